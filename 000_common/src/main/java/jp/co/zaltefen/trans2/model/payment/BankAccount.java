package jp.co.zaltefen.trans2.model.payment;

import java.io.Serializable;

import jp.co.zaltefen.trans2.model.TReferable;

/**
 * 社内銀行口座
 */
public class BankAccount implements Serializable, TReferable {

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

	/** 通貨コード */
	protected String currencyCode;

	/** 口座番号 */
	protected String accountNo;

	/** 科目コード */
	protected String itemCode;

	/** 補助科目コード */
	protected String subItemCode;

	/** 内訳科目コード */
	protected String detailItemCode;

	/** 部門コード */
	protected String departmentCode;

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
	 * @return 通貨コード
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * @param currencyCode 通貨コード
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * @return 口座番号
	 */
	public String getAccountNo() {
		return accountNo;
	}

	/**
	 * @param accountNo 口座番号
	 */
	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	/**
	 * @return 科目コード
	 */
	public String getItemCode() {
		return itemCode;
	}

	/**
	 * @param itemCode 科目コード
	 */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/**
	 * @return 補助科目コード
	 */
	public String getSubItemCode() {
		return subItemCode;
	}

	/**
	 * @param subItemCode 補助科目コード
	 */
	public void setSubItemCode(String subItemCode) {
		this.subItemCode = subItemCode;
	}

	/**
	 * @return 内訳科目コード
	 */
	public String getDetailItemCode() {
		return detailItemCode;
	}

	/**
	 * @param detailItemCode 内訳科目コード
	 */
	public void setDetailItemCode(String detailItemCode) {
		this.detailItemCode = detailItemCode;
	}

	/**
	 * @return 部門コード
	 */
	public String getDepartmentCode() {
		return departmentCode;
	}

	/**
	 * @param departmentCode 部門コード
	 */
	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

}
