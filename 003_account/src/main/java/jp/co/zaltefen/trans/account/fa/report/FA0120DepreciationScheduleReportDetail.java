package jp.co.zaltefen.trans.account.fa.report;

import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerSheetDetail;

/**
 * 償却計画一覧表 詳細データ
 */
public class FA0120DepreciationScheduleReportDetail extends LedgerSheetDetail {

    /**
     * The serialized form is tied to this value; changing it stops instances written with the old
     * value from being read back.
     */
    private static final long serialVersionUID = -1341646592895979188L;

    /** 資産番号 */
    private String assetNo = null;

    /** 資産番号 枝番 */
    private String assetSubNo = null;

    /** 資産名 */
    private String assetName = null;

    /** 資産区分 */
    private String assetKbn = null;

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

    /** 数量 */
    private String quantity = null;

    /** 単位名 */
    private String unitName = null;

    /** 使用区分 */
    private String useKbn;

    /** 償却方法 */
    private String deprMethod;

    /** 耐用年数 */
    private String estimatedLife;

    /** 償却率 */
    private String deprRate = null;

    /** 行種別 */
    private RowType rowType;

    /** 年度償却額1 */
    private String dEPR_0_COST = null;

    /** 期末帳簿価額1 */
    private String bOKA_0_COST = null;

    /** 年度償却額2 */
    private String dEPR_1_COST = null;

    /** 期末帳簿価額2 */
    private String bOKA_1_COST = null;

    /** 年度償却額3 */
    private String dEPR_2_COST = null;

    /** 期末帳簿価額3 */
    private String bOKA_2_COST = null;

    /** 年度償却額4 */
    private String dEPR_3_COST = null;

    /** 期末帳簿価額4 */
    private String bOKA_3_COST = null;

    /** 年度償却額5 */
    private String dEPR_4_COST = null;

    /** 期末帳簿価額5 */
    private String bOKA_4_COST = null;

    /** 年度償却額6 */
    private String dEPR_5_COST = null;

    /** 期末帳簿価額6 */
    private String bOKA_5_COST = null;

    /**
     * 行種別
     * 
     */
    public static enum RowType {
        /** 明細 */
        detail,
        /** 合計 */
        sum
    };

    /**
     * Getter: 取得日
     * 
     * @return 取得日
     */
    public String getAcqDate() {
        // Printed as given in a 2.0 cm column on line 1; the report applies no date formatting.
        // The same holds for the processing date.
        return acqDate;
    }

    /**
     * Setter: 取得日
     * 
     * @param acqDate 取得日
     */
    public void setAcqDate(String acqDate) {
        this.acqDate = acqDate;
    }

    /**
     * Getter: 資産区分
     * 
     * @return 資産区分
     */
    public String getAssetKbn() {
        return assetKbn;
    }

    /**
     * Setter: 資産区分
     * 
     * @param assetKbn 資産区分
     */
    public void setAssetKbn(String assetKbn) {
        this.assetKbn = assetKbn;
    }

    /**
     * Getter: 資産名
     * 
     * @return 資産名
     */
    public String getAssetName() {
        // The report passes the name through StringUtil.leftBX with 38 for both row types. It goes
        // on line 1 for sum rows and on line 2 for detail rows.
        return assetName;
    }

    /**
     * Setter: 資産名
     * 
     * @param assetName 資産名
     */
    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    /**
     * Getter: 資産番号
     * 
     * @return 資産番号
     */
    public String getAssetNo() {
        // When assetNo is null or empty, the report leaves the whole number cell blank, even if
        // assetSubNo is set.
        return assetNo;
    }

    /**
     * Setter: 資産番号
     * 
     * @param assetNo 資産番号
     */
    public void setAssetNo(String assetNo) {
        this.assetNo = assetNo;
    }

    /**
     * Getter: 資産番号 枝番
     * 
     * @return 資産番号 枝番
     */
    public String getAssetSubNo() {
        return assetSubNo;
    }

    /**
     * Setter: 資産番号 枝番
     * 
     * @param assetSubNo 資産番号 枝番
     */
    public void setAssetSubNo(String assetSubNo) {
        this.assetSubNo = assetSubNo;
    }

    /**
     * Getter: 償却方法
     * 
     * @return 償却方法
     */
    public String getDeprMethod() {
        // Passed through StringUtil.leftBX with 13 before it is printed in the 2.0 cm method
        // column on line 1.
        return deprMethod;
    }

    /**
     * Setter: 償却方法
     * 
     * @param deprMethod 償却方法
     */
    public void setDeprMethod(String deprMethod) {
        this.deprMethod = deprMethod;
    }

    /**
     * Getter: 償却率
     * 
     * @return 償却率
     */
    public String getDeprRate() {
        return deprRate;
    }

    /**
     * Setter: 償却率
     * 
     * @param deprRate 償却率
     */
    public void setDeprRate(String deprRate) {
        this.deprRate = deprRate;
    }

    /**
     * Getter: 耐用年数
     * 
     * @return 耐用年数
     */
    public String getEstimatedLife() {
        // Printed as given on line 2, as are the rate and processing type.
        return estimatedLife;
    }

    /**
     * Setter: 耐用年数
     * 
     * @param estimatedLife 耐用年数
     */
    public void setEstimatedLife(String estimatedLife) {
        this.estimatedLife = estimatedLife;
    }

    /**
     * Getter: 数量
     * 
     * @return 数量
     */
    public String getQuantity() {
        return quantity;
    }

    /**
     * Setter: 数量
     * 
     * @param quantity 数量
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * Getter: 行種別
     * 
     * @return 行種別
     */
    public RowType getRowType() {
        // The report compares this with == only. detail gets the asset number layout and the
        // fixed-column dividers, and sum gets a separator line above it. null is neither, so it
        // prints like a sum row but with no separator line.
        return rowType;
    }

    /**
     * Setter: 行種別
     * 
     * @param rowType 行種別
     */
    public void setRowType(RowType rowType) {
        this.rowType = rowType;
    }

    /**
     * Getter: 処理日
     * 
     * @return 処理日
     */
    public String getTransactDate() {
        return transactDate;
    }

    /**
     * Setter: 処理日
     * 
     * @param transactDate 処理日
     */
    public void setTransactDate(String transactDate) {
        this.transactDate = transactDate;
    }

    /**
     * Getter: 処理区分
     * 
     * @return 処理区分
     */
    public String getTransactKbn() {
        return transactKbn;
    }

    /**
     * Setter: 処理区分
     * 
     * @param transactKbn 処理区分
     */
    public void setTransactKbn(String transactKbn) {
        this.transactKbn = transactKbn;
    }

    /**
     * Getter: 単位名
     * 
     * @return 単位名
     */
    public String getUnitName() {
        return unitName;
    }

    /**
     * Setter: 単位名
     * 
     * @param unitName 単位名
     */
    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Getter: 使用区分
     * 
     * @return 使用区分
     */
    public String getUseKbn() {
        return useKbn;
    }

    /**
     * Setter: 使用区分
     * 
     * @param useKbn 使用区分
     */
    public void setUseKbn(String useKbn) {
        this.useKbn = useKbn;
    }

    /**
     * Getter: 資産種類コード
     * 
     * @return 資産種類コード
     */
    public String getAssetKindCode() {
        return assetKindCode;
    }

    /**
     * Setter: 資産種類コード
     * 
     * @param assetKindCode 資産種類コード
     */
    public void setAssetKindCode(String assetKindCode) {
        this.assetKindCode = assetKindCode;
    }

    /**
     * Getter: 資産種類名称
     * 
     * @return 資産種類名称
     */
    public String getAssetKindName() {
        return assetKindName;
    }

    /**
     * Setter: 資産種類名称
     * 
     * @param assetKindName 資産種類名称
     */
    public void setAssetKindName(String assetKindName) {
        this.assetKindName = assetKindName;
    }

    /**
     * Getter: 期末帳簿価額1
     * 
     * @return 期末帳簿価額1
     */
    public String getBOKA_0_COST() {
        // BOKA_n is printed on line 2 under the same year column as DEPR_n, i.e. the column headed
        // nendo + n.
        return bOKA_0_COST;
    }

    /**
     * Setter: 期末帳簿価額1
     * 
     * @param boka_0_cost 期末帳簿価額1
     */
    public void setBOKA_0_COST(String boka_0_cost) {
        bOKA_0_COST = boka_0_cost;
    }

    /**
     * Getter: 期末帳簿価額2
     * 
     * @return 期末帳簿価額2
     */
    public String getBOKA_1_COST() {
        return bOKA_1_COST;
    }

    /**
     * Setter: 期末帳簿価額2
     * 
     * @param boka_1_cost 期末帳簿価額2
     */
    public void setBOKA_1_COST(String boka_1_cost) {
        bOKA_1_COST = boka_1_cost;
    }

    /**
     * Getter: 期末帳簿価額3
     * 
     * @return 期末帳簿価額3
     */
    public String getBOKA_2_COST() {
        return bOKA_2_COST;
    }

    /**
     * Setter: 期末帳簿価額3
     * 
     * @param boka_2_cost 期末帳簿価額3
     */
    public void setBOKA_2_COST(String boka_2_cost) {
        bOKA_2_COST = boka_2_cost;
    }

    /**
     * Getter: 期末帳簿価額4
     * 
     * @return 期末帳簿価額4
     */
    public String getBOKA_3_COST() {
        return bOKA_3_COST;
    }

    /**
     * Setter: 期末帳簿価額4
     * 
     * @param boka_3_cost 期末帳簿価額4
     */
    public void setBOKA_3_COST(String boka_3_cost) {
        bOKA_3_COST = boka_3_cost;
    }

    /**
     * Getter: 期末帳簿価額5
     * 
     * @return 期末帳簿価額5
     */
    public String getBOKA_4_COST() {
        return bOKA_4_COST;
    }

    /**
     * Setter: 期末帳簿価額5
     * 
     * @param boka_4_cost 期末帳簿価額5
     */
    public void setBOKA_4_COST(String boka_4_cost) {
        bOKA_4_COST = boka_4_cost;
    }

    /**
     * Getter: 期末帳簿価額6
     * 
     * @return 期末帳簿価額6
     */
    public String getBOKA_5_COST() {
        return bOKA_5_COST;
    }

    /**
     * Setter: 期末帳簿価額6
     * 
     * @param boka_5_cost 期末帳簿価額6
     */
    public void setBOKA_5_COST(String boka_5_cost) {
        bOKA_5_COST = boka_5_cost;
    }

    /**
     * Getter: 年度償却額1
     * 
     * @return 年度償却額1
     */
    public String getDEPR_0_COST() {
        // DEPR_n is printed on line 1 in the column headed nendo + n; with nendo 2020, DEPR_2_COST
        // sits under 2022. n runs 0 to 5, while the field comments number them 1 to 6. Amounts are
        // strings printed as given, so any formatting or unit scaling must be done before they are
        // set.
        return dEPR_0_COST;
    }

    /**
     * Setter: 年度償却額1
     * 
     * @param depr_0_cost 年度償却額1
     */
    public void setDEPR_0_COST(String depr_0_cost) {
        dEPR_0_COST = depr_0_cost;
    }

    /**
     * Getter: 年度償却額2
     * 
     * @return 年度償却額2
     */
    public String getDEPR_1_COST() {
        return dEPR_1_COST;
    }

    /**
     * Setter: 年度償却額2
     * 
     * @param depr_1_cost 年度償却額2
     */
    public void setDEPR_1_COST(String depr_1_cost) {
        dEPR_1_COST = depr_1_cost;
    }

    /**
     * Getter: 年度償却額3
     * 
     * @return 年度償却額3
     */
    public String getDEPR_2_COST() {
        return dEPR_2_COST;
    }

    /**
     * Setter: 年度償却額3
     * 
     * @param depr_2_cost 年度償却額3
     */
    public void setDEPR_2_COST(String depr_2_cost) {
        dEPR_2_COST = depr_2_cost;
    }

    /**
     * Getter: 年度償却額4
     * 
     * @return 年度償却額4
     */
    public String getDEPR_3_COST() {
        return dEPR_3_COST;
    }

    /**
     * Setter: 年度償却額4
     * 
     * @param depr_3_cost 年度償却額4
     */
    public void setDEPR_3_COST(String depr_3_cost) {
        dEPR_3_COST = depr_3_cost;
    }

    /**
     * Getter: 年度償却額5
     * 
     * @return 年度償却額5
     */
    public String getDEPR_4_COST() {
        return dEPR_4_COST;
    }

    /**
     * Setter: 年度償却額5
     * 
     * @param depr_4_cost 年度償却額5
     */
    public void setDEPR_4_COST(String depr_4_cost) {
        dEPR_4_COST = depr_4_cost;
    }

    /**
     * Getter: 年度償却額6
     * 
     * @return 年度償却額6
     */
    public String getDEPR_5_COST() {
        return dEPR_5_COST;
    }

    /**
     * Setter: 年度償却額6
     * 
     * @param depr_5_cost 年度償却額6
     */
    public void setDEPR_5_COST(String depr_5_cost) {
        dEPR_5_COST = depr_5_cost;
    }

}
