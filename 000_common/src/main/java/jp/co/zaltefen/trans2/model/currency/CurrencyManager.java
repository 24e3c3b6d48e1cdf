package jp.co.zaltefen.trans2.model.currency;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 通貨マネージャ
 */
public interface CurrencyManager {

	/**
	 * @param condition 検索条件
	 * @return 通貨の一覧(コード順)
	 * @throws TException
	 */
	public List<Currency> get(CurrencySearchCondition condition) throws TException;
}
