package jp.co.zaltefen.trans.account.common.logic.impl;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.common.dao.ArDrillDownDialogDao;
import jp.co.zaltefen.trans.account.common.logic.ArDrillDownDialogLogic;

/**
 * AR実績データ表示ダイアログ Logic層 Class
 */
public class ArDrillDownDialogLogicImpl implements ArDrillDownDialogLogic{

	/** 実績データ検索DAOクラス */
	private ArDrillDownDialogDao arDrillDownDao = null;

	/**
	 * コンストラクタ
	 * @param dao AR実績データ検索DAO
	 */
	public ArDrillDownDialogLogicImpl(ArDrillDownDialogDao dao){
		// The DAO is stored as given; searchArData calls it directly, so a null DAO fails only at
		// the first search.
		this.arDrillDownDao = dao;
	}

	/**
	 * AR実績データを取得<br>
	 * @param strKaiCode   会社コード
	 * @param swkDenDate   伝票日付
	 * @param strSwkDenNo  伝票番号
	 * @return 取得したデータ
	 */
	public List searchArData(String strKaiCode,
							 Date swkDenDate,
							 String strSwkDenNo) {

		//DBより取得
		List result = arDrillDownDao.searchArData(strKaiCode, swkDenDate, strSwkDenNo);

		// The DAO list is returned as is, with no copying or filtering.
		return result;
	}
}
