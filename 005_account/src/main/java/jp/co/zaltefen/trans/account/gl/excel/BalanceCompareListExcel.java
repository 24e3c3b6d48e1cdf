/*
 * Builds a balance comparison sheet whose set of columns depends on state held in fields. Setters
 * supply the account, HKM, UKM and management item labels and the display level. createReport then
 * reads three management flags, builds the sheet with its widths and header row, and writes one
 * row for each BalanceCompareList entry. The header, width and data code all branch on the same
 * flags and dispLevel2 in the same order, and columns line up only while the three stay in step.
 * Every setter must run before createReport, because createSheet fixes the header and widths
 * inside it.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.BalanceCompareList;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 残高比較表
 */
public class BalanceCompareListExcel extends ExcelList {

	/**
	 * These two words head columns 0 and 1, which hold getDEP_CODE and getDEP_NAME in each data
	 * row.
	 */
	private static final String[] HEADER_IDS = { "C00698", "C00724" };

	/**
	 * The sheet name is three translated words joined with no separator.
	 */
	private String sheetName = getWord("C00199") + getWord("C00441")
			+ getWord("C00450");
	/**
	 * Empty by default, which is not "0", so the HKM columns appear unless setDispLevel2 changes
	 * it.
	 */
	private String dispLevel2 = "";

	private String detailKmtName = "";
	private String detailHkmName = "";
	private String detailUkmName = "";

	/**
	 * Flags are set from argValue in createReport. Any non-zero value, negative included, adds
	 * that management item's code and name columns.
	 */
	private int manaIdx1 = 0;
	private String kanri1Name = "";
	private int manaIdx2 = 0;
	private String kanri2Name = "";
	private int manaIdx3 = 0;
	private String kanri3Name = "";

	/**
	 * 印刷を開始
	 * 
	 * @param lang
	 */
	public BalanceCompareListExcel(final String lang) {
		super(lang);
	}

	/**
	 * 残高比較表の列のEntity情報
	 * 
	 * @param dataList
	 * @param argValue 管理項目1～3の出力有無（0:出力しない）
	 */
	public void createReport(List dataList, final String[] argValue) {

		// argValue needs at least three entries that each parse as an int, or an exception is
		// thrown before any sheet is created. The flags are stored before createSheet because it
		// reads them for the header and widths.
		manaIdx1 = Integer.parseInt(argValue[0]);
		manaIdx2 = Integer.parseInt(argValue[1]);
		manaIdx3 = Integer.parseInt(argValue[2]);
		HSSFSheet sheet = createSheet();
		// The header sits in row 0, so this gives 1 and data entry i goes to row 1 + i.
		int nextRowIndex = sheet.getLastRowNum() + 1;

		Iterator ite = dataList.iterator();

		for (int i = 0; ite.hasNext(); i++) {

			// col restarts at 0 for each row and every cell advances it, so a skipped group shifts
			// all later cells left. For example, with flags 1,0,0 and dispLevel2 "1", the amounts
			// start at column 8 and the row ends at column 15.
			short col = 0;
			HSSFRow newrow = createRow(sheet, nextRowIndex + i);

			BalanceCompareList data = (BalanceCompareList) ite.next();
			addCell(newrow, col++, data.getDEP_CODE());
			addCell(newrow, col++, data.getDEP_NAME());
			if (manaIdx1 != 0) {
				addCell(newrow, col++, data.getKNR_CODE_1());
				addCell(newrow, col++, data.getKNR_NAME_1());
			}
			if (manaIdx2 != 0) {
				addCell(newrow, col++, data.getKNR_CODE_2());
				addCell(newrow, col++, data.getKNR_NAME_2());
			}
			if (manaIdx3 != 0) {
				addCell(newrow, col++, data.getKNR_CODE_3());
				addCell(newrow, col++, data.getKNR_NAME_3());
			}
			addCell(newrow, col++, data.getKMK_CODE());
			addCell(newrow, col++, data.getKMK_NAME());
			// Any value other than "0" adds the HKM pair, and "2" alone also adds the UKM pair.
			// This matches the nesting in createSheet and setSheetWidth.
			if (!"0".equals(dispLevel2)) {

				addCell(newrow, col++, data.getHKM_CODE());
				addCell(newrow, col++, data.getHKM_NAME());
				if ("2".equals(dispLevel2)) {
					addCell(newrow, col++, data.getUKM_CODE());
					addCell(newrow, col++, data.getUKM_NAME());
				}
			}
			// Each amount is formatted with the digit count taken from getCMP_CUR_MST of the same
			// entry.
			addAmount(newrow, col++, data.getMON_JSK(), data.getCMP_CUR_MST());
			addAmount(newrow, col++, data.getBY_MON_JSK(), data
				.getCMP_CUR_MST());
			addAmount(newrow, col++, data.getMON_SAI(), data.getCMP_CUR_MST());
			// The rate columns are written as text with a percent sign appended, not as numbers.
			addRightCell(newrow, col++, data.getBY_MON_COM() + "%");
			addAmount(newrow, col++, data.getNY_ADD_JSK(), data
				.getCMP_CUR_MST());
			addAmount(newrow, col++, data.getBY_ADD_JSK(), data
				.getCMP_CUR_MST());
			addAmount(newrow, col++, data.getADD_SAI(), data.getCMP_CUR_MST());
			addRightCell(newrow, col++, data.getBY_ADD_COM() + "%");

		}
	}

	/**
	 * シートの生成
	 * 
	 * @return 生成したシート
	 */
	private HSSFSheet createSheet() {

		// Widths are set from the same flags that the header and data rows use, so the three must
		// run in the same column order.
		HSSFSheet sheet = addSheet(sheetName, sheetName);
		setSheetWidth(sheet);

		// Headder
		short headderCol = 0;
		HSSFRow headRow = createRow(sheet, 0);
		String[] headers = getWordList(HEADER_IDS);
		// The loop leaves headderCol at headers.length, which is 2, so the optional headers
		// continue from column 2 without a reset.
		for (headderCol = 0; headderCol < headers.length; headderCol++) {
			addHeaderCell(headRow, headderCol, headers[headderCol]);
		}

		if (manaIdx1 != 0) {

			// Each management item gets a code header (its name followed by word C00174) and then
			// a name header holding the name alone. This matches the code-then-name cell order in
			// createReport.
			addHeaderCell(headRow, headderCol++, kanri1Name + getWord("C00174"));
			addHeaderCell(headRow, headderCol++, kanri1Name);
		}

		if (manaIdx2 != 0) {

			addHeaderCell(headRow, headderCol++, kanri2Name + getWord("C00174"));
			addHeaderCell(headRow, headderCol++, kanri2Name);
		}

		if (manaIdx3 != 0) {

			addHeaderCell(headRow, headderCol++, kanri3Name + getWord("C00174"));
			addHeaderCell(headRow, headderCol++, kanri3Name);
		}

		// Account headers follow the same code-then-name pattern and are always present.
		addHeaderCell(headRow, headderCol++, detailKmtName + getWord("C00174"));
		addHeaderCell(headRow, headderCol++, detailKmtName);

		if (!"0".equals(dispLevel2)) {

			addHeaderCell(headRow, headderCol++, detailHkmName
				+ getWord("C00174"));
			addHeaderCell(headRow, headderCol++, detailHkmName);
			if ("2".equals(dispLevel2)) {
				addHeaderCell(headRow, headderCol++, detailUkmName
					+ getWord("C00174"));
				addHeaderCell(headRow, headderCol++, detailUkmName);
			}
		}

		// The eight closing headers sit above the eight cells written by addAmount and
		// addRightCell, in the same order.
		addHeaderCell(headRow, headderCol++, getWord("C00396")
			+ getWord("C00220"));
		addHeaderCell(headRow, headderCol++, getWord("C01570")
			+ getWord("C00396") + getWord("C00220"));
		addHeaderCell(headRow, headderCol++, getWord("C01571"));
		addHeaderCell(headRow, headderCol++, getWord("C01570")
			+ getWord("C01572"));
		addHeaderCell(headRow, headderCol++, getWord("C01569")
			+ getWord("C01614") + getWord("C00220"));
		addHeaderCell(headRow, headderCol++, getWord("C01570")
			+ getWord("C01614") + getWord("C00220"));
		addHeaderCell(headRow, headderCol++, getWord("C01571"));
		addHeaderCell(headRow, headderCol++, getWord("C01570")
			+ getWord("C01572"));

		return sheet;
	}

	/**
	 * シートの幅の設定
	 * 
	 * @param sheet
	 */
	@SuppressWarnings("deprecation")
	private void setSheetWidth(final HSSFSheet sheet) {

		// i walks the columns in the same order as the header and data code, so each width lands
		// on the column its group occupies under the current flags.
		short i = 0;

		sheet.setColumnWidth(i++, (short) 4000);
		sheet.setColumnWidth(i++, (short) 9000);

		if (manaIdx1 != 0) {

			sheet.setColumnWidth(i++, (short) 3500);
			sheet.setColumnWidth(i++, (short) 5000);
		}

		if (manaIdx2 != 0) {
			sheet.setColumnWidth(i++, (short) 3500);
			sheet.setColumnWidth(i++, (short) 5000);
		}
		if (manaIdx3 != 0) {
			sheet.setColumnWidth(i++, (short) 3500);
			sheet.setColumnWidth(i++, (short) 5000);
		}

		sheet.setColumnWidth(i++, (short) 3500);
		sheet.setColumnWidth(i++, (short) 9000);

		if (!"0".equals(dispLevel2)) {
			sheet.setColumnWidth(i++, (short) 3500);
			sheet.setColumnWidth(i++, (short) 9000);
			if ("2".equals(dispLevel2)) {
				sheet.setColumnWidth(i++, (short) 3500);
				sheet.setColumnWidth(i++, (short) 9000);
			}
		}
		// The last eight widths cover the amount and percent columns; the 3000 widths go to the
		// two percent columns.
		sheet.setColumnWidth(i++, (short) 5000);
		sheet.setColumnWidth(i++, (short) 5000);
		sheet.setColumnWidth(i++, (short) 5000);
		sheet.setColumnWidth(i++, (short) 3000);
		sheet.setColumnWidth(i++, (short) 5000);
		sheet.setColumnWidth(i++, (short) 5000);
		sheet.setColumnWidth(i++, (short) 5000);
		sheet.setColumnWidth(i++, (short) 3000);
	}

	/**
	 * 金額欄の追加<BR>
	 * 会計単位の桁合わせ
	 * 
	 * @param newrow
	 * @param col
	 * @param value
	 * @param strDigit
	 */
	private void addAmount(HSSFRow newrow, short col, final String value,
			final String strDigit) {

		// A null or empty value produces an empty cell rather than a zero.
		if (Util.isNullOrEmpty(value)) {

			addEmptyCell(newrow, col);

		} else {

			// Commas are removed before parsing, so "1,234.5" becomes 1234.5; any other
			// non-numeric text throws NumberFormatException.
			double amount = Double.parseDouble(value.replace(",", ""));
			// A missing digit count defaults to 0 and is passed to addCell together with the
			// parsed amount.
			int digit = Util.isNullOrEmpty(strDigit) ? 0 : Integer
				.parseInt(strDigit);

			addCell(newrow, col, amount, digit);
		}

	}

	/**
	 * 科目名称の設定
	 * 
	 * @param detailKmtName
	 */
	public void setDetailKmtName(final String detailKmtName) {
		this.detailKmtName = detailKmtName;
	}

	/**
	 * 補助科目名称の設定
	 * 
	 * @param detailHkmName
	 */
	public void setDetailHkmName(final String detailHkmName) {
		this.detailHkmName = detailHkmName;
	}

	/**
	 * 内訳科目名称の設定
	 * 
	 * @param detailUkmName
	 */
	public void setDetailUkmName(final String detailUkmName) {
		this.detailUkmName = detailUkmName;
	}

	/**
	 * 表示レベルの設定
	 * 
	 * @param dispLevel2
	 */
	public void setDispLevel2(final String dispLevel2) {
		// Must be called before createReport: "0" hides both optional account levels, "2" shows
		// both, and any other value shows only the HKM pair.
		this.dispLevel2 = dispLevel2;
	}

	/**
	 * 管理項目1名称の設定
	 * 
	 * @param kanri1Name
	 */
	public void setKanri1Name(final String kanri1Name) {
		this.kanri1Name = kanri1Name;
	}

	/**
	 * 管理項目2名称の設定
	 * 
	 * @param kanri2Name
	 */
	public void setKanri2Name(final String kanri2Name) {
		this.kanri2Name = kanri2Name;
	}

	/**
	 * 管理項目3名称の設定
	 * 
	 * @param kanri3Name
	 */
	public void setKanri3Name(final String kanri3Name) {
		this.kanri3Name = kanri3Name;
	}
}
