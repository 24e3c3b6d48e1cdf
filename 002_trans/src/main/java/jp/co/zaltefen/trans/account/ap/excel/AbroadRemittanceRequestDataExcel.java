/*
 * Writes one abroad remittance request to a sheet as a header row of 28 word labels and a single
 * data row, row 1. createReport calls createSheet first, which sets numCols from the header count
 * and gives every column the same width. Most cells copy a data value, while some decode codes to
 * words or print fixed labels. The list must hold at least 26 values, because position 25 is read.
 */
package jp.co.zaltefen.trans.account.ap.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * XLSレイアウト
 */
public class AbroadRemittanceRequestDataExcel extends ExcelList {

	/**
	 * Twenty-eight word IDs, one per column 0 to 27. Their count also bounds the width loop.
	 */
	private static final String[] HEADER_IDS = { "C10373", "C02621", "C02632", "C10249", "C10248", "C00233", "C02633",
			"C02634", "C02635", "C02576", "C02636", "C02637", "C02638", "C00794", "C02578", "C00805", "C00947",
			"C02639", "C02640", "C02641", "C02642", "C02750", "C02751", "C02752", "C02643", "C02644", "C02645",
			"C00682" };

	/** タイトル名 */
	private String strTitle = "";

	/** 列数 */
	private int numCols = 0;

	/** コンストラクタ */
	public AbroadRemittanceRequestDataExcel(String lang) {
		super(lang);
		strTitle = getWord("C02574");
	}

	/**
	 * タイトル名作成<br>
	 * 列幅の設定も行う
	 * 
	 * @return シート
	 */
	private HSSFSheet createSheet() {

		// シート作成
		HSSFSheet sheet = addSheet(strTitle, strTitle);

		// 行作成
		HSSFRow headRow = sheet.createRow(0);

		int index = 0;

		// ヘッダ設定
		String[] headers = getWordList(HEADER_IDS);
		for (index = 0; index < headers.length; index++) {
			addHeaderCell(headRow, (short) index, Util.avoidNull(headers[index]));
		}

		numCols = index;
		// 列幅の設定
		setSheetWidth(sheet);
		return sheet;
	}

	/**
	 * 列幅の設定
	 * 
	 * @param sheet
	 */
	private void setSheetWidth(HSSFSheet sheet) {
		// Gives every column 10000 units of 1/256 of a character, about 39 characters.
		for (int i = 0; i < numCols; i++) {
			sheet.setColumnWidth((short) i, (short) 10000);
		}
	}

	/**
	 * XLSレイアウトを作成<br>
	 * 
	 * @param list
	 */
	public void createReport(List<Object> list) {

		// タイトル行作成
		HSSFSheet sheet = createSheet();

		// データを作成

		HSSFRow newrow = sheet.createRow(1);

		// 受付番号
		addCell(newrow, (short) 0, Util.avoidNull(list.get(0)));
		// 送金日
		addCell(newrow, (short) 1, Util.avoidNull(list.get(1)));
		// 送金者（依頼人）
		addCell(newrow, (short) 2, Util.avoidNull(list.get(2)));

		// 送金元銀行
		addCenterCell(newrow, (short) 3, Util.avoidNull(list.get(3)));

		// 預金種目
		if ("1".equals(Util.avoidNull(list.get(4)))) {
			// A position 4 code of "1" gives a label built from three words, while "2" and "3"
			// each give a single word.
			addCenterCell(newrow, (short) 4, getWord("C02587") + "（" + getWord("C00463") + "）" + "（"
					+ getWord("C02604") + "）");
		} else if ("2".equals(Util.avoidNull(list.get(4)))) {
			addCenterCell(newrow, (short) 4, getWord("C02753"));
		} else if ("3".equals(Util.avoidNull(list.get(4)))) {
			addCenterCell(newrow, (short) 4, getWord("C02754"));
		} else {
			// An unknown code is written as it stands rather than left blank.
			addCenterCell(newrow, (short) 4, Util.avoidNull(list.get(4)));
		}

		// Column 5 always gets the same fixed two-word label, whatever the data holds.
		addCell(newrow, (short) 5, getWord("C02588") + "（" + getWord("C02606") + "）");

		// Position 5 equal to "1" picks one word for column 6; any other value, blank included,
		// picks the other.
		if ("1".equals(Util.avoidNull(list.get(5)))) {
			addCenterCell(newrow, (short) 6, getWord("C02600"));
		} else {
			addCenterCell(newrow, (short) 6, getWord("C02601"));
		}

		// 送金額
		addRightCell(newrow, (short) 7, Util.avoidNull(list.get(6)));

		// 通貨コード
		addCell(newrow, (short) 8, Util.avoidNull(list.get(7)));

		// 手数料
		addCell(newrow, (short) 9, Util.avoidNull(list.get(8)));

		// 手数料通貨
		addCell(newrow, (short) 10, Util.avoidNull(list.get(9)));

		// 手数料負担者
		addCell(newrow, (short) 11, Util.avoidNull(list.get(10)));

		// 支店名
		addCell(newrow, (short) 12, Util.avoidNull(list.get(11)));

		// Column 13 takes position 12. From column 7 to 26, except the derived column 17, each
		// output column reads the data position one below it.
		addCell(newrow, (short) 13, Util.avoidNull(list.get(12)));

		// 連絡先名
		addCell(newrow, (short) 14, Util.avoidNull(list.get(13)));

		// 連絡先(TEL)
		addCell(newrow, (short) 15, Util.avoidNull(list.get(14)));

		// 連絡先(FAX)
		addCell(newrow, (short) 16, Util.avoidNull(list.get(15)));

		// 振込先ＩＢＡＮ（ＳＷＩＦＴ番号）
		if (!"JPY".equals(Util.avoidNull(list.get(7))) && "3".equals(Util.avoidNull(list.get(18)))) {
			// The first label is used only when the currency at position 7 is not JPY and the
			// deposit type at position 18 is "3". For example, a USD row with type "3" takes it,
			// while a JPY row with type "3" does not.
			addCell(newrow, (short) 17, getWord("C02590") + "(" + getWord("C02618") + ")");
		} else {
			addCell(newrow, (short) 17, getWord("C02591") + "(" + getWord("C02619") + ")");
		}

		// 振込先番号
		addCell(newrow, (short) 18, Util.avoidNull(list.get(17)));

		// 預金種別
		if ("1".equals(Util.avoidNull(list.get(18)))) {
			// Position 18 codes "1" to "3" become words in column 19; any other value is copied as
			// it stands.
			addCell(newrow, (short) 19, getWord("C00463"));
		} else if ("2".equals(Util.avoidNull(list.get(18)))) {
			addCell(newrow, (short) 19, getWord("C00397"));
		} else if ("3".equals(Util.avoidNull(list.get(18)))) {
			addCell(newrow, (short) 19, getWord("C00045"));
		} else {
			addCell(newrow, (short) 19, Util.avoidNull(list.get(18)));
		}

		// 振込先口座名
		addCell(newrow, (short) 20, Util.avoidNull(list.get(19)));

		// IBAN NO.
		addCell(newrow, (short) 21, Util.avoidNull(list.get(20)));

		// ABA NO.
		addCell(newrow, (short) 22, Util.avoidNull(list.get(21)));

		// 支払国
		addCell(newrow, (short) 23, Util.avoidNull(list.get(22)));

		// 備考1
		addCell(newrow, (short) 24, Util.avoidNull(list.get(23)));

		// 備考2
		addCell(newrow, (short) 25, Util.avoidNull(list.get(24)));

		// 備考3
		addCell(newrow, (short) 26, Util.avoidNull(list.get(25)));

		// The last column repeats the raw position 4 code that column 4 shows decoded.
		addCenterCell(newrow, (short) 27, Util.avoidNull(list.get(4)));
	}

}
