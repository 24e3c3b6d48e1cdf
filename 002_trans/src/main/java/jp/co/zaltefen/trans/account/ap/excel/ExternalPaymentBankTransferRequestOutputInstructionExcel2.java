/*
 * A variant of the transfer request instruction list that uses the 20-label HEADER_IDS_AP0221
 * table. Each input list is read by source index j, while cells are written at a separate output
 * index k. Source index 9 is dropped, so every later value moves one column left. createSheet must
 * run first because it sets numCols, and setDigit must come before createReport for the last two
 * amounts.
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
 * 外部支払銀行振込依頼書出力指図 エクセルサービス
 */
public class ExternalPaymentBankTransferRequestOutputInstructionExcel2 extends ExcelList {
	
	// AP0221
	/** ヘッダーIDs */
	private static final String[] HEADER_IDS_AP0221 = {"C10365","C10361","C10362","C00864","C00865","C10133"
		,"C01326","C00794","C10373"			,"C00786","C00830","C00811","C02470","C00812","C00473","C01326","C00813"
		,"C00021","C01183","C02471"};
	
	/** タイトル */
	private String strTitle = "";

	/** カラム数 */
	private int numCols = 0;
	
	/** 小数点以下の表示桁数 */
	private int digit = 0;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 */
	public ExternalPaymentBankTransferRequestOutputInstructionExcel2(String lang) {
		super(lang);

		strTitle = getWord("C02543");
	}

	/**
	 * Excelデータ生成
	 * @param dataList 明細データ
	 */
	public void createReport(List<List> dataList) {

	HSSFRow newrow;
		HSSFSheet sheet = createSheet();

		Iterator ite = dataList.iterator();
		int i = 1;

		while (ite.hasNext()) {
			List list = (List) ite.next();

			// 新規行生成
			newrow = createRow(sheet, i);
			
			
			// k is the output column. It equals j up to 8 and j - 1 from 10 on, so source 10 goes
			// to column 9 and source 20 to column 19.
			int k = 0;
			// j runs over 21 source indexes, one more than the 20 headers, so dropping index 9
			// still leaves 20 written columns.
			for (int j = 0; j < numCols; j++) {
				if (j == 0) {
					addCenterCell(newrow, (short) k, (String) list.get(j));
				} else if (j == 6 || j == 16) {
					addCenterCell(newrow, (short) k, getWordByDepositType((String) list.get(j)));
				} else if (j == 9) {
					// この項目は出力せず、出力列を詰める
					k = k - 1;
				} else if (j == 19 || j == 20) {
					// Sources 19 and 20 land in output columns 18 and 19 as right-aligned text
					// with digit decimals.
					double dec = Double.parseDouble(Util.avoidNull(list.get(j)));
					addRightCell(newrow, (short) k, NumberFormatUtil.formatNumber(dec, digit));
				} else {
					addCell(newrow, (short) k, (String) list.get(j));
				}
				// k advances on every pass, and the decrement in the index-9 branch cancels it.
				// Nothing is written for source 9, and source 10 reuses column 9.
				k++;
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

		String[] headers = getWordList(HEADER_IDS_AP0221);

			for (index = 0; index < headers.length; index++) {
				// ヘッダー行
				addHeaderCell(headRow, (short) index, Util.avoidNull(headers[index]));
			}

		// index is 20 after the loop, so numCols becomes 21: the number of source indexes read per
		// row, not the number of output columns.
		numCols = index + 1;

			// シートに出力幅設定
			setSheetWidth(sheet);

			return sheet;
	}
	
	/**
	 * 預金種別の単語を取得
	 * @param kbn 種別区分
	 * @return 表示用テキスト
	 */
	private String getWordByDepositType(String kbn) {
		// Same mapping as in the first list class: "1", "2" and "3" each map to a word, and any
		// other value maps to a fourth.
		if ("1".equals(kbn)) {
			return getWord("C00463");
		} else if ("2".equals(kbn)) {
			return getWord("C00397");
		} else if ("3".equals(kbn)) {
			return getWord("C00045");
		} else {
			return getWord("C00368");
		}
	}

	/**
	 * シートに出力幅を設定
	 * 
	 * @param sheet
	 */
	private void setSheetWidth(HSSFSheet sheet) {
		for (int i = 0; i < numCols; i++) {
			// With numCols 21, indexes 0–18 get 12000 units and indexes 19–20 get 6000.
			if(i < numCols - 2) {
				sheet.setColumnWidth((short) i, (short) 12000);
			} else {
				sheet.setColumnWidth((short) i, (short) 6000);
			}
		}
	}

	/**
	 * 小数点以下の表示桁数を設定します。
	 * 
	 * @param digit 小数点以下の表示桁数
	 */
	public void setDigit(int digit) {
		this.digit = digit;
	}
}
