/*
 * Holds the filters and output options for a depreciation statement query: company code, output
 * date, book number, asset and sub-number ranges, three management-category slots each with a
 * from/to range, an output type and two flags. FaDepreciationStatementInfoManager.getData takes
 * this type as its argument. It keeps no logic beyond getOutputTypeChar, which maps the output
 * type to a label. Every field starts unset (null, false or zero) except bookNo, which starts at
 * -1.
 */
package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

public class FaDepreciationStatementSearchCondition extends TransferBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 5013037736502966670L;

	/**
	 * These ten constants take the distinct values 0 through 9. The knrKbn1, knrKbn2 and knrKbn3
	 * fields start at 0, which equals KNR_KBN_NONE.
	 */
	public static final int KNR_KBN_NONE = 0;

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
	public static final int LEDGER_DETAIL = 0;

	/** 種類別合計 */
	public static final int LEDGER_SUM = 1;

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

	/** 除却金額抑制 */
	private boolean chargeDep = false;

	/** 理論償却額基準 */
	private boolean rironBase = false;

	/**
	 * The flag is false until setRironBase is called; it has no other effect inside this class.
	 */
	public boolean isRironBase() {
		return rironBase;
	}

	public void setRironBase(boolean rironBase) {
		this.rironBase = rironBase;
	}

	/**
	 * 出力タイプを文字列に変換する
	 * 
	 * @return
	 */
	public String getOutputTypeChar() {
		// Only an exact 0 (LEDGER_DETAIL) yields "明細書". Every other value, including numbers
		// outside the two constants such as 5 or -1, yields "種類別合計". An object whose setOutputType
		// was never called has outputType 0, so it reports "明細書".
		if (getOutputType() == LEDGER_DETAIL) {
			return "明細書";
		} else {
			return "種類別合計";
		}
	}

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
		// Returns -1 until setBookNo is called, so a caller can tell an unset book from a real
		// book number.
		return this.bookNo;
	}

	/**
	 * @param bookNo
	 */
	public void setBookNo(int bookNo) {
		this.bookNo = bookNo;
	}

	/**
	 * 除却金額抑制
	 * 
	 * @return 除却金額抑制
	 */
	public boolean isChargeDep() {
		return chargeDep;
	}

	/**
	 * 除却金額抑制
	 * 
	 * @param chargeDep 除却金額抑制
	 */
	public void setChargeDep(boolean chargeDep) {
		this.chargeDep = chargeDep;
	}

	/**
	 * @return denDate
	 */
	public Date getDenDate() {
		// The Date object the caller passed in is kept as is, so changing that object later also
		// changes this condition.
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
		// Returns 0 (KNR_KBN_NONE) until set; slots 2 and 3 default the same way.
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
		// Defaults to 0, which equals LEDGER_DETAIL.
		return outputType;
	}

	/**
	 * @param outputType
	 */
	public void setOutputType(int outputType) {
		this.outputType = outputType;
	}

}
