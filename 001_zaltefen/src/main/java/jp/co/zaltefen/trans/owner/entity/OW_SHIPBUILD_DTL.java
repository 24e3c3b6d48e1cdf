/*
 * Holds one row of OW_SHIPBUILD_DTL with getters, setters, a positional export through
 * toObjectArray and a slash-joined toString, both listing the 13 columns in declaration order. The
 * two percentage columns are int and the two amount columns long, so unlike the reference-typed
 * columns they cannot be null. An unset one reads as 0 in the getters, the list and the text. The
 * three code columns start as empty strings, the rest as null.
 */
package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 建造明細エンティティ
 */
public class OW_SHIPBUILD_DTL implements TInterfaceHasToObjectArray {

    /**  テーブル名*/
    public static final String TABLE = "OW_SHIPBUILD_DTL";

    /**
     * The three leading codes default to "" rather than null. Until setters run, toString shows
     * nothing between their slashes and toObjectArray carries empty strings, though a setter can
     * still store null explicitly.
     */
    private String KAI_CODE = "";

    private String VESSEL_CODE = "";

    private String EVENT_ID = "";

    private Date DUE_DATE;

    private String FIX_STATUS;

    /**
     * Primitive fields default to 0, so a row whose percentage was never set cannot be told apart
     * from one set to 0.
     */
    private int PERCENTAGE_USD;

    /**
     * long stores whole numbers only, so a fractional amount must be converted by the caller
     * before it reaches setAMOUNT_USD.
     */
    private long AMOUNT_USD;

    private int PERCENTAGE_JPY;

    private long AMOUNT_JPY;

    private Date INP_DATE;

    private Date UPD_DATE;

    private String PRG_ID;

    private String USR_ID;

    /**
     * @return DUE_DATE DUE_DATE
     */
    public Date getDUE_DATE() {
        return DUE_DATE;
    }

    /**
     * @param due_date DUE_DATE
     */
    public void setDUE_DATE(Date due_date) {
        // Stores the caller's Date reference, not a copy, so later changes to that Date show up
        // here and in toObjectArray.
        this.DUE_DATE = due_date;
    }

    /**
     * @return EVENT_ID EVENT_ID
     */
    public String getEVENT_ID() {
        return EVENT_ID;
    }

    /**
     * @param event_id EVENT_ID
     */
    public void setEVENT_ID(String event_id) {
        this.EVENT_ID = event_id;
    }

    /**
     * @return FIX_STATUS FIX_STATUS
     */
    public String getFIX_STATUS() {
        return FIX_STATUS;
    }

    /**
     * @param fix_status FIX_STATUS
     */
    public void setFIX_STATUS(String fix_status) {
        this.FIX_STATUS = fix_status;
    }

    /**
     * @return INP_DATE INP_DATE
     */
    public Date getINP_DATE() {
        return INP_DATE;
    }

    /**
     * @param inp_date INP_DATE
     */
    public void setINP_DATE(Date inp_date) {
        this.INP_DATE = inp_date;
    }

    /**
     * @return KAI_CODE KAI_CODE
     */
    public String getKAI_CODE() {
        return KAI_CODE;
    }

    /**
     * @param kai_code KAI_CODE
     */
    public void setKAI_CODE(String kai_code) {
        this.KAI_CODE = kai_code;
    }

    /**
     * @return PERCENTAGE_JPY PERCENTAGE_JPY
     */
    public int getPERCENTAGE_JPY() {
        return PERCENTAGE_JPY;
    }

    /**
     * @param percentage_jpy PERCENTAGE_JPY
     */
    public void setPERCENTAGE_JPY(int percentage_jpy) {
        // No range check is made, so any int, negative or above 100, is stored.
        this.PERCENTAGE_JPY = percentage_jpy;
    }

    /**
     * @return PERCENTAGE_USD PERCENTAGE_USD
     */
    public int getPERCENTAGE_USD() {
        return PERCENTAGE_USD;
    }

    /**
     * @param percentage_usd PERCENTAGE_USD
     */
    public void setPERCENTAGE_USD(int percentage_usd) {
        this.PERCENTAGE_USD = percentage_usd;
    }

    /**
     * @return PRG_ID PRG_ID
     */
    public String getPRG_ID() {
        return PRG_ID;
    }

    /**
     * @param prg_id PRG_ID
     */
    public void setPRG_ID(String prg_id) {
        this.PRG_ID = prg_id;
    }

    /**
     * @return UPD_DATE UPD_DATE
     */
    public Date getUPD_DATE() {
        return UPD_DATE;
    }

    /**
     * @param upd_date UPD_DATE
     */
    public void setUPD_DATE(Date upd_date) {
        this.UPD_DATE = upd_date;
    }

    /**
     * @return USR_ID USR_ID
     */
    public String getUSR_ID() {
        return USR_ID;
    }

    /**
     * @param usr_id USR_ID
     */
    public void setUSR_ID(String usr_id) {
        this.USR_ID = usr_id;
    }

    /**
     * @return VESSEL_CODE VESSEL_CODE
     */
    public String getVESSEL_CODE() {
        return VESSEL_CODE;
    }

    /**
     * @param vessel_code VESSEL_CODE
     */
    public void setVESSEL_CODE(String vessel_code) {
        this.VESSEL_CODE = vessel_code;
    }

    /**
     * this.AMOUNT_JPYを取得します。
     * @return AMOUNT_JPY
     */
    public long getAMOUNT_JPY() {
        return AMOUNT_JPY;
    }

    /**
     * this.AMOUNT_JPYを設定します。
     * @param amount_jpy AMOUNT_JPY
     */
    public void setAMOUNT_JPY(long amount_jpy) {
        this.AMOUNT_JPY = amount_jpy;
    }

    /**
     * this.AMOUNT_USDを取得します。
     * @return AMOUNT_USD
     */
    public long getAMOUNT_USD() {
        return AMOUNT_USD;
    }

    /**
     * this.AMOUNT_USDを設定します。
     * @param amount_usd AMOUNT_USD
     */
    public void setAMOUNT_USD(long amount_usd) {
        this.AMOUNT_USD = amount_usd;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // A fresh row with only KAI_CODE "A" and VESSEL_CODE "V" set prints
        // A/V//null/null/0/0/0/0/null/null/null/null. The empty EVENT_ID prints as nothing, null
        // references as null and the four numbers as 0.
        StringBuffer buff = new StringBuffer("");
        buff.append("").append(KAI_CODE);
        buff.append("/").append(VESSEL_CODE);
        buff.append("/").append(EVENT_ID);
        buff.append("/").append(DUE_DATE);
        buff.append("/").append(FIX_STATUS);
        buff.append("/").append(PERCENTAGE_USD);
        buff.append("/").append(AMOUNT_USD);
        buff.append("/").append(PERCENTAGE_JPY);
        buff.append("/").append(AMOUNT_JPY);
        buff.append("/").append(INP_DATE);
        buff.append("/").append(UPD_DATE);
        buff.append("/").append(PRG_ID);
        buff.append("/").append(USR_ID);
        buff.append("");
        return buff.toString();
    }

    /**
     * {@inheritDoc}
     */
    public List<Object> toObjectArray()
    {
        // Returns a new 13-element list in declaration order, with KAI_CODE at 0, AMOUNT_JPY at 8
        // and USR_ID at 12. The int and long values are autoboxed, so positions 5 to 8 hold
        // Integer, Long, Integer, Long and are never null.
        List<Object> list = new ArrayList<Object>();
        list.add(KAI_CODE);
        list.add(VESSEL_CODE);
        list.add(EVENT_ID);
        list.add(DUE_DATE);
        list.add(FIX_STATUS);
        list.add(PERCENTAGE_USD);
        list.add(AMOUNT_USD);
        list.add(PERCENTAGE_JPY);
        list.add(AMOUNT_JPY);
        list.add(INP_DATE);
        list.add(UPD_DATE);
        list.add(PRG_ID);
        // This order must match toString and any reader that takes the list by position. A new
        // column has to be added to both in the same slot.
        list.add(USR_ID);
        return list;
    }

}
