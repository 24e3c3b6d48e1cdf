/*
 * Holds six String parameters: a company code, a user code, a program id, an exchange date value
 * and a from/to pair of item codes. Each one sits behind a getter and setter that store and return
 * it unchanged.
 */
package jp.co.zaltefen.trans.account.gl.logic.report.data;

public class ForeignCurrencyRevaluationBalanceInstructionDto {
	
	private String companyCode;
	private String userCode;
	private String programId;
	/**
	 * exchangeYMDate is a String here, unlike the Timestamp field of the same name in
	 * ForeignEvaluationSlipMakingInstructionDto, so no format is checked or converted when it is
	 * set.
	 */
	private String exchangeYMDate;
	/**
	 * The from and to codes are independent; nothing checks that both are set or that from sorts
	 * before to.
	 */
	private String itemCodeFrom;
	private String itemCodeTo;

	/**
	 * The empty constructor leaves every field null until its setter is called.
	 */
	public ForeignCurrencyRevaluationBalanceInstructionDto() {

	}
	
	public String getCompanyCode() {
		
		return companyCode;
		
	}
	
	public void setCompanyCode(String instrKaiCode) {
		
		companyCode = instrKaiCode;
		
	}
	
	public String getUserCode() {
		
		return userCode;
		
	}	
	

	public void setUserCode(String instrUsrCode) {
		
		userCode = instrUsrCode;
		
	}	
	
	
	public String getProgramId() {
		
		return programId;
		
	}	
	

	public void setProgramId(String inProgramId) {
		
		programId = inProgramId;
		
	}
	
	public String getExchangeYMDate() {
		
		return exchangeYMDate;
		
	}
	
	public void setExchangeYMDate(String indtYm) {
		
		exchangeYMDate = indtYm;
		
	}		
	
	
	public String getItemCodeFrom() {
		
		return itemCodeFrom;
		
	}

	public void setItemCodeFrom(String instrKmkCodeFrom) {
		
		itemCodeFrom = instrKmkCodeFrom;
		
	}
	
	public String getItemCodeTo() {
		
		return itemCodeTo;
		
	}	
	

	public void setItemCodeTo(String instrKmkCodeTo) {
		
		itemCodeTo = instrKmkCodeTo;
		
	}

	
}
