/*
 * Validates a journal slip against master data and gathers localized error messages into a shared
 * SlipCheckErrDat. checkSlip creates a fresh error holder, runs the header master checks only when
 * the server property "trans.slip.term.check" is "true", then passes the same holder to
 * JournalDetailCheck for the detail lines. Header checks look up department, account, sub-account,
 * breakdown account, currency and summary codes, each in two stages: first whether the code
 * exists, then whether it is valid on the slip date. The errDat field is per-call state shared by
 * checkSlip, checkBaseHeaderData and setErrDat, so checkHeader relies on checkSlip having set it
 * first.
 */
package jp.co.zaltefen.trans.account.logic.util;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.Detail;
import jp.co.zaltefen.trans.account.gl.entity.SlipData;
import jp.co.zaltefen.trans.common.bizui.AccountItemInputParameter;
import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.BMN_MSTDao;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.CUR_MSTDao;
import jp.co.zaltefen.trans.master.dao.HKM_MSTDao;
import jp.co.zaltefen.trans.master.dao.KMK_MSTDao;
import jp.co.zaltefen.trans.master.dao.TEK_MSTDao;
import jp.co.zaltefen.trans.master.dao.UKM_MSTDao;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.HKM_MST;
import jp.co.zaltefen.trans.master.entity.KMK_MST;
import jp.co.zaltefen.trans.master.entity.TEK_MST;
import jp.co.zaltefen.trans.master.entity.UKM_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * GL/AP/AR共通でのデータチェッククラス
 */
public class GLSlipCheck {

    /** 保持データ */
    protected SlipCheckErrDat errDat;

    /**
     * 伝票チェック
     * 
     * @param lang 言語コード
     * @param slipData 伝票データ
     * @return エラーメッセージのリスト
     */
    public List<String> getSlipCheck(String lang, SlipData slipData) {
        // Returns only the message list and drops the error division and range held in the
        // SlipCheckErrDat.
        SlipCheckErrDat errDat = checkSlip(lang, slipData);
        return errDat.getErrMsgList();
    }

    /**
     * 伝票マスタチェック
     * 
     * @param lang 言語
     * @param slipData 伝票データ
     * @return エラーデータ
     */
    public SlipCheckErrDat checkSlip(String lang, SlipData slipData) {
        // A new holder on each call keeps messages from a previous slip out of this result; it
        // must exist before checkHeader, because checkBaseHeaderData and setErrDat write into the
        // field.
        errDat = new SlipCheckErrDat();

        // When the property is missing or unreadable, isCheckTerm returns false and the header is
        // not checked at all.
        if (isCheckTerm()) {
            checkHeader(slipData, lang);
        }
        // checkJournal hands the current holder to the detail checker, so header messages are
        // already in it; the returned object then replaces the field.
        errDat = checkJournal(slipData.getDetails(), lang);

        return errDat;
    }

    /**
     * ヘッダチェック
     * 
     * @param slipData 伝票データ
     * @param langCode 言語コード
     */
    public void checkHeader(SlipData slipData, String langCode) {
        // A slip without a header skips every header check, and no error is recorded for the
        // absence.
        if (Util.isNullOrEmpty(slipData.getGlHdr())) {
            return;
        }
        // The header values are first copied into a CheckParameter, so the master checks read only
        // that object.
        checkBaseHeaderData(getParameter(slipData), langCode);
    }

    /**
     * 明細データのチェック
     * 
     * @param detailList 明細データ
     * @param langCode 言語コード
     * @return エラーデータ
     */
    protected SlipCheckErrDat checkJournal(List<Detail> detailList, String langCode) {

        // The detail checker is created per call and receives this instance's holder, so detail
        // errors are added after the header ones.
        JournalDetailCheck detailCheck = new JournalDetailCheck();
        detailCheck.setErrDat(errDat);
        // 各明細のチェック
        return detailCheck.getJournalDetailCheck(detailList, langCode);
    }

    /**
     * 有効期間チェック<br>
     * 
     * @return 有効期間チェック
     */
    protected boolean isCheckTerm() {
        try {
            // The comparison is exact and case-sensitive, so values such as "TRUE" or " true"
            // leave the check off.
            boolean ischeck = "true".equals(ServerConfig.getProperty("trans.slip.term.check")); //$NON-NLS-1$
            return ischeck;
        } catch (Exception e) {
            // Any failure reading the property means the check is disabled rather than an error
            // being raised.
            return false;
        }
    }

    /**
     * チェックパラメータ設定
     * 
     * @param slipData 伝票データ
     * @return チェックパラメータ
     */
    public CheckParameter getParameter(SlipData slipData) {

        // Only the header fields checked by checkBaseHeaderData are copied; employee, customer,
        // tax and the other fields stay at their defaults.
        CheckParameter para = new CheckParameter();

        para.setKaiCode(slipData.getGlHdr().getHdr().getKAI_CODE());

        para.setSlipDate(slipData.getGlHdr().getHdr().getSWK_DEN_DATE());
        // 部門
        para.setDepCode(slipData.getGlHdr().getHdr().getSWK_DEP_CODE());

        // 科目
        para.setKmkCode(slipData.getGlHdr().getHdr().getSWK_KMK_CODE());
        // 補助科目
        para.setHkmCode(slipData.getGlHdr().getHdr().getSWK_HKM_CODE());
        // 内訳科目
        para.setUkmCode(slipData.getGlHdr().getHdr().getSWK_UKM_CODE());

        // 通貨
        para.setCurCode(slipData.getGlHdr().getHdr().getSWK_CUR_CODE());
        // 摘要
        para.setTekCode(slipData.getGlHdr().getHdr().getSWK_TEK_CODE());
        // The summary type is always 0 here, so the summary lookups in checkBaseHeaderData always
        // use type 0.
        para.setTekKbn(0);
        // データ区分
        para.setDataKbn(slipData.getGlHdr().getHdr().getSWK_DATA_KBN());

        // The parameter is built fresh each time and holds no link back to the slip.
        return para;
    }

    /**
     * 明細データ以外のチェック
     * 
     * @param para 明細データ
     * @param langCode 言語コード
     */
    protected void checkBaseHeaderData(CheckParameter para, String langCode) {

        // The word for C00174 is added as a suffix to the company-defined item labels in the
        // account-level messages.
        String code;
        code = MessageUtil.getWord(langCode, "C00174"); //$NON-NLS-1$
        S2Container container = SingletonS2ContainerFactory.getContainer();

        CMP_MSTDao cmpMstDao = (CMP_MSTDao) container.getComponent(CMP_MSTDao.class);
        // The company row supplies the display names for account, sub-account and breakdown
        // messages, and it is fetched even when none of those codes are set.
        CMP_MST cmpMst = cmpMstDao.getCMP_MST_ByKaicode(para.getKaiCode());

        // Each block is skipped when its code is empty, so an absent code is never reported;
        // I00066 marks a code that does not exist and I00061 one outside its valid period.
        if (!Util.isNullOrEmpty(para.getDepCode())) {
            BMN_MSTDao dao = (BMN_MSTDao) container.getComponent(BMN_MSTDao.class);
            BMN_MST bmnMst = dao.getBmnMstDataByKaiCodeDepCode(para.getKaiCode(), para.getDepCode());
            if (bmnMst == null) {
                // 無効です。
                errDat.getErrMsgList().add(
                        MessageUtil.convertMessage(langCode, "I00066", new String[] {
                                MessageUtil.getWord(langCode, "C00571"), para.getDepCode() }));// 部門
                // Only the first failing field is recorded as the error division, although every
                // failure still adds a message.
                setErrDat(SlipCheckErrDivision.DEP_CODE);
            } else {
                // 適用期間外です。
                List list = dao.getDepDpkData(para.getKaiCode(), para.getDepCode(), para.getSlipDate());
                // A null or empty list means the department has no row valid on the slip date.
                if (list == null || list.size() == 0) {
                    errDat.getErrMsgList().add(
                            MessageUtil.convertMessage(langCode, "I00061", new String[] {
                                    MessageUtil.getWord(langCode, "C00571"), para.getDepCode() }));// 部門
                    setErrDat(SlipCheckErrDivision.DEP_CODE);
                }
            }
        }
        if (!Util.isNullOrEmpty(para.getKmkCode())) {
            // The same AccountItemInputParameter is used for both queries; the second only adds
            // the slip date.
            KMK_MSTDao dao = (KMK_MSTDao) container.getComponent(KMK_MSTDao.class);
            AccountItemInputParameter accPara = new AccountItemInputParameter();
            accPara.setCompanyCode(para.getKaiCode());
            accPara.setItemCode(para.getKmkCode());

            // With no date set, this query tests existence alone.
            KMK_MST kmkMst = dao.findByParameter(accPara);
            if (kmkMst == null) {
                // 無効です。
                errDat.getErrMsgList().add(
                        MessageUtil.convertMessage(langCode, "I00066", new String[] {
                                cmpMst.getCMP_KMK_NAME() + code, para.getKmkCode() }));
                setErrDat(SlipCheckErrDivision.KMK_CODE);
            } else if (!Util.isNullOrEmpty(kmkMst.getKOTEI_DEP_CODE())
                    && !kmkMst.getKOTEI_DEP_CODE().equals(para.getDepCode())) {
                errDat.getErrMsgList().add(
                        MessageUtil.convertMessage(langCode, "I00066", new String[] {
                                cmpMst.getCMP_KMK_NAME() + code, para.getKmkCode() }));
                setErrDat(SlipCheckErrDivision.KMK_CODE);
            } else {
                // 適用期間
                accPara.setDateSlipDate(para.getSlipDate());
                // When the slip date is added, a null result means the account exists but is not
                // valid on that date.
                KMK_MST kmkMst2 = dao.findByParameter(accPara);
                if (kmkMst2 == null) {
                    // 適用期間外です。
                    errDat.getErrMsgList().add(
                            MessageUtil.convertMessage(langCode, "I00061", new String[] {
                                    cmpMst.getCMP_KMK_NAME() + code, para.getKmkCode() }));
                    setErrDat(SlipCheckErrDivision.KMK_CODE);
                }
            }
        }
        // The sub-account is checked only together with its account code, and it is checked even
        // when the account check above failed.
        if (!Util.isNullOrEmpty(para.getKmkCode()) && !Util.isNullOrEmpty(para.getHkmCode())) {
            HKM_MSTDao dao = (HKM_MSTDao) container.getComponent(HKM_MSTDao.class);
            AccountItemInputParameter accPara = new AccountItemInputParameter();
            accPara.setCompanyCode(para.getKaiCode());
            accPara.setItemCode(para.getKmkCode());
            accPara.setSubItemCode(para.getHkmCode());
            HKM_MST hkmMst = dao.findByParameter(accPara);
            if (hkmMst == null) {
                // 無効です。
                errDat.getErrMsgList().add(
                        MessageUtil.convertMessage(langCode, "I00066", new String[] {
                                cmpMst.getCMP_HKM_NAME() + code, para.getHkmCode() }));
                setErrDat(SlipCheckErrDivision.HKM_CODE);
            } else {
                // 有効です。
                accPara.setDateSlipDate(para.getSlipDate());
                HKM_MST hkmMst2 = dao.findByParameter(accPara);
                if (hkmMst2 == null) {
                    // 適用期間外です。
                    errDat.getErrMsgList().add(
                            MessageUtil.convertMessage(langCode, "I00061", new String[] {
                                    cmpMst.getCMP_HKM_NAME() + code, para.getHkmCode() }));
                    setErrDat(SlipCheckErrDivision.HKM_CODE);
                }
            }
        }

        // A breakdown account needs account, sub-account and breakdown codes all present.
        if (!Util.isNullOrEmpty(para.getKmkCode()) && !Util.isNullOrEmpty(para.getHkmCode()) && !Util.isNullOrEmpty(para.getUkmCode())) {
            UKM_MSTDao dao = (UKM_MSTDao) container.getComponent(UKM_MSTDao.class);
            AccountItemInputParameter accPara = new AccountItemInputParameter();
            accPara.setCompanyCode(para.getKaiCode());
            accPara.setItemCode(para.getKmkCode());
            accPara.setSubItemCode(para.getHkmCode());
            accPara.setBreakDownItemCode(para.getUkmCode());
            UKM_MST ukmMst = dao.findByParameter(accPara);
            if (ukmMst == null) {
                // 無効です。
                errDat.getErrMsgList().add(
                        MessageUtil.convertMessage(langCode, "I00066", new String[] {
                                cmpMst.getCMP_UKM_NAME() + code, para.getUkmCode() }));
                setErrDat(SlipCheckErrDivision.UKM_CODE);
            } else {
                // 適用期間
                accPara.setDateSlipDate(para.getSlipDate());
                UKM_MST ukmMst2 = dao.findByParameter(accPara);
                if (ukmMst2 == null) {
                    // 適用期間外です。
                    errDat.getErrMsgList().add(
                            MessageUtil.convertMessage(langCode, "I00061", new String[] {
                                    cmpMst.getCMP_UKM_NAME() + code, para.getUkmCode() }));
                    setErrDat(SlipCheckErrDivision.UKM_CODE);
                }
            }
        }
        // Currency uses separate DAO methods for the existence lookup and the dated lookup,
        // instead of a shared parameter object.
        if (!Util.isNullOrEmpty(para.getCurCode())) {
            CUR_MSTDao dao = (CUR_MSTDao) container.getComponent(CUR_MSTDao.class);
            CUR_MST curMst = dao.getCUR_MST(para.getKaiCode(), para.getCurCode());
            if (curMst == null) {
                // 無効です。
                errDat.getErrMsgList().add(
                        MessageUtil.convertMessage(langCode, "I00066", new String[] {
                                MessageUtil.getWord(langCode, "C00665"), para.getCurCode() }));
                setErrDat(SlipCheckErrDivision.CUR_CODE);
            } else {
                // 通貨コードの有効期間をチェック
                CUR_MST curMst2 = dao.searchCurMstInfo(para.getKaiCode(), para.getCurCode(), para.getSlipDate());
                if (curMst2 == null) {
                    // 適用期間外です。
                    errDat.getErrMsgList().add(
                            MessageUtil.convertMessage(langCode, "I00061", new String[] {
                                    MessageUtil.getWord(langCode, "C00665"), para.getCurCode() }));
                    setErrDat(SlipCheckErrDivision.CUR_CODE);
                }
            }
        }
        if (!Util.isNullOrEmpty(para.getTekCode())) {
            TEK_MSTDao dao = (TEK_MSTDao) container.getComponent(TEK_MSTDao.class);
            // The summary lookup is keyed by company, type (always 0 from getParameter), code and
            // data type.
            TEK_MST tekMst = dao.getTEK_MSTData(para.getKaiCode(), para.getTekKbn(), para.getTekCode(), para.getDataKbn());
            if (tekMst == null) {
                // 無効です。
                errDat.getErrMsgList().add(
                        MessageUtil.convertMessage(langCode, "I00066",
                                new String[] { MessageUtil.getWord(langCode, "C00564"), para.getTekCode() }));
                setErrDat(SlipCheckErrDivision.TEK_CODE);
            } else {
                // 適用期間
                List<Object> list = dao.getTekMstData(para.getKaiCode(), para.getTekCode(), para.getTekKbn(), para.getDataKbn(),
                        para.getSlipDate());
                // As with departments, an empty dated list means the summary is outside its valid
                // period.
                if (list == null || list.size() == 0) {
                    errDat.getErrMsgList().add(
                            MessageUtil.convertMessage(langCode, "I00061",
                                    new String[] { MessageUtil.getWord(langCode, "C00564"), para.getTekCode() }));
                    setErrDat(SlipCheckErrDivision.TEK_CODE);
                }
            }
        }
    }

    /**
     * エラー項目区分を設定する。既にエラー設定済みの場合は何もしない。
     * 
     * @param div エラー項目区分
     */
    protected void setErrDat(SlipCheckErrDivision div) {

        // The first call wins: for example, if the department fails and then the account fails,
        // the division stays DEP_CODE and both messages remain in the list.
        if (errDat.isAdd()) {
            return;
        }
        // Range 0, which the existing comment marks as all details, means a header error applies
        // to the whole slip rather than to one line.
        errDat.setErrRange(0);// 全明細
        // 表示順確保
        errDat.setErrItmeDiv(div);

        // エラー設定済み
        errDat.setAdd(true);
    }

}
