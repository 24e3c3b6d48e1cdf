/*
 * Builds a fixed 800 by 600 Swing screen for entering a receivable slip and hands user actions to
 * the controller given to the constructor. initComponents creates the widgets and places them in
 * eight stacked sub-panels: the button bar, the header, four detail areas, the journal table area
 * and the footer totals. It then attaches listeners. initJournal configures the 45-column journal
 * table built there, so it must run after initComponents. Most handlers wrap one controller call
 * between a wait cursor and the default cursor, and the code-field input verifiers ask the
 * controller to check a value only after it has changed. The table's data source is held in ds,
 * which setJournalDataList replaces and getDs returns, while setJournalTableColumn applies stored
 * pixel widths to the table's columns.
 */
package jp.co.zaltefen.trans.account.ar.ui;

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
import javax.swing.JLabel;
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
 * 売掛計上伝票入力パネル
 */
public class AR0010AccountsReceivableAppropriateSlipInputInstructionPanel extends TPanelBusiness {

    /** SerialVersionUID */
    protected static final long serialVersionUID = -1064432141686859400L;

    /** コントローラ */
    protected AR0010AccountsReceivableAppropriateSlipInputInstructionPanelCtrl ctrl;

    /** 非表示列フラグ */
    protected static final String COLUMN_NOTSHOW_FLG = "";
    
    /**
     * Data source behind ssJournal. initJournal gives it 45 columns and no rows.
     * setJournalDataList later replaces this field with a new instance, so a reference taken
     * earlier through getDs is no longer the one the table shows after that call.
     */
    JCVectorDataSource ds = new JCVectorDataSource();

    TButton btnAccountsPayableBalance;

    TButton btnCopyRow;

    TButton btnCopySlip;

    TButton btnDeleteRow;

    TButton btnDeleteSlip;

    TButton btnDisplaySetting;

    TButton btnJournalDictionary;

    TButton btnModifySlip;

    TButton btnNewRow;

    TButton btnNewSlip;

    TButton btnSettleRow;

    TButton btnSettleSlip;

    /**
     * Holds the tax-inclusive and tax-exclusive radios so that selecting one clears the other.
     * Inclusive is selected when the screen is built.
     */
    ButtonGroup btngrpConsumptionTaxCalculate;

    /**
     * Holds the debit and credit radios. Debit starts selected, and the F1 action bound on
     * rdoDebit flips the selection between the two.
     */
    ButtonGroup btngrpDebitCredit;

    TCheckBox chkClosingEntry;

    TCheckBox chkMakeInvoice;

    TCheckBox chkSlipPrintStop;

    /**
     * Company code field in the first row of pnlDetail1. Both its lookup button and its verifier
     * hand this same field object to the controller.
     */
    TButtonField ctrlAppropriateCompany;

    TButtonField ctrlDetailAppropriateDepartment;

    TButtonField ctrlDetailCurrency;

    TButtonField ctrlDetailCustomer;

    TButtonField ctrlEmployee;

    TButtonField ctrlHeaderAppropriateDepartment;

    TButtonField ctrlHeaderCurrency;

    TButtonField ctrlHeaderCustomer;

    TButtonField ctrlInvoiceForm;

    TLabelField ctrlInvoiceNo;

    TButtonField ctrlManagement1;

    TButtonField ctrlManagement2;

    TButtonField ctrlManagement3;

    TButtonField ctrlManagement4;

    TButtonField ctrlManagement5;

    TButtonField ctrlManagement6;

    /**
     * Sits alone in pnlDetail33 with tab number 44. Separately, initJournal styles table columns
     * 41 to 43 from the company's non-accounting detail division settings.
     */
    TNonAccountDtlField ctrlNonAccountingDetail;

    TButtonField ctrlRowOutline;

    TLabelField ctrlSlipNumber;

    TButtonField ctrlSlipOutline;

    TButtonField ctrlTaxDivision;

    TButtonField ctrlTransferAccount;

    TLabelPopupCalendar dtCashInDueDate;

    TLabelPopupCalendar dtOccurrenceDate;

    TLabelPopupCalendar dtSlipDate;

    /**
     * Read-only, single-digit display next to chkClosingEntry. It starts with empty text, and
     * nothing in this class writes to it afterwards.
     */
    TNumericField numClosingAccountsStage;

    TLabelNumericField numDetailJapaneseCurrencyAmount;

    TLabelNumericField numDetailRate;

    TLabelNumericField numHeaderJapaneseCurrencyAmount;

    TLabelNumericField numHeaderRate;

    TLabelNumericField numInputAmount;

    TLabelNumericField numInputConsumptionTaxAmount;

    TLabelNumericField numInvoiceAmount;

    /**
     * Read-only counter placed just right of the slip number. It starts at text "0" and holds at
     * most three digits.
     */
    TNumericField numNumberOfSlipModify;

    /**
     * Footer totals (debit, credit, the two tax totals and the difference) are all display-only.
     * This class only gives them their starting value "0".
     */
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

    /**
     * Journal grid. initJournal sets its labels, widths, cell styles and data source. Moving
     * between its cells enables the row buttons and calls ctrl.setCurrentRowToDetail.
     */
    TTable ssJournal;
    
    TButton btnUp;

    TButton btnDown;

    /**
     * pnlDetail31, pnlDetail32 and pnlDetail33 split the third detail area into three side-by-side
     * columns. The left one holds the customer, employee and management 1 and 2, the middle one
     * management 3 to 6, and the right one the non-accounting detail field.
     */
    TPanel pnlDetail31;
    
    TPanel pnlDetail32;

    TPanel pnlDetail33;

    /**
     * @param ctrl コントローラ
     */
    public AR0010AccountsReceivableAppropriateSlipInputInstructionPanel(
        AR0010AccountsReceivableAppropriateSlipInputInstructionPanelCtrl ctrl) {
        // Assigned before anything is built, so any code that runs while the panel is being built
        // can already reach the controller, including an overridden factory method. The listeners
        // read this field only when they fire.
        this.ctrl = ctrl;
        // Creates and configures every component and attaches all listeners and verifiers.
        // initJournal depends on the ssJournal instance created here.
        initComponents();
        // Must follow initComponents because it sets columns, styles and the data source on the
        // table created there.
        initJournal();
        // Runs last, after both the widget tree and the journal table are in place.
        initPanel();
    }

    /**
     * Factory hook for the first management field, so a subclass can supply a different
     * TButtonField. It is called from initComponents inside this constructor, which runs before
     * the subclass's own field initializers, so an override must not rely on the subclass's
     * instance fields.
     */
    protected TButtonField createManagement1Field() {
        return new TButtonField();
    }
    
    /**
     * Same hook for the second management field. Management fields 3 to 6 are created directly
     * with new and have no such hook.
     */
    protected TButtonField createManagement2Field() {
        return new TButtonField();
    }

    /**
     * Account item unit on the header, placed in header row 4. Its item, sub-item and breakdown
     * callbacks call the controller with true.
     */
    TAccountItemUnit ctrlHeaderItemUnit;

    /**
     * Account item unit in the first detail area. Its callbacks call the same three controller
     * methods as the header unit, but with false.
     */
    TAccountItemUnit ctrlDetailItemUnit;

    /**
     * Called twice in initComponents, first for the header unit and then for the detail unit. An
     * override must return a new object on each call. A Swing component has only one parent, so a
     * shared instance would end up only in pnlDetail1, which is added last.
     */
    protected TAccountItemUnit createAccountItemUnit() {
        return new TAccountItemUnit();
    }

    /**
     * Works in three passes. First it creates the components, then it sets each one's size, label
     * message ID, tab number and grid cell, panel by panel. Last it attaches action listeners,
     * item callbacks and input verifiers. The later passes use fields set in the first pass, so a
     * new component must be created in the top block before it is configured or wired.
     */
    protected void initComponents() {

        btngrpConsumptionTaxCalculate = new ButtonGroup();
        btngrpDebitCredit = new ButtonGroup();
        pnlButton = new TPanel();
        btnNewSlip = new TButton();
        btnModifySlip = new TButton();
        btnCopySlip = new TButton();
        btnDeleteSlip = new TButton();
        btnSettleSlip = new TButton();
        btnJournalDictionary = new TButton();
        pnlHeader = new TPanel();
        sprHeadderButton = new JSeparator();
        dtCashInDueDate = new TLabelPopupCalendar();
        ctrlTransferAccount = new TButtonField();
        numHeaderRate = new TLabelNumericField();
        numInvoiceAmount = new TLabelNumericField();
        chkClosingEntry = new TCheckBox();
        chkSlipPrintStop = new TCheckBox();
        numClosingAccountsStage = new TNumericField();
        ctrlInvoiceForm = new TButtonField();
        ctrlHeaderAppropriateDepartment = new TButtonField();
        ctrlInvoiceNo = new TLabelField();
        numHeaderJapaneseCurrencyAmount = new TLabelNumericField();
        ctrlSlipNumber = new TLabelField();
        dtSlipDate = new TLabelPopupCalendar();
        ctrlHeaderCustomer = new TButtonField();
        ctrlSlipOutline = new TButtonField();
        chkMakeInvoice = new TCheckBox();
        ctrlHeaderCurrency = new TButtonField();
        numNumberOfSlipModify = new TNumericField();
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
        ctrlRowOutline = new TButtonField();
        dtOccurrenceDate = new TLabelPopupCalendar();
        numDetailRate = new TLabelNumericField();
        ctrlDetailCurrency = new TButtonField();
        ctrlTaxDivision = new TButtonField();
        pnlDetail2 = new TPanel();
        numInputAmount = new TLabelNumericField();
        numInputConsumptionTaxAmount = new TLabelNumericField();
        numDetailJapaneseCurrencyAmount = new TLabelNumericField();
        pnlDetail3 = new TPanel();
        pnlDetail31 = new TPanel();
        pnlDetail32 = new TPanel();
        pnlDetail33 = new TPanel();
        ctrlDetailCustomer = new TButtonField();
        ctrlEmployee = new TButtonField();
        // Built through the overridable factories. The other four management fields use new
        // directly.
        ctrlManagement1 = createManagement1Field();
        ctrlManagement2 = createManagement2Field();
        ctrlManagement3 = new TButtonField();
        ctrlManagement4 = new TButtonField();
        ctrlManagement5 = new TButtonField();
        ctrlManagement6 = new TButtonField();
        ctrlNonAccountingDetail = new TNonAccountDtlField();
        pnlDetail4 = new TPanel();
        pnlDetail5 = new TPanel();
        btnAccountsPayableBalance = new TButton();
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
        // Both account units come from the same factory. The header unit is created first and the
        // detail unit second.
        ctrlHeaderItemUnit = createAccountItemUnit();
        ctrlDetailItemUnit = createAccountItemUnit();

        // The root panel stacks its eight sub-panels in a single GridBag column. The button bar
        // takes the first row, and the header, detail areas 1 to 5 and the footer take gridy 1 to
        // 7.
        setLayout(new GridBagLayout());

        // Maximum, minimum and preferred sizes are all the same, which fixes the panel at 800 by
        // 600. The sub-panels repeat this with fixed heights of 40 + 153 + 128 + 20 + 80 + 25 + 95
        // + 55 = 596 pixels. With the header's 1-pixel bottom inset that gives 597 of the 600.
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));

        // ヘッダ

        // ボタンパネル

        pnlButton.setLayout(new GridBagLayout());

        // The 40-pixel height is exactly what each slip button needs: a 10-pixel top inset, a
        // 25-pixel button and a 5-pixel bottom inset.
        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));
        btnNewSlip.setLangMessageID("C03214"); // 新規伝票
        // The six slip-level buttons take F2, F3, F4, F5, F8 and F11. The row buttons in
        // pnlDetail4 use Control with F2, F4, F5 and F6. F1 is taken by the debit/credit toggle
        // bound later on rdoDebit.
        btnNewSlip.setShortcutKey(KeyEvent.VK_F2);
        btnNewSlip.setMaximumSize(new Dimension(115, 25));
        btnNewSlip.setMinimumSize(new Dimension(115, 25));
        btnNewSlip.setPreferredSize(new Dimension(115, 25));
        // Slip buttons get tab numbers 56 to 61, higher than any field, radio or table in the
        // panel, whose highest is the journal table at 55. So they come last in the tab order.
        btnNewSlip.setTabControlNo(56);
        // A new constraints object is made for each component so that no setting leaks from the
        // one before. Only this first button is anchored WEST. The other five follow in the same
        // row with 10-pixel left gaps, so the bar is 6 × 115 + 5 × 10 = 740 pixels wide.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 5, 0);
        pnlButton.add(btnNewSlip, gridBagConstraints);

        btnModifySlip.setLangMessageID("C03215"); // 伝票修正
        btnModifySlip.setShortcutKey(KeyEvent.VK_F3);
        btnModifySlip.setMaximumSize(new Dimension(115, 25));
        btnModifySlip.setMinimumSize(new Dimension(115, 25));
        btnModifySlip.setPreferredSize(new Dimension(115, 25));
        btnModifySlip.setTabControlNo(57);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnModifySlip, gridBagConstraints);

        btnCopySlip.setLangMessageID("C03216");
        btnCopySlip.setShortcutKey(KeyEvent.VK_F4);
        btnCopySlip.setMaximumSize(new Dimension(115, 25));
        btnCopySlip.setMinimumSize(new Dimension(115, 25));
        btnCopySlip.setPreferredSize(new Dimension(115, 25));
        btnCopySlip.setTabControlNo(58);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnCopySlip, gridBagConstraints);

        btnDeleteSlip.setLangMessageID("C03217");
        btnDeleteSlip.setShortcutKey(KeyEvent.VK_F5);
        btnDeleteSlip.setMaximumSize(new Dimension(115, 25));
        btnDeleteSlip.setMinimumSize(new Dimension(115, 25));
        btnDeleteSlip.setPreferredSize(new Dimension(115, 25));
        btnDeleteSlip.setTabControlNo(59);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnDeleteSlip, gridBagConstraints);

        btnSettleSlip.setLangMessageID("C03053");
        btnSettleSlip.setShortcutKey(KeyEvent.VK_F8);
        btnSettleSlip.setMaximumSize(new Dimension(115, 25));
        btnSettleSlip.setMinimumSize(new Dimension(115, 25));
        btnSettleSlip.setPreferredSize(new Dimension(115, 25));
        btnSettleSlip.setTabControlNo(60);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnSettleSlip, gridBagConstraints);

        btnJournalDictionary.setLangMessageID("C00300");
        btnJournalDictionary.setShortcutKey(KeyEvent.VK_F11);
        btnJournalDictionary.setMaximumSize(new Dimension(115, 25));
        btnJournalDictionary.setMinimumSize(new Dimension(115, 25));
        btnJournalDictionary.setPreferredSize(new Dimension(115, 25));
        btnJournalDictionary.setTabControlNo(61);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnJournalDictionary, gridBagConstraints);
        // The button bar keeps RELATIVE gridx and gridy and is the first thing added to the root,
        // so it lands in the first cell above pnlHeader.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlButton, gridBagConstraints);

        // ヘッダパネル

        pnlHeader.setLayout(new GridBagLayout());

        // The header is a GridBag grid of up to ten columns, 153 pixels high. Rows 1 to 7 hold the
        // fields below a separator in the first row.
        pnlHeader.setMaximumSize(new Dimension(800, 153));
        pnlHeader.setMinimumSize(new Dimension(800, 153));
        pnlHeader.setPreferredSize(new Dimension(800, 153));
        sprHeadderButton.setAlignmentX(0.0F);
        sprHeadderButton.setAlignmentY(0.0F);
        sprHeadderButton.setMaximumSize(new Dimension(800, 3));
        sprHeadderButton.setMinimumSize(new Dimension(800, 3));
        sprHeadderButton.setPreferredSize(new Dimension(800, 3));
        // gridwidth 10 stretches the 3-pixel separator across all header columns, which draws a
        // line between the button bar and the header fields.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridwidth = 10;
        pnlHeader.add(sprHeadderButton, gridBagConstraints);

        dtCashInDueDate.setLabelHAlignment(3);
        dtCashInDueDate.setLabelSize(75);
        dtCashInDueDate.setLangMessageID("C01273"); // 入金期日
        dtCashInDueDate.setTabControlNo(13);
        // The cash-in due date starts with no value and may stay blank. dtSlipDate, by contrast,
        // sets allowable blank to false.
        dtCashInDueDate.setValue(null);
        dtCashInDueDate.setAllowableBlank(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlHeader.add(dtCashInDueDate, gridBagConstraints);

        // Transfer-account code at (4, 3). It takes up to 10 characters with IME input off. Tab 8
        // follows the header customer at 7.
        ctrlTransferAccount.setButtonSize(75);
        ctrlTransferAccount.setFieldSize(75);
        ctrlTransferAccount.setImeMode(false);
        ctrlTransferAccount.setLangMessageID("C00683");
        ctrlTransferAccount.setMaxLength(10);
        ctrlTransferAccount.setNoticeSize(120);
        ctrlTransferAccount.setTabControlNo(8);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlHeader.add(ctrlTransferAccount, gridBagConstraints);

        // 項目単位を小サイズに設定
        ctrlHeaderItemUnit.setSizeSmall();
        // タブ順
        ctrlHeaderItemUnit.setTabControlNo(3);
        // 科目ラベル設定
        ctrlHeaderItemUnit.getTItemField().setLangMessageID("C10198");
        // Row 4, columns 0 to 3, with the same 84-pixel left inset as the slip date, slip number,
        // header department and slip outline. That keeps all of them on one left edge.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 84, 0, 0);
        pnlHeader.add(ctrlHeaderItemUnit, gridBagConstraints);
        // Fires after an item code is chosen in the header unit. The true argument tells the
        // controller that the header unit, not the detail unit, is the source. The sub-item and
        // breakdown callbacks below follow the same pattern.
        ctrlHeaderItemUnit.getTItemField().addCallControl(new CallBackListener() {

            @Override
            public void after() {
                // 科目C選択時イベント
                ctrl.selectItemScreenControl(true);
            }
        });
        ctrlHeaderItemUnit.getTSubItemField().addCallControl(new CallBackListener() {

            @Override
            public void after() {
                // 補助C選択時イベント
                ctrl.selectSubItemScreenControl(true);
            }
        });
        ctrlHeaderItemUnit.getTBreakDownItemField().addCallControl(new CallBackListener() {

            @Override
            public void after() {
                // 内訳C選択時イベント
                ctrl.selectBreakDownItemScreenControl(true);
            }
        });

        // Header exchange rate. It sits in column 6 of row 4, right of the header currency in
        // columns 4 and 5, and shares that currency's -40 top inset, so both sit on the same line.
        numHeaderRate.setFieldHAlignment(2);
        numHeaderRate.setFieldSize(95);
        numHeaderRate.setLabelHAlignment(3);
        numHeaderRate.setLabelSize(36);
        numHeaderRate.setLangMessageID("C00556");
        numHeaderRate.setMaxLength(17);
        // Four decimals with thousands grouping, so 1234.5 shows as 1,234.5000. Entry is limited
        // to 17 characters and positive values.
        numHeaderRate.setNumericFormat("#,##0.0000");
        numHeaderRate.setPositiveOnly(true);
        numHeaderRate.setTabControlNo(10);
        // Starts at "0", like the other amount fields, so a new screen shows zero instead of an
        // empty field.
        numHeaderRate.setValue("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Row 4 stacks three visual lines in one grid row. A -40 top inset lifts the currency and
        // rate up one line, the invoice amount stays at 0, and the yen-converted amount drops one
        // line with +40. Columns 7 to 9 do the same with the invoice form (-40), the make-invoice
        // checkbox (0) and the slip-print-stop checkbox (+40).
        gridBagConstraints.insets = new Insets(-40, 0, 0, 0);
        pnlHeader.add(numHeaderRate, gridBagConstraints);

        // Invoice amount, the middle line of the column-4 stack in row 4. Its tab number 11 falls
        // between the rate (10) and the yen-converted amount (12).
        numInvoiceAmount.setFieldHAlignment(2);
        numInvoiceAmount.setFieldSize(135);
        numInvoiceAmount.setLabelSize(75);
        numInvoiceAmount.setLangMessageID("C01689");
        numInvoiceAmount.setMaxLength(17);
        numInvoiceAmount.setTabControlNo(11);
        numInvoiceAmount.setValue("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlHeader.add(numInvoiceAmount, gridBagConstraints);

        // An empty border and zero margin strip the checkbox's padding. The other checkboxes and
        // all four radios repeat this.
        chkClosingEntry.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkClosingEntry.setLangMessageID("C00143");
        chkClosingEntry.setMargin(new Insets(0, 0, 0, 0));
        chkClosingEntry.setTabControlNo(18);
        gridBagConstraints = new GridBagConstraints();
        // Shares cell (8, 7) with numClosingAccountsStage. The stage field's 95-pixel left inset
        // moves it to the right of this checkbox so the two don't overlap.
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 5, 0);
        pnlHeader.add(chkClosingEntry, gridBagConstraints);

        chkSlipPrintStop.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkSlipPrintStop.setLangMessageID("C01249");
        chkSlipPrintStop.setMargin(new Insets(0, 0, 0, 0));
        chkSlipPrintStop.setTabControlNo(17);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // A +40 top inset drops this checkbox to the lowest of the three lines stacked at column
        // 8, row 4.
        gridBagConstraints.insets = new Insets(40, 5, 0, 0);
        pnlHeader.add(chkSlipPrintStop, gridBagConstraints);

        numClosingAccountsStage.setText("");
        numClosingAccountsStage.setEnabled(true);
        // Enabled but not editable, so it shows its text without accepting typing. Like the slip
        // number, modify count and footer totals, it gets tab number -1.
        numClosingAccountsStage.setEditable(false);
        numClosingAccountsStage.setMaxLength(1);
        numClosingAccountsStage.setMaximumSize(new Dimension(20, 20));
        numClosingAccountsStage.setMinimumSize(new Dimension(20, 20));
        // Format "#" with a maximum length of 1 keeps the display to one whole digit.
        numClosingAccountsStage.setNumericFormat("#");
        numClosingAccountsStage.setPreferredSize(new Dimension(20, 20));
        numClosingAccountsStage.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 95, 5, 0);
        pnlHeader.add(numClosingAccountsStage, gridBagConstraints);

        // Invoice-form code of up to 2 characters, spanning columns 7 to 9. The -40 top and -20
        // left insets lift it to the top line of the stack and pull it toward the rate field.
        ctrlInvoiceForm.setButtonSize(95);
        ctrlInvoiceForm.setFieldSize(35);
        ctrlInvoiceForm.setImeMode(false);
        ctrlInvoiceForm.setLangMessageID("C10237");
        ctrlInvoiceForm.setMaxLength(2);
        ctrlInvoiceForm.setNoticeSize(90);
        ctrlInvoiceForm.setTabControlNo(15);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(-40, -20, 0, 0);
        pnlHeader.add(ctrlInvoiceForm, gridBagConstraints);

        // Header department, in row 3 on the shared 84-pixel left edge. Tab 2 follows the slip
        // date at 1. Its lookup button passes "HEAD".
        ctrlHeaderAppropriateDepartment.setButtonSize(85);
        ctrlHeaderAppropriateDepartment.setFieldSize(75);
        ctrlHeaderAppropriateDepartment.setImeMode(false);
        ctrlHeaderAppropriateDepartment.setLangMessageID("C00863"); // 計上部門
        ctrlHeaderAppropriateDepartment.setMaxLength(10);
        ctrlHeaderAppropriateDepartment.setNoticeSize(135);
        ctrlHeaderAppropriateDepartment.setTabControlNo(2);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 84, 0, 0);
        pnlHeader.add(ctrlHeaderAppropriateDepartment, gridBagConstraints);

        // Invoice number, up to 20 characters, at (7, 3) beside the transfer account.
        ctrlInvoiceNo.setFieldSize(125);
        ctrlInvoiceNo.setLabelSize(72);
        ctrlInvoiceNo.setLangMessageID("C10236");
        ctrlInvoiceNo.setMaxLength(20);
        ctrlInvoiceNo.setTabControlNo(14);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 3, 0, 0);
        pnlHeader.add(ctrlInvoiceNo, gridBagConstraints);

        // Yen-converted header amount. Its +40 top inset makes it the lowest line of the column-4
        // stack in row 4.
        numHeaderJapaneseCurrencyAmount.setFieldHAlignment(2);
        numHeaderJapaneseCurrencyAmount.setFieldSize(135);
        numHeaderJapaneseCurrencyAmount.setLabelSize(75);
        numHeaderJapaneseCurrencyAmount.setLangMessageID("C00576");
        numHeaderJapaneseCurrencyAmount.setMaxLength(17);
        numHeaderJapaneseCurrencyAmount.setTabControlNo(12);
        numHeaderJapaneseCurrencyAmount.setValue("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(40, 0, 0, 0);
        pnlHeader.add(numHeaderJapaneseCurrencyAmount, gridBagConstraints);

        // Not editable and given tab number -1, so the slip number is display-only on this screen.
        ctrlSlipNumber.setEditable(false);
        ctrlSlipNumber.setFieldSize(135);
        ctrlSlipNumber.setImeMode(false);
        ctrlSlipNumber.setLabelSize(85);
        ctrlSlipNumber.setLangMessageID("C00605");
        ctrlSlipNumber.setMaxLength(20);
        ctrlSlipNumber.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 84, 0, 0);
        pnlHeader.add(ctrlSlipNumber, gridBagConstraints);

        // The slip date opens the header at row 1 with tab 1. Its 5-pixel top inset keeps it clear
        // of the separator.
        dtSlipDate.setLabelHAlignment(3);
        dtSlipDate.setLabelSize(85);
        dtSlipDate.setLangMessageID("C00599");
        dtSlipDate.setTabControlNo(1);
        // Blank is not allowed here, unlike dtCashInDueDate and dtOccurrenceDate, which both allow
        // it.
        dtSlipDate.setAllowableBlank(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 84, 0, 0);
        pnlHeader.add(dtSlipDate, gridBagConstraints);

        // Header customer at (4, 2) with tab 7. Its verifier calls customerLostFocus with "HEAD",
        // while the detail customer's verifier calls it with "DETAIL".
        ctrlHeaderCustomer.setButtonSize(75);
        ctrlHeaderCustomer.setFieldSize(75);
        ctrlHeaderCustomer.setImeMode(false);
        ctrlHeaderCustomer.setLangMessageID("C00408");
        ctrlHeaderCustomer.setMaxLength(10);
        ctrlHeaderCustomer.setNoticeSize(120);
        ctrlHeaderCustomer.setTabControlNo(7);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlHeader.add(ctrlHeaderCustomer, gridBagConstraints);

        // Slip outline spans eight columns of row 7. Besides a code of up to 10 characters, its
        // 495-pixel notice text is editable and holds up to 80 characters, so the user can type
        // there as well.
        ctrlSlipOutline.setButtonSize(85);
        ctrlSlipOutline.setFieldSize(75);
        ctrlSlipOutline.setImeMode(false);
        ctrlSlipOutline.setLangMessageID("C00569");
        ctrlSlipOutline.setMaxLength(10);
        ctrlSlipOutline.setNoticeEditable(true);
        ctrlSlipOutline.setNoticeMaxLength(80);
        ctrlSlipOutline.setNoticeSize(495);
        ctrlSlipOutline.setTabControlNo(6);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 8;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 84, 5, 0);
        pnlHeader.add(ctrlSlipOutline, gridBagConstraints);

        chkMakeInvoice.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkMakeInvoice.setLangMessageID("C10239"); // 請求書作成
        chkMakeInvoice.setMargin(new Insets(0, 0, 0, 0));
        chkMakeInvoice.setTabControlNo(16);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        pnlHeader.add(chkMakeInvoice, gridBagConstraints);

        // Header currency code, at most 3 characters. A notice size of 0 leaves no room beside the
        // code.
        ctrlHeaderCurrency.setButtonSize(75);
        ctrlHeaderCurrency.setFieldSize(35);
        ctrlHeaderCurrency.setImeMode(false);
        ctrlHeaderCurrency.setLangMessageID("C01510"); // 通貨
        ctrlHeaderCurrency.setMaxLength(3);
        ctrlHeaderCurrency.setNoticeSize(0);
        ctrlHeaderCurrency.setTabControlNo(9);
        ctrlHeaderCurrency.getField().setClearOldValueByReplesedText(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(-40, 0, 0, 0);
        pnlHeader.add(ctrlHeaderCurrency, gridBagConstraints);

        // Starts at text "0", holds up to 3 digits and is read-only. It sits at (3, 2), just right
        // of the slip number, which spans columns 0 to 2.
        numNumberOfSlipModify.setText("0");
        numNumberOfSlipModify.setEnabled(true);
        numNumberOfSlipModify.setEditable(false);
        numNumberOfSlipModify.setMaxLength(3);
        numNumberOfSlipModify.setMaximumSize(new Dimension(35, 20));
        numNumberOfSlipModify.setMinimumSize(new Dimension(35, 20));
        numNumberOfSlipModify.setPreferredSize(new Dimension(35, 20));
        numNumberOfSlipModify.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlHeader.add(numNumberOfSlipModify, gridBagConstraints);
        // The header goes to root row 1 with a 1-pixel bottom gap before the first detail area.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 1, 0);
        add(pnlHeader, gridBagConstraints);

        // 明細１エリア

        pnlDetail1.setLayout(new GridBagLayout());

        // First detail area, 128 pixels high. It holds the company, department, account unit,
        // occurrence date, currency, rate, tax division and the two radio boxes, with the
        // separator spanning 15 columns across its top.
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

        // An etched, titled border frames the tax-inclusive and tax-exclusive pair. Its title text
        // comes from the message ID set next.
        pnlConsumptionTaxCalculate.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
        pnlConsumptionTaxCalculate.setLangMessageID("C01175"); // 消費税計算
        // The width depends on the login language. It is 140 pixels for "ja" or "zh" and 250 for
        // any other value, so "en" gets 250. getUserLanguage must not return null, because equals
        // is called on its result.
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
        // Inclusive is added to the group and selected, so a new screen starts in tax-inclusive
        // mode. Exclusive sits to its right with a 20-pixel gap.
        rdoTaxInclusive.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpConsumptionTaxCalculate.add(rdoTaxInclusive);
        rdoTaxInclusive.setSelected(true);
        rdoTaxInclusive.setLangMessageID("C00023");
        rdoTaxInclusive.setMargin(new Insets(0, 0, 0, 0));
        rdoTaxInclusive.setTabControlNo(29);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlConsumptionTaxCalculate.add(rdoTaxInclusive, gridBagConstraints);

        rdoTaxExclusive.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpConsumptionTaxCalculate.add(rdoTaxExclusive);
        rdoTaxExclusive.setLangMessageID("C00337");
        rdoTaxExclusive.setMargin(new Insets(0, 0, 0, 0));
        rdoTaxExclusive.setTabControlNo(30);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 20, 5, 0);
        pnlConsumptionTaxCalculate.add(rdoTaxExclusive, gridBagConstraints);
        // The tax box takes columns 4 and 5 across rows 3 and 4 of pnlDetail1, 20 pixels down and
        // 13 in. The debit/credit box takes columns 6 and 7 of the same two rows.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(20, 13, 0, 0);
        pnlDetail1.add(pnlConsumptionTaxCalculate, gridBagConstraints);

        pnlDebitCredit.setLayout(new GridBagLayout());

        pnlDebitCredit.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
        pnlDebitCredit.setLangMessageID("C01225");
        pnlDebitCredit.setMaximumSize(new Dimension(140, 38));
        pnlDebitCredit.setMinimumSize(new Dimension(140, 38));
        pnlDebitCredit.setPreferredSize(new Dimension(140, 38));
        rdoDebit.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpDebitCredit.add(rdoDebit);
        // Debit starts selected. The F1 action reads this selection to decide which way to flip.
        rdoDebit.setSelected(true);
        rdoDebit.setLangMessageID("C00080");
        rdoDebit.setMargin(new Insets(0, 0, 0, 0));
        rdoDebit.setTabControlNo(31);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlDebitCredit.add(rdoDebit, gridBagConstraints);

        rdoCredit.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpDebitCredit.add(rdoCredit);
        rdoCredit.setLangMessageID("C00068");
        rdoCredit.setMargin(new Insets(0, 0, 0, 0));
        rdoCredit.setTabControlNo(32);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 20, 5, 0);
        pnlDebitCredit.add(rdoCredit, gridBagConstraints);
        // The 50-pixel right inset leaves space between the debit/credit box and whatever lies to
        // its right.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(20, 20, 0, 50);
        pnlDetail1.add(pnlDebitCredit, gridBagConstraints);
        pnlDebitCredit.getAccessibleContext().setAccessibleName("");

        // Detail company code, first row of pnlDetail1, tab 19. Its 5-pixel top inset separates it
        // from the separator above.
        ctrlAppropriateCompany.setButtonSize(85);
        ctrlAppropriateCompany.setFieldSize(75);
        ctrlAppropriateCompany.setImeMode(false);
        ctrlAppropriateCompany.setLangMessageID("C01052"); // 計上会社
        ctrlAppropriateCompany.setMaxLength(10);
        ctrlAppropriateCompany.setNoticeSize(135);
        ctrlAppropriateCompany.setTabControlNo(19);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        pnlDetail1.add(ctrlAppropriateCompany, gridBagConstraints);

        // Detail department, below the company with tab 20. It reuses the header department's
        // message ID, and its lookup button passes "DETAIL" where the header's passes "HEAD".
        ctrlDetailAppropriateDepartment.setButtonSize(85);
        ctrlDetailAppropriateDepartment.setFieldSize(75);
        ctrlDetailAppropriateDepartment.setImeMode(false);
        ctrlDetailAppropriateDepartment.setLangMessageID("C00863");
        ctrlDetailAppropriateDepartment.setMaxLength(10);
        ctrlDetailAppropriateDepartment.setNoticeSize(135);
        ctrlDetailAppropriateDepartment.setTabControlNo(20);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlDetail1.add(ctrlDetailAppropriateDepartment, gridBagConstraints);

        // 計上明細

        // 項目単位を小サイズに設定
        ctrlDetailItemUnit.setSizeSmall();
        // タブ順
        ctrlDetailItemUnit.setTabControlNo(21);
        // Detail account unit in row 3, columns 0 to 3, with tab 21. The header unit uses tab 3.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlDetail1.add(ctrlDetailItemUnit, gridBagConstraints);
        // Passing false sends the item-choice event to the same controller method the header unit
        // calls with true.
        ctrlDetailItemUnit.getTItemField().addCallControl(new CallBackListener() {

            @Override
            public void after() {
                // 科目C選択時イベント
                ctrl.selectItemScreenControl(false);
            }
        });
        ctrlDetailItemUnit.getTSubItemField().addCallControl(new CallBackListener() {

            @Override
            public void after() {
                // 補助C選択時イベント
                ctrl.selectSubItemScreenControl(false);
            }
        });
        ctrlDetailItemUnit.getTBreakDownItemField().addCallControl(new CallBackListener() {

            @Override
            public void after() {
                // 内訳C選択時イベント
                ctrl.selectBreakDownItemScreenControl(false);
            }
        });

        // Row outline spans 11 columns from column 3 in row 6. Like the slip outline, its notice
        // text is editable up to 80 characters, here 500 pixels wide.
        ctrlRowOutline.setButtonSize(85);
        ctrlRowOutline.setFieldSize(75);
        ctrlRowOutline.setImeMode(false);
        ctrlRowOutline.setLangMessageID("C00119"); // 行摘要
        ctrlRowOutline.setMaxLength(10);
        ctrlRowOutline.setNoticeEditable(true);
        ctrlRowOutline.setNoticeMaxLength(80);
        ctrlRowOutline.setNoticeSize(500);
        ctrlRowOutline.setTabControlNo(24);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 11;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlDetail1.add(ctrlRowOutline, gridBagConstraints);

        // Occurrence date at (4, 1) with tab 25. It starts with no value and may stay blank.
        dtOccurrenceDate.setLabelHAlignment(3);
        dtOccurrenceDate.setLabelSize(85);
        dtOccurrenceDate.setLangMessageID("C00431");
        dtOccurrenceDate.setTabControlNo(25);
        dtOccurrenceDate.setAllowableBlank(true);
        dtOccurrenceDate.setValue(null);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 15, 0, 0);
        pnlDetail1.add(dtOccurrenceDate, gridBagConstraints);

        // Detail exchange rate, with the same four-decimal format, 17-character limit and
        // positive-only rule as the header rate. Its field is 110 pixels instead of 95.
        numDetailRate.setFieldHAlignment(2);
        numDetailRate.setFieldSize(110);
        numDetailRate.setLabelHAlignment(3);
        numDetailRate.setLabelSize(36);
        numDetailRate.setLangMessageID("C00556");
        numDetailRate.setMaxLength(17);
        numDetailRate.setNumericFormat("#,##0.0000");
        numDetailRate.setPositiveOnly(true);
        numDetailRate.setTabControlNo(27);
        numDetailRate.setValue("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // A 154-pixel left inset moves the rate to the right of the detail currency, which starts
        // at column 4 of the same row.
        gridBagConstraints.insets = new Insets(0, 154, 0, 0);
        pnlDetail1.add(numDetailRate, gridBagConstraints);

        // Detail currency, tab 26, just before the rate at 27. It matches the header currency
        // except for an 85-pixel button.
        ctrlDetailCurrency.setButtonSize(85);
        ctrlDetailCurrency.setFieldSize(35);
        ctrlDetailCurrency.setImeMode(false);
        ctrlDetailCurrency.setLangMessageID("C01510");
        ctrlDetailCurrency.setMaxLength(3);
        ctrlDetailCurrency.setNoticeSize(0);
        ctrlDetailCurrency.setTabControlNo(26);
        ctrlDetailCurrency.getField().setClearOldValueByReplesedText(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 15, 0, 0);
        pnlDetail1.add(ctrlDetailCurrency, gridBagConstraints);

        // Tax division code of up to 2 characters. A -40 top inset lifts it above the radio boxes,
        // which start at the same row and column.
        ctrlTaxDivision.setButtonSize(85);
        ctrlTaxDivision.setFieldSize(35);
        ctrlTaxDivision.setImeMode(false);
        ctrlTaxDivision.setLangMessageID("C00673");
        ctrlTaxDivision.setMaxLength(2);
        ctrlTaxDivision.setNoticeSize(130);
        ctrlTaxDivision.setTabControlNo(28);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(-40, 15, 0, 0);
        pnlDetail1.add(ctrlTaxDivision, gridBagConstraints);
        // The first detail area goes to root row 2.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlDetail1, gridBagConstraints);

        // 明細２エリア

        pnlDetail2.setLayout(new GridBagLayout());

        // Second detail area, a single 20-pixel line with three amounts in columns 0, 1 and 2.
        // They are the input amount, the input consumption tax and the yen-converted detail
        // amount, with tabs 33 to 35.
        pnlDetail2.setMaximumSize(new Dimension(800, 20));
        pnlDetail2.setMinimumSize(new Dimension(800, 20));
        pnlDetail2.setPreferredSize(new Dimension(800, 20));
        numInputAmount.setFieldHAlignment(2);
        numInputAmount.setFieldSize(135);
        numInputAmount.setLabelSize(73);
        numInputAmount.setLangMessageID("C00574");
        numInputAmount.setMaxLength(17);
        numInputAmount.setTabControlNo(33);
        numInputAmount.setValue("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        // EAST anchor with a 90-pixel left inset. The two later amounts use 11-pixel gaps, and the
        // last one has a 5-pixel right inset.
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 90, 0, 0);
        pnlDetail2.add(numInputAmount, gridBagConstraints);

        numInputConsumptionTaxAmount.setFieldHAlignment(2);
        numInputConsumptionTaxAmount.setFieldSize(135);
        numInputConsumptionTaxAmount.setLabelSize(100);
        numInputConsumptionTaxAmount.setLangMessageID("C00575");
        numInputConsumptionTaxAmount.setMaxLength(17);
        numInputConsumptionTaxAmount.setTabControlNo(34);
        numInputConsumptionTaxAmount.setValue("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 11, 0, 0);
        pnlDetail2.add(numInputConsumptionTaxAmount, gridBagConstraints);

        numDetailJapaneseCurrencyAmount.setFieldHAlignment(2);
        numDetailJapaneseCurrencyAmount.setFieldSize(135);
        numDetailJapaneseCurrencyAmount.setLabelSize(75);
        numDetailJapaneseCurrencyAmount.setLangMessageID("C00576");
        numDetailJapaneseCurrencyAmount.setMaxLength(17);
        numDetailJapaneseCurrencyAmount.setTabControlNo(35);
        numDetailJapaneseCurrencyAmount.setValue("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 11, 0, 5);
        pnlDetail2.add(numDetailJapaneseCurrencyAmount, gridBagConstraints);
        // The second detail area goes to root row 3.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlDetail2, gridBagConstraints);

        // 明細３エリア
        pnlDetail3.setLayout(new GridBagLayout());
        // Third detail area, 80 pixels high, split into sub-panels of 310, 310 and 180 pixels, 800
        // in total.
        pnlDetail3.setMaximumSize(new Dimension(800, 80));
        pnlDetail3.setMinimumSize(new Dimension(800, 80));
        pnlDetail3.setPreferredSize(new Dimension(800, 80));
        pnlDetail31.setLayout(new GridBagLayout());
        pnlDetail31.setMaximumSize(new Dimension(310, 80));
        pnlDetail31.setMinimumSize(new Dimension(310, 80));
        pnlDetail31.setPreferredSize(new Dimension(310, 80));
        // Detail customer heads the left column with tab 36. Employee and management 1 and 2 fill
        // rows 1 to 3 below it.
        ctrlDetailCustomer.setButtonSize(85);
        ctrlDetailCustomer.setFieldSize(75);
        ctrlDetailCustomer.setImeMode(false);
        ctrlDetailCustomer.setLangMessageID("C00408");
        ctrlDetailCustomer.setMaxLength(10);
        ctrlDetailCustomer.setNoticeSize(135);
        ctrlDetailCustomer.setTabControlNo(36);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlDetail31.add(ctrlDetailCustomer, gridBagConstraints);

        ctrlEmployee.setButtonSize(85);
        ctrlEmployee.setFieldSize(75);
        ctrlEmployee.setImeMode(false);
        ctrlEmployee.setLangMessageID("C01508");
        ctrlEmployee.setMaxLength(10);
        ctrlEmployee.setNoticeSize(135);
        ctrlEmployee.setTabControlNo(37);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlDetail31.add(ctrlEmployee, gridBagConstraints);

        // Management fields 1 to 6 share one layout: an 85-pixel button, a 75-pixel code of up to
        // 10 characters and a 135-pixel notice. Their tab numbers run from 38 to 43.
        ctrlManagement1.setButtonSize(85);
        ctrlManagement1.setFieldSize(75);
        ctrlManagement1.setImeMode(false);
        ctrlManagement1.setLangMessageID("C01025");
        ctrlManagement1.setMaxLength(10);
        ctrlManagement1.setNoticeSize(135);
        ctrlManagement1.setTabControlNo(38);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlDetail31.add(ctrlManagement1, gridBagConstraints);

        ctrlManagement2.setButtonSize(85);
        ctrlManagement2.setFieldSize(75);
        ctrlManagement2.setImeMode(false);
        ctrlManagement2.setLangMessageID("C01027");
        ctrlManagement2.setMaxLength(10);
        ctrlManagement2.setNoticeSize(135);
        ctrlManagement2.setTabControlNo(39);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlDetail31.add(ctrlManagement2, gridBagConstraints);

        // The left column goes to column 0 of pnlDetail3. The middle and right columns follow at 1
        // and 2.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        pnlDetail3.add(pnlDetail31, gridBagConstraints);

        pnlDetail32.setLayout(new GridBagLayout());
        pnlDetail32.setMaximumSize(new Dimension(310, 80));
        pnlDetail32.setMinimumSize(new Dimension(310, 80));
        pnlDetail32.setPreferredSize(new Dimension(310, 80));
        // The middle column holds management 3 to 6 with a 4-pixel left inset instead of the left
        // column's 10.
        ctrlManagement3.setButtonSize(85);
        ctrlManagement3.setFieldSize(75);
        ctrlManagement3.setImeMode(false);
        ctrlManagement3.setLangMessageID("C01029");
        ctrlManagement3.setMaxLength(10);
        ctrlManagement3.setNoticeSize(135);
        ctrlManagement3.setTabControlNo(40);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 4, 0, 0);
        pnlDetail32.add(ctrlManagement3, gridBagConstraints);

        ctrlManagement4.setButtonSize(85);
        ctrlManagement4.setFieldSize(75);
        ctrlManagement4.setImeMode(false);
        ctrlManagement4.setLangMessageID("C01031");
        ctrlManagement4.setMaxLength(10);
        ctrlManagement4.setNoticeSize(135);
        ctrlManagement4.setTabControlNo(41);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 4, 0, 0);
        pnlDetail32.add(ctrlManagement4, gridBagConstraints);

        ctrlManagement5.setButtonSize(85);
        ctrlManagement5.setFieldSize(75);
        ctrlManagement5.setImeMode(false);
        ctrlManagement5.setLangMessageID("C01033");
        ctrlManagement5.setMaxLength(10);
        ctrlManagement5.setNoticeSize(135);
        ctrlManagement5.setTabControlNo(42);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 4, 0, 0);
        pnlDetail32.add(ctrlManagement5, gridBagConstraints);

        ctrlManagement6.setButtonSize(85);
        ctrlManagement6.setFieldSize(75);
        ctrlManagement6.setImeMode(false);
        ctrlManagement6.setLangMessageID("C01035");
        ctrlManagement6.setMaxLength(10);
        ctrlManagement6.setNoticeSize(135);
        ctrlManagement6.setTabControlNo(43);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 4, 0, 0);
        pnlDetail32.add(ctrlManagement6, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        pnlDetail3.add(pnlDetail32, gridBagConstraints);

        pnlDetail33.setLayout(new GridBagLayout());
        pnlDetail33.setMaximumSize(new Dimension(180, 80));
        pnlDetail33.setMinimumSize(new Dimension(180, 80));
        pnlDetail33.setPreferredSize(new Dimension(180, 80));
        // The non-accounting detail field gets tab 44, right after management 6 at 43.
        ctrlNonAccountingDetail.setTabControlNo(44);
        gridBagConstraints = new GridBagConstraints();
        pnlDetail33.add(ctrlNonAccountingDetail, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        pnlDetail3.add(pnlDetail33, gridBagConstraints);
        // The third detail area goes to root row 4.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlDetail3, gridBagConstraints);

        // 明細４エリア
        pnlDetail4.setLayout(new GridBagLayout());
        // Fourth detail area, one 25-pixel row. The balance button is on the left, and the
        // display-setting, new, copy, delete and settle row buttons are anchored east in columns 2
        // to 6.
        pnlDetail4.setMaximumSize(new Dimension(800, 25));
        pnlDetail4.setMinimumSize(new Dimension(800, 25));
        pnlDetail4.setPreferredSize(new Dimension(800, 25));
        // This button has no shortcut key, and its handler calls the controller without first
        // moving focus to it.
        btnAccountsPayableBalance.setLangMessageID("C01084");
        btnAccountsPayableBalance.setMaximumSize(new Dimension(100, 20));
        btnAccountsPayableBalance.setMinimumSize(new Dimension(100, 20));
        btnAccountsPayableBalance.setPreferredSize(new Dimension(100, 20));
        // The tab order in this row runs 47 for this button, 48 for display setting and 49 to 52
        // for the row buttons. The up and down buttons (53 and 54) and the journal table (55) come
        // after.
        btnAccountsPayableBalance.setTabControlNo(47);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 9, 0, 0);
        pnlDetail4.add(btnAccountsPayableBalance, gridBagConstraints);

        btnNewRow.setLangMessageID("C01744");
        // Control+F2 pairs with F2 on the new-slip button. Copy, delete and settle row use Control
        // with F4, F5 and F6.
        btnNewRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F2);
        btnNewRow.setMaximumSize(new Dimension(121, 20));
        btnNewRow.setMinimumSize(new Dimension(121, 20));
        btnNewRow.setPreferredSize(new Dimension(121, 20));
        btnNewRow.setTabControlNo(49);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail4.add(btnNewRow, gridBagConstraints);

        btnCopyRow.setLangMessageID("C01745");
        btnCopyRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F4);
        btnCopyRow.setMaximumSize(new Dimension(121, 20));
        btnCopyRow.setMinimumSize(new Dimension(121, 20));
        btnCopyRow.setPreferredSize(new Dimension(121, 20));
        btnCopyRow.setTabControlNo(50);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail4.add(btnCopyRow, gridBagConstraints);

        btnDeleteRow.setLangMessageID("C01071");
        btnDeleteRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F5);
        btnDeleteRow.setMaximumSize(new Dimension(121, 20));
        btnDeleteRow.setMinimumSize(new Dimension(121, 20));
        btnDeleteRow.setPreferredSize(new Dimension(121, 20));
        btnDeleteRow.setTabControlNo(51);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail4.add(btnDeleteRow, gridBagConstraints);

        btnSettleRow.setLangMessageID("C01746");
        btnSettleRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F6);
        btnSettleRow.setMaximumSize(new Dimension(121, 20));
        btnSettleRow.setMinimumSize(new Dimension(121, 20));
        btnSettleRow.setPreferredSize(new Dimension(121, 20));
        btnSettleRow.setTabControlNo(52);
        // The only button in this panel on which setEnterFocusable(true) is called.
        btnSettleRow.setEnterFocusable(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        // A 14-pixel right inset keeps the last row button off the panel's right edge.
        gridBagConstraints.insets = new Insets(5, 0, 0, 14);
        pnlDetail4.add(btnSettleRow, gridBagConstraints);

        btnDisplaySetting.setLangMessageID("C00457");
        btnDisplaySetting.setMaximumSize(new Dimension(121, 20));
        btnDisplaySetting.setMinimumSize(new Dimension(121, 20));
        btnDisplaySetting.setPreferredSize(new Dimension(121, 20));
        btnDisplaySetting.setTabControlNo(48);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        // A 73-pixel left inset opens the gap between the balance button and the display-setting
        // button.
        gridBagConstraints.insets = new Insets(5, 73, 0, 0);
        pnlDetail4.add(btnDisplaySetting, gridBagConstraints);
        // The fourth detail area goes to root row 5.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlDetail4, gridBagConstraints);

        // 仕訳エリア
        pnlDetail5.setLayout(new GridBagLayout());
        // Journal area, a 95-pixel row with the up and down buttons in column 8 and the table
        // panel from column 9 on.
        pnlDetail5.setMaximumSize(new Dimension(800, 95));
        pnlDetail5.setMinimumSize(new Dimension(800, 95));
        pnlDetail5.setPreferredSize(new Dimension(800, 95));
        // A BoxLayout along the x axis lays out the single table inside pnlJournal, which is fixed
        // at 726 by 95.
        pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));
        pnlJournal.setMaximumSize(new Dimension(726, 95));
        pnlJournal.setMinimumSize(new Dimension(726, 95));
        pnlJournal.setPreferredSize(new Dimension(726, 95));
        // Tab 55 places the table after the row buttons and the up/down pair.
        ssJournal.setTabControlNo(55);
        pnlJournal.add(ssJournal, gridBagConstraints);
        // The table panel fills its cell both ways with full weights. A 24-pixel right inset keeps
        // it off the area's right edge.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 9;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 12;
        gridBagConstraints.insets = new Insets(0, 0, 0, 24);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        pnlDetail5.add(pnlJournal, gridBagConstraints);
        // Up and down share cell (8, 3). Up has a 2-pixel top and 31-pixel bottom inset, and down
        // a 31-pixel top inset, so up sits above down within the 95-pixel row.
        btnUp.setLangMessageID("C01541");
        btnUp.setMaximumSize(new Dimension(50, 20));
        btnUp.setMinimumSize(new Dimension(50, 20));
        btnUp.setPreferredSize(new Dimension(50, 20));
        btnUp.setTabControlNo(53);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(2, 16, 31, 0);
        pnlDetail5.add(btnUp, gridBagConstraints);
        btnDown.setLangMessageID("C01542");
        btnDown.setMaximumSize(new Dimension(50, 20));
        btnDown.setMinimumSize(new Dimension(50, 20));
        btnDown.setPreferredSize(new Dimension(50, 20));
        btnDown.setTabControlNo(54);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(31, 16, 0, 0);
        pnlDetail5.add(btnDown, gridBagConstraints);
        // This is the only root row with weights, so any extra space in the root grid goes to the
        // journal area.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlDetail5, gridBagConstraints);

        // フッターエリア
        pnlFooter.setLayout(new GridBagLayout());
        // Footer, a 55-pixel block of five read-only totals. Debit and its tax total are in column
        // 0, the difference in column 2, and credit and its tax total in column 3.
        pnlFooter.setMaximumSize(new Dimension(800, 55));
        pnlFooter.setMinimumSize(new Dimension(800, 55));
        pnlFooter.setPreferredSize(new Dimension(800, 55));
        // Display-only, like the other footer totals: not editable, tab -1 and a starting value of
        // "0".
        numDebitAmountTotal.setEditable(false);
        numDebitAmountTotal.setFieldSize(135);
        numDebitAmountTotal.setLabelSize(100);
        numDebitAmountTotal.setLangMessageID("C01126");
        numDebitAmountTotal.setTabControlNo(-1);
        numDebitAmountTotal.setValue("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(2, 0, 0, 0);
        pnlFooter.add(numDebitAmountTotal, gridBagConstraints);
        numLeftConsumptionTaxAmountTotal.setEditable(false);
        numLeftConsumptionTaxAmountTotal.setFieldSize(135);
        numLeftConsumptionTaxAmountTotal.setLabelSize(100);
        // The left and right tax totals share one message ID. They differ only in position, under
        // the debit total and under the credit total.
        numLeftConsumptionTaxAmountTotal.setLangMessageID("C01174");
        numLeftConsumptionTaxAmountTotal.setTabControlNo(-1);
        numLeftConsumptionTaxAmountTotal.setValue("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 0, 10, 0);
        pnlFooter.add(numLeftConsumptionTaxAmountTotal, gridBagConstraints);

        numCreditAmountTotal.setEditable(false);
        numCreditAmountTotal.setFieldSize(135);
        numCreditAmountTotal.setLabelSize(100);
        numCreditAmountTotal.setLangMessageID("C01229");
        numCreditAmountTotal.setTabControlNo(-1);
        numCreditAmountTotal.setValue("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(2, 40, 0, 0);
        pnlFooter.add(numCreditAmountTotal, gridBagConstraints);
        numDifference.setEditable(false);
        numDifference.setFieldSize(135);
        numDifference.setLabelSize(50);
        numDifference.setLangMessageID("C00191");
        numDifference.setTabControlNo(-1);
        numDifference.setValue("0");
        // Column 2 places the difference between the debit and credit totals on the first footer
        // line.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(2, 40, 0, 0);
        pnlFooter.add(numDifference, gridBagConstraints);

        numRightConsumptionTaxAmountTotal.setEditable(false);
        numRightConsumptionTaxAmountTotal.setFieldSize(135);
        numRightConsumptionTaxAmountTotal.setLabelSize(100);
        numRightConsumptionTaxAmountTotal.setLangMessageID("C01174");
        numRightConsumptionTaxAmountTotal.setTabControlNo(-1);
        numRightConsumptionTaxAmountTotal.setValue("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 40, 10, 0);
        pnlFooter.add(numRightConsumptionTaxAmountTotal, gridBagConstraints);
        // The footer goes to root row 7, the last.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlFooter, gridBagConstraints);

        // ボタンイベント
        btnNewSlip.addActionListener(new ActionListener() {

            // Each slip-level handler sets the wait cursor and grabs focus onto its own button, so
            // the field being edited gives up focus first. It then calls one controller method and
            // restores the default cursor.
            @Override
            public void actionPerformed(ActionEvent evt) {
                // 新規伝票ボタンクリックイベント
                btnNewSlipActionPerformed();
            }
        });

        btnModifySlip.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // 伝票修正ボタンクリックイベント
                btnModifySlipActionPerformed();
            }
        });

        btnCopySlip.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // 伝票複写ボタンクリックイベント
                btnCopySlipActionPerformed();
            }
        });

        btnDeleteSlip.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // 伝票削除ボタンクリックイベント
                btnDeleteSlipActionPerformed();
            }
        });

        btnSettleSlip.addActionListener(new ActionListener() {

            // Named MouseClicked, but it is the button's action listener, so any activation that
            // fires an action event reaches it, not only a mouse click. The same holds for the
            // other MouseClicked handlers.
            @Override
            public void actionPerformed(ActionEvent evt) {
                // 伝票確定ボタンクリックイベント
                btnSettleSlipMouseClicked();
            }
        });

        btnJournalDictionary.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // 仕訳辞書ボタンクリックイベント
                btnJournalDictionaryActionPerformed();
            }
        });

        // 買掛残高参照
        btnAccountsPayableBalance.addActionListener(new ActionListener() {

            // The balance handler doesn't grab focus onto its button before calling the
            // controller.
            @Override
            public void actionPerformed(ActionEvent evt) {
                // ボタンクリックイベント
                btnAccountsPayableBalanceActionPerformed();
            }
        });

        btnDisplaySetting.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // 表示設定ボタンイベント
                btnDisplaySettingActionPerformed();
            }
        });

        btnNewRow.addActionListener(new ActionListener() {

            // New row and delete row call the controller at once. Copy row and settle row first
            // call ctrl.checkFunSettle and stop if it returns false.
            @Override
            public void actionPerformed(ActionEvent evt) {
                // 新規行ボタンクリックイベント
                btnNewRowMouseClicked();
            }
        });

        btnCopyRow.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // 行複写ボタンクリックイベント
                btnCopyRowMouseClicked();
            }
        });

        btnDeleteRow.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // 行削除ボタンクリックイベント
                btnDeleteRowMouseClicked();
            }
        });

        btnSettleRow.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // 行確定ボタンクリックイベント
                btnSettleRowMouseClicked();
            }
        });

        btnUp.addActionListener(new ActionListener() {

            // Up and down call the controller directly, with no cursor change and no focus move.
            @Override
            public void actionPerformed(ActionEvent evt) {
                // 「↑」ボタンクリックイベント
                btnUpMouseClicked();
            }
        });

        btnDown.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // 「↓」ボタンクリックイベント
                btnDownMouseClicked();
            }
        });

        // 仕訳イベント
        ssJournal.addTraverseCellListener(new JCTraverseCellAdapter() {

            // Runs each time the user moves between journal cells. It enables copy, delete, up and
            // down, then calls ctrl.setCurrentRowToDetail under a wait cursor.
            public void traverseCell(JCTraverseCellEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // These four are enabled on every traversal, whatever their state was. New row and
                // settle row are not changed here.
                btnCopyRow.setEnabled(true);
                btnDeleteRow.setEnabled(true);
                btnUp.setEnabled(true);
                btnDown.setEnabled(true);
                ctrl.setCurrentRowToDetail();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 計上部門(ヘッダ)
        ctrlHeaderAppropriateDepartment.getButton().addActionListener(new ActionListener() {

            // Passes the field and "HEAD" to bmnMstSearch. Afterwards it only resets the cursor to
            // default; no wait cursor is set first.
            @Override
            public void actionPerformed(ActionEvent evt) {
                // 計上部門(ヘッダ)クリックイベント
                ctrl.bmnMstSearch(ctrlHeaderAppropriateDepartment, "HEAD");
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 伝票摘要
        ctrlSlipOutline.getButton().addActionListener(new ActionListener() {

            // The slip outline lookup passes "DEN_TEK_KBN", and the row outline lookup passes
            // "GYO_TEK_KBN" to the same tekMstSearch.
            @Override
            public void actionPerformed(ActionEvent evt) {
                // 伝票摘要クリックイベント
                btnSlipOutLineActionPerformed();
            }
        });

        // 得意先(ヘッダ)
        ctrlHeaderCustomer.getButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // 得意先(ヘッダ)クリックイベント
                ctrlHeaderCustomerMouseClicked();
            }
        });

        // 振替先(ヘッダ)
        ctrlTransferAccount.getButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // 振替先(ヘッダ)クリックイベント
                ctrlTransferAccountMouseClicked();
            }
        });

        // 通貨(ヘッダ)
        ctrlHeaderCurrency.getButton().addActionListener(new ActionListener() {

            // The currency lookups pass only "HEAD" or "DETAIL" to curMstSearch, not the field
            // itself, unlike the department and customer lookups.
            @Override
            public void actionPerformed(ActionEvent evt) {
                // 通貨(ヘッダ)ボタンクリックイベント
                ctrlHeaderCurrencyActionPerformed();
            }
        });

        // 請求書様式
        ctrlInvoiceForm.getButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // 請求書様式ボタンクリックイベント
                ctrlInvoiceFormActionPerformed();
            }
        });

        // 計上会社
        ctrlAppropriateCompany.getButton().addActionListener(new ActionListener() {

            // The company lookup passes the field to envSearch, then resets the cursor.
            @Override
            public void actionPerformed(ActionEvent evt) {
                // 計上会社ボタンクリックイベント
                ctrl.envSearch(ctrlAppropriateCompany);
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 計上部門(明細)
        ctrlDetailAppropriateDepartment.getButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // 計上部門(明細)クリックイベント
                ctrl.bmnMstSearch(ctrlDetailAppropriateDepartment, "DETAIL");
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 行摘要
        ctrlRowOutline.getButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // 行摘要クリックイベント
                ctrlRowOutlineMouseClicked();
            }
        });

        // 通貨(明細)
        ctrlDetailCurrency.getButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // 通貨(明細)ボタンクリックイベント
                ctrlDetailCurrencyActionPerformed();
            }
        });

        // 税区分
        ctrlTaxDivision.getButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // 税区分ボタンクリックイベント
                ctrlTaxDivisionMouseClicked();
            }
        });

        // Both tax radios end in ctrl.taxKeisan, which takes no argument, so the call itself
        // carries no inclusive or exclusive flag.
        rdoTaxExclusive.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // 消費税計算 外税の処理
                rdoTaxExclusiveActionPerformed();
            }
        });

        rdoTaxInclusive.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // 消費税計算 内税の処理
                rdoTaxInclusiveActionPerformed();
            }
        });

        // The debit and credit radios both call ctrl.debitCreditKbn, also with no argument.
        rdoDebit.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // 借方
                rdoDebitActionPerformed();
            }
        });

        // F1で借方・貸方を切り替える
        rdoDebit.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), "F1ACTION");
        // F1 is bound in rdoDebit's WHEN_IN_FOCUSED_WINDOW input map, so pressing F1 anywhere in
        // the window runs this action, not only when the radio has focus.
        rdoDebit.getActionMap().put("F1ACTION", new AbstractAction() {

            /** serialVersionUID */
            protected static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e) {
                // Flips the side. For example, with debit selected, pressing F1 makes credit grab
                // focus and become selected, then doClick fires its listener and
                // rdoCreditActionPerformed runs. With credit selected, the same steps run for
                // debit.
                if (rdoDebit.isSelected()) {
                    rdoCredit.grabFocus();
                    rdoCredit.setSelected(true);
                    // doClick fires the radio's action listeners, so the controller learns of the
                    // switch just as it would from a mouse click. setSelected alone does not fire
                    // an action event.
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

        // 得意先(明細)
        ctrlDetailCustomer.getButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // 得意先(明細)クリックイベント
                ctrlDetailCustomerMouseClicked();
            }
        });

        // 社員
        ctrlEmployee.getButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // 社員クリックイベント
                ctrlEmployeeMouseClicked();
            }
        });

        // 管理1
        ctrlManagement1.getButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // 管理1クリックイベント
                ctrlManagement1MouseClicked();
            }
        });

        // 管理2
        ctrlManagement2.getButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // 管理2クリックイベント
                ctrlManagement2MouseClicked();
            }
        });

        // 管理3
        ctrlManagement3.getButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // 管理3クリックイベント
                ctrlManagement3MouseClicked();
            }
        });

        // 管理4
        ctrlManagement4.getButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // 管理4クリックイベント
                ctrlManagement4MouseClicked();
            }
        });

        // 管理5
        ctrlManagement5.getButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // 管理5クリックイベント
                ctrlManagement5MouseClicked();
            }
        });

        // 管理6
        ctrlManagement6.getButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // 管理6クリックイベント
                ctrlManagement6MouseClicked();
            }
        });

        // Focus抜け
        dtSlipDate.getCalendar().setInputVerifier(new TInputVerifier() {

            // Installed on the calendar inside the slip-date composite. An unchanged date passes
            // at once. A changed date runs ctrl.lostDtSlipDateFocus under a wait cursor.
            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!dtSlipDate.getCalendar().isValueChanged()) {
                    return true;
                }
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // 伝票日付
                ctrl.lostDtSlipDateFocus();
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                // Returns true after the controller call as well, so this verifier never reports a
                // failure.
                return true;
            }
        });

        // 計上部門(ヘッダ)
        ctrlHeaderAppropriateDepartment.setInputVerifier(new TInputVerifier() {

            // Pattern for the code-field verifiers. An unchanged value returns true without
            // calling the controller. A changed value runs the controller's check under a wait
            // cursor, and that check's boolean becomes the verifier's result.
            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlHeaderAppropriateDepartment.isValueChanged()) {
                    return true;
                }
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // 計上部門
                boolean sts = ctrl.headerAppropriateDepartmentLostFocus(ctrlHeaderAppropriateDepartment);
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // 伝票摘要
        ctrlSlipOutline.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlSlipOutline.isValueChanged()) {
                    return true;
                }
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // 伝票摘要
                boolean sts = ctrl.slipOutLineFocusLost();
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // 得意先(ヘッダ)
        ctrlHeaderCustomer.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                // "HEAD" tells the shared customerLostFocus that the header customer is being
                // checked. The detail customer's verifier passes "DETAIL".
                if (!ctrlHeaderCustomer.isValueChanged()) {
                    return true;
                }
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // 得意先
                boolean sts = ctrl.customerLostFocus(ctrlHeaderCustomer, "HEAD");
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // 振替先
        ctrlTransferAccount.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlTransferAccount.isValueChanged()) {
                    return true;
                }
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // 振替先
                boolean sts = ctrl.transferLostFocus(ctrlTransferAccount);
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // 通貨
        ctrlHeaderCurrency.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlHeaderCurrency.isValueChanged()) {
                    return true;
                }
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // The header currency check takes no argument, unlike the department, customer and
                // transfer checks, which receive their field.
                boolean sts = ctrl.headerCurrencyFocusLost();
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        ctrlInvoiceForm.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlInvoiceForm.isValueChanged()) {
                    return true;
                }
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // The invoice-form check receives the field and, like the other code checks, its
                // result is what the verifier returns.
                boolean sts = ctrl.invoiceFormFocusLost(ctrlInvoiceForm);
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }

        });

        // 通貨レート
        numHeaderRate.setInputVerifier(new TInputVerifier() {

            // The rate verifiers have no change check, so numHeaderRateLostFocus runs under a wait
            // cursor every time this verifier is called.
            @Override
            public boolean verifyCommit(JComponent comp) {
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrl.numHeaderRateLostFocus();
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // 請求金額
        numInvoiceAmount.getField().setInputVerifier(new TInputVerifier() {

            // Installed on the inner field of the labelled amount, not on the composite. It runs
            // ctrl.sumKin through headInvoiceAmountFocusLostActionPerformed and always returns
            // true.
            @Override
            public boolean verifyCommit(JComponent comp) {
                // ヘッダ請求金額
                headInvoiceAmountFocusLostActionPerformed();
                return true;
            }
        });

        // 円換算金額
        numHeaderJapaneseCurrencyAmount.getField().setInputVerifier(new TInputVerifier() {

            // Same shape for the yen-converted header amount. It calls ctrl.sumJapaneseKin and
            // always returns true.
            @Override
            public boolean verifyCommit(JComponent comp) {
                // ヘッダ円換算金額
                headJapaneseAmountFocusLostActionPerformed();
                return true;
            }
        });

        // 決算仕訳作成
        chkClosingEntry.addActionListener(new ActionListener() {

            // An action listener fires on both checking and unchecking, so
            // ctrl.processClosingEntry runs for either change.
            @Override
            public void actionPerformed(ActionEvent evt) {
                // 決算伝票クリック
                chkClosingEntryMouseClicked();
            }
        });

        // 計上会社
        ctrlAppropriateCompany.setInputVerifier(new TInputVerifier() {

            // Company verifier. It calls appropriateCompanyFocusLost with the field only when the
            // value has changed.
            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlAppropriateCompany.isValueChanged()) {
                    return true;
                }
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // 計上会社
                boolean sts = ctrl.appropriateCompanyFocusLost(ctrlAppropriateCompany);
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // 計上部門(明細)
        ctrlDetailAppropriateDepartment.setInputVerifier(new TInputVerifier() {

            // Detail department verifier, which calls a separate controller method from the header
            // department's.
            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlDetailAppropriateDepartment.isValueChanged()) {
                    return true;
                }
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // 計上部門
                boolean sts = ctrl.detailAppropriateDepartmentLostFocus(ctrlDetailAppropriateDepartment);
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // 行摘要
        ctrlRowOutline.setInputVerifier(new TInputVerifier() {

            // The row outline check takes no argument.
            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlRowOutline.isValueChanged()) {
                    return true;
                }
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // 行摘要
                boolean sts = ctrl.rowRowOutlineFocusLost();
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // 通貨
        ctrlDetailCurrency.setInputVerifier(new TInputVerifier() {

            // Detail currency verifier, gated on a change and calling
            // detailDetailCurrencyFocusLost with no argument.
            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlDetailCurrency.isValueChanged()) {
                    return true;
                }
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrl.detailDetailCurrencyFocusLost();
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // 通貨レート(明細)
        numDetailRate.setInputVerifier(new TInputVerifier() {

            // Like the header rate, the detail rate verifier calls numDetailRateLostFocus every
            // time it is called, with no change check.
            @Override
            public boolean verifyCommit(JComponent comp) {
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrl.numDetailRateLostFocus();
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // 税区分
        ctrlTaxDivision.setInputVerifier(new TInputVerifier() {

            // The tax division check receives its field and decides the verifier's result when the
            // code has changed.
            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlTaxDivision.isValueChanged()) {
                    return true;
                }
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // 税区分
                boolean sts = ctrl.taxDivisionLostFocus(ctrlTaxDivision);
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // 得意先(明細)
        ctrlDetailCustomer.setInputVerifier(new TInputVerifier() {

            // "DETAIL" selects the detail side of the customerLostFocus shared with the header
            // customer.
            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlDetailCustomer.isValueChanged()) {
                    return true;
                }
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // 得意先
                boolean sts = ctrl.customerLostFocus(ctrlDetailCustomer, "DETAIL");
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // 社員
        ctrlEmployee.setInputVerifier(new TInputVerifier() {

            // The employee verifier passes its field to employeeLostFocus when the code has
            // changed.
            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlEmployee.isValueChanged()) {
                    return true;
                }
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // 社員コード
                boolean sts = ctrl.employeeLostFocus(ctrlEmployee);
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // 管理1
        ctrlManagement1.setInputVerifier(new TInputVerifier() {

            // The management verifiers pass their field with "kari1" to "kari6" to the single
            // managementLostFocus. The lookup buttons pass "KNR1" to "KNR6" to knrMstSearch
            // instead.
            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlManagement1.isValueChanged()) {
                    return true;
                }
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // 管理１
                boolean sts = ctrl.managementLostFocus(ctrlManagement1, "kari1");
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // 管理2
        ctrlManagement2.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlManagement2.isValueChanged()) {
                    return true;
                }
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // 管理２
                boolean sts = ctrl.managementLostFocus(ctrlManagement2, "kari2");
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // 管理3
        ctrlManagement3.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlManagement3.isValueChanged()) {
                    return true;
                }
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // 管理３
                boolean sts = ctrl.managementLostFocus(ctrlManagement3, "kari3");
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // 管理4
        ctrlManagement4.setInputVerifier(new TInputVerifier() {

            // Same as the other management verifiers, with key "kari4".
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlManagement4.isValueChanged()) {
                    return true;
                }
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // 管理4
                boolean sts = ctrl.managementLostFocus(ctrlManagement4, "kari4");
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // 管理5
        ctrlManagement5.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlManagement5.isValueChanged()) {
                    return true;
                }
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // 管理5
                boolean sts = ctrl.managementLostFocus(ctrlManagement5, "kari5");
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // 管理6
        ctrlManagement6.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlManagement6.isValueChanged()) {
                    return true;
                }
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // 管理6
                boolean sts = ctrl.managementLostFocus(ctrlManagement6, "kari6");
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // 入力金額
        numInputAmount.getField().setInputVerifier(new TInputVerifier() {

            // The detail amount verifiers sit on the inner fields, run on every verification with
            // no change check and always return true.
            @Override
            public boolean verifyCommit(JComponent comp) {
                // 入力額
                numInputAmountLostFocus();
                return true;
            }
        });

        // 円換算金額(明細)
        numDetailJapaneseCurrencyAmount.getField().setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                // 明細円換算金額(明細)
                numDetailJapaneseCurrencyAmountLostFocus();
                // Always true. ctrl.lostDetailnumJapaneseCurrencyAmountFocus runs through
                // numDetailJapaneseCurrencyAmountLostFocus before it.
                return true;
            }
        });

        // 入力消費税額(明細)
        numInputConsumptionTaxAmount.getField().setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                // 入力消費税額
                numInputConsumptionTaxAmountLostFocus();
                // Always true after running ctrl.lostNumInputConsumptionTaxAmountFocus under a
                // wait cursor.
                return true;
            }
        });

        // 発生日
        dtOccurrenceDate.getCalendar().setInputVerifier(new TInputVerifier() {

            // Mirrors the slip-date verifier. It is gated on the calendar's change flag, calls
            // ctrl.lostDtOccurrenceDateFocus and returns true either way.
            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!dtOccurrenceDate.getCalendar().isValueChanged()) {
                    return true;
                }
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // 発生日
                ctrl.lostDtOccurrenceDateFocus();
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return true;
            }
        });
    }

    /**
     * btnNewSlipActionPerformed
     */
    protected void btnNewSlipActionPerformed() {
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // ボタンにフォーカスを設定
        btnNewSlip.grabFocus();
        // 伝票登録
        ctrl.insertSlip();
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * btnModifySlipActionPerformed
     */
    protected void btnModifySlipActionPerformed() {
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // ボタンにフォーカスを設定
        btnModifySlip.grabFocus();
        // 伝票更新
        ctrl.updateSlip();
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * btnCopySlipActionPerformed
     */
    protected void btnCopySlipActionPerformed() {
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // ボタンにフォーカスを設定
        btnCopySlip.grabFocus();
        // 伝票複写
        ctrl.copySlip();
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * btnDeleteSlipActionPerformed
     */
    protected void btnDeleteSlipActionPerformed() {
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // ボタンにフォーカスを設定
        btnDeleteSlip.grabFocus();
        // 伝票削除
        ctrl.deleteSlip();
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * btnSettleSlipMouseClicked
     */
    protected void btnSettleSlipMouseClicked() {
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // ボタンにフォーカスを設定
        btnSettleSlip.grabFocus();
        // 伝票確定
        ctrl.settleSlip();
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * btnJournalDictionaryActionPerformed
     */
    protected void btnJournalDictionaryActionPerformed() {
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // ボタンにフォーカスを設定
        btnJournalDictionary.grabFocus();
        // 仕訳辞書
        ctrl.journalDictionary();
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 買掛残高参照
     */
    protected void btnAccountsPayableBalanceActionPerformed() {
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Called between the two cursor changes. Focus stays wherever it was.
        ctrl.btnAccountsPayableBalance();
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 表示設定ボタンイベント
     */
    protected void btnDisplaySettingActionPerformed() {
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // ボタンにフォーカスを設定
        btnDisplaySetting.grabFocus();
        // 表示設定
        ctrl.btnDisplaySetting();
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * btnNewRowMouseClicked
     */
    protected void btnNewRowMouseClicked() {
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // ボタンにフォーカスを設定
        btnNewRow.grabFocus();
        // 新規行処理
        ctrl.newRowSlip();
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * btnCopyRowMouseClicked
     */
    protected void btnCopyRowMouseClicked() {
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // ボタンにフォーカスを設定
        btnCopyRow.grabFocus();
        // 行チェック
        boolean isSuccess = ctrl.checkFunSettle();
        // The copy runs only when ctrl.checkFunSettle returns true. Otherwise nothing is copied
        // and only the cursor is reset.
        if (isSuccess) {
            // 行複写処理
            ctrl.copyRowSlip();
        }
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * btnDeleteRowMouseClicked
     */
    protected void btnDeleteRowMouseClicked() {
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // ボタンにフォーカスを設定
        btnDeleteRow.grabFocus();
        // 行削除処理
        ctrl.deleteRowSlip();
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * btnSettleRowMouseClicked
     */
    protected void btnSettleRowMouseClicked() {
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // ボタンにフォーカスを設定
        btnSettleRow.grabFocus();
        // 行チェック
        boolean isSuccess = ctrl.checkFunSettle();
        // Guarded the same way as copy row. A false from checkFunSettle skips settleRowSlip.
        if (isSuccess) {
            // 行確定処理
            ctrl.settleRowSlip();
        }
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 「↑」ボタンクリックイベント
     */
    protected void btnUpMouseClicked() {
        // No cursor change here, unlike most other handlers.
        ctrl.btnUpActionPerformed();
    }

    /**
     * 「↓」ボタンクリックイベント
     */
    protected void btnDownMouseClicked() {
        // Calls btnDownPerformed, the controller's counterpart to btnUpActionPerformed.
        ctrl.btnDownPerformed();
    }

    /**
     * btnSlipOutLineActionPerformed
     */
    protected void btnSlipOutLineActionPerformed() {
        // 摘要マスタ検索
        ctrl.tekMstSearch("DEN_TEK_KBN");
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * ctrlHeaderCustomerMouseClicked
     */
    protected void ctrlHeaderCustomerMouseClicked() {
        // Uses headerCustomerSearch, a different controller method from the detail button's
        // customerSearch.
        ctrl.headerCustomerSearch(ctrlHeaderCustomer);
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * ctrlTransferAccountMouseClicked
     */
    protected void ctrlTransferAccountMouseClicked() {
        // The transfer-account lookup passes its field to accountSearch. Only the reset to the
        // default cursor follows.
        ctrl.accountSearch(ctrlTransferAccount);
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * ctrlHeaderCurrencyActionPerformed
     */
    protected void ctrlHeaderCurrencyActionPerformed() {
        // Only resets the cursor afterwards. No wait cursor is set before the search.
        ctrl.curMstSearch("HEAD");
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * ctrlInvoiceFormActionPerformed
     */
    protected void ctrlInvoiceFormActionPerformed() {
        // 請求書様式検索
        ctrl.seiMstSearch(ctrlInvoiceForm);
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * headInvoiceAmountFocusLostActionPerformed
     */
    protected void headInvoiceAmountFocusLostActionPerformed() {
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // ヘッダ請求金額
        ctrl.sumKin();
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * headJapaneseAmountFocusLostActionPerformed
     */
    protected void headJapaneseAmountFocusLostActionPerformed() {
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // ヘッダ円換算金額
        ctrl.sumJapaneseKin();
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * chkClosingEntryMouseClicked
     */
    protected void chkClosingEntryMouseClicked() {
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // 決算仕訳作成
        ctrl.processClosingEntry();
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * ctrlRowOutlineMouseClicked
     */
    protected void ctrlRowOutlineMouseClicked() {
        // 摘要マスタ検索
        ctrl.tekMstSearch("GYO_TEK_KBN");
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * ctrlDetailCurrencyActionPerformed
     */
    protected void ctrlDetailCurrencyActionPerformed() {
        // Same curMstSearch as the header currency, with "DETAIL".
        ctrl.curMstSearch("DETAIL");
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * ctrlTaxDivisionMouseClicked
     */
    protected void ctrlTaxDivisionMouseClicked() {
        // 消費税マスタ検索
        ctrl.szeiMstSearch(ctrlTaxDivision);
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * rdoTaxExclusiveActionPerformed
     */
    protected void rdoTaxExclusiveActionPerformed() {
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // 消費税計算
        ctrl.taxKeisan();
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * rdoTaxInclusiveActionPerformed
     */
    protected void rdoTaxInclusiveActionPerformed() {
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // 消費税計算
        ctrl.taxKeisan();
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * rdoDebitActionPerformed
     */
    protected void rdoDebitActionPerformed() {
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // 借貸区分
        ctrl.debitCreditKbn();
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * rdoCreditActionPerformed
     */
    protected void rdoCreditActionPerformed() {
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // 借貸区分
        ctrl.debitCreditKbn();
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * ctrlDetailCustomerMouseClicked
     */
    protected void ctrlDetailCustomerMouseClicked() {
        // The detail customer lookup uses customerSearch, not headerCustomerSearch.
        ctrl.customerSearch(ctrlDetailCustomer);
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * ctrlEmployeeMouseClicked
     */
    protected void ctrlEmployeeMouseClicked() {
        // The employee lookup passes the field to empSearch, then resets the cursor.
        ctrl.empSearch(ctrlEmployee);
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * ctrlManagement1MouseClicked
     */
    protected void ctrlManagement1MouseClicked() {
        // 管理1ボタン
        ctrl.knrMstSearch(ctrlManagement1, "KNR1");
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * ctrlManagement2MouseClicked
     */
    protected void ctrlManagement2MouseClicked() {
        // 管理2ボタン
        ctrl.knrMstSearch(ctrlManagement2, "KNR2");
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * ctrlManagement3MouseClicked
     */
    protected void ctrlManagement3MouseClicked() {
        // 管理3ボタン
        ctrl.knrMstSearch(ctrlManagement3, "KNR3");
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * ctrlManagement4MouseClicked
     */
    protected void ctrlManagement4MouseClicked() {
        // 管理4ボタン
        ctrl.knrMstSearch(ctrlManagement4, "KNR4");
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * ctrlManagement5MouseClicked
     */
    protected void ctrlManagement5MouseClicked() {
        // 管理5ボタン
        ctrl.knrMstSearch(ctrlManagement5, "KNR5");
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * ctrlManagement6MouseClicked
     */
    protected void ctrlManagement6MouseClicked() {
        // 管理6ボタン
        ctrl.knrMstSearch(ctrlManagement6, "KNR6");
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 入力額
     */
    protected void numInputAmountLostFocus() {
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // 明細入力金額
        ctrl.numInputAmountLostFocus();
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 円換算金額
     */
    protected void numDetailJapaneseCurrencyAmountLostFocus() {
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // 明細円換算金額(明細)
        ctrl.lostDetailnumJapaneseCurrencyAmountFocus();
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 入力消費税額
     */
    protected void numInputConsumptionTaxAmountLostFocus() {
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // 明細入力消費税額(明細)
        ctrl.lostNumInputConsumptionTaxAmountFocus();
        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    
    /**
     * 仕訳エリア初期化
     */
    protected void initJournal() {
        // 表定義
        String[] columnLabelMessageIDs = { "C00570",
                "C01052",// 計上会社
                "C00698",
                "C00467",
                "C00572",
                "C00077",
                "C00890",
                "C00487",
                "C00603",
                "C00024",
                "C00312",
                "C00573",
                "C00774",
                "C01554",
                "C00123",
                "C00665",
                "C01555",
                "C01556",
                "C01557",
                "C00674",
                "C01558",
                "C01559",
                "C01560",
                "C00119",// 行摘要
                "C00786",
                "C00408",// 得意先
                "C00697",
                "C00246",
                "C01561",
                "C01025",// 管理1
                "C01562",
                "C01027",// 管理2
                "C01563",
                "C01029",// 管理3
                "C01564",
                "C01031",// 管理4
                "C01565",
                "C01033",// 管理5
                "C01566",
                "C01035", // 管理6
                "C00431",// 発生日
                "C01291",
                "C01292",
                "C01293",
                "C00574"// 入力金額
        };

        // 列幅定義
        int[] columnWidths = new int[] { 10, 20, 10, 20, 10, 20, 10, 20, 10, 20, 10, 12, 20, 10, 17, 12, 17, 17, 17,
                17, 17, 17, 10, 30, 10, 20, 10, 20, 10, 20, 10, 20, 10, 20, 10, 20, 10, 20, 10, 20, 10, 10, 10, 10, 17 };
        // 仕訳表初期化
        ssJournal.initSpreadSheet(columnLabelMessageIDs, columnWidths);
        // The 45 column labels and 45 widths above pair up by position: index 1 is the company, 23
        // the row outline, 25 the customer, 29 to 39 alternate management fields, 40 the
        // occurrence date and 44 the input amount. ds is sized to match, with no rows until
        // setJournalDataList supplies cells.
        ds.setNumColumns(45);
        ds.setNumRows(0);
        // The table is bound to the ds field created with the object. setJournalDataList later
        // rebinds it to a new instance.
        ssJournal.setDataSource(ds);
        ssJournal.setHorizSBPosition(1);
        ssJournal.setVertSBPosition(1);
        // Two styles are copied from the table default and differ only in horizontal alignment.
        // Right is applied to columns 13, 14, 16 to 21 and 44, and center to 10, 15 and 40.
        CellStyleModel defaultStyle = ssJournal.getDefaultCellStyle();
        JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
        JCCellStyle rightStyle = new JCCellStyle(defaultStyle);
        centerStyle.setHorizontalAlignment(JLabel.CENTER);
        rightStyle.setHorizontalAlignment(JLabel.RIGHT);
        // 表内容
        ssJournal.setCellStyle(-997, 13, rightStyle);
        // Each call passes the same row argument, -997, with a different column index.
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
        // 非会計明細区分
        int[] divs = TClientLoginInfo.getCompanyInfo().getNonAccountingDetailDivs();
        // 非会計明細列の表示位置
        switch (divs[0]) {
            // 右詰表示
            case 1:
                // divs[0] decides column 41, divs[1] column 42 and divs[2] column 43, so the array
                // from getNonAccountingDetailDivs needs at least three entries or indexing throws.
                // For example, divs {1, 3, 0} right-aligns column 41, centers 42 and leaves 43
                // unchanged.
                ssJournal.setCellStyle(-997, 41, rightStyle);
                break;
            // 中央表示
            case 3:
                ssJournal.setCellStyle(-997, 41, centerStyle);
                break;
            // Any other value, such as 0 or 2, leaves the column with its default style.
            default:
                break;
        }
        // 非会計明細列の表示位置
        switch (divs[1]) {
            // 右詰表示
            case 1:
                ssJournal.setCellStyle(-997, 42, rightStyle);
                break;
            // 中央表示
            case 3:
                ssJournal.setCellStyle(-997, 42, centerStyle);
                break;
            default:
                break;
        }
        // 非会計明細列の表示位置
        switch (divs[2]) {
            // 右詰表示
            case 1:
                ssJournal.setCellStyle(-997, 43, rightStyle);
                break;
            // 中央表示
            case 3:
                ssJournal.setCellStyle(-997, 43, centerStyle);
                break;
            default:
                break;
        }
    }

    /**
     * @param columnMap
     */
    public void setJournalTableColumn(Map columnMap) {
        // Each column's width comes from one WIDTH_ entry. If Util.avoidNull returns an empty
        // string, -1 is passed; any other value goes through Integer.parseInt. A non-numeric value
        // such as "abc" throws NumberFormatException and ends the method, leaving the earlier
        // columns already resized. Columns 0 to 13 read WIDTH_00 to WIDTH_13, matching their
        // index.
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

        // From column 14 the key number no longer matches the index. Column 14 reads WIDTH_41, 15
        // reads WIDTH_38, 16 WIDTH_39, 17 WIDTH_44, 18 WIDTH_14, 19 WIDTH_15 and 20 WIDTH_45. A
        // WIDTH_41 value of "80" therefore sets column 14 to 80.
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
        // Columns 21 to 39 read the key five below their index: column 21 reads WIDTH_16, column
        // 25 (the customer) WIDTH_20, and column 39 (management 6) WIDTH_34.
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
        // 行摘要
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
        // 得意先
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
        // 管理1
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
        // 管理2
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
        // 管理3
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
        // 管理4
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
        // 管理5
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

        // 管理6
        String strWidth39 = Util.avoidNull(columnMap.get("WIDTH_34"));
        if ("".equals(strWidth39)) {
            ssJournal.setPixelWidth(39, -1);
        } else {
            ssJournal.setPixelWidth(39, Integer.parseInt(strWidth39));
        }

        // 発生日
        String strWidth40 = Util.avoidNull(columnMap.get("WIDTH_46"));
        // Column 40, the occurrence date, reads WIDTH_46.
        if ("".equals(strWidth40)) {
            ssJournal.setPixelWidth(40, -1);
        } else {
            ssJournal.setPixelWidth(40, Integer.parseInt(strWidth40));
        }

        // Columns 41 to 43 read WIDTH_35 to WIDTH_37.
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
        // 入力金額
        String strWidth44 = Util.avoidNull(columnMap.get("WIDTH_40"));
        // Column 44, the input amount, reads WIDTH_40.
        if ("".equals(strWidth44)) {
            ssJournal.setPixelWidth(44, -1);
        } else {
            ssJournal.setPixelWidth(44, Integer.parseInt(strWidth44));
        }
        // Columns 45 and 46 always get -1 without consulting the map. They lie past the 45 columns
        // initJournal sets up but within the 47 that setJournalDataList gives its data source.
        ssJournal.setPixelWidth(45, -1);
        ssJournal.setPixelWidth(46, -1);
    }

    /**
     * Gets the ds.
     *
     * @return the ds
     */
    public JCVectorDataSource getDs() {
        // Returns the data source the table is currently bound to. After setJournalDataList runs,
        // this is a different object, so callers should fetch it again rather than keep an old
        // reference.
        return ds;
    }

    /**
     * Sets the data list.
     *
     * @param cells the new data list
     */
    protected void setJournalDataList(Vector cells) {
        // Builds a new data source instead of clearing the old one, then binds the table to it.
        // Column labels come from ctrl.getSpreadTitle.
        ds = new JCVectorDataSource();
        ds.setColumnLabels(ctrl.getSpreadTitle());
        // cells holds one entry per row, so a Vector of 3 rows gives a row count of 3. It must not
        // be null, because its size is read two steps later.
        ds.setCells(cells);
        // 47 columns, two more than initJournal set on the first source.
        ds.setNumColumns(47);
        ds.setNumRows(cells.size());
        // Rebinding the table makes this new source the one shown. The earlier ds object is no
        // longer displayed.
        ssJournal.setDataSource(ds);
    }

}
