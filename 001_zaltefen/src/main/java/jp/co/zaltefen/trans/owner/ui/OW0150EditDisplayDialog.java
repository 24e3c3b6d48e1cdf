/*
 * Builds the edit dialog for the fixed asset policy master: a confirm/back strip above one column
 * of thirteen rows. The rows hold an owner-company lookup field, two manual/automatic radio pairs
 * each followed by a digits field, a fiscal-year calendar, the accounting period, ledger name and
 * period number fields, two combos and two rate fields. Three inputs are checked through ctrl, and
 * only when their values changed: the owner company, the accounting period and the period number.
 * Both buttons record the outcome in isSettle and then call ctrl.disposeDialog. The constructor
 * sets ctrl, builds the components, locks the size, sets the title and runs base setup, in that
 * order.
 */
package jp.co.zaltefen.trans.owner.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;

/**
 * 固定資産ポリシーマスタ - 編集ダイアログ
 */
public class OW0150EditDisplayDialog extends TDialog {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 処理コントロール */
	private OW0150EditDisplayDialogCtrl ctrl;

	/** 確定ボタンで閉じたか */
	boolean isSettle = false;

	/**
	 * Confirm button, shortcut F9 and tab number 16. It sets isSettle to true, then disposes
	 * through ctrl.
	 */
	protected TButton btnSettle;

	/**
	 * Back button, shortcut F12 and tab number 17. It clears isSettle, then disposes through ctrl.
	 */
	protected TButton btnReturn;

	protected TPanel pnlButton;

	protected TPanel pnlDetial;

	protected TButtonField ctrlOwnerCompany;

	/**
	 * A plain label used as the caption of the first radio row, sized to match the 120-pixel label
	 * width of the other rows.
	 */
	protected TLabel lblAssetsNumberManagement;

	/**
	 * Holds the caption label and both radio buttons side by side as one row of the detail column.
	 */
	protected TPanel pnlAssetsNumberManagement;

	protected TRadioButton rdoAssetsNumberManagementManual;

	protected TRadioButton rdoAssetsNumberManagementAutomatic;

	/**
	 * Row 2, directly below the number-management radio row.
	 */
	protected TLabelNumericField numAssetsNumberManagementDigits;

	protected TLabel lblAssetsExpendituresManagement;

	protected TPanel pnlAssetsExpendituresManagement;

	protected TRadioButton rdoAssetsExpendituresManagementManual;

	protected TRadioButton rdoAssetsExpendituresManagementAutomatic;

	protected TLabelNumericField numAssetsExpendituresManagementDigits;

	/**
	 * A popup calendar, despite the num prefix. It is built with the int constructor argument 2,
	 * unlike the no-argument calendars in the chartering dialog.
	 */
	protected TLabelPopupCalendar numFiscalYear;

	protected TLabelNumericField numAccountingPeriod;

	protected TLabelField ctrlLedgerName;

	protected TLabelNumericField numAccountingPeriodNumber;

	protected TLabelComboBox ctrlFirstYearCompensation;

	protected TLabelComboBox ctrlCompensationMethod;

	protected TLabelNumericField numCompensationLimitRate;

	protected TLabelNumericField numSalvageValueRate;


	/**
	 * コンストラクタ
	 * 
	 * @param parent 親Frame
	 * @param modal モーダルか
	 * @param ctrl 処理コントロール
	 * @param titleid タイトルの単語ID
	 */
	OW0150EditDisplayDialog(Frame parent, boolean modal, OW0150EditDisplayDialogCtrl ctrl, String titleid) {
		super(parent, modal);
		this.ctrl = ctrl;
		// ctrl is already in place before any component or listener is created.
		initComponents();
		this.setResizable(false);
		setLangMessageID(titleid);
		// Base dialog setup runs last, after pack, the resize lock and the title.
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
		ctrlOwnerCompany = new TButtonField();
		lblAssetsNumberManagement = new TLabel();
		pnlAssetsNumberManagement = new TPanel();
		rdoAssetsNumberManagementManual = new TRadioButton();
		rdoAssetsNumberManagementAutomatic = new TRadioButton();
		numAssetsNumberManagementDigits = new TLabelNumericField();
		lblAssetsExpendituresManagement = new TLabel();
		pnlAssetsExpendituresManagement = new TPanel();
		rdoAssetsExpendituresManagementManual = new TRadioButton();
		rdoAssetsExpendituresManagementAutomatic = new TRadioButton();
		numAssetsExpendituresManagementDigits = new TLabelNumericField();
		numFiscalYear = new TLabelPopupCalendar(2);
		numAccountingPeriod = new TLabelNumericField();
		ctrlLedgerName = new TLabelField();
		numAccountingPeriodNumber = new TLabelNumericField();
		ctrlFirstYearCompensation = new TLabelComboBox();
		ctrlCompensationMethod = new TLabelComboBox();
		numCompensationLimitRate = new TLabelNumericField();
		numSalvageValueRate = new TLabelNumericField();

		// The content pane holds the button strip in row 0 through default constraints, and the
		// detail panel at gridy 1.
		getContentPane().setLayout(new GridBagLayout());

		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(600, 40));
		pnlButton.setMinimumSize(new Dimension(600, 40));
		pnlButton.setPreferredSize(new Dimension(600, 40));
		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F9);
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		// Tab numbers 1 to 15 go to the inputs from top to bottom and 16 to 17 to the buttons, so
		// the buttons are reached last although they are drawn first.
		btnSettle.setTabControlNo(16);
		btnSettle.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnSettleActionPerformed();
			}
		});
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// The 350 left inset pushes the buttons right: 350 + 110 + 10 + 110 = 580 of the 600-wide
		// strip.
		gridBagConstraints.insets = new Insets(10, 350, 5, 0);
		pnlButton.add(btnSettle, gridBagConstraints);

		btnReturn.setLangMessageID("C01747");
		btnReturn.setShortcutKey(KeyEvent.VK_F12);
		btnReturn.setMaximumSize(new Dimension(110, 25));
		btnReturn.setMinimumSize(new Dimension(110, 25));
		btnReturn.setPreferredSize(new Dimension(110, 25));
		btnReturn.setTabControlNo(17);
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

		ctrlOwnerCompany.setButtonSize(120);
		ctrlOwnerCompany.setFieldSize(120);
		ctrlOwnerCompany.setNoticeSize(230);
		ctrlOwnerCompany.setImeMode(false);
		ctrlOwnerCompany.setLangMessageID("C00633");
		ctrlOwnerCompany.setTabControlNo(1);
		ctrlOwnerCompany.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				// An unchanged owner company passes without calling ctrl. A changed one is
				// accepted only when ctrl.doOwnerCompanyLostFocus returns true.
				if (!ctrlOwnerCompany.isValueChanged()) {
					return true;
				}
				return ctrl.doOwnerCompanyLostFocus(ctrlOwnerCompany);
			}
		});
		ctrlOwnerCompany.getButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// The lookup button hands the same field component to ctrl.doOwnerCompanyClick.
				ctrl.doOwnerCompanyClick(ctrlOwnerCompany);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(ctrlOwnerCompany, gridBagConstraints);

		lblAssetsNumberManagement.setLangMessageID("C01316");
		// A preferred size of 120x20 with right alignment copies the 120-pixel label width of the
		// labelled rows, so these radio buttons line up with the fields below.
		lblAssetsNumberManagement.setPreferredSize(new Dimension(120, 20));
		lblAssetsNumberManagement.setHorizontalAlignment(TLabel.RIGHT);
		pnlAssetsNumberManagement.setLayout(new GridBagLayout());
		pnlAssetsNumberManagement.add(lblAssetsNumberManagement, new GridBagConstraints());
		// The group makes the two radio buttons mutually exclusive. It is only a local variable,
		// but ButtonGroup.add stores it in each button's model, so it lives as long as the buttons
		// do. Neither button is selected here.
		ButtonGroup lblAssetsNumberManagementGroup = new ButtonGroup();
		rdoAssetsNumberManagementManual.setLangMessageID("C00387");
		rdoAssetsNumberManagementManual.setTabControlNo(2);
		lblAssetsNumberManagementGroup.add(rdoAssetsNumberManagementManual);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlAssetsNumberManagement.add(rdoAssetsNumberManagementManual, gridBagConstraints);
		rdoAssetsNumberManagementAutomatic.setLangMessageID("C01107");
		rdoAssetsNumberManagementAutomatic.setTabControlNo(3);
		lblAssetsNumberManagementGroup.add(rdoAssetsNumberManagementAutomatic);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlAssetsNumberManagement.add(rdoAssetsNumberManagementAutomatic, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(pnlAssetsNumberManagement, gridBagConstraints);

		numAssetsNumberManagementDigits.setLabelSize(120);
		numAssetsNumberManagementDigits.setFieldSize(40);
		numAssetsNumberManagementDigits.setLangMessageID("C00749");
		numAssetsNumberManagementDigits.setTabControlNo(4);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(numAssetsNumberManagementDigits, gridBagConstraints);

		lblAssetsExpendituresManagement.setLangMessageID("C01104");
		lblAssetsExpendituresManagement.setPreferredSize(new Dimension(120, 20));
		lblAssetsExpendituresManagement.setHorizontalAlignment(TLabel.RIGHT);
		pnlAssetsExpendituresManagement.setLayout(new GridBagLayout());
		pnlAssetsExpendituresManagement.add(lblAssetsExpendituresManagement, new GridBagConstraints());
		// A second, independent group, so one choice can be made in each of the two radio rows.
		ButtonGroup lblAssetsExpendituresManagementGroup = new ButtonGroup();
		rdoAssetsExpendituresManagementManual.setLangMessageID("C00387");
		rdoAssetsExpendituresManagementManual.setTabControlNo(5);
		lblAssetsExpendituresManagementGroup.add(rdoAssetsExpendituresManagementManual);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlAssetsExpendituresManagement.add(rdoAssetsExpendituresManagementManual, gridBagConstraints);
		rdoAssetsExpendituresManagementAutomatic.setLangMessageID("C01107");
		rdoAssetsExpendituresManagementAutomatic.setTabControlNo(6);
		lblAssetsExpendituresManagementGroup.add(rdoAssetsExpendituresManagementAutomatic);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlAssetsExpendituresManagement.add(rdoAssetsExpendituresManagementAutomatic, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(pnlAssetsExpendituresManagement, gridBagConstraints);

		numAssetsExpendituresManagementDigits.setLabelSize(120);
		numAssetsExpendituresManagementDigits.setFieldSize(40);
		numAssetsExpendituresManagementDigits.setLangMessageID("C00750");
		numAssetsExpendituresManagementDigits.setTabControlNo(7);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(numAssetsExpendituresManagementDigits, gridBagConstraints);

		numFiscalYear.setLabelSize(120);
		numFiscalYear.setFieldSize(60);
		numFiscalYear.setLangMessageID("C00052");
		numFiscalYear.setTabControlNo(8);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(numFiscalYear, gridBagConstraints);

		numAccountingPeriod.setLabelSize(120);
		numAccountingPeriod.setFieldSize(40);
		numAccountingPeriod.setLangMessageID("C00752");
		numAccountingPeriod.setTabControlNo(9);
		// As with the owner field, only a changed period is checked, here by
		// ctrl.doAccountingPeriodLostFocus, which takes no field argument. Its boolean becomes the
		// verification result.
		numAccountingPeriod.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				if (!numAccountingPeriod.isValueChanged()) {
					return true;
				}
				return ctrl.doAccountingPeriodLostFocus();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(numAccountingPeriod, gridBagConstraints);

		ctrlLedgerName.setLabelSize(120);
		ctrlLedgerName.setFieldSize(120);
		ctrlLedgerName.setLangMessageID("C00753");
		ctrlLedgerName.setTabControlNo(10);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(ctrlLedgerName, gridBagConstraints);

		numAccountingPeriodNumber.setLabelSize(120);
		numAccountingPeriodNumber.setFieldSize(40);
		numAccountingPeriodNumber.setLangMessageID("C00755");
		numAccountingPeriodNumber.setTabControlNo(11);
		// Same changed-only pattern for the period number, through
		// ctrl.doAccountingPeriodNumberLostFocus.
		numAccountingPeriodNumber.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				if (!numAccountingPeriodNumber.isValueChanged()) {
					return true;
				}
				return ctrl.doAccountingPeriodNumberLostFocus();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(numAccountingPeriodNumber, gridBagConstraints);

		ctrlFirstYearCompensation.setLabelSize(120);
		ctrlFirstYearCompensation.setFieldSize(150);
		ctrlFirstYearCompensation.setLangMessageID("C01163");
		ctrlFirstYearCompensation.setTabControlNo(12);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(ctrlFirstYearCompensation, gridBagConstraints);

		ctrlCompensationMethod.setLabelSize(120);
		ctrlCompensationMethod.setFieldSize(150);
		ctrlCompensationMethod.setLangMessageID("C01165");
		ctrlCompensationMethod.setTabControlNo(13);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(ctrlCompensationMethod, gridBagConstraints);

		numCompensationLimitRate.setLabelSize(120);
		numCompensationLimitRate.setFieldSize(60);
		numCompensationLimitRate.setLangMessageID("C00754");
		numCompensationLimitRate.setTabControlNo(14);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 11;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(numCompensationLimitRate, gridBagConstraints);

		numSalvageValueRate.setLabelSize(120);
		numSalvageValueRate.setFieldSize(60);
		numSalvageValueRate.setLangMessageID("C00756");
		numSalvageValueRate.setTabControlNo(15);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 12;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The last row has a bottom inset of 20 instead of 5, which leaves space under the detail
		// column.
		gridBagConstraints.insets = new Insets(0, 3, 20, 0);
		pnlDetial.add(numSalvageValueRate, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		getContentPane().add(pnlDetial, gridBagConstraints);

		// pack fixes the dialog size from the preferred sizes above, and the constructor then
		// forbids resizing.
		pack();
	}

	/**
	 * 戻るボタン押下
	 */
	private void btnReturnActionPerformed() {
		// Cleared on every back press, so the flag reads false afterwards whatever was pressed
		// earlier.
		isSettle = false;
		ctrl.disposeDialog();
	}

	/**
	 * 確定ボタン押下
	 */
	private void btnSettleActionPerformed() {
		// Set before ctrl.disposeDialog, so it is already true while the dialog is disposed.
		// Confirm and back differ only in the value of this flag.
		isSettle = true;
		ctrl.disposeDialog();
	}


}
