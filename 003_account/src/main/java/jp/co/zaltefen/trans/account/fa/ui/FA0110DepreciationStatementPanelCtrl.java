/*
 * Controller for the depreciation statement screen: it builds its panel, sets defaults, and turns
 * the Preview and Excel buttons into a request to the FA0110DepreciationStatementServlet target.
 * Both buttons run outputLedger, which validates the inputs, asks for confirmation, queues a
 * FaDepreciationStatementSearchCondition and an EVENT value, and then calls download. The two
 * radio handlers switch chkChargeDep on and off, and getSearchCondition later reads that checkbox.
 * Exceptions from the constructor and the output path all go to errorHandler with the same message
 * ID.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaManagementOptionRangeField;
import jp.co.zaltefen.trans.account.fa.logic.info.FaDepreciationStatementSearchCondition;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 償却計算書コントロール
 */
public class FA0110DepreciationStatementPanelCtrl extends FACtrl {

	// 生成先サーブレット名
	private static final String TARGET_SERVLET = "FA0110DepreciationStatementServlet";

	// View
	private FA0110DepreciationStatementPanel panel;

	/**
	 * Picks the EVENT value queued in outputLedger: preview sends "preview" and excel sends
	 * "excel".
	 */
	private enum OutputType {
		preview, // プレビュー
		excel // Excel
	}

	/**
	 * コンストラクタ
	 */
	public FA0110DepreciationStatementPanelCtrl() {
		try {
			panel = new FA0110DepreciationStatementPanel(this);
			init();
		} catch (Exception e) {
			errorHandler(panel, "E00009", new Object[] {});
		}
	}

	/**
	 * 初期化メソッド
	 */
	private void init() {

		// ログイン情報から会計帳簿を取得できない場合
		if (faControll == null) {
			// With no faControll, both output buttons are disabled, so outputLedger cannot be
			// started from the UI.
			showMessage(panel, "W01119", new Object[] { "C04191" });

			// ボタンを使用不可にする
			panel.btnExcel.setEnabled(false);
			panel.btnPreview.setEnabled(false);
			// Returning here leaves the date unset and neither output radio selected.
			return;
		}

		// 現在日付セット
		panel.dtDate.setValue(super.getFaCurrentDate());

		// 計算書を選択状態にする
		panel.rdoStatement.setSelected(true);

		// 最初のフォーカスを伝票日付にする
		panel.dtDate.requestFocus();
	}

	/**
	 * 「プレビュー」ボタン クリック
	 */
	public void btnPreview_Click() {
		try {
			outputLedger(OutputType.preview);
		} catch (Exception e) {
			errorHandler(panel, "E00009", new Object[] {});
		}
	}

	/**
	 * 「Excel出力」ボタン クリック
	 */
	public void btnExcel_Click() {
		try {
			outputLedger(OutputType.excel);
		} catch (Exception e) {
			errorHandler(panel, "E00009", new Object[] {});
		}
	}

	/**
	 * 「計算書」押下
	 */
	public void rdoStatement_Click() {
		// The checkbox comes back enabled but unticked, because rdoKbnSum_Click cleared it.
		panel.chkChargeDep.setEnabled(true);
	}

	/**
	 * 「償却区分別集計」押下
	 */
	public void rdoKbnSum_Click() {
		// It is cleared before being disabled because getSearchCondition reads isSelected
		// regardless of enabled state, so the summary output always sends chargeDep false.
		panel.chkChargeDep.setSelected(false);
		panel.chkChargeDep.setEnabled(false);
	}

	/**
	 * 検索処理
	 * 
	 * @param type
	 */
	protected void outputLedger(OutputType type) {

		// The order matters: validate, then confirm, then queue the condition and the EVENT value
		// before download is called with the servlet name.
		try {
			// 入力内容チェック
			if (!isInputRightWhenSearch()) {
				return;
			}

			// 確認メッセージ
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011", new Object[] {})) {
				// If the user cancels, nothing is queued and focus goes back to the date.
				panel.dtDate.requestFocus();
				return;
			}

			// 検索条件クラスの生成
			super.addSendObject(getSearchCondition());

			// イベントを設定
			if (type == OutputType.preview) {
				super.addSendValues("EVENT", "preview");
			} else {
				super.addSendValues("EVENT", "excel");
			}
			// 印刷処理
			download(panel, TARGET_SERVLET);

		} catch (Exception e) {
			errorHandler(panel, "E00009", new Object[] {});
		}
	}

	/**
	 * 検索時の入力内容チェック
	 * 
	 * @return true:入力内容OK false:入力内容NG
	 */
	private boolean isInputRightWhenSearch() {

		// 伝票日付がNullの場合、エラー
		if (Util.isNullOrEmpty(panel.dtDate.getValue())) {
			// 次の必須項目が未入力です。 \n {0}
			showMessage(panel, "W00009", new Object[] { getWord("C00606") });
			panel.dtDate.requestFocus();
			return false;
		}

		// 資産番号が大小チェック
		if (!panel.tFaAssetNoRangeField.isBeginValueSmallerThanEndValue()) {
			super.showMessage(panel, "W00036", new Object[] { "C01105" });
			panel.tFaAssetNoRangeField.getBeginField().getAssetNoField().requestFocus();
			return false;
		}

		// 上から指定する項目が選択されているかチェック
		if (!panel.ctrlManagementOptionRangeUnit.isEnteredAtTheTop()) {
			// This message is passed as literal text rather than as a message ID.
			super.showMessage(panel, "上から順に指定してください。", new Object[] {});
			// 1行目の区分にフォーカスを当てる
			panel.ctrlManagementOptionRangeUnit.getFaManagementOptionRangeFieldAt(1).cmbKnr.requestFocus();
			return false;
		}

		// 管理コードが重複していないかチェック
		int sameIndex = panel.ctrlManagementOptionRangeUnit.getSameKnrSelectedIndex();

		// A sameIndex of 0 means no duplicate was found; any other value is the row that gets
		// focus.
		if (sameIndex != 0) {
			super.showMessage(panel, "管理コードが重複しています。", new Object[] {});
			// 重複があるインデックスにフォーカスを当てる
			panel.ctrlManagementOptionRangeUnit.getFaManagementOptionRangeFieldAt(sameIndex).cmbKnr.requestFocus();
			return false;
		}

		// Fromが大きくないかチェック
		for (int i = 1; i <= 3; i++) {

			// Rows 1 to 3 are checked in order and only the first failing row is reported, with
			// its selected item value as the message argument.
			if (!panel.ctrlManagementOptionRangeUnit.isBeginValueSmallerThanEndValueAt(i)) {
				super.showMessage(panel, "W00036", new Object[] { panel.ctrlManagementOptionRangeUnit
				        .getFaManagementOptionRangeFieldAt(i).cmbKnr.getSelectedItemValue() });
				panel.ctrlManagementOptionRangeUnit.getFaManagementOptionRangeFieldAt(i).getBeginField()
				        .requestFocus();
				return false;
			}
		}
		return true;
	}

	/**
	 * 検索クラスに値をセットします。
	 * 
	 * @return 検索クラス
	 */
	protected FaDepreciationStatementSearchCondition getSearchCondition() {
		FaDepreciationStatementSearchCondition condition = new FaDepreciationStatementSearchCondition();
		condition.setKaiCode(super.getLoginUserCompanyCode());
		condition.setDenDate(panel.dtDate.getValue());
		condition.setBookNo(panel.ctrlLedger.getSelectedBookNo());

		// 資産コード範囲
		condition.setAssetNoFrom(panel.tFaAssetNoRangeField.getBeginAssetNoValue());
		condition.setAssetNoTo(panel.tFaAssetNoRangeField.getEndAssetNoValue());
		condition.setAssetSubNoFrom(panel.tFaAssetNoRangeField.getBeginAssetSubNoValue());
		condition.setAssetSubNoTo(panel.tFaAssetNoRangeField.getEndAssetSubNoValue());

		// 範囲を設定
		// 第1範囲
		condition.setKnrKbn1(this.getSelectedKnrKbn(panel.ctrlManagementOptionRangeUnit.getKnrKbnAt(1)));
		condition.setKnrFrom1(panel.ctrlManagementOptionRangeUnit.getBeginValueAt(1));
		condition.setKnrTo1(panel.ctrlManagementOptionRangeUnit.getEndValueAt(1));

		// 第2範囲
		condition.setKnrKbn2(this.getSelectedKnrKbn(panel.ctrlManagementOptionRangeUnit.getKnrKbnAt(2)));
		condition.setKnrFrom2(panel.ctrlManagementOptionRangeUnit.getBeginValueAt(2));
		condition.setKnrTo2(panel.ctrlManagementOptionRangeUnit.getEndValueAt(2));

		// 第3範囲
		condition.setKnrKbn3(this.getSelectedKnrKbn(panel.ctrlManagementOptionRangeUnit.getKnrKbnAt(3)));
		condition.setKnrFrom3(panel.ctrlManagementOptionRangeUnit.getBeginValueAt(3));
		condition.setKnrTo3(panel.ctrlManagementOptionRangeUnit.getEndValueAt(3));

		// 出力区分
		if (panel.rdoStatement.isSelected()) {
			// The statement radio gives LEDGER_DETAIL, and any other state, including the summary
			// radio, gives LEDGER_SUM.
			condition.setOutputType(FaDepreciationStatementSearchCondition.LEDGER_DETAIL);
		} else {
			condition.setOutputType(FaDepreciationStatementSearchCondition.LEDGER_SUM);
		}

		// 負担部門出力
		condition.setChargeDep(panel.chkChargeDep.isSelected());

		// 理論値基準
		condition.setRironBase(panel.chkRiron.isSelected());

		return condition;
	}

	/**
	 * 選択されている管理項目の区分を返します。
	 * 
	 * @param knrKbnAt 管理項目の区分
	 * @return 選択されている区分
	 */
	protected int getSelectedKnrKbn(TFaManagementOptionRangeField.KnrKbn knrKbnAt) {
		// The number sent is the enum's declaration position, so reordering KnrKbn constants
		// changes the values the server receives.
		return knrKbnAt.ordinal();
	}

	/**
	 * パネルを返します。
	 * 
	 * @return パネル
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}
}
