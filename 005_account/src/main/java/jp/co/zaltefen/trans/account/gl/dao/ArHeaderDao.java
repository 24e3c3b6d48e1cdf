package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.ArHeaderData;
import jp.co.zaltefen.trans.account.gl.entity.SlipUnitParameter;

/**
 * 売上伝票 Dao
 */
public interface ArHeaderDao {

	/** よく使うJavaBeans */
	public static final Class BEAN = ArHeaderData.class;

	/**
	 * 売上入力 検索ボタン押下時
	 * 伝票パターンを取得する
	 * @param bean パラメータ
	 * @return パターンリスト
	 */
	public List getHdrPtnList(SlipUnitParameter bean);

	/**
	 * 売上入力 検索ボタン押下時
	 * 伝票ヘッダ情報を検索する
	 * @param bean パラメータJavaBeans
	 * @return 伝票リスト
	 */
	public List getHdrList(SlipUnitParameter bean);

}
