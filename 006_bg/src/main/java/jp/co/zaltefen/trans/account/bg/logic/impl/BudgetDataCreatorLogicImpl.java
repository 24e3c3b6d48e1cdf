/*
 * Validates one parsed budget balance input, a header plus detail rows held in BGInfo, against
 * master tables and the settings of each row's budget type, writing every problem as an error row
 * instead of throwing. check walks the detail rows in order: it looks up the budget type, account,
 * sub-account, breakdown, customer, employee, management codes 1–6 and department through the
 * injected DAOs, then applies the consistency rules, the sign and decimal-place checks on twelve
 * monthly amounts, and a duplicate check against the rows already accepted. Every error goes
 * through insertErrMsg, which fills the shared errDat with a localized message and inserts it.
 * check relies on the company code, language and DAOs having been set beforehand, while concrete
 * subclasses supply createBudgetData.
 */
package jp.co.zaltefen.trans.account.bg.logic.impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.bg.dao.BG_J_ERR_DATDao;
import jp.co.zaltefen.trans.account.bg.dao.BG_SYU_MSTDao;
import jp.co.zaltefen.trans.account.bg.entity.BGDataParam;
import jp.co.zaltefen.trans.account.bg.entity.BGInfo;
import jp.co.zaltefen.trans.account.bg.entity.BG_CheckParam;
import jp.co.zaltefen.trans.account.bg.entity.BG_J_ERR_DAT;
import jp.co.zaltefen.trans.account.bg.entity.BG_SYU_MST;
import jp.co.zaltefen.trans.account.bg.entity.BG_ZAN;
import jp.co.zaltefen.trans.account.bg.entity.BG_ZAN_HDR;
import jp.co.zaltefen.trans.account.bg.logic.BudgetDataCreatorLogic;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.BMN_MSTDao;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.EMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.dao.HKM_MSTDao;
import jp.co.zaltefen.trans.master.dao.KMK_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR1_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR2_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR3_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR4_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR5_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR6_MSTDao;
import jp.co.zaltefen.trans.master.dao.TRI_MSTDao;
import jp.co.zaltefen.trans.master.dao.UKM_MSTDao;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.EMP_MST;
import jp.co.zaltefen.trans.master.entity.HKM_MST;
import jp.co.zaltefen.trans.master.entity.KMK_MST;
import jp.co.zaltefen.trans.master.entity.KNR1_MST;
import jp.co.zaltefen.trans.master.entity.KNR2_MST;
import jp.co.zaltefen.trans.master.entity.KNR3_MST;
import jp.co.zaltefen.trans.master.entity.KNR4_MST;
import jp.co.zaltefen.trans.master.entity.KNR5_MST;
import jp.co.zaltefen.trans.master.entity.KNR6_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;
import jp.co.zaltefen.trans.master.entity.UKM_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * @see BudgetDataCreatorLogic
 */
public abstract class BudgetDataCreatorLogicImpl implements BudgetDataCreatorLogic {

    /** 入力科目区分 */
    public static final int NYURYOKUKMK = 0;

    /** 損益科目区分 */
    public static final String SONEKIKMK = "1";

    /** 実残 */
    public static final int JITUZAI = 0;

    /** 予算種別マスタDao */
    BG_SYU_MSTDao bgDao = null;

    /** 環境マスタDao */
    ENV_MSTDao envDao = null;

    /** 科目マスタDao */
    KMK_MSTDao kmkDao = null;

    /** 補助科目マスタDao */
    HKM_MSTDao hmkDao = null;

    /** 内訳科目マスタDao */
    UKM_MSTDao ukmDao = null;

    /** 取引先マスタDao */
    TRI_MSTDao triDao = null;

    /** 社員マスタDao */
    EMP_MSTDao empDao = null;

    /** 管理1マスタDao */
    KNR1_MSTDao knr1Dao = null;

    /** 管理2マスタDao */
    KNR2_MSTDao knr2Dao = null;

    /** 管理3マスタDao */
    KNR3_MSTDao knr3Dao = null;

    /** 管理4マスタDao */
    KNR4_MSTDao knr4Dao = null;

    /** 管理5マスタDao */
    KNR5_MSTDao knr5Dao = null;

    /** 管理6マスタDao */
    KNR6_MSTDao knr6Dao = null;

    /** 部門マスタDao */
    BMN_MSTDao bmnDao = null;

    /** 会社マスタDao */
    private CMP_MSTDao cmpDao;

    /** 会社コード */
    private String companyCode = "";

    /** 言語 */
    private String lang = "";

    /** エラーデータ */
    BG_J_ERR_DAT errDat = null;

    /** 行番号 */
    int intCount = 0;

    /** 残データリスト */
    private List<BG_ZAN> chkList = null;

    /**
     * @see jp.co.zaltefen.trans.account.bg.logic.BudgetDataCreatorLogic#setCompanyCode(java.lang.String)
     */
    @Override
    public void setCompanyCode(String companyCode) {
        // check uses this code for the company master lookup, the base currency digit count and
        // the KAI_CODE of every error row, but the other master lookups use each detail row's own
        // KAI_CODE.
        this.companyCode = companyCode;
    }

    /**
     * @see jp.co.zaltefen.trans.account.bg.logic.BudgetDataCreatorLogic#setLang(java.lang.String)
     */
    @Override
    public void setLang(String lang) {
        // insertErrMsg passes this value to MessageUtil.convertMessage, so it picks the language
        // of every error text written; until it is set it stays an empty string.
        this.lang = lang;
    }

    /**
     * @see jp.co.zaltefen.trans.account.bg.logic.BudgetDataCreatorLogic#createBudgetData(jp.co.zaltefen.trans.account.bg.entity.BGDataParam)
     */
    @Override
    abstract public BGInfo createBudgetData(BGDataParam param);

    /**
     * 予算種別マスタDaoをセットします。
     * 
     * @param bgDao 予算種別マスタDao
     */
    public void setBG_SYU_MSTDao(BG_SYU_MSTDao bgDao) {
        // This and the following setters are the only way the DAOs arrive; check calls them
        // without a null test, so any lookup reached while its DAO is unset ends in a
        // NullPointerException.
        this.bgDao = bgDao;
    }

    /**
     * 環境マスタDaoのセットします。
     * 
     * @param envDao 環境マスタDao
     */
    public void setENV_MSTDao(ENV_MSTDao envDao) {
        this.envDao = envDao;
    }

    /**
     * 科目マスタDaoをセットします。
     * 
     * @param kmkDao 科目マスタDao
     */
    public void setKMK_MSTDao(KMK_MSTDao kmkDao) {
        this.kmkDao = kmkDao;
    }

    /**
     * 補助科目マスタDaoをセットします。
     * 
     * @param hmkDao 補助科目マスタDao
     */
    public void setHKM_MSTDao(HKM_MSTDao hmkDao) {
        this.hmkDao = hmkDao;
    }

    /**
     * 内訳科目マスタDaoをセットします。
     * 
     * @param ukmDao 内訳科目マスタDao
     */
    public void setUKM_MSTDao(UKM_MSTDao ukmDao) {
        this.ukmDao = ukmDao;
    }

    /**
     * 取引先マスタDaoをセットします。
     * 
     * @param triDao 取引先マスタDao
     */
    public void setTRI_MSTDao(TRI_MSTDao triDao) {
        this.triDao = triDao;
    }

    /**
     * 社員マスタDaoをセットします。
     * 
     * @param empDao 社員マスタDao
     */
    public void setEMP_MSTDao(EMP_MSTDao empDao) {
        this.empDao = empDao;
    }

    /**
     * 管理1マスタDaoをセットします。
     * 
     * @param knr1Dao 管理1マスタDao
     */
    public void setKNR1_MSTDao(KNR1_MSTDao knr1Dao) {
        this.knr1Dao = knr1Dao;
    }

    /**
     * 管理2マスタDaoをセットします。
     * 
     * @param knr2Dao 管理2マスタDao
     */
    public void setKNR2_MSTDao(KNR2_MSTDao knr2Dao) {
        this.knr2Dao = knr2Dao;
    }

    /**
     * 管理3マスタDaoをセットします。
     * 
     * @param knr3Dao 管理3マスタDao
     */
    public void setKNR3_MSTDao(KNR3_MSTDao knr3Dao) {
        this.knr3Dao = knr3Dao;
    }

    /**
     * 管理4マスタDaoをセットします。
     * 
     * @param knr4Dao 管理4マスタDao
     */
    public void setKNR4_MSTDao(KNR4_MSTDao knr4Dao) {
        this.knr4Dao = knr4Dao;
    }

    /**
     * 管理5マスタDaoをセットします。
     * 
     * @param knr5Dao 管理5マスタDao
     */
    public void setKNR5_MSTDao(KNR5_MSTDao knr5Dao) {
        this.knr5Dao = knr5Dao;
    }

    /**
     * 管理6マスタDaoをセットします。
     * 
     * @param knr6Dao 管理6マスタDao
     */
    public void setKNR6_MSTDao(KNR6_MSTDao knr6Dao) {
        this.knr6Dao = knr6Dao;
    }

    /**
     * 部門マスタDaoをセットします。
     * 
     * @param bmnDao 部門マスタDao
     */
    public void setBMN_MSTDao(BMN_MSTDao bmnDao) {
        this.bmnDao = bmnDao;
    }

    /**
     * 会社マスタDaoをセットします。
     * 
     * @param cmpDao 会社マスタDao
     */
    public void setCMP_MSTDao(CMP_MSTDao cmpDao) {
        // cmpDao is called at the very start of check, before any detail row is read, so it is
        // needed even when the input has no detail rows.
        this.cmpDao = cmpDao;
    }

    /**
     * @see jp.co.zaltefen.trans.account.bg.logic.BudgetDataCreatorLogic#check(jp.co.zaltefen.trans.account.bg.entity.BGInfo,
     *      java.lang.String)
     */
    @Override
    public void check(BGInfo bgInfo, String fileName) {

        // 管理名称1
        String mgDivNames1 = "";

        // 管理名称2
        String mgDivNames2 = "";

        // 管理名称3
        String mgDivNames3 = "";

        // 管理名称4
        String mgDivNames4 = "";

        // 管理名称5
        String mgDivNames5 = "";

        // 管理名称6
        String mgDivNames6 = "";

        // 予算チェックパラメータ
        BG_CheckParam param = new BG_CheckParam();

        // エラーデータ
        errDat = new BG_J_ERR_DAT();

        // 会社マスタから管理名称を取得
        CMP_MST cmp = cmpDao.getCMP_MST_ByKaicode(companyCode);

        // When no company master row is found, the six management names stay empty strings; they
        // are used only as the word of the "required" error raised for management codes 1–6.
        if (!Util.isNullOrEmpty(cmp)) {
            mgDivNames1 = cmp.getKNR_NAME_1();
            mgDivNames2 = cmp.getKNR_NAME_2();
            mgDivNames3 = cmp.getKNR_NAME_3();
            mgDivNames4 = cmp.getKNR_NAME_4();
            mgDivNames5 = cmp.getKNR_NAME_5();
            mgDivNames6 = cmp.getKNR_NAME_6();
        }

        // ヘッダークラス
        BG_ZAN_HDR bgZanHdr = bgInfo.getHeaderData();

        // 行番号のカウント
        intCount = 0;

        // 残データリスト
        chkList = new ArrayList<BG_ZAN>();
        // chkList is rebuilt at the start of every check call, so repeatCheck finds duplicates
        // only among the rows of one call and never across separate inputs.
        chkList.clear();

        // 桁数を取得
        int digit = BizUtil.getBaseCurrencyDigit(companyCode);

        // 明細部
        for (BG_ZAN bgZan : bgInfo.getDetailData()) {

            // 科目マスタ未取得フラグ
            boolean kmkFlg = false;
            // 補助科目マスタ未取得フラグ
            boolean hkmFlg = false;
            // 内訳マスタ未取得フラグ
            boolean ukmFlg = false;
            // 取引先マスタ未取得フラグ
            boolean triFlg = false;
            // 予算種別
            BG_SYU_MST bgSyuMst = null;
            // 科目マスタクラス
            KMK_MST kmkMst = null;
            // 補助マスタクラス
            HKM_MST hkmMst = null;
            // 内訳マスタクラス
            UKM_MST ukmMst = null;
            // 取引先マスタクラス
            TRI_MST triMst = null;

            // 会社コード
            errDat.setKAI_CODE(companyCode);
            // ファイル名
            errDat.setFILE_NAME(fileName);
            // 行番号
            errDat.setGYO_NO(bgZan.getGYO_NO());

            // 同じコードがあればエラーとして退避する
            if (bgZanHdr.getKAI_CODE().equals(bgZan.getKAI_CODE())
                    && Util.avoidNull(bgZanHdr.getNENDO()).equals(Util.avoidNull(bgZan.getNENDO()))
                    && bgZanHdr.getBG_SYU_CODE().equals(bgZan.getBG_SYU_CODE()) && bgZanHdr.getBG_UPD_KBN() == 1) {
                // A row whose company, fiscal year and budget type all equal the header's is
                // reported only when the header's BG_UPD_KBN is 1; the row is not skipped and goes
                // on through all the other checks.
                insertErrMsg("W01048", bgZan.getBG_SYU_CODE());
            }

            // The budget type master is read with the row's own company code, not with companyCode
            // or the header's code; a blank budget type code skips the lookup and leaves bgSyuMst
            // null.
            if (!Util.isNullOrEmpty(bgZan.getBG_SYU_CODE())) {
                // 予算種別マスタを取得
                bgSyuMst = bgDao.getBG_SYU_MSTByKaicodeBgsyucode(bgZan.getKAI_CODE(), bgZan.getBG_SYU_CODE());
            }

            // 予算種別マスタチェック
            if (Util.isNullOrEmpty(bgSyuMst)) {
                // Without a budget type master the row gets this error and leaves the loop body at
                // once, so none of the later checks run, including the amount checks, and the row
                // is never added to chkList for duplicate detection.
                insertErrMsg("W01046", bgZan.getBG_SYU_CODE());
                // 予算種別が取得できない場合は後続チェック不要なので次のデータ処理へ
                continue;
            }

            // 科目
            if (!Util.isNullOrEmpty(bgZan.getKMK_CODE())) {
                // A blank account code skips the lookup, so kmkMst stays null and the error below
                // is written with the blank code as its word.
                kmkMst = kmkDao.getKMK_MSTByKaicodeKmkcode(bgZan.getKAI_CODE(), Util.avoidNull(bgZan.getKMK_CODE()));
            }
            // 科目マスタチェック
            if (Util.isNullOrEmpty(kmkMst)) {
                // マスタに未登録の場合エラー
                insertErrMsg("W01060", "C00077", "C00077", bgZan.getKMK_CODE());
                // kmkFlg true means no account master is available; every later use of kmkMst is
                // guarded by !kmkFlg or a null test.
                kmkFlg = true;
            }

            // 補助科目
            // 科目と補助科目が指定されている場合に補助科目マスタを取得
            if (!Util.isNullOrEmpty(bgZan.getHKM_CODE()) && !Util.isNullOrEmpty(bgZan.getKMK_CODE())) {
                // The sub-account key includes the account code, so the lookup runs only when both
                // codes are present; otherwise hkmMst stays null.
                hkmMst = hmkDao.getHKM_MSTByKaicodeKmkcodeHkmcode(bgZan.getKAI_CODE(), Util.avoidNull(bgZan
                        .getKMK_CODE()), Util.avoidNull(bgZan.getHKM_CODE()));
            }
            // A missing sub-account master is an error only for SUB or BREAKDOWN budget types; for
            // an ITEM type a sub-account code that is not found raises nothing here and leaves
            // hkmFlg false.
            if (!Util.isNullOrEmpty(bgZan.getHKM_CODE())) {
                // 予算種別の区分が補助管理又は内訳管理の場合存在チェック
                // マスタに未登録の場合エラー
                if ((bgSyuMst.getKMK_KBN() == BG_SYU_MST.KMK_KBN.SUB || bgSyuMst.getKMK_KBN() == BG_SYU_MST.KMK_KBN.BREAKDOWN) && Util.isNullOrEmpty(hkmMst)) {
                    // The message words are the account code and the sub-account code, so the user
                    // sees which pair was not found.
                    insertErrMsg("W01062", bgZan.getKMK_CODE(), bgZan.getHKM_CODE());
                    hkmFlg = true;
                }
            } else {
                // Without a sub-account code the flag is set, which turns off the later checks
                // that read hkmMst, such as the breakdown requirement and the employee check for
                // SUB types.
                hkmFlg = true;
            }

            // 内訳
            if (!Util.isNullOrEmpty(bgZan.getUKM_CODE()) && !Util.isNullOrEmpty(bgZan.getHKM_CODE())
                    && !Util.isNullOrEmpty(bgZan.getKMK_CODE())) {
                // The breakdown key includes both the account and sub-account codes, so all three
                // codes must be present for the lookup; otherwise ukmMst stays null.
                ukmMst = ukmDao.getUKM_MSTByKaicodeKmkcodeHkmcodeUkmcode(bgZan.getKAI_CODE(), Util.avoidNull(bgZan
                        .getKMK_CODE()), Util.avoidNull(bgZan.getHKM_CODE()), Util.avoidNull(bgZan.getUKM_CODE()));
            }
            // 補助科目が指定されている場合
            if (!Util.isNullOrEmpty(bgZan.getHKM_CODE())) {
                // 内訳科目が指定されている場合
                if (!Util.isNullOrEmpty(bgZan.getUKM_CODE())) {
                    // 予算種別が内訳管理の場合のみ存在チェック
                    if (bgSyuMst.getKMK_KBN() == BG_SYU_MST.KMK_KBN.BREAKDOWN && Util.isNullOrEmpty(ukmMst)) {
                        // A missing breakdown master is reported only for BREAKDOWN budget types;
                        // for SUB or ITEM types ukmFlg stays false even though ukmMst is null.
                        insertErrMsg("W01063", bgZan.getKMK_CODE(), Util.avoidNull(bgZan.getHKM_CODE()), Util
                                .avoidNull(bgZan.getUKM_CODE()));
                        // Under a BREAKDOWN type ukmFlg false therefore means ukmMst was found,
                        // which the employee check later relies on before calling
                        // ukmMst.getEMP_CODE_FLG.
                        ukmFlg = true;
                    }
                } else {
                    // A sub-account without a breakdown code still counts as having no usable
                    // breakdown master.
                    ukmFlg = true;
                }
            } else {
                // ukmFlg is thus true whenever either the sub-account code or the breakdown code
                // is blank.
                ukmFlg = true;
            }

            // 取引先コードチェック
            if (!Util.isNullOrEmpty(bgZan.getTRI_CODE())) {
                // The customer master is read whenever a customer code is present, but triMst is
                // used only inside blocks that also require the budget type to track customers.
                triMst = triDao.getTRI_MSTByKaicodeTricode(bgZan.getKAI_CODE(), Util.avoidNull(bgZan.getTRI_CODE()));
            }
            // For a budget type that tracks customers, triFlg becomes true when the code is blank
            // or not found; for other types it stays false and is never read.
            if (bgSyuMst.isTRI_KBN()) {
                // 存在チェック
                if (!Util.isNullOrEmpty(bgZan.getTRI_CODE())) {
                    // マスタに未登録の場合エラー
                    if (Util.isNullOrEmpty(triMst)) {
                        // Every master-not-found error in this method uses W01060 with the same
                        // word ID passed twice followed by the offending code.
                        insertErrMsg("W01060", "C00408", "C00408", Util.avoidNull(bgZan.getTRI_CODE()));
                        triFlg = true;
                    }
                } else {
                    // A blank customer code raises nothing here; whether it is required is decided
                    // later from the usage flag of the account, sub-account or breakdown master.
                    triFlg = true;
                }
            }

            // 社員コード
            if (bgSyuMst.isEMP_KBN()) {
                // The employee code and management codes 1–6 follow one pattern: the master is
                // looked up only when the budget type enables that item and a code is given, and
                // the result serves only this existence test.
                if (!Util.isNullOrEmpty(bgZan.getEMP_CODE())) {
                    EMP_MST empMst = empDao.getEMP_MSTByKaicodeEmpcode(bgZan.getKAI_CODE(), Util.avoidNull(bgZan
                            .getEMP_CODE()));

                    // マスタに未登録の場合エラー
                    if (Util.isNullOrEmpty(empMst)) {
                        // The reverse case, a code given for an item the budget type does not
                        // enable, is reported separately with W01052 further down.
                        insertErrMsg("W01060", "C00246", "C00246", Util.avoidNull(bgZan.getEMP_CODE()));
                    }
                }
            }

            // 管理区分１
            if (bgSyuMst.isKNR_KBN_1()) {
                // Management code 1 uses the same enable-then-lookup pattern as the employee code;
                // a blank code here is left for the required check performed through checkKnrInfo.
                if (!Util.isNullOrEmpty(bgZan.getKNR_CODE_1())) {
                    KNR1_MST knr1Mst = knr1Dao.getKNR1_MSTByKaicodeKnrcode1(bgZan.getKAI_CODE(), Util.avoidNull(bgZan
                            .getKNR_CODE_1()));

                    // マスタに未登録の場合エラー
                    if (Util.isNullOrEmpty(knr1Mst)) {
                        insertErrMsg("W01060", "C01025", "C01025", bgZan.getKNR_CODE_1());
                    }
                }
            }
            // 管理区分２
            if (bgSyuMst.isKNR_KBN_2()) {
                if (!Util.isNullOrEmpty(bgZan.getKNR_CODE_2())) {
                    KNR2_MST knr2Mst = knr2Dao.getKNR2_MSTByKaicodeKnrcode2(bgZan.getKAI_CODE(), Util.avoidNull(bgZan
                            .getKNR_CODE_2()));

                    // マスタに未登録の場合エラー
                    if (Util.isNullOrEmpty(knr2Mst)) {
                        insertErrMsg("W01060", "C01027", "C01027", bgZan.getKNR_CODE_2());
                    }
                }
            }
            // 管理区分３
            if (bgSyuMst.isKNR_KBN_3()) {
                if (!Util.isNullOrEmpty(bgZan.getKNR_CODE_3())) {
                    KNR3_MST knr3Mst = knr3Dao.getKNR3_MSTByKaicodeKnrcode3(bgZan.getKAI_CODE(), Util.avoidNull(bgZan
                            .getKNR_CODE_3()));

                    // マスタに未登録の場合エラー
                    if (Util.isNullOrEmpty(knr3Mst)) {
                        insertErrMsg("W01060", "C01029", "C01029", bgZan.getKNR_CODE_3());
                    }
                }
            }
            // 管理区分４
            if (bgSyuMst.isKNR_KBN_4()) {
                if (!Util.isNullOrEmpty(bgZan.getKNR_CODE_4())) {
                    KNR4_MST knr4Mst = knr4Dao.getKNR4_MSTByKaicodeKnrcode4(bgZan.getKAI_CODE(), bgZan.getKNR_CODE_4());

                    // マスタに未登録の場合エラー
                    if (Util.isNullOrEmpty(knr4Mst)) {
                        insertErrMsg("W01060", "C01031", "C01031", bgZan.getKNR_CODE_4());
                    }
                }
            }
            // 管理区分５
            if (bgSyuMst.isKNR_KBN_5()) {
                if (!Util.isNullOrEmpty(bgZan.getKNR_CODE_5())) {
                    KNR5_MST knr5Mst = knr5Dao.getKNR5_MSTByKaicodeKnrcode5(bgZan.getKAI_CODE(), Util.avoidNull(bgZan
                            .getKNR_CODE_5()));

                    // マスタに未登録の場合エラー
                    if (Util.isNullOrEmpty(knr5Mst)) {
                        insertErrMsg("W01060", "C01033", "C01033", bgZan.getKNR_CODE_5());
                    }
                }
            }
            // 管理区分６
            if (bgSyuMst.isKNR_KBN_6()) {
                if (!Util.isNullOrEmpty(bgZan.getKNR_CODE_6())) {
                    KNR6_MST knr6Mst = knr6Dao.getKNR6_MSTByKaicodeKnrcode6(bgZan.getKAI_CODE(), bgZan.getKNR_CODE_6());

                    // マスタに未登録の場合エラー
                    if (Util.isNullOrEmpty(knr6Mst)) {
                        insertErrMsg("W01060", "C01035", "C01035", bgZan.getKNR_CODE_6());
                    }
                }
            }

            // The department check does not depend on the budget type: any department code given
            // must exist and have DEP_KBN 0.
            if (!Util.isNullOrEmpty(bgZan.getDEP_CODE())) {
                // This lookup uses the row's company code and the raw department code.
                BMN_MST bmnMst = bmnDao.getBMN_MSTByKaicodeDepcode(bgZan.getKAI_CODE(), bgZan.getDEP_CODE());

                // 部門マスタに存在しない、又は部門区分が0以外の場合エラー
                if (Util.isNullOrEmpty(bmnMst)) {
                    insertErrMsg("W01060", "C00467", "C00467", bgZan.getDEP_CODE());
                } else if (bmnMst.getDEP_KBN() != 0) {
                    // A department that exists but has a nonzero DEP_KBN gets exactly the same
                    // message as a missing one, so the text does not tell the two cases apart.
                    insertErrMsg("W01060", "C00467", "C00467", bgZan.getDEP_CODE());
                }
            }

            // 予算種別に該当する年度かチェック
            if (Integer.parseInt(bgZan.getNENDO()) < DateUtil.getYear(bgSyuMst.getSTR_DATE())
                    || DateUtil.getYear(bgSyuMst.getEND_DATE()) < Integer.parseInt(bgZan.getNENDO())) {
                // With the budget type's start date in year Y1 and end date in year Y2, the row's
                // NENDO must satisfy Y1 ≤ NENDO ≤ Y2; a blank or non-numeric NENDO makes
                // Integer.parseInt throw NumberFormatException, which ends the whole check instead
                // of writing an error.
                insertErrMsg("W01049", bgZan.getBG_SYU_CODE());
            }

            //*****************************************************************
            //* マスタチェック
            //*****************************************************************

            // 予算種別マスタ.科目区分＝1（科目）
            if (bgSyuMst.getKMK_KBN() == BG_SYU_MST.KMK_KBN.ITEM
                    && (!Util.isNullOrEmpty(bgZan.getHKM_CODE()) || !Util.isNullOrEmpty(bgZan.getUKM_CODE()))) {
                // An ITEM budget type allows neither a sub-account nor a breakdown code; a SUB
                // type allows a sub-account but no breakdown; a BREAKDOWN type allows both.
                insertErrMsg("W01050", "C03345", "C00077");
            }
            // 予算種別マスタ.科目区分＝2（補助科目）
            if (bgSyuMst.getKMK_KBN() == BG_SYU_MST.KMK_KBN.SUB && !Util.isNullOrEmpty(bgZan.getUKM_CODE())) {
                // The second word names the item that is not allowed, the sub-account above and
                // the breakdown here.
                insertErrMsg("W01050", "C03345", "C00487");
            }

            // 取引先コード
            if (!bgSyuMst.isTRI_KBN()) {
                // These W01052 checks mirror the existence checks above: they fire when a code is
                // filled in for an item the budget type does not enable, with the item label and
                // the budget type code as words.
                if (!Util.isNullOrEmpty(bgZan.getTRI_CODE())) {
                    insertErrMsg("W01052", "C03344", bgZan.getBG_SYU_CODE());
                }
            }

            // 社員コード
            if (!bgSyuMst.isEMP_KBN()) {
                // Same rule for the employee code.
                if (!Util.isNullOrEmpty(bgZan.getEMP_CODE())) {
                    insertErrMsg("W01052", "C03348", bgZan.getBG_SYU_CODE());
                }
            }

            // 管理区分１
            if (!bgSyuMst.isKNR_KBN_1()) {
                // Same rule for management codes 1 to 6, each with its own label word.
                if (!Util.isNullOrEmpty(bgZan.getKNR_CODE_1())) {
                    insertErrMsg("W01052", "C03502", bgZan.getBG_SYU_CODE());
                }
            }

            // 管理区分２
            if (!bgSyuMst.isKNR_KBN_2()) {
                if (!Util.isNullOrEmpty(bgZan.getKNR_CODE_2())) {
                    insertErrMsg("W01052", "C03503", bgZan.getBG_SYU_CODE());
                }
            }

            // 管理区分３
            if (!bgSyuMst.isKNR_KBN_3()) {
                if (!Util.isNullOrEmpty(bgZan.getKNR_CODE_3())) {
                    insertErrMsg("W01052", "C03504", bgZan.getBG_SYU_CODE());
                }
            }

            // 管理区分４
            if (!bgSyuMst.isKNR_KBN_4()) {
                if (!Util.isNullOrEmpty(bgZan.getKNR_CODE_4())) {
                    insertErrMsg("W01052", "C03505", bgZan.getBG_SYU_CODE());
                }
            }

            // 管理区分５
            if (!bgSyuMst.isKNR_KBN_5()) {
                if (!Util.isNullOrEmpty(bgZan.getKNR_CODE_5())) {
                    insertErrMsg("W01052", "C03506", bgZan.getBG_SYU_CODE());
                }
            }

            // 管理区分６
            if (!bgSyuMst.isKNR_KBN_6()) {
                if (!Util.isNullOrEmpty(bgZan.getKNR_CODE_6())) {
                    insertErrMsg("W01052", "C03507", bgZan.getBG_SYU_CODE());
                }
            }

            // 科目
            if (!kmkFlg) {
                // 集計科目で使えない
                if (kmkMst.getSUM_KBN() != 0) {
                    // Account-level rules run only when the account master was found: its SUM_KBN
                    // must be 0 and its KMK_SHU must equal SONEKIKMK, which is the string "1".
                    insertErrMsg("W01101", "C02157", bgZan.getKMK_CODE());
                }

                // 損益科目以外は使えない
                if (!SONEKIKMK.equals(kmkMst.getKMK_SHU())) {
                    // KMK_SHU is compared as a string, so a null value simply fails the equals
                    // test and is reported.
                    insertErrMsg("W01101", "C02109", bgZan.getKMK_CODE());
                }

                // 補助科目が必須
                if (bgSyuMst.getKMK_KBN() == BG_SYU_MST.KMK_KBN.SUB || bgSyuMst.getKMK_KBN() == BG_SYU_MST.KMK_KBN.BREAKDOWN) {
                    // For SUB or BREAKDOWN types a blank sub-account code is an error only when
                    // the account master's HKM_KBN is 1; with any other value the account may be
                    // used alone.
                    if (Util.isNullOrEmpty(bgZan.getHKM_CODE()) && kmkMst.getHKM_KBN() == 1) {
                        insertErrMsg("W01040", "C00602");
                    }
                }
                // 補助科目が使用される
                if (!hkmFlg) {
                    // 予算種別が内訳管理の場合
                    if (bgSyuMst.getKMK_KBN() == BG_SYU_MST.KMK_KBN.BREAKDOWN) {
                        // 補助で内訳区分が使用される
                        if (kmkMst.getHKM_KBN() == 1 && hkmMst.getUKM_KBN() == 1) {
                            // This point is reached only for a BREAKDOWN type with hkmFlg false,
                            // which means the sub-account master was found; a breakdown code is
                            // then required when both the account's HKM_KBN and the sub-account's
                            // UKM_KBN are 1.
                            if (Util.isNullOrEmpty(bgZan.getUKM_CODE())) {
                                insertErrMsg("W01040", "C00603");
                            }
                        }
                    }
                }
            }

            // 取引先
            int triCodeFlg = 0;
            // triCodeFlg comes from the most specific level the row names: the breakdown master
            // when a breakdown code is given, else the sub-account master when a sub-account code
            // is given, else the account master; for example a row with account and sub-account
            // codes but no breakdown takes the flag from hkmMst.
            boolean existFlg = false;
            // 内訳が使用される
            if (!Util.isNullOrEmpty(bgZan.getUKM_CODE())) {
                // 内訳から取引先コード使用フラグをセット
                if (!Util.isNullOrEmpty(ukmMst)) {
                    triCodeFlg = ukmMst.getTRI_CODE_FLG();
                } else {
                    // existFlg marks that the master at the chosen level was not found; triCodeFlg
                    // then stays 0 but is never read.
                    existFlg = true;
                }

                // 補助科目が使用される
            } else if (!Util.isNullOrEmpty(bgZan.getHKM_CODE())) {
                // 補助から取引先コード使用フラグをセット
                if (!Util.isNullOrEmpty(hkmMst)) {
                    // Here the sub-account level is chosen; hkmMst can be null even under an ITEM
                    // type, and that also sets existFlg.
                    triCodeFlg = hkmMst.getTRI_CODE_FLG();
                } else {
                    existFlg = true;
                }

                // 科目が使用される
            } else if (Util.isNullOrEmpty(bgZan.getHKM_CODE())) {
                // 科目から取引先コード使用フラグをセット
                if (!Util.isNullOrEmpty(kmkMst)) {
                    // With neither sub-account nor breakdown code the account master decides; a
                    // missing account master sets existFlg.
                    triCodeFlg = kmkMst.getTRI_CODE_FLG();
                } else {
                    existFlg = true;
                }
            }

            // When the chosen master is missing, the whole else block is skipped, so the customer,
            // employee and management-code requirement checks do not run for this row.
            if (existFlg) {
                // 上位マスタ存在しない場合はチェック不可
            } else {
                // 取引先　＞　取引先コードをチェックする場合
                if (bgSyuMst.isTRI_KBN()) {
                    // 未使用の場合、エラー
                    if (triCodeFlg == 0) {
                        // When the chosen master's customer flag is 0 and the customer code is
                        // blank, a W01040 error with word C00786 is written.
                        if ("".equals(Util.avoidNull(bgZan.getTRI_CODE()))) {
                            insertErrMsg("W01040", "C00786");
                        }
                    }

                    // 取引先マスタが取得できている場合
                    if (!triFlg) {
                        // 取引先コード使用フラグ＝3で仕入先区分が0の場合エラー
                        if (triCodeFlg == 3 && triMst.getSIIRE_KBN() == 0) {
                            // triFlg false here means a customer code was given and found, so
                            // triMst is non-null; flag 3 requires a nonzero SIIRE_KBN and flag 2 a
                            // nonzero TOKUI_KBN on that customer.
                            if (!Util.isNullOrEmpty(bgZan.getTRI_CODE())) {
                                insertErrMsg("W01066", "C00203", Util.avoidNull(bgZan.getTRI_CODE()));
                            }
                        }

                        // 取引先コード使用フラグ＝2で得意先区分が0の場合エラー
                        if (triCodeFlg == 2 && triMst.getTOKUI_KBN() == 0) {
                            // Both tests can be reached in the same row, but since triCodeFlg has
                            // one value at most one of them fires.
                            if (!Util.isNullOrEmpty(bgZan.getTRI_CODE())) {
                                insertErrMsg("W01066", "C00401", Util.avoidNull(bgZan.getTRI_CODE()));
                            }
                        }
                    }
                }

                // 社員番号　＞　社員番号をチェックする場合
                if (bgSyuMst.isEMP_KBN()) {
                    // A blank employee code is an error when the master matching the budget type's
                    // KMK_KBN has EMP_CODE_FLG 1: breakdown for BREAKDOWN, sub-account for SUB,
                    // account for ITEM; the else-if chain writes at most one such error per row.
                    if (Util.isNullOrEmpty(bgZan.getEMP_CODE())) {
                        // 内訳が「管理」の場合
                        if (!ukmFlg && bgSyuMst.getKMK_KBN() == BG_SYU_MST.KMK_KBN.BREAKDOWN && ukmMst.getEMP_CODE_FLG() == 1) {
                            // Under BREAKDOWN, ukmFlg false guarantees ukmMst was found, so the
                            // getEMP_CODE_FLG call cannot hit a null.
                            insertErrMsg("W01040", "C00697");
                        } else if (!hkmFlg && bgSyuMst.getKMK_KBN() == BG_SYU_MST.KMK_KBN.SUB && hkmMst.getEMP_CODE_FLG() == 1) {
                            // 補助が「管理」の場合
                            insertErrMsg("W01040", "C00697");
                        } else if (!kmkFlg && bgSyuMst.getKMK_KBN() == BG_SYU_MST.KMK_KBN.ITEM && kmkMst.getEMP_CODE_FLG() == 1) {
                            // 科目が「管理」の場合
                            insertErrMsg("W01040", "C00697");
                        }
                    }
                }

                // These hold the KNR_FLG of the management item currently checked, read from each
                // master or 0 when that master is null, and are overwritten before every
                // checkKnrInfo call.
                int kmkFlg1 = 0;
                int hkmFlg1 = 0;
                int ukmFlg1 = 0;

                // 予算チェックパラメータに項目を設定
                param.setHKM_CODE(bgZan.getHKM_CODE());
                // param is one object reused for every row and management item; each field
                // checkKnrInfo reads is set here or just before the call, so no value from an
                // earlier row or item carries over.
                param.setUKM_CODE(bgZan.getUKM_CODE());
                param.setIsUseTRI_KBN(1);
                // The three flags tell checkKnrInfo which masters are missing, so it never judges
                // a requirement from a master that was not found.
                param.setKMK_FLG(kmkFlg);
                param.setHKM_FLG(hkmFlg);
                param.setUKM_FLG(ukmFlg);

                // 管理　＞　管理区分１をチェックする場合
                if (bgSyuMst.isKNR_KBN_1() && Util.isNullOrEmpty(bgZan.getKNR_CODE_1())) {
                    // A management item is checked only when the budget type enables it and the
                    // row leaves its code blank. checkKnrInfo then reads the breakdown flag when a
                    // breakdown code is present, else the sub-account flag when a sub-account code
                    // is present, else the account flag, and writes W01040 with the management
                    // name when that master was found and its flag is 1.
                    kmkFlg1 = kmkMst != null ? kmkMst.getKNR_FLG_1() : 0;
                    hkmFlg1 = hkmMst != null ? hkmMst.getKNR_FLG_1() : 0;
                    ukmFlg1 = ukmMst != null ? ukmMst.getKNR_FLG_1() : 0;
                    // 予算チェックパラメータに項目を設定
                    param.setKMK_KNR_FLG(kmkFlg1);
                    param.setHKM_KNR_FLG(hkmFlg1);
                    param.setUKM_KNR_FLG(ukmFlg1);
                    // The word is the company's name for management item 1, or an empty string
                    // when the company master was not found.
                    param.setKnrName(mgDivNames1);
                    // 入力チェック
                    checkKnrInfo(param);
                }
                // 管理　＞　管理区分２をチェックする場合
                if (bgSyuMst.isKNR_KBN_2() && Util.isNullOrEmpty(bgZan.getKNR_CODE_2())) {
                    // Management items 2 to 6 repeat this with their own KNR_FLG getters and
                    // company names.
                    kmkFlg1 = kmkMst != null ? kmkMst.getKNR_FLG_2() : 0;
                    hkmFlg1 = hkmMst != null ? hkmMst.getKNR_FLG_2() : 0;
                    ukmFlg1 = ukmMst != null ? ukmMst.getKNR_FLG_2() : 0;
                    // 予算チェックパラメータに項目を設定
                    param.setKMK_KNR_FLG(kmkFlg1);
                    param.setHKM_KNR_FLG(hkmFlg1);
                    param.setUKM_KNR_FLG(ukmFlg1);
                    param.setKnrName(mgDivNames2);
                    // 入力チェック
                    checkKnrInfo(param);
                }
                // 管理　＞　管理区分３をチェックする場合
                if (bgSyuMst.isKNR_KBN_3() && Util.isNullOrEmpty(bgZan.getKNR_CODE_3())) {
                    kmkFlg1 = kmkMst != null ? kmkMst.getKNR_FLG_3() : 0;
                    hkmFlg1 = hkmMst != null ? hkmMst.getKNR_FLG_3() : 0;
                    ukmFlg1 = ukmMst != null ? ukmMst.getKNR_FLG_3() : 0;
                    // 予算チェックパラメータに項目を設定
                    param.setKMK_KNR_FLG(kmkFlg1);
                    param.setHKM_KNR_FLG(hkmFlg1);
                    param.setUKM_KNR_FLG(ukmFlg1);
                    param.setKnrName(mgDivNames3);
                    // 入力チェック
                    checkKnrInfo(param);
                }
                // 管理　＞　管理区分４をチェックする場合
                if (bgSyuMst.isKNR_KBN_4() && Util.isNullOrEmpty(bgZan.getKNR_CODE_4())) {
                    kmkFlg1 = kmkMst != null ? kmkMst.getKNR_FLG_4() : 0;
                    hkmFlg1 = hkmMst != null ? hkmMst.getKNR_FLG_4() : 0;
                    ukmFlg1 = ukmMst != null ? ukmMst.getKNR_FLG_4() : 0;
                    // 予算チェックパラメータに項目を設定
                    param.setKMK_KNR_FLG(kmkFlg1);
                    param.setHKM_KNR_FLG(hkmFlg1);
                    param.setUKM_KNR_FLG(ukmFlg1);
                    param.setKnrName(mgDivNames4);
                    // 入力チェック
                    checkKnrInfo(param);
                }
                // 管理　＞　管理区分５をチェックする場合
                if (bgSyuMst.isKNR_KBN_5() && Util.isNullOrEmpty(bgZan.getKNR_CODE_5())) {
                    kmkFlg1 = kmkMst != null ? kmkMst.getKNR_FLG_5() : 0;
                    hkmFlg1 = hkmMst != null ? hkmMst.getKNR_FLG_5() : 0;
                    ukmFlg1 = ukmMst != null ? ukmMst.getKNR_FLG_5() : 0;
                    // 予算チェックパラメータに項目を設定
                    param.setKMK_KNR_FLG(kmkFlg1);
                    param.setHKM_KNR_FLG(hkmFlg1);
                    param.setUKM_KNR_FLG(ukmFlg1);
                    param.setKnrName(mgDivNames5);
                    // 入力チェック
                    checkKnrInfo(param);
                }
                // 管理　＞　管理区分６をチェックする場合
                if (bgSyuMst.isKNR_KBN_6() && Util.isNullOrEmpty(bgZan.getKNR_CODE_6())) {
                    kmkFlg1 = kmkMst != null ? kmkMst.getKNR_FLG_6() : 0;
                    hkmFlg1 = hkmMst != null ? hkmMst.getKNR_FLG_6() : 0;
                    ukmFlg1 = ukmMst != null ? ukmMst.getKNR_FLG_6() : 0;
                    // 予算チェックパラメータに項目を設定
                    param.setKMK_KNR_FLG(kmkFlg1);
                    param.setHKM_KNR_FLG(hkmFlg1);
                    param.setUKM_KNR_FLG(ukmFlg1);
                    param.setKnrName(mgDivNames6);
                    // 入力チェック
                    checkKnrInfo(param);
                }
            }

            // 1月～12月の残額
            // エラー対象データがマイナス（入力不正）か？
            checkNumber(bgZan.getZAN_1(), "C03291");

            // Each of the twelve monthly amounts is checked separately with its own label word, so
            // a row with several negative months produces one W01068 error per month and still
            // goes on to the precision checks.
            checkNumber(bgZan.getZAN_2(), "C03292");

            checkNumber(bgZan.getZAN_3(), "C03293");

            checkNumber(bgZan.getZAN_4(), "C03294");

            checkNumber(bgZan.getZAN_5(), "C03295");

            checkNumber(bgZan.getZAN_6(), "C03296");

            checkNumber(bgZan.getZAN_7(), "C03297");

            checkNumber(bgZan.getZAN_8(), "C03298");

            checkNumber(bgZan.getZAN_9(), "C03299");

            checkNumber(bgZan.getZAN_10(), "C03300");

            checkNumber(bgZan.getZAN_11(), "C03301");

            checkNumber(bgZan.getZAN_12(), "C03302");

            // 金額桁数区分チェック
            if (checkZan(bgZan.getZAN_1(), digit, bgSyuMst.getKIN_KETA_KBN())) {
                // checkZan scales the amount by the budget type's KIN_KETA_KBN and compares its
                // decimal places with digit, the base currency's digit count read once per check
                // call; a hit writes W01069 with the month label and the unscaled amount.
                insertErrMsg("W01069", "C03291", String.valueOf(bgZan.getZAN_1()));
            }

            // The same test is repeated for months 2 to 12, each with its own label word.
            if (checkZan(bgZan.getZAN_2(), digit, bgSyuMst.getKIN_KETA_KBN())) {
                insertErrMsg("W01069", "C03292", String.valueOf(bgZan.getZAN_2()));
            }

            if (checkZan(bgZan.getZAN_3(), digit, bgSyuMst.getKIN_KETA_KBN())) {
                insertErrMsg("W01069", "C03293", String.valueOf(bgZan.getZAN_3()));
            }

            if (checkZan(bgZan.getZAN_4(), digit, bgSyuMst.getKIN_KETA_KBN())) {
                insertErrMsg("W01069", "C03294", String.valueOf(bgZan.getZAN_4()));
            }

            if (checkZan(bgZan.getZAN_5(), digit, bgSyuMst.getKIN_KETA_KBN())) {
                insertErrMsg("W01069", "C03295", String.valueOf(bgZan.getZAN_5()));
            }

            if (checkZan(bgZan.getZAN_6(), digit, bgSyuMst.getKIN_KETA_KBN())) {
                insertErrMsg("W01069", "C03296", String.valueOf(bgZan.getZAN_6()));
            }

            if (checkZan(bgZan.getZAN_7(), digit, bgSyuMst.getKIN_KETA_KBN())) {
                insertErrMsg("W01069", "C03297", String.valueOf(bgZan.getZAN_7()));
            }

            if (checkZan(bgZan.getZAN_8(), digit, bgSyuMst.getKIN_KETA_KBN())) {
                insertErrMsg("W01069", "C03298", String.valueOf(bgZan.getZAN_8()));
            }

            if (checkZan(bgZan.getZAN_9(), digit, bgSyuMst.getKIN_KETA_KBN())) {
                insertErrMsg("W01069", "C03299", String.valueOf(bgZan.getZAN_9()));
            }

            if (checkZan(bgZan.getZAN_10(), digit, bgSyuMst.getKIN_KETA_KBN())) {
                insertErrMsg("W01069", "C03300", String.valueOf(bgZan.getZAN_10()));
            }

            if (checkZan(bgZan.getZAN_11(), digit, bgSyuMst.getKIN_KETA_KBN())) {
                insertErrMsg("W01069", "C03301", String.valueOf(bgZan.getZAN_11()));
            }

            if (checkZan(bgZan.getZAN_12(), digit, bgSyuMst.getKIN_KETA_KBN())) {
                insertErrMsg("W01069", "C03302", String.valueOf(bgZan.getZAN_12()));
            }

            // 重複チェック
            repeatCheck(bgZan);
        }
    }

    /**
     * 重複チェック
     * 
     * @param bgZan 残データ
     */
    private void repeatCheck(BG_ZAN bgZan) {
        // 会社コード、年度、予算種別、部門、科目、補助、内訳、取引先、社員番号、管理コード１～６が
        // すべて同じデータが既にある場合エラーとする（重複していなければリストに追加する）
        for (BG_ZAN bgZanEment : chkList) {

            //会社コード（Ａ）
            if (Util.avoidNull(bgZanEment.getKAI_CODE()).equals(Util.avoidNull(bgZan.getKAI_CODE()))
                    //年度（Ａ）
                    && Util.avoidNull(bgZanEment.getNENDO()).equals(Util.avoidNull(bgZan.getNENDO()))
                    //予算種別（Ａ）
                    && Util.avoidNull(bgZanEment.getBG_SYU_CODE()).equals(Util.avoidNull(bgZan.getBG_SYU_CODE()))
                    //部門（Ａ）
                    && Util.avoidNull(bgZanEment.getDEP_CODE()).equals(Util.avoidNull(bgZan.getDEP_CODE()))
                    //科目（Ａ）
                    && Util.avoidNull(bgZanEment.getKMK_CODE()).equals(Util.avoidNull(bgZan.getKMK_CODE()))
                    //補助（Ａ）
                    && Util.avoidNull(bgZanEment.getHKM_CODE()).equals(Util.avoidNull(bgZan.getHKM_CODE()))
                    //内訳（Ａ）
                    && Util.avoidNull(bgZanEment.getUKM_CODE()).equals(Util.avoidNull(bgZan.getUKM_CODE()))
                    //取引先（Ａ）
                    && Util.avoidNull(bgZanEment.getTRI_CODE()).equals(Util.avoidNull(bgZan.getTRI_CODE()))
                    //社員番号（Ａ）
                    && Util.avoidNull(bgZanEment.getEMP_CODE()).equals(Util.avoidNull(bgZan.getEMP_CODE()))
                    //管理コード１～６（Ａ）
                    && Util.avoidNull(bgZanEment.getKNR_CODE_1()).equals(Util.avoidNull(bgZan.getKNR_CODE_1()))
                    && Util.avoidNull(bgZanEment.getKNR_CODE_2()).equals(Util.avoidNull(bgZan.getKNR_CODE_2()))
                    && Util.avoidNull(bgZanEment.getKNR_CODE_3()).equals(Util.avoidNull(bgZan.getKNR_CODE_3()))
                    && Util.avoidNull(bgZanEment.getKNR_CODE_4()).equals(Util.avoidNull(bgZan.getKNR_CODE_4()))
                    && Util.avoidNull(bgZanEment.getKNR_CODE_5()).equals(Util.avoidNull(bgZan.getKNR_CODE_5()))
                    && Util.avoidNull(bgZanEment.getKNR_CODE_6()).equals(Util.avoidNull(bgZan.getKNR_CODE_6()))) {

                // intCount takes the row number of the earlier, already accepted row, so the
                // message points to the first occurrence while errDat still carries the current
                // row's number.
                intCount = bgZanEment.getGYO_NO();

                // 重複しているので退避する
                insertErrMsg("W01070", String.valueOf(intCount));
                // Returning keeps the duplicate out of chkList, so a third identical row is also
                // matched against the first one and reports the first row's number again.
                return;
            }
        }

        // 上記以外
        chkList.add(bgZan);
    }

    /**
     * エラー対象データがマイナス（入力不正）かをチェックします
     * 
     * @param zanValue 残データの額
     * @param wordId ワードID
     */
    private void checkNumber(BigDecimal zanValue, String wordId) {
        // マイナスの場合エラー
        if (zanValue != null && zanValue.signum() < 0) {
            // A null amount is not an error; the return is the last statement of the method and so
            // ends nothing early.
            insertErrMsg("W01068", wordId, String.valueOf(zanValue));
            // 次の処理へ
            return;
        }
    }

    /**
     * 金額桁数区分チェックします
     * 
     * @param zan 残データ
     * @param digit 桁数
     * @param kinKetaKbn 金額桁数区分
     * @return 小数点以下の桁数が通貨の桁数を超えた場合true
     */
    private boolean checkZan(BigDecimal zan, int digit, int kinKetaKbn) {

        // A null or empty amount passes this check.
        if (Util.isNullOrEmpty(zan)) {
            return false;
        }

        // 残データ欄を予算種別のデータに則って（千円単位、百万円単位）
        BigDecimal kinKeta = new BigDecimal("0");
        // kinKeta1 counts the characters after the decimal point. Example: KIN_KETA_KBN 2 and an
        // amount of 1500 give 1500 / 1000 = 1.5, one decimal place, which is an error when digit
        // is 0. A KIN_KETA_KBN other than 1, 2 or 3 leaves kinKeta at zero, so the check passes.
        int kinKeta1 = 0;
        // 金額桁数区分＝「１」の場合
        if (kinKetaKbn == 1) {
            // 入力したまま登録
            kinKeta = kinKeta.add(zan);
            // 金額桁数区分＝「２」の場合（千単位）
        } else if (kinKetaKbn == 2) {
            // 入力したデータ／１０００
            kinKeta = kinKeta.add(zan.divide(new BigDecimal(1000)));
            // 金額桁数区分＝「３」の場合（百万単位）
        } else if (kinKetaKbn == 3) {
            // 入力したデータ／１００００００
            kinKeta = kinKeta.add(zan.divide(new BigDecimal(1000000)));
        }

        // 入力したデータから小数点以下の桁数が入力できる桁数を超えた場合
        if (String.valueOf(Util.avoidNull(kinKeta)).indexOf(".") != -1) {
            // The count is taken from the string form, so it equals the BigDecimal scale including
            // trailing zeros: 12.50 counts two places.
            kinKeta1 = String.valueOf(Util.avoidNull(kinKeta)).length()
                    - String.valueOf(Util.avoidNull(kinKeta)).indexOf(".") - 1;
            // 桁数を比べる
            if (kinKeta1 > digit) {
                // 小数点以下のはエラー
                return true;
            }
            // 小数点がない場合
        } else {
            // 通貨の桁数が０より大きい場合
            if (digit > 0) {
                // Without a decimal point the method returns false whatever the digit count is;
                // this branch and the final return give the same result.
                return false;
            }
        }
        // Only an amount with more decimal places than digit yields true.
        return false;
    }

    /**
     * 管理区分１〜６の入力チェック
     * 
     * @param param パラメータ
     */
    private void checkKnrInfo(BG_CheckParam param) {

        // 選択コードに内訳がセットされている場合
        if (!Util.isNullOrEmpty(param.getUKM_CODE())) {
            // 内訳科目マスタが取得できていて、内訳科目マスタ.管理値が「必須」
            if (!param.isUKM_FLG() && param.getUKM_KNR_FLG() == 1) {
                // エラーメッセージ退避
                insertErrMsg("W01040", param.getKnrName());
            }

            // 選択コードに内訳がブランクで補助がセットされている場合
        } else if (!Util.isNullOrEmpty(param.getHKM_CODE()) && Util.isNullOrEmpty(param.getUKM_CODE())) {
            // 補助科目マスタが取得できていて、補助科目マスタ.管理値が「必須」
            if (!param.isHKM_FLG() && param.getHKM_KNR_FLG() == 1) {
                // エラーメッセージ退避
                insertErrMsg("W01040", param.getKnrName());
            }

            // 選択コードに補助、内訳がブランクの場合
        } else if (Util.isNullOrEmpty(param.getHKM_CODE()) && Util.isNullOrEmpty(param.getUKM_CODE())) {
            // 科目マスタが取得できていて、科目マスタ.管理値が「必須」
            if (!param.isKMK_FLG() && param.getKMK_KNR_FLG() == 1) {
                // エラーメッセージ退避
                insertErrMsg("W01040", param.getKnrName());
            }
        }

    }

    /**
     * エラーメッセージ退避
     * 
     * @param errCode エラーコード
     * @param wordIDs ワードID
     */
    private void insertErrMsg(String errCode, String... wordIDs) {

        // The error DAO is fetched from the singleton S2Container on every call instead of through
        // a setter like the other DAOs.
        S2Container container = SingletonS2ContainerFactory.getContainer();

        BG_J_ERR_DATDao logic = (BG_J_ERR_DATDao) container.getComponent(BG_J_ERR_DATDao.class);

        // errDat is shared by the whole check run; company, file name and row number are set at
        // the top of each row, and only the message text changes between inserts within that row.
        errDat.setERR_TXT(MessageUtil.convertMessage(lang, errCode, wordIDs));

        // Each call inserts one error row at once, so errors are written in the order the checks
        // run and no later check can withdraw them.
        logic.insert(errDat);
    }
}
