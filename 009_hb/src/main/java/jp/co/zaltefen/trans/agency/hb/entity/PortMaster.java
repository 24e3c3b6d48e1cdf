/*
 * Holds one port record with its office fields and a start and end date, set and read through
 * plain accessors. toString and toObjectArray emit the same eight columns in the same order, the
 * six String fields followed by the two dates, so the two forms must be changed together. Neither
 * method checks the dates for null; both are handed straight to DateUtil.toYMDString, whose
 * handling of null decides those columns.
 */
package jp.co.zaltefen.trans.agency.hb.entity;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * port master
 */
public class PortMaster implements TInterfaceHasToObjectArray {

    /** TABLE NAME */
    public static final String TABLE = "HB_PORT_MST";

    /**
     * PORT_CODE
     */
    private String pORT_CODE;

    /**
     * PORT_NAME
     */
    private String pORT_NAME;

    /**
     * PORT_NAMES
     */
    private String pORT_NAMES;

    /**
     * PORT_READING
     */
    private String pORT_READING;

    /**
     * OFFICE_CODE
     */
    private String oFFICE_CODE;

    /**
     * OFFICE_NAMES
     */
    private String oFFICE_NAMES;

    /**
     * STR_DATE
     */
    private Date sTR_DATE;

    /**
     * END_DATE
     */
    private Date eND_DATE;

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // The empty first separator makes the text start with pORT_CODE, giving eight segments and
        // seven slashes; a null String field appears as the text null, as in P1/null/ for a
        // missing name.
        StringBuffer buff = new StringBuffer("");
        buff.append("").append(pORT_CODE);
        buff.append("/").append(pORT_NAME);
        buff.append("/").append(pORT_NAMES);
        buff.append("/").append(pORT_READING);
        buff.append("/").append(oFFICE_CODE);
        buff.append("/").append(oFFICE_NAMES);
        // Dates go to DateUtil.toYMDString without a null check, so whatever that call does with a
        // null sTR_DATE or eND_DATE carries into this text.
        buff.append("/").append(DateUtil.toYMDString(sTR_DATE));
        buff.append("/").append(DateUtil.toYMDString(eND_DATE));
        return buff.toString();
    }

    /**
     * @return pORT_CODE
     */
    public String getPORT_CODE() {
        return pORT_CODE;
    }

    /**
     * @param port_code
     */
    public void setPORT_CODE(String port_code) {
        pORT_CODE = port_code;
    }

    /**
     * @return pORT_NAME
     */
    public String getPORT_NAME() {
        return pORT_NAME;
    }

    /**
     * @param port_name
     */
    public void setPORT_NAME(String port_name) {
        pORT_NAME = port_name;
    }

    /**
     * @return pORT_NAMES
     */
    public String getPORT_NAMES() {
        return pORT_NAMES;
    }

    /**
     * @param port_names
     */
    public void setPORT_NAMES(String port_names) {
        pORT_NAMES = port_names;
    }

    /**
     * @return String
     */
    public String getPORT_READING() {
        return pORT_READING;
    }

    /**
     * @param port_reading
     */
    public void setPORT_READING(String port_reading) {
        pORT_READING = port_reading;
    }

    /**
     * @return oFFICE_CODE
     */
    public String getOFFICE_CODE() {
        return oFFICE_CODE;
    }

    /**
     * @param office_code
     */
    public void setOFFICE_CODE(String office_code) {
        oFFICE_CODE = office_code;
    }

    /**
     * @return oFFICE_NAMES
     */
    public String getOFFICE_NAMES() {
        return oFFICE_NAMES;
    }

    /**
     * @param office_names
     */
    public void setOFFICE_NAMES(String office_names) {
        oFFICE_NAMES = office_names;
    }

    /**
     * @return sTR_DATE
     */
    public Date getSTR_DATE() {
        return sTR_DATE;
    }

    /**
     * @param str_date
     */
    public void setSTR_DATE(Date str_date) {
        sTR_DATE = str_date;
    }

    /**
     * @return eND_DATE
     */
    public Date getEND_DATE() {
        return eND_DATE;
    }

    /**
     * @param end_date
     */
    public void setEND_DATE(Date end_date) {
        eND_DATE = end_date;
    }

    /**
     * Builds a new list on each call in the same column order as toString; null String fields stay
     * null elements rather than becoming text.
     */
    public List<Object> toObjectArray() {
        List<Object> list = new ArrayList<Object>();
        list.add(pORT_CODE);
        list.add(pORT_NAME);
        list.add(pORT_NAMES);
        list.add(pORT_READING);
        list.add(oFFICE_CODE);
        list.add(oFFICE_NAMES);
        // Indexes 6 and 7 hold the converted start and end dates, the last two of the eight
        // entries.
        list.add(DateUtil.toYMDString(sTR_DATE));
        list.add(DateUtil.toYMDString(eND_DATE));
        return list;
    }

}
