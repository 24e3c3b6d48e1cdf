package jp.co.zaltefen.trans2.model.item;

import java.io.Serializable;

import jp.co.zaltefen.trans2.define.CustomerType;
import jp.co.zaltefen.trans2.model.TReferable;

/**
 * 科目(補助科目、内訳科目の階層を含む)
 */
public class Item implements Serializable, TReferable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 会社コード */
	protected String companyCode;

	/** 科目コード */
	protected String itemCode;

	/** 補助科目コード(無ければnull) */
	protected String subItemCode;

	/** 内訳科目コード(無ければnull) */
	protected String detailItemCode;

	/** この階層のコード */
	protected String code;

	/** この階層の略称 */
	protected String names;

	/** この階層の検索名称 */
	protected String namek;

	/** 取引先の入力(取引先入力フラグ) */
	protected CustomerType clientType;

	/** 消費税コード */
	protected String consumptionTax;

	/** 社員の入力が要るか */
	protected boolean useEmployee;

	/** 入力の設定に使う最も下の階層の科目 */
	protected Item preferedItem;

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
	 * @return 補助科目コード(無ければnull)
	 */
	public String getSubItemCode() {
		return subItemCode;
	}

	/**
	 * @param subItemCode 補助科目コード(無ければnull)
	 */
	public void setSubItemCode(String subItemCode) {
		this.subItemCode = subItemCode;
	}

	/**
	 * @return 内訳科目コード(無ければnull)
	 */
	public String getDetailItemCode() {
		return detailItemCode;
	}

	/**
	 * @param detailItemCode 内訳科目コード(無ければnull)
	 */
	public void setDetailItemCode(String detailItemCode) {
		this.detailItemCode = detailItemCode;
	}

	/**
	 * @return この階層のコード
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code この階層のコード
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return この階層の略称
	 */
	public String getNames() {
		return names;
	}

	/**
	 * @param names この階層の略称
	 */
	public void setNames(String names) {
		this.names = names;
	}

	/**
	 * @return この階層の検索名称
	 */
	public String getNamek() {
		return namek;
	}

	/**
	 * @param namek この階層の検索名称
	 */
	public void setNamek(String namek) {
		this.namek = namek;
	}

	/**
	 * @return 取引先の入力(取引先入力フラグ)
	 */
	public CustomerType getClientType() {
		return clientType;
	}

	/**
	 * @param clientType 取引先の入力(取引先入力フラグ)
	 */
	public void setClientType(CustomerType clientType) {
		this.clientType = clientType;
	}

	/**
	 * @return 消費税コード
	 */
	public String getConsumptionTax() {
		return consumptionTax;
	}

	/**
	 * @param consumptionTax 消費税コード
	 */
	public void setConsumptionTax(String consumptionTax) {
		this.consumptionTax = consumptionTax;
	}

	/**
	 * @return 社員の入力が要るか
	 */
	public boolean isUseEmployee() {
		return useEmployee;
	}

	/**
	 * @param useEmployee 社員の入力が要るか
	 */
	public void setUseEmployee(boolean useEmployee) {
		this.useEmployee = useEmployee;
	}

	/**
	 * @return 入力の設定に使う最も下の階層の科目
	 */
	public Item getPreferedItem() {
		return preferedItem;
	}

	/**
	 * @param preferedItem 入力の設定に使う最も下の階層の科目
	 */
	public void setPreferedItem(Item preferedItem) {
		this.preferedItem = preferedItem;
	}

}
