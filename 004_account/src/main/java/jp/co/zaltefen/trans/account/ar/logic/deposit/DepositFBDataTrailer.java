/*
 * Holds the trailer record totals for an FB data set. Each movement kind (transfer, cancel, in and
 * out) has a long count and a double amount. A sign division code, a post-transaction balance and
 * a data record count complete the record. Numbers are 0 and strings are null until set, and no
 * setter checks ranges or ties one field to another.
 */
package jp.co.zaltefen.trans.account.ar.logic.deposit;

/**
 * FBデータトレーラレコード
 */
public class DepositFBDataTrailer {

    private String dataDevision;

    /**
     * A count paired with transferAmountTotal, and nothing here checks that a count of 0 comes
     * with an amount of 0.
     */
    private long transferNumTotal;

    /**
     * Amounts are held as double rather than BigDecimal, so fractional values follow binary
     * floating-point rounding.
     */
    private double transferAmountTotal;

    /**
     * Pairs with cancelAmountTotal in the same way as the transfer pair.
     */
    private long cancelNumTotal;

    private double cancelAmountTotal;

    /**
     * Pairs with inAmountTotal, while outNumTotal holds the outgoing side separately.
     */
    private long inNumTotal;

    private double inAmountTotal;

    private long outNumTotal;

    private double outAmountTotal;

    /**
     * Held apart from transactionAfterBalance, and this class never applies it to that number, so
     * any sign handling belongs to the caller.
     */
    private String signDevision;

    /**
     * Can be negative, since the setter accepts any double.
     */
    private double transactionAfterBalance;

    /**
     * Kept apart from the per-kind counts and never derived from them, so for example counts of 2,
     * 1, 3 and 0 do not make this 6 unless a caller sets it.
     */
    private long dataRecordNumTotal;

    /**
     * @return cancelNumTotal
     */
    public long getCancelNumTotal() {
        return this.cancelNumTotal;
    }

    /**
     * @param cancelNumTotal Set cancelNumTotal.
     */
    public void setCancelNumTotal(long cancelNumTotal) {
        this.cancelNumTotal = cancelNumTotal;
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
     * @return dataRecordNumTotal
     */
    public long getDataRecordNumTotal() {
        return this.dataRecordNumTotal;
    }

    /**
     * @param dataRecordNumTotal Set dataRecordNumTotal.
     */
    public void setDataRecordNumTotal(long dataRecordNumTotal) {
        this.dataRecordNumTotal = dataRecordNumTotal;
    }

    /**
     * @return inNumTotal
     */
    public long getInNumTotal() {
        return this.inNumTotal;
    }

    /**
     * @param inNumTotal Set inNumTotal.
     */
    public void setInNumTotal(long inNumTotal) {
        this.inNumTotal = inNumTotal;
    }

    /**
     * @return outNumTotal
     */
    public long getOutNumTotal() {
        return this.outNumTotal;
    }

    /**
     * @param outNumTotal Set outNumTotal.
     */
    public void setOutNumTotal(long outNumTotal) {
        this.outNumTotal = outNumTotal;
    }

    /**
     * @return signDevision
     */
    public String getSignDevision() {
        return this.signDevision;
    }

    /**
     * @param signDevision Set signDevision.
     */
    public void setSignDevision(String signDevision) {
        this.signDevision = signDevision;
    }

    /**
     * @return cancelAmountTotal
     */
    public double getCancelAmountTotal() {
        return this.cancelAmountTotal;
    }

    /**
     * @param cancelAmountTotal Set cancelAmountTotal.
     */
    public void setCancelAmountTotal(double cancelAmountTotal) {
        // Stores the value as given, so a negative or NaN amount is kept as is.
        this.cancelAmountTotal = cancelAmountTotal;
    }

    /**
     * @return inAmountTotal
     */
    public double getInAmountTotal() {
        return this.inAmountTotal;
    }

    /**
     * @param inAmountTotal Set inAmountTotal.
     */
    public void setInAmountTotal(double inAmountTotal) {
        this.inAmountTotal = inAmountTotal;
    }

    /**
     * @return outAmountTotal
     */
    public double getOutAmountTotal() {
        return this.outAmountTotal;
    }

    /**
     * @param outAmountTotal Set outAmountTotal.
     */
    public void setOutAmountTotal(double outAmountTotal) {
        this.outAmountTotal = outAmountTotal;
    }

    /**
     * @return transactionAfterBalance
     */
    public double getTransactionAfterBalance() {
        return this.transactionAfterBalance;
    }

    /**
     * @param transactionAfterBalance Set transactionAfterBalance.
     */
    public void setTransactionAfterBalance(double transactionAfterBalance) {
        this.transactionAfterBalance = transactionAfterBalance;
    }

    /**
     * @return transferAmountTotal
     */
    public double getTransferAmountTotal() {
        return this.transferAmountTotal;
    }

    /**
     * @param transferAmountTotal Set transferAmountTotal.
     */
    public void setTransferAmountTotal(double transferAmountTotal) {
        this.transferAmountTotal = transferAmountTotal;
    }

    /**
     * @return transferNumTotal
     */
    public long getTransferNumTotal() {
        return this.transferNumTotal;
    }

    /**
     * @param transferNumTotal Set transferNumTotal.
     */
    public void setTransferNumTotal(long transferNumTotal) {
        // Overwrites any earlier count rather than adding to it, so callers that sum across rows
        // must do the addition themselves.
        this.transferNumTotal = transferNumTotal;
    }

}
