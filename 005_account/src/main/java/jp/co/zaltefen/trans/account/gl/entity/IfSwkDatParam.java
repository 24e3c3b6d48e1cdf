/*
 * Holds five string values used together as one set of parameters: a company code, a slip number,
 * a system category, a slip type and a receipt date. Each field starts as an empty string, so an
 * unset value reads as "" rather than null, though the setters store whatever they receive, null
 * included.
 */
package jp.co.zaltefen.trans.account.gl.entity;

/**
 * Nothing here validates or formats the values; the receipt date in particular stays a raw string
 * in whatever form the caller supplies.
 */
public class IfSwkDatParam {

    /**
     * 会社コード
     */
    private String kAI_CODE = "";
    /**
     * 伝票番号（SWK_DEN_NO）
     */
    private String sWK_DEN_NO = "";
    /**
     * システム区分
     */
    private String sWK_SYS_KBN = "";
    /**
     * 伝票種別
     */
    private String sWK_DEN_SYU = "";
    /**
     * 受付日付
     */
    private String sWK_UKE_DATE = "";

    /**
     * @return kAI_CODE
     */
    public String getKAI_CODE() {
        return kAI_CODE;
    }
    
    /**
     * @param kAI_CODE
     */
    public void setKAI_CODE(String kAI_CODE) {
        this.kAI_CODE = kAI_CODE;
    }
    
    /**
     * @return sWK_DEN_NO
     */
    public String getSWK_DEN_NO() {
        return sWK_DEN_NO;
    }
    
    /**
     * @param sWK_DEN_NO
     */
    public void setSWK_DEN_NO(String sWK_DEN_NO) {
        this.sWK_DEN_NO = sWK_DEN_NO;
    }
    
    /**
     * @return sWK_DEN_SYU
     */
    public String getSWK_DEN_SYU() {
        return sWK_DEN_SYU;
    }
    
    /**
     * @param sWK_DEN_SYU
     */
    public void setSWK_DEN_SYU(String sWK_DEN_SYU) {
        this.sWK_DEN_SYU = sWK_DEN_SYU;
    }

    /**
     * @return sWK_SYS_KBN
     */
    public String getSWK_SYS_KBN() {
        return sWK_SYS_KBN;
    }

    /**
     * @param sWK_SYS_KBN
     */
    public void setSWK_SYS_KBN(String sWK_SYS_KBN) {
        this.sWK_SYS_KBN = sWK_SYS_KBN;
    }

    /**
     * @return sWK_UKE_DATE
     */
    public String getSWK_UKE_DATE() {
        return sWK_UKE_DATE;
    }

    /**
     * @param sWK_UKE_DATE
     */
    public void setSWK_UKE_DATE(String sWK_UKE_DATE) {
        this.sWK_UKE_DATE = sWK_UKE_DATE;
    }

}
