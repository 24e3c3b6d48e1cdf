package jp.co.zaltefen.trans.owner.logic.chtincome;

import java.io.Serializable;

/**
 * 用船収入自動運用処理画面クラス
 *
 *
 */
public class AutoOperationFormDto implements Serializable {

    /**
     * Keep this value unchanged so serialized forms stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /** 会社コード */
    private String strKaiCode = "";

    /** 船名コード */
    private String strVesselCode = "";

    /**
     * Every field defaults to an empty string rather than null, so callers can concatenate or
     * compare without a null check unless a setter stored null.
     */
    private String strTriCode = "";

    /** 支払日 */
    private String strDueDate = "";

    /** プログラムID */
    private String strPrgID = "";

    /** ユーザID */
    private String strUseID = "";

    /** 自社ユーザID */
    private String strUserIDCompany = "";

    /* 備考*/
    private String strRemarks = "";

    /** 用船者コード */
    private String strChartererCode = "";

    /** 入金日 */
    private String strPayin = "";

    /** 金額 */
    private String strAmount = "";

    /**
     * @return Returns the strAmount.
     */
    public String getStrAmount() {
        // The amount is held as text. No parsing, number format check or range check happens in
        // this class.
        return strAmount;
    }

    /**
     * @param strAmount The strAmount to set.
     */
    public void setStrAmount(String strAmount) {
        this.strAmount = strAmount;
    }

    /**
     * @return Returns the strChartererCode.
     */
    public String getStrChartererCode() {
        return strChartererCode;
    }

    /**
     * @param strChartererCode The strChartererCode to set.
     */
    public void setStrChartererCode(String strChartererCode) {
        this.strChartererCode = strChartererCode;
    }

    /**
     * @return Returns the strDueDate.
     */
    public String getStrDueDate() {
        // The due date is held as a string, and this class neither checks nor converts its format.
        return strDueDate;
    }

    /**
     * @param strDueDate The strDueDate to set.
     */
    public void setStrDueDate(String strDueDate) {
        this.strDueDate = strDueDate;
    }

    /**
     * @return Returns the strKaiCode.
     */
    public String getStrKaiCode() {
        return strKaiCode;
    }

    /**
     * @param strKaiCode The strKaiCode to set.
     */
    public void setStrKaiCode(String strKaiCode) {
        this.strKaiCode = strKaiCode;
    }

    /**
     * @return Returns the strPayin.
     */
    public String getStrPayin() {
        // The payment-in date is also plain text with no format check here.
        return strPayin;
    }

    /**
     * @param strPayin The strPayin to set.
     */
    public void setStrPayin(String strPayin) {
        this.strPayin = strPayin;
    }

    /**
     * @return Returns the strPrgID.
     */
    public String getStrPrgID() {
        return strPrgID;
    }

    /**
     * @param strPrgID The strPrgID to set.
     */
    public void setStrPrgID(String strPrgID) {
        this.strPrgID = strPrgID;
    }

    /**
     * @return Returns the strRemarks.
     */
    public String getStrRemarks() {
        return strRemarks;
    }

    /**
     * @param strRemarks The strRemarks to set.
     */
    public void setStrRemarks(String strRemarks) {
        this.strRemarks = strRemarks;
    }

    /**
     * @return Returns the strTriCode.
     */
    public String getStrTriCode() {
        return strTriCode;
    }

    /**
     * @param strTriCode The strTriCode to set.
     */
    public void setStrTriCode(String strTriCode) {
        this.strTriCode = strTriCode;
    }

    /**
     * @return Returns the strUseID.
     */
    public String getStrUseID() {
        return strUseID;
    }

    /**
     * @param strUseID The strUseID to set.
     */
    public void setStrUseID(String strUseID) {
        this.strUseID = strUseID;
    }

    /**
     * @return Returns the strUserIDCompany.
     */
    public String getStrUserIDCompany() {
        return strUserIDCompany;
    }

    /**
     * @param strUserIDCompany The strUserIDCompany to set.
     */
    public void setStrUserIDCompany(String strUserIDCompany) {
        this.strUserIDCompany = strUserIDCompany;
    }

    /**
     * @return Returns the strVesselCode.
     */
    public String getStrVesselCode() {
        return strVesselCode;
    }

    /**
     * @param strVesselCode The strVesselCode to set.
     */
    public void setStrVesselCode(String strVesselCode) {
        this.strVesselCode = strVesselCode;
    }
}
