package jp.co.zaltefen.trans2.ow.model.vessel;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 本船
 */
public class OwnerVessel extends TransferBase implements Cloneable {

    /** COMPANY CODE */
    protected String kAI_CODE = null;

    /** VESSEL CODE */
    protected String vESSEL_CODE = null;

    /** VESSEL NAME */
    protected String vESSEL_NAME = null;

    /** VESSEL NAME S */
    protected String vESSEL_NAMES = null;

    /** VESSEL NAME K */
    protected String vESSEL_NAMEK = null;

    protected String cNT_TYPE = null;

    /** In date */
    protected Date iNP_DATE = null;

    /** Update date */
    protected Date uPD_DATE = null;

    protected String pRG_ID = null;

    protected String uSR_ID = null;

    /**
     * dateFrom and dateTo, like iNP_DATE and uPD_DATE, hold the caller's Date object itself. The
     * setters store it and the getters return it as is, so changing that Date later also changes
     * this bean.
     */
    protected Date dateFrom = null;

    protected Date dateTo = null;

    /**
     * @param dateFrom
     */
    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    /**
     * @return dateFrom
     */
    public Date getDateFrom() {
        return dateFrom;
    }

    /**
     * @param dateTo
     */
    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    /**
     * @return dateTo
     */
    public Date getDateTo() {
        return dateTo;
    }

    /**
     * @return kAI_CODE
     */
    public String getKAI_CODE() {
        return kAI_CODE;
    }

    /**
     * @param kai_code kAI_CODE
     */
    public void setKAI_CODE(String kai_code) {
        kAI_CODE = kai_code;
    }

    /**
     * @return vESSEL_CODE
     */
    public String getVESSEL_CODE() {
        return vESSEL_CODE;
    }

    /**
     * @param vessel_code vESSEL_CODE
     */
    public void setVESSEL_CODE(String vessel_code) {
        vESSEL_CODE = vessel_code;
    }

    /**
     * @return vESSEL_NAME
     */
    public String getVESSEL_NAME() {
        return vESSEL_NAME;
    }

    /**
     * @param vessel_name vESSEL_NAME
     */
    public void setVESSEL_NAME(String vessel_name) {
        vESSEL_NAME = vessel_name;
    }

    /**
     * @return vESSEL_NAMES
     */
    public String getVESSEL_NAMES() {
        return vESSEL_NAMES;
    }

    /**
     * @param vessel_names vESSEL_NAME_S
     */
    public void setVESSEL_NAME_S(String vessel_names) {
        // The setter is spelled with an underscore (VESSEL_NAME_S) and the getter without one
        // (getVESSEL_NAMES). Property-name based bean introspection therefore sees two separate
        // properties. Keep both spellings when anything binds by name.
        vESSEL_NAMES = vessel_names;
    }

    /**
     * @return vESSEL_NAMEK
     */
    public String getVESSEL_NAMEK() {
        return vESSEL_NAMEK;
    }

    /**
     * @param vessel_namek vESSEL_NAME_K
     */
    public void setVESSEL_NAME_K(String vessel_namek) {
        // This has the same spelling split as the S name: setVESSEL_NAME_K pairs with
        // getVESSEL_NAMEK, which introspection treats as different properties.
        vESSEL_NAMEK = vessel_namek;
    }

    /**
     * @return cNT_TYPE
     */
    public String getCNT_TYPE() {
        return cNT_TYPE;
    }

    /**
     * @param cnt_type cNT_TYPE
     */
    public void setCNT_TYPE(String cnt_type) {
        cNT_TYPE = cnt_type;
    }

    /**
     * @return iNP_DATE
     */
    public Date getINP_DATE() {
        return iNP_DATE;
    }

    /**
     * @param inp_date iNP_DATE
     */
    public void setINP_DATE(Date inp_date) {
        iNP_DATE = inp_date;
    }

    /**
     * @return uPD_DATE
     */
    public Date getUPD_DATE() {
        return uPD_DATE;
    }

    /**
     * @param upd_date uPD_DATE
     */
    public void setUPD_DATE(Date upd_date) {
        uPD_DATE = upd_date;
    }

    /**
     * @return pRG_ID
     */
    public String getPRG_ID() {
        return pRG_ID;
    }

    /**
     * @param prg_id pRG_ID
     */
    public void setPRG_ID(String prg_id) {
        pRG_ID = prg_id;
    }

    /**
     * @return uSR_ID
     */
    public String getUSR_ID() {
        return uSR_ID;
    }

    /**
     * @param usr_id uSR_ID
     */
    public void setUSR_ID(String usr_id) {
        uSR_ID = usr_id;
    }
}
