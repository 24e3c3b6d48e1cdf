/*
 * Supports an offsetting clearance of journal lines. It reads company, customer, payment-terms,
 * bank, account and payment-method masters into string-keyed maps for the screen. It lists the
 * journal lines that can be offset and writes the offset slip number back onto them. It also keeps
 * per-customer edit locks in HAITA_CTL under processing kind "S": a check method throws W00239
 * when another user holds a lock, an insert method adds rows for the current user, and
 * deleteTriLock hands the user's rows to the DAO for removal. getInitData(String) must run before
 * CalculateRate, because it caches the company and currency entities in instance fields that
 * CalculateRate reads.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.slip.impl;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.common.dao.TRI_SJ_MSTDao;
import jp.co.zaltefen.trans.account.gl.dao.OffsettingClearanceHeaderDao;
import jp.co.zaltefen.trans.account.gl.dao.OffsettingClearanceInputMainDao;
import jp.co.zaltefen.trans.account.gl.dao.OffsettingClearanceInputSelectionDao;
import jp.co.zaltefen.trans.account.gl.entity.OffsettingClearanceHeaderData;
import jp.co.zaltefen.trans.account.gl.entity.OffsettingClearanceInputMainSpread;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.OffsettingClearanceLogic;
import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.AP_CBK_MSTDao;
import jp.co.zaltefen.trans.master.dao.AP_HOH_MSTDao;
import jp.co.zaltefen.trans.master.dao.BNK_MSTDao;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.CUR_MSTDao;
import jp.co.zaltefen.trans.master.dao.DEN_SYU_MSTDao;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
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
import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;
import jp.co.zaltefen.trans.master.entity.AP_HOH_MST;
import jp.co.zaltefen.trans.master.entity.BNK_MST;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.DEN_SYU_MST;
import jp.co.zaltefen.trans.master.entity.ENV_MST;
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
import jp.co.zaltefen.trans.master.entity.TRI_SJ_MST;

/**
 * ロジッククラス
 */
public class OffsettingClearanceLogicImpl implements OffsettingClearanceLogic {

    /** 会社情報 */
    private CMP_MSTDao cmpMstDao = null;

    /** 環境マスター */
    private ENV_MSTDao envMstDao = null;

    /** 取引先情報 */
    private TRI_MSTDao triDao = null;

    /** 取引先支払情報 */
    private TRI_SJ_MSTDao triSjDao = null;

    /** 伝票種別マスター */
    public DEN_SYU_MSTDao DenDao = null;

    /** 勘定科目情報 */
    public SWK_KMK_MSTDao KmkDao = null;

    /** 顧客情報 */
    public OffsettingClearanceInputSelectionDao customerDao = null;

    /** 明細情報 */
    public OffsettingClearanceInputMainDao spreadDao = null;

    /** 支払方法マスターDAO */
    public AP_HOH_MSTDao aphohMstDao = null;

    /** 支払先口座（弊社口座）DAO */
    public AP_CBK_MSTDao cbkDao = null;

    /** 銀行マスター */
    private BNK_MSTDao bnkMstDao = null;

    /** 相殺ヘッダ情報 */
    private OffsettingClearanceHeaderDao slipDao = null;

    /** 通貨マスター */
    private CUR_MSTDao curMstDao = null;

    /** 仕訳明細情報 */
    private SWK_DTLDao swkDao = null;

    /** 管理1マスター */
    private KNR1_MSTDao knr1Dao = null;

    /** 管理2マスター */
    private KNR2_MSTDao knr2Dao = null;

    /** 管理3マスター */
    private KNR3_MSTDao knr3Dao = null;

    /** 管理4マスター */
    private KNR4_MSTDao knr4Dao = null;

    /** 管理5マスター */
    private KNR5_MSTDao knr5Dao = null;

    /** 管理6マスター */
    private KNR6_MSTDao knr6Dao = null;

    /** 排他Dao */
    private HAITA_CTLDao haitaDao = null;

    /**
     * @return haitaDao
     */
    public HAITA_CTLDao getHaitaDao() {
        return haitaDao;
    }

    /**
     * @param haitaDao haitaDao
     */
    public void setHaitaDao(HAITA_CTLDao haitaDao) {
        // The lock-table DAO is used by all five lock methods and by nothing else. It is only ever
        // assigned through this setter, so it must be set before any of those methods is called.
        this.haitaDao = haitaDao;
    }

    /**
     * @return knr1Dao
     */
    public KNR1_MSTDao getKnr1Dao() {
        return knr1Dao;
    }

    /**
     * @param knr1Dao knr1Dao
     */
    public void setKnr1Dao(KNR1_MSTDao knr1Dao) {
        this.knr1Dao = knr1Dao;
    }

    /**
     * @return knr2Dao
     */
    public KNR2_MSTDao getKnr2Dao() {
        return knr2Dao;
    }

    /**
     * @param knr2Dao knr2Dao
     */
    public void setKnr2Dao(KNR2_MSTDao knr2Dao) {
        this.knr2Dao = knr2Dao;
    }

    /**
     * @return knr3Dao
     */
    public KNR3_MSTDao getKnr3Dao() {
        return knr3Dao;
    }

    /**
     * @param knr3Dao knr3Dao
     */
    public void setKnr3Dao(KNR3_MSTDao knr3Dao) {
        this.knr3Dao = knr3Dao;
    }

    /**
     * @return knr4Dao
     */
    public KNR4_MSTDao getKnr4Dao() {
        return knr4Dao;
    }

    /**
     * @param knr4Dao knr4Dao
     */
    public void setKnr4Dao(KNR4_MSTDao knr4Dao) {
        this.knr4Dao = knr4Dao;
    }

    /**
     * @return knr5Dao
     */
    public KNR5_MSTDao getKnr5Dao() {
        return knr5Dao;
    }

    /**
     * @param knr5Dao knr5Dao
     */
    public void setKnr5Dao(KNR5_MSTDao knr5Dao) {
        this.knr5Dao = knr5Dao;
    }

    /**
     * @return knr6Dao
     */
    public KNR6_MSTDao getKnr6Dao() {
        return knr6Dao;
    }

    /**
     * @param knr6Dao knr6Dao
     */
    public void setKnr6Dao(KNR6_MSTDao knr6Dao) {
        this.knr6Dao = knr6Dao;
    }

    /**
     * 環境マスターDAOを設定する。<br>
     * 
     * @param envMstDao
     */
    public void setENV_MSTDao(ENV_MSTDao envMstDao) {
        // The environment master DAO is read only by getEcxelData, for the company name, postal
        // code, address lines and phone number printed in the sheet header.
        this.envMstDao = envMstDao;
    }

    /**
     * 会社情報DAOを設定する。<br>
     * 
     * @param cmpMstDao
     */
    public void setCmpMstDao(CMP_MSTDao cmpMstDao) {
        this.cmpMstDao = cmpMstDao;
    }

    /**
     * 取引先情報DAOを設定する。<br>
     * 
     * @param triDao
     */
    public void setTRI_MSTDao(TRI_MSTDao triDao) {
        // The customer master DAO is used for single-customer lookups by code and, in the lock
        // methods, for expanding a summary code into its member customers.
        this.triDao = triDao;
    }

    /**
     * 取引先支払情報DAOを設定する。<br>
     * 
     * @param triSjDao
     */
    public void setTRI_SJ_MSTDao(TRI_SJ_MSTDao triSjDao) {
        // The payment-terms DAO is queried in two ways: by an explicit terms code (getTriSjData,
        // getPayDateAppoint and the AP branch of getHeaderData), or through getMinTriSjCode when
        // no terms code is known (getInitData and the AR branch of getHeaderData).
        this.triSjDao = triSjDao;
    }

    /**
     * 伝票種別マスターDAOを設定する。<br>
     * 
     * @param DenDao
     */
    public void setDEN_SYU_MSTDao(DEN_SYU_MSTDao DenDao) {
        // The slip-type DAO is read only by getInitData(String), which requires one slip type for
        // each of the data kinds "13", "23" and "31" under system kind "FS".
        this.DenDao = DenDao;
    }

    /**
     * 勘定科目情報DAOを設定する。<br>
     * 
     * @param KmkDao
     */
    public void setSWK_KMK_MSTDao(SWK_KMK_MSTDao KmkDao) {
        // The journal-account DAO is read only by getInitData(String), which requires account rows
        // for KMK_CNT 4, 5, 8 and 9.
        this.KmkDao = KmkDao;
    }

    /**
     * 明細情報DAOを設定する。<br>
     * 
     * @param spreadDao
     */
    public void setSpreadDao(OffsettingClearanceInputMainDao spreadDao) {
        // The detail-grid DAO backs getNonSettlementData and getSettlementData. Every query it
        // receives also gets ServerConfig.getTableSpaceName() as its last argument.
        this.spreadDao = spreadDao;
    }

    /**
     * 顧客情報DAOを設定する。<br>
     * 
     * @param customerDao
     */
    public void setCustomerDao(OffsettingClearanceInputSelectionDao customerDao) {
        // The selection DAO backs getCriantData. Like the grid DAO, it receives the configured
        // table space name with every query.
        this.customerDao = customerDao;
    }

    /**
     * 支払先口座マスターDAOを設定する。<br>
     * 
     * @param cbkDao
     */
    public void setAP_CBK_MSTDao(AP_CBK_MSTDao cbkDao) {
        // The company-account DAO is used only inside getCbkName. Every other account-name lookup
        // in this class goes through that method.
        this.cbkDao = cbkDao;
    }

    /**
     * 銀行マスターDAOを設定する。<br>
     * 
     * @param bnkMstDao
     */
    public void setBNK_MSTDao(BNK_MSTDao bnkMstDao) {
        this.bnkMstDao = bnkMstDao;
    }

    /**
     * 支払方法マスターDAOを設定する。<br>
     * 
     * @param aphohMstDao
     */
    public void setAP_HOH_MSTDao(AP_HOH_MSTDao aphohMstDao) {
        // The payment-method DAO turns a payment-method code into HOH_NAME and HOH_NAI_CODE. A
        // code it cannot find leaves both values as empty strings rather than raising an error.
        this.aphohMstDao = aphohMstDao;
    }

    /**
     * 伝票ヘッダ情報DAOを設定する。<br>
     * 
     * @param slipDao
     */
    public void setSlipDao(OffsettingClearanceHeaderDao slipDao) {
        // The header DAO is read only by getHeaderData. A missing header is not an error; it
        // leaves every header code empty.
        this.slipDao = slipDao;
    }

    /**
     * 通貨マスターDAOを設定する。<br>
     * 
     * @param curMstDao
     */
    public void setCurMstDao(CUR_MSTDao curMstDao) {
        // The currency master DAO is used twice: getInitData(String) reads the company's own
        // currency, and CalculateRate reads the currency being converted.
        this.curMstDao = curMstDao;
    }

    /**
     * 仕訳明細情報DAOを設定する。<br>
     * 
     * @param swkDao
     */
    public void setSWK_DTLDao(SWK_DTLDao swkDao) {
        // The journal-detail DAO both reads lines (getEcxelDtlData, getSwkData) and writes offset
        // results (updClearanceData, updSwkData, updSwkDenNo).
        this.swkDao = swkDao;
    }

    /**
     * 会社情報エンティティ
     */
    private CMP_MST cmpEntity = null;

    /**
     * 会社情報設定する
     * 
     * @param cmpEntity
     */
    private void setCmpMst(CMP_MST cmpEntity) {
        // This cached company entity is instance state shared across calls. It is written only by
        // getInitData(String) and read only by CalculateRate. When the company lookup fails, the
        // value from an earlier call stays in place.
        this.cmpEntity = cmpEntity;
    }

    /**
     * 会社情報取得
     * 
     * @return cmpEntity
     */
    private CMP_MST getCmpMst() {
        return cmpEntity;
    }

    /** 会社通貨情報エンティティ */
    private CUR_MST cmpCurEntity = null;

    /**
     * 会社通貨情報設定する
     * 
     * @param cmpCurEntity
     */
    private void setCmpCurMst(CUR_MST cmpCurEntity) {
        // The cached company-currency entity is set in the same step as the company entity. It is
        // passed to BizUtil.convertToBaseCurrency as the base currency.
        this.cmpCurEntity = cmpCurEntity;
    }

    /**
     * 会社通貨情報取得
     * 
     * @return cmpCurEntity
     */
    private CUR_MST getCmpCurMst() {
        return cmpCurEntity;
    }

    @Override
    public void checkTriLock(String kaiCode, String triCode, String sumKbn, String usrId) throws TException {

        // A SUM_KBN of "0" checks only the given customer code. Any other value, including null,
        // treats the code as a summary code and checks every member customer it expands to.
        if (!"0".equals(sumKbn)) {
            // The members come from the customer master by summary code. An empty list means
            // nothing is checked and the method returns normally.
            List<Object> list = triDao.getTriInfoBySumCodeKaiCode(kaiCode, triCode);
            Iterator ite = list.iterator();
            int i = 0;
            while (ite.hasNext()) {
                TRI_MST triBean = (TRI_MST) ite.next();

                // Each member is looked up under processing kind "S", the same kind that
                // setHaitaBean writes. Locks written under any other kind are never seen here.
                HAITA_CTL haitaBean = haitaDao.getHAITA_CTLByKaicodeShorikbnTricode(kaiCode, "S", triBean
                    .getTRI_CODE());
                if (!Util.isNullOrEmpty(haitaBean)) {
                    // A lock held by the calling user passes, so the check can be repeated after
                    // the user's own insertTriLock. usrId must not be null, since equals is called
                    // on it.
                    if (!usrId.equals(haitaBean.getUSR_ID())) {
                        // The first lock owned by another user stops the check. No locks are added
                        // or removed by this method.
                        throw new TException("W00239");
                    }
                }
                i++;
            }
        } else {
            // In the single-customer case only the given code is looked up. Its lock rule is the
            // same: no lock, or the caller's own lock, passes.
            HAITA_CTL haitaBean = haitaDao.getHAITA_CTLByKaicodeShorikbnTricode(kaiCode, "S", triCode);
            if (!Util.isNullOrEmpty(haitaBean)) {
                if (!usrId.equals(haitaBean.getUSR_ID())) {
                    throw new TException("W00239");
                }
            }

        }
    }

    @Override
    public void checkTriLockModify(String kaiCode, List<Object> list, String usrId) throws TException {
        // In the edit flow the codes come from the grid rows rather than from a summary code. Each
        // row's TRI_CODE is checked, and a code that repeats is simply checked again.
        Iterator ite = list.iterator();
        int i = 0;
        while (ite.hasNext()) {
            OffsettingClearanceInputMainSpread bean = (OffsettingClearanceInputMainSpread) ite.next();
            HAITA_CTL haitaBean = haitaDao.getHAITA_CTLByKaicodeShorikbnTricode(kaiCode, "S", bean.getTRI_CODE());
            if (!Util.isNullOrEmpty(haitaBean)) {
                if (!usrId.equals(haitaBean.getUSR_ID())) {
                    throw new TException("W00239");
                }
            }
            i++;
        }
    }

    @Override
    public void deleteTriLock(String kaiCode, String usrId) {
        // Releases the "S" locks of this user in this company through a single DAO call. It does
        // not take customer codes, so locks from insertTriLock and insertTriLockModify are
        // released the same way.
        haitaDao.deleteByKaicodeShorikbnUsrID(kaiCode, "S", usrId);
    }

    @Override
    public void insertTriLock(Map map) {

        // The same "0" rule applies as in checkTriLock. The map must hold KAI_CODE, TRI_CODE,
        // SUM_KBN, USR_ID and PRG_ID.
        if (!"0".equals(map.get("SUM_KBN"))) {
            String kaiCode = (String) map.get("KAI_CODE");
            String triCode = (String) map.get("TRI_CODE");

            // The summary code is expanded with the same query that checkTriLock uses. As long as
            // the master does not change in between, the codes that were checked are the codes
            // that get locked.
            List<Object> list = triDao.getTriInfoBySumCodeKaiCode(kaiCode, triCode);

            Iterator ite = list.iterator();
            int i = 0;
            while (ite.hasNext()) {
                TRI_MST triBean = (TRI_MST) ite.next();

                String sumTriCode = triBean.getTRI_CODE();

                // The caller's own map entry is overwritten so that setHaitaBean reads the member
                // code. After the loop, the map's TRI_CODE holds the last member's code, or is
                // unchanged if the list was empty.
                map.put("TRI_CODE", sumTriCode);

                HAITA_CTL haitaBean = setHaitaBean(map);
                // One lock row is inserted per member. With members A and B, two rows are written,
                // with TRI_CODE A and then B.
                haitaDao.insert(haitaBean);
                i++;
            }
        } else {

            // With SUM_KBN "0", a single row is written for the map's own TRI_CODE, and the map is
            // left unchanged.
            HAITA_CTL haitaBean = setHaitaBean(map);
            haitaDao.insert(haitaBean);

        }

    }

    @Override
    public void insertTriLockModify(Map map, List<Object> list) {
        Iterator ite = list.iterator();
        int i = 0;
        while (ite.hasNext()) {
            OffsettingClearanceInputMainSpread bean = (OffsettingClearanceInputMainSpread) ite.next();
            String sumTriCode = bean.getTRI_CODE();

            // As in insertTriLock, the caller's TRI_CODE entry is replaced by each grid row's code
            // in turn. After the loop it holds the last row's code.
            map.put("TRI_CODE", sumTriCode);

            HAITA_CTL haitaBean = setHaitaBean(map);
            // One row is inserted per grid row. A customer code that appears on two grid rows is
            // therefore inserted twice.
            haitaDao.insert(haitaBean);
            i++;
        }
    }

    /**
     * 排他テーブルデータ設定
     * 
     * @param map
     * @return haitaBean
     */
    private HAITA_CTL setHaitaBean(Map map) {

        // A new bean is built on every call, so inserts made inside a loop never share an object.
        HAITA_CTL haitaBean = new HAITA_CTL();

        // 会社コード
        String kaiCode = (String) map.get("KAI_CODE");
        // 取引先コード
        String triCode = (String) map.get("TRI_CODE");
        // ログインユーザー
        String usrId = (String) map.get("USR_ID");
        // プログラム
        String prgId = (String) map.get("PRG_ID");

        // システム日付
        Date date = Util.getCurrentDate();

        // The company, customer, user and program values are copied straight from the map with no
        // checks. Missing keys become null fields.
        haitaBean.setKAI_CODE(kaiCode);
        // The processing kind is fixed to "S" so that the check and delete methods, which query
        // with "S", see this row.
        haitaBean.setSHORI_KBN("S");
        haitaBean.setTRI_CODE(triCode);
        // The line number is always the fixed value "X", so rows for one company, kind and
        // customer differ only in their other columns.
        haitaBean.setGYO_NO("X");
        // The timestamp is taken per bean. Rows inserted in one loop can therefore carry slightly
        // different times.
        haitaBean.setINP_DATE(date);
        haitaBean.setPRG_ID(prgId);
        haitaBean.setUSR_ID(usrId);

        return haitaBean;
    }

    /**
     * 仕訳データを取得
     * 
     * @param dtlData
     * @param kaiCode
     * @return list
     * @throws TException
     */
    @Override
    public List<String[]> getEcxelDtlData(String[] dtlData, String kaiCode) throws TException {
        // Holds one array per input entry, in input order. It is returned only after every entry
        // has been resolved.
        List<String[]> list = new ArrayList<String[]>();

        for (int i = 0; i < dtlData.length; i++) {
            // Ten columns per line: 0 is the date; 1 to 6 are management names; 7 is the line
            // description; 8 and 9 hold the amount, chosen by SWK_DC_KBN.
            String[] swkData = new String[10];
            SWK_DTL swkDtlBeen = null;

            // Each entry is an HTML-escaped string that decodes to at least two elements: [0] is
            // the slip number and [1] is the line number. Fewer elements causes an index
            // exception.
            String[] arraySwkDtl = StringUtil.toArrayFromHTMLEscapeString(dtlData[i]);
            swkDtlBeen = swkDao.getSWK_DTLByKaicodeSwkdennoSwkGyono(kaiCode, arraySwkDtl[0], arraySwkDtl[1]);

            // The first line that cannot be found throws E00015. Arrays built for earlier entries
            // are dropped along with the list.
            if (swkDtlBeen == null) {
                // 仕訳明細が取得できない
                throw new TException("E00015");
            }

            // 発生日付
            if (Util.isNullOrEmpty(swkDtlBeen.getHAS_DATE())) {
                // When HAS_DATE is empty, the slip date is shown instead. Either way it is
                // formatted by DateUtil.toYMDHMSString.
                swkData[0] = DateUtil.toYMDHMSString(swkDtlBeen.getSWK_DEN_DATE());
            } else {
                swkData[0] = DateUtil.toYMDHMSString(swkDtlBeen.getHAS_DATE());
            }

            // 管理１
            if (!Util.isNullOrEmpty(swkDtlBeen.getSWK_KNR_CODE_1())) {
                // The management-master lookup runs only for a non-empty code. An empty code gives
                // an empty string without touching the DAO. The same pattern repeats for columns 2
                // to 6.
                swkData[1] = getknrName1(kaiCode, swkDtlBeen.getSWK_KNR_CODE_1());

            } else {
                swkData[1] = "";
            }

            // 管理２
            if (!Util.isNullOrEmpty(swkDtlBeen.getSWK_KNR_CODE_2())) {
                swkData[2] = getknrName2(kaiCode, swkDtlBeen.getSWK_KNR_CODE_2());

            } else {
                swkData[2] = "";
            }

            // 管理３
            if (!Util.isNullOrEmpty(swkDtlBeen.getSWK_KNR_CODE_3())) {
                swkData[3] = getknrName3(kaiCode, swkDtlBeen.getSWK_KNR_CODE_3());

            } else {
                swkData[3] = "";
            }

            // 管理４
            if (!Util.isNullOrEmpty(swkDtlBeen.getSWK_KNR_CODE_4())) {
                swkData[4] = getknrName4(kaiCode, swkDtlBeen.getSWK_KNR_CODE_4());

            } else {
                swkData[4] = "";
            }

            // 管理５
            if (!Util.isNullOrEmpty(swkDtlBeen.getSWK_KNR_CODE_5())) {
                swkData[5] = getknrName5(kaiCode, swkDtlBeen.getSWK_KNR_CODE_5());

            } else {
                swkData[5] = "";
            }

            // 管理６
            if (!Util.isNullOrEmpty(swkDtlBeen.getSWK_KNR_CODE_6())) {
                swkData[6] = getknrName6(kaiCode, swkDtlBeen.getSWK_KNR_CODE_6());

            } else {
                swkData[6] = "";
            }

            // 摘要
            swkData[7] = swkDtlBeen.getSWK_GYO_TEK();

            // The amount goes to column 8 when SWK_DC_KBN is 0 and to column 9 otherwise, and the
            // other column is set to "". For example, with kind 0 and amount 1500, column 8 is
            // "1500" and column 9 is "".
            if (swkDtlBeen.getSWK_DC_KBN() == 0) {
                swkData[8] = String.valueOf(swkDtlBeen.getSWK_IN_KIN());
                swkData[9] = "";
            } else {
                swkData[8] = "";
                swkData[9] = String.valueOf(swkDtlBeen.getSWK_IN_KIN());
            }

            list.add(swkData);
        }

        return list;

    }

    /**
     * 仕訳データを取得
     * 
     * @param kaiCode
     * @param slipDate
     * @param denNo
     * @param gyoNo
     * @return list
     */
    @Override
    public List<Object> getSwkData(String kaiCode, Date slipDate, String denNo, String gyoNo) {

        // Passes the query straight to the journal DAO. It adds no checks, and an empty result is
        // returned as the DAO gives it.
        return swkDao.getSWK_DTLByKaicodeSwkdendateSwkdennoSwkGyono(kaiCode, slipDate, denNo, gyoNo);
    }

    /**
     * 相殺データを更新する
     * 
     * @param kaiCode
     * @param denNo
     * @param date
     * @param usrId
     * @param prgId
     */
    @Override
    public void updClearanceData(String kaiCode, String denNo, Date date, String usrId, String prgId) {

        // Delegates to the DAO's clearance update with the date, user and program given by the
        // caller. This class does not validate any of them.
        swkDao.updateClearanceData(kaiCode, denNo, date, usrId, prgId);
    }

    /**
     * Excel出力用のヘッダ情報を取得する
     * 
     * @param kaiCode
     * @param triCode
     * @return map
     * @throws TException
     */
    @Override
    public Map<String, Object> getEcxelData(String kaiCode, String triCode) throws TException {

        // The result map is filled only after all three lookups (company, customer, environment)
        // succeed. Any failure throws instead of returning a partial map.
        Map<String, Object> map = new HashMap<String, Object>();

        CMP_MST cmpMst = cmpMstDao.getCMP_MST_ByKaicode(kaiCode);
        // The lookups are nested: company first, then customer, then environment. Each missing
        // record throws E00015, so the caller cannot tell from the code which one was missing.
        if (cmpMst != null) {
            // The six management kinds are copied so that the sheet can decide which management
            // columns to show.
            map.put("KNR_KBN_1", cmpMst.getKNR_KBN_1());
            map.put("KNR_KBN_2", cmpMst.getKNR_KBN_2());
            map.put("KNR_KBN_3", cmpMst.getKNR_KBN_3());
            map.put("KNR_KBN_4", cmpMst.getKNR_KBN_4());
            map.put("KNR_KBN_5", cmpMst.getKNR_KBN_5());
            map.put("KNR_KBN_6", cmpMst.getKNR_KBN_6());

            TRI_MST triMst = triDao.getTRI_MSTByKaicodeTricode(kaiCode, triCode);

            if (triMst != null) {

                // 取引先名取得
                map.put("TRI_NAME", triMst.getTRI_NAME());
                // Both the customer name and the JIG_NAME field are passed through unchanged for
                // the sheet header.
                map.put("JIG_NAME", triMst.getJIG_NAME());
                // 環境マスタから情報取得
                ENV_MST envMst = envMstDao.getENV_MST(kaiCode);

                if (envMst != null) {
                    // 表示用住所1
                    String jyu1 = "";
                    // 住所1
                    String kariJyu1;
                    // 郵便番号
                    String postNo;
                    // 表示用TEL
                    String tel;
                    // TEL
                    String kariTel;
                    // 住所1
                    kariJyu1 = envMst.getJYU_1();
                    // 郵便番号の情報
                    postNo = envMst.getZIP();

                    // With no postal code, JYU_1 is shown as it is. Otherwise the line becomes "〒"
                    // + zip + " " + address; for zip Z and address A, that is "〒Z A".
                    if (Util.isNullOrEmpty(postNo)) {
                        jyu1 = kariJyu1;
                    } else {
                        jyu1 = "〒" + postNo + " " + kariJyu1;
                    }

                    // TEL取得
                    kariTel = envMst.getTEL();
                    // The phone number is always prefixed with "TEL:", with no space, before it
                    // goes into the map.
                    tel = "TEL:" + kariTel;

                    // 会社名
                    map.put("KAI_NAME", envMst.getKAI_NAME());
                    // 住所1
                    map.put("JYU_1", jyu1);
                    // 住所2
                    map.put("JYU_2", envMst.getJYU_2());
                    // TEL
                    map.put("TEL", tel);

                } else {
                    throw new TException("E00015");
                }

            } else {
                throw new TException("E00015");
            }
        } else {
            throw new TException("E00015");
        }
        return map;
    }

    /**
     * 取引先情報取得
     * 
     * @param kaiCode
     * @param triCode
     * @param lang
     * @return map
     * @throws TException
     */
    @Override
    public Map<String, Object> getTriData(String kaiCode, String triCode, String lang) throws TException {

        // A new map is built, holding the customer's receipt terms plus the name and number of its
        // receipt account.
        Map<String, Object> map = new HashMap<String, Object>();

        // 取引先情報取得
        TRI_MST tribeen = triDao.getTRI_MSTByKaicodeTricode(kaiCode, triCode);

        // 取引先口座マスタの取得
        String cbkCode = "";

        // A customer missing from the master throws E00015 before any map entry is written.
        if (tribeen == null) {
            // 取引先が取得できない
            throw new TException("E00015");

        } else {

            // The customer's NKN_CBK_CODE is both returned as it is and used to look up the
            // receipt account's name and number.
            cbkCode = tribeen.getNKN_CBK_CODE();
            map.put("NJ_C_DATE", tribeen.getNJ_C_DATE());
            map.put("NJ_R_MON", tribeen.getNJ_R_MON());
            map.put("NJ_P_DATE", tribeen.getNJ_P_DATE());
            map.put("NKN_CBK_CODE", tribeen.getNKN_CBK_CODE());

            String cbkName = "";
            String cbkNo = "";
            // The "KOMI" flag selects account kind "0" and never throws. A missing account gives
            // an empty map, so both values below stay "".
            Map<String, Object> dasiNameMap = getCbkName(kaiCode, cbkCode,
                lang,
                "KOMI");

            // Util.isNullOrEmpty on the map guards against an empty map. In that case the initial
            // empty strings are kept.
            if (!Util.isNullOrEmpty(dasiNameMap)) {
                cbkName = (String) dasiNameMap.get("CBK_NAME");
                cbkNo = (String) dasiNameMap.get("CBK_YKN_NO");
            }
            map.put("FRI_KOMI_NAME", cbkName);
            map.put("FRI_KOMI_YKN_NO", cbkNo);
        }

        return map;

    }

    /**
     * 仕訳ヘッダデータ取得
     * 
     * @param KaiCode
     * @param SlipCode
     * @param lang
     * @return map
     * @throws TException
     */
    @Override
    public Map<String, Object> getHeaderData(String KaiCode, String SlipCode, String lang) throws TException {

        // The header is fetched by company and slip code. A missing header leaves every code below
        // as "", including the data kind, so no branch is taken.
        OffsettingClearanceHeaderData slipBeen = slipDao.getHeaderData(KaiCode, SlipCode);

        Map<String, Object> map = new HashMap<String, Object>();

        String triCode = "";
        String tjkCode = "";
        String hohCode = "";
        String CbkCode = "";
        String dataKbn = "";
        String tekCode = "";
        // ヘッダ情報取得
        if (!Util.isNullOrEmpty(slipBeen)) {

            // These header codes drive every later lookup. The customer code and terms code feed
            // master lookups; the description's first part, cut by StringUtil.leftBX(tekCode, 10),
            // is passed as the close-date string.
            triCode = slipBeen.getSWK_TRI_CODE();
            tjkCode = slipBeen.getSWK_TJK_CODE();
            hohCode = slipBeen.getSWK_HOH_CODE();
            tekCode = slipBeen.getSWK_TEK();
            CbkCode = slipBeen.getSWK_CBK_CODE();
            dataKbn = slipBeen.getSWK_DATA_KBN();

            // For data kind "13", the empty map is replaced by the result of getInitData with the
            // cut description as the close date. SYS_KBN is set to "GL" before the header fields
            // are added on top.
            if ("13".equals(dataKbn)) {
                map = getInitData(KaiCode, triCode, StringUtil.leftBX(tekCode, 10), lang);
                map.put("SYS_KBN", "GL");
            }

            // 伝票日付
            map.put("DEN_DATE", slipBeen.getSWK_DEN_DATE());
            // 摘要
            map.put("SWK_TEK", slipBeen.getSWK_TEK());
            // 取引先
            map.put("TRI_CODE", slipBeen.getSWK_TRI_CODE());
            // 修正No
            map.put("UPD_CNT", slipBeen.getSWK_UPD_CNT());
            // データ区分
            map.put("DATA_KBN", slipBeen.getSWK_DATA_KBN());
            // 通貨コード
            map.put("CUR_CODE", slipBeen.getSWK_CUR_CODE());
            // 通貨Rate
            map.put("CUR_RATE", slipBeen.getSWK_CUR_RATE());

            // For "31", the header's account code and SWK_DATE are stored as NKN_CBK_CODE and
            // NYU_DATE. For "31", this NYU_DATE is later replaced by the value computed at the end
            // of the method.
            if ("31".equals(dataKbn)) {
                // 入金口座
                map.put("NKN_CBK_CODE", slipBeen.getSWK_CBK_CODE());
                map.put("NYU_DATE", slipBeen.getSWK_DATE());

            } else if ("23".equals(dataKbn)) {
                // 振込先口座
                map.put("FURI_CBK_CODE", slipBeen.getSWK_CBK_CODE());
                // 取引先条件、支払方法、支払日
                map.put("TJK_CODE", slipBeen.getSWK_TJK_CODE());
                // For "23", the header's own terms code, payment-method code, date and payment
                // kind are kept. This branch's SIHA_DATE is not recomputed later.
                map.put("SIHA_HOU_CODE", slipBeen.getSWK_HOH_CODE());
                map.put("SIHA_DATE", slipBeen.getSWK_DATE());
                map.put("SIHA_KBN", slipBeen.getSWK_SIHA_KBN());
            }
        }

        // 13：GL
        if ("13".equals(dataKbn)) {
            // Data kind "13" returns here and skips the AR/AP lookups and the final NYU_DATE
            // calculation. Its NYU_DATE therefore comes from getInitData.
            return map;
        }

        // 31：AR
        if ("31".equals(dataKbn)) {
            // AR path: the customer, its receipt account, a payment-terms row chosen by
            // getMinTriSjCode, the bank, the payment method and the company account are looked up
            // in that order.
            map.put("SYS_KBN", "AR");

            TRI_MST tribeen = triDao.getTRI_MSTByKaicodeTricode(KaiCode, triCode);
            String cData = "";
            String rMon = "";
            String pData = "";
            String triName = "";
            // A customer code from the header that no longer exists in the master throws E00015.
            if (tribeen == null) {
                throw new TException("E00015");
            }

            cData = tribeen.getNJ_C_DATE();
            rMon = tribeen.getNJ_R_MON();
            pData = tribeen.getNJ_P_DATE();
            triName = tribeen.getTRI_NAME_S();

            map.put("NJ_C_DATE", cData);
            map.put("NJ_R_MON", rMon);
            map.put("NJ_P_DATE", pData);
            map.put("TRI_NAME", triName);

            String komiCbkName = "";
            String komiCbkNo = "";
            // 入金口座名、口座番号の取得
            Map<String, Object> komiNameMap = getCbkName(KaiCode, CbkCode,
                lang,
                "");

            // The receipt account is looked up with the header's account code and flag "", so a
            // missing account yields empty strings, not an error.
            if (!Util.isNullOrEmpty(komiNameMap)) {
                komiCbkName = (String) komiNameMap.get("CBK_NAME");
                komiCbkNo = (String) komiNameMap.get("CBK_YKN_NO");
            }
            map.put("FRI_KOMI_NAME", komiCbkName);
            map.put("FRI_KOMI_YKN_NO", komiCbkNo);

            // 取引先支払情報詳細取得
            TRI_SJ_MST triSjbeen = triSjDao.getMinTriSjCode(KaiCode, triCode);
            String sjTjkCode = "";
            String sjhohCode = "";
            String bnkcode = "";
            String stncode = "";
            String yknKbn = "";
            String kozaNo = "";

            // In the AR path, a missing payment-terms row throws W00113. The AP path below instead
            // falls back to blank values.
            if (Util.isNullOrEmpty(triSjbeen)) {
                throw new TException("W00113", new Object[] { "C02325" });
            }

            // The terms code from the chosen terms row, not the header's, is used for SIHA_DATE.
            // It also overwrites the TJK_CODE entry in the map.
            sjTjkCode = triSjbeen.getTJK_CODE();
            sjhohCode = triSjbeen.getSIHA_HOU_CODE();
            bnkcode = triSjbeen.getBNK_CODE();
            stncode = triSjbeen.getBNK_STN_CODE();
            yknKbn = triSjbeen.getYKN_KBN();
            kozaNo = triSjbeen.getYKN_NO();

            // 取引先条件
            map.put("TJK_CODE", triSjbeen.getTJK_CODE());
            // 支払日（日）
            map.put("SJC_DATE", triSjbeen.getSJC_DATE());
            // 支払日（月）
            map.put("SJR_MON", triSjbeen.getSJR_MON());
            // 支払日（曜）
            map.put("SJP_DATE", triSjbeen.getSJP_DATE());
            // 支払方法
            map.put("SIHA_KBN", triSjbeen.getSIHA_KBN());
            map.put("SIHA_HOU_CODE", triSjbeen.getSIHA_HOU_CODE());
            // 振込先口座データ
            map.put("FURI_CBK_CODE", triSjbeen.getFURI_CBK_CODE());
            map.put("BNK_CODE", triSjbeen.getBNK_CODE());
            map.put("BNK_STN_CODE", triSjbeen.getBNK_STN_CODE());

            // 取引銀行支店名取得
            BNK_MST bnk = bnkMstDao.getBNK_MSTByBnkcodeBnkStncode(bnkcode, stncode);
            String bnkname = "";
            if (!Util.isNullOrEmpty(bnk)) {
                // The bank and branch short names are joined with one space character. If the bank
                // and branch codes are not found, FRI_SAKI_NAME stays "".
                bnkname = bnk.getBNK_NAME_S() + ' ' + bnk.getBNK_STN_NAME_S();
            }
            map.put("FRI_SAKI_NAME", bnkname);
            // 口座番号
            String bnkNo = "";

            // The account kind picks a word from MessageUtil for the language, followed by a space
            // and the account number. Kinds "1", "2" and "3" have their own word; any other value,
            // including null, uses the last word.
            if ("1".equals(yknKbn)) {
                bnkNo = MessageUtil.getWord(lang, "C00463") + " " + kozaNo;
            } else if ("2".equals(yknKbn)) {
                bnkNo = MessageUtil.getWord(lang, "C00397") + " " + kozaNo;
            } else if ("3".equals(yknKbn)) {
                bnkNo = MessageUtil.getWord(lang, "C00045") + " " + kozaNo;
            } else {
                bnkNo = MessageUtil.getWord(lang, "C00368") + " " + kozaNo;
            }
            map.put("FRI_SAKI_YKN_NO", bnkNo);

            // The payment method comes from the terms row's SIHA_HOU_CODE. If it is not found,
            // HOH_NAME and HOH_NAI_CODE are empty strings.
            AP_HOH_MST aphoh = aphohMstDao.getAP_HOH_MSTByKaicodehohhohcode(KaiCode, sjhohCode);

            String shihahohName = "";
            String hohnaicode = "";

            if (!Util.isNullOrEmpty(aphoh)) {
                shihahohName = aphoh.getHOH_HOH_NAME();
                hohnaicode = aphoh.getHOH_NAI_CODE();
            }
            // 支払方法内部
            map.put("HOH_NAI_CODE", hohnaicode);
            // 支払方法名
            map.put("HOH_NAME", shihahohName);

            String cbkName = "";
            String cbkNo = "";
            // 弊社口座名、口座番号の取得
            Map<String, Object> dasiNameMap = getCbkName(KaiCode, triSjbeen.getFURI_CBK_CODE(),
                lang,
                "");

            // The company account is looked up from the terms row's FURI_CBK_CODE with flag "", so
            // a missing account leaves FRI_DASI_NAME and FRI_DASI_YKN_NO empty.
            if (!Util.isNullOrEmpty(dasiNameMap)) {
                cbkName = (String) dasiNameMap.get("CBK_NAME");
                cbkNo = (String) dasiNameMap.get("CBK_YKN_NO");

            }
            map.put("FRI_DASI_NAME", cbkName);
            map.put("FRI_DASI_YKN_NO", cbkNo);

            String sihaDate = "";
            try {
                // Mode 0 is used here for SIHA_DATE, while the final NYU_DATE call uses mode 1. A
                // ParseException from either is turned into E00009.
                sihaDate = BizUtil.getInitialBalanceDate(KaiCode, triCode,
                    sjTjkCode,
                    StringUtil.leftBX(tekCode, 10),
                    0);
            } catch (ParseException e) {
                throw new TException("E00009");
            }
            map.put("SIHA_DATE", sihaDate);
        }
        // 23：AP
        else if ("23".equals(dataKbn)) {
            // AP path: the customer, its receipt account, the payment-terms row named by the
            // header's terms code, the bank, the payment method and the company account are looked
            // up in that order.
            map.put("SYS_KBN", "AP");

            TRI_MST tribeen = triDao.getTRI_MSTByKaicodeTricode(KaiCode, triCode);
            String cData = "";
            String rMon = "";
            String pData = "";
            String triName = "";
            String triCbkCode = "";
            if (tribeen == null) {
                // As in the AR path, a missing customer throws E00015 before anything AP-specific
                // is added.
                throw new TException("E00015");
            }

            // 得意先口座マスタの取得
            triCbkCode = tribeen.getNKN_CBK_CODE();
            cData = tribeen.getNJ_C_DATE();
            rMon = tribeen.getNJ_R_MON();
            pData = tribeen.getNJ_P_DATE();
            triName = tribeen.getTRI_NAME_S();

            map.put("NJ_C_DATE", cData);
            map.put("NJ_R_MON", rMon);
            map.put("NJ_P_DATE", pData);
            map.put("TRI_NAME", triName);
            // Unlike the AR path, the AP path also returns the customer's own NKN_CBK_CODE. That
            // code is used for the receipt-account name that follows.
            map.put("NKN_CBK_CODE", triCbkCode);

            String komiCbkName = "";
            String komiCbkNo = "";
            // 入金口座名、口座番号の取得
            Map<String, Object> komiNameMap = getCbkName(KaiCode, triCbkCode,
                lang,
                "");

            if (!Util.isNullOrEmpty(komiNameMap)) {
                komiCbkName = (String) komiNameMap.get("CBK_NAME");
                komiCbkNo = (String) komiNameMap.get("CBK_YKN_NO");
            }
            map.put("FRI_KOMI_NAME", komiCbkName);
            map.put("FRI_KOMI_YKN_NO", komiCbkNo);

            // 取引先支払情報詳細取得
            TRI_SJ_MST triSjbeen = triSjDao.getTRI_SJ_MSTByKaicodeTricodeTjkcode(KaiCode, triCode, tjkCode);
            String sjcDate = "";
            String sjrDate = "";
            String sjpDate = "";
            String bnkcode = "";
            String stncode = "";
            String yknKbn = "";
            String kozaNo = "";

            // A missing terms row does not throw here. The payment-day fields and bank codes stay
            // "", and the bank lookup runs with empty codes.
            if (!Util.isNullOrEmpty(triSjbeen)) {
                sjcDate = triSjbeen.getSJC_DATE();
                sjrDate = triSjbeen.getSJR_MON();
                sjpDate = triSjbeen.getSJP_DATE();
                bnkcode = triSjbeen.getBNK_CODE();
                stncode = triSjbeen.getBNK_STN_CODE();
                yknKbn = triSjbeen.getYKN_KBN();
                kozaNo = triSjbeen.getYKN_NO();
            }

            map.put("SJC_DATE", sjcDate);
            map.put("SJR_MON", sjrDate);
            map.put("SJP_DATE", sjpDate);
            map.put("BNK_CODE", bnkcode);
            map.put("BNK_STN_CODE", stncode);

            // 取引銀行支店名取得
            BNK_MST bnk = bnkMstDao.getBNK_MSTByBnkcodeBnkStncode(bnkcode, stncode);
            String bnkname = "";
            if (!Util.isNullOrEmpty(bnk)) {
                // Uses the same join as the AR path: bank short name, one space, then branch short
                // name.
                bnkname = bnk.getBNK_NAME_S() + ' ' + bnk.getBNK_STN_NAME_S();
            }
            map.put("FRI_SAKI_NAME", bnkname);
            // 口座番号
            String bnkNo = "";

            // Uses the same account-kind mapping as the AR path, with an empty kind falling
            // through to the last word. For example, kind "" with account number N gives that word
            // + " " + N.
            if ("1".equals(yknKbn)) {
                bnkNo = MessageUtil.getWord(lang, "C00463") + " " + kozaNo;
            } else if ("2".equals(yknKbn)) {
                bnkNo = MessageUtil.getWord(lang, "C00397") + " " + kozaNo;
            } else if ("3".equals(yknKbn)) {
                bnkNo = MessageUtil.getWord(lang, "C00045") + " " + kozaNo;
            } else {
                bnkNo = MessageUtil.getWord(lang, "C00368") + " " + kozaNo;
            }
            map.put("FRI_SAKI_YKN_NO", bnkNo);

            // The AP path takes the payment method from the header's SWK_HOH_CODE, not from the
            // terms row.
            AP_HOH_MST aphoh = aphohMstDao.getAP_HOH_MSTByKaicodehohhohcode(KaiCode, hohCode);

            String shihahohName = "";
            String hohnaicode = "";

            if (!Util.isNullOrEmpty(aphoh)) {
                shihahohName = aphoh.getHOH_HOH_NAME();
                hohnaicode = aphoh.getHOH_NAI_CODE();
            }
            // 支払方法内部
            map.put("HOH_NAI_CODE", hohnaicode);
            // 支払方法名
            map.put("HOH_NAME", shihahohName);

            String cbkName = "";
            String cbkNo = "";
            // 弊社口座名、口座番号の取得
            Map<String, Object> dasiNameMap = getCbkName(KaiCode, CbkCode,
                lang,
                "");

            // The company account comes from the header's SWK_CBK_CODE rather than from the terms
            // row.
            if (!Util.isNullOrEmpty(dasiNameMap)) {
                cbkName = (String) dasiNameMap.get("CBK_NAME");
                cbkNo = (String) dasiNameMap.get("CBK_YKN_NO");

            }
            map.put("FRI_DASI_NAME", cbkName);
            map.put("FRI_DASI_YKN_NO", cbkNo);
        }

        // Reached for "31", for "23", and for any other data kind, including the case where no
        // header was found.
        String nyuDate = "";

        try {
            // 入金予定日の設定
            nyuDate = BizUtil.getInitialBalanceDate(KaiCode, triCode, tjkCode,
                StringUtil.leftBX(tekCode, 10),
                1);
        } catch (ParseException e) {
            throw new TException("E00009");
        }

        map.put("NYU_DATE", nyuDate);

        return map;
    }

    /**
     * 初期データを取得
     * 
     * @param kaiCode
     * @param triCode
     * @param strCloseDate
     * @param lang
     * @return map
     * @throws TException
     */
    @Override
    public Map<String, Object> getInitData(String kaiCode, String triCode, String strCloseDate, String lang)
        throws TException {

        // Starts from the customer and receipt-account map. A missing customer throws E00015
        // before the terms lookup.
        Map<String, Object> map = getTriAndCbkData(kaiCode, triCode, lang);

        // 取引先支払情報詳細取得
        TRI_SJ_MST triSjbeen = triSjDao.getMinTriSjCode(kaiCode, triCode);
        // With no terms code given, the row from getMinTriSjCode is used. If there is none, W00113
        // is thrown.
        if (Util.isNullOrEmpty(triSjbeen)) {
            throw new TException("W00113", new Object[] { "C02325" });
        }

        // This terms code, not a caller-supplied one, is what both date calculations below use.
        String tjkCode = triSjbeen.getTJK_CODE();
        // 支払方法
        String hohCode = triSjbeen.getSIHA_HOU_CODE();

        String bnkcode = triSjbeen.getBNK_CODE();
        String stncode = triSjbeen.getBNK_STN_CODE();
        String yknKbn = triSjbeen.getYKN_KBN();
        String kozaNo = triSjbeen.getYKN_NO();

        map.put("TJK_CODE", triSjbeen.getTJK_CODE());
        // 支払日（日）
        map.put("SJC_DATE", triSjbeen.getSJC_DATE());
        // 支払日（月）
        map.put("SJR_MON", triSjbeen.getSJR_MON());
        // 支払日（曜）
        map.put("SJP_DATE", triSjbeen.getSJP_DATE());
        // 支払方法
        map.put("SIHA_KBN", triSjbeen.getSIHA_KBN());
        map.put("SIHA_HOU_CODE", triSjbeen.getSIHA_HOU_CODE());
        // 振込先口座データ
        map.put("FURI_CBK_CODE", triSjbeen.getFURI_CBK_CODE());
        map.put("BNK_CODE", triSjbeen.getBNK_CODE());
        map.put("BNK_STN_CODE", triSjbeen.getBNK_STN_CODE());
        // Unlike getHeaderData, the raw account kind and account number are also returned, along
        // with the formatted FRI_SAKI_YKN_NO.
        map.put("YKN_KBN", triSjbeen.getYKN_KBN());
        map.put("YKN_NO", triSjbeen.getYKN_NO());

        // 振込先銀行支店コードから支店名を取得
        BNK_MST bnk = bnkMstDao.getBNK_MSTByBnkcodeBnkStncode(bnkcode, stncode);
        String bnkname = "";
        if (!Util.isNullOrEmpty(bnk)) {
            bnkname = bnk.getBNK_NAME_S() + ' ' + bnk.getBNK_STN_NAME_S();
        }
        map.put("FRI_SAKI_NAME", bnkname);
        // 口座番号
        String bnkNo = "";

        // Uses the same account-kind mapping as elsewhere: "1", "2" and "3" each pick a word, and
        // anything else picks the fallback word.
        if ("1".equals(yknKbn)) {
            bnkNo = MessageUtil.getWord(lang, "C00463") + " " + kozaNo;
        } else if ("2".equals(yknKbn)) {
            bnkNo = MessageUtil.getWord(lang, "C00397") + " " + kozaNo;
        } else if ("3".equals(yknKbn)) {
            bnkNo = MessageUtil.getWord(lang, "C00045") + " " + kozaNo;
        } else {
            bnkNo = MessageUtil.getWord(lang, "C00368") + " " + kozaNo;
        }
        map.put("FRI_SAKI_YKN_NO", bnkNo);

        // If the payment method is not found, empty HOH_NAME and HOH_NAI_CODE are returned rather
        // than an error.
        AP_HOH_MST aphoh = aphohMstDao.getAP_HOH_MSTByKaicodehohhohcode(kaiCode, hohCode);
        String shihahohName = "";
        String hohnaicode = "";
        if (!Util.isNullOrEmpty(aphoh)) {
            shihahohName = aphoh.getHOH_HOH_NAME();
            hohnaicode = aphoh.getHOH_NAI_CODE();
        }
        // 支払方法内部
        map.put("HOH_NAI_CODE", hohnaicode);
        // 支払方法名
        map.put("HOH_NAME", shihahohName);

        String cbkName = "";
        String cbkNo = "";

        // Flag "" maps to account kind "1" and never throws. A missing company account leaves
        // FRI_DASI_NAME and FRI_DASI_YKN_NO empty.
        Map<String, Object> dasiNameMap = getCbkName(kaiCode, triSjbeen.getFURI_CBK_CODE(), lang, "");

        if (!Util.isNullOrEmpty(dasiNameMap)) {
            cbkName = (String) dasiNameMap.get("CBK_NAME");
            cbkNo = (String) dasiNameMap.get("CBK_YKN_NO");
        }
        map.put("FRI_DASI_NAME", cbkName);
        map.put("FRI_DASI_YKN_NO", cbkNo);

        String sihaDate = "";
        String nyuDate = "";
        // Both dates use the same customer, terms code and close date, and differ only in the last
        // argument: 0 gives SIHA_DATE and 1 gives NYU_DATE. A ParseException from either becomes
        // E00009.
        try {
            // 支払日、入金予定日の設定
            sihaDate = BizUtil.getInitialBalanceDate(kaiCode, triCode,
                tjkCode, strCloseDate, 0);
            nyuDate = BizUtil.getInitialBalanceDate(kaiCode, triCode,
                tjkCode, strCloseDate, 1);
        } catch (ParseException e) {
            throw new TException("E00009");
        }

        // 支払日：支払条件から算出
        map.put("SIHA_DATE", sihaDate);
        map.put("NYU_DATE", nyuDate);

        return map;
    }

    /**
     * 支払日指定取得
     * 
     * @param kaiCode
     * @param triCode
     * @param triSjCode
     * @param strCloseDate
     * @return map
     * @throws TException
     */
    @Override
    public Map<String, Object> getPayDateAppoint(String kaiCode, String triCode, String triSjCode, String strCloseDate)
        throws TException {

        // The returned map holds only SIHA_DATE.
        Map<String, Object> map = new HashMap<String, Object>();

        // 取引先支払情報詳細取得
        TRI_SJ_MST triSjbeen = triSjDao.getTRI_SJ_MSTByKaicodeTricodeTjkcode(kaiCode, triCode, triSjCode);
        // A terms code unknown for this customer throws W00113.
        if (Util.isNullOrEmpty(triSjbeen)) {
            throw new TException("W00113", new Object[] { "C02325" });
        }

        String jcDate = triSjbeen.getSJC_DATE();
        String jcMon = triSjbeen.getSJR_MON();
        String jpDate = triSjbeen.getSJP_DATE();

        // Empty day, month or weekday fields become "0" so that Integer.parseInt accepts them. For
        // example, SJC_DATE "25" with an empty SJR_MON and SJP_DATE gives the arguments 25, 0 and
        // 0.
        jcDate = Util.isNullOrEmpty(jcDate) ? "0" : jcDate;
        jcMon = Util.isNullOrEmpty(jcMon) ? "0" : jcMon;
        jpDate = Util.isNullOrEmpty(jpDate) ? "0" : jpDate;

        // 支払日：支払条件から算出
        String sihaDate = "";

        try {
            // Unlike the other date methods, this one calls getBalanceDate directly with the
            // parsed numbers and does not pass a customer or company code. A value that is not
            // numeric raises NumberFormatException, which is not caught here.
            sihaDate = BizUtil.getBalanceDate(strCloseDate,
                Integer.parseInt(jcDate),
                Integer.parseInt(jcMon),
                Integer.parseInt(jpDate));
        } catch (ParseException e) {
            throw new TException("E00009");
        }
        map.put("SIHA_DATE", sihaDate);

        return map;
    }

    /**
     * 取引先情報取得（取引先支払情報詳細）
     * 
     * @param kaiCode
     * @param triCode
     * @param tjkCode
     * @param strCloseDate
     * @param lang
     * @return map
     * @throws TException
     */
    @Override
    public Map<String, Object> getTriSjData(String kaiCode, String triCode, String tjkCode, String strCloseDate,
        String lang) throws TException {

        // Follows the same flow as getInitData with four arguments, except that the caller names
        // the terms code, and only SIHA_DATE is computed.
        Map<String, Object> map = getTriAndCbkData(kaiCode, triCode, lang);

        // 取引先支払情報詳細取得
        TRI_SJ_MST triSjbeen = triSjDao.getTRI_SJ_MSTByKaicodeTricodeTjkcode(kaiCode, triCode, tjkCode);
        // A missing terms row here throws W00081, whereas getInitData and getPayDateAppoint throw
        // W00113 in the same situation.
        if (Util.isNullOrEmpty(triSjbeen)) {
            throw new TException("W00081", new Object[] { "C00788" });
        }

        // 支払方法
        String hohCode = triSjbeen.getSIHA_HOU_CODE();

        String bnkcode = triSjbeen.getBNK_CODE();
        String stncode = triSjbeen.getBNK_STN_CODE();
        String yknKbn = triSjbeen.getYKN_KBN();
        String kozaNo = triSjbeen.getYKN_NO();

        map.put("TJK_CODE", triSjbeen.getTJK_CODE());
        // 支払日（日）
        map.put("SJC_DATE", triSjbeen.getSJC_DATE());
        // 支払日（月）
        map.put("SJR_MON", triSjbeen.getSJR_MON());
        // 支払日（曜）
        map.put("SJP_DATE", triSjbeen.getSJP_DATE());
        // 支払方法
        map.put("SIHA_KBN", triSjbeen.getSIHA_KBN());
        map.put("SIHA_HOU_CODE", triSjbeen.getSIHA_HOU_CODE());
        // 振込先口座データ
        map.put("FURI_CBK_CODE", triSjbeen.getFURI_CBK_CODE());
        map.put("BNK_CODE", triSjbeen.getBNK_CODE());
        map.put("BNK_STN_CODE", triSjbeen.getBNK_STN_CODE());
        map.put("YKN_KBN", triSjbeen.getYKN_KBN());
        map.put("YKN_NO", triSjbeen.getYKN_NO());

        // 振込先銀行支店コードから支店名を取得
        BNK_MST bnk = bnkMstDao.getBNK_MSTByBnkcodeBnkStncode(bnkcode, stncode);
        String bnkname = "";
        if (!Util.isNullOrEmpty(bnk)) {
            bnkname = bnk.getBNK_NAME_S() + ' ' + bnk.getBNK_STN_NAME_S();
        }
        map.put("FRI_SAKI_NAME", bnkname);
        // 口座番号
        String bnkNo = "";

        if ("1".equals(yknKbn)) {
            bnkNo = MessageUtil.getWord(lang, "C00463") + " " + kozaNo;
        } else if ("2".equals(yknKbn)) {
            bnkNo = MessageUtil.getWord(lang, "C00397") + " " + kozaNo;
        } else if ("3".equals(yknKbn)) {
            bnkNo = MessageUtil.getWord(lang, "C00045") + " " + kozaNo;
        } else {
            bnkNo = MessageUtil.getWord(lang, "C00368") + " " + kozaNo;
        }
        map.put("FRI_SAKI_YKN_NO", bnkNo);

        AP_HOH_MST aphoh = aphohMstDao.getAP_HOH_MSTByKaicodehohhohcode(kaiCode, hohCode);
        String shihahohName = "";
        String hohnaicode = "";
        if (!Util.isNullOrEmpty(aphoh)) {
            shihahohName = aphoh.getHOH_HOH_NAME();
            hohnaicode = aphoh.getHOH_NAI_CODE();
        }
        // 支払方法内部
        map.put("HOH_NAI_CODE", hohnaicode);
        // 支払方法名
        map.put("HOH_NAME", shihahohName);

        String cbkName = "";
        String cbkNo = "";

        // The company account is looked up from the terms row's FURI_CBK_CODE with flag "", so a
        // missing account gives empty strings.
        Map<String, Object> dasiNameMap = getCbkName(kaiCode, triSjbeen.getFURI_CBK_CODE(), lang, "");

        if (!Util.isNullOrEmpty(dasiNameMap)) {
            cbkName = (String) dasiNameMap.get("CBK_NAME");
            cbkNo = (String) dasiNameMap.get("CBK_YKN_NO");
        }
        map.put("FRI_DASI_NAME", cbkName);
        map.put("FRI_DASI_YKN_NO", cbkNo);

        // 支払日：支払条件から算出
        String sihaDate = "";
        try {
            // Mode 0 gives the payment date from the caller's terms code and close date. A
            // ParseException becomes E00009.
            sihaDate = BizUtil.getInitialBalanceDate(kaiCode, triCode,
                tjkCode, strCloseDate, 0);
        } catch (ParseException e) {
            throw new TException("E00009");
        }

        map.put("SIHA_DATE", sihaDate);

        return map;
    }

    /**
     * 振込先口座名、銀行支店名、口座番号の取得
     * 
     * @param kaiCode
     * @param cbkCode
     * @param lang
     * @param cbkFlg
     * @return map
     * @throws TException
     */
    @Override
    public Map<String, Object> getCbkName(String kaiCode, String cbkCode, String lang, String cbkFlg) throws TException {

        // 口座区分
        String cbkKbn = "";

        // The flag picks the account kind: "KOMI" and "FRI_KOMI" give "0"; everything else,
        // including "", "FRI_DASI" and null, gives "1".
        if ("KOMI".equals(cbkFlg) || "FRI_KOMI".equals(cbkFlg)) {
            cbkKbn = "0";
        } else {
            cbkKbn = "1";
        }
        Map<String, Object> map = new HashMap<String, Object>();

        // The lookup also passes the configured table space name, like the grid and selection
        // queries.
        AP_CBK_MST cbk = cbkDao.getCbkName(kaiCode, cbkCode, cbkKbn, ServerConfig.getTableSpaceName());
        if (cbk != null) {
            // 預金区分
            int yknKbn = cbk.getCBK_YKN_KBN();
            String yknNo = cbk.getCBK_YKN_NO();
            String bnkNo = "";

            // Here the account kind is an int, and only 1 to 4 produce text. Any other value
            // leaves CBK_YKN_NO as "", unlike the string mappings elsewhere, which fall back to
            // the last word.
            switch (yknKbn) {
                case 1:
                    bnkNo = MessageUtil.getWord(lang, "C00463") + " " + yknNo;
                    break;
                case 2:
                    bnkNo = MessageUtil.getWord(lang, "C00397") + " " + yknNo;
                    break;
                case 3:
                    bnkNo = MessageUtil.getWord(lang, "C00045") + " " + yknNo;
                    break;
                case 4:
                    bnkNo = MessageUtil.getWord(lang, "C00368") + " " + yknNo;
                    break;
            }
            // 口座名
            map.put("CBK_NAME", cbk.getCBK_NAME());
            // 口座番号
            map.put("CBK_YKN_NO", bnkNo);
        } else {
            // Only "FRI_DASI" and "FRI_KOMI" turn a missing account into W00081. "KOMI", "" and
            // other flags get an empty map, which callers treat as empty name and number.
            if ("FRI_DASI".equals(cbkFlg)) {
                // 弊社口座が取得できない場合
                throw new TException("W00081", new Object[] { "C02649" });
            } else if ("FRI_KOMI".equals(cbkFlg)) {
                // 入金先口座が取得できない場合
                throw new TException("W00081", new Object[] { "C02648" });
            }
        }
        // When the account is found, the map holds exactly two keys, CBK_NAME and CBK_YKN_NO;
        // otherwise it is empty.
        return map;
    }

    /**
     * 取引先情報と取引先口座名、得意先支払先支店名、口座番号の取得
     * 
     * @param kaiCode
     * @param triCode
     * @param lang
     * @return map
     * @throws TException
     */
    private Map getTriAndCbkData(String kaiCode, String triCode, String lang) throws TException {

        // This map is the base that getInitData and getTriSjData extend, so every key set here may
        // be replaced by a later put.
        Map<String, Object> map = new HashMap<String, Object>();

        // 1.取引先情報取得
        TRI_MST tribeen = triDao.getTRI_MSTByKaicodeTricode(kaiCode, triCode);

        // 取引先口座マスタの取得
        String cbkCode = "";

        // A missing customer throws E00015, and callers rely on this happening before any terms
        // lookup.
        if (tribeen == null) {
            // 取引先が取得できない
            throw new TException("E00015");

        } else {

            cbkCode = tribeen.getNKN_CBK_CODE();

            map.put("NJ_C_DATE", tribeen.getNJ_C_DATE());
            map.put("NJ_R_MON", tribeen.getNJ_R_MON());
            map.put("NJ_P_DATE", tribeen.getNJ_P_DATE());
            map.put("NKN_CBK_CODE", tribeen.getNKN_CBK_CODE());
            // The customer's short name is returned as TRI_NAME, the same field the AR and AP
            // header paths use.
            map.put("TRI_NAME", tribeen.getTRI_NAME_S());
            // 入金口座名、口座番号の取得
            Map<String, Object> komiNameMap = getCbkName(kaiCode, cbkCode, lang, "KOMI");
            // The "KOMI" lookup never throws. An empty result is turned into two empty strings so
            // that both keys are always present.
            if (Util.isNullOrEmpty(komiNameMap)) {
                map.put("FRI_KOMI_NAME", "");
                map.put("FRI_KOMI_YKN_NO", "");
            } else {
                map.put("FRI_KOMI_NAME", komiNameMap.get("CBK_NAME"));
                map.put("FRI_KOMI_YKN_NO", komiNameMap.get("CBK_YKN_NO"));
            }
        }
        return map;
    }

    /**
     * 通貨レートを取得する
     * 
     * @param kaiCode
     * @param curCode
     * @param date
     * @return curRate
     */
    @Override
    public Double getRate(String kaiCode, String curCode, Date date) {

        // BizUtil takes the currency code first and the company code last, the reverse of this
        // method's parameter order.
        return BizUtil.getCurrencyRate(curCode, date, kaiCode);
    }

    /**
     * 円換算金額を算出する
     * 
     * @param money
     * @param rate
     * @param curCode
     * @param kaiCode
     * @return strCalcResult
     */
    @Override
    public String CalculateRate(BigDecimal money, double rate, String curCode, String kaiCode) {

        // The currency being converted is read fresh from the master on each call. Only the
        // company entity and the company currency come from the cache.
        CUR_MST curMst = curMstDao.getCUR_MST(kaiCode, curCode);

        // Reads the entities cached by getInitData(String). If that method has not run on this
        // instance, both cached values are still null when passed to convertToBaseCurrency.
        return String.valueOf(BizUtil.convertToBaseCurrency(money, rate, getCmpCurMst(), curMst, getCmpMst()));
    }

    /**
     * プルダウンの内容を取得する
     * 
     * @param kaiCode
     * @param date
     * @param triCode
     * @param curCode
     * @param sumKbn
     * @return list
     */
    @Override
    public List<Object> getCriantData(String kaiCode, Date date, String triCode, String curCode, String sumKbn) {

        List<Object> list = null;

        // 画面上方詳細抽出
        if ("1".equals(sumKbn)) {
            // Only SUM_KBN "1" selects the summary query. Any other value, including null, uses
            // the individual-customer query.
            list = customerDao.getSummaryDetailData(kaiCode, date, triCode, curCode, ServerConfig.getTableSpaceName());
        } else {
            list = customerDao.getIndividualDetailData(kaiCode, date, triCode, curCode,
                ServerConfig.getTableSpaceName());
        }

        return list;
    }

    /**
     * 相殺情報を表示する(非相殺)
     * 
     * @param kaiCode
     * @param date
     * @param triCode
     * @param curCode
     * @param sumKbn
     * @return list
     */
    @Override
    public List<Object> getNonSettlementData(String kaiCode, Date date, String triCode, String curCode, String sumKbn) {
        List<Object> list = null;

        // サマリー
        if ("1".equals(sumKbn)) {
            // The same "1" rule picks between the summary and per-customer detail queries. The
            // arguments go to the DAO in the order date, customer, currency, company.
            list = spreadDao.getSumTriDtlData(date, triCode, curCode, kaiCode, ServerConfig.getTableSpaceName());

        }
        // サマリーなし
        else {
            list = spreadDao.getTriDtlData(date, triCode, curCode, kaiCode, ServerConfig.getTableSpaceName());
        }
        return list;
    }

    /**
     * 相殺情報を表示する(相殺)
     * 
     * @param denNo
     * @param date
     * @param triCode
     * @param curCode
     * @param kaiCode
     * @return list
     */
    @Override
    public List<Object> getSettlementData(String denNo, Date date, String triCode, String curCode, String kaiCode) {

        // The slip number goes first and the company code last, followed by the table space name.
        return spreadDao.getDtlDataByKaiCodeCloseDateTriCode(denNo,
            date,
            triCode,
            curCode,
            kaiCode,
            ServerConfig.getTableSpaceName());
    }

    /**
     * 年度期間取得
     * 
     * @param kaiCode
     * @param strDate
     * @return map
     * @throws TException
     */
    @Override
    public Map<String, Object> getFiscalDate(String kaiCode, String strDate) throws TException {

        // 返却用Map
        Map<String, Object> map = new HashMap<String, Object>();

        try {
            // Both the fiscal year and the fiscal month are worked out from the same date string
            // and company.
            map.put("FISCAL_YEAR", BizUtil.getFiscalYear(strDate, kaiCode));
            map.put("FISCAL_MON", BizUtil.getFiscalMonth(strDate, kaiCode));
        } catch (ParseException e) {
            // A date string that cannot be parsed throws E00015 here, not the E00009 used by the
            // payment-date methods.
            throw new TException("E00015");
        }

        return map;
    }

    /**
     * 仕訳明細テーブルを更新する
     * 
     * @param conditonMap
     * @throws ParseException
     */
    @Override
    public void updSwkData(Map conditonMap) throws ParseException {

        // 会社コード
        String strKaiCode = (String) conditonMap.get("kaiCode");
        // 締め日
        Date strDate = DateUtil.toYMDDate(Util.avoidNull(conditonMap.get("closeDate")));
        // 相殺伝票番号
        String seiDenNo = (String) conditonMap.get("denNo");
        // プログラムID番号
        String prgId = (String) conditonMap.get("prgId");
        // 利用者コード
        String usrId = (String) conditonMap.get("usrId");
        // 消込伝票用明細
        String[] arraySwkDtl;
        // The updDtl entry must be a String array, with one HTML-escaped "slip number, line
        // number" string per journal line to update.
        arraySwkDtl = (String[]) conditonMap.get("updDtl");

        // 更新日付
        Date updDate = Util.getCurrentDate();

        // One update time is taken before the loop, so every updated line gets the same timestamp.
        // A ParseException from the close date propagates before any update runs.
        for (int i = 0; i < arraySwkDtl.length; i++) {
            String denNo;
            String gyoNo;
            // Each entry decodes like the entries in getEcxelDtlData: element [0] is the slip
            // number and element [1] is the line number.
            String[] arraySwk = StringUtil.toArrayFromHTMLEscapeString(arraySwkDtl[i]);

            // 伝票番号を取得する
            denNo = arraySwk[0];
            // 行番号を取得する
            gyoNo = arraySwk[1];

            // 伝票日付、相殺先伝票番号、更新日付、更新プログラムID、更新ユーザIDを更新する
            swkDao.updateForSeiDenNoDenDate(strKaiCode, denNo, gyoNo, seiDenNo,
                strDate, prgId, usrId, updDate);
        }
    }

    /**
     * 仕訳明細テーブルを更新する
     * 
     * @param conditonMap
     * @throws ParseException
     */
    @Override
    public void updSwkDenNo(Map conditonMap) throws ParseException {
        // 会社コード
        String strKaiCode = (String) conditonMap.get("kaiCode");
        // 相殺伝票番号
        String seiDenNo = (String) conditonMap.get("denNo");
        // 締め日
        Date strDate = DateUtil.toYMDDate(Util.avoidNull(conditonMap.get("closeDate")));
        // 相殺行数
        String strSousaiNum = (String) conditonMap.get("SOUSAI_ROW_NUM");
        // プログラムID番号
        String prgId = (String) conditonMap.get("prgId");
        // 利用者コード
        String usrId = (String) conditonMap.get("usrId");

        // Updates line numbers 1 through SOUSAI_ROW_NUM of the offset slip, passed as strings. For
        // example, "3" updates lines "1", "2" and "3", and "0" updates nothing. The count is
        // parsed again on every pass.
        for (int i = 0; i < Integer.parseInt(strSousaiNum); i++) {
            // 行番号を取得する
            int rowNum = i + 1;
            // 相殺伝票の各行を更新する
            swkDao.updateForSeiDenNo(strKaiCode, seiDenNo, String.valueOf(rowNum),
                strDate, prgId, usrId);
        }
    }

    /**
     * 画面初期化時に抽出条件に含まれるマスタデータ等を取得する
     * 
     * @param kaiCode
     * @return map
     * @throws TException
     */
    @Override
    public Map<String, Object> getInitData(String kaiCode) throws TException {

        // Fills the screen defaults. It throws when a required slip type or account is missing,
        // and caches the company and its currency for CalculateRate.
        Map<String, Object> map = new HashMap<String, Object>();

        // 1.会社既定情報取得
        // 会社情報を取得
        CMP_MST cmpMst = cmpMstDao.getCMP_MST_ByKaicode(kaiCode);

        // When the company is not found, its fields are skipped and the cache keeps its earlier
        // values. The slip-type checks below still run and decide whether an error is thrown.
        if (cmpMst != null) {
            // 2.会社マスタデータを画面ヘッダに反映
            // 科目名称
            map.put("CMP_KMK_NAME", cmpMst.getCMP_KMK_NAME());
            // 補助科目名称
            map.put("CMP_HKM_NAME", cmpMst.getCMP_HKM_NAME());
            // 内訳科目区分
            map.put("CMP_UKM_KBN", cmpMst.getCMP_UKM_KBN());
            // 内訳科目名称
            map.put("CMP_UKM_NAME", cmpMst.getCMP_UKM_NAME());
            // 印刷区分
            map.put("PRINT_KBN", cmpMst.getPRINT_KBN());
            // 印刷既定値
            map.put("PRINT_DEF", cmpMst.getPRINT_DEF());
            // 通貨コード
            map.put("CUR_CODE", cmpMst.getCUR_CODE());
            // 管理区分
            map.put("KNR_KBN_1", cmpMst.getKNR_KBN_1());
            map.put("KNR_KBN_2", cmpMst.getKNR_KBN_2());
            map.put("KNR_KBN_3", cmpMst.getKNR_KBN_3());
            map.put("KNR_KBN_4", cmpMst.getKNR_KBN_4());
            map.put("KNR_KBN_5", cmpMst.getKNR_KBN_5());
            map.put("KNR_KBN_6", cmpMst.getKNR_KBN_6());
            // 管理名称
            map.put("KNR_NAME_1", cmpMst.getKNR_NAME_1());
            map.put("KNR_NAME_2", cmpMst.getKNR_NAME_2());
            map.put("KNR_NAME_3", cmpMst.getKNR_NAME_3());
            map.put("KNR_NAME_4", cmpMst.getKNR_NAME_4());
            map.put("KNR_NAME_5", cmpMst.getKNR_NAME_5());
            map.put("KNR_NAME_6", cmpMst.getKNR_NAME_6());
            map.put("CMP_HM_KBN_1", cmpMst.getCMP_HM_KBN_1());
            map.put("CMP_HM_KBN_2", cmpMst.getCMP_HM_KBN_2());
            map.put("CMP_HM_KBN_3", cmpMst.getCMP_HM_KBN_3());
            map.put("CMP_HM_NAME_1", cmpMst.getCMP_HM_NAME_1());
            map.put("CMP_HM_NAME_2", cmpMst.getCMP_HM_NAME_2());
            map.put("CMP_HM_NAME_3", cmpMst.getCMP_HM_NAME_3());
            // 期首
            map.put("cmpKisyu", cmpMst.getCMP_KISYU());

            // Entityクラスを変数にセット
            setCmpMst(cmpMst);

            // 4.通貨マスタデータを画面ヘッダ配置(画面ヘッダ：桁数設定)
            // 会社通貨マスターを変数にセット
            CUR_MST curMst = curMstDao.getCUR_MST(kaiCode,
                cmpMst.getCUR_CODE());

            // The company currency is cached together with the company. Its DEC_KETA is returned
            // as decKeta so that the screen can size its amount fields.
            setCmpCurMst(curMst);
            map.put("decKeta", curMst.getDEC_KETA());
        }

        // Each flag becomes 1 when a slip type for that data kind is found. Any flag still 0 after
        // the loop throws W00113.
        int flgFSL = 0;
        int flgFSP = 0;
        int flgFSR = 0;

        // 2.伝票種別マスタ取得
        List list = DenDao.getDEN_SYU_MSTByKaicodeSyskbnDatakbn(kaiCode, "FS");

        // 伝票種別マスター各データを画面コンポーネントに反映
        if (list != null) {
            Iterator recordIte = list.iterator();
            // レコード位置(採番用)
            int row = 0;
            while (recordIte.hasNext()) {
                DEN_SYU_MST entity = (DEN_SYU_MST) recordIte.next();

                if (entity != null) {

                    // If more than one slip type has the same data kind, the later row overwrites
                    // the earlier code in the map.
                    if ("13".equals(entity.getDATA_KBN())) {

                        // （GL）消込伝票種別コード
                        map.put("FSL_SYU_CODE", entity.getDEN_SYU_CODE());
                        // The checks after the loop run in the order "13", "23", "31", so only the
                        // first missing slip type is reported, even when several are missing.
                        flgFSL = 1;

                    } else if ("23".equals(entity.getDATA_KBN())) {
                        // （AP）消込伝票種別コード
                        map.put("FSP_SYU_CODE", entity.getDEN_SYU_CODE());
                        flgFSP = 1;

                    } else if ("31".equals(entity.getDATA_KBN())) {
                        // （AR）消込伝票種別コード
                        map.put("FSR_SYU_CODE", entity.getDEN_SYU_CODE());
                        flgFSR = 1;

                    }
                }
                row++;
            }
        }
        // 消込処理用の伝票種別が未設定の場合はエラー
        if (flgFSL == 0) {
            // 消込処理(GL)用伝票種別が未設定
            throw new TException("W00113", new Object[] { "C02599", "C00912" });
        } else if (flgFSP == 0) {
            // 消込処理(AP)用伝票種別が未設定
            throw new TException("W00113", new Object[] { "C02598", "C00912" });
        } else if (flgFSR == 0) {
            // 消込処理(AR)用伝票種別が未設定
            throw new TException("W00113", new Object[] { "C02597", "C00912" });
        }

        // 仕訳用勘定科目の取得
        List listKmk = KmkDao.getSwkKmkInfoByKaiCode(kaiCode);

        // フラグ
        int flg4 = 0;
        int flg5 = 0;
        int flg8 = 0;
        int flg9 = 0;

        // 勘定科目マスター各データを画面コンポーネントに反映
        Iterator recordIteKmk = listKmk.iterator();
        // レコード位置(採番用)
        int row = 0;
        while (recordIteKmk.hasNext()) {
            SWK_KMK_MST entity = (SWK_KMK_MST) recordIteKmk.next();

            if (entity != null) {

                // （4）差額勘定
                if (entity.getKMK_CNT() == 4) {

                    // A row counts for its KMK_CNT only when KMK_CODE is not empty. A row with an
                    // empty code leaves its flag at 0.
                    if (!Util.isNullOrEmpty(entity.getKMK_CODE())) {
                        // 勘定科目コード（4）
                        map.put("KMK_CODE4", entity.getKMK_CODE());
                        // 補助科目コード（4）
                        map.put("HKM_CODE4", entity.getHKM_CODE());
                        // 内訳科目コード（4）
                        map.put("UKM_CODE4", entity.getUKM_CODE());
                        // 部門コード（4）
                        map.put("DEP_CODE4", entity.getDEP_CODE());
                        // The account, sub-account, breakdown and department codes are stored
                        // together under a key suffix equal to KMK_CNT. The same pattern is used
                        // for 5, 8 and 9.
                        flg4 = 1;
                    }
                }
                // （5）差額勘定
                else if (entity.getKMK_CNT() == 5) {

                    if (!Util.isNullOrEmpty(entity.getKMK_CODE())) {
                        // 勘定科目コード（5）
                        map.put("KMK_CODE5", entity.getKMK_CODE());
                        // 補助科目コード（5）
                        map.put("HKM_CODE5", entity.getHKM_CODE());
                        // 内訳科目コード（5）
                        map.put("UKM_CODE5", entity.getUKM_CODE());
                        // 部門コード（5）
                        map.put("DEP_CODE5", entity.getDEP_CODE());
                        flg5 = 1;
                    }
                }
                // （8）仕訳用勘定科目
                else if (entity.getKMK_CNT() == 8) {

                    if (!Util.isNullOrEmpty(entity.getKMK_CODE())) {
                        // 勘定科目コード（8）
                        map.put("KMK_CODE8", entity.getKMK_CODE());
                        // 補助科目コード（8）
                        map.put("HKM_CODE8", entity.getHKM_CODE());
                        // 内訳科目コード（8）
                        map.put("UKM_CODE8", entity.getUKM_CODE());
                        // 部門コード（8）
                        map.put("DEP_CODE8", entity.getDEP_CODE());
                        flg8 = 1;
                    }
                }
                // （9）仕訳用勘定科目
                else if (entity.getKMK_CNT() == 9) {
                    if (!Util.isNullOrEmpty(entity.getKMK_CODE())) {
                        // 勘定科目コード（9）
                        map.put("KMK_CODE9", entity.getKMK_CODE());
                        // 補助科目コード（9）
                        map.put("HKM_CODE9", entity.getHKM_CODE());
                        // 内訳科目コード（9）
                        map.put("UKM_CODE9", entity.getUKM_CODE());
                        // 部門コード（9）
                        map.put("DEP_CODE9", entity.getDEP_CODE());
                        flg9 = 1;
                    }
                }
            }
            row++;
        }
        // 5．フラグをチェックし、未設定の勘定科目があればエラー
        // （4）差額勘定が未設定
        if (flg4 == 0) {
            // The account checks run in the order 4, 5, 8, 9, and the first missing one throws
            // W00113 with its own label code.
            throw new TException("W00113", new Object[] { "C01782", "C00911" });

        }
        // （5）差額勘定が未設定
        else if (flg5 == 0) {
            throw new TException("W00113", new Object[] { "C01783", "C00911" });

        }
        // （8）仕訳用勘定科目が未設定
        else if (flg8 == 0) {
            throw new TException("W00113", new Object[] { "C02595", "C00911" });

        }

        // （9）仕訳用勘定科目が未設定
        else if (flg9 == 0) {
            throw new TException("W00113", new Object[] { "C02596", "C00911" });
        }

        // The close date comes from BizUtil.getCloseDate with 12 and the company code, and is
        // compared with today's date string.
        String strCloseDate = BizUtil.getCloseDate(12, kaiCode);
        String strCurrentDate = Util.getCurrentDateString();

        // システム日付<締め日時
        boolean isSlipDate = Util.isSmallerThen(strCurrentDate,
            strCloseDate);

        // When Util.isSmallerThen(today, close date) is true, today is used as CLOSE_DATE;
        // otherwise the close date is used.
        if (!isSlipDate) {
            map.put("CLOSE_DATE", strCloseDate);
        } else {
            map.put("CLOSE_DATE", strCurrentDate);
        }

        return map;
    }

    /**
     * 管理１のコードでマスターから名称を取得
     * 
     * @param kaiCode
     * @param knr1Code
     * @return knrName1
     */
    private String getknrName1(String kaiCode, String knr1Code) {
        // Returns the short name for the management-1 code. Callers in getEcxelDtlData call it
        // only with a non-empty code.
        KNR1_MST knr1Been = knr1Dao.getKNR1_MSTByKaicodeKnrcode1(kaiCode, knr1Code);
        String knrName1 = "";
        knrName1 = knr1Been.getKNR_NAME_S_1();

        return knrName1;
    }

    /**
     * 管理２のコードでマスターから名称を取得
     * 
     * @param kaiCode
     * @param knr2Code
     * @return knrName2
     */
    private String getknrName2(String kaiCode, String knr2Code) {
        // Same lookup for management 2, returning the master's short name.
        KNR2_MST knr2Been = knr2Dao.getKNR2_MSTByKaicodeKnrcode2(kaiCode, knr2Code);

        String knrName2 = "";
        knrName2 = knr2Been.getKNR_NAME_S_2();

        return knrName2;
    }

    /**
     * 管理３のコードでマスターから名称を取得
     * 
     * @param kaiCode
     * @param knr3Code
     * @return knrName3
     */
    private String getknrName3(String kaiCode, String knr3Code) {
        // Same lookup for management 3, returning the master's short name.
        KNR3_MST knr3Been = knr3Dao.getKNR3_MSTByKaicodeKnrcode3(kaiCode, knr3Code);
        String knrName3 = "";
        knrName3 = knr3Been.getKNR_NAME_S_3();

        return knrName3;
    }

    /**
     * 管理４のコードでマスターから名称を取得
     * 
     * @param kaiCode
     * @param knr4Code
     * @return knrName4
     */
    private String getknrName4(String kaiCode, String knr4Code) {
        // Same lookup for management 4, returning the master's short name.
        KNR4_MST knr4Been = knr4Dao.getKNR4_MSTByKaicodeKnrcode4(kaiCode, knr4Code);
        String knrName4 = "";
        knrName4 = knr4Been.getKNR_NAME_S_4();

        return knrName4;
    }

    /**
     * 管理５のコードでマスターから名称を取得
     * 
     * @param kaiCode
     * @param knr5Code
     * @return knrName5
     */
    private String getknrName5(String kaiCode, String knr5Code) {
        // Same lookup for management 5, returning the master's short name.
        KNR5_MST knr5Been = knr5Dao.getKNR5_MSTByKaicodeKnrcode5(kaiCode, knr5Code);
        String knrName5 = "";
        knrName5 = knr5Been.getKNR_NAME_S_5();

        return knrName5;
    }

    /**
     * 管理６のコードでマスターから名称を取得
     * 
     * @param kaiCode
     * @param knr6Code
     * @return knrName6
     */
    private String getknrName6(String kaiCode, String knr6Code) {
        // Same lookup for management 6, returning the master's short name.
        KNR6_MST knr6Been = knr6Dao.getKNR6_MSTByKaicodeKnrcode6(kaiCode, knr6Code);
        String knrName6 = "";
        knrName6 = knr6Been.getKNR_NAME_S_6();

        return knrName6;
    }
}
