/*
 * Holds one row of remittance adjustment data whose TABLE constant names AP_ADJ_DAT. A row carries
 * a request number, slip date, payment type, bank and branch names, account type and number,
 * planned and actual currency and amounts, actual rate, difference, and two decimal-digit counts.
 * Callers fill it through setters and read it back in one of two shapes: a slash-joined string
 * from toString, or an ordered value list from toObjectArray as TInterfaceHasToObjectArray
 * requires. The two shapes differ: toObjectArray turns the date into a string and adds the two
 * digit counts, which toString leaves out. No setter validates or defaults its input.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * AP調整データテーブルのチェックリストエンティティ
 * <pre>
 * AbroadRemittanceAdjustmentCheckList.java
 * </pre>
 */
public class AbroadRemittanceAdjustmentCheckList implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "AP_ADJ_DAT";

	/** 海外送金依頼番号 */
	private String uDJ_UTK_NO;
	/** 伝票日付 */
	private Date aDJ_DEN_DATE;
	/** 支払区分 */
	private String aDJ_SIHA_KBN;
	/** 金融機関 */
	private String bNK_NAME_S;
	/** 支店 */
	private String bNK_STN_NAME_S;
	/** 口座種別 */
	private BigDecimal cBK_YKN_KBN;
	/** 口座番号 */
	private String cBK_YKN_NO;
	/** 予定通貨 */
	private String aDJ_PLN_CUR_CODE;
	/** 予定送金額外貨 */
	private BigDecimal aDJ_PLN_IN_KIN;
	/** 予定送金額 */
	private BigDecimal aDJ_PLN_KIN;
	/** 実通貨 */
	private String aDJ_ACT_CUR_CODE;
	/** 実レート */
	private BigDecimal aDJ_ACT_RATE;
	/** 実送金額外貨 */
	private BigDecimal aDJ_ACT_IN_KIN;
	/** 実送金額 */
	private BigDecimal aDJ_ACT_KIN;
	/** 差額 */
	private BigDecimal aDJ_EXC_KIN;
	/** 予定金額の小数点桁数 */
	private BigDecimal dEC_KETAPLN;
	/** 金額小数点桁数 */
	private BigDecimal dEC_KETA;

	/**
	 * @return 海外送金依頼番号
	 */
	public String getUDJ_UTK_NO() {
		return uDJ_UTK_NO;
	}

	/**
	 * @param udj_utk_no 海外送金依頼番号
	 */
	public void setUDJ_UTK_NO(String udj_utk_no) {
		uDJ_UTK_NO = udj_utk_no;
	}

	/**
	 * @param adj_den_date 伝票日付
	 */
	public void setADJ_DEN_DATE(Date adj_den_date) {
		// Stores the caller's Date reference itself, so a Date the caller changes afterwards also
		// changes this row.
		aDJ_DEN_DATE = adj_den_date;
	}

	/**
	 * @return 伝票日付
	 */
	public Date getADJ_DEN_DATE() {
		return aDJ_DEN_DATE;
	}

	/**
	 * @return 支払区分
	 */
	public String getADJ_SIHA_KBN() {
		return aDJ_SIHA_KBN;
	}

	/**
	 * @param adj_siha_kbn 支払区分
	 */
	public void setADJ_SIHA_KBN(String adj_siha_kbn) {
		aDJ_SIHA_KBN = adj_siha_kbn;
	}

	/**
	 * @return 口座種別
	 */
	public BigDecimal getCBK_YKN_KBN() {
		return cBK_YKN_KBN;
	}

	/**
	 * @param cbk_ykn_kbn 口座種別
	 */
	public void setCBK_YKN_KBN(BigDecimal cbk_ykn_kbn) {
		cBK_YKN_KBN = cbk_ykn_kbn;
	}

	/**
	 * @return 口座番号
	 */
	public String getCBK_YKN_NO() {
		return cBK_YKN_NO;
	}

	/**
	 * @param cbk_ykn_no 口座番号
	 */
	public void setCBK_YKN_NO(String cbk_ykn_no) {
		cBK_YKN_NO = cbk_ykn_no;
	}

	/**
	 * @return 実通貨
	 */
	public String getADJ_ACT_CUR_CODE() {
		return aDJ_ACT_CUR_CODE;
	}

	/**
	 * @param adj_act_cur_code 実通貨
	 */
	public void setADJ_ACT_CUR_CODE(String adj_act_cur_code) {
		aDJ_ACT_CUR_CODE = adj_act_cur_code;
	}

	/**
	 * @return 実送金額外貨
	 */
	public BigDecimal getADJ_ACT_IN_KIN() {
		return aDJ_ACT_IN_KIN;
	}

	/**
	 * @param adj_act_in_kin 実送金額外貨
	 */
	public void setADJ_ACT_IN_KIN(BigDecimal adj_act_in_kin) {
		aDJ_ACT_IN_KIN = adj_act_in_kin;
	}

	/**
	 * @return 実送金額
	 */
	public BigDecimal getADJ_ACT_KIN() {
		return aDJ_ACT_KIN;
	}

	/**
	 * @param adj_act_kin 実送金額
	 */
	public void setADJ_ACT_KIN(BigDecimal adj_act_kin) {
		aDJ_ACT_KIN = adj_act_kin;
	}

	/**
	 * @return 実レート
	 */
	public BigDecimal getADJ_ACT_RATE() {
		return aDJ_ACT_RATE;
	}

	/**
	 * @param adj_act_rate 実レート
	 */
	public void setADJ_ACT_RATE(BigDecimal adj_act_rate) {
		aDJ_ACT_RATE = adj_act_rate;
	}

	/**
	 * @return 差額
	 */
	public BigDecimal getADJ_EXC_KIN() {
		return aDJ_EXC_KIN;
	}

	/**
	 * @param adj_exc_kin 差額
	 */
	public void setADJ_EXC_KIN(BigDecimal adj_exc_kin) {
		aDJ_EXC_KIN = adj_exc_kin;
	}

	/**
	 * @return 予定通貨
	 */
	public String getADJ_PLN_CUR_CODE() {
		return aDJ_PLN_CUR_CODE;
	}

	/**
	 * @param adj_pln_cur_code 予定通貨
	 */
	public void setADJ_PLN_CUR_CODE(String adj_pln_cur_code) {
		aDJ_PLN_CUR_CODE = adj_pln_cur_code;
	}

	/**
	 * @return 予定送金額外貨
	 */
	public BigDecimal getADJ_PLN_IN_KIN() {
		return aDJ_PLN_IN_KIN;
	}

	/**
	 * @param adj_pln_in_kin 予定送金額外貨
	 */
	public void setADJ_PLN_IN_KIN(BigDecimal adj_pln_in_kin) {
		aDJ_PLN_IN_KIN = adj_pln_in_kin;
	}

	/**
	 * @return 予定送金額
	 */
	public BigDecimal getADJ_PLN_KIN() {
		return aDJ_PLN_KIN;
	}

	/**
	 * @param adj_pln_kin 予定送金額
	 */
	public void setADJ_PLN_KIN(BigDecimal adj_pln_kin) {
		aDJ_PLN_KIN = adj_pln_kin;
	}

	/**
	 * @return 金融機関
	 */
	public String getBNK_NAME_S() {
		return bNK_NAME_S;
	}

	/**
	 * @param bnk_name_s 金融機関
	 */
	public void setBNK_NAME_S(String bnk_name_s) {
		bNK_NAME_S = bnk_name_s;
	}

	/**
	 * @return 支店
	 */
	public String getBNK_STN_NAME_S() {
		return bNK_STN_NAME_S;
	}

	/**
	 * @param bnk_stn_name_s 支店
	 */
	public void setBNK_STN_NAME_S(String bnk_stn_name_s) {
		bNK_STN_NAME_S = bnk_stn_name_s;
	}

	/**
	 * @return 予定金額の小数点桁数
	 */
	public BigDecimal getDEC_KETAPLN() {
		return dEC_KETAPLN;
	}

	/**
	 * @param dec_ketapln 予定金額の小数点桁数
	 */
	public void setDEC_KETAPLN(BigDecimal dec_ketapln) {
		dEC_KETAPLN = dec_ketapln;
	}

	/**
	 * @return 金額小数点桁数
	 */
	public BigDecimal getDEC_KETA() {
		return dEC_KETA;
	}

	/**
	 * @param dec_keta 金額小数点桁数
	 */
	public void setDEC_KETA(BigDecimal dec_keta) {
		dEC_KETA = dec_keta;
	}

	/**
	 * Stringの形式に変換
	 * @return Stringの形式
	 */
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer("");

		// The first value gets an empty prefix, so each of the 15 values is separated by exactly
		// one slash with none leading; a null field shows as the text null.
		buff.append("").append(this.uDJ_UTK_NO);
		// The date is appended through Date.toString, not in the year-month-day form toObjectArray
		// uses, so the same row reads differently in the two outputs.
		buff.append("/").append(this.aDJ_DEN_DATE);
		buff.append("/").append(this.aDJ_SIHA_KBN);
		buff.append("/").append(this.bNK_NAME_S);
		buff.append("/").append(this.bNK_STN_NAME_S);
		buff.append("/").append(this.cBK_YKN_KBN);
		buff.append("/").append(this.cBK_YKN_NO);
		buff.append("/").append(this.aDJ_PLN_CUR_CODE);
		buff.append("/").append(this.aDJ_PLN_IN_KIN);
		buff.append("/").append(this.aDJ_PLN_KIN);
		buff.append("/").append(this.aDJ_ACT_CUR_CODE);
		buff.append("/").append(this.aDJ_ACT_RATE);
		buff.append("/").append(this.aDJ_ACT_IN_KIN);
		buff.append("/").append(this.aDJ_ACT_KIN);
		// The string ends with the difference; dEC_KETAPLN and dEC_KETA are not included here even
		// though toObjectArray lists them.
		buff.append("/").append(this.aDJ_EXC_KIN);

		return buff.toString();
	}

	/**
	 * 値Listを戻す
	 * @return 値List
	 */
	public List<Object> toObjectArray() {
		// Builds 17 values in a fixed order that receivers read by position, so inserting or
		// moving a line shifts every later column.
		List<Object> list = new ArrayList<Object>();
		list.add(this.uDJ_UTK_NO);
		// The slip date is the only field converted, to a year-month-day string through DateUtil;
		// every other value goes in as its own object.
		list.add(DateUtil.toYMDString(this.aDJ_DEN_DATE));
		list.add(this.aDJ_SIHA_KBN);
		list.add(this.bNK_NAME_S);
		list.add(this.bNK_STN_NAME_S);
		// Account type stays a BigDecimal in the list rather than being turned into text.
		list.add(this.cBK_YKN_KBN);
		list.add(this.cBK_YKN_NO);
		list.add(this.aDJ_PLN_CUR_CODE);
		list.add(this.aDJ_PLN_IN_KIN);
		list.add(this.aDJ_PLN_KIN);
		list.add(this.aDJ_ACT_CUR_CODE);
		list.add(this.aDJ_ACT_RATE);
		list.add(this.aDJ_ACT_IN_KIN);
		list.add(this.aDJ_ACT_KIN);
		list.add(this.aDJ_EXC_KIN);
		// The two digit counts go last, so positions 0 to 14 follow the same order as toString and
		// positions 15 and 16 hold dEC_KETAPLN and dEC_KETA.
		list.add(this.dEC_KETAPLN);
		list.add(this.dEC_KETA);
		// A new list is built on every call, so adding to or removing from it leaves the fields
		// untouched.
		return list;
	}

}
