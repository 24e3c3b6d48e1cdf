/*
 * Reads DEP_CODE from USR_MST for one company and user. The second placeholder is filled from
 * usrId but is compared with USR_CODE.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.ZH_USR_MST;

/**
 * ZH_USR_MST データDaoクラス インターフェース<br>
 */
public interface ZH_USR_MSTDao {

	Class BEAN = ZH_USR_MST.class;

	String getDepCodeByKaiCodeUsrId_SQL = " SELECT DEP_CODE FROM USR_MST WHERE KAI_CODE = ? AND USR_CODE = ? ";

	public List<Object> getDepCodeByKaiCodeUsrId(String kaiCode, String usrId);

}
