/*
 * Carries the search conditions for the monthly repayment detail report as a serializable bean.
 * String fields default to the empty string, the dates to null and dpkLbl to 0. In the report code
 * shown, only the payment start date, used for the title month, and the login company code, used
 * for the currency digit lookup, are read.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.io.Serializable;
import java.util.Date;

/**
 * 月間返済明細 検索条件
 */
public class MonthlyPaymentDetailSearchDto implements Serializable {

	/** UID */
	private static final long serialVersionUID = 2979635632835686980L;

	/** 支払予定日From */
	private Date paymentStartDate;

	/** 支払予定日To */
	private Date paymentEndDate;

	/** ログインユーザ 会社コード */
	private String loginUserKaiCode = "";

	/** 対象組織コード */
	private String organizationCode = "";

	/** 部門区分 */
	private int dpkLbl = 0;
	
	/** 上位部門コード */
	private String upDepCode = "";
	/** 部門CD */
	private String depCode = "";
	/** 部門区分 */
	private String dpkKbn = "";

	public String getDepCode() {
		return depCode;
	}

	public void setDepCode(String depCode) {
		this.depCode = depCode;
	}

	public String getDpkKbn() {
		return dpkKbn;
	}

	public void setDpkKbn(String dpkKbn) {
		this.dpkKbn = dpkKbn;
	}

	public int getDpkLbl() {
		return dpkLbl;
	}

	public void setDpkLbl(int dpkLbl) {
		this.dpkLbl = dpkLbl;
	}

	/**
	 * The report uses this value to look up the JPY and USD decimal digits, and an empty default
	 * is passed through unchanged.
	 */
	public String getLoginUserKaiCode() {
		return loginUserKaiCode;
	}

	public void setLoginUserKaiCode(String loginUserKaiCode) {
		this.loginUserKaiCode = loginUserKaiCode;
	}

	public String getOrganizationCode() {
		return organizationCode;
	}

	public void setOrganizationCode(String organizationCode) {
		this.organizationCode = organizationCode;
	}

	public Date getPaymentEndDate() {
		return paymentEndDate;
	}

	public void setPaymentEndDate(Date paymentEndDate) {
		this.paymentEndDate = paymentEndDate;
	}

	/**
	 * The report title reads its year and month from this value, and when it is null the title
	 * shows empty parentheses.
	 */
	public Date getPaymentStartDate() {
		return paymentStartDate;
	}

	public void setPaymentStartDate(Date paymentStartDate) {
		this.paymentStartDate = paymentStartDate;
	}
	
	public String getUpDepCode() {
		return upDepCode;
	}

	public void setUpDepCode(String upDepCode) {
		this.upDepCode = upDepCode;
	}
	
	
}
