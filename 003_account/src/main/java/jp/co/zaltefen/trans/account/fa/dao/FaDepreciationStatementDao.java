package jp.co.zaltefen.trans.account.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaDepreciationStatement;

/**
 * 減価償却計算書dao
 */
public interface FaDepreciationStatementDao {

	/** 用"bean"成分 */
	public static final Class BEAN = FaDepreciationStatement.class;

	/**
	 * 減価償却計算書データ取得
	 * 
	 * @return 計算書データ
	 */
	public List<FaDepreciationStatement> getData();

	/**
	 * 資産区分毎でグループ化した減価償却計算書データ取得
	 * 
	 * @return 資産区分毎でグループ化した計算書データ
	 */
	public List<FaDepreciationStatement> getDataGroupByAssetKind();

}
