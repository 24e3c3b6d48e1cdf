package jp.co.zaltefen.trans.account.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaDetailMst;
import jp.co.zaltefen.trans.account.fa.logic.info.FaDetailMasterSearchCondition;

/**
 * 内訳マスタメンテ用DAO
 */
public interface FaDetMstDao {

	/** 用"bean"成分 */
	public static final Class BEAN = FaDetailMst.class;

	/** getData時変数 */
	public static final String getData_ARGS = "condition";

	/** deleteData時変数 */
	public static final String deleteData_ARGS = "bean";

	/** insertData時変数 */
	public static final String insertData_ARGS = "bean";

	/** updateData時変数 */
	public static final String updateData_ARGS = "bean";

	/**
	 * 内訳情報を取得
	 * 
	 * @param condition
	 * @return List<FaDetailMst>
	 */
	public List<FaDetailMst> getData(
	        FaDetailMasterSearchCondition condition);

	/**
	 * 内訳情報の削除
	 * 
	 * @param bean
	 */
	public void deleteData(FaDetailMst bean);

	/**
	 * 内訳情報の登録
	 * 
	 * @param bean
	 */
	public void insertData(FaDetailMst bean);

	/**
	 * 内訳情報の更新
	 * 
	 * @param bean
	 */
	public void updateData(FaDetailMst bean);
}
