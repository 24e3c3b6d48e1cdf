package jp.co.zaltefen.trans.account.bg.logic;

import java.util.List;

import jp.co.zaltefen.trans.account.bg.entity.BG_J_ERR_DAT;

/**
 * Adds execution error data and looks it up by one user ID and several program IDs.
 */
public interface ExecErrorDataLogic {

	/**
	 *実行エラーデータを追加する。
	 * @param errorData
	 */
	public void insert(BG_J_ERR_DAT errorData);

	/**
	 * 条件によって、実行エラーデータを取得する。
	 * @param kaiCode  会社コード
	 * @param fileName ファイル名
	 */
	public List<BG_J_ERR_DAT> conditionSearch(final String kaiCode, final String[] fileName);
}
