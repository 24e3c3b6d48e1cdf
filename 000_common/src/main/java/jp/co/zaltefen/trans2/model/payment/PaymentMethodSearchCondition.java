package jp.co.zaltefen.trans2.model.payment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans2.define.PaymentKind;

/**
 * 支払方法の検索条件
 */
public class PaymentMethodSearchCondition implements Serializable, Cloneable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 会社コード */
	protected String companyCode;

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
	protected Date validTerm;

	/** 対象とする支払区分(空は全て) */
	protected List<PaymentKind> paymentKindList = new ArrayList<PaymentKind>();

	/** 社員への支払を含むか */
	protected boolean useEmployeePayment = true;

	/** 外部への支払(海外送金・現金等)を含むか */
	protected boolean useExPayment = true;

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
	public Date getValidTerm() {
		return validTerm;
	}

	/**
	 * @param validTerm 有効期間に含む日(nullは期間を問わない)
	 */
	public void setValidTerm(Date validTerm) {
		this.validTerm = validTerm;
	}

	/**
	 * @return 対象とする支払区分(空は全て)
	 */
	public List<PaymentKind> getPaymentKindList() {
		return paymentKindList;
	}

	/**
	 * @return 社員への支払を含むか
	 */
	public boolean isUseEmployeePayment() {
		return useEmployeePayment;
	}

	/**
	 * @param useEmployeePayment 社員への支払を含むか
	 */
	public void setUseEmployeePayment(boolean useEmployeePayment) {
		this.useEmployeePayment = useEmployeePayment;
	}

	/**
	 * @return 外部への支払(海外送金・現金等)を含むか
	 */
	public boolean isUseExPayment() {
		return useExPayment;
	}

	/**
	 * @param useExPayment 外部への支払(海外送金・現金等)を含むか
	 */
	public void setUseExPayment(boolean useExPayment) {
		this.useExPayment = useExPayment;
	}

	@Override
	public PaymentMethodSearchCondition clone() {
		try {
			return (PaymentMethodSearchCondition) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @param kinds 対象とする支払区分(追加)
	 */
	public void addPaymentKind(PaymentKind[] kinds) {
		List<PaymentKind> list = new ArrayList<PaymentKind>(paymentKindList);
		list.addAll(Arrays.asList(kinds));
		paymentKindList = list;
	}

}
