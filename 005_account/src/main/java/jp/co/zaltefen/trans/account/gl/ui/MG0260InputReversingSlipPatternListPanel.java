/*
 * Lays out a fixed 800x600 entry panel: a slip button bar, a header, several detail-row sections,
 * a journal table and a read-only totals footer. Almost every user action is routed to the
 * controller held in ctrl. Button listeners and lookup buttons call named ctrl methods, often
 * under a wait cursor. Most field verifiers skip unchanged values and otherwise return the
 * controller's boolean as the verdict. The journal table is styled once by initJournal, filled by
 * setJournalDataList with a fresh 45-column data source kept in ds, and sized by
 * setJournalTableColumn from a width map. Moving through table cells sets buttonFlag, enables the
 * row buttons and has the controller copy the current row into the detail fields.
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
 * 逆仕訳伝票パターン一覧生成入力画面
 */
public class MG0260InputReversingSlipPatternListPanel extends TPanelBusiness {

	/** Controllerクラス */
	protected MG0260InputReversingSlipPatternListPanelCtrl ctrl;

	/** データソース */
	protected JCVectorDataSource ds;

	/** 非表示にする列 */
	protected static final String COLUMN_NOTSHOW_FLG = "";

	/** 明細行選択済みフラグ */
	protected boolean buttonFlag = false;
	/**
	 * The widgets below are package-private, so other classes in this package can reach them. Each
	 * is created once at the top of initComponents, and no shown method assigns them again.
	 */
	TButton btnCopyRow;
	TButton btnCopySlip;
	TButton btnCurrency;
	TButton btnDeleteRow;
	TButton btnDeleteSlip;
	TButton btnDisplaySetting;
	TButton btnModifySlip;
	TButton btnNewRow;
	TButton btnNewSlip;
	TButton btnRowMemo;
	TButton btnSettleRow;
	TButton btnSettleSlip;
	TButton btnSlipOutLine;
	TButton btnUp;
	TButton btnDown;
	/**
	 * Each group keeps its two radio buttons mutually exclusive: tax-inclusive against
	 * tax-exclusive, and debit against credit. initComponents starts them with rdoTaxExclusive and
	 * rdoDebit selected.
	 */
	ButtonGroup btngrpConsumptionTaxCalculate;
	ButtonGroup btngrpDebitCredit;
	TCheckBox chkClosingEntry;
	TButtonField ctrlAppropriateCompany;
	TButtonField ctrlAppropriateDepartment;
	TButtonField ctrlCustomer;
	TButtonField ctrlEmployee;
	TLabelField ctrlEvidenceNumber;
	TButtonField ctrlManagement1;
	TButtonField ctrlManagement2;
	TButtonField ctrlManagement3;
	TButtonField ctrlManagement4;
	TButtonField ctrlManagement5;
	TButtonField ctrlManagement6;
	TNonAccountDtlField ctrlNonAccountingDetail;
	TLabelField ctrlPatternNumber;
	TButtonField ctrlTaxDivision;
	TLabelPopupCalendar dtOccurrenceDate;
	TLabelPopupCalendar dtSlipDate;
	/**
	 * numClosingAccountsStage and numNumberOfSlipModify are header fields limited to 1 and 3
	 * characters. They get tab number -1, the same value the footer totals use.
	 */
	TNumericField numClosingAccountsStage;
	TLabelNumericField numInputAmount;
	TLabelNumericField numInputConsumptionTaxAmount;
	TLabelNumericField numJapaneseCurrencyAmount;
	TNumericField numNumberOfSlipModify;
	TLabelNumericField numRate;
	TLabelNumericField numDebitAmountTotal;
	TLabelNumericField numCreditAmountTotal;
	TLabelNumericField numLeftConsumptionTaxAmountTotal;
	TLabelNumericField numRightConsumptionTaxAmountTotal;
	TLabelNumericField numDifference;
	TPanel pnlButton;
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
	TPanel pnlJournal1;
	TRadioButton rdoCredit;
	TRadioButton rdoDebit;
	TRadioButton rdoTaxExclusive;
	TRadioButton rdoTaxInclusive;
	protected JSeparator sprDetail1Button;
	protected JSeparator sprHeadderButton;
	/**
	 * ssJournal shows the detail lines. Its traverse-cell listener is the only code here that
	 * writes buttonFlag, and it only ever sets it to true.
	 */
	TTable ssJournal;
	TTextField txtCurrencyCode;
	TTextField txtRowMemo;
	TTextField txtRowOutLine;
	TTextField txtSlipOutLine;
	TTextField txtSlipOutLineCode;
	/**
	 * Groups the item, sub-item and breakdown lookups. Each reports changes to the controller
	 * under its own key. The slip-date verifier copies the slip date into this unit's input
	 * parameter.
	 */
	TAccountItemUnit ctrlItemUnit;

	/**
	 * コンストラクター
	 * 
	 * @param ctrl
	 */
	public MG0260InputReversingSlipPatternListPanel(MG0260InputReversingSlipPatternListPanelCtrl ctrl) {
		// ctrl is stored before initComponents runs. The anonymous listeners read this field when
		// an event fires rather than at construction, so it must already be set when the first
		// event arrives.
		this.ctrl = ctrl;
		initComponents();

		// initPanel runs only after every component has been created, configured, given listeners
		// and laid out, and after initJournal has styled the table. Whatever it does therefore
		// sees the finished component tree.
		super.initPanel();
	}

	/**
	 * Returns the source last built by setJournalDataList or passed to setDs. It is null until
	 * either of them runs.
	 */
	public JCVectorDataSource getDs() {
		return ds;
	}

	/**
	 * Only the stored reference changes. ssJournal keeps showing whatever source it already has,
	 * because setDataSource is not called here, unlike in setJournalDataList.
	 */
	public void setDs(JCVectorDataSource ds) {
		this.ds = ds;
	}

	/**
	 * Initialize the form.
	 */
	protected void initComponents() {
		// Every component is constructed before any is configured. That way each field is non-null
		// by the time it is put into a button group, laid out, or referenced by a sibling's
		// listener, such as btnSlipOutLine from the outline-code key listener.
		btngrpConsumptionTaxCalculate = new ButtonGroup();
		btngrpDebitCredit = new ButtonGroup();
		pnlButton = new TPanel();
		btnNewSlip = new TButton();
		btnModifySlip = new TButton();
		btnCopySlip = new TButton();
		btnDeleteSlip = new TButton();
		btnSettleSlip = new TButton();
		pnlHeadder = new TPanel();
		sprHeadderButton = new JSeparator();
		dtSlipDate = new TLabelPopupCalendar();
		ctrlEvidenceNumber = new TLabelField();
		chkClosingEntry = new TCheckBox();
		btnSlipOutLine = new TButton();
		txtSlipOutLineCode = new TTextField();
		txtSlipOutLine = new TTextField();
		ctrlPatternNumber = new TLabelField();
		numNumberOfSlipModify = new TNumericField();
		numClosingAccountsStage = new TNumericField();
		pnlDetail1 = new TPanel();
		sprDetail1Button = new JSeparator();
		pnlConsumptionTaxCalculate = new TPanel();
		rdoTaxInclusive = new TRadioButton();
		rdoTaxExclusive = new TRadioButton();
		pnlDebitCredit = new TPanel();
		rdoDebit = new TRadioButton();
		rdoCredit = new TRadioButton();
		ctrlAppropriateCompany = new TButtonField();
		ctrlAppropriateDepartment = new TButtonField();
		ctrlItemUnit = new TAccountItemUnit();
		dtOccurrenceDate = new TLabelPopupCalendar();
		numRate = new TLabelNumericField();
		btnCurrency = new TButton();
		txtCurrencyCode = new TTextField();
		ctrlTaxDivision = new TButtonField();
		btnRowMemo = new TButton();
		txtRowMemo = new TTextField();
		txtRowOutLine = new TTextField();
		pnlDetail2 = new TPanel();
		numInputAmount = new TLabelNumericField();
		numInputConsumptionTaxAmount = new TLabelNumericField();
		numJapaneseCurrencyAmount = new TLabelNumericField();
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
		btnDisplaySetting = new TButton();
		btnNewRow = new TButton();
		btnCopyRow = new TButton();
		btnDeleteRow = new TButton();
		btnSettleRow = new TButton();
		btnUp = new TButton();
		btnDown = new TButton();
		pnlJournal1 = new TPanel();
		ssJournal = new TTable();
		pnlFooter = new TPanel();
		numDebitAmountTotal = new TLabelNumericField();
		numLeftConsumptionTaxAmountTotal = new TLabelNumericField();
		numCreditAmountTotal = new TLabelNumericField();
		numDifference = new TLabelNumericField();
		numRightConsumptionTaxAmountTotal = new TLabelNumericField();

		// The sections are stacked in one GridBagLayout column. pnlButton goes in the first row as
		// the first relative add, then pnlHeadder at gridy 1, pnlDetail1 at 2, pnlDetail2 at 3,
		// pnlDetail3 at 4, pnlDetail4 at 5, pnlDetail5 at 6 and pnlFooter at 7.
		setLayout(new GridBagLayout());

		// Maximum, minimum and preferred sizes all equal 800x600, pinning the size hints. The
		// section heights 40, 93, 128, 20, 80, 25, 157 and 53 sum to 596. With the header's
		// 1-pixel bottom inset and the footer's 1-pixel top inset the stack needs 598 of the 600
		// pixels.
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		// Slip-level buttons each get a function key: F2 new, F3 modify, F4 copy, F5 delete, F8
		// settle. They share a fixed 115x25 size. Tab numbers 47 to 51 put them after the journal
		// table (46), at the end of the tab sequence.
		btnNewSlip.setLangMessageID("C03214");
		btnNewSlip.setShortcutKey(KeyEvent.VK_F2);
		btnNewSlip.setMaximumSize(new Dimension(115, 25));
		btnNewSlip.setMinimumSize(new Dimension(115, 25));
		btnNewSlip.setPreferredSize(new Dimension(115, 25));
		btnNewSlip.setTabControlNo(47);
		// One variable is reused, but it is replaced with a fresh GridBagConstraints before every
		// add. Anchor, gridwidth or insets set for one component therefore never carry over to the
		// next.
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		// Only the first button has no left inset; the others get 10 pixels. The five buttons and
		// four gaps use 5*115 + 4*10 = 615 pixels of the 800-pixel bar, which is itself added WEST
		// with a 5-pixel left inset.
		gridBagConstraints1.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnNewSlip, gridBagConstraints1);

		btnModifySlip.setLangMessageID("C03215");
		btnModifySlip.setShortcutKey(KeyEvent.VK_F3);
		btnModifySlip.setMaximumSize(new Dimension(115, 25));
		btnModifySlip.setMinimumSize(new Dimension(115, 25));
		btnModifySlip.setPreferredSize(new Dimension(115, 25));
		btnModifySlip.setTabControlNo(48);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnModifySlip, gridBagConstraints1);

		btnCopySlip.setLangMessageID("C03216");
		btnCopySlip.setShortcutKey(KeyEvent.VK_F4);
		btnCopySlip.setMaximumSize(new Dimension(115, 25));
		btnCopySlip.setMinimumSize(new Dimension(115, 25));
		btnCopySlip.setPreferredSize(new Dimension(115, 25));
		btnCopySlip.setTabControlNo(49);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnCopySlip, gridBagConstraints1);

		btnDeleteSlip.setLangMessageID("C03217");
		btnDeleteSlip.setShortcutKey(KeyEvent.VK_F5);
		btnDeleteSlip.setMaximumSize(new Dimension(115, 25));
		btnDeleteSlip.setMinimumSize(new Dimension(115, 25));
		btnDeleteSlip.setPreferredSize(new Dimension(115, 25));
		btnDeleteSlip.setTabControlNo(50);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnDeleteSlip, gridBagConstraints1);

		btnSettleSlip.setLangMessageID("C03053");
		btnSettleSlip.setShortcutKey(KeyEvent.VK_F8);
		btnSettleSlip.setMaximumSize(new Dimension(115, 25));
		btnSettleSlip.setMinimumSize(new Dimension(115, 25));
		btnSettleSlip.setPreferredSize(new Dimension(115, 25));
		btnSettleSlip.setTabControlNo(51);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnSettleSlip, gridBagConstraints1);

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
		add(pnlButton, gridBagConstraints1);

		pnlHeadder.setLayout(new GridBagLayout());

		pnlHeadder.setMaximumSize(new Dimension(800, 93));
		pnlHeadder.setMinimumSize(new Dimension(800, 93));
		pnlHeadder.setPreferredSize(new Dimension(800, 93));
		sprHeadderButton.setMaximumSize(new Dimension(800, 3));
		sprHeadderButton.setMinimumSize(new Dimension(800, 3));
		sprHeadderButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints1 = new GridBagConstraints();
		// The separator has default grid coordinates, so as the first add it lands at row 0. It
		// spans 19 columns, running across the grid above the header fields, which start at gridy
		// 1.
		gridBagConstraints1.gridwidth = 19;
		pnlHeadder.add(sprHeadderButton, gridBagConstraints1);

		// Header tab order comes from these numbers: slip date 1, pattern number 2, evidence
		// number 3, outline button 4, outline code 5, outline text 6, closing-entry check box 7.
		// Among the fields on this screen, only the slip date gets setAllowableBlank(false).
		dtSlipDate.setLabelHAlignment(3);
		dtSlipDate.setLabelSize(85);
		dtSlipDate.setLangMessageID("C00599");
		dtSlipDate.setTabControlNo(1);
		dtSlipDate.setAllowableBlank(false);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.gridwidth = 3;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(5, 10, 0, 0);
		pnlHeadder.add(dtSlipDate, gridBagConstraints1);

		// The evidence number takes up to 20 characters. It is added before the pattern number yet
		// sits at row 3, below it. GridBagLayout places by gridx/gridy, not by the order of add
		// calls.
		ctrlEvidenceNumber.setFieldSize(135);
		ctrlEvidenceNumber.setLabelSize(85);
		ctrlEvidenceNumber.setLangMessageID("C01178");
		ctrlEvidenceNumber.setMaxLength(20);
		ctrlEvidenceNumber.setTabControlNo(3);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.gridwidth = 4;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(0, 10, 0, 0);
		pnlHeadder.add(ctrlEvidenceNumber, gridBagConstraints1);

		// The check box and numClosingAccountsStage sit in row 4 at grid columns 14 and 15. That
		// is to the right of the outline text, which starts at column 2 and spans 10 columns.
		chkClosingEntry.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkClosingEntry.setLangMessageID("C00143");
		chkClosingEntry.setMargin(new Insets(0, 0, 0, 0));
		chkClosingEntry.setTabControlNo(7);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 14;
		gridBagConstraints1.gridy = 4;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(0, 5, 5, 0);
		pnlHeadder.add(chkClosingEntry, gridBagConstraints1);

		btnSlipOutLine.setLangMessageID("C00569");
		btnSlipOutLine.setMaximumSize(new Dimension(85, 20));
		btnSlipOutLine.setMinimumSize(new Dimension(85, 20));
		btnSlipOutLine.setPreferredSize(new Dimension(85, 20));
		btnSlipOutLine.setTabControlNo(4);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 4;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(0, 10, 5, 0);
		pnlHeadder.add(btnSlipOutLine, gridBagConstraints1);

		// The outline code takes up to 10 characters with IME off. Together with btnSlipOutLine
		// and its verifier further down, it is one of two ways to fill the outline: by lookup or
		// by typed code.
		txtSlipOutLineCode.setMaxLength(10);
		txtSlipOutLineCode.setImeMode(false);
		txtSlipOutLineCode.setMaximumSize(new Dimension(75, 20));
		txtSlipOutLineCode.setMinimumSize(new Dimension(75, 20));
		txtSlipOutLineCode.setPreferredSize(new Dimension(75, 20));
		txtSlipOutLineCode.setTabControlNo(5);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 4;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(0, 5, 5, 0);
		pnlHeadder.add(txtSlipOutLineCode, gridBagConstraints1);

		txtSlipOutLineCode.setAllowedSpace(false);
		// Works together with setAllowedSpace(false) above. When the field is active and Space is
		// pressed, select(0, 0) collapses any selection to the start and doClick fires
		// btnSlipOutLine's listener. That listener runs the controller's lookup and then returns
		// focus to this field.
		txtSlipOutLineCode.addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent e) {
				if (TGuiUtil.isActive(txtSlipOutLineCode) && e.getKeyCode() == KeyEvent.VK_SPACE) {
					txtSlipOutLineCode.select(0, 0);
					btnSlipOutLine.doClick();
				}
			}
		});

		// Free-text outline of up to 80 characters in a 500-pixel field. The code field is 10
		// characters; this one holds the longer text beside it.
		txtSlipOutLine.setMaxLength(80);
		txtSlipOutLine.setMaximumSize(new Dimension(500, 20));
		txtSlipOutLine.setMinimumSize(new Dimension(500, 20));
		txtSlipOutLine.setPreferredSize(new Dimension(500, 20));
		txtSlipOutLine.setTabControlNo(6);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridy = 4;
		gridBagConstraints1.gridwidth = 10;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(0, 0, 5, 0);
		pnlHeadder.add(txtSlipOutLine, gridBagConstraints1);

		// Added after the row-4 fields but placed at row 2, directly under the slip date. IME is
		// turned off here as on the other code fields. The modify and copy slip buttons pass this
		// field to the controller's pattern search.
		ctrlPatternNumber.setFieldSize(135);
		ctrlPatternNumber.setLabelHAlignment(3);
		ctrlPatternNumber.setLabelSize(85);
		ctrlPatternNumber.setLangMessageID("C00987");
		ctrlPatternNumber.setMaxLength(20);
		ctrlPatternNumber.setTabControlNo(2);
		ctrlPatternNumber.setImeMode(false);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.gridwidth = 3;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(0, 10, 0, 0);
		pnlHeadder.add(ctrlPatternNumber, gridBagConstraints1);

		// Explicitly enabled and limited to 3 digits in a 35-pixel box. It sits in grid column 4
		// of the pattern-number row, right of that field's 3-column span.
		numNumberOfSlipModify.setEnabled(true);
		numNumberOfSlipModify.setMaxLength(3);
		numNumberOfSlipModify.setMaximumSize(new Dimension(35, 20));
		numNumberOfSlipModify.setMinimumSize(new Dimension(35, 20));
		numNumberOfSlipModify.setPreferredSize(new Dimension(35, 20));
		numNumberOfSlipModify.setTabControlNo(-1);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 4;
		gridBagConstraints1.gridy = 2;
		pnlHeadder.add(numNumberOfSlipModify, gridBagConstraints1);

		// Limited to a single digit in a 20x20 box, next to the closing-entry check box.
		numClosingAccountsStage.setEnabled(true);
		numClosingAccountsStage.setMaxLength(1);
		numClosingAccountsStage.setMaximumSize(new Dimension(20, 20));
		numClosingAccountsStage.setMinimumSize(new Dimension(20, 20));
		numClosingAccountsStage.setPreferredSize(new Dimension(20, 20));
		numClosingAccountsStage.setTabControlNo(-1);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 15;
		gridBagConstraints1.gridy = 4;
		gridBagConstraints1.insets = new Insets(0, 5, 5, 0);
		pnlHeadder.add(numClosingAccountsStage, gridBagConstraints1);

		// The header is added at row 1 with a 1-pixel bottom inset, part of the 598-pixel vertical
		// total.
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(0, 5, 1, 0);
		add(pnlHeadder, gridBagConstraints1);

		pnlDetail1.setLayout(new GridBagLayout());

		pnlDetail1.setMaximumSize(new Dimension(800, 128));
		pnlDetail1.setMinimumSize(new Dimension(800, 128));
		pnlDetail1.setPreferredSize(new Dimension(800, 128));
		// The detail separator is explicitly placed at column 0, row 0 and spans 15 columns. All
		// detail fields below therefore start at row 1 or lower.
		sprDetail1Button.setMaximumSize(new Dimension(800, 3));
		sprDetail1Button.setMinimumSize(new Dimension(800, 3));
		sprDetail1Button.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.gridwidth = 15;
		pnlDetail1.add(sprDetail1Button, gridBagConstraints1);

		pnlConsumptionTaxCalculate.setLayout(new GridBagLayout());

		pnlConsumptionTaxCalculate.setBorder(BorderFactory.createTitledBorder(
			BorderFactory.createEtchedBorder(),
			""));
		pnlConsumptionTaxCalculate.setLangMessageID("C01175");
		// The tax-calculation panel is 250 pixels wide for users whose language code is neither ja
		// nor zh, and 140 pixels for ja or zh. For example, an en user gets 250x38 and a ja user
		// gets 140x38; the height is 38 in both cases.
		if (!TClientLoginInfo.getInstance().getUserLanguage().equals("ja") &&
			!TClientLoginInfo.getInstance().getUserLanguage().equals("zh")) {
			pnlConsumptionTaxCalculate.setMaximumSize(new Dimension(250, 38));
			pnlConsumptionTaxCalculate.setMinimumSize(new Dimension(250, 38));
			pnlConsumptionTaxCalculate.setPreferredSize(new Dimension(250, 38));
		} else {
			pnlConsumptionTaxCalculate.setMaximumSize(new Dimension(140, 38));
			pnlConsumptionTaxCalculate.setMinimumSize(new Dimension(140, 38));
			pnlConsumptionTaxCalculate.setPreferredSize(new Dimension(140, 38));
		}
		// Both radio buttons join the group before any is selected. Calling setSelected(true) on
		// rdoTaxExclusive afterwards leaves rdoTaxInclusive unselected, since a ButtonGroup allows
		// one selection at a time.
		rdoTaxInclusive.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpConsumptionTaxCalculate.add(rdoTaxInclusive);
		rdoTaxInclusive.setLangMessageID("C00023");
		rdoTaxInclusive.setMargin(new Insets(0, 0, 0, 0));
		rdoTaxInclusive.setTabControlNo(21);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.insets = new Insets(0, 0, 5, 0);
		pnlConsumptionTaxCalculate.add(rdoTaxInclusive, gridBagConstraints1);

		rdoTaxExclusive.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpConsumptionTaxCalculate.add(rdoTaxExclusive);
		rdoTaxExclusive.setSelected(true);
		rdoTaxExclusive.setLangMessageID("C00337");
		rdoTaxExclusive.setMargin(new Insets(0, 0, 0, 0));
		rdoTaxExclusive.setTabControlNo(22);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.insets = new Insets(0, 20, 5, 0);
		pnlConsumptionTaxCalculate.add(rdoTaxExclusive, gridBagConstraints1);

		// The tax-calculation panel covers columns 4 to 6 over rows 3 and 4 with a 20-pixel top
		// inset. The debit/credit panel is placed beside it in columns 7 to 10 of the same rows.
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 4;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.gridwidth = 3;
		gridBagConstraints1.gridheight = 2;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(20, 13, 0, 0);
		pnlDetail1.add(pnlConsumptionTaxCalculate, gridBagConstraints1);

		pnlDebitCredit.setLayout(new GridBagLayout());

		pnlDebitCredit.setBorder(BorderFactory.createTitledBorder(
			BorderFactory.createEtchedBorder(),
			""));
		pnlDebitCredit.setLangMessageID("C01225");
		pnlDebitCredit.setMaximumSize(new Dimension(140, 38));
		pnlDebitCredit.setMinimumSize(new Dimension(140, 38));
		pnlDebitCredit.setPreferredSize(new Dimension(140, 38));
		rdoDebit.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpDebitCredit.add(rdoDebit);
		rdoDebit.setSelected(true);
		rdoDebit.setLangMessageID("C00080");
		rdoDebit.setMargin(new Insets(0, 0, 0, 0));
		rdoDebit.setTabControlNo(23);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.insets = new Insets(0, 0, 5, 0);
		pnlDebitCredit.add(rdoDebit, gridBagConstraints1);

		rdoCredit.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpDebitCredit.add(rdoCredit);
		rdoCredit.setLangMessageID("C00068");
		rdoCredit.setMargin(new Insets(0, 0, 0, 0));
		rdoCredit.setTabControlNo(24);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.insets = new Insets(0, 20, 5, 0);
		pnlDebitCredit.add(rdoCredit, gridBagConstraints1);

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 7;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.gridwidth = 4;
		gridBagConstraints1.gridheight = 2;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(20, 15, 0, 0);
		pnlDetail1.add(pnlDebitCredit, gridBagConstraints1);

		// Every lookup field here follows one shape: an 85-pixel button, a code field, a 135-pixel
		// notice area and IME off. This covers company, department, customer, employee, the six
		// management fields and the tax division. Codes are capped at 10 characters, except the
		// tax division, which takes 2 in a 25-pixel field.
		ctrlAppropriateCompany.setButtonSize(85);
		ctrlAppropriateCompany.setFieldSize(75);
		ctrlAppropriateCompany.setLangMessageID("C01052");
		ctrlAppropriateCompany.setMaxLength(10);
		ctrlAppropriateCompany.setImeMode(false);
		ctrlAppropriateCompany.setNoticeSize(135);
		ctrlAppropriateCompany.setTabControlNo(8);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.gridwidth = 4;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(5, 10, 0, 0);
		pnlDetail1.add(ctrlAppropriateCompany, gridBagConstraints1);

		ctrlAppropriateDepartment.setButtonSize(85);
		ctrlAppropriateDepartment.setFieldSize(75);
		ctrlAppropriateDepartment.setLangMessageID("C00863");
		ctrlAppropriateDepartment.setMaxLength(10);
		ctrlAppropriateDepartment.setImeMode(false);
		ctrlAppropriateDepartment.setNoticeSize(135);
		ctrlAppropriateDepartment.setTabControlNo(9);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.gridwidth = 4;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(0, 10, 0, 0);
		pnlDetail1.add(ctrlAppropriateDepartment, gridBagConstraints1);

		// The item unit uses its small size and tab number 10. It occupies row 3 of the left
		// block, spanning 4 columns under company and department.
		ctrlItemUnit.setSizeSmall();
		ctrlItemUnit.setTabControlNo(10);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.gridwidth = 4;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(0, 10, 0, 0);
		pnlDetail1.add(ctrlItemUnit, gridBagConstraints1);

		// The right block's tab order continues after the row-memo fields (13 to 15): occurrence
		// date 16, currency button 17, currency code 18, rate 19, tax division 20, tax radios
		// 21-22, debit/credit 23-24. The occurrence date sits at column 4 of row 1, level with the
		// company field.
		dtOccurrenceDate.setLabelHAlignment(3);
		dtOccurrenceDate.setLabelSize(85);
		dtOccurrenceDate.setLangMessageID("C00431");
		dtOccurrenceDate.setTabControlNo(16);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 4;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.gridwidth = 5;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(5, 15, 0, 0);
		pnlDetail1.add(dtOccurrenceDate, gridBagConstraints1);

		// The rate accepts up to 17 characters, positive values only, with a 45-pixel label. Read
		// as a DecimalFormat pattern, "#,##0.0000" renders 1234.5 as 1,234.5000 and 0.5 as 0.5000.
		numRate.setFieldHAlignment(2);
		numRate.setFieldSize(135);
		numRate.setLabelHAlignment(3);
		numRate.setLabelSize(45);
		numRate.setLangMessageID("C00556");
		numRate.setMaxLength(17);
		numRate.setNumericFormat("#,##0.0000");
		numRate.setPositiveOnly(true);
		numRate.setTabControlNo(19);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 6;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.gridwidth = 2;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
		pnlDetail1.add(numRate, gridBagConstraints1);

		btnCurrency.setLangMessageID("C01505");
		btnCurrency.setMaximumSize(new Dimension(85, 20));
		btnCurrency.setMinimumSize(new Dimension(85, 20));
		btnCurrency.setPreferredSize(new Dimension(85, 20));
		btnCurrency.setTabControlNo(17);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 4;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(0, 15, 0, 0);
		pnlDetail1.add(btnCurrency, gridBagConstraints1);

		// The currency code holds at most 3 characters with IME off. It sits between the currency
		// button (column 4) and the rate (column 6) in row 2. A verifier and a Space shortcut for
		// it are attached further down.
		txtCurrencyCode.setMaxLength(3);
		txtCurrencyCode.setImeMode(false);
		txtCurrencyCode.setMaximumSize(new Dimension(35, 20));
		txtCurrencyCode.setMinimumSize(new Dimension(35, 20));
		txtCurrencyCode.setPreferredSize(new Dimension(35, 20));
		txtCurrencyCode.setTabControlNo(18);
		txtCurrencyCode.setClearOldValueByReplesedText(true);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 5;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
		pnlDetail1.add(txtCurrencyCode, gridBagConstraints1);

		ctrlTaxDivision.setButtonSize(85);
		ctrlTaxDivision.setFieldSize(25);
		ctrlTaxDivision.setLangMessageID("C00673");
		ctrlTaxDivision.setMaxLength(2);
		ctrlTaxDivision.setImeMode(false);
		ctrlTaxDivision.setNoticeSize(135);
		ctrlTaxDivision.setTabControlNo(20);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 4;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.gridwidth = 5;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		// The tax division shares gridx 4 / gridy 3 with the tax-calculation panel. Its top inset
		// of -40 lifts it 40 pixels within that shared area, while the panel's 20-pixel top inset
		// pushes the panel down. The two therefore do not sit at the same height in the cell.
		gridBagConstraints1.insets = new Insets(-40, 15, 0, 0);
		pnlDetail1.add(ctrlTaxDivision, gridBagConstraints1);

		btnRowMemo.setLangMessageID("C00119");
		btnRowMemo.setMaximumSize(new Dimension(85, 20));
		btnRowMemo.setMinimumSize(new Dimension(85, 20));
		btnRowMemo.setPreferredSize(new Dimension(85, 20));
		btnRowMemo.setTabControlNo(13);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 6;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(0, 10, 0, 0);
		pnlDetail1.add(btnRowMemo, gridBagConstraints1);

		// Row memo code: up to 10 characters with IME off, at row 6 next to its lookup button. It
		// has the same Space shortcut and verifier pattern as the slip outline code.
		txtRowMemo.setMaxLength(10);
		txtRowMemo.setImeMode(false);
		txtRowMemo.setMaximumSize(new Dimension(75, 20));
		txtRowMemo.setMinimumSize(new Dimension(75, 20));
		txtRowMemo.setPreferredSize(new Dimension(75, 20));
		txtRowMemo.setTabControlNo(14);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 6;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
		pnlDetail1.add(txtRowMemo, gridBagConstraints1);

		txtRowMemo.setAllowedSpace(false);
		// Space on the active row-memo field clears the selection and clicks btnRowMemo. That runs
		// the controller's row-memo lookup and then refocuses this field.
		txtRowMemo.addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent e) {
				if (TGuiUtil.isActive(txtRowMemo) && e.getKeyCode() == KeyEvent.VK_SPACE) {
					txtRowMemo.select(0, 0);
					btnRowMemo.doClick();
				}
			}
		});

		// The row outline text spans 11 columns from column 2 of row 6 and accepts 80 characters.
		// Unlike its neighbours it has no insets, so it starts flush against the memo code.
		txtRowOutLine.setMaxLength(80);
		txtRowOutLine.setMaximumSize(new Dimension(500, 20));
		txtRowOutLine.setMinimumSize(new Dimension(500, 20));
		txtRowOutLine.setPreferredSize(new Dimension(500, 20));
		txtRowOutLine.setTabControlNo(15);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridy = 6;
		gridBagConstraints1.gridwidth = 11;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		pnlDetail1.add(txtRowOutLine, gridBagConstraints1);

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
		add(pnlDetail1, gridBagConstraints1);

		pnlDetail2.setLayout(new GridBagLayout());

		pnlDetail2.setMaximumSize(new Dimension(800, 20));
		pnlDetail2.setMinimumSize(new Dimension(800, 20));
		pnlDetail2.setPreferredSize(new Dimension(800, 20));
		// The three amount fields share one 20-pixel row with tab numbers 25 to 27. Each is 135
		// pixels wide and takes up to 17 characters. The labels differ: 73, 100 and 75 pixels. The
		// 92-pixel left inset on the first field and 11-pixel gaps between them set their
		// horizontal positions.
		numInputAmount.setFieldHAlignment(2);
		numInputAmount.setFieldSize(135);
		numInputAmount.setLabelSize(73);
		numInputAmount.setLangMessageID("C00574");
		numInputAmount.setMaxLength(17);
		numInputAmount.setTabControlNo(25);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.anchor = GridBagConstraints.EAST;
		gridBagConstraints1.insets = new Insets(0, 92, 0, 0);
		pnlDetail2.add(numInputAmount, gridBagConstraints1);

		numInputConsumptionTaxAmount.setFieldHAlignment(2);
		numInputConsumptionTaxAmount.setFieldSize(135);
		numInputConsumptionTaxAmount.setLabelSize(100);
		numInputConsumptionTaxAmount.setLangMessageID("C00575");
		numInputConsumptionTaxAmount.setMaxLength(17);
		numInputConsumptionTaxAmount.setTabControlNo(26);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.anchor = GridBagConstraints.EAST;
		gridBagConstraints1.insets = new Insets(0, 11, 0, 0);
		pnlDetail2.add(numInputConsumptionTaxAmount, gridBagConstraints1);

		numJapaneseCurrencyAmount.setFieldHAlignment(2);
		numJapaneseCurrencyAmount.setFieldSize(135);
		numJapaneseCurrencyAmount.setLabelSize(75);
		numJapaneseCurrencyAmount.setLangMessageID("C00576");
		numJapaneseCurrencyAmount.setMaxLength(17);
		numJapaneseCurrencyAmount.setTabControlNo(27);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.anchor = GridBagConstraints.EAST;
		gridBagConstraints1.insets = new Insets(0, 11, 0, 7);
		pnlDetail2.add(numJapaneseCurrencyAmount, gridBagConstraints1);

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
		add(pnlDetail2, gridBagConstraints1);

		pnlDetail3.setLayout(new GridBagLayout());

		// pnlDetail3 is split into three fixed sub-panels side by side. They are 310, 310 and 180
		// pixels wide, exactly the 800-pixel width of the section.
		pnlDetail3.setMaximumSize(new Dimension(800, 80));
		pnlDetail3.setMinimumSize(new Dimension(800, 80));
		pnlDetail3.setPreferredSize(new Dimension(800, 80));
		pnlDetail31.setLayout(new GridBagLayout());

		pnlDetail31.setMaximumSize(new Dimension(310, 80));
		pnlDetail31.setMinimumSize(new Dimension(310, 80));
		pnlDetail31.setPreferredSize(new Dimension(310, 80));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		pnlDetail3.add(pnlDetail31, gridBagConstraints1);

		pnlDetail32.setLayout(new GridBagLayout());

		pnlDetail32.setMaximumSize(new Dimension(310, 80));
		pnlDetail32.setMinimumSize(new Dimension(310, 80));
		pnlDetail32.setPreferredSize(new Dimension(310, 80));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 0;
		pnlDetail3.add(pnlDetail32, gridBagConstraints1);

		pnlDetail33.setLayout(new GridBagLayout());

		pnlDetail33.setMaximumSize(new Dimension(180, 80));
		pnlDetail33.setMinimumSize(new Dimension(180, 80));
		pnlDetail33.setPreferredSize(new Dimension(180, 80));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridy = 0;
		pnlDetail3.add(pnlDetail33, gridBagConstraints1);

		// The left sub-panel stacks customer, employee and management 1 to 2 (tabs 28 to 31). The
		// middle one stacks management 3 to 6 (tabs 32 to 35). The right one holds the
		// non-accounting detail field (tab 36).
		ctrlCustomer.setButtonSize(85);
		ctrlCustomer.setFieldSize(75);
		ctrlCustomer.setLangMessageID("C00408");
		ctrlCustomer.setMaxLength(10);
		ctrlCustomer.setImeMode(false);
		ctrlCustomer.setNoticeSize(135);
		ctrlCustomer.setTabControlNo(28);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(0, 10, 0, 0);
		pnlDetail31.add(ctrlCustomer, gridBagConstraints1);

		ctrlEmployee.setButtonSize(85);
		ctrlEmployee.setFieldSize(75);
		ctrlEmployee.setLangMessageID("C01508");
		ctrlEmployee.setMaxLength(10);
		ctrlEmployee.setImeMode(false);
		ctrlEmployee.setNoticeSize(135);
		ctrlEmployee.setTabControlNo(29);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(0, 10, 0, 0);
		pnlDetail31.add(ctrlEmployee, gridBagConstraints1);

		ctrlManagement1.setButtonSize(85);
		ctrlManagement1.setFieldSize(75);
		ctrlManagement1.setLangMessageID("C01025");
		ctrlManagement1.setMaxLength(10);
		ctrlManagement1.setImeMode(false);
		ctrlManagement1.setNoticeSize(135);
		ctrlManagement1.setTabControlNo(30);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(0, 10, 0, 0);
		pnlDetail31.add(ctrlManagement1, gridBagConstraints1);

		ctrlManagement2.setButtonSize(85);
		ctrlManagement2.setFieldSize(75);
		ctrlManagement2.setLangMessageID("C01027");
		ctrlManagement2.setMaxLength(10);
		ctrlManagement2.setImeMode(false);
		ctrlManagement2.setNoticeSize(135);
		ctrlManagement2.setTabControlNo(31);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(0, 10, 0, 0);
		pnlDetail31.add(ctrlManagement2, gridBagConstraints1);

		ctrlManagement3.setButtonSize(85);
		ctrlManagement3.setFieldSize(75);
		ctrlManagement3.setLangMessageID("C01029");
		ctrlManagement3.setMaxLength(10);
		ctrlManagement3.setImeMode(false);
		ctrlManagement3.setNoticeSize(135);
		ctrlManagement3.setTabControlNo(32);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		pnlDetail32.add(ctrlManagement3, gridBagConstraints1);

		ctrlManagement4.setButtonSize(85);
		ctrlManagement4.setFieldSize(75);
		ctrlManagement4.setLangMessageID("C01031");
		ctrlManagement4.setMaxLength(10);
		ctrlManagement4.setImeMode(false);
		ctrlManagement4.setNoticeSize(135);
		ctrlManagement4.setTabControlNo(33);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		pnlDetail32.add(ctrlManagement4, gridBagConstraints1);

		ctrlManagement5.setButtonSize(85);
		ctrlManagement5.setFieldSize(75);
		ctrlManagement5.setLangMessageID("C01033");
		ctrlManagement5.setMaxLength(10);
		ctrlManagement5.setImeMode(false);
		ctrlManagement5.setNoticeSize(135);
		ctrlManagement5.setTabControlNo(34);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		pnlDetail32.add(ctrlManagement5, gridBagConstraints1);

		ctrlManagement6.setButtonSize(85);
		ctrlManagement6.setFieldSize(75);
		ctrlManagement6.setLangMessageID("C01035");
		ctrlManagement6.setMaxLength(10);
		ctrlManagement6.setImeMode(false);
		ctrlManagement6.setNoticeSize(135);
		ctrlManagement6.setTabControlNo(35);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		pnlDetail32.add(ctrlManagement6, gridBagConstraints1);

		// The non-accounting detail field is added with default constraints, centring it in the
		// 180x80 sub-panel.
		ctrlNonAccountingDetail.setTabControlNo(36);
		gridBagConstraints1 = new GridBagConstraints();
		pnlDetail33.add(ctrlNonAccountingDetail, gridBagConstraints1);

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 4;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
		add(pnlDetail3, gridBagConstraints1);

		pnlDetail4.setLayout(new GridBagLayout());

		pnlDetail4.setMaximumSize(new Dimension(800, 25));
		pnlDetail4.setMinimumSize(new Dimension(800, 25));
		pnlDetail4.setPreferredSize(new Dimension(800, 25));
		// Row-level actions: display settings, then new, copy, delete and settle row with tab
		// numbers 39 to 43. The row buttons use Ctrl+F2, Ctrl+F4, Ctrl+F5 and Ctrl+F6. These
		// mirror the F2, F4 and F5 keys of the matching slip buttons, but the row-settle key is
		// Ctrl+F6, while slip settle uses F8.
		btnDisplaySetting.setLangMessageID("C00457");
		btnDisplaySetting.setMaximumSize(new Dimension(125, 20));
		btnDisplaySetting.setMinimumSize(new Dimension(125, 20));
		btnDisplaySetting.setPreferredSize(new Dimension(125, 20));
		btnDisplaySetting.setTabControlNo(39);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 16;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.insets = new Insets(5, 168, 0, 0);
		pnlDetail4.add(btnDisplaySetting, gridBagConstraints1);

		btnNewRow.setLangMessageID("C01744");
		btnNewRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F2);
		btnNewRow.setMaximumSize(new Dimension(125, 20));
		btnNewRow.setMinimumSize(new Dimension(125, 20));
		btnNewRow.setPreferredSize(new Dimension(125, 20));
		btnNewRow.setTabControlNo(40);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 17;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.insets = new Insets(5, 0, 0, 0);
		pnlDetail4.add(btnNewRow, gridBagConstraints1);

		btnCopyRow.setLangMessageID("C01745");
		btnCopyRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F4);
		btnCopyRow.setMaximumSize(new Dimension(125, 20));
		btnCopyRow.setMinimumSize(new Dimension(125, 20));
		btnCopyRow.setPreferredSize(new Dimension(125, 20));
		btnCopyRow.setTabControlNo(41);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 18;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.insets = new Insets(5, 0, 0, 0);
		pnlDetail4.add(btnCopyRow, gridBagConstraints1);

		btnDeleteRow.setLangMessageID("C01071");
		btnDeleteRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F5);
		btnDeleteRow.setMaximumSize(new Dimension(125, 20));
		btnDeleteRow.setMinimumSize(new Dimension(125, 20));
		btnDeleteRow.setPreferredSize(new Dimension(125, 20));
		btnDeleteRow.setTabControlNo(42);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 19;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.insets = new Insets(5, 0, 0, 0);
		pnlDetail4.add(btnDeleteRow, gridBagConstraints1);

		btnSettleRow.setLangMessageID("C01746");
		btnSettleRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F6);
		btnSettleRow.setMaximumSize(new Dimension(125, 20));
		btnSettleRow.setMinimumSize(new Dimension(125, 20));
		btnSettleRow.setPreferredSize(new Dimension(125, 20));
		btnSettleRow.setTabControlNo(43);
		// btnSettleRow is the only component in this class given setEnterFocusable(true).
		btnSettleRow.setEnterFocusable(true);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 20;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.insets = new Insets(5, 0, 0, 20);
		pnlDetail4.add(btnSettleRow, gridBagConstraints1);

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 5;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
		add(pnlDetail4, gridBagConstraints1);

		pnlDetail5.setLayout(new GridBagLayout());

		pnlDetail5.setMaximumSize(new Dimension(800, 157));
		pnlDetail5.setMinimumSize(new Dimension(800, 157));
		pnlDetail5.setPreferredSize(new Dimension(800, 157));
		// btnUp and btnDown share grid cell (8,3), and their insets separate them. Row 3 is 157
		// pixels tall: the journal's 152 plus its 5-pixel bottom inset. btnUp is centred in the
		// top 127 pixels (centre 63.5) and btnDown in the bottom 127 (centre 93.5). The 20-pixel
		// buttons therefore end up 10 pixels apart.
		btnUp.setLangMessageID("C01541");
		btnUp.setMaximumSize(new Dimension(50, 20));
		btnUp.setMinimumSize(new Dimension(50, 20));
		btnUp.setPreferredSize(new Dimension(50, 20));
		btnUp.setTabControlNo(44);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 8;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.insets = new Insets(0, 16, 30, 0);
		pnlDetail5.add(btnUp, gridBagConstraints1);

		// Up and down only forward to the controller; this panel moves no rows itself.
		btnUp.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnUpMouseClicked();
			}
		});

		btnDown.setLangMessageID("C01542");
		btnDown.setMaximumSize(new Dimension(50, 20));
		btnDown.setMinimumSize(new Dimension(50, 20));
		btnDown.setPreferredSize(new Dimension(50, 20));
		btnDown.setTabControlNo(45);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 8;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.insets = new Insets(30, 16, 0, 0);
		pnlDetail5.add(btnDown, gridBagConstraints1);

		btnDown.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnDownMouseClicked();
			}
		});

		// BorderLayout.CENTER makes the table fill the fixed 726x152 journal panel.
		pnlJournal1.setLayout(new BorderLayout());

		pnlJournal1.setMaximumSize(new Dimension(726, 152));
		pnlJournal1.setMinimumSize(new Dimension(726, 152));
		pnlJournal1.setPreferredSize(new Dimension(726, 152));
		ssJournal.setTabControlNo(46);
		// On each cell traversal, buttonFlag is set to true before ssJournal1AfterSelect checks
		// it, so the row buttons are always enabled on this path. Then the controller is asked to
		// load the current row into the detail fields. The order matters only for the flag check;
		// the row load follows either way.
		ssJournal.addTraverseCellListener(new JCTraverseCellAdapter() {

			public void traverseCell(JCTraverseCellEvent evt) {
				buttonFlag = true;
				ssJournal1AfterSelect();
				setCurrentRowToDetail();
			}
		});
		pnlJournal1.add(ssJournal, BorderLayout.CENTER);

		// The journal panel starts at column 9, right of the up/down buttons in column 8. It spans
		// 12 columns, with fill BOTH and full weights so it takes any spare space in pnlDetail5.
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 9;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.gridwidth = 12;
		gridBagConstraints1.insets = new Insets(0, 0, 5, 24);
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.weighty = 1.0;
		pnlDetail5.add(pnlJournal1, gridBagConstraints1);

		// pnlDetail5 is the only section added with fill BOTH and non-zero weights. Any spare
		// space the main grid hands out goes to the journal area, not to the fixed-height sections
		// around it.
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 6;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.weighty = 1.0;
		add(pnlDetail5, gridBagConstraints1);

		pnlFooter.setLayout(new GridBagLayout());

		pnlFooter.setMaximumSize(new Dimension(800, 53));
		pnlFooter.setMinimumSize(new Dimension(800, 53));
		pnlFooter.setPreferredSize(new Dimension(800, 53));
		// Footer totals are not editable but stay enabled, with tab number -1. Debit total sits at
		// column 0, difference at column 2, and credit total at column 3, so the difference
		// appears between them. The two tax totals are placed under debit and credit in row 1 and
		// use the same message ID.
		numDebitAmountTotal.setEditable(false);
		numDebitAmountTotal.setEnabled(true);
		numDebitAmountTotal.setFieldSize(135);
		numDebitAmountTotal.setLabelSize(100);
		numDebitAmountTotal.setLangMessageID("C01126");
		numDebitAmountTotal.setTabControlNo(-1);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		pnlFooter.add(numDebitAmountTotal, gridBagConstraints1);

		numLeftConsumptionTaxAmountTotal.setEditable(false);
		numLeftConsumptionTaxAmountTotal.setEnabled(true);
		numLeftConsumptionTaxAmountTotal.setFieldSize(135);
		numLeftConsumptionTaxAmountTotal.setLabelSize(100);
		numLeftConsumptionTaxAmountTotal.setTabControlNo(-1);
		numLeftConsumptionTaxAmountTotal.setLangMessageID("C01174");
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.insets = new Insets(0, 0, 10, 0);
		pnlFooter.add(numLeftConsumptionTaxAmountTotal, gridBagConstraints1);

		numCreditAmountTotal.setEditable(false);
		numCreditAmountTotal.setEnabled(true);
		numCreditAmountTotal.setFieldSize(135);
		numCreditAmountTotal.setLabelSize(100);
		numCreditAmountTotal.setLangMessageID("C01229");
		numCreditAmountTotal.setTabControlNo(-1);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 3;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.insets = new Insets(0, 40, 0, 0);
		pnlFooter.add(numCreditAmountTotal, gridBagConstraints1);

		numDifference.setEditable(false);
		numDifference.setEnabled(true);
		numDifference.setFieldSize(135);
		numDifference.setLabelSize(50);
		numDifference.setLangMessageID("C00191");
		numDifference.setTabControlNo(-1);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.insets = new Insets(0, 40, 0, 0);
		pnlFooter.add(numDifference, gridBagConstraints1);

		numRightConsumptionTaxAmountTotal.setEditable(false);
		numRightConsumptionTaxAmountTotal.setEnabled(true);
		numRightConsumptionTaxAmountTotal.setFieldSize(135);
		numRightConsumptionTaxAmountTotal.setLabelSize(100);
		numRightConsumptionTaxAmountTotal.setTabControlNo(-1);
		numRightConsumptionTaxAmountTotal.setLangMessageID("C01174");
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 3;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.insets = new Insets(0, 40, 10, 0);
		pnlFooter.add(numRightConsumptionTaxAmountTotal, gridBagConstraints1);

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 7;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(1, 5, 0, 0);
		add(pnlFooter, gridBagConstraints1);

		// Action listeners are attached after the layout code. Each one delegates to a protected
		// method of this class, which subclasses can override.
		btnSettleRow.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSettleRowActionPerformed();
			}
		});

		btnCopyRow.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnCopyRowActionPerformed();
			}
		});

		btnDisplaySetting.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnDisplaySettingActionPerformed();
			}
		});

		btnNewRow.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnNewRowActionPerformed();
			}
		});

		btnDeleteRow.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnDeleteRowActionPerformed();
			}
		});

		// The new-slip button takes focus with requestFocus before the controller runs. Modify and
		// copy use grabFocus, and delete and settle do not move focus.
		btnNewSlip.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnNewSlip.requestFocus();
				btnNewSlipActionPerformed();
			}
		});

		// Focus moves to the button before the pattern search, so the previously focused field
		// gives up focus first.
		btnModifySlip.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnModifySlip.grabFocus();
				btnModifySlipActionPerformed();
			}
		});

		btnCopySlip.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnCopySlip.grabFocus();
				btnCopySlipActionPerformed();
			}
		});

		// Delete and settle act from wherever focus currently is, since they do not move it.
		btnDeleteSlip.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnDeleteSlipActionPerformed();
			}
		});

		btnSettleSlip.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSettleSlipActionPerformed();
			}
		});

		btnSlipOutLine.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSlipOutLineActionPerformed();
			}
		});

		// The lookup button runs the controller's company search with this field, then puts focus
		// back in its code text so typing can continue after the search.
		ctrlAppropriateCompany.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrl.appropriateCompanySearch(ctrlAppropriateCompany);
				ctrlAppropriateCompany.requestTextFocus();
			}
		});
		// Verifier pattern shared by most code fields. If the value has not changed since it was
		// last accepted, the check passes at once with no controller call. Otherwise the panel
		// shows a wait cursor while the controller checks the company code, restores the default
		// cursor, and returns the controller's boolean as the verdict.
		ctrlAppropriateCompany.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(final JComponent comp) {
				if (!ctrlAppropriateCompany.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean b = ctrl.cmpMstFocusLost(ctrlAppropriateCompany);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return b;

			}
		});

		// Same lookup-then-refocus shape as the company button, using the department search.
		ctrlAppropriateDepartment.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrl.appropriateDepartmentSearch(ctrlAppropriateDepartment);
				ctrlAppropriateDepartment.requestTextFocus();
			}
		});
		ctrlAppropriateDepartment.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(final JComponent comp) {
				if (!ctrlAppropriateDepartment.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean b = ctrl.depLostFocus(ctrlAppropriateDepartment);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return b;

			}
		});

		// Each of the item unit's three lookups calls changedDetailItem with its own key: "kmkMst"
		// for the item, "hkmMst" for the sub-item, "ukmMst" for the breakdown. The controller can
		// tell which level changed.
		ctrlItemUnit.getTItemField().addCallControl(new CallBackListener() {

			public void after() {
				ctrl.changedDetailItem("kmkMst");
			}

		});

		ctrlItemUnit.getTSubItemField().addCallControl(new CallBackListener() {

			public void after() {
				ctrl.changedDetailItem("hkmMst");
			}

		});

		ctrlItemUnit.getTBreakDownItemField().addCallControl(new CallBackListener() {

			public void after() {
				ctrl.changedDetailItem("ukmMst");
			}

		});

		btnRowMemo.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnRowMemoActionPerformed();
			}
		});

		// Management buttons go through the protected ctrlManagementNActionPerformed methods,
		// which pass "kari1" to "kari6" so one controller search serves all six fields.
		ctrlManagement1.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlManagement1ActionPerformed();
			}
		});
		// Each management verifier passes the same "kariN" key as its lookup button, so lookup and
		// typed entry reach the controller with matching identifiers.
		ctrlManagement1.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(final JComponent comp) {
				if (!ctrlManagement1.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean b = ctrl.managementLostFocus(ctrlManagement1, "kari1");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return b;

			}
		});

		ctrlManagement2.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlManagement2ActionPerformed();
			}
		});
		ctrlManagement2.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(final JComponent comp) {
				if (!ctrlManagement2.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean b = ctrl.managementLostFocus(ctrlManagement2, "kari2");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return b;

			}
		});

		ctrlManagement3.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlManagement3ActionPerformed();
			}
		});
		ctrlManagement3.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(final JComponent comp) {
				if (!ctrlManagement3.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean b = ctrl.managementLostFocus(ctrlManagement3, "kari3");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return b;

			}
		});

		ctrlManagement4.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlManagement4ActionPerformed();
			}
		});
		ctrlManagement4.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(final JComponent comp) {
				if (!ctrlManagement4.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean b = ctrl.managementLostFocus(ctrlManagement4, "kari4");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return b;

			}
		});

		ctrlManagement5.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlManagement5ActionPerformed();
			}
		});
		ctrlManagement5.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(final JComponent comp) {
				if (!ctrlManagement5.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean b = ctrl.managementLostFocus(ctrlManagement5, "kari5");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return b;

			}
		});

		ctrlManagement6.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlManagement6ActionPerformed();
			}
		});
		ctrlManagement6.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(final JComponent comp) {
				if (!ctrlManagement6.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean b = ctrl.managementLostFocus(ctrlManagement6, "kari6");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return b;

			}
		});

		// Employee and customer follow the same lookup-button and verifier pairing, each with its
		// own controller methods.
		ctrlEmployee.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlEmployeeActionPerformed();
			}
		});
		ctrlEmployee.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(final JComponent comp) {
				if (!ctrlEmployee.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean b = ctrl.employeeLostFocus(ctrlEmployee);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return b;

			}
		});

		ctrlCustomer.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlCustomerActionPerformed();
			}
		});
		ctrlCustomer.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(final JComponent comp) {
				if (!ctrlCustomer.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean b = ctrl.customerLostFocus(ctrlCustomer);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return b;

			}
		});

		// Both the currency button and Space in the currency code field call
		// btnCurrencyActionPerformed.
		btnCurrency.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnCurrencyActionPerformed();
			}
		});

		ctrlTaxDivision.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlTaxDivisionActionPerformed();
			}
		});
		// The tax-division verifier follows the standard pattern: unchanged means pass, otherwise
		// the controller's result decides.
		ctrlTaxDivision.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(final JComponent comp) {
				if (!ctrlTaxDivision.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean b = ctrl.taxDivisionLostFocus(ctrlTaxDivision);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return b;

			}
		});

		// Both tax radios trigger the same controller recalculation. The controller reads the
		// selection to know which mode is in force.
		rdoTaxExclusive.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				rdoTaxExclusiveActionPerformed();
			}
		});

		rdoTaxInclusive.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				rdoTaxInclusiveActionPerformed();
			}
		});

		// Clicking debit or credit focuses the clicked button and then lets the controller apply
		// the side.
		rdoDebit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				rdoDebitActionPerformed();
			}
		});

		// The binding is registered WHEN_IN_FOCUSED_WINDOW, so F1 works wherever focus is inside
		// the window. It toggles to the other side, and doClick fires that button's action
		// listener. That runs the same focus-and-controller path as a mouse click, not just a
		// silent selection change.
		rdoDebit.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("F1"), "F1ACTION");
		rdoDebit.getActionMap().put("F1ACTION", new AbstractAction() {

			protected static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				if (rdoDebit.isSelected()) {
					rdoCredit.setSelected(true);
					rdoCredit.doClick();
				} else {
					rdoDebit.setSelected(true);
					rdoDebit.doClick();
				}
			}
		});

		rdoCredit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				rdoCreditActionPerformed();
			}
		});

		// The occurrence-date check always returns true. The calendar releases focus whatever the
		// controller's outcome, and the call is skipped entirely when the value has not changed.
		dtOccurrenceDate.getCalendar().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(final JComponent comp) {
				if (!dtOccurrenceDate.getCalendar().isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.dtOccurrenceDateLostFocus();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return true;

			}
		});

		// The controller runs before the calendar text is read. Any change it makes to the date is
		// what gets copied into the item unit's slip date, so later item lookups use the new date.
		// Like the occurrence date, this check always passes.
		dtSlipDate.getCalendar().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(final JComponent comp) {
				if (!dtSlipDate.getCalendar().isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.dtSlipDateLostFocus();
				String strSlipDate = dtSlipDate.getCalendar().getText();
				ctrlItemUnit.getInputParameter().setSlipDate(strSlipDate);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return true;

			}
		});

		// Typed outline codes are checked through the controller only when changed. Its boolean
		// becomes the verdict, as on the lookup fields.
		txtSlipOutLineCode.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(final JComponent comp) {
				if (!txtSlipOutLineCode.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean b = ctrl.slipOutFocusLost();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return b;
			}
		});

		// Row-memo codes use the same changed-only check with the controller's row-memo method.
		txtRowMemo.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(final JComponent comp) {
				if (!txtRowMemo.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean b = ctrl.rowMemoFocusLost();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return b;
			}
		});

		// Currency code changes go through the controller, and its boolean decides the verdict.
		txtCurrencyCode.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(final JComponent comp) {
				if (!txtCurrencyCode.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean b = ctrl.currencyCodeFocusLost();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return b;
			}
		});
		txtCurrencyCode.setAllowedSpace(false);
		// Space here calls btnCurrencyActionPerformed directly instead of doClick on btnCurrency.
		// The lookup runs without firing the button's own listeners, then focus returns to this
		// field.
		txtCurrencyCode.addKeyListener(new KeyAdapter() {

			public void keyPressed(KeyEvent evt) {
				if (TGuiUtil.isActive(txtCurrencyCode) && evt.getKeyCode() == KeyEvent.VK_SPACE) {
					txtCurrencyCode.select(0, 0);
					btnCurrencyActionPerformed();
				}
			}
		});

		// The rate verifier has no changed-value check, so the controller's rate check runs every
		// time the rate field's input is verified. Its result is returned as the verdict.
		numRate.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(final JComponent comp) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrl.numRateFocusLost();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});

		// The three amount verifiers are attached to the inner fields and always return true. The
		// controller recalculates on every verification, but an amount never blocks focus from
		// leaving.
		numInputAmount.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(final JComponent comp) {
				ctrl.inputAmountFocusLostActionPerformed();
				return true;
			}
		});

		numJapaneseCurrencyAmount.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(final JComponent comp) {
				ctrl.numJapaneseCurrencyAmountFocusLost();
				return true;
			}
		});

		numInputConsumptionTaxAmount.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(final JComponent comp) {
				ctrl.numInputConsumptionTaxAmountFocusLost();
				return true;
			}
		});

		// Toggling the closing-entry box hands off to the controller under a wait cursor.
		chkClosingEntry.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				chkClosingEntryMouseClicked();
			}
		});

		// Table styling runs last, after every component and listener is in place and before the
		// constructor calls initPanel.
		initJournal();
	}

	/**
	 * 明細行確定
	 */
	protected void btnSettleRowActionPerformed() {
		// The wait cursor covers the controller's row settle and is reset to the default once it
		// returns.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.settleRowSlip();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 明細行コピー
	 */
	protected void btnCopyRowActionPerformed() {
		// grabFocus comes before the copy, so whichever field was being edited has already given
		// up focus when the controller copies the row.
		btnCopyRow.grabFocus();
		ctrl.copyRowSlip();
	}

	/**
	 * 明細行追加
	 */
	protected void btnNewRowActionPerformed() {
		// The new-row action does not move focus before calling the controller, unlike copy and
		// delete.
		ctrl.newRowSlip();
	}

	/**
	 * 明細行削除
	 */
	protected void btnDeleteRowActionPerformed() {
		// Focus moves to the delete button first, as in the copy action.
		btnDeleteRow.grabFocus();
		ctrl.deleteRowSlip();
	}

	/**
	 * 伝票確定
	 */
	protected void btnSettleSlipActionPerformed() {
		// Slip settle runs entirely in the controller under a wait cursor.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.settleSlip();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * UPボタンをクリックしたときのイベント
	 */
	protected void btnUpMouseClicked() {
		// The row move itself is done by the controller; this method only connects the button to
		// it.
		ctrl.btnUpActionPerformed();
	}

	/**
	 * DOWNボタンをクリックしたときのイベント
	 */
	protected void btnDownMouseClicked() {
		ctrl.btnDownPerformed();
	}

	/**
	 * スプレッド初期設定
	 */
	protected void initJournal() {
		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);

		// Both styles are constructed from the table's default style. They differ only in the
		// horizontal alignment set below: 0 for centerStyle and 4 for rightStyle.
		CellStyleModel defaultStyle = ssJournal.getDefaultCellStyle();

		JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
		JCCellStyle rightStyle = new JCCellStyle(defaultStyle);

		centerStyle.setHorizontalAlignment(0);
		rightStyle.setHorizontalAlignment(4);

		// Each call passes -997 as the row argument, so the style is set per column index. Columns
		// 13, 14, 16 to 21 and 44 get rightStyle; 10, 15 and 40 get centerStyle. If the column
		// order of the cells changes, these indices must change with them.
		ssJournal.setCellStyle(-997, 13, rightStyle);
		ssJournal.setCellStyle(-997, 14, rightStyle);
		ssJournal.setCellStyle(-997, 16, rightStyle);
		ssJournal.setCellStyle(-997, 17, rightStyle);
		ssJournal.setCellStyle(-997, 18, rightStyle);
		ssJournal.setCellStyle(-997, 19, rightStyle);
		ssJournal.setCellStyle(-997, 20, rightStyle);
		ssJournal.setCellStyle(-997, 21, rightStyle);
		ssJournal.setCellStyle(-997, 44, rightStyle);
		ssJournal.setCellStyle(-997, 10, centerStyle);
		ssJournal.setCellStyle(-997, 15, centerStyle);
		ssJournal.setCellStyle(-997, 40, centerStyle);

		// Columns 41, 42 and 43 are styled from divs[0], divs[1] and divs[2]. A value of 1 gives
		// rightStyle, 3 gives centerStyle, and anything else keeps the default. For example, divs
		// {1, 3, 2} right-aligns column 41, centres 42 and leaves 43 alone. The array must hold at
		// least three entries.
		int[] divs = TClientLoginInfo.getCompanyInfo().getNonAccountingDetailDivs();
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
	 * 明細リスト設定処理
	 * 
	 * @param cells
	 */
	protected void setJournalDataList(Vector cells) {
		// A new data source is built on every call and replaces ds. Labels come from the
		// controller, the cells are set, the column count is fixed at 45, and the row count is
		// taken from the vector. For example, a vector of 3 row vectors gives a 3x45 source; an
		// empty vector gives 0 rows. cells must not be null, since cells.size() is called on it.
		ds = new JCVectorDataSource();
		ds.setColumnLabels(ctrl.getSpreadTitle());
		ds.setCells(cells);
		// The 45 columns are the ones initJournal styles (indices 0 to 44) and
		// setJournalTableColumn sizes.
		ds.setNumColumns(45);
		ds.setNumRows(cells.size());
		ssJournal.setDataSource(ds);
	}

	/**
	 * 明細部の列幅をtableに設定する
	 * 
	 * @param columnMap
	 */
	public void setJournalTableColumn(Map columnMap) {
		// Each table column's width is read from the map. If the looked-up value is the empty
		// string, the column gets width -1; otherwise the text goes through Integer.parseInt. A
		// value such as "120" gives 120 pixels. A non-numeric value such as "12px" throws
		// NumberFormatException, and every later column keeps its previous width. Columns 0 to 13
		// read WIDTH_00 to WIDTH_13 in step.
		String strWidth00 = Util.avoidNull(columnMap.get("WIDTH_00"));

		if ("".equals(strWidth00)) {
			// 列を非表示
			ssJournal.setPixelWidth(0, -1);
		} else {
			ssJournal.setPixelWidth(0, Integer.parseInt(strWidth00));
		}

		String strWidth01 = Util.avoidNull(columnMap.get("WIDTH_01"));
		if ("".equals(strWidth01)) {
			// 列を非表示
			ssJournal.setPixelWidth(1, -1);
		} else {
			ssJournal.setPixelWidth(1, Integer.parseInt(strWidth01));
		}

		String strWidth02 = Util.avoidNull(columnMap.get("WIDTH_02"));
		if ("".equals(strWidth02)) {
			// 列を非表示
			ssJournal.setPixelWidth(2, -1);
		} else {
			ssJournal.setPixelWidth(2, Integer.parseInt(strWidth02));
		}

		String strWidth03 = Util.avoidNull(columnMap.get("WIDTH_03"));
		if ("".equals(strWidth03)) {
			// 列を非表示
			ssJournal.setPixelWidth(3, -1);
		} else {
			ssJournal.setPixelWidth(3, Integer.parseInt(strWidth03));
		}

		String strWidth04 = Util.avoidNull(columnMap.get("WIDTH_04"));
		if ("".equals(strWidth04)) {
			// 列を非表示
			ssJournal.setPixelWidth(4, -1);
		} else {
			ssJournal.setPixelWidth(4, Integer.parseInt(strWidth04));
		}

		String strWidth05 = Util.avoidNull(columnMap.get("WIDTH_05"));
		if ("".equals(strWidth05)) {
			// 列を非表示
			ssJournal.setPixelWidth(5, -1);
		} else {
			ssJournal.setPixelWidth(5, Integer.parseInt(strWidth05));
		}

		String strWidth06 = Util.avoidNull(columnMap.get("WIDTH_06"));
		if ("".equals(strWidth06)) {
			// 列を非表示
			ssJournal.setPixelWidth(6, -1);
		} else {
			ssJournal.setPixelWidth(6, Integer.parseInt(strWidth06));
		}

		String strWidth07 = Util.avoidNull(columnMap.get("WIDTH_07"));
		if ("".equals(strWidth07)) {
			// 列を非表示
			ssJournal.setPixelWidth(7, -1);
		} else {
			ssJournal.setPixelWidth(7, Integer.parseInt(strWidth07));
		}

		String strWidth08 = Util.avoidNull(columnMap.get("WIDTH_08"));
		if ("".equals(strWidth08)) {
			// 列を非表示
			ssJournal.setPixelWidth(8, -1);
		} else {
			ssJournal.setPixelWidth(8, Integer.parseInt(strWidth08));
		}

		String strWidth09 = Util.avoidNull(columnMap.get("WIDTH_09"));
		if ("".equals(strWidth09)) {
			// 列を非表示
			ssJournal.setPixelWidth(9, -1);
		} else {
			ssJournal.setPixelWidth(9, Integer.parseInt(strWidth09));
		}

		String strWidth10 = Util.avoidNull(columnMap.get("WIDTH_10"));
		if ("".equals(strWidth10)) {
			// 列を非表示
			ssJournal.setPixelWidth(10, -1);
		} else {
			ssJournal.setPixelWidth(10, Integer.parseInt(strWidth10));
		}

		String strWidth11 = Util.avoidNull(columnMap.get("WIDTH_11"));
		if ("".equals(strWidth11)) {
			// 列を非表示
			ssJournal.setPixelWidth(11, -1);
		} else {
			ssJournal.setPixelWidth(11, Integer.parseInt(strWidth11));
		}

		String strWidth12 = Util.avoidNull(columnMap.get("WIDTH_12"));
		if ("".equals(strWidth12)) {
			// 列を非表示
			ssJournal.setPixelWidth(12, -1);
		} else {
			ssJournal.setPixelWidth(12, Integer.parseInt(strWidth12));
		}

		String strWidth13 = Util.avoidNull(columnMap.get("WIDTH_13"));
		if ("".equals(strWidth13)) {
			// 列を非表示
			ssJournal.setPixelWidth(13, -1);
		} else {
			ssJournal.setPixelWidth(13, Integer.parseInt(strWidth13));
		}

		// From column 14 on, key and column no longer line up, and each local variable is named
		// after the table column, not the key. The mapping is 14←WIDTH_41, 15←WIDTH_38,
		// 16←WIDTH_39, 17←WIDTH_44, 18←WIDTH_14, 19←WIDTH_15, 20←WIDTH_45, then 21 to 39 ←
		// WIDTH_16 to WIDTH_34, then 40←WIDTH_46, 41←WIDTH_35, 42←WIDTH_36, 43←WIDTH_37,
		// 44←WIDTH_40. The keys WIDTH_42 and WIDTH_43 are not read.
		String strWidth14 = Util.avoidNull(columnMap.get("WIDTH_41"));
		if ("".equals(strWidth14)) {
			// 列を非表示
			ssJournal.setPixelWidth(14, -1);
		} else {
			ssJournal.setPixelWidth(14, Integer.parseInt(strWidth14));
		}

		String strWidth15 = Util.avoidNull(columnMap.get("WIDTH_38"));
		if ("".equals(strWidth15)) {
			// 列を非表示
			ssJournal.setPixelWidth(15, -1);
		} else {
			ssJournal.setPixelWidth(15, Integer.parseInt(strWidth15));
		}

		String strWidth16 = Util.avoidNull(columnMap.get("WIDTH_39"));
		if ("".equals(strWidth16)) {
			// 列を非表示
			ssJournal.setPixelWidth(16, -1);
		} else {
			ssJournal.setPixelWidth(16, Integer.parseInt(strWidth16));
		}

		String strWidth17 = Util.avoidNull(columnMap.get("WIDTH_44"));
		if ("".equals(strWidth17)) {
			// 列を非表示
			ssJournal.setPixelWidth(17, -1);
		} else {
			ssJournal.setPixelWidth(17, Integer.parseInt(strWidth17));
		}

		String strWidth18 = Util.avoidNull(columnMap.get("WIDTH_14"));
		if ("".equals(strWidth18)) {
			// 列を非表示
			ssJournal.setPixelWidth(18, -1);
		} else {
			ssJournal.setPixelWidth(18, Integer.parseInt(strWidth18));
		}

		String strWidth19 = Util.avoidNull(columnMap.get("WIDTH_15"));
		if ("".equals(strWidth19)) {
			// 列を非表示
			ssJournal.setPixelWidth(19, -1);
		} else {
			ssJournal.setPixelWidth(19, Integer.parseInt(strWidth19));
		}

		String strWidth20 = Util.avoidNull(columnMap.get("WIDTH_45"));
		if ("".equals(strWidth20)) {
			// 列を非表示
			ssJournal.setPixelWidth(20, -1);
		} else {
			ssJournal.setPixelWidth(20, Integer.parseInt(strWidth20));
		}

		String strWidth21 = Util.avoidNull(columnMap.get("WIDTH_16"));
		if ("".equals(strWidth21)) {
			// 列を非表示
			ssJournal.setPixelWidth(21, -1);
		} else {
			ssJournal.setPixelWidth(21, Integer.parseInt(strWidth21));
		}

		String strWidth22 = Util.avoidNull(columnMap.get("WIDTH_17"));
		if ("".equals(strWidth22)) {
			// 列を非表示
			ssJournal.setPixelWidth(22, -1);
		} else {
			ssJournal.setPixelWidth(22, Integer.parseInt(strWidth22));
		}

		String strWidth23 = Util.avoidNull(columnMap.get("WIDTH_18"));
		if ("".equals(strWidth23)) {
			// 列を非表示
			ssJournal.setPixelWidth(23, -1);
		} else {
			ssJournal.setPixelWidth(23, Integer.parseInt(strWidth23));
		}

		String strWidth24 = Util.avoidNull(columnMap.get("WIDTH_19"));
		if ("".equals(strWidth24)) {
			// 列を非表示
			ssJournal.setPixelWidth(24, -1);
		} else {
			ssJournal.setPixelWidth(24, Integer.parseInt(strWidth24));
		}

		String strWidth25 = Util.avoidNull(columnMap.get("WIDTH_20"));
		if ("".equals(strWidth25)) {
			// 列を非表示
			ssJournal.setPixelWidth(25, -1);
		} else {
			ssJournal.setPixelWidth(25, Integer.parseInt(strWidth25));
		}

		String strWidth26 = Util.avoidNull(columnMap.get("WIDTH_21"));
		if ("".equals(strWidth26)) {
			// 列を非表示
			ssJournal.setPixelWidth(26, -1);
		} else {
			ssJournal.setPixelWidth(26, Integer.parseInt(strWidth26));
		}

		String strWidth27 = Util.avoidNull(columnMap.get("WIDTH_22"));
		if ("".equals(strWidth27)) {
			// 列を非表示
			ssJournal.setPixelWidth(27, -1);
		} else {
			ssJournal.setPixelWidth(27, Integer.parseInt(strWidth27));
		}

		String strWidth28 = Util.avoidNull(columnMap.get("WIDTH_23"));
		if ("".equals(strWidth28)) {
			// 列を非表示
			ssJournal.setPixelWidth(28, -1);
		} else {
			ssJournal.setPixelWidth(28, Integer.parseInt(strWidth28));
		}

		String strWidth29 = Util.avoidNull(columnMap.get("WIDTH_24"));
		if ("".equals(strWidth29)) {
			// 列を非表示
			ssJournal.setPixelWidth(29, -1);
		} else {
			ssJournal.setPixelWidth(29, Integer.parseInt(strWidth29));
		}

		String strWidth30 = Util.avoidNull(columnMap.get("WIDTH_25"));
		if ("".equals(strWidth30)) {
			// 列を非表示
			ssJournal.setPixelWidth(30, -1);
		} else {
			ssJournal.setPixelWidth(30, Integer.parseInt(strWidth30));
		}

		String strWidth31 = Util.avoidNull(columnMap.get("WIDTH_26"));
		if ("".equals(strWidth31)) {
			// 列を非表示
			ssJournal.setPixelWidth(31, -1);
		} else {
			ssJournal.setPixelWidth(31, Integer.parseInt(strWidth31));
		}

		String strWidth32 = Util.avoidNull(columnMap.get("WIDTH_27"));
		if ("".equals(strWidth32)) {
			// 列を非表示
			ssJournal.setPixelWidth(32, -1);
		} else {
			ssJournal.setPixelWidth(32, Integer.parseInt(strWidth32));
		}

		String strWidth33 = Util.avoidNull(columnMap.get("WIDTH_28"));
		if ("".equals(strWidth33)) {
			// 列を非表示
			ssJournal.setPixelWidth(33, -1);
		} else {
			ssJournal.setPixelWidth(33, Integer.parseInt(strWidth33));
		}

		String strWidth34 = Util.avoidNull(columnMap.get("WIDTH_29"));
		if ("".equals(strWidth34)) {
			// 列を非表示
			ssJournal.setPixelWidth(34, -1);
		} else {
			ssJournal.setPixelWidth(34, Integer.parseInt(strWidth34));
		}

		String strWidth35 = Util.avoidNull(columnMap.get("WIDTH_30"));
		if ("".equals(strWidth35)) {
			// 列を非表示
			ssJournal.setPixelWidth(35, -1);
		} else {
			ssJournal.setPixelWidth(35, Integer.parseInt(strWidth35));
		}

		String strWidth36 = Util.avoidNull(columnMap.get("WIDTH_31"));
		if ("".equals(strWidth36)) {
			// 列を非表示
			ssJournal.setPixelWidth(36, -1);
		} else {
			ssJournal.setPixelWidth(36, Integer.parseInt(strWidth36));
		}

		String strWidth37 = Util.avoidNull(columnMap.get("WIDTH_32"));
		if ("".equals(strWidth37)) {
			// 列を非表示
			ssJournal.setPixelWidth(37, -1);
		} else {
			ssJournal.setPixelWidth(37, Integer.parseInt(strWidth37));
		}

		String strWidth38 = Util.avoidNull(columnMap.get("WIDTH_33"));
		if ("".equals(strWidth38)) {
			// 列を非表示
			ssJournal.setPixelWidth(38, -1);
		} else {
			ssJournal.setPixelWidth(38, Integer.parseInt(strWidth38));
		}

		String strWidth39 = Util.avoidNull(columnMap.get("WIDTH_34"));
		if ("".equals(strWidth39)) {
			// 列を非表示
			ssJournal.setPixelWidth(39, -1);
		} else {
			ssJournal.setPixelWidth(39, Integer.parseInt(strWidth39));
		}

		// Column 40 reads the highest key, WIDTH_46. The columns after it go back to WIDTH_35 to
		// WIDTH_37 and WIDTH_40.
		String strWidth40 = Util.avoidNull(columnMap.get("WIDTH_46"));
		if ("".equals(strWidth40)) {
			// 列を非表示
			ssJournal.setPixelWidth(40, -1);
		} else {
			ssJournal.setPixelWidth(40, Integer.parseInt(strWidth40));
		}

		String strWidth41 = Util.avoidNull(columnMap.get("WIDTH_35"));
		if ("".equals(strWidth41)) {
			// 列を非表示
			ssJournal.setPixelWidth(41, -1);
		} else {
			ssJournal.setPixelWidth(41, Integer.parseInt(strWidth41));
		}

		String strWidth42 = Util.avoidNull(columnMap.get("WIDTH_36"));
		if ("".equals(strWidth42)) {
			// 列を非表示
			ssJournal.setPixelWidth(42, -1);
		} else {
			ssJournal.setPixelWidth(42, Integer.parseInt(strWidth42));
		}

		String strWidth43 = Util.avoidNull(columnMap.get("WIDTH_37"));
		if ("".equals(strWidth43)) {
			// 列を非表示
			ssJournal.setPixelWidth(43, -1);
		} else {
			ssJournal.setPixelWidth(43, Integer.parseInt(strWidth43));
		}

		String strWidth44 = Util.avoidNull(columnMap.get("WIDTH_40"));
		if ("".equals(strWidth44)) {
			// 列を非表示
			ssJournal.setPixelWidth(44, -1);
		} else {
			ssJournal.setPixelWidth(44, Integer.parseInt(strWidth44));
		}

		// Columns 45 and 46 are always given -1, the same width as a blank map entry, without any
		// map lookup.
		ssJournal.setPixelWidth(45, -1);
		ssJournal.setPixelWidth(46, -1);
	}

	protected void btnNewSlipActionPerformed() {
		// New slip runs the controller's slip reset under a wait cursor. Focus has already moved
		// to the button in its listener.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.newSlip();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	protected void btnModifySlipActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Modify and copy both call patternSearch with the pattern-number field. The mode string
		// "modifySlip" or "copySlip" is the only difference the controller receives.
		ctrl.patternSearch(ctrlPatternNumber, "modifySlip");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	protected void btnDeleteSlipActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Slip deletion runs in the controller under a wait cursor.
		ctrl.deleteSlip();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	protected void btnCopySlipActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.patternSearch(ctrlPatternNumber, "copySlip");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	protected void btnDisplaySettingActionPerformed() {
		// Display settings carry no cursor or focus handling here; the controller handles
		// everything.
		ctrl.btnDisplaySetting();
	}

	/**
	 * 明細行選択後のボタン制御
	 */
	protected void ssJournal1AfterSelect() {
		// 明細行が選択済みの場合
		if (buttonFlag) {
			// Copy, delete, up and down are only ever enabled here, never disabled. Any disabling
			// must happen elsewhere. New row and settle row are not touched by selection.
			btnCopyRow.setEnabled(true);
			btnDeleteRow.setEnabled(true);
			btnUp.setEnabled(true);
			btnDown.setEnabled(true);
		}
	}

	/**
	 * 選択明細行の内容を各項目に設定
	 */
	protected void setCurrentRowToDetail() {
		// Delegates to the controller's method of the same name, which fills the detail fields
		// from the selected row.
		ctrl.setCurrentRowToDetail();
	}

	protected void btnSlipOutLineActionPerformed() {
		// After the outline lookup, focus returns to the code field. Its verifier then runs when
		// the user leaves it.
		ctrl.tekMstSearch();
		txtSlipOutLineCode.requestFocus();
	}

	protected void btnRowMemoActionPerformed() {
		ctrl.gyouMstSearch();
		txtRowMemo.requestFocus();
	}

	protected void ctrlManagement1ActionPerformed() {
		// Each management lookup passes its field and matching "kariN" key to one shared
		// controller search, then puts focus back in that field's code text.
		ctrl.kariSearch(ctrlManagement1, "kari1");
		ctrlManagement1.requestTextFocus();
	}

	protected void ctrlManagement2ActionPerformed() {
		ctrl.kariSearch(ctrlManagement2, "kari2");
		ctrlManagement2.requestTextFocus();
	}

	protected void ctrlManagement3ActionPerformed() {
		ctrl.kariSearch(ctrlManagement3, "kari3");
		ctrlManagement3.requestTextFocus();
	}

	protected void ctrlManagement4ActionPerformed() {
		ctrl.kariSearch(ctrlManagement4, "kari4");
		ctrlManagement4.requestTextFocus();
	}

	protected void ctrlManagement5ActionPerformed() {
		ctrl.kariSearch(ctrlManagement5, "kari5");
		ctrlManagement5.requestTextFocus();
	}

	protected void ctrlManagement6ActionPerformed() {
		ctrl.kariSearch(ctrlManagement6, "kari6");
		ctrlManagement6.requestTextFocus();
	}

	protected void ctrlEmployeeActionPerformed() {
		// Employee and customer lookups return focus to the text part of their button field after
		// the search.
		ctrl.employSearch(ctrlEmployee);
		ctrlEmployee.requestTextFocus();
	}

	protected void ctrlCustomerActionPerformed() {
		ctrl.customerSearch(ctrlCustomer);
		ctrlCustomer.requestTextFocus();
	}

	protected void btnCurrencyActionPerformed() {
		// The currency lookup is reached from the button and from Space in the code field. Focus
		// always ends in txtCurrencyCode.
		ctrl.currencyMstSearch();
		txtCurrencyCode.requestFocus();
	}

	protected void ctrlTaxDivisionActionPerformed() {
		// The tax-division lookup refocuses the code text after the search, like the other button
		// fields.
		ctrl.szeiMstSearch(ctrlTaxDivision);
		ctrlTaxDivision.requestTextFocus();
	}

	protected void rdoTaxExclusiveActionPerformed() {
		// Both tax modes call the same taxKeisan, so the controller must read the radio selection
		// itself to know which mode applies.
		ctrl.taxKeisan();
	}

	protected void rdoTaxInclusiveActionPerformed() {
		ctrl.taxKeisan();
	}

	protected void rdoDebitActionPerformed() {
		// The clicked radio takes focus before the controller applies the side. This path is
		// shared with the F1 toggle, which reaches it through doClick.
		rdoDebit.requestFocus();
		ctrl.debitCreditKbn();
	}

	protected void rdoCreditActionPerformed() {
		rdoCredit.requestFocus();
		ctrl.debitCreditKbn();
	}

	protected void chkClosingEntryMouseClicked() {
		// Only the controller's closing-entry handling runs here, wrapped in the wait cursor.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.processClosingEntry();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

}
