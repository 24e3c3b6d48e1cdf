/*
 * Describes the Excel list of breakdown master records (PC_UKM_MST), with nine columns from
 * company code to end date. getHeaderTexts reads the inherited prefixID field. When prefixID is
 * set, it holds two labels separated by a comma, and these replace the default word codes for the
 * sub-code and four breakdown headers. convertDataToList copies each getter straight into the row,
 * in the same order as the headers and widths.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.report;

import jp.co.zaltefen.trans.master.logic.report.ReportExcelDefineBase;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_UKM_MST;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * 連結内訳マスターのExcel設定用クラス
 * 
 */
public class ConsolidatedBreakDownMasterReportExcelDefine extends ReportExcelDefineBase {

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#getFileName()
	 */
	public String getFileName() {
		// テンプレートファイル名を返す
		return ("MPC0040");
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#getSheetName()
	 */
	public String getSheetName() {
		// シート名
		return getWord("C10073") + getWord("C00500") + getWord("C00545");
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#getHeaderTexts()
	 */
	public String[] getHeaderTexts() {

		// Empty defaults make every ternary below fall back to its fixed word code when prefixID
		// is null.
		String hkmName = "";
		String ukmName = "";

		// ヘッダ情報
		if (prefixID != null) {
			// Java escapes are unescaped, and the result is written back to prefixID, so the field
			// stays changed for later calls. For example, "Sub,Bkd" yields hkmName "Sub" and
			// ukmName "Bkd", while "Sub," leaves ukmName empty. The field must contain a comma:
			// without one, indexOf returns -1 and substring(0, -1) throws
			// StringIndexOutOfBoundsException.
			prefixID = StringEscapeUtils.unescapeJava(prefixID);
			hkmName = prefixID.substring(0, prefixID.indexOf(','));
			ukmName = prefixID.substring(prefixID.indexOf(',') + 1);
		}

		// Each labelled entry is built from label text plus a word suffix. For example, hkmName
		// "Sub" gives "Sub" + getWord("C00174") instead of the code C10292.
		return new String[] { "C10233", // 会社コード
							"C10279", // 科目コード
							hkmName.equals("") ? "C10292" : hkmName + getWord("C00174"),// 補助コード
							ukmName.equals("") ? "C10287" : ukmName + getWord("C00174"),// 内訳コード
							ukmName.equals("") ? "C10290" : ukmName + getWord("C00518"),// 内訳摘要
							ukmName.equals("") ? "C10291" : ukmName + getWord("C00548"),// 内訳略称
							ukmName.equals("") ? "C10289" : ukmName + getWord("C00160"), // 内訳カナ
							"C00055", // 開始日
							"C00261" // 終了日
		};
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#getColumnWidths()
	 */
	public short[] getColumnWidths() {
		// カラム幅情報配列を返す
		return new short[] { 0, 10, 10, 10, 30, 20, 30, 10, 10 };
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#convertDataToList(java.lang.Object,
	 *      java.lang.String)
	 */
	public List convertDataToList(Object dto, String langCode) {
		// 変換後インスタンス
		List list = new ArrayList();

		// The cast requires a PC_UKM_MST. The nine values follow the header order exactly.
		PC_UKM_MST masterData = (PC_UKM_MST) dto;

		list.add(masterData.getKAI_CODE()); // 会社コード
		list.add(masterData.getKMK_CODE()); // 科目コード
		list.add(masterData.getHKM_CODE()); // 補助コード
		list.add(masterData.getUKM_CODE()); // 内訳コード
		list.add(masterData.getUKM_NAME()); // 内訳摘要
		list.add(masterData.getUKM_NAME_S()); // 内訳略称
		list.add(masterData.getUKM_NAME_K()); // 内訳カナ
		list.add(masterData.getSTR_DATE()); // 開始日
		list.add(masterData.getEND_DATE()); // 終了日

		return list;
	}
}
