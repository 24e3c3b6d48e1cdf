package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.BalanceCompareList;

/**
 * 残高比較一覧<br>
 */
public interface BalanceCompareListDao {

	/** Beanクラス */
	public static final Class BEAN = BalanceCompareList.class;

	/** 勘定科目を取得する 引数順 */
	public static final String getKmtInfo_ARGS = "kaiCode";
	/** 決算情報を取得する 引数順 */
	public static final String getDpkssk_ARGS = "kaiCode";
	/** 勘定科目を取得する 引数順 */
	public static final String getKmtNameS_ARGS = "kaiCode, kmtCode";
	/** 全ユーザの一覧を検索するときの引数順 */
	public static final String getDataList_ARGS = "kaiCode, usrCode";

	/**
	 * 勘定科目を取得する
	 *
	 * @param kaiCode
	 *            会社コード
	 * @return KMK_MST
	 */
	public List getKmtInfo(String kaiCode);

	/**
	 * 決算情報を取得する
	 *
	 * @param kaiCode
	 *            会社コード
	 * @return KSS_MST
	 */
	public List getDpkssk(String kaiCode);

	/**
	 * 勘定科目を取得する
	 *
	 * @param kaiCode
	 *            会社コード
	 * @param kmtCode
	 *            勘定科目コード
	 * @return KMK_MST
	 */
	public List getKmtNameS(String kaiCode, String kmtCode);

	/**
	 * データの一覧を戻す(Admin用)
	 *
	 * @param kaiCode
	 *            会社コード
	 * @param usrCode
	 *            ユーザコード
	 * @return dataList 一覧
	 */
	public List getDataList(String kaiCode, String usrCode);

}
