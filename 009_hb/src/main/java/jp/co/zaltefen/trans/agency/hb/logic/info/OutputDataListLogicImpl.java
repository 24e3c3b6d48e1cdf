/*
 * Logic for an output target list that supports search only. find reads a company code, a date
 * range and office, ship and account codes from the map and passes them to OutputDataListDao. The
 * write hooks have empty bodies, and checkPrimaryCode returns null. So update through the base
 * class passes its check, calls an empty updateImpl and returns null, and insert and delete change
 * nothing.
 */
package jp.co.zaltefen.trans.agency.hb.logic.info;

import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.agency.hb.dao.OutputDataListDao;

/**
 * <br>
 * [详细说明] 出力対象リストimplement
 * 
 */
public class OutputDataListLogicImpl extends InformationImpl {
	
	/** 出力対象リストDao */
	private OutputDataListDao outputDateListDao;
	
	/**
	 * コンストラクタ
	 * @param outputDateListDao
	 */
	public OutputDataListLogicImpl(OutputDataListDao outputDateListDao) {
		
		this.outputDateListDao = outputDateListDao;
	}
	
	/* (non-Javadoc)
	 * @see jp.co.zaltefen.trans.agency.hb.logic.info.InformationImpl#find(java.util.Map)
	 * 出力対象リスト複合参照を実行
	 */
	public List<Object> find(Map conditionMap) {

		// The date bounds are cast to Date and the codes to String; a missing key becomes null in
		// the DAO call, and a value of another type throws ClassCastException.
		String strKaiCode = (String) conditionMap.get("strKaiCode");
		Date strBeginSaiDate = (Date) conditionMap.get("strBeginSaiDate");
		Date strEndSaiDate = (Date) conditionMap.get("strEndSaiDate");
		String strOfficeCode = (String) conditionMap.get("strOfficeCode");
		String strShipCode = (String) conditionMap.get("strShipCode");
		String strAcCode = (String) conditionMap.get("strAcCode");

		return this.outputDateListDao.getOutputDataList(strKaiCode, strBeginSaiDate,
				strEndSaiDate, strOfficeCode, strShipCode, strAcCode);
	}


	/* (非 Javadoc)
	 * @see jp.co.zaltefen.trans.agency.hb.logic.info.InformationImpl#delete(java.util.Map)
	 */
	public void delete(Map conditionMap) {
		
	}
	/* (非 Javadoc)
	 * @see jp.co.zaltefen.trans.agency.hb.logic.info.InformationImpl#checkPrimaryCode(boolean, java.util.Map)
	 */
	protected String checkPrimaryCode(boolean bFlg, Map conditionMap) {

		// Because null means no error, update in the base class always continues to updateImpl.
		return null;
	}
	/* (非 Javadoc)
	 * @see jp.co.zaltefen.trans.agency.hb.logic.info.InformationImpl#insertImpl(java.util.Map)
	 */
	protected void insertImpl(Map conditionMap) {
		
	}
	/* (非 Javadoc)
	 * @see jp.co.zaltefen.trans.agency.hb.logic.info.InformationImpl#updateImpl(java.util.Map)
	 */
	protected void updateImpl(Map conditionMap) {
		
	}
	
}
