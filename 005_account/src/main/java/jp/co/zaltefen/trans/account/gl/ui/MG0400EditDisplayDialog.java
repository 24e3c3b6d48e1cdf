/*
 * Builds and runs an edit dialog for one master record: a code, name, abbreviated name and search
 * name, an item field, a lookup field for an increase/decrease reason, and five two-choice radio
 * groups. The controller passed to the constructor does the work: it checks input, looks up and
 * searches reason codes, and disposes the dialog, while this class only lays out components and
 * routes events to it. The reason field is kept locked and empty unless tRadioButton2 is chosen.
 * isSettle ends true only when the controller's check passes after the settle button. Layout is
 * built in initComponents before TDialog's initDialog is called, and initFocus picks the field
 * that gets focus first.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.bizui.TItemField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * キャッシュフロー表マスタ メンテナンス登録画面
 */
public class MG0400EditDisplayDialog extends TDialog {

	/** serialVersionUID */
	private static final long serialVersionUID = -3465356597300046007L;

	/**
	 * フレーム
	 * 
	 * @param owner
	 * @param modal
	 * @param ctrl
	 */
	MG0400EditDisplayDialog(Frame owner, boolean modal, MG0400EditDisplayDialogCtrl ctrl) {
		super(owner, modal);
		// Stored before the components are built; the anonymous listeners created in
		// initComponents read this field each time they fire, so it must be set by then.
		this.ctrl = ctrl;
		initComponents();
		super.initDialog();
	}

	/** プレゼンテーションコントロール */
	private MG0400EditDisplayDialogCtrl ctrl;

	/** 登録ボタンが押下されたかを示すフラグ */
	boolean isSettle = false;

	/**
	 * Cancel button, bound to F12 and placed in the column right of the settle button.
	 */
	TButton btnReturn;

	/**
	 * Settle button, bound to F9; it closes the dialog only when the controller's check succeeds.
	 */
	TImageButton btnSettle;

	/**
	 * Groups tRadioButton3 and tRadioButton4, both shown inside tPanel5.
	 */
	private ButtonGroup btngrp2;

	private ButtonGroup btngrpCashBeginningOfYearBalanceDivision;

	private ButtonGroup btngrpPrepacksNetIncomeDivision;

	private ButtonGroup btngrpSummaryDivision;

	/**
	 * Groups tRadioButton1 and tRadioButton2, whose choice decides whether the reason field can be
	 * edited.
	 */
	private ButtonGroup btngrpVisibleDivision;

	TLabelField ctrlCashFlowsAbbreviationName;

	TLabelField ctrlCashFlowsCode;

	TLabelField ctrlCashFlowsName;

	TLabelField ctrlCashFlowsNameForSearch;

	/**
	 * Reason code lookup field; starts locked and is unlocked only by choosing tRadioButton2.
	 */
	TButtonField ctrlIncreaseDecreaseReason;

	TItemField ctrlItem;

	private TPanel pnlButton;

	private TPanel pnlCashBeginningOfYearBalanceDivision;

	private TPanel pnlDetail1;

	private TPanel pnlDetail2;

	private TPanel pnlPrepacksNetIncomeDivision;

	private TPanel pnlSummaryDivision;

	private TPanel pnlVisibleDivision;

	TRadioButton rdoCashBeginningOfYearBalanceDivision;

	TRadioButton rdoCashNormally;

	TRadioButton rdoInput;

	TRadioButton rdoPrepacksNetIncome;

	TRadioButton rdoPrepacksNormally;

	TRadioButton rdoSummary;

	/**
	 * Titled box holding the tRadioButton3/tRadioButton4 pair; it shares row 0 of pnlDetail2 with
	 * pnlVisibleDivision.
	 */
	private TPanel tPanel5;

	/**
	 * Default choice of the visible group; choosing it locks and clears the reason field.
	 */
	TRadioButton tRadioButton1;

	TRadioButton tRadioButton2;

	TRadioButton tRadioButton3;

	TRadioButton tRadioButton4;

	/**
	 * コンポーネント作成
	 */
	private void initComponents() {

		// Button groups are created first so each radio button can be added to its group as it is
		// configured below.
		btngrpVisibleDivision = new ButtonGroup();
		btngrp2 = new ButtonGroup();
		btngrpSummaryDivision = new ButtonGroup();
		btngrpPrepacksNetIncomeDivision = new ButtonGroup();
		btngrpCashBeginningOfYearBalanceDivision = new ButtonGroup();
		pnlButton = new TPanel();
		btnReturn = new TButton();
		btnSettle = new TImageButton(IconType.SETTLE);
		pnlDetail1 = new TPanel();
		ctrlCashFlowsCode = new TLabelField();
		ctrlCashFlowsName = new TLabelField();
		ctrlCashFlowsAbbreviationName = new TLabelField();
		ctrlCashFlowsNameForSearch = new TLabelField();
		ctrlItem = new TItemField();
		pnlDetail2 = new TPanel();
		pnlVisibleDivision = new TPanel();
		tRadioButton1 = new TRadioButton();
		tRadioButton2 = new TRadioButton();
		tPanel5 = new TPanel();
		tRadioButton3 = new TRadioButton();
		tRadioButton4 = new TRadioButton();
		ctrlIncreaseDecreaseReason = new TButtonField();
		pnlSummaryDivision = new TPanel();
		rdoInput = new TRadioButton();
		rdoSummary = new TRadioButton();
		pnlPrepacksNetIncomeDivision = new TPanel();
		rdoPrepacksNormally = new TRadioButton();
		rdoPrepacksNetIncome = new TRadioButton();
		pnlCashBeginningOfYearBalanceDivision = new TPanel();
		rdoCashNormally = new TRadioButton();
		rdoCashBeginningOfYearBalanceDivision = new TRadioButton();

		// The reason field starts locked to match tRadioButton1 being preselected two lines down;
		// setSelected does not fire action events, so the listener that would normally lock it
		// never runs for this initial state.
		ctrlIncreaseDecreaseReason.getButton().setEnabled(false);
		ctrlIncreaseDecreaseReason.getField().setEditable(false);
		// One default per group, so every pair already holds a choice even if the user never
		// touches it.
		tRadioButton1.setSelected(true);
		tRadioButton3.setSelected(true);
		rdoInput.setSelected(true);
		rdoPrepacksNormally.setSelected(true);
		rdoCashNormally.setSelected(true);

		// The content pane stacks three panels in one column: buttons on top, then pnlDetail1 in
		// row 1 and pnlDetail2 in row 2.
		getContentPane().setLayout(new GridBagLayout());

		pnlButton.setLayout(new GridBagLayout());

		// Minimum, preferred and maximum are set to the same 570x40, so the panel keeps one size
		// whatever the dialog does.
		pnlButton.setMaximumSize(new Dimension(570, 40));
		pnlButton.setMinimumSize(new Dimension(570, 40));
		pnlButton.setPreferredSize(new Dimension(570, 40));
		btnReturn.setLangMessageID("C01747");
		btnReturn.setShortcutKey(KeyEvent.VK_F12);
		btnReturn.setMaximumSize(new Dimension(110, 25));
		btnReturn.setMinimumSize(new Dimension(110, 25));
		btnReturn.setPreferredSize(new Dimension(110, 25));
		// Tab numbers run 1 to 16 through the input fields, then 17 for settle and 18 for return,
		// so the buttons come last in traversal although they sit at the top.
		btnReturn.setTabControlNo(18);
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 40);
		pnlButton.add(btnReturn, gridBagConstraints);
		btnReturn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnReturnActionPerformed();
			}
		});

		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F9);
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		btnSettle.setTabControlNo(17);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.LINE_END;
		// The large left inset pushes the settle button, and the return button after it, toward
		// the right side of the panel.
		gridBagConstraints.insets = new Insets(10, 375, 5, 10);
		pnlButton.add(btnSettle, gridBagConstraints);
		btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSettleActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 0, 10);
		getContentPane().add(pnlButton, gridBagConstraints);

		pnlDetail1.setLayout(new GridBagLayout());

		pnlDetail1.setMaximumSize(new Dimension(620, 130));
		pnlDetail1.setMinimumSize(new Dimension(620, 130));
		pnlDetail1.setPreferredSize(new Dimension(620, 130));
		ctrlCashFlowsCode.setFieldSize(120);
		ctrlCashFlowsCode.setLabelSize(150);
		ctrlCashFlowsCode.setLangMessageID("C00627");
		// The code field refuses spaces and takes at most 10 characters; the name allows 40, the
		// abbreviated and search names 20 each.
		ctrlCashFlowsCode.getField().setAllowedSpace(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		gridBagConstraints.insets = new Insets(5, 0, 5, 0);
		pnlDetail1.add(ctrlCashFlowsCode, gridBagConstraints);
		ctrlCashFlowsCode.setMaxLength(10);
		ctrlCashFlowsCode.setTabControlNo(1);
		ctrlCashFlowsCode.setImeMode(false);

		ctrlCashFlowsName.setFieldSize(410);
		ctrlCashFlowsName.setLabelSize(150);
		ctrlCashFlowsName.setLangMessageID("C00628");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlDetail1.add(ctrlCashFlowsName, gridBagConstraints);
		ctrlCashFlowsName.setMaxLength(40);
		ctrlCashFlowsName.setTabControlNo(2);

		ctrlCashFlowsAbbreviationName.setFieldSize(230);
		ctrlCashFlowsAbbreviationName.setLabelSize(150);
		ctrlCashFlowsAbbreviationName.setLangMessageID("C00629");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlDetail1.add(ctrlCashFlowsAbbreviationName, gridBagConstraints);
		ctrlCashFlowsAbbreviationName.setMaxLength(20);
		ctrlCashFlowsAbbreviationName.setTabControlNo(3);

		ctrlCashFlowsNameForSearch.setFieldSize(410);
		ctrlCashFlowsNameForSearch.setLabelSize(150);
		ctrlCashFlowsNameForSearch.setLangMessageID("C00630");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlDetail1.add(ctrlCashFlowsNameForSearch, gridBagConstraints);
		ctrlCashFlowsNameForSearch.setMaxLength(20);
		ctrlCashFlowsNameForSearch.setTabControlNo(4);

		ctrlItem.setButtonSize(75);
		ctrlItem.setFieldSize(120);
		ctrlItem.setNoticeSize(290);
		ctrlItem.setTabControlNo(5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		// The 75 left inset plus the 75 button width gives 150, the label width of the rows above,
		// so this field's input box lines up with theirs.
		gridBagConstraints.insets = new Insets(0, 75, 5, 0);
		pnlDetail1.add(ctrlItem, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);
		getContentPane().add(pnlDetail1, gridBagConstraints);

		pnlDetail2.setLayout(new GridBagLayout());

		pnlDetail2.setMaximumSize(new Dimension(570, 230));
		pnlDetail2.setMinimumSize(new Dimension(570, 230));
		pnlDetail2.setPreferredSize(new Dimension(570, 230));
		pnlVisibleDivision.setLayout(new GridBagLayout());

		// The border's own title is empty; the panel is given a message ID on the next line
		// instead.
		pnlVisibleDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlVisibleDivision.setLangMessageID("C01300");
		pnlVisibleDivision.setMaximumSize(new Dimension(134, 50));
		tRadioButton1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpVisibleDivision.add(tRadioButton1);
		tRadioButton1.setLangMessageID("C01161");
		tRadioButton1.setMargin(new Insets(0, 0, 0, 0));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		pnlVisibleDivision.add(tRadioButton1, gridBagConstraints);
		// Switching to this choice locks the reason field and clears its code and notice.
		tRadioButton1.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				tRadioButton1.isSelected();
				setRadioButton1Enable();
			}
		});

		tRadioButton1.setTabControlNo(6);

		tRadioButton2.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpVisibleDivision.add(tRadioButton2);
		tRadioButton2.setLangMessageID("C01218");
		tRadioButton2.setMargin(new Insets(0, 0, 0, 0));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		pnlVisibleDivision.add(tRadioButton2, gridBagConstraints);
		// Switching to this choice unlocks the reason field; it is left empty, because switching
		// away cleared it.
		tRadioButton2.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				tRadioButton2.isSelected();
				setRadioButton2Enable();
			}
		});

		tRadioButton2.setTabControlNo(7);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		gridBagConstraints.insets = new Insets(0, 74, 10, 0);
		// pnlVisibleDivision and tPanel5 are both placed in cell (0,0) of pnlDetail2; their left
		// insets of 74 and 220 set them side by side.
		pnlDetail2.add(pnlVisibleDivision, gridBagConstraints);

		tPanel5.setLayout(new GridBagLayout());

		tPanel5.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		tPanel5.setLangMessageID("C01140");
		tPanel5.setMaximumSize(new Dimension(134, 50));
		tRadioButton3.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrp2.add(tRadioButton3);
		tRadioButton3.setLangMessageID("C01005");
		tRadioButton3.setMargin(new Insets(0, 0, 0, 0));
		tRadioButton3.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		tPanel5.add(tRadioButton3, gridBagConstraints);
		tRadioButton3.setTabControlNo(8);

		tRadioButton4.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrp2.add(tRadioButton4);
		tRadioButton4.setLangMessageID("C01063");
		tRadioButton4.setMargin(new Insets(0, 0, 0, 0));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		tPanel5.add(tRadioButton4, gridBagConstraints);
		tRadioButton4.setTabControlNo(9);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		gridBagConstraints.insets = new Insets(0, 220, 10, 0);
		pnlDetail2.add(tPanel5, gridBagConstraints);

		ctrlIncreaseDecreaseReason.setButtonSize(75);
		ctrlIncreaseDecreaseReason.setFieldSize(120);
		ctrlIncreaseDecreaseReason.setLangMessageID("C00336");
		ctrlIncreaseDecreaseReason.setMaxLength(10);
		ctrlIncreaseDecreaseReason.setNoticeSize(290);
		ctrlIncreaseDecreaseReason.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		// Inset 76 plus the 75 button width comes to 151, roughly the 150 label edge used in
		// pnlDetail1.
		gridBagConstraints.insets = new Insets(0, 76, 10, 0);
		pnlDetail2.add(ctrlIncreaseDecreaseReason, gridBagConstraints);
		ctrlIncreaseDecreaseReason.setTabControlNo(10);
		// Runs when focus tries to leave the reason field; a false result keeps focus there.
		ctrlIncreaseDecreaseReason.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// 値変更がある場合以外は処理無し
				if (!ctrlIncreaseDecreaseReason.isValueChanged()) {
					// An unchanged value skips the controller lookup and lets focus move on at
					// once.
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// The controller resolves the typed code, given the whole field, and its boolean
				// decides whether the input is accepted; the wait cursor is shown only around this
				// call.
				boolean sts = ctrl.getZgnName(ctrlIncreaseDecreaseReason);

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});
		// The field's button opens the controller's search for a reason code instead of typing
		// one.
		ctrlIncreaseDecreaseReason.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnIncreaseDecreaseReasonActionPerformed();
			}
		});

		pnlSummaryDivision.setLayout(new GridBagLayout());

		pnlSummaryDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlSummaryDivision.setLangMessageID("C01148");
		pnlSummaryDivision.setMaximumSize(new Dimension(134, 50));
		rdoInput.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpSummaryDivision.add(rdoInput);
		rdoInput.setLangMessageID("C01275");
		rdoInput.setMargin(new Insets(0, 0, 0, 0));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		pnlSummaryDivision.add(rdoInput, gridBagConstraints);
		rdoInput.setTabControlNo(11);

		rdoSummary.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpSummaryDivision.add(rdoSummary);
		rdoSummary.setLangMessageID("C00255");
		rdoSummary.setMargin(new Insets(0, 0, 0, 0));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		pnlSummaryDivision.add(rdoSummary, gridBagConstraints);
		rdoSummary.setTabControlNo(12);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		gridBagConstraints.insets = new Insets(0, 75, 10, 0);
		// pnlSummaryDivision and pnlPrepacksNetIncomeDivision share cell (0,2); the insets of 75
		// and 160 and their different anchors keep them apart.
		pnlDetail2.add(pnlSummaryDivision, gridBagConstraints);

		pnlPrepacksNetIncomeDivision.setLayout(new GridBagLayout());

		pnlPrepacksNetIncomeDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlPrepacksNetIncomeDivision.setLangMessageID("C01206");
		pnlPrepacksNetIncomeDivision.setMaximumSize(new Dimension(200, 50));
		rdoPrepacksNormally.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpPrepacksNetIncomeDivision.add(rdoPrepacksNormally);
		rdoPrepacksNormally.setLangMessageID("C00372");
		rdoPrepacksNormally.setMargin(new Insets(0, 0, 0, 0));
		rdoPrepacksNormally.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		pnlPrepacksNetIncomeDivision.add(rdoPrepacksNormally, gridBagConstraints);
		rdoPrepacksNormally.setTabControlNo(13);

		rdoPrepacksNetIncome.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpPrepacksNetIncomeDivision.add(rdoPrepacksNetIncome);
		rdoPrepacksNetIncome.setLangMessageID("C01205");
		rdoPrepacksNetIncome.setMargin(new Insets(0, 0, 0, 0));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		pnlPrepacksNetIncomeDivision.add(rdoPrepacksNetIncome, gridBagConstraints);
		rdoPrepacksNetIncome.setTabControlNo(14);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
		gridBagConstraints.insets = new Insets(0, 160, 10, 0);
		pnlDetail2.add(pnlPrepacksNetIncomeDivision, gridBagConstraints);

		pnlCashBeginningOfYearBalanceDivision.setLayout(new GridBagLayout());

		pnlCashBeginningOfYearBalanceDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
																							""));
		pnlCashBeginningOfYearBalanceDivision.setLangMessageID("C01064");
		pnlCashBeginningOfYearBalanceDivision.setMaximumSize(new Dimension(256, 50));
		rdoCashNormally.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpCashBeginningOfYearBalanceDivision.add(rdoCashNormally);
		rdoCashNormally.setLangMessageID("C00372");
		rdoCashNormally.setMargin(new Insets(0, 0, 0, 0));
		rdoCashNormally.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		pnlCashBeginningOfYearBalanceDivision.add(rdoCashNormally, gridBagConstraints);
		rdoCashNormally.setTabControlNo(15);

		rdoCashBeginningOfYearBalanceDivision.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpCashBeginningOfYearBalanceDivision.add(rdoCashBeginningOfYearBalanceDivision);
		rdoCashBeginningOfYearBalanceDivision.setLangMessageID("C01065");
		rdoCashBeginningOfYearBalanceDivision.setMargin(new Insets(0, 0, 0, 0));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		pnlCashBeginningOfYearBalanceDivision.add(rdoCashBeginningOfYearBalanceDivision,
													gridBagConstraints);
		rdoCashBeginningOfYearBalanceDivision.setTabControlNo(16);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		gridBagConstraints.insets = new Insets(0, 75, 30, 0);
		// The extra 30 bottom inset leaves space under the last group before the dialog edge.
		pnlDetail2.add(pnlCashBeginningOfYearBalanceDivision, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 10, 10, 10);
		getContentPane().add(pnlDetail2, gridBagConstraints);

		// Sizes the dialog to the preferred sizes set above.
		pack();
	}

	/**
	 * [戻る]ボタンアクション
	 */
	private void btnReturnActionPerformed() {
		// Focus moves onto the button before the controller acts, so the field being edited has
		// lost focus first.
		btnReturn.grabFocus();
		ctrl.disposeDialog();
		// Cleared on every cancel, so a true value left by an earlier settle does not carry over.
		isSettle = false;
	}

	/**
	 * [実行]ボタンアクション
	 */
	private void btnSettleActionPerformed() {

		// Taking focus first makes the field last edited give up focus before the controller
		// checks the dialog.
		btnSettle.grabFocus();

		// カーソル：砂時計
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// 実行前チェック
		if (ctrl.checkDialog()) {
			// Only a passing check closes the dialog and sets isSettle; on failure the dialog
			// stays open and the flag keeps its old value.
			ctrl.disposeDialog();
			isSettle = true;
		}

		// カーソル：戻す
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 増減理由を入力不可にしてクリアする
	 */
	private void setRadioButton1Enable() {

		// Locks the button and the text box, then empties the code and its notice, so no old
		// reason survives while the field cannot be edited.
		ctrlIncreaseDecreaseReason.getButton().setEnabled(false);

		ctrlIncreaseDecreaseReason.getField().setEditable(false);

		ctrlIncreaseDecreaseReason.getField().setText("");

		ctrlIncreaseDecreaseReason.setNoticeValue("");

	}

	/**
	 * 増減理由を入力可能にする
	 */
	private void setRadioButton2Enable() {

		// Only unlocks; the text and notice are left as they are, which is empty after a switch
		// from tRadioButton1.
		ctrlIncreaseDecreaseReason.getButton().setEnabled(true);

		ctrlIncreaseDecreaseReason.getField().setEditable(true);
	}

	/**
	 * 増減理由コードボタン処理
	 */
	private void btnIncreaseDecreaseReasonActionPerformed() {
		// The field is passed in so the controller can write the chosen code back into it.
		ctrl.zgnSearch(ctrlIncreaseDecreaseReason);
	}

	/**
	 * 初期フォーカス制御
	 * 
	 * @param focusLevel
	 */
	protected void initFocus(int focusLevel) {
		// focusLevel 2 starts on the name field; any other value starts on the code field. E.g.
		// initFocus(2) focuses the name, initFocus(1) or initFocus(0) the code.
		if (focusLevel == 2) {
			// 項目1
			ctrlCashFlowsName.getField().dispatchEvent(new FocusEvent(ctrlCashFlowsName.getField(), FocusEvent.FOCUS_GAINED, true));
			ctrlCashFlowsName.getField().requestFocus();
		} else {
			// ヘッダ
			ctrlCashFlowsCode.getField().dispatchEvent(new FocusEvent(ctrlCashFlowsCode.getField(), FocusEvent.FOCUS_GAINED, true));
			ctrlCashFlowsCode.getField().requestFocus();
		}

	}

}
