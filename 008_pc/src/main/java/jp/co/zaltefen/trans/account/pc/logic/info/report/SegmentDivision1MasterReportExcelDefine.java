/*
 * Defines the Excel list of PC_SET1_MST rows: its file name, a sheet name from three translated
 * words, seven headers and seven widths. It also turns one entity into a row of seven plain values
 * in header order. Four header labels join the unescaped prefixID with translated words. No style
 * map is defined, so the base method returns null.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.report;

import jp.co.zaltefen.trans.master.logic.report.ReportExcelDefineBase;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_SET1_MST;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * セグメント１マスタReport用クラス
 * 
 */
public class SegmentDivision1MasterReportExcelDefine extends
		ReportExcelDefineBase {

	/**
	 * getFileName
	 * 
	 * @see jp.co.zaltefen.trans.account.pc.common.ReportExcelDefine#getFileName()
	 */
	public String getFileName() {
		return "MPC0100";
	}

	/**
	 * getSheetName
	 * 
	 * @see jp.co.zaltefen.trans.account.pc.common.ReportExcelDefine#getSheetName()
	 */
	public String getSheetName() {
		// The one-argument getWord uses the langCode field for all three words.
		return getWord("C10009") + getWord("C00500") + getWord("C00545");// セグメント１マスタ一覧
	}

	/**
	 * getHeaderTexts
	 * 
	 * @see jp.co.zaltefen.trans.account.pc.common.ReportExcelDefine#getHeaderTexts()
	 */
	public String[] getHeaderTexts() {

		// unescapeJava returns null for null and turns escapes such as backslash-n into the real
		// character. Writing the result back means each call unescapes the stored text again.
		prefixID = StringEscapeUtils.unescapeJava(prefixID);

		// "" stands in for null, so the joins below never insert the text "null".
		String strPrefixID = prefixID != null ? prefixID : "";

		// The first entry and the last two stay as message IDs. The four middle labels are
		// translated and prefixed.
		String[] texts = { "C10233",
				strPrefixID + getWord("C00174"),
				strPrefixID + getWord("C00518"),
				strPrefixID + getWord("C00548"),
				strPrefixID + getWord("C00160"), "C00055", "C00261" };
		return texts;
	}

	/**
	 * getColumnWidths
	 * 
	 * @see jp.co.zaltefen.trans.account.pc.common.ReportExcelDefine#getColumnWidths()
	 */
	public short[] getColumnWidths() {
		// Index 0 keeps the value 0 because a new short array starts zeroed.
		short[] widths = new short[7];
		widths[1] = 20;
		widths[2] = 30;
		widths[3] = 20;
		widths[4] = 40;
		widths[5] = 10;
		widths[6] = 10;
		return widths;
	}

	/**
	 * convertDataToList
	 * 
	 * @see jp.co.zaltefen.trans.account.pc.common.ReportExcelDefine#convertDataToList(java.lang.Object, java.lang.String)
	 */
	public List convertDataToList(Object dto, String langCode) {

		// The cast throws ClassCastException when dto is any other type.
		PC_SET1_MST entity = (PC_SET1_MST) dto;

		// The langCode parameter is not used, since each value is copied from the entity as it is.
		List list = new ArrayList();

		// 会社コード
		list.add(entity.getKAI_CODE());

		// 管理コード
		list.add(entity.getKNR_CODE_1());

		// 管理名称
		list.add(entity.getKNR_NAME_1());

		// 略名
		list.add(entity.getKNR_NAME_S_1());

		// カナ名称
		list.add(entity.getKNR_NAME_K_1());

		// 開始年月日
		list.add(entity.getSTR_DATE());

		// 終了年月日
		list.add(entity.getEND_DATE());

		return list;
	}

}
