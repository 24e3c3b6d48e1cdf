package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 資産償却予定表検索条件
 */
public class FaScheduleLedgerSearchCondition extends TransferBase {

	/** SerialVersionUID */
	private static final long serialVersionUID = -956915267866723327L;

	/** 分類指定なし */
	public static final int KNR_KBN_NONE = 0;
	/** 分類指定_部門 */
	public static final int KNR_KBN_BMN = 1;
	/** 分類指定_勘定科目 */
	public static final int KNR_KBN_KMK = 2;
	/** 分類指定_資産種類 */
	public static final int KNR_KBN_ASSETKIND = 3;
	/** 分類指定_その他4 */
	public static final int KNR_KBN_CONS = 4;
	/** 分類指定_補助科目 */
	public static final int KNR_KBN_DET = 5;
	/** 分類指定_資産グループ */
	public static final int KNR_KBN_ASSETGROUP = 6;
	/** 分類指定_管理1 */
	public static final int KNR_KBN_KNR1 = 7;
	/** 分類指定_管理2 */
	public static final int KNR_KBN_KNR2 = 8;
	/** 分類指定_管理3 */
	public static final int KNR_KBN_KNR3 = 9;

	/** 会社コード */
	private String kaiCode = null;
	/** 転記日度 範囲(FROM) */
	private Date denDateFrom = null;
	/** 転記日度 範囲(TO) */
	private Date denDateTo = null;

	/** 年度 範囲(To) */
	private int nendoTo = 0;
	/** 月度 範囲(To) */
	private int tukidoTo = 0;

	/** 帳簿区分 */
	private int bookNo = -1;

	/** 資産番号(FROM) */
	private String assetNoFrom = null;
	/** 資産番号(TO) */
	private String assetNoTo = null;
	/** 資産枝番(FROM) */
	private String assetSubNoFrom = null;
	/** 資産枝番(TO) */
	private String assetSubNoTo = null;

	/** 分類区分1 */
	private int knrKbn1 = 0;
	/** 分類区分1(FROM) */
	private String knrFrom1 = null;
	/** 分類区分1(TO) */
	private String knrTo1 = null;

	/** 分類区分2 */
	private int knrKbn2 = 0;
	/** 分類区分2(FROM) */
	private String knrFrom2 = null;
	/** 分類区分2(TO) */
	private String knrTo2 = null;

	/** 分類区分3 */
	private int knrKbn3 = 0;
	/** 分類区分3(FROM) */
	private String knrFrom3 = null;
	/** 分類区分3(TO) */
	private String knrTo3 = null;

	/** 理論償却ベースでの表示 */
	private boolean rironBase = false;

	/** 期末日の実年償却総額で端数処理する */
	private boolean calculateTrueAssetTerminateNendo = false;

	/**
	 * @return AssetNoFrom
	 */
	public String getAssetNoFrom() {
		// The From and To bounds are separate fields. Nothing here checks that From is not after
		// To, or that both are set together.
		return assetNoFrom;
	}

	/**
	 * @param assetNoFrom AssetNoFrom
	 */
	public void setAssetNoFrom(String assetNoFrom) {
		this.assetNoFrom = assetNoFrom;
	}

	/**
	 * @return AssetNoTo
	 */
	public String getAssetNoTo() {
		return assetNoTo;
	}

	/**
	 * @param assetNoTo AssetNoTo
	 */
	public void setAssetNoTo(String assetNoTo) {
		this.assetNoTo = assetNoTo;
	}

	/**
	 * @return AssetSubNoFrom
	 */
	public String getAssetSubNoFrom() {
		return assetSubNoFrom;
	}

	/**
	 * @param assetSubNoFrom AssetSubNoFrom
	 */
	public void setAssetSubNoFrom(String assetSubNoFrom) {
		this.assetSubNoFrom = assetSubNoFrom;
	}

	/**
	 * @return AssetSubNoTo
	 */
	public String getAssetSubNoTo() {
		return assetSubNoTo;
	}

	/**
	 * @param assetSubNoTo AssetSubNoTo
	 */
	public void setAssetSubNoTo(String assetSubNoTo) {
		this.assetSubNoTo = assetSubNoTo;
	}

	/**
	 * @return BookNo
	 */
	public int getBookNo() {
		// Returns -1 until a book has been set, because the field starts at that value.
		return bookNo;
	}

	/**
	 * @param bookNo BookNo
	 */
	public void setBookNo(int bookNo) {
		this.bookNo = bookNo;
	}

	/**
	 * @return DenDateFrom
	 */
	public Date getDenDateFrom() {
		return denDateFrom;
	}

	/**
	 * @param denDateFrom DenDateFrom
	 */
	public void setDenDateFrom(Date denDateFrom) {
		// The caller's Date object is kept, not copied, so later changes to it show through here.
		// The same holds for the To date.
		this.denDateFrom = denDateFrom;
	}

	/**
	 * @return DenDateTo
	 */
	public Date getDenDateTo() {
		return denDateTo;
	}

	/**
	 * @param denDateTo DenDateTo
	 */
	public void setDenDateTo(Date denDateTo) {
		this.denDateTo = denDateTo;
	}

	/**
	 * @return KaiCode
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * @param kaiCode KaiCode
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * @return KnrFrom1
	 */
	public String getKnrFrom1() {
		return knrFrom1;
	}

	/**
	 * @param knrFrom1 KnrFrom1
	 */
	public void setKnrFrom1(String knrFrom1) {
		this.knrFrom1 = knrFrom1;
	}

	/**
	 * @return KnrFrom2
	 */
	public String getKnrFrom2() {
		return knrFrom2;
	}

	/**
	 * @param knrFrom2 KnrFrom2
	 */
	public void setKnrFrom2(String knrFrom2) {
		this.knrFrom2 = knrFrom2;
	}

	/**
	 * @return KnrFrom3
	 */
	public String getKnrFrom3() {
		return knrFrom3;
	}

	/**
	 * @param knrFrom3 KnrFrom3
	 */
	public void setKnrFrom3(String knrFrom3) {
		this.knrFrom3 = knrFrom3;
	}

	/**
	 * @return KnrKbn1
	 */
	public int getKnrKbn1() {
		// Starts at 0, which equals KNR_KBN_NONE. The expected values are the KNR_KBN_* constants
		// from 0 to 9.
		return knrKbn1;
	}

	/**
	 * @param knrKbn1 KnrKbn1
	 */
	public void setKnrKbn1(int knrKbn1) {
		// The value is stored as given, with no range check against the KNR_KBN_* constants. The
		// same holds for the other two class settings.
		this.knrKbn1 = knrKbn1;
	}

	/**
	 * @return KnrKbn2
	 */
	public int getKnrKbn2() {
		return knrKbn2;
	}

	/**
	 * @param knrKbn2 KnrKbn2
	 */
	public void setKnrKbn2(int knrKbn2) {
		this.knrKbn2 = knrKbn2;
	}

	/**
	 * @return KnrKbn3
	 */
	public int getKnrKbn3() {
		return knrKbn3;
	}

	/**
	 * @param knrKbn3 KnrKbn3
	 */
	public void setKnrKbn3(int knrKbn3) {
		this.knrKbn3 = knrKbn3;
	}

	/**
	 * @return KnrTo1
	 */
	public String getKnrTo1() {
		return knrTo1;
	}

	/**
	 * @param knrTo1 KnrTo1
	 */
	public void setKnrTo1(String knrTo1) {
		this.knrTo1 = knrTo1;
	}

	/**
	 * @return KnrTo2
	 */
	public String getKnrTo2() {
		return knrTo2;
	}

	/**
	 * @param knrTo2 KnrTo2
	 */
	public void setKnrTo2(String knrTo2) {
		this.knrTo2 = knrTo2;
	}

	/**
	 * @return KnrTo3
	 */
	public String getKnrTo3() {
		return knrTo3;
	}

	/**
	 * @param knrTo3 KnrTo3
	 */
	public void setKnrTo3(String knrTo3) {
		this.knrTo3 = knrTo3;
	}

	/**
	 * @return rironBase
	 */
	public boolean isRironBase() {
		return rironBase;
	}

	/**
	 * @param rironBase rironBase
	 */
	public void setRironBase(boolean rironBase) {
		this.rironBase = rironBase;
	}

	/**
	 * @return nendo
	 */
	public int getNendoTo() {
		// Starts at 0 until set. It pairs with tukidoTo as the upper bound, and there is no year
		// or month lower bound in this condition.
		return nendoTo;
	}

	/**
	 * @param nendo nendo
	 */
	public void setNendoTo(int nendo) {
		this.nendoTo = nendo;
	}

	/**
	 * @return tukido
	 */
	public int getTukidoTo() {
		return tukidoTo;
	}

	/**
	 * @param tukido tukido
	 */
	public void setTukidoTo(int tukido) {
		this.tukidoTo = tukido;
	}

	/**
	 * @return calculateTrueAssetTerminateNendo
	 */
	public boolean isCalculateTrueAssetTerminateNendo() {
		// false by default.
		return calculateTrueAssetTerminateNendo;
	}

	/**
	 * @param calculateTrueAssetTerminateNendo
	 */
	public void setCalculateTrueAssetTerminateNendo(boolean calculateTrueAssetTerminateNendo) {
		this.calculateTrueAssetTerminateNendo = calculateTrueAssetTerminateNendo;
	}
}
