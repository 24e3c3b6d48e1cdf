package jp.co.zaltefen.trans.account.ap.entity;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 支払管理のチェックリストのパラメータ
 */
public class PaymentCheckListParam extends TransferBase {

	/** 開始日付 */
	String beginDate = "";

	/** 終了日付 */
	String endDate = "";

	/** 伝票状態 */
	String paymentStatus = "";

	/** 更新区分 */
	String updateKbn = "";

	/** 取引先コード */
	String triCode = "";

	/** 支払方法コード */
	String paymentMethodCode = "";

	/** 銀行口座コード */
	String bankAccountCode = "";

	/** 部門コード */
	String depCode = "";

	/** プログラムid */
	String prgId = "";

	/**
	 * @return bankAccountCode
	 */
	public String getBankAccountCode() {
		// Every field starts as "" rather than null, so a getter returns "" until its setter runs.
		// A setter given null stores null. The fields are package-private, so code in this package
		// can change them without going through the setters.
		return bankAccountCode;
	}

	/**
	 * @param bankAccountCode 設定する bankAccountCode
	 */
	public void setBankAccountCode(String bankAccountCode) {
		this.bankAccountCode = bankAccountCode;
	}

	/**
	 * @return beginDate
	 */
	public String getBeginDate() {
		// The dates are plain strings. This class checks neither their format nor that beginDate
		// comes before endDate.
		return beginDate;
	}

	/**
	 * @param beginDate 設定する beginDate
	 */
	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}

	/**
	 * @return depCode
	 */
	public String getDepCode() {
		return depCode;
	}

	/**
	 * @param depCode 設定する depCode
	 */
	public void setDepCode(String depCode) {
		this.depCode = depCode;
	}

	/**
	 * @return endDate
	 */
	public String getEndDate() {
		return endDate;
	}

	/**
	 * @param endDate 設定する endDate
	 */
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	/**
	 * @return paymentMethodCode
	 */
	public String getPaymentMethodCode() {
		return paymentMethodCode;
	}

	/**
	 * @param paymentMethodCode 設定する paymentMethodCode
	 */
	public void setPaymentMethodCode(String paymentMethodCode) {
		this.paymentMethodCode = paymentMethodCode;
	}

	/**
	 * @return paymentStatus
	 */
	public String getPaymentStatus() {
		return paymentStatus;
	}

	/**
	 * @param paymentStatus 設定する paymentStatus
	 */
	public void setPaymentStatus(String paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	/**
	 * @return prgId
	 */
	public String getPrgId() {
		return prgId;
	}

	/**
	 * @param prgId 設定する prgId
	 */
	public void setPrgId(String prgId) {
		this.prgId = prgId;
	}

	/**
	 * @return triCode
	 */
	public String getTriCode() {
		return triCode;
	}

	/**
	 * @param triCode 設定する triCode
	 */
	public void setTriCode(String triCode) {
		this.triCode = triCode;
	}

	/**
	 * @return updateKbn
	 */
	public String getUpdateKbn() {
		return updateKbn;
	}

	/**
	 * @param updateKbn 設定する updateKbn
	 */
	public void setUpdateKbn(String updateKbn) {
		this.updateKbn = updateKbn;
	}

}
