/*
 * Looks up master data for slip entry and turns it into lists or flag maps. Covered are accounts,
 * sub-accounts, breakdown accounts, summaries, currencies, tax codes, partners, employees, six
 * management dimensions, departments and company settings, plus one method that works out the
 * exchange rate, tax and base-currency amounts. Most methods parse a text slip date with
 * DateUtil.toYMDDate, leaving it null when the text is empty or cannot be parsed, then delegate to
 * one DAO field. The account DAO comes through the constructor and every other DAO through a
 * setter, so each must be set before the methods that use it run. A few helpers instead fetch
 * master DAOs or SlipLogic from the singleton S2Container on every call.
 */
package jp.co.zaltefen.trans.account.ar.logic.common.impl;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ar.dao.AR_NHS_MSTDao;
import jp.co.zaltefen.trans.account.ar.dao.AR_SEI_MSTDao;
import jp.co.zaltefen.trans.account.ar.dao.CodeNameDao;
import jp.co.zaltefen.trans.account.ar.entity.AR_NHS_MSTDto;
import jp.co.zaltefen.trans.account.ar.entity.AR_SEI_MSTDto;
import jp.co.zaltefen.trans.account.ar.entity.CodeNameDto;
import jp.co.zaltefen.trans.account.ar.logic.common.ItemInfoLogic;
import jp.co.zaltefen.trans.account.common.dao.BMN_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.CFL_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.CUR_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.EMP_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.GL_SWK_HDRDao;
import jp.co.zaltefen.trans.account.common.dao.HKM_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.KMK_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.KMK_TK_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.KNR1_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.KNR2_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.KNR3_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.KNR4_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.KNR5_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.KNR6_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.SZEI_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.TEK_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.TRI_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.UKM_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.USR_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.ZGN_MSTDao;
import jp.co.zaltefen.trans.account.gl.dao.SimCtlDao;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipLogic;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.GL_CTL_MSTDao;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.EMP_MST;
import jp.co.zaltefen.trans.master.entity.ENV_MST;
import jp.co.zaltefen.trans.master.entity.GL_CTL_MST;
import jp.co.zaltefen.trans.master.entity.HKM_MST;
import jp.co.zaltefen.trans.master.entity.KMK_MST;
import jp.co.zaltefen.trans.master.entity.KNR1_MST;
import jp.co.zaltefen.trans.master.entity.KNR2_MST;
import jp.co.zaltefen.trans.master.entity.KNR3_MST;
import jp.co.zaltefen.trans.master.entity.KNR4_MST;
import jp.co.zaltefen.trans.master.entity.KNR5_MST;
import jp.co.zaltefen.trans.master.entity.KNR6_MST;
import jp.co.zaltefen.trans.master.entity.SIM_CTL;
import jp.co.zaltefen.trans.master.entity.SZEI_MST;
import jp.co.zaltefen.trans.master.entity.TEK_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;
import jp.co.zaltefen.trans.master.entity.UKM_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class ItemInfoLogicImpl implements ItemInfoLogic {

    /**
     * Account master DAO. It is the only dependency set by the constructor, and both branches of
     * searchKmkMstData and getDetailDataByItem read it.
     */
    private KMK_MSTDao kmkMstDao = null;

    private HKM_MSTDao hkmMstDao = null;

    private UKM_MSTDao ukmMstDao = null;

    private TEK_MSTDao tekMstDao = null;

    /**
     * Currency DAO. It serves both the list search searchCurMstData and the single-row
     * findCurMstInfo, which getAllMoneyInfo calls twice per request.
     */
    private CUR_MSTDao curMstDao = null;

    /**
     * Tax DAO used only by findTaxInfo. The tax code lists go through codeNameDao, and getSzeiMst
     * uses a master-package DAO taken from the container.
     */
    private SZEI_MSTDao szeiMstDao = null;

    private TRI_MSTDao triMstDao = null;

    private EMP_MSTDao empMstDao = null;

    private KNR1_MSTDao knr1MstDao = null;

    private KNR2_MSTDao knr2MstDao = null;

    private KNR3_MSTDao knr3MstDao = null;

    private KNR4_MSTDao knr4MstDao = null;

    private KNR5_MSTDao knr5MstDao = null;

    private KNR6_MSTDao knr6MstDao = null;

    /**
     * Common-package environment DAO used by searchEnvMstData. getKaiName does not touch it and
     * looks up a master-package ENV_MSTDao from the container instead.
     */
    private ENV_MSTDao envMstDao = null;

    /**
     * Department DAO shared by both department searches and getDepInfo.
     */
    private BMN_MSTDao bmnMstDao = null;

    /**
     * Holds a KMK_TK_MSTDao, which supplies the taxonomy list. Accounts filtered by a taxonomy are
     * fetched through kmkMstDao.searchKmkTkMstData instead.
     */
    private KMK_TK_MSTDao kmtMstDao = null;

    private CFL_MSTDao cflMstDao = null;

    private ZGN_MSTDao zgnMstDao = null;

    private USR_MSTDao usrMstDao = null;

    private GL_SWK_HDRDao glSwkHdrDao = null;

    /**
     * Single-row lookup by company code, used by findGlCtlMstInfo.
     */
    private GL_CTL_MSTDao glCtlMstDao = null;

    /**
     * Company master DAO. Its row feeds BizUtil.convertToBaseCurrency in getAllMoneyInfo.
     */
    private CMP_MSTDao cmpMstDao = null;

    /**
     * Lookup keyed by company, year and month, used by findSimCtl.
     */
    private SimCtlDao simCtlDao = null;

    /**
     * Package-private, unlike the DAOs above. It backs every code-range list (tax, partner,
     * billing, account, bank, control) and their by-code variants, all of which take the company
     * code as their last argument.
     */
    CodeNameDao codeNameDao = null;

    /**
     * Billing master DAO, read only by findArSeiMstData.
     */
    AR_SEI_MSTDao arSeiMstDao = null;

    /**
     * Read only by getArNhsMstInfo, keyed by company code alone.
     */
    AR_NHS_MSTDao arNhsMstDao = null;

    /**
     * コンストラクタ
     * 
     * @param dao
     */
    public ItemInfoLogicImpl(KMK_MSTDao dao) {
        // Only the account DAO is injected here. Every other DAO field stays null until its setter
        // runs, and the methods below use their fields without a null check.
        kmkMstDao = dao;
    }

    /**
     * @param hkmMstDao
     */
    public void setHkmMstDao(HKM_MSTDao hkmMstDao) {

        // Each setter below only stores the reference, and a later call replaces the earlier one.
        this.hkmMstDao = hkmMstDao;
    }

    /**
     * @param ukmMstDao
     */
    public void setUkmMstDao(UKM_MSTDao ukmMstDao) {

        this.ukmMstDao = ukmMstDao;
    }

    /**
     * @param tekMstDao
     */
    public void setTekMstDao(TEK_MSTDao tekMstDao) {

        this.tekMstDao = tekMstDao;
    }

    /**
     * @param curMstDao
     */
    public void setCurMstDao(CUR_MSTDao curMstDao) {

        this.curMstDao = curMstDao;
    }

    /**
     * @param szeiMstDao
     */
    public void setSzeiMstDao(SZEI_MSTDao szeiMstDao) {

        this.szeiMstDao = szeiMstDao;
    }

    /**
     * @param triMstDao
     */
    public void setTriMstDao(TRI_MSTDao triMstDao) {

        this.triMstDao = triMstDao;
    }

    /**
     * @param empMstDao
     */
    public void setEmpMstDao(EMP_MSTDao empMstDao) {

        this.empMstDao = empMstDao;
    }

    /**
     * @param knr1MstDao
     */
    public void setKnr1MstDao(KNR1_MSTDao knr1MstDao) {

        this.knr1MstDao = knr1MstDao;
    }

    /**
     * @param knr2MstDao
     */
    public void setKnr2MstDao(KNR2_MSTDao knr2MstDao) {

        this.knr2MstDao = knr2MstDao;
    }

    /**
     * @param knr3MstDao
     */
    public void setKnr3MstDao(KNR3_MSTDao knr3MstDao) {

        this.knr3MstDao = knr3MstDao;
    }

    /**
     * @param knr4MstDao
     */
    public void setKnr4MstDao(KNR4_MSTDao knr4MstDao) {

        this.knr4MstDao = knr4MstDao;
    }

    /**
     * @param knr5MstDao
     */
    public void setKnr5MstDao(KNR5_MSTDao knr5MstDao) {

        this.knr5MstDao = knr5MstDao;
    }

    /**
     * @param knr6MstDao
     */
    public void setKnr6MstDao(KNR6_MSTDao knr6MstDao) {

        this.knr6MstDao = knr6MstDao;
    }

    /**
     * @param envMstDao
     */
    public void setEnvMstDao(ENV_MSTDao envMstDao) {

        this.envMstDao = envMstDao;
    }

    /**
     * @param bmnMstDao
     */
    public void setBmnMstDao(BMN_MSTDao bmnMstDao) {

        this.bmnMstDao = bmnMstDao;
    }

    /**
     * @param kmtMstDao
     */
    public void setKmtMstDao(KMK_TK_MSTDao kmtMstDao) {

        this.kmtMstDao = kmtMstDao;
    }

    /**
     * @param cflMstDao
     */
    public void setCflMstDao(CFL_MSTDao cflMstDao) {

        this.cflMstDao = cflMstDao;
    }

    /**
     * @param zgnMstDao
     */
    public void setZgnMstDao(ZGN_MSTDao zgnMstDao) {

        this.zgnMstDao = zgnMstDao;
    }

    /**
     * @param usrMstDao
     */
    public void setUsrMstDao(USR_MSTDao usrMstDao) {

        this.usrMstDao = usrMstDao;
    }

    /**
     * @param glSwkHdrDao
     */
    public void setGlSwkHdrDao(GL_SWK_HDRDao glSwkHdrDao) {

        this.glSwkHdrDao = glSwkHdrDao;
    }

    /**
     * @param cmpMstDao
     */
    public void setCmpMstDao(CMP_MSTDao cmpMstDao) {

        this.cmpMstDao = cmpMstDao;
    }

    /**
     * @param glCtlMstDao
     */
    public void setGlCtlMstDao(GL_CTL_MSTDao glCtlMstDao) {

        this.glCtlMstDao = glCtlMstDao;
    }

    /**
     * @param simCtlDao
     */
    public void setSimCtlDao(SimCtlDao simCtlDao) {

        this.simCtlDao = simCtlDao;
    }

    /**
     * @param codeNameDao
     */
    public void setCodeNameDao(CodeNameDao codeNameDao) {

        this.codeNameDao = codeNameDao;
    }

    /**
     * @param arSeiMstDao
     */
    public void setArSeiMstDao(AR_SEI_MSTDao arSeiMstDao) {

        this.arSeiMstDao = arSeiMstDao;
    }

    /**
     * @param arNhsMstDao
     */
    public void setArNhsMstDao(AR_NHS_MSTDao arNhsMstDao) {

        this.arNhsMstDao = arNhsMstDao;
    }

    /**
     * 科目コードより科目マスタ情報を取得
     */
    @Override
    public List searchKmkMstData(String strKaiCode, String strKmkCode, String strKmkName, String strKmkNameK,
        String strSlipDate, String strKesiKbn, String strSumKbn, String strKmkCntGl, String strBmnCode,
        String strExcFlg, String strNyuKin, String strShutsuKin, String strFurikaeFlg, String strKmKCntUnAr,
        String strKeihiFlg, String strSaimuFlg, String strSaikenFlg, String strSaikesiFlg, String strSisanFlg,
        String strSiharaiFlg, String... args) {

        // Only an args array of exactly four elements turns on taxonomy mode, with args[2] as the
        // taxonomy flag and args[3] as the taxonomy code. Any other length skips this block, but
        // args[0] and args[1] are still read further down, so callers must pass at least two
        // elements.
        if (args == null || args.length != 4) {

        } else {
            String strKmtKbn = args[2];
            String strKmtCode = args[3];

            // Flag "1" returns the taxonomy-filtered accounts at once. The slip date and all the
            // usage flags are then ignored; only company, code, the two names, the taxonomy code
            // and args[0], args[1] reach the DAO.
            if ("1".equals(strKmtKbn)) {
                // 科目体系マスタより科目を取得
                List lstResult = this.kmkMstDao.searchKmkTkMstData(strKaiCode,
                    strKmkCode,
                    strKmkName,
                    strKmkNameK,
                    strKmtCode,
                    args[0],
                    args[1]);
                return lstResult;
            }
        }
        // Empty text leaves slipDate null. A ParseException is caught and ignored, so text that
        // cannot be parsed also leaves it null, and the DAO receives null either way. Most search
        // methods below repeat this pattern.
        Date slipDate = null;
        try {
            if (!"".equals(strSlipDate)) {
                slipDate = DateUtil.toYMDDate(strSlipDate);
            }
        } catch (ParseException e) {

        }

        // In the normal branch every text flag is passed through unchanged and only the slip date
        // is converted. args[0] and args[1] go last, so an args of {"A","B"} arrives as the DAO's
        // two trailing arguments.
        return kmkMstDao.searchKmkMstData(strKaiCode,
            strKmkCode,
            strKmkName,
            strKmkNameK,
            slipDate,
            strKesiKbn,
            strSumKbn,
            strKmkCntGl,
            strBmnCode,
            strExcFlg,
            strNyuKin,
            strShutsuKin,
            strFurikaeFlg,
            strKmKCntUnAr,
            strKeihiFlg,
            strSaimuFlg,
            strSaikenFlg,
            strSaikesiFlg,
            strSisanFlg,
            strSiharaiFlg,
            args[0],
            args[1]);
    }

    /**
     * 補助科目コードより補助科目マスタ情報を取得
     */
    @Override
    public List searchHkmMstData(String strKaiCode, String strKmkCode, String strHkmCode, String strHkmName,
        String strHkmNameK, String strSlipDate, String strFurikaeFlg, String strNyuKin, String strShutsuKin,
        String strKeihiFlg, String strSaimuFlg, String strSaikenFlg, String strSaikesiFlg, String strSisanFlg,
        String strSiharaiFlg, String... args) {

        // Same date conversion as searchKmkMstData: empty or unparseable text gives null.
        Date slipDate = null;
        try {
            if (!"".equals(strSlipDate)) {
                slipDate = DateUtil.toYMDDate(strSlipDate);
            }
        } catch (ParseException e) {

        }

        // args must hold at least two elements. args[0] and args[1] follow fifteen filter values,
        // and slipDate is the sixth of those.
        return hkmMstDao.searchHkmMstData(strKaiCode,
            strKmkCode,
            strHkmCode,
            strHkmName,
            strHkmNameK,
            slipDate,
            strFurikaeFlg,
            strNyuKin,
            strShutsuKin,
            strKeihiFlg,
            strSaimuFlg,
            strSaikenFlg,
            strSaikesiFlg,
            strSisanFlg,
            strSiharaiFlg,
            args[0],
            args[1]);
    }

    /**
     * 内訳科目コードより内訳科目マスタを取得
     */
    @Override
    public List searchUkmMstData(String strKaiCode, String strKmkCode, String strHkmCode, String strUkmCode,
        String strUkmName, String strUkmNameK, String strSlipDate, String strFurikaeFlg, String strNyuKin,
        String strShutsuKin, String strKeihiFlg, String strSaimuFlg, String strSaikenFlg, String strSaikesiFlg,
        String strSisanFlg, String strSiharaiFlg, String... args) {

        // Empty or unparseable date text yields null here as well.
        Date slipDate = null;
        try {
            if (!"".equals(strSlipDate)) {
                slipDate = DateUtil.toYMDDate(strSlipDate);
            }
        } catch (ParseException e) {

        }

        // Sixteen filter values precede args[0] and args[1], so args again needs at least two
        // elements. Code, sub-account and breakdown codes come before the names.
        return ukmMstDao.searchUkmMstData(strKaiCode,
            strKmkCode,
            strHkmCode,
            strUkmCode,
            strUkmName,
            strUkmNameK,
            slipDate,
            strFurikaeFlg,
            strNyuKin,
            strShutsuKin,
            strKeihiFlg,
            strSaimuFlg,
            strSaikenFlg,
            strSaikesiFlg,
            strSisanFlg,
            strSiharaiFlg,
            args[0],
            args[1]);
    }

    /**
     * 摘要区分、摘要コードより摘要マスタを取得
     */
    @Override
    public List searchTekMstData(String strKaiCode, String strTekKbn, String strDateKbn, String strTekCode,
        String strTekName, String strTekName_K, String strSlipDate) {

        // There are no varargs here, so unlike its neighbours this method has no args length
        // precondition.
        Date slipDate = null;
        try {
            if (!"".equals(strSlipDate)) {
                slipDate = DateUtil.toYMDDate(strSlipDate);
            }
        } catch (ParseException e) {

        }

        // The summary kind and date kind are passed as given; only the slip date is converted.
        return tekMstDao.searchTekMstData(strKaiCode,
            strTekKbn,
            strDateKbn,
            strTekCode,
            strTekName,
            strTekName_K,
            slipDate);
    }

    /**
     * 通貨コードより通貨マスタを取得
     */
    @Override
    public List searchCurMstData(String strKaiCode, String strCurCode, String strCurName, String strCurname_K,
        String strSlipDate, String... args) {

        // Empty or unparseable date text becomes null.
        Date slipDate = null;
        try {
            if (!"".equals(strSlipDate)) {
                slipDate = DateUtil.toYMDDate(strSlipDate);
            }
        } catch (ParseException e) {

        }

        // args must hold at least two elements, which are appended after the parsed date.
        return curMstDao.searchCurMstData(strKaiCode,
            strCurCode,
            strCurName,
            strCurname_K,
            slipDate,
            args[0],
            args[1]);
    }

    /**
     * 税区分マスタ情報を取得
     */
    @Override
    public List searchSzeiMstData(String strKaiCode, String strZeiCode, String strZeiName, String strZeiName_K,
        String startCode, String endCode) {

        // Arguments are reordered for codeNameDao: code first, then the start and end of the code
        // range, the two names, and the company code last. No date takes part in this search.
        return codeNameDao.getSzeiCodeList(strZeiCode,
            startCode,
            endCode,
            strZeiName,
            strZeiName_K,
            strKaiCode);
    }

    /**
     * 税区分マスタ情報を取得
     */
    @Override
    public List searchSzeiMstDatByCondition(String strKaiCode, String strZeiCode) {

        // By-code variant: only the tax code and then the company code reach the DAO.
        return codeNameDao.getSzeiCodeListByCondition(strZeiCode, strKaiCode);
    }

    /**
     * 取引先検索
     */
    @Override
    public List searchTriMstData(String strKaiCode, String strTriCode, String strTriName, String strTriName_K,
        String startCode, String endCode) {

        // Same reordering as the tax list, with the company code moved to the end.
        return codeNameDao.getTriCodeList(strTriCode,
            startCode,
            endCode,
            strTriName,
            strTriName_K,
            strKaiCode);
    }

    /**
     * 取引先コードより取引先マスタ情報を取得
     */
    @Override
    public List searchTriMstDataByCondition(String strKaiCode, String strTriCode) {

        // Tax and partner by-code lookups share this two-argument shape, code first.
        return codeNameDao.getTriCodeListByCondition(strTriCode, strKaiCode);
    }

    /**
     * 社員コードより社員マスタ情報を取得
     */
    @Override
    public List searchEmpMstData(String strKaiCode, String strEmpCode, String strEmpName, String strEmpName_K,
        String strSlipDate, String... args) {

        // args[2] is read unconditionally, so args needs at least three elements. The value "1"
        // searches employees tied to the user code in args[3], which then requires four elements,
        // and skips slip-date parsing entirely.
        if ("1".equals(args[2])) {
            // ユーザーに紐づく社員を取得
            return empMstDao.searchEmpMstDataByUser(strKaiCode,
                strEmpCode,
                strEmpName,
                strEmpName_K,
                args[3]);
        }

        Date slipDate = null;
        try {
            if (!"".equals(strSlipDate)) {
                slipDate = DateUtil.toYMDDate(strSlipDate);
            }
        } catch (ParseException e) {

        }

        // Otherwise the ordinary search runs with the parsed date plus args[0] and args[1].
        return empMstDao.searchEmpMstData(strKaiCode,
            strEmpCode,
            strEmpName,
            strEmpName_K,
            slipDate,
            args[0],
            args[1]);
    }

    /**
     * 管理1コードより管理1マスタ情報を取得
     */
    @Override
    public List searchKnr1MstData(String strKaiCode, String strKnrCode, String strKnrName, String strKnrName_K,
        String strSlipDate, String... args) {

        Date slipDate = null;
        try {
            if (!"".equals(strSlipDate)) {
                slipDate = DateUtil.toYMDDate(strSlipDate);
            }
        } catch (ParseException e) {

        }

        // All six management searches have this shape and differ only in which DAO field they
        // call. Each needs an args array of at least two elements.
        return knr1MstDao.searchKnrMstData(strKaiCode,
            strKnrCode,
            strKnrName,
            strKnrName_K,
            slipDate,
            args[0],
            args[1]);
    }

    /**
     * 管理2コードより管理2マスタ情報を取得
     */
    @Override
    public List searchKnr2MstData(String strKaiCode, String strKnrCode, String strKnrName, String strKnrName_K,
        String strSlipDate, String... args) {

        Date slipDate = null;
        try {
            if (!"".equals(strSlipDate)) {
                slipDate = DateUtil.toYMDDate(strSlipDate);
            }
        } catch (ParseException e) {

        }

        // Same contract as searchKnr1MstData, using the second management DAO.
        return knr2MstDao.searchKnrMstData(strKaiCode,
            strKnrCode,
            strKnrName,
            strKnrName_K,
            slipDate,
            args[0],
            args[1]);
    }

    /**
     * 管理3コードより管理3マスタ情報を取得
     */
    @Override
    public List searchKnr3MstData(String strKaiCode, String strKnrCode, String strKnrName, String strKnrName_K,
        String strSlipDate, String... args) {

        Date slipDate = null;
        try {
            if (!"".equals(strSlipDate)) {
                slipDate = DateUtil.toYMDDate(strSlipDate);
            }
        } catch (ParseException e) {

        }

        // Same contract, third management DAO.
        return knr3MstDao.searchKnrMstData(strKaiCode,
            strKnrCode,
            strKnrName,
            strKnrName_K,
            slipDate,
            args[0],
            args[1]);
    }

    /**
     * 管理4コードより管理4マスタ情報を取得
     */
    @Override
    public List searchKnr4MstData(String strKaiCode, String strKnrCode, String strKnrName, String strKnrName_K,
        String strSlipDate, String... args) {

        Date slipDate = null;
        try {
            if (!"".equals(strSlipDate)) {
                slipDate = DateUtil.toYMDDate(strSlipDate);
            }
        } catch (ParseException e) {

        }

        // Same contract, fourth management DAO.
        return knr4MstDao.searchKnrMstData(strKaiCode,
            strKnrCode,
            strKnrName,
            strKnrName_K,
            slipDate,
            args[0],
            args[1]);
    }

    /**
     * 管理5コードより管理5マスタ情報を取得
     */
    @Override
    public List searchKnr5MstData(String strKaiCode, String strKnrCode, String strKnrName, String strKnrName_K,
        String strSlipDate, String... args) {

        Date slipDate = null;
        try {
            if (!"".equals(strSlipDate)) {
                slipDate = DateUtil.toYMDDate(strSlipDate);
            }
        } catch (ParseException e) {

        }

        // Same contract, fifth management DAO.
        return knr5MstDao.searchKnrMstData(strKaiCode,
            strKnrCode,
            strKnrName,
            strKnrName_K,
            slipDate,
            args[0],
            args[1]);
    }

    /**
     * 管理6コードより管理6マスタ情報を取得
     */
    @Override
    public List searchKnr6MstData(String strKaiCode, String strKnrCode, String strKnrName, String strKnrName_K,
        String strSlipDate, String... args) {

        Date slipDate = null;
        try {
            if (!"".equals(strSlipDate)) {
                slipDate = DateUtil.toYMDDate(strSlipDate);
            }
        } catch (ParseException e) {

        }

        // Same contract, sixth management DAO.
        return knr6MstDao.searchKnrMstData(strKaiCode,
            strKnrCode,
            strKnrName,
            strKnrName_K,
            slipDate,
            args[0],
            args[1]);
    }

    /**
     * 会社コードより会社環境マスタ情報を取得
     */
    @Override
    public List searchEnvMstData(String strCurCode, String strKaiCode, String strKaiName, String strSlipDate) {

        // The parameter order differs from the other searches: currency code comes first, then
        // company code, company name and slip date.
        Date slipDate = null;
        try {
            if (!"".equals(strSlipDate)) {
                slipDate = DateUtil.toYMDDate(strSlipDate);
            }
        } catch (ParseException e) {

        }

        // There are no varargs here, so no args precondition.
        return envMstDao.searchEnvMstData(strCurCode, strKaiCode, strKaiName, slipDate);
    }

    /**
     * 部門コード(階層)より部門マスタ情報を取得
     */
    @Override
    public List searchBmnMstDataByCondition(String strKaiCode, String strDepCode, String strSlipDate,
        String strDpkSsk, String strBmnKbn, String strUpBmnCode, String strDpkLvl, String strBaseDpkLvl,
        String strBaseBmnCode) {

        // The date is parsed before the branch, but only the plain lookup below uses it.
        Date slipDate = null;
        try {
            if (!"".equals(strSlipDate)) {
                slipDate = DateUtil.toYMDDate(strSlipDate);
            }
        } catch (ParseException e) {

        }
        List lstResult = null;

        // When the level key is null or "", the plain lookup by company, department code and date
        // runs. Any other value switches to the hierarchy query, which takes no date, so slipDate
        // is ignored on that path.
        if (strDpkSsk == null || "".equals(strDpkSsk)) {
            lstResult = bmnMstDao.searchBmnMstDataByCondition(strKaiCode, strDepCode, slipDate);
        } else {
            lstResult = bmnMstDao.searchBmnMstLvlDataByCondition(strKaiCode,
                strDepCode,
                strDpkSsk,
                strBmnKbn,
                strUpBmnCode,
                strDpkLvl,
                strBaseDpkLvl,
                strBaseBmnCode);
        }
        return lstResult;
    }

    /**
     * 部門コードより部門マスタ情報を取得
     */
    @Override
    public List searchBmnMstData(String strKaiCode, String strDepCode, String strDepName, String strDepName_K,
        String strSlipDate, String strDpkSsk, String strBmnKbn, String strUpBmnCode, String strDpkLvl,
        String strBaseDpkLvl, String strBaseBmnCode) {

        Date slipDate = null;
        try {
            if (!"".equals(strSlipDate)) {
                slipDate = DateUtil.toYMDDate(strSlipDate);
            }
        } catch (ParseException e) {

        }
        List lstResult = null;
        // Same split as searchBmnMstDataByCondition, with the two names added to both queries.
        // Here too the hierarchy query receives no date.
        if (strDpkSsk == null || "".equals(strDpkSsk)) {
            // 部門マスタより部門を取得
            lstResult = bmnMstDao.searchBmnMstData(strKaiCode,
                strDepCode,
                strDepName,
                strDepName_K,
                slipDate);
        } else {
            lstResult = bmnMstDao.searchBmnMstLvlData(strKaiCode,
                strDepCode,
                strDepName,
                strDepName_K,
                strDpkSsk,
                strBmnKbn,
                strUpBmnCode,
                strDpkLvl,
                strBaseDpkLvl,
                strBaseBmnCode);
        }

        return lstResult;
    }

    /**
     * 科目体系マスタ情報を取得
     */
    @Override
    public List searchKmtMstData(String strKaiCode, String strKmtCode, String strKmtName, String strKmtName_K,
        String... args) {

        // No date here. args must hold at least two elements, passed after the two names.
        return kmtMstDao.searchKmtMstData(strKaiCode,
            strKmtCode,
            strKmtName,
            strKmtName_K,
            args[0],
            args[1]);
    }

    /**
     * CFLコードよりCFLマスタ情報を取得
     */
    @Override
    public List searchCflMstData(String strKaiCode, String strCflCode, String strCflName, String strCflName_K,
        String strSumKbn, String... args) {

        // The summary kind sits between the names and args[0], args[1]. The DAO method is named
        // getCflMstData rather than search….
        return cflMstDao.getCflMstData(strKaiCode,
            strCflCode,
            strCflName,
            strCflName_K,
            strSumKbn,
            args[0],
            args[1]);
    }

    /**
     * 全銀フォーマット情報を取得
     */
    @Override
    public List searchZgnMstData(String strKaiCode, String strZgnCode, String strZgnName, String... args) {

        // Only one name is passed, with no kana name and no date. args needs two elements.
        return zgnMstDao.getZgnMstData(strKaiCode, strZgnCode, strZgnName, args[0], args[1]);
    }

    /**
     * ユーザーマスタ情報を取得
     */
    @Override
    public List searchUsrMstData(String strKaiCode, String strUsrCode, String strUsrName, String strUsrName_K) {

        // No date and no varargs; the four filters reach the DAO as given.
        return usrMstDao.searchUsrMstData(strKaiCode, strUsrCode, strUsrName, strUsrName_K);
    }

    /**
     * 伝票番号より仕訳ヘッダ情報を取得
     */
    @Override
    public List searchGlSwkHdrData(String strKaiCode, String strSwkDenNo, Date swdDenDate, String strSwkTek,
        String strSwkDenSyu, String strSwkUpdKbn) {

        // The header date arrives already as a Date, so no text parsing or error swallowing
        // happens here.
        return glSwkHdrDao.searchGlSwkHdrData(strKaiCode,
            strSwkDenNo,
            swdDenDate,
            strSwkTek,
            strSwkDenSyu,
            strSwkUpdKbn);
    }

    /**
     * 請求先マスタ情報を取得
     */
    @Override
    public List<Object> searchArSeiMstData(String strKaiCode, String strCode, String strName, String strName_K,
        String startCode, String endCode) {

        // Same reordering as the tax list: code, range bounds, names, then company code.
        return codeNameDao.getArSeiCodeList(strCode, startCode, endCode, strName, strName_K, strKaiCode);
    }

    /**
     * 請求先コードより請求先マスタ情報を取得
     */
    @Override
    public List<Object> searchArSeiMstDataByCondition(String strKaiCode, String strCode) {

        // Billing by-code lookup: code first, company second.
        return codeNameDao.getArSeiCodeListByCondition(strCode, strKaiCode);
    }

    /**
     * 科目マスタ情報を取得
     */
    @Override
    public List<Object> searchArKmkMstData(String strKaiCode, String strCode, String strName, String strName_K,
        String startCode, String endCode) {

        // Account code list through codeNameDao, separate from the kmkMstDao searches above.
        return codeNameDao.getKmkCodeList(strCode, startCode, endCode, strName, strName_K, strKaiCode);
    }

    /**
     * 銀行マスタ情報を取得
     */
    @Override
    public List<Object> searchCbkMstData(String strKaiCode, String strCbkCode, String strName, String strName_K,
        String startCode, String endCode) {

        List<Object> lstResult = null;

        // The DAO result is not returned directly; each row's display text is rewritten below.
        lstResult = codeNameDao.getCbkCodeList(strCbkCode, startCode, endCode, strName, strName_K, strKaiCode);

        // A new list is always returned, and it is empty when the DAO gives null, so this method
        // itself never returns null.
        List<Object> newList = new ArrayList<Object>();

        if (lstResult != null) {
            Iterator ite = lstResult.iterator();
            int i = 0;
            while (ite.hasNext()) {
                CodeNameDto dto = new CodeNameDto();
                // The freshly built CodeNameDto is replaced at once by the DAO's element. The rows
                // returned are the DAO's own objects, changed in place.
                dto = (CodeNameDto)ite.next();
                // Display text is widened by appending other1 to names and other2 to namek with
                // one space. For example, names "A" and other1 "B" become "A B".
                dto.setNames(dto.getNames() + " " + dto.getOther1());
                dto.setNamek(dto.getNamek() + " " + dto.getOther2());
                newList.add(dto);
                i++;
            }

            return newList;
        } else {
            return newList;
        }
    }

    /**
     * 銀行コードより銀行マスタ情報を取得
     */
    @Override
    public List<Object> searchCbkMstDataByCondition(String strKaiCode, String strCbkCode) {

        List<Object> lstResult = null;
        // Same post-processing as searchCbkMstData, applied to the single-code lookup.
        lstResult = codeNameDao.getCbkCodeListByCondition(strCbkCode, strKaiCode);
        List<Object> newList = new ArrayList<Object>();

        // A new list is returned in both branches, so callers always get a non-null list.
        if (lstResult != null) {
            Iterator ite = lstResult.iterator();
            int i = 0;
            while (ite.hasNext()) {
                CodeNameDto dto = new CodeNameDto();
                dto = (CodeNameDto)ite.next();
                // other1 joins the short name and other2 joins the kana name, each after a single
                // space.
                dto.setNames(dto.getNames() + " " + dto.getOther1());
                dto.setNamek(dto.getNamek() + " " + dto.getOther2());
                newList.add(dto);
                i++;
            }

            return newList;
        } else {
            return newList;
        }

    }

    /**
     * 管理データを取得し、日付で絞り込む
     */
    @Override
    public List<Object> searchArCtlMstData(String strKaiCode, String strCbkCode, String strName, String strDate,
        String startCode, String endCode) {

        List<Object> lstResult = null;

        // strDate is passed to the DAO and is also applied below as an in-memory filter.
        lstResult = codeNameDao.getArCtlCodeList(strCbkCode, startCode, endCode, strName, strDate, strKaiCode);
        List<Object> newList = new ArrayList<Object>();

        // A null DAO result yields an empty list, not null.
        if (lstResult != null) {
            Iterator ite = lstResult.iterator();
            int i = 0;
            while (ite.hasNext()) {
                CodeNameDto dto = new CodeNameDto();
                dto = (CodeNameDto)ite.next();
                // A row whose namek cannot be parsed throws ParseException. It is caught per row,
                // so that row is left out and the loop goes on to the next.
                try {
                    // namek holds date text. Parsing it and formatting it back with toYMDString
                    // normalises it, so it can be compared as text against strDate.
                    String strNewDate = DateUtil.toYMDString(DateUtil.toYMDDate(dto.getNamek()));
                    // An empty or null strDate keeps every parsable row. Otherwise only rows whose
                    // normalised date equals strDate survive, so strDate must already be in the
                    // form toYMDString produces or nothing matches.
                    if (Util.isNullOrEmpty(strDate) || strNewDate.equals(Util.avoidNull(strDate))) {
                        dto.setNames(dto.getNames() + " " + dto.getOther1());
                        // namek is overwritten with the normalised date, so callers see formatted
                        // text rather than the stored value.
                        dto.setNamek(strNewDate);
                        newList.add(dto);
                    }
                } catch (ParseException e) {
                }
                i++;
            }

            return newList;

        } else {
            return newList;
        }
    }

    /**
     * コードより管理データを取得し、日付で絞り込む
     */
    @Override
    public List<Object> searchArCtlMstDataByCondition(String strKaiCode, String strCbkCode, String strDate) {

        List<Object> lstResult = null;

        // Unlike searchArCtlMstData, strDate is not sent to the DAO; date filtering happens only
        // in the loop below.
        lstResult = codeNameDao.getArCtlCodeListByCondition(strCbkCode, strKaiCode);

        List<Object> newList = new ArrayList<Object>();

        if (lstResult != null) {
            Iterator ite = lstResult.iterator();
            int i = 0;
            while (ite.hasNext()) {
                CodeNameDto dto = new CodeNameDto();
                dto = (CodeNameDto)ite.next();
                try {
                    // Rows with unparseable date text are dropped here too, because the catch
                    // skips the add.
                    String strNewDate = DateUtil.toYMDString(DateUtil.toYMDDate(dto.getNamek()));
                    // The same filter rule applies: an empty strDate keeps all rows, otherwise the
                    // text must match exactly.
                    if (Util.isNullOrEmpty(strDate) || strNewDate.equals(Util.avoidNull(strDate))) {
                        dto.setNames(dto.getNames() + " " + dto.getOther1());
                        dto.setNamek(strNewDate);
                        newList.add(dto);
                    }
                } catch (ParseException e) {
                }
                i++;
            }

            return newList;
        } else {
            return newList;
        }
    }

    /**
     * Company row by company code. getAllMoneyInfo passes it to BizUtil.convertToBaseCurrency.
     */
    @Override
    public CMP_MST findCmpMstInfo(String strKaiCode) {

        return cmpMstDao.getCMP_MST_ByKaicode(strKaiCode);
    }

    /**
     * Single row by company code, returned as the DAO gives it.
     */
    @Override
    public GL_CTL_MST findGlCtlMstInfo(String strKaiCode) {

        return glCtlMstDao.getGL_CTL_MSTByIKaicode(strKaiCode);
    }

    /**
     * 管理マスタ情報を取得
     * 
     * @param kaiCode
     * @param year
     * @param month
     * @return SIM_CTL
     */
    @Override
    public SIM_CTL findSimCtl(String kaiCode, int year, int month) {

        // year and month pass straight through; no range check happens here.
        return simCtlDao.getSimCtlByKaiCodeNendoSimmon(kaiCode, year, month);
    }

    /**
     * slipDate may be null; getAllMoneyInfo always calls this with null.
     */
    @Override
    public CUR_MST findCurMstInfo(String strKaiCode, String strCurCode, Date slipDate) {

        return curMstDao.searchCurMstInfo(strKaiCode, strCurCode, slipDate);
    }

    /**
     * Tax lookup keyed by company, date, the account, sub-account and breakdown codes, and the tax
     * code. getAllMoneyInfo calls it with the occurrence or slip date.
     */
    @Override
    public SZEI_MST findTaxInfo(String kaiCode, Date slipDate, String kmkCode, String hkmCode, String ukmCode,
        String zeiCode) {

        return szeiMstDao.searchSzeiName(kaiCode, slipDate, kmkCode, hkmCode, ukmCode, zeiCode);
    }

    @Override
    public String getDepInfo(Map conditonMap) {

        // The keys read are "kaiCode", "slipDate" and "depCode".
        String strKaiCode = (String)conditonMap.get("kaiCode");
        String strSlipDate = (String)conditonMap.get("slipDate");
        String strDepCode = (String)conditonMap.get("depCode");

        Date slipDate = null;

        try {
            // Unlike the list searches, this check uses Util.isNullOrEmpty, so null date text is
            // skipped rather than parsed.
            if (!Util.isNullOrEmpty(strSlipDate)) {
                slipDate = DateUtil.toYMDDate(strSlipDate);
            }
        } catch (ParseException e) {
        }

        BMN_MST bmnMst = bmnMstDao.searchDepNames(slipDate, strKaiCode, strDepCode);

        // The result is the department short name, or null when no department matches.
        if (bmnMst != null) {
            return bmnMst.getDEP_NAME_S();
        } else {
            return null;
        }
    }

    /**
     * 科目ダイアログの選択コード変更時のデータを取得
     * 
     * @param conditonMap
     * @return データ
     */
    @Override
    public Map<String, Object> getDetailDataByItem(Map conditonMap) {

        Map<String, Object> map = new HashMap<String, Object>();
        // The company key is "appropriateKaiCode", not "kaiCode". "empCode" is treated as a user
        // code and is echoed back unchanged as EMP_CODE.
        String strKaiCode = (String)conditonMap.get("appropriateKaiCode");
        String strCtrlItem = (String)conditonMap.get("ctrlItem");
        String strUsrCode = (String)conditonMap.get("empCode");
        String strSlipDate = (String)conditonMap.get("slipDate");
        String strKesiKbn = (String)conditonMap.get("kesiKbn");
        String strSumKbn = (String)conditonMap.get("sumKbn");
        String strKmkCntGl = (String)conditonMap.get("kmkCntGl");
        String strBmnCode = (String)conditonMap.get("bmnCode");
        String strExcFlg = (String)conditonMap.get("excFlg");
        String strNyuKin = (String)conditonMap.get("nyuKin");
        String strShutsuKin = (String)conditonMap.get("shutsuKin");
        String strFurikaeFlg = (String)conditonMap.get("furikaeFlg");

        Date slipDate = null;

        try {
            if (!Util.isNullOrEmpty(strSlipDate)) {
                slipDate = DateUtil.toYMDDate(strSlipDate);
            }
        } catch (ParseException e) {
        }

        // The argument order differs from searchKmkMstData: the department code comes before the
        // account code, and the settle kind follows the two cash flags.
        KMK_MST kmkMst = kmkMstDao.searchKmkNameS(slipDate,
            strKaiCode,
            strBmnCode,
            strCtrlItem,
            strSumKbn,
            strKmkCntGl,
            strNyuKin,
            strShutsuKin,
            strKesiKbn,
            strExcFlg,
            strFurikaeFlg);

        // On a hit, each flag goes through String.valueOf, so the map holds text; ZEI_CODE is the
        // exception.
        if (kmkMst != null) {
            map.put("existFlag", "1");
            map.put("KMK_NAME_S", String.valueOf(kmkMst.getKMK_NAME_S()));
            map.put("HKM_KBN", String.valueOf(kmkMst.getHKM_KBN()));
            // KBN repeats HKM_KBN under a generic key. The sub-account version fills KBN with
            // UKM_KBN and the breakdown version leaves it out, so the meaning of KBN depends on
            // which method produced the map.
            map.put("KBN", String.valueOf(kmkMst.getHKM_KBN()));
            map.put("URI_ZEI_FLG", String.valueOf(kmkMst.getURI_ZEI_FLG()));
            map.put("SIR_ZEI_FLG", String.valueOf(kmkMst.getSIR_ZEI_FLG()));
            // ZEI_CODE is stored as returned, and the same code drives the tax lookup on the next
            // step.
            map.put("ZEI_CODE", kmkMst.getZEI_CODE());

            // getSzeiMst adds ZEI_NAME_S and SZEI_KEI_KBN only when the tax code exists. Otherwise
            // it returns an empty map and neither key appears.
            map.putAll(getSzeiMst(strKaiCode, kmkMst.getZEI_CODE()));

            // EMP_NAME_S comes from the private getEmpName, which ignores the slip date and yields
            // "" when the employee is absent.
            map.put("EMP_NAME_S", getEmpName(strKaiCode, strUsrCode));
            map.put("TRI_CODE_FLG", String.valueOf(kmkMst.getTRI_CODE_FLG()));
            map.put("EMP_CODE_FLG", String.valueOf(kmkMst.getEMP_CODE_FLG()));
            map.put("KNR_FLG_1", String.valueOf(kmkMst.getKNR_FLG_1()));
            map.put("KNR_FLG_2", String.valueOf(kmkMst.getKNR_FLG_2()));
            map.put("KNR_FLG_3", String.valueOf(kmkMst.getKNR_FLG_3()));
            map.put("KNR_FLG_4", String.valueOf(kmkMst.getKNR_FLG_4()));
            map.put("KNR_FLG_5", String.valueOf(kmkMst.getKNR_FLG_5()));
            map.put("KNR_FLG_6", String.valueOf(kmkMst.getKNR_FLG_6()));
            map.put("HM_FLG_1", String.valueOf(kmkMst.getHM_FLG_1()));
            map.put("HM_FLG_2", String.valueOf(kmkMst.getHM_FLG_2()));
            map.put("HM_FLG_3", String.valueOf(kmkMst.getHM_FLG_3()));
            map.put("HAS_FLG", String.valueOf(kmkMst.getHAS_FLG()));
            map.put("MCR_FLG", String.valueOf(kmkMst.getMCR_FLG()));
            map.put("EMP_CODE", strUsrCode);
        } else {
            // On a miss only existFlag and an empty name are present, so callers must check
            // existFlag before reading any other key.
            map.put("existFlag", "0");
            map.put("KMK_NAME_S", "");
        }

        return map;
    }

    /**
     * 補助科目ダイアログの選択コード変更時のデータを取得
     * 
     * @param conditonMap
     * @return データ
     */
    @Override
    public Map<String, Object> getDetailDataBySubItem(Map conditonMap) {

        Map<String, Object> map = new HashMap<String, Object>();
        // Same key set as getDetailDataByItem, plus "ctrlSubItem" and the six usage flags instead
        // of the settle, sum and department filters.
        String strKaiCode = (String)conditonMap.get("appropriateKaiCode");
        String strCtrlItem = (String)conditonMap.get("ctrlItem");
        String strUsrCode = (String)conditonMap.get("empCode");
        String strSlipDate = (String)conditonMap.get("slipDate");
        String strCtrlSubItem = (String)conditonMap.get("ctrlSubItem");
        String strNyuKin = (String)conditonMap.get("nyuKin");
        String strShutsuKin = (String)conditonMap.get("shutsuKin");
        String strFurikaeFlg = (String)conditonMap.get("furikaeFlg");
        String strKeihiFlg = (String)conditonMap.get("keihiFlg");
        String strSaimuFlg = (String)conditonMap.get("saimuFlg");
        String strSaikenFlg = (String)conditonMap.get("saikenFlg");
        String strSaikesiFlg = (String)conditonMap.get("saikesiFlg");
        String strSisanFlg = (String)conditonMap.get("sisanFlg");
        String strSiharaiFlg = (String)conditonMap.get("siharaiFlg");

        Date slipDate = null;

        try {
            if (!Util.isNullOrEmpty(strSlipDate)) {
                slipDate = DateUtil.toYMDDate(strSlipDate);
            }
        } catch (ParseException e) {
        }

        // Date first, then company, account and sub-account codes, then the cash and usage flags
        // in the same order the map read them.
        HKM_MST hkmMst = hkmMstDao.searchHkmNameS(slipDate,
            strKaiCode,
            strCtrlItem,
            strCtrlSubItem,
            strNyuKin,
            strShutsuKin,
            strFurikaeFlg,
            strKeihiFlg,
            strSaimuFlg,
            strSaikenFlg,
            strSaikesiFlg,
            strSisanFlg,
            strSiharaiFlg);

        if (hkmMst != null) {
            map.put("existFlag", "1");
            map.put("HKM_NAME_S", String.valueOf(hkmMst.getHKM_NAME_S()));
            map.put("UKM_KBN", String.valueOf(hkmMst.getUKM_KBN()));
            // KBN here carries UKM_KBN, the sub-account's own kind, not HKM_KBN.
            map.put("KBN", String.valueOf(hkmMst.getUKM_KBN()));
            map.put("URI_ZEI_FLG", String.valueOf(hkmMst.getURI_ZEI_FLG()));
            map.put("SIR_ZEI_FLG", String.valueOf(hkmMst.getSIR_ZEI_FLG()));
            map.put("ZEI_CODE", hkmMst.getZEI_CODE());

            // Tax name and kind are added only when the sub-account's tax code is found.
            map.putAll(getSzeiMst(strKaiCode, hkmMst.getZEI_CODE()));

            map.put("EMP_NAME_S", getEmpName(strKaiCode, strUsrCode));
            map.put("TRI_CODE_FLG", String.valueOf(hkmMst.getTRI_CODE_FLG()));
            map.put("EMP_CODE_FLG", String.valueOf(hkmMst.getEMP_CODE_FLG()));
            map.put("KNR_FLG_1", String.valueOf(hkmMst.getKNR_FLG_1()));
            map.put("KNR_FLG_2", String.valueOf(hkmMst.getKNR_FLG_2()));
            map.put("KNR_FLG_3", String.valueOf(hkmMst.getKNR_FLG_3()));
            map.put("KNR_FLG_4", String.valueOf(hkmMst.getKNR_FLG_4()));
            map.put("KNR_FLG_5", String.valueOf(hkmMst.getKNR_FLG_5()));
            map.put("KNR_FLG_6", String.valueOf(hkmMst.getKNR_FLG_6()));
            map.put("HM_FLG_1", String.valueOf(hkmMst.getHM_FLG_1()));
            map.put("HM_FLG_2", String.valueOf(hkmMst.getHM_FLG_2()));
            map.put("HM_FLG_3", String.valueOf(hkmMst.getHM_FLG_3()));
            map.put("HAS_FLG", String.valueOf(hkmMst.getHAS_FLG()));
            map.put("MCR_FLG", String.valueOf(hkmMst.getMCR_FLG()));
            map.put("EMP_CODE", strUsrCode);
        } else {
            // On a miss only existFlag and HKM_NAME_S appear.
            map.put("existFlag", "0");
            map.put("HKM_NAME_S", "");
        }

        return map;
    }

    /**
     * 内訳科目ダイアログの選択コード変更時のデータを取得
     * 
     * @param conditonMap
     * @return データ
     */
    @Override
    public Map<String, Object> getDetailDataByUkmCode(Map conditonMap) {

        Map<String, Object> map = new HashMap<String, Object>();
        // Adds "ukmCode" to the sub-item key set; the date and flag handling is otherwise the
        // same.
        String strKaiCode = (String)conditonMap.get("appropriateKaiCode");
        String strCtrlItem = (String)conditonMap.get("ctrlItem");
        String strUsrCode = (String)conditonMap.get("empCode");
        String strSlipDate = (String)conditonMap.get("slipDate");
        String strCtrlSubItem = (String)conditonMap.get("ctrlSubItem");
        String strUkmCode = (String)conditonMap.get("ukmCode");
        String strNyuKin = (String)conditonMap.get("nyuKin");
        String strShutsuKin = (String)conditonMap.get("shutsuKin");
        String strFurikaeFlg = (String)conditonMap.get("furikaeFlg");
        String strKeihiFlg = (String)conditonMap.get("keihiFlg");
        String strSaimuFlg = (String)conditonMap.get("saimuFlg");
        String strSaikenFlg = (String)conditonMap.get("saikenFlg");
        String strSaikesiFlg = (String)conditonMap.get("saikesiFlg");
        String strSisanFlg = (String)conditonMap.get("sisanFlg");
        String strSiharaiFlg = (String)conditonMap.get("siharaiFlg");

        Date slipDate = null;

        try {
            if (!Util.isNullOrEmpty(strSlipDate)) {
                slipDate = DateUtil.toYMDDate(strSlipDate);
            }
        } catch (ParseException e) {
        }
        // The breakdown lookup takes the full account, sub-account and breakdown path plus the
        // same usage flags.
        UKM_MST ukmMst = ukmMstDao.searchUkmNameS(slipDate,
            strKaiCode,
            strCtrlItem,
            strCtrlSubItem,
            strUkmCode,
            strNyuKin,
            strShutsuKin,
            strFurikaeFlg,
            strKeihiFlg,
            strSaimuFlg,
            strSaikenFlg,
            strSaikesiFlg,
            strSisanFlg,
            strSiharaiFlg);

        // This level adds neither KBN nor a *_KBN key, unlike the account and sub-account
        // versions.
        if (ukmMst != null) {
            map.put("existFlag", "1");
            map.put("UKM_NAME_S", String.valueOf(ukmMst.getUKM_NAME_S()));
            map.put("URI_ZEI_FLG", String.valueOf(ukmMst.getURI_ZEI_FLG()));
            map.put("SIR_ZEI_FLG", String.valueOf(ukmMst.getSIR_ZEI_FLG()));
            map.put("ZEI_CODE", ukmMst.getZEI_CODE());

            // Tax entries follow the breakdown row's own tax code.
            map.putAll(getSzeiMst(strKaiCode, ukmMst.getZEI_CODE()));

            map.put("EMP_NAME_S", getEmpName(strKaiCode, strUsrCode));
            map.put("TRI_CODE_FLG", String.valueOf(ukmMst.getTRI_CODE_FLG()));
            map.put("EMP_CODE_FLG", String.valueOf(ukmMst.getEMP_CODE_FLG()));
            map.put("KNR_FLG_1", String.valueOf(ukmMst.getKNR_FLG_1()));
            map.put("KNR_FLG_2", String.valueOf(ukmMst.getKNR_FLG_2()));
            map.put("KNR_FLG_3", String.valueOf(ukmMst.getKNR_FLG_3()));
            map.put("KNR_FLG_4", String.valueOf(ukmMst.getKNR_FLG_4()));
            map.put("KNR_FLG_5", String.valueOf(ukmMst.getKNR_FLG_5()));
            map.put("KNR_FLG_6", String.valueOf(ukmMst.getKNR_FLG_6()));
            map.put("HM_FLG_1", String.valueOf(ukmMst.getHM_FLG_1()));
            map.put("HM_FLG_2", String.valueOf(ukmMst.getHM_FLG_2()));
            map.put("HM_FLG_3", String.valueOf(ukmMst.getHM_FLG_3()));
            map.put("HAS_FLG", String.valueOf(ukmMst.getHAS_FLG()));
            map.put("MCR_FLG", String.valueOf(ukmMst.getMCR_FLG()));
            map.put("EMP_CODE", strUsrCode);
        } else {
            // On a miss only existFlag and UKM_NAME_S appear.
            map.put("existFlag", "0");
            map.put("UKM_NAME_S", "");
        }

        return map;
    }

    /**
     * 取引先ダイアログの選択コード変更時のデータを取得
     * 
     * @param conditonMap
     * @return データ
     */
    @Override
    public String getTriName(Map conditonMap) {

        // The partner name depends on the account path too; the keys are "kmkCode", "hkmCode" and
        // "ukmCode" alongside "triCode".
        String strKaiCode = (String)conditonMap.get("kaiCode");
        String strSlipDate = (String)conditonMap.get("slipDate");
        String strTriCode = (String)conditonMap.get("triCode");
        String strKmkCode = (String)conditonMap.get("kmkCode");
        String strHkmCode = (String)conditonMap.get("hkmCode");
        String strUkmCode = (String)conditonMap.get("ukmCode");

        Date slipDate = null;

        try {
            if (!Util.isNullOrEmpty(strSlipDate)) {
                slipDate = DateUtil.toYMDDate(strSlipDate);
            }
        } catch (ParseException e) {
        }

        // The DAO takes company then date here, the reverse of the department and employee name
        // lookups.
        TRI_MST triMst = triMstDao.searchTriNames(strKaiCode,
            slipDate,
            strKmkCode,
            strHkmCode,
            strUkmCode,
            strTriCode);

        // The result is the partner short name, or null when no partner matches.
        if (triMst != null) {
            return triMst.getTRI_NAME_S();
        } else {
            return null;
        }

    }

    /**
     * 摘要ダイアログの選択コード変更時のデータを取得
     * 
     * @param conditonMap
     * @return データ
     */
    @Override
    public Map<String, Object> getSlipTek(Map conditonMap) {

        Map<String, Object> map = new HashMap<String, Object>();
        // The keys are "kaiCode", "slipDate", "tekKbn", "dataKbn" and "slipTekCode".
        String strKaiCode = (String)conditonMap.get("kaiCode");
        String strSlipDate = (String)conditonMap.get("slipDate");
        String strTekKbn = (String)conditonMap.get("tekKbn");
        String strDataKbn = (String)conditonMap.get("dataKbn");
        String strSlipTekCode = (String)conditonMap.get("slipTekCode");

        Date slipDate = null;

        try {
            if (!Util.isNullOrEmpty(strSlipDate)) {
                slipDate = DateUtil.toYMDDate(strSlipDate);
            }
        } catch (ParseException e) {
        }

        // The summary is matched on company, date, summary kind, data kind and code.
        TEK_MST tekMst = tekMstDao.searchTekName(strKaiCode,
            slipDate,
            strTekKbn,
            strDataKbn,
            strSlipTekCode);

        // Only TEK_NAME and existFlag are returned; a miss gives existFlag "0" and an empty name.
        if (tekMst != null) {
            map.put("existFlag", "1");
            map.put("TEK_NAME", tekMst.getTEK_NAME());
        } else {
            map.put("existFlag", "0");
            map.put("TEK_NAME", "");
        }

        return map;
    }

    /**
     * 金額関連データを取得
     * 
     * @param conditonMap
     * @return 金額関連データ
     * @throws ParseException
     */
    @Override
    public Map<String, Object> getAllMoneyInfo(Map conditonMap) throws ParseException {

        // All inputs come from the condition map as text. inputAmount, rates and amounts are
        // converted below.
        String strKaiCode = (String)conditonMap.get("kaiCode");
        String strSlipDate = (String)conditonMap.get("slipDate");
        String strOccurDate = (String)conditonMap.get("occurDate");
        String strCurCode = (String)conditonMap.get("curCode");
        // numRate is read through Util.avoidNull instead of a String cast like the other keys.
        String strNumRate = Util.avoidNull(conditonMap.get("numRate"));
        String strInputAmount = (String)conditonMap.get("inputAmount");
        String strZeiCode = (String)conditonMap.get("zeiCode");
        String strKmkCode = (String)conditonMap.get("kmkCode");
        String strHkmCode = (String)conditonMap.get("hkmCode");
        String strUkmCode = (String)conditonMap.get("ukmCode");
        String zeiFlag = (String)conditonMap.get("zeiFlag");
        String strBaseCurrencyCode = (String)conditonMap.get("baseCurrencyCode");
        String operationFlag = (String)conditonMap.get("operationFlag");

        // The occurrence date is used when present, otherwise the slip date. Unlike elsewhere, a
        // ParseException here is not caught and propagates to the caller, as the method declares.
        Date slipDate = Util.isNullOrEmpty(strOccurDate) ? DateUtil.toYMDDate(strSlipDate) : DateUtil
            .toYMDDate(strOccurDate);
        // An empty or null amount means zero. Any other text must be a valid decimal, or new
        // BigDecimal throws NumberFormatException.
        BigDecimal inputAmount = Util.isNullOrEmpty(strInputAmount) ? new BigDecimal("0") : new BigDecimal(
            strInputAmount);

        // The company row is needed only if a currency conversion happens below.
        CMP_MST cmpMst = this.findCmpMstInfo(strKaiCode);
        // The base currency is looked up with a null date. Its row must exist, because the next
        // lines read it without a null check.
        CUR_MST curMst = this.findCurMstInfo(strKaiCode, strBaseCurrencyCode, null);
        // Decimal places, rate power and conversion kind all come from the base currency row.
        int nDecKeta = curMst.getDEC_KETA();
        int nRatePow = curMst.getRATE_POW();
        int nConvKbn = curMst.getCONV_KBN();
        // Foreign decimal places default to the base currency's, so an empty or unknown foreign
        // code keeps base precision.
        int nForeignDecKeta = nDecKeta;

        // 外貨取得
        CUR_MST curForeignMst = this.findCurMstInfo(strKaiCode, strCurCode, null);
        // curForeignMst may stay null. It is still passed to convertToBaseCurrency, which runs
        // only when the currency differs from the base.
        if (curForeignMst != null) {
            nForeignDecKeta = curForeignMst.getDEC_KETA();
        }

        String strRate = null;

        // The rate source depends on the screen event in operationFlag. Leaving the currency field
        // or opening the currency dialog always fetches the stored rate, discarding any typed
        // numRate.
        if ("lostCurrencyFocus".equals(operationFlag) || "showBtnCurrencyDialog".equals(operationFlag)) {

            strRate = Util.avoidNull(BizUtil.getCurrencyRate(strCurCode, slipDate, strKaiCode));
        } else if (!"lostNumRate".equals(operationFlag) && Util.isNullOrEmpty(strNumRate)) {
            if (Util.isNullOrEmpty(strCurCode) || strCurCode.equals(strBaseCurrencyCode)) {
                strRate = "1.0000";
            } else {
                strRate = Util.avoidNull(BizUtil.getCurrencyRate(strCurCode, slipDate, strKaiCode));
            }
        } else {
            // The typed rate is kept for any remaining case: a non-empty numRate under an ordinary
            // event, and every lostNumRate event.
            strRate = strNumRate;
        }

        // strRate must be numeric text by now, since Double.parseDouble throws
        // NumberFormatException otherwise, an empty string included. For example, same currency as
        // base with no typed rate gives "1.0000" and a rate of 1.0.
        double rate = Double.parseDouble(strRate);

        // These defaults stand when there is no tax code or no tax row: rate text "0.0", empty
        // division and name, zero tax.
        String strTaxRate = "0.0";
        String strDivision = "";
        BigDecimal szeiMoney = new BigDecimal(0);
        String strZeiName = "";

        if (!Util.isNullOrEmpty(strZeiCode)) {
            SZEI_MST szeiMst = findTaxInfo(strKaiCode, slipDate, strKmkCode, strHkmCode, strUkmCode, strZeiCode);
            if (szeiMst != null) {
                strZeiName = szeiMst.getZEI_NAME_S();
                // The tax rate is read as a double.
                double taxRate = (szeiMst.getZEI_RATE()).doubleValue();
                // US_KBN chooses whether and how tax is computed.
                int division = szeiMst.getUS_KBN();

                // A division of 0 skips the calculation. Tax is zero and taxRate is reset to 0, so
                // the reported rate becomes "0.0" whatever the master holds.
                if (division != 0) {
                    // zeiFlag "home" selects BizUtil.calculateTaxInside, while any other value,
                    // null included, selects calculateTaxOutside. Both receive the foreign decimal
                    // places and the company code.
                    if ("home".equals(zeiFlag)) {
                        szeiMoney = BizUtil.calculateTaxInside(inputAmount, taxRate, division, nForeignDecKeta,
                            strKaiCode);
                    } else {
                        szeiMoney = BizUtil.calculateTaxOutside(inputAmount, taxRate, division, nForeignDecKeta,
                            strKaiCode);
                    }
                } else {
                    szeiMoney = new BigDecimal(0);
                    taxRate = 0;
                }

                // Concatenating a double gives Java's default text, so 8.0 becomes "8.0". A
                // division of 1 becomes "1".
                strTaxRate = taxRate + "";
                strDivision = division + "";
            }
        }

        // Base-currency amounts equal the inputs unless the conversion below applies.
        BigDecimal baseMoney = inputAmount;
        BigDecimal baseszeiMoney = szeiMoney;

        // Conversion runs only for a non-empty currency code that differs from the base. The tax
        // is converted separately with the same rate rather than derived from the converted
        // amount.
        if (!Util.isNullOrEmpty(strCurCode) && !strCurCode.equals(strBaseCurrencyCode)) {
            baseMoney = BizUtil.convertToBaseCurrency(inputAmount, rate, curMst, curForeignMst, cmpMst);
            baseszeiMoney = BizUtil.convertToBaseCurrency(szeiMoney, rate, curMst, curForeignMst, cmpMst);
        }

        Map<String, Object> map = new HashMap<String, Object>();
        // decKeta reports the foreign currency's decimal places, while ratePow and convKbn come
        // from the base currency row.
        map.put("decKeta", String.valueOf(nForeignDecKeta));
        map.put("ratePow", String.valueOf(nRatePow));
        map.put("convKbn", String.valueOf(nConvKbn));
        map.put("curRate", strRate);
        // baseMoney, szeiMoney and baseszeiMoney stay BigDecimal in the map; the other entries are
        // strings.
        map.put("baseMoney", baseMoney);
        map.put("ZEI_NAME_S", strZeiName);
        map.put("division", strDivision);
        map.put("taxRate", strTaxRate);
        map.put("szeiMoney", szeiMoney);
        map.put("baseszeiMoney", baseszeiMoney);

        return map;
    }

    /**
     * 
     * 社員コードよりデータを取得
     * 
     * @param conditonMap
     * @return String 社員名称
     * 
     */
    @Override
    public String getEmpName(Map conditonMap) {

        // The keys are "kaiCode", "slipDate" and "employeeCode". Unlike the private overload, this
        // lookup honours the slip date.
        String strKaiCode = (String)conditonMap.get("kaiCode");
        String strSlipDate = (String)conditonMap.get("slipDate");
        String strEmployeeCode = (String)conditonMap.get("employeeCode");

        Date slipDate = null;

        try {
            if (!Util.isNullOrEmpty(strSlipDate)) {
                slipDate = DateUtil.toYMDDate(strSlipDate);
            }
        } catch (ParseException e) {
        }

        // The result is the employee short name, or null when nothing matches.
        EMP_MST empMst = empMstDao.searchEmpNames(slipDate, strKaiCode, strEmployeeCode);

        if (empMst != null) {
            return empMst.getEMP_NAME_S();
        } else {
            return null;
        }

    }

    /**
     * 管理コードよりデータを取得
     * 
     * @param conditonMap
     * @return 管理名称
     * 
     */
    @Override
    public String getKnrName(Map conditonMap) {

        // The management level is chosen by "managementFlag"; the code comes from
        // "managementCode".
        String strManagementFlag = (String)conditonMap.get("managementFlag");
        String strKaiCode = (String)conditonMap.get("kaiCode");
        String strSlipDate = (String)conditonMap.get("slipDate");
        String strManagementCode = (String)conditonMap.get("managementCode");
        String strKnrName = "";
        Date slipDate = null;

        try {
            // This method tests only for "", unlike the other map-based methods, which use
            // Util.isNullOrEmpty.
            if (!"".equals(strSlipDate)) {
                slipDate = DateUtil.toYMDDate(strSlipDate);
            }
        } catch (ParseException e) {
        }

        // Only the exact texts "kari1" to "kari6" pick a DAO. Any other flag, null included,
        // leaves the name as "", which is also the result when the code is not found.
        if ("kari1".equals(strManagementFlag)) {

            KNR1_MST knr1Mst = knr1MstDao.searchKnrNameS1(slipDate, strKaiCode, strManagementCode);

            if (knr1Mst != null) {
                strKnrName = knr1Mst.getKNR_NAME_S_1();
            }
        } else if ("kari2".equals(strManagementFlag)) {

            KNR2_MST knr2Mst = knr2MstDao.searchKnrNameS2(slipDate, strKaiCode, strManagementCode);

            if (knr2Mst != null) {
                strKnrName = knr2Mst.getKNR_NAME_S_2();
            }
        } else if ("kari3".equals(strManagementFlag)) {

            KNR3_MST knr3Mst = knr3MstDao.searchKnrNameS3(slipDate, strKaiCode, strManagementCode);

            if (knr3Mst != null) {
                strKnrName = knr3Mst.getKNR_NAME_S_3();
            }
        } else if ("kari4".equals(strManagementFlag)) {

            KNR4_MST knr4Mst = knr4MstDao.searchKnrNameS4(slipDate, strKaiCode, strManagementCode);

            if (knr4Mst != null) {
                strKnrName = knr4Mst.getKNR_NAME_S_4();
            }
        } else if ("kari5".equals(strManagementFlag)) {

            KNR5_MST knr5Mst = knr5MstDao.searchKnrNameS5(slipDate, strKaiCode, strManagementCode);

            if (knr5Mst != null) {
                strKnrName = knr5Mst.getKNR_NAME_S_5();
            }
        } else if ("kari6".equals(strManagementFlag)) {

            KNR6_MST knr6Mst = knr6MstDao.searchKnrNameS6(slipDate, strKaiCode, strManagementCode);

            if (knr6Mst != null) {
                strKnrName = knr6Mst.getKNR_NAME_S_6();
            }
        }

        return strKnrName;
    }

    @Override
    public String getKaiName(String kaiCode) {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        // This is the master-package ENV_MSTDao, fetched from the container on every call rather
        // than the injected common-package envMstDao.
        jp.co.zaltefen.trans.master.dao.ENV_MSTDao env = (jp.co.zaltefen.trans.master.dao.ENV_MSTDao)container
            .getComponent(jp.co.zaltefen.trans.master.dao.ENV_MSTDao.class);

        ENV_MST envMst = env.getENV_MSTByKaicode(kaiCode);

        // A found company yields its short name through Util.avoidNull, and a missing company
        // yields null. getDetailDataByAppropriateCompany treats null the same as an empty name.
        if (envMst != null) {
            return Util.avoidNull(envMst.getKAI_NAME_S());
        } else {
            return null;
        }
    }

    /**
     * Finds an employee's short name by company and employee code, with no date condition, through
     * the master EMP_MSTDao taken from the container. It returns "" when no row is found.
     */
    private String getEmpName(String kaiCode, String empCode) {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        jp.co.zaltefen.trans.master.dao.EMP_MSTDao emp = (jp.co.zaltefen.trans.master.dao.EMP_MSTDao)container
            .getComponent(jp.co.zaltefen.trans.master.dao.EMP_MSTDao.class);

        EMP_MST empMst = emp.getEMP_MSTByKaicodeEmpcode(kaiCode, empCode);

        if (empMst != null) {
            return empMst.getEMP_NAME_S();
        } else {
            return "";
        }
    }

    /**
     * Builds the tax entries merged into the detail maps: ZEI_NAME_S and SZEI_KEI_KBN when the
     * code exists, otherwise an empty map. The lookup uses a master-package SZEI_MSTDao fetched
     * from the container, not szeiMstDao.
     */
    private Map<String, Object> getSzeiMst(String kaiCode, String zeiCode) {

        Map<String, Object> map = new HashMap<String, Object>();
        S2Container container = SingletonS2ContainerFactory.getContainer();
        jp.co.zaltefen.trans.master.dao.SZEI_MSTDao szei = (jp.co.zaltefen.trans.master.dao.SZEI_MSTDao)container
            .getComponent(jp.co.zaltefen.trans.master.dao.SZEI_MSTDao.class);

        SZEI_MST szeiMst = szei.getSZEI_MSTByKaicodeSzeicode(kaiCode, zeiCode);

        if (szeiMst != null) {

            map.put("ZEI_NAME_S", szeiMst.getZEI_NAME_S());
            String szeiKeiKbn = "0";
            // SZEI_KEI_KBN holds the division as text only when both US_KBN and the rate are
            // non-zero. For example, US_KBN 2 with rate 10 gives "2", while US_KBN 2 with rate 0,
            // or US_KBN 0, gives "0".
            if (!(szeiMst.getUS_KBN() == 0 || (szeiMst.getZEI_RATE()).floatValue() == 0)) {
                szeiKeiKbn = Integer.toString(szeiMst.getUS_KBN());
            }

            map.put("SZEI_KEI_KBN", szeiKeiKbn);
        }

        return map;

    }

    @Override
    public Map<String, Object> getDetailDataByAppropriateCompany(Map conditonMap) {

        // SlipLogic is fetched from the container on each call rather than injected.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        SlipLogic base = (SlipLogic)container.getComponent(SlipLogic.class);

        Map<String, Object> map = new HashMap<String, Object>();
        // The map keys read are "kaiCode", "usrId", "prgId", "appropriateKaiCode", "densyuCode"
        // and "dataKbn".
        String strKaiCode = (String)conditonMap.get("kaiCode");
        String strUsrCode = (String)conditonMap.get("usrId");
        String strPrgId = (String)conditonMap.get("prgId");
        String strAppropriateKaiCode = (String)conditonMap.get("appropriateKaiCode");
        String densyuCode = (String)conditonMap.get("densyuCode");
        String dataKbn = (String)conditonMap.get("dataKbn");

        // 会社コード
        map.put("KAI_CODE", strAppropriateKaiCode);
        // The name is checked for the appropriate company. An empty or missing name returns early
        // with existFlag "0", so getDetailData never runs for an unknown company.
        String kKaiNameS = getKaiName(strAppropriateKaiCode);
        if (Util.isNullOrEmpty(kKaiNameS)) {
            map.put("existFlag", "0");
            map.put("KAI_NAME_S", "");
            return map;
        } else {
            map.put("existFlag", "1");
            map.put("KAI_NAME_S", kKaiNameS);
        }

        // getDetailData receives the same map, already holding KAI_CODE, existFlag and KAI_NAME_S,
        // together with the kaiCode entry rather than appropriateKaiCode.
        base.getDetailData(map, strKaiCode, strUsrCode, strPrgId, densyuCode, dataKbn);

        return map;
    }

    /**
     * Billing master row by company and code, returned as the DAO gives it.
     */
    @Override
    public AR_SEI_MSTDto findArSeiMstData(String strKaiCode, String strCode) {

        return arSeiMstDao.getASMMst(strKaiCode, strCode);
    }

    /**
     * Row keyed by company code alone.
     */
    @Override
    public AR_NHS_MSTDto getArNhsMstInfo(String kaiCode) {

        return arNhsMstDao.getArNhsMst(kaiCode);
    }

}
