/*
 * Holds a parameter set: identity strings, level and division ints, a start/end period as both
 * Timestamps and Strings, a previous-month last day, a sim date, int pairs for the previous month
 * and the close day, a display level and a currency code. Every accessor only stores or returns
 * its field, with no checks or derived values. Keeping related fields in agreement is up to
 * whoever fills the object.
 */
package jp.co.zaltefen.trans.account.gl.logic.report.data;

import java.sql.Timestamp;

public class CashEquivalentsBalanceDto {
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
	
	private Timestamp strDate;
	
	private Timestamp endDate;

	/**
	 * previousMonthLastDay, previousMonthNendo and previousMonthTukido are independent fields;
	 * setting the date does not compute the two ints, so all three must be set to agree.
	 */
	private Timestamp previousMonthLastDay;
	private int previousMonthNendo;
	private Timestamp simDate;
	private int previousMonthTukido;
	
	/**
	 * closeDayNendo and closeDayTukido start at 0 and have no range check, so an unset value
	 * cannot be told apart from an explicit 0.
	 */
	private int closeDayNendo;
	private int closeDayTukido;
	
	/**
	 * These String forms are not derived from strDate and endDate; the two forms can disagree if
	 * only one is set.
	 */
	private String stringStrDate;
	private String stringEndDate;
		
	private String dispLvl;
	
	 private int kjlLvl;
	private String kjlDepCode; 
	
	/**
	 * The field is curCode, but its accessors are getBaseCurCode and setBaseCurCode, so
	 * property-based tools see baseCurCode rather than curCode.
	 */
	private String curCode;
	
	public CashEquivalentsBalanceDto() {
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
	
	public Timestamp getStrDate() {
		return strDate;
	}
	
	public Timestamp getEndDate() {
		return endDate;
	}
	
	/**
	 * Returns the stored reference; because Timestamp is mutable, a caller who changes it also
	 * changes this object's value.
	 */
	public Timestamp getPreviousMonthLastDay() {
		return previousMonthLastDay;
	}
	public int getPreviousMonthNendo() {
		return previousMonthNendo;
	}
	
	public Timestamp getSimDate() {
		return simDate;
	}
	
	public int getPreviousMonthTukido() {
		return previousMonthTukido;
	}
	
	public int getCloseDayNendo() {
		return closeDayNendo;
	}
	
	public int getCloseDayTukido() {
		return closeDayTukido;
	}
	
	public String getStringStrDate() {
		return stringStrDate;
	}
	
	public String getStringEndDate() {
		return stringEndDate;
	}	

	public String getDispLvl() {
		return dispLvl;
	}
	
	public int getKjlLvl() {
		return kjlLvl;
	}
	
	public String getKjlDepCode() {
		return kjlDepCode;
	}
	
	public String getBaseCurCode() {
		return curCode;
	}

	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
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
	
	public void setStrDate(Timestamp strDate) {
		this.strDate = strDate;
	}
	
	public void setEndDate(Timestamp endDate) {
		this.endDate = endDate;
	}
	
	public void setPreviousMonthLastDay(Timestamp previousMonthLastDay) {
		this.previousMonthLastDay = previousMonthLastDay;
	}
		
	public void setSimDate(Timestamp simDate) {
		this.simDate = simDate;
	}
		
	public void setPreviousMonthNendo(int previousMonthNendo) {
		this.previousMonthNendo = previousMonthNendo;
	}
	public void setStringStrDate(String aStringStrDate) {
		this.stringStrDate = aStringStrDate;
	}
	
	public void setStringEndDate(String aStringEndDate) {
		this.stringEndDate = aStringEndDate;
	}
		
	public void setDispLvl(String dispLvl) {
		this.dispLvl = dispLvl;
	}
	
	public void setKjlLvl(int kjlLvl) {
		this.kjlLvl = kjlLvl;
	}
	
	public void setKjlDepCode(String kjlDepCode) {
		this.kjlDepCode = kjlDepCode;
	}
	
	public void setBaseCurCode(String curCode) {
		this.curCode = curCode;
	}

	public void setPreviousMonthTukido(int previousMonthTukido) {
		this.previousMonthTukido = previousMonthTukido;
	}
	
	public void setCloseDayNendo(int closeDayNendo) {
		this.closeDayNendo = closeDayNendo;
	}
		
	public void setCloseDayTukido(int closeDayTukido) {
		this.closeDayTukido = closeDayTukido;
	}	
	
}
