package jp.co.zaltefen.trans.account.fa.logic.asset;

import jp.co.zaltefen.trans.account.fa.entity.Fa;

/**
 * 
 * 除却処理IF
 */
public interface AssetRemove {
	
	/**
	 * 除却処理
	 * @param fa
	 * @throws Exception
	 */
	public void removeFa(Fa fa) throws Exception;

	/**
	 * 除却取消処理
	 * @param fa
	 * @throws Exception
	 */
	public void cancelRemoveFa(Fa fa) throws Exception;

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
