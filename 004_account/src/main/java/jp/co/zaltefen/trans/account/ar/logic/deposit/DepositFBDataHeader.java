package jp.co.zaltefen.trans.account.ar.logic.deposit;

/**
 * FBデータヘッダーレコード
 */
public class DepositFBDataHeader {

    /** データ区分 */
    private String dataDevision;

    /** 種別コード */
    private String kindCode;

    /** コード区分 */
    private String codeDevision;

    /** 作成日 */
    private String makeDate;

    /** 勘定日(自) */
    private String accountBeginDate;

    /** 勘定日(至) */
    private String accountEndDate;

    /** 銀行コード */
    private String bankCode;

    /** 銀行名 */
    private String bankName;

    /** 支店コード */
    private String branchCode;

    /** 支店名 */
    private String branchName;

    /** 預金種目 */
    private String depositKind;

    /** 口座番号 */
    private String accountCode;

    /** 口座名 */
    private String accountName;

    /** 貸越区分 */
    private String signDevision;

    /** 通帳・証書区分 */
    private String indentureDevision;

    /** 取引前残高 */
    private long transactionBeforeBalance;

    /**
     * @return データ区分
     */
    public String getDataDevision() {
        return dataDevision;
    }

    /**
     * @param dataDevision データ区分
     */
    public void setDataDevision(String dataDevision) {
        this.dataDevision = dataDevision;
    }

    /**
     * @return 種別コード
     */
    public String getKindCode() {
        return kindCode;
    }

    /**
     * @param kindCode 種別コード
     */
    public void setKindCode(String kindCode) {
        this.kindCode = kindCode;
    }

    /**
     * @return コード区分
     */
    public String getCodeDevision() {
        return codeDevision;
    }

    /**
     * @param codeDevision コード区分
     */
    public void setCodeDevision(String codeDevision) {
        this.codeDevision = codeDevision;
    }

    /**
     * @return 作成日
     */
    public String getMakeDate() {
        return makeDate;
    }

    /**
     * @param makeDate 作成日
     */
    public void setMakeDate(String makeDate) {
        this.makeDate = makeDate;
    }

    /**
     * @return 勘定日(自)
     */
    public String getAccountBeginDate() {
        return accountBeginDate;
    }

    /**
     * @param accountBeginDate 勘定日(自)
     */
    public void setAccountBeginDate(String accountBeginDate) {
        this.accountBeginDate = accountBeginDate;
    }

    /**
     * @return 勘定日(至)
     */
    public String getAccountEndDate() {
        return accountEndDate;
    }

    /**
     * @param accountEndDate 勘定日(至)
     */
    public void setAccountEndDate(String accountEndDate) {
        this.accountEndDate = accountEndDate;
    }

    /**
     * @return 銀行コード
     */
    public String getBankCode() {
        return bankCode;
    }

    /**
     * @param bankCode 銀行コード
     */
    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    /**
     * @return 銀行名
     */
    public String getBankName() {
        return bankName;
    }

    /**
     * @param bankName 銀行名
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * @return 支店コード
     */
    public String getBranchCode() {
        return branchCode;
    }

    /**
     * @param branchCode 支店コード
     */
    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    /**
     * @return 支店名
     */
    public String getBranchName() {
        return branchName;
    }

    /**
     * @param branchName 支店名
     */
    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    /**
     * @return 預金種目
     */
    public String getDepositKind() {
        return depositKind;
    }

    /**
     * @param depositKind 預金種目
     */
    public void setDepositKind(String depositKind) {
        this.depositKind = depositKind;
    }

    /**
     * @return 口座番号
     */
    public String getAccountCode() {
        return accountCode;
    }

    /**
     * @param accountCode 口座番号
     */
    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    /**
     * @return 口座名
     */
    public String getAccountName() {
        return accountName;
    }

    /**
     * @param accountName 口座名
     */
    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    /**
     * @return 貸越区分
     */
    public String getSignDevision() {
        return signDevision;
    }

    /**
     * @param signDevision 貸越区分
     */
    public void setSignDevision(String signDevision) {
        this.signDevision = signDevision;
    }

    /**
     * @return 通帳・証書区分
     */
    public String getIndentureDevision() {
        return indentureDevision;
    }

    /**
     * @param indentureDevision 通帳・証書区分
     */
    public void setIndentureDevision(String indentureDevision) {
        this.indentureDevision = indentureDevision;
    }

    /**
     * @return 取引前残高
     */
    public long getTransactionBeforeBalance() {
        return transactionBeforeBalance;
    }

    /**
     * @param transactionBeforeBalance 取引前残高
     */
    public void setTransactionBeforeBalance(long transactionBeforeBalance) {
        this.transactionBeforeBalance = transactionBeforeBalance;
    }
}
