package jp.co.zaltefen.trans2.model.payment;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 支払方法マネージャ
 */
public interface PaymentMethodManager {

	/**
	 * @param condition 検索条件
	 * @return 支払方法の一覧(コード順)
	 * @throws TException
	 */
	public List<PaymentMethod> get(PaymentMethodSearchCondition condition) throws TException;
}
