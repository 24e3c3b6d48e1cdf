/*
 * Holds one row of the AR_SEI_MST billing category master as plain fields with getters and
 * setters, and exposes part of that row as a positional list through toObjectArray. The list
 * carries only the category code, its two names, the form value and the start and end dates. The
 * company code and the four audit fields stay on the object but never appear in that list. No
 * setter checks its argument, so any field can be null and reach the list as a null element.
 */
package jp.co.zaltefen.trans.account.ar.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 請求区分マスタ
 */
public class AR_SEI_MSTDto implements TInterfaceHasToObjectArray, Serializable {

    /** シリアルバージョンUID */
    private static final long serialVersionUID = 1L;

    /** テーブル名 */
    public static final String TABLE = "AR_SEI_MST";

    /** 会社コード */
    private String kAI_CODE;

    /** 請求区分 */
    private String sEI_KBN;

    /** 請求区分名称 */
    private String sEI_NAME;

    /** 請求区分検索名称 */
    private String sEI_NAME_K;

    /** 請求形態 */
    private String sEI_FORM_DIR;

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
     * @param kAI_CODE 会社コード
     */
    public void setKAI_CODE(String kAI_CODE) {
        this.kAI_CODE = kAI_CODE;
    }

    /**
     * @return 請求区分
     */
    public String getSEI_KBN() {
        return sEI_KBN;
    }

    /**
     * @param sEI_KBN 請求区分
     */
    public void setSEI_KBN(String sEI_KBN) {
        this.sEI_KBN = sEI_KBN;
    }

    /**
     * @return 請求区分名称
     */
    public String getSEI_NAME() {
        return sEI_NAME;
    }

    /**
     * @param sEI_NAME 請求区分名称
     */
    public void setSEI_NAME(String sEI_NAME) {
        this.sEI_NAME = sEI_NAME;
    }

    /**
     * @return 請求区分検索名称
     */
    public String getSEI_NAME_K() {
        return sEI_NAME_K;
    }

    /**
     * @param sEI_NAME_K 請求区分検索名称
     */
    public void setSEI_NAME_K(String sEI_NAME_K) {
        this.sEI_NAME_K = sEI_NAME_K;
    }

    /**
     * @return 請求形態
     */
    public String getSEI_FORM_DIR() {
        return sEI_FORM_DIR;
    }

    /**
     * @param sEI_FORM_DIR 請求形態
     */
    public void setSEI_FORM_DIR(String sEI_FORM_DIR) {
        this.sEI_FORM_DIR = sEI_FORM_DIR;
    }

    /**
     * @return 開始年月日
     */
    public Date getSTR_DATE() {
        return sTR_DATE;
    }

    /**
     * @param sTR_DATE 開始年月日
     */
    public void setSTR_DATE(Date sTR_DATE) {
        // The Date is stored as the same object the caller passed, not a copy, so changing that
        // object later also changes this row's start date and what toObjectArray returns.
        this.sTR_DATE = sTR_DATE;
    }

    /**
     * @return 終了年月日
     */
    public Date getEND_DATE() {
        return eND_DATE;
    }

    /**
     * @param eND_DATE 終了年月日
     */
    public void setEND_DATE(Date eND_DATE) {
        // Nothing here compares the end date with the start date, so an end date earlier than the
        // start is stored as given.
        this.eND_DATE = eND_DATE;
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
     * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
     */
    public List<Object> toObjectArray() {
        // A fresh list is built on each call, so a caller may change the returned list without
        // touching this object's fields.
        List<Object> list = new ArrayList<Object>();
        // Positions follow this add order: index 0 is the category code and index 5 the end date.
        // Moving or inserting a line shifts every later index.
        list.add(sEI_KBN);
        list.add(sEI_NAME);
        list.add(sEI_NAME_K);
        list.add(sEI_FORM_DIR);
        list.add(sTR_DATE);
        list.add(eND_DATE);
        return list;
    }
}
