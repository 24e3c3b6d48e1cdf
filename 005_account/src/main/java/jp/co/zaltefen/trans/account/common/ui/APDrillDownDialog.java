/*
 * Builds a read-only Swing dialog that shows one slip's header, payment details, a line table and
 * debit and credit totals. It stacks seven fixed-size panels in a single GridBagLayout column. The
 * constructor stores the controller, builds and packs every component, and only then runs the
 * inherited dialog setup. Display components are public, so code outside the class can set their
 * values; nothing here writes data into them. The only action is the cancel button, which hands
 * closing the dialog to the controller.
 */
package jp.co.zaltefen.trans.account.common.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;

public class APDrillDownDialog extends TDialog {
	
	/**
	 * Controller passed to the constructor and used only by the cancel handler, which calls it
	 * without a null check, so it must be non-null by the time the button can be pressed.
	 */
	private APDrillDownDialogCtrl ctrl;
	
	/**
	 * Public so outside code can reach the only button; its click goes through
	 * btnCancellationActionPerformed.
	 */
	public TButton btnCancellation;

	/**
	 * Label-plus-field display controls; every one is set non-editable in initComponents, so the
	 * dialog only shows values.
	 */
	public TLabelField ctrlCreditAmountTotal;
	public TLabelField ctrlDeditAmountTotal;
	public TLabelField ctrlDrawingBankAccount;
	public TLabelField ctrlEvidenceNumber;
	public TLabelField ctrlForeignCurrencyCredit1;
	public TLabelField ctrlForeignCurrencyCredit2;
	public TLabelField ctrlForeignCurrencyDedit1;
	public TLabelField ctrlForeignCurrencyDedit2;
	public TLabelField ctrlInputPerson;
	public TLabelField ctrlModifyNumberOfTimes;
	public TLabelField ctrlPayment;
	public TLabelField ctrlPaymentAmount;
	public TLabelField ctrlPaymentBank;
	public TLabelField ctrlPaymentMethod;
	public TLabelField ctrlRequestDepartment;
	public TLabelField ctrlSettlementDivision;
	public TLabelField ctrlSilpOutLine;
	public TLabelField ctrlSlipCode;
	public TLabelField ctrlSlipDate;
	public TLabelField ctrlSlipType;
	public TLabelField ctrlUpdateDivision;
	public TLabelField dtPayment;
	private JSeparator jSeparator1;
	private JSeparator jSeparator2;
	private TPanel pnlButton;
	private TPanel pnlDetail1;
	private TPanel pnlDetail2;
	private TPanel pnlDetail3;
	private TPanel pnlDetail4;
	private TPanel pnlDetail5;
	private TPanel pnlList;
	/**
	 * Slip line table, placed alone in pnlList between the payment panels and the totals panel.
	 */
	public TTable ssSilpList;
	/**
	 * Plain text fields shown beside some label fields; all are non-editable and sized with fixed
	 * 135, 500 or 35 pixel widths.
	 */
	public TTextField txtForeignCurrencyCredit1;
	public TTextField txtForeignCurrencyCredit2;
	public TTextField txtInputPersonAbbreviatedName;
	public TTextField txtPaymentAmount;
	public TTextField txtRequestDepartmentAbbreviatedName;
	public TTextField txtSilpOutLine;

	/**
	 * ctrl is stored before initComponents, and initComponents runs before super.initDialog(), so
	 * every component exists and the dialog is already packed when the inherited setup runs.
	 */
	public APDrillDownDialog(Frame parent, boolean modal, APDrillDownDialogCtrl ctrl) {
		super(parent, modal);
		this.ctrl = ctrl;
		
		initComponents();
		
		super.initDialog();
	}

	/**
	 * Creates every component first, then configures one panel at a time, adds its children with
	 * their own GridBagConstraints, and places the panel in the content pane. pack() comes last so
	 * the final size includes everything added.
	 */
	private void initComponents() {

		pnlButton = new TPanel();
		btnCancellation = new TButton();
		jSeparator1 = new JSeparator();
		pnlDetail1 = new TPanel();
		ctrlSlipCode = new TLabelField();
		ctrlSlipDate = new TLabelField();
		ctrlModifyNumberOfTimes = new TLabelField();
		ctrlRequestDepartment = new TLabelField();
		ctrlInputPerson = new TLabelField();
		txtInputPersonAbbreviatedName = new TTextField();
		txtRequestDepartmentAbbreviatedName = new TTextField();
		ctrlSettlementDivision = new TLabelField();
		ctrlUpdateDivision = new TLabelField();
		pnlDetail2 = new TPanel();
		ctrlSlipType = new TLabelField();
		ctrlSilpOutLine = new TLabelField();
		txtSilpOutLine = new TTextField();
		jSeparator2 = new JSeparator();
		pnlDetail3 = new TPanel();
		ctrlPayment = new TLabelField();
		ctrlPaymentBank = new TLabelField();
		dtPayment = new TLabelField();
		ctrlPaymentMethod = new TLabelField();
		ctrlEvidenceNumber = new TLabelField();
		pnlDetail4 = new TPanel();
		ctrlPaymentAmount = new TLabelField();
		txtPaymentAmount = new TTextField();
		ctrlDrawingBankAccount = new TLabelField();
		pnlList = new TPanel();
		ssSilpList = new TTable();
		pnlDetail5 = new TPanel();
		ctrlDeditAmountTotal = new TLabelField();
		ctrlForeignCurrencyDedit1 = new TLabelField();
		ctrlForeignCurrencyDedit2 = new TLabelField();
		ctrlCreditAmountTotal = new TLabelField();
		ctrlForeignCurrencyCredit1 = new TLabelField();
		ctrlForeignCurrencyCredit2 = new TLabelField();
		txtForeignCurrencyCredit1 = new TTextField();
		txtForeignCurrencyCredit2 = new TTextField();

		// The content pane is one column: the button panel lands first, then pnlDetail1 to
		// pnlDetail5 and pnlList sit at gridy 1 to 6 in the order they appear on screen.
		getContentPane().setLayout(new GridBagLayout());

		pnlButton.setLayout(new GridBagLayout());

		// Minimum, maximum and preferred sizes are all 760 by 37, so the layout cannot stretch or
		// shrink the panel. Its height is 25 for the button plus the separator's 10 inset plus 2
		// for the separator.
		pnlButton.setMaximumSize(new Dimension(760, 37));
		pnlButton.setMinimumSize(new Dimension(760, 37));
		pnlButton.setPreferredSize(new Dimension(760, 37));
		btnCancellation.setLangMessageID("C00405");
		// Passes F12 to the button's setShortcutKey in addition to mouse clicks.
		btnCancellation.setShortcutKey(KeyEvent.VK_F12);
		btnCancellation.setMaximumSize(new Dimension(110, 25));
		btnCancellation.setMinimumSize(new Dimension(110, 25));
		btnCancellation.setPreferredSize(new Dimension(110, 25));
		// The anonymous listener only forwards to the private handler, so the cancel logic stays
		// in one method.
		btnCancellation.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnCancellationActionPerformed();
			}
		});

		// The button's column is as wide as the 760 pixel separator below it, so EAST pushes the
		// 110 pixel button to the right edge of the row.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		pnlButton.add(btnCancellation, gridBagConstraints);

		jSeparator1.setMaximumSize(new Dimension(760, 2));
		jSeparator1.setMinimumSize(new Dimension(760, 2));
		jSeparator1.setPreferredSize(new Dimension(760, 2));
		// The separator goes in row 1 under the button; the 10 pixel top inset is the gap between
		// them.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		pnlButton.add(jSeparator1, gridBagConstraints);

		// Default constraints leave gridx and gridy RELATIVE; as the first component added to the
		// content pane, this panel takes the top cell above pnlDetail1 at gridy 1.
		getContentPane().add(pnlButton, new GridBagConstraints());

		pnlDetail1.setLayout(new GridBagLayout());

		// pnlDetail1 is a grid of five columns and two rows of header fields, pinned to 760 by 40.
		pnlDetail1.setMaximumSize(new Dimension(760, 40));
		pnlDetail1.setMinimumSize(new Dimension(760, 40));
		pnlDetail1.setPreferredSize(new Dimension(760, 40));
		ctrlSlipCode.setEditable(false);
		ctrlSlipCode.setFieldSize(135);
		ctrlSlipCode.setLabelSize(55);
		ctrlSlipCode.setLangMessageID("C00605");
		// Of all the controls, only ctrlSlipCode and ctrlEvidenceNumber get setTabEnabled(false).
		ctrlSlipCode.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		pnlDetail1.add(ctrlSlipCode, gridBagConstraints);

		ctrlSlipDate.setEditable(false);
		ctrlSlipDate.setFieldSize(75);
		ctrlSlipDate.setLabelSize(55);
		ctrlSlipDate.setLangMessageID("C00599");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlDetail1.add(ctrlSlipDate, gridBagConstraints);

		ctrlModifyNumberOfTimes.setEditable(false);
		ctrlModifyNumberOfTimes.setFieldSize(35);
		ctrlModifyNumberOfTimes.setLabelSize(55);
		ctrlModifyNumberOfTimes.setLangMessageID("C01618");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		// Each later column gets a left inset (10, 20, 20, 15) that sets the gap from the column
		// before it.
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail1.add(ctrlModifyNumberOfTimes, gridBagConstraints);

		ctrlRequestDepartment.setEditable(false);
		ctrlRequestDepartment.setFieldSize(75);
		ctrlRequestDepartment.setLabelSize(55);
		ctrlRequestDepartment.setLangMessageID("C00994");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 20, 0, 0);
		pnlDetail1.add(ctrlRequestDepartment, gridBagConstraints);

		ctrlInputPerson.setEditable(false);
		ctrlInputPerson.setFieldSize(75);
		ctrlInputPerson.setLabelSize(36);
		ctrlInputPerson.setLangMessageID("C01278");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		// EAST keeps this control against the right edge of the column it shares with
		// ctrlRequestDepartment, next to its abbreviated-name field in column 3.
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 20, 0, 0);
		pnlDetail1.add(ctrlInputPerson, gridBagConstraints);

		// The two abbreviated-name fields share column 3: department in row 0 and input person in
		// row 1, each 135 by 20, beside their code fields in column 2.
		txtInputPersonAbbreviatedName.setEditable(false);
		txtInputPersonAbbreviatedName.setMaximumSize(new Dimension(135, 20));
		txtInputPersonAbbreviatedName.setMinimumSize(new Dimension(135, 20));
		txtInputPersonAbbreviatedName.setPreferredSize(new Dimension(135, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		pnlDetail1.add(txtInputPersonAbbreviatedName, gridBagConstraints);

		txtRequestDepartmentAbbreviatedName.setEditable(false);
		txtRequestDepartmentAbbreviatedName.setMaximumSize(new Dimension(135, 20));
		txtRequestDepartmentAbbreviatedName.setMinimumSize(new Dimension(135, 20));
		txtRequestDepartmentAbbreviatedName.setPreferredSize(new Dimension(135, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		pnlDetail1.add(txtRequestDepartmentAbbreviatedName, gridBagConstraints);

		// Column 4 holds the settlement and update division fields, 15 pixels right of the name
		// fields.
		ctrlSettlementDivision.setEditable(false);
		ctrlSettlementDivision.setFieldSize(35);
		ctrlSettlementDivision.setLabelSize(55);
		ctrlSettlementDivision.setLangMessageID("C00610");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 15, 0, 0);
		pnlDetail1.add(ctrlSettlementDivision, gridBagConstraints);

		ctrlUpdateDivision.setEditable(false);
		ctrlUpdateDivision.setFieldSize(75);
		ctrlUpdateDivision.setLabelSize(55);
		ctrlUpdateDivision.setLangMessageID("C01069");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 15, 0, 0);
		pnlDetail1.add(ctrlUpdateDivision, gridBagConstraints);

		// A 10 pixel top inset separates the header grid from the button panel's separator above.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		getContentPane().add(pnlDetail1, gridBagConstraints);

		pnlDetail2.setLayout(new GridBagLayout());

		pnlDetail2.setMaximumSize(new Dimension(760, 52));
		pnlDetail2.setMinimumSize(new Dimension(760, 52));
		pnlDetail2.setPreferredSize(new Dimension(760, 52));
		// The slip type spans two columns so row 0 does not fix column 1's width, which the 500
		// pixel outline text in row 1 needs.
		ctrlSlipType.setEditable(false);
		ctrlSlipType.setFieldSize(135);
		ctrlSlipType.setLabelSize(65);
		ctrlSlipType.setLangMessageID("C00917");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		pnlDetail2.add(ctrlSlipType, gridBagConstraints);

		ctrlSilpOutLine.setEditable(false);
		ctrlSilpOutLine.setFieldSize(75);
		ctrlSilpOutLine.setLabelSize(65);
		ctrlSilpOutLine.setLangMessageID("C00569");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		pnlDetail2.add(ctrlSilpOutLine, gridBagConstraints);

		// The outline text sits in column 1 spanning three columns and anchored WEST, so it starts
		// right after the ctrlSilpOutLine control in column 0.
		txtSilpOutLine.setEditable(false);
		txtSilpOutLine.setMaximumSize(new Dimension(500, 20));
		txtSilpOutLine.setMinimumSize(new Dimension(500, 20));
		txtSilpOutLine.setPreferredSize(new Dimension(500, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlDetail2.add(txtSilpOutLine, gridBagConstraints);

		// The second separator spans all four columns in row 2, closing the slip summary before
		// the payment fields.
		jSeparator2.setMaximumSize(new Dimension(760, 2));
		jSeparator2.setMinimumSize(new Dimension(760, 2));
		jSeparator2.setPreferredSize(new Dimension(760, 2));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		pnlDetail2.add(jSeparator2, gridBagConstraints);

		// WEST anchoring and no top inset keep this panel directly under pnlDetail1, left-aligned.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		getContentPane().add(pnlDetail2, gridBagConstraints);

		pnlDetail3.setLayout(new GridBagLayout());

		pnlDetail3.setMaximumSize(new Dimension(760, 40));
		pnlDetail3.setMinimumSize(new Dimension(760, 40));
		pnlDetail3.setPreferredSize(new Dimension(760, 40));
		// pnlDetail3 puts payment and payment bank (170 pixel fields) in column 0, payment date
		// and method across columns 1 and 2, and the evidence number in column 3.
		ctrlPayment.setEditable(false);
		ctrlPayment.setFieldSize(170);
		ctrlPayment.setLabelSize(65);
		ctrlPayment.setLangMessageID("C01690");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		pnlDetail3.add(ctrlPayment, gridBagConstraints);

		ctrlPaymentBank.setEditable(false);
		ctrlPaymentBank.setFieldSize(170);
		ctrlPaymentBank.setLabelSize(65);
		ctrlPaymentBank.setLangMessageID("C01637");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		pnlDetail3.add(ctrlPaymentBank, gridBagConstraints);

		dtPayment.setEditable(false);
		dtPayment.setFieldSize(75);
		dtPayment.setLabelSize(75);
		dtPayment.setLangMessageID("C01098");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 20, 0, 0);
		pnlDetail3.add(dtPayment, gridBagConstraints);

		ctrlPaymentMethod.setEditable(false);
		ctrlPaymentMethod.setFieldSize(135);
		ctrlPaymentMethod.setLabelSize(75);
		ctrlPaymentMethod.setLangMessageID("C00233");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 20, 0, 0);
		pnlDetail3.add(ctrlPaymentMethod, gridBagConstraints);

		ctrlEvidenceNumber.setEditable(false);
		ctrlEvidenceNumber.setFieldSize(135);
		ctrlEvidenceNumber.setLabelSize(60);
		ctrlEvidenceNumber.setLangMessageID("C01178");
		ctrlEvidenceNumber.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		// The 70 pixel right inset keeps the evidence number away from the panel's right edge.
		gridBagConstraints.insets = new Insets(0, 15, 0, 70);
		pnlDetail3.add(ctrlEvidenceNumber, gridBagConstraints);

		// A 10 pixel top inset separates the payment block from the separator that ends
		// pnlDetail2.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		getContentPane().add(pnlDetail3, gridBagConstraints);

		pnlDetail4.setLayout(new GridBagLayout());

		// Unlike the 760 pixel panels, this one is only 490 wide; the WEST anchor at gridy 4 keeps
		// it on the left.
		pnlDetail4.setMaximumSize(new Dimension(490, 20));
		pnlDetail4.setMinimumSize(new Dimension(490, 20));
		pnlDetail4.setPreferredSize(new Dimension(490, 20));
		// The amount label field has only a 35 pixel field; the amount value itself is shown in
		// the 135 pixel txtPaymentAmount beside it.
		ctrlPaymentAmount.setEditable(false);
		ctrlPaymentAmount.setFieldSize(35);
		ctrlPaymentAmount.setLabelSize(50);
		ctrlPaymentAmount.setLangMessageID("C00229");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		pnlDetail4.add(ctrlPaymentAmount, gridBagConstraints);

		txtPaymentAmount.setEditable(false);
		txtPaymentAmount.setMaximumSize(new Dimension(135, 20));
		txtPaymentAmount.setMinimumSize(new Dimension(135, 20));
		txtPaymentAmount.setPreferredSize(new Dimension(135, 20));
		gridBagConstraints = new GridBagConstraints();
		// Right alignment lines the amount text up at the field's right edge; calling it after the
		// constraints object is created has no effect on layout.
		txtPaymentAmount.setHorizontalAlignment(JTextField.RIGHT);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		pnlDetail4.add(txtPaymentAmount, gridBagConstraints);

		ctrlDrawingBankAccount.setEditable(false);
		ctrlDrawingBankAccount.setFieldSize(135);
		ctrlDrawingBankAccount.setLabelSize(90);
		ctrlDrawingBankAccount.setLangMessageID("C00475");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The drawing bank account control follows the amount text with only a 5 pixel gap.
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlDetail4.add(ctrlDrawingBankAccount, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		getContentPane().add(pnlDetail4, gridBagConstraints);

		// A horizontal BoxLayout lets the single table take the panel's fixed 760 by 150 area.
		pnlList.setLayout(new BoxLayout(pnlList, BoxLayout.X_AXIS));

		pnlList.setMaximumSize(new Dimension(760, 150));
		pnlList.setMinimumSize(new Dimension(760, 150));
		pnlList.setPreferredSize(new Dimension(760, 150));
		pnlList.add(ssSilpList);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		getContentPane().add(pnlList, gridBagConstraints);

		pnlDetail5.setLayout(new GridBagLayout());

		// pnlDetail5, 600 by 60, holds the totals: debit total and two foreign-currency debit rows
		// in column 0, the credit counterparts next to them, and 35 pixel text fields in column 2
		// beside the two credit foreign-currency rows.
		pnlDetail5.setMaximumSize(new Dimension(600, 60));
		pnlDetail5.setMinimumSize(new Dimension(600, 60));
		pnlDetail5.setPreferredSize(new Dimension(600, 60));
		ctrlDeditAmountTotal.setEditable(false);
		ctrlDeditAmountTotal.setFieldSize(135);
		ctrlDeditAmountTotal.setLabelSize(90);
		ctrlDeditAmountTotal.setLangMessageID("C01126");
		// Default constraints put the debit total at the top-left cell; the later rows use
		// explicit gridy 1 and 2 with EAST anchoring, so their right edges line up.
		pnlDetail5.add(ctrlDeditAmountTotal, new GridBagConstraints());

		ctrlForeignCurrencyDedit1.setEditable(false);
		ctrlForeignCurrencyDedit1.setFieldSize(135);
		ctrlForeignCurrencyDedit1.setLabelSize(90);
		ctrlForeignCurrencyDedit1.setLangMessageID("C01694");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		pnlDetail5.add(ctrlForeignCurrencyDedit1, gridBagConstraints);

		ctrlForeignCurrencyDedit2.setEditable(false);
		ctrlForeignCurrencyDedit2.setFieldSize(135);
		ctrlForeignCurrencyDedit2.setLabelSize(90);
		ctrlForeignCurrencyDedit2.setLangMessageID("C01695");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		pnlDetail5.add(ctrlForeignCurrencyDedit2, gridBagConstraints);

		ctrlCreditAmountTotal.setEditable(false);
		ctrlCreditAmountTotal.setFieldSize(135);
		ctrlCreditAmountTotal.setLabelSize(90);
		ctrlCreditAmountTotal.setLangMessageID("C01229");
		gridBagConstraints = new GridBagConstraints();
		// The 100 pixel left inset is the gap between the debit and credit columns;
		// ctrlForeignCurrencyCredit2 repeats it but ctrlForeignCurrencyCredit1 does not.
		gridBagConstraints.insets = new Insets(0, 100, 0, 0);
		pnlDetail5.add(ctrlCreditAmountTotal, gridBagConstraints);

		ctrlForeignCurrencyCredit1.setEditable(false);
		ctrlForeignCurrencyCredit1.setFieldSize(135);
		ctrlForeignCurrencyCredit1.setLabelSize(90);
		ctrlForeignCurrencyCredit1.setLangMessageID("C01692");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		pnlDetail5.add(ctrlForeignCurrencyCredit1, gridBagConstraints);

		ctrlForeignCurrencyCredit2.setEditable(false);
		ctrlForeignCurrencyCredit2.setFieldSize(135);
		ctrlForeignCurrencyCredit2.setLabelSize(90);
		ctrlForeignCurrencyCredit2.setLangMessageID("C01693");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 100, 0, 0);
		pnlDetail5.add(ctrlForeignCurrencyCredit2, gridBagConstraints);

		// Both small credit text fields are 35 by 20, placed in column 2 in the same rows as
		// ctrlForeignCurrencyCredit1 and ctrlForeignCurrencyCredit2.
		txtForeignCurrencyCredit1.setEditable(false);
		txtForeignCurrencyCredit1.setMaximumSize(new Dimension(35, 20));
		txtForeignCurrencyCredit1.setMinimumSize(new Dimension(35, 20));
		txtForeignCurrencyCredit1.setPreferredSize(new Dimension(35, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		pnlDetail5.add(txtForeignCurrencyCredit1, gridBagConstraints);

		txtForeignCurrencyCredit2.setEditable(false);
		txtForeignCurrencyCredit2.setMaximumSize(new Dimension(35, 20));
		txtForeignCurrencyCredit2.setMinimumSize(new Dimension(35, 20));
		txtForeignCurrencyCredit2.setPreferredSize(new Dimension(35, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		pnlDetail5.add(txtForeignCurrencyCredit2, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		getContentPane().add(pnlDetail5, gridBagConstraints);
		// The same field alignment value is applied to ctrlModifyNumberOfTimes and the six total
		// fields only, after all panels are built; the other label fields keep their default.
		ctrlModifyNumberOfTimes.setFieldHAlignment(2);
		ctrlDeditAmountTotal.setFieldHAlignment(2);
		ctrlForeignCurrencyDedit1.setFieldHAlignment(2);
		ctrlForeignCurrencyDedit2.setFieldHAlignment(2);
		ctrlCreditAmountTotal.setFieldHAlignment(2);
		ctrlForeignCurrencyCredit1.setFieldHAlignment(2);
		ctrlForeignCurrencyCredit2.setFieldHAlignment(2);
		

		// Every panel has fixed preferred sizes, so the packed dialog size comes from those
		// constants plus the insets above.
		pack();
	}

	/**
	 * Focus moves to the cancel button first, then the controller is asked to dispose the dialog.
	 * Both the mouse click and the F12 shortcut reach this method through the listener.
	 */
	private void btnCancellationActionPerformed() {
		this.btnCancellation.grabFocus();
		ctrl.disposeDialog();
	} 

	

	
	/**
	 * Only forwards to the superclass, so the parent frame is resolved exactly as TDialog does it.
	 */
	@Override
    public Frame getParentFrame() {
		return super.getParentFrame();
	}
}
