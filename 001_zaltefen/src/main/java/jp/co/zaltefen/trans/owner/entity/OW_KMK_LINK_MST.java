package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * Implements TInterfaceHasToObjectArray, so code that works through that interface can get this
 * row's values without knowing this class.
 */
public class OW_KMK_LINK_MST implements TInterfaceHasToObjectArray {

    public static final String TABLE = "OW_KMK_LINK_MST";

    /**
     * Starts as "" rather than null, unlike the other fields. A new instance therefore gives "" at
     * index 0 of toObjectArray, and its toString is "/null/null/null/null/null/null/null/null".
     */
    private String kAI_CODE = "";

    /**
     * Starts as null and stays null until it is set.
     */
    private String cFP_SUBJECT_CODE;

    private String kMK_CODE;

    private String hKM_CODE;

    private String uKM_CODE;

    /**
     * Holds whatever Date reference is passed in. The getter returns that same object, not a copy.
     */
    private Date iNP_DATE;

    private Date uPD_DATE;

    private String pRG_ID;

    private String uSR_ID;

    @Override
    public String toString() {

        // The first value is written with no leading separator and each later value with a "/"
        // before it. Nine fields give eight separators.
        StringBuffer buff = new StringBuffer("");
        buff.append("").append(kAI_CODE);
        buff.append("/").append(cFP_SUBJECT_CODE);
        buff.append("/").append(kMK_CODE);
        buff.append("/").append(hKM_CODE);
        buff.append("/").append(uKM_CODE);
        buff.append("/").append(iNP_DATE);
        buff.append("/").append(uPD_DATE);
        buff.append("/").append(pRG_ID);
        buff.append("/").append(uSR_ID);
        buff.append("");

        return buff.toString();
    }

    /**
     * Returns nine entries in the same order as toString. Entries are positional, so reordering
     * the add calls moves values to different indices.
     */
    @Override
    public List<Object> toObjectArray() {

        List<Object> list = new ArrayList<Object>();
        list.add(kAI_CODE);
        list.add(cFP_SUBJECT_CODE);
        list.add(kMK_CODE);
        list.add(hKM_CODE);
        list.add(uKM_CODE);
        list.add(iNP_DATE);
        list.add(uPD_DATE);
        list.add(pRG_ID);
        list.add(uSR_ID);
        return list;
    }

    /**
     * cFP_SUBJECT_CODE å–å¾—ã—ã¾ã™ã€‚
     *
     * @return cFP_SUBJECT_CODE
     */
    public String getCFP_SUBJECT_CODE() {
        return cFP_SUBJECT_CODE;
    }

    /**
     * cFP_SUBJECT_CODE æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param cfp_subject_code cFP_SUBJECT_CODE
     */
    public void setCFP_SUBJECT_CODE(String cfp_subject_code) {
        cFP_SUBJECT_CODE = cfp_subject_code;
    }

    /**
     * hKM_CODE å–å¾—ã—ã¾ã™ã€‚
     *
     * @return hKM_CODE
     */
    public String getHKM_CODE() {
        return hKM_CODE;
    }

    /**
     * hKM_CODE æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param hkm_code hKM_CODE
     */
    public void setHKM_CODE(String hkm_code) {
        hKM_CODE = hkm_code;
    }

    /**
     * iNP_DATE å–å¾—ã—ã¾ã™ã€‚
     *
     * @return iNP_DATE
     */
    public Date getINP_DATE() {
        return iNP_DATE;
    }

    /**
     * iNP_DATE æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param inp_date iNP_DATE
     */
    public void setINP_DATE(Date inp_date) {
        iNP_DATE = inp_date;
    }

    /**
     * kAI_CODE å–å¾—ã—ã¾ã™ã€‚
     *
     * @return kAI_CODE
     */
    public String getKAI_CODE() {
        return kAI_CODE;
    }

    /**
     * kAI_CODE æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param kai_code kAI_CODE
     */
    public void setKAI_CODE(String kai_code) {
        // Accepts null, which replaces the initial "" and then puts null at index 0 of
        // toObjectArray.
        kAI_CODE = kai_code;
    }

    /**
     * kMK_CODE å–å¾—ã—ã¾ã™ã€‚
     *
     * @return kMK_CODE
     */
    public String getKMK_CODE() {
        return kMK_CODE;
    }

    /**
     * kMK_CODE æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param kmk_code kMK_CODE
     */
    public void setKMK_CODE(String kmk_code) {
        kMK_CODE = kmk_code;
    }

    /**
     * pRG_ID å–å¾—ã—ã¾ã™ã€‚
     *
     * @return pRG_ID
     */
    public String getPRG_ID() {
        return pRG_ID;
    }

    /**
     * pRG_ID æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param prg_id pRG_ID
     */
    public void setPRG_ID(String prg_id) {
        pRG_ID = prg_id;
    }

    /**
     * uKM_CODE å–å¾—ã—ã¾ã™ã€‚
     *
     * @return uKM_CODE
     */
    public String getUKM_CODE() {
        return uKM_CODE;
    }

    /**
     * uKM_CODE æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param ukm_code uKM_CODE
     */
    public void setUKM_CODE(String ukm_code) {
        uKM_CODE = ukm_code;
    }

    /**
     * uPD_DATE å–å¾—ã—ã¾ã™ã€‚
     *
     * @return uPD_DATE
     */
    public Date getUPD_DATE() {
        return uPD_DATE;
    }

    /**
     * uPD_DATE æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param upd_date uPD_DATE
     */
    public void setUPD_DATE(Date upd_date) {
        uPD_DATE = upd_date;
    }

    /**
     * uSR_ID å–å¾—ã—ã¾ã™ã€‚
     *
     * @return uSR_ID
     */
    public String getUSR_ID() {
        return uSR_ID;
    }

    /**
     * uSR_ID æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param usr_id uSR_ID
     */
    public void setUSR_ID(String usr_id) {
        uSR_ID = usr_id;
    }

}
