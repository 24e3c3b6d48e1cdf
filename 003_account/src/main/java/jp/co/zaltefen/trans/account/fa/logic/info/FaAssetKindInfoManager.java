package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaAssetKindMst;

/**
 * Reads and maintains asset kind master rows together with their per-book child rows.
 */
public interface FaAssetKindInfoManager {

	/**
	 * 資産種別の情報のリストを取得する。
	 * 
	 * @param condition 検索条件
	 * @return FaAssetKindMst List
	 */
	public List<FaAssetKindMst> getFaAssetKindInfo(FaAssetKindSearchCondition condition) throws Exception;

	/**
	 * 資産種別の情報を取得する。
	 * 
	 * @param kaiCode 会社coede
	 * @param assetKindCode 資産種別code
	 * @return FaAssetKindMst
	 */
	public FaAssetKindMst getFaAssetKindInfo(String kaiCode, String assetKindCode) throws Exception;

	/**
	 * 資産種別の情報を削除する。
	 * 
	 * @param bean
	 * @throws Exception
	 */
	public void deleteFaAssetKindInfo(FaAssetKindMst bean) throws Exception;

	/**
	 * 資産種別の情報を登録または更新する。
	 * 
	 * @param bean
	 * @throws Exception
	 */
	public void entryFaAssetKindInfo(FaAssetKindMst bean) throws Exception;
}
