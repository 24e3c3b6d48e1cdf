/*
 * Holds the totals row for decreased assets as a sheet footer: an acquisition cost sum that starts
 * at BigDecimal.ZERO and a current page number that starts at 0. Nothing is computed here; both
 * values come only from the setters.
 */
package jp.co.zaltefen.trans.account.fa.report;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerSheetFooter;

/**
 * 減少資産 集計行
 */
public class FA0140DeprAssetDeclarationReportDecFooter extends LedgerSheetFooter {

    private static final long serialVersionUID = 2007796253868626425L;

    /** 取得価額 */
    private BigDecimal costSum = BigDecimal.ZERO;

    /** 現在ページ番号 */
    private int currentPageNo = 0;

    /**
     * 現在ページ番号
     * @return 現在ページ番号
     */
    public int getCurrentPageNo() {
        return this.currentPageNo;
    }

    /**
     * 現在ページ番号
     * @param currentPageNo 現在ページ番号
     */
    public void setCurrentPageNo(int currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    /**
     * 取得価額
     * @return 取得価額
     */
    public BigDecimal getCostSum() {
        return this.costSum;
    }

    /**
     * 取得価額
     * @param costSum 取得価額
     */
    public void setCostSum(BigDecimal costSum) {
        // Passing null replaces the zero default, and getCostSum then returns null.
        this.costSum = costSum;
    }

}
