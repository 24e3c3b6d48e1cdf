package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaCityMst;

/**
 * Maintains city master rows. The single lookup and the entry are keyed on city code alone, with
 * no company code.
 */
public interface FaCityInfoManager {

	/**
	 * 市区町村の情報のリストを取得する。
	 * 
	 * @param condition 検索条件
	 * @return FaCityMst List
	 */
	public List<FaCityMst> getFaCityInfo(FaCitySearchConditon condition) throws Exception;

	/**
	 * 市区町村の情報を取得する。
	 * 
	 * @param cityCode 市区町村code
	 * @return FaCityMst
	 */
	public FaCityMst getFaCityInfo(String cityCode) throws Exception;

	/**
	 * 市区町村の情報を削除する。
	 * 
	 * @param bean
	 * @throws Exception
	 */
	public void deleteFaCityInfo(FaCityMst bean) throws Exception;

	/**
	 * 市区町村の情報を登録または更新する。
	 * 
	 * @param bean
	 * @throws Exception
	 */
	public void entryFaCityInfo(FaCityMst bean) throws Exception;
}
