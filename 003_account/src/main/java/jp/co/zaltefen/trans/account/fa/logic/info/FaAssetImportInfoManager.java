package jp.co.zaltefen.trans.account.fa.logic.info;

import java.io.File;

/**
 * 資産データ取込の操作を担うマネージャクラスのインターフェース
 */
public interface FaAssetImportInfoManager {

	/**
	 * 資産データを登録する。
	 * 
	 * @param data 資産データ
	 * @throws Exception
	 */
	public void importData(File data) throws Exception;

	/**
	 * ユーザIDを設定します
	 * 
	 * @param userId ユーザID
	 */
	public void setUserId(String userId);

	/**
	 * プログラムIDを設定します
	 * 
	 * @param programId プログラムID
	 */
	public void setProgramId(String programId);

}
