/*
 * Holds asset kind search criteria: company code, base date, an inclusive code range, wildcard
 * pattern fields, and a flag that makes the manager also load each kind's book rows. The pattern
 * setters store the '%'-wrapped value, not the raw text.
 */
package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

public class FaAssetKindSearchCondition extends TransferBase {

	private static final long serialVersionUID = 5681430359235869552L;

	/** 会社Code */
	private String kaiCode = null;

	/**
	 * trueの場合は帳簿データも含めて取得する
	 */
	private boolean includeBook = false;

	/** 基準日付  */
	private Date termBasisDate;

	private String codeFront = null;// 検索値
	private String namesLike = null;
	private String namekLike = null;
	private String codeFrom = null; // 資産種別COD（From）
	private String codeTo = null; // 資産種別COD（To）

	public String getCodeFront() {
		return codeFront;
	}

	public void setCodeFront(String codeFront) {
		// Stores a prefix pattern; for example "01" becomes "01%".
		this.codeFront = codeFront + "%";
	}

	public String getNamekLike() {
		return namekLike;
	}

	public void setNamekLike(String namekLike) {
		// Stores a contains pattern; for example "PC" becomes "%PC%". setNamesLike follows the
		// same rule.
		this.namekLike = "%" + namekLike + "%";
	}

	public String getNamesLike() {
		return namesLike;
	}

	public void setNamesLike(String namesLike) {
		this.namesLike = "%" + namesLike + "%";
	}

	public String getKaiCode() {
		return kaiCode;
	}

	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	public Date getTermBasisDate() {
		return termBasisDate;
	}

	public void setTermBasisDate(Date termBasisDate) {
		this.termBasisDate = termBasisDate;
	}

	public String getCodeFrom() {
		return codeFrom;
	}

	public void setCodeFrom(String codeFrom) {
		this.codeFrom = codeFrom;
	}

	public String getCodeTo() {
		return codeTo;
	}

	public void setCodeTo(String codeTo) {
		this.codeTo = codeTo;
	}

	public boolean isIncludeBook() {
		return includeBook;
	}

	/**
	 * The flag defaults to false, and while it is false the list search returns kind rows without
	 * their book lists.
	 */
	public void setIncludeBook(boolean includeBook) {
		this.includeBook = includeBook;
	}

}
