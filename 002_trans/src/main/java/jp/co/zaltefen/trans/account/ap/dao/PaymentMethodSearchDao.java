/*
 * Two lookups mapped onto BankAccountSearch: one by company, code, short name and kana name, the
 * other by company and code only.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.BankAccountSearch;

public interface PaymentMethodSearchDao {

	Class BEAN = BankAccountSearch.class;

	String getPaymentMethodName_ARGS = "kaiCode, code, nameS, nameK";

	List<Object> getPaymentMethodName(String kaiCode, String code, String nameS, String nameK);

	String getPaymentMethodNameByCondition_ARGS = "kaiCode, code, nameS, nameK";

	List<Object> getPaymentMethodNameByCondition(String kaiCode, String code);
}
