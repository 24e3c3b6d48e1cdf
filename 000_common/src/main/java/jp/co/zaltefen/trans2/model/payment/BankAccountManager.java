package jp.co.zaltefen.trans2.model.payment;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 社内銀行口座マネージャ
 */
public interface BankAccountManager {

	/**
	 * @param condition 検索条件
	 * @return 社内銀行口座の一覧(コード順)
	 * @throws TException
	 */
	public List<BankAccount> get(BankAccountSearchCondition condition) throws TException;
}
