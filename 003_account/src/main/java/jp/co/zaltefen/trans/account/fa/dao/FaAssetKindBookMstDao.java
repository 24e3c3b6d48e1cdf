package jp.co.zaltefen.trans.account.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaAssetKindBookMst;

/**
 * 資産の区分別帳簿マスタDAO
 */
public interface FaAssetKindBookMstDao {

	/** 用"bean"成分 */
	public static final Class BEAN = FaAssetKindBookMst.class;

	/** getAssetKindBookData時変数 */
	public static final String getAssetKindBookData_ARGS = "kaiCode,assetKindCode";

	/** insertData時変数 */
	public static final String insertData_ARGS = "bean";

	/** updateData時変数 */
	public static final String updateData_ARGS = "bean";

	/** deleteData時変数 */
	public static final String deleteData_ARGS = "kaiCode,assetKindCode";

	/**
	 * 資産の区分別情報を帳簿マスタから取得
	 * 
	 * @param kaiCode
	 * @param assetKindCode
	 * @return List<FaAssetKindBookMst>
	 */
	public List<FaAssetKindBookMst> getAssetKindBookData(String kaiCode,
	        String assetKindCode);

	/**
	 * FA資産の区分別帳簿マスタに情報を登録する
	 * 
	 * @param bean
	 */
	public void insertData(FaAssetKindBookMst bean);

	/**
	 * FA資産の区分別帳簿マスタの情報を更新する
	 * 
	 * @param bean
	 */
	public void updateData(FaAssetKindBookMst bean);

	/**
	 * FA資産の区分別帳簿マスタから情報削除する
	 * 
	 * @param kaiCode
	 * @param assetKindCode
	 */
	public void deleteData(String kaiCode, String assetKindCode);
}
