/*
 * Serializable holder for seven string values named after columns: LOAN_NO, KAI_CODE, VESSEL_CODE,
 * yot_Code, ARRANGER, SIMULATION_KBN and LOAN_DATA_NO. Each setter stores its argument unchanged
 * and each getter returns it. There is no toString, validation or default, so any value not set
 * reads as null.
 */
package jp.co.zaltefen.trans.owner.logic.loans;

import java.io.Serializable;

/**
 * データベースサーバーから値を読み込むオブジェクトです。
 *
 */

public class LoansPayableMasterUpdateDto implements Serializable {

    /** LOAN_NO */
    private String lOAN_NO;
    /** KAI_CODE */
    private String kAI_CODE;
    /** VESSEL_CODE */
    private String vESSEL_CODE;
    /** yot_Code */
    private String yot_Code;
    /** ARRANGER */
    private String aRRANGER;
    /** SIMULATION_KBN */
    private String sIMULATION_KBN;
    /** LOAN_DATA_NO */
    private String lOAN_DATA_NO;

    /** シリアルバージョン */
    private static final long serialVersionUID = 1L;

    /**
     * String constant equal to this class's simple name; nothing in the class reads it.
     */
    public static final String TABLE = "LoansPayableMasterUpdateDto";

    /**
     * Accessor names use the upper-case column spelling while the fields begin lower-case. Bean
     * property names come from the method names: "ARRANGER" keeps its case because its first two
     * letters are upper-case.
     */
    public String getARRANGER() {
        return this.aRRANGER;
    }

    public void setARRANGER(String arranger) {
        this.aRRANGER = arranger;
    }

    public String getKAI_CODE() {
        return this.kAI_CODE;
    }

    /**
     * Stores the argument as given; no trimming or case change happens here.
     */
    public void setKAI_CODE(String kai_code) {
        this.kAI_CODE = kai_code;
    }

    public String getLOAN_NO() {
        return this.lOAN_NO;
    }

    public void setLOAN_NO(String loan_no) {
        this.lOAN_NO = loan_no;
    }

    public String getSIMULATION_KBN() {
        return this.sIMULATION_KBN;
    }

    public void setSIMULATION_KBN(String simulation_kbn) {
        this.sIMULATION_KBN = simulation_kbn;
    }

    public String getVESSEL_CODE() {
        return this.vESSEL_CODE;
    }

    public void setVESSEL_CODE(String vessel_code) {
        this.vESSEL_CODE = vessel_code;
    }

    /**
     * @return lOAN_DATA_NO
     */
    public String getLOAN_DATA_NO() {
        return lOAN_DATA_NO;
    }

    /**
     * @param loan_data_no lOAN_DATA_NO
     */
    public void setLOAN_DATA_NO(String loan_data_no) {
        // Assigns without "this."; the parameter name differs from the field, so this assignment
        // still writes the field.
        lOAN_DATA_NO = loan_data_no;
    }

    public String getYot_Code() {
        return this.yot_Code;
    }

    /**
     * Unlike the other values, yot_Code is mixed case, so bean naming derives the property
     * "yot_Code" from getYot_Code and setYot_Code.
     */
    public void setYot_Code(String yotCode) {
        this.yot_Code = yotCode;
    }

}
