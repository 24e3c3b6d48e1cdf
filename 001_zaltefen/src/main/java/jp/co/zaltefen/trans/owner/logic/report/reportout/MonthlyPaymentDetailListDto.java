/*
 * Holds one row of the monthly payment detail listing as text fields layered on the
 * OW_SCHEDULE_DTL entity, and flattens that row into a slash-joined string and a 32-entry list
 * that share one column order. Callers fill the row through the setters. toString and
 * toObjectArray then read back a mix of this class's own fields and values from inherited getters,
 * so each column's source depends on which getter the output step calls. Three getter/setter pairs
 * are marked @Override, so parent code that calls them reads this class's private copies.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_SCHEDULE_DTL;

public class MonthlyPaymentDetailListDto extends OW_SCHEDULE_DTL
{

    /**
     * Only its own accessors touch this field. Both output methods take the date column from the
     * inherited getPAYMENT_DATE() instead.
     */
    private String paymentDate;

    public String getAGENT_CODE()
    {
        return AGENT_CODE;
    }

    public void setAGENT_CODE(String agent_code)
    {
        AGENT_CODE = agent_code;
    }

    public String getAmount()
    {
        return amount;
    }

    public void setAmount(String amount)
    {
        this.amount = amount;
    }

    public String getCcurDecKeta()
    {
        return ccurDecKeta;
    }

    public void setCcurDecKeta(String ccurDecKeta)
    {
        this.ccurDecKeta = ccurDecKeta;
    }

    public String getCOMMITMENT_FEE()
    {
        return COMMITMENT_FEE;
    }

    public void setCOMMITMENT_FEE(String commitment_fee)
    {
        COMMITMENT_FEE = commitment_fee;
    }

    public String getCOURSE1()
    {
        return COURSE_1;
    }

    public void setCOURSE1(String course1)
    {
        COURSE_1 = course1;
    }

    public String getCOURSE2()
    {
        return COURSE_2;
    }

    public void setCOURSE2(String course2)
    {
        COURSE_2 = course2;
    }

    /**
     * Overrides the parent getter, so every call to getCUR_CODE() on this object, including calls
     * made from parent code, returns the private CUR_CODE declared below.
     */
    @Override
    public String getCUR_CODE()
    {
        return CUR_CODE;
    }

    @Override
    public void setCUR_CODE(String cur_code)
    {
        CUR_CODE = cur_code;
    }

    /**
     * Overrides the parent accessor. toString bypasses it with super.getDEN_NO(), while
     * toObjectArray goes through it, so the two outputs can disagree in that column.
     */
    @Override
    public String getDEN_NO()
    {
        return DEN_NO;
    }

    @Override
    public void setDEN_NO(String den_no)
    {
        DEN_NO = den_no;
    }

    public String getFEE_END()
    {
        return FEE_END;
    }

    public void setFEE_END(String fee_end)
    {
        FEE_END = fee_end;
    }

    public String getFEE_START()
    {
        return FEE_START;
    }

    public void setFEE_START(String fee_start)
    {
        FEE_START = fee_start;
    }

    public String getFeFee()
    {
        return feFee;
    }

    public void setFeFee(String feFee)
    {
        this.feFee = feFee;
    }

    public String getInterestAmount()
    {
        return interestAmount;
    }

    public void setInterestAmount(String interestAmount)
    {
        this.interestAmount = interestAmount;
    }

    public String getKAI_NAME_S()
    {
        return KAI_NAME_S;
    }

    public void setKAI_NAME_S(String kai_name_s)
    {
        KAI_NAME_S = kai_name_s;
    }

    /**
     * Returns the kaiCode set here. The output methods call getKAI_CODE(), which this class does
     * not declare, so they read the inherited value and never this field.
     */
    public String getKaiCode()
    {
        return kaiCode;
    }

    public void setKaiCode(String kaiCode)
    {
        this.kaiCode = kaiCode;
    }

    public String getLcurDecKeta()
    {
        return lcurDecKeta;
    }

    public void setLcurDecKeta(String lcurDecKeta)
    {
        this.lcurDecKeta = lcurDecKeta;
    }

    public String getLOAN_CUR_CODE()
    {
        return LOAN_CUR_CODE;
    }

    public void setLOAN_CUR_CODE(String loan_cur_code)
    {
        LOAN_CUR_CODE = loan_cur_code;
    }

    /**
     * Overrides the parent accessor. Both output methods read the last column through it, so they
     * always agree there.
     */
    @Override
    public String getLOAN_DATA_NO()
    {
        return LOAN_DATA_NO;
    }

    @Override
    public void setLOAN_DATA_NO(String loan_data_no)
    {
        LOAN_DATA_NO = loan_data_no;
    }

    public String getLoanNo()
    {
        return loanNo;
    }

    public void setLoanNo(String loanNo)
    {
        this.loanNo = loanNo;
    }

    public String getMANAGEMENT_FEE_CUR()
    {
        return MANAGEMENT_FEE_CUR;
    }

    public void setMANAGEMENT_FEE_CUR(String management_fee_cur)
    {
        MANAGEMENT_FEE_CUR = management_fee_cur;
    }

    public String getMcurDecKeta()
    {
        return mcurDecKeta;
    }

    public void setMcurDecKeta(String mcurDecKeta)
    {
        this.mcurDecKeta = mcurDecKeta;
    }

    public String getPaymentAmount()
    {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount)
    {
        this.paymentAmount = paymentAmount;
    }

    public String getPaymentDate()
    {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate)
    {
        this.paymentDate = paymentDate;
    }

    public String getPaymentJPYAmount()
    {
        return paymentJPYAmount;
    }

    public void setPaymentJPYAmount(String paymentJPYAmount)
    {
        this.paymentJPYAmount = paymentJPYAmount;
    }

    public String getPaymentUSDAmount()
    {
        return paymentUSDAmount;
    }

    public void setPaymentUSDAmount(String paymentUSDAmount)
    {
        this.paymentUSDAmount = paymentUSDAmount;
    }

    public String getRate()
    {
        return rate;
    }

    public void setRate(String rate)
    {
        this.rate = rate;
    }

    public String getREMARK()
    {
        return REMARK;
    }

    public void setREMARK(String remark)
    {
        REMARK = remark;
    }

    public String getSCHEDULE_REMAIN_AMOUNT()
    {
        return SCHEDULE_REMAIN_AMOUNT;
    }

    public void setSCHEDULE_REMAIN_AMOUNT(String schedule_remain_amount)
    {
        SCHEDULE_REMAIN_AMOUNT = schedule_remain_amount;
    }

    public String getTermEndDate()
    {
        return termEndDate;
    }

    public void setTermEndDate(String termEndDate)
    {
        this.termEndDate = termEndDate;
    }

    public String getTermStartDate()
    {
        return termStartDate;
    }

    public void setTermStartDate(String termStartDate)
    {
        this.termStartDate = termStartDate;
    }

    public String getTRI_NAME_S()
    {
        return TRI_NAME_S;
    }

    public void setTRI_NAME_S(String tri_name_s)
    {
        TRI_NAME_S = tri_name_s;
    }

    public String getVESSEL_CODE()
    {
        return VESSEL_CODE;
    }

    public void setVESSEL_CODE(String vessel_code)
    {
        VESSEL_CODE = vessel_code;
    }

    public String getVESSEL_NAMES()
    {
        return VESSEL_NAMES;
    }

    public void setVESSEL_NAMES(String vessel_names)
    {
        VESSEL_NAMES = vessel_names;
    }

    /**
     * Prefixes each of the 32 columns with a slash, so the result starts with "/" and has no
     * trailing separator. A null column is written as the text null, because StringBuffer.append
     * turns a null String into "null". For example, if loanNo is A1 and the getters for columns 0
     * and 2 return null, the text begins "/null/A1/null/". The column order matches toObjectArray,
     * so a column added to one belongs at the same position in the other.
     */
    @Override
    public String toString()
    {
        StringBuffer buff = new StringBuffer("");
        // Column 0 comes from the parent's PAYMENT_DATE, not from this class's paymentDate.
        buff.append("/").append(super.getPAYMENT_DATE());
        buff.append("/").append(this.getLoanNo());
        buff.append("/").append(this.getKAI_CODE());
        buff.append("/").append(this.getKAI_NAME_S());
        buff.append("/").append(this.getVESSEL_CODE());
        buff.append("/").append(this.getVESSEL_NAMES());
        buff.append("/").append(this.getPaymentUSDAmount());
        buff.append("/").append(this.getPaymentJPYAmount());
        // Columns 8 to 12 come from the parent's getters, so the paymentAmount, interestAmount,
        // rate, termStartDate and termEndDate values set here never reach this text.
        buff.append("/").append(super.getPAYMENT_AMOUNT());
        buff.append("/").append(super.getINTEREST_AMOUNT());
        buff.append("/").append(super.getRATE());
        buff.append("/").append(super.getTERM_START());
        buff.append("/").append(super.getTERM_END());
        buff.append("/").append(this.getCOURSE1());
        buff.append("/").append(this.getSCHEDULE_REMAIN_AMOUNT());
        buff.append("/").append(this.getFeFee());
        buff.append("/").append(this.getAmount());
        buff.append("/").append(this.getCOMMITMENT_FEE());
        buff.append("/").append(this.getFEE_START());
        buff.append("/").append(this.getFEE_END());
        buff.append("/").append(this.getCOURSE2());
        buff.append("/").append(this.getAGENT_CODE());
        buff.append("/").append(this.getTRI_NAME_S());
        buff.append("/").append(this.getREMARK());
        // Asks the parent directly and skips this class's override, so a value given to setDEN_NO
        // does not appear here.
        buff.append("/").append(super.getDEN_NO());
        buff.append("/").append(this.getCUR_CODE());
        buff.append("/").append(this.getCcurDecKeta());
        buff.append("/").append(this.getLOAN_CUR_CODE());
        buff.append("/").append(this.getLcurDecKeta());
        buff.append("/").append(this.getMANAGEMENT_FEE_CUR());
        buff.append("/").append(this.getMcurDecKeta());
        buff.append("/").append(this.getLOAN_DATA_NO());
        // Appending an empty string leaves the buffer unchanged.
        buff.append("");
        return buff.toString();
    }

    /**
     * Builds a fresh ArrayList on each call, with 32 entries at indexes 0 to 31 in the same order
     * as toString. Nulls are kept as entries, so a consumer can still read each column by its
     * fixed position. The entries are Strings, so editing the returned list never changes this
     * object.
     */
    @Override
    public List<Object> toObjectArray()
    {
        List<Object> list = new ArrayList<Object>();
        // As in toString, index 0 is the inherited PAYMENT_DATE and index 2 the inherited
        // KAI_CODE.
        list.add(super.getPAYMENT_DATE());
        list.add(this.getLoanNo());
        list.add(this.getKAI_CODE());
        list.add(this.getKAI_NAME_S());
        list.add(this.getVESSEL_CODE());
        list.add(this.getVESSEL_NAMES());
        list.add(this.getPaymentUSDAmount());
        list.add(this.getPaymentJPYAmount());
        // Indexes 8 to 12 also come from the parent's getters, matching columns 8 to 12 of
        // toString.
        list.add(super.getPAYMENT_AMOUNT());
        list.add(super.getINTEREST_AMOUNT());
        list.add(super.getRATE());
        list.add(super.getTERM_START());
        list.add(super.getTERM_END());
        list.add(this.getCOURSE1());
        list.add(this.getSCHEDULE_REMAIN_AMOUNT());
        list.add(this.getFeFee());
        list.add(this.getAmount());
        list.add(this.getCOMMITMENT_FEE());
        list.add(this.getFEE_START());
        list.add(this.getFEE_END());
        list.add(this.getCOURSE2());
        list.add(this.getAGENT_CODE());
        list.add(this.getTRI_NAME_S());
        list.add(this.getREMARK());
        // Unlike toString, index 24 goes through this class's getDEN_NO(), so it carries the
        // value set through setDEN_NO.
        list.add(this.getDEN_NO());
        list.add(this.getCUR_CODE());
        list.add(this.getCcurDecKeta());
        list.add(this.getLOAN_CUR_CODE());
        list.add(this.getLcurDecKeta());
        list.add(this.getMANAGEMENT_FEE_CUR());
        list.add(this.getMcurDecKeta());
        // Index 31, the last entry, goes through the overridden getLOAN_DATA_NO().
        list.add(this.getLOAN_DATA_NO());
        return list;
    }

    /**
     * These fields are private, so parent code can reach the three overridden ones only through
     * the overriding getters and setters. The others are visible only through this class's own
     * accessors.
     */
    private String loanNo;

    private String kaiCode;

    private String KAI_NAME_S;

    private String VESSEL_CODE;

    private String VESSEL_NAMES;

    private String paymentUSDAmount;

    private String paymentJPYAmount;

    private String paymentAmount;

    private String interestAmount;

    private String rate;

    private String termStartDate;

    private String termEndDate;

    private String COURSE_1;

    private String SCHEDULE_REMAIN_AMOUNT;

    private String feFee;

    private String amount;

    private String COMMITMENT_FEE;

    private String FEE_START;

    private String FEE_END;

    private String COURSE_2;

    private String AGENT_CODE;

    private String TRI_NAME_S;

    private String REMARK;

    /**
     * toObjectArray reads this through the override. toString does not, because it asks the parent
     * instead.
     */
    private String DEN_NO;

    private String CUR_CODE;

    /**
     * Both outputs place this directly after CUR_CODE, at index 26.
     */
    private String ccurDecKeta;

    private String LOAN_CUR_CODE;

    /**
     * Both outputs place this directly after LOAN_CUR_CODE, at index 28.
     */
    private String lcurDecKeta;

    private String MANAGEMENT_FEE_CUR;

    /**
     * Both outputs place this directly after MANAGEMENT_FEE_CUR, at index 30, just before the
     * final LOAN_DATA_NO.
     */
    private String mcurDecKeta;

    private String LOAN_DATA_NO;
}
