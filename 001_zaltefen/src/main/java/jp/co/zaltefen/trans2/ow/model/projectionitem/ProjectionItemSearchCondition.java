/*
 * Holds the search filters for the projection item master: an exact code, a code prefix, a name
 * fragment and a code range, each null until set. clone lets a caller copy a filter set and change
 * the copy without touching the one it came from.
 */
package jp.co.zaltefen.trans2.ow.model.projectionitem;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * ﾌﾟﾛｼﾞｪｸｼｮﾝ科目マスタ検索条件
 */
public class ProjectionItemSearchCondition extends TransferBase implements Cloneable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 科目コード */
	protected String itemCode = null;

	/** 科目コード(前方一致) */
	protected String itemCodeLike = null;

	/** 科目名(部分一致) */
	protected String itemNameLike = null;

	/** 科目コードFrom */
	protected String itemCodeFrom = null;

	/** 科目コードTo */
	protected String itemCodeTo = null;

	/**
	 * 複製する
	 * 
	 * @return 複製
	 */
	@Override
	public ProjectionItemSearchCondition clone() {
		// Declaring Cloneable is what lets super.clone() succeed; the catch only turns the checked
		// exception into TRuntimeException. Every field is a String, which cannot change, so
		// resetting a field on the copy leaves the original's value as it was.
		try {
			return (ProjectionItemSearchCondition) super.clone();
		} catch (CloneNotSupportedException ex) {
			throw new TRuntimeException(ex);
		}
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
	 * @return 科目コード(前方一致)
	 */
	public String getItemCodeLike() {
		return itemCodeLike;
	}

	/**
	 * @param itemCodeLike 科目コード(前方一致)
	 */
	public void setItemCodeLike(String itemCodeLike) {
		this.itemCodeLike = itemCodeLike;
	}

	/**
	 * @return 科目名(部分一致)
	 */
	public String getItemNameLike() {
		return itemNameLike;
	}

	/**
	 * @param itemNameLike 科目名(部分一致)
	 */
	public void setItemNameLike(String itemNameLike) {
		this.itemNameLike = itemNameLike;
	}

	/**
	 * @return 科目コードFrom
	 */
	public String getItemCodeFrom() {
		return itemCodeFrom;
	}

	/**
	 * @param itemCodeFrom 科目コードFrom
	 */
	public void setItemCodeFrom(String itemCodeFrom) {
		this.itemCodeFrom = itemCodeFrom;
	}

	/**
	 * @return 科目コードTo
	 */
	public String getItemCodeTo() {
		return itemCodeTo;
	}

	/**
	 * @param itemCodeTo 科目コードTo
	 */
	public void setItemCodeTo(String itemCodeTo) {
		this.itemCodeTo = itemCodeTo;
	}
}
