/*
 * Builds an edit dialog for one consolidated cash flow master record. It holds code and name text
 * fields, two lookup button-fields, five two-choice radio groups, and a settle/return button pair.
 * The constructor creates, lays out and packs every widget before it applies the title message ID
 * and calls initDialog. Selecting a display-division radio turns editing of the increase/decrease
 * reason field on or off. Either button records the outcome in the package-visible isSettle flag
 * and then hands closing to the controller's disposeDialog, so code in the same package can tell a
 * settle from a return afterwards.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * The dialog keeps no record data of its own. Other code reads and writes its package-visible
 * component fields directly, and the only state it sets itself is isSettle.
 */
public class MPC0190ConsolidatedCashFlowMasterEditDialog extends TDialog {

	/**
	 * Fixed serial version ID for this Swing dialog. Changing it makes instances serialized under
	 * the old value unreadable.
	 */
	private static final long serialVersionUID = -203398661600695466L;

	/** 制御クラス */
	private MPC0190ConsolidatedCashFlowMasterEditDialogCtrl ctrl;

	/** 決定か否か */
	boolean isSettle = false;

	/** btnReturn */
	TButton btnReturn;

	/** btnSettle */
	TImageButton btnSettle;

	/** 期首残高区分 */
	ButtonGroup btngrpCashBeginningOfYearBalanceDivision;

	/** 表示区分 */
	ButtonGroup btngrpDisplayDivision;

	/** 純利益区分 */
	ButtonGroup btngrpPrepacksNetIncomeDivision;

	/** 収支区分 */
	ButtonGroup btngrpRevenueAndExpenditureDivision;

	/** 集計区分 */
	ButtonGroup btngrpSummaryDivision;

	/** CTRLCONSOLIDATEDCASHFLOWABBREVIATIONNAME */
	TLabelField ctrlConsolidatedCashFlowAbbreviationName;

	/** CTRLCONSOLIDATEDCASHFLOWCODE */
	TLabelField ctrlConsolidatedCashFlowCode;

	/** CTRLCONSOLIDATEDCASHFLOWNAME */
	TLabelField ctrlConsolidatedCashFlowName;

	/** CTRLCONSOLIDATEDCASHFLOWNAMEFORSEARCH */
	TLabelField ctrlConsolidatedCashFlowNameForSearch;

	/** ctrlConsolidatedItem */
	TButtonField ctrlConsolidatedItem;

	/** ctrlIncreaseDecreaseReason */
	TButtonField ctrlIncreaseDecreaseReason;

	/** パネル：ボタン */
	TPanel pnlButton;

	/** PNLCASHBEGINNINGOFYEARBALANCEDIVISION */
	TPanel pnlCashBeginningOfYearBalanceDivision;

	/** パネル：入力項目左 */
	TPanel pnlDetail1;

	/** パネル：入力項目右 */
	TPanel pnlDetail2;

	/** PNLDISPLAYDIVISION */
	TPanel pnlDisplayDivision;

	/** PNLPREPACKSNETINCOMEDIVISION */
	TPanel pnlPrepacksNetIncomeDivision;

	/** PNLREVENUEANDEXPENDITUREDIVISION */
	TPanel pnlRevenueAndExpenditureDivision;

	/** PNLSUMMARYDIVISION */
	TPanel pnlSummaryDivision;

	/** 加算 */
	TRadioButton rdoAddition;

	/** RDOCASHANDCASHEQUIVALENTBEGINNINGOFYEARBALANCE */
	TRadioButton rdoCashAndCashEquivalentBeginningOfYearBalance;

	/** 入力 */
	TRadioButton rdoInput;

	/** RDONORMALLY */
	TRadioButton rdoNormally;

	/** RDONORMALLYDIVISION */
	TRadioButton rdoNormallyDivision;

	/** RDOPREPACKSNETINCOME */
	TRadioButton rdoPrepacksNetIncome;

	/** 純額 */
	TRadioButton rdoPureAmount;

	/** 減算 */
	TRadioButton rdoSubtraction;

	/** 集計 */
	TRadioButton rdoSummary;

	/** 合計 */
	TRadioButton rdoTotal;

	/**
	 * 
	 * @param parent
	 * @param modal
	 * @param ctrl 制御クラス
	 * @param strTitleID タイトルID
	 */
	MPC0190ConsolidatedCashFlowMasterEditDialog(Frame parent, boolean modal,
		MPC0190ConsolidatedCashFlowMasterEditDialogCtrl ctrl, String strTitleID) {
		// The superclass constructor must come first. It attaches the dialog to the owner frame
		// with the requested modality.
		super(parent, modal);
		// The controller is stored before any listener can fire, because both button handlers call
		// ctrl.disposeDialog.
		this.ctrl = ctrl;
		// Builds and packs the whole component tree first, so the calls after it run against a
		// finished, laid-out dialog.
		initComponents();
		// The caller's title ID is applied only after construction, so the same dialog class can
		// appear under different titles.
		setLangMessageID(strTitleID);
		// Base-class initialization runs last, once the components, the controller and the title
		// are all in place.
		initDialog();
	}

	/**
	 * 親ダイアログの取得
	 * 
	 * @return 親ダイアログ
	 */
	@Override
	public Dialog getParentDialog() {
		// Returns this dialog itself, not its owner frame, to anything that asks the base class
		// for the parent dialog.
		return this;
	}

	/**
	 * 初期化
	 */
	private void initComponents() {

		// The five groups are created before their radios, because each radio is added to its
		// group as it is configured. Each group then allows only one of its two radios to be
		// selected.
		btngrpDisplayDivision = new ButtonGroup();
		btngrpRevenueAndExpenditureDivision = new ButtonGroup();
		btngrpSummaryDivision = new ButtonGroup();
		btngrpPrepacksNetIncomeDivision = new ButtonGroup();
		btngrpCashBeginningOfYearBalanceDivision = new ButtonGroup();
		// Every component is instantiated up front, so the layout code below can refer to any of
		// them, and the listeners can too.
		pnlButton = new TPanel();
		btnSettle = new TImageButton(IconType.SETTLE);
		btnReturn = new TButton();
		pnlDetail1 = new TPanel();
		ctrlConsolidatedCashFlowCode = new TLabelField();
		ctrlConsolidatedCashFlowName = new TLabelField();
		ctrlConsolidatedCashFlowAbbreviationName = new TLabelField();
		ctrlConsolidatedCashFlowNameForSearch = new TLabelField();
		ctrlConsolidatedItem = new TButtonField();
		ctrlIncreaseDecreaseReason = new TButtonField();
		pnlDetail2 = new TPanel();
		pnlDisplayDivision = new TPanel();
		rdoPureAmount = new TRadioButton();
		rdoTotal = new TRadioButton();
		pnlRevenueAndExpenditureDivision = new TPanel();
		rdoAddition = new TRadioButton();
		rdoSubtraction = new TRadioButton();
		pnlSummaryDivision = new TPanel();
		rdoInput = new TRadioButton();
		rdoSummary = new TRadioButton();
		pnlPrepacksNetIncomeDivision = new TPanel();
		rdoNormally = new TRadioButton();
		rdoPrepacksNetIncome = new TRadioButton();
		pnlCashBeginningOfYearBalanceDivision = new TPanel();
		rdoNormallyDivision = new TRadioButton();
		rdoCashAndCashEquivalentBeginningOfYearBalance = new TRadioButton();

		// The content pane grid puts the button panel on row 0 across two columns, pnlDetail1 at
		// column 0 of row 1, and pnlDetail2 at column 1 of row 1.
		getContentPane().setLayout(new GridBagLayout());

		pnlButton.setLayout(new GridBagLayout());

		// Setting the minimum, maximum and preferred sizes to the same value pins the panel at
		// 380x40, so GridBagLayout neither stretches nor shrinks it.
		pnlButton.setMaximumSize(new Dimension(380, 40));
		pnlButton.setMinimumSize(new Dimension(380, 40));
		pnlButton.setPreferredSize(new Dimension(380, 40));
		// The label comes from message ID C01019, and F9 triggers the button as a keyboard
		// shortcut.
		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F9);
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		// Tab control numbers run 1 to 6 for the fields, 7 to 16 for the radios, then 17 for
		// settle and 18 for return. A new control must fit into this sequence.
		btnSettle.setTabControlNo(17);
		btnSettle.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnSettleActionPerformed();
			}
		});

		// The 150-pixel left inset pushes settle to the right within the 380-wide button panel.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new java.awt.Insets(10, 150, 5, 0);
		pnlButton.add(btnSettle, gridBagConstraints);

		// The return button uses message ID C01747 and the F12 shortcut.
		btnReturn.setLangMessageID("C01747");
		btnReturn.setShortcutKey(KeyEvent.VK_F12);
		btnReturn.setMaximumSize(new Dimension(110, 25));
		btnReturn.setMinimumSize(new Dimension(110, 25));
		btnReturn.setPreferredSize(new Dimension(110, 25));
		btnReturn.setTabControlNo(18);
		btnReturn.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnReturnActionPerformed();
			}
		});
		btnReturn.setForClose(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new java.awt.Insets(10, 10, 5, 10);
		pnlButton.add(btnReturn, gridBagConstraints);

		// Spanning two columns with a 406-pixel left inset places the button row above both detail
		// panels, offset toward the right edge.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(20, 406, 0, 11);
		getContentPane().add(pnlButton, gridBagConstraints);

		// The left detail panel is fixed at 470x160 and stacks six input rows in column 0.
		pnlDetail1.setLayout(new GridBagLayout());

		pnlDetail1.setMaximumSize(new Dimension(470, 160));
		pnlDetail1.setMinimumSize(new Dimension(470, 160));
		pnlDetail1.setPreferredSize(new Dimension(470, 160));
		// The code field accepts at most 10 characters, with IME off and spaces disallowed, behind
		// a 150-wide label.
		ctrlConsolidatedCashFlowCode.setFieldSize(120);
		ctrlConsolidatedCashFlowCode.setImeMode(false);
		ctrlConsolidatedCashFlowCode.setLabelSize(150);
		ctrlConsolidatedCashFlowCode.setLangMessageID("C00627");
		ctrlConsolidatedCashFlowCode.getField().setAllowedSpace(false);
		ctrlConsolidatedCashFlowCode.setMaxLength(10);
		ctrlConsolidatedCashFlowCode.setTabControlNo(1);
		// No gridx or gridy is given here, so the relative defaults put this first row at (0,0).
		// Only this row gets a 5-pixel top inset; the later rows use 0.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(5, 54, 5, 0);
		pnlDetail1.add(ctrlConsolidatedCashFlowCode, gridBagConstraints);

		// The full name allows up to 40 characters in a 255-wide field.
		ctrlConsolidatedCashFlowName.setFieldSize(255);
		ctrlConsolidatedCashFlowName.setLabelSize(150);
		ctrlConsolidatedCashFlowName.setLangMessageID("C00628");
		ctrlConsolidatedCashFlowName.setMaxLength(40);
		ctrlConsolidatedCashFlowName.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 54, 5, 0);
		pnlDetail1.add(ctrlConsolidatedCashFlowName, gridBagConstraints);

		// The abbreviated name allows up to 20 characters.
		ctrlConsolidatedCashFlowAbbreviationName.setFieldSize(170);
		ctrlConsolidatedCashFlowAbbreviationName.setLabelSize(150);
		ctrlConsolidatedCashFlowAbbreviationName.setLangMessageID("C00629");
		ctrlConsolidatedCashFlowAbbreviationName.setMaxLength(20);
		ctrlConsolidatedCashFlowAbbreviationName.setTabControlNo(3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 54, 5, 0);
		pnlDetail1.add(ctrlConsolidatedCashFlowAbbreviationName, gridBagConstraints);

		// The search name has the same 20-character limit and 170-wide field as the abbreviation.
		ctrlConsolidatedCashFlowNameForSearch.setFieldSize(170);
		ctrlConsolidatedCashFlowNameForSearch.setLabelSize(150);
		ctrlConsolidatedCashFlowNameForSearch.setLangMessageID("C00630");
		ctrlConsolidatedCashFlowNameForSearch.setMaxLength(20);
		ctrlConsolidatedCashFlowNameForSearch.setTabControlNo(4);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 54, 5, 0);
		pnlDetail1.add(ctrlConsolidatedCashFlowNameForSearch, gridBagConstraints);

		// The lookup fields add an 85-wide button and a 255-wide notice area. They use a left
		// inset of 0 instead of the 54 used by the label fields above.
		ctrlConsolidatedItem.setButtonSize(85);
		ctrlConsolidatedItem.setFieldSize(120);
		ctrlConsolidatedItem.setImeMode(false);
		ctrlConsolidatedItem.setLangMessageID("C10066");
		ctrlConsolidatedItem.setMaxLength(10);
		ctrlConsolidatedItem.setNoticeSize(255);
		ctrlConsolidatedItem.setTabControlNo(5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
		pnlDetail1.add(ctrlConsolidatedItem, gridBagConstraints);

		// The reason code is limited to 3 characters. It starts enabled but read-only, with its
		// button disabled, which matches rdoPureAmount being preselected. Only the rdoTotal
		// listener unlocks it.
		ctrlIncreaseDecreaseReason.setButtonSize(85);
		ctrlIncreaseDecreaseReason.setFieldSize(120);
		ctrlIncreaseDecreaseReason.setImeMode(false);
		ctrlIncreaseDecreaseReason.setLangMessageID("C00336");
		ctrlIncreaseDecreaseReason.setMaxLength(3);
		ctrlIncreaseDecreaseReason.setNoticeSize(255);
		ctrlIncreaseDecreaseReason.setTabControlNo(6);
		ctrlIncreaseDecreaseReason.setEnabled(true);
		ctrlIncreaseDecreaseReason.setEditable(false);
		ctrlIncreaseDecreaseReason.setButtonEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
		pnlDetail1.add(ctrlIncreaseDecreaseReason, gridBagConstraints);

		// Left detail panel at (0,1), with a 30-pixel bottom inset below it.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 10, 30, 0);
		getContentPane().add(pnlDetail1, gridBagConstraints);

		// The right detail panel is fixed at 310x160. It holds the two 150-wide panels on row 0
		// and the two wider panels on rows 2 and 3.
		pnlDetail2.setLayout(new GridBagLayout());

		pnlDetail2.setMaximumSize(new Dimension(310, 160));
		pnlDetail2.setMinimumSize(new Dimension(310, 160));
		pnlDetail2.setPreferredSize(new Dimension(310, 160));
		pnlDisplayDivision.setLayout(new GridBagLayout());

		// The etched border is created with an empty title. The panel's language message ID is set
		// on the next line.
		pnlDisplayDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlDisplayDivision.setLangMessageID("C01300");
		pnlDisplayDivision.setMaximumSize(new Dimension(150, 40));
		pnlDisplayDivision.setMinimumSize(new Dimension(150, 40));
		pnlDisplayDivision.setPreferredSize(new Dimension(150, 40));
		// Each radio gets an empty border and zero margin to keep the pair compact inside its
		// fixed 40-pixel-high panel.
		rdoPureAmount.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		// The radio joins its group before setSelected(true), so the group records it as the
		// initial choice.
		btngrpDisplayDivision.add(rdoPureAmount);
		rdoPureAmount.setSelected(true);
		rdoPureAmount.setLangMessageID("C01161");
		rdoPureAmount.setMargin(new java.awt.Insets(0, 0, 0, 0));
		rdoPureAmount.setTabControlNo(7);
		// Choosing pure amount locks the reason field and clears both its code and notice. For
		// example, if the user picks total, enters a reason, then returns to pure amount, both
		// parts are emptied so no stale reason stays behind.
		rdoPureAmount.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				ctrlIncreaseDecreaseReason.setEnabled(true);
				ctrlIncreaseDecreaseReason.setEditable(false);
				ctrlIncreaseDecreaseReason.setButtonEnabled(false);
				ctrlIncreaseDecreaseReason.getField().setValue("");
				ctrlIncreaseDecreaseReason.getNotice().setValue("");
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
		pnlDisplayDivision.add(rdoPureAmount, gridBagConstraints);

		rdoTotal.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpDisplayDivision.add(rdoTotal);
		rdoTotal.setLangMessageID("C01218");
		rdoTotal.setMargin(new java.awt.Insets(0, 0, 0, 0));
		rdoTotal.setTabControlNo(8);
		// Choosing total unlocks typing and the lookup button but keeps whatever is already in the
		// reason field.
		rdoTotal.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				ctrlIncreaseDecreaseReason.setEnabled(true);
				ctrlIncreaseDecreaseReason.setEditable(true);
				ctrlIncreaseDecreaseReason.setButtonEnabled(true);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// A 15-pixel left inset separates the second radio from the first; the same spacing
		// repeats in the other groups.
		gridBagConstraints.insets = new java.awt.Insets(0, 15, 5, 0);
		pnlDisplayDivision.add(rdoTotal, gridBagConstraints);

		// With relative defaults the display panel lands at (0,0) of pnlDetail2.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlDetail2.add(pnlDisplayDivision, gridBagConstraints);

		pnlRevenueAndExpenditureDivision.setLayout(new GridBagLayout());

		pnlRevenueAndExpenditureDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
			""));
		pnlRevenueAndExpenditureDivision.setLangMessageID("C01140");
		pnlRevenueAndExpenditureDivision.setMaximumSize(new Dimension(150, 40));
		pnlRevenueAndExpenditureDivision.setMinimumSize(new Dimension(150, 40));
		pnlRevenueAndExpenditureDivision.setPreferredSize(new Dimension(150, 40));
		rdoAddition.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpRevenueAndExpenditureDivision.add(rdoAddition);
		// Addition is the preselected choice for the revenue/expenditure group.
		rdoAddition.setSelected(true);
		rdoAddition.setLangMessageID("C01005");
		rdoAddition.setMargin(new java.awt.Insets(0, 0, 0, 0));
		rdoAddition.setTabControlNo(9);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
		pnlRevenueAndExpenditureDivision.add(rdoAddition, gridBagConstraints);

		rdoSubtraction.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpRevenueAndExpenditureDivision.add(rdoSubtraction);
		rdoSubtraction.setLangMessageID("C01063");
		rdoSubtraction.setMargin(new java.awt.Insets(0, 0, 0, 0));
		rdoSubtraction.setTabControlNo(10);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new java.awt.Insets(0, 15, 5, 0);
		pnlRevenueAndExpenditureDivision.add(rdoSubtraction, gridBagConstraints);

		// The relative gridx and gridy place this panel directly right of the display panel, at
		// (1,0).
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlDetail2.add(pnlRevenueAndExpenditureDivision, gridBagConstraints);

		pnlSummaryDivision.setLayout(new GridBagLayout());

		pnlSummaryDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlSummaryDivision.setLangMessageID("C01148");
		pnlSummaryDivision.setMaximumSize(new Dimension(150, 40));
		pnlSummaryDivision.setMinimumSize(new Dimension(150, 40));
		pnlSummaryDivision.setPreferredSize(new Dimension(150, 40));
		rdoInput.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpSummaryDivision.add(rdoInput);
		// Input is the preselected choice for the summary group.
		rdoInput.setSelected(true);
		rdoInput.setLangMessageID("C01275");
		rdoInput.setMargin(new java.awt.Insets(0, 0, 0, 0));
		rdoInput.setTabControlNo(11);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
		pnlSummaryDivision.add(rdoInput, gridBagConstraints);

		rdoSummary.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpSummaryDivision.add(rdoSummary);
		rdoSummary.setLangMessageID("C00255");
		rdoSummary.setMargin(new java.awt.Insets(0, 0, 0, 0));
		rdoSummary.setTabControlNo(12);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new java.awt.Insets(0, 15, 5, 0);
		pnlSummaryDivision.add(rdoSummary, gridBagConstraints);

		// The summary panel sits at (0,1); column 1 of that row stays empty.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlDetail2.add(pnlSummaryDivision, gridBagConstraints);

		pnlPrepacksNetIncomeDivision.setLayout(new GridBagLayout());

		pnlPrepacksNetIncomeDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		// This panel is widened to 220 to fit its labels.
		pnlPrepacksNetIncomeDivision.setLangMessageID("C01206");
		pnlPrepacksNetIncomeDivision.setMaximumSize(new Dimension(220, 40));
		pnlPrepacksNetIncomeDivision.setMinimumSize(new Dimension(220, 40));
		pnlPrepacksNetIncomeDivision.setPreferredSize(new Dimension(220, 40));
		rdoNormally.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpPrepacksNetIncomeDivision.add(rdoNormally);
		// Normally is preselected. Its message ID C00372 is shared with rdoNormallyDivision below.
		rdoNormally.setSelected(true);
		rdoNormally.setLangMessageID("C00372");
		rdoNormally.setMargin(new java.awt.Insets(0, 0, 0, 0));
		rdoNormally.setTabControlNo(13);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new java.awt.Insets(0, 1, 5, 0);
		pnlPrepacksNetIncomeDivision.add(rdoNormally, gridBagConstraints);

		rdoPrepacksNetIncome.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpPrepacksNetIncomeDivision.add(rdoPrepacksNetIncome);
		rdoPrepacksNetIncome.setLangMessageID("C01205");
		rdoPrepacksNetIncome.setMargin(new java.awt.Insets(0, 0, 0, 0));
		rdoPrepacksNetIncome.setTabControlNo(14);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new java.awt.Insets(0, 15, 5, 0);
		pnlPrepacksNetIncomeDivision.add(rdoPrepacksNetIncome, gridBagConstraints);

		// Spanning both columns lets the 220-wide panel extend past the 150-wide column 0.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlDetail2.add(pnlPrepacksNetIncomeDivision, gridBagConstraints);

		pnlCashBeginningOfYearBalanceDivision.setLayout(new GridBagLayout());

		pnlCashBeginningOfYearBalanceDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory
			.createEtchedBorder(), ""));
		// This group is fixed at 280 wide, the widest of the five.
		pnlCashBeginningOfYearBalanceDivision.setLangMessageID("C01064");
		pnlCashBeginningOfYearBalanceDivision.setMaximumSize(new Dimension(280, 40));
		pnlCashBeginningOfYearBalanceDivision.setMinimumSize(new Dimension(280, 40));
		pnlCashBeginningOfYearBalanceDivision.setPreferredSize(new Dimension(280, 40));
		rdoNormallyDivision.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpCashBeginningOfYearBalanceDivision.add(rdoNormallyDivision);
		// The normal division is preselected, so a fresh dialog has one choice made in every
		// group.
		rdoNormallyDivision.setSelected(true);
		rdoNormallyDivision.setLangMessageID("C00372");
		rdoNormallyDivision.setMargin(new java.awt.Insets(0, 0, 0, 0));
		rdoNormallyDivision.setTabControlNo(15);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new java.awt.Insets(0, 1, 5, 0);
		pnlCashBeginningOfYearBalanceDivision.add(rdoNormallyDivision, gridBagConstraints);

		rdoCashAndCashEquivalentBeginningOfYearBalance.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpCashBeginningOfYearBalanceDivision.add(rdoCashAndCashEquivalentBeginningOfYearBalance);
		rdoCashAndCashEquivalentBeginningOfYearBalance.setLangMessageID("C01065");
		rdoCashAndCashEquivalentBeginningOfYearBalance.setMargin(new java.awt.Insets(0, 0, 0, 0));
		rdoCashAndCashEquivalentBeginningOfYearBalance.setTabControlNo(16);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new java.awt.Insets(0, 15, 5, 0);
		pnlCashBeginningOfYearBalanceDivision.add(rdoCashAndCashEquivalentBeginningOfYearBalance, gridBagConstraints);

		// The balance panel takes row 3, spanning both columns like the row above.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlDetail2.add(pnlCashBeginningOfYearBalanceDivision, gridBagConstraints);

		// The right panel is anchored east at (1,1), with a 40-pixel bottom and 10-pixel right
		// inset.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 40, 10);
		getContentPane().add(pnlDetail2, gridBagConstraints);

		// pack sizes the window from the fixed preferred panel sizes plus the insets set above.
		pack();

	}

	/**
	 * 閉じるボタンアクション
	 */
	private void btnReturnActionPerformed() {
		// The flag is cleared before closing, so code that reads isSettle afterwards sees a return
		// rather than a settle.
		isSettle = false;
		// The wait cursor covers the controller's dispose work and is restored once it returns.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Focus moves to the clicked button before closing, so whichever field had focus loses it
		// first.
		btnReturn.grabFocus();
		// Closing is delegated to the controller instead of calling dispose here.
		ctrl.disposeDialog();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 決定ボタンアクション
	 */
	private void btnSettleActionPerformed() {
		// The flag is set before the controller closes the dialog, so the settle outcome is
		// already recorded when disposal runs.
		isSettle = true;
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// As with return, focus leaves any edited field before the dialog is torn down.
		btnSettle.grabFocus();
		// The controller handles closing for both buttons; only the isSettle value differs between
		// the two paths.
		ctrl.disposeDialog();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

}
