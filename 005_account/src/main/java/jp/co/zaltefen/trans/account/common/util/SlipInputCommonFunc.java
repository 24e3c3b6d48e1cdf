/*
 * Fills in the counterpart codes of each detail row from the rows on the opposite side. Both
 * methods run the same two passes, one over SlipDetail rows and one over SWK_DTL rows. The first
 * pass counts rows with a side value of 0 (kept in the debt variables) and any other value (kept
 * in the credit variables), remembering the first non-empty KMK, HKM, UKM and DEP codes for each
 * side. The second pass writes the other side's codes into every row's SWK_AT fields, and a side
 * contributes codes only when it has exactly one row.
 */
package jp.co.zaltefen.trans.account.common.util;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.logic.slip.SlipDetail;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

/**
 * 伝票共通メソッドクラス
 */
public class SlipInputCommonFunc {

    /**
     * 借方・貸方の明細内で相手科目を自動取得する
     * @param list 明細
     */
    public static void setOpponentCode(List<SlipDetail> list) {

        // 借方も貸方も一件だけ明細がある場合に相手科目を設定する
        int debtCount = 0;
        int creditCount = 0;

        // Starting from "" lets the first non-empty value on each side win; later rows cannot
        // overwrite it.
        String debtKmkCode = "";
        String creditKmkCode = "";

        String debtkmkCodeH = "";
        String creditKmkCodeH = "";

        String debtkmkCodeU = "";
        String creditKmkCodeU = "";

        String debtBmnCode = "";
        String creditBmnCode = "";

        for (SlipDetail dtl : list) {
            // Any side value other than 0 is counted on the credit side.
            if (dtl.getDC_KBN() == 0) {
                debtCount++;

                if (Util.isNullOrEmpty(debtKmkCode)) {
                    debtKmkCode = dtl.getKMK_CODE();
                }

                if (Util.isNullOrEmpty(debtkmkCodeH)) {
                    debtkmkCodeH = dtl.getHKM_CODE();
                }

                if (Util.isNullOrEmpty(debtkmkCodeU)) {
                    debtkmkCodeU = dtl.getUKM_CODE();
                }

                if (Util.isNullOrEmpty(debtBmnCode)) {
                    debtBmnCode = dtl.getDEP_CODE();
                }

            } else {
                creditCount++;

                if (Util.isNullOrEmpty(creditKmkCode)) {
                    creditKmkCode = dtl.getKMK_CODE();
                }

                if (Util.isNullOrEmpty(creditKmkCodeH)) {
                    creditKmkCodeH = dtl.getHKM_CODE();
                }

                if (Util.isNullOrEmpty(creditKmkCodeU)) {
                    creditKmkCodeU = dtl.getUKM_CODE();
                }

                if (Util.isNullOrEmpty(creditBmnCode)) {
                    creditBmnCode = dtl.getDEP_CODE();
                }
            }
        }

        // With zero or two or more rows on this side its codes become null, e.g. one side-0 row
        // and two side-1 rows: each side-1 row gets the side-0 codes, while the side-0 row gets
        // nulls.
        if (debtCount != 1) {
            debtKmkCode = null;
            debtkmkCodeH = null;
            debtkmkCodeU = null;
            debtBmnCode = null;
        }

        if (creditCount != 1) {
            creditKmkCode = null;
            creditKmkCodeH = null;
            creditKmkCodeU = null;
            creditBmnCode = null;
        }

        for (SlipDetail dtl : list) {
            // Every row is written, so existing counterpart values are overwritten, with null when
            // the other side has no single row; the writes go through getEntity, changing the
            // underlying entity.
            dtl.getEntity().setSWK_AT_KMK_CODE((dtl.getDC_KBN() == 0) ? creditKmkCode : debtKmkCode);
            dtl.getEntity().setSWK_AT_HKM_CODE((dtl.getDC_KBN() == 0) ? creditKmkCodeH : debtkmkCodeH);
            dtl.getEntity().setSWK_AT_UKM_CODE((dtl.getDC_KBN() == 0) ? creditKmkCodeU : debtkmkCodeU);
            dtl.getEntity().setSWK_AT_DEP_CODE((dtl.getDC_KBN() == 0) ? creditBmnCode : debtBmnCode);
        }
    }

    /**
     * 借方・貸方の明細内で相手科目を自動取得する
     * @param list 明細
     */
    public static void setDtlOpponentCode(List<SWK_DTL> list) {

        // 借方も貸方も一件だけ明細がある場合に相手科目を設定する
        int debtCount = 0;
        // Same counting and selection as setOpponentCode, but read from the SWK_ getters of
        // SWK_DTL.
        int creditCount = 0;

        String debtKmkCode = "";
        String creditKmkCode = "";

        String debtkmkCodeH = "";
        String creditKmkCodeH = "";

        String debtkmkCodeU = "";
        String creditKmkCodeU = "";

        String debtBmnCode = "";
        String creditBmnCode = "";

        for (SWK_DTL dtl : list) {
            if (dtl.getSWK_DC_KBN() == 0) {
                debtCount++;

                if (Util.isNullOrEmpty(debtKmkCode)) {
                    debtKmkCode = dtl.getSWK_KMK_CODE();
                }

                if (Util.isNullOrEmpty(debtkmkCodeH)) {
                    debtkmkCodeH = dtl.getSWK_HKM_CODE();
                }

                if (Util.isNullOrEmpty(debtkmkCodeU)) {
                    debtkmkCodeU = dtl.getSWK_UKM_CODE();
                }

                if (Util.isNullOrEmpty(debtBmnCode)) {
                    debtBmnCode = dtl.getSWK_DEP_CODE();
                }

            } else {
                creditCount++;

                if (Util.isNullOrEmpty(creditKmkCode)) {
                    creditKmkCode = dtl.getSWK_KMK_CODE();
                }

                if (Util.isNullOrEmpty(creditKmkCodeH)) {
                    creditKmkCodeH = dtl.getSWK_HKM_CODE();
                }

                if (Util.isNullOrEmpty(creditKmkCodeU)) {
                    creditKmkCodeU = dtl.getSWK_UKM_CODE();
                }

                if (Util.isNullOrEmpty(creditBmnCode)) {
                    creditBmnCode = dtl.getSWK_DEP_CODE();
                }
            }
        }

        // Zero or several side-0 rows clear the codes handed to side-1 rows.
        if (debtCount != 1) {
            debtKmkCode = null;
            debtkmkCodeH = null;
            debtkmkCodeU = null;
            debtBmnCode = null;
        }

        // Zero or several side-1 rows clear the codes handed to side-0 rows.
        if (creditCount != 1) {
            creditKmkCode = null;
            creditKmkCodeH = null;
            creditKmkCodeU = null;
            creditBmnCode = null;
        }

        // Sets the fields on the SWK_DTL row itself; an empty list changes nothing.
        for (SWK_DTL dtl : list) {
            dtl.setSWK_AT_KMK_CODE((dtl.getSWK_DC_KBN() == 0) ? creditKmkCode : debtKmkCode);
            dtl.setSWK_AT_HKM_CODE((dtl.getSWK_DC_KBN() == 0) ? creditKmkCodeH : debtkmkCodeH);
            dtl.setSWK_AT_UKM_CODE((dtl.getSWK_DC_KBN() == 0) ? creditKmkCodeU : debtkmkCodeU);
            dtl.setSWK_AT_DEP_CODE((dtl.getSWK_DC_KBN() == 0) ? creditBmnCode : debtBmnCode);
        }
    }

}
