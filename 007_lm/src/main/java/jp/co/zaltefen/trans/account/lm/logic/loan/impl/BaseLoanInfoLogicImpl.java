/*
 * Reads loan header rows through the injected DAO and writes them back, with a check against the
 * stored row first. Full reads pass each row through setProperty, which builds nested master
 * objects from the flat columns already on the row: counterparty, use, currency, bank account,
 * department and six numbered management codes. Insert fails if a row with the same company code,
 * LMH_KARI_NO and capital kbn already exists. The update, delete, slip, lock and logical-delete
 * methods re-read the stored row through getExistDto and fail if it is absent; only setHaita also
 * fails when the stored row already has an exclusive user id.
 */
package jp.co.zaltefen.trans.account.lm.logic.loan.impl;

import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.account.lm.dao.LM_LOAN_HDRDao;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LM_USE_MST;
import jp.co.zaltefen.trans.account.lm.entity.LoanParam;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.KNR1_MST;
import jp.co.zaltefen.trans.master.entity.KNR2_MST;
import jp.co.zaltefen.trans.master.entity.KNR3_MST;
import jp.co.zaltefen.trans.master.entity.KNR4_MST;
import jp.co.zaltefen.trans.master.entity.KNR5_MST;
import jp.co.zaltefen.trans.master.entity.KNR6_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;

/**
 * ローン管理LOGICインタフェース基底実装
 */
public class BaseLoanInfoLogicImpl implements BaseLoanInfoLogic {

    /** 配他の場合 */
    private static final boolean HAITA = true;

    /** 配他以外の場合 */
    private static final boolean NON_HAITA = false;

    /** ヘッダDao */
    private LM_LOAN_HDRDao hdrDao;

    /**
     * ヘッダDao
     * @param hdrDao LM_LOAN_HDRDao
     */
    public void setLM_LOAN_HDRDao(LM_LOAN_HDRDao hdrDao) {
        // Every other method except the constant definitions dereferences hdrDao, so this setter
        // must run before any lookup or write.
        this.hdrDao = hdrDao;
    }

    /*
     * @see jp.co.zaltefen.trans.account.lm.logic.loan.BaseLoanInfoLogic#findByPrimaryKey(java.lang.String, java.lang.String,
     *      int)
     */
    @Override
    public LM_LOAN_HDR findByPrimaryKey(String kaiCode, String kariNo, int capitalKbn) {
        // The key is company code, LMH_KARI_NO and capital kbn, the same three values getOldEntity
        // uses for its existence check.
        LoanParam param = new LoanParam();
        param.setKAI_CODE(kaiCode);
        param.setLMH_KARI_NO(kariNo);
        param.setLMH_CAPITAL_KBN(capitalKbn);
        List<LM_LOAN_HDR> list = hdrDao.findByCondition(param);
        // A missing row yields null rather than an exception, so callers must test the result.
        if (list.isEmpty()) {
            return null;
        }

        // When several rows match, only the first one returned by the DAO is used.
        LM_LOAN_HDR hdrDto = list.get(0);

        // The row is wrapped in a one-element list so setProperty can be reused. setProperty fills
        // the row in place and returns the same list, so get(0) is the same object as hdrDto.
        List<LM_LOAN_HDR> addedList = new LinkedList<>();
        addedList.add(hdrDto);

        addedList = setProperty(addedList);

        return addedList.get(0);
    }

    /*
     * @see
     * jp.co.zaltefen.trans.account.lm.logic.loan.BaseLoanInfoLogic#findHeaderOnly(jp.co.zaltefen.trans.account.lm.entity.LoanParam
     * )
     */
    @Override
    public List<LM_LOAN_HDR> findHeaderOnly(LoanParam param) {
        // The rows come back as the DAO returns them, without the nested master objects that
        // findByCondition attaches.
        return hdrDao.findByCondition(param);
    }

    /*
     * @see jp.co.zaltefen.trans.account.lm.logic.loan.BaseLoanInfoLogic#findByCondition(jp.co.zaltefen.trans.account.lm.entity.
     * LoanParam)
     */
    @Override
    public List<LM_LOAN_HDR> findByCondition(LoanParam param) {
        List<LM_LOAN_HDR> list = hdrDao.findByCondition(param);
        // A null DAO result is passed through unchanged, which keeps setProperty from iterating
        // over null.
        if (list == null) {
            return list;
        }
        // Every returned row gets its nested master objects attached before it reaches the caller.
        return setProperty(list);
    }

    /**
     * プロパティの設定
     * 
     * @param baseList
     * @return 設定後リスト
     */
    private List<LM_LOAN_HDR> setProperty(List<LM_LOAN_HDR> baseList) {

        // This is an alias, not a copy, so the rows in the caller's list are modified directly.
        List<LM_LOAN_HDR> loanlist = baseList;

        for (LM_LOAN_HDR loanHdr : loanlist) {
            // Fresh master objects are built on every call from the row's own joined columns, with
            // no extra query. Changing these objects later does not change the row's flat fields,
            // and changing the flat fields does not change these objects.
            TRI_MST tri = new TRI_MST();
            tri.setTRI_KBN(loanHdr.getTRI_KBN());
            tri.setTRI_CODE(loanHdr.getTRI_CODE());
            tri.setTRI_NAME(loanHdr.getTRI_NAME());
            tri.setTRI_NAME_S(loanHdr.getTRI_NAME_S());
            tri.setTRI_NAME_K(loanHdr.getTRI_NAME_K());
            tri.setZIP(loanHdr.getZIP());
            tri.setJYU_KANA(loanHdr.getJYU_KANA());
            tri.setJYU_1(loanHdr.getJYU_1());
            tri.setJYU_2(loanHdr.getJYU_2());
            tri.setTEL(loanHdr.getTEL());
            tri.setFAX(loanHdr.getFAX());
            tri.setSUM_CODE(loanHdr.getSUM_CODE());
            tri.setSIIRE_KBN(loanHdr.getSIIRE_KBN());
            tri.setTOKUI_KBN(loanHdr.getTOKUI_KBN());
            tri.setNJ_C_DATE(loanHdr.getNJ_C_DATE());
            tri.setNJ_R_MON(loanHdr.getNJ_R_MON());
            tri.setNJ_P_DATE(loanHdr.getNJ_P_DATE());
            tri.setNKN_CBK_CODE(loanHdr.getNKN_CBK_CODE());
            tri.setTRI_KBN(loanHdr.getTRI_KBN());
            tri.setSPOT_DEN_NO(loanHdr.getSPOT_DEN_NO());
            tri.setJIG_NAME(loanHdr.getJIG_NAME());
            tri.setIRAI_NAME(loanHdr.getIRAI_NAME());
            tri.setNYU_TESU_KBN(loanHdr.getNYU_TESU_KBN());

            loanHdr.setLMH_TRI_OBJ(tri);

            // The use object gets the code and names plus short, long, long-short, interest due,
            // interest earned, prepaid, accrued, deferred and receivable account codes, each as a
            // KMK/HKM/UKM triple.
            LM_USE_MST use = new LM_USE_MST();
            use.setUSE_CODE(loanHdr.getUSE_CODE());
            use.setUSE_NAME(loanHdr.getUSE_NAME());
            use.setUSE_NAME_S(loanHdr.getUSE_NAME_S());
            use.setUSE_NAME_K(loanHdr.getUSE_NAME_K());
            use.setUSE_GROUP_KBN(loanHdr.getUSE_GROUP_KBN());
            use.setUSE_SHORT_KMK_CODE(loanHdr.getUSE_SHORT_KMK_CODE());
            use.setUSE_SHORT_HKM_CODE(loanHdr.getUSE_SHORT_HKM_CODE());
            use.setUSE_SHORT_UKM_CODE(loanHdr.getUSE_SHORT_UKM_CODE());
            use.setUSE_LONG_KMK_CODE(loanHdr.getUSE_LONG_KMK_CODE());
            use.setUSE_LONG_HKM_CODE(loanHdr.getUSE_LONG_HKM_CODE());
            use.setUSE_LONG_UKM_CODE(loanHdr.getUSE_LONG_UKM_CODE());
            use.setUSE_LONG_SHORT_KMK_CODE(loanHdr.getUSE_LONG_SHORT_KMK_CODE());
            use.setUSE_LONG_SHORT_HKM_CODE(loanHdr.getUSE_LONG_SHORT_HKM_CODE());
            use.setUSE_LONG_SHORT_UKM_CODE(loanHdr.getUSE_LONG_SHORT_UKM_CODE());
            use.setUSE_INTEREST_DUE_KMK_CODE(loanHdr.getUSE_INTEREST_DUE_KMK_CODE());
            use.setUSE_INTEREST_DUE_HKM_CODE(loanHdr.getUSE_INTEREST_DUE_HKM_CODE());
            use.setUSE_INTEREST_DUE_UKM_CODE(loanHdr.getUSE_INTEREST_DUE_UKM_CODE());
            use.setUSE_INTEREST_EARN_KMK_CODE(loanHdr.getUSE_INTEREST_EARN_KMK_CODE());
            use.setUSE_INTEREST_EARN_HKM_CODE(loanHdr.getUSE_INTEREST_EARN_HKM_CODE());
            use.setUSE_INTEREST_EARN_UKM_CODE(loanHdr.getUSE_INTEREST_EARN_UKM_CODE());
            use.setUSE_PREPAID_KMK_CODE(loanHdr.getUSE_PREPAID_KMK_CODE());
            use.setUSE_PREPAID_HKM_CODE(loanHdr.getUSE_PREPAID_HKM_CODE());
            use.setUSE_PREPAID_UKM_CODE(loanHdr.getUSE_PREPAID_UKM_CODE());
            use.setUSE_ACCRUED_KMK_CODE(loanHdr.getUSE_ACCRUED_KMK_CODE());
            use.setUSE_ACCRUED_HKM_CODE(loanHdr.getUSE_ACCRUED_HKM_CODE());
            use.setUSE_ACCRUED_UKM_CODE(loanHdr.getUSE_ACCRUED_UKM_CODE());
            use.setUSE_DEFERRED_KMK_CODE(loanHdr.getUSE_DEFERRED_KMK_CODE());
            use.setUSE_DEFERRED_HKM_CODE(loanHdr.getUSE_DEFERRED_HKM_CODE());
            use.setUSE_DEFERRED_UKM_CODE(loanHdr.getUSE_DEFERRED_UKM_CODE());
            use.setUSE_RECEIVABLE_KMK_CODE(loanHdr.getUSE_RECEIVABLE_KMK_CODE());
            use.setUSE_RECEIVABLE_HKM_CODE(loanHdr.getUSE_RECEIVABLE_HKM_CODE());
            use.setUSE_RECEIVABLE_UKM_CODE(loanHdr.getUSE_RECEIVABLE_UKM_CODE());

            loanHdr.setLMH_USE_OBJ(use);

            // The currency object carries the decimal digits, rate power and conversion kbn copied
            // straight from the header row.
            CUR_MST cur = new CUR_MST();
            cur.setCUR_CODE(loanHdr.getCUR_CODE());
            cur.setCUR_NAME(loanHdr.getCUR_NAME());
            cur.setCUR_NAME_S(loanHdr.getCUR_NAME_S());
            cur.setCUR_NAME_K(loanHdr.getCUR_NAME_K());
            cur.setDEC_KETA(loanHdr.getDEC_KETA());
            cur.setRATE_POW(loanHdr.getRATE_POW());
            cur.setCONV_KBN(loanHdr.getCONV_KBN());

            loanHdr.setLMH_CUR_OBJ(cur);

            AP_CBK_MST cbk = new AP_CBK_MST();
            cbk.setCBK_CBK_CODE(loanHdr.getCBK_CBK_CODE());
            cbk.setCBK_NAME(loanHdr.getCBK_NAME());
            cbk.setCBK_BNK_CODE(loanHdr.getCBK_BNK_CODE());
            cbk.setCBK_STN_CODE(loanHdr.getCBK_STN_CODE());
            // The bank account's currency comes from the header's own LMH_CUR_CODE column, not
            // from the CUR_CODE used for the currency object above, so the two can differ.
            cbk.setCUR_CODE(loanHdr.getLMH_CUR_CODE());
            cbk.setCBK_IRAI_EMP_CODE(loanHdr.getCBK_IRAI_EMP_CODE());
            cbk.setCBK_IRAI_NAME(loanHdr.getCBK_IRAI_NAME());
            cbk.setCBK_IRAI_NAME_J(loanHdr.getCBK_IRAI_NAME_J());
            cbk.setCBK_IRAI_NAME_E(loanHdr.getCBK_IRAI_NAME_E());
            cbk.setCBK_YKN_KBN(loanHdr.getCBK_YKN_KBN());
            cbk.setCBK_YKN_NO(loanHdr.getCBK_YKN_NO());
            cbk.setCBK_EMP_FB_KBN(loanHdr.getCBK_EMP_FB_KBN());
            cbk.setCBK_OUT_FB_KBN(loanHdr.getCBK_OUT_FB_KBN());
            cbk.setCBK_DEP_CODE(loanHdr.getCBK_DEP_CODE());
            cbk.setCBK_KMK_CODE(loanHdr.getCBK_KMK_CODE());
            cbk.setCBK_HKM_CODE(loanHdr.getCBK_HKM_CODE());
            cbk.setCBK_UKM_CODE(loanHdr.getCBK_UKM_CODE());
            cbk.setBNK_NAME_S(loanHdr.getBNK_NAME_S());
            cbk.setBNK_STN_NAME_S(loanHdr.getBNK_STN_NAME_S());

            loanHdr.setLMH_CBK_OBJ(cbk);

            // The department object is filled from the DEP_* columns, the two MEN fields, AREA and
            // DEP_KBN.
            BMN_MST bmn = new BMN_MST();
            bmn.setDEP_CODE(loanHdr.getDEP_CODE());
            bmn.setDEP_NAME(loanHdr.getDEP_NAME());
            bmn.setDEP_NAME_S(loanHdr.getDEP_NAME_S());
            bmn.setDEP_NAME_K(loanHdr.getDEP_NAME_K());
            bmn.setMEN_1(loanHdr.getMEN_1());
            bmn.setMEN_2(loanHdr.getMEN_2());
            bmn.setAREA(loanHdr.getAREA());
            bmn.setDEP_KBN(loanHdr.getDEP_KBN());

            loanHdr.setLMH_BMN_OBJ(bmn);

            // Each of the six management code objects gets its code and three name variants from
            // the column set that has the same number suffix.
            KNR1_MST k1 = new KNR1_MST();
            KNR2_MST k2 = new KNR2_MST();
            KNR3_MST k3 = new KNR3_MST();
            KNR4_MST k4 = new KNR4_MST();
            KNR5_MST k5 = new KNR5_MST();
            KNR6_MST k6 = new KNR6_MST();

            k1.setKNR_CODE_1(loanHdr.getKNR_CODE_1());
            k1.setKNR_NAME_1(loanHdr.getKNR_NAME_1());
            k1.setKNR_NAME_S_1(loanHdr.getKNR_NAME_S_1());
            k1.setKNR_NAME_K_1(loanHdr.getKNR_NAME_K_1());

            k2.setKNR_CODE_2(loanHdr.getKNR_CODE_2());
            k2.setKNR_NAME_2(loanHdr.getKNR_NAME_2());
            k2.setKNR_NAME_S_2(loanHdr.getKNR_NAME_S_2());
            k2.setKNR_NAME_K_2(loanHdr.getKNR_NAME_K_2());

            k3.setKNR_CODE_3(loanHdr.getKNR_CODE_3());
            k3.setKNR_NAME_3(loanHdr.getKNR_NAME_3());
            k3.setKNR_NAME_S_3(loanHdr.getKNR_NAME_S_3());
            k3.setKNR_NAME_K_3(loanHdr.getKNR_NAME_K_3());

            k4.setKNR_CODE_4(loanHdr.getKNR_CODE_4());
            k4.setKNR_NAME_4(loanHdr.getKNR_NAME_4());
            k4.setKNR_NAME_S_4(loanHdr.getKNR_NAME_S_4());
            k4.setKNR_NAME_K_4(loanHdr.getKNR_NAME_K_4());

            k5.setKNR_CODE_5(loanHdr.getKNR_CODE_5());
            k5.setKNR_NAME_5(loanHdr.getKNR_NAME_5());
            k5.setKNR_NAME_S_5(loanHdr.getKNR_NAME_S_5());
            k5.setKNR_NAME_K_5(loanHdr.getKNR_NAME_K_5());

            k6.setKNR_CODE_6(loanHdr.getKNR_CODE_6());
            k6.setKNR_NAME_6(loanHdr.getKNR_NAME_6());
            k6.setKNR_NAME_S_6(loanHdr.getKNR_NAME_S_6());
            k6.setKNR_NAME_K_6(loanHdr.getKNR_NAME_K_6());

            // Object n is stored in slot n, so object 1 holds the KNR_*_1 columns and so on.
            loanHdr.setLMH_KNR_OBJ_1(k1);
            loanHdr.setLMH_KNR_OBJ_2(k2);
            loanHdr.setLMH_KNR_OBJ_3(k3);
            loanHdr.setLMH_KNR_OBJ_4(k4);
            loanHdr.setLMH_KNR_OBJ_5(k5);
            loanHdr.setLMH_KNR_OBJ_6(k6);

        }

        // The same list instance is returned, now with every element filled in.
        return loanlist;
    }

    /*
     * @see jp.co.zaltefen.trans.account.lm.logic.loan.BaseLoanInfoLogic#insertBaseLoan
     * (jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR)
     */
    @Override
    public void insertBaseLoan(LM_LOAN_HDR loan) throws TException {

        // 存在チェック
        LM_LOAN_HDR oldDto = getOldEntity(loan);

        // A stored row with the same key makes the insert fail with W00005. The message gets
        // LMH_KARI_NO as an argument when it is present and no argument when it is null.
        if (oldDto != null) {
            String code = loan.getLMH_KARI_NO();

            if (code == null) {
                throw new TException("W00005");
            }
            throw new TException("W00005", new Object[] { code });
        }

        LM_LOAN_HDR entityInsert = loan;

        // The insert date is stamped now and the update date is cleared, so a new row carries no
        // update time even if the caller's entity had one.
        entityInsert.setINP_DATE(Util.getCurrentDate());
        entityInsert.setUPD_DATE(null);

        // SQL発行
        hdrDao.insert(entityInsert);
    }

    /*
     * @see jp.co.zaltefen.trans.account.lm.logic.loan.BaseLoanInfoLogic#updateBaseLoan
     * (jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR)
     */
    @Override
    public void updateBaseLoan(LM_LOAN_HDR loan) throws TException {

        // 存在チェック・配他チェック
        LM_LOAN_HDR oldDto = getExistDto(loan, NON_HAITA);

        // 入力日・更新日の変更
        LM_LOAN_HDR entityUpd = loan;

        // The stored insert date is carried over so the caller's INP_DATE cannot overwrite it.
        // oldDto is never null here because getExistDto throws when the row is missing.
        entityUpd.setINP_DATE(oldDto.getINP_DATE());
        entityUpd.setUPD_DATE(Util.getCurrentDate());

        // SQL発行
        hdrDao.update(entityUpd);
        // The same entity goes to update and then to updateForHeader, so both DAO writes see the
        // same data and the same update date.
        hdrDao.updateForHeader(entityUpd);
    }

    /*
     * @see jp.co.zaltefen.trans.account.lm.logic.loan.BaseLoanInfoLogic#updateSlipData
     * (jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR)
     */
    @Override
    public void updateSlipData(LM_LOAN_HDR loan) throws TException {

        // 存在チェック・配他チェック
        LM_LOAN_HDR oldDto = getExistDto(loan, NON_HAITA);

        // 伝票作成関連部分更新
        oldDto.setLMH_DEN_DATE(loan.getLMH_DEN_DATE());
        // The stored row is written back, not the argument, so only the slip date, delete flag,
        // slip number and audit ids change. Every other field the caller set on loan is ignored.
        oldDto.setLMH_DEL_FLG(loan.getLMH_DEL_FLG());
        oldDto.setLMH_DEN_NO(loan.getLMH_DEN_NO());
        oldDto.setPRG_ID(loan.getPRG_ID());
        oldDto.setUSR_ID(loan.getUSR_ID());
        // Only the update date is refreshed. The stored insert date and exclusive ids stay as they
        // were read.
        oldDto.setUPD_DATE(Util.getCurrentDate());

        // SQL発行
        hdrDao.update(oldDto);
    }

    /*
     * @see jp.co.zaltefen.trans.account.lm.logic.loan.BaseLoanInfoLogic#deleteBaseLoan
     * (jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR)
     */
    @Override
    public void deleteBaseLoan(LM_LOAN_HDR loan) throws TException {

        // 存在チェック・配他チェック
        getExistDto(loan, NON_HAITA);

        // SQL発行
        hdrDao.delete(loan);
    }

    /*
     * @see jp.co.zaltefen.trans.account.lm.logic.loan.BaseLoanInfoLogic#setHaita
     * (jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR, java.lang.String, java.lang.String)
     */
    @Override
    public void setHaita(LM_LOAN_HDR loan, String userId, String prgId) throws TException {

        // 存在チェック・配他チェック
        LM_LOAN_HDR oldDto = getExistDto(loan, HAITA);
        // Passing HAITA makes getExistDto throw W00239 when another exclusive user id is already
        // stored. Otherwise the prgId and userId arguments become the exclusive holder, while the
        // audit PRG_ID and USR_ID at 360 come from loan.
        oldDto.setLMH_EXCLUSIVE_PRG_ID(prgId);
        oldDto.setLMH_EXCLUSIVE_USR_ID(userId);
        oldDto.setUPD_DATE(Util.getCurrentDate());
        oldDto.setPRG_ID(loan.getPRG_ID());
        oldDto.setUSR_ID(loan.getUSR_ID());

        // SQL発行
        hdrDao.update(oldDto);
    }

    /*
     * @see jp.co.zaltefen.trans.account.lm.logic.loan.BaseLoanInfoLogic#delHaita
     * (jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR)
     */
    @Override
    public void delHaita(LM_LOAN_HDR loan) throws TException {

        // 存在チェック・配他チェック
        LM_LOAN_HDR oldDto = getExistDto(loan, NON_HAITA);
        // Because getExistDto runs with NON_HAITA, the exclusive ids are cleared whoever holds
        // them. The only condition is that the row still exists.
        oldDto.setLMH_EXCLUSIVE_PRG_ID(null);
        oldDto.setLMH_EXCLUSIVE_USR_ID(null);
        oldDto.setUPD_DATE(Util.getCurrentDate());
        oldDto.setPRG_ID(loan.getPRG_ID());
        oldDto.setUSR_ID(loan.getUSR_ID());

        // SQL発行
        hdrDao.update(oldDto);
    }

    /*
     * @see jp.co.zaltefen.trans.account.lm.logic.loan.BaseLoanInfoLogic#deleteLogicalData
     * (jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR)
     */
    @Override
    public void deleteLogicalData(LM_LOAN_HDR loan) throws TException {

        // 存在チェック・配他チェック
        LM_LOAN_HDR oldDto = getExistDto(loan, NON_HAITA);
        // The logical delete sets the flag to 1 and writes the row back. deleteBaseLoan, by
        // contrast, passes the row to hdrDao.delete.
        oldDto.setLMH_DEL_FLG(1);
        oldDto.setUPD_DATE(Util.getCurrentDate());
        oldDto.setPRG_ID(loan.getPRG_ID());
        oldDto.setUSR_ID(loan.getUSR_ID());

        // SQL発行
        hdrDao.update(oldDto);

    }

    /*
     * @see jp.co.zaltefen.trans.account.lm.logic.loan.BaseLoanInfoLogic#delAllHaita(java.lang.String, java.lang.String,
     *      java.lang.String)
     */
    @Override
    public void delAllHaita(String kaiCode, String usrCode, String prgCode) {
        // There is no existence check and no TException. The company, user and program codes plus
        // the current date go straight to the DAO, which decides which rows are affected.
        hdrDao.deleteAllHaita(kaiCode, usrCode, Util.getCurrentDate(), prgCode);
    }

    /**
     * 指定HDRKeyに対するヘッダDTOを取得します。
     * 
     * @param hdr
     * @return {@link jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR}
     */
    private LM_LOAN_HDR getOldEntity(LM_LOAN_HDR hdr) {

        // 存在チェック
        LM_LOAN_HDR entityOld = hdr;

        // Only these three key fields are read from hdr, and the rest of the entity plays no part
        // in the lookup.
        String companyCode = entityOld.getKAI_CODE();
        String kariCode = entityOld.getLMH_KARI_NO();
        int kbn = entityOld.getLMH_CAPITAL_KBN();

        LoanParam param = new LoanParam();
        param.setKAI_CODE(companyCode);
        param.setLMH_KARI_NO(kariCode);
        param.setLMH_CAPITAL_KBN(kbn);
        List<LM_LOAN_HDR> list = hdrDao.findByCondition(param);

        // An empty result means no stored row. If several rows match, the first one wins, as in
        // findByPrimaryKey.
        if (list.isEmpty()) {
            return null;
        }

        return list.get(0);
    }

    /**
     * ローン管理基底テーブルの中身を取得します。
     * 
     * @param hdr
     * @param haitaKbn
     *            配他チェックを行う場合はtrue、行わない場合はfalse
     * @return {@link jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR}
     * @throws TException
     */
    private LM_LOAN_HDR getExistDto(LM_LOAN_HDR hdr, boolean haitaKbn) throws TException {
        // 存在チェック
        LM_LOAN_HDR oldDto = getOldEntity(hdr);

        // A missing row fails with W00081, with LMH_KARI_NO as the message argument when it is
        // non-null.
        if (oldDto == null) {
            String code = hdr.getLMH_KARI_NO();

            if (code == null) {
                throw new TException("W00081");
            }
            throw new TException("W00081", new Object[] { code });
        }

        // 配他チェック
        if (haitaKbn && !Util.isNullOrEmpty(oldDto.getLMH_EXCLUSIVE_USR_ID())) {
            // This applies only when haitaKbn is true and the stored LMH_EXCLUSIVE_USR_ID is
            // non-empty per Util.isNullOrEmpty. For example, setHaita on a row holding "U1"
            // throws, while a NON_HAITA caller proceeds on the same row.
            throw new TException("W00239");
        }

        // The freshly read stored row is returned, and callers change it or copy its insert date
        // before writing it back.
        return oldDto;
    }
}
