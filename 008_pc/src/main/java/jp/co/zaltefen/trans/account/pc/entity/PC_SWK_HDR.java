package jp.co.zaltefen.trans.account.pc.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 連結仕訳ヘッダ
 */
public class PC_SWK_HDR implements Serializable {

    /** serialVersionUID */
    private static final long serialVersionUID = 1L;

    /** テーブル名称 */
    public static final String TABLE = "PC_SWK_HDR";

    /** 会社コード */
    private String kAI_CODE = "";

    /** 伝票日付 */
    private Date sWK_DEN_DATE;

    /** 伝票番号 */
    private String sWK_DEN_NO;

    /** 摘要コード */
    private String sWK_TEK_CODE;

    /** 更新区分 */
    private int sWK_UPD_KBN;

    /** 決算区分 */
    private int sWK_KSN_KBN;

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
     * @return 摘要コード
     */
    public String getSWK_TEK_CODE() {
        return sWK_TEK_CODE;
    }

    /**
     * @param value 摘要コード
     */
    public void setSWK_TEK_CODE(String value) {
        this.sWK_TEK_CODE = value;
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
