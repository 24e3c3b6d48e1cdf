/*
 * Backs a screen that outputs a consolidated cash flow statement for one company code. getInit and
 * getHead build string-keyed maps of start-up and header values. doPkg copies the screen
 * conditions into a parameter object and runs a component taken from the container. getDetail
 * reads rows for the same company code and user ID. findREF and findName look up upper or lower
 * consolidated companies through the level DAO, picking the query from the "up" or "down" key. The
 * two private helpers put the upper company code into the argument slot that matches the display
 * level.
 */
package jp.co.zaltefen.trans.account.pc.logic.report.impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.common.dao.IndicationLevelPCDao;
import jp.co.zaltefen.trans.account.pc.common.entity.IndicationLevelPC;
import jp.co.zaltefen.trans.account.pc.dao.TPC0050Dao;
import jp.co.zaltefen.trans.account.pc.logic.report.ConsolidatedStatementOfCashFlowsOutputInstructionLogic;
import jp.co.zaltefen.trans.account.pc.logic.report.data.PKG_PC0050;
import jp.co.zaltefen.trans.account.pc.logic.report.data.PKG_PC0050Param;
import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.dao.EVK_MSTDao;
import jp.co.zaltefen.trans.master.entity.ENV_MST;
import jp.co.zaltefen.trans.master.entity.EVK_MST;
import jp.co.zaltefen.trans.account.pc.entity.REFEntity;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 連結キャッシュ・フロー計算書出力指示Logic
 * 
 */
public class ConsolidatedStatementOfCashFlowsOutputInstructionLogicImpl implements
	ConsolidatedStatementOfCashFlowsOutputInstructionLogic {

	/**
	 * DAO that getDetail reads its rows from, keyed by company code and user ID.
	 */
	private TPC0050Dao tpC0050Dao = null;

	/**
	 * DAO for EVK_MST rows; getInit uses it to gather the organization codes of a company.
	 */
	private EVK_MSTDao evkMstDao = null;

	/**
	 * DAO for ENV_MST; getHead takes the company short name from the row it returns.
	 */
	private ENV_MSTDao envMstDao = null;

	/**
	 * DAO for display-level queries on upper and lower consolidated companies, shared by findREF,
	 * findName and both private helpers.
	 */
	private IndicationLevelPCDao levelDao;

	/**
	 * @param tPC0050Dao
	 */
	public void setTpC0050Dao(TPC0050Dao tPC0050Dao) {
		this.tpC0050Dao = tPC0050Dao;
	}

	/**
	 * @param eVK_MSTDao
	 */
	public void setEvkMstDao(EVK_MSTDao eVK_MSTDao) {
		this.evkMstDao = eVK_MSTDao;
	}

	/**
	 * @param eNV_MSTDao
	 */
	public void setEnvMstDao(ENV_MSTDao eNV_MSTDao) {
		this.envMstDao = eNV_MSTDao;
	}

	/**
	 * @param indicationLevelPCDao
	 */
	public void setLevelDao(IndicationLevelPCDao indicationLevelPCDao) {
		this.levelDao = indicationLevelPCDao;
	}

	/**
	 * 
	 * @see jp.co.zaltefen.trans.account.pc.logic.report.ConsolidatedStatementOfCashFlowsOutputInstructionLogic#getInit(java.util.Map)
	 */
	@Override
	public Map<String, Object> getInit(Map conditionMap) {

		// Always gets exactly two entries, strSimStrDate and strDpkSsk.
		Map<String, Object> returnMap = new HashMap<String, Object>();
		String kaiCode = (String) conditionMap.get("KaiCode");

		// 開始日付
		returnMap.put("strSimStrDate", BizUtil.getCloseDate(0, kaiCode));

		// KaiCodeから組織コードを重複なしで取得する
		List evkMstList = evkMstDao.getEVK_MSTByKaicode(kaiCode);
		// Holds the distinct organization codes joined by "/"; it stays empty when the query
		// returns no rows.
		StringBuffer strdpkSsk = new StringBuffer();
		// Keeps each organization code once, in the order it first appears in the query result.
		List<String> lstOrg = new ArrayList<String>();

		if (evkMstList != null && evkMstList.size() > 0) {
			for (int i = 0; i < evkMstList.size(); i++) {

				EVK_MST evkMstBean = (EVK_MST) evkMstList.get(i);

				// Searches the codes already kept, from the end backwards, so a repeated code is
				// not added again; rows with codes A, B, A, C leave lstOrg as A, B, C.
				boolean isHave = false;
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

			// Puts "/" before every code but the first, so A, B, C becomes "A/B/C".
			for (int k = 0; k < lstOrg.size(); k++) {
				if (k != 0) {
					strdpkSsk.append("/" + lstOrg.get(k));
				} else {
					strdpkSsk.append(lstOrg.get(k));
				}

			}
		}
		// Put even when no codes were found, so the caller always finds the key, then with an
		// empty string.
		returnMap.put("strDpkSsk", strdpkSsk.toString());

		return returnMap;

	}

	/**
	 * 
	 * @see jp.co.zaltefen.trans.account.pc.logic.report.ConsolidatedStatementOfCashFlowsOutputInstructionLogic#getHead(java.util.Map)
	 */
	@Override
	public Map<String, Object> getHead(Map conditionMap) {

		Map<String, Object> returnMap = new HashMap<String, Object>();

		String strKaiCode = Util.avoidNull(conditionMap.get("KaiCode"));
		String strKaiName = "";
		// Base currency of the company; it decides the decimal digits looked up below and is
		// returned as KeyCurrency.
		String strCurCode = BizUtil.getBaseCurrency(strKaiCode);
		// Settings row for the company code; only its short name is used here.
		ENV_MST envMstBean = envMstDao.getENV_MSTByKaicode(strKaiCode);
		strKaiName = Util.avoidNull(envMstBean.getKAI_NAME_S());
		// 通貨小数
		String digit = String.valueOf(BizUtil.getCurrencyDigit(strCurCode,
			strKaiCode));

		// All four values are returned as strings, the digit count included.
		returnMap.put("KeyCurrency", strCurCode);
		returnMap.put("KaiCode", strKaiCode);
		returnMap.put("KaiName", strKaiName);
		returnMap.put("Digit", digit);

		return returnMap;
	}

	/**
	 * 
	 * @see jp.co.zaltefen.trans.account.pc.logic.report.ConsolidatedStatementOfCashFlowsOutputInstructionLogic#doPkg(java.util.Map)
	 */
	@Override
	public Map<String, Object> doPkg(Map conditionMap) {

		String strKaiCode = Util.avoidNull(conditionMap.get("KaiCode"));
		String strUserID = Util.avoidNull(conditionMap.get("UserID"));
		// Keeps only the first seven characters of the date, so a value in the form yyyy/MM/dd
		// becomes yyyy/MM; the end date below is cut the same way.
		String strStrDate = Util.avoidNull(conditionMap.get("StrDate"))
			.substring(0, 7);
		String strEndDate = Util.avoidNull(conditionMap.get("EndDate"))
			.substring(0, 7);
		String strDpkSsk = Util.avoidNull(conditionMap.get("DpkSsk"));
		// DpkLvl must hold an integer text for the Integer.parseInt on the BigDecimal's text
		// further down; "3" becomes 3.
		BigDecimal bigDpkLvl = new BigDecimal(Util.avoidNull(conditionMap
			.get("DpkLvl")));
		// DownDepKbn goes through avoidNullAsInt, and its BigDecimal is turned back into an int
		// the same way before it is set on the parameter.
		BigDecimal bigDownDep = new BigDecimal(Util
			.avoidNullAsInt(conditionMap.get("DownDepKbn")));
		String strUpDepCode = Util.avoidNull(conditionMap.get("UpDepCode"));
		String strDepCode = Util.avoidNull(conditionMap.get("DepCode"));

		Map<String, Object> returnMap = new HashMap<String, Object>();

		// Containerの取得
		S2Container container = SingletonS2ContainerFactory.getContainer();

		// Carries every screen condition to the component: company, organization, level,
		// department codes, month range, lower-department flag and user ID.
		PKG_PC0050Param param = new PKG_PC0050Param();
		param.setStrKaiCode(strKaiCode);
		param.setStrDpkSsk(strDpkSsk);
		param.setBigDpkLvl(Integer.parseInt(bigDpkLvl.toString()));
		param.setStrDepCode(strDepCode);
		param.setStrUpDepCode(strUpDepCode);

		param.setStrSimStrDate(strStrDate);
		param.setStrSimEndDate(strEndDate);

		param.setBigDownDep(Integer.parseInt(bigDownDep.toString()));
		param.setStrUserID(strUserID);

		// Looked up from the singleton container on each call, not injected like the DAOs.
		PKG_PC0050 proc = (PKG_PC0050) container
			.getComponent(PKG_PC0050.class);

		try {
			// The map the component returns replaces the empty map created above and is handed
			// back unchanged.
			returnMap = proc.doProcess(param);
			return returnMap;
		} catch (TException ex) {
			// A TException is passed to the error handler and the caller gets null instead of a
			// map; other exceptions are not caught here.
			ServerErrorHandler.handledException(ex);
			return null;
		}
	}

	/**
	 * 
	 * @see jp.co.zaltefen.trans.account.pc.logic.report.ConsolidatedStatementOfCashFlowsOutputInstructionLogic#getDetail(java.util.Map)
	 */
	@Override
	public List<Object> getDetail(Map conditionMap) {

		String strKaiCode = Util.avoidNull(conditionMap.get("KaiCode"));
		String strUserID = Util.avoidNull(conditionMap.get("UserID"));

		List<Object> resultList = new ArrayList<Object>();

		// The list from the DAO replaces the one created just above and is returned as is.
		resultList = tpC0050Dao.getData(strKaiCode, strUserID);

		return resultList;

	}

	/**
	 * 検索ボタンの処理を行う。
	 * 
	 * @see jp.co.zaltefen.trans.account.pc.logic.report.ConsolidatedStatementOfCashFlowsOutputInstructionLogic#findREF(java.util.Map)
	 */
	@Override
	public List<Object> findREF(Map conditions) {

		// 前画面で入力された条件
		String code = Util.avoidNull(conditions.get("code")); // 当該コード
		String name_S = Util.avoidNull(conditions.get("name_S")); // 略称
		String name_K = Util.avoidNull(conditions.get("name_K")); // 名称
		String kaiCode = Util.avoidNull(conditions.get("kaiCode")); // 会社コード
		String upCmpCode = Util.avoidNull(conditions.get("upCode")); // 上位連結会社
		String orgCode = Util.avoidNull(conditions.get("orgCode")); // 組織コード
		String levCode = Util.avoidNull(conditions.get("levCode")); // 表示レベル
		String hsnSgmKbn1 = Util.avoidNull(conditions.get("hsnSgmKbn1"));
		String hsnSgmKbn2 = Util.avoidNull(conditions.get("hsnSgmKbn2"));
		String hsnSgmKbn3 = Util.avoidNull(conditions.get("hsnSgmKbn3"));
		String comKey = Util.avoidNull(conditions.get("comKey")); // 連結会社区分キー

		// levCode must be an integer text; it picks the query level in both branches below.
		int intDpkLvl = Integer.parseInt(levCode);

		List<Object> list = null; // 結果List
		// For "up" the DAO is asked for the level one less than the given number, so levCode "3"
		// queries level "2".
		if ("up".equals(comKey)) {
			list = levelDao.getUpCmpLstRef(code, name_S, name_K, kaiCode,
				orgCode, String.valueOf(intDpkLvl - 1), hsnSgmKbn1, hsnSgmKbn2,
				hsnSgmKbn3);
		}
		// For "down" the helper picks the DAO argument slot that takes the upper company code for
		// this level.
		if ("down".equals(comKey)) {
			// 下位連結会社を取得するクエリーを実行する
			list = getDownCmpLstRef(code, name_S, name_K, kaiCode, orgCode,
				intDpkLvl, hsnSgmKbn1, hsnSgmKbn2, hsnSgmKbn3, upCmpCode);
		}
		// 結果ListをREFEntityに詰め替える
		List<Object> list2 = new ArrayList<Object>(list.size());
		// Copies each IndicationLevelPC row into a REFEntity with its code, short name and name,
		// keeping the DAO's order.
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
	 * 当該コードの略称を取得する
	 * 
	 * @see jp.co.zaltefen.trans.account.pc.logic.report.ConsolidatedStatementOfCashFlowsOutputInstructionLogic#findName(java.util.Map)
	 */
	@Override
	public String findName(Map keys) {
		// Stays null when no row's department code equals the requested code.
		String name_S = null; // 略称

		String code = Util.avoidNull(keys.get("code")); // 当該コード
		String kaiCode = Util.avoidNull(keys.get("kaiCode")); // 会社コード
		String upCmpCode = Util.avoidNull(keys.get("upCode")); // 上位連結会社
		String orgCode = Util.avoidNull(keys.get("orgCode")); // 組織コード
		String levCode = Util.avoidNull(keys.get("levCode")); // 表示レベル
		String hsnSgmKbn1 = Util.avoidNull(keys.get("hsnSgmKbn1"));
		String hsnSgmKbn2 = Util.avoidNull(keys.get("hsnSgmKbn2"));
		String hsnSgmKbn3 = Util.avoidNull(keys.get("hsnSgmKbn3"));
		String comKey = Util.avoidNull(keys.get("comKey")); // 連結会社区分キー

		// Same level rule as findREF: "up" queries one level less, "down" goes through the
		// slot-picking helper.
		int intDpkLvl = Integer.parseInt(levCode);

		List<Object> list = null; // 結果List

		if ("up".equals(comKey)) {
			list = levelDao.getUpCmpLst(kaiCode, orgCode, String
				.valueOf(intDpkLvl - 1), hsnSgmKbn1, hsnSgmKbn2, hsnSgmKbn3);
		}

		if ("down".equals(comKey)) {
			// 下位連結会社を取得するクエリーを実行する
			list = getDownCmpLst(kaiCode, orgCode, intDpkLvl, hsnSgmKbn1,
				hsnSgmKbn2, hsnSgmKbn3, upCmpCode);
		}

		// Scans the rows in order; the first row whose department code equals code supplies the
		// short name, and any later match is ignored.
		for (int i = 0; i < list.size(); i++) {

			IndicationLevelPC levBean = (IndicationLevelPC) list.get(i);

			// Both sides are compared after avoidNull, so a row's code is handled the same way as
			// the requested one.
			if (code.equals(Util.avoidNull(levBean.getDEP_CODE()))) {
				// 当該コードが一致の場合
				name_S = Util.avoidNull(levBean.getDEP_NAME_S()); // 略称
				break;
			}

		}
		return name_S;
	}

	/**
	 * 表示レベルに応じて下位連結会社の一覧を取得する
	 */
	private List<Object> getDownCmpLst(String kaiCode, String orgCode,
		int intDpkLvl, String hsnSgmKbn1, String hsnSgmKbn2,
		String hsnSgmKbn3, String upCmpCode) {
		// Each level from 0 to 9 calls the same DAO method with nine trailing slots; upCmpCode
		// goes into the slot numbered by the level and the other slots get empty strings. At level
		// 0 every slot is empty.
		List<Object> list = null;
		// 下位連結会社を取得するクエリーを実行する
		// 表示レベルによって処理を変わる
		switch (intDpkLvl) {
			case 0:
				list = levelDao.getDownCmpLst(kaiCode, orgCode, String
					.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2, hsnSgmKbn3,
					"", "", "", "", "", "", "", "", "");
				break;
			case 1:
				// Level 1 puts upCmpCode in the first trailing slot; level 3, for example, gives
				// "", "", upCmpCode and then six empty strings.
				list = levelDao.getDownCmpLst(kaiCode, orgCode, String
					.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2, hsnSgmKbn3,
					upCmpCode, "", "", "", "", "", "", "", "");
				break;
			case 2:
				list = levelDao.getDownCmpLst(kaiCode, orgCode, String
					.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2, hsnSgmKbn3,
					"", upCmpCode, "", "", "", "", "", "", "");
				break;
			case 3:
				list = levelDao.getDownCmpLst(kaiCode, orgCode, String
					.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2, hsnSgmKbn3,
					"", "", upCmpCode, "", "", "", "", "", "");
				break;
			case 4:
				list = levelDao.getDownCmpLst(kaiCode, orgCode, String
					.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2, hsnSgmKbn3,
					"", "", "", upCmpCode, "", "", "", "", "");
				break;
			case 5:
				list = levelDao.getDownCmpLst(kaiCode, orgCode, String
					.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2, hsnSgmKbn3,
					"", "", "", "", upCmpCode, "", "", "", "");
				break;
			case 6:
				list = levelDao.getDownCmpLst(kaiCode, orgCode, String
					.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2, hsnSgmKbn3,
					"", "", "", "", "", upCmpCode, "", "", "");
				break;
			case 7:
				list = levelDao.getDownCmpLst(kaiCode, orgCode, String
					.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2, hsnSgmKbn3,
					"", "", "", "", "", "", upCmpCode, "", "");
				break;
			case 8:
				list = levelDao.getDownCmpLst(kaiCode, orgCode, String
					.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2, hsnSgmKbn3,
					"", "", "", "", "", "", "", upCmpCode, "");
				break;
			case 9:
				list = levelDao.getDownCmpLst(kaiCode, orgCode, String
					.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2, hsnSgmKbn3,
					"", "", "", "", "", "", "", "", upCmpCode);
				break;
			default:
				// Any level outside 0 to 9 returns null without running a query.
				list = null;
				break;
		}
		return list;
	}

	/**
	 * 表示レベルに応じて検索条件付きで下位連結会社の一覧を取得する
	 */
	private List<Object> getDownCmpLstRef(String code, String name_S,
		String name_K, String kaiCode, String orgCode, int intDpkLvl,
		String hsnSgmKbn1, String hsnSgmKbn2, String hsnSgmKbn3,
		String upCmpCode) {
		// Same slot scheme as getDownCmpLst, with the search code, short name and name passed in
		// front of the other arguments.
		List<Object> list = null;
		// 下位連結会社を取得するクエリーを実行する
		// 表示レベルによって処理を変わる
		switch (intDpkLvl) {
			case 0:
				// At level 0 all nine trailing slots are empty, so upCmpCode is not passed to the
				// query.
				list = levelDao.getDownCmpLstRef(code, name_S, name_K, kaiCode,
					orgCode, String.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2,
					hsnSgmKbn3, "", "", "", "", "", "", "", "", "");
				break;
			case 1:
				list = levelDao.getDownCmpLstRef(code, name_S, name_K, kaiCode,
					orgCode, String.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2,
					hsnSgmKbn3, upCmpCode, "", "", "", "", "", "", "", "");
				break;
			case 2:
				list = levelDao.getDownCmpLstRef(code, name_S, name_K, kaiCode,
					orgCode, String.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2,
					hsnSgmKbn3, "", upCmpCode, "", "", "", "", "", "", "");
				break;
			case 3:
				list = levelDao.getDownCmpLstRef(code, name_S, name_K, kaiCode,
					orgCode, String.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2,
					hsnSgmKbn3, "", "", upCmpCode, "", "", "", "", "", "");
				break;
			case 4:
				list = levelDao.getDownCmpLstRef(code, name_S, name_K, kaiCode,
					orgCode, String.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2,
					hsnSgmKbn3, "", "", "", upCmpCode, "", "", "", "", "");
				break;
			case 5:
				list = levelDao.getDownCmpLstRef(code, name_S, name_K, kaiCode,
					orgCode, String.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2,
					hsnSgmKbn3, "", "", "", "", upCmpCode, "", "", "", "");
				break;
			case 6:
				list = levelDao.getDownCmpLstRef(code, name_S, name_K, kaiCode,
					orgCode, String.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2,
					hsnSgmKbn3, "", "", "", "", "", upCmpCode, "", "", "");
				break;
			case 7:
				list = levelDao.getDownCmpLstRef(code, name_S, name_K, kaiCode,
					orgCode, String.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2,
					hsnSgmKbn3, "", "", "", "", "", "", upCmpCode, "", "");
				break;
			case 8:
				list = levelDao.getDownCmpLstRef(code, name_S, name_K, kaiCode,
					orgCode, String.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2,
					hsnSgmKbn3, "", "", "", "", "", "", "", upCmpCode, "");
				break;
			case 9:
				list = levelDao.getDownCmpLstRef(code, name_S, name_K, kaiCode,
					orgCode, String.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2,
					hsnSgmKbn3, "", "", "", "", "", "", "", "", upCmpCode);
				break;
			default:
				// Any level outside 0 to 9 returns null without running a query.
				list = null;
				break;
		}
		return list;
	}

}
