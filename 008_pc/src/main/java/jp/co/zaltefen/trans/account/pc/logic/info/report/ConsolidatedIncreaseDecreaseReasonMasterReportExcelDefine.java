/*
 * Builds the Excel list of increase/decrease reason master records (PC_RNZ_MST) with seven
 * columns. getSheetName looks up its words with the inherited langCode field, while
 * convertDataToList receives the language as an argument on each call. Every row value is copied
 * straight from a getter in header order. The width array also has seven entries, and the first,
 * company code, has width 0.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.report;

import jp.co.zaltefen.trans.master.logic.report.ReportExcelDefineBase;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_RNZ_MST;

/**
 * 連結増減理由マスターのExcel設定用クラス
 * 
 */
public class ConsolidatedIncreaseDecreaseReasonMasterReportExcelDefine extends ReportExcelDefineBase {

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
		return ("MPC0140");
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#getSheetName()
	 */
	public String getSheetName() {

		// The inherited langCode field is passed here, so the sheet name follows whatever language
		// that field holds at call time.
		String strMasterName = getWord("C10284", langCode);
		String strListName = getWord("C00545", langCode);
		// シート名
		return strMasterName + strListName;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#getHeaderTexts()
	 */
	public String[] getHeaderTexts() {
		// ヘッダ情報の配列を返す
		return new String[] { "", // 会社コード
			"C10084", // 増減理由コード
			"C10089", // 増減理由名
			"C10088", // 増減理由名(略称）
			"C10087", // 増減理由（カナ）
			"C00055", // 開始日
			"C00261" // 終了日
		};
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#getColumnWidths()
	 */
	public short[] getColumnWidths() {
		// カラム幅情報配列を返す
		return new short[] { 0, 15, 30, 20, 30, 10, 10 };
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#convertDataToList(java.lang.Object,
	 *      java.lang.String)
	 */
	public List convertDataToList(Object dto, String langCode) {

		// 変換後インスタンス
		List list = new ArrayList();

		// The caller must pass a PC_RNZ_MST, or the cast throws ClassCastException.
		PC_RNZ_MST rnzmst = (PC_RNZ_MST) dto;

		// The seven values match the header order: company, reason code, name, short name, kana,
		// start date, end date.
		list.add(rnzmst.getKAI_CODE()); // 会社コード
		list.add(rnzmst.getRNZ_RNZ_CODE()); // 増減理由コード
		list.add(rnzmst.getRNZ_RNZ_NAME()); // 増減理由名
		list.add(rnzmst.getRNZ_RNZ_NAME_S()); // 増減理由名(略称）
		list.add(rnzmst.getRNZ_RNZ_NAME_K()); // 増減理由（カナ）
		// The validity dates come last, as in the header.
		list.add(rnzmst.getSTR_DATE()); // 開始日
		list.add(rnzmst.getEND_DATE()); // 終了日

		return list;
	}

}
