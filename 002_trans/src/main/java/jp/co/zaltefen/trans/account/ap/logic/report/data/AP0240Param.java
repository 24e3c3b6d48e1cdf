/*
 * Holds the same kind of settings as AP0230Param but has no start date, only pENDDATE as the date
 * limit. It has twelve package-private fields with one getter and one setter each, no initializers
 * and no checks, so every value is null until set.
 */
package jp.co.zaltefen.trans.account.ap.logic.report.data;

import java.sql.Timestamp;

/**
 * 最新伝票情報取得パラメータ
 */
public class AP0240Param {

    /** 会社コード */
    String pKAICODE;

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

    /** 取引先コード */
    String pTRICODE;

    /** 科目コード */
    String pKMKCODE;

    /** 出力順序 */
    String pSORT;

    /** ユーザーコード */
    String pUSER_CODE;

    /** 更新区分 */
    String pUPDKBN;

    /**
     * The value is returned exactly as stored, so a caller that never set it gets null.
     */
    public String getPKAICODE() {
        return pKAICODE;
    }

    public void setPKAICODE(String pkaicode) {
        pKAICODE = pkaicode;
    }

    public Timestamp getPENDDATE() {
        return pENDDATE;
    }

    /**
     * The Timestamp reference is kept as passed, not copied, so changes the caller later makes to
     * that object show through getPENDDATE.
     */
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

    /**
     * pUPDKBN is declared last here, after pUSER_CODE, and its accessors follow that order; the
     * order has no effect on behaviour.
     */
    public String getPUPDKBN() {
        return pUPDKBN;
    }

    public void setPUPDKBN(String pupdkbn) {
        pUPDKBN = pupdkbn;
    }
}
