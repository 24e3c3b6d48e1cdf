package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.io.Serializable;
import java.util.Date;

/**
 * 月次支払明細 検索条件 Dto
 */
public class MonthlyPaymentDetailSearchDtoNew implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 2979635632835686980L;

	/** 親部門コード */
	private String upDepCode = "";

	/** 部門コード */
	private String depCode = "";

	/** 開始支払日 */
	private Date paymentStartDate;

	/** 終了支払日 */
	private Date paymentEndDate;

	/** ログインユーザー会社コード */
	private String loginUserKaiCode = "";

	/** 組織コード */
	private String organizationCode = "";

	/** dpkKbn */
	private String dpkKbn = "";

	/** dpkLbl */
	private int dpkLbl = 0;

	/**
	 * @return depCode
	 */
	public String getDepCode() {
		// Starts as an empty string, so this returns null only if null was passed to the setter.
		// The other String codes in this class behave the same way.
		return depCode;
	}

	/**
	 * @param depCode 設定する depCode
	 */
	public void setDepCode(String depCode) {
		this.depCode = depCode;
	}

	/**
	 * @return dpkKbn
	 */
	public String getDpkKbn() {
		return dpkKbn;
	}

	/**
	 * @param dpkKbn 設定する dpkKbn
	 */
	public void setDpkKbn(String dpkKbn) {
		this.dpkKbn = dpkKbn;
	}

	/**
	 * @return dpkLbl
	 */
	public int getDpkLbl() {
		// Defaults to 0 when the setter has not been called.
		return dpkLbl;
	}

	/**
	 * @param dpkLbl 設定する dpkLbl
	 */
	public void setDpkLbl(int dpkLbl) {
		this.dpkLbl = dpkLbl;
	}

	/**
	 * @return loginUserKaiCode
	 */
	public String getLoginUserKaiCode() {
		return loginUserKaiCode;
	}

	/**
	 * @param loginUserKaiCode 設定する loginUserKaiCode
	 */
	public void setLoginUserKaiCode(String loginUserKaiCode) {
		this.loginUserKaiCode = loginUserKaiCode;
	}

	/**
	 * @return organizationCode
	 */
	public String getOrganizationCode() {
		return organizationCode;
	}

	/**
	 * @param organizationCode 設定する organizationCode
	 */
	public void setOrganizationCode(String organizationCode) {
		this.organizationCode = organizationCode;
	}

	/**
	 * @return paymentEndDate
	 */
	public Date getPaymentEndDate() {
		return paymentEndDate;
	}

	/**
	 * @param paymentEndDate 設定する paymentEndDate
	 */
	public void setPaymentEndDate(Date paymentEndDate) {
		this.paymentEndDate = paymentEndDate;
	}

	/**
	 * @return paymentStartDate
	 */
	public Date getPaymentStartDate() {
		// Null until set, as is the end date. The setters keep the given Date instance itself, so
		// later changes to that object show through here.
		return paymentStartDate;
	}

	/**
	 * @param paymentStartDate 設定する paymentStartDate
	 */
	public void setPaymentStartDate(Date paymentStartDate) {
		this.paymentStartDate = paymentStartDate;
	}

	/**
	 * @return upDepCode
	 */
	public String getUpDepCode() {
		return upDepCode;
	}

	/**
	 * @param upDepCode 設定する upDepCode
	 */
	public void setUpDepCode(String upDepCode) {
		this.upDepCode = upDepCode;
	}
}
