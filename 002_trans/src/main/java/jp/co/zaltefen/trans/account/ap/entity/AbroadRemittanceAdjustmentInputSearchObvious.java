/*
 * Holds one line of the input list on the remittance adjustment screen: bank and branch names,
 * planned and actual currency and amounts, actual rate, difference, bank account code, row number,
 * and three decimal-digit counts. The digit counts decide how the amounts are formatted. toString
 * joins all 15 fields with slashes and no formatting. toObjectArray instead turns the row into 13
 * display values, formatting amounts through NumberFormatUtil with their digit count and the rate
 * with four digits. toObjectArray also rewrites any null digit count to 0 on the object itself, so
 * calling it changes what the getters and toString return afterwards.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;

/**
 * 海外送金調整入力画面の入力欄一覧部分の検索エンティティ
 * <pre>
 * AbroadRemittanceAdjustmentInputSearchObvious.java
 * </pre>
 */
public class AbroadRemittanceAdjustmentInputSearchObvious implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "AP_ADJ_DAT";

	/** 金融機関 */
	private String bNK_NAME_S;
	/** 支店 */
	private String bNK_STN_NAME_S;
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
	/** 銀行口座コード */
	private String aDJ_CBK_CODE;
	/** 行番号 */
	private Integer aDJ_GYO_NO;
	/** 予定送金額・実送金額・差額の小数点桁数 */
	private Integer dEC_KETA0;
	/** 予定送金額外貨の小数点桁数 */
	private Integer dEC_KETA1;
	/** 実送金額外貨の小数点桁数 */
	private Integer dEC_KETA2;

	/**
	 * @return 予定送金額・実送金額・差額の小数点桁数
	 */
	public Integer getDEC_KETA0() {
		return dEC_KETA0;
	}

	/**
	 * @param dec_keta0 予定送金額・実送金額・差額の小数点桁数
	 */
	public void setDEC_KETA0(Integer dec_keta0) {
		dEC_KETA0 = dec_keta0;
	}

	/**
	 * @return 予定送金額外貨の小数点桁数
	 */
	public Integer getDEC_KETA1() {
		return dEC_KETA1;
	}

	/**
	 * @param dec_keta1 予定送金額外貨の小数点桁数
	 */
	public void setDEC_KETA1(Integer dec_keta1) {
		dEC_KETA1 = dec_keta1;
	}

	/**
	 * @return 実送金額外貨の小数点桁数
	 */
	public Integer getDEC_KETA2() {
		return dEC_KETA2;
	}

	/**
	 * @param dec_keta2 実送金額外貨の小数点桁数
	 */
	public void setDEC_KETA2(Integer dec_keta2) {
		dEC_KETA2 = dec_keta2;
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
	 * @return 銀行口座コード
	 */
	public String getADJ_CBK_CODE() {
		return aDJ_CBK_CODE;
	}

	/**
	 * @param adj_cbk_code 銀行口座コード
	 */
	public void setADJ_CBK_CODE(String adj_cbk_code) {
		aDJ_CBK_CODE = adj_cbk_code;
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
	 * @return 行番号
	 */
	public Integer getADJ_GYO_NO() {
		return aDJ_GYO_NO;
	}

	/**
	 * @param adj_gyo_no 行番号
	 */
	public void setADJ_GYO_NO(Integer adj_gyo_no) {
		aDJ_GYO_NO = adj_gyo_no;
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
	 * Stringの形式に変換
	 * @return Stringの形式
	 */
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer("");

		buff.append("").append(this.bNK_NAME_S);
		buff.append("/").append(this.bNK_STN_NAME_S);
		buff.append("/").append(this.aDJ_PLN_CUR_CODE);
		buff.append("/").append(this.aDJ_PLN_IN_KIN);
		buff.append("/").append(this.aDJ_PLN_KIN);
		buff.append("/").append(this.aDJ_ACT_CUR_CODE);
		buff.append("/").append(this.aDJ_ACT_RATE);
		buff.append("/").append(this.aDJ_ACT_IN_KIN);
		buff.append("/").append(this.aDJ_ACT_KIN);
		buff.append("/").append(this.aDJ_EXC_KIN);
		buff.append("/").append(this.aDJ_CBK_CODE);
		buff.append("/").append(this.aDJ_GYO_NO);
		buff.append("/").append(this.dEC_KETA0);
		buff.append("/").append(this.dEC_KETA1);
		buff.append("/").append(this.dEC_KETA2);

		return buff.toString();
	}

	/**
	 * 値Listを戻す
	 * @return 値List
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();
		// Bank and branch share one cell, separated by a space; a null name becomes the text null,
		// so a missing branch gives a value ending in " null".
		list.add(this.bNK_NAME_S + " " + this.bNK_STN_NAME_S);
		list.add(this.aDJ_PLN_CUR_CODE);
		// Null digit counts are set to 0 in the fields themselves, not in a local copy, so a later
		// getDEC_KETA0 returns 0 instead of null.
		if (dEC_KETA0 == null) {
			dEC_KETA0 = 0;
		}
		if (dEC_KETA1 == null) {
			dEC_KETA1 = 0;
		}
		if (dEC_KETA2 == null) {
			dEC_KETA2 = 0;
		}
		// The planned foreign amount uses dEC_KETA1, while the planned local amount uses
		// dEC_KETA0, the same count shared by the actual amount and the difference.
		list.add(NumberFormatUtil.formatNumber(this.aDJ_PLN_IN_KIN, this.dEC_KETA1));
		list.add(NumberFormatUtil.formatNumber(this.aDJ_PLN_KIN, this.dEC_KETA0));
		list.add(this.aDJ_ACT_CUR_CODE);
		// Each actual-side value is formatted only when present, and a null one keeps its slot as
		// null so later positions do not shift. The rate always uses four decimal places, whatever
		// the digit-count fields hold.
		list.add(this.aDJ_ACT_RATE == null ? null : NumberFormatUtil.formatNumber(this.aDJ_ACT_RATE, 4));
		// The actual foreign amount has its own count, dEC_KETA2, so planned and actual foreign
		// amounts can be shown with different precision.
		list.add(this.aDJ_ACT_IN_KIN == null ? null : NumberFormatUtil.formatNumber(this.aDJ_ACT_IN_KIN, this.dEC_KETA2));
		list.add(this.aDJ_ACT_KIN == null ? null : NumberFormatUtil.formatNumber(this.aDJ_ACT_KIN, this.dEC_KETA0));
		list.add(this.aDJ_EXC_KIN == null ? null : NumberFormatUtil.formatNumber(this.aDJ_EXC_KIN, this.dEC_KETA0));
		// The account code and row number pass through unformatted.
		list.add(this.aDJ_CBK_CODE);
		list.add(this.aDJ_GYO_NO);
		// dEC_KETA1 and dEC_KETA2 are appended after their 0 default has been applied, so the
		// receiver never gets null for them; dEC_KETA0 is not included.
		list.add(this.dEC_KETA1);
		list.add(this.dEC_KETA2);
		// Returns 13 positional values: bank and branch, planned currency, the two planned
		// amounts, actual currency, rate, the two actual amounts, difference, account code, row
		// number and two digit counts.
		return list;
	}

}
