package jp.co.zaltefen.trans.account.pc.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 連結取引先変換マスタ
 */
public class PC_THN_MST implements Serializable, TInterfaceHasToObjectArray {

    /** serialVersionUID */
    private static final long serialVersionUID = 1L;

    /** テーブル名称 */
    public static final String TABLE = "PC_THN_MST";

    /** 会社コード */
    private String kAI_CODE = "";

    /** 連結取引先コード */
    private String tRI_CODE;

    /** 変換元会社コード */
    private String tHN_KAI_CODE;

    /** 変換元取引先コード */
    private String tHN_TRI_CODE;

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
     * @return 連結取引先コード
     */
    public String getTRI_CODE() {
        return tRI_CODE;
    }

    /**
     * @param value 連結取引先コード
     */
    public void setTRI_CODE(String value) {
        this.tRI_CODE = value;
    }

    /**
     * @return 変換元会社コード
     */
    public String getTHN_KAI_CODE() {
        return tHN_KAI_CODE;
    }

    /**
     * @param value 変換元会社コード
     */
    public void setTHN_KAI_CODE(String value) {
        this.tHN_KAI_CODE = value;
    }

    /**
     * @return 変換元取引先コード
     */
    public String getTHN_TRI_CODE() {
        return tHN_TRI_CODE;
    }

    /**
     * @param value 変換元取引先コード
     */
    public void setTHN_TRI_CODE(String value) {
        this.tHN_TRI_CODE = value;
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
     * 一覧の列の順 (KAI_CODE, TRI_CODE, THN_KAI_CODE, THN_TRI_CODE, STR_DATE, END_DATE, INP_DATE, UPD_DATE, PRG_ID, USR_ID) に値を返します。
     * 
     * @see TInterfaceHasToObjectArray#toObjectArray()
     */
    public List<Object> toObjectArray() {
        List<Object> list = new ArrayList<Object>();
        list.add(kAI_CODE);
        list.add(tRI_CODE);
        list.add(tHN_KAI_CODE);
        list.add(tHN_TRI_CODE);
        list.add(sTR_DATE);
        list.add(eND_DATE);
        list.add(iNP_DATE);
        list.add(uPD_DATE);
        list.add(pRG_ID);
        list.add(uSR_ID);
        return list;
    }
}
