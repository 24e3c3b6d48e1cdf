/*
 * Carries one detail line of a transfer: company, program, user and reception identifiers, the
 * trading partner code and name, the account code, bank, branch, account type, number and name,
 * and the transfer amount. Every value is held as a String, the amount included, so no parsing,
 * rounding or formatting happens here. toString and toObjectArray expose the thirteen fields in
 * one shared order for display and for list-based consumers.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 明細　ﾃﾞｰﾀﾓﾃﾞﾙｸﾗｽ
 * @see TransferBase
 */
public class T_CAP0150 extends TransferBase {

    /** テーブル */
    public static final String TABLE = "T_CAP0150";

    /** 会社コード */
    private String kAI_CODE;

    /** プログラムＩＤ */
    private String pRG_ID;

    /** ﾕｰｻﾞID */
    private String uSR_ID;

    /** 受付Ｎｏ． */
    private String uTK_NO;

    /** 取引先コード */
    private String tRICODE;

    /** 取引先名 */
    private String tRINAME;

    /** 口座コード */
    private String kOZACODE;

    /** 銀行コード */
    private String bNKCODE;

    /** 支店コード */
    private String sTNCODE;

    /** 種別 */
    private String yKNSHU;

    /** 口座No */
    private String kOZANO;

    /** 口座名 */
    private String kOZANAME;

    /** 振込金額 */
    private String fURIKIN;

    /**
     * @return 会社コード
     */
    public String getKAI_CODE() {
        // Returns whatever was last set, or null if the setter was never called.
        return kAI_CODE;
    }

    /**
     * @param kAI_CODE 会社コード
     */
    public void setKAI_CODE(String kAI_CODE) {
        // Plain assignment with no trimming or validation, so an empty string or a null passes
        // unchanged into toString and toObjectArray.
        this.kAI_CODE = kAI_CODE;
    }

    /**
     * @return プログラムＩＤ
     */
    public String getPRG_ID() {
        return pRG_ID;
    }

    /**
     * @param pRG_ID プログラムＩＤ
     */
    public void setPRG_ID(String pRG_ID) {
        this.pRG_ID = pRG_ID;
    }

    /**
     * @return ﾕｰｻﾞID
     */
    public String getUSR_ID() {
        return uSR_ID;
    }

    /**
     * @param uSR_ID ﾕｰｻﾞID
     */
    public void setUSR_ID(String uSR_ID) {
        this.uSR_ID = uSR_ID;
    }

    /**
     * @return 受付Ｎｏ．
     */
    public String getUTK_NO() {
        return uTK_NO;
    }

    /**
     * @param uTK_NO 受付Ｎｏ．
     */
    public void setUTK_NO(String uTK_NO) {
        this.uTK_NO = uTK_NO;
    }

    /**
     * @return 取引先コード
     */
    public String getTRICODE() {
        return tRICODE;
    }

    /**
     * @param tRICODE 取引先コード
     */
    public void setTRICODE(String tRICODE) {
        // Any string is accepted, and the partner name is not checked against it; the two are set
        // independently.
        this.tRICODE = tRICODE;
    }

    /**
     * @return 取引先名
     */
    public String getTRINAME() {
        return tRINAME;
    }

    /**
     * @param tRINAME 取引先名
     */
    public void setTRINAME(String tRINAME) {
        this.tRINAME = tRINAME;
    }

    /**
     * @return 口座コード
     */
    public String getKOZACODE() {
        return kOZACODE;
    }

    /**
     * @param kOZACODE 口座コード
     */
    public void setKOZACODE(String kOZACODE) {
        this.kOZACODE = kOZACODE;
    }

    /**
     * @return 銀行コード
     */
    public String getBNKCODE() {
        return bNKCODE;
    }

    /**
     * @param bNKCODE 銀行コード
     */
    public void setBNKCODE(String bNKCODE) {
        this.bNKCODE = bNKCODE;
    }

    /**
     * @return 支店コード
     */
    public String getSTNCODE() {
        return sTNCODE;
    }

    /**
     * @param sTNCODE 支店コード
     */
    public void setSTNCODE(String sTNCODE) {
        // No check that the branch belongs to the bank code; each field is stored on its own.
        this.sTNCODE = sTNCODE;
    }

    /**
     * @return 種別
     */
    public String getYKNSHU() {
        return yKNSHU;
    }

    /**
     * @param yKNSHU 種別
     */
    public void setYKNSHU(String yKNSHU) {
        this.yKNSHU = yKNSHU;
    }

    /**
     * @return 口座No
     */
    public String getKOZANO() {
        return kOZANO;
    }

    /**
     * @param kOZANO 口座No
     */
    public void setKOZANO(String kOZANO) {
        this.kOZANO = kOZANO;
    }

    /**
     * @return 口座名
     */
    public String getKOZANAME() {
        return kOZANAME;
    }

    /**
     * @param kOZANAME 口座名
     */
    public void setKOZANAME(String kOZANAME) {
        this.kOZANAME = kOZANAME;
    }

    /**
     * @return 振込金額
     */
    public String getFURIKIN() {
        // The amount comes back exactly as text; a caller that needs arithmetic must parse it and
        // handle null or non-numeric input itself.
        return fURIKIN;
    }

    /**
     * @param fURIKIN 振込金額
     */
    public void setFURIKIN(String fURIKIN) {
        // Stores the amount text as given, so values such as an empty string or one with
        // separators reach the outputs untouched.
        this.fURIKIN = fURIKIN;
    }

    /**
     * 値の確認処理。<br>
     */
    public String toString() {

        // Every field, the first included, is preceded by a slash, so the result starts with a
        // slash. For example, with only kAI_CODE set to 01, the result is /01 followed by twelve
        // /null segments, thirteen slashes in all.
        StringBuffer buff = new StringBuffer();

        // 会社コード
        buff.append("/").append(kAI_CODE);
        buff.append("/").append(pRG_ID);
        buff.append("/").append(uSR_ID);
        buff.append("/").append(uTK_NO);
        buff.append("/").append(tRICODE);
        buff.append("/").append(tRINAME);
        buff.append("/").append(kOZACODE);
        buff.append("/").append(bNKCODE);
        buff.append("/").append(sTNCODE);
        buff.append("/").append(yKNSHU);
        buff.append("/").append(kOZANO);
        buff.append("/").append(kOZANAME);
        buff.append("/").append(fURIKIN);

        return buff.toString();
    }

    /**
     * 値の確認処理。<br>複数行対応出来る物。<br>
     *
     * @return 値の表現形
     */
    public List<Object> toObjectArray() {

        // Builds a new list on each call, with thirteen entries in toString order, from index 0
        // (the company code) to index 12 (the amount). Nulls are kept as entries rather than
        // skipped, so the positions never shift.
        List<Object> list = new ArrayList<Object>();

        list.add(kAI_CODE);
        list.add(pRG_ID);
        list.add(uSR_ID);
        list.add(uTK_NO);
        list.add(tRICODE);
        list.add(tRINAME);
        list.add(kOZACODE);
        list.add(bNKCODE);
        list.add(sTNCODE);
        list.add(yKNSHU);
        list.add(kOZANO);
        list.add(kOZANAME);
        list.add(fURIKIN);

        return list;
    }
}
