package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaAnnualDepreciation;

/**
 * 年間償却費管理マネージャークラスインターフェース
 */
public interface FaAnnualDepreciationInfoManager {

	/**
	 * 年間償却費の情報のリストを取得する。
	 * 
	 * @param condition 検索条件
	 * @return FaAnnualDepreciation List
	 * @throws Exception
	 */
	public List<FaAnnualDepreciation> getData(FaAnnualDepreciationSearchCondition condition) throws Exception;

}
