package jp.co.zaltefen.trans.account.ar.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 売掛消込データ
 */
public class AR_KES_DATDto implements Serializable {

    /** シリアルバージョンUID */
    private static final long serialVersionUID = 1L;

    /** テーブル名 */
    public static final String TABLE = "AR_KES_DAT";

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

    /** データ区分 */
    private String zAN_DATA_KBN;

    /** 消込伝票日付 */
    private Date zAN_KESI_DEN_DATE;

    /** 消込伝票番号 */
    private String zAN_KESI_DEN_NO;

    /** 消込行番号 */
    private Integer zAN_KESI_GYO_NO;

    /** 科目コード */
    private String zAN_KMK_CODE;

    /** 補助科目コード */
    private String zAN_HKM_CODE;

    /** 内訳科目コード */
    private String zAN_UKM_CODE;

    /** 入金予定日 */
    private Date zAN_AR_DATE;

    /** 請求金額 */
    private Double zAN_SEI_KIN;

    /** 消込金額 */
    private Double zAN_KESI_KIN;

    /** 取引先名称 */
    private String zAN_TRI_NAME;

    /** 登録日付 */
    private Date iNP_DATE;

    /** 更新日付 */
    private Date uPD_DATE;

    /** プログラムID */
    private String pRG_ID;

    /** ユーザID */
    private String uSR_ID;

    /** 相殺フラグ */
    private Long zAN_SOUSAI_FLG;

    /** 相殺日付 */
    private Date zAN_SOUSAI_DATE;

    /** 支払区分 */
    private Integer zAN_SIHA_KBN;

    /** 受付番号 */
    private String zAN_UTK_NO;

    /** 銀行口座コード */
    private String zAN_CBK_CODE;

    /** 通貨コード */
    private String zAN_CUR_CODE;

    /** 通貨レート */
    private double zAN_CUR_RATE;

    /** 請求金額(邦貨) */
    private double zAN_SEI_IN_KIN;

    /** 消込金額(邦貨) */
    private Double zAN_KESI_IN_KIN;

    /** 入金取込番号 */
    private String zAN_NYU_UTK_NO;

    /** 入金行番号 */
    private Integer zAN_NYU_GYO_NO;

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
        return zAN_SEI_GYO_NO;
    }

    /**
     * @param zAN_SEI_GYO_NO 請求行番号
     */
    public void setZAN_SEI_GYO_NO(Long zAN_SEI_GYO_NO) {
        this.zAN_SEI_GYO_NO = zAN_SEI_GYO_NO;
    }

    /**
     * @return データ区分
     */
    public String getZAN_DATA_KBN() {
        return zAN_DATA_KBN;
    }

    /**
     * @param zAN_DATA_KBN データ区分
     */
    public void setZAN_DATA_KBN(String zAN_DATA_KBN) {
        this.zAN_DATA_KBN = zAN_DATA_KBN;
    }

    /**
     * @return 消込伝票日付
     */
    public Date getZAN_KESI_DEN_DATE() {
        return zAN_KESI_DEN_DATE;
    }

    /**
     * @param zAN_KESI_DEN_DATE 消込伝票日付
     */
    public void setZAN_KESI_DEN_DATE(Date zAN_KESI_DEN_DATE) {
        this.zAN_KESI_DEN_DATE = zAN_KESI_DEN_DATE;
    }

    /**
     * @return 消込伝票番号
     */
    public String getZAN_KESI_DEN_NO() {
        return zAN_KESI_DEN_NO;
    }

    /**
     * @param zAN_KESI_DEN_NO 消込伝票番号
     */
    public void setZAN_KESI_DEN_NO(String zAN_KESI_DEN_NO) {
        this.zAN_KESI_DEN_NO = zAN_KESI_DEN_NO;
    }

    /**
     * @return 消込行番号
     */
    public Integer getZAN_KESI_GYO_NO() {
        return zAN_KESI_GYO_NO;
    }

    /**
     * @param zAN_KESI_GYO_NO 消込行番号
     */
    public void setZAN_KESI_GYO_NO(Integer zAN_KESI_GYO_NO) {
        this.zAN_KESI_GYO_NO = zAN_KESI_GYO_NO;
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
        this.zAN_AR_DATE = zAN_AR_DATE;
    }

    /**
     * @return 請求金額
     */
    public Double getZAN_SEI_KIN() {
        return zAN_SEI_KIN;
    }

    /**
     * @param zAN_SEI_KIN 請求金額
     */
    public void setZAN_SEI_KIN(Double zAN_SEI_KIN) {
        this.zAN_SEI_KIN = zAN_SEI_KIN;
    }

    /**
     * @return 消込金額
     */
    public Double getZAN_KESI_KIN() {
        return zAN_KESI_KIN;
    }

    /**
     * @param zAN_KESI_KIN 消込金額
     */
    public void setZAN_KESI_KIN(Double zAN_KESI_KIN) {
        this.zAN_KESI_KIN = zAN_KESI_KIN;
    }

    /**
     * @return 取引先名称
     */
    public String getZAN_TRI_NAME() {
        return zAN_TRI_NAME;
    }

    /**
     * @param zAN_TRI_NAME 取引先名称
     */
    public void setZAN_TRI_NAME(String zAN_TRI_NAME) {
        this.zAN_TRI_NAME = zAN_TRI_NAME;
    }

    /**
     * @return 登録日付
     */
    public Date getINP_DATE() {
        return iNP_DATE;
    }

    /**
     * @param iNP_DATE 登録日付
     */
    public void setINP_DATE(Date iNP_DATE) {
        this.iNP_DATE = iNP_DATE;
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
     * @return 相殺フラグ
     */
    public Long getZAN_SOUSAI_FLG() {
        return zAN_SOUSAI_FLG;
    }

    /**
     * @param zAN_SOUSAI_FLG 相殺フラグ
     */
    public void setZAN_SOUSAI_FLG(Long zAN_SOUSAI_FLG) {
        this.zAN_SOUSAI_FLG = zAN_SOUSAI_FLG;
    }

    /**
     * @return 相殺日付
     */
    public Date getZAN_SOUSAI_DATE() {
        return zAN_SOUSAI_DATE;
    }

    /**
     * @param zAN_SOUSAI_DATE 相殺日付
     */
    public void setZAN_SOUSAI_DATE(Date zAN_SOUSAI_DATE) {
        this.zAN_SOUSAI_DATE = zAN_SOUSAI_DATE;
    }

    /**
     * @return 支払区分
     */
    public Integer getZAN_SIHA_KBN() {
        return zAN_SIHA_KBN;
    }

    /**
     * @param zAN_SIHA_KBN 支払区分
     */
    public void setZAN_SIHA_KBN(Integer zAN_SIHA_KBN) {
        this.zAN_SIHA_KBN = zAN_SIHA_KBN;
    }

    /**
     * @return 受付番号
     */
    public String getZAN_UTK_NO() {
        return zAN_UTK_NO;
    }

    /**
     * @param zAN_UTK_NO 受付番号
     */
    public void setZAN_UTK_NO(String zAN_UTK_NO) {
        this.zAN_UTK_NO = zAN_UTK_NO;
    }

    /**
     * @return 銀行口座コード
     */
    public String getZAN_CBK_CODE() {
        return zAN_CBK_CODE;
    }

    /**
     * @param zAN_CBK_CODE 銀行口座コード
     */
    public void setZAN_CBK_CODE(String zAN_CBK_CODE) {
        this.zAN_CBK_CODE = zAN_CBK_CODE;
    }

    /**
     * @return 通貨コード
     */
    public String getZAN_CUR_CODE() {
        return zAN_CUR_CODE;
    }

    /**
     * @param zAN_CUR_CODE 通貨コード
     */
    public void setZAN_CUR_CODE(String zAN_CUR_CODE) {
        this.zAN_CUR_CODE = zAN_CUR_CODE;
    }

    /**
     * @return 通貨レート
     */
    public double getZAN_CUR_RATE() {
        return zAN_CUR_RATE;
    }

    /**
     * @param zAN_CUR_RATE 通貨レート
     */
    public void setZAN_CUR_RATE(double zAN_CUR_RATE) {
        this.zAN_CUR_RATE = zAN_CUR_RATE;
    }

    /**
     * @return 請求金額(邦貨)
     */
    public double getZAN_SEI_IN_KIN() {
        return zAN_SEI_IN_KIN;
    }

    /**
     * @param zAN_SEI_IN_KIN 請求金額(邦貨)
     */
    public void setZAN_SEI_IN_KIN(double zAN_SEI_IN_KIN) {
        this.zAN_SEI_IN_KIN = zAN_SEI_IN_KIN;
    }

    /**
     * @return 消込金額(邦貨)
     */
    public Double getZAN_KESI_IN_KIN() {
        return zAN_KESI_IN_KIN;
    }

    /**
     * @param zAN_KESI_IN_KIN 消込金額(邦貨)
     */
    public void setZAN_KESI_IN_KIN(Double zAN_KESI_IN_KIN) {
        this.zAN_KESI_IN_KIN = zAN_KESI_IN_KIN;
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
}
