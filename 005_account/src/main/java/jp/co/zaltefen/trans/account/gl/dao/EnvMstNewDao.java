package jp.co.zaltefen.trans.account.gl.dao;

import java.util.Date;

import jp.co.zaltefen.trans.master.entity.ENV_MST;

/**
 * 通貨マスタ表示用 Dao
 */
public interface EnvMstNewDao {

	/** Beanクラス*/
	public static final Class BEAN = ENV_MST.class;

	/** 引数順 */
	public static final String searchKaiNameS_ARGS = "slipDate, kaiCode, curCode";

	/**
	 * 会社略称取得
	 * 
	 * @param slipDate 伝票日付
	 * @param kaiCode 会社コード
	 * @param curCode 通貨コード
	 * @return ENV_MST
	 */
	public ENV_MST searchKaiNameS(Date slipDate, String kaiCode, String curCode);

}
