/*
 * Holds one row of six String codes, a Date and a BigDecimal as a mutable bean; each accessor only
 * reads or replaces one field, so any rule on the values must be kept by the code that fills it.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 支払合計表の初期表示データ (AP_HSH_DAT)
 */
public class Ap0290InitData extends TransferBase {

	/**
	 * Java serialization checks this number on both sides; an instance written with one value
	 * cannot be read by a class declaring another, so change it only to break that compatibility
	 * on purpose.
	 */
	private static final long serialVersionUID = 1L;

	private String hSH_CBK_CODE;
	private String hSH_CUR_CODE;
	private String hSH_SIHA_CODE;
	/**
	 * Starts null; the getter returns the stored Date object itself, so a caller that mutates it
	 * also changes this row.
	 */
	private Date hSH_SIHA_DATE;
	private String hSH_SIHA_HOH_CODE;
	private String hSH_SIHA_KBN;
	/**
	 * Kept exactly as set, scale included: new BigDecimal("100.0") and new BigDecimal("100.00")
	 * are not equal under equals, so compare amounts with compareTo, which gives 0 for them.
	 */
	private BigDecimal hSH_SIHA_KIN;
	private String hSH_UTK_NO;

	/**
	 * @return HSH_CBK_CODE
	 */
	public String getHSH_CBK_CODE() {
		return hSH_CBK_CODE;
	}

	/**
	 * @param hSH_CBK_CODE HSH_CBK_CODE
	 */
	public void setHSH_CBK_CODE(String hSH_CBK_CODE) {
		this.hSH_CBK_CODE = hSH_CBK_CODE;
	}

	/**
	 * @return HSH_CUR_CODE
	 */
	public String getHSH_CUR_CODE() {
		return hSH_CUR_CODE;
	}

	/**
	 * @param hSH_CUR_CODE HSH_CUR_CODE
	 */
	public void setHSH_CUR_CODE(String hSH_CUR_CODE) {
		this.hSH_CUR_CODE = hSH_CUR_CODE;
	}

	/**
	 * @return HSH_SIHA_CODE
	 */
	public String getHSH_SIHA_CODE() {
		return hSH_SIHA_CODE;
	}

	/**
	 * @param hSH_SIHA_CODE HSH_SIHA_CODE
	 */
	public void setHSH_SIHA_CODE(String hSH_SIHA_CODE) {
		this.hSH_SIHA_CODE = hSH_SIHA_CODE;
	}

	/**
	 * @return HSH_SIHA_DATE
	 */
	public Date getHSH_SIHA_DATE() {
		return hSH_SIHA_DATE;
	}

	/**
	 * @param hSH_SIHA_DATE HSH_SIHA_DATE
	 */
	public void setHSH_SIHA_DATE(Date hSH_SIHA_DATE) {
		this.hSH_SIHA_DATE = hSH_SIHA_DATE;
	}

	/**
	 * @return HSH_SIHA_HOH_CODE
	 */
	public String getHSH_SIHA_HOH_CODE() {
		return hSH_SIHA_HOH_CODE;
	}

	/**
	 * @param hSH_SIHA_HOH_CODE HSH_SIHA_HOH_CODE
	 */
	public void setHSH_SIHA_HOH_CODE(String hSH_SIHA_HOH_CODE) {
		this.hSH_SIHA_HOH_CODE = hSH_SIHA_HOH_CODE;
	}

	/**
	 * @return HSH_SIHA_KBN
	 */
	public String getHSH_SIHA_KBN() {
		return hSH_SIHA_KBN;
	}

	/**
	 * @param hSH_SIHA_KBN HSH_SIHA_KBN
	 */
	public void setHSH_SIHA_KBN(String hSH_SIHA_KBN) {
		this.hSH_SIHA_KBN = hSH_SIHA_KBN;
	}

	/**
	 * @return HSH_SIHA_KIN
	 */
	public BigDecimal getHSH_SIHA_KIN() {
		return hSH_SIHA_KIN;
	}

	/**
	 * @param hSH_SIHA_KIN HSH_SIHA_KIN
	 */
	public void setHSH_SIHA_KIN(BigDecimal hSH_SIHA_KIN) {
		this.hSH_SIHA_KIN = hSH_SIHA_KIN;
	}

	/**
	 * @return HSH_UTK_NO
	 */
	public String getHSH_UTK_NO() {
		return hSH_UTK_NO;
	}

	/**
	 * @param hSH_UTK_NO HSH_UTK_NO
	 */
	public void setHSH_UTK_NO(String hSH_UTK_NO) {
		this.hSH_UTK_NO = hSH_UTK_NO;
	}
}
