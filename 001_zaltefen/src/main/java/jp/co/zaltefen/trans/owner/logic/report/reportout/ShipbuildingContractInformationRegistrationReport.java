/*
 * Builds an Excel sheet of shipbuilding contract rows. The constructor creates the sheet, writes a
 * header row at row 0 from the 34 label codes and sets 34 column widths. createReport then adds
 * one row per ShipBuildListDto below any rows already on the sheet. Each row fills columns 0 to 33
 * in the same order as HEADER_IDS, pairing raw code columns with label columns looked up through
 * getWord. Numeric text passes through toSpreadData, and blank or unparsable values become empty
 * cells.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.logic.shipbuild.ShipBuildListDto;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 造船契約情報登録帳票クラス
 */
public class ShipbuildingContractInformationRegistrationReport extends ExcelList {

	/** タイトルID用 */
	private static final String[] HEADER_IDS = new String[] { "C01833", // ステータス
		"C01472", // ステータス
		"C01834", // 契約種別
		"C01367", // 契約種別
		"C01403", // ﾊﾙﾌﾞﾅﾝﾊﾞｰ
		"C01835", // 船種
		"C01477", // 船種
		"C01355", // 積載乾貨重量トン
		"C01480", // 船番
		"C01481", // 船名
		"C01836", // 区
		"C00827", // 区
		"C01352", // 造船所
		"C01353", // ヤード
		"C01354", // 契約社
		"C01482", // 売主
		"C01368", // 船籍
		"C01465", // 契約価格(USD)
		"C01397", // 契約価格(JPY)
		"C01837", // 譲渡
		"C01838", // 支払保証
		"C01365", // 支払保証機関
		"C01456", // 備考
		"C01839", // イベントＩＤ
		"C00932", // イベントＩＤ
		"C01840", // 予定日
		"C01388", // 予定日
		"C01387", // 確定ステータス
		"C01841", // ステータス
		"C01472", // ステータス
		"C01842", // 入金率(USD)
		"C01843", // 入金額(USD)
		"C01844", // 入金率(JPY)
		"C01845", // 入金額(JPY)
	};

	/** シート */
	private HSSFSheet sheet;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 */
	public ShipbuildingContractInformationRegistrationReport(String lang) {
		super(lang);

		// 帳票のシートの作成
		String sheetName = getWord("C00332");
		String headerTitle = getWord("C00332"); // 帳票のタイトル
		// The sheet is kept in a field so createReport writes to the same sheet, which means the
		// constructor's header and widths are always in place before any detail row.
		sheet = this.addSheet(sheetName, headerTitle);

		// Headerの作成
		HSSFRow newrow = sheet.createRow(0);

		// カラムのサイズ設定
		setSheetWidth(sheet);

		// Excelに出力するタイトル作成
		String[] headers = this.getWordList(HEADER_IDS);
		// The index runs from 0 to 33, one header cell per HEADER_IDS entry. These positions must
		// stay in step with the cell indexes in createReport and setSheetWidth, or labels and data
		// drift apart.
		for (short index = 0; index < headers.length; index++) {
			String headerText = getWord(headers[index]);
			// タイトルセルを挿入
			addHeaderCell(newrow, index, headerText);
		}
	}

	/**
	 * 帳票作成
	 * 
	 * @param dataList データリスト
	 */
	public void createReport(List dataList) {

		// Right after the constructor, getLastRowNum is 0 because only the header exists, so the
		// first detail row is row 1. A second call appends after the rows already written instead
		// of overwriting them.
		int nextRowIndex = sheet.getLastRowNum() + 1;
		String strTemp = "";

		Iterator ite = dataList.iterator();
		int i = 0;
		while (ite.hasNext()) {
			// 明細行の作成
			HSSFRow newrow = sheet.createRow(nextRowIndex + i);

			// Every element must be a ShipBuildListDto; any other type throws ClassCastException
			// here and stops the report part way.
			ShipBuildListDto data = (ShipBuildListDto) ite.next();
			// ステータス
			addCenterCell(newrow, (short) 0, Util.avoidNull(data.getCONTRACT_STATUS()));
			strTemp = data.getCONTRACT_STATUS_S();
			// Only code "01" gets the C01364 label. Every other value, including null, falls to
			// C01470, so column 1 always has a cell.
			strTemp = "01".equals(strTemp) ? getWord("C01364") : getWord("C01470");
			addCenterCell(newrow, (short) 1, Util.avoidNull(strTemp));

			// 契約種別
			addCenterCell(newrow, (short) 2, Util.avoidNull(data.getCONTRACT_TYPE()));
			strTemp = Util.avoidNull(data.getCONTRACT_TYPE_S());
			// These checks are independent ifs on a null-safe string. A code other than 01, 02 or
			// 03 matches none of them and leaves column 3 with no cell at all.
			if (strTemp.equals("01")) {
				addCenterCell(newrow, (short) 3, getWord("C01468"));
			}
			if (strTemp.equals("02")) {
				addCenterCell(newrow, (short) 3, getWord("C01363"));
			}
			if (strTemp.equals("03")) {
				addCenterCell(newrow, (short) 3, getWord("C01426"));
			}
			// ﾊﾙﾌﾞﾅﾝﾊﾞｰ
			addCell(newrow, (short) 4, Util.avoidNull(data.getHULL_NO()));
			// 船種
			addCenterCell(newrow, (short) 5, Util.avoidNull(data.getSHIP_TYPE()));
			strTemp = Util.avoidNull(data.getSHIP_TYPE_S());
			// The same pattern maps codes 01 to 05 onto labels C02253 to C02257. Any other ship
			// type code leaves column 6 without a cell.
			if (strTemp.equals("01")) {
				addCenterCell(newrow, (short) 6, getWord("C02253"));
			}
			if (strTemp.equals("02")) {
				addCenterCell(newrow, (short) 6, getWord("C02254"));
			}
			if (strTemp.equals("03")) {
				addCenterCell(newrow, (short) 6, getWord("C02255"));
			}
			if (strTemp.equals("04")) {
				addCenterCell(newrow, (short) 6, getWord("C02256"));
			}
			if (strTemp.equals("05")) {
				addCenterCell(newrow, (short) 6, getWord("C02257"));
			}
			// 積載乾貨重量トン
			addRightCell(newrow, (short) 7, toSpreadData(String.valueOf(data.getCAPACITY()), 0));
			// 船番
			addCell(newrow, (short) 8, Util.avoidNull(data.getVESSEL_CODE()));
			// 船名
			addCell(newrow, (short) 9, Util.avoidNull(data.getVESSEL_NAMES()));
			// 回船社
			addCell(newrow, (short) 10, Util.avoidNull(data.getKAI_CODE()));
			addCell(newrow, (short) 11, Util.avoidNull(data.getKAI_NAME_S()));
			// 契約日
			Date buidingContractDate = data.getBUILDING_CONTRACT_DATE();
			// A missing contract date is caught by comparing the avoidNull result with "", which
			// writes an empty centred cell; otherwise the date is formatted by
			// DateUtil.toYMDString.
			if (Util.avoidNull(buidingContractDate).equals("")) {
				addCenterCell(newrow, (short) 12, "");
			} else {
				addCenterCell(newrow, (short) 12, DateUtil.toYMDString(buidingContractDate));
			}
			// 竣工日
			Date buidingDate = data.getBUILT_DATE();
			if (Util.avoidNull(buidingDate).equals("")) {
				addCenterCell(newrow, (short) 13, "");
			} else {
				addCenterCell(newrow, (short) 13, DateUtil.toYMDString(buidingDate));
			}
			// 造船所
			addCell(newrow, (short) 14, Util.avoidNull(data.getBUILDER()));
			// ヤード
			addCell(newrow, (short) 15, Util.avoidNull(data.getYARD()));
			// 契約社
			addCell(newrow, (short) 16, Util.avoidNull(data.getCONTRACTOR()));
			// 売主
			addCell(newrow, (short) 17, Util.avoidNull(data.getSELLER()));
			// 船籍
			addCell(newrow, (short) 18, Util.avoidNull(data.getSHIP_FLAG()));
			// 契約価格(USD)
			addRightCell(newrow, (short) 19, toSpreadData(Util.avoidNull(data.getCONTRACT_PRICE_USD()), 0));
			// 契約価格(JPY)
			addRightCell(newrow, (short) 20, toSpreadData(Util.avoidNull(data.getCONTRACT_PRICE_JPY()), 0));
			// 譲渡
			strTemp = data.getCONTRACT_ASSIGNMENT();
			addCenterCell(newrow, (short) 21, Util.avoidNull(strTemp));
			// 支払保証
			strTemp = data.getREFUND_GUARANTEE();
			addCenterCell(newrow, (short) 22, Util.avoidNull(strTemp));
			// 保証機関
			addCell(newrow, (short) 23, Util.avoidNull(data.getREFUND_GUARANTEE_NAME()));
			// 備考
			addCell(newrow, (short) 24, Util.avoidNull(data.getREMARKS()));
			// イベントID
			addCenterCell(newrow, (short) 25, Util.avoidNull(data.getEVENT_ID()));
			strTemp = data.getEVENT_ID_S();
			// Null or empty event codes write an empty cell and skip both the label lookups and
			// the numeric parse below.
			if (Util.isNullOrEmpty(strTemp)) {
				addCenterCell(newrow, (short) 26, "");
			} else {
				if (strTemp.equals("01")) {
					addCenterCell(newrow, (short) 26, getWord("C02244"));
				}
				if (strTemp.equals("02")) {
					addCenterCell(newrow, (short) 26, getWord("C02245"));
				}
				if (strTemp.equals("03")) {
					addCenterCell(newrow, (short) 26, getWord("C02246"));
				}
				if (strTemp.equals("04")) {
					addCenterCell(newrow, (short) 26, getWord("C02247"));
				}
				if (strTemp.equals("05")) {
					addCenterCell(newrow, (short) 26, getWord("C02248"));
				}
				if (strTemp.equals("06")) {
					addCenterCell(newrow, (short) 26, getWord("C02249"));
				}
				// Numeric codes of 7 or more all share the C02250 label; for example "08" parses
				// to 8. Codes 01 to 06 parse below 7 and keep the label set above. Non-numeric
				// text such as "AB" throws inside parseInt and writes an empty cell.
				try {
					if (Integer.parseInt(strTemp) >= 7) {
						addCenterCell(newrow, (short) 26, getWord("C02250"));
					}
				} catch (Exception e) {
					addCenterCell(newrow, (short) 26, "");
				}
			}
			// イベント予定日
			String duedate = data.getDUE_DATE();
			if (Util.avoidNull(duedate).equals("")) {
				addCenterCell(newrow, (short) 27, "");
			} else {
				// The due date arrives as text, so it is parsed with toYMDDate and re-rendered
				// with toYMDString. Text that fails to parse leaves the cell empty instead of
				// aborting the whole report.
				try {
					addCenterCell(newrow, (short) 27,
						DateUtil.toYMDString(DateUtil.toYMDDate(duedate)));
				} catch (ParseException e) {
					addCenterCell(newrow, (short) 27, "");
				}
			}
			// 確定ステータス
			addCenterCell(newrow, (short) 28, Util.avoidNull(data.getFIX_STATUS()));
			// 確定ステータス
			strTemp = Util.avoidNull(data.getFIX_STATUS_S());
			// As with the contract status, only "01" maps to C02251, and every other value, empty
			// included, maps to C02252.
			strTemp = "01".equals(strTemp) ? getWord("C02251") : getWord("C02252");
			addCenterCell(newrow, (short) 29, Util.avoidNull(strTemp));
			// 入金rate
			addRightCell(newrow, (short) 30, toSpreadData(Util.avoidNull(data.getPERCENTAGE_USD()), 0));
			// 入金額
			String amountUSD = data.getAMOUNT_USD();
			// An empty amount goes into a plain, not right-aligned, empty cell. Non-empty text
			// goes through toSpreadData, and a NumberFormatException from the formatting falls
			// back to the same empty cell.
			if (Util.avoidNull(amountUSD).equals("")) {
				addCell(newrow, (short) 31, "");
			} else {
				try {
					addRightCell(newrow, (short) 31, toSpreadData(amountUSD, 0));
				} catch (NumberFormatException e) {
					addCell(newrow, (short) 31, "");
				}
			}
			// 入金rate
			addRightCell(newrow, (short) 32, toSpreadData(Util.avoidNull(data.getPERCENTAGE_JPY()), 0));
			// 入金額
			String amountJPY = data.getAMOUNT_JPY();
			// Same handling as the USD amount, for column 33.
			if (Util.avoidNull(amountJPY).equals("")) {
				addCell(newrow, (short) 33, "");
			} else {
				try {
					addRightCell(newrow, (short) 33, toSpreadData(Util.avoidNull(amountJPY), 0));
				} catch (NumberFormatException e) {
					addCell(newrow, (short) 33, "");
				}
			}

			// i counts the rows written, so each DTO lands on the row after the previous one,
			// counted from nextRowIndex.
			i++;
		}
	}

	/**
	 * 数値なら指定桁数でフォーマットし、それ以外はそのまま返す
	 * 
	 * @param data String
	 * @param digit int
	 * @return String
	 */
	private String toSpreadData(String data, int digit) {
		// Null or empty input returns "". Text that Util.isNumber accepts is formatted by
		// NumberFormatUtil with digit decimal places, always 0 in this class. Any other text is
		// returned unchanged and shows as written.
		if (Util.isNullOrEmpty(data)) {
			return "";
		} else if (Util.isNumber(data)) {
			return NumberFormatUtil.formatNumber(data, digit);
		} else {
			return data;
		}
	}

	/**
	 * カラムのサイズ設定
	 * 
	 * @param sheet
	 */
	private void setSheetWidth(HSSFSheet sheet) {

		// POI column widths are in 1/256 of a character, so 2500 is about 9.8 characters and 10000
		// about 39. Indexes 0 to 33 match the header columns.
		sheet.setColumnWidth((short) 0, (short) (2500));
		sheet.setColumnWidth((short) 1, (short) (3500));
		sheet.setColumnWidth((short) 2, (short) (2500));
		sheet.setColumnWidth((short) 3, (short) (8000));
		sheet.setColumnWidth((short) 4, (short) (3500));
		sheet.setColumnWidth((short) 5, (short) (2860));
		sheet.setColumnWidth((short) 6, (short) (5000));
		sheet.setColumnWidth((short) 7, (short) (5500));
		sheet.setColumnWidth((short) 8, (short) (5000));
		sheet.setColumnWidth((short) 9, (short) (10000));
		sheet.setColumnWidth((short) 10, (short) (5000));
		sheet.setColumnWidth((short) 11, (short) (10000));
		sheet.setColumnWidth((short) 12, (short) (6000));
		sheet.setColumnWidth((short) 13, (short) (6000));
		sheet.setColumnWidth((short) 14, (short) (5000));
		sheet.setColumnWidth((short) 15, (short) (5000));
		sheet.setColumnWidth((short) 16, (short) (5000));
		sheet.setColumnWidth((short) 17, (short) (5000));
		sheet.setColumnWidth((short) 18, (short) (5000));
		sheet.setColumnWidth((short) 19, (short) (6555));
		sheet.setColumnWidth((short) 20, (short) (7500));
		sheet.setColumnWidth((short) 21, (short) (7975));
		sheet.setColumnWidth((short) 22, (short) (8650));
		sheet.setColumnWidth((short) 23, (short) (10000));
		sheet.setColumnWidth((short) 24, (short) (10000));
		sheet.setColumnWidth((short) 25, (short) (2000));
		sheet.setColumnWidth((short) 26, (short) (3000));
		sheet.setColumnWidth((short) 27, (short) (3500));
		sheet.setColumnWidth((short) 28, (short) (2500));
		sheet.setColumnWidth((short) 29, (short) (3500));
		sheet.setColumnWidth((short) 30, (short) (5500));
		sheet.setColumnWidth((short) 31, (short) (5500));
		sheet.setColumnWidth((short) 32, (short) (5500));
		sheet.setColumnWidth((short) 33, (short) (5500));

	}

}
