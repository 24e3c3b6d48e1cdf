/*
 * Backs the accounts receivable detail screens: getHeadData collects header values for a company,
 * doPkgDt and doPkgList copy the screen's condition map into a parameter object and run the
 * matching package component, and doSearch reads result rows back through one of two DAOs chosen
 * by program ID. doSearch runs no package itself; it only reads what the DAOs return for the given
 * company, user and program ID. The DAOs are injected through setters. getHeadData overwrites the
 * shared envMstBean field on every call, replacing any bean set through setEnvMstBean.
 */
package jp.co.zaltefen.trans.account.ar.logic.report.impl;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.account.ar.dao.AccountsReceivableDtDao;
import jp.co.zaltefen.trans.account.ar.dao.AccountsReceivableDtListDao;
import jp.co.zaltefen.trans.account.ar.logic.report.AccountsReceivableDtlLogic;
import jp.co.zaltefen.trans.account.ar.logic.report.data.AR0040Param;
import jp.co.zaltefen.trans.account.ar.logic.report.data.AR5020Param;
import jp.co.zaltefen.trans.account.ar.logic.report.data.PKG_AR0040;
import jp.co.zaltefen.trans.account.ar.logic.report.data.PKG_AR5020;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.entity.ENV_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 売掛金明細表(Dt)ロジック
 */
public class AccountsReceivableDtlLogicImpl implements AccountsReceivableDtlLogic {

	/** 売掛金明細Dao */
	private AccountsReceivableDtDao accountsReceivableDtDao = null;

	/** 売掛金明細リストDao */
	private AccountsReceivableDtListDao accountsReceivableDtListDao = null;

	/** 環境マスターDao */
	private ENV_MSTDao envMstDao = null;

	/** 環境マスターのBean */
	private ENV_MST envMstBean = null;

	/*
	 * 画面の一番開く時、値を取得
	 */
	public Map<String, Object> getHeadData(Map conditionMap) {

		// A TreeMap keeps the four keys in sorted order (Digit, KaiCode, KaiName, KeyCurrency);
		// callers read them by name.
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
		// Digit holds the currency digit count as text, e.g. a count of 2 becomes "2"; KaiName is
		// empty when no ENV_MST row exists for the company.
		returnMap.put("KeyCurrency", strCurCode);
		returnMap.put("KaiCode", strKaiCode);
		returnMap.put("KaiName", strKaiName);
		returnMap.put("Digit", digit);
		return returnMap;
	}
	
	/*
	 * 必要なPKG（売掛金明細）をコールし
	 */
	public String  doPkgDt(Map conditionMap) throws ParseException {

			// 会社コード
			String strKaiCode = (String) conditionMap.get("KaiCode");
			// 伝票日付
			String strStrDate = (String) conditionMap.get("StrDate");
			// StrDate must parse through DateUtil.toYMDDate; a ParseException is not caught here
			// and leaves this method before the package runs.
			Date strDate = DateUtil.toYMDDate(strStrDate);
			// データ処理選択条件
			String strDpkSsk = (String) conditionMap.get("DpkSsk");
			// 配下階層レベル
			String strDpkLvl = (String) conditionMap.get("DpkLvl");
			// 下位部門抽出区分
			String strDownDep = (String) conditionMap.get("DownDepKbn");
			// 上位部門コード(部門以上)
			String strUpDepCode = (String) conditionMap.get("UpDepCode");
			// 部門コード
			String strDepCode = (String) conditionMap.get("DepCode");
			// データ更新区分
			String strUpdKbn = (String) conditionMap.get("UpdKbn");
			// 取引先コード
			String strTriCode = (String) conditionMap.get("TriCode");
			// 科目コード
			String strKmkCode = (String) conditionMap.get("KmkCode");				
			// ユーザID
			String strUserID = (String) conditionMap.get("UserID");
			// プログラムID
			String strPrgID = (String) conditionMap.get("PrgID");

			// Each condition value is copied as is, so an absent key reaches the package as null;
			// only the date is converted, to a Timestamp holding the same millisecond value as the
			// parsed Date.
			AR0040Param param = new AR0040Param();
			// 会社コード
			param.setInCmpCode(strKaiCode);
			// 伝票日付
			param.setInDenDate(new Timestamp(strDate.getTime()));
			// データ処理選択条件
			param.setInDPK_SSKCode(strDpkSsk);
			// 配下階層レベル
			param.setInDepthLvl(strDpkLvl);
			// 下位部門抽出区分
			param.setInUdrDepKbn(strDownDep);
			// 上位部門コード(部門以上)
			param.setInUprDEP_CODE(strUpDepCode);
			// 部門コード
			param.setInDEP_CODE(strDepCode);
			// データ更新区分
			param.setInUpdKbn(strUpdKbn);
			// 取引先コード
			param.setInTRI_CODE(strTriCode);
			//  科目コード
			param.setInKMK_CODE(strKmkCode);
			//プログラムID
			param.setInProgId(strPrgID);
			// ユーザID
			param.setInUsrCode(strUserID);
			//オブジェクトを行う　（PKG_AR0040）
	        S2Container container = SingletonS2ContainerFactory.getContainer();
	        // The package component is looked up from the singleton Seasar container on each call
	        // instead of being injected like the DAOs, so the container must be initialized before
	        // this method runs.
	        PKG_AR0040 proc = (PKG_AR0040)container.getComponent(PKG_AR0040.class);
	        // The caller gets exactly what PKG_AR0040.doProcess returns.
	        //返事をリターン
	        return proc.doProcess(param);	 
	}
	
	/*
	 * 必要なPKG（売掛金明細表）をコールし
	 */
	public String  doPkgList(Map conditionMap) throws ParseException {
			
			// 会社コード
			String strKaiCode = (String) conditionMap.get("KaiCode");
			// 伝票日付
			String strStrDate = (String) conditionMap.get("StrDate");
			// As in doPkgDt, an unparsable StrDate throws ParseException before PKG_AR5020 is
			// reached.
			Date strDate = DateUtil.toYMDDate(strStrDate);
			// データ処理選択条件
			String strDpkSsk = (String) conditionMap.get("DpkSsk");
			// 配下階層レベル
			String strDpkLvl = (String) conditionMap.get("DpkLvl");
			// 下位部門抽出区分
			String strDownDep = (String) conditionMap.get("DownDepKbn");
			// 上位部門コード(部門以上)
			String strUpDepCode = (String) conditionMap.get("UpDepCode");
			// 部門コード
			String strDepCode = (String) conditionMap.get("DepCode");
			// 取引先コード
			String strTriCode = (String) conditionMap.get("TriCode");
			// 科目コード
			String strKmkCode = (String) conditionMap.get("KmkCode");							
			// ユーザID
			String strUserID = (String) conditionMap.get("UserID");
			// プログラムID
			String strPrgID = (String) conditionMap.get("PrgID");

			// AR5020Param gets the same conditions as doPkgDt except UpdKbn, which is never read
			// on this path.
			AR5020Param param = new AR5020Param();
			// 会社コード
			param.setCompanyCode(strKaiCode);
			// データ処理選択条件
			param.setDPK_SSKCode(strDpkSsk);
			// 伝票日付
			param.setDenDate(new Timestamp(strDate.getTime()));
			// 配下階層レベル
			param.setDepthLvl(strDpkLvl);
			// 取引先コード
			param.setTRI_CODE(strTriCode);
			//  科目コード
			param.setKMK_CODE(strKmkCode);
			//プログラムID
			param.setProgId(strPrgID);
			// ユーザID
			param.setUsrCode(strUserID);
			//上位部門コード
			param.setUprDEP_CODE(strUpDepCode);
			//部門コード
			param.setDEP_CODE(strDepCode);
			// 下位部門抽出区分
			param.setUdrDepKbn(strDownDep);
			
			//オブジェクトを行う　（PKG_AR5020）
	        S2Container container = SingletonS2ContainerFactory.getContainer();
	        // PKG_AR5020 is fetched from the same singleton container, and its doProcess result is
	        // returned unchanged.
	        PKG_AR5020 proc = (PKG_AR5020)container.getComponent(PKG_AR5020.class);
	        //返事をリターン
	        return proc.doProcess(param);	 
	}
	
	
	/*
     * 表示ボタンを押す時ワーカテブルから値取得
     */
    public List<Object> doSearch(Map conditionMap) throws ParseException {
    	
    	// 会社コード
    	String strKaiCode = (String) conditionMap.get("KaiCode");
    	// ユーザID
		String strUserID = (String) conditionMap.get("UserID");
		// プログラムID
		String strPrgID = (String) conditionMap.get("PrgID");
		// 伝票日付
		String strStrDate = (String) conditionMap.get("StrDate");
		// ソートキー区分
		String strOrderKbn = (String) conditionMap.get("OrderKbn");
		// The date is parsed before choosing a DAO, so an unparsable StrDate throws on both paths
		// even though only the list DAO takes it.
		Date strDate = DateUtil.toYMDDate(strStrDate);
    	// This empty list is replaced by whichever DAO result is chosen below. PrgID must not be
    	// null, since equals is called on it; "AR0040" selects the detail DAO without the date,
    	// and any other ID, e.g. "AR5020", selects the list DAO with the date.
    	List<Object> resultList = new ArrayList<Object>();
    	//PKGがAR0040の場合
    	if(strPrgID.equals("AR0040")){
    		// 会社コード.ユーザID.プログラムID.ソートキー区分をパラメーターにセットする
        	resultList = accountsReceivableDtDao.getResoultEntity(strKaiCode, strUserID,strPrgID,strOrderKbn);    		
    	}else{
    		// 会社コード.ユーザID.プログラムID.伝票日付.ソートキー区分をパラメーターにセットする
    		resultList = accountsReceivableDtListDao.getResoultEntity(strKaiCode, strUserID,strPrgID,strDate,strOrderKbn);
    	}
    	
    	//返事をリターンする
    	return resultList;
    }

	/**
	 * @param accountsReceivableDtDao The accountsReceivableDtDao to set.
	 */
	public void setAccountsReceivableDtDao(
			AccountsReceivableDtDao accountsReceivableDtDao) {
		this.accountsReceivableDtDao = accountsReceivableDtDao;
	}

	/**
	 * @param accountsReceivableDtListDao The accountsReceivableDtListDao to set.
	 */
	public void setAccountsReceivableDtListDao(
			AccountsReceivableDtListDao accountsReceivableDtListDao) {
		this.accountsReceivableDtListDao = accountsReceivableDtListDao;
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
}
