/*
 * Looks up currency records for the current company. Each getter picks a currency code, builds a
 * company-scoped search condition with getCondition, resolves the manager through getMangerClass
 * and returns the first result. The key and functional currencies come from the company's account
 * config, while the JPY and USD getters use fixed codes. Subclasses can override getCondition or
 * getMangerClass to change the search.
 */
package jp.co.zaltefen.trans2.ow.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.CurrencyManager;
import jp.co.zaltefen.trans2.model.currency.CurrencySearchCondition;

/**
 * 通貨のドメイン、ロジック
 */
public class OwnerCurrencyLogicImpl extends TModel implements OwnerCurrencyLogic {

	/**
	 * 基軸通貨を取得
	 * 
	 * @return 基軸通貨
	 * @throws TException
	 */
	@Override
	public Currency getKeyCurrency() throws TException {

		Company company = getCompany();

		// The code is read from the company's account config, so the result follows whichever key
		// currency the company is set to.
		String curCode = company.getAccountConfig().getKeyCurrency().getCode();

		CurrencyManager logic = (CurrencyManager) getComponent(getMangerClass());
		List<Currency> cur = logic.get(getCondition(curCode));

		// Only the first match is returned; if the search finds nothing, get(0) throws
		// IndexOutOfBoundsException.
		return cur.get(0);
	}

	/**
	 * 検索条件を設定
	 * 
	 * @param curCode 通貨コード
	 * @return 検索条件
	 */
	protected CurrencySearchCondition getCondition(String curCode) {
		Company company = getCompany();
		CurrencySearchCondition condition = new CurrencySearchCondition();
		// Filtering by company code as well means even the fixed JPY and USD lookups return the
		// current company's own record.
		condition.setCompanyCode(company.getCode());
		condition.setCode(curCode);
		return condition;
	}

	/**
	 * @return ロジック
	 */
	protected Class getMangerClass() {
		return CurrencyManager.class;
	}

	/**
	 * 機能通貨を取得<br>
	 * 
	 * @return 機能通貨
	 * @throws TException
	 */
	@Override
	public Currency getFunctionalCurrency() throws TException {

		Company company = getCompany();

		String curCode = company.getAccountConfig().getFunctionalCurrency().getCode();

		CurrencyManager logic = (CurrencyManager) getComponent(getMangerClass());
		List<Currency> cur = logic.get(getCondition(curCode));

		return cur.get(0);
	}

	/**
	 * 日本円を取得
	 * 
	 * @return 日本円
	 * @throws TException
	 */
	@Override
	public Currency getJPYInfo() throws TException {

		String curCode = "JPY";

		CurrencyManager logic = (CurrencyManager) getComponent(getMangerClass());
		List<Currency> cur = logic.get(getCondition(curCode));

		return cur.get(0);
	}

	/**
	 * 米ドルを取得
	 * 
	 * @return 米ドル
	 * @throws TException
	 */
	@Override
	public Currency getUSDInfo() throws TException {

		String curCode = "USD";

		CurrencyManager logic = (CurrencyManager) getComponent(getMangerClass());
		List<Currency> cur = logic.get(getCondition(curCode));

		return cur.get(0);
	}

}
