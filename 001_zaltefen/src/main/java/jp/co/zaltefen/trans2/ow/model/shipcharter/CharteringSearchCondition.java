package jp.co.zaltefen.trans2.ow.model.shipcharter;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 検索条件
 */
public class CharteringSearchCondition extends TransferBase {

	/** 会社コード */
	protected String companyCode = null;
	/** 契約番号 */
	protected String contractNo = null;
	/** 船Code */
	protected String vesselCode = null;
	/** 契約先Code */
	protected String customerCode = null;
	/** 契約区分 */
	protected Integer contractType = null;
	/** Redelivery Date from Toのfrom */
	protected Date redeliveryDateFrom = null;
	/** CP Date */
	protected Date cpDate = null;
	/** Redelivery Date from Toのto */
	protected Date redeliveryDateTo = null;

	/**
	 * @return Redelivery Date To
	 */
	public Date getRedeliveryDateTo() {
		// This is the upper end of the redelivery date range, paired with redeliveryDateFrom. The
		// conditions the manager builds leave both dates and cpDate null.
		return redeliveryDateTo;
	}

	/**
	 * @param redeliveryDateTo
	 */
	public void setRedeliveryDateTo(Date redeliveryDateTo) {
		this.redeliveryDateTo = redeliveryDateTo;
	}

	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode
	 */
	public void setCompanyCode(String companyCode) {
		// Company code is one of the five fields the manager fills to address one contract. The
		// others are contract number, vessel, customer and contract type.
		this.companyCode = companyCode;
	}

	/**
	 * @return contractNo
	 */
	public String getContractNo() {
		return contractNo;
	}

	/**
	 * @param contractNo
	 */
	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}

	/**
	 * @return vesselCode
	 */
	public String getVesselCode() {
		return vesselCode;
	}

	/**
	 * @param vesselCode
	 */
	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	/**
	 * @return customerCode
	 */
	public String getCustomerCode() {
		return customerCode;
	}

	/**
	 * @param customerCode
	 */
	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	/**
	 * @return contractType
	 */
	public Integer getContractType() {
		// Contract type is an Integer, so an unset type is null, not zero.
		return contractType;
	}

	/**
	 * @param contractType
	 */
	public void setContractType(Integer contractType) {
		this.contractType = contractType;
	}

	/**
	 * @return redeliveryDateFrom
	 */
	public Date getRedeliveryDateFrom() {
		return redeliveryDateFrom;
	}

	/**
	 * @param redeliveryDateFrom
	 */
	public void setRedeliveryDateFrom(Date redeliveryDateFrom) {
		this.redeliveryDateFrom = redeliveryDateFrom;
	}

	/**
	 * @return cpDate
	 */
	public Date getCpDate() {
		return cpDate;
	}

	/**
	 * @param cpDate
	 */
	public void setCpDate(Date cpDate) {
		this.cpDate = cpDate;
	}
}
