package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * ç®¡ç†æ‰‹æ•°æ–™ç­‰è©³ç´°ãƒ‡ãƒ¼ã‚¿Entity
 */
public class OW_FEE_DTL {

    /** テーブル名 */
    public static final String TABLE = "OW_FEE_DTL";

    /** 会社コード KAI_CODE */
    private String kAI_CODE;

    /** ローンデーター番号 LOAN_DATA_NO */
    private String lOAN_DATA_NO;

    /** 管理手数料その1 MANAGEMENT_FEE_01 */
    private Long mANAGEMENT_FEE_01 = null;

    /** 管理手数料その1(日付) MANAGEMENT_FEE_DATE_01 */
    private Date mANAGEMENT_FEE_DATE_01 = null;

    /** 管理手数料その2 MANAGEMENT_FEE_02 */
    private Long mANAGEMENT_FEE_02 = null;

    /** 管理手数料その2(日付) MANAGEMENT_FEE_DATE_02 */
    private Date mANAGEMENT_FEE_DATE_02 = null;

    /** 管理手数料の通貨 MANAGEMENT_FEE_CUR */
    private String mANAGEMENT_FEE_CUR = null;

    /** コミットメントフィー COMMITMENT_FEE */
    private Float cOMMITMENT_FEE = null;

    /** コミットメントフィー発生月 COMMITMENT_FEE_CYCLE */
    private Integer cOMMITMENT_FEE_CYCLE = null;

    /** コミットメントフィー開始日 COMMITMENT_FEE_START_DATE */
    private Date cOMMITMENT_FEE_START_DATE = null;

    /** エージェンシーフィー AGENCY_FEE */
    private Long aGENCY_FEE = null;

    /** エージェンシーフィーの通貨 AGENCY_FEE_CUR */
    private String aGENCY_FEE_CUR = null;

    /** EXCLUSIVE_PRG_ID */
    private String eXCLUSIVE_PRG_ID = null;

    /** EXCLUSIVE_USR_ID */
    private String eXCLUSIVE_USR_ID = null;

    /** 登録日 INP_DATE */
    private Date iNP_DATE = null;

    /** 更新日 UPD_DATE */
    private Date uPD_DATE = null;

    /** 更新プログラムID PRG_ID */
    private String pRG_ID = null;

    /** 更新者 USR_ID */
    private String uSR_ID = null;

    /**
     * AGENCY_FEE å–å¾—ã—ã¾ã™ã€‚
     *
     * @return aGENCY_FEE
     */
    public Long getAGENCY_FEE() {
        // Returns null until a value has been set.
        return aGENCY_FEE;
    }

    /**
     * AGENCY_FEE æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param agency_fee AGENCY_FEE
     */
    public void setAGENCY_FEE(Long agency_fee) {
        // Holds a whole number only. Null means the fee is unset, and unboxing that null to a long
        // throws NullPointerException.
        aGENCY_FEE = agency_fee;
    }

    /**
     * AGENCY_FEE_CUR å–å¾—ã—ã¾ã™ã€‚
     *
     * @return aGENCY_FEE_CUR
     */
    public String getAGENCY_FEE_CUR() {
        return aGENCY_FEE_CUR;
    }

    /**
     * AGENCY_FEE_CUR æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param agency_fee_cur AGENCY_FEE_CUR
     */
    public void setAGENCY_FEE_CUR(String agency_fee_cur) {
        aGENCY_FEE_CUR = agency_fee_cur;
    }

    /**
     * COMMITMENT_FEE å–å¾—ã—ã¾ã™ã€‚
     *
     * @return cOMMITMENT_FEE
     */
    public Float getCOMMITMENT_FEE() {
        return cOMMITMENT_FEE;
    }

    /**
     * COMMITMENT_FEE æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param commitment_fee COMMITMENT_FEE
     */
    public void setCOMMITMENT_FEE(Float commitment_fee) {
        // A Float keeps about seven significant digits. For example, 1234567.89 is stored as
        // 1234567.875 and prints as 1234567.9.
        cOMMITMENT_FEE = commitment_fee;
    }

    /**
     * COMMITMENT_FEE_CYCLE å–å¾—ã—ã¾ã™ã€‚
     *
     * @return cOMMITMENT_FEE_CYCLE
     */
    public Integer getCOMMITMENT_FEE_CYCLE() {
        return cOMMITMENT_FEE_CYCLE;
    }

    /**
     * COMMITMENT_FEE_CYCLE æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param commitment_fee_cycle COMMITMENT_FEE_CYCLE
     */
    public void setCOMMITMENT_FEE_CYCLE(Integer commitment_fee_cycle) {
        // Stored as given, with no range check. Null means unset, so callers that unbox the value
        // must test for null first.
        cOMMITMENT_FEE_CYCLE = commitment_fee_cycle;
    }

    /**
     * COMMITMENT_FEE_START_DATE å–å¾—ã—ã¾ã™ã€‚
     *
     * @return cOMMITMENT_FEE_START_DATE
     */
    public Date getCOMMITMENT_FEE_START_DATE() {
        // Returns the same Date object this entity holds. Changing it through setTime also changes
        // this entity.
        return cOMMITMENT_FEE_START_DATE;
    }

    /**
     * COMMITMENT_FEE_START_DATE æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param commitment_fee_start_date COMMITMENT_FEE_START_DATE
     */
    public void setCOMMITMENT_FEE_START_DATE(Date commitment_fee_start_date) {
        // Keeps the caller's Date reference, so later changes the caller makes to that object show
        // up here.
        cOMMITMENT_FEE_START_DATE = commitment_fee_start_date;
    }

    /**
     * EXCLUSIVE_PRG_ID å–å¾—ã—ã¾ã™ã€‚
     *
     * @return eXCLUSIVE_PRG_ID
     */
    public String getEXCLUSIVE_PRG_ID() {
        return eXCLUSIVE_PRG_ID;
    }

    /**
     * EXCLUSIVE_PRG_ID æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param exclusive_prg_id EXCLUSIVE_PRG_ID
     */
    public void setEXCLUSIVE_PRG_ID(String exclusive_prg_id) {
        eXCLUSIVE_PRG_ID = exclusive_prg_id;
    }

    /**
     * EXCLUSIVE_USR_ID å–å¾—ã—ã¾ã™ã€‚
     *
     * @return eXCLUSIVE_USR_ID
     */
    public String getEXCLUSIVE_USR_ID() {
        return eXCLUSIVE_USR_ID;
    }

    /**
     * EXCLUSIVE_USR_ID æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param exclusive_usr_id EXCLUSIVE_USR_ID
     */
    public void setEXCLUSIVE_USR_ID(String exclusive_usr_id) {
        eXCLUSIVE_USR_ID = exclusive_usr_id;
    }

    /**
     * 登録æ—¥å–å¾—ã—ã¾ã™ã€‚
     *
     * @return 登録æ—¥
     */
    public Date getINP_DATE() {
        return iNP_DATE;
    }

    /**
     * 登録æ—¥æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param inp_date 登録æ—¥
     */
    public void setINP_DATE(Date inp_date) {
        iNP_DATE = inp_date;
    }

    /**
     * 会社コード取å¾—ã—ã¾ã™ã€‚
     *
     * @return 会社コード
     */
    public String getKAI_CODE() {
        return kAI_CODE;
    }

    /**
     * 会社コード格ç´ã—ã¾ã™ã€‚
     *
     * @param kai_code 会社コード
     */
    public void setKAI_CODE(String kai_code) {
        kAI_CODE = kai_code;
    }

    /**
     * ローンデーター番å·å–å¾—ã—ã¾ã™ã€‚
     *
     * @return ローンデーター番å·
     */
    public String getLOAN_DATA_NO() {
        return lOAN_DATA_NO;
    }

    /**
     * ローンデーター番å·æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param loan_data_no ローンデーター番å·
     */
    public void setLOAN_DATA_NO(String loan_data_no) {
        lOAN_DATA_NO = loan_data_no;
    }

    /**
     * MANAGEMENT_FEE_01 å–å¾—ã—ã¾ã™ã€‚
     *
     * @return mANAGEMENT_FEE_01
     */
    public Long getMANAGEMENT_FEE_01() {
        return mANAGEMENT_FEE_01;
    }

    /**
     * MANAGEMENT_FEE_01 æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param management_fee_01 MANAGEMENT_FEE_01
     */
    public void setMANAGEMENT_FEE_01(Long management_fee_01) {
        mANAGEMENT_FEE_01 = management_fee_01;
    }

    /**
     * MANAGEMENT_FEE_02 å–å¾—ã—ã¾ã™ã€‚
     *
     * @return mANAGEMENT_FEE_02
     */
    public Long getMANAGEMENT_FEE_02() {
        return mANAGEMENT_FEE_02;
    }

    /**
     * MANAGEMENT_FEE_02 æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param management_fee_02 MANAGEMENT_FEE_02
     */
    public void setMANAGEMENT_FEE_02(Long management_fee_02) {
        mANAGEMENT_FEE_02 = management_fee_02;
    }

    /**
     * MANAGEMENT_FEE_CUR å–å¾—ã—ã¾ã™ã€‚
     *
     * @return mANAGEMENT_FEE_CUR
     */
    public String getMANAGEMENT_FEE_CUR() {
        return mANAGEMENT_FEE_CUR;
    }

    /**
     * MANAGEMENT_FEE_CUR æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param management_fee_cur MANAGEMENT_FEE_CUR
     */
    public void setMANAGEMENT_FEE_CUR(String management_fee_cur) {
        mANAGEMENT_FEE_CUR = management_fee_cur;
    }

    /**
     * MANAGEMENT_FEE_DATE_01 å–å¾—ã—ã¾ã™ã€‚
     *
     * @return mANAGEMENT_FEE_DATE_01
     */
    public Date getMANAGEMENT_FEE_DATE_01() {
        return mANAGEMENT_FEE_DATE_01;
    }

    /**
     * MANAGEMENT_FEE_DATE_01 æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param management_fee_date_01 MANAGEMENT_FEE_DATE_01
     */
    public void setMANAGEMENT_FEE_DATE_01(Date management_fee_date_01) {
        mANAGEMENT_FEE_DATE_01 = management_fee_date_01;
    }

    /**
     * MANAGEMENT_FEE_DATE_02 å–å¾—ã—ã¾ã™ã€‚
     *
     * @return mANAGEMENT_FEE_DATE_02
     */
    public Date getMANAGEMENT_FEE_DATE_02() {
        return mANAGEMENT_FEE_DATE_02;
    }

    /**
     * MANAGEMENT_FEE_DATE_02 æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param management_fee_date_02 MANAGEMENT_FEE_DATE_02
     */
    public void setMANAGEMENT_FEE_DATE_02(Date management_fee_date_02) {
        mANAGEMENT_FEE_DATE_02 = management_fee_date_02;
    }

    /**
     * 更新プログラムID取å¾—ã—ã¾ã™ã€‚
     *
     * @return 更新プログラムID
     */
    public String getPRG_ID() {
        return pRG_ID;
    }

    /**
     * 更新プログラムID格ç´ã—ã¾ã™ã€‚
     *
     * @param prg_id 更新プログラムID
     */
    public void setPRG_ID(String prg_id) {
        pRG_ID = prg_id;
    }

    /**
     * 更新æ—¥å–å¾—ã—ã¾ã™ã€‚
     *
     * @return 更新æ—¥
     */
    public Date getUPD_DATE() {
        return uPD_DATE;
    }

    /**
     * 更新æ—¥æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param upd_date 更新æ—¥
     */
    public void setUPD_DATE(Date upd_date) {
        uPD_DATE = upd_date;
    }

    /**
     * 更新者取å¾—ã—ã¾ã™ã€‚
     *
     * @return 更新者
     */
    public String getUSR_ID() {
        return uSR_ID;
    }

    /**
     * 更新者格ç´ã—ã¾ã™ã€‚
     *
     * @param usr_id 更新者
     */
    public void setUSR_ID(String usr_id) {
        uSR_ID = usr_id;
    }

    /**
     * Builds this row's values as a positional list. Each value's index comes only from the order
     * of the add calls below, so moving, adding or removing one shifts every later value to a
     * different index. A field that has no add call here never appears in the list.
     */
    public List<Object> toObjectArray() {

        List<Object> list = new ArrayList<Object>();

        // Null fields are added as they are, because ArrayList accepts null. An unset field still
        // takes its slot, so the indices of later values do not move.
        list.add(kAI_CODE);
        list.add(lOAN_DATA_NO);
        list.add(mANAGEMENT_FEE_01);
        list.add(mANAGEMENT_FEE_DATE_01);
        list.add(mANAGEMENT_FEE_02);
        list.add(mANAGEMENT_FEE_DATE_02);
        list.add(mANAGEMENT_FEE_CUR);
        list.add(cOMMITMENT_FEE);
        list.add(cOMMITMENT_FEE_CYCLE);
        list.add(cOMMITMENT_FEE_START_DATE);
        list.add(aGENCY_FEE);
        list.add(aGENCY_FEE_CUR);
        list.add(eXCLUSIVE_PRG_ID);
        list.add(eXCLUSIVE_USR_ID);
        list.add(iNP_DATE);
        list.add(uPD_DATE);
        list.add(pRG_ID);
        list.add(uSR_ID);

        return list;
    }

    @Override
    public String toString() {

        // Joins the values with "/". StringBuffer.append(Object) writes a null as the text "null",
        // and Dates are written in Date.toString form. For example, company "01" and loan "L1"
        // with everything else unset give "01/L1/null/null/...".
        StringBuffer buff = new StringBuffer("");
        buff.append("").append(kAI_CODE);
        buff.append("/").append(lOAN_DATA_NO);
        buff.append("/").append(mANAGEMENT_FEE_01);
        buff.append("/").append(mANAGEMENT_FEE_DATE_01);
        buff.append("/").append(mANAGEMENT_FEE_02);
        buff.append("/").append(mANAGEMENT_FEE_DATE_02);
        buff.append("/").append(mANAGEMENT_FEE_CUR);
        buff.append("/").append(cOMMITMENT_FEE);
        buff.append("/").append(cOMMITMENT_FEE_CYCLE);
        buff.append("/").append(cOMMITMENT_FEE_START_DATE);
        buff.append("/").append(aGENCY_FEE);
        buff.append("/").append(aGENCY_FEE_CUR);
        buff.append("/").append(eXCLUSIVE_PRG_ID);
        buff.append("/").append(eXCLUSIVE_USR_ID);
        buff.append("/").append(iNP_DATE);
        buff.append("/").append(uPD_DATE);
        buff.append("/").append(pRG_ID);
        buff.append("/").append(uSR_ID);
        buff.append("");

        return buff.toString();
    }

}
