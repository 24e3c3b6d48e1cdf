/*
 * Holds one T_AR0070 row made of a company code, program ID, user ID, row number and error
 * content, filled through setters and read back either as a debug string or as a positional
 * five-element list.
 */
package jp.co.zaltefen.trans.account.ar.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

public class T_AR0070Dto implements TInterfaceHasToObjectArray {

    public static final String TABLE = "T_AR0070";

    /** 会社コード */
    private String kAI_CODE;

    /** プログラムＩＤ */
    private String pRG_ID;

    /** ユーザＩＤ */
    private String uSR_ID;

    /** 行番号 */
    private Long rOWNO;

    /** エラー内容 */
    private String eRR_CONTENT;

    /**
     * 会社コードを取得します。
     * @return 会社コード
     */
    public String getKAI_CODE() {
        // Returns null until setKAI_CODE is called, since no field in this class has a default
        // value.
        return kAI_CODE;
    }

    /**
     * 会社コードを設定します。
     * @param kAI_CODE 会社コード
     */
    public void setKAI_CODE(String kAI_CODE) {
        this.kAI_CODE = kAI_CODE;
    }

    /**
     * プログラムＩＤを取得します。
     * @return プログラムＩＤ
     */
    public String getPRG_ID() {
        return pRG_ID;
    }

    /**
     * プログラムＩＤを設定します。
     * @param pRG_ID プログラムＩＤ
     */
    public void setPRG_ID(String pRG_ID) {
        this.pRG_ID = pRG_ID;
    }

    /**
     * ユーザＩＤを取得します。
     * @return ユーザＩＤ
     */
    public String getUSR_ID() {
        return uSR_ID;
    }

    /**
     * ユーザＩＤを設定します。
     * @param uSR_ID ユーザＩＤ
     */
    public void setUSR_ID(String uSR_ID) {
        this.uSR_ID = uSR_ID;
    }

    /**
     * 行番号を取得します。
     * @return 行番号
     */
    public Long getROWNO() {
        // ROWNO is a boxed Long, so it can be null, and a caller that unboxes it to long while it
        // is unset gets a NullPointerException.
        return rOWNO;
    }

    /**
     * 行番号を設定します。
     * @param rOWNO 行番号
     */
    public void setROWNO(Long rOWNO) {
        this.rOWNO = rOWNO;
    }

    /**
     * エラー内容を取得します。
     * @return エラー内容
     */
    public String getERR_CONTENT() {
        return eRR_CONTENT;
    }

    /**
     * エラー内容を設定します。
     * @param eRR_CONTENT エラー内容
     */
    public void setERR_CONTENT(String eRR_CONTENT) {
        this.eRR_CONTENT = eRR_CONTENT;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {

        // Unset fields print as null, so a new object gives
        // [/kAI_CODE=null/pRG_ID=null/uSR_ID=null/rOWNO=null/eRR_CONTENT=null].
        StringBuffer buff = new StringBuffer("[");
        buff.append("/kAI_CODE=").append(this.kAI_CODE);
        buff.append("/pRG_ID=").append(this.pRG_ID);
        buff.append("/uSR_ID=").append(this.uSR_ID);
        buff.append("/rOWNO=").append(this.rOWNO);
        buff.append("/eRR_CONTENT=").append(this.eRR_CONTENT);
        buff.append("]");

        return buff.toString();
    }

    /**
     * インスタンスの値を出力する
     *
     * @return インスタンスの値
     */
    @Override
    public List<Object> toObjectArray() {
        // Builds a new list on each call with fixed positions: 0 company code, 1 program ID, 2
        // user ID, 3 row number, 4 error content; unset fields go in as null entries, so the list
        // always has five elements.
        List<Object> list = new ArrayList<Object>();

        list.add(kAI_CODE);
        list.add(pRG_ID);
        list.add(uSR_ID);
        list.add(rOWNO);
        list.add(eRR_CONTENT);

        return list;
    }
}
