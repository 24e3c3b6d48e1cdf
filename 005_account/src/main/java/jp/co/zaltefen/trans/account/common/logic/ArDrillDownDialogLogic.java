package jp.co.zaltefen.trans.account.common.logic;

import java.util.Date;
import java.util.List;

/**
 * AR実績データ表示ダイアログ Logic層 Interface
 */
public interface ArDrillDownDialogLogic {
	
	/**
	 * AR実績データを取得<br>
	 * @param strKaiCode   会社コード
	 * @param swkDenDate   伝票日付
	 * @param strSwkDenNo  伝票番号
	 * @return 取得したデータ
	 */
	public List searchArData(String strKaiCode,
							 Date swkDenDate,
							 String strSwkDenNo);

}
