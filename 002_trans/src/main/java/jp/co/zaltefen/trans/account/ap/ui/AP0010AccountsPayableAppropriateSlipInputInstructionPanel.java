/*
 * Builds the fixed 800 by 600 payable-slip entry screen: a row of slip-level buttons, a header
 * block, detail entry blocks, a journal table with Up and Down buttons, and a footer of read-only
 * totals. Every user action goes to the ctrl object passed to the constructor. Buttons call its
 * search or slip and row operations. Code-field verifiers return ctrl's boolean result, while the
 * amount verifiers always return true. Most handlers show a wait cursor around the ctrl call and
 * restore the default cursor afterwards. Table rows arrive through setJournalDataList, which
 * replaces the shared ds field, and column widths arrive through setJournalTableColumn; both work
 * on the ssJournal instance that initComponents creates.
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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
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
 * è²¡å‹™ç³» å‚µå‹™ç®¡ç† ä¼ç¥¨å…¥åŠ›ãƒ‘ãƒãƒ«
 *
 */
public class AP0010AccountsPayableAppropriateSlipInputInstructionPanel extends TPanelBusiness {

    /** AP0010AccountsPayableAppropriateSlipInputInstructionPanelCtrl */
    protected AP0010AccountsPayableAppropriateSlipInputInstructionPanelCtrl ctrl;

    /** Table Column No Showè¨­å®šæ™‚ã€éžè¡¨ç¤ºã«ã™ã‚‹å ´åˆã®Column Width */
    protected static final String COLUMN_NOTSHOW_FLG = "";

    /**
     * Starts as an empty data source that is not yet attached to ssJournal; setJournalDataList
     * replaces it with a new instance and attaches that one, so getDs returns whichever source was
     * attached most recently, or this initial empty one if no data has been loaded.
     */
    JCVectorDataSource ds = new JCVectorDataSource();

    /**
     * ç…§ä¼šãƒœã‚¿ãƒ³
     */
    TButton btnAccountsReceivableBalance;

    /** ï¼‘è¡Œè¤‡å†™ */
    TButton btnCopyRow;

    /** ä¼ç¥¨è¤‡å†™ */
    TButton btnCopySlip;

    /** ï¼‘è¡Œå‰Šé™¤ */
    TButton btnDeleteRow;

    /** ä¼ç¥¨å‰Šé™¤ */
    TButton btnDeleteSlip;

    /** è¡¨ç¤ºè¨­å®š */
    TButton btnDisplaySetting;

    /** ä»•è¨³è¾žæ›¸ */
    TButton btnJournalDictionary;

    /** ä¼ç¥¨ä¿®æ­£ */
    TButton btnModifySlip;

    /** ï¼‘è¡Œè¿½åŠ  */
    TButton btnNewRow;

    /** ä¼ç¥¨è¿½åŠ  */
    TButton btnNewSlip;

    /** ï¼‘è¡Œç¢ºå®š */
    TButton btnSettleRow;

    /** ä¼ç¥¨ç¢ºå®š */
    TButton btnSettleSlip;

    /**
     * è¨ˆç®—åŒºåˆ†
     */
    ButtonGroup btngrpConsumptionTaxCalculate;

    /**
     * éšŽä¸Šé¡åŒºåˆ†
     */
    ButtonGroup btngrpDebitCredit;

    /** è‡¨æ™‚ä¼ç¥¨åŒºåˆ† */
    TCheckBox chkClosingEntry;

    /**
     * ä¼ç¥¨å°åˆ·åœæ­¢åŒºåˆ†
     */
    TCheckBox chkSlipPrintStop;

    /**
     * å‹˜å®šç§‘ç›®
     */
    TLabelField ctrlAccountNumber;

    /**
     * éƒ¨é–€(æ˜Žçดฐ)
     */
    TButtonField ctrlAppropriateCompany;

    /**
     * é€šè²¨(æ˜Žçดฐ)
     */
    TButtonField ctrlCurrency;

    /**
     * å–å¼•å…ˆ
     */
    TButtonField ctrlCustomer;

    /**
     * éƒ¨é–€(æ˜Žç&#226657E)
     */
    TButtonField ctrlDetailAppropriateDepartment;

    /**
     * æ”¯æ‰•éŠ€è¡Œ
     */
    TButtonField ctrlDrawingBank;

    /** å¾“æ¥­å“¡ */
    TButtonField ctrlEmployee;

    /**
     * éƒ¨é–€(ãƒ˜ãƒƒãƒ€ãƒ¼)
     */
    TButtonField ctrlHeaderAppropriateDepartment;

    /**
     * æ”¯æ‰•æ¡ä»¶
     */
    TButtonField ctrlHeaderPaymentTerms;

    /**
     * é …ç›®
     */
    TLabelField ctrlInvoiceNumber;

    /**
     * ç®¡ç†6 - 1
     */
    TButtonField ctrlManagement1;

    /**
     * ç®¡ç†6 - 2
     */
    TButtonField ctrlManagement2;

    /**
     * ç®¡ç†6 - 3
     */
    TButtonField ctrlManagement3;

    /**
     * ç®¡ç†6 - 4
     */
    TButtonField ctrlManagement4;

    /**
     * ç®¡ç†6 - 5
     */
    TButtonField ctrlManagement5;

    /**
     * ç®¡ç†6 - 6
     */
    TButtonField ctrlManagement6;

    /** éžä¼šè¨ˆæƒ…å ± */
    TNonAccountDtlField ctrlNonAccountingDetail;

    /**
     * æ”¯æ‰•å…ˆ
     */
    TButtonField ctrlPayee;

    /**
     * æŒ¯è¾¼å…ˆ
     */
    TLabelField ctrlPayeeBank;

    /**
     * æ”¯æ‰•é€šè²¨
     */
    TButtonField ctrlPaymentCurrency;

    /**
     * æ”¯æ‰•åŒºåˆ†
     */
    TLabelComboBox ctrlPaymentDivision;

    /**
     * æ”¯æ‰•æ–¹æ³•
     */
    TButtonField ctrlPaymentMethod;

    /**
     * äºˆç´„åŒºåˆ†
     */
    TLabelComboBox ctrlReservationDivision;

    /**
     * æ˜Žçดฐæ‘˜è¦
     */
    TButtonField ctrlRowOutline;

    /**
     * ä¼ç¥¨ç•ªå·
     */
    TLabelField ctrlSlipNumber;

    /**
     * ä¼ç¥¨æ‘˜è¦ã‚³ãƒ¼ãƒ‰
     */
    TButtonField ctrlSlipOutline;

    /**
     * ç¨Žãƒžã‚¹ã‚¿
     */
    TButtonField ctrlTaxDivision;

    /**
     * ç™ºç”Ÿæ—¥
     */
    TLabelPopupCalendar dtOccurrenceDate;

    /**
     * æ”¯æ‰•äºˆå®šæ—¥
     */
    TLabelPopupCalendar dtPaymentDate;

    /**
     * ä¼ç¥¨æ—¥ä»˜
     */
    TLabelPopupCalendar dtSlipDate;

    /** è‡¨æ™‚ä¼ç¥¨è¨­å®šæ®µéšŽ */
    TNumericField numClosingAccountsStage;

    /**
     * è²¸æ–¹åˆè¨ˆ
     */
    TLabelNumericField numCreditAmountTotal;

    /**
     * å€Ÿæ–¹æ®‹é«˜
     */
    TLabelNumericField numDebitAmountTotal;

    /**
     * æ˜Žç&#226657E(æ—¥æœ¬å††é‡‘é¡)
     */
    TLabelNumericField numDetailJapaneseCurrencyAmount;

    /**
     * ãƒ¬ãƒ¼ãƒˆ
     */
    TLabelNumericField numDetailRate;

    /**
     * å·®é¡
     */
    TLabelNumericField numDifference;

    /**
     * ãƒ˜ãƒƒãƒ€ãƒ¼(æ—¥æœ¬å††é‡‘é¡)
     */
    TLabelNumericField numHeaderJapaneseCurrencyAmount;

    /**
     * ãƒ¬ãƒ¼ãƒˆ
     */
    TLabelNumericField numHeaderRate;

    /**
     * å…¥åŠ›é‡‘é¡
     */
    TLabelNumericField numInputAmount;

    /**
     * ç¨Žé¡æ˜Žç´°(ãƒ˜ãƒƒãƒ€ãƒ¼)
     */
    TLabelNumericField numInputConsumptionTaxAmount;

    /**
     * ç¨Žé¡æ®‹é«˜
     */
    TLabelNumericField numLeftConsumptionTaxAmountTotal;

    /**
     * ä¼ç¥¨æ›´æ–°å›žæ•°
     */
    TNumericField numNumberOfSlipModify;

    /**
     * æ”¯æ‰•é‡‘é¡
     */
    TLabelNumericField numPaymentMoney;

    /**
     * ç¨Žé¡æ®‹é«˜
     */
    TLabelNumericField numRightConsumptionTaxAmountTotal;

    /**
     * 6ãƒœã‚¿ãƒ³
     */
    TPanel pnlButton;

    /** è¨ˆç®—åŒºåˆ†ãƒ‘ãƒãƒ« */
    TPanel pnlConsumptionTaxCalculate;

    /** éšŽä¸Šé¡åŒºåˆ†ãƒ‘ãƒãƒ« */
    TPanel pnlDebitCredit;

    /** å˜ä½“é …ç›® */
    TPanel pnlDetail1;

    /**
     * è¡Œè¿½åŠ ï¼¢ãƒã‚¿ãƒ³
     */
    TPanel pnlDetail2;

    /**
     * æ˜Žç&#226662E
     */
    TPanel pnlDetail3;

    /**
     * æ˜Žç&#226663E-1
     */
    TPanel pnlDetail31;

    /**
     * æ˜Žç&#226663E-2
     */
    TPanel pnlDetail32;

    /**
     * æ˜Žç&#226663E-3
     */
    TPanel pnlDetail33;

    /**
     * è¡Œè¿½åŠ ï¼¡ãƒã‚¿ãƒ³
     */
    TPanel pnlDetail4;

    /**
     * CCINFOãƒœã‚¿ãƒ³
     */
    TPanel pnlDetail5;

    /**
     * æ˜Žç&#226665E
     */
    TPanel pnlFooter;

    /**
     * ãƒ˜ãƒƒãƒ€ãƒ¼
     */
    TPanel pnlHeader;

    /**
     * ä»•è¨³é‡‘é¡
     */
    TPanel pnlJournal;

    /**
     * è²¸æ–¹
     */
    TRadioButton rdoCredit;

    /**
     * å€Ÿæ–¹
     */
    TRadioButton rdoDebit;

    /**
     * å‰Šé™¤
     */
    TRadioButton rdoTaxExclusive;

    /**
     * ç¨Žè¾¼
     */
    TRadioButton rdoTaxInclusive;

    /**
     * ç©ºç™½æ 
     */
    JSeparator sprDetail1Button;

    /**
     * 6ãƒœã‚¿ãƒ³ã®ç©ºç™½æ 
     */
    JSeparator sprHeadderButton;

    /**
     * SSä»•è¨³
     */
    TTable ssJournal;

    /**
     * ä¸Šã¸ãƒœã‚¿ãƒ³
     */
    TButton btnUp;

    /**
     * ä¸‹ã¸ãƒœã‚¿ãƒ³
     */
    TButton btnDown;

    /**
     * ãƒ˜ãƒƒãƒ€ãƒ¼å‹˜å®šç§‘ç›®ç³»ã‚¢ã‚¤ãƒ†ãƒ ãƒ¦ãƒ‹ãƒƒãƒˆ
     */
    TAccountItemUnit ctrlHeaderItemUnit;

    /**
     * æ˜Žç&#226657Eå‹˜å®šç§‘ç›®ç³»ã‚¢ã‚¤ãƒ†ãƒ ãƒ¦ãƒ‹ãƒƒãƒˆ
     */
    TAccountItemUnit ctrlDetailItemUnit;

    /**
     * ã‚³ãƒ³ãƒˆãƒãƒ¼ãƒ©ãƒ¼ã‚¯ãƒ©ã‚¹
     *
     * @param ctrl AP0010AccountsPayableAppropriateSlipInputInstructionPanelCtrl
     */
    public AP0010AccountsPayableAppropriateSlipInputInstructionPanel(AP0010AccountsPayableAppropriateSlipInputInstructionPanelCtrl ctrl) {
        // The order matters: ctrl is stored first, then initComponents creates, lays out and wires
        // every child, and only then does super.initPanel() run, so initPanel always works on a
        // fully built component tree.
        super();
        // Every anonymous listener in initComponents reads this field when its event fires rather
        // than when it is registered, so the controller that is set here receives all later
        // events.
        this.ctrl = ctrl;
        // ã‚³ãƒ³ãƒ?ãƒãƒ³ãƒˆåˆæœŸåŒ–
        initComponents();
        // ã‚µã‚¤ã‚ºã‚’è¨­å®š
        super.initPanel();
    }

    /**
     * ã‚³ãƒ³ãƒ?ãƒãƒ³ãƒˆåˆæœŸåŒ–
     */
    protected void initComponents() {
        // Both button groups exist before their radio buttons are built, because each radio is
        // added to its group while its sub-panel is assembled. Within a ButtonGroup, Swing keeps
        // at most one member selected, which makes tax-inclusive/exclusive and debit/credit
        // mutually exclusive pairs.
        btngrpConsumptionTaxCalculate = new ButtonGroup();
        btngrpDebitCredit = new ButtonGroup();
        // ã‚³ãƒ³ãƒ?ãƒãƒ³ãƒˆä½œæˆ
        pnlButton = new TPanel();
        // All components are created up front, before any of them is sized, placed or wired. The
        // listeners registered further down attach to these exact instances, so a field reassigned
        // later would leave its listeners on the old component.
        btnNewSlip = new TButton();
        btnModifySlip = new TButton();
        btnCopySlip = new TButton();
        btnDeleteSlip = new TButton();
        btnSettleSlip = new TButton();
        btnJournalDictionary = new TButton();
        pnlHeader = new TPanel();
        sprHeadderButton = new JSeparator();
        dtPaymentDate = new TLabelPopupCalendar();
        ctrlHeaderPaymentTerms = new TButtonField();
        numHeaderRate = new TLabelNumericField();
        numPaymentMoney = new TLabelNumericField();
        chkClosingEntry = new TCheckBox();
        chkSlipPrintStop = new TCheckBox();
        numNumberOfSlipModify = new TNumericField();
        numClosingAccountsStage = new TNumericField();
        ctrlPaymentCurrency = new TButtonField();
        ctrlHeaderAppropriateDepartment = new TButtonField();
        ctrlPaymentMethod = new TButtonField();
        ctrlAccountNumber = new TLabelField();
        numHeaderJapaneseCurrencyAmount = new TLabelNumericField();
        ctrlSlipNumber = new TLabelField();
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
        btnAccountsReceivableBalance = new TButton();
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
        // The outer panel is a one-column GridBag stack: pnlButton first, then sub-panels at gridy
        // 1 to 7. Their fixed heights are 40, 189, 125, 20, 80, 20, 77 and 48, which sum to 599
        // and fit inside the 600-pixel height set below.
        setLayout(new GridBagLayout());
        // è¦ªè‡ªèº«ã®Panelã®ã‚µã‚¤ã‚º
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));
        // 6ãƒœã‚¿ãƒ³
        pnlButton.setLayout(new GridBagLayout());
        // The button strip is exactly as wide as the panel, 800 pixels, and 40 pixels tall. The
        // buttons inside have 10-pixel top and 5-pixel bottom insets, which fit around their
        // 25-pixel height within that 40.
        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));
        // ä¼ç¥¨è¿½åŠ 
        btnNewSlip.setLangMessageID("C03214");
        btnNewSlip.setMaximumSize(new Dimension(115, 25));
        btnNewSlip.setMinimumSize(new Dimension(115, 25));
        btnNewSlip.setPreferredSize(new Dimension(115, 25));
        btnNewSlip.setTabControlNo(58);
        btnNewSlip.setShortcutKey(KeyEvent.VK_F2);
        // A new GridBagConstraints object is built for each component, so anchor or insets from
        // the previous component cannot carry over. Only this first button gets a WEST anchor and
        // a 0 left inset. The next five each get a 10-pixel left inset, which leaves a 10-pixel
        // gap between neighbours.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 5, 0);
        pnlButton.add(btnNewSlip, gridBagConstraints);
        // ä¼ç¥¨ä¿®æ­£
        btnModifySlip.setLangMessageID("C03215");
        btnModifySlip.setMaximumSize(new Dimension(115, 25));
        btnModifySlip.setMinimumSize(new Dimension(115, 25));
        btnModifySlip.setPreferredSize(new Dimension(115, 25));
        btnModifySlip.setTabControlNo(59);
        btnModifySlip.setShortcutKey(KeyEvent.VK_F3);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnModifySlip, gridBagConstraints);
        // ä¼ç¥¨è¤‡å†™
        btnCopySlip.setLangMessageID("C03216");
        btnCopySlip.setMaximumSize(new Dimension(115, 25));
        btnCopySlip.setMinimumSize(new Dimension(115, 25));
        btnCopySlip.setPreferredSize(new Dimension(115, 25));
        btnCopySlip.setTabControlNo(60);
        btnCopySlip.setShortcutKey(KeyEvent.VK_F4);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnCopySlip, gridBagConstraints);
        // ä¼ç¥¨å‰Šé™¤
        btnDeleteSlip.setLangMessageID("C03217");
        btnDeleteSlip.setMaximumSize(new Dimension(115, 25));
        btnDeleteSlip.setMinimumSize(new Dimension(115, 25));
        btnDeleteSlip.setPreferredSize(new Dimension(115, 25));
        btnDeleteSlip.setTabControlNo(61);
        btnDeleteSlip.setShortcutKey(KeyEvent.VK_F5);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnDeleteSlip, gridBagConstraints);
        // ä¼ç¥¨ç¢ºå®š
        btnSettleSlip.setLangMessageID("C03053");
        btnSettleSlip.setMaximumSize(new Dimension(115, 25));
        btnSettleSlip.setMinimumSize(new Dimension(115, 25));
        btnSettleSlip.setPreferredSize(new Dimension(115, 25));
        btnSettleSlip.setTabControlNo(62);
        btnSettleSlip.setShortcutKey(KeyEvent.VK_F8);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnSettleSlip, gridBagConstraints);
        // ä»•è¨³è¾žæ›¸
        btnJournalDictionary.setLangMessageID("C00300");
        btnJournalDictionary.setMaximumSize(new Dimension(115, 25));
        btnJournalDictionary.setMinimumSize(new Dimension(115, 25));
        btnJournalDictionary.setPreferredSize(new Dimension(115, 25));
        btnJournalDictionary.setTabControlNo(63);
        btnJournalDictionary.setShortcutKey(KeyEvent.VK_F11);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnJournalDictionary, gridBagConstraints);
        // The strip is placed with RELATIVE coordinates. Because nothing has been added to the
        // outer panel yet, it lands in the first cell, ahead of the sub-panels that follow at
        // explicit gridy values 1 through 7.
        add(pnlButton, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0D, 0D,
            GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        // ãƒ˜ãƒƒãƒ€ãƒ¼
        pnlHeader.setLayout(new GridBagLayout());
        // The header is a GridBag grid with three columns (gridx 0 to 2) and rows 1 to 9. Row 0 is
        // taken by the separator added next, which spans all three columns. Its 189-pixel height
        // is fixed like the other sub-panels.
        pnlHeader.setMaximumSize(new Dimension(800, 189));
        pnlHeader.setMinimumSize(new Dimension(800, 189));
        pnlHeader.setPreferredSize(new Dimension(800, 189));
        // 6ãƒœã‚¿ãƒ³ã®ç©ºç™½æž?
        sprHeadderButton.setMaximumSize(new Dimension(800, 3));
        sprHeadderButton.setMinimumSize(new Dimension(800, 3));
        sprHeadderButton.setPreferredSize(new Dimension(800, 3));
        pnlHeader.add(sprHeadderButton, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
            3, 1, 0D, 0D, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        // æ”¯æ‰•äºˆå®šæ—?
        dtPaymentDate.setLabelHAlignment(3);
        dtPaymentDate.setLabelSize(63);
        dtPaymentDate.setLangMessageID("C01098");
        dtPaymentDate.setTabControlNo(16);
        dtPaymentDate.setAllowableBlank(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlHeader.add(dtPaymentDate, gridBagConstraints);
        // æ”¯æ‰•æ¡ä»¶
        ctrlHeaderPaymentTerms.setButtonSize(85);
        ctrlHeaderPaymentTerms.setFieldSize(75);
        ctrlHeaderPaymentTerms.setImeMode(false);
        ctrlHeaderPaymentTerms.setLangMessageID("C00238");
        ctrlHeaderPaymentTerms.setMaxLength(10);
        ctrlHeaderPaymentTerms.setNoticeSize(0);
        ctrlHeaderPaymentTerms.setTabControlNo(7);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlHeader.add(ctrlHeaderPaymentTerms, gridBagConstraints);
        // ãƒ˜ãƒƒãƒ€ãƒ¼å‹˜å®šç§‘ç›®ç³»ã‚¢ã‚¤ãƒ†ãƒ ãƒ¦ãƒ‹ãƒƒãƒˆ
        ctrlHeaderItemUnit.setSizeSmall();
        ctrlHeaderItemUnit.getTItemField().setNoticeSize(130);
        ctrlHeaderItemUnit.getTSubItemField().setNoticeSize(130);
        ctrlHeaderItemUnit.getTBreakDownItemField().setNoticeSize(130);
        ctrlHeaderItemUnit.setTabControlNo(3);
        ctrlHeaderItemUnit.getTItemField().setLangMessageID("C10202");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridheight = 3;
        gridBagConstraints.insets = new Insets(0, 7, 0, 0);
        pnlHeader.add(ctrlHeaderItemUnit, gridBagConstraints);
        // After entry completes in each of the header unit's three sub-fields, the matching
        // ctrl.select...ScreenControl method is called with true. The detail unit registers the
        // same three methods with false, and that argument is the only thing that tells ctrl which
        // unit the call came from.
        ctrlHeaderItemUnit.getTItemField().addCallControl(new CallBackListener() {

            /**
             * @see jp.co.zaltefen.trans.common.bizui.CallBackListener#after()
             */
            public void after() {
                ctrl.selectItemScreenControl(true);
            }

        });
        ctrlHeaderItemUnit.getTSubItemField().addCallControl(new CallBackListener() {

            /**
             * @see jp.co.zaltefen.trans.common.bizui.CallBackListener#after()
             */
            public void after() {
                ctrl.selectSubItemScreenControl(true);
            }

        });
        ctrlHeaderItemUnit.getTBreakDownItemField().addCallControl(new CallBackListener() {

            /**
             * @see jp.co.zaltefen.trans.common.bizui.CallBackListener#after()
             */
            public void after() {
                ctrl.selectBreakDownItemScreenControl(true);
            }

        });

        // ãƒ¬ãƒ¼ãƒˆ
        numHeaderRate.setFieldHAlignment(2);
        numHeaderRate.setFieldSize(115);
        numHeaderRate.setLabelHAlignment(3);
        numHeaderRate.setLabelSize(36);
        numHeaderRate.setLangMessageID("C00556");
        numHeaderRate.setMaxLength(17);
        numHeaderRate.setNumericFormat("#,##0.0000");
        numHeaderRate.setPositiveOnly(true);
        numHeaderRate.setTabControlNo(11);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        pnlHeader.add(numHeaderRate, gridBagConstraints);
        // æ”¯æ‰•é‡‘é¡
        numPaymentMoney.setFieldHAlignment(2);
        numPaymentMoney.setFieldSize(130);
        numPaymentMoney.setLabelSize(85);
        numPaymentMoney.setLangMessageID("C00229");
        numPaymentMoney.setMaxLength(17);
        numPaymentMoney.setTabControlNo(12);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlHeader.add(numPaymentMoney, gridBagConstraints);
        // è‡¨æ™‚ä¼ç¥¨åŒºåˆ†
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
        // ä¼ç¥¨å°åˆ·åœæ­¢åŒºåˆ†
        chkSlipPrintStop.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkSlipPrintStop.setLangMessageID("C01249");
        chkSlipPrintStop.setMargin(new Insets(0, 0, 0, 0));
        chkSlipPrintStop.setTabControlNo(19);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.insets = new Insets(2, 80, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlHeader.add(chkSlipPrintStop, gridBagConstraints);
        // ä¼ç¥¨æ›´æ–°å›žæ•°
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
        gridBagConstraints.insets = new Insets(0, 0, 0, 52);
        pnlHeader.add(numNumberOfSlipModify, gridBagConstraints);
        // è‡¨æ™‚ä¼ç¥¨è¨­å®šæ®µéšŽ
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
        // æ”¯æ‰•é€šè²¨
        ctrlPaymentCurrency.setButtonSize(85);
        ctrlPaymentCurrency.setFieldSize(35);
        ctrlPaymentCurrency.setImeMode(false);
        ctrlPaymentCurrency.setLangMessageID("C10218");
        ctrlPaymentCurrency.setMaxLength(3);
        ctrlPaymentCurrency.setNoticeSize(0);
        ctrlPaymentCurrency.setTabControlNo(10);
        ctrlPaymentCurrency.getField().setClearOldValueByReplesedText(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlHeader.add(ctrlPaymentCurrency, gridBagConstraints);
        // éƒ¨é–€(ãƒ˜ãƒƒãƒ€ãƒ¼)
        ctrlHeaderAppropriateDepartment.setButtonSize(85);
        ctrlHeaderAppropriateDepartment.setFieldSize(75);
        ctrlHeaderAppropriateDepartment.setImeMode(false);
        ctrlHeaderAppropriateDepartment.setLangMessageID("C00863");
        ctrlHeaderAppropriateDepartment.setMaxLength(10);
        ctrlHeaderAppropriateDepartment.setNoticeSize(130);
        ctrlHeaderAppropriateDepartment.setTabControlNo(2);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlHeader.add(ctrlHeaderAppropriateDepartment, gridBagConstraints);
        // æ”¯æ‰•æ–¹æ³•
        ctrlPaymentMethod.setButtonSize(85);
        ctrlPaymentMethod.setFieldSize(75);
        ctrlPaymentMethod.setImeMode(false);
        ctrlPaymentMethod.setLangMessageID("C00233");
        ctrlPaymentMethod.setMaxLength(3);
        ctrlPaymentMethod.setNoticeSize(120);
        ctrlPaymentMethod.setOpaque(false);
        ctrlPaymentMethod.setTabControlNo(8);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlHeader.add(ctrlPaymentMethod, gridBagConstraints);
        // å‹˜å®šç§‘ç›®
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
        // ãƒ˜ãƒƒãƒ€ãƒ¼(æ—¥æœ¬å††é‡‘é¡)
        numHeaderJapaneseCurrencyAmount.setFieldHAlignment(2);
        numHeaderJapaneseCurrencyAmount.setFieldSize(130);
        numHeaderJapaneseCurrencyAmount.setLabelSize(85);
        numHeaderJapaneseCurrencyAmount.setLangMessageID("C00576");
        numHeaderJapaneseCurrencyAmount.setMaxLength(17);
        numHeaderJapaneseCurrencyAmount.setTabControlNo(13);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlHeader.add(numHeaderJapaneseCurrencyAmount, gridBagConstraints);
        // ä¼ç¥¨ç•ªå·
        ctrlSlipNumber.setEditable(false);
        ctrlSlipNumber.setFieldSize(130);
        ctrlSlipNumber.setImeMode(false);
        ctrlSlipNumber.setLabelSize(85);
        ctrlSlipNumber.setLangMessageID("C00605");
        ctrlSlipNumber.setMaxLength(20);
        ctrlSlipNumber.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlHeader.add(ctrlSlipNumber, gridBagConstraints);
        // ä¼ç¥¨æ—¥ä»˜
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
        // äºˆç´„åŒºåˆ†
        ctrlReservationDivision.setComboSize(90);
        ctrlReservationDivision.setLabelSize(63);
        ctrlReservationDivision.setLangMessageID("C10267");
        ctrlReservationDivision.setTabControlNo(14);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlHeader.add(ctrlReservationDivision, gridBagConstraints);
        // æ”¯æ‰•åŒºåˆ†
        ctrlPaymentDivision.setComboSize(90);
        ctrlPaymentDivision.setLabelSize(63);
        ctrlPaymentDivision.setLangMessageID("C00682");
        ctrlPaymentDivision.setTabControlNo(15);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlHeader.add(ctrlPaymentDivision, gridBagConstraints);
        // æŒ¯è¾¼å…?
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
        // é …ç›®
        ctrlInvoiceNumber.setFieldSize(130);
        ctrlInvoiceNumber.setLabelSize(75);
        ctrlInvoiceNumber.setLangMessageID("C01708");
        ctrlInvoiceNumber.setMaxLength(20);
        ctrlInvoiceNumber.setTabControlNo(17);
        ctrlInvoiceNumber.setTabEnabled(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, -12, 0, 0);
        pnlHeader.add(ctrlInvoiceNumber, gridBagConstraints);
        // æ”¯æ‰•å…ˆ
        ctrlPayee.setButtonSize(85);
        ctrlPayee.setFieldSize(75);
        ctrlPayee.setImeMode(false);
        ctrlPayee.setLangMessageID("C01690");
        ctrlPayee.setMaxLength(10);
        ctrlPayee.setNoticeSize(120);
        ctrlPayee.setTabControlNo(6);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlHeader.add(ctrlPayee, gridBagConstraints);
        // ä¼ç¥¨æ‘˜è¦ã‚³ãƒ¼ãƒ‰
        ctrlSlipOutline.setButtonSize(85);
        ctrlSlipOutline.setFieldSize(75);
        ctrlSlipOutline.setImeMode(false);
        ctrlSlipOutline.setLangMessageID("C00569");
        ctrlSlipOutline.setMaxLength(10);
        ctrlSlipOutline.setNoticeEditable(true);
        ctrlSlipOutline.setNoticeMaxLength(80);
        ctrlSlipOutline.setNoticeSize(500);
        ctrlSlipOutline.setTabControlNo(18);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 3, 0);
        pnlHeader.add(ctrlSlipOutline, gridBagConstraints);
        // æ”¯æ‰•éŠ€è¡Œ
        ctrlDrawingBank.setButtonSize(85);
        ctrlDrawingBank.setFieldSize(75);
        ctrlDrawingBank.setImeMode(false);
        ctrlDrawingBank.setLangMessageID("C01634");
        ctrlDrawingBank.setMaxLength(10);
        ctrlDrawingBank.setNoticeSize(120);
        ctrlDrawingBank.setTabControlNo(9);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        pnlHeader.add(ctrlDrawingBank, gridBagConstraints);
        // The header goes to gridy 1 of the outer panel, directly under the button strip, with the
        // same 5-pixel left inset as every later sub-panel.
        add(pnlHeader, new GridBagConstraints(0, 1, 1, 1, 0D, 0D, GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 5, 0, 0), 0, 0));
        // The first detail block is 125 pixels tall and holds company, department, item unit and
        // row outline on the left, and date, currency, rate, tax code and the two radio panels on
        // the right. The separator's gridwidth 15 sets the column span used here.
        pnlDetail1.setLayout(new GridBagLayout());
        pnlDetail1.setMaximumSize(new Dimension(800, 125));
        pnlDetail1.setMinimumSize(new Dimension(800, 125));
        pnlDetail1.setPreferredSize(new Dimension(800, 125));
        // ç©ºç™½æž?
        sprDetail1Button.setMaximumSize(new Dimension(800, 3));
        sprDetail1Button.setMinimumSize(new Dimension(800, 3));
        sprDetail1Button.setPreferredSize(new Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 15;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        pnlDetail1.add(sprDetail1Button, gridBagConstraints);
        // è¨ˆç®—åŒºåˆ†ãƒ‘ãƒãƒ«
        pnlConsumptionTaxCalculate.setLayout(new GridBagLayout());
        pnlConsumptionTaxCalculate.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
        pnlConsumptionTaxCalculate.setLangMessageID("C01175");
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
        // ç¨Žè¾¼
        rdoTaxInclusive.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpConsumptionTaxCalculate.add(rdoTaxInclusive);
        rdoTaxInclusive.setSelected(true);
        rdoTaxInclusive.setLangMessageID("C00023");
        rdoTaxInclusive.setMargin(new Insets(0, 0, 0, 0));
        rdoTaxInclusive.setTabControlNo(31);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlConsumptionTaxCalculate.add(rdoTaxInclusive, gridBagConstraints);
        // ç¨ŽæŠœ
        rdoTaxExclusive.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpConsumptionTaxCalculate.add(rdoTaxExclusive);
        rdoTaxExclusive.setLangMessageID("C00337");
        rdoTaxExclusive.setMargin(new Insets(0, 0, 0, 0));
        rdoTaxExclusive.setTabControlNo(32);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 20, 5, 0);
        pnlConsumptionTaxCalculate.add(rdoTaxExclusive, gridBagConstraints);
        // The tax calculation panel covers columns 4 to 5 and rows 3 to 4 of the detail grid.
        // ctrlTaxDivision is also placed at column 4, row 3, with a 40-pixel bottom inset.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 0, 0);
        pnlDetail1.add(pnlConsumptionTaxCalculate, gridBagConstraints);
        // éšŽä¸Šé¡åŒºåˆ†ãƒ‘ãƒãƒ«
        pnlDebitCredit.setLayout(new GridBagLayout());
        pnlDebitCredit.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
        pnlDebitCredit.setLangMessageID("C01225");
        pnlDebitCredit.setMaximumSize(new Dimension(140, 38));
        pnlDebitCredit.setMinimumSize(new Dimension(140, 38));
        pnlDebitCredit.setPreferredSize(new Dimension(140, 38));
        // å€Ÿæ–¹
        rdoDebit.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpDebitCredit.add(rdoDebit);
        rdoDebit.setSelected(true);
        rdoDebit.setLangMessageID("C00080");
        rdoDebit.setMargin(new Insets(0, 0, 0, 0));
        rdoDebit.setTabControlNo(33);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlDebitCredit.add(rdoDebit, gridBagConstraints);
        // è²¸æ–¹
        rdoCredit.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpDebitCredit.add(rdoCredit);
        rdoCredit.setLangMessageID("C00068");
        rdoCredit.setMargin(new Insets(0, 0, 0, 0));
        rdoCredit.setTabControlNo(34);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 20, 5, 0);
        pnlDebitCredit.add(rdoCredit, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 18, 0, 0);
        pnlDetail1.add(pnlDebitCredit, gridBagConstraints);
        // éƒ¨é–€(æ˜Žç&#226657E)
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
        // éƒ¨é–€(æ˜Žç&#226657E)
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
        // æ˜Žç&#226657Eå‹˜å®šç§‘ç›®ç³»ã‚¢ã‚¤ãƒ†ãƒ ãƒ¦ãƒ‹ãƒƒãƒˆ
        ctrlDetailItemUnit.setSizeSmall();
        ctrlDetailItemUnit.getTItemField().setNoticeSize(130);
        ctrlDetailItemUnit.getTSubItemField().setNoticeSize(130);
        ctrlDetailItemUnit.getTBreakDownItemField().setNoticeSize(130);
        ctrlDetailItemUnit.setTabControlNo(23);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 7, 0, 0);
        pnlDetail1.add(ctrlDetailItemUnit, gridBagConstraints);
        // These are the detail counterparts of the header unit's callbacks: the same three ctrl
        // methods, called with false instead of true.
        ctrlDetailItemUnit.getTItemField().addCallControl(new CallBackListener() {

            /**
             * @see jp.co.zaltefen.trans.common.bizui.CallBackListener#after()
             */
            public void after() {
                ctrl.selectItemScreenControl(false);
            }

        });

        ctrlDetailItemUnit.getTSubItemField().addCallControl(new CallBackListener() {

            /**
             * @see jp.co.zaltefen.trans.common.bizui.CallBackListener#after()
             */
            public void after() {
                ctrl.selectSubItemScreenControl(false);
            }

        });
        ctrlDetailItemUnit.getTBreakDownItemField().addCallControl(new CallBackListener() {

            /**
             * @see jp.co.zaltefen.trans.common.bizui.CallBackListener#after()
             */
            public void after() {
                ctrl.selectBreakDownItemScreenControl(false);
            }

        });

        // ç™ºç”Ÿæ—?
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
        // ãƒ¬ãƒ¼ãƒˆ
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
        // é€šè²¨(æ˜Žç&#226657E)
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
        // ç¨Žãƒžã‚¹ã‚¿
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
        // æ˜Žç´°æ‘˜è¦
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
        // The first detail block goes to gridy 2 of the outer panel.
        add(pnlDetail1, new GridBagConstraints(0, 2, 1, 1, 0D, 0D, GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 5, 0, 0), 0, 0));
        // è¡Œè¿½åŠ ï¼¢ãƒã‚¿ãƒ³
        pnlDetail2.setLayout(new GridBagLayout());
        pnlDetail2.setMaximumSize(new Dimension(800, 20));
        pnlDetail2.setMinimumSize(new Dimension(800, 20));
        pnlDetail2.setPreferredSize(new Dimension(800, 20));
        // å…¥åŠ›é‡‘é¡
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
        // ç¨Žé¡æ˜Žç´°(ãƒ˜ãƒƒãƒ€ãƒ¼)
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
        // æ˜Žç&#226657E(æ—¥æœ¬å††é‡‘é¡)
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
        add(pnlDetail2, new GridBagConstraints(0, 3, 1, 1, 0D, 0D, GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 5, 0, 0), 0, 0));
        // æ˜Žç&#226662E
        pnlDetail3.setLayout(new GridBagLayout());
        pnlDetail3.setMaximumSize(new Dimension(800, 80));
        pnlDetail3.setMinimumSize(new Dimension(800, 80));
        pnlDetail3.setPreferredSize(new Dimension(800, 80));
        // æ˜Žç&#226663E-1
        pnlDetail31.setLayout(new GridBagLayout());
        pnlDetail31.setMaximumSize(new Dimension(310, 80));
        pnlDetail31.setMinimumSize(new Dimension(310, 80));
        pnlDetail31.setPreferredSize(new Dimension(310, 80));
        // å–å¼•å…ˆ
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
        // å¾“æ¥­å“¡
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
        // ç®¡ç†6 - 1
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
        // ç®¡ç†6 - 2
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
        // The left sub-panel goes to column 0 of pnlDetail3, the middle one to column 1 and the
        // right one to column 2.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        pnlDetail3.add(pnlDetail31, gridBagConstraints);
        // æ˜Žç&#226663E-2
        pnlDetail32.setLayout(new GridBagLayout());
        pnlDetail32.setMaximumSize(new Dimension(310, 80));
        pnlDetail32.setMinimumSize(new Dimension(310, 80));
        pnlDetail32.setPreferredSize(new Dimension(310, 80));
        // ç®¡ç†6 - 3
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
        // ç®¡ç†6 - 4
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
        // ç®¡ç†6 - 5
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
        // ç®¡ç†6 - 6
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
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        pnlDetail3.add(pnlDetail32, gridBagConstraints);
        // æ˜Žç&#226663E-3
        pnlDetail33.setLayout(new GridBagLayout());
        pnlDetail33.setMaximumSize(new Dimension(180, 80));
        pnlDetail33.setMinimumSize(new Dimension(180, 80));
        pnlDetail33.setPreferredSize(new Dimension(180, 80));
        // éžä¼šè¨ˆæƒ…å ±
        ctrlNonAccountingDetail.setTabControlNo(46);
        gridBagConstraints = new GridBagConstraints();
        pnlDetail33.add(ctrlNonAccountingDetail, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        pnlDetail3.add(pnlDetail33, gridBagConstraints);
        add(pnlDetail3, new GridBagConstraints(0, 4, 1, 1, 0D, 0D, GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 5, 0, 0), 0, 0));
        // è¡Œè¿½åŠ ï¼¡ãƒã‚¿ãƒ³
        pnlDetail4.setLayout(new GridBagLayout());
        pnlDetail4.setMaximumSize(new Dimension(800, 20));
        pnlDetail4.setMinimumSize(new Dimension(800, 20));
        pnlDetail4.setPreferredSize(new Dimension(800, 20));
        // ç…§ä¼šãƒœã‚¿ãƒ³
        btnAccountsReceivableBalance.setLangMessageID("C01080");
        btnAccountsReceivableBalance.setMaximumSize(new Dimension(100, 20));
        btnAccountsReceivableBalance.setMinimumSize(new Dimension(100, 20));
        btnAccountsReceivableBalance.setPreferredSize(new Dimension(100, 20));
        btnAccountsReceivableBalance.setTabControlNo(49);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 9, 0, 0);
        pnlDetail4.add(btnAccountsReceivableBalance, gridBagConstraints);
        // ï¼‘è¡Œè¿½åŠ 
        btnNewRow.setLangMessageID("C01744");
        btnNewRow.setMaximumSize(new Dimension(121, 20));
        btnNewRow.setMinimumSize(new Dimension(121, 20));
        btnNewRow.setPreferredSize(new Dimension(121, 20));
        btnNewRow.setTabControlNo(51);
        btnNewRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F2);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlDetail4.add(btnNewRow, gridBagConstraints);
        // ï¼‘è¡Œè¤‡å†™
        btnCopyRow.setLangMessageID("C01745");
        btnCopyRow.setMaximumSize(new Dimension(121, 20));
        btnCopyRow.setMinimumSize(new Dimension(121, 20));
        btnCopyRow.setPreferredSize(new Dimension(121, 20));
        btnCopyRow.setTabControlNo(52);
        btnCopyRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F4);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlDetail4.add(btnCopyRow, gridBagConstraints);
        // ï¼‘è¡Œå‰Šé™¤
        btnDeleteRow.setLangMessageID("C01071");
        btnDeleteRow.setMaximumSize(new Dimension(121, 20));
        btnDeleteRow.setMinimumSize(new Dimension(121, 20));
        btnDeleteRow.setPreferredSize(new Dimension(121, 20));
        btnDeleteRow.setTabControlNo(53);
        btnDeleteRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F5);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlDetail4.add(btnDeleteRow, gridBagConstraints);
        // ï¼‘è¡Œç¢ºå®š
        btnSettleRow.setLangMessageID("C01746");
        btnSettleRow.setMaximumSize(new Dimension(121, 20));
        btnSettleRow.setMinimumSize(new Dimension(121, 20));
        btnSettleRow.setPreferredSize(new Dimension(121, 20));
        btnSettleRow.setTabControlNo(54);
        // Settle row is the only button here given setEnterFocusable(true). Its 14-pixel right
        // inset is the only right margin in the strip.
        btnSettleRow.setEnterFocusable(true);
        btnSettleRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F6);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 14);
        pnlDetail4.add(btnSettleRow, gridBagConstraints);
        // è¡¨ç¤ºè¨­å®š
        btnDisplaySetting.setLangMessageID("C00457");
        btnDisplaySetting.setMaximumSize(new Dimension(121, 20));
        btnDisplaySetting.setMinimumSize(new Dimension(121, 20));
        btnDisplaySetting.setPreferredSize(new Dimension(121, 20));
        btnDisplaySetting.setTabControlNo(50);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 73, 0, 0);
        pnlDetail4.add(btnDisplaySetting, gridBagConstraints);
        add(pnlDetail4, new GridBagConstraints(0, 5, 1, 1, 0D, 0D, GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 5, 0, 0), 0, 0));
        // CCINFOãƒœã‚¿ãƒ³
        pnlDetail5.setLayout(new GridBagLayout());
        pnlDetail5.setMaximumSize(new Dimension(800, 77));
        pnlDetail5.setMinimumSize(new Dimension(800, 77));
        pnlDetail5.setPreferredSize(new Dimension(800, 77));
        // ä¸Šã¸ãƒœã‚¿ãƒ³
        btnUp.setLangMessageID("C01541");
        btnUp.setMaximumSize(new Dimension(50, 20));
        btnUp.setMinimumSize(new Dimension(50, 20));
        btnUp.setPreferredSize(new Dimension(50, 20));
        btnUp.setTabControlNo(55);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(0, 16, 30, 0);
        pnlDetail5.add(btnUp, gridBagConstraints);
        // ä¸‹ã¸ãƒœã‚¿ãƒ³
        btnDown.setLangMessageID("C01542");
        btnDown.setMaximumSize(new Dimension(50, 20));
        btnDown.setMinimumSize(new Dimension(50, 20));
        btnDown.setPreferredSize(new Dimension(50, 20));
        btnDown.setTabControlNo(56);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(30, 16, 0, 0);
        pnlDetail5.add(btnDown, gridBagConstraints);
        // ä»•è¨³é‡‘é¡
        pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));
        pnlJournal.setMaximumSize(new Dimension(726, 77));
        pnlJournal.setMinimumSize(new Dimension(726, 77));
        pnlJournal.setPreferredSize(new Dimension(726, 77));
        // ssä»•è¨³
        ssJournal.setTabControlNo(57);
        pnlJournal.add(ssJournal);
        // The table panel is the only weighted, fill-BOTH child of pnlDetail5, so extra space
        // inside that strip goes to the table.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 9;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 12;
        gridBagConstraints.insets = new Insets(0, 0, 0, 24);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        pnlDetail5.add(pnlJournal, gridBagConstraints);
        // pnlDetail5 is the only outer row with weight 1.0 and fill BOTH, so it is the one row
        // that can grow.
        add(pnlDetail5, new GridBagConstraints(0, 6, 1, 1, 1D, 1D, GridBagConstraints.WEST, GridBagConstraints.BOTH,
            new Insets(0, 5, 0, 0), 0, 0));
        // æ˜Žç&#226665E
        pnlFooter.setLayout(new GridBagLayout());
        pnlFooter.setMaximumSize(new Dimension(800, 48));
        pnlFooter.setMinimumSize(new Dimension(800, 48));
        pnlFooter.setPreferredSize(new Dimension(800, 48));
        // å€Ÿæ–¹æ®‹é«˜
        numDebitAmountTotal.setEditable(false);
        numDebitAmountTotal.setFieldSize(135);
        numDebitAmountTotal.setLabelSize(100);
        numDebitAmountTotal.setLangMessageID("C01126");
        numDebitAmountTotal.setTabControlNo(-1);
        numDebitAmountTotal.setValue("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        pnlFooter.add(numDebitAmountTotal, gridBagConstraints);
        // ç¨Žé¡æ®‹é«˜
        numLeftConsumptionTaxAmountTotal.setEditable(false);
        numLeftConsumptionTaxAmountTotal.setFieldSize(135);
        numLeftConsumptionTaxAmountTotal.setLabelSize(100);
        numLeftConsumptionTaxAmountTotal.setLangMessageID("C01174");
        numLeftConsumptionTaxAmountTotal.setTabControlNo(-1);
        numLeftConsumptionTaxAmountTotal.setValue("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 0, 2, 0);
        pnlFooter.add(numLeftConsumptionTaxAmountTotal, gridBagConstraints);
        // è²¸æ–¹åˆè¨ˆ
        numCreditAmountTotal.setEditable(false);
        numCreditAmountTotal.setFieldSize(135);
        numCreditAmountTotal.setLabelSize(100);
        numCreditAmountTotal.setLangMessageID("C01229");
        numCreditAmountTotal.setTabControlNo(-1);
        numCreditAmountTotal.setValue("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 40, 0, 0);
        pnlFooter.add(numCreditAmountTotal, gridBagConstraints);
        // å·®é¡
        numDifference.setEditable(false);
        numDifference.setFieldSize(135);
        numDifference.setLabelSize(50);
        numDifference.setLangMessageID("C00191");
        numDifference.setTabControlNo(-1);
        numDifference.setValue("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 40, 0, 0);
        pnlFooter.add(numDifference, gridBagConstraints);
        // ç¨Žé¡æ®‹é«˜
        numRightConsumptionTaxAmountTotal.setEditable(false);
        numRightConsumptionTaxAmountTotal.setFieldSize(135);
        numRightConsumptionTaxAmountTotal.setLabelSize(100);
        numRightConsumptionTaxAmountTotal.setLangMessageID("C01174");
        numRightConsumptionTaxAmountTotal.setTabControlNo(-1);
        numRightConsumptionTaxAmountTotal.setValue("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 40, 2, 0);
        pnlFooter.add(numRightConsumptionTaxAmountTotal, gridBagConstraints);
        add(pnlFooter, new GridBagConstraints(0, 7, 1, 1, 0D, 0D, GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 5, 0, 0), 0, 0));
        // Search buttons call ctrl directly, or through a panel helper, and then set the default
        // cursor. The panel does not set a wait cursor before these lookups, so the reset only
        // clears any cursor that was set during the lookup.
        ctrlHeaderAppropriateDepartment.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // ãƒ˜ãƒƒãƒ€éƒ¨"ä¼šè¨ˆéƒ¨ãƒ¼"ãƒœã‚¿ãƒ³æŠ¼ä¸‹
                ctrl.bmnMstSearch(ctrlHeaderAppropriateDepartment, "HEAD");
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        // The payee button goes through btnPayeeActionPerformed, which calls ctrl.payeeSearch and
        // then resets the cursor.
        ctrlPayee.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // ãƒ˜ãƒƒãƒ€éƒ¨"æ”¯æ‰•å…?ãƒœã‚¿ãƒ³æŠ¼ä¸‹
                btnPayeeActionPerformed();
            }
        });
        ctrlHeaderPaymentTerms.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // ãƒ˜ãƒƒãƒ€éƒ¨"æ”¯æ‰•æ¡ä»¶ãƒœã‚¿ãƒ³æŠ¼ä¸‹
                btnHeaderPaymentTermsActionPerformed();
            }
        });
        // The literal PaymenteMethod is passed as the flag to ctrl.paymentmethodSearch.
        ctrlPaymentMethod.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // ãƒ˜ãƒƒãƒ€éƒ¨"æ”¯æ‰•æ–¹æ³•"ãƒœã‚¿ãƒ³æŠ¼ä¸‹
                btnPaymentMethodActionPerformed("PaymenteMethod");
            }
        });
        ctrlDrawingBank.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // ãƒ˜ãƒƒãƒ€éƒ¨"æ”¯æ‰•éŠ€è¡Œ"ãƒœã‚¿ãƒ³æŠ¼ä¸‹
                btnDrawingBankActionPerformed();
            }
        });
        ctrlPaymentCurrency.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // ãƒ˜ãƒƒãƒ€éƒ¨"æ”¯æ‰•é€šè²¨ãƒœã‚¿ãƒ³æŠ¼ä¸‹
                btnPaymentCurrencyActionPerformed();
            }
        });
        ctrlSlipOutline.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // ãƒ˜ãƒƒãƒ€éƒ¨"ä¼ç¥¨æ‘˜è¦ã‚³ãƒ¼ãƒ‰ãƒœã‚¿ãƒ³æŠ¼ä¸‹
                btnSlipOutLineActionPerformed();
            }
        });
        // JComboBox sends a DESELECTED and a SELECTED ItemEvent for each change. Filtering on
        // SELECTED means ctrl.setPaymentDay runs once per new choice.
        ctrlPaymentDivision.getComboBox().addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                if (ItemEvent.SELECTED == e.getStateChange()) {
                    ctrl.setPaymentDay();
                }
            }
        });
        // æ”¯æ‰•é‡‘é¡
        numPaymentMoney.getField().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // å€¤ã‚’ãƒã‚§ãƒ?ã‚¯
                headPaymentMoneyFocusLostActionPerformed();
                return true;
            }
        });
        // ãƒ˜ãƒƒãƒ€åˆè¨ˆ
        numHeaderJapaneseCurrencyAmount.getField().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // å€¤ã‚’ãƒã‚§ãƒ?ã‚¯
                headHeaderJapaneseCurrencyAmountFocusLostActionPerformed();
                return true;
            }
        });

        // This is wired as an ActionListener despite the handler's MouseClicked name, so toggling
        // the checkbox from the keyboard reaches ctrl.processClosingEntry too.
        chkClosingEntry.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // è‡¨æ™‚ä¼ç¥¨åŒºåˆ†ãƒœã‚¿ãƒ³æŠ¼ä¸‹
                chkClosingEntryMouseClicked();
            }
        });

        // éƒ¨é–€(æ˜Žç&#226657E)ãƒœã‚¿ãƒ³æŠ¼ä¸‹
        ctrlAppropriateCompany.getButton().addActionListener(new java.awt.event.ActionListener() {

            // The detail company button calls ctrl.envSearch with the field and then resets the
            // cursor.
            public void actionPerformed(ActionEvent evt) {
                // æ˜Žç&#226657E"éƒ¨é–€"ãƒœã‚¿ãƒ³æŠ¼ä¸‹
                ctrl.envSearch(ctrlAppropriateCompany);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // æ˜Žç´°éƒ¨éƒ¨é–€ãƒœã‚¿ãƒ³æŠ¼ä¸?
        ctrlDetailAppropriateDepartment.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // ãƒ˜ãƒƒãƒ€éƒ¨"ä¼šè¨ˆéƒ¨ãƒ¼"ãƒœã‚¿ãƒ³æŠ¼ä¸‹
                ctrl.bmnMstSearch(ctrlDetailAppropriateDepartment, "DETAIL");
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // æ˜Žç&#226657Eå–å¼•å…ˆãƒœã‚¿ãƒ³æŠ¼ä¸?
        ctrlCustomer.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // æ˜Žç&#226657E"å–å¼•å…?ãƒœã‚¿ãƒ³æŠ¼ä¸‹
                ctrlCustomerMouseClicked();
            }
        });

        // æ˜Žç&#226657Eå¾“æ¥­å“¡ãƒœã‚¿ãƒ³æŠ¼ä¸?
        ctrlEmployee.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // æ˜Žç&#226657E"å¾“æ¥­å“¡"ãƒœã‚¿ãƒ³æŠ¼ä¸‹
                ctrlEmployeeMouseClicked();
            }
        });

        // æ˜Žç&#226657Eç¨Žãƒã‚¹ã‚¿ãƒœã‚¿ãƒ³æŠ¼ä¸‹
        ctrlTaxDivision.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // æ˜Žç&#226657E"ç¨Žãƒã‚¹ã‚¿"ãƒœã‚¿ãƒ³æŠ¼ä¸‹
                ctrlTaxDivisionMouseClicked();
            }
        });

        // æ˜Žç&#226657Eé€šè²¨ãƒœã‚¿ãƒ³æŠ¼ä¸?
        ctrlCurrency.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // æ˜Žç&#226657E"é€šè²¨"ãƒœã‚¿ãƒ³æŠ¼ä¸‹
                btnDetail1CurrencyActionPerformed();
            }
        });

        // æ˜Žç´°æ‘˜è¦ãƒœã‚¿ãƒ³æŠ¼ä¸‹
        ctrlRowOutline.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // æ˜Žç´?"æ˜Žç´°æ‘˜è¦"ãƒœã‚¿ãƒ³æŠ¼ä¸‹
                ctrlRowOutlineMouseClicked();
            }
        });

        // Both tax radios call the same ctrl.taxKeisan with no argument, and both debit/credit
        // radios call the same ctrl.debitCreditKbn, so which radio was chosen is not passed along.
        rdoTaxExclusive.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // å˜ä½“é …ç›®"å‰Šé™¤"æŠ¼ä¸‹
                rdoTaxExclusiveActionPerformed();
            }
        });

        rdoTaxInclusive.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // å˜ä½“é …ç›®"ç¨Žè¾¼"æŠ¼ä¸‹
                rdoTaxInclusiveActionPerformed();
            }
        });

        rdoDebit.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // å˜ä½“é …ç›®"å€Ÿæ–¹"æŠ¼ä¸‹
                rdoDebitActionPerformed();
            }
        });
        // F1ã‚­ãƒ¼ã§ã€å€Ÿæ–?è²¸æ–¹ã‚’åˆ‡æ›¿ãˆã‚‹
        rdoDebit.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("F1"), "F1ACTION");
        rdoDebit.getActionMap().put("F1ACTION", new AbstractAction() {

            protected static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e) {

                // F1 clicks the side that is not currently selected. For example, with debit
                // selected, focus moves to credit and credit is selected and clicked. doClick
                // fires credit's ActionListener, which runs rdoCreditActionPerformed and then
                // ctrl.debitCreditKbn, the same path as a mouse click.
                if (rdoDebit.isSelected()) {
                    // Focusã‚’ç§»å?ã•ã›ã¦ã€ï¼¦ï¼‘ã§æ¥ãŸå ´åˆã¯ã€è²¸æ–¹ã®ã¿ï¼¦ï¼‘å‹•ä½œ
                    rdoCredit.grabFocus();
                    rdoCredit.setSelected(true);
                    rdoCredit.doClick();
                } else {
                    // Focusã‚’ç§»å?ã•ã›ã¦ã€ï¼¦ï¼‘ã§æ¥ãŸå ´åˆã¯ã€å€Ÿæ–¹ã®ã¿ï¼¦ï¼‘å‹•ä½œ
                    rdoDebit.grabFocus();
                    rdoDebit.setSelected(true);
                    rdoDebit.doClick();
                }
            }
        });
        rdoCredit.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // å˜ä½“é …ç›®"è²¸æ–¹"æŠ¼ä¸‹
                rdoCreditActionPerformed();
            }
        });

        // æ˜Žç&#226657Eå…¥åŠ›é‡‘é¡æ¬„æ¤œè¨?
        numInputAmount.getField().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // å€¤ã‚’ãƒã‚§ãƒ?ã‚¯
                numInputAmountLostFocus();
                return true;
            }
        });

        // æ˜Žç&#226657Eç¨Žé¡æ˜Žç´°æ¬„æ¤œè¨?
        numInputConsumptionTaxAmount.getField().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // å€¤ã‚’ãƒã‚§ãƒ?ã‚¯
                numInputConsumptionTaxAmountLostFocus();
                return true;
            }
        });

        // æ˜Žç&#226657Eæ—¥æœ¬å††é‡‘é¡æ¬„æ¤œè¨?
        numDetailJapaneseCurrencyAmount.getField().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // å€¤ã‚’ãƒã‚§ãƒ?ã‚¯
                numDetailJapaneseCurrencyAmountLostFocus();
                return true;
            }
        });

        // ç®¡ç†ãƒœã‚¿ãƒ³æŠ¼ä¸‹
        ctrlManagement1.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // ãƒ˜ãƒƒãƒ€éƒ¨"ç®¡ç†1"ãƒœã‚¿ãƒ³æŠ¼ä¸‹
                ctrlManagement1MouseClicked();
            }
        });
        ctrlManagement2.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // ãƒ˜ãƒƒãƒ€éƒ¨"ç®¡ç†2"ãƒœã‚¿ãƒ³æŠ¼ä¸‹
                ctrlManagement2MouseClicked();
            }
        });
        ctrlManagement3.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // ãƒ˜ãƒƒãƒ€éƒ¨"ç®¡ç†3"ãƒœã‚¿ãƒ³æŠ¼ä¸‹
                ctrlManagement3MouseClicked();
            }
        });
        ctrlManagement4.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // ãƒ˜ãƒƒãƒ€éƒ¨"ç®¡ç†4"ãƒœã‚¿ãƒ³æŠ¼ä¸‹
                ctrlManagement4MouseClicked();
            }
        });
        ctrlManagement5.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // ãƒ˜ãƒƒãƒ€éƒ¨"ç®¡ç†5"ãƒœã‚¿ãƒ³æŠ¼ä¸‹
                ctrlManagement5MouseClicked();
            }
        });
        ctrlManagement6.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // ãƒ˜ãƒƒãƒ€éƒ¨"ç®¡ç†6"ãƒœã‚¿ãƒ³æŠ¼ä¸‹
                ctrlManagement6MouseClicked();
            }
        });
        // If the calendar value has not changed, the verifier returns true at once. Otherwise it
        // calls occurrenceDateFocusLostActionPerformed and also returns true, so this verifier
        // never reports a failure.
        dtOccurrenceDate.getCalendar().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // å€¤ã‚’ãƒã‚§ãƒ?ã‚¯
                if (!dtOccurrenceDate.getCalendar().isValueChanged()) {
                    return true;
                }
                // ç™ºç”Ÿæ—?
                occurrenceDateFocusLostActionPerformed();
                return true;
            }
        });
        // ä¼ç¥¨è¿½åŠ ãƒœã‚¿ãƒ³æŠ¼ä¸‹
        btnNewSlip.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // ä¼ç¥¨è¿½åŠ ãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ³
                btnNewSlipActionPerformed();
            }
        });
        // ä¼ç¥¨ä¿®æ­£ãƒœã‚¿ãƒ³æŠ¼ä¸‹
        btnModifySlip.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // ä¼ç¥¨ä¿®æ­£ãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ³
                btnModifySlipActionPerformed();
            }
        });
        // ä¼ç¥¨è¤‡å†™ãƒœã‚¿ãƒ³æŠ¼ä¸‹
        btnCopySlip.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // ä¼ç¥¨è¤‡å†™ãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ³
                btnCopySlipActionPerformed();
            }
        });
        // ä¼ç¥¨å‰Šé™¤ãƒœã‚¿ãƒ³æŠ¼ä¸‹
        btnDeleteSlip.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // ä¼ç¥¨å‰Šé™¤ãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ³
                btnDeleteSlipActionPerformed();
            }
        });
        // ä¼ç¥¨ç¢ºå®šãƒœã‚¿ãƒ³æŠ¼ä¸‹
        btnSettleSlip.addActionListener(new java.awt.event.ActionListener() {

            // Settle slip goes through btnSettleSlipMouseClicked even though it is an action
            // listener. That method calls ctrl.settleSlip without the checkFunSettle gate that the
            // row copy and row settle use.
            public void actionPerformed(ActionEvent evt) {
                // ä¼ç¥¨ç¢ºå®šãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ³
                btnSettleSlipMouseClicked();
            }
        });
        // ä»•è¨³è¾žæ›¸ãƒœã‚¿ãƒ³æŠ¼ä¸‹
        btnJournalDictionary.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // ä»•è¨³è¾žæ›¸ãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ³
                btnJournalDictionaryActionPerformed();
            }
        });
        // ç…§ä¼šãƒœã‚¿ãƒ³æŠ¼ä¸‹
        btnAccountsReceivableBalance.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // ç…§ä¼šãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ³
                btnAccountsReceivableBalanceActionPerformed();
            }
        });
        // è¡¨ç¤ºè¨­å®šãƒœã‚¿ãƒ³æŠ¼ä¸‹
        btnDisplaySetting.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // è¡¨ç¤ºè¨­å®šãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ³
                btnDisplaySettingActionPerformed();

            }

        });
        // ï¼‘è¡Œè¿½åŠ ãƒœã‚¿ãƒ³æŠ?
        btnNewRow.addActionListener(new java.awt.event.ActionListener() {

            // The four row buttons go through their *MouseClicked methods. Copy row and settle row
            // first require ctrl.checkFunSettle to return true, while new row and delete row call
            // ctrl unconditionally.
            public void actionPerformed(ActionEvent evt) {
                // ï¼‘è¡Œè¿½åŠ ãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ³
                btnNewRowMouseClicked();

            }

        });

        // ï¼‘è¡Œè¤‡å†™ãƒœã‚¿ãƒ³æŠ?
        btnCopyRow.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // ï¼‘è¤‡å†™è¿½åŠ ãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ³
                btnCopyRowMouseClicked();
            }
        });

        // ï¼‘è¡Œå‰Šé™¤ãƒœã‚¿ãƒ³æŠ‘
        btnDeleteRow.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // ï¼‘è¡Œå‰Šé™¤ãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ³
                btnDeleteRowMouseClicked();

            }

        });

        // ï¼‘è¡Œç¢ºå®šãƒœã‚¿ãƒ³æŠ‘
        btnSettleRow.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // ï¼‘è¡Œç¢ºå®šãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ³
                btnSettleRowMouseClicked();

            }

        });

        // ä¸Šã¸ãƒœã‚¿ãƒ³æŠ‘
        btnUp.addActionListener(new java.awt.event.ActionListener() {

            // Up and Down go straight to ctrl.btnUpActionPerformed and ctrl.btnDownPerformed, with
            // no cursor change and no focus move.
            public void actionPerformed(ActionEvent e) {
                // ä¸Šã¸ãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ³
                btnUpMouseClicked();

            }

        });

        // ä¸‹ã¸ãƒœã‚¿ãƒ³æŠ‘
        btnDown.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnDownMouseClicked();
            }

        });

        // ssä»•è¨³æ˜Žç´°Gridè¡Œã®ã‚¯ãƒªãƒ?ã‚¯ã‚¤ãƒ™ãƒ³ãƒˆ
        ssJournal.addTraverseCellListener(new JCTraverseCellAdapter() {

            public void traverseCell(JCTraverseCellEvent evt) {
                // Moving to any table cell enables copy, delete, Up and Down, and then loads the
                // current row into the detail fields through ctrl.setCurrentRowToDetail. The
                // buttons are enabled before the ctrl call and regardless of its result.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // æ˜Žç´°ã®ç§»å‹•ãƒœã‚¿ãƒ³ã‚’æ´»æ€§åŒ–
                btnCopyRow.setEnabled(true);
                btnDeleteRow.setEnabled(true);
                btnUp.setEnabled(true);
                btnDown.setEnabled(true);
                // å…¥åŠ›æ˜Žç´°æ¬„ã‚’é¸æŠžè¡Œã®æƒ…å ±ã«è¨­å®?
                ctrl.setCurrentRowToDetail();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }

        });

        dtSlipDate.getCalendar().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // The slip-date handling runs only when the calendar value has changed, and then
                // always returns true.
                if (!dtSlipDate.getCalendar().isValueChanged()) {
                    return true;
                }

                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // The date text is read after ctrl.lostDtSlipDateFocus returns, so both item units
                // receive whatever the calendar holds at that point. Header and detail units get
                // the same string, which keeps their later lookups on one slip date.
                ctrl.lostDtSlipDateFocus();

                // ä¼ç¥¨æ—¥ã‚’è¨­å®?
                String strSlipDate = dtSlipDate.getCalendar().getText();
                ctrlDetailItemUnit.getInputParameter().setSlipDate(strSlipDate);
                ctrlHeaderItemUnit.getInputParameter().setSlipDate(strSlipDate);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return true;
            }
        });

        // ãƒ˜ãƒƒãƒ€ãƒ¼éƒ¨éƒ¨é–€EXITã‚¤ãƒ™ãƒ³ãƒˆ
        ctrlHeaderAppropriateDepartment.setInputVerifier(new TInputVerifier() {

            // This verifier shows the pattern used by most code fields: an unchanged value returns
            // true without calling ctrl. A changed value calls the ctrl lost-focus method inside a
            // wait cursor and returns that method's boolean as the verification result.
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlHeaderAppropriateDepartment.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrl.headderAppropriateDepartmentLostFocus(ctrlHeaderAppropriateDepartment);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // ãƒ˜ãƒƒãƒ€ãƒ¼éƒ¨æ”¯æ‰•å…ˆEXITã‚¤ãƒ™ãƒ³ãƒˆ
        ctrlPayee.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlPayee.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrl.payeeLostFocus(ctrlPayee);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // ãƒ˜ãƒƒãƒ€ãƒ¼éƒ¨æ”¯æ‰•æ¡ä»¶EXITã‚¤ãƒ™ãƒ³ãƒˆ
        ctrlHeaderPaymentTerms.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlHeaderPaymentTerms.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrl.headerPaymentTermsLostFocus(ctrlHeaderPaymentTerms);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // ãƒ˜ãƒƒãƒ€ãƒ¼éƒ¨æ”¯æ‰•æ–¹æ³•EXITã‚¤ãƒ™ãƒ³ãƒˆ
        ctrlPaymentMethod.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlPaymentMethod.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrl.paymentMethodLostFocus(ctrlPaymentMethod);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // ãƒ˜ãƒƒãƒ€ãƒ¼éƒ¨æ”¯æ‰•éŠ€è¡ŒEXITã‚¤ãƒ™ãƒ³ãƒˆ
        ctrlDrawingBank.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlDrawingBank.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // The drawing bank is checked through ctrl.paymentLostFocus, with an empty string
                // as the second argument.
                boolean sts = ctrl.paymentLostFocus(ctrlDrawingBank, "");
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // ãƒ˜ãƒƒãƒ€ãƒ¼éƒ¨æ”¯æ‰•é€šè²¨EXITã‚¤ãƒ™ãƒ³ãƒˆ
        ctrlPaymentCurrency.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlPaymentCurrency.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // The payment currency check takes no argument. ctrl.paymentCurrencyFocusLost is
                // called without the field, unlike most other code-field checks.
                boolean sts = ctrl.paymentCurrencyFocusLost();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // ãƒ˜ãƒƒãƒ€ãƒ¼éƒ¨ãƒ¬ãƒ¼ãƒˆEXITã‚¤ãƒ™ãƒ³ãƒˆ
        numHeaderRate.setInputVerifier(new TInputVerifier() {

            // The header rate verifier has no changed-value check, so ctrl.numHeaderRateLostFocus
            // runs on every verification. Its boolean is returned as the result.
            public boolean verifyCommit(JComponent comp) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrl.numHeaderRateLostFocus();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // ãƒ˜ãƒƒãƒ€ãƒ¼éƒ¨ä¼ç¥¨æ‘˜è¦ã‚³ãƒ¼ãƒ‰EXITã‚¤ãƒ™ãƒ³ãƒˆ
        ctrlSlipOutline.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlSlipOutline.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrl.slipOutLineCodeFocusLost(ctrlSlipOutline);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // æ˜Žç&#226657Eéƒ¨é–€EXITã‚¤ãƒ™ãƒ³ãƒˆ
        ctrlAppropriateCompany.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlAppropriateCompany.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // The detail company verifier follows the same changed-value pattern and calls
                // ctrl.appropriateCompanyFocusLost.
                boolean sts = ctrl.appropriateCompanyFocusLost(ctrlAppropriateCompany);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // æ˜Žç&#226657Eéƒ¨é–€EXITã‚¤ãƒ™ãƒ³ãƒˆ
        ctrlDetailAppropriateDepartment.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlDetailAppropriateDepartment.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrl.detailAppropriateDepartmentLostFocus(ctrlDetailAppropriateDepartment);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // æ˜Žç&#226657Eæ˜Žç´°æ‘˜è¦EXITã‚¤ãƒ™ãƒ³ãƒˆ
        ctrlRowOutline.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlRowOutline.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrl.rowOutlineLostFocus(ctrlRowOutline);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // æ˜Žç&#226657Eå–å¼•å…ˆEXITã‚¤ãƒ™ãƒ³ãƒˆ
        ctrlCustomer.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlCustomer.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrl.customerLostFocus(ctrlCustomer);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // æ˜Žç&#226657Eå¾“æ¥­å“¡EXITã‚¤ãƒ™ãƒ³ãƒˆ
        ctrlEmployee.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlEmployee.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrl.employeeLostFocus(ctrlEmployee);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // æ˜Žç&#226657Eç®¡ç†é …ç›®1EXITã‚¤ãƒ™ãƒ³ãƒˆ
        ctrlManagement1.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlManagement1.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // Each management verifier calls the same ctrl.managementLostFocus with its own
                // field and a kari1 to kari6 tag. These tags differ from the KNR1 to KNR6 tags
                // that the search buttons pass for the same fields.
                boolean sts = ctrl.managementLostFocus(ctrlManagement1, "kari1");
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // æ˜Žç&#226657Eç®¡ç†é …ç›®2EXITã‚¤ãƒ™ãƒ³ãƒˆ
        ctrlManagement2.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlManagement2.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrl.managementLostFocus(ctrlManagement2, "kari2");
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // æ˜Žç&#226657Eç®¡ç†é …ç›®3EXITã‚¤ãƒ™ãƒ³ãƒˆ
        ctrlManagement3.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlManagement3.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrl.managementLostFocus(ctrlManagement3, "kari3");
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // æ˜Žç&#226657Eç®¡ç†é …ç›®4EXITã‚¤ãƒ™ãƒ³ãƒˆ
        ctrlManagement4.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlManagement4.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrl.managementLostFocus(ctrlManagement4, "kari4");
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // æ˜Žç&#226657Eç®¡ç†é …ç›®5EXITã‚¤ãƒ™ãƒ³ãƒˆ
        ctrlManagement5.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlManagement5.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrl.managementLostFocus(ctrlManagement5, "kari5");
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // æ˜Žç&#226657Eç®¡ç†é …ç›®6EXITã‚¤ãƒ™ãƒ³ãƒˆ
        ctrlManagement6.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlManagement6.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrl.managementLostFocus(ctrlManagement6, "kari6");
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // æ˜Žç&#226657Eé€šè²¨EXITã‚¤ãƒ™ãƒ³ãƒˆ
        ctrlCurrency.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlCurrency.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // The detail currency check calls ctrl.detail1CurrencyCodeFocusLost without the
                // field, mirroring the header currency check.
                boolean sts = ctrl.detail1CurrencyCodeFocusLost();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // æ˜Žç&#226657Eãƒ¬ãƒ¼ãƒˆEXITã‚¤ãƒ™ãƒ³ãƒˆ
        numDetailRate.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // Like the header rate, the detail rate verifier runs on every verification and
                // returns ctrl's result.
                boolean sts = ctrl.numDetailRateLostFocus();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });

        // æ˜Žç&#226657Eç¨Žãƒã‚¹ã‚¿EXITã‚¤ãƒ™ãƒ³ãƒˆ
        ctrlTaxDivision.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlTaxDivision.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrl.taxDivisionLostFocus(ctrlTaxDivision);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });
        // Table styling runs after all components are wired. The two numeric formats are applied
        // last, matching the max lengths set earlier: ### for 3 digits and # for 1.
        initJournal();
        numNumberOfSlipModify.setNumericFormat("###");
        numClosingAccountsStage.setNumericFormat("#");
    }

    /**
     * ç…§ä¼šãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ?
     */
    protected void btnAccountsReceivableBalanceActionPerformed() {
        // The wait cursor covers the whole ctrl.btnAccountsReceivableBalance call and is reset to
        // default afterwards.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.btnAccountsReceivableBalance();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * ï¼‘è¡Œè¿½åŠ ãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ?
     */
    protected void btnNewRowMouseClicked() {

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Focus moves onto the button before ctrl.newRowSlip runs, so whichever input field held
        // focus gives it up first.
        btnNewRow.grabFocus();
        this.ctrl.newRowSlip();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * ï¼‘è¡Œè¤‡å†™ãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ?
     */
    protected void btnCopyRowMouseClicked() {

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        btnCopyRow.grabFocus();
        // The copy runs only when ctrl.checkFunSettle returns true. On false, nothing is copied
        // and only the cursor is reset.
        boolean isSuccess = this.ctrl.checkFunSettle();
        if (isSuccess) {
            this.ctrl.copyRowSlip();
        }
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * ï¼‘è¡Œå‰Šé™¤ãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ?
     */
    protected void btnDeleteRowMouseClicked() {

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        btnDeleteRow.grabFocus();
        // Delete row has no checkFunSettle gate. ctrl.deleteRowSlip is called directly after the
        // focus move.
        this.ctrl.deleteRowSlip();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * ï¼‘è¡Œç¢ºå®šãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ?
     */
    protected void btnSettleRowMouseClicked() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        btnSettleRow.grabFocus();
        // The same gate as copy row applies: ctrl.settleRowSlip runs only if ctrl.checkFunSettle
        // returns true.
        boolean isSuccess = this.ctrl.checkFunSettle();
        if (isSuccess) {
            this.ctrl.settleRowSlip();
        }
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * ä¸Šã¸ãƒœã‚¿ãƒ³æŠ®
     */
    protected void btnUpMouseClicked() {

        // This delegates straight to ctrl, with no cursor handling.
        this.ctrl.btnUpActionPerformed();

    }

    /**
     * ä¸‹ã¸ãƒœã‚¿ãƒ³æŠ®
     */
    protected void btnDownMouseClicked() {

        // Unlike Up, this calls ctrl.btnDownPerformed, without the ActionPerformed suffix. There
        // is no cursor handling.
        this.ctrl.btnDownPerformed();

    }

    /**
     * æ”¯æ‰•å…?ãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ?
     */
    protected void btnPayeeActionPerformed() {

        // The payee field itself is passed so ctrl can fill it from the search result. The default
        // cursor is set after ctrl.payeeSearch returns.
        this.ctrl.payeeSearch(this.ctrlPayee);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * æ”¯æ‰•æ¡ä»¶ãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ?
     */
    protected void btnHeaderPaymentTermsActionPerformed() {

        // The payment terms field is passed to ctrl.paymenttermsSearch, and then the cursor is
        // reset.
        this.ctrl.paymenttermsSearch(ctrlHeaderPaymentTerms);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * æ”¯æ‰•æ–¹æ³•ãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ?
     *
     * @param flag å…¥åŠ›æ¬„ãƒ•ãƒ©ã‚°
     */
    protected void btnPaymentMethodActionPerformed(String flag) {

        // The flag passed in by the button listener is forwarded unchanged to
        // ctrl.paymentmethodSearch together with the field.
        this.ctrl.paymentmethodSearch(ctrlPaymentMethod, flag);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * æ”¯æ‰•éŠ€è¡Œãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ?
     */
    protected void btnDrawingBankActionPerformed() {

        // The drawing bank field is passed to ctrl.drawingbankSearch, and then the cursor is
        // reset.
        this.ctrl.drawingbankSearch(ctrlDrawingBank);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * æ”¯æ‰•é€šè²¨ãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ?
     */
    protected void btnPaymentCurrencyActionPerformed() {

        // The currency search gets only a HEAD or DETAIL tag and no field. The detail button uses
        // the same ctrl.curMstSearch with DETAIL.
        this.ctrl.curMstSearch("HEAD");
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * ä¼ç¥¨æ‘˜è¦ã‚³ãƒ¼ãƒ‰ãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ³
     */
    protected void btnSlipOutLineActionPerformed() {

        // The outline search gets only a tag: DEN_TEK_KBN here, GYO_TEK_KBN from the row outline
        // button.
        this.ctrl.tekMstSearch("DEN_TEK_KBN");
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * ãƒ˜ãƒƒãƒ€æ”¯æ‰•é‡‘é¡æ¬„æœ?
     */
    protected void headPaymentMoneyFocusLostActionPerformed() {

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // ctrl.sumKin runs each time the payment amount field is verified, whether or not the
        // value changed.
        this.ctrl.sumKin();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * ãƒ˜ãƒƒãƒ€æ—¥æœ¬å††æ¬„æœ?
     */
    protected void headHeaderJapaneseCurrencyAmountFocusLostActionPerformed() {

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // ctrl.sumJapaneseKin runs each time the header yen amount field is verified, with no
        // changed-value check.
        this.ctrl.sumJapaneseKin();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * æ˜Žç´°é€šè²¨ãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ?
     */
    protected void btnDetail1CurrencyActionPerformed() {

        // The detail counterpart of the payment currency search passes DETAIL.
        this.ctrl.curMstSearch("DETAIL");
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * ç™ºç”Ÿæ—¥æœ‰åŠ¹/ç„¡åŠ¹åŒ–
     */
    protected void occurrenceDateFocusLostActionPerformed() {

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // This is reached only after the calendar verifier has confirmed the occurrence date
        // changed.
        this.ctrl.lostDtOccurrenceDateFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * å˜ä½“é …ç›®å‰Šé™¤ã‚¯ãƒªãƒ?ã‚¯ã‚¤ãƒ™ãƒ³ãƒ?
     */
    protected void rdoTaxExclusiveActionPerformed() {

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Tax exclusive and tax inclusive both call ctrl.taxKeisan. ctrl receives no argument
        // saying which one was clicked.
        this.ctrl.taxKeisan();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * å˜ä½“é …ç›®ç¨Žè¾¼ã‚¯ãƒªãƒ?ã‚¯ã‚¤ãƒ™ãƒ³ãƒ?
     */
    protected void rdoTaxInclusiveActionPerformed() {

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        this.ctrl.taxKeisan();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * å˜ä½“é …ç›®å€Ÿæ–¹ãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ?
     */
    protected void rdoDebitActionPerformed() {

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Debit and credit both call ctrl.debitCreditKbn with no argument. F1 reaches this method,
        // or the credit one, through doClick.
        this.ctrl.debitCreditKbn();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * å˜ä½“é …ç›®è²¸æ–¹ãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ?
     */
    protected void rdoCreditActionPerformed() {

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        this.ctrl.debitCreditKbn();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * å…¥åŠ›é‡‘é¡æ¬„æœ?
     */
    protected void numInputAmountLostFocus() {

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // This is called from the input amount verifier, which returns true regardless of what
        // happens here.
        this.ctrl.numInputAmountLostFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * ç¨Žé¡æ˜Žç´°ï¼ˆãƒ˜ãƒƒãƒ€ï¼‰é‡‘é¡æ¬„æœ‰åŠ¹/ç„¡åŠ¹åŒ–
     */
    protected void numInputConsumptionTaxAmountLostFocus() {

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // This is called from the tax amount verifier, which returns true regardless.
        this.ctrl.lostNumInputConsumptionTaxAmountFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * æ˜Žç´°æ—¥æœ¬å††é‡‘é¡æ¬„æœ‰åŠ¹/ç„¡åŠ¹åŒ–
     */
    protected void numDetailJapaneseCurrencyAmountLostFocus() {

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // This is called from the detail yen amount verifier, which returns true regardless.
        this.ctrl.lostDetailnumJapaneseCurrencyAmountFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * æ˜Žç´°å–å¼•å…ˆãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ?
     */
    protected void ctrlCustomerMouseClicked() {

        // The customer field is passed to ctrl.customerSearch, and then the cursor is reset.
        this.ctrl.customerSearch(ctrlCustomer);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * æ˜Žç´°å¾“æ¥­å“¡ãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ?
     */
    protected void ctrlEmployeeMouseClicked() {
        // The employee field is passed to ctrl.empSearch, and then the cursor is reset.
        this.ctrl.empSearch(ctrlEmployee);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * æ˜Žç´°ç¨Žãƒžã‚¹ã‚¿ãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ?
     */
    protected void ctrlTaxDivisionMouseClicked() {

        // The tax code field is passed to ctrl.szeiMstSearch, and then the cursor is reset.
        this.ctrl.szeiMstSearch(ctrlTaxDivision);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * æ˜Žç´°æ‘˜è¦ãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ?
     */
    protected void ctrlRowOutlineMouseClicked() {

        // This shares ctrl.tekMstSearch with the slip outline and is told apart only by the
        // GYO_TEK_KBN tag.
        this.ctrl.tekMstSearch("GYO_TEK_KBN");
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * ä¼ç¥¨è¿½åŠ ãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ?<br>
     * ä¼ç¥¨è¿½åŠ ãƒœã‚¿ãƒ³ã‚’æŠ¼ä¸‹æ™‚ã€?
     */
    protected void btnNewSlipActionPerformed() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Focus moves to the button before ctrl.insertSlip, so the previous field gives up focus
        // before the new slip is started.
        btnNewSlip.grabFocus();
        this.ctrl.insertSlip();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * ä¼ç¥¨ä¿®æ­£ãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ?<br>
     * ä¼ç¥¨ä¿®æ­£ãƒœã‚¿ãƒ³ã‚’æŠ¼ä¸‹æ™‚ã€?
     */
    protected void btnModifySlipActionPerformed() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // The same focus-then-ctrl order applies, here for ctrl.updateSlip.
        this.btnModifySlip.grabFocus();
        this.ctrl.updateSlip();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * ä¼ç¥¨è¤‡å†™ãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ?<br>
     * ä¼ç¥¨è¤‡å†™ãƒœã‚¿ãƒ³ã‚’æŠ¼ä¸‹æ™‚ã€?
     */
    protected void btnCopySlipActionPerformed() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // The same focus-then-ctrl order applies, here for ctrl.copySlip.
        this.btnCopySlip.grabFocus();
        this.ctrl.copySlip();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * ä¼ç¥¨å‰Šé™¤ãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ?<br>
     * ä¼ç¥¨å‰Šé™¤ãƒœã‚¿ãƒ³ã‚’æŠ¼ä¸‹æ™‚ã€?
     */
    protected void btnDeleteSlipActionPerformed() {

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // The same focus-then-ctrl order applies, here for ctrl.deleteSlip.
        this.btnDeleteSlip.grabFocus();
        this.ctrl.deleteSlip();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * ä¼ç¥¨ç¢ºå®šãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ?<br>
     * ä¼ç¥¨ç¢ºå®šãƒœã‚¿ãƒ³ã‚’æŠ¼ä¸‹æ™‚ã€?
     */
    protected void btnSettleSlipMouseClicked() {

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // ctrl.settleSlip runs after the focus move, with no checkFunSettle call in this panel.
        btnSettleSlip.grabFocus();
        this.ctrl.settleSlip();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * ä»•è¨³è¾žæ›¸ãƒœã‚¿ãƒ³æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ?<br>
     * ä»•è¨³è¾žæ›¸ãƒœã‚¿ãƒ³æŠ¼ä¸‹æ™‚ã€?
     */
    protected void btnJournalDictionaryActionPerformed() {

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // The same focus-then-ctrl order applies, here for ctrl.journalDictionary.
        btnJournalDictionary.grabFocus();
        this.ctrl.journalDictionary();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * è¡¨ç¤ºè¨­å®šãƒœã‚¿ãƒ³ã‚’æ“ä½œã™ã‚‹ã€?br>
     * æ˜Žç´°å‹˜å®šç§‘ç›®ç³»ã®å†è¨­å®šã¨æ˜Žç´°GridTableåˆ—å¹…ã‚’å‹•çš„ã«å¤‰æ›´ã™ã‚‹ã€?
     */
    protected void btnDisplaySettingActionPerformed() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        btnDisplaySetting.grabFocus();
        // The ctrl.btnDisplaySetting call is expected to feed new widths back through
        // setJournalTableColumn. This panel only moves focus and manages the cursor around it.
        this.ctrl.btnDisplaySetting();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * è‡¨æ™‚ä¼ç¥¨åŒºåˆ†æ“ä½?
     */
    protected void chkClosingEntryMouseClicked() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // This is called from the checkbox's ActionListener on every toggle, whether the box was
        // checked or cleared.
        this.ctrl.processClosingEntry();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * ãƒ˜ãƒƒãƒ€éƒ¨ç®¡ç†1æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ?
     */
    protected void ctrlManagement1MouseClicked() {

        // Each management button passes its own field and a KNR tag, 1 to 6, to the same
        // ctrl.knrMstSearch.
        this.ctrl.knrMstSearch(ctrlManagement1, "KNR1");
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * ãƒ˜ãƒƒãƒ€éƒ¨ç®¡ç†2æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ?
     */
    protected void ctrlManagement2MouseClicked() {

        this.ctrl.knrMstSearch(ctrlManagement2, "KNR2");
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * ãƒ˜ãƒƒãƒ€éƒ¨ç®¡ç†3æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ?
     */
    protected void ctrlManagement3MouseClicked() {

        this.ctrl.knrMstSearch(ctrlManagement3, "KNR3");
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * ãƒ˜ãƒƒãƒ€éƒ¨ç®¡ç†4æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ?
     */
    protected void ctrlManagement4MouseClicked() {

        this.ctrl.knrMstSearch(ctrlManagement4, "KNR4");
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * ãƒ˜ãƒƒãƒ€éƒ¨ç®¡ç†5æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ?
     */
    protected void ctrlManagement5MouseClicked() {

        this.ctrl.knrMstSearch(ctrlManagement5, "KNR5");
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * ãƒ˜ãƒƒãƒ€éƒ¨ç®¡ç†6æŠ¼ä¸‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ?
     */
    protected void ctrlManagement6MouseClicked() {

        this.ctrl.knrMstSearch(ctrlManagement6, "KNR6");
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * SSä»•è¨³ç”»é¢åˆæœŸè¨­å®šã€?
     */
    protected void initJournal() {
        // è¡¨ç¤ºä½ç½®ã‚’è¨­å®š
        ssJournal.setHorizSBPosition(1);
        // Both scrollbar positions are set before any cell style, and this method is called once
        // from initComponents.
        ssJournal.setVertSBPosition(1);

        // Both styles are built from the table's default cell style and then given their own
        // horizontal alignment.
        CellStyleModel defaultStyle = ssJournal.getDefaultCellStyle();
        JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
        JCCellStyle rightStyle = new JCCellStyle(defaultStyle);

        // The values 0 and 4 are SwingConstants.CENTER and SwingConstants.RIGHT, which match the
        // style variable names.
        centerStyle.setHorizontalAlignment(0);
        rightStyle.setHorizontalAlignment(4);

        // å³å¯¾ã‚»ãƒ«
        ssJournal.setCellStyle(-997, 13, rightStyle);
        ssJournal.setCellStyle(-997, 14, rightStyle);
        ssJournal.setCellStyle(-997, 16, rightStyle);
        ssJournal.setCellStyle(-997, 17, rightStyle);
        ssJournal.setCellStyle(-997, 18, rightStyle);
        ssJournal.setCellStyle(-997, 19, rightStyle);
        ssJournal.setCellStyle(-997, 20, rightStyle);
        ssJournal.setCellStyle(-997, 21, rightStyle);
        ssJournal.setCellStyle(-997, 44, rightStyle);

        // ä¸­å¤®æƒãŽé …ç›®
        ssJournal.setCellStyle(-997, 10, centerStyle);
        ssJournal.setCellStyle(-997, 15, centerStyle);
        ssJournal.setCellStyle(-997, 40, centerStyle);

        // éžä¼šè¨ˆæƒ…å ±
        int[] divs = TClientLoginInfo.getCompanyInfo().getNonAccountingDetailDivs();
        // A value of 1 right-aligns the column and 3 centres it. Any other value leaves the
        // default style. For example, divs = {1, 3, 0} gives column 41 right, 42 centred and 43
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
     * æ˜Žç´°éƒ¨Gridè¨­å®šã®ã‚«ãƒ©ãƒ åˆ? Showãƒ•ãƒ©ã‚°ã§ç”»é¢ã®æŒ‡å®šã‚«ãƒ©ãƒ ã®è¡¨ç¤ºä½ãƒ†ã‚¹ã‚’æŒ‡å®šã™ã‚‹ã€‚
     *
     * @param columnMap æ˜Žç´°GridTableã‚«ãƒ©ãƒ æ¯”ç”¨è¡¨ç¤ºãƒãƒƒãƒ—
     */
    public void setJournalTableColumn(Map columnMap) {
        // æ˜Žç´°éƒ¨Gridã®åˆ—æ•°ã‚’è¨ˆç®—
        String strWidth00 = Util.avoidNull(columnMap.get("WIDTH_00"));
        // Each column follows the same rule. An entry that Util.avoidNull returns as an empty
        // string gets -1. Any other entry must parse as an int, or Integer.parseInt throws
        // NumberFormatException partway through, leaving the earlier columns already changed.
        if ("".equals(strWidth00)) {
            ssJournal.setPixelWidth(0, -1);
        } else {
            // For example, WIDTH_00 = "85" sets column 0 to 85 pixels. Columns 0 to 13 read keys
            // with the same number, WIDTH_00 to WIDTH_13.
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
        // From column 14 on, the key no longer matches the column index: column 14 reads WIDTH_41,
        // 15 reads WIDTH_38, 16 reads WIDTH_39, and 17 reads WIDTH_44. The local variable names
        // follow the column, not the key.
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
        // Columns 18 to 39 read WIDTH_14 to WIDTH_34, the key number being the column minus 4. For
        // example, WIDTH_20 = "60" sets column 24 to 60 pixels.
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
        // Column 40 reads WIDTH_46, columns 41 to 43 read WIDTH_35 to WIDTH_37, and column 44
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

        // Columns 45 and 46, the last two of the 47 set in setJournalDataList, always get -1,
        // whatever the map holds.
        ssJournal.setPixelWidth(45, -1);
        ssJournal.setPixelWidth(46, -1);
    }

    /**
     * JCVectorDataSourceéžè¡¨ç¤ºã§å¾Œç¶šå‡¦ç†ãŒã‚ã‚‹ãŸã‚ã€Set/Getã€?
     *
     * @return JCVectorDataSource
     */
    public JCVectorDataSource getDs() {
        // This returns the data source most recently attached by setJournalDataList, or the
        // initial empty one if none has been attached yet.
        return ds;
    }

    /**
     * æ˜Žç´°éƒ¨Gridã®åˆæœŸåŒ–ã€?br>
     * æ˜Žç´°GridTableã®ç”¨Selectã—ãŸçµæžœã‚»ãƒƒ?
     *
     * @param cells æ˜Žç´°GridTableç”¨ã®çµæžœã‚»ãƒ«
     */
    protected void setJournalDataList(Vector cells) {
        // A fresh source replaces ds on every call, so a reference obtained earlier from getDs no
        // longer matches what the table shows.
        ds = new JCVectorDataSource();

        // Column labels come from ctrl.getSpreadTitle at the moment of each call, so title changes
        // in ctrl appear on the next data load.
        ds.setColumnLabels(ctrl.getSpreadTitle());

        ds.setCells(cells);

        // æ˜Žç´°éƒ¨çµæžœã‚»ãƒƒãƒˆ
        ds.setNumColumns(47);
        // The row count is taken from cells.size(), so cells must not be null. The column count is
        // fixed at 47, matching indices 0 to 46 used by setJournalTableColumn and initJournal.
        ds.setNumRows(cells.size());

        // æ˜Žç´°GridTableç”¨ã®çµæžœã‚»ãƒ«ã‚’ã‚»ãƒ?
        ssJournal.setDataSource(ds);
    }
}
