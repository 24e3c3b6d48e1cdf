/*
 * Two slip lookups mapped onto SlipSearch. Both take the same six filters: company, triCode,
 * depCode, zanDenNo, zanTek and zanCurCode.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.SlipSearch;

public interface SlipInfoSearchDao {

	Class BEAN = SlipSearch.class;

	String getSlipData_ARGS = "kaiCode,triCode,depCode,zanDenNo, zanTek, zanCurCode";

	List<Object> getSlipData(String kaiCode, String triCode, String depCode, String zanDenNo, String zanTek,
		String zanCurCode);

	/**
	 * These are the same six names, in the same order, as getSlipData_ARGS.
	 */
	String getSlipDataByCondition_ARGS = "kaiCode,triCode,depCode,zanDenNo, zanTek, zanCurCode";

	List<Object> getSlipDataByCondition(String kaiCode, String triCode, String depCode, String zanDenNo, String zanTek,
		String zanCurCode);
}
