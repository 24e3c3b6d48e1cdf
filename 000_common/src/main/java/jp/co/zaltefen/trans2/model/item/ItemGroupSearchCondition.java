/*
 * Carries the company, item, sub-item and detail-item codes, plus a date, that a search for one
 * item combination can be filtered by; it only holds these values and checks none of them.
 */
package jp.co.zaltefen.trans2.model.item;

import java.io.Serializable;
import java.util.Date;

/**
 * 科目・補助科目・内訳科目の組の検索条件
 */
public class ItemGroupSearchCondition implements Serializable, Cloneable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 会社コード */
	protected String companyCode;

	/** 科目コード */
	protected String itemCode;

	/** 補助科目コード */
	protected String subItemCode;

	/** 内訳科目コード */
	protected String detailItemCode;

	/** 有効期間に含む日 */
	protected Date validTerm;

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
	 * @return 有効期間に含む日
	 */
	public Date getValidTerm() {
		return validTerm;
	}

	/**
	 * @param validTerm 有効期間に含む日
	 */
	public void setValidTerm(Date validTerm) {
		this.validTerm = validTerm;
	}

	@Override
	public ItemGroupSearchCondition clone() {
		try {
			// super.clone gives a shallow copy. The Strings are immutable, but the copy and the
			// original share one validTerm Date, so changing that Date through either one changes
			// both.
			return (ItemGroupSearchCondition) super.clone();
		} catch (CloneNotSupportedException e) {
			// This cannot happen while the class implements Cloneable; wrapping it means callers
			// need not catch a checked exception.
			throw new IllegalStateException(e);
		}
	}

}
