/*
 * Builds the Excel list of cash flow item master records (PC_CFL_MST) with twelve columns. The
 * constructor calls setMapValues once, and that call fills five maps from flag values to word
 * codes. convertDataToList then uses those maps with the row's language to show flags as words,
 * and copies codes and names unchanged. Headers, widths, row values and style indexes share one
 * twelve-position column order, so a column added to one must be added to all four.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.report;

import jp.co.zaltefen.trans.master.logic.report.ReportExcelDefineBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.entity.PC_CFL_MST;

/**
 * 連結C/F科目マスターのExcel設定用クラス
 * 
 */
public class ConsolidatedCashFlowMasterReportExcelDefine extends ReportExcelDefineBase {

	/** 金額/百分率区分 */
	private Map<String, String> gakuHYGKBNMap;

	/**
	 * Maps display division values "0"/"1" to word codes. It is filled only in setMapValues.
	 */
	private Map<String, String> cflKBNMap;

	/**
	 * Maps the subtotal calculation flag "0"/"1" to word codes (not used / used). It is filled in
	 * setMapValues.
	 */
	private Map<String, String> sumKBNMap;

	/** 消費税入力可 */
	private Map<String, String> zeiCNTKBNMap;

	/**
	 * Maps the cash C/F division "0"/"1" to word codes. It is filled in setMapValues.
	 */
	private Map<String, String> cashCNTKBNMap;

	/**
	 * コンストラクタ
	 */
	public ConsolidatedCashFlowMasterReportExcelDefine() {

		// Runs the parent's initialisation before the maps are built.
		super();

		// The maps have no initialiser at their declarations, so this call must run before
		// convertDataToList. Without it, every flag lookup would receive a null map.
		setMapValues();
	}

	/**
	 * デストラクタ
	 * 
	 * @throws Throwable
	 */
	public void finalize() throws Throwable {
		// Adds nothing beyond the parent's finalize.
		super.finalize();
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#getFileName()
	 */
	public String getFileName() {
		// テンプレートファイル名を返す
		return ("MPC0190");
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#getSheetName()
	 */
	public String getSheetName() {

		// Both words are trimmed before joining, so surrounding whitespace in the word texts does
		// not reach the sheet name.
		String strMasterName = getWord("C10274").trim();
		String strListName = getWord("C00545").trim();

		return strMasterName + strListName;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#getHeaderTexts()
	 */
	public String[] getHeaderTexts() {

		// ヘッダ情報
		return new String[] { "C10233", // 会社コード
									"C00627", // C/F科目コード
									"C00628", // C/F科目名
									"C00629", // C/F科目カナ
									"C00630", // C/F科目略称
									"C10279", // 科目コード
									"C01300", // 金額/百分率区分
									"C01140", // 表示区分
									"C00825", // 連携コード
									"C01148", // 中計算区分
									"C01206", // 消費税入力可
									"C01064" // 現金C/F区分
		};
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#getColumnWidths()
	 */
	public short[] getColumnWidths() {
		// カラム幅情報配列を返す
		return new short[] { 0, 18, 30, 20, 20, 18, 5, 5, 10, 5, 20, 23 };
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#convertDataToList(java.lang.Object,
	 *      java.lang.String)
	 */
	public List convertDataToList(Object dto, String langCode) {
		// 変換後インスタンス
		List list = new ArrayList();

		// The caller must pass a PC_CFL_MST, or the cast throws ClassCastException.
		PC_CFL_MST command = (PC_CFL_MST) dto;

		list.add(command.getKAI_CODE()); // 会社コード
		list.add(command.getCFL_CODE()); // C/F科目コード
		list.add(command.getCFL_NAME()); // C/F科目名
		list.add(command.getCFL_NAME_K()); // C/F科目カナ
		list.add(command.getCFL_NAME_S()); // C/F科目略称
		list.add(command.getKMK_CODE()); // 科目コード
		// Appending "" turns the getter's value into a string so that it matches the string keys;
		// for example 1 becomes "1", which finds C01574.
		list.add(getWord(command.getGAKU_HYG_KBN() + "", gakuHYGKBNMap, langCode)); // 金額/百分率区分

		// The display flag is looked up the same way, so "0" becomes C01005 and "1" becomes
		// C01063.
		list.add(getWord(command.getCFL_KBN() + "", cflKBNMap, langCode)); // 表示区分
		list.add(command.getRNZ_CODE()); // 連携コード
		list.add(getWord(command.getSUM_KBN() + "", sumKBNMap, langCode)); // 中計算区分
		// The tax-input flag "0" shares word code C00372 with the cash C/F flag "0".
		list.add(getWord(command.getZEI_CNT_KBN() + "", zeiCNTKBNMap, langCode)); // 消費税入力可

		// The cash C/F division is the last of the twelve values, matching header C01064.
		list.add(getWord(command.getCASH_CNT_KBN() + "", cashCNTKBNMap, langCode));// 現金C/F区分

		return list;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#convertDataCellStyle()
	 */
	public Map convertDataCellStyle() {

		// ヘッダーstyle
		Map map = new LinkedHashMap();
		// Keys are zero-based column indexes. The code, name, kana, short name and account columns
		// are left-aligned.
		map.put(0, "left");
		map.put(1, "left");
		map.put(2, "left");
		map.put(3, "left");
		map.put(4, "left");
		map.put(5, "left");
		// The two flag columns (indexes 6 and 7) are centred; the link code at index 8 stays left.
		map.put(6, "center");
		map.put(7, "center");
		map.put(8, "left");
		map.put(9, "center");
		map.put(10, "center");
		map.put(11, "center");

		return map;
	}

	/**
	 * 一覧表示するデータのマッピング種類一覧を登録します
	 */
	private void setMapValues() {

		// 「金額/百分率区分」値-表示文字
		gakuHYGKBNMap = new HashMap<String, String>();
		// The amount/percentage division uses "0" for percentage (C01573) and "1" for amount
		// (C01574).
		gakuHYGKBNMap.put("0", "C01573"); // 百分率
		gakuHYGKBNMap.put("1", "C01574"); // 金額

		// 「表示区分」値-表示文字
		cflKBNMap = new HashMap<String, String>();
		cflKBNMap.put("0", "C01005"); // 表示
		cflKBNMap.put("1", "C01063"); // 非表示

		// 「中計算区分」区分値-名称
		sumKBNMap = new HashMap<String, String>();
		sumKBNMap.put("0", "C01275"); // 非使用
		sumKBNMap.put("1", "C00255"); // 使用

		// 「消費税入力可」値-表示文字
		zeiCNTKBNMap = new HashMap<String, String>();
		// For this flag, "0" means allowed and "1" means not allowed.
		zeiCNTKBNMap.put("0", "C00372"); // 可
		zeiCNTKBNMap.put("1", "C01205"); // 不可

		// 「現金C/F区分」値-表示文字
		cashCNTKBNMap = new HashMap<String, String>();
		// The entry for "0" uses the same word code as zeiCNTKBNMap; the entry for "1" uses its
		// own code, C01065.
		cashCNTKBNMap.put("0", "C00372"); // 可
		cashCNTKBNMap.put("1", "C01065"); // 不可
	}
}
