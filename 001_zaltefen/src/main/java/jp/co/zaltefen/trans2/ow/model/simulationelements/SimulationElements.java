package jp.co.zaltefen.trans2.ow.model.simulationelements;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Simulation要素マスター
 */
public class SimulationElements extends TransferBase {

	/** 年期 */
	protected int yearTerm;

	/** 開始年 */
	protected int strYear;

	/** 年 */
	protected int year;

	/** 計算版コード */
	protected String versionCode;

	/** 実行名 */
	protected String versionName;

	/** 登録日 */
	protected Date versionInpDate;

	/** 為替レート */
	protected BigDecimal rate;

	/** 船体コード */
	protected String shipForm;

	/** 用品高レートリスト */
	protected List<BigDecimal> hrRateList;

	/**  用品高レート */
	protected BigDecimal hrRate;

	/** 船費項目コード */
	protected String shipCostItem;

	/**  船費項目名称 */
	protected String shipCostItemName;

	/**  上下負担率リスト */
	protected List<BigDecimal> upRateList;

	/** 上下負担率 */
	protected BigDecimal upRate;

	/**  JPY */
	protected BigDecimal amountJPY;

	/**  USD */
	protected BigDecimal amountUSD;

	/**  キー */
	protected String keyRate;

	/**  船日リスト */
	protected List<BigDecimal> baseRateList;

	/**  船日 */
	protected BigDecimal baseRate;

	/**
	 *  年期を取得
	 * 
	 * @return yearTerm
	 */
	public int getYearTerm() {
		// The int fields have no initializer, so they read as 0 until set. The object fields read
		// as null.
		return yearTerm;
	}

	/**
	 *  年期を設定
	 * 
	 * @param yearTerm
	 */
	public void setYearTerm(int yearTerm) {
		this.yearTerm = yearTerm;
	}

	/**
	 * 開始年を取得
	 * 
	 * @return strYear
	 */
	public int getStrYear() {
		return strYear;
	}

	/**
	 * 開始年を設定
	 * 
	 * @param strYear
	 */
	public void setStrYear(int strYear) {
		this.strYear = strYear;
	}

	/**
	 * 年を取得
	 * 
	 * @return year
	 */
	public int getYear() {
		return year;
	}

	/**
	 * 年を設定
	 * 
	 * @param year
	 */
	public void setYear(int year) {
		this.year = year;
	}

	/**
	 * 計算版コードを取得
	 * 
	 * @return versionCode
	 */
	public String getVersionCode() {
		return versionCode;
	}

	/**
	 * 計算版コードを設定
	 * 
	 * @param versionCode
	 */
	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	/**
	 * 実行名を取得
	 * 
	 * @return versionName
	 */
	public String getVersionName() {
		return versionName;
	}

	/**
	 * 実行名を設定
	 * 
	 * @param versionName
	 */
	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	/**
	 * 登録日を取得
	 * 
	 * @return versionInpDate
	 */
	public Date getVersionInpDate() {
		return versionInpDate;
	}

	/**
	 * 登録日を設定
	 * 
	 * @param versionInpDate
	 */
	public void setVersionInpDate(Date versionInpDate) {
		this.versionInpDate = versionInpDate;
	}

	/**
	 * 為替レートを取得
	 * 
	 * @return rate
	 */
	public BigDecimal getRate() {
		// Rate and amounts are BigDecimal and are null when never set. Callers doing arithmetic
		// must check for null first.
		return rate;
	}

	/**
	 * 為替レートを設定
	 * 
	 * @param rate
	 */
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	/**
	 * 船体コードを取得
	 * 
	 * @return shipForm
	 */
	public String getShipForm() {
		return shipForm;
	}

	/**
	 * 船体コードを設定
	 * 
	 * @param shipForm
	 */
	public void setShipForm(String shipForm) {
		this.shipForm = shipForm;
	}

	/**
	 * 用品高レートリストを取得
	 * 
	 * @return hrRateList
	 */
	public List<BigDecimal> getHrRateList() {
		// This returns the stored list itself, not a copy. Changes made through the returned list
		// change this bean.
		return hrRateList;
	}

	/**
	 * 用品高レートリストを設定
	 * 
	 * @param hrRateList
	 */
	public void setHrRateList(List<BigDecimal> hrRateList) {
		// The list is kept by reference. Later changes by the caller to the passed list show up
		// here, and null is stored as given.
		this.hrRateList = hrRateList;
	}

	/**
	 * 用品高レートを取得
	 * 
	 * @return hrRate
	 */
	public BigDecimal getHrRate() {
		return hrRate;
	}

	/**
	 * 用品高レートを設定
	 * 
	 * @param hrRate
	 */
	public void setHrRate(BigDecimal hrRate) {
		this.hrRate = hrRate;
	}

	/**
	 * 船費項目コードを取得
	 * 
	 * @return shipCostItem
	 */
	public String getShipCostItem() {
		return shipCostItem;
	}

	/**
	 * 船費項目コードを設定
	 * 
	 * @param shipCostItem
	 */
	public void setShipCostItem(String shipCostItem) {
		this.shipCostItem = shipCostItem;
	}

	/**
	 * 船費項目名称を取得
	 * 
	 * @return shipCostItemName
	 */
	public String getShipCostItemName() {
		return shipCostItemName;
	}

	/**
	 * 船費項目名称を設定
	 * 
	 * @param shipCostItemName
	 */
	public void setShipCostItemName(String shipCostItemName) {
		this.shipCostItemName = shipCostItemName;
	}

	/**
	 * 上下負担率リストを取得
	 * 
	 * @return upRateList
	 */
	public List<BigDecimal> getUpRateList() {
		// This returns the same list object the bean holds, so editing it alters the bean's burden
		// rates.
		return upRateList;
	}

	/**
	 * 上下負担率リストを設定
	 * 
	 * @param upRateList
	 */
	public void setUpRateList(List<BigDecimal> upRateList) {
		// The list is stored by reference without copying or null check.
		this.upRateList = upRateList;
	}

	/**
	 * 上下負担率を取得
	 * 
	 * @return upRate
	 */
	public BigDecimal getUpRate() {
		return upRate;
	}

	/**
	 * 上下負担率を設定
	 * 
	 * @param upRate
	 */
	public void setUpRate(BigDecimal upRate) {
		this.upRate = upRate;
	}

	/**
	 * JPYを取得
	 * 
	 * @return amountJPY
	 */
	public BigDecimal getAmountJPY() {
		return amountJPY;
	}

	/**
	 * JPYを設定
	 * 
	 * @param amountJPY
	 */
	public void setAmountJPY(BigDecimal amountJPY) {
		this.amountJPY = amountJPY;
	}

	/**
	 * USDを取得
	 * 
	 * @return amountUSD
	 */
	public BigDecimal getAmountUSD() {
		return amountUSD;
	}

	/**
	 * USDを設定
	 * 
	 * @param amountUSD
	 */
	public void setAmountUSD(BigDecimal amountUSD) {
		this.amountUSD = amountUSD;
	}

	/**
	 * キーを取得
	 * 
	 * @return keyRate
	 */
	public String getKeyRate() {
		return keyRate;
	}

	/**
	 * キーを設定
	 * 
	 * @param keyRate
	 */
	public void setKeyRate(String keyRate) {
		this.keyRate = keyRate;
	}

	/**
	 * 船日リストを取得
	 * 
	 * @return baseRateList
	 */
	public List<BigDecimal> getBaseRateList() {
		// This returns the held list directly. Modifying it modifies this bean.
		return baseRateList;
	}

	/**
	 * 船日リストを設定
	 * 
	 * @param baseRateList
	 */
	public void setBaseRateList(List<BigDecimal> baseRateList) {
		// The passed list is stored by reference as given, including null.
		this.baseRateList = baseRateList;
	}

	/**
	 * 船日を取得
	 * 
	 * @return baseRate
	 */
	public BigDecimal getBaseRate() {
		return baseRate;
	}

	/**
	 * 船日を設定
	 * 
	 * @param baseRate
	 */
	public void setBaseRate(BigDecimal baseRate) {
		this.baseRate = baseRate;
	}

}
