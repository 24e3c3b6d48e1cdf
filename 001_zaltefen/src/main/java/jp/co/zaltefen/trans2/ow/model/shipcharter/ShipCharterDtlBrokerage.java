package jp.co.zaltefen.trans2.ow.model.shipcharter;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 傭船契約情報Brokerage明細
 */
public class ShipCharterDtlBrokerage implements Serializable {
	/** 会社Code */
	protected String companyCode = null;
	/** 契約番号 */
	protected String contractNo = null;
	/** 船Code */
	protected String vesselCode = null;
	/** 契約先Code */
	protected String customerCode = null;
	/** 契約区分 */
	protected Integer contractType = null;
	/** 順番 */
	protected Integer seq = null;
	/** BrokerCode */
	protected String brokerCode = null;
	/** BrokerCost */
	protected BigDecimal brokerCost = null;
	/** BrokerCost単位 */
	protected Integer brokerCostUnit = null;
	/** brokerName */
	protected String brokerName = null;

	/**
	 * @return brokerName
	 */
	public String getBrokerName() {
		// The broker name is not one of the key fields the manager uses to find a contract's
		// brokers.
		return brokerName;
	}

	/**
	 * @param brokerName
	 *            brokerNameをセットします。
	 */
	public void setBrokerName(String brokerName) {
		this.brokerName = brokerName;
	}

	/**
	 * @return seq
	 */
	public Integer getSeq() {
		// This is the order of the row among the brokers of one contract. Several rows share the
		// same five key fields.
		return seq;
	}

	/**
	 * @param seq
	 *            seqをセットします。
	 */
	public void setSeq(Integer seq) {
		this.seq = seq;
	}

	/**
	 * @return brokerCode
	 */
	public String getBrokerCode() {
		return brokerCode;
	}

	/**
	 * @param brokerCode
	 *            brokerCodeをセットします。
	 */
	public void setBrokerCode(String brokerCode) {
		this.brokerCode = brokerCode;
	}

	/**
	 * @return brokerCost
	 */
	public BigDecimal getBrokerCost() {
		// The cost is a BigDecimal, so the amount keeps its exact decimal scale. Its unit is held
		// separately in brokerCostUnit.
		return brokerCost;
	}

	/**
	 * @param brokerCost
	 *            brokerCostをセットします。
	 */
	public void setBrokerCost(BigDecimal brokerCost) {
		this.brokerCost = brokerCost;
	}

	/**
	 * @return brokerCostUnit
	 */
	public Integer getBrokerCostUnit() {
		return brokerCostUnit;
	}

	/**
	 * @param brokerCostUnit
	 *            brokerCostUnitをセットします。
	 */
	public void setBrokerCostUnit(Integer brokerCostUnit) {
		this.brokerCostUnit = brokerCostUnit;
	}

	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		// The key fields must match the contract header. modify deletes brokerage rows by the
		// header key and then inserts these rows, so a row with another key is not replaced.
		return companyCode;
	}

	/**
	 * @param companyCode
	 *            companyCodeをセットします。
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return ContractNo
	 */
	public String getContractNo() {
		return contractNo;
	}

	/**
	 * @param ContractNo
	 *            ContractNoをセットします。
	 */
	public void setContractNo(String ContractNo) {
		this.contractNo = ContractNo;
	}

	/**
	 * @return VesselCode
	 */
	public String getVesselCode() {
		return vesselCode;
	}

	/**
	 * @param VesselCode
	 *            VesselCodeをセットします。
	 */
	public void setVesselCode(String VesselCode) {
		this.vesselCode = VesselCode;
	}

	/**
	 * @return CustomerCode
	 */
	public String getCustomerCode() {
		return customerCode;
	}

	/**
	 * @param CustomerCode
	 *            CustomerCodeをセットします。
	 */
	public void setCustomerCode(String CustomerCode) {
		this.customerCode = CustomerCode;
	}

	/**
	 * @return ContractType
	 */
	public Integer getContractType() {
		// Contract type is an Integer, as in the header and the search condition, so null means
		// not set.
		return contractType;
	}

	/**
	 * @param contractType
	 *            ContractTypeをセットします。
	 */
	public void setContractType(Integer contractType) {
		this.contractType = contractType;
	}
}
