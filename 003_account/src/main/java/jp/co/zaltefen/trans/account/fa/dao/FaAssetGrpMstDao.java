package jp.co.zaltefen.trans.account.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaAssetGroupMst;
import jp.co.zaltefen.trans.account.fa.logic.info.FaAssetGroupSearchCondition;

/**
 * 資産グループマスタメンテ用DB
 */
public interface FaAssetGrpMstDao {

	/** 用"bean"成分 */
	public static final Class BEAN = FaAssetGroupMst.class;

	/** getData時変数 */
	public static final String getData_ARGS = "condition";

	/** deleteData時変数 */
	public static final String deleteData_ARGS = "bean";

	/** insertData時変数 */
	public static final String insertData_ARGS = "bean";

	/** updateData時変数 */
	public static final String updateData_ARGS = "bean";

	/**
	 * 資産グループ情報を取得
	 * 
	 * @param condition
	 * @return List<FaAssetGroupMst>
	 */
	public List<FaAssetGroupMst> getData(
	        FaAssetGroupSearchCondition condition);

	/**
	 * 資産グループ情報の削除
	 * 
	 * @param bean
	 */
	public void deleteData(FaAssetGroupMst bean);

	/**
	 * 資産グループ情報の登録
	 * 
	 * @param bean
	 */
	public void insertData(FaAssetGroupMst bean);

	/**
	 * 資産グループ情報の更新
	 * 
	 * @param bean
	 */
	public void updateData(FaAssetGroupMst bean);

}
