/*
 * Builds a one-sheet Excel list of accounts-payable balances. The constructor resolves every
 * header label through getWord, createSheet writes those labels into row 0 and sets the column
 * widths, and createReport then writes one row per input list, starting at row 1. The sort field
 * decides whether the partner columns or the account columns come first. createSheet and
 * setSheetWidth must branch on sort the same way so that labels and widths stay in step with the
 * data order. Columns 8–15 are written as numbers, with their decimal places taken from the digit
 * field or from element 16 of each row.
 */
package jp.co.zaltefen.trans.account.ap.excel;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 買掛金残高リスト（表）エクセルサービス
 */
public class AccountsPayableBalanceListTableExcel extends ExcelList {
	
	/** タイトル */
	private String strTitle = "";

	/** カラム数 */
	private int numCols = 16;
	
	/** ラベル：部門コード */
	private String strDepCode = "";
	
	/** ラベル：部門名称 */
	private String strDepName = "";
	
	/** ラベル：取引先コード */
	private String strTriCode = "";
	
	/** ラベル：取引先名称 */
	private String strTriName = "";
	
	/** ラベル：事業所名称 */
	private String strOfficeName = "";
	
	/** ラベル：科目コード */
	private String strKmkCode = "";
	
	/** ラベル：科目名称 */
	private String strKmkName = "";
	
	/** ラベル：通貨コード */
	private String strCurCode = "";
	
	/** ラベル：前期残高(金額) */
	private String strSumZenzanKin = "";
	
	/** ラベル：前期残高(現地通貨) */
	private String strSumZenzanKinG = "";
	
	/** ラベル：当期発生(金額) */
	private String strSumToukeiKin = "";
	
	/** ラベル：当期発生(現地通貨) */
	private String strSumToukeiKinG = "";
	
	/** ラベル：当期支払い(金額) */
	private String strSumTouSihaKin = "";
	
	/** ラベル：当期支払い(現地通貨) */
	private String strSumTouSihaKinG = "";
	
	/** ラベル：当期残高(金額) */
	private String strSumTouzenKin = "";
	
	/** ラベル：当期残高(現地通貨) */
	private String strSumTouzenKinG = "";
	
	/** ソート順 */
	private String sort = "";
	
	/** 小数点以下の表示桁数 */
	private String digit = "";

	
	/** 列の幅：部門コード */
	private static final short DEPCODE_WIDTH = 5000;
	
	/** 列の幅：部門名称 */
	private static final short DEPNAME_WIDTH = 30000;
	
	/** 列の幅：取引先コード */
	private static final short TRICODE_WIDTH = 5000;

	/** 列の幅：取引先名称 */
	private static final short TRINAME_WIDTH = 30000;
	
	/** 列の幅：事業所名称 */
	private static final short OFFICENAME_WIDTH = 30000;
	
	/** 列の幅：科目コード */
	private static final short KMKCODE_WIDTH = 5000;
	
	/** 列の幅：科目名称 */
	private static final short KMKNAME_WIDTH = 30000;
	
	/** 列の幅：通貨コード */
	private static final short CURCODE_WIDTH = 3000;
	
	/** 列の幅：前期残高(金額) */
	private static final short SUM_ZENZAN_KIN_WIDTH = 10000;

	/** 列の幅：前期残高(現地通貨) */
	private static final short SUM_ZENZAN_KIN_G_WIDTH = 10000;
	
	/** 列の幅：当期発生(金額) */
	private static final short SUM_TOUKEI_KIN_WIDTH = 10000;

	/** 列の幅：当期発生(現地通貨) */
	private static final short SUM_TOUKEI_KIN_G_WIDTH = 10000;
	
	/** 列の幅：当期支払い(金額) */
	private static final short SUM_TOUSIHA_KIN_WIDTH = 10000;

	/** 列の幅：当期支払い(現地通貨) */
	private static final short SUM_TOUSIHA_KIN_G_WIDTH = 10000;
	
	/** 列の幅：当期残高(金額) */
	private static final short SUM_TOUZEN_KIN_WIDTH = 10000;

	/** 列の幅：当期残高(現地通貨) */
	private static final short SUM_TOUZEN_KIN_G_WIDTH = 10000;
	
	/**
	 * コンストラクタ
	 * @param lang 言語
	 * @param sort ソート順
	 * @param digit 小数点以下の表示桁数
	 * @param kmkName 科目体系名称
	 */
	public AccountsPayableBalanceListTableExcel(String lang, String sort, String digit, String kmkName) {
		super(lang);
		
		// sort is only compared with "0" in createSheet and setSheetWidth. digit stays text and is
		// parsed with Integer.parseInt for every base-amount cell, so a non-numeric value fails
		// later, in createReport, with NumberFormatException, and not here.
		this.sort = sort;
		this.digit = digit;
		
		strTitle = getWord("C02494");

		// ラベル：部門コード
		strDepCode = getWord("C00698");
		
		// ラベル：部門名称
		strDepName = getWord("C00723");
		
		// ラベル：取引先コード
		strTriCode = getWord("C10309");
		
		// ラベル：取引先名称
		strTriName = getWord("C02485");
		
		// ラベル：事業所名称
		strOfficeName = getWord("C02487");
		
		// An empty kmkName keeps the fixed account code and name labels. Any other value is
		// prefixed to two other words, so for a value X both headers start with X. A null kmkName
		// also takes the else branch, and the concatenation then starts each label with the text
		// "null".
		if ("".equals(kmkName)) {
			// ラベル：科目コード
			strKmkCode = getWord("C00572");
			// ラベル：科目名称
			strKmkName = getWord("C02486");
		} else {
			// ラベル：科目体系コード
			strKmkCode = kmkName + getWord("C00174");
			
			// ラベル：科目体系名称
			strKmkName = kmkName + getWord("C00515");
		}
		
		// ラベル：通貨コード
		strCurCode = getWord("C00665");
		
		// ラベル：前期残高(金額)
		strSumZenzanKin = getWord("C01817");
		
		// ラベル：前期残高(現地通貨)
		strSumZenzanKinG =getWord("C02488");
		
		// ラベル：当期発生(金額)
		strSumToukeiKin = getWord("C02489");
		
		// ラベル：当期発生(現地通貨)
		strSumToukeiKinG = getWord("C02490");
		
		// ラベル：当期支払い(金額)
		strSumTouSihaKin = getWord("C02491");
		
		// ラベル：当期支払い(現地通貨)
		strSumTouSihaKinG = getWord("C02492");
		
		// ラベル：当期残高(金額)
		strSumTouzenKin = getWord("C01818");
		
		// ラベル：当期残高(現地通貨)
		strSumTouzenKinG = getWord("C02493");
	}
	
	/**
	 * Excelデータ生成
	 * @param dataList 明細データ
	 */
	public void createReport(List<List> dataList) {
		
		HSSFRow newrow;
		HSSFSheet sheet = createSheet();

		Iterator ite = dataList.iterator();
		// Data rows start at sheet row 1 because createSheet used row 0 for the headers. i
		// advances once per input list, so the Nth list lands on row N.
		int i = 1;
		
		while (ite.hasNext()) {
			List list = (List) ite.next();

			// 新規行生成
			newrow = createRow(sheet, i);

			// Only indexes 0–15 become cells. Index 16 of each list is read as the decimal count
			// for the local-currency columns and is never written itself.
			for (int j = 0; j < numCols; j++) {

					// Indexes 0–6 are text columns whose order must match the header order chosen
					// by sort. The cast fails with ClassCastException if an element is not a
					// String.
					if (j < 7) {
						// 文字列表示項目の場合
						addCell(newrow, (short) j, (String) list.get(j));
					} else if (j == 7) {
						// Index 7, the currency code, is written centered, not left-aligned like
						// the text columns.
						addCenterCell(newrow, (short) j, (String) list.get(j));
					} else if ( j == 8 ||  j == 10 || j == 12 || j == 14) {
						// Even columns 8, 10, 12 and 14 hold the base amounts. Each is parsed as a
						// double and passed with the report-wide decimal count, so with digit "2"
						// the text "1500" becomes the number 1500.0 with 2 as its decimals.
						double sum = Double.parseDouble(Util.avoidNull(list.get(j)));

						addCell(newrow, (short) j, sum, Integer.parseInt(digit));

					} else {
						// 現地通貨金額は明細の小数点桁数で表示
						double sum = Double.parseDouble(Util.avoidNull(list.get(j)));
						// Odd columns 9, 11, 13 and 15 take their decimal count per row from index
						// 16. A row whose index 16 is "3" and another with "0" therefore show
						// different precision in the same column.
						addCell(newrow, (short) j, sum, Integer.parseInt((String)list.get(16)));

					}
				
				}
			// i is incremented only after all 16 cells are written, so each input list gets
			// exactly one sheet row.
			i++;
			}

					 
		}
	
	/**
	 * シート生成
	 * 
	 * @return HSSFSheet
	 */
	private HSSFSheet createSheet() {
		HSSFSheet sheet = addSheet(strTitle, strTitle);

		// 見出し行を生成
		HSSFRow headRow = sheet.createRow(0);
		
		// index counts header columns: two fixed, five in either branch, then nine trailing
		// headers, ending at 16, which matches numCols.
		int index = 0;
		// ラベル：部門コードセル生成
		addHeaderCell(headRow, index++, strDepCode);
		
		// ラベル：部門名称セル生成
		addHeaderCell(headRow, index++, strDepName);
		
		// With sort "0", partner code, partner name and office name take columns 2–4, and account
		// code and name take 5–6. Any other value, null included, puts the account columns at 2–3
		// and the partner columns at 4–6.
		if ("0".equals(sort)) {
			// ラベル：取引先コードセル生成
			addHeaderCell(headRow, index++, strTriCode);
			
			// ラベル：取引先名称セル生成
			addHeaderCell(headRow, index++, strTriName);
			
			// ラベル：事業所名称セル生成
			addHeaderCell(headRow, index++, strOfficeName);
			
			// ラベル：科目コードセル生成
			addHeaderCell(headRow, index++, strKmkCode);
			
			// ラベル：科目名称セル生成
			addHeaderCell(headRow, index++, strKmkName);
		} else {
			// ラベル：科目コードセル生成
			addHeaderCell(headRow, index++, strKmkCode);
			
			// ラベル：科目名称セル生成
			addHeaderCell(headRow, index++, strKmkName);
			
			// ラベル：取引先コードセル生成
			addHeaderCell(headRow, index++, strTriCode);
			
			// ラベル：取引先名称セル生成
			addHeaderCell(headRow, index++, strTriName);
			
			// ラベル：事業所名称セル生成
			addHeaderCell(headRow, index++, strOfficeName);
		}
		
		// ラベル：通貨コードセル生成
		addHeaderCell(headRow, index++, strCurCode);

		// ラベル：前期残高(金額)セル生成
		addHeaderCell(headRow, index++, strSumZenzanKin);
		
		// ラベル：前期残高(現地通貨)セル生成
		addHeaderCell(headRow, index++, strSumZenzanKinG);
		
		// ラベル：当期発生(金額)セル生成
		addHeaderCell(headRow, index++, strSumToukeiKin);
		
		// ラベル：当期発生(現地通貨)セル生成
		addHeaderCell(headRow, index++, strSumToukeiKinG);
		
		// ラベル：当期支払い(金額)セル生成
		addHeaderCell(headRow, index++, strSumTouSihaKin);
		
		// ラベル：当期支払い(現地通貨)セル生成
		addHeaderCell(headRow, index++, strSumTouSihaKinG);
		
		// ラベル：当期残高(金額)セル生成
		addHeaderCell(headRow, index++, strSumTouzenKin);
		
		// ラベル：当期残高(現地通貨)セル生成
		addHeaderCell(headRow, index++, strSumTouzenKinG);

		// シートに出力幅設定
		setSheetWidth(sheet);

		return sheet;
	}

	/**
	 * シートに出力幅を設定
	 * 
	 * @param sheet
	 */
	private void setSheetWidth(HSSFSheet sheet) {
		// Widths are in POI units of 1/256 of a character, so 5000 is about 19 characters and
		// 30000 about 117.
		sheet.setColumnWidth((short) 0, DEPCODE_WIDTH);
		sheet.setColumnWidth((short) 1, DEPNAME_WIDTH);
		
		// Must mirror the branch in createSheet. If only one of them changes, a code column gets
		// the 30000 name width or a name column gets the 5000 code width.
		if("0".equals(sort)) {
			sheet.setColumnWidth((short) 2, TRICODE_WIDTH);
			sheet.setColumnWidth((short) 3, TRINAME_WIDTH);
			sheet.setColumnWidth((short) 4, OFFICENAME_WIDTH);
			sheet.setColumnWidth((short) 5, KMKCODE_WIDTH);
			sheet.setColumnWidth((short) 6, KMKNAME_WIDTH);
		} else {
			sheet.setColumnWidth((short) 2, KMKCODE_WIDTH);
			sheet.setColumnWidth((short) 3, KMKNAME_WIDTH);
			sheet.setColumnWidth((short) 4, TRICODE_WIDTH);
			sheet.setColumnWidth((short) 5, TRINAME_WIDTH);
			sheet.setColumnWidth((short) 6, OFFICENAME_WIDTH);
		}
		
		// Columns 7–15 do not depend on sort and always take these widths.
		sheet.setColumnWidth((short) 7, CURCODE_WIDTH);
		sheet.setColumnWidth((short) 8, SUM_ZENZAN_KIN_WIDTH);
		sheet.setColumnWidth((short) 9, SUM_ZENZAN_KIN_G_WIDTH);
		sheet.setColumnWidth((short) 10, SUM_TOUKEI_KIN_WIDTH);
		sheet.setColumnWidth((short) 11, SUM_TOUKEI_KIN_G_WIDTH);
		sheet.setColumnWidth((short) 12, SUM_TOUSIHA_KIN_WIDTH);
		sheet.setColumnWidth((short) 13, SUM_TOUSIHA_KIN_G_WIDTH);
		sheet.setColumnWidth((short) 14, SUM_TOUZEN_KIN_WIDTH);
		sheet.setColumnWidth((short) 15, SUM_TOUZEN_KIN_G_WIDTH);
	}
}
