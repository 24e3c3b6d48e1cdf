/*
 * Holds one set of parameters: identity strings, level and division ints, three int column
 * numbers, a start/end period in both Timestamp and String form, three begin/end code pairs, from
 * and to triples of Kmk, Hkm and Ukm codes, two boolean flags and two triples of column strings.
 * It shares most of BalanceTransitListDto's fields and adds the code triples and flags. It lacks
 * that class's itemSystem, zanFlg, month, initial-day and kjl fields. Every accessor only stores
 * or returns its field, so anything not set reads as null, 0 or false.
 */
package jp.co.zaltefen.trans.account.gl.logic.report.data;

import java.sql.Timestamp;

public class ItemSeparateManagementCodeDto {
	private String kaiCode; 
	private String usrId; 
	private String prgId; 
	private String dpkSsk;
	
	private int dpkLvl;
	private int udrDepKbn;
	
	private String uprDepCode; 
	private String depCode;
	private String ksnKbn;
	private String updKbn;
	
	/**
	 * These ints default to 0, so an unset column number reads the same as an explicit 0.
	 */
	private int knrCol1;
	private int knrCol2;
	private int knrCol3;
	
	/**
	 * The Timestamp and String period fields are independent; neither is computed from the other.
	 */
	private Timestamp strDate;
	
	private Timestamp endDate;
	
	private String stringStrDate;
	private String stringEndDate;
	
	private String beginCode0;
	private String beginCode1;
	private String beginCode2;
	private String endCode0;
	private String endCode1;
	private String endCode2;
	
	private String dispLvl;
	
	/**
	 * From and to each hold three codes set one by one; nothing checks that a to code is set when
	 * its from code is, or that from sorts before to.
	 */
	private String fromKmkCode;
	private String fromHkmCode;
	private String fromUkmCode;
	private String toKmkCode;
	private String toHkmCode;
	private String toUkmCode;
	
	/**
	 * Both flags are explicitly set to false, the same value a boolean field has by default; they
	 * are independent, so both can be true at once.
	 */
	private boolean entryFlg = false;
	private boolean approveFlg = false;
	private String swkKnrCol1;
	private String swkKnrCol2;
	private String swkKnrCol3;
	private String zanKnrCol1;
	private String zanKnrCol2;
	private String zanKnrCol3;
	
	public ItemSeparateManagementCodeDto() {
		super();
	}
	
	public String getKaiCode() {
		return kaiCode;
	}
	
	public String getUsrId() {
		return usrId;
	}
	
	public String getPrgId() {
		return prgId;
	}
	
	public String getDpkSsk() {
		return dpkSsk;
	}
	
	public int getDpkLvl() {
		return dpkLvl;
	}
	
	public String getFromKmkCode() {
		return fromKmkCode;
	}
	
	public String getFromHkmCode() {
		return fromHkmCode;
	}
	
	public String getFromUkmCode() {
		return fromUkmCode;
	}
	
	public String getToKmkCode() {
		return toKmkCode;
	}
	
	public String getToHkmCode() {
		return toHkmCode;
	}
	
	public String getToUkmCode() {
		return toUkmCode;
	}
	
	public int getUdrDepKbn() {
		return udrDepKbn;
	}
	
	public String getUprDepCode() {
		return uprDepCode;
	}
	
	public String getDepCode() {
		return depCode;
	}
	
	public String getKsnKbn() {
		return ksnKbn;
	}
	
	public String getUpdKbn() {
		return updKbn;
	}
	
	/**
	 * This boolean getter uses the get prefix, which bean introspection accepts, so the property
	 * is entryFlg; the same holds for getApproveFlg.
	 */
	public boolean getEntryFlg() {
		return entryFlg;
	}
	
	public boolean getApproveFlg() {
		return approveFlg;
	}
	
	public int getKnrCol1() {
		return knrCol1;
	}
	
	public int getKnrCol2() {
		return knrCol2;
	}
	
	public int getKnrCol3() {
		return knrCol3;
	}
	
	public Timestamp getStrDate() {
		return strDate;
	}
	
	public Timestamp getEndDate() {
		return endDate;
	}
	
	public String getStringStrDate() {
		return stringStrDate;
	}
	
	public String getStringEndDate() {
		return stringEndDate;
	}
	
	public String getBeginCode0() {
		return beginCode0;
	}
	
	public String getBeginCode1() {
		return beginCode1;
	}
	
	public String getBeginCode2() {
		return beginCode2;
	}
	public String getEndCode0() {
		return endCode0;
	}
	
	public String getEndCode1() {
		return endCode1;
	}
	public String getEndCode2() {
		return endCode2;
	}
	
	public String getDispLvl() {
		return dispLvl;
	}
	
	public String getSwkKnrCol1() {
		return swkKnrCol1;
	}
	
	public String getSwkKnrCol2() {
		return swkKnrCol2;
	}
	
	public String getSwkKnrCol3() {
		return swkKnrCol3;
	}
	
	public String getZanKnrCol1() {
		return zanKnrCol1;
	}
	
	public String getZanKnrCol2() {
		return zanKnrCol2;
	}
	
	public String getZanKnrCol3() {
		return zanKnrCol3;
	}
	
	/**
	 * Every setter takes a parameter named val and assigns it directly, so null is accepted for
	 * String and Timestamp fields and stored as is.
	 */
	public void setKaiCode(String val) {
		this.kaiCode = val;
	}
	public void setUsrId(String val) {
		this.usrId = val;
	}
	public void setPrgId(String val) {
		this.prgId = val;
	}
	public void setDpkSsk(String val) {
		this.dpkSsk = val;
	}
	public void setDpkLvl(int val) {
		this.dpkLvl = val;
	}
	public void setFromKmkCode(String val) {
		this.fromKmkCode = val;
	}
	public void setFromHkmCode(String val) {
		this.fromHkmCode = val;
	}
	public void setFromUkmCode(String val) {
		this.fromUkmCode = val;
	}
	public void setToKmkCode(String val) {
		this.toKmkCode = val;
	}
	public void setToHkmCode(String val) {
		this.toHkmCode = val;
	}
	public void setToUkmCode(String val) {
		this.toUkmCode = val;
	}
	public void setUdrDepKbn(int val) {
		this.udrDepKbn = val;
	}
	public void setUprDepCode(String val) {
		this.uprDepCode = val;
	}
	public void setDepCode(String val) {
		this.depCode = val;
	}
	public void setKsnKbn(String val) {
		this.ksnKbn = val;
	}
	public void setUpdKbn(String val) {
		this.updKbn = val;
	}
	public void setEntryFlg(boolean val) {
		this.entryFlg = val;
	}
	public void setApproveFlg(boolean val) {
		this.approveFlg = val;
	}
	public void setKnrCol1(int val) {
		this.knrCol1 = val;
	}
	public void setKnrCol2(int val) {
		this.knrCol2 = val;
	}
	public void setKnrCol3(int val) {
		this.knrCol3 = val;
	}
	/**
	 * Keeps the caller's Timestamp reference, so later mutation of that object by the caller
	 * changes this field too.
	 */
	public void setStrDate(Timestamp val) {
		this.strDate = val;
	}
	public void setEndDate(Timestamp val) {
		this.endDate = val;
	}
	public void setStringStrDate(String val) {
		this.stringStrDate = val;
	}
	
	public void setStringEndDate(String val) {
		this.stringEndDate = val;
	}
	
	
	public void setBeginCode0(String val) {
		this.beginCode0 = val;
	}
	public void setBeginCode1(String val) {
		this.beginCode1 = val;
	}
	public void setBeginCode2(String val) {
		this.beginCode2 = val;
	}
	public void setEndCode0(String val) {
		this.endCode0 = val;
	}
	public void setEndCode1(String val) {
		this.endCode1 = val;
	}
	public void setEndCode2(String val) {
		this.endCode2 = val;
	}
	public void setDispLvl(String val) {
		this.dispLvl = val;
	}
	
	/**
	 * Each of the six column-string setters writes only its own field; setting swkKnrCol1 does not
	 * touch knrCol1 or zanKnrCol1.
	 */
	public void setSwkKnrCol1(String val ) {
		this.swkKnrCol1 = val ;
	}
	public void setSwkKnrCol2(String val ) {
		this.swkKnrCol2 = val ;
	}
	public void setSwkKnrCol3(String val ) {
		this.swkKnrCol3 = val ;
	}
	public void setZanKnrCol1(String val ) {
		this.zanKnrCol1 = val ;
	}
	public void setZanKnrCol2(String val ) {
		this.zanKnrCol2 = val ;
	}
	public void setZanKnrCol3(String val ) {
		this.zanKnrCol3 = val ;
	}

}
