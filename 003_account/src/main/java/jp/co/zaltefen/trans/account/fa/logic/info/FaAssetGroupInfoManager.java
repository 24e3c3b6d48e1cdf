package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaAssetGroupMst;

/**
 * Reads and maintains asset group master rows. entryFaAssetGroupInfo inserts or updates, keyed by
 * company code and group code.
 */
public interface FaAssetGroupInfoManager {

	/**
	 * 資産グループの情報のリストを取得する。
	 * 
	 * @param condition 検索条件
	 * @return FaAssetGroupMst List
	 */
	public List<FaAssetGroupMst> getFaAssetGroupInfo(FaAssetGroupSearchCondition condition);

	/**
	 * 資産グループの情報を取得する。
	 * 
	 * @param kaiCode 会社coede
	 * @param assetGroupCode 資産グループcode
	 * @return FaAssetGroupMst
	 */
	public FaAssetGroupMst getFaAssetGroupInfo(String kaiCode, String assetGroupCode);

	/**
	 * 資産グループの情報を削除する。
	 * 
	 * @param bean
	 */
	public void deleteFaAssetGroupInfo(FaAssetGroupMst bean);

	/**
	 * 資産グループの情報をEntryする。
	 * 
	 * @param bean
	 */
	public void entryFaAssetGroupInfo(FaAssetGroupMst bean);
}
