/*
 * Builds an Excel workbook from financial projection data. The DAO loads a book for the condition,
 * and if it holds any sheets, a layout created in the user's language renders it to bytes.
 */
package jp.co.zaltefen.trans2.ow.model.fp;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.ow.excel.FinancialProjectionExcel;

public class FinancialProjectionManagerImpl extends TModel implements FinancialProjectionManager {

	@Override
	public byte[] getExcel(FinancialProjectionGetterCondition condition) throws TException {

		FinancialProjectionDao dao = getComponent(FinancialProjectionDao.class);
		FinancialProjectionBook book = dao.get(condition);

		if (book == null || book.getSheetCount() == 0) {
			// Callers get null, not an empty workbook, when there is no book or it has zero
			// sheets.
			return null;
		}

		FinancialProjectionExcel layout = createExcel();

		return layout.getExcel(book);
	}

	/**
	 * @return エクセルレイアウト
	 */
	protected FinancialProjectionExcel createExcel() {
		return new FinancialProjectionExcel(getUser().getLanguage());
	}

}
