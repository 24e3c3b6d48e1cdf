package jp.co.zaltefen.trans2.ow.model.itemconversion;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 科目振替情報
 */
public class ItemConversion extends TransferBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 会社コード */
	protected String companyCode = null;

	/** 会社名 */
	protected String companyName = null;

	/** 投影科目コード */
	protected String projectionItemCode = null;

	/** 投影科目名 */
	protected String projectionItemName = null;

	/** 科目コード */
	protected String itemCode = null;

	/** 科目名 */
	protected String itemName = null;

	/** 補助コード */
	protected String subItemCode = null;

	/** 補助名 */
	protected String subItemName = null;

	/** 内訳コード */
	protected String detailItemCode = null;

	/** 内訳名 */
	protected String detailItemName = null;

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
	 * @return 会社名
	 */
	public String getCompanyName() {
		return companyName;
	}

	/**
	 * @param companyName 会社名
	 */
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * @return 投影科目コード
	 */
	public String getProjectionItemCode() {
		return projectionItemCode;
	}

	/**
	 * @param projectionItemCode 投影科目コード
	 */
	public void setProjectionItemCode(String projectionItemCode) {
		this.projectionItemCode = projectionItemCode;
	}

	/**
	 * @return 投影科目名
	 */
	public String getProjectionItemName() {
		return projectionItemName;
	}

	/**
	 * @param projectionItemName 投影科目名
	 */
	public void setProjectionItemName(String projectionItemName) {
		this.projectionItemName = projectionItemName;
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
	 * @return 科目名
	 */
	public String getItemName() {
		return itemName;
	}

	/**
	 * @param itemName 科目名
	 */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/**
	 * @return 補助コード
	 */
	public String getSubItemCode() {
		return subItemCode;
	}

	/**
	 * @param subItemCode 補助コード
	 */
	public void setSubItemCode(String subItemCode) {
		this.subItemCode = subItemCode;
	}

	/**
	 * @return 補助名
	 */
	public String getSubItemName() {
		return subItemName;
	}

	/**
	 * @param subItemName 補助名
	 */
	public void setSubItemName(String subItemName) {
		this.subItemName = subItemName;
	}

	/**
	 * @return 内訳コード
	 */
	public String getDetailItemCode() {
		return detailItemCode;
	}

	/**
	 * @param detailItemCode 内訳コード
	 */
	public void setDetailItemCode(String detailItemCode) {
		this.detailItemCode = detailItemCode;
	}

	/**
	 * @return 内訳名
	 */
	public String getDetailItemName() {
		return detailItemName;
	}

	/**
	 * @param detailItemName 内訳名
	 */
	public void setDetailItemName(String detailItemName) {
		this.detailItemName = detailItemName;
	}
}
