/*
 * Builds the Excel list of account conversion master records (PC_KHN_MST) with seventeen columns.
 * The constructor reads two flags to decide whether the sub-account and breakdown code and
 * short-name columns get widths 10 and 20 or width 0, and it stores the two supplied labels.
 * getHeaderTexts turns those labels into captions for columns 3 to 6, and getColumnWidths places
 * the four computed widths at the same positions. convertDataToList copies seventeen values in
 * header order, so the constructor must run before the headers and widths are read.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.report;

import jp.co.zaltefen.trans.master.logic.report.ReportExcelDefineBase;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_KHN_MST;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 連結科目換算マスターのExcel設定用クラス
 * 
 */
public class ConsolidatedItemConversionMasterReportExcelDefine extends ReportExcelDefineBase {

	/** CMP_HKM_KBN */
	private short CMP_HKM_KBN;

	/** CMP_UKM_KBN */
	private short CMP_UKM_KBN;

	/** CMP_UKM_NAME */
	private short CMP_UKM_NAME;

	/** CMP_HKM_NAME */
	private short CMP_HKM_NAME;

	/**
	 * Per instance, set by this instance's constructor call.
	 */
	private String strCMP_UKM_NAME = "";

	/**
	 * Per instance, set by this instance's constructor call.
	 */
	private String strCMP_HKM_NAME = "";

	/** カラム名(補助コード) */
	private String columnNamehkmCode;

	/** カラム名(補助略称) */
	private String columnNamehkmNameS;

	/** カラム名(内訳コード) */
	private String columnNameukmCode;

	/** カラム名(内訳略称) */
	private String columnNameukmNameS;

	/**
	 * コンストラクタ
	 * 
	 * @param pC_CMP_HKM_NAME PC_CMP_HKM_NAME
	 * @param pC_CMP_HKM_KBN PC_CMP_HKM_KBN
	 * @param pC_CMP_UKM_NAME PC_CMP_UKM_NAME
	 * @param pC_CMP_UKM_KBN PC_CMP_UKM_KBN
	 */
	public ConsolidatedItemConversionMasterReportExcelDefine(String pC_CMP_HKM_NAME, String pC_CMP_HKM_KBN,
		String pC_CMP_UKM_NAME, String pC_CMP_UKM_KBN) {

		// 補助
		if (pC_CMP_HKM_KBN.equals("0")) {
			// A flag of "0" sets width 0 for both the sub-account code and short-name columns.
			CMP_HKM_KBN = 0;
			CMP_HKM_NAME = 0;
		} else if (pC_CMP_HKM_KBN.equals("")) {
			// An empty flag is treated like "0". A null flag throws NullPointerException at
			// equals.
			CMP_HKM_KBN = 0;
			CMP_HKM_NAME = 0;
		} else {
			// Any other flag value, for example "1", gives width 10 to the code column and 20 to
			// the short-name column.
			CMP_HKM_KBN = 10;
			CMP_HKM_NAME = 20;
		}

		// 内訳
		if (pC_CMP_UKM_KBN.equals("0")) {
			// Breakdown columns follow the same rule: "0" gives width 0.
			CMP_UKM_KBN = 0;
			CMP_UKM_NAME = 0;
		} else if (pC_CMP_UKM_KBN.equals("")) {
			// An empty breakdown flag also gives width 0; a null flag throws at equals.
			CMP_UKM_KBN = 0;
			CMP_UKM_NAME = 0;
		} else {
			// Any other breakdown flag gives widths 10 and 20.
			CMP_UKM_KBN = 10;
			CMP_UKM_NAME = 20;
		}

		// Both labels pass through Util.avoidNull before storage; getHeaderTexts later puts them
		// in front of word suffixes.
		strCMP_HKM_NAME = Util.avoidNull(pC_CMP_HKM_NAME);
		strCMP_UKM_NAME = Util.avoidNull(pC_CMP_UKM_NAME);
	}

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
		return ("MPC0070");
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#getSheetName()
	 */
	public String getSheetName() {

		// The sheet name is this master word followed by the list word.
		String strMasterName = getWord("C02498");

		String strListName = getWord("C00545");

		return strMasterName + strListName;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#getHeaderTexts()
	 */
	public String[] getHeaderTexts() {
		// カラム名を設定する
		columnNamehkmCode = strCMP_HKM_NAME + getWord("C00174");
		// Captions are rebuilt on every call and kept in fields. For example, label "Dept" gives
		// "Dept" + getWord("C00548"). These columns stay in the header even when the constructor
		// set their widths to 0.
		columnNamehkmNameS = strCMP_HKM_NAME + getWord("C00548");
		columnNameukmCode = strCMP_UKM_NAME + getWord("C00174");
		columnNameukmNameS = strCMP_UKM_NAME + getWord("C00548");
		// ヘッダ情報の配列を返す
		return new String[] { "", // 会社コード
							"C10279", // 科目コード
							"C10282", // 科目略称
							columnNamehkmCode, // 補助コード
							columnNamehkmNameS, // 補助略称
							columnNameukmCode, // 内訳コード
							columnNameukmNameS, // 内訳略称
							"C00596",
							"C00686",
							"C02429",
							"C02430",
							"C02431",
							"C02432",
							"C02433",
							"C02434",
							"C00055", // 開始日
							"C00261" // 終了日
		};
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#getColumnWidths()
	 */
	public short[] getColumnWidths() {
		// カラム幅情報配列を返す

		return new short[] { 0, 10, 20, CMP_HKM_KBN, CMP_HKM_NAME, CMP_UKM_KBN, CMP_UKM_NAME, 10, 20, 10, 20, 10, 20,
				10, 20, 10, 10 };
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.info.report.ReportExcelDefineBase#convertDataToList(java.lang.Object,
	 *      java.lang.String)
	 */
	public List convertDataToList(Object dto, String langCode) {
		// 変換後インスタンス
		List list = new ArrayList();

		// The caller must pass a PC_KHN_MST, or the cast throws ClassCastException.
		PC_KHN_MST command = (PC_KHN_MST) dto;
		list.add(command.getKAI_CODE()); // 会社コード
		list.add(command.getKHN_KMK_CODE()); // 科目コード
		list.add(command.getKHN_KMK_NAME_S()); // 科目略称
		list.add(command.getKHN_HKM_CODE()); // 補助科目コード
		list.add(command.getKHN_HKM_NAME_S()); // 補助略称
		list.add(command.getKHN_UKM_CODE()); // 内訳コード
		list.add(command.getKHN_UKM_NAME_S()); // 内訳略称
		// Columns 7 to 14 describe the converted side: company code, DEP_NAME_S, account code and
		// short name, sub-account code and short name, breakdown code and short name. They are
		// listed in the order of header codes C00596 to C02434.
		list.add(command.getKHN_KAI_CODE());

		list.add(command.getDEP_NAME_S());
		list.add(command.getKMK_CODE());

		list.add(command.getKMK_NAME_S());
		list.add(command.getHKM_CODE());

		list.add(command.getHKM_NAME_S());
		list.add(command.getUKM_CODE());
		list.add(command.getUKM_NAME_S());

		// The dates end the row as columns 15 and 16, giving seventeen values to match the
		// seventeen widths.
		list.add(command.getSTR_DATE()); // 開始日
		list.add(command.getEND_DATE()); // 終了日

		return list;
	}

}
