/*
 * Defines the Excel list of PC_KMK_TK_MST rows: its file name, a sheet name from three translated
 * words, seven header IDs and seven widths. It also turns one entity into a row of seven plain
 * values in header order. No column is translated or looked up in a map. convertDataCellStyle is
 * not overridden, so the base method returns null for styles.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.report;

import jp.co.zaltefen.trans.master.logic.report.ReportExcelDefineBase;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_KMK_TK_MST;

/**
 * WICS名称マスタReport用クラス
 * 
 */
public class ConsolidatedItemSystemNameMasterReportExcelDefine extends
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
		return "MPC0060";
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.common.ReportExcelDefine#getSheetName()
	 */
	public String getSheetName() {

		// These words come from the one-argument getWord, which uses the langCode field. They are
		// joined without trimming.
		String strConsolidatedItemSystemName = getWord("C10072"); // WICS 勘定科目名
		String strMasterName = getWord("C00500");// マスタ
		String strListName = getWord("C00545");// 一覧

		return strConsolidatedItemSystemName + strMasterName + strListName;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.common.ReportExcelDefine#getHeaderTexts()
	 */
	public String[] getHeaderTexts() {
		String[] texts = { "C10233", "C10069", "C10072", "C10071", "C10070",
				"C00055", "C00261" };
		return texts;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.common.ReportExcelDefine#getColumnWidths()
	 */
	public short[] getColumnWidths() {
		// Index 0 keeps the value 0 because a new short array starts zeroed.
		short[] widths = new short[7];
		widths[1] = 15;
		widths[2] = 30;
		widths[3] = 20;
		widths[4] = 30;
		widths[5] = 10;
		widths[6] = 10;
		return widths;

	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.common.ReportExcelDefine#convertDataToList(java.lang.Object, java.lang.String)
	 */
	public List convertDataToList(Object dto, String langCode) {

		// The cast throws ClassCastException when dto is any other type.
		PC_KMK_TK_MST entity = (PC_KMK_TK_MST) dto;

		// The langCode parameter is not used here, since every value is copied from the entity as
		// it is.
		List<Object> list = new ArrayList<Object>();

		// 会社コード
		list.add(entity.getKAI_CODE());

		// 基本科目コード
		list.add(entity.getKMT_CODE());

		// 基本科目名
		list.add(entity.getKMT_NAME());

		// 略名
		list.add(entity.getKMT_NAME_S());

		// カナ名称
		list.add(entity.getKMT_NAME_K());

		// 開始年月日
		list.add(entity.getSTR_DATE());

		// 終了年月日
		list.add(entity.getEND_DATE());

		return list;
	}

}
