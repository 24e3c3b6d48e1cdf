package jp.co.zaltefen.trans.account.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaConstructionMst;
import jp.co.zaltefen.trans.account.fa.logic.info.FaConstructionMasterSearchCondition;

/**
 * 工事マスタメンテ用DAO
 */
public interface FaConsMstDao {

	/** 用"bean"成分 */
	public static final Class BEAN = FaConstructionMst.class;

	/** getData時変数 */
	public static final String getData_ARGS = "condition";

	/** deleteData時変数 */
	public static final String deleteData_ARGS = "bean";

	/** insertData時変数 */
	public static final String insertData_ARGS = "bean";

	/** updateData時変数 */
	public static final String updateData_ARGS = "bean";

	/**
	 * 工事情報を取得
	 * 
	 * @param condition
	 * @return List<FaConstructionMst>
	 */
	public List<FaConstructionMst> getData(
	        FaConstructionMasterSearchCondition condition);

	/**
	 * 工事情報の削除
	 * 
	 * @param bean
	 */
	public void deleteData(FaConstructionMst bean);

	/**
	 * 工事情報の登録
	 * 
	 * @param bean
	 */
	public void insertData(FaConstructionMst bean);

	/**
	 * 工事情報の更新
	 * 
	 * @param bean
	 */
	public void updateData(FaConstructionMst bean);

}
