package jp.co.zaltefen.trans.account.fa.logic.asset;

import jp.co.zaltefen.trans.account.fa.entity.Fa;

/**
 * 
 * 売却処理IF
 */
public interface AssetSell {
	
	/**
	 * 売却処理
	 * @param fa
	 * @throws Exception
	 */
	public void sellFa(Fa fa) throws Exception;

	/**
	 * 売却取消処理
	 * @param fa
	 * @throws Exception
	 */
	public void cancelSellFa(Fa fa) throws Exception;

	/**
	 * ユーザーIDを設定する
	 * @param userId
	 */
	public void setUserId(String userId);

	/**
	 * プログラムIDを設定する
	 * @param programId
	 */
	public void setProgramId(String programId);

}
