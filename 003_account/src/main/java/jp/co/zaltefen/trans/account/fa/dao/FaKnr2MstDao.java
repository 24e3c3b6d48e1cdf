package jp.co.zaltefen.trans.account.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaKnr2Mst;
import jp.co.zaltefen.trans.account.fa.logic.info.FaKnr2MasterSearchCondition;

/**
 * 個別勘定科目2マスタメンテDAO
 */
public interface FaKnr2MstDao {

	/** 用"bean"成分 */
	public static final Class BEAN = FaKnr2Mst.class;

	/** getData時変数 */
	public static final String getData_ARGS = "condition";

	/** deleteData時変数 */
	public static final String deleteData_ARGS = "bean";

	/** insertData時変数 */
	public static final String insertData_ARGS = "bean";

	/** updateData時変数 */
	public static final String updateData_ARGS = "bean";

	/**
	 * 個別勘定科目2情報を取得
	 * 
	 * @param condition
	 * @return List<FaKnr2Mst>
	 */
	public List<FaKnr2Mst> getData(
	        FaKnr2MasterSearchCondition condition);

	/**
	 * 個別勘定科目2情報を削除
	 * 
	 * @param bean
	 */
	public void deleteData(FaKnr2Mst bean);

	/**
	 * 個別勘定科目2情報の登録
	 * 
	 * @param bean
	 */
	public void insertData(FaKnr2Mst bean);

	/**
	 * 個別勘定科目2情報の更新
	 * 
	 * @param bean
	 */
	public void updateData(FaKnr2Mst bean);

}
