package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 償却シミュレーション用検索条件
 */
public class FaLedgerSearchCondition extends TransferBase {

	/** serialVersionUID */
	private static final long serialVersionUID = -4828762473108170842L;

	/** 資産勘定区分(無し) */
	public static final int KNR_KBN_NONE = 0;
	
	/** 資産勘定区分(部門) */
	public static final int KNR_KBN_BMN = 1;

	/** 資産勘定区分(科目) */
	public static final int KNR_KBN_KMK = 2;

	/** 資産勘定区分(資産種類) */
	public static final int KNR_KBN_ASSETKIND = 3;

	/** 資産勘定区分(工事) */
	public static final int KNR_KBN_CONS = 4;

	/** 資産勘定区分(補助) */
	public static final int KNR_KBN_DET = 5;

	/** 資産勘定区分(資産区分) */
	public static final int KNR_KBN_ASSETGROUP = 6;
	
	/** 資産勘定区分(勘定１) */
	public static final int KNR_KBN_KNR1 = 7;
	
	/** 資産勘定区分(勘定２) */
	public static final int KNR_KBN_KNR2 = 8;
	
	/** 資産勘定区分(勘定３) */
	public static final int KNR_KBN_KNR3 = 9;

	/** 明細書 */
	public static final int LEDGER_DETAIL = 0;

	/** 種類別合計 */
	public static final int LEDGER_SUM = 1;

	/** すべて */
	public static final int INC_DEC_ALL = 0;

	/** 既存 */
	public static final int INC_DEC_NONE = 1;

	/** 増加 */
	public static final int INC_DEC_INC = 2;

	/** 減少 */
	public static final int INC_DEC_DEC = 3;

	/** 会社コード */
	private String kaiCode = null;

	/** 伝票日付 */
	private Date denDate = null;

	/** 帳簿 */
	private int bookNo = -1;

	/** 開始資産番号 */
	private String assetNoFrom = null;

	/** 終了資産番号 */
	private String assetNoTo = null;

	/** 開始資産枝番 */
	private String assetSubNoFrom = null;

	/** 終了資産枝番 */
	private String assetSubNoTo = null;

	/** 勘定1区分 */
	private int knrKbn1 = KNR_KBN_NONE;

	/** 勘定1開始コード */
	private String knrFrom1 = null;

	/** 勘定1終了コード */
	private String knrTo1 = null;

	/** 勘定2区分 */
	private int knrKbn2 = KNR_KBN_NONE;

	/** 勘定2開始コード */
	private String knrFrom2 = null;

	/** 勘定2終了コード */
	private String knrTo2 = null;

	/** 勘定3区分 */
	private int knrKbn3 = KNR_KBN_NONE;

	/** 勘定3開始コード */
	private String knrFrom3 = null;

	/** 勘定3終了コード */
	private String knrTo3 = null;

	/** 出力形式(明細 or 合計) */
	private int outputType;

	/** 増減（すべて、既存、増加、減少） */
	private int incDec;

	/** 取得(明細) */
	private boolean ongoing = false;

	/** 新規取得 */
	private boolean acq = false;

	/** 移動(明細) */
	private boolean move = false;

	/** 除却(明細) */
	private boolean remove = false;

	/** 減損(明細) */
	private boolean impair = false;

	/** リース会計用(1年未満、1年以上) */
	private boolean rironBase = false;

	/**
	 * リース会計用(1年未満、1年以上)
	 * 
	 * @return true:1年未満、1年以上 false:その他
	 */
	public boolean isRironBase() {
		// This flag and all the detail flags start as false.
		return rironBase;
	}

	/**
	 * リース会計用(1年未満、1年以上)
	 * 
	 * @param rironBase
	 */
	public void setRironBase(boolean rironBase) {
		this.rironBase = rironBase;
	}

	/**
	 * @return acq
	 */
	public boolean isAcq() {
		// acq and ongoing are separate flags, and nothing here stops both from being set.
		return acq;
	}

	/**
	 * @param acq 設定する acq
	 */
	public void setAcq(boolean acq) {
		this.acq = acq;
	}

	/**
	 * @return assetNoFrom
	 */
	public String getAssetNoFrom() {
		// The asset number and branch number bounds start as null until set.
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
		// bookNo starts at -1 until a book is set.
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
		// Returns the held Date itself, so changing it changes this condition.
		return denDate;
	}

	/**
	 * @param denDate 設定する denDate
	 */
	public void setDenDate(Date denDate) {
		// Keeps the caller's Date object rather than a copy.
		this.denDate = denDate;
	}

	/**
	 * @return impair
	 */
	public boolean isImpair() {
		return impair;
	}

	/**
	 * @param impair 設定する impair
	 */
	public void setImpair(boolean impair) {
		this.impair = impair;
	}

	/**
	 * @return incDec
	 */
	public int getIncDec() {
		return incDec;
	}

	/**
	 * @return 増減の表示文字列
	 */
	public String getIncDecChar() {
		// Maps the INC_DEC_* constants to their labels. incDec starts at 0, which is INC_DEC_ALL,
		// so an unset condition reads "全部". Any value outside 0 to 3 gives null.
		if (getIncDec() == INC_DEC_ALL) {
			return "全部";
		}

		if (INC_DEC_NONE == getIncDec()) {
			return "既存";
		}

		if (INC_DEC_INC == getIncDec()) {
			return "増加";
		}

		if (INC_DEC_DEC == getIncDec()) {
			return "減少";
		}

		return null;
	}

	/**
	 * @param incDec 設定する incDec
	 */
	public void setIncDec(int incDec) {
		// No range check: any int is stored, but only 0 to 3 have a label in getIncDecChar.
		this.incDec = incDec;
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
		// Each knrFrom/knrTo pair starts as null until set.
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
		// knrKbn1, knrKbn2 and knrKbn3 each start at KNR_KBN_NONE. The KNR_KBN_* constants cover 0
		// to 9.
		return knrKbn1;
	}

	/**
	 * @param knrKbn1 設定する knrKbn1
	 */
	public void setKnrKbn1(int knrKbn1) {
		// Stored as given, with no check against the KNR_KBN_* constants.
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
	 * @return move
	 */
	public boolean isMove() {
		return move;
	}

	/**
	 * @param move 設定する move
	 */
	public void setMove(boolean move) {
		this.move = move;
	}

	/**
	 * @return ongoing
	 */
	public boolean isOngoing() {
		return ongoing;
	}

	/**
	 * @param ongoing 設定する ongoing
	 */
	public void setOngoing(boolean ongoing) {
		this.ongoing = ongoing;
	}

	/**
	 * @return outputType
	 */
	public int getOutputType() {
		return outputType;
	}

	/**
	 * @return outputTypeChar
	 */
	public String getOutputTypeChar() {
		// Only LEDGER_DETAIL gives "明細書". Every other value, including ones outside the constants,
		// gives "種類別合計". outputType starts at 0, which is LEDGER_DETAIL.
		if (getOutputType() == LEDGER_DETAIL) {
			return "明細書";
		}
		return "種類別合計";
	}

	/**
	 * @param outputType 設定する outputType
	 */
	public void setOutputType(int outputType) {
		this.outputType = outputType;
	}

	/**
	 * @return remove
	 */
	public boolean isRemove() {
		return remove;
	}

	/**
	 * @param remove 設定する remove
	 */
	public void setRemove(boolean remove) {
		this.remove = remove;
	}

}
