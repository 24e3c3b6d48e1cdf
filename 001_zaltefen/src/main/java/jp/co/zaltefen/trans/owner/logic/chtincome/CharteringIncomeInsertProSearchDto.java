/*
 * Serializable parameter holder for the chartering income auto-operation. It carries a company
 * code, a vessel code, two date strings and two Double values. Every field starts as null; the
 * Double fields are boxed, so they can also stay null.
 */
package jp.co.zaltefen.trans.owner.logic.chtincome;

import java.io.Serializable;

/**
 * 用船収入自動運用処理パラメータを保持クラス
 *
 *
 */
public class CharteringIncomeInsertProSearchDto implements Serializable {

    /**
     * Fixed so that instances serialized earlier still deserialize; changing the value breaks that
     * compatibility.
     */
    private static final long serialVersionUID = 2979635632835686999L;

    /** 会社コード */
    private String kAICODE;

    /** 船名コード */
    private String sVESSEL;

    /** 入金日 */
    private String str_SWSecIn;

    /* 日付 */
    private String pAYIN;

    /**
     * Boxed Double, null until set; toString leaves it out.
     */
    private Double sWKINKIN;

    /**
     * Boxed Double, null until set; toString does include it.
     */
    private Double cURRATE;

    /**
     * 該当会社コードを取得する。
     *
     * @return         該プログラムにおける会社コード
     */
    public String getKAICODE() {
        return kAICODE;
    }

    /**
    * 該当会社コードを設定する。
    *
    * @param kaicode
    */
    public void setKAICODE(String kaicode) {
        kAICODE = kaicode;
    }

    /**
    * 該当入金日を取得する。
    *
    * @return 該プログラムにおける入金日
    */
    public String getStr_SWSecIn() {
        return str_SWSecIn;
    }

    /**
    * 該当入金日を設定する。
    *
    * @param str_SWSecIn
    */
    public void setStr_SWSecIn(String str_SWSecIn) {
        this.str_SWSecIn = str_SWSecIn;
    }

    /**
    * 該当船名コードを取得する。
    *
    * @return 該プログラムにおける船名コード
    */
    public String getSVESSEL() {
        return sVESSEL;
    }

    /**
    * 該当船名コードを設定する。
    *
    * @param svessel
    */
    public void setSVESSEL(String svessel) {
        sVESSEL = svessel;
    }

    /**
    * 該当日付を取得する。
    *
    * @return 該プログラムにおける日付
    */
    public String getPAYIN() {
        return pAYIN;
    }

    /**
    * 該当日付を設定する。
    *
    * @param payin
    */
    public void setPAYIN(String payin) {
        pAYIN = payin;
    }

    /**
     * 文字化する。
     *
     * @return 文字化した内容
     */
    public String toString() {
        // Fields are joined with "/" in the order company, vessel, PAYIN, CURRATE, str_SWSecIn,
        // which is not the declaration order; unset fields print as "null". For example, with only
        // KAICODE "01" and SVESSEL "V1" set, the result is "01/V1/null/null/null".
        StringBuffer buff = new StringBuffer("");
        buff.append("").append(this.kAICODE);
        buff.append("/").append(this.sVESSEL);
        buff.append("/").append(this.pAYIN);
        buff.append("/").append(this.cURRATE);
        buff.append("/").append(this.str_SWSecIn);
        buff.append("");
        return buff.toString();
    }

    public Double getSWKINKIN() {
        return sWKINKIN;
    }

    public void setSWKINKIN(Double swkinkin) {
        sWKINKIN = swkinkin;
    }

    /**
     * @return Returns the cURRATE.
     */
    public Double getCURRATE() {
        return cURRATE;
    }

    /**
     * @param currate The cURRATE to set.
     */
    public void setCURRATE(Double currate) {
        cURRATE = currate;
    }
}
