/*
 * Builds the same payment check sheet as the first layout, but without its leading column. The
 * header holds 24 words, and field 0 of each record is not written, so field j lands in column
 * j-1. Only records whose field 26 equals "0" are written, starting at row 1 below the header.
 * Fields 14 and 15 are formatted as numbers with the decimal count taken from field 25.
 */
package jp.co.zaltefen.trans.account.ap.excel;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

public class PaymentCheckListOutputInstructionExcel2 extends ExcelList {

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
	public PaymentCheckListOutputInstructionExcel2(String lang, String kmkName) {
		super(lang);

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

		int i;
		int index = 1;
		HSSFRow newrow;
		List list;
		// メインデータ表示
		i = 1;
		while (ite.hasNext()) {
			list = (List) ite.next();
			// Records whose field 26 is not "0" produce no row. Every record needs at least 27
			// fields for this check.
			if ("0".equals(list.get(26))) {
				// 行(ヘッダの次から)
				newrow = createRow(sheet, index++);
				// 出力列位置
				int k = 0;
				// numCols is one more than the header count, so j runs over fields 0 to 24 and
				// fills columns 0 to 23.
				for (int j = 0; j < numCols; j++) {
					// At j=0, k drops to -1 and the k++ below brings it back to 0. So j=1 writes
					// column 0, and j=18 writes column 17.
					if (j == 0) {
						// 先頭のデータ列は出力しない
						k--;
					} else if (j == 18) {
						addCenterCell(newrow, (short) k, getWordByPaymentStatus((String) list.get(j)));
					} else if (j == 19) {
						addCenterCell(newrow, (short) k, getWordByHoRyoKbn((String) list.get(j)));
					} else if (j == 1 || j == 8) {
						addCenterCell(newrow, (short) k, (String) list.get(j));
					} else if (j == 13) {
						addCenterCell(newrow, (short) k, (String) list.get(j));
					} else if (j == 14 || j == 15) {
						// A blank amount in fields 14 or 15 counts as zero; a non-numeric one
						// makes parseDouble throw.
						String amount = Util.avoidNull(list.get(j));
						// Decimal places come from field 25, or 0 when that field is blank. For
						// example, "500" with field 25 "1" is written through formatNumber(500.0,
						// 1).
						double dec = "".equals(amount) ? 0 : Double.parseDouble(amount);
						String digitStr = "0";
						if (!"".equals(Util.avoidNull(list.get(25)))) {
							digitStr = (String) list.get(25);
						}
						addRightCell(newrow, (short) k, NumberFormatUtil.formatNumber(dec, Integer.parseInt(digitStr)));
					} else {
						addCell(newrow, (short) k, (String) list.get(j));
					}
					k++;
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
		String[] HEADER_IDS_AP0261 = new String[] { "C01098", "C00786", "C00788", "C00830", "C02468", "C00605",
				"C01708", "C00599", "C00698", "C00723", strKmkCode, strKmkName, "C00665", "C10376", "C02469", "C10373",
				"C10321", "C10214", "C10267", "C00864", "C00233", "C00680", "C02621", "C00384" };

		headers = getWordList(HEADER_IDS_AP0261);

		for (index = 0; index < headers.length; index++) {
			addHeaderCell(headRow, (short) index, Util.avoidNull(headers[index]));
		}
		// The +1 accounts for the skipped field 0. With 24 headers, numCols becomes 25.
		numCols = index + 1;

		setSheetWidth(sheet);

		return sheet;
	}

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
			switch (i) {
				// Columns 11, 16 and 22 are the positions of the first layout's 12, 17 and 23
				// moved one to the left. The loop also sets column 24, which has the default
				// width.
				case 11:
				case 16:
					sheet.setColumnWidth((short) i, (short) 3000);
					break;
				case 22:
					sheet.setColumnWidth((short) i, (short) 16000);
					break;
				default:
					sheet.setColumnWidth((short) i, (short) 6000);
					break;
			}
		}
	}
}
