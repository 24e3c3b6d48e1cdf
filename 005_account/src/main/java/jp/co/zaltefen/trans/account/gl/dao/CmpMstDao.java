package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.master.entity.CMP_MST;

/**
 * 会社マスタ
 */
public interface CmpMstDao {

	/** Beanクラス */
	public static final Class BEAN = CMP_MST.class;

	/** 引数順序 */
	public static final String getCmpGShoninFlg_ARGS = "kaicode";

	/**
	 * 会社マスタから汎用承認フラグ取得
	 * @param kaiCode 会社コード
	 * @return リスト
	 */
	public List getCmpGShoninFlg(String kaiCode);

}
