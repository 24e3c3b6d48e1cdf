package jp.co.zaltefen.trans.account.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaKnr1Mst;
import jp.co.zaltefen.trans.account.fa.logic.info.FaKnr1MasterSearchCondition;

/**
 * 個別勘定科目1マスタメンテDAO
 */
public interface FaKnr1MstDao {

	/** 用"bean"成分 */
	public static final Class BEAN = FaKnr1Mst.class;

	/** getData時変数 */
	public static final String getData_ARGS = "condition";

	/** deleteData時変数 */
	public static final String deleteData_ARGS = "bean";

	/** insertData時変数 */
	public static final String insertData_ARGS = "bean";

	/** updateData時変数 */
	public static final String updateData_ARGS = "bean";

	/**
	 * 個別勘定科目1情報を取得
	 * 
	 * @param condition
	 * @return List<FaKnr1Mst>
	 */
	public List<FaKnr1Mst> getData(
	        FaKnr1MasterSearchCondition condition);

	/**
	 * 個別勘定科目1情報を削除
	 * 
	 * @param bean
	 */
	public void deleteData(FaKnr1Mst bean);

	/**
	 * 個別勘定科目1情報の登録
	 * 
	 * @param bean
	 */
	public void insertData(FaKnr1Mst bean);

	/**
	 * 個別勘定科目1情報の更新
	 * 
	 * @param bean
	 */
	public void updateData(FaKnr1Mst bean);

}
