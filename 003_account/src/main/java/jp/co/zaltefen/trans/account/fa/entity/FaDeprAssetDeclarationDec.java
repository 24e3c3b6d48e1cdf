package jp.co.zaltefen.trans.account.fa.entity;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 減少資産
 */
public class FaDeprAssetDeclarationDec extends TransferBase {

	/**
	 * This value is fixed so that serialized instances remain compatible across builds that keep
	 * the same fields.
	 */
	private static final long	serialVersionUID	= 7283075856223911268L;
	/** 資産番号 */
	private String				assetNo				= null;
	/** 資産番号サブ */
	private String				assetSubNo			= null;
	/** 償却資産区分 */
	private int					deprKind			= 0;
	/** 資産名 */
	private String				assetName			= null;
	/** 数量 */
	private BigDecimal			quantity			= null;
	/** 年号 */
	private String				nengo				= null;
	/** 年 */
	private int					year				= 0;
	/** 月 */
	private int					month				= 0;
	/** 取得価額 */
	private BigDecimal			cost				= null;
	/** 耐用年数 */
	private BigDecimal			estimatedLife		= null;
	/** 減少事由 */
	private int					decReason			= 0;

	/**
	 * assetName
	 * 
	 * @return assetName
	 */
	public String getAssetName() {
		return assetName;
	}

	/**
	 * assetName
	 * 
	 * @param assetName
	 *            assetName
	 */
	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}

	/**
	 * assetNo
	 * 
	 * @return assetNo
	 */
	public String getAssetNo() {
		return assetNo;
	}

	/**
	 * assetNo
	 * 
	 * @param assetNo
	 *            assetNo
	 */
	public void setAssetNo(String assetNo) {
		this.assetNo = assetNo;
	}

	/**
	 * assetSubNo
	 * 
	 * @return assetSubNo
	 */
	public String getAssetSubNo() {
		return assetSubNo;
	}

	/**
	 * assetSubNo
	 * 
	 * @param assetSubNo
	 *            assetSubNo
	 */
	public void setAssetSubNo(String assetSubNo) {
		this.assetSubNo = assetSubNo;
	}

	/**
	 * deprKind
	 * 
	 * @return deprKind
	 */
	public int getDeprKind() {
		return deprKind;
	}

	/**
	 * deprKind
	 * 
	 * @param deprKind
	 *            deprKind
	 */
	public void setDeprKind(int deprKind) {
		this.deprKind = deprKind;
	}

	/**
	 * cost
	 * 
	 * @return cost
	 */
	public BigDecimal getCost() {
		return cost;
	}

	/**
	 * cost
	 * 
	 * @param cost
	 *            cost
	 */
	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}

	/**
	 * estimatedLife
	 * 
	 * @return estimatedLife
	 */
	public BigDecimal getEstimatedLife() {
		return estimatedLife;
	}

	/**
	 * estimatedLife
	 * 
	 * @param estimatedLife
	 *            estimatedLife
	 */
	public void setEstimatedLife(BigDecimal estimatedLife) {
		this.estimatedLife = estimatedLife;
	}

	/**
	 * month
	 * 
	 * @return month
	 */
	public int getMonth() {
		return month;
	}

	/**
	 * month
	 * 
	 * @param month
	 *            month
	 */
	public void setMonth(int month) {
		this.month = month;
	}

	/**
	 * nengo
	 * 
	 * @return nengo
	 */
	public String getNengo() {
		return nengo;
	}

	/**
	 * nengo
	 * 
	 * @param nengo
	 *            nengo
	 */
	public void setNengo(String nengo) {
		this.nengo = nengo;
	}

	/**
	 * quantity
	 * 
	 * @return quantity
	 */
	public BigDecimal getQuantity() {
		return quantity;
	}

	/**
	 * quantity
	 * 
	 * @param quantity
	 *            quantity
	 */
	public void setQuantity(BigDecimal quantity) {
		// quantity, cost and estimatedLife are BigDecimal and start as null. year, month, deprKind
		// and decReason are ints and start at 0. An unset numeric field therefore reads as null or
		// as 0 depending on its type.
		this.quantity = quantity;
	}

	/**
	 * year
	 * 
	 * @return year
	 */
	public int getYear() {
		return year;
	}

	/**
	 * year
	 * 
	 * @param year
	 *            year
	 */
	public void setYear(int year) {
		// year is stored separately from nengo and month. Setting one never adjusts the others, so
		// all three must be set together to describe one point in time.
		this.year = year;
	}

	/**
	 * decReason
	 * 
	 * @return decReason
	 */
	public int getDecReason() {
		return decReason;
	}

	/**
	 * decReason
	 * 
	 * @param decReason
	 *            decReason
	 */
	public void setDecReason(int decReason) {
		// No check limits the reason code. Any int is stored, and 0 is what an instance reads when
		// the code was never set.
		this.decReason = decReason;
	}

}
