package jp.co.zaltefen.trans.account.gl.logic.journal.close.impl;

import java.sql.Timestamp;

/**
 * 排他制御解除プロシージャDto
 */
public class UnlockExclusionDto {

	/**
	 * Each constant marks the field whose name it carries as an input ("in") or output ("out")
	 * parameter of the unlock procedure. A renamed field needs its constant renamed to match.
	 */
	public static String inCompanyCode_PROCEDURE_PARAMETER = "in";
	public static String inSlipDate_PROCEDURE_PARAMETER = "in";
	public static String inProgramCode_PROCEDURE_PARAMETER = "in";
	public static String inUserCode_PROCEDURE_PARAMETER = "in";
	public static String outCount_PROCEDURE_PARAMETER = "out";
	public static String outResult_PROCEDURE_PARAMETER = "out";
	
	private String inCompanyCode;
	/**
	 * The logic passes the same slip date Timestamp it gave to the update procedure. That date,
	 * with the company, program and user, identifies the lock to release.
	 */
	private Timestamp inSlipDate;
	private String inProgramCode;
	private String inUserCode;
	/**
	 * This is filled by the procedure. The shown logic neither presets it nor reads it after the
	 * call.
	 */
	private int outCount;
	/**
	 * This is filled by the procedure. The shown logic neither presets it nor reads it after the
	 * call.
	 */
	private String outResult;
	
	/**
	 * @return the inCompanyCode
	 */
	public String getInCompanyCode() {
		return inCompanyCode;
	}
	/**
	 * @return the inSlipDate
	 */
	public Timestamp getInSlipDate() {
		return inSlipDate;
	}
	/**
	 * @return the inProgramCode
	 */
	public String getInProgramCode() {
		return inProgramCode;
	}
	/**
	 * @return the inUserCode
	 */
	public String getInUserCode() {
		return inUserCode;
	}
	/**
	 * @return the outCount
	 */
	public int getOutCount() {
		return outCount;
	}
	/**
	 * @return the outResult
	 */
	public String getOutResult() {
		return outResult;
	}
	/**
	 * @param inCompanyCode the inCompanyCode to set
	 */
	public void setInCompanyCode(String inCompanyCode) {
		this.inCompanyCode = inCompanyCode;
	}
	/**
	 * @param inSlipDate the inSlipDate to set
	 */
	public void setInSlipDate(Timestamp inSlipDate) {
		this.inSlipDate = inSlipDate;
	}
	/**
	 * @param inProgramCode the inProgramCode to set
	 */
	public void setInProgramCode(String inProgramCode) {
		this.inProgramCode = inProgramCode;
	}
	/**
	 * @param inUserCode the inUserCode to set
	 */
	public void setInUserCode(String inUserCode) {
		this.inUserCode = inUserCode;
	}
	/**
	 * @param outCount the outCount to set
	 */
	public void setOutCount(int outCount) {
		this.outCount = outCount;
	}
	/**
	 * @param outResult the outResult to set
	 */
	public void setOutResult(String outResult) {
		this.outResult = outResult;
	}


}
