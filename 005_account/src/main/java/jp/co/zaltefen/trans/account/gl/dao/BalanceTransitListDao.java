package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.BalanceTransitList;

/**
 * 残高推移一覧<br>
 */
public interface BalanceTransitListDao {

	/** Beanクラス */
	public static final Class BEAN = BalanceTransitList.class;

	/** 勘定科目を取得する 引数順 */
	public static final String getKmtInfo_ARGS = "kaiCode";
	/** 決算情報を取得する 引数順 */
	public static final String getDpkssk_ARGS = "kaiCode";
	/** 勘定科目を取得する 引数順 */
	public static final String getKmtNameS_ARGS = "kaiCode, kmtCode";
	/** 全ユーザの一覧を検索するときの引数順 */
	public static final String getDataList_ARGS = "KAI_CODE, USR_CODE, KNRCODE1, KNRCODE2, KNRCODE3";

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
	 * @param knrCode1
	 *            管理部門
	 * @param knrCode2
	 *            管理ユーザ
	 * @param knrCode3
	 *            管理ユーザ2
	 * @return dataList 一覧
	 */
	public List getDataList(String kaiCode, String usrCode, String knrCode1, String knrCode2, String knrCode3);
}
