/*
 * Builds the same adjustment check list as the fifteen-column layout but leaves out the payment
 * division. Rows still carry it at data position 2, so createReport keeps a separate output index
 * k that falls one behind j after that position. createSheet writes 14 headers and then sets
 * numCols one higher, so the loop still visits data positions 0 to 14. It sets widths for columns
 * 0 to 13. Positions 15 and 16 of each row again give the decimal places for the foreign amount
 * and for the original-currency rate.
 */
package jp.co.zaltefen.trans.account.ap.excel;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * xlsレイアウト
 */
public class AbroadRemittanceAdjustmentCheckListExcel2 extends ExcelList {

	/** AP441 ヘッダの単語ID */
	private static final String[] HEADER_IDS_AP441 = { "C10373", "C01098", "C10361", "C02631", "C01825", "C00794",
			"C00665", "C10394", "C10395", "C00665", "C00556", "C10376", "C00229", "C00995" };

	/** タイトル名 */
	private String strTitle = "";

	/** 列数 */
	private int numCols = 0;

	/** 小数点以下桁数 */
	private int digit = 0;

	/** Ket LN */
	private int decKetapLN = 0;

	/** Ket Rate */
	private int decKeta = 0;

	/** 列幅 */
	private static final short ACCEPTANCENO_WIDTH = 3500;

	private static final short PAYMENTDATE_WIDTH = 4000;

	private static final short BANKNAME_WIDTH = 7500;

	private static final short BANKBRANCHNAME_WIDTH = 7500;

	private static final short DEPOSITTYPE_WIDTH = 3000;

	private static final short ACCOUNTNO_WIDTH = 3500;

	private static final short CURRENCTCODE_WIDTH = 3000;

	private static final short FOREIGNCURRAMOUNT_WIDTH = 6000;

	private static final short PAYMENTAMOUNT_WIDTH = 6000;

	private static final short CURRENCYRATE_WIDTH = 6000;

	private static final short FOREIGNPAYMENT_WIDTH = 6000;

	private static final short PAYMENTMONEY_WIDTH = 6000;

	private static final short EXCHANGEGAINLOSS_WIDTH = 6000;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 * @param digit
	 */
	public AbroadRemittanceAdjustmentCheckListExcel2(String lang, int digit) {
		super(lang);

		strTitle = getWord("C02626");
		this.digit = digit;
	}

	/**
	 * XLSレイアウトを作成
	 * 
	 * @param dataList
	 */
	@SuppressWarnings("unchecked")
	public void createReport(List<List> dataList) {
		// タイトル行作成
		HSSFSheet sheet = createSheet();

		Iterator ite = dataList.iterator();

		// Row 0 is the header, so data rows start at 1.
		int i = 1;

		while (ite.hasNext()) {

			List list = (List) ite.next();

			// The decimal places for the foreign amount come from data position 15. A blank value
			// gives 0, and non-numeric text throws NumberFormatException.
			if (!(Util.isNullOrEmpty(list) || list.size() == 0) && !"".equals(Util.avoidNull(list.get(15)))) {
				decKetapLN = Integer.parseInt(Util.avoidNull(list.get(15)));
			} else {
				decKetapLN = 0;
			}

			// Position 16 gives the decimal places for the original-currency rate in the same way.
			if (!(Util.isNullOrEmpty(list) || list.size() == 0) && !"".equals(Util.avoidNull(list.get(16)))) {
				decKeta = Integer.parseInt(Util.avoidNull(list.get(16)));
			} else {
				decKeta = 0;
			}

			HSSFRow newrow = createRow(sheet, i);

			// 出力列の位置（支払区分を出力しないため、データ位置とずれる）
			int k = 0;

			// j walks data positions and k walks output columns. For example, j 3 lands in column
			// 2 and j 14 in column 13.
			for (int j = 0; j < numCols; j++) {
				// 支払日付
				if (j == 1) {
					addCenterCell(newrow, (short) k, Util.avoidNull(list.get(j)));
					// 支払区分（出力しない）
				} else if (j == 2) {
					// The payment division is skipped here. k drops, and the k++ below restores
					// it, so the next value takes this column.
					k--;
					// 通貨コード
				} else if (j == 7 || j == 10) {
					// Data positions 7 and 10 end up in output columns 6 and 9.
					addCenterCell(newrow, (short) k, Util.avoidNull(list.get(j)));
				} else if (j == 5) {
					addCenterCell(newrow, (short) k, getWordByDepositType(Util.avoidNull(list.get(j))));
					// 外貨支払額
				} else if (j == 8) {
					if (!"".equals(Util.avoidNull(list.get(j)))) {
						double dec = Double.parseDouble(Util.avoidNull(list.get(j)));
						addRightCell(newrow, (short) k, NumberFormatUtil.formatNumber(dec, decKetapLN));
					} else {
						addRightCell(newrow, (short) k, "");
					}
					// 換算レート
				} else if (j == 11) {
					// The conversion rate uses a fixed 4 decimal places and is written to column
					// 10.
					if (!"".equals(Util.avoidNull(list.get(j)))) {
						double dec = Double.parseDouble(Util.avoidNull(list.get(j)));
						addRightCell(newrow, (short) k, NumberFormatUtil.formatNumber(dec, 4));
					} else {
						addRightCell(newrow, (short) k, "");
					}
					// 原通貨支払金額ﾚｰﾄ
				} else if (j == 12) {
					if (!"".equals(Util.avoidNull(list.get(j)))) {
						double dec = Double.parseDouble(Util.avoidNull(list.get(j)));
						addRightCell(newrow, (short) k, NumberFormatUtil.formatNumber(dec, decKeta));
					} else {
						addRightCell(newrow, (short) k, "");
					}
					// 金額
				} else if (j == 9 || j == 11 || j == 13 || j == 14) {
					// Positions 9, 13 and 14 use the constructor's digit count.
					if (!"".equals(Util.avoidNull(list.get(j)))) {
						double dec = Double.parseDouble(Util.avoidNull(list.get(j)));
						addRightCell(newrow, (short) k, NumberFormatUtil.formatNumber(dec, digit));
					} else {
						addRightCell(newrow, (short) k, "");
					}
				} else {
					addCell(newrow, (short) k, Util.avoidNull(list.get(j)));
				}
				// This runs after every branch, including the skipped one, so from position 3 on k
				// is exactly one less than j.
				k++;
			}
			i++;
		}
	}

	/**
	 * タイトル名作成 列幅の設定も行う
	 * 
	 * @return 表
	 */
	private HSSFSheet createSheet() {

		// シート作成
		HSSFSheet sheet = addSheet(strTitle, strTitle);

		// 行作成
		HSSFRow headRow = sheet.createRow(0);

		int index = 0;

		// ヘッダ設定
		String[] headers = null;
		headers = getWordList(HEADER_IDS_AP441);

		// Writes one header cell per word ID, in output column order.
		for (index = 0; index < headers.length; index++) {
			addHeaderCell(headRow, (short) index, Util.avoidNull(headers[index]));
		}

		// 出力しない支払区分の分を加える
		index++;

		// The loop leaves index at 14, and the step above adds the skipped column. That gives
		// numCols 15, so data positions 0 to 14 are all read.
		numCols = index;

		// 列幅の設定
		setSheetWidthAp0441(sheet);

		return sheet;
	}

	/**
	 * ワードを取得
	 * 
	 * @param kbn
	 * @return ワード
	 */
	private String getWordByDepositType(String kbn) {
		// Deposit type codes "1" to "3" become words; any other code gives an empty cell.
		if ("1".equals(kbn)) {
			return getWord("C00465");
		} else if ("2".equals(kbn)) {
			return getWord("C02154");
		} else if ("3".equals(kbn)) {
			return getWord("C00045");
		} else {
			return "";
		}
	}

	/**
	 * 列幅の設定
	 * 
	 * @param sheet
	 */
	private void setSheetWidthAp0441(HSSFSheet sheet) {

		// 受付番号
		sheet.setColumnWidth((short) 0, ACCEPTANCENO_WIDTH);

		// 支払日付
		sheet.setColumnWidth((short) 1, PAYMENTDATE_WIDTH);

		// 銀行名
		sheet.setColumnWidth((short) 2, BANKNAME_WIDTH);

		// 支店名
		sheet.setColumnWidth((short) 3, BANKBRANCHNAME_WIDTH);

		// 預金種目
		sheet.setColumnWidth((short) 4, DEPOSITTYPE_WIDTH);

		// 口座番号
		sheet.setColumnWidth((short) 5, ACCOUNTNO_WIDTH);

		// 通貨コード
		sheet.setColumnWidth((short) 6, CURRENCTCODE_WIDTH);

		// 外貨支払額
		sheet.setColumnWidth((short) 7, FOREIGNCURRAMOUNT_WIDTH);

		// 支払金額
		sheet.setColumnWidth((short) 8, PAYMENTAMOUNT_WIDTH);

		// 通貨コード
		sheet.setColumnWidth((short) 9, CURRENCTCODE_WIDTH);

		// 換算レート
		sheet.setColumnWidth((short) 10, CURRENCYRATE_WIDTH);

		// 原通貨支払金額ﾚｰﾄ
		sheet.setColumnWidth((short) 11, FOREIGNPAYMENT_WIDTH);

		// 原通貨支払金額
		sheet.setColumnWidth((short) 12, PAYMENTMONEY_WIDTH);

		// 仕訳付替金額
		sheet.setColumnWidth((short) 13, PAYMENTMONEY_WIDTH);

	}

}
