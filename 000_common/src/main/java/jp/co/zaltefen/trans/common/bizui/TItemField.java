/*
 * Master code field that looks up one of three account-item masters, chosen by the type passed to
 * the constructor. It draws its search conditions from an AccountItemInputParameter.
 * prepareConditions copies the parameter's properties into controller conditions, and adds parent
 * codes only for the lower item levels. The company code and range codes fall back to the
 * parameter's values when the field's own values are null or empty, so a caller can set these once
 * on the parameter.
 */
package jp.co.zaltefen.trans.common.bizui;

import jp.co.zaltefen.trans.common.util.Util;

/**
 * 科目フィールド. 種類で科目・補助科目・内訳科目を引き、条件は入力パラメータで渡す.
 */
public class TItemField extends TMasterField {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 科目 */
	public static final int ITEM = 1;

	/** 補助科目 */
	public static final int SUB_ITEM = 2;

	/** 内訳科目 */
	public static final int BREAKDOWN_ITEM = 3;

	/** 検索条件 */
	private AccountItemInputParameter inputParameter = new AccountItemInputParameter();

	/** 種類 */
	private final int type;

	/**
	 * コンストラクタ(科目)
	 */
	public TItemField() {
		this(ITEM);
	}

	/**
	 * @param type 種類(ITEM, SUB_ITEM, BREAKDOWN_ITEM)
	 */
	public TItemField(int type) {
		// Any type other than SUB_ITEM or BREAKDOWN_ITEM selects the item master, so an unknown
		// type behaves like ITEM. The result positions move right by one per level: 1, 3, 4 for
		// items, 2, 4, 5 for sub items and 3, 5, 6 for breakdown items.
		super(type == SUB_ITEM ? "HKM_MST" : type == BREAKDOWN_ITEM ? "UKM_MST" : "KMK_MST",
			type == SUB_ITEM ? "HKM" : type == BREAKDOWN_ITEM ? "UKM" : "KMK",
			type == SUB_ITEM ? new int[] { 2, 4, 5 } : type == BREAKDOWN_ITEM ? new int[] { 3, 5, 6 }
					: new int[] { 1, 3, 4 });
		this.type = type;
	}

	/**
	 * @return 検索条件
	 */
	public AccountItemInputParameter getInputParameter() {
		return inputParameter;
	}

	/**
	 * @param inputParameter 検索条件
	 */
	void setInputParameter(AccountItemInputParameter inputParameter) {
		// Package-private, so only classes in this package can swap the parameter object; it is
		// stored by reference, so later changes to it affect the next search.
		this.inputParameter = inputParameter;
	}

	@Override
	public String getCompanyCode() {
		// The field's own company code wins when it is non-empty. For example, own "" and
		// parameter "01" yields "01".
		return Util.isNullOrEmpty(super.getCompanyCode()) ? inputParameter.getCompanyCode() : super.getCompanyCode();
	}

	@Override
	public void prepareConditions() {
		AccountItemInputParameter p = inputParameter;
		// Sub items and breakdown items are scoped to a parent item code; breakdown items also
		// need the sub-item code.
		if (type != ITEM) {
			ctrl.setCondition("KMK_CODE", Util.avoidNull(p.getItemCode()));
		}
		if (type == BREAKDOWN_ITEM) {
			ctrl.setCondition("HKM_CODE", Util.avoidNull(p.getSubItemCode()));
		}
		// These conditions are set for every type, so clearing a parameter property changes the
		// next search for all three masters.
		ctrl.setCondition("SLIP_DATE", Util.avoidNull(p.getSlipDate()));
		ctrl.setCondition("SUM_KBN", Util.avoidNull(p.getSummaryDivision()));
		ctrl.setCondition("BMN_CODE", Util.avoidNull(p.getDepartmentCode()));
		ctrl.setCondition("KMK_SHU", Util.avoidNull(p.getItemType()));
		ctrl.setCondition("KMK_CNT_GL", Util.avoidNull(p.getGlItemCtrlDivision()));
		ctrl.setCondition("KMK_CNT_AP", Util.avoidNull(p.getApItemCtrlDivision()));
		ctrl.setCondition("KMK_CNT_AR", Util.avoidNull(p.getArItemCtrlDivision()));
		ctrl.setCondition("NYU_KIN", Util.avoidNull(p.getRecivingSlipInputFlag()));
		ctrl.setCondition("SHUTSU_KIN", Util.avoidNull(p.getDrawingSlipInputFlag()));
		ctrl.setCondition("FURIKAE_FLG", Util.avoidNull(p.getTransferSlipInputFlag()));
		ctrl.setCondition("KEIHI_FLG", Util.avoidNull(p.getExpenseInputFlag()));
		ctrl.setCondition("SAIKESI_FLG", Util.avoidNull(p.getAccountsRecivableErasingSlipInputFlag()));
		ctrl.setCondition("KESI_KBN", Util.avoidNull(p.getBsAccountErasingDivision()));
		ctrl.setCondition("EXC_FLG", Util.avoidNull(p.getRevaluationObjectFlag()));
		ctrl.setCondition("DC_KBN", Util.avoidNull(p.getDebitAndCreditDivision()));
	}

	@Override
	public String getBeginCode() {
		// Same fallback as the company code: an empty own begin code lets the parameter's begin
		// code bound the search.
		return Util.isNullOrEmpty(super.getBeginCode()) ? inputParameter.getBeginCode() : super.getBeginCode();
	}

	@Override
	public String getEndCode() {
		// Mirrors getBeginCode for the upper bound.
		return Util.isNullOrEmpty(super.getEndCode()) ? inputParameter.getEndCode() : super.getEndCode();
	}
}
