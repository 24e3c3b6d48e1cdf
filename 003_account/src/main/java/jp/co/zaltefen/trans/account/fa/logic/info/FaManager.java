package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.Fa;
import jp.co.zaltefen.trans.account.fa.entity.FaBaseDtl;

/**
 * Faロジック
 */
public interface FaManager {

	/**
	 * 新しい資産の追加
	 * @param bean Fa
	 * @return 新しい連番を取得
	 * @throws Exception
	 */
	Fa entryNewFa(Fa bean) throws Exception;
	
	/**
	 * 資産の削除
	 * @param bean Fa
	 * @throws Exception
	 */
	void deleteFa(Fa bean) throws Exception;
	
	/**
	 * 資産の更新
	 * @param bean Fa
	 * @throws Exception
	 */
	void modifyFa(Fa bean) throws Exception;
	
	/**
	 * 資産の単一情報の更新
	 * @param bean Fa
	 * @throws Exception
	 */
	void modifyFaBaseInfo(Fa bean) throws Exception;

	/**
	 * 除却
	 * @param bean Fa
	 * @throws Exception
	 */
	void removeFa(Fa bean) throws Exception;
	
	/**
	 * 除却取消
	 * @param bean Fa
	 * @throws Exception
	 */
	void cancelRemoveFa(Fa bean) throws Exception;
	
	/**
	 * 除却情報を修正
	 * @param bean Fa
	 * @throws Exception
	 */
	void modifyRemoveFa(Fa bean) throws Exception;

	/**
	 * 売却
	 * @param bean Fa
	 * @throws Exception
	 */
	void sellFa(Fa bean) throws Exception;
	
	/**
	 * 売却取消
	 * @param bean Fa
	 * @throws Exception
	 */
	void cancelSellFa(Fa bean) throws Exception;

	/**
	 * 売却情報を修正
	 * @param bean Fa
	 * @throws Exception
	 */
	void modifySellFa(Fa bean) throws Exception;

	/**
	 * 移動
	 * @param bean Fa
	 * @throws Exception
	 */
	void moveFa(Fa bean) throws Exception;
	
	/**
	 * 移動先の取得
	 * @param bean Fa
	 * @return 移動先の資産情報
	 * @throws Exception
	 */
	Fa getMoveToFa(Fa bean) throws Exception;

	/**
	 * 移動取消
	 * @param bean Fa
	 * @throws Exception
	 */
	void cancelMoveFa(Fa bean) throws Exception;
	
	/**
	 * 移動情報を修正
	 * @param bean Fa
	 * @throws Exception
	 */
	void modifyMoveFa(Fa bean) throws Exception;

	/**
	 * 減損
	 * @param fal Faのリスト
	 * @throws Exception
	 */
	void impaireFa(List<Fa> fal) throws Exception;
	
	/**
	 * 減損取消
	 * @param fal Faのリスト
	 * @throws Exception
	 */
	void cancelImpaireFa(List<Fa> fal) throws Exception;

	/**
	 * 減損情報を修正
	 * @param fal Faのリスト
	 * @throws Exception
	 */
	void modifyImpaireFa(List<Fa> fal) throws Exception;
	
	/**
	 * 資産情報の取得
	 * @param companyCode
	 * @param assetNo
	 * @param subNo
	 * @return 資産情報を取得
	 * @throws Exception
	 */
	public Fa getFa(String companyCode, String assetNo, String subNo)
	throws Exception;
	
	/**
	 * 資産情報の取得
	 * @param searchCondition FaSearchConditon
	 * @return 資産明細リスト
	 * @throws Exception
	 */
	public List<Fa> getFa(FaSearchConditon searchCondition)
	throws Exception;
	
	/**
	 * 資産情報の取得
	 * @param searchCondition FaSearchConditon
	 * @return 資産明細リスト
	 * @throws Exception
	 */
	public List<Fa> getBeforeFa(FaSearchConditon searchCondition)
	throws Exception;
	
	/**
	 * 資産情報の取得 - 詳細情報
	 * @param searchCondition FaSearchConditon
	 * @return 資産明細詳細リスト
	 * @throws Exception
	 */
	public List<FaBaseDtl> getBaseDtl(FaSearchConditon searchCondition)
	throws Exception;
	
	/**
	 * 償却実行
	 * @param bean Fa
	 * @throws Exception
	 */
	public void depreciate(Fa bean) throws Exception;
	
	/**
	 * 償却シミュレーション
	 * @param bean Fa
	 * @throws Exception
	 */
	public void simulateDepreciation(Fa bean) throws Exception;
	
	/**
	 * ユーザIDのセット
	 * @param userId
	 */
	public void setUserId(String userId);

	/**
	 * プログラムIDのセット
	 * @param programId
	 */
	public void setProgramId(String programId);
}
