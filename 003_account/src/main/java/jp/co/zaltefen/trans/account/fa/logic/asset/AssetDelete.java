package jp.co.zaltefen.trans.account.fa.logic.asset;

import jp.co.zaltefen.trans.account.fa.entity.Fa;

/**
 * 資産削除ロジック用のインターフェース
 */
public interface AssetDelete {

	/**
	 * 資産削除する。
	 * @param fa
	 * @throws Exception
	 */
	public void deleteFa(Fa fa) throws Exception;

	/**
	 * ユーザーIDを設定する
	 * @param userId ユーザーID
	 */
	public void setUserId(String userId);

	/**
	 * プログラムIDを設定する
	 * @param programId プログラムID
	 */
	public void setProgramId(String programId);

}
