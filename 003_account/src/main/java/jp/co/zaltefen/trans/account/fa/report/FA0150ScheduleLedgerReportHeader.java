package jp.co.zaltefen.trans.account.fa.report;

import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerSheetHeader;

/**
 * 明細行共通ヘッダ部の内容を保持するクラス
 */
public class FA0150ScheduleLedgerReportHeader extends LedgerSheetHeader {

	/** serialVersionUID */
	private static final long serialVersionUID = -8934637753323151692L;

	/** タイトル */
	private String title = "";

	/** 会社名称  */
	private String kaiName = "";

	/** 開始年月 */
	private String dateFrom = "";

	/** 終了年月 */
	private String dateTo = "";

	/** 資産区分コード */
	private String assetKindCode = "";

	/** 資産区分名称 */
	private String assetKindName = "";

	/** 計上部門コード */
	private String knrDepCode = "";

	/** 計上部門名称 */
	private String knrDepName = "";

	/** 帳簿種別 */
	private String bookName = "";

	/** 直近の資産番号  */
	private String trueAssetNo = "";

	/** 直近の資産名称 */
	private String trueAssetName = "";

	/** 直近の本支店コード */
	private String trueConsCode = "";

	/** 直近の本支店名称 */
	private String trueConsName = "";

	/** 直近の部署コード */
	private String trueDetCode = "";

	/** 直近の部署名称 */
	private String trueDetName = "";

	/** 直近の資産グループコード */
	private String trueAssetGroupCode = "";

	/** 直近の資産グループ名称 */
	private String trueAssetGroupName = "";

	/** 直近の償却方法 */
	private String trueDeprMethod = "";

	/** 直近の耐用年数  */
	private String trueEstimatedLife = "";

	/** 直近の償却率  */
	private String trueDeprRate = "";

	/** 直近の取得年月日 */
	private String trueSyutokuDate = "";

	/** 直近の償却可能限度額 */
	private String trueDeprLimitAmount = "";

	/** 直近の償却終了年度  */
	private String trueAssetDeprTerminateNendo = "";

	/** 基準通貨コード */
	private String keyCurrency = "";

	/**
	 * 資産区分コードを戻します。
	 *
	 * @return 資産区分コード
	 */
	public String getAssetKindCode() {
		// A header is built each time the asset number changes. Its latest-state values therefore
		// come from the first record of that asset group.
		return assetKindCode;
	}

	/**
	 * 資産区分コードを設定します。
	 *
	 * @param assetKindCode 資産区分コード
	 */
	public void setAssetKindCode(String assetKindCode) {
		this.assetKindCode = assetKindCode;
	}

	/**
	 * 資産区分名称を戻します。
	 *
	 * @return 資産区分名称
	 */
	public String getAssetKindName() {
		return assetKindName;
	}

	/**
	 * 資産区分名称を設定します。
	 *
	 * @param assetKindName 資産区分名称
	 */
	public void setAssetKindName(String assetKindName) {
		this.assetKindName = assetKindName;
	}

	/**
	 * 帳簿種別を戻します。
	 *
	 * @return 帳簿種別
	 */
	public String getBookName() {
		return bookName;
	}

	/**
	 * 帳簿種別を設定します。
	 *
	 * @param bookName 帳簿種別
	 */
	public void setBookName(String bookName) {
		this.bookName = bookName;
	}

	/**
	 * dateFromを戻します。
	 *
	 * @return dateFrom
	 */
	public String getDateFrom() {
		// Year-month text of the period start. It stays empty when the condition has no start.
		return dateFrom;
	}

	/**
	 * dateFromを設定します。
	 *
	 * @param dateFrom dateFrom
	 */
	public void setDateFrom(String dateFrom) {
		this.dateFrom = dateFrom;
	}

	/**
	 * dateToを戻します。
	 *
	 * @return dateTo
	 */
	public String getDateTo() {
		// Year-month text of the period end. It stays empty when the condition has no end.
		return dateTo;
	}

	/**
	 * dateToを設定します。
	 *
	 * @param dateTo dateTo
	 */
	public void setDateTo(String dateTo) {
		this.dateTo = dateTo;
	}

	/**
	 * 計上部門コードを戻します。
	 *
	 * @return 計上部門コード
	 */
	public String getKnrDepCode() {
		return knrDepCode;
	}

	/**
	 * 計上部門コードを設定します。
	 *
	 * @param knrDepCode 計上部門コード
	 */
	public void setKnrDepCode(String knrDepCode) {
		this.knrDepCode = knrDepCode;
	}

	/**
	 * 計上部門名称を戻します。
	 *
	 * @return 計上部門名称
	 */
	public String getKnrDepName() {
		return knrDepName;
	}

	/**
	 * 計上部門名称を設定します。
	 *
	 * @param knrDepName 計上部門名称
	 */
	public void setKnrDepName(String knrDepName) {
		this.knrDepName = knrDepName;
	}

	/**
	 * @return trueAssetGroupCode を戻します。
	 */
	public String getTrueAssetGroupCode() {
		return trueAssetGroupCode;
	}

	/**
	 * @param trueAssetGroupCode trueAssetGroupCode を設定。
	 */
	public void setTrueAssetGroupCode(String trueAssetGroupCode) {
		this.trueAssetGroupCode = trueAssetGroupCode;
	}

	/**
	 * @return trueAssetGroupName を戻します。
	 */
	public String getTrueAssetGroupName() {
		return trueAssetGroupName;
	}

	/**
	 * @param trueAssetGroupName trueAssetGroupName を設定。
	 */
	public void setTrueAssetGroupName(String trueAssetGroupName) {
		this.trueAssetGroupName = trueAssetGroupName;
	}

	/**
	 * trueConsCodeを戻します。
	 *
	 * @return trueConsCode
	 */
	public String getTrueConsCode() {
		return trueConsCode;
	}

	/**
	 * trueConsCodeを設定します。
	 *
	 * @param trueConsCode trueConsCode
	 */
	public void setTrueConsCode(String trueConsCode) {
		this.trueConsCode = trueConsCode;
	}

	/**
	 * trueConsNameを戻します。
	 *
	 * @return trueConsName
	 */
	public String getTrueConsName() {
		return trueConsName;
	}

	/**
	 * trueConsNameを設定します。
	 *
	 * @param trueConsName trueConsName
	 */
	public void setTrueConsName(String trueConsName) {
		this.trueConsName = trueConsName;
	}

	/**
	 * trueDetCodeを戻します。
	 *
	 * @return trueDetCode
	 */
	public String getTrueDetCode() {
		return trueDetCode;
	}

	/**
	 * trueDetCodeを設定します。
	 *
	 * @param trueDetCode trueDetCode
	 */
	public void setTrueDetCode(String trueDetCode) {
		this.trueDetCode = trueDetCode;
	}

	/**
	 * trueDetNameを戻します。
	 *
	 * @return trueDetName
	 */
	public String getTrueDetName() {
		return trueDetName;
	}

	/**
	 * trueDetNameを設定します。
	 *
	 * @param trueDetName trueDetName
	 */
	public void setTrueDetName(String trueDetName) {
		this.trueDetName = trueDetName;
	}

	/**
	 * @return trueAssetName
	 */
	public String getTrueAssetName() {
		return trueAssetName;
	}

	/**
	 * @param trueAssetName trueAssetName を設定。
	 */
	public void setTrueAssetName(String trueAssetName) {
		this.trueAssetName = trueAssetName;
	}

	/**
	 * @return trueAssetNo を戻します。
	 */
	public String getTrueAssetNo() {
		// The asset number is joined to its sub number with a dash, for example A100 and 2 give
		// A100-2. When the sub number is empty there is no dash, so it is just A100.
		return trueAssetNo;
	}

	/**
	 * @param trueAssetNo trueAssetNo を設定。
	 */
	public void setTrueAssetNo(String trueAssetNo) {
		this.trueAssetNo = trueAssetNo;
	}

	/**
	 * 会社名称を戻します。
	 *
	 * @return 会社名称
	 */
	public String getKaiName() {
		return kaiName;
	}

	/**
	 * 会社名称を設定します。
	 *
	 * @param kaiName 会社名称
	 */
	public void setKaiName(String kaiName) {
		this.kaiName = kaiName;
	}

	/**
	 * タイトルを戻します。
	 *
	 * @return タイトル
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * タイトルを設定します。
	 *
	 * @param title タイトル
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return keyCurrency
	 */
	public String getKeyCurrency() {
		// Code of the company's base currency. Its decimal places format every amount on the
		// report.
		return keyCurrency;
	}

	/**
	 * @param keyCurrency keyCurrency を設定。
	 */
	public void setKeyCurrency(String keyCurrency) {
		this.keyCurrency = keyCurrency;
	}

	/**
	 * @return trueAssetDeprTerminateNendo
	 */
	public String getTrueAssetDeprTerminateNendo() {
		// Stays empty unless the search condition asks for the real terminate-year calculation.
		return trueAssetDeprTerminateNendo;
	}

	/**
	 * @param trueAssetDeprTerminateNendo trueAssetDeprTerminateNendo を設定。
	 */
	public void setTrueAssetDeprTerminateNendo(String trueAssetDeprTerminateNendo) {
		this.trueAssetDeprTerminateNendo = trueAssetDeprTerminateNendo;
	}

	/**
	 * @return trueDeprLimitAmount
	 */
	public String getTrueDeprLimitAmount() {
		// Formatted with the decimal places of the base currency. It stays empty when the source
		// amount is null.
		return trueDeprLimitAmount;
	}

	/**
	 * @param trueDeprLimitAmount trueDeprLimitAmount を設定。
	 */
	public void setTrueDeprLimitAmount(String trueDeprLimitAmount) {
		this.trueDeprLimitAmount = trueDeprLimitAmount;
	}

	/**
	 * @return trueDeprMethod
	 */
	public String getTrueDeprMethod() {
		// Display name from the depreciation method code, not the code itself.
		return trueDeprMethod;
	}

	/**
	 * @param trueDeprMethod trueDeprMethod を設定。
	 */
	public void setTrueDeprMethod(String trueDeprMethod) {
		this.trueDeprMethod = trueDeprMethod;
	}

	/**
	 * @return trueDeprRate
	 */
	public String getTrueDeprRate() {
		// Stays empty when the source rate is null.
		return trueDeprRate;
	}

	/**
	 * @param trueDeprRate trueDeprRate を設定。
	 */
	public void setTrueDeprRate(String trueDeprRate) {
		this.trueDeprRate = trueDeprRate;
	}

	/**
	 * @return trueEstimatedLife
	 */
	public String getTrueEstimatedLife() {
		// Stays empty when the source life is null.
		return trueEstimatedLife;
	}

	/**
	 * @param trueEstimatedLife trueEstimatedLife を設定。
	 */
	public void setTrueEstimatedLife(String trueEstimatedLife) {
		this.trueEstimatedLife = trueEstimatedLife;
	}

	/**
	 * @return trueSyutokuDate
	 */
	public String getTrueSyutokuDate() {
		// Year-month-day text. It stays empty when the source date is null.
		return trueSyutokuDate;
	}

	/**
	 * @param trueSyutokuDate trueSyutokuDate を設定。
	 */
	public void setTrueSyutokuDate(String trueSyutokuDate) {
		this.trueSyutokuDate = trueSyutokuDate;
	}

}
