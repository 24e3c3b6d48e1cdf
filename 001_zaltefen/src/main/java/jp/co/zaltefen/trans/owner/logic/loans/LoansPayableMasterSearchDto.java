/*
 * Serializable holder for twelve string search criteria for a loans-payable master search.
 * Begin/end pairs bound loan number, owner company, vessel and agent; two begin-only button fields
 * follow, and a single owner company and loan data number complete the set. Each setter stores its
 * argument unchanged and each getter returns it, with no checks or defaults, so unset values read
 * as null. toString is the only method that reads several fields at once, and it joins all twelve
 * with "/".
 */
package jp.co.zaltefen.trans.owner.logic.loans;

import java.io.Serializable;

/**
 * 借入金データ設定画面が要求する借入金マスタデータ検索のオブジェクトです。
 *
 */
public class LoansPayableMasterSearchDto implements Serializable {

    /** BeginAgent */
    private String beginAgent;
    /** BeginLoanNo */
    private String beginLoanNo;
    /** BeginOwnerCompany */
    private String beginOwnerCompany;
    /** OwnerCompany */
    private String ownerCompany;
    /** BegintButtonField3 */
    private String begintButtonField3;
    /** BegintButtonField4 */
    private String begintButtonField4;
    /** BeginVessel */
    private String beginVessel;
    /** EndAgent */

    private String endAgent;
    /** EndLoanNo */
    private String endLoanNo;


    /** EndOwnerCompany */
    private String endOwnerCompany;
    /** EndVessel */
    private String endVessel;

    /** LOANDATANO */
    private String loanDataNo;

    /** シリアルバージョン */
    private static final long serialVersionUID = 1L;

    /**
     * Public string constant that nothing in this class reads; its text is
     * "LoansPayableMasterListDto", not this class's own name, so any lookup keyed on it must use
     * exactly that text.
     */
    public static final String TABLE = "LoansPayableMasterListDto";

    /**
     * Like every accessor here, this returns the stored reference as is: null until the matching
     * setter runs, and an empty string stays empty.
     */
    public String getBeginAgent() {
        return this.beginAgent;
    }

    public void setBeginAgent(String beginAgent) {
        this.beginAgent = beginAgent;
    }

    public String getBeginLoanNo() {
        return this.beginLoanNo;
    }

    public void setBeginLoanNo(String beginLoanNo) {
        this.beginLoanNo = beginLoanNo;
    }

    public String getBeginOwnerCompany() {
        return this.beginOwnerCompany;
    }

    public void setBeginOwnerCompany(String beginOwnerCompany) {
        this.beginOwnerCompany = beginOwnerCompany;
    }

    /**
     * The two button fields have begin-style names but no end counterparts, so they are not
     * ranges; each is one stored string.
     */
    public String getBegintButtonField3() {
        return this.begintButtonField3;
    }

    public void setBegintButtonField3(String begintButtonField3) {
        this.begintButtonField3 = begintButtonField3;
    }

    public String getBegintButtonField4() {
        return this.begintButtonField4;
    }

    public void setBegintButtonField4(String begintButtonField4) {
        this.begintButtonField4 = begintButtonField4;
    }

    public String getBeginVessel() {
        return this.beginVessel;
    }

    public void setBeginVessel(String beginVessel) {
        this.beginVessel = beginVessel;
    }

    public String getEndAgent() {
        return this.endAgent;
    }

    public void setEndAgent(String endAgent) {
        this.endAgent = endAgent;
    }

    public String getEndLoanNo() {
        return this.endLoanNo;
    }

    public void setEndLoanNo(String endLoanNo) {
        this.endLoanNo = endLoanNo;
    }

    public String getEndOwnerCompany() {
        return this.endOwnerCompany;
    }

    public void setEndOwnerCompany(String endOwnerCompany) {
        this.endOwnerCompany = endOwnerCompany;
    }

    public String getEndVessel() {
        return this.endVessel;
    }

    public void setEndVessel(String endVessel) {
        this.endVessel = endVessel;
    }

    /*
     * (非 Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {

        // Builds a slash-joined dump of every criterion, in a fixed order that differs from the
        // field declaration order.
        StringBuffer buff = new StringBuffer("");

        // Loan numbers come first, then owner company, vessel and agent pairs. StringBuffer
        // appends a null field as the text "null". For example, beginLoanNo "A1" and endLoanNo
        // "A9" with nothing else set give "A1/A9" followed by ten "/null" parts: twelve values and
        // eleven slashes in all.
        buff.append("").append(beginLoanNo);
        buff.append("/").append(endLoanNo);
        buff.append("/").append(beginOwnerCompany);
        buff.append("/").append(endOwnerCompany);
        buff.append("/").append(beginVessel);
        buff.append("/").append(endVessel);
        buff.append("/").append(beginAgent);
        buff.append("/").append(endAgent);
        // The two button fields sit at positions nine and ten of the output, between the agent
        // pair and the single-value fields.
        buff.append("/").append(begintButtonField3);
        buff.append("/").append(begintButtonField4);
        // ownerCompany and loanDataNo come last, at positions eleven and twelve. A value that
        // itself contains "/" shifts every later position if the text is split on slashes.
        buff.append("/").append(ownerCompany);
        buff.append("/").append(loanDataNo);

        // Appending an empty string adds nothing, so the result is exactly the joined values.
        buff.append("");

        return buff.toString();
    }

    /**
     * @return loanDataNo
     */
    public String getLoanDataNo() {
        // Same plain storage as the other accessors; declared after toString, but still included
        // in its output.
        return loanDataNo;
    }

    /**
     * @param loanDataNo loanDataNo
     */
    public void setLoanDataNo(String loanDataNo) {
        this.loanDataNo = loanDataNo;
    }

    /**
     * @return ownerCompany
     */
    public String getOwnerCompany() {
        // ownerCompany is a single value, kept apart from the beginOwnerCompany/endOwnerCompany
        // range.
        return ownerCompany;
    }

    /**
     * @param ownerCompany ownerCompany
     */
    public void setOwnerCompany(String ownerCompany) {
        this.ownerCompany = ownerCompany;
    }

}
