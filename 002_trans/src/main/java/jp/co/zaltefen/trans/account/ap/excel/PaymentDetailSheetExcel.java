/*
 * Writes one payment detail row under a 29-word header for each record, starting at row 1. Each of
 * the 29 columns reads a fixed field of the record, not in field order, and the highest field read
 * is 33. Field 33 supplies the decimal count used by every numeric column. Two columns are
 * translated from codes into words, and the last column joins three fields.
 */
package jp.co.zaltefen.trans.account.ap.excel;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

public class PaymentDetailSheetExcel extends ExcelList {

	/** ヘッダ */
	private static final String[] HEADER_IDS = new String[] { "C02499", "C02500", "C00527", "C00687", "C00688",
			"C02485", "C02487", "C10309", "C10361", "C10362", "C01825", "C00794", "C00665", "C01098", "C02477",
			"C02478", "C02479", "C02480", "C02481", "C00338", "C02482", "C02501", "C00598", "C00605", "C01246",
			"C01708", "C00123", "C10373", "C01879" };

	/** タイトル */
	private String strTitle = "";

	/** 列の数 */
	private int numCols = 0;

	/**
	 * @param lang
	 */
	public PaymentDetailSheetExcel(String lang) {
		super(lang);
		this.strTitle = getWord("C00226") + getWord("C10272");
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
		String keta = null;

		// メインデータ表示
		int i = 1;
		while (ite.hasNext()) {
			// Unlike the check list layouts, every record becomes a row, because no field is
			// tested to filter records out.
			newrow = sheet.createRow(i);
			list = (List) ite.next();
			// The decimal count is read once per row. A blank or null field 33 gives 0 places, and
			// a non-integer value makes parseInt throw.
			keta = getNumStr(list.get(33));
			// Column 0 shows one word when field 0 is null or empty and a different word
			// otherwise.
			addCenterCell(newrow, (short) 0, getCNT_STR_KAKUTEI_DATEShow((String) list.get(0)));
			addCell(newrow, (short) 1, Util.avoidNull(list.get(27)));
			addCell(newrow, (short) 2, Util.avoidNull(list.get(1)));
			addCell(newrow, (short) 3, Util.avoidNull(list.get(2)));
			addCell(newrow, (short) 4, Util.avoidNull(list.get(3)));
			addCell(newrow, (short) 5, Util.avoidNull(list.get(4)));
			addCell(newrow, (short) 6, Util.avoidNull(list.get(28)));
			addCell(newrow, (short) 7, Util.avoidNull(list.get(6)));
			addCell(newrow, (short) 8, Util.avoidNull(list.get(29)));
			addCell(newrow, (short) 9, Util.avoidNull(list.get(30)));
			// Column 10 is translated from field 32. Codes "1" to "4" become words, and any other
			// value is written as it stands.
			addCenterCell(newrow, (short) 10, getYKN_KBNShow((String) list.get(32)));
			addCell(newrow, (short) 11, Util.avoidNull(list.get(31)));
			addCenterCell(newrow, (short) 12, Util.avoidNull(list.get(26)));
			addCenterCell(newrow, (short) 13, Util.avoidNull(list.get(10)));
			// Columns 14 to 20 and 26 are numeric cells. A blank field counts as 0, so field 11 ""
			// with field 33 "2" writes 0.0 with 2 places, while non-numeric text makes parseDouble
			// throw.
			addCell(newrow, (short) 14, Double.parseDouble(getNumStr(list.get(11))), Integer
				.parseInt(keta));
			addCell(newrow, (short) 15, Double.parseDouble(getNumStr(list.get(12))), Integer
				.parseInt(keta));
			addCell(newrow, (short) 16, Double.parseDouble(getNumStr(list.get(13))), Integer
				.parseInt(keta));
			addCell(newrow, (short) 17, Double.parseDouble(getNumStr(list.get(15))), Integer
				.parseInt(keta));
			addCell(newrow, (short) 18, Double.parseDouble(getNumStr(list.get(16))), Integer
				.parseInt(keta));
			addCell(newrow, (short) 19, Double.parseDouble(getNumStr(list.get(17))), Integer
				.parseInt(keta));
			addCell(newrow, (short) 20, Double.parseDouble(getNumStr(list.get(18))), Integer
				.parseInt(keta));
			addCell(newrow, (short) 21, Util.avoidNull(list.get(19)));
			addCenterCell(newrow, (short) 22, Util.avoidNull(list.get(20)));
			addCell(newrow, (short) 23, Util.avoidNull(list.get(21)));
			addCell(newrow, (short) 24, Util.avoidNull(list.get(22)));
			addCell(newrow, (short) 25, Util.avoidNull(list.get(23)));
			addCell(newrow, (short) 26, Double.parseDouble(getNumStr(list.get(24))), Integer
				.parseInt(keta));
			addCell(newrow, (short) 27, Util.avoidNull(list.get(5)));
			// 3項目を空白区切りで連結
			addCell(newrow, (short) 28, Util.avoidNull(list.get(7)) + " " + Util.avoidNull(list.get(8)) + " "
				+ Util.avoidNull(list.get(9)));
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
		// numCols becomes 29 here and is only used to set the column widths.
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
	 * 新規・内示/確定フラグを取得
	 * 
	 * @param code
	 * @return str
	 */
	private String getCNT_STR_KAKUTEI_DATEShow(String code) {
		String retStr = "";

		if ((code == null) || "".equals(code)) {
			// 内示
			retStr = getWord("C01983");
		} else {
			// 確定
			retStr = getWord("C10209");
		}
		return retStr;
	}

	/**
	 * 依頼区分をShow
	 * 
	 * @param code
	 * @return str
	 */
	private String getYKN_KBNShow(String code) {
		String retStr = "";

		if ("1".equals(code)) {
			// 未
			retStr = getWord("C00463");
		} else if ("2".equals(code)) {
			// 保
			retStr = getWord("C00397");
		} else if ("3".equals(code)) {
			// 中
			retStr = getWord("C00045");
		} else if ("4".equals(code)) {
			// 完
			retStr = getWord("C00368");
		} else {
			retStr = Util.avoidNull(code);
		}
		return retStr;
	}

	/**
	 * null・空の場合は"0"を返す
	 * 
	 * @param strObj
	 * @return String
	 */
	private String getNumStr(Object strObj) {
		String str = "";
		// The value is compared with "" and otherwise cast to String. A non-empty value of any
		// other type throws ClassCastException.
		if ((strObj != null) && !"".equals(strObj)) {
			str = (String) strObj;
		} else {
			str = "0";
		}
		return str;
	}
}
