/*
 * Holds one row for the table named by TABLE as a plain bean and, through
 * TInterfaceHasToObjectArray, hands its thirteen values over as an ordered list. toObjectArray and
 * toString walk the fields in declaration order, from kaiCode through vesselCode, takeinKbn and
 * loanDataNo to the two dates, prgId and usrId. No field has an initializer, so every String and
 * Date starts as null and takeinKbn as 0.
 */
package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

public class OW_TAKEIN_MST implements TInterfaceHasToObjectArray {

	public static final String TABLE = "OW_TAKEIN_MST";

    private String kaiCode;

    private String trueAsset;

    private String assetKbn;

    private String assetNo;

    private String capNo;

    private String assetKind;

    private String vesselCode;

    /**
     * A primitive int with no range check in its setter; any int is stored and it reads 0 until
     * set.
     */
    private int takeinKbn;

    private String loanDataNo;

    private Date inpDate;

    private Date updDate;

    private String prgId;

    private String usrId;

    /**
     * Builds a new list on every call, so changes to the list do not reach this object; each value
     * is identified only by its position, so reordering or inserting an entry here moves every
     * later value for whoever reads the list.
     */
    public List<Object> toObjectArray() {
        List<Object> list = new ArrayList<Object>();
        list.add(kaiCode);
        list.add(trueAsset);
        list.add(assetKbn);
        list.add(assetNo);
        list.add(capNo);
        list.add(assetKind);
        list.add(vesselCode);
        // Autoboxed to an Integer, so this slot is never null, unlike the String and Date slots
        // around it.
        list.add(takeinKbn);
        list.add(loanDataNo);
        list.add(inpDate);
        list.add(updDate);
        list.add(prgId);
        list.add(usrId);
        return list;
    }

    /**
     * Joins the same thirteen values as toObjectArray with "/" between them, printing null fields
     * as "null"; kaiCode "K1" and assetNo "A9" with the rest unset gives
     * "K1/null/null/A9/null/null/null/0/null/null/null/null/null". The empty appends at the start
     * and end add nothing.
     */
    @Override
    public String toString() {
        StringBuffer buff = new StringBuffer("");
        buff.append("").append(kaiCode);
        buff.append("/").append(trueAsset);
        buff.append("/").append(assetKbn);
        buff.append("/").append(assetNo);
        buff.append("/").append(capNo);
        buff.append("/").append(assetKind);
        buff.append("/").append(vesselCode);
        buff.append("/").append(takeinKbn);
        buff.append("/").append(loanDataNo);
        buff.append("/").append(inpDate);
        buff.append("/").append(updDate);
        buff.append("/").append(prgId);
        buff.append("/").append(usrId);
        buff.append("");
        return buff.toString();
    }

    public String getASSET_KBN() {
        return assetKbn;
    }

    public void setASSET_KBN(String asset_kbn) {
        this.assetKbn = asset_kbn;
    }

    public String getASSET_KIND() {
        return assetKind;
    }

    public void setASSET_KIND(String asset_kind) {
        this.assetKind = asset_kind;
    }

    public String getASSET_NO() {
        return assetNo;
    }

    public void setASSET_NO(String asset_no) {
        this.assetNo = asset_no;
    }

    public String getCAP_NO() {
        return capNo;
    }

    public void setCAP_NO(String cap_no) {
        this.capNo = cap_no;
    }

    public Date getINP_DATE() {
        return inpDate;
    }

    public void setINP_DATE(Date inp_date) {
        this.inpDate = inp_date;
    }

    public String getKAI_CODE() {
        return kaiCode;
    }

    public void setKAI_CODE(String kai_code) {
        this.kaiCode = kai_code;
    }

    public String getLOAN_DATA_NO() {
        return loanDataNo;
    }

    public void setLOAN_DATA_NO(String loan_data_no) {
        this.loanDataNo = loan_data_no;
    }

    public String getPRG_ID() {
        return prgId;
    }

    public void setPRG_ID(String prg_id) {
        this.prgId = prg_id;
    }

    public int getTAKEIN_KBN() {
        return takeinKbn;
    }

    public void setTAKEIN_KBN(int takein_kbn) {
        this.takeinKbn = takein_kbn;
    }

    public String getTRUE_ASSET() {
        return trueAsset;
    }

    public void setTRUE_ASSET(String true_asset) {
        this.trueAsset = true_asset;
    }

    public Date getUPD_DATE() {
        return updDate;
    }

    public void setUPD_DATE(Date upd_date) {
        this.updDate = upd_date;
    }

    public String getUSR_ID() {
        return usrId;
    }

    public void setUSR_ID(String usr_id) {
        this.usrId = usr_id;
    }

    public String getVESSEL_CODE() {
        return vesselCode;
    }

    public void setVESSEL_CODE(String vessel_code) {
        this.vesselCode = vessel_code;
    }
}
