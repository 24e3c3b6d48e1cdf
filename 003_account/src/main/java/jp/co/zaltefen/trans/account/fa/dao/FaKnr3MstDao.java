package jp.co.zaltefen.trans.account.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaKnr3Mst;
import jp.co.zaltefen.trans.account.fa.logic.info.FaKnr3MasterSearchCondition;

/**
 * 個別勘定科目3マスタメンテDAO
 */
public interface FaKnr3MstDao {

	/** 用"bean"成分 */
	public static final Class BEAN = FaKnr3Mst.class;

	/** getData時変数 */
	public static final String getData_ARGS = "condition";

	/** deleteData時変数 */
	public static final String deleteData_ARGS = "bean";

	/** insertData時変数 */
	public static final String insertData_ARGS = "bean";

	/** updateData時変数 */
	public static final String updateData_ARGS = "bean";

	/**
	 * 個別勘定科目3情報を取得
	 * 
	 * @param condition
	 * @return List<FaKnr3Mst>
	 */
	public List<FaKnr3Mst> getData(
	        FaKnr3MasterSearchCondition condition);

	/**
	 * 個別勘定科目3情報を削除
	 * 
	 * @param bean
	 */
	public void deleteData(FaKnr3Mst bean);

	/**
	 * 個別勘定科目3情報の登録
	 * 
	 * @param bean
	 */
	public void insertData(FaKnr3Mst bean);

	/**
	 * 個別勘定科目3情報の更新
	 * 
	 * @param bean
	 */
	public void updateData(FaKnr3Mst bean);

}
