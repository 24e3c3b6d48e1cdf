package jp.co.zaltefen.trans.account.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaAnnualDepreciation;

/**
 * 
 * 年度償却表取得dao
 */
public interface FaAnnualDepreciationDao {

	/** 用"bean"成分 */
	public static final Class BEAN = FaAnnualDepreciation.class;

	/**
	 * 年度償却表取得
	 * 
	 * @return List<FaAnnualDepreciation>
	 */
	public List<FaAnnualDepreciation> getData();

	/**
	 * 資産区分でグループ化した情報を取得
	 * 
	 * @return List<FaAnnualDepreciation>
	 */
	public List<FaAnnualDepreciation> getDataGroupByAssetKind();
}
