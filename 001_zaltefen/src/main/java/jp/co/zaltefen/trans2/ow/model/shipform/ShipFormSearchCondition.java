/*
 * Holds the optional filters for ship form lookups: an exact code and an inclusive From/To range,
 * each left out of the query when null or empty. clone lets a caller derive a narrowed copy
 * without touching the original.
 */
package jp.co.zaltefen.trans2.ow.model.shipform;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * 船体コードマスター検索条件
 */
public class ShipFormSearchCondition extends TransferBase implements Cloneable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 船体コード */
	protected String code = null;

	/** 船体コードFrom */
	protected String codeFrom = null;

	/** 船体コードTo */
	protected String codeTo = null;

	/**
	 * 複製する
	 * 
	 * @return 複製
	 */
	@Override
	public ShipFormSearchCondition clone() {
		// CloneNotSupportedException is wrapped as an unchecked TRuntimeException so callers of
		// clone need not declare it; the copy shares String values, which are immutable.
		try {
			return (ShipFormSearchCondition) super.clone();
		} catch (CloneNotSupportedException ex) {
			throw new TRuntimeException(ex);
		}
	}

	/**
	 * @return 船体コード
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code 船体コード
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return 船体コードFrom
	 */
	public String getCodeFrom() {
		return codeFrom;
	}

	/**
	 * @param codeFrom 船体コードFrom
	 */
	public void setCodeFrom(String codeFrom) {
		this.codeFrom = codeFrom;
	}

	/**
	 * @return 船体コードTo
	 */
	public String getCodeTo() {
		return codeTo;
	}

	/**
	 * @param codeTo 船体コードTo
	 */
	public void setCodeTo(String codeTo) {
		this.codeTo = codeTo;
	}
}
