/*
 * Supports a consolidated trial balance output screen for one company code. getInit gathers the
 * screen's starting values: the closing date, the de-duplicated account systems and the
 * sub-account names. doSearch picks one balance query by program ID and display level. doPkg packs
 * the screen conditions into a PRO_PC_COMParam and runs the PRO_PC_COM component taken from the
 * Seasar container. getHeadData returns base currency, company name and currency digits, and
 * findREF and findName look up upper or lower departments through levelDao. The DAO fields start
 * null and must be set through the setters before any method is used.
 */
package jp.co.zaltefen.trans.account.pc.logic.report.impl;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.account.pc.common.dao.IndicationLevelPCDao;
import jp.co.zaltefen.trans.account.pc.common.entity.IndicationLevelPC;
import jp.co.zaltefen.trans.account.pc.dao.PC_CMP_MSTDao;
import jp.co.zaltefen.trans.account.pc.dao.T_PC_BALANCEDao;
import jp.co.zaltefen.trans.account.pc.entity.PC_CMP_MST;
import jp.co.zaltefen.trans.account.pc.logic.report.ConsolidatedTrialBalanceOutputInstructionLogic;
import jp.co.zaltefen.trans.account.pc.logic.report.data.PRO_PC_COM;
import jp.co.zaltefen.trans.account.pc.logic.report.data.PRO_PC_COMParam;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.dao.EVK_MSTDao;
import jp.co.zaltefen.trans.master.entity.ENV_MST;
import jp.co.zaltefen.trans.master.entity.EVK_MST;
import jp.co.zaltefen.trans.account.pc.entity.REFEntity;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class ConsolidatedTrialBalanceOutputInstructionLogicImpl implements ConsolidatedTrialBalanceOutputInstructionLogic {

	private PC_CMP_MSTDao pcCmpMstDao = null;
	private ENV_MSTDao envMstDao = null;
	/**
	 * Shared state: each getHeadData call overwrites this field with the row it fetches, so a
	 * value set through setEnvMstBean lasts only until the next getHeadData call on the same
	 * instance.
	 */
	private ENV_MST envMstBean = null;
	private T_PC_BALANCEDao tpcBalanceDao = null;
	private EVK_MSTDao evkMstDao = null;
	private IndicationLevelPCDao levelDao;

	public Map<String, Object> getInit(Map conditionMap) {
		Map<String, Object> returnMap = new HashMap<String, Object>();
		String kaiCode = (String) conditionMap.get("KaiCode");
		// 開始日付
		returnMap.put("strSimStrDate", BizUtil.getCloseDate(0, kaiCode));
		// The list can hold several rows with the same DPK_SSK; the loop below keeps only the
		// first occurrence of each, in the order the DAO returned them.
		List evkMstList = evkMstDao.getEVK_MSTByKaicode(kaiCode);

		StringBuffer strdpkSsk = new StringBuffer();
		List<String> lstOrg = new ArrayList<String>();
		if (evkMstList != null && evkMstList.size() > 0) {
			// 重複科目体系削除
			for (int i = 0; i < evkMstList.size(); i++) {
				EVK_MST evkMstBean = (EVK_MST) evkMstList.get(i);
				boolean isHave = false;
				// Compares the current DPK_SSK against every value already kept in lstOrg,
				// stopping early once a match is found.
				for (int j = lstOrg.size() - 1; j >= 0; j--) {
					String tempSsk = lstOrg.get(j);
					if (tempSsk.equals(evkMstBean.getDPK_SSK())) {
						isHave = true;
						break;
					}

				}
				if (!isHave) {
					lstOrg.add(evkMstBean.getDPK_SSK());
				}
			}
			// 科目体系編集
			for (int k = 0; k < lstOrg.size(); k++) {
				if (k != 0) {
					strdpkSsk.append("/" + lstOrg.get(k));
				} else {
					strdpkSsk.append(lstOrg.get(k));
				}
			}
		}
		// 科目体系
		returnMap.put("strDpkSsk", strdpkSsk.toString());
		PC_CMP_MST pcCmpMstBean = pcCmpMstDao.getPC_CMP_MSTByKaicode(kaiCode);
		// When the company has no PC_CMP_MST row, the four keys below are not put in the map at
		// all, so callers must handle missing keys.
		if (pcCmpMstBean != null) {
			// 補助名
			returnMap.put("HkmName", Util.avoidNull(pcCmpMstBean.getCMP_HKM_NAME()));
			// 内訳科目名
			returnMap.put("UkmName", Util.avoidNull(pcCmpMstBean.getCMP_UKM_NAME()));
			// 補助区分
			returnMap.put("CmpHkmKbn", Util.avoidNull(pcCmpMstBean.getCMP_HKM_KBN()));
			// 内訳科目区分
			returnMap.put("utiwakeFlag", Util.avoidNull(pcCmpMstBean.getCMP_UKM_KBN()));

		}

		return returnMap;
	}
	/**
	 * Only six combinations run a query: PC0010, PC0020, PC0030, and PC0090 with DispLvl "0", "1"
	 * or "2". Any other program ID or level returns the empty list created below.
	 */
	public List<Object> doSearch(Map conditionMap) {
		String strKaiCode = (String) conditionMap.get("KaiCode");
		String strUserID = (String) conditionMap.get("UserID");
		String strPrgID = (String) conditionMap.get("PrgID");
		String strDispLvl = (String) conditionMap.get("DispLvl");

		// パッケージ前
		List<Object> resultList = new ArrayList<Object>();

		// The constants are on the left of equals, so a null PrgID or DispLvl falls through every
		// branch instead of throwing.
		if ("PC0010".equals(strPrgID)) {
			resultList = tpcBalanceDao.getPC0010Entity(strKaiCode, strUserID);
		} else if ("PC0020".equals(strPrgID)) {
			resultList = tpcBalanceDao.getPC0020Entity(strKaiCode, strUserID);
		} else if ("PC0030".equals(strPrgID)) {
			resultList = tpcBalanceDao.getPC0030Entity(strKaiCode, strUserID);
		} else if ("PC0090".equals(strPrgID) && "0".equals(strDispLvl)) {
			resultList = tpcBalanceDao.getPC0090Entity(strKaiCode, strUserID);
		} else if ("PC0090".equals(strPrgID) && "1".equals(strDispLvl)) {
			resultList = tpcBalanceDao.getPC0090Entity1(strKaiCode, strUserID);
		} else if ("PC0090".equals(strPrgID) && "2".equals(strDispLvl)) {
			resultList = tpcBalanceDao.getPC0090Entity2(strKaiCode, strUserID);
		}

		return resultList;
	}

	/**
	 * StrDate and EndDate must parse through DateUtil.toYMDDate, which declares ParseException.
	 * DispLvl and intFlag1 go through Integer.parseInt, so a null or non-numeric value there
	 * throws NumberFormatException.
	 */
	public Map<String, Object> doPkg(Map conditionMap) throws TException, ParseException {

		// パッケージ後

		String strKaiCode = (String) conditionMap.get("KaiCode");

		String strUserID = (String) conditionMap.get("UserID");

		String strPrgID = (String) conditionMap.get("PrgID");

		String strStrDate = (String) conditionMap.get("StrDate");
		Date strDate = DateUtil.toYMDDate(strStrDate);

		String strEndDate = (String) conditionMap.get("EndDate");
		Date endDate = DateUtil.toYMDDate(strEndDate);

		String strDpkSsk = (String) conditionMap.get("DpkSsk");

		String strDpkLvl = (String) conditionMap.get("DpkLvl");

		String strDownDep = (String) conditionMap.get("DownDepKbn");

		String strUpDepCode = (String) conditionMap.get("UpDepCode");

		String strDepCode = (String) conditionMap.get("DepCode");

		String strShowLvl = (String) conditionMap.get("DispLvl");

		String strUpdKbn = (String) conditionMap.get("UpdKbn");

		String strKsnKbn = (String) conditionMap.get("KsnKbn");

		String intFlag1 = (String) conditionMap.get("intFlag1");
		// PRO_PC_COM is looked up from the global singleton container on each call rather than
		// injected through a setter.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		Map<String, Object> returnMap = new HashMap<String, Object>();

		PRO_PC_COMParam param = new PRO_PC_COMParam();
		param.setInCmpCode(strKaiCode);
		param.setInDepCode(strDepCode);
		param.setInDepthLvl(strDpkLvl);
		param.setInDispLvl(Integer.parseInt(strShowLvl));
		// Both dates are converted to Timestamp through their millisecond value, so any time part
		// the parser leaves is kept.
		param.setInEndDate(new Timestamp(endDate.getTime()));
		// The account code "00", the three column indexes of 0 and the six null range codes are
		// fixed here and never come from conditionMap.
		param.setInKmtCode("00");
		param.setInKsnKbn(strKsnKbn);
		param.setInMethodCD(strDpkSsk);
		param.setInnumColIndex1(0);
		param.setInnumColIndex2(0);
		param.setInnumColIndex3(0);
		param.setInnumTotalFlg(Integer.parseInt(intFlag1));
		param.setInProgId(strPrgID);
		param.setInStrDate(new Timestamp(strDate.getTime()));
		param.setInstrEndKnrCode1(null);
		param.setInstrEndKnrCode2(null);
		param.setInstrEndKnrCode3(null);
		param.setInstrStrKnrCode1(null);
		param.setInstrStrKnrCode2(null);
		param.setInstrStrKnrCode3(null);
		param.setInUdrDepKbn(strDownDep);
		param.setInUpdKbn(strUpdKbn);
		param.setInUprDepCD(strUpDepCode);
		param.setInUsrCode(strUserID);
		PRO_PC_COM proc = (PRO_PC_COM) container.getComponent(PRO_PC_COM.class);
		// The map from doProcess replaces the empty HashMap built above, so the caller gets
		// exactly what the procedure returns.
		returnMap = proc.doProcess(param);
		return returnMap;

	}

	public Map<String, Object> getHeadData(Map conditionMap) {
		String strKeyCurrency;
		String strKaiCode;
		String strKaiName;
		String Digit;
		// A TreeMap, so the header keys iterate in sorted order.
		Map<String, Object> returnMap = new TreeMap<String, Object>();
		strKaiCode = (String) conditionMap.get("KaiCode");
		strKeyCurrency = BizUtil.getBaseCurrency(strKaiCode);
		envMstBean = envMstDao.getENV_MSTByKaicode(strKaiCode);
		// With no ENV_MST row the company name falls back to "", while the currency and digit
		// values are still looked up.
		strKaiName = envMstBean != null ? envMstBean.getKAI_NAME_S() : "";
		// The digit count of the base currency is returned as a String.
		Digit = String.valueOf(BizUtil.getCurrencyDigit(strKeyCurrency, strKaiCode));
		// 基準通貨
		returnMap.put("KeyCurrency", strKeyCurrency);
		// 会社コード
		returnMap.put("KaiCode", strKaiCode);
		// 会社名称
		returnMap.put("KaiName", strKaiName);
		// 基準通貨精度
		returnMap.put("Digit", Digit);
		return returnMap;
	}

	/**
	 * 上位部門ﾏｽﾀ、下位部門ﾏｽﾀを検索する。
	 * 
	 * @param conditions 入力条件を格納したMap
	 * @return 部門ﾏｽﾀ情報を格納したREFEntityのList
	 */
	public List<Object> findREF(Map conditions) {
		String kaiCode = Util.avoidNull(conditions.get("kaiCode"));
		String upCmpCode = Util.avoidNull(conditions.get("upCode"));
		String orgCode = Util.avoidNull(conditions.get("orgCode"));
		String levCode = Util.avoidNull(conditions.get("levCode"));
		String hsnSgmKbn1 = Util.avoidNull(conditions.get("hsnSgmKbn1"));
		String hsnSgmKbn2 = Util.avoidNull(conditions.get("hsnSgmKbn2"));
		String hsnSgmKbn3 = Util.avoidNull(conditions.get("hsnSgmKbn3"));

		String comKey = Util.avoidNull(conditions.get("comKey"));
		// levCode must be numeric; a missing or non-numeric level makes parseInt throw before any
		// lookup.
		int intDpkLvl = Integer.parseInt(levCode);
		List<Object> list = null;
		// 上位部門情報の取得
		if ("up".equals(comKey)) {
			list = levelDao.getUpCmpLst(kaiCode, orgCode, String.valueOf(intDpkLvl - 1), hsnSgmKbn1, hsnSgmKbn2,
				hsnSgmKbn3);
		}
		// 下位部門情報の取得
		if ("down".equals(comKey)) {
			list = getDownCmpLst(kaiCode, orgCode, intDpkLvl, hsnSgmKbn1, hsnSgmKbn2, hsnSgmKbn3, upCmpCode);
		}

		// list must be non-null here. That means comKey must be "up" or "down", and for "down" the
		// level must be 0 to 9, because getDownCmpLst returns null outside that range.
		List<Object> list2 = new ArrayList<Object>(list.size());
		// Copies only the department code and its two names from each IndicationLevelPC into a
		// REFEntity, keeping the DAO order.
		for (Object object : list) {
			IndicationLevelPC e = (IndicationLevelPC) object;
			REFEntity e2 = new REFEntity();

			e2.setCode(e.getDEP_CODE());
			e2.setName_S(e.getDEP_NAME_S());
			e2.setName_K(e.getDEP_NAME_K());

			list2.add(e2);
		}
		return list2;
	}

	/**
	 * 部門名を検索する。
	 * 
	 * @param keys 検索条件を格納したMap
	 * @return 部門略称
	 */
	public String findName(Map keys) {
		// Runs the same up/down lookup as findREF, then returns the short name of the first row
		// whose code matches; it stays null when no row matches.
		String name_S = null;
		String code = Util.avoidNull(keys.get("code"));
		String kaiCode = Util.avoidNull(keys.get("kaiCode"));
		String upCmpCode = Util.avoidNull(keys.get("upCode"));
		String orgCode = Util.avoidNull(keys.get("orgCode"));
		String levCode = Util.avoidNull(keys.get("levCode"));
		String hsnSgmKbn1 = Util.avoidNull(keys.get("hsnSgmKbn1"));
		String hsnSgmKbn2 = Util.avoidNull(keys.get("hsnSgmKbn2"));
		String hsnSgmKbn3 = Util.avoidNull(keys.get("hsnSgmKbn3"));
		String comKey = Util.avoidNull(keys.get("comKey"));
		int intDpkLvl = Integer.parseInt(levCode);
		List<Object> list = null;
		// 上位部門情報の取得
		if ("up".equals(comKey)) {
			list = levelDao.getUpCmpLst(kaiCode, orgCode, String.valueOf(intDpkLvl - 1), hsnSgmKbn1, hsnSgmKbn2,
				hsnSgmKbn3);
		}
		// 下位部門情報の取得
		if ("down".equals(comKey)) {
			list = getDownCmpLst(kaiCode, orgCode, intDpkLvl, hsnSgmKbn1, hsnSgmKbn2, hsnSgmKbn3, upCmpCode);
		}

		// Needs the same non-null list as findREF, and the match stops at the first equal code, so
		// a duplicate code later in the list is ignored.
		for (int i = 0; i < list.size(); i++) {
			IndicationLevelPC levBean = (IndicationLevelPC) list.get(i);
			if (code.equals(Util.avoidNull(levBean.getDEP_CODE()))) {
				name_S = Util.avoidNull(levBean.getDEP_NAME_S());
				break;
			}
		}
		return name_S;
	}

	/**
	 * 各レベルの下位部門を表示用にlist化する。
	 * 
	 * @param kaiCode 会社コード
	 * @param orgCode 組織コード
	 * @param intDpkLvl 階層レベル
	 * @param hsnSgmKbn1 区分1
	 * @param hsnSgmKbn2 区分2
	 * @param hsnSgmKbn3 区分3
	 * @param upCmpCode 上位部門コード
	 * @return 下位部門
	 */
	@SuppressWarnings("unchecked")
	private List<Object> getDownCmpLst(String kaiCode, String orgCode, int intDpkLvl, String hsnSgmKbn1,
		String hsnSgmKbn2, String hsnSgmKbn3, String upCmpCode) {

		List<Object> list = null;
		// The level picks which of the nine upper-code arguments gets upCmpCode, and the others
		// are passed as "". For example, level 3 fills the third slot. Level 0 passes all nine
		// empty, and a level below 0 or above 9 returns null.
		switch (intDpkLvl) {
			case 0:
				list =
					levelDao.getDownCmpLst(kaiCode, orgCode, String.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2,
						hsnSgmKbn3, "", "", "", "", "", "", "", "", "");
				break;

			case 1:
				list =
					levelDao.getDownCmpLst(kaiCode, orgCode, String.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2,
						hsnSgmKbn3, upCmpCode, "", "", "", "", "", "", "", "");
				break;

			case 2:
				list =
					levelDao.getDownCmpLst(kaiCode, orgCode, String.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2,
						hsnSgmKbn3, "", upCmpCode, "", "", "", "", "", "", "");
				break;

			case 3:
				list =
					levelDao.getDownCmpLst(kaiCode, orgCode, String.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2,
						hsnSgmKbn3, "", "", upCmpCode, "", "", "", "", "", "");
				break;

			case 4:
				list =
					levelDao.getDownCmpLst(kaiCode, orgCode, String.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2,
						hsnSgmKbn3, "", "", "", upCmpCode, "", "", "", "", "");
				break;

			case 5:
				list =
					levelDao.getDownCmpLst(kaiCode, orgCode, String.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2,
						hsnSgmKbn3, "", "", "", "", upCmpCode, "", "", "", "");
				break;

			case 6:
				list =
					levelDao.getDownCmpLst(kaiCode, orgCode, String.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2,
						hsnSgmKbn3, "", "", "", "", "", upCmpCode, "", "", "");
				break;

			case 7:
				list =
					levelDao.getDownCmpLst(kaiCode, orgCode, String.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2,
						hsnSgmKbn3, "", "", "", "", "", "", upCmpCode, "", "");
				break;

			case 8:
				list =
					levelDao.getDownCmpLst(kaiCode, orgCode, String.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2,
						hsnSgmKbn3, "", "", "", "", "", "", "", upCmpCode, "");
				break;

			case 9:
				list =
					levelDao.getDownCmpLst(kaiCode, orgCode, String.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2,
						hsnSgmKbn3, "", "", "", "", "", "", "", "", upCmpCode);
				break;
			default:
				list = null;
				break;
		}

		return list;
	}
	/**
	 * @param pcCmpMstDao 設定 pcCmpMstDao
	 */
	public void setPcCmpMstDao(PC_CMP_MSTDao pcCmpMstDao) {
		this.pcCmpMstDao = pcCmpMstDao;
	}

	/**
	 * @param envMstDao 設定 envMstDao
	 */
	public void setEnvMstDao(ENV_MSTDao envMstDao) {
		this.envMstDao = envMstDao;
	}

	/**
	 * @param envMstBean 設定 envMstBean
	 */
	public void setEnvMstBean(ENV_MST envMstBean) {
		// Any bean set here is replaced on the next getHeadData call.
		this.envMstBean = envMstBean;
	}

	/**
	 * @param evkMstDao 設定 evkMstDao
	 */
	public void setEvkMstDao(EVK_MSTDao evkMstDao) {
		this.evkMstDao = evkMstDao;
	}

	/**
	 * @param pcBalanceDao 設定 pcBalanceDao
	 */
	public void setTpcBalanceDao(T_PC_BALANCEDao pcBalanceDao) {
		this.tpcBalanceDao = pcBalanceDao;
	}
	/**
	 * @param indicationLevelPCDao 設定 indicationLevelPCDao
	 */
	public void setLevelDao(IndicationLevelPCDao indicationLevelPCDao) {
		this.levelDao = indicationLevelPCDao;
	}
}
