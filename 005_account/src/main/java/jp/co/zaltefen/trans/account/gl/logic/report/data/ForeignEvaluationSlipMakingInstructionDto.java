/*
 * Holds the parameters for one run as a flat bean: identity and department strings, an exchange
 * date as a Timestamp, fiscal year, fiscal month and an update value as BigDecimal, a base
 * currency, a language, two text values, and a Kmk/Hkm/Ukm code triple for each of a loss side and
 * a gain side. Accessors only store and return values and do no conversion. The BigDecimal fields
 * therefore stay null until set, unlike the int fields of the sibling classes, which default to 0.
 */
package jp.co.zaltefen.trans.account.gl.logic.report.data;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class ForeignEvaluationSlipMakingInstructionDto {
	
	private String companyCode;
	
	/**
	 * Stores the Timestamp by reference, so mutating the passed object later also changes this
	 * field.
	 */
	private Timestamp exchangeYMDate;

	private String userCode;
	
	private String empCode;
	
	private String depCode;
	
	/**
	 * fiscalYear and fiscalMonth are BigDecimal, so they can be null or hold fractions; nothing
	 * here rounds or range-checks them.
	 */
	private BigDecimal fiscalYear;

	private BigDecimal fiscalMonth;
	
	/**
	 * updKbn is a BigDecimal in this class but a String in the other classes of this package, so
	 * values cannot be copied between them without conversion.
	 */
	private BigDecimal updKbn;
	
	private String baseCurCode;
	
	private String programId;
	
	private String lang;
	
	/**
	 * inTek and inTekCancel are separate strings; setting one leaves the other as it was.
	 */
	private String inTek;

	private String inTekCancel;
	
	/**
	 * Each of the loss and gain sides has a Kmk, Hkm and Ukm code that are set one at a time, so a
	 * partly filled triple is possible and is not detected here.
	 */
	private String exchangeLossKmk;

	private String exchangeLossHkm;

	private String exchangeLossUkm;
	
	private String exchangeGainKmk;

	private String exchangeGainHkm;

	private String exchangeGainUkm;

	public ForeignEvaluationSlipMakingInstructionDto() {
	}
	
	public String getCompanyCode() {
		return companyCode;
	}
	
	public void setCompanyCode(String instrKaiCode) {
		companyCode = instrKaiCode;
	}
	
	public Timestamp getExchangeYMDate() {
		return exchangeYMDate;
	}
	
	public void setExchangeYMDate(Timestamp indtYm) {
		exchangeYMDate = indtYm;
	}		

	public String getUserCode() {
		return userCode;
	}	

	public void setUserCode(String instrUsrCode) {
		userCode = instrUsrCode;
	}
	
	public String getEmpCode() {
		return empCode;
	}
	
	public void setEmpCode(String instrEmpCode) {
		empCode = instrEmpCode;
	}
	
	public String getDepCode() {
		return depCode;
	}
	
	public void setDepCode(String instrDepCode) {
		depCode = instrDepCode;
	}

	public BigDecimal getFiscalYear() {
		return fiscalYear;
	}
	
	public void setFiscalYear(BigDecimal numZanNendo) {
		fiscalYear = numZanNendo;
	}	

	public BigDecimal getFiscalMonth() {
		return fiscalMonth;
	}
	
	public void setFiscalMonth(BigDecimal numZanTukido) {
		fiscalMonth = numZanTukido;
	}

	public BigDecimal getUpdKbn() {
		return updKbn;
	}
	
	public void setUpdKbn(BigDecimal updKbn) {
		this.updKbn = updKbn;
	}

	public String getBaseCurCode() {
		return baseCurCode;
	}
	
	public void setBaseCurCode(String instrBaseCurCode) {
		baseCurCode = instrBaseCurCode;
	}
	
	public String getProgramId() {
		return programId;
	}	

	public void setProgramId(String inProgramId) {
		programId = inProgramId;
	}

	public String getLang() {
		return lang;
	}	

	public void setLang(String lang) {
		this.lang = lang;
	}

	public String getInTek() {
		return inTek;
	}
	
	public void setInTek(String inTek) {
		this.inTek = inTek;
	}
	
	public String getInTekCancel() {
		return inTekCancel;
	}
	
	public void setInTekCancel(String inTekCancel) {
		this.inTekCancel = inTekCancel;
	}

	/**
	 * These accessor names keep a lowercase letter after get and set; bean introspection still
	 * yields property names such as exchangeLossKmk, but direct callers must use this exact
	 * spelling.
	 */
	public String getexchangeLossKmk() {
		return exchangeLossKmk;
	}
	
	public void setexchangeLossKmk(String exchangeLossKmk) {
		this.exchangeLossKmk = exchangeLossKmk;
	}
	
	public String getexchangeLossHkm() {
		return exchangeLossHkm;
	}
	
	public void setexchangeLossHkm(String exchangeLossHkm) {
		this.exchangeLossHkm = exchangeLossHkm;
	}
	
	public String getexchangeLossUkm() {
		return exchangeLossUkm;
	}
	
	public void setexchangeLossUkm(String exchangeLossUkm) {
		this.exchangeLossUkm = exchangeLossUkm;
	}
	
	public String getexchangeGainKmk() {
		return exchangeGainKmk;
	}
	
	public void setexchangeGainKmk(String exchangeGainKmk) {
		this.exchangeGainKmk = exchangeGainKmk;
	}
	
	public String getexchangeGainHkm() {
		return exchangeGainHkm;
	}
	
	public void setexchangeGainHkm(String exchangeGainHkm) {
		this.exchangeGainHkm = exchangeGainHkm;
	}
	
	public String getexchangeGainUkm() {
		return exchangeGainUkm;
	}
	
	public void setexchangeGainUkm(String exchangeGainUkm) {
		this.exchangeGainUkm = exchangeGainUkm;
	}
}
