/*
 * Holds three multi-currency flag strings, suffixed UKM, HKM and KMK, for the AP_CBK_MST table.
 * Plain accessors set and read them, and toString and toObjectArray give two fixed-order views of
 * the same values.
 */
package jp.co.zaltefen.trans.agency.hb.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 多通貨フラグEntity
 */
public class MultiCurrencyFlag implements TInterfaceHasToObjectArray
{

    /** テーブル名 */
    public static final String TABLE = "AP_CBK_MST";

    /** 多通貨フラグ(UKM) */
    private String uKM_MCR_FLG;

    /** 多通貨フラグ(HKM) */
    private String hKM_MCR_FLG;

    /** 多通貨フラグ(KMK) */
    private String kMK_MCR_FLG;

    /**
     * @return hKM_MCR_FLG
     */
    public String getHKM_MCR_FLG()
    {
        return this.hKM_MCR_FLG;
    }

    /**
     * @param hKM_MCR_FLG 設定する hKM_MCR_FLG
     */
    public void setHKM_MCR_FLG(String hKM_MCR_FLG)
    {
        this.hKM_MCR_FLG = hKM_MCR_FLG;
    }

    /**
     * @return kMK_MCR_FLG
     */
    public String getKMK_MCR_FLG()
    {
        return this.kMK_MCR_FLG;
    }

    /**
     * @param kMK_MCR_FLG 設定する kMK_MCR_FLG
     */
    public void setKMK_MCR_FLG(String kMK_MCR_FLG)
    {
        this.kMK_MCR_FLG = kMK_MCR_FLG;
    }

    /**
     * @return uKM_MCR_FLG
     */
    public String getUKM_MCR_FLG()
    {
        return this.uKM_MCR_FLG;
    }

    /**
     * @param uKM_MCR_FLG 設定する uKM_MCR_FLG
     */
    public void setUKM_MCR_FLG(String uKM_MCR_FLG)
    {
        this.uKM_MCR_FLG = uKM_MCR_FLG;
    }

    public List<Object> toObjectArray()
    {
        // The capacity of 3 matches the three flags. The order is UKM, HKM, KMK, and null flags
        // stay null.
        List<Object> list = new ArrayList<Object>(3);

        list.add(uKM_MCR_FLG);
        list.add(hKM_MCR_FLG);
        list.add(kMK_MCR_FLG);

        return list;
    }

    public String toString()
    {
        // The first flag starts the text with no leading separator, and nulls print as "null", for
        // example "1/null/0". The capacity of 30 only presizes the buffer.
        StringBuffer sb = new StringBuffer(30);

        sb.append(uKM_MCR_FLG);
        sb.append("/").append(hKM_MCR_FLG);
        sb.append("/").append(kMK_MCR_FLG);

        return sb.toString();
    }
}
