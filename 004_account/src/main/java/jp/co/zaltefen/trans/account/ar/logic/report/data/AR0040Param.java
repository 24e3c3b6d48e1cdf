/*
 * Holds the inputs for one PKG_AR0040.doProcess run: company, a single slip date,
 * responsible-person code, department hierarchy depth and selection, update flag, partner and
 * account codes, and the program and user.
 */
package jp.co.zaltefen.trans.account.ar.logic.report.data;

import java.sql.Timestamp;

public class AR0040Param {

    /**
     * The fields are package-private and start null, so any field left unset reaches the package
     * as null.
     */
    String inCmpCode;
    /**
     * A single Timestamp, where AR0030Param carries a start and end pair.
     */
    Timestamp inDenDate;
    String inDPK_SSKCode;
    String inDepthLvl;
    String inUdrDepKbn;
    /**
     * The department fields use DEP_CODE spelling, so the accessors are getInUprDEP_CODE and
     * getInDEP_CODE, unlike getInUprDepCode and getInDepCode in AR0030Param. Code that maps
     * property names must use these forms.
     */
    String inUprDEP_CODE;
    String inDEP_CODE;
    String inUpdKbn;
    String inTRI_CODE;
    String inKMK_CODE;
    String inProgId;
    String inUsrCode;
    
	public String getInCmpCode() {
		return inCmpCode;
	}
	public void setInCmpCode(String inCmpCode) {
		this.inCmpCode = inCmpCode;
	}
	public Timestamp getInDenDate() {
		return inDenDate;
	}
	public void setInDenDate(Timestamp inDenDate) {
		this.inDenDate = inDenDate;
	}
	public String getInDPK_SSKCode() {
		return inDPK_SSKCode;
	}
	public void setInDPK_SSKCode(String inDPK_SSKCode) {
		this.inDPK_SSKCode = inDPK_SSKCode;
	}
	public String getInDepthLvl() {
		return inDepthLvl;
	}
	public void setInDepthLvl(String inDepthLvl) {
		this.inDepthLvl = inDepthLvl;
	}
	public String getInUdrDepKbn() {
		return inUdrDepKbn;
	}
	public void setInUdrDepKbn(String inUdrDepKbn) {
		this.inUdrDepKbn = inUdrDepKbn;
	}
	public String getInUprDEP_CODE() {
		return inUprDEP_CODE;
	}
	public void setInUprDEP_CODE(String inUprDEP_CODE) {
		this.inUprDEP_CODE = inUprDEP_CODE;
	}
	public String getInDEP_CODE() {
		return inDEP_CODE;
	}
	public void setInDEP_CODE(String inDEP_CODE) {
		this.inDEP_CODE = inDEP_CODE;
	}
	public String getInUpdKbn() {
		return inUpdKbn;
	}
	public void setInUpdKbn(String inUpdKbn) {
		this.inUpdKbn = inUpdKbn;
	}
	public String getInTRI_CODE() {
		return inTRI_CODE;
	}
	public void setInTRI_CODE(String inTRI_CODE) {
		this.inTRI_CODE = inTRI_CODE;
	}
	public String getInKMK_CODE() {
		return inKMK_CODE;
	}
	public void setInKMK_CODE(String inKMK_CODE) {
		this.inKMK_CODE = inKMK_CODE;
	}
	public String getInProgId() {
		return inProgId;
	}
	public void setInProgId(String inProgId) {
		this.inProgId = inProgId;
	}
	public String getInUsrCode() {
		return inUsrCode;
	}
	public void setInUsrCode(String inUsrCode) {
		this.inUsrCode = inUsrCode;
	}

    
    
}
