/*
 * Builds a fixed-size 800x680 expense-settlement entry screen in four stacked rows: six
 * function-key buttons, a separator, a header of nineteen fields, and a stretching detail area
 * holding a slip-detail component. All behaviour is delegated to the controller given to the
 * constructor. Button presses call it under a wait cursor, and seven focus listeners call it when
 * fields lose focus. The detail component is built from the controller's denSyuCode and a program
 * id, so the controller must carry that value before construction. The protected two-argument
 * constructor lets a subclass pass a different program id, and the public constructor passes
 * "AP0030".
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

import jp.co.zaltefen.trans.account.common.bizui.TSlipDetailUnit;
import jp.co.zaltefen.trans.common.bizui.TBankAccountField;
import jp.co.zaltefen.trans.common.bizui.TCurrencyExchangeField;
import jp.co.zaltefen.trans.common.bizui.TEmployeeField;
import jp.co.zaltefen.trans.common.bizui.TPaymentMethodField;
import jp.co.zaltefen.trans.common.bizui.TSettlementField;
import jp.co.zaltefen.trans.common.bizui.TSlipMemoField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTextField;

/**
 * 経費精算入力画面
 */
public class AP0030ExpenseSettlementInputPanel extends TPanelBusiness {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** コントローラ */
	protected AP0030ExpenseSettlementInputPanelCtrl ctrl;

	/** プログラムID */
	private String programId;

	/**
	 * F2 button labelled C03214; a press calls ctrl.doNewSlip() under the wait cursor.
	 */
	TButton btnNewSlip;

	/**
	 * F3 button; a press calls ctrl.doModifySlip() under the wait cursor.
	 */
	TButton btnModifySlip;

	/**
	 * F4 button; a press calls ctrl.doCopySlip() under the wait cursor.
	 */
	TButton btnCopySlip;

	/**
	 * F5 button; a press calls ctrl.doDeleteSlip() under the wait cursor.
	 */
	TButton btnDeleteSlip;

	/**
	 * F8 button; a press calls ctrl.doSettleSlip() under the wait cursor.
	 */
	TButton btnSettleSlip;

	/**
	 * F11 button labelled C00300; a press calls ctrl.doJournalDictionary() under the wait cursor.
	 */
	TButton btnJournalDictionary;

	/** 伝票番号 */
	TLabelField ctrlSlipNo;

	/** 修正回数 */
	TTextField ctrlNumOfModfications;

	/** 伝票日付 */
	TLabelPopupCalendar dtSlipDate;

	/** 決算仕訳 */
	TSettlementField ctrlSettlement;

	/** 証憑番号 */
	TLabelField ctrlEvidenceNo;

	/** 社員 */
	TEmployeeField ctrlEmployee;

	/** 伝票摘要 */
	TSlipMemoField ctrlSlipMemo;

	/** 支払方法 */
	TPaymentMethodField ctrlPaymentMethod;

	/** 銀行口座 */
	TBankAccountField ctrlBankAccountField;

	/** 支払日 */
	TLabelPopupCalendar dtPaymentDate;

	/** 仮払通貨 */
	TLabelField ctrlTemporaryPayCurrency;

	/** 仮払レート */
	TLabelField ctrlTemporaryPayRate;

	/** 仮払金額 */
	TNumericField numTemporaryPayInputAmount;

	/** 仮払邦貨金額 */
	TNumericField numTemporaryPayCurrencyAmount;

	/** 経費合計 */
	TLabelNumericField ctrlExpensesTotal;

	/** 精算通貨・レート */
	TCurrencyExchangeField ctrlCurExchange;

	/** 精算金額 */
	TNumericField numSettlementInputAmount;

	/** 精算邦貨金額 */
	TNumericField numSettlementCurrencyAmount;

	/** 伝票印刷しない */
	TCheckBox chkSlipPrintStop;

	/** 経費明細 */
	TSlipDetailUnit ctrlSlipDetailUnit;

	/** ボタン領域 */
	TPanel pnlButton;

	/**
	 * Horizontal rule between the button strip and the header, fixed at 800x3.
	 */
	JSeparator sprButton;

	/** 条件領域 */
	TPanel pnlHeader;

	/** 一覧領域 */
	TPanel pnlDetail;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl コントローラ
	 */
	public AP0030ExpenseSettlementInputPanel(AP0030ExpenseSettlementInputPanelCtrl ctrl) {
		// Uses "AP0030" as the program id that is passed on to the slip-detail component.
		this(ctrl, "AP0030");
	}

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl コントローラ
	 * @param programId 明細部品に渡すプログラムID
	 */
	protected AP0030ExpenseSettlementInputPanel(AP0030ExpenseSettlementInputPanelCtrl ctrl, String programId) {
		// Both fields must be assigned before initComponents, because it reads ctrl.denSyuCode and
		// programId while building the detail component. Running it first would fail on a null
		// controller.
		this.ctrl = ctrl;
		this.programId = programId;
		initComponents();
		// Called last, once the header, detail and button components all exist and are wired.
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
		pnlDetail = new TPanel();
		ctrlSlipNo = new TLabelField();
		ctrlNumOfModfications = new TTextField();
		dtSlipDate = new TLabelPopupCalendar();
		ctrlSettlement = new TSettlementField();
		ctrlEvidenceNo = new TLabelField();
		ctrlEmployee = new TEmployeeField();
		ctrlSlipMemo = new TSlipMemoField(0);
		ctrlPaymentMethod = new TPaymentMethodField();
		ctrlBankAccountField = new TBankAccountField();
		dtPaymentDate = new TLabelPopupCalendar();
		ctrlTemporaryPayCurrency = new TLabelField();
		ctrlTemporaryPayRate = new TLabelField();
		numTemporaryPayInputAmount = new TNumericField();
		numTemporaryPayCurrencyAmount = new TNumericField();
		ctrlExpensesTotal = new TLabelNumericField();
		// Shares the slip date's calendar, so dtSlipDate has to be created on an earlier line or
		// this call would dereference null.
		ctrlCurExchange = new TCurrencyExchangeField(dtSlipDate.getCalendar());
		numSettlementInputAmount = new TNumericField();
		numSettlementCurrencyAmount = new TNumericField();
		chkSlipPrintStop = new TCheckBox();
		// Reads denSyuCode from the controller at construction time. A controller whose denSyuCode
		// is not yet set hands that unset value to the detail component.
		ctrlSlipDetailUnit = new TSlipDetailUnit(ctrl.denSyuCode, programId);
		btnNewSlip = new TButton();
		btnModifySlip = new TButton();
		btnCopySlip = new TButton();
		btnDeleteSlip = new TButton();
		btnSettleSlip = new TButton();
		btnJournalDictionary = new TButton();

		setLayout(new GridBagLayout());
		// Equal maximum, minimum and preferred sizes fix the panel at 800x680, leaving room below
		// the header for the 260px-high detail area.
		setMaximumSize(new Dimension(800, 680));
		setMinimumSize(new Dimension(800, 680));
		setPreferredSize(new Dimension(800, 680));

		pnlHeader.setLayout(new GridBagLayout());
		ctrlSlipNo.setLangMessageID("C00605");
		ctrlSlipNo.setTabControlNo(1);
		// Every header row gets its own constraints object: column 0, row equal to its position (0
		// to 18), left-aligned, 5px gap above.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlSlipNo, gridBagConstraints);
		ctrlNumOfModfications.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlNumOfModfications, gridBagConstraints);
		dtSlipDate.setLangMessageID("C00599");
		dtSlipDate.setTabControlNo(3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(dtSlipDate, gridBagConstraints);
		ctrlSettlement.setTabControlNo(4);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlSettlement, gridBagConstraints);
		ctrlEvidenceNo.setTabControlNo(5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlEvidenceNo, gridBagConstraints);
		ctrlEmployee.setLangMessageID("C01508");
		ctrlEmployee.setTabControlNo(6);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlEmployee, gridBagConstraints);
		ctrlSlipMemo.setLangMessageID("C00569");
		ctrlSlipMemo.setTabControlNo(7);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlSlipMemo, gridBagConstraints);
		ctrlPaymentMethod.setLangMessageID("C00233");
		ctrlPaymentMethod.setTabControlNo(8);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlPaymentMethod, gridBagConstraints);
		ctrlBankAccountField.setLangMessageID("C00857");
		ctrlBankAccountField.setTabControlNo(9);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlBankAccountField, gridBagConstraints);
		dtPaymentDate.setLangMessageID("C01098");
		dtPaymentDate.setTabControlNo(10);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(dtPaymentDate, gridBagConstraints);
		// The temporary-payment currency, rate and both amounts occupy tab slots 11 to 14 even
		// though all four are made read-only at the end of initComponents.
		ctrlTemporaryPayCurrency.setTabControlNo(11);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlTemporaryPayCurrency, gridBagConstraints);
		ctrlTemporaryPayRate.setTabControlNo(12);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 11;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlTemporaryPayRate, gridBagConstraints);
		numTemporaryPayInputAmount.setTabControlNo(13);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 12;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(numTemporaryPayInputAmount, gridBagConstraints);
		numTemporaryPayCurrencyAmount.setTabControlNo(14);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 13;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(numTemporaryPayCurrencyAmount, gridBagConstraints);
		ctrlExpensesTotal.setTabControlNo(15);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 14;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		// The expense total sits between the temporary-payment figures and the settlement
		// currency. Its focus listener below asks the controller to react when it is left.
		pnlHeader.add(ctrlExpensesTotal, gridBagConstraints);
		ctrlCurExchange.setTabControlNo(16);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 15;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlCurExchange, gridBagConstraints);
		numSettlementInputAmount.setTabControlNo(17);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 16;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(numSettlementInputAmount, gridBagConstraints);
		numSettlementCurrencyAmount.setTabControlNo(18);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 17;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(numSettlementCurrencyAmount, gridBagConstraints);
		chkSlipPrintStop.setLangMessageID("C01249");
		chkSlipPrintStop.setTabControlNo(19);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 18;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(chkSlipPrintStop, gridBagConstraints);
		// Tab number 20 places the detail component after the header fields and before the buttons
		// (21 to 26), although it is added to pnlDetail further down, not to pnlHeader.
		ctrlSlipDetailUnit.setTabControlNo(20);

		// The button strip is pinned at 800x40; six 110px buttons with 10px right gaps need 720px
		// of that width.
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));

		btnNewSlip.setLangMessageID("C03214");
		btnNewSlip.setMaximumSize(new Dimension(110, 25));
		btnNewSlip.setMinimumSize(new Dimension(110, 25));
		btnNewSlip.setPreferredSize(new Dimension(110, 25));
		btnNewSlip.setTabControlNo(21);
		btnNewSlip.setShortcutKey(KeyEvent.VK_F2);
		// Each handler sets the wait cursor, runs the controller action synchronously on the event
		// thread, then restores the default cursor.
		btnNewSlip.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.doNewSlip();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		// Without gridx or gridy the RELATIVE default lays the buttons out left to right in the
		// order they are added.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnNewSlip, gridBagConstraints);

		btnModifySlip.setLangMessageID("C03215");
		btnModifySlip.setMaximumSize(new Dimension(110, 25));
		btnModifySlip.setMinimumSize(new Dimension(110, 25));
		btnModifySlip.setPreferredSize(new Dimension(110, 25));
		btnModifySlip.setTabControlNo(22);
		btnModifySlip.setShortcutKey(KeyEvent.VK_F3);
		btnModifySlip.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.doModifySlip();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnModifySlip, gridBagConstraints);

		btnCopySlip.setLangMessageID("C03216");
		btnCopySlip.setMaximumSize(new Dimension(110, 25));
		btnCopySlip.setMinimumSize(new Dimension(110, 25));
		btnCopySlip.setPreferredSize(new Dimension(110, 25));
		btnCopySlip.setTabControlNo(23);
		btnCopySlip.setShortcutKey(KeyEvent.VK_F4);
		btnCopySlip.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.doCopySlip();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnCopySlip, gridBagConstraints);

		btnDeleteSlip.setLangMessageID("C03217");
		btnDeleteSlip.setMaximumSize(new Dimension(110, 25));
		btnDeleteSlip.setMinimumSize(new Dimension(110, 25));
		btnDeleteSlip.setPreferredSize(new Dimension(110, 25));
		btnDeleteSlip.setTabControlNo(24);
		btnDeleteSlip.setShortcutKey(KeyEvent.VK_F5);
		btnDeleteSlip.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.doDeleteSlip();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnDeleteSlip, gridBagConstraints);

		btnSettleSlip.setLangMessageID("C03053");
		btnSettleSlip.setMaximumSize(new Dimension(110, 25));
		btnSettleSlip.setMinimumSize(new Dimension(110, 25));
		btnSettleSlip.setPreferredSize(new Dimension(110, 25));
		btnSettleSlip.setTabControlNo(25);
		btnSettleSlip.setShortcutKey(KeyEvent.VK_F8);
		btnSettleSlip.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.doSettleSlip();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnSettleSlip, gridBagConstraints);

		btnJournalDictionary.setLangMessageID("C00300");
		btnJournalDictionary.setMaximumSize(new Dimension(110, 25));
		btnJournalDictionary.setMinimumSize(new Dimension(110, 25));
		btnJournalDictionary.setPreferredSize(new Dimension(110, 25));
		btnJournalDictionary.setTabControlNo(26);
		btnJournalDictionary.setShortcutKey(KeyEvent.VK_F11);
		btnJournalDictionary.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.doJournalDictionary();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnJournalDictionary, gridBagConstraints);

		// Top-level grid: row 0 buttons, row 1 separator, row 2 header, row 3 detail; the first
		// three use fixed insets and no weight.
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
		gridBagConstraints.insets = new Insets(10, 30, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlHeader, gridBagConstraints);

		pnlDetail.setLayout(new GridBagLayout());
		// The detail component is fixed at 760x260 inside its own panel.
		ctrlSlipDetailUnit.setMaximumSize(new Dimension(760, 260));
		ctrlSlipDetailUnit.setMinimumSize(new Dimension(760, 260));
		ctrlSlipDetailUnit.setPreferredSize(new Dimension(760, 260));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail.add(ctrlSlipDetailUnit, gridBagConstraints);

		// Weights of 1.0 make the detail row take all extra space in the panel, and the NORTHWEST
		// anchor keeps its content at the top-left of that space. The bottom inset of 10px leaves
		// a margin under the grid.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(5, 30, 10, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(pnlDetail, gridBagConstraints);

		// Display-only fields: the edit count, every temporary-payment value and the settlement
		// amount converted to local currency. The settlement input amount stays editable so its
		// focus listener can react to user entry.
		ctrlNumOfModfications.setEditable(false);
		ctrlTemporaryPayCurrency.setEditable(false);
		ctrlTemporaryPayRate.setEditable(false);
		numTemporaryPayInputAmount.setEditable(false);
		numTemporaryPayCurrencyAmount.setEditable(false);
		numSettlementCurrencyAmount.setEditable(false);
		// Fires on each focus loss from the payment method's inner field, without checking for a
		// change.
		ctrlPaymentMethod.getField().addFocusListener(new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent e) {
				ctrl.payMethodChangeState();
			}
		});
		// Both calendar listeners call the controller only when the date value actually changed.
		dtPaymentDate.getCalendar().addFocusListener(new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent e) {
				if (dtPaymentDate.isValueChanged()) {
					ctrl.payDateChangeState();
				}
			}
		});
		dtSlipDate.getCalendar().addFocusListener(new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent e) {
				if (dtSlipDate.isValueChanged()) {
					// The changed slip date is passed as an argument, while the other handlers in
					// this method take none.
					ctrl.denDateChangeState(dtSlipDate.getValue());
				}
			}
		});
		// Each time the employee code field loses focus, ctrl.employeeChangeValue() runs
		// unconditionally.
		ctrlEmployee.getField().addFocusListener(new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent e) {
				ctrl.employeeChangeValue();
			}
		});
		// Listens on the inner field of the expense-total control; the controller is called on
		// every focus loss.
		ctrlExpensesTotal.getField().addFocusListener(new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent e) {
				ctrl.expensesTotalChangeValue();
			}
		});
		// Reaches two levels into the exchange control to listen on the currency code's own input
		// field, not on the rate or the outer component.
		ctrlCurExchange.getCurrencyField().getField().addFocusListener(new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent e) {
				ctrl.curExchangeChangeValue();
			}
		});
		// The listener is attached to the numeric field itself rather than to an inner field.
		// Leaving the settlement input amount always calls ctrl.doTemporaryPayAmount().
		numSettlementInputAmount.addFocusListener(new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent e) {
				ctrl.doTemporaryPayAmount();
			}
		});
	}
}
