/*
 * Holds one row of the AR_ZAN receivable balance table. A row carries the company, department and
 * customer, the invoice number with its slip date, slip number and line, the three account codes,
 * the expected payment date, the payment import number and line, and the cleared amount in home
 * currency. toObjectArray returns every field in declaration order, audit fields included, so its
 * list is the full 17-value row rather than a display subset. The class has no registration date
 * field, so only the update date, program ID and user ID travel as audit data.
 */
package jp.co.zaltefen.trans.account.ar.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 売掛残高データ
 */
public class AR_ZANDto implements TInterfaceHasToObjectArray, Serializable {

    /** シリアルバージョンUID */
    private static final long serialVersionUID = 1L;

    /** テーブル名 */
    public static final String TABLE = "AR_ZAN";

    /** 会社コード */
    private String kAI_CODE;

    /** 計上部門コード */
    private String zAN_DEP_CODE;

    /** 取引先コード */
    private String zAN_TRI_CODE;

    /** 請求書番号 */
    private String zAN_SEI_NO;

    /** 請求伝票日付 */
    private Date zAN_SEI_DEN_DATE;

    /** 請求伝票番号 */
    private String zAN_SEI_DEN_NO;

    /** 請求行番号 */
    private Long zAN_SEI_GYO_NO;

    /** 科目コード */
    private String zAN_KMK_CODE;

    /** 補助科目コード */
    private String zAN_HKM_CODE;

    /** 内訳科目コード */
    private String zAN_UKM_CODE;

    /** 入金予定日 */
    private Date zAN_AR_DATE;

    /** 入金取込番号 */
    private String zAN_NYU_UTK_NO;

    /** 入金行番号 */
    private Integer zAN_NYU_GYO_NO;

    /** 消込金額(邦貨) */
    private Double zAN_KESI_IN_KIN;

    /** 更新日付 */
    private Date uPD_DATE;

    /** プログラムID */
    private String pRG_ID;

    /** ユーザID */
    private String uSR_ID;

    /**
     * @return 会社コード
     */
    public String getKAI_CODE() {
        return kAI_CODE;
    }

    /**
     * @param kAI_CODE 会社コード
     */
    public void setKAI_CODE(String kAI_CODE) {
        this.kAI_CODE = kAI_CODE;
    }

    /**
     * @return 計上部門コード
     */
    public String getZAN_DEP_CODE() {
        return zAN_DEP_CODE;
    }

    /**
     * @param zAN_DEP_CODE 計上部門コード
     */
    public void setZAN_DEP_CODE(String zAN_DEP_CODE) {
        this.zAN_DEP_CODE = zAN_DEP_CODE;
    }

    /**
     * @return 取引先コード
     */
    public String getZAN_TRI_CODE() {
        return zAN_TRI_CODE;
    }

    /**
     * @param zAN_TRI_CODE 取引先コード
     */
    public void setZAN_TRI_CODE(String zAN_TRI_CODE) {
        this.zAN_TRI_CODE = zAN_TRI_CODE;
    }

    /**
     * @return 請求書番号
     */
    public String getZAN_SEI_NO() {
        return zAN_SEI_NO;
    }

    /**
     * @param zAN_SEI_NO 請求書番号
     */
    public void setZAN_SEI_NO(String zAN_SEI_NO) {
        this.zAN_SEI_NO = zAN_SEI_NO;
    }

    /**
     * @return 請求伝票日付
     */
    public Date getZAN_SEI_DEN_DATE() {
        return zAN_SEI_DEN_DATE;
    }

    /**
     * @param zAN_SEI_DEN_DATE 請求伝票日付
     */
    public void setZAN_SEI_DEN_DATE(Date zAN_SEI_DEN_DATE) {
        this.zAN_SEI_DEN_DATE = zAN_SEI_DEN_DATE;
    }

    /**
     * @return 請求伝票番号
     */
    public String getZAN_SEI_DEN_NO() {
        return zAN_SEI_DEN_NO;
    }

    /**
     * @param zAN_SEI_DEN_NO 請求伝票番号
     */
    public void setZAN_SEI_DEN_NO(String zAN_SEI_DEN_NO) {
        this.zAN_SEI_DEN_NO = zAN_SEI_DEN_NO;
    }

    /**
     * @return 請求行番号
     */
    public Long getZAN_SEI_GYO_NO() {
        // The invoice line number is a Long while the payment line number is an Integer. Both are
        // boxed, so either may be null, and unboxing a null into a primitive throws
        // NullPointerException.
        return zAN_SEI_GYO_NO;
    }

    /**
     * @param zAN_SEI_GYO_NO 請求行番号
     */
    public void setZAN_SEI_GYO_NO(Long zAN_SEI_GYO_NO) {
        this.zAN_SEI_GYO_NO = zAN_SEI_GYO_NO;
    }

    /**
     * @return 科目コード
     */
    public String getZAN_KMK_CODE() {
        return zAN_KMK_CODE;
    }

    /**
     * @param zAN_KMK_CODE 科目コード
     */
    public void setZAN_KMK_CODE(String zAN_KMK_CODE) {
        this.zAN_KMK_CODE = zAN_KMK_CODE;
    }

    /**
     * @return 補助科目コード
     */
    public String getZAN_HKM_CODE() {
        return zAN_HKM_CODE;
    }

    /**
     * @param zAN_HKM_CODE 補助科目コード
     */
    public void setZAN_HKM_CODE(String zAN_HKM_CODE) {
        this.zAN_HKM_CODE = zAN_HKM_CODE;
    }

    /**
     * @return 内訳科目コード
     */
    public String getZAN_UKM_CODE() {
        return zAN_UKM_CODE;
    }

    /**
     * @param zAN_UKM_CODE 内訳科目コード
     */
    public void setZAN_UKM_CODE(String zAN_UKM_CODE) {
        this.zAN_UKM_CODE = zAN_UKM_CODE;
    }

    /**
     * @return 入金予定日
     */
    public Date getZAN_AR_DATE() {
        return zAN_AR_DATE;
    }

    /**
     * @param zAN_AR_DATE 入金予定日
     */
    public void setZAN_AR_DATE(Date zAN_AR_DATE) {
        // The Date is kept as the caller's object, not copied, so later changes to it show through
        // this getter and in toObjectArray.
        this.zAN_AR_DATE = zAN_AR_DATE;
    }

    /**
     * @return 入金取込番号
     */
    public String getZAN_NYU_UTK_NO() {
        return zAN_NYU_UTK_NO;
    }

    /**
     * @param zAN_NYU_UTK_NO 入金取込番号
     */
    public void setZAN_NYU_UTK_NO(String zAN_NYU_UTK_NO) {
        this.zAN_NYU_UTK_NO = zAN_NYU_UTK_NO;
    }

    /**
     * @return 入金行番号
     */
    public Integer getZAN_NYU_GYO_NO() {
        return zAN_NYU_GYO_NO;
    }

    /**
     * @param zAN_NYU_GYO_NO 入金行番号
     */
    public void setZAN_NYU_GYO_NO(Integer zAN_NYU_GYO_NO) {
        this.zAN_NYU_GYO_NO = zAN_NYU_GYO_NO;
    }

    /**
     * @return 消込金額(邦貨)
     */
    public Double getZAN_KESI_IN_KIN() {
        // The cleared amount is a boxed Double, so an unset amount reads as null rather than 0.0,
        // and arithmetic on it needs a null check first.
        return zAN_KESI_IN_KIN;
    }

    /**
     * @param zAN_KESI_IN_KIN 消込金額(邦貨)
     */
    public void setZAN_KESI_IN_KIN(Double zAN_KESI_IN_KIN) {
        this.zAN_KESI_IN_KIN = zAN_KESI_IN_KIN;
    }

    /**
     * @return 更新日付
     */
    public Date getUPD_DATE() {
        return uPD_DATE;
    }

    /**
     * @param uPD_DATE 更新日付
     */
    public void setUPD_DATE(Date uPD_DATE) {
        this.uPD_DATE = uPD_DATE;
    }

    /**
     * @return プログラムID
     */
    public String getPRG_ID() {
        return pRG_ID;
    }

    /**
     * @param pRG_ID プログラムID
     */
    public void setPRG_ID(String pRG_ID) {
        this.pRG_ID = pRG_ID;
    }

    /**
     * @return ユーザID
     */
    public String getUSR_ID() {
        return uSR_ID;
    }

    /**
     * @param uSR_ID ユーザID
     */
    public void setUSR_ID(String uSR_ID) {
        this.uSR_ID = uSR_ID;
    }

    /**
     * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
     */
    public List<Object> toObjectArray() {
        // A new list is created per call, so changes to the returned list never reach this
        // object's fields.
        List<Object> list = new ArrayList<Object>();
        // Positions are fixed by this add order. Index 0 is the company code, 6 the invoice line
        // number, 12 the payment line number, 13 the cleared home-currency amount and 16 the user
        // ID. Inserting or reordering a line shifts every later index.
        list.add(kAI_CODE);
        list.add(zAN_DEP_CODE);
        list.add(zAN_TRI_CODE);
        list.add(zAN_SEI_NO);
        list.add(zAN_SEI_DEN_DATE);
        list.add(zAN_SEI_DEN_NO);
        list.add(zAN_SEI_GYO_NO);
        list.add(zAN_KMK_CODE);
        list.add(zAN_HKM_CODE);
        list.add(zAN_UKM_CODE);
        list.add(zAN_AR_DATE);
        list.add(zAN_NYU_UTK_NO);
        list.add(zAN_NYU_GYO_NO);
        // A null amount goes in as a null element, not as zero, since ArrayList accepts nulls.
        list.add(zAN_KESI_IN_KIN);
        list.add(uPD_DATE);
        list.add(pRG_ID);
        list.add(uSR_ID);
        return list;
    }
}
