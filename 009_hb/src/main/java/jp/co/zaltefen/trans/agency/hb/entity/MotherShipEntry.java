/*
 * Holds one mother-ship entry row: owner code and name, ship code, voyage, entry and departure
 * dates, vessel ID and names, home port code and name, inspection place code and name, and the
 * String hasUsedInDeal. Accessors store and return values unchanged. toString and toObjectArray
 * present the same thirteen values in the same order. Both turn the two dates into year-month-day
 * text through DateUtil.toYMDString and put an empty string in place of a missing date, so every
 * later value keeps its position.
 */
package jp.co.zaltefen.trans.agency.hb.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 母船入船情報Entity
 */
public class MotherShipEntry implements TInterfaceHasToObjectArray
{

    /** テーブル名 */
    public static final String TABLE = "HB_SHIP_DTL";

    /** 船主コード */
    private String sHP_USR_CODE;

    /** 入出検船主名 */
    private String uSR_NAME_S;

    /** 船舶コード */
    private String sHP_SHIP_CODE;

    /** 入出検船次 */
    private String sHP_VOYAGE;

    /** 入船日 */
    private Date sHP_ALL_DATE;

    /** 出船日 */
    private Date sHP_SAI_DATE;

    /** 船ID */
    private String sHP_VESSEL_CODE;

    /** 入出検船名,検船名 */
    private String vESSEL_NAMES;

    /** 母港コード */
    private String sHP_PORT_CODE;

    /** 母港名 */
    private String pORT_NAMES;

    /** 検船場コード */
    private String sHP_PP_KBN;

    /** 検船場名 */
    private String pP_NAME;

    /** 取引に使用してるかどうか */
    private String hasUsedInDeal;

    /**
     * @return hasUsedInDeal
     */
    public String getHasUsedInDeal()
    {
        // hasUsedInDeal is a String, not a boolean. It is stored and returned as given and is the
        // last value in both toString and toObjectArray.
        return this.hasUsedInDeal;
    }

    /**
     * @param hasUsedInDeal 設定する hasUsedInDeal
     */
    public void setHasUsedInDeal(String hasUsedInDeal)
    {
        this.hasUsedInDeal = hasUsedInDeal;
    }

    /**
     * @return pORT_NAMES
     */
    public String getPORT_NAMES()
    {
        return this.pORT_NAMES;
    }

    /**
     * @param pORT_NAMES 設定する pORT_NAMES
     */
    public void setPORT_NAMES(String pORT_NAMES)
    {
        this.pORT_NAMES = pORT_NAMES;
    }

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
     * @return sHP_PORT_CODE
     */
    public String getSHP_PORT_CODE()
    {
        return this.sHP_PORT_CODE;
    }

    /**
     * @param sHP_PORT_CODE 設定する sHP_PORT_CODE
     */
    public void setSHP_PORT_CODE(String sHP_PORT_CODE)
    {
        this.sHP_PORT_CODE = sHP_PORT_CODE;
    }

    /**
     * @return sHP_PP_KBN
     */
    public String getSHP_PP_KBN()
    {
        return this.sHP_PP_KBN;
    }

    /**
     * @param sHP_PP_KBN 設定する sHP_PP_KBN
     */
    public void setSHP_PP_KBN(String sHP_PP_KBN)
    {
        this.sHP_PP_KBN = sHP_PP_KBN;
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
     * @return sHP_USR_CODE
     */
    public String getSHP_USR_CODE()
    {
        return this.sHP_USR_CODE;
    }

    /**
     * @param sHP_USR_CODE 設定する sHP_USR_CODE
     */
    public void setSHP_USR_CODE(String sHP_USR_CODE)
    {
        this.sHP_USR_CODE = sHP_USR_CODE;
    }

    /**
     * @return sHP_VESSEL_CODE
     */
    public String getSHP_VESSEL_CODE()
    {
        return this.sHP_VESSEL_CODE;
    }

    /**
     * @param sHP_VESSEL_CODE 設定する sHP_VESSEL_CODE
     */
    public void setSHP_VESSEL_CODE(String sHP_VESSEL_CODE)
    {
        this.sHP_VESSEL_CODE = sHP_VESSEL_CODE;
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
     * @return uSR_NAME_S
     */
    public String getUSR_NAME_S()
    {
        return this.uSR_NAME_S;
    }

    /**
     * @param uSR_NAME_S 設定する uSR_NAME_S
     */
    public void setUSR_NAME_S(String uSR_NAME_S)
    {
        this.uSR_NAME_S = uSR_NAME_S;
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

    public String toString()
    {
        // Fields are appended in the same order that toObjectArray uses. Null String fields print
        // as "null", while a null date leaves an empty slot; for example, an entry with no
        // departure date gives "<owner>/<name>/<ship>/<voyage>/<entry date>//<vessel ID>/...".
        StringBuffer sb = new StringBuffer("");

        sb.append("").append(sHP_USR_CODE); //船主コード
        sb.append("/").append(uSR_NAME_S); //船主名
        sb.append("/").append(sHP_SHIP_CODE); //船舶コード
        sb.append("/").append(sHP_VOYAGE); //入出検船次
        // The null test comes before DateUtil.toYMDString, so the formatter only receives a
        // non-null Date here. The getters still return the raw Date; only toString and
        // toObjectArray format it.
        if (sHP_ALL_DATE != null) {
            sb.append("/").append(DateUtil.toYMDString(sHP_ALL_DATE)); //入船日
        } else {
            sb.append("/").append("");
        }
        if (sHP_SAI_DATE != null) {
            sb.append("/").append(DateUtil.toYMDString(sHP_SAI_DATE)); //出船日
        } else {
            sb.append("/").append("");
        }
        sb.append("/").append(sHP_VESSEL_CODE); //船ID
        sb.append("/").append(vESSEL_NAMES); //船名

        sb.append("/").append(sHP_PORT_CODE); //母港コード
        sb.append("/").append(pORT_NAMES); //母港名

        sb.append("/").append(sHP_PP_KBN); //検船場コード
        sb.append("/").append(pP_NAME); //検船場名
        sb.append("/").append(hasUsedInDeal); //取引に使用してるかどうか

        return sb.toString();
    }

	public List<Object> toObjectArray() {
        // Thirteen elements. Indexes 0 to 3 are owner code, owner name, ship code and voyage; 4
        // and 5 are the entry and departure dates as text; 6 to 11 are vessel ID, vessel names,
        // port code, port names, inspection place code and place name; 12 is hasUsedInDeal.
        List<Object> list = new ArrayList<Object>();
        list.add(sHP_USR_CODE); //船主コード
        list.add(uSR_NAME_S); //船主名
        list.add(sHP_SHIP_CODE); //船舶コード
        list.add(sHP_VOYAGE); //入出検船次
        // The other values keep null as null, but a missing date becomes "", so positions 4 and 5
        // always hold a String.
        if (sHP_ALL_DATE != null) {
            list.add(DateUtil.toYMDString(sHP_ALL_DATE)); //入船日

        } else {
            list.add("");
        }
        if (sHP_SAI_DATE != null) {
            list.add(DateUtil.toYMDString(sHP_SAI_DATE)); //出船日
        } else {
            list.add("");
        }
        list.add(sHP_VESSEL_CODE); //船ID
        list.add(vESSEL_NAMES); //船名

        list.add(sHP_PORT_CODE); //母港コード
        list.add(pORT_NAMES); //母港名

        list.add(sHP_PP_KBN); //検船場コード
        list.add(pP_NAME); //検船場名
        list.add(hasUsedInDeal); //取引に使用してるかどうか

        return list;
    }
}
