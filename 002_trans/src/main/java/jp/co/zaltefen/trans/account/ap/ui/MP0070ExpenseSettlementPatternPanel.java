/*
 * Reuses every component of the expense settlement input panel without additions and only passes
 * the pattern controller given to the constructor up to that parent.
 */
package jp.co.zaltefen.trans.account.ap.ui;

/**
 * 経費精算入力(パターン)画面。経費精算入力画面と同じ部品を持ち、パターン用のコントローラが動かす。
 */
public class MP0070ExpenseSettlementPatternPanel extends AP0030ExpenseSettlementInputPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl コントローラ
	 */
	public MP0070ExpenseSettlementPatternPanel(MP0070ExpenseSettlementPatternPanelCtrl ctrl) {
		super(ctrl);
	}
}
