package jp.co.zaltefen.trans2.ow.model.shipcharter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 傭船契約明細情報(Hire)クラス
 */
public class ShipCharterDtlHire implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 会社コード */
	protected String companyCode = null;

	/** 契約番号 */
	protected String contractNo = null;

	/** 船コード */
	protected String vesselCode = null;

	/** 得意先コード */
	protected String customerCode = null;

	/** 種類 */
	protected Integer contractType = null;

	/** SEQ */
	protected Integer seq = null;

	/** 開始日 */
	protected Date fromDate = null;

	/** 終了日 */
	protected Date toDate = null;

	/** 日数 */
	protected BigDecimal days = null;

	/** レート種類 */
	protected Integer rateType = null;

	/** Hireレート(円) */
	protected BigDecimal JPYHireRate = null;

	/** Hireレート(ドル) */
	protected BigDecimal USDHireRate = null;

	/** ステータス */
	protected Integer status = null;

	/** 備考 */
	protected String remark = null;

	/**
	 * @return 会社コード
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode 会社コード
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return 契約番号
	 */
	public String getContractNo() {
		return contractNo;
	}

	/**
	 * @param contractNo 契約番号
	 */
	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}

	/**
	 * @return 船コード
	 */
	public String getVesselCode() {
		return vesselCode;
	}

	/**
	 * @param vesselCode 船コード
	 */
	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	/**
	 * @return 得意先コード
	 */
	public String getCustomerCode() {
		return customerCode;
	}

	/**
	 * @param customerCode 得意先コード
	 */
	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	/**
	 * @return 種類
	 */
	public Integer getContractType() {
		return contractType;
	}

	/**
	 * @param contractType 種類
	 */
	public void setContractType(Integer contractType) {
		this.contractType = contractType;
	}

	/**
	 * @return SEQ
	 */
	public Integer getSeq() {
		return seq;
	}

	/**
	 * @param seq SEQ
	 */
	public void setSeq(Integer seq) {
		this.seq = seq;
	}

	/**
	 * @return 開始日
	 */
	public Date getFromDate() {
		return fromDate;
	}

	/**
	 * @param fromDate 開始日
	 */
	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	/**
	 * @return 終了日
	 */
	public Date getToDate() {
		return toDate;
	}

	/**
	 * @param toDate 終了日
	 */
	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	/**
	 * @return 日数
	 */
	public BigDecimal getDays() {
		return days;
	}

	/**
	 * @param days 日数
	 */
	public void setDays(BigDecimal days) {
		this.days = days;
	}

	/**
	 * @return レート種類
	 */
	public Integer getRateType() {
		return rateType;
	}

	/**
	 * @param rateType レート種類
	 */
	public void setRateType(Integer rateType) {
		this.rateType = rateType;
	}

	/**
	 * @return Hireレート(円)
	 */
	public BigDecimal getJPYHireRate() {
		return JPYHireRate;
	}

	/**
	 * @param JPYHireRate Hireレート(円)
	 */
	public void setJPYHireRate(BigDecimal JPYHireRate) {
		this.JPYHireRate = JPYHireRate;
	}

	/**
	 * @return Hireレート(ドル)
	 */
	public BigDecimal getUSDHireRate() {
		return USDHireRate;
	}

	/**
	 * @param USDHireRate Hireレート(ドル)
	 */
	public void setUSDHireRate(BigDecimal USDHireRate) {
		this.USDHireRate = USDHireRate;
	}

	/**
	 * @return ステータス
	 */
	public Integer getStatus() {
		return status;
	}

	/**
	 * @param status ステータス
	 */
	public void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * @return 備考
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @param remark 備考
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
