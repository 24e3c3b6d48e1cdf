package jp.co.zaltefen.trans.account.common.entity;

import java.io.Serializable;

/**
 * CFLマスタ検索条件
 */
public class CflMstParam implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 会社コード */
	private String kaiCode = "";

	/** CFLコード */
	private String cflCode = "";

	/** 合計区分 */
	private String sumKbn = "";

	/**
	 * @return 会社コード
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * @param kaiCode 会社コード
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * @return CFLコード
	 */
	public String getCflCode() {
		return cflCode;
	}

	/**
	 * @param cflCode CFLコード
	 */
	public void setCflCode(String cflCode) {
		this.cflCode = cflCode;
	}

	/**
	 * @return 合計区分
	 */
	public String getSumKbn() {
		return sumKbn;
	}

	/**
	 * @param sumKbn 合計区分
	 */
	public void setSumKbn(String sumKbn) {
		this.sumKbn = sumKbn;
	}
}
