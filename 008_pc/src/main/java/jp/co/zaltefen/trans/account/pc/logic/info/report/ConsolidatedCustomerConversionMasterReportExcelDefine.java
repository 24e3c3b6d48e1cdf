/*
 * Builds the Excel list of customer conversion master records (PC_THN_MST2) with nine columns.
 * Each row pairs a company and customer with the other company and customer it converts to,
 * followed by the validity dates. No flag mapping takes place: every value is copied from its
 * getter straight into the row in header order. The width array has nine entries to match.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.report;

import jp.co.zaltefen.trans.master.logic.report.ReportExcelDefineBase;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_THN_MST2;

/**
 * 連結取引先変換マスターのExcel設定用クラス
 * 
 * 
 */
public class ConsolidatedCustomerConversionMasterReportExcelDefine extends ReportExcelDefineBase {

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#getFileName()
	 */
	public String getFileName() {
		// テンプレートファイル名を返す
		return ("MPC0090");
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#getSheetName()
	 */
	public String getSheetName() {
		// シート名
		return getWord("C10077") + getWord("C00500") + getWord("C00545");
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#getHeaderTexts()
	 */
	public String[] getHeaderTexts() {
		// ヘッダ情報の配列を返す
		return new String[] { "C10233", // 会社コード
									"C10076", // 取引先コード
									"C10079", // 取引先略称
									"C00596", // (他)会社コード
									"C00686", // (他)会社略称
									"C02436", // (他)取引先コード
									"C02437", // (他)取引先略称
									"C00055", // 開始日
									"C00261" // 終了日
		};
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#getColumnWidths()
	 */
	public short[] getColumnWidths() {
		// カラム幅情報配列を返す
		return new short[] { 0, 12, 20, 10, 20, 12, 30, 10, 10 };
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#convertDataToList(java.lang.Object,
	 *      java.lang.String)
	 */
	public List convertDataToList(Object dto, String langCode) {

		// The caller must pass a PC_THN_MST2, or the cast throws ClassCastException.
		PC_THN_MST2 masterData = (PC_THN_MST2) dto;

		// 変換後インスタンス
		List list = new ArrayList();

		// The first three values are the own company code, customer code and customer short name.
		list.add(masterData.getKAI_CODE()); // 会社コード
		list.add(masterData.getTRI_CODE()); // 取引先コード
		// Column three takes getTHN_TRI_NAME_S. Keep each getter in the position of its header
		// entry when editing this order.
		list.add(masterData.getTHN_TRI_NAME_S()); // 取引先略称

		// The other company's code and short name fill columns four and five, matching header
		// codes C00596 and C00686.
		list.add(masterData.getTHN_KAI_CODE()); // (他)会社コード
		list.add(masterData.getTHN_KAI_NAME_S()); // (他)会社略称

		// Columns six and seven hold the other customer's code and short name, matching C02436 and
		// C02437.
		list.add(masterData.getTHN_TRI_CODE()); // (他)取引先コード
		list.add(masterData.getTRI_NAME_S()); // (他)取引先略称

		// The dates close the row as columns eight and nine, matching the last two header codes.
		list.add(masterData.getSTR_DATE()); // 開始日
		list.add(masterData.getEND_DATE()); // 終了日

		return list;
	}

}
