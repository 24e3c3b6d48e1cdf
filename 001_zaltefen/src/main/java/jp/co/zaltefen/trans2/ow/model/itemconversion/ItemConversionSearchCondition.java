package jp.co.zaltefen.trans2.ow.model.itemconversion;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * 科目振替情報データ取得条件Bean
 */
public class ItemConversionSearchCondition extends TransferBase implements Cloneable {

	/** 会社コードFrom */
	protected String companyCodeFrom;

	/** 会社コードTo */
	protected String companyCodeTo;

	/** 投影科目コードFrom */
	protected String projectionItemCodeFrom;

	/** 投影科目コードTo */
	protected String projectionItemCodeTo;

	/** 投影科目コード */
	protected String projectionItemCode;

	/** 科目コード */
	protected String itemCode;

	/** 補助コード */
	protected String subItemCode;

	/** 内訳コード */
	protected String detailItemCode;

	/**
	 * Copies the fields through super.clone. Every field declared here is an immutable String, so
	 * a setter called on the copy leaves the original unchanged.
	 */
	@Override
	public ItemConversionSearchCondition clone() {
		try {
			return (ItemConversionSearchCondition) super.clone();
		} catch (CloneNotSupportedException ex) {
			// Object.clone throws this only for classes that do not implement Cloneable. It is
			// rethrown unchecked so callers of clone need no handler.
			throw new TRuntimeException(ex);
		}
	}

	/**
	 * @return companyCodeFrom
	 */
	public String getCompanyCodeFrom() {
		return companyCodeFrom;
	}

	/**
	 * @param companyCodeFrom 設定する companyCodeFrom
	 */
	public void setCompanyCodeFrom(String companyCodeFrom) {
		this.companyCodeFrom = companyCodeFrom;
	}

	/**
	 * @return companyCodeTo
	 */
	public String getCompanyCodeTo() {
		return companyCodeTo;
	}

	/**
	 * @param companyCodeTo 設定する companyCodeTo
	 */
	public void setCompanyCodeTo(String companyCodeTo) {
		this.companyCodeTo = companyCodeTo;
	}

	/**
	 * @return projectionItemCodeFrom
	 */
	public String getProjectionItemCodeFrom() {
		return projectionItemCodeFrom;
	}

	/**
	 * @param projectionItemCodeFrom 設定する projectionItemCodeFrom
	 */
	public void setProjectionItemCodeFrom(String projectionItemCodeFrom) {
		this.projectionItemCodeFrom = projectionItemCodeFrom;
	}

	/**
	 * @return projectionItemCodeTo
	 */
	public String getProjectionItemCodeTo() {
		return projectionItemCodeTo;
	}

	/**
	 * @param projectionItemCodeTo 設定する projectionItemCodeTo
	 */
	public void setProjectionItemCodeTo(String projectionItemCodeTo) {
		this.projectionItemCodeTo = projectionItemCodeTo;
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
	 * 補助コードを取得します。
	 * 
	 * @return 補助コード
	 */
	public String getSubItemCode() {
		return subItemCode;
	}

	/**
	 * 補助コードを設定します。
	 * 
	 * @param subItemCode 補助コード
	 */
	public void setSubItemCode(String subItemCode) {
		this.subItemCode = subItemCode;
	}

	/**
	 * 内訳コードを取得します。
	 * 
	 * @return 内訳コード
	 */
	public String getDetailItemCode() {
		return detailItemCode;
	}

	/**
	 * 内訳コードを設定します。
	 * 
	 * @param detailItemCode 内訳コード
	 */
	public void setDetailItemCode(String detailItemCode) {
		this.detailItemCode = detailItemCode;
	}
}
