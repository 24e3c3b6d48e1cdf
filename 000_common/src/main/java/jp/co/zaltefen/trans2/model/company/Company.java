package jp.co.zaltefen.trans2.model.company;

import java.io.Serializable;

import jp.co.zaltefen.trans2.model.TReferable;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 会社
 */
public class Company implements Serializable, TReferable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 会社コード */
	protected String code;

	/** 会社略称 */
	protected String names;

	/** 会社名 */
	protected String namek;

	/** 会計の設定 */
	protected AccountConfig accountConfig;

	/** 会計期間 */
	protected FiscalPeriod fiscalPeriod;

	/** 円 */
	protected Currency JPY;

	/** 米ドル */
	protected Currency USD;

	/**
	 * @return 会社コード
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code 会社コード
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return 会社略称
	 */
	public String getNames() {
		return names;
	}

	/**
	 * @param names 会社略称
	 */
	public void setNames(String names) {
		this.names = names;
	}

	/**
	 * @return 会社名
	 */
	public String getNamek() {
		return namek;
	}

	/**
	 * @param namek 会社名
	 */
	public void setNamek(String namek) {
		this.namek = namek;
	}

	/**
	 * @return 会計の設定
	 */
	public AccountConfig getAccountConfig() {
		return accountConfig;
	}

	/**
	 * @param accountConfig 会計の設定
	 */
	public void setAccountConfig(AccountConfig accountConfig) {
		this.accountConfig = accountConfig;
	}

	/**
	 * @return 会計期間
	 */
	public FiscalPeriod getFiscalPeriod() {
		return fiscalPeriod;
	}

	/**
	 * @param fiscalPeriod 会計期間
	 */
	public void setFiscalPeriod(FiscalPeriod fiscalPeriod) {
		this.fiscalPeriod = fiscalPeriod;
	}

	/**
	 * @return 円
	 */
	public Currency getJPY() {
		return JPY;
	}

	/**
	 * @param JPY 円
	 */
	public void setJPY(Currency JPY) {
		this.JPY = JPY;
	}

	/**
	 * @return 米ドル
	 */
	public Currency getUSD() {
		return USD;
	}

	/**
	 * @param USD 米ドル
	 */
	public void setUSD(Currency USD) {
		this.USD = USD;
	}

}
