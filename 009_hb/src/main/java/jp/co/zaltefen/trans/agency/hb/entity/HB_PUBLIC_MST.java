/*
 * Holds one row of company-level account codes and auto-posting flags, keyed by company code, as a
 * plain mutable bean with 26 private fields. Each getter and setter reads or writes a single field
 * with no checks, so any value, including null, is accepted. toString and toObjectArray walk the
 * same 26 fields in the same declaration order. The string form joins them with slashes, and the
 * list form returns them as positional values. Because both methods depend on that order, a new
 * field has to be added at the same position in both methods.
 */
package jp.co.zaltefen.trans.agency.hb.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 会計マスター
 */
public class HB_PUBLIC_MST implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "HB_PUBLIC_MST";

	/** 会社コード */
	private String KAI_CODE;

	/** 立替払科目コード */
	private String PAY_KMK_CODE;

	/** 立替払補助科目コード */
	private String PAY_HKM_CODE;

	/** 立替払内訳科目コード */
	private String PAY_UKM_CODE;

	/** 預り科目コード */
	private String PRO_KMK_CODE;

	/** 預り補助科目コード */
	private String PRO_HKM_CODE;

	/** 預り内訳科目コード */
	private String PRO_UKM_CODE;

	/** 支払科目コード */
	private String DEC_AP_KMK_CODE;

	/** 支払補助科目コード */
	private String DEC_AP_HKM_CODE;

	/** 支払内訳科目コード */
	private String DEC_AP_UKM_CODE;

	/** 売掛科目コード */
	private String DEC_AR_KMK_CODE;

	/** 売掛補助科目コード */
	private String DEC_AR_HKM_CODE;

	/** 売掛内訳科目コード */
	private String DEC_AR_UMK_CODE;

	/** 自動起票支払部門1 */
	private Integer AUTO_KNR_FLG_1;

	/** 自動起票支払部門2 */
	private Integer AUTO_KNR_FLG_2;

	/** 自動起票支払部門3 */
	private Integer AUTO_KNR_FLG_3;

	/** 自動起票立替払部門1 */
	private Integer AUTO_KNR_FLG_4;

	/** 自動起票立替払部門2 */
	private Integer AUTO_KNR_FLG_5;

	/** 自動起票立替払部門3 */
	private Integer AUTO_KNR_FLG_6;

	/** 自動起票金額1 */
	private Integer AUTO_HM_FLG_1;

	/** 自動起票金額2 */
	private Integer AUTO_HM_FLG_2;

	/** 自動起票金額3 */
	private Integer AUTO_HM_FLG_3;

	/** 登録日時 */
	private Date INP_DATE;

	/** 更新日時 */
	private Date UPD_DATE;

	/** プログラムID */
	private String PRG_ID;

	/** ユーザーID */
	private String USR_ID;

	/**
	 * @return AUTO_HM_FLG_1
	 */
	public Integer getAUTO_HM_FLG_1() {
		// Returns the stored Integer as is, so this is null until the setter or a loader assigns a
		// value.
		return AUTO_HM_FLG_1;
	}

	/**
	 * @param auto_hm_flg_1 セットする AUTO_HM_FLG_1
	 */
	public void setAUTO_HM_FLG_1(Integer auto_hm_flg_1) {
		// Stores the reference with no range or null check. Any validation of allowed flag values
		// has to happen in the caller.
		AUTO_HM_FLG_1 = auto_hm_flg_1;
	}

	/**
	 * @return AUTO_HM_FLG_2
	 */
	public Integer getAUTO_HM_FLG_2() {
		return AUTO_HM_FLG_2;
	}

	/**
	 * @param auto_hm_flg_2 セットする AUTO_HM_FLG_2
	 */
	public void setAUTO_HM_FLG_2(Integer auto_hm_flg_2) {
		AUTO_HM_FLG_2 = auto_hm_flg_2;
	}

	/**
	 * @return AUTO_HM_FLG_3
	 */
	public Integer getAUTO_HM_FLG_3() {
		return AUTO_HM_FLG_3;
	}

	/**
	 * @param auto_hm_flg_3 セットする AUTO_HM_FLG_3
	 */
	public void setAUTO_HM_FLG_3(Integer auto_hm_flg_3) {
		AUTO_HM_FLG_3 = auto_hm_flg_3;
	}

	/**
	 * @return AUTO_KNR_FLG_1
	 */
	public Integer getAUTO_KNR_FLG_1() {
		// Like the other five AUTO_KNR getters, this returns the boxed value without converting
		// null to a default.
		return AUTO_KNR_FLG_1;
	}

	/**
	 * @param auto_knr_flg_1 セットする AUTO_KNR_FLG_1
	 */
	public void setAUTO_KNR_FLG_1(Integer auto_knr_flg_1) {
		AUTO_KNR_FLG_1 = auto_knr_flg_1;
	}

	/**
	 * @return AUTO_KNR_FLG_2
	 */
	public Integer getAUTO_KNR_FLG_2() {
		return AUTO_KNR_FLG_2;
	}

	/**
	 * @param auto_knr_flg_2 セットする AUTO_KNR_FLG_2
	 */
	public void setAUTO_KNR_FLG_2(Integer auto_knr_flg_2) {
		AUTO_KNR_FLG_2 = auto_knr_flg_2;
	}

	/**
	 * @return AUTO_KNR_FLG_3
	 */
	public Integer getAUTO_KNR_FLG_3() {
		return AUTO_KNR_FLG_3;
	}

	/**
	 * @param auto_knr_flg_3 セットする AUTO_KNR_FLG_3
	 */
	public void setAUTO_KNR_FLG_3(Integer auto_knr_flg_3) {
		AUTO_KNR_FLG_3 = auto_knr_flg_3;
	}

	/**
	 * @return AUTO_KNR_FLG_4
	 */
	public Integer getAUTO_KNR_FLG_4() {
		return AUTO_KNR_FLG_4;
	}

	/**
	 * @param auto_knr_flg_4 セットする AUTO_KNR_FLG_4
	 */
	public void setAUTO_KNR_FLG_4(Integer auto_knr_flg_4) {
		AUTO_KNR_FLG_4 = auto_knr_flg_4;
	}

	/**
	 * @return AUTO_KNR_FLG_5
	 */
	public Integer getAUTO_KNR_FLG_5() {
		return AUTO_KNR_FLG_5;
	}

	/**
	 * @param auto_knr_flg_5 セットする AUTO_KNR_FLG_5
	 */
	public void setAUTO_KNR_FLG_5(Integer auto_knr_flg_5) {
		AUTO_KNR_FLG_5 = auto_knr_flg_5;
	}

	/**
	 * @return AUTO_KNR_FLG_6
	 */
	public Integer getAUTO_KNR_FLG_6() {
		return AUTO_KNR_FLG_6;
	}

	/**
	 * @param auto_knr_flg_6 セットする AUTO_KNR_FLG_6
	 */
	public void setAUTO_KNR_FLG_6(Integer auto_knr_flg_6) {
		AUTO_KNR_FLG_6 = auto_knr_flg_6;
	}

	/**
	 * @return DEC_AP_HKM_CODE
	 */
	public String getDEC_AP_HKM_CODE() {
		return DEC_AP_HKM_CODE;
	}

	/**
	 * @param dec_ap_hkm_code セットする DEC_AP_HKM_CODE
	 */
	public void setDEC_AP_HKM_CODE(String dec_ap_hkm_code) {
		DEC_AP_HKM_CODE = dec_ap_hkm_code;
	}

	/**
	 * @return DEC_AP_KMK_CODE
	 */
	public String getDEC_AP_KMK_CODE() {
		return DEC_AP_KMK_CODE;
	}

	/**
	 * @param dec_ap_kmk_code セットする DEC_AP_KMK_CODE
	 */
	public void setDEC_AP_KMK_CODE(String dec_ap_kmk_code) {
		DEC_AP_KMK_CODE = dec_ap_kmk_code;
	}

	/**
	 * @return DEC_AP_UKM_CODE
	 */
	public String getDEC_AP_UKM_CODE() {
		return DEC_AP_UKM_CODE;
	}

	/**
	 * @param dec_ap_ukm_code セットする DEC_AP_UKM_CODE
	 */
	public void setDEC_AP_UKM_CODE(String dec_ap_ukm_code) {
		DEC_AP_UKM_CODE = dec_ap_ukm_code;
	}

	/**
	 * @return DEC_AR_HKM_CODE
	 */
	public String getDEC_AR_HKM_CODE() {
		return DEC_AR_HKM_CODE;
	}

	/**
	 * @param dec_ar_hkm_code セットする DEC_AR_HKM_CODE
	 */
	public void setDEC_AR_HKM_CODE(String dec_ar_hkm_code) {
		DEC_AR_HKM_CODE = dec_ar_hkm_code;
	}

	/**
	 * @return DEC_AR_KMK_CODE
	 */
	public String getDEC_AR_KMK_CODE() {
		return DEC_AR_KMK_CODE;
	}

	/**
	 * @param dec_ar_kmk_code セットする DEC_AR_KMK_CODE
	 */
	public void setDEC_AR_KMK_CODE(String dec_ar_kmk_code) {
		DEC_AR_KMK_CODE = dec_ar_kmk_code;
	}

	/**
	 * @return DEC_AR_UMK_CODE
	 */
	public String getDEC_AR_UMK_CODE() {
		return DEC_AR_UMK_CODE;
	}

	/**
	 * @param dec_ar_umk_code セットする DEC_AR_UMK_CODE
	 */
	public void setDEC_AR_UMK_CODE(String dec_ar_umk_code) {
		DEC_AR_UMK_CODE = dec_ar_umk_code;
	}

	/**
	 * @return INP_DATE
	 */
	public Date getINP_DATE() {
		// Returns the same Date object that is held in the field, so a caller that mutates it
		// changes this bean's state too.
		return INP_DATE;
	}

	/**
	 * @param inp_date セットする INP_DATE
	 */
	public void setINP_DATE(Date inp_date) {
		// Keeps the caller's Date reference rather than a copy. Later changes to that Date object
		// show through here and in both serialised forms.
		INP_DATE = inp_date;
	}

	/**
	 * @return KAI_CODE
	 */
	public String getKAI_CODE() {
		// The company code is the first value in both toString and toObjectArray.
		return KAI_CODE;
	}

	/**
	 * @param kai_code セットする KAI_CODE
	 */
	public void setKAI_CODE(String kai_code) {
		// No trimming or length check is done, so the code is stored exactly as given.
		KAI_CODE = kai_code;
	}

	/**
	 * @return PAY_HKM_CODE
	 */
	public String getPAY_HKM_CODE() {
		return PAY_HKM_CODE;
	}

	/**
	 * @param pay_hkm_code セットする PAY_HKM_CODE
	 */
	public void setPAY_HKM_CODE(String pay_hkm_code) {
		PAY_HKM_CODE = pay_hkm_code;
	}

	/**
	 * @return PAY_KMK_CODE
	 */
	public String getPAY_KMK_CODE() {
		return PAY_KMK_CODE;
	}

	/**
	 * @param pay_kmk_code セットする PAY_KMK_CODE
	 */
	public void setPAY_KMK_CODE(String pay_kmk_code) {
		PAY_KMK_CODE = pay_kmk_code;
	}

	/**
	 * @return PAY_UKM_CODE
	 */
	public String getPAY_UKM_CODE() {
		return PAY_UKM_CODE;
	}

	/**
	 * @param pay_ukm_code セットする PAY_UKM_CODE
	 */
	public void setPAY_UKM_CODE(String pay_ukm_code) {
		PAY_UKM_CODE = pay_ukm_code;
	}

	/**
	 * @return PRG_ID
	 */
	public String getPRG_ID() {
		return PRG_ID;
	}

	/**
	 * @param prg_id セットする PRG_ID
	 */
	public void setPRG_ID(String prg_id) {
		PRG_ID = prg_id;
	}

	/**
	 * @return PRO_HKM_CODE
	 */
	public String getPRO_HKM_CODE() {
		return PRO_HKM_CODE;
	}

	/**
	 * @param pro_hkm_code セットする PRO_HKM_CODE
	 */
	public void setPRO_HKM_CODE(String pro_hkm_code) {
		PRO_HKM_CODE = pro_hkm_code;
	}

	/**
	 * @return PRO_KMK_CODE
	 */
	public String getPRO_KMK_CODE() {
		return PRO_KMK_CODE;
	}

	/**
	 * @param pro_kmk_code セットする PRO_KMK_CODE
	 */
	public void setPRO_KMK_CODE(String pro_kmk_code) {
		PRO_KMK_CODE = pro_kmk_code;
	}

	/**
	 * @return PRO_UKM_CODE
	 */
	public String getPRO_UKM_CODE() {
		return PRO_UKM_CODE;
	}

	/**
	 * @param pro_ukm_code セットする PRO_UKM_CODE
	 */
	public void setPRO_UKM_CODE(String pro_ukm_code) {
		PRO_UKM_CODE = pro_ukm_code;
	}

	/**
	 * @return UPD_DATE
	 */
	public Date getUPD_DATE() {
		// Like getINP_DATE, this hands out the internal mutable Date reference.
		return UPD_DATE;
	}

	/**
	 * @param upd_date セットする UPD_DATE
	 */
	public void setUPD_DATE(Date upd_date) {
		// Stores the caller's Date reference directly, so it is shared with the caller in the same
		// way as setINP_DATE.
		UPD_DATE = upd_date;
	}

	/**
	 * @return USR_ID
	 */
	public String getUSR_ID() {
		return USR_ID;
	}

	/**
	 * @param usr_id セットする USR_ID
	 */
	public void setUSR_ID(String usr_id) {
		USR_ID = usr_id;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

		// 連結
		StringBuffer buff = new StringBuffer("");
		// The empty prefix keeps every line in the same append shape. Only the later fields get a
		// leading slash, so 26 fields produce 25 separators.
		buff.append("").append(Util.avoidNull(KAI_CODE));
		// Worked example: with KAI_CODE "01" and PAY_KMK_CODE "100", the output so far is
		// "01/100", provided Util.avoidNull hands those non-null strings back unchanged.
		buff.append("/").append(Util.avoidNull(PAY_KMK_CODE));
		buff.append("/").append(Util.avoidNull(PAY_HKM_CODE));
		buff.append("/").append(Util.avoidNull(PAY_UKM_CODE));
		buff.append("/").append(Util.avoidNull(PRO_KMK_CODE));
		buff.append("/").append(Util.avoidNull(PRO_HKM_CODE));
		buff.append("/").append(Util.avoidNull(PRO_UKM_CODE));
		buff.append("/").append(Util.avoidNull(DEC_AP_KMK_CODE));
		buff.append("/").append(Util.avoidNull(DEC_AP_HKM_CODE));
		buff.append("/").append(Util.avoidNull(DEC_AP_UKM_CODE));
		buff.append("/").append(Util.avoidNull(DEC_AR_KMK_CODE));
		buff.append("/").append(Util.avoidNull(DEC_AR_HKM_CODE));
		buff.append("/").append(Util.avoidNull(DEC_AR_UMK_CODE));
		// The Integer auto-posting flags also go through Util.avoidNull before they are appended,
		// in the same way as the code strings.
		buff.append("/").append(Util.avoidNull(AUTO_KNR_FLG_1));
		buff.append("/").append(Util.avoidNull(AUTO_KNR_FLG_2));
		buff.append("/").append(Util.avoidNull(AUTO_KNR_FLG_3));
		buff.append("/").append(Util.avoidNull(AUTO_KNR_FLG_4));
		buff.append("/").append(Util.avoidNull(AUTO_KNR_FLG_5));
		buff.append("/").append(Util.avoidNull(AUTO_KNR_FLG_6));
		// The three AUTO_HM flags follow the six AUTO_KNR flags, which matches the field
		// declaration order.
		buff.append("/").append(Util.avoidNull(AUTO_HM_FLG_1));
		buff.append("/").append(Util.avoidNull(AUTO_HM_FLG_2));
		buff.append("/").append(Util.avoidNull(AUTO_HM_FLG_3));
		// The dates are appended without Util.avoidNull. StringBuffer.append(Object) writes the
		// text "null" for a null reference and otherwise uses Date.toString().
		buff.append("/").append(INP_DATE);
		buff.append("/").append(UPD_DATE);
		// PRG_ID and USR_ID are also appended raw, so a null value shows up as the literal "null"
		// in the output.
		buff.append("/").append(PRG_ID);
		buff.append("/").append(USR_ID);

		// The result has exactly 26 slash-separated segments, one for each field, as long as no
		// value itself contains a slash.
		return buff.toString();
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {

		// A new ArrayList is built on each call, so changing the returned list does not affect
		// this bean or earlier results.
		List<Object> list = new ArrayList<Object>();
		// KAI_CODE is added raw, unlike the 21 code and flag fields after it, so a null company
		// code stays null at position 0.
		list.add(KAI_CODE);
		// Positions 1 to 21 hold the account codes and flags, each passed through Util.avoidNull
		// in the same order as toString.
		list.add(Util.avoidNull(PAY_KMK_CODE));
		list.add(Util.avoidNull(PAY_HKM_CODE));
		list.add(Util.avoidNull(PAY_UKM_CODE));
		list.add(Util.avoidNull(PRO_KMK_CODE));
		list.add(Util.avoidNull(PRO_HKM_CODE));
		list.add(Util.avoidNull(PRO_UKM_CODE));
		list.add(Util.avoidNull(DEC_AP_KMK_CODE));
		list.add(Util.avoidNull(DEC_AP_HKM_CODE));
		list.add(Util.avoidNull(DEC_AP_UKM_CODE));
		list.add(Util.avoidNull(DEC_AR_KMK_CODE));
		list.add(Util.avoidNull(DEC_AR_HKM_CODE));
		list.add(Util.avoidNull(DEC_AR_UMK_CODE));
		// Positions 13 to 18 hold the six AUTO_KNR flags, and positions 19 to 21 hold the three
		// AUTO_HM flags that follow.
		list.add(Util.avoidNull(AUTO_KNR_FLG_1));
		list.add(Util.avoidNull(AUTO_KNR_FLG_2));
		list.add(Util.avoidNull(AUTO_KNR_FLG_3));
		list.add(Util.avoidNull(AUTO_KNR_FLG_4));
		list.add(Util.avoidNull(AUTO_KNR_FLG_5));
		list.add(Util.avoidNull(AUTO_KNR_FLG_6));
		list.add(Util.avoidNull(AUTO_HM_FLG_1));
		list.add(Util.avoidNull(AUTO_HM_FLG_2));
		list.add(Util.avoidNull(AUTO_HM_FLG_3));
		// Positions 22 and 23 hold the Date objects themselves, not copies, so the list shares
		// them with this bean.
		list.add(INP_DATE);
		list.add(UPD_DATE);
		// Positions 24 and 25 hold the program and user IDs unchanged, so either one can be null.
		list.add(PRG_ID);
		list.add(USR_ID);

		// The list always has 26 elements. Index i matches the i-th slash-separated segment of
		// toString.
		return list;
	}
}
