package jp.co.zaltefen.trans2.ow.model.fp;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.define.ManagementDivision;

/**
 * Ledger book for a financial projection. It carries the search condition and projection settings
 * alongside the sheets inherited from LedgerBook.
 */
public class FinancialProjectionBook extends LedgerBook {

	/** 検索条件 */
	protected FinancialProjectionGetterCondition condition = null;

	/** バージョンコード */
	protected String versionCode = null;

	/** バージョン名 */
	protected String versionName = null;

	/** 実効税率 */
	protected BigDecimal corporateTaxRate = null;

	/** フリータイムブローカレッジ */
	protected BigDecimal freeTermBrokerage = null;

	/** 直接キャッシュフロー */
	protected boolean directCashflow = false;

	/** 年数範囲 */
	protected int yearTerm = 25;

	/** 船連動 */
	protected ManagementDivision vesselLink = null;

	/** 開始年 */
	protected int startYear = -1;

	/** 終了年 */
	protected int endYear = -1;

	/**
	 * @return condition
	 */
	public FinancialProjectionGetterCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition 設定する condition
	 */
	public void setCondition(FinancialProjectionGetterCondition condition) {
		// The reference is stored as given, so later changes to the condition object show through
		// this book.
		this.condition = condition;
	}

	/**
	 * @return versionCode
	 */
	public String getVersionCode() {
		return versionCode;
	}

	/**
	 * @param versionCode 設定する versionCode
	 */
	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	/**
	 * @return versionName
	 */
	public String getVersionName() {
		return versionName;
	}

	/**
	 * @param versionName 設定する versionName
	 */
	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	/**
	 * @return corporateTaxRate
	 */
	public BigDecimal getCorporateTaxRate() {
		// Returns null until set; there is no default rate.
		return corporateTaxRate;
	}

	/**
	 * @param corporateTaxRate 設定する corporateTaxRate
	 */
	public void setCorporateTaxRate(BigDecimal corporateTaxRate) {
		this.corporateTaxRate = corporateTaxRate;
	}

	/**
	 * @return freeTermBrokerage
	 */
	public BigDecimal getFreeTermBrokerage() {
		return freeTermBrokerage;
	}

	/**
	 * @param freeTermBrokerage 設定する freeTermBrokerage
	 */
	public void setFreeTermBrokerage(BigDecimal freeTermBrokerage) {
		this.freeTermBrokerage = freeTermBrokerage;
	}

	/**
	 * @return directCashflow
	 */
	public boolean isDirectCashflow() {
		// False unless set.
		return directCashflow;
	}

	/**
	 * @param directCashflow 設定する directCashflow
	 */
	public void setDirectCashflow(boolean directCashflow) {
		this.directCashflow = directCashflow;
	}

	/**
	 * @return yearTerm
	 */
	public int getYearTerm() {
		// Defaults to 25 unless a caller sets another value.
		return yearTerm;
	}

	/**
	 * @param yearTerm 設定する yearTerm
	 */
	public void setYearTerm(int yearTerm) {
		this.yearTerm = yearTerm;
	}

	/**
	 * @return vesselLink
	 */
	public ManagementDivision getVesselLink() {
		return vesselLink;
	}

	/**
	 * @param vesselLink 設定する vesselLink
	 */
	public void setVesselLink(ManagementDivision vesselLink) {
		this.vesselLink = vesselLink;
	}

	/**
	 * @return startYear
	 */
	public int getStartYear() {
		// Returns -1 until set.
		return startYear;
	}

	/**
	 * @param startYear 設定する startYear
	 */
	public void setStartYear(int startYear) {
		this.startYear = startYear;
	}

	/**
	 * @return endYear
	 */
	public int getEndYear() {
		// Returns -1 until set, like startYear.
		return endYear;
	}

	/**
	 * @param endYear 設定する endYear
	 */
	public void setEndYear(int endYear) {
		this.endYear = endYear;
	}

}
