/*
 * Holds one header row for the table named by TABLE as a bean whose camelCase fields are exposed
 * through upper-case underscore accessors, each pair a plain read and replace with no checks.
 * Every String field starts as an empty string, so its getter returns "" rather than null until a
 * caller sets null explicitly, while pIAmount and both dates start as null.
 */
package jp.co.zaltefen.trans.owner.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

public class OW_SHIP_ESTIMATE_HDR extends TransferBase {

	/**
	 * Table name, spelled the same as the class name.
	 */
	public static final String TABLE = "OW_SHIP_ESTIMATE_HDR";

    private String kaiCode = "";

    private String vesselCode = "";

    private String managerCompany = "";

    private String crewInfo = "";

    private String pICust = "";

    /**
     * The only numeric field and it has no initializer, so getP_I_AMOUNT returns null on a new
     * object rather than zero.
     */
    private BigDecimal pIAmount;

    private String remarks = "";

    /**
     * Both dates are stored by reference as given; nothing here fills them in when a row is
     * created or changed.
     */
    private Date inpDate;

    private Date updDate;

    private String prgId = "";

    private String usrId = "";

    public String getCREW_INFO() {
        return crewInfo;
    }

    public void setCREW_INFO(String crew_info) {
        this.crewInfo = crew_info;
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

    public String getMANAGER_COMPANY() {
        return managerCompany;
    }

    public void setMANAGER_COMPANY(String manager_company) {
        this.managerCompany = manager_company;
    }

    public BigDecimal getP_I_AMOUNT() {
        return pIAmount;
    }

    public void setP_I_AMOUNT(BigDecimal p_i_amount) {
        this.pIAmount = p_i_amount;
    }

    public String getP_I_CUST() {
        return pICust;
    }

    public void setP_I_CUST(String p_i_cust) {
        this.pICust = p_i_cust;
    }

    public String getPRG_ID() {
        return prgId;
    }

    public void setPRG_ID(String prg_id) {
        this.prgId = prg_id;
    }

    public String getREMARKS() {
        return remarks;
    }

    public void setREMARKS(String remarks) {
        this.remarks = remarks;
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
