/*
 * Builds the fixed 800x600 Swing screen used to enter an accounts-payable journal pattern, and
 * hands every user action to the controller passed to the constructor. initComponents works in
 * three passes: it creates every component, places them in eight stacked GridBag bands (slip
 * buttons, header, four detail bands, the journal table band and the footer totals), and then
 * registers listeners and input verifiers. Each listener or verifier mostly forwards to one
 * controller method, often with a wait cursor shown before the call and the default cursor
 * restored after it. Code-field verifiers skip the controller when the value has not changed and
 * otherwise return the controller's boolean as their verdict. The journal table gets its rows
 * through setJournalDataList, which installs a new 47-column data source, and its column widths
 * through setJournalTableColumn, which reads them from a map.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.JCTraverseCellAdapter;
import com.klg.jclass.table.JCTraverseCellEvent;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;

import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.bizui.TAccountItemUnit;
import jp.co.zaltefen.trans.common.bizui.TNonAccountDtlField;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 買掛金-仕訳パターン入力(指示)
 */
public class MP0060AccountsPayableAppropriatePatternInputInstructionPanel extends TPanelBusiness {

	/** Controller */
	protected MP0060AccountsPayableAppropriatePatternInputInstructionPanelCtrl ctrl;

	/** 列のEDITABLE制御用一覧 */
	protected static final String COLUMN_NOTSHOW_FLG = "";

	/**
	 * The journal table's current data source. setJournalDataList replaces this reference with a
	 * new instance on every call, so getDs returns whichever source was installed last. Until that
	 * first call it returns this empty instance, which the constructor does not attach to
	 * ssJournal.
	 */
	JCVectorDataSource ds = new JCVectorDataSource();

	TButton btnCopyRow;

	TButton btnCopySlip;

	TButton btnDeleteRow;

	TButton btnDeleteSlip;

	TButton btnDisplaySetting;

	TButton btnModifySlip;

	TButton btnNewRow;

	TButton btnNewSlip;

	TButton btnSettleRow;

	TButton btnSettleSlip;

	/**
	 * Holds the tax-inclusive and tax-exclusive radio buttons so that selecting one clears the
	 * other. initComponents selects tax-inclusive before any listener is registered, so that
	 * starting choice makes no controller call.
	 */
	ButtonGroup btngrpConsumptionTaxCalculate;

	/**
	 * Holds the debit and credit radio buttons so that only one can be selected. Debit starts
	 * selected, and the F1 action registered on rdoDebit flips the choice from anywhere in the
	 * window.
	 */
	ButtonGroup btngrpDebitCredit;

	TCheckBox chkClosingEntry;

	TLabelField ctrlAccountNumber;

	TButtonField ctrlAppropriateCompany;

	TButtonField ctrlCurrency;

	TButtonField ctrlCustomer;

	TButtonField ctrlDetailAppropriateDepartment;

	TButtonField ctrlDrawingBank;

	TButtonField ctrlEmployee;

	TButtonField ctrlHeaderAppropriateDepartment;

	TLabelField ctrlInvoiceNumber;

	TButtonField ctrlManagement1;

	TButtonField ctrlManagement2;

	TButtonField ctrlManagement3;

	TButtonField ctrlManagement4;

	TButtonField ctrlManagement5;

	TButtonField ctrlManagement6;

	TNonAccountDtlField ctrlNonAccountingDetail;

	TLabelField ctrlPatternNumber;

	TButtonField ctrlPayee;

	TLabelField ctrlPayeeBank;

	TButtonField ctrlPaymentCurrency;

	TLabelComboBox ctrlPaymentDivision;

	TButtonField ctrlPaymentMethod;

	TButtonField ctrlPaymentTerms;

	TLabelComboBox ctrlReservationDivision;

	TButtonField ctrlRowOutline;

	TButtonField ctrlSlipOutline;

	TButtonField ctrlTaxDivision;

	/** 発生日付 */
	TLabelPopupCalendar dtOccurrenceDate;

	TLabelPopupCalendar dtPaymentDate;

	TLabelPopupCalendar dtSlipDate;

	/**
	 * A read-only one-digit field with format "#" and max length 1. It shares grid cell (2,9) of
	 * the header with the closing-entry check box: the field is anchored EAST and the check box
	 * WEST.
	 */
	TNumericField numClosingAccountsStage;

	TLabelNumericField numCreditAmountTotal;

	TLabelNumericField numDebitAmountTotal;

	TLabelNumericField numDetailJapaneseCurrencyAmount;

	TLabelNumericField numDetailRate;

	TLabelNumericField numDifference;

	TLabelNumericField numHeaderJapaneseCurrencyAmount;

	TLabelNumericField numHeaderRate;

	TLabelNumericField numInputAmount;

	TLabelNumericField numInputConsumptionTaxAmount;

	TLabelNumericField numLeftConsumptionTaxAmountTotal;

	/**
	 * A read-only field of up to three digits with format "###", placed in the same header cell as
	 * the pattern number field. It is anchored EAST with a 52-pixel right inset, so the two sit
	 * side by side.
	 */
	TNumericField numNumberOfSlipModify;

	TLabelNumericField numPaymentMoney;

	TLabelNumericField numRightConsumptionTaxAmountTotal;

	TPanel pnlButton;

	TPanel pnlConsumptionTaxCalculate;

	TPanel pnlDebitCredit;

	/** 明細1画面 */
	TPanel pnlDetail1;

	TPanel pnlDetail2;

	TPanel pnlDetail3;

	TPanel pnlDetail31;

	TPanel pnlDetail32;

	TPanel pnlDetail33;

	TPanel pnlDetail4;

	TPanel pnlDetail5;

	TPanel pnlFooter;

	TPanel pnlHeader;

	TPanel pnlJournal;

	TRadioButton rdoCredit;

	TRadioButton rdoDebit;

	TRadioButton rdoTaxExclusive;

	TRadioButton rdoTaxInclusive;

	JSeparator sprDetail1Button;

	JSeparator sprHeadderButton;

	TButton btnUp;

	TButton btnDown;

	/**
	 * The journal grid, held in pnlJournal inside pnlDetail5. When the user moves to a cell, the
	 * traverse listener enables the row buttons and asks the controller to load the current row
	 * into the detail fields.
	 */
	TTable ssJournal;

	/** ヘッダー情報(勘定科目,補助科目,内訳科目) */
	TAccountItemUnit ctrlHeaderItemUnit;

	/** 明細情報(勘定科目,補助科目,内訳科目) */
	TAccountItemUnit ctrlDetailItemUnit;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl controller
	 */
	public MP0060AccountsPayableAppropriatePatternInputInstructionPanel(
		MP0060AccountsPayableAppropriatePatternInputInstructionPanelCtrl ctrl) {
		// The controller is stored before initComponents so the field is set before any listener
		// that reads it is wired. The anonymous listeners read ctrl from this field each time they
		// fire, not when they are created.
		this.ctrl = ctrl;

		initComponents();
		// Runs only after initComponents has created, configured and added every component, so the
		// superclass setup works on the finished component tree.
		super.initPanel();
	}

	/**
	 * Componentの初期化
	 */
	protected void initComponents() {

		// Every component is created first and configured and placed afterwards, so each field is
		// already non-null when the layout code and the anonymous listeners later in this method
		// refer to it.
		btngrpConsumptionTaxCalculate = new ButtonGroup();
		btngrpDebitCredit = new ButtonGroup();

		pnlButton = new TPanel();
		btnNewSlip = new TButton();
		btnModifySlip = new TButton();
		btnCopySlip = new TButton();
		btnDeleteSlip = new TButton();
		btnSettleSlip = new TButton();
		pnlHeader = new TPanel();

		sprHeadderButton = new JSeparator();
		dtPaymentDate = new TLabelPopupCalendar();
		ctrlPaymentTerms = new TButtonField();
		numHeaderRate = new TLabelNumericField();
		numPaymentMoney = new TLabelNumericField();
		chkClosingEntry = new TCheckBox();
		numNumberOfSlipModify = new TNumericField();
		numClosingAccountsStage = new TNumericField();
		ctrlPaymentCurrency = new TButtonField();
		ctrlHeaderAppropriateDepartment = new TButtonField();
		ctrlPaymentMethod = new TButtonField();
		ctrlAccountNumber = new TLabelField();
		numHeaderJapaneseCurrencyAmount = new TLabelNumericField();
		ctrlPatternNumber = new TLabelField();
		dtSlipDate = new TLabelPopupCalendar();
		ctrlReservationDivision = new TLabelComboBox();
		ctrlPaymentDivision = new TLabelComboBox();
		ctrlPayeeBank = new TLabelField();
		ctrlInvoiceNumber = new TLabelField();
		ctrlPayee = new TButtonField();
		ctrlSlipOutline = new TButtonField();
		ctrlDrawingBank = new TButtonField();

		pnlDetail1 = new TPanel();

		sprDetail1Button = new JSeparator();
		pnlConsumptionTaxCalculate = new TPanel();
		rdoTaxInclusive = new TRadioButton();
		rdoTaxExclusive = new TRadioButton();
		pnlDebitCredit = new TPanel();
		rdoDebit = new TRadioButton();
		rdoCredit = new TRadioButton();
		ctrlAppropriateCompany = new TButtonField();
		ctrlDetailAppropriateDepartment = new TButtonField();
		dtOccurrenceDate = new TLabelPopupCalendar();
		numDetailRate = new TLabelNumericField();
		ctrlCurrency = new TButtonField();
		ctrlTaxDivision = new TButtonField();
		ctrlRowOutline = new TButtonField();

		pnlDetail2 = new TPanel();

		numInputAmount = new TLabelNumericField();
		numInputConsumptionTaxAmount = new TLabelNumericField();
		numDetailJapaneseCurrencyAmount = new TLabelNumericField();

		pnlDetail3 = new TPanel();

		pnlDetail31 = new TPanel();
		pnlDetail32 = new TPanel();
		pnlDetail33 = new TPanel();
		ctrlCustomer = new TButtonField();
		ctrlEmployee = new TButtonField();
		ctrlManagement1 = new TButtonField();
		ctrlManagement2 = new TButtonField();
		ctrlManagement3 = new TButtonField();
		ctrlManagement4 = new TButtonField();
		ctrlManagement5 = new TButtonField();
		ctrlManagement6 = new TButtonField();

		ctrlNonAccountingDetail = new TNonAccountDtlField();

		pnlDetail4 = new TPanel();
		pnlDetail5 = new TPanel();

		btnNewRow = new TButton();

		btnCopyRow = new TButton();

		btnDeleteRow = new TButton();

		btnSettleRow = new TButton();

		pnlJournal = new TPanel();

		ssJournal = new TTable();

		btnDisplaySetting = new TButton();

		pnlFooter = new TPanel();

		numDebitAmountTotal = new TLabelNumericField();
		numLeftConsumptionTaxAmountTotal = new TLabelNumericField();
		numCreditAmountTotal = new TLabelNumericField();
		numDifference = new TLabelNumericField();
		numRightConsumptionTaxAmountTotal = new TLabelNumericField();

		btnUp = new TButton();
		btnDown = new TButton();

		ctrlHeaderItemUnit = new TAccountItemUnit();
		ctrlDetailItemUnit = new TAccountItemUnit();

		// -------------------------------------------------------------------------

		setLayout(new GridBagLayout());

		// The panel has a fixed 800x600 size. Its bands stack from gridy 0 to 7 with heights
		// 40+189+125+20+80+20+77+48 = 599, so they fit with one pixel to spare. Only pnlDetail5
		// carries weights, so it is the one band that can absorb any extra space.
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		// The five slip buttons are all 115x25 and get tab numbers 57 to 61. That puts them after
		// the header fields (1 to 20), the detail fields (21 to 46), the row buttons (49 to 55)
		// and the table (56). They take the function keys F2, F3, F4, F5 and F8.
		btnNewSlip.setLangMessageID("C03214");
		btnNewSlip.setMaximumSize(new Dimension(115, 25));
		btnNewSlip.setMinimumSize(new Dimension(115, 25));
		btnNewSlip.setPreferredSize(new Dimension(115, 25));
		btnNewSlip.setTabControlNo(57);
		btnNewSlip.setShortcutKey(KeyEvent.VK_F2);
		// A new GridBagConstraints is created before each add so no setting carries over from the
		// previous component. With gridx and gridy left at RELATIVE, the five slip buttons line up
		// left to right in one row. Only this first button has no left inset; each later one has a
		// 10-pixel gap.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnNewSlip, gridBagConstraints);

		btnModifySlip.setLangMessageID("C03215");
		btnModifySlip.setMaximumSize(new Dimension(115, 25));
		btnModifySlip.setMinimumSize(new Dimension(115, 25));
		btnModifySlip.setPreferredSize(new Dimension(115, 25));
		btnModifySlip.setTabControlNo(58);
		btnModifySlip.setShortcutKey(KeyEvent.VK_F3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnModifySlip, gridBagConstraints);

		btnCopySlip.setLangMessageID("C03216");
		btnCopySlip.setMaximumSize(new Dimension(115, 25));
		btnCopySlip.setMinimumSize(new Dimension(115, 25));
		btnCopySlip.setPreferredSize(new Dimension(115, 25));
		btnCopySlip.setTabControlNo(59);
		btnCopySlip.setShortcutKey(KeyEvent.VK_F4);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnCopySlip, gridBagConstraints);

		btnDeleteSlip.setLangMessageID("C03217");
		btnDeleteSlip.setMaximumSize(new Dimension(115, 25));
		btnDeleteSlip.setMinimumSize(new Dimension(115, 25));
		btnDeleteSlip.setPreferredSize(new Dimension(115, 25));
		btnDeleteSlip.setTabControlNo(60);
		btnDeleteSlip.setShortcutKey(KeyEvent.VK_F5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnDeleteSlip, gridBagConstraints);

		btnSettleSlip.setLangMessageID("C03053");
		btnSettleSlip.setMaximumSize(new Dimension(115, 25));
		btnSettleSlip.setMinimumSize(new Dimension(115, 25));
		btnSettleSlip.setPreferredSize(new Dimension(115, 25));
		btnSettleSlip.setTabControlNo(61);
		btnSettleSlip.setShortcutKey(KeyEvent.VK_F8);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnSettleSlip, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		// The button bar is added with gridy left at RELATIVE. Since it is the first component
		// added to the panel, it lands in row 0, above the header, which is placed explicitly at
		// gridy 1.
		add(pnlButton, gridBagConstraints);

		pnlHeader.setLayout(new GridBagLayout());

		// The header is a fixed 800x189 band with three columns. Column 0 holds the slip date,
		// pattern number, department, account items and slip outline. Column 1 holds payee,
		// payment terms, method, drawing bank, currency, rate and amounts. Column 2 holds the
		// payee bank, account number, divisions, payment date, invoice number and closing entry.
		pnlHeader.setMaximumSize(new Dimension(800, 189));
		pnlHeader.setMinimumSize(new Dimension(800, 189));
		pnlHeader.setPreferredSize(new Dimension(800, 189));
		sprHeadderButton.setMaximumSize(new Dimension(800, 3));
		sprHeadderButton.setMinimumSize(new Dimension(800, 3));
		sprHeadderButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridwidth = 3;
		// The separator spans all three header columns. It is the first component added with
		// RELATIVE coordinates, so it takes row 0, above the slip date in row 1.
		pnlHeader.add(sprHeadderButton, gridBagConstraints);

		// The payment date sits at (2,6), level with the payment currency and header rate that
		// share cell (1,6). Its value is cleared to null here, so the screen opens with no payment
		// date.
		dtPaymentDate.setLabelHAlignment(3);
		dtPaymentDate.setLabelSize(63);
		dtPaymentDate.setLangMessageID("C01098");
		dtPaymentDate.setTabControlNo(17);
		dtPaymentDate.setValue(null);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlHeader.add(dtPaymentDate, gridBagConstraints);

		// Payment terms code, at most 10 characters, at (1,3) with tab number 8. Its button opens
		// the terms search through btnHeaderPaymentTermsActionPerformed. Its verifier calls
		// ctrl.headerPaymentTermsLostFocus only when the code has changed.
		ctrlPaymentTerms.setButtonSize(85);
		ctrlPaymentTerms.setFieldSize(75);
		ctrlPaymentTerms.setImeMode(false);
		ctrlPaymentTerms.setLangMessageID("C00238");
		ctrlPaymentTerms.setMaxLength(10);
		ctrlPaymentTerms.setNoticeSize(0);
		ctrlPaymentTerms.setTabControlNo(8);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlHeader.add(ctrlPaymentTerms, gridBagConstraints);

		// The header account-item unit is placed at (0,4) with gridheight 3, so it spans header
		// rows 4 to 6 beside the payment method, drawing bank and currency rows of column 1. Each
		// of its three inner fields reports changes through ctrl.changedHeaderItem, using its own
		// key.
		ctrlHeaderItemUnit.setSizeSmall();
		ctrlHeaderItemUnit.setTabControlNo(4);
		ctrlHeaderItemUnit.setNoticeSize(130);
		ctrlHeaderItemUnit.getTItemField().setLangMessageID("C10202");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridheight = 3;
		gridBagConstraints.insets = new Insets(0, 7, 0, 0);
		pnlHeader.add(ctrlHeaderItemUnit, gridBagConstraints);

		// The header rate allows 17 characters and positive values only. Read as a
		// DecimalFormat-style pattern, "#,##0.0000" shows 1234.5 as 1,234.5000. The rate is
		// anchored EAST in cell (1,6), while the payment currency in the same cell is anchored
		// WEST, so both fit on one line.
		numHeaderRate.setFieldHAlignment(2);
		numHeaderRate.setFieldSize(115);
		numHeaderRate.setLabelSize(36);
		numHeaderRate.setLangMessageID("C00556");
		numHeaderRate.setMaxLength(17);
		numHeaderRate.setNumericFormat("#,##0.0000");
		numHeaderRate.setPositiveOnly(true);
		numHeaderRate.setTabControlNo(12);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		pnlHeader.add(numHeaderRate, gridBagConstraints);

		// Payment amount at (1,7) with tab number 13. Its inner field's verifier calls ctrl.sumKin
		// on every commit and always accepts the value.
		numPaymentMoney.setFieldHAlignment(2);
		numPaymentMoney.setFieldSize(130);
		numPaymentMoney.setLabelSize(85);
		numPaymentMoney.setLangMessageID("C00229");
		numPaymentMoney.setMaxLength(17);
		numPaymentMoney.setTabControlNo(13);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlHeader.add(numPaymentMoney, gridBagConstraints);

		// The closing-entry check box has no border and no margin, and a left inset of 80 within
		// cell (2,9). Its tab number 20 makes it the last header stop before the detail band
		// begins at 21.
		chkClosingEntry.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkClosingEntry.setLangMessageID("C00143");
		chkClosingEntry.setMargin(new Insets(0, 0, 0, 0));
		chkClosingEntry.setTabControlNo(20);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.insets = new Insets(0, 80, 3, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlHeader.add(chkClosingEntry, gridBagConstraints);

		// Enabled but not editable, with tab number -1. Every read-only field in this panel (this
		// one, the closing stage, account number, payee bank and the five footer totals) uses the
		// same -1.
		numNumberOfSlipModify.setEnabled(true);
		numNumberOfSlipModify.setEditable(false);
		numNumberOfSlipModify.setMaxLength(3);
		numNumberOfSlipModify.setMaximumSize(new Dimension(35, 20));
		numNumberOfSlipModify.setMinimumSize(new Dimension(35, 20));
		numNumberOfSlipModify.setPreferredSize(new Dimension(35, 20));
		numNumberOfSlipModify.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		// Shares cell (0,2) with the pattern number field. The EAST anchor and 52-pixel right
		// inset keep it to the right of that field.
		gridBagConstraints.insets = new Insets(0, 0, 0, 52);
		pnlHeader.add(numNumberOfSlipModify, gridBagConstraints);

		numClosingAccountsStage.setEnabled(true);
		numClosingAccountsStage.setEditable(false);
		numClosingAccountsStage.setMaxLength(1);
		numClosingAccountsStage.setMaximumSize(new Dimension(20, 20));
		numClosingAccountsStage.setMinimumSize(new Dimension(20, 20));
		numClosingAccountsStage.setPreferredSize(new Dimension(20, 20));
		numClosingAccountsStage.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 0, 3, 5);
		pnlHeader.add(numClosingAccountsStage, gridBagConstraints);

		// Payment currency code, at most 3 characters, at (1,6) with tab number 11. Its button
		// calls ctrl.curMstSearch("HEAD"). Its verifier calls ctrl.paymentCurrencyFocusLost only
		// when the code has changed.
		ctrlPaymentCurrency.setButtonSize(85);
		ctrlPaymentCurrency.setFieldSize(35);
		ctrlPaymentCurrency.setImeMode(false);
		ctrlPaymentCurrency.setLangMessageID("C10218");
		ctrlPaymentCurrency.setMaxLength(3);
		ctrlPaymentCurrency.setNoticeSize(0);
		ctrlPaymentCurrency.setTabControlNo(11);
		ctrlPaymentCurrency.getField().setClearOldValueByReplesedText(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlHeader.add(ctrlPaymentCurrency, gridBagConstraints);

		// Header department code at (0,3) with tab number 3. Its button searches through
		// ctrl.bmnMstSearch with "HEAD", while the detail department uses the same method with
		// "DETAIL". Its verifier returns ctrl.headderAppropriateDepartmentLostFocus only when the
		// value has changed.
		ctrlHeaderAppropriateDepartment.setButtonSize(85);
		ctrlHeaderAppropriateDepartment.setFieldSize(75);
		ctrlHeaderAppropriateDepartment.setImeMode(false);
		ctrlHeaderAppropriateDepartment.setLangMessageID("C00863");
		ctrlHeaderAppropriateDepartment.setMaxLength(10);
		ctrlHeaderAppropriateDepartment.setNoticeSize(130);
		ctrlHeaderAppropriateDepartment.setTabControlNo(3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlHeader.add(ctrlHeaderAppropriateDepartment, gridBagConstraints);

		ctrlPaymentMethod.setButtonSize(85);
		ctrlPaymentMethod.setFieldSize(75);
		ctrlPaymentMethod.setImeMode(false);
		ctrlPaymentMethod.setLangMessageID("C00233");
		ctrlPaymentMethod.setMaxLength(3);
		ctrlPaymentMethod.setNoticeSize(120);
		ctrlPaymentMethod.setTabControlNo(9);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlHeader.add(ctrlPaymentMethod, gridBagConstraints);

		// Read-only account number at (2,3). Nothing in this panel writes to it after
		// construction.
		ctrlAccountNumber.setEditable(false);
		ctrlAccountNumber.setFieldSize(130);
		ctrlAccountNumber.setImeMode(false);
		ctrlAccountNumber.setLabelSize(63);
		ctrlAccountNumber.setLangMessageID("C00794");
		ctrlAccountNumber.setMaxLength(20);
		ctrlAccountNumber.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlHeader.add(ctrlAccountNumber, gridBagConstraints);

		// Home-currency amount for the header at (1,8). Its inner field's verifier calls
		// ctrl.sumJapaneseKin on every commit and always accepts the value.
		numHeaderJapaneseCurrencyAmount.setFieldHAlignment(2);
		numHeaderJapaneseCurrencyAmount.setFieldSize(130);
		numHeaderJapaneseCurrencyAmount.setLabelSize(85);
		numHeaderJapaneseCurrencyAmount.setLangMessageID("C00576");
		numHeaderJapaneseCurrencyAmount.setMaxLength(17);
		numHeaderJapaneseCurrencyAmount.setTabControlNo(14);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlHeader.add(numHeaderJapaneseCurrencyAmount, gridBagConstraints);

		// Pattern number at (0,2) with tab number 2, limited to 20 characters. initComponents
		// attaches no listener or verifier to it.
		ctrlPatternNumber.setFieldSize(130);
		ctrlPatternNumber.setImeMode(false);
		ctrlPatternNumber.setLabelSize(85);
		ctrlPatternNumber.setLangMessageID("C00987");
		ctrlPatternNumber.setMaxLength(20);
		ctrlPatternNumber.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlHeader.add(ctrlPatternNumber, gridBagConstraints);

		// The slip date is tab stop 1 and the only calendar here given setAllowableBlank(false).
		// Its verifier also copies the new date text into both account-item units after the
		// controller has handled the change.
		dtSlipDate.setLabelHAlignment(3);
		dtSlipDate.setLabelSize(85);
		dtSlipDate.setLangMessageID("C00599");
		dtSlipDate.setTabControlNo(1);
		dtSlipDate.setAllowableBlank(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(2, 10, 0, 0);
		pnlHeader.add(dtSlipDate, gridBagConstraints);

		// The reservation and payment division combos sit at (2,4) and (2,5) with tab numbers 15
		// and 16. initComponents registers no listeners on them.
		ctrlReservationDivision.setComboSize(90);
		ctrlReservationDivision.setLabelSize(63);
		ctrlReservationDivision.setLangMessageID("C10267");
		ctrlReservationDivision.setTabControlNo(15);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlHeader.add(ctrlReservationDivision, gridBagConstraints);

		ctrlPaymentDivision.setComboSize(90);
		ctrlPaymentDivision.setLabelSize(63);
		ctrlPaymentDivision.setLangMessageID("C00682");
		ctrlPaymentDivision.setTabControlNo(16);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlHeader.add(ctrlPaymentDivision, gridBagConstraints);

		// Read-only payee bank display at (2,2), 20 characters wide at most.
		ctrlPayeeBank.setEditable(false);
		ctrlPayeeBank.setFieldSize(130);
		ctrlPayeeBank.setLabelSize(63);
		ctrlPayeeBank.setLangMessageID("C10216");
		ctrlPayeeBank.setMaxLength(20);
		ctrlPayeeBank.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlHeader.add(ctrlPayeeBank, gridBagConstraints);

		// The invoice number uses a -12 left inset, which moves it 12 pixels left of the column
		// edge. It is one of four controls given setTabEnabled(false); the others are the detail
		// department, the currency and the tax division.
		ctrlInvoiceNumber.setFieldSize(130);
		ctrlInvoiceNumber.setLabelSize(75);
		ctrlInvoiceNumber.setLangMessageID("C01708");
		ctrlInvoiceNumber.setMaxLength(20);
		ctrlInvoiceNumber.setTabControlNo(18);
		ctrlInvoiceNumber.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, -12, 0, 0);
		pnlHeader.add(ctrlInvoiceNumber, gridBagConstraints);

		// Payee code at (1,2) with tab number 7. Its button runs ctrl.payeeSearch. Its verifier
		// returns ctrl.payeeLostFocus only when the code has changed.
		ctrlPayee.setButtonSize(85);
		ctrlPayee.setFieldSize(75);
		ctrlPayee.setImeMode(false);
		ctrlPayee.setLangMessageID("C01690");
		ctrlPayee.setMaxLength(10);
		ctrlPayee.setNoticeSize(120);
		ctrlPayee.setTabControlNo(7);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlHeader.add(ctrlPayee, gridBagConstraints);

		// Slip outline code in row 9, spanning all three columns, with an editable 500-pixel
		// notice limited to 80 characters. Its button passes "DEN_TEK_KBN" to ctrl.tekMstSearch,
		// while the row outline passes "GYO_TEK_KBN" to the same method.
		ctrlSlipOutline.setButtonSize(85);
		ctrlSlipOutline.setFieldSize(75);
		ctrlSlipOutline.setImeMode(false);
		ctrlSlipOutline.setLangMessageID("C00569");
		ctrlSlipOutline.setMaxLength(10);
		ctrlSlipOutline.setNoticeEditable(true);
		ctrlSlipOutline.setNoticeMaxLength(80);
		ctrlSlipOutline.setNoticeSize(500);
		ctrlSlipOutline.setTabControlNo(19);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 3, 0);
		pnlHeader.add(ctrlSlipOutline, gridBagConstraints);

		// Drawing bank code at (1,5) with tab number 10. Its verifier calls ctrl.paymentLostFocus
		// with the key "PaymentBankAccount". Its button uses ctrl.drawingbankSearch.
		ctrlDrawingBank.setButtonSize(85);
		ctrlDrawingBank.setFieldSize(75);
		ctrlDrawingBank.setImeMode(false);
		ctrlDrawingBank.setLangMessageID("C01634");
		ctrlDrawingBank.setMaxLength(10);
		ctrlDrawingBank.setNoticeSize(120);
		ctrlDrawingBank.setTabControlNo(10);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		pnlHeader.add(ctrlDrawingBank, gridBagConstraints);

		// The header band takes row 1 of the panel, directly under the button bar, with the same
		// 5-pixel left inset as every other band.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlHeader, gridBagConstraints);

		// Detail band 1 is a fixed 800x125 panel. Its grid runs up to 15 columns wide: the
		// company, department and item unit sit in columns 0 to 3, and the date, currency, rate,
		// tax and debit/credit controls sit from column 4 on.
		pnlDetail1.setLayout(new GridBagLayout());

		pnlDetail1.setMaximumSize(new Dimension(800, 125));
		pnlDetail1.setMinimumSize(new Dimension(800, 125));
		pnlDetail1.setPreferredSize(new Dimension(800, 125));
		sprDetail1Button.setMaximumSize(new Dimension(800, 3));
		sprDetail1Button.setMinimumSize(new Dimension(800, 3));
		sprDetail1Button.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 15;
		gridBagConstraints.anchor = GridBagConstraints.SOUTH;
		pnlDetail1.add(sprDetail1Button, gridBagConstraints);

		pnlConsumptionTaxCalculate.setLayout(new GridBagLayout());

		pnlConsumptionTaxCalculate.setBorder(BorderFactory.createTitledBorder(BorderFactory
			.createEtchedBorder()));
		pnlConsumptionTaxCalculate.setLangMessageID("C01175");
		// The width depends on the exact language string from login info. For "ja" or "zh" the
		// panel is 140 wide. Any other value, for example "en" or "ja_JP", fails both equals
		// checks and gets 250.
		if (!TClientLoginInfo.getInstance().getUserLanguage().equals("ja")
			&& !TClientLoginInfo.getInstance().getUserLanguage().equals("zh")) {
			pnlConsumptionTaxCalculate.setMaximumSize(new Dimension(250, 38));
			pnlConsumptionTaxCalculate.setMinimumSize(new Dimension(250, 38));
			pnlConsumptionTaxCalculate.setPreferredSize(new Dimension(250, 38));
		} else {
			pnlConsumptionTaxCalculate.setMaximumSize(new Dimension(140, 38));
			pnlConsumptionTaxCalculate.setMinimumSize(new Dimension(140, 38));
			pnlConsumptionTaxCalculate.setPreferredSize(new Dimension(140, 38));
		}
		// The tax-inclusive button joins the group and is selected here. No listener exists yet,
		// and setSelected does not fire ActionListeners in any case.
		rdoTaxInclusive.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpConsumptionTaxCalculate.add(rdoTaxInclusive);
		rdoTaxInclusive.setSelected(true);
		rdoTaxInclusive.setLangMessageID("C00023");
		rdoTaxInclusive.setMargin(new Insets(0, 0, 0, 0));
		rdoTaxInclusive.setTabControlNo(31);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlConsumptionTaxCalculate.add(rdoTaxInclusive, gridBagConstraints);

		rdoTaxExclusive.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpConsumptionTaxCalculate.add(rdoTaxExclusive);
		rdoTaxExclusive.setLangMessageID("C00337");
		rdoTaxExclusive.setMargin(new Insets(0, 0, 0, 0));
		rdoTaxExclusive.setTabControlNo(32);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 20, 5, 0);
		pnlConsumptionTaxCalculate.add(rdoTaxExclusive, gridBagConstraints);

		// The tax-calculation panel starts at (4,3) and spans two columns and two rows (rows 3 and
		// 4). The debit/credit panel sits at (6,3), next to it.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 2, 0, 0);
		pnlDetail1.add(pnlConsumptionTaxCalculate, gridBagConstraints);

		pnlDebitCredit.setLayout(new GridBagLayout());

		pnlDebitCredit.setBorder(BorderFactory.createTitledBorder(BorderFactory
			.createEtchedBorder()));
		pnlDebitCredit.setLangMessageID("C01225");
		pnlDebitCredit.setMaximumSize(new Dimension(140, 38));
		pnlDebitCredit.setMinimumSize(new Dimension(140, 38));
		pnlDebitCredit.setPreferredSize(new Dimension(140, 38));
		// Debit is selected by default. The F1 action later reads rdoDebit.isSelected() to decide
		// which way to flip.
		rdoDebit.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpDebitCredit.add(rdoDebit);
		rdoDebit.setSelected(true);
		rdoDebit.setLangMessageID("C00080");
		rdoDebit.setMargin(new Insets(0, 0, 0, 0));
		rdoDebit.setTabControlNo(33);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlDebitCredit.add(rdoDebit, gridBagConstraints);

		rdoCredit.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpDebitCredit.add(rdoCredit);
		rdoCredit.setLangMessageID("C00068");
		rdoCredit.setMargin(new Insets(0, 0, 0, 0));
		rdoCredit.setTabControlNo(34);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 20, 5, 0);
		pnlDebitCredit.add(rdoCredit, gridBagConstraints);

		// The debit/credit panel is 140x38 in every language, unlike the tax panel, whose width
		// depends on the language. It spans rows 3 and 4 of the detail band.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 18, 0, 0);
		pnlDetail1.add(pnlDebitCredit, gridBagConstraints);

		// Appropriating company code, the first detail tab stop (21), at (0,1) spanning four
		// columns. Its button calls ctrl.envSearch. Its verifier returns
		// ctrl.appropriateCompanyFocusLost only on change.
		ctrlAppropriateCompany.setButtonSize(85);
		ctrlAppropriateCompany.setFieldSize(75);
		ctrlAppropriateCompany.setImeMode(false);
		ctrlAppropriateCompany.setLangMessageID("C01052");
		ctrlAppropriateCompany.setMaxLength(10);
		ctrlAppropriateCompany.setNoticeSize(130);
		ctrlAppropriateCompany.setTabControlNo(21);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(2, 10, 0, 0);
		pnlDetail1.add(ctrlAppropriateCompany, gridBagConstraints);

		// The detail department uses the same message ID, length and sizes as the header
		// department, but a different tab number (22) and setTabEnabled(false).
		ctrlDetailAppropriateDepartment.setButtonSize(85);
		ctrlDetailAppropriateDepartment.setFieldSize(75);
		ctrlDetailAppropriateDepartment.setImeMode(false);
		ctrlDetailAppropriateDepartment.setLangMessageID("C00863");
		ctrlDetailAppropriateDepartment.setMaxLength(10);
		ctrlDetailAppropriateDepartment.setNoticeSize(130);
		ctrlDetailAppropriateDepartment.setTabControlNo(22);
		ctrlDetailAppropriateDepartment.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail1.add(ctrlDetailAppropriateDepartment, gridBagConstraints);

		// The detail account-item unit at (0,3) with tab number 23. Changes in its three inner
		// fields reach ctrl.changedDetailItem with the keys KMK_CODE, HKM_CODE and UKM_CODE.
		ctrlDetailItemUnit.setSizeSmall();
		ctrlDetailItemUnit.setTabControlNo(23);
		ctrlDetailItemUnit.setNoticeSize(130);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 7, 0, 0);
		pnlDetail1.add(ctrlDetailItemUnit, gridBagConstraints);

		// Occurrence date at (4,1) spanning three columns. Its calendar verifier calls the
		// controller only when the date has changed.
		dtOccurrenceDate.setLabelHAlignment(3);
		dtOccurrenceDate.setLabelSize(85);
		dtOccurrenceDate.setLangMessageID("C00431");
		dtOccurrenceDate.setTabControlNo(27);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(2, 4, 0, 0);
		pnlDetail1.add(dtOccurrenceDate, gridBagConstraints);

		// The detail rate has the same 17-character, four-decimal, positive-only setup as the
		// header rate. Its verifier calls ctrl.numDetailRateLostFocus on every commit, with no
		// changed-value check.
		numDetailRate.setFieldHAlignment(2);
		numDetailRate.setFieldSize(130);
		numDetailRate.setLabelHAlignment(3);
		numDetailRate.setLabelSize(36);
		numDetailRate.setLangMessageID("C00556");
		numDetailRate.setMaxLength(17);
		numDetailRate.setNumericFormat("#,##0.0000");
		numDetailRate.setPositiveOnly(true);
		numDetailRate.setTabControlNo(29);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 14, 0, 0);
		pnlDetail1.add(numDetailRate, gridBagConstraints);

		// Detail currency code at (4,2), just left of the rate at (5,2). Its button calls
		// ctrl.curMstSearch("DETAIL"). Its verifier calls ctrl.detail1CurrencyCodeFocusLost only
		// on change.
		ctrlCurrency.setButtonSize(85);
		ctrlCurrency.setFieldSize(35);
		ctrlCurrency.setImeMode(false);
		ctrlCurrency.setLangMessageID("C01510");
		ctrlCurrency.setMaxLength(3);
		ctrlCurrency.setNoticeSize(0);
		ctrlCurrency.setTabControlNo(28);
		ctrlCurrency.setTabEnabled(false);
		ctrlCurrency.getField().setClearOldValueByReplesedText(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 4, 0, 0);
		pnlDetail1.add(ctrlCurrency, gridBagConstraints);

		// The tax division starts at (4,3), the same cell as the tax-calculation panel. The
		// 40-pixel bottom inset shrinks its display area from below, so with the WEST anchor it
		// sits higher in the shared space.
		ctrlTaxDivision.setButtonSize(85);
		ctrlTaxDivision.setFieldSize(35);
		ctrlTaxDivision.setImeMode(false);
		ctrlTaxDivision.setLangMessageID("C00673");
		ctrlTaxDivision.setMaxLength(2);
		ctrlTaxDivision.setNoticeSize(130);
		ctrlTaxDivision.setTabControlNo(30);
		ctrlTaxDivision.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 4, 40, 0);
		pnlDetail1.add(ctrlTaxDivision, gridBagConstraints);

		// Row outline code at (3,4) spanning 15 columns, with an editable 500-pixel notice of up
		// to 80 characters. Its verifier returns ctrl.rowOutlineLostFocus only when the value
		// changed.
		ctrlRowOutline.setButtonSize(85);
		ctrlRowOutline.setFieldSize(75);
		ctrlRowOutline.setImeMode(false);
		ctrlRowOutline.setLangMessageID("C00119");
		ctrlRowOutline.setMaxLength(10);
		ctrlRowOutline.setNoticeEditable(true);
		ctrlRowOutline.setNoticeMaxLength(80);
		ctrlRowOutline.setNoticeSize(500);
		ctrlRowOutline.setTabControlNo(26);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 15;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail1.add(ctrlRowOutline, gridBagConstraints);

		// Detail band 1 takes row 2 of the panel, under the header.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlDetail1, gridBagConstraints);

		// Detail band 2 holds three amount fields in one 20-pixel row. The negative right insets
		// (-8 on the first field) pull neighbouring fields closer together.
		pnlDetail2.setLayout(new GridBagLayout());

		pnlDetail2.setMaximumSize(new Dimension(800, 20));
		pnlDetail2.setMinimumSize(new Dimension(800, 20));
		pnlDetail2.setPreferredSize(new Dimension(800, 20));
		// Input amount with tab number 35. Its inner field's verifier calls
		// ctrl.numInputAmountLostFocus on every commit and always accepts the value. The tax
		// amount (36) and home-currency amount (37) next to it follow the same pattern.
		numInputAmount.setFieldHAlignment(2);
		numInputAmount.setFieldSize(130);
		numInputAmount.setLabelSize(60);
		numInputAmount.setLangMessageID("C00574");
		numInputAmount.setMaxLength(17);
		numInputAmount.setTabControlNo(35);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 98, 0, -8);
		pnlDetail2.add(numInputAmount, gridBagConstraints);

		numInputConsumptionTaxAmount.setFieldHAlignment(2);
		numInputConsumptionTaxAmount.setFieldSize(130);
		numInputConsumptionTaxAmount.setLabelSize(105);
		numInputConsumptionTaxAmount.setLangMessageID("C00575");
		numInputConsumptionTaxAmount.setMaxLength(17);
		numInputConsumptionTaxAmount.setTabControlNo(36);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 16, 0, 2);
		pnlDetail2.add(numInputConsumptionTaxAmount, gridBagConstraints);

		numDetailJapaneseCurrencyAmount.setFieldHAlignment(2);
		numDetailJapaneseCurrencyAmount.setFieldSize(130);
		numDetailJapaneseCurrencyAmount.setLabelSize(75);
		numDetailJapaneseCurrencyAmount.setLangMessageID("C00576");
		numDetailJapaneseCurrencyAmount.setMaxLength(17);
		numDetailJapaneseCurrencyAmount.setTabControlNo(37);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 22, 0, 1);
		pnlDetail2.add(numDetailJapaneseCurrencyAmount, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlDetail2, gridBagConstraints);

		// Detail band 3 is split into three sub-panels of 310, 310 and 180 pixels, which add up to
		// exactly the band's 800-pixel width.
		pnlDetail3.setLayout(new GridBagLayout());

		pnlDetail3.setMaximumSize(new Dimension(800, 80));
		pnlDetail3.setMinimumSize(new Dimension(800, 80));
		pnlDetail3.setPreferredSize(new Dimension(800, 80));
		pnlDetail31.setLayout(new GridBagLayout());

		pnlDetail31.setMaximumSize(new Dimension(310, 80));
		pnlDetail31.setMinimumSize(new Dimension(310, 80));
		pnlDetail31.setPreferredSize(new Dimension(310, 80));
		// Customer and employee codes take rows 0 and 1 of the left sub-panel, and management
		// codes 1 and 2 take rows 2 and 3. Tab numbers 38 to 41 follow that top-to-bottom order.
		ctrlCustomer.setButtonSize(85);
		ctrlCustomer.setFieldSize(75);
		ctrlCustomer.setImeMode(false);
		ctrlCustomer.setLangMessageID("C00408");
		ctrlCustomer.setMaxLength(10);
		ctrlCustomer.setNoticeSize(130);
		ctrlCustomer.setTabControlNo(38);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 6, 0, 0);
		pnlDetail31.add(ctrlCustomer, gridBagConstraints);

		ctrlEmployee.setButtonSize(85);
		ctrlEmployee.setFieldSize(75);
		ctrlEmployee.setImeMode(false);
		ctrlEmployee.setLangMessageID("C01508");
		ctrlEmployee.setMaxLength(10);
		ctrlEmployee.setNoticeSize(130);
		ctrlEmployee.setTabControlNo(39);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 6, 0, 0);
		pnlDetail31.add(ctrlEmployee, gridBagConstraints);

		// Each of the six management code fields passes its own pair of keys to the controller.
		// Verifiers call managementLostFocus with "kari1" to "kari6", and buttons call
		// knrMstSearch with "KNR1" to "KNR6".
		ctrlManagement1.setButtonSize(85);
		ctrlManagement1.setFieldSize(75);
		ctrlManagement1.setImeMode(false);
		ctrlManagement1.setLangMessageID("C01025");
		ctrlManagement1.setMaxLength(10);
		ctrlManagement1.setNoticeSize(130);
		ctrlManagement1.setTabControlNo(40);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 6, 0, 0);
		pnlDetail31.add(ctrlManagement1, gridBagConstraints);

		ctrlManagement2.setButtonSize(85);
		ctrlManagement2.setFieldSize(75);
		ctrlManagement2.setImeMode(false);
		ctrlManagement2.setLangMessageID("C01027");
		ctrlManagement2.setMaxLength(10);
		ctrlManagement2.setNoticeSize(130);
		ctrlManagement2.setTabControlNo(41);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 6, 0, 0);
		pnlDetail31.add(ctrlManagement2, gridBagConstraints);

		pnlDetail32.setLayout(new GridBagLayout());

		pnlDetail32.setMaximumSize(new Dimension(310, 80));
		pnlDetail32.setMinimumSize(new Dimension(310, 80));
		pnlDetail32.setPreferredSize(new Dimension(310, 80));
		ctrlManagement3.setButtonSize(85);
		ctrlManagement3.setFieldSize(75);
		ctrlManagement3.setImeMode(false);
		ctrlManagement3.setLangMessageID("C01029");
		ctrlManagement3.setMaxLength(10);
		ctrlManagement3.setNoticeSize(130);
		ctrlManagement3.setTabControlNo(42);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlDetail32.add(ctrlManagement3, gridBagConstraints);

		ctrlManagement4.setButtonSize(85);
		ctrlManagement4.setFieldSize(75);
		ctrlManagement4.setImeMode(false);
		ctrlManagement4.setLangMessageID("C01031");
		ctrlManagement4.setMaxLength(10);
		ctrlManagement4.setNoticeSize(130);
		ctrlManagement4.setTabControlNo(43);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlDetail32.add(ctrlManagement4, gridBagConstraints);

		ctrlManagement5.setButtonSize(85);
		ctrlManagement5.setFieldSize(75);
		ctrlManagement5.setImeMode(false);
		ctrlManagement5.setLangMessageID("C01033");
		ctrlManagement5.setMaxLength(10);
		ctrlManagement5.setNoticeSize(130);
		ctrlManagement5.setTabControlNo(44);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlDetail32.add(ctrlManagement5, gridBagConstraints);

		ctrlManagement6.setButtonSize(85);
		ctrlManagement6.setFieldSize(75);
		ctrlManagement6.setImeMode(false);
		ctrlManagement6.setLangMessageID("C01035");
		ctrlManagement6.setMaxLength(10);
		ctrlManagement6.setNoticeSize(130);
		ctrlManagement6.setTabControlNo(45);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlDetail32.add(ctrlManagement6, gridBagConstraints);

		pnlDetail33.setLayout(new GridBagLayout());

		pnlDetail33.setMaximumSize(new Dimension(180, 80));
		pnlDetail33.setMinimumSize(new Dimension(180, 80));
		pnlDetail33.setPreferredSize(new Dimension(180, 80));
		// The non-accounting detail field is the only component of the right sub-panel and gets
		// tab number 46, the last detail stop before the row buttons.
		ctrlNonAccountingDetail.setTabControlNo(46);
		gridBagConstraints = new GridBagConstraints();
		pnlDetail33.add(ctrlNonAccountingDetail, gridBagConstraints);

		// The three sub-panels sit side by side in row 0 of detail band 3, in columns 0, 1 and 2.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlDetail3.add(pnlDetail31, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlDetail3.add(pnlDetail32, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		pnlDetail3.add(pnlDetail33, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlDetail3, gridBagConstraints);

		pnlDetail4.setLayout(new GridBagLayout());

		pnlDetail4.setMaximumSize(new Dimension(800, 20));
		pnlDetail4.setMinimumSize(new Dimension(800, 20));
		pnlDetail4.setPreferredSize(new Dimension(800, 20));
		// The row buttons are 121x20 and use Ctrl with F2, F4, F5 and F6, mirroring the slip
		// buttons on F2, F4 and F5 without Ctrl. They sit in columns 2 to 5 of detail band 4, with
		// tab numbers 50 to 53.
		btnNewRow.setLangMessageID("C01744");
		btnNewRow.setMaximumSize(new Dimension(121, 20));
		btnNewRow.setMinimumSize(new Dimension(121, 20));
		btnNewRow.setPreferredSize(new Dimension(121, 20));
		btnNewRow.setTabControlNo(50);
		btnNewRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		pnlDetail4.add(btnNewRow, gridBagConstraints);

		btnCopyRow.setLangMessageID("C01745");
		btnCopyRow.setMaximumSize(new Dimension(121, 20));
		btnCopyRow.setMinimumSize(new Dimension(121, 20));
		btnCopyRow.setPreferredSize(new Dimension(121, 20));
		btnCopyRow.setTabControlNo(51);
		btnCopyRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F4);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		pnlDetail4.add(btnCopyRow, gridBagConstraints);

		btnDeleteRow.setLangMessageID("C01071");
		btnDeleteRow.setMaximumSize(new Dimension(121, 20));
		btnDeleteRow.setMinimumSize(new Dimension(121, 20));
		btnDeleteRow.setPreferredSize(new Dimension(121, 20));
		btnDeleteRow.setTabControlNo(52);
		btnDeleteRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		pnlDetail4.add(btnDeleteRow, gridBagConstraints);

		btnSettleRow.setLangMessageID("C01746");
		btnSettleRow.setMaximumSize(new Dimension(121, 20));
		btnSettleRow.setMinimumSize(new Dimension(121, 20));
		btnSettleRow.setPreferredSize(new Dimension(121, 20));
		btnSettleRow.setTabControlNo(53);
		btnSettleRow.setEnterFocusable(true);
		btnSettleRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F6);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		pnlDetail4.add(btnSettleRow, gridBagConstraints);

		// The display-setting button is in column 1 with a 170-pixel left inset. With the four row
		// buttons, that takes 170 + 5 × 121 = 775 of the band's 800 pixels. Its tab number 49 puts
		// it before the row buttons.
		btnDisplaySetting.setLangMessageID("C00457");
		btnDisplaySetting.setMaximumSize(new Dimension(121, 20));
		btnDisplaySetting.setMinimumSize(new Dimension(121, 20));
		btnDisplaySetting.setPreferredSize(new Dimension(121, 20));
		btnDisplaySetting.setTabControlNo(49);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 170, 0, 0);
		pnlDetail4.add(btnDisplaySetting, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlDetail4, gridBagConstraints);

		pnlDetail5.setLayout(new GridBagLayout());

		pnlDetail5.setMaximumSize(new Dimension(800, 77));
		pnlDetail5.setMinimumSize(new Dimension(800, 77));
		pnlDetail5.setPreferredSize(new Dimension(800, 77));
		// Up and Down are both placed in cell (8,3). Up's 30-pixel bottom inset and Down's
		// 30-pixel top inset push one toward the top of the cell and the other toward the bottom,
		// so they stack instead of overlapping.
		btnUp.setLangMessageID("C01541");
		btnUp.setMaximumSize(new Dimension(50, 20));
		btnUp.setMinimumSize(new Dimension(50, 20));
		btnUp.setPreferredSize(new Dimension(50, 20));
		btnUp.setTabControlNo(54);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 8;
		gridBagConstraints.gridy = 3;

		gridBagConstraints.insets = new Insets(0, 16, 30, 0);
		pnlDetail5.add(btnUp, gridBagConstraints);

		btnDown.setLangMessageID("C01542");
		btnDown.setMaximumSize(new Dimension(50, 20));
		btnDown.setMinimumSize(new Dimension(50, 20));
		btnDown.setPreferredSize(new Dimension(50, 20));
		btnDown.setTabControlNo(55);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 8;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(30, 16, 0, 0);
		pnlDetail5.add(btnDown, gridBagConstraints);

		// An X-axis BoxLayout lets the table fill the fixed 726x77 journal panel horizontally.
		pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));

		pnlJournal.setMaximumSize(new Dimension(726, 77));
		pnlJournal.setMinimumSize(new Dimension(726, 77));
		pnlJournal.setPreferredSize(new Dimension(726, 77));
		ssJournal.setTabControlNo(56);
		pnlJournal.add(ssJournal);

		// The journal panel fills cell (9,3) across 12 columns and takes all spare space in
		// pnlDetail5 through its weights and fill BOTH. The 24-pixel right inset keeps a margin at
		// the band's right edge.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 9;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 12;
		gridBagConstraints.insets = new Insets(0, 0, 0, 24);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		pnlDetail5.add(pnlJournal, gridBagConstraints);

		// Band 6 is the only band added with fill BOTH and non-zero weights, so any size the panel
		// gains beyond its bands goes to the journal table area.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(pnlDetail5, gridBagConstraints);

		pnlFooter.setLayout(new GridBagLayout());

		pnlFooter.setMaximumSize(new Dimension(800, 48));
		pnlFooter.setMinimumSize(new Dimension(800, 48));
		pnlFooter.setPreferredSize(new Dimension(800, 48));
		// Footer totals are all read-only with tab number -1. Debit total and left tax total stack
		// in column 0, the difference sits in column 2, and credit total and right tax total stack
		// in column 3. Both tax totals use the same message ID.
		numDebitAmountTotal.setEditable(false);
		numDebitAmountTotal.setFieldSize(135);
		numDebitAmountTotal.setLabelSize(100);
		numDebitAmountTotal.setLangMessageID("C01126");
		numDebitAmountTotal.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		pnlFooter.add(numDebitAmountTotal, gridBagConstraints);

		numLeftConsumptionTaxAmountTotal.setEditable(false);
		numLeftConsumptionTaxAmountTotal.setFieldSize(135);
		numLeftConsumptionTaxAmountTotal.setLabelSize(100);
		numLeftConsumptionTaxAmountTotal.setLangMessageID("C01174");
		numLeftConsumptionTaxAmountTotal.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 2, 0);
		pnlFooter.add(numLeftConsumptionTaxAmountTotal, gridBagConstraints);

		numCreditAmountTotal.setEditable(false);
		numCreditAmountTotal.setFieldSize(135);
		numCreditAmountTotal.setLabelSize(100);
		numCreditAmountTotal.setLangMessageID("C01229");
		numCreditAmountTotal.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 40, 0, 0);
		pnlFooter.add(numCreditAmountTotal, gridBagConstraints);

		// The difference field is added before the credit total but placed at gridx 2, so on
		// screen it sits between the debit column and the credit column.
		numDifference.setEditable(false);
		numDifference.setFieldSize(135);
		numDifference.setLabelSize(50);
		numDifference.setLangMessageID("C00191");
		numDifference.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 40, 0, 0);
		pnlFooter.add(numDifference, gridBagConstraints);

		numRightConsumptionTaxAmountTotal.setEditable(false);
		numRightConsumptionTaxAmountTotal.setFieldSize(135);
		numRightConsumptionTaxAmountTotal.setLabelSize(100);
		numRightConsumptionTaxAmountTotal.setLangMessageID("C01174");
		numRightConsumptionTaxAmountTotal.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 40, 2, 0);
		pnlFooter.add(numRightConsumptionTaxAmountTotal, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlFooter, gridBagConstraints);

		// Each of the three header item fields passes a different key to the same controller
		// method, so changedHeaderItem can tell which field changed. The detail unit repeats this
		// pattern with changedDetailItem.
		ctrlHeaderItemUnit.getTItemField().addCallControl(new CallBackListener() {

			public void after() {
				ctrl.changedHeaderItem("KMK_CODE");
			}
		});
		ctrlHeaderItemUnit.getTSubItemField().addCallControl(new CallBackListener() {

			public void after() {
				ctrl.changedHeaderItem("HKM_CODE");
			}
		});
		ctrlHeaderItemUnit.getTBreakDownItemField().addCallControl(new CallBackListener() {

			public void after() {
				ctrl.changedHeaderItem("UKM_CODE");
			}
		});
		// The search runs first, then the default cursor is set. This listener does not set a wait
		// cursor itself, and every other search button handler also ends by resetting to the
		// default cursor.
		ctrlHeaderAppropriateDepartment.getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// ヘッダー部部門
				ctrl.bmnMstSearch(ctrlHeaderAppropriateDepartment, "HEAD");
				MP0060AccountsPayableAppropriatePatternInputInstructionPanel.this
					.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		// The payee and payment-field buttons delegate to protected methods of this class rather
		// than calling the controller inline. A subclass can change them by overriding those
		// methods.
		ctrlPayee.getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// 支払先
				btnPayeeActionPerformed();
			}
		});
		ctrlPaymentTerms.getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// 支払条件
				btnHeaderPaymentTermsActionPerformed();
			}
		});
		// The literal "PaymenteMethod" is passed unchanged as the flag for
		// ctrl.paymentmethodSearch.
		ctrlPaymentMethod.getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// 支払方法
				btnPaymentMethodActionPerformed("PaymenteMethod");
			}
		});
		ctrlDrawingBank.getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// 振出銀行
				btnDrawingBankActionPerformed();
			}
		});
		ctrlPaymentCurrency.getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// 支払通貨
				btnPaymentCurrencyActionPerformed();
			}
		});
		ctrlSlipOutline.getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// 伝票摘要
				btnSlipOutLineActionPerformed();
			}
		});
		// The verifier sits on the inner numeric field, not on the labelled control. It triggers
		// ctrl.sumKin and returns true, so the payment amount is never rejected at this point.
		numPaymentMoney.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				headPaymentMoneyFocusLostActionPerformed();
				return true;
			}
		});

		// 自国通貨欄

		numHeaderJapaneseCurrencyAmount.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				headHeaderJapaneseCurrencyAmountFocusLostActionPerformed();
				return true;
			}
		});
		// Fires on each toggle of the check box, both checking and unchecking. Both cases make the
		// same ctrl.processClosingEntry call.
		chkClosingEntry.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// 決算仕訳
				chkClosingEntryMouseClicked();
			}
		});
		// The company search is called with the TButtonField itself, so the controller receives
		// the control rather than a code string.
		ctrlAppropriateCompany.getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// 計上会社
				ctrl.envSearch(ctrlAppropriateCompany);
				MP0060AccountsPayableAppropriatePatternInputInstructionPanel.this
					.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		ctrlDetailAppropriateDepartment.getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// 明細部部門
				ctrl.bmnMstSearch(ctrlDetailAppropriateDepartment, "DETAIL");
				MP0060AccountsPayableAppropriatePatternInputInstructionPanel.this
					.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		ctrlCustomer.getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// 取引先
				ctrlCustomerMouseClicked();
			}
		});
		ctrlEmployee.getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// 社員
				ctrlEmployeeMouseClicked();
			}
		});
		ctrlTaxDivision.getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// 税区分
				ctrlTaxDivisionMouseClicked();
			}
		});
		ctrlCurrency.getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// 通貨
				btnDetail1CurrencyActionPerformed();
			}
		});

		// 行摘要
		ctrlRowOutline.getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// 行摘要
				ctrlRowOutlineMouseClicked();
			}
		});
		// Both tax radio buttons end in the same ctrl.taxKeisan call, and the handler passes no
		// indication of which button was pressed.
		rdoTaxExclusive.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// 税抜
				rdoTaxExclusiveActionPerformed();
			}
		});
		rdoTaxInclusive.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// 税込
				rdoTaxInclusiveActionPerformed();
			}
		});
		// Both debit and credit lead to ctrl.debitCreditKbn, whether the user clicks the button or
		// the F1 action triggers it.
		rdoDebit.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// 借方
				rdoDebitActionPerformed();
			}
		});
		// 貸方と借方をF1で切り替える
		rdoDebit.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("F1"), "F1ACTION");
		// The F1 key is bound in rdoDebit's window-level input map, so F1 reaches this action
		// whichever component in the window has focus.
		rdoDebit.getActionMap().put("F1ACTION", new AbstractAction() {

			protected static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(ActionEvent e) {

				// If debit is selected, focus moves to credit, credit is selected, and doClick
				// fires credit's ActionListener. That calls rdoCreditActionPerformed and then
				// ctrl.debitCreditKbn. The else branch does the same for debit. So one F1 press
				// both flips the choice and notifies the controller once.
				if (rdoDebit.isSelected()) {
					rdoCredit.grabFocus();
					rdoCredit.setSelected(true);
					rdoCredit.doClick();
				} else {
					rdoDebit.grabFocus();
					rdoDebit.setSelected(true);
					rdoDebit.doClick();
				}

			}
		});
		rdoCredit.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// 貸方
				rdoCreditActionPerformed();
			}
		});
		// The three detail amount verifiers call the controller on every commit, with no
		// changed-value check, and always return true. The amounts are never rejected here.
		numInputAmount.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				numInputAmountLostFocus();
				return true;
			}
		});
		numInputConsumptionTaxAmount.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				numInputConsumptionTaxAmountLostFocus();
				return true;
			}
		});
		numDetailJapaneseCurrencyAmount.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				numDetailJapaneseCurrencyAmountLostFocus();
				return true;
			}
		});

		// Ｘ１
		ctrlManagement1.getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// X1
				ctrlManagement1MouseClicked();
			}
		});

		// Ｘ２
		ctrlManagement2.getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// X2
				ctrlManagement2MouseClicked();
			}
		});

		// Ｘ３
		ctrlManagement3.getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// X3
				ctrlManagement3MouseClicked();
			}
		});

		// Ｘ４
		ctrlManagement4.getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// X4
				ctrlManagement4MouseClicked();
			}
		});

		// Ｘ５
		ctrlManagement5.getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// X5
				ctrlManagement5MouseClicked();
			}
		});

		// Ｘ６
		ctrlManagement6.getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// X6
				ctrlManagement6MouseClicked();
			}
		});

		// 発生日付
		dtOccurrenceDate.getCalendar().setInputVerifier(new TInputVerifier() {

			// An unchanged occurrence date returns true at once. Only a changed date reaches
			// occurrenceDateFocusLostActionPerformed, which calls ctrl.lostDtOccurrenceDateFocus
			// under a wait cursor.
			public boolean verifyCommit(JComponent comp) {
				if (!dtOccurrenceDate.getCalendar().isValueChanged()) {
					return true;
				}

				occurrenceDateFocusLostActionPerformed();
				return true;
			}
		});

		// 伝票_新規
		btnNewSlip.addActionListener(new ActionListener() {

			// The slip-level buttons forward to protected methods that move focus to the button
			// and call the matching controller action under a wait cursor.
			@Override
			public void actionPerformed(ActionEvent evt) {
				// 伝票_新規
				btnNewSlipActionPerformed();
			}
		});

		// 伝票_修正
		btnModifySlip.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// 伝票_修正
				btnModifySlipActionPerformed();
			}
		});

		// 伝票_複写
		btnCopySlip.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// 伝票_複写
				btnCopySlipActionPerformed();
			}
		});

		// 伝票_削除
		btnDeleteSlip.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// 伝票_削除
				btnDeleteSlipActionPerformed();
			}
		});

		// 伝票_確定
		btnSettleSlip.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// 伝票_確定
				btnSettleSlipMouseClicked();
			}
		});

		// 表示設定
		btnDisplaySetting.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// 表示設定
				btnDisplaySettingActionPerformed();
			}
		});

		// 行毎-新規
		btnNewRow.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// 行毎-新規
				btnNewRowMouseClicked();
			}
		});

		// 行毎-複写
		btnCopyRow.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// 行毎-複写
				btnCopyRowMouseClicked();
			}
		});

		// 行毎-削除
		btnDeleteRow.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// 行毎-削除
				btnDeleteRowMouseClicked();
			}
		});

		// 行毎-確定
		btnSettleRow.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// 行毎-確定
				btnSettleRowMouseClicked();
			}
		});

		// Up
		btnUp.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Up
				btnUpMouseClicked();
			}
		});

		// Down
		btnDown.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Down
				btnDownMouseClicked();
			}
		});
		// Any move to a table cell enables Copy row, Delete row, Up and Down, then has the
		// controller load the current row into the detail fields. The wait cursor covers only that
		// load.
		ssJournal.addTraverseCellListener(new JCTraverseCellAdapter() {

			@Override
			public void traverseCell(JCTraverseCellEvent evt) {
				// Nothing in this listener disables the four buttons again; traversal only ever
				// enables them.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnCopyRow.setEnabled(true);
				btnDeleteRow.setEnabled(true);
				btnUp.setEnabled(true);
				btnDown.setEnabled(true);
				ctrl.setCurrentRowToDetail();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		// For a changed slip date, the controller handles the change first. The calendar's text is
		// then read and written into the input parameters of both the detail and header item
		// units, so later item lookups use the new date.
		dtSlipDate.getCalendar().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				// 変更があった場合のみ処理を行う
				if (!dtSlipDate.getCalendar().isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.lostDtSlipDateFocus();

				String strSlipDate = dtSlipDate.getCalendar().getText(); // 伝票日付

				ctrlDetailItemUnit.getInputParameter().setSlipDate(strSlipDate);
				ctrlHeaderItemUnit.getInputParameter().setSlipDate(strSlipDate);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return true;
			}
		});
		// Returns true at once for an unchanged value. Otherwise the controller's boolean is
		// returned as the verdict. The header department and most code-field verifiers below
		// follow this shape.
		ctrlHeaderAppropriateDepartment.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				boolean returnFlag;
				if (!ctrlHeaderAppropriateDepartment.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				returnFlag = ctrl.headderAppropriateDepartmentLostFocus(ctrlHeaderAppropriateDepartment);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return returnFlag;

			}
		});
		// Same shape as the header department verifier: unchanged input is accepted without a
		// call, and changed input is judged by ctrl.payeeLostFocus.
		ctrlPayee.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlPayee.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean returnFlag = ctrl.payeeLostFocus(ctrlPayee);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return returnFlag;
			}
		});
		ctrlPaymentTerms.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlPaymentTerms.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean returnFlag = ctrl.headerPaymentTermsLostFocus(ctrlPaymentTerms);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return returnFlag;
			}
		});
		ctrlPaymentMethod.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlPaymentMethod.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean returnFlag = ctrl.paymentMethodLostFocus(ctrlPaymentMethod);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return returnFlag;
			}
		});
		// The drawing bank check goes through ctrl.paymentLostFocus with the fixed key
		// "PaymentBankAccount" rather than a dedicated method.
		ctrlDrawingBank.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlDrawingBank.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean returnFlag = ctrl.paymentLostFocus(ctrlDrawingBank, "PaymentBankAccount");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return returnFlag;
			}
		});
		ctrlPaymentCurrency.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlPaymentCurrency.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean returnFlag = ctrl.paymentCurrencyFocusLost();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return returnFlag;
			}
		});
		// Unlike the code fields, the header rate has no changed-value check, so
		// ctrl.numHeaderRateLostFocus runs on every commit. This verifier is set on the labelled
		// control, not on its inner field as the amount verifiers are.
		numHeaderRate.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean returnFlag = ctrl.numHeaderRateLostFocus();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return returnFlag;
			}
		});
		// The slip outline verifier only covers the code. Its editable notice text is not checked
		// here.
		ctrlSlipOutline.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlSlipOutline.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean returnFlag = ctrl.slipOutLineCodeFocusLost(ctrlSlipOutline);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return returnFlag;
			}
		});
		ctrlAppropriateCompany.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlAppropriateCompany.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean returnFlag = ctrl.appropriateCompanyFocusLost(ctrlAppropriateCompany);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return returnFlag;
			}
		});
		ctrlDetailAppropriateDepartment.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlDetailAppropriateDepartment.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean returnFlag = ctrl.detailAppropriateDepartmentLostFocus(ctrlDetailAppropriateDepartment);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return returnFlag;
			}
		});
		// The detail item unit's three fields send the same keys as the header unit's, but to
		// ctrl.changedDetailItem.
		ctrlDetailItemUnit.getTItemField().addCallControl(new CallBackListener() {

			public void after() {
				ctrl.changedDetailItem("KMK_CODE");
			}
		});
		ctrlDetailItemUnit.getTSubItemField().addCallControl(new CallBackListener() {

			public void after() {
				ctrl.changedDetailItem("HKM_CODE");
			}
		});
		ctrlDetailItemUnit.getTBreakDownItemField().addCallControl(new CallBackListener() {

			public void after() {
				ctrl.changedDetailItem("UKM_CODE");
			}
		});
		// Accepted without a call when unchanged. Otherwise the result of ctrl.rowOutlineLostFocus
		// decides whether the row outline value is accepted.
		ctrlRowOutline.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// コンポーネントの値が変わっていない場合終了
				if (!ctrlRowOutline.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean returnFlag = ctrl.rowOutlineLostFocus(ctrlRowOutline);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return returnFlag;
			}
		});
		ctrlCustomer.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlCustomer.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean returnFlag = ctrl.customerLostFocus(ctrlCustomer);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return returnFlag;
			}
		});
		ctrlEmployee.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlEmployee.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean returnFlag = ctrl.employeeLostFocus(ctrlEmployee);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return returnFlag;
			}
		});
		// The six management verifiers differ only in the control and the "kari" suffix, 1 to 6.
		// Each calls ctrl.managementLostFocus only when its own value changed.
		ctrlManagement1.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlManagement1.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean returnFlag = ctrl.managementLostFocus(ctrlManagement1, "kari1");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return returnFlag;
			}
		});
		ctrlManagement2.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlManagement2.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean returnFlag = ctrl.managementLostFocus(ctrlManagement2, "kari2");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return returnFlag;
			}
		});
		ctrlManagement3.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlManagement3.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean returnFlag = ctrl.managementLostFocus(ctrlManagement3, "kari3");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return returnFlag;
			}
		});
		ctrlManagement4.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlManagement4.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean returnFlag = ctrl.managementLostFocus(ctrlManagement4, "kari4");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return returnFlag;
			}
		});
		ctrlManagement5.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlManagement5.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean returnFlag = ctrl.managementLostFocus(ctrlManagement5, "kari5");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return returnFlag;
			}
		});
		ctrlManagement6.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlManagement6.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean returnFlag = ctrl.managementLostFocus(ctrlManagement6, "kari6");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return returnFlag;
			}
		});
		// The detail currency check calls ctrl.detail1CurrencyCodeFocusLost with no arguments,
		// unlike most code checks, which pass their control.
		ctrlCurrency.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlCurrency.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean returnFlag = ctrl.detail1CurrencyCodeFocusLost();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return returnFlag;
			}
		});
		// Like the header rate, the detail rate calls the controller on every commit.
		numDetailRate.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean returnFlag = ctrl.numDetailRateLostFocus();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return returnFlag;
			}
		});
		ctrlTaxDivision.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlTaxDivision.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean returnFlag = ctrl.taxDivisionLostFocus(ctrlTaxDivision);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return returnFlag;
			}
		});
		// The table's alignment styles are set up only after all components and listeners exist.
		initJournal();
		// The two read-only counters get their display formats last. With these patterns, 12 shows
		// as "12" and 7 as "7".
		numNumberOfSlipModify.setNumericFormat("###");
		numClosingAccountsStage.setNumericFormat("#");
	}

	/**
	 * 行毎-新規ボタン押下時
	 */
	protected void btnNewRowMouseClicked() {
		// Focus is moved to the button before the controller runs, so the action starts with the
		// button, not an input field, as the focus owner. The other slip and row handlers follow
		// the same wait, focus, call, default order.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		btnNewRow.grabFocus();
		ctrl.newRowSlip();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 行毎-複写ボタン押下時
	 */
	protected void btnCopyRowMouseClicked() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		btnCopyRow.grabFocus();
		// Copy row runs only when ctrl.checkFunSettle returns true. When it returns false nothing
		// is copied, but the default cursor is still restored.
		boolean isSuccess = ctrl.checkFunSettle();
		if (isSuccess) {
			ctrl.copyRowSlip();
		}
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 行毎-削除ボタン押下時
	 */
	protected void btnDeleteRowMouseClicked() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		btnDeleteRow.grabFocus();
		// Delete row calls the controller with no checkFunSettle gate, unlike copy and settle row.
		ctrl.deleteRowSlip();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 行毎-確定ボタン押下時
	 */
	protected void btnSettleRowMouseClicked() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		btnSettleRow.grabFocus();
		// Settle row uses the same checkFunSettle gate as copy row before calling
		// ctrl.settleRowSlip.
		boolean isSuccess = ctrl.checkFunSettle();
		if (isSuccess) {
			ctrl.settleRowSlip();
		}
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Upボタン押下時
	 */
	protected void btnUpMouseClicked() {
		// Up and Down call the controller directly, with no cursor change and no focus move.
		ctrl.btnUpActionPerformed();
	}

	/**
	 * Downボタン押下時
	 */
	protected void btnDownMouseClicked() {
		ctrl.btnDownPerformed();
	}

	/**
	 * 支払先ボタン押下時
	 */
	protected void btnPayeeActionPerformed() {
		// The search receives the payee control itself, and the default cursor is restored after
		// the call returns.
		ctrl.payeeSearch(ctrlPayee);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * ヘッダー支払条件
	 */
	protected void btnHeaderPaymentTermsActionPerformed() {
		ctrl.paymenttermsSearch(ctrlPaymentTerms);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 支払方法ボタン押下時
	 * 
	 * @param flag
	 */
	protected void btnPaymentMethodActionPerformed(String flag) {
		ctrl.paymentmethodSearch(ctrlPaymentMethod, flag);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 振出銀行ボタン押下時
	 */
	protected void btnDrawingBankActionPerformed() {
		ctrl.drawingbankSearch(ctrlDrawingBank);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 支払通貨ボタン押下時
	 */
	protected void btnPaymentCurrencyActionPerformed() {
		// The payment currency and detail currency buttons share ctrl.curMstSearch, told apart
		// only by "HEAD" or "DETAIL".
		ctrl.curMstSearch("HEAD");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 伝票摘要ボタン押下時
	 */
	protected void btnSlipOutLineActionPerformed() {
		// Passes the slip-outline key to the shared outline search; the row outline button passes
		// "GYO_TEK_KBN" instead.
		ctrl.tekMstSearch("DEN_TEK_KBN");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 支払金額フォーカスアウト時
	 */
	protected void headPaymentMoneyFocusLostActionPerformed() {
		// Called from the payment amount verifier. It recalculates through ctrl.sumKin under a
		// wait cursor.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.sumKin();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 自国通貨欄フォーカスアウト時
	 */
	protected void headHeaderJapaneseCurrencyAmountFocusLostActionPerformed() {
		// Called from the header home-currency verifier. It recalculates through
		// ctrl.sumJapaneseKin.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.sumJapaneseKin();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 通貨ボタン押下時
	 */
	protected void btnDetail1CurrencyActionPerformed() {
		// Detail currency search, using the same controller method as the payment currency with
		// the "DETAIL" key.
		ctrl.curMstSearch("DETAIL");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 発生日付フォーカスアウト時
	 */
	protected void occurrenceDateFocusLostActionPerformed() {
		// Reached only when the occurrence date's calendar reports a changed value.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.lostDtOccurrenceDateFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 税抜ボタン操作時
	 */
	protected void rdoTaxExclusiveActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Tax-exclusive and tax-inclusive make the identical ctrl.taxKeisan call.
		ctrl.taxKeisan();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 税込ボタン選択時
	 */
	protected void rdoTaxInclusiveActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Identical to rdoTaxExclusiveActionPerformed. It is kept as its own method so each button
		// can be overridden separately.
		ctrl.taxKeisan();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 借方ボタン操作時
	 */
	protected void rdoDebitActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Debit and credit share ctrl.debitCreditKbn. The F1 action reaches one of these two
		// methods through doClick.
		ctrl.debitCreditKbn();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 貸方ボタン選択時
	 */
	protected void rdoCreditActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.debitCreditKbn();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 金額フォーカスアウト時
	 */
	protected void numInputAmountLostFocus() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// The controller method has the same name as this panel method but takes no arguments.
		ctrl.numInputAmountLostFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 消費税入力欄フォーカスアウト時
	 */
	protected void numInputConsumptionTaxAmountLostFocus() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.lostNumInputConsumptionTaxAmountFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 自国通貨フォーカスアウト時
	 */
	protected void numDetailJapaneseCurrencyAmountLostFocus() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.lostDetailnumJapaneseCurrencyAmountFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 取引先ボタン選択時
	 */
	protected void ctrlCustomerMouseClicked() {
		// Customer search receives the control so the controller can fill in the result.
		ctrl.customerSearch(ctrlCustomer);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 社員ボタン選択時
	 */
	protected void ctrlEmployeeMouseClicked() {
		ctrl.empSearch(ctrlEmployee);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 税区分ボタン選択時
	 */
	protected void ctrlTaxDivisionMouseClicked() {
		ctrl.szeiMstSearch(ctrlTaxDivision);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 行摘要ボタン選択時
	 */
	protected void ctrlRowOutlineMouseClicked() {
		// Row outline search. It uses the same tekMstSearch as the slip outline, with the
		// "GYO_TEK_KBN" key.
		ctrl.tekMstSearch("GYO_TEK_KBN");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 伝票・新規ボタン選択時
	 */
	protected void btnNewSlipActionPerformed() {
		// New slip calls ctrl.insertSlip after moving focus to the button.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		btnNewSlip.grabFocus();
		ctrl.insertSlip();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 伝票・修正ボタン選択時
	 */
	protected void btnModifySlipActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		btnModifySlip.grabFocus();
		ctrl.updateSlip();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 伝票・複写ボタン選択時
	 */
	protected void btnCopySlipActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		btnCopySlip.grabFocus();
		ctrl.copySlip();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 伝票・削除ボタン選択時
	 */
	protected void btnDeleteSlipActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		btnDeleteSlip.grabFocus();
		ctrl.deleteSlip();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 伝票・確定ボタン選択時
	 */
	protected void btnSettleSlipMouseClicked() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		btnSettleSlip.grabFocus();
		// Settle slip calls ctrl.settleSlip directly, with no checkFunSettle gate, unlike settle
		// row.
		ctrl.settleSlip();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 表示設定ボタン選択時
	 */
	protected void btnDisplaySettingActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		btnDisplaySetting.grabFocus();
		// Display settings call the controller after taking focus.
		ctrl.btnDisplaySetting();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 決算仕訳チェック操作時
	 */
	protected void chkClosingEntryMouseClicked() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Runs for every toggle of the closing-entry check box.
		ctrl.processClosingEntry();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Ｘ１ボタン選択時
	 */
	protected void ctrlManagement1MouseClicked() {
		// The six management buttons differ only in control and key, KNR1 to KNR6.
		ctrl.knrMstSearch(ctrlManagement1, "KNR1");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Ｘ２ボタン選択時
	 */
	protected void ctrlManagement2MouseClicked() {
		ctrl.knrMstSearch(ctrlManagement2, "KNR2");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Ｘ３ボタン選択時
	 */
	protected void ctrlManagement3MouseClicked() {
		ctrl.knrMstSearch(ctrlManagement3, "KNR3");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Ｘ４ボタン選択時
	 */
	protected void ctrlManagement4MouseClicked() {
		ctrl.knrMstSearch(ctrlManagement4, "KNR4");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Ｘ５ボタン選択時
	 */
	protected void ctrlManagement5MouseClicked() {
		ctrl.knrMstSearch(ctrlManagement5, "KNR5");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Ｘ６ボタン選択時
	 */
	protected void ctrlManagement6MouseClicked() {
		ctrl.knrMstSearch(ctrlManagement6, "KNR6");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * テーブル初期化
	 */
	protected void initJournal() {

		// スクロールバーの位置
		ssJournal.setHorizSBPosition(1);
		// Both scrollbar positions are set to 1 before any styles are applied. Each setCellStyle
		// call below passes -997 as the row argument and one column index.
		ssJournal.setVertSBPosition(1);

		CellStyleModel defaultStyle = ssJournal.getDefaultCellStyle();
		// Both styles start as copies of the table's default style, so they differ from it, and
		// from each other, only in horizontal alignment.
		JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
		JCCellStyle rightStyle = new JCCellStyle(defaultStyle);

		// スタイル：中央
		centerStyle.setHorizontalAlignment(0);

		// スタイル：右
		rightStyle.setHorizontalAlignment(4);

		// 右：列一覧
		ssJournal.setCellStyle(-997, 13, rightStyle);
		// Right alignment goes to columns 13, 14, 16 to 21 and 44. Center alignment goes to
		// columns 10, 15 and 40.
		ssJournal.setCellStyle(-997, 14, rightStyle);
		ssJournal.setCellStyle(-997, 16, rightStyle);
		ssJournal.setCellStyle(-997, 17, rightStyle);
		ssJournal.setCellStyle(-997, 18, rightStyle);
		ssJournal.setCellStyle(-997, 19, rightStyle);
		ssJournal.setCellStyle(-997, 20, rightStyle);
		ssJournal.setCellStyle(-997, 21, rightStyle);
		ssJournal.setCellStyle(-997, 44, rightStyle);

		// 中央：列一覧
		ssJournal.setCellStyle(-997, 10, centerStyle);
		// Columns 10, 15 and 40 get the center style.
		ssJournal.setCellStyle(-997, 15, centerStyle);

		// ユーザ利用設定
		ssJournal.setCellStyle(-997, 40, centerStyle);

		// The company's non-accounting detail settings decide the alignment of columns 41 to 43.
		// The array must have at least three entries, or divs[2] throws
		// ArrayIndexOutOfBoundsException.
		int[] divs = TClientLoginInfo.getCompanyInfo().getNonAccountingDetailDivs();

		// ユーザ利用設定
		switch (divs[0]) {
			case 1:
				// A value of 1 gives the column the right style and 3 the center style; any other
				// value leaves it unstyled here. For divs {1, 3, 0}, column 41 is right-aligned,
				// 42 centered, and 43 untouched.
				ssJournal.setCellStyle(-997, 41, rightStyle);
				break;
			case 3:
				ssJournal.setCellStyle(-997, 41, centerStyle);
				break;
		}

		// ユーザ利用設定
		switch (divs[1]) {
			case 1:
				ssJournal.setCellStyle(-997, 42, rightStyle);
				break;
			case 3:
				ssJournal.setCellStyle(-997, 42, centerStyle);
				break;
		}

		// ユーザ利用設定
		switch (divs[2]) {
			case 1:
				ssJournal.setCellStyle(-997, 43, rightStyle);
				break;
			case 3:
				ssJournal.setCellStyle(-997, 43, centerStyle);
				break;
		}
	}

	/**
	 * @return Returns the ds.
	 */
	public JCVectorDataSource getDs() {
		// Returns the source most recently installed by setJournalDataList, or the initial empty
		// one.
		return ds;
	}

	/**
	 * table_01(MainGrid)リスト設定
	 * 
	 * @param cells
	 */
	@SuppressWarnings("unchecked")
	protected void setJournalDataList(Vector cells) {
		// A new data source is built and attached on each call, so the previous one is dropped
		// from the table. Column labels come from ctrl.getSpreadTitle.
		ds = new JCVectorDataSource();
		ds.setColumnLabels(ctrl.getSpreadTitle());
		ds.setCells(cells);
		// The column count is fixed at 47 whatever the cells hold, matching the column indexes 0
		// to 46 that setJournalTableColumn sizes. The row count is the Vector's size: a
		// five-element Vector gives five rows. cells must not be null, since cells.size() is read.
		ds.setNumColumns(47);
		ds.setNumRows(cells.size());
		// Attaching happens last, after labels, cells and sizes are set.
		ssJournal.setDataSource(ds);
	}

	/**
	 * 伝票明細の列のサイズを格納する
	 * 
	 * @param columnMap 指標の列のサイズ数値が含まれるマップ
	 */
	@SuppressWarnings("unchecked")
	public void setJournalTableColumn(final Map columnMap) {

		// 列の初期化
		// 列設定が無い場合は初期化する
		// 伝票選択

		String strWidth00 = Util.avoidNull(columnMap.get("WIDTH_00"));
		// Each column follows this pattern: the map value is compared with "", which sends -1 to
		// setPixelWidth, and anything else goes through Integer.parseInt. For example, WIDTH_00 =
		// "80" makes column 0 80 pixels wide. A value such as " 80" or "8o" throws
		// NumberFormatException, and every later column keeps its previous width.
		if ("".equals(strWidth00)) {
			ssJournal.setPixelWidth(0, -1);
		} else {
			// Columns 0 to 13 read the keys WIDTH_00 to WIDTH_13 with matching numbers. From
			// column 14 on, the key numbers no longer match the column index.
			ssJournal.setPixelWidth(0, Integer.parseInt(strWidth00));
		}

		// 行No

		String strWidth01 = Util.avoidNull(columnMap.get("WIDTH_01"));
		if ("".equals(strWidth01)) {
			ssJournal.setPixelWidth(1, -1);
		} else {
			ssJournal.setPixelWidth(1, Integer.parseInt(strWidth01));
		}

		// 摘要(伝票摘要)
		String strWidth02 = Util.avoidNull(columnMap.get("WIDTH_02"));
		if ("".equals(strWidth02)) {
			ssJournal.setPixelWidth(2, -1);
		} else {
			ssJournal.setPixelWidth(2, Integer.parseInt(strWidth02));
		}

		// P/U
		String strWidth03 = Util.avoidNull(columnMap.get("WIDTH_03"));
		if ("".equals(strWidth03)) {
			ssJournal.setPixelWidth(3, -1);
		} else {
			ssJournal.setPixelWidth(3, Integer.parseInt(strWidth03));
		}

		// ﾛｯｸ
		String strWidth04 = Util.avoidNull(columnMap.get("WIDTH_04"));
		if ("".equals(strWidth04)) {
			ssJournal.setPixelWidth(4, -1);
		} else {
			ssJournal.setPixelWidth(4, Integer.parseInt(strWidth04));
		}

		// ｺｰﾄﾞ
		String strWidth05 = Util.avoidNull(columnMap.get("WIDTH_05"));
		if ("".equals(strWidth05)) {
			ssJournal.setPixelWidth(5, -1);
		} else {
			ssJournal.setPixelWidth(5, Integer.parseInt(strWidth05));
		}

		// 通貨
		String strWidth06 = Util.avoidNull(columnMap.get("WIDTH_06"));
		if ("".equals(strWidth06)) {
			ssJournal.setPixelWidth(6, -1);
		} else {
			ssJournal.setPixelWidth(6, Integer.parseInt(strWidth06));
		}

		// 経由
		String strWidth07 = Util.avoidNull(columnMap.get("WIDTH_07"));
		if ("".equals(strWidth07)) {
			ssJournal.setPixelWidth(7, -1);
		} else {
			ssJournal.setPixelWidth(7, Integer.parseInt(strWidth07));
		}

		// 残高
		String strWidth08 = Util.avoidNull(columnMap.get("WIDTH_08"));
		if ("".equals(strWidth08)) {
			ssJournal.setPixelWidth(8, -1);
		} else {
			ssJournal.setPixelWidth(8, Integer.parseInt(strWidth08));
		}

		// 貸借
		String strWidth09 = Util.avoidNull(columnMap.get("WIDTH_09"));
		if ("".equals(strWidth09)) {
			ssJournal.setPixelWidth(9, -1);
		} else {
			ssJournal.setPixelWidth(9, Integer.parseInt(strWidth09));
		}

		// 税区分
		String strWidth10 = Util.avoidNull(columnMap.get("WIDTH_10"));
		if ("".equals(strWidth10)) {
			ssJournal.setPixelWidth(10, -1);
		} else {
			ssJournal.setPixelWidth(10, Integer.parseInt(strWidth10));
		}

		// 手形振出銀行(支払銀行)
		String strWidth11 = Util.avoidNull(columnMap.get("WIDTH_11"));
		if ("".equals(strWidth11)) {
			ssJournal.setPixelWidth(11, -1);
		} else {
			ssJournal.setPixelWidth(11, Integer.parseInt(strWidth11));
		}

		// 手形・振込支払日(支払日)
		String strWidth12 = Util.avoidNull(columnMap.get("WIDTH_12"));
		if ("".equals(strWidth12)) {
			ssJournal.setPixelWidth(12, -1);
		} else {
			ssJournal.setPixelWidth(12, Integer.parseInt(strWidth12));
		}

		// 通貨(支払通貨)
		String strWidth13 = Util.avoidNull(columnMap.get("WIDTH_13"));
		if ("".equals(strWidth13)) {
			ssJournal.setPixelWidth(13, -1);
		} else {
			ssJournal.setPixelWidth(13, Integer.parseInt(strWidth13));
		}

		// 入金銀行
		String strWidth14 = Util.avoidNull(columnMap.get("WIDTH_41"));
		// Column 14 takes its width from WIDTH_41, not WIDTH_14.
		if ("".equals(strWidth14)) {
			ssJournal.setPixelWidth(14, -1);
		} else {
			ssJournal.setPixelWidth(14, Integer.parseInt(strWidth14));
		}

		// 仕訳日
		String strWidth15 = Util.avoidNull(columnMap.get("WIDTH_38"));
		// Columns 15, 16 and 17 read WIDTH_38, WIDTH_39 and WIDTH_44, and column 20 reads
		// WIDTH_45.
		if ("".equals(strWidth15)) {
			ssJournal.setPixelWidth(15, -1);
		} else {
			ssJournal.setPixelWidth(15, Integer.parseInt(strWidth15));
		}

		// 入力日
		String strWidth16 = Util.avoidNull(columnMap.get("WIDTH_39"));
		if ("".equals(strWidth16)) {
			ssJournal.setPixelWidth(16, -1);
		} else {
			ssJournal.setPixelWidth(16, Integer.parseInt(strWidth16));
		}

		// 更新者
		String strWidth17 = Util.avoidNull(columnMap.get("WIDTH_44"));
		if ("".equals(strWidth17)) {
			ssJournal.setPixelWidth(17, -1);
		} else {
			ssJournal.setPixelWidth(17, Integer.parseInt(strWidth17));
		}

		// 証憑番号
		String strWidth18 = Util.avoidNull(columnMap.get("WIDTH_14"));
		// Columns 18 and 19 read WIDTH_14 and WIDTH_15, so the key is the column index minus 4.
		if ("".equals(strWidth18)) {
			ssJournal.setPixelWidth(18, -1);
		} else {
			ssJournal.setPixelWidth(18, Integer.parseInt(strWidth18));
		}

		// 請求書番号
		String strWidth19 = Util.avoidNull(columnMap.get("WIDTH_15"));
		if ("".equals(strWidth19)) {
			ssJournal.setPixelWidth(19, -1);
		} else {
			ssJournal.setPixelWidth(19, Integer.parseInt(strWidth19));
		}

		// 伝票入力種別（伝票種別）
		String strWidth20 = Util.avoidNull(columnMap.get("WIDTH_45"));
		if ("".equals(strWidth20)) {
			ssJournal.setPixelWidth(20, -1);
		} else {
			ssJournal.setPixelWidth(20, Integer.parseInt(strWidth20));
		}

		// 相殺伝票No
		String strWidth21 = Util.avoidNull(columnMap.get("WIDTH_16"));
		if ("".equals(strWidth21)) {
			ssJournal.setPixelWidth(21, -1);
		} else {
			ssJournal.setPixelWidth(21, Integer.parseInt(strWidth21));
		}

		// 決算伝票
		String strWidth22 = Util.avoidNull(columnMap.get("WIDTH_17"));
		// From column 21 through 39 the key is the column index minus 5. For example, column 30
		// reads WIDTH_25 and column 39 reads WIDTH_34.
		if ("".equals(strWidth22)) {
			ssJournal.setPixelWidth(22, -1);
		} else {
			ssJournal.setPixelWidth(22, Integer.parseInt(strWidth22));
		}

		// 欄カタカナ
		String strWidth23 = Util.avoidNull(columnMap.get("WIDTH_18"));
		if ("".equals(strWidth23)) {
			ssJournal.setPixelWidth(23, -1);
		} else {
			ssJournal.setPixelWidth(23, Integer.parseInt(strWidth23));
		}

		// 社員コード
		String strWidth24 = Util.avoidNull(columnMap.get("WIDTH_19"));
		if ("".equals(strWidth24)) {
			ssJournal.setPixelWidth(24, -1);
		} else {
			ssJournal.setPixelWidth(24, Integer.parseInt(strWidth24));
		}

		// 社員
		String strWidth25 = Util.avoidNull(columnMap.get("WIDTH_20"));
		if ("".equals(strWidth25)) {
			ssJournal.setPixelWidth(25, -1);
		} else {
			ssJournal.setPixelWidth(25, Integer.parseInt(strWidth25));
		}

		// X1コード
		String strWidth26 = Util.avoidNull(columnMap.get("WIDTH_21"));
		if ("".equals(strWidth26)) {
			ssJournal.setPixelWidth(26, -1);
		} else {
			ssJournal.setPixelWidth(26, Integer.parseInt(strWidth26));
		}

		// X1
		String strWidth27 = Util.avoidNull(columnMap.get("WIDTH_22"));
		if ("".equals(strWidth27)) {
			ssJournal.setPixelWidth(27, -1);
		} else {
			ssJournal.setPixelWidth(27, Integer.parseInt(strWidth27));
		}

		// X2コード
		String strWidth28 = Util.avoidNull(columnMap.get("WIDTH_23"));
		if ("".equals(strWidth28)) {
			ssJournal.setPixelWidth(28, -1);
		} else {
			ssJournal.setPixelWidth(28, Integer.parseInt(strWidth28));
		}

		// X2
		String strWidth29 = Util.avoidNull(columnMap.get("WIDTH_24"));
		if ("".equals(strWidth29)) {
			ssJournal.setPixelWidth(29, -1);
		} else {
			ssJournal.setPixelWidth(29, Integer.parseInt(strWidth29));
		}

		// X3コード
		String strWidth30 = Util.avoidNull(columnMap.get("WIDTH_25"));
		if ("".equals(strWidth30)) {
			ssJournal.setPixelWidth(30, -1);
		} else {
			ssJournal.setPixelWidth(30, Integer.parseInt(strWidth30));
		}

		// X3
		String strWidth31 = Util.avoidNull(columnMap.get("WIDTH_26"));
		if ("".equals(strWidth31)) {
			ssJournal.setPixelWidth(31, -1);
		} else {
			ssJournal.setPixelWidth(31, Integer.parseInt(strWidth31));
		}

		// X4コード
		String strWidth32 = Util.avoidNull(columnMap.get("WIDTH_27"));
		if ("".equals(strWidth32)) {
			ssJournal.setPixelWidth(32, -1);
		} else {
			ssJournal.setPixelWidth(32, Integer.parseInt(strWidth32));
		}

		// X4
		String strWidth33 = Util.avoidNull(columnMap.get("WIDTH_28"));
		if ("".equals(strWidth33)) {
			ssJournal.setPixelWidth(33, -1);
		} else {
			ssJournal.setPixelWidth(33, Integer.parseInt(strWidth33));
		}

		// X5コード
		String strWidth34 = Util.avoidNull(columnMap.get("WIDTH_29"));
		if ("".equals(strWidth34)) {
			ssJournal.setPixelWidth(34, -1);
		} else {
			ssJournal.setPixelWidth(34, Integer.parseInt(strWidth34));
		}

		// X5
		String strWidth35 = Util.avoidNull(columnMap.get("WIDTH_30"));
		if ("".equals(strWidth35)) {
			ssJournal.setPixelWidth(35, -1);
		} else {
			ssJournal.setPixelWidth(35, Integer.parseInt(strWidth35));
		}

		// X6コード
		String strWidth36 = Util.avoidNull(columnMap.get("WIDTH_31"));
		if ("".equals(strWidth36)) {
			ssJournal.setPixelWidth(36, -1);
		} else {
			ssJournal.setPixelWidth(36, Integer.parseInt(strWidth36));
		}

		// X6
		String strWidth37 = Util.avoidNull(columnMap.get("WIDTH_32"));
		if ("".equals(strWidth37)) {
			ssJournal.setPixelWidth(37, -1);
		} else {
			ssJournal.setPixelWidth(37, Integer.parseInt(strWidth37));
		}

		// 工事コード
		String strWidth38 = Util.avoidNull(columnMap.get("WIDTH_33"));
		if ("".equals(strWidth38)) {
			ssJournal.setPixelWidth(38, -1);
		} else {
			ssJournal.setPixelWidth(38, Integer.parseInt(strWidth38));
		}

		// 工事
		String strWidth39 = Util.avoidNull(columnMap.get("WIDTH_34"));
		if ("".equals(strWidth39)) {
			ssJournal.setPixelWidth(39, -1);
		} else {
			ssJournal.setPixelWidth(39, Integer.parseInt(strWidth39));
		}

		// NOT使用列
		String strWidth40 = Util.avoidNull(columnMap.get("WIDTH_46"));
		// Column 40 reads WIDTH_46.
		if ("".equals(strWidth40)) {
			ssJournal.setPixelWidth(40, -1);
		} else {
			ssJournal.setPixelWidth(40, Integer.parseInt(strWidth40));
		}

		// 非会計明細1～3(計上会計/工事/社員)
		String strWidth41 = Util.avoidNull(columnMap.get("WIDTH_35"));
		// Columns 41 to 43 read WIDTH_35 to WIDTH_37, the columns whose alignment initJournal
		// takes from the company's non-accounting settings.
		if ("".equals(strWidth41)) {
			ssJournal.setPixelWidth(41, -1);
		} else {
			ssJournal.setPixelWidth(41, Integer.parseInt(strWidth41));
		}

		// 非会計明細1～3(補助/工事/取引先)
		String strWidth42 = Util.avoidNull(columnMap.get("WIDTH_36"));
		if ("".equals(strWidth42)) {
			ssJournal.setPixelWidth(42, -1);
		} else {
			ssJournal.setPixelWidth(42, Integer.parseInt(strWidth42));
		}

		// 非会計明細1～3(内訳/工事/部門)
		String strWidth43 = Util.avoidNull(columnMap.get("WIDTH_37"));
		if ("".equals(strWidth43)) {
			ssJournal.setPixelWidth(43, -1);
		} else {
			ssJournal.setPixelWidth(43, Integer.parseInt(strWidth43));
		}

		// 社員コード
		String strWidth44 = Util.avoidNull(columnMap.get("WIDTH_40"));
		// Column 44 reads WIDTH_40.
		if ("".equals(strWidth44)) {
			ssJournal.setPixelWidth(44, -1);
		} else {
			ssJournal.setPixelWidth(44, Integer.parseInt(strWidth44));
		}
		// Columns 45 and 46, the last two of the 47, always get -1 and take nothing from the map.
		ssJournal.setPixelWidth(45, -1);
		ssJournal.setPixelWidth(46, -1);
	}
}
