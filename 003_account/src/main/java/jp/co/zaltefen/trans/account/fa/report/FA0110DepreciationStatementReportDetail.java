package jp.co.zaltefen.trans.account.fa.report;

import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerSheetDetail;

/**
 * 固定資産台帳 償却計算書用 - 明細クラス
 */
public class FA0110DepreciationStatementReportDetail extends LedgerSheetDetail {

	// ---------------------------------------- member ----------------------------------------

	/** シリアルバージョンUID */
	private static final long serialVersionUID = 6632424207263457876L;

	/** enum 行種別 */
	public enum RowType {
		/** 明細 */
		detail,
		/** 負担部門明細 */
		detailCharge,
		/** 集計 */
		sum
	}

	/** 資産番号 */
	private String assetNo = null;

	/** 資産名称 */
	private String assetName = null;

	/** 資産種類コード */
	private String assetKindCode = null;

	/** 資産種類名称 */
	private String assetKindName = null;

	/** 取得日 */
	private String acqDate = null;

	/** 耐用年数 */
	private String estimatedLife;

	/** 償却方法 */
	private String deprMethod;

	/** 償却率 */
	private String deprRate = null;

	/** 異動日付 */
	private String transactDate = null;

	/** 異動区分 */
	private String transactKbn = null;

	/** 期首残高取得原価 */
	private String beginSyutokuCost = null;

	/** 期首残高帳簿原価 */
	private String beginBokaCost = null;

	/** 期首残高減価償却累計額 */
	private String beginLtdDeprAmount = null;

	/** 期首残高減損損失累計額 */
	private String beginLtdGensonAmount = null;

	/** 増加取得原価 */
	private String incSyutokuCost = null;

	/** 増加帳簿原価 */
	private String incBokaCost = null;

	/** 減少取得原価 */
	private String decSyutokuCost = null;

	/** 減少帳簿原価 */
	private String decBokaCost = null;

	/** 期末残高取得原価 */
	private String endSyutokuCost = null;

	/** 期末残高帳簿原価 */
	private String endBokaCost = null;

	/** 期末残高減価償却累計額 */
	private String endLtdDeprAmount = null;

	/** 期末残高減損損失累計額 */
	private String endLtdGensonAmount = null;

	/** 当期減損損失額 */
	private String ytdGensonAmount = null;

	/** 当期償却限度額 */
	private String perDeprAmount = null;

	/** 当期償却額 */
	private String ytdDeprAmount = null;

	/** 行種別 */
	private RowType rowType;

	// ---------------------------------------- accessor ----------------------------------------

	/**
	 * @return 取得日
	 */
	public String getAcqDate() {
		// Holds the acquisition date already formatted by DateUtil.toYMDString, so it is display
		// text rather than a date value.
		return acqDate;
	}

	/**
	 * @param acqDate 取得日
	 */
	public void setAcqDate(String acqDate) {
		this.acqDate = acqDate;
	}

	/**
	 * @return 資産種類コード
	 */
	public String getAssetKindCode() {
		// Filled only on asset-kind rows, which are row type 0 when the output type is not 0.
		return assetKindCode;
	}

	/**
	 * @param assetKindCode 資産種類コード
	 */
	public void setAssetKindCode(String assetKindCode) {
		this.assetKindCode = assetKindCode;
	}

	/**
	 * @return 資産種類名称
	 */
	public String getAssetKindName() {
		return assetKindName;
	}

	/**
	 * @param assetKindName 資産種類名称
	 */
	public void setAssetKindName(String assetKindName) {
		this.assetKindName = assetKindName;
	}

	/**
	 * @return 資産名称
	 */
	public String getAssetName() {
		return assetName;
	}

	/**
	 * @param assetName 資産名称
	 */
	public void setAssetName(String assetName) {
		// On sum rows this holds the whole subtotal label, for example " * 管理部門計 * ", rather than
		// an asset name.
		this.assetName = assetName;
	}

	/**
	 * @return 資産番号
	 */
	public String getAssetNo() {
		return assetNo;
	}

	/**
	 * @param assetNo 資産番号
	 */
	public void setAssetNo(String assetNo) {
		// On detail rows this is the asset number with "-" and the sub number when one exists, so
		// "A001" with sub "2" becomes "A001-2". On charge rows it holds the department code after
		// two full-width spaces.
		this.assetNo = assetNo;
	}

	/**
	 * @return 期首残高帳簿原価
	 */
	public String getBeginBokaCost() {
		// All amount fields hold text already formatted to the decimal places of the company's
		// currency. A null source amount shows as 0.
		return beginBokaCost;
	}

	/**
	 * @param beginBokaCost 期首残高帳簿原価
	 */
	public void setBeginBokaCost(String beginBokaCost) {
		// The balance, increase, decrease and impairment fields stay null on detailCharge rows,
		// because the logic fills them only for other row types.
		this.beginBokaCost = beginBokaCost;
	}

	/**
	 * @return 期首残高減価償却累計額
	 */
	public String getBeginLtdDeprAmount() {
		return beginLtdDeprAmount;
	}

	/**
	 * @param beginLtdDeprAmount 期首残高減価償却累計額
	 */
	public void setBeginLtdDeprAmount(String beginLtdDeprAmount) {
		this.beginLtdDeprAmount = beginLtdDeprAmount;
	}

	/**
	 * @return 期首残高減損損失累計額
	 */
	public String getBeginLtdGensonAmount() {
		return beginLtdGensonAmount;
	}

	/**
	 * @param beginLtdGensonAmount 期首残高減損損失累計額
	 */
	public void setBeginLtdGensonAmount(String beginLtdGensonAmount) {
		this.beginLtdGensonAmount = beginLtdGensonAmount;
	}

	/**
	 * @return 期首残高取得原価
	 */
	public String getBeginSyutokuCost() {
		return beginSyutokuCost;
	}

	/**
	 * @param beginSyutokuCost 期首残高取得原価
	 */
	public void setBeginSyutokuCost(String beginSyutokuCost) {
		this.beginSyutokuCost = beginSyutokuCost;
	}

	/**
	 * @return 減少帳簿原価
	 */
	public String getDecBokaCost() {
		return decBokaCost;
	}

	/**
	 * @param decBokaCost 減少帳簿原価
	 */
	public void setDecBokaCost(String decBokaCost) {
		this.decBokaCost = decBokaCost;
	}

	/**
	 * @return 減少取得原価
	 */
	public String getDecSyutokuCost() {
		return decSyutokuCost;
	}

	/**
	 * @param decSyutokuCost 減少取得原価
	 */
	public void setDecSyutokuCost(String decSyutokuCost) {
		this.decSyutokuCost = decSyutokuCost;
	}

	/**
	 * @return 償却方法
	 */
	public String getDeprMethod() {
		return deprMethod;
	}

	/**
	 * @param deprMethod 償却方法
	 */
	public void setDeprMethod(String deprMethod) {
		this.deprMethod = deprMethod;
	}

	/**
	 * @return 償却率
	 */
	public String getDeprRate() {
		return deprRate;
	}

	/**
	 * @param deprRate 償却率
	 */
	public void setDeprRate(String deprRate) {
		// On detailCharge rows this holds the charge rate with one decimal place and a trailing
		// "%", not a depreciation rate.
		this.deprRate = deprRate;
	}

	/**
	 * @return 期末残高帳簿原価
	 */
	public String getEndBokaCost() {
		return endBokaCost;
	}

	/**
	 * @param endBokaCost 期末残高帳簿原価
	 */
	public void setEndBokaCost(String endBokaCost) {
		this.endBokaCost = endBokaCost;
	}

	/**
	 * @return 期末残高減価償却累計額
	 */
	public String getEndLtdDeprAmount() {
		return endLtdDeprAmount;
	}

	/**
	 * @param endLtdDeprAmount 期末残高減価償却累計額
	 */
	public void setEndLtdDeprAmount(String endLtdDeprAmount) {
		this.endLtdDeprAmount = endLtdDeprAmount;
	}

	/**
	 * @return 期末残高減損損失累計額
	 */
	public String getEndLtdGensonAmount() {
		return endLtdGensonAmount;
	}

	/**
	 * @param endLtdGensonAmount 期末残高減損損失累計額
	 */
	public void setEndLtdGensonAmount(String endLtdGensonAmount) {
		this.endLtdGensonAmount = endLtdGensonAmount;
	}

	/**
	 * @return 期末残高取得原価
	 */
	public String getEndSyutokuCost() {
		return endSyutokuCost;
	}

	/**
	 * @param endSyutokuCost 期末残高取得原価
	 */
	public void setEndSyutokuCost(String endSyutokuCost) {
		this.endSyutokuCost = endSyutokuCost;
	}

	/**
	 * @return 耐用年数
	 */
	public String getEstimatedLife() {
		return estimatedLife;
	}

	/**
	 * @param estimatedLife 耐用年数
	 */
	public void setEstimatedLife(String estimatedLife) {
		// Holds the life with its unit appended: "月" for depreciation method 5, "年" for any other
		// method. It stays null when the source has no life.
		this.estimatedLife = estimatedLife;
	}

	/**
	 * @return 増加帳簿原価
	 */
	public String getIncBokaCost() {
		return incBokaCost;
	}

	/**
	 * @param incBokaCost 増加帳簿原価
	 */
	public void setIncBokaCost(String incBokaCost) {
		this.incBokaCost = incBokaCost;
	}

	/**
	 * @return 増加取得原価
	 */
	public String getIncSyutokuCost() {
		return incSyutokuCost;
	}

	/**
	 * @param incSyutokuCost 増加取得原価
	 */
	public void setIncSyutokuCost(String incSyutokuCost) {
		this.incSyutokuCost = incSyutokuCost;
	}

	/**
	 * @return 当期償却限度額
	 */
	public String getPerDeprAmount() {
		return perDeprAmount;
	}

	/**
	 * @param perDeprAmount 当期償却限度額
	 */
	public void setPerDeprAmount(String perDeprAmount) {
		// Filled for every row type, including detailCharge rows.
		this.perDeprAmount = perDeprAmount;
	}

	/**
	 * @return 行種別
	 */
	public RowType getRowType() {
		return rowType;
	}

	/**
	 * @param rowType 行種別
	 */
	public void setRowType(RowType rowType) {
		// Decides which of the fields above are filled. Set from the source ROW_TYPE: 0 gives
		// detail, 4 gives detailCharge, and any other value gives sum.
		this.rowType = rowType;
	}

	/**
	 * @return 異動日付
	 */
	public String getTransactDate() {
		return transactDate;
	}

	/**
	 * @param transactDate 異動日付
	 */
	public void setTransactDate(String transactDate) {
		this.transactDate = transactDate;
	}

	/**
	 * @return 異動区分
	 */
	public String getTransactKbn() {
		return transactKbn;
	}

	/**
	 * @param transactKbn 異動区分
	 */
	public void setTransactKbn(String transactKbn) {
		this.transactKbn = transactKbn;
	}

	/**
	 * @return 当期償却額
	 */
	public String getYtdDeprAmount() {
		return ytdDeprAmount;
	}

	/**
	 * @param ytdDeprAmount 当期償却額
	 */
	public void setYtdDeprAmount(String ytdDeprAmount) {
		this.ytdDeprAmount = ytdDeprAmount;
	}

	/**
	 * @return 当期減損損失額
	 */
	public String getYtdGensonAmount() {
		return ytdGensonAmount;
	}

	/**
	 * @param ytdGensonAmount 当期減損損失額
	 */
	public void setYtdGensonAmount(String ytdGensonAmount) {
		this.ytdGensonAmount = ytdGensonAmount;
	}

}
