/*
 * Carries filters for FaDetMstDao.getData: company code, basis date, consCode, a from/to code
 * range and three pattern fields. The pattern setters add '%' wildcards as they store the value.
 * Their getters therefore return ready-made patterns, not the raw input.
 */
package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

public class FaDetailMasterSearchCondition extends TransferBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 5681430359235869552L;

	/** 会社コード */
	private String kaiCode = null;

	/** 基準日 */
	private Date termBasisDate;

	/** 内訳集計名称コード */
	private String consCode = null;

	/** コード開始 */
	private String codeFrom = null;

	/** コード終了 */
	private String codeTo = null;

	/** コード前方一致 */
	private String codeFront = null;

	/** 名称部分一致 */
	private String namesLike = null;

	/** 名称(漢字)部分一致 */
	private String namekLike = null;

	/**
	 * @return codeFront
	 */
	public String getCodeFront() {
		return this.codeFront;
	}

	/**
	 * @param codeFront
	 */
	public void setCodeFront(String codeFront) {
		// Stores a prefix pattern; for example, "A1" becomes "A1%". A null argument becomes
		// "null%" through string concatenation. Passing a getter result back in adds a second '%'.
		this.codeFront = codeFront + "%";
	}

	/**
	 * @return namekLike
	 */
	public String getNamekLike() {
		return this.namekLike;
	}

	/**
	 * @param namekLike
	 */
	public void setNamekLike(String namekLike) {
		// Wraps both ends; for example, "abc" becomes "%abc%". The same rules apply as in
		// setCodeFront: null turns into text, and re-setting wraps the value again.
		this.namekLike = "%" + namekLike + "%";
	}

	/**
	 * @return namesLike
	 */
	public String getNamesLike() {
		return this.namesLike;
	}

	/**
	 * @param namesLike
	 */
	public void setNamesLike(String namesLike) {
		this.namesLike = "%" + namesLike + "%";
	}

	/**
	 * @return codeFrom
	 */
	public String getCodeFrom() {
		return this.codeFrom;
	}

	/**
	 * @param codeFrom
	 */
	public void setCodeFrom(String codeFrom) {
		// FaDetailInfoManagerImpl sets codeFrom and codeTo to the same code to fetch one record.
		this.codeFrom = codeFrom;
	}

	/**
	 * @return codeTo
	 */
	public String getCodeTo() {
		return this.codeTo;
	}

	/**
	 * @param codeTo
	 */
	public void setCodeTo(String codeTo) {
		this.codeTo = codeTo;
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
	 * @return termBasisDate
	 */
	public Date getTermBasisDate() {
		return this.termBasisDate;
	}

	/**
	 * @param termBasisDate
	 */
	public void setTermBasisDate(Date termBasisDate) {
		this.termBasisDate = termBasisDate;
	}

	/**
	 * @return consCode
	 */
	public String getConsCode() {
		return this.consCode;
	}

	/**
	 * @param consCode
	 */
	public void setConsCode(String consCode) {
		this.consCode = consCode;
	}

}
