package jp.co.zaltefen.trans.common.bizui;

/**
 * 科目(科目・補助科目・内訳科目)の検索条件. 科目フィールドの条件とマスタDAOの引数に使う.
 */
public class AccountItemInputParameter implements java.io.Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 会社コード */
	private String companyCode;

	/** 科目コード */
	private String itemCode;

	/** 補助科目コード */
	private String subItemCode;

	/** 内訳科目コード */
	private String breakDownItemCode;

	/** 伝票日付("yyyy/MM/dd") */
	private String slipDate;

	/** 伝票日付(有効期間の判定) */
	private java.util.Date dateSlipDate;

	/** 部門コード */
	private String departmentCode;

	/** 集計区分 */
	private String summaryDivision;

	/** 開始コード */
	private String beginCode;

	/** 終了コード */
	private String endCode;

	/** 科目種別 */
	private String itemType;

	/** 入金伝票入力フラグ */
	private String recivingSlipInputFlag;

	/** 出金伝票入力フラグ */
	private String drawingSlipInputFlag;

	/** 振替伝票入力フラグ */
	private String transferSlipInputFlag;

	/** 経費精算伝票入力フラグ */
	private String expenseInputFlag;

	/** 債権消込伝票入力フラグ */
	private String accountsRecivableErasingSlipInputFlag;

	/** GL科目制御区分 */
	private String glItemCtrlDivision;

	/** AP科目制御区分 */
	private String apItemCtrlDivision;

	/** AR科目制御区分 */
	private String arItemCtrlDivision;

	/** BS勘定消込区分 */
	private String bsAccountErasingDivision;

	/** 評価替対象フラグ */
	private String revaluationObjectFlag;

	/** 貸借区分 */
	private String debitAndCreditDivision;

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
	public String getBreakDownItemCode() {
		return breakDownItemCode;
	}

	/**
	 * @param breakDownItemCode 内訳科目コード
	 */
	public void setBreakDownItemCode(String breakDownItemCode) {
		this.breakDownItemCode = breakDownItemCode;
	}

	/**
	 * @return 伝票日付("yyyy/MM/dd")
	 */
	public String getSlipDate() {
		return slipDate;
	}

	/**
	 * @param slipDate 伝票日付("yyyy/MM/dd")
	 */
	public void setSlipDate(String slipDate) {
		this.slipDate = slipDate;
	}

	/**
	 * @return 伝票日付(有効期間の判定)
	 */
	public java.util.Date getDateSlipDate() {
		return dateSlipDate;
	}

	/**
	 * @param dateSlipDate 伝票日付(有効期間の判定)
	 */
	public void setDateSlipDate(java.util.Date dateSlipDate) {
		this.dateSlipDate = dateSlipDate;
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

	/**
	 * @return 集計区分
	 */
	public String getSummaryDivision() {
		return summaryDivision;
	}

	/**
	 * @param summaryDivision 集計区分
	 */
	public void setSummaryDivision(String summaryDivision) {
		this.summaryDivision = summaryDivision;
	}

	/**
	 * @return 開始コード
	 */
	public String getBeginCode() {
		return beginCode;
	}

	/**
	 * @param beginCode 開始コード
	 */
	public void setBeginCode(String beginCode) {
		this.beginCode = beginCode;
	}

	/**
	 * @return 終了コード
	 */
	public String getEndCode() {
		return endCode;
	}

	/**
	 * @param endCode 終了コード
	 */
	public void setEndCode(String endCode) {
		this.endCode = endCode;
	}

	/**
	 * @return 科目種別
	 */
	public String getItemType() {
		return itemType;
	}

	/**
	 * @param itemType 科目種別
	 */
	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	/**
	 * @return 入金伝票入力フラグ
	 */
	public String getRecivingSlipInputFlag() {
		return recivingSlipInputFlag;
	}

	/**
	 * @param recivingSlipInputFlag 入金伝票入力フラグ
	 */
	public void setRecivingSlipInputFlag(String recivingSlipInputFlag) {
		this.recivingSlipInputFlag = recivingSlipInputFlag;
	}

	/**
	 * @return 出金伝票入力フラグ
	 */
	public String getDrawingSlipInputFlag() {
		return drawingSlipInputFlag;
	}

	/**
	 * @param drawingSlipInputFlag 出金伝票入力フラグ
	 */
	public void setDrawingSlipInputFlag(String drawingSlipInputFlag) {
		this.drawingSlipInputFlag = drawingSlipInputFlag;
	}

	/**
	 * @return 振替伝票入力フラグ
	 */
	public String getTransferSlipInputFlag() {
		return transferSlipInputFlag;
	}

	/**
	 * @param transferSlipInputFlag 振替伝票入力フラグ
	 */
	public void setTransferSlipInputFlag(String transferSlipInputFlag) {
		this.transferSlipInputFlag = transferSlipInputFlag;
	}

	/**
	 * @return 経費精算伝票入力フラグ
	 */
	public String getExpenseInputFlag() {
		return expenseInputFlag;
	}

	/**
	 * @param expenseInputFlag 経費精算伝票入力フラグ
	 */
	public void setExpenseInputFlag(String expenseInputFlag) {
		this.expenseInputFlag = expenseInputFlag;
	}

	/**
	 * @return 債権消込伝票入力フラグ
	 */
	public String getAccountsRecivableErasingSlipInputFlag() {
		return accountsRecivableErasingSlipInputFlag;
	}

	/**
	 * @param accountsRecivableErasingSlipInputFlag 債権消込伝票入力フラグ
	 */
	public void setAccountsRecivableErasingSlipInputFlag(String accountsRecivableErasingSlipInputFlag) {
		this.accountsRecivableErasingSlipInputFlag = accountsRecivableErasingSlipInputFlag;
	}

	/**
	 * @return GL科目制御区分
	 */
	public String getGlItemCtrlDivision() {
		return glItemCtrlDivision;
	}

	/**
	 * @param glItemCtrlDivision GL科目制御区分
	 */
	public void setGlItemCtrlDivision(String glItemCtrlDivision) {
		this.glItemCtrlDivision = glItemCtrlDivision;
	}

	/**
	 * @return AP科目制御区分
	 */
	public String getApItemCtrlDivision() {
		return apItemCtrlDivision;
	}

	/**
	 * @param apItemCtrlDivision AP科目制御区分
	 */
	public void setApItemCtrlDivision(String apItemCtrlDivision) {
		this.apItemCtrlDivision = apItemCtrlDivision;
	}

	/**
	 * @return AR科目制御区分
	 */
	public String getArItemCtrlDivision() {
		return arItemCtrlDivision;
	}

	/**
	 * @param arItemCtrlDivision AR科目制御区分
	 */
	public void setArItemCtrlDivision(String arItemCtrlDivision) {
		this.arItemCtrlDivision = arItemCtrlDivision;
	}

	/**
	 * @return BS勘定消込区分
	 */
	public String getBsAccountErasingDivision() {
		return bsAccountErasingDivision;
	}

	/**
	 * @param bsAccountErasingDivision BS勘定消込区分
	 */
	public void setBsAccountErasingDivision(String bsAccountErasingDivision) {
		this.bsAccountErasingDivision = bsAccountErasingDivision;
	}

	/**
	 * @return 評価替対象フラグ
	 */
	public String getRevaluationObjectFlag() {
		return revaluationObjectFlag;
	}

	/**
	 * @param revaluationObjectFlag 評価替対象フラグ
	 */
	public void setRevaluationObjectFlag(String revaluationObjectFlag) {
		this.revaluationObjectFlag = revaluationObjectFlag;
	}

	/**
	 * @return 貸借区分
	 */
	public String getDebitAndCreditDivision() {
		return debitAndCreditDivision;
	}

	/**
	 * @param debitAndCreditDivision 貸借区分
	 */
	public void setDebitAndCreditDivision(String debitAndCreditDivision) {
		this.debitAndCreditDivision = debitAndCreditDivision;
	}
}
