package jp.co.zaltefen.trans2.model.payment;

import java.io.Serializable;

import jp.co.zaltefen.trans2.model.TReferable;

/**
 * 取引先の支払条件
 */
public class PaymentSetting implements Serializable, TReferable {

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

	/** 取引先コード */
	protected String customerCode;

	/** 支払方法 */
	protected PaymentMethod paymentMethod;

	/** 振込元の社内口座 */
	protected BankAccount bankAccount;

	/** 振込先の口座番号 */
	protected String accountNo;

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
	 * @return 取引先コード
	 */
	public String getCustomerCode() {
		return customerCode;
	}

	/**
	 * @param customerCode 取引先コード
	 */
	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	/**
	 * @return 支払方法
	 */
	public PaymentMethod getPaymentMethod() {
		return paymentMethod;
	}

	/**
	 * @param paymentMethod 支払方法
	 */
	public void setPaymentMethod(PaymentMethod paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	/**
	 * @return 振込元の社内口座
	 */
	public BankAccount getBankAccount() {
		return bankAccount;
	}

	/**
	 * @param bankAccount 振込元の社内口座
	 */
	public void setBankAccount(BankAccount bankAccount) {
		this.bankAccount = bankAccount;
	}

	/**
	 * @return 振込先の口座番号
	 */
	public String getAccountNo() {
		return accountNo;
	}

	/**
	 * @param accountNo 振込先の口座番号
	 */
	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

}
