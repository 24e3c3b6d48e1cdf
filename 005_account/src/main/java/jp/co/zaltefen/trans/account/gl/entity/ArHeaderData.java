/*
 * Carries one AR voucher header as flat fields and converts them into an ArHeader holding three
 * separate entities. The header columns sit alongside the account master and bank master columns.
 * Fields shared with other voucher kinds come from HeaderData; this class adds the AR-only header
 * fields, the cBK_ fields for the account master and the bNK_ fields for the bank master. toEntity
 * takes the base class result, casts it to ArHeader, then builds and attaches a new AR header,
 * account master and bank master, in that order. Values pass through as they are, with no checks,
 * so null strings and zero ints reach the entities unchanged.
 */
package jp.co.zaltefen.trans.account.gl.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;
import jp.co.zaltefen.trans.master.entity.AR_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.BNK_MST;

/**
 * AR伝票ヘッダーデータ
 */
public class ArHeaderData extends HeaderData {

    /** 請求書番号 */
    protected String sWK_SEI_NO;

    /** 伝票金額(基軸通貨) */
    protected BigDecimal sWK_KIN;

    /** 入力日付 */
    protected Date iNP_DATE;

    /** 伝票金額(入力通貨) */
    protected BigDecimal sWK_IN_KIN;

    /** 請求区分 */
    protected String sWK_SEI_KBN;

    /** 請求日付 */
    protected Date sWK_AR_DATE;

    /** 受取口座 */
    protected String sWK_CBK_CODE;

    /** 金融機関コード */
    protected String bNK_CODE;

    /** 支店コード */
    protected String bNK_STN_CODE;

    /** 金融機関名(カナ) */
    protected String bNK_KANA;

    /** 金融機関名略称(カナ) */
    protected String bNK_NAME_K;

    /** 金融機関名略称(漢字) */
    protected String bNK_NAME_S;

    /** 支店名(カナ) */
    protected String bNK_STN_KANA;

    /** 支店名略称(カナ) */
    protected String bNK_STN_NAME_K;

    /** 支店名略称(漢字) */
    protected String bNK_STN_NAME_S;

    /** 銀行コード */
    protected String cBK_BNK_CODE;

    /** 口座コード */
    protected String cBK_CBK_CODE;

    /** 通貨 */
    protected String cBK_CUR_CODE;

    /** 部門コード */
    protected String cBK_DEP_CODE;

    /** 従業員入力区分 */
    protected int cBK_EMP_FB_KBN;

    /** 補助科目コード */
    protected String cBK_HKM_CODE;

    /** 依頼者社員コード */
    protected String cBK_IRAI_EMP_CODE;

    /** 依頼人名 */
    protected String cBK_IRAI_NAME;

    /** 依頼人名(日本語) */
    protected String cBK_IRAI_NAME_J;

    /** 依頼人名(英語) */
    protected String cBK_IRAI_NAME_E;

    /** 科目コード */
    protected String cBK_KMK_CODE;

    /** 口座名 */
    protected String cBK_NAME;

    /** 非居住者入力区分 */
    protected int cBK_OUT_FB_KBN;

    /** 内訳科目コード */
    protected String cBK_UKM_CODE;

    /** 預金種別区分 */
    protected int cBK_YKN_KBN;

    /** 支店コード */
    protected String cBK_STN_CODE;

    /** 口座番号 */
    protected String cBK_YKN_NO;

    /**
     * @see jp.co.zaltefen.trans.account.gl.entity.HeaderData#getHeader()
     */
    @Override
    protected Header getHeader() {
        // Supplies the concrete header type for this voucher kind. toEntity below casts
        // super.toEntity() to ArHeader, and that cast succeeds only if the result is an object of
        // this type.
        return new ArHeader();
    }

    /**
     * @see jp.co.zaltefen.trans.account.gl.entity.HeaderData#toEntity()
     */
    @Override
    public Header toEntity() {
        // Whatever super.toEntity() already put on the header object is kept. The three setter
        // calls below each attach a newly created entity, replacing whatever that holder had
        // before.
        ArHeader arHdr = (ArHeader) super.toEntity();

        // AR伝票ヘッダ
        AR_SWK_HDR hdr = new AR_SWK_HDR();

        // kAI_CODE and most sWK_ fields are inherited from HeaderData, since this class does not
        // declare them. Only sWK_SEI_NO, sWK_KIN, iNP_DATE, sWK_IN_KIN, sWK_SEI_KBN, sWK_AR_DATE
        // and sWK_CBK_CODE are this class's own.
        hdr.setKAI_CODE(kAI_CODE);
        hdr.setSWK_DEN_DATE(sWK_DEN_DATE);
        hdr.setSWK_DEN_NO(sWK_DEN_NO);
        // The invoice number is copied only into the header; neither master receives it.
        hdr.setSWK_SEI_NO(sWK_SEI_NO);
        hdr.setSWK_KMK_CODE(sWK_KMK_CODE);
        hdr.setSWK_HKM_CODE(sWK_HKM_CODE);
        hdr.setSWK_UKM_CODE(sWK_UKM_CODE);
        hdr.setSWK_DEP_CODE(sWK_DEP_CODE);
        hdr.setSWK_TRI_CODE(sWK_TRI_CODE);
        hdr.setSWK_EMP_CODE(sWK_EMP_CODE);
        // sWK_KIN holds the amount in the base currency, and sWK_IN_KIN, set further down, holds
        // it in the input currency. Both go through as given; sWK_CUR_RATE is copied alongside but
        // not applied to either amount here.
        hdr.setSWK_KIN(sWK_KIN);
        hdr.setSWK_DATA_KBN(sWK_DATA_KBN);
        hdr.setSWK_UKE_DEP_CODE(sWK_UKE_DEP_CODE);
        hdr.setSWK_TEK_CODE(sWK_TEK_CODE);
        hdr.setSWK_TEK(sWK_TEK);
        hdr.setSWK_BEFORE_DEN_NO(sWK_BEFORE_DEN_NO);
        hdr.setSWK_UPD_KBN(sWK_UPD_KBN);
        hdr.setSWK_SYO_EMP_CODE(sWK_SYO_EMP_CODE);
        hdr.setSWK_SYO_DATE(sWK_SYO_DATE);
        hdr.setSWK_IRAI_EMP_CODE(sWK_IRAI_EMP_CODE);
        hdr.setSWK_IRAI_DEP_CODE(sWK_IRAI_DEP_CODE);
        hdr.setSWK_IRAI_DATE(sWK_IRAI_DATE);
        hdr.setSWK_SHR_KBN(sWK_SHR_KBN);
        hdr.setSWK_KSN_KBN(sWK_KSN_KBN);
        // iNP_DATE is declared in this class, while uPD_DATE on the next line comes from
        // HeaderData; both are copied without any date adjustment.
        hdr.setINP_DATE(iNP_DATE);
        hdr.setUPD_DATE(uPD_DATE);
        hdr.setPRG_ID(pRG_ID);
        hdr.setUSR_ID(uSR_ID);
        hdr.setSWK_CUR_CODE(sWK_CUR_CODE);
        hdr.setSWK_CUR_RATE(sWK_CUR_RATE);
        hdr.setSWK_IN_KIN(sWK_IN_KIN);
        hdr.setSWK_SYS_KBN(sWK_SYS_KBN);
        hdr.setSWK_DEN_SYU(sWK_DEN_SYU);
        hdr.setSWK_UPD_CNT(sWK_UPD_CNT);
        hdr.setSWK_TUKE_KBN(sWK_TUKE_KBN);
        hdr.setSWK_SEI_KBN(sWK_SEI_KBN);
        hdr.setSWK_AR_DATE(sWK_AR_DATE);
        // sWK_CBK_CODE names the receiving account on the header, while cBK_CBK_CODE below fills
        // the account master. The two are separate fields, and nothing here makes them match.
        hdr.setSWK_CBK_CODE(sWK_CBK_CODE);

        // The header is attached before the masters are built. The order of the three attach calls
        // does not matter, since each fills its own holder.
        arHdr.setHdr(hdr);

        // 口座マスタ
        AP_CBK_MST cbkMst = new AP_CBK_MST();

        // The account master gets only the fields listed here; every other column of AP_CBK_MST
        // keeps whatever value a newly created object starts with.
        cbkMst.setCBK_CBK_CODE(cBK_CBK_CODE);
        cbkMst.setCBK_NAME(cBK_NAME);
        // The account master's currency setter has no CBK_ prefix, so cBK_CUR_CODE maps onto
        // setCUR_CODE.
        cbkMst.setCUR_CODE(cBK_CUR_CODE);
        cbkMst.setCBK_BNK_CODE(cBK_BNK_CODE);
        // cBK_STN_CODE is the branch stored on the account master and is kept apart from
        // bNK_STN_CODE, which goes to the bank master.
        cbkMst.setCBK_STN_CODE(cBK_STN_CODE);
        cbkMst.setCBK_IRAI_EMP_CODE(cBK_IRAI_EMP_CODE);
        cbkMst.setCBK_IRAI_NAME(cBK_IRAI_NAME);
        cbkMst.setCBK_IRAI_NAME_J(cBK_IRAI_NAME_J);
        cbkMst.setCBK_IRAI_NAME_E(cBK_IRAI_NAME_E);
        // cBK_YKN_KBN, cBK_EMP_FB_KBN and cBK_OUT_FB_KBN are ints, so if their setters were never
        // called they arrive here as 0 rather than null. For example, a record built without
        // setCBK_YKN_KBN yields an account master with deposit type 0.
        cbkMst.setCBK_YKN_KBN(cBK_YKN_KBN);
        cbkMst.setCBK_YKN_NO(cBK_YKN_NO);
        cbkMst.setCBK_EMP_FB_KBN(cBK_EMP_FB_KBN);
        cbkMst.setCBK_OUT_FB_KBN(cBK_OUT_FB_KBN);
        cbkMst.setCBK_DEP_CODE(cBK_DEP_CODE);
        cbkMst.setCBK_KMK_CODE(cBK_KMK_CODE);
        cbkMst.setCBK_HKM_CODE(cBK_HKM_CODE);
        cbkMst.setCBK_UKM_CODE(cBK_UKM_CODE);

        // Attached even when every cBK_ field is null, so after toEntity getCbkMst on the result
        // returns an object, not null.
        arHdr.setCbkMst(cbkMst);

        // 銀行(Financial Institution)マスタ
        BNK_MST bnkMst = new BNK_MST();

        // The bank master is filled from the bNK_ fields alone. cBK_BNK_CODE, the bank code stored
        // on the account, goes to the account master above and is not copied here.
        bnkMst.setBNK_CODE(bNK_CODE);
        bnkMst.setBNK_STN_CODE(bNK_STN_CODE);
        bnkMst.setBNK_NAME_S(bNK_NAME_S);
        bnkMst.setBNK_KANA(bNK_KANA);
        bnkMst.setBNK_NAME_K(bNK_NAME_K);
        bnkMst.setBNK_STN_NAME_S(bNK_STN_NAME_S);
        bnkMst.setBNK_STN_KANA(bNK_STN_KANA);
        bnkMst.setBNK_STN_NAME_K(bNK_STN_NAME_K);

        // Like the account master, this object is attached even when all of its fields are null.
        arHdr.setBnkMst(bnkMst);

        // Returned as Header, so callers that need the AR header or the masters must cast to
        // ArHeader to reach its getters.
        return arHdr;
    }

    /**
     * @return sWK_SEI_NO
     */
    public String getSWK_SEI_NO() {
        return sWK_SEI_NO;
    }

    /**
     * @param sWK_SEI_NO 設定する sWK_SEI_NO
     */
    public void setSWK_SEI_NO(String sWK_SEI_NO) {
        this.sWK_SEI_NO = sWK_SEI_NO;
    }

    /**
     * @return sWK_KIN
     */
    public BigDecimal getSWK_KIN() {
        // Returns the base-currency amount exactly as set, with no rounding or conversion; it is
        // null if never set.
        return sWK_KIN;
    }

    /**
     * @param sWK_KIN 設定する sWK_KIN
     */
    public void setSWK_KIN(BigDecimal sWK_KIN) {
        this.sWK_KIN = sWK_KIN;
    }

    /**
     * @return sWK_IN_KIN
     */
    public BigDecimal getSWK_IN_KIN() {
        // The input-currency amount has no link to sWK_KIN inside this class; setting one never
        // updates the other.
        return sWK_IN_KIN;
    }

    /**
     * @param sWK_IN_KIN 設定する sWK_IN_KIN
     */
    public void setSWK_IN_KIN(BigDecimal sWK_IN_KIN) {
        this.sWK_IN_KIN = sWK_IN_KIN;
    }

    /**
     * @return iNP_DATE
     */
    public Date getINP_DATE() {
        return iNP_DATE;
    }

    /**
     * @param iNP_DATE 設定する iNP_DATE
     */
    public void setINP_DATE(Date iNP_DATE) {
        this.iNP_DATE = iNP_DATE;
    }

    /**
     * @return sWK_SEI_KBN
     */
    public String getSWK_SEI_KBN() {
        return sWK_SEI_KBN;
    }

    /**
     * @param sWK_SEI_KBN 設定する sWK_SEI_KBN
     */
    public void setSWK_SEI_KBN(String sWK_SEI_KBN) {
        this.sWK_SEI_KBN = sWK_SEI_KBN;
    }

    /**
     * @return sWK_AR_DATE
     */
    public Date getSWK_AR_DATE() {
        // Billing date; it is independent of iNP_DATE and of the voucher date, and no ordering
        // between them is enforced.
        return sWK_AR_DATE;
    }

    /**
     * @param sWK_AR_DATE 設定する sWK_AR_DATE
     */
    public void setSWK_AR_DATE(Date sWK_AR_DATE) {
        this.sWK_AR_DATE = sWK_AR_DATE;
    }

    /**
     * @return sWK_CBK_CODE
     */
    public String getSWK_CBK_CODE() {
        // This code feeds only the header in toEntity; it does not select or fill the account
        // master.
        return sWK_CBK_CODE;
    }

    /**
     * @param sWK_CBK_CODE 設定する sWK_CBK_CODE
     */
    public void setSWK_CBK_CODE(String sWK_CBK_CODE) {
        this.sWK_CBK_CODE = sWK_CBK_CODE;
    }

    /**
     * @return bNK_CODE
     */
    public String getBNK_CODE() {
        return bNK_CODE;
    }

    /**
     * @param bnk_code 設定する bNK_CODE
     */
    public void setBNK_CODE(String bnk_code) {
        // This setter and the ones after it use a lowercase parameter name and assign without
        // this, which works because the parameter and field names differ in case.
        bNK_CODE = bnk_code;
    }

    /**
     * @return bNK_KANA
     */
    public String getBNK_KANA() {
        return bNK_KANA;
    }

    /**
     * @param bnk_kana 設定する bNK_KANA
     */
    public void setBNK_KANA(String bnk_kana) {
        bNK_KANA = bnk_kana;
    }

    /**
     * @return bNK_NAME_K
     */
    public String getBNK_NAME_K() {
        return bNK_NAME_K;
    }

    /**
     * @param bnk_name_k 設定する bNK_NAME_K
     */
    public void setBNK_NAME_K(String bnk_name_k) {
        bNK_NAME_K = bnk_name_k;
    }

    /**
     * @return bNK_NAME_S
     */
    public String getBNK_NAME_S() {
        return bNK_NAME_S;
    }

    /**
     * @param bnk_name_s 設定する bNK_NAME_S
     */
    public void setBNK_NAME_S(String bnk_name_s) {
        bNK_NAME_S = bnk_name_s;
    }

    /**
     * @return bNK_STN_CODE
     */
    public String getBNK_STN_CODE() {
        return bNK_STN_CODE;
    }

    /**
     * @param bnk_stn_code 設定する bNK_STN_CODE
     */
    public void setBNK_STN_CODE(String bnk_stn_code) {
        bNK_STN_CODE = bnk_stn_code;
    }

    /**
     * @return bNK_STN_KANA
     */
    public String getBNK_STN_KANA() {
        return bNK_STN_KANA;
    }

    /**
     * @param bnk_stn_kana 設定する bNK_STN_KANA
     */
    public void setBNK_STN_KANA(String bnk_stn_kana) {
        bNK_STN_KANA = bnk_stn_kana;
    }

    /**
     * @return bNK_STN_NAME_K
     */
    public String getBNK_STN_NAME_K() {
        return bNK_STN_NAME_K;
    }

    /**
     * @param bnk_stn_name_k 設定する bNK_STN_NAME_K
     */
    public void setBNK_STN_NAME_K(String bnk_stn_name_k) {
        bNK_STN_NAME_K = bnk_stn_name_k;
    }

    /**
     * @return bNK_STN_NAME_S
     */
    public String getBNK_STN_NAME_S() {
        return bNK_STN_NAME_S;
    }

    /**
     * @param bnk_stn_name_s 設定する bNK_STN_NAME_S
     */
    public void setBNK_STN_NAME_S(String bnk_stn_name_s) {
        bNK_STN_NAME_S = bnk_stn_name_s;
    }

    /**
     * @return cBK_BNK_CODE
     */
    public String getCBK_BNK_CODE() {
        return cBK_BNK_CODE;
    }

    /**
     * @param cbk_bnk_code 設定する cBK_BNK_CODE
     */
    public void setCBK_BNK_CODE(String cbk_bnk_code) {
        cBK_BNK_CODE = cbk_bnk_code;
    }

    /**
     * @return cBK_CBK_CODE
     */
    public String getCBK_CBK_CODE() {
        return cBK_CBK_CODE;
    }

    /**
     * @param cbk_cbk_code 設定する cBK_CBK_CODE
     */
    public void setCBK_CBK_CODE(String cbk_cbk_code) {
        // The account code for the master, distinct from sWK_CBK_CODE on the header.
        cBK_CBK_CODE = cbk_cbk_code;
    }

    /**
     * @return cBK_CUR_CODE
     */
    public String getCBK_CUR_CODE() {
        return cBK_CUR_CODE;
    }

    /**
     * @param cbk_cur_code 設定する cBK_CUR_CODE
     */
    public void setCBK_CUR_CODE(String cbk_cur_code) {
        cBK_CUR_CODE = cbk_cur_code;
    }

    /**
     * @return cBK_DEP_CODE
     */
    public String getCBK_DEP_CODE() {
        return cBK_DEP_CODE;
    }

    /**
     * @param cbk_dep_code 設定する cBK_DEP_CODE
     */
    public void setCBK_DEP_CODE(String cbk_dep_code) {
        cBK_DEP_CODE = cbk_dep_code;
    }

    /**
     * @return cBK_EMP_FB_KBN
     */
    public int getCBK_EMP_FB_KBN() {
        // Returns 0 when never set, since the field is a primitive int.
        return cBK_EMP_FB_KBN;
    }

    /**
     * @param cbk_emp_fb_kbn 設定する cBK_EMP_FB_KBN
     */
    public void setCBK_EMP_FB_KBN(int cbk_emp_fb_kbn) {
        cBK_EMP_FB_KBN = cbk_emp_fb_kbn;
    }

    /**
     * @return cBK_HKM_CODE
     */
    public String getCBK_HKM_CODE() {
        return cBK_HKM_CODE;
    }

    /**
     * @param cbk_hkm_code 設定する cBK_HKM_CODE
     */
    public void setCBK_HKM_CODE(String cbk_hkm_code) {
        cBK_HKM_CODE = cbk_hkm_code;
    }

    /**
     * @return cBK_IRAI_EMP_CODE
     */
    public String getCBK_IRAI_EMP_CODE() {
        return cBK_IRAI_EMP_CODE;
    }

    /**
     * @param cbk_irai_emp_code 設定する cBK_IRAI_EMP_CODE
     */
    public void setCBK_IRAI_EMP_CODE(String cbk_irai_emp_code) {
        cBK_IRAI_EMP_CODE = cbk_irai_emp_code;
    }

    /**
     * @return cBK_IRAI_NAME
     */
    public String getCBK_IRAI_NAME() {
        return cBK_IRAI_NAME;
    }

    /**
     * @param cbk_irai_name 設定する cBK_IRAI_NAME
     */
    public void setCBK_IRAI_NAME(String cbk_irai_name) {
        cBK_IRAI_NAME = cbk_irai_name;
    }

    /**
     * @return cBK_IRAI_NAME_E
     */
    public String getCBK_IRAI_NAME_E() {
        return cBK_IRAI_NAME_E;
    }

    /**
     * @param cbk_irai_name_e 設定する cBK_IRAI_NAME_E
     */
    public void setCBK_IRAI_NAME_E(String cbk_irai_name_e) {
        cBK_IRAI_NAME_E = cbk_irai_name_e;
    }

    /**
     * @return cBK_IRAI_NAME_J
     */
    public String getCBK_IRAI_NAME_J() {
        return cBK_IRAI_NAME_J;
    }

    /**
     * @param cbk_irai_name_j 設定する cBK_IRAI_NAME_J
     */
    public void setCBK_IRAI_NAME_J(String cbk_irai_name_j) {
        cBK_IRAI_NAME_J = cbk_irai_name_j;
    }

    /**
     * @return cBK_KMK_CODE
     */
    public String getCBK_KMK_CODE() {
        return cBK_KMK_CODE;
    }

    /**
     * @param cbk_kmk_code 設定する cBK_KMK_CODE
     */
    public void setCBK_KMK_CODE(String cbk_kmk_code) {
        cBK_KMK_CODE = cbk_kmk_code;
    }

    /**
     * @return cBK_NAME
     */
    public String getCBK_NAME() {
        return cBK_NAME;
    }

    /**
     * @param cbk_name 設定する cBK_NAME
     */
    public void setCBK_NAME(String cbk_name) {
        cBK_NAME = cbk_name;
    }

    /**
     * @return cBK_OUT_FB_KBN
     */
    public int getCBK_OUT_FB_KBN() {
        return cBK_OUT_FB_KBN;
    }

    /**
     * @param cbk_out_fb_kbn 設定する cBK_OUT_FB_KBN
     */
    public void setCBK_OUT_FB_KBN(int cbk_out_fb_kbn) {
        cBK_OUT_FB_KBN = cbk_out_fb_kbn;
    }

    /**
     * @return cBK_STN_CODE
     */
    public String getCBK_STN_CODE() {
        return cBK_STN_CODE;
    }

    /**
     * @param cbk_stn_code 設定する cBK_STN_CODE
     */
    public void setCBK_STN_CODE(String cbk_stn_code) {
        cBK_STN_CODE = cbk_stn_code;
    }

    /**
     * @return cBK_UKM_CODE
     */
    public String getCBK_UKM_CODE() {
        return cBK_UKM_CODE;
    }

    /**
     * @param cbk_ukm_code 設定する cBK_UKM_CODE
     */
    public void setCBK_UKM_CODE(String cbk_ukm_code) {
        cBK_UKM_CODE = cbk_ukm_code;
    }

    /**
     * @return cBK_YKN_KBN
     */
    public int getCBK_YKN_KBN() {
        // Deposit type; like the other int flags it defaults to 0 and accepts any int without a
        // range check.
        return cBK_YKN_KBN;
    }

    /**
     * @param cbk_ykn_kbn 設定する cBK_YKN_KBN
     */
    public void setCBK_YKN_KBN(int cbk_ykn_kbn) {
        cBK_YKN_KBN = cbk_ykn_kbn;
    }

    /**
     * @return cBK_YKN_NO
     */
    public String getCBK_YKN_NO() {
        // Account number, kept as a string, so leading zeros survive as entered.
        return cBK_YKN_NO;
    }

    /**
     * @param cbk_ykn_no 設定する cBK_YKN_NO
     */
    public void setCBK_YKN_NO(String cbk_ykn_no) {
        cBK_YKN_NO = cbk_ykn_no;
    }

    /**
     * @return iRAI_NAME
     */
    @Override
    public String getIRAI_NAME() {
        // This method and the overrides below read and write fields declared in HeaderData. The
        // toEntity body above does not read any of them.
        return iRAI_NAME;
    }

    /**
     * @param irai_name 設定する iRAI_NAME
     */
    @Override
    public void setIRAI_NAME(String irai_name) {
        iRAI_NAME = irai_name;
    }

    /**
     * @return jIG_NAME
     */
    @Override
    public String getJIG_NAME() {
        return jIG_NAME;
    }

    /**
     * @param jig_name 設定する jIG_NAME
     */
    @Override
    public void setJIG_NAME(String jig_name) {
        jIG_NAME = jig_name;
    }

    /**
     * @return nJ_C_DATE
     */
    @Override
    public String getNJ_C_DATE() {
        return nJ_C_DATE;
    }

    /**
     * @param nj_c_date 設定する nJ_C_DATE
     */
    @Override
    public void setNJ_C_DATE(String nj_c_date) {
        nJ_C_DATE = nj_c_date;
    }

    /**
     * @return nJ_P_DATE
     */
    @Override
    public String getNJ_P_DATE() {
        return nJ_P_DATE;
    }

    /**
     * @param nj_p_date 設定する nJ_P_DATE
     */
    @Override
    public void setNJ_P_DATE(String nj_p_date) {
        nJ_P_DATE = nj_p_date;
    }

    /**
     * @return nJ_R_MON
     */
    @Override
    public String getNJ_R_MON() {
        return nJ_R_MON;
    }

    /**
     * @param nj_r_mon 設定する nJ_R_MON
     */
    @Override
    public void setNJ_R_MON(String nj_r_mon) {
        nJ_R_MON = nj_r_mon;
    }

    /**
     * @return nKN_CBK_CODE
     */
    @Override
    public String getNKN_CBK_CODE() {
        return nKN_CBK_CODE;
    }

    /**
     * @param nkn_cbk_code 設定する nKN_CBK_CODE
     */
    @Override
    public void setNKN_CBK_CODE(String nkn_cbk_code) {
        nKN_CBK_CODE = nkn_cbk_code;
    }

    /**
     * @return nYU_TESU_KBN
     */
    @Override
    public int getNYU_TESU_KBN() {
        // An int flag, so it reads 0 until set.
        return nYU_TESU_KBN;
    }

    /**
     * @param nyu_tesu_kbn 設定する nYU_TESU_KBN
     */
    @Override
    public void setNYU_TESU_KBN(int nyu_tesu_kbn) {
        nYU_TESU_KBN = nyu_tesu_kbn;
    }

    /**
     * @return sIIRE_KBN
     */
    @Override
    public int getSIIRE_KBN() {
        return sIIRE_KBN;
    }

    /**
     * @param siire_kbn 設定する sIIRE_KBN
     */
    @Override
    public void setSIIRE_KBN(int siire_kbn) {
        sIIRE_KBN = siire_kbn;
    }

    /**
     * @return sPOT_DEN_NO
     */
    @Override
    public String getSPOT_DEN_NO() {
        return sPOT_DEN_NO;
    }

    /**
     * @param spot_den_no 設定する sPOT_DEN_NO
     */
    @Override
    public void setSPOT_DEN_NO(String spot_den_no) {
        sPOT_DEN_NO = spot_den_no;
    }

    /**
     * @return sUM_CODE
     */
    @Override
    public String getSUM_CODE() {
        return sUM_CODE;
    }

    /**
     * @param sum_code 設定する sUM_CODE
     */
    @Override
    public void setSUM_CODE(String sum_code) {
        sUM_CODE = sum_code;
    }

    /**
     * @return tOKUI_KBN
     */
    @Override
    public int getTOKUI_KBN() {
        return tOKUI_KBN;
    }

    /**
     * @param tokui_kbn 設定する tOKUI_KBN
     */
    @Override
    public void setTOKUI_KBN(int tokui_kbn) {
        tOKUI_KBN = tokui_kbn;
    }

    /**
     * @return tRI_CODE
     */
    @Override
    public String getTRI_CODE() {
        return tRI_CODE;
    }

    /**
     * @param tri_code 設定する tRI_CODE
     */
    @Override
    public void setTRI_CODE(String tri_code) {
        // tRI_CODE is a different field from sWK_TRI_CODE, which toEntity copies into the header;
        // setting one leaves the other unchanged.
        tRI_CODE = tri_code;
    }

    /**
     * @return tRI_FAX
     */
    @Override
    public String getTRI_FAX() {
        return tRI_FAX;
    }

    /**
     * @param tri_fax 設定する tRI_FAX
     */
    @Override
    public void setTRI_FAX(String tri_fax) {
        tRI_FAX = tri_fax;
    }

    /**
     * @return tRI_JYU_1
     */
    @Override
    public String getTRI_JYU_1() {
        return tRI_JYU_1;
    }

    /**
     * @param tri_jyu_1 設定する tRI_JYU_1
     */
    @Override
    public void setTRI_JYU_1(String tri_jyu_1) {
        // The two address lines are separate fields and are never joined here.
        tRI_JYU_1 = tri_jyu_1;
    }

    /**
     * @return tRI_JYU_2
     */
    @Override
    public String getTRI_JYU_2() {
        return tRI_JYU_2;
    }

    /**
     * @param tri_jyu_2 設定する tRI_JYU_2
     */
    @Override
    public void setTRI_JYU_2(String tri_jyu_2) {
        tRI_JYU_2 = tri_jyu_2;
    }

    /**
     * @return tRI_JYU_KANA
     */
    @Override
    public String getTRI_JYU_KANA() {
        return tRI_JYU_KANA;
    }

    /**
     * @param tri_jyu_kana 設定する tRI_JYU_KANA
     */
    @Override
    public void setTRI_JYU_KANA(String tri_jyu_kana) {
        tRI_JYU_KANA = tri_jyu_kana;
    }

    /**
     * @return tRI_KBN
     */
    @Override
    public String getTRI_KBN() {
        return tRI_KBN;
    }

    /**
     * @param tri_kbn 設定する tRI_KBN
     */
    @Override
    public void setTRI_KBN(String tri_kbn) {
        tRI_KBN = tri_kbn;
    }

    /**
     * @return tRI_NAME
     */
    @Override
    public String getTRI_NAME() {
        return tRI_NAME;
    }

    /**
     * @param tri_name 設定する tRI_NAME
     */
    @Override
    public void setTRI_NAME(String tri_name) {
        tRI_NAME = tri_name;
    }

    /**
     * @return tRI_NAME_K
     */
    @Override
    public String getTRI_NAME_K() {
        return tRI_NAME_K;
    }

    /**
     * @param tri_name_k 設定する tRI_NAME_K
     */
    @Override
    public void setTRI_NAME_K(String tri_name_k) {
        tRI_NAME_K = tri_name_k;
    }

    /**
     * @return tRI_NAME_S
     */
    @Override
    public String getTRI_NAME_S() {
        return tRI_NAME_S;
    }

    /**
     * @param tri_name_s 設定する tRI_NAME_S
     */
    @Override
    public void setTRI_NAME_S(String tri_name_s) {
        tRI_NAME_S = tri_name_s;
    }

    /**
     * @return tRI_TEL
     */
    @Override
    public String getTRI_TEL() {
        return tRI_TEL;
    }

    /**
     * @param tri_tel 設定する tRI_TEL
     */
    @Override
    public void setTRI_TEL(String tri_tel) {
        tRI_TEL = tri_tel;
    }

    /**
     * @return tRI_ZIP
     */
    @Override
    public String getTRI_ZIP() {
        return tRI_ZIP;
    }

    /**
     * @param tri_zip 設定する tRI_ZIP
     */
    @Override
    public void setTRI_ZIP(String tri_zip) {
        // Like the other overrides, this stores the postal code directly, with no trimming or
        // format check.
        tRI_ZIP = tri_zip;
    }

}
