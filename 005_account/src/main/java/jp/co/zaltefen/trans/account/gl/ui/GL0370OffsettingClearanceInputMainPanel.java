/*
 * Builds the main input screen for offsetting clearance as a fixed 800×600 Swing panel and
 * forwards every user action to its controller. The constructor stores the controller, lays out
 * the widgets in initComponents, sets the spreadsheet's column widths and alignment in
 * initSpreadSheet, and only then calls the superclass initPanel. The root grid stacks four rows: a
 * function-key button bar, a header block of slip, customer, payment and cash-in details, the
 * spreadsheet, and a block of totals and differences. Most widget fields are non-private, so the
 * controller class in this same package can read and fill them directly; many start read-only or
 * disabled.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 反対仕訳込消込「OFFSETTING CLEARANCE INPUT」
 * メイン画面のクラス
 */
public class GL0370OffsettingClearanceInputMainPanel extends TPanelBusiness {

    /** UID */
    private static final long serialVersionUID = 1123L;

    /** コントローラ */
    protected GL0370OffsettingClearanceInputMainPanelCtrl ctrl;

    /** 残高条件(残日）*/
    private TLabel lblBalanceTermsDailyPayment;

    /** お支払条件 */
    private TLabel lblPaymentCondition;

    /** 残高条件(末） */
    private TLabel lblBalanceTermsDateClose;

    /** 残高条件(日間） */
    private TLabel lblBalanceTermsAfterMonths;

    /** (振替)出金条件 */
    private TLabel lblCashInCondition;

    /** (振替)出金条件(末） */
    private TLabel lblCashInConditionDateClose;

    /** (振替)出金条件(ヶ月） */
    private TLabel lblCashInConditionAfterMonths;

    /** (振替)出金条件(日） */
    private TLabel lblCashInConditionDailyPayment;

    /** 通貨額 */
    private TLabel lblTransactionAmount;

    /** 換算レート */
    private TLabel lblTranslateRate;

    /** 円貨額 */
    private TLabel lblJapaneseCurrencyAmount;

    /** 残高条件(末） */
    TTextField numBalanceTermsDateClose;

    /** 残高条件(日間） */
    TNumericField numBalanceTermsAfterMonths;

    /** 残高条件(日) */
    TTextField numBalanceTermsDailyPayment;

    /** (振替)出金条件(末） */
    TTextField numCashInConditionDateClose;

    /** (振替)出金条件(ヶ月） */
    TNumericField numCashInConditionAfterMonths;

    /** (振替)出金条件(日） */
    TTextField numCashInConditionDailyPayment;

    /** 消込額差 差額 円貨額 貸方 */
    TNumericField numClearanceAmountDifferenceJapaneseCurrencyAmountCredit;

    /** 消込額差 差額 円貨額 借方 */
    TNumericField numClearanceAmountDifferenceJapaneseCurrencyAmountDebit;

    /** 消込額差 差額 通貨額 貸方 */
    TNumericField numClearanceAmountDifferenceTransactionAmountCredit;

    /** 消込額差 差額 通貨額 借方 */
    TNumericField numClearanceAmountDifferenceTransactionAmountDebit;

    /** 消込額差 換算レート */
    TNumericField numClearanceAmountDifferenceTranslateRate;

    /** 借貸合計 貸方 */
    TNumericField numDebitCreditTotalCredit;

    /** 為替差損益 貸方 */
    TNumericField numForexGainLossCredit;

    /** 伝票修正回数 */
    TNumericField numSlipModifyNumberOfTimes;

    /** 消込額差 合計 円貨額 貸方 */
    TNumericField numTotalAmountJapaneseCurrencyAmountCredit;

    /** 消込額差 合計 円貨額 借方 */
    TNumericField numTotalAmountJapaneseCurrencyAmountDebit;

    /** 消込額差 合計 通貨額 貸方 */
    TNumericField numTotalAmountTransactionAmountCredit;

    /** 消込額差 合計 通貨額 借方 */
    TNumericField numTotalAmountTransactionAmountDebit;

    /** ベースパネル */
    private TPanel pnlBase;

    /** ボタン用パネル */
    private TPanel pnlButton;

    /** (振替)出金条件 */
    private TPanel pnlCashInCondition;

    /** (振替)出金情報 */
    private TPanel pnlCashInInfo;

    /** 消込額差 差額 通貨 */
    private TPanel pnlClearanceAmountDifferenceCurrency;

    /** 消込伝票パネル */
    private TPanel pnlClearanceSlip;

    /** 消込伝票日付パネル */
    private TPanel pnlClearanceSlipDate;

    /** 取引先情報パネル */
    private TPanel pnlCustomersInfo;

    /** 借貸合計 借方 */
    private TPanel pnlDebitCreditTotalDebit;

    /** 請求一覧詳細1 */
    private TPanel pnlDetail1;

    /** 請求一覧詳細2 */
    private TPanel pnlDetail2;

    /** 請求一覧詳細3 */
    private TPanel pnlDetail3;

    /** 通貨額 換算レート 円貨額 見出し */
    private TPanel pnlDetail3Header;

    /** 伝票番号詳細 */
    private TPanel pnlDetailSlipNumber;

    /** 為替差損益 */
    private TPanel pnlIncomeDebit;

    /** お支払条件 */
    private TPanel pnlPaymentCondition;

    /** 支払区分 */
    private TPanel pnlPaymentDivision;

    /** お支払情報 */
    private TPanel pnlPaymentInfo;

    /** 伝票番号 */
    private TPanel pnlSlipNumber;

    /** 消込額差 合計 通貨 */
    private TPanel pnlTotalAmountCurrency;

    /** 下線部1 */
    private JSeparator sprDetail1Bottom;

    /** 上線部1 */
    private JSeparator sprDetail1Top;

    /** 下線部3 */
    private JSeparator sprDetail3Bottom;

    /** 上線部3 */
    private JSeparator sprDetail3Top;

    /** ＲＭ 相殺 消込 入力スプレッドシート */
    TTable ssOffsettingClearanceInput;

    /** 取引先名 */
    TTextField txtCustomerName;

    /** (振替)出金振出人 */
    TTextField txtDrawingAccountNumber;

    /** (振替)出金振込先 */
    TTextField txtTransferAccountNumber;

    /** 振替口座 */
    TTextField txtTransferPointAccountNumber;

    /** 売上先情報ボタン */
    TButton btnSelectionCustomer;

    /** ﾄﾞﾘﾙﾀﾞｳﾝ */
    TButton btnDrillDown;

    /** 伝票修正 */
    TButton btnModifySlip;

    /** 伝票削除 */
    TButton btnDelete;

    /** 精算書出力 */
    TButton btnExcel;

    /** 伝票確定 */
    TButton btnSettleSlip;

    /** 振替口座ボタン */
    TButtonField ctrlTransferPointAccountButton;

    /** (振替)出金条件 期日 */
    TLabelPopupCalendar ctrlCashInDueDate;

    /** 振替口座（入力） */
    TButtonField ctrlTransferAccount;

    /** (振替)出金振出人 */
    TButtonField ctrlDrawingAccount;

    /** 取引先(入力) */
    TLabelField ctrlCustomerCode;

    /** 消込差額(通貨)（入力） */
    TLabelField ctrlClearanceAmountDifferenceCurrency;

    /** 借貸合計 差額（入力） */
    TLabelNumericField ctrlDebitCreditTotalDebit;

    /** 為替差損益 差額 （入力） */
    TLabelNumericField ctrlForexGainLossDebit;

    /** 支払方法（入力） */
    TButtonField ctrlPaymentMethod;

    /** 伝票番号 */
    TLabelField ctrlSlipNumber;

    /** 消込額差 合計 通貨 */
    TLabelField ctrlTotalAmountCurrency;

    /** 伝票印刷停止チェックボックス */
    TCheckBox chkSlipPrintStop;

    /** 支払区分（入力） */
    TLabelComboBox cmbPaymentDivisionTemporaryOntime;

    /** 消込精算伝票日付 */
    TLabelPopupCalendar dtClearanceSlipDate;

    /** (振替)消込日付 */
    TLabelPopupCalendar dtCuttoffDate;

    /** 支払期日 */
    TLabelPopupCalendar ctrlPaymentDueDate;

    /**
     * コンストラクタ
     *
     * @param actionlistener コントローラ
     */
    public GL0370OffsettingClearanceInputMainPanel(GL0370OffsettingClearanceInputMainPanelCtrl actionlistener) {
        // The controller must be stored before initComponents runs, because every listener and
        // input verifier built there calls it through this field; if it were null, the first
        // button click or field commit would throw a NullPointerException.
        ctrl = actionlistener;
        // コンポーネントの初期化
        initComponents();
        // スプレッドの初期化
        initSpreadSheet();

        // Called last so the superclass sees the finished component tree: every widget created and
        // placed, and the table already sized and styled by initSpreadSheet, which itself needs
        // the TTable that initComponents creates.
        super.initPanel();
    }

    /**
     * スプレッドに関する設定
     */
    private void initSpreadSheet() {

        // 列幅の設定
        ssOffsettingClearanceInput.setPixelWidth(0, 40);
        // With the line above, widths are set for columns 0 to 26, 27 in all. They sum to 3480
        // pixels: 40+80+100+140+140+300 = 800 for columns 0–5, fifteen columns of 140 = 2100 for
        // columns 6–20, and 80+140+140+80+90+50 = 580 for columns 21–26. That is far more than the
        // 800-pixel pnlDetail2 that holds the table.
        ssOffsettingClearanceInput.setPixelWidth(1, 80);
        ssOffsettingClearanceInput.setPixelWidth(2, 100);
        ssOffsettingClearanceInput.setPixelWidth(3, 140);
        ssOffsettingClearanceInput.setPixelWidth(4, 140);
        // Column 5 gets 300 pixels, the widest. Changing any width here changes the 3480-pixel
        // total and how much of the table shows at once in the 800-pixel panel.
        ssOffsettingClearanceInput.setPixelWidth(5, 300);
        ssOffsettingClearanceInput.setPixelWidth(6, 140);
        ssOffsettingClearanceInput.setPixelWidth(7, 140);
        ssOffsettingClearanceInput.setPixelWidth(8, 140);
        ssOffsettingClearanceInput.setPixelWidth(9, 140);
        ssOffsettingClearanceInput.setPixelWidth(10, 140);
        ssOffsettingClearanceInput.setPixelWidth(11, 140);
        ssOffsettingClearanceInput.setPixelWidth(12, 140);
        ssOffsettingClearanceInput.setPixelWidth(13, 140);
        ssOffsettingClearanceInput.setPixelWidth(14, 140);
        ssOffsettingClearanceInput.setPixelWidth(15, 140);
        ssOffsettingClearanceInput.setPixelWidth(16, 140);
        ssOffsettingClearanceInput.setPixelWidth(17, 140);
        ssOffsettingClearanceInput.setPixelWidth(18, 140);
        ssOffsettingClearanceInput.setPixelWidth(19, 140);
        ssOffsettingClearanceInput.setPixelWidth(20, 140);
        // Columns 21, 24 and 26 are narrower (80, 80 and 50 pixels). Columns 21 and 24 also get
        // their own alignment below: 21 is right-aligned and 24 is centred.
        ssOffsettingClearanceInput.setPixelWidth(21, 80);
        ssOffsettingClearanceInput.setPixelWidth(22, 140);
        ssOffsettingClearanceInput.setPixelWidth(23, 140);
        ssOffsettingClearanceInput.setPixelWidth(24, 80);
        ssOffsettingClearanceInput.setPixelWidth(25, 90);
        ssOffsettingClearanceInput.setPixelWidth(26, 50);

        // 初期セルスタイル
        CellStyleModel defaultStyle = ssOffsettingClearanceInput.getDefaultCellStyle();
        // Both alignment styles below start from this default model. The variable is reassigned to
        // a new JCCellStyle for each block, so the right-aligned and centred styles are distinct
        // objects, and each setCellStyle call keeps the one it was given.
        JCCellStyle style = null;

        // 右寄せ
        style = new JCCellStyle(defaultStyle);
        // Right alignment goes to columns 6, 7, 21, 22 and 23 only; the other 140-pixel columns, 8
        // to 20, keep the default style. Every call passes the same first argument, -997, so a
        // column added here should follow the same form.
        style.setHorizontalAlignment(SwingConstants.RIGHT);
        ssOffsettingClearanceInput.setCellStyle(-997, 6, style);
        ssOffsettingClearanceInput.setCellStyle(-997, 7, style);
        ssOffsettingClearanceInput.setCellStyle(-997, 21, style);
        ssOffsettingClearanceInput.setCellStyle(-997, 22, style);
        ssOffsettingClearanceInput.setCellStyle(-997, 23, style);

        // 中央寄せ
        style = new JCCellStyle(defaultStyle);
        // Centre alignment goes to columns 1 and 24, both 80 pixels wide; neither of them is in
        // the right-aligned list above.
        style.setHorizontalAlignment(SwingConstants.CENTER);
        ssOffsettingClearanceInput.setCellStyle(-997, 1, style);
        ssOffsettingClearanceInput.setCellStyle(-997, 24, style);

        return;
    }

    /**
     * コンポーネントの初期化処理
     */
    private void initComponents() {
        // Every widget is created up front, before any is configured or added. This lets the
        // layout code below place children into parents in any order, and the widget fields are
        // non-null from here on.
        pnlBase = new TPanel();
        pnlButton = new TPanel();
        btnSelectionCustomer = new TButton();
        btnDrillDown = new TButton();
        btnModifySlip = new TButton();
        btnDelete = new TButton();
        btnExcel = new TButton();
        btnSettleSlip = new TButton();
        pnlDetail1 = new TPanel();
        pnlPaymentInfo = new TPanel();
        ctrlTransferPointAccountButton = new TButtonField();
        ctrlDrawingAccount = new TButtonField();
        ctrlPaymentMethod = new TButtonField();
        txtTransferPointAccountNumber = new TTextField();
        txtDrawingAccountNumber = new TTextField();
        pnlPaymentCondition = new TPanel();
        lblBalanceTermsDailyPayment = new TLabel();
        lblPaymentCondition = new TLabel();
        lblBalanceTermsDateClose = new TLabel();
        lblBalanceTermsAfterMonths = new TLabel();
        numBalanceTermsDailyPayment = new TTextField();
        numBalanceTermsAfterMonths = new TNumericField();
        numBalanceTermsDateClose = new TTextField();
        pnlPaymentDivision = new TPanel();
        cmbPaymentDivisionTemporaryOntime = new TLabelComboBox();
        ctrlPaymentDueDate = new TLabelPopupCalendar();
        pnlCashInInfo = new TPanel();
        txtTransferAccountNumber = new TTextField();
        ctrlTransferAccount = new TButtonField();
        pnlCashInCondition = new TPanel();
        lblCashInCondition = new TLabel();
        lblCashInConditionDateClose = new TLabel();
        lblCashInConditionAfterMonths = new TLabel();
        lblCashInConditionDailyPayment = new TLabel();
        numCashInConditionDateClose = new TTextField();
        numCashInConditionAfterMonths = new TNumericField();
        numCashInConditionDailyPayment = new TTextField();
        ctrlCashInDueDate = new TLabelPopupCalendar();
        pnlSlipNumber = new TPanel();
        pnlDetailSlipNumber = new TPanel();
        ctrlSlipNumber = new TLabelField();
        numSlipModifyNumberOfTimes = new TNumericField();
        chkSlipPrintStop = new TCheckBox();
        pnlClearanceSlip = new TPanel();
        pnlClearanceSlipDate = new TPanel();
        dtClearanceSlipDate = new TLabelPopupCalendar();
        dtCuttoffDate = new TLabelPopupCalendar();
        pnlCustomersInfo = new TPanel();
        ctrlCustomerCode = new TLabelField();
        txtCustomerName = new TTextField();
        sprDetail1Top = new JSeparator();
        sprDetail1Bottom = new JSeparator();
        pnlDetail2 = new TPanel();
        // The spreadsheet is created here, inside initComponents, which is why the constructor
        // must call initComponents before initSpreadSheet.
        ssOffsettingClearanceInput = new TTable();
        pnlDetail3 = new TPanel();
        pnlDetail3Header = new TPanel();
        lblTransactionAmount = new TLabel();
        lblTranslateRate = new TLabel();
        lblJapaneseCurrencyAmount = new TLabel();
        pnlClearanceAmountDifferenceCurrency = new TPanel();
        ctrlClearanceAmountDifferenceCurrency = new TLabelField();
        numClearanceAmountDifferenceTransactionAmountDebit = new TNumericField();
        numClearanceAmountDifferenceTransactionAmountCredit = new TNumericField();
        numClearanceAmountDifferenceTranslateRate = new TNumericField();
        numClearanceAmountDifferenceJapaneseCurrencyAmountDebit = new TNumericField();
        numClearanceAmountDifferenceJapaneseCurrencyAmountCredit = new TNumericField();
        pnlTotalAmountCurrency = new TPanel();
        ctrlTotalAmountCurrency = new TLabelField();
        numTotalAmountTransactionAmountDebit = new TNumericField();
        numTotalAmountTransactionAmountCredit = new TNumericField();
        numTotalAmountJapaneseCurrencyAmountDebit = new TNumericField();
        numTotalAmountJapaneseCurrencyAmountCredit = new TNumericField();
        pnlIncomeDebit = new TPanel();
        ctrlForexGainLossDebit = new TLabelNumericField();
        numForexGainLossCredit = new TNumericField();
        pnlDebitCreditTotalDebit = new TPanel();
        ctrlDebitCreditTotalDebit = new TLabelNumericField();
        numDebitCreditTotalCredit = new TNumericField();
        sprDetail3Bottom = new JSeparator();
        sprDetail3Top = new JSeparator();

        // The root grid has one column and four rows: pnlButton at row 0, pnlDetail1 at row 1,
        // pnlDetail2 with the table at row 2, and pnlDetail3 at row 3. Each of these four
        // additions sets gridy explicitly.
        setLayout(new GridBagLayout());

        // Minimum, maximum and preferred sizes are all 800×600, so the panel asks its parent for
        // exactly that size. The button bar, header and table rows below are fixed at the same
        // 800-pixel width.
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));
        // The button bar is fixed at 800×40. Its six buttons are added with constraints whose
        // gridx is left at RELATIVE, so they line up left to right in the order they are added
        // rather than by any coordinate.
        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));
        // Each button gets a label through a message ID, a function-key shortcut, a fixed size and
        // a tab number. The buttons take tab numbers 12 to 17 in left-to-right order, after all
        // the input controls, which use 1 to 11.
        btnSelectionCustomer.setLangMessageID("C02672");
        btnSelectionCustomer.setShortcutKey(KeyEvent.VK_F1);
        btnSelectionCustomer.setMaximumSize(new Dimension(140, 25));
        btnSelectionCustomer.setMinimumSize(new Dimension(140, 25));
        btnSelectionCustomer.setPreferredSize(new Dimension(140, 25));
        btnSelectionCustomer.setTabControlNo(12);
        // A fresh GridBagConstraints is made before every add, so no setting such as gridx, insets
        // or anchor carries over from the previous component. Each block of code therefore fully
        // describes the placement of its own component.
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        // The first button has a 10-pixel left inset and the last a 10-pixel right inset. Between
        // them, each button has 0 left and 5 right, which leaves a 5-pixel gap between neighbours.
        gridBagConstraints1.insets = new Insets(10, 10, 5, 5);
        pnlButton.add(btnSelectionCustomer, gridBagConstraints1);

        btnDrillDown.setLangMessageID("C10017");
        btnDrillDown.setShortcutKey(KeyEvent.VK_F2);
        // Drill-down starts disabled. It is the button passed to the table's
        // addSpreadSheetSelectChange further down, the only link this class makes between the
        // table's selection and a button.
        btnDrillDown.setEnabled(false);
        btnDrillDown.setMaximumSize(new Dimension(130, 25));
        btnDrillDown.setMinimumSize(new Dimension(130, 25));
        btnDrillDown.setPreferredSize(new Dimension(130, 25));
        btnDrillDown.setTabControlNo(13);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(10, 0, 5, 5);
        pnlButton.add(btnDrillDown, gridBagConstraints1);

        // Of the six bar buttons, only customer selection (F1) and slip modification (F3) start
        // enabled; drill-down, delete, output and settle are built disabled. No button here binds
        // F4, F6 or F8.
        btnModifySlip.setLangMessageID("C03215");
        btnModifySlip.setShortcutKey(KeyEvent.VK_F3);
        btnModifySlip.setMaximumSize(new Dimension(120, 25));
        btnModifySlip.setMinimumSize(new Dimension(120, 25));
        btnModifySlip.setPreferredSize(new Dimension(120, 25));
        btnModifySlip.setTabControlNo(14);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(10, 0, 5, 5);
        pnlButton.add(btnModifySlip, gridBagConstraints1);

        btnDelete.setLangMessageID("C03217");
        // Delete uses F5 and starts disabled. Its listener further down shows a wait cursor around
        // the controller call.
        btnDelete.setShortcutKey(KeyEvent.VK_F5);
        btnDelete.setEnabled(false);
        btnDelete.setMaximumSize(new Dimension(120, 25));
        btnDelete.setMinimumSize(new Dimension(120, 25));
        btnDelete.setPreferredSize(new Dimension(120, 25));
        btnDelete.setTabControlNo(15);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(10, 0, 5, 5);
        pnlButton.add(btnDelete, gridBagConstraints1);

        btnExcel.setLangMessageID("精算書出力");
        // The output button uses F7 and starts disabled. Its listener calls excelOutput with no
        // cursor change.
        btnExcel.setShortcutKey(KeyEvent.VK_F7);
        btnExcel.setEnabled(false);
        btnExcel.setMaximumSize(new Dimension(120, 25));
        btnExcel.setMinimumSize(new Dimension(120, 25));
        btnExcel.setPreferredSize(new Dimension(120, 25));
        btnExcel.setTabControlNo(16);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(10, 0, 5, 5);
        pnlButton.add(btnExcel, gridBagConstraints1);

        btnSettleSlip.setToolTipText("btnSettleSlip");
        // Settle uses F9 and starts disabled. It is the last button in the bar, so it carries the
        // 10-pixel right inset that closes the row.
        btnSettleSlip.setShortcutKey(KeyEvent.VK_F9);
        btnSettleSlip.setEnabled(false);
        btnSettleSlip.setLangMessageID("C03053");
        btnSettleSlip.setMaximumSize(new Dimension(120, 25));
        btnSettleSlip.setMinimumSize(new Dimension(120, 25));
        btnSettleSlip.setPreferredSize(new Dimension(120, 25));
        btnSettleSlip.setTabControlNo(17);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnSettleSlip, gridBagConstraints1);

        // The bar sits at root cell (0,0), anchored WEST with a 5-pixel left inset. The header and
        // table rows use the same 5-pixel left inset, so their left edges line up.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        add(pnlButton, gridBagConstraints1);

        // The header block is an 800×217 grid of two columns. Row 0 is a top separator spanning
        // both columns; row 1 holds the clearance-slip panel (left) and the slip-number panel
        // (right); row 2 holds payment info (left) and cash-in info (right); row 3 is a bottom
        // separator. The code below builds these pieces in a different order.
        pnlDetail1.setLayout(new GridBagLayout());

        pnlDetail1.setMaximumSize(new Dimension(800, 217));
        pnlDetail1.setMinimumSize(new Dimension(800, 217));
        pnlDetail1.setPreferredSize(new Dimension(800, 217));
        pnlPaymentInfo.setLayout(new GridBagLayout());

        // Payment info is a 400×150 panel with an etched titled border. Its grid rows are: 0 the
        // transfer-point account with its number field, 1 the payment-condition strip, 2 payment
        // method, 3 the drawing account with its number field, 4 payment division and due date.
        pnlPaymentInfo.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
        pnlPaymentInfo.setLangMessageID("C01095");
        pnlPaymentInfo.setMaximumSize(new Dimension(400, 150));
        pnlPaymentInfo.setMinimumSize(new Dimension(400, 150));
        pnlPaymentInfo.setPreferredSize(new Dimension(400, 150));
        // The account controls share one sizing: an 80-pixel button, a 75-pixel field, a 135-pixel
        // notice area and a 10-character limit. As built, this control is enabled but non-editable
        // and its button is disabled, so neither typing nor a lookup is open until other code
        // changes these flags.
        ctrlTransferPointAccountButton.setButtonSize(80);
        ctrlTransferPointAccountButton.setFieldSize(75);
        ctrlTransferPointAccountButton.setLangMessageID("C01185");
        ctrlTransferPointAccountButton.setMaxLength(10);
        ctrlTransferPointAccountButton.setNoticeSize(135);
        // Tab numbers 4, 5 and 6 go to rows 0, 2 and 3 of this panel (transfer point, payment
        // method, drawing account), so tabbing follows the rows from top to bottom.
        ctrlTransferPointAccountButton.setTabControlNo(4);
        ctrlTransferPointAccountButton.setEditable(false);
        ctrlTransferPointAccountButton.setEnabled(true);
        ctrlTransferPointAccountButton.getButton().setEnabled(false);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(0, 2, 0, 0);
        pnlPaymentInfo.add(ctrlTransferPointAccountButton, gridBagConstraints1);

        ctrlDrawingAccount.setButtonSize(80);
        ctrlDrawingAccount.setFieldSize(75);
        ctrlDrawingAccount.setLangMessageID("C00680");
        ctrlDrawingAccount.setMaxLength(10);
        ctrlDrawingAccount.setNoticeSize(135);
        ctrlDrawingAccount.setTabControlNo(6);
        ctrlDrawingAccount.setEditable(false);
        ctrlDrawingAccount.setEnabled(true);
        ctrlDrawingAccount.getButton().setEnabled(false);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.insets = new Insets(0, 2, 0, 0);
        pnlPaymentInfo.add(ctrlDrawingAccount, gridBagConstraints1);

        // Payment method uses a 35-pixel field and a 3-character limit instead of the account
        // sizing. Nothing occupies column 1 of its row, and a 39-pixel right inset pads that row.
        ctrlPaymentMethod.setButtonSize(80);
        ctrlPaymentMethod.setFieldSize(35);
        ctrlPaymentMethod.setLangMessageID("C00233");
        ctrlPaymentMethod.setMaxLength(3);
        ctrlPaymentMethod.setNoticeSize(135);
        ctrlPaymentMethod.setTabControlNo(5);
        ctrlPaymentMethod.setEditable(false);
        ctrlPaymentMethod.setEnabled(true);
        ctrlPaymentMethod.getButton().setEnabled(false);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.insets = new Insets(0, 2, 5, 39);
        pnlPaymentInfo.add(ctrlPaymentMethod, gridBagConstraints1);

        // Like the other display fields in this class, this one is non-editable, enabled, 90×20
        // and given tab number -1. It sits at column 1, beside the transfer-point control.
        txtTransferPointAccountNumber.setEditable(false);
        txtTransferPointAccountNumber.setEnabled(true);
        txtTransferPointAccountNumber.setTabControlNo(-1);
        txtTransferPointAccountNumber.setMaximumSize(new Dimension(90, 20));
        txtTransferPointAccountNumber.setMinimumSize(new Dimension(90, 20));
        txtTransferPointAccountNumber.setPreferredSize(new Dimension(90, 20));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        pnlPaymentInfo.add(txtTransferPointAccountNumber, gridBagConstraints1);

        txtDrawingAccountNumber.setEditable(false);
        txtDrawingAccountNumber.setEnabled(true);
        txtDrawingAccountNumber.setTabControlNo(-1);
        txtDrawingAccountNumber.setMaximumSize(new Dimension(90, 20));
        txtDrawingAccountNumber.setMinimumSize(new Dimension(90, 20));
        txtDrawingAccountNumber.setPreferredSize(new Dimension(90, 20));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 3;
        pnlPaymentInfo.add(txtDrawingAccountNumber, gridBagConstraints1);

        // The payment-condition strip is a 390×20 row of seven cells: label at gridx 0, close-day
        // field at 1, label at 2, months field at 3, label at 4, day field at 5, label at 6. The
        // components are added in a different order from their gridx values, so the explicit
        // gridx, not the add order, sets the sequence.
        pnlPaymentCondition.setLayout(new GridBagLayout());

        pnlPaymentCondition.setMaximumSize(new Dimension(390, 20));
        pnlPaymentCondition.setMinimumSize(new Dimension(390, 20));
        pnlPaymentCondition.setPreferredSize(new Dimension(390, 20));
        lblBalanceTermsDailyPayment.setLangMessageID("C00448");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 6;
        gridBagConstraints1.gridy = 0;
        // The 37-pixel right inset on this last label, together with the 58-pixel left inset on
        // the close-day field, spreads the seven cells across the 390-pixel strip.
        gridBagConstraints1.insets = new Insets(0, 5, 0, 37);
        pnlPaymentCondition.add(lblBalanceTermsDailyPayment, gridBagConstraints1);

        lblPaymentCondition.setLangMessageID("C00238");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(0, 1, 0, 0);
        pnlPaymentCondition.add(lblPaymentCondition, gridBagConstraints1);

        lblBalanceTermsDateClose.setLangMessageID("C01265");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
        pnlPaymentCondition.add(lblBalanceTermsDateClose, gridBagConstraints1);

        lblBalanceTermsAfterMonths.setLangMessageID("C00979");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
        pnlPaymentCondition.add(lblBalanceTermsAfterMonths, gridBagConstraints1);

        // The close-day and day fields are TTextField, while the months field is a TNumericField.
        // All three are 25×20, right-aligned, non-editable and given tab number -1. The cash-in
        // strip below repeats the same mix of types.
        numBalanceTermsDailyPayment.setEditable(false);
        numBalanceTermsDailyPayment.setEnabled(true);
        numBalanceTermsDailyPayment.setTabControlNo(-1);
        numBalanceTermsDailyPayment.setHorizontalAlignment(SwingConstants.RIGHT);
        numBalanceTermsDailyPayment.setMaximumSize(new Dimension(25, 20));
        numBalanceTermsDailyPayment.setMinimumSize(new Dimension(25, 20));
        numBalanceTermsDailyPayment.setPreferredSize(new Dimension(25, 20));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 5;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
        pnlPaymentCondition.add(numBalanceTermsDailyPayment, gridBagConstraints1);

        numBalanceTermsAfterMonths.setEditable(false);
        numBalanceTermsAfterMonths.setEnabled(true);
        numBalanceTermsAfterMonths.setTabControlNo(-1);
        numBalanceTermsAfterMonths.setHorizontalAlignment(SwingConstants.RIGHT);
        numBalanceTermsAfterMonths.setMaximumSize(new Dimension(25, 20));
        numBalanceTermsAfterMonths.setMinimumSize(new Dimension(25, 20));
        numBalanceTermsAfterMonths.setPreferredSize(new Dimension(25, 20));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
        pnlPaymentCondition.add(numBalanceTermsAfterMonths, gridBagConstraints1);

        numBalanceTermsDateClose.setEditable(false);
        numBalanceTermsDateClose.setHorizontalAlignment(SwingConstants.RIGHT);
        numBalanceTermsDateClose.setEnabled(true);
        numBalanceTermsDateClose.setTabControlNo(-1);
        numBalanceTermsDateClose.setMaximumSize(new Dimension(25, 20));
        numBalanceTermsDateClose.setMinimumSize(new Dimension(25, 20));
        numBalanceTermsDateClose.setPreferredSize(new Dimension(25, 20));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(0, 58, 0, 0);
        pnlPaymentCondition.add(numBalanceTermsDateClose, gridBagConstraints1);

        // The strip spans both columns at row 1 of the payment-info panel, with 5 pixels above and
        // below.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.insets = new Insets(5, 0, 5, 0);
        pnlPaymentInfo.add(pnlPaymentCondition, gridBagConstraints1);

        // Payment division is a 390×20 row with two cells placed left to right by default
        // constraints. The combo box (53-pixel label, 50-pixel combo) is pushed 99 pixels in, and
        // the due-date calendar follows 22 pixels further on.
        pnlPaymentDivision.setLayout(new GridBagLayout());

        pnlPaymentDivision.setMaximumSize(new Dimension(390, 20));
        pnlPaymentDivision.setMinimumSize(new Dimension(390, 20));
        pnlPaymentDivision.setPreferredSize(new Dimension(390, 20));
        cmbPaymentDivisionTemporaryOntime.setComboSize(50);
        cmbPaymentDivisionTemporaryOntime.setLabelSize(53);
        cmbPaymentDivisionTemporaryOntime.setLangMessageID("C00682");
        cmbPaymentDivisionTemporaryOntime.setTabControlNo(7);
        // The combo starts disabled even though it has tab number 7. Its item listener, at the end
        // of initComponents, calls the controller's setSihaDate.
        cmbPaymentDivisionTemporaryOntime.setEnabled(false);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(0, 99, 0, 0);
        pnlPaymentDivision.add(cmbPaymentDivisionTemporaryOntime, gridBagConstraints1);

        // The due date is enabled but calls setTabEnabled(false), while still keeping tab number
        // 8. Each of the four calendars in this class is bounded by DateUtil.getDate(1900, 1, 1)
        // and DateUtil.getDate(2099, 12, 31).
        ctrlPaymentDueDate.setLabelSize(65);
        ctrlPaymentDueDate.setLangMessageID("C01100");
        ctrlPaymentDueDate.setTabControlNo(8);
        ctrlPaymentDueDate.setTabEnabled(false);
        ctrlPaymentDueDate.setEnabled(true);
        ctrlPaymentDueDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        ctrlPaymentDueDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(0, 22, 0, 0);
        pnlPaymentDivision.add(ctrlPaymentDueDate, gridBagConstraints1);

        // Row 4 spans both columns, with 5 pixels above and 10 below.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.insets = new Insets(5, 0, 10, 0);
        pnlPaymentInfo.add(pnlPaymentDivision, gridBagConstraints1);

        // Payment info goes to header cell (0,2), the left half of row 2.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.insets = new Insets(0, 0, 0, 0);
        pnlDetail1.add(pnlPaymentInfo, gridBagConstraints1);

        // Cash-in info mirrors payment info: 400×150 with an etched titled border. Its rows are: 0
        // the cash-in condition strip spanning both columns, 1 the transfer account with its
        // number field, 2 the cash-in due date spanning both columns.
        pnlCashInInfo.setLayout(new GridBagLayout());

        pnlCashInInfo.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
        pnlCashInInfo.setLangMessageID("C01270");
        pnlCashInInfo.setMaximumSize(new Dimension(400, 150));
        pnlCashInInfo.setMinimumSize(new Dimension(400, 150));
        pnlCashInInfo.setPreferredSize(new Dimension(400, 150));
        txtTransferAccountNumber.setEditable(false);
        txtTransferAccountNumber.setEnabled(true);
        txtTransferAccountNumber.setCaretPosition(0);
        txtTransferAccountNumber.setTabControlNo(-1);
        txtTransferAccountNumber.setMaximumSize(new Dimension(90, 20));
        txtTransferAccountNumber.setMinimumSize(new Dimension(90, 20));
        txtTransferAccountNumber.setPreferredSize(new Dimension(90, 20));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        pnlCashInInfo.add(txtTransferAccountNumber, gridBagConstraints1);

        // Same account sizing as the payment-info controls. Tab number 9 puts it after the payment
        // due date (8) and before the cash-in due date (10).
        ctrlTransferAccount.setButtonSize(80);
        ctrlTransferAccount.setFieldSize(75);
        ctrlTransferAccount.setLangMessageID("C00683");
        ctrlTransferAccount.setMaxLength(10);
        ctrlTransferAccount.setNoticeSize(135);
        ctrlTransferAccount.setTabControlNo(9);
        ctrlTransferAccount.setEditable(false);
        ctrlTransferAccount.setEnabled(true);
        ctrlTransferAccount.getButton().setEnabled(false);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new Insets(0, 2, 0, 0);
        pnlCashInInfo.add(ctrlTransferAccount, gridBagConstraints1);

        pnlCashInCondition.setLayout(new GridBagLayout());

        // The cash-in condition strip repeats the payment-condition layout cell for cell: label,
        // close-day, label, months, label, day and label at gridx 0 to 6. Mainly the insets
        // differ: 55 left on the close-day field and 42 right on the last label, instead of 58 and
        // 37.
        pnlCashInCondition.setMaximumSize(new Dimension(390, 20));
        pnlCashInCondition.setMinimumSize(new Dimension(390, 20));
        pnlCashInCondition.setPreferredSize(new Dimension(390, 20));
        lblCashInCondition.setLangMessageID("C01271");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        pnlCashInCondition.add(lblCashInCondition, gridBagConstraints1);

        lblCashInConditionDateClose.setLangMessageID("C01265");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
        pnlCashInCondition.add(lblCashInConditionDateClose, gridBagConstraints1);

        lblCashInConditionAfterMonths.setLangMessageID("C00979");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
        pnlCashInCondition.add(lblCashInConditionAfterMonths, gridBagConstraints1);

        lblCashInConditionDailyPayment.setLangMessageID("C01266");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 6;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(0, 5, 0, 42);
        pnlCashInCondition.add(lblCashInConditionDailyPayment, gridBagConstraints1);

        numCashInConditionDateClose.setEditable(false);
        numCashInConditionDateClose.setEnabled(true);
        numCashInConditionDateClose.setTabControlNo(-1);
        numCashInConditionDateClose.setHorizontalAlignment(SwingConstants.RIGHT);
        numCashInConditionDateClose.setMaximumSize(new Dimension(25, 20));
        numCashInConditionDateClose.setMinimumSize(new Dimension(25, 20));
        numCashInConditionDateClose.setPreferredSize(new Dimension(25, 20));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(0, 55, 0, 0);
        pnlCashInCondition.add(numCashInConditionDateClose, gridBagConstraints1);

        numCashInConditionAfterMonths.setEditable(false);
        numCashInConditionAfterMonths.setEnabled(true);
        numCashInConditionAfterMonths.setTabControlNo(-1);
        numCashInConditionAfterMonths.setHorizontalAlignment(SwingConstants.RIGHT);
        numCashInConditionAfterMonths.setMaximumSize(new Dimension(25, 20));
        numCashInConditionAfterMonths.setMinimumSize(new Dimension(25, 20));
        numCashInConditionAfterMonths.setPreferredSize(new Dimension(25, 20));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
        pnlCashInCondition.add(numCashInConditionAfterMonths, gridBagConstraints1);

        numCashInConditionDailyPayment.setEditable(false);
        numCashInConditionDailyPayment.setEnabled(true);
        numCashInConditionDailyPayment.setTabControlNo(-1);
        numCashInConditionDailyPayment.setHorizontalAlignment(SwingConstants.RIGHT);
        numCashInConditionDailyPayment.setMaximumSize(new Dimension(25, 20));
        numCashInConditionDailyPayment.setMinimumSize(new Dimension(25, 20));
        numCashInConditionDailyPayment.setPreferredSize(new Dimension(25, 20));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 5;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
        pnlCashInCondition.add(numCashInConditionDailyPayment, gridBagConstraints1);

        // The strip spans both columns at row 0, padded by 22 pixels above and 23 below inside the
        // 150-pixel panel.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.insets = new Insets(22, 0, 23, 0);
        pnlCashInInfo.add(pnlCashInCondition, gridBagConstraints1);

        // The cash-in due date starts disabled and has tab number 10. It spans both columns of row
        // 2, and its 229-pixel left inset pushes it toward the right edge.
        ctrlCashInDueDate.setEnabled(false);
        ctrlCashInDueDate.setLabelSize(65);
        ctrlCashInDueDate.setLangMessageID("C01273");
        ctrlCashInDueDate.setTabControlNo(10);
        ctrlCashInDueDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        ctrlCashInDueDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.insets = new Insets(5, 229, 0, 0);
        pnlCashInInfo.add(ctrlCashInDueDate, gridBagConstraints1);

        // Cash-in info takes header cell (1,2), to the right of payment info; the two 400-pixel
        // panels together fill the 800-pixel header.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.insets = new Insets(0, 0, 0, 0);
        pnlDetail1.add(pnlCashInInfo, gridBagConstraints1);

        // The slip-number panel is 390×55, but its only child sits at grid (0,1). GridBagLayout
        // gives the empty row 0 no height and, since no weights are set, centres the grid. The
        // 20-pixel row therefore floats in the middle of the 55 pixels, shifted down by its
        // 5-pixel top inset.
        pnlSlipNumber.setLayout(new GridBagLayout());

        pnlSlipNumber.setMaximumSize(new Dimension(390, 55));
        pnlSlipNumber.setMinimumSize(new Dimension(390, 55));
        pnlSlipNumber.setPreferredSize(new Dimension(390, 55));
        pnlDetailSlipNumber.setLayout(new GridBagLayout());

        pnlDetailSlipNumber.setMaximumSize(new Dimension(390, 20));
        pnlDetailSlipNumber.setMinimumSize(new Dimension(390, 20));
        pnlDetailSlipNumber.setPreferredSize(new Dimension(390, 20));
        // The slip number is display-only: a 55-pixel label, a 135-pixel field, up to 20
        // characters and tab number -1.
        ctrlSlipNumber.setEditable(false);
        ctrlSlipNumber.setEnabled(true);
        ctrlSlipNumber.setFieldSize(135);
        ctrlSlipNumber.setLabelSize(55);
        ctrlSlipNumber.setLangMessageID("C00605");
        ctrlSlipNumber.setMaxLength(20);
        ctrlSlipNumber.setTabControlNo(-1);
        GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
        pnlDetailSlipNumber.add(ctrlSlipNumber, gridBagConstraints14);

        // The modify count is a 35-pixel numeric field limited to 3 characters. Default
        // constraints place it right after the slip number.
        numSlipModifyNumberOfTimes.setEditable(false);
        numSlipModifyNumberOfTimes.setEnabled(true);
        numSlipModifyNumberOfTimes.setMaxLength(3);
        numSlipModifyNumberOfTimes.setMaximumSize(new Dimension(35, 20));
        numSlipModifyNumberOfTimes.setMinimumSize(new Dimension(35, 20));
        numSlipModifyNumberOfTimes.setPreferredSize(new Dimension(35, 20));
        numSlipModifyNumberOfTimes.setTabControlNo(-1);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
        pnlDetailSlipNumber.add(numSlipModifyNumberOfTimes, gridBagConstraints1);

        // The print-stop check box is the only editable control in this panel (tab number 3). Its
        // border and margin are zeroed so it fits the 20-pixel row, and a 53-pixel left inset
        // separates it from the modify count.
        chkSlipPrintStop.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkSlipPrintStop.setLangMessageID("C01249");
        chkSlipPrintStop.setMargin(new Insets(0, 0, 0, 0));
        chkSlipPrintStop.setTabControlNo(3);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(0, 53, 0, 0);
        pnlDetailSlipNumber.add(chkSlipPrintStop, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new Insets(5, 0, 0, 0);
        pnlSlipNumber.add(pnlDetailSlipNumber, gridBagConstraints1);

        // The slip-number panel is the right half of header row 1.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new Insets(0, 0, 0, 0);
        pnlDetail1.add(pnlSlipNumber, gridBagConstraints1);

        // The clearance-slip panel matches the slip-number panel at 390×55 and holds two rows. The
        // date pickers take row 0, because that first add uses default constraints and so lands at
        // (0,0); the customer row is placed at (0,1).
        pnlClearanceSlip.setLayout(new GridBagLayout());

        pnlClearanceSlip.setMaximumSize(new Dimension(390, 55));
        pnlClearanceSlip.setMinimumSize(new Dimension(390, 55));
        pnlClearanceSlip.setPreferredSize(new Dimension(390, 55));
        pnlClearanceSlipDate.setLayout(new GridBagLayout());

        pnlClearanceSlipDate.setMaximumSize(new Dimension(390, 20));
        pnlClearanceSlipDate.setMinimumSize(new Dimension(390, 20));
        pnlClearanceSlipDate.setPreferredSize(new Dimension(390, 20));
        // The clearance slip date has tab number 1, making it first in the screen's tab order. An
        // 80-pixel label and a WEST anchor keep it flush left.
        dtClearanceSlipDate.setLabelSize(80);
        dtClearanceSlipDate.setLangMessageID("C01203");
        dtClearanceSlipDate.setTabControlNo(1);
        dtClearanceSlipDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtClearanceSlipDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        dtClearanceSlipDate.setLabelHAlignment(-1);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 0, 0, 0);
        pnlClearanceSlipDate.add(dtClearanceSlipDate, gridBagConstraints1);

        // The cut-off date starts disabled, with tab number 2 and a 36-pixel label. Its 70-pixel
        // right inset takes up the rest of the 390-pixel row.
        dtCuttoffDate.setEnabled(false);
        dtCuttoffDate.setLabelSize(36);
        dtCuttoffDate.setLangMessageID("C00244");
        dtCuttoffDate.setTabControlNo(2);
        dtCuttoffDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtCuttoffDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 10, 0, 70);
        pnlClearanceSlipDate.add(dtCuttoffDate, gridBagConstraints1);

        pnlClearanceSlip.add(pnlClearanceSlipDate, new GridBagConstraints());

        pnlCustomersInfo.setLayout(new GridBagLayout());

        pnlCustomersInfo.setMaximumSize(new Dimension(390, 20));
        pnlCustomersInfo.setMinimumSize(new Dimension(390, 20));
        pnlCustomersInfo.setPreferredSize(new Dimension(390, 20));
        // The customer code is display-only: a 78-pixel label, a 75-pixel field, up to 10
        // characters and tab number -1.
        ctrlCustomerCode.setEditable(false);
        ctrlCustomerCode.setEnabled(true);
        ctrlCustomerCode.setFieldSize(75);
        ctrlCustomerCode.setLabelSize(78);
        ctrlCustomerCode.setLangMessageID("C00408");
        ctrlCustomerCode.setMaxLength(10);
        ctrlCustomerCode.setTabControlNo(-1);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 0, 0, 0);
        pnlCustomersInfo.add(ctrlCustomerCode, gridBagConstraints1);

        // The customer name sets only a minimum width (190) and a preferred width (228) and allows
        // 40 characters. A 34-pixel right inset follows it.
        txtCustomerName.setEditable(false);
        txtCustomerName.setEnabled(true);
        txtCustomerName.setCaretPosition(0);
        txtCustomerName.setMaxLength(40);
        txtCustomerName.setMinimumSize(new Dimension(190, 20));
        txtCustomerName.setPreferredSize(new Dimension(228, 20));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(0, 0, 0, 34);
        pnlCustomersInfo.add(txtCustomerName, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new Insets(5, 0, 0, 0);
        pnlClearanceSlip.add(pnlCustomersInfo, gridBagConstraints1);

        // The clearance-slip panel is the left half of header row 1, beside the slip-number panel.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new Insets(0, 0, 0, 0);
        pnlDetail1.add(pnlClearanceSlip, gridBagConstraints1);

        // The two 800×5 separators span both header columns at rows 0 and 3, bracketing the
        // header; the lower one has a 3-pixel top inset.
        sprDetail1Top.setMaximumSize(new Dimension(800, 5));
        sprDetail1Top.setMinimumSize(new Dimension(800, 5));
        sprDetail1Top.setPreferredSize(new Dimension(800, 5));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.insets = new Insets(0, 0, 0, 0);
        pnlDetail1.add(sprDetail1Top, gridBagConstraints1);

        sprDetail1Bottom.setMaximumSize(new Dimension(800, 5));
        sprDetail1Bottom.setMinimumSize(new Dimension(800, 5));
        sprDetail1Bottom.setPreferredSize(new Dimension(800, 5));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.insets = new Insets(3, 0, 0, 0);
        pnlDetail1.add(sprDetail1Bottom, gridBagConstraints1);

        // The header goes to root row 1, anchored WEST with the same 5-pixel left inset as the
        // button bar.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        add(pnlDetail1, gridBagConstraints1);

        // A horizontal BoxLayout holding only the table lets the table take the panel's full
        // 800×180.
        pnlDetail2.setLayout(new BoxLayout(pnlDetail2, BoxLayout.X_AXIS));

        pnlDetail2.setMaximumSize(new Dimension(800, 180));
        pnlDetail2.setMinimumSize(new Dimension(800, 180));
        pnlDetail2.setPreferredSize(new Dimension(800, 180));
        // The table has tab number 11, after every header input. Passing btnDrillDown to
        // addSpreadSheetSelectChange ties that button to selection changes in the table.
        ssOffsettingClearanceInput.setTabControlNo(11);
        ssOffsettingClearanceInput.addSpreadSheetSelectChange(btnDrillDown);
        ssOffsettingClearanceInput.setHorizSBPosition(1);
        ssOffsettingClearanceInput.setVertSBPosition(1);
        pnlDetail2.add(ssOffsettingClearanceInput);

        // The table row is the only root child with fill BOTH and weights of 1.0, so any extra
        // space the panel receives goes to it while the other rows keep their fixed sizes.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.insets = new Insets(10, 5, 0, 0);
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        add(pnlDetail2, gridBagConstraints1);

        // The totals block is a 652×140 grid with one column. Its rows are: 0 the column header
        // (the first add, with default constraints), 1 the top separator, 2 totals, 3 the
        // clearance difference, 4 the bottom separator, 5 forex gain/loss, 6 the debit/credit
        // total. The code adds them in a different order, so gridy alone fixes the stacking.
        pnlDetail3.setLayout(new GridBagLayout());

        pnlDetail3.setMaximumSize(new Dimension(652, 140));
        pnlDetail3.setMinimumSize(new Dimension(652, 140));
        pnlDetail3.setPreferredSize(new Dimension(652, 140));
        pnlDetail3Header.setLayout(new GridBagLayout());

        pnlDetail3Header.setMaximumSize(new Dimension(632, 20));
        pnlDetail3Header.setMinimumSize(new Dimension(632, 20));
        pnlDetail3Header.setPreferredSize(new Dimension(632, 20));
        // The three header labels are spaced by left insets of 147, 109 and 101 pixels, placing
        // them over the transaction-amount, rate and yen-amount columns of the rows below.
        lblTransactionAmount.setLangMessageID("C01129");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(0, 147, 0, 0);
        pnlDetail3Header.add(lblTransactionAmount, gridBagConstraints1);

        lblTranslateRate.setLangMessageID("C01024");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(0, 109, 0, 0);
        pnlDetail3Header.add(lblTranslateRate, gridBagConstraints1);

        lblJapaneseCurrencyAmount.setLangMessageID("C00576");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(0, 101, 0, 0);
        pnlDetail3Header.add(lblJapaneseCurrencyAmount, gridBagConstraints1);

        pnlDetail3.add(pnlDetail3Header, new GridBagConstraints());

        // The difference row places six cells left to right, with gridx left at RELATIVE. First
        // comes a currency field (100-pixel centred label, 37-pixel field, 3 characters). Then
        // come transaction debit and credit, the rate, and yen debit and credit, each 93×20 with a
        // 13-character limit. The debit, rate and yen-debit fields each add a 5-pixel left inset.
        pnlClearanceAmountDifferenceCurrency.setLayout(new GridBagLayout());

        pnlClearanceAmountDifferenceCurrency.setMaximumSize(new Dimension(632, 20));
        pnlClearanceAmountDifferenceCurrency.setMinimumSize(new Dimension(632, 20));
        pnlClearanceAmountDifferenceCurrency.setPreferredSize(new Dimension(632, 20));
        ctrlClearanceAmountDifferenceCurrency.setEditable(false);
        ctrlClearanceAmountDifferenceCurrency.setLabelHAlignment(SwingConstants.CENTER);
        ctrlClearanceAmountDifferenceCurrency.setEnabled(true);
        ctrlClearanceAmountDifferenceCurrency.setFieldSize(37);
        ctrlClearanceAmountDifferenceCurrency.setLabelSize(100);
        ctrlClearanceAmountDifferenceCurrency.setLangMessageID("C02683");
        ctrlClearanceAmountDifferenceCurrency.setMaxLength(3);
        pnlClearanceAmountDifferenceCurrency.add(ctrlClearanceAmountDifferenceCurrency, new GridBagConstraints());

        numClearanceAmountDifferenceTransactionAmountDebit.setEditable(false);
        numClearanceAmountDifferenceTransactionAmountDebit.setEnabled(true);
        numClearanceAmountDifferenceTransactionAmountDebit.setMaxLength(13);
        numClearanceAmountDifferenceTransactionAmountDebit.setMaximumSize(new Dimension(93, 20));
        numClearanceAmountDifferenceTransactionAmountDebit.setMinimumSize(new Dimension(93, 20));
        numClearanceAmountDifferenceTransactionAmountDebit.setPreferredSize(new Dimension(93, 20));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
        pnlClearanceAmountDifferenceCurrency.add(numClearanceAmountDifferenceTransactionAmountDebit, gridBagConstraints1);

        numClearanceAmountDifferenceTransactionAmountCredit.setEditable(false);
        numClearanceAmountDifferenceTransactionAmountCredit.setEnabled(true);
        numClearanceAmountDifferenceTransactionAmountCredit.setMaxLength(13);
        numClearanceAmountDifferenceTransactionAmountCredit.setMaximumSize(new Dimension(93, 20));
        numClearanceAmountDifferenceTransactionAmountCredit.setMinimumSize(new Dimension(93, 20));
        numClearanceAmountDifferenceTransactionAmountCredit.setPreferredSize(new Dimension(93, 20));
        pnlClearanceAmountDifferenceCurrency.add(numClearanceAmountDifferenceTransactionAmountCredit, new GridBagConstraints());

        numClearanceAmountDifferenceTranslateRate.setEditable(false);
        numClearanceAmountDifferenceTranslateRate.setEnabled(true);
        numClearanceAmountDifferenceTranslateRate.setMaxLength(13);
        numClearanceAmountDifferenceTranslateRate.setMaximumSize(new Dimension(93, 20));
        numClearanceAmountDifferenceTranslateRate.setMinimumSize(new Dimension(93, 20));
        numClearanceAmountDifferenceTranslateRate.setPreferredSize(new Dimension(93, 20));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
        pnlClearanceAmountDifferenceCurrency.add(numClearanceAmountDifferenceTranslateRate, gridBagConstraints1);

        numClearanceAmountDifferenceJapaneseCurrencyAmountDebit.setEditable(false);
        numClearanceAmountDifferenceJapaneseCurrencyAmountDebit.setEnabled(true);
        numClearanceAmountDifferenceJapaneseCurrencyAmountDebit.setMaxLength(13);
        numClearanceAmountDifferenceJapaneseCurrencyAmountDebit.setMaximumSize(new Dimension(93, 20));
        numClearanceAmountDifferenceJapaneseCurrencyAmountDebit.setMinimumSize(new Dimension(93, 20));
        numClearanceAmountDifferenceJapaneseCurrencyAmountDebit.setPreferredSize(new Dimension(93, 20));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
        pnlClearanceAmountDifferenceCurrency.add(numClearanceAmountDifferenceJapaneseCurrencyAmountDebit, gridBagConstraints1);

        numClearanceAmountDifferenceJapaneseCurrencyAmountCredit.setEditable(false);
        numClearanceAmountDifferenceJapaneseCurrencyAmountCredit.setEnabled(true);
        numClearanceAmountDifferenceJapaneseCurrencyAmountCredit.setMaxLength(13);
        numClearanceAmountDifferenceJapaneseCurrencyAmountCredit.setMaximumSize(new Dimension(93, 20));
        numClearanceAmountDifferenceJapaneseCurrencyAmountCredit.setMinimumSize(new Dimension(93, 20));
        numClearanceAmountDifferenceJapaneseCurrencyAmountCredit.setPreferredSize(new Dimension(93, 20));
        pnlClearanceAmountDifferenceCurrency.add(numClearanceAmountDifferenceJapaneseCurrencyAmountCredit, new GridBagConstraints());

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.insets = new Insets(5, 0, 0, 0);
        pnlDetail3.add(pnlClearanceAmountDifferenceCurrency, gridBagConstraints1);

        // The totals row matches the difference row's 632×20 size and starts with the same
        // currency-field sizing.
        pnlTotalAmountCurrency.setLayout(new GridBagLayout());

        pnlTotalAmountCurrency.setMaximumSize(new Dimension(632, 20));
        pnlTotalAmountCurrency.setMinimumSize(new Dimension(632, 20));
        pnlTotalAmountCurrency.setPreferredSize(new Dimension(632, 20));
        ctrlTotalAmountCurrency.setEditable(false);
        ctrlTotalAmountCurrency.setEnabled(true);
        ctrlTotalAmountCurrency.setFieldSize(37);
        ctrlTotalAmountCurrency.setLabelHAlignment(SwingConstants.CENTER);
        ctrlTotalAmountCurrency.setLabelSize(100);
        ctrlTotalAmountCurrency.setLangMessageID("C02682");
        ctrlTotalAmountCurrency.setMaxLength(3);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        pnlTotalAmountCurrency.add(ctrlTotalAmountCurrency, gridBagConstraints1);

        numTotalAmountTransactionAmountDebit.setEditable(false);
        numTotalAmountTransactionAmountDebit.setEnabled(true);
        numTotalAmountTransactionAmountDebit.setMaxLength(13);
        numTotalAmountTransactionAmountDebit.setMaximumSize(new Dimension(93, 20));
        numTotalAmountTransactionAmountDebit.setMinimumSize(new Dimension(93, 20));
        numTotalAmountTransactionAmountDebit.setPreferredSize(new Dimension(93, 20));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
        pnlTotalAmountCurrency.add(numTotalAmountTransactionAmountDebit, gridBagConstraints1);

        numTotalAmountTransactionAmountCredit.setEditable(false);
        numTotalAmountTransactionAmountCredit.setEnabled(true);
        numTotalAmountTransactionAmountCredit.setMaxLength(13);
        numTotalAmountTransactionAmountCredit.setMaximumSize(new Dimension(93, 20));
        numTotalAmountTransactionAmountCredit.setMinimumSize(new Dimension(93, 20));
        numTotalAmountTransactionAmountCredit.setPreferredSize(new Dimension(93, 20));
        pnlTotalAmountCurrency.add(numTotalAmountTransactionAmountCredit, new GridBagConstraints());

        numTotalAmountJapaneseCurrencyAmountDebit.setEditable(false);
        numTotalAmountJapaneseCurrencyAmountDebit.setEnabled(true);
        numTotalAmountJapaneseCurrencyAmountDebit.setMaxLength(13);
        numTotalAmountJapaneseCurrencyAmountDebit.setMaximumSize(new Dimension(93, 20));
        numTotalAmountJapaneseCurrencyAmountDebit.setMinimumSize(new Dimension(93, 20));
        numTotalAmountJapaneseCurrencyAmountDebit.setPreferredSize(new Dimension(93, 20));
        // The totals row has no rate field. Transaction debit and credit fall to gridx 1 and 2 by
        // default placement. Yen debit is then put at gridx 3 with a 103-pixel left inset: 5 for
        // the missing rate's inset, 93 for the rate's width, and 5 for yen debit's own inset in
        // the difference row. As a result, both yen columns line up with the row below.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(0, 103, 0, 0);
        pnlTotalAmountCurrency.add(numTotalAmountJapaneseCurrencyAmountDebit, gridBagConstraints1);

        numTotalAmountJapaneseCurrencyAmountCredit.setEditable(false);
        numTotalAmountJapaneseCurrencyAmountCredit.setEnabled(true);
        numTotalAmountJapaneseCurrencyAmountCredit.setMaxLength(13);
        numTotalAmountJapaneseCurrencyAmountCredit.setMaximumSize(new Dimension(93, 20));
        numTotalAmountJapaneseCurrencyAmountCredit.setMinimumSize(new Dimension(93, 20));
        numTotalAmountJapaneseCurrencyAmountCredit.setPreferredSize(new Dimension(93, 20));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.gridy = 0;
        // The yen credit field is anchored EAST and has no inset, matching its counterpart in the
        // difference row, which also has none.
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        pnlTotalAmountCurrency.add(numTotalAmountJapaneseCurrencyAmountCredit, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        pnlDetail3.add(pnlTotalAmountCurrency, gridBagConstraints1);

        pnlIncomeDebit.setLayout(new GridBagLayout());

        pnlIncomeDebit.setMaximumSize(new Dimension(632, 20));
        pnlIncomeDebit.setMinimumSize(new Dimension(632, 20));
        pnlIncomeDebit.setPreferredSize(new Dimension(632, 20));
        // The forex row holds a label-and-field pair (90-pixel label, 93-pixel field, 13
        // characters) pushed 344 pixels in, followed by a credit field with a 4-pixel right inset.
        // This puts the pair at the right, beneath the yen columns of the rows above.
        ctrlForexGainLossDebit.setEditable(false);
        ctrlForexGainLossDebit.setEnabled(true);
        ctrlForexGainLossDebit.setFieldSize(93);
        ctrlForexGainLossDebit.setLabelSize(90);
        ctrlForexGainLossDebit.setLangMessageID("C00995");
        ctrlForexGainLossDebit.setMaxLength(13);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(0, 344, 0, 0);
        pnlIncomeDebit.add(ctrlForexGainLossDebit, gridBagConstraints1);

        numForexGainLossCredit.setEditable(false);
        numForexGainLossCredit.setEnabled(true);
        numForexGainLossCredit.setMaxLength(13);
        numForexGainLossCredit.setMaximumSize(new Dimension(93, 20));
        numForexGainLossCredit.setMinimumSize(new Dimension(93, 20));
        numForexGainLossCredit.setPreferredSize(new Dimension(93, 20));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(0, 0, 0, 4);
        pnlIncomeDebit.add(numForexGainLossCredit, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 5;
        pnlDetail3.add(pnlIncomeDebit, gridBagConstraints1);

        pnlDebitCreditTotalDebit.setLayout(new GridBagLayout());

        pnlDebitCreditTotalDebit.setMaximumSize(new Dimension(632, 20));
        pnlDebitCreditTotalDebit.setMinimumSize(new Dimension(632, 20));
        pnlDebitCreditTotalDebit.setPreferredSize(new Dimension(632, 20));
        // The debit/credit total row uses the same layout as the forex row, with two differences:
        // only the inner field is enabled, through getField(), and the credit field's right inset
        // is 5 instead of 4.
        ctrlDebitCreditTotalDebit.setEditable(false);
        ctrlDebitCreditTotalDebit.getField().setEnabled(true);
        ctrlDebitCreditTotalDebit.setFieldSize(93);
        ctrlDebitCreditTotalDebit.setLabelSize(90);
        ctrlDebitCreditTotalDebit.setLangMessageID("C01227");
        ctrlDebitCreditTotalDebit.setMaxLength(13);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(0, 344, 0, 0);
        pnlDebitCreditTotalDebit.add(ctrlDebitCreditTotalDebit, gridBagConstraints1);

        numDebitCreditTotalCredit.setEditable(false);
        numDebitCreditTotalCredit.setEnabled(true);
        numDebitCreditTotalCredit.setMaxLength(13);
        numDebitCreditTotalCredit.setMaximumSize(new Dimension(93, 20));
        numDebitCreditTotalCredit.setMinimumSize(new Dimension(93, 20));
        numDebitCreditTotalCredit.setPreferredSize(new Dimension(93, 20));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(0, 0, 0, 5);
        pnlDebitCreditTotalDebit.add(numDebitCreditTotalCredit, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 6;
        gridBagConstraints1.insets = new Insets(5, 0, 0, 0);
        pnlDetail3.add(pnlDebitCreditTotalDebit, gridBagConstraints1);

        // Both 642×5 separators are wider than the 632-pixel rows but fit inside the 652-pixel
        // block. The bottom one, at row 4, sits between the difference row and the forex row, with
        // a 4-pixel top inset.
        sprDetail3Bottom.setMaximumSize(new Dimension(642, 5));
        sprDetail3Bottom.setMinimumSize(new Dimension(642, 5));
        sprDetail3Bottom.setPreferredSize(new Dimension(642, 5));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.insets = new Insets(4, 0, 0, 0);
        pnlDetail3.add(sprDetail3Bottom, gridBagConstraints1);

        sprDetail3Top.setMaximumSize(new Dimension(642, 5));
        sprDetail3Top.setMinimumSize(new Dimension(642, 5));
        sprDetail3Top.setPreferredSize(new Dimension(642, 5));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        pnlDetail3.add(sprDetail3Top, gridBagConstraints1);

        // The totals block is root row 3, anchored WEST and indented 157 pixels, with 5 pixels
        // above and below.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.insets = new Insets(5, 157, 5, 0);
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        add(pnlDetail3, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(0, 0, 0, 0);
        add(pnlBase, gridBagConstraints1);

        // 支払日セット
        cmbPaymentDivisionTemporaryOntime.getComboBox().addItemListener(new java.awt.event.ItemListener() {

            // Swing sends one ItemEvent for the deselected item and another for the newly selected
            // one, and programmatic selection changes fire events too. Every such event, whichever
            // state it reports, reaches the controller's setSihaDate.
            public void itemStateChanged(ItemEvent e) {
                ctrl.setSihaDate();
            }
        });

        // 売上先選択の処理
        btnSelectionCustomer.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Each button's listener calls a private method of this class, which calls one
                // controller method and returns; the panel itself keeps no result.
                btnSelectionCustomeractionPerformed();
            }
        });

        // ドリルダウンの処理
        btnDrillDown.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDrillDownactionPerformed();
            }
        });

        // 伝票修正の処理
        btnModifySlip.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnModifySlipactionPerformed();
            }
        });

        // 伝票削除の処理
        btnDelete.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // 処理待ち表示
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // Of the six bar buttons, delete and settle are the ones that show a wait cursor
                // around their controller call. The cursor is set and restored on this panel
                // within the same event.
                btnDeleteactionPerformed();

                // 処理待ち非表示
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // エクセル出力のアクション
        btnExcel.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExcelactionPerformed();
            }
        });

        // 伝票確定の処理
        btnSettleSlip.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // 処理待ち表示
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // Same wait-cursor pattern as delete, wrapped around settleSlip.
                btnSettleSlipactionPerformed();

                // 処理待ち非表示
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 振替口座選択の処理
        ctrlTransferPointAccountButton.addButtonActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // The transfer-point button calls setTransferPoint with no arguments, unlike the
                // drawing-account and transfer-account buttons, which pass their control and
                // number-field pair.
                ctrlTransferPointAccountButtonActionPerformed();
            }
        });

        // 振替口座入力の検証
        ctrlTransferPointAccountButton.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // Leaving the field without a change returns true at once, skipping both the
                // lookup and the cursor change; only a changed value is sent to the controller.
                if (!ctrlTransferPointAccountButton.isValueChanged()) {
                    return true;
                }
                // 処理待ち表示
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // The boolean from the controller's getTriSjDate becomes verifyCommit's return
                // value.
                boolean sts = ctrl.getTriSjDate(ctrlTransferPointAccountButton);

                // 処理待ち非表示
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                return sts;

            }
        });

        // 支払方法の処理
        ctrlPaymentMethod.addButtonActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlPaymentMethodActionPerformed();
            }
        });

        // 支払方法入力の検証
        ctrlPaymentMethod.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // Same pattern for payment method: an unchanged value passes at once.
                if (!ctrlPaymentMethod.isValueChanged()) {
                    return true;
                }
                // 処理待ち表示
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // A changed payment method goes to getHohDate under a wait cursor, and that result
                // is returned.
                boolean sts = ctrl.getHohDate(ctrlPaymentMethod);

                // 処理待ち非表示
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                return sts;

            }
        });

        // 振出人選択の処理
        ctrlDrawingAccount.addButtonActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlDrawingAccountActionPerformed();
            }
        });

        // 振出人入力の検証
        ctrlDrawingAccount.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlDrawingAccount.isValueChanged()) {
                    return true;
                }
                // The drawing-account verifier shows no wait cursor. It passes the control, the
                // number field beside it and the literal FRI_DASI to getFuridasiCbkName, and
                // returns that result.
                return ctrl.getFuridasiCbkName(ctrlDrawingAccount, txtDrawingAccountNumber, "FRI_DASI");
            }
        });

        // 振込先選択の処理
        ctrlTransferAccount.addButtonActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // 処理待ち表示
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // The transfer-account button wraps setBankCode in a wait cursor, like delete and
                // settle.
                ctrlTransferAccountActionPerformed();

                // 処理待ち非表示
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 振込先入力の検証
        ctrlTransferAccount.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // Here the cursor reset sits in a finally block, so the default cursor is restored
                // on every exit. That covers the early return for an unchanged value (where no
                // wait cursor was set), a normal return from getCbkName, and an exception thrown
                // by it.
                try {
                    if (!ctrlTransferAccount.isValueChanged()) {
                        return true;
                    }
                    // 処理待ち表示
                    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    
                    // getCbkName receives the same control and number-field pair that the
                    // transfer-account button gives to setBankCode, plus the literal FRI_KOMI.
                    return ctrl.getCbkName(ctrlTransferAccount, txtTransferAccountNumber, "FRI_KOMI");
                } finally {
                    // 処理待ち非表示
                    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
            }
        });

        return;
    }

    /**
     * 売上先選択のActionEventの処理
     */
    private void btnSelectionCustomeractionPerformed() {
        // 売上先選択の画面を表示する
        ctrl.selectionCustomerSearch();

        // The controller's selectionCustomerSearch does all the work and this wrapper adds
        // nothing, so behaviour changes belong in the controller.
        return;
    }

    /**
     * ドリルダウンのActionEventの処理
     */
    private void btnDrillDownactionPerformed() {
        // ドリルダウンの画面を表示する
        ctrl.drillDownSearch();

        // Called from btnDrillDown's listener; that button is built disabled.
        return;
    }

    /**
     * 伝票修正のActionEventの処理
     */
    private void btnModifySlipactionPerformed() {
        // 伝票修正の処理をする
        ctrl.modifySlip();

        // Slip modification is one of the two bar actions that are enabled from the start.
        return;
    }

    /**
     * 伝票削除のActionEventの処理
     */
    private void btnDeleteactionPerformed() {
        // 伝票削除の処理をする
        ctrl.slipDeletion();

        // Runs between the wait-cursor calls in the delete button's listener.
        return;
    }

    /**
     * エクセル出力のイベント制御
     */
    private void btnExcelactionPerformed() {
        // エクセル出力
        ctrl.excelOutput();

        // Called from the F7 button's listener with no cursor change.
        return;
    }

    /**
     * 伝票確定のActionEventの処理
     */
    private void btnSettleSlipactionPerformed() {
        // 伝票確定の処理をする
        ctrl.settleSlip();

        // Runs inside the settle button's wait-cursor pair.
        return;
    }

    /**
     * 振替口座ボタンのActionEventの処理
     */
    private void ctrlTransferPointAccountButtonActionPerformed() {
        // 振替口座セット
        ctrl.setTransferPoint();

        // Triggered by the transfer-point control's button, which is built disabled; typed values
        // go through getTriSjDate in the verifier instead.
        return;
    }

    /**
     * 支払方法ボタンのActionEventの処理
     */
    private void ctrlPaymentMethodActionPerformed() {
        // 支払方法セット
        ctrl.setPayment();

        // Triggered by the payment-method button, which is also built disabled; typed values go
        // through getHohDate in the verifier instead.
        return;
    }

    /**
     * (振替)出金振出人ボタンのActionEventの処理
     */
    private void ctrlDrawingAccountActionPerformed() {
        // (振替)出金振出人の画面を表示する
        ctrl.drawingbankSearch(ctrlDrawingAccount, txtDrawingAccountNumber);

        // drawingbankSearch gets the same control and number-field pair that the drawing-account
        // verifier passes to getFuridasiCbkName, so search and typed entry work on the same two
        // components.
        return;
    }

    /**
     * (振替)出金振込先ボタンのActionEventの処理
     */
    private void ctrlTransferAccountActionPerformed() {
        // 銀行コードセット
        ctrl.setBankCode(ctrlTransferAccount, txtTransferAccountNumber);

        // setBankCode gets ctrlTransferAccount and txtTransferAccountNumber, the same pair the
        // transfer-account verifier hands to getCbkName.
        return;
    }
}
