package jp.co.zaltefen.trans.owner.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Loan detail passed between layers through TransferBase. All BigDecimal and Date fields start as
 * null and all int fields as 0. The code constants declared below start at 1, so a 0 in
 * lMD_INT_KBN, lMD_OUT_KBN or lMD_INTEREST_KBN matches none of them.
 */
public class LoanDetail extends TransferBase {

    /**
     * Starts at 0, the value of NON_RATE. RATE_USD is 1 and RATE_JPY is 2. Any other int is
     * accepted as well.
     */
    private int detaliRateKbn;

    /**
     * 消込済換算受払額
     */
    private BigDecimal lMD_HEN_RATE;

    /**
     * 外貨建残高
     */
    private BigDecimal lMD_RATE_ZAN_KIN;

    /**
     * 事象名
     */
    private String eventName;

    /**
     * 事象区分
     */
    private String eventId;

    /**
     * 通貨コード
     */
    private String curCode;
    /**
     * 内部取引伝票番号
     */
    private int lMD_SEQ_NO;
    /**
     * 受払区分
     */
    private int lMD_INT_KBN;
    /**
     * 消込区分
     */
    private int lMD_OUT_KBN;
    /**
     * 利息区分
     */
    private int lMD_INTEREST_KBN;

    /**
     * 仕訳日（基準日）
     */
    private Date lMD_SIHA_DATE;
    /**
     * 支払日
     */
    private Date lMD_BNK_DATE;

    /**
     * 借入額
     */
    private BigDecimal lMD_KARI_KIN;
    /**
     * 消込額
     */
    private BigDecimal lMD_HEN_KIN;
    /**
     * 残高
     */
    private BigDecimal lMD_ZAN_KIN;

    /**
     * 適用利率
     */
    private BigDecimal lMD_RATE;

    /**
     * 利息計算開始日
     */
    private Date lMD_STR_DATE;
    /**
     * 利息計算終了日
     */
    private Date lMD_END_DATE;

    /**
     * 計算日数
     */
    private int lMD_DAYS;

    /**
     * 利息額
     */
    private BigDecimal lMD_INTEREST_KIN;
    /**
     * 元利合計額
     */
    private BigDecimal lMD_TOTAL_KIN;
    /**
     * 伝票日付
     */
    private Date lMD_DEN_DATE;
    /**
     * 伝票番号
     */
    private String lMD_DEN_NO;
    /**
     * 返済開始日
     */
    private Date startRepayDate;

    /**
     * 返済終了日
     */
    private Date endRepayDate;

    /**
     * 期間
     */
    private int termCount;

    /**
     * 利率
     */
    private BigDecimal rate;

    /**
     * 利息額
     */
    private BigDecimal interest;

    // 内部取引受払区分

    /**
     * 増加
     */
    public static final int IN_KBN_INCREASE = 1;

    /**
     * 減少
     */
    public static final int IN_KBN_NEGATION = 2;

    // 内部取引消込区分

    /**
     * 契約
     */
    public static final int OUT_KBN_ACQUITTAL = 1;

    /**
     * 相殺
     */
    public static final int OUT_KBN_NEGATION = 2;

    // 内部取引利息区分

    /**
     * 利息付
     */
    public static final int INTEREST_KBN_INTEREST = 1;

    /**
     * 元本
     */
    public static final int INTEREST_KBN_NEGATION = 2;

    /**
     * 不要
     */
    public static final int NON_RATE = 0;

    /**
     * ドル
     */
    public static final int RATE_USD = 1;

    /**
     * 円
     */
    public static final int RATE_JPY = 2;

    /**
     * @return 支払日
     */
    public Date getLMD_BNK_DATE() {
        return lMD_BNK_DATE;
    }

    /**
     * @param lmd_bnk_date 設定する lMD_BNK_DATE
     */
    public void setLMD_BNK_DATE(Date lmd_bnk_date) {
        // Date setters keep the caller's reference without copying. Date is mutable, so changing
        // that object later also changes this entity.
        lMD_BNK_DATE = lmd_bnk_date;
    }

    /**
     * @return 計算日数
     */
    public int getLMD_DAYS() {
        return lMD_DAYS;
    }

    /**
     * @param lmd_days 計算日数
     */
    public void setLMD_DAYS(int lmd_days) {
        // Plain int with no link to lMD_STR_DATE or lMD_END_DATE. Setting the dates does not
        // recompute it, and setting it does not move the dates.
        lMD_DAYS = lmd_days;
    }

    /**
     * @return 伝票日付
     */
    public Date getLMD_DEN_DATE() {
        return lMD_DEN_DATE;
    }

    /**
     * @param lmd_den_date 伝票日付
     */
    public void setLMD_DEN_DATE(Date lmd_den_date) {
        lMD_DEN_DATE = lmd_den_date;
    }

    /**
     * @return 伝票番号
     */
    public String getLMD_DEN_NO() {
        return lMD_DEN_NO;
    }

    /**
     * @param lmd_den_no 伝票番号
     */
    public void setLMD_DEN_NO(String lmd_den_no) {
        lMD_DEN_NO = lmd_den_no;
    }

    /**
     * @return 計算期間の終了日
     */
    public Date getLMD_END_DATE() {
        return lMD_END_DATE;
    }

    /**
     * @param lmd_end_date 計算期間の終了日
     */
    public void setLMD_END_DATE(Date lmd_end_date) {
        lMD_END_DATE = lmd_end_date;
    }

    /**
     * @return 返済額
     */
    public BigDecimal getLMD_HEN_KIN() {
        // This Javadoc says 返済額 while the field comment says 消込額. Both describe the same field,
        // lMD_HEN_KIN.
        return lMD_HEN_KIN;
    }

    /**
     * @param lmd_hen_kin 返済額
     */
    public void setLMD_HEN_KIN(BigDecimal lmd_hen_kin) {
        lMD_HEN_KIN = lmd_hen_kin;
    }

    /**
     * @return 受払区分
     */
    public int getLMD_INT_KBN() {
        return lMD_INT_KBN;
    }

    /**
     * @param lmd_int_kbn 受払区分
     */
    public void setLMD_INT_KBN(int lmd_int_kbn) {
        // No range check. The declared codes are IN_KBN_INCREASE (1) and IN_KBN_NEGATION (2).
        lMD_INT_KBN = lmd_int_kbn;
    }

    /**
     * @return 利息区分
     */
    public int getLMD_INTEREST_KBN() {
        return lMD_INTEREST_KBN;
    }

    /**
     * @param lmd_interest_kbn 利息区分
     */
    public void setLMD_INTEREST_KBN(int lmd_interest_kbn) {
        // No range check. The declared codes are INTEREST_KBN_INTEREST (1) and
        // INTEREST_KBN_NEGATION (2).
        lMD_INTEREST_KBN = lmd_interest_kbn;
    }

    /**
     * @return 利息額
     */
    public BigDecimal getLMD_INTEREST_KIN() {
        return lMD_INTEREST_KIN;
    }

    /**
     * @param lmd_interest_kin 利息額
     */
    public void setLMD_INTEREST_KIN(BigDecimal lmd_interest_kin) {
        lMD_INTEREST_KIN = lmd_interest_kin;
    }

    /**
     * @return 借入額
     */
    public BigDecimal getLMD_KARI_KIN() {
        return lMD_KARI_KIN;
    }

    /**
     * @param lmd_kari_kin 借入額
     */
    public void setLMD_KARI_KIN(BigDecimal lmd_kari_kin) {
        lMD_KARI_KIN = lmd_kari_kin;
    }

    /**
     * @return 消込区分
     */
    public int getLMD_OUT_KBN() {
        return lMD_OUT_KBN;
    }

    /**
     * @param lmd_out_kbn 消込区分
     */
    public void setLMD_OUT_KBN(int lmd_out_kbn) {
        // No range check. The declared codes are OUT_KBN_ACQUITTAL (1) and OUT_KBN_NEGATION (2).
        lMD_OUT_KBN = lmd_out_kbn;
    }

    /**
     * @return 適用利率
     */
    public BigDecimal getLMD_RATE() {
        return lMD_RATE;
    }

    /**
     * @param lmd_rate 適用利率
     */
    public void setLMD_RATE(BigDecimal lmd_rate) {
        lMD_RATE = lmd_rate;
    }

    /**
     * @return 内部取引伝票番号
     */
    public int getLMD_SEQ_NO() {
        return lMD_SEQ_NO;
    }

    /**
     * @param lmd_seq_no 内部取引伝票番号
     */
    public void setLMD_SEQ_NO(int lmd_seq_no) {
        lMD_SEQ_NO = lmd_seq_no;
    }

    /**
     * @return 仕訳日（基準日）
     */
    public Date getLMD_SIHA_DATE() {
        return lMD_SIHA_DATE;
    }

    /**
     * @param lmd_siha_date 仕訳日（基準日）
     */
    public void setLMD_SIHA_DATE(Date lmd_siha_date) {
        lMD_SIHA_DATE = lmd_siha_date;
    }

    /**
     * @return 計算期間の開始日
     */
    public Date getLMD_STR_DATE() {
        return lMD_STR_DATE;
    }

    /**
     * @param lmd_str_date 計算期間の開始日
     */
    public void setLMD_STR_DATE(Date lmd_str_date) {
        lMD_STR_DATE = lmd_str_date;
    }

    /**
     * @return 元利合計額
     */
    public BigDecimal getLMD_TOTAL_KIN() {
        return lMD_TOTAL_KIN;
    }

    /**
     * @param lmd_total_kin 元利合計額
     */
    public void setLMD_TOTAL_KIN(BigDecimal lmd_total_kin) {
        // Stored as given and never derived here. For principal 1,000,000 and interest 5,000, the
        // value 1,005,000 must be computed before it is set.
        lMD_TOTAL_KIN = lmd_total_kin;
    }

    /**
     * @return 残高
     */
    public BigDecimal getLMD_ZAN_KIN() {
        return lMD_ZAN_KIN;
    }

    /**
     * @param lmd_zan_kin 残高
     */
    public void setLMD_ZAN_KIN(BigDecimal lmd_zan_kin) {
        lMD_ZAN_KIN = lmd_zan_kin;
    }

    /**
     * @return endRepayDate
     */
    public Date getEndRepayDate() {
        return endRepayDate;
    }

    /**
     * @param endRepayDate 設定する endRepayDate
     */
    public void setEndRepayDate(Date endRepayDate) {
        this.endRepayDate = endRepayDate;
    }

    /**
     * @return interest
     */
    public BigDecimal getInterest() {
        return interest;
    }

    /**
     * @param interest 設定する interest
     */
    public void setInterest(BigDecimal interest) {
        // A separate field from lMD_INTEREST_KIN. Setting one leaves the other unchanged.
        this.interest = interest;
    }

    /**
     * @return rate
     */
    public BigDecimal getRate() {
        return rate;
    }

    /**
     * @param rate 設定する rate
     */
    public void setRate(BigDecimal rate) {
        // A separate field from lMD_RATE. Neither updates the other.
        this.rate = rate;
    }

    /**
     * @return startRepayDate
     */
    public Date getStartRepayDate() {
        return startRepayDate;
    }

    /**
     * @param startRepayDate 設定する startRepayDate
     */
    public void setStartRepayDate(Date startRepayDate) {
        this.startRepayDate = startRepayDate;
    }

    /**
     * @return termCount
     */
    public int getTermCount() {
        return termCount;
    }

    /**
     * @param termCount 設定する termCount
     */
    public void setTermCount(int termCount) {
        this.termCount = termCount;
    }

    /**
     * @return eventId
     */
    public String getEventId() {
        return eventId;
    }

    /**
     * @param eventId 設定する eventId
     */
    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    /**
     * @return eventName
     */
    public String getEventName() {
        return eventName;
    }

    /**
     * @param eventName 設定する eventName
     */
    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * @return curCode
     */
    public String getCurCode() {
        return curCode;
    }

    /**
     * @param curCode curCode
     */
    public void setCurCode(String curCode) {
        this.curCode = curCode;
    }

    /**
     * @return lMD_HEN_RATE 消込済換算受払額
     */
    public BigDecimal getLMD_HEN_RATE() {
        return lMD_HEN_RATE;
    }

    /**
     * @param lmd_hen_rate lMD_HEN_RATE 消込済換算受払額
     */
    public void setLMD_HEN_RATE(BigDecimal lmd_hen_rate) {
        lMD_HEN_RATE = lmd_hen_rate;
    }

    /**
     * @return lMD_RATE_ZAN_KIN 外貨建残高
     */
    public BigDecimal getLMD_RATE_ZAN_KIN() {
        // Kept apart from lMD_ZAN_KIN. Setting one does not change the other.
        return lMD_RATE_ZAN_KIN;
    }

    /**
     * @param lmd_rate_zan_kin lMD_RATE_ZAN_KIN 外貨建残高
     */
    public void setLMD_RATE_ZAN_KIN(BigDecimal lmd_rate_zan_kin) {
        lMD_RATE_ZAN_KIN = lmd_rate_zan_kin;
    }

    /**
     * @return detaliRateKbn
     */
    public int getDetaliRateKbn() {
        return detaliRateKbn;
    }

    /**
     * @param detaliRateKbn 設定する detaliRateKbn
     */
    public void setDetaliRateKbn(int detaliRateKbn) {
        this.detaliRateKbn = detaliRateKbn;
    }

}
