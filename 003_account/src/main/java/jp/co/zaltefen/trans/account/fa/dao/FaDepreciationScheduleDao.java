package jp.co.zaltefen.trans.account.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaDepreciationSchedule;

/**
 * 減価償却計算表dao
 */
public interface FaDepreciationScheduleDao {

	/** 用"bean"成分 */
	public static final Class BEAN = FaDepreciationSchedule.class;

	/**
	 * 減価償却計算表データ取得
	 * 
	 * @return 計算表データ
	 */
	public List<FaDepreciationSchedule> getData();

	/**
	 * 資産区分毎でグループ化した減価償却計算表データ取得
	 * 
	 * @return 資産区分毎でグループ化した計算表データ
	 */
	public List<FaDepreciationSchedule> getDataGroupByAssetKind();

}
