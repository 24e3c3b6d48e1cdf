/*
 * Serializable holder for the chartering income search conditions: a period string plus begin and
 * end bounds for the owner company code and the vessel code. Unlike the chartering contract search
 * DTO, every field here starts as null rather than an empty string. Code reading the getters must
 * therefore handle null for any bound that was never set.
 */
package jp.co.zaltefen.trans.owner.logic.chtincome;

import java.io.Serializable;

/**
 * 用船収入検索パラメータを保持クラス
 *
 *
 */
public class CharteringIncomeSearchDto implements Serializable {

    /**
     * Fixed so that instances serialized earlier still deserialize; changing the value makes them
     * unreadable.
     */
    private static final long serialVersionUID = 2979635632835686998L;

    /** データ対象期限（期限[YYYYMM]） */
    private String dtObjectYears;

    /** 開始の会社コード */
    private String beginOwnerCompanyCode;

    /** 開始の船名コード */
    private String beginVesselCode;

    /** 終了の会社コード */
    private String endOwnerCompanyCode;

    /** 終了の船名コード */
    private String endVesselCode;

    /**
     * 開始の会社コードを取得します
     *
     * @return beginOwnerCompanyCode
     */
    public String getBeginOwnerCompanyCode() {
        return beginOwnerCompanyCode;
    }

    /**
     * 開始の会社コードを設定します
     *
     * @param beginOwnerCompanyCode
     *            開始の会社コード.
     */
    public void setBeginOwnerCompanyCode(String beginOwnerCompanyCode) {
        // The value is stored as given, with no check against the end code.
        this.beginOwnerCompanyCode = beginOwnerCompanyCode;
    }

    /**
     * 開始の船コードを取得します
     *
     * @return beginVesselCode
     */
    public String getBeginVesselCode() {
        return beginVesselCode;
    }

    /**
     * 開始の船コードを設定します
     *
     * @param beginVesselCode
     */
    public void setBeginVesselCode(String beginVesselCode) {
        this.beginVesselCode = beginVesselCode;
    }

    /**
     * データ対象期限（期限[YYYYMM]）を取得します
     *
     * @return dtObjectYears
     */
    public String getDtObjectYears() {
        return dtObjectYears;
    }

    /**
     * データ対象期限（期限[YYYYMM]）を設定します
     *
     * @param dtObjectYears
     */
    public void setDtObjectYears(String dtObjectYears) {
        // The value is stored as given; its format is not checked here.
        this.dtObjectYears = dtObjectYears;
    }

    /**
     * 終了の会社コードを取得します
     *
     * @return endOwnerCompanyCode
     */
    public String getEndOwnerCompanyCode() {
        return endOwnerCompanyCode;
    }

    /**
     * 終了の会社コードを設定します
     *
     * @param endOwnerCompanyCode
     */
    public void setEndOwnerCompanyCode(String endOwnerCompanyCode) {
        this.endOwnerCompanyCode = endOwnerCompanyCode;
    }

    /**
     * 終了の船コードを取得します
     *
     * @return endVesselCode
     */
    public String getEndVesselCode() {
        return endVesselCode;
    }

    /**
     * 終了の船コードを設定します
     *
     * @param endVesselCode
     */
    public void setEndVesselCode(String endVesselCode) {
        this.endVesselCode = endVesselCode;
    }

    /**
     * 文字化する。
     *
     * @return 文字化した内容
     */
    public String toString() {
        // Joins the period, begin company, begin vessel, end company and end vessel with "/", and
        // unset fields print as "null". For example, setting only the begin company to "A" gives
        // "null/A/null/null/null".
        StringBuffer buff = new StringBuffer("");
        buff.append("").append(this.dtObjectYears);
        buff.append("/").append(this.beginOwnerCompanyCode);
        buff.append("/").append(this.beginVesselCode);
        buff.append("/").append(this.endOwnerCompanyCode);
        buff.append("/").append(this.endVesselCode);
        buff.append("");
        return buff.toString();
    }
}
