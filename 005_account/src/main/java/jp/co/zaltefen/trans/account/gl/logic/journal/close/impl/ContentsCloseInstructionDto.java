package jp.co.zaltefen.trans.account.gl.logic.journal.close.impl;

import java.sql.Timestamp;

/**
 * 計上基準日更新プロシージャDto
 */
public class ContentsCloseInstructionDto {

	/**
	 * Each constant marks the field whose name it carries as an input ("in") or output ("out")
	 * parameter of the stored procedure. A renamed field needs its constant renamed to match.
	 */
	public static String inCmpCode_PROCEDURE_PARAMETER = "in";
	public static String inDate_PROCEDURE_PARAMETER = "in";
	public static String inUSR_ID_PROCEDURE_PARAMETER = "in";
	public static String outStatus_PROCEDURE_PARAMETER = "out";
	public static String outMsg_PROCEDURE_PARAMETER = "out";
	
	private String inCmpCode;
	private Timestamp inDate;
	private String inUSR_ID;
	/**
	 * This is set to 0 before the call, and the procedure fills it. The logic reads only outMsg.
	 */
	private int outStatus;
	/**
	 * This holds the message ID the procedure returns. The logic treats I00008 and I00013 as
	 * success.
	 */
	private String outMsg;
	

	/**
	 * @return the inCmpCode
	 */
	public String getInCmpCode() {
		return inCmpCode;
	}
	/**
	 * @return the inDate
	 */
	public Timestamp getInDate() {
		return inDate;
	}
	/**
	 * @return the inUSR_ID
	 */
	public String getInUSR_ID() {
		return inUSR_ID;
	}
	/**
	 * @return the outStatus
	 */
	public int getOutStatus() {
		return outStatus;
	}
	/**
	 * @return the outMsg
	 */
	public String getOutMsg() {
		return outMsg;
	}
	/**
	 * @param inCmpCode the inCmpCode to set
	 */
	public void setInCmpCode(String inCmpCode) {
		this.inCmpCode = inCmpCode;
	}
	/**
	 * @param inDate the inDate to set
	 */
	public void setInDate(Timestamp inDate) {
		this.inDate = inDate;
	}
	/**
	 * @param inUSR_ID the inUSR_ID to set
	 */
	public void setInUSR_ID(String inUSR_ID) {
		this.inUSR_ID = inUSR_ID;
	}
	/**
	 * @param outStatus the outStatus to set
	 */
	public void setOutStatus(int outStatus) {
		this.outStatus = outStatus;
	}
	/**
	 * @param outMsg the outMsg to set
	 */
	public void setOutMsg(String outMsg) {
		this.outMsg = outMsg;
	}
}
