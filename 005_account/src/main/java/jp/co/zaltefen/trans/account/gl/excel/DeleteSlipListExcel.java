/*
 * Builds a two-column Excel list of delete slips. The constructor writes header row 0 and the
 * column widths. createReport then adds one row per DEL_DTL, with the slip number centered in
 * column 0 and the input date as a date cell in column 1.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.DEL_DTL;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 消去伝票リスト（Excel）
 */
public class DeleteSlipListExcel extends ExcelList {

	/** ヘッダー ID */
	protected static final String[] HEADER_IDS = { "C01612", "C01613" };

	/** 出力用のシート */
	protected HSSFSheet sheet;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 *            言語
	 */
	public DeleteSlipListExcel(String lang) {
		super(lang);
		// シート名
		String sheetName = getWord("C01610");
		// ヘッダ
		String headerTitle = getWord("C01610");

		// シートの作成
		sheet = addSheet(sheetName, headerTitle);
		// 1行目のカラムを作成する
		HSSFRow newrow = sheet.createRow(0);
		// セルの幅の調整
		setSheetWidth(sheet);

		// Two header IDs for the two columns whose widths setSheetWidth sets.
		String[] headers = getWordList(HEADER_IDS);

		for (short index = 0; index < headers.length; index++) {
			// ヘッダのタイトル
			String headerText = getWord(headers[index]);
			addHeaderCell(newrow, index, headerText);
		}
	}

	/**
	 * シート幅の設定処理
	 * 
	 * @param sheet
	 *            シート
	 */
	protected void setSheetWidth(HSSFSheet sheet) {
		// 消去伝票
		sheet.setColumnWidth((short) 0, (short) 8000);
		// 消去日
		sheet.setColumnWidth((short) 1, (short) 5000);
	}

	/**
	 * 消去伝票リスト Excel作成処理
	 * 
	 * @param dataList
	 *            消去伝票リスト
	 */
	public void createReport(List dataList) {
		// Starts below the last existing row, which right after construction is row 1.
		int nextRowIndex = sheet.getLastRowNum() + 1;

		Iterator ite = dataList.iterator();
		int i = 0;
		while (ite.hasNext()) {

			HSSFRow newrow = sheet.createRow(nextRowIndex + i);

			// Each element must be a DEL_DTL, or the cast throws ClassCastException.
			DEL_DTL data = (DEL_DTL) ite.next();

			// 消去伝票ＮＯ
			addCenterCell(newrow, (short) 0, Util.avoidNull(data
					.getDEL_DEN_NO()));
			// 消去日
			addDateCell(newrow, (short) 1, data.getINP_DATE());

			// i is the offset from nextRowIndex, so records fill consecutive rows.
			i++;
		}

	}
}
