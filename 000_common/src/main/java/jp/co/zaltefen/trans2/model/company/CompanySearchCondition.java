package jp.co.zaltefen.trans2.model.company;

import java.io.Serializable;

/**
 * 会社の検索条件
 */
public class CompanySearchCondition implements Serializable, Cloneable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** コード(完全一致) */
	protected String code;

	/** コード(前方一致) */
	protected String codeLike;

	/** 略称(部分一致) */
	protected String namesLike;

	/** 検索名称(部分一致) */
	protected String namekLike;

	/** コード(開始) */
	protected String codeFrom;

	/** コード(終了) */
	protected String codeTo;

	/** 有効期間に含む日(nullは期間を問わない) */
	protected java.util.Date validTerm;

	/** 基軸通貨コード(いずれか) */
	protected java.util.List<String> keyCurrencyCodeList;

	/** 追加の条件(会社マスタの別名 cmp) */
	protected String addonWhereSql;

	/**
	 * @return コード(完全一致)
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code コード(完全一致)
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return コード(前方一致)
	 */
	public String getCodeLike() {
		return codeLike;
	}

	/**
	 * @param codeLike コード(前方一致)
	 */
	public void setCodeLike(String codeLike) {
		this.codeLike = codeLike;
	}

	/**
	 * @return 略称(部分一致)
	 */
	public String getNamesLike() {
		return namesLike;
	}

	/**
	 * @param namesLike 略称(部分一致)
	 */
	public void setNamesLike(String namesLike) {
		this.namesLike = namesLike;
	}

	/**
	 * @return 検索名称(部分一致)
	 */
	public String getNamekLike() {
		return namekLike;
	}

	/**
	 * @param namekLike 検索名称(部分一致)
	 */
	public void setNamekLike(String namekLike) {
		this.namekLike = namekLike;
	}

	/**
	 * @return コード(開始)
	 */
	public String getCodeFrom() {
		return codeFrom;
	}

	/**
	 * @param codeFrom コード(開始)
	 */
	public void setCodeFrom(String codeFrom) {
		this.codeFrom = codeFrom;
	}

	/**
	 * @return コード(終了)
	 */
	public String getCodeTo() {
		return codeTo;
	}

	/**
	 * @param codeTo コード(終了)
	 */
	public void setCodeTo(String codeTo) {
		this.codeTo = codeTo;
	}

	/**
	 * @return 有効期間に含む日(nullは期間を問わない)
	 */
	public java.util.Date getValidTerm() {
		return validTerm;
	}

	/**
	 * @param validTerm 有効期間に含む日(nullは期間を問わない)
	 */
	public void setValidTerm(java.util.Date validTerm) {
		this.validTerm = validTerm;
	}

	/**
	 * @return 基軸通貨コード(いずれか)
	 */
	public java.util.List<String> getKeyCurrencyCodeList() {
		return keyCurrencyCodeList;
	}

	/**
	 * @param keyCurrencyCodeList 基軸通貨コード(いずれか)
	 */
	public void setKeyCurrencyCodeList(java.util.List<String> keyCurrencyCodeList) {
		this.keyCurrencyCodeList = keyCurrencyCodeList;
	}

	/**
	 * @return 追加の条件(会社マスタの別名 cmp)
	 */
	public String getAddonWhereSql() {
		return addonWhereSql;
	}

	/**
	 * @param addonWhereSql 追加の条件(会社マスタの別名 cmp)
	 */
	public void setAddonWhereSql(String addonWhereSql) {
		this.addonWhereSql = addonWhereSql;
	}

	@Override
	public CompanySearchCondition clone() {
		try {
			return (CompanySearchCondition) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

}
