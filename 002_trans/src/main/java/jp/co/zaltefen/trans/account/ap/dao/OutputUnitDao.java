/*
 * Two department searches over OutputUnit rows. Both are scoped by company, dpkSsk, dpkLvl and an
 * upper department code.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.OutputUnit;

/**
 * 部門Daoクラス検索<br>
 * 部門検索（部門マスタから部門コード・名称、該当レコード検索）<br>
 * 部門検索（部門マスタから上位部門コード・略称・カナ名、該当レコード検索）<br>
 */
public interface OutputUnitDao {

	/** BEAN */
	Class BEAN = OutputUnit.class;

	/**
	 * Seven names, bound in parameter order from kaiCode through nameK.
	 */
	String getDepInfo_ARGS = "strKaiCode,strDpkSsk,strDpkLvl,strUpDepCode,strDepCode,strNameS,strNameK";

	/**
	 * 部門検索（部門マスタから部門コード・名称、該当レコード検索）
	 * @return List<Object> OUT_UNITレコード部門検索結果
	 */
	public List<Object> getDepInfo(String kaiCode, String dpkSsk, String dpkLvl, String upDepCode, String depCode, String nameS, String nameK);

	/**
	 * Six names. There is no depCode here, and the two name filters are upDepNameS and upDepNameK.
	 */
	String getUpDepInfo_ARGS = "strKaiCode,strDpkSsk,strDpkLvl,strUpDepCode,strUpDepNameS, strUpDepNameK";

	/**
	 * 部門検索（部門マスタから上位部門コード・略キー名、該当レコード検索）
	 * @return List<Object> OUT_UNITレコード部門検索結果
	 */
	public List<Object> getUpDepInfo(String kaiCode, String dpkSsk, String dpkLvl, String upDepCode, String upDepNameS, String upDepNameK);
}
