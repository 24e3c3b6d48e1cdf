/*
 * Carries one vessel's loan record for a financing table. It adds an event ID, a bank payment date
 * and USD and JPY loan amounts, all held as strings, to the vessel master fields. toString and
 * toObjectArray both emit the company code, the vessel code and then these four values in the same
 * fixed order.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_VESSEL_MST;

/**
 * 資金調達表融資状況リストのDTO
 */
public class FinancingTableLoanListDto extends OW_VESSEL_MST {

    /**
     * The fields start as "" or "0", so toString and toObjectArray output no null for them unless
     * a setter stores one.
     */
    private String eVENT_ID = "";

    private String bANK_PAYMENT_DATE = "";

    /**
     * Amounts are held as strings and default to "0" rather than empty, so an unset loan reads as
     * zero.
     */
    private String lOAN_AMOUNT_USD = "0";

    private String lOAN_AMOUNT_JPY = "0";

    /**
     * toString
     * @return String
     */
    @Override
    public String toString() {

        StringBuffer buff = new StringBuffer("");
        // The slash-joined order is company code, vessel code, event ID, payment date, USD amount,
        // JPY amount, the same order as toObjectArray.
        buff.append("").append(super.getKAI_CODE());
        buff.append("/").append(super.getVESSEL_CODE());

        buff.append("/").append(this.eVENT_ID);
        buff.append("/").append(this.bANK_PAYMENT_DATE);
        buff.append("/").append(this.lOAN_AMOUNT_USD);
        buff.append("/").append(this.lOAN_AMOUNT_JPY);
        buff.append("");
        return buff.toString();
    }

    /**
     * toObjectArray
     * @return List<Object>
     */
    @Override
    public List<Object> toObjectArray() {

        List<Object> list = new ArrayList<Object>();
        // The list is positional; keep its order in step with toString when adding fields.
        list.add(super.getKAI_CODE());
        list.add(super.getVESSEL_CODE());

        list.add(this.eVENT_ID);
        list.add(this.bANK_PAYMENT_DATE);
        list.add(this.lOAN_AMOUNT_USD);
        list.add(this.lOAN_AMOUNT_JPY);

        return list;
    }

    /**
     * @return bANK_PAYMENT_DATE
     */
    public String getBANK_PAYMENT_DATE() {
        return bANK_PAYMENT_DATE;
    }

    /**
     * @param bank_payment_date bank_payment_date
     */
    public void setBANK_PAYMENT_DATE(String bank_payment_date) {
        bANK_PAYMENT_DATE = bank_payment_date;
    }

    /**
     * @return eVENT_ID
     */
    public String getEVENT_ID() {
        return eVENT_ID;
    }

    /**
     * @param event_id event_id
     */
    public void setEVENT_ID(String event_id) {
        eVENT_ID = event_id;
    }

    /**
     * @return lOAN_AMOUNT_JPY
     */
    public String getLOAN_AMOUNT_JPY() {
        return lOAN_AMOUNT_JPY;
    }

    /**
     * @param loan_amount_jpy loan_amount_jpy
     */
    public void setLOAN_AMOUNT_JPY(String loan_amount_jpy) {
        lOAN_AMOUNT_JPY = loan_amount_jpy;
    }

    /**
     * @return lOAN_AMOUNT_USD
     */
    public String getLOAN_AMOUNT_USD() {
        return lOAN_AMOUNT_USD;
    }

    /**
     * @param loan_amount_usd loan_amount_usd
     */
    public void setLOAN_AMOUNT_USD(String loan_amount_usd) {
        lOAN_AMOUNT_USD = loan_amount_usd;
    }

}
