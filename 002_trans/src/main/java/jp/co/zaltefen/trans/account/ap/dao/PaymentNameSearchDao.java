/*
 * Two lookups keyed by company and triCode and mapped onto BankAccountSearch. The first also
 * filters on the short and kana names.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.BankAccountSearch;

public interface PaymentNameSearchDao {

	Class BEAN = BankAccountSearch.class;

	String getPaymentName_ARGS = "kaiCode, triCode, triNameS, triNameK";

	List<Object> getPaymentName(String kaiCode, String triCode, String triNameS, String triNameK);

	String getPaymentNameByCondition_ARGS = "kaiCode, triCode";

	List<Object> getPaymentNameByCondition(String kaiCode, String triCode);
}
