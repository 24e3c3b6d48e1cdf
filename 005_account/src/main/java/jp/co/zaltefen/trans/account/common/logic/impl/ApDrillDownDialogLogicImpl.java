package jp.co.zaltefen.trans.account.common.logic.impl;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.common.dao.ApDrillDownDialogDao;
import jp.co.zaltefen.trans.account.common.logic.ApDrillDownDialogLogic;

/**
 * AP実績データ表示ダイアログ Logic層 Class
 */
public class ApDrillDownDialogLogicImpl implements ApDrillDownDialogLogic {

	/** 実績データ検索DAOクラス */
	private ApDrillDownDialogDao apDrillDownDao = null;

	/**
	 * コンストラクタ
	 * @param dao 実績データ検索DAOクラス
	 */
	public ApDrillDownDialogLogicImpl(ApDrillDownDialogDao dao){
		// The DAO is stored as given; searchApData calls it directly, so a null DAO fails only at
		// the first search.
		this.apDrillDownDao = dao;
	}

	/**
	 * AP実績データを取得<br>
	 * @param strKaiCode   会社コード
	 * @param swkDenDate   伝票日付
	 * @param strSwkDenNo  伝票番号
	 * @return 取得したデータ
	 */
	public List searchApData(String strKaiCode,
							 Date swkDenDate,
							 String strSwkDenNo) {

		//DBより取得
		List result = apDrillDownDao.searchApData(strKaiCode, swkDenDate, strSwkDenNo);

		// The DAO list is returned as is, with no copying or filtering.
		return result;
	}
}
