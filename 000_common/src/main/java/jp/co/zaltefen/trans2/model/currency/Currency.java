package jp.co.zaltefen.trans2.model.currency;

import java.io.Serializable;

import jp.co.zaltefen.trans2.model.TReferable;

/**
 * 通貨
 */
public class Currency implements Serializable, TReferable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 会社コード */
	protected String companyCode;

	/** 通貨コード */
	protected String code;

	/** 通貨名称 */
	protected String name;

	/** 通貨略称 */
	protected String names;

	/** 通貨検索名称 */
	protected String namek;

	/** 小数点以下桁数 */
	protected int decimalPoint;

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
	 * @return 通貨コード
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code 通貨コード
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return 通貨名称
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name 通貨名称
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return 通貨略称
	 */
	public String getNames() {
		return names;
	}

	/**
	 * @param names 通貨略称
	 */
	public void setNames(String names) {
		this.names = names;
	}

	/**
	 * @return 通貨検索名称
	 */
	public String getNamek() {
		return namek;
	}

	/**
	 * @param namek 通貨検索名称
	 */
	public void setNamek(String namek) {
		this.namek = namek;
	}

	/**
	 * @return 小数点以下桁数
	 */
	public int getDecimalPoint() {
		return decimalPoint;
	}

	/**
	 * @param decimalPoint 小数点以下桁数
	 */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

}
