/*
 * One row of repayment terms for a loan. It holds twenty string fields for balloon, installment,
 * cycle, amount, rate and day-count settings, plus two java.util.Date fields for the repayment and
 * interest start. The accessors store and return values unchanged; numeric-looking values such as
 * amounts, counts and rates stay text, so nothing is parsed or checked here. toObjectArray returns
 * all twenty-two values in one fixed order, and toString prints the same values joined by "/" in
 * that same order. That order differs from the field declaration order.
 */
package jp.co.zaltefen.trans.owner.logic.loans;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * データベースサーバーから値を読み込むオブジェクトです。
 *
 */

public class RepaymentListDto implements TInterfaceHasToObjectArray {

    /** BALLOON_PARTITION */
    private String bALLOON_PARTITION;
    /** BALLOON_CUR */
    private String bALLOON_CUR;
    /** BALLOON_AMOUNT */
    private String bALLOON_AMOUNT;
    /** INSTALLMENTS */
    private String iNSTALLMENTS;
    /** INSTALLMENTS_COUNT */
    private String iNSTALLMENTS_COUNT;
    /** INTEREST_CYCLE */
    private String iNTEREST_CYCLE;
    /** REPAYMENT_COUNT */
    private String rEPAYMENT_COUNT;
    /** PAYAUT_YEARS */
    private String pAYAUT_YEARS;
    /** REPAYMENT_START */
    private Date rEPAYMENT_START;
    /** INTEREST_START */
    private Date iNTEREST_START;
    /** REPAYMENT_CYCLE */
    private String rEPAYMENT_CYCLE;
    /** REPAYMENT_TERM_END */
    private String rEPAYMENT_TERM_END;
    /** REPAYMENT_AMOUNT */
    private String rEPAYMENT_AMOUNT;
    /** REPAYMENT_METHOD */
    private String rEPAYMENT_METHOD;
    /** RATE_TYPE */
    private String rATE_TYPE;
    /** RATE_KIND */
    private String rATE_KIND;
    /** INTEREST_RATE */
    private String iNTEREST_RATE;
    /** DEFAULT_INT */
    private String dEFAULT_INT;
    /** MATURITY_YEARS */
    private String mATURITY_YEARS;
    /** RATE_KBN */
    private String rATE_KBN;
    /** FRACTION_KBN */
    private String fRACTION_KBN;
    /** BASE_DAYS */
    private String bASE_DAYS;

    /**
     * String constant equal to the class name; nothing in this class reads it.
     */
    public static final String TABLE = "RepaymentListDto";

    /**
     * REPAYMENT_METHOD comes first in both toObjectArray and toString, even though it is declared
     * late among the fields.
     */
    public String getREPAYMENT_METHOD() {
        return this.rEPAYMENT_METHOD;
    }

    public void setREPAYMENT_METHOD(String repayment_method) {
        this.rEPAYMENT_METHOD = repayment_method;
    }

    public String getBALLOON_PARTITION() {
        return this.bALLOON_PARTITION;
    }

    public void setBALLOON_PARTITION(String balloon_partition) {
        this.bALLOON_PARTITION = balloon_partition;
    }

    public String getBALLOON_CUR() {
        return this.bALLOON_CUR;
    }

    public void setBALLOON_CUR(String balloon_cur) {
        this.bALLOON_CUR = balloon_cur;
    }

    public String getBALLOON_AMOUNT() {
        return this.bALLOON_AMOUNT;
    }

    public void setBALLOON_AMOUNT(String balloon_amount) {
        // Stored as a string; a value such as "500000" stays text until a caller converts it.
        this.bALLOON_AMOUNT = balloon_amount;
    }

    /**
     * Returns the stored Date object itself, so changing it through setTime also changes this row.
     */
    public Date getREPAYMENT_START() {
        return this.rEPAYMENT_START;
    }

    public void setREPAYMENT_START(Date repayment_start) {
        this.rEPAYMENT_START = repayment_start;
    }

    public String getREPAYMENT_CYCLE() {
        return this.rEPAYMENT_CYCLE;
    }

    public void setREPAYMENT_CYCLE(String repayment_cycle) {
        this.rEPAYMENT_CYCLE = repayment_cycle;
    }

    public String getPAYAUT_YEARS() {
        return this.pAYAUT_YEARS;
    }

    public void setPAYAUT_YEARS(String payaut_years) {
        this.pAYAUT_YEARS = payaut_years;
    }

    /**
     * Returns mATURITY_YEARS, the value stored by setMATURITY_YEARS; callers read it through this
     * method name.
     */
    public String getMATURITY_YEARSETHOD() {
        return this.mATURITY_YEARS;
    }

    public void setMATURITY_YEARS(String maturity_years) {
        this.mATURITY_YEARS = maturity_years;
    }

    public String getINSTALLMENTS() {
        return this.iNSTALLMENTS;
    }

    public void setINSTALLMENTS(String installments) {
        this.iNSTALLMENTS = installments;
    }

    public String getINSTALLMENTS_COUNT() {
        return this.iNSTALLMENTS_COUNT;
    }

    public void setINSTALLMENTS_COUNT(String installments_count) {
        this.iNSTALLMENTS_COUNT = installments_count;
    }

    /**
     * REPAYMENT_AMOUNT is text here, unlike the double amount in the schedule row class.
     */
    public String getREPAYMENT_AMOUNT() {
        return this.rEPAYMENT_AMOUNT;
    }

    public void setREPAYMENT_AMOUNT(String repayment_amount) {
        this.rEPAYMENT_AMOUNT = repayment_amount;
    }

    /**
     * REPAYMENT_TERM_END is a string here, not a Date, so whatever text a caller sets is passed
     * through unchanged.
     */
    public String getREPAYMENT_TERM_END() {
        return this.rEPAYMENT_TERM_END;
    }

    public void setREPAYMENT_TERM_END(String repayment_term_end) {
        this.rEPAYMENT_TERM_END = repayment_term_end;
    }

    public String getREPAYMENT_COUNT() {
        return this.rEPAYMENT_COUNT;
    }

    public void setREPAYMENT_COUNT(String repayment_count) {
        this.rEPAYMENT_COUNT = repayment_count;
    }

    public String getRATE_TYPE() {
        return this.rATE_TYPE;
    }

    public void setRATE_TYPE(String rate_type) {
        this.rATE_TYPE = rate_type;
    }

    public String getRATE_KIND() {
        return this.rATE_KIND;
    }

    public void setRATE_KIND(String rate_kind) {
        this.rATE_KIND = rate_kind;
    }

    public String getINTEREST_RATE() {
        return this.iNTEREST_RATE;
    }

    public void setINTEREST_RATE(String interest_rate) {
        this.iNTEREST_RATE = interest_rate;
    }

    public String getDEFAULT_INT() {
        return this.dEFAULT_INT;
    }

    public void setDEFAULT_INT(String default_int) {
        this.dEFAULT_INT = default_int;
    }

    public String getINTEREST_CYCLE() {
        return this.iNTEREST_CYCLE;
    }

    public void setINTEREST_CYCLE(String interest_cycle) {
        this.iNTEREST_CYCLE = interest_cycle;
    }

    public String getRATE_KBN() {
        return this.rATE_KBN;
    }

    public void setRATE_KBN(String rate_kbn) {
        this.rATE_KBN = rate_kbn;
    }

    public String getFRACTION_KBN() {
        return this.fRACTION_KBN;
    }

    public void setFRACTION_KBN(String fraction_kbn) {
        this.fRACTION_KBN = fraction_kbn;
    }

    public String getBASE_DAYS() {
        return this.bASE_DAYS;
    }

    public void setBASE_DAYS(String base_days) {
        this.bASE_DAYS = base_days;
    }

    /*
     * (非 Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Null fields print "null"; with nothing set, the text is twenty-two "null" parts joined
        // by twenty-one slashes.
        StringBuffer buff = new StringBuffer("");

        buff.append("").append(rEPAYMENT_METHOD);
        buff.append("/").append(bALLOON_PARTITION);
        buff.append("/").append(bALLOON_CUR);
        buff.append("/").append(bALLOON_AMOUNT);
        // The repayment start prints through Date.toString in its default format; the string
        // fields print as stored.
        buff.append("/").append(rEPAYMENT_START);
        buff.append("/").append(rEPAYMENT_CYCLE);
        buff.append("/").append(pAYAUT_YEARS);
        buff.append("/").append(mATURITY_YEARS);
        buff.append("/").append(iNSTALLMENTS);
        buff.append("/").append(iNSTALLMENTS_COUNT);
        buff.append("/").append(rEPAYMENT_AMOUNT);
        buff.append("/").append(rEPAYMENT_TERM_END);
        buff.append("/").append(rEPAYMENT_COUNT);
        buff.append("/").append(rATE_TYPE);
        buff.append("/").append(rATE_KIND);
        buff.append("/").append(iNTEREST_RATE);
        buff.append("/").append(dEFAULT_INT);
        buff.append("/").append(iNTEREST_CYCLE);
        buff.append("/").append(rATE_KBN);
        buff.append("/").append(fRACTION_KBN);
        buff.append("/").append(bASE_DAYS);
        // INTEREST_START is printed last, matching its last place in toObjectArray.
        buff.append("/").append(iNTEREST_START);
        buff.append("");

        return buff.toString();
    }

    /*
     * (非 Javadoc)
     *
     * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
     */

    public List<Object> toObjectArray() {
        // A new list is built on each call. Positions are fixed: REPAYMENT_METHOD at index 0,
        // BALLOON_AMOUNT at 3, REPAYMENT_START at 4, REPAYMENT_AMOUNT at 10, BASE_DAYS at 20.
        List<Object> list = new ArrayList<Object>();

        list.add(rEPAYMENT_METHOD);
        list.add(bALLOON_PARTITION);
        list.add(bALLOON_CUR);
        list.add(bALLOON_AMOUNT);
        // The repayment start date is the only Date before the last element; all other entries up
        // to index 20 are strings or null.
        list.add(rEPAYMENT_START);
        list.add(rEPAYMENT_CYCLE);
        list.add(pAYAUT_YEARS);
        list.add(mATURITY_YEARS);
        list.add(iNSTALLMENTS);
        list.add(iNSTALLMENTS_COUNT);
        list.add(rEPAYMENT_AMOUNT);
        list.add(rEPAYMENT_TERM_END);
        list.add(rEPAYMENT_COUNT);
        list.add(rATE_TYPE);
        list.add(rATE_KIND);
        list.add(iNTEREST_RATE);
        list.add(dEFAULT_INT);
        list.add(iNTEREST_CYCLE);
        list.add(rATE_KBN);
        list.add(fRACTION_KBN);
        list.add(bASE_DAYS);
        // INTEREST_START is at index 21. Adding a value before it would shift every later index
        // for readers that go by position, and toString would need the same change to stay
        // aligned.
        list.add(iNTEREST_START);
        return list;
    }

    /**
     * iNTEREST_STARTの取得を行う
     *
     * @return iNTEREST_START
     */
    public Date getINTEREST_START() {
        // Returns the stored Date object itself, not a copy.
        return iNTEREST_START;
    }

    /**
     * iNTEREST_STARTの設定を行う
     *
     * @param interest_start iNTEREST_START
     */
    public void setINTEREST_START(Date interest_start) {
        iNTEREST_START = interest_start;
    }

}
