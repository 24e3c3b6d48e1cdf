package jp.co.zaltefen.trans.account.pc.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 連結調整仕訳区分マスタ (摘要)
 */
public class PC_TEK_MST implements Serializable, TInterfaceHasToObjectArray {

    /** serialVersionUID */
    private static final long serialVersionUID = 1L;

    /** テーブル名称 */
    public static final String TABLE = "PC_TEK_MST";

    /** 会社コード */
    private String kAI_CODE = "";

    /** 摘要コード */
    private String tEK_CODE;

    /** 摘要名称 */
    private String tEK_NAME;

    /** 摘要区分 */
    private String tEK_KBN;

    /** 開始年月日 */
    private Date sTR_DATE;

    /** 終了年月日 */
    private Date eND_DATE;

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
     * @return 摘要コード
     */
    public String getTEK_CODE() {
        return tEK_CODE;
    }

    /**
     * @param value 摘要コード
     */
    public void setTEK_CODE(String value) {
        this.tEK_CODE = value;
    }

    /**
     * @return 摘要名称
     */
    public String getTEK_NAME() {
        return tEK_NAME;
    }

    /**
     * @param value 摘要名称
     */
    public void setTEK_NAME(String value) {
        this.tEK_NAME = value;
    }

    /**
     * @return 摘要区分
     */
    public String getTEK_KBN() {
        return tEK_KBN;
    }

    /**
     * @param value 摘要区分
     */
    public void setTEK_KBN(String value) {
        this.tEK_KBN = value;
    }

    /**
     * @return 開始年月日
     */
    public Date getSTR_DATE() {
        return sTR_DATE;
    }

    /**
     * @param value 開始年月日
     */
    public void setSTR_DATE(Date value) {
        this.sTR_DATE = value;
    }

    /**
     * @return 終了年月日
     */
    public Date getEND_DATE() {
        return eND_DATE;
    }

    /**
     * @param value 終了年月日
     */
    public void setEND_DATE(Date value) {
        this.eND_DATE = value;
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

    /**
     * 一覧の列の順 (KAI_CODE, TEK_CODE, TEK_NAME, TEK_KBN, STR_DATE, END_DATE) に値を返します。
     * 
     * @see TInterfaceHasToObjectArray#toObjectArray()
     */
    public List<Object> toObjectArray() {
        List<Object> list = new ArrayList<Object>();
        list.add(kAI_CODE);
        list.add(tEK_CODE);
        list.add(tEK_NAME);
        list.add(tEK_KBN);
        list.add(sTR_DATE);
        list.add(eND_DATE);
        return list;
    }
}
