/*
 * Builds a one-sheet HSSF workbook of budget balance rows. The constructor stores the labels and
 * display flags, creates the sheet, sets column widths and writes header row 0. createExcel then
 * appends one row per BG_ZANParam below whatever rows already exist. Headers, widths and data
 * cells all follow the same 39-column layout, 0 to 38, so a column added or moved must change
 * getHeaderTexts, setSheetWidth and createExcel together. Width 0 hides a column rather than
 * dropping it, so hidden columns still carry their data.
 */
package jp.co.zaltefen.trans.account.bg.excel;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.account.bg.entity.BG_ZANParam;
import jp.co.zaltefen.trans.common.report.ExcelList;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

public class CompilationOfBudgetInputReportExcel extends ExcelList  {
	private HSSFSheet sheet;
	/**
	 * Labels for the six management levels; getHeaderTexts reads indices 0 to 5, so the array
	 * needs at least six entries.
	 */
	private String[] mngNames;
	private String strItem;
	private String strSubItem;
	private String strBreakDownItem;
	/**
	 * Visibility flags for the column pairs 11-12 through 25-26, read at indices 0 to 7; a shorter
	 * array throws in setSheetWidth.
	 */
	private boolean[] blnBudgetKbn;
	private String strYear;
	/**
	 * Decides which item column pairs are shown: "1" hides 7-8 and 9-10, "3" shows both pairs, and
	 * any other value shows 7-8 only. Must not be null, since setSheetWidth calls equals on it.
	 */
	private String strKmkKbn;

	public CompilationOfBudgetInputReportExcel(String lang ,String[] mngNames ,String strItem ,String strSubItem ,String strBreakDownItem ,boolean[] blnBudgetKbn ,String strYear ,String strKmkKbn) {
		super(lang);
		this.mngNames = mngNames;
		this.strItem = strItem;
		this.strSubItem = strSubItem;
		this.strBreakDownItem = strBreakDownItem;
		this.blnBudgetKbn = blnBudgetKbn;
		this.strYear = strYear;
		this.strKmkKbn = strKmkKbn;

		String sheetName = getWord("C03279");
		String headerTitle = getWord("C03279");
		this.sheet = addSheet(sheetName, headerTitle);

		// ヘッダータイトル部分出力
		HSSFRow newrow = createRow(sheet, 0);
		// The array mixes word codes with labels already built from the constructor arguments, and
		// every entry goes through getWordList. getHeaderTexts reads strItem, mngNames and the
		// other labels, so the fields must be assigned before this call.
		String[] headers = super.getWordList(getHeaderTexts());
		// 列幅設定
		setSheetWidth(sheet);
		// Header index equals column index, so headers[5] lands in column 5, above the KMK_CODE
		// cell that createExcel writes there.
		for (short index = 0; index < headers.length; index++) {
			String headerText = headers[index];
			addHeaderCell(newrow, index, headerText);
		}
	}

	public void createExcel(List<BG_ZANParam> dataList) {
		// After the constructor only header row 0 exists, so the first call starts at row 1. A
		// later call continues below the last row already written, appending rather than
		// overwriting.
		int nextRowIndex = sheet.getLastRowNum() + 1;

		Iterator<BG_ZANParam> ite = dataList.iterator();
		// i counts rows written by this call, and each row goes to nextRowIndex + i; with rows 0-3
		// present, the third item goes to row 4 + 2 = 6.
		int i = 0;
		while (ite.hasNext()) {
			// 行作成
			HSSFRow newrow = createRow(sheet, nextRowIndex + i);
			BG_ZANParam data = ite.next();

			// Column 0 repeats the same year for every row; it comes from the constructor, not
			// from the data.
			addCenterCell(newrow, (short) 0, strYear);
			addCell(newrow, (short) 1, data.getBG_SYU_CODE());
			addCell(newrow, (short) 2, data.getBG_SYU_NAME());
			addCell(newrow, (short) 3, data.getDEP_CODE());
			addCell(newrow, (short) 4, data.getDEP_NAME());
			addCell(newrow, (short) 5, data.getKMK_CODE());
			addCell(newrow, (short) 6, data.getKMK_NAME());
			addCell(newrow, (short) 7, data.getHKM_CODE());
			addCell(newrow, (short) 8, data.getHKM_NAME());
			addCell(newrow, (short) 9, data.getUKM_CODE());
			addCell(newrow, (short) 10, data.getUKM_NAME());
			addCell(newrow, (short) 11, data.getTRI_CODE());
			addCell(newrow, (short) 12, data.getTRI_NAME());
			addCell(newrow, (short) 13, data.getEMP_CODE());
			addCell(newrow, (short) 14, data.getEMP_NAME());
			addCell(newrow, (short) 15, data.getKNR_CODE_1());
			addCell(newrow, (short) 16, data.getKNR1_NAME());
			addCell(newrow, (short) 17, data.getKNR_CODE_2());
			addCell(newrow, (short) 18, data.getKNR2_NAME());
			addCell(newrow, (short) 19, data.getKNR_CODE_3());
			addCell(newrow, (short) 20, data.getKNR3_NAME());
			addCell(newrow, (short) 21, data.getKNR_CODE_4());
			addCell(newrow, (short) 22, data.getKNR4_NAME());
			addCell(newrow, (short) 23, data.getKNR_CODE_5());
			addCell(newrow, (short) 24, data.getKNR5_NAME());
			addCell(newrow, (short) 25, data.getKNR_CODE_6());
			addCell(newrow, (short) 26, data.getKNR6_NAME());

			// Every monthly value must be non-null, because doubleValue is called on it directly;
			// the amounts are written as numeric double cells.
			addCell(newrow, (short) 27, data.getZAN_1().doubleValue());
			addCell(newrow, (short) 28, data.getZAN_2().doubleValue());
			addCell(newrow, (short) 29, data.getZAN_3().doubleValue());
			addCell(newrow, (short) 30, data.getZAN_4().doubleValue());
			addCell(newrow, (short) 31, data.getZAN_5().doubleValue());
			addCell(newrow, (short) 32, data.getZAN_6().doubleValue());
			addCell(newrow, (short) 33, data.getZAN_7().doubleValue());
			addCell(newrow, (short) 34, data.getZAN_8().doubleValue());
			addCell(newrow, (short) 35, data.getZAN_9().doubleValue());
			addCell(newrow, (short) 36, data.getZAN_10().doubleValue());
			addCell(newrow, (short) 37, data.getZAN_11().doubleValue());
			addCell(newrow, (short) 38, data.getZAN_12().doubleValue());
			i++;
		}
	}

	/**
	 * Widths are in POI's 1/256-character units, so 4500 is about 17.6 characters, and a width of
	 * zero hides the column. For example, strKmkKbn "2" keeps columns 7-8 at 4500/9000 and sets
	 * 9-10 to 0, and a false blnBudgetKbn[2] hides 15-16.
	 */
	private void setSheetWidth(HSSFSheet sheet) {
		sheet.setColumnWidth((short) 0, (short) 3000);
		sheet.setColumnWidth((short) 1, (short) 4500);
		sheet.setColumnWidth((short) 2, (short) 9000);
		sheet.setColumnWidth((short) 3, (short) 4500);
		sheet.setColumnWidth((short) 4, (short) 9000);
		sheet.setColumnWidth((short) 5, (short) 4500);
		sheet.setColumnWidth((short) 6, (short) 9000);
		sheet.setColumnWidth((short) 7, !strKmkKbn.equals("1") ? (short) 4500
				: 0);
		sheet.setColumnWidth((short) 8, !strKmkKbn.equals("1") ? (short) 9000
				: 0);
		sheet.setColumnWidth((short) 9, strKmkKbn.equals("3") ? (short) 4500
				: 0);
		sheet.setColumnWidth((short) 10, strKmkKbn.equals("3") ? (short) 9000
				: 0);
		sheet.setColumnWidth((short) 11, blnBudgetKbn[0] ? (short) 4500 : 0);
		sheet.setColumnWidth((short) 12, blnBudgetKbn[0] ? (short) 9000 : 0);
		sheet.setColumnWidth((short) 13, blnBudgetKbn[1] ? (short) 4500 : 0);
		sheet.setColumnWidth((short) 14, blnBudgetKbn[1] ? (short) 9000 : 0);
		sheet.setColumnWidth((short) 15, blnBudgetKbn[2] ? (short) 4500 : 0);
		sheet.setColumnWidth((short) 16, blnBudgetKbn[2] ? (short) 9000 : 0);
		sheet.setColumnWidth((short) 17, blnBudgetKbn[3] ? (short) 4500 : 0);
		sheet.setColumnWidth((short) 18, blnBudgetKbn[3] ? (short) 9000 : 0);
		sheet.setColumnWidth((short) 19, blnBudgetKbn[4] ? (short) 4500 : 0);
		sheet.setColumnWidth((short) 20, blnBudgetKbn[4] ? (short) 9000 : 0);
		sheet.setColumnWidth((short) 21, blnBudgetKbn[5] ? (short) 4500 : 0);
		sheet.setColumnWidth((short) 22, blnBudgetKbn[5] ? (short) 9000 : 0);
		sheet.setColumnWidth((short) 23, blnBudgetKbn[6] ? (short) 4500 : 0);
		sheet.setColumnWidth((short) 24, blnBudgetKbn[6] ? (short) 9000 : 0);
		sheet.setColumnWidth((short) 25, blnBudgetKbn[7] ? (short) 4500 : 0);
		sheet.setColumnWidth((short) 26, blnBudgetKbn[7] ? (short) 9000 : 0);
		sheet.setColumnWidth((short) 27, (short) 5500);
		sheet.setColumnWidth((short) 28, (short) 5500);
		sheet.setColumnWidth((short) 29, (short) 5500);
		sheet.setColumnWidth((short) 30, (short) 5500);
		sheet.setColumnWidth((short) 31, (short) 5500);
		sheet.setColumnWidth((short) 32, (short) 5500);
		sheet.setColumnWidth((short) 33, (short) 5500);
		sheet.setColumnWidth((short) 34, (short) 5500);
		sheet.setColumnWidth((short) 35, (short) 5500);
		sheet.setColumnWidth((short) 36, (short) 5500);
		sheet.setColumnWidth((short) 37, (short) 5500);
		sheet.setColumnWidth((short) 38, (short) 5500);
	}

	/**
	 * Returns 39 entries in column order: five fixed codes, three code/name pairs built from the
	 * item labels, four fixed codes, six code/name pairs from mngNames, then twelve monthly codes.
	 * Each composed label is the caller's text followed by the word looked up for strCode or
	 * strName.
	 */
	public String[] getHeaderTexts() {
		String strCode = getWord("C00174");
		String strName = getWord("C00518");

		return new String[] { "C10305", "C03238", "C03343", "C00698",
				"C00723", strItem + strCode, strItem + strName,
				strSubItem + strCode, strSubItem + strName,
				strBreakDownItem + strCode, strBreakDownItem + strName,
				"C00786", "C00830", "C00697", "C00807", mngNames[0] + strCode,
				mngNames[0] + strName, mngNames[1] + strCode,
				mngNames[1] + strName, mngNames[2] + strCode,
				mngNames[2] + strName, mngNames[3] + strCode,
				mngNames[3] + strName, mngNames[4] + strCode,
				mngNames[4] + strName, mngNames[5] + strCode,
				mngNames[5] + strName, "C03390", "C03391", "C03392", "C03393",
				"C03394", "C03395", "C03396", "C03397", "C03398", "C03399",
				"C03400", "C03401" };

	}

}
