package jp.co.zaltefen.trans.account.gl.logic.cmp;

import java.util.Map;

/**
 * 会社情報ロジック
 */
public interface CompanyInfoLogic {

	/**
	 * 該当会社コードで検索
	 * @param kaiCode 会社コード
	 * @return 会社情報
	 */
	public Map getDeta(String kaiCode);

}
