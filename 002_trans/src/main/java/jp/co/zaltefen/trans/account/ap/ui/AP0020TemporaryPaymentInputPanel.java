/*
 * Builds a fixed-size 800x600 slip-entry screen in three stacked rows: a strip of four
 * function-key buttons, a separator, and a single-column header of fifteen input fields. The panel
 * holds no business logic. Each button press and each watched focus change is handed to the
 * controller given to the constructor. The header's currency field is built on the slip date's own
 * calendar component. The constructor sets the controller, then creates and wires every component,
 * and only then calls the base class's initPanel.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.bizui.TBankAccountField;
import jp.co.zaltefen.trans.common.bizui.TCurrencyExchangeField;
import jp.co.zaltefen.trans.common.bizui.TDepartmentField;
import jp.co.zaltefen.trans.common.bizui.TEmployeeField;
import jp.co.zaltefen.trans.common.bizui.TPaymentMethodField;
import jp.co.zaltefen.trans.common.bizui.TSettlementField;
import jp.co.zaltefen.trans.common.bizui.TSlipMemoField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTextField;

/**
 * 仮払い伝票入力画面
 */
public class AP0020TemporaryPaymentInputPanel extends TPanelBusiness {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** コントローラ */
	protected AP0020TemporaryPaymentInputPanelCtrl ctrl;

	/**
	 * F1 button labelled by message C00303; a press shows the wait cursor while ctrl.insert()
	 * runs.
	 */
	TButton btnNew;

	/**
	 * F3 button; a press calls ctrl.edit() under the wait cursor.
	 */
	TButton btnEdit;

	/**
	 * F5 button; a press calls ctrl.delete() under the wait cursor.
	 */
	TButton btnDelete;

	/**
	 * F8 button; a press calls ctrl.settle() under the wait cursor.
	 */
	TButton btnSettle;

	/** 伝票番号 */
	TLabelField ctrlSlipNo;

	/** 修正回数 */
	TTextField txtEditNum;

	/** 伝票日付 */
	TLabelPopupCalendar dtSlipDate;

	/** 決算仕訳 */
	TSettlementField tSettlementField;

	/** 証憑番号 */
	TLabelField ctrlEvidenceNo;

	/** 受付部門 */
	TDepartmentField ctrlAcceptBmn;

	/** 社員 */
	TEmployeeField ctrlEmployeeField;

	/** 計上部門 */
	TDepartmentField ctrlAppropBmn;

	/** 伝票摘要 */
	TSlipMemoField ctrlSlipMemo;

	/** 支払方法 */
	TPaymentMethodField ctrlPaymentMethodField;

	/** 銀行口座 */
	TBankAccountField ctrlBankAccountField;

	/** 支払日 */
	TLabelPopupCalendar dtPaymentDate;

	/** 精算予定日 */
	TLabelPopupCalendar dtDueDate;

	/** 通貨・レート・金額 */
	TCurrencyExchangeField tCurrencyField;

	/** 伝票印刷しない */
	TCheckBox chkPrintFlg;

	/** ボタン領域 */
	TPanel pnlButton;

	/**
	 * Horizontal rule between the button strip and the header, fixed at 800x3.
	 */
	JSeparator sprButton;

	/** 条件領域 */
	TPanel pnlHeader;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl コントローラ
	 */
	public AP0020TemporaryPaymentInputPanel(AP0020TemporaryPaymentInputPanelCtrl ctrl) {
		// Stored before initComponents so that a controller is already in place when any button or
		// focus listener built there fires and reads this field.
		this.ctrl = ctrl;
		// Every child component is created, laid out and wired before the base-class
		// initialisation below is called.
		initComponents();
		super.initPanel();
	}

	/**
	 * 画面部品の初期化
	 */
	private void initComponents() {
		GridBagConstraints gridBagConstraints;

		pnlButton = new TPanel();
		sprButton = new JSeparator();
		pnlHeader = new TPanel();
		ctrlSlipNo = new TLabelField();
		txtEditNum = new TTextField();
		dtSlipDate = new TLabelPopupCalendar();
		tSettlementField = new TSettlementField();
		ctrlEvidenceNo = new TLabelField();
		ctrlAcceptBmn = new TDepartmentField();
		ctrlEmployeeField = new TEmployeeField();
		ctrlAppropBmn = new TDepartmentField();
		ctrlSlipMemo = new TSlipMemoField(0);
		ctrlPaymentMethodField = new TPaymentMethodField();
		ctrlBankAccountField = new TBankAccountField();
		dtPaymentDate = new TLabelPopupCalendar();
		dtDueDate = new TLabelPopupCalendar();
		// Receives the calendar of dtSlipDate, so dtSlipDate must be constructed on an earlier
		// line; moving this line above it would dereference a null field.
		tCurrencyField = new TCurrencyExchangeField(dtSlipDate.getCalendar());
		chkPrintFlg = new TCheckBox();
		btnNew = new TButton();
		btnEdit = new TButton();
		btnDelete = new TButton();
		btnSettle = new TButton();

		setLayout(new GridBagLayout());
		// Equal maximum, minimum and preferred sizes keep the panel at exactly 800x600 under any
		// layout manager.
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));

		pnlHeader.setLayout(new GridBagLayout());
		// Tab numbers 1 to 15 follow the header rows from top to bottom, and the buttons continue
		// the sequence with 16 to 19.
		ctrlSlipNo.setLangMessageID("C00605");
		ctrlSlipNo.setTabControlNo(1);
		// Each header row gets a fresh constraints object, so no setting carries over from the row
		// before; column 0, row equal to its position, left-aligned, 5px gap above.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlSlipNo, gridBagConstraints);
		txtEditNum.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(txtEditNum, gridBagConstraints);
		dtSlipDate.setLangMessageID("C00599");
		dtSlipDate.setTabControlNo(3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(dtSlipDate, gridBagConstraints);
		tSettlementField.setTabControlNo(4);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(tSettlementField, gridBagConstraints);
		ctrlEvidenceNo.setTabControlNo(5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlEvidenceNo, gridBagConstraints);
		ctrlAcceptBmn.setTabControlNo(6);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlAcceptBmn, gridBagConstraints);
		ctrlEmployeeField.setLangMessageID("C01508");
		ctrlEmployeeField.setTabControlNo(7);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlEmployeeField, gridBagConstraints);
		ctrlAppropBmn.setLangMessageID("C00863");
		ctrlAppropBmn.setTabControlNo(8);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlAppropBmn, gridBagConstraints);
		ctrlSlipMemo.setLangMessageID("C00569");
		ctrlSlipMemo.setTabControlNo(9);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlSlipMemo, gridBagConstraints);
		ctrlPaymentMethodField.setLangMessageID("C00233");
		ctrlPaymentMethodField.setTabControlNo(10);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlPaymentMethodField, gridBagConstraints);
		ctrlBankAccountField.setLangMessageID("C00857");
		ctrlBankAccountField.setTabControlNo(11);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlBankAccountField, gridBagConstraints);
		dtPaymentDate.setLangMessageID("C01098");
		dtPaymentDate.setTabControlNo(12);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 11;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(dtPaymentDate, gridBagConstraints);
		dtDueDate.setTabControlNo(13);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 12;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(dtDueDate, gridBagConstraints);
		tCurrencyField.setTabControlNo(14);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 13;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(tCurrencyField, gridBagConstraints);
		chkPrintFlg.setLangMessageID("C01249");
		chkPrintFlg.setTabControlNo(15);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 14;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(chkPrintFlg, gridBagConstraints);

		// The button strip is pinned at 800x40, the full panel width.
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));

		btnNew.setLangMessageID("C00303");
		btnNew.setMaximumSize(new Dimension(110, 25));
		btnNew.setMinimumSize(new Dimension(110, 25));
		btnNew.setPreferredSize(new Dimension(110, 25));
		btnNew.setTabControlNo(16);
		btnNew.setShortcutKey(KeyEvent.VK_F1);
		// Each button handler follows the same three steps: switch to the wait cursor, run the
		// controller action synchronously, then restore the default cursor.
		btnNew.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.insert();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		// No gridx or gridy is set, so GridBagLayout's RELATIVE default places each button to the
		// right of the one added before it; the order of the add calls is the order on screen.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnNew, gridBagConstraints);

		btnEdit.setLangMessageID("C00481");
		btnEdit.setMaximumSize(new Dimension(110, 25));
		btnEdit.setMinimumSize(new Dimension(110, 25));
		btnEdit.setPreferredSize(new Dimension(110, 25));
		btnEdit.setTabControlNo(17);
		btnEdit.setShortcutKey(KeyEvent.VK_F3);
		btnEdit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.edit();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnEdit, gridBagConstraints);

		btnDelete.setLangMessageID("C01544");
		btnDelete.setMaximumSize(new Dimension(110, 25));
		btnDelete.setMinimumSize(new Dimension(110, 25));
		btnDelete.setPreferredSize(new Dimension(110, 25));
		btnDelete.setTabControlNo(18);
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.delete();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnDelete, gridBagConstraints);

		btnSettle.setLangMessageID("C01019");
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		btnSettle.setTabControlNo(19);
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.settle();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnSettle, gridBagConstraints);

		// Top-level grid: row 0 holds the buttons, row 1 the separator, row 2 the header, all in
		// column 0 and anchored west.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlButton, gridBagConstraints);

		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(sprButton, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// The 30px left inset indents the header relative to the buttons and separator, which use
		// 5px.
		gridBagConstraints.insets = new Insets(10, 30, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlHeader, gridBagConstraints);

		// The edit count is shown but cannot be typed into.
		txtEditNum.setEditable(false);
		// Fires on every loss of focus from the payment method's inner field, whether or not its
		// value changed, unlike the two date listeners below.
		ctrlPaymentMethodField.getField().addFocusListener(new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent e) {
				ctrl.payMethodChangeState();
			}
		});
		// Calls the controller only when the payment date's value has changed, so tabbing through
		// the field without editing triggers nothing.
		dtPaymentDate.getCalendar().addFocusListener(new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent e) {
				if (dtPaymentDate.isValueChanged()) {
					ctrl.payDateChangeState();
				}
			}
		});
		// On a real change the new slip date value is handed to the controller; the currency field
		// built on this same calendar is not touched here.
		dtSlipDate.getCalendar().addFocusListener(new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent e) {
				if (dtSlipDate.isValueChanged()) {
					ctrl.denDateChangeState(dtSlipDate.getValue());
				}
			}
		});
	}
}
