package jp.co.zaltefen.trans.account.fa.report;

import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerSheetHeader;

/**
 * 償却予定表ヘッダ
 */
public class FA0120DepreciationScheduleReportHeader extends LedgerSheetHeader {

	/** serialVersionUID */
	private static final long serialVersionUID = -6401385033676380784L;

	/** タイトル（自由） */
	private String title;

	/** 会社名 */
	private String kaiName;

	/** 当期日 */
	private String denDate;

	/** 機能通貨略称 */
	private String keyCurrency;

	/** 出力単位名 */
	private String ouputUnit;

	/** 帳簿番号 */
	private String bookNo;

	/** 管理第一区分名 */
	private String knr1Caption;

	/** 集計軸 1コード */
	private String knr1Code;

	/** 集計軸 1名称 */
	private String knr1Name;

	/** 管理第二区分名 */
	private String knr2Caption;

	/** 集計軸 2コード */
	private String knr2Code;

	/** 集計軸 2名称 */
	private String knr2Name;

	/** 管理第三区分名 */
	private String knr3Caption;

	/** 集計軸 3コード */
	private String knr3Code;

	/** 集計軸 3名称 */
	private String knr3Name;

	/** 会計年度 */
	private int nendo = 0;

	/**
	 * 帳簿番号の取得
	 * @return 帳簿番号
	 */
	public String getBookNo() {
		// The logic fills this as the book number, one space, then the book name.
		return bookNo;
	}

	/**
	 * 帳簿番号の設定
	 * @param bookNo 帳簿番号
	 */
	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	/**
	 * 当期日の取得
	 * @return 当期日
	 */
	public String getDenDate() {
		// Holds the year-month string of the condition date, not a full date.
		return denDate;
	}

	/**
	 * 当期日の設定
	 * @param denDate 当期日
	 */
	public void setDenDate(String denDate) {
		this.denDate = denDate;
	}

	/**
	 * 会社名の取得
	 * @return 会社名
	 */
	public String getKaiName() {
		return kaiName;
	}

	/**
	 * 会社名の設定
	 * @param kaiName 会社名
	 */
	public void setKaiName(String kaiName) {
		this.kaiName = kaiName;
	}

	/**
	 * 機能通貨略称の取得
	 * @return 機能通貨略称
	 */
	public String getKeyCurrency() {
		// Holds the currency code from the currency record of the company's currency, not a
		// separate short name.
		return keyCurrency;
	}

	/**
	 * 機能通貨略称の設定
	 * @param keyCurrency 機能通貨略称
	 */
	public void setKeyCurrency(String keyCurrency) {
		this.keyCurrency = keyCurrency;
	}

	/**
	 * 管理第一区分名の取得
	 * @return 管理第一区分名
	 */
	public String getKnr1Caption() {
		// The three axis-1 fields are set only when the condition's first axis is nonzero;
		// otherwise they stay null.
		return knr1Caption;
	}

	/**
	 * 管理第一区分名の設定
	 * @param knr1Caption 管理第一区分名
	 */
	public void setKnr1Caption(String knr1Caption) {
		this.knr1Caption = knr1Caption;
	}

	/**
	 * 集計軸 1コードの取得
	 * @return 集計軸 1コード
	 */
	public String getKnr1Code() {
		return knr1Code;
	}

	/**
	 * 集計軸 1コードの設定
	 * @param knr1Code 集計軸 1コード
	 */
	public void setKnr1Code(String knr1Code) {
		this.knr1Code = knr1Code;
	}

	/**
	 * 集計軸 1名称の取得
	 * @return 集計軸 1名称
	 */
	public String getKnr1Name() {
		return knr1Name;
	}

	/**
	 * 集計軸 1名称の設定
	 * @param knr1Name 集計軸 1名称
	 */
	public void setKnr1Name(String knr1Name) {
		this.knr1Name = knr1Name;
	}

	/**
	 * 管理第二区分名の取得
	 * @return 管理第二区分名
	 */
	public String getKnr2Caption() {
		// The three axis-2 fields are set only when the condition's second axis is nonzero;
		// otherwise they stay null.
		return knr2Caption;
	}

	/**
	 * 管理第二区分名の設定
	 * @param knr2Caption 管理第二区分名
	 */
	public void setKnr2Caption(String knr2Caption) {
		this.knr2Caption = knr2Caption;
	}

	/**
	 * 集計軸 2コードの取得
	 * @return 集計軸 2コード
	 */
	public String getKnr2Code() {
		return knr2Code;
	}

	/**
	 * 集計軸 2コードの設定
	 * @param knr2Code 集計軸 2コード
	 */
	public void setKnr2Code(String knr2Code) {
		this.knr2Code = knr2Code;
	}

	/**
	 * 集計軸 2名称の取得
	 * @return 集計軸 2名称
	 */
	public String getKnr2Name() {
		return knr2Name;
	}

	/**
	 * 集計軸 2名称の設定
	 * @param knr2Name 集計軸 2名称
	 */
	public void setKnr2Name(String knr2Name) {
		this.knr2Name = knr2Name;
	}

	/**
	 * 管理第三区分名の取得
	 * @return 管理第三区分名
	 */
	public String getKnr3Caption() {
		// The three axis-3 fields are set only when the condition's third axis is nonzero;
		// otherwise they stay null.
		return knr3Caption;
	}

	/**
	 * 管理第三区分名の設定
	 * @param knr3Caption 管理第三区分名
	 */
	public void setKnr3Caption(String knr3Caption) {
		this.knr3Caption = knr3Caption;
	}

	/**
	 * 集計軸 3コードの取得
	 * @return 集計軸 3コード
	 */
	public String getKnr3Code() {
		return knr3Code;
	}

	/**
	 * 集計軸 3コードの設定
	 * @param knr3Code 集計軸 3コード
	 */
	public void setKnr3Code(String knr3Code) {
		this.knr3Code = knr3Code;
	}

	/**
	 * 集計軸 3名称の取得
	 * @return 集計軸 3名称
	 */
	public String getKnr3Name() {
		return knr3Name;
	}

	/**
	 * 集計軸 3名称の設定
	 * @param knr3Name 集計軸 3名称
	 */
	public void setKnr3Name(String knr3Name) {
		this.knr3Name = knr3Name;
	}

	/**
	 * 出力単位名の取得
	 * @return 出力単位名
	 */
	public String getOuputUnit() {
		// The logic stores the condition's output type text here.
		return ouputUnit;
	}

	/**
	 * 出力単位名の設定
	 * @param ouputUnit 出力単位名
	 */
	public void setOuputUnit(String ouputUnit) {
		this.ouputUnit = ouputUnit;
	}

	/**
	 * タイトル（自由）の取得
	 * @return タイトル（自由）
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * タイトル（自由）の設定
	 * @param title タイトル（自由）
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 会計年度の取得
	 * @return 会計年度
	 */
	public int getNendo() {
		// Stays 0 until set; the logic sets it to the fiscal year of the condition date for the
		// company.
		return nendo;
	}

	/**
	 * 会計年度の設定
	 * @param nendo 会計年度
	 */
	public void setNendo(int nendo) {
		this.nendo = nendo;
	}
}
