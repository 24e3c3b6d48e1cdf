/*
 * Builds the Excel list of customer master records (PC_TRI_MST) with eight columns. The
 * constructor fills triKbnMap with Integer keys. convertDataToList boxes the customer division
 * with Integer.valueOf and looks it up through getWord for the row's language; all other values
 * are copied unchanged. convertDataCellStyle left-aligns the text columns and centres the division
 * and dates, in the same positional order as the headers and widths.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.report;

import jp.co.zaltefen.trans.master.logic.report.ReportExcelDefineBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.entity.PC_TRI_MST;

/**
 * 連結取引先マスターのExcel設定用クラス
 * 
 */
public class ConsolidatedCustomerMasterReportExcelDefine extends ReportExcelDefineBase {

	/** 取引先区分のマップ。0=法人、1=代理店、9=社員 */
	private Map triKbnMap = new HashMap();

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#getFileName()
	 */
	public String getFileName() {
		// テンプレートファイル名を返す
		return ("MPC0080");
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#getSheetName()
	 */
	public String getSheetName() {
		// シート名
		return getWord("C10075") + getWord("C00500") + getWord("C00545");
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#getHeaderTexts()
	 */
	public String[] getHeaderTexts() {
		// ヘッダ情報の配列を返す
		return new String[] { "C10233", // 会社コード
									"C10076", // 取引先コード
									"C10080", // 取引先名
									"C10079", // 取引先略称
									"C10078", // 取引先カナ名
									"C02435", // 取引先区分
									"C00055", // 開始日
									"C00261" // 終了日
		};
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#getColumnWidths()
	 */
	public short[] getColumnWidths() {
		// カラム幅情報配列を返す
		return new short[] { 0, 15, 40, 20, 40, 14, 10, 10 };
	}

	/**
	 * コンストラクタ
	 */
	public ConsolidatedCustomerMasterReportExcelDefine() {
		// 取引先区分のマッピング
		triKbnMap.put(0, "C10057"); // (取引先区分) 法人
		// Keys are autoboxed Integers, so lookups must pass an Integer, not a String.
		triKbnMap.put(1, "C10023"); // (取引先区分) 代理店
		// Only 0, 1 and 9 are mapped. Any other division value reaches getWord with no matching
		// key.
		triKbnMap.put(9, "C10007"); // (取引先区分) 社員
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#convertDataToList(java.lang.Object,
	 *      java.lang.String)
	 */
	public List convertDataToList(Object dto, String langCode) {

		// The caller must pass a PC_TRI_MST, or the cast throws ClassCastException.
		PC_TRI_MST masterData = (PC_TRI_MST) dto;

		// 変換後インスタンス
		List list = new ArrayList();

		// Company code, customer code and full name fill the first three columns.
		list.add(masterData.getKAI_CODE()); // 会社コード
		list.add(masterData.getTRI_CODE()); // 取引先コード
		list.add(masterData.getTRI_NAME()); // 取引先名

		list.add(masterData.getTRI_NAME_S()); // 取引先略称
		list.add(masterData.getTRI_NAME_K()); // 取引先カナ名
		// This statement spans three lines and ends at the semicolon below. For example, a
		// division of 9 is boxed to Integer 9 and maps to C10007.
		list
			.add(getWord(Integer.valueOf(masterData.getTRI_KBN()), triKbnMap, langCode))// 取引先区分

		;
		// The dates fill the last two of the eight columns, matching C00055 and C00261.
		list.add(masterData.getSTR_DATE()); // 開始日
		list.add(masterData.getEND_DATE()); // 終了日

		return list;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#convertDataCellStyle()
	 */
	public Map convertDataCellStyle() {

		Map map = new LinkedHashMap<Integer, String>();
		// Keys are zero-based column indexes; indexes 0 to 4 are code and name columns,
		// left-aligned.
		map.put(0, "left");
		map.put(1, "left");
		map.put(2, "left");
		map.put(3, "left");
		map.put(4, "left");
		// The division and both dates (indexes 5 to 7) are centred.
		map.put(5, "center");
		map.put(6, "center");
		map.put(7, "center");

		return map;
	}
}
