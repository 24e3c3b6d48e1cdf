/*
 * Produces a one-sheet Excel list of transfer-amount master rows with eight columns. createSheet
 * writes the header labels resolved in the constructor into row 0 and sets the widths, then
 * createReport fills one row per input list from row 1. Column 1 codes become words, and columns
 * 2–5 become right-aligned formatted text using a decimal count from the caller. Columns 6–7 are
 * converted to dates, so a malformed date stops the report with ParseException.
 */
package jp.co.zaltefen.trans.account.ap.excel;

import java.text.ParseException;
import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 振込金額マスタ エクセルサービス
 */
public class AmountSettingMasterExcel extends ExcelList {

	/** タイトル */
	private String strTitle = "";

	/** カラム数 */
	private int numCols = 8;

	/** 口座コード */
	private String strCbkCode = "";

	/** 口座区分 */
	private String strkozaCode = "";

	/** 以上金額 */
	private String strIjyou = "";

	/** 以下金額 */
	private String strIka = "";

	/** 手数料金額（通常） */
	private String strTesukin = "";
	
	/** 手数料金額（税対象） */
	private String strTesutax = "";
	
	/** 有効開始日付 */
	private String strStrDate = "";
	
	/** 有効終了日付 */
	private String strEndDate = "";
	

	/** 列の幅：口座コード */
	private static final short CBKCODE_WIDTH = 5000;

	/** 列の幅：口座区分 */
	private static final short KOZAKBN_WIDTH = 5000;
	
	/** 列の幅：以上金額 */
	private static final short IJYOU_WIDTH = 10000;

	/** 列の幅：以下金額 */
	private static final short IKA_WIDTH = 10000;
	
	/** 列の幅：手数料金額（通常） */
	private static final short TESUKIN_WIDTH = 10000;
	
	/** 列の幅：手数料金額（税対象） */
	private static final short TESUTAX_WIDTH = 10000;
	
	/** 列の幅：有効開始日付 */
	private static final short STRDATE_WIDTH = 5000;
	
	/** 列の幅：有効終了日付 */
	private static final short ENDDATE_WIDTH = 5000;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 */
	public AmountSettingMasterExcel(String lang) {
		super(lang);

		// The title joins two words with no separator and is handed to addSheet by createSheet.
		strTitle = getWord("C02573") + getWord("C00500");

		// 口座コード
		strCbkCode = getWord("C01879");

		// 口座区分
		strkozaCode = getWord("C10135");
		
		// 以上金額
		strIjyou = getWord("C10370");

		// 以下金額
		strIka = getWord("C10371");
		
		// 手数料金額（通常）
		strTesukin = getWord("C10372");

		// 手数料金額（税対象）
		strTesutax = getWord("C10132");
		
		// 有効開始日付
		strStrDate = getWord("C00055");
		
		// 有効終了日付
		strEndDate = getWord("C00261");
	}

	/**
	 * Excel作成
	 * 
	 * @param dataList
	 * @param digit 
	 * @throws ParseException 
	 */
	public void createReport(List<Object> dataList, int digit) throws ParseException {

		HSSFRow newrow;
		HSSFSheet sheet = createSheet();

		Iterator ite = dataList.iterator();
		// Row 0 holds the headers, so data starts at row 1.
		int i = 1;

		while (ite.hasNext()) {
			List list = (List) ite.next();

			// 新規行生成
			newrow = createRow(sheet, i);

			// numCols is 8, so each input list needs at least eight elements. A shorter list makes
			// list.get throw IndexOutOfBoundsException.
			for (int j = 0; j < numCols; j++) {

				// "1" and "2" each map to their own word. Every other value, including null or an
				// unexpected code, maps to a third word.
				if (j == 1) {
					if ("1".equals(list.get(j))) {
						addCenterCell(newrow, (short) j, getWord("C02474"));
					} else if ("2".equals(list.get(j))) {
						addCenterCell(newrow, (short) j, getWord("C02475"));
					} else {
						addCenterCell(newrow, (short) j, getWord("C02476"));
					}
				} else if (j >= 1 && j < 6) {
					// Column 1 is caught above, so this branch handles only columns 2–5. Each
					// value is parsed as a double and written as the string from
					// NumberFormatUtil.formatNumber with digit decimals.
					double sum = Double.parseDouble(Util.avoidNull(list.get(j)));
					addRightCell(newrow, (short) j, NumberFormatUtil.formatNumber(sum, digit));
				} else if (j > 5) {
					// Columns 6 and 7 go through DateUtil.toYMDDate, and its ParseException
					// propagates out of createReport.
					addDateCell(newrow, (short) j, DateUtil.toYMDDate(Util.avoidNull(list.get(j))));
				} else {
					// Only column 0 reaches this branch and is written as plain text.
					addCell(newrow, (short) j, (String) list.get(j));
				}

			}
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

		int index = 0;

		// 口座コードセル生成
		addHeaderCell(headRow, index++, strCbkCode);

		// 口座区分
		addHeaderCell(headRow, index++, strkozaCode);

		// 以上金額
		addHeaderCell(headRow, index++, strIjyou);
		
		// 以下金額
		addHeaderCell(headRow, index++, strIka);
		
		// 手数料金額（通常）
		addHeaderCell(headRow, index++, strTesukin);

		// 手数料金額（税対象）
		addHeaderCell(headRow, index++, strTesutax);

		// 有効開始日付
		addHeaderCell(headRow, index++, strStrDate);

		// 有効終了日付
		addHeaderCell(headRow, index++, strEndDate);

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
		// Widths are in 1/256-character units, and their order follows the headers in createSheet.
		sheet.setColumnWidth((short) 0, CBKCODE_WIDTH);
		sheet.setColumnWidth((short) 1, KOZAKBN_WIDTH);
		sheet.setColumnWidth((short) 2, IJYOU_WIDTH);
		sheet.setColumnWidth((short) 3, IKA_WIDTH);
		sheet.setColumnWidth((short) 4, TESUKIN_WIDTH);
		sheet.setColumnWidth((short) 5, TESUTAX_WIDTH);
		sheet.setColumnWidth((short) 6, STRDATE_WIDTH);
		sheet.setColumnWidth((short) 7, ENDDATE_WIDTH);
	}

}
