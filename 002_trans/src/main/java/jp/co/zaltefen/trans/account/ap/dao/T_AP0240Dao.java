/*
 * One read of T_AP0240 rows by company and user, with a sort value and a flag bound as strsort and
 * strflg.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.T_AP0240;

public interface T_AP0240Dao {

	public static final Class BEAN = T_AP0240.class;

	public static final String getAP0240Info_ARGS = "kaicode,userid,strsort,strflg";

	public List<Object> getAP0240Info(String strKaicode, String strUserid, String sort, String strFlg);
}
