/*
 * Writes one summary row under a 12-word header for each record, starting at row 1. Column 0 is a
 * payment type translated from a code, columns 1 to 10 copy fields 1 to 10 as text, and column 11
 * is an amount formatted with a decimal count that each record carries.
 */
package jp.co.zaltefen.trans.account.ap.excel;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

public class PaymentTotalTableExcel extends ExcelList {

	/** ヘッダ */
	private static final String[] HEADER_IDS = new String[] { "C00682", "C01098", "C10373", "C00864", "C00233",
			"C01879", "C10361", "C10362", "C10309", "C02485", "C00665", "C00123" };

	/** タイトル */
	private String strTitle = "";

	/** 列の数 */
	private int numCols = 0;

	/**
	 * @param lang
	 */
	public PaymentTotalTableExcel(String lang) {
		super(lang);
		this.strTitle = getWord("C00226") + getWord("C00256");
	}

	/**
	 * Excelレポート出力
	 * 
	 * @param dataList
	 */
	public void createReport(List<List> dataList) {

		HSSFSheet sheet = createSheet();
		Iterator ite = dataList.iterator();

		HSSFRow newrow;
		List list;

		// メインデータ表示
		int i = 1;
		while (ite.hasNext()) {
			newrow = sheet.createRow(i);
			list = (List) ite.next();
			// Column 0 shows a word for the codes "00" and "10" and shows any other code as it
			// stands.
			addCenterCell(newrow, (short) 0, getSihaKbnShow((String) list.get(0)));
			addCenterCell(newrow, (short) 1, Util.avoidNull(list.get(1)));
			addCell(newrow, (short) 2, Util.avoidNull(list.get(2)));
			addCell(newrow, (short) 3, Util.avoidNull(list.get(3)));
			addCell(newrow, (short) 4, Util.avoidNull(list.get(4)));
			addCell(newrow, (short) 5, Util.avoidNull(list.get(5)));
			addCell(newrow, (short) 6, Util.avoidNull(list.get(6)));
			addCell(newrow, (short) 7, Util.avoidNull(list.get(7)));
			addCell(newrow, (short) 8, Util.avoidNull(list.get(8)));
			addCell(newrow, (short) 9, Util.avoidNull(list.get(9)));
			addCell(newrow, (short) 10, Util.avoidNull(list.get(10)));
			// Field 11 is the amount and field 12 is its number of decimal places, and either one
			// counts as 0 when blank. For example, "1500" with a blank field 12 gives
			// formatNumber(1500.0, 0), right aligned. Non-numeric text makes the parse throw.
			addRightCell(newrow, (short) 11, NumberFormatUtil.formatNumber(Double.parseDouble(getNumStr(list.get(11))),
				Integer.parseInt(getNumStr(list.get(12)))));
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
		String[] headers = getWordList(HEADER_IDS);

		for (index = 0; index < headers.length; index++) {
			addHeaderCell(headRow, (short) index, Util.avoidNull(headers[index]));
		}

		// With the 12 header IDs, numCols is set from the returned word count and only drives the
		// width loop.
		numCols = index;

		setSheetWidth(sheet);

		return sheet;
	}

	/**
	 * ワークシートの幅を設定
	 * 
	 * @param sheet HSSFSheet
	 */
	private void setSheetWidth(HSSFSheet sheet) {

		for (int i = 0; i < numCols; i++) {
			sheet.setColumnWidth((short) i, (short) 6000);
		}
	}

	/**
	 * null・空の場合は"0"を返す
	 * 
	 * @param strObj Object
	 * @return String
	 */
	private String getNumStr(Object strObj) {
		String str = "";
		// A null or empty value returns "0", and any other value is cast to String, which throws
		// ClassCastException for non-String input.
		if ((strObj != null) && !"".equals(strObj)) {
			str = (String) strObj;
		} else {
			str = "0";
		}
		return str;
	}

	/**
	 * 支払区分をShow
	 * 
	 * @param code
	 * @return str
	 */
	private String getSihaKbnShow(String code) {
		String retStr = "";

		if ("00".equals(code)) {
			// 小口
			retStr = getWord("C00555");
		} else if ("10".equals(code)) {
			// 一般
			retStr = getWord("C00380");
		} else {
			retStr = Util.avoidNull(code);
		}
		return retStr;
	}
}
