/*
 * Builds the Excel list of C/F subtotal set records (PC_CFL_SUM_MST) with six columns. The
 * constructor fills cflHyjKbnMap with Integer keys. convertDataToList boxes the display division
 * with Integer.valueOf so its lookups match those keys, and formats the order number with
 * thousands separators before adding it as text. Header codes, widths, row values and style
 * indexes all follow the same six-column order.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.report;

import jp.co.zaltefen.trans.master.logic.report.ReportExcelDefineBase;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.entity.PC_CFL_SUM_MST;

/**
 * 連結C/F中(小)計セットのExcel設定用クラス
 * 
 */
public class ConsolidatedCashFlowSummaryReportExcelDefine extends ReportExcelDefineBase {

	/** 集計表示区分のマップ。0=集計表示しない、1=集計表示する */
	private Map cflHyjKbnMap = new HashMap();

	/**
	 * コンストラクタ
	 */
	public ConsolidatedCashFlowSummaryReportExcelDefine() {
		// 集計表示区分のマッピング
		cflHyjKbnMap.put(1, "C00432"); // 表示
		// Keys are autoboxed Integer values, so a lookup must use an Integer: a String "0" would
		// not match.
		cflHyjKbnMap.put(0, "C01297"); // 非表示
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

		return "MPC0200";
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#getSheetName()
	 */
	public String getSheetName() {

		// The sheet name is the master word followed by the list word, both in the default
		// language of getWord.
		String strPcCflSumMst = getWord("C10275");
		String strList = getWord("C00545");
		return strPcCflSumMst + strList;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#getHeaderTexts()
	 */
	public String[] getHeaderTexts() {

		// The list starts with the C/F item code rather than a company code; the six entries match
		// the row values in order.
		return new String[] { "C00627", // C/F科目コード
									"C00628", // C/F科目名
									"C10038", // 中(小)計コード
									"C02447", // 中(小)計名
									"C00776", // 順番
									"C01300" // 集計表示区分
		};
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#getColumnWidths()
	 */
	public short[] getColumnWidths() {

		// The first column is visible with width 20.
		return new short[] { 20, 40, 35, 40, 10, 10 };
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#convertDataToList(java.lang.Object,
	 *      java.lang.String)
	 */
	public List convertDataToList(Object dto, String langCode) {

		// The caller must pass a PC_CFL_SUM_MST, or the cast throws ClassCastException.
		PC_CFL_SUM_MST command = (PC_CFL_SUM_MST) dto;

		// 変換後インスタンス
		List list = new ArrayList();

		list.add(command.getCFL_CODE()); // C/F科目コード
		list.add(command.getCFL_NAME()); // C/F科目名
		list.add(command.getCFL_SUM_CODE()); // 中(小)計コード
		list.add(command.getCFL_SUM_NAME()); // 中(小)計名

		// 順番の項目にDecimalFormat"#,###,###,###"の書式をかける
		DecimalFormat df = new DecimalFormat("#,###,###,###");
		// The order value goes through String.valueOf and BigDecimal before formatting. With this
		// pattern, 1234567 becomes "1,234,567". The cell receives a String, not a number.
		String num = df.format(new BigDecimal(String.valueOf(command.getCFL_ODR())));

		list.add(num); // 順番

		// Boxing keeps the key type in line with the map; for example, a division of 0 becomes
		// Integer 0, which maps to C01297.
		list.add(getWord(Integer.valueOf(command.getCFL_HYJ_KBN()), cflHyjKbnMap, langCode));// 集計表示区分

		return list;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#convertDataCellStyle()
	 */
	public Map convertDataCellStyle() {

		// ヘッダーstyle
		Map map = new LinkedHashMap();
		// Keys are zero-based column indexes; code and name columns are left-aligned.
		map.put(0, "left");
		map.put(1, "left");
		map.put(2, "left");
		map.put(3, "left");
		// The order column is right-aligned because it holds the formatted number; the display
		// division is centred.
		map.put(4, "right");
		map.put(5, "center");

		return map;
	}

}
