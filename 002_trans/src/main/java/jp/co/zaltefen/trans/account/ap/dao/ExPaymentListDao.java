/*
 * One query that takes a PaymentParam, bound under the name param, and returns typed ExPaymentList
 * rows, so callers need no casts.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.ExPaymentList;
import jp.co.zaltefen.trans.account.ap.logic.journal.payment.PaymentParam;

/**
 * ExPaymentListDao
 */
public interface ExPaymentListDao {

	/** BEAN */
	Class BEAN = ExPaymentList.class;

	/***** getExPaySlipData *********************************************************************************************************/
	String getExPaySlipData_ARGS = "param";

	public List<ExPaymentList> getExPaySlipData(PaymentParam param);

}
