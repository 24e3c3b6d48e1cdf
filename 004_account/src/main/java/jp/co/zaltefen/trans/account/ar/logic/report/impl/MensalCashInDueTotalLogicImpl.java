/*
 * Collects the data for the monthly cash-in-due summary report. getInit gathers the screen
 * defaults: the user's DPK_SSK codes, level, and upper and own department codes and names.
 * getHeadData gives the company name, base currency and its digit count. doPkg packs the screen
 * conditions into an AR0060Param and runs PKG_AR0060. getReportDataList then reads T_AR0060 rows
 * by the same company, user and program IDs that doPkg passes to the package. The DAOs come in
 * through the setters, and the bean fields are reused as scratch by every call, so after a call
 * they hold the last rows that were read.
 */
package jp.co.zaltefen.trans.account.ar.logic.report.impl;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.account.ar.dao.DpkMstDao;
import jp.co.zaltefen.trans.account.ar.dao.T_AR0060Dao;
import jp.co.zaltefen.trans.account.ar.entity.T_AR0060Dto;
import jp.co.zaltefen.trans.account.ar.logic.report.MensalCashInDueTotalLogic;
import jp.co.zaltefen.trans.account.ar.logic.report.data.AR0060Param;
import jp.co.zaltefen.trans.account.ar.logic.report.data.PKG_AR0060;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.BMN_MSTDao;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.dao.KJL_MSTDao;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.DPK_MST;
import jp.co.zaltefen.trans.master.entity.ENV_MST;
import jp.co.zaltefen.trans.master.entity.KJL_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 月別入金予定集計ロジック
 */
public class MensalCashInDueTotalLogicImpl implements MensalCashInDueTotalLogic {

	/** DPK_MST */
	private DPK_MST dpkMstBean = null;

	/** DpkMstDao */
	private DpkMstDao dpkMstDao = null;

	/** kjl_mstDao */
	private KJL_MSTDao kjlMstDao = null;

	/** kjl_mstBean */
	private KJL_MST kjlMstBean = null;

	/** BMN_MSTDao */
	private BMN_MSTDao bmnMstDao = null;

	/** BMN_MSTBean */
	private BMN_MST bmnMstBean = null;

	/** envMstDao */
	private ENV_MSTDao envMstDao = null;

	/** envMstBean */
	private ENV_MST envMstBean = null;

	/** T_AR0060Dao */
	private T_AR0060Dao tar0060Dao = null;

	/**
	 * Returns a map with the keys strDpkSsk, kjlLvl, kjlUpDepCode, kjlDepCode, upDepNameS and
	 * depNameS, and puts "" for any that is not found.
	 */
	@Override
	public Map<String, Object> getInit(Map conditionMap) {

		Map<String, Object> returnMap = new HashMap<String, Object>();

		String kaiCode = (String) conditionMap.get("KaiCode");
		String userID = (String) conditionMap.get("UserID");
		// Keeps only the first DPK_SSK code for the user lookup below, and stays "" when the code
		// list is null or empty.
		String dpkSsk = "";

		// DPK_SSKを「/」区切りで連結
		List dpkCode = dpkMstDao.getDpkSsk(kaiCode);
		StringBuffer strdpkSsk = new StringBuffer();
		if (dpkCode != null && dpkCode.size() > 0) {
			for (int i = 0; i < dpkCode.size(); i++) {

				dpkMstBean = (DPK_MST) dpkCode.get(i);

				// The separator goes only before codes after the first, so the codes A, B and C
				// give "A/B/C" while dpkSsk stays "A".
				if (i != 0) {
					strdpkSsk.append("/" + dpkMstBean.getDPK_SSK());
				} else {
					dpkSsk = dpkMstBean.getDPK_SSK();
					strdpkSsk.append(dpkMstBean.getDPK_SSK());
				}
			}
		}

		returnMap.put("strDpkSsk", strdpkSsk.toString());

		// ユーザのレベル・部門情報を取得
		kjlMstBean = kjlMstDao.getKJL_MSTByKaicodeKjlusridKjlkmtcodeKjldpkssk(kaiCode, userID, "00", dpkSsk);

		// Both the level and the two department codes come from this one user record with the
		// fixed "00" argument, and each falls back to "" when no record is found.
		returnMap.put("kjlLvl", (kjlMstBean != null) ? Util.avoidNull(Util.avoidNull(kjlMstBean.getKJL_LVL())) : "");

		// With no user record, the department lookups below still run, using "" as the code.
		String upDepCode = kjlMstBean != null ? Util.avoidNull(kjlMstBean.getKJL_UP_DEP_CODE()) : "";

		returnMap.put("kjlUpDepCode", upDepCode);

		String depCode = kjlMstBean != null ? Util.avoidNull(kjlMstBean.getKJL_DEP_CODE()) : "";

		returnMap.put("kjlDepCode", depCode);

		// 部門マスタ
		bmnMstBean = bmnMstDao.getBMN_MSTByKaicodeDepcode(kaiCode, upDepCode);

		returnMap.put("upDepNameS", (bmnMstBean != null) ? Util.avoidNull(bmnMstBean.getDEP_NAME_S()) : "");

		bmnMstBean = bmnMstDao.getBMN_MSTByKaicodeDepcode(kaiCode, depCode);

		returnMap.put("depNameS", (bmnMstBean != null) ? Util.avoidNull(bmnMstBean.getDEP_NAME_S()) : "");

		return returnMap;
	}

	/**
	 * A TreeMap is used, so the keys come out in sorted order.
	 */
	@Override
	public Map<String, Object> getHeadData(Map conditionMap) {

		Map<String, Object> returnMap = new TreeMap<String, Object>();

		String strKaiCode = (String) conditionMap.get("KaiCode");
		String strCurCode = BizUtil.getBaseCurrency(strKaiCode);

		// 会社名
		envMstBean = envMstDao.getENV_MSTByKaicode(strKaiCode);
		// The name is "" only when no company record exists, and a record whose KAI_NAME is null
		// still puts null.
		String strKaiName = (envMstBean != null) ? envMstBean.getKAI_NAME() : "";

		// Stored as text; the report logic classes here read "Digit" back with Integer.parseInt,
		// so it must stay numeric.
		String digit = String.valueOf(BizUtil.getCurrencyDigit(strCurCode, strKaiCode));

		returnMap.put("KeyCurrency", strCurCode);
		returnMap.put("KaiCode", strKaiCode);
		returnMap.put("KaiName", strKaiName);
		returnMap.put("Digit", digit);

		return returnMap;
	}

	@Override
	public Map<String, Object> doPkg(Map conditionMap) throws ParseException {

		String kaiCode = (String) conditionMap.get("KaiCode");
		String strDate = (String) conditionMap.get("StrDate");
		String dpkSsk = (String) conditionMap.get("DpkSsk");
		String dpkLvl = (String) conditionMap.get("DpkLvl");
		// Only DownDep goes through Util.avoidNull, while the other keys are cast and passed on as
		// they are.
		String downDep = Util.avoidNull(conditionMap.get("DownDep"));
		String upDepCode = (String) conditionMap.get("UpDepCode");
		String depCode = (String) conditionMap.get("DepCode");
		String updKbn = (String) conditionMap.get("UpdKbn");
		String userID = (String) conditionMap.get("UserID");
		String prgID = (String) conditionMap.get("PrgID");

		AR0060Param param = new AR0060Param();
		param.setCompanyCode(kaiCode);
		param.setDpkSskCode(dpkSsk);
		// The date text is parsed to a date and carried over to a Timestamp through its
		// millisecond value.
		param.setDate(new Timestamp(DateUtil.toYMDDate(strDate).getTime()));
		param.setDepthLvl(dpkLvl);
		param.setProgId(prgID);
		param.setUsrCode(userID);
		param.setUprDepCode(upDepCode);
		param.setDepCode(depCode);
		param.setUpdKbn(updKbn);
		param.setUdrDepKbn(downDep);
		// The package is looked up in the singleton container on each call instead of being
		// injected, and its result map is returned unchanged.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		PKG_AR0060 proc = (PKG_AR0060) container.getComponent(PKG_AR0060.class);
		return proc.doProcess(param);
	}

	/**
	 * Reads the rows stored for this company, user and program, the same keys doPkg sets as
	 * CompanyCode, UsrCode and ProgId.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<Object> getReportDataList(Map conditionMap) {

		String strKaiCode = (String) conditionMap.get("KaiCode");
		String strUserID = (String) conditionMap.get("UserID");
		String strPrgID = (String) conditionMap.get("PrgID");

		List<Object> resultList = tar0060Dao.getResoultEntity(strKaiCode, strUserID, strPrgID);

		// 基軸通貨
		String keyCurrency = BizUtil.getBaseCurrency(strKaiCode);
		// Changes the rows in place and returns the same list object.
		for (Object obj : resultList) {
			T_AR0060Dto entity = (T_AR0060Dto) obj;
			// With base currency JPY, a JPY row has its foreign-currency values reset and a USD
			// row is left as it is; a null CURCODE never matches.
			if (keyCurrency.equals(entity.getCURCODE())) {
				// 基軸通貨の場合、外貨情報をリセット
				entity.resetAllForeignCurrency();
			}
		}

		return resultList;
	}

	/**
	 * 該当するデータを設定する。
	 * 
	 * @param bmnMstBean
	 */
	public void setBmnMstBean(BMN_MST bmnMstBean) {
		this.bmnMstBean = bmnMstBean;
	}

	/**
	 * DAOを設定する。
	 * 
	 * @param bmnMstDao
	 */
	public void setBmnMstDao(BMN_MSTDao bmnMstDao) {
		// Each DAO set here is used directly by the methods above, so it has to be set before they
		// are called.
		this.bmnMstDao = bmnMstDao;
	}

	/**
	 * 該当するデータを設定する。
	 * 
	 * @param dpkMstBean
	 */
	public void setDpkMstBean(DPK_MST dpkMstBean) {
		this.dpkMstBean = dpkMstBean;
	}

	/**
	 * 該当するデータを設定する。
	 * 
	 * @param envMstBean
	 */
	public void setEnvMstBean(ENV_MST envMstBean) {
		this.envMstBean = envMstBean;
	}

	/**
	 * @param envMstDao
	 */
	public void setEnvMstDao(ENV_MSTDao envMstDao) {
		this.envMstDao = envMstDao;
	}

	/**
	 * @return dpkMstBean
	 */
	public DPK_MST getDpkMstBean() {
		// After getInit this holds the last row of the DPK_SSK list, because the loop overwrites
		// the field on each pass.
		return dpkMstBean;
	}

	/**
	 * 該当するデータを設定する。
	 * 
	 * @param kjlMstBean
	 */
	public void setKjlMstBean(KJL_MST kjlMstBean) {
		this.kjlMstBean = kjlMstBean;
	}

	/**
	 * @param kjlMstDao
	 */
	public void setKjlMstDao(KJL_MSTDao kjlMstDao) {
		this.kjlMstDao = kjlMstDao;
	}

	/**
	 * DAOを設定する。
	 * 
	 * @param dpkMstDao
	 */
	public void setDpkMstDao(DpkMstDao dpkMstDao) {
		this.dpkMstDao = dpkMstDao;
	}

	/**
	 * @param dao
	 */
	public void setTar0060Dao(T_AR0060Dao dao) {
		this.tar0060Dao = dao;
	}
}
