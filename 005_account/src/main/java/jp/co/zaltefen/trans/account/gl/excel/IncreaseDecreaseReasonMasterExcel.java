/*
 * Lays out the increase/decrease reason master list as a four-column sheet: reason code, reason,
 * summary code and summary. The constructor creates the sheet, fills header row 0 and sets the
 * widths. createReport then only appends one data row per ZgnMst, starting at row 1.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.ZgnMst;
import jp.co.zaltefen.trans.common.report.ExcelList;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 増減事由マスタ EXCEL印刷クラス
 */
public class IncreaseDecreaseReasonMasterExcel extends ExcelList {

	/** ﾍｯﾀﾞｰ名 */
	public static final String[] HEADER_IDS = { "C00825", // 増減事由コード列
			"C00336", // 増減事由列
			"C00564", // 摘要コード列
			"C00565" // 摘要列
	};

	/** Sheet名 */
	private String sheetName = null;

	/**  タイトル */
	private String headerTitle = null;

	/** Sheet */
	private HSSFSheet sheet;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 *            ユーザー言語
	 */
	public IncreaseDecreaseReasonMasterExcel(String lang) {
		super(lang);

		// 増減事由マスタ明細
		sheetName = getWord("C00336") + getWord("C00500") + getWord("C02419");

		// 増減事由マスタ
		headerTitle = getWord("C00336") + getWord("C00500") + getWord("C00545");

		// Sheet name and title are each built from three words and differ only in the last one.
		sheet = addSheet(sheetName, headerTitle);

		HSSFRow newrow = sheet.createRow(0);

		setSheetWidth(sheet);

		String[] headers = getWordList(HEADER_IDS);

		for (short index = 0; index < headers.length; index++) {
			String headerText = getWord(headers[index]);
			addHeaderCell(newrow, index, headerText);
		}
	}

	/**
	 * Excelを作成します
	 * 
	 * @param dataList
	 *            データ一覧
	 */
	public void createReport(List dataList) {

		// The header already fills row 0, so the first data row is 1; a second call appends after
		// the rows already written.
		int nextRowIndex = sheet.getLastRowNum() + 1; // 次行番号

		// 行追加しカラムを設定
		Iterator ite = dataList.iterator();

		for (int i = 0; ite.hasNext(); i++) {

			// 行追加
			HSSFRow newrow = sheet.createRow(nextRowIndex + i);

			// Elements must be ZgnMst instances, or the cast throws ClassCastException.
			ZgnMst data = (ZgnMst) ite.next();

			// 増減事由コード
			addCell(newrow, (short) 0, data.getZGN_CODE());

			// 増減事由
			addCell(newrow, (short) 1, data.getZGN_JIYU());

			// 摘要コード
			addCell(newrow, (short) 2, data.getTEK_CODE());

			// 摘要
			addCell(newrow, (short) 3, data.getTEK_NAME());

		}
	}

	/**
	 * SHEETの幅をセットします sheet
	 * 
	 * @param sheet
	 */
	private void setSheetWidth(HSSFSheet sheet) {
		// Widths follow the four HEADER_IDS columns in order.
		sheet.setColumnWidth((short) (0), (short) (3800));
		sheet.setColumnWidth((short) (1), (short) (11500));
		sheet.setColumnWidth((short) (2), (short) (3000));
		sheet.setColumnWidth((short) (3), (short) (22500));
	}

}
