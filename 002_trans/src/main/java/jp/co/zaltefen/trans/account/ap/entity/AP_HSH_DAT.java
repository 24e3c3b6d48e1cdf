package jp.co.zaltefen.trans.account.ap.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 支払データ (テーブル AP_HSH_DAT)
 */
public class AP_HSH_DAT extends TransferBase {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "AP_HSH_DAT";

	/** 会社コード */
	private String kAI_CODE;

	/** 請求書ナンバー */
	private String hSH_UTK_NO;

	/** 支払先コード */
	private String hSH_SIHA_CODE;

	/** 支払日 */
	private Date hSH_SIHA_DATE;

	/** 支払区分 */
	private String hSH_SIHA_KBN;

	/** 支払方法コード */
	private String hSH_SIHA_HOH_CODE;

	/** 支払口座コード */
	private String hSH_CBK_CODE;

	/** 通貨コード */
	private String hSH_CUR_CODE;

	/** 支払金額 */
	private BigDecimal hSH_SIHA_KIN;

	/**
	 * @return 会社コード
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * @param kAI_CODE 会社コード
	 */
	public void setKAI_CODE(String kAI_CODE) {
		this.kAI_CODE = kAI_CODE;
	}

	/**
	 * @return 請求書ナンバー
	 */
	public String getHSH_UTK_NO() {
		return hSH_UTK_NO;
	}

	/**
	 * @param hSH_UTK_NO 請求書ナンバー
	 */
	public void setHSH_UTK_NO(String hSH_UTK_NO) {
		this.hSH_UTK_NO = hSH_UTK_NO;
	}

	/**
	 * @return 支払先コード
	 */
	public String getHSH_SIHA_CODE() {
		return hSH_SIHA_CODE;
	}

	/**
	 * @param hSH_SIHA_CODE 支払先コード
	 */
	public void setHSH_SIHA_CODE(String hSH_SIHA_CODE) {
		this.hSH_SIHA_CODE = hSH_SIHA_CODE;
	}

	/**
	 * @return 支払日
	 */
	public Date getHSH_SIHA_DATE() {
		return hSH_SIHA_DATE;
	}

	/**
	 * @param hSH_SIHA_DATE 支払日
	 */
	public void setHSH_SIHA_DATE(Date hSH_SIHA_DATE) {
		this.hSH_SIHA_DATE = hSH_SIHA_DATE;
	}

	/**
	 * @return 支払区分
	 */
	public String getHSH_SIHA_KBN() {
		return hSH_SIHA_KBN;
	}

	/**
	 * @param hSH_SIHA_KBN 支払区分
	 */
	public void setHSH_SIHA_KBN(String hSH_SIHA_KBN) {
		this.hSH_SIHA_KBN = hSH_SIHA_KBN;
	}

	/**
	 * @return 支払方法コード
	 */
	public String getHSH_SIHA_HOH_CODE() {
		return hSH_SIHA_HOH_CODE;
	}

	/**
	 * @param hSH_SIHA_HOH_CODE 支払方法コード
	 */
	public void setHSH_SIHA_HOH_CODE(String hSH_SIHA_HOH_CODE) {
		this.hSH_SIHA_HOH_CODE = hSH_SIHA_HOH_CODE;
	}

	/**
	 * @return 支払口座コード
	 */
	public String getHSH_CBK_CODE() {
		return hSH_CBK_CODE;
	}

	/**
	 * @param hSH_CBK_CODE 支払口座コード
	 */
	public void setHSH_CBK_CODE(String hSH_CBK_CODE) {
		this.hSH_CBK_CODE = hSH_CBK_CODE;
	}

	/**
	 * @return 通貨コード
	 */
	public String getHSH_CUR_CODE() {
		return hSH_CUR_CODE;
	}

	/**
	 * @param hSH_CUR_CODE 通貨コード
	 */
	public void setHSH_CUR_CODE(String hSH_CUR_CODE) {
		this.hSH_CUR_CODE = hSH_CUR_CODE;
	}

	/**
	 * @return 支払金額
	 */
	public BigDecimal getHSH_SIHA_KIN() {
		return hSH_SIHA_KIN;
	}

	/**
	 * @param hSH_SIHA_KIN 支払金額
	 */
	public void setHSH_SIHA_KIN(BigDecimal hSH_SIHA_KIN) {
		this.hSH_SIHA_KIN = hSH_SIHA_KIN;
	}
}
