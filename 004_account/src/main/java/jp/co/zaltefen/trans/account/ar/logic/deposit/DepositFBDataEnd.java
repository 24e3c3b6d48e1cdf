/*
 * Holds the end record: a data division code plus a record count total and an account count total.
 */
package jp.co.zaltefen.trans.account.ar.logic.deposit;

/**
 * FBデータエンドレコード
 */
public class DepositFBDataEnd {

    private String dataDevision;

    /**
     * A long that is 0 until set, so a zero cannot be told apart from a value that was never set.
     */
    private long recordNumTotal;

    /**
     * A separate total from recordNumTotal, and this class never checks one against the other.
     */
    private long accountNumTotal;

    /**
     * @return accountNumTotal
     */
    public long getAccountNumTotal() {
        return this.accountNumTotal;
    }

    /**
     * @param accountNumTotal Set accountNumTotal.
     */
    public void setAccountNumTotal(long accountNumTotal) {
        this.accountNumTotal = accountNumTotal;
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
     * @return recordNumTotal
     */
    public long getRecordNumTotal() {
        return this.recordNumTotal;
    }

    /**
     * @param recordNumTotal Set recordNumTotal.
     */
    public void setRecordNumTotal(long recordNumTotal) {
        this.recordNumTotal = recordNumTotal;
    }

}
