package jp.co.zaltefen.trans.account.fa.logic.asset;

import java.io.File;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.Fa;

/**
 * マッピングテーブルに合わせて資産取込用データを作成する
 */
public interface AssetImportDataConverter {

	/**
	 * 資産取込用データを作成する
	 * @param dataFile マッピング前のデータファイル
	 * @return 作成された資産一覧
	 * @throws Exception
	 */
	public List<Fa> getConvertedData(File dataFile) throws Exception;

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
