/*
 * Holds one set of search conditions as mutable properties. Each field has one getter and one
 * setter, and there is no other logic. A caller fills the object through the setters, and later
 * code reads the same values back. Nothing is validated or derived: each setter stores its
 * argument unchanged. A field that is never set keeps Java's default, which is null for the String
 * and Date fields and 0 for the int fields.
 */
package jp.co.zaltefen.trans.account.gl.logic.report;

import java.util.Date;

public class TaxDivisionListCommonSearchDto {

    private String kaiCode;
    private String usrId;
    private String dpkSsk;
    /**
     * dpkLvl, dispLvl, udrDepKbn and kjlLvl are ints, so an unset value reads as 0, not null. A
     * reader cannot tell an explicit 0 from a value that was never set.
     */
    private int dpkLvl;
    private int dispLvl;
    private int udrDepKbn;
    private String uprDepCode;
    private String depCode;
    private int kjlLvl;
    private String kjlDepCode;
    private String ksnKbn;
    private String updKbn;
    private String zeiCode;
    /**
     * strDate and endDate are independent. Nothing here keeps strDate at or before endDate, so the
     * caller must ensure that order.
     */
    private Date strDate;
    private Date endDate;

    public String getKaiCode() {
        return this.kaiCode;
    }

    public String getUsrId() {
        return this.usrId;
    }

    public String getDpkSsk() {
        return this.dpkSsk;
    }

    public int getDpkLvl() {
        return this.dpkLvl;
    }

    public int getDispLvl() {
        return this.dispLvl;
    }

    public int getUdrDepKbn() {
        return this.udrDepKbn;
    }

    public String getUprDepCode() {
        return this.uprDepCode;
    }

    public String getDepCode() {
        return this.depCode;
    }

    public int getKjlLvl() {
        return this.kjlLvl;
    }

    public String getKjlDepCode() {
        return this.kjlDepCode;
    }

    public String getKsnKbn() {
        return this.ksnKbn;
    }

    public String getUpdKbn() {
        return this.updKbn;
    }

    public String getZeiCode() {
        return this.zeiCode;
    }

    /**
     * Returns the stored Date itself, not a copy. Calling setTime on the returned object therefore
     * changes this object's start date as well.
     */
    public Date getStrDate() {
        return this.strDate;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    public void setKaiCode(String value) {
        this.kaiCode = value;
    }

    public void setUsrId(String value) {
        this.usrId = value;
    }

    public void setDpkSsk(String value) {
        this.dpkSsk = value;
    }

    public void setDpkLvl(int value) {
        this.dpkLvl = value;
    }

    public void setDispLvl(int value) {
        this.dispLvl = value;
    }

    public void setUdrDepKbn(int value) {
        this.udrDepKbn = value;
    }

    public void setUprDepCode(String value) {
        this.uprDepCode = value;
    }

    public void setDepCode(String value) {
        this.depCode = value;
    }

    public void setKjlLvl(int value) {
        this.kjlLvl = value;
    }

    public void setKjlDepCode(String value) {
        this.kjlDepCode = value;
    }

    public void setKsnKbn(String value) {
        this.ksnKbn = value;
    }

    public void setZeiCode(String value) {
        this.zeiCode = value;
    }

    public void setUpdKbn(String value) {
        this.updKbn = value;
    }

    /**
     * Stores the reference as passed, including null. endDate is neither read nor compared here.
     */
    public void setStrDate(Date value) {
        this.strDate = value;
    }

    public void setEndDate(Date value) {
        this.endDate = value;
    }
}
