package jp.co.zaltefen.trans.account.fa.logic.info;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 検索条件
 */
public class FaTradeSearchConditon extends TransferBase {

	/**
	 * Changing this value stops instances serialized under the old value from deserializing.
	 * BigDecimal conditions and the trade number start at null. includeSimulation and
	 * includeNotUseBook start true, and the other booleans start false.
	 */
	private static final long serialVersionUID = -6915153785570066749L;

	/** 会社コード */
	private String kaiCode = null;

	/** 取引No */
	private String tradeNo = null;

	/** 仕訳未発行のみ取得 */
	private boolean onlyNotIssuedSlip = false;

	/** 年度 */
	private BigDecimal nendo = null;

	/** 処理月度(以前) */
	private BigDecimal tukidoSBefore = null;

	/** 取引区分の指定 */
	private List<String> transactKbn = null;

	/** 帳簿番号 */
	private BigDecimal bookNo = null;

	/** シミュレーションを含むかどうか(真の場合は含む) */
	private boolean includeSimulation = true;

	/** 帳簿マスターで未使用のものを含むかどうか(真の場合は含む) */
	private boolean includeNotUseBook = true;

	/** 帳簿マスターで仕訳発行可能のものだけ含む */
	private boolean onlySlipIssueBook = false;

	/**
	 * @return includeNotUseBook
	 */
	public boolean isIncludeNotUseBook() {
		return includeNotUseBook;
	}

	/**
	 * @param includeNotUseBook セットする includeNotUseBook
	 */
	public void setIncludeNotUseBook(boolean includeNotUseBook) {
		this.includeNotUseBook = includeNotUseBook;
	}

	/**
	 * @return includeSimulation
	 */
	public boolean isIncludeSimulation() {
		return includeSimulation;
	}

	/**
	 * @param includeSimulation セットする includeSimulation
	 */
	public void setIncludeSimulation(boolean includeSimulation) {
		this.includeSimulation = includeSimulation;
	}

	/**
	 * @return kaiCode
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * @param kaiCode セットする kaiCode
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * @return tradeNo
	 */
	public String getTradeNo() {
		return tradeNo;
	}

	/**
	 * @param tradeNo セットする tradeNo
	 */
	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	/**
	 * @return onlyNotIssuedSlip
	 */
	public boolean isOnlyNotIssuedSlip() {
		return onlyNotIssuedSlip;
	}

	/**
	 * @param onlyNotIssuedSlip セットする onlyNotIssuedSlip
	 */
	public void setOnlyNotIssuedSlip(boolean onlyNotIssuedSlip) {
		this.onlyNotIssuedSlip = onlyNotIssuedSlip;
	}

	/**
	 * @return nendo
	 */
	public BigDecimal getNendo() {
		return nendo;
	}

	/**
	 * @param nendo セットする nendo
	 */
	public void setNendo(BigDecimal nendo) {
		this.nendo = nendo;
	}

	/**
	 * @return tukidoSBefore
	 */
	public BigDecimal getTukidoSBefore() {
		return tukidoSBefore;
	}

	/**
	 * @param tukidoSBefore セットする tukidoSBefore
	 */
	public void setTukidoSBefore(BigDecimal tukidoSBefore) {
		this.tukidoSBefore = tukidoSBefore;
	}

	/**
	 * @return transactKbn
	 */
	public List<String> getTransactKbn() {
		// Returns the stored list itself, which is null until it is set or added to.
		return transactKbn;
	}

	/**
	 * @param transactKbn セットする transactKbn
	 */
	public void setTransactKbn(List<String> transactKbn) {
		// Keeps the caller's list reference, so addTransactKbn appends into that same list.
		this.transactKbn = transactKbn;
	}

	/**
	 * @param transactKbn 追加する取引区分
	 */
	public void addTransactKbn(int transactKbn) {
		// Created on the first add, so the list stays null when no type was ever added.
		if (this.transactKbn == null) {
			this.transactKbn = new ArrayList<String>();
		}
		// Stored as decimal text, e.g. 12 becomes "12". Duplicates are kept.
		this.transactKbn.add(Integer.toString(transactKbn));
	}

	/**
	 * @return bookNo
	 */
	public BigDecimal getBookNo() {
		return bookNo;
	}

	/**
	 * @param bookNo セットする bookNo
	 */
	public void setBookNo(BigDecimal bookNo) {
		this.bookNo = bookNo;
	}

	/**
	 * @return onlySlipIssueBook
	 */
	public boolean isOnlySlipIssueBook() {
		return onlySlipIssueBook;
	}

	/**
	 * @param onlySlipIssueBook セットする onlySlipIssueBook
	 */
	public void setOnlySlipIssueBook(boolean onlySlipIssueBook) {
		this.onlySlipIssueBook = onlySlipIssueBook;
	}

}
