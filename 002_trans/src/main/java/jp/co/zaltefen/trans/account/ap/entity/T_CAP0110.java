package jp.co.zaltefen.trans.account.ap.entity;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * CAP0110 支援金振替 ﾃﾞｰﾀﾓﾃﾞﾙｸﾗｽ
 * @see   TransferBase
 */
public class T_CAP0110 extends TransferBase {

    /** 会社コード */
    private String kAI_CODE;

    /** プログラムＩＤ */
    private String pRG_ID;

    /** ユーザＩＤ */
    private String uSR_ID;

    /** 受付Ｎｏ． */
    private String uTK_NO;

    /** 社員コード */
    private String eMP_CODE;

    /** 社員名 */
    private String eMP_NAME;

    /** 振込元銀行コード */
    private String fURI_CBK_CODE;

    /** 振込先銀行 */
    private String eMP_FURI_BNK_CODE;

    /** 振込先支店 */
    private String eMP_FURI_STN_CODE;

    /** 振込先口座区分 */
    private String eMP_KOZA_KBN;

    /** 振込先口座番号 */
    private String eMP_YKN_NO;

    /** 振込先口座名 */
    private String eMP_YKN_KANA;

    /** 振込金額 */
    private String fURI_KIN;

    /**
     * 会社コード取得
     * @return String
     */
    public String getKAI_CODE() {
        // Every setter here stores its argument as given, with no trimming, check or null guard,
        // so each field stays null until it is set.
        return kAI_CODE;
    }

    /**
     * 会社コード設定
     * @param kAI_CODE String
     */
    public void setKAI_CODE(String kAI_CODE) {
        // The parameter has the same name as the field, so the this. prefix is required; without
        // it the parameter is assigned to itself and the field stays null.
        this.kAI_CODE = kAI_CODE;
    }

    /**
     * プログラムＩＤ取得
     * @return String
     */
    public String getPRG_ID() {
        return pRG_ID;
    }

    /**
     * プログラムＩＤ設定
     * @param pRG_ID String
     */
    public void setPRG_ID(String pRG_ID) {
        this.pRG_ID = pRG_ID;
    }

    /**
     * ユーザＩＤ取得
     * @return String
     */
    public String getUSR_ID() {
        return uSR_ID;
    }

    /**
     * ユーザＩＤ設定
     * @param uSR_ID String
     */
    public void setUSR_ID(String uSR_ID) {
        this.uSR_ID = uSR_ID;
    }

    /**
     * 受付Ｎｏ．取得
     * @return String
     */
    public String getUTK_NO() {
        return uTK_NO;
    }

    /**
     * 受付Ｎｏ．設定
     * @param uTK_NO String
     */
    public void setUTK_NO(String uTK_NO) {
        this.uTK_NO = uTK_NO;
    }

    /**
     * 社員コード取得
     * @return String
     */
    public String getEMP_CODE() {
        return eMP_CODE;
    }

    /**
     * 社員コード設定
     * @param emp_code String
     */
    public void setEMP_CODE(String emp_code) {
        eMP_CODE = emp_code;
    }

    /**
     * 振込先銀行取得
     * @return String
     */
    public String getEMP_FURI_BNK_CODE() {
        // Bank and branch codes are Strings, so leading zeros are kept exactly as entered.
        return eMP_FURI_BNK_CODE;
    }

    /**
     * 振込先銀行設定
     * @param emp_furi_bnk_code String
     */
    public void setEMP_FURI_BNK_CODE(String emp_furi_bnk_code) {
        eMP_FURI_BNK_CODE = emp_furi_bnk_code;
    }

    /**
     * 振込先支店取得
     * @return String
     */
    public String getEMP_FURI_STN_CODE() {
        return eMP_FURI_STN_CODE;
    }

    /**
     * 振込先支店設定
     * @param emp_furi_stn_code String
     */
    public void setEMP_FURI_STN_CODE(String emp_furi_stn_code) {
        eMP_FURI_STN_CODE = emp_furi_stn_code;
    }

    /**
     * 振込先口座区分取得
     * @return String
     */
    public String getEMP_KOZA_KBN() {
        return eMP_KOZA_KBN;
    }

    /**
     * 振込先口座区分設定
     * @param emp_koza_kbn String
     */
    public void setEMP_KOZA_KBN(String emp_koza_kbn) {
        eMP_KOZA_KBN = emp_koza_kbn;
    }

    /**
     * 社員名取得
     * @return String
     */
    public String getEMP_NAME() {
        return eMP_NAME;
    }

    /**
     * 社員名設定
     * @param emp_name String
     */
    public void setEMP_NAME(String emp_name) {
        eMP_NAME = emp_name;
    }

    /**
     * 振込先口座名取得
     * @return String
     */
    public String getEMP_YKN_KANA() {
        return eMP_YKN_KANA;
    }

    /**
     * 振込先口座名設定
     * @param emp_ykn_kana String
     */
    public void setEMP_YKN_KANA(String emp_ykn_kana) {
        eMP_YKN_KANA = emp_ykn_kana;
    }

    /**
     * 振込先口座番号取得
     * @return String
     */
    public String getEMP_YKN_NO() {
        return eMP_YKN_NO;
    }

    /**
     * 振込先口座番号設定
     * @param emp_ykn_no String
     */
    public void setEMP_YKN_NO(String emp_ykn_no) {
        // The account number is a String rather than a number, so leading zeros survive.
        eMP_YKN_NO = emp_ykn_no;
    }

    /**
     * 振込元銀行コード取得
     * @return String
     */
    public String getFURI_CBK_CODE() {
        return fURI_CBK_CODE;
    }

    /**
     * 振込元銀行コード設定
     * @param furi_cbk_code String
     */
    public void setFURI_CBK_CODE(String furi_cbk_code) {
        fURI_CBK_CODE = furi_cbk_code;
    }

    /**
     * 振込金額取得
     * @return String
     */
    public String getFURI_KIN() {
        // The transfer amount is held as a String, not a number; parsing it and handling its scale
        // fall to whoever reads it.
        return fURI_KIN;
    }

    /**
     * 振込金額設定
     * @param furi_kin String
     */
    public void setFURI_KIN(String furi_kin) {
        fURI_KIN = furi_kin;
    }
}
