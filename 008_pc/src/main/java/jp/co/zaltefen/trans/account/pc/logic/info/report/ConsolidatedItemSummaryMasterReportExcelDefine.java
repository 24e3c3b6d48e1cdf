/*
 * Defines the Excel list of PC_KMK_SUM_MST rows: its file name, a sheet name joined from four
 * trimmed words, nine header IDs, nine widths and nine alignments. It also turns one entity into a
 * row. The display flag is turned into a String key, mapped to a message ID, and translated with
 * the langCode field. The output order is formatted with thousands separators.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.report;

import jp.co.zaltefen.trans.master.logic.report.ReportExcelDefineBase;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.entity.PC_KMK_SUM_MST;

/**
 * WICS集計マスタReport用クラス
 * 
 */
public class ConsolidatedItemSummaryMasterReportExcelDefine extends
		ReportExcelDefineBase {

	/**
	 * デストラクタ
	 * 
	 * @exception Throwable
	 */

	public void finalize() throws Throwable {
		super.finalize();
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.common.ReportExcelDefine#getFileName()
	 */
	public String getFileName() {
		return "MPC0050";
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.common.ReportExcelDefine#getSheetName()
	 */
	public String getSheetName() {

		// Each word is trimmed before joining, so padding in the message text does not reach the
		// sheet name.
		String strMasterName1 = getWord("C10066").trim(); // 基本勘定科目
		String strMasterName2 = getWord("C00255").trim();
		String strMasterName3 = getWord("C00500").trim(); // マスタ
		String strMasterName4 = getWord("C00545").trim(); // 一覧
		return strMasterName1 + strMasterName2 + strMasterName3 + strMasterName4;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.common.ReportExcelDefine#getHeaderTexts()
	 */
	public String[] getHeaderTexts() {
		String[] texts = { "C10069", "C10279", "C10282", "C10035", "C02446",
				"C10067", "C02428", "C00055", "C00261" };
		return texts;
	}

	public short[] getColumnWidths() {
		// Nine widths, one for each header ID in the same order.
		return new short[] { 15, 10, 20, 30, 20, 16, 16, 10, 10 };

	}

	// 表示区分
	private Map<String, String> mapDisplayDivision = new HashMap<String, String>();

	public ConsolidatedItemSummaryMasterReportExcelDefine() {

		// Keys are Strings because convertDataToList looks them up with String.valueOf of the
		// flag. For example, flag 1 becomes "1" and maps to "C00455". A flag with no entry passes
		// a null ID to getWord.
		mapDisplayDivision.put("0", "C00456");// 非表示

		mapDisplayDivision.put("1", "C00455");// 表示

	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.common.ReportExcelDefine#convertDataToList(java.lang.Object, java.lang.String)
	 */
	public List convertDataToList(Object dto, String langCode) {

		// The cast throws ClassCastException when dto is any other type.
		PC_KMK_SUM_MST entity = (PC_KMK_SUM_MST) dto;

		List<Object> list = new ArrayList<Object>();

		// 基本科目コード
		list.add(entity.getKMT_CODE());

		// 勘定科目コード
		list.add(entity.getKMK_CODE());

		// 勘定科目名
		list.add(entity.getKMK_NAME_S());

		// WICS名
		list.add(entity.getKOK_NAME());

		// WICS科目コード
		list.add(entity.getSUM_CODE());

		// 出力順
		try {
			// The pattern "#,##0" groups thousands and shows no decimals, so 12345 becomes
			// "12,345" and 0 becomes "0". If format throws, the catch adds nothing, so the row
			// then has eight values instead of nine.
			DecimalFormat df = new DecimalFormat("#,##0");
			list.add(df.format(entity.getODR()));
		} catch (Exception ex) {

		}

		// 表示区分
		list.add(getWord(mapDisplayDivision.get(String.valueOf(entity
				.getHYJ_KBN()))));

		// 開始年月日
		list.add(entity.getSTR_DATE());

		// 終了年月日
		list.add(entity.getEND_DATE());

		return list;
	}

	/**
	 * データセルに適応させるスタイル
	 * 
	 * @see jp.co.zaltefen.trans.account.pc.common.ReportExcelDefine#convertDataCellStyle
	 */
	public Map convertDataCellStyle() {
		// Column 5, the formatted order, is right-aligned as a number. The code and name columns
		// are left-aligned, and the flag and date columns are centered.
		Map<Integer, String> map = new LinkedHashMap<Integer, String>();
		map.put(0, "left");
		map.put(1, "left");
		map.put(2, "left");
		map.put(3, "left");
		map.put(4, "left");
		map.put(5, "right");
		map.put(6, "center");
		map.put(7, "center");
		map.put(8, "center");
		return map;

	}

}
