/*
 * Carries asset group search criteria: company code, base date, an inclusive code range and name
 * and code pattern fields. The pattern setters store a '%'-wrapped wildcard pattern instead of the
 * raw text, so the getters return the wrapped value.
 */
package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

public class FaAssetGroupSearchCondition extends TransferBase {

	private static final long serialVersionUID = 5681430359235869552L;

	/** 会社Code */
	private String kaiCode = null;

	/** 基準日付  */
	private Date termBasisDate;

	private String codeFront = null;// 検索値
	private String namesLike = null;
	private String namekLike = null;
	private String codeFrom = null; // 資産グループCODE（From）
	private String codeTo = null; // 資産グループCODE（To）

	public String getCodeFront() {
		return codeFront;
	}

	public void setCodeFront(String codeFront) {
		// Appends '%' so the value acts as a prefix match; for example "AB" is stored and returned
		// as "AB%".
		this.codeFront = codeFront + "%";
	}

	public String getNamekLike() {
		return namekLike;
	}

	public void setNamekLike(String namekLike) {
		// Wraps the text in '%' on both sides for a contains match; for example "car" becomes
		// "%car%". setNamesLike applies the same rule.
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

}
