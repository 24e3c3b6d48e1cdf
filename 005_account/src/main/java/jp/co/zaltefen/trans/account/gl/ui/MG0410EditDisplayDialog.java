/*
 * Builds a modal edit dialog that has two cash-flow code fields (each a text field with a search
 * button), a numeric output-order field, a visible/hidden radio pair, and settle and cancel
 * buttons. Every decision goes to the controller passed to the constructor: field verification
 * calls ctrl.verifyInput, the search buttons call ctrl.cflSearch, and settle calls
 * ctrl.checkDialog. The component fields are package-private so the controller can read and fill
 * them directly. isSettle records which button closed the dialog, and the controller reports it
 * after the dialog is hidden.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 表示名登録ダイアログ
 */
public class MG0410EditDisplayDialog extends TDialog {

	/** シリアルID */
	private static final long serialVersionUID = 2679415898654554299L;

	/** 画面コントロール */
	private MG0410EditDisplayDialogCtrl ctrl;

	/** 設定或いはキャンセルボタン(true:設定、false:キャンセル) */
	boolean isSettle = false;

	/** キャンセルボタン */
	TButton btnReturn;

	/** 設定ボタン */
	TImageButton btnSettle;

	/** 表示区分用ボタングループ */
	private ButtonGroup btngrpVisibleDivision;

	/** キャッシュ・フローフィールドコンポーネント */
	TButtonField ctrlCashFlows;

	/** 集計元キャッシュ・フローフィールドコンポーネント */
	TButtonField ctrlSummaryCoCashFlows;

	/** 出力順フィールドコンポーネント */
	TLabelNumericField numOutputOrder;

	/** パネルボタン */
	private TPanel pnlButton;

	/** パネル一覧 */
	private TPanel pnlDetail1;

	/** パネル表示区分 */
	TPanel pnlVisibleDivision;

	/** 非表示ラジオボタンコンポーネント */
	TRadioButton rdoNotVisible;

	/** 表示ラジオボタンコンポーネント */
	TRadioButton rdoVisible;

	/**
	 * コンストラクタ
	 * 
	 * @param parent 親フレーム
	 * @param modal モーダル
	 * @param ctrl コントローラ
	 */
	public MG0410EditDisplayDialog(Frame parent, boolean modal, MG0410EditDisplayDialogCtrl ctrl) {

		// The controller is stored before the components are built, and the shared TDialog setup
		// runs only after every component exists and pack() has run.
		super(parent, modal);

		// コントローラ
		this.ctrl = ctrl;

		// initialize the components
		initComponents();

		// ダイアログ共通初期化
		super.initDialog();

	}

	/**
	 * コンポーネントの初期化
	 */
	private void initComponents()
	{

		btngrpVisibleDivision = new ButtonGroup();
		pnlButton = new TPanel();
		btnReturn = new TButton();
		btnSettle = new TImageButton(IconType.SETTLE);
		pnlDetail1 = new TPanel();
		ctrlCashFlows = new TButtonField();
		ctrlSummaryCoCashFlows = new TButtonField();
		numOutputOrder = new TLabelNumericField();
		pnlVisibleDivision = new TPanel();
		rdoVisible = new TRadioButton();
		rdoNotVisible = new TRadioButton();

		// The content pane holds two rows: the button panel, placed with default constraints, and
		// the detail panel at gridy 1 below it.
		getContentPane().setLayout(new GridBagLayout());

		pnlButton.setLayout(new GridBagLayout());

		// Setting the minimum, maximum and preferred sizes to the same value fixes the panel at
		// 550x40 regardless of the layout's spare space.
		pnlButton.setMaximumSize(new Dimension(550, 40));
		pnlButton.setMinimumSize(new Dimension(550, 40));
		pnlButton.setPreferredSize(new Dimension(550, 40));
		// The cancel button is bound to F12 and is last in the custom tab order, which runs 1 to 7
		// through the two code fields, output order, the two radios, settle and cancel.
		btnReturn.setLangMessageID("C01747");
		btnReturn.setShortcutKey(KeyEvent.VK_F12);
		btnReturn.setMaximumSize(new Dimension(110, 25));
		btnReturn.setMinimumSize(new Dimension(110, 25));
		btnReturn.setPreferredSize(new Dimension(110, 25));
		btnReturn.setTabControlNo(7);
		btnReturn.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				// キャンセルボタンクリック
				btnReturnActionPerformed();
			}
		});

		// Cancel sits in column 1 at the line end, with a 40-pixel right inset.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.LINE_END;
		gridBagConstraints.insets = new Insets(10, 0, 5, 40);
		pnlButton.add(btnReturn, gridBagConstraints);

		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F9);
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		btnSettle.setTabControlNo(6);

		btnSettle.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				// 設定ボタンクリック
				btnSettleActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The 326-pixel left inset on settle pushes both buttons toward the right of the 550-pixel
		// panel.
		gridBagConstraints.insets = new Insets(10, 326, 5, 10);
		pnlButton.add(btnSettle, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 0, 10);
		getContentPane().add(pnlButton, gridBagConstraints);

		pnlDetail1.setLayout(new GridBagLayout());

		pnlDetail1.setMaximumSize(new Dimension(750, 130));
		pnlDetail1.setMinimumSize(new Dimension(750, 130));
		pnlDetail1.setPreferredSize(new Dimension(750, 130));
		// Button width, field width and the notice area that shows the looked-up name are sized in
		// pixels, and input is limited to 10 characters with the input method disabled.
		ctrlCashFlows.setButtonSize(110);
		ctrlCashFlows.setFieldSize(120);
		ctrlCashFlows.setLangMessageID("C00872");
		ctrlCashFlows.setMaxLength(10);
		ctrlCashFlows.setNoticeSize(410);
		ctrlCashFlows.setTabControlNo(1);
		ctrlCashFlows.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 70, 5, 0);
		pnlDetail1.add(ctrlCashFlows, gridBagConstraints);
		// An unchanged value passes without a server round trip; only an edited code goes through
		// cashFlowVerifyHandle, and returning false keeps the entry from being committed.
		ctrlCashFlows.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp)
			{
				if (!ctrlCashFlows.isValueChanged()) {
					return true;
				}
				return cashFlowVerifyHandle();
			}
		});

		ctrlCashFlows.getButton().addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				btnCashFlowsActionPerformed();
			}
		});

		// The summary-source field has a wider button (170 versus 110) but otherwise mirrors the
		// main field, and the same changed-only verification is applied below.
		ctrlSummaryCoCashFlows.setButtonSize(170);
		ctrlSummaryCoCashFlows.setFieldSize(120);
		ctrlSummaryCoCashFlows.setLangMessageID("C00874");
		ctrlSummaryCoCashFlows.setMaxLength(10);
		ctrlSummaryCoCashFlows.setNoticeSize(410);
		ctrlSummaryCoCashFlows.setTabControlNo(2);
		ctrlSummaryCoCashFlows.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 5, 0);
		pnlDetail1.add(ctrlSummaryCoCashFlows, gridBagConstraints);
		ctrlSummaryCoCashFlows.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp)
			{
				if (!ctrlSummaryCoCashFlows.isValueChanged()) {
					return true;
				}
				return sumCashFlowVerifyHandle();
			}
		});

		ctrlSummaryCoCashFlows.getButton().addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				btnSumCashFlowsActionPerformed();
			}
		});

		// The numeric format inserts grouping commas (for example 1234567 shows as 1,234,567),
		// which is why the controller strips commas before parsing or storing the value.
		numOutputOrder.setFieldHAlignment(2);
		numOutputOrder.setLabelSize(55);
		numOutputOrder.setLangMessageID("C00776");
		numOutputOrder.setMaxLength(10);
		numOutputOrder.setTabControlNo(3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 125, 0, 0);
		pnlDetail1.add(numOutputOrder, gridBagConstraints);
		numOutputOrder.setNumericFormat("#,###,###,##0");

		pnlVisibleDivision.setLayout(new GridBagLayout());

		// The titled border is created with an empty title string.
		pnlVisibleDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlVisibleDivision.setLangMessageID("C01300");
		pnlVisibleDivision.setMaximumSize(new Dimension(160, 45));
		pnlVisibleDivision.setMinimumSize(new Dimension(160, 45));
		pnlVisibleDivision.setPreferredSize(new Dimension(160, 45));
		rdoVisible.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		// Both radios share one ButtonGroup, so selecting one clears the other; rdoVisible starts
		// selected, so a new entry defaults to visible until setValues overrides it.
		btngrpVisibleDivision.add(rdoVisible);
		rdoVisible.setSelected(true);
		rdoVisible.setLangMessageID("C00432");
		rdoVisible.setMargin(new Insets(0, 0, 0, 0));
		rdoVisible.setTabControlNo(4);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		pnlVisibleDivision.add(rdoVisible, gridBagConstraints);

		rdoNotVisible.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpVisibleDivision.add(rdoNotVisible);
		rdoNotVisible.setLangMessageID("C01297");
		rdoNotVisible.setMargin(new Insets(0, 0, 0, 0));
		rdoNotVisible.setTabControlNo(5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		pnlVisibleDivision.add(rdoNotVisible, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		// The radio panel sits in column 1 beside the output-order field and spans two rows,
		// anchored to the top.
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
		gridBagConstraints.insets = new Insets(0, 0, 30, 0);
		pnlDetail1.add(pnlVisibleDivision, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 10, 10, 10);
		getContentPane().add(pnlDetail1, gridBagConstraints);

		// pack() sizes the dialog from its contents, but the controller then sets a fixed size of
		// 750x210.
		pack();
	}

	/**
	 * キャンセルボタンを押下
	 */
	private void btnReturnActionPerformed()
	{
		// Taking focus first moves it away from any edited field, so that field's input verifier
		// gets its chance before the dialog closes. Cancel hides the dialog and leaves isSettle
		// false.
		btnReturn.grabFocus();
		ctrl.disposeDialog();
		isSettle = false;
	}

	/**
	 * 設定ボタンを押下
	 */
	private void btnSettleActionPerformed()
	{
		btnSettle.grabFocus();

		// The wait cursor covers checkDialog, which can make several server requests. isSettle
		// becomes true only when every check passes, and otherwise the dialog stays open.
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		if (ctrl.checkDialog()) {
			ctrl.disposeDialog();
			isSettle = true;
		}
		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * キャッシュ・フローベリファイ
	 * 
	 * @return true：OK、false:NG
	 */
	private boolean cashFlowVerifyHandle()
	{
		// false marks the main cash-flow field, so the controller sends no summary marker with the
		// lookup. The cursor is restored before the result is returned to the verifier.
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		boolean sts = ctrl.verifyInput(ctrlCashFlows, false);
		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		return sts;
	}

	/**
	 * 集計元キャッシュ・フローベリファイ
	 * 
	 * @return true：OK、false:NG
	 */
	private boolean sumCashFlowVerifyHandle()
	{
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// true marks the summary-source field, which makes the controller add sumKbn=1 to the
		// request.
		boolean sts = ctrl.verifyInput(ctrlSummaryCoCashFlows, true);
		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		return sts;
	}

	/**
	 * キャッシュ・フロー検索
	 */
	private void btnCashFlowsActionPerformed()
	{
		// Opens the master reference dialog for the main field. A selection made there writes the
		// code and name straight into ctrlCashFlows.
		ctrl.cflSearch(ctrlCashFlows, false);
	}

	/**
	 * 集計元キャッシュ・フロー検索
	 */
	private void btnSumCashFlowsActionPerformed()
	{
		// Same search with the summary marker, so the reference dialog is opened with sumKbn set
		// to 1.
		ctrl.cflSearch(ctrlSummaryCoCashFlows, true);
	}

	/**
	 * 画面が表示された時にフォーカスをセットする
	 * 
	 * @param flag 呼び元画面フラグ
	 */
	protected void initFocus(int flag)
	{

		// Flag 2 starts input in the summary-source field, and every other flag starts in the main
		// field. The controller calls this before the dialog is shown, so a FOCUS_GAINED event is
		// dispatched by hand as well as requesting focus.
		if (flag == 2) {
			ctrlSummaryCoCashFlows.getField().dispatchEvent(
				new FocusEvent(ctrlSummaryCoCashFlows.getField(), FocusEvent.FOCUS_GAINED, true));
			ctrlSummaryCoCashFlows.getField().requestFocus();

		} else {
			ctrlCashFlows.getField().dispatchEvent(
				new FocusEvent(ctrlCashFlows.getField(), FocusEvent.FOCUS_GAINED, true));
			ctrlCashFlows.getField().requestFocus();
		}

	}

	/**
	 * @see jp.co.zaltefen.trans.common.gui.TDialog#getParentFrame()
	 */
	@Override
	public Frame getParentFrame()
	{
		// Delegates unchanged to TDialog.
		return super.getParentFrame();
	}
}
