package jp.co.zaltefen.trans.account.pc.logic.another.impl;

import java.math.BigDecimal;

/**
 * Holds the parameters for the check stored procedure. The procedure writes outStatus and outMsg
 * back into this object.
 */
public class AnotherSystemDataReceiptDto {

	/**
	 * Each constant marks the field whose name matches its prefix as an in or out procedure
	 * parameter. If a field is renamed, its constant must be renamed too, or that field is no
	 * longer bound.
	 */
	public static String inNendo_PROCEDURE_PARAMETER = "in";
	public static String inCmpCode_PROCEDURE_PARAMETER = "in";
	public static String inKAI_CODE_PROCEDURE_PARAMETER = "in";
	public static String inInpUsrCode_PROCEDURE_PARAMETER = "in";
	public static String inInpDepCode_PROCEDURE_PARAMETER = "in";
	public static String outStatus_PROCEDURE_PARAMETER = "out";
	public static String outMsg_PROCEDURE_PARAMETER = "out";

	/** 年度 */
	private BigDecimal inNendo;

	/**
	 * Set from the login company code, while inKAI_CODE carries the company being imported.
	 */
	private String inCmpCode;

	/** 会社コード */
	private String inKAI_CODE;

	/** ユーザコード */
	private String inInpUsrCode;

	/** 部門コード */
	private String inInpDepCode;

	/**
	 * Read back after execution and returned as a string under OUTSTATUS.
	 */
	private int outStatus;

	/** エラーメッセージ */
	private String outMsg;

	/**
	 * @return inNendo inNendo
	 */
	public BigDecimal getInNendo() {
		return inNendo;
	}

	/**
	 * @return inCmpCode inCmpCode
	 */
	public String getInCmpCode() {
		return inCmpCode;
	}

	/**
	 * @return inKAI_CODE inKAI_CODE
	 */
	public String getInKAI_CODE() {
		return inKAI_CODE;
	}

	/**
	 * @return inInpUsrCode inInpUsrCode
	 */
	public String getInInpUsrCode() {
		return inInpUsrCode;
	}

	/**
	 * @return inInpDepCode inInpDepCode
	 */
	public String getInInpDepCode() {
		return inInpDepCode;
	}

	/**
	 * @return outStatus outStatus
	 */
	public int getOutStatus() {
		return outStatus;
	}

	/**
	 * @return outMsg outMsg
	 */
	public String getOutMsg() {
		return outMsg;
	}

	/**
	 * @param inNendo inNendo
	 */
	public void setInNendo(BigDecimal inNendo) {
		this.inNendo = inNendo;
	}

	/**
	 * @param inCmpCode inCmpCode
	 */
	public void setInCmpCode(String inCmpCode) {
		this.inCmpCode = inCmpCode;
	}

	/**
	 * @param inKAI_CODE inKAI_CODE
	 */
	public void setInKAI_CODE(String inKAI_CODE) {
		this.inKAI_CODE = inKAI_CODE;
	}

	/**
	 * @param inInpUsrCode inInpUsrCode
	 */
	public void setInInpUsrCode(String inInpUsrCode) {
		this.inInpUsrCode = inInpUsrCode;
	}

	/**
	 * @param inInpDepCode inInpDepCode
	 */
	public void setInInpDepCode(String inInpDepCode) {
		this.inInpDepCode = inInpDepCode;
	}

	/**
	 * @param outStatus outStatus
	 */
	public void setOutStatus(int outStatus) {
		this.outStatus = outStatus;
	}

	/**
	 * @param outMsg outMsg
	 */
	public void setOutMsg(String outMsg) {
		this.outMsg = outMsg;
	}

}
