/*
 * Holds the settings for an accounting control data call: thirteen package-private fields, each
 * with one getter and one setter and no checks. None of the fields has an initializer, so each
 * reads as null until it is set. Because the fields are package-private, code in the same package
 * can also read and write them directly without the accessors.
 */
package jp.co.zaltefen.trans.account.ap.logic.report.data;

import java.sql.Timestamp;

/**
 * 会計コントロールデータパラメータ
 */
public class AP0230Param {

    /** 会社コード */
    String pKAICODE;

    /** 日から */
    Timestamp pSTRDATE;

    /** 日まで */
    Timestamp pENDDATE;

    /** 伝票種類コード */
    String pDPKSSK;

    /** 対象伝票情報 */
    String pDPKLVL;

    /** 対象部門情報 */
    String pLOWDEP;

    /** 上位部門コード */
    String pUPPERDEPCODE;

    /** 部門コード */
    String pDEPCODE;

    /** 更新区分 */
    String pUPDKBN;

    /** 取引先コード */
    String pTRICODE;

    /** 科目コード */
    String pKMKCODE;

    /** 出力順序 */
    String pSORT;

    /** ユーザーコード */
    String pUSER_CODE;

    /**
     * The setter stores the argument unchanged, including null, with no trimming or validation.
     */
    public String getPKAICODE() {
        return pKAICODE;
    }

    public void setPKAICODE(String pkaicode) {
        pKAICODE = pkaicode;
    }

    /**
     * Returns null until setPSTRDATE has been called.
     */
    public Timestamp getPSTRDATE() {
        return pSTRDATE;
    }

    /**
     * The Timestamp reference is stored as passed, not copied, so a later change the caller makes
     * to that object is seen here too. setPENDDATE works the same way.
     */
    public void setPSTRDATE(Timestamp pstrdate) {
        pSTRDATE = pstrdate;
    }

    public Timestamp getPENDDATE() {
        return pENDDATE;
    }

    public void setPENDDATE(Timestamp penddate) {
        pENDDATE = penddate;
    }

    public String getPDPKSSK() {
        return pDPKSSK;
    }

    public void setPDPKSSK(String pdpkssk) {
        pDPKSSK = pdpkssk;
    }

    public String getPDPKLVL() {
        return pDPKLVL;
    }

    public void setPDPKLVL(String pdpklvl) {
        pDPKLVL = pdpklvl;
    }

    public String getPLOWDEP() {
        return pLOWDEP;
    }

    public void setPLOWDEP(String plowdep) {
        pLOWDEP = plowdep;
    }

    public String getPUPPERDEPCODE() {
        return pUPPERDEPCODE;
    }

    public void setPUPPERDEPCODE(String pupperdepcode) {
        pUPPERDEPCODE = pupperdepcode;
    }

    public String getPDEPCODE() {
        return pDEPCODE;
    }

    public void setPDEPCODE(String pdepcode) {
        pDEPCODE = pdepcode;
    }

    /**
     * pUPDKBN is a plain String like the other codes; any value, including null, is accepted.
     */
    public String getPUPDKBN() {
        return pUPDKBN;
    }

    public void setPUPDKBN(String pupdkbn) {
        pUPDKBN = pupdkbn;
    }

    public String getPTRICODE() {
        return pTRICODE;
    }

    public void setPTRICODE(String ptricode) {
        pTRICODE = ptricode;
    }

    public String getPKMKCODE() {
        return pKMKCODE;
    }

    public void setPKMKCODE(String pkmkcode) {
        pKMKCODE = pkmkcode;
    }

    public String getPSORT() {
        return pSORT;
    }

    public void setPSORT(String psort) {
        pSORT = psort;
    }

    public String getPUSER_CODE() {
        return pUSER_CODE;
    }

    public void setPUSER_CODE(String puser_code) {
        pUSER_CODE = puser_code;
    }
}
