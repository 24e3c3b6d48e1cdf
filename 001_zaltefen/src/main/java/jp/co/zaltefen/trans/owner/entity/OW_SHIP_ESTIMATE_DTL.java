/*
 * Holds one detail row for the table named by TABLE as a bean whose camelCase fields are read and
 * written through accessors with upper-case underscore names. Besides a single amount it carries
 * twelve numbered YEN fields, twelve numbered DOLL fields and a MEMO, each with its own plain
 * getter and setter. The status and simulateFlg fields are kept in step: simulateFlg has no setter
 * of its own and changes only when setStatus copies the status code into it.
 */
package jp.co.zaltefen.trans.owner.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.owner.model.shipBudget.InputStatus;

public class OW_SHIP_ESTIMATE_DTL extends TransferBase {

	/**
	 * Table name, spelled the same as the class name.
	 */
	public static final String TABLE = "OW_SHIP_ESTIMATE_DTL";

    /**
     * kaiCode and vesselCode start as empty strings, so their getters return "" rather than null
     * on a new object; the other reference fields start as null.
     */
    private String kaiCode = "";

    private String vesselCode = "";

    private String costKbn;

    private String subjectCode;

    /**
     * targetYear and simulateFlg are primitive ints, so they read as 0 until set.
     */
    private int targetYear;

    /**
     * Kept apart from the numbered YEN and DOLL fields; no code here derives this value from them
     * or them from it.
     */
    private BigDecimal amount;

    private Date inpDate;

    private Date updDate;

    private String prgId;

    private String usrId;

    /**
     * Written only by setStatus, so it stays 0 on a new object and afterwards holds the code of
     * the last status passed in.
     */
    private int simulateFlg;

    private InputStatus status;
    /**
     * The YEN, DOLL and MEMO fields are protected rather than private, unlike the fields above, so
     * subclasses and classes in the same package can reach them without going through the
     * accessors.
     */
    protected BigDecimal aMOUNT_YEN_1;
    protected BigDecimal aMOUNT_YEN_2;
    protected BigDecimal aMOUNT_YEN_3;
    protected BigDecimal aMOUNT_YEN_4;
    protected BigDecimal aMOUNT_YEN_5;
    protected BigDecimal aMOUNT_YEN_6;
    protected BigDecimal aMOUNT_YEN_7;
    protected BigDecimal aMOUNT_YEN_8;
    protected BigDecimal aMOUNT_YEN_9;
    protected BigDecimal aMOUNT_YEN_10;
    protected BigDecimal aMOUNT_YEN_11;
    protected BigDecimal aMOUNT_YEN_12;
    protected BigDecimal aMOUNT_DOLL_1;
    protected BigDecimal aMOUNT_DOLL_2;
    protected BigDecimal aMOUNT_DOLL_3;
    protected BigDecimal aMOUNT_DOLL_4;
    protected BigDecimal aMOUNT_DOLL_5;
    protected BigDecimal aMOUNT_DOLL_6;
    protected BigDecimal aMOUNT_DOLL_7;
    protected BigDecimal aMOUNT_DOLL_8;
    protected BigDecimal aMOUNT_DOLL_9;
    protected BigDecimal aMOUNT_DOLL_10;
    protected BigDecimal aMOUNT_DOLL_11;
    protected BigDecimal aMOUNT_DOLL_12;
    protected String MEMO;

    /**
     * Accessor names are upper-case with underscores while the fields are camelCase, so bean-style
     * introspection sees property names taken from these methods, not from the fields.
     */
    public BigDecimal getAMOUNT() {
        return amount;
    }

    public void setAMOUNT(BigDecimal amount) {
        this.amount = amount;
    }

    public String getCOST_KBN() {
        return costKbn;
    }

    public void setCOST_KBN(String cost_kbn) {
        this.costKbn = cost_kbn;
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

    public String getPRG_ID() {
        return prgId;
    }

    public void setPRG_ID(String prg_id) {
        this.prgId = prg_id;
    }

    public String getSUBJECT_CODE() {
        return subjectCode;
    }

    public void setSUBJECT_CODE(String subject_code) {
        this.subjectCode = subject_code;
    }

    public int getTARGET_YEAR() {
        return targetYear;
    }

    public void setTARGET_YEAR(int target_year) {
        this.targetYear = target_year;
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

    public InputStatus getStatus() {
        return status;
    }

    /**
     * Sets both fields in one call so they cannot disagree; status must not be null, because its
     * code field is read on the next line.
     */
    public void setStatus(InputStatus status) {
        this.status = status;
        // The code is copied at call time, so getsIMULATE_FLG returns this stored int rather than
        // reading getStatus() again.
        this.simulateFlg = status.code;
    }

    /**
     * Note the lower-case leading s in the name; there is no matching setter, so the value can
     * only change through setStatus.
     */
    public int getsIMULATE_FLG() {
        return simulateFlg;
    }

    /**
     * Each YEN accessor pair reads or replaces one numbered field with no check, so null or any
     * scale of BigDecimal is stored as given.
     */
    public BigDecimal getAMOUNT_YEN_1() {
        return aMOUNT_YEN_1;
    }

    public void setAMOUNT_YEN_1(BigDecimal amountYen1) {
        this.aMOUNT_YEN_1 = amountYen1;
    }

    public BigDecimal getAMOUNT_YEN_2() {
        return aMOUNT_YEN_2;
    }

    public void setAMOUNT_YEN_2(BigDecimal amountYen2) {
        this.aMOUNT_YEN_2 = amountYen2;
    }

    public BigDecimal getAMOUNT_YEN_3() {
        return aMOUNT_YEN_3;
    }

    public void setAMOUNT_YEN_3(BigDecimal amountYen3) {
        this.aMOUNT_YEN_3 = amountYen3;
    }

    public BigDecimal getAMOUNT_YEN_4() {
        return aMOUNT_YEN_4;
    }

    public void setAMOUNT_YEN_4(BigDecimal amountYen4) {
        this.aMOUNT_YEN_4 = amountYen4;
    }

    public BigDecimal getAMOUNT_YEN_5() {
        return aMOUNT_YEN_5;
    }

    public void setAMOUNT_YEN_5(BigDecimal amountYen5) {
        this.aMOUNT_YEN_5 = amountYen5;
    }

    public BigDecimal getAMOUNT_YEN_6() {
        return aMOUNT_YEN_6;
    }

    public void setAMOUNT_YEN_6(BigDecimal amountYen6) {
        this.aMOUNT_YEN_6 = amountYen6;
    }

    public BigDecimal getAMOUNT_YEN_7() {
        return aMOUNT_YEN_7;
    }

    public void setAMOUNT_YEN_7(BigDecimal amountYen7) {
        this.aMOUNT_YEN_7 = amountYen7;
    }

    public BigDecimal getAMOUNT_YEN_8() {
        return aMOUNT_YEN_8;
    }

    public void setAMOUNT_YEN_8(BigDecimal amountYen8) {
        this.aMOUNT_YEN_8 = amountYen8;
    }

    public BigDecimal getAMOUNT_YEN_9() {
        return aMOUNT_YEN_9;
    }

    public void setAMOUNT_YEN_9(BigDecimal amountYen9) {
        this.aMOUNT_YEN_9 = amountYen9;
    }

    public BigDecimal getAMOUNT_YEN_10() {
        return aMOUNT_YEN_10;
    }

    public void setAMOUNT_YEN_10(BigDecimal amountYen10) {
        this.aMOUNT_YEN_10 = amountYen10;
    }

    public BigDecimal getAMOUNT_YEN_11() {
        return aMOUNT_YEN_11;
    }

    public void setAMOUNT_YEN_11(BigDecimal amountYen11) {
        this.aMOUNT_YEN_11 = amountYen11;
    }

    public BigDecimal getAMOUNT_YEN_12() {
        return aMOUNT_YEN_12;
    }

    public void setAMOUNT_YEN_12(BigDecimal amountYen12) {
        this.aMOUNT_YEN_12 = amountYen12;
    }

    /**
     * A DOLL_n value is independent of YEN_n with the same number; nothing in this class converts
     * between the two sets or totals them.
     */
    public BigDecimal getAMOUNT_DOLL_1() {
        return aMOUNT_DOLL_1;
    }

    public void setAMOUNT_DOLL_1(BigDecimal amountDoll1) {
        this.aMOUNT_DOLL_1 = amountDoll1;
    }

    public BigDecimal getAMOUNT_DOLL_2() {
        return aMOUNT_DOLL_2;
    }

    public void setAMOUNT_DOLL_2(BigDecimal amountDoll2) {
        this.aMOUNT_DOLL_2 = amountDoll2;
    }

    public BigDecimal getAMOUNT_DOLL_3() {
        return aMOUNT_DOLL_3;
    }

    public void setAMOUNT_DOLL_3(BigDecimal amountDoll3) {
        this.aMOUNT_DOLL_3 = amountDoll3;
    }

    public BigDecimal getAMOUNT_DOLL_4() {
        return aMOUNT_DOLL_4;
    }

    public void setAMOUNT_DOLL_4(BigDecimal amountDoll4) {
        this.aMOUNT_DOLL_4 = amountDoll4;
    }

    public BigDecimal getAMOUNT_DOLL_5() {
        return aMOUNT_DOLL_5;
    }

    public void setAMOUNT_DOLL_5(BigDecimal amountDoll5) {
        this.aMOUNT_DOLL_5 = amountDoll5;
    }

    public BigDecimal getAMOUNT_DOLL_6() {
        return aMOUNT_DOLL_6;
    }

    public void setAMOUNT_DOLL_6(BigDecimal amountDoll6) {
        this.aMOUNT_DOLL_6 = amountDoll6;
    }

    public BigDecimal getAMOUNT_DOLL_7() {
        return aMOUNT_DOLL_7;
    }

    public void setAMOUNT_DOLL_7(BigDecimal amountDoll7) {
        this.aMOUNT_DOLL_7 = amountDoll7;
    }

    public BigDecimal getAMOUNT_DOLL_8() {
        return aMOUNT_DOLL_8;
    }

    public void setAMOUNT_DOLL_8(BigDecimal amountDoll8) {
        this.aMOUNT_DOLL_8 = amountDoll8;
    }

    public BigDecimal getAMOUNT_DOLL_9() {
        return aMOUNT_DOLL_9;
    }

    public void setAMOUNT_DOLL_9(BigDecimal amountDoll9) {
        this.aMOUNT_DOLL_9 = amountDoll9;
    }

    public BigDecimal getAMOUNT_DOLL_10() {
        return aMOUNT_DOLL_10;
    }

    public void setAMOUNT_DOLL_10(BigDecimal amountDoll10) {
        this.aMOUNT_DOLL_10 = amountDoll10;
    }

    public BigDecimal getAMOUNT_DOLL_11() {
        return aMOUNT_DOLL_11;
    }

    public void setAMOUNT_DOLL_11(BigDecimal amountDoll11) {
        this.aMOUNT_DOLL_11 = amountDoll11;
    }

    public BigDecimal getAMOUNT_DOLL_12() {
        return aMOUNT_DOLL_12;
    }

    public void setAMOUNT_DOLL_12(BigDecimal amountDoll12) {
        this.aMOUNT_DOLL_12 = amountDoll12;
    }

    public String getMEMO() {
        return MEMO;
    }

    public void setMEMO(String MEMO) {
        // The parameter shares the field's name, so this.MEMO is needed here; without it the
        // assignment would only change the parameter.
        this.MEMO = MEMO;
    }
}
