package jp.co.zaltefen.trans2.ow.model.sellvesselprojection;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import java.math.BigDecimal;

/**
 * 売船集計
 */
public class SellVesselProjection extends TransferBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 会社コード */
	protected String companyCode = null;

	/** 会社名 */
	protected String companyName = null;

	/** 船コード */
	protected String vesselCode = null;

	/** 船名 */
	protected String vesselName = null;

	/** 売船年月 */
	protected String sellVesselYM = null;

	/** 通貨コード */
	protected String currencyCode = null;

	/** 売船予定金額 */
	protected BigDecimal expectedVesselAmount = null;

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
	 * @return 会社名
	 */
	public String getCompanyName() {
		return companyName;
	}

	/**
	 * @param companyName 会社名
	 */
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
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
	 * @return 船名
	 */
	public String getVesselName() {
		return vesselName;
	}

	/**
	 * @param vesselName 船名
	 */
	public void setVesselName(String vesselName) {
		this.vesselName = vesselName;
	}

	/**
	 * @return 売船年月
	 */
	public String getSellVesselYM() {
		return sellVesselYM;
	}

	/**
	 * @param sellVesselYM 売船年月
	 */
	public void setSellVesselYM(String sellVesselYM) {
		this.sellVesselYM = sellVesselYM;
	}

	/**
	 * @return 通貨コード
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * @param currencyCode 通貨コード
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * @return 売船予定金額
	 */
	public BigDecimal getExpectedVesselAmount() {
		return expectedVesselAmount;
	}

	/**
	 * @param expectedVesselAmount 売船予定金額
	 */
	public void setExpectedVesselAmount(BigDecimal expectedVesselAmount) {
		this.expectedVesselAmount = expectedVesselAmount;
	}
}
