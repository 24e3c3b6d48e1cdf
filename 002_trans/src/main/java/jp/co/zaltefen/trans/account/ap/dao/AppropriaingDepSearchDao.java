/*
 * Two lookups that map rows onto BankAccountSearch: one filtered by company, code, short name and
 * kana name, the other by company and code only.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.BankAccountSearch;

public interface AppropriaingDepSearchDao {

	Class BEAN = BankAccountSearch.class;

	String getAppropriaingDepName_ARGS = "kaiCode, code, nameS, nameK";

	List<Object> getAppropriaingDepName(String kaiCode, String code, String nameS, String nameK);

	String getAppropriaingDepNameByCondition_ARGS = "kaiCode, code";

	List<Object> getAppropriaingDepNameByCondition(String kaiCode, String code);
}
