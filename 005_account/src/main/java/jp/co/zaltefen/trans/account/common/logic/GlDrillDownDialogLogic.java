package jp.co.zaltefen.trans.account.common.logic;

import java.util.Date;
import java.util.List;

/**
 * GL/AP/AR実績データ照会ダイアログ Logic層 Interface
 */
public interface GlDrillDownDialogLogic {

	/**
	 * GL/AP/AR実績データを取得<br>
	 * @param strKaiCode   会社コード
	 * @param swkDenDate   伝票日付
	 * @param strSwkDenNo  伝票番号
	 * @return 取得したデータ
	 */
	public List searchGlData(String strKaiCode,
							 Date swkDenDate,
							 String strSwkDenNo);

	/**
	 * AP消込実績データを取得<br>
	 * @param strKaiCode   会社コード
	 * @param swkDenDate   伝票日付
	 * @param strSwkDenNo  伝票番号
	 * @return 取得したデータ
	 */
	public List searchGlApData(String strKaiCode,
							 Date swkDenDate,
							 String strSwkDenNo);

	/**
	 * AR消込実績データを取得<br>
	 * @param strKaiCode   会社コード
	 * @param swkDenDate   伝票日付
	 * @param strSwkDenNo  伝票番号
	 * @return 取得したデータ
	 */
	public List searchGlArData(String strKaiCode,
							 Date swkDenDate,
							 String strSwkDenNo);

}
