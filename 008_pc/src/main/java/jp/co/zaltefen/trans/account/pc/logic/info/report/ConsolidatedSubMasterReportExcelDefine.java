/*
 * Defines the Excel list of PC_HKM_MST rows: its file name, a sheet name from three words, nine
 * headers, nine widths and nine alignments. It also turns one entity into a row. Four header
 * labels are built from prefixID and translated words. The usage flag is mapped to a message ID in
 * the constructor and translated per row with the call's langCode.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.report;

import jp.co.zaltefen.trans.master.logic.report.ReportExcelDefineBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.entity.PC_HKM_MST;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * WICS補助科目マスタReport用クラス
 * 
 */
public class ConsolidatedSubMasterReportExcelDefine extends
		ReportExcelDefineBase {

	/**
	 * @see jp.co.zaltefen.trans.account.pc.common.ReportExcelDefine#getFileName()
	 */
	public String getFileName() {
		return "MPC0030";
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.common.ReportExcelDefine#getSheetName()
	 */
	public String getSheetName() {
		return getWord("C10051") + getWord("C00500") + getWord("C00545");// WICS科目コードマスタ一覧
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.common.ReportExcelDefine#getHeaderTexts()
	 */
	public String[] getHeaderTexts() {

		// StringEscapeUtils.unescapeJava turns Java escapes such as backslash-n into the real
		// character and returns null for null. The result is written back into prefixID, so each
		// call unescapes the stored text again.
		prefixID = StringEscapeUtils.unescapeJava(prefixID);
		// Falls back to "", because joining a null String would put the text "null" into the
		// label.
		String strPrefixID = prefixID != null ? prefixID : "";

		// Four labels are translated here and carry the prefix. The other five entries stay as
		// message IDs, so the array mixes IDs with finished text.
		String[] texts = { "C10233", "C10279", strPrefixID + getWord("C00174"),
				strPrefixID + getWord("C00518"),
				strPrefixID + getWord("C00548"),
				strPrefixID + getWord("C00160"), "C01264", "C00055", "C00261" };
		return texts;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.common.ReportExcelDefine#getColumnWidths()
	 */
	public short[] getColumnWidths() {
		// Index 0 keeps the value 0 because a new short array starts zeroed.
		short[] widths = new short[9];
		widths[1] = 10;
		widths[2] = 10;
		widths[3] = 30;
		widths[4] = 20;
		widths[5] = 30;
		widths[6] = 8;
		widths[7] = 10;
		widths[8] = 10;
		return widths;

	}

	// 補助科目使用
	private Map mapUkmKbn = new HashMap();

	/**
	 * コンストラクタ
	 */
	public ConsolidatedSubMasterReportExcelDefine() {

		// 補助科目使用
		mapUkmKbn.put(0, "C00412");
		mapUkmKbn.put(1, "C00006");
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.common.ReportExcelDefine#convertDataToList(java.lang.Object, java.lang.String)
	 */
	public List convertDataToList(Object dto, String langCode) {

		// The cast throws ClassCastException when dto is any other type.
		PC_HKM_MST entity = (PC_HKM_MST) dto;

		// Nine values in header order. UKM_KBN is looked up through Integer keys 0 and 1, and a
		// code missing from the map gives "".
		List list = new ArrayList();

		// 会社コード
		list.add(entity.getKAI_CODE());

		// 勘定科目コード
		list.add(entity.getKMK_CODE());

		// 補助科目コード
		list.add(entity.getHKM_CODE());

		// 補助科目名称
		list.add(entity.getHKM_NAME());

		// 略名
		list.add(entity.getHKM_NAME_S());

		// カナ名称
		list.add(entity.getHKM_NAME_K());

		// 補助科目使用
		list.add(getWord(entity.getUKM_KBN(), mapUkmKbn, langCode));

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
		// The six code and name columns are left-aligned, and the flag and date columns are
		// centered.
		Map<Integer, String> map = new LinkedHashMap<Integer, String>();
		map.put(0, "left");
		map.put(1, "left");
		map.put(2, "left");
		map.put(3, "left");
		map.put(4, "left");
		map.put(5, "left");
		map.put(6, "center");
		map.put(7, "center");
		map.put(8, "center");

		return map;

	}

}
