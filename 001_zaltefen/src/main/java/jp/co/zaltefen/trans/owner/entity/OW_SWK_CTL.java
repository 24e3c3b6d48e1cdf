/*
 * Holds one row for the table named by TABLE as a plain bean and, through
 * TInterfaceHasToObjectArray, hands its thirteen values over as an ordered list. toObjectArray and
 * toString walk the fields in the same order, kaiCode and depCode first, then the three Dr codes,
 * the three Cr codes, vesselIf, the two dates, prgId and usrId. No field has an initializer, so
 * every String and Date starts as null and vesselIf as 0.
 */
package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

public class OW_SWK_CTL implements TInterfaceHasToObjectArray {

	public static final String TABLE = "OW_SWK_CTL";

    private String kaiCode;

    private String depCode;

    private String kmkCodeDr;

    private String hkmCodeDr;

    private String ukmCodeDr;

    private String kmkCodeCr;

    private String hkmCodeCr;

    private String ukmCodeCr;

    /**
     * The only primitive field, so it can never be null and defaults to 0.
     */
    private long vesselIf;

    private Date inpDate;

    private Date updDate;

    private String prgId;

    private String usrId;

    public Date getINP_DATE() {
        return inpDate;
    }

    public String getPRG_ID() {
        return prgId;
    }

    public Date getUPD_DATE() {
        return updDate;
    }

    public String getUSR_ID() {
        return usrId;
    }

    public void setPRG_ID(String prg_id) {
        this.prgId = prg_id;
    }

    public void setUPD_DATE(Date upd_date) {
        this.updDate = upd_date;
    }

    public void setUSR_ID(String usr_id) {
        this.usrId = usr_id;
    }

    public void setINP_DATE(Date inp_date) {
        this.inpDate = inp_date;
    }

    /**
     * Joins the same thirteen values as toObjectArray with "/" between them; null fields print as
     * the text "null", so kaiCode "K1" with everything else unset gives
     * "K1/null/null/null/null/null/null/null/0/null/null/null/null". The empty appends at the
     * start and end add nothing.
     */
    @Override
    public String toString() {
        StringBuffer buff = new StringBuffer("");
        buff.append("").append(kaiCode);
        buff.append("/").append(depCode);
        buff.append("/").append(kmkCodeDr);
        buff.append("/").append(hkmCodeDr);
        buff.append("/").append(ukmCodeDr);
        buff.append("/").append(kmkCodeCr);
        buff.append("/").append(hkmCodeCr);
        buff.append("/").append(ukmCodeCr);
        buff.append("/").append(vesselIf);
        buff.append("/").append(inpDate);
        buff.append("/").append(updDate);
        buff.append("/").append(prgId);
        buff.append("/").append(usrId);
        buff.append("");
        return buff.toString();
    }

    /**
     * Builds a new list on every call, so a caller changing the list does not touch this object;
     * position is the only key to each value, so adding, removing or reordering entries here
     * shifts every later index for whoever reads the list.
     */
    public List<Object> toObjectArray() {
        List<Object> list = new ArrayList<Object>();
        list.add(kaiCode);
        list.add(depCode);
        list.add(kmkCodeDr);
        list.add(hkmCodeDr);
        list.add(ukmCodeDr);
        list.add(kmkCodeCr);
        list.add(hkmCodeCr);
        list.add(ukmCodeCr);
        // Autoboxed to a Long, so this slot always holds a non-null value even on a new object.
        list.add(vesselIf);
        list.add(inpDate);
        list.add(updDate);
        list.add(prgId);
        list.add(usrId);
        return list;
    }

    public String getDEP_CODE() {
        return depCode;
    }

    public void setDEP_CODE(String dep_code) {
        this.depCode = dep_code;
    }

    public String getHKM_CODE_CR() {
        return hkmCodeCr;
    }

    public void setHKM_CODE_CR(String hkm_code_cr) {
        this.hkmCodeCr = hkm_code_cr;
    }

    public String getHKM_CODE_DR() {
        return hkmCodeDr;
    }

    public void setHKM_CODE_DR(String hkm_code_dr) {
        this.hkmCodeDr = hkm_code_dr;
    }

    public String getKAI_CODE() {
        return kaiCode;
    }

    public void setKAI_CODE(String kai_code) {
        this.kaiCode = kai_code;
    }

    public String getKMK_CODE_CR() {
        return kmkCodeCr;
    }

    public void setKMK_CODE_CR(String kmk_code_cr) {
        this.kmkCodeCr = kmk_code_cr;
    }

    public String getKMK_CODE_DR() {
        return kmkCodeDr;
    }

    public void setKMK_CODE_DR(String kmk_code_dr) {
        this.kmkCodeDr = kmk_code_dr;
    }

    public String getUKM_CODE_CR() {
        return ukmCodeCr;
    }

    public void setUKM_CODE_CR(String ukm_code_cr) {
        this.ukmCodeCr = ukm_code_cr;
    }

    public String getUKM_CODE_DR() {
        return ukmCodeDr;
    }

    public void setUKM_CODE_DR(String ukm_code_dr) {
        this.ukmCodeDr = ukm_code_dr;
    }

    public long getVESSEL_IF() {
        return vesselIf;
    }

    public void setVESSEL_IF(long vessel_if) {
        this.vesselIf = vessel_if;
    }
}
