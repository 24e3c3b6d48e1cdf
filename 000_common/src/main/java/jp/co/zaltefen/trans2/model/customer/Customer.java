package jp.co.zaltefen.trans2.model.customer;

import java.io.Serializable;

import jp.co.zaltefen.trans2.model.TReferable;

/**
 * 取引先
 */
public class Customer implements Serializable, TReferable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 会社コード */
	protected String companyCode;

	/** コード */
	protected String code;

	/** 略称 */
	protected String names;

	/** 検索名称 */
	protected String namek;

	/** 正式名称 */
	protected String name;

	/**
	 * @return 会社コード
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode 会社コード
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return コード
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code コード
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return 略称
	 */
	public String getNames() {
		return names;
	}

	/**
	 * @param names 略称
	 */
	public void setNames(String names) {
		this.names = names;
	}

	/**
	 * @return 検索名称
	 */
	public String getNamek() {
		return namek;
	}

	/**
	 * @param namek 検索名称
	 */
	public void setNamek(String namek) {
		this.namek = namek;
	}

	/**
	 * @return 正式名称
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name 正式名称
	 */
	public void setName(String name) {
		this.name = name;
	}

}
