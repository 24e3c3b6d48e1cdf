/*
 * One lookup mapped onto ZhAPHohCodeCheck, keyed by company and an Integer cntUtkNo, bound as
 * strKaiCode and strCntUtkNo.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.ZhAPHohCodeCheck;

/**
 * ZH_FBDateSearchDao
 */
public interface ZH_FBDateSearchDao {

	/** BEAN */
	Class BEAN = ZhAPHohCodeCheck.class;

	String getFBDate_ARGS = "strKaiCode,strCntUtkNo";

	public List<Object> getFBDate(String kaiCode, Integer cntUtkNo);
}
