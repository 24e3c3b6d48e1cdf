package jp.co.zaltefen.trans2.ow.model.fp;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Builds the projection workbook as bytes for one condition.
 */
public interface FinancialProjectionManager {

	/**
	 * エクセル作成
	 * 
	 * @param condition
	 * @return バイナリ
	 * @throws TException
	 */
	public byte[] getExcel(FinancialProjectionGetterCondition condition) throws TException;

}
