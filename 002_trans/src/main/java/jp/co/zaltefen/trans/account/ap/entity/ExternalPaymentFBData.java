/*
 * Holds one row of transfer data for the AP_HFR_DAT table and hands it out in two fixed shapes: a
 * slash-joined string from toString and an 18-element positional list from toObjectArray. Both
 * outputs visit the same fields in the same order. They begin with the requester code and name and
 * the formatted transfer date. Next come the HFR_FURI and BNK bank and branch codes, each followed
 * by its kana, then the CBK and YKN account fields, the amount, and last HFR_CBK_CODE. The
 * tRI_CODE and tRI_NAME fields are reachable only through their accessors. Every field stays null
 * until its setter runs, and no call order is required.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * (外部支払用 FBデータ情報）エンティティー
 */
public class ExternalPaymentFBData implements TInterfaceHasToObjectArray {

	/** 対象テーブル名 */
	public static final String TABLE = "AP_HFR_DAT";

	/**
	 * Written first by both outputs, so it leads the string and sits at index 0 of the list.
	 */
	private String cBK_IRAI_EMP_CODE;

	private String cBK_IRAI_NAME;

	/**
	 * Kept as a Date and turned into text by DateUtil.toYMDString only when toString or
	 * toObjectArray builds its output.
	 */
	private Date hFR_FURI_DATE;

	private String hFR_FURI_BNK_CODE;

	/**
	 * The "1" kana fields pair with the HFR_FURI bank and branch codes, while the "2" kana fields
	 * pair with bNK_CODE and bNK_STN_CODE; both outputs place each kana directly after its code.
	 */
	private String bNK_KANA1;

	private String hFR_FURI_STN_CODE;

	private String bNK_STN_KANA1;

	private String cBK_YKN_KBN;

	private String cBK_YKN_NO;

	private String bNK_CODE;

	private String bNK_KANA2;

	private String bNK_STN_CODE;

	private String bNK_STN_KANA2;

	private String yKN_KBN;

	private String yKN_NO;

	private String yKN_KANA;

	/**
	 * The only numeric field; the list holds the BigDecimal object itself at index 16, while
	 * toString prints its text form.
	 */
	private BigDecimal hFR_FURI_KIN;

	private String hFR_CBK_CODE;

	/**
	 * Neither toString nor toObjectArray writes this field or tRI_NAME, so their values reach
	 * callers only through the getters.
	 */
	private String tRI_CODE;

	private String tRI_NAME;

	/**
	 * @return tRI_CODE
	 */
	public String getTRI_CODE() {
		// The TRI_CODE, TRI_NAME and HFR_CBK_CODE accessors use an upper-case letter after get or
		// set, while every other accessor here keeps the field's lower-case lead, as in
		// getcBK_IRAI_NAME.
		return tRI_CODE;
	}

	/**
	 * @param tri_code String
	 */
	public void setTRI_CODE(String tri_code) {
		tRI_CODE = tri_code;
	}

	/**
	 * @return tRI_NAME
	 */
	public String getTRI_NAME() {
		return tRI_NAME;
	}

	/**
	 * @param tri_name String
	 */
	public void setTRI_NAME(String tri_name) {
		tRI_NAME = tri_name;
	}

	/**
	 * @return hFR_CBK_CODE
	 */
	public String getHFR_CBK_CODE() {
		return hFR_CBK_CODE;
	}

	/**
	 * @param hfr_cbk_code 設定する hFR_CBK_CODE
	 */
	public void setHFR_CBK_CODE(String hfr_cbk_code) {
		this.hFR_CBK_CODE = hfr_cbk_code;
	}

	/**
	 * @return cBK_IRAI_EMP_CODE
	 */
	public String getcBK_IRAI_EMP_CODE() {
		return cBK_IRAI_EMP_CODE;
	}

	/**
	 * @param cbk_irai_emp_code 設定する cBK_IRAI_EMP_CODE
	 */
	public void setcBK_IRAI_EMP_CODE(String cbk_irai_emp_code) {
		this.cBK_IRAI_EMP_CODE = cbk_irai_emp_code;
	}

	/**
	 * @return cBK_IRAI_NAME
	 */
	public String getcBK_IRAI_NAME() {
		return cBK_IRAI_NAME;
	}

	/**
	 * @param cbk_irai_name 設定する cBK_IRAI_NAME
	 */
	public void setcBK_IRAI_NAME(String cbk_irai_name) {
		this.cBK_IRAI_NAME = cbk_irai_name;
	}

	/**
	 * @return hFR_FURI_DATE
	 */
	public Date gethFR_FURI_DATE() {
		return hFR_FURI_DATE;
	}

	/**
	 * @param hfr_furi_date 設定する hFR_FURI_DATE
	 */
	public void sethFR_FURI_DATE(Date hfr_furi_date) {
		// Stores the reference as passed, null included; both outputs later hand this value to
		// DateUtil.toYMDString.
		this.hFR_FURI_DATE = hfr_furi_date;
	}

	/**
	 * @return hFR_FURI_BNK_CODE
	 */
	public String gethFR_FURI_BNK_CODE() {
		return hFR_FURI_BNK_CODE;
	}

	/**
	 * @param hfr_furi_bnk_code 設定する hFR_FURI_BNK_CODE
	 */
	public void sethFR_FURI_BNK_CODE(String hfr_furi_bnk_code) {
		this.hFR_FURI_BNK_CODE = hfr_furi_bnk_code;
	}

	/**
	 * @return bNK_KANA1
	 */
	public String getbNK_KANA1() {
		return bNK_KANA1;
	}

	/**
	 * @param bnk_kana1 設定する bNK_KANA1
	 */
	public void setbNK_KANA1(String bnk_kana1) {
		this.bNK_KANA1 = bnk_kana1;
	}

	/**
	 * @return hFR_FURI_STN_CODE
	 */
	public String gethFR_FURI_STN_CODE() {
		return hFR_FURI_STN_CODE;
	}

	/**
	 * @param hfr_furi_stn_code 設定する hFR_FURI_STN_CODE
	 */
	public void sethFR_FURI_STN_CODE(String hfr_furi_stn_code) {
		this.hFR_FURI_STN_CODE = hfr_furi_stn_code;
	}

	/**
	 * @return bNK_STN_KANA1
	 */
	public String getbNK_STN_KANA1() {
		return bNK_STN_KANA1;
	}

	/**
	 * @param bnk_stn_kana1 設定する bNK_STN_KANA1
	 */
	public void setbNK_STN_KANA1(String bnk_stn_kana1) {
		this.bNK_STN_KANA1 = bnk_stn_kana1;
	}

	/**
	 * @return cBK_YKN_KBN
	 */
	public String getcBK_YKN_KBN() {
		return cBK_YKN_KBN;
	}

	/**
	 * @param cbk_ykn_kbn 設定する cBK_YKN_KBN
	 */
	public void setcBK_YKN_KBN(String cbk_ykn_kbn) {
		this.cBK_YKN_KBN = cbk_ykn_kbn;
	}

	/**
	 * @return cBK_YKN_NO
	 */
	public String getcBK_YKN_NO() {
		return cBK_YKN_NO;
	}

	/**
	 * @param cbk_ykn_no 設定する cBK_YKN_NO
	 */
	public void setcBK_YKN_NO(String cbk_ykn_no) {
		this.cBK_YKN_NO = cbk_ykn_no;
	}

	/**
	 * @return bNK_CODE
	 */
	public String getbNK_CODE() {
		return bNK_CODE;
	}

	/**
	 * @param bnk_code 設定する bNK_CODE
	 */
	public void setbNK_CODE(String bnk_code) {
		this.bNK_CODE = bnk_code;
	}

	/**
	 * @return bNK_KANA2
	 */
	public String getbNK_KANA2() {
		return bNK_KANA2;
	}

	/**
	 * @param bnk_kana2 設定する bNK_KANA2
	 */
	public void setbNK_KANA2(String bnk_kana2) {
		this.bNK_KANA2 = bnk_kana2;
	}

	/**
	 * @return bNK_STN_CODE
	 */
	public String getbNK_STN_CODE() {
		return bNK_STN_CODE;
	}

	/**
	 * @param bnk_stn_code 設定する bNK_STN_CODE
	 */
	public void setbNK_STN_CODE(String bnk_stn_code) {
		this.bNK_STN_CODE = bnk_stn_code;
	}

	/**
	 * @return bNK_STN_KANA2
	 */
	public String getbNK_STN_KANA2() {
		return bNK_STN_KANA2;
	}

	/**
	 * @param bnk_stn_kana2 設定する bNK_STN_KANA2
	 */
	public void setbNK_STN_KANA2(String bnk_stn_kana2) {
		this.bNK_STN_KANA2 = bnk_stn_kana2;
	}

	/**
	 * @return yKN_KBN
	 */
	public String getyKN_KBN() {
		return yKN_KBN;
	}

	/**
	 * @param ykn_kbn 設定する yKN_KBN
	 */
	public void setyKN_KBN(String ykn_kbn) {
		this.yKN_KBN = ykn_kbn;
	}

	/**
	 * @return yKN_NO
	 */
	public String getyKN_NO() {
		return yKN_NO;
	}

	/**
	 * @param ykn_no 設定する yKN_NO
	 */
	public void setyKN_NO(String ykn_no) {
		this.yKN_NO = ykn_no;
	}

	/**
	 * @return yKN_KANA
	 */
	public String getyKN_KANA() {
		return yKN_KANA;
	}

	/**
	 * @param ykn_kana 設定する yKN_KANA
	 */
	public void setyKN_KANA(String ykn_kana) {
		this.yKN_KANA = ykn_kana;
	}

	/**
	 * @return hFR_FURI_KIN
	 */
	public BigDecimal gethFR_FURI_KIN() {
		return hFR_FURI_KIN;
	}

	/**
	 * @param hfr_furi_kin 設定する hFR_FURI_KIN
	 */
	public void sethFR_FURI_KIN(BigDecimal hfr_furi_kin) {
		this.hFR_FURI_KIN = hfr_furi_kin;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

		// Built fresh on every call, so each result reflects the field values at that moment.
		StringBuffer buff = new StringBuffer();

		// The empty prefix keeps one append pattern for every line, so 18 values are separated by
		// 17 slashes. StringBuffer.append prints an unset field as the text null, so the
		// separators are still present when most fields are unset.
		buff.append("").append(cBK_IRAI_EMP_CODE);
		buff.append("/").append(cBK_IRAI_NAME);
		buff.append("/").append(DateUtil.toYMDString(hFR_FURI_DATE));
		buff.append("/").append(hFR_FURI_BNK_CODE);
		buff.append("/").append(bNK_KANA1);
		buff.append("/").append(hFR_FURI_STN_CODE);
		buff.append("/").append(bNK_STN_KANA1);

		buff.append("/").append(cBK_YKN_KBN);
		buff.append("/").append(cBK_YKN_NO);
		buff.append("/").append(bNK_CODE);
		buff.append("/").append(bNK_KANA2);
		buff.append("/").append(bNK_STN_CODE);
		buff.append("/").append(bNK_STN_KANA2);
		buff.append("/").append(yKN_KBN);
		buff.append("/").append(yKN_NO);
		buff.append("/").append(yKN_KANA);
		// Appended through its string form, so the amount keeps the scale the BigDecimal carries;
		// 1000.00 prints as 1000.00.
		buff.append("/").append(hFR_FURI_KIN);
		buff.append("/").append(hFR_CBK_CODE);

		return buff.toString();
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {

		// A new list is made on each call. Its entries are the field references themselves, except
		// the date, which is replaced by its DateUtil text.
		List<Object> list = new ArrayList<Object>();

		// Position is the only link between a value and its meaning here, so inserting or
		// reordering a line shifts every later index; the order matches toString.
		list.add(cBK_IRAI_EMP_CODE);
		list.add(cBK_IRAI_NAME);
		list.add(DateUtil.toYMDString(hFR_FURI_DATE));
		list.add(hFR_FURI_BNK_CODE);
		list.add(bNK_KANA1);
		list.add(hFR_FURI_STN_CODE);

		list.add(bNK_STN_KANA1);
		list.add(cBK_YKN_KBN);
		list.add(cBK_YKN_NO);
		list.add(bNK_CODE);
		list.add(bNK_KANA2);
		list.add(bNK_STN_CODE);

		list.add(bNK_STN_KANA2);
		list.add(yKN_KBN);
		list.add(yKN_NO);
		list.add(yKN_KANA);
		list.add(hFR_FURI_KIN);
		// Last entry, at index 17.
		list.add(hFR_CBK_CODE);
		return list;
	}
}
