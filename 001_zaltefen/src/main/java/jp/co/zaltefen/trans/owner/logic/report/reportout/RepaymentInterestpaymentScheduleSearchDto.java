/*
 * Holds the search criteria for the schedule report as a serializable bean of string fields plus
 * one int, with a getter and setter for each field and no validation. The report logic passes it
 * unchanged to the DAO for both the plain list query and the Excel query.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.io.Serializable;

/**
 * 借入金返済利息支払スケジュール検索条件格納DTOクラス
 */
public class RepaymentInterestpaymentScheduleSearchDto implements Serializable {

    /**
     * Fixed serialization version; changing it or the set of fields can stop previously serialized
     * instances from being read back.
     */
    private static final long serialVersionUID = 2979635632835686980L;

    /**
     * Most string criteria start as empty strings, so their getters return empty rather than null
     * until a setter stores something else; the setters accept null.
     */
    private String loginUserKaiCode = "";

    private String loginUserID = "";

    private String prgID = "";

    /**
     * The company-related fields are stored independently, and no relation between them is checked
     * here.
     */
    private String organizationCode = "";

    private String subordinateCompany = "";

    /**
     * Defaults to 0 when never set.
     */
    private int hierarchiLevel = 0;

    private String upperCompany = "";

    private String ownerCompany = "";

    /**
     * The vessel codes form a start and end pair stored separately; nothing here checks their
     * order or that both are present.
     */
    private String startVessCode = "";

    private String endVessCode = "";

    /**
     * Unlike the other strings, the two payment-date bounds start as null, so any code reading
     * them must handle null as well as empty.
     */
    private String startPaymentDate = null;

    private String endPaymentDate = null;

    private String loanNO = "";

    private String classiFication = "";

    private String loanCustomer = "";

    private String purpose = "";

    /**
     * @return classiFication
     */
    public String getClassiFication() {
        return classiFication;
    }

    /**
     * @param classiFication 設定する classiFication
     */
    public void setClassiFication(String classiFication) {
        this.classiFication = classiFication;
    }

    /**
     * @return endPaymentDate
     */
    public String getEndPaymentDate() {
        // Returns null unless a value was set, like the start bound.
        return endPaymentDate;
    }

    /**
     * @param endPaymentDate 設定する endPaymentDate
     */
    public void setEndPaymentDate(String endPaymentDate) {
        this.endPaymentDate = endPaymentDate;
    }

    /**
     * @return endVessCode
     */
    public String getEndVessCode() {
        return endVessCode;
    }

    /**
     * @param endVessCode 設定する endVessCode
     */
    public void setEndVessCode(String endVessCode) {
        this.endVessCode = endVessCode;
    }

    /**
     * @return hierarchiLevel
     */
    public int getHierarchiLevel() {
        return hierarchiLevel;
    }

    /**
     * @param hierarchiLevel 設定する hierarchiLevel
     */
    public void setHierarchiLevel(int hierarchiLevel) {
        this.hierarchiLevel = hierarchiLevel;
    }

    /**
     * @return loanCustomer
     */
    public String getLoanCustomer() {
        return loanCustomer;
    }

    /**
     * @param loanCustomer 設定する loanCustomer
     */
    public void setLoanCustomer(String loanCustomer) {
        this.loanCustomer = loanCustomer;
    }

    /**
     * @return loanNO
     */
    public String getLoanNO() {
        return loanNO;
    }

    /**
     * @param loanNO 設定する loanNO
     */
    public void setLoanNO(String loanNO) {
        this.loanNO = loanNO;
    }

    /**
     * @return loginUserKaiCode
     */
    public String getLoginUserKaiCode() {
        return loginUserKaiCode;
    }

    /**
     * @param loginUserKaiCode 設定する loginUserKaiCode
     */
    public void setLoginUserKaiCode(String loginUserKaiCode) {
        this.loginUserKaiCode = loginUserKaiCode;
    }

    /**
     * @return organizationCode
     */
    public String getOrganizationCode() {
        return organizationCode;
    }

    /**
     * @param organizationCode 設定する organizationCode
     */
    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    /**
     * @return ownerCompany
     */
    public String getOwnerCompany() {
        return ownerCompany;
    }

    /**
     * @param ownerCompany 設定する ownerCompany
     */
    public void setOwnerCompany(String ownerCompany) {
        this.ownerCompany = ownerCompany;
    }

    /**
     * @return purpose
     */
    public String getPurpose() {
        return purpose;
    }

    /**
     * @param purpose 設定する purpose
     */
    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    /**
     * @return startPaymentDate
     */
    public String getStartPaymentDate() {
        // Returns null unless a value was set.
        return startPaymentDate;
    }

    /**
     * @param startPaymentDate 設定する startPaymentDate
     */
    public void setStartPaymentDate(String startPaymentDate) {
        // Stores the value as given, without parsing or a format check.
        this.startPaymentDate = startPaymentDate;
    }

    /**
     * @return startVessCode
     */
    public String getStartVessCode() {
        return startVessCode;
    }

    /**
     * @param startVessCode 設定する startVessCode
     */
    public void setStartVessCode(String startVessCode) {
        this.startVessCode = startVessCode;
    }

    /**
     * @return subordinateCompany
     */
    public String getSubordinateCompany() {
        return subordinateCompany;
    }

    /**
     * @param subordinateCompany 設定する subordinateCompany
     */
    public void setSubordinateCompany(String subordinateCompany) {
        this.subordinateCompany = subordinateCompany;
    }

    /**
     * @return upperCompany
     */
    public String getUpperCompany() {
        return upperCompany;
    }

    /**
     * @param upperCompany 設定する upperCompany
     */
    public void setUpperCompany(String upperCompany) {
        this.upperCompany = upperCompany;
    }

    /**
     * @return loginUserID
     */
    public String getLoginUserID() {
        return loginUserID;
    }

    /**
     * @param loginUserID 設定する loginUserID
     */
    public void setLoginUserID(String loginUserID) {
        this.loginUserID = loginUserID;
    }

    /**
     * @return prgID
     */
    public String getPrgID() {
        return prgID;
    }

    /**
     * @param prgID 設定する prgID
     */
    public void setPrgID(String prgID) {
        this.prgID = prgID;
    }

}
