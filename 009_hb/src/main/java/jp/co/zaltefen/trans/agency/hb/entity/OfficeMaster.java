/*
 * Holds an office master row from HB_OFFICE_MST: office code, two name forms and reading, a
 * department code and short name, and a validity start and end date. Accessors store and return
 * the raw values. toString and toObjectArray list the same eight values in the same order, and
 * both turn the dates into text through DateUtil.toYMDString instead of keeping Date objects.
 */
package jp.co.zaltefen.trans.agency.hb.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;

public class OfficeMaster implements TInterfaceHasToObjectArray
{

    /** テーブル名 */
    public static final String TABLE = "HB_OFFICE_MST";

    /** 事業所コード */
    private String oFFICE_CODE;

    /** 事業所名<漢字1> */
    private String oFFICE_NAME;

    /** 事業所名<漢字2、カナ> */
    private String oFFICE_NAMES;

    /** 事業所名<カナ> */
    private String oFFICE_READING;

    /** 部門コード */
    private String dEP_CODE;

    /** 部門名(略称) */
    private String dEP_NAME_S;

    /** 適用開始日 */
    private Date sTR_DATE;

    /** 適用終了日 */
    private Date eND_DATE;

    /*
     * (非 Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        StringBuffer buff = new StringBuffer("");

        // Eight parts joined by "/", with unset strings printed as "null". The two dates are
        // passed to DateUtil.toYMDString as they are, so their text is whatever that method
        // returns.
        buff.append("").append(oFFICE_CODE);
        buff.append("/").append(oFFICE_NAME);
        buff.append("/").append(oFFICE_NAMES);
        buff.append("/").append(oFFICE_READING);
        buff.append("/").append(dEP_CODE);
        buff.append("/").append(dEP_NAME_S);
        buff.append("/").append(DateUtil.toYMDString(sTR_DATE));
        buff.append("/").append(DateUtil.toYMDString(eND_DATE));

        return buff.toString();
    }

    public String getOFFICE_CODE()
    {
        return oFFICE_CODE;
    }

    public void setOFFICE_CODE(String oFFICE_CODE)
    {
        this.oFFICE_CODE = oFFICE_CODE;
    }

    public String getOFFICE_NAME()
    {
        return oFFICE_NAME;
    }

    public void setOFFICE_NAME(String oFFICE_NAME)
    {
        this.oFFICE_NAME = oFFICE_NAME;
    }

    public String getOFFICE_NAMES()
    {
        return oFFICE_NAMES;
    }

    public void setOFFICE_NAMES(String oFFICE_NAMES)
    {
        this.oFFICE_NAMES = oFFICE_NAMES;
    }

    public String getOFFICE_READING()
    {
        return oFFICE_READING;
    }

    public void setOFFICE_READING(String oFFICE_READING)
    {
        this.oFFICE_READING = oFFICE_READING;
    }

    public String getDEP_CODE()
    {
        return dEP_CODE;
    }

    public void setDEP_CODE(String dEP_CODE)
    {
        this.dEP_CODE = dEP_CODE;
    }

    public String getDEP_NAME_S()
    {
        return dEP_NAME_S;
    }

    public void setDEP_NAME_S(String dEP_NAME_S)
    {
        this.dEP_NAME_S = dEP_NAME_S;
    }

    /**
     * Returns the raw Date; only toString and toObjectArray convert it to text.
     */
    public Date getSTR_DATE()
    {
        return sTR_DATE;
    }

    public void setSTR_DATE(Date sTR_DATE)
    {
        this.sTR_DATE = sTR_DATE;
    }

    public Date getEND_DATE()
    {
        return eND_DATE;
    }

    public void setEND_DATE(Date eND_DATE)
    {
        this.eND_DATE = eND_DATE;
    }

	public List<Object> toObjectArray() {
        // Eight elements. Indexes 0 to 5 hold the code, names, reading and department values; 6
        // and 7 hold the formatted start and end dates, so callers receive those dates as text,
        // not as Date objects.
        List<Object> list = new ArrayList<Object>();

        list.add(oFFICE_CODE);
        list.add(oFFICE_NAME);
        list.add(oFFICE_NAMES);
        list.add(oFFICE_READING);
        list.add(dEP_CODE);
        list.add(dEP_NAME_S);
        list.add(DateUtil.toYMDString(sTR_DATE));
        list.add(DateUtil.toYMDString(eND_DATE));

        return list;
    }

}
