/*
 * Holds one printed record of the annual depreciation report: every value except rowType is a
 * String drawn exactly as stored, and rowType chooses between the detail and the sum layout.
 */
package jp.co.zaltefen.trans.account.fa.report;

import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerSheetDetail;

/**
 * 年間償却計算表 明細クラス
 */
public class FA0130AnnualDepreciationReportDetail extends LedgerSheetDetail {

    /**
     * The report compares with ==. Only sum gets the heavier rule above the row, and only detail
     * gets the asset number and left separators; a null value falls through to the sum-style text
     * layout without that rule.
     */
    public enum RowType {
        detail, sum
    };

    /**
     * Explicit serialVersionUID, which Java serialization checks against the class when reading a
     * stored instance.
     */
    private static final long serialVersionUID = -1341646592895979188L;

    /** 資産番号 */
    private String assetNo = null;

    /** 資産枝番 */
    private String assetSubNo = null;

    /** 資産名称 */
    private String assetName = null;

    /** 資産種類コード */
    private String assetKindCode = null;

    /** 資産種類名称 */
    private String assetKindName = null;

    /** 取得日 */
    private String acqDate = null;

    /** 処理日 */
    private String transactDate = null;

    /** 処理区分 */
    private String transactKbn = null;

    /** 償却方法 */
    private String deprMethod;

    /** 耐用年数 */
    private String estimatedLife;

    /** 償却率 */
    private String deprRate = null;

    /** 1ヵ月償却額 */
    private String deprCost1 = null;

    /** 2ヵ月償却額 */
    private String deprCost2 = null;

    /** 3ヵ月償却額 */
    private String deprCost3 = null;

    /** 4ヵ月償却額 */
    private String deprCost4 = null;

    /** 5ヵ月償却額 */
    private String deprCost5 = null;

    /** 6ヵ月償却額 */
    private String deprCost6 = null;

    /** 7ヵ月償却額 */
    private String deprCost7 = null;

    /** 8ヵ月償却額 */
    private String deprCost8 = null;

    /** 9ヵ月償却額 */
    private String deprCost9 = null;

    /** 10ヵ月償却額 */
    private String deprCost10 = null;

    /** 11ヵ月償却額 */
    private String deprCost11 = null;

    /** 12ヵ月償却額 */
    private String deprCost12 = null;

    /** 年間償却額 */
    private String yearDeprCost = null;

    /** 期末帳簿価額 */
    private String endBokaCost = null;

    /** 行区分（明細行/合計行） */
    private RowType rowType;

    /**
     * @return String
     */
    public String getAcqDate() {
        // Printed centred under the acquisition-date heading on the record's first line.
        return acqDate;
    }

    /**
     * @param acqDate
     */
    public void setAcqDate(String acqDate) {
        this.acqDate = acqDate;
    }

    /**
     * @return String
     */
    public String getAssetName() {
        // For detail rows this is printed on the second line through StringUtil.leftBX(..., 38).
        // For any other row it is the label in the first cell of the first line.
        return assetName;
    }

    /**
     * @param assetName
     */
    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    /**
     * @return String
     */
    public String getAssetNo() {
        // When null or empty, the whole asset-number cell is blank and assetSubNo is not printed.
        return assetNo;
    }

    /**
     * @param assetNo
     */
    public void setAssetNo(String assetNo) {
        this.assetNo = assetNo;
    }

    /**
     * @return String
     */
    public String getAssetSubNo() {
        // Read only when assetNo is non-empty, joined to it with a hyphen.
        return assetSubNo;
    }

    /**
     * @param assetSubNo
     */
    public void setAssetSubNo(String assetSubNo) {
        this.assetSubNo = assetSubNo;
    }

    /**
     * @return String
     */
    public String getDeprMethod() {
        // Passed through StringUtil.leftBX(..., 13) before printing on the first line.
        return deprMethod;
    }

    /**
     * @param deprMethod
     */
    public void setDeprMethod(String deprMethod) {
        this.deprMethod = deprMethod;
    }

    /**
     * @return String
     */
    public String getDeprRate() {
        // Printed on the second line, under the rate heading.
        return deprRate;
    }

    /**
     * @param deprRate
     */
    public void setDeprRate(String deprRate) {
        this.deprRate = deprRate;
    }

    /**
     * @return String
     */
    public String getEstimatedLife() {
        // Printed on the second line, under the useful-life heading.
        return estimatedLife;
    }

    /**
     * @param estimatedLife
     */
    public void setEstimatedLife(String estimatedLife) {
        this.estimatedLife = estimatedLife;
    }

    /**
     * @return RowType
     */
    public RowType getRowType() {
        // Left unset, the field stays null and the row gets the non-detail layout described on the
        // enum.
        return rowType;
    }

    /**
     * @param rowType
     */
    public void setRowType(RowType rowType) {
        this.rowType = rowType;
    }

    /**
     * @return String
     */
    public String getTransactDate() {
        // Printed on the first line, under the processing-date heading.
        return transactDate;
    }

    /**
     * @param transactDate
     */
    public void setTransactDate(String transactDate) {
        this.transactDate = transactDate;
    }

    /**
     * @return String
     */
    public String getTransactKbn() {
        // Printed on the second line, under the processing-category heading.
        return transactKbn;
    }

    /**
     * @param transactKbn
     */
    public void setTransactKbn(String transactKbn) {
        this.transactKbn = transactKbn;
    }

    /**
     * @return String
     */
    public String getAssetKindCode() {
        return assetKindCode;
    }

    /**
     * @param assetKindCode
     */
    public void setAssetKindCode(String assetKindCode) {
        this.assetKindCode = assetKindCode;
    }

    /**
     * @return String
     */
    public String getAssetKindName() {
        return assetKindName;
    }

    /**
     * @param assetKindName
     */
    public void setAssetKindName(String assetKindName) {
        this.assetKindName = assetKindName;
    }

    /**
     * @return String
     */
    public String getDeprCost1() {
        // deprCostN is the Nth month of the term, not calendar month N. With kisyu 4, deprCost1
        // appears under the April heading.
        return deprCost1;
    }

    /**
     * @param deprCost1
     */
    public void setDeprCost1(String deprCost1) {
        this.deprCost1 = deprCost1;
    }

    /**
     * @return String
     */
    public String getDeprCost10() {
        // Fourth amount on the second line; with kisyu 4 it sits under January (4 + 9 = 13, minus
        // 12).
        return deprCost10;
    }

    /**
     * @param deprCost10
     */
    public void setDeprCost10(String deprCost10) {
        this.deprCost10 = deprCost10;
    }

    /**
     * @return String
     */
    public String getDeprCost11() {
        return deprCost11;
    }

    /**
     * @param deprCost11
     */
    public void setDeprCost11(String deprCost11) {
        this.deprCost11 = deprCost11;
    }

    /**
     * @return String
     */
    public String getDeprCost12() {
        // Last monthly amount on the second line, the month before kisyu, for example March when
        // kisyu is 4.
        return deprCost12;
    }

    /**
     * @param deprCost12
     */
    public void setDeprCost12(String deprCost12) {
        this.deprCost12 = deprCost12;
    }

    /**
     * @return String
     */
    public String getDeprCost2() {
        // Second monthly amount on the first line, one month after kisyu.
        return deprCost2;
    }

    /**
     * @param deprCost2
     */
    public void setDeprCost2(String deprCost2) {
        this.deprCost2 = deprCost2;
    }

    /**
     * @return String
     */
    public String getDeprCost3() {
        return deprCost3;
    }

    /**
     * @param deprCost3
     */
    public void setDeprCost3(String deprCost3) {
        this.deprCost3 = deprCost3;
    }

    /**
     * @return String
     */
    public String getDeprCost4() {
        return deprCost4;
    }

    /**
     * @param deprCost4
     */
    public void setDeprCost4(String deprCost4) {
        this.deprCost4 = deprCost4;
    }

    /**
     * @return String
     */
    public String getDeprCost5() {
        return deprCost5;
    }

    /**
     * @param deprCost5
     */
    public void setDeprCost5(String deprCost5) {
        this.deprCost5 = deprCost5;
    }

    /**
     * @return String
     */
    public String getDeprCost6() {
        return deprCost6;
    }

    /**
     * @param deprCost6
     */
    public void setDeprCost6(String deprCost6) {
        this.deprCost6 = deprCost6;
    }

    /**
     * @return String
     */
    public String getDeprCost7() {
        // First amount on the second line, six months after kisyu, for example October when kisyu
        // is 4.
        return deprCost7;
    }

    /**
     * @param deprCost7
     */
    public void setDeprCost7(String deprCost7) {
        this.deprCost7 = deprCost7;
    }

    /**
     * @return String
     */
    public String getDeprCost8() {
        return deprCost8;
    }

    /**
     * @param deprCost8
     */
    public void setDeprCost8(String deprCost8) {
        this.deprCost8 = deprCost8;
    }

    /**
     * @return String
     */
    public String getDeprCost9() {
        return deprCost9;
    }

    /**
     * @param deprCost9
     */
    public void setDeprCost9(String deprCost9) {
        this.deprCost9 = deprCost9;
    }

    /**
     * @return String
     */
    public String getEndBokaCost() {
        // Rightmost cell of the record's second line, under the closing book value heading.
        return endBokaCost;
    }

    /**
     * @param endBokaCost
     */
    public void setEndBokaCost(String endBokaCost) {
        this.endBokaCost = endBokaCost;
    }

    /**
     * @return String
     */
    public String getYearDeprCost() {
        // Rightmost cell of the record's first line, under the annual depreciation heading; it is
        // stored as given and not computed from the monthly amounts.
        return yearDeprCost;
    }

    /**
     * @param yearDeprCost
     */
    public void setYearDeprCost(String yearDeprCost) {
        this.yearDeprCost = yearDeprCost;
    }

}
