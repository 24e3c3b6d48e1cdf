/*
 * Lookups mapped onto CUR_RATE_MST, either by code and names or by code alone. Both take a date.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.CUR_RATE_MST;

/**
 * 通貨マスタDaoクラス インターフェース<BR>
 * 通貨マスタより、通貨コード・通貨名、主制担当者該当レコード検索
 */
public interface CUR_RATE_MSTDao {

	Class BEAN = CUR_RATE_MST.class;

	String getNameByCurrency_ARGS = "kaiCODE,curCurCODE,curCurNAMES,curCurNAMEK,sysDate";

	List<Object> getNameByCurrency(String kaiCode, String curCode, String curNameS, String curNameK, String sysDate);

	String getCurrencyNameByCondition_ARGS = "kaiCODE,curCurCODE,sysDate";

	/**
	 * The date comes in as a Date here but as a String in getNameByCurrency, and both are bound
	 * under the name sysDate.
	 */
	public List<Object> getCurrencyNameByCondition(String kaiCode, String curCode, Date currentDate);
}
