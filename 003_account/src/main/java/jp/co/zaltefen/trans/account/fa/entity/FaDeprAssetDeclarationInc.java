package jp.co.zaltefen.trans.account.fa.entity;

import java.math.BigDecimal;
import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 増加資産
 */
public class FaDeprAssetDeclarationInc extends TransferBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 申告年度(平成) */
	private int declareNendo = 0;

	/** 資産番号 */
	private String assetNo = null;

	/** 資産番号サブ */
	private String assetSubNo = null;

	/** 償却資産区分 */
	private int deprKind = 0;

	/** 資産名 */
	private String assetName = null;

	/** 数量 */
	private BigDecimal quantity = null;

	/** 年号 */
	private String nengo = null;

	/** 年 */
	private int year = 0;

	/** 月 */
	private int month = 0;

	/** 取得価額 */
	private BigDecimal cost = null;

	/** 耐用年数 */
	private BigDecimal estimatedLife = null;

	/** 減価残存率 */
	private BigDecimal salvageRate = null;

	/** 価額 */
	private BigDecimal valueAmount = null;

	/** 課税標準額 */
	private BigDecimal taxAmount = null;

	/** 増加事由 */
	private int incReason = 0;

	/**
	 * @return declareNendo
	 */
	public int getDeclareNendo() {
		return declareNendo;
	}

	/**
	 * @param declareNendo declareNendo
	 */
	public void setDeclareNendo(int declareNendo) {
		this.declareNendo = declareNendo;
	}

	/**
	 * @return assetNo
	 */
	public String getAssetNo() {
		return assetNo;
	}

	/**
	 * @param assetNo assetNo
	 */
	public void setAssetNo(String assetNo) {
		this.assetNo = assetNo;
	}

	/**
	 * @return assetSubNo
	 */
	public String getAssetSubNo() {
		return assetSubNo;
	}

	/**
	 * @param assetSubNo assetSubNo
	 */
	public void setAssetSubNo(String assetSubNo) {
		this.assetSubNo = assetSubNo;
	}

	/**
	 * @return deprKind
	 */
	public int getDeprKind() {
		return deprKind;
	}

	/**
	 * @param deprKind deprKind
	 */
	public void setDeprKind(int deprKind) {
		this.deprKind = deprKind;
	}

	/**
	 * @return assetName
	 */
	public String getAssetName() {
		return assetName;
	}

	/**
	 * @param assetName assetName
	 */
	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}

	/**
	 * @return quantity
	 */
	public BigDecimal getQuantity() {
		return quantity;
	}

	/**
	 * @param quantity quantity
	 */
	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	/**
	 * @return nengo
	 */
	public String getNengo() {
		return nengo;
	}

	/**
	 * @param nengo nengo
	 */
	public void setNengo(String nengo) {
		this.nengo = nengo;
	}

	/**
	 * @return year
	 */
	public int getYear() {
		return year;
	}

	/**
	 * @param year year
	 */
	public void setYear(int year) {
		this.year = year;
	}

	/**
	 * @return month
	 */
	public int getMonth() {
		return month;
	}

	/**
	 * @param month month
	 */
	public void setMonth(int month) {
		this.month = month;
	}

	/**
	 * @return cost
	 */
	public BigDecimal getCost() {
		return cost;
	}

	/**
	 * @param cost cost
	 */
	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}

	/**
	 * @return estimatedLife
	 */
	public BigDecimal getEstimatedLife() {
		return estimatedLife;
	}

	/**
	 * @param estimatedLife estimatedLife
	 */
	public void setEstimatedLife(BigDecimal estimatedLife) {
		this.estimatedLife = estimatedLife;
	}

	/**
	 * @return salvageRate
	 */
	public BigDecimal getSalvageRate() {
		return salvageRate;
	}

	/**
	 * @param salvageRate salvageRate
	 */
	public void setSalvageRate(BigDecimal salvageRate) {
		this.salvageRate = salvageRate;
	}

	/**
	 * @return valueAmount
	 */
	public BigDecimal getValueAmount() {
		return valueAmount;
	}

	/**
	 * @param valueAmount valueAmount
	 */
	public void setValueAmount(BigDecimal valueAmount) {
		this.valueAmount = valueAmount;
	}

	/**
	 * @return taxAmount
	 */
	public BigDecimal getTaxAmount() {
		return taxAmount;
	}

	/**
	 * @param taxAmount taxAmount
	 */
	public void setTaxAmount(BigDecimal taxAmount) {
		this.taxAmount = taxAmount;
	}

	/**
	 * @return incReason
	 */
	public int getIncReason() {
		return incReason;
	}

	/**
	 * @param incReason incReason
	 */
	public void setIncReason(int incReason) {
		this.incReason = incReason;
	}
}
