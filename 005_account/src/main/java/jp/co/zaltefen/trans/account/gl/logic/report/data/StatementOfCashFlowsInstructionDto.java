/*
 * Holds the request parameters for the statement of cash flows. These cover company, user and
 * program ids, the department hierarchy selection (hierarchy code, base level, subordinate flag,
 * upper and base departments, level and department), and the input period as FROM and TO strings.
 * It also holds values taken from that period: the fiscal year and month of FROM, the opening day,
 * the previous-month day, the last day of the month before, and the first day of the FROM month.
 * Several of these appear as a Timestamp, an int or a String, and each is stored on its own.
 * Nothing is checked or computed here, so int fields stay 0 and the rest stay null until set.
 */
package jp.co.zaltefen.trans.account.gl.logic.report.data;

import java.sql.Timestamp;

/**
 * Dto class for GL0400
 */
public class StatementOfCashFlowsInstructionDto {

	/** 会社コード */
	private String kaiCode;

	/** ユーザＩＤ */
	private String usrId;

	/** プログラムＩＤ */
	private String prgId;

	/** 部門階層組織コード */
	private String dpkSsk;

	/** 基準階層レベル */
	private int dpkLvl;

	/** 配下部門区分 */
	private int udrDepKbn;

	/** 基準上位部門 */
	private String uprDepCode;

	/** 基準部門 */
	private String depCode;

	/** 階層レベル */
	private int kjlLvl;

	/** 階層部門コード */
	private String kjlDepCode;

	/** 入力期間FROM */
	private String stringStrDate;

	/** 入力期間TO */
	private String stringEndDate;

	/** 入力期間FROMの年度 */
	private int fromMonthNendo;

	/** 入力期間FROMの月度 */
	private int fromMonthTukido;

	/** 期首日 */
	private Timestamp tmInitialDay;

	/** 期首日文字型 */
	private String stringInitialDay;

	/** 入力期間FROMの前月日 */
	private Timestamp previousMonthDay;

	/** 入力期間FROMの前月日（月度） */
	private int previousMonthTukido;

	/** 入力期間FROMの前月日（年度） */
	private int previousMonthNendo;

	/** 入力期間FROMの1月前の最終日 */
	private Timestamp endPreviousMonthDay;

	/** 入力期間FROMの1月前の最終日（月度） */
	private int endPreviousMonthTukido;

	/** 入力期間FROMの1月前の最終日（年度） */
	private int endPreviousMonthNendo;

	/** 入力期間FROMの前月日文字型 */
	private String strPreviousMonthDay;

	/** 入力期間FROMの前月日文字型（月度） */
	private String strPreviousMonthTukido;

	/** 入力期間FROMの前月日文字型（年度） */
	private String strPreviousMonthNendo;

	/** 入力期間FROMの月初 */
	private Timestamp fromMonthFirstDay;

	/**
	 * Each getter returns its field as stored, with no copy or default applied.
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	public String getUsrId() {
		return usrId;
	}

	public String getPrgId() {
		return prgId;
	}

	public String getDpkSsk() {
		return dpkSsk;
	}

	public int getDpkLvl() {
		return dpkLvl;
	}

	public int getUdrDepKbn() {
		return udrDepKbn;
	}

	public String getUprDepCode() {
		return uprDepCode;
	}

	public String getDepCode() {
		return depCode;
	}

	public int getKjlLvl() {
		return kjlLvl;
	}

	public String getKjlDepCode() {
		return kjlDepCode;
	}

	/**
	 * The FROM and TO period bounds are plain strings; this class does no parsing or format
	 * checking on them.
	 */
	public String getStringStrDate() {
		return stringStrDate;
	}

	public String getStringEndDate() {
		return stringEndDate;
	}

	/**
	 * The fiscal year and month of FROM are separate ints, and both read 0 if never set.
	 */
	public int getFromMonthNendo() {
		return fromMonthNendo;
	}

	public int getFromMonthTukido() {
		return fromMonthTukido;
	}

	/**
	 * This getter and setInitialDay work on the field tmInitialDay, so bean tools see the property
	 * as initialDay.
	 */
	public Timestamp getInitialDay() {
		return tmInitialDay;
	}

	public String getStringInitialDay() {
		return stringInitialDay;
	}

	/**
	 * The previous-month day and the last day of the month before are separate fields; setting one
	 * does not change the other.
	 */
	public Timestamp getPreviousMonthDay() {
		return previousMonthDay;
	}

	public int getPreviousMonthTukido() {
		return previousMonthTukido;
	}

	public int getPreviousMonthNendo() {
		return previousMonthNendo;
	}

	public Timestamp getEndPreviousMonthDay() {
		return endPreviousMonthDay;
	}

	public int getEndPreviousMonthTukido() {
		return endPreviousMonthTukido;
	}

	public int getEndPreviousMonthNendo() {
		return endPreviousMonthNendo;
	}

	/**
	 * The string forms of the previous-month day, month and year are separate from the Timestamp
	 * and int forms, so callers must set each one they need.
	 */
	public String getStrPreviousMonthDay() {
		return strPreviousMonthDay;
	}

	public String getStrPreviousMonthTukido() {
		return strPreviousMonthTukido;
	}

	public String getStrPreviousMonthNendo() {
		return strPreviousMonthNendo;
	}

	public Timestamp getFromMonthFirstDay() {
		return fromMonthFirstDay;
	}

	/**
	 * Each setter stores the value as given, with no checks or trimming.
	 */
	public void setKaiCode(String value) {
		this.kaiCode = value;
	}

	public void setUsrId(String value) {
		this.usrId = value;
	}

	public void setPrgId(String value) {
		this.prgId = value;
	}

	public void setDpkSsk(String value) {
		this.dpkSsk = value;
	}

	public void setDpkLvl(int value) {
		this.dpkLvl = value;
	}

	public void setUdrDepKbn(int value) {
		this.udrDepKbn = value;
	}

	public void setUprDepCode(String value) {
		this.uprDepCode = value;
	}

	public void setDepCode(String value) {
		this.depCode = value;
	}

	public void setKjlLvl(int value) {
		this.kjlLvl = value;
	}

	public void setKjlDepCode(String value) {
		this.kjlDepCode = value;
	}

	public void setStringStrDate(String value) {
		this.stringStrDate = value;
	}

	public void setStringEndDate(String value) {
		this.stringEndDate = value;
	}

	public void setFromMonthNendo(int value) {
		this.fromMonthNendo = value;
	}

	public void setFromMonthTukido(int value) {
		this.fromMonthTukido = value;
	}

	/**
	 * This setter writes to tmInitialDay, the same field that getInitialDay reads.
	 */
	public void setInitialDay(Timestamp value) {
		this.tmInitialDay = value;
	}

	public void setStringInitialDay(String value) {
		this.stringInitialDay = value;
	}

	public void setPreviousMonthDay(Timestamp value) {
		this.previousMonthDay = value;
	}

	public void setPreviousMonthTukido(int value) {
		this.previousMonthTukido = value;
	}

	public void setPreviousMonthNendo(int value) {
		this.previousMonthNendo = value;
	}

	public void setEndPreviousMonthDay(Timestamp value) {
		this.endPreviousMonthDay = value;
	}

	public void setEndPreviousMonthTukido(int value) {
		this.endPreviousMonthTukido = value;
	}

	public void setEndPreviousMonthNendo(int value) {
		this.endPreviousMonthNendo = value;
	}

	/**
	 * Setting this string has no effect on previousMonthDay.
	 */
	public void setStrPreviousMonthDay(String value) {
		this.strPreviousMonthDay = value;
	}

	public void setStrPreviousMonthTukido(String value) {
		this.strPreviousMonthTukido = value;
	}

	public void setStrPreviousMonthNendo(String value) {
		this.strPreviousMonthNendo = value;
	}

	/**
	 * The first day of the FROM month is kept only as a Timestamp; there is no string or int form
	 * of it.
	 */
	public void setFromMonthFirstDay(Timestamp value) {
		this.fromMonthFirstDay = value;
	}

}
