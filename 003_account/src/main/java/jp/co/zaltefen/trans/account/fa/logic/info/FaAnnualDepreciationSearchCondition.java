package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 年間償却費検索条件クラス
 */
public class FaAnnualDepreciationSearchCondition extends TransferBase {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -4828762473108170842L;

	/** 出力区分:なし */
	public static final int KNR_KBN_NONE = 0;

	/** 出力区分:部門 */
	public static final int KNR_KBN_BMN = 1;

	/** 出力区分:科目 */
	public static final int KNR_KBN_KMK = 2;

	/** 出力区分:資産種別 */
	public static final int KNR_KBN_ASSETKIND = 3;

	/** 出力区分:相殺 */
	public static final int KNR_KBN_CONS = 4;

	/** 出力区分:内訳 */
	public static final int KNR_KBN_DET = 5;

	/** 出力区分:資産グループ */
	public static final int KNR_KBN_ASSETGROUP = 6;

	/** 出力区分:管理(1) */
	public static final int KNR_KBN_KNR1 = 7;

	/** 出力区分:管理(2) */
	public static final int KNR_KBN_KNR2 = 8;

	/** 出力区分:管理(3) */
	public static final int KNR_KBN_KNR3 = 9;

	/** 償却見込出力区分: 明細書 */
	public static final int YearDepr_DETAIL = 0;

	/** 償却見込出力区分: 種類別合計 */
	public static final int YearDepr_SUM = 1;

	/** 会社コード */
	private String kaiCode = null;

	/** 伝票日付 */
	private Date denDate = null;

	/** 帳簿No */
	private int bookNo = -1;

	/** 資産コード(From) */
	private String assetNoFrom = null;

	/** 資産コード(To) */
	private String assetNoTo = null;

	/** 枝番コード(From) */
	private String assetSubNoFrom = null;

	/** 枝番コード(To) */
	private String assetSubNoTo = null;

	/** 管理区分1 */
	private int knrKbn1 = 0;

	/** 管理(1)コード(From) */
	private String knrFrom1 = null;

	/** 管理(1)コード(To) */
	private String knrTo1 = null;

	/** 管理区分2 */
	private int knrKbn2 = 0;

	/** 管理(2)コード(From) */
	private String knrFrom2 = null;

	/** 管理(2)コード(To) */
	private String knrTo2 = null;

	/** 管理区分3 */
	private int knrKbn3 = 0;

	/** 管理(3)コード(From) */
	private String knrFrom3 = null;

	/** 管理(3)コード(To) */
	private String knrTo3 = null;

	/** 出力区分 */
	private int outputType;

	/** 収支区分 */
	private boolean chargeDep = false;

	/** true:理論ベース,false:残存ベース */
	private boolean rironBase = false;

	/**
	 * @return assetNoFrom
	 */
	public String getAssetNoFrom() {
		// From/To pairs are null until set, and nothing here checks that From is not greater than
		// To.
		return assetNoFrom;
	}

	/**
	 * @param assetNoFrom 設定する assetNoFrom
	 */
	public void setAssetNoFrom(String assetNoFrom) {
		this.assetNoFrom = assetNoFrom;
	}

	/**
	 * @return assetNoTo
	 */
	public String getAssetNoTo() {
		return assetNoTo;
	}

	/**
	 * @param assetNoTo 設定する assetNoTo
	 */
	public void setAssetNoTo(String assetNoTo) {
		this.assetNoTo = assetNoTo;
	}

	/**
	 * @return assetSubNoFrom
	 */
	public String getAssetSubNoFrom() {
		return assetSubNoFrom;
	}

	/**
	 * @param assetSubNoFrom 設定する assetSubNoFrom
	 */
	public void setAssetSubNoFrom(String assetSubNoFrom) {
		this.assetSubNoFrom = assetSubNoFrom;
	}

	/**
	 * @return assetSubNoTo
	 */
	public String getAssetSubNoTo() {
		return assetSubNoTo;
	}

	/**
	 * @param assetSubNoTo 設定する assetSubNoTo
	 */
	public void setAssetSubNoTo(String assetSubNoTo) {
		this.assetSubNoTo = assetSubNoTo;
	}

	/**
	 * @return bookNo
	 */
	public int getBookNo() {
		// Returns -1 if setBookNo was never called.
		return bookNo;
	}

	/**
	 * @param bookNo 設定する bookNo
	 */
	public void setBookNo(int bookNo) {
		this.bookNo = bookNo;
	}

	/**
	 * @return denDate
	 */
	public Date getDenDate() {
		// Returns the stored Date object itself, so changes made by the caller also change this
		// condition.
		return denDate;
	}

	/**
	 * @param denDate 設定する denDate
	 */
	public void setDenDate(Date denDate) {
		// Stores the caller's Date object itself, not a copy made here.
		this.denDate = denDate;
	}

	/**
	 * @return kaiCode
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * @param kaiCode 設定する kaiCode
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * @return knrFrom1
	 */
	public String getKnrFrom1() {
		return knrFrom1;
	}

	/**
	 * @param knrFrom1 設定する knrFrom1
	 */
	public void setKnrFrom1(String knrFrom1) {
		this.knrFrom1 = knrFrom1;
	}

	/**
	 * @return knrFrom2
	 */
	public String getKnrFrom2() {
		return knrFrom2;
	}

	/**
	 * @param knrFrom2 設定する knrFrom2
	 */
	public void setKnrFrom2(String knrFrom2) {
		this.knrFrom2 = knrFrom2;
	}

	/**
	 * @return knrFrom3
	 */
	public String getKnrFrom3() {
		return knrFrom3;
	}

	/**
	 * @param knrFrom3 設定する knrFrom3
	 */
	public void setKnrFrom3(String knrFrom3) {
		this.knrFrom3 = knrFrom3;
	}

	/**
	 * @return knrKbn1
	 */
	public int getKnrKbn1() {
		// Defaults to 0, the same value as KNR_KBN_NONE; the same holds for knrKbn2 and knrKbn3.
		return knrKbn1;
	}

	/**
	 * @param knrKbn1 設定する knrKbn1
	 */
	public void setKnrKbn1(int knrKbn1) {
		this.knrKbn1 = knrKbn1;
	}

	/**
	 * @return knrKbn2
	 */
	public int getKnrKbn2() {
		return knrKbn2;
	}

	/**
	 * @param knrKbn2 設定する knrKbn2
	 */
	public void setKnrKbn2(int knrKbn2) {
		this.knrKbn2 = knrKbn2;
	}

	/**
	 * @return knrKbn3
	 */
	public int getKnrKbn3() {
		return knrKbn3;
	}

	/**
	 * @param knrKbn3 設定する knrKbn3
	 */
	public void setKnrKbn3(int knrKbn3) {
		this.knrKbn3 = knrKbn3;
	}

	/**
	 * @return knrTo1
	 */
	public String getKnrTo1() {
		return knrTo1;
	}

	/**
	 * @param knrTo1 設定する knrTo1
	 */
	public void setKnrTo1(String knrTo1) {
		this.knrTo1 = knrTo1;
	}

	/**
	 * @return knrTo2
	 */
	public String getKnrTo2() {
		return knrTo2;
	}

	/**
	 * @param knrTo2 設定する knrTo2
	 */
	public void setKnrTo2(String knrTo2) {
		this.knrTo2 = knrTo2;
	}

	/**
	 * @return knrTo3
	 */
	public String getKnrTo3() {
		return knrTo3;
	}

	/**
	 * @param knrTo3 設定する knrTo3
	 */
	public void setKnrTo3(String knrTo3) {
		this.knrTo3 = knrTo3;
	}

	/**
	 * @return outputType
	 */
	public int getOutputType() {
		// outputType has no initializer, so an unset condition returns 0, which equals
		// YearDepr_DETAIL.
		return outputType;
	}

	/**
	 * @return 出力区分の名称
	 */
	public String getOutputTypeChar() {
		// Only YearDepr_DETAIL (0) gives the detail name. Every other value gives the summary
		// name, including values outside the YearDepr_ constants such as the KNR_KBN_ values.
		if (getOutputType() == YearDepr_DETAIL) {
			return "明細書";
		}
		return "種類別合計";
	}

	/**
	 * @param outputType
	 */
	public void setOutputType(int outputType) {
		this.outputType = outputType;
	}

	/**
	 * @return chargeDep
	 */
	public boolean isChargeDep() {
		// Defaults to false until set.
		return chargeDep;
	}

	/**
	 * @param chargeDep 設定する chargeDep
	 */
	public void setChargeDep(boolean chargeDep) {
		this.chargeDep = chargeDep;
	}

	/**
	 * @return rironBase
	 */
	public boolean isRironBase() {
		// Defaults to false, which the field comment defines as the residual base.
		return rironBase;
	}

	/**
	 * @param rironBase 設定する rironBase
	 */
	public void setRironBase(boolean rironBase) {
		this.rironBase = rironBase;
	}

}
