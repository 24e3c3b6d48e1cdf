/*
 * Holds a ship summary tied to the HB_DEAL_HDR table: ship code, vessel names, voyage, inspection
 * place name, and entry and departure dates. Accessors store values unchanged. toString and
 * toObjectArray each build one combined text from the voyage, place name and both dates, and place
 * it third, after the code and names and before the separate raw values.
 */
package jp.co.zaltefen.trans.agency.hb.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 母船Entity
 */
public class MotherShipInfo implements TInterfaceHasToObjectArray
{

    /** テーブル名 */
    public static final String TABLE = "HB_DEAL_HDR";

    /** 船舶コード */
    private String sHP_SHIP_CODE;

    /** 入出検船名,検船名 */
    private String vESSEL_NAMES;

    /** 入出検船次 */
    private String sHP_VOYAGE;

    /** 検船場名 */
    private String pP_NAME;

    /** 入船日 */
    private Date sHP_ALL_DATE;

    /** 出船日 */
    private Date sHP_SAI_DATE;

    /**
     * @return pP_NAME
     */
    public String getPP_NAME()
    {
        return this.pP_NAME;
    }

    /**
     * @param pP_NAME 設定する pP_NAME
     */
    public void setPP_NAME(String pP_NAME)
    {
        this.pP_NAME = pP_NAME;
    }

    /**
     * @return sHP_ALL_DATE
     */
    public Date getSHP_ALL_DATE()
    {
        return this.sHP_ALL_DATE;
    }

    /**
     * @param sHP_ALL_DATE 設定する sHP_ALL_DATE
     */
    public void setSHP_ALL_DATE(Date sHP_ALL_DATE)
    {
        this.sHP_ALL_DATE = sHP_ALL_DATE;
    }

    /**
     * @return sHP_SAI_DATE
     */
    public Date getSHP_SAI_DATE()
    {
        return this.sHP_SAI_DATE;
    }

    /**
     * @param sHP_SAI_DATE 設定する sHP_SAI_DATE
     */
    public void setSHP_SAI_DATE(Date sHP_SAI_DATE)
    {
        this.sHP_SAI_DATE = sHP_SAI_DATE;
    }

    /**
     * @return sHP_SHIP_CODE
     */
    public String getSHP_SHIP_CODE()
    {
        return this.sHP_SHIP_CODE;
    }

    /**
     * @param sHP_SHIP_CODE 設定する sHP_SHIP_CODE
     */
    public void setSHP_SHIP_CODE(String sHP_SHIP_CODE)
    {
        this.sHP_SHIP_CODE = sHP_SHIP_CODE;
    }

    /**
     * @return sHP_VOYAGE
     */
    public String getSHP_VOYAGE()
    {
        return this.sHP_VOYAGE;
    }

    /**
     * @param sHP_VOYAGE 設定する sHP_VOYAGE
     */
    public void setSHP_VOYAGE(String sHP_VOYAGE)
    {
        this.sHP_VOYAGE = sHP_VOYAGE;
    }

    /**
     * @return vESSEL_NAMES
     */
    public String getVESSEL_NAMES()
    {
        return this.vESSEL_NAMES;
    }

    /**
     * @param vESSEL_NAMES 設定する vESSEL_NAMES
     */
    public void setVESSEL_NAMES(String vESSEL_NAMES)
    {
        this.vESSEL_NAMES = vESSEL_NAMES;
    }

    /*
     * (非 Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // After the combined part come the raw voyage, place name and dates. Here the dates print
        // through Date.toString rather than DateUtil, so they appear twice in two different forms.
        StringBuffer sb = new StringBuffer("");

        sb.append("").append(sHP_SHIP_CODE); //船舶コード
        sb.append("/").append(vESSEL_NAMES); //船舶名

        // Only the entry date is tested for null. With both dates the text reads "V01 P
        // <entry>~<departure>"; without an entry date it reads "V01 P ~<departure>". In both
        // branches the departure date is passed to DateUtil.toYMDString.
        if (sHP_ALL_DATE != null) {
            sb.append("/").append(
                                  Util.avoidNull(sHP_VOYAGE) + " "
                                          + Util.avoidNull(pP_NAME) + " "
                                          + DateUtil.toYMDString(sHP_ALL_DATE)
                                          + "~"
                                          + DateUtil.toYMDString(sHP_SAI_DATE)); // 入出検船情報
        } else {
            sb.append("/").append(
                                  Util.avoidNull(sHP_VOYAGE) + " "
                                          + Util.avoidNull(pP_NAME) + " " + "~"
                                          + DateUtil.toYMDString(sHP_SAI_DATE)); // 入出検船情報
        }
        sb.append("/").append(sHP_VOYAGE); //入出検船次
        sb.append("/").append(pP_NAME); //検船場名
        sb.append("/").append(sHP_ALL_DATE); //入船日
        sb.append("/").append(sHP_SAI_DATE); //出船日

        return sb.toString();
    }

    public List<Object> toObjectArray()
    {
        // Seven elements: code, names, combined text, voyage, place name, then the entry and
        // departure dates as Date objects, with nulls kept.
        List<Object> list = new ArrayList<Object>();
        list.add(sHP_SHIP_CODE); //船舶コード
        list.add(vESSEL_NAMES); //船舶名

        // Same layout as the toString text, but the dates are joined with the full-width "～"
        // instead of the ASCII "~" used in toString, so the two outputs differ in that character.
        if (sHP_ALL_DATE != null) {
            list.add(Util.avoidNull(sHP_VOYAGE) + " " + Util.avoidNull(pP_NAME)
                    + " " + DateUtil.toYMDString(sHP_ALL_DATE) + "～"
                    + DateUtil.toYMDString(sHP_SAI_DATE)); // 入出検船情報
        } else {
            list.add(Util.avoidNull(sHP_VOYAGE) + " " + Util.avoidNull(pP_NAME)
                    + " " + "～" + DateUtil.toYMDString(sHP_SAI_DATE)); // 入出検船情報
        }

        list.add(sHP_VOYAGE); //入出検船次
        list.add(pP_NAME); //検船場名
        list.add(sHP_ALL_DATE); //入船日
        list.add(sHP_SAI_DATE); //出船日

        return list;
    }
}
