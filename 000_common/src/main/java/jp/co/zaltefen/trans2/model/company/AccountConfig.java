/*
 * A serializable holder for a company's accounting settings: the key and functional currencies,
 * the rate conversion direction, rounding for exchange, and the group accounting flag.
 * CompanyManagerImpl fills it from control tables. There the functional currency is the same
 * instance as the key currency, and exchangeFraction is left null when the stored code matches no
 * ExchangeFraction.
 */
package jp.co.zaltefen.trans2.model.company;

import java.io.Serializable;

import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.define.ExchangeFraction;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 会社の会計の設定
 */
public class AccountConfig implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 基軸通貨 */
	protected Currency keyCurrency;

	/** 機能通貨 */
	protected Currency functionalCurrency;

	/** レート換算(掛け算・割り算) */
	protected ConvertType convertType;

	/** 換算の端数処理 */
	protected ExchangeFraction exchangeFraction;

	/** グループ会計(他の会社の伝票も扱う)か */
	protected boolean useGroupAccount;

	/**
	 * @return 基軸通貨
	 */
	public Currency getKeyCurrency() {
		return keyCurrency;
	}

	/**
	 * @param keyCurrency 基軸通貨
	 */
	public void setKeyCurrency(Currency keyCurrency) {
		this.keyCurrency = keyCurrency;
	}

	/**
	 * @return 機能通貨
	 */
	public Currency getFunctionalCurrency() {
		// As filled by CompanyManagerImpl, this is the same Currency instance as the key currency,
		// so a change through one getter shows through the other.
		return functionalCurrency;
	}

	/**
	 * @param functionalCurrency 機能通貨
	 */
	public void setFunctionalCurrency(Currency functionalCurrency) {
		this.functionalCurrency = functionalCurrency;
	}

	/**
	 * @return レート換算(掛け算・割り算)
	 */
	public ConvertType getConvertType() {
		return convertType;
	}

	/**
	 * @param convertType レート換算(掛け算・割り算)
	 */
	public void setConvertType(ConvertType convertType) {
		this.convertType = convertType;
	}

	/**
	 * @return 換算の端数処理
	 */
	public ExchangeFraction getExchangeFraction() {
		// This may be null when the stored rounding code matched no ExchangeFraction value.
		return exchangeFraction;
	}

	/**
	 * @param exchangeFraction 換算の端数処理
	 */
	public void setExchangeFraction(ExchangeFraction exchangeFraction) {
		this.exchangeFraction = exchangeFraction;
	}

	/**
	 * @return グループ会計(他の会社の伝票も扱う)か
	 */
	public boolean isUseGroupAccount() {
		// As loaded by CompanyManagerImpl, this is true when CMP_G_SHONIN_FLG is nonzero.
		return useGroupAccount;
	}

	/**
	 * @param useGroupAccount グループ会計(他の会社の伝票も扱う)か
	 */
	public void setUseGroupAccount(boolean useGroupAccount) {
		this.useGroupAccount = useGroupAccount;
	}

}
