package jp.co.zaltefen.trans.account.bg.logic;

import java.util.List;

import jp.co.zaltefen.trans.account.bg.entity.BG_TMP_DAT;
import jp.co.zaltefen.trans.account.bg.entity.GA_YI_YAO;

/**
 * Handles the summed budget Excel read data (BG_TMP_DAT). Lookups take one file name; deletes take a
 * list of file names.
 */
public interface ReadDataLogic {

	/**
	 * 会社コードをセットする
	 * @param companyCode
	 */
	public void setCompanyCode(String companyCode);

	/**
	 * 予算Excel読込（集計）の処理
	 * @param fileName
	 * @return
	 */
	public List<BG_TMP_DAT> findReadData(String fileName);

	/**
	 * 予算Excel読込（集計）の情報を追加する。
	 * @param readData
	 */
	public void insert(BG_TMP_DAT readData);

	/**
	 * 製品データ取流して、予算編成入力読込書の情報を追加する。
	 * @return
	 */
	public List<GA_YI_YAO> findSummaryData();

	/**
	 * 選択された予算科目情報を削除する。
	 * @param fileName
	 */
	public void delete(List<String> fileName);
}
