/*
 * Defines the Excel list of PC_KMK_MST rows: its file name, a sheet name joined from three
 * translated words, twelve header IDs, column widths and alignments. It also turns one entity into
 * one row. The constructor fills the code-to-message-ID maps once. convertDataToList passes coded
 * columns through the base getWord, so they come out as words in the language given for that call.
 * The header, width, row and style lists each have twelve positions in the same column order.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.report;

import jp.co.zaltefen.trans.master.logic.report.ReportExcelDefineBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.entity.PC_KMK_MST;

/**
 * WICSマスタReport用クラス
 * 
 */
public class ConsolidatedItemMasterReportExcelDefine extends ReportExcelDefineBase {

	/**
	 * @see jp.co.zaltefen.trans.account.pc.common.ReportExcelDefine#getFileName()
	 */
	public String getFileName() {
		return "MPC0020";
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.common.ReportExcelDefine#getSheetName()
	 */
	public String getSheetName() {
		// The one-argument getWord uses the langCode field, not a language passed per call.
		return getWord("C10066") + getWord("C00500") + getWord("C00545");// 基本勘定科目マスタ一覧
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.common.ReportExcelDefine#getHeaderTexts()
	 */
	public String[] getHeaderTexts() {
		String[] texts = { "C10233", "C10279", "C10281", "C10282", "C10280",
				"C01148", "C01226", "C01173", "C01007", "C01314", "C00055",
				"C00261" };
		return texts;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.common.ReportExcelDefine#getColumnWidths()
	 */
	public short[] getColumnWidths() {
		// Index 0 keeps the value 0 because a new short array starts zeroed. Only indexes 1 to 11
		// are set.
		short[] widths = new short[12];
		widths[1] = 10;
		widths[2] = 30;
		widths[3] = 20;
		widths[4] = 30;
		widths[5] = 8;
		widths[6] = 8;
		widths[7] = 8;
		widths[8] = 12;
		widths[9] = 8;
		widths[10] = 10;
		widths[11] = 10;

		return widths;
	}

	// 集計区分
	private Map mapSumKbn = new HashMap();

	// 科目種別
	private Map mapKmkShu;

	// 貸借区分
	private Map mapDcKbn;

	// 消込区分
	private Map mapKesiKbn;

	// 補助科目使用
	private Map mapHkmKbn;

	/**
	 * コンストラクタ
	 */
	public ConsolidatedItemMasterReportExcelDefine() {

		// 集計区分
		mapSumKbn.put(0, "C02157"); // 未集計
		mapSumKbn.put(1, "C02158"); // 日次更新毎に集計
		mapSumKbn.put(2, "C02159"); // 承認毎に集計

		// 科目種別
		mapKmkShu = new HashMap();
		// These keys are Strings, unlike the other maps. The item kind must arrive as a String
		// such as "1" to find "C02109".
		mapKmkShu.put("0", "C02108"); // 資産
		mapKmkShu.put("1", "C02109"); // 負債
		mapKmkShu.put("2", "C02564"); // P/L

		// 貸借区分
		mapDcKbn = new HashMap();
		mapDcKbn.put(0, "C00080"); // 借方
		mapDcKbn.put(1, "C00068"); // 貸方

		// 補助科目使用
		mapHkmKbn = new HashMap();
		mapHkmKbn.put(0, "C00412"); // しない
		mapHkmKbn.put(1, "C00006"); // する

		// 消込区分
		mapKesiKbn = new HashMap();
		mapKesiKbn.put(0, "C02099"); // しない
		mapKesiKbn.put(1, "C02100"); // する

	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.common.ReportExcelDefine#convertDataToList(java.lang.Object, java.lang.String)
	 */
	public List convertDataToList(Object dto, String langCode) {

		// The cast throws ClassCastException when dto is any other type.
		PC_KMK_MST entity = (PC_KMK_MST) dto;

		// Values are added in header order. The five coded columns go through getWord with this
		// call's langCode, so a code missing from its map gives "".
		List list = new ArrayList();

		// 会社コード
		list.add(entity.getKAI_CODE());

		// 勘定科目コード
		list.add(entity.getKMK_CODE());

		// 名称
		list.add(entity.getKMK_NAME());

		// 略名
		list.add(entity.getKMK_NAME_S());

		// カナ名称
		list.add(entity.getKMK_NAME_K());

		// 集計区分
		list.add(getWord(entity.getSUM_KBN(), mapSumKbn, langCode));

		// 貸借区分
		list.add(getWord(entity.getDC_KBN(), mapDcKbn, langCode));

		// 消込区分
		list.add(getWord(entity.getKESI_KBN(), mapKesiKbn, langCode));

		// 科目種別
		list.add(getWord(entity.getKMK_SHU(), mapKmkShu, langCode));

		// 補助科目使用
		list.add(getWord(entity.getHKM_KBN(), mapHkmKbn, langCode));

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
		// A LinkedHashMap keeps the column indexes in order. The five code and name columns are
		// left-aligned, and the seven coded and date columns are centered.
		Map<Integer, String> map = new LinkedHashMap<Integer, String>();
		map.put(0, "left");
		map.put(1, "left");
		map.put(2, "left");
		map.put(3, "left");
		map.put(4, "left");
		map.put(5, "center");
		map.put(6, "center");
		map.put(7, "center");
		map.put(8, "center");
		map.put(9, "center");
		map.put(10, "center");
		map.put(11, "center");
		return map;

	}

}
