/*
 * Holds the search conditions for the funds-balance report as a serializable bean of getters and
 * setters. FinancingTableReport reads the period from beginObjectPeriodStr and endObjectPeriodStr,
 * which must be in yyyy/MM form. The Date period fields are separate and are set from strings
 * through getDate, which falls back to the current date when parsing fails.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 資金収支表の検索条件
 */

public class FinancingTableSearchDto implements Serializable{
	
	/**
	 *	会社コード
	 */
	private String kaiCode = "";
	
	/**
	 *	開始船コード
	 */
	private String beginVesselCode = "";
	
	/**
	 *	終了船コード
	 */
	private String endVesselCode = "";
	
	/**
	 *	建造シミュレーション
	 */
	private int shipbuildingSimulation = 0;
	
	/**
	 *	借入シミュレーション
	 */
	private int loanSimulation = 0;
	
	/**
	 *	出来事
	 */
	private int eventFlag = 0;
	
	/**
	 *	子会社
	 */
	private int subordinateCompany = 0;
	
	/**
	 *	計算対象の日付から
	 */
	private Date beginObjectPeriod;
	
	/**
	 *	計算対象の日付まで
	 */	
	private Date endObjectPeriod;
	
	/**
	 *	計算対象の日付から
	 */
	private String beginObjectPeriodStr = "";
	
	/**
	 *	計算対象の日付まで
	 */
	private String endObjectPeriodStr = "";
	
	/**
	 *	権限(本部)
	 */
	private String dpkDepCode = "";
	
	/**
	 *	権限(社員)
	 */
	private String dpkSsk = "";
	
	/**
	 * 権限(部門ラベル)
	 */	
	private int dpkLvl = 0;
	/**
	 * 親会社
	 */
	
	private String upperCompany = "";
	
	/**
	 * The accessors below store and return values as given, with no checks or conversion.
	 */
	public String getBeginVesselCode() {
		return beginVesselCode;
	}
	public void setBeginVesselCode(String beginVesselCode) {
		this.beginVesselCode = beginVesselCode;
	}
	public String getEndVesselCode() {
		return endVesselCode;
	}
	public void setEndVesselCode(String endVesselCode) {
		this.endVesselCode = endVesselCode;
	}
	public String getKaiCode() {
		return kaiCode;
	}
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}
	public int getEventFlag() {
		return eventFlag;
	}
	public void setEventFlag(int eventFlag) {
		this.eventFlag = eventFlag;
	}
	public int getShipbuildingSimulation() {
		return shipbuildingSimulation;
	}
	public void setShipbuildingSimulation(int shipbuildingSimulation) {
		this.shipbuildingSimulation = shipbuildingSimulation;
	}
	public int getSubordinateCompany() {
		return subordinateCompany;
	}
	public void setSubordinateCompany(int subordinateCompany) {
		this.subordinateCompany = subordinateCompany;
	}
	public int getLoanSimulation() {
		return loanSimulation;
	}
	public void setLoanSimulation(int loanSimulation) {
		this.loanSimulation = loanSimulation;
	}
	
	public String getDpkDepCode() {
		return dpkDepCode;
	}
	public void setDpkDepCode(String dpkDepCode) {
		this.dpkDepCode = dpkDepCode;
	}
	public int getDpkLvl() {
		return dpkLvl;
	}
	public void setDpkLvl(int dpkLvl) {
		this.dpkLvl = dpkLvl;
	}
	public String getDpkSsk() {
		return dpkSsk;
	}
	public void setDpkSsk(String dpkSsk) {
		this.dpkSsk = dpkSsk;
	}
	/**
	 * @return Returns the upperCompany.
	 */
	public String getUpperCompany() {
		return upperCompany;
	}
	/**
	 * @param upperCompany The upperCompany to set.
	 */
	public void setUpperCompany(String upperCompany) {
		this.upperCompany = upperCompany;
	}
	
	/**
	 * @return beginObjectPeriod
	 */
	public Date getBeginObjectPeriod() {
		return beginObjectPeriod;
	}
	
	/**
	 * @param beginObjectPeriod Used to set beginObjectPeriod.
	 */
	public void setBeginObjectPeriod(String beginObjectPeriod) {
		// Stores only the parsed Date; beginObjectPeriodStr is left as it was, so the report
		// layout, which reads the String field, does not see this value.
		this.beginObjectPeriod = this.getDate(beginObjectPeriod);
	}
	
	/**
	 * @return endObjectPeriod
	 */
	public Date getEndObjectPeriod() {
		return endObjectPeriod;
	}
	
	/**
	 * @param endObjectPeriod Used to set endObjectPeriod.
	 */
	public void setEndObjectPeriod(String endObjectPeriod) {
		// Like setBeginObjectPeriod, this leaves endObjectPeriodStr untouched.
		this.endObjectPeriod = this.getDate(endObjectPeriod);
	}
	
	/**
	 * @return beginObjectPeriodStr
	 */
	public String getBeginObjectPeriodStr() {
		return beginObjectPeriodStr;
	}
	
	/**
	 * @param beginObjectPeriodStr The beginObjectPeriodStr to set.
	 */
	public void setBeginObjectPeriodStr(String beginObjectPeriodStr) {
		// Must be yyyy/MM, since FinancingTableReport parses it with that pattern to build its
		// month titles and columns.
		this.beginObjectPeriodStr = beginObjectPeriodStr;
	}
	
	/**
	 * @return endObjectPeriodStr
	 */
	public String getEndObjectPeriodStr() {
		return endObjectPeriodStr;
	}
	
	/**
	 * @param endObjectPeriodStr The endObjectPeriodStr to set.
	 */
	public void setEndObjectPeriodStr(String endObjectPeriodStr) {
		// Same yyyy/MM form as the begin string; the report counts this month as its last column
		// pair.
		this.endObjectPeriodStr = endObjectPeriodStr;
	}
	
	/**
	 * @param strDate
	 * @return Date
	 */
	public Date getDate(String strDate) {		
		// Starts from the current date and keeps it when DateUtil.toYMDDate throws ParseException,
		// so a string that cannot be parsed gives the current date instead of an exception.
		Date dttemp = Util.getCurrentDate();
		try {
			dttemp = DateUtil.toYMDDate(strDate);
		} catch (ParseException e) {
			dttemp = Util.getCurrentDate();
		}
		return dttemp;
	}
}
