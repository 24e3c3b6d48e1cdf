/*
 * Defines the Excel list of PC_HSN_MST rows: its file name, a sheet name from two trimmed words,
 * eleven header IDs, eleven widths and eleven alignments. It also turns one entity into a row.
 * Every call to convertDataToList refills a map from segment code to translated word before
 * building the row. That map uses the langCode field, not the language passed in.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.report;

import jp.co.zaltefen.trans.master.logic.report.ReportExcelDefineBase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.entity.PC_HSN_MST;

/**
 * セグメント変換マスタReport用クラス
 * 
 */
public class SegmentConversionMasterReportExcelDefine extends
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
		return "MPC0130";
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.common.ReportExcelDefine#getSheetName()
	 */
	public String getSheetName() {

		// Trimmed before joining, so padding in the message text stays out of the sheet name.
		String strMasterName = getWord("C10160").trim(); // セグメント変換マスタ
		String strListName = getWord("C00545").trim(); // 一覧
		return strMasterName + strListName ;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.common.ReportExcelDefine#getHeaderTexts()
	 */
	public String[] getHeaderTexts() {
		String[] texts = { "C10233", "C02461", "C02462", "C02463", "C00596",
				"C02464", "C10155", "C02465", "C02466", "C00055", "C00261" };
		return texts;
	}

	public short[] getColumnWidths() {
		// Index 0 keeps the value 0 because a new short array starts zeroed. Indexes 1 to 10 match
		// the header positions after the first.
		short[] widths = new short[11];
		widths[1] = 15;
		widths[2] = 18;
		widths[3] = 30;
		widths[4] = 10;
		widths[5] = 30;
		widths[6] = 20;
		widths[7] = 20;
		widths[8] = 30;
		widths[9] = 10;
		widths[10] = 10;
		return widths;

	}

	// セグメント区分
	private Map<Integer, String> sgmKbnMap = new LinkedHashMap<Integer, String>();

	/**
	 * @param dto
	 * @see jp.co.zaltefen.trans.account.pc.common.ReportExcelDefine#convertDataToList(java.lang.Object, java.lang.String)
	 */
	public List<Object> convertDataToList(Object dto, String langCode) {

		// Refilled on every call with words from the langCode field. put replaces each existing
		// key, so the map stays at nine entries however many rows are converted.
		sgmKbnMap.put(0, getWord("C00282"));// 無し
		sgmKbnMap.put(1, getWord("C00467"));// 使用
		sgmKbnMap.put(2, getWord("C00408"));// 共通部門
		sgmKbnMap.put(3, getWord("C01025") + getWord("C00127")); // 事業部名
		sgmKbnMap.put(4, getWord("C01027") + getWord("C00127")); // 部門名
		sgmKbnMap.put(5, getWord("C01029") + getWord("C00127")); // 工場名
		sgmKbnMap.put(6, getWord("C01031") + getWord("C00127")); // 課所名
		sgmKbnMap.put(7, getWord("C01033") + getWord("C00127")); // PJ名
		sgmKbnMap.put(8, getWord("C01035") + getWord("C00127")); // スケジュール名

		// The cast throws ClassCastException when dto is any other type. It happens after the map
		// is filled.
		PC_HSN_MST entity = (PC_HSN_MST) dto;
		// Eleven values in header order. KNR_KBN becomes text through String.valueOf, and a
		// segment code missing from sgmKbnMap adds null.
		List<Object> list = new ArrayList<Object>();

		// 会社コード
		list.add(entity.getKAI_CODE());

		// 連結区分
		list.add(String.valueOf(entity.getKNR_KBN()));

		// コード（連結会社）
		list.add(entity.getHSN_KNR_CODE());

		// 略称（連結会社）
		list.add(entity.getKNR_NAME_S());

		// コード（連結会社の > 会社コード ）
		list.add(entity.getHSN_KAI_CODE());

		// 略称（連結会社の > 会社略 名）
		list.add(entity.getKAI_NAME_S());

		// 会社内セグメント区分
		list.add(sgmKbnMap.get(entity.getHSN_SGM_KBN()));

		// コード（連結用セグメント）
		list.add(entity.getHSN_SGM_CODE());

		// 略称（連結用セグメント）
		list.add(entity.getKNR_SGM_NAME_S());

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
		// Codes and short names are left-aligned. The two flag columns (1 and 6) and the two dates
		// are centered.
		Map<Integer, String> map = new LinkedHashMap<Integer, String>();
		map.put(0, "left");
		map.put(1, "center");
		map.put(2, "left");
		map.put(3, "left");
		map.put(4, "left");
		map.put(5, "left");
		map.put(6, "center");
		map.put(7, "left");
		map.put(8, "left");
		map.put(9, "center");
		map.put(10, "center");
		return map;

	}

}
