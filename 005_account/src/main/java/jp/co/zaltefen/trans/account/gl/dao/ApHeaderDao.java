package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.ApHeaderData;
import jp.co.zaltefen.trans.account.gl.entity.SlipUnitParameter;

/**
 * 支払伝票 Dao
 */
public interface ApHeaderDao {

	/** よく使うJavaBeans */
	public static final Class BEAN = ApHeaderData.class;

	/**
	 * 支払入力 検索ボタン押下時
	 * 伝票パターンを取得する
	 * @param bean パラメータ
	 * @return パターンリスト
	 */
	public List getHdrPtnList(SlipUnitParameter bean);

	/**
	 * 支払入力 検索ボタン押下時
	 * 伝票ヘッダ情報を検索する
	 * @param bean パラメータJavaBeans
	 * @return 伝票リスト
	 */
	public List getHdrList(SlipUnitParameter bean);

}
