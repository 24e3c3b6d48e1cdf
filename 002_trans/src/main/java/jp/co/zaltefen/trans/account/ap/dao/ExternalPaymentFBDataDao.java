/*
 * One lookup of ExternalPaymentFBData rows filtered by company, utkNo, a Date furiDate, sihaKbn
 * and cbkCode, bound in that order.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.ExternalPaymentFBData;

public interface ExternalPaymentFBDataDao {

	Class BEAN = ExternalPaymentFBData.class;
	
	String getExternalPaymentFBData_ARGS = "kaiCode, utkNo, furiDate, sihaKbn, cbkCode";

	List<Object> getExternalPaymentFBData(String kaiCode, String utkNo, Date furiDate, String sihaKbn, String cbkCode);
}
