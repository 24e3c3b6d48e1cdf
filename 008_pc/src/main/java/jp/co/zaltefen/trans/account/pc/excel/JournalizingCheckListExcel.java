/*
 * Builds a single-sheet HSSF workbook of journal lines: createReport first calls createSheet,
 * which writes a 15-column header in row 0 and sets the column widths, then writes one sheet row
 * per inner list from row 1 on. Column labels are fetched through getWord when the object is
 * built. Element 13 of each row decides whether the amount goes in debit column 13 or credit
 * column 14, and digit, set through setDigit before createReport, fixes the decimal places of that
 * numeric cell.
 */
package jp.co.zaltefen.trans.account.pc.excel;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 仕訳明細伝票番号エクセルクラス
 */
public class JournalizingCheckListExcel extends ExcelList {

	/** Title名称 */
	private String strTitle = "";

	/** 伝票日付 */
	private String strSlipDate = getWord("C00599");

	/** 伝票No */
	private String strDenNo = getWord("C00605");

	/** 行No */
	private String strGyoNo = getWord("C01588");

	/** 摘要区分 */
	private String strTekKbn = getWord("C10054");

	/** 摘要名 */
	private String strTekName = getWord("C10055");

	/** 会社名 */
	private String strCmpName = getWord("C10057");

	/** 科目 */
	private String strKmkName = getWord("C10066");

	/** 補助科目 */
	private String strHkmName = getWord("C10295");

	/** 内訳科目 */
	private String strUkmName = getWord("C10290");

	/** 取引先 */
	private String strTriName = getWord("C10080");

	/** 部門 */
	private String strKnrName1 = getWord("C10157");

	/** 社員 */
	private String strKnrName2 = getWord("C10158");

	/** ﾌﾟﾛｼﾞｪｸﾄ */
	private String strKnrName3 = getWord("C10159");

	/** 借方金額 */
	private String strKriruName = getWord("C00080");

	/** 貸方金額 */
	private String strKaSuName = getWord("C00068");

	/** 四捨五入後の小数部桁数 */
	private int digit = 0;

	/**
	 * コンストラクター
	 * 
	 * @param lang 言語
	 */
	public JournalizingCheckListExcel(String lang) {
		// Field initializers, including the getWord label lookups, run after super(lang) returns
		// and before the title lookup below.
		super(lang);
		strTitle = getWord("C01091");

	}

	/**
	 * Excelデータ作成
	 * 
	 * @param dataList 仕訳明細伝票番号情報データリスト
	 */
	public void createReport(List<List> dataList) {
		HSSFSheet sheet = createSheet();

		// 印刷情報をSheetへ反映
		Iterator ite = dataList.iterator();
		// Row 0 holds the header written by createSheet, so data rows start at 1.
		int i = 1;
		while (ite.hasNext()) {
			List list = (List) ite.next();
			HSSFRow newrow = createRow(sheet, i++);

			// Column j takes element j; the loop starts at 1 because column 0 is filled from
			// element 0 inside the loop.
			int num = list.size();
			for (int j = 1; j < num; j++) {
				String kbn = "";
				String strSplitTime = "";
				if (list.get(0) != null) {
					strSplitTime = list.get(0).toString();
					// Keeps only the first 10 characters of element 0, so a longer slip-date
					// string is cut to its first 10 characters; a null element leaves the cell
					// empty.
					if (strSplitTime.length() > 10) {
						strSplitTime = strSplitTime.substring(0, 10);
					}
				}
				addCell(newrow, (short) 0, strSplitTime);

				// Every column except 13 is written as text; the j == 2 path below ends in the
				// same text write, so only column 13 is handled specially.
				if (j != 2 && j != 13) {
					addCell(newrow, (short) j, Util.avoidNull(list.get(j)));
				} else {
					if (j == 13) {
						// A null kind flag is treated as "0", so the row falls into the debit
						// case.
						if (list.get(j) != null) {
							kbn = list.get(j).toString();
						} else {
							kbn = "0";
						}
						// 摘要区分が借の場合
						if ("0".equals(kbn)) {

							// Debit case: element 14 must parse as a double and fills column 13
							// with digit decimal places, column 14 stays blank, and the break
							// stops the loop so element 15 is never written; e.g. elements 13 to
							// 15 = "0", "1500", "" give 1500 in column 13.
							double dec = Double.parseDouble(Util.avoidNull(list.get(j + 1)));
							// 借方としてExcelに編集
							addCell(newrow, (short) j, dec, digit);
							addCell(newrow, (short) (j + 1), "");
							break;
						} else if ("1".equals(kbn)) {
							// Credit case: element 15 is parsed and shown in column 14 with column
							// 13 blank, e.g. "1", "", "2300" gives 2300 in column 14. Any other
							// flag writes nothing at 13 and the loop goes on writing elements 14
							// and 15 as text.
							double dec = Double.parseDouble(Util.avoidNull(list.get(j + 2)));
							// 貸方としてExcelに編集
							addCell(newrow, (short) j, "");
							addCell(newrow, (short) (j + 1), dec, digit);
							break;
						}
					} else {
						addCell(newrow, (short) j, Util.avoidNull(list.get(j)));
					}
				}
			}
		}
	}

	/**
	 * 印刷情報を以下にセット Sheetに
	 * 
	 * @return Sheetクラス
	 */
	private HSSFSheet createSheet() {
		HSSFSheet sheet = addSheet(strTitle, strTitle);

		// Header order must match the element positions used by createReport, with debit at 13 and
		// credit at 14.
		HSSFRow headRow = createRow(sheet, 0);
		int index = 0;
		addHeaderCell(headRow, index++, strSlipDate);
		addHeaderCell(headRow, index++, strDenNo);
		addHeaderCell(headRow, index++, strGyoNo);
		addHeaderCell(headRow, index++, strTekKbn);
		addHeaderCell(headRow, index++, strTekName);
		addHeaderCell(headRow, index++, strCmpName);
		addHeaderCell(headRow, index++, strKmkName);
		addHeaderCell(headRow, index++, strHkmName);
		addHeaderCell(headRow, index++, strUkmName);
		addHeaderCell(headRow, index++, strTriName);
		addHeaderCell(headRow, index++, strKnrName1);
		addHeaderCell(headRow, index++, strKnrName2);
		addHeaderCell(headRow, index++, strKnrName3);
		addHeaderCell(headRow, index++, strKriruName);
		addHeaderCell(headRow, index++, strKaSuName);

		setSheetWidth(sheet);
		return sheet;
	}

	/**
	 * セルに幅を設定
	 * 
	 * @param sheet
	 */
	private void setSheetWidth(HSSFSheet sheet) {
		// Widths are in POI units of 1/256 of a character, so 3840 gives about 15 characters and
		// 6400 about 25; the indices follow the header order.
		int i = 0;
		// 伝票日付
		sheet.setColumnWidth((short) i++, (short) 3840);
		// 伝票No
		sheet.setColumnWidth((short) i++, (short) 6400);
		// 行No
		sheet.setColumnWidth((short) i++, (short) 2000);
		// 摘要区分
		sheet.setColumnWidth((short) i++, (short) 5000);
		// 摘要名
		sheet.setColumnWidth((short) i++, (short) 6400);
		// 会社名
		sheet.setColumnWidth((short) i++, (short) 6400);
		// 科目
		sheet.setColumnWidth((short) i++, (short) 6400);
		// 補助科目
		sheet.setColumnWidth((short) i++, (short) 6400);
		// 内訳科目
		sheet.setColumnWidth((short) i++, (short) 6400);
		// 取引先
		sheet.setColumnWidth((short) i++, (short) 6400);
		// 部門
		sheet.setColumnWidth((short) i++, (short) 6400);
		// 社員
		sheet.setColumnWidth((short) i++, (short) 6400);
		// プロジェクト
		sheet.setColumnWidth((short) i++, (short) 6400);
		// 借方金額
		sheet.setColumnWidth((short) i++, (short) 5500);
		// 貸方金額
		sheet.setColumnWidth((short) i++, (short) 5500);
	}

	/**
	 * 四捨五入後の小数部桁数を取得します。
	 * 
	 * @return 小数部桁数
	 */
	public int getDigit() {
		return digit;
	}

	/**
	 * 四捨五入後の小数部桁数を設定します。
	 * 
	 * @param digit 小数部桁数
	 */
	public void setDigit(int digit) {
		this.digit = digit;
	}
}
