/*
 * Builds a fixed 800x600 Swing form and forwards every user action on it to the controller held in
 * ctrl. The form is stacked top to bottom: slip action buttons, a header, five detail sections
 * (entry fields, amounts, lookup fields, a row toolbar, and the journal table with up/down
 * buttons), then a read-only totals footer. The panel's own logic is limited to layout,
 * wait-cursor switching, enabling row buttons when the table is traversed, and giving the table
 * its data source, column widths and cell alignment. The constructor must store ctrl, then build
 * components, then call super.initPanel(). After that, setJournalDataList and
 * setJournalTableColumn fill and size the table.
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
 * 振替伝票パターン登録Panel
 */
public class MG0270InputTransferSlipPatternListPanel extends TPanelBusiness {

    /**
     * Receives every business action of this panel. The constructor stores it before building
     * components. The listeners read this field each time they fire, not when they are registered,
     * so whatever it holds at event time gets the call.
     */
    protected MG0270InputTransferSlipPatternListPanelCtrl ctrl;

    /** SheetData */
    protected JCVectorDataSource ds;

    /** 列非表示用フラグ */
    protected static final String COLUMN_NOTSHOW_FLG = "";

    /** 明細Pブロックにフォーカスがある場合true */
    protected boolean buttonFlag = false;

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
     * Holds rdoTaxInclusive and rdoTaxExclusive so only one of them can be selected.
     * initComponents preselects tax-exclusive.
     */
    ButtonGroup btngrpConsumptionTaxCalculate;

    /**
     * Holds rdoDebit and rdoCredit. Debit starts selected. The F1 binding registered on rdoDebit
     * toggles between the two by clicking the unselected one.
     */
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
     * Unlabelled one-digit numeric box at header gridx 15, gridy 4, beside the closing-entry check
     * box. Like the other display boxes it gets tab number -1 instead of a position in the 1 to 51
     * sequence.
     */
    TNumericField numClosingAccountsStage;

    TLabelNumericField numInputAmount;

    TLabelNumericField numInputConsumptionTaxAmount;

    TLabelNumericField numJapaneseCurrencyAmount;

    /**
     * Unlabelled three-digit numeric box placed at header gridx 4 on the same row as
     * ctrlPatternNumber. It has tab number -1 and no listener in this class.
     */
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

    TPanel pnlJournal;

    TRadioButton rdoCredit;

    TRadioButton rdoDebit;

    TRadioButton rdoTaxExclusive;

    TRadioButton rdoTaxInclusive;

    protected JSeparator sprDetail1Button;

    protected JSeparator sprHeadderButton;

    /**
     * Journal table. initJournal sets its cell alignment, setJournalDataList replaces its model,
     * and setJournalTableColumn sets its column widths. Traversing its cells enables the row
     * buttons and asks ctrl to copy the current row into the detail fields.
     */
    TTable ssJournal;

    TTextField txtCurrencyCode;

    TTextField txtRowMemo;

    TTextField txtRowMemoCode;

    TTextField txtSlipOutLine;

    TTextField txtSlipOutLineCode;

    /**
     * Composite item entry unit. The slip-date verifier copies the slip date into its input
     * parameter. Each of its three sub-fields reports changes back to ctrl through its own
     * callback.
     */
    TAccountItemUnit ctrlItemUnit;

    /**
     * 振替伝票パターン登録Panel
     * 
     * @param ctrl コントローラ
     */
    public MG0270InputTransferSlipPatternListPanel(MG0270InputTransferSlipPatternListPanelCtrl ctrl) {
        // Stored first because the listeners created in initComponents read ctrl when they fire.
        this.ctrl = ctrl;

        // Runs before super.initPanel(), so every component field is assigned and every listener
        // is registered by the time the superclass initialisation starts.
        initComponents();
        super.initPanel();
    }

    /**
     * @return DataSource
     */
    public JCVectorDataSource getDs() {
        // May return null if neither setJournalDataList nor setDs has run yet.
        return ds;
    }

    /**
     * @param ds ds
     */
    public void setDs(JCVectorDataSource ds) {
        // Only replaces the field. Unlike setJournalDataList, it does not attach the model to
        // ssJournal, so the table keeps showing its previous source.
        this.ds = ds;
    }

    /**
     * 画面項目を初期化する<br>
     */
    protected void initComponents() {

        // Every component is instantiated up front, before any layout or listener code. Later
        // statements can therefore refer to any field (for example the key listener on
        // txtSlipOutLineCode clicking btnSlipOutLine) regardless of the order in which sections
        // are laid out.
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
        txtRowMemoCode = new TTextField();
        txtRowMemo = new TTextField();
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
        pnlJournal = new TPanel();
        ssJournal = new TTable();
        pnlFooter = new TPanel();
        numDebitAmountTotal = new TLabelNumericField();
        numLeftConsumptionTaxAmountTotal = new TLabelNumericField();
        numCreditAmountTotal = new TLabelNumericField();
        numDifference = new TLabelNumericField();
        numRightConsumptionTaxAmountTotal = new TLabelNumericField();

        // Equal minimum, preferred and maximum sizes pin the panel at 800x600. Its sections go
        // into a single GridBag column: the button bar first, then header at gridy 1, detail1 to
        // detail5 at gridy 2 to 6, and footer at gridy 7.
        setLayout(new GridBagLayout());

        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));
        pnlButton.setLayout(new GridBagLayout());

        // The button bar is pinned to 800x40. Its five slip buttons are each 115 pixels wide and
        // sit on one row.
        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));
        // The slip buttons take single key codes 113, 114, 115, 116 and 119 as shortcuts, and tab
        // numbers 47 to 51. That places them after every input field and after the journal table
        // (46) in the tab sequence.
        btnNewSlip.setLangMessageID("C03214");
        btnNewSlip.setShortcutKey(113);
        btnNewSlip.setMaximumSize(new Dimension(115, 25));
        btnNewSlip.setMinimumSize(new Dimension(115, 25));
        btnNewSlip.setPreferredSize(new Dimension(115, 25));
        btnNewSlip.setTabControlNo(47);
        // Only the first button has a zero left inset and a WEST anchor. Each later button gets a
        // 10-pixel left inset, so the five buttons read left to right with 10-pixel gaps and a
        // 10-pixel top margin.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 5, 0);
        pnlButton.add(btnNewSlip, gridBagConstraints);

        btnModifySlip.setLangMessageID("C03215");
        btnModifySlip.setShortcutKey(114);
        btnModifySlip.setMaximumSize(new Dimension(115, 25));
        btnModifySlip.setMinimumSize(new Dimension(115, 25));
        btnModifySlip.setPreferredSize(new Dimension(115, 25));
        btnModifySlip.setTabControlNo(48);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnModifySlip, gridBagConstraints);

        btnCopySlip.setLangMessageID("C03216");
        btnCopySlip.setShortcutKey(115);
        btnCopySlip.setMaximumSize(new Dimension(115, 25));
        btnCopySlip.setMinimumSize(new Dimension(115, 25));
        btnCopySlip.setPreferredSize(new Dimension(115, 25));
        btnCopySlip.setTabControlNo(49);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnCopySlip, gridBagConstraints);

        btnDeleteSlip.setLangMessageID("C03217");
        btnDeleteSlip.setShortcutKey(116);
        btnDeleteSlip.setMaximumSize(new Dimension(115, 25));
        btnDeleteSlip.setMinimumSize(new Dimension(115, 25));
        btnDeleteSlip.setPreferredSize(new Dimension(115, 25));
        btnDeleteSlip.setTabControlNo(50);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnDeleteSlip, gridBagConstraints);

        btnSettleSlip.setLangMessageID("C03053");
        btnSettleSlip.setShortcutKey(119);
        btnSettleSlip.setMaximumSize(new Dimension(115, 25));
        btnSettleSlip.setMinimumSize(new Dimension(115, 25));
        btnSettleSlip.setPreferredSize(new Dimension(115, 25));
        btnSettleSlip.setTabControlNo(51);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnSettleSlip, gridBagConstraints);

        // The button bar carries no explicit gridx or gridy. As the first child added, it takes
        // the top cell, above the header added at gridy 1.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlButton, gridBagConstraints);

        // The header is pinned to 800x93. Rows 1 to 4 hold slip date, pattern number, evidence
        // number, and the outline button, code and text plus the closing-entry controls. The
        // separator in row 0 spans 19 columns so it runs across all of them.
        pnlHeadder.setLayout(new GridBagLayout());

        pnlHeadder.setMaximumSize(new Dimension(800, 93));
        pnlHeadder.setMinimumSize(new Dimension(800, 93));
        pnlHeadder.setPreferredSize(new Dimension(800, 93));
        sprHeadderButton.setMaximumSize(new Dimension(800, 3));
        sprHeadderButton.setMinimumSize(new Dimension(800, 3));
        sprHeadderButton.setPreferredSize(new Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridwidth = 19;
        pnlHeadder.add(sprHeadderButton, gridBagConstraints);

        // The slip date is first in the tab order (1). It is the only field here configured with
        // setAllowableBlank(false). Its calendar verifier, registered later, also feeds
        // ctrlItemUnit.
        dtSlipDate.setLabelHAlignment(3);
        dtSlipDate.setLabelSize(85);
        dtSlipDate.setLangMessageID("C00599");
        dtSlipDate.setTabControlNo(1);
        dtSlipDate.setAllowableBlank(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        pnlHeadder.add(dtSlipDate, gridBagConstraints);

        // Evidence number: max 20 characters, row 3, spanning four columns, tab number 3.
        ctrlEvidenceNumber.setFieldSize(135);
        ctrlEvidenceNumber.setLabelSize(85);
        ctrlEvidenceNumber.setLangMessageID("C01178");
        ctrlEvidenceNumber.setMaxLength(20);
        ctrlEvidenceNumber.setTabControlNo(3);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlHeadder.add(ctrlEvidenceNumber, gridBagConstraints);

        // Clicking fires an ActionEvent that reaches chkClosingEntryMouseClicked, which calls
        // ctrl.processClosingEntry under a wait cursor. It sits at gridx 14 so
        // numClosingAccountsStage can follow it at gridx 15 on row 4.
        chkClosingEntry.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkClosingEntry.setLangMessageID("C00143");
        chkClosingEntry.setMargin(new Insets(0, 0, 0, 0));
        chkClosingEntry.setTabControlNo(7);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 14;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 5, 0);
        pnlHeadder.add(chkClosingEntry, gridBagConstraints);

        // The outline button, code field and text field share row 4 at gridx 0, 1 and 2. The text
        // spans 10 columns and is 500 pixels wide.
        btnSlipOutLine.setLangMessageID("C00569");
        btnSlipOutLine.setMaximumSize(new Dimension(85, 20));
        btnSlipOutLine.setMinimumSize(new Dimension(85, 20));
        btnSlipOutLine.setPreferredSize(new Dimension(85, 20));
        btnSlipOutLine.setTabControlNo(4);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 5, 0);
        pnlHeadder.add(btnSlipOutLine, gridBagConstraints);

        // Max 10 characters, IME mode off. Focus loss is checked by the verifier registered
        // further down, which calls ctrl.slipOutFocusLost only when the value changed.
        txtSlipOutLineCode.setMaxLength(10);
        txtSlipOutLineCode.setImeMode(false);
        txtSlipOutLineCode.setMaximumSize(new Dimension(75, 20));
        txtSlipOutLineCode.setMinimumSize(new Dimension(75, 20));
        txtSlipOutLineCode.setPreferredSize(new Dimension(75, 20));
        txtSlipOutLineCode.setTabControlNo(5);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 5, 0);
        pnlHeadder.add(txtSlipOutLineCode, gridBagConstraints);

        txtSlipOutLineCode.setAllowedSpace(false);
        // Makes the Space key open the outline search, the same as clicking btnSlipOutLine.
        txtSlipOutLineCode.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent e) {
                // Acts only when TGuiUtil.isActive accepts the field and the key is Space. Any
                // other key passes through untouched.
                if (TGuiUtil.isActive(txtSlipOutLineCode) && e.getKeyCode() == KeyEvent.VK_SPACE) {
                    // Collapses the selection to the start before the click, so the dialog opens
                    // with no highlighted text left in the field.
                    txtSlipOutLineCode.select(0, 0);
                    btnSlipOutLine.doClick();
                }
            }
        });
        txtSlipOutLine.setMaxLength(80);
        txtSlipOutLine.setMaximumSize(new Dimension(500, 20));
        txtSlipOutLine.setMinimumSize(new Dimension(500, 20));
        txtSlipOutLine.setPreferredSize(new Dimension(500, 20));
        txtSlipOutLine.setTabControlNo(6);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 10;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlHeadder.add(txtSlipOutLine, gridBagConstraints);

        // Pattern number: row 2, max 20 characters. btnModifySlipActionPerformed and
        // btnCopySlipActionPerformed both hand this field to ctrl.patternSearch.
        ctrlPatternNumber.setFieldSize(135);
        ctrlPatternNumber.setLabelHAlignment(3);
        ctrlPatternNumber.setLabelSize(85);
        ctrlPatternNumber.setLangMessageID("C00987");
        ctrlPatternNumber.setMaxLength(20);
        ctrlPatternNumber.setTabControlNo(2);
        ctrlPatternNumber.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlHeadder.add(ctrlPatternNumber, gridBagConstraints);

        // Placed at gridx 4 of row 2, immediately after the pattern number, which spans columns 0
        // to 2.
        numNumberOfSlipModify.setEnabled(true);
        numNumberOfSlipModify.setMaxLength(3);
        numNumberOfSlipModify.setMaximumSize(new Dimension(35, 20));
        numNumberOfSlipModify.setMinimumSize(new Dimension(35, 20));
        numNumberOfSlipModify.setPreferredSize(new Dimension(35, 20));
        numNumberOfSlipModify.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        pnlHeadder.add(numNumberOfSlipModify, gridBagConstraints);

        numClosingAccountsStage.setEnabled(true);
        numClosingAccountsStage.setMaxLength(1);
        numClosingAccountsStage.setMaximumSize(new Dimension(20, 20));
        numClosingAccountsStage.setMinimumSize(new Dimension(20, 20));
        numClosingAccountsStage.setPreferredSize(new Dimension(20, 20));
        numClosingAccountsStage.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 15;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new Insets(0, 5, 5, 0);
        pnlHeadder.add(numClosingAccountsStage, gridBagConstraints);

        // The header goes at gridy 1 with a 1-pixel bottom inset. That inset is the only gap
        // separating it from detail1.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 1, 0);
        add(pnlHeadder, gridBagConstraints);

        // detail1 is pinned to 800x128. Row 1 holds company and occurrence date. Row 2 holds
        // department, currency and rate. Row 3 holds the item unit, tax division and both radio
        // panels. Row 6 holds the row memo.
        pnlDetail1.setLayout(new GridBagLayout());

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
        pnlDetail1.add(sprDetail1Button, gridBagConstraints);

        pnlConsumptionTaxCalculate.setLayout(new GridBagLayout());

        // The titled border is created with an empty title. The visible caption is applied through
        // setLangMessageID on the panel.
        pnlConsumptionTaxCalculate.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlConsumptionTaxCalculate.setLangMessageID("C01175");
        // Widens the tax-calculation box for any user language other than ja and zh. For example,
        // a user language of en gives 250x38, while ja or zh keep it at 140x38.
        if ((!TClientLoginInfo.getInstance().getUserLanguage().equals("ja"))
                && (!TClientLoginInfo.getInstance().getUserLanguage().equals("zh"))) {
            pnlConsumptionTaxCalculate.setMaximumSize(new Dimension(250, 38));
            pnlConsumptionTaxCalculate.setMinimumSize(new Dimension(250, 38));
            pnlConsumptionTaxCalculate.setPreferredSize(new Dimension(250, 38));
        } else {
            pnlConsumptionTaxCalculate.setMaximumSize(new Dimension(140, 38));
            pnlConsumptionTaxCalculate.setMinimumSize(new Dimension(140, 38));
            pnlConsumptionTaxCalculate.setPreferredSize(new Dimension(140, 38));
        }
        // Empty border and zero margin keep each radio button inside the 38-pixel-high titled
        // panel.
        rdoTaxInclusive.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpConsumptionTaxCalculate.add(rdoTaxInclusive);
        rdoTaxInclusive.setLangMessageID("C00023");
        rdoTaxInclusive.setMargin(new Insets(0, 0, 0, 0));
        rdoTaxInclusive.setTabControlNo(21);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlConsumptionTaxCalculate.add(rdoTaxInclusive, gridBagConstraints);

        rdoTaxExclusive.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpConsumptionTaxCalculate.add(rdoTaxExclusive);
        // Tax-exclusive is the preselected calculation mode when the panel opens.
        rdoTaxExclusive.setSelected(true);
        rdoTaxExclusive.setLangMessageID("C00337");
        rdoTaxExclusive.setMargin(new Insets(0, 0, 0, 0));
        rdoTaxExclusive.setTabControlNo(22);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 20, 5, 0);
        pnlConsumptionTaxCalculate.add(rdoTaxExclusive, gridBagConstraints);

        // Spans three columns and two rows starting at gridx 4, gridy 3, with a 20-pixel top
        // inset. It shares its top-left cell with ctrlTaxDivision, whose negative inset moves it
        // the other way.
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
        // Unlike the tax panel, the debit/credit box keeps 140x38 in every language.
        pnlDebitCredit.setMaximumSize(new Dimension(140, 38));
        pnlDebitCredit.setMinimumSize(new Dimension(140, 38));
        pnlDebitCredit.setPreferredSize(new Dimension(140, 38));
        rdoDebit.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpDebitCredit.add(rdoDebit);
        // Debit is preselected. The F1 action further down flips the selection by clicking the
        // other button.
        rdoDebit.setSelected(true);
        rdoDebit.setLangMessageID("C00080");
        rdoDebit.setMargin(new Insets(0, 0, 0, 0));
        rdoDebit.setTabControlNo(23);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlDebitCredit.add(rdoDebit, gridBagConstraints);

        rdoCredit.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpDebitCredit.add(rdoCredit);
        rdoCredit.setLangMessageID("C00068");
        rdoCredit.setMargin(new Insets(0, 0, 0, 0));
        rdoCredit.setTabControlNo(24);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 20, 5, 0);
        pnlDebitCredit.add(rdoCredit, gridBagConstraints);

        // Placed at gridx 7, right of the three columns taken by the tax panel, on the same rows 3
        // and 4.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(20, 15, 0, 0);
        pnlDetail1.add(pnlDebitCredit, gridBagConstraints);

        // Search button 85, code field 75, notice area 135 pixels; the code allows 10 characters
        // with IME off. The lookup fields in detail3 use the same sizes, so the columns line up.
        ctrlAppropriateCompany.setButtonSize(85);
        ctrlAppropriateCompany.setFieldSize(75);
        ctrlAppropriateCompany.setLangMessageID("C01052");
        ctrlAppropriateCompany.setMaxLength(10);
        ctrlAppropriateCompany.setImeMode(false);
        ctrlAppropriateCompany.setNoticeSize(135);
        ctrlAppropriateCompany.setTabControlNo(8);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        pnlDetail1.add(ctrlAppropriateCompany, gridBagConstraints);

        // Same geometry as the company field, one row lower at gridy 2, tab number 9.
        ctrlAppropriateDepartment.setButtonSize(85);
        ctrlAppropriateDepartment.setFieldSize(75);
        ctrlAppropriateDepartment.setLangMessageID("C00863");
        ctrlAppropriateDepartment.setMaxLength(10);
        ctrlAppropriateDepartment.setImeMode(false);
        ctrlAppropriateDepartment.setNoticeSize(135);
        ctrlAppropriateDepartment.setTabControlNo(9);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlDetail1.add(ctrlAppropriateDepartment, gridBagConstraints);

        // Spans four columns at row 3 and takes tab number 10. Its slip date comes from the
        // slip-date verifier, and its sub-field callbacks are registered at the end of
        // initComponents.
        ctrlItemUnit.setSizeSmall();
        ctrlItemUnit.setTabControlNo(10);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlDetail1.add(ctrlItemUnit, gridBagConstraints);

        // Occurrence date opens the right-hand block at gridx 4, row 1, with tab number 16. Tab
        // order therefore finishes the left block before moving right.
        dtOccurrenceDate.setLabelHAlignment(3);
        dtOccurrenceDate.setLabelSize(85);
        dtOccurrenceDate.setLangMessageID("C00431");
        dtOccurrenceDate.setTabControlNo(16);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 15, 0, 0);
        pnlDetail1.add(dtOccurrenceDate, gridBagConstraints);

        // Exchange rate: positive-only, up to 17 characters, with a 45-pixel label at gridx 6
        // after the currency button and code.
        numRate.setFieldHAlignment(2);
        numRate.setFieldSize(135);
        numRate.setLabelHAlignment(3);
        numRate.setLabelSize(45);
        numRate.setLangMessageID("C00556");
        numRate.setMaxLength(17);
        // Read as java.text.DecimalFormat notation, this pattern groups thousands and always shows
        // four decimals; for example, 1234.5 would show as 1,234.5000.
        numRate.setNumericFormat("#,##0.0000");
        numRate.setPositiveOnly(true);
        numRate.setTabControlNo(19);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        pnlDetail1.add(numRate, gridBagConstraints);

        // Clicking runs btnCurrencyActionPerformed, which opens the currency search and then puts
        // focus back on txtCurrencyCode.
        btnCurrency.setLangMessageID("C01505");
        btnCurrency.setMaximumSize(new Dimension(85, 20));
        btnCurrency.setMinimumSize(new Dimension(85, 20));
        btnCurrency.setPreferredSize(new Dimension(85, 20));
        btnCurrency.setTabControlNo(17);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 15, 0, 0);
        pnlDetail1.add(btnCurrency, gridBagConstraints);

        // The code is limited to 3 characters in a 35-pixel box. Space triggers the currency
        // search through the key listener added below.
        txtCurrencyCode.setMaxLength(3);
        txtCurrencyCode.setImeMode(false);
        txtCurrencyCode.setMaximumSize(new Dimension(35, 20));
        txtCurrencyCode.setMinimumSize(new Dimension(35, 20));
        txtCurrencyCode.setPreferredSize(new Dimension(35, 20));
        txtCurrencyCode.setTabControlNo(18);
        txtCurrencyCode.setClearOldValueByReplesedText(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        pnlDetail1.add(txtCurrencyCode, gridBagConstraints);

        // Tax division code: 2 characters, IME off, tab number 20.
        ctrlTaxDivision.setButtonSize(85);
        ctrlTaxDivision.setFieldSize(25);
        ctrlTaxDivision.setLangMessageID("C00673");
        ctrlTaxDivision.setMaxLength(2);
        ctrlTaxDivision.setImeMode(false);
        ctrlTaxDivision.setNoticeSize(135);
        ctrlTaxDivision.setTabControlNo(20);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Shares gridx 4, gridy 3 with pnlConsumptionTaxCalculate. The -40 top inset lifts this
        // field, while the panel's 20-pixel top inset lowers the panel, keeping the two apart
        // vertically in one cell.
        gridBagConstraints.insets = new Insets(-40, 15, 0, 0);
        pnlDetail1.add(ctrlTaxDivision, gridBagConstraints);

        // The row memo uses the same button, code and text layout as the slip outline, on detail1
        // row 6 with tab numbers 13 to 15.
        btnRowMemo.setLangMessageID("C00119");
        btnRowMemo.setMaximumSize(new Dimension(85, 20));
        btnRowMemo.setMinimumSize(new Dimension(85, 20));
        btnRowMemo.setPreferredSize(new Dimension(85, 20));
        btnRowMemo.setTabControlNo(13);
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
        txtRowMemoCode.setTabControlNo(14);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        pnlDetail1.add(txtRowMemoCode, gridBagConstraints);

        txtRowMemoCode.setAllowedSpace(false);
        // Space in the row memo code opens the row memo search by clicking btnRowMemo, under the
        // same isActive check as the slip outline code.
        txtRowMemoCode.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent e) {
                if (TGuiUtil.isActive(txtRowMemoCode) && e.getKeyCode() == KeyEvent.VK_SPACE) {
                    txtRowMemoCode.select(0, 0);
                    btnRowMemo.doClick();
                }
            }
        });
        // The text spans 11 columns and has no inset, so it sits directly after the code field.
        txtRowMemo.setMaxLength(80);
        txtRowMemo.setMaximumSize(new Dimension(500, 20));
        txtRowMemo.setMinimumSize(new Dimension(500, 20));
        txtRowMemo.setPreferredSize(new Dimension(500, 20));
        txtRowMemo.setTabControlNo(15);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 11;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlDetail1.add(txtRowMemo, gridBagConstraints);

        // detail1 goes at gridy 2 with the 5-pixel left inset shared by every section.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlDetail1, gridBagConstraints);

        // detail2 is a single 20-pixel row with three amount fields at gridx 0 to 2, tab numbers
        // 25 to 27.
        pnlDetail2.setLayout(new GridBagLayout());

        pnlDetail2.setMaximumSize(new Dimension(800, 20));
        pnlDetail2.setMinimumSize(new Dimension(800, 20));
        pnlDetail2.setPreferredSize(new Dimension(800, 20));
        // The 93-pixel left inset pushes the input amount right so its field starts under the
        // detail1 input column.
        numInputAmount.setFieldHAlignment(2);
        numInputAmount.setFieldSize(135);
        numInputAmount.setLabelSize(73);
        numInputAmount.setLangMessageID("C00574");
        numInputAmount.setMaxLength(17);
        numInputAmount.setTabControlNo(25);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.insets = new Insets(0, 93, 0, 0);
        pnlDetail2.add(numInputAmount, gridBagConstraints);

        numInputAmount.setNumericFormat("");

        // Every amount field allows 17 characters and 135 pixels. Only the label widths (73, 100,
        // 75) differ.
        numInputConsumptionTaxAmount.setFieldHAlignment(2);
        numInputConsumptionTaxAmount.setFieldSize(135);
        numInputConsumptionTaxAmount.setLabelSize(100);
        numInputConsumptionTaxAmount.setLangMessageID("C00575");
        numInputConsumptionTaxAmount.setMaxLength(17);
        numInputConsumptionTaxAmount.setTabControlNo(26);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.insets = new Insets(0, 11, 0, 0);
        pnlDetail2.add(numInputConsumptionTaxAmount, gridBagConstraints);

        numJapaneseCurrencyAmount.setFieldHAlignment(2);
        numJapaneseCurrencyAmount.setFieldSize(135);
        numJapaneseCurrencyAmount.setLabelSize(75);
        numJapaneseCurrencyAmount.setLangMessageID("C00576");
        numJapaneseCurrencyAmount.setMaxLength(17);
        numJapaneseCurrencyAmount.setTabControlNo(27);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.insets = new Insets(0, 11, 0, 9);
        pnlDetail2.add(numJapaneseCurrencyAmount, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlDetail2, gridBagConstraints);

        // detail3 is split into three fixed subpanels of 310, 310 and 180 pixels. Together they
        // fill the 800-pixel width.
        pnlDetail3.setLayout(new GridBagLayout());

        pnlDetail3.setMaximumSize(new Dimension(800, 80));
        pnlDetail3.setMinimumSize(new Dimension(800, 80));
        pnlDetail3.setPreferredSize(new Dimension(800, 80));
        // Left column: customer, employee, management 1 and 2 stacked at gridy 0 to 3, each with a
        // 10-pixel left inset.
        pnlDetail31.setLayout(new GridBagLayout());

        pnlDetail31.setMaximumSize(new Dimension(310, 80));
        pnlDetail31.setMinimumSize(new Dimension(310, 80));
        pnlDetail31.setPreferredSize(new Dimension(310, 80));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        pnlDetail3.add(pnlDetail31, gridBagConstraints);

        pnlDetail32.setLayout(new GridBagLayout());

        pnlDetail32.setMaximumSize(new Dimension(310, 80));
        pnlDetail32.setMinimumSize(new Dimension(310, 80));
        pnlDetail32.setPreferredSize(new Dimension(310, 80));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        pnlDetail3.add(pnlDetail32, gridBagConstraints);

        pnlDetail33.setLayout(new GridBagLayout());

        pnlDetail33.setMaximumSize(new Dimension(180, 80));
        pnlDetail33.setMinimumSize(new Dimension(180, 80));
        pnlDetail33.setPreferredSize(new Dimension(180, 80));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        pnlDetail3.add(pnlDetail33, gridBagConstraints);

        // Customer lookup: same geometry as the company field, tab number 28. Its button and
        // verifier delegate to ctrl.customerSearch and ctrl.customerLostFocus.
        ctrlCustomer.setButtonSize(85);
        ctrlCustomer.setFieldSize(75);
        ctrlCustomer.setLangMessageID("C00408");
        ctrlCustomer.setMaxLength(10);
        ctrlCustomer.setImeMode(false);
        ctrlCustomer.setNoticeSize(135);
        ctrlCustomer.setTabControlNo(28);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlDetail31.add(ctrlCustomer, gridBagConstraints);

        // Employee lookup, tab number 29, delegating to ctrl.employSearch and
        // ctrl.employeeLostFocus.
        ctrlEmployee.setButtonSize(85);
        ctrlEmployee.setFieldSize(75);
        ctrlEmployee.setLangMessageID("C01508");
        ctrlEmployee.setMaxLength(10);
        ctrlEmployee.setImeMode(false);
        ctrlEmployee.setNoticeSize(135);
        ctrlEmployee.setTabControlNo(29);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlDetail31.add(ctrlEmployee, gridBagConstraints);

        // Management fields 1 to 6 take tab numbers 30 to 35. Each is tied to one of the keys
        // kari1 to kari6, which both its search and its verifier pass to ctrl.
        ctrlManagement1.setButtonSize(85);
        ctrlManagement1.setFieldSize(75);
        ctrlManagement1.setLangMessageID("C01025");
        ctrlManagement1.setMaxLength(10);
        ctrlManagement1.setImeMode(false);
        ctrlManagement1.setNoticeSize(135);
        ctrlManagement1.setTabControlNo(30);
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
        ctrlManagement2.setTabControlNo(31);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlDetail31.add(ctrlManagement2, gridBagConstraints);

        ctrlManagement3.setButtonSize(85);
        ctrlManagement3.setFieldSize(75);
        ctrlManagement3.setLangMessageID("C01029");
        ctrlManagement3.setMaxLength(10);
        ctrlManagement3.setImeMode(false);
        ctrlManagement3.setNoticeSize(135);
        ctrlManagement3.setTabControlNo(32);
        gridBagConstraints = new GridBagConstraints();
        // The right column (management 3 to 6) is added without left insets, so it starts flush
        // inside pnlDetail32.
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlDetail32.add(ctrlManagement3, gridBagConstraints);

        ctrlManagement4.setButtonSize(85);
        ctrlManagement4.setFieldSize(75);
        ctrlManagement4.setLangMessageID("C01031");
        ctrlManagement4.setMaxLength(10);
        ctrlManagement4.setImeMode(false);
        ctrlManagement4.setNoticeSize(135);
        ctrlManagement4.setTabControlNo(33);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlDetail32.add(ctrlManagement4, gridBagConstraints);

        ctrlManagement5.setButtonSize(85);
        ctrlManagement5.setFieldSize(75);
        ctrlManagement5.setLangMessageID("C01033");
        ctrlManagement5.setMaxLength(10);
        ctrlManagement5.setImeMode(false);
        ctrlManagement5.setNoticeSize(135);
        ctrlManagement5.setTabControlNo(34);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlDetail32.add(ctrlManagement5, gridBagConstraints);

        ctrlManagement6.setButtonSize(85);
        ctrlManagement6.setFieldSize(75);
        ctrlManagement6.setLangMessageID("C01035");
        ctrlManagement6.setMaxLength(10);
        ctrlManagement6.setImeMode(false);
        ctrlManagement6.setNoticeSize(135);
        ctrlManagement6.setTabControlNo(35);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlDetail32.add(ctrlManagement6, gridBagConstraints);

        // Tab number 36, alone in the 180-pixel right subpanel.
        ctrlNonAccountingDetail.setTabControlNo(36);
        gridBagConstraints = new GridBagConstraints();
        pnlDetail33.add(ctrlNonAccountingDetail, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlDetail3, gridBagConstraints);

        // detail4 is the row toolbar. The display-setting button at gridx 16 carries a 168-pixel
        // left inset that shifts the whole group right. The four row buttons follow at gridx 17 to
        // 20.
        pnlDetail4.setLayout(new GridBagLayout());

        pnlDetail4.setMaximumSize(new Dimension(800, 25));
        pnlDetail4.setMinimumSize(new Dimension(800, 25));
        pnlDetail4.setPreferredSize(new Dimension(800, 25));
        btnDisplaySetting.setLangMessageID("C00457");
        btnDisplaySetting.setMaximumSize(new Dimension(125, 20));
        btnDisplaySetting.setMinimumSize(new Dimension(125, 20));
        btnDisplaySetting.setPreferredSize(new Dimension(125, 20));
        btnDisplaySetting.setTabControlNo(39);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 16;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 168, 0, 0);
        pnlDetail4.add(btnDisplaySetting, gridBagConstraints);

        btnNewRow.setLangMessageID("C01744");
        // This two-argument overload pairs VK_CONTROL with a key code. New, copy and delete row
        // use 113, 115 and 116, the same codes as new, copy and delete slip, only with Control
        // added. Settle row uses 117, while settle slip uses 119.
        btnNewRow.setShortcutKey(KeyEvent.VK_CONTROL, 113);
        btnNewRow.setMaximumSize(new Dimension(125, 20));
        btnNewRow.setMinimumSize(new Dimension(125, 20));
        btnNewRow.setPreferredSize(new Dimension(125, 20));
        btnNewRow.setTabControlNo(40);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 17;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail4.add(btnNewRow, gridBagConstraints);

        btnCopyRow.setLangMessageID("C01745");
        btnCopyRow.setShortcutKey(KeyEvent.VK_CONTROL, 115);
        btnCopyRow.setMaximumSize(new Dimension(125, 20));
        btnCopyRow.setMinimumSize(new Dimension(125, 20));
        btnCopyRow.setPreferredSize(new Dimension(125, 20));
        btnCopyRow.setTabControlNo(41);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 18;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail4.add(btnCopyRow, gridBagConstraints);

        btnDeleteRow.setLangMessageID("C01071");
        btnDeleteRow.setShortcutKey(KeyEvent.VK_CONTROL, 116);
        btnDeleteRow.setMaximumSize(new Dimension(125, 20));
        btnDeleteRow.setMinimumSize(new Dimension(125, 20));
        btnDeleteRow.setPreferredSize(new Dimension(125, 20));
        btnDeleteRow.setTabControlNo(42);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 19;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail4.add(btnDeleteRow, gridBagConstraints);

        btnSettleRow.setLangMessageID("C01746");
        btnSettleRow.setShortcutKey(KeyEvent.VK_CONTROL, 117);
        btnSettleRow.setMaximumSize(new Dimension(125, 20));
        btnSettleRow.setMinimumSize(new Dimension(125, 20));
        btnSettleRow.setPreferredSize(new Dimension(125, 20));
        btnSettleRow.setTabControlNo(43);
        // btnSettleRow is the only button in this panel configured with setEnterFocusable(true).
        btnSettleRow.setEnterFocusable(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 20;
        gridBagConstraints.gridy = 2;
        // The 20-pixel right inset ends the toolbar short of the panel edge.
        gridBagConstraints.insets = new Insets(5, 0, 0, 20);
        pnlDetail4.add(btnSettleRow, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlDetail4, gridBagConstraints);

        // detail5 is pinned to 800x157 and holds the up/down buttons and the journal table.
        pnlDetail5.setLayout(new GridBagLayout());

        pnlDetail5.setMaximumSize(new Dimension(800, 157));
        pnlDetail5.setMinimumSize(new Dimension(800, 157));
        pnlDetail5.setPreferredSize(new Dimension(800, 157));
        btnUp.setLangMessageID("C01541");
        btnUp.setMaximumSize(new Dimension(50, 20));
        btnUp.setMinimumSize(new Dimension(50, 20));
        btnUp.setPreferredSize(new Dimension(50, 20));
        btnUp.setTabControlNo(44);
        // btnUp and btnDown share gridx 8, gridy 3. btnUp's 30-pixel bottom inset pushes it up,
        // and btnDown's 30-pixel top inset pushes it down, stacking the pair vertically in one
        // cell.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(0, 16, 30, 0);
        pnlDetail5.add(btnUp, gridBagConstraints);

        btnDown.setLangMessageID("C01542");
        btnDown.setMaximumSize(new Dimension(50, 20));
        btnDown.setMinimumSize(new Dimension(50, 20));
        btnDown.setPreferredSize(new Dimension(50, 20));
        btnDown.setTabControlNo(45);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(30, 16, 0, 0);
        pnlDetail5.add(btnDown, gridBagConstraints);

        // BorderLayout CENTER makes ssJournal fill the whole 726x152 journal panel.
        pnlJournal.setLayout(new BorderLayout());

        pnlJournal.setMaximumSize(new Dimension(726, 152));
        pnlJournal.setMinimumSize(new Dimension(726, 152));
        pnlJournal.setPreferredSize(new Dimension(726, 152));
        ssJournal.setTabControlNo(46);
        pnlJournal.add(ssJournal, BorderLayout.CENTER);

        // Runs whenever the table traverses to a cell.
        ssJournal.addTraverseCellListener(new JCTraverseCellAdapter() {

            public void traverseCell(JCTraverseCellEvent evt) {

                // Set before ssJournalAfterSelect because that method enables the row buttons only
                // while this flag is true.
                buttonFlag = true;

                // Enables the row buttons first, then lets ctrl copy the current row into the
                // detail fields.
                ssJournalAfterSelect();
                setCurrentRowToDetail();
            }
        });

        // The table spans 12 columns to the right of the up/down buttons, with a 24-pixel right
        // inset. BOTH fill and unit weights let it take all remaining space in detail5.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 9;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 12;
        gridBagConstraints.insets = new Insets(0, 0, 5, 24);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        pnlDetail5.add(pnlJournal, gridBagConstraints);

        // detail5 is the only section added with nonzero weights and BOTH fill. Any spare space
        // the main GridBag hands out goes to the table area.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(pnlDetail5, gridBagConstraints);

        // Footer, pinned to 800x53. Debit total and left tax total are at gridx 0, difference at
        // gridx 2, credit total and right tax total at gridx 3. Rows 0 and 1 pair each amount with
        // its tax.
        pnlFooter.setLayout(new GridBagLayout());

        pnlFooter.setMaximumSize(new Dimension(800, 53));
        pnlFooter.setMinimumSize(new Dimension(800, 53));
        pnlFooter.setPreferredSize(new Dimension(800, 53));
        // The totals are non-editable but stay enabled, and their tab number is -1.
        numDebitAmountTotal.setEditable(false);
        numDebitAmountTotal.setEnabled(true);
        numDebitAmountTotal.setFieldSize(135);
        numDebitAmountTotal.setLabelSize(100);
        numDebitAmountTotal.setLangMessageID("C01126");
        numDebitAmountTotal.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        pnlFooter.add(numDebitAmountTotal, gridBagConstraints);

        numLeftConsumptionTaxAmountTotal.setEditable(false);
        numLeftConsumptionTaxAmountTotal.setEnabled(true);
        numLeftConsumptionTaxAmountTotal.setFieldSize(135);
        numLeftConsumptionTaxAmountTotal.setLabelSize(100);
        numLeftConsumptionTaxAmountTotal.setLangMessageID("C01174");
        numLeftConsumptionTaxAmountTotal.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 0, 10, 0);
        pnlFooter.add(numLeftConsumptionTaxAmountTotal, gridBagConstraints);

        numCreditAmountTotal.setEditable(false);
        numCreditAmountTotal.setEnabled(true);
        numCreditAmountTotal.setFieldSize(135);
        numCreditAmountTotal.setLabelSize(100);
        numCreditAmountTotal.setLangMessageID("C01229");
        numCreditAmountTotal.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 40, 0, 0);
        pnlFooter.add(numCreditAmountTotal, gridBagConstraints);

        numDifference.setEditable(false);
        numDifference.setEnabled(true);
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
        numRightConsumptionTaxAmountTotal.setEnabled(true);
        numRightConsumptionTaxAmountTotal.setFieldSize(135);
        numRightConsumptionTaxAmountTotal.setLabelSize(100);
        // Uses the same message ID as numLeftConsumptionTaxAmountTotal, so both tax totals carry
        // the same caption on each side.
        numRightConsumptionTaxAmountTotal.setLangMessageID("C01174");
        numRightConsumptionTaxAmountTotal.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 40, 10, 0);
        pnlFooter.add(numRightConsumptionTaxAmountTotal, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(1, 5, 0, 0);
        add(pnlFooter, gridBagConstraints);

        // Row settle and row copy show a wait cursor around the controller call. New row and
        // delete row, registered below, do not.
        btnSettleRow.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                MG0270InputTransferSlipPatternListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSettleRowActionPerformed();
                MG0270InputTransferSlipPatternListPanel.this
                    .setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        btnCopyRow.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                MG0270InputTransferSlipPatternListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnCopyRowActionPerformed();
                MG0270InputTransferSlipPatternListPanel.this
                    .setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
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

        // Each slip button requests focus for itself before calling its handler.
        btnNewSlip.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                // Focus moves to the button before btnNewSlipActionPerformed asks ctrl for a new
                // slip.
                btnNewSlip.grabFocus();

                btnNewSlipActionPerformed();
            }
        });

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

        btnDeleteSlip.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                btnDeleteSlip.grabFocus();

                btnDeleteSlipActionPerformed();
            }
        });

        btnSettleSlip.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                btnSettleSlip.grabFocus();
                btnSettleSlipActionPerformed();
            }
        });

        btnSlipOutLine.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnSlipOutLineActionPerformed();
            }
        });

        // Wired as an ActionListener despite the method name, so keyboard activation of the button
        // triggers the move as well as a mouse click.
        btnUp.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnUpMouseClicked();
            }
        });

        btnDown.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnDownMouseClicked();
            }
        });

        // After the company search, focus goes back to the code text so the user can keep typing
        // there.
        ctrlAppropriateCompany.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrl.appropriateCompanySearch(ctrlAppropriateCompany);
                ctrlAppropriateCompany.requestTextFocus();
            }
        });

        // Lookup verifiers share one pattern: unchanged input passes at once; changed input is
        // checked by ctrl under a wait cursor, and ctrl's boolean becomes the verifier's verdict.
        ctrlAppropriateCompany.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                // Skips the controller round trip when the code was not edited. Tabbing through an
                // untouched field therefore costs nothing.
                if (!ctrlAppropriateCompany.isValueChanged()) {
                    return true;
                }

                MG0270InputTransferSlipPatternListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // The cursor is restored before returning, and ctrl's result is passed back
                // unchanged as the verdict.
                boolean b = ctrl.cmpMstFocusLost(ctrlAppropriateCompany);
                MG0270InputTransferSlipPatternListPanel.this
                        .setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return b;
            }
        });

        // The department search mirrors the company button. It opens the lookup and then returns
        // focus to the text.
        ctrlAppropriateDepartment.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrl.appropriateDepartmentSearch(ctrlAppropriateDepartment);
                ctrlAppropriateDepartment.requestTextFocus();

            }
        });

        // Same changed-only verifier pattern, delegating to ctrl.depLostFocus.
        ctrlAppropriateDepartment.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlAppropriateDepartment.isValueChanged()) {
                    return true;
                }

                MG0270InputTransferSlipPatternListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                boolean b = ctrl.depLostFocus(ctrlAppropriateDepartment);
                MG0270InputTransferSlipPatternListPanel.this
                        .setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return b;

            }
        });

        btnRowMemo.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnRowMemoActionPerformed();
            }
        });

        // Opens the management 1 search through ctrlManagement1ActionPerformed, which uses the
        // same kari1 key as the verifier below.
        ctrlManagement1.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                ctrlManagement1ActionPerformed();
            }
        });

        ctrlManagement1.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlManagement1.isValueChanged()) {
                    return true;
                }

                MG0270InputTransferSlipPatternListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // The key kari1 identifies this field to ctrl, and the same key is used by
                // ctrlManagement1ActionPerformed for the search.
                boolean b = ctrl.managementLostFocus(ctrlManagement1, "kari1");
                MG0270InputTransferSlipPatternListPanel.this
                        .setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return b;
            }
        });

        ctrlManagement2.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                ctrlManagement2ActionPerformed();

            }
        });

        ctrlManagement2.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlManagement2.isValueChanged()) {
                    return true;
                }

                MG0270InputTransferSlipPatternListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // Management 2 uses key kari2, matching ctrlManagement2ActionPerformed.
                boolean b = ctrl.managementLostFocus(ctrlManagement2, "kari2");
                MG0270InputTransferSlipPatternListPanel.this
                        .setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return b;
            }
        });

        ctrlManagement3.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                ctrlManagement3ActionPerformed();

            }
        });

        ctrlManagement3.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlManagement3.isValueChanged()) {
                    return true;
                }

                MG0270InputTransferSlipPatternListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // Management 3 uses key kari3, matching ctrlManagement3ActionPerformed.
                boolean b = ctrl.managementLostFocus(ctrlManagement3, "kari3");
                MG0270InputTransferSlipPatternListPanel.this
                        .setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return b;
            }
        });

        ctrlManagement4.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                ctrlManagement4ActionPerformed();

            }
        });

        ctrlManagement4.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlManagement4.isValueChanged()) {
                    return true;
                }

                MG0270InputTransferSlipPatternListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // Management 4 uses key kari4, matching ctrlManagement4ActionPerformed.
                boolean b = ctrl.managementLostFocus(ctrlManagement4, "kari4");
                MG0270InputTransferSlipPatternListPanel.this
                        .setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                return b;
            }
        });

        ctrlManagement5.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                ctrlManagement5ActionPerformed();

            }
        });

        ctrlManagement5.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlManagement5.isValueChanged()) {
                    return true;
                }

                MG0270InputTransferSlipPatternListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // Management 5 uses key kari5, matching ctrlManagement5ActionPerformed.
                boolean b = ctrl.managementLostFocus(ctrlManagement5, "kari5");
                MG0270InputTransferSlipPatternListPanel.this
                        .setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                return b;
            }
        });

        ctrlManagement6.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                ctrlManagement6ActionPerformed();

            }
        });

        ctrlManagement6.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlManagement6.isValueChanged()) {
                    return true;
                }

                MG0270InputTransferSlipPatternListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // Management 6 uses key kari6, matching ctrlManagement6ActionPerformed.
                boolean b = ctrl.managementLostFocus(ctrlManagement6, "kari6");
                MG0270InputTransferSlipPatternListPanel.this
                        .setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return b;
            }
        });

        ctrlEmployee.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                ctrlEmployeeActionPerformed();

            }
        });

        // Employee verifier: changed-only, delegating to ctrl.employeeLostFocus.
        ctrlEmployee.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlEmployee.isValueChanged()) {
                    return true;
                }

                MG0270InputTransferSlipPatternListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                boolean b = ctrl.employeeLostFocus(ctrlEmployee);
                MG0270InputTransferSlipPatternListPanel.this
                        .setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                return b;
            }
        });

        ctrlCustomer.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                ctrlCustomerActionPerformed();

            }
        });

        // Customer verifier: changed-only, delegating to ctrl.customerLostFocus.
        ctrlCustomer.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlCustomer.isValueChanged()) {
                    return true;
                }

                MG0270InputTransferSlipPatternListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                boolean b = ctrl.customerLostFocus(ctrlCustomer);
                MG0270InputTransferSlipPatternListPanel.this
                        .setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                return b;
            }
        });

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

        // Same changed-only pattern written with an explicit else. An unchanged code returns true,
        // and a changed code returns ctrl.taxDivisionLostFocus's verdict.
        ctrlTaxDivision.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlTaxDivision.isValueChanged()) {
                    return true;

                } else {
                    MG0270InputTransferSlipPatternListPanel.this
                            .setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                    boolean b = ctrl.taxDivisionLostFocus(ctrlTaxDivision);
                    MG0270InputTransferSlipPatternListPanel.this
                            .setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    return b;
                }
            }
        });

        // Both tax-mode radio buttons end up in ctrl.taxKeisan through separate methods, so either
        // choice reruns the same tax calculation.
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

        // Reached both by a real click and by the doClick issued from the F1 action below.
        rdoDebit.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                rdoDebitActionPerformed();
            }
        });

        // WHEN_IN_FOCUSED_WINDOW makes F1 work while any component in the window has focus, not
        // only when rdoDebit does.
        rdoDebit.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("F1"),
                                                                    "F1ACTION");
        rdoDebit.getActionMap().put("F1ACTION", new AbstractAction() {

            protected static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e) {
                // Toggles the side. With debit selected, F1 selects and clicks credit; otherwise
                // it selects and clicks debit.
                if (rdoDebit.isSelected()) {
                    rdoCredit.setSelected(true);
                    // doClick fires the button's ActionListener, so rdoCreditActionPerformed runs
                    // and ctrl.debitCreditKbn is called just as for a mouse click.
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

        // The date verifiers always return true. ctrl is notified of a changed date, but focus is
        // never held back here.
        dtOccurrenceDate.getCalendar().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!dtOccurrenceDate.getCalendar().isValueChanged()) {
                    return true;
                }

                MG0270InputTransferSlipPatternListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.dtOccurrenceDateLostFocus();

                MG0270InputTransferSlipPatternListPanel.this
                        .setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                return true;
            }
        });

        // The slip-date verifier also pushes the calendar text into ctrlItemUnit after ctrl has
        // processed the change.
        dtSlipDate.getCalendar().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!dtSlipDate.getCalendar().isValueChanged()) {
                    return true;
                }

                MG0270InputTransferSlipPatternListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                ctrl.dtSlipDateLostFocus();

                // 科目ユニットに伝票日付を設定
                String strSlipDate = dtSlipDate.getCalendar().getText();
                // Read after ctrl.dtSlipDateLostFocus, so the item unit receives whatever text the
                // calendar holds once ctrl is done.
                ctrlItemUnit.getInputParameter().setSlipDate(strSlipDate);

                MG0270InputTransferSlipPatternListPanel.this
                        .setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                return true;
            }
        });

        // Outline code verifier: changed-only, passing on ctrl.slipOutFocusLost's verdict.
        txtSlipOutLineCode.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!txtSlipOutLineCode.isValueChanged()) {
                    return true;
                }

                MG0270InputTransferSlipPatternListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean b = ctrl.slipOutFocusLost();
                MG0270InputTransferSlipPatternListPanel.this
                        .setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                return b;
            }
        });

        // Row memo code verifier: changed-only, passing on ctrl.rowMemoFocusLost's verdict.
        txtRowMemoCode.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!txtRowMemoCode.isValueChanged()) {
                    return true;
                }

                MG0270InputTransferSlipPatternListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean b = ctrl.rowMemoFocusLost();
                MG0270InputTransferSlipPatternListPanel.this
                        .setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                return b;
            }
        });

        // Currency code verifier: changed-only, passing on ctrl.currencyCodeFocusLost's verdict.
        txtCurrencyCode.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!txtCurrencyCode.isValueChanged()) {
                    return true;
                }

                MG0270InputTransferSlipPatternListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean b = ctrl.currencyCodeFocusLost();
                MG0270InputTransferSlipPatternListPanel.this
                        .setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                return b;
            }
        });

        txtCurrencyCode.setAllowedSpace(false);
        // Space here calls btnCurrencyActionPerformed directly instead of doClick. The search and
        // refocus therefore run without an ActionEvent on btnCurrency.
        txtCurrencyCode.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent evt) {
                if (TGuiUtil.isActive(txtCurrencyCode) && evt.getKeyCode() == KeyEvent.VK_SPACE) {
                    txtCurrencyCode.select(0, 0);
                    btnCurrencyActionPerformed();
                }
            }
        });

        // The amount verifiers have no isValueChanged check. ctrl runs on every focus loss from
        // these fields, and true is always returned.
        numInputAmount.getField().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                ctrl.inputAmountFocusLostActionPerformed();
                return true;
            }
        });
        // No changed check here either, so ctrl.numRateFocusLost runs on every exit from the rate.
        // Its result decides the verdict.
        numRate.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                MG0270InputTransferSlipPatternListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                boolean sts = ctrl.numRateFocusLost();

                MG0270InputTransferSlipPatternListPanel.this
                        .setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                return sts;
            }
        });
        // The home-currency amount notifies ctrl on every focus loss and always passes.
        numJapaneseCurrencyAmount.getField().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                ctrl.numJapaneseCurrencyAmountFocusLost();

                return true;
            }
        });
        // The consumption tax amount notifies ctrl on every focus loss and always passes.
        numInputConsumptionTaxAmount.getField().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                ctrl.numInputConsumptionTaxAmountFocusLost();
                return true;
            }
        });

        chkClosingEntry.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                chkClosingEntryMouseClicked();
            }
        });
        // Table styling runs once, after every component and listener exists.
        initJournal();
        // 科目
        ctrlItemUnit.getTItemField().addCallControl(new CallBackListener() {

            public void after() {
                // Each item-unit sub-field passes its own key (kmkMst, hkmMst or ukmMst), so
                // ctrl.changedDetailItem can tell which level changed.
                ctrl.changedDetailItem("kmkMst");
            }
        });

        // 子科目
        ctrlItemUnit.getTSubItemField().addCallControl(new CallBackListener() {

            public void after() {
                ctrl.changedDetailItem("hkmMst");
            }
        });
        // 内訳
        ctrlItemUnit.getTBreakDownItemField().addCallControl(new CallBackListener() {

            public void after() {
                ctrl.changedDetailItem("ukmMst");
            }
        });
    }

    /**
     * 行確定処理<br>
     */
    protected void btnSettleRowActionPerformed() {

        // A thin delegate; the wait cursor for this action is set by the listener on btnSettleRow.
        ctrl.settleRowSlip();
    }

    /**
     * 行複写処理<br>
     */
    protected void btnCopyRowActionPerformed() {
        // A thin delegate; as with settle row, the wait cursor comes from the btnCopyRow listener.
        ctrl.copyRowSlip();
    }

    /**
     * 新行処理<br>
     */
    protected void btnNewRowActionPerformed() {

        // Runs without a wait cursor because the btnNewRow listener calls it directly.
        ctrl.newRowSlip();
    }

    /**
     * 行削除処理<br>
     */
    protected void btnDeleteRowActionPerformed() {
        // Runs without a wait cursor because the btnDeleteRow listener calls it directly.
        ctrl.deleteRowSlip();
    }

    protected void btnSettleSlipActionPerformed() {
        // Slip-level handlers set and restore the wait cursor themselves; the button listeners
        // only request focus first.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        ctrl.settleSlip();

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    protected void btnUpMouseClicked() {
        // Called from btnUp's ActionListener; the move itself is done by ctrl.
        ctrl.btnUpActionPerformed();
    }

    protected void btnDownMouseClicked() {
        // Called from btnDown's ActionListener; the move itself is done by ctrl.
        ctrl.btnDownPerformed();
    }

    /**
     * ジャーナル初期化
     */
    protected void initJournal() {

        // ↓Spread initialize
        ssJournal.setHorizSBPosition(1);
        // Both scroll bar settings are given the value 1 before styling starts.
        ssJournal.setVertSBPosition(1);

        // default settings
        CellStyleModel defaultStyle = ssJournal.getDefaultCellStyle();

        // create a new cellStyle that will be based on the default settings
        JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
        // Both styles copy the table's default style and differ only in the horizontal alignment
        // set next.
        JCCellStyle rightStyle = new JCCellStyle(defaultStyle);

        // set alignment only
        centerStyle.setHorizontalAlignment(0);
        rightStyle.setHorizontalAlignment(4);

        // Columns 13, 14, 16 to 21 and 44 get rightStyle, and columns 10, 15 and 40 get
        // centerStyle. The first argument -997 is the same for every call. Columns 41 to 43 are
        // decided below from company settings.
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
        // Entries 0, 1 and 2 of getNonAccountingDetailDivs() control columns 41, 42 and 43: value
        // 1 gives rightStyle, value 3 gives centerStyle, and any other value leaves the default.
        // For example, {1, 3, 0} makes 41 right, 42 center and 43 default. The array needs at
        // least three entries.
        if (TClientLoginInfo.getCompanyInfo().getNonAccountingDetailDivs()[0] == 1) {
            ssJournal.setCellStyle(-997, 41, rightStyle);
        } else if (TClientLoginInfo.getCompanyInfo().getNonAccountingDetailDivs()[0] == 3) {
            ssJournal.setCellStyle(-997, 41, centerStyle);
        }
        if (TClientLoginInfo.getCompanyInfo().getNonAccountingDetailDivs()[1] == 1) {
            ssJournal.setCellStyle(-997, 42, rightStyle);
        } else if (TClientLoginInfo.getCompanyInfo().getNonAccountingDetailDivs()[1] == 3) {
            ssJournal.setCellStyle(-997, 42, centerStyle);
        }

        if (TClientLoginInfo.getCompanyInfo().getNonAccountingDetailDivs()[2] == 1) {
            ssJournal.setCellStyle(-997, 43, rightStyle);
        } else if (TClientLoginInfo.getCompanyInfo().getNonAccountingDetailDivs()[2] == 3) {
            ssJournal.setCellStyle(-997, 43, centerStyle);
        }
    }

    /**
     * @param cells
     */
    protected void setJournalDataList(Vector cells) {
        // create Datasource for ssJournal
        ds = new JCVectorDataSource();

        // Every call builds a fresh model instead of editing the old one, and ds is replaced so
        // getDs returns it. Column labels come from ctrl.getSpreadTitle().
        ds.setColumnLabels(ctrl.getSpreadTitle());
        ds.setCells(cells);
        // The column count is fixed at 45 (indexes 0 to 44), matching the highest styled column
        // 44. The row count equals the vector size, so three row vectors give three rows. A null
        // cells argument fails at cells.size().
        ds.setNumColumns(45);
        ds.setNumRows(cells.size());
        // Attaching the new model is what makes the table show the data; setDs alone does not do
        // this.
        ssJournal.setDataSource(ds);
    }

    /**
     * @param columnMap
     */
    public void setJournalTableColumn(Map columnMap) {

        // 列幅指定
        for (int i = 0; i <= 13; i++) {

            // Column i takes key WIDTH_ plus i padded to two digits, so i = 5 looks up WIDTH_05.
            // An empty result sets -1 as the width; otherwise the text goes through
            // Integer.parseInt, which throws NumberFormatException for non-numeric text.
            String strWidth = Util.avoidNull(columnMap.get(String.format("WIDTH_%02d", i)));
            if ("".equals(strWidth)) {
                ssJournal.setPixelWidth(i, -1);
            } else {
                ssJournal.setPixelWidth(i, Integer.parseInt(strWidth));
            }
        }

        // From column 14 on, the keys no longer follow column numbers: 14 to 21 read WIDTH_41, 38,
        // 39, 44, 14, 15, 45 and 16, in that order. Each uses the same empty-gives-minus-one rule.
        String strWidth = Util.avoidNull(columnMap.get("WIDTH_41"));
        if ("".equals(strWidth)) {
            ssJournal.setPixelWidth(14, -1);
        } else {
            ssJournal.setPixelWidth(14, Integer.parseInt(strWidth));
        }

        // Column 15 reads WIDTH_38.
        strWidth = Util.avoidNull(columnMap.get("WIDTH_38"));
        if ("".equals(strWidth)) {
            ssJournal.setPixelWidth(15, -1);
        } else {
            ssJournal.setPixelWidth(15, Integer.parseInt(strWidth));
        }

        strWidth = Util.avoidNull(columnMap.get("WIDTH_39"));
        if ("".equals(strWidth)) {
            ssJournal.setPixelWidth(16, -1);
        } else {
            ssJournal.setPixelWidth(16, Integer.parseInt(strWidth));
        }

        strWidth = Util.avoidNull(columnMap.get("WIDTH_44"));
        if ("".equals(strWidth)) {
            ssJournal.setPixelWidth(17, -1);
        } else {
            ssJournal.setPixelWidth(17, Integer.parseInt(strWidth));
        }

        // Key WIDTH_14 sets column 18, not column 14, because the key order was shifted by the
        // four keys inserted before it.
        strWidth = Util.avoidNull(columnMap.get("WIDTH_14"));
        if ("".equals(strWidth)) {
            ssJournal.setPixelWidth(18, -1);
        } else {
            ssJournal.setPixelWidth(18, Integer.parseInt(strWidth));
        }

        strWidth = Util.avoidNull(columnMap.get("WIDTH_15"));
        if ("".equals(strWidth)) {
            ssJournal.setPixelWidth(19, -1);
        } else {
            ssJournal.setPixelWidth(19, Integer.parseInt(strWidth));
        }

        strWidth = Util.avoidNull(columnMap.get("WIDTH_45"));
        if ("".equals(strWidth)) {
            ssJournal.setPixelWidth(20, -1);
        } else {
            ssJournal.setPixelWidth(20, Integer.parseInt(strWidth));
        }

        strWidth = Util.avoidNull(columnMap.get("WIDTH_16"));
        if ("".equals(strWidth)) {
            ssJournal.setPixelWidth(21, -1);
        } else {
            ssJournal.setPixelWidth(21, Integer.parseInt(strWidth));
        }

        // WIDTH_17～WIDTH_34 は列 22～39 に対応
        for (int i = 17; i <= 34; i++) {
            // Uses the same two-digit key format, so i = 17 reads WIDTH_17 for column 22 and i =
            // 34 reads WIDTH_34 for column 39.
            strWidth = Util.avoidNull(columnMap.get(String.format("WIDTH_%02d", i)));
            if ("".equals(strWidth)) {
                ssJournal.setPixelWidth(i + 5, -1);
            } else {
                ssJournal.setPixelWidth(i + 5, Integer.parseInt(strWidth));
            }
        }

        // Columns 40 to 44 read WIDTH_46, 35, 36, 37 and 40 in that order.
        strWidth = Util.avoidNull(columnMap.get("WIDTH_46"));
        if ("".equals(strWidth)) {
            ssJournal.setPixelWidth(40, -1);
        } else {
            ssJournal.setPixelWidth(40, Integer.parseInt(strWidth));
        }

        strWidth = Util.avoidNull(columnMap.get("WIDTH_35"));
        if ("".equals(strWidth)) {
            ssJournal.setPixelWidth(41, -1);
        } else {
            ssJournal.setPixelWidth(41, Integer.parseInt(strWidth));
        }

        strWidth = Util.avoidNull(columnMap.get("WIDTH_36"));
        if ("".equals(strWidth)) {
            ssJournal.setPixelWidth(42, -1);
        } else {
            ssJournal.setPixelWidth(42, Integer.parseInt(strWidth));
        }

        strWidth = Util.avoidNull(columnMap.get("WIDTH_37"));
        if ("".equals(strWidth)) {
            ssJournal.setPixelWidth(43, -1);
        } else {
            ssJournal.setPixelWidth(43, Integer.parseInt(strWidth));
        }

        strWidth = Util.avoidNull(columnMap.get("WIDTH_40"));
        if ("".equals(strWidth)) {
            ssJournal.setPixelWidth(44, -1);
        } else {
            ssJournal.setPixelWidth(44, Integer.parseInt(strWidth));
        }

        // Columns 45 and 46 get -1 unconditionally, with no map lookup.
        ssJournal.setPixelWidth(45, -1);
        ssJournal.setPixelWidth(46, -1);
    }

    protected void btnNewSlipActionPerformed() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // The wait cursor covers the whole controller call and is reset right after it returns.
        ctrl.newSlip();

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    protected void btnModifySlipActionPerformed() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Modify and copy share ctrl.patternSearch on the pattern-number field. The mode string
        // modifySlip or copySlip is the only difference between them.
        ctrl.patternSearch(ctrlPatternNumber, "modifySlip");

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    protected void btnDeleteSlipActionPerformed() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Delete slip wraps ctrl.deleteSlip in the same wait-cursor pair as the other slip
        // actions.
        ctrl.deleteSlip();

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    protected void btnCopySlipActionPerformed() {

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Same search as modify, but with mode copySlip.
        ctrl.patternSearch(ctrlPatternNumber, "copySlip");

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    protected void btnDisplaySettingActionPerformed() {

        // No wait cursor here, unlike the slip-level actions.
        ctrl.btnDisplaySetting();

    }

    /**
     * 行選択イベント
     */
    protected void ssJournalAfterSelect() {

        // The row buttons are only ever enabled here, never disabled, and only when buttonFlag is
        // set. Whatever disables them lies outside this method.
        if (buttonFlag) {
            btnCopyRow.setEnabled(true); // btnCopyRow row copy button
            btnDeleteRow.setEnabled(true); // btnDeleteRow row delete button
            btnUp.setEnabled(true);
            btnDown.setEnabled(true);
        }
    }

    /**
     * ssJournalの行選択イベント<br>
     * 選択行のデータを明細に設定する。<br>
     */
    protected void setCurrentRowToDetail() {
        // ctrl reads the current table row and fills the detail fields; this panel only forwards
        // the event.
        ctrl.setCurrentRowToDetail();
    }

    protected void btnSlipOutLineActionPerformed() {
        // 伝票摘要検索ダイアログ
        ctrl.tekMstSearch();
        // Returns focus to the code field after the dialog, so its verifier runs when the user
        // leaves it.
        txtSlipOutLineCode.requestFocus();
    }

    protected void btnRowMemoActionPerformed() {
        // 仕訳摘要検索ダイアログ
        ctrl.gyouMstSearch();
        // Same refocus step for the row memo code after the search dialog.
        txtRowMemoCode.requestFocus();
    }

    protected void ctrlManagement1ActionPerformed() {
        // 管理検索ダイアログ(管理1)
        ctrl.kariSearch(ctrlManagement1, "kari1");
        // The management handlers pass the field and its kari key to ctrl.kariSearch, then return
        // focus to that field's text.
        ctrlManagement1.requestTextFocus();
    }

    protected void ctrlManagement2ActionPerformed() {
        // 管理検索ダイアログ(管理2)
        ctrl.kariSearch(ctrlManagement2, "kari2");
        ctrlManagement2.requestTextFocus();
    }

    protected void ctrlManagement3ActionPerformed() {
        // 管理検索ダイアログ(管理3)
        ctrl.kariSearch(ctrlManagement3, "kari3");
        ctrlManagement3.requestTextFocus();
    }

    protected void ctrlManagement4ActionPerformed() {
        // 管理検索ダイアログ(管理4)
        ctrl.kariSearch(ctrlManagement4, "kari4");
        ctrlManagement4.requestTextFocus();
    }

    protected void ctrlManagement5ActionPerformed() {
        // 管理検索ダイアログ(管理5)
        ctrl.kariSearch(ctrlManagement5, "kari5");
        ctrlManagement5.requestTextFocus();
    }

    protected void ctrlManagement6ActionPerformed() {
        // 管理検索ダイアログ(管理6)
        ctrl.kariSearch(ctrlManagement6, "kari6");
        ctrlManagement6.requestTextFocus();
    }

    protected void ctrlEmployeeActionPerformed() {
        // 社員検索ダイアログ
        ctrl.employSearch(ctrlEmployee);
        // Employee search, then focus back on its code text.
        ctrlEmployee.requestTextFocus();
    }

    protected void ctrlCustomerActionPerformed() {
        // 得意先検索ポップアップ
        ctrl.customerSearch(ctrlCustomer);
        // Customer search, then focus back on its code text.
        ctrlCustomer.requestTextFocus();
    }

    protected void btnCurrencyActionPerformed() {
        // 通貨コード検索ポップアップ
        ctrl.currencyMstSearch();
        // Shared by the currency button and the Space key on txtCurrencyCode. Both paths end with
        // focus on the code field.
        txtCurrencyCode.requestFocus();
    }

    protected void ctrlTaxDivisionActionPerformed() {
        // 消費税区分検索ポップアップ
        ctrl.szeiMstSearch(ctrlTaxDivision);
        // Tax division search, then focus back on its code text.
        ctrlTaxDivision.requestTextFocus();
    }

    protected void rdoTaxExclusiveActionPerformed() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Whichever tax mode is chosen, ctrl.taxKeisan recalculates under a wait cursor.
        ctrl.taxKeisan();

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    protected void rdoTaxInclusiveActionPerformed() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        ctrl.taxKeisan();

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    protected void rdoDebitActionPerformed() {
        // Takes focus before notifying ctrl, which matters when the action comes from the F1
        // doClick while focus is elsewhere.
        rdoDebit.grabFocus();
        ctrl.debitCreditKbn();
    }

    protected void rdoCreditActionPerformed() {
        // Credit follows the same order as debit: focus first, then ctrl.debitCreditKbn.
        rdoCredit.grabFocus();
        ctrl.debitCreditKbn();
    }

    protected void chkClosingEntryMouseClicked() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Called from chkClosingEntry's ActionListener despite the method name, so keyboard
        // toggling also reaches ctrl.processClosingEntry.
        ctrl.processClosingEntry();

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }
}
