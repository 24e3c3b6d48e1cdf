package jp.co.zaltefen.trans.account.common.logic;

import java.util.Date;
import java.util.List;

/**
 * AP実績データ表示ダイアログ Logic層 Interface
 */
public interface ApDrillDownDialogLogic {

	/**
	 * AP実績データを取得<br>
	 * @param strKaiCode   会社コード
	 * @param swkDenDate   伝票日付
	 * @param strSwkDenNo  伝票番号
	 * @return 取得したデータ
	 */
	public List searchApData(String strKaiCode,
							 Date swkDenDate,
							 String strSwkDenNo);

}
