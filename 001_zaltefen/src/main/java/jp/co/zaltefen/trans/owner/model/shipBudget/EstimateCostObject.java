package jp.co.zaltefen.trans.owner.model.shipBudget;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * a simple object for store the basic infomation of estimate cost
 * 
 */
public class EstimateCostObject extends TransferBase {

	/** コード */
	protected String code;

	/** 入力状態 */
	protected InputStatus status;

	/** 年度 */
	protected int nendo;

	/** 費用 */
	protected BigDecimal cost = BigDecimal.ZERO;

	/**
	 * コンストラクタ.
	 */
	public EstimateCostObject() {
		// A new object starts as DEFAULT. Only setInputCost and setSimulateCost change the status,
		// and no plain status setter exists.
		this.status = InputStatus.DEFAULT;
	}

	/**
	 * @return コードを戻します。
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code コードを設定します。
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return 入力状態を戻します。
	 */
	public InputStatus getStatus() {
		return status;
	}

	/**
	 * @return 年度を戻します。
	 */
	public int getNendo() {
		return nendo;
	}

	/**
	 * @param nendo 年度を設定します。
	 */
	public void setNendo(int nendo) {
		this.nendo = nendo;
	}

	/**
	 * 入力設定.
	 * 
	 * @param cost
	 */
	public void setInputCost(BigDecimal cost) {
		// Cost and status always change together. The cost may be null, because the converter
		// passes null for blank cells.
		this.cost = cost;
		this.status = InputStatus.INPUT;
	}

	/**
	 * シミュレーション設定.
	 * 
	 * @param cost
	 */
	public void setSimulateCost(BigDecimal cost) {
		this.cost = cost;
		this.status = InputStatus.SIMULATE;
	}

	/**
	 * @return 費用を戻します。
	 */
	public BigDecimal getCost() {
		return cost;
	}
}
