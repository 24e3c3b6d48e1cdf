/*
 * Holds one row of the HB_USRCTL_MST table: company, user and office codes, an office type, a
 * validity start and end date, input and update dates, a program ID and a user ID. Setters store
 * values and getters return them, with no checks or conversion. toString and toObjectArray expose
 * the same ten values in declaration order, the first as slash-joined text and the second as a
 * list for callers that work through TInterfaceHasToObjectArray.
 */
package jp.co.zaltefen.trans.agency.hb.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

public class HB_USRCTL_MST implements TInterfaceHasToObjectArray
{

    /** テーブル名 */
    public static final String TABLE = "HB_USRCTL_MST";

    /** 会社コード */
    private String kAI_CODE;

    /** ユーザ（社員コード） */
    private String uSC_CODE;

    /** 事業所コード */
    private String uSC_OFFICE_CODE;

    /** 事業所区分 */
    private int uSC_OFFICE_TYPE;

    /** 適用開始日 */
    private Date sTR_DATE;

    /** 適用終了日 */
    private Date eND_DATE;

    /** 入力日 */
    private Date iNP_DATE;

    /** 更新日 */
    private Date uPD_DATE;

    /** プログラムID */
    private String pRG_ID;

    /** ユーザID	 */
    private String uSR_ID;

    public String getKAI_CODE()
    {
        return kAI_CODE;
    }

    public void setKAI_CODE(String kai_code)
    {
        kAI_CODE = kai_code;
    }

    public String getUSC_CODE()
    {
        return uSC_CODE;
    }

    public void setUSC_CODE(String usc_code)
    {
        uSC_CODE = usc_code;
    }

    public String getUSC_OFFICE_CODE()
    {
        return uSC_OFFICE_CODE;
    }

    public void setUSC_OFFICE_CODE(String usc_office_code)
    {
        uSC_OFFICE_CODE = usc_office_code;
    }

    /**
     * The office type is a primitive int, so it reads 0 on a new instance until setUSC_OFFICE_TYPE
     * is called, and it is never null.
     */
    public int getUSC_OFFICE_TYPE()
    {
        return uSC_OFFICE_TYPE;
    }

    public void setUSC_OFFICE_TYPE(int usc_office_type)
    {
        uSC_OFFICE_TYPE = usc_office_type;
    }

    public Date getSTR_DATE()
    {
        return sTR_DATE;
    }

    public void setSTR_DATE(Date str_date)
    {
        sTR_DATE = str_date;
    }

    public Date getEND_DATE()
    {
        return eND_DATE;
    }

    public void setEND_DATE(Date end_date)
    {
        eND_DATE = end_date;
    }

    public Date getINP_DATE()
    {
        return iNP_DATE;
    }

    public void setINP_DATE(Date inp_date)
    {
        iNP_DATE = inp_date;
    }

    public Date getUPD_DATE()
    {
        return uPD_DATE;
    }

    public void setUPD_DATE(Date upd_date)
    {
        uPD_DATE = upd_date;
    }

    public String getPRG_ID()
    {
        return pRG_ID;
    }

    public void setPRG_ID(String prg_id)
    {
        pRG_ID = prg_id;
    }

    public String getUSR_ID()
    {
        return uSR_ID;
    }

    public void setUSR_ID(String usr_id)
    {
        uSR_ID = usr_id;
    }

    public String toString()
    {
        StringBuffer buff = new StringBuffer("");

        // Every field is appended even when unset: a null String prints as "null" and dates print
        // through Date.toString rather than in a year-month-day form. For example, codes K01 and
        // U01 with no office code and type 0 begin "K01/U01/null/0/...".
        buff.append("").append(kAI_CODE); //会社コード
        buff.append("/").append(uSC_CODE); //ユーザ（社員コード）
        buff.append("/").append(uSC_OFFICE_CODE); //事業所コード
        buff.append("/").append(uSC_OFFICE_TYPE); //事業所区分
        buff.append("/").append(sTR_DATE); //適用開始日
        buff.append("/").append(eND_DATE); //適用終了日
        buff.append("/").append(iNP_DATE); //入力日
        buff.append("/").append(uPD_DATE); //更新日
        buff.append("/").append(pRG_ID); //プログラムID
        buff.append("/").append(uSR_ID); //ユーザID

        return buff.toString();
    }

    public List<Object> toObjectArray()
    {
        // The list always has ten elements in declaration order, so callers can read values by
        // index; for example, index 3 is the office type, boxed to Integer. The dates stay as Date
        // objects, and null values are kept in place.
        List<Object> list = new ArrayList<Object>();
        list.add(kAI_CODE); //会社コード
        list.add(uSC_CODE); //ユーザコード
        list.add(uSC_OFFICE_CODE); //事業所コード
        list.add(uSC_OFFICE_TYPE); //事業所区分
        list.add(sTR_DATE); //適用開始日
        list.add(eND_DATE); //適用終了日
        list.add(iNP_DATE); //入力日
        list.add(uPD_DATE); //更新日
        list.add(pRG_ID); //プログラムID
        list.add(uSR_ID); //ユーザID

        return list;
    }
}
