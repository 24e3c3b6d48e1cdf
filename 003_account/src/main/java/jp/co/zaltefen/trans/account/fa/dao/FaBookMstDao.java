package jp.co.zaltefen.trans.account.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaBookMst;

/**
 * FA共通帳簿マスタ（固定資産)DAO
 */
public interface FaBookMstDao {

	/** 用"bean"成分 */
	public static final Class BEAN = FaBookMst.class;

	/** getDataByKaiCode時変数 */
	public static final String getDataByKaiCode_ARGS = "kaiCode";

	/**
	 * 会社コードをキーに帳簿マスタ情報を取得する
	 * 
	 * @param kaiCode
	 * @return List<FaBookMst>
	 */
	public List<FaBookMst> getDataByKaiCode(String kaiCode);

}
