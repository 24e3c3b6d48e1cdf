/*
 * One lookup of PaymentMethodModifyReservationInput rows by company, shihaCode, depCode, denNo,
 * seiNo and a Date sihaDate, bound in that order.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.PaymentMethodModifyReservationInput;

public interface PaymentMethodModifyReservationInputDao {

	Class BEAN = PaymentMethodModifyReservationInput.class;
	
	String getApZanByInfo_ARGS = "kaiCode, shihaCode, depCode, denNo, seiNo, sihaDate";

	public List<Object> getApZanByInfo(String kaiCode, String shihaCode, String depCode, String denNo, String seiNo, Date sihaDate);
}
