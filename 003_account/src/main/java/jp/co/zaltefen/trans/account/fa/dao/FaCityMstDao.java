package jp.co.zaltefen.trans.account.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaCityMst;
import jp.co.zaltefen.trans.account.fa.logic.info.FaCitySearchConditon;

/**
 * 市区町村コードマスタメンテDAO
 */
public interface FaCityMstDao {

	/** 用"bean"成分 */
	public static final Class BEAN = FaCityMst.class;

	/** getData時変数 */
	public static final String getData_ARGS = "condition";

	/** deleteData時変数 */
	public static final String deleteData_ARGS = "bean";

	/** insertData時変数 */
	public static final String insertData_ARGS = "bean";

	/** updateData時変数 */
	public static final String updateData_ARGS = "bean";

	/**
	 * 市区町村コード情報を取得
	 * 
	 * @param condition
	 * @return List<FaCityMst>
	 */
	public List<FaCityMst> getData(
	        FaCitySearchConditon condition);

	/**
	 * 市区町村コード情報を削除
	 * 
	 * @param bean
	 */
	public void deleteData(FaCityMst bean);

	/**
	 * 市区町村コード情報の登録
	 * 
	 * @param bean
	 */
	public void insertData(FaCityMst bean);

	/**
	 * 市区町村コード情報の更新
	 * 
	 * @param bean
	 */
	public void updateData(FaCityMst bean);

}
