package jp.co.zaltefen.trans.account.gl.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.Util;

/*
 * 相殺消込メインデータエンティティ
 * <br>Program Name OffsettingClearanceInputMainSpread
 * 
 */

public class OffsettingClearanceInputMainSpread implements TInterfaceHasToObjectArray {

	// チェック
	private String dTL_CH = "";

	// AR計上日
	private java.util.Date hAS_DATE = null;

	// 請求書No
	private String sWK_SEI_NO = "";

	// 管理コード1
	private String sWK_KNR_CODE_1 = "";

	// 管理名称1
	private String kNR_NAME_S_1 = "";

	// 摘要名
	private String sWK_GYO_TEK = "";

	// 入金
	private double sWK_IN_KIN_CR = 0;

	// 計上
	private double sWK_IN_KIN_DR = 0;

	// 科目名称
	private String kMK_NAME_S = "";

	// 補助名称
	private String hKM_NAME_S = "";

	// 内訳名称
	private String uKM_NAME_S = "";

	// 部門名称
	private String dEP_NAME_S = "";

	// 取引先名称
	private String tRI_NAME_S = "";

	// 管理名称
	private String kNR_NAME_S_2 = "";
	/**
	 * These carry no field comments of their own. In toObjectArray, kNR_NAME_S_3 to _6 sit at
	 * indexes 14 to 17 and sWK_HM_1 to _3 at 18 to 20.
	 */
	private String kNR_NAME_S_3 = "";
	private String kNR_NAME_S_4 = "";
	private String kNR_NAME_S_5 = "";
	private String kNR_NAME_S_6 = "";
	private String sWK_HM_1 = "";
	private String sWK_HM_2 = "";
	private String sWK_HM_3 = "";
	//レート
	private String sWK_CUR_RATE= "" ;
	
	//入金額
	private String sWK_KIN_CR="";
	
	//計上額
	private String sWK_KIN_DR="";

	// 伝票日付
	private java.util.Date sWK_DEN_DATE = null;

	// 伝票番号
	private String sWK_DEN_NO = "";

	// 行
	private String sWK_GYO_NO = "";

	// 貸借
	private String sWK_DC_KBN = "";

	// 作成区分
	private String sWK_DATA_KBN = "";

	// システム区分
	private String sWK_SYS_KBN = "";

	// 小数桁
	private int dEC_KETA;

	// 変更
	private String dTL_MODIFIY = "";

	// 科目コード
	private String kMK_CODE = "";

	// 補助コード
	private String hKM_CODE = "";

	// 内訳コード
	private String uKM_CODE = "";

	// 部門コード
	private String dEP_CODE = "";

	// 会社コード
	private String sWK_K_KAI_CODE = "";

	// 取引先コード
	private String tRI_CODE = "";

	/**
	 * @return 取引先コード
	 */
	public String getTRI_CODE() {
		return this.tRI_CODE;
	}

	/**
	 * @param tri_code 取引先コード
	 */
	public void setTRI_CODE(String tri_code) {
		this.tRI_CODE = tri_code;
	}

	/**
	 * dTL_CH
	 * 
	 * @param dTL_CH
	 * @return void
	 */
	public void setDTL_CH(String dTL_CH) {
		this.dTL_CH = dTL_CH;
	}

	/**
	 * hAS_DATE
	 * 
	 * @param hAS_DATE
	 * @return void
	 */
	public void setHAS_DATE(java.util.Date hAS_DATE) {
		// The Date reference is stored as given, not copied. Later changes to the caller's object
		// show up here, and getHAS_DATE hands out this same instance.
		this.hAS_DATE = hAS_DATE;
	}

	/**
	 * sWK_SEI_NO
	 * 
	 * @param sWK_SEI_NO
	 * @return void
	 */
	public void setSWK_SEI_NO(String sWK_SEI_NO) {
		this.sWK_SEI_NO = sWK_SEI_NO;
	}

	/**
	 * sWK_KNR_CODE_1
	 * 
	 * @param sWK_KNR_CODE_1
	 * @return void
	 */
	public void setSWK_KNR_CODE_1(String sWK_KNR_CODE_1) {
		this.sWK_KNR_CODE_1 = sWK_KNR_CODE_1;
	}

	/**
	 * kNR_NAME_S_1
	 * 
	 * @param kNR_NAME_S_1
	 * @return void
	 */
	public void setKNR_NAME_S_1(String kNR_NAME_S_1) {
		this.kNR_NAME_S_1 = kNR_NAME_S_1;
	}

	/**
	 * sWK_GYO_TEK
	 * 
	 * @param sWK_GYO_TEK
	 * @return void
	 */
	public void setSWK_GYO_TEK(String sWK_GYO_TEK) {
		this.sWK_GYO_TEK = sWK_GYO_TEK;
	}

	/**
	 * sWK_IN_KIN_CR
	 * 
	 * @param sWK_IN_KIN_CR
	 * @return void
	 */
	public void setSWK_IN_KIN_CR(double sWK_IN_KIN_CR) {
		// The numeric amounts and the text amounts in sWK_KIN_CR and sWK_KIN_DR are set
		// independently. Nothing in this class keeps the two forms in step.
		this.sWK_IN_KIN_CR = sWK_IN_KIN_CR;
	}

	/**
	 * sWK_IN_KIN_DR
	 * 
	 * @param sWK_IN_KIN_DR
	 * @return void
	 */
	public void setSWK_IN_KIN_DR(double sWK_IN_KIN_DR) {
		this.sWK_IN_KIN_DR = sWK_IN_KIN_DR;
	}

	/**
	 * kMK_NAME_S
	 * 
	 * @param kMK_NAME_S
	 * @return void
	 */
	public void setKMK_NAME_S(String kMK_NAME_S) {
		this.kMK_NAME_S = kMK_NAME_S;
	}

	/**
	 * hKM_NAME_S
	 * 
	 * @param hKM_NAME_S
	 * @return void
	 */
	public void setHKM_NAME_S(String hKM_NAME_S) {
		this.hKM_NAME_S = hKM_NAME_S;
	}

	/**
	 * uKM_NAME_S
	 * 
	 * @param uKM_NAME_S
	 * @return void
	 */
	public void setUKM_NAME_S(String uKM_NAME_S) {
		this.uKM_NAME_S = uKM_NAME_S;
	}

	/**
	 * dEP_NAME_S
	 * 
	 * @param dEP_NAME_S
	 * @return void
	 */
	public void setDEP_NAME_S(String dEP_NAME_S) {
		this.dEP_NAME_S = dEP_NAME_S;
	}

	/**
	 * tRI_NAME_S
	 * 
	 * @param tRI_NAME_S
	 * @return void
	 */
	public void setTRI_NAME_S(String tRI_NAME_S) {
		this.tRI_NAME_S = tRI_NAME_S;
	}

	/**
	 * kNR_NAME_S_2
	 * 
	 * @param kNR_NAME_S_2
	 * @return void
	 */
	public void setKNR_NAME_S_2(String kNR_NAME_S_2) {
		this.kNR_NAME_S_2 = kNR_NAME_S_2;
	}

	/**
	 * kNR_NAME_S_3
	 * 
	 * @param kNR_NAME_S_3
	 * @return void
	 */
	public void setKNR_NAME_S_3(String kNR_NAME_S_3) {
		this.kNR_NAME_S_3 = kNR_NAME_S_3;
	}

	/**
	 * kNR_NAME_S_4
	 * 
	 * @param kNR_NAME_S_4
	 * @return void
	 */
	public void setKNR_NAME_S_4(String kNR_NAME_S_4) {
		this.kNR_NAME_S_4 = kNR_NAME_S_4;
	}

	/**
	 * kNR_NAME_S_5
	 * 
	 * @param kNR_NAME_S_5
	 * @return void
	 */
	public void setKNR_NAME_S_5(String kNR_NAME_S_5) {
		this.kNR_NAME_S_5 = kNR_NAME_S_5;
	}

	/**
	 * kNR_NAME_S_6
	 * 
	 * @param kNR_NAME_S_6
	 * @return void
	 */
	public void setKNR_NAME_S_6(String kNR_NAME_S_6) {
		this.kNR_NAME_S_6 = kNR_NAME_S_6;
	}

	/**
	 * 
	 * @param sWK_HM_1
	 */
	public void setSWK_HM_1(String sWK_HM_1) {
		this.sWK_HM_1 = sWK_HM_1;
	}

	/**
	 * sWK_HM_2
	 * 
	 * @param sWK_HM_2
	 * @return void
	 */
	public void setSWK_HM_2(String sWK_HM_2) {
		this.sWK_HM_2 = sWK_HM_2;
	}

	/**
	 * sWK_HM_3
	 * 
	 * @param sWK_HM_3
	 * @return void
	 */
	public void setSWK_HM_3(String sWK_HM_3) {
		this.sWK_HM_3 = sWK_HM_3;
	}

	/**
	 * sWK_CUR_RATE
	 * 
	 * @param sWK_CUR_RATE
	 * @return void
	 */
	public void setSWK_CUR_RATE(String sWK_CUR_RATE) {
		// Held as text here, while OffsettingClearanceHeaderData keeps its rate as an int. Nothing
		// in this class converts between the two.
		this.sWK_CUR_RATE = sWK_CUR_RATE;
	}

	/**
	 * sWK_KIN_CR
	 * 
	 * @param sWK_KIN_CR
	 * @return void
	 */
	public void setSWK_KIN_CR(String sWK_KIN_CR) {
		this.sWK_KIN_CR = sWK_KIN_CR;
	}

	/**
	 * sWK_KIN_DR
	 * 
	 * @param sWK_KIN_DR
	 * @return void
	 */
	public void setSWK_KIN_DR(String sWK_KIN_DR) {
		this.sWK_KIN_DR = sWK_KIN_DR;
	}

	/**
	 * sWK_DEN_DATE
	 * 
	 * @param sWK_DEN_DATE
	 * @return void
	 */
	public void setSWK_DEN_DATE(java.util.Date sWK_DEN_DATE) {
		// Stored by reference like hAS_DATE, so mutating the passed Date also changes this entity.
		this.sWK_DEN_DATE = sWK_DEN_DATE;
	}

	/**
	 * sWK_DEN_NO
	 * 
	 * @param sWK_DEN_NO
	 * @return void
	 */
	public void setSWK_DEN_NO(String sWK_DEN_NO) {
		this.sWK_DEN_NO = sWK_DEN_NO;
	}

	/**
	 * sWK_GYO_NO
	 * 
	 * @param sWK_GYO_NO
	 * @return void
	 */
	public void setSWK_GYO_NO(String sWK_GYO_NO) {
		this.sWK_GYO_NO = sWK_GYO_NO;
	}

	/**
	 * sWK_DC_KBN
	 * 
	 * @param sWK_DC_KBN
	 * @return void
	 */
	public void setSWK_DC_KBN(String sWK_DC_KBN) {
		this.sWK_DC_KBN = sWK_DC_KBN;
	}

	/**
	 * sWK_DATA_KBN
	 * 
	 * @param sWK_DATA_KBN
	 * @return void
	 */
	public void setSWK_DATA_KBN(String sWK_DATA_KBN) {
		this.sWK_DATA_KBN = sWK_DATA_KBN;
	}

	/**
	 * sWK_SYS_KBN
	 * 
	 * @param sWK_SYS_KBN
	 * @return void
	 */
	public void setSWK_SYS_KBN(String sWK_SYS_KBN) {
		this.sWK_SYS_KBN = sWK_SYS_KBN;
	}

	/**
	 * dEC_KETA
	 * 
	 * @param dEC_KETA
	 * @return void
	 */
	public void setDEC_KETA(int dEC_KETA) {
		// Stays 0 when never set. No range check is made, so any int, negative included, is kept
		// as given.
		this.dEC_KETA = dEC_KETA;
	}

	/**
	 * dTL_MODIFIY
	 * 
	 * @param dTL_MODIFIY
	 * @return void
	 */
	public void setDTL_MODIFIY(String dTL_MODIFIY) {
		this.dTL_MODIFIY = dTL_MODIFIY;
	}

	/**
	 * kMK_CODE
	 * 
	 * @param kMK_CODE
	 * @return void
	 */
	public void setKMK_CODE(String kMK_CODE) {
		this.kMK_CODE = kMK_CODE;
	}

	/**
	 * hKM_CODE
	 * 
	 * @param hKM_CODE
	 * @return void
	 */
	public void setHKM_CODE(String hKM_CODE) {
		this.hKM_CODE = hKM_CODE;
	}

	/**
	 * uKM_CODE
	 * 
	 * @param uKM_CODE
	 * @return void
	 */
	public void setUKM_CODE(String uKM_CODE) {
		this.uKM_CODE = uKM_CODE;
	}

	/**
	 * dEP_CODE
	 * 
	 * @param dEP_CODE
	 * @return void
	 */
	public void setDEP_CODE(String dEP_CODE) {
		this.dEP_CODE = dEP_CODE;
	}

	/**
	 * sWK_K_KAI_CODE
	 * 
	 * @param sWK_K_KAI_CODE
	 * @return void
	 */
	public void setSWK_K_KAI_CODE(String sWK_K_KAI_CODE) {
		this.sWK_K_KAI_CODE = sWK_K_KAI_CODE;
	}

	// Getメソッド群
	/**
	 * dTL_CH
	 * 
	 * @return dTL_CH
	 */
	public String getDTL_CH() {
		return this.dTL_CH;
	}

	/**
	 * hAS_DATE
	 * 
	 * @return hAS_DATE
	 */
	public java.util.Date getHAS_DATE() {
		return this.hAS_DATE;
	}

	/**
	 * sWK_SEI_NO
	 * 
	 * @return sWK_SEI_NO
	 */
	public String getSWK_SEI_NO() {
		return this.sWK_SEI_NO;
	}

	/**
	 * sWK_KNR_CODE_1
	 * 
	 * @return sWK_KNR_CODE_1
	 */
	public String getSWK_KNR_CODE_1() {
		return this.sWK_KNR_CODE_1;
	}

	/**
	 * kNR_NAME_S_1
	 * 
	 * @return kNR_NAME_S_1
	 */
	public String getKNR_NAME_S_1() {
		return this.kNR_NAME_S_1;
	}

	/**
	 * sWK_GYO_TEK
	 * 
	 * @return sWK_GYO_TEK
	 */
	public String getSWK_GYO_TEK() {
		return this.sWK_GYO_TEK;
	}

	/**
	 * sWK_IN_KIN_CR
	 * 
	 * @return sWK_IN_KIN_CR
	 */
	public double getSWK_IN_KIN_CR() {
		return this.sWK_IN_KIN_CR;
	}

	/**
	 * sWK_IN_KIN_DR
	 * 
	 * @return sWK_IN_KIN_DR
	 */
	public double getSWK_IN_KIN_DR() {
		return this.sWK_IN_KIN_DR;
	}

	/**
	 * kMK_NAME_S
	 * 
	 * @return kMK_NAME_S
	 */
	public String getKMK_NAME_S() {
		return this.kMK_NAME_S;
	}

	/**
	 * hKM_NAME_S
	 * 
	 * @return hKM_NAME_S
	 */
	public String getHKM_NAME_S() {
		return this.hKM_NAME_S;
	}

	/**
	 * uKM_NAME_S
	 * 
	 * @return uKM_NAME_S
	 */
	public String getUKM_NAME_S() {
		return this.uKM_NAME_S;
	}

	/**
	 * dEP_NAME_S
	 * 
	 * @return dEP_NAME_S
	 */
	public String getDEP_NAME_S() {
		return this.dEP_NAME_S;
	}

	/**
	 * tRI_NAME_S
	 * 
	 * @return tRI_NAME_S
	 */
	public String getTRI_NAME_S() {
		return this.tRI_NAME_S;
	}

	/**
	 * kNR_NAME_S_2
	 * 
	 * @return kNR_NAME_S_2
	 */
	public String getKNR_NAME_S_2() {
		return this.kNR_NAME_S_2;
	}

	/**
	 * kNR_NAME_S_3
	 * 
	 * @return kNR_NAME_S_3
	 */
	public String getKNR_NAME_S_3() {
		return this.kNR_NAME_S_3;
	}

	/**
	 * kNR_NAME_S_4
	 * 
	 * @return kNR_NAME_S_4
	 */
	public String getKNR_NAME_S_4() {
		return this.kNR_NAME_S_4;
	}

	/**
	 * kNR_NAME_S_5
	 * 
	 * @return kNR_NAME_S_5
	 */
	public String getKNR_NAME_S_5() {
		return this.kNR_NAME_S_5;
	}

	/**
	 * kNR_NAME_S_6
	 * 
	 * @return kNR_NAME_S_6
	 */
	public String getKNR_NAME_S_6() {
		return this.kNR_NAME_S_6;
	}

	/**
	 * sWK_HM_1
	 * 
	 * @return sWK_HM_1
	 */
	public String getSWK_HM_1() {
		return this.sWK_HM_1;
	}

	/**
	 * sWK_HM_2
	 * 
	 * @return sWK_HM_2
	 */
	public String getSWK_HM_2() {
		return this.sWK_HM_2;
	}

	/**
	 * sWK_HM_3
	 * 
	 * @return sWK_HM_3
	 */
	public String getSWK_HM_3() {
		return this.sWK_HM_3;
	}

	/**
	 * sWK_CUR_RATE
	 * 
	 * @return sWK_CUR_RATE
	 */
	public String getSWK_CUR_RATE() {
		return this.sWK_CUR_RATE;
	}

	/**
	 * sWK_KIN_CR
	 * 
	 * @return sWK_KIN_CR
	 */
	public String getSWK_KIN_CR() {
		return this.sWK_KIN_CR;
	}

	/**
	 * sWK_KIN_DR
	 * 
	 * @return sWK_KIN_DR
	 */
	public String getSWK_KIN_DR() {
		return this.sWK_KIN_DR;
	}

	/**
	 * sWK_DEN_DATE
	 * 
	 * @return sWK_DEN_DATE
	 */
	public java.util.Date getSWK_DEN_DATE() {
		// Returns the stored instance itself, so a caller that modifies it modifies this entity.
		return this.sWK_DEN_DATE;
	}

	/**
	 * sWK_DEN_NO
	 * 
	 * @return sWK_DEN_NO
	 */
	public String getSWK_DEN_NO() {
		return this.sWK_DEN_NO;
	}

	/**
	 * sWK_GYO_NO
	 * 
	 * @return sWK_GYO_NO
	 */
	public String getSWK_GYO_NO() {
		return this.sWK_GYO_NO;
	}

	/**
	 * sWK_DC_KBN
	 * 
	 * @return sWK_DC_KBN
	 */
	public String getSWK_DC_KBN() {
		return this.sWK_DC_KBN;
	}

	/**
	 * sWK_DATA_KBN
	 * 
	 * @return sWK_DATA_KBN
	 */
	public String getSWK_DATA_KBN() {
		return this.sWK_DATA_KBN;
	}

	/**
	 * sWK_SYS_KBN
	 * 
	 * @return sWK_SYS_KBN
	 */
	public String getSWK_SYS_KBN() {
		return this.sWK_SYS_KBN;
	}

	/**
	 * dEC_KETA
	 * 
	 * @return dEC_KETA
	 */
	public int getDEC_KETA() {
		return this.dEC_KETA;
	}

	/**
	 * dTL_MODIFIY
	 * 
	 * @return dTL_MODIFIY
	 */
	public String getDTL_MODIFIY() {
		return this.dTL_MODIFIY;
	}

	/**
	 * kMK_CODE
	 * 
	 * @return kMK_CODE
	 */
	public String getKMK_CODE() {
		return this.kMK_CODE;
	}

	/**
	 * hKM_CODE
	 * 
	 * @return hKM_CODE
	 */
	public String getHKM_CODE() {
		return this.hKM_CODE;
	}

	/**
	 * uKM_CODE
	 * 
	 * @return uKM_CODE
	 */
	public String getUKM_CODE() {
		return this.uKM_CODE;
	}

	/**
	 * dEP_CODE
	 * 
	 * @return dEP_CODE
	 */
	public String getDEP_CODE() {
		return this.dEP_CODE;
	}

	/**
	 * sWK_K_KAI_CODE
	 * 
	 * @return sWK_K_KAI_CODE
	 */
	public String getSWK_K_KAI_CODE() {
		return this.sWK_K_KAI_CODE;
	}

	/**
	 * Joins 38 values with "/", with no trailing "/" after tRI_CODE. Dates print in Date.toString
	 * form, or "null" when unset. The two doubles print in Java's double form, for example 1500
	 * becomes "1500.0".
	 */
	public String toString() {
		StringBuffer strBuff = new StringBuffer("");
		strBuff.append(this.dTL_CH).append("/");
		strBuff.append(this.hAS_DATE).append("/");
		strBuff.append(this.sWK_SEI_NO).append("/");
		strBuff.append(this.sWK_KNR_CODE_1).append("/");
		strBuff.append(this.kNR_NAME_S_1).append("/");
		strBuff.append(this.sWK_GYO_TEK).append("/");
		// Credit comes before debit here for both amount pairs. toObjectArray puts debit first, so
		// positions in this string do not line up with list indexes for those four fields.
		strBuff.append(this.sWK_IN_KIN_CR).append("/");
		strBuff.append(this.sWK_IN_KIN_DR).append("/");
		strBuff.append(this.kMK_NAME_S).append("/");
		strBuff.append(this.hKM_NAME_S).append("/");
		strBuff.append(this.uKM_NAME_S).append("/");
		strBuff.append(this.dEP_NAME_S).append("/");
		strBuff.append(this.tRI_NAME_S).append("/");
		strBuff.append(this.kNR_NAME_S_2).append("/");
		strBuff.append(this.kNR_NAME_S_3).append("/");
		strBuff.append(this.kNR_NAME_S_4).append("/");
		strBuff.append(this.kNR_NAME_S_5).append("/");
		strBuff.append(this.kNR_NAME_S_6).append("/");
		strBuff.append(this.sWK_HM_1).append("/");
		strBuff.append(this.sWK_HM_2).append("/");
		strBuff.append(this.sWK_HM_3).append("/");
		strBuff.append(this.sWK_CUR_RATE).append("/");
		strBuff.append(this.sWK_KIN_CR).append("/");
		strBuff.append(this.sWK_KIN_DR).append("/");
		strBuff.append(this.sWK_DEN_DATE).append("/");
		strBuff.append(this.sWK_DEN_NO).append("/");
		strBuff.append(this.sWK_GYO_NO).append("/");
		strBuff.append(this.sWK_DC_KBN).append("/");
		strBuff.append(this.sWK_DATA_KBN).append("/");
		strBuff.append(this.sWK_SYS_KBN).append("/");
		// Integer.valueOf boxes the primitive, so the value passed in is never null, and an unset
		// dEC_KETA shows as "0".
		strBuff.append(Util.avoidNull(Integer.valueOf(this.dEC_KETA))).append("/");
		strBuff.append(this.dTL_MODIFIY).append("/");
		strBuff.append(this.kMK_CODE).append("/");
		strBuff.append(this.hKM_CODE).append("/");
		// Only uKM_CODE, dEP_CODE and dEC_KETA go through Util.avoidNull. Any other field that
		// holds null after a setter call is appended by StringBuffer as the text "null".
		strBuff.append(Util.avoidNull(this.uKM_CODE)).append("/");
		strBuff.append(Util.avoidNull(this.dEP_CODE)).append("/");
		strBuff.append(this.sWK_K_KAI_CODE).append("/");
		strBuff.append(this.tRI_CODE);

		return strBuff.toString();
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		// Positional list of 38 entries. Key indexes are 6 sWK_IN_KIN_DR, 7 sWK_IN_KIN_CR, 21
		// sWK_CUR_RATE, 22 sWK_KIN_DR, 23 sWK_KIN_CR, 24 sWK_DEN_DATE, 30 dEC_KETA and 37
		// tRI_CODE. Anything reading by index depends on this order, and inserting or moving an
		// entry shifts every later index.
		List<Object> list = new ArrayList<Object>();
		list.add(this.dTL_CH);
		// The list holds the same Date instance the entity keeps, not a copy.
		list.add(this.hAS_DATE);
		list.add(this.sWK_SEI_NO);
		list.add(this.sWK_KNR_CODE_1);
		list.add(this.kNR_NAME_S_1);
		list.add(this.sWK_GYO_TEK);
		// Debit precedes credit here, the reverse of toString. The doubles are boxed as Double.
		list.add(this.sWK_IN_KIN_DR);
		list.add(this.sWK_IN_KIN_CR);
		list.add(this.kMK_NAME_S);
		list.add(this.hKM_NAME_S);
		list.add(this.uKM_NAME_S);
		list.add(this.dEP_NAME_S);
		list.add(this.tRI_NAME_S);
		list.add(this.kNR_NAME_S_2);
		list.add(this.kNR_NAME_S_3);
		list.add(this.kNR_NAME_S_4);
		list.add(this.kNR_NAME_S_5);
		list.add(this.kNR_NAME_S_6);
		list.add(this.sWK_HM_1);
		list.add(this.sWK_HM_2);
		list.add(this.sWK_HM_3);
		list.add(this.sWK_CUR_RATE);
		// Same debit-then-credit order for the text amounts at indexes 22 and 23.
		list.add(this.sWK_KIN_DR);
		list.add(this.sWK_KIN_CR);
		list.add(this.sWK_DEN_DATE);
		list.add(this.sWK_DEN_NO);
		list.add(this.sWK_GYO_NO);
		list.add(this.sWK_DC_KBN);
		list.add(this.sWK_DATA_KBN);
		list.add(this.sWK_SYS_KBN);
		list.add(Util.avoidNull(Integer.valueOf(this.dEC_KETA)));
		list.add(this.dTL_MODIFIY);
		list.add(this.kMK_CODE);
		list.add(this.hKM_CODE);
		// Added without Util.avoidNull, unlike in toString, so a null stored through the setter
		// reaches the list unchanged.
		list.add(this.uKM_CODE);
		list.add(this.dEP_CODE);
		list.add(this.sWK_K_KAI_CODE);
		list.add(this.tRI_CODE);
		return list;
	}

}
