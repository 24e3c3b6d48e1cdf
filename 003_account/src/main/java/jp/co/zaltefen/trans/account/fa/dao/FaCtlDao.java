/*
 * Declares data access for company control records (FaControll): read all or one by company code,
 * delete by company code, insert or update a whole record. Each _ARGS constant holds the parameter
 * names of the method it is named after.
 */
package jp.co.zaltefen.trans.account.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaControll;

/**
 * FA共通コントロール(固定資産)DAO
 */
public interface FaCtlDao {

	/** 用"bean"成分 */
	public static final Class BEAN = FaControll.class;

	/** getDataByKaiCode時変数 */
	public static final String getDataByKaiCode_ARGS = "kaiCode";

	/** deleteDataByKaiCode時変数 */
	public static final String deleteDataByKaiCode_ARGS = "kaiCode";

	/** insertData時変数 */
	public static final String insertData_ARGS = "bean";

	/** updateData時変数 */
	public static final String updateData_ARGS = "bean";

	/**
	 * 会社コントロール情報を取得する
	 * 
	 * @return List<FaControll>
	 */
	public List<FaControll> getData();

	/** 会社コードを基にコントロール情報を取得する
	 * @param kaiCode
	 * @return FaControll
	 */
	public FaControll getDataByKaiCode(String kaiCode);

	/**
	 * Removes control data by company code; the parameter name matches deleteDataByKaiCode_ARGS.
	 */
	public void deleteDataByKaiCode(String kaiCode);

	/**
	 * Takes the whole record, matching insertData_ARGS.
	 */
	public void insertData(FaControll bean);

	/**
	 * Takes the whole record, matching updateData_ARGS.
	 */
	public void updateData(FaControll bean);
}
