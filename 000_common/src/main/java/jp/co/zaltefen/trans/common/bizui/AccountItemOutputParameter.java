/*
 * Carries back from TAccountItemUnitServlet whether the chosen account item was found and which
 * entry fields apply to it. The servlet sets exist, the include flags and customerInputFlag from
 * the lowest level it found: item, sub item or breakdown item. It sets the tax code, name and
 * division from the consumption tax master. A new instance has exist false, every boolean false
 * and every string null. Both the servlet and TAccountItemUnit return exactly such an instance as
 * the not-found answer.
 */
package jp.co.zaltefen.trans.common.bizui;

/**
 * 選んだ科目(科目・補助科目・内訳科目)の入力制御. サーバ(TAccountItemUnitServlet)が科目マスタから作る:
 * 科目の有無、補助・内訳の有無、取引先・社員・管理1～6・非会計明細1～3・多通貨・発生日・課税の入力要否、
 * 消費税と既定の社員.
 */
public class AccountItemOutputParameter implements java.io.Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 科目があるか */
	private boolean exist;

	/** 取引先入力区分 */
	private String customerInputFlag;

	/** 消費税コード */
	private String consumptionTaxCode;

	/** 消費税略称 */
	private String consumptionTaxAbbrName;

	/** 消費税計算区分 */
	private String consumptionTaxDivision;

	/** 既定の社員コード */
	private String employeeCode;

	/** 既定の社員略称 */
	private String employeeAbbrName;

	/**
	 * Set only when a sub item code was sent and found, so it stays false when just an item is
	 * entered. TAccountItemUnit reads it to decide whether the breakdown field stays editable once
	 * a sub item is on screen.
	 */
	private boolean includeBreakDownItem;
	/**
	 * True only when the item master's HKM_KBN equals 1. The unit keeps the sub item field
	 * editable only when this is true or when no item code is entered.
	 */
	private boolean includeSubItem;
	/**
	 * This flag and the fourteen after it each mirror one master flag being non-zero, in this
	 * order: customer, employee, management 1 to 6, non-accounting detail 1 to 3, multiple
	 * currency, accrual date, purchase tax, sales tax. For example, a customer flag of 2 gives
	 * true here, while customerInputFlag keeps the raw "2".
	 */
	private boolean includeCustomerInputFlag;
	private boolean includeEmployeeInputFlag;
	private boolean includeManagement1InputFlag;
	private boolean includeManagement2InputFlag;
	private boolean includeManagement3InputFlag;
	private boolean includeManagement4InputFlag;
	private boolean includeManagement5InputFlag;
	private boolean includeManagement6InputFlag;
	private boolean includeNonAccountingDetail1Flag;
	private boolean includeNonAccountingDetail2Flag;
	private boolean includeNonAccountingDetail3Flag;
	private boolean includeMultipleCurrencyInputFlag;
	private boolean includeAccrualDateInputFlag;
	private boolean includePurchaseTaxationInputFlag;
	private boolean includeSalesTaxInputFlag;

	/**
	 * True only when the item and every lower code that was sent were found. The servlet sets it
	 * last, so a lookup that stops early leaves it false even if includeSubItem is already true.
	 */
	public boolean isExist() {
		return exist;
	}

	public void setExist(boolean exist) {
		this.exist = exist;
	}

	/**
	 * Unlike the boolean includeCustomerInputFlag, this keeps the master's customer flag as text.
	 * A caller can therefore tell non-zero values apart, for example "1" from "2".
	 */
	public String getCustomerInputFlag() {
		return customerInputFlag;
	}

	public void setCustomerInputFlag(String customerInputFlag) {
		this.customerInputFlag = customerInputFlag;
	}

	/**
	 * Set whenever the lowest found level names a tax code, even when the tax master has no row
	 * for it. In that case the abbreviation and division stay null.
	 */
	public String getConsumptionTaxCode() {
		return consumptionTaxCode;
	}

	public void setConsumptionTaxCode(String consumptionTaxCode) {
		this.consumptionTaxCode = consumptionTaxCode;
	}

	public String getConsumptionTaxAbbrName() {
		return consumptionTaxAbbrName;
	}

	public void setConsumptionTaxAbbrName(String consumptionTaxAbbrName) {
		this.consumptionTaxAbbrName = consumptionTaxAbbrName;
	}

	/**
	 * Holds the tax usage division as text when both that division and the tax rate are non-zero,
	 * otherwise "0". For example, usage 2 at a non-zero rate gives "2", and usage 2 at a zero rate
	 * gives "0".
	 */
	public String getconsumptionTaxDivision() {
		return consumptionTaxDivision;
	}

	public void setConsumptionTaxDivision(String consumptionTaxDivision) {
		this.consumptionTaxDivision = consumptionTaxDivision;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getEmployeeAbbrName() {
		return employeeAbbrName;
	}

	public void setEmployeeAbbrName(String employeeAbbrName) {
		this.employeeAbbrName = employeeAbbrName;
	}

	public boolean isIncludeBreakDownItem() {
		return includeBreakDownItem;
	}

	public void setIncludeBreakDownItem(boolean bool) {
		this.includeBreakDownItem = bool;
	}

	public boolean isIncludeSubItem() {
		return includeSubItem;
	}

	public void setIncludeSubItem(boolean bool) {
		this.includeSubItem = bool;
	}

	public boolean isIncludeCustomerInputFlag() {
		return includeCustomerInputFlag;
	}

	public void setIncludeCustomerInputFlag(boolean bool) {
		this.includeCustomerInputFlag = bool;
	}

	public boolean isIncludeEmployeeInputFlag() {
		return includeEmployeeInputFlag;
	}

	public void setIncludeEmployeeInputFlag(boolean bool) {
		this.includeEmployeeInputFlag = bool;
	}

	public boolean isIncludeManagement1InputFlag() {
		return includeManagement1InputFlag;
	}

	public void setIncludeManagement1InputFlag(boolean bool) {
		this.includeManagement1InputFlag = bool;
	}

	public boolean isIncludeManagement2InputFlag() {
		return includeManagement2InputFlag;
	}

	public void setIncludeManagement2InputFlag(boolean bool) {
		this.includeManagement2InputFlag = bool;
	}

	public boolean isIncludeManagement3InputFlag() {
		return includeManagement3InputFlag;
	}

	public void setIncludeManagement3InputFlag(boolean bool) {
		this.includeManagement3InputFlag = bool;
	}

	public boolean isIncludeManagement4InputFlag() {
		return includeManagement4InputFlag;
	}

	public void setIncludeManagement4InputFlag(boolean bool) {
		this.includeManagement4InputFlag = bool;
	}

	public boolean isIncludeManagement5InputFlag() {
		return includeManagement5InputFlag;
	}

	public void setIncludeManagement5InputFlag(boolean bool) {
		this.includeManagement5InputFlag = bool;
	}

	public boolean isIncludeManagement6InputFlag() {
		return includeManagement6InputFlag;
	}

	public void setIncludeManagement6InputFlag(boolean bool) {
		this.includeManagement6InputFlag = bool;
	}

	public boolean isIncludeNonAccountingDetail1Flag() {
		return includeNonAccountingDetail1Flag;
	}

	public void setIncludeNonAccountingDetail1Flag(boolean bool) {
		this.includeNonAccountingDetail1Flag = bool;
	}

	public boolean isIncludeNonAccountingDetail2Flag() {
		return includeNonAccountingDetail2Flag;
	}

	public void setIncludeNonAccountingDetail2Flag(boolean bool) {
		this.includeNonAccountingDetail2Flag = bool;
	}

	public boolean isIncludeNonAccountingDetail3Flag() {
		return includeNonAccountingDetail3Flag;
	}

	public void setIncludeNonAccountingDetail3Flag(boolean bool) {
		this.includeNonAccountingDetail3Flag = bool;
	}

	public boolean isIncludeMultipleCurrencyInputFlag() {
		return includeMultipleCurrencyInputFlag;
	}

	public void setIncludeMultipleCurrencyInputFlag(boolean bool) {
		this.includeMultipleCurrencyInputFlag = bool;
	}

	public boolean isIncludeAccrualDateInputFlag() {
		return includeAccrualDateInputFlag;
	}

	public void setIncludeAccrualDateInputFlag(boolean bool) {
		this.includeAccrualDateInputFlag = bool;
	}

	public boolean isIncludePurchaseTaxationInputFlag() {
		return includePurchaseTaxationInputFlag;
	}

	public void setIncludePurchaseTaxationInputFlag(boolean bool) {
		this.includePurchaseTaxationInputFlag = bool;
	}

	public boolean isIncludeSalesTaxInputFlag() {
		return includeSalesTaxInputFlag;
	}

	public void setIncludeSalesTaxInputFlag(boolean bool) {
		this.includeSalesTaxInputFlag = bool;
	}
}
