/*
 * Builds and wires a fixed 800 by 600 pixel Swing dialog for entering receivable settlement slips.
 * It has a header of slip fields, an editor for one journal detail row, a 47-column journal
 * spreadsheet with up and down buttons, and a footer of totals. The constructor lays out every
 * component, styles the spreadsheet columns and then runs a last initialization step. Nearly all
 * behavior is handed to the controller passed to the constructor: each button, radio button,
 * lookup field and verifier calls one of its methods, usually with a wait cursor shown during the
 * call. Spreadsheet rows arrive through setJournalDataList, which builds the data source kept in
 * ds, and column widths arrive through setJournalTableColumn.
 */
package jp.co.zaltefen.trans.account.ar.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.JCTraverseCellAdapter;
import com.klg.jclass.table.JCTraverseCellEvent;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.bizui.TAccountItemUnit;
import jp.co.zaltefen.trans.common.bizui.TNonAccountDtlField;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * The component fields below have no access modifier, so any class in this package can read or
 * replace them directly. The controller and the data source are private and are reached only
 * through the constructor and the ds accessors. The constructor order matters: components are
 * created and placed first, then the spreadsheet is styled, and only then does initDialog run.
 */
public class AR0020AccountsReceivableErasingInputEditDialog extends TDialog {

    /** serialVersionUID */
    private static final long serialVersionUID = -7319483058477658227L;

    private static final String COLUMN_NOTSHOW_FLG = "";

    /** 編集コントロール */
    private AR0020AccountsReceivableErasingInputEditDialogCtrl editCtrl;

    /** スプレッドのデータソース */
    private JCVectorDataSource ds;

    /** ボタングループ 税込・税抜 */
    ButtonGroup btngrpConsumptionTaxCalculate;

    /** ボタングループ 借方・貸方 */
    ButtonGroup btngrpDebitCredit;

    /** 買掛残高確認 */
    TButton btnAccountsPayableBalance;

    /** 売掛残高確認 */
    TButton btnAccountsReceivableBalance;

    /** 明細コピー */
    TButton btnCopyRow;

    /** 明細取消 */
    TButton btnDeleteRow;

    /** 伝票削除 */
    TButton btnDeleteSlip;

    /** 表示設定 */
    TButton btnDisplaySetting;

    /** 終了 */
    TButton btnEnd;

    /** 明細新規 */
    TButton btnNewRow;

    /** 明細消込 */
    TButton btnSettleRow;

    /** 伝票消込 */
    TButton btnSettleSlip;

    /** 締め処理 */
    TCheckBox chkClosingEntry;

    /** 伝票印刷停止 */
    TCheckBox chkSlipPrintStop;

    /** 充当会社 */
    TButtonField ctrlAppropriateCompany;

    /** 回収通貨コード */
    TLabelField ctrlCollectionCurrencyCode;

    /** 回収部門コード */
    TLabelField ctrlCollectionDepartmentCode;

    /** 伝票.得意先コード */
    TLabelField ctrlCustomerCode;

    /** 明細.充当部門 */
    TButtonField ctrlDetailAppropriateDepartment;

    /** 明細.通貨 */
    TButtonField ctrlDetailCurrency;

    /** 明細.得意先コード */
    TButtonField ctrlDetailCustomer;

    /** 明細.担当者 */
    TButtonField ctrlEmployee;

    /** 証憑番号 */
    TLabelField ctrlEvidenceNumber;

    /** 明細.管理1 */
    TButtonField ctrlManagement1;

    /** 明細.管理2 */
    TButtonField ctrlManagement2;

    /** 明細.管理3 */
    TButtonField ctrlManagement3;

    /** 明細.管理4 */
    TButtonField ctrlManagement4;

    /** 明細.管理5 */
    TButtonField ctrlManagement5;

    /** 明細.管理6 */
    TButtonField ctrlManagement6;

    /** 明細.非会計明細 */
    TNonAccountDtlField ctrlNonAccountingDetail;

    /** 明細.行摘要 */
    TButtonField ctrlRowOutline;

    /** 伝票番号 */
    TLabelField ctrlSlipNumber;

    /** 伝票.摘要 */
    TButtonField ctrlSlipOutline;

    /** 明細.税区分 */
    TButtonField ctrlTaxDivision;

    /** 明細.発生日 */
    TLabelPopupCalendar dtOccurrenceDate;

    /** 伝票日付 */
    TLabelPopupCalendar dtSlipDate;

    /** 決算段階 */
    TNumericField numClosingAccountsStage;

    /** 回収通貨金額 */
    TNumericField numCollectionCurrencyAmount;

    /** 回収円貨金額 */
    TNumericField numCollectionInputAmount;

    /** 伝票修正回数 */
    TNumericField numNumberOfSlipModify;

    /** 明細.邦貨金額 */
    TLabelNumericField numDetailJapaneseCurrencyAmount;

    /** 明細.レート */
    TLabelNumericField numDetailRate;

    /** 外貨入力金額 */
    TLabelNumericField numInputAmount;

    /** 外貨税額 */
    TLabelNumericField numInputConsumptionTaxAmount;

    /** 借方合計 */
    TLabelNumericField numDebitAmountTotal;

    /** 貸方合計 */
    TLabelNumericField numCreditAmountTotal;

    /** 借方税額 */
    TLabelNumericField numLeftConsumptionTaxAmountTotal;

    /** 貸方税額 */
    TLabelNumericField numRightConsumptionTaxAmountTotal;

    /** 消し込み残 */
    TLabelNumericField numDifference;

    /** パネル.ボタン */
    TPanel pnlButton;

    /** 明細.税抜き込み */
    TPanel pnlConsumptionTaxCalculate;

    /** 明細.貸借区分 */
    TPanel pnlDebitCredit;

    /** パネル.明細1 */
    TPanel pnlDetail1;

    /** パネル.明細2 */
    TPanel pnlDetail2;

    /** パネル.明細3 */
    TPanel pnlDetail3;

    /** パネル.明細31 */
    TPanel pnlDetail31;

    /** パネル.明細32 */
    TPanel pnlDetail32;

    /** パネル.明細33 */
    TPanel pnlDetail33;

    /** パネル.明細4 */
    TPanel pnlDetail4;

    /** パネル.明細5 */
    TPanel pnlDetail5;

    /** パネル.フッター */
    TPanel pnlFooter;

    /** パネル.ヘッダ */
    TPanel pnlHeader;

    /** パネル.仕訳 */
    TPanel pnlJournal;

    /** 明細.貸 */
    TRadioButton rdoCredit;

    /** 明細.借 */
    TRadioButton rdoDebit;

    /** 明細.税抜き */
    TRadioButton rdoTaxExclusive;

    /** 明細.税込 */
    TRadioButton rdoTaxInclusive;

    /** パネル.明細ボタン */
    JSeparator sprDetail1Button;

    /** パネル.ヘッダーボタン */
    JSeparator sprHeadderButton;

    /** スプレッド.仕訳 */
    TTable ssJournal;

    /** 回収部門名称 */
    TTextField txtCollectionDepartmentAbbreviationName;

    /** 伝票.得意先名称 */
    TTextField txtCustomerAbbreviationName;

    /**
     * Sits in column 0 beside the journal spreadsheet. A click goes straight to
     * editCtrl.btnUpActionPerformed, with no cursor change and no focus grab.
     */
    TButton btnUp;

    /**
     * Sits below btnUp in column 0. A click goes straight to editCtrl.btnDownPerformed, with no
     * cursor change and no focus grab.
     */
    TButton btnDown;

    /**
     * Comes from the overridable createAccountItemUnit. initComponents registers callbacks on all
     * three of its inner fields, so each change reaches the controller under its own key string.
     */
    TAccountItemUnit ctrlItemUnit;

    /**
     * @return ds
     */
    public JCVectorDataSource getDs() {
        // Returns the source last stored in the field, whether it was stored by setJournalDataList
        // or by setDs.
        return ds;
    }

    /**
     * @param ds 設定する ds
     */
    public void setDs(JCVectorDataSource ds) {
        // Only reassigns the field. ssJournal keeps showing its current source until setDataSource
        // is called with this one, as setJournalDataList does.
        this.ds = ds;
    }

    /**
     * Factory hook called from initComponents, which runs inside the constructor. An override
     * therefore executes before the overriding subclass's own field initializers. It must not
     * depend on them, and it must return a non-null field, because the setters below are called on
     * the result straight away.
     */
    protected TButtonField createManagement1Field() {
        return new TButtonField();
    }

    /**
     * Same kind of hook for the second management field. Management fields 3 to 6 are created with
     * new TButtonField directly, so a subclass cannot replace them through a hook.
     */
    protected TButtonField createManagement2Field() {
        return new TButtonField();
    }

    /**
     * Hook for the account item unit, also invoked during construction. The returned unit must
     * answer getTItemField, getTSubItemField and getTBreakDownItemField, because initComponents
     * registers a callback on each of the three.
     */
    protected TAccountItemUnit createAccountItemUnit() {
        return new TAccountItemUnit();
    }

    /**
     * 売掛消込入力 編集ダイアログ
     * 
     * @param parent 親コンテナ
     * @param modal 親コンポーネントの操作禁止フラグ
     * @param editCtrl 編集コントロール
     */
    public AR0020AccountsReceivableErasingInputEditDialog(Frame parent, boolean modal, AR0020AccountsReceivableErasingInputEditDialogCtrl editCtrl) {
        // Passes the parent frame and the modal flag to TDialog before any component exists.
        super(parent, modal);
        // Stored before any listener is created. The listeners themselves only read the field
        // later, when their events fire.
        this.editCtrl = editCtrl; // コントローラを保持

        setLangMessageID("C10332"); // タイトルを設定

        // コンポーネント初期化
        initComponents();

        // Must follow initComponents, because it styles ssJournal, which initComponents creates.
        // Called earlier, it would find the table field still null.
        initJournal();

        // 設定後の初期化処理
        initDialog();
    }

    /**
     * コンポーネント初期化
     */
    protected void initComponents() {

        // Every component is created in this one block before any layout or listener code runs.
        // The placement code and the anonymous listeners below can then refer to any field,
        // whatever order the components are added in.
        btngrpConsumptionTaxCalculate = new ButtonGroup();
        btngrpDebitCredit = new ButtonGroup();
        pnlButton = new TPanel();
        btnDeleteSlip = new TButton();
        btnSettleSlip = new TButton();
        btnEnd = new TButton();
        pnlHeader = new TPanel();
        sprHeadderButton = new JSeparator();
        chkClosingEntry = new TCheckBox();
        numNumberOfSlipModify = new TNumericField();
        numClosingAccountsStage = new TNumericField();
        ctrlSlipNumber = new TLabelField();
        dtSlipDate = new TLabelPopupCalendar();
        ctrlSlipOutline = new TButtonField();
        ctrlCustomerCode = new TLabelField();
        ctrlCollectionDepartmentCode = new TLabelField();
        ctrlCollectionCurrencyCode = new TLabelField();
        txtCustomerAbbreviationName = new TTextField();
        txtCollectionDepartmentAbbreviationName = new TTextField();
        numCollectionInputAmount = new TNumericField();
        numCollectionCurrencyAmount = new TNumericField();
        ctrlEvidenceNumber = new TLabelField();
        chkSlipPrintStop = new TCheckBox();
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
        // Only management fields 1 and 2 and the item unit go through overridable factories. The
        // setter calls further down configure whatever instance the factory returned, so an
        // override's own settings of size, length or tab number are overwritten.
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
        btnDisplaySetting = new TButton();
        btnNewRow = new TButton();
        btnCopyRow = new TButton();
        btnDeleteRow = new TButton();
        btnSettleRow = new TButton();
        btnAccountsReceivableBalance = new TButton();
        pnlJournal = new TPanel();
        ssJournal = new TTable();
        pnlFooter = new TPanel();
        numDebitAmountTotal = new TLabelNumericField();
        numLeftConsumptionTaxAmountTotal = new TLabelNumericField();
        numCreditAmountTotal = new TLabelNumericField();
        numDifference = new TLabelNumericField();
        numRightConsumptionTaxAmountTotal = new TLabelNumericField();
        btnUp = new TButton();
        btnDown = new TButton();
        ctrlItemUnit = createAccountItemUnit();

        // The content pane stacks eight fixed-size panels in one column. From row 0 to row 7 they
        // are: the button bar, the header, detail panels 1 to 4, detail panel 5 holding the
        // journal, and the footer.
        getContentPane().setLayout(new GridBagLayout());

        // Minimum, maximum and preferred sizes are all 800 by 600, so the pack call at the end
        // gives exactly this size. The eight panel heights add up to 40 + 93 + 128 + 20 + 80 + 25
        // + 125 + 65 = 576 pixels.
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));

        // Button bar laid out as a single grid row. None of its three buttons sets gridx, so they
        // fall into columns left to right in the order they are added.
        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));

        // Bound to the F5 key through setShortcutKey. The three bar buttons carry setTabControlNo
        // values 44 to 46, after every editable field and the journal.
        btnDeleteSlip.setLangMessageID("C03217");
        btnDeleteSlip.setShortcutKey(KeyEvent.VK_F5);
        btnDeleteSlip.setMaximumSize(new Dimension(110, 25));
        btnDeleteSlip.setMinimumSize(new Dimension(110, 25));
        btnDeleteSlip.setPreferredSize(new Dimension(110, 25));
        btnDeleteSlip.setTabControlNo(44);
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(10, 0, 5, 10);
        
        pnlButton.add(btnDeleteSlip, gridBagConstraints1);

        btnSettleSlip.setLangMessageID("C03053");
        btnSettleSlip.setShortcutKey(KeyEvent.VK_F8);
        btnSettleSlip.setMaximumSize(new Dimension(110, 25));
        btnSettleSlip.setMinimumSize(new Dimension(110, 25));
        btnSettleSlip.setPreferredSize(new Dimension(110, 25));
        btnSettleSlip.setTabControlNo(45);
        gridBagConstraints1 = new GridBagConstraints();
        // The 420 pixel right inset pushes the end button to the far right: 110 + 10 + 110 + 420 +
        // 115 gives 765 of the 800 pixels.
        gridBagConstraints1.insets = new Insets(10, 0, 5, 420);
        
        pnlButton.add(btnSettleSlip, gridBagConstraints1);

        btnEnd.setLangMessageID("C00260");
        // F12 triggers the end button. It closes through the same controller call as the window's
        // own close box.
        btnEnd.setShortcutKey(KeyEvent.VK_F12);
        btnEnd.setMaximumSize(new Dimension(115, 25));
        btnEnd.setMinimumSize(new Dimension(115, 25));
        btnEnd.setPreferredSize(new Dimension(115, 25));
        btnEnd.setTabControlNo(46);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(10, 0, 5, 0);
        
        pnlButton.add(btnEnd, gridBagConstraints1);

        // The bar gets no gridx or gridy, so it is placed relative to earlier children. As the
        // first child added, it lands in row 0, column 0, above the header that is placed
        // explicitly at row 1.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        
        getContentPane().add(pnlButton, gridBagConstraints1);

        // The header is a grid of up to ten columns. Row 0 holds only the separator; slip date,
        // customer and customer name are in row 1, slip number and department in row 2, evidence,
        // currency and amounts in row 3, and outline and closing controls in row 4.
        pnlHeader.setLayout(new GridBagLayout());

        pnlHeader.setMaximumSize(new Dimension(800, 93));
        pnlHeader.setMinimumSize(new Dimension(800, 93));
        pnlHeader.setPreferredSize(new Dimension(800, 93));

        // A 3 pixel separator spanning ten grid columns. It has no gridx or gridy, so as the first
        // child it takes row 0 of the header.
        sprHeadderButton.setAlignmentX(0.0F);
        sprHeadderButton.setAlignmentY(0.0F);
        sprHeadderButton.setMaximumSize(new Dimension(800, 3));
        sprHeadderButton.setMinimumSize(new Dimension(800, 3));
        sprHeadderButton.setPreferredSize(new Dimension(800, 3));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridwidth = 10;
        
        pnlHeader.add(sprHeadderButton, gridBagConstraints1);

        // The empty border and zero margin keep the check box as compact as the other header
        // fields. The closing stage counter sits right next to it, in column 7 of the same row.
        chkClosingEntry.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkClosingEntry.setLangMessageID("C00143");
        chkClosingEntry.setMargin(new Insets(0, 0, 0, 0));
        chkClosingEntry.setTabControlNo(5);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 6;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 3, 5, 0);
        
        pnlHeader.add(chkClosingEntry, gridBagConstraints1);

        // Display-only counter. It stays enabled so it reads normally, but it is not editable. It
        // starts at "0", accepts at most 3 characters, and uses setTabControlNo(-1) like the other
        // read-only header fields.
        numNumberOfSlipModify.setText("0");
        numNumberOfSlipModify.setEnabled(true);
        numNumberOfSlipModify.setEditable(false);
        numNumberOfSlipModify.setMaxLength(3);
        numNumberOfSlipModify.setMaximumSize(new Dimension(35, 20));
        numNumberOfSlipModify.setMinimumSize(new Dimension(35, 20));
        numNumberOfSlipModify.setPreferredSize(new Dimension(35, 20));
        numNumberOfSlipModify.setTabControlNo(-1);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        
        pnlHeader.add(numNumberOfSlipModify, gridBagConstraints1);

        // One-character read-only stage value, starting at "0", placed right of the closing check
        // box with a 10 pixel gap.
        numClosingAccountsStage.setText("0");
        numClosingAccountsStage.setEnabled(true);
        numClosingAccountsStage.setEditable(false);
        numClosingAccountsStage.setMaxLength(1);
        numClosingAccountsStage.setMaximumSize(new Dimension(20, 20));
        numClosingAccountsStage.setMinimumSize(new Dimension(20, 20));
        numClosingAccountsStage.setPreferredSize(new Dimension(20, 20));
        numClosingAccountsStage.setTabControlNo(-1);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 7;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 10, 5, 0);
        
        pnlHeader.add(numClosingAccountsStage, gridBagConstraints1);

        // Read-only slip number, at most 20 characters. It shares the 42 pixel left inset used by
        // the slip date and evidence fields so their labels line up in column 0.
        ctrlSlipNumber.setEditable(false);
        ctrlSlipNumber.setFieldSize(135);
        ctrlSlipNumber.setImeMode(false);
        ctrlSlipNumber.setLabelSize(55);
        ctrlSlipNumber.setLangMessageID("C00605");
        ctrlSlipNumber.setMaxLength(20);
        ctrlSlipNumber.setTabControlNo(-1);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 42, 0, 0);
        
        pnlHeader.add(ctrlSlipNumber, gridBagConstraints1);

        // The slip date has setTabControlNo value 1, the first in the dialog, and is configured
        // with setAllowableBlank(false). Its focus-lost handling is attached below to the inner
        // calendar component, not to this labelled wrapper.
        dtSlipDate.setLabelHAlignment(3);
        dtSlipDate.setLabelSize(55);
        dtSlipDate.setLangMessageID("C00599");
        dtSlipDate.setTabControlNo(1);
        dtSlipDate.setAllowableBlank(false);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(5, 42, 0, 0);
        
        pnlHeader.add(dtSlipDate, gridBagConstraints1);

        // The code part takes up to 10 characters. The notice text beside it is editable, takes up
        // to 80 characters and is 500 pixels wide. The verifier added below watches only the code
        // field and ignores edits to the notice.
        ctrlSlipOutline.setButtonSize(85);
        ctrlSlipOutline.setFieldSize(75);
        ctrlSlipOutline.setImeMode(false);
        ctrlSlipOutline.setLangMessageID("C00569");
        ctrlSlipOutline.setMaxLength(10);
        ctrlSlipOutline.setNoticeEditable(true);
        ctrlSlipOutline.setNoticeMaxLength(80);
        ctrlSlipOutline.setNoticeSize(500);
        ctrlSlipOutline.setTabControlNo(3);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.gridwidth = 6;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 12, 5, 0);
        
        pnlHeader.add(ctrlSlipOutline, gridBagConstraints1);

        // Read-only header customer code, up to 10 characters. The detail customer field in
        // pnlDetail31 uses the same message ID for its label, but only that detail field is
        // editable.
        ctrlCustomerCode.setEditable(false);
        ctrlCustomerCode.setFieldSize(75);
        ctrlCustomerCode.setImeMode(false);
        ctrlCustomerCode.setLabelSize(50);
        ctrlCustomerCode.setLangMessageID("C00408");
        ctrlCustomerCode.setMaxLength(10);
        ctrlCustomerCode.setTabControlNo(-1);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        gridBagConstraints1.insets = new Insets(5, 45, 0, 0);
        
        pnlHeader.add(ctrlCustomerCode, gridBagConstraints1);

        // Read-only department code in row 2. Its abbreviated name sits two columns to the right,
        // in column 4.
        ctrlCollectionDepartmentCode.setEditable(false);
        ctrlCollectionDepartmentCode.setFieldSize(75);
        ctrlCollectionDepartmentCode.setImeMode(false);
        ctrlCollectionDepartmentCode.setLabelSize(51);
        ctrlCollectionDepartmentCode.setLangMessageID("C10341");
        ctrlCollectionDepartmentCode.setMaxLength(10);
        ctrlCollectionDepartmentCode.setTabControlNo(-1);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        gridBagConstraints1.insets = new Insets(0, 44, 0, 0);
        
        pnlHeader.add(ctrlCollectionDepartmentCode, gridBagConstraints1);

        // Limited to 3 characters, the same as the editable detail currency field. It is given no
        // anchor, so it is centered in its cell, unlike its neighbours.
        ctrlCollectionCurrencyCode.setEditable(false);
        ctrlCollectionCurrencyCode.setFieldSize(35);
        ctrlCollectionCurrencyCode.setImeMode(false);
        ctrlCollectionCurrencyCode.setLabelSize(51);
        ctrlCollectionCurrencyCode.setLangMessageID("C10342");
        ctrlCollectionCurrencyCode.setMaxLength(3);
        ctrlCollectionCurrencyCode.setTabControlNo(-1);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.insets = new Insets(0, 44, 0, 0);
        
        pnlHeader.add(ctrlCollectionCurrencyCode, gridBagConstraints1);

        // Read-only name fields: enabled so the text reads normally, not editable, up to 80
        // characters, 135 by 20 pixels.
        txtCustomerAbbreviationName.setEnabled(true);
        txtCustomerAbbreviationName.setEditable(false);
        txtCustomerAbbreviationName.setMaxLength(80);
        txtCustomerAbbreviationName.setMaximumSize(new Dimension(135, 20));
        txtCustomerAbbreviationName.setMinimumSize(new Dimension(135, 20));
        txtCustomerAbbreviationName.setPreferredSize(new Dimension(135, 20));
        txtCustomerAbbreviationName.setTabControlNo(-1);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(5, 0, 0, 0);
        
        pnlHeader.add(txtCustomerAbbreviationName, gridBagConstraints1);

        txtCollectionDepartmentAbbreviationName.setEnabled(true);
        txtCollectionDepartmentAbbreviationName.setEditable(false);
        txtCollectionDepartmentAbbreviationName.setMaxLength(80);
        txtCollectionDepartmentAbbreviationName.setMaximumSize(new Dimension(135, 20));
        txtCollectionDepartmentAbbreviationName.setMinimumSize(new Dimension(135, 20));
        txtCollectionDepartmentAbbreviationName.setPreferredSize(new Dimension(135, 20));
        txtCollectionDepartmentAbbreviationName.setTabControlNo(-1);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        
        pnlHeader.add(txtCollectionDepartmentAbbreviationName, gridBagConstraints1);

        // Both collection amounts are read-only numeric fields of up to 17 characters that start
        // at "0". The input amount spans columns 3 and 4, and the currency amount sits in column
        // 5, on the same row as the currency code.
        numCollectionInputAmount.setText("0");
        numCollectionInputAmount.setEnabled(true);
        numCollectionInputAmount.setEditable(false);
        numCollectionInputAmount.setMaxLength(17);
        numCollectionInputAmount.setMaximumSize(new Dimension(135, 20));
        numCollectionInputAmount.setMinimumSize(new Dimension(135, 20));
        numCollectionInputAmount.setPreferredSize(new Dimension(135, 20));
        numCollectionInputAmount.setTabControlNo(-1);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        
        pnlHeader.add(numCollectionInputAmount, gridBagConstraints1);

        numCollectionCurrencyAmount.setText("0");
        numCollectionCurrencyAmount.setEnabled(true);
        numCollectionCurrencyAmount.setEditable(false);
        numCollectionCurrencyAmount.setMaxLength(17);
        numCollectionCurrencyAmount.setMaximumSize(new Dimension(135, 20));
        numCollectionCurrencyAmount.setMinimumSize(new Dimension(135, 20));
        numCollectionCurrencyAmount.setPreferredSize(new Dimension(135, 20));
        numCollectionCurrencyAmount.setTabControlNo(-1);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 5;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        
        pnlHeader.add(numCollectionCurrencyAmount, gridBagConstraints1);

        // The only header field given setImeMode(true). Every code field around it passes false.
        ctrlEvidenceNumber.setFieldSize(135);
        ctrlEvidenceNumber.setImeMode(true);
        ctrlEvidenceNumber.setLabelSize(55);
        ctrlEvidenceNumber.setLangMessageID("C01178");
        ctrlEvidenceNumber.setMaxLength(20);
        ctrlEvidenceNumber.setTabControlNo(2);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 42, 0, 0);
        
        pnlHeader.add(ctrlEvidenceNumber, gridBagConstraints1);

        // setTabControlNo value 4, placed before the closing check box at 5 and after the slip
        // outline at 3.
        chkSlipPrintStop.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkSlipPrintStop.setLangMessageID("C01249");
        chkSlipPrintStop.setMargin(new Insets(0, 0, 0, 0));
        chkSlipPrintStop.setTabControlNo(4);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 6;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 3, 0, 0);
        
        pnlHeader.add(chkSlipPrintStop, gridBagConstraints1);

        // Row 1 of the content pane, directly below the button bar.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        
        getContentPane().add(pnlHeader, gridBagConstraints1);

        // First detail panel, 128 pixels high. It holds the company, department and item unit on
        // the left, and the dates, currency, rate, tax box and debit/credit box on the right.
        pnlDetail1.setLayout(new GridBagLayout());

        pnlDetail1.setMaximumSize(new Dimension(800, 128));
        pnlDetail1.setMinimumSize(new Dimension(800, 128));
        pnlDetail1.setPreferredSize(new Dimension(800, 128));

        // Row 0 of the detail panel, spanning 15 columns and anchored to the bottom of its cell.
        sprDetail1Button.setMaximumSize(new Dimension(800, 3));
        sprDetail1Button.setMinimumSize(new Dimension(800, 3));
        sprDetail1Button.setPreferredSize(new Dimension(800, 3));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = 15;
        gridBagConstraints1.anchor = GridBagConstraints.SOUTH;
        
        pnlDetail1.add(sprDetail1Button, gridBagConstraints1);

        pnlConsumptionTaxCalculate.setLayout(new GridBagLayout());

        // The tax radio box gets an etched, titled border. The debit/credit box gets none.
        pnlConsumptionTaxCalculate.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
        pnlConsumptionTaxCalculate.setLangMessageID("C01175");
        
        // Users whose login language is neither "ja" nor "zh" get a 250 pixel wide box instead of
        // 140, which gives the two radio labels more width. The debit/credit box stays at 140
        // pixels in every language.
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

        rdoTaxInclusive.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        
        // Added to the group and then selected, so tax-inclusive is the selection at start-up.
        // Nothing in this class preselects tax-exclusive.
        btngrpConsumptionTaxCalculate.add(rdoTaxInclusive);
        rdoTaxInclusive.setSelected(true);
        rdoTaxInclusive.setLangMessageID("C00023");
        rdoTaxInclusive.setMargin(new Insets(0, 0, 0, 0));
        rdoTaxInclusive.setTabControlNo(16);
        gridBagConstraints1 = new GridBagConstraints();
        
        gridBagConstraints1.insets = new Insets(0, 0, 5, 0);
        pnlConsumptionTaxCalculate.add(rdoTaxInclusive, gridBagConstraints1);

        rdoTaxExclusive.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        
        btngrpConsumptionTaxCalculate.add(rdoTaxExclusive);
        rdoTaxExclusive.setLangMessageID("C00337");
        rdoTaxExclusive.setMargin(new Insets(0, 0, 0, 0));
        rdoTaxExclusive.setTabControlNo(17);
        gridBagConstraints1 = new GridBagConstraints();
        
        gridBagConstraints1.insets = new Insets(0, 20, 5, 0);
        pnlConsumptionTaxCalculate.add(rdoTaxExclusive, gridBagConstraints1);

        // Starts at column 4, row 3, spans two rows and has a 20 pixel top inset. The tax division
        // field below starts in the same cell but with a -40 pixel top inset, so the two are
        // separated by their insets, not by their grid position.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.gridheight = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(20, 8, 0, 0);
        
        pnlDetail1.add(pnlConsumptionTaxCalculate, gridBagConstraints1);

        // Holds the debit and credit radio buttons at a fixed 140 by 38 pixels, without the titled
        // border the tax box has.
        pnlDebitCredit.setLayout(new GridBagLayout());

        pnlDebitCredit.setLangMessageID("C00344");
        pnlDebitCredit.setMaximumSize(new Dimension(140, 38));
        pnlDebitCredit.setMinimumSize(new Dimension(140, 38));
        pnlDebitCredit.setPreferredSize(new Dimension(140, 38));

        rdoDebit.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        
        btngrpDebitCredit.add(rdoDebit);
        rdoDebit.setLangMessageID("C00080");
        rdoDebit.setMargin(new Insets(0, 0, 0, 0));
        rdoDebit.setTabControlNo(18);
        gridBagConstraints1 = new GridBagConstraints();
        
        gridBagConstraints1.insets = new Insets(0, 0, 5, 0);
        pnlDebitCredit.add(rdoDebit, gridBagConstraints1);

        rdoCredit.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        
        btngrpDebitCredit.add(rdoCredit);
        rdoCredit.setLangMessageID("C00068");
        rdoCredit.setMargin(new Insets(0, 0, 0, 0));
        rdoCredit.setTabControlNo(19);
        // Selected after joining the group, so credit is the initial side. The debit button is
        // never preselected here.
        rdoCredit.setSelected(true);
        gridBagConstraints1 = new GridBagConstraints();
        
        gridBagConstraints1.insets = new Insets(0, 20, 5, 0);
        pnlDebitCredit.add(rdoCredit, gridBagConstraints1);

        // Sits at column 7, to the right of the tax box, on the same two rows and with the same 20
        // pixel top offset.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 7;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.gridwidth = 5;
        gridBagConstraints1.gridheight = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(20, 0, 0, 0);
        
        pnlDetail1.add(pnlDebitCredit, gridBagConstraints1);

        // First detail field, with setTabControlNo value 6. Its lookup button and its verifier
        // call the controller with the field itself as the argument.
        ctrlAppropriateCompany.setButtonSize(85);
        ctrlAppropriateCompany.setFieldSize(75);
        ctrlAppropriateCompany.setImeMode(false);
        ctrlAppropriateCompany.setLangMessageID("C01052");
        ctrlAppropriateCompany.setMaxLength(10);
        ctrlAppropriateCompany.setNoticeSize(135);
        ctrlAppropriateCompany.setTabControlNo(6);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridwidth = 4;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(5, 12, 0, 0);
        
        pnlDetail1.add(ctrlAppropriateCompany, gridBagConstraints1);

        // Below the company field at row 2. The controller receives this control in both its
        // lookup call and its focus-lost call.
        ctrlDetailAppropriateDepartment.setButtonSize(85);
        ctrlDetailAppropriateDepartment.setFieldSize(75);
        ctrlDetailAppropriateDepartment.setImeMode(false);
        ctrlDetailAppropriateDepartment.setLangMessageID("C00863");
        ctrlDetailAppropriateDepartment.setMaxLength(10);
        ctrlDetailAppropriateDepartment.setNoticeSize(135);
        ctrlDetailAppropriateDepartment.setTabControlNo(7);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.gridwidth = 4;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 12, 0, 0);
        
        pnlDetail1.add(ctrlDetailAppropriateDepartment, gridBagConstraints1);

        // Shrunk with setSizeSmall and given setTabControlNo value 8. It spans four columns at row
        // 3, under the department field.
        ctrlItemUnit.setSizeSmall();
        ctrlItemUnit.setTabControlNo(8);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.gridwidth = 4;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 12, 0, 0);
        
        pnlDetail1.add(ctrlItemUnit, gridBagConstraints1);

        // Each of the unit's three inner fields reports through the same controller method from
        // its after callback, told apart only by the key string passed. Adding another inner field
        // would need its own registration and key.
        ctrlItemUnit.getTItemField().addCallControl(new CallBackListener() {

            public void after() {
                editCtrl.changedDetailItem("kmkMst");
            }
        });

        ctrlItemUnit.getTSubItemField().addCallControl(new CallBackListener() {

            public void after() {
                editCtrl.changedDetailItem("hkmMst");
            }
        });

        ctrlItemUnit.getTBreakDownItemField().addCallControl(new CallBackListener() {

            public void after() {
                editCtrl.changedDetailItem("ukmMst");
            }
        });

        // Row 2 of the content pane. Components added to pnlDetail1 after this point still appear,
        // because a panel's children can change after the panel itself is placed.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        
        getContentPane().add(pnlDetail1, gridBagConstraints1);

        // Placed at column 3, row 6, spanning 15 columns, below everything else in the panel. Like
        // the slip outline, the notice text is editable up to 80 characters, and only the code
        // part is watched by its verifier.
        ctrlRowOutline.setButtonSize(85);
        ctrlRowOutline.setFieldSize(75);
        ctrlRowOutline.setImeMode(false);
        ctrlRowOutline.setLangMessageID("C00119");
        ctrlRowOutline.setMaxLength(10);
        ctrlRowOutline.setNoticeEditable(true);
        ctrlRowOutline.setNoticeMaxLength(80);
        ctrlRowOutline.setNoticeSize(500);
        ctrlRowOutline.setTabControlNo(11);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 6;
        gridBagConstraints1.gridwidth = 15;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 12, 0, 0);
        
        pnlDetail1.add(ctrlRowOutline, gridBagConstraints1);

        // The calendar accepts dates from 1900-01-01 to 2099-12-31. The value is cleared to null,
        // so the occurrence date starts empty, unlike the slip date.
        dtOccurrenceDate.setLabelHAlignment(3);
        dtOccurrenceDate.setLabelSize(85);
        dtOccurrenceDate.setLangMessageID("C00431");
        dtOccurrenceDate.setTabControlNo(12);
        dtOccurrenceDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        dtOccurrenceDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtOccurrenceDate.setValue(null);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(5, 10, 0, 0);
        
        pnlDetail1.add(dtOccurrenceDate, gridBagConstraints1);

        // Read as a DecimalFormat pattern, "#,##0.0000" shows four decimals with thousands
        // grouping, so 1234.5 appears as "1,234.5000". setPositiveOnly(true) is set, and the rate
        // starts at "0".
        numDetailRate.setFieldHAlignment(2);
        numDetailRate.setFieldSize(135);
        numDetailRate.setLabelHAlignment(3);
        numDetailRate.setLabelSize(36);
        numDetailRate.setLangMessageID("C00556");
        numDetailRate.setMaxLength(17);
        numDetailRate.setNumericFormat("#,##0.0000");
        numDetailRate.setPositiveOnly(true);
        numDetailRate.setTabControlNo(14);
        numDetailRate.setValue("0");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 6;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        
        pnlDetail1.add(numDetailRate, gridBagConstraints1);

        // Three-character currency code with a notice width of 0, so only the code and its button
        // take up space. Both the button and the field verifier go through controller calls
        // without a control argument.
        ctrlDetailCurrency.setButtonSize(85);
        ctrlDetailCurrency.setFieldSize(35);
        ctrlDetailCurrency.setImeMode(false);
        ctrlDetailCurrency.setLangMessageID("C01510");
        ctrlDetailCurrency.setMaxLength(3);
        ctrlDetailCurrency.setNoticeSize(0);
        ctrlDetailCurrency.setTabControlNo(13);
        ctrlDetailCurrency.getField().setClearOldValueByReplesedText(true);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 10, 0, 0);
        
        pnlDetail1.add(ctrlDetailCurrency, gridBagConstraints1);

        // At most 2 characters. The -40 top inset lifts it into the space above the tax box, which
        // shares its starting grid cell at column 4, row 3.
        ctrlTaxDivision.setButtonSize(85);
        ctrlTaxDivision.setFieldSize(35);
        ctrlTaxDivision.setImeMode(false);
        ctrlTaxDivision.setLangMessageID("C00673");
        ctrlTaxDivision.setMaxLength(2);
        ctrlTaxDivision.setNoticeSize(135);
        ctrlTaxDivision.setTabControlNo(15);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.gridwidth = 5;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(-40, 10, 0, 0);
        
        pnlDetail1.add(ctrlTaxDivision, gridBagConstraints1);

        // A single 20 pixel row of three amounts: foreign amount, foreign tax and
        // Japanese-currency amount, each 135 pixels wide.
        pnlDetail2.setLayout(new GridBagLayout());

        pnlDetail2.setMaximumSize(new Dimension(800, 20));
        pnlDetail2.setMinimumSize(new Dimension(800, 20));
        pnlDetail2.setPreferredSize(new Dimension(800, 20));

        // Foreign input amount, setTabControlNo value 20, starting at "0". Its verifier calls the
        // controller on every commit.
        numInputAmount.setFieldHAlignment(2);
        numInputAmount.setFieldSize(135);
        numInputAmount.setLabelSize(60);
        numInputAmount.setLangMessageID("C00574");
        numInputAmount.setMaxLength(17);
        numInputAmount.setTabControlNo(20);
        numInputAmount.setValue("0");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        // The 56 pixel right inset spaces this amount from the tax amount in the next column.
        gridBagConstraints1.insets = new Insets(0, 38, 0, 56);
        
        pnlDetail2.add(numInputAmount, gridBagConstraints1);

        numInputConsumptionTaxAmount.setFieldHAlignment(2);
        numInputConsumptionTaxAmount.setFieldSize(135);
        numInputConsumptionTaxAmount.setLabelSize(105);
        numInputConsumptionTaxAmount.setLangMessageID("C00575");
        numInputConsumptionTaxAmount.setMaxLength(17);
        numInputConsumptionTaxAmount.setTabControlNo(21);
        numInputConsumptionTaxAmount.setValue("0");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        gridBagConstraints1.insets = new Insets(0, 9, 0, 0);
        
        pnlDetail2.add(numInputConsumptionTaxAmount, gridBagConstraints1);

        // Japanese-currency amount, setTabControlNo value 22. It has the same always-accepting
        // verifier as the other two amounts in this row.
        numDetailJapaneseCurrencyAmount.setFieldHAlignment(2);
        numDetailJapaneseCurrencyAmount.setFieldSize(135);
        numDetailJapaneseCurrencyAmount.setLabelSize(75);
        numDetailJapaneseCurrencyAmount.setLangMessageID("C00576");
        numDetailJapaneseCurrencyAmount.setMaxLength(17);
        numDetailJapaneseCurrencyAmount.setTabControlNo(22);
        numDetailJapaneseCurrencyAmount.setValue("0");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        gridBagConstraints1.insets = new Insets(0, 30, 0, 9);
        
        pnlDetail2.add(numDetailJapaneseCurrencyAmount, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        
        getContentPane().add(pnlDetail2, gridBagConstraints1);

        // Split into three sub-panels side by side: 310 + 310 + 180 = 800 pixels, each 80 pixels
        // high.
        pnlDetail3.setLayout(new GridBagLayout());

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

        // Top of the left sub-panel, above the employee field and management fields 1 and 2, with
        // tab numbers 23 to 26 running down the column.
        ctrlDetailCustomer.setButtonSize(85);
        ctrlDetailCustomer.setFieldSize(75);
        ctrlDetailCustomer.setImeMode(false);
        ctrlDetailCustomer.setLangMessageID("C00408");
        ctrlDetailCustomer.setMaxLength(10);
        ctrlDetailCustomer.setNoticeSize(135);
        ctrlDetailCustomer.setTabControlNo(23);
        gridBagConstraints1 = new GridBagConstraints();
        
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 10, 0, 0);
        pnlDetail31.add(ctrlDetailCustomer, gridBagConstraints1);

        ctrlEmployee.setButtonSize(85);
        ctrlEmployee.setFieldSize(75);
        ctrlEmployee.setImeMode(false);
        ctrlEmployee.setLangMessageID("C01508"); // 担当者
        ctrlEmployee.setMaxLength(10);
        ctrlEmployee.setNoticeSize(135);
        ctrlEmployee.setTabControlNo(24);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 10, 0, 0);
        pnlDetail31.add(ctrlEmployee, gridBagConstraints1);

        // Management fields 1 and 2 fill rows 2 and 3 of the left sub-panel. Fields 3 to 6 fill
        // rows 0 to 3 of the middle sub-panel.
        ctrlManagement1.setButtonSize(85);
        ctrlManagement1.setFieldSize(75);
        ctrlManagement1.setImeMode(false);
        ctrlManagement1.setLangMessageID("C01025");
        ctrlManagement1.setMaxLength(10);
        ctrlManagement1.setNoticeSize(135);
        ctrlManagement1.setTabControlNo(25);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 10, 0, 0);
        pnlDetail31.add(ctrlManagement1, gridBagConstraints1);

        ctrlManagement2.setButtonSize(85);
        ctrlManagement2.setFieldSize(75);
        ctrlManagement2.setImeMode(false);
        ctrlManagement2.setLangMessageID("C01027");
        ctrlManagement2.setMaxLength(10);
        ctrlManagement2.setNoticeSize(135);
        ctrlManagement2.setTabControlNo(26);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 10, 0, 0);
        pnlDetail31.add(ctrlManagement2, gridBagConstraints1);

        ctrlManagement3.setButtonSize(85);
        ctrlManagement3.setFieldSize(75);
        ctrlManagement3.setImeMode(false);
        ctrlManagement3.setLangMessageID("C01029");
        ctrlManagement3.setMaxLength(10);
        ctrlManagement3.setNoticeSize(135);
        ctrlManagement3.setTabControlNo(27);
        // No gridx or gridy is set, so as the first child of pnlDetail32 this field takes row 0,
        // column 0, above fields 4 to 6.
        gridBagConstraints1 = new GridBagConstraints();
        
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        pnlDetail32.add(ctrlManagement3, gridBagConstraints1);

        ctrlManagement4.setButtonSize(85);
        ctrlManagement4.setFieldSize(75);
        ctrlManagement4.setImeMode(false);
        ctrlManagement4.setLangMessageID("C01031");
        ctrlManagement4.setMaxLength(10);
        ctrlManagement4.setNoticeSize(135);
        ctrlManagement4.setTabControlNo(28);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        pnlDetail32.add(ctrlManagement4, gridBagConstraints1);

        ctrlManagement5.setButtonSize(85);
        ctrlManagement5.setFieldSize(75);
        ctrlManagement5.setImeMode(false);
        ctrlManagement5.setLangMessageID("C01033");
        ctrlManagement5.setMaxLength(10);
        ctrlManagement5.setNoticeSize(135);
        ctrlManagement5.setTabControlNo(29);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        pnlDetail32.add(ctrlManagement5, gridBagConstraints1);

        ctrlManagement6.setButtonSize(85);
        ctrlManagement6.setFieldSize(75);
        ctrlManagement6.setImeMode(false);
        ctrlManagement6.setLangMessageID("C01035");
        ctrlManagement6.setMaxLength(10);
        ctrlManagement6.setNoticeSize(135);
        ctrlManagement6.setTabControlNo(30);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        pnlDetail32.add(ctrlManagement6, gridBagConstraints1);

        // The only child of the right sub-panel, with setTabControlNo value 31.
        ctrlNonAccountingDetail.setTabControlNo(31);
        gridBagConstraints1 = new GridBagConstraints();
        
        pnlDetail33.add(ctrlNonAccountingDetail, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        
        getContentPane().add(pnlDetail3, gridBagConstraints1);

        // Button row of detail actions. From left to right: receivable balance (columns 0 and 1),
        // payable balance, display setting, then new, copy, delete and settle row in columns 4 to
        // 7.
        pnlDetail4.setLayout(new GridBagLayout());

        pnlDetail4.setMaximumSize(new Dimension(800, 25));
        pnlDetail4.setMinimumSize(new Dimension(800, 25));
        pnlDetail4.setPreferredSize(new Dimension(800, 25));

        // setTabControlNo value 35. The receivable balance button to its left has 34, so the tab
        // numbers run left to right across this row from 34 to 40.
        btnAccountsPayableBalance.setLangMessageID("C01084");
        btnAccountsPayableBalance.setMaximumSize(new Dimension(95, 20));
        btnAccountsPayableBalance.setMinimumSize(new Dimension(95, 20));
        btnAccountsPayableBalance.setPreferredSize(new Dimension(95, 20));
        btnAccountsPayableBalance.setTabControlNo(35);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        
        gridBagConstraints1.insets = new Insets(0, 0, 0, 1);
        pnlDetail4.add(btnAccountsPayableBalance, gridBagConstraints1);

        btnDisplaySetting.setLangMessageID("C00457");
        btnDisplaySetting.setMaximumSize(new Dimension(95, 20));
        btnDisplaySetting.setMinimumSize(new Dimension(95, 20));
        btnDisplaySetting.setPreferredSize(new Dimension(95, 20));
        btnDisplaySetting.setTabControlNo(36);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        
        pnlDetail4.add(btnDisplaySetting, gridBagConstraints1);

        btnNewRow.setLangMessageID("C01744");
        // Bound to Ctrl plus F2. The row buttons use Ctrl with F2, F4, F5 and F6, while the slip
        // buttons in the top bar use plain F5, F8 and F12.
        btnNewRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F2);
        btnNewRow.setMaximumSize(new Dimension(121, 20));
        btnNewRow.setMinimumSize(new Dimension(121, 20));
        btnNewRow.setPreferredSize(new Dimension(121, 20));
        btnNewRow.setTabControlNo(37);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        
        pnlDetail4.add(btnNewRow, gridBagConstraints1);

        btnCopyRow.setLangMessageID("C01745");
        btnCopyRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F4);
        btnCopyRow.setMaximumSize(new Dimension(121, 20));
        btnCopyRow.setMinimumSize(new Dimension(121, 20));
        btnCopyRow.setPreferredSize(new Dimension(121, 20));
        btnCopyRow.setTabControlNo(38);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 5;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        
        pnlDetail4.add(btnCopyRow, gridBagConstraints1);

        btnDeleteRow.setLangMessageID("C01071");
        btnDeleteRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F5);
        btnDeleteRow.setMaximumSize(new Dimension(121, 20));
        btnDeleteRow.setMinimumSize(new Dimension(121, 20));
        btnDeleteRow.setPreferredSize(new Dimension(121, 20));
        btnDeleteRow.setTabControlNo(39);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 6;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        
        pnlDetail4.add(btnDeleteRow, gridBagConstraints1);

        btnSettleRow.setLangMessageID("C01746");
        btnSettleRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F6);
        btnSettleRow.setMaximumSize(new Dimension(121, 20));
        btnSettleRow.setMinimumSize(new Dimension(121, 20));
        btnSettleRow.setPreferredSize(new Dimension(121, 20));
        btnSettleRow.setTabControlNo(40);
        // The only component in the dialog configured with setEnterFocusable(true). Its handler
        // also differs from the other row buttons in not grabbing focus before calling the
        // controller.
        btnSettleRow.setEnterFocusable(true);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 7;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        gridBagConstraints1.insets = new Insets(0, 0, 0, 4);
        
        pnlDetail4.add(btnSettleRow, gridBagConstraints1);

        btnAccountsReceivableBalance.setLangMessageID("C01080");
        btnAccountsReceivableBalance.setMaximumSize(new Dimension(95, 20));
        btnAccountsReceivableBalance.setMinimumSize(new Dimension(95, 20));
        btnAccountsReceivableBalance.setPreferredSize(new Dimension(95, 20));
        btnAccountsReceivableBalance.setTabControlNo(34);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = 2;
        
        pnlDetail4.add(btnAccountsReceivableBalance, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 5;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        
        getContentPane().add(pnlDetail4, gridBagConstraints1);

        // Journal area: the spreadsheet in columns 1 to 7 spanning two rows, with the up and down
        // buttons stacked in column 0.
        pnlDetail5.setLayout(new GridBagLayout());

        pnlDetail5.setMaximumSize(new Dimension(800, 125));
        pnlDetail5.setMinimumSize(new Dimension(800, 125));
        pnlDetail5.setPreferredSize(new Dimension(800, 125));

        // A horizontal BoxLayout lets the single spreadsheet child stretch across the 712 by 120
        // pixel journal panel.
        pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));

        pnlJournal.setMaximumSize(new Dimension(712, 120));
        pnlJournal.setMinimumSize(new Dimension(712, 120));
        pnlJournal.setPreferredSize(new Dimension(712, 120));

        // setTabControlNo value 43, after the up and down buttons at 41 and 42 and before the slip
        // buttons at 44 to 46.
        ssJournal.setTabControlNo(43);
        pnlJournal.add(ssJournal);

        // fill BOTH with weights of 1.0 lets the journal panel take any spare space inside
        // pnlDetail5. The 1 pixel right inset keeps it off the panel's edge.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridwidth = 7;
        gridBagConstraints1.gridheight = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new Insets(0, 0, 0, 1);
        
        pnlDetail5.add(pnlJournal, gridBagConstraints1);

        btnUp.setLangMessageID("C01541");
        btnUp.setMaximumSize(new Dimension(50, 20));
        btnUp.setMinimumSize(new Dimension(50, 20));
        btnUp.setPreferredSize(new Dimension(50, 20));
        btnUp.setTabControlNo(41);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        // The 40 pixel top inset moves the up button down, so up and down sit near the middle of
        // the journal's left edge.
        gridBagConstraints1.insets = new Insets(40, 0, 0, 0);
        
        pnlDetail5.add(btnUp, gridBagConstraints1);

        btnDown.setLangMessageID("C01542");
        btnDown.setMaximumSize(new Dimension(50, 20));
        btnDown.setMinimumSize(new Dimension(50, 20));
        btnDown.setPreferredSize(new Dimension(50, 20));
        btnDown.setTabControlNo(42);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        pnlDetail5.add(btnDown, gridBagConstraints1);

        // The only content-pane child with fill BOTH and weights of 1.0, so any spare width or
        // height in the dialog goes to the journal area.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 6;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        
        getContentPane().add(pnlDetail5, gridBagConstraints1);

        // Footer in two rows. The debit total, the difference and the credit total are in row 0 at
        // columns 0, 2 and 3. The two tax totals are below the debit and credit totals in row 1.
        pnlFooter.setLayout(new GridBagLayout());

        pnlFooter.setMaximumSize(new Dimension(800, 65));
        pnlFooter.setMinimumSize(new Dimension(800, 65));
        pnlFooter.setPreferredSize(new Dimension(800, 65));

        // Read-only total starting at "0", with setTabControlNo(-1) so it is left out of tab
        // traversal like the other footer totals.
        numDebitAmountTotal.setEditable(false);
        numDebitAmountTotal.setFieldSize(135);
        numDebitAmountTotal.setLabelSize(100);
        numDebitAmountTotal.setLangMessageID("C01126");
        numDebitAmountTotal.setTabControlNo(-1);
        numDebitAmountTotal.setValue("0");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        
        pnlFooter.add(numDebitAmountTotal, gridBagConstraints1);

        numLeftConsumptionTaxAmountTotal.setEditable(false);
        numLeftConsumptionTaxAmountTotal.setFieldSize(135);
        numLeftConsumptionTaxAmountTotal.setLabelSize(100);
        numLeftConsumptionTaxAmountTotal.setLangMessageID("C01174");
        numLeftConsumptionTaxAmountTotal.setTabControlNo(-1);
        numLeftConsumptionTaxAmountTotal.setValue("0");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new Insets(0, 0, 5, 0);
        
        pnlFooter.add(numLeftConsumptionTaxAmountTotal, gridBagConstraints1);

        numCreditAmountTotal.setEditable(false);
        numCreditAmountTotal.setFieldSize(135);
        numCreditAmountTotal.setLabelSize(100);
        numCreditAmountTotal.setLangMessageID("C01229");
        numCreditAmountTotal.setTabControlNo(-1);
        numCreditAmountTotal.setValue("0");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(0, 40, 0, 0);
        
        pnlFooter.add(numCreditAmountTotal, gridBagConstraints1);

        // Remaining-balance display, with a label only 25 pixels wide. It sits between the debit
        // and credit totals in column 2.
        numDifference.setEditable(false);
        numDifference.setFieldSize(135);
        numDifference.setLabelSize(25);
        numDifference.setLangMessageID("C00191");
        numDifference.setValue("0");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(0, 40, 0, 0);
        
        pnlFooter.add(numDifference, gridBagConstraints1);

        numRightConsumptionTaxAmountTotal.setEditable(false);
        numRightConsumptionTaxAmountTotal.setFieldSize(135);
        numRightConsumptionTaxAmountTotal.setLabelSize(100);
        numRightConsumptionTaxAmountTotal.setLangMessageID("C01174");
        numRightConsumptionTaxAmountTotal.setTabControlNo(-1);
        numRightConsumptionTaxAmountTotal.setValue("0");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new Insets(0, 40, 5, 0);
        
        pnlFooter.add(numRightConsumptionTaxAmountTotal, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 7;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        
        getContentPane().add(pnlFooter, gridBagConstraints1);

        // 画面を閉じる時に発生
        addWindowListener(new WindowAdapter() {

            // Closing from the title bar goes through the same controller call as the end button,
            // so both exit paths share one routine.
            public void windowClosing(WindowEvent e) {
                editCtrl.closeDialog();
            }
        });

        // Both slip buttons route through private handlers that grab focus and show a wait cursor
        // around the controller call.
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

        btnEnd.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnEndActionPerformed();
            }
        });

        // Registered on the calendar component inside the labelled wrapper, so it fires when that
        // inner component loses focus.
        dtSlipDate.getCalendar().addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent e) {

                dtSlipDateLostFocus();
            }
        });

        // An action listener, so it runs on any toggle that fires an action, whether by mouse or
        // keyboard, despite the handler's name.
        chkClosingEntry.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                chkClosingEntryMouseClicked();
            }
        });

        ctrlSlipOutline.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnSlipOutLineActionPerformed();
            }
        });

        // Set on the inner text field rather than the whole control, so only commits of the code
        // text reach this verifier.
        ctrlSlipOutline.getField().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                // An unchanged code returns true without calling the controller. Otherwise the
                // controller's answer is returned as is, so a false from lostSlipOutLineFocus
                // rejects the commit.
                if (!ctrlSlipOutline.getField().isValueChanged()) {
                    return true; // テキストの値が変化していなければ更新しない
                }

                return slipOutLineLostFocus();
            }

        });

        // Both tax radio buttons call the same controller method. An action event fires on every
        // click, even when the clicked button is already selected.
        rdoTaxInclusive.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                rdoTaxInclusiveActionPerformed();
            }
        });

        rdoTaxExclusive.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                rdoTaxExclusiveActionPerformed();
            }
        });

        // Like the tax buttons, debit and credit share one controller method, and a click on the
        // already selected button still reaches it.
        rdoDebit.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                rdoDebitActionPerformed();
            }
        });

        rdoCredit.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                rdoCreditActionPerformed();
            }
        });

        ctrlAppropriateCompany.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // Only the default cursor is restored after the lookup. This handler never sets
                // the wait cursor itself.
                editCtrl.showAppropriateCompanyDialog(ctrlAppropriateCompany);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // Set on the button field itself, and isValueChanged is asked of that same control. The
        // controller is reached only when the company code has changed, and its boolean becomes
        // the verification result.
        ctrlAppropriateCompany.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlAppropriateCompany.isValueChanged()) {
                    return true; // 値が変化していなければ更新しない
                }

                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = editCtrl.appropriateCompanyFocusLost(ctrlAppropriateCompany);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }

        });

        ctrlDetailAppropriateDepartment.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                editCtrl.showAppropriateDepartmentDialog(ctrlDetailAppropriateDepartment);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // Same change check and cursor handling as the company verifier, but routed to
        // lostAppropriateDepartmentFocus with the department control.
        ctrlDetailAppropriateDepartment.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlDetailAppropriateDepartment.isValueChanged()) {
                    return true; // 値が変化していなければ更新しない
                }

                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = editCtrl.lostAppropriateDepartmentFocus(ctrlDetailAppropriateDepartment);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }

        });

        // Registered on the inner calendar component, like the slip date listener. It has no
        // change check, so every focus loss calls the controller.
        dtOccurrenceDate.getCalendar().addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent e) {
                dtOccurrenceDateLostFocus();
            }
        });

        // No isValueChanged check here. Every commit of the rate, changed or not, calls
        // lostnumDetailRateFocus, and its result decides the commit.
        numDetailRate.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = editCtrl.lostnumDetailRateFocus();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }

        });

        ctrlDetailCurrency.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnCurrencyActionPerformed();
            }
        });

        // Attached to the inner field, like the slip outline verifier. An unchanged currency text
        // returns true at once, and a changed one returns whatever txtCurrencyCodeLostFocus
        // reports.
        ctrlDetailCurrency.getField().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlDetailCurrency.getField().isValueChanged()) {
                    return true; // テキストの値が変化していなければ更新しない
                }

                return txtCurrencyCodeLostFocus();
            }

        });

        ctrlTaxDivision.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlTaxDivisionActionPerformed();
            }
        });

        // Set on the whole tax division control, like the company verifier. It passes the control
        // to the controller only when its value changed.
        ctrlTaxDivision.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlTaxDivision.isValueChanged()) {
                    return true; // 値が変化していなければ更新しない
                }

                return ctrlTaxDivisionLostFocus();
            }

        });

        ctrlRowOutline.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnRowMemoActionPerformed();
            }
        });

        // Watches only the code part of the row outline. The editable notice text beside it can
        // change without reaching this verifier.
        ctrlRowOutline.getField().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlRowOutline.getField().isValueChanged()) {
                    return true; // 値が変化していなければ更新しない
                }

                return rowMemoCodeLostFocus();

            }

        });

        // Always returns true. The controller is called on every commit, changed or not, but
        // nothing it does can block the commit of the amount field.
        numInputAmount.getField().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                numInputAmountLostFocus();
                return true;
            }

        });

        // Same always-true pattern: the tax amount commit is never refused, whatever the
        // controller does.
        numInputConsumptionTaxAmount.getField().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                numInputConsumptionTaxAmountLostFocus();
                return true;
            }

        });

        // Same always-true pattern for the Japanese-currency amount.
        numDetailJapaneseCurrencyAmount.getField().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                numJapaneseCurrencyAmountLostFocus();
                return true;
            }

        });

        // Lookup button for the detail customer. The control itself is passed on, so the
        // controller can fill it from the chosen entry.
        ctrlDetailCustomer.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlCustomerActionPerformed();
            }
        });

        // Returns true at once when the customer code is unchanged. Otherwise the result of
        // ctrlCustomerLostFocus decides the commit.
        ctrlDetailCustomer.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlDetailCustomer.isValueChanged()) {
                    return true; // 値が変化していなければ更新しない
                }
                return ctrlCustomerLostFocus();
            }

        });

        ctrlEmployee.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlEmployeeActionPerformed();
            }
        });

        // Same change check as the customer field, routed to ctrlEmployeeLostFocus.
        ctrlEmployee.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlEmployee.isValueChanged()) {
                    return true; // 値が変化していなければ更新しない
                }

                return ctrlEmployeeLostFocus();
            }

        });

        // Each of the six management fields passes itself and its own key, "kari1" to "kari6", to
        // a shared pair of protected handlers. A seventh field would need the same two
        // registrations with a new key.
        ctrlManagement1.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlManagementActionPerformed(ctrlManagement1, "kari1");
            }
        });

        // Unchanged values return true without calling the controller. A changed value returns the
        // shared handler's result for this field and its key.
        ctrlManagement1.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlManagement1.isValueChanged()) {
                    return true; // 値が変化していなければ更新しない
                }

                return ctrlManagementLostFocus(ctrlManagement1, "kari1");
            }

        });

        ctrlManagement2.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlManagementActionPerformed(ctrlManagement2, "kari2");
            }
        });

        ctrlManagement2.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlManagement2.isValueChanged()) {
                    return true; // 値が変化していなければ更新しない
                }

                return ctrlManagementLostFocus(ctrlManagement2, "kari2");
            }

        });

        ctrlManagement3.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlManagementActionPerformed(ctrlManagement3, "kari3");
            }
        });

        ctrlManagement3.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlManagement3.isValueChanged()) {
                    return true; // 値が変化していなければ更新しない
                }

                return ctrlManagementLostFocus(ctrlManagement3, "kari3");
            }

        });

        ctrlManagement4.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlManagementActionPerformed(ctrlManagement4, "kari4");
            }
        });

        ctrlManagement4.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlManagement4.isValueChanged()) {
                    return true; // 値が変化していなければ更新しない
                }

                return ctrlManagementLostFocus(ctrlManagement4, "kari4");
            }

        });

        ctrlManagement5.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlManagementActionPerformed(ctrlManagement5, "kari5");
            }
        });

        ctrlManagement5.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlManagement5.isValueChanged()) {
                    return true; // 値が変化していなければ更新しない
                }

                return ctrlManagementLostFocus(ctrlManagement5, "kari5");
            }

        });

        ctrlManagement6.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlManagementActionPerformed(ctrlManagement6, "kari6");
            }
        });

        ctrlManagement6.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlManagement6.isValueChanged()) {
                    return true; // 値が変化していなければ更新しない
                }

                return ctrlManagementLostFocus(ctrlManagement6, "kari6");
            }

        });

        // The two balance buttons and the display setting button use wait-cursor wrappers without
        // grabbing focus.
        btnAccountsReceivableBalance.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnAccountsReceivableBalanceActionPerformed();
            }
        });

        btnAccountsPayableBalance.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnAccountsPayableBalanceActionPerformed();
            }
        });

        btnDisplaySetting.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnDisplaySettingActionPerformed();
            }
        });

        // The new, copy and delete row handlers grab focus before the controller call. The settle
        // row handler does not.
        btnNewRow.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnNewRowActionPerformed();
            }
        });

        btnSettleRow.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnSettleRowActionPerformed();
            }
        });

        btnDeleteRow.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnDeleteRowActionPerformed();
            }
        });

        btnCopyRow.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnCopyRowActionPerformed();
            }
        });

        // Fires on every cell traversal in the journal, including moves between cells of the same
        // row. Each one asks the controller to load the detail editor from the current row.
        ssJournal.addTraverseCellListener(new JCTraverseCellAdapter() {

            public void traverseCell(JCTraverseCellEvent evt) {
                setCurrentRowToDetail();
            }
        });

        // Up and down go straight to the controller, without the wait cursor most other handlers
        // show.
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

        // サイズ調整
        pack();
    }

    /**
     * 仕訳スプレッドの初期化
     */
    protected void initJournal() {
        // Scroll bar positions are set before any cell style, on the table created in
        // initComponents.
        ssJournal.setHorizSBPosition(1);
        ssJournal.setVertSBPosition(1);

        // デフォルトスタイルを設定
        CellStyleModel defaultStyle = ssJournal.getDefaultCellStyle();
        // Both styles are built from the table's default cell style, so they can differ from it
        // only in what is changed below.
        JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
        JCCellStyle rightStyle = new JCCellStyle(defaultStyle);

        // 0 and 4 equal SwingConstants.CENTER and SwingConstants.RIGHT.
        centerStyle.setHorizontalAlignment(0);
        // Below, columns 13, 14, 16 to 21 and 44 get rightStyle, and 10, 15 and 40 get
        // centerStyle. All other columns keep the default style. The first argument, -997, is the
        // same in every call.
        rightStyle.setHorizontalAlignment(4);

        // 列ごとの寄せ位置を設定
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

        // 非会計明細の区分に応じて寄せ位置を設定
        int[] divs = TClientLoginInfo.getCompanyInfo().getNonAccountingDetailDivs();
        // divs must hold at least three entries, one for each of columns 41, 42 and 43, or an
        // ArrayIndexOutOfBoundsException follows. For each entry, 1 means right alignment, 3 means
        // centering and any other value leaves the default. For example, {1, 0, 3} right-aligns
        // 41, leaves 42 alone and centers 43.
        switch (divs[0]) {
            case 1:
                ssJournal.setCellStyle(-997, 41, rightStyle);
                break;
            case 3:
                ssJournal.setCellStyle(-997, 41, centerStyle);
                break;
        }
        switch (divs[1]) {
            case 1:
                ssJournal.setCellStyle(-997, 42, rightStyle);
                break;
            case 3:
                ssJournal.setCellStyle(-997, 42, centerStyle);
                break;
        }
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
     * 仕訳スプレッドの列幅を設定
     * 
     * @param columnMap 列幅マップ(キー 幅)
     */
    public void setJournalTableColumn(Map columnMap) {
        // Each spreadsheet column takes its pixel width from one map key. An empty value gives -1,
        // and anything else must parse as an int. A non-numeric value makes Integer.parseInt throw
        // NumberFormatException partway through, leaving earlier columns resized and later ones
        // unchanged.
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
        // From here on the key number no longer matches the column. Column 14 reads WIDTH_41, 15
        // reads WIDTH_38, 16 reads WIDTH_39 and 17 reads WIDTH_44. For example, a map holding
        // WIDTH_41 = "60" makes column 14 sixty pixels wide.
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
        // Columns 18 and 19 read WIDTH_14 and WIDTH_15, four below their own index.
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
        // Column 20 breaks the run with WIDTH_45. Columns 21 to 39 then read WIDTH_16 to WIDTH_34,
        // five below their index, so column 30 reads WIDTH_25.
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
        // Columns 45 and 46 always get -1, whatever the map holds. This brings the total to the 47
        // columns that setJournalDataList declares.
        ssJournal.setPixelWidth(45, -1);
        ssJournal.setPixelWidth(46, -1);
    }

    /**
     * データリストをセット
     * 
     * @param cells データーの配列
     */
    protected void setJournalDataList(Vector cells) {
        // Builds a new data source on every call instead of updating the old one. After
        // setDataSource, the table no longer shows the previous instance.
        ds = new JCVectorDataSource();
        // Column labels come from the controller. Their count is not checked here against the 47
        // columns declared below.
        ds.setColumnLabels(editCtrl.getSpreadTitle());
        ds.setCells(cells); // データ部分を格納
        // The column count is fixed at 47, matching columns 0 to 46 sized in
        // setJournalTableColumn. The row count follows cells.size(), so an empty vector gives zero
        // rows and a null one throws NullPointerException.
        ds.setNumColumns(47);
        ds.setNumRows(cells.size());
        // Attached only after labels, cells and counts are set, so the table receives a fully
        // populated source.
        ssJournal.setDataSource(ds);
    }

    /**
     * 伝票削除処理
     */
    private void btnDeleteSlipActionPerformed() {
        // Focus moves to the button before the wait cursor and the controller call. Settle slip
        // and the new, copy and delete row buttons use the same grab-then-call order.
        btnDeleteSlip.grabFocus();
        // The cursor is set on the dialog window, so it shows over every child that has no cursor
        // of its own until the default is restored.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        editCtrl.deleteSlip();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 伝票消込処理
     */
    private void btnSettleSlipActionPerformed() {
        btnSettleSlip.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        editCtrl.settleSlip();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 終了ボタンアクション
     */
    private void btnEndActionPerformed() {
        // No cursor change or focus grab. The title-bar close path calls this same controller
        // method.
        editCtrl.closeDialog();
    }

    /**
     * 売掛残高確認ボタンイベント
     */
    private void btnAccountsReceivableBalanceActionPerformed() {
        // Wait cursor around the controller call, with no focus grab, unlike the slip and row
        // editing buttons.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        editCtrl.btnAccountsReceivableBalance();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 買掛残高確認ボタンイベント
     */
    private void btnAccountsPayableBalanceActionPerformed() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        editCtrl.btnAccountsPayableBalance();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 表示設定ボタンイベント
     */
    private void btnDisplaySettingActionPerformed() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Same wait-cursor wrapper as the two balance buttons.
        editCtrl.btnDisplaySetting();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 明細新規ボタンイベント
     */
    private void btnNewRowActionPerformed() {
        btnNewRow.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Runs after btnNewRow takes focus, so the field being edited loses focus before the new
        // row is requested.
        editCtrl.newRowSlip();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 明細コピーボタンイベント
     */
    private void btnCopyRowActionPerformed() {
        btnCopyRow.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Same grab-then-call order as the new row handler.
        editCtrl.copyRowSlip();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 明細取消ボタンイベント
     */
    private void btnDeleteRowActionPerformed() {
        btnDeleteRow.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Same grab-then-call order as the new and copy row handlers.
        editCtrl.deleteRowSlip();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 明細消込ボタンイベント
     */
    private void btnSettleRowActionPerformed() {
        // The only row button whose handler does not grab focus first. The button itself is the
        // one configured as enter-focusable.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        editCtrl.settleRowSlip();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 明細.上へボタン
     */
    private void btnUpMouseClicked() {
        // No wait cursor, unlike most handlers here.
        editCtrl.btnUpActionPerformed();
    }

    /**
     * 明細.下へボタン
     */
    private void btnDownMouseClicked() {
        // Calls btnDownPerformed, whose name differs in form from the btnUpActionPerformed call
        // used for the up button.
        editCtrl.btnDownPerformed();
    }

    /**
     * 明細変更処理
     */
    private void setCurrentRowToDetail() {
        // Reached from the journal traverse listener on every cell move, so this wait cursor
        // flashes even for moves within one row.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        editCtrl.setCurrentRowToDetail();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * (伝票日付)フォーカスを失ったとき
     */
    private void dtSlipDateLostFocus() {
        // Called from the calendar's focusLost. There is no change check, so the controller runs
        // on every focus loss of the slip date.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        editCtrl.lostDtSlipDateFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 伝票摘要
     */
    private void btnSlipOutLineActionPerformed() {
        // Restores the default cursor after the lookup without setting the wait cursor first.
        editCtrl.showSlipOutLineDialog();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 伝票摘要のロストフォーカス処理
     * 
     * @return true:処理継続
     */
    private boolean slipOutLineLostFocus() {
        // Reached only from the slip outline verifier, and only when the code text changed. A
        // false return rejects that commit.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        boolean sts = editCtrl.lostSlipOutLineFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return sts;
    }

    /**
     * 締め処理(チェックボックス)のマウスイベント
     */
    private void chkClosingEntryMouseClicked() {
        // Runs on every toggle of the closing check box, in either direction.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        editCtrl.processClosingEntry();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * (行摘要)ボタン押下
     */
    private void btnRowMemoActionPerformed() {
        // Same lookup pattern as the slip outline: controller first, then the default cursor.
        editCtrl.showBtnRowMemoDialog();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * (行摘要)フォーカスロスト
     * 
     * @return true:処理継続
     */
    private boolean rowMemoCodeLostFocus() {
        // Reached only from the row outline verifier after a change. The controller's boolean is
        // passed back unchanged.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        boolean sts = editCtrl.lostRowMemoFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return sts;
    }

    /**
     * (発生日)フォーカスを失ったとき
     */
    private void dtOccurrenceDateLostFocus() {
        // Called from the occurrence date calendar's focusLost on every focus loss, with no change
        // check.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        editCtrl.lostDtOccurrenceDateFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * (通貨)ボタン押下
     */
    private void btnCurrencyActionPerformed() {
        // The currency lookup passes no control argument, unlike the customer, employee and tax
        // division lookups.
        editCtrl.showBtnCurrencyDialog();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * (通貨コード)フォーカスロスト
     * 
     * @return true:処理継続
     */
    private boolean txtCurrencyCodeLostFocus() {
        // Used only by the currency verifier after a change check. Its result accepts or rejects
        // the commit.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        boolean sts = editCtrl.lostCurrencyFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return sts;
    }

    /**
     * (税区分)ボタン押下
     */
    private void ctrlTaxDivisionActionPerformed() {
        // Passes the tax division control itself, so the controller works on that instance.
        editCtrl.showCtrlTaxDivisionDialog(ctrlTaxDivision);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * (税区分コード)フォーカスロスト
     * 
     * @return true:処理継続
     */
    private boolean ctrlTaxDivisionLostFocus() {
        // Called from the tax division verifier only when the value changed. It returns the
        // controller's verdict.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        boolean sts = editCtrl.lostTaxDivisionFocus(ctrlTaxDivision);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return sts;
    }

    /**
     * (税込)ボタン押下
     */
    private void rdoTaxInclusiveActionPerformed() {
        // The handler passes nothing to say whether tax-inclusive or tax-exclusive was clicked.
        // The tax-exclusive handler below makes the same call.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        editCtrl.changeTaxKeisan();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * (税抜)ボタン押下
     */
    private void rdoTaxExclusiveActionPerformed() {
        // Identical to the tax-inclusive handler.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        editCtrl.changeTaxKeisan();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * (借)ボタン押下
     */
    private void rdoDebitActionPerformed() {
        // The debit and credit handlers make the same controller call with no argument.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        editCtrl.changeDebitCreditKbn();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * (貸)ボタン押下
     */
    private void rdoCreditActionPerformed() {
        // Identical to the debit handler.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        editCtrl.changeDebitCreditKbn();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * (外貨入力金額)フォーカスを失ったとき
     */
    private void numInputAmountLostFocus() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Its result is void, and the calling verifier always returns true, so the foreign amount
        // commit is never refused here.
        editCtrl.lostNumInputAmountFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * (外貨税額)フォーカスを失ったとき
     */
    private void numInputConsumptionTaxAmountLostFocus() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Void, like the other amount handlers. Its verifier always accepts the commit.
        editCtrl.lostNumInputConsumptionTaxAmountFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * (邦貨入力金額)フォーカスを失ったとき
     */
    private void numJapaneseCurrencyAmountLostFocus() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // The Japanese-currency amount maps to lostNumDetailJapaneseCurrencyAmountFocus. The
        // commit is always accepted.
        editCtrl.lostNumDetailJapaneseCurrencyAmountFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * (得意先コード)ボタン押下
     */
    private void ctrlCustomerActionPerformed() {
        // Passes the detail customer control, not the read-only header customer field.
        editCtrl.showCtrlCustomerDialog(ctrlDetailCustomer);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * (得意先コード)フォーカスロスト
     * 
     * @return true:処理継続
     */
    private boolean ctrlCustomerLostFocus() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Only called after the customer code changed. A false return rejects the commit.
        boolean sts = editCtrl.lostCtrlCustomerFocus(ctrlDetailCustomer);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return sts;
    }

    /**
     * (担当者コード)ボタン押下
     */
    private void ctrlEmployeeActionPerformed() {
        // Passes the employee control to the controller's lookup.
        editCtrl.showCtrlEmployeeDialog(ctrlEmployee);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * (担当者コード)フォーカスロスト
     * 
     * @return true:処理継続
     */
    private boolean ctrlEmployeeLostFocus() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Reached only after a change to the employee code. A false return rejects the commit.
        boolean sts = editCtrl.lostCtrlEmployeeFocus(ctrlEmployee);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return sts;
    }

    /**
     * 管理項目ボタンイベント
     * 
     * @param ctrlManagement 管理項目ボタン(1～6)
     * @param kanriFlag 管理項目区分フラグ(1～6)
     */
    protected void ctrlManagementActionPerformed(TButtonField ctrlManagement, String kanriFlag) {
        // Protected, so a subclass can intercept any management lookup. kanriFlag is one of
        // "kari1" to "kari6", as wired in initComponents.
        editCtrl.showCtrlManagementDialog(ctrlManagement, kanriFlag);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 管理項目ロストフォーカスイベント
     * 
     * @param ctrlManagement 管理項目ボタン(1～6)
     * @param kanriFlag 管理項目区分フラグ(1～6)
     * @return true:処理継続
     */
    protected boolean ctrlManagementLostFocus(TButtonField ctrlManagement, String kanriFlag) {
        // Protected like the lookup handler. The boolean returned here becomes the verifier's
        // answer for the management field that changed.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        boolean sts = editCtrl.lostCtrlManagementFocus(ctrlManagement, kanriFlag);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return sts;
    }

}
