package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * SlipUnlockObject エンティティ
 */
public class SlipUnlockObject implements Serializable {

	private static final long serialVersionUID = 1L;

	private int subSystemCode;
	private String silpNo;
	private String companyCode;
	private Date exclusiveDate;
	private Date silpDate;
	private String silpName;
	private String silpTek;
	private String userCode;

	/**
	 * @return SubSystemCode
	 */
	public int getSubSystemCode() {
		return subSystemCode;
	}

	/**
	 * @param subSystemCode SubSystemCode
	 */
	public void setSubSystemCode(int subSystemCode) {
		this.subSystemCode = subSystemCode;
	}

	/**
	 * @return SilpNo
	 */
	public String getSilpNo() {
		return silpNo;
	}

	/**
	 * @param silpNo SilpNo
	 */
	public void setSilpNo(String silpNo) {
		this.silpNo = silpNo;
	}

	/**
	 * @return CompanyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode CompanyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return ExclusiveDate
	 */
	public Date getExclusiveDate() {
		return exclusiveDate;
	}

	/**
	 * @param exclusiveDate ExclusiveDate
	 */
	public void setExclusiveDate(Date exclusiveDate) {
		this.exclusiveDate = exclusiveDate;
	}

	/**
	 * @return SilpDate
	 */
	public Date getSilpDate() {
		return silpDate;
	}

	/**
	 * @param silpDate SilpDate
	 */
	public void setSilpDate(Date silpDate) {
		this.silpDate = silpDate;
	}

	/**
	 * @return SilpName
	 */
	public String getSilpName() {
		return silpName;
	}

	/**
	 * @param silpName SilpName
	 */
	public void setSilpName(String silpName) {
		this.silpName = silpName;
	}

	/**
	 * @return SilpTek
	 */
	public String getSilpTek() {
		return silpTek;
	}

	/**
	 * @param silpTek SilpTek
	 */
	public void setSilpTek(String silpTek) {
		this.silpTek = silpTek;
	}

	/**
	 * @return UserCode
	 */
	public String getUserCode() {
		return userCode;
	}

	/**
	 * @param userCode UserCode
	 */
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
}
