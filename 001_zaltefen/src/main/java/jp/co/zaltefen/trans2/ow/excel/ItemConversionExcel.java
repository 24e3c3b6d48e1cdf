/*
 * Exports item conversion entries as a single-sheet workbook. createReport adds one sheet with ten
 * fixed-width columns, pairing code and name for company, projection item, item, sub item and
 * detail item, then writes one row per entry. getExcel runs it and returns the serialised bytes,
 * wrapping any exception in TException.
 */
package jp.co.zaltefen.trans2.ow.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.ow.model.itemconversion.ItemConversion;

/**
 * Excel報告 - 項目変換
 */
public class ItemConversionExcel extends TExcel {

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語コード
	 */
	public ItemConversionExcel(String lang) {
		super(lang);
	}

	/**
	 * バイナリデータを取得する
	 * 
	 * @param list 帳票情報を含むオブジェクト
	 * @return バイナリデータ
	 * @throws TException 例外
	 */
	public byte[] getExcel(List<ItemConversion> list) throws TException {
		// An empty list still yields the sheet with its column headings and no data rows.
		try {
			createReport(list);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * Excel作成
	 * 
	 * @param list 報告一覧
	 */
	public void createReport(List<ItemConversion> list) {

		// シート追加
		TExcelSheet sheet = addSheet(getWord("COW061"));
		// Code columns are 4000 wide except the projection item code at 5000; name columns are
		// 10000 except the company name at 8000.
		sheet.addColumn(getWord("C00596"), 4000); // 会社コード
		sheet.addColumn(getWord("C01920"), 8000); // 会社名称
		sheet.addColumn(getWord("COW059"), 5000); // 費用項目コード
		sheet.addColumn(getWord("COW062"), 10000); // 費用項目名称
		sheet.addColumn(getWord("C00572"), 4000); // 項目コード
		sheet.addColumn(getWord("C00700"), 10000); // 項目名称
		sheet.addColumn(getWord("C00602"), 4000); // サブ項目コード
		sheet.addColumn(getWord("C00701"), 10000); // サブ項目名称
		sheet.addColumn(getWord("C00603"), 4000); // 明細項目コード
		sheet.addColumn(getWord("C00702"), 10000); // 明細項目名称

		// 一覧ループ
		for (ItemConversion bean : list) {

			// 明細行追加
			TExcelRow newRow = sheet.addRow();

			// エントリー出力
			newRow.addCell(bean.getCompanyCode());
			// Cells must follow the addColumn order above; reordering either side puts values
			// under the wrong headings.
			newRow.addCell(bean.getCompanyName());
			newRow.addCell(bean.getProjectionItemCode());
			newRow.addCell(bean.getProjectionItemName());
			newRow.addCell(bean.getItemCode());
			newRow.addCell(bean.getItemName());
			newRow.addCell(bean.getSubItemCode());
			newRow.addCell(bean.getSubItemName());
			newRow.addCell(bean.getDetailItemCode());
			newRow.addCell(bean.getDetailItemName());
		}
	}
}
