package jp.co.zaltefen.trans2.model.payment;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 取引先の支払条件マネージャ
 */
public interface PaymentSettingManager {

	/**
	 * @param condition 検索条件
	 * @return 支払条件の一覧(取引先、コード順)
	 * @throws TException
	 */
	public List<PaymentSetting> get(PaymentSettingSearchCondition condition) throws TException;
}
