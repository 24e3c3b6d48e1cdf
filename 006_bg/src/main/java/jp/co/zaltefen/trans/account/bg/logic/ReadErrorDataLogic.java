package jp.co.zaltefen.trans.account.bg.logic;

import java.util.List;

import jp.co.zaltefen.trans.account.bg.entity.BG_Y_ERR_DAT;

/**
 * 読み込みエラーデータを操作用のLOGIC
 */
public interface ReadErrorDataLogic {

	/**
	 * 一括登録
	 * @param readErrData
	 */
	public void insert(BG_Y_ERR_DAT readErrData);

	/**
	 * 条件によって、読み込みエラーデータの先頭を取得する。
	 * @param kaiCode  会社コード
	 * @param fileName ファイル名
	 */
	public List<BG_Y_ERR_DAT> conditionSearch(final String kaiCode, final String[] fileName);
}
