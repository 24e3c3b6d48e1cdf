package jp.co.zaltefen.trans2.ow.model.fp;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.ow.define.AmountUnit;
import jp.co.zaltefen.trans2.ow.define.DisplayLevel;
import jp.co.zaltefen.trans2.ow.define.SimulationDivision;

/**
 * Search criteria passed from the caller to the DAO and on to the returned book. Every field stays
 * at its default until set.
 */
public class FinancialProjectionGetterCondition extends TransferBase {

	/** 年度 */
	protected int fiscalYear = 0;

	/** バージョンコード */
	protected String versionCode = null;

	/** バージョン名 */
	protected String versionName = null;

	/** 会社コード */
	protected String companyCode = null;

	/** 船コード */
	protected String vesselCode = null;

	/** シミュレーション種別 */
	protected SimulationDivision simulation = null;

	/** 台帳表示レベル */
	protected DisplayLevel displayLevel = null;

	/** 金額単位 */
	protected AmountUnit amountUnit = null;

	/**
	 * @return fiscalYear
	 */
	public int getFiscalYear() {
		// Returns 0 when never set, not a real year.
		return fiscalYear;
	}

	/**
	 * @param fiscalYear 設定する fiscalYear
	 */
	public void setFiscalYear(int fiscalYear) {
		this.fiscalYear = fiscalYear;
	}

	/**
	 * @return versionCode
	 */
	public String getVersionCode() {
		// Null until set, as are all the other string and enum fields here.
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
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode 設定する companyCode
	 */
	public void setCompanyCode(String companyCode) {
		// The reference is stored as given; no check is made on format or null.
		this.companyCode = companyCode;
	}

	/**
	 * @return vesselCode
	 */
	public String getVesselCode() {
		return vesselCode;
	}

	/**
	 * @param vesselCode 設定する vesselCode
	 */
	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	/**
	 * @return simulation
	 */
	public SimulationDivision getSimulation() {
		// Null until set; nothing here picks a default simulation type.
		return simulation;
	}

	/**
	 * @param simulation 設定する simulation
	 */
	public void setSimulation(SimulationDivision simulation) {
		this.simulation = simulation;
	}

	/**
	 * @return displayLevel
	 */
	public DisplayLevel getDisplayLevel() {
		return displayLevel;
	}

	/**
	 * @param displayLevel 設定する displayLevel
	 */
	public void setDisplayLevel(DisplayLevel displayLevel) {
		this.displayLevel = displayLevel;
	}

	/**
	 * @return amountUnit
	 */
	public AmountUnit getAmountUnit() {
		// Null until set; nothing here picks a default unit.
		return amountUnit;
	}

	/**
	 * @param amountUnit 設定する amountUnit
	 */
	public void setAmountUnit(AmountUnit amountUnit) {
		this.amountUnit = amountUnit;
	}
	
}
