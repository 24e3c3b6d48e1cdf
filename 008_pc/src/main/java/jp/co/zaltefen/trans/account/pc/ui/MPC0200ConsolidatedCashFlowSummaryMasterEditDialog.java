/*
 * Modal Swing dialog for one consolidated cash-flow summary row: two code lookup fields, an
 * output-order number, a show/hide radio pair, and settle/close buttons. Every input component is
 * a package-private field, so the controller passed to the constructor fills and reads them
 * directly. Both buttons record the user's choice in isSettle and then let the controller's
 * disposeDialog decide whether the dialog actually hides. The controller reads isSettle after the
 * modal show returns, to tell a confirmed entry from a cancel.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 連結キャッシュフロー集計マスタ(明細)画面
 */
public class MPC0200ConsolidatedCashFlowSummaryMasterEditDialog extends TDialog {

	private static final long serialVersionUID = -7153183812203883677L;

	/** コントローラー */
	private MPC0200ConsolidatedCashFlowSummaryMasterEditDialogCtrl ctrl;

	/** 確定フラグ */
	boolean isSettle = false;

	/**
	 * ダイアログのインスタンスを生成する。
	 */
	MPC0200ConsolidatedCashFlowSummaryMasterEditDialog(Frame parent, boolean
		modal, MPC0200ConsolidatedCashFlowSummaryMasterEditDialogCtrl ctrl, String
		stitle) {

		super(parent, modal);

		// The controller has to be stored before any button can fire, since both button handlers
		// call ctrl.disposeDialog.
		this.ctrl = ctrl;

		setLangMessageID(stitle);

		// UIクラスの初期化
		initComponents();

		// 画面共通設定
		initDialog();
	}

	/**
	 * コンポーネントの初期化を行う。
	 */
	private void initComponents() {

		// The group makes the two radio buttons mutually exclusive, so the display flag always has
		// exactly one of its two values.
		this.btngrpDisplayDivision = new javax.swing.ButtonGroup();//表示区分用のボタングループ

		this.pnlButton = new jp.co.zaltefen.trans.common.gui.TPanel();
		this.btnSettle = new TImageButton(IconType.SETTLE);//確定用ボタン
		this.btnReturn = new jp.co.zaltefen.trans.common.gui.TButton();
		this.pnlDetail = new jp.co.zaltefen.trans.common.gui.TPanel();
		this.ctrlSummaryCashFlowCode = new jp.co.zaltefen.trans.common.gui.TButtonField();
		this.ctrlCashFlowsCode = new jp.co.zaltefen.trans.common.gui.TButtonField();
		this.pnlDisplayDivision = new jp.co.zaltefen.trans.common.gui.TPanel();
		this.rdoShow = new jp.co.zaltefen.trans.common.gui.TRadioButton();
		this.rdoNotVisible = new jp.co.zaltefen.trans.common.gui.TRadioButton();
		this.numOutputOrder = new jp.co.zaltefen.trans.common.gui.TLabelNumericField();

		// pnlButton is added with default RELATIVE grid positions, so it lands in row 0, and
		// pnlDetail is placed at row 1 below it.
		getContentPane().setLayout(new java.awt.GridBagLayout());

		this.pnlButton.setLayout(new java.awt.GridBagLayout());

		this.pnlButton.setMaximumSize(new java.awt.Dimension(360, 40));
		this.pnlButton.setMinimumSize(new java.awt.Dimension(360, 40));
		this.pnlButton.setPreferredSize(new java.awt.Dimension(360, 40));
		this.btnSettle.setLangMessageID("C01019");//確定用ボタン
		this.btnSettle.setShortcutKey(KeyEvent.VK_F9);
		this.btnSettle.setMaximumSize(new java.awt.Dimension(110, 25));
		this.btnSettle.setMinimumSize(new java.awt.Dimension(110, 25));
		this.btnSettle.setPreferredSize(new java.awt.Dimension(110, 25));
		// Tab order runs cash-flow code 1, summary code 2, output order 3, show 4, hide 5, settle
		// 6, close 7, whatever the order in which components are created.
		this.btnSettle.setTabControlNo(6);
		// The anonymous listener only forwards to btnSettleActionPerformed, which keeps the settle
		// logic in one place.
		this.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSettleActionPerformed();//確定ボタン
			}
		});

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new java.awt.Insets(10, 150, 5, 0);
		this.pnlButton.add(this.btnSettle, gridBagConstraints);

		this.btnReturn.setLangMessageID("C01747");
		this.btnReturn.setShortcutKey(KeyEvent.VK_F12);
		this.btnReturn.setMaximumSize(new java.awt.Dimension(110, 25));
		this.btnReturn.setMinimumSize(new java.awt.Dimension(110, 25));
		this.btnReturn.setPreferredSize(new java.awt.Dimension(110, 25));
		this.btnReturn.setTabControlNo(7);
		this.btnReturn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnReturnActionPerformed();//閉じるボタン
			}
		});
		this.btnReturn.setForClose(true);

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.insets = new java.awt.Insets(10, 10, 5, 26);
		this.pnlButton.add(this.btnReturn, gridBagConstraints);

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		// The large left inset of 257 pushes the button pair toward the right edge of the content
		// pane.
		gridBagConstraints.insets = new java.awt.Insets(20, 257, 0, 39);
		getContentPane().add(this.pnlButton, gridBagConstraints);

		this.pnlDetail.setLayout(new java.awt.GridBagLayout());
		this.pnlDetail.setMaximumSize(new java.awt.Dimension(590, 90));
		this.pnlDetail.setMinimumSize(new java.awt.Dimension(590, 90));
		this.pnlDetail.setPreferredSize(new java.awt.Dimension(590, 90));

		// Both lookup fields share the same sizing, a 10-character limit and IME off, so codes are
		// typed as plain half-width text.
		this.ctrlSummaryCashFlowCode.setButtonSize(220);
		this.ctrlSummaryCashFlowCode.setFieldSize(120);
		this.ctrlSummaryCashFlowCode.setImeMode(false);
		this.ctrlSummaryCashFlowCode.setInheritsPopupMenu(true);
		this.ctrlSummaryCashFlowCode.setLangMessageID("C10038");
		this.ctrlSummaryCashFlowCode.setMaxLength(10);
		this.ctrlSummaryCashFlowCode.setNoticeSize(230);
		this.ctrlSummaryCashFlowCode.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// Placement comes from gridy, not from the order of the add calls, so the summary code
		// shows in row 1 even though it is added before the cash-flow code in row 0.
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
		this.pnlDetail.add(this.ctrlSummaryCashFlowCode, gridBagConstraints);

		this.ctrlCashFlowsCode.setButtonSize(220);
		this.ctrlCashFlowsCode.setFieldSize(120);
		this.ctrlCashFlowsCode.setImeMode(false);
		this.ctrlCashFlowsCode.setInheritsPopupMenu(true);
		this.ctrlCashFlowsCode.setLangMessageID("C00627");
		this.ctrlCashFlowsCode.setMaxLength(10);
		this.ctrlCashFlowsCode.setNoticeSize(230);
		this.ctrlCashFlowsCode.setTabControlNo(1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
		this.pnlDetail.add(this.ctrlCashFlowsCode, gridBagConstraints);

		this.pnlDisplayDivision.setLayout(new java.awt.GridBagLayout());
		// The titled border is created with an empty title string.
		this.pnlDisplayDivision.setBorder(BorderFactory.createTitledBorder(""));
		this.pnlDisplayDivision.setLangMessageID("C01300");
		this.pnlDisplayDivision.setMaximumSize(new java.awt.Dimension(150, 40));
		this.pnlDisplayDivision.setMinimumSize(new java.awt.Dimension(150, 40));
		this.pnlDisplayDivision.setPreferredSize(new java.awt.Dimension(150, 40));
		this.rdoShow.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		this.btngrpDisplayDivision.add(rdoShow);
		// Show is the default choice, so getDataList yields "1" for the display flag unless the
		// user picks hide or setValues changes it.
		this.rdoShow.setSelected(true);
		this.rdoShow.setLangMessageID("C00432");
		this.rdoShow.setMargin(new java.awt.Insets(0, 0, 0, 0));
		this.rdoShow.setTabControlNo(4);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 10);
		this.pnlDisplayDivision.add(this.rdoShow, gridBagConstraints);
		this.rdoNotVisible.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		this.btngrpDisplayDivision.add(rdoNotVisible);
		this.rdoNotVisible.setLangMessageID("C01297");
		this.rdoNotVisible.setMargin(new java.awt.Insets(0, 0, 0, 0));
		this.rdoNotVisible.setTabControlNo(5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints.insets = new java.awt.Insets(0, 10, 5, 0);
		this.pnlDisplayDivision.add(this.rdoNotVisible, gridBagConstraints);

		gridBagConstraints = new java.awt.GridBagConstraints();
		// Column 1 of row 2 puts the show/hide panel to the right of the output-order field, which
		// sits at column 0 of the same row.
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 43);
		this.pnlDetail.add(this.pnlDisplayDivision, gridBagConstraints);

		this.numOutputOrder.setFieldSize(120);
		this.numOutputOrder.setInheritsPopupMenu(true);
		this.numOutputOrder.setLabelSize(85);
		this.numOutputOrder.setLangMessageID("C00776");
		this.numOutputOrder.setMaxLength(10);
		// The grouping pattern covers up to ten digits, matching the 1 to 9,999,999,999 range that
		// checkDialog reports when the value is not positive.
		this.numOutputOrder.setNumericFormat("#,###,###,###");
		this.numOutputOrder.setTabControlNo(3);
		// A new entry starts at "0", which checkDialog rejects because it is not greater than
		// zero, so the user has to enter a positive order before settling.
		this.numOutputOrder.setValue("0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTH;
		gridBagConstraints.insets = new java.awt.Insets(7, 135, 1, 0);
		this.pnlDetail.add(this.numOutputOrder, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new java.awt.Insets(5, 30, 35, 30);
		getContentPane().add(this.pnlDetail, gridBagConstraints);

		// pack sizes the dialog to the preferred sizes above; the controller then overrides this
		// with a fixed setSize(630, 190).
		pack();

	}

	// 閉じるボタン
	TButton btnReturn;

	// 確定ボタン
	TImageButton btnSettle;

	// 表示区分用のボタングループ
	ButtonGroup btngrpDisplayDivision;

	// C00627
	TButtonField ctrlCashFlowsCode;

	// C10038
	TButtonField ctrlSummaryCashFlowCode;

	// 出力順
	TLabelNumericField numOutputOrder;

	// 二つボタン用
	TPanel pnlButton;

	// 明細（フィールド）
	TPanel pnlDetail;

	// 表示区分
	TPanel pnlDisplayDivision;

	// 非表示のラジオボタン
	TRadioButton rdoNotVisible;

	// 表示のラジオボタン
	TRadioButton rdoShow;

	// 閉じるボタン押下
	private void btnReturnActionPerformed() {
		// A false flag makes disposeDialog hide the dialog without any input check, so closing
		// never runs validation.
		this.isSettle = false;

		// カーソルを待機中に変更
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// ボタンにフォーカスを移す
		this.btnReturn.grabFocus();

		// 自身を閉じる
		ctrl.disposeDialog();

		// カーソルを通常のカーソルに戻す
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	// 確定ボタン押下
	private void btnSettleActionPerformed() {
		// A true flag makes disposeDialog run checkDialog first; if that fails the controller puts
		// the flag back to false and leaves the dialog open.
		this.isSettle = true;

		// カーソルを待機中に変更
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// ボタンにフォーカスを移す
		this.btnSettle.grabFocus();

		// 自身を閉じる
		ctrl.disposeDialog();

		// カーソルを通常のカーソルに戻す
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 親ダイアログとして自身を返す。
	 */
	@Override
	public Dialog getParentDialog() {
		// The controller passes this value as the parent of its lookup sub-dialogs, so they open
		// over this dialog.
		return this;
	}
}
