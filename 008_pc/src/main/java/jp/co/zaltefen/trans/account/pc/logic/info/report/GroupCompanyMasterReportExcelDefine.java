/*
 * Defines the Excel list of PC_BMN_MST rows. The constructor reads three flags that set the widths
 * of columns 6 to 8, then builds three lookup maps. SegmentDivision holds words already translated
 * with the constructor's language. DepKbn and InpKbn hold message IDs that are translated for each
 * row with convertDataToList's langCode. getSheetName uses the langCode field, which the
 * constructor does not set.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.report;

import jp.co.zaltefen.trans.master.logic.report.ReportExcelDefineBase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.entity.PC_BMN_MST;

/**
 * 部門マスタReport用クラス
 * 
 */
public class GroupCompanyMasterReportExcelDefine extends ReportExcelDefineBase {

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
		return "MPC0160";
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.common.ReportExcelDefine#getSheetName()
	 */
	public String getSheetName() {
		// The two-argument getWord is given the langCode field, which stays "ja" unless
		// setLangCode was called. The constructor's langCode parameter does not change the field.
		String strMasterName = getWord("C10152", langCode).trim();// 企業マスタ
		String strListName = getWord("C00545", langCode).trim();// 一覧

		return strMasterName + strListName;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.common.ReportExcelDefine#getHeaderTexts()
	 */
	public String[] getHeaderTexts() {
		String[] texts = { "C10058", "C10063", "C10062", "C10061", "C10064",
				"C10100", "C10009", "C10010", "C10011", "C10076", "C10080",
				"C00055", "C00261" };
		return texts;
	}

	public short[] getColumnWidths() {
		// kbn1 to kbn3 fill positions 6 to 8. They are read when this method runs, after the
		// constructor has set them. For example, strKnrKbn2 "1" puts 12 at position 7.
		return new short[] { 10, 30, 20, 30, 12, 8, kbn1, kbn2, kbn3, 12, 30,
				10, 10 };

	}

	/**
	 * Each of these starts at 0 from its initializer. The constructor body then sets it to 0 or
	 * 12.
	 */
	private short kbn1 = 0;

	private short kbn2 = 0;

	private short kbn3 = 0;

	// セグメント区分
	private Map<Integer, String> SegmentDivision;

	// 管理区分
	private Map<Integer, String> DepKbn;

	// 入力区分
	private Map<Integer, String> InpKbn;

	/**
	 * @param strKnrKbn1
	 * @param strKnrKbn2
	 * @param strKnrKbn3
	 * @param langCode
	 */
	public GroupCompanyMasterReportExcelDefine(String strKnrKbn1,
			String strKnrKbn2, String strKnrKbn3, String langCode) {

		// 採用区分：無
		if (strKnrKbn1.equals("0")) {
			// Only the exact string "0" gives width 0. Any other text, including "", gives 12, and
			// a null argument throws NullPointerException at equals.
			kbn1 = 0;
		} else {
			kbn1 = 12;
		}

		// 採用区分：無
		if (strKnrKbn2.equals("0")) {
			kbn2 = 0;
		} else {
			kbn2 = 12;
		}

		// 採用区分：無
		if (strKnrKbn3.equals("0")) {
			kbn3 = 0;
		} else {
			kbn3 = 12;
		}
		// Called last, so all three maps exist before any row is converted.
		setMapValues(langCode);
	}

	/**
	 * Mapに名称登録
	 * 
	 * @param langCode
	 */
	private void setMapValues(String langCode) {
		// 管理区分
		DepKbn = new LinkedHashMap<Integer, String>();
		// 未使用
		DepKbn.put(0, "C10113");
		DepKbn.put(1, "C00255");
		// 入力区分
		InpKbn = new LinkedHashMap<Integer, String>();
		// 入力不可
		InpKbn.put(0, "C10310");
		// 入力可
		InpKbn.put(1, "C10311");
		// セグメント区分
		SegmentDivision = new LinkedHashMap<Integer, String>();
		// 無し
		SegmentDivision.put(0, getWord("C00282", langCode));
		// 使用
		SegmentDivision.put(1, getWord("C00467", langCode));
		// 共通部門
		SegmentDivision.put(2, getWord("C00408", langCode));
		// 事業部
		SegmentDivision.put(3, getWord("C01025", langCode)
				+ getWord("C00127", langCode));
		// 部門
		SegmentDivision.put(4, getWord("C01027", langCode)
				+ getWord("C00127", langCode));
		// 工場
		SegmentDivision.put(5, getWord("C01029", langCode)
				+ getWord("C00127", langCode));
		// 課所
		SegmentDivision.put(6, getWord("C01031", langCode)
				+ getWord("C00127", langCode));
		// PJ
		SegmentDivision.put(7, getWord("C01033", langCode)
				+ getWord("C00127", langCode));
		// スケジュール
		SegmentDivision.put(8, getWord("C01035", langCode)
				+ getWord("C00127", langCode));
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.common.ReportExcelDefine#convertDataToList(java.lang.Object, java.lang.String)
	 */
	public List convertDataToList(Object dto, String langCode) {

		// The cast throws ClassCastException when dto is any other type.
		PC_BMN_MST entity = (PC_BMN_MST) dto;
		
		// The list holds the name, flag and segment columns up to the end date, then adds entry
		// date, update date, program ID and user ID. A DepKbn or InpKbn code with no entry gives a
		// null ID and so "". A segment code missing from SegmentDivision adds null, because no
		// getWord wraps that lookup.
		List<Object> list = new ArrayList<Object>();

		// 部門コード
		list.add(entity.getDEP_CODE());

		// 部門名
		list.add(entity.getDEP_NAME());

		// 略名
		list.add(entity.getDEP_NAME_S());

		// カナ名称
		list.add(entity.getDEP_NAME_K());

		// 管理区分
		list.add(getWord(DepKbn.get(entity.getDEP_KBN()), langCode));

		// 入力区分
		list.add(getWord(InpKbn.get(entity.getINP_KBN()), langCode));

		// 会社内セグメント１
		list.add(SegmentDivision.get(entity.getHSN_SGM_KBN_1()));

		// 会社内セグメント２
		list.add(SegmentDivision.get(entity.getHSN_SGM_KBN_2()));

		// 会社内セグメント３
		list.add(SegmentDivision.get(entity.getHSN_SGM_KBN_3()));

		// ＰＣ取引先コード
		list.add(entity.getPC_TRI_CODE());

		// ＰＣ取引先名称
		list.add(entity.getPC_TRI_NAME());

		// 開始年月日
		list.add(entity.getSTR_DATE());

		// 終了年月日
		list.add(entity.getEND_DATE());

		// 登録日付
		list.add(entity.getINP_DATE());

		// 更新日付
		list.add(entity.getUPD_DATE());

		// プログラムID
		list.add(entity.getPRG_ID());

		// 更新者
		list.add(entity.getUSR_ID());

		return list;
	}

	/**
	 * データセルに適応させるスタイル
	 * 
	 * @see jp.co.zaltefen.trans.account.pc.common.ReportExcelDefine#convertDataCellStyle
	 */
	public Map convertDataCellStyle() {
		// Codes, names and trading partner fields are left-aligned. Flags, segments and dates are
		// centered.
		Map<Integer, String> map = new LinkedHashMap<Integer, String>();
		map.put(0, "left");
		map.put(1, "left");
		map.put(2, "left");
		map.put(3, "left");
		map.put(4, "center");
		map.put(5, "center");
		map.put(6, "center");
		map.put(7, "center");
		map.put(8, "center");
		map.put(9, "left");
		map.put(10, "left");
		map.put(11, "left");
		map.put(12, "center");
		map.put(13, "center");
		return map;

	}

}
