/*
 * Copies selected general-ledger detail lines into a new or rebuilt slip with their debit/credit
 * flag flipped, and can add one extra line for the amount in NUM_RIGHT_DIFFERENCE. find takes a
 * code lock on the item code, then lists candidate rows, using the slip-number query only when
 * SLIPNUMBER is given. dsettle and dataSettle write the slip header (GL_SWK_HDR), then call
 * updateSwkDtl4KESI, which copies each selected row through insertKeshikomiZumi, then
 * insertSwkDtl4KARESE when the difference is non-zero, and last updateAiteKMK to fill counterpart
 * account codes. These steps share state only through the condition map, which the settle methods
 * rewrite in place. The remaining public methods pass master lookups straight to their DAOs.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.auto.impl;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.dao.BSCalculationErasingInputDao;
import jp.co.zaltefen.trans.account.gl.dao.GlSwkHdrDao;
import jp.co.zaltefen.trans.account.gl.dao.HaitaCtlDao;
import jp.co.zaltefen.trans.account.gl.dao.SwkDtlBsDao;
import jp.co.zaltefen.trans.account.gl.logic.journal.auto.BSCalculationErasingInputLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.GL_SWK_HDRDao;
import jp.co.zaltefen.trans.master.dao.HAITA_CTLDao;
import jp.co.zaltefen.trans.master.dao.KNR1_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR2_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR3_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR4_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR5_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR6_MSTDao;
import jp.co.zaltefen.trans.master.dao.SWK_DTLDao;
import jp.co.zaltefen.trans.master.dao.SWK_KMK_MSTDao;
import jp.co.zaltefen.trans.master.dao.TRI_MSTDao;
import jp.co.zaltefen.trans.master.dao.USR_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.GL_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.HAITA_CTL;
import jp.co.zaltefen.trans.master.entity.KNR1_MST;
import jp.co.zaltefen.trans.master.entity.KNR2_MST;
import jp.co.zaltefen.trans.master.entity.KNR3_MST;
import jp.co.zaltefen.trans.master.entity.KNR4_MST;
import jp.co.zaltefen.trans.master.entity.KNR5_MST;
import jp.co.zaltefen.trans.master.entity.KNR6_MST;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;
import jp.co.zaltefen.trans.master.entity.SWK_KMK_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;
import jp.co.zaltefen.trans.master.entity.USR_MST;

/**
 * Logic - BSΌvΑ΅ΌΎΥ
 * 
 */
public class BSCalculationErasingInputLogicImpl implements BSCalculationErasingInputLogic {

	/**
	 * Separator for the DETAIL_DEN_DATE, DETAIL_DEN_NO and DETAIL_GYO_NO strings, so
	 * "20240101/20240102" splits into two entries; the three strings must split into the same
	 * number of parts, because the same index is read from each.
	 */
	protected static final String SPLIT_FLAG = "/";

	/**
	 * Slip kind code written to the header and to every detail row this class inserts.
	 */
	protected static final String DEN_SYU_CODE = "01C";

	/** PGID */
	protected static final String PRG_ID = "GL5010";

	/**
	 * This processing kind is used for the lock lookup, and find takes the lock with it.
	 */
	protected static final String SHORI_KBN = "K";

	/** HAITA_CTLDao */
	protected HAITA_CTLDao haitactlDao;

	/** BSCalculationErasingInputDao */
	protected BSCalculationErasingInputDao bsCalculationErasingInputDao;

	/** SwkDtlBsDao */
	protected SwkDtlBsDao swkdtlDao;

	/** HaitaCtlDao */
	protected HaitaCtlDao haitDao;

	/** GlSwkHdrDao */
	protected GlSwkHdrDao glsDao;

	/** GL_SWK_HDRDao */
	protected GL_SWK_HDRDao glSwkHdrDao;

	/** SWK_DTLDao */
	protected SWK_DTLDao sdlDao;

	/** CMP_MSTDao */
	protected CMP_MSTDao cmpDao;

	/**
	 * Supplies the account codes of the difference line, read by company code with the count key 4
	 * or 5 chosen from the sign of the difference.
	 */
	protected SWK_KMK_MSTDao skmDao;

	/**
	 * Used only by findCustomer.
	 */
	protected TRI_MSTDao triDao;
	
	/**
	 * knr1Dao to knr6Dao each back one findManagementCodeNName method, with the same company code
	 * plus management code lookup.
	 */
	protected KNR1_MSTDao knr1Dao;

	protected KNR2_MSTDao knr2Dao;

	protected KNR3_MSTDao knr3Dao;

	protected KNR4_MSTDao knr4Dao;

	protected KNR5_MSTDao knr5Dao;

	protected KNR6_MSTDao knr6Dao;

	/**
	 * Gives the user's department and employee codes, which the settle methods write into the
	 * header.
	 */
	protected USR_MSTDao usrDao;

	/**
	 * @param haiTaCtldao HAITA_CTLDao
	 * @param bsDao BSCalculationErasingInputDao
	 * @param swkDao SwkDtlBsDao
	 * @param haiDao HaitaCtlDao
	 * @param glsDao GlSwkHdrDao
	 * @param sdlDao SWK_DTLDao
	 * @param cmpDao CMP_MSTDao
	 * @param skmDao 
	 * @param triDao 
	 * @param knr1Dao 
	 * @param knr2Dao 
	 * @param knr3Dao 
	 * @param knr4Dao 
	 * @param knr5Dao 
	 * @param knr6Dao 
	 * @param usrDao 
	 * @param glSwkHdrDao GL_SWK_HDRDao
	 */
	public BSCalculationErasingInputLogicImpl(HAITA_CTLDao haiTaCtldao, BSCalculationErasingInputDao bsDao,
		SwkDtlBsDao swkDao, HaitaCtlDao haiDao, GlSwkHdrDao glsDao, SWK_DTLDao sdlDao, CMP_MSTDao cmpDao,
		SWK_KMK_MSTDao skmDao, TRI_MSTDao triDao, KNR1_MSTDao knr1Dao, KNR2_MSTDao knr2Dao, KNR3_MSTDao knr3Dao,
		KNR4_MSTDao knr4Dao, KNR5_MSTDao knr5Dao, KNR6_MSTDao knr6Dao, USR_MSTDao usrDao, GL_SWK_HDRDao glSwkHdrDao) {
		// Each DAO is stored as given; there are two lock DAOs: haitactlDao for reading the lock
		// row and haitDao for deleting it.
		this.haitactlDao = haiTaCtldao;
		this.bsCalculationErasingInputDao = bsDao;
		this.swkdtlDao = swkDao;
		this.haitDao = haiDao;
		this.glsDao = glsDao;
		this.sdlDao = sdlDao;
		this.cmpDao = cmpDao;
		this.skmDao = skmDao;
		this.triDao = triDao;
		this.knr1Dao = knr1Dao;
		this.knr2Dao = knr2Dao;
		this.knr3Dao = knr3Dao;
		this.knr4Dao = knr4Dao;
		this.knr5Dao = knr5Dao;
		this.knr6Dao = knr6Dao;
		this.usrDao = usrDao;
		this.glSwkHdrDao = glSwkHdrDao;
	}

/**
 * HaitaCtlDaoΜdeleteHaitaCtlEntityΜΔΡΑΙ(BSCalculationErasingInputw)
 * @param conditonMap 
 */
	public void deleteHaitaData(Map conditonMap) {

		// Unlike the other methods, this calls toString directly, so a missing KAICODE or USERID
		// key throws NullPointerException instead of becoming a default value.
		String strKaiCode = conditonMap.get("KAICODE").toString();
		String strUserId = conditonMap.get("USERID").toString();

		// Removes the lock rows held by this user for this company; callers use it to release what
		// find took.
		haitDao.deleteHaitaCtlEntity(strKaiCode, strUserId);
	}
	
/**
 * HaitaCtlDaoΜgetHAITA_CTLCGetTRI_MSTMsgΜΔΡΑΙ(BSCalculationErasingInputw)
 * @param conditonMap 
 * @return HAITA_CTL
 */
	public HAITA_CTL searchHaitaData(Map conditonMap) {

		// Missing keys are turned into default strings through Util.avoidNull before the DAO call.
		String strKaiCode = Util.avoidNull(conditonMap.get("KAICODE"));
		String strSwkKmkCode = Util.avoidNull(conditonMap.get("ITEMCODE"));

		// Reads the lock row with the same processing kind and item code that find passes to
		// BizUtil.isCodeLockOn, so this shows who holds that lock.
		return haitactlDao.getHAITA_CTLByKaicodeShorikbnTricode(strKaiCode, SHORI_KBN, strSwkKmkCode);

	}

/**
 *usrDaoUSR_MSTΜgetUSR_MSTByKaicodeUsrcodeMsgΜΔΡΑΙ(BSCalculationErasingInputw)
 * @param strKaiCode 
 * @param strUserId 
 * @return USR_MST
 */
	public USR_MST getSessionMessage(String strKaiCode, String strUserId) {

		// Returns whatever the user master holds for the company and user; the settle methods fall
		// back to empty department and employee codes when this is null.
		return usrDao.getUSR_MSTByKaicodeUsrcode(strKaiCode, strUserId);

	}
	
/**
 * BScalculationErasingInputDao΄³:List(BSCalculationErasingInputw)
 *@param conditonMap Map BSCalculationErasingInputDaotΛΚUΨ
 *@return List(BSCalculationErasingInputEntity) BSCalculationErasingInputDaoΖΎXg
 *@throws ParseException 
 */	
	public List getBSCalculationErasingInputLogicEntity(Map conditonMap) throws ParseException {

		// Stays null only if the DAO call below throws; otherwise it holds the DAO result.
		List lstData = null;
		String strKaiCode = Util.avoidNull(conditonMap.get("KAICODE"));
		
		// These names default to empty strings, so the DAO gets empty strings, not nulls, when the
		// company master row is missing.
		String strCmpHkmName = "";
		String strKnrName1 = "";
		String strKnrName2 = "";
		String strKnrName3 = "";
		String strKnrName4 = "";
		String strKnrName5 = "";
		String strKnrName6 = "";

		// CMP_MST
		CMP_MST cmpMst = cmpDao.getCMP_MST_ByKaicode(strKaiCode);

		// The company master supplies the names passed through to the DAO alongside the filter
		// values; a missing row keeps the empty defaults.
		if (cmpMst != null) {

			// \Ό
			strCmpHkmName = cmpMst.getCMP_HKM_NAME();
			// Η
			strKnrName1 = cmpMst.getKNR_NAME_1();
			strKnrName2 = cmpMst.getKNR_NAME_2();
			strKnrName3 = cmpMst.getKNR_NAME_3();
			strKnrName4 = cmpMst.getKNR_NAME_4();
			strKnrName5 = cmpMst.getKNR_NAME_5();
			strKnrName6 = cmpMst.getKNR_NAME_6();

		}

		// A null date means "no former slip date" to the DAO; it is set only when the map value is
		// non-empty, so an empty field never reaches the parser.
		Date datFormerSlipDate = null;
		//οt
		String strFormerSlipDate = Util.avoidNull(conditonMap.get("FORMERSLIPDATE"));
		if (!"".equals(strFormerSlipDate)) {
			// A non-empty value that DateUtil cannot parse ends the search with ParseException.
			datFormerSlipDate = DateUtil.toYMDDate(strFormerSlipDate);
		}
		//ΘΪR[h
		String strItemCode = Util.avoidNull(conditonMap.get("ITEMCODE"));
		//⊪ΪR[h
		String strSubItemCode = Util.avoidNull(conditonMap.get("SUBITEMCODE"));
		//ήvΪR[h
		String strBreakDownItemCode = Util.avoidNull(conditonMap.get("BREAKDOWNITEMCODE"));
		//ΪvitilίΠελΎΨΜΙΝΤζΑ·j
		String strCustomerCode = Util.avoidNull(conditonMap.get("CUSTOMERCODE"));
		//Η1
		String strManagementCode1 = Util.avoidNull(conditonMap.get("MANAGEMENTCODE1"));
		//Η2
		String strManagementCode2 = Util.avoidNull(conditonMap.get("MANAGEMENTCODE2"));
		//Η3
		String strManagementCode3 = Util.avoidNull(conditonMap.get("MANAGEMENTCODE3"));
		//Η4
		String strManagementCode4 = Util.avoidNull(conditonMap.get("MANAGEMENTCODE4"));
		//Η5
		String strManagementCode5 = Util.avoidNull(conditonMap.get("MANAGEMENTCODE5"));
		//Η6
		String strManagementCode6 = Util.avoidNull(conditonMap.get("MANAGEMENTCODE6"));
		//P
		String strFirstSorting = Util.avoidNull(conditonMap.get("FIRSTSORTING"));
		//Q
		String strSecondSorting = Util.avoidNull(conditonMap.get("SECONDSORTING"));
		//R
		String strThirdSorting = Util.avoidNull(conditonMap.get("THIRDSORTING"));
		//ϊvitilAEgϊvj
		String strCustomerCd = Util.avoidNull(conditonMap.get("CUSTOMERCD"));
		//ϊv
		String strCustomerNm = Util.avoidNull(conditonMap.get("CUSTOMERNM"));
		//`ε
		String strSlipNo = Util.avoidNull(conditonMap.get("SLIPNO"));
		//`ό
		String strSlipDate = Util.avoidNull(conditonMap.get("SLIPDATE"));
		//ΏΫ
		String strCurCd = Util.avoidNull(conditonMap.get("CURCD"));
		//Ί~
		String strTransKin = Util.avoidNull(conditonMap.get("TRANSKIN"));
		//[g
		String strRate = Util.avoidNull(conditonMap.get("RATE"));
		//Υΰάvi~j
		String strDebit = Util.avoidNull(conditonMap.get("DEBIT"));
		//ΰάvi~j
		String strCredit = Util.avoidNull(conditonMap.get("CREDIT"));

		// All 31 values are passed by position, so adding or reordering a filter means changing
		// this call and the DAO signature together.
		lstData = bsCalculationErasingInputDao.getBSCalculationErasingInputLogicEntity(strKaiCode, datFormerSlipDate,
			strItemCode, strSubItemCode, strBreakDownItemCode, strCustomerCode, strManagementCode1, strManagementCode2,
			strManagementCode3, strManagementCode4, strManagementCode5, strManagementCode6, strFirstSorting,
			strSecondSorting, strThirdSorting, strCustomerCd, strCustomerNm, strSlipNo, strSlipDate, strCurCd,
			strTransKin, strRate, strDebit, strCredit, strCmpHkmName, strKnrName1, strKnrName2, strKnrName3,
			strKnrName4, strKnrName5, strKnrName6);

		return lstData;
	}

	

/**
 * BScalculationErasingInputDao΄³:List(BSCalculationErasingInputw)
 *@param conditonMap Map BSCalculationErasingInputDaotΛΚUΨ
 *@return List(BSCalculationErasingInputEntity) BSCalculationErasingInputDaoΖΎXg
 * @throws ParseException 
 */
	public List getBSCalculationErasingInputLogicSlipNumberEntity(Map conditonMap) throws ParseException {

		// Same flow as getBSCalculationErasingInputLogicEntity, with the slip number added as an
		// extra filter; find picks this variant when SLIPNUMBER is non-empty.
		List lstData = null;
		String strKaiCode = Util.avoidNull(conditonMap.get("KAICODE"));
		
		// Company-master names default to empty strings in the same way as the search without a
		// slip number.
		String strCmpHkmName = "";
		String strKnrName1 = "";
		String strKnrName2 = "";
		String strKnrName3 = "";
		String strKnrName4 = "";
		String strKnrName5 = "";
		String strKnrName6 = "";

		// CMP_MST
		CMP_MST cmpMst = cmpDao.getCMP_MST_ByKaicode(strKaiCode);

		if (cmpMst != null) {

			// \Ό
			strCmpHkmName = cmpMst.getCMP_HKM_NAME();
			// Η
			strKnrName1 = cmpMst.getKNR_NAME_1();
			strKnrName2 = cmpMst.getKNR_NAME_2();
			strKnrName3 = cmpMst.getKNR_NAME_3();
			strKnrName4 = cmpMst.getKNR_NAME_4();
			strKnrName5 = cmpMst.getKNR_NAME_5();
			strKnrName6 = cmpMst.getKNR_NAME_6();

		}

		// A blank FORMERSLIPDATE stays null here as well.
		Date datFormerSlipDate = null;
		//οt
		String strFormerSlipDate = Util.avoidNull(conditonMap.get("FORMERSLIPDATE"));
		if (!"".equals(strFormerSlipDate)) {
			datFormerSlipDate = DateUtil.toYMDDate(strFormerSlipDate);
		}
		//`ε
		String strSlipNumber = Util.avoidNull(conditonMap.get("SLIPNUMBER"));
		//ΘΪR[h
		String strItemCode = Util.avoidNull(conditonMap.get("ITEMCODE"));
		//⊪ΪR[h
		String strSubItemCode = Util.avoidNull(conditonMap.get("SUBITEMCODE"));
		//ήvΪR[h
		String strBreakDownItemCode = Util.avoidNull(conditonMap.get("BREAKDOWNITEMCODE"));
		//ΪvitilίΠελΎΨΜΙΝΤζΑ·j
		String strCustomerCode = Util.avoidNull(conditonMap.get("CUSTOMERCODE"));
		//Η1
		String strManagementCode1 = Util.avoidNull(conditonMap.get("MANAGEMENTCODE1"));
		//Η2
		String strManagementCode2 = Util.avoidNull(conditonMap.get("MANAGEMENTCODE2"));
		//Η3
		String strManagementCode3 = Util.avoidNull(conditonMap.get("MANAGEMENTCODE3"));
		//Η4
		String strManagementCode4 = Util.avoidNull(conditonMap.get("MANAGEMENTCODE4"));
		//Η5
		String strManagementCode5 = Util.avoidNull(conditonMap.get("MANAGEMENTCODE5"));
		//Η6
		String strManagementCode6 = Util.avoidNull(conditonMap.get("MANAGEMENTCODE6"));
		//P
		String strFirstSorting = Util.avoidNull(conditonMap.get("FIRSTSORTING"));
		//Q
		String strSecondSorting = Util.avoidNull(conditonMap.get("SECONDSORTING"));
		//R
		String strThirdSorting = Util.avoidNull(conditonMap.get("THIRDSORTING"));
		//ϊvitilAEgϊvj
		String strCustomerCd = Util.avoidNull(conditonMap.get("CUSTOMERCD"));
		//ϊv
		String strCustomerNm = Util.avoidNull(conditonMap.get("CUSTOMERNM"));
		//`ε
		String strSlipNo = Util.avoidNull(conditonMap.get("SLIPNO"));
		//`ό
		String strSlipDate = Util.avoidNull(conditonMap.get("SLIPDATE"));
		//ΏΫ
		String strCurCd = Util.avoidNull(conditonMap.get("CURCD"));
		//Ί~
		String strTransKin = Util.avoidNull(conditonMap.get("TRANSKIN"));
		//[g
		String strRate = Util.avoidNull(conditonMap.get("RATE"));
		//Υΰάvi~j
		String strDebit = Util.avoidNull(conditonMap.get("DEBIT"));
		//ΰάvi~j
		String strCredit = Util.avoidNull(conditonMap.get("CREDIT"));

		// The slip number is the third argument, right after the former slip date; every later
		// argument matches the other search.
		lstData = bsCalculationErasingInputDao.getBSCalculationErasingInputLogicSlipNumberEntity(strKaiCode,
			datFormerSlipDate, strSlipNumber, strItemCode, strSubItemCode, strBreakDownItemCode, strCustomerCode,
			strManagementCode1, strManagementCode2, strManagementCode3, strManagementCode4, strManagementCode5,
			strManagementCode6, strFirstSorting, strSecondSorting, strThirdSorting, strCustomerCd, strCustomerNm,
			strSlipNo, strSlipDate, strCurCd, strTransKin, strRate, strDebit, strCredit, strCmpHkmName, strKnrName1,
			strKnrName2, strKnrName3, strKnrName4, strKnrName5, strKnrName6);

		return lstData;
	}

	/**
	 * Ώ
	 * 
	 * @param conditionMap
	 * @return Ώ
	 */
	@Override
	public CMP_MST init(Map conditionMap) {
		// Returns the company master row for the company code, or whatever the DAO returns when
		// none exists.
		String strKaiCode = Util.avoidNull(conditionMap.get("KAICODE"));

		return cmpDao.getCMP_MST_ByKaicode(strKaiCode);
	}

	/**
	 * ϊvmεΈ€
	 * 
	 * @param compCode
	 * @param code 
	 * @return TRI_MST
	 */
	@Override
	public TRI_MST findCustomer(String compCode, String code) {
		// Both codes are passed through unchanged; no null handling is done here.
		return triDao.getTRI_MSTByKaicodeTricode(compCode, code);
	}

	/**
	 * ΗP
	 * 
	 * @param conditionMap 
	 * @return KNR1_MST
	 */
	@Override
	public KNR1_MST findManagementCode1Name(Map conditionMap) {
		// Each management-code lookup reads KAICODE and the matching MANAGEMENTCODEn key, the same
		// keys the search methods read.
		String strKaiCode = Util.avoidNull(conditionMap.get("KAICODE"));
		String strManagementCode1 = Util.avoidNull(conditionMap.get("MANAGEMENTCODE1"));
		return knr1Dao.getKNR1_MSTByKaicodeKnrcode1(strKaiCode, strManagementCode1);
	}

	/**
	 * ΗQ
	 * 
	 * @param conditionMap
	 * @return KNR2_MST
	 */
	@Override
	public KNR2_MST findManagementCode2Name(Map conditionMap) {
		// Same pattern for management code 2.
		String strKaiCode = Util.avoidNull(conditionMap.get("KAICODE"));
		String strManagementCode2 = Util.avoidNull(conditionMap.get("MANAGEMENTCODE2"));
		return knr2Dao.getKNR2_MSTByKaicodeKnrcode2(strKaiCode, strManagementCode2);
	}

	/**
	 * ΗR
	 * 
	 * @param conditionMap 
	 * @return KNR3_MST
	 */
	@Override
	public KNR3_MST findManagementCode3Name(Map conditionMap) {
		// Same pattern for management code 3.
		String strKaiCode = Util.avoidNull(conditionMap.get("KAICODE"));
		String strManagementCode3 = Util.avoidNull(conditionMap.get("MANAGEMENTCODE3"));
		return knr3Dao.getKNR3_MSTByKaicodeKnrcode3(strKaiCode, strManagementCode3);
	}
	
	/**
	 * ΗS
	 * 
	 * @param conditionMap
	 * @return KNR4_MST
	 */
	@Override
	public KNR4_MST findManagementCode4Name(Map conditionMap) {
		// Same pattern for management code 4.
		String strKaiCode = Util.avoidNull(conditionMap.get("KAICODE"));
		String strManagementCode4 = Util.avoidNull(conditionMap.get("MANAGEMENTCODE4"));
		return knr4Dao.getKNR4_MSTByKaicodeKnrcode4(strKaiCode, strManagementCode4);
	}

	/**
	 * ΗT
	 * 
	 * @param conditionMap 
	 * @return KNR5_MST
	 */
	@Override
	public KNR5_MST findManagementCode5Name(Map conditionMap) {
		// Same pattern for management code 5.
		String strKaiCode = Util.avoidNull(conditionMap.get("KAICODE"));
		String strManagementCode5 = Util.avoidNull(conditionMap.get("MANAGEMENTCODE5"));
		return knr5Dao.getKNR5_MSTByKaicodeKnrcode5(strKaiCode, strManagementCode5);
	}

	/**
	 * ΗU
	 * 
	 * @param conditionMap
	 * @return KNR6_MST
	 */
	@Override
	public KNR6_MST findManagementCode6Name(Map conditionMap) {
		// Same pattern for management code 6.
		String strKaiCode = Util.avoidNull(conditionMap.get("KAICODE"));
		String strManagementCode6 = Util.avoidNull(conditionMap.get("MANAGEMENTCODE6"));
		return knr6Dao.getKNR6_MSTByKaicodeKnrcode6(strKaiCode, strManagementCode6);
	}

	/**
	 * ’θΞϊΫΪΜ
	 * 
	 * @param conditonMap
	 * @return End
	 */
	@Override
	public int findCountSwkKmkCode(Map conditonMap) {
		// This method reads the underscored keys KAI_CODE, SLIP_NUMBER and ITEM_CODE, not the
		// KAICODE style used elsewhere, so callers must fill those keys.
		String strKaiCode = Util.avoidNull(conditonMap.get("KAI_CODE"));
		String strSlipNumber = Util.avoidNull(conditonMap.get("SLIP_NUMBER"));
		String strItemCode = Util.avoidNull(conditonMap.get("ITEM_CODE"));

		return swkdtlDao.getCountSwkKmkCode(strKaiCode, strSlipNumber, strItemCode);
	}

	/**
	 * ρ`Ξ`ίιΜ
	 * 
	 * @param conditonMap
	 * @return End
	 */
	@Override
	public int findCountSwkDenNo(Map conditonMap) {
		// Also reads underscored keys; SWK_DEN_SYU and SWK_UPD_KBN are passed through as strings
		// to the header count.
		String strKaiCode = Util.avoidNull(conditonMap.get("KAI_CODE"));
		String strSlipNumber = Util.avoidNull(conditonMap.get("SLIP_NUMBER"));
		String strSwkDenSyu = Util.avoidNull(conditonMap.get("SWK_DEN_SYU"));
		String strSwkUpdKbn = Util.avoidNull(conditonMap.get("SWK_UPD_KBN"));

		return glsDao.countGlSwkHdr(strKaiCode, strSwkDenSyu, strSwkUpdKbn, strSlipNumber);
	}

	/**
	 * fΰ³ΆΞΚΉζp^[}bv
	 */
	@Override
	public List find(Map conditonMap) throws TException,ParseException {

		List lstData = null;
		// A direct cast, so a non-String SLIPNUMBER value throws ClassCastException before any
		// lock work.
		String strSlipNumber = (String) conditonMap.get("SLIPNUMBER");

		// R[hbN{^±»θ
		BizUtil.isCodeLockOff((String) conditonMap.get("KAICODE"), (String) conditonMap.get("USERID"));

		//[R[hbNDB`F""
		String itemCode = (String) conditonMap.get("ITEMCODE");
		// The lock is only attempted when an item code is given; an empty item code goes straight
		// to the search with no lock check.
		if (!Util.isNullOrEmpty(itemCode)) {
			//[R[hs[R[hbN`F
			boolean haitaRet = BizUtil.isCodeLockOn((String) conditonMap.get("KAICODE"), SHORI_KBN, itemCode, "0",
				(String) conditonMap.get("USERID"), PRG_ID);
			// A failed lock ends the call with TException code W00023 before any query runs, so no
			// list is returned.
			if (!haitaRet) {
				// Raised only by the failed lock check above.
				throw new TException("W00023");
			}
		}
		// `εARV
		if (Util.isNullOrEmpty(strSlipNumber)) {
			// Empty slip number: search without the slip filter.
			lstData = getBSCalculationErasingInputLogicEntity(conditonMap);
		} else {
			// Slip number present: the slip-number search; both paths can throw ParseException
			// from the date parse.
			lstData = getBSCalculationErasingInputLogicSlipNumberEntity(conditonMap);
		}
		// Returns the DAO list as is.
		return lstData;
	}
	
	

/**
 * ――Μdelete
 * @param conditionMap  
 */
	@Override
	public void delete(Map conditionMap) {

		// Keys are read through Util.avoidNull, so missing values become default strings, not
		// nulls.
		String strKaiCode = Util.avoidNull(conditionMap.get("KAICODE"));
		String strSlipNumber = Util.avoidNull(conditionMap.get("SLIPNUMBER"));
		String strUserId = Util.avoidNull(conditionMap.get("USERID"));
		//`ε
		swkdtlDao.updateSwkDtlEntity(strKaiCode, strSlipNumber, strUserId, Util.getCurrentDate());

		//`ε
		glsDao.deleteGlSwkHdrEntity(strKaiCode, strSlipNumber);

		// The detail-row update runs first, then the header delete, then this delete; the settle
		// methods run the two deletes before that update instead.
		swkdtlDao.deleteSwkDtlEntity(strKaiCode, strSlipNumber);

	}
	
/**
 * ΄³
 * @param conditionMap
 * @throws Exception 
 * 
 */
	@Override
	public void dsettle(Map<String, Object> conditionMap) throws Exception {

		// Date Object
		Date nowDate = Util.getCurrentDate();

		// (1)ζΎ
		String strKaiCode = Util.avoidNull(conditionMap.get("KAICODE"));
		// A non-empty SLIPNUMBER means an existing slip is rebuilt under the same number; empty
		// means a new number is issued below.
		String strSlipNumber = Util.avoidNull(conditionMap.get("SLIPNUMBER"));
		// The user ID is written to the header and, through the map, to every inserted detail row.
		String strUserId = Util.avoidNull(conditionMap.get("USERID"));
		// Stay empty when no user master row is found, and are then written to the header as empty
		// codes.
		String strUserCompanyCode = "";
		String strEmpCode = "";
		// Reuses the public lookup so the header gets the user's department and employee codes.
		USR_MST usrmstEntity = getSessionMessage(strKaiCode, strUserId);
		if (usrmstEntity != null) {
			strUserCompanyCode = usrmstEntity.getDEP_CODE();
			strEmpCode = usrmstEntity.getEMP_CODE();
		}
		//Jsζό
		Calendar cal = Calendar.getInstance();
		cal.setTime(nowDate);
		// The new slip date comes from BizUtil.getCloseDateForAccountStage with stage 1, not from
		// the current date; it is dated to that closing date and put in the map as NEW_DEN_DATE
		// for the detail methods.
		Date objDenDate = DateUtil.toYMDDate(BizUtil.getCloseDateForAccountStage(1, strKaiCode));
		conditionMap.put("NEW_DEN_DATE", objDenDate);

		// ρNEimo[W΄³j
		String lstDenDateDetail = (Util.avoidNull(conditionMap.get("DETAIL_DEN_DATE")));
		// The three DETAIL_ values are parallel lists joined by SPLIT_FLAG; entry j of each names
		// one source detail row.
		String lstDenNo = (Util.avoidNull(conditionMap.get("DETAIL_DEN_NO")));
		String lstGyoNo = (Util.avoidNull(conditionMap.get("DETAIL_GYO_NO")));
		    //Dfp
		String strRightDifference = (Util.avoidNull(conditionMap.get("NUM_RIGHT_DIFFERENCE")));
		// Stay null only if the null check below fails, in which case no rows are copied.
		String[] strsDenDateDetai = (String[]) null;
		String[] strsDenNo = (String[]) null;
		String[] strsGyoNo = (String[]) null;
		//v
		String strSwkTek = Util.avoidNull(conditionMap.get("SWK_TEK"));

		// Java split on "A/B/C" gives three entries; the date, number and line lists must split to
		// the same count, since updateSwkDtl4KESI indexes all three with one counter.
		if (lstDenDateDetail != null) {
			strsDenDateDetai = lstDenDateDetail.split(SPLIT_FLAG);
			strsDenNo = lstDenNo.split(SPLIT_FLAG);
			strsGyoNo = lstGyoNo.split(SPLIT_FLAG);
		}
		// The map values are replaced in place with String arrays; updateSwkDtl4KESI and
		// insertSwkDtl4KARESE cast them back, so they must not be called before this step.
		conditionMap.put("DETAIL_DEN_DATE", strsDenDateDetai);
		conditionMap.put("DEN_DATE", objDenDate);
		conditionMap.put("DETAIL_DEN_NO", strsDenNo);
		conditionMap.put("DETAIL_GYO_NO", strsGyoNo);
		// Written back so the helpers read the normalised user ID.
		conditionMap.put("USERID", strUserId);
		// R[h
		conditionMap.put("KAI_CODE", strKaiCode);

		//(2)`εζ¬μ¬
		Date inpDate = null;
		Date updDate = null;
		int updCount = 0;
		// For an existing slip, the old header's input date is kept and its update count raised by
		// one, e.g. a stored count of 2 becomes 3; if no header is found, the input date stays
		// null and the count stays 0.
		if (!Util.isNullOrEmpty(strSlipNumber)) {
			// OsVK
			GL_SWK_HDR nowHdr = glSwkHdrDao.getGL_SWK_HDRByKaicodeSwkdenno(strKaiCode, strSlipNumber);
			// Guards against a missing header; the delete calls below still run.
			if (nowHdr != null) {
				inpDate = nowHdr.getINP_DATE();
				updCount = nowHdr.getSWK_UPD_CNT().intValue() + 1;
			}
			// Only a rebuild records an update date; a new slip keeps it null.
			updDate = nowDate;

			// The old header and detail rows are removed before the new ones are inserted under
			// the same number, so the inserts do not clash with them.
			glsDao.deleteGlSwkHdrEntity(strKaiCode, strSlipNumber);

			swkdtlDao.deleteSwkDtlEntity(strKaiCode, strSlipNumber);

			// Runs the update keyed on this slip number and user, stamped with nowDate.
			swkdtlDao.updateSwkDtlEntity(strKaiCode, strSlipNumber, strUserId, nowDate);

		} else {
			// A new slip gets the current time as its input date, with update count 0.
			inpDate = nowDate;
			// `εΆ¬₯΅#"000000"
			strSlipNumber = BizUtil.getSlipNo(strKaiCode, strUserId, strUserCompanyCode, "GL", DateUtil
				.toYMDHMSString(objDenDate), 1);
		}

		// The detail helpers read the slip number from this key, so it must be set before they
		// run.
		conditionMap.put("NEW_DEN_NO", strSlipNumber);

		//Τv
		Date dateSys = Util.getCurrentDate();
		//`εf[^Ζ€
		/**`ε**/
		GL_SWK_HDR bean = new GL_SWK_HDR();
		//R[h
		bean.setKAI_CODE(strKaiCode);
		//`ε
		bean.setSWK_DEN_DATE(objDenDate);
		//`εΤ
		bean.setSWK_DEN_NO(strSlipNumber);
		//f[^ζͺ(13FBSdeΏΫκΝ)
		bean.setSWK_DATA_KBN("13");
		//κ
		bean.setSWK_UKE_DEP_CODE(strUserCompanyCode);
		//v
		bean.setSWK_TEK(strSwkTek);
		//σXζͺi3FΧΝjAΜΨAνΨ΅ήΉ
		bean.setSWK_UPD_KBN(3);
		//μ¬υΊΆR[h
		bean.setSWK_SYO_EMP_CODE(strEmpCode);
		//μ¬ϊ
		bean.setSWK_SYO_DATE(dateSys);
		//μ¬ΛΆϊ
		bean.setSWK_IRAI_EMP_CODE(strEmpCode);
		//κΛΊΆR[h
		bean.setSWK_IRAI_DEP_CODE(strUserCompanyCode);
		//¨υ
		bean.setSWK_IRAI_DATE(dateSys);
		//μͺ0(0ΜΨPΧΝjAgpΠ³Α»
		bean.setSWK_SHR_KBN(0);
		//INksζ@0(0FUΡGΣΞijAΎΤ
		bean.setSWK_KSN_KBN(0);
		//o^ϊ
		bean.setINP_DATE(inpDate);
		//XVϊ
		bean.setUPD_DATE(updDate);
		//vOID
		bean.setPRG_ID((Util.avoidNull(conditionMap.get("PRG_ID"))));
		//[UID
		bean.setUSR_ID(strUserId);
		//logVXegif"GL"j
		bean.setSWK_SYS_KBN("GL");
		//wρFBSGRVC
		bean.setSWK_DEN_SYU(DEN_SYU_CODE);
		//XV
		bean.setSWK_UPD_CNT(updCount);
		//t­
		bean.setSWK_TUKE_KBN(0);

		//`εf[^
		glSwkHdrDao.insert(bean);

		// (3)ΎζΎ
		updateSwkDtl4KESI(conditionMap);

		// (4)ΎdΫζΎ
		if (!isStrZero(strRightDifference)) {

			// Runs only when isStrZero says the difference is not exactly zero; the line number it
			// uses assumes updateSwkDtl4KESI has already numbered the copied rows.
			insertSwkDtl4KARESE(conditionMap);
		}

		// Runs after every insert so that the per-side row counts cover the whole new slip.
		updateAiteKMK(strKaiCode, objDenDate, strSlipNumber);
	}
	/**
	 * 
	 * strsZeroNα>0ΜΨtrue,α<0ΜΨfalse
	 * 
	 * @param str
	 * @return boolean
	 */
	private boolean isStrZero(String str) {
		// Any string that parses to zero counts as zero: "0", "0.00" and "-0" return true, while
		// "12.5", an empty string or non-numeric text return false.
		double val = 0;

		try {
			// 0.0δr ΓbN
			val = Double.parseDouble(str);
			// -0.0 compares equal to 0f, so a negative zero still counts as zero.
			if (0f != val) {
				return false;
			}
			return true;

		} catch (Exception ex) {
			// A parse failure is reported as "not zero", so the caller goes on to
			// insertSwkDtl4KARESE with that value.
			return false;
		}
	}

 /**
	 * Ύ
	 * 
	 * @param conditionMap
	 * @throws ParseException
	 */
	protected void insertSwkDtl4KARESE(Map<String, Object> conditionMap) throws ParseException {
		
		// Reads KAICODE, while updateSwkDtl4KESI reads KAI_CODE; the settle methods fill both.
		String strKaiCode = Util.avoidNull(conditionMap.get("KAICODE"));
		// NEW_DEN_DATE must hold a Date placed by the settle method; the DETAIL_DEN_DATE array is
		// read below only for its length.
		Date objDenDate = (Date) conditionMap.get("NEW_DEN_DATE");
		// ορNίιo[W΄³j
		String[] strsDenDate = (String[]) conditionMap.get("DETAIL_DEN_DATE");

		/**Ύ**/
		SWK_DTL entity = new SWK_DTL();

		//R[h
		entity.setKAI_CODE(strKaiCode);
		//`ε
		entity.setSWK_DEN_DATE(objDenDate);
		//`εΤ
		entity.setSWK_DEN_NO((String) conditionMap.get("NEW_DEN_NO"));
		//sΤ
		entity.setSWK_GYO_NO(strsDenDate.length + 1);
		//ΎNx
		String ymd = DateUtil.toYMDString(objDenDate);
		// Fiscal year and month come from the new slip date, not from today's date.
		int fiscalYear = BizUtil.getFiscalYear(ymd, strKaiCode);
		int fiscalMonth = BizUtil.getFiscalMonth(ymd, strKaiCode);
		entity.setSWK_NENDO(fiscalYear);
		//ΎΫx
		entity.setSWK_TUKIDO(fiscalMonth);
		// The balancing line's own fields are filled here; it copies nothing from a source row.
		entity.setSWK_SEI_NO(null);
		
		// Sign of the difference picks the side: "1500" gives flag 0, "-1500" or "0.5" minus gives
		// flag 1, e.g. "-1500" becomes flag 1 with amount 1500 after the strip below.
		if (Double.parseDouble(conditionMap.get("NUM_RIGHT_DIFFERENCE").toString()) > 0.0) {
			//ίζͺ
			entity.setSWK_DC_KBN(0);
		} else {
			//ίζͺ
			entity.setSWK_DC_KBN(1);
		}
		
		// Removes every minus sign and writes the result back into the map, so later reads of
		// NUM_RIGHT_DIFFERENCE here see the absolute value and the stored amounts are never
		// negative.
		conditionMap.put("NUM_RIGHT_DIFFERENCE", conditionMap.get("NUM_RIGHT_DIFFERENCE").toString().replace("-", ""));
		
		// The account codes come from the SWK_KMK_MST row found by company and count key; if none
		// is found, they stay unset on the inserted line.
		SWK_KMK_MST skmmstEntity = null;
		// True for flag 0 (positive difference), which picks count key 4; otherwise key 5.
		boolean usable = entity.getSWK_DC_KBN() == 0;
		/**
		 * <ίζͺF0(li)ζΎ>
		 * <1.ERZqΉζΙ}X^@««${tieia}ΚΙζΎ>
		 * 4(ERZiΜO:O\AΝήjζΎ
		 * ζΎούφ©iSWK_KMK_CODEjF³
		 */
		if (usable) {
			// Positive difference: account, sub-account, breakdown and department codes from the
			// count-key-4 row.
			skmmstEntity = skmDao.getSWK_KMK_MSTByKaicodeKmkcnt(conditionMap.get("KAICODE").toString(), 4);
			// A missing master row leaves the codes unset, and the line is still inserted.
			if (skmmstEntity != null) {
				//ΘΪR[h
				entity.setSWK_KMK_CODE(skmmstEntity.getKMK_CODE());
				// The sub-account code is copied together with the account code.
				entity.setSWK_HKM_CODE(skmmstEntity.getHKM_CODE());
				//ήΪ
				entity.setSWK_UKM_CODE(skmmstEntity.getUKM_CODE());
				//θκs[R[h
				entity.setSWK_DEP_CODE(skmmstEntity.getDEP_CODE());
			}
		} else {
			// Non-positive difference: the same four codes from the count-key-5 row.
			skmmstEntity = skmDao.getSWK_KMK_MSTByKaicodeKmkcnt(conditionMap.get("KAICODE").toString(), 5);
			// Same null handling as the positive branch.
			if (skmmstEntity != null) {
				//ΘΪR[h
				entity.setSWK_KMK_CODE(skmmstEntity.getKMK_CODE());
				// Sub-account code, as above.
				entity.setSWK_HKM_CODE(skmmstEntity.getHKM_CODE());
				//ήΪ
				entity.setSWK_UKM_CODE(skmmstEntity.getUKM_CODE());
				//θκs[R[h
				entity.setSWK_DEP_CODE(skmmstEntity.getDEP_CODE());
			}
		}
		//ΑζͺeFζͺΜΑΘ
		entity.setSWK_ZEI_KBN(2);
		//ο~z
		entity.setSWK_KIN(BigDecimal.valueOf(Double
			.parseDouble(conditionMap.get("NUM_RIGHT_DIFFERENCE").toString())));
		//ΑζΎζ
		entity.setSWK_ZEI_KIN(BigDecimal.valueOf(0));
		//Α»£s[R[h
		entity.setSWK_ZEI_CODE(null);
		//Α»¦
		entity.setSWK_ZEI_RATE(new BigDecimal(0));
		//sv
		entity.setSWK_GYO_TEK_CODE(null);
		// The line text comes from SWK_GYO_TEK, while the header and copied rows use SWK_TEK.
		entity.setSWK_GYO_TEK((String) conditionMap.get("SWK_GYO_TEK"));
		//vitilϊvj
		entity.setSWK_TRI_CODE(null);
		//]ΊΆR[h
		entity.setSWK_EMP_CODE(null);
		//Η
		entity.setSWK_KNR_CODE_1(null);
		// All management codes and HM fields are cleared, since this line has no source row to
		// inherit them from.
		entity.setSWK_KNR_CODE_2(null);
		entity.setSWK_KNR_CODE_3(null);
		entity.setSWK_KNR_CODE_4(null);
		entity.setSWK_KNR_CODE_5(null);
		entity.setSWK_KNR_CODE_6(null);
		entity.setSWK_HM_1(null);
		entity.setSWK_HM_2(null);
		entity.setSWK_HM_3(null);
		//«φͺ
		entity.setSWK_AUTO_KBN(0);
		//f[^ζͺ
		entity.setSWK_DATA_KBN("13");
		//σXζͺ
		entity.setSWK_UPD_KBN(3);
		//INksζ@
		entity.setSWK_KSN_KBN(0);
		//ΎΧΝ½(ΘΪR[h)
		entity.setSWK_AT_KMK_CODE(null);
		//Ύ(
		entity.setSWK_AT_HKM_CODE(null);
		//Ιήx܂΄g³A1ΜζgpΖμ
		entity.setSWK_AT_UKM_CODE(null);
		//Ιήx܂΄g³A1ΜζgpΖμ
		entity.setSWK_AT_DEP_CODE(null);
		//o^ϊ
		entity.setINP_DATE(Util.getCurrentDate());
		//XVϊ
		entity.setUPD_DATE(null);
		//vOID
		entity.setPRG_ID(PRG_ID);
		//UID
		entity.setUSR_ID(Util.avoidNull(conditionMap.get("USERID")));
		//ΎζͺзаR[h
		entity.setSWK_K_KAI_CODE(Util.avoidNull(conditionMap.get("KAICODE")));

		// Currency comes from the company master, with rate 1, so the input amount below equals
		// the base amount.
		CMP_MST cmpmstEntity = cmpDao.getCMP_MST_ByKaicode(Util.avoidNull(conditionMap.get("KAICODE")));
		//ΏΫeF[u¨eβΰζζ`
		entity.setSWK_CUR_CODE(Util.avoidNull(cmpmstEntity.getCUR_CODE()));
		//[g
		entity.setSWK_CUR_RATE(BigDecimal.valueOf(1));
		//ΏΫ×Ώ~z
		entity.setSWK_IN_KIN(BigDecimal.valueOf(Double.parseDouble(
			conditionMap.get("NUM_RIGHT_DIFFERENCE").toString())));
		//t­
		entity.setSWK_TUKE_KBN(0);
		//ΏΫ×Ώΐζ
		entity.setSWK_IN_ZEI_KIN(BigDecimal.valueOf(0));
		//Ύζͺ(2:Ύς)
		entity.setSWK_KESI_KBN(2);
		//Ύϊ
		entity.setSWK_KESI_DATE(null);
		//ΎD
		entity.setSWK_KESI_DEN_NO(null);
		//ϊ
		entity.setSWK_SOUSAI_DATE(null);
		///ampD
		entity.setSWK_SOUSAI_DEN_NO(null);
		//ϊ
		entity.setHAS_DATE(null);
		//`SGRVC
		entity.setDEN_SYU_CODE(DEN_SYU_CODE);

		//Ύf[^
		sdlDao.insert(entity);

	}

	/**
	 * Ύζ
	 * 
	 * @param conditionMap
	 * @throws Exception
	 */
	protected void updateSwkDtl4KESI(Map conditionMap) throws Exception {
		// These casts expect the String arrays that the settle methods put in place; calling this
		// with the original joined strings would throw ClassCastException.
		String[] strsDenDate = (String[]) conditionMap.get("DETAIL_DEN_DATE");
		String[] strsDenNo = (String[]) conditionMap.get("DETAIL_DEN_NO");
		String[] strsGyoNo = (String[]) conditionMap.get("DETAIL_GYO_NO");
		// Reads KAI_CODE, which the settle methods copy from KAICODE for this method.
		String strKaiCode = Util.avoidNull(conditionMap.get("KAI_CODE"));
		String strUserId = Util.avoidNull(conditionMap.get("USERID"));

		// Each source row is fetched once in each pass, so every row is read twice.
		SWK_DTL swkdtlEntity = null;
		// Running line number for the new slip, shared by both passes and starting at 1.
		int i = 1;

		// Null or empty arrays skip all copying, so the new slip then holds only the header and
		// maybe the difference line.
		if ((strsDenDate != null) && (strsDenDate.length > 0)) {
			// ί
			for (int j = 0; j < strsDenDate.length; j++) {

				// Rows are looked up by company, date, slip number and line number taken from the
				// same index of the three arrays.
				swkdtlEntity = swkdtlDao.getSwkDtlInfoByKaiCodeSwkDenDateSwkDenNoSwkGyoNo(strKaiCode, DateUtil
					.toYMDDate(strsDenDate[j]), strsDenNo[j], strsGyoNo[j]);
				// ERVΜίζFΜ΄³NόΜίζͺΎΨ
				if (swkdtlEntity.getSWK_DC_KBN() == 1) {
					// Passes the line number through the map, because insertKeshikomiZumi reads
					// NUMBER, not a parameter.
					conditionMap.put("NUMBER", i);
					// The line-number string is parsed to int here and turned back into a string
					// inside insertKeshikomiZumi for its lookup.
					insertKeshikomiZumi(strKaiCode, DateUtil.toYMDDate(strsDenDate[j]), strsDenNo[j], Integer
						.parseInt(strsGyoNo[j]), conditionMap);

					// sCAgpΠ³όΥρ{^]INKν-L`tOXV0mF
					swkdtlDao.updateSwkDtlconfirmEntity(strKaiCode, strsDenNo[j], strsGyoNo[j], (String) conditionMap
						.get("NEW_DEN_NO"), (Date) conditionMap.get("NEW_DEN_DATE"), strUserId);
					// ₯΅
					i++;
				}
			}
			// ρ
			for (int j = 0; j < strsDenDate.length; j++) {

				swkdtlEntity = swkdtlDao.getSwkDtlInfoByKaiCodeSwkDenDateSwkDenNoSwkGyoNo(strKaiCode, DateUtil
					.toYMDDate(strsDenDate[j]), strsDenNo[j], strsGyoNo[j]);
				// ERVΜίζFΜ΄³NόΜίζͺΎΨ
				if (swkdtlEntity.getSWK_DC_KBN() == 0) {
					// Continues the shared counter, so second-pass lines follow the first-pass
					// lines without gaps.
					conditionMap.put("NUMBER", i);
					insertKeshikomiZumi(strKaiCode, DateUtil.toYMDDate(strsDenDate[j]), strsDenNo[j], Integer
						.parseInt(strsGyoNo[j]), conditionMap);

					// sCAgpΠ³όΥρ{^]INKν-L`tOXV0mF
					swkdtlDao.updateSwkDtlconfirmEntity(strKaiCode, strsDenNo[j], strsGyoNo[j], (String) conditionMap
						.get("NEW_DEN_NO"), (Date) conditionMap.get("NEW_DEN_DATE"), strUserId);

					// Rows with a flag other than 0 or 1 are copied in neither pass, and then the
					// difference line number (array length + 1) leaves a gap.
					i++;
				}
			}
		}
	}

	/**
	 * Ύζd
	 * 
	 * @param kaiCode
	 * @param orgDenDate
	 * @param orgDenNo
	 * @param orgGyoNo
	 * @param conditionMap
	 * @throws Exception
	 */
	protected void insertKeshikomiZumi(String kaiCode, Date orgDenDate, String orgDenNo, int orgGyoNo,
		Map conditionMap) throws Exception {

		//Jsζό
		SWK_DTL entity = swkdtlDao.getSwkDtlInfoByKaiCodeSwkDenDateSwkDenNoSwkGyoNo(kaiCode, orgDenDate, orgDenNo,
			Integer.toString(orgGyoNo));

		//R[h
		entity.setKAI_CODE(kaiCode);
		//`εΤ
		entity.setSWK_DEN_NO(Util.avoidNull(conditionMap.get("NEW_DEN_NO")));
		//`ε
		entity.setSWK_DEN_DATE((Date) conditionMap.get("NEW_DEN_DATE"));
		//sΤ
		entity.setSWK_GYO_NO((Integer) conditionMap.get("NUMBER"));
		//ΎNx
		String ymd = DateUtil.toYMDString((Date) conditionMap.get("NEW_DEN_DATE"));
		// Fiscal period is computed again from the new slip date, replacing the source row's
		// period.
		int fiscalYear = BizUtil.getFiscalYear(ymd, kaiCode);
		// Same source as the year: the new date and company code.
		int fiscalMonth = BizUtil.getFiscalMonth(ymd, kaiCode);
		// The copied row keeps the source's account, amounts and management codes; only the fields
		// set here change.
		entity.setSWK_NENDO(fiscalYear);
		//ΎΫx
		entity.setSWK_TUKIDO(fiscalMonth);
		//ίζͺi00ijάι0FBBK11Fύάιj
		entity.setSWK_DC_KBN(entity.getSWK_DC_KBN() == 0 ? 1 : 0);
		//sv
		entity.setSWK_GYO_TEK_CODE(null);
		// The copied row's line text takes the header text SWK_TEK, replacing the source row's
		// text.
		entity.setSWK_GYO_TEK(Util.avoidNull(conditionMap.get("SWK_TEK")));
		//f[^ζͺ
		entity.setSWK_DATA_KBN("13");
		//σXζͺi3FΧΝjAΜΨAνΨ΅ήΉ
		entity.setSWK_UPD_KBN(3);
		//ΎΧΝ½(ΘΪR[h)
		entity.setSWK_AT_KMK_CODE(null);
		//Ύ(
		entity.setSWK_AT_HKM_CODE(null);
		//Ιήx܂΄Aήx܂΄s̼
		entity.setSWK_AT_UKM_CODE(null);
		//Ιήx܂΄Aήx܂΄s[R[h
		entity.setSWK_AT_DEP_CODE(null);
		//o^ϊ
		entity.setINP_DATE(Util.getCurrentDate());
		//XVϊ
		entity.setUPD_DATE(null);
		//vOID
		entity.setPRG_ID(PRG_ID);
		//UID
		entity.setUSR_ID(Util.avoidNull(conditionMap.get("USERID")));
		//ΎζͺirlnCvL[ΙζΎζζͺ
		entity.setSWK_KESI_KBN(2);
		//Ύϊ
		entity.setSWK_KESI_DATE(null);
		//ΎD
		entity.setSWK_KESI_DEN_NO(null);
		//ϊ
		entity.setSWK_SOUSAI_DATE(null);
		///ampD
		entity.setSWK_SOUSAI_DEN_NO(null);
		//ϊ
		entity.setHAS_DATE(null);
		//`SGRVC
		entity.setDEN_SYU_CODE(DEN_SYU_CODE);

		//Ύf[^
		sdlDao.insert(entity);
	}
	
	/**
	 * ΑΟΜ
	 * 
	 * @param strKaiCode
	 * @param denDate
	 * @param strDenNo
	 */
	protected void updateAiteKMK(String strKaiCode, Date denDate, String strDenNo) {

		// `ε№ͺ(2~)AόACύAί
		
		int countKari = swkdtlDao.countByDenNoAndDC(strKaiCode, denDate, strDenNo, 0);
		// Both sides are counted on the new slip, so this must run after every insert for that
		// slip.
		int countKashi = swkdtlDao.countByDenNoAndDC(strKaiCode, denDate, strDenNo, 1);
		
		// When neither side has exactly one row, no counterpart is clear and nothing is updated;
		// e.g. 2 debit and 3 credit rows return here.
		if (countKari != 1 && countKashi != 1) {
		    // Early exit leaves every counterpart code as inserted, which is null on the rows this
		    // class writes.
		    return;
		}
		
		// One debit row: its codes become the counterpart on every credit row, e.g. 1 debit and 3
		// credits fill all 3 credits and leave the debit unchanged.
		if (countKari == 1) {
		    // Fetches that single debit row to read its codes.
		    SWK_DTL entity = swkdtlDao.getByDC(strKaiCode, denDate, strDenNo, 0);
		    // If the fetch finds nothing, the credit rows are left as they are.
		    if (entity != null) {
			// Writes to rows flagged 1, the opposite side of the row just read.
			swkdtlDao.updateAtKmkByDC(strKaiCode, denDate, strDenNo, 1, entity.getSWK_KMK_CODE(), entity
				.getSWK_HKM_CODE(), entity.getSWK_UKM_CODE(), entity.getSWK_DEP_CODE());
		    }
		}
		
		// Checked separately, so a slip with exactly one row on each side gets both sides filled.
		if (countKashi == 1) {
		    // Fetches that single credit row.
		    SWK_DTL entity = swkdtlDao.getByDC(strKaiCode, denDate, strDenNo, 1);
		    // Same null guard as the debit side.
		    if (entity != null) {
			// Writes the credit row's codes onto the rows flagged 0.
			swkdtlDao.updateAtKmkByDC(strKaiCode, denDate, strDenNo, 0, entity.getSWK_KMK_CODE(), entity
				.getSWK_HKM_CODE(), entity.getSWK_UKM_CODE(), entity.getSWK_DEP_CODE());
		    }
		}
	}

	/**
	 * σdf[^Ξ`
	 */
	@Override
	public void dataSettle(Map<String, Object> conditionMap) throws Exception {
		// Repeats dsettle step by step; the only added step is the deleteSwkDtlByDenNo call before
		// updateAiteKMK.
		Date nowDate = Util.getCurrentDate();
		// Same map keys as dsettle: KAICODE, SLIPNUMBER and USERID.
		String strKaiCode = Util.avoidNull(conditionMap.get("KAICODE"));
		// Non-empty means rebuild under the same number, empty means a new number.
		String strSlipNumber = Util.avoidNull(conditionMap.get("SLIPNUMBER"));
		// The user ID is written to the header and to each inserted detail row.
		String strUserId = Util.avoidNull(conditionMap.get("USERID"));
		// Stay empty when no user master row exists.
		String strUserCompanyCode = "";
		String strEmpCode = "";
		// Gives the department and employee codes for the header.
		USR_MST usrmstEntity = getSessionMessage(strKaiCode, strUserId);
		if (usrmstEntity != null) {
			strUserCompanyCode = usrmstEntity.getDEP_CODE();
			strEmpCode = usrmstEntity.getEMP_CODE();
		}
		//Jsζό
		Calendar cal = Calendar.getInstance();
		cal.setTime(nowDate);
		// The slip is dated to the closing date from BizUtil.getCloseDateForAccountStage with
		// stage 1.
		Date objDenDate = DateUtil.toYMDDate(BizUtil.getCloseDateForAccountStage(1, strKaiCode));
		// Helpers read the new date from NEW_DEN_DATE.
		conditionMap.put("NEW_DEN_DATE", objDenDate);
		// Joined source-row keys, split below with SPLIT_FLAG.
		String lstDenDateDetail = (Util.avoidNull(conditionMap.get("DETAIL_DEN_DATE")));
		// Slip numbers for the source rows, parallel to the dates.
		String lstDenNo = (Util.avoidNull(conditionMap.get("DETAIL_DEN_NO")));
		// Line numbers for the source rows, parallel to the dates.
		String lstGyoNo = (Util.avoidNull(conditionMap.get("DETAIL_GYO_NO")));
		// Captured before insertSwkDtl4KARESE strips the sign in the map.
		String strRightDifference = (Util.avoidNull(conditionMap.get("NUM_RIGHT_DIFFERENCE")));
		// Filled by the split below.
		String[] strsDenDateDetai = (String[]) null;
		// Filled by the split below.
		String[] strsDenNo = (String[]) null;
		// Filled by the split below.
		String[] strsGyoNo = (String[]) null;
		// Header text, also used as the copied rows' line text.
		String strSwkTek = Util.avoidNull(conditionMap.get("SWK_TEK"));
		// Splitting gives parallel arrays that must have equal lengths.
		if (lstDenDateDetail != null) {
			// Dates of the source rows.
			strsDenDateDetai = lstDenDateDetail.split(SPLIT_FLAG);
			// Slip numbers of the source rows.
			strsDenNo = lstDenNo.split(SPLIT_FLAG);
			// Line numbers of the source rows.
			strsGyoNo = lstGyoNo.split(SPLIT_FLAG);
		}
		// Replaced with arrays in place; the helpers cast these values.
		conditionMap.put("DETAIL_DEN_DATE", strsDenDateDetai);
		// Stores the new slip date under DEN_DATE as well.
		conditionMap.put("DEN_DATE", objDenDate);
		// Array form for updateSwkDtl4KESI.
		conditionMap.put("DETAIL_DEN_NO", strsDenNo);
		// Array form for updateSwkDtl4KESI.
		conditionMap.put("DETAIL_GYO_NO", strsGyoNo);
		// Normalised user ID for the helpers.
		conditionMap.put("USERID", strUserId);
		// updateSwkDtl4KESI reads KAI_CODE, not KAICODE.
		conditionMap.put("KAI_CODE", strKaiCode);
		//(2)`εζ¬μ¬
		Date inpDate = null;
		// Set only when rebuilding an existing slip.
		Date updDate = null;
		// Old count + 1 on rebuild, 0 for a new slip or a missing header.
		int updCount = 0;
		// Rebuild branch: keep the old input date, bump the count, and clear the old rows.
		if (!Util.isNullOrEmpty(strSlipNumber)) {
			// OsVK
			GL_SWK_HDR nowHdr = glSwkHdrDao.getGL_SWK_HDRByKaicodeSwkdenno(strKaiCode, strSlipNumber);
			// Missing header: input date stays null and count stays 0.
			if (nowHdr != null) {
				// Keeps the original input date across rebuilds.
				inpDate = nowHdr.getINP_DATE();
				// e.g. a stored count of 4 gives 5.
				updCount = nowHdr.getSWK_UPD_CNT().intValue() + 1;
			}
			// Only rebuilds get an update date.
			updDate = nowDate;

			// Removes the old header before the new one is inserted under the same number.
			glsDao.deleteGlSwkHdrEntity(strKaiCode, strSlipNumber);

			// Removes the old detail rows of the slip.
			swkdtlDao.deleteSwkDtlEntity(strKaiCode, strSlipNumber);

			// Runs the update keyed on this slip and user after the deletes, as in dsettle.
			swkdtlDao.updateSwkDtlEntity(strKaiCode, strSlipNumber, strUserId, nowDate);
		} else {
			// New slip: input date now, update date null, count 0.
			inpDate = nowDate;
			// `εΆ¬₯΅#"000000"
			strSlipNumber = BizUtil.getSlipNo(strKaiCode, strUserId, strUserCompanyCode, "GL", DateUtil
				.toYMDHMSString(objDenDate), 1);
		}
		// Helpers read the slip number from NEW_DEN_NO.
		conditionMap.put("NEW_DEN_NO", strSlipNumber);
		//Τv
		Date dateSys = Util.getCurrentDate();
		//`εf[^Ζ€
		/**`ε**/
		GL_SWK_HDR bean = new GL_SWK_HDR();
		//R[h
		bean.setKAI_CODE(strKaiCode);
		//`ε
		bean.setSWK_DEN_DATE(objDenDate);
		//`εΤ
		bean.setSWK_DEN_NO(strSlipNumber);
		//f[^ζͺ(13FBSdeΏΫκΝ)
		bean.setSWK_DATA_KBN("13");
		//κ
		bean.setSWK_UKE_DEP_CODE(strUserCompanyCode);
		//v
		bean.setSWK_TEK(strSwkTek);
		//σXζͺi3FΧΝjAΜΨAνΨ΅ήΉ
		bean.setSWK_UPD_KBN(3);
		//μ¬υΊΆR[h
		bean.setSWK_SYO_EMP_CODE(strEmpCode);
		//μ¬ϊ
		bean.setSWK_SYO_DATE(dateSys);
		//μ¬ΛΆϊ
		bean.setSWK_IRAI_EMP_CODE(strEmpCode);
		//κΛΊΆR[h
		bean.setSWK_IRAI_DEP_CODE(strUserCompanyCode);
		//¨υ
		bean.setSWK_IRAI_DATE(dateSys);
		//μͺ0(0ΜΨPΧΝjAgpΠ³Α»
		bean.setSWK_SHR_KBN(0);
		//INksζ@0(0FUΡGΣΞijAΎΤ
		bean.setSWK_KSN_KBN(0);
		//o^ϊ
		bean.setINP_DATE(inpDate);
		//XVϊ
		bean.setUPD_DATE(updDate);
		//vOID
		bean.setPRG_ID((Util.avoidNull(conditionMap.get("PRG_ID"))));
		//[UID
		bean.setUSR_ID(strUserId);
		//logVXegif"GL"j
		bean.setSWK_SYS_KBN("GL");
		//wρFBSGRVC
		bean.setSWK_DEN_SYU(DEN_SYU_CODE);
		//XV
		bean.setSWK_UPD_CNT(updCount);
		//t­
		bean.setSWK_TUKE_KBN(0);
		//`εf[^
		glSwkHdrDao.insert(bean);
		// (3)ΎζΎ
		updateSwkDtl4KESI(conditionMap);
		// (4)ΎdΫζΎ
		if (!isStrZero(strRightDifference)) {
			// Called only for a difference isStrZero does not treat as zero.
			insertSwkDtl4KARESE(conditionMap);
		}
		// Runs deleteSwkDtlByDenNo on the new slip number after all detail inserts and before
		// updateAiteKMK counts the slip's rows, so whatever it removes is not counted there; this
		// call is what sets dataSettle apart from dsettle.
		sdlDao.deleteSwkDtlByDenNo(strKaiCode, strSlipNumber);
		// Fills counterpart account codes once the slip's detail rows are final.
		updateAiteKMK(strKaiCode, objDenDate, strSlipNumber);
	}
}
