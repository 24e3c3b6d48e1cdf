/*
 * Defines the Excel list export for adjustment journalizing division master records (PC_TEK_MST).
 * It names the template and sheet, supplies header word codes and column widths, turns each record
 * into a six-value row, and gives alignment per column. The constructor fills tekKbnMap, and
 * convertDataToList uses that map with the row's language to turn the stored division value into a
 * word code through getWord. Header codes, widths, row values and style indexes are all
 * positional, so they must keep the same six-column order.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.report;

import jp.co.zaltefen.trans.master.logic.report.ReportExcelDefineBase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.entity.PC_TEK_MST;

/**
 * 連結調整仕訳区分マスター 一覧Excel定義
 * 
 */
public class ConsolidatedAdjustmentJournalizingDivisionMasterReportExcelDefine extends ReportExcelDefineBase {

	/** 調整仕訳区分区分マップ */
	private Map tekKbnMap = new LinkedHashMap();

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#getFileName()
	 */
	public String getFileName() {
		// テンプレートファイル名を返す
		return ("MPC0180");
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#getSheetName()
	 */
	public String getSheetName() {
		// シート名
		return getWord("C10056") + getWord("C00500") + getWord("C00545");
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#getHeaderTexts()
	 */
	public String[] getHeaderTexts() {
		// ヘッダ情報の配列を返す
		return new String[] { "C10233", // 会社コード
									"C10054", // 調整仕訳区分コード
									"C10055", // 調整仕訳区分名
									"C10056", // 調整仕訳区分名略称
									"C00055", // 開始日
									"C00261" // 終了日
		};
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#getColumnWidths()
	 */
	public short[] getColumnWidths() {
		// カラム幅情報配列を返す
		return new short[] { 0, 15, 20, 15, 10, 10 };
	}

	/**
	 * コンストラクタ
	 */
	public ConsolidatedAdjustmentJournalizingDivisionMasterReportExcelDefine() {
		// 調整仕訳区分区分
		tekKbnMap.put("00", "C00219"); // 伝票単位
		// Keys are two-character strings, so TEK_KBN must match "00" or "01" exactly to find a
		// word code; for example "01" maps to C00317.
		tekKbnMap.put("01", "C00317"); // 明細単位

	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#convertDataToList(java.lang.Object,
	 *      java.lang.String)
	 */
	public List convertDataToList(Object dto, String langCode) {
		// 変換後インスタンス
		List list = new ArrayList();

		// The caller must pass a PC_TEK_MST; any other object makes this cast throw
		// ClassCastException.
		PC_TEK_MST masterData = (PC_TEK_MST) dto;

		// Values are added in header order: company code, division code, name, mapped division,
		// start date, end date.
		list.add(masterData.getKAI_CODE()); // 会社コード
		list.add(masterData.getTEK_CODE()); // 調整仕訳区分コード
		list.add(masterData.getTEK_NAME()); // 調整仕訳区分名
		// The fourth column is not copied directly: TEK_KBN is looked up in tekKbnMap, so "00"
		// becomes the text of C00219 in langCode.
		list.add(getWord(masterData.getTEK_KBN(), tekKbnMap, langCode));// 調整仕訳区分
		list.add(masterData.getSTR_DATE()); // 開始日

		list.add(masterData.getEND_DATE()); // 終了日

		return list;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#convertDataCellStyle()
	 */
	public Map convertDataCellStyle() {

		// Keys are zero-based column indexes matching the six row values. The code and name
		// columns are left-aligned; the division and both date columns are centred.
		Map map = new LinkedHashMap<Integer, String>();
		map.put(0, "left");
		map.put(1, "left");
		map.put(2, "left");
		map.put(3, "center");
		map.put(4, "center");
		map.put(5, "center");

		return map;
	}

}
