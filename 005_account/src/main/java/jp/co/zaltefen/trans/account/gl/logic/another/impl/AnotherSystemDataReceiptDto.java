/*
 * Carries the arguments and results of one stored-procedure call. It has eleven in fields
 * (BigDecimal inSaibanFlg, inTani and inKen, the rest strings) and two out fields, the int
 * outSTATUS and the string outMsg. Each static *_PROCEDURE_PARAMETER string tags the field with
 * the same prefix as "in" or "out", in the same order as the private fields. Setters fill the in
 * fields, and getOutStatus and getOutMsg expose the results.
 */
package jp.co.zaltefen.trans.account.gl.logic.another.impl;

import java.math.BigDecimal;

/**
 * 他支所データ受領DTO
 *
 */
public class AnotherSystemDataReceiptDto {
	
	/** イン・アウトパラメータ */
	public static String inCmpCode_PROCEDURE_PARAMETER 	 	= "in";
	/**
	 * The tags are public, static and not final, so changing one affects every instance.
	 */
	public static String inInpUsrCode_PROCEDURE_PARAMETER 	 	= "in";
	public static String inInpDepCode_PROCEDURE_PARAMETER 	 	= "in";
	public static String inDenSyu_PROCEDURE_PARAMETER 	  		 = "in";
	public static String inUkeDateV_PROCEDURE_PARAMETER 	 	= "in";
	public static String inSysKbn_PROCEDURE_PARAMETER 	 	= "in";
	public static String inSaibanFlg_PROCEDURE_PARAMETER = "in";
	public static String inTani_PROCEDURE_PARAMETER 	  	   		 = "in";
	public static String inKen_PROCEDURE_PARAMETER  = "in";
	public static String inDataKbn_PROCEDURE_PARAMETER 	= "in";
	public static String inSimeDate_PROCEDURE_PARAMETER 	= "in";
	/**
	 * Only outSTATUS and outMsg are tagged "out".
	 */
	public static String outSTATUS_PROCEDURE_PARAMETER 	= "out";
	public static String outMsg_PROCEDURE_PARAMETER 	= "out";
	
	
	private String inCmpCode;	
	private String inInpUsrCode;
	private String inInpDepCode;
	private String inDenSyu;
	private String inUkeDateV;
	private String inSysKbn;
	private BigDecimal inSaibanFlg;
	private BigDecimal inTani;
	private BigDecimal inKen;
	private String inDataKbn;
	private String inSimeDate;
	
	/**
	 * outSTATUS is an int, so it reads 0 until setOutStatus runs.
	 */
	private int outSTATUS;
	private String outMsg;

	public String getInCmpCode() {
		return inCmpCode;
	}
	public String getInInpUsrCode() {
		return inInpUsrCode;
	}
	public String getInInpDepCode() {
		return inInpDepCode;
	}
	public String getInDenSyu() {
		return inDenSyu;
	}
	public String getInUkeDateV() {
		return inUkeDateV;
	}
	public String getInSysKbn() {
		return inSysKbn;
	}
	public BigDecimal getInSaibanFlg() {
		return inSaibanFlg;
	}
	public BigDecimal getInTani() {
		return inTani;
	}
	public BigDecimal getInKen() {
		return inKen;
	}
	public String getInDataKbn() {
		return inDataKbn;
	}
	public String getInSimeDate() {
		return inSimeDate;
	}
	/**
	 * The status is exposed as the property outStatus, not outSTATUS.
	 */
	public int getOutStatus() {
		return outSTATUS;
	}
	public String getOutMsg() {
		return outMsg;
	}

	public void setInCmpCode(String val) {
		inCmpCode = val;
	}
	public void setInInpUsrCode(String val) {
		inInpUsrCode = val;
	}	
	
	public void setInInpDepCode(String val) {
		inInpDepCode = val;
	}
	public void setInDenSyu(String val) {
		inDenSyu = val;
	}
	public void setInUkeDateV(String val) {
		inUkeDateV = val;
	}
	public void setInSysKbn(String val) {
		inSysKbn = val;
	}
	/**
	 * inSaibanFlg is written only through this Flgg-named setter.
	 */
	public void setInSaibanFlgg(BigDecimal val) {
		inSaibanFlg = val;
	}
	public void setInTani(BigDecimal val) {
		inTani = val;
	}
	
	public void setInKen(BigDecimal val) {
		inKen = val;
	}
	public void setInDataKbn(String val) {
		inDataKbn = val;
	}
	public void setInSimeDate(String val) {
		inSimeDate = val;
	}
	public void setOutStatus(int val) {
		outSTATUS = val;
	}
	public void setOutMsg(String val) {
		outMsg = val;
	}
}
