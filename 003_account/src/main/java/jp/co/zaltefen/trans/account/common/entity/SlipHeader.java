/*
 * Holds the header values of one slip as plain fields with getters and setters and no logic of its
 * own. It is abstract, so each slip kind supplies a subclass, and that subclass's constructor
 * presets kind-specific values such as dataKbn and denSyuCode. Both DAOs in this package read the
 * header once per slip and copy the same header values onto every detail row they write, so a
 * header change affects all rows of that slip. Fields stay null or zero until a caller sets them,
 * and nothing here validates them.
 */
package jp.co.zaltefen.trans.account.common.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Declared abstract although it has no abstract methods, so only subclasses can be created;
 * TransferSlip supplies its concrete header through getDefaultHeader.
 */
public abstract class SlipHeader extends TransferBase {

    /**
     * Written to the kaiCode column of every row by both DAOs; kaiName is not written by either.
     */
    protected String kaiCode = null;

    protected String kaiName = null;

    /**
     * Both DAOs turn this into a digits-only string by formatting it with DateUtil.toYMDString and
     * removing every slash.
     */
    protected Date denDate = null;

    protected String denNo = null;

    /**
     * OtherSystemSlipDao sets SWK_SEI_NO from this value but later overwrites it on the same row
     * with the detail's seiNo; the SQL writer uses only the detail's value.
     */
    protected String seiNo = null;

    /**
     * Left null here; TransferSlipHeader sets it in its constructor. Neither DAO shown writes it.
     */
    protected String dataKbn = null;

    /**
     * Only ukeDepCode reaches the stored rows; neither DAO writes ukeDepName or ukeDepNames.
     */
    protected String ukeDepCode = null;

    protected String ukeDepName = null;

    protected String ukeDepNames = null;

    protected String tekCode = null;

    protected String tek = null;

    /**
     * Has no initializer, so like any int field it starts at 0, the same as ksnKbn. The SQL writer
     * stores it as a quoted decimal string, so 0 becomes '0'.
     */
    protected int updKbn;

    protected int ksnKbn = 0;

    protected String syoEmpCode = null;

    protected String syoEmpName = null;

    protected String syoEmpNames = null;

    /**
     * May be null: the SQL writer then inserts NULL instead of a formatted date, and it handles
     * iraiDate the same way.
     */
    protected Date syoDate = null;

    protected String iraiEmpCode = null;

    protected String iraiEmpName = null;

    protected String iraiEmpNames = null;

    protected String iraiDepName = null;

    protected String iraiDepNames = null;

    protected String iraiDepCode = null;

    protected Date iraiDate = null;

    protected String sysKbn = null;

    /**
     * Stored in SWK_DEN_SYU by both DAOs; subclasses preset it, and TransferSlipHeader uses "013".
     */
    protected String denSyuCode = null;

    protected String denSyuName = null;

    /**
     * inpDate, updDate, prgId and usrId are not read by either DAO here; the SQL writer stamps
     * SWK_UKE_DATE with the current date instead.
     */
    protected Date inpDate = null;

    protected Date updDate = null;

    protected String prgId = null;

    protected String usrId = null;

    /**
     * Starts at 0 and is not read by either DAO in this package.
     */
    protected int updCnt = 0;

    public int getUpdCnt() {
        return updCnt;
    }

    public void setUpdCnt(int updCnt) {
        this.updCnt = updCnt;
    }

    public Date getDenDate() {
        return denDate;
    }

    public void setDenDate(Date denDate) {
        this.denDate = denDate;
    }

    public String getDenNo() {
        return denNo;
    }

    public void setDenNo(String denNo) {
        this.denNo = denNo;
    }

    public String getKaiCode() {
        return kaiCode;
    }

    public void setKaiCode(String kaiCode) {
        this.kaiCode = kaiCode;
    }

    public String getSeiNo() {
        return seiNo;
    }

    public void setSeiNo(String seiNo) {
        this.seiNo = seiNo;
    }

    public String getSyoEmpCode() {
        return syoEmpCode;
    }

    public void setSyoEmpCode(String syoEmpCode) {
        this.syoEmpCode = syoEmpCode;
    }

    public String getSyoEmpName() {
        return syoEmpName;
    }

    public void setSyoEmpName(String syoEmpName) {
        this.syoEmpName = syoEmpName;
    }

    public String getSyoEmpNames() {
        return syoEmpNames;
    }

    public void setSyoEmpNames(String syoEmpNames) {
        this.syoEmpNames = syoEmpNames;
    }

    public String getTek() {
        return tek;
    }

    public void setTek(String tek) {
        this.tek = tek;
    }

    public String getTekCode() {
        return tekCode;
    }

    public void setTekCode(String tekCode) {
        this.tekCode = tekCode;
    }

    public String getUkeDepCode() {
        return ukeDepCode;
    }

    public void setUkeDepCode(String ukeDepCode) {
        this.ukeDepCode = ukeDepCode;
    }

    public String getUkeDepName() {
        return ukeDepName;
    }

    public void setUkeDepName(String ukeDepName) {
        this.ukeDepName = ukeDepName;
    }

    public String getUkeDepNames() {
        return ukeDepNames;
    }

    public void setUkeDepNames(String ukeDepNames) {
        this.ukeDepNames = ukeDepNames;
    }

    public int getUpdKbn() {
        return updKbn;
    }

    public void setUpdKbn(int updKbn) {
        this.updKbn = updKbn;
    }

    public String getIraiDepCode() {
        return iraiDepCode;
    }

    public void setIraiDepCode(String iraiDepCode) {
        this.iraiDepCode = iraiDepCode;
    }

    public String getIraiDepName() {
        return iraiDepName;
    }

    public void setIraiDepName(String iraiDepName) {
        this.iraiDepName = iraiDepName;
    }

    public String getIraiDepNames() {
        return iraiDepNames;
    }

    public void setIraiDepNames(String iraiDepNames) {
        this.iraiDepNames = iraiDepNames;
    }

    public String getIraiEmpCode() {
        return iraiEmpCode;
    }

    public void setIraiEmpCode(String iraiEmpCode) {
        this.iraiEmpCode = iraiEmpCode;
    }

    public String getIraiEmpName() {
        return iraiEmpName;
    }

    public void setIraiEmpName(String iraiEmpName) {
        this.iraiEmpName = iraiEmpName;
    }

    public String getIraiEmpNames() {
        return iraiEmpNames;
    }

    public void setIraiEmpNames(String iraiEmpNames) {
        this.iraiEmpNames = iraiEmpNames;
    }

    public void setDataKbn(String dataKbn) {
        this.dataKbn = dataKbn;
    }

    public void setDenSyuCode(String denSyuCode) {
        this.denSyuCode = denSyuCode;
    }

    public String getSysKbn() {
        return sysKbn;
    }

    public void setSysKbn(String sysKbn) {
        this.sysKbn = sysKbn;
    }

    public Date getIraiDate() {
        return iraiDate;
    }

    public void setIraiDate(Date iraiDate) {
        this.iraiDate = iraiDate;
    }

    public int getKsnKbn() {
        return ksnKbn;
    }

    public void setKsnKbn(int ksnKbn) {
        this.ksnKbn = ksnKbn;
    }

    public Date getSyoDate() {
        return syoDate;
    }

    public void setSyoDate(Date syoDate) {
        this.syoDate = syoDate;
    }

    public String getDataKbn() {
        return dataKbn;
    }

    public String getDenSyuCode() {
        return denSyuCode;
    }

    public String getDenSyuName() {
        return denSyuName;
    }

    public void setDenSyuName(String denSyuName) {
        this.denSyuName = denSyuName;
    }

    public Date getInpDate() {
        return inpDate;
    }

    public void setInpDate(Date inpDate) {
        this.inpDate = inpDate;
    }

    public String getPrgId() {
        return prgId;
    }

    public void setPrgId(String prgId) {
        this.prgId = prgId;
    }

    public Date getUpdDate() {
        return updDate;
    }

    public void setUpdDate(Date updDate) {
        this.updDate = updDate;
    }

    public String getUsrId() {
        return usrId;
    }

    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }

    public String getKaiName() {
        return kaiName;
    }

    public void setKaiName(String kaiName) {
        this.kaiName = kaiName;
    }

}
