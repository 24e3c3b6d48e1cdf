/*
 * Holds an office code, office names and reading for the HB_OFFICE_MST table. Plain accessors set
 * and read them, and the values are exposed as slash-joined text and as a three-element list, both
 * in the order code, names, reading.
 */
package jp.co.zaltefen.trans.agency.hb.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 事業所情報
 */
public class OfficeInfo implements TInterfaceHasToObjectArray
{

    /** テーブル名 */
    public static final String TABLE = "HB_OFFICE_MST";

    /** 事業所コード */
    private String uSC_OFFICE_CODE;

    /** 事業所名(漢字　カナ) */
    private String oFFICE_NAMES;

    /** 事業所名<カナ> */
    private String oFFICE_READING;

    /**
     * @return oFFICE_NAMES
     */
    public String getOFFICE_NAMES()
    {
        return this.oFFICE_NAMES;
    }

    /**
     * @param oFFICE_NAMES 設定する oFFICE_NAMES
     */
    public void setOFFICE_NAMES(String oFFICE_NAMES)
    {
        this.oFFICE_NAMES = oFFICE_NAMES;
    }

    /**
     * @return uSC_OFFICE_CODE
     */
    public String getUSC_OFFICE_CODE()
    {
        return this.uSC_OFFICE_CODE;
    }

    /**
     * @param uSC_OFFICE_CODE 設定する uSC_OFFICE_CODE
     */
    public void setUSC_OFFICE_CODE(String uSC_OFFICE_CODE)
    {
        this.uSC_OFFICE_CODE = uSC_OFFICE_CODE;
    }

    public String toString()
    {
        // Null fields print as "null", so an office with only a code set gives "O1/null/null".
        StringBuffer sb = new StringBuffer("");

        sb.append("").append(uSC_OFFICE_CODE); //事業所コード
        sb.append("/").append(oFFICE_NAMES); //事業所名
        sb.append("/").append(oFFICE_READING); //事業所名<カナ>

        return sb.toString();
    }

    public List<Object> toObjectArray()
    {
        // Three elements: index 0 is the code, 1 the names and 2 the reading; nulls are kept.
        List<Object> list = new ArrayList<Object>();
        list.add(uSC_OFFICE_CODE); //事業所コード
        list.add(oFFICE_NAMES); //事業所名
        list.add(oFFICE_READING); //事業所名<カナ>

        return list;
    }

    /**
     * Declared after toObjectArray, but the reading it returns is already included in both
     * toString and toObjectArray.
     */
    public String getOFFICE_READING()
    {
        return oFFICE_READING;
    }

    public void setOFFICE_READING(String oFFICE_READING)
    {
        this.oFFICE_READING = oFFICE_READING;
    }
}
