package jp.co.zaltefen.trans.account.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaAssetKindMst;
import jp.co.zaltefen.trans.account.fa.logic.info.FaAssetKindSearchCondition;

/**
 * FA共通資産管理マスタDAO
 */
public interface FaAssetKindMstDao {

	/** 用"bean"成分 */
	public static final Class BEAN = FaAssetKindMst.class;

	/** getData時変数 */
	public static final String getData_ARGS = "condition";

	/** deleteAssetKindData時変数 */
	public static final String deleteAssetKindData_ARGS = "bean";

	/** insertData時変数 */
	public static final String insertData_ARGS = "bean";

	/** updateData時変数 */
	public static final String updateData_ARGS = "bean";

	/**
	 * 資産の区分情報を資産の区分マスタから取得
	 * 
	 * @param condition
	 * @return List<FaAssetKindMst>
	 */
	public List<FaAssetKindMst> getData(
	        FaAssetKindSearchCondition condition);

	/**
	 * 資産の区分情報の削除
	 * 
	 * @param bean
	 */
	public void deleteAssetKindData(FaAssetKindMst bean);

	/**
	 * 資産の区分情報の登録
	 * 
	 * @param bean
	 */
	public void insertData(FaAssetKindMst bean);

	/**
	 * 資産の区分情報の更新
	 * 
	 * @param bean
	 */
	public void updateData(FaAssetKindMst bean);

}
