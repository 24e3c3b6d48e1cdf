/*
 * One lookup of KMK_MST rows by company, code, short name and kana name.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.KMK_MST;

/**
 * 科目マスタDaoクラス <br>
 * 科目マスタより、科目コード・科目名、該当レコード検索<br>
 */
public interface KMK_MSTDao {

	Class BEAN = KMK_MST.class;

	/**
	 * The bind names carry a str prefix that the Java parameter names lack.
	 */
	String getNameByKmk_ARGS = "strKaiCode,strKmkCode,strKmkNameS,strKmkNameK";

	public List<Object> getNameByKmk(String kaiCode, String kmkCode, String KmkNameS, String KmkNameK);
}
