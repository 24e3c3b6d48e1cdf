/*
 * Bank-account lookups that all map rows onto BankAccountSearch. Most come in pairs: a full search
 * that also filters on short and kana names, and a ByCondition variant keyed only by company and
 * code.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.BankAccountSearch;

public interface BankAccountSearchDao {

	Class BEAN = BankAccountSearch.class;

	/**
	 * The six names bind in parameter order, from kaiCode through cbkCodeEnd.
	 */
	String getDataList_ARGS = "kaiCode, cbkCode, bnkKana, bnkStnKana,cbkCodeBegin, cbkCodeEnd";

	List<Object> getDataList(String kaiCode, String cbkCode, String bnkKana, String bnkStnKana, String cbkCodeBegin,
		String cbkCodeEnd);

	String getDataListByCondition_ARGS = "kaiCode, cbkCode";

	List<Object> getDataListByCondition(String kaiCode, String cbkCode);

	String getBankAccount_ARGS = "kaiCode, code, nameS, nameK";

	List<Object> getBankAccount(String kaiCode, String code, String nameS, String nameK);

	String getBankAccountByCondition_ARGS = "kaiCode, code";

	List<Object> getBankAccountByCondition(String kaiCode, String code);

	String getPaymentMethodModifyReservation_ARGS = "kaiCode, code, nameS, nameK";

	List<Object> getPaymentMethodModifyReservation(String kaiCode, String code, String nameS, String nameK);

	String getPaymentMethodModifyReservationByCondition_ARGS = "kaiCode, code";

	List<Object> getPaymentMethodModifyReservationByCondition(String kaiCode, String code);

	String getBankAccountOne_ARGS = "kaiCode, code, nameS, nameK, fbCode";

	/**
	 * Unlike the other methods, this one returns a single entity instead of a list, and it adds
	 * fbCode as a fifth filter.
	 */
	BankAccountSearch getBankAccountOne(String kaiCode, String code, String nameS, String nameK, String fbCode);
}
