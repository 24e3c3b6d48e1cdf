/*
 * Builds a fixed 800 by 600 Swing input form for one slip: a row of slip-level buttons, a header
 * block, several detail blocks, a button bar, a journal table and a footer of read-only totals,
 * stacked in rows 0 to 7 of the root GridBagLayout. Nearly every listener and input verifier
 * passes the event straight to the controller ctrl, usually inside a wait cursor. The constructor
 * stores ctrl, then initComponents builds and lays out everything and calls initEvent, which wires
 * listeners and ends by calling initJournal to style table columns. Column widths come later from
 * setJournalTableColumn, and rows from setJournalDataList.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.JCTraverseCellAdapter;
import com.klg.jclass.table.JCTraverseCellEvent;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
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
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 伝票入力(キャッシュ)画面
 */
public class GL0010InputCashFlowSlipListPanel extends TPanelBusiness {

	/** コントローラ */
	protected GL0010InputCashFlowSlipListPanelCtrl ctrl;

	/** データソース */
	protected JCVectorDataSource ds;

	protected static final String COLUMN_NOTSHOW_FLG = "";

	/**
	 * Displayed at header cell (11, 4). initComponents leaves it enabled but not editable, limits
	 * it to one character and gives it tab number -1, so the user sees the value but cannot type
	 * into it.
	 */
	TNumericField ctrlClosingAccountsStage;

	/**
	 * Sits right of ctrlSlipNumber at header cell (3, 2). It is enabled but not editable, holds at
	 * most three characters and shares tab number -1 with the other display-only fields.
	 */
	TNumericField ctrlNumberOfSlipModify;

	/**
	 * Along with btnDeleteRow, btnUp and btnDown, switched on again by the table's traverse-cell
	 * listener every time the user moves to a cell, before the controller is told about the new
	 * row.
	 */
	TButton btnCopyRow;

	TButton btnCopySlip;

	TButton btnDeleteRow;

	TButton btnDeleteSlip;

	TButton btnDetail1Currency;

	TButton btnDisplaySetting;

	TButton btnHeadderCurrency;

	TButton btnJournalDictionary;

	TButton btnModifySlip;

	TButton btnNewRow;

	TButton btnNewSlip;

	TButton btnRowMemo;

	TButton btnSettleRow;

	TButton btnSettleSlip;

	TButton btnSlipOutLine;

	/**
	 * btnUp and btnDown share grid cell (8, 3) of pnlDetail5 and are pulled apart vertically by a
	 * 30-pixel bottom inset on this one and a 30-pixel top inset on btnDown.
	 */
	TButton btnUp;

	TButton btnDown;

	TButton btnAccountsPayableBalance;

	TButton btnAccountsReceivableBalance;

	/**
	 * Holds rdoCashIn and rdoCashOut so at most one is selected at a time. rdoCashIn is selected
	 * during construction, before any listener is attached.
	 */
	ButtonGroup btngrpCashFlow;

	/**
	 * Holds rdoTaxInclusive and rdoTaxExclusive. rdoTaxExclusive starts selected, and only
	 * rdoTaxInclusive gets an item listener.
	 */
	ButtonGroup btngrpConsumptionTaxCalculate;

	/**
	 * Holds rdoDebit and rdoCredit. rdoDebit starts selected, and an F1 key binding on rdoDebit
	 * flips the selection between the two.
	 */
	ButtonGroup btngrpDebitCredit;

	TCheckBox chkClosingEntry;

	TCheckBox chkPrintSlipStop;

	TButtonField ctrlAppropriateCompany;

	TButtonField ctrlCustomer;

	TButtonField ctrlDetail1AppropriateDepartment;

	TButtonField ctrlEmployee;

	TLabelField ctrlEvidenceNumber;

	TButtonField ctrlHeadderAppropriateDepartment;

	/**
	 * Built through the overridable createManagement1Field rather than a plain constructor, so a
	 * subclass can supply its own TButtonField. Its search button passes "KNR1" to
	 * ctrl.knrMstSearch and its verifier passes "kari1" to ctrl.managementLostFocus.
	 */
	TButtonField ctrlManagement1;

	/**
	 * Built through createManagement2Field for the same reason as ctrlManagement1; its search
	 * passes "KNR2" and its verifier "kari2".
	 */
	TButtonField ctrlManagement2;

	TButtonField ctrlManagement3;

	TButtonField ctrlManagement4;

	TButtonField ctrlManagement5;

	TButtonField ctrlManagement6;

	/**
	 * The only child of pnlDetail33, the 180-pixel third column of pnlDetail3, at tab number 47.
	 * No listener is attached to it here.
	 */
	TNonAccountDtlField ctrlNonAccountingDetail;

	TLabelField ctrlSlipNumber;

	TButtonField ctrlTaxDivision;

	/**
	 * Its calendar's verifier calls ctrl.lostDtOccurrenceDateFocus only when isValueChanged
	 * reports a change; leaving it untouched returns true at once.
	 */
	TLabelPopupCalendar dtOccurrenceDate;

	/**
	 * First stop in the tab order (number 1) and set with setAllowableBlank(false). Its calendar
	 * verifier calls ctrl.lostDtSlipDateFocus only after a change.
	 */
	TLabelPopupCalendar dtSlipDate;

	/**
	 * Its inner field's verifier runs ctrl.sumKin under a wait cursor and then always returns
	 * true, whatever sumKin did.
	 */
	TLabelNumericField numHdrInputAmount;

	/**
	 * Uses a four-decimal, positive-only format. Unlike most verifiers here, its verifier has no
	 * isValueChanged check, so ctrl.numHeadderRateLostFocus runs on every verification and its
	 * boolean becomes the verifier's answer.
	 */
	TLabelNumericField numHdrRate;

	/**
	 * Its inner field's verifier runs ctrl.sumJapaneseKin and always returns true, the same shape
	 * as numHdrInputAmount.
	 */
	TLabelNumericField numHdrBaseAmount;

	TLabelNumericField numDtlRate;

	TLabelNumericField numDtlInputAmount;

	TLabelNumericField numDtlTaxAmount;

	TLabelNumericField numDtlBaseAmount;

	/**
	 * Debit total, shown with the pattern "#,##0" and not editable. It sits at footer cell (0, 0)
	 * above numDrTaxExAmountTotal.
	 */
	TLabelNumericField numDrAmountTotal;

	TLabelNumericField numCrAmountTotal;

	TLabelNumericField numDrTaxExAmountTotal;

	TLabelNumericField numCrTaxExAmountTotal;

	/**
	 * Placed at footer cell (2, 0), between the debit column (gridx 0) and the credit column
	 * (gridx 3), although it is added to the panel after numCrAmountTotal.
	 */
	TLabelNumericField numDiffAmount;

	TPanel pnlButton;

	TPanel pnlCashFlow;

	TPanel pnlConsumptionTaxCalculate;

	TPanel pnlDebitCredit;

	TPanel pnlDetail1;

	TPanel pnlDetail2;

	TPanel pnlDetail3;

	TPanel pnlDetail31;

	TPanel pnlDetail32;

	TPanel pnlDetail33;

	TPanel pnlDetail4;

	TPanel pnlDetail5;

	TPanel pnlFooter;

	TPanel pnlHeadder;

	TPanel pnlJournal;

	TRadioButton rdoCashIn;

	TRadioButton rdoCashOut;

	TRadioButton rdoCredit;

	TRadioButton rdoDebit;

	TRadioButton rdoTaxExclusive;

	TRadioButton rdoTaxInclusive;

	JSeparator sprDetail1Button;

	JSeparator sprHeadderButton;

	/**
	 * The journal table. It fills pnlJournal through BorderLayout.CENTER, carries tab number 59,
	 * and gets its columns styled in initJournal, widened in setJournalTableColumn and filled in
	 * setJournalDataList.
	 */
	TTable ssJournal;

	TTextField txtDetail1CurrencyCode;

	TTextField txtHeadderCurrencyCode;

	TTextField txtRowMemo;

	TTextField txtRowMemoCode;

	TTextField txtSlipOutLine;

	TTextField txtSlipOutLineCode;

	/** ヘッダー部の費目・集計単位 */
	TAccountItemUnit ctrlHeaderItemUnit;

	/** 明細1部の費目・集計単位 */
	TAccountItemUnit ctrlDetailItemUnit;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl
	 */
	public GL0010InputCashFlowSlipListPanel(GL0010InputCashFlowSlipListPanelCtrl ctrl) {
		// ctrl is stored before initComponents so that every listener created there, and any
		// subclass override of the create or init methods called from it, can reach the
		// controller.
		this.ctrl = ctrl;
		initComponents();
		// Called only after initComponents has returned, so all children, their listeners and the
		// table styling already exist when the TPanelBusiness setup runs.
		super.initPanel();

	}

	/**
	 * @return ds
	 */
	public JCVectorDataSource getDs() {
		// Returns whatever setJournalDataList last built or setDs last stored; it is null until
		// one of them has run.
		return ds;
	}

	/**
	 * @param ds ds をセットします。
	 */
	public void setDs(JCVectorDataSource ds) {
		// Replaces the reference only. It does not call ssJournal.setDataSource, so the table
		// keeps showing its previous source until setJournalDataList attaches a new one.
		this.ds = ds;
	}

	/**
	 * 管理項目1ボタンフィールドを生成.
	 * 
	 * @return 管理項目1ボタンフィールド
	 */
	protected TButtonField createManagement1Field() {
		// Factory hook called from initComponents, that is, during this class's constructor. A
		// subclass override therefore runs before the subclass's own field initialisers and
		// constructor body, and must not depend on them. Button size, field size, message ID,
		// length and tab number 41 are set on the returned field afterwards and replace whatever
		// the override set for those properties.
		return new TButtonField();
	}

	/**
	 * 管理項目2ボタンフィールドを生成.
	 * 
	 * @return 管理項目2ボタンフィールド
	 */
	protected TButtonField createManagement2Field() {
		// Same hook as createManagement1Field for the second management field, with tab number 42
		// and its own settings applied after it returns.
		return new TButtonField();
	}

	/**
	 * 費目・集計単位の入力コントロールを生成.
	 * 
	 * @return 費目・集計単位の入力コントロール
	 */
	protected TAccountItemUnit createAccountItemUnit() {
		// Called twice, once for the header and once for the detail block, and the two results go
		// to different panels. Because a Swing component can have only one parent, an override
		// must return a new instance on each call; returning one shared object would leave it only
		// in pnlDetail1.
		return new TAccountItemUnit();
	}

	/**
	 * 画面部品初期化
	 */
	protected void initComponents() {
		// Every component is created before any layout code runs, so later blocks can refer to
		// components set up further down. For example, the space-key listener on
		// txtSlipOutLineCode clicks btnSlipOutLine.
		btngrpConsumptionTaxCalculate = new ButtonGroup();
		btngrpDebitCredit = new ButtonGroup();
		btngrpCashFlow = new ButtonGroup();
		pnlButton = new TPanel();
		btnNewSlip = new TButton();
		btnModifySlip = new TButton();
		btnCopySlip = new TButton();
		btnDeleteSlip = new TButton();
		btnSettleSlip = new TButton();
		btnJournalDictionary = new TButton();
		pnlHeadder = new TPanel();
		sprHeadderButton = new JSeparator();
		dtSlipDate = new TLabelPopupCalendar();
		ctrlHeadderAppropriateDepartment = new TButtonField();
		pnlCashFlow = new TPanel();
		rdoCashIn = new TRadioButton();
		rdoCashOut = new TRadioButton();
		btnHeadderCurrency = new TButton();
		txtHeadderCurrencyCode = new TTextField();
		numHdrRate = new TLabelNumericField();
		numHdrInputAmount = new TLabelNumericField();
		numHdrBaseAmount = new TLabelNumericField();
		ctrlEvidenceNumber = new TLabelField();
		chkClosingEntry = new TCheckBox();
		btnSlipOutLine = new TButton();
		txtSlipOutLineCode = new TTextField();
		txtSlipOutLine = new TTextField();
		ctrlSlipNumber = new TLabelField();
		chkPrintSlipStop = new TCheckBox();
		ctrlNumberOfSlipModify = new TNumericField();
		ctrlClosingAccountsStage = new TNumericField();
		pnlDetail1 = new TPanel();
		sprDetail1Button = new JSeparator();
		pnlConsumptionTaxCalculate = new TPanel();
		rdoTaxInclusive = new TRadioButton();
		rdoTaxExclusive = new TRadioButton();
		pnlDebitCredit = new TPanel();
		rdoDebit = new TRadioButton();
		rdoCredit = new TRadioButton();
		ctrlAppropriateCompany = new TButtonField();
		ctrlDetail1AppropriateDepartment = new TButtonField();
		dtOccurrenceDate = new TLabelPopupCalendar();
		numDtlRate = new TLabelNumericField();
		btnDetail1Currency = new TButton();
		txtDetail1CurrencyCode = new TTextField();
		ctrlTaxDivision = new TButtonField();
		btnRowMemo = new TButton();
		txtRowMemoCode = new TTextField();
		txtRowMemo = new TTextField();
		pnlDetail2 = new TPanel();
		numDtlInputAmount = new TLabelNumericField();
		numDtlTaxAmount = new TLabelNumericField();
		numDtlBaseAmount = new TLabelNumericField();
		pnlDetail3 = new TPanel();
		pnlDetail31 = new TPanel();
		pnlDetail32 = new TPanel();
		pnlDetail33 = new TPanel();
		ctrlCustomer = new TButtonField();
		ctrlEmployee = new TButtonField();
		// Only the first two management fields go through factory methods; ctrlManagement3 to
		// ctrlManagement6 are always plain TButtonField instances.
		ctrlManagement1 = createManagement1Field();
		ctrlManagement2 = createManagement2Field();
		ctrlManagement3 = new TButtonField();
		ctrlManagement4 = new TButtonField();
		ctrlManagement5 = new TButtonField();
		ctrlManagement6 = new TButtonField();
		ctrlNonAccountingDetail = new TNonAccountDtlField();
		pnlDetail4 = new TPanel();
		pnlDetail5 = new TPanel();
		btnAccountsReceivableBalance = new TButton();
		btnAccountsPayableBalance = new TButton();
		btnDisplaySetting = new TButton();
		btnNewRow = new TButton();
		btnCopyRow = new TButton();
		btnDeleteRow = new TButton();
		btnSettleRow = new TButton();
		btnUp = new TButton();
		btnDown = new TButton();
		pnlJournal = new TPanel();
		ssJournal = new TTable();
		pnlFooter = new TPanel();
		numDrAmountTotal = new TLabelNumericField();
		numDrTaxExAmountTotal = new TLabelNumericField();
		numCrAmountTotal = new TLabelNumericField();
		numDiffAmount = new TLabelNumericField();
		numCrTaxExAmountTotal = new TLabelNumericField();
		// Two separate calls give the header and the detail block independent TAccountItemUnit
		// objects, which initEvent later wires to the same controller methods with different
		// flags.
		ctrlHeaderItemUnit = createAccountItemUnit();
		ctrlDetailItemUnit = createAccountItemUnit();

		// Root rows: pnlButton (placed by default constraints), then pnlHeadder at gridy 1,
		// pnlDetail1 to pnlDetail5 at gridy 2 to 6, and pnlFooter at gridy 7.
		setLayout(new GridBagLayout());

		// Setting minimum, preferred and maximum to the same 800 by 600 pins the panel's size for
		// any layout that honours those hints; every sub-panel below follows the same pattern with
		// its own height.
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		// Top-row slip buttons are each 115 by 25 with function-key shortcuts F2, F3, F4, F5, F8
		// and F11 in order. Their tab numbers 60 to 65 come after the table's 59, so they are last
		// in the tab sequence even though they sit first on screen.
		btnNewSlip.setLangMessageID("C03214");
		btnNewSlip.setShortcutKey(KeyEvent.VK_F2);
		btnNewSlip.setMaximumSize(new Dimension(115, 25));
		btnNewSlip.setMinimumSize(new Dimension(115, 25));
		btnNewSlip.setPreferredSize(new Dimension(115, 25));
		btnNewSlip.setTabControlNo(60);
		// No gridx or gridy is set for any of the six buttons, so GridBagLayout places each one to
		// the right of the previous one. Only this first button is anchored WEST with no left
		// inset; the others get a left inset of 10.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnNewSlip, gridBagConstraints);

		btnModifySlip.setLangMessageID("C03215");
		btnModifySlip.setShortcutKey(KeyEvent.VK_F3);
		btnModifySlip.setMaximumSize(new Dimension(115, 25));
		btnModifySlip.setMinimumSize(new Dimension(115, 25));
		btnModifySlip.setPreferredSize(new Dimension(115, 25));
		btnModifySlip.setTabControlNo(61);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnModifySlip, gridBagConstraints);

		btnCopySlip.setLangMessageID("C03216");
		btnCopySlip.setShortcutKey(KeyEvent.VK_F4);
		btnCopySlip.setMaximumSize(new Dimension(115, 25));
		btnCopySlip.setMinimumSize(new Dimension(115, 25));
		btnCopySlip.setPreferredSize(new Dimension(115, 25));
		btnCopySlip.setTabControlNo(62);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnCopySlip, gridBagConstraints);

		btnDeleteSlip.setLangMessageID("C03217");
		btnDeleteSlip.setShortcutKey(KeyEvent.VK_F5);
		btnDeleteSlip.setMaximumSize(new Dimension(115, 25));
		btnDeleteSlip.setMinimumSize(new Dimension(115, 25));
		btnDeleteSlip.setPreferredSize(new Dimension(115, 25));
		btnDeleteSlip.setTabControlNo(63);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnDeleteSlip, gridBagConstraints);

		btnSettleSlip.setLangMessageID("C03053");
		btnSettleSlip.setShortcutKey(KeyEvent.VK_F8);
		btnSettleSlip.setMaximumSize(new Dimension(115, 25));
		btnSettleSlip.setMinimumSize(new Dimension(115, 25));
		btnSettleSlip.setPreferredSize(new Dimension(115, 25));
		btnSettleSlip.setTabControlNo(64);
		// setTabEnabled(false) is used here and also on rdoCashOut,
		// ctrlDetail1AppropriateDepartment and ctrlTaxDivision; no other slip button in this row
		// gets it.
		btnSettleSlip.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnSettleSlip, gridBagConstraints);

		btnJournalDictionary.setLangMessageID("C00300");
		btnJournalDictionary.setShortcutKey(KeyEvent.VK_F11);
		btnJournalDictionary.setMaximumSize(new Dimension(115, 25));
		btnJournalDictionary.setMinimumSize(new Dimension(115, 25));
		btnJournalDictionary.setPreferredSize(new Dimension(115, 25));
		btnJournalDictionary.setTabControlNo(65);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnJournalDictionary, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		// pnlButton is added with default constraints, so as the first child it lands in root row
		// 0, anchored WEST with a 5-pixel left inset like the panels below.
		add(pnlButton, gridBagConstraints);

		pnlHeadder.setLayout(new GridBagLayout());

		pnlHeadder.setMaximumSize(new Dimension(800, 152));
		pnlHeadder.setMinimumSize(new Dimension(800, 152));
		pnlHeadder.setPreferredSize(new Dimension(800, 152));
		sprHeadderButton.setMaximumSize(new Dimension(800, 3));
		sprHeadderButton.setMinimumSize(new Dimension(800, 3));
		sprHeadderButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		// A width of 18 grid columns spans every header column used below; the widest reach is
		// txtSlipOutLine, which starts at gridx 2 and spans 14 columns up to gridx 15.
		gridBagConstraints.gridwidth = 18;
		pnlHeadder.add(sprHeadderButton, gridBagConstraints);

		// Header left column: slip date in row 1, slip number and modification count in row 2,
		// department in row 3, item unit in row 4 and the slip outline row in row 7, all anchored
		// WEST with a left inset of 10.
		dtSlipDate.setLabelHAlignment(3);
		dtSlipDate.setLabelSize(85);
		dtSlipDate.setLangMessageID("C00599");
		dtSlipDate.setTabControlNo(1);
		dtSlipDate.setAllowableBlank(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);
		pnlHeadder.add(dtSlipDate, gridBagConstraints);

		ctrlHeadderAppropriateDepartment.setButtonSize(85);
		ctrlHeadderAppropriateDepartment.setFieldSize(75);
		ctrlHeadderAppropriateDepartment.setLangMessageID("C00863");
		ctrlHeadderAppropriateDepartment.setMaxLength(10);
		ctrlHeadderAppropriateDepartment.setNoticeSize(135);
		ctrlHeadderAppropriateDepartment.setTabControlNo(2);
		ctrlHeadderAppropriateDepartment.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlHeadder.add(ctrlHeadderAppropriateDepartment, gridBagConstraints);

		// setSizeSmall is applied before the message ID is set on the inner item field; the
		// matching detail-side unit gets setSizeSmall but no message ID here.
		ctrlHeaderItemUnit.setSizeSmall();
		ctrlHeaderItemUnit.setTabControlNo(3);
		ctrlHeaderItemUnit.getTItemField().setLangMessageID("C01325");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlHeadder.add(ctrlHeaderItemUnit, gridBagConstraints);

		pnlCashFlow.setLayout(new GridBagLayout());

		pnlCashFlow.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlCashFlow.setLangMessageID("C01274");
		pnlCashFlow.setMaximumSize(new Dimension(80, 70));
		pnlCashFlow.setMinimumSize(new Dimension(80, 70));
		pnlCashFlow.setPreferredSize(new Dimension(80, 70));
		rdoCashIn.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpCashFlow.add(rdoCashIn);
		// This selection happens before initEvent attaches the item listeners, so it does not call
		// ctrl.processCashIn; the same holds for the initial selections of rdoTaxExclusive and
		// rdoDebit.
		rdoCashIn.setSelected(true);
		rdoCashIn.setLangMessageID("C00417");
		rdoCashIn.setMargin(new Insets(0, 0, 0, 0));
		rdoCashIn.setTabControlNo(9);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 7, 0);
		pnlCashFlow.add(rdoCashIn, gridBagConstraints);

		rdoCashOut.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpCashFlow.add(rdoCashOut);
		rdoCashOut.setLangMessageID("C00262");
		rdoCashOut.setMargin(new Insets(0, 0, 0, 0));
		rdoCashOut.setTabControlNo(10);
		rdoCashOut.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 3, 0);
		pnlCashFlow.add(rdoCashOut, gridBagConstraints);

		// The cash-flow box sits at header cell (4, 2) and spans four rows, so it stands beside
		// the department and item-unit rows.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridheight = 4;
		gridBagConstraints.insets = new Insets(0, 15, 0, 0);
		pnlHeadder.add(pnlCashFlow, gridBagConstraints);

		btnHeadderCurrency.setLangMessageID("C01505");
		btnHeadderCurrency.setMaximumSize(new Dimension(85, 20));
		btnHeadderCurrency.setMinimumSize(new Dimension(85, 20));
		btnHeadderCurrency.setPreferredSize(new Dimension(85, 20));
		btnHeadderCurrency.setTabControlNo(11);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 15, 0, 0);
		pnlHeadder.add(btnHeadderCurrency, gridBagConstraints);

		// Currency code: at most three characters, IME input off, fixed at 35 by 20. Pressing
		// space in it opens the header currency search, wired in initEvent.
		txtHeadderCurrencyCode.setMaxLength(3);
		txtHeadderCurrencyCode.setImeMode(false);
		txtHeadderCurrencyCode.setMaximumSize(new Dimension(35, 20));
		txtHeadderCurrencyCode.setMinimumSize(new Dimension(35, 20));
		txtHeadderCurrencyCode.setPreferredSize(new Dimension(35, 20));
		txtHeadderCurrencyCode.setTabControlNo(12);
		txtHeadderCurrencyCode.setClearOldValueByReplesedText(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlHeadder.add(txtHeadderCurrencyCode, gridBagConstraints);

		numHdrRate.setFieldHAlignment(2);
		numHdrRate.setFieldSize(135);
		numHdrRate.setLabelHAlignment(3);
		numHdrRate.setLabelSize(45);
		numHdrRate.setLangMessageID("C00556");
		numHdrRate.setMaxLength(17);
		// A DecimalFormat-style pattern with grouping and four decimals, so a rate of 1234.5 reads
		// as 1,234.5000. Together with setPositiveOnly(true) and a 17-character limit it
		// constrains what the rate field accepts.
		numHdrRate.setNumericFormat("#,##0.0000");
		numHdrRate.setPositiveOnly(true);
		numHdrRate.setTabControlNo(13);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 7;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 15, 0, 0);
		pnlHeadder.add(numHdrRate, gridBagConstraints);

		// numHdrInputAmount, numHdrBaseAmount and ctrlEvidenceNumber all use cell (5, 4) with
		// width 4; only their top insets differ.
		numHdrInputAmount.setFieldHAlignment(2);
		numHdrInputAmount.setFieldSize(135);
		numHdrInputAmount.setLabelSize(85);
		numHdrInputAmount.setLangMessageID("C00574");
		numHdrInputAmount.setMaxLength(17);
		numHdrInputAmount.setTabControlNo(14);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The -40 top inset lifts this field above the cell's middle entry, numHdrBaseAmount,
		// which has inset 0, while ctrlEvidenceNumber uses +40 to sit below it. Changing any one
		// of these insets moves only that field, and setting two equal would make them overlap.
		gridBagConstraints.insets = new Insets(-40, 15, 0, 0);
		pnlHeadder.add(numHdrInputAmount, gridBagConstraints);

		numHdrBaseAmount.setFieldHAlignment(2);
		numHdrBaseAmount.setFieldSize(135);
		numHdrBaseAmount.setLabelSize(85);
		numHdrBaseAmount.setLangMessageID("C00576");
		numHdrBaseAmount.setMaxLength(17);
		numHdrBaseAmount.setTabControlNo(15);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 15, 0, 0);
		pnlHeadder.add(numHdrBaseAmount, gridBagConstraints);

		ctrlEvidenceNumber.setFieldSize(135);
		ctrlEvidenceNumber.setLabelSize(85);
		ctrlEvidenceNumber.setLangMessageID("C01178");
		ctrlEvidenceNumber.setMaxLength(20);
		ctrlEvidenceNumber.setTabControlNo(16);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The +40 top inset puts the evidence number below numHdrBaseAmount in the shared cell (5,
		// 4).
		gridBagConstraints.insets = new Insets(40, 15, 0, 0);
		pnlHeadder.add(ctrlEvidenceNumber, gridBagConstraints);

		chkClosingEntry.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkClosingEntry.setLangMessageID("C00143");
		chkClosingEntry.setMargin(new Insets(0, 0, 0, 0));
		chkClosingEntry.setTabControlNo(18);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 9;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(0, 25, 0, 0);
		// chkClosingEntry and chkPrintSlipStop share cell (9, 4); this one has top inset 0, and
		// chkPrintSlipStop is raised by a -40 inset.
		pnlHeadder.add(chkClosingEntry, gridBagConstraints);

		btnSlipOutLine.setLangMessageID("C00569");
		btnSlipOutLine.setMaximumSize(new Dimension(85, 20));
		btnSlipOutLine.setMinimumSize(new Dimension(85, 20));
		btnSlipOutLine.setPreferredSize(new Dimension(85, 20));
		btnSlipOutLine.setTabControlNo(6);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 5, 0);
		pnlHeadder.add(btnSlipOutLine, gridBagConstraints);

		txtSlipOutLineCode.setMaxLength(10);
		txtSlipOutLineCode.setImeMode(false);
		txtSlipOutLineCode.setMaximumSize(new Dimension(75, 20));
		txtSlipOutLineCode.setMinimumSize(new Dimension(75, 20));
		txtSlipOutLineCode.setPreferredSize(new Dimension(75, 20));
		txtSlipOutLineCode.setTabControlNo(7);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 0);
		pnlHeadder.add(txtSlipOutLineCode, gridBagConstraints);
		txtSlipOutLineCode.setAllowedSpace(false);
		// Pressing space while the code field is active clears any selection and calls doClick on
		// btnSlipOutLine, so the keyboard path goes through that button's own action listener,
		// which reaches ctrl.tekMstSearch("DEN_TEK_KBN"). setAllowedSpace(false) just above is set
		// before this listener is added.
		txtSlipOutLineCode.addKeyListener(new KeyAdapter() {

			public void keyPressed(KeyEvent e) {
				if (TGuiUtil.isActive(txtSlipOutLineCode) && e.getKeyCode() == KeyEvent.VK_SPACE) {

					// select(0, 0) collapses the selection to the start before the dialog opens.
					txtSlipOutLineCode.select(0, 0); // no select
					btnSlipOutLine.doClick();// dialog

				}
			}

		});

		// Free-text outline field: at most 80 characters, 500 pixels wide, spanning 14 columns
		// from gridx 2 so it lines up after the 75-pixel code field.
		txtSlipOutLine.setMaxLength(80);
		txtSlipOutLine.setMaximumSize(new Dimension(500, 20));
		txtSlipOutLine.setMinimumSize(new Dimension(500, 20));
		txtSlipOutLine.setPreferredSize(new Dimension(500, 20));
		txtSlipOutLine.setTabControlNo(8);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.gridwidth = 14;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHeadder.add(txtSlipOutLine, gridBagConstraints);

		// The slip number is a label field with tab number -1, the same value given to the other
		// display-only controls: ctrlNumberOfSlipModify, ctrlClosingAccountsStage and the footer
		// totals.
		ctrlSlipNumber.setFieldSize(135);
		ctrlSlipNumber.setLabelSize(85);
		ctrlSlipNumber.setLangMessageID("C00605");
		ctrlSlipNumber.setMaxLength(20);
		ctrlSlipNumber.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlHeadder.add(ctrlSlipNumber, gridBagConstraints);

		// Shares cell (9, 4) with chkClosingEntry; its -40 top inset at the end of this block
		// lifts it above that checkbox, and its tab number 17 comes just before chkClosingEntry's
		// 18.
		chkPrintSlipStop.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkPrintSlipStop.setLangMessageID("C01249");
		chkPrintSlipStop.setMargin(new Insets(0, 0, 0, 0));
		chkPrintSlipStop.setTabControlNo(17);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 9;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(-40, 25, 0, 0);
		pnlHeadder.add(chkPrintSlipStop, gridBagConstraints);

		// Left enabled but not editable, so it keeps the enabled look while staying read-only.
		ctrlNumberOfSlipModify.setEnabled(true);
		ctrlNumberOfSlipModify.setEditable(false);
		ctrlNumberOfSlipModify.setMaxLength(3);
		ctrlNumberOfSlipModify.setMaximumSize(new Dimension(35, 20));
		ctrlNumberOfSlipModify.setMinimumSize(new Dimension(35, 20));
		ctrlNumberOfSlipModify.setPreferredSize(new Dimension(35, 20));
		ctrlNumberOfSlipModify.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlHeadder.add(ctrlNumberOfSlipModify, gridBagConstraints);

		ctrlClosingAccountsStage.setEnabled(true);
		ctrlClosingAccountsStage.setEditable(false);
		ctrlClosingAccountsStage.setMaxLength(1);
		ctrlClosingAccountsStage.setMaximumSize(new Dimension(20, 20));
		ctrlClosingAccountsStage.setMinimumSize(new Dimension(20, 20));
		ctrlClosingAccountsStage.setPreferredSize(new Dimension(20, 20));
		ctrlClosingAccountsStage.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 11;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlHeadder.add(ctrlClosingAccountsStage, gridBagConstraints);

		// The header goes into root row 1 with a 2-pixel bottom inset that separates it from
		// pnlDetail1.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 2, 0);
		add(pnlHeadder, gridBagConstraints);

		pnlDetail1.setLayout(new GridBagLayout());

		// pnlDetail1 is 128 pixels high. Its left column holds company, department, item unit and
		// the memo row; the right side holds occurrence date, currency, rate, tax division and the
		// two radio-button boxes.
		pnlDetail1.setMaximumSize(new Dimension(800, 128));
		pnlDetail1.setMinimumSize(new Dimension(800, 128));
		pnlDetail1.setPreferredSize(new Dimension(800, 128));
		sprDetail1Button.setMaximumSize(new Dimension(800, 3));
		sprDetail1Button.setMinimumSize(new Dimension(800, 3));
		sprDetail1Button.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 15;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlDetail1.add(sprDetail1Button, gridBagConstraints);

		pnlConsumptionTaxCalculate.setLayout(new GridBagLayout());

		pnlConsumptionTaxCalculate.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlConsumptionTaxCalculate.setLangMessageID("C01175");
		// Only "ja" and "zh" keep the 140-pixel tax-calculation box; any other user language, for
		// example "en", gets 250 pixels wide. The height stays 38 either way.
		if (!TClientLoginInfo.getInstance().getUserLanguage().equals("ja") && !TClientLoginInfo.getInstance().getUserLanguage().equals("zh")) {
			pnlConsumptionTaxCalculate.setMaximumSize(new Dimension(250, 38));
			pnlConsumptionTaxCalculate.setMinimumSize(new Dimension(250, 38));
			pnlConsumptionTaxCalculate.setPreferredSize(new Dimension(250, 38));
		} else {
			pnlConsumptionTaxCalculate.setMaximumSize(new Dimension(140, 38));
			pnlConsumptionTaxCalculate.setMinimumSize(new Dimension(140, 38));
			pnlConsumptionTaxCalculate.setPreferredSize(new Dimension(140, 38));
		}
		rdoTaxInclusive.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpConsumptionTaxCalculate.add(rdoTaxInclusive);
		rdoTaxInclusive.setLangMessageID("C00023");
		rdoTaxInclusive.setMargin(new Insets(0, 0, 0, 0));
		rdoTaxInclusive.setTabControlNo(32);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlConsumptionTaxCalculate.add(rdoTaxInclusive, gridBagConstraints);

		rdoTaxExclusive.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpConsumptionTaxCalculate.add(rdoTaxExclusive);
		// rdoTaxExclusive is the initial choice, set before listeners exist, so construction does
		// not call ctrl.taxCalucration.
		rdoTaxExclusive.setSelected(true);
		rdoTaxExclusive.setLangMessageID("C00337");
		rdoTaxExclusive.setMargin(new Insets(0, 0, 0, 0));
		rdoTaxExclusive.setTabControlNo(33);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 20, 5, 0);
		pnlConsumptionTaxCalculate.add(rdoTaxExclusive, gridBagConstraints);

		// The tax box occupies cell (4, 3) with a 20-pixel top inset. ctrlTaxDivision also starts
		// at (4, 3) but uses a -40 inset, so the two share the cell one above the other.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(20, 13, 0, 0);
		pnlDetail1.add(pnlConsumptionTaxCalculate, gridBagConstraints);

		pnlDebitCredit.setLayout(new GridBagLayout());

		pnlDebitCredit.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlDebitCredit.setLangMessageID("C01225");
		pnlDebitCredit.setMaximumSize(new Dimension(140, 38));
		pnlDebitCredit.setMinimumSize(new Dimension(140, 38));
		pnlDebitCredit.setPreferredSize(new Dimension(140, 38));
		rdoDebit.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpDebitCredit.add(rdoDebit);
		// rdoDebit is selected at construction; the F1 binding and the item listener in initEvent
		// both work from this starting state.
		rdoDebit.setSelected(true);
		rdoDebit.setLangMessageID("C00080");
		rdoDebit.setMargin(new Insets(0, 0, 0, 0));
		rdoDebit.setTabControlNo(34);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlDebitCredit.add(rdoDebit, gridBagConstraints);

		rdoCredit.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpDebitCredit.add(rdoCredit);
		rdoCredit.setLangMessageID("C00068");
		rdoCredit.setMargin(new Insets(0, 0, 0, 0));
		rdoCredit.setTabControlNo(35);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 20, 5, 0);
		pnlDebitCredit.add(rdoCredit, gridBagConstraints);

		// The debit/credit box starts at gridx 7, right of the tax box, in the same rows 3 and 4.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 7;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(20, 15, 0, 0);
		pnlDetail1.add(pnlDebitCredit, gridBagConstraints);

		// Company, department and item unit form the left column of pnlDetail1 at rows 1 to 3 with
		// tab numbers 19 to 21. The memo row below takes 24 to 26, then tab order moves to the
		// right-hand column at 27.
		ctrlAppropriateCompany.setButtonSize(85);
		ctrlAppropriateCompany.setFieldSize(75);
		ctrlAppropriateCompany.setLangMessageID("C01052");
		ctrlAppropriateCompany.setMaxLength(10);
		ctrlAppropriateCompany.setImeMode(false);
		ctrlAppropriateCompany.setNoticeSize(135);
		ctrlAppropriateCompany.setTabControlNo(19);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);
		pnlDetail1.add(ctrlAppropriateCompany, gridBagConstraints);

		ctrlDetail1AppropriateDepartment.setButtonSize(85);
		ctrlDetail1AppropriateDepartment.setFieldSize(75);
		ctrlDetail1AppropriateDepartment.setLangMessageID("C00863");
		ctrlDetail1AppropriateDepartment.setMaxLength(10);
		ctrlDetail1AppropriateDepartment.setImeMode(false);
		ctrlDetail1AppropriateDepartment.setNoticeSize(135);
		ctrlDetail1AppropriateDepartment.setTabControlNo(20);
		ctrlDetail1AppropriateDepartment.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail1.add(ctrlDetail1AppropriateDepartment, gridBagConstraints);

		ctrlDetailItemUnit.setSizeSmall();
		ctrlDetailItemUnit.setTabControlNo(21);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail1.add(ctrlDetailItemUnit, gridBagConstraints);

		// Right-hand column tab order runs occurrence date 27, currency button 28, currency code
		// 29, rate 30, tax division 31, tax radios 32 and 33, debit/credit radios 34 and 35.
		dtOccurrenceDate.setLabelHAlignment(3);
		dtOccurrenceDate.setLabelSize(85);
		dtOccurrenceDate.setLangMessageID("C00431");
		dtOccurrenceDate.setTabControlNo(27);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 15, 0, 0);
		pnlDetail1.add(dtOccurrenceDate, gridBagConstraints);

		// Same four-decimal, positive-only format as numHdrRate. It sits at (6, 2), right of the
		// currency button (4, 2) and code field (5, 2).
		numDtlRate.setFieldHAlignment(2);
		numDtlRate.setFieldSize(135);
		numDtlRate.setLabelHAlignment(3);
		numDtlRate.setLabelSize(45);
		numDtlRate.setLangMessageID("C00556");
		numDtlRate.setMaxLength(17);
		numDtlRate.setNumericFormat("#,##0.0000");
		numDtlRate.setPositiveOnly(true);
		numDtlRate.setTabControlNo(30);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlDetail1.add(numDtlRate, gridBagConstraints);

		btnDetail1Currency.setLangMessageID("C01505");
		btnDetail1Currency.setMaximumSize(new Dimension(85, 20));
		btnDetail1Currency.setMinimumSize(new Dimension(85, 20));
		btnDetail1Currency.setPreferredSize(new Dimension(85, 20));
		btnDetail1Currency.setTabControlNo(28);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 15, 0, 0);
		pnlDetail1.add(btnDetail1Currency, gridBagConstraints);

		txtDetail1CurrencyCode.setMaxLength(3);
		txtDetail1CurrencyCode.setImeMode(false);
		txtDetail1CurrencyCode.setMaximumSize(new Dimension(35, 20));
		txtDetail1CurrencyCode.setMinimumSize(new Dimension(35, 20));
		txtDetail1CurrencyCode.setPreferredSize(new Dimension(35, 20));
		txtDetail1CurrencyCode.setTabControlNo(29);
		txtDetail1CurrencyCode.setClearOldValueByReplesedText(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlDetail1.add(txtDetail1CurrencyCode, gridBagConstraints);

		// Tax division code: at most two characters in a 25-pixel field, narrower than the
		// 75-pixel code fields of the other button fields.
		ctrlTaxDivision.setButtonSize(85);
		ctrlTaxDivision.setFieldSize(25);
		ctrlTaxDivision.setLangMessageID("C00673");
		ctrlTaxDivision.setMaxLength(2);
		ctrlTaxDivision.setImeMode(false);
		ctrlTaxDivision.setNoticeSize(135);
		ctrlTaxDivision.setTabControlNo(31);
		ctrlTaxDivision.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The -40 inset lifts this field above pnlConsumptionTaxCalculate, which shares cell (4,
		// 3) with a +20 inset.
		gridBagConstraints.insets = new Insets(-40, 15, 0, 0);
		pnlDetail1.add(ctrlTaxDivision, gridBagConstraints);

		btnRowMemo.setLangMessageID("C00119");
		btnRowMemo.setMaximumSize(new Dimension(85, 20));
		btnRowMemo.setMinimumSize(new Dimension(85, 20));
		btnRowMemo.setPreferredSize(new Dimension(85, 20));
		btnRowMemo.setTabControlNo(24);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail1.add(btnRowMemo, gridBagConstraints);

		txtRowMemoCode.setMaxLength(10);
		txtRowMemoCode.setImeMode(false);
		txtRowMemoCode.setMaximumSize(new Dimension(75, 20));
		txtRowMemoCode.setMinimumSize(new Dimension(75, 20));
		txtRowMemoCode.setPreferredSize(new Dimension(75, 20));
		txtRowMemoCode.setTabControlNo(25);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlDetail1.add(txtRowMemoCode, gridBagConstraints);
		txtRowMemoCode.setAllowedSpace(false);
		// Same space-key pattern as the slip-outline code: doClick on btnRowMemo runs its action
		// listener, which calls ctrl.tekMstSearch with "GYO_TEK_KBN" instead of "DEN_TEK_KBN".
		txtRowMemoCode.addKeyListener(new KeyAdapter() {

			public void keyPressed(KeyEvent e) {
				if (TGuiUtil.isActive(txtRowMemoCode) && e.getKeyCode() == KeyEvent.VK_SPACE) {

					txtRowMemoCode.select(0, 0); // no select
					btnRowMemo.doClick();// dialog

				}
			}

		});

		// Row memo text: 80 characters, 500 pixels, spanning 11 columns from gridx 2.
		txtRowMemo.setMaxLength(80);
		txtRowMemo.setMaximumSize(new Dimension(500, 20));
		txtRowMemo.setMinimumSize(new Dimension(500, 20));
		txtRowMemo.setPreferredSize(new Dimension(500, 20));
		txtRowMemo.setTabControlNo(26);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.gridwidth = 11;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlDetail1.add(txtRowMemo, gridBagConstraints);

		// pnlDetail1 goes into root row 2 with the same WEST anchor and 5-pixel left inset as the
		// other blocks.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlDetail1, gridBagConstraints);

		pnlDetail2.setLayout(new GridBagLayout());

		// A single 20-pixel row with the three detail amounts (input, tax, base) side by side,
		// each anchored EAST, tab numbers 36 to 38.
		pnlDetail2.setMaximumSize(new Dimension(800, 20));
		pnlDetail2.setMinimumSize(new Dimension(800, 20));
		pnlDetail2.setPreferredSize(new Dimension(800, 20));
		numDtlInputAmount.setFieldHAlignment(2);
		numDtlInputAmount.setFieldSize(135);
		numDtlInputAmount.setLabelSize(73);
		numDtlInputAmount.setLangMessageID("C00574");
		numDtlInputAmount.setMaxLength(17);
		numDtlInputAmount.setTabControlNo(36);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		// The 89-pixel left inset indents the first amount so the row starts to the right of the
		// 85-pixel label buttons in the blocks above.
		gridBagConstraints.insets = new Insets(0, 89, 0, 0);
		pnlDetail2.add(numDtlInputAmount, gridBagConstraints);

		numDtlTaxAmount.setFieldHAlignment(2);
		numDtlTaxAmount.setFieldSize(135);
		numDtlTaxAmount.setLabelSize(100);
		numDtlTaxAmount.setLangMessageID("C00575");
		numDtlTaxAmount.setMaxLength(17);
		numDtlTaxAmount.setTabControlNo(37);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 11, 0, 0);
		pnlDetail2.add(numDtlTaxAmount, gridBagConstraints);

		numDtlBaseAmount.setFieldHAlignment(2);
		numDtlBaseAmount.setFieldSize(135);
		numDtlBaseAmount.setLabelSize(75);
		numDtlBaseAmount.setLangMessageID("C00576");
		numDtlBaseAmount.setMaxLength(17);
		numDtlBaseAmount.setTabControlNo(38);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 11, 0, 5);
		pnlDetail2.add(numDtlBaseAmount, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlDetail2, gridBagConstraints);

		pnlDetail3.setLayout(new GridBagLayout());

		// pnlDetail3 splits into three fixed columns, 310 + 310 + 180 = 800 pixels: customer,
		// employee and management 1 and 2 on the left; management 3 to 6 in the middle; the
		// non-accounting detail on the right.
		pnlDetail3.setMaximumSize(new Dimension(800, 80));
		pnlDetail3.setMinimumSize(new Dimension(800, 80));
		pnlDetail3.setPreferredSize(new Dimension(800, 80));
		pnlDetail31.setLayout(new GridBagLayout());

		pnlDetail31.setMaximumSize(new Dimension(310, 80));
		pnlDetail31.setMinimumSize(new Dimension(310, 80));
		pnlDetail31.setPreferredSize(new Dimension(310, 80));
		ctrlCustomer.setButtonSize(85);
		ctrlCustomer.setFieldSize(75);
		ctrlCustomer.setLangMessageID("C00408");
		ctrlCustomer.setMaxLength(10);
		ctrlCustomer.setImeMode(false);
		ctrlCustomer.setNoticeSize(135);
		ctrlCustomer.setTabControlNo(39);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail31.add(ctrlCustomer, gridBagConstraints);

		ctrlEmployee.setButtonSize(85);
		ctrlEmployee.setFieldSize(75);
		ctrlEmployee.setLangMessageID("C01508");
		ctrlEmployee.setMaxLength(10);
		ctrlEmployee.setImeMode(false);
		ctrlEmployee.setNoticeSize(135);
		ctrlEmployee.setTabControlNo(40);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail31.add(ctrlEmployee, gridBagConstraints);

		ctrlManagement1.setButtonSize(85);
		ctrlManagement1.setFieldSize(75);
		ctrlManagement1.setLangMessageID("C01025");
		ctrlManagement1.setMaxLength(10);
		ctrlManagement1.setImeMode(false);
		ctrlManagement1.setNoticeSize(135);
		ctrlManagement1.setTabControlNo(41);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail31.add(ctrlManagement1, gridBagConstraints);

		ctrlManagement2.setButtonSize(85);
		ctrlManagement2.setFieldSize(75);
		ctrlManagement2.setLangMessageID("C01027");
		ctrlManagement2.setMaxLength(10);
		ctrlManagement2.setImeMode(false);
		ctrlManagement2.setNoticeSize(135);
		ctrlManagement2.setTabControlNo(42);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail31.add(ctrlManagement2, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		pnlDetail3.add(pnlDetail31, gridBagConstraints);

		pnlDetail32.setLayout(new GridBagLayout());

		pnlDetail32.setMaximumSize(new Dimension(310, 80));
		pnlDetail32.setMinimumSize(new Dimension(310, 80));
		pnlDetail32.setPreferredSize(new Dimension(310, 80));
		ctrlManagement3.setButtonSize(85);
		ctrlManagement3.setFieldSize(75);
		ctrlManagement3.setLangMessageID("C01029");
		ctrlManagement3.setMaxLength(10);
		ctrlManagement3.setImeMode(false);
		ctrlManagement3.setNoticeSize(135);
		ctrlManagement3.setTabControlNo(43);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlDetail32.add(ctrlManagement3, gridBagConstraints);

		ctrlManagement4.setButtonSize(85);
		ctrlManagement4.setFieldSize(75);
		ctrlManagement4.setLangMessageID("C01031");
		ctrlManagement4.setMaxLength(10);
		ctrlManagement4.setImeMode(false);
		ctrlManagement4.setNoticeSize(135);
		ctrlManagement4.setTabControlNo(44);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlDetail32.add(ctrlManagement4, gridBagConstraints);

		ctrlManagement5.setButtonSize(85);
		ctrlManagement5.setFieldSize(75);
		ctrlManagement5.setLangMessageID("C01033");
		ctrlManagement5.setMaxLength(10);
		ctrlManagement5.setImeMode(false);
		ctrlManagement5.setNoticeSize(135);
		ctrlManagement5.setTabControlNo(45);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlDetail32.add(ctrlManagement5, gridBagConstraints);

		ctrlManagement6.setButtonSize(85);
		ctrlManagement6.setFieldSize(75);
		ctrlManagement6.setLangMessageID("C01035");
		ctrlManagement6.setMaxLength(10);
		ctrlManagement6.setImeMode(false);
		ctrlManagement6.setNoticeSize(135);
		ctrlManagement6.setTabControlNo(46);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlDetail32.add(ctrlManagement6, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		pnlDetail3.add(pnlDetail32, gridBagConstraints);

		pnlDetail33.setLayout(new GridBagLayout());

		pnlDetail33.setMaximumSize(new Dimension(180, 80));
		pnlDetail33.setMinimumSize(new Dimension(180, 80));
		pnlDetail33.setPreferredSize(new Dimension(180, 80));
		// Tab number 47 closes the sequence that runs from 39 (customer) through 40 (employee) and
		// 41 to 46 (management 1 to 6).
		ctrlNonAccountingDetail.setTabControlNo(47);
		gridBagConstraints = new GridBagConstraints();
		pnlDetail33.add(ctrlNonAccountingDetail, gridBagConstraints);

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

		// The button bar holds, in grid order, receivable balance (gridx 1, width 2), payable
		// balance (4), display setting (5) and the four row buttons (6 to 9), tab numbers 50 to
		// 56.
		pnlDetail4.setMaximumSize(new Dimension(800, 25));
		pnlDetail4.setMinimumSize(new Dimension(800, 25));
		pnlDetail4.setPreferredSize(new Dimension(800, 25));
		btnAccountsReceivableBalance.setLangMessageID("C01080");
		btnAccountsReceivableBalance.setMaximumSize(new Dimension(100, 20));
		btnAccountsReceivableBalance.setMinimumSize(new Dimension(100, 20));
		btnAccountsReceivableBalance.setPreferredSize(new Dimension(100, 20));
		btnAccountsReceivableBalance.setTabControlNo(50);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlDetail4.add(btnAccountsReceivableBalance, gridBagConstraints);

		btnAccountsPayableBalance.setLangMessageID("C01084");
		btnAccountsPayableBalance.setMaximumSize(new Dimension(100, 20));
		btnAccountsPayableBalance.setMinimumSize(new Dimension(100, 20));
		btnAccountsPayableBalance.setPreferredSize(new Dimension(100, 20));
		btnAccountsPayableBalance.setTabControlNo(51);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail4.add(btnAccountsPayableBalance, gridBagConstraints);

		btnDisplaySetting.setLangMessageID("C00457");
		btnDisplaySetting.setMaximumSize(new Dimension(100, 20));
		btnDisplaySetting.setMinimumSize(new Dimension(100, 20));
		btnDisplaySetting.setPreferredSize(new Dimension(100, 20));
		btnDisplaySetting.setTabControlNo(52);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);
		pnlDetail4.add(btnDisplaySetting, gridBagConstraints);

		btnNewRow.setLangMessageID("C01744");
		// Row buttons use Ctrl plus a function key: Ctrl+F2 new row, Ctrl+F4 copy, Ctrl+F5 delete,
		// Ctrl+F6 settle. The first three repeat the plain-key shortcuts of the matching slip
		// buttons.
		btnNewRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F2);
		btnNewRow.setMaximumSize(new Dimension(121, 20));
		btnNewRow.setMinimumSize(new Dimension(121, 20));
		btnNewRow.setPreferredSize(new Dimension(121, 20));
		btnNewRow.setTabControlNo(53);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail4.add(btnNewRow, gridBagConstraints);

		btnCopyRow.setLangMessageID("C01745");
		btnCopyRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F4);
		btnCopyRow.setMaximumSize(new Dimension(121, 20));
		btnCopyRow.setMinimumSize(new Dimension(121, 20));
		btnCopyRow.setPreferredSize(new Dimension(121, 20));
		btnCopyRow.setTabControlNo(54);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 7;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail4.add(btnCopyRow, gridBagConstraints);

		btnDeleteRow.setLangMessageID("C01071");
		btnDeleteRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F5);
		btnDeleteRow.setMaximumSize(new Dimension(121, 20));
		btnDeleteRow.setMinimumSize(new Dimension(121, 20));
		btnDeleteRow.setPreferredSize(new Dimension(121, 20));
		btnDeleteRow.setTabControlNo(55);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 8;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail4.add(btnDeleteRow, gridBagConstraints);

		btnSettleRow.setLangMessageID("C01746");
		btnSettleRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F6);
		btnSettleRow.setMaximumSize(new Dimension(121, 20));
		btnSettleRow.setMinimumSize(new Dimension(121, 20));
		btnSettleRow.setPreferredSize(new Dimension(121, 20));
		btnSettleRow.setTabControlNo(56);
		// btnSettleRow is the only button here given setEnterFocusable(true).
		btnSettleRow.setEnterFocusable(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 9;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 0, 0, 5);
		pnlDetail4.add(btnSettleRow, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlDetail4, gridBagConstraints);

		pnlDetail5.setLayout(new GridBagLayout());

		pnlDetail5.setMaximumSize(new Dimension(800, 97));
		pnlDetail5.setMinimumSize(new Dimension(800, 97));
		pnlDetail5.setPreferredSize(new Dimension(800, 97));
		// pnlDetail5 lays out the up/down buttons at gridx 8 and the table wrapper from gridx 9
		// across 12 columns.
		btnUp.setLangMessageID("C01541");
		btnUp.setMaximumSize(new Dimension(50, 20));
		btnUp.setMinimumSize(new Dimension(50, 20));
		btnUp.setPreferredSize(new Dimension(50, 20));
		btnUp.setTabControlNo(57);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 8;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(0, 16, 30, 0);
		pnlDetail5.add(btnUp, gridBagConstraints);

		btnDown.setLangMessageID("C01542");
		btnDown.setMaximumSize(new Dimension(50, 20));
		btnDown.setMinimumSize(new Dimension(50, 20));
		btnDown.setPreferredSize(new Dimension(50, 20));
		btnDown.setTabControlNo(58);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 8;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(30, 16, 0, 0);
		pnlDetail5.add(btnDown, gridBagConstraints);

		// BorderLayout with the table in CENTER makes ssJournal take the whole 726 by 92 wrapper.
		pnlJournal.setLayout(new BorderLayout());
		pnlJournal.setMaximumSize(new Dimension(726, 92));
		pnlJournal.setMinimumSize(new Dimension(726, 92));
		pnlJournal.setPreferredSize(new Dimension(726, 92));
		ssJournal.setTabControlNo(59);
		pnlJournal.add(ssJournal, java.awt.BorderLayout.CENTER);

		// fill BOTH and weights of 1.0 let pnlJournal absorb any spare space inside pnlDetail5,
		// minus a 24-pixel right inset.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 9;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 12;
		gridBagConstraints.insets = new Insets(0, 0, 5, 24);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		pnlDetail5.add(pnlJournal, gridBagConstraints);

		// pnlDetail5 is the only root child with fill and non-zero weights, so any extra space in
		// the root goes to this block.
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

		pnlFooter.setMaximumSize(new Dimension(800, 53));
		pnlFooter.setMinimumSize(new Dimension(800, 53));
		pnlFooter.setPreferredSize(new Dimension(800, 53));
		numDrAmountTotal.setFieldSize(135);
		numDrAmountTotal.setLabelSize(100);
		numDrAmountTotal.setLangMessageID("C01126");
		numDrAmountTotal.setEditable(false);
		numDrAmountTotal.setTabControlNo(-1);
		// "#,##0" shows whole numbers with grouping and no decimals, so 1234567 reads as
		// 1,234,567; all four totals and the difference use it and are not editable.
		numDrAmountTotal.setNumericFormat("#,##0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		pnlFooter.add(numDrAmountTotal, gridBagConstraints);

		numDrTaxExAmountTotal.setEditable(false);
		numDrTaxExAmountTotal.setFieldSize(135);
		numDrTaxExAmountTotal.setLabelSize(100);
		numDrTaxExAmountTotal.setLangMessageID("C01174");
		numDrTaxExAmountTotal.setTabControlNo(-1);
		numDrTaxExAmountTotal.setNumericFormat("#,##0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlFooter.add(numDrTaxExAmountTotal, gridBagConstraints);

		numCrAmountTotal.setEditable(false);
		numCrAmountTotal.setFieldSize(135);
		numCrAmountTotal.setLabelSize(100);
		numCrAmountTotal.setLangMessageID("C01229");
		numCrAmountTotal.setTabControlNo(-1);
		numCrAmountTotal.setNumericFormat("#,##0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 40, 0, 0);
		pnlFooter.add(numCrAmountTotal, gridBagConstraints);

		numDiffAmount.setEditable(false);
		numDiffAmount.setFieldSize(135);
		numDiffAmount.setLabelSize(50);
		numDiffAmount.setLangMessageID("C00191");
		numDiffAmount.setTabControlNo(-1);
		numDiffAmount.setNumericFormat("#,##0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 40, 0, 0);
		// The two tax-exclusive totals use the same message ID, C01174; only their position (gridx
		// 0 versus gridx 3) tells them apart.
		pnlFooter.add(numDiffAmount, gridBagConstraints);

		numCrTaxExAmountTotal.setEditable(false);
		numCrTaxExAmountTotal.setFieldSize(135);
		numCrTaxExAmountTotal.setLabelSize(100);
		numCrTaxExAmountTotal.setLangMessageID("C01174");
		numCrTaxExAmountTotal.setTabControlNo(-1);
		numCrTaxExAmountTotal.setNumericFormat("#,##0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 40, 10, 0);
		pnlFooter.add(numCrTaxExAmountTotal, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(1, 5, 0, 0);
		add(pnlFooter, gridBagConstraints);

		// initEvent runs last in initComponents, once every component exists, because it
		// immediately calls methods such as getButton() and getField() on them. A subclass
		// overriding initComponents has to keep this call.
		initEvent();
	}

	/**
	 * イベント設定
	 */
	protected void initEvent() {
		// 検索
		ctrlHeadderAppropriateDepartment.getButton().addActionListener(new ActionListener() {

			// The cursor is reset to default after the controller returns; unlike the amount
			// handlers, no wait cursor is set first here.
			public void actionPerformed(ActionEvent evt) {
				ctrl.bmnMstSearch(ctrlHeadderAppropriateDepartment, "HEAD");
				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// The header unit's three callbacks pass true to the controller's item, sub-item and
		// breakdown methods; the detail unit's callbacks further down pass false to the same three
		// methods.
		ctrlHeaderItemUnit.getTItemField().addCallControl(new CallBackListener() {

			public void after() {
				ctrl.selectItemScreenControl(true);
			}
		});

		ctrlHeaderItemUnit.getTSubItemField().addCallControl(new CallBackListener() {

			public void after() {
				ctrl.selectSubItemScreenControl(true);
			}
		});

		ctrlHeaderItemUnit.getTBreakDownItemField().addCallControl(new CallBackListener() {

			public void after() {
				ctrl.selectBreakDownItemScreenControl(true);
			}
		});

		// 伝票内容検索
		btnSlipOutLine.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSlipOutLineActionPerformed();
			}
		});

		// 入力金額確定
		numHdrInputAmount.getField().setInputVerifier(new TInputVerifier() {

			// Always returns true, so the amount recalculation in sumKin runs as a side effect and
			// never vetoes the commit. The verifiers near the end of this method instead return
			// the controller's status.
			public boolean verifyCommit(JComponent comp) {
				headInputAmountFocusLostActionPerformed();
				return true;
			}

		});

		// T現地金額確定
		numHdrBaseAmount.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				headJapaneseAmountFocusLostActionPerformed();
				return true;
			}

		});

		// IN確定
		rdoCashIn.addItemListener(new ItemListener() {

			// The event's state change is not checked, so this runs on deselection as well as
			// selection. Because both buttons share btngrpCashFlow, moving from rdoCashIn to
			// rdoCashOut fires this listener (deselected) and rdoCashOut's (selected), and the
			// controller receives both calls.
			public void itemStateChanged(ItemEvent e) {
				ctrl.processCashIn();
			}
		});

		// OUT確定
		rdoCashOut.addItemListener(new ItemListener() {

			// Mirror of the rdoCashIn listener: it also runs when rdoCashOut loses its selection.
			public void itemStateChanged(ItemEvent e) {
				ctrl.processCashOut();
			}
		});

		// 通貨検索
		btnHeadderCurrency.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnHeadderCurrencyActionPerformed();
			}
		});

		// 通貨コードキーイベント
		txtHeadderCurrencyCode.setAllowedSpace(false);
		// Space calls btnHeadderCurrencyActionPerformed directly, not btnHeadderCurrency.doClick,
		// so the search runs without the button's own listeners; the slip-outline and row-memo
		// fields use doClick instead.
		txtHeadderCurrencyCode.addKeyListener(new KeyAdapter() {

			public void keyPressed(KeyEvent evt) {
				if (TGuiUtil.isActive(txtHeadderCurrencyCode) && evt.getKeyCode() == KeyEvent.VK_SPACE) {

					txtHeadderCurrencyCode.select(0, 0); // no select
					btnHeadderCurrencyActionPerformed();// dialog

				}
			}

		});

		// 通貨検索
		btnDetail1Currency.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnDetail1CurrencyActionPerformed();
			}
		});

		// 通貨コードキーイベント
		txtDetail1CurrencyCode.setAllowedSpace(false);
		// Same direct call as the header currency field, with "DETAIL" reaching ctrl.curMstSearch.
		txtDetail1CurrencyCode.addKeyListener(new KeyAdapter() {

			public void keyPressed(KeyEvent evt) {
				if (TGuiUtil.isActive(txtDetail1CurrencyCode) && evt.getKeyCode() == KeyEvent.VK_SPACE) {

					txtDetail1CurrencyCode.select(0, 0); // no select
					btnDetail1CurrencyActionPerformed();// dialog

				}
			}

		});

		// 整理仕訳
		chkClosingEntry.addActionListener(new ActionListener() {

			// An ActionListener fires for user clicks and key presses but not for a programmatic
			// setSelected, so code that changes this checkbox does not trigger
			// ctrl.processClosingEntry.
			public void actionPerformed(ActionEvent evt) {
				chkClosingEntryMouseClicked();
			}
		});

		// 計上会社検索
		ctrlAppropriateCompany.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// Company search passes the field itself to ctrl.envSearch and then restores the
				// default cursor.
				ctrl.envSearch(ctrlAppropriateCompany);
				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 検索
		ctrlDetail1AppropriateDepartment.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// Same department search as the header, with "DETAIL" instead of "HEAD" telling
				// the controller which block asked.
				ctrl.bmnMstSearch(ctrlDetail1AppropriateDepartment, "DETAIL");
				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 検索
		ctrlDetailItemUnit.getTItemField().addCallControl(new CallBackListener() {

			// false here versus true in the header callbacks is the only difference between the
			// two sets of item-unit wiring.
			public void after() {
				ctrl.selectItemScreenControl(false);
			}
		});

		ctrlDetailItemUnit.getTSubItemField().addCallControl(new CallBackListener() {

			public void after() {
				ctrl.selectSubItemScreenControl(false);
			}
		});

		ctrlDetailItemUnit.getTBreakDownItemField().addCallControl(new CallBackListener() {

			public void after() {
				ctrl.selectBreakDownItemScreenControl(false);
			}
		});

		// 行摘要検索
		btnRowMemo.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnRowMemoMouseClicked();
			}
		});

		// 顧客検索
		ctrlCustomer.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlCustomerMouseClicked();
			}
		});

		// 社員検索
		ctrlEmployee.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlEmployeeMouseClicked();
			}
		});

		// 課税区分検索
		ctrlTaxDivision.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlTaxDivisionMouseClicked();
			}
		});

		// 消費税計算切替
		rdoTaxInclusive.addItemListener(new ItemListener() {

			// Only rdoTaxInclusive has a listener, but since it gains or loses selection on every
			// switch within btngrpConsumptionTaxCalculate, ctrl.taxCalucration runs exactly once
			// per switch in either direction.
			public void itemStateChanged(ItemEvent e) {
				ctrl.taxCalucration();
			}
		});

		// 借方確定
		rdoDebit.addItemListener(new ItemListener() {

			// Likewise only rdoDebit is listened to; every switch between debit and credit changes
			// its state, so ctrl.debitCreditKbn runs once per switch, including switches made by
			// the F1 action.
			public void itemStateChanged(ItemEvent e) {
				ctrl.debitCreditKbn();
			}
		});

		// 借方⇔貸方切替
		rdoDebit.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("F1"), "F1ACTION");
		// Bound with WHEN_IN_FOCUSED_WINDOW, so F1 works whenever the window has focus, not only
		// when rdoDebit does.
		rdoDebit.getActionMap().put("F1ACTION", new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Focus is moved to the button about to be selected before it is selected.
				// Selecting it changes rdoDebit's state through the button group, which fires the
				// listener above and reaches ctrl.debitCreditKbn.
				if (rdoDebit.isSelected()) {
					rdoCredit.requestFocusInWindow();
					rdoCredit.setSelected(true);
				} else {
					rdoDebit.requestFocusInWindow();
					rdoDebit.setSelected(true);
				}
			}
		});

		// 入力金額コントロール
		numDtlInputAmount.getField().setInputVerifier(new TInputVerifier() {

			// Detail input amount: always returns true after ctrl.numDetail2InputAmountLostFocus,
			// like the header amount verifiers.
			public boolean verifyCommit(JComponent comp) {
				numDetail2InputAmountLostFocus();
				return true;
			}

		});

		// T現地通貨コントロール
		numDtlBaseAmount.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				numDetail2JapaneseCurrencyAmountLostFocus();
				return true;
			}

		});

		// 入力消費税額コントロール
		numDtlTaxAmount.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				numInputConsumptionTaxAmountLostFocus();
				return true;
			}

		});

		// 検索
		ctrlManagement1.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlManagement1MouseClicked();
			}
		});

		// 検索
		ctrlManagement2.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlManagement2MouseClicked();
			}
		});

		// 検索
		ctrlManagement3.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlManagement3MouseClicked();
			}
		});

		// 検索
		ctrlManagement4.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlManagement4MouseClicked();
			}
		});

		// 検索
		ctrlManagement5.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlManagement5MouseClicked();
			}
		});

		// 検索
		ctrlManagement6.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlManagement6MouseClicked();
			}
		});

		// 発生日確定
		dtOccurrenceDate.getCalendar().setInputVerifier(new TInputVerifier() {

			// Returns early when the calendar reports no change, so tabbing through an untouched
			// date never calls the controller; only a changed date runs
			// ctrl.lostDtOccurrenceDateFocus, under a wait cursor.
			public boolean verifyCommit(JComponent comp) {
				if (!dtOccurrenceDate.getCalendar().isValueChanged()) {
					return true;
				}

				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.lostDtOccurrenceDateFocus();
				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return true;
			}

		});

		// 新規
		btnNewSlip.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnNewSlipActionPerformed();
			}
		});

		// 変更
		btnModifySlip.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnModifySlipActionPerformed();
			}
		});

		// コピー
		btnCopySlip.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnCopySlipActionPerformed();
			}
		});

		// 削除
		btnDeleteSlip.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnDeleteSlipActionPerformed();
			}
		});

		// 計上
		btnSettleSlip.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSettleSlipMouseClicked();
			}
		});

		// 仕訳辞書
		btnJournalDictionary.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnJournalDictionaryActionPerformed();
			}
		});

		// 請求残高
		btnAccountsReceivableBalance.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnAccountsReceivableBalanceActionPerformed();
			}
		});

		// 支払残高
		btnAccountsPayableBalance.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnAccountsPayableBalanceActionPerformed();
			}
		});

		// 表示設定
		btnDisplaySetting.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnDisplaySettingActionPerformed();
			}
		});

		// 行追加
		btnNewRow.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnNewRowMouseClicked();
			}
		});

		// 行コピー
		btnCopyRow.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnCopyRowMouseClicked();
			}
		});

		// 行削除
		btnDeleteRow.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnDeleteRowMouseClicked();
			}
		});

		// 行計上
		btnSettleRow.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnSettleRowMouseClicked();
			}
		});

		// ⇧
		btnUp.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnUpMouseClicked();
			}
		});

		// ⇩
		btnDown.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnDownMouseClicked();
			}
		});

		// Runs on each move to a table cell: sets a wait cursor, re-enables the four row buttons,
		// then has ctrl.setCurrentRowToDetail handle the new current row.
		ssJournal.addTraverseCellListener(new JCTraverseCellAdapter() {

			public void traverseCell(JCTraverseCellEvent evt) {
				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// The buttons are enabled before the controller call, so if the controller
				// disables any of them for this row, its setting is the one that stays.
				btnCopyRow.setEnabled(true);
				btnDeleteRow.setEnabled(true);
				btnUp.setEnabled(true);
				btnDown.setEnabled(true);

				ctrl.setCurrentRowToDetail();
				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		dtSlipDate.getCalendar().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// Same skip-if-unchanged rule as the occurrence date, so ctrl.lostDtSlipDateFocus
				// runs only after the slip date was edited.
				if (!dtSlipDate.getCalendar().isValueChanged()) {
					return true;
				}

				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.lostDtSlipDateFocus();
				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return true;
			}

		});

		// This verifier returns the controller's boolean, so unlike the always-true amount
		// verifiers its outcome can reject the commit. An unchanged value short-circuits to true
		// without a controller call.
		ctrlHeadderAppropriateDepartment.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlHeadderAppropriateDepartment.isValueChanged()) {
					return true;
				}

				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrl.headderAppropriateDepartmentLostFocus(ctrlHeadderAppropriateDepartment);
				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}

		});

		txtHeadderCurrencyCode.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!txtHeadderCurrencyCode.isValueChanged()) {
					return true;
				}

				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrl.headderCurrencyCodeFocusLost();
				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}

		});

		// Set on numHdrRate itself, whereas the amount verifiers are set on getField() of their
		// controls. With no isValueChanged guard, the controller check runs each time.
		numHdrRate.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrl.numHeadderRateLostFocus();
				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});

		// Slip outline code: a changed code is checked by ctrl.slipOutLineCodeFocusLost and its
		// result is returned; an unchanged one passes straight through.
		txtSlipOutLineCode.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!txtSlipOutLineCode.isValueChanged()) {
					return true;
				}

				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrl.slipOutLineCodeFocusLost();
				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}

		});

		ctrlAppropriateCompany.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlAppropriateCompany.isValueChanged()) {
					return true;
				}

				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrl.appropriateCompanyFocusLost(ctrlAppropriateCompany);
				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}

		});

		ctrlDetail1AppropriateDepartment.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlDetail1AppropriateDepartment.isValueChanged()) {
					return true;
				}

				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrl.detailAppropriateDepartmentLostFocus(ctrlDetail1AppropriateDepartment);
				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}

		});

		txtRowMemoCode.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!txtRowMemoCode.isValueChanged()) {
					return true;
				}

				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrl.rowMemoCodeFocusLost();
				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}

		});

		// Customer and employee verifiers follow the same rule: skip when unchanged, otherwise
		// return what the controller's lost-focus method decides for the given field.
		ctrlCustomer.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlCustomer.isValueChanged()) {
					return true;
				}

				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrl.customerLostFocus(ctrlCustomer);
				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}

		});

		ctrlEmployee.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlEmployee.isValueChanged()) {
					return true;
				}

				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrl.employeeLostFocus(ctrlEmployee);
				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}

		});

		ctrlManagement1.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlManagement1.isValueChanged()) {
					return true;
				}

				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// The six management verifiers differ only in the field and the key "kari1" to
				// "kari6" passed to ctrl.managementLostFocus, while their search buttons pass
				// "KNR1" to "KNR6" to ctrl.knrMstSearch.
				boolean sts = ctrl.managementLostFocus(ctrlManagement1, "kari1");
				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}

		});

		ctrlManagement2.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlManagement2.isValueChanged()) {
					return true;
				}

				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrl.managementLostFocus(ctrlManagement2, "kari2");
				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}

		});

		ctrlManagement3.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlManagement3.isValueChanged()) {
					return true;
				}

				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrl.managementLostFocus(ctrlManagement3, "kari3");
				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}

		});

		ctrlManagement4.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlManagement4.isValueChanged()) {
					return true;
				}

				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrl.managementLostFocus(ctrlManagement4, "kari4");
				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}

		});

		ctrlManagement5.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlManagement5.isValueChanged()) {
					return true;
				}

				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrl.managementLostFocus(ctrlManagement5, "kari5");
				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}

		});

		ctrlManagement6.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlManagement6.isValueChanged()) {
					return true;
				}

				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrl.managementLostFocus(ctrlManagement6, "kari6");
				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}

		});

		// Detail currency code follows the header pattern, calling
		// ctrl.detail1CurrencyCodeFocusLost only for a changed code.
		txtDetail1CurrencyCode.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!txtDetail1CurrencyCode.isValueChanged()) {
					return true;
				}

				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrl.detail1CurrencyCodeFocusLost();
				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}

		});

		// Like numHdrRate, this verifier has no unchanged-value check, so
		// ctrl.numDetail1RateLostFocus runs and decides every time.
		numDtlRate.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrl.numDetail1RateLostFocus();
				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});

		// Tax division code goes to ctrl.taxDivisionLostFocus only when it has changed, and that
		// result is returned.
		ctrlTaxDivision.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlTaxDivision.isValueChanged()) {
					return true;
				}

				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrl.taxDivisionLostFocus(ctrlTaxDivision);
				GL0010InputCashFlowSlipListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}

		});

		// Column styling is done last, after all listeners are registered, and before the
		// constructor calls super.initPanel.
		initJournal();
	}

	/**
	 * 請求残高参照
	 */
	protected void btnAccountsReceivableBalanceActionPerformed() {
		// Wraps the controller call in a wait cursor and restores the default afterwards; there is
		// no focus grab here, unlike the slip and row buttons.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.btnAccountsReceivableBalance();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 支払残高参照
	 */
	protected void btnAccountsPayableBalanceActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.btnAccountsPayableBalance();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 行追加
	 */
	protected void btnNewRowMouseClicked() {
		// カーソル変更
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Moving focus to the button first gives the field being left a chance to run its input
		// verifier, so pending edits are committed before ctrl.newRowSlip reads the form.
		btnNewRow.grabFocus();
		ctrl.newRowSlip();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 行コピー
	 */
	protected void btnCopyRowMouseClicked() {
		// カーソル変更
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		btnCopyRow.grabFocus();
		// The copy happens only when ctrl.checkFunSettle returns true; adding and deleting rows
		// have no such check, while settling a row uses the same one.
		boolean isSuccess = ctrl.checkFunSettle();
		if (isSuccess) {
			ctrl.copyRowSlip();

		}
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 行削除
	 */
	protected void btnDeleteRowMouseClicked() {
		// カーソル変更
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		btnDeleteRow.grabFocus();
		// Deletion is passed to the controller without any check in this panel.
		ctrl.deleteRowSlip();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 行計上
	 */
	protected void btnSettleRowMouseClicked() {
		// カーソル変更
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		btnSettleRow.grabFocus();
		// Same guard as row copy: ctrl.settleRowSlip runs only after ctrl.checkFunSettle succeeds,
		// and the cursor is reset in either case.
		boolean isSuccess = ctrl.checkFunSettle();
		if (isSuccess) {
			ctrl.settleRowSlip();
		}
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * ⇧
	 */
	protected void btnUpMouseClicked() {
		// The up and down buttons change neither cursor nor focus; they only forward to the
		// controller.
		ctrl.btnUpActionPerformed();
	}

	/**
	 * ⇩
	 */
	protected void btnDownMouseClicked() {
		ctrl.btnDownPerformed();
	}

	/**
	 * 伝票内容検索
	 */
	protected void btnSlipOutLineActionPerformed() {

		// Slip-level outline search uses the key "DEN_TEK_KBN"; the row memo search sends
		// "GYO_TEK_KBN" to the same controller method.
		ctrl.tekMstSearch("DEN_TEK_KBN");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * ヘッダー部通貨検索
	 */
	protected void btnHeadderCurrencyActionPerformed() {
		// The header currency search tags itself "HEAD"; the button and the space key both arrive
		// here.
		ctrl.curMstSearch("HEAD");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 明細1部通貨検索
	 */
	protected void btnDetail1CurrencyActionPerformed() {
		// The detail currency search tags itself "DETAIL", the counterpart of the header version.
		ctrl.curMstSearch("DETAIL");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 入力金額確定
	 */
	protected void headInputAmountFocusLostActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Reached from the header input amount's verifier; the result of sumKin is not used, so
		// the verifier still returns true.
		ctrl.sumKin();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * T現地金額確定
	 */
	protected void headJapaneseAmountFocusLostActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Reached from the header base amount's verifier, the counterpart of
		// headInputAmountFocusLostActionPerformed.
		ctrl.sumJapaneseKin();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 明細部入力金額コントロール
	 */
	protected void numDetail2InputAmountLostFocus() {
		// カーソル変更
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Called from the detail input amount verifier; the controller method has the same name as
		// this one.
		ctrl.numDetail2InputAmountLostFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 明細部入力消費税額コントロール
	 */
	protected void numInputConsumptionTaxAmountLostFocus() {
		// カーソル変更
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Called from the detail tax amount verifier, which always returns true after it.
		ctrl.lostNumInputConsumptionTaxAmountFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 明細部T現地通貨コントロール
	 */
	protected void numDetail2JapaneseCurrencyAmountLostFocus() {
		// カーソル変更
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Called from the detail base amount verifier.
		ctrl.lostDetail2numJapaneseCurrencyAmountFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * ctrl顧客コードマウスクリック
	 */
	protected void ctrlCustomerMouseClicked() {
		// Passes the field to ctrl.customerSearch and resets the cursor afterwards.
		ctrl.customerSearch(ctrlCustomer);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * ctrl社員コードマウスクリック
	 */
	protected void ctrlEmployeeMouseClicked() {
		// Passes the field to ctrl.empSearch and resets the cursor afterwards.
		ctrl.empSearch(ctrlEmployee);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * ctr課税区分マウスクリック
	 */
	protected void ctrlTaxDivisionMouseClicked() {
		// Passes the tax division field to ctrl.szeiMstSearch and resets the cursor afterwards.
		ctrl.szeiMstSearch(ctrlTaxDivision);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 伝票入力
	 */
	protected void btnNewSlipActionPerformed() {
		// カーソル変更
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		btnNewSlip.grabFocus();
		// Reached by clicking or by F2. The focus grab happens first so that any field being
		// edited can be verified before ctrl.insertSlip runs.
		ctrl.insertSlip();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 伝票変更
	 */
	protected void btnModifySlipActionPerformed() {
		// カーソル変更
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		btnModifySlip.grabFocus();
		// Reached by clicking or by F3; same cursor and focus handling as the other slip buttons,
		// then ctrl.updateSlip.
		ctrl.updateSlip();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 伝票のコピー
	 */
	protected void btnCopySlipActionPerformed() {
		// カーソル変更
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		btnCopySlip.grabFocus();
		// Reached by clicking or by F4, ending in ctrl.copySlip.
		ctrl.copySlip();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 伝票の削除
	 */
	protected void btnDeleteSlipActionPerformed() {
		// カーソル変更
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		btnDeleteSlip.grabFocus();
		// Reached by clicking or by F5, ending in ctrl.deleteSlip; no confirmation step happens in
		// this panel.
		ctrl.deleteSlip();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 伝票の計上
	 */
	protected void btnSettleSlipMouseClicked() {
		// カーソル変更
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		btnSettleSlip.grabFocus();
		// Reached by clicking or by F8, ending in ctrl.settleSlip. Unlike the row version it does
		// not call checkFunSettle here.
		ctrl.settleSlip();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 伝票の仕訳辞書
	 */
	protected void btnJournalDictionaryActionPerformed() {
		// カーソル変更
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		btnJournalDictionary.grabFocus();
		// Reached by clicking or by F11, ending in ctrl.callPattern.
		ctrl.callPattern();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 表示設定
	 */
	protected void btnDisplaySettingActionPerformed() {
		// カーソル変更
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		btnDisplaySetting.grabFocus();
		// Display setting shares the cursor and focus handling of the slip buttons before calling
		// ctrl.btnDisplaySetting.
		ctrl.btnDisplaySetting();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 整理仕訳
	 */
	protected void chkClosingEntryMouseClicked() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Only user actions on chkClosingEntry reach this, because it is wired through an
		// ActionListener.
		ctrl.processClosingEntry();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 行摘要検索
	 */
	protected void btnRowMemoMouseClicked() {
		// Row memo search sends "GYO_TEK_KBN", matching the row-level memo fields.
		ctrl.tekMstSearch("GYO_TEK_KBN");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 管理項目1検索
	 */
	protected void ctrlManagement1MouseClicked() {
		// Each management search method differs only in the field and key passed, "KNR1" here up
		// to "KNR6" for ctrlManagement6.
		ctrl.knrMstSearch(ctrlManagement1, "KNR1");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 管理項目2検索
	 */
	protected void ctrlManagement2MouseClicked() {
		ctrl.knrMstSearch(ctrlManagement2, "KNR2");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 管理項目3検索
	 */
	protected void ctrlManagement3MouseClicked() {
		ctrl.knrMstSearch(ctrlManagement3, "KNR3");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 管理項目4検索
	 */
	protected void ctrlManagement4MouseClicked() {
		ctrl.knrMstSearch(ctrlManagement4, "KNR4");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 管理項目5検索
	 */
	protected void ctrlManagement5MouseClicked() {
		ctrl.knrMstSearch(ctrlManagement5, "KNR5");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 管理項目6検索
	 */
	protected void ctrlManagement6MouseClicked() {
		ctrl.knrMstSearch(ctrlManagement6, "KNR6");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * スプレッド部初期化
	 */
	protected void initJournal() {
		// ScrollBar
		this.ssJournal.setHorizSBPosition(1);
		this.ssJournal.setVertSBPosition(1);

		// Cell Style
		CellStyleModel defaultStyle = ssJournal.getDefaultCellStyle();

		// Both styles start from the table's default cell style and then change only horizontal
		// alignment, so fonts and colours follow the table default.
		JCCellStyle rightStyle = new JCCellStyle(defaultStyle);
		rightStyle.setHorizontalAlignment(4);

		JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
		centerStyle.setHorizontalAlignment(0);

		// Right
		ssJournal.setCellStyle(-997, 13, rightStyle);
		// Together with column 13 just above, columns 13, 14, 16 to 21 and 44 get rightStyle; the
		// same first argument is used in every call in this method.
		ssJournal.setCellStyle(-997, 14, rightStyle);
		ssJournal.setCellStyle(-997, 16, rightStyle);
		ssJournal.setCellStyle(-997, 17, rightStyle);
		ssJournal.setCellStyle(-997, 18, rightStyle);
		ssJournal.setCellStyle(-997, 19, rightStyle);
		ssJournal.setCellStyle(-997, 20, rightStyle);
		ssJournal.setCellStyle(-997, 21, rightStyle);
		ssJournal.setCellStyle(-997, 44, rightStyle);

		// Center
		ssJournal.setCellStyle(-997, 10, centerStyle);
		// Together with column 10 above, columns 10, 15 and 40 get centerStyle; columns 41 to 43
		// are left to the company setting below.
		ssJournal.setCellStyle(-997, 15, centerStyle);
		ssJournal.setCellStyle(-997, 40, centerStyle);

		// 非会計明細の右詰め、中央
		int[] divs = TClientLoginInfo.getCompanyInfo().getNonAccountingDetailDivs();

		// Reads the first three entries of the company's divs array, so it must hold at least
		// three. A value of 1 gives rightStyle, 3 gives centerStyle, and any other value leaves
		// the default; for divs {1, 3, 2}, column 41 gets rightStyle, 42 centerStyle and 43 stays
		// default.
		switch (divs[0]) {
			case 1:
				ssJournal.setCellStyle(-997, 41, rightStyle);
				break;
			case 3:
				ssJournal.setCellStyle(-997, 41, centerStyle);
				break;
			default:
				break;
		}

		// The second entry controls column 42 by the same 1/3 rule.
		switch (divs[1]) {
			case 1:
				ssJournal.setCellStyle(-997, 42, rightStyle);
				break;
			case 3:
				ssJournal.setCellStyle(-997, 42, centerStyle);
				break;
			default:
				break;
		}

		// The third entry controls column 43 by the same rule.
		switch (divs[2]) {
			case 1:
				ssJournal.setCellStyle(-997, 43, rightStyle);
				break;
			case 3:
				ssJournal.setCellStyle(-997, 43, centerStyle);
				break;
			default:
				break;
		}
	}

	/**
	 * 仕訳のスプレッド設定
	 * 
	 * @param columnMap
	 */
	public void setJournalTableColumn(Map columnMap) {

		// Each table column gets its width from one map entry. If the value, after Util.avoidNull,
		// equals "", the column gets -1; otherwise Integer.parseInt sets the width, so "80" gives
		// 80 pixels and a non-numeric value throws NumberFormatException. For columns 0 to 13 the
		// key number matches the column index.
		String strWidth00 = Util.avoidNull(columnMap.get("WIDTH_00"));
		if ("".equals(strWidth00)) {
			ssJournal.setPixelWidth(0, -1);
		} else {
			ssJournal.setPixelWidth(0, Integer.parseInt(strWidth00));
		}

		String strWidth01 = Util.avoidNull(columnMap.get("WIDTH_01"));
		if ("".equals(strWidth01)) {
			ssJournal.setPixelWidth(1, -1);
		} else {
			ssJournal.setPixelWidth(1, Integer.parseInt(strWidth01));
		}

		String strWidth02 = Util.avoidNull(columnMap.get("WIDTH_02"));
		if ("".equals(strWidth02)) {
			ssJournal.setPixelWidth(2, -1);
		} else {
			ssJournal.setPixelWidth(2, Integer.parseInt(strWidth02));
		}

		String strWidth03 = Util.avoidNull(columnMap.get("WIDTH_03"));
		if ("".equals(strWidth03)) {
			ssJournal.setPixelWidth(3, -1);
		} else {
			ssJournal.setPixelWidth(3, Integer.parseInt(strWidth03));
		}

		String strWidth04 = Util.avoidNull(columnMap.get("WIDTH_04"));
		if ("".equals(strWidth04)) {
			ssJournal.setPixelWidth(4, -1);
		} else {
			ssJournal.setPixelWidth(4, Integer.parseInt(strWidth04));
		}

		String strWidth05 = Util.avoidNull(columnMap.get("WIDTH_05"));
		if ("".equals(strWidth05)) {
			ssJournal.setPixelWidth(5, -1);
		} else {
			ssJournal.setPixelWidth(5, Integer.parseInt(strWidth05));
		}

		String strWidth06 = Util.avoidNull(columnMap.get("WIDTH_06"));
		if ("".equals(strWidth06)) {
			ssJournal.setPixelWidth(6, -1);
		} else {
			ssJournal.setPixelWidth(6, Integer.parseInt(strWidth06));
		}

		String strWidth07 = Util.avoidNull(columnMap.get("WIDTH_07"));
		if ("".equals(strWidth07)) {
			ssJournal.setPixelWidth(7, -1);
		} else {
			ssJournal.setPixelWidth(7, Integer.parseInt(strWidth07));
		}

		String strWidth08 = Util.avoidNull(columnMap.get("WIDTH_08"));
		if ("".equals(strWidth08)) {
			ssJournal.setPixelWidth(8, -1);
		} else {
			ssJournal.setPixelWidth(8, Integer.parseInt(strWidth08));
		}

		String strWidth09 = Util.avoidNull(columnMap.get("WIDTH_09"));
		if ("".equals(strWidth09)) {
			ssJournal.setPixelWidth(9, -1);
		} else {
			ssJournal.setPixelWidth(9, Integer.parseInt(strWidth09));
		}

		String strWidth10 = Util.avoidNull(columnMap.get("WIDTH_10"));
		if ("".equals(strWidth10)) {
			ssJournal.setPixelWidth(10, -1);
		} else {
			ssJournal.setPixelWidth(10, Integer.parseInt(strWidth10));
		}

		String strWidth11 = Util.avoidNull(columnMap.get("WIDTH_11"));
		if ("".equals(strWidth11)) {
			ssJournal.setPixelWidth(11, -1);
		} else {
			ssJournal.setPixelWidth(11, Integer.parseInt(strWidth11));
		}

		String strWidth12 = Util.avoidNull(columnMap.get("WIDTH_12"));
		if ("".equals(strWidth12)) {
			ssJournal.setPixelWidth(12, -1);
		} else {
			ssJournal.setPixelWidth(12, Integer.parseInt(strWidth12));
		}

		String strWidth13 = Util.avoidNull(columnMap.get("WIDTH_13"));
		if ("".equals(strWidth13)) {
			ssJournal.setPixelWidth(13, -1);
		} else {
			ssJournal.setPixelWidth(13, Integer.parseInt(strWidth13));
		}

		// From column 14 on, keys no longer follow column order: column 14 reads WIDTH_41, 15
		// reads WIDTH_38, 16 reads WIDTH_39 and 17 reads WIDTH_44. The local variable's number
		// follows the column, not the key.
		String strWidth14 = Util.avoidNull(columnMap.get("WIDTH_41"));
		if ("".equals(strWidth14)) {
			ssJournal.setPixelWidth(14, -1);
		} else {
			ssJournal.setPixelWidth(14, Integer.parseInt(strWidth14));
		}

		String strWidth15 = Util.avoidNull(columnMap.get("WIDTH_38"));
		if ("".equals(strWidth15)) {
			ssJournal.setPixelWidth(15, -1);
		} else {
			ssJournal.setPixelWidth(15, Integer.parseInt(strWidth15));
		}

		String strWidth16 = Util.avoidNull(columnMap.get("WIDTH_39"));
		if ("".equals(strWidth16)) {
			ssJournal.setPixelWidth(16, -1);
		} else {
			ssJournal.setPixelWidth(16, Integer.parseInt(strWidth16));
		}

		String strWidth17 = Util.avoidNull(columnMap.get("WIDTH_44"));
		if ("".equals(strWidth17)) {
			ssJournal.setPixelWidth(17, -1);
		} else {
			ssJournal.setPixelWidth(17, Integer.parseInt(strWidth17));
		}

		// Columns 18 and 19 read WIDTH_14 and WIDTH_15, and column 20 reads WIDTH_45.
		String strWidth18 = Util.avoidNull(columnMap.get("WIDTH_14"));
		if ("".equals(strWidth18)) {
			ssJournal.setPixelWidth(18, -1);
		} else {
			ssJournal.setPixelWidth(18, Integer.parseInt(strWidth18));
		}

		String strWidth19 = Util.avoidNull(columnMap.get("WIDTH_15"));
		if ("".equals(strWidth19)) {
			ssJournal.setPixelWidth(19, -1);
		} else {
			ssJournal.setPixelWidth(19, Integer.parseInt(strWidth19));
		}

		String strWidth20 = Util.avoidNull(columnMap.get("WIDTH_45"));
		if ("".equals(strWidth20)) {
			ssJournal.setPixelWidth(20, -1);
		} else {
			ssJournal.setPixelWidth(20, Integer.parseInt(strWidth20));
		}

		// Columns 21 to 39 read WIDTH_16 to WIDTH_34, five below the column index; for example,
		// column 30 reads WIDTH_25.
		String strWidth21 = Util.avoidNull(columnMap.get("WIDTH_16"));
		if ("".equals(strWidth21)) {
			ssJournal.setPixelWidth(21, -1);
		} else {
			ssJournal.setPixelWidth(21, Integer.parseInt(strWidth21));
		}

		String strWidth22 = Util.avoidNull(columnMap.get("WIDTH_17"));
		if ("".equals(strWidth22)) {
			ssJournal.setPixelWidth(22, -1);
		} else {
			ssJournal.setPixelWidth(22, Integer.parseInt(strWidth22));
		}

		String strWidth23 = Util.avoidNull(columnMap.get("WIDTH_18"));
		if ("".equals(strWidth23)) {
			ssJournal.setPixelWidth(23, -1);
		} else {
			ssJournal.setPixelWidth(23, Integer.parseInt(strWidth23));
		}

		String strWidth24 = Util.avoidNull(columnMap.get("WIDTH_19"));
		if ("".equals(strWidth24)) {
			ssJournal.setPixelWidth(24, -1);
		} else {
			ssJournal.setPixelWidth(24, Integer.parseInt(strWidth24));
		}

		String strWidth25 = Util.avoidNull(columnMap.get("WIDTH_20"));
		if ("".equals(strWidth25)) {
			ssJournal.setPixelWidth(25, -1);
		} else {
			ssJournal.setPixelWidth(25, Integer.parseInt(strWidth25));
		}

		String strWidth26 = Util.avoidNull(columnMap.get("WIDTH_21"));
		if ("".equals(strWidth26)) {
			ssJournal.setPixelWidth(26, -1);
		} else {
			ssJournal.setPixelWidth(26, Integer.parseInt(strWidth26));
		}

		String strWidth27 = Util.avoidNull(columnMap.get("WIDTH_22"));
		if ("".equals(strWidth27)) {
			ssJournal.setPixelWidth(27, -1);
		} else {
			ssJournal.setPixelWidth(27, Integer.parseInt(strWidth27));
		}

		String strWidth28 = Util.avoidNull(columnMap.get("WIDTH_23"));
		if ("".equals(strWidth28)) {
			ssJournal.setPixelWidth(28, -1);
		} else {
			ssJournal.setPixelWidth(28, Integer.parseInt(strWidth28));
		}

		String strWidth29 = Util.avoidNull(columnMap.get("WIDTH_24"));
		if ("".equals(strWidth29)) {
			ssJournal.setPixelWidth(29, -1);
		} else {
			ssJournal.setPixelWidth(29, Integer.parseInt(strWidth29));
		}

		String strWidth30 = Util.avoidNull(columnMap.get("WIDTH_25"));
		if ("".equals(strWidth30)) {
			ssJournal.setPixelWidth(30, -1);
		} else {
			ssJournal.setPixelWidth(30, Integer.parseInt(strWidth30));
		}

		String strWidth31 = Util.avoidNull(columnMap.get("WIDTH_26"));
		if ("".equals(strWidth31)) {
			ssJournal.setPixelWidth(31, -1);
		} else {
			ssJournal.setPixelWidth(31, Integer.parseInt(strWidth31));
		}

		String strWidth32 = Util.avoidNull(columnMap.get("WIDTH_27"));
		if ("".equals(strWidth32)) {
			ssJournal.setPixelWidth(32, -1);
		} else {
			ssJournal.setPixelWidth(32, Integer.parseInt(strWidth32));
		}

		String strWidth33 = Util.avoidNull(columnMap.get("WIDTH_28"));
		if ("".equals(strWidth33)) {
			ssJournal.setPixelWidth(33, -1);
		} else {
			ssJournal.setPixelWidth(33, Integer.parseInt(strWidth33));
		}

		String strWidth34 = Util.avoidNull(columnMap.get("WIDTH_29"));
		if ("".equals(strWidth34)) {
			ssJournal.setPixelWidth(34, -1);
		} else {
			ssJournal.setPixelWidth(34, Integer.parseInt(strWidth34));
		}

		String strWidth35 = Util.avoidNull(columnMap.get("WIDTH_30"));
		if ("".equals(strWidth35)) {
			ssJournal.setPixelWidth(35, -1);
		} else {
			ssJournal.setPixelWidth(35, Integer.parseInt(strWidth35));
		}

		String strWidth36 = Util.avoidNull(columnMap.get("WIDTH_31"));
		if ("".equals(strWidth36)) {
			ssJournal.setPixelWidth(36, -1);
		} else {
			ssJournal.setPixelWidth(36, Integer.parseInt(strWidth36));
		}

		String strWidth37 = Util.avoidNull(columnMap.get("WIDTH_32"));
		if ("".equals(strWidth37)) {
			ssJournal.setPixelWidth(37, -1);
		} else {
			ssJournal.setPixelWidth(37, Integer.parseInt(strWidth37));
		}

		String strWidth38 = Util.avoidNull(columnMap.get("WIDTH_33"));
		if ("".equals(strWidth38)) {
			ssJournal.setPixelWidth(38, -1);
		} else {
			ssJournal.setPixelWidth(38, Integer.parseInt(strWidth38));
		}

		String strWidth39 = Util.avoidNull(columnMap.get("WIDTH_34"));
		if ("".equals(strWidth39)) {
			ssJournal.setPixelWidth(39, -1);
		} else {
			ssJournal.setPixelWidth(39, Integer.parseInt(strWidth39));
		}

		// Column 40 reads WIDTH_46, then columns 41 to 43 read WIDTH_35 to WIDTH_37, and column 44
		// reads WIDTH_40.
		String strWidth40 = Util.avoidNull(columnMap.get("WIDTH_46"));
		if ("".equals(strWidth40)) {
			ssJournal.setPixelWidth(40, -1);
		} else {
			ssJournal.setPixelWidth(40, Integer.parseInt(strWidth40));
		}

		String strWidth41 = Util.avoidNull(columnMap.get("WIDTH_35"));
		if ("".equals(strWidth41)) {
			ssJournal.setPixelWidth(41, -1);
		} else {
			ssJournal.setPixelWidth(41, Integer.parseInt(strWidth41));
		}

		String strWidth42 = Util.avoidNull(columnMap.get("WIDTH_36"));
		if ("".equals(strWidth42)) {
			ssJournal.setPixelWidth(42, -1);
		} else {
			ssJournal.setPixelWidth(42, Integer.parseInt(strWidth42));
		}

		String strWidth43 = Util.avoidNull(columnMap.get("WIDTH_37"));
		if ("".equals(strWidth43)) {
			ssJournal.setPixelWidth(43, -1);
		} else {
			ssJournal.setPixelWidth(43, Integer.parseInt(strWidth43));
		}

		String strWidth44 = Util.avoidNull(columnMap.get("WIDTH_40"));
		if ("".equals(strWidth44)) {
			ssJournal.setPixelWidth(44, -1);
		} else {
			ssJournal.setPixelWidth(44, Integer.parseInt(strWidth44));
		}

		// 非表示用の列
		ssJournal.setPixelWidth(45, -1);
		// Columns 45 and 46 read no key; both always get -1, as with column 45 just above.
		// Together with 0 to 44 this covers all 47 columns that setJournalDataList declares.
		ssJournal.setPixelWidth(46, -1);
	}

	/**
	 * 仕訳のデータリスト設定
	 * 
	 * @param cells
	 */
	protected void setJournalDataList(Vector cells) {

		// A new data source is built on every call and stored in ds, so getDs returns this latest
		// one. The cells vector must not be null, because cells.size() is called below.
		ds = new JCVectorDataSource();
		// Column labels come from ctrl.getSpreadTitle, so the controller must be able to provide
		// them whenever rows are loaded.
		ds.setColumnLabels(ctrl.getSpreadTitle());
		ds.setCells(cells);
		// The column count is fixed at 47 whatever the row vectors contain, matching column
		// indices 0 to 46 used by initJournal and setJournalTableColumn.
		ds.setNumColumns(47);
		// Rows equal the vector's size, so an empty vector produces a table with no rows.
		ds.setNumRows(cells.size());
		// The source is fully populated before it is attached, so the table never sees a
		// half-built model.
		this.ssJournal.setDataSource(ds);
	}

}
