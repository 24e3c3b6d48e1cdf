/*
 * Builds one sheet of an HSSF (.xls) workbook for the ledger: a header row at row 0, then one row
 * per LedgerSearchData record. There are 31 logical columns, indexed in the order of LABEL_KEYS.
 * Any index in hiddenIndexs is skipped in the header, the widths and each data row, so later cells
 * shift left and the physical columns stay dense. createReport stores the hidden list, then
 * initLayout adds the sheet, sets the widths and writes the header, and then the data loop runs.
 * baseDigit and isViewDayBalance must be set through their setters before createReport, because
 * the loop reads them.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.entity.LedgerSearchData;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * Excel出力 総勘定元帳,現預金出納帳,補助元帳
 */
public class LedgerExcel extends ExcelList {

	/** 現預金出納帳 */
	public static final int TYPE_CASH_AND_BANK_BOOK = 110;

	/** 総勘定元帳 */
	public static final int TYPE_GENERAL = 120;

	/** 補助元帳 */
	public static final int TYPE_SUBSIDIARY = 130;

	/** 総勘定元帳(集計) */
	public static final int TYPE_GENERAL_BY_MANAGEMENT = 230;

	/** 補助元帳(集計) */
	public static final int TYPE_SUBSIDIARY_BY_MANAGEMENT = 240;

	/** ラベルキー(空のキーは科目・管理名から作成) */
	private static final String[] LABEL_KEYS = { "C00698",
												 "C00467",
												 "", "", "", "", "", "", "", "", "", "", "", "",
												 "C00599", "C00605", "C00863", "C00001", "C00786", "C00830",
												 "C00371", "C01808", "C01809", "C01810", "C01556", "C01558",
												 "C01811", "C00119", "C01178", "C00917", "C01069" };

	/** ラベルList */
	private String[] headers = getWordList(LABEL_KEYS);

	/** 非表示フラグ非表示List */
	private List hiddenIndexs = null;

	/** 共通ヘッダーデータ */
	private Map titleMap = null;

	/** ヘッダデータ */
	private Map headData = null;

	/** フレーズを表示する行 */
	private static final int ROW = 0;

	/** シート名 */
	private String sheetName;

	/** シート */
	private HSSFSheet sheet;

	/** ベース通貨の小数点以下の桁数*/
	private int baseDigit;

	/** 日々残表示モード(日々残Excel用) */
	private boolean isViewDayBalance;

	/**
	 * コンストラクタ.
	 * 
	 * @param lang
	 * @param type 総勘定元帳：lr.TYPE_GENERAL、補助元帳：lr.TYPE_SUBSIDIARY、現預金出納帳：lr.TYPE_CASH_AND_BANK_BOOK
	 *            補助元帳(集計)：lr.TYPE_SUBSIDIARY_BY_MANAGEMENT
	 *            総勘定元帳(集計)：lr.TYPE_GENERAL_BY_MANAGEMENT
	 * @param titleMap 共通ヘッダーデータ
	 * @param headData ヘッダデータ
	 */
	public LedgerExcel(String lang, int type, Map titleMap, Map headData) {
		// super(lang) runs before the headers field initializer, so getWordList resolves the
		// labels only after the base class has been set up with this language.
		super(lang);

		// シート名取得
		switch (type) {
			// A type that matches none of the five constants matches no case and leaves sheetName
			// null.
			case TYPE_CASH_AND_BANK_BOOK:
				sheetName = getWord("C01820");
				break;
			case TYPE_GENERAL:
				sheetName = getWord("C00329");
				break;
			case TYPE_SUBSIDIARY:
				sheetName = getWord("C01821");
				break;
			case TYPE_GENERAL_BY_MANAGEMENT:
				sheetName = getWord("C01822"); // 総勘定元帳(集計)
				break;
			case TYPE_SUBSIDIARY_BY_MANAGEMENT:
				sheetName = getWord("C01823"); // 補助元帳(集計)
				break;
		}

		// The maps are kept by reference. titleMap supplies the account names and the base
		// currency, and headData supplies the management key names that the header row reads.
		this.titleMap = titleMap;
		this.headData = headData;
	}

	/**
	 * レイアウト作成.
	 */
	private void initLayout() {

		// The sheet only exists from this point, so createReport must run initLayout before it
		// touches sheet.
		sheet = addSheet(sheetName, sheetName);
		// Widths are set before the header is written, and setSheetWidth reads hiddenIndexs, which
		// createReport has already assigned.
		setSheetWidth(sheet);

		HSSFRow newrow = createRow(sheet, ROW);

		// col is the physical column and advances only for shown labels, while i is the logical
		// index; with indexes 4 and 5 hidden, label 6 lands in column 4.
		int col = 0;

		// ラベルのセット
		for (int i = 0; i < headers.length; i++) {

			// 表示項目のみ作成
			if (hiddenIndexs.contains(i)) {
				continue;
			}

			// Indexes 2 to 13 have empty keys in LABEL_KEYS and take their text from the maps
			// instead, matching the data rows. Each even index, which holds the code, shows the
			// name followed by the word for C00174, and each odd index, which holds the name,
			// shows the bare name.
			switch (i) {
			// 科目
				case 2:
					addHeaderCell(newrow, col, Util.avoidNull(titleMap.get("CMP_KMK_NAME")) + getWord("C00174"));
					break;
				case 3:
					addHeaderCell(newrow, col, Util.avoidNull(titleMap.get("CMP_KMK_NAME")));
					break;
				// 補助科目
				case 4:
					addHeaderCell(newrow, col, Util.avoidNull(titleMap.get("CMP_HKM_NAME")) + getWord("C00174"));
					break;
				case 5:
					addHeaderCell(newrow, col, Util.avoidNull(titleMap.get("CMP_HKM_NAME")));
					break;
				// 内訳科目
				case 6:
					addHeaderCell(newrow, col, Util.avoidNull(titleMap.get("CMP_UKM_NAME")) + getWord("C00174"));
					break;
				case 7:
					addHeaderCell(newrow, col, Util.avoidNull(titleMap.get("CMP_UKM_NAME")));
					break;
				// 管理1キー
				case 8:
					addHeaderCell(newrow, col, Util.avoidNull(headData.get("Kanri1Name")) + getWord("C00174"));
					break;
				case 9:
					addHeaderCell(newrow, col, Util.avoidNull(headData.get("Kanri1Name")));
					break;
				// 管理2キー
				case 10:
					addHeaderCell(newrow, col, Util.avoidNull(headData.get("Kanri2Name")) + getWord("C00174"));
					break;
				case 11:
					addHeaderCell(newrow, col, Util.avoidNull(headData.get("Kanri2Name")));
					break;
				// 管理3キー
				case 12:
					addHeaderCell(newrow, col, Util.avoidNull(headData.get("Kanri3Name")) + getWord("C00174"));
					break;
				case 13:
					addHeaderCell(newrow, col, Util.avoidNull(headData.get("Kanri3Name")));
					break;
				default:
					// Indexes 0, 1 and 14 to 30 use the words resolved from LABEL_KEYS.
					addHeaderCell(newrow, col, headers[i]);
					break;
			}

			// 表示項目のみカウント
			col++;
		}
	}

	/**
	 * 列の幅を設定.
	 * 
	 * @param sheet
	 */
	private void setSheetWidth(HSSFSheet sheet) {
		// headNumber is the logical index and count the physical column; indexes 0 to 3 always get
		// widths, so the hidden checks start at 4.
		int headNumber = 0;
		int count = 0;
		sheet.setColumnWidth((short) count++, (short) 4500);
		headNumber++;
		sheet.setColumnWidth((short) count++, (short) 10000);
		headNumber++;
		sheet.setColumnWidth((short) count++, (short) 4500);
		headNumber++;
		sheet.setColumnWidth((short) count++, (short) 10000);
		headNumber++;
		// Widths alternate 4500 and 10000 across the code and name pairs. A hidden pair skips both
		// widths without advancing count, so the next shown column still gets the width meant for
		// it.
		if (!hiddenIndexs.contains(headNumber)) {
			sheet.setColumnWidth((short) count++, (short) 4500);
		}
		headNumber++;
		if (!hiddenIndexs.contains(headNumber)) {
			sheet.setColumnWidth((short) count++, (short) 10000);
		}
		headNumber++;
		if (!hiddenIndexs.contains(headNumber)) {
			sheet.setColumnWidth((short) count++, (short) 4500);
		}
		headNumber++;
		if (!hiddenIndexs.contains(headNumber)) {
			sheet.setColumnWidth((short) count++, (short) 10000);
		}
		headNumber++;
		if (!hiddenIndexs.contains(headNumber)) {
			sheet.setColumnWidth((short) count++, (short) 4500);
		}
		headNumber++;
		if (!hiddenIndexs.contains(headNumber)) {
			sheet.setColumnWidth((short) count++, (short) 10000);
		}
		headNumber++;
		if (!hiddenIndexs.contains(headNumber)) {
			sheet.setColumnWidth((short) count++, (short) 4500);
		}
		headNumber++;
		if (!hiddenIndexs.contains(headNumber)) {
			sheet.setColumnWidth((short) count++, (short) 10000);
		}
		headNumber++;
		if (!hiddenIndexs.contains(headNumber)) {
			sheet.setColumnWidth((short) count++, (short) 4500);
		}
		headNumber++;
		if (!hiddenIndexs.contains(headNumber)) {
			sheet.setColumnWidth((short) count++, (short) 10000);
		}
		// The 17 columns from the slip date onward are never hidden and get fixed widths in the
		// same order createReport writes them.
		sheet.setColumnWidth((short) count++, (short) 3333);
		sheet.setColumnWidth((short) count++, (short) 6000);
		sheet.setColumnWidth((short) count++, (short) 10000); // 作成部門
		sheet.setColumnWidth((short) count++, (short) 10000); // 相手科目
		sheet.setColumnWidth((short) count++, (short) 4500);
		sheet.setColumnWidth((short) count++, (short) 10000);
		sheet.setColumnWidth((short) count++, (short) 3000);
		sheet.setColumnWidth((short) count++, (short) 6000);
		sheet.setColumnWidth((short) count++, (short) 6000);
		sheet.setColumnWidth((short) count++, (short) 6000);
		sheet.setColumnWidth((short) count++, (short) 6000);
		sheet.setColumnWidth((short) count++, (short) 6000);
		sheet.setColumnWidth((short) count++, (short) 6000);
		sheet.setColumnWidth((short) count++, (short) 20000); // 摘要
		sheet.setColumnWidth((short) count++, (short) 5000); // 番号
		sheet.setColumnWidth((short) count++, (short) 10000);
		sheet.setColumnWidth((short) count++, (short) 3000); // 更新区分
	}

	/**
	 * レポートを作成.
	 * 
	 * @param dataList 検索結果
	 * @param _hiddenIndexs 非表示項目
	 */
	public void createReport(List<LedgerSearchData> dataList, List _hiddenIndexs) {

		// 非表示項目指定.
		hiddenIndexs = _hiddenIndexs;
		// レイアウト定義取得
		initLayout();

		// The header occupies row 0, so the data rows start at getLastRowNum() + 1, which is 1.
		int rowIndex = sheet.getLastRowNum() + 1;
		int rowCount = 0;

		for (LedgerSearchData lstRow : dataList) {
			short col = 0;
			int headNumber = 0;

			// 取引区分
			int reck = Integer.parseInt(lstRow.getREC_KBN());

			// 計情報(単一通貨)
			int ordk = Integer.parseInt(lstRow.getODR_KBN_K());

			// 計情報(基軸通貨)
			int ordh = Integer.parseInt(lstRow.getODR_KBN_H());

			// データ通貨
			String strCurCode = Util.avoidNull(lstRow.getCUR_CODE());

			// 基軸通貨
			String strBaseCurrency = Util.avoidNull(titleMap.get("BASE_CURRENCY"));

			// データ通貨が基軸通貨かを判定
			boolean isEqualCur = strCurCode.equals(strBaseCurrency);

			// データが計情報か
			boolean isKei = (reck == 2) && (ordk == 2) && (ordh == 3);

			// データが日計情報か
			boolean isNikkei = (reck == 3) && (ordk == 2) && (ordh == 2);

			// データが基軸通貨の繰越行か
			boolean isBaseKurikoshi = (reck == 2) && (ordk != 2) && (ordh != 2);

			// Total rows (REC_KBN 2, ODR_KBN_K 2, ODR_KBN_H 3) and daily-total rows (3, 2, 2) are
			// not written. rowCount does not advance for them, so they leave no blank row.
			// Integer.parseInt above throws NumberFormatException if any of the three codes is
			// null or non-numeric.
			if (isKei || isNikkei) {
				continue;
			}

			// 全社通貨繰越
			boolean isZenKuri = (reck == 2) && (ordk != 2) && (ordh != 2);

			// データが当時発生ありの繰越行か
			boolean isCurKuri = (reck == 2) && (ordk != 2) && (ordh == 2);

			// データが当期発生行か
			boolean isHassei = (reck == 2) && (ordk == 2) && (ordh == 2);

			// The remaining rows are classified by the same codes. 2/1/1 sets isZenKuri and
			// isBaseKurikoshi, 2/1/2 sets isCurKuri, 2/2/2 sets isHassei, and other combinations
			// set none of these flags.
			HSSFRow newrow = sheet.createRow(rowIndex + rowCount);

			// 部門コード(伝票)
			addCell(newrow, col++, lstRow.getDEP_CODE_H());
			// headNumber follows the same logical index as setSheetWidth, and columns 0 to 3 are
			// always written.
			headNumber++;

			// 部門名(伝票)
			addCell(newrow, col++, lstRow.getMANAGE_DEP_NAME());
			headNumber++;

			// 科目コード
			addCell(newrow, col++, lstRow.getKMK_CODE());
			headNumber++;

			// 科目名
			addCell(newrow, col++, lstRow.getKMK_NAME());
			headNumber++;

			// 補助科目
			if (!hiddenIndexs.contains(headNumber)) {
				// Indexes 4 to 13 are written only when shown, but headNumber advances either way,
				// so each check tests the right logical index.
				addCell(newrow, col++, lstRow.getHKM_CODE());
			}
			headNumber++;

			// 補助科目
			if (!hiddenIndexs.contains(headNumber)) {
				addCell(newrow, col++, lstRow.getHKM_NAME());
			}
			headNumber++;

			// 内訳科目
			if (!hiddenIndexs.contains(headNumber)) {
				addCell(newrow, col++, lstRow.getUKM_CODE());
			}
			headNumber++;

			// 内訳科目
			if (!hiddenIndexs.contains(headNumber)) {
				addCell(newrow, col++, lstRow.getUKM_NAME());
			}
			headNumber++;

			// 管理1
			if (!hiddenIndexs.contains(headNumber)) {
				addCell(newrow, col++, lstRow.getKNR_CODE_H0());
			}
			headNumber++;

			// 管理1
			if (!hiddenIndexs.contains(headNumber)) {
				addCell(newrow, col++, lstRow.getUP_MANAGEMENT_NAME());
			}
			headNumber++;

			// 管理2
			if (!hiddenIndexs.contains(headNumber)) {
				addCell(newrow, col++, lstRow.getKNR_CODE_H1());
			}
			headNumber++;

			// 管理2
			if (!hiddenIndexs.contains(headNumber)) {
				addCell(newrow, col++, lstRow.getCENTER_MANAGEMENT_NAME());
			}
			headNumber++;

			// 管理3
			if (!hiddenIndexs.contains(headNumber)) {
				addCell(newrow, col++, lstRow.getKNR_CODE_H2());
			}
			headNumber++;

			// 管理3
			if (!hiddenIndexs.contains(headNumber)) {
				// Every column after index 13 is always written, so headNumber is not advanced
				// past here.
				addCell(newrow, col++, lstRow.getDOWN_MANAGEMENT_NAME());
			}

			// 伝票日付
			addCell(newrow, col++, formatYMD(lstRow.getDEN_DATE()));

			// 伝票番号
			addCell(newrow, col++, lstRow.getDEN_NO());

			// 作成部門
			addCell(newrow, col++, lstRow.getDEP_NAME());

			// 相手科目
			addCell(newrow, col++, lstRow.getAT_KMK_NAME());

			// 取引先コード
			addCell(newrow, col++, lstRow.getTRI_CODE());

			// 取引先名称
			addCell(newrow, col++, lstRow.getTRI_NAME());

			// 通貨
			String curCode = Util.avoidNull(lstRow.getCUR_CODE());
			addCell(newrow, col++, curCode);

			// 借方金額(単一通貨)
			double drKin = Double.parseDouble(Util.avoidNull(lstRow.getDR_KIN()));
			// Single-currency amounts are formatted with baseDigit decimal places, whatever the
			// row currency.
			addCell(newrow, col++, drKin, baseDigit);

			// 貸方金額(単一通貨)
			double crKin = Double.parseDouble(Util.avoidNull(lstRow.getCR_KIN()));
			addCell(newrow, col++, crKin, baseDigit);

			// 残高(単一通貨)
			String transKin = Util.avoidNull(lstRow.getTRANS_KIN());
			// The single-currency balance is blank on occurrence rows unless day-balance mode is
			// on, and blank whenever TRANS_KIN is empty; in day-balance mode an occurrence row
			// shows its TRANS_KIN.
			if ((!isViewDayBalance && isHassei) || Util.isNullOrEmpty(transKin)) {
				addEmptyCell(newrow, col++);
			} else {
				double dTransKin = Double.parseDouble(transKin);
				addCell(newrow, col++, dTransKin, baseDigit);
			}

			// 基軸小数点以下計算
			int intDecKeta = 0;
			String decKeta = lstRow.getDEC_KETA();

			// DEC_KETA sets the decimal places for the base-currency amounts and is 0 when empty;
			// a non-numeric value throws NumberFormatException.
			if (Util.isNullOrEmpty(decKeta)) {
				intDecKeta = 0;
			} else {
				intDecKeta = Integer.parseInt(decKeta);
			}

			// 借方金額(基軸通貨)
			if (!isZenKuri) {
				// Rows flagged isZenKuri get an empty cell instead of the base-currency debit,
				// which keeps the following columns aligned; the credit below follows the same
				// rule.
				double drKinG = Double.parseDouble(Util.avoidNull(lstRow.getDR_KIN_G()));
				addCell(newrow, col++, drKinG, intDecKeta);
			} else {
				addEmptyCell(newrow, col++);
			}

			// 貸方金額(基軸通貨)
			if (!isZenKuri) {
				double crKinG = Double.parseDouble(Util.avoidNull(lstRow.getCR_KIN_G()));
				addCell(newrow, col++, crKinG, intDecKeta);
			} else {
				addEmptyCell(newrow, col++);
			}

			// 残高(基軸通貨)
			String transKinG = Util.avoidNull(lstRow.getTRANS_KIN_G());
			// 当時発生ありの繰越行で基軸通貨(または通貨なし)の場合は0
			if (isCurKuri && (isEqualCur || Util.isNullOrEmpty(curCode))) {
				// A carry-forward row with occurrences in the base currency, or with no currency,
				// shows 0 instead of TRANS_KIN_G.
				addCell(newrow, col++, 0d, baseDigit);
			} else if (isZenKuri || (!isViewDayBalance && isHassei) || Util.isNullOrEmpty(transKinG)
				|| isEqualCur || isBaseKurikoshi) {
				// Within this group, occurrence rows and carry-forward-with-occurrence rows still
				// print TRANS_KIN_G with baseDigit places, reading an empty value as 0. For
				// example, an occurrence row in the base currency with TRANS_KIN_G "1200" shows
				// 1200 even when its single-currency balance is blank. All other rows in the group
				// get an empty cell.
				if (isHassei || isCurKuri) {
					double dTransKinG = Double.parseDouble(Util.isNullOrEmpty(transKinG) ? "0" : transKinG);
					addCell(newrow, col++, dTransKinG, baseDigit);
				} else {
					addEmptyCell(newrow, col++);
				}
			} else {
				// Only rows in a currency other than the base, with a non-empty TRANS_KIN_G and
				// none of the group's conditions, reach this branch. For example, with base "JPY",
				// a "USD" row with codes 2/1/2 and TRANS_KIN_G "1500" lands here and shows 1500
				// with DEC_KETA places.
				double dTransKinG = Double.parseDouble(transKinG);
				addCell(newrow, col++, dTransKinG, intDecKeta);
			}

			// 行摘要
			String gyotek = Util.avoidNull(lstRow.getGYOTEK());
			// On carry-forward-with-occurrence rows the currency code is appended after a space,
			// so a description "X" in USD becomes "X USD".
			if (isCurKuri) {
				// 繰越行には通貨コードもセット
				gyotek = gyotek + " " + curCode;
			}
			addCell(newrow, col++, gyotek);

			// 番号
			addCell(newrow, col++, lstRow.getSNO());

			// 伝票種区分
			addCell(newrow, col++, lstRow.getDEN_SYU_NAME());

			// 更新区分
			addCenterCell(newrow, col++, lstRow.getUPD_DIV());
			// rowCount advances only for rows actually written.
			rowCount++;
		}
	}

	/**
	 * 日々残表示モードを設定
	 * @param isViewDayBalance 日々残表示モードの場合true
	 */
	public void setViewDayBalance(boolean isViewDayBalance) {
		// Read by createReport to decide whether occurrence rows show their balances, so it must
		// be set before that call.
		this.isViewDayBalance = isViewDayBalance;
	}

	/**
	 * 金額フォーマットを変更する
	 * @param digit ベース通貨の小数点以下の桁数
	 */
	public void setBaseDigit(int digit) {
		// Decimal places for the single-currency amounts and for some base-currency balances; it
		// stays 0 if it is never set.
		this.baseDigit = digit;
	}
}
