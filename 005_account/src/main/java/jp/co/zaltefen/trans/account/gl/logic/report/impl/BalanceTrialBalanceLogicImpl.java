/*
 * Prepares data for the balance and trial-balance report screens and starts the balance
 * calculation. getInit, getBmnMst, getManagementValue and getHeadData are read-only lookups that
 * turn master records into map entries for a screen. doPkg first calls insertBalanceData, which
 * builds a BalanceSearchDto through getParameter, decides the retained-earnings flag and passes
 * the DTO to a PKG_BALANCE component taken from the S2 container; it then calls doSearch, which
 * reads the result rows using the program ID. The entity fields such as dpkMstBean, kjlMstBean,
 * bmnMstBean, cmpMstBean, glCtlMstBean and envMstBean are overwritten by getInit and getHeadData,
 * so after a call they hold that call's last lookup.
 */
package jp.co.zaltefen.trans.account.gl.logic.report.impl;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.account.gl.dao.KmkSumMstDao;
import jp.co.zaltefen.trans.account.gl.dao.T2GL0140Dao;
import jp.co.zaltefen.trans.account.gl.dao.T2GL0140DpkMstDao;
import jp.co.zaltefen.trans.account.gl.entity.KmkSumMst;
import jp.co.zaltefen.trans.account.gl.entity.T2GL0140;
import jp.co.zaltefen.trans.account.gl.logic.report.BalanceTrialBalanceLogic;
import jp.co.zaltefen.trans.account.gl.logic.report.data.BalanceSearchDto;
import jp.co.zaltefen.trans.account.gl.logic.report.data.PKG_BALANCE;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.BMN_MSTDao;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.EMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.dao.GL_CTL_MSTDao;
import jp.co.zaltefen.trans.master.dao.KJL_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR1_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR2_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR3_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR4_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR5_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR6_MSTDao;
import jp.co.zaltefen.trans.master.dao.SWK_KMK_MSTDao;
import jp.co.zaltefen.trans.master.dao.TRI_MSTDao;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.DPK_MST;
import jp.co.zaltefen.trans.master.entity.EMP_MST;
import jp.co.zaltefen.trans.master.entity.ENV_MST;
import jp.co.zaltefen.trans.master.entity.GL_CTL_MST;
import jp.co.zaltefen.trans.master.entity.KJL_MST;
import jp.co.zaltefen.trans.master.entity.KNR1_MST;
import jp.co.zaltefen.trans.master.entity.KNR2_MST;
import jp.co.zaltefen.trans.master.entity.KNR3_MST;
import jp.co.zaltefen.trans.master.entity.KNR4_MST;
import jp.co.zaltefen.trans.master.entity.KNR5_MST;
import jp.co.zaltefen.trans.master.entity.KNR6_MST;
import jp.co.zaltefen.trans.master.entity.SWK_KMK_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 残高試算表ロジッククラス
 */
public class BalanceTrialBalanceLogicImpl implements BalanceTrialBalanceLogic {

    /** 取引先 */
    protected static final String TRI = "TRI";

    /** 社員 */
    protected static final String EMPL = "EMPL";

    /** 管理１ */
    protected static final String KNR1 = "KNR1";

    /** 管理２ */
    protected static final String KNR2 = "KNR2";

    /** 管理３ */
    protected static final String KNR3 = "KNR3";

    /** 管理４ */
    protected static final String KNR4 = "KNR4";

    /** 管理５ */
    protected static final String KNR5 = "KNR5";

    /** 管理６ */
    protected static final String KNR6 = "KNR6";

    /** T2GL0140Dao */
    protected T2GL0140Dao t2GL0140Dao = null;

    /** DPK_MSTDao */
    protected T2GL0140DpkMstDao dpkMstDao = null;

    /** DPK_MST */
    protected DPK_MST dpkMstBean = null;

    /** KJL_MSTDao */
    protected KJL_MSTDao kjlMstDao = null;

    /** KJL_MST */
    protected KJL_MST kjlMstBean = null;

    /** BMN_MSTDao */
    protected BMN_MSTDao bmnMstDao = null;

    /** BMN_MST */
    protected BMN_MST bmnMstBean = null;

    /** CMP_MSTDao */
    protected CMP_MSTDao cmpMstDao = null;

    /** CMP_MST */
    protected CMP_MST cmpMstBean = null;

    /** GL_CTL_MSTDao */
    protected GL_CTL_MSTDao glCtlMstDao = null;

    /** GL_CTL_MST */
    protected GL_CTL_MST glCtlMstBean = null;

    /** ENV_MSTDao */
    protected ENV_MSTDao envMstDao = null;

    /** ENV_MST */
    protected ENV_MST envMstBean = null;

    /** TRI_MSTDao */
    protected TRI_MSTDao triMstDao = null;

    /** EMP_MSTDao */
    protected EMP_MSTDao empMstDao = null;

    /** KNR1_MSTDao */
    protected KNR1_MSTDao knr1MstDao = null;

    /** KNR2_MSTDao */
    protected KNR2_MSTDao knr2MstDao = null;

    /** KNR3_MSTDao */
    protected KNR3_MSTDao knr3MstDao = null;

    /** KNR4_MSTDao */
    protected KNR4_MSTDao knr4MstDao = null;

    /** KNR5_MSTDao */
    protected KNR5_MSTDao knr5MstDao = null;

    /** KNR6_MSTDao */
    protected KNR6_MSTDao knr6MstDao = null;

    /** SWK_KMK_MSTDao */
    protected SWK_KMK_MSTDao swkKmkMstDao = null;

    /** KmkSumMstDao */
    protected KmkSumMstDao kmkSumMstDao = null;

    /**
     * Dao
     * 
     * @param tgl0140Dao T2GL0140Dao
     */
    public void setT2GL0140Dao(T2GL0140Dao tgl0140Dao) {
        this.t2GL0140Dao = tgl0140Dao;
    }

    /**
     * Dao
     * 
     * @param dpkMstDao T2GL0140DpkMstDao
     */
    public void setDPK_MSTDao(T2GL0140DpkMstDao dpkMstDao) {
        // The injected type is T2GL0140DpkMstDao, not a general DPK master DAO; getInit calls
        // getDpkSsk on it and insertBalanceData calls getDpkInfo, so a replacement must offer
        // both.
        this.dpkMstDao = dpkMstDao;
    }

    /**
     * Entity
     * 
     * @param dpkMst DPK_MST
     */
    public void setDPK_MST(DPK_MST dpkMst) {
        // Whatever is injected here is replaced the first time getInit loops over the organisation
        // codes, because getInit reuses this field as its loop variable.
        this.dpkMstBean = dpkMst;
    }

    /**
     * Dao
     * 
     * @param kjlMstDao KJL_MSTDao
     */
    public void setKJL_MSTDao(KJL_MSTDao kjlMstDao) {
        this.kjlMstDao = kjlMstDao;
    }

    /**
     * Entity
     * 
     * @param kjlMst KJL_MST
     */
    public void setKJL_MST(KJL_MST kjlMst) {
        this.kjlMstBean = kjlMst;
    }

    /**
     * Dao
     * 
     * @param bmnMstDao BMN_MSTDao
     */
    public void setBMN_MSTDao(BMN_MSTDao bmnMstDao) {
        this.bmnMstDao = bmnMstDao;
    }

    /**
     * Entity
     * 
     * @param bmnMst BMN_MST
     */
    public void setBMN_MST(BMN_MST bmnMst) {
        this.bmnMstBean = bmnMst;
    }

    /**
     * Dao
     * 
     * @param cmpMstDao CMP_MSTDao
     */
    public void setCMP_MSTDao(CMP_MSTDao cmpMstDao) {
        this.cmpMstDao = cmpMstDao;
    }

    /**
     * Entity
     * 
     * @param cmpMst CMP_MST
     */
    public void setCMP_MST(CMP_MST cmpMst) {
        this.cmpMstBean = cmpMst;
    }

    /**
     * Dao
     * 
     * @param glCtlMstDao GL_CTL_MSTDao
     */
    public void setGL_CTL_MSTDao(GL_CTL_MSTDao glCtlMstDao) {
        this.glCtlMstDao = glCtlMstDao;
    }

    /**
     * Entity
     * 
     * @param glCtlMst GL_CTL_MST
     */
    public void setGL_CTL_MST(GL_CTL_MST glCtlMst) {
        this.glCtlMstBean = glCtlMst;
    }

    /**
     * Dao
     * 
     * @param envMstDao ENV_MSTDao
     */
    public void setENV_MSTDao(ENV_MSTDao envMstDao) {
        this.envMstDao = envMstDao;
    }

    /**
     * Entity
     * 
     * @param envMst ENV_MST
     */
    public void setENV_MST(ENV_MST envMst) {
        this.envMstBean = envMst;
    }

    /**
     * Dao
     * 
     * @param triMstDao TRI_MSTDao
     */
    public void setTRI_MSTDao(TRI_MSTDao triMstDao) {
        this.triMstDao = triMstDao;
    }

    /**
     * Dao
     * 
     * @param empMstDao EMP_MSTDao
     */
    public void setEMP_MSTDao(EMP_MSTDao empMstDao) {
        this.empMstDao = empMstDao;
    }

    /**
     * Dao
     * 
     * @param knr1MstDao KNR1_MSTDao
     */
    public void setKNR1_MSTDao(KNR1_MSTDao knr1MstDao) {
        this.knr1MstDao = knr1MstDao;
    }

    /**
     * Dao
     * 
     * @param knr2MstDao KNR2_MSTDao
     */
    public void setKNR2_MSTDao(KNR2_MSTDao knr2MstDao) {
        this.knr2MstDao = knr2MstDao;
    }

    /**
     * Dao
     * 
     * @param knr3MstDao KNR3_MSTDao
     */
    public void setKNR3_MSTDao(KNR3_MSTDao knr3MstDao) {
        this.knr3MstDao = knr3MstDao;
    }

    /**
     * Dao
     * 
     * @param knr4MstDao KNR4_MSTDao
     */
    public void setKNR4_MSTDao(KNR4_MSTDao knr4MstDao) {
        this.knr4MstDao = knr4MstDao;
    }

    /**
     * Dao
     * 
     * @param knr5MstDao KNR5_MSTDao
     */
    public void setKNR5_MSTDao(KNR5_MSTDao knr5MstDao) {
        this.knr5MstDao = knr5MstDao;
    }

    /**
     * Dao
     * 
     * @param knr6MstDao KNR6_MSTDao
     */
    public void setKNR6_MSTDao(KNR6_MSTDao knr6MstDao) {
        this.knr6MstDao = knr6MstDao;
    }

    /**
     * Dao
     * 
     * @param swkKmkMstDao SWK_KMK_MSTDao
     */
    public void setSWK_KMK_MSTDao(SWK_KMK_MSTDao swkKmkMstDao) {
        this.swkKmkMstDao = swkKmkMstDao;
    }

    /**
     * Dao
     * 
     * @param kmkSumMstDao KmkSumMstDao
     */
    public void setKMK_SUM_MSTDao(KmkSumMstDao kmkSumMstDao) {
        this.kmkSumMstDao = kmkSumMstDao;
    }

    /**
     * Collects everything the initial screen shows for a company and user: the close date, all
     * organisation codes, the user's level and departments with their short names, the company's
     * item captions, the GL control value and the six management category settings. Every lookup
     * that finds nothing yields "" for its keys, except the management keys, which are left out.
     */
    @Override
    public Map<String, Object> getInit(Map conditionMap) {
        Map<String, Object> returnMap = new HashMap<String, Object>();
        String kaiCode = (String) conditionMap.get("KaiCode");
        String userID = (String) conditionMap.get("UserID");
        // Receives the first organisation code from the loop below and is the value passed to the
        // user-level lookup; it stays "" when getDpkSsk returns null or an empty list.
        String dpkSsk = "";
        // 締め日情報を取得
        returnMap.put("strSimStrDate", BizUtil.getCloseDate(1, kaiCode));
        // 組織コード一覧取得
        List dpkCode = dpkMstDao.getDpkSsk(kaiCode);
        StringBuffer strdpkSsk = new StringBuffer();
        if (dpkCode != null && dpkCode.size() > 0) {
            // Joins every DPK_SSK with "/" and no separator before the first; for codes A, B and C
            // the result is "A/B/C", and dpkSsk becomes "A".
            for (int i = 0; i < dpkCode.size(); i++) {
                dpkMstBean = (DPK_MST) dpkCode.get(i);
                if (i != 0) {
                    strdpkSsk.append("/" + dpkMstBean.getDPK_SSK());
                } else {
                    // 第一個パラメータセット
                    dpkSsk = dpkMstBean.getDPK_SSK();
                    strdpkSsk = strdpkSsk.append(dpkMstBean.getDPK_SSK());
                }
            }
        }

        returnMap.put("strDpkSsk", strdpkSsk.toString());
        // ログインユーザ情報取得
        kjlMstBean = kjlMstDao.getKJL_MSTByKaicodeKjlusridKjlkmtcodeKjldpkssk(kaiCode, userID, "00", dpkSsk);
        // The user-level record is read with the fixed third key "00" and the first organisation
        // code, so a user with no record for that organisation gets "" for kjlLvl, kjlUpDepCode
        // and kjlDepCode.
        returnMap.put("kjlLvl", kjlMstBean != null ? Util.avoidNull(Util.avoidNull(kjlMstBean.getKJL_LVL())) : "");
        // upDepCode is kept in a local because the next department lookup needs it, and it is put
        // into the map as well.
        String upDepCode = kjlMstBean != null ? Util.avoidNull(kjlMstBean.getKJL_UP_DEP_CODE()) : "";
        returnMap.put("kjlUpDepCode", upDepCode);
        String depCode = kjlMstBean != null ? Util.avoidNull(kjlMstBean.getKJL_DEP_CODE()) : "";
        returnMap.put("kjlDepCode", depCode);
        // 上位部門名称情報取得
        bmnMstBean = bmnMstDao.getBMN_MSTByKaicodeDepcode(kaiCode, upDepCode);
        // bmnMstBean is reused for both department lookups; once getInit returns, it holds the
        // login department, not the upper one.
        returnMap.put("upDepNameS", bmnMstBean != null ? Util.avoidNull(bmnMstBean.getDEP_NAME_S()) : "");
        // ログイン部門名称情報取得
        bmnMstBean = bmnMstDao.getBMN_MSTByKaicodeDepcode(kaiCode, depCode);
        returnMap.put("depNameS", bmnMstBean != null ? Util.avoidNull(bmnMstBean.getDEP_NAME_S()) : "");
        // 会社情報を取得
        cmpMstBean = cmpMstDao.getCMP_MST_ByKaicode(kaiCode);
        // 名称
        returnMap.put("KmkName", cmpMstBean != null ? Util.avoidNull(cmpMstBean.getCMP_KMK_NAME()) : "");
        // The sub-item and breakdown-item captions and the breakdown flag come from the same
        // company record, and each becomes "" when that record is missing.
        returnMap.put("HkmName", cmpMstBean != null ? Util.avoidNull(cmpMstBean.getCMP_HKM_NAME()) : "");
        returnMap.put("UkmName", cmpMstBean != null ? Util.avoidNull(cmpMstBean.getCMP_UKM_NAME()) : "");
        returnMap.put("utiwakeFlag", cmpMstBean != null ? Util.avoidNull(cmpMstBean.getCMP_UKM_KBN()) : "");
        // 決算値
        glCtlMstBean = glCtlMstDao.getGL_CTL_MSTByIKaicode(kaiCode);
        // Taken from the company's GL control record; a missing record gives "".
        returnMap.put("kessannValue", glCtlMstBean != null ? Util.avoidNull(glCtlMstBean.getKSD_KBN()) : "");

        // 管理区分・管理名称を設定
        if (cmpMstBean != null) {
            // These twelve keys are written only when the company record exists, so callers must
            // cope with them being absent, unlike the caption keys above, which always exist.
            returnMap.put("KNR_KBN_1", Util.avoidNull(cmpMstBean.getKNR_KBN_1()));
            returnMap.put("KNR_NAME_1", Util.avoidNull(cmpMstBean.getKNR_NAME_1()));
            returnMap.put("KNR_KBN_2", Util.avoidNull(cmpMstBean.getKNR_KBN_2()));
            returnMap.put("KNR_NAME_2", Util.avoidNull(cmpMstBean.getKNR_NAME_2()));
            returnMap.put("KNR_KBN_3", Util.avoidNull(cmpMstBean.getKNR_KBN_3()));
            returnMap.put("KNR_NAME_3", Util.avoidNull(cmpMstBean.getKNR_NAME_3()));
            returnMap.put("KNR_KBN_4", Util.avoidNull(cmpMstBean.getKNR_KBN_4()));
            returnMap.put("KNR_NAME_4", Util.avoidNull(cmpMstBean.getKNR_NAME_4()));
            returnMap.put("KNR_KBN_5", Util.avoidNull(cmpMstBean.getKNR_KBN_5()));
            returnMap.put("KNR_NAME_5", Util.avoidNull(cmpMstBean.getKNR_NAME_5()));
            returnMap.put("KNR_KBN_6", Util.avoidNull(cmpMstBean.getKNR_KBN_6()));
            returnMap.put("KNR_NAME_6", Util.avoidNull(cmpMstBean.getKNR_NAME_6()));
        }
        return returnMap;
    }

    /**
     * @see jp.co.zaltefen.trans.account.gl.logic.report.BalanceTrialBalanceLogic#getBmnMst(java.util.Map)
     */
    @Override
    public Map<String, Object> getBmnMst(Map conditionMap) {
        // Both keys go through Util.avoidNull, so a missing KAI_CODE or BMN_CODE is still sent to
        // the DAO instead of ending the method early.
        Map<String, Object> resultMap = new HashMap<String, Object>();
        String strKaiCode = Util.avoidNull(conditionMap.get("KAI_CODE"));
        String strBmnCode = Util.avoidNull(conditionMap.get("BMN_CODE"));
        // 部門マスター検索
        BMN_MST bmnMst = bmnMstDao.getBMN_MSTByKaicodeDepcode(strKaiCode, strBmnCode);
        // The map stays empty when no department matches; DEP_CODE and DEP_NAME_S are stored
        // without avoidNull, so they can be null if the entity fields are null.
        if (bmnMst != null) {
            resultMap.put("DEP_CODE", bmnMst.getDEP_CODE());
            resultMap.put("DEP_NAME_S", bmnMst.getDEP_NAME_S());
        }
        return resultMap;
    }

    /**
     * @see jp.co.zaltefen.trans.account.gl.logic.report.BalanceTrialBalanceLogic#getManagementValue(java.util.Map)
     */
    @Override
    public Map<String, Object> getManagementValue(Map conditionMap) {
        // TB_FLAG selects the master to read: TRI, EMPL or KNR1 to KNR6. For example, TB_FLAG
        // "KNR3" with CODE "X" reads the KNR3 master and returns KNR_CODE_3 and KNR_NAME_S_3 as
        // CODE and NAME.
        Map<String, Object> resultMap = new HashMap<String, Object>();
        String strKaiCode = Util.avoidNull(conditionMap.get("KAI_CODE"));
        String strTbFlag = Util.avoidNull(conditionMap.get("TB_FLAG"));
        String strCode = Util.avoidNull(conditionMap.get("CODE"));
        // Any other flag value, including an empty one, matches no branch and returns an empty
        // map; a flag that matches but finds no record returns early with an empty map too.
        if (TRI.equals(strTbFlag)) {
            // 取引先マスター検索
            TRI_MST triMst = triMstDao.getTRI_MSTByKaicodeTricode(strKaiCode, strCode);
            if (triMst == null) {
                return resultMap;
            }
            resultMap.put("CODE", Util.avoidNull(triMst.getTRI_CODE()));
            resultMap.put("NAME", Util.avoidNull(triMst.getTRI_NAME_S()));
        } else if (EMPL.equals(strTbFlag)) {
            // 社員マスター検索
            EMP_MST empMst = empMstDao.getEMP_MSTByKaicodeEmpcode(strKaiCode, strCode);
            if (empMst == null) {
                return resultMap;
            }
            resultMap.put("CODE", Util.avoidNull(empMst.getEMP_CODE()));
            resultMap.put("NAME", Util.avoidNull(empMst.getEMP_NAME_S()));
        } else if (KNR1.equals(strTbFlag)) {
            // 管理マスター1検索
            KNR1_MST knr1Mst = knr1MstDao.getKNR1_MSTByKaicodeKnrcode1(strKaiCode, strCode);
            if (knr1Mst == null) {
                return resultMap;
            }
            resultMap.put("CODE", Util.avoidNull(knr1Mst.getKNR_CODE_1()));
            resultMap.put("NAME", Util.avoidNull(knr1Mst.getKNR_NAME_S_1()));
        } else if (KNR2.equals(strTbFlag)) {
            // 管理マスター2検索
            KNR2_MST knr2Mst = knr2MstDao.getKNR2_MSTByKaicodeKnrcode2(strKaiCode, strCode);
            if (knr2Mst == null) {
                return resultMap;
            }
            resultMap.put("CODE", Util.avoidNull(knr2Mst.getKNR_CODE_2()));
            resultMap.put("NAME", Util.avoidNull(knr2Mst.getKNR_NAME_S_2()));
        } else if (KNR3.equals(strTbFlag)) {
            // 管理マスター3検索
            KNR3_MST knr3Mst = knr3MstDao.getKNR3_MSTByKaicodeKnrcode3(strKaiCode, strCode);
            if (knr3Mst == null) {
                return resultMap;
            }
            resultMap.put("CODE", Util.avoidNull(knr3Mst.getKNR_CODE_3()));
            resultMap.put("NAME", Util.avoidNull(knr3Mst.getKNR_NAME_S_3()));
        } else if (KNR4.equals(strTbFlag)) {
            // 管理マスター4検索
            KNR4_MST knr4Mst = knr4MstDao.getKNR4_MSTByKaicodeKnrcode4(strKaiCode, strCode);
            if (knr4Mst == null) {
                return resultMap;
            }
            resultMap.put("CODE", Util.avoidNull(knr4Mst.getKNR_CODE_4()));
            resultMap.put("NAME", Util.avoidNull(knr4Mst.getKNR_NAME_S_4()));
        } else if (KNR5.equals(strTbFlag)) {
            // 管理マスター5検索
            KNR5_MST knr5Mst = knr5MstDao.getKNR5_MSTByKaicodeKnrcode5(strKaiCode, strCode);
            if (knr5Mst == null) {
                return resultMap;
            }
            resultMap.put("CODE", Util.avoidNull(knr5Mst.getKNR_CODE_5()));
            resultMap.put("NAME", Util.avoidNull(knr5Mst.getKNR_NAME_S_5()));
        } else if (KNR6.equals(strTbFlag)) {
            // 管理マスター6検索
            KNR6_MST knr6Mst = knr6MstDao.getKNR6_MSTByKaicodeKnrcode6(strKaiCode, strCode);
            if (knr6Mst == null) {
                return resultMap;
            }
            resultMap.put("CODE", Util.avoidNull(knr6Mst.getKNR_CODE_6()));
            resultMap.put("NAME", Util.avoidNull(knr6Mst.getKNR_NAME_S_6()));
        }
        return resultMap;
    }

    /**
     * Builds the report header values. A TreeMap is used, so the entries come back sorted by key.
     */
    @Override
    public Map<String, Object> getHeadData(Map conditionMap) {
        Map<String, Object> returnMap = new TreeMap<String, Object>();
        String strKaiCode = (String) conditionMap.get("KaiCode");
        // 基軸通貨コードを取得
        String strCurCode = BizUtil.getBaseCurrency(strKaiCode);
        // envMstBean is overwritten here and read only on the next line.
        envMstBean = envMstDao.getENV_MSTByKaicode(strKaiCode);
        // 会社名を取得
        String strKaiName = envMstBean != null ? envMstBean.getKAI_NAME() : "";
        // 基軸通貨の小数点桁数の取得
        String digit = String.valueOf(BizUtil.getCurrencyDigit(strCurCode, strKaiCode));
        returnMap.put("KeyCurrency", strCurCode);
        returnMap.put("KaiCode", strKaiCode);
        // KaiName is not passed through avoidNull, so it can be null when the ENV record exists
        // but has no name.
        returnMap.put("KaiName", strKaiName);
        returnMap.put("Digit", digit);
        return returnMap;
    }

    /**
     * @see jp.co.zaltefen.trans.account.gl.logic.report.BalanceTrialBalanceLogic#doPkg(java.util.Map)
     *      <br>
     *      按类型执行更新处理的逻辑, 执行更新成功后,在抽取结果List返回给前端页面
     */
    @Override
    public List<T2GL0140> doPkg(Map conditionMap) throws ParseException, TException {
        Map<String, Object> returnMap = new TreeMap<String, Object>();
        // insertBalanceData produces the only outMsg; it is "" after a normal PKG run and "W00088"
        // when the carry-forward item is not set.
        returnMap = this.insertBalanceData(conditionMap);
        // 传给pkg返回前端的消息
        String strMsg = (String) returnMap.get("outMsg");
        // 流程中错误时,需要画面提示消息
        if (!Util.isNullOrEmpty(strMsg)) {
            // Any non-empty message becomes the TException text, so doSearch never runs for that
            // request.
            throw new TException(strMsg);
        }
        // The same conditionMap is passed on, so it must also carry the doSearch keys, including
        // the Boolean "flag".
        return this.doSearch(conditionMap);
    }

    /**
     * Reads the rows for one screen from T2GL0140, keyed by company, user and item system; a PrgID
     * other than GL0140, GL0150, GL0160 or GL0250 returns an empty list.
     */
    public List<T2GL0140> doSearch(Map conditionMap) {
        String strKaiCode = (String) conditionMap.get("KaiCode");
        String strUserID = (String) conditionMap.get("UserID");
        String strPrgID = (String) conditionMap.get("PrgID");
        String strItemSystem = (String) conditionMap.get("ItemSystem");
        // The Table, Select, GroupBy and OrderBy entries are read only by the GL0250 branch; each
        // defaults to "" when absent.
        String strTable1 = Util.avoidNull(conditionMap.get("Table1"));
        String strSelect1 = Util.avoidNull(conditionMap.get("Select1"));
        String strGroupBy1 = Util.avoidNull(conditionMap.get("GroupBy1"));
        String strOrderBy1 = Util.avoidNull(conditionMap.get("OrderBy1"));
        String strTable2 = Util.avoidNull(conditionMap.get("Table2"));
        String strSelect2 = Util.avoidNull(conditionMap.get("Select2"));
        String strGroupBy2 = Util.avoidNull(conditionMap.get("GroupBy2"));
        String strOrderBy2 = Util.avoidNull(conditionMap.get("OrderBy2"));
        String strTable3 = Util.avoidNull(conditionMap.get("Table3"));
        String strSelect3 = Util.avoidNull(conditionMap.get("Select3"));
        String strGroupBy3 = Util.avoidNull(conditionMap.get("GroupBy3"));
        String strOrderBy3 = Util.avoidNull(conditionMap.get("OrderBy3"));
        Boolean flagObj = (Boolean) conditionMap.get("flag");
        // booleanValue is called before PrgID is checked, so conditionMap must hold a Boolean
        // under "flag" even for GL0150 and GL0160, whose queries do not use it; if it is missing,
        // a NullPointerException is thrown.
        boolean flag = flagObj.booleanValue();

        List<T2GL0140> resultList = new ArrayList<T2GL0140>();
        // GL0140 and GL0250 pass flag to their queries, while GL0150 and GL0160 call queries
        // without it.
        if ("GL0140".equals(strPrgID)) {
            // 合計残高画面
            resultList = t2GL0140Dao.getGoukei0140Entity(strKaiCode, strUserID, strItemSystem, flag);
        } else if ("GL0150".equals(strPrgID)) {
            // 損益試算表画面
            resultList = t2GL0140Dao.getSoneki0150Entity(strKaiCode, strUserID, strItemSystem);
        } else if ("GL0160".equals(strPrgID)) {
            // 貸借対照表画面
            resultList = t2GL0140Dao.getTaisyaku0160Entity(strKaiCode, strUserID, strItemSystem);
        } else if ("GL0250".equals(strPrgID)) {
            // 管理残高画面
            resultList = t2GL0140Dao.getKanri0250Entity(strKaiCode, strUserID, strItemSystem, strTable1, strTable2,
                strTable3, strSelect1, strSelect2, strSelect3, strGroupBy1, strGroupBy2, strGroupBy3, strOrderBy1,
                strOrderBy2, strOrderBy3, flag);
        }
        return resultList;
    }

    /**
     * @see jp.co.zaltefen.trans.account.gl.logic.report.BalanceTrialBalanceLogic#insertBalanceData(java.util.Map)
     *      <br>
     *      調用残高表更新的逻辑
     */
    @Override
    public Map<String, Object> insertBalanceData(Map conditionMap) throws ParseException, TException {
        // 返回值
        Map<String, Object> map = new HashMap<String, Object>();

        // 出参信息用意
        map.put("outMsg", "");

        // DTOパラメータ準備
        BalanceSearchDto dto = getParameter(conditionMap);

        // getParameter has already done all its DB lookups and date conversions before this check.
        // A carry-forward item code that is missing or empty returns outMsg "W00088" at once, and
        // the PKG never runs.
        if (Util.isNullOrEmpty(dto.getZenKuriKmkCode())) {
            // 前期繰越科目が未設定の場合
            map.put("outMsg", "W00088");
            return map;
        }

        // 更新区分
        if ("100".equals(dto.getUpdKbn())) {
            // 登録
            dto.setEntryFlg(true);
        } else if ("023".equals(dto.getUpdKbn())) {
            // 承認
            dto.setApproveFlg(true);
        } else if ("123".equals(dto.getUpdKbn())) {
            // 登録・承認
            dto.setEntryFlg(true);
            // UpdKbn "100" sets only the entry flag, "023" only the approve flag and "123" both;
            // any other value leaves both flags as the new DTO had them.
            dto.setApproveFlg(true);
        }

        // 利益剰余金計算フラグを設定
        boolean retainedEarningsFlg = false;
        // 対象部門の階層チェック
        DPK_MST dpk = dpkMstDao.getDpkInfo(dto.getKaiCode(),
                                           dto.getDpkSsk(),
                                           dto.getDpkLvl(),
                                           dto.getUdrDepKbn(),
                                           dto.getUprDepCode(),
                                           dto.getDepCode(),
                                           false);
        // The first of three checks that must all pass: a department must be found for the chosen
        // organisation, level, lower-department setting, upper department and department.
        retainedEarningsFlg = !Util.isNullOrEmpty(dpk);

        // ユーザ階層の部門チェック
        if (retainedEarningsFlg) {
            // The second check uses the user's level and department from getParameter together
            // with the carry-forward department; it runs only if the first check passed.
            DPK_MST dpkKjl = dpkMstDao.getDpkInfo(dto.getKaiCode(),
                                                  dto.getDpkSsk(),
                                                  dto.getKjlLvl(),
                                                  dto.getUdrDepKbn(),
                                                  dto.getKjlDepCode(),
                                                  dto.getZenKuriDepCode(),
                                                  false);
            // When the user had no level record, getKjlLvl and getKjlDepCode hold whatever the DTO
            // had before getParameter; the result depends on how getDpkInfo treats those values.
            retainedEarningsFlg = !Util.isNullOrEmpty(dpkKjl);
        }

        // 取得なら利益剰余金計算区分チェック
        if (retainedEarningsFlg) {
            // The third check needs a summary-master entry for the carry-forward item under the
            // current item system.
            KmkSumMst kmkSum = kmkSumMstDao.getKmkSumMstOne(dto.getKaiCode(), dto.getItemSystem(), dto.getZenKuriKmkCode());
            retainedEarningsFlg = !Util.isNullOrEmpty(kmkSum);
        }

        // 科目範囲チェック
        if (!Util.isNullOrEmpty(dto.getFromKmkCode()) && dto.getZenKuriKmkCode().compareTo(dto.getFromKmkCode()) < 0) {
            // The range check runs even when the checks above passed. It compares Strings, so the
            // order is lexicographic: with FromItemCode "1000", the code "0900" is below it and
            // clears the flag, but "900" compares above "1000" and does not.
            retainedEarningsFlg = false;
        }
        if (!Util.isNullOrEmpty(dto.getToKmkCode()) && dto.getZenKuriKmkCode().compareTo(dto.getToKmkCode()) > 0) {
            // Same rule for the upper bound: a carry-forward code that sorts after ToItemCode
            // clears the flag, and an empty ToItemCode skips the check.
            retainedEarningsFlg = false;
        }
        // 内部計算フラグにセット
        dto.setRetainedEarningsFlg(retainedEarningsFlg);

        // コンテナからPKG_BALANCEコンポーネントの取得
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // The PKG component is looked up in the singleton container on every call, not injected,
        // so a container must already be initialised.
        PKG_BALANCE logic = (PKG_BALANCE) container.getComponent(PKG_BALANCE.class);

        // 更新処理
        logic.doProcess(dto);
        // The returned map holds only outMsg, which is still "" on this path; doProcess returns
        // nothing here, and any failure it raises propagates as an exception.
        return map;
    }

    /**
     * DTOへパラメータを設定します。<br>
     * 
     * @param conditionMap パラメータ
     * @return DTO
     * @throws ParseException
     */
    protected BalanceSearchDto getParameter(Map conditionMap) throws ParseException {
        // Both dates are parsed by DateUtil.toYMDDate and any ParseException propagates; their
        // getTime results become the DTO's Timestamps and feed the fiscal calculations below.
        Date strDate = DateUtil.toYMDDate((String) conditionMap.get("StrDate"));
        Date endDate = DateUtil.toYMDDate((String) conditionMap.get("EndDate"));
        String strKanriCodeCol1 = (String) conditionMap.get("KanriCodeCol1");
        // A missing or empty column list is replaced with "null,null,null", so the split always
        // gives three parts; each literal "null" becomes "" below.
        strKanriCodeCol1 = Util.isNullOrEmpty(strKanriCodeCol1) ? "null,null,null" : strKanriCodeCol1;
        // A supplied value must have three comma-separated parts with a non-empty last part:
        // String.split drops trailing empty strings, so "A,," gives one element, and swkKnrCol[1]
        // would then throw ArrayIndexOutOfBoundsException.
        String[] swkKnrCol = strKanriCodeCol1.split(",");

        String strKanriCodeCol2 = (String) conditionMap.get("KanriCodeCol2");
        strKanriCodeCol2 = Util.isNullOrEmpty(strKanriCodeCol2) ? "null,null,null" : strKanriCodeCol2;
        // Same rules as the first column list; "A,null,C" becomes "A", "" and "C" in the ZanKnrCol
        // setters.
        String[] zanKnrCol = strKanriCodeCol2.split(",");

        BalanceSearchDto dto = new BalanceSearchDto();
        dto.setStrDate(new Timestamp(strDate.getTime()));
        dto.setEndDate(new Timestamp(endDate.getTime()));
        dto.setKaiCode(Util.avoidNull(conditionMap.get("KaiCode")));
        dto.setUsrId(Util.avoidNull(conditionMap.get("UserID")));
        dto.setPrgId(Util.avoidNull(conditionMap.get("PrgID")));
        dto.setItemSystem(Util.avoidNull(conditionMap.get("ItemSystem")));
        dto.setDpkSsk(Util.avoidNull(conditionMap.get("DpkSsk")));
        // DpkLvl, DownDepKbn and DispLvl are read with avoidNullAsInt and stored as ints; note
        // that the map key DownDepKbn feeds the setter setUdrDepKbn.
        dto.setDpkLvl(Util.avoidNullAsInt(conditionMap.get("DpkLvl")));
        dto.setUdrDepKbn(Util.avoidNullAsInt(conditionMap.get("DownDepKbn")));
        dto.setUprDepCode(Util.avoidNull(conditionMap.get("UpDepCode")));
        dto.setDepCode(Util.avoidNull(conditionMap.get("DepCode")));
        dto.setKsnKbn(Util.avoidNull(conditionMap.get("KsnKbn")));
        dto.setUpdKbn(Util.avoidNull(conditionMap.get("UpdKbn")));
        dto.setDispLvl(Util.avoidNullAsInt(conditionMap.get("DispLvl")));

        dto.setSwkKnrCol1("null".equals(swkKnrCol[0]) ? "" : swkKnrCol[0]);
        dto.setSwkKnrCol2("null".equals(swkKnrCol[1]) ? "" : swkKnrCol[1]);
        dto.setSwkKnrCol3("null".equals(swkKnrCol[2]) ? "" : swkKnrCol[2]);
        dto.setZanKnrCol1("null".equals(zanKnrCol[0]) ? "" : zanKnrCol[0]);
        dto.setZanKnrCol2("null".equals(zanKnrCol[1]) ? "" : zanKnrCol[1]);
        dto.setZanKnrCol3("null".equals(zanKnrCol[2]) ? "" : zanKnrCol[2]);

        dto.setBeginCode0(Util.avoidNull(conditionMap.get("BeginCode0")));
        dto.setEndCode0(Util.avoidNull(conditionMap.get("EndCode0")));
        dto.setBeginCode1(Util.avoidNull(conditionMap.get("BeginCode1")));
        dto.setEndCode1(Util.avoidNull(conditionMap.get("EndCode1")));
        dto.setBeginCode2(Util.avoidNull(conditionMap.get("BeginCode2")));
        dto.setEndCode2(Util.avoidNull(conditionMap.get("EndCode2")));

        dto.setFromKmkCode(Util.avoidNull(conditionMap.get("FromItemCode")));
        dto.setToKmkCode(Util.avoidNull(conditionMap.get("ToItemCode")));

        dto.setFromHkmCode(Util.avoidNull(conditionMap.get("FromSubItemCode")));
        dto.setToHkmCode(Util.avoidNull(conditionMap.get("ToSubItemCode")));

        dto.setFromUkmCode(Util.avoidNull(conditionMap.get("FromBreakDownItemCode")));
        dto.setToUkmCode(Util.avoidNull(conditionMap.get("ToBreakDownItemCode")));

        // Each optional flag is set only when its key is present and non-empty, and it must then
        // be a Boolean or the cast fails; an absent key leaves the DTO default.
        if (!Util.isNullOrEmpty(conditionMap.get("isOccurGet"))) {
            dto.setIsOccurGet((Boolean) conditionMap.get("isOccurGet"));
        }
        if (!Util.isNullOrEmpty(conditionMap.get("isItemSummary"))) {
            dto.setIsItemSummary((Boolean) conditionMap.get("isItemSummary"));
        }
        if (!Util.isNullOrEmpty(conditionMap.get("isForeignCurrency"))) {
            dto.setIsForeignCurrency((Boolean) conditionMap.get("isForeignCurrency"));
        }
        if (!Util.isNullOrEmpty(conditionMap.get("isBS"))) {
            dto.setIsBS((Boolean) conditionMap.get("isBS"));
        }
        if (!Util.isNullOrEmpty(conditionMap.get("isPL"))) {
            dto.setIsPL((Boolean) conditionMap.get("isPL"));
        }
        if (!Util.isNullOrEmpty(conditionMap.get("isCashOnly"))) {
            // The map key is isCashOnly, but the setter is setIsCashOnlyL.
            dto.setIsCashOnlyL((Boolean) conditionMap.get("isCashOnly"));
        }

        // ユーザ階層情報取得（存在しない場合あり）
        KJL_MST kjl = kjlMstDao.getKJL_MSTByKaicodeKjlusridKjlkmtcodeKjldpkssk(dto.getKaiCode(),
                                                                               dto.getUsrId(),
                                                                               dto.getItemSystem(),
                                                                               dto.getDpkSsk());
        // Unlike getInit, this lookup uses the item system as its third key; when no record
        // matches, the user level and department stay unset, and insertBalanceData's second
        // department check works with those unset values.
        if (!Util.isNullOrEmpty(kjl)) {
            dto.setKjlLvl(kjl.getKJL_LVL());
            dto.setKjlDepCode(kjl.getKJL_DEP_CODE());
        }

        Date fromMonthFirstDay = DateUtil.getFirstDate(strDate);
        // The first day of StrDate's month minus one day gives the last day of the previous month;
        // a StrDate anywhere in month M yields the fiscal year and month of month M-1's last day.
        Date previousMonthLastDay = DateUtil.addDay(fromMonthFirstDay, -1);
        dto.setPreviousMonthNendo(BizUtil.getFiscalYear(previousMonthLastDay, dto.getKaiCode()));
        dto.setPreviousMonthTukido(BizUtil.getFiscalMonth(previousMonthLastDay, dto.getKaiCode()));

        dto.setFromMonthNendo(BizUtil.getFiscalYear(strDate, dto.getKaiCode()));
        dto.setFromMonthTukido(BizUtil.getFiscalMonth(strDate, dto.getKaiCode()));
        // Only the fiscal month is derived from EndDate; the fiscal year stored for the range
        // comes from StrDate.
        dto.setToMonthTukido(BizUtil.getFiscalMonth(endDate, dto.getKaiCode()));

        // The close date string from BizUtil.getCloseDate(-1, ...) is parsed the same way as the
        // screen dates and also yields a fiscal year and month.
        Date simDate = DateUtil.toYMDDate(BizUtil.getCloseDate(-1, dto.getKaiCode()));
        dto.setSimDate(new Timestamp(simDate.getTime()));
        dto.setCloseDayNendo(BizUtil.getFiscalYear(simDate, dto.getKaiCode()));
        dto.setCloseDayTukido(BizUtil.getFiscalMonth(simDate, dto.getKaiCode()));

        // 会社情報から期首を取得
        int kisyu = cmpMstDao.getCMP_MST_ByKaicode(dto.getKaiCode()).getCMP_KISYU();
        // CMP_KISYU is passed to DateUtil.getDate between StrDate's fiscal year and 1; the line
        // above dereferences the company record directly, so a missing CMP_MST row throws a
        // NullPointerException here.
        dto.setKisyuDate(new Timestamp(DateUtil.getDate(dto.getFromMonthNendo(), kisyu, 1).getTime()));

        // 前期繰越科目の取得
        SWK_KMK_MST swkKmk = swkKmkMstDao.getSWK_KMK_MSTByKaicodeKmkcnt(dto.getKaiCode(), 1);
        // The carry-forward item, sub-item, breakdown item and department come from the
        // journal-item master row whose count key is 1; if there is no row, ZenKuriKmkCode stays
        // unset and insertBalanceData returns "W00088".
        if (!Util.isNullOrEmpty(swkKmk)) {
            dto.setZenKuriKmkCode(swkKmk.getKMK_CODE());
            dto.setZenKuriHkmCode(swkKmk.getHKM_CODE());
            dto.setZenKuriUkmCode(swkKmk.getUKM_CODE());
            dto.setZenKuriDepCode(swkKmk.getDEP_CODE());
        }

        // 基軸通貨の取得
        dto.setBaseCurCode(BizUtil.getBaseCurrency(dto.getKaiCode()));
        // The DTO now has the screen conditions, the derived fiscal periods and the carry-forward
        // codes; insertBalanceData later adds the update flags and the retained-earnings flag.
        return dto;
    }
}
