/*
 * Backs the accounts receivable list report: getHeadData gathers company header values, doPkg
 * converts the screen conditions into an AR0030Param and runs the PKG_AR0030 component, and
 * getReportDataList reads rows for a company, user and program ID through the T_AR0030 DAO.
 * getReportDataList runs no package itself; it only reads what the DAO returns. getHeadData
 * overwrites the shared envMstBean field on every call, replacing any bean set through its setter.
 */
package jp.co.zaltefen.trans.account.ar.logic.report.impl;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.account.ar.dao.T_AR0030Dao;
import jp.co.zaltefen.trans.account.ar.logic.report.AccountsReceivableListLogic;
import jp.co.zaltefen.trans.account.ar.logic.report.data.AR0030Param;
import jp.co.zaltefen.trans.account.ar.logic.report.data.PKG_AR0030;
import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.entity.ENV_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 売掛金明細表ロジック
 */
public class AccountsReceivableListLogicImpl implements AccountsReceivableListLogic {

	/** 売掛金明細表Dao */
	private T_AR0030Dao taR0030Dao = null;

	/** 環境マスターDao */
	private ENV_MSTDao envMstDao = null;

	/** 環境マスターのBean */
	private ENV_MST envMstBean = null;

	/*
	 * 画面の一番開く時、値を取得
	 */
	public Map<String, Object> getHeadData(Map<String, String> conditionMap) {

		// Builds a sorted map with KeyCurrency, KaiCode, KaiName (empty when the company has no
		// ENV_MST row) and Digit as a String, e.g. a digit count of 2 is stored as "2".
		Map<String, Object> returnMap = new TreeMap<String, Object>();

		// 会社コード取得
		String strKaiCode = conditionMap.get("KaiCode");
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
	 * 必要なPKG（売掛金明細表）をコールし
	 */
	public Map<String, Object> doPkg(Map<String, String> conditionMap) {

		// 会社コード
		String kaiCode = conditionMap.get("KaiCode");
		// 伝票日付開始
		String beginDate = conditionMap.get("BeginDate");
		// 伝票日付終了
		String endDate = conditionMap.get("EndDate");
		// データ処理選択条件
		String dpkSsk = conditionMap.get("DpkSsk");
		// 配下階層レベル
		String dpkLvl = conditionMap.get("DpkLvl");
		// 下位部門抽出区分
		String downDep = conditionMap.get("DownDepKbn");
		// 上位部門コード(部門以上)
		String upDepCode = conditionMap.get("UpDepCode");
		// 部門コード
		String depCode = conditionMap.get("DepCode");
		// 取引先コード
		String triCode = conditionMap.get("TriCode");
		// 科目コード
		String kmkCode = conditionMap.get("KmkCode");
		// データ更新区分
		String updKbn = conditionMap.get("UpdKbn");
		//プログラムID
		String prgID = conditionMap.get("PrgID");
		// ユーザID
		String userID = conditionMap.get("UserID");
		 
		// Apart from the two dates, every condition value is copied as is, so an absent key
		// reaches the package as null.
		AR0030Param param = new AR0030Param();
		// 会社コード
		param.setInCmpCode(kaiCode);
		// Both dates share one try block: if BeginDate fails to parse, EndDate is not set either,
		// and the ParseException goes to ServerErrorHandler instead of leaving this method.
		try
		{
			// 伝票日付開始
			param.setInStrDate(new Timestamp(DateUtil.toYMDDate(beginDate).getTime()));
			// 伝票日付終了
			param.setInEndDate(new Timestamp(DateUtil.toYMDDate(endDate).getTime()));
		}catch(ParseException e1) {
			ServerErrorHandler.handledException(e1);
		}
		// データ処理選択条件
		param.setInDPK_SSKCode(dpkSsk);
		// 配下階層レベル
		param.setInDepthLvl(dpkLvl);
		// 下位部門抽出区分
		param.setInUdrDepKbn(downDep);
		// 上位部門コード(部門以上)
		param.setInUprDepCode(upDepCode);
		// 部門コード
		param.setInDepCode(depCode);
		// データ更新区分
		param.setInUpdKbn(updKbn);
		// 取引先コード
		param.setInTRI_CODE(triCode);
		//  科目コード
		param.setInKMK_CODE(kmkCode);
		//プログラムID
		param.setInProgId(prgID);
		// ユーザID
		param.setInUsrCode(userID);
		//オブジェクトを行う　（PKG_AR0030）
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // The component comes from the singleton Seasar container, not from injection, so the
        // container must be initialized before doPkg is called.
        PKG_AR0030 proc = (PKG_AR0030)container.getComponent(PKG_AR0030.class);
        // Unlike the AR0040 and AR5020 package calls, this package returns a map, which is passed
        // back unchanged.
        Map<String, Object> returnMap = proc.doProcess(param);
        //返事をリターン
        return returnMap;	 
	}
	
	/*
     * 表示ボタンを押す時ワークテーブルから値取得
     */
    public List<Object> getReportDataList(Map<String, String> conditionMap) {
    	
    	// 会社コード
    	String kaiCode = conditionMap.get("KaiCode");
    	// ユーザID
		String userID = conditionMap.get("UserID");
		// プログラムID
		String prgID = conditionMap.get("PrgID");
		// ソートキー区分
		String sortByKey = conditionMap.get("SortByKey");
    	// The sort key is read from "SortByKey", not "OrderKbn" as in
    	// AccountsReceivableDtlLogicImpl.doSearch. Callers must fill the key this class expects.
    	// 会社コード.ユーザID.プログラムID.ソートキー区分をパラメーターにセットする
    	//返事をリターンする
        return taR0030Dao.getAR0030Entity(kaiCode, userID, prgID, sortByKey);
    }

	/**
	 * @param taR0030Dao The taR0030Dao to set.
	 */
	public void setTaR0030Dao(T_AR0030Dao taR0030Dao) {
		this.taR0030Dao = taR0030Dao;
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
