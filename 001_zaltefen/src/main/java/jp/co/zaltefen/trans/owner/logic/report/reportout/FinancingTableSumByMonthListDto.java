/*
 * Carries one month's summed amounts for a vessel as ready-to-print strings, on top of the vessel
 * master fields it inherits. Each setter formats its input on the way in, so the getters, toString
 * and toObjectArray all hand out the formatted text. Any field that is never set stays an empty
 * string.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.entity.OW_VESSEL_MST;

public class FinancingTableSumByMonthListDto extends OW_VESSEL_MST {
	
    private String dateMm = "";
    private String amountUsdTot = "";
    private String amountJpyTot = "";
    private String loanAmountUsdTot = "";
    private String loanAmountJpyTot = "";

    /**
     * Slash-joins the company code, vessel code, month and the four totals, in that order.
     */
    public String toString() {

        StringBuffer buff = new StringBuffer("");

        buff.append("").append(super.getKAI_CODE());
        buff.append("/").append(super.getVESSEL_CODE());
        buff.append("/").append(dateMm);
        buff.append("/").append(amountUsdTot);
        buff.append("/").append(amountJpyTot);
        buff.append("/").append(loanAmountUsdTot);
        buff.append("/").append(loanAmountJpyTot);
        buff.append("");

        return buff.toString();
    }

    /**
     * Returns the same seven values in toString's order as separate entries, so callers get them
     * without splitting on the slash.
     */
    public List<Object> toObjectArray() {

        List<Object> list = new ArrayList<Object>();
        list.add(super.getKAI_CODE());
        list.add(super.getVESSEL_CODE());

        list.add(dateMm);
        list.add(amountUsdTot);
        list.add(amountJpyTot);
        list.add(loanAmountUsdTot);
        list.add(loanAmountJpyTot);
        return list;
    }

    public String getAMOUNT_JPY_TOT() {
        return this.amountJpyTot;
    }

    public void setAMOUNT_JPY_TOT(String amount_jpy_tot) {
        // Yen totals, here and in setLOAN_AMOUNT_JPY_TOT, are formatted with zero decimal places.
        this.amountJpyTot = NumberFormatUtil.formatNumber(amount_jpy_tot, 0);
    }

    public String getAMOUNT_USD_TOT() {
        return this.amountUsdTot;
    }
    
    public void setAMOUNT_USD_TOT(String amount_usd_tot) {
        // Dollar totals, here and in setLOAN_AMOUNT_USD_TOT, are formatted with two decimal
        // places.
        this.amountUsdTot = NumberFormatUtil.formatNumber(amount_usd_tot, 2);
    }
    
    public String getDATE_MM() {
        return this.dateMm;
    }

    public void setDATE_MM(String date_mm) {
        // Stores the reduced month form from toDateForm, not the raw input.
        this.dateMm = toDateForm(date_mm);
    }

    public String getLOAN_AMOUNT_JPY_TOT() {
        return this.loanAmountJpyTot;
    }

    public void setLOAN_AMOUNT_JPY_TOT(String loan_amount_jpy_tot) {
        this.loanAmountJpyTot = NumberFormatUtil.formatNumber(loan_amount_jpy_tot, 0);
    }

    public String getLOAN_AMOUNT_USD_TOT() {
        return this.loanAmountUsdTot;
    }

    public void setLOAN_AMOUNT_USD_TOT(String loan_amount_usd_tot) {
        this.loanAmountUsdTot = NumberFormatUtil.formatNumber(loan_amount_usd_tot, 2);
    }

    /**
     * Parses the input with DateUtil.toYMDDate, re-formats it with toYMDString, keeps the first
     * seven characters and drops every slash, so a result shaped yyyy/MM/dd becomes yyyyMM. Null
     * or empty input, or a ParseException, yields an empty string.
     */
    String toDateForm(String inDate) {

        String returnDate = "";
        if (Util.isNullOrEmpty(inDate)) {
            returnDate = "";
        } else {
            try {
                returnDate = DateUtil.toYMDString(DateUtil.toYMDDate(inDate));
                returnDate = returnDate.substring(0, 7);
                returnDate = returnDate.replace("/", "");
            } catch (ParseException e1) {
                returnDate = "";
            }
        }

        return returnDate;
    }
}
