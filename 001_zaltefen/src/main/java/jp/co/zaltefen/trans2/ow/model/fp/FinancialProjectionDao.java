package jp.co.zaltefen.trans2.ow.model.fp;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Loads the whole book for one condition. The manager treats a null result or a book with no
 * sheets as no data.
 */
public interface FinancialProjectionDao {

	/**
	 * データ取得
	 * 
	 * @param condition
	 * @return データ
	 * @throws TException
	 */
	public FinancialProjectionBook get(FinancialProjectionGetterCondition condition) throws TException;

}
