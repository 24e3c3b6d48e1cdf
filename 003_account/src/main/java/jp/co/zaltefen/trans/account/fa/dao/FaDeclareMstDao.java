package jp.co.zaltefen.trans.account.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaDeclareMst;
import jp.co.zaltefen.trans.account.fa.logic.info.FaDeclareSearchCondition;

/**
 * 届け出マスタメンテ用DAO
 */
public interface FaDeclareMstDao {

	/** 用"bean"成分 */
	public static final Class BEAN = FaDeclareMst.class;

	/** getData時変数 */
	public static final String getData_ARGS = "condition";

	/** deleteData時変数 */
	public static final String deleteData_ARGS = "bean";

	/** insertData時変数 */
	public static final String insertData_ARGS = "bean";

	/** updateData時変数 */
	public static final String updateData_ARGS = "bean";

	/**
	 * @param condition
	 * @return List<FaDeclareMst>
	 */
	public List<FaDeclareMst> getData(FaDeclareSearchCondition condition);

	/**
	 * @param bean
	 */
	public void deleteData(FaDeclareMst bean);

	/**
	 * @param bean
	 */
	public void insertData(FaDeclareMst bean);

	/**
	 * @param bean
	 */
	public void updateData(FaDeclareMst bean);
}
