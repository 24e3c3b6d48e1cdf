package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Search condition for the depreciation schedule. It shares the KNR_KBN codes and the range fields
 * with FaDepreciationStatementSearchCondition, and adds a single asset (assetNo, assetSubNo) and a
 * schedule year. Keep the shared codes in step when editing either class.
 */
public class FaDepreciationScheduleSearchCondition extends TransferBase {

	/** serialVersionUID */
	private static final long serialVersionUID = -4828762473108170842L;

	/**
	 * knrKbn1 to knrKbn3 start at 0, so a slot that is never set reads as KNR_KBN_NONE.
	 */
	public static final int KNR_KBN_NONE = 0;

	/**
	 * Codes 1 to 9 are the values a knrKbn slot can hold. The setters accept any int, so nothing
	 * here checks the range or stops two slots from using the same code.
	 */
	public static final int KNR_KBN_BMN = 1;

	public static final int KNR_KBN_KMK = 2;

	public static final int KNR_KBN_ASSETKIND = 3;

	public static final int KNR_KBN_CONS = 4;

	public static final int KNR_KBN_DET = 5;

	public static final int KNR_KBN_ASSETGROUP = 6;

	public static final int KNR_KBN_KNR1 = 7;

	public static final int KNR_KBN_KNR2 = 8;

	public static final int KNR_KBN_KNR3 = 9;

	/** 明細 */
	public static final int DEPR_DETAIL = 0;

	/** 種類別合計 */
	public static final int DEPR_SUM = 1;

	/** 会社コード */
	private String kaiCode = null;

	/** 出力日付 */
	private Date denDate = null;

	/** 出力帳簿 */
	private int bookNo = -1;

	/** 資産開始 */
	private String assetNoFrom = null;

	/** 資産終了 */
	private String assetNoTo = null;

	/** 資産枝番開始 */
	private String assetSubNoFrom = null;

	/** 資産枝番終了 */
	private String assetSubNoTo = null;

	/** 管理区分１ */
	private int knrKbn1 = 0;

	/** 管理区分１開始 */
	private String knrFrom1 = null;

	/** 管理区分１終了 */
	private String knrTo1 = null;

	/** 管理区分２ */
	private int knrKbn2 = 0;

	/** 管理区分２開始 */
	private String knrFrom2 = null;

	/** 管理区分２終了 */
	private String knrTo2 = null;

	/** 管理区分３ */
	private int knrKbn3 = 0;

	/** 管理区分３開始 */
	private String knrFrom3 = null;

	/** 管理区分３終了 */
	private String knrTo3 = null;

	/** 出力タイプ */
	private int outputType;

	/** 資産番号 */
	private String assetNo = null;

	/** 資産枝番号 */
	private String assetSubNo = null;

	/** 償却予定表年度 */
	private int denYear;

	/** 償却済資産も表示 */
	private boolean chargeDep = false;

	/** 理論償却額基準 */
	private boolean rironBase = false;

	/**
	 * @return assetNoFrom
	 */
	public String getAssetNoFrom() {
		return this.assetNoFrom;
	}

	/**
	 * @param assetNoFrom
	 */
	public void setAssetNoFrom(String assetNoFrom) {
		this.assetNoFrom = assetNoFrom;
	}

	/**
	 * @return assetNoTo
	 */
	public String getAssetNoTo() {
		return this.assetNoTo;
	}

	/**
	 * @param assetNoTo
	 */
	public void setAssetNoTo(String assetNoTo) {
		this.assetNoTo = assetNoTo;
	}

	/**
	 * @return assetSubNoFrom
	 */
	public String getAssetSubNoFrom() {
		return this.assetSubNoFrom;
	}

	/**
	 * @param assetSubNoFrom
	 */
	public void setAssetSubNoFrom(String assetSubNoFrom) {
		this.assetSubNoFrom = assetSubNoFrom;
	}

	/**
	 * @return assetSubNoTo
	 */
	public String getAssetSubNoTo() {
		return this.assetSubNoTo;
	}

	/**
	 * @param assetSubNoTo
	 */
	public void setAssetSubNoTo(String assetSubNoTo) {
		this.assetSubNoTo = assetSubNoTo;
	}

	/**
	 * @return bookNo
	 */
	public int getBookNo() {
		// Returns -1 until setBookNo is called, because the field starts at -1 rather than the int
		// default of 0.
		return this.bookNo;
	}

	/**
	 * @param bookNo
	 */
	public void setBookNo(int bookNo) {
		this.bookNo = bookNo;
	}

	/**
	 * @return denDate
	 */
	public Date getDenDate() {
		return this.denDate;
	}

	/**
	 * @param denDate
	 */
	public void setDenDate(Date denDate) {
		this.denDate = denDate;
	}

	/**
	 * @return kaiCode
	 */
	public String getKaiCode() {
		return this.kaiCode;
	}

	/**
	 * @param kaiCode
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * @return knrFrom1
	 */
	public String getKnrFrom1() {
		return this.knrFrom1;
	}

	/**
	 * @param knrFrom1
	 */
	public void setKnrFrom1(String knrFrom1) {
		this.knrFrom1 = knrFrom1;
	}

	/**
	 * @return knrFrom2
	 */
	public String getKnrFrom2() {
		return this.knrFrom2;
	}

	/**
	 * @param knrFrom2
	 */
	public void setKnrFrom2(String knrFrom2) {
		this.knrFrom2 = knrFrom2;
	}

	/**
	 * @return knrFrom3
	 */
	public String getKnrFrom3() {
		return this.knrFrom3;
	}

	/**
	 * @param knrFrom3
	 */
	public void setKnrFrom3(String knrFrom3) {
		this.knrFrom3 = knrFrom3;
	}

	/**
	 * @return knrKbn1
	 */
	public int getKnrKbn1() {
		// Returns 0 (KNR_KBN_NONE) until set. The matching knrFrom1 and knrTo1 stay null until
		// they are set.
		return this.knrKbn1;
	}

	/**
	 * @param knrKbn1
	 */
	public void setKnrKbn1(int knrKbn1) {
		this.knrKbn1 = knrKbn1;
	}

	/**
	 * @return knrKbn2
	 */
	public int getKnrKbn2() {
		return this.knrKbn2;
	}

	/**
	 * @param knrKbn2
	 */
	public void setKnrKbn2(int knrKbn2) {
		this.knrKbn2 = knrKbn2;
	}

	/**
	 * @return knrKbn3
	 */
	public int getKnrKbn3() {
		return this.knrKbn3;
	}

	/**
	 * @param knrKbn3
	 */
	public void setKnrKbn3(int knrKbn3) {
		this.knrKbn3 = knrKbn3;
	}

	/**
	 * @return knrTo1
	 */
	public String getKnrTo1() {
		return this.knrTo1;
	}

	/**
	 * @param knrTo1
	 */
	public void setKnrTo1(String knrTo1) {
		this.knrTo1 = knrTo1;
	}

	/**
	 * @return knrTo2
	 */
	public String getKnrTo2() {
		return this.knrTo2;
	}

	/**
	 * @param knrTo2
	 */
	public void setKnrTo2(String knrTo2) {
		this.knrTo2 = knrTo2;
	}

	/**
	 * @return knrTo3
	 */
	public String getKnrTo3() {
		return this.knrTo3;
	}

	/**
	 * @param knrTo3
	 */
	public void setKnrTo3(String knrTo3) {
		this.knrTo3 = knrTo3;
	}

	/**
	 * @return OutputType
	 */
	public int getOutputType() {
		// Returns 0, the DEPR_DETAIL value, when setOutputType was never called.
		return outputType;
	}

	/**
	 * 出力タイプを文字列に変換する
	 * 
	 * @return
	 */
	public String getOutputTypeChar() {
		// Only 0 (DEPR_DETAIL) gives the detail label. 1 (DEPR_SUM) and every other value, such as
		// 2 or -1, give the per-kind total label.
		if (getOutputType() == DEPR_DETAIL) {
			return "明細書";
		} else {
			return "種類別合計";
		}
	}

	/**
	 * @param outputType
	 */
	public void setOutputType(int outputType) {
		this.outputType = outputType;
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
	 * @return denYear
	 */
	public int getDenYear() {
		// Returns 0 when setDenYear was never called, since the field has no initializer.
		return denYear;
	}

	/**
	 * @param denYear
	 */
	public void setDenYear(int denYear) {
		this.denYear = denYear;
	}

	/**
	 * @return chargeDep
	 */
	public boolean isChargeDep() {
		return chargeDep;
	}

	/**
	 * @param chargeDep
	 */
	public void setChargeDep(boolean chargeDep) {
		this.chargeDep = chargeDep;
	}

	/**
	 * 理論償却額基準
	 * 
	 * @return 理論償却額基準
	 */
	public boolean isRironBase() {
		return rironBase;
	}

	/**
	 * 理論償却額基準
	 * 
	 * @param rironBase 理論償却額基準
	 */
	public void setRironBase(boolean rironBase) {
		this.rironBase = rironBase;
	}

}
