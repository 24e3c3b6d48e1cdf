/*
 * Holds one error record as a mutable bean with ten private fields, each reached through its own
 * getter and setter. toString dumps the fields in declaration order for logging, and toObjectArray
 * returns them as a positional list in that same order. Unlike the company master, it has no map
 * view and extends only Object.
 */
package jp.co.zaltefen.trans.account.pc.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * エラーデータ
 */
public class PC_ERR_DAT implements TInterfaceHasToObjectArray {

    /** テーブル名 */
    public static final String TABLE = "PC_ERR_DAT";

    /** 会社コード */
    private String kAI_CODE = "";

    /** 伝票部署 */
    private String dEP_CODE = "";

    /** 伝票受付日 */
    private Date uKE_DATE;

    /** 連番 */
    private int sEQ = 0;

    /** 伝票番号 */
    private String dEN_NO;

    /** エラーテキスト */
    private String eRR_TXT;

    /** 入力年月日/時分秒 */
    private Date iNP_DATE;

    /** 更新年月日/時分秒 */
    private Date uPD_DATE;

    /** プログラムID */
    private String pRG_ID;

    /** ユーザID */
    private String uSR_ID;

    /**
     * @return 伝票部署
     */
    public String getDEP_CODE() {
        // Starts as the empty string, as kAI_CODE does; uKE_DATE, dEN_NO, eRR_TXT, iNP_DATE,
        // uPD_DATE, pRG_ID and uSR_ID start as null.
        return this.dEP_CODE;
    }

    /**
     * @param dEPCODE 伝票部署
     */
    public void setDEP_CODE(String dEPCODE) {
        this.dEP_CODE = dEPCODE;
    }

    /**
     * @return 伝票番号
     */
    public String getDEN_NO() {
        return this.dEN_NO;
    }

    /**
     * @param dENNO 伝票番号
     */
    public void setDEN_NO(String dENNO) {
        this.dEN_NO = dENNO;
    }

    /**
     * エラーテキスト
     *
     * @return エラーテキスト行
     */
    public String getERR_TXT() {
        return this.eRR_TXT;
    }

    /**
     * エラーテキスト
     *
     * @param errTxt エラーテキスト
     */
    public void setERR_TXT(String errTxt) {
        this.eRR_TXT = errTxt;
    }

    /**
     * @return 入力年月日/時分秒
     */
    public Date getINP_DATE() {
        return this.iNP_DATE;
    }

    /**
     * @param iNPDate 入力年月日/時分秒
     */
    public void setINP_DATE(Date iNPDate) {
        this.iNP_DATE = iNPDate;
    }

    /**
     * @return 会社コード
     */
    public String getKAI_CODE() {
        return this.kAI_CODE;
    }

    /**
     * @param kaI_CODE 会社コード
     */
    public void setKAI_CODE(String kaI_CODE) {
        this.kAI_CODE = kaI_CODE;
    }

    /**
     * @return プログラムID
     */
    public String getPRG_ID() {
        return this.pRG_ID;
    }

    /**
     * @param pRGId プログラムID
     */
    public void setPRG_ID(String pRGId) {
        this.pRG_ID = pRGId;
    }

    /**
     * @return 連番
     */
    public int getSEQ() {
        // Defaults to 0 until setSEQ runs; the value is stored unchecked, so zero or negative
        // numbers are kept as given.
        return this.sEQ;
    }

    /**
     * @param sEQ 連番
     */
    public void setSEQ(int sEQ) {
        this.sEQ = sEQ;
    }

    /**
     * @return 伝票受付日
     */
    public Date getUKE_DATE() {
        return this.uKE_DATE;
    }

    /**
     * @param uKEDate 伝票受付日
     */
    public void setUKE_DATE(Date uKEDate) {
        this.uKE_DATE = uKEDate;
    }

    /**
     * @return 更新年月日/時分秒
     */
    public Date getUPD_DATE() {
        return this.uPD_DATE;
    }

    /**
     * @param uPDDate 更新年月日/時分秒
     */
    public void setUPD_DATE(Date uPDDate) {
        this.uPD_DATE = uPDDate;
    }

    /**
     * @return ユーザID
     */
    public String getUSR_ID() {
        return this.uSR_ID;
    }

    /**
     * @param uSRId ユーザID
     */
    public void setUSR_ID(String uSRId) {
        this.uSR_ID = uSRId;
    }

    /*
     * (非 Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Uses the same [/name=value...] layout as the other entities, with fields in declaration
        // order; a null eRR_TXT or date prints as "null".
        StringBuffer buff = new StringBuffer("[");
        buff.append("/kAI_CODE=").append(this.kAI_CODE);
        buff.append("/dEP_CODE=").append(this.dEP_CODE);
        buff.append("/uKE_DATE=").append(this.uKE_DATE);
        buff.append("/sEQ=").append(this.sEQ);
        buff.append("/dEN_NO=").append(this.dEN_NO);
        buff.append("/eRR_TXT=").append(this.eRR_TXT);
        buff.append("/iNP_DATE=").append(this.iNP_DATE);
        buff.append("/uPD_DATE=").append(this.uPD_DATE);
        buff.append("/pRG_ID=").append(this.pRG_ID);
        buff.append("/uSR_ID=").append(this.uSR_ID);
        buff.append("]");
        return buff.toString();
    }

    /*
     * (非 Javadoc)
     *
     * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
     */
    public List<Object> toObjectArray() {

        // Returns ten values at indexes 0 to 9 in declaration order: kAI_CODE, dEP_CODE, uKE_DATE,
        // sEQ (autoboxed to Integer at index 3), dEN_NO, eRR_TXT, iNP_DATE, uPD_DATE, pRG_ID,
        // uSR_ID. Readers depend on these indexes, so a field added anywhere but the end shifts
        // every later position.
        List<Object> list = new ArrayList<Object>();

        list.add(this.kAI_CODE);
        list.add(this.dEP_CODE);
        list.add(this.uKE_DATE);
        list.add(this.sEQ);
        list.add(this.dEN_NO);
        list.add(this.eRR_TXT);
        list.add(this.iNP_DATE);
        list.add(this.uPD_DATE);
        list.add(this.pRG_ID);
        list.add(this.uSR_ID);

        return list;
    }
}
