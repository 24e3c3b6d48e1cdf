/*
 * Two queries over an array of utkNo values. One returns a single cbkMinCode string, and the other
 * accepts such a code as a filter for detail rows.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.PaymentDetailSheet;

public interface PaymentDetailSheetDao {

	Class BEAN = PaymentDetailSheet.class;

	String getPaymentDetails_ARGS = "kaiCode, utkNo, cbkMinCode";

	public List<Object> getPaymentDetails(String kaiCode, String[] utkNoS, String cbkMinCode);

	String getCbkMinData_ARGS = "kaiCode, utkNo";

	public String getCbkMinData(String kaiCode, String[] utkNoS);
}
