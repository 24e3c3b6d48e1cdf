/*
 * Builds a fixed 800 by 600 Swing form for entering payment method change reservations. It stacks
 * a button bar, a search header, a read-only view of the chosen line, editable payment inputs,
 * totals, row buttons and a journal table. The panel keeps no business logic: every button, lookup
 * button, verifier and table event forwards to the controller given to the constructor. The
 * controller shares this package, so it can reach the protected component fields. Most lookup
 * fields use the same verifier shape: a read-only or unchanged field passes, and an edited one
 * returns the controller's answer. The journal listeners share the canChangeSelectSS flag and the
 * nowRow index, so a move to another row must first be approved by the controller; a refused move
 * is undone and further selection is blocked.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.JCSelectAdapter;
import com.klg.jclass.table.JCSelectEvent;
import com.klg.jclass.table.JCTraverseCellEvent;
import com.klg.jclass.table.JCTraverseCellListener;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.bizui.TPaymentMethodField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * AP0080 支払方法変更予約入力パネル
 */
public class AP0080PaymentMethodModifyReservationInputPanel extends TPanelBusiness {

	/** コントロール */
	protected AP0080PaymentMethodModifyReservationInputPanelCtrl ctrl;

	/** 変更可不可フラグ */
	protected boolean canChangeSelectSS = true;

	/** 最終選択行 */
	protected int nowRow = -999;

	/** 一括入力 */
	protected TButton btnLumpInput;

	/** 行複写 */
	protected TButton btnCopyRow;

	/** 行削除 */
	protected TButton btnDeleteRow;

	/** 行確定 */
	protected TButton btnSettleRow;

	/** 消費税計算ボタングループ */
	protected ButtonGroup btngrpConsumptionTaxCalculate;

	/** 支払先Field */
	protected TButtonField ctrlPayee;

	/** 適用部門Field */
	protected TButtonField ctrlAppropriateDepartment;

	/** 伝票番号Field */
	protected TButtonField ctrlSlipNumber;

	/** 支払日Field */
	protected TLabelPopupCalendar dtPaymentDate;

	/** 請求書NoField */
	protected TLabelField ctrlInvoiceNumber;

	/** 伝票日付Field */
	protected TLabelPopupCalendar dtSlipDate;

	/** 通貨Field */
	protected TLabelField ctrlCurrency;

	/** 適用部門Field */
	protected TLabelField ctrlDetailAppropriateDepartment;

	/** 請求書NoField */
	protected TLabelField ctrlDetailInvoiceNumber;

	/** 伝票番号Field */
	protected TLabelField ctrlDetailSlipNumber;

	/** 勘定科目Field */
	protected TLabelField ctrlAccountsPayableItem;

	/** 補助Field */
	protected TTextField txtSubItem;

	/** 内訳Field */
	protected TTextField txtBreakDownItem;

	/** 支払先銀行Field */
	protected TButtonField ctrlPayeeBank;

	/** 支払方法Field */
	protected TPaymentMethodField ctrlPaymentMethod;

	/** 振込口座Field */
	protected TButtonField ctrlBankAccount;

	/** rdoTaxInclusive */
	protected TRadioButton rdoTaxInclusive;

	/** rdoTaxExclusive */
	protected TRadioButton rdoTaxExclusive;

	/** 支払日 */
	protected TLabelPopupCalendar dtDetailPaymentDate;

	/** 支払レート */
	protected TLabelNumericField numRate;

	/** 支払金額 */
	protected TLabelNumericField numPaymentMoney;

	/** 支払金額(外貨) */
	protected TNumericField numCurrencyPaymentMoney;

	/** 請求金額 */
	protected TLabelNumericField numInvoiceAmount;

	/** 請求金額(外貨) */
	protected TNumericField numCurrencyInvoiceAmount;

	/** 支払済金額 */
	protected TLabelNumericField numPaymentFinishAmount;

	/** 支払済金額(外貨) */
	protected TNumericField numCurrencyPaymentFinishAmount;

	/** 未払金額(外貨) */
	protected TNumericField numCurrencyAccruedAmount;

	/** 未払金額 */
	protected TLabelNumericField numAccruedAmount;

	/** 支払額 */
	protected TLabelNumericField numPaymentAmount;

	/** 合計金額 */
	protected TLabelNumericField numTotalAmount;

	/** 内税**/
	protected TLabelNumericField numInclusiveReservationAmount;

	/** 内税選択データ **/
	protected TLabel lblInclusiveSelectionAmount;

	/** 内税選択金額1 **/
	protected TNumericField numInclusiveSelectionAmount1;

	/** 内税選択金額2 **/
	protected TNumericField numInclusiveSelectionAmount2;

	/** 内税選択金額3 **/
	protected TNumericField numInclusiveSelectionAmount3;

	/** tlfTotalAmountCurrency1 */
	protected TLabelField tlfTotalAmountCurrency1;

	/** tlfTotalAmountCurrency2 */
	protected TLabelField tlfTotalAmountCurrency2;

	/** tlfTotalAmountCurrency3 */
	protected TLabelField tlfTotalAmountCurrency3;

	/** 合計金額1*/
	protected TNumericField numTotalAmount1;

	/** 合計金額2 */
	protected TNumericField numTotalAmount2;

	/** 合計金額3 */
	protected TNumericField numTotalAmount3;

	/** Journal */
	protected TTable ssJournal;

	/** 会計登録 */
	protected TImageButton btnSettle;

	/** 検索 */
	protected TImageButton btnSearch;

	/** pnlButton */
	protected TMainHeaderPanel pnlButton;

	/** 消費税計算パネル */
	protected TPanel pnlConsumptionTaxCalculate;

	/** pnlDetail1 */
	protected TPanel pnlDetail1;

	/** pnlDetail2 */
	protected TPanel pnlDetail2;

	/** pnlDetail3 */
	protected TPanel pnlDetail3;

	/** pnlDetail4 */
	protected TPanel pnlDetail4;

	/** pnlFooter */
	protected TPanel pnlFooter;

	/** pnlHeader */
	protected TPanel pnlHeader;

	/** 仕訳一覧パネル */
	protected TPanel pnlJournal;

	/** sprDetail1Button */
	protected JSeparator sprDetail1Button;

	/** sprDetail1Button1 */
	protected JSeparator sprDetail1Button1;

	/** sprDetail1Button2 */
	protected JSeparator sprDetail1Button2;

	/** sprDetail1Button3 */
	protected JSeparator sprDetail1Button3;

	/**
	 * Fixes the serialization identity of this class, which is Serializable through
	 * java.awt.Component, so changing the number makes earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID = -5166444627250549492L;

	/**
	 * @param control
	 * @param numberFormat
	 */
	public AP0080PaymentMethodModifyReservationInputPanel(AP0080PaymentMethodModifyReservationInputPanelCtrl control,
		String numberFormat) {
		// Stored before initComponents runs, so every listener and verifier built there finds the
		// controller through this field when an event later fires.
		this.ctrl = control;

		// numberFormat reaches every numeric field built here except the rate field, which is
		// given its own pattern with four fixed decimals.
		initComponents(numberFormat);
		// Runs only after initComponents, when every component field has been created, configured
		// and added to its panel.
		initPanel();
	}

	/**
	 * コンポーネント初期化
	 * 
	 * @param numberFormat
	 */
	protected void initComponents(String numberFormat) {

		// Reassigned with a fresh GridBagConstraints before each add, so no gridx, inset or fill
		// leaks from one component to the next; GridBagLayout copies the constraints at add time,
		// so reuse after add is harmless.
		GridBagConstraints gridBagConstraints;

		// Joins the two tax radio buttons, so selecting one of them clears the other.
		this.btngrpConsumptionTaxCalculate = new ButtonGroup();

		// Every component is created before any configuration, so the setup and listener code
		// below can refer to any field no matter which block runs first.
		this.pnlButton = new TMainHeaderPanel();
		this.btnSearch = new TImageButton(IconType.SEARCH);
		this.btnLumpInput = new TButton();
		this.btnSettle = new TImageButton(IconType.SETTLE);
		this.pnlHeader = new TPanel();
		this.dtPaymentDate = new TLabelPopupCalendar();
		this.ctrlSlipNumber = new TButtonField();
		this.ctrlAppropriateDepartment = new TButtonField();
		this.ctrlInvoiceNumber = new TLabelField();
		this.ctrlPayee = new TButtonField();
		this.pnlDetail1 = new TPanel();
		this.sprDetail1Button = new JSeparator();
		this.ctrlAccountsPayableItem = new TLabelField();
		this.ctrlDetailSlipNumber = new TLabelField();
		this.dtSlipDate = new TLabelPopupCalendar();
		this.ctrlDetailAppropriateDepartment = new TLabelField();
		this.ctrlDetailInvoiceNumber = new TLabelField();
		this.txtSubItem = new TTextField();
		this.txtBreakDownItem = new TTextField();
		this.pnlDetail2 = new TPanel();
		this.ctrlPayeeBank = new TButtonField();
		this.ctrlBankAccount = new TButtonField();
		this.numInvoiceAmount = new TLabelNumericField();
		this.numPaymentFinishAmount = new TLabelNumericField();
		this.numAccruedAmount = new TLabelNumericField();
		this.numPaymentMoney = new TLabelNumericField();
		this.numCurrencyAccruedAmount = new TNumericField();
		this.numCurrencyPaymentMoney = new TNumericField();
		this.numCurrencyInvoiceAmount = new TNumericField();
		this.numCurrencyPaymentFinishAmount = new TNumericField();
		this.pnlConsumptionTaxCalculate = new TPanel();
		this.rdoTaxInclusive = new TRadioButton();
		this.rdoTaxExclusive = new TRadioButton();
		this.dtDetailPaymentDate = new TLabelPopupCalendar();
		this.numRate = new TLabelNumericField();
		this.ctrlCurrency = new TLabelField();
		this.sprDetail1Button1 = new JSeparator();
		this.ctrlPaymentMethod = new TPaymentMethodField();
		this.pnlDetail3 = new TPanel();
		this.pnlDetail4 = new TPanel();
		this.numTotalAmount = new TLabelNumericField();
		this.numInclusiveReservationAmount = new TLabelNumericField();

		this.tlfTotalAmountCurrency1 = new TLabelField();
		this.tlfTotalAmountCurrency2 = new TLabelField();
		this.tlfTotalAmountCurrency3 = new TLabelField();

		this.numTotalAmount1 = new TNumericField();
		this.numTotalAmount2 = new TNumericField();
		this.numTotalAmount3 = new TNumericField();

		this.numInclusiveSelectionAmount2 = new TNumericField();
		this.numInclusiveSelectionAmount3 = new TNumericField();
		this.numInclusiveSelectionAmount1 = new TNumericField();

		this.lblInclusiveSelectionAmount = new TLabel();

		this.sprDetail1Button2 = new JSeparator();
		this.sprDetail1Button3 = new JSeparator();
		this.pnlFooter = new TPanel();
		this.pnlJournal = new TPanel();
		this.ssJournal = new TTable();
		this.btnDeleteRow = new TButton();
		this.btnCopyRow = new TButton();
		this.numPaymentAmount = new TLabelNumericField();
		this.btnSettleRow = new TButton();

		// The panel is a single GridBagLayout column: the button bar lands in row 0 as the first
		// child, and the header, the four detail panels and the footer take rows 1 to 6.
		setLayout(new GridBagLayout());

		// The fixed heights of the stacked children add up to this size: 40 + 80 + 58 + 125 + 58 +
		// 20 + 219 = 600.
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));

		// The button bar is one row whose buttons get no gridx, so GridBagLayout places them left
		// to right in the order they are added.
		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));

		// The three bar buttons take tab positions 18 to 20, after every input field (1 to 16) and
		// the journal table (17), and each is also reachable by a function key.
		btnSearch.setLangMessageID("C00155");
		btnSearch.setMaximumSize(new Dimension(110, 25));
		btnSearch.setMinimumSize(new Dimension(110, 25));
		btnSearch.setPreferredSize(new Dimension(110, 25));
		btnSearch.setTabControlNo(18);
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The right inset of 100 leaves a gap before the next button; the last button, settle,
		// uses 10 instead.
		gridBagConstraints.insets = new Insets(10, 1, 5, 100);

		// Each bar button shows the wait cursor, runs its controller action synchronously on the
		// event thread, and then restores the default cursor.
		btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				AP0080PaymentMethodModifyReservationInputPanel.this.setCursor(Cursor
					.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// The search is left wholly to the controller; the panel keeps no query state of
				// its own.
				ctrl.search();
				AP0080PaymentMethodModifyReservationInputPanel.this.setCursor(Cursor
					.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		pnlButton.add(btnSearch, gridBagConstraints);

		// Second in the bar: tab position 19, shortcut F2.
		btnLumpInput.setLangMessageID("C00011");
		btnLumpInput.setMaximumSize(new Dimension(110, 25));
		btnLumpInput.setMinimumSize(new Dimension(110, 25));
		btnLumpInput.setPreferredSize(new Dimension(110, 25));
		btnLumpInput.setTabControlNo(19);
		btnLumpInput.setShortcutKey(KeyEvent.VK_F2);

		btnLumpInput.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				AP0080PaymentMethodModifyReservationInputPanel.this.setCursor(Cursor
					.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// The controller fills in the batch input; the panel only frames the call with the
				// cursor change.
				ctrl.lumpInput();
				AP0080PaymentMethodModifyReservationInputPanel.this.setCursor(Cursor
					.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 100);
		pnlButton.add(btnLumpInput, gridBagConstraints);

		// Last in the bar: tab position 20, shortcut F5. Its smaller right inset keeps it near the
		// bar's edge.
		btnSettle.setLangMessageID("C01019");
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		btnSettle.setTabControlNo(20);
		btnSettle.setShortcutKey(KeyEvent.VK_F5);
		btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				AP0080PaymentMethodModifyReservationInputPanel.this.setCursor(Cursor
					.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// The panel checks nothing before this call.
				ctrl.makingExecution();

				AP0080PaymentMethodModifyReservationInputPanel.this.setCursor(Cursor
					.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnSettle, gridBagConstraints);
		// The bar is anchored left and stretched across its cell, with no weights, so it keeps its
		// fixed 40 pixel height.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		add(pnlButton, gridBagConstraints);

		// The header holds the search inputs in three grid rows: the payee alone in row 1, the
		// department and invoice number in row 2, and the slip number and payment date in row 3.
		pnlHeader.setLayout(new GridBagLayout());

		pnlHeader.setMaximumSize(new Dimension(800, 80));
		pnlHeader.setMinimumSize(new Dimension(800, 80));
		pnlHeader.setPreferredSize(new Dimension(800, 80));

		// The payment date starts empty, has tab position 5, and is placed in column 1 of row 3,
		// beside the slip number.
		dtPaymentDate.setLabelHAlignment(3);
		dtPaymentDate.setLabelSize(40);
		dtPaymentDate.setLangMessageID("C01098");
		dtPaymentDate.setTabControlNo(5);
		dtPaymentDate.setValue(null);

		// Limits the popup calendar to a fixed range of years; the two other calendars on the form
		// use the same bounds.
		dtPaymentDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		dtPaymentDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 45, 5, 0);
		pnlHeader.add(dtPaymentDate, gridBagConstraints);

		// The slip number starts with its button disabled and its field read-only. Until something
		// enables them, the lookup button cannot fire and the verifier below passes at its first
		// check.
		ctrlSlipNumber.setButtonSize(85);
		ctrlSlipNumber.setName("SlipNum");
		ctrlSlipNumber.setFieldSize(135);
		ctrlSlipNumber.setImeMode(false);
		ctrlSlipNumber.setLangMessageID("C00605");
		ctrlSlipNumber.setMaxLength(20);
		// A notice width of 0 gives this field no notice area, while the other lookup fields
		// reserve 135 or 250 pixels for one.
		ctrlSlipNumber.setNoticeSize(0);
		ctrlSlipNumber.setTabControlNo(4);
		ctrlSlipNumber.setButtonEnabled(false);
		ctrlSlipNumber.setEditable(false);

		// Returns true at once while the field is read-only or its value is unchanged; only an
		// edited value reaches setSlipNumber, and that boolean becomes the verifier's answer.
		ctrlSlipNumber.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent com) {
				if (!ctrlSlipNumber.getField().isEditable()) {
					return true;
				}

				if (!ctrlSlipNumber.isValueChanged()) {
					return true;
				}
				return ctrl.setSlipNumber();
			}
		});
		// Unlike the other lookup buttons, this one opens its own slip number dialog instead of
		// the shared showSearchDialog.
		ctrlSlipNumber.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				ctrl.showSlipNumberDialog();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 5, 0);
		pnlHeader.add(ctrlSlipNumber, gridBagConstraints);

		// Department code: up to 10 characters, tab position 2, with a 135 pixel notice area
		// beside it.
		ctrlAppropriateDepartment.setButtonSize(85);
		ctrlAppropriateDepartment.setName("ApproDep");
		ctrlAppropriateDepartment.setFieldSize(75);
		ctrlAppropriateDepartment.setImeMode(false);
		ctrlAppropriateDepartment.setLangMessageID("C00863");
		ctrlAppropriateDepartment.setMaxLength(10);
		ctrlAppropriateDepartment.setNoticeSize(135);
		ctrlAppropriateDepartment.setTabControlNo(2);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);

		// Same shape as the slip number verifier: read-only or unchanged input passes, and an
		// edited code is decided by setAppropriateDeptNotice.
		ctrlAppropriateDepartment.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent com) {
				if (!ctrlAppropriateDepartment.getField().isEditable()) {
					return true;
				}

				if (!ctrlAppropriateDepartment.isValueChanged()) {
					return true;
				}
				return ctrl.setAppropriateDeptNotice();
			}
		});
		// Passes the field itself, so the one shared showSearchDialog can tell which lookup asked
		// for it.
		ctrlAppropriateDepartment.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				ctrl.showSearchDialog(ctrlAppropriateDepartment);
			}
		});

		pnlHeader.add(ctrlAppropriateDepartment, gridBagConstraints);

		// The invoice number is a plain text field of up to 20 characters with no verifier or
		// lookup; it has tab position 3.
		ctrlInvoiceNumber.setFieldSize(135);
		ctrlInvoiceNumber.setImeMode(false);
		ctrlInvoiceNumber.setLabelSize(85);
		ctrlInvoiceNumber.setLangMessageID("C01708");
		ctrlInvoiceNumber.setMaxLength(20);
		ctrlInvoiceNumber.setTabControlNo(3);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlInvoiceNumber, gridBagConstraints);

		// The payee has tab position 1, so it is the first input in the tab order, and it sits
		// alone in header row 1.
		ctrlPayee.setButtonSize(85);
		ctrlPayee.setName("Paymenter");
		ctrlPayee.setFieldSize(75);
		ctrlPayee.setImeMode(false);
		ctrlPayee.setLangMessageID("C01690");
		ctrlPayee.setMaxLength(10);
		ctrlPayee.setNoticeSize(135);
		ctrlPayee.setTabControlNo(1);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);

		// Read-only or unchanged input passes; an edited payee code is decided by setPayeeNotice.
		ctrlPayee.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent com) {
				if (!ctrlPayee.getField().isEditable()) {
					return true;
				}

				if (!ctrlPayee.isValueChanged()) {
					return true;
				}
				return ctrl.setPayeeNotice();
			}
		});
		// Opens the shared search dialog for the payee field.
		ctrlPayee.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				ctrl.showSearchDialog(ctrlPayee);
			}
		});

		pnlHeader.add(ctrlPayee, gridBagConstraints);

		// The header goes into row 1 of the main column, directly under the button bar.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 3, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlHeader, gridBagConstraints);

		// The first detail panel only shows data: every field in it is read-only and has tab
		// number -1, a value given to display-only fields across the form.
		pnlDetail1.setLayout(new GridBagLayout());

		pnlDetail1.setMaximumSize(new Dimension(800, 58));
		pnlDetail1.setMinimumSize(new Dimension(800, 58));
		pnlDetail1.setPreferredSize(new Dimension(800, 58));

		// Row 0 of this panel is an 800 pixel separator spanning all five columns, which sets this
		// section apart from the header.
		sprDetail1Button.setMaximumSize(new Dimension(800, 3));
		sprDetail1Button.setMinimumSize(new Dimension(800, 3));
		sprDetail1Button.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlDetail1.add(sprDetail1Button, gridBagConstraints);

		// The account item sits in row 2 and spans columns 1 and 2; its sub item and breakdown
		// fields follow it in columns 3 and 4.
		ctrlAccountsPayableItem.setEditable(false);
		ctrlAccountsPayableItem.setFieldSize(135);
		ctrlAccountsPayableItem.setLabelSize(60);
		ctrlAccountsPayableItem.setLangMessageID("C10202");
		ctrlAccountsPayableItem.setMaxLength(20);
		ctrlAccountsPayableItem.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 7, 5, 0);
		pnlDetail1.add(ctrlAccountsPayableItem, gridBagConstraints);

		// The read-only slip number, slip date and invoice number fill row 1, in columns 0, 1 and
		// 2.
		ctrlDetailSlipNumber.setEditable(false);
		ctrlDetailSlipNumber.setFieldSize(135);
		ctrlDetailSlipNumber.setImeMode(false);
		ctrlDetailSlipNumber.setLabelSize(60);
		ctrlDetailSlipNumber.setLangMessageID("C00605");
		ctrlDetailSlipNumber.setMaxLength(20);
		ctrlDetailSlipNumber.setTabControlNo(-1);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 35, 0, 0);
		pnlDetail1.add(ctrlDetailSlipNumber, gridBagConstraints);

		// The slip date is read-only and starts empty, with the same calendar range as the other
		// date fields.
		dtSlipDate.setEditable(false);
		dtSlipDate.setLabelHAlignment(3);
		dtSlipDate.setLabelSize(55);
		dtSlipDate.setLangMessageID("C00599");
		dtSlipDate.setTabControlNo(-1);
		dtSlipDate.setValue(null);
		dtSlipDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtSlipDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 12, 0, 0);
		pnlDetail1.add(dtSlipDate, gridBagConstraints);

		// The read-only department sits in column 0 of row 2, beside the account item.
		ctrlDetailAppropriateDepartment.setEditable(false);
		ctrlDetailAppropriateDepartment.setFieldSize(135);
		ctrlDetailAppropriateDepartment.setLabelSize(60);
		ctrlDetailAppropriateDepartment.setLangMessageID("C00863");
		ctrlDetailAppropriateDepartment.setMaxLength(20);
		ctrlDetailAppropriateDepartment.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 35, 5, 0);
		pnlDetail1.add(ctrlDetailAppropriateDepartment, gridBagConstraints);

		// The invoice number spans columns 2 to 4, so it reaches the right edge of row 1.
		ctrlDetailInvoiceNumber.setEditable(false);
		ctrlDetailInvoiceNumber.setFieldSize(135);
		ctrlDetailInvoiceNumber.setLabelSize(75);
		ctrlDetailInvoiceNumber.setLangMessageID("C01708");
		ctrlDetailInvoiceNumber.setMaxLength(20);
		ctrlDetailInvoiceNumber.setTabControlNo(-1);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 20, 0, 0);
		pnlDetail1.add(ctrlDetailInvoiceNumber, gridBagConstraints);

		// Enabled but not editable: the text shows normally but cannot be typed. The same pairing
		// is used for the read-only bare numeric fields below.
		txtSubItem.setEnabled(true);
		txtSubItem.setEditable(false);
		txtSubItem.setMaxLength(20);
		txtSubItem.setMaximumSize(new Dimension(135, 20));
		txtSubItem.setMinimumSize(new Dimension(135, 20));
		txtSubItem.setPreferredSize(new Dimension(135, 20));
		txtSubItem.setTabControlNo(-1);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(5, 0, 5, 0);
		pnlDetail1.add(txtSubItem, gridBagConstraints);

		// Column 4 of row 2, right after the sub item; it has the same fixed 135 by 20 size.
		txtBreakDownItem.setEnabled(true);
		txtBreakDownItem.setEditable(false);
		txtBreakDownItem.setMaxLength(20);
		txtBreakDownItem.setMaximumSize(new Dimension(135, 20));
		txtBreakDownItem.setMinimumSize(new Dimension(135, 20));
		txtBreakDownItem.setPreferredSize(new Dimension(135, 20));
		txtBreakDownItem.setTabControlNo(-1);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 5, 0);
		pnlDetail1.add(txtBreakDownItem, gridBagConstraints);

		// The first detail panel takes row 2 of the main column.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail1, gridBagConstraints);

		// The second detail panel holds the editable payment inputs on the left, with the invoice,
		// paid and unpaid amounts in column 3 and their foreign currency versions in column 4.
		pnlDetail2.setLayout(new GridBagLayout());

		pnlDetail2.setMaximumSize(new Dimension(800, 125));
		pnlDetail2.setMinimumSize(new Dimension(800, 125));
		pnlDetail2.setPreferredSize(new Dimension(800, 125));

		// Payee bank: tab position 6, spanning columns 0 to 2 of row 0, with a wide 250 pixel
		// notice area.
		ctrlPayeeBank.setButtonSize(85);
		ctrlPayeeBank.setName("PayeeBank");
		ctrlPayeeBank.setFieldSize(75);
		ctrlPayeeBank.setImeMode(false);
		ctrlPayeeBank.setLangMessageID("C10216");
		ctrlPayeeBank.setMaxLength(10);
		ctrlPayeeBank.setNoticeSize(250);
		ctrlPayeeBank.setTabControlNo(6);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 9, 0, 0);

		// Read-only or unchanged input passes; an edited bank code is decided by
		// setPayeeBankNotice.
		ctrlPayeeBank.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent com) {
				if (!ctrlPayeeBank.getField().isEditable()) {
					return true;
				}

				if (!ctrlPayeeBank.isValueChanged()) {
					return true;
				}
				return ctrl.setPayeeBankNotice();
			}
		});
		ctrlPayeeBank.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				ctrl.showSearchDialog(ctrlPayeeBank);
			}
		});

		pnlDetail2.add(ctrlPayeeBank, gridBagConstraints);

		// The bank account has tab position 8 and sits in row 3, so tabbing goes from the payee
		// bank to the payment method in row 1 and then here.
		ctrlBankAccount.setButtonSize(85);
		ctrlBankAccount.setName("BankAccount");
		ctrlBankAccount.setFieldSize(75);
		ctrlBankAccount.setImeMode(false);
		ctrlBankAccount.setLangMessageID("C00857");
		ctrlBankAccount.setMaxLength(10);
		// Only the maximum and minimum sizes are fixed at 300 by 20; no preferred size is set for
		// this field.
		ctrlBankAccount.setMaximumSize(new Dimension(300, 20));
		ctrlBankAccount.setMinimumSize(new Dimension(300, 20));
		ctrlBankAccount.setNoticeSize(250);
		ctrlBankAccount.setTabControlNo(8);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// A top inset of -1 pulls the field one pixel up toward row 2 above it.
		gridBagConstraints.insets = new Insets(-1, 9, 0, 0);

		// Read-only or unchanged input passes; an edited account code is decided by
		// setBankAccountNotice.
		ctrlBankAccount.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent com) {
				if (!ctrlBankAccount.getField().isEditable()) {
					return true;
				}

				if (!ctrlBankAccount.isValueChanged()) {
					return true;
				}
				return ctrl.setBankAccountNotice();
			}
		});
		ctrlBankAccount.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				ctrl.showSearchDialog(ctrlBankAccount);
			}
		});

		pnlDetail2.add(ctrlBankAccount, gridBagConstraints);

		// Read-only and starting at "0"; it pairs with the foreign invoice amount in column 4 of
		// the same row.
		numInvoiceAmount.setEditable(false);
		numInvoiceAmount.setFieldHAlignment(2);
		numInvoiceAmount.setFieldSize(135);
		numInvoiceAmount.setLabelSize(85);
		numInvoiceAmount.setLangMessageID("C10238");
		numInvoiceAmount.setMaxLength(17);
		numInvoiceAmount.setNumericFormat(numberFormat);
		numInvoiceAmount.setTabControlNo(-1);
		numInvoiceAmount.setValue("0");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlDetail2.add(numInvoiceAmount, gridBagConstraints);

		// Row 1 of the amount column: read-only, starting at "0".
		numPaymentFinishAmount.setEditable(false);
		numPaymentFinishAmount.setFieldHAlignment(2);
		numPaymentFinishAmount.setFieldSize(135);
		numPaymentFinishAmount.setLabelSize(85);
		numPaymentFinishAmount.setLangMessageID("C10212");
		numPaymentFinishAmount.setMaxLength(17);
		numPaymentFinishAmount.setNumericFormat(numberFormat);
		numPaymentFinishAmount.setTabControlNo(-1);
		numPaymentFinishAmount.setValue("0");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail2.add(numPaymentFinishAmount, gridBagConstraints);

		// Row 3 of the amount column, read-only. The rows skip 2, which the separator spanning the
		// grid occupies.
		numAccruedAmount.setEditable(false);
		numAccruedAmount.setFieldHAlignment(2);
		numAccruedAmount.setFieldSize(135);
		numAccruedAmount.setLabelSize(85);
		numAccruedAmount.setLangMessageID("C10271");
		numAccruedAmount.setMaxLength(17);
		numAccruedAmount.setNumericFormat(numberFormat);
		numAccruedAmount.setTabControlNo(-1);
		numAccruedAmount.setValue("0");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(0, 0, 2, 0);
		pnlDetail2.add(numAccruedAmount, gridBagConstraints);

		// Of the local amount fields in this panel it is the only one left editable, with tab
		// position 9; it spans columns 0 and 1 of row 5.
		numPaymentMoney.setFieldHAlignment(2);
		numPaymentMoney.setFieldSize(135);
		numPaymentMoney.setLabelSize(70);
		numPaymentMoney.setLangMessageID("C00229");
		numPaymentMoney.setMaxLength(17);
		numPaymentMoney.setNumericFormat(numberFormat);
		numPaymentMoney.setTabControlNo(9);
		numPaymentMoney.setValue("0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 24, 5, 0);

		// Attached to the inner field, not the composite. A changed, editable amount calls
		// convertToForeignCurrency, whose boolean becomes the verifier's answer; an unchanged
		// value skips the conversion.
		numPaymentMoney.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent com) {
				if (!numPaymentMoney.getField().isEditable()) {
					return true;
				}

				if (!numPaymentMoney.isValueChanged()) {
					return true;
				}
				return ctrl.convertToForeignCurrency();
			}
		});

		pnlDetail2.add(numPaymentMoney, gridBagConstraints);

		// Foreign unpaid amount, read-only, in column 4 of row 3, next to its local value.
		numCurrencyAccruedAmount.setValue("0");
		numCurrencyAccruedAmount.setEnabled(true);
		numCurrencyAccruedAmount.setEditable(false);
		numCurrencyAccruedAmount.setMaxLength(17);
		numCurrencyAccruedAmount.setMaximumSize(new Dimension(135, 20));
		numCurrencyAccruedAmount.setMinimumSize(new Dimension(135, 20));
		numCurrencyAccruedAmount.setNumericFormat(numberFormat);
		numCurrencyAccruedAmount.setPreferredSize(new Dimension(135, 20));
		numCurrencyAccruedAmount.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(0, 0, 2, 0);
		pnlDetail2.add(numCurrencyAccruedAmount, gridBagConstraints);

		// Foreign payment amount: editable, tab position 10, so it is reached right after the
		// local payment amount.
		numCurrencyPaymentMoney.setValue("0");
		numCurrencyPaymentMoney.setMaxLength(17);
		numCurrencyPaymentMoney.setMaximumSize(new Dimension(135, 20));
		numCurrencyPaymentMoney.setMinimumSize(new Dimension(135, 20));
		numCurrencyPaymentMoney.setNumericFormat(numberFormat);
		numCurrencyPaymentMoney.setPreferredSize(new Dimension(135, 20));
		numCurrencyPaymentMoney.setTabControlNo(10);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 5;
		// The left inset of -54 shifts the field 54 pixels left of where its column 2 cell would
		// place it.
		gridBagConstraints.insets = new Insets(5, -54, 5, 0);
		pnlDetail2.add(numCurrencyPaymentMoney, gridBagConstraints);

		// Foreign invoice amount, read-only, in column 4 of row 0.
		numCurrencyInvoiceAmount.setValue("0");
		numCurrencyInvoiceAmount.setEditable(false);
		numCurrencyInvoiceAmount.setEnabled(true);
		numCurrencyInvoiceAmount.setMaxLength(17);
		numCurrencyInvoiceAmount.setMaximumSize(new Dimension(135, 20));
		numCurrencyInvoiceAmount.setMinimumSize(new Dimension(135, 20));
		numCurrencyInvoiceAmount.setNumericFormat(numberFormat);
		numCurrencyInvoiceAmount.setPreferredSize(new Dimension(135, 20));
		numCurrencyInvoiceAmount.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlDetail2.add(numCurrencyInvoiceAmount, gridBagConstraints);

		// Foreign paid amount, read-only, in column 4 of row 1.
		numCurrencyPaymentFinishAmount.setValue("0");
		numCurrencyPaymentFinishAmount.setEnabled(true);
		numCurrencyPaymentFinishAmount.setEditable(false);
		numCurrencyPaymentFinishAmount.setMaxLength(17);
		numCurrencyPaymentFinishAmount.setMaximumSize(new Dimension(135, 20));
		numCurrencyPaymentFinishAmount.setMinimumSize(new Dimension(135, 20));
		numCurrencyPaymentFinishAmount.setNumericFormat(numberFormat);
		numCurrencyPaymentFinishAmount.setPreferredSize(new Dimension(135, 20));
		numCurrencyPaymentFinishAmount.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail2.add(numCurrencyPaymentFinishAmount, gridBagConstraints);

		// A small bordered box of 140 by 38 holding the tax-inclusive and tax-exclusive choices.
		pnlConsumptionTaxCalculate.setLayout(new GridBagLayout());

		pnlConsumptionTaxCalculate.setBorder(
		BorderFactory.createTitledBorder(
		BorderFactory.createEtchedBorder()));
		pnlConsumptionTaxCalculate.setLangMessageID("C00682");
		pnlConsumptionTaxCalculate.setMaximumSize(new Dimension(140, 38));
		pnlConsumptionTaxCalculate.setMinimumSize(new Dimension(140, 38));
		pnlConsumptionTaxCalculate.setPreferredSize(new Dimension(140, 38));
		// Empty borders and zero margins strip the radio buttons' padding so both fit in the box's
		// fixed size.
		rdoTaxInclusive.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

		this.btngrpConsumptionTaxCalculate.add(rdoTaxInclusive);
		// Inclusive starts selected, and the button group clears it once exclusive is chosen. Tab
		// positions 11 and 12 follow the foreign payment amount.
		rdoTaxInclusive.setSelected(true);
		rdoTaxInclusive.setLangMessageID("C00555");
		rdoTaxInclusive.setMargin(new Insets(0, 0, 0, 0));
		rdoTaxInclusive.setTabControlNo(11);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlConsumptionTaxCalculate.add(rdoTaxInclusive, gridBagConstraints);

		rdoTaxExclusive.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		this.btngrpConsumptionTaxCalculate.add(rdoTaxExclusive);

		rdoTaxExclusive.setLangMessageID("C00380");
		rdoTaxExclusive.setMargin(new Insets(0, 0, 0, 0));
		rdoTaxExclusive.setTabControlNo(12);
		gridBagConstraints = new GridBagConstraints();
		// The left inset of 20 separates the second radio button from the first.
		gridBagConstraints.insets = new Insets(0, 20, 5, 0);
		pnlConsumptionTaxCalculate.add(rdoTaxExclusive, gridBagConstraints);
		// The tax box spans rows 4 and 5 of column 3 and is anchored bottom right, so it sits
		// beside the rate and payment amount rows.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.anchor = GridBagConstraints.SOUTHEAST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlDetail2.add(pnlConsumptionTaxCalculate, gridBagConstraints);

		// The detail payment date is read-only yet keeps tab position 13; it starts empty in
		// column 4 of row 5.
		dtDetailPaymentDate.setLabelHAlignment(3);
		dtDetailPaymentDate.setEditable(false);
		dtDetailPaymentDate.setLabelSize(42);
		dtDetailPaymentDate.setLangMessageID("C01098");
		dtDetailPaymentDate.setTabControlNo(13);
		dtDetailPaymentDate.setValue(null);
		dtDetailPaymentDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		dtDetailPaymentDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.SOUTHEAST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 8);
		pnlDetail2.add(dtDetailPaymentDate, gridBagConstraints);

		// The rate is read-only and is given a double 0.0 through its inner field, not the string
		// "0" used by the amount fields.
		numRate.setEditable(false);
		numRate.setFieldHAlignment(2);
		numRate.setFieldSize(135);
		numRate.setLabelHAlignment(3);
		numRate.setLabelSize(36);
		numRate.setLangMessageID("C00556");
		numRate.setMaxLength(15);
		// A pattern with digit grouping and exactly four decimals, unlike numberFormat, which the
		// amount fields use.
		numRate.setNumericFormat("#,###,###,##0.0000");
		numRate.setTabControlNo(-1);
		numRate.getField().setDouble(0.0);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(3, 0, 0, 18);
		pnlDetail2.add(numRate, gridBagConstraints);

		// The currency code is read-only and limited to 3 characters; it sits in column 0 of row
		// 4, in front of the rate.
		ctrlCurrency.setEditable(false);
		ctrlCurrency.setFieldSize(40);
		ctrlCurrency.setImeMode(false);
		ctrlCurrency.setLabelSize(60);
		ctrlCurrency.setLangMessageID("C00371");
		ctrlCurrency.setMaxLength(3);
		ctrlCurrency.setTabControlNo(-1);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(3, 34, 0, 3);
		pnlDetail2.add(ctrlCurrency, gridBagConstraints);

		// A 360 pixel separator in row 2, spanning all five columns and anchored right, divides
		// the bank and method inputs from the amounts below.
		sprDetail1Button1.setMaximumSize(new Dimension(360, 3));
		sprDetail1Button1.setMinimumSize(new Dimension(360, 3));
		sprDetail1Button1.setPreferredSize(new Dimension(360, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(2, 16, 0, 1);
		pnlDetail2.add(sprDetail1Button1, gridBagConstraints);

		// Payment method: tab position 7, in row 1 between the payee bank and the bank account.
		ctrlPaymentMethod.setButtonSize(85);
		ctrlPaymentMethod.setName("PaymenteMethod");
		ctrlPaymentMethod.setFieldSize(45);
		ctrlPaymentMethod.setImeMode(false);
		ctrlPaymentMethod.setLangMessageID("C00233");
		ctrlPaymentMethod.setMaxLength(3);
		ctrlPaymentMethod.setNoticeSize(135);
		ctrlPaymentMethod.setTabControlNo(7);
		// Passes "1" as the field's search setting; the value is forwarded as it stands.
		ctrlPaymentMethod.setSerchSihKbn("1");

		// The payment method reports through a callback rather than a verifier: after the field
		// runs, setPaymentMethodNotice is called, and any result is ignored because after returns
		// nothing.
		ctrlPaymentMethod.addCallControl(new CallBackListener() {

			public void after() {
				ctrl.setPaymentMethodNotice();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 9, 0, 0);
		pnlDetail2.add(ctrlPaymentMethod, gridBagConstraints);

		// The second detail panel takes row 3 of the main column.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail2, gridBagConstraints);

		// The totals panel is a seven-column grid: separators in rows 0 and 3, totals in row 1 and
		// the inclusive-tax selection amounts in row 2.
		pnlDetail3.setLayout(new GridBagLayout());

		pnlDetail3.setMaximumSize(new Dimension(800, 58));
		pnlDetail3.setMinimumSize(new Dimension(800, 58));
		pnlDetail3.setPreferredSize(new Dimension(800, 58));

		// Read-only total in column 0 of row 1; its right inset of -2 pulls the next column two
		// pixels closer.
		numTotalAmount.setEditable(false);
		numTotalAmount.setFieldHAlignment(2);
		numTotalAmount.setFieldSize(130);
		numTotalAmount.setLabelSize(75);
		numTotalAmount.setLangMessageID("C01077");
		numTotalAmount.setMaxLength(17);
		numTotalAmount.setNumericFormat(numberFormat);
		numTotalAmount.setTabControlNo(-1);
		numTotalAmount.setValue("0123456789");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 38, 0, -2);
		pnlDetail3.add(numTotalAmount, gridBagConstraints);

		// 内税本体金額
		numInclusiveReservationAmount.setEditable(false);
		// Read-only inclusive amount in column 0 of row 2, starting at "0".
		numInclusiveReservationAmount.setFieldHAlignment(2);
		numInclusiveReservationAmount.setFieldSize(130);
		numInclusiveReservationAmount.setLabelSize(75);
		numInclusiveReservationAmount.setLangMessageID("C10146");
		numInclusiveReservationAmount.setMaxLength(17);
		numInclusiveReservationAmount.setNumericFormat(numberFormat);
		// Kept out of the tab order with setTabEnabled(false), while the neighbouring display
		// fields use tab number -1 instead.
		numInclusiveReservationAmount.setTabEnabled(false);
		numInclusiveReservationAmount.setValue("0");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 38, 0, -2);
		pnlDetail3.add(numInclusiveReservationAmount, gridBagConstraints);

		// The three totals take the even columns 2, 4 and 6 of row 1, with currency codes in
		// columns 1, 3 and 5, so each code sits just left of its amount.
		numTotalAmount1.setMaxLength(17);
		numTotalAmount1.setMaximumSize(new Dimension(135, 20));
		numTotalAmount1.setMinimumSize(new Dimension(135, 20));
		numTotalAmount1.setNumericFormat(numberFormat);
		numTotalAmount1.setPreferredSize(new Dimension(135, 20));
		numTotalAmount1.setTabControlNo(-1);
		numTotalAmount1.setEditable(false);
		numTotalAmount1.setEnabled(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		pnlDetail3.add(numTotalAmount1, gridBagConstraints);

		numTotalAmount2.setMaxLength(17);
		numTotalAmount2.setEditable(false);
		numTotalAmount2.setEnabled(true);
		numTotalAmount2.setMaximumSize(new Dimension(135, 20));
		numTotalAmount2.setMinimumSize(new Dimension(135, 20));
		numTotalAmount2.setNumericFormat(numberFormat);
		numTotalAmount2.setPreferredSize(new Dimension(135, 20));
		numTotalAmount2.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 1;
		pnlDetail3.add(numTotalAmount2, gridBagConstraints);

		numTotalAmount3.setMaxLength(17);
		numTotalAmount3.setEditable(false);
		numTotalAmount3.setEnabled(true);
		numTotalAmount3.setMaximumSize(new Dimension(135, 20));
		numTotalAmount3.setMinimumSize(new Dimension(135, 20));
		numTotalAmount3.setNumericFormat(numberFormat);
		numTotalAmount3.setPreferredSize(new Dimension(135, 20));
		numTotalAmount3.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 1;
		// The last total is anchored right with a right inset of 48; the matching selection amount
		// below uses the same inset so the two stay aligned.
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 48);
		pnlDetail3.add(numTotalAmount3, gridBagConstraints);

		// 選択データ
		numInclusiveSelectionAmount1.setMaxLength(17);
		numInclusiveSelectionAmount1.setEditable(false);
		numInclusiveSelectionAmount1.setEnabled(true);
		numInclusiveSelectionAmount1.setMaximumSize(new Dimension(135, 20));
		numInclusiveSelectionAmount1.setMinimumSize(new Dimension(135, 20));
		numInclusiveSelectionAmount1.setNumericFormat(numberFormat);
		numInclusiveSelectionAmount1.setPreferredSize(new Dimension(135, 20));
		numInclusiveSelectionAmount1.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail3.add(numInclusiveSelectionAmount1, gridBagConstraints);

		numInclusiveSelectionAmount2.setMaxLength(17);
		numInclusiveSelectionAmount2.setEditable(false);
		numInclusiveSelectionAmount2.setEnabled(true);
		numInclusiveSelectionAmount2.setMaximumSize(new Dimension(135, 20));
		numInclusiveSelectionAmount2.setMinimumSize(new Dimension(135, 20));
		numInclusiveSelectionAmount2.setNumericFormat(numberFormat);
		numInclusiveSelectionAmount2.setPreferredSize(new Dimension(135, 20));
		numInclusiveSelectionAmount2.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail3.add(numInclusiveSelectionAmount2, gridBagConstraints);

		numInclusiveSelectionAmount3.setMaxLength(17);
		numInclusiveSelectionAmount3.setEditable(false);
		numInclusiveSelectionAmount3.setEnabled(true);
		numInclusiveSelectionAmount3.setMaximumSize(new Dimension(135, 20));
		numInclusiveSelectionAmount3.setMinimumSize(new Dimension(135, 20));
		numInclusiveSelectionAmount3.setNumericFormat(numberFormat);
		numInclusiveSelectionAmount3.setPreferredSize(new Dimension(135, 20));
		numInclusiveSelectionAmount3.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 0, 0, 48);
		pnlDetail3.add(numInclusiveSelectionAmount3, gridBagConstraints);

		// The label for the selection amounts takes column 1 of row 2, under the first currency
		// code.
		lblInclusiveSelectionAmount.setLangMessageID("C10145");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);
		pnlDetail3.add(lblInclusiveSelectionAmount, gridBagConstraints);

		// Third currency code, read-only, at most 3 characters, in column 5 just before the third
		// total.
		tlfTotalAmountCurrency3.setMaxLength(3);
		tlfTotalAmountCurrency3.setEditable(false);
		tlfTotalAmountCurrency3.setEnabled(true);
		tlfTotalAmountCurrency3.setMaximumSize(new Dimension(35, 20));
		tlfTotalAmountCurrency3.setMinimumSize(new Dimension(35, 20));
		tlfTotalAmountCurrency3.setPreferredSize(new Dimension(35, 20));
		tlfTotalAmountCurrency3.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 1, 0, 0);
		pnlDetail3.add(tlfTotalAmountCurrency3, gridBagConstraints);

		// Second currency code, in column 3 before the second total.
		tlfTotalAmountCurrency2.setMaxLength(3);
		tlfTotalAmountCurrency2.setEditable(false);
		tlfTotalAmountCurrency2.setEnabled(true);
		tlfTotalAmountCurrency2.setMaximumSize(new Dimension(35, 20));
		tlfTotalAmountCurrency2.setMinimumSize(new Dimension(35, 20));
		tlfTotalAmountCurrency2.setPreferredSize(new Dimension(35, 20));
		tlfTotalAmountCurrency2.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		pnlDetail3.add(tlfTotalAmountCurrency2, gridBagConstraints);
		// A 220 pixel separator in row 3, spanning all seven columns and anchored left, closes the
		// totals block.
		sprDetail1Button2.setMaximumSize(new Dimension(220, 3));
		sprDetail1Button2.setMinimumSize(new Dimension(220, 3));
		sprDetail1Button2.setPreferredSize(new Dimension(220, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 7;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(3, 39, 0, 0);
		pnlDetail3.add(sprDetail1Button2, gridBagConstraints);

		// An 800 pixel separator in row 0 opens the totals section.
		sprDetail1Button3.setMaximumSize(new Dimension(800, 3));
		sprDetail1Button3.setMinimumSize(new Dimension(800, 3));
		sprDetail1Button3.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 7;
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.insets = new Insets(0, 0, 3, 0);
		pnlDetail3.add(sprDetail1Button3, gridBagConstraints);

		// Unlike the other two currency codes, the first is a labelled field with a 60 pixel label
		// and a 37 pixel box; it takes column 1 of row 1.
		tlfTotalAmountCurrency1.setEditable(false);
		tlfTotalAmountCurrency1.setFieldSize(37);
		tlfTotalAmountCurrency1.setImeMode(false);
		tlfTotalAmountCurrency1.setLabelSize(60);
		tlfTotalAmountCurrency1.setLangMessageID("C01077");
		tlfTotalAmountCurrency1.setMaxLength(3);
		tlfTotalAmountCurrency1.setTabControlNo(-1);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		pnlDetail3.add(tlfTotalAmountCurrency1, gridBagConstraints);

		// The totals panel takes row 4 of the main column.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail3, gridBagConstraints);

		// A single 20 pixel row: the payment amount on the left and then the copy, delete and
		// settle-row buttons.
		pnlDetail4.setLayout(new GridBagLayout());

		pnlDetail4.setMaximumSize(new Dimension(800, 20));
		pnlDetail4.setMinimumSize(new Dimension(800, 20));
		pnlDetail4.setPreferredSize(new Dimension(800, 20));

		// Delete starts disabled, so it cannot fire until something enables it. Its tab position
		// is 15 and its shortcut Ctrl+F5, between copy at 14 and settle-row at 16.
		btnDeleteRow.setEnabled(false);
		btnDeleteRow.setLangMessageID("C01071");
		btnDeleteRow.setMaximumSize(new Dimension(125, 20));
		btnDeleteRow.setMinimumSize(new Dimension(125, 20));
		btnDeleteRow.setPreferredSize(new Dimension(125, 20));
		btnDeleteRow.setTabControlNo(15);
		btnDeleteRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F5);

		// Row deletion is left entirely to the controller.
		btnDeleteRow.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				ctrl.deleteRow();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		pnlDetail4.add(btnDeleteRow, gridBagConstraints);

		// Copy: tab position 14, shortcut Ctrl+F4, in column 1 after a 58 pixel gap.
		btnCopyRow.setLangMessageID("C01745");
		btnCopyRow.setMaximumSize(new Dimension(125, 20));
		btnCopyRow.setMinimumSize(new Dimension(125, 20));
		btnCopyRow.setPreferredSize(new Dimension(125, 20));
		btnCopyRow.setTabControlNo(14);
		btnCopyRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F4);

		btnCopyRow.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				ctrl.copyRow();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 58, 0, 0);
		pnlDetail4.add(btnCopyRow, gridBagConstraints);

		// The read-only payment amount starts at "0"; its right inset of 138 pushes the row
		// buttons toward the right.
		numPaymentAmount.setEditable(false);
		numPaymentAmount.setFieldHAlignment(2);
		numPaymentAmount.setFieldSize(130);
		numPaymentAmount.setLabelSize(75);
		numPaymentAmount.setLangMessageID("C10217");
		numPaymentAmount.setMaxLength(17);
		numPaymentAmount.setNumericFormat(numberFormat);
		numPaymentAmount.setTabControlNo(-1);
		numPaymentAmount.setValue("0");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 138);
		pnlDetail4.add(numPaymentAmount, gridBagConstraints);

		// Settle row: tab position 16, shortcut Ctrl+F6. The right inset of 13 keeps the last
		// button clear of the panel edge.
		btnSettleRow.setLangMessageID("C01746");
		btnSettleRow.setMaximumSize(new Dimension(125, 20));
		btnSettleRow.setMinimumSize(new Dimension(125, 20));
		btnSettleRow.setPreferredSize(new Dimension(125, 20));
		btnSettleRow.setTabControlNo(16);
		btnSettleRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F6);

		btnSettleRow.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				ctrl.settleRow();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 13);
		pnlDetail4.add(btnSettleRow, gridBagConstraints);

		// The row-button panel takes row 5 of the main column.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail4, gridBagConstraints);

		// The footer is 219 tall and holds only the journal panel.
		pnlFooter.setLayout(new GridBagLayout());

		pnlFooter.setMaximumSize(new Dimension(800, 219));
		pnlFooter.setMinimumSize(new Dimension(800, 219));
		pnlFooter.setPreferredSize(new Dimension(800, 219));

		// A horizontal box with one child lets the table take the journal panel's whole area.
		pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));

		// 760 by 204 leaves 15 pixels of the footer's 219 height for the journal cell's 5 pixel
		// top inset and 10 pixel bottom inset.
		pnlJournal.setMaximumSize(new Dimension(760, 204));
		pnlJournal.setMinimumSize(new Dimension(760, 204));
		pnlJournal.setPreferredSize(new Dimension(760, 204));

		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);
		// The table has tab position 17, the last input stop before the button bar.
		ssJournal.setTabControlNo(17);

		// 明細の入力内容が確定できない場合は行移動を取り消す
		ssJournal.addTraverseCellListener(new JCTraverseCellListener() {

			// Moves to a new row only when the controller approves leaving nowRow. For example,
			// with nowRow 2 and a click on row 5, canChangeSelectSpread(2) decides: true loads row
			// 5 into the detail fields, false cancels the move. nowRow starts at -999, so it never
			// equals a non-negative row index and the first move is always checked.
			public void traverseCell(JCTraverseCellEvent ev) {

				int nextRow = ev.getNextRow();

				// Moving between cells of the same row skips the check, and canChangeSelectSS
				// keeps whatever value the last check left.
				if (nowRow == nextRow) {
					return;
				}

				// The check is made for the row being left, not the row being entered, and its
				// result is stored for the two listeners that run after it.
				canChangeSelectSS = ctrl.canChangeSelectSpread(nowRow);

				if (canChangeSelectSS) {
					// After an approved move the detail fields show the row being entered.
					ctrl.setDetailData(nextRow);
				} else {
					// Cancelling stops the move, so the detail fields still show the current row.
					ev.setCancelled(true);
				}
			}

			// After a refused move the current cell returns to column 0 of nowRow and the row
			// selection is narrowed to that single row. None of these listeners assigns nowRow;
			// they only read it.
			public void afterTraverseCell(JCTraverseCellEvent ev) {
				if (!canChangeSelectSS) {
					ssJournal.setCurrentCell(nowRow, 0);
					ssJournal.setRowSelection(nowRow, nowRow);
				}
			}
		});

		// While the last check is refused, every selection change is cancelled, so a click cannot
		// select a row the controller would not let the user move to.
		ssJournal.addSelectListener(new JCSelectAdapter() {

			public void select(JCSelectEvent ev) {
				if (!canChangeSelectSS) {
					ev.setCancelled(true);
				}
			}
		});

		// The journal panel's only child is the table.
		pnlJournal.add(ssJournal);

		// The journal spans four columns and fills its cell in both directions with full weight,
		// so it takes any space the footer has beyond its own needs.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.insets = new Insets(5, 0, 10, 5);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		pnlFooter.add(pnlJournal, gridBagConstraints);
		// The footer is the only child of the main panel with weights and BOTH fill, so it alone
		// takes any height or width beyond the fixed panel sizes.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(pnlFooter, gridBagConstraints);

	}
}
