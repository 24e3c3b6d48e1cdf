package jp.co.zaltefen.trans.account.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaDataForMapping;
import jp.co.zaltefen.trans.account.fa.logic.info.FaSearchConditon;

/**
 * 
 * 会計データと固定資産データのマッピング用データ取得DAO
 */
public interface FaForMappingDao {

	/** 用"bean"成分 */
	public static final Class BEAN = FaDataForMapping.class;

	/** getData時変数 */
	public static final String getData_ARGS = "condition";

	/** getMaxAssetNoData時変数 */
	public static final String getMaxAssetNoData_ARGS = "kaiCode,assetNo";

	/**
	 * 会計データと固定資産データのマッピング用データ取得
	 * 
	 * @param condition FaSearchConditon
	 * @return List<FaDataForMapping>
	 */
	public List<FaDataForMapping> getData(FaSearchConditon condition);

	/**
	 * 資産番号の最大枝番コードから最大枝番情報を取得
	 * 
	 * @param kaiCode
	 * @param assetNo
	 * @return FaDataForMapping
	 */
	public FaDataForMapping getMaxAssetNoData(String kaiCode, String assetNo);

}
