package jp.co.zaltefen.trans.account.fa.report;

import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerSheetDetail;

/**
 * 固定資産レポート用明細情報
 */
public class FA0100LedgerReportDetail extends LedgerSheetDetail {

	/**
	 * 行タイプ
	 */
	public enum RowType {
		/**
		 * Built from ROW_TYPE 0. Any other ROW_TYPE (1 to 3 are subtotals for management items 1
		 * to 3) becomes sum.
		 */
		detail, // 明細
		/**
		 * A sum row gets only its caption in assetName plus the amount columns. The asset
		 * identification and attribute fields stay null.
		 */
		sum // 集計行
	}

	/**
	 * Kept fixed so serialized instances stay compatible. Change it only when the serialized form
	 * is meant to change.
	 */
	private static final long serialVersionUID = -1341646592895979188L;

	/** 資産番号 */
	private String assetNo = null;

	/** 資産枝番 */
	private String assetSubNo = null;

	/** 行種別 */
	private RowType rowType;

	/** 資産名称 */
	private String assetName = null;

	/** 区分 */
	private String assetKbn = null;

	/** 資産種類code */
	private String assetKindCode = null;

	/** 資産種類名 */
	private String assetKindName = null;

	/** 取得日付 */
	private String acqDate = null;

	/** 異動日付 */
	private String transactDate = null;

	/** 異動区分 */
	private String transactKbn = null;

	/** 数量 */
	private String quantity = null;

	/** 単位 */
	private String unitName = null;

	/** 使用区分 */
	private String useKbn;

	/** 償却方法 */
	private String deprMethod;

	/** 耐用年数 */
	private String estimatedLife;

	/** 償却率 */
	private String deprRate = null;

	/** 取得価格 */
	private String syutokuCost = null;

	/** 残存価格 */
	private String salvageAmount = null;

	/** 償却限度額 */
	private String deprLimAmount = null;

	/** 期首簿価 */
	private String beginBokaCost = null;

	/** 現在簿価 */
	private String nowAmount = null;

	/** 償却保証額 */
	private String deprAssureCost = null;

	/** 改定取得価格 */
	private String revCost = null;

	/** 当期償却額 */
	private String ytdDeprAmount = null;

	/** 累計償却額 */
	private String ltdDeprAmount = null;

	/** 当期減損額 */
	private String ytdGensonAmount = null;

	/** 累計減損額 */
	private String ltdGensonAmount = null;

	/** 都道府県名 */
	private String cityName = null;

	/** 償却方法(法人税) */
	private String sinkokuDeprKind;

	/**
	 * @return acqDate
	 */
	public String getAcqDate() {
		// This is already formatted date text, not a date value. It stays null on sum rows and in
		// the asset kind layout.
		return acqDate;
	}

	/**
	 * @param acqDate
	 */
	public void setAcqDate(String acqDate) {
		this.acqDate = acqDate;
	}

	/**
	 * @return assetKbn
	 */
	public String getAssetKbn() {
		// This is display text: "本体" when the source kind is 1, and "部品" for every other value,
		// including 0.
		return assetKbn;
	}

	/**
	 * @param assetKbn
	 */
	public void setAssetKbn(String assetKbn) {
		this.assetKbn = assetKbn;
	}

	/**
	 * @return assetName
	 */
	public String getAssetName() {
		// On sum rows this holds the subtotal caption, e.g. " * 管理部門計 * ", instead of an asset
		// name.
		return assetName;
	}

	/**
	 * @param assetName
	 */
	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}

	/**
	 * @return assetNo
	 */
	public String getAssetNo() {
		return assetNo;
	}

	/**
	 * @param assetNo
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
	 * @param assetSubNo
	 */
	public void setAssetSubNo(String assetSubNo) {
		this.assetSubNo = assetSubNo;
	}

	/**
	 * @return beginBokaCost
	 */
	public String getBeginBokaCost() {
		return beginBokaCost;
	}

	/**
	 * @param beginBokaCost
	 */
	public void setBeginBokaCost(String beginBokaCost) {
		this.beginBokaCost = beginBokaCost;
	}

	/**
	 * @return cityName
	 */
	public String getCityName() {
		return cityName;
	}

	/**
	 * @param cityName
	 */
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	/**
	 * @return deprAssureCost
	 */
	public String getDeprAssureCost() {
		return deprAssureCost;
	}

	/**
	 * @param deprAssureCost
	 */
	public void setDeprAssureCost(String deprAssureCost) {
		this.deprAssureCost = deprAssureCost;
	}

	/**
	 * @return deprLimAmount
	 */
	public String getDeprLimAmount() {
		return deprLimAmount;
	}

	/**
	 * @param deprLimAmount
	 */
	public void setDeprLimAmount(String deprLimAmount) {
		this.deprLimAmount = deprLimAmount;
	}

	/**
	 * @return deprMethod
	 */
	public String getDeprMethod() {
		return deprMethod;
	}

	/**
	 * @param deprMethod
	 */
	public void setDeprMethod(String deprMethod) {
		this.deprMethod = deprMethod;
	}

	/**
	 * @return deprRate
	 */
	public String getDeprRate() {
		return deprRate;
	}

	/**
	 * @param deprRate
	 */
	public void setDeprRate(String deprRate) {
		this.deprRate = deprRate;
	}

	/**
	 * @return estimatedLife
	 */
	public String getEstimatedLife() {
		// The unit is already appended: "月" when the depreciation method is 5, otherwise "年". For
		// example, a life of 10 under another method becomes "10年". It stays null when the source
		// life is null.
		return estimatedLife;
	}

	/**
	 * @param estimatedLife
	 */
	public void setEstimatedLife(String estimatedLife) {
		this.estimatedLife = estimatedLife;
	}

	/**
	 * @return ltdDeprAmount
	 */
	public String getLtdDeprAmount() {
		return ltdDeprAmount;
	}

	/**
	 * @param ltdDeprAmount
	 */
	public void setLtdDeprAmount(String ltdDeprAmount) {
		this.ltdDeprAmount = ltdDeprAmount;
	}

	/**
	 * @return ltdGensonAmount
	 */
	public String getLtdGensonAmount() {
		return ltdGensonAmount;
	}

	/**
	 * @param ltdGensonAmount
	 */
	public void setLtdGensonAmount(String ltdGensonAmount) {
		this.ltdGensonAmount = ltdGensonAmount;
	}

	/**
	 * @return nowAmount
	 */
	public String getNowAmount() {
		return nowAmount;
	}

	/**
	 * @param nowAmount
	 */
	public void setNowAmount(String nowAmount) {
		this.nowAmount = nowAmount;
	}

	/**
	 * @return quantity
	 */
	public String getQuantity() {
		// Formatted to 4 decimal places whatever the currency. It stays null when the source
		// quantity is null.
		return quantity;
	}

	/**
	 * @param quantity
	 */
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	/**
	 * @return revCost
	 */
	public String getRevCost() {
		return revCost;
	}

	/**
	 * @param revCost
	 */
	public void setRevCost(String revCost) {
		this.revCost = revCost;
	}

	/**
	 * @return rowType
	 */
	public RowType getRowType() {
		// There is no default, so this is null until set. getDetail always sets it.
		return rowType;
	}

	/**
	 * @param rowType
	 */
	public void setRowType(RowType rowType) {
		this.rowType = rowType;
	}

	/**
	 * @return salvageAmount
	 */
	public String getSalvageAmount() {
		return salvageAmount;
	}

	/**
	 * @param salvageAmount
	 */
	public void setSalvageAmount(String salvageAmount) {
		this.salvageAmount = salvageAmount;
	}

	/**
	 * @return sinkokuDeprKind
	 */
	public String getSinkokuDeprKind() {
		// Holds "しない" when SINKOKUKBN is 0, otherwise the name of the depreciation kind.
		return sinkokuDeprKind;
	}

	/**
	 * @param sinkokuDeprKind
	 */
	public void setSinkokuDeprKind(String sinkokuDeprKind) {
		this.sinkokuDeprKind = sinkokuDeprKind;
	}

	/**
	 * @return syutokuCost
	 */
	public String getSyutokuCost() {
		// All amount fields are formatted with the key currency's decimal places. A null source
		// amount is printed as zero, so these are set on both detail and sum rows.
		return syutokuCost;
	}

	/**
	 * @param syutokuCost
	 */
	public void setSyutokuCost(String syutokuCost) {
		this.syutokuCost = syutokuCost;
	}

	/**
	 * @return transactDate
	 */
	public String getTransactDate() {
		return transactDate;
	}

	/**
	 * @param transactDate
	 */
	public void setTransactDate(String transactDate) {
		this.transactDate = transactDate;
	}

	/**
	 * @return transactKbn
	 */
	public String getTransactKbn() {
		return transactKbn;
	}

	/**
	 * @param transactKbn
	 */
	public void setTransactKbn(String transactKbn) {
		this.transactKbn = transactKbn;
	}

	/**
	 * @return unitName
	 */
	public String getUnitName() {
		return unitName;
	}

	/**
	 * @param unitName
	 */
	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	/**
	 * @return useKbn
	 */
	public String getUseKbn() {
		return useKbn;
	}

	/**
	 * @param useKbn
	 */
	public void setUseKbn(String useKbn) {
		this.useKbn = useKbn;
	}

	/**
	 * @return ytdDeprAmount
	 */
	public String getYtdDeprAmount() {
		return ytdDeprAmount;
	}

	/**
	 * @param ytdDeprAmount
	 */
	public void setYtdDeprAmount(String ytdDeprAmount) {
		this.ytdDeprAmount = ytdDeprAmount;
	}

	/**
	 * @return ytdGensonAmount
	 */
	public String getYtdGensonAmount() {
		return ytdGensonAmount;
	}

	/**
	 * @param ytdGensonAmount
	 */
	public void setYtdGensonAmount(String ytdGensonAmount) {
		this.ytdGensonAmount = ytdGensonAmount;
	}

	/**
	 * @return assetKindCode
	 */
	public String getAssetKindCode() {
		// The asset kind code and name are filled only when the output type is not 0. In that
		// layout the per-asset fields stay null.
		return assetKindCode;
	}

	/**
	 * @param assetKindCode
	 */
	public void setAssetKindCode(String assetKindCode) {
		this.assetKindCode = assetKindCode;
	}

	/**
	 * @return assetKindName
	 */
	public String getAssetKindName() {
		return assetKindName;
	}

	/**
	 * @param assetKindName
	 */
	public void setAssetKindName(String assetKindName) {
		this.assetKindName = assetKindName;
	}

}
