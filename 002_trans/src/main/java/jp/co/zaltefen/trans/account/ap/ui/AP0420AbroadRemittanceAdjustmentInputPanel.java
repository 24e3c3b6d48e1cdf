/*
 * Lays out an 800x680 input screen in four grid rows. From top to bottom these are a button bar, a
 * separator, a single-column header form of fifteen fields, and a detail panel with two tables
 * stacked. The panel itself computes nothing: button clicks, table selections and field focus
 * changes are all forwarded to the controller given to the constructor. Selecting in the upper
 * table calls setHeaderData; selecting in the lower one calls setObviousData and then
 * setBtnDefault. Leaving the currency, rate or actual payment fields calls lostFocus,
 * getForeignCurrency or forexGainLoss.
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

import com.klg.jclass.table.JCSelectAdapter;
import com.klg.jclass.table.JCSelectEvent;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * 海外送金調整入力画面 (上の一覧が調整伝票、下の一覧がその明細)
 */
public class AP0420AbroadRemittanceAdjustmentInputPanel extends TPanelBusiness {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** コントローラ */
	protected AP0420AbroadRemittanceAdjustmentInputPanelCtrl ctrl;

	/**
	 * Search button with tab stop 18 and the F1 shortcut; it calls ctrl.search().
	 */
	TButton btnSearch;

	/**
	 * Settle button with tab stop 19 and the F8 shortcut; it calls ctrl.confirm().
	 */
	TButton btnSettle;

	/**
	 * Delete button with tab stop 20 and the F5 shortcut; it calls ctrl.delete().
	 */
	TButton btnDelete;

	/**
	 * Row settle button with tab stop 21 and the F9 shortcut; it calls ctrl.settleRow().
	 */
	TButton btnRowSettle;

	/** 伝票印刷しない */
	TCheckBox chkSlipPrintStop;

	/** 支払日 */
	TLabelPopupCalendar dtPaymentDate;

	/** 伝票番号 */
	TLabelField ctrlPaymentDateSlipNumber1;

	/** 修正回数 */
	TNumericField numPaymentDateSlipNumberModifyNumberOfTimes1;

	/** 銀行口座コード */
	TLabelField ctrlBankAccountCode;

	/** 銀行口座名称 */
	TLabelField txtBankAccountName;

	/** 行番号 */
	TLabelField ctrlRowNumber;

	/** 支払予定通貨 */
	TLabelField ctrlPaymentDueAmountCurrencyCode;

	/** 支払予定額(通貨) */
	TNumericField numPaymentDueAmountInputAmount;

	/** 支払予定額(円貨) */
	TLabelNumericField numPaymentDueAmountJapaneseCurrencyAmount;

	/** 支払通貨 */
	TButtonField ctrlPaymentCurrency;

	/** レート */
	TLabelNumericField numRate;

	/** 実支払額(通貨) */
	TLabelNumericField numFactPaymentAmountInputAmount;

	/** 実支払額(円貨) */
	TLabelNumericField numFactPaymentAmountJapaneseCurrencyAmount;

	/** 為替差損益 */
	TLabelNumericField numForexGainLoss;

	/** 調整伝票一覧 (列はコントローラが設定) */
	TTable ssJournalHeader;

	/** 明細一覧 (列はコントローラが設定) */
	TTable ssJournal;

	/** ボタン領域 */
	TPanel pnlButton;

	/**
	 * Separator line, 800x3, in grid row 1 under the buttons.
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
	public AP0420AbroadRemittanceAdjustmentInputPanel(AP0420AbroadRemittanceAdjustmentInputPanelCtrl ctrl) {
		// Every listener added in initComponents reads this field when its event fires, so it must
		// already be set.
		this.ctrl = ctrl;
		initComponents();
		// Called last, after every field, table and listener is in place.
		super.initPanel();
	}

	/**
	 * 画面部品の初期化
	 */
	private void initComponents() {
		GridBagConstraints gridBagConstraints;

		// Every component is created up front, before any layout or listener code refers to it.
		pnlButton = new TPanel();
		sprButton = new JSeparator();
		pnlHeader = new TPanel();
		pnlDetail = new TPanel();
		chkSlipPrintStop = new TCheckBox();
		dtPaymentDate = new TLabelPopupCalendar();
		ctrlPaymentDateSlipNumber1 = new TLabelField();
		numPaymentDateSlipNumberModifyNumberOfTimes1 = new TNumericField();
		ctrlBankAccountCode = new TLabelField();
		txtBankAccountName = new TLabelField();
		ctrlRowNumber = new TLabelField();
		ctrlPaymentDueAmountCurrencyCode = new TLabelField();
		numPaymentDueAmountInputAmount = new TNumericField();
		numPaymentDueAmountJapaneseCurrencyAmount = new TLabelNumericField();
		ctrlPaymentCurrency = new TButtonField();
		numRate = new TLabelNumericField();
		numFactPaymentAmountInputAmount = new TLabelNumericField();
		numFactPaymentAmountJapaneseCurrencyAmount = new TLabelNumericField();
		numForexGainLoss = new TLabelNumericField();
		ssJournalHeader = new TTable();
		ssJournal = new TTable();
		btnSearch = new TButton();
		btnSettle = new TButton();
		btnDelete = new TButton();
		btnRowSettle = new TButton();

		setLayout(new GridBagLayout());
		// The screen is 680 high to fit the fifteen-row header form as well as both tables.
		setMaximumSize(new Dimension(800, 680));
		setMinimumSize(new Dimension(800, 680));
		setPreferredSize(new Dimension(800, 680));

		// Header form layout: each field goes in column 0 at the next gridy (0 to 14), anchored
		// WEST with 5px above. Tab stops 1 to 15 follow the same top-to-bottom order.
		pnlHeader.setLayout(new GridBagLayout());
		chkSlipPrintStop.setTabControlNo(1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(chkSlipPrintStop, gridBagConstraints);
		// The payment date is one of the header fields left editable; the read-only list at the
		// end does not include it.
		dtPaymentDate.setLangMessageID("C01098");
		dtPaymentDate.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(dtPaymentDate, gridBagConstraints);
		ctrlPaymentDateSlipNumber1.setLangMessageID("C00605");
		ctrlPaymentDateSlipNumber1.setTabControlNo(3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlPaymentDateSlipNumber1, gridBagConstraints);
		// The modify count has no label call and sits in its own row directly below the slip
		// number.
		numPaymentDateSlipNumberModifyNumberOfTimes1.setTabControlNo(4);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(numPaymentDateSlipNumberModifyNumberOfTimes1, gridBagConstraints);
		ctrlBankAccountCode.setLangMessageID("C00857");
		ctrlBankAccountCode.setTabControlNo(5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlBankAccountCode, gridBagConstraints);
		txtBankAccountName.setTabControlNo(6);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(txtBankAccountName, gridBagConstraints);
		ctrlRowNumber.setTabControlNo(7);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlRowNumber, gridBagConstraints);
		ctrlPaymentDueAmountCurrencyCode.setLangMessageID("C10394");
		ctrlPaymentDueAmountCurrencyCode.setTabControlNo(8);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlPaymentDueAmountCurrencyCode, gridBagConstraints);
		numPaymentDueAmountInputAmount.setTabControlNo(9);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(numPaymentDueAmountInputAmount, gridBagConstraints);
		numPaymentDueAmountJapaneseCurrencyAmount.setTabControlNo(10);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(numPaymentDueAmountJapaneseCurrencyAmount, gridBagConstraints);
		// The payment currency field has a lookup button; its button and focus listeners are
		// attached at the end of this method.
		ctrlPaymentCurrency.setLangMessageID("C00665");
		ctrlPaymentCurrency.setTabControlNo(11);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlPaymentCurrency, gridBagConstraints);
		// Rate and both actual payment amounts stay editable, and each has a focus-lost listener
		// below.
		numRate.setLangMessageID("C00556");
		numRate.setTabControlNo(12);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 11;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(numRate, gridBagConstraints);
		numFactPaymentAmountInputAmount.setLangMessageID("C10395");
		numFactPaymentAmountInputAmount.setTabControlNo(13);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 12;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(numFactPaymentAmountInputAmount, gridBagConstraints);
		numFactPaymentAmountJapaneseCurrencyAmount.setTabControlNo(14);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 13;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(numFactPaymentAmountJapaneseCurrencyAmount, gridBagConstraints);
		numForexGainLoss.setTabControlNo(15);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 14;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(numForexGainLoss, gridBagConstraints);
		// The tables take tab stops 16 and 17. The buttons, although drawn at the top, come last
		// in focus order at 18 to 21.
		ssJournalHeader.setTabControlNo(16);
		ssJournal.setTabControlNo(17);

		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));

		// Buttons are added left to right in this order: search, settle, delete, row settle. gridx
		// stays RELATIVE for each one.
		btnSearch.setLangMessageID("C00155");
		btnSearch.setMaximumSize(new Dimension(110, 25));
		btnSearch.setMinimumSize(new Dimension(110, 25));
		btnSearch.setPreferredSize(new Dimension(110, 25));
		btnSearch.setTabControlNo(18);
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// Each button in this bar sets a wait cursor, calls one controller method on the
				// event thread and restores the default cursor when it returns.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.search();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnSearch, gridBagConstraints);

		btnSettle.setLangMessageID("C01019");
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		btnSettle.setTabControlNo(19);
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.confirm();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnSettle, gridBagConstraints);

		btnDelete.setLangMessageID("C01544");
		btnDelete.setMaximumSize(new Dimension(110, 25));
		btnDelete.setMinimumSize(new Dimension(110, 25));
		btnDelete.setPreferredSize(new Dimension(110, 25));
		btnDelete.setTabControlNo(20);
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

		btnRowSettle.setLangMessageID("C01746");
		btnRowSettle.setMaximumSize(new Dimension(110, 25));
		btnRowSettle.setMinimumSize(new Dimension(110, 25));
		btnRowSettle.setPreferredSize(new Dimension(110, 25));
		btnRowSettle.setTabControlNo(21);
		btnRowSettle.setShortcutKey(KeyEvent.VK_F9);
		btnRowSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.settleRow();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnRowSettle, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Button bar in row 0, anchored WEST with a 5px left inset; zero weight keeps it 800x40.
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

		// The header form sits in row 2, between the separator and the detail panel, with a 30px
		// left inset. It has no weight, so it keeps its preferred size.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(10, 30, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlHeader, gridBagConstraints);

		pnlDetail.setLayout(new GridBagLayout());
		// The upper table is fixed at 740x110 in row 0 of the detail panel, and the lower table at
		// 740x130 in row 1 beneath it.
		ssJournalHeader.setMaximumSize(new Dimension(740, 110));
		ssJournalHeader.setMinimumSize(new Dimension(740, 110));
		ssJournalHeader.setPreferredSize(new Dimension(740, 110));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail.add(ssJournalHeader, gridBagConstraints);
		ssJournal.setMaximumSize(new Dimension(740, 130));
		ssJournal.setMinimumSize(new Dimension(740, 130));
		ssJournal.setPreferredSize(new Dimension(740, 130));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail.add(ssJournal, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// Row 3 is the only weighted cell, so the detail panel takes the spare space and stays
		// NORTHWEST.
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(5, 30, 10, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(pnlDetail, gridBagConstraints);

		// These nine fields are made read-only. The checkbox, payment date, payment currency, rate
		// and both actual payment amounts remain editable.
		ctrlPaymentDateSlipNumber1.setEditable(false);
		numPaymentDateSlipNumberModifyNumberOfTimes1.setEditable(false);
		ctrlBankAccountCode.setEditable(false);
		txtBankAccountName.setEditable(false);
		ctrlRowNumber.setEditable(false);
		ctrlPaymentDueAmountCurrencyCode.setEditable(false);
		numPaymentDueAmountInputAmount.setEditable(false);
		numPaymentDueAmountJapaneseCurrencyAmount.setEditable(false);
		numForexGainLoss.setEditable(false);
		// The upper table's selection listener passes no row index, so ctrl.setHeaderData must
		// read the current selection itself.
		ssJournalHeader.addSelectListener(new JCSelectAdapter() {

			@Override
			public void afterSelect(JCSelectEvent ev) {
				ctrl.setHeaderData();
			}
		});
		ssJournal.addSelectListener(new JCSelectAdapter() {

			@Override
			public void afterSelect(JCSelectEvent ev) {
				// setObviousData is called before setBtnDefault, so the button defaults are
				// applied after the selected row's data has been handled.
				ctrl.setObviousData();
				ctrl.setBtnDefault();
			}
		});
		// The lookup button passes the currency field itself to searchDialog. lostFocus below
		// receives that same object when the field loses focus.
		ctrlPaymentCurrency.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrl.searchDialog(ctrlPaymentCurrency);
			}
		});
		// The focus listener is attached to getField(), the inner part of the currency control,
		// not to the control as a whole.
		ctrlPaymentCurrency.getField().addFocusListener(new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent e) {
				ctrl.lostFocus(ctrlPaymentCurrency);
			}
		});
		// Rate and actual amount (currency) share getForeignCurrency, and the component passed in
		// tells the controller which one was left.
		numRate.getField().addFocusListener(new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent e) {
				ctrl.getForeignCurrency(numRate);
			}
		});
		numFactPaymentAmountInputAmount.getField().addFocusListener(new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent e) {
				ctrl.getForeignCurrency(numFactPaymentAmountInputAmount);
			}
		});
		// The actual yen amount calls forexGainLoss with no argument when it loses focus, unlike
		// the two fields above.
		numFactPaymentAmountJapaneseCurrencyAmount.getField().addFocusListener(new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent e) {
				ctrl.forexGainLoss();
			}
		});
	}
}
