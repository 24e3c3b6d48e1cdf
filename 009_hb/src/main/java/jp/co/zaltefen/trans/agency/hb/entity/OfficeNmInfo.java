/*
 * Holds only the office names value of an HB_OFFICE_MST row, with one accessor pair, a toString
 * and a one-element toObjectArray. The class does not implement TInterfaceHasToObjectArray.
 */
package jp.co.zaltefen.trans.agency.hb.entity;

import java.util.ArrayList;
import java.util.List;

public class OfficeNmInfo
{

    /** テーブル名 */
    public static final String TABLE = "HB_OFFICE_MST";

    /** 事業所名(漢字、カナ) */
    private String oFFICE_NAMES;

    /*
     * (非 Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer("");

        // The separator is written before the only value, so the result always starts with "/",
        // for example "/Main" or "/null".
        sb.append("/").append(oFFICE_NAMES);

        return sb.toString();
    }

    public List<Object> toObjectArray()
    {
        List<Object> list = new ArrayList<Object>();
        list.add(oFFICE_NAMES);
        return list;
    }

    /**
     * @return oFFICE_NAMES
     */
    public String getOFFICE_NAMES()
    {
        return this.oFFICE_NAMES;
    }

    /**
     * @param office_names 設定する oFFICE_NAMES
     */
    public void setOFFICE_NAMES(String office_names)
    {
        oFFICE_NAMES = office_names;
    }
}
