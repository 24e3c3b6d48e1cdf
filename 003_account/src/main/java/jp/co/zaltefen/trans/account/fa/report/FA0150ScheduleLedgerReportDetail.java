package jp.co.zaltefen.trans.account.fa.report;

import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerSheetDetail;

/**
 * レコード情報
 */
public class FA0150ScheduleLedgerReportDetail extends LedgerSheetDetail {

	/** 行種別 */
	public enum RowType {
		/** 明細行 */
		detail,
		/** 合計行 */
		sum
	}

	/** serialVersionUID */
	private static final long serialVersionUID = 7683448305040771806L;

	/** 資産番号 */
	private String assetNo = "";

	/** 枝番 */
	private String assetSubNo = "";

	/** 資産名称 */
	private String assetName = "";

	/** 異動区分 */
	private String transactKbn = "";

	/** 異動年月日 */
	private String transactDate = "";

	/** 償却方法  */
	private String deprMethod = "";

	/** 耐用年数  */
	private String estimatedLife = "";

	/** 取得価額（累計） */
	private String syutokuCost = "";

	/** 取得価額（増減） */
	private String incDecSyutokuCost = "";

	/** 取得価額（累計）（+-学振） */
	private String afterSyutokuCost = "";

	/** 期首価額  */
	private String beginCost = "";

	/** 償却月 */
	private String deprMonth = "";

	/** 償却基礎価額*/
	private String baseCost = "";

	/** 年間償却金額*/
	private String annDeprAmount = "";

	/** 期中償却金額*/
	private String ytdDeprAmount = "";

	/** 簿価（+-学振） */
	private String incDecBokaCost = "";

	/** 現在金額*/
	private String nowAmount = "";

	/** 累計償却金額*/
	private String ltdDeprAmount = "";

	/** 行種別 */
	private RowType rowType = RowType.detail;

	/**
	 * @return 取得価額（累計）（+-学振）を戻します。
	 */
	public String getAfterSyutokuCost() {
		// Only period-total rows fill this; detail rows keep the empty default.
		return afterSyutokuCost;
	}

	/**
	 * 取得価額（累計）（+-学振）を設定します。
	 *
	 * @param afterSyutokuCost
	 */
	public void setAfterSyutokuCost(String afterSyutokuCost) {
		// Every value is a display string already formatted. The setters store what they get, so
		// passing null replaces the empty default.
		this.afterSyutokuCost = afterSyutokuCost;
	}

	/**
	 * @return annDeprAmount を戻します。
	 */
	public String getAnnDeprAmount() {
		return annDeprAmount;
	}

	/**
	 * @param annDeprAmount annDeprAmount を設定。
	 */
	public void setAnnDeprAmount(String annDeprAmount) {
		this.annDeprAmount = annDeprAmount;
	}

	/**
	 * @return assetName を戻します。
	 */
	public String getAssetName() {
		// On period-total rows this holds the closing year-month label followed by 期計, not an
		// asset name.
		return assetName;
	}

	/**
	 * @param assetName assetName を設定。
	 */
	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}

	/**
	 * @return assetNo を戻します。
	 */
	public String getAssetNo() {
		return assetNo;
	}

	/**
	 * @param assetNo assetNo を設定。
	 */
	public void setAssetNo(String assetNo) {
		this.assetNo = assetNo;
	}

	/**
	 * @return 枝番を戻します。
	 */
	public String getAssetSubNo() {
		return assetSubNo;
	}

	/**
	 * 枝番を設定します。
	 *
	 * @param assetSubNo 枝番
	 */
	public void setAssetSubNo(String assetSubNo) {
		this.assetSubNo = assetSubNo;
	}

	/**
	 * @return baseCost
	 */
	public String getBaseCost() {
		// Filled only on detail rows with transaction division 0 or 1.
		return baseCost;
	}

	/**
	 * @param baseCost baseCost を設定。
	 */
	public void setBaseCost(String baseCost) {
		this.baseCost = baseCost;
	}

	/**
	 * @return 期首価額
	 */
	public String getBeginCost() {
		// Filled on period-total rows, and on detail rows only when the transaction division is 0.
		return beginCost;
	}

	/**
	 * 期首価額を設定します。
	 *
	 * @param beginCost 期首価額
	 */
	public void setBeginCost(String beginCost) {
		this.beginCost = beginCost;
	}

	/**
	 * @return deprMethod を戻します。
	 */
	public String getDeprMethod() {
		return deprMethod;
	}

	/**
	 * @param deprMethod deprMethod を設定。
	 */
	public void setDeprMethod(String deprMethod) {
		this.deprMethod = deprMethod;
	}

	/**
	 * @return deprMonth を戻します。
	 */
	public String getDeprMonth() {
		// Always written on detail rows. Period-total rows keep the empty default.
		return deprMonth;
	}

	/**
	 * @param deprMonth deprMonth を設定。
	 */
	public void setDeprMonth(String deprMonth) {
		this.deprMonth = deprMonth;
	}

	/**
	 * @return estimatedLife を戻します。
	 */
	public String getEstimatedLife() {
		return estimatedLife;
	}

	/**
	 * @param estimatedLife estimatedLife を設定。
	 */
	public void setEstimatedLife(String estimatedLife) {
		this.estimatedLife = estimatedLife;
	}

	/**
	 * @return incDecBokaCost を戻します。
	 */
	public String getIncDecBokaCost() {
		return incDecBokaCost;
	}

	/**
	 * @param incDecBokaCost incDecBokaCost を設定。
	 */
	public void setIncDecBokaCost(String incDecBokaCost) {
		this.incDecBokaCost = incDecBokaCost;
	}

	/**
	 * 取得価額（増減）を戻します。
	 *
	 * @return 取得価額（増減）
	 */
	public String getIncDecSyutokuCost() {
		// Filled only on detail rows with transaction division 1 to 5.
		return incDecSyutokuCost;
	}

	/**
	 * 取得価額（増減） を設定します。
	 *
	 * @param incDecSyutokuCost 取得価額（増減）
	 */
	public void setIncDecSyutokuCost(String incDecSyutokuCost) {
		this.incDecSyutokuCost = incDecSyutokuCost;
	}

	/**
	 * @return ltdDeprAmount を戻します。
	 */
	public String getLtdDeprAmount() {
		return ltdDeprAmount;
	}

	/**
	 * @param ltdDeprAmount ltdDeprAmount を設定。
	 */
	public void setLtdDeprAmount(String ltdDeprAmount) {
		this.ltdDeprAmount = ltdDeprAmount;
	}

	/**
	 * @return nowAmount を戻します。
	 */
	public String getNowAmount() {
		return nowAmount;
	}

	/**
	 * @param nowAmount nowAmount を設定。
	 */
	public void setNowAmount(String nowAmount) {
		this.nowAmount = nowAmount;
	}

	/**
	 * @return syutokuCost
	 */
	public String getSyutokuCost() {
		// Filled only on detail rows whose transaction division is 0. Other rows print blank here.
		return syutokuCost;
	}

	/**
	 * @param syutokuCost syutokuCost を設定。
	 */
	public void setSyutokuCost(String syutokuCost) {
		this.syutokuCost = syutokuCost;
	}

	/**
	 * 異動年月日を戻します。
	 *
	 * @return 異動年月日
	 */
	public String getTransactDate() {
		return transactDate;
	}

	/**
	 * 異動年月日を設定します。
	 *
	 * @param transactDate 異動年月日 を設定します。
	 */
	public void setTransactDate(String transactDate) {
		this.transactDate = transactDate;
	}

	/**
	 * 異動区分を戻します。
	 *
	 * @return 異動区分
	 */
	public String getTransactKbn() {
		return transactKbn;
	}

	/**
	 * 異動区分を設定します。
	 *
	 * @param transactKbn 異動区分
	 */
	public void setTransactKbn(String transactKbn) {
		this.transactKbn = transactKbn;
	}

	/**
	 * @return ytdDeprAmount を戻します。
	 */
	public String getYtdDeprAmount() {
		return ytdDeprAmount;
	}

	/**
	 * @param ytdDeprAmount ytdDeprAmount を設定。
	 */
	public void setYtdDeprAmount(String ytdDeprAmount) {
		this.ytdDeprAmount = ytdDeprAmount;
	}

	/**
	 * 行種別を戻します。
	 *
	 * @return 行種別
	 */
	public RowType getRowType() {
		// Defaults to detail, so a row whose type is never set is laid out as a detail row.
		return rowType;
	}

	/**
	 * 行種別を設定します。
	 *
	 * @param rowType 行種別
	 */
	public void setRowType(RowType rowType) {
		// Stored as given. A null here replaces the detail default.
		this.rowType = rowType;
	}

}
