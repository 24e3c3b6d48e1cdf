/*
 * Collects the flat column values of an AP journal header and its related master rows, then turns
 * them into a nested ApHeader. toEntity takes the ApHeader from the inherited toEntity and builds
 * seven entity objects: an AP_SWK_HDR, an AP_CBK_MST, two BNK_MST objects, an AP_HOH_MST, a
 * TRI_SJ_MST and a CUR_MST. It fills each one from its own group of fields and attaches it through
 * the matching ApHeader setter. Inherited fields such as kAI_CODE and sWK_DEN_NO feed the
 * AP_SWK_HDR together with the fields declared here. toEntity copies the values current at the
 * moment of the call, so later setter calls do not reach an ApHeader that has already been built.
 */
package jp.co.zaltefen.trans.account.gl.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;
import jp.co.zaltefen.trans.master.entity.AP_HOH_MST;
import jp.co.zaltefen.trans.master.entity.AP_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.BNK_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.TRI_SJ_MST;

/**
 * Extends HeaderData, whose inherited fields (kAI_CODE, sWK_DEN_DATE, sWK_TRI_CODE, sWK_CUR_CODE
 * and others) supply the common journal columns. The protected fields below add the columns
 * specific to this header and to the master rows that travel with it.
 */
public class ApHeaderData extends HeaderData {

    /**
     * Each sWK_ field declared from here through sWK_KARI_CUR_RATE is passed to the same-named
     * setter on the AP_SWK_HDR that toEntity builds. A few of them are also copied into other
     * entities, as noted on those fields.
     */
    protected String sWK_SIHA_KBN;

    protected Date sWK_SIHA_DATE;

    /**
     * Also becomes HOH_HOH_CODE of the AP_HOH_MST. For example, with sWK_HOH_CODE "H1", both the
     * header and the HOH entity carry "H1", whatever hOH_HOH_CODE holds.
     */
    protected String sWK_HOH_CODE;

    /**
     * Primitive int, so it is 0 when never set, and toEntity passes that 0 through as a real value
     * rather than as a missing one.
     */
    protected int sWK_HORYU_KBN;

    /**
     * BigDecimal amounts here and below are null until set. toEntity hands them over as they are,
     * with no scaling, rounding or null check.
     */
    protected BigDecimal sWK_KARI_KIN;

    protected BigDecimal sWK_KEIHI_KIN;

    protected BigDecimal sWK_SIHA_KIN;

    protected String sWK_KARI_DR_DEN_NO;

    protected String sWK_KARI_CR_DEN_NO;

    protected int sWK_KESAI_KBN;

    protected String sWK_SEI_NO;

    protected String sWK_KARI_DEP_CODE;

    /**
     * toEntity writes this one value to both INP_DATE and SWK_INP_DATE of the AP_SWK_HDR, so the
     * two header columns always come out equal.
     */
    protected Date sWK_INP_DATE;

    /**
     * Also copied into TJK_CODE of the TRI_SJ_MST, which therefore follows this header value and
     * not sJ_TJK_CODE.
     */
    protected String sWK_TJK_CODE;

    protected BigDecimal sWK_IN_KARI_KIN;

    protected BigDecimal sWK_IN_KEIHI_KIN;

    protected BigDecimal sWK_IN_SIHA_KIN;

    protected String sWK_INV_CUR_CODE;

    protected BigDecimal sWK_INV_CUR_RATE;

    protected BigDecimal sWK_INV_KIN;

    /**
     * Goes only to the AP_SWK_HDR. The AP_CBK_MST takes its code from cBK_CBK_CODE, and toEntity
     * does not compare the two.
     */
    protected String sWK_CBK_CODE;

    protected Date sWK_SSY_DATE;

    protected String sWK_UTK_NO;

    /**
     * Goes only to the AP_SWK_HDR. The CUR_MST built by toEntity takes its code from kARI_CUR_CODE
     * instead, and the two are not compared.
     */
    protected String sWK_KARI_CUR_CODE;

    protected BigDecimal sWK_KARI_CUR_RATE;

    /**
     * Each of the seventeen cBK_ fields fills the AP_CBK_MST in toEntity. cBK_CUR_CODE lands in
     * setCUR_CODE, the one setter without the CBK_ prefix. No company code is set on this entity.
     */
    protected String cBK_CBK_CODE;

    protected String cBK_NAME;

    protected String cBK_CUR_CODE;

    protected String cBK_BNK_CODE;

    protected String cBK_STN_CODE;

    protected String cBK_IRAI_EMP_CODE;

    protected String cBK_IRAI_NAME;

    protected String cBK_IRAI_NAME_J;

    protected String cBK_IRAI_NAME_E;

    /**
     * The int flags in this group (cBK_YKN_KBN, cBK_EMP_FB_KBN, cBK_OUT_FB_KBN) default to 0 and
     * reach AP_CBK_MST unchanged.
     */
    protected int cBK_YKN_KBN;

    protected String cBK_YKN_NO;

    protected int cBK_EMP_FB_KBN;

    protected int cBK_OUT_FB_KBN;

    protected String cBK_DEP_CODE;

    protected String cBK_KMK_CODE;

    protected String cBK_HKM_CODE;

    protected String cBK_UKM_CODE;

    /**
     * The eight bNK_ fields fill the first BNK_MST, which is attached with setBnkMst. Like the
     * AP_CBK_MST, it gets no company code.
     */
    protected String bNK_CODE;

    protected String bNK_STN_CODE;

    protected String bNK_NAME_S;

    protected String bNK_KANA;

    protected String bNK_NAME_K;

    protected String bNK_STN_NAME_S;

    protected String bNK_STN_KANA;

    protected String bNK_STN_NAME_K;

    /**
     * These six name fields fill the second BNK_MST, attached with setSjBnkMst. Its code and
     * branch code come from sJ_BNK_CODE and sJ_BNK_STN_CODE, which are declared further down.
     */
    protected String sJ_BNK_NAME_S;

    protected String sJ_BNK_KANA;

    protected String sJ_BNK_NAME_K;

    protected String sJ_BNK_STN_NAME_S;

    protected String sJ_BNK_STN_KANA;

    protected String sJ_BNK_STN_NAME_K;

    protected String hOH_HOH_CODE;

    /**
     * The hOH_ fields from here through hOH_NAI_CODE fill the AP_HOH_MST. That entity takes its
     * company code from kAI_CODE and its HOH code from sWK_HOH_CODE.
     */
    protected String hOH_HOH_NAME;

    protected String hOH_HOH_NAME_K;

    protected String hOH_KMK_CODE;

    protected String hOH_HKM_CODE;

    protected String hOH_UKM_CODE;

    protected String hOH_DEP_CODE;

    protected int hOH_SIH_KBN;

    protected String hOH_NAI_CODE;

    protected String sJ_TJK_CODE;

    /**
     * The sJ_ fields from here through sJ_UKE_ADR fill the TRI_SJ_MST, each one dropping the sJ_
     * prefix in the setter name. TRI_CODE comes from the inherited sWK_TRI_CODE.
     */
    protected int sJ_FURI_TESU_KBN;

    /**
     * These three values are kept as Strings and copied without any date parsing or format check.
     */
    protected String sJ_SJC_DATE;

    protected String sJ_SJR_MON;

    protected String sJ_SJP_DATE;

    protected String sJ_SIHA_KBN;

    protected String sJ_SIHA_HOU_CODE;

    protected String sJ_FURI_CBK_CODE;

    /**
     * Used twice in toEntity, as BNK_CODE of the TRI_SJ_MST and as BNK_CODE of the second BNK_MST.
     * Changing it therefore moves both. sJ_BNK_STN_CODE is shared the same way.
     */
    protected String sJ_BNK_CODE;

    protected String sJ_BNK_STN_CODE;

    /**
     * A String here, while cBK_YKN_KBN is an int. Each is passed to its own entity in its own
     * type, with no conversion between them.
     */
    protected String sJ_YKN_KBN;

    protected String sJ_YKN_NO;

    protected String sJ_YKN_NAME;

    protected String sJ_YKN_KANA;

    protected String sJ_GS_MKT_CODE;

    protected String sJ_GS_STN_NAME;

    protected String sJ_GS_BNK_NAME;

    protected int sJ_GS_TESU_KBN;

    protected String sJ_SIHA_BNK_NAME;

    protected String sJ_SIHA_STN_NAME;

    protected String sJ_SIHA_BNK_ADR;

    protected String sJ_KEIYU_BNK_NAME;

    protected String sJ_KEIYU_STN_NAME;

    protected String sJ_KEIYU_BNK_ADR;

    protected String sJ_UKE_ADR;

    /**
     * The seven kARI_ fields fill the CUR_MST attached with setKariCurMst, together with kAI_CODE
     * as its company code.
     */
    protected String kARI_CUR_CODE;

    protected String kARI_CUR_CUR_NAME;

    protected String kARI_CUR_CUR_NAME_S;

    protected String kARI_CUR_CUR_NAME_K;

    /**
     * These three ints default to 0. For example, if setKARI_CUR_DEC_KETA is never called, the
     * CUR_MST receives DEC_KETA 0.
     */
    protected int kARI_CUR_DEC_KETA;

    protected int kARI_CUR_RATE_POW;

    protected int kARI_CUR_CONV_KBN;

    @Override
    protected Header getHeader() {
        return new ApHeader();
    }

    @Override
    public Header toEntity() {

        // The cast is needed because the ApHeader-only setters used below (setHdr, setCbkMst and
        // the rest) are not reachable through the Header type.
        ApHeader apHdr = (ApHeader) super.toEntity();

        // The first block copies inherited columns; from SWK_KARI_DEP_CODE onward it copies the
        // fields declared in this class. SWK_SEI_NO is written in both parts with the same value,
        // so the result does not depend on the order.
        AP_SWK_HDR hdr = new AP_SWK_HDR();
        hdr.setKAI_CODE(this.kAI_CODE);
        hdr.setSWK_DEN_DATE(this.sWK_DEN_DATE);
        hdr.setSWK_DEN_NO(this.sWK_DEN_NO);
        hdr.setSWK_SEI_NO(this.sWK_SEI_NO);
        hdr.setSWK_KMK_CODE(this.sWK_KMK_CODE);
        hdr.setSWK_HKM_CODE(this.sWK_HKM_CODE);
        hdr.setSWK_UKM_CODE(this.sWK_UKM_CODE);
        hdr.setSWK_DEP_CODE(this.sWK_DEP_CODE);
        hdr.setSWK_TRI_CODE(this.sWK_TRI_CODE);
        hdr.setSWK_EMP_CODE(this.sWK_EMP_CODE);
        hdr.setSWK_DATA_KBN(this.sWK_DATA_KBN);
        hdr.setSWK_UKE_DEP_CODE(this.sWK_UKE_DEP_CODE);
        hdr.setSWK_TEK_CODE(this.sWK_TEK_CODE);
        hdr.setSWK_TEK(this.sWK_TEK);
        hdr.setSWK_BEFORE_DEN_NO(this.sWK_BEFORE_DEN_NO);
        hdr.setSWK_UPD_KBN(this.sWK_UPD_KBN);
        hdr.setSWK_SYO_EMP_CODE(this.sWK_SYO_EMP_CODE);
        hdr.setSWK_SYO_DATE(this.sWK_SYO_DATE);
        hdr.setSWK_IRAI_EMP_CODE(this.sWK_IRAI_EMP_CODE);
        hdr.setSWK_IRAI_DEP_CODE(this.sWK_IRAI_DEP_CODE);
        hdr.setSWK_IRAI_DATE(this.sWK_IRAI_DATE);
        hdr.setSWK_SHR_KBN(this.sWK_SHR_KBN);
        hdr.setSWK_KSN_KBN(this.sWK_KSN_KBN);
        // INP_DATE of the header entity is taken from sWK_INP_DATE, not from any inherited input
        // date.
        hdr.setINP_DATE(this.sWK_INP_DATE);
        hdr.setUPD_DATE(this.uPD_DATE);
        hdr.setPRG_ID(this.pRG_ID);
        hdr.setUSR_ID(this.uSR_ID);
        // These two refer to the inherited fields without the this. prefix. They are the same
        // fields, just written differently.
        hdr.setSWK_CUR_CODE(sWK_CUR_CODE);
        hdr.setSWK_CUR_RATE(sWK_CUR_RATE);
        hdr.setSWK_SYS_KBN(this.sWK_SYS_KBN);
        hdr.setSWK_DEN_SYU(this.sWK_DEN_SYU);
        hdr.setSWK_UPD_CNT(this.sWK_UPD_CNT);
        hdr.setSWK_TUKE_KBN(this.sWK_TUKE_KBN);
        hdr.setSWK_TJK_CODE(this.sWK_TJK_CODE);
        hdr.setSWK_INP_DATE(this.sWK_INP_DATE);
        hdr.setSWK_KARI_DEP_CODE(this.sWK_KARI_DEP_CODE);
        hdr.setSWK_SIHA_KBN(this.sWK_SIHA_KBN);
        hdr.setSWK_SIHA_DATE(this.sWK_SIHA_DATE);
        hdr.setSWK_HOH_CODE(this.sWK_HOH_CODE);
        hdr.setSWK_HORYU_KBN(this.sWK_HORYU_KBN);
        hdr.setSWK_KARI_KIN(this.sWK_KARI_KIN);
        hdr.setSWK_KEIHI_KIN(this.sWK_KEIHI_KIN);
        hdr.setSWK_SIHA_KIN(this.sWK_SIHA_KIN);
        hdr.setSWK_KARI_DR_DEN_NO(this.sWK_KARI_DR_DEN_NO);
        hdr.setSWK_KARI_CR_DEN_NO(this.sWK_KARI_CR_DEN_NO);
        hdr.setSWK_KESAI_KBN(this.sWK_KESAI_KBN);
        hdr.setSWK_SEI_NO(this.sWK_SEI_NO);
        hdr.setSWK_IN_KARI_KIN(this.sWK_IN_KARI_KIN);
        hdr.setSWK_IN_KEIHI_KIN(this.sWK_IN_KEIHI_KIN);
        hdr.setSWK_IN_SIHA_KIN(this.sWK_IN_SIHA_KIN);
        hdr.setSWK_INV_CUR_CODE(this.sWK_INV_CUR_CODE);
        hdr.setSWK_INV_CUR_RATE(this.sWK_INV_CUR_RATE);
        hdr.setSWK_INV_KIN(this.sWK_INV_KIN);
        hdr.setSWK_CBK_CODE(this.sWK_CBK_CODE);
        hdr.setSWK_SSY_DATE(this.sWK_SSY_DATE);
        hdr.setSWK_UTK_NO(this.sWK_UTK_NO);
        hdr.setSWK_KARI_CUR_CODE(this.sWK_KARI_CUR_CODE);
        hdr.setSWK_KARI_CUR_RATE(this.sWK_KARI_CUR_RATE);
        // The AP_SWK_HDR is attached once it is complete. Any further change to it would have to
        // go through apHdr.getHdr-style access, because this method keeps no other reference after
        // returning.
        apHdr.setHdr(hdr);

        // Fills the AP_CBK_MST only from the cBK_ fields. sWK_CBK_CODE plays no part in it.
        AP_CBK_MST cbkMst = new AP_CBK_MST();
        cbkMst.setCBK_CBK_CODE(cBK_CBK_CODE);
        cbkMst.setCBK_NAME(cBK_NAME);
        cbkMst.setCUR_CODE(cBK_CUR_CODE);
        cbkMst.setCBK_BNK_CODE(cBK_BNK_CODE);
        cbkMst.setCBK_STN_CODE(cBK_STN_CODE);
        cbkMst.setCBK_IRAI_EMP_CODE(cBK_IRAI_EMP_CODE);
        cbkMst.setCBK_IRAI_NAME(cBK_IRAI_NAME);
        cbkMst.setCBK_IRAI_NAME_J(cBK_IRAI_NAME_J);
        cbkMst.setCBK_IRAI_NAME_E(cBK_IRAI_NAME_E);
        cbkMst.setCBK_YKN_KBN(cBK_YKN_KBN);
        cbkMst.setCBK_YKN_NO(cBK_YKN_NO);
        cbkMst.setCBK_EMP_FB_KBN(cBK_EMP_FB_KBN);
        cbkMst.setCBK_OUT_FB_KBN(cBK_OUT_FB_KBN);
        cbkMst.setCBK_DEP_CODE(cBK_DEP_CODE);
        cbkMst.setCBK_KMK_CODE(cBK_KMK_CODE);
        cbkMst.setCBK_HKM_CODE(cBK_HKM_CODE);
        cbkMst.setCBK_UKM_CODE(cBK_UKM_CODE);
        apHdr.setCbkMst(cbkMst);

        // Two separate BNK_MST objects are built, so the bNK_ values and the sJ_BNK_ values never
        // overwrite each other.
        BNK_MST bnkMst = new BNK_MST();
        bnkMst.setBNK_CODE(bNK_CODE);
        bnkMst.setBNK_STN_CODE(bNK_STN_CODE);
        bnkMst.setBNK_NAME_S(bNK_NAME_S);
        bnkMst.setBNK_KANA(bNK_KANA);
        bnkMst.setBNK_NAME_K(bNK_NAME_K);
        bnkMst.setBNK_STN_NAME_S(bNK_STN_NAME_S);
        bnkMst.setBNK_STN_KANA(bNK_STN_KANA);
        bnkMst.setBNK_STN_NAME_K(bNK_STN_NAME_K);
        apHdr.setBnkMst(bnkMst);

        // The code and branch code here are the same sJ_ values that are later copied into the
        // TRI_SJ_MST.
        BNK_MST sjBnkMst = new BNK_MST();
        sjBnkMst.setBNK_CODE(sJ_BNK_CODE);
        sjBnkMst.setBNK_STN_CODE(sJ_BNK_STN_CODE);
        sjBnkMst.setBNK_NAME_S(sJ_BNK_NAME_S);
        sjBnkMst.setBNK_KANA(sJ_BNK_KANA);
        sjBnkMst.setBNK_NAME_K(sJ_BNK_NAME_K);
        sjBnkMst.setBNK_STN_NAME_S(sJ_BNK_STN_NAME_S);
        sjBnkMst.setBNK_STN_KANA(sJ_BNK_STN_KANA);
        sjBnkMst.setBNK_STN_NAME_K(sJ_BNK_STN_NAME_K);
        apHdr.setSjBnkMst(sjBnkMst);

        AP_HOH_MST hohMst = new AP_HOH_MST();
        hohMst.setKAI_CODE(kAI_CODE);
        // The HOH code is taken from the journal field sWK_HOH_CODE, which keeps it aligned with
        // SWK_HOH_CODE on the AP_SWK_HDR.
        hohMst.setHOH_HOH_CODE(sWK_HOH_CODE);
        hohMst.setHOH_HOH_NAME(hOH_HOH_NAME);
        hohMst.setHOH_HOH_NAME_K(hOH_HOH_NAME_K);
        hohMst.setHOH_KMK_CODE(hOH_KMK_CODE);
        hohMst.setHOH_HKM_CODE(hOH_HKM_CODE);
        hohMst.setHOH_UKM_CODE(hOH_UKM_CODE);
        hohMst.setHOH_DEP_CODE(hOH_DEP_CODE);
        hohMst.setHOH_SIH_KBN(hOH_SIH_KBN);
        hohMst.setHOH_NAI_CODE(hOH_NAI_CODE);
        apHdr.setHohMst(hohMst);

        TRI_SJ_MST triSjMst = new TRI_SJ_MST();
        triSjMst.setKAI_CODE(kAI_CODE);
        // TRI_CODE and TJK_CODE come from the journal fields sWK_TRI_CODE and sWK_TJK_CODE, so
        // this entity matches the header's partner values.
        triSjMst.setTRI_CODE(sWK_TRI_CODE);
        triSjMst.setTJK_CODE(sWK_TJK_CODE);
        triSjMst.setFURI_TESU_KBN(sJ_FURI_TESU_KBN);
        triSjMst.setSJC_DATE(sJ_SJC_DATE);
        triSjMst.setSJR_MON(sJ_SJR_MON);
        triSjMst.setSJP_DATE(sJ_SJP_DATE);
        triSjMst.setSIHA_KBN(sJ_SIHA_KBN);
        triSjMst.setSIHA_HOU_CODE(sJ_SIHA_HOU_CODE);
        triSjMst.setFURI_CBK_CODE(sJ_FURI_CBK_CODE);
        triSjMst.setBNK_CODE(sJ_BNK_CODE);
        triSjMst.setBNK_STN_CODE(sJ_BNK_STN_CODE);
        triSjMst.setYKN_KBN(sJ_YKN_KBN);
        triSjMst.setYKN_NO(sJ_YKN_NO);
        triSjMst.setYKN_NAME(sJ_YKN_NAME);
        triSjMst.setYKN_KANA(sJ_YKN_KANA);
        triSjMst.setGS_MKT_CODE(sJ_GS_MKT_CODE);
        triSjMst.setGS_STN_NAME(sJ_GS_STN_NAME);
        triSjMst.setGS_BNK_NAME(sJ_GS_BNK_NAME);
        triSjMst.setGS_TESU_KBN(sJ_GS_TESU_KBN);
        triSjMst.setSIHA_BNK_NAME(sJ_SIHA_BNK_NAME);
        triSjMst.setSIHA_STN_NAME(sJ_SIHA_STN_NAME);
        triSjMst.setSIHA_BNK_ADR(sJ_SIHA_BNK_ADR);
        triSjMst.setKEIYU_BNK_NAME(sJ_KEIYU_BNK_NAME);
        triSjMst.setKEIYU_STN_NAME(sJ_KEIYU_STN_NAME);
        triSjMst.setKEIYU_BNK_ADR(sJ_KEIYU_BNK_ADR);
        triSjMst.setUKE_ADR(sJ_UKE_ADR);
        apHdr.setTriSjMst(triSjMst);

        // Uses kARI_CUR_CODE, not sWK_KARI_CUR_CODE. If the two differ, the CUR_MST and the
        // header's SWK_KARI_CUR_CODE disagree and nothing here reconciles them.
        CUR_MST kariCurMst = new CUR_MST();
        kariCurMst.setKAI_CODE(kAI_CODE);
        kariCurMst.setCUR_CODE(kARI_CUR_CODE);
        kariCurMst.setCUR_NAME(kARI_CUR_CUR_NAME);
        kariCurMst.setCUR_NAME_S(kARI_CUR_CUR_NAME_S);
        kariCurMst.setCUR_NAME_K(kARI_CUR_CUR_NAME_K);
        kariCurMst.setDEC_KETA(kARI_CUR_DEC_KETA);
        kariCurMst.setRATE_POW(kARI_CUR_RATE_POW);
        kariCurMst.setCONV_KBN(kARI_CUR_CONV_KBN);
        apHdr.setKariCurMst(kariCurMst);

        // By this point all seven child entities are attached. Fields that were never set appear
        // in them as null or 0.
        return apHdr;

    }

    /**
     * The accessors from here down read or write one field each and do no validation. Whatever a
     * setter stores is exactly what toEntity copies next.
     */
    public String getSWK_SIHA_KBN() {
        return this.sWK_SIHA_KBN;
    }

    public void setSWK_SIHA_KBN(String swk_sihakbn) {
        this.sWK_SIHA_KBN = swk_sihakbn;
    }

    /**
     * Returns the stored Date object itself, not a copy. Mutating it after toEntity also changes
     * the Date already placed in the AP_SWK_HDR, because both hold the same reference.
     */
    public Date getSWK_SIHA_DATE() {
        return sWK_SIHA_DATE;
    }

    public void setSWK_SIHA_DATE(Date swk_sihadate) {
        sWK_SIHA_DATE = swk_sihadate;
    }

    public String getSWK_HOH_CODE() {
        return sWK_HOH_CODE;
    }

    /**
     * The value set here goes into two entities in toEntity, SWK_HOH_CODE of the header and
     * HOH_HOH_CODE of the AP_HOH_MST.
     */
    public void setSWK_HOH_CODE(String hohcode) {
        sWK_HOH_CODE = hohcode;
    }

    public int getSWK_HORYU_KBN() {
        return sWK_HORYU_KBN;
    }

    public void setSWK_HORYU_KBN(int horyukbn) {
        sWK_HORYU_KBN = horyukbn;
    }

    /**
     * BigDecimal is immutable, so sharing the reference with the built entity carries no risk of
     * later change. Passing null is allowed and is copied as null.
     */
    public BigDecimal getSWK_KARI_KIN() {
        return sWK_KARI_KIN;
    }

    public void setSWK_KARI_KIN(BigDecimal karikin) {
        sWK_KARI_KIN = karikin;
    }

    public BigDecimal getSWK_KEIHI_KIN() {
        return sWK_KEIHI_KIN;
    }

    public void setSWK_KEIHI_KIN(BigDecimal keihikin) {
        sWK_KEIHI_KIN = keihikin;
    }

    public BigDecimal getSWK_SIHA_KIN() {
        return sWK_SIHA_KIN;
    }

    public void setSWK_SIHA_KIN(BigDecimal swk_sihakin) {
        sWK_SIHA_KIN = swk_sihakin;
    }

    public String getSWK_KARI_DR_DEN_NO() {
        return sWK_KARI_DR_DEN_NO;
    }

    public void setSWK_KARI_DR_DEN_NO(String drdenno) {
        sWK_KARI_DR_DEN_NO = drdenno;
    }

    public String getSWK_KARI_CR_DEN_NO() {
        return sWK_KARI_CR_DEN_NO;
    }

    public void setSWK_KARI_CR_DEN_NO(String crdenno) {
        sWK_KARI_CR_DEN_NO = crdenno;
    }

    public int getSWK_KESAI_KBN() {
        return sWK_KESAI_KBN;
    }

    public void setSWK_KESAI_KBN(int swk_kesaikbn) {
        sWK_KESAI_KBN = swk_kesaikbn;
    }

    public String getSWK_SEI_NO() {
        return sWK_SEI_NO;
    }

    public void setSWK_SEI_NO(String seino) {
        sWK_SEI_NO = seino;
    }

    public String getSWK_KARI_DEP_CODE() {
        return sWK_KARI_DEP_CODE;
    }

    public void setSWK_KARI_DEP_CODE(String karideptcode) {
        sWK_KARI_DEP_CODE = karideptcode;
    }

    public Date getSWK_INP_DATE() {
        return sWK_INP_DATE;
    }

    /**
     * Sets the single source of both INP_DATE and SWK_INP_DATE on the built header.
     */
    public void setSWK_INP_DATE(Date swk_inp_date) {
        sWK_INP_DATE = swk_inp_date;
    }

    public String getSWK_TJK_CODE() {
        return sWK_TJK_CODE;
    }

    /**
     * Sets the value copied into both the header and the TRI_SJ_MST.
     */
    public void setSWK_TJK_CODE(String tjkcode) {
        sWK_TJK_CODE = tjkcode;
    }

    public BigDecimal getSWK_IN_KARI_KIN() {
        return sWK_IN_KARI_KIN;
    }

    public void setSWK_IN_KARI_KIN(BigDecimal swk_in_karikin) {
        sWK_IN_KARI_KIN = swk_in_karikin;
    }

    public BigDecimal getSWK_IN_KEIHI_KIN() {
        return sWK_IN_KEIHI_KIN;
    }

    public void setSWK_IN_KEIHI_KIN(BigDecimal swk_in_keihikin) {
        sWK_IN_KEIHI_KIN = swk_in_keihikin;
    }

    public BigDecimal getSWK_IN_SIHA_KIN() {
        return sWK_IN_SIHA_KIN;
    }

    public void setSWK_IN_SIHA_KIN(BigDecimal swk_in_sihakin) {
        sWK_IN_SIHA_KIN = swk_in_sihakin;
    }

    public String getSWK_INV_CUR_CODE() {
        return sWK_INV_CUR_CODE;
    }

    public void setSWK_INV_CUR_CODE(String swk_inv_cur_code) {
        sWK_INV_CUR_CODE = swk_inv_cur_code;
    }

    public BigDecimal getSWK_INV_CUR_RATE() {
        return sWK_INV_CUR_RATE;
    }

    public void setSWK_INV_CUR_RATE(BigDecimal swk_inv_cur_rate) {
        sWK_INV_CUR_RATE = swk_inv_cur_rate;
    }

    public BigDecimal getSWK_INV_KIN() {
        return sWK_INV_KIN;
    }

    public void setSWK_INV_KIN(BigDecimal swk_inv_kin) {
        sWK_INV_KIN = swk_inv_kin;
    }

    public String getSWK_CBK_CODE() {
        return sWK_CBK_CODE;
    }

    /**
     * Sets only the header's SWK_CBK_CODE. The AP_CBK_MST key is set separately through
     * setCBK_CBK_CODE.
     */
    public void setSWK_CBK_CODE(String swk_cbk_code) {
        sWK_CBK_CODE = swk_cbk_code;
    }

    public Date getSWK_SSY_DATE() {
        return sWK_SSY_DATE;
    }

    public void setSWK_SSY_DATE(Date swk_ssy_date) {
        sWK_SSY_DATE = swk_ssy_date;
    }

    public String getSWK_UTK_NO() {
        return sWK_UTK_NO;
    }

    public void setSWK_UTK_NO(String swk_utk_no) {
        sWK_UTK_NO = swk_utk_no;
    }

    public String getSWK_KARI_CUR_CODE() {
        return sWK_KARI_CUR_CODE;
    }

    /**
     * Affects only the header column. The CUR_MST code is set through setKARI_CUR_CODE.
     */
    public void setSWK_KARI_CUR_CODE(String curcode) {
        sWK_KARI_CUR_CODE = curcode;
    }

    public BigDecimal getSWK_KARI_CUR_RATE() {
        return sWK_KARI_CUR_RATE;
    }

    public void setSWK_KARI_CUR_RATE(BigDecimal currate) {
        sWK_KARI_CUR_RATE = currate;
    }

    /**
     * These eight accessors back the first BNK_MST. Its sJ_ counterparts further down back the
     * second one.
     */
    public String getBNK_CODE() {
        return this.bNK_CODE;
    }

    public void setBNK_CODE(String bnk_code) {
        this.bNK_CODE = bnk_code;
    }

    public String getBNK_KANA() {
        return this.bNK_KANA;
    }

    public void setBNK_KANA(String bnk_kana) {
        this.bNK_KANA = bnk_kana;
    }

    public String getBNK_NAME_K() {
        return this.bNK_NAME_K;
    }

    public void setBNK_NAME_K(String bnk_name_k) {
        this.bNK_NAME_K = bnk_name_k;
    }

    public String getBNK_NAME_S() {
        return this.bNK_NAME_S;
    }

    public void setBNK_NAME_S(String bnk_name_s) {
        this.bNK_NAME_S = bnk_name_s;
    }

    public String getBNK_STN_CODE() {
        return this.bNK_STN_CODE;
    }

    public void setBNK_STN_CODE(String bnk_stn_code) {
        this.bNK_STN_CODE = bnk_stn_code;
    }

    public String getBNK_STN_KANA() {
        return this.bNK_STN_KANA;
    }

    public void setBNK_STN_KANA(String bnk_stn_kana) {
        this.bNK_STN_KANA = bnk_stn_kana;
    }

    public String getBNK_STN_NAME_K() {
        return this.bNK_STN_NAME_K;
    }

    public void setBNK_STN_NAME_K(String bnk_stn_name_k) {
        this.bNK_STN_NAME_K = bnk_stn_name_k;
    }

    public String getBNK_STN_NAME_S() {
        return this.bNK_STN_NAME_S;
    }

    public void setBNK_STN_NAME_S(String bnk_stn_name_s) {
        this.bNK_STN_NAME_S = bnk_stn_name_s;
    }

    /**
     * The cBK_ accessors back the AP_CBK_MST. setCBK_CUR_CODE ends up in that entity's CUR_CODE.
     */
    public String getCBK_BNK_CODE() {
        return this.cBK_BNK_CODE;
    }

    public void setCBK_BNK_CODE(String cbk_bnk_code) {
        this.cBK_BNK_CODE = cbk_bnk_code;
    }

    public String getCBK_CBK_CODE() {
        return this.cBK_CBK_CODE;
    }

    public void setCBK_CBK_CODE(String cbk_cbk_code) {
        this.cBK_CBK_CODE = cbk_cbk_code;
    }

    public String getCBK_CUR_CODE() {
        return this.cBK_CUR_CODE;
    }

    public void setCBK_CUR_CODE(String cbk_cur_code) {
        this.cBK_CUR_CODE = cbk_cur_code;
    }

    public String getCBK_DEP_CODE() {
        return this.cBK_DEP_CODE;
    }

    public void setCBK_DEP_CODE(String cbk_dep_code) {
        this.cBK_DEP_CODE = cbk_dep_code;
    }

    public int getCBK_EMP_FB_KBN() {
        return this.cBK_EMP_FB_KBN;
    }

    public void setCBK_EMP_FB_KBN(int cbk_emp_fb_kbn) {
        this.cBK_EMP_FB_KBN = cbk_emp_fb_kbn;
    }

    public String getCBK_HKM_CODE() {
        return this.cBK_HKM_CODE;
    }

    public void setCBK_HKM_CODE(String cbk_hkm_code) {
        this.cBK_HKM_CODE = cbk_hkm_code;
    }

    public String getCBK_IRAI_EMP_CODE() {
        return this.cBK_IRAI_EMP_CODE;
    }

    public void setCBK_IRAI_EMP_CODE(String cbk_irai_emp_code) {
        this.cBK_IRAI_EMP_CODE = cbk_irai_emp_code;
    }

    public String getCBK_IRAI_NAME() {
        return this.cBK_IRAI_NAME;
    }

    public void setCBK_IRAI_NAME(String cbk_irai_name) {
        this.cBK_IRAI_NAME = cbk_irai_name;
    }

    public String getCBK_IRAI_NAME_E() {
        return this.cBK_IRAI_NAME_E;
    }

    public void setCBK_IRAI_NAME_E(String cbk_irai_name_e) {
        this.cBK_IRAI_NAME_E = cbk_irai_name_e;
    }

    public String getCBK_IRAI_NAME_J() {
        return this.cBK_IRAI_NAME_J;
    }

    public void setCBK_IRAI_NAME_J(String cbk_irai_name_j) {
        this.cBK_IRAI_NAME_J = cbk_irai_name_j;
    }

    public String getCBK_KMK_CODE() {
        return this.cBK_KMK_CODE;
    }

    public void setCBK_KMK_CODE(String cbk_kmk_code) {
        this.cBK_KMK_CODE = cbk_kmk_code;
    }

    public String getCBK_NAME() {
        return this.cBK_NAME;
    }

    public void setCBK_NAME(String cbk_name) {
        this.cBK_NAME = cbk_name;
    }

    public int getCBK_OUT_FB_KBN() {
        return this.cBK_OUT_FB_KBN;
    }

    public void setCBK_OUT_FB_KBN(int cbk_out_fb_kbn) {
        this.cBK_OUT_FB_KBN = cbk_out_fb_kbn;
    }

    public String getCBK_STN_CODE() {
        return this.cBK_STN_CODE;
    }

    public void setCBK_STN_CODE(String cbk_stn_code) {
        this.cBK_STN_CODE = cbk_stn_code;
    }

    public String getCBK_UKM_CODE() {
        return this.cBK_UKM_CODE;
    }

    public void setCBK_UKM_CODE(String cbk_ukm_code) {
        this.cBK_UKM_CODE = cbk_ukm_code;
    }

    public void setCBK_YKN_KBN(int cbk_ykn_kbn) {
        this.cBK_YKN_KBN = cbk_ykn_kbn;
    }

    public int getCBK_YKN_KBN() {
        return this.cBK_YKN_KBN;
    }

    public String getCBK_YKN_NO() {
        return this.cBK_YKN_NO;
    }

    public void setCBK_YKN_NO(String cbk_ykn_no) {
        this.cBK_YKN_NO = cbk_ykn_no;
    }

    /**
     * The hOH_ accessors back the AP_HOH_MST. That entity's HOH code, however, is set through
     * setSWK_HOH_CODE.
     */
    public String getHOH_DEP_CODE() {
        return this.hOH_DEP_CODE;
    }

    public void setHOH_DEP_CODE(String hoh_dep_code) {
        this.hOH_DEP_CODE = hoh_dep_code;
    }

    public String getHOH_HKM_CODE() {
        return this.hOH_HKM_CODE;
    }

    public void setHOH_HKM_CODE(String hoh_hkm_code) {
        this.hOH_HKM_CODE = hoh_hkm_code;
    }

    public String getHOH_HOH_CODE() {
        return this.hOH_HOH_CODE;
    }

    public void setHOH_HOH_CODE(String hoh_hoh_code) {
        this.hOH_HOH_CODE = hoh_hoh_code;
    }

    public String getHOH_HOH_NAME() {
        return this.hOH_HOH_NAME;
    }

    public void setHOH_HOH_NAME(String hoh_hoh_name) {
        this.hOH_HOH_NAME = hoh_hoh_name;
    }

    public String getHOH_HOH_NAME_K() {
        return this.hOH_HOH_NAME_K;
    }

    public void setHOH_HOH_NAME_K(String hoh_hoh_name_k) {
        this.hOH_HOH_NAME_K = hoh_hoh_name_k;
    }

    public String getHOH_KMK_CODE() {
        return this.hOH_KMK_CODE;
    }

    public void setHOH_KMK_CODE(String hoh_kmk_code) {
        this.hOH_KMK_CODE = hoh_kmk_code;
    }

    public String getHOH_NAI_CODE() {
        return this.hOH_NAI_CODE;
    }

    public void setHOH_NAI_CODE(String hoh_nai_code) {
        this.hOH_NAI_CODE = hoh_nai_code;
    }

    public int getHOH_SIH_KBN() {
        return this.hOH_SIH_KBN;
    }

    public void setHOH_SIH_KBN(int hoh_sih_kbn) {
        this.hOH_SIH_KBN = hoh_sih_kbn;
    }

    public String getHOH_UKM_CODE() {
        return this.hOH_UKM_CODE;
    }

    public void setHOH_UKM_CODE(String hoh_ukm_code) {
        this.hOH_UKM_CODE = hoh_ukm_code;
    }

    public String getSJ_BNK_CODE() {
        return this.sJ_BNK_CODE;
    }

    /**
     * Changes BNK_CODE in two entities at once, the TRI_SJ_MST and the second BNK_MST.
     */
    public void setSJ_BNK_CODE(String sj_bnk_code) {
        this.sJ_BNK_CODE = sj_bnk_code;
    }

    public String getSJ_BNK_STN_CODE() {
        return this.sJ_BNK_STN_CODE;
    }

    /**
     * Like setSJ_BNK_CODE, this feeds both the TRI_SJ_MST and the second BNK_MST.
     */
    public void setSJ_BNK_STN_CODE(String sj_bnk_stn_code) {
        this.sJ_BNK_STN_CODE = sj_bnk_stn_code;
    }

    public String getSJ_FURI_CBK_CODE() {
        return this.sJ_FURI_CBK_CODE;
    }

    public void setSJ_FURI_CBK_CODE(String sj_furi_cbk_code) {
        this.sJ_FURI_CBK_CODE = sj_furi_cbk_code;
    }

    public int getSJ_FURI_TESU_KBN() {
        return this.sJ_FURI_TESU_KBN;
    }

    public void setSJ_FURI_TESU_KBN(int sj_furi_tesu_kbn) {
        this.sJ_FURI_TESU_KBN = sj_furi_tesu_kbn;
    }

    public String getSJ_GS_BNK_NAME() {
        return this.sJ_GS_BNK_NAME;
    }

    public void setSJ_GS_BNK_NAME(String sj_gs_bnk_name) {
        this.sJ_GS_BNK_NAME = sj_gs_bnk_name;
    }

    public String getSJ_GS_MKT_CODE() {
        return this.sJ_GS_MKT_CODE;
    }

    public void setSJ_GS_MKT_CODE(String sj_gs_mkt_code) {
        this.sJ_GS_MKT_CODE = sj_gs_mkt_code;
    }

    public String getSJ_GS_STN_NAME() {
        return this.sJ_GS_STN_NAME;
    }

    public void setSJ_GS_STN_NAME(String sj_gs_stn_name) {
        this.sJ_GS_STN_NAME = sj_gs_stn_name;
    }

    public int getSJ_GS_TESU_KBN() {
        return this.sJ_GS_TESU_KBN;
    }

    public void setSJ_GS_TESU_KBN(int sj_gs_tesu_kbn) {
        this.sJ_GS_TESU_KBN = sj_gs_tesu_kbn;
    }

    public String getSJ_KEIYU_BNK_ADR() {
        return this.sJ_KEIYU_BNK_ADR;
    }

    public void setSJ_KEIYU_BNK_ADR(String sj_keiyu_bnk_adr) {
        this.sJ_KEIYU_BNK_ADR = sj_keiyu_bnk_adr;
    }

    public String getSJ_KEIYU_BNK_NAME() {
        return this.sJ_KEIYU_BNK_NAME;
    }

    public void setSJ_KEIYU_BNK_NAME(String sj_keiyu_bnk_name) {
        this.sJ_KEIYU_BNK_NAME = sj_keiyu_bnk_name;
    }

    public String getSJ_KEIYU_STN_NAME() {
        return this.sJ_KEIYU_STN_NAME;
    }

    public void setSJ_KEIYU_STN_NAME(String sj_keiyu_stn_name) {
        this.sJ_KEIYU_STN_NAME = sj_keiyu_stn_name;
    }

    public String getSJ_SIHA_BNK_ADR() {
        return this.sJ_SIHA_BNK_ADR;
    }

    public void setSJ_SIHA_BNK_ADR(String sj_siha_bnk_adr) {
        this.sJ_SIHA_BNK_ADR = sj_siha_bnk_adr;
    }

    public String getSJ_SIHA_BNK_NAME() {
        return this.sJ_SIHA_BNK_NAME;
    }

    public void setSJ_SIHA_BNK_NAME(String sj_siha_bnk_name) {
        this.sJ_SIHA_BNK_NAME = sj_siha_bnk_name;
    }

    public String getSJ_SIHA_HOU_CODE() {
        return this.sJ_SIHA_HOU_CODE;
    }

    public void setSJ_SIHA_HOU_CODE(String sj_siha_hou_code) {
        this.sJ_SIHA_HOU_CODE = sj_siha_hou_code;
    }

    public String getSJ_SIHA_KBN() {
        return this.sJ_SIHA_KBN;
    }

    public void setSJ_SIHA_KBN(String sj_siha_kbn) {
        this.sJ_SIHA_KBN = sj_siha_kbn;
    }

    public String getSJ_SIHA_STN_NAME() {
        return this.sJ_SIHA_STN_NAME;
    }

    public void setSJ_SIHA_STN_NAME(String sj_siha_stn_name) {
        this.sJ_SIHA_STN_NAME = sj_siha_stn_name;
    }

    public String getSJ_SJC_DATE() {
        return this.sJ_SJC_DATE;
    }

    /**
     * Stores a String as given. The date format is not checked here or in toEntity.
     */
    public void setSJ_SJC_DATE(String sj_sjc_date) {
        this.sJ_SJC_DATE = sj_sjc_date;
    }

    public String getSJ_SJP_DATE() {
        return this.sJ_SJP_DATE;
    }

    public void setSJ_SJP_DATE(String sj_sjp_date) {
        this.sJ_SJP_DATE = sj_sjp_date;
    }

    public String getSJ_SJR_MON() {
        return this.sJ_SJR_MON;
    }

    public void setSJ_SJR_MON(String sj_sjr_mon) {
        this.sJ_SJR_MON = sj_sjr_mon;
    }

    public String getSJ_TJK_CODE() {
        return this.sJ_TJK_CODE;
    }

    public void setSJ_TJK_CODE(String sj_tjk_code) {
        this.sJ_TJK_CODE = sj_tjk_code;
    }

    public String getSJ_UKE_ADR() {
        return this.sJ_UKE_ADR;
    }

    public void setSJ_UKE_ADR(String sj_uke_adr) {
        this.sJ_UKE_ADR = sj_uke_adr;
    }

    public String getSJ_YKN_KANA() {
        return this.sJ_YKN_KANA;
    }

    public void setSJ_YKN_KANA(String sj_ykn_kana) {
        this.sJ_YKN_KANA = sj_ykn_kana;
    }

    public String getSJ_YKN_KBN() {
        return this.sJ_YKN_KBN;
    }

    /**
     * Takes a String, unlike setCBK_YKN_KBN, which takes an int. The two values are never
     * converted into one another.
     */
    public void setSJ_YKN_KBN(String sj_ykn_kbn) {
        this.sJ_YKN_KBN = sj_ykn_kbn;
    }

    public String getSJ_YKN_NAME() {
        return this.sJ_YKN_NAME;
    }

    public void setSJ_YKN_NAME(String sj_ykn_name) {
        this.sJ_YKN_NAME = sj_ykn_name;
    }

    public String getSJ_YKN_NO() {
        return this.sJ_YKN_NO;
    }

    public void setSJ_YKN_NO(String sj_ykn_no) {
        this.sJ_YKN_NO = sj_ykn_no;
    }

    /**
     * These six name accessors back the second BNK_MST only. They do not touch the TRI_SJ_MST.
     */
    public String getSJ_BNK_KANA() {
        return this.sJ_BNK_KANA;
    }

    public void setSJ_BNK_KANA(String sj_bnk_kana) {
        this.sJ_BNK_KANA = sj_bnk_kana;
    }

    public String getSJ_BNK_NAME_K() {
        return this.sJ_BNK_NAME_K;
    }

    public void setSJ_BNK_NAME_K(String sj_bnk_name_k) {
        this.sJ_BNK_NAME_K = sj_bnk_name_k;
    }

    public String getSJ_BNK_NAME_S() {
        return this.sJ_BNK_NAME_S;
    }

    public void setSJ_BNK_NAME_S(String sj_bnk_name_s) {
        this.sJ_BNK_NAME_S = sj_bnk_name_s;
    }

    public String getSJ_BNK_STN_KANA() {
        return this.sJ_BNK_STN_KANA;
    }

    public void setSJ_BNK_STN_KANA(String sj_bnk_stn_kana) {
        this.sJ_BNK_STN_KANA = sj_bnk_stn_kana;
    }

    public String getSJ_BNK_STN_NAME_K() {
        return this.sJ_BNK_STN_NAME_K;
    }

    public void setSJ_BNK_STN_NAME_K(String sj_bnk_stn_name_k) {
        this.sJ_BNK_STN_NAME_K = sj_bnk_stn_name_k;
    }

    public String getSJ_BNK_STN_NAME_S() {
        return this.sJ_BNK_STN_NAME_S;
    }

    public void setSJ_BNK_STN_NAME_S(String sj_bnk_stn_name_s) {
        this.sJ_BNK_STN_NAME_S = sj_bnk_stn_name_s;
    }

    public String getKARI_CUR_CODE() {
        return this.kARI_CUR_CODE;
    }

    /**
     * Sets the CUR_MST code. It is independent of setSWK_KARI_CUR_CODE, which sets the header
     * column.
     */
    public void setKARI_CUR_CODE(String kari_cur_code) {
        this.kARI_CUR_CODE = kari_cur_code;
    }

    public int getKARI_CUR_CONV_KBN() {
        return this.kARI_CUR_CONV_KBN;
    }

    public void setKARI_CUR_CONV_KBN(int kari_cur_conv_kbn) {
        this.kARI_CUR_CONV_KBN = kari_cur_conv_kbn;
    }

    public String getKARI_CUR_CUR_NAME() {
        return this.kARI_CUR_CUR_NAME;
    }

    public void setKARI_CUR_CUR_NAME(String kari_cur_cur_name) {
        this.kARI_CUR_CUR_NAME = kari_cur_cur_name;
    }

    public String getKARI_CUR_CUR_NAME_K() {
        return this.kARI_CUR_CUR_NAME_K;
    }

    public void setKARI_CUR_CUR_NAME_K(String kari_cur_cur_name_k) {
        this.kARI_CUR_CUR_NAME_K = kari_cur_cur_name_k;
    }

    public String getKARI_CUR_CUR_NAME_S() {
        return this.kARI_CUR_CUR_NAME_S;
    }

    public void setKARI_CUR_CUR_NAME_S(String kari_cur_cur_name_s) {
        this.kARI_CUR_CUR_NAME_S = kari_cur_cur_name_s;
    }

    /**
     * Unset ints in this group reach the CUR_MST as 0, so a caller that means a different value
     * must set it before toEntity runs.
     */
    public int getKARI_CUR_DEC_KETA() {
        return this.kARI_CUR_DEC_KETA;
    }

    public void setKARI_CUR_DEC_KETA(int kari_cur_dec_keta) {
        this.kARI_CUR_DEC_KETA = kari_cur_dec_keta;
    }

    public int getKARI_CUR_RATE_POW() {
        return this.kARI_CUR_RATE_POW;
    }

    public void setKARI_CUR_RATE_POW(int kari_cur_rate_pow) {
        this.kARI_CUR_RATE_POW = kari_cur_rate_pow;
    }
}
