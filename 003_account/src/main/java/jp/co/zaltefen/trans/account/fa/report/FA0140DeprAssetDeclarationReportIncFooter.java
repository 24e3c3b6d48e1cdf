package jp.co.zaltefen.trans.account.fa.report;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerSheetFooter;

/**
 * 増加資産 集計行
 */
public class FA0140DeprAssetDeclarationReportIncFooter extends LedgerSheetFooter {

    /**
     * Fixed serial version, so serialized footers stay compatible.
     */
    private static final long serialVersionUID = 8719528804522665385L;

    /** 取得価額 */
    private BigDecimal costSum = BigDecimal.ZERO;

    /** 評価額の合計額 */
    private BigDecimal valueAmountSum = BigDecimal.ZERO;

    /** 固定資産税の課税標準の合計額 */
    private BigDecimal taxAmountSum = BigDecimal.ZERO;

    /** 現在ページ番号 */
    private int currentPageNo = 0;

    /**
     * 現在ページ番号
     * @return 現在ページ番号
     */
    public int getCurrentPageNo() {
        // The page number is 0 until set.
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
        // All three sums start at zero rather than null, so totals can be added to before any row
        // is set. A setter given null replaces that zero with null.
        return this.costSum;
    }

    /**
     * 取得価額
     * @param costSum 取得価額
     */
    public void setCostSum(BigDecimal costSum) {
        this.costSum = costSum;
    }

    /**
     * 固定資産税の課税標準の合計額
     * @return 固定資産税の課税標準の合計額
     */
    public BigDecimal getTaxAmountSum() {
        // The tax standard total is kept apart from the valuation total. Both are per-footer sums,
        // not running figures across pages.
        return this.taxAmountSum;
    }

    /**
     * 固定資産税の課税標準の合計額
     * @param taxAmountSum 固定資産税の課税標準の合計額
     */
    public void setTaxAmountSum(BigDecimal taxAmountSum) {
        this.taxAmountSum = taxAmountSum;
    }

    /**
     * 評価額の合計額
     * @return 評価額の合計額
     */
    public BigDecimal getValueAmountSum() {
        // The valuation total starts at zero, so an empty page shows 0.
        return this.valueAmountSum;
    }

    /**
     * 評価額の合計額
     * @param valueAmountSum 評価額の合計額
     */
    public void setValueAmountSum(BigDecimal valueAmountSum) {
        this.valueAmountSum = valueAmountSum;
    }

}
