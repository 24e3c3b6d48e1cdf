package jp.co.zaltefen.trans.account.pc.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 連結仕訳明細
 */
public class PC_SWK_DTL implements Serializable {

    /** serialVersionUID */
    private static final long serialVersionUID = 1L;

    /** テーブル名称 */
    public static final String TABLE = "PC_SWK_DTL";

    /** 会社コード */
    private String kAI_CODE = "";

    /** 伝票日付 */
    private Date sWK_DEN_DATE;

    /** 伝票番号 */
    private String sWK_DEN_NO;

    /** 行番号 */
    private int sWK_GYO_NO;

    /** 年度 */
    private int sWK_NENDO;

    /** 月度 */
    private int sWK_TUKIDO;

    /** 更新区分 */
    private int sWK_UPD_KBN;

    /** 決算区分 */
    private int sWK_KSN_KBN;

    /** 部門コード */
    private String sWK_DEP_CODE;

    /** 科目コード */
    private String sWK_KMK_CODE;

    /** 補助科目コード */
    private String sWK_HKM_CODE;

    /** 内訳科目コード */
    private String sWK_UKM_CODE;

    /** 取引先コード */
    private String sWK_TRI_CODE;

    /** 通貨コード */
    private String sWK_CUR_CODE;

    /** 貸借区分 */
    private int sWK_DC_KBN;

    /** 金額 */
    private BigDecimal sWK_KIN;

    /** 行摘要コード */
    private String sWK_GYO_TEK_CODE;

    /** 管理コード1 */
    private String sWK_KNR_CODE_1;

    /** 管理コード2 */
    private String sWK_KNR_CODE_2;

    /** 管理コード3 */
    private String sWK_KNR_CODE_3;

    /** 登録日付 */
    private Date iNP_DATE;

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
     * @param value 会社コード
     */
    public void setKAI_CODE(String value) {
        this.kAI_CODE = value;
    }

    /**
     * @return 伝票日付
     */
    public Date getSWK_DEN_DATE() {
        return sWK_DEN_DATE;
    }

    /**
     * @param value 伝票日付
     */
    public void setSWK_DEN_DATE(Date value) {
        this.sWK_DEN_DATE = value;
    }

    /**
     * @return 伝票番号
     */
    public String getSWK_DEN_NO() {
        return sWK_DEN_NO;
    }

    /**
     * @param value 伝票番号
     */
    public void setSWK_DEN_NO(String value) {
        this.sWK_DEN_NO = value;
    }

    /**
     * @return 行番号
     */
    public int getSWK_GYO_NO() {
        return sWK_GYO_NO;
    }

    /**
     * @param value 行番号
     */
    public void setSWK_GYO_NO(int value) {
        this.sWK_GYO_NO = value;
    }

    /**
     * @return 年度
     */
    public int getSWK_NENDO() {
        return sWK_NENDO;
    }

    /**
     * @param value 年度
     */
    public void setSWK_NENDO(int value) {
        this.sWK_NENDO = value;
    }

    /**
     * @return 月度
     */
    public int getSWK_TUKIDO() {
        return sWK_TUKIDO;
    }

    /**
     * @param value 月度
     */
    public void setSWK_TUKIDO(int value) {
        this.sWK_TUKIDO = value;
    }

    /**
     * @return 更新区分
     */
    public int getSWK_UPD_KBN() {
        return sWK_UPD_KBN;
    }

    /**
     * @param value 更新区分
     */
    public void setSWK_UPD_KBN(int value) {
        this.sWK_UPD_KBN = value;
    }

    /**
     * @return 決算区分
     */
    public int getSWK_KSN_KBN() {
        return sWK_KSN_KBN;
    }

    /**
     * @param value 決算区分
     */
    public void setSWK_KSN_KBN(int value) {
        this.sWK_KSN_KBN = value;
    }

    /**
     * @return 部門コード
     */
    public String getSWK_DEP_CODE() {
        return sWK_DEP_CODE;
    }

    /**
     * @param value 部門コード
     */
    public void setSWK_DEP_CODE(String value) {
        this.sWK_DEP_CODE = value;
    }

    /**
     * @return 科目コード
     */
    public String getSWK_KMK_CODE() {
        return sWK_KMK_CODE;
    }

    /**
     * @param value 科目コード
     */
    public void setSWK_KMK_CODE(String value) {
        this.sWK_KMK_CODE = value;
    }

    /**
     * @return 補助科目コード
     */
    public String getSWK_HKM_CODE() {
        return sWK_HKM_CODE;
    }

    /**
     * @param value 補助科目コード
     */
    public void setSWK_HKM_CODE(String value) {
        this.sWK_HKM_CODE = value;
    }

    /**
     * @return 内訳科目コード
     */
    public String getSWK_UKM_CODE() {
        return sWK_UKM_CODE;
    }

    /**
     * @param value 内訳科目コード
     */
    public void setSWK_UKM_CODE(String value) {
        this.sWK_UKM_CODE = value;
    }

    /**
     * @return 取引先コード
     */
    public String getSWK_TRI_CODE() {
        return sWK_TRI_CODE;
    }

    /**
     * @param value 取引先コード
     */
    public void setSWK_TRI_CODE(String value) {
        this.sWK_TRI_CODE = value;
    }

    /**
     * @return 通貨コード
     */
    public String getSWK_CUR_CODE() {
        return sWK_CUR_CODE;
    }

    /**
     * @param value 通貨コード
     */
    public void setSWK_CUR_CODE(String value) {
        this.sWK_CUR_CODE = value;
    }

    /**
     * @return 貸借区分
     */
    public int getSWK_DC_KBN() {
        return sWK_DC_KBN;
    }

    /**
     * @param value 貸借区分
     */
    public void setSWK_DC_KBN(int value) {
        this.sWK_DC_KBN = value;
    }

    /**
     * @return 金額
     */
    public BigDecimal getSWK_KIN() {
        return sWK_KIN;
    }

    /**
     * @param value 金額
     */
    public void setSWK_KIN(BigDecimal value) {
        this.sWK_KIN = value;
    }

    /**
     * @return 行摘要コード
     */
    public String getSWK_GYO_TEK_CODE() {
        return sWK_GYO_TEK_CODE;
    }

    /**
     * @param value 行摘要コード
     */
    public void setSWK_GYO_TEK_CODE(String value) {
        this.sWK_GYO_TEK_CODE = value;
    }

    /**
     * @return 管理コード1
     */
    public String getSWK_KNR_CODE_1() {
        return sWK_KNR_CODE_1;
    }

    /**
     * @param value 管理コード1
     */
    public void setSWK_KNR_CODE_1(String value) {
        this.sWK_KNR_CODE_1 = value;
    }

    /**
     * @return 管理コード2
     */
    public String getSWK_KNR_CODE_2() {
        return sWK_KNR_CODE_2;
    }

    /**
     * @param value 管理コード2
     */
    public void setSWK_KNR_CODE_2(String value) {
        this.sWK_KNR_CODE_2 = value;
    }

    /**
     * @return 管理コード3
     */
    public String getSWK_KNR_CODE_3() {
        return sWK_KNR_CODE_3;
    }

    /**
     * @param value 管理コード3
     */
    public void setSWK_KNR_CODE_3(String value) {
        this.sWK_KNR_CODE_3 = value;
    }

    /**
     * @return 登録日付
     */
    public Date getINP_DATE() {
        return iNP_DATE;
    }

    /**
     * @param value 登録日付
     */
    public void setINP_DATE(Date value) {
        this.iNP_DATE = value;
    }

    /**
     * @return 更新日付
     */
    public Date getUPD_DATE() {
        return uPD_DATE;
    }

    /**
     * @param value 更新日付
     */
    public void setUPD_DATE(Date value) {
        this.uPD_DATE = value;
    }

    /**
     * @return プログラムID
     */
    public String getPRG_ID() {
        return pRG_ID;
    }

    /**
     * @param value プログラムID
     */
    public void setPRG_ID(String value) {
        this.pRG_ID = value;
    }

    /**
     * @return ユーザID
     */
    public String getUSR_ID() {
        return uSR_ID;
    }

    /**
     * @param value ユーザID
     */
    public void setUSR_ID(String value) {
        this.uSR_ID = value;
    }
}
