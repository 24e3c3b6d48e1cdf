/*
 * One read of T1_AP0230 rows by company and user, with a sort value and a flag bound as strsort
 * and strflg.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.T1_AP0230;

public interface T1_AP0230Dao {

    public static final Class BEAN = T1_AP0230.class;

    public static final String getAP0230Info_ARGS = "kaicode,userid,strsort,strflg";

    public List<Object> getAP0230Info(String strKaicode, String strUserid, String sort, String strFlg);
}
