/*
 * Reads the single CMP_KISYU column of CMP_MST for one company and returns it as Strings. The one
 * placeholder is filled from kaiCode.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.ZH_CMP_MST;

/**
 * ZH_CMP_MSTデータDaoクラス インターフェース<br>
 */
public interface ZH_CMP_MSTDao {

	Class BEAN = ZH_CMP_MST.class;

	String getCmpKisyuByKaiCode_SQL = " SELECT CMP_KISYU FROM CMP_MST WHERE KAI_CODE = ? ";

	public List<String> getCmpKisyuByKaiCode(String kaiCode);

}
