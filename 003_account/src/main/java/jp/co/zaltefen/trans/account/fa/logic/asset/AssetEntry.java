package jp.co.zaltefen.trans.account.fa.logic.asset;

import jp.co.zaltefen.trans.account.fa.entity.Fa;

/**
 * 新規資産登録インターフェース
 */
public interface AssetEntry {

	/**
	 * 新規資産登録<br>
	 * 資産番号を採番する
	 * @param fa 資産
	 * @return 登録した資産
	 * @throws Exception
	 */
	public Fa entryNewFa(Fa fa) throws Exception;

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
