/*
 * Builds a one-sheet error list workbook. The constructor creates the sheet, sets its column
 * widths and writes a header row of five translated words in row 0. createExcelReport then adds
 * one row for each ErrDat entry below the rows that already exist. The logic classes collect the
 * finished bytes through the inherited getBinary after createExcelReport.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.ErrDat;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 他システム仕訳取込エラーリスト
 */
public class AnotherSystemDataReceiptExcel extends ExcelList {

	/** カラム単語ID */
	public static final String[] HEADER_IDS = { "C00980", "C00567", "C01587",
			"C01588", "C01589" };

	/** シート名 */
	private String sheetName = getWord("C02018");

	/** Sheet */
	private HSSFSheet sheet;

	/**
	 * 印刷を開始
	 * 
	 * @param lang 言語
	 */
	@SuppressWarnings("deprecation")
	public AnotherSystemDataReceiptExcel(final String lang) {

		super(lang);

		// The same translated word is passed as both addSheet arguments. The sheet is kept in a
		// field because createExcelReport writes to it later.
		sheet = addSheet(sheetName, sheetName);

		setSheetWidth(sheet);

		// The header words are looked up in HEADER_IDS order, so header index n sits above the
		// cell that createExcelReport writes at column n.
		String[] headers = getWordList(HEADER_IDS);
		HSSFRow newrow = createRow(sheet, 0);
		for (short index = 0; index < headers.length; index++) {

			addHeaderCell(newrow, index, headers[index]);
		}
	}

	/**
	 * ヘッダー行追加はしない。
	 * 
	 * @param lstData
	 */
	public void createExcelReport(List lstData) {
		// ヘッダー
		int nextRowIndex = sheet.getLastRowNum() + 1;

		// 一覧部設定
		for (int i = 0; i < lstData.size(); i++) {

			// Each element is cast to ErrDat, so the list must hold only ErrDat objects.
			ErrDat bean = (ErrDat) lstData.get(i);

			// Rows start at getLastRowNum() + 1. Right after the constructor's header row 0 that
			// is 1, so entry i lands in row 1 + i, and a second call appends below the rows
			// already written.
			HSSFRow newrow = createRow(sheet, nextRowIndex + i);
			// Text fields pass through Util.avoidNull before they are written; getGYO_NO is
			// written as returned.
			addCell(newrow, (short) 0, Util.avoidNull(bean.getSYS_KBN()));
			addCell(newrow, (short) 1, Util.avoidNull(bean.getDATA_KBN()));
			addCell(newrow, (short) 2, Util.avoidNull(bean.getDEN_NO()));
			addCell(newrow, (short) 3, bean.getGYO_NO());
			addCell(newrow, (short) 4, Util.avoidNull(bean.getERR_TXT()));
		}
	}

	/**
	 * シートの幅の設定
	 * 
	 * @param sheet
	 */
	@SuppressWarnings("deprecation")
	private void setSheetWidth(final HSSFSheet sheet) {

		// POI column widths are in units of 1/256 of a character, so 9000 is about 35 characters.
		sheet.setColumnWidth((short) 0, (short) 9000);
		sheet.setColumnWidth((short) 1, (short) 9000);
		sheet.setColumnWidth((short) 2, (short) 9000);
		sheet.setColumnWidth((short) 3, (short) 4000);
		sheet.setColumnWidth((short) 4, (short) -25536);
	}
}
