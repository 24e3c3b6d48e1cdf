/*
 * Holds one set of parameters in a mutable object: identity strings, a period kept both as
 * Timestamp and as String, level and division ints, three numbered column slots, three begin/end
 * code pairs, two triples of column strings and month and initial-day values. Each field is read
 * and written only through its own getter and setter, with no validation, conversion or
 * cross-field logic, so whatever a caller stores comes back unchanged. Callers fill it by setters
 * before handing it on, and nothing enforces which fields are set or in what order.
 */
package jp.co.zaltefen.trans.account.gl.logic.report.data;

import java.sql.Timestamp;

public class BalanceTransitListDto {
	
	
	
	
	
	/**
	 * Reference fields start as null and int fields as 0, and the class sets no other defaults, so
	 * a reader cannot tell an unset int from an explicit 0.
	 */
	private String kaiCode; 
	private String usrId; 
	private String prgId; 
	private String dpkSsk; 
	
	
	
	
	
	
	
	/**
	 * The Timestamp and String forms of the start and end dates are separate fields; setting one
	 * never updates the other, so a caller that uses both forms must set both and keep them in
	 * agreement.
	 */
	private Timestamp strDate;
	
	private Timestamp endDate;
	
	private String stringStrDate;
	
	private String stringEndDate;
	
	/**
	 * dpkLvl is an int while dispLvl below is a String; nothing converts between them or checks
	 * that they match.
	 */
	private int dpkLvl; 
	
	private int udrDepKbn; 
	
	private String uprDepCode;
	private String depCode; 
	
	private String ksnKbn; 
	
	private String updKbn; 
	
	/**
	 * The three knrCol values are ints, whereas swkKnrCol and zanKnrCol below hold Strings; each
	 * of the nine is set on its own and nothing links one to another.
	 */
	private int knrCol1; 
	private int knrCol2;
	private int knrCol3;
	 
	/**
	 * Begin and end codes come in three indexed pairs; nothing checks that a begin code sorts
	 * before its end code or that both halves of a pair are filled.
	 */
	private String beginCode0;
	private String beginCode1; 
	private String beginCode2; 
	private String endCode0; 
	private String endCode1; 
	private String endCode2; 
	
	private String dispLvl;
	
	private String swkKnrCol1; 
	private String swkKnrCol2;
			 
	private String swkKnrCol3 ; 
	
	private String zanKnrCol1; 
			
	private String zanKnrCol2; 
						
	private String zanKnrCol3;
	
	private String itemSystem; 

	/**
	 * zanFlg is an int, so any value is stored as given, not only 0 or 1.
	 */
	private int zanFlg; 
	/**
	 * fromMonthNendo and fromMonthTukido have no range check; any int, including 0 or a negative
	 * number, is kept as given.
	 */
	private int fromMonthNendo; 
	
	private int fromMonthTukido;
	
	/**
	 * The field is named tmInitialDay, but its accessors are getInitialDay and setInitialDay, so
	 * bean tools that map by property name see initialDay.
	 */
	private Timestamp tmInitialDay;
	
	private String stringInitialDay;
	
	private int kjlLvl; 
	private String kjlDepCode; 

	/**
	 * The explicit no-argument constructor does nothing beyond Object's, so instances start with
	 * all defaults and are filled by setters.
	 */
	public BalanceTransitListDto() {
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
	
	public int getKnrCol1() {
		return knrCol1;
	}
	
	public int getKnrCol2() {
		return knrCol2;
	}
	
	public int getKnrCol3() {
		return knrCol3;
	}
	
	/**
	 * Returns the stored Timestamp reference itself; Timestamp is mutable, so changes a caller
	 * makes to the returned object show up in this one.
	 */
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
	
	public String getItemSystem() {
		return itemSystem;
	}
	
	public int getZanFlg() {
		return zanFlg;
	}
	
	public int getFromMonthNendo() {
		return fromMonthNendo;
	}
	
	public int getFromMonthTukido() {
		return fromMonthTukido;
	}
	
	public Timestamp getInitialDay() {
		return tmInitialDay;
	}
	
	public String getStringInitialDay() {
		return stringInitialDay;
	}
	
	public int getKjlLvl() {
		return kjlLvl;
	}
	
	public String getKjlDepCode() {
		return kjlDepCode;
	}
	
	public void setKaiCode(String aKaiCode) {
		this.kaiCode = aKaiCode;
	}
	public void setUsrId(String usrId) {
		this.usrId = usrId;
	}
	public void setPrgId(String prgId) {
		this.prgId = prgId;
	}
	public void setDpkSsk(String dpkSsk) {
		this.dpkSsk = dpkSsk;
	}
	public void setDpkLvl(int dpkLvl) {
		this.dpkLvl = dpkLvl;
	}
	
	public void setUdrDepKbn(int udrDepKbn) {
		this.udrDepKbn = udrDepKbn;
	}
	
	public void setUprDepCode(String uprDepCode) {
		this.uprDepCode = uprDepCode;
	}
	
	public void setDepCode(String depCode) {
		this.depCode = depCode;
	}
	
	public void setKsnKbn(String ksnKbn) {
		this.ksnKbn = ksnKbn;
	}
	
	public void setUpdKbn(String updKbn) {
		this.updKbn = updKbn;
	}
	
	public void setKnrCol1(int knrCol1) {
		this.knrCol1 = knrCol1;
	}
	
	public void setKnrCol2(int knrCol2) {
		this.knrCol2 = knrCol2;
	}
	
	public void setKnrCol3(int knrCol3) {
		this.knrCol3 = knrCol3;
	}
	
	/**
	 * Keeps the caller's Timestamp reference rather than a copy, so if the caller later mutates
	 * the argument, this field changes too.
	 */
	public void setStrDate(Timestamp strDate) {
		this.strDate = strDate;
	}
	
	public void setEndDate(Timestamp endDate) {
		this.endDate = endDate;
	}
	
	public void setStringStrDate(String aStringStrDate) {
		this.stringStrDate = aStringStrDate;
	}
	
	public void setStringEndDate(String aStringEndDate) {
		this.stringEndDate = aStringEndDate;
	}
	
	
	public void setBeginCode0(String beginCode0) {
		this.beginCode0 = beginCode0;
	}
	public void setBeginCode1(String beginCode1) {
		this.beginCode1 = beginCode1;
	}
	public void setBeginCode2(String beginCode2) {
		this.beginCode2 = beginCode2;
	}
	public void setEndCode0(String endCode0) {
		this.endCode0 = endCode0;
	}
	public void setEndCode1(String endCode1) {
		this.endCode1 = endCode1;
	}
	public void setEndCode2(String endCode2) {
		this.endCode2 = endCode2;
	}
	public void setDispLvl(String dispLvl) {
		this.dispLvl = dispLvl;
	}
	
	public void setSwkKnrCol1(String swkKnrCol1) {
		this.swkKnrCol1 = swkKnrCol1;
	}
	public void setSwkKnrCol2(String swkKnrCol2) {
		this.swkKnrCol2 = swkKnrCol2;
	}
	public void setSwkKnrCol3(String swkKnrCol3) {
		this.swkKnrCol3 = swkKnrCol3;
	}
	public void setZanKnrCol1(String zanKnrCol1) {
		this.zanKnrCol1 = zanKnrCol1;
	}
	public void setZanKnrCol2(String zanKnrCol2) {
		this.zanKnrCol2 = zanKnrCol2;
	}
	public void setZanKnrCol3(String zanKnrCol3) {
		this.zanKnrCol3 = zanKnrCol3;
	}
	
	public void setItemSystem(String itemSystem) {
		this.itemSystem = itemSystem;
	}
	
	public void setZanFlg(int zanFlg) {
		this.zanFlg = zanFlg;
	}
	public void setFromMonthNendo(int fromMonthNendo) {
		this.fromMonthNendo = fromMonthNendo;
	}
	public void setFromMonthTukido(int fromMonthTukido) {
		this.fromMonthTukido = fromMonthTukido;
	}
	/**
	 * Writes into tmInitialDay only; stringInitialDay is not derived from it and must be set
	 * separately.
	 */
	public void setInitialDay(Timestamp initialDay) {
		this.tmInitialDay = initialDay;
	}
	public void setStringInitialDay(String aStringInitialDay) {
		this.stringInitialDay = aStringInitialDay;
	}
	public void setKjlLvl(int kjlLvl) {
		this.kjlLvl = kjlLvl;
	}
	public void setKjlDepCode(String kjlDepCode) {
		this.kjlDepCode = kjlDepCode;
	}

}
