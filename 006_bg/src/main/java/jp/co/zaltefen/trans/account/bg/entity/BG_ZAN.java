/*
 * Holds one row for the table named in TABLE. The row has key codes, six numbered codes, twelve
 * BigDecimal amounts, two dates, two id strings and an int row number, each with a plain getter
 * and setter. No field has an initial value, so on a new instance the strings, dates and amounts
 * are null and gYO_NO is 0. BG_TMP_DAT starts the same code and amount fields as "" and ZERO
 * instead. The code and amount fields share names and types with BG_TMP_DAT, but GYO_NO is a long
 * there and an int here.
 */
package jp.co.zaltefen.trans.account.bg.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

public class BG_ZAN extends TransferBase {

	public static final String TABLE = "BG_ZAN";

	/**
	 * Two int codes, 0 and 1. No field of this class holds them.
	 */
	public static final class MOTO_KBN {

		public static final int MOTO_KBN_Y = 0;

		public static final int MOTO_KBN_Z = 1;
	}

	/**
	 * Also 0 and 1, the same numbers as MOTO_KBN, so an int alone cannot show which of the two
	 * classes it belongs to.
	 */
	public static final class HOH_KBN {

		public static final int HOH_KBN_U = 0;

		public static final int HOH_KBN_T = 1;
	}

	private String kAI_CODE;

	private String nENDO;

	private String bG_SYU_CODE;

	private String dEP_CODE;

	private String kMK_CODE;

	private String hKM_CODE;

	private String uKM_CODE;

	private String tRI_CODE;

	private String eMP_CODE;

	/**
	 * Six numbered codes, each independent, null until their setter runs.
	 */
	private String kNR_CODE_1;

	private String kNR_CODE_2;

	private String kNR_CODE_3;

	private String kNR_CODE_4;

	private String kNR_CODE_5;

	private String kNR_CODE_6;

	/**
	 * Amounts start as null, not zero. Code that sums them must handle null first, because
	 * BigDecimal.add throws NullPointerException on a null argument.
	 */
	private BigDecimal zAN_1;

	private BigDecimal zAN_2;

	private BigDecimal zAN_3;

	private BigDecimal zAN_4;

	private BigDecimal zAN_5;

	private BigDecimal zAN_6;

	private BigDecimal zAN_7;

	private BigDecimal zAN_8;

	private BigDecimal zAN_9;

	private BigDecimal zAN_10;

	private BigDecimal zAN_11;

	private BigDecimal zAN_12;

	/**
	 * Mutable Date fields returned by reference, just as in BG_SYU_MST.
	 */
	private Date iNP_DATE;

	private Date uPD_DATE;

	private String pRG_ID;

	private String uSR_ID;

	/**
	 * An int row number. A value from BG_TMP_DAT's long field must be cast to fit, and anything
	 * past 2147483647 wraps to a negative number.
	 */
	private int gYO_NO;

	public String getDEP_CODE() {
		return dEP_CODE;
	}

	public void setDEP_CODE(String dep_code) {
		dEP_CODE = dep_code;
	}

	public String getEMP_CODE() {
		return eMP_CODE;
	}

	public void setEMP_CODE(String emp_code) {
		eMP_CODE = emp_code;
	}

	public String getHKM_CODE() {
		return hKM_CODE;
	}

	public void setHKM_CODE(String hkm_code) {
		hKM_CODE = hkm_code;
	}

	public String getKMK_CODE() {
		return kMK_CODE;
	}

	public void setKMK_CODE(String kmk_code) {
		kMK_CODE = kmk_code;
	}

	public String getKNR_CODE_1() {
		return kNR_CODE_1;
	}

	public void setKNR_CODE_1(String knr_code_1) {
		kNR_CODE_1 = knr_code_1;
	}

	public String getKNR_CODE_2() {
		return kNR_CODE_2;
	}

	public void setKNR_CODE_2(String knr_code_2) {
		kNR_CODE_2 = knr_code_2;
	}

	public String getKNR_CODE_3() {
		return kNR_CODE_3;
	}

	public void setKNR_CODE_3(String knr_code_3) {
		kNR_CODE_3 = knr_code_3;
	}

	public String getKNR_CODE_4() {
		return kNR_CODE_4;
	}

	public void setKNR_CODE_4(String knr_code_4) {
		kNR_CODE_4 = knr_code_4;
	}

	public String getKNR_CODE_5() {
		return kNR_CODE_5;
	}

	public void setKNR_CODE_5(String knr_code_5) {
		kNR_CODE_5 = knr_code_5;
	}

	public String getKNR_CODE_6() {
		return kNR_CODE_6;
	}

	public void setKNR_CODE_6(String knr_code_6) {
		kNR_CODE_6 = knr_code_6;
	}

	public String getTRI_CODE() {
		return tRI_CODE;
	}

	public void setTRI_CODE(String tri_code) {
		tRI_CODE = tri_code;
	}

	public String getUKM_CODE() {
		return uKM_CODE;
	}

	public void setUKM_CODE(String ukm_code) {
		uKM_CODE = ukm_code;
	}

	/**
	 * The zAN setters accept any BigDecimal, including null and negative values, and apply no
	 * scale or rounding.
	 */
	public BigDecimal getZAN_1() {
		return zAN_1;
	}

	public void setZAN_1(BigDecimal zan_1) {
		zAN_1 = zan_1;
	}

	public BigDecimal getZAN_10() {
		return zAN_10;
	}

	public void setZAN_10(BigDecimal zan_10) {
		zAN_10 = zan_10;
	}

	public BigDecimal getZAN_11() {
		return zAN_11;
	}

	public void setZAN_11(BigDecimal zan_11) {
		zAN_11 = zan_11;
	}

	public BigDecimal getZAN_12() {
		return zAN_12;
	}

	public void setZAN_12(BigDecimal zan_12) {
		zAN_12 = zan_12;
	}

	public BigDecimal getZAN_2() {
		return zAN_2;
	}

	public void setZAN_2(BigDecimal zan_2) {
		zAN_2 = zan_2;
	}

	public BigDecimal getZAN_3() {
		return zAN_3;
	}

	public void setZAN_3(BigDecimal zan_3) {
		zAN_3 = zan_3;
	}

	public BigDecimal getZAN_4() {
		return zAN_4;
	}

	public void setZAN_4(BigDecimal zan_4) {
		zAN_4 = zan_4;
	}

	public BigDecimal getZAN_5() {
		return zAN_5;
	}

	public void setZAN_5(BigDecimal zan_5) {
		zAN_5 = zan_5;
	}

	public BigDecimal getZAN_6() {
		return zAN_6;
	}

	public void setZAN_6(BigDecimal zan_6) {
		zAN_6 = zan_6;
	}

	public BigDecimal getZAN_7() {
		return zAN_7;
	}

	public void setZAN_7(BigDecimal zan_7) {
		zAN_7 = zan_7;
	}

	public BigDecimal getZAN_8() {
		return zAN_8;
	}

	public void setZAN_8(BigDecimal zan_8) {
		zAN_8 = zan_8;
	}

	public BigDecimal getZAN_9() {
		return zAN_9;
	}

	public void setZAN_9(BigDecimal zan_9) {
		zAN_9 = zan_9;
	}

	public String getBG_SYU_CODE() {
		return bG_SYU_CODE;
	}

	public void setBG_SYU_CODE(String bg_syu_code) {
		bG_SYU_CODE = bg_syu_code;
	}

	public String getKAI_CODE() {
		return kAI_CODE;
	}

	public void setKAI_CODE(String kai_code) {
		kAI_CODE = kai_code;
	}

	public String getNENDO() {
		return nENDO;
	}

	public void setNENDO(String nendo) {
		nENDO = nendo;
	}

	/**
	 * Returns the stored Date itself, so a caller that changes it changes this row as well.
	 */
	public Date getINP_DATE() {
		return iNP_DATE;
	}

	/**
	 * Keeps the caller's Date reference rather than a copy. Later changes the caller makes to that
	 * object show up here.
	 */
	public void setINP_DATE(Date inp_date) {
		iNP_DATE = inp_date;
	}

	public String getPRG_ID() {
		return pRG_ID;
	}

	public void setPRG_ID(String prg_id) {
		pRG_ID = prg_id;
	}

	public Date getUPD_DATE() {
		return uPD_DATE;
	}

	public void setUPD_DATE(Date upd_date) {
		uPD_DATE = upd_date;
	}

	public String getUSR_ID() {
		return uSR_ID;
	}

	public void setUSR_ID(String usr_id) {
		uSR_ID = usr_id;
	}

	public int getGYO_NO() {
		return gYO_NO;
	}

	public void setGYO_NO(int gyo_no) {
		gYO_NO = gyo_no;
	}

}
