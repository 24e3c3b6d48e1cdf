/*
 * Exports sell-vessel projection entries as one sheet with seven columns: company code and name,
 * vessel code and name, sell month, currency and expected amount. createReport writes one row per
 * entry in column order, and getExcel returns the serialised workbook, wrapping any exception in
 * TException.
 */
package jp.co.zaltefen.trans2.ow.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.ow.model.sellvesselprojection.SellVesselProjection;

/**
 * Excel報告 - 売船予定引当
 */
public class SellVesselProjectionExcel extends TExcel {

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語コード
	 */
	public SellVesselProjectionExcel(String lang) {
		super(lang);
	}

	/**
	 * バイナリデータを取得する
	 * 
	 * @param list 帳票情報を含むオブジェクト
	 * @return バイナリデータ
	 * @throws TException 例外
	 */
	public byte[] getExcel(List<SellVesselProjection> list) throws TException {
		try {
			// An empty list yields only the sheet and its column headings.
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
	public void createReport(List<SellVesselProjection> list) {

		// シート追加
		TExcelSheet sheet = addSheet(getWord("COW064"));
		sheet.addColumn(getWord("C00596"), 4000); // 会社コード
		sheet.addColumn(getWord("C01920"), 10000); // 会社名称
		sheet.addColumn(getWord("C00466"), 3000); // 船コード
		sheet.addColumn(getWord("C01630"), 10000); // 船名称
		sheet.addColumn(getWord("COW097"), 4000); // 売船月
		sheet.addColumn(getWord("C00371"), 3000); // 通貨
		sheet.addColumn(getWord("COW099"), 8000); // 予定売船引当額

		// 一覧ループ
		for (SellVesselProjection bean : list) {

			// 明細行追加
			TExcelRow newRow = sheet.addRow();

			// エントリー出力
			newRow.addCell(bean.getCompanyCode());
			newRow.addCell(bean.getCompanyName());
			newRow.addCell(bean.getVesselCode());
			newRow.addCell(bean.getVesselName());
			// Only the first seven characters of the sell year-month are written; a null or
			// shorter value throws, and getExcel reports it as a TException.
			newRow.addCell(bean.getSellVesselYM().substring(0, 7), 0);
			newRow.addCell(bean.getCurrencyCode(), 0);
			newRow.addCell(bean.getExpectedVesselAmount(), 2);
		}
	}
}
