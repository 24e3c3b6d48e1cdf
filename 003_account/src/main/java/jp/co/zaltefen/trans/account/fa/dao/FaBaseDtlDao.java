package jp.co.zaltefen.trans.account.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaBaseDtl;
import jp.co.zaltefen.trans.account.fa.logic.info.FaSearchConditon;

/**
 * 
 * 固定資産基本DTL取得用DAO
 */
public interface FaBaseDtlDao {

	/** 用"bean"成分 */
	public static final Class BEAN = FaBaseDtl.class;

	/** getData時変数 */
	public static final String getData_ARGS = "condition";

	/** insertData時変数 */
	public static final String insertData_ARGS = "bean";

	/** updateData時変数 */
	public static final String updateData_ARGS = "bean";

	/** getMaxAssetNo時変数 */
	public static final String getMaxAssetNo_ARGS = "kaiCode,assetNo";

	/**
	 * 固定資産基本DTL情報を取得
	 * 
	 * @param condition FaSearchConditon
	 * @return List
	 */
	public List<FaBaseDtl> getData(FaSearchConditon condition);

	/**
	 * 固定資産基本DTL情報を追加する
	 * 
	 * @param bean FaBaseDtl
	 */
	public void insertData(FaBaseDtl bean);

	/**
	 * 固定資産基本DTL情報を更新する
	 * 
	 * @param bean FaBaseDtl
	 * @return count 更新件数
	 */
	public int updateData(FaBaseDtl bean);

	/**
	 * 資産番号の最大枝番コードから最大枝番情報を取得
	 * 
	 * @param kaiCode
	 * @param assetNo
	 * @return FaBaseDtl
	 */
	public FaBaseDtl getMaxAssetNo(String kaiCode, String assetNo);

}
