/*
 * Picks one of three searches from a kind string, reads typed search conditions out of a
 * string-keyed map, and passes them to the matching DAO. The DAOs are set through setters before
 * any search runs. Two pairs of setters write the same two DAO fields, so the setter called last
 * decides which instance is used. Any kind other than the three constants gives null.
 */
package jp.co.zaltefen.trans.account.ar.logic.deposit.impl;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ar.dao.ArNyuDatBnkMstListDao;
import jp.co.zaltefen.trans.account.ar.dao.CashEraseListDao;
import jp.co.zaltefen.trans.account.ar.dao.CbkCtlNyuBnkListDao;
import jp.co.zaltefen.trans.account.ar.logic.deposit.DepositDataFindLogic;
import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class DepositDataFindLogicImpl implements DepositDataFindLogic {

	/** ArNyuDatBnkMstListDaoのEntity */
	private ArNyuDatBnkMstListDao arNyuDatBnkMstListDao = null;

	/** CbkCtlNyuBnkListDaoのEntity */
	private CbkCtlNyuBnkListDao cbkCtlNyuBnkListDao = null;

	/** CashEraseListDaoのEntity */
	private CashEraseListDao cashEraseListDao;

	/**
	 * These three values are the only kinds getCashList recognises; the match is on string
	 * contents, not on identity.
	 */
	private static String TYPE_ERASE = "TYPE_ERASE";

	private static String TYPE_EXCEPTION = "TYPE_EXCEPTION";

	private static String TYPE_AUTOSLIP = "TYPE_AUTOSLIP";


	/**
	 * @see jp.co.zaltefen.trans.account.ar.logic.deposit.DepositDataFindLogic#getCashList(java.util.Map,java.lang.String)
	 */
	public List<Object> getCashList(Map<String, Object> conditionMap, String kind) {
		// The constant is the receiver of equals, so a null kind does not throw and falls through
		// to the final branch.
		if(TYPE_ERASE.equals(kind)){
			return getCashEraseList(conditionMap);
		}else if (TYPE_EXCEPTION.equals(kind)){
			return getCashExceptionList(conditionMap);
		}else if(TYPE_AUTOSLIP.equals(kind)){
			return getCashAutoSlipList(conditionMap);
		}else {
			// Callers must check for null here, because an unknown kind gives null and not an
			// empty list.
			return null;
		}
	}

    /**
     * 入金済データを検索
     * @param conditionMap 検索条件
     * @return List 入金済データ
     */
	private List<Object> getCashEraseList(Map<String, Object> conditionMap) {

		// Each value is cast to String, so a non-String entry throws ClassCastException; a missing
		// key passes null on to the DAO.
		String kaiCode = (String)conditionMap.get("kaiCode");
		String chkErasing = (String)conditionMap.get("chkErasing");
		String cashInAcceptNumber = (String)conditionMap.get("cashInAcceptNumber");
		String sortKey = (String)conditionMap.get("sortKey");

		return cashEraseListDao.getCashList(kaiCode,chkErasing,cashInAcceptNumber,sortKey);

	}

	/**
	 * データを検索
	 * @param conditionMap 検索条件
	 * @return List データ
	 */
	public List<Object> getCashAutoSlipList(Map<String, Object> conditionMap) {
		// Only kaiCode is read; all other entries in the map are ignored for this search.
		String kaiCode = (String) conditionMap.get("kaiCode");
		return cbkCtlNyuBnkListDao.getCbkCtlNyuBnkList(kaiCode);
	}

	/**
	 * 入金FBデータ取込を検索
	 * @param conditionMap
	 * @return 入金FBデータ取込情報
	 */
	private List<Object> getCashExceptionList(Map<String, Object> conditionMap) {
		// Each of these stays null when its entry is empty or fails to parse, and is passed to the
		// DAO as null.
		Date beginTORIKOMI_DATE = null;
		Date endTORIKOMI_DATE = null;
		Date nYU_FROM_DATE = null;
		Date nYU_END_DATE = null;

		String dateTemp = "";
		String kaiCode = (String) conditionMap.get("kaiCode");
		String nYU_UTK_NO = (String) conditionMap.get("nYU_UTK_NO");

		// String.valueOf turns a missing map entry into the four-character text "null", not a null
		// reference, before the emptiness check and the parse.
		dateTemp = String.valueOf(conditionMap.get("beginTORIKOMI_DATE"));
		if (!Util.isNullOrEmpty(dateTemp)) {
			try {
				beginTORIKOMI_DATE = DateUtil.toYMDDate(dateTemp);
			} catch (ParseException e) {
				// If the handler returns normally, this date stays null and the search goes on
				// without it.
				ServerErrorHandler.handledException(e);
			}
		}

		dateTemp = String.valueOf(conditionMap.get("endTORIKOMI_DATE"));
		if (!Util.isNullOrEmpty(dateTemp)) {
			try {
				endTORIKOMI_DATE = DateUtil.toYMDDate(dateTemp);
			} catch (ParseException e) {
				ServerErrorHandler.handledException(e);
			}
		}

		dateTemp = String.valueOf(conditionMap.get("nYU_FROM_DATE"));
		if (!Util.isNullOrEmpty(dateTemp)) {
			try {
				nYU_FROM_DATE = DateUtil.toYMDDate(dateTemp);
			} catch (ParseException e) {
				ServerErrorHandler.handledException(e);
			}
		}

		dateTemp = String.valueOf(conditionMap.get("nYU_END_DATE"));
		if (!Util.isNullOrEmpty(dateTemp)) {
			try {
				nYU_END_DATE = DateUtil.toYMDDate(dateTemp);
			} catch (ParseException e) {
				ServerErrorHandler.handledException(e);
			}
		}

		String nYU_CBK_CODE = (String) conditionMap.get("nYU_CBK_CODE");
		Integer nYU_KESI_KBN = Util.avoidNullAsInt(conditionMap.get("nYU_KESI_KBN"));
		// As with the dates, a missing entry reaches the DAO as the text "null".
		String nYU_JOGAI_KBN = String.valueOf(conditionMap.get("nYU_JOGAI_KBN"));

		// The DAO takes nYU_KESI_KBN before nYU_UTK_NO, which is not the order in which they are
		// read above.
		return arNyuDatBnkMstListDao.getExceptionList(kaiCode, nYU_KESI_KBN, nYU_UTK_NO, beginTORIKOMI_DATE,
				endTORIKOMI_DATE, nYU_FROM_DATE, nYU_END_DATE, nYU_CBK_CODE, nYU_JOGAI_KBN);

	}

	/**
	 * @param entity 設定する arNyuDatBnkMstListDao
	 */
	public void setArNyuDatBnkMst(ArNyuDatBnkMstListDao entity) {
		// This writes the same field as setArNyuDatBnkMstListDao.
		this.arNyuDatBnkMstListDao = entity;
	}

	/**
	 * @param entity 設定する cbkCtlNyuBnkListDao
	 */
	public void setCbkCtlNyuBnk(CbkCtlNyuBnkListDao entity) {
		// This writes the same field as setCbkCtlNyuBnkListDao.
		this.cbkCtlNyuBnkListDao = entity;
	}

	/**
	 * @param cashEraseListDao 設定する cashEraseListDao
	 */
	public void setCashEraseListDao(CashEraseListDao cashEraseListDao) {
		this.cashEraseListDao = cashEraseListDao;
	}

	/**
	 * @param arNyuDatBnkMstListDao 設定する arNyuDatBnkMstListDao
	 */
	public void setArNyuDatBnkMstListDao(
			ArNyuDatBnkMstListDao arNyuDatBnkMstListDao) {
		this.arNyuDatBnkMstListDao = arNyuDatBnkMstListDao;
	}

	/**
	 * @param cbkCtlNyuBnkListDao 設定する cbkCtlNyuBnkListDao
	 */
	public void setCbkCtlNyuBnkListDao(CbkCtlNyuBnkListDao cbkCtlNyuBnkListDao) {
		this.cbkCtlNyuBnkListDao = cbkCtlNyuBnkListDao;
	}
}
