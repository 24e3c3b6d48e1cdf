/*
 * Takes company code, fiscal year and receipt date from a condition map, converts the year to an
 * Integer and the date to a Date, and hands them to the journal-import DAO's deleteInfo. The DAO
 * has to be set through the setter before any delete with a fiscal year runs.
 */
package jp.co.zaltefen.trans.account.pc.logic.another.impl;

import java.util.Date;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.dao.PC_IF_SWK_DATDao;
import jp.co.zaltefen.trans.account.pc.logic.another.UptakeDataReceiptLogic;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 取込データ受入画面ロジック実装
 */
public class UptakeDataReceiptLogicImpl implements UptakeDataReceiptLogic{
	
	/** 仕訳データ取込のDAO */
	private PC_IF_SWK_DATDao pcSwkDatDao = null;

	/**
	 * 仕訳データ取込のDAOをセットします。
	 * @param pcSwkDatDao 仕訳データ取込Dao
	 */
	public void setPcSwkDatDao(PC_IF_SWK_DATDao pcSwkDatDao) {
		this.pcSwkDatDao = pcSwkDatDao;
	}
	
	/**
	 * 取込データの削除
	 * @param conditonMap 削除情報
	 */
	@Override
	public void deleteData(Map conditonMap){
		//条件取得
		String kaiCode		= Util.avoidNull(conditonMap.get("kaiCode"));
		String swkNendo 	= Util.avoidNull(conditonMap.get("swkNendo"));
		String swkUkeDate 	= Util.avoidNull(conditonMap.get("swkUkeDate"));
		
		// A year that is not numeric makes Integer.valueOf throw NumberFormatException, and
		// deleteData does not catch it.
		Integer iswkNendo = Util.isNullOrEmpty(swkNendo) ? null : Integer.valueOf(swkNendo);
		Date dswkUkeDate = null;
		
		// A date that fails to parse is treated like an absent one, so the delete still runs with
		// a null date.
		try {
			dswkUkeDate = Util.isNullOrEmpty(swkUkeDate) ? null : DateUtil.toYMDDate(swkUkeDate);
		} catch (Exception e) {
			dswkUkeDate = null;
		}

		// Nothing is deleted unless a fiscal year was given.
		if (iswkNendo != null) {
			pcSwkDatDao.deleteInfo(kaiCode,iswkNendo,dswkUkeDate);
		}
	}
	
	/**
	 * 取込データ受入処理
	 */
	@Override
	public void procedureExcute(){
	}


}
