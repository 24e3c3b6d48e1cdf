package jp.co.zaltefen.trans.account.ar.logic.deposit;

/**
 * FBデータ明細
 */
public class DepositFBDataDetail {

    /**
     * Plain holder with no validation: each field keeps exactly what its setter receives. Strings
     * default to null and amounts to 0.0.
     */
    private String dataDevision;

    private String referCode;

    /**
     * Dates are kept as strings in whatever form the caller supplies. Nothing here parses or
     * checks them.
     */
    private String accountDate;

    private String beginDate;

    /**
     * Amounts are double, so sums of fractional values can drift. For example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double amount1;

    private double otherAmount1;

    private double otherAmount;

    private String transferRequseterCode;

    private String transferRequseterName;

    private String bankName;

    private String branchName;

    private String cancelDevision;

    private double amount2;

    private double otherAmount2;

    /**
     * The accessor getEDIInfo keeps the leading capitals, so the java.beans property name is
     * "EDIInfo", not "eDIInfo".
     */
    private String EDIInfo;

    private String inOutDate;

    private String inOutDevision;

    private String transactionDevision;

    private double transactionAmount;

    private String changeCurDate;

    /**
     * The accessors are named getJournalReturnDate and setJournalReturnDate, so the bean property
     * is "journalReturnDate" despite this field's capital letter.
     */
    private String JournalReturnDate;

    private String notesDevision;

    private String notesCode;

    private String catenationCode;

    private String outlineContent;

    /**
     * @return accountDate
     */
    public String getAccountDate() {
        return this.accountDate;
    }

    /**
     * @param accountDate Set accountDate.
     */
    public void setAccountDate(String accountDate) {
        this.accountDate = accountDate;
    }

    /**
     * @return bankName
     */
    public String getBankName() {
        return this.bankName;
    }

    /**
     * @param bankName Set bankName.
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * @return beginDate
     */
    public String getBeginDate() {
        return this.beginDate;
    }

    /**
     * @param beginDate Set beginDate.
     */
    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    /**
     * @return branchName
     */
    public String getBranchName() {
        return this.branchName;
    }

    /**
     * @param branchName Set branchName.
     */
    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    /**
     * @return cancelDevision
     */
    public String getCancelDevision() {
        return this.cancelDevision;
    }

    /**
     * @param cancelDevision Set cancelDevision.
     */
    public void setCancelDevision(String cancelDevision) {
        this.cancelDevision = cancelDevision;
    }

    /**
     * @return catenationCode
     */
    public String getCatenationCode() {
        return this.catenationCode;
    }

    /**
     * @param catenationCode Set catenationCode.
     */
    public void setCatenationCode(String catenationCode) {
        this.catenationCode = catenationCode;
    }

    /**
     * @return changeCurDate
     */
    public String getChangeCurDate() {
        return this.changeCurDate;
    }

    /**
     * @param changeCurDate Set changeCurDate.
     */
    public void setChangeCurDate(String changeCurDate) {
        this.changeCurDate = changeCurDate;
    }

    /**
     * @return dataDevision
     */
    public String getDataDevision() {
        return this.dataDevision;
    }

    /**
     * @param dataDevision Set dataDevision.
     */
    public void setDataDevision(String dataDevision) {
        this.dataDevision = dataDevision;
    }

    /**
     * @return EDIInfo
     */
    public String getEDIInfo() {
        return this.EDIInfo;
    }

    /**
     * @param edi Set EDIInfo.
     */
    public void setEDIInfo(String edi) {
        this.EDIInfo = edi;
    }

    /**
     * @return inOutDate
     */
    public String getInOutDate() {
        return this.inOutDate;
    }

    /**
     * @param inOutDate Set inOutDate.
     */
    public void setInOutDate(String inOutDate) {
        this.inOutDate = inOutDate;
    }

    /**
     * @return inOutDevision
     */
    public String getInOutDevision() {
        return this.inOutDevision;
    }

    /**
     * @param inOutDevision Set inOutDevision.
     */
    public void setInOutDevision(String inOutDevision) {
        this.inOutDevision = inOutDevision;
    }

    /**
     * @return journalReturnDate
     */
    public String getJournalReturnDate() {
        return this.JournalReturnDate;
    }

    /**
     * @param journalReturnDate Set journalReturnDate.
     */
    public void setJournalReturnDate(String journalReturnDate) {
        this.JournalReturnDate = journalReturnDate;
    }

    /**
     * @return notesCode
     */
    public String getNotesCode() {
        return this.notesCode;
    }

    /**
     * @param notesCode Set notesCode.
     */
    public void setNotesCode(String notesCode) {
        this.notesCode = notesCode;
    }

    /**
     * @return notesDevision
     */
    public String getNotesDevision() {
        return this.notesDevision;
    }

    /**
     * @param notesDevision Set notesDevision.
     */
    public void setNotesDevision(String notesDevision) {
        this.notesDevision = notesDevision;
    }

    /**
     * @return outlineContent
     */
    public String getOutlineContent() {
        return this.outlineContent;
    }

    /**
     * @param outlineContent Set outlineContent.
     */
    public void setOutlineContent(String outlineContent) {
        this.outlineContent = outlineContent;
    }

    /**
     * @return referCode
     */
    public String getReferCode() {
        return this.referCode;
    }

    /**
     * @param referCode Set referCode.
     */
    public void setReferCode(String referCode) {
        this.referCode = referCode;
    }

    /**
     * @return amount2
     */
    public double getAmount2() {
        return this.amount2;
    }

    /**
     * @param amount2 Set amount2.
     */
    public void setAmount2(double amount2) {
        this.amount2 = amount2;
    }

    /**
     * @return otherAmount2
     */
    public double getOtherAmount2() {
        return this.otherAmount2;
    }

    /**
     * @param otherAmount2 Set otherAmount2.
     */
    public void setOtherAmount2(double otherAmount2) {
        this.otherAmount2 = otherAmount2;
    }

    /**
     * @return transactionAmount
     */
    public double getTransactionAmount() {
        return this.transactionAmount;
    }

    /**
     * @param transactionAmount Set transactionAmount.
     */
    public void setTransactionAmount(double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    /**
     * @param otherAmount1 Set otherAmount1.
     */
    public void setOtherAmount1(long otherAmount1) {
        // Overload taking long; the value widens to double in the field. An int argument binds
        // here rather than to the double overload, because long is the more specific type. Longs
        // above 2^53 (9007199254740992) do not all survive the widening exactly.
        this.otherAmount1 = otherAmount1;
    }

    /**
     * @param transactionAmount Set transactionAmount.
     */
    public void setTransactionAmount(long transactionAmount) {
        // Same widening as setOtherAmount1(long): the long is stored as a double, and an int
        // argument resolves to this overload. Both transactionAmount setters write the same field.
        this.transactionAmount = transactionAmount;
    }

    /**
     * @return transactionDevision
     */
    public String getTransactionDevision() {
        return this.transactionDevision;
    }

    /**
     * @param transactionDevision Set transactionDevision.
     */
    public void setTransactionDevision(String transactionDevision) {
        this.transactionDevision = transactionDevision;
    }

    /**
     * @return transferRequseterCode
     */
    public String getTransferRequseterCode() {
        return this.transferRequseterCode;
    }

    /**
     * @param transferRequseterCode Set transferRequseterCode.
     */
    public void setTransferRequseterCode(String transferRequseterCode) {
        this.transferRequseterCode = transferRequseterCode;
    }

    /**
     * @return transferRequseterName
     */
    public String getTransferRequseterName() {
        return this.transferRequseterName;
    }

    /**
     * @param transferRequseterName Set transferRequseterName.
     */
    public void setTransferRequseterName(String transferRequseterName) {
        this.transferRequseterName = transferRequseterName;
    }

    /**
     * @return amount1
     */
    public double getAmount1() {
        return this.amount1;
    }

    /**
     * @param amount1 Set amount1.
     */
    public void setAmount1(double amount1) {
        this.amount1 = amount1;
    }

    /**
     * @return otherAmount
     */
    public double getOtherAmount() {
        return this.otherAmount;
    }

    /**
     * @param otherAmount Set otherAmount.
     */
    public void setOtherAmount(double otherAmount) {
        this.otherAmount = otherAmount;
    }

    /**
     * @return otherAmount1
     */
    public double getOtherAmount1() {
        return this.otherAmount1;
    }

    /**
     * @param otherAmount1 Set otherAmount1.
     */
    public void setOtherAmount1(double otherAmount1) {
        // A double argument, or any float, binds here. Both otherAmount1 setters end in the same
        // field, so the getter cannot tell which one was called.
        this.otherAmount1 = otherAmount1;
    }

}
