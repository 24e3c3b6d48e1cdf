/*
 * Backs the receivable clearing result screens: getHeadData gathers company header values plus the
 * company's subject name, and doSearch and doFind fetch result rows. doSearch has two paths chosen
 * by FLAG: "find" runs the same date, number and slip filter query as doFind through
 * ErasingResultViewListDao, while any other value looks up each transaction number in UtkNoList
 * through ErasingResultListDao and joins the rows. getHeadData overwrites the shared envMstBean
 * and cmpMstBean fields on each call.
 */
package jp.co.zaltefen.trans.account.ar.logic.report.impl;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.account.ar.dao.ErasingResultListDao;
import jp.co.zaltefen.trans.account.ar.dao.ErasingResultViewListDao;
import jp.co.zaltefen.trans.account.ar.logic.report.ErasingResultListLogic;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.ENV_MST;

/**
 * 売掛金消込処理結果リストロジック
 */
public class ErasingResultListLogicImpl implements ErasingResultListLogic {

	/** 売掛金消込処理結果リスト */
	private ErasingResultListDao erasingResultListDao = null;

	/** 売掛金消込処理結果参照・訂正Dao */
	private ErasingResultViewListDao erasingResultViewListDao = null;

	/** 環境マスターDao */
	private ENV_MSTDao envMstDao = null;

	/** 環境マスターのBean */
	private ENV_MST envMstBean = null;
	
	/** 会社情報クラスDao */
	private CMP_MSTDao cmpMstDao = null;

	/** 会社情報クラスBean */
	private CMP_MST cmpMstBean = null;
	
	/*
	 * 初期値取得（値なし）
	 */
	public Map<String, Object> getInit(Map conditionMap) {
		// Returns null for any input; callers get no initial values map.
		return null;
	}
	
	/*
	 * 画面の一番開く時、値を取得
	 */
	public Map<String, Object> getHeadData(Map conditionMap) {

		Map<String, Object> returnMap = new TreeMap<String, Object>();

		// 会社コード取得
		String strKaiCode = (String) conditionMap.get("KaiCode");
		// 会社にすべて通貨を取得
		String strCurCode = BizUtil.getBaseCurrency(strKaiCode);
		// 環境マスターの自分のBeanを取得
		envMstBean = envMstDao.getENV_MSTByKaicode(strKaiCode);
		// 法人名称取得
		String strKaiName = (envMstBean != null) ? envMstBean.getKAI_NAME() : "";
		// 会社情報の科目名称取得
		cmpMstBean = cmpMstDao.getCMP_MST_ByKaicode(strKaiCode);
		// KmkName is empty when no CMP_MST row exists for the company; otherwise the stored name
		// passes through Util.avoidNull.
		String strKmkName = (cmpMstBean != null) ? Util.avoidNull(cmpMstBean.getCMP_KMK_NAME()) : "";
		// 会社にすべて通貨の小数点以下桁数取得
		String digit = String.valueOf(BizUtil.getCurrencyDigit(strCurCode, strKaiCode));
		// Unlike the other report logics, this header map holds five keys, adding KmkName.
		returnMap.put("KeyCurrency", strCurCode);
		returnMap.put("KaiCode", strKaiCode);
		returnMap.put("KaiName", strKaiName);
		returnMap.put("KmkName", strKmkName);
		returnMap.put("Digit", digit);
		return returnMap;
	}
	
	/*
     * 表示ボタンを押す時ワーカテブルから値取得
     */
    public List<Object> doSearch(Map conditionMap) {
    	Date CntFromDate = null;
    	Date CntToDate = null;
    	// 処理フラグ
    	String FLAG = (String) conditionMap.get("FLAG");
    	// 会社コード
    	String KaiCode = (String) conditionMap.get("KaiCode");
    	List<Object> resultList = new ArrayList<Object>();
    	
    	// FLAG must not be null, since equals is called on it; only the exact string "find" skips
    	// this block.
    	if(!FLAG.equals("find")) 
    	{
    		// 入金取引NO
    		String UtkNoList = (String) conditionMap.get("UtkNoList");
			// UtkNoList is one string that StringUtil.toArrayFromHTMLEscapeString splits into
			// transaction numbers; each number gets its own DAO query.
			String arrayUtkNo[] = StringUtil.toArrayFromHTMLEscapeString(UtkNoList);
			List<Object> resultListTemp = new ArrayList<Object>();
			
			for (int i = 0; i < arrayUtkNo.length; i++) {
				resultListTemp = erasingResultListDao.getDataList(KaiCode, arrayUtkNo[i]);
				
				// A number with no rows, or a null result, adds nothing; e.g. numbers A and B
				// where A returns two rows and B none give a two-row list.
				if (resultListTemp == null || resultListTemp.size() == 0) {
					continue;
				}
				
				// Rows are appended in the order of the numbers in UtkNoList, so a number listed
				// twice adds its rows twice.
				for (int j = 0; j < resultListTemp.size(); j++) {
					resultList.add(resultListTemp.get(j));
				}
			}
			// The date fields are never parsed on this path, so CntFromDate and CntToDate play no
			// part in it.
			return resultList;
    	}
    	
    	// 処理日付From
    	try {
    		// A date that fails to parse becomes null, so it reaches the DAO as null rather than
    		// stopping the search.
    		CntFromDate = DateUtil.toYMDDate((String)conditionMap.get("CntFromDate"));
    	} catch (ParseException e) {
    		CntFromDate = null;
    	}
    	// 処理日付To
    	try {
    		CntToDate = DateUtil.toYMDDate((String)conditionMap.get("CntToDate"));
    	} catch (ParseException e) {
    		CntToDate = null;
    	}
    	// 入金取引NO
    	String CntNyuUtkNo = (String) conditionMap.get("CntNyuUtkNo");
    	//未作成
    	String SlipUncreated = (String) conditionMap.get("SlipUncreated");
    	//伝票作成済
    	String SlipMakingSettlement = (String) conditionMap.get("SlipMakingSettlement");
    	
    	// This path gives the same query as doFind for the same conditionMap.
    	resultList = erasingResultViewListDao.getViewDataList(KaiCode,CntNyuUtkNo,CntFromDate,CntToDate,SlipUncreated,SlipMakingSettlement);
    	
    	//返事をリターンする
    	return resultList;
    }
    
    /*
     * 表示ボタンを押す時ワーカテブルから値取得
     */
    public List<Object> doFind(Map conditionMap) {
    	
    	// doFind repeats the "find" path of doSearch without reading FLAG, so it works even when
    	// FLAG is absent.
    	Date CntFromDate = null;
    	Date CntToDate = null;
    	// 会社コード
    	String KaiCode = (String) conditionMap.get("KaiCode");
    	
    	// 処理日付From
    	try {
    		CntFromDate = DateUtil.toYMDDate((String)conditionMap.get("CntFromDate"));
    	} catch (ParseException e) {
    		CntFromDate = null;
    	}
    	// 処理日付To
    	try {
    		CntToDate = DateUtil.toYMDDate((String)conditionMap.get("CntToDate"));
    	} catch (ParseException e) {
    		CntToDate = null;
    	}
    	// 入金取引NO
    	String CntNyuUtkNo = (String) conditionMap.get("CntNyuUtkNo");
    	//未作成
    	String SlipUncreated = (String) conditionMap.get("SlipUncreated");
    	//伝票作成済
    	String SlipMakingSettlement = (String) conditionMap.get("SlipMakingSettlement");
    	
    	//返事をリターンする
    	return erasingResultViewListDao.getViewDataList(KaiCode,CntNyuUtkNo,CntFromDate,CntToDate,SlipUncreated,SlipMakingSettlement);
    }

	/**
	 * @param erasingResultListDao The erasingResultListDao to set.
	 */
	public void setErasingResultListDao(ErasingResultListDao erasingResultListDao) {
		this.erasingResultListDao = erasingResultListDao;
	}

	/**
	 * @param erasingResultViewListDao The erasingResultViewListDao to set.
	 */
	public void setErasingResultViewListDao(
			ErasingResultViewListDao erasingResultViewListDao) {
		this.erasingResultViewListDao = erasingResultViewListDao;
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
		this.envMstBean = envMstBean;
	}

	/**
	 * @param cmpMstDao The CMP_MSTDao to set.
	 */
	public void setCmpMstDao(CMP_MSTDao cmpMstDao) {
		this.cmpMstDao = cmpMstDao;
	}

	/**
	 * @param cmpMstBean The CMP_MST to set.
	 */
	public void setCmpMstBean(CMP_MST cmpMstBean) {
		// A bean set here is replaced by the next getHeadData call, as with setEnvMstBean.
		this.cmpMstBean = cmpMstBean;
	}
}
