package jp.co.zaltefen.trans2.model.customer;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 取引先マネージャ
 */
public interface CustomerManager {

	/**
	 * @param condition 検索条件
	 * @return 取引先の一覧(コード順)
	 * @throws TException
	 */
	public List<Customer> get(CustomerSearchCondition condition) throws TException;
}
