package jp.co.zaltefen.trans.account.fa.report;

import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerSheetHeader;

/**
 * 固定資産台帳 償却計算書用 - ヘッダクラス
 */
public class FA0110DepreciationStatementReportHeader extends LedgerSheetHeader {

	// ---------------------------------------- member ----------------------------------------

	/** シリアルバージョンUID */
	private static final long serialVersionUID = 3147077118058225184L;

	/** タイトル */
	private String title = null;

	/** 会社名称 */
	private String kaiName = null;

	/** 対象年月 */
	private String denDate = null;

	/** 基軸通貨 */
	private String keyCurrency = null;

	/** 出力単位 */
	private String ouputUnit = null;

	/** 帳簿 */
	private String bookNo = null;

	/** 管理項目1見出 */
	private String knr1Caption = null;

	/** 管理項目2見出 */
	private String knr2Caption = null;

	/** 管理項目3見出 */
	private String knr3Caption = null;

	/** 管理項目1コード */
	private String knr1Code = null;

	/** 管理項目1名称 */
	private String knr1Name = null;

	/** 管理項目2コード */
	private String knr2Code = null;

	/** 管理項目2名称 */
	private String knr2Name = null;

	/** 管理項目3コード */
	private String knr3Code = null;

	/** 管理項目3名称 */
	private String knr3Name = null;

	// ---------------------------------------- accessor ----------------------------------------

	/**
	 * @return 帳簿
	 */
	public String getBookNo() {
		// Holds the book number, a space and the book name as one display string.
		return bookNo;
	}

	/**
	 * @param bookNo 帳簿
	 */
	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	/**
	 * @return 対象年月
	 */
	public String getDenDate() {
		// Holds the complete label text "( 対象年月：... )", not just the year and month.
		return denDate;
	}

	/**
	 * @param denDate 対象年月
	 */
	public void setDenDate(String denDate) {
		this.denDate = denDate;
	}

	/**
	 * @return 会社名称
	 */
	public String getKaiName() {
		return kaiName;
	}

	/**
	 * @param kaiName 会社名称
	 */
	public void setKaiName(String kaiName) {
		this.kaiName = kaiName;
	}

	/**
	 * @return 基軸通貨
	 */
	public String getKeyCurrency() {
		// Holds the code of the currency taken from the company master, the same currency whose
		// decimal places format every amount.
		return keyCurrency;
	}

	/**
	 * @param keyCurrency 基軸通貨
	 */
	public void setKeyCurrency(String keyCurrency) {
		this.keyCurrency = keyCurrency;
	}

	/**
	 * @return 管理項目1見出
	 */
	public String getKnr1Caption() {
		// Each management item's caption, code and name stay null when the matching knrKbn in the
		// search condition is 0.
		return knr1Caption;
	}

	/**
	 * @param knr1Caption 管理項目1見出
	 */
	public void setKnr1Caption(String knr1Caption) {
		this.knr1Caption = knr1Caption;
	}

	/**
	 * @return 管理項目1コード
	 */
	public String getKnr1Code() {
		return knr1Code;
	}

	/**
	 * @param knr1Code 管理項目1コード
	 */
	public void setKnr1Code(String knr1Code) {
		this.knr1Code = knr1Code;
	}

	/**
	 * @return 管理項目1名称
	 */
	public String getKnr1Name() {
		return knr1Name;
	}

	/**
	 * @param knr1Name 管理項目1名称
	 */
	public void setKnr1Name(String knr1Name) {
		this.knr1Name = knr1Name;
	}

	/**
	 * @return 管理項目2見出
	 */
	public String getKnr2Caption() {
		return knr2Caption;
	}

	/**
	 * @param knr2Caption 管理項目2見出
	 */
	public void setKnr2Caption(String knr2Caption) {
		this.knr2Caption = knr2Caption;
	}

	/**
	 * @return 管理項目2コード
	 */
	public String getKnr2Code() {
		return knr2Code;
	}

	/**
	 * @param knr2Code 管理項目2コード
	 */
	public void setKnr2Code(String knr2Code) {
		this.knr2Code = knr2Code;
	}

	/**
	 * @return 管理項目2名称
	 */
	public String getKnr2Name() {
		return knr2Name;
	}

	/**
	 * @param knr2Name 管理項目2名称
	 */
	public void setKnr2Name(String knr2Name) {
		this.knr2Name = knr2Name;
	}

	/**
	 * @return 管理項目3見出
	 */
	public String getKnr3Caption() {
		return knr3Caption;
	}

	/**
	 * @param knr3Caption 管理項目3見出
	 */
	public void setKnr3Caption(String knr3Caption) {
		this.knr3Caption = knr3Caption;
	}

	/**
	 * @return 管理項目3コード
	 */
	public String getKnr3Code() {
		return knr3Code;
	}

	/**
	 * @param knr3Code 管理項目3コード
	 */
	public void setKnr3Code(String knr3Code) {
		this.knr3Code = knr3Code;
	}

	/**
	 * @return 管理項目3名称
	 */
	public String getKnr3Name() {
		return knr3Name;
	}

	/**
	 * @param knr3Name 管理項目3名称
	 */
	public void setKnr3Name(String knr3Name) {
		this.knr3Name = knr3Name;
	}

	/**
	 * @return 出力単位
	 */
	public String getOuputUnit() {
		// Holds the output-unit text taken from the condition's getOutputTypeChar.
		return ouputUnit;
	}

	/**
	 * @param ouputUnit 出力単位
	 */
	public void setOuputUnit(String ouputUnit) {
		this.ouputUnit = ouputUnit;
	}

	/**
	 * @return タイトル
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title タイトル
	 */
	public void setTitle(String title) {
		this.title = title;
	}

}
