/*
 * Builds a one-sheet workbook of payment check rows. The constructor resolves the title and the
 * two account header texts, and createReport first calls createSheet, which writes the header in
 * row 0 and sets numCols and the column widths. Then createReport writes one row for each record
 * whose field 26 equals "0". Cell j of a written row comes from field j of the record. Columns 0,
 * 18 and 19 are translated from codes into words, and fields 14 and 15 are formatted as numbers
 * with the decimal count taken from field 25.
 */
package jp.co.zaltefen.trans.account.ap.excel;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

public class PaymentCheckListOutputInstructionExcel extends ExcelList {

	/** タイトル */
	private String strTitle = "";

	/** 列の数 */
	private int numCols = 0;

	/** '科目コード' */
	private String strKmkCode = "";

	/** '科目名称' */
	private String strKmkName = "";

	/**
	 * @param lang
	 * @param kmkName
	 */
	public PaymentCheckListOutputInstructionExcel(String lang, String kmkName) {
		super(lang);

		// An empty kmkName selects two generic words. Any other value, including null, is prefixed
		// to the two suffix words, so a null name shows up as the text "null" in front of them.
		if ("".equals(kmkName)) {
			this.strKmkCode = getWord("C00572");
			this.strKmkName = getWord("C02486");
		} else {
			this.strKmkCode = kmkName + getWord("C00174");
			this.strKmkName = kmkName + getWord("C00515");
		}
		this.strTitle = getWord("C02544");
	}

	/**
	 * Excelレポート出力
	 * 
	 * @param dataList
	 */
	public void createReport(List<List> dataList) {

		HSSFSheet sheet = createSheet();
		Iterator ite = dataList.iterator();

		// Row 0 holds the header, so data starts at row 1. The counter only advances for printed
		// records, so records that are skipped leave no blank rows.
		int index = 1;
		HSSFRow newrow;
		List list;
		// メインデータ表示
		int i = 1;
		while (ite.hasNext()) {
			list = (List) ite.next();
			// Records whose field 26 is anything other than "0" are skipped entirely. Every record
			// needs at least 27 fields for this check.
			if ("0".equals(list.get(26))) {
				// 行(ヘッダの次から)
				newrow = createRow(sheet, index++);
				// 列数
				for (int j = 0; j < numCols; j++) {
					// Column 0 gets one word for the code "00" and a different word for any other
					// value.
					if (j == 0) {
						addCenterCell(newrow, (short) j, getWordByPaymentKbn((String) list.get(j)));
					} else if (j == 18) {
						addCenterCell(newrow, (short) j, getWordByPaymentStatus((String) list.get(j)));
					} else if (j == 19) {
						addCenterCell(newrow, (short) j, getWordByHoRyoKbn((String) list.get(j)));
					} else if (j == 1 || j == 8) {
						addCenterCell(newrow, (short) j, (String) list.get(j));
					} else if (j == 13) {
						addCenterCell(newrow, (short) j, (String) list.get(j));
					} else if (j == 14 || j == 15) {
						// Fields 14 and 15 are parsed as numbers; a blank one counts as zero, and a
						// non-numeric value makes parseDouble throw NumberFormatException.
						String amount = Util.avoidNull(list.get(j));
						double dec = "".equals(amount) ? 0 : Double.parseDouble(amount);
						// The decimal count defaults to "0" when field 25 is blank. For example,
						// amount "1234.5" with field 25 "2" gives formatNumber(1234.5, 2) in a
						// right-aligned cell. A non-integer field 25 makes parseInt throw.
						String digitStr = "0";
						if (!"".equals(Util.avoidNull(list.get(25)))) {
							digitStr = (String) list.get(25);
						}
						addRightCell(newrow, (short) j, NumberFormatUtil.formatNumber(dec, Integer.parseInt(digitStr)));
					} else {
						// Every other column is written as plain text, and its field must be a
						// String.
						addCell(newrow, (short) j, (String) list.get(j));
					}
				}
			}
			i++;
		}
	}

	/**
	 * ワークシートを追加
	 * 
	 * @return HSSFSheet ワークシート
	 */
	private HSSFSheet createSheet() {
		HSSFSheet sheet = addSheet(strTitle, strTitle);
		HSSFRow headRow = sheet.createRow(0);

		int index = 0;
		String[] headers = null;
		// The order of this array fixes the column index of each header. The two account texts sit
		// at positions 11 and 12.
		String[] HEADER_IDS = new String[] { "C00682", "C01098", "C00786", "C00788", "C00830", "C02468", "C00605",
				"C01708", "C00599", "C00698", "C00723", strKmkCode, strKmkName, "C00665", "C10376", "C02469", "C10373",
				"C10321", "C10214", "C10267", "C00864", "C00233", "C00680", "C02621", "C00384" };

		headers = getWordList(HEADER_IDS);

		for (index = 0; index < headers.length; index++) {
			addHeaderCell(headRow, (short) index, Util.avoidNull(headers[index]));
		}
		// When the loop ends, index equals the number of words returned by getWordList.
		numCols = index;

		setSheetWidth(sheet);

		return sheet;
	}

	private String getWordByPaymentKbn(String kbn) {
		if ("00".equals(kbn)) {
			return getWord("C00555");
		} else {
			return getWord("C00380");
		}
	}

	/**
	 * "0", "1" and "2" each map to their own word. Any other value, including null, maps to a
	 * fallback word.
	 */
	private String getWordByPaymentStatus(String kbn) {
		if ("0".equals(kbn)) {
			return getWord("C01749");
		} else if ("1".equals(kbn)) {
			return getWord("C10228");
		} else if ("2".equals(kbn)) {
			return getWord("C10209");
		} else {
			return getWord("C02472");
		}
	}

	/**
	 * @param kbn
	 * @return 保留解除
	 */
	private String getWordByHoRyoKbn(String kbn) {
		// "0" leaves the cell blank. Every other value, including null, shows a single word.
		if ("0".equals(kbn)) {
			return "";
		} else {
			return getWord("C01948");
		}
	}

	/**
	 * ワークシートの幅を設定
	 * 
	 * @param sheet HSSFSheet
	 */
	private void setSheetWidth(HSSFSheet sheet) {

		for (int i = 0; i < numCols; i++) {
			// Widths are in POI units of 1/256 of a character. Columns 0, 12 and 17 are narrow,
			// column 23 is wide, and the rest use 6000.
			switch (i) {
				case 0:
				case 12:
				case 17:
					sheet.setColumnWidth((short) i, (short) 3000);
					break;
				case 23:
					sheet.setColumnWidth((short) i, (short) 16000);
					break;
				default:
					sheet.setColumnWidth((short) i, (short) 6000);
					break;
			}
		}
	}
}
