/*
 * Abstract base for payment logic that locks and unlocks a payment acceptance through the AP
 * control DAO passed to the constructor. lockHaita checks for the acceptance row before locking,
 * and unlockHaita releases it. The remaining PaymentLogic methods are left to subclasses.
 */
package jp.co.zaltefen.trans.account.ap.logic.journal.payment;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.dao.AP_CTLDao;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * AP 支払コンポーネントロジック
 * 
 */
public abstract class PaymentLogicImpl implements PaymentLogic {

	/** AP制御関連のDAO */
	private AP_CTLDao aP_CTLDao;

	/**
	 * AP制御関連のDAO設定
	 * 
	 * @param aP_CTLDao aP_CTLDao
	 */
	public PaymentLogicImpl(AP_CTLDao aP_CTLDao) {
		this.aP_CTLDao = aP_CTLDao;
	}

	/**
	 * 支払と対象明細に排他を行う
	 * 
	 * @see jp.co.zaltefen.trans.account.ap.logic.journal.payment.PaymentLogic#lockHaita(PaymentParam)
	 */
	@Override
	public void lockHaita(PaymentParam param) throws TException {
		// new BigDecimal throws NumberFormatException when ukeNo is not numeric, before any DAO
		// call is made.
		List<Object> lstPay = this.aP_CTLDao.getPaymentupDateByAPCTL(param.getKaiCode(), new BigDecimal(param
			.getUkeNo()));
		// Finding no row is treated as the data being held by another user and raised as message
		// I00053 with the acceptance number.
		if (lstPay == null || lstPay.isEmpty()) {

			// I00053=このデータは別のユーザから排他されています。\n\n受付番号：[{0}]
			throw new TException("I00053", new Object[] { param.getUkeNo() });
		}

		// 排他処理
		this.aP_CTLDao.updateExLockByUtkNo(param);
	}

	/**
	 * 支払と対象明細に排他解除を行う
	 * 
	 * @see jp.co.zaltefen.trans.account.ap.logic.journal.payment.PaymentLogic#unlockHaita(PaymentParam)
	 */
	@Override
	public void unlockHaita(PaymentParam param) {
		// Unlocks without first checking for a row or for who holds the lock.
		this.aP_CTLDao.updateExUnLockByUtkNo(param);
	}

}
