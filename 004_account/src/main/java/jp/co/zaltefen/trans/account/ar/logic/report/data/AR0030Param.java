/*
 * Holds the inputs for one PKG_AR0030.doProcess run: company, a start and end Timestamp,
 * responsible-person code, department hierarchy depth and selection, update flag, partner and
 * account codes, and the program and user running it. Callers fill it through setters, and the
 * package reads the values back through getters.
 */
package jp.co.zaltefen.trans.account.ar.logic.report.data;

import java.sql.Timestamp;

public class AR0030Param {
	
	 /**
	  * The fields are package-private with no initial values, so each stays null until it is set
	  * here or by code in the same package.
	  */
	 String  inCmpCode ;
	 /**
	  * The start and end come as a pair; this class does not check that both are set or that start
	  * comes before end.
	  */
	 Timestamp  inStrDate ;
	 Timestamp  inEndDate ;
	 String  inDPK_SSKCode ;
	 /**
	  * Depth, flags and department codes are all kept as Strings; no parsing or validation happens
	  * here.
	  */
	 String  inDepthLvl ;
	 String  inUdrDepKbn ;
	 String  inUprDepCode ;
	 String  inDepCode ;
	 String  inUpdKbn ;
	 String  inTRI_CODE ;
	 String  inKMK_CODE ;
	 String  inProgId ;
	 String  inUsrCode ;
	 
	 
	public String getInCmpCode() {
		return inCmpCode;
	}
	public void setInCmpCode(String inCmpCode) {
		this.inCmpCode = inCmpCode;
	}
	public Timestamp getInStrDate() {
		return inStrDate;
	}
	public void setInStrDate(Timestamp inStrDate) {
		this.inStrDate = inStrDate;
	}
	public Timestamp getInEndDate() {
		return inEndDate;
	}
	public void setInEndDate(Timestamp inEndDate) {
		this.inEndDate = inEndDate;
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
	public String getInUprDepCode() {
		return inUprDepCode;
	}
	public void setInUprDepCode(String inUprDepCode) {
		this.inUprDepCode = inUprDepCode;
	}
	public String getInDepCode() {
		return inDepCode;
	}
	public void setInDepCode(String inDepCode) {
		this.inDepCode = inDepCode;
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
