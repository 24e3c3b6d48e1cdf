/*
 * One lookup of ExternalPaymentBankTransferRequestOutputInstruction rows by company, hfrUtkNo,
 * hfrSihaKbn and a Date hfrSihaDate, bound in that order.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.ExternalPaymentBankTransferRequestOutputInstruction;

public interface ExternalPaymentBankTransferRequestDao {

	Class BEAN = ExternalPaymentBankTransferRequestOutputInstruction.class;
	
	String getExtPayBankTransferInfo_ARGS = "kaiCode,hfrUtkNo,hfrSihaKbn,hfrSihaDate";

	List<Object> getExtPayBankTransferInfo(String kaiCode, String hfrUtkNo, String hfrSihaKbn, Date hfrSihaDate);
}
