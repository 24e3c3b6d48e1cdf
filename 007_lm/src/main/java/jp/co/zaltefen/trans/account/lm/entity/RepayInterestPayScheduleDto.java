package jp.co.zaltefen.trans.account.lm.entity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 返済・利払スケジュール登録
 */
public class RepayInterestPayScheduleDto extends LoanManagerBaseDto {

    /** 資本区分 */
    private int lmhCapitalKbn;

    /** 元No */
    private String lmhMotoNo;

    /** 通貨 */
    private String lmhCurCode;

    /** 期     */
    private String lmhKnrNo;

    /** 組織区分*/
    private int useGroupKbn = 0;

    /** 借入金額 */
    private BigDecimal lmhInKin;

    /** 満期日付 */
    private Date lmhEndDate;

    /** 返済方法区分 */
    private int lmhHenHoh;

    /** 元金返済区分 */
    private int lmhHenKbn;

    /** 返済サイクル */
    private int lmhCycle;

    /** 計算方法区分 */
    private int lmhInterestRateKbn;

    /** 利払計算区分  */
    private int lmhCalcKbn;

    /** 基礎日数 */
    private int lmhBaseDay;

    /** 端数処理区分*/
    private int lmhFraction;

    /** 計上区分*/
    private int lmhIntCon;

    /** SEQNo  */
    private int lmdSeqNo;

    /** 利息区分*/
    private int lmdIntKbn;

    /** 未収利息区分 */
    private int lmdOutKbn;

    /** 利払・返済・方法区分  */
    private int lmdInterestKbn;

    /** 支払日付 */
    private Date lmdSihaDate;

    /** 親番日付 */
    private Date lmdBnkDate;

    /** 比較率 */
    private BigDecimal lmdRate;

    /** 比較日(開始) */
    private Date lmdStrDate;

    /** 比較日(終了) */
    private Date lmdEndDate;

    /** 比較日数 */
    private int lmdDays;

    /** 利息金額 */
    private BigDecimal lmdInterestKin;

    /** 支払計 */
    private BigDecimal lmdTotalKin;

    /** 伝票番号 */
    private String lmdDenNo;

    /** 伝票作成日 */
    private Date lmdDenDate;

    /** 年期  */
    private String strSimmonth;

    // 画面用

    private boolean[] cmpKbnArray;

    /**
     * This pairs with cmpKbnArray by index only by convention. The two arrays are set separately,
     * and no length match is checked.
     */
    private String[] cmpNameArray;

    /** 通貨リスト */
    private List listCurData = null;

    /** ヘッダ部の通貨コード */
    private String strPageCurCode;

    /**
     * @return strSimmonth
     */
    public String getStrSimmonth() {
        // The year-term is free text, and no format is enforced.
        return strSimmonth;
    }

    /**
     * @param strSimmonth strSimmonth
     */
    public void setStrSimmonth(String strSimmonth) {
        this.strSimmonth = strSimmonth;
    }

    /**
     * @return lmdBnkDate
     */
    public Date getLmdBnkDate() {
        return lmdBnkDate;
    }

    /**
     * @param lmdBnkDate lmdBnkDate
     */
    public void setLmdBnkDate(Date lmdBnkDate) {
        this.lmdBnkDate = lmdBnkDate;
    }

    /**
     * @return lmdDays
     */
    public int getLmdDays() {
        // This is 0 until it is set. Nothing here derives it from, or checks it against,
        // lmdStrDate and lmdEndDate.
        return lmdDays;
    }

    /**
     * @param lmdDays lmdDays
     */
    public void setLmdDays(int lmdDays) {
        this.lmdDays = lmdDays;
    }

    /**
     * @return lmdDenDate
     */
    public Date getLmdDenDate() {
        return lmdDenDate;
    }

    /**
     * @param lmdDenDate lmdDenDate
     */
    public void setLmdDenDate(Date lmdDenDate) {
        this.lmdDenDate = lmdDenDate;
    }

    /**
     * @return lmdDenNo
     */
    public String getLmdDenNo() {
        return lmdDenNo;
    }

    /**
     * @param lmdDenNo lmdDenNo
     */
    public void setLmdDenNo(String lmdDenNo) {
        this.lmdDenNo = lmdDenNo;
    }

    /**
     * @return lmdEndDate
     */
    public Date getLmdEndDate() {
        return lmdEndDate;
    }

    /**
     * @param lmdEndDate lmdEndDate
     */
    public void setLmdEndDate(Date lmdEndDate) {
        this.lmdEndDate = lmdEndDate;
    }

    /**
     * @return lmdInterestKbn
     */
    public int getLmdInterestKbn() {
        return lmdInterestKbn;
    }

    /**
     * @param lmdInterestKbn lmdInterestKbn
     */
    public void setLmdInterestKbn(int lmdInterestKbn) {
        this.lmdInterestKbn = lmdInterestKbn;
    }

    /**
     * @return lmdInterestKin
     */
    public BigDecimal getLmdInterestKin() {
        // There is no zero default here, unlike the list DTO's lmdInterestKin, so this returns
        // null until it is set.
        return lmdInterestKin;
    }

    /**
     * @param lmdInterestKin lmdInterestKin
     */
    public void setLmdInterestKin(BigDecimal lmdInterestKin) {
        this.lmdInterestKin = lmdInterestKin;
    }

    /**
     * @return lmdIntKbn
     */
    public int getLmdIntKbn() {
        return lmdIntKbn;
    }

    /**
     * @param lmdIntKbn lmdIntKbn
     */
    public void setLmdIntKbn(int lmdIntKbn) {
        this.lmdIntKbn = lmdIntKbn;
    }

    /**
     * @return lmdOutKbn
     */
    public int getLmdOutKbn() {
        return lmdOutKbn;
    }

    /**
     * @param lmdOutKbn lmdOutKbn
     */
    public void setLmdOutKbn(int lmdOutKbn) {
        this.lmdOutKbn = lmdOutKbn;
    }

    /**
     * @return lmdRate
     */
    public BigDecimal getLmdRate() {
        return lmdRate;
    }

    /**
     * @param lmdRate lmdRate
     */
    public void setLmdRate(BigDecimal lmdRate) {
        this.lmdRate = lmdRate;
    }

    /**
     * @return lmdSeqNo
     */
    public int getLmdSeqNo() {
        return lmdSeqNo;
    }

    /**
     * @param lmdSeqNo lmdSeqNo
     */
    public void setLmdSeqNo(int lmdSeqNo) {
        this.lmdSeqNo = lmdSeqNo;
    }

    /**
     * @return lmdSihaDate
     */
    public Date getLmdSihaDate() {
        return lmdSihaDate;
    }

    /**
     * @param lmdSihaDate lmdSihaDate
     */
    public void setLmdSihaDate(Date lmdSihaDate) {
        this.lmdSihaDate = lmdSihaDate;
    }

    /**
     * @return lmdStrDate
     */
    public Date getLmdStrDate() {
        // The Date is held by reference, and nothing here checks that it comes before lmdEndDate.
        return lmdStrDate;
    }

    /**
     * @param lmdStrDate lmdStrDate
     */
    public void setLmdStrDate(Date lmdStrDate) {
        this.lmdStrDate = lmdStrDate;
    }

    /**
     * @return lmdTotalKin
     */
    public BigDecimal getLmdTotalKin() {
        return lmdTotalKin;
    }

    /**
     * @param lmdTotalKin lmdTotalKin
     */
    public void setLmdTotalKin(BigDecimal lmdTotalKin) {
        this.lmdTotalKin = lmdTotalKin;
    }

    /**
     * @return lmhBaseDay
     */
    public int getLmhBaseDay() {
        // This is 0 until it is set, and nothing here rejects zero or negative base days.
        return lmhBaseDay;
    }

    /**
     * @param lmhBaseDay lmhBaseDay
     */
    public void setLmhBaseDay(int lmhBaseDay) {
        this.lmhBaseDay = lmhBaseDay;
    }

    /**
     * @return lmhCalcKbn
     */
    public int getLmhCalcKbn() {
        return lmhCalcKbn;
    }

    /**
     * @param lmhCalcKbn lmhCalcKbn
     */
    public void setLmhCalcKbn(int lmhCalcKbn) {
        this.lmhCalcKbn = lmhCalcKbn;
    }

    /**
     * @return lmhCapitalKbn
     */
    public int getLmhCapitalKbn() {
        // This is an int here, but a String in RepayInterestPayChgeListDto.
        return lmhCapitalKbn;
    }

    /**
     * @param lmhCapitalKbn lmhCapitalKbn
     */
    public void setLmhCapitalKbn(int lmhCapitalKbn) {
        this.lmhCapitalKbn = lmhCapitalKbn;
    }

    /**
     * @return lmhCurCode
     */
    public String getLmhCurCode() {
        return lmhCurCode;
    }

    /**
     * @param lmhCurCode lmhCurCode
     */
    public void setLmhCurCode(String lmhCurCode) {
        this.lmhCurCode = lmhCurCode;
    }

    /**
     * @return lmhCycle
     */
    public int getLmhCycle() {
        return lmhCycle;
    }

    /**
     * @param lmhCycle lmhCycle
     */
    public void setLmhCycle(int lmhCycle) {
        this.lmhCycle = lmhCycle;
    }

    /**
     * @return lmhEndDate
     */
    public Date getLmhEndDate() {
        return lmhEndDate;
    }

    /**
     * @param lmhEndDate lmhEndDate
     */
    public void setLmhEndDate(Date lmhEndDate) {
        this.lmhEndDate = lmhEndDate;
    }

    /**
     * @return lmhFraction
     */
    public int getLmhFraction() {
        return lmhFraction;
    }

    /**
     * @param lmhFraction lmhFraction
     */
    public void setLmhFraction(int lmhFraction) {
        this.lmhFraction = lmhFraction;
    }

    /**
     * @return lmhHenHoh
     */
    public int getLmhHenHoh() {
        return lmhHenHoh;
    }

    /**
     * @param lmhHenHoh lmhHenHoh
     */
    public void setLmhHenHoh(int lmhHenHoh) {
        this.lmhHenHoh = lmhHenHoh;
    }

    /**
     * @return lmhHenKbn
     */
    public int getLmhHenKbn() {
        return lmhHenKbn;
    }

    /**
     * @param lmhHenKbn lmhHenKbn
     */
    public void setLmhHenKbn(int lmhHenKbn) {
        this.lmhHenKbn = lmhHenKbn;
    }

    /**
     * @return lmhInKin
     */
    public BigDecimal getLmhInKin() {
        // The loan amount is null until it is set, so arithmetic on it needs a prior set or a null
        // check.
        return lmhInKin;
    }

    /**
     * @param lmhInKin lmhInKin
     */
    public void setLmhInKin(BigDecimal lmhInKin) {
        this.lmhInKin = lmhInKin;
    }

    /**
     * @return lmhIntCon
     */
    public int getLmhIntCon() {
        return lmhIntCon;
    }

    /**
     * @param lmhIntCon lmhIntCon
     */
    public void setLmhIntCon(int lmhIntCon) {
        this.lmhIntCon = lmhIntCon;
    }

    /**
     * @return lmhInterestRateKbn
     */
    public int getLmhInterestRateKbn() {
        return lmhInterestRateKbn;
    }

    /**
     * @param lmhInterestRateKbn lmhInterestRateKbn
     */
    public void setLmhInterestRateKbn(int lmhInterestRateKbn) {
        this.lmhInterestRateKbn = lmhInterestRateKbn;
    }

    /**
     * @return lmhKnrNo
     */
    public String getLmhKnrNo() {
        return lmhKnrNo;
    }

    /**
     * @param lmhKnrNo lmhKnrNo
     */
    public void setLmhKnrNo(String lmhKnrNo) {
        this.lmhKnrNo = lmhKnrNo;
    }

    /**
     * @return lmhMotoNo
     */
    public String getLmhMotoNo() {
        return lmhMotoNo;
    }

    /**
     * @param lmhMotoNo lmhMotoNo
     */
    public void setLmhMotoNo(String lmhMotoNo) {
        this.lmhMotoNo = lmhMotoNo;
    }

    /**
     * @return useGroupKbn
     */
    public int getUseGroupKbn() {
        // The explicit 0 is the same as the int default, so an unset group category cannot be told
        // apart from a 0 that was set.
        return useGroupKbn;
    }

    /**
     * @param useGroupKbn useGroupKbn
     */
    public void setUseGroupKbn(int useGroupKbn) {
        this.useGroupKbn = useGroupKbn;
    }

    /**
     * @return strPageCurCode
     */
    public String getStrPageCurCode() {
        // The header currency is separate from lmhCurCode, and setting one never changes the
        // other.
        return strPageCurCode;
    }

    /**
     * @param strPageCurCode strPageCurCode
     */
    public void setStrPageCurCode(String strPageCurCode) {
        this.strPageCurCode = strPageCurCode;
    }

    /**
     * @return listCurData
     */
    public List getListCurData() {
        // This is a raw List with no element type. It starts null, so callers must handle null
        // before the setter is called.
        return listCurData;
    }

    /**
     * @param listCurData listCurData
     */
    public void setListCurData(List listCurData) {
        // The caller's list is kept without copying, so later changes to it show through here.
        this.listCurData = listCurData;
    }

    /**
     * @return cmpKbnArray
     */
    public boolean[] getCmpKbnArray() {
        // This returns the stored array itself, so writing into it changes this DTO's state.
        return cmpKbnArray;
    }

    /**
     * @param cmpKbnArray cmpKbnArray
     */
    public void setCmpKbnArray(boolean[] cmpKbnArray) {
        // The caller's array is kept without copying, so changes the caller makes later show
        // through.
        this.cmpKbnArray = cmpKbnArray;
    }

    /**
     * @return cmpNameArray
     */
    public String[] getCmpNameArray() {
        // This returns the stored array itself. Its length may differ from cmpKbnArray's.
        return cmpNameArray;
    }

    /**
     * @param cmpNameArray cmpNameArray
     */
    public void setCmpNameArray(String[] cmpNameArray) {
        this.cmpNameArray = cmpNameArray;
    }

}
