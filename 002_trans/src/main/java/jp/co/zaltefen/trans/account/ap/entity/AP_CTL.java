/*
 * Holds one row of the AP_CTL control table as a plain bean: a business ID, an invoice number, a
 * company code, billing and transfer dates, several phase start timestamps and audit fields, each
 * read and written through its own getter and setter. Two lookup methods turn the business ID into
 * fixed code strings, and each returns an empty string for IDs it does not list. toString joins
 * every field with "/" for debugging. toObjectArray returns the same fields, in the same order, as
 * a list in which only the current billing date and the transfer date become year-month-day
 * strings through DateUtil.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 請求掛率コントロールテーブル
 */
public class AP_CTL extends TransferBase {

	/** テーブル名 */
	public static final String TABLE = "AP_CTL";

	/** 業務ID SIN */
	public static final String CNT_AP_ID_SIN = "SIN";

	/** 業務ID GRN */
	public static final String CNT_AP_ID_GRN = "GRN";

	/** 業務ID GTJ */
	public static final String CNT_AP_ID_GTJ = "GTJ";

	/** 業務ID GKT */
	public static final String CNT_AP_ID_GKT = "GKT";

	/** 今回請求日 */
	private Date cNT_CUR_SIHA_DATE;

	/** 請求書ナンバー */
	private String cNT_UTK_NO;

	/** 業務ID */
	private String cNT_AP_ID;

	/** 会社コード */
	private String kAI_CODE;

	/** 前回請求日 */
	private Date cNT_BEF_SIHA_DATE;

	/** 今回振込日 */
	private Date cNT_FURI_DATE;

	/** 業務中開始時 */
	private Date cNT_STR_DATE;

	/** 業務中終了時 */
	private Date cNT_END_DATE;

	/** 編集時開始時(業務中) */
	private Date cNT_STR_INC_DATE;

	/** 編集時開始時(入力中) */
	private Date cNT_STR_HEN_DATE;

	/** 編集時開始時(確定時) */
	private Date cNT_STR_KAKUTEI_DATE;

	/** 編集時開始時(FB時) */
	private Date cNT_STR_FB_DATE;

	/** 編集時開始時(承認時) */
	private Date cNT_STR_AUT_DATE;

	/** 編集時開始時(終了時) */
	private Date cNT_STR_END_DATE;

	/** システム開始時間 */
	private Date sTR_DATE;

	/** システム終了時間 */
	private Date eND_DATE;

	/** 作成日 */
	private Date iNP_DATE;

	/** 修正日 */
	private Date uPD_DATE;

	/** プログラムID */
	private String pRG_ID;

	/** ユーザーID */
	private String uSR_ID;

	/** 編集時開始時(GS時) */
	private Date cNT_STR_GS_FB_DATE;

	/**
	 * @return 業務ID
	 */
	public String getCNT_AP_ID() {
		// The two lookup methods below both compare against this value without a null check, so it
		// must be set before they are called.
		return cNT_AP_ID;
	}

	/**
	 * @param cnt_ap_id 業務ID
	 */
	public void setCNT_AP_ID(String cnt_ap_id) {
		cNT_AP_ID = cnt_ap_id;
	}

	/**
	 * @return cNT_AP_ID業務の単語IDを表示
	 */
	public String getCntApIdWord() {
		// The constant is compared to the field, not the reverse, so a null business ID throws
		// NullPointerException here instead of reaching the fallback; for example, "GRN" skips the
		// first test and returns "C00555" from the second.
		if (cNT_AP_ID.equals(CNT_AP_ID_SIN)) {
			return "C01119";
		} else if (cNT_AP_ID.equals(CNT_AP_ID_GRN)) {
			return "C00555";
		} else if (cNT_AP_ID.equals(CNT_AP_ID_GTJ)) {
			return "C00380";
		}
		// Any ID with no branch above lands here, including the GKT constant, so callers get an
		// empty string rather than null.
		return "";
	}

	/**
	 * AP_DEN_DATの識別区分を取得
	 * @return 識別区分
	 */
	public String getIdSihaKbn() {

		// The branch set differs from getCntApIdWord: GKT is mapped here but SIN is not; for
		// example, "GTJ" fails the GRN test and returns "10".
		if (cNT_AP_ID.equals(CNT_AP_ID_GRN)) {
			return "00";
		} else if (cNT_AP_ID.equals(CNT_AP_ID_GTJ)) {
			return "10";
		} else if (cNT_AP_ID.equals(CNT_AP_ID_GKT)) {
			return "20";
		}

		// SIN and any unlisted ID fall through to an empty string, and a null ID has already
		// thrown at the first comparison.
		return "";
	}

	/**
	 * @return 請求書ナンバー
	 */
	public String getCNT_UTK_NO() {
		return cNT_UTK_NO;
	}

	/**
	 * @param cnt_utk_no 請求書ナンバー
	 */
	public void setCNT_UTK_NO(String cnt_utk_no) {
		cNT_UTK_NO = cnt_utk_no;
	}

	/**
	 * @return 今回請求日
	 */
	public Date getCNT_CUR_SIHA_DATE() {
		return cNT_CUR_SIHA_DATE;
	}

	/**
	 * @param cnt_cur_siha_date 今回請求日
	 */
	public void setCNT_CUR_SIHA_DATE(Date cnt_cur_siha_date) {
		cNT_CUR_SIHA_DATE = cnt_cur_siha_date;
	}

	/**
	 * @return 前回請求日
	 */
	public Date getCNT_BEF_SIHA_DATE() {
		return cNT_BEF_SIHA_DATE;
	}

	/**
	 * @param cnt_bef_siha_date 前回請求日
	 */
	public void setCNT_BEF_SIHA_DATE(Date cnt_bef_siha_date) {
		cNT_BEF_SIHA_DATE = cnt_bef_siha_date;
	}

	/**
	 * @return cNT_END_DATE
	 */
	public Date getCNT_END_DATE() {
		return cNT_END_DATE;
	}

	/**
	 * @param cnt_end_date cNT_END_DATE
	 */
	public void setCNT_END_DATE(Date cnt_end_date) {
		cNT_END_DATE = cnt_end_date;
	}

	/**
	 * @return 今回振込日
	 */
	public Date getCNT_FURI_DATE() {
		return cNT_FURI_DATE;
	}

	/**
	 * @param cnt_furi_date 今回振込日
	 */
	public void setCNT_FURI_DATE(Date cnt_furi_date) {
		cNT_FURI_DATE = cnt_furi_date;
	}

	/**
	 * @return cNT_STR_AUT_DATE
	 */
	public Date getCNT_STR_AUT_DATE() {
		return cNT_STR_AUT_DATE;
	}

	/**
	 * @param cnt_str_aut_date cNT_STR_AUT_DATE
	 */
	public void setCNT_STR_AUT_DATE(Date cnt_str_aut_date) {
		cNT_STR_AUT_DATE = cnt_str_aut_date;
	}

	/**
	 * @return cNT_STR_DATE
	 */
	public Date getCNT_STR_DATE() {
		return cNT_STR_DATE;
	}

	/**
	 * @param cnt_str_date cNT_STR_DATE
	 */
	public void setCNT_STR_DATE(Date cnt_str_date) {
		cNT_STR_DATE = cnt_str_date;
	}

	/**
	 * @return cNT_STR_END_DATE
	 */
	public Date getCNT_STR_END_DATE() {
		return cNT_STR_END_DATE;
	}

	/**
	 * @param cnt_str_end_date cNT_STR_END_DATE
	 */
	public void setCNT_STR_END_DATE(Date cnt_str_end_date) {
		cNT_STR_END_DATE = cnt_str_end_date;
	}

	/**
	 * @return cNT_STR_FB_DATE
	 */
	public Date getCNT_STR_FB_DATE() {
		return cNT_STR_FB_DATE;
	}

	/**
	 * @param cnt_str_fb_date cNT_STR_FB_DATE
	 */
	public void setCNT_STR_FB_DATE(Date cnt_str_fb_date) {
		cNT_STR_FB_DATE = cnt_str_fb_date;
	}

	/**
	 * @return cNT_STR_GS_FB_DATE
	 */
	public Date getCNT_STR_GS_FB_DATE() {
		return cNT_STR_GS_FB_DATE;
	}

	/**
	 * @param cnt_str_gs_fb_date cNT_STR_GS_FB_DATE
	 */
	public void setCNT_STR_GS_FB_DATE(Date cnt_str_gs_fb_date) {
		cNT_STR_GS_FB_DATE = cnt_str_gs_fb_date;
	}

	/**
	 * @return cNT_STR_HEN_DATE
	 */
	public Date getCNT_STR_HEN_DATE() {
		return cNT_STR_HEN_DATE;
	}

	/**
	 * @param cnt_str_hen_date cNT_STR_HEN_DATE
	 */
	public void setCNT_STR_HEN_DATE(Date cnt_str_hen_date) {
		cNT_STR_HEN_DATE = cnt_str_hen_date;
	}

	/**
	 * @return cNT_STR_INC_DATE
	 */
	public Date getCNT_STR_INC_DATE() {
		return cNT_STR_INC_DATE;
	}

	/**
	 * @param cnt_str_inc_date cNT_STR_INC_DATE
	 */
	public void setCNT_STR_INC_DATE(Date cnt_str_inc_date) {
		cNT_STR_INC_DATE = cnt_str_inc_date;
	}

	/**
	 * @return cNT_STR_KAKUTEI_DATE
	 */
	public Date getCNT_STR_KAKUTEI_DATE() {
		return cNT_STR_KAKUTEI_DATE;
	}

	/**
	 * @param cnt_str_kakutei_date cNT_STR_KAKUTEI_DATE
	 */
	public void setCNT_STR_KAKUTEI_DATE(Date cnt_str_kakutei_date) {
		cNT_STR_KAKUTEI_DATE = cnt_str_kakutei_date;
	}

	/**
	 * @return システム終了時間
	 */
	public Date getEND_DATE() {
		return eND_DATE;
	}

	/**
	 * @param end_date システム終了時間
	 */
	public void setEND_DATE(Date end_date) {
		eND_DATE = end_date;
	}

	/**
	 * @return 作成日
	 */
	public Date getINP_DATE() {
		return iNP_DATE;
	}

	/**
	 * @param inp_date 作成日
	 */
	public void setINP_DATE(Date inp_date) {
		iNP_DATE = inp_date;
	}

	/**
	 * @return 会社コード
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * @param kai_code 会社コード
	 */
	public void setKAI_CODE(String kai_code) {
		kAI_CODE = kai_code;
	}

	/**
	 * @return プログラムID
	 */
	public String getPRG_ID() {
		return pRG_ID;
	}

	/**
	 * @param prg_id プログラムID
	 */
	public void setPRG_ID(String prg_id) {
		pRG_ID = prg_id;
	}

	/**
	 * @return システム開始時間
	 */
	public Date getSTR_DATE() {
		return sTR_DATE;
	}

	/**
	 * @param str_date システム開始時間
	 */
	public void setSTR_DATE(Date str_date) {
		sTR_DATE = str_date;
	}

	/**
	 * @return 修正日
	 */
	public Date getUPD_DATE() {
		return uPD_DATE;
	}

	/**
	 * @param upd_date 修正日
	 */
	public void setUPD_DATE(Date upd_date) {
		uPD_DATE = upd_date;
	}

	/**
	 * @return ユーザーID
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * @param usr_id ユーザーID
	 */
	public void setUSR_ID(String usr_id) {
		uSR_ID = usr_id;
	}

	/**
	 * デバック用
	 * @return 各フィールド値を"/"区切りで連結した文字列
	 */
	@Override
	public String toString() {
		// Fields are appended in declaration order except that the GS-time start date comes last,
		// matching the order used by toObjectArray.
		StringBuffer buff = new StringBuffer("");
		// Null fields are written as the text "null" by append, so every one of the 21 slots is
		// always present and the separators keep fixed positions.
		buff.append("").append(cNT_CUR_SIHA_DATE);
		buff.append("/").append(cNT_UTK_NO);
		buff.append("/").append(cNT_AP_ID);
		buff.append("/").append(kAI_CODE);
		buff.append("/").append(cNT_BEF_SIHA_DATE);
		buff.append("/").append(cNT_FURI_DATE);
		buff.append("/").append(cNT_STR_DATE);
		buff.append("/").append(cNT_END_DATE);
		buff.append("/").append(cNT_STR_INC_DATE);
		buff.append("/").append(cNT_STR_HEN_DATE);
		buff.append("/").append(cNT_STR_KAKUTEI_DATE);
		buff.append("/").append(cNT_STR_FB_DATE);
		buff.append("/").append(cNT_STR_AUT_DATE);
		buff.append("/").append(cNT_STR_END_DATE);
		buff.append("/").append(sTR_DATE);
		buff.append("/").append(eND_DATE);
		buff.append("/").append(iNP_DATE);
		buff.append("/").append(uPD_DATE);
		buff.append("/").append(pRG_ID);
		buff.append("/").append(uSR_ID);
		buff.append("/").append(cNT_STR_GS_FB_DATE);
		buff.append("");
		return buff.toString();
	}

	/**
	 * 請求掛率コントロールテーブルの値をオブジェクト配列として取得
	 * @return フィールド値のリスト
	 */
	public List<Object> toObjectArray() {
		// The list always holds 21 entries in the toString order, so anyone who reads it by
		// position depends on that order staying the same.
		List<Object> list = new ArrayList<Object>();

		// The current billing date is passed through DateUtil.toYMDString, so this entry is
		// whatever that helper returns, not a Date object.
		list.add(DateUtil.toYMDString(cNT_CUR_SIHA_DATE));
		list.add(cNT_UTK_NO);
		list.add(cNT_AP_ID);
		list.add(kAI_CODE);
		// Unlike the current billing date just above it, the previous billing date is added as the
		// raw Date object with no formatting.
		list.add(cNT_BEF_SIHA_DATE);
		// The transfer date is the second and last field run through toYMDString; all the other
		// date fields below go in as Date objects.
		list.add(DateUtil.toYMDString(cNT_FURI_DATE));
		list.add(cNT_STR_DATE);
		list.add(cNT_END_DATE);
		list.add(cNT_STR_INC_DATE);
		list.add(cNT_STR_HEN_DATE);
		list.add(cNT_STR_KAKUTEI_DATE);
		list.add(cNT_STR_FB_DATE);
		list.add(cNT_STR_AUT_DATE);
		list.add(cNT_STR_END_DATE);
		list.add(sTR_DATE);
		list.add(eND_DATE);
		list.add(iNP_DATE);
		list.add(uPD_DATE);
		list.add(pRG_ID);
		list.add(uSR_ID);
		// The GS-time start date is placed last, after the audit fields, following the same order
		// as toString rather than grouping it with the other phase start dates.
		list.add(cNT_STR_GS_FB_DATE);

		// A new ArrayList is built on each call, so changes the caller makes to it do not affect
		// this entity's fields.
		return list;
	}
}
