/*
 * Builds a fixed 800x600 Swing form for changing an employee's payment method: a button bar, a
 * separator, and a column of ten input fields stacked top to bottom. The panel holds no business
 * logic of its own; every button press and focus change is forwarded to the controller passed to
 * the constructor. Leaving the employee or slip-number field triggers a controller call. The
 * slip-number button opens the controller's dialog. F8 or the execute button runs the controller's
 * check, and runs the execution only when that check passes.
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

import jp.co.zaltefen.trans.common.bizui.TBankAccountBField;
import jp.co.zaltefen.trans.common.bizui.TEmployeeField;
import jp.co.zaltefen.trans.common.bizui.TPaymentMethodField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;

/**
 * 社員支払方法変更画面
 */
public class AP0090EmployeePaymentMethodPanel extends TPanelBusiness {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** コントローラ */
	protected AP0090EmployeePaymentMethodPanelCtrl ctrl;

	/**
	 * Execute button; its listener calls the controller's checkPanelData first and runs
	 * doExecution only when that returns true.
	 */
	TButton btnExecution;

	/**
	 * Return button; hands control to the controller's doReturn without any validation.
	 */
	TButton btnReturn;

	/** 社員 */
	TEmployeeField ctrlEmployeeField;

	/** 伝票番号 */
	TButtonField ctrlSlipNo;

	/** 伝票日付 */
	TLabelPopupCalendar dtAppDate;

	/** 証憑番号 */
	TLabelField ctrlEvidenceNo;

	/** 伝票摘要 */
	TLabelField ctrlSlipMemo;

	/** 支払金額 */
	TLabelNumericField numPaymentMoney;

	/** 支払日 */
	TLabelPopupCalendar dtPaymentDate;

	/** 支払方法 */
	TPaymentMethodField ctrlPaymentMethodField;

	/** 銀行口座 */
	TBankAccountBField ctrlBankAccountField;

	/** 社員の振込先口座 */
	TLabelField ctrlEmployeeBank;

	/** ボタン領域 */
	TPanel pnlButton;

	/**
	 * Thin horizontal rule placed between the button bar and the input fields.
	 */
	JSeparator sprButton;

	/** 条件領域 */
	TPanel pnlHeader;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl コントローラ
	 */
	public AP0090EmployeePaymentMethodPanel(AP0090EmployeePaymentMethodPanelCtrl ctrl) {
		// Stored before the components are built; the listeners added in initComponents read this
		// field each time an event fires.
		this.ctrl = ctrl;
		initComponents();
		// Called only after initComponents, so every field and button already exists and sits in
		// its parent panel when the base-class setup runs.
		super.initPanel();
	}

	/**
	 * 画面部品の初期化
	 */
	private void initComponents() {
		// A fresh constraints object is created for each add call, so insets or anchors set for
		// one component never carry over to the next.
		GridBagConstraints gridBagConstraints;

		pnlButton = new TPanel();
		sprButton = new JSeparator();
		pnlHeader = new TPanel();
		ctrlEmployeeField = new TEmployeeField();
		ctrlSlipNo = new TButtonField();
		dtAppDate = new TLabelPopupCalendar();
		ctrlEvidenceNo = new TLabelField();
		ctrlSlipMemo = new TLabelField();
		numPaymentMoney = new TLabelNumericField();
		dtPaymentDate = new TLabelPopupCalendar();
		ctrlPaymentMethodField = new TPaymentMethodField();
		ctrlBankAccountField = new TBankAccountBField();
		ctrlEmployeeBank = new TLabelField();
		btnExecution = new TButton();
		btnReturn = new TButton();

		// Equal minimum, maximum and preferred sizes pin the panel at 800x600 whatever the
		// surrounding window does.
		setLayout(new GridBagLayout());
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));

		// Header fields form one column at gridx 0, with gridy 0 to 9 in screen order, each
		// anchored west with a 5-pixel top gap. Tab numbers 1 to 10 follow the same top-to-bottom
		// order, so moving a field means changing both its gridy and its tab number.
		pnlHeader.setLayout(new GridBagLayout());
		ctrlEmployeeField.setLangMessageID("C00246");
		ctrlEmployeeField.setTabControlNo(1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlEmployeeField, gridBagConstraints);
		ctrlSlipNo.setLangMessageID("C00605");
		ctrlSlipNo.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlSlipNo, gridBagConstraints);
		dtAppDate.setTabControlNo(3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(dtAppDate, gridBagConstraints);
		ctrlEvidenceNo.setTabControlNo(4);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlEvidenceNo, gridBagConstraints);
		ctrlSlipMemo.setTabControlNo(5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlSlipMemo, gridBagConstraints);
		numPaymentMoney.setTabControlNo(6);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(numPaymentMoney, gridBagConstraints);
		dtPaymentDate.setLangMessageID("C01098");
		dtPaymentDate.setTabControlNo(7);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(dtPaymentDate, gridBagConstraints);
		ctrlPaymentMethodField.setLangMessageID("C00233");
		ctrlPaymentMethodField.setTabControlNo(8);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlPaymentMethodField, gridBagConstraints);
		ctrlBankAccountField.setLangMessageID("C00857");
		ctrlBankAccountField.setTabControlNo(9);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlBankAccountField, gridBagConstraints);
		ctrlEmployeeBank.setTabControlNo(10);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlEmployeeBank, gridBagConstraints);

		// The button bar is fixed at 800x40 to match the panel width.
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));

		btnExecution.setLangMessageID("C00218");
		btnExecution.setMaximumSize(new Dimension(110, 25));
		btnExecution.setMinimumSize(new Dimension(110, 25));
		btnExecution.setPreferredSize(new Dimension(110, 25));
		// Tab numbers 11 and 12 continue after the ten header fields, so the buttons are reached
		// last when tabbing.
		btnExecution.setTabControlNo(11);
		// F8 is registered on the execute button here, and F12 on the return button below, through
		// setShortcutKey.
		btnExecution.setShortcutKey(KeyEvent.VK_F8);
		btnExecution.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// ActionListener has no setCursor, so this call resolves to the enclosing panel.
				// The wait cursor stays up while the controller runs synchronously on the event
				// thread and is reset after it returns.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// When checkPanelData returns false, doExecution is skipped entirely, but the
				// cursor is still reset on the next line.
				if (ctrl.checkPanelData()) {
					ctrl.doExecution();
				}
				setCursor(Cursor.getDefaultCursor());
			}
		});
		// No gridx or gridy is set, so both buttons take GridBagConstraints.RELATIVE and sit left
		// to right in one row, execute first, each with a 10-pixel gap on its right.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnExecution, gridBagConstraints);

		btnReturn.setLangMessageID("C01747");
		btnReturn.setMaximumSize(new Dimension(110, 25));
		btnReturn.setMinimumSize(new Dimension(110, 25));
		btnReturn.setPreferredSize(new Dimension(110, 25));
		btnReturn.setTabControlNo(12);
		btnReturn.setShortcutKey(KeyEvent.VK_F12);
		btnReturn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Return runs without any panel validation, unlike the execute button.
				ctrl.doReturn();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnReturn, gridBagConstraints);

		// The panel itself is a single column: the button bar at row 0, the separator at row 1 and
		// the header fields at row 2, all anchored west.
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

		// A 30-pixel left inset indents the input fields against the 5-pixel inset of the button
		// bar and separator.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(10, 30, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlHeader, gridBagConstraints);

		// The button half of the slip-number field opens the controller's slip-number dialog; text
		// typed into the field is handled by the focus listener below.
		ctrlSlipNo.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrl.showSlipNumberDialog();
			}
		});
		// Every time the slip-number text field loses focus, setSlipNumber is called, whether or
		// not the text changed.
		ctrlSlipNo.getField().addFocusListener(new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent e) {
				ctrl.setSlipNumber();
			}
		});
		// The employee code field works the same way: setEmpCodeChange runs on every focus loss,
		// with no check that the value differs.
		ctrlEmployeeField.getField().addFocusListener(new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent e) {
				ctrl.setEmpCodeChange();
			}
		});
	}
}
