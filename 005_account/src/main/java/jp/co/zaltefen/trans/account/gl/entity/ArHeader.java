/*
 * Holds one AR voucher header entity, plus the account master and bank master records that go with
 * it, and can turn that header into a pattern header. ArHeaderData.toEntity in this document fills
 * all three holders through the setters. toPatternHdr reads only hdr, so setHdr must have been
 * called with a non-null header before it runs; otherwise the first getter call throws
 * NullPointerException. The account and bank masters are only stored and returned; no method here
 * reads them.
 */
package jp.co.zaltefen.trans.account.gl.entity;

import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;
import jp.co.zaltefen.trans.master.entity.AR_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.AR_SWK_PTN_HDR;
import jp.co.zaltefen.trans.master.entity.BNK_MST;

/**
 * AR伝票ヘッダーデータ
 */
public class ArHeader extends Header {

    /** AR伝票ヘッダ */
    protected AR_SWK_HDR hdr;

    /** 口座マスタ */
    protected AP_CBK_MST cbkMst;

    /** 銀行マスタ(Financial Institution) */
    protected BNK_MST bnkMst;

    /**
     * @return パターン用のヘッダ
     */
    public AR_SWK_PTN_HDR toPatternHdr() {
        // Builds a new pattern header on every call and fills it from hdr field by field, so two
        // calls return two separate objects.
        AR_SWK_PTN_HDR ptnHdr = new AR_SWK_PTN_HDR();

        // These are the same fields, in the same order, that ArHeaderData.toEntity writes into the
        // header, so a header built there passes every value on to the pattern. A field added to
        // one list needs adding to the other.
        ptnHdr.setKAI_CODE(hdr.getKAI_CODE());
        ptnHdr.setSWK_DEN_DATE(hdr.getSWK_DEN_DATE());
        ptnHdr.setSWK_DEN_NO(hdr.getSWK_DEN_NO());
        ptnHdr.setSWK_SEI_NO(hdr.getSWK_SEI_NO());
        ptnHdr.setSWK_KMK_CODE(hdr.getSWK_KMK_CODE());
        ptnHdr.setSWK_HKM_CODE(hdr.getSWK_HKM_CODE());
        ptnHdr.setSWK_UKM_CODE(hdr.getSWK_UKM_CODE());
        ptnHdr.setSWK_DEP_CODE(hdr.getSWK_DEP_CODE());
        ptnHdr.setSWK_TRI_CODE(hdr.getSWK_TRI_CODE());
        ptnHdr.setSWK_EMP_CODE(hdr.getSWK_EMP_CODE());
        ptnHdr.setSWK_KIN(hdr.getSWK_KIN());
        ptnHdr.setSWK_DATA_KBN(hdr.getSWK_DATA_KBN());
        ptnHdr.setSWK_UKE_DEP_CODE(hdr.getSWK_UKE_DEP_CODE());
        ptnHdr.setSWK_TEK_CODE(hdr.getSWK_TEK_CODE());
        ptnHdr.setSWK_TEK(hdr.getSWK_TEK());
        ptnHdr.setSWK_BEFORE_DEN_NO(hdr.getSWK_BEFORE_DEN_NO());
        ptnHdr.setSWK_UPD_KBN(hdr.getSWK_UPD_KBN());
        ptnHdr.setSWK_SYO_EMP_CODE(hdr.getSWK_SYO_EMP_CODE());
        ptnHdr.setSWK_SYO_DATE(hdr.getSWK_SYO_DATE());
        ptnHdr.setSWK_IRAI_EMP_CODE(hdr.getSWK_IRAI_EMP_CODE());
        ptnHdr.setSWK_IRAI_DEP_CODE(hdr.getSWK_IRAI_DEP_CODE());
        ptnHdr.setSWK_IRAI_DATE(hdr.getSWK_IRAI_DATE());
        ptnHdr.setSWK_SHR_KBN(hdr.getSWK_SHR_KBN());
        ptnHdr.setSWK_KSN_KBN(hdr.getSWK_KSN_KBN());
        ptnHdr.setINP_DATE(hdr.getINP_DATE());
        ptnHdr.setUPD_DATE(hdr.getUPD_DATE());
        ptnHdr.setPRG_ID(hdr.getPRG_ID());
        ptnHdr.setUSR_ID(hdr.getUSR_ID());
        ptnHdr.setSWK_CUR_CODE(hdr.getSWK_CUR_CODE());
        ptnHdr.setSWK_CUR_RATE(hdr.getSWK_CUR_RATE());
        ptnHdr.setSWK_IN_KIN(hdr.getSWK_IN_KIN());
        ptnHdr.setSWK_SYS_KBN(hdr.getSWK_SYS_KBN());
        ptnHdr.setSWK_DEN_SYU(hdr.getSWK_DEN_SYU());
        ptnHdr.setSWK_UPD_CNT(hdr.getSWK_UPD_CNT());
        ptnHdr.setSWK_TUKE_KBN(hdr.getSWK_TUKE_KBN());
        ptnHdr.setSWK_SEI_KBN(hdr.getSWK_SEI_KBN());
        ptnHdr.setSWK_AR_DATE(hdr.getSWK_AR_DATE());
        ptnHdr.setSWK_CBK_CODE(hdr.getSWK_CBK_CODE());

        // No master data is carried over, because cbkMst and bnkMst are not read here.
        return ptnHdr;
    }

    /**
     * @return hdr
     */
    public AR_SWK_HDR getHdr() {
        return hdr;
    }

    /**
     * @param hdr hdr
     */
    public void setHdr(AR_SWK_HDR hdr) {
        // Replaces the held header outright; toPatternHdr uses whichever header is set at the time
        // it runs.
        this.hdr = hdr;
    }

    /**
     * 銀行マスタ(Financial Institution)を返す。
     * 
     * @return bnkMst
     */
    public BNK_MST getBnkMst() {
        // Only stored and returned by this class; it is null if setBnkMst was never called.
        return bnkMst;
    }

    /**
     * 銀行マスタ(Financial Institution)を設定する。
     * 
     * @param bnkMst BNK_MST
     */
    public void setBnkMst(BNK_MST bnkMst) {
        this.bnkMst = bnkMst;
    }

    /**
     * 口座マスタを返す。
     * 
     * @return cbkMst
     */
    public AP_CBK_MST getCbkMst() {
        // Like the bank master, only stored and returned here; it is null until setCbkMst is
        // called.
        return cbkMst;
    }

    /**
     * 口座マスタを設定する。
     * 
     * @param cbkMst AP_CBK_MST
     */
    public void setCbkMst(AP_CBK_MST cbkMst) {
        this.cbkMst = cbkMst;
    }

}
