/*
 * Carries the inputs for PKG_AR0120.doProcess: company, user, program, department, employee,
 * account and reception codes, plus a BigDecimal opening value.
 */
package jp.co.zaltefen.trans.account.ar.logic.report.data;

import java.math.BigDecimal;

public class AR0120Param {

    /** 会社コード      */
    String kAI_CODE = "";
    /** ユーザーコード      */
    String usrCode = "";
    /** プログラムＩＤ      */
    String progId = "";
    /** 部門コード     */
    String depCode = "";
    /** 社員コード     */
    String empCode = "";
    /** 口座コード     */
    String kozaCode = "";
    /** 受付番号       */
    String utkNo = "";
    /** 期首       */
    BigDecimal kisyu = new BigDecimal(0);
    
	/**
	 * Every String field starts as "" and kisyu as zero, so getters return those values until a
	 * setter runs. The field kAI_CODE is exposed as the property KAI_CODE.
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}
	public void setKAI_CODE(String inKAI_CODE) {
		kAI_CODE = inKAI_CODE;
	}
	public String getUsrCode() {
		return usrCode;
	}
	public void setUsrCode(String inUsrCode) {
		usrCode = inUsrCode;
	}
	public String getProgId() {
		return progId;
	}
	public void setProgId(String inProgId) {
		progId = inProgId;
	}
	public String getDepCode() {
		return depCode;
	}
	public void setDepCode(String inDepCode) {
		depCode = inDepCode;
	}
	public String getEmpCode() {
		return empCode;
	}
	public void setEmpCode(String inEmpCode) {
		empCode = inEmpCode;
	}
	public String getKozaCode() {
		return kozaCode;
	}
	public void setKozaCode(String inKozaCode) {
		kozaCode = inKozaCode;
	}
	public String getUtkNo() {
		return utkNo;
	}
	public void setUtkNo(String inUtkNo) {
		utkNo = inUtkNo;
	}
	public BigDecimal getKisyu() {
		return kisyu;
	}
	/**
	 * Stores the given BigDecimal as is, replacing the zero default; a null argument is accepted
	 * and returned later by getKisyu.
	 */
	public void setKisyu(BigDecimal inKisyu) {
		kisyu = inKisyu;
	}
	
	
}
