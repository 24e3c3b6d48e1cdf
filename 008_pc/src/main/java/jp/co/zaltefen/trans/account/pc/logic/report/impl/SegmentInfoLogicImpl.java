/*
 * Backs a segment information report screen for one company code, reading every condition from a
 * loosely typed Map and returning Maps, Lists or Strings. getInit and getHeadData load screen
 * defaults and header values from the master DAOs. doPkg turns the string conditions into a
 * PRO_PC_COMParam and runs a PRO_PC_COM component taken from the Seasar singleton container, while
 * doSearch reads rows for a company code and user ID. findREF and findName choose a DAO by a
 * dialogFlag string, and the department flags go through two private helpers that place the parent
 * code in a level-specific argument slot. Every DAO comes in through a setter and stays null until
 * injected.
 */
package jp.co.zaltefen.trans.account.pc.logic.report.impl;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.account.pc.common.dao.IndicationLevelPCDao;
import jp.co.zaltefen.trans.account.pc.common.entity.IndicationLevelPC;
import jp.co.zaltefen.trans.account.pc.dao.PC_CMP_MSTDao;
import jp.co.zaltefen.trans.account.pc.dao.PC_KMK_TK_MSTDao;
import jp.co.zaltefen.trans.account.pc.dao.PC_SET1_MSTDao;
import jp.co.zaltefen.trans.account.pc.dao.PC_SET2_MSTDao;
import jp.co.zaltefen.trans.account.pc.dao.PC_SET3_MSTDao;
import jp.co.zaltefen.trans.account.pc.dao.PC_TRI_MSTDao;
import jp.co.zaltefen.trans.account.pc.dao.T_PC_BALANCEDao;
import jp.co.zaltefen.trans.account.pc.entity.PC_CMP_MST;
import jp.co.zaltefen.trans.account.pc.entity.PC_KMK_TK_MST;
import jp.co.zaltefen.trans.account.pc.entity.PC_SET1_MST;
import jp.co.zaltefen.trans.account.pc.entity.PC_SET2_MST;
import jp.co.zaltefen.trans.account.pc.entity.PC_SET3_MST;
import jp.co.zaltefen.trans.account.pc.entity.PC_TRI_MST;
import jp.co.zaltefen.trans.account.pc.logic.report.SegmentInfoLogic;
import jp.co.zaltefen.trans.account.pc.logic.report.data.PRO_PC_COM;
import jp.co.zaltefen.trans.account.pc.logic.report.data.PRO_PC_COMParam;
import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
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

/**
 * セグメント情報ロジック
 * 
 */
public class SegmentInfoLogicImpl implements SegmentInfoLogic {

	/** 累計データDAO */
	private T_PC_BALANCEDao tPcBalanceDao = null;

	/** 企業コードDao */
	private EVK_MSTDao evkMstDao = null;

	/** PC会社マスタDAO */
	private PC_CMP_MSTDao pcCmpMstDao = null;

	/** PC取引先マスタDAO */
	private PC_TRI_MSTDao pcTriMstDao = null;

	/** PC事項1マスタDAO */
	private PC_SET1_MSTDao pcSet1MstDao = null;

	/** PC事項2マスタDAO */
	private PC_SET2_MSTDao pcSet2MstDao = null;

	/** PC事項3マスタDAO */
	private PC_SET3_MSTDao pcSet3MstDao = null;

	/** PC項目体系マスタDAO */
	private PC_KMK_TK_MSTDao pcKmkTkMstDao = null;

	/** 会社マスタDao */
	private ENV_MSTDao envMstDao = null;

	/** 部門マスタDao */
	private IndicationLevelPCDao levelDao = null;

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.report.SegmentInfoLogic#getInit(java.util.Map)
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Map<String, Object> getInit(Map conditionMap) {
		// Keys are added only when their source data exists, so when there is no PC company row
		// the caller sees no label keys at all, not empty values.
		Map<String, Object> returnMap = new HashMap<String, Object>();
		String kaiCode = (String) conditionMap.get("KaiCode");

		// strSimStrDate is whatever BizUtil.getCloseDate returns for first argument 0 and this
		// company code.
		returnMap.put("strSimStrDate", BizUtil.getCloseDate(0, kaiCode));

		List evkMstList = evkMstDao.getEVK_MSTByKaicode(kaiCode);
		StringBuffer strdpkSsk = new StringBuffer();
		List<String> lstOrg = new ArrayList<String>();

		// With a null or empty result, strDpkSsk stays an empty string rather than being left out.
		if (evkMstList != null && evkMstList.size() > 0) {

			for (int i = 0; i < evkMstList.size(); i++) {
				EVK_MST evkMstBean = (EVK_MST) evkMstList.get(i);
				boolean isHave = false;
				// The backward scan over the codes already collected drops duplicates but keeps
				// first-seen order, which a plain HashSet would not.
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
			// Joins the distinct codes with "/" and puts no separator at either end; for example,
			// rows with codes A, B, A give "A/B".
			for (int k = 0; k < lstOrg.size(); k++) {

				if (k != 0) {
					strdpkSsk.append("/" + lstOrg.get(k));
				} else {
					strdpkSsk.append(lstOrg.get(k));
				}

			}
		}
		returnMap.put("strDpkSsk", strdpkSsk.toString());

		// 会社マスタより会社情報取得
		PC_CMP_MST pcCmpMstBean = pcCmpMstDao.getPC_CMP_MSTByKaicode(kaiCode);

		// Without a PC company master row, none of the ten keys below are put into the map.
		if (pcCmpMstBean != null) {
			returnMap.put("HkmName", Util.avoidNull(pcCmpMstBean.getCMP_HKM_NAME()));
			returnMap.put("UkmName", Util.avoidNull(pcCmpMstBean.getCMP_UKM_NAME()));
			returnMap.put("CmpHkmKbn", Util.avoidNull(pcCmpMstBean.getCMP_HKM_KBN()));
			returnMap.put("CmpUkmKbn", Util.avoidNull(pcCmpMstBean.getCMP_UKM_KBN()));

			// These keys keep the entity column names (KNR_KBN_1..3, KNR_NAME_1..3), unlike the
			// camel-case keys above, so callers must read them under exactly these names.
			returnMap.put("KNR_KBN_1", Util.avoidNull(pcCmpMstBean.getKNR_KBN_1()));
			returnMap.put("KNR_NAME_1", Util.avoidNull(pcCmpMstBean.getKNR_NAME_1()));
			returnMap.put("KNR_KBN_2", Util.avoidNull(pcCmpMstBean.getKNR_KBN_2()));
			returnMap.put("KNR_NAME_2", Util.avoidNull(pcCmpMstBean.getKNR_NAME_2()));
			returnMap.put("KNR_KBN_3", Util.avoidNull(pcCmpMstBean.getKNR_KBN_3()));
			returnMap.put("KNR_NAME_3", Util.avoidNull(pcCmpMstBean.getKNR_NAME_3()));
		}

		return returnMap;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.report.SegmentInfoLogic#getItemSystemValue(java.util.Map)
	 */
	@SuppressWarnings("rawtypes")
	public Map<String, Object> getItemSystemValue(Map conditionMap) {
		// Stays empty when no row matches, so callers such as findName get null for KMT_NAME_S.
		Map<String, Object> resultMap = new HashMap<String, Object>();
		String strKaiCode = Util.avoidNull(conditionMap.get("KAI_CODE"));
		String strItemSystemCode = Util.avoidNull(conditionMap.get("ITEM_SYSTEM_CODE"));
		// Looks up a single item-system master row by company code and item system code.
		PC_KMK_TK_MST pcKmtMst = pcKmkTkMstDao.getPC_KMK_TK_MST_BykaiCodekmtCode(strKaiCode, strItemSystemCode);

		if (pcKmtMst != null) {
			resultMap.put("KMT_CODE", pcKmtMst.getKMT_CODE());
			resultMap.put("KMT_NAME_S", pcKmtMst.getKMT_NAME_S());
		}

		return resultMap;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.report.SegmentInfoLogic#getHeadData(java.util.Map)
	 */
	@SuppressWarnings("rawtypes")
	public Map<String, Object> getHeadData(Map conditionMap) {
		// A TreeMap keeps the keys in sorted order, so iteration yields KaiCode, KaiName,
		// KeyCurrency whatever order they are put in.
		Map<String, Object> returnMap = new TreeMap<String, Object>();
		String strKaiCode = (String) conditionMap.get("KaiCode");

		// 基軸通貨取得
		String strCurCode = BizUtil.getBaseCurrency(strKaiCode);

		// 会社名取得のため会社マスタを取得
		ENV_MST envMstBean = envMstDao.getENV_MSTByKaicode(strKaiCode);
		// A missing company master gives an empty company name rather than null.
		String strKaiName = envMstBean != null ? envMstBean.getKAI_NAME_S() : "";

		returnMap.put("KeyCurrency", strCurCode);
		returnMap.put("KaiCode", strKaiCode);
		returnMap.put("KaiName", strKaiName);

		return returnMap;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.report.SegmentInfoLogic#doPkg(java.util.Map)
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Map<String, Object> doPkg(Map conditionMap) throws ParseException {
		// Each condition is cast straight to String, so a non-String value in the map fails here
		// with ClassCastException.
		String strKaiCode = (String) conditionMap.get("KaiCode"); // 会社コード
		String strUserID = (String) conditionMap.get("UserID"); // ユーザーID
		String strPrgID = (String) conditionMap.get("PrgID"); // プログラムID

		String strStrDate = (String) conditionMap.get("StrDate");// 集計開始日
		// A date string that DateUtil cannot parse ends the call with the declared ParseException,
		// before any procedure parameter is built.
		Date strDate = DateUtil.toYMDDate(strStrDate); // 集計開始日
		String strEndDate = (String) conditionMap.get("EndDate");// 集計終了日
		Date endDate = DateUtil.toYMDDate(strEndDate); // 集計終了日
		String strKmtCode = (String) conditionMap.get("KmtCode"); // 項目体系コード
		String strDpkSsk = (String) conditionMap.get("DpkSsk"); // 組織図コード
		String strDpkLvl = (String) conditionMap.get("DpkLvl"); // 組織レベル
		String strDownDep = (String) conditionMap.get("DownDepKbn"); // 下位部門フラグ(ON/OFF)
		String strUpDepCode = (String) conditionMap.get("UpDepCode");// 上位部門コード
		String strDepCode = (String) conditionMap.get("DepCode");// 部門コード
		String strShowLvl = (String) conditionMap.get("DispLvl");// 表示レベル
		String strUpdKbn = (String) conditionMap.get("UpdKbn");// 差額更新区分
		String strKsnKbn = (String) conditionMap.get("KsnKbn");// 計算区分(１：横計２：縦計)

		String strCondition1 = (String) conditionMap.get("SegmentKbn1");// 列指定１
		String strCondt1StartCode = (String) conditionMap.get("BeginSegmentDivision1");// 開始区分コード
		String strCondt1EndCode = (String) conditionMap.get("EndSegmentDivision1");// 終了区分コード

		String strCondition2 = (String) conditionMap.get("SegmentKbn2");// 列指定２
		String strCondt2StartCode = (String) conditionMap.get("BeginSegmentDivision2");// 開始区分コード
		String strCondt2EndCode = (String) conditionMap.get("EndSegmentDivision2");// 終了区分コード

		String strCondition3 = (String) conditionMap.get("SegmentKbn3");// 列指定３
		String strCondt3StartCode = (String) conditionMap.get("BeginSegmentDivision3");// 開始区分コード
		String strCondt3EndCode = (String) conditionMap.get("EndSegmentDivision3");// 終了区分コード

		String intFlag1 = (String) conditionMap.get("SubSumFlg");// 中日小計出力フラグ

		// The container is taken from the Seasar singleton factory on every call, so it must
		// already be initialised before doPkg runs.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		Map<String, Object> returnMap = new HashMap<String, Object>();
		PRO_PC_COMParam param = new PRO_PC_COMParam();
		param.setInCmpCode(strKaiCode);
		param.setInDepCode(strDepCode);
		param.setInDepthLvl(strDpkLvl);
		// DispLvl, SegmentKbn1..3 and SubSumFlg go through Integer.parseInt, so a null or
		// non-numeric value throws NumberFormatException, which the TException handler below does
		// not catch.
		param.setInDispLvl(Integer.parseInt(strShowLvl));
		// Both dates are passed as Timestamps built from the parsed Date's milliseconds.
		param.setInEndDate(new Timestamp(endDate.getTime()));
		param.setInKmtCode(strKmtCode);
		param.setInKsnKbn(strKsnKbn);
		param.setInMethodCD(strDpkSsk);
		// The three column selectors and their start and end codes are passed as matching groups
		// 1, 2 and 3.
		param.setInnumColIndex1(Integer.parseInt(strCondition1));
		param.setInnumColIndex2(Integer.parseInt(strCondition2));
		param.setInnumColIndex3(Integer.parseInt(strCondition3));
		param.setInnumTotalFlg(Integer.parseInt(intFlag1));
		param.setInProgId(strPrgID);
		param.setInStrDate(new Timestamp(strDate.getTime()));
		param.setInstrEndKnrCode1(strCondt1EndCode);
		param.setInstrEndKnrCode2(strCondt2EndCode);
		param.setInstrEndKnrCode3(strCondt3EndCode);
		param.setInstrStrKnrCode1(strCondt1StartCode);
		param.setInstrStrKnrCode2(strCondt2StartCode);
		param.setInstrStrKnrCode3(strCondt3StartCode);
		param.setInUdrDepKbn(strDownDep);
		param.setInUpdKbn(strUpdKbn);
		param.setInUprDepCD(strUpDepCode);
		param.setInUsrCode(strUserID);
		try {
			// PRO_PC_COM is fetched from the container on each call instead of being injected like
			// the DAOs.
			PRO_PC_COM proc = (PRO_PC_COM) container.getComponent(PRO_PC_COM.class);
			// The map returned to the caller is exactly what doProcess returns.
			returnMap = proc.doProcess(param);
			return returnMap;
		} catch (TException ex) {
			// Only TException is handled: it goes to ServerErrorHandler and the method returns
			// null, so callers must check for null. Any other exception propagates.
			ServerErrorHandler.handledException(ex);
			return null;
		}
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.logic.report.SegmentInfoLogic#doSearch(java.util.Map)
	 */
	@SuppressWarnings({ "unchecked" })
	public List<Object> doSearch(Map conditionMap) {
		String strKaiCode = (String) conditionMap.get("KaiCode");
		String strUserID = (String) conditionMap.get("UserID");
		List<Object> resultList = new ArrayList<Object>();
		// Returns the DAO's list for this company code and user ID as is.
		resultList = tPcBalanceDao.getPC0060Entity(strKaiCode, strUserID);
		return resultList;
	}

	/**
	 * 参照情報取得
	 * 
	 * @param conditions
	 * @return List
	 */
	@SuppressWarnings("unchecked")
	public List<Object> findREF(Map conditions) {
		// Every condition goes through Util.avoidNull before it reaches a DAO.
		String code = Util.avoidNull(conditions.get("code"));
		String name_S = Util.avoidNull(conditions.get("name_S"));
		String name_K = Util.avoidNull(conditions.get("name_K"));
		String beginCode = Util.avoidNull(conditions.get("beginCode"));
		String endCode = Util.avoidNull(conditions.get("endCode"));
		String kaiCode = Util.avoidNull(conditions.get("kaiCode"));
		String upCmpCode = Util.avoidNull(conditions.get("upCode"));
		String orgCode = Util.avoidNull(conditions.get("orgCode"));
		String levCode = Util.avoidNull(conditions.get("levCode"));
		String hsnSgmKbn1 = Util.avoidNull(conditions.get("hsnSgmKbn1"));
		String hsnSgmKbn2 = Util.avoidNull(conditions.get("hsnSgmKbn2"));
		String hsnSgmKbn3 = Util.avoidNull(conditions.get("hsnSgmKbn3"));
		String dialogFlag = Util.avoidNull(conditions.get("dialogFlag"));
		List list = null;
		// dialogFlag picks the master to search. Each branch must match the casting branch in the
		// loop below, or the casts there fail.
		if ("PC_BMN_MST_UP".equals(dialogFlag)) {
			// The upper-department dialog searches one level above the given level; for example,
			// levCode "3" queries level "2". A non-numeric levCode throws NumberFormatException.
			int intDpkLvl = Integer.parseInt(levCode);
			list = levelDao.getUpCmpLstRef(code, name_S, name_K, kaiCode, orgCode, String.valueOf(intDpkLvl - 1),
					hsnSgmKbn1, hsnSgmKbn2, hsnSgmKbn3);
		} else if ("PC_BMN_MST".equals(dialogFlag)) {
			int intDpkLvl = Integer.parseInt(levCode);
			// The department dialog goes through getDownCmpLstRef, which puts upCmpCode in the
			// argument slot for this level.
			list = getDownCmpLstRef(code, name_S, name_K, kaiCode, orgCode, intDpkLvl, hsnSgmKbn1, hsnSgmKbn2,
					hsnSgmKbn3, upCmpCode);
		} else if ("PC_KMK_TK_MST".equals(dialogFlag)) {
			list = pcKmkTkMstDao.conditionSearch(kaiCode, code, name_S, name_K, beginCode, endCode);
		} else if ("PC_TRI_MST".equals(dialogFlag)) {
			// PC_TRI_MST's conditionSearch takes a seventh argument, passed here as an empty
			// string.
			list = pcTriMstDao.conditionSearch(kaiCode, code, name_S, name_K, beginCode, endCode, "");
		} else if ("PC_SET1_MST".equals(dialogFlag)) {
			list = pcSet1MstDao.conditionSearch(kaiCode, code, name_S, name_K, beginCode, endCode);
		} else if ("PC_SET2_MST".equals(dialogFlag)) {
			list = pcSet2MstDao.conditionSearch(kaiCode, code, name_S, name_K, beginCode, endCode);
		} else if ("PC_SET3_MST".equals(dialogFlag)) {
			list = pcSet3MstDao.conditionSearch(kaiCode, code, name_S, name_K, beginCode, endCode);
		}
		int lstSize = list.size();
		// Presized to the DAO result, giving one REFEntity per row in DAO order.
		List<Object> list2 = new ArrayList<Object>(lstSize);
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			REFEntity refEntity = new REFEntity();
			// Both department flags return IndicationLevelPC rows, so they share one mapping onto
			// code, short name and K name.
			if ("PC_BMN_MST_UP".equals(dialogFlag) || "PC_BMN_MST".equals(dialogFlag)) {
				IndicationLevelPC pcBmnMst = (IndicationLevelPC) iterator.next();
				refEntity.setCode(pcBmnMst.getDEP_CODE());
				refEntity.setName_S(pcBmnMst.getDEP_NAME_S());
				refEntity.setName_K(pcBmnMst.getDEP_NAME_K());
			} else if ("PC_KMK_TK_MST".equals(dialogFlag)) {
				PC_KMK_TK_MST pcKmkTkMst = (PC_KMK_TK_MST) iterator.next();
				refEntity.setCode(pcKmkTkMst.getKMT_CODE());
				refEntity.setName_S(pcKmkTkMst.getKMT_NAME_S());
				refEntity.setName_K(pcKmkTkMst.getKMT_NAME_K());
			} else if ("PC_TRI_MST".equals(dialogFlag)) {
				PC_TRI_MST triMst = (PC_TRI_MST) iterator.next();
				refEntity.setCode(triMst.getTRI_CODE());
				refEntity.setName_S(triMst.getTRI_NAME_S());
				refEntity.setName_K(triMst.getTRI_NAME_K());
			} else if ("PC_SET1_MST".equals(dialogFlag)) {
				// Each of the three item masters fills REFEntity from its own numbered columns
				// (suffix _1, _2 or _3).
				PC_SET1_MST pcSet1Mst = (PC_SET1_MST) iterator.next();
				refEntity.setCode(pcSet1Mst.getKNR_CODE_1());
				refEntity.setName_S(pcSet1Mst.getKNR_NAME_S_1());
				refEntity.setName_K(pcSet1Mst.getKNR_NAME_K_1());
			} else if ("PC_SET2_MST".equals(dialogFlag)) {
				PC_SET2_MST pcSet2Mst = (PC_SET2_MST) iterator.next();
				refEntity.setCode(pcSet2Mst.getKNR_CODE_2());
				refEntity.setName_S(pcSet2Mst.getKNR_NAME_S_2());
				refEntity.setName_K(pcSet2Mst.getKNR_NAME_K_2());
			} else if ("PC_SET3_MST".equals(dialogFlag)) {
				PC_SET3_MST pcSet3Mst = (PC_SET3_MST) iterator.next();
				refEntity.setCode(pcSet3Mst.getKNR_CODE_3());
				refEntity.setName_S(pcSet3Mst.getKNR_NAME_S_3());
				refEntity.setName_K(pcSet3Mst.getKNR_NAME_K_3());
			}
			list2.add(refEntity);
		}
		return list2;
	}

	/**
	 * 参照情報取得
	 * 
	 * @param keys
	 * @return name
	 */
	@SuppressWarnings({ "unchecked" })
	public String findName(Map keys) {
		// Stays null when the flag matches no branch or no row matches the code.
		String name_S = null;
		String code = Util.avoidNull(keys.get("code"));
		String kaiCode = Util.avoidNull(keys.get("kaiCode"));
		String upCmpCode = Util.avoidNull(keys.get("upCode"));
		String orgCode = Util.avoidNull(keys.get("orgCode"));
		String levCode = Util.avoidNull(keys.get("levCode"));
		String hsnSgmKbn1 = Util.avoidNull(keys.get("hsnSgmKbn1"));
		String hsnSgmKbn2 = Util.avoidNull(keys.get("hsnSgmKbn2"));
		String hsnSgmKbn3 = Util.avoidNull(keys.get("hsnSgmKbn3"));
		String dialogFlag = Util.avoidNull(keys.get("dialogFlag"));
		List<Object> list = null;
		// Reuses getItemSystemValue with the key names that method expects (KAI_CODE,
		// ITEM_SYSTEM_CODE). A missing row yields null, not an empty string.
		if ("PC_KMK_TK_MST".equals(dialogFlag)) {
			Map<String, String> conditionMap = new HashMap<String, String>();
			conditionMap.put("KAI_CODE", kaiCode);
			conditionMap.put("ITEM_SYSTEM_CODE", code);
			Map<String, Object> pcKmkTkMst = getItemSystemValue(conditionMap);
			name_S = (String) pcKmkTkMst.get("KMT_NAME_S");
		}
		// These are separate ifs rather than else-ifs, but the flags are distinct strings, so at
		// most one of them runs.
		if ("PC_BMN_MST_UP".equals(dialogFlag)) {
			int intDpkLvl = Integer.parseInt(levCode);
			// Unlike findREF, this uses the non-Ref DAO calls, which take no code or name filters,
			// and then picks out the code from the rows in memory.
			list = levelDao.getUpCmpLst(kaiCode, orgCode, String.valueOf(intDpkLvl - 1), hsnSgmKbn1, hsnSgmKbn2,
					hsnSgmKbn3);
		}
		if ("PC_BMN_MST".equals(dialogFlag)) {
			int intDpkLvl = Integer.parseInt(levCode);
			list = getDownCmpLst(kaiCode, orgCode, intDpkLvl, hsnSgmKbn1, hsnSgmKbn2, hsnSgmKbn3, upCmpCode);
		}
		// Takes the short name of the first row whose DEP_CODE equals code and stops scanning
		// there.
		if ("PC_BMN_MST_UP".equals(dialogFlag) || "PC_BMN_MST".equals(dialogFlag)) {
			for (int i = 0; i < list.size(); i++) {
				IndicationLevelPC levBean = (IndicationLevelPC) list.get(i);
				if (code.equals(Util.avoidNull(levBean.getDEP_CODE()))) {
					name_S = Util.avoidNull(levBean.getDEP_NAME_S());
					break;
				}
			}
		}
		return name_S;
	}

	/**
	 * 下位部門検索
	 * 
	 * @param kaiCode
	 * @param orgCode
	 * @param intDpkLvl
	 * @param hsnSgmKbn1
	 * @param hsnSgmKbn2
	 * @param hsnSgmKbn3
	 * @param upCmpCode
	 * @return DepList
	 */
	private List<Object> getDownCmpLst(String kaiCode, String orgCode, int intDpkLvl, String hsnSgmKbn1,
			String hsnSgmKbn2, String hsnSgmKbn3, String upCmpCode) {
		// For level n from 1 to 9, upCmpCode goes into the nth of the nine trailing DAO arguments
		// and the rest are null. Level 0 passes all nine as null. For example, level 3 fills only
		// the third slot. A level outside 0 to 9 returns null.
		List<Object> list = null;
		switch (intDpkLvl) {
			case 0:
				list = levelDao.getDownCmpLst(kaiCode, orgCode, String.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2,
						hsnSgmKbn3, null, null, null, null, null, null, null, null, null);
				break;
			case 1:
				list = levelDao.getDownCmpLst(kaiCode, orgCode, String.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2,
						hsnSgmKbn3, upCmpCode, null, null, null, null, null, null, null, null);
				break;
			case 2:
				list = levelDao.getDownCmpLst(kaiCode, orgCode, String.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2,
						hsnSgmKbn3, null, upCmpCode, null, null, null, null, null, null, null);
				break;
			case 3:
				list = levelDao.getDownCmpLst(kaiCode, orgCode, String.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2,
						hsnSgmKbn3, null, null, upCmpCode, null, null, null, null, null, null);
				break;
			case 4:
				list = levelDao.getDownCmpLst(kaiCode, orgCode, String.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2,
						hsnSgmKbn3, null, null, null, upCmpCode, null, null, null, null, null);
				break;
			case 5:
				list = levelDao.getDownCmpLst(kaiCode, orgCode, String.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2,
						hsnSgmKbn3, null, null, null, null, upCmpCode, null, null, null, null);
				break;
			case 6:
				list = levelDao.getDownCmpLst(kaiCode, orgCode, String.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2,
						hsnSgmKbn3, null, null, null, null, null, upCmpCode, null, null, null);
				break;
			case 7:
				list = levelDao.getDownCmpLst(kaiCode, orgCode, String.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2,
						hsnSgmKbn3, null, null, null, null, null, null, upCmpCode, null, null);
				break;
			case 8:
				list = levelDao.getDownCmpLst(kaiCode, orgCode, String.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2,
						hsnSgmKbn3, null, null, null, null, null, null, null, upCmpCode, null);
				break;
			case 9:
				list = levelDao.getDownCmpLst(kaiCode, orgCode, String.valueOf(intDpkLvl), hsnSgmKbn1, hsnSgmKbn2,
						hsnSgmKbn3, null, null, null, null, null, null, null, null, upCmpCode);
				break;
			default:
				list = null;
				break;
		}
		return list;
	}

	/**
	 * 部門取得
	 * 
	 * @param code
	 * @param name_S
	 * @param name_K
	 * @param kaiCode
	 * @param orgCode
	 * @param intDpkLvl
	 * @param hsnSgmKbn1
	 * @param hsnSgmKbn2
	 * @param hsnSgmKbn3
	 * @param upCmpCode
	 * @return DepList
	 */
	private List<Object> getDownCmpLstRef(String code, String name_S, String name_K, String kaiCode, String orgCode,
			int intDpkLvl, String hsnSgmKbn1, String hsnSgmKbn2, String hsnSgmKbn3, String upCmpCode) {
		// Same slot rule as getDownCmpLst, with code and name filters in front and empty strings
		// instead of nulls in the unused slots; for example, level 1 puts upCmpCode first followed
		// by eight "".
		List<Object> list = null;
		switch (intDpkLvl) {
			case 0:
				list = levelDao.getDownCmpLstRef(code, name_S, name_K, kaiCode, orgCode, String.valueOf(intDpkLvl),
						hsnSgmKbn1, hsnSgmKbn2, hsnSgmKbn3, "", "", "", "", "", "", "", "", "");
				break;
			case 1:
				list = levelDao.getDownCmpLstRef(code, name_S, name_K, kaiCode, orgCode, String.valueOf(intDpkLvl),
						hsnSgmKbn1, hsnSgmKbn2, hsnSgmKbn3, upCmpCode, "", "", "", "", "", "", "", "");
				break;
			case 2:
				list = levelDao.getDownCmpLstRef(code, name_S, name_K, kaiCode, orgCode, String.valueOf(intDpkLvl),
						hsnSgmKbn1, hsnSgmKbn2, hsnSgmKbn3, "", upCmpCode, "", "", "", "", "", "", "");
				break;
			case 3:
				list = levelDao.getDownCmpLstRef(code, name_S, name_K, kaiCode, orgCode, String.valueOf(intDpkLvl),
						hsnSgmKbn1, hsnSgmKbn2, hsnSgmKbn3, "", "", upCmpCode, "", "", "", "", "", "");
				break;
			case 4:
				list = levelDao.getDownCmpLstRef(code, name_S, name_K, kaiCode, orgCode, String.valueOf(intDpkLvl),
						hsnSgmKbn1, hsnSgmKbn2, hsnSgmKbn3, "", "", "", upCmpCode, "", "", "", "", "");
				break;
			case 5:
				list = levelDao.getDownCmpLstRef(code, name_S, name_K, kaiCode, orgCode, String.valueOf(intDpkLvl),
						hsnSgmKbn1, hsnSgmKbn2, hsnSgmKbn3, "", "", "", "", upCmpCode, "", "", "", "");
				break;
			case 6:
				list = levelDao.getDownCmpLstRef(code, name_S, name_K, kaiCode, orgCode, String.valueOf(intDpkLvl),
						hsnSgmKbn1, hsnSgmKbn2, hsnSgmKbn3, "", "", "", "", "", upCmpCode, "", "", "");
				break;
			case 7:
				list = levelDao.getDownCmpLstRef(code, name_S, name_K, kaiCode, orgCode, String.valueOf(intDpkLvl),
						hsnSgmKbn1, hsnSgmKbn2, hsnSgmKbn3, "", "", "", "", "", "", upCmpCode, "", "");
				break;
			case 8:
				list = levelDao.getDownCmpLstRef(code, name_S, name_K, kaiCode, orgCode, String.valueOf(intDpkLvl),
						hsnSgmKbn1, hsnSgmKbn2, hsnSgmKbn3, "", "", "", "", "", "", "", upCmpCode, "");
				break;
			case 9:
				list = levelDao.getDownCmpLstRef(code, name_S, name_K, kaiCode, orgCode, String.valueOf(intDpkLvl),
						hsnSgmKbn1, hsnSgmKbn2, hsnSgmKbn3, "", "", "", "", "", "", "", "", upCmpCode);
				break;
			default:
				list = null;
				break;
		}
		return list;
	}

	/**
	 * 取引先名称取得
	 * 
	 * @param conditions
	 * @return 取引先略称
	 */
	public String findTriMstName(Map conditions) {
		// Returns null when no business-partner row matches the company and code. Otherwise it
		// returns that row's short name.
		String strTriName = null;
		String kaiCode = Util.avoidNull(conditions.get("kaiCode"));
		String code = Util.avoidNull(conditions.get("code"));
		PC_TRI_MST pcTriMst = pcTriMstDao.getPC_TRI_MST(kaiCode, code);
		if (pcTriMst != null) {
			strTriName = pcTriMst.getTRI_NAME_S();
		}
		return strTriName;
	}

	/**
	 * 事項1名称取得
	 * 
	 * @param conditions
	 * @return 事項1略称
	 */
	public String findSet1MstName(Map conditions) {
		// Single-row lookup by company and code in the item 1 master. It returns null when there
		// is no row.
		String strKnrNameS1 = null;
		String kaiCode = Util.avoidNull(conditions.get("kaiCode"));
		String code = Util.avoidNull(conditions.get("code"));
		PC_SET1_MST pcSet1Mst = pcSet1MstDao.getPC_SET1_MST(kaiCode, code);
		if (pcSet1Mst != null) {
			strKnrNameS1 = pcSet1Mst.getKNR_NAME_S_1();
		}
		return strKnrNameS1;
	}

	/**
	 * 事項2名称取得
	 * 
	 * @param conditions
	 * @return 事項2略称
	 */
	public String findSet2MstName(Map conditions) {
		// Same pattern as findSet1MstName, against the item 2 master and its _2 columns.
		String strKnrNameS2 = null;
		String kaiCode = Util.avoidNull(conditions.get("kaiCode"));
		String code = Util.avoidNull(conditions.get("code"));
		PC_SET2_MST pcSet2Mst = pcSet2MstDao.getPC_SET2_MST(kaiCode, code);
		if (pcSet2Mst != null) {
			strKnrNameS2 = pcSet2Mst.getKNR_NAME_S_2();
		}
		return strKnrNameS2;
	}

	/**
	 * 事項3名称取得
	 * 
	 * @param conditions
	 * @return 事項3略称
	 */
	public String findSet3MstName(Map conditions) {
		// Same pattern as findSet1MstName, against the item 3 master and its _3 columns.
		String strKnrNameS3 = null;
		String kaiCode = Util.avoidNull(conditions.get("kaiCode"));
		String code = Util.avoidNull(conditions.get("code"));
		PC_SET3_MST pcSet3Mst = pcSet3MstDao.getPC_SET3_MST(kaiCode, code);
		if (pcSet3Mst != null) {
			strKnrNameS3 = pcSet3Mst.getKNR_NAME_S_3();
		}
		return strKnrNameS3;
	}

	public void setEvkMstDao(EVK_MSTDao evkMstDao) {
		this.evkMstDao = evkMstDao;
	}

	public void setPcCmpMstDao(PC_CMP_MSTDao pcCmpMstDao) {
		this.pcCmpMstDao = pcCmpMstDao;
	}

	/**
	 * Sets the same pcTriMstDao field as setPcTriMstDao below, so either setter name works for
	 * injection and the later call wins.
	 */
	public void setPC_TRI_MSTDao(PC_TRI_MSTDao PC_TRI_MSTDao) {
		this.pcTriMstDao = PC_TRI_MSTDao;
	}

	public void setPcKmkTkMstDao(PC_KMK_TK_MSTDao pcKmkTkMstDao) {
		this.pcKmkTkMstDao = pcKmkTkMstDao;
	}

	public void setPcSet1MstDao(PC_SET1_MSTDao pcSet1MstDao) {
		this.pcSet1MstDao = pcSet1MstDao;
	}

	public void setPcSet2MstDao(PC_SET2_MSTDao pcSet2MstDao) {
		this.pcSet2MstDao = pcSet2MstDao;
	}

	public void setPcSet3MstDao(PC_SET3_MSTDao pcSet3MstDao) {
		this.pcSet3MstDao = pcSet3MstDao;
	}

	/**
	 * Injects the DAO that doSearch uses. doSearch fails on a null field if it was never set.
	 */
	public void setTPcBalanceDao(T_PC_BALANCEDao pcBalanceDao) {
		this.tPcBalanceDao = pcBalanceDao;
	}

	/**
	 * Second setter for pcTriMstDao, used by findREF and findTriMstName.
	 */
	public void setPcTriMstDao(PC_TRI_MSTDao pcTriMstDao) {
		this.pcTriMstDao = pcTriMstDao;
	}

	public void setEnvMstDao(ENV_MSTDao envMstDao) {
		this.envMstDao = envMstDao;
	}

	/**
	 * levelDao serves both department dialog flags in findREF and findName, along with the private
	 * level helpers.
	 */
	public void setLevelDao(IndicationLevelPCDao levelDao) {
		this.levelDao = levelDao;
	}
}
