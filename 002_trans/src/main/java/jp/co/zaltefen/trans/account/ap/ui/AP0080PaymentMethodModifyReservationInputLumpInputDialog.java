/*
 * Builds a dialog where the user enters, in one go, a payee bank, a payment method, a bank
 * account, a tax-inclusive or tax-exclusive choice and a payment date. Every button press and
 * field check is handed to the controller passed into the constructor, so the dialog itself holds
 * no business logic. The content pane uses a GridBagLayout with three fixed-size panels: the
 * button panel, then the header panel at row 1, then the detail panel at row 2. Each code field
 * pairs an input verifier with a search button, and both call back into the controller.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

public class AP0080PaymentMethodModifyReservationInputLumpInputDialog extends TDialog {

	private static final long serialVersionUID = -8948628123399467632L;

	/**
	 * Controller that receives every user action; it is assigned before initComponents, because
	 * the listeners and verifiers built there call it.
	 */
	private AP0080PaymentMethodModifyReservationInputLumpInputDialogCtrl dialogCtrl;

	/**
	 * Holds the two tax radio buttons, so selecting one clears the other.
	 */
	ButtonGroup btngrpCustomer;

	TButton btnCancel;

	TButtonField ctrlBankAccount;

	TButtonField ctrlPaymentMethod;

	TButtonField ctrlPayeeBank;

	TImageButton btnSettle;

	TLabelPopupCalendar dtPaymentDate;

	JSeparator sprHeadderButton;

	TPanel pnlButton;

	TPanel pnlConsumptionTaxCalculate;

	TPanel pnlDetail;

	TPanel pnlHeader;

	TRadioButton rdoTaxExclusive;

	TRadioButton rdoTaxInclusive;

	/**
	 * The title string is not shown as literal text; it is passed to setLangMessageID as a message
	 * ID.
	 */
	public AP0080PaymentMethodModifyReservationInputLumpInputDialog(Frame parent, boolean modal,
		AP0080PaymentMethodModifyReservationInputLumpInputDialogCtrl dialogCtrl, String strTitle) {

		super(parent, modal);

		this.dialogCtrl = dialogCtrl;
		setLangMessageID(strTitle);

		initComponents();

		// Runs only after initComponents has created every component and pack has sized the
		// dialog.
		super.initDialog();
	}

	private void initComponents() {
		this.btngrpCustomer = new ButtonGroup();
		this.pnlButton = new TPanel();
		this.btnSettle = new TImageButton(IconType.SETTLE);
		this.btnCancel = new TButton();
		this.pnlHeader = new TPanel();
		this.ctrlPayeeBank = new TButtonField();
		this.ctrlPaymentMethod = new TButtonField();
		this.ctrlBankAccount = new TButtonField();
		this.sprHeadderButton = new JSeparator();
		this.pnlDetail = new TPanel();
		this.pnlConsumptionTaxCalculate = new TPanel();
		this.rdoTaxInclusive = new TRadioButton();
		this.rdoTaxExclusive = new TRadioButton();
		this.dtPaymentDate = new TLabelPopupCalendar();

		getContentPane().setLayout(new GridBagLayout());

		this.pnlButton.setLayout(new GridBagLayout());

		// Setting maximum, minimum and preferred size to the same 765x40 fixes the panel's size,
		// whatever its contents. The header and detail panels below do the same.
		this.pnlButton.setMaximumSize(new Dimension(765, 40));
		this.pnlButton.setMinimumSize(new Dimension(765, 40));
		this.pnlButton.setPreferredSize(new Dimension(765, 40));
		this.btnSettle.setLangMessageID("C01019");
		this.btnSettle.setShortcutKey(KeyEvent.VK_F8);
		this.btnSettle.setMaximumSize(new Dimension(110, 25));
		this.btnSettle.setMinimumSize(new Dimension(110, 25));
		this.btnSettle.setPreferredSize(new Dimension(110, 25));
		// Tab order runs payee bank 1, payment method 2, bank account 3, tax-inclusive 4,
		// tax-exclusive 5, payment date 6, settle 7, cancel 8.
		this.btnSettle.setTabControlNo(7);
		this.btnSettle.setTabEnabled(false);
		this.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// Settling goes ahead only when the controller's date check returns true; on false
				// the click does nothing more.
				if (!dialogCtrl.checkDate()) {
					return;
				}
				dialogCtrl.settle();

			}
		});

		GridBagConstraints c = new GridBagConstraints();
		// The 170-pixel right inset sets the gap between the settle button and the cancel button
		// to its right.
		c.insets = new Insets(10, 0, 5, 170);
		this.pnlButton.add(this.btnSettle, c);

		this.btnCancel.setForClose(true);
		this.btnCancel.setAutoscrolls(true);
		this.btnCancel.setLangMessageID("C00405");
		this.btnCancel.setShortcutKey(KeyEvent.VK_F12);
		this.btnCancel.setMaximumSize(new Dimension(110, 25));
		this.btnCancel.setMinimumSize(new Dimension(110, 25));
		this.btnCancel.setPreferredSize(new Dimension(110, 25));
		this.btnCancel.setTabControlNo(8);
		this.btnCancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				dialogCtrl.cancel();
			}
		});

		c = new GridBagConstraints();
		c.insets = new Insets(10, 0, 5, 0);
		this.pnlButton.add(this.btnCancel, c);

		c = new GridBagConstraints();
		c.insets = new Insets(20, 0, 0, 0);
		// Gets default relative placement; as the first component added, it takes the first cell,
		// above the header (row 1) and detail (row 2) panels.
		getContentPane().add(this.pnlButton, c);

		this.pnlHeader.setLayout(new GridBagLayout());

		this.pnlHeader.setMaximumSize(new Dimension(765, 115));
		this.pnlHeader.setMinimumSize(new Dimension(765, 115));
		this.pnlHeader.setPreferredSize(new Dimension(765, 115));
		this.ctrlPayeeBank.setButtonSize(85);
		this.ctrlPayeeBank.setName("PayeeBank");
		this.ctrlPayeeBank.setFieldSize(120);
		this.ctrlPayeeBank.setImeMode(false);
		this.ctrlPayeeBank.setLangMessageID("C10216");
		this.ctrlPayeeBank.setMaxLength(10);
		this.ctrlPayeeBank.setNoticeSize(500);
		this.ctrlPayeeBank.setTabControlNo(1);
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 1;
		c.insets = new Insets(19, 0, 0, 0);
		// A non-editable field and an unchanged value both pass without a call to the controller.
		// Only a changed, editable value calls setPayeeBankNotice, and that boolean becomes the
		// verifier's result.
		this.ctrlPayeeBank.setInputVerifier(new TInputVerifier() {
			@Override
			public boolean verifyCommit(JComponent comp) {

				if (!ctrlPayeeBank.getField().isEditable()) {
					return true;
				}

				if (!ctrlPayeeBank.isValueChanged()) {
					return true;
				}

				return dialogCtrl.setPayeeBankNotice();
			}
		});

		// The button beside the field opens the controller's search dialog, with this field passed
		// in so the controller knows which code is being looked up.
		this.ctrlPayeeBank.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				dialogCtrl.showSearchDialog(ctrlPayeeBank);
			}
		});

		this.pnlHeader.add(this.ctrlPayeeBank, c);

		this.ctrlPaymentMethod.setButtonSize(85);
		this.ctrlPaymentMethod.setName("PaymenteMethod");
		this.ctrlPaymentMethod.setFieldSize(45);
		this.ctrlPaymentMethod.setImeMode(false);
		this.ctrlPaymentMethod.setLangMessageID("C00233");
		// Payment method codes take at most 3 characters, shown in a 45-wide field, against 10
		// characters in a 120-wide field for bank and account.
		this.ctrlPaymentMethod.setMaxLength(3);
		this.ctrlPaymentMethod.setNoticeSize(230);
		this.ctrlPaymentMethod.setTabControlNo(2);
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 2;
		c.anchor = GridBagConstraints.WEST;
		// Unlike the other two fields, this one is anchored west with a 31-pixel left inset rather
		// than centred in its cell.
		c.insets = new Insets(10, 31, 0, 0);
		// Same pattern as the payee bank verifier: skipped when not editable or unchanged,
		// otherwise decided by setPaymentMethodNotice.
		this.ctrlPaymentMethod.setInputVerifier(new TInputVerifier() {
			@Override
			public boolean verifyCommit(JComponent comp) {

				if (!ctrlPaymentMethod.getField().isEditable()) {
					return true;
				}

				if (!ctrlPaymentMethod.isValueChanged()) {
					return true;
				}

				return dialogCtrl.setPaymentMethodNotice();
			}
		});

		this.ctrlPaymentMethod.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				dialogCtrl.showSearchDialog(ctrlPaymentMethod);
			}
		});

		this.pnlHeader.add(this.ctrlPaymentMethod, c);

		this.ctrlBankAccount.setButtonSize(85);
		this.ctrlBankAccount.setName("BankAccount");
		this.ctrlBankAccount.setFieldSize(120);
		this.ctrlBankAccount.setImeMode(false);
		this.ctrlBankAccount.setLangMessageID("C00857");
		this.ctrlBankAccount.setMaxLength(10);
		this.ctrlBankAccount.setNoticeSize(500);
		this.ctrlBankAccount.setTabControlNo(3);
		// The bank account field has a tab number but is taken out of tab traversal, as the settle
		// button is.
		this.ctrlBankAccount.setTabEnabled(false);
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 3;
		c.insets = new Insets(10, 0, 0, 0);
		// Same pattern again; a changed, editable account value is decided by
		// setBankAccountNotice.
		this.ctrlBankAccount.setInputVerifier(new TInputVerifier() {
			@Override
			public boolean verifyCommit(JComponent comp) {

				if (!ctrlBankAccount.getField().isEditable()) {
					return true;
				}

				if (!ctrlBankAccount.isValueChanged()) {
					return true;
				}

				return dialogCtrl.setBankAccountNotice();
			}
		});

		this.ctrlBankAccount.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				dialogCtrl.showSearchDialog(ctrlBankAccount);
			}
		});

		this.pnlHeader.add(this.ctrlBankAccount, c);

		this.sprHeadderButton.setAlignmentX(0.0F);
		this.sprHeadderButton.setAlignmentY(0.0F);
		this.sprHeadderButton.setMaximumSize(new Dimension(770, 3));
		this.sprHeadderButton.setMinimumSize(new Dimension(770, 3));
		this.sprHeadderButton.setPreferredSize(new Dimension(770, 3));
		// Row 0 puts the separator above the three code fields, which take rows 1 to 3, and
		// horizontal fill stretches it across the panel's width.
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.WEST;
		this.pnlHeader.add(this.sprHeadderButton, c);

		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 1;
		// Row 1 of the content pane.
		getContentPane().add(this.pnlHeader, c);

		this.pnlDetail.setLayout(new GridBagLayout());

		this.pnlDetail.setMaximumSize(new Dimension(765, 50));
		this.pnlDetail.setMinimumSize(new Dimension(765, 50));
		this.pnlDetail.setPreferredSize(new Dimension(765, 50));
		this.pnlConsumptionTaxCalculate.setLayout(new GridBagLayout());

		this.pnlConsumptionTaxCalculate.setBorder(BorderFactory
			.createTitledBorder(BorderFactory.createEtchedBorder()));
		// The etched border set above gets its caption through this message ID.
		this.pnlConsumptionTaxCalculate.setLangMessageID("C00682");
		this.pnlConsumptionTaxCalculate.setMaximumSize(new Dimension(140, 40));
		this.pnlConsumptionTaxCalculate.setMinimumSize(new Dimension(140, 40));
		this.pnlConsumptionTaxCalculate.setPreferredSize(new Dimension(140, 40));
		this.rdoTaxInclusive.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		this.btngrpCustomer.add(this.rdoTaxInclusive);
		// Tax-inclusive starts selected, so one of the two options is always chosen when the
		// dialog opens.
		this.rdoTaxInclusive.setSelected(true);
		this.rdoTaxInclusive.setLangMessageID("C00555");
		this.rdoTaxInclusive.setMargin(new Insets(0, 0, 0, 0));
		this.rdoTaxInclusive.setTabControlNo(4);
		c = new GridBagConstraints();
		c.insets = new Insets(0, 0, 5, 0);
		this.pnlConsumptionTaxCalculate.add(this.rdoTaxInclusive, c);

		this.rdoTaxExclusive.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		this.btngrpCustomer.add(this.rdoTaxExclusive);
		this.rdoTaxExclusive.setLangMessageID("C00380");
		this.rdoTaxExclusive.setMargin(new Insets(0, 0, 0, 0));
		this.rdoTaxExclusive.setTabControlNo(5);
		c = new GridBagConstraints();
		// The 20-pixel left inset spaces the exclusive button away from the inclusive one in the
		// same row.
		c.insets = new Insets(0, 20, 5, 0);
		this.pnlConsumptionTaxCalculate.add(this.rdoTaxExclusive, c);

		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(18, 0, 10, 34);
		this.pnlDetail.add(this.pnlConsumptionTaxCalculate, c);

		this.dtPaymentDate.setLabelHAlignment(3);
		this.dtPaymentDate.setLabelSize(40);
		this.dtPaymentDate.setLangMessageID("C01098");
		this.dtPaymentDate.setTabControlNo(6);
		// The date starts empty, so the user must pick one before checkDate is asked to approve
		// settling.
		this.dtPaymentDate.setValue(null);
		// Picks are limited to the range from 1900-01-01 to 2099-12-31 inclusive.
		this.dtPaymentDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		this.dtPaymentDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		c = new GridBagConstraints();
		c.gridx = 1;
		c.gridy = 0;
		// The date sits in column 1, beside the tax panel in column 0; the 184-pixel right inset
		// pushes both toward the left of the 765-wide panel.
		c.insets = new Insets(18, 0, 10, 184);
		this.pnlDetail.add(this.dtPaymentDate, c);

		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 2;
		c.insets = new Insets(0, 0, 30, 0);
		// The 30-pixel bottom inset leaves space below the detail panel at the foot of the dialog.
		getContentPane().add(this.pnlDetail, c);

		// Sizes the dialog from the fixed sizes set above. It must come after every add, or later
		// components would not be counted.
		pack();
	}

}
