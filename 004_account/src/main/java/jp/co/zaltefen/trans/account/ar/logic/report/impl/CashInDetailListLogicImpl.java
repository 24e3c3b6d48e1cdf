/*
 * Backs the cash-in detail list screen: getHeadData gathers company header values, and doSearch
 * turns the screen's filter strings into dates and codes and passes them all to
 * CashInDetailListDao in one query. No package component runs here, so doSearch reads the DAO
 * directly. getInit returns null for any input, and getHeadData overwrites the shared envMstBean
 * field on each call.
 */
package jp.co.zaltefen.trans.account.ar.logic.report.impl;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.account.ar.dao.CashInDetailListDao;
import jp.co.zaltefen.trans.account.ar.logic.report.CashInDetailListLogic;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.entity.ENV_MST;

/**
 * 入金明細表ロジック
 */
public class CashInDetailListLogicImpl implements CashInDetailListLogic {

	/** 入金明細表Dao */
	private CashInDetailListDao cashInDetailListDao = null;

	/** 環境マスターDao */
	private ENV_MSTDao envMstDao = null;

	/** 環境マスターのBean */
	private ENV_MST envMstBean = null;
	
	/*
	 * 初期値取得（値なし）
	 */
	public Map<String, Object> getInit(Map conditionMap) {
		// Returns null regardless of conditionMap, so callers must not dereference the result.
		return null;
	}
	
	/*
	 * 画面の一番開く時、値を取得
	 */
	public Map<String, Object> getHeadData(Map conditionMap) {

		// Builds the same sorted header map as the other report logics; KaiName is empty when no
		// ENV_MST row exists.
		Map<String, Object> returnMap = new TreeMap<String, Object>();

		// 会社コード取得
		String strKaiCode = (String) conditionMap.get("KaiCode");
		// 会社にすべて通貨を取得
		String strCurCode = BizUtil.getBaseCurrency(strKaiCode);
		// 環境マスターの自分のBeanを取得
		envMstBean = envMstDao.getENV_MSTByKaicode(strKaiCode);
		// 法人名称取得
		String strKaiName = (envMstBean != null) ? envMstBean.getKAI_NAME() : "";
		// 会社にすべて通貨の小数点以下桁数取得
		String digit = String.valueOf(BizUtil.getCurrencyDigit(strCurCode, strKaiCode));
		returnMap.put("KeyCurrency", strCurCode);
		returnMap.put("KaiCode", strKaiCode);
		returnMap.put("KaiName", strKaiName);
		returnMap.put("Digit", digit);
		return returnMap;
	}
	
	/*
     * 表示ボタンを押す時ワーカテブルから値取得
     */
    public List<Object> doSearch(Map conditionMap) {
    	// Each date starts as null and stays null when its string fails to parse, so a bad date
    	// reaches the DAO as null rather than stopping the search.
    	Date TorikomiFromDate = null;
    	Date TorikomiEndDate = null;
    	Date NyuFromDate = null;
    	Date NyuEndDate = null;
    	// 会社コード
    	String KaiCode = (String) conditionMap.get("KaiCode");
    	// 取込日付From
    	try {
    		// A ParseException is caught per field, so one bad date does not stop the other three
    		// from being parsed.
    		TorikomiFromDate = DateUtil.toYMDDate((String)conditionMap.get("TorikomiFromDate"));
    	} catch (ParseException e) {
    		TorikomiFromDate = null;
    	}
    	// 取込日付To
    	try {
    		TorikomiEndDate = DateUtil.toYMDDate((String)conditionMap.get("TorikomiEndDate"));
    	} catch (ParseException e) {
    		TorikomiEndDate = null;
    	}
    	// 入金日付From
    	try {
    		NyuFromDate = DateUtil.toYMDDate((String)conditionMap.get("NyuFromDate"));
    	} catch (ParseException e) {
    		NyuFromDate = null;
    	}
    	// 入金日付To
    	try {
    		NyuEndDate = DateUtil.toYMDDate((String)conditionMap.get("NyuEndDate"));
    	} catch (ParseException e) {
    		NyuEndDate = null;
    	}
    	// 入金取引NO
    	String UtkNo = (String) conditionMap.get("UtkNo");
    	// 銀行コード
    	String CbkCode = (String) conditionMap.get("CbkCode");
    	//未消込フラグ
    	String NuKesiFlag = (String) conditionMap.get("NuKesiFlag");
    	//消込済フラグ
    	String HasKesiFlag = (String) conditionMap.get("HasKesiFlag");
    	//除外済フラグ
    	String JogaiFlag = (String) conditionMap.get("JogaiFlag");
    	// The caller gets whatever getDataList returns.
    	
    	// The three flags go to the DAO as raw strings. This method does not check or convert
    	// them.
    	//返事をリターンする
    	return cashInDetailListDao.getDataList(KaiCode,UtkNo,CbkCode,TorikomiFromDate,TorikomiEndDate,NyuFromDate,NyuEndDate,NuKesiFlag,HasKesiFlag,JogaiFlag);
    }

	/**
	 * @param cashInDetailListDao The cashInDetailListDao to set.
	 */
	public void setCashInDetailListDao(CashInDetailListDao cashInDetailListDao) {
		this.cashInDetailListDao = cashInDetailListDao;
	}

	/**
	 * @param envMstDao The envMstDao to set.
	 */
	public void setEnvMstDao(ENV_MSTDao envMstDao) {
		this.envMstDao = envMstDao;
	}

	/**
	 * @param envMstBean The envMstBean to set.
	 */
	public void setEnvMstBean(ENV_MST envMstBean) {
		// A bean set here is replaced by the next getHeadData call.
		this.envMstBean = envMstBean;
	}
}
