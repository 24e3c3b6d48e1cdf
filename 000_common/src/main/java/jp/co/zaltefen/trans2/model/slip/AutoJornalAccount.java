package jp.co.zaltefen.trans2.model.slip;

import java.io.Serializable;

/**
 * 自動仕訳科目
 */
public class AutoJornalAccount implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 会社コード */
	protected String companyCode;

	/** 科目制御区分 */
	protected int kind;

	/** 科目コード */
	protected String itemCode;

	/** 補助科目コード */
	protected String subItemCode;

	/** 内訳科目コード */
	protected String detailItemCode;

	/** 部門コード */
	protected String departmentCode;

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
	 * @return 科目制御区分
	 */
	public int getKind() {
		return kind;
	}

	/**
	 * @param kind 科目制御区分
	 */
	public void setKind(int kind) {
		this.kind = kind;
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
	 * @return 部門コード
	 */
	public String getDepartmentCode() {
		return departmentCode;
	}

	/**
	 * @param departmentCode 部門コード
	 */
	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

}
