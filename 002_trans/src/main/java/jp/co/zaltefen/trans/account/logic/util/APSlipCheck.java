/*
 * Validates the header of an AP slip against master tables, on top of the general checks inherited
 * from GLSlipCheck. checkHeader flattens the header into a CheckParameter, runs the base header
 * checks, then checks each employee, partner, payment method, transfer destination and bank
 * account code that is present. Each check has two steps: the code must exist, and it must be
 * found for the slip date. A failure adds a localized message to the inherited errDat and records
 * the failing field through setErrDat. Checks do not stop at the first failure, so one slip can
 * collect several errors.
 */
package jp.co.zaltefen.trans.account.logic.util;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.SlipData;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.AP_CBK_MSTDao;
import jp.co.zaltefen.trans.master.dao.AP_HOH_MSTDao;
import jp.co.zaltefen.trans.master.dao.EMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.TRI_MSTDao;
import jp.co.zaltefen.trans.master.dao.TRI_SJ_MSTDao;
import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;
import jp.co.zaltefen.trans.master.entity.ApHohMstParameter;
import jp.co.zaltefen.trans.master.entity.EMP_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;
import jp.co.zaltefen.trans.master.entity.TRI_SJ_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 伝票チェック（AP）
 */
public class APSlipCheck extends GLSlipCheck {

    /**
     * ヘッダ情報チェック
     * 
     * @param slipData
     * @param langCode
     */
    public void checkHeader(SlipData slipData, String langCode) {

        // With no AP header there is nothing to check, and returning here keeps getParameter from
        // reading a missing header.
        if (Util.isNullOrEmpty(slipData.getApHdr())) {
            return;
        }

        S2Container container = SingletonS2ContainerFactory.getContainer();

        // All later checks read this flattened copy, so a header field that getParameter does not
        // copy cannot be checked below.
        CheckParameter para = getParameter(slipData);

        // 共通チェック
        checkBaseHeaderData(para, langCode);

        // 従業員チェック
        if (!Util.isNullOrEmpty(para.getEmpCode())) {
            // Empty codes are skipped, so an absent employee code passes. The DAO is fetched from
            // the container only when it is needed.
            EMP_MSTDao dao = (EMP_MSTDao) container.getComponent(EMP_MSTDao.class);
            EMP_MST empMst = dao.getEMP_MSTByKaicodeEmpcode(para.getKaiCode(), para.getEmpCode());
            // A null row means the code does not exist for this company and gives I00066. Only an
            // existing code goes on to the date query, so one field never gets both messages.
            if (empMst == null) {
                // マスタが存在しません
                errDat.getErrMsgList()
                    .add(MessageUtil.convertMessage(langCode,
                                                    "I00066",
                                                    new String[] { MessageUtil.getWord(langCode, "C00697"),
                                                                  para.getEmpCode() }));
                this.setErrDat(SlipCheckErrDivision.EMP_CODE);
            } else {
                // 適用開始日より小さいとエラー
                List list = dao.getEmpMstData(para.getKaiCode(), para.getEmpCode(), para.getSlipDate());
                // The second query also passes the slip date. A null or empty result means the
                // code exists but no row matches for that date, which is reported as I00061.
                if (list == null || list.size() == 0) {
                    // マスタが登録日以降に存在しません
                    errDat.getErrMsgList()
                        .add(MessageUtil.convertMessage(langCode,
                                                        "I00061",
                                                        new String[] { MessageUtil.getWord(langCode, "C00697"),
                                                                      para.getEmpCode() }));
                    this.setErrDat(SlipCheckErrDivision.EMP_CODE);
                }

            }
        }

        // 取引先チェック
        if (!Util.isNullOrEmpty(para.getTriCode())) {
            TRI_MSTDao dao = (TRI_MSTDao) container.getComponent(TRI_MSTDao.class);
            // Follows the same two steps as the employee check: existence by company and partner
            // code, then a slip-date query through getTriMstData.
            TRI_MST triMst = dao.getTRI_MSTByKaicodeTricode(para.getKaiCode(), para.getTriCode());
            if (triMst == null) {
                // マスタが存在しません
                errDat.getErrMsgList()
                    .add(MessageUtil.convertMessage(langCode,
                                                    "I00066",
                                                    new String[] { MessageUtil.getWord(langCode, "C00786"),
                                                                  para.getTriCode() }));
                this.setErrDat(SlipCheckErrDivision.TRI_CODE);
            } else {
                // 適用開始日より小さいとエラー
                List list = dao.getTriMstData(para.getKaiCode(), para.getTriCode(), para.getSlipDate());
                if (list == null || list.size() == 0) {
                    // マスタが登録日以降に存在しません
                    errDat.getErrMsgList()
                        .add(MessageUtil.convertMessage(langCode,
                                                        "I00061",
                                                        new String[] { MessageUtil.getWord(langCode, "C00786"),
                                                                      para.getTriCode() }));
                    this.setErrDat(SlipCheckErrDivision.TRI_CODE);
                }
            }
        }

        // 支払方法チェック
        if (!Util.isNullOrEmpty(para.getHohCode())) {
            AP_HOH_MSTDao dao = (AP_HOH_MSTDao) container.getComponent(AP_HOH_MSTDao.class);
            // Both steps here use getApHohMst with a single parameter object. The first call
            // carries only the company and payment codes, which tests existence.
            ApHohMstParameter apHohPara = new ApHohMstParameter();
            apHohPara.setKaiCode(para.getKaiCode());
            apHohPara.setHohCode(para.getHohCode());
            // A null or empty list from this first query is treated as the code not existing.
            List list = dao.getApHohMst(apHohPara);
            if (list == null || list.size() == 0) {
                // マスタが存在しません
                errDat.getErrMsgList()
                    .add(MessageUtil.convertMessage(langCode,
                                                    "I00066",
                                                    new String[] { MessageUtil.getWord(langCode, "C00864"),
                                                                  para.getHohCode() }));
                this.setErrDat(SlipCheckErrDivision.HOH_CODE);
            } else {
                // 適用開始日より小さいとエラー
                apHohPara.setTermBasisDate(para.getSlipDate());
                List list2 = dao.getApHohMst(apHohPara);
                if (list2 == null || list2.size() == 0) {
                    // マスタが登録日以降に存在しません
                    errDat.getErrMsgList()
                        .add(MessageUtil.convertMessage(langCode,
                                                        "I00061",
                                                        new String[] { MessageUtil.getWord(langCode, "C00864"),
                                                                      para.getHohCode() }));
                    this.setErrDat(SlipCheckErrDivision.HOH_CODE);
                }
            }
        }

        // 振込先チェック
        if (!Util.isNullOrEmpty(para.getTriCode()) && !Util.isNullOrEmpty(para.getTjkCode())) {
            TRI_SJ_MSTDao dao = (TRI_SJ_MSTDao) container.getComponent(TRI_SJ_MSTDao.class);
            // Destination rows are keyed by company, partner and destination code, and the message
            // names the destination code rather than the partner code.
            TRI_SJ_MST triSjMst = dao.getTRI_SJ_MSTByKaicodeTricodeTjkcode(para.getKaiCode(),
                                                                           para.getTriCode(),
                                                                           para.getTjkCode());
            if (triSjMst == null) {
                // マスタが存在しません
                errDat.getErrMsgList()
                    .add(MessageUtil.convertMessage(langCode,
                                                    "I00066",
                                                    new String[] { MessageUtil.getWord(langCode, "C00672"),
                                                                  para.getTjkCode() }));
                this.setErrDat(SlipCheckErrDivision.TRI_SJ_CODE);
            } else {
                // 適用開始日より小さいとエラー
                List list = dao.getTriSjMstData(para.getKaiCode(),
                                                para.getTriCode(),
                                                para.getTjkCode(),
                                                para.getSlipDate());
                // The date query takes all three keys plus the slip date. An empty result records
                // TRI_SJ_CODE as the failing field.
                if (list == null || list.size() == 0) {
                    // マスタが登録日以降に存在しません
                    errDat.getErrMsgList()
                        .add(MessageUtil.convertMessage(langCode,
                                                        "I00061",
                                                        new String[] { MessageUtil.getWord(langCode, "C00672"),
                                                                      para.getTjkCode() }));
                    this.setErrDat(SlipCheckErrDivision.TRI_SJ_CODE);
                }
            }
        }

        // 銀行口座チェック
        if (!Util.isNullOrEmpty(para.getCbkCode())) {
            // The bank account check follows the same existence-then-slip-date pattern and records
            // failures under CBK_CODE.
            AP_CBK_MSTDao dao = (AP_CBK_MSTDao) container.getComponent(AP_CBK_MSTDao.class);
            AP_CBK_MST apCbkMst = dao.getAP_CBK_MSTByKaicodecbkcbkcode(para.getKaiCode(), para.getCbkCode());
            if (apCbkMst == null) {
                // マスタが存在しません
                errDat.getErrMsgList()
                    .add(MessageUtil.convertMessage(langCode,
                                                    "I00066",
                                                    new String[] { MessageUtil.getWord(langCode, "C01879"),
                                                                  para.getCbkCode() }));
                this.setErrDat(SlipCheckErrDivision.CBK_CODE);
            } else {
                // 適用開始日より小さいとエラー
                List list = dao.getCbkMstData(para.getKaiCode(), para.getCbkCode(), para.getSlipDate());
                if (list == null || list.size() == 0) {
                    // マスタが登録日以降に存在しません
                    errDat.getErrMsgList()
                        .add(MessageUtil.convertMessage(langCode,
                                                        "I00061",
                                                        new String[] { MessageUtil.getWord(langCode, "C01879"),
                                                                      para.getCbkCode() }));
                    this.setErrDat(SlipCheckErrDivision.CBK_CODE);
                }
            }
        }
    }

    /**
     * 親クラスにSetするパラメータ SLIPデータから抽出
     * 
     * @param slipData
     * @return CheckParameterクラス
     */
    public CheckParameter getParameter(SlipData slipData) {
        // Builds a new CheckParameter from the AP header's hdr record. Both getApHdr() and
        // getHdr() must be non-null, since every getter chain below dereferences them.
        CheckParameter para = new CheckParameter();
        para.setKaiCode(slipData.getApHdr().getHdr().getKAI_CODE());
        para.setSlipDate(slipData.getApHdr().getHdr().getSWK_DEN_DATE());
        para.setDepCode(slipData.getApHdr().getHdr().getSWK_DEP_CODE());
        para.setKmkCode(slipData.getApHdr().getHdr().getSWK_KMK_CODE());
        para.setHkmCode(slipData.getApHdr().getHdr().getSWK_HKM_CODE());
        para.setUkmCode(slipData.getApHdr().getHdr().getSWK_UKM_CODE());
        para.setCurCode(slipData.getApHdr().getHdr().getSWK_CUR_CODE());
        para.setTekCode(slipData.getApHdr().getHdr().getSWK_TEK_CODE());
        para.setDataKbn(slipData.getApHdr().getHdr().getSWK_DATA_KBN());
        // The description division is fixed at 0 and is not read from the header.
        para.setTekKbn(0);
        // The employee, partner, bank, payment and destination codes set from here on are the
        // fields that checkHeader examines itself.
        para.setEmpCode(slipData.getApHdr().getHdr().getSWK_EMP_CODE());
        para.setTriCode(slipData.getApHdr().getHdr().getSWK_TRI_CODE());
        para.setCbkCode(slipData.getApHdr().getHdr().getSWK_CBK_CODE());
        para.setHohCode(slipData.getApHdr().getHdr().getSWK_HOH_CODE());
        para.setTjkCode(slipData.getApHdr().getHdr().getSWK_TJK_CODE());
        return para;
    }
}
