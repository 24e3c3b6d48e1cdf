/*
 * Builds the edit dialog for one payment-schedule row of a chartering contract: a strip with two
 * buttons on top, and a single column of twelve labelled inputs below it. All widgets are created,
 * laid out and packed once in initComponents. The dialog holds no business logic of its own. Word
 * lookups for combo items, the pay-in reaction, charterer checks and lookups, and both closing
 * actions all go to the ctrl passed in. The package-private isSettle flag records which of the two
 * buttons was pressed last. ctrl must already be set when initComponents runs, because filling the
 * combo boxes calls it.
 */
package jp.co.zaltefen.trans.owner.ui;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * 傭船契約情報登録 - 支払予定の編集ダイアログ
 */
public class OW0020CharteringContractInformationRegistrationSubEditDisplayDialog extends TDialog {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 処理コントロール */
	private OW0020CharteringContractInformationRegistrationSubEditDisplayDialogCtrl ctrl;

	/** 確定ボタンで閉じたか */
	boolean isSettle = false;

	/**
	 * Confirm button, shortcut F9 and tab number 13. Pressing it sets isSettle to true and hands
	 * over to ctrl.update(); the dialog does not close itself here.
	 */
	protected TButton btnSettle;

	/**
	 * Back button, shortcut F12 and tab number 14. Pressing it clears isSettle and asks ctrl to
	 * dispose the dialog.
	 */
	protected TButton btnReturn;

	protected TPanel pnlButton;

	/**
	 * Holds all twelve inputs in column 0, rows 0 to 11, each anchored WEST with a 3-pixel left
	 * inset so the labels line up.
	 */
	protected TPanel pnlDetial;

	protected TLabelPopupCalendar dtFrom;

	protected TLabelPopupCalendar dtTo;

	/**
	 * Two-item combo; every action event from its inner combo box is passed to
	 * ctrl.doComboBoxPayInAction.
	 */
	protected TLabelComboBox ctrlPayIn;

	protected TLabelNumericField numRate;

	protected TLabelComboBox ctrlPerDayDwt;

	/**
	 * Code field with a button. A changed value is checked through ctrl when focus leaves, and a
	 * button press goes to ctrl.doBtnChartererActionClick.
	 */
	protected TButtonField ctrlChartererName;

	protected TLabelPopupCalendar dtCpDate;

	protected TLabelComboBox ctrlStatus;

	/**
	 * Items in order: two looked-up words, then a blank entry at index 2.
	 */
	protected TLabelComboBox ctrlOption;

	protected TLabelComboBox ctrlPaymentTerm;

	protected TLabelNumericField numDueDate;

	/**
	 * Blank entry first at index 0, then two looked-up words at indexes 1 and 2.
	 */
	protected TLabelComboBox ctrlAssignment;


	/**
	 * コンストラクタ
	 * 
	 * @param parent 親Dialog
	 * @param modal モーダルか
	 * @param ctrl 処理コントロール
	 * @param titleid タイトルの単語ID
	 */
	OW0020CharteringContractInformationRegistrationSubEditDisplayDialog(Dialog parent, boolean modal, OW0020CharteringContractInformationRegistrationSubEditDisplayDialogCtrl ctrl, String titleid) {
		super(parent, modal);
		// Must come before initComponents, which calls ctrl.getWordForDialog while filling the
		// combos. With a null ctrl that call would fail.
		this.ctrl = ctrl;
		initComponents();
		this.setResizable(false);
		// The title is taken from the word ID passed in by the caller, and is applied after the
		// components exist.
		setLangMessageID(titleid);
		// Base dialog setup runs last, once the layout, the fixed size and the title are all in
		// place.
		super.initDialog();
	}

	/**
	 * Component初期化
	 */
	private void initComponents() {
		pnlButton = new TPanel();
		btnSettle = new TButton();
		btnReturn = new TButton();
		pnlDetial = new TPanel();
		dtFrom = new TLabelPopupCalendar();
		dtTo = new TLabelPopupCalendar();
		ctrlPayIn = new TLabelComboBox();
		numRate = new TLabelNumericField();
		ctrlPerDayDwt = new TLabelComboBox();
		ctrlChartererName = new TButtonField();
		dtCpDate = new TLabelPopupCalendar();
		ctrlStatus = new TLabelComboBox();
		ctrlOption = new TLabelComboBox();
		ctrlPaymentTerm = new TLabelComboBox();
		numDueDate = new TLabelNumericField();
		ctrlAssignment = new TLabelComboBox();

		// The content pane has two rows. pnlButton is added first with default constraints and
		// lands in row 0; pnlDetial goes to gridy 1 beneath it.
		getContentPane().setLayout(new GridBagLayout());

		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(640, 40));
		pnlButton.setMinimumSize(new Dimension(640, 40));
		pnlButton.setPreferredSize(new Dimension(640, 40));
		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F9);
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		// Tab numbers 1 to 12 go to the inputs, so confirm (13) and back (14) are reached last
		// even though they are drawn above the inputs.
		btnSettle.setTabControlNo(13);
		btnSettle.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnSettleActionPerformed();
			}
		});
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// The 390 left inset pushes the buttons to the right edge: 390 + 110 + 10 + 110 = 620,
		// which fits inside the 640-wide strip.
		gridBagConstraints.insets = new Insets(10, 390, 5, 0);
		pnlButton.add(btnSettle, gridBagConstraints);

		btnReturn.setLangMessageID("C01747");
		btnReturn.setShortcutKey(KeyEvent.VK_F12);
		btnReturn.setMaximumSize(new Dimension(110, 25));
		btnReturn.setMinimumSize(new Dimension(110, 25));
		btnReturn.setPreferredSize(new Dimension(110, 25));
		btnReturn.setTabControlNo(14);
		btnReturn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnReturnActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnReturn, gridBagConstraints);

		getContentPane().add(pnlButton, new GridBagConstraints());

		pnlDetial.setLayout(new GridBagLayout());

		dtFrom.setLabelSize(120);
		dtFrom.setFieldSize(100);
		dtFrom.setLangMessageID("C01913");
		dtFrom.setTabControlNo(1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(dtFrom, gridBagConstraints);

		dtTo.setLabelSize(120);
		dtTo.setFieldSize(100);
		dtTo.setLangMessageID("C01914");
		dtTo.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(dtTo, gridBagConstraints);

		ctrlPayIn.setLabelSize(120);
		ctrlPayIn.setFieldSize(80);
		ctrlPayIn.setLangMessageID("C01439");
		ctrlPayIn.setTabControlNo(3);
		// Both items are added before the action listener below is attached. Filling the combo
		// therefore cannot trigger ctrl.doComboBoxPayInAction during construction.
		TComboBox ctrlPayInBox = ctrlPayIn.getComboBox();
		ctrlPayInBox.addItem(ctrl.getWordForDialog("C01334"));
		// The second item is looked up with a one-character key built from a character code, not
		// with a message ID like the other items.
		ctrlPayInBox.addItem(ctrl.getWordForDialog(Character.toString((char) 165)));
		ctrlPayIn.getComboBox().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// The reaction to a pay-in change is left entirely to ctrl; this dialog keeps no
				// record of the chosen item.
				ctrl.doComboBoxPayInAction();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(ctrlPayIn, gridBagConstraints);

		numRate.setLabelSize(120);
		numRate.setFieldSize(120);
		numRate.setLangMessageID("C01455");
		numRate.setTabControlNo(4);
		// This field uses the two-argument form of setMaxLength, unlike the one-argument limits on
		// numDueDate and the charterer code.
		numRate.setMaxLength(10, 2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(numRate, gridBagConstraints);

		ctrlPerDayDwt.setLabelSize(120);
		ctrlPerDayDwt.setFieldSize(120);
		ctrlPerDayDwt.setLangMessageID("C01446");
		ctrlPerDayDwt.setTabControlNo(5);
		TComboBox ctrlPerDayDwtBox = ctrlPerDayDwt.getComboBox();
		ctrlPerDayDwtBox.addItem(ctrl.getWordForDialog("C01444"));
		ctrlPerDayDwtBox.addItem(ctrl.getWordForDialog("C02264"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(ctrlPerDayDwt, gridBagConstraints);

		ctrlChartererName.setButtonSize(120);
		ctrlChartererName.setFieldSize(120);
		ctrlChartererName.setNoticeSize(230);
		ctrlChartererName.setImeMode(false);
		ctrlChartererName.setLangMessageID("C01358");
		ctrlChartererName.setTabControlNo(6);
		ctrlChartererName.setMaxLength(10);
		ctrlChartererName.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				// An unchanged value passes without calling ctrl, so moving focus through an
				// already checked code does not repeat the check. A changed value is accepted only
				// when ctrl.doChartererLostFocus returns true.
				if (!ctrlChartererName.isValueChanged()) {
					return true;
				}
				return ctrl.doChartererLostFocus(ctrlChartererName);
			}
		});
		ctrlChartererName.getButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// ctrl receives the field component itself rather than its text.
				ctrl.doBtnChartererActionClick(ctrlChartererName);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(ctrlChartererName, gridBagConstraints);

		dtCpDate.setLabelSize(120);
		dtCpDate.setFieldSize(100);
		dtCpDate.setLangMessageID("C01370");
		dtCpDate.setTabControlNo(7);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(dtCpDate, gridBagConstraints);

		ctrlStatus.setLabelSize(120);
		ctrlStatus.setFieldSize(120);
		ctrlStatus.setLangMessageID("C01472");
		ctrlStatus.setTabControlNo(8);
		TComboBox ctrlStatusBox = ctrlStatus.getComboBox();
		ctrlStatusBox.addItem(ctrl.getWordForDialog("C02251"));
		ctrlStatusBox.addItem(ctrl.getWordForDialog("C02252"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(ctrlStatus, gridBagConstraints);

		ctrlOption.setLabelSize(120);
		ctrlOption.setFieldSize(120);
		ctrlOption.setLangMessageID("C01434");
		ctrlOption.setTabControlNo(9);
		TComboBox ctrlOptionBox = ctrlOption.getComboBox();
		ctrlOptionBox.addItem(ctrl.getWordForDialog("C02258"));
		ctrlOptionBox.addItem(ctrl.getWordForDialog("C02259"));
		// The blank entry sits last here, at index 2, but first in ctrlAssignment, at index 0. Any
		// code that reads these combos by index depends on these positions.
		ctrlOptionBox.addItem("");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(ctrlOption, gridBagConstraints);

		ctrlPaymentTerm.setLabelSize(120);
		ctrlPaymentTerm.setFieldSize(120);
		ctrlPaymentTerm.setLangMessageID("C01442");
		ctrlPaymentTerm.setTabControlNo(10);
		TComboBox ctrlPaymentTermBox = ctrlPaymentTerm.getComboBox();
		ctrlPaymentTermBox.addItem(ctrl.getWordForDialog("C02240"));
		ctrlPaymentTermBox.addItem(ctrl.getWordForDialog("C02260"));
		ctrlPaymentTermBox.addItem(ctrl.getWordForDialog("C02261"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(ctrlPaymentTerm, gridBagConstraints);

		numDueDate.setLabelSize(120);
		numDueDate.setFieldSize(40);
		numDueDate.setLangMessageID("C01387");
		numDueDate.setTabControlNo(11);
		// A length limit of 2 keeps the due-date entry to at most two characters.
		numDueDate.setMaxLength(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(numDueDate, gridBagConstraints);

		ctrlAssignment.setLabelSize(120);
		ctrlAssignment.setFieldSize(120);
		ctrlAssignment.setLangMessageID("C01349");
		ctrlAssignment.setTabControlNo(12);
		TComboBox ctrlAssignmentBox = ctrlAssignment.getComboBox();
		ctrlAssignmentBox.addItem("");
		ctrlAssignmentBox.addItem(ctrl.getWordForDialog("C02262"));
		ctrlAssignmentBox.addItem(ctrl.getWordForDialog("C02263"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 11;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The last row has a bottom inset of 20 instead of 5, which leaves extra space below the
		// input column.
		gridBagConstraints.insets = new Insets(0, 3, 20, 0);
		pnlDetial.add(ctrlAssignment, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		getContentPane().add(pnlDetial, gridBagConstraints);

		// pack sizes the dialog from the preferred sizes set above. The constructor then calls
		// setResizable(false), so that size stays fixed.
		pack();
	}

	/**
	 * 戻るボタン押下
	 */
	private void btnReturnActionPerformed() {
		// Cleared before disposing. If a confirm attempt left the dialog open and the user then
		// backs out, the flag reports false.
		isSettle = false;
		ctrl.disposeDialog();
	}

	/**
	 * 確定ボタン押下
	 */
	private void btnSettleActionPerformed() {
		// Set before ctrl.update runs, so it is already true during the update. Whether the dialog
		// closes is left to ctrl.
		isSettle = true;
		ctrl.update();
	}


}
