package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * ApHohMstParameter エンティティ
 */
public class ApHohMstParameter implements Serializable {

	private static final long serialVersionUID = 1L;

	private String hohSihKbn;
	private String[] hohNaiCode;
	private String kaiCode;
	private String empCode;
	private String hohCode;
	private Date termBasisDate;

	/**
	 * @return HohSihKbn
	 */
	public String getHohSihKbn() {
		return hohSihKbn;
	}

	/**
	 * @param hohSihKbn HohSihKbn
	 */
	public void setHohSihKbn(String hohSihKbn) {
		this.hohSihKbn = hohSihKbn;
	}

	/**
	 * @return HohNaiCode
	 */
	public String[] getHohNaiCode() {
		return hohNaiCode;
	}

	/**
	 * @param hohNaiCode HohNaiCode
	 */
	public void setHohNaiCode(String[] hohNaiCode) {
		this.hohNaiCode = hohNaiCode;
	}

	/**
	 * @return KaiCode
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * @param kaiCode KaiCode
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * @return EmpCode
	 */
	public String getEmpCode() {
		return empCode;
	}

	/**
	 * @param empCode EmpCode
	 */
	public void setEmpCode(String empCode) {
		this.empCode = empCode;
	}

	/**
	 * @return HohCode
	 */
	public String getHohCode() {
		return hohCode;
	}

	/**
	 * @param hohCode HohCode
	 */
	public void setHohCode(String hohCode) {
		this.hohCode = hohCode;
	}

	/**
	 * @return TermBasisDate
	 */
	public Date getTermBasisDate() {
		return termBasisDate;
	}

	/**
	 * @param termBasisDate TermBasisDate
	 */
	public void setTermBasisDate(Date termBasisDate) {
		this.termBasisDate = termBasisDate;
	}
}
