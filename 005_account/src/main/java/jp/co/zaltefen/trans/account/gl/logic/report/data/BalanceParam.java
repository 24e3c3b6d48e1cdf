/*
 * Groups the inputs of a balance lookup as mutable properties. Each is written and read through a
 * plain accessor with no checks and no derived values. Setter parameter names differ from the
 * field names, but each setter simply assigns its argument to the matching field.
 */
package jp.co.zaltefen.trans.account.gl.logic.report.data;

import java.sql.Timestamp;

public class BalanceParam {
	
	private String companyCode;
	private String userCode;
	private String programId;
	/**
	 * exchangeYMDate is a String and rateDate is a Timestamp. They are stored separately, and
	 * nothing here derives one from the other.
	 */
	private String exchangeYMDate;
	private Timestamp rateDate;
	/**
	 * itemCodeFrom and itemCodeTo bound a range, but their order is not checked. A from code above
	 * the to code is kept as given.
	 */
	private String itemCodeFrom;
	private String itemCodeTo;
	private String currencyCode;
	/**
	 * The int fields default to 0 when not set. An unset currencyDigit, fiscalYear, fiscalMonth,
	 * rateDivision or ratePow therefore cannot be told apart from an explicit 0.
	 */
	private int currencyDigit;
	private int fiscalYear;
	private int fiscalMonth;
	private int rateDivision;
	private int ratePow;

	public String getCompanyCode() {
		return this.companyCode;
	}

	public void setCompanyCode(String instrKaiCode) {
		this.companyCode = instrKaiCode;
	}

	public String getUserCode() {
		return this.userCode;
	}

	public void setUserCode(String instrUsrCode) {
		this.userCode = instrUsrCode;
	}

	public String getProgramId() {
		return this.programId;
	}

	public void setProgramId(String inProgramId){
		this.programId = inProgramId;
	}

	public String getExchangeYMDate() {
		return this.exchangeYMDate;
	}

	public void setExchangeYMDate(String indtYm) {
		this.exchangeYMDate = indtYm;
	}

	/**
	 * Returns the stored Timestamp reference rather than a copy, so changes made through it affect
	 * this object.
	 */
	public Timestamp getRateDate() {
		return this.rateDate;
	}

	public void setRateDate(Timestamp dtRateDate) {
		this.rateDate = dtRateDate;
	}

	public String getItemCodeFrom() {
		return this.itemCodeFrom;
	}

	public void setItemCodeFrom(String instrKmkCodeFrom) {
		this.itemCodeFrom = instrKmkCodeFrom;
	}

	public String getItemCodeTo() {
		return this.itemCodeTo;
	}

	public void setItemCodeTo(String instrKmkCodeTo) {
		this.itemCodeTo = instrKmkCodeTo;
	}

	public String getCurrencyCode() {
		return this.currencyCode;
	}

	public void setCurrencyCode(String curCode) {
		this.currencyCode = curCode;
	}

	public int getCurrencyDigit() {
		return this.currencyDigit;
	}

	public void setCurrencyDigit(int curDigit) {
		this.currencyDigit = curDigit;
	}

	public int getFiscalYear() {
		return this.fiscalYear;
	}

	public void setFiscalYear(int numZanNendo) {
		this.fiscalYear = numZanNendo;
	}

	public int getFiscalMonth() {
		return this.fiscalMonth;
	}

	public void setFiscalMonth(int numZanTukido) {
		this.fiscalMonth = numZanTukido;
	}

	public int getRateDivision() {
		return this.rateDivision;
	}

	public void setRateDivision(int rateKbn) {
		this.rateDivision = rateKbn;
	}

	public int getRatePow() {
		return ratePow;
	}

	public void setRatePow(int ratePow) {
		this.ratePow = ratePow;
	}
}
