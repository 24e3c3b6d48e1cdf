package jp.co.zaltefen.trans.account.gl.dao;

import java.util.Date;

import jp.co.zaltefen.trans.master.entity.BMN_MST;

/**
 * 部門マスタ表示用 Dao
 */
public interface BmnMstNewDao {

	/** Beanクラス */
	public static final Class BEAN = BMN_MST.class;

	/** 引数順 */
	public static final String GetDepNames_ARGS = "slipDate, kaiCode, depCode";

	/**
	 * 部門マスタデータ取得
	 *
	 * @param slipDate 伝票日付
	 * @param kaiCode 会社コード
	 * @param depCode 部門コード
	 * @return BMN_MST
	 */
	public BMN_MST GetDepNames(Date slipDate, String kaiCode, String depCode);

}
