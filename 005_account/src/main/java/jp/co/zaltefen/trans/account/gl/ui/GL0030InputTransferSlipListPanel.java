/*
 * Builds a fixed 800 by 600 Swing panel for entering one slip and its journal lines. It stacks
 * eight sections: slip-level buttons, a header with dates, numbers and the slip outline, a detail
 * area for the line being edited, row buttons, a 47-column journal table and a footer of debit,
 * credit and difference totals. User input is not evaluated here: button listeners, input
 * verifiers, a key binding and table traversal each forward to
 * GL0030InputTransferSlipListPanelCtrl, mostly through protected handler methods that subclasses
 * can override. Many handlers show the wait cursor around the controller call and restore the
 * default cursor afterwards. Table rows arrive through setJournalDataList, which takes column
 * titles from the controller, and column widths arrive through setJournalTableColumn.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.JCTraverseCellAdapter;
import com.klg.jclass.table.JCTraverseCellEvent;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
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
 * <br>
 * 振替伝票入力 一覧ロジック(画面)
 */
public class GL0030InputTransferSlipListPanel extends TPanelBusiness {

    /** コントローラー */
    protected GL0030InputTransferSlipListPanelCtrl ctrl;

    /**
     * Data source currently bound to ssJournal, or null until setJournalDataList first runs.
     * setJournalDataList replaces it with a new instance on each call. setDs only swaps this
     * reference and does not rebind the table, so after setDs the table and this field can point
     * at different sources.
     */
    protected JCVectorDataSource ds;

    /** COLUMN_NOTSHOW_FLG */
    protected static final String COLUMN_NOTSHOW_FLG = "";

    /** 仕訳辞書ボタン */
    TButton btnJournalDictionary;

    /** 摘要ボタン */
    TButton btnSlipOutLine;

    /** 行摘要ボタン */
    TButton btnRowMemo;

    /** 貸借Group */
    ButtonGroup btngrpDebitCredit;

    /** 消費税区分Group */
    ButtonGroup btngrpConsumptionTaxCalculate;

    /** 追加ボタン */
    TButton btnNewSlip;

    /** 修正ボタン */
    TButton btnModifySlip;

    /** 複写ボタン */
    TButton btnCopySlip;

    /** 削除ボタン */
    TButton btnDeleteSlip;

    /** 確定ボタン */
    TButton btnSettleSlip;

    /** 入金残高ボタン */
    TButton btnAccountsReceivableBalance;

    /** 支払残高ボタン */
    TButton btnAccountsPayableBalance;

    /** 表示設定ボタン */
    TButton btnDisplaySetting;

    /** 行追加ボタン */
    TButton btnNewRow;

    /** 行確定ボタン */
    TButton btnSettleRow;

    /** 行削除ボタン */
    TButton btnDeleteRow;

    /** 行複写ボタン */
    TButton btnCopyRow;

    /** 上へ移動ボタン */
    TButton btnUp;

    /** 下へ移動ボタン */
    TButton btnDown;

    /** 通貨ボタン */
    TButton btnCurrency;

    /** 伝票印刷停止チェックボックス */
    TCheckBox chkPrintSlipStop;

    /** 締め仕訳チェックボックス */
    TCheckBox chkClosingEntry;

    /** 税抜チェックボックス */
    TRadioButton rdoTaxExclusive;

    /** 税込チェックボックス */
    TRadioButton rdoTaxInclusive;

    /** 貸方チェックボックス */
    TRadioButton rdoCredit;

    /** 借方チェックボックス */
    TRadioButton rdoDebit;

    /** 計上会社BM */
    TButtonField ctrlAppropriateCompany;

    /** 計上部門BM */
    TButtonField ctrlAppropriateDepartment;

    /** 伝票日付 */
    TLabelPopupCalendar dtSlipDate;

    /** 発生日付 */
    TLabelPopupCalendar dtOccurrenceDate;

    /** 伝票番号 */
    TLabelField ctrlSlipNumber;

    /** 証憑番号 */
    TLabelField ctrlEvidenceNumber;

    /** 摘要コード */
    TTextField txtSlipOutLineCode;

    /** 摘要 */
    TTextField txtSlipOutLine;

    /** 行摘要コード */
    TTextField txtRowMemoCode;

    /** 行摘要 */
    TTextField txtRowMemo;

    /** 通貨コード */
    TTextField txtCurrencyCode;

    /** 非会計明細 */
    TNonAccountDtlField ctrlNonAccountingDetail;

    /** 仕訳テーブル */
    TTable ssJournal;

    /** 消費税区分コード */
    TButtonField ctrlTaxDivision;

    /** 顧客コード */
    TButtonField ctrlCustomer;

    /** 従業員コード */
    TButtonField ctrlEmployee;

    /** 管理コード1 */
    TButtonField ctrlManagement1;

    /** 管理コード2 */
    TButtonField ctrlManagement2;

    /** 管理コード3 */
    TButtonField ctrlManagement3;

    /** 管理コード4 */
    TButtonField ctrlManagement4;

    /** 管理コード5 */
    TButtonField ctrlManagement5;

    /** 管理コード6 */
    TButtonField ctrlManagement6;

    /** レートNumericField */
    TLabelNumericField numDtlRate;

    /** 入力金額 */
    TLabelNumericField numDtlInputAmount;

    /** 入力消費税額 */
    TLabelNumericField numDtlTaxAmount;

    /** 邦貨金額 */
    TLabelNumericField numDtlBaseAmount;

    /** 借方合計 */
    TLabelNumericField numDrAmountTotal;

    /** 貸方合計 */
    TLabelNumericField numCrAmountTotal;

    /** 借方(税抜)合計 */
    TLabelNumericField numDrTaxExAmountTotal;

    /** 貸方(税抜)合計 */
    TLabelNumericField numCrTaxExAmountTotal;

    /** 差額 */
    TLabelNumericField numDiffAmount;

    /** 修正回数 */
    TNumericField numNumberOfSlipModify;

    /** 締め仕訳段階 */
    TNumericField numClosingAccountsStage;

    /** AccountItemUnit */
    TAccountItemUnit ctrlItemUnit;

    /** ButtonPanel */
    TPanel pnlButton;

    /** HeadderPanel */
    TPanel pnlHeadder;

    /** 消費税計算panel */
    TPanel pnlConsumptionTaxCalculate;

    /** 貸借区分panel */
    TPanel pnlDebitCredit;

    /** details1panel */
    TPanel pnlDetail1;

    /** details2panel */
    TPanel pnlDetail2;

    /** details3panel */
    TPanel pnlDetail3;

    /** 管理セクション1 */
    TPanel pnlDetail31;

    /** 管理セクション2 */
    TPanel pnlDetail32;

    /** 管理セクション3 */
    TPanel pnlDetail33;

    /** details4panel */
    TPanel pnlDetail4;

    /** details5panel */
    TPanel pnlDetail5;

    /** Footerpanel */
    TPanel pnlFooter;

    /** pnlJournal */
    TPanel pnlJournal;

    /** 新規btn,修正btn,複写btn,削除btn の区切り線 */
    protected JSeparator sprHeadderButton;

    /** 明細エリアの区切り線 */
    protected JSeparator sprDetail1Button;

    /**
     * コンストラクタ
     *
     * @param ctrl GL0030InputTransferSlipListPanelCtrl
     */
    public GL0030InputTransferSlipListPanel(GL0030InputTransferSlipListPanelCtrl ctrl) {
        // The controller is stored before initComponents runs. Any overridden factory method
        // called during construction can therefore already reach it. The anonymous listeners read
        // this field only when they fire, so they see whatever controller the field holds at that
        // moment.
        this.ctrl = ctrl;
        initComponents();
        // The base-class panel setup is called only after initComponents has created, configured
        // and added every component, including the journal table styles from initJournal.
        super.initPanel();
    }

    /**
     * 管理コード1のフィールド生成
     *
     * @return 管理コード1のフィールド
     */
    protected TButtonField createManagement1Field() {
        // Overridable factory for the first management field. initComponents calls it while the
        // constructor is still running, so an override in a subclass runs before that subclass's
        // own field initializers. It may use ctrl, which is already set, but not subclass fields.
        // Whatever it returns then gets the same sizes, tab number 31 and the kari1 listeners as a
        // plain TButtonField.
        return new TButtonField();
    }

    /**
     * 管理2フィールドの作成.
     *
     * @return 管理2フィールド
     */
    protected TButtonField createManagement2Field() {
        // Same construction-time factory contract as createManagement1Field. The returned field is
        // configured with tab number 32 and bound to the kari2 flag in initComponents.
        return new TButtonField();
    }

    /**
     * 明細科目要素作成.
     *
     * @return AccountItem ユニット
     */
    protected TAccountItemUnit createDetailAccountItemUnit() {
        // Factory for the account item unit, called last in the creation block of initComponents.
        // The result must expose getTItemField, getTSubItemField and getTBreakDownItemField,
        // because initComponents registers one controller callback on each and calls setSizeSmall
        // and setTabControlNo on the unit.
        return new TAccountItemUnit();
    }

    /**
     * 画面初期化
     */
    protected void initComponents() {
        // Creates every component first and only then configures and places them, so listeners
        // added later can refer to any sibling field without null checks. The order of creation
        // has no effect on keyboard order, which comes from the setTabControlNo calls. The method
        // ends with initJournal, which needs ssJournal to exist.
        btngrpConsumptionTaxCalculate = new ButtonGroup();
        btngrpDebitCredit = new ButtonGroup();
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
        ctrlSlipNumber = new TLabelField();
        ctrlEvidenceNumber = new TLabelField();
        chkPrintSlipStop = new TCheckBox();
        chkClosingEntry = new TCheckBox();
        btnSlipOutLine = new TButton();
        txtSlipOutLineCode = new TTextField();
        txtSlipOutLine = new TTextField();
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
        dtOccurrenceDate = new TLabelPopupCalendar();
        numDtlRate = new TLabelNumericField();
        btnCurrency = new TButton();
        txtCurrencyCode = new TTextField();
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
        btnSettleRow = new TButton();
        btnDeleteRow = new TButton();
        btnCopyRow = new TButton();
        pnlJournal = new TPanel();
        ssJournal = new TTable();
        btnUp = new TButton();
        btnDown = new TButton();
        pnlFooter = new TPanel();
        numDrAmountTotal = new TLabelNumericField();
        numDrTaxExAmountTotal = new TLabelNumericField();
        numCrAmountTotal = new TLabelNumericField();
        numDiffAmount = new TLabelNumericField();
        numCrTaxExAmountTotal = new TLabelNumericField();
        ctrlItemUnit = createDetailAccountItemUnit();

        // The root panel is pinned at 800x600 and its sections are stacked in GridBagLayout rows 0
        // to 7. Their fixed heights are 40, 93, 128, 20, 80, 25, 157 and 53, which add up to 596.
        // The header's bottom inset of 1 and the footer's top inset of 1 make 598, inside the 600
        // limit.
        setLayout(new java.awt.GridBagLayout());

        setMaximumSize(new java.awt.Dimension(800, 600));
        setMinimumSize(new java.awt.Dimension(800, 600));
        setPreferredSize(new java.awt.Dimension(800, 600));
        pnlButton.setLayout(new java.awt.GridBagLayout());

        pnlButton.setMaximumSize(new java.awt.Dimension(800, 40));
        pnlButton.setMinimumSize(new java.awt.Dimension(800, 40));
        pnlButton.setPreferredSize(new java.awt.Dimension(800, 40));
        // Each slip-level button shares the same pattern: a message ID for its text, a shortcut
        // code, a fixed 115x25 size and a tab number. Its listener delegates to a protected
        // handler so that behaviour can be overridden without touching the layout.
        btnNewSlip.setLangMessageID("C03214");
        btnNewSlip.setShortcutKey(113);
        btnNewSlip.setMaximumSize(new java.awt.Dimension(115, 25));
        btnNewSlip.setMinimumSize(new java.awt.Dimension(115, 25));
        btnNewSlip.setPreferredSize(new java.awt.Dimension(115, 25));
        // The top buttons take tab numbers 50 to 55, after the journal table's 49. Keyboard
        // traversal therefore reaches them last, even though they sit first on screen.
        btnNewSlip.setTabControlNo(50);
        // The anonymous listener only forwards to btnNewSlipActionPerformed, which moves focus to
        // the button and then calls ctrl.newSlip.
        btnNewSlip.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnNewSlipActionPerformed();
            }
        });

        // Only the first button is anchored WEST with no left inset; the following ones get a
        // 10-pixel left gap. The 10 top and 5 bottom insets around a 25-high button give 10 + 25 +
        // 5 = 40, exactly the height fixed for pnlButton.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(10, 0, 5, 0);
        pnlButton.add(btnNewSlip, gridBagConstraints);

        btnModifySlip.setLangMessageID("C03215");
        btnModifySlip.setShortcutKey(114);
        btnModifySlip.setMaximumSize(new java.awt.Dimension(115, 25));
        btnModifySlip.setMinimumSize(new java.awt.Dimension(115, 25));
        btnModifySlip.setPreferredSize(new java.awt.Dimension(115, 25));
        btnModifySlip.setTabControlNo(51);
        btnModifySlip.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnModifySlipActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 5, 0);
        pnlButton.add(btnModifySlip, gridBagConstraints);

        btnCopySlip.setLangMessageID("C03216");
        btnCopySlip.setShortcutKey(115);
        btnCopySlip.setMaximumSize(new java.awt.Dimension(115, 25));
        btnCopySlip.setMinimumSize(new java.awt.Dimension(115, 25));
        btnCopySlip.setPreferredSize(new java.awt.Dimension(115, 25));
        btnCopySlip.setTabControlNo(52);
        btnCopySlip.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnCopySlipActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 5, 0);
        pnlButton.add(btnCopySlip, gridBagConstraints);

        btnDeleteSlip.setLangMessageID("C03217");
        btnDeleteSlip.setShortcutKey(116);
        btnDeleteSlip.setMaximumSize(new java.awt.Dimension(115, 25));
        btnDeleteSlip.setMinimumSize(new java.awt.Dimension(115, 25));
        btnDeleteSlip.setPreferredSize(new java.awt.Dimension(115, 25));
        btnDeleteSlip.setTabControlNo(53);
        btnDeleteSlip.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnDeleteSlipActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 5, 0);
        pnlButton.add(btnDeleteSlip, gridBagConstraints);

        btnSettleSlip.setLangMessageID("C03053");
        btnSettleSlip.setShortcutKey(119);
        btnSettleSlip.setMaximumSize(new java.awt.Dimension(115, 25));
        btnSettleSlip.setMinimumSize(new java.awt.Dimension(115, 25));
        btnSettleSlip.setPreferredSize(new java.awt.Dimension(115, 25));
        btnSettleSlip.setTabControlNo(54);
        btnSettleSlip.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnSettleSlipActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 5, 0);
        pnlButton.add(btnSettleSlip, gridBagConstraints);

        btnJournalDictionary.setLangMessageID("C00300");
        btnJournalDictionary.setShortcutKey(122);
        btnJournalDictionary.setMaximumSize(new java.awt.Dimension(115, 25));
        btnJournalDictionary.setMinimumSize(new java.awt.Dimension(115, 25));
        btnJournalDictionary.setPreferredSize(new java.awt.Dimension(115, 25));
        btnJournalDictionary.setTabControlNo(55);
        btnJournalDictionary.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnJournalDictionaryActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 5, 0);
        pnlButton.add(btnJournalDictionary, gridBagConstraints);

        // pnlButton keeps the default relative gridx and gridy, so as the first child added it
        // lands in row 0 of the root layout. The later sections set gridy 1 to 7 explicitly.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
        add(pnlButton, gridBagConstraints);

        pnlHeadder.setLayout(new java.awt.GridBagLayout());

        pnlHeadder.setMaximumSize(new java.awt.Dimension(800, 93));
        pnlHeadder.setMinimumSize(new java.awt.Dimension(800, 93));
        pnlHeadder.setPreferredSize(new java.awt.Dimension(800, 93));
        sprHeadderButton.setMaximumSize(new java.awt.Dimension(800, 3));
        sprHeadderButton.setMinimumSize(new java.awt.Dimension(800, 3));
        sprHeadderButton.setPreferredSize(new java.awt.Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        // The separator spans 19 columns so that it stretches across every header column used
        // below, up to the checkbox column at 14 and the stage field at 15.
        gridBagConstraints.gridwidth = 19;
        pnlHeadder.add(sprHeadderButton, gridBagConstraints);

        dtSlipDate.setLabelHAlignment(3);
        dtSlipDate.setLabelSize(85);
        dtSlipDate.setLangMessageID("C00599");
        dtSlipDate.setTabControlNo(1);
        dtSlipDate.setAllowableBlank(false);
        // The verifier is attached to the inner calendar component rather than to the labelled
        // wrapper, because that inner component is the one that holds focus.
        dtSlipDate.getCalendar().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                // If the date was not edited, focus leaves without calling the controller. This
                // avoids re-running date-dependent processing every time the user tabs through the
                // field.
                if (!dtSlipDate.getCalendar().isValueChanged()) {
                    return true;
                }

                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.lostDtSlipDateFocus();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                // The result of lostDtSlipDateFocus is ignored and true is returned. Leaving the
                // slip date field is therefore never blocked here, whatever the controller
                // decides.
                return true;
            }
        });

        // The slip date sits in header row 1 and spans columns 0 to 2, below the separator in row
        // 0.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 0, 0);
        pnlHeadder.add(dtSlipDate, gridBagConstraints);

        ctrlSlipNumber.setFieldSize(135);
        ctrlSlipNumber.setLabelSize(85);
        ctrlSlipNumber.setLangMessageID("C00605");
        ctrlSlipNumber.setMaxLength(20);
        // The slip number gets tab number -1, like the modify count, the closing stage and the
        // footer totals. It is skipped in the numbered sequence, which jumps from the slip date
        // (1) to the evidence number (2).
        ctrlSlipNumber.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 0);
        pnlHeadder.add(ctrlSlipNumber, gridBagConstraints);

        ctrlEvidenceNumber.setFieldSize(135);
        ctrlEvidenceNumber.setLabelSize(85);
        ctrlEvidenceNumber.setLangMessageID("C01178");
        ctrlEvidenceNumber.setMaxLength(20);
        // The evidence number carries on the header sequence as 2. It is followed by the outline
        // button 3, code 4, text 5 and the two checkboxes 6 and 7.
        ctrlEvidenceNumber.setTabControlNo(2);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 0);
        pnlHeadder.add(ctrlEvidenceNumber, gridBagConstraints);

        chkPrintSlipStop.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkPrintSlipStop.setLangMessageID("C01249");
        chkPrintSlipStop.setMargin(new java.awt.Insets(0, 0, 0, 0));
        chkPrintSlipStop.setTabControlNo(6);
        gridBagConstraints = new GridBagConstraints();
        // Both checkboxes share column 14, in rows 3 and 4, at the right-hand side of the header.
        // The print-stop box spans two columns, while the closing-entry box leaves column 15 free
        // for numClosingAccountsStage beside it.
        gridBagConstraints.gridx = 14;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
        pnlHeadder.add(chkPrintSlipStop, gridBagConstraints);

        chkClosingEntry.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkClosingEntry.setLangMessageID("C00143");
        chkClosingEntry.setMargin(new java.awt.Insets(0, 0, 0, 0));
        chkClosingEntry.setTabControlNo(7);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 14;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 0);
        pnlHeadder.add(chkClosingEntry, gridBagConstraints);

        // An ActionListener on a checkbox fires when the user toggles it but not on programmatic
        // setSelected calls. processClosingEntry therefore runs only for user clicks or key
        // presses.
        chkClosingEntry.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                chkClosingEntryMouseClicked();
            }
        });

        btnSlipOutLine.setLangMessageID("C00569");
        btnSlipOutLine.setMaximumSize(new java.awt.Dimension(85, 20));
        btnSlipOutLine.setMinimumSize(new java.awt.Dimension(85, 20));
        btnSlipOutLine.setPreferredSize(new java.awt.Dimension(85, 20));
        btnSlipOutLine.setTabControlNo(3);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 5, 0);
        pnlHeadder.add(btnSlipOutLine, gridBagConstraints);

        btnSlipOutLine.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnSlipOutLineActionPerformed();
            }
        });

        // The outline code takes at most 10 characters, with the input method turned off. Only an
        // edited value reaches the controller, through the verifier below.
        txtSlipOutLineCode.setMaxLength(10);
        txtSlipOutLineCode.setImeMode(false);
        txtSlipOutLineCode.setMaximumSize(new java.awt.Dimension(75, 20));
        txtSlipOutLineCode.setMinimumSize(new java.awt.Dimension(75, 20));
        txtSlipOutLineCode.setPreferredSize(new java.awt.Dimension(75, 20));
        txtSlipOutLineCode.setTabControlNo(4);
        txtSlipOutLineCode.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                // An unchanged code lets focus leave at once. Otherwise the controller's answer
                // from slipOutLineLostFocus decides: false keeps focus in the code field.
                if (!txtSlipOutLineCode.isValueChanged()) {
                    return true;
                }

                return slipOutLineLostFocus();
            }
        });

        txtSlipOutLineCode.setAllowedSpace(false);
        // Pressing Space in the active code field opens the outline lookup in the same way as
        // clicking the button next to it.
        txtSlipOutLineCode.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent e) {
                // スペースキーにより、ボタンのクリック時
                if (TGuiUtil.isActive(txtSlipOutLineCode) && e.getKeyCode() == KeyEvent.VK_SPACE) {
                    // select(0, 0) drops any selection and puts the caret at the start, so the
                    // field shows its left end before the lookup opens.
                    txtSlipOutLineCode.select(0, 0);
                    // doClick fires btnSlipOutLine's action listeners synchronously. The space key
                    // therefore goes through exactly the same handler,
                    // btnSlipOutLineActionPerformed, as a mouse click.
                    btnSlipOutLine.doClick();
                }
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 0);
        pnlHeadder.add(txtSlipOutLineCode, gridBagConstraints);

        txtSlipOutLine.setMaxLength(80);
        txtSlipOutLine.setMaximumSize(new java.awt.Dimension(500, 20));
        txtSlipOutLine.setMinimumSize(new java.awt.Dimension(500, 20));
        txtSlipOutLine.setPreferredSize(new java.awt.Dimension(500, 20));
        txtSlipOutLine.setTabControlNo(5);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        // The outline text starts in column 2 and spans 10 columns, which lets its fixed 500-pixel
        // width extend under the dates and checkbox area of the rows above.
        gridBagConstraints.gridwidth = 10;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        pnlHeadder.add(txtSlipOutLine, gridBagConstraints);

        // Enabled but not editable, so the modify count stays readable and unfaded while the user
        // cannot type into it. With a maximum length of 3, values up to 999 fit.
        numNumberOfSlipModify.setEnabled(true);
        numNumberOfSlipModify.setEditable(false);
        numNumberOfSlipModify.setMaxLength(3);
        numNumberOfSlipModify.setMaximumSize(new java.awt.Dimension(35, 20));
        numNumberOfSlipModify.setMinimumSize(new java.awt.Dimension(35, 20));
        numNumberOfSlipModify.setPreferredSize(new java.awt.Dimension(35, 20));
        numNumberOfSlipModify.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        pnlHeadder.add(numNumberOfSlipModify, gridBagConstraints);

        // A single-digit, read-only stage value placed in column 15, right next to the
        // closing-entry checkbox in column 14 of the same row.
        numClosingAccountsStage.setEnabled(true);
        numClosingAccountsStage.setEditable(false);
        numClosingAccountsStage.setMaxLength(1);
        numClosingAccountsStage.setMaximumSize(new java.awt.Dimension(20, 20));
        numClosingAccountsStage.setMinimumSize(new java.awt.Dimension(20, 20));
        numClosingAccountsStage.setPreferredSize(new java.awt.Dimension(20, 20));
        numClosingAccountsStage.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 15;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 0);
        pnlHeadder.add(numClosingAccountsStage, gridBagConstraints);

        // The header goes in root row 1. Its 1-pixel bottom inset is one of the two pixels counted
        // in the 598-pixel total height.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 1, 0);
        add(pnlHeadder, gridBagConstraints);

        pnlDetail1.setLayout(new java.awt.GridBagLayout());

        pnlDetail1.setMaximumSize(new java.awt.Dimension(800, 128));
        pnlDetail1.setMinimumSize(new java.awt.Dimension(800, 128));
        pnlDetail1.setPreferredSize(new java.awt.Dimension(800, 128));
        sprDetail1Button.setMaximumSize(new java.awt.Dimension(800, 3));
        sprDetail1Button.setMinimumSize(new java.awt.Dimension(800, 3));
        sprDetail1Button.setPreferredSize(new java.awt.Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The detail separator spans the 15 columns used by pnlDetail1, from the company field at
        // column 0 to the row memo text, which ends at column 12.
        gridBagConstraints.gridwidth = 15;
        pnlDetail1.add(sprDetail1Button, gridBagConstraints);

        pnlConsumptionTaxCalculate.setLayout(new java.awt.GridBagLayout());

        // The titled border is created with an empty title string; setLangMessageID is called on
        // the panel straight after.
        pnlConsumptionTaxCalculate.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlConsumptionTaxCalculate.setLangMessageID("C01175");

        // Any user language other than ja or zh gets a 250-pixel-wide tax panel; those two get
        // 140. For example, a login language of en gives 250x38, while ja gives 140x38.
        if (!TClientLoginInfo.getInstance().getUserLanguage().equals("ja")
            && !TClientLoginInfo.getInstance().getUserLanguage().equals("zh")) {
            pnlConsumptionTaxCalculate.setMaximumSize(new java.awt.Dimension(250, 38));
            pnlConsumptionTaxCalculate.setMinimumSize(new java.awt.Dimension(250, 38));
            pnlConsumptionTaxCalculate.setPreferredSize(new java.awt.Dimension(250, 38));
        } else {
            pnlConsumptionTaxCalculate.setMaximumSize(new java.awt.Dimension(140, 38));
            pnlConsumptionTaxCalculate.setMinimumSize(new java.awt.Dimension(140, 38));
            pnlConsumptionTaxCalculate.setPreferredSize(new java.awt.Dimension(140, 38));
        }

        rdoTaxInclusive.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // Putting both tax radio buttons in one ButtonGroup makes them mutually exclusive, so
        // exactly one of them is on once either has been selected.
        btngrpConsumptionTaxCalculate.add(rdoTaxInclusive);
        rdoTaxInclusive.setLangMessageID("C00023");
        rdoTaxInclusive.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rdoTaxInclusive.setTabControlNo(22);
        // An ItemListener fires on both selection and deselection. Because rdoTaxInclusive and
        // rdoTaxExclusive share a group, every switch in either direction changes
        // rdoTaxInclusive's state and so triggers taxCalucration once. No listener is needed on
        // rdoTaxExclusive.
        rdoTaxInclusive.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                ctrl.taxCalucration();
            }

        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        pnlConsumptionTaxCalculate.add(rdoTaxInclusive, gridBagConstraints);

        rdoTaxExclusive.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpConsumptionTaxCalculate.add(rdoTaxExclusive);
        // Exclusive is preselected. rdoTaxInclusive was never selected, so its state does not
        // change and construction does not call ctrl.taxCalucration.
        rdoTaxExclusive.setSelected(true);
        rdoTaxExclusive.setLangMessageID("C00337");
        rdoTaxExclusive.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rdoTaxExclusive.setTabControlNo(23);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 20, 5, 0);
        pnlConsumptionTaxCalculate.add(rdoTaxExclusive, gridBagConstraints);

        // The tax panel starts at column 4, row 3 and covers 3 columns and 2 rows, pushed down by
        // a 20-pixel top inset. ctrlTaxDivision shares the same starting cell and is pulled upward
        // by a negative inset instead.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(20, 13, 0, 0);
        pnlDetail1.add(pnlConsumptionTaxCalculate, gridBagConstraints);

        pnlDebitCredit.setLayout(new java.awt.GridBagLayout());

        pnlDebitCredit.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlDebitCredit.setLangMessageID("C01225");
        pnlDebitCredit.setMaximumSize(new java.awt.Dimension(140, 38));
        pnlDebitCredit.setMinimumSize(new java.awt.Dimension(140, 38));
        pnlDebitCredit.setPreferredSize(new java.awt.Dimension(140, 38));
        rdoDebit.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpDebitCredit.add(rdoDebit);
        // Debit is selected before its ItemListener is added a few lines below, so this default
        // does not call ctrl.debitCreditKbn during construction.
        rdoDebit.setSelected(true);
        rdoDebit.setLangMessageID("C00080");
        rdoDebit.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rdoDebit.setTabControlNo(24);
        // As with the tax pair, this one listener on rdoDebit covers both directions of a
        // debit/credit switch, because the ButtonGroup always deselects or selects rdoDebit when
        // the choice changes.
        rdoDebit.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                ctrl.debitCreditKbn();

                // After the controller reacts, the current choice is set again: rdoDebit stays on
                // if it is selected, otherwise rdoCredit is selected. The pair is left with one
                // button on.
                if (rdoDebit.isSelected()) {
                    rdoDebit.setSelected(true);
                } else {
                    rdoCredit.setSelected(true);
                }
            }

        });

        // WHEN_IN_FOCUSED_WINDOW makes F1 work anywhere in the window, not only when rdoDebit has
        // focus. F1 flips debit and credit from any field.
        rdoDebit.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("F1"), "F1ACTION");
        rdoDebit.getActionMap().put("F1ACTION", new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                // Worked case: with Debit on, F1 focuses and selects Credit. The group then
                // deselects Debit, which fires rdoDebit's ItemListener and so ctrl.debitCreditKbn.
                // Pressing F1 again reverses it.
                if (rdoDebit.isSelected()) {
                    rdoCredit.requestFocusInWindow();
                    rdoCredit.setSelected(true);
                } else {
                    rdoDebit.requestFocusInWindow();
                    rdoDebit.setSelected(true);
                }

            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        pnlDebitCredit.add(rdoDebit, gridBagConstraints);

        rdoCredit.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpDebitCredit.add(rdoCredit);
        rdoCredit.setLangMessageID("C00068");
        rdoCredit.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rdoCredit.setTabControlNo(25);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 20, 5, 0);
        pnlDebitCredit.add(rdoCredit, gridBagConstraints);

        // The debit/credit panel starts at column 7, row 3, to the right of the tax panel, and
        // spans 4 columns and 2 rows with the same 20-pixel top offset.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(20, 15, 0, 0);
        pnlDetail1.add(pnlDebitCredit, gridBagConstraints);

        ctrlAppropriateCompany.setButtonSize(85);
        ctrlAppropriateCompany.setFieldSize(75);
        ctrlAppropriateCompany.setLangMessageID("C01052");
        ctrlAppropriateCompany.setMaxLength(10);
        ctrlAppropriateCompany.setImeMode(false);
        ctrlAppropriateCompany.setNoticeSize(135);
        ctrlAppropriateCompany.setTabControlNo(9);
        // The lookup button hands the field itself to the controller so the dialog result can be
        // written back into it. The cursor is then reset to default, whatever state the controller
        // left it in.
        ctrlAppropriateCompany.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrl.showAppropriateCompanyDialog(ctrlAppropriateCompany);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // For this field the controller's result matters: the value returned by
        // lostAppropriateCompanyFocus becomes the verifier's answer, so false keeps focus in the
        // company field until the input passes.
        ctrlAppropriateCompany.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlAppropriateCompany.isValueChanged()) {
                    return true;
                }

                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrl.lostAppropriateCompanyFocus(ctrlAppropriateCompany);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                return sts;
            }
        });

        // Company, department and the account item unit fill column 0 of detail rows 1 to 3, each
        // spanning 4 columns.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 0, 0);
        pnlDetail1.add(ctrlAppropriateCompany, gridBagConstraints);

        ctrlAppropriateDepartment.setButtonSize(85);
        ctrlAppropriateDepartment.setFieldSize(75);
        ctrlAppropriateDepartment.setLangMessageID("C00863");
        ctrlAppropriateDepartment.setMaxLength(10);
        ctrlAppropriateDepartment.setImeMode(false);
        ctrlAppropriateDepartment.setNoticeSize(135);
        ctrlAppropriateDepartment.setTabControlNo(10);
        // Unlike the company button, the department button sets the wait cursor before opening its
        // dialog and resets it afterwards.
        ctrlAppropriateDepartment.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.showAppropriateDepartmentDialog(ctrlAppropriateDepartment);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        ctrlAppropriateDepartment.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlAppropriateDepartment.isValueChanged()) {
                    return true;
                }

                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrl.lostAppropriateDepartmentFocus(ctrlAppropriateDepartment);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                return sts;
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 0);
        pnlDetail1.add(ctrlAppropriateDepartment, gridBagConstraints);

        // The item unit is given a single tab number, 11. Its inner item, sub-item and breakdown
        // fields are configured by the unit itself.
        ctrlItemUnit.setSizeSmall();
        ctrlItemUnit.setTabControlNo(11);
        // Each of the three item levels reports its own key string ("kmkMst", "hkmMst", "ukmMst")
        // to changedDetailItem, so one controller method can tell which level changed. The
        // callback runs through addCallControl's after hook, not through an InputVerifier.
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

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 0);
        pnlDetail1.add(ctrlItemUnit, gridBagConstraints);

        dtOccurrenceDate.setLabelHAlignment(3);
        dtOccurrenceDate.setLabelSize(85);
        dtOccurrenceDate.setLangMessageID("C00431");
        dtOccurrenceDate.setTabControlNo(17);
        // The occurrence date follows the slip date pattern: the controller is called only when
        // the value changed, and leaving is never blocked because true is always returned.
        dtOccurrenceDate.getCalendar().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!dtOccurrenceDate.getCalendar().isValueChanged()) {
                    return true;
                }

                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.lostDtOccurrenceDateFocus();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                return true;
            }

        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 15, 0, 0);
        pnlDetail1.add(dtOccurrenceDate, gridBagConstraints);

        // Rate display pattern "#,##0.0000" groups thousands and fixes four decimals, so a rate of
        // 1234.5 reads 1,234.5000. Negative input is refused by setPositiveOnly, and at most 17
        // characters are accepted.
        numDtlRate.setFieldHAlignment(2);
        numDtlRate.setFieldSize(135);
        numDtlRate.setLabelHAlignment(3);
        numDtlRate.setLabelSize(45);
        numDtlRate.setLangMessageID("C00556");
        numDtlRate.setMaxLength(17);
        numDtlRate.setNumericFormat("#,##0.0000");
        numDtlRate.setPositiveOnly(true);
        numDtlRate.setTabControlNo(20);
        // This verifier has no isValueChanged check, so lostNumRateFocus runs every time focus
        // leaves the rate field, even when the value is unchanged.
        numDtlRate.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // The controller's result decides whether focus may leave: false keeps the user on
                // the rate field.
                boolean sts = ctrl.lostNumRateFocus();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                return sts;
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
        pnlDetail1.add(numDtlRate, gridBagConstraints);

        btnCurrency.setLangMessageID("C01505");
        btnCurrency.setMaximumSize(new java.awt.Dimension(85, 20));
        btnCurrency.setMinimumSize(new java.awt.Dimension(85, 20));
        btnCurrency.setPreferredSize(new java.awt.Dimension(85, 20));
        btnCurrency.setTabControlNo(18);
        // The currency button's tab number, 18, places it before the code field (19) and the rate
        // (20) in keyboard order.
        btnCurrency.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnCurrencyActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 15, 0, 0);
        pnlDetail1.add(btnCurrency, gridBagConstraints);

        txtCurrencyCode.setMaxLength(3);
        txtCurrencyCode.setImeMode(false);
        txtCurrencyCode.setMaximumSize(new java.awt.Dimension(35, 20));
        txtCurrencyCode.setMinimumSize(new java.awt.Dimension(35, 20));
        txtCurrencyCode.setPreferredSize(new java.awt.Dimension(35, 20));
        txtCurrencyCode.setTabControlNo(19);
        txtCurrencyCode.setAllowedSpace(false);
        txtCurrencyCode.setClearOldValueByReplesedText(true);
        txtCurrencyCode.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!txtCurrencyCode.isValueChanged()) {
                    return true;
                }

                return txtCurrencyCodeLostFocus();
            }
        });

        // Space in the active currency code field opens the currency lookup. Unlike the outline
        // and row-memo fields, this calls btnCurrencyActionPerformed directly instead of
        // btnCurrency.doClick, so the button's own listeners are bypassed but the same handler
        // runs.
        txtCurrencyCode.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(KeyEvent evt) {
                // スペースキーにより、ボタンのクリック時
                if (TGuiUtil.isActive(txtCurrencyCode) && evt.getKeyCode() == KeyEvent.VK_SPACE) {
                    txtCurrencyCode.select(0, 0);// 表示だけ左端に
                    btnCurrencyActionPerformed();
                }
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
        pnlDetail1.add(txtCurrencyCode, gridBagConstraints);

        ctrlTaxDivision.setButtonSize(85);
        ctrlTaxDivision.setFieldSize(25);
        ctrlTaxDivision.setLangMessageID("C00673");
        ctrlTaxDivision.setMaxLength(2);
        ctrlTaxDivision.setImeMode(false);
        ctrlTaxDivision.setNoticeSize(135);
        ctrlTaxDivision.setTabControlNo(21);
        // The tax-division lookup goes through the protected handler, which passes ctrlTaxDivision
        // so the controller can fill the code into it.
        ctrlTaxDivision.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlTaxDivisionActionPerformed();
            }
        });

        // The tax-division code is at most 2 characters. An unchanged code skips the controller,
        // while a changed one can keep focus here if ctrlTaxDivisionLostFocus returns false.
        ctrlTaxDivision.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlTaxDivision.isValueChanged()) {
                    return true;
                }

                return ctrlTaxDivisionLostFocus();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The field starts in the same cell as the tax panel (column 4, row 3). The panel is
        // pushed down by a 20-pixel top inset, while this field's -40 top inset lifts it above
        // that cell, so the two appear stacked rather than overlapping.
        gridBagConstraints.insets = new java.awt.Insets(-40, 15, 0, 0);
        pnlDetail1.add(ctrlTaxDivision, gridBagConstraints);

        btnRowMemo.setLangMessageID("C00119");
        btnRowMemo.setMaximumSize(new java.awt.Dimension(85, 20));
        btnRowMemo.setMinimumSize(new java.awt.Dimension(85, 20));
        btnRowMemo.setPreferredSize(new java.awt.Dimension(85, 20));
        btnRowMemo.setTabControlNo(14);
        // The row memo controls are in detail row 6, below everything else in pnlDetail1, yet they
        // take tab numbers 14 to 16, ahead of the occurrence date (17) and currency (18).
        btnRowMemo.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnRowMemoActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 0);
        pnlDetail1.add(btnRowMemo, gridBagConstraints);

        txtRowMemoCode.setMaxLength(10);
        txtRowMemoCode.setImeMode(false);
        txtRowMemoCode.setMaximumSize(new java.awt.Dimension(75, 20));
        txtRowMemoCode.setMinimumSize(new java.awt.Dimension(75, 20));
        txtRowMemoCode.setPreferredSize(new java.awt.Dimension(75, 20));
        txtRowMemoCode.setTabControlNo(15);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
        pnlDetail1.add(txtRowMemoCode, gridBagConstraints);

        txtRowMemoCode.setAllowedSpace(false);
        // The row memo code follows the outline code pattern: only an edited value reaches
        // rowMemoCodeLostFocus, whose result can hold focus in the field.
        txtRowMemoCode.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!txtRowMemoCode.isValueChanged()) {
                    return true;
                }

                return rowMemoCodeLostFocus();
            }
        });

        // Space in the active row memo code field clicks btnRowMemo, so the lookup runs through
        // that button's listener, exactly as the outline code field does with btnSlipOutLine.
        txtRowMemoCode.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent e) {
                // スペースキーにより、ボタンのクリック時
                if (TGuiUtil.isActive(txtRowMemoCode) && e.getKeyCode() == KeyEvent.VK_SPACE) {
                    txtRowMemoCode.select(0, 0);// 表示だけ左端に
                    btnRowMemo.doClick();
                }
            }
        });

        txtRowMemo.setMaxLength(80);
        txtRowMemo.setMaximumSize(new java.awt.Dimension(500, 20));
        txtRowMemo.setMinimumSize(new java.awt.Dimension(500, 20));
        txtRowMemo.setPreferredSize(new java.awt.Dimension(500, 20));
        txtRowMemo.setTabControlNo(16);
        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 6;
        // The row memo text spans 11 columns from column 2 and, unlike most fields here, has no
        // insets. It starts directly after its code field.
        gridBagConstraints.gridwidth = 11;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlDetail1.add(txtRowMemo, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
        add(pnlDetail1, gridBagConstraints);

        pnlDetail2.setLayout(new java.awt.GridBagLayout());

        pnlDetail2.setMaximumSize(new java.awt.Dimension(800, 20));
        pnlDetail2.setMinimumSize(new java.awt.Dimension(800, 20));
        pnlDetail2.setPreferredSize(new java.awt.Dimension(800, 20));
        numDtlInputAmount.setFieldHAlignment(2);
        numDtlInputAmount.setFieldSize(135);
        numDtlInputAmount.setLabelSize(73);
        numDtlInputAmount.setLangMessageID("C00574");
        numDtlInputAmount.setMaxLength(17);
        numDtlInputAmount.setTabControlNo(26);
        // Each amount verifier is attached to the inner numeric field, which is what takes focus.
        // It calls its handler on every focus loss and always returns true, so the amounts never
        // block leaving.
        numDtlInputAmount.getField().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                numInputAmountLostFocus();
                return true;
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        // The 93-pixel left inset shifts the amount row so the input, tax and base amounts line up
        // to the right of the label column used by the fields above.
        gridBagConstraints.insets = new java.awt.Insets(0, 93, 0, 0);
        pnlDetail2.add(numDtlInputAmount, gridBagConstraints);

        numDtlTaxAmount.setFieldHAlignment(2);
        numDtlTaxAmount.setFieldSize(135);
        numDtlTaxAmount.setLabelSize(100);
        numDtlTaxAmount.setLangMessageID("C00575");
        numDtlTaxAmount.setMaxLength(17);
        numDtlTaxAmount.setTabControlNo(27);
        numDtlTaxAmount.getField().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                numInputConsumptionTaxAmountLostFocus();
                return true;
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.insets = new java.awt.Insets(0, 11, 0, 0);
        pnlDetail2.add(numDtlTaxAmount, gridBagConstraints);

        numDtlBaseAmount.setFieldHAlignment(2);
        numDtlBaseAmount.setFieldSize(135);
        numDtlBaseAmount.setLabelSize(75);
        numDtlBaseAmount.setLangMessageID("C00576");
        numDtlBaseAmount.setMaxLength(17);
        numDtlBaseAmount.setTabControlNo(28);
        numDtlBaseAmount.getField().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                numJapaneseCurrencyAmountLostFocus();
                return true;
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;

        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.insets = new java.awt.Insets(0, 11, 0, 9);
        pnlDetail2.add(numDtlBaseAmount, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
        add(pnlDetail2, gridBagConstraints);

        // The management area is split into three fixed sub-panels of 310, 310 and 180 pixels,
        // filling the 800-pixel width exactly.
        pnlDetail3.setLayout(new java.awt.GridBagLayout());

        pnlDetail3.setMaximumSize(new java.awt.Dimension(800, 80));
        pnlDetail3.setMinimumSize(new java.awt.Dimension(800, 80));
        pnlDetail3.setPreferredSize(new java.awt.Dimension(800, 80));
        pnlDetail31.setLayout(new java.awt.GridBagLayout());

        pnlDetail31.setMaximumSize(new java.awt.Dimension(310, 80));
        pnlDetail31.setMinimumSize(new java.awt.Dimension(310, 80));
        pnlDetail31.setPreferredSize(new java.awt.Dimension(310, 80));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        pnlDetail3.add(pnlDetail31, gridBagConstraints);

        pnlDetail32.setLayout(new java.awt.GridBagLayout());

        pnlDetail32.setMaximumSize(new java.awt.Dimension(310, 80));
        pnlDetail32.setMinimumSize(new java.awt.Dimension(310, 80));
        pnlDetail32.setPreferredSize(new java.awt.Dimension(310, 80));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        pnlDetail3.add(pnlDetail32, gridBagConstraints);

        pnlDetail33.setLayout(new java.awt.GridBagLayout());

        pnlDetail33.setMaximumSize(new java.awt.Dimension(180, 80));
        pnlDetail33.setMinimumSize(new java.awt.Dimension(180, 80));
        pnlDetail33.setPreferredSize(new java.awt.Dimension(180, 80));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        pnlDetail3.add(pnlDetail33, gridBagConstraints);

        // Customer and employee both hand their own field to the controller for lookups. Their
        // verifiers only call the controller after an edit and return its verdict.
        ctrlCustomer.setButtonSize(85);
        ctrlCustomer.setFieldSize(75);
        ctrlCustomer.setLangMessageID("C00408");
        ctrlCustomer.setMaxLength(10);
        ctrlCustomer.setImeMode(false);
        ctrlCustomer.setNoticeSize(135);
        ctrlCustomer.setTabControlNo(29);
        ctrlCustomer.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlCustomerActionPerformed();
            }
        });

        ctrlCustomer.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlCustomer.isValueChanged()) {
                    return true;
                }

                return ctrlCustomerLostFocus();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 0);
        pnlDetail31.add(ctrlCustomer, gridBagConstraints);

        ctrlEmployee.setButtonSize(85);
        ctrlEmployee.setFieldSize(75);
        ctrlEmployee.setLangMessageID("C01508");
        ctrlEmployee.setMaxLength(10);
        ctrlEmployee.setImeMode(false);
        ctrlEmployee.setNoticeSize(135);
        ctrlEmployee.setTabControlNo(30);
        ctrlEmployee.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlEmployeeActionPerformed();
            }
        });

        ctrlEmployee.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlEmployee.isValueChanged()) {
                    return true;
                }

                return ctrlEmployeeLostFocus();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 0);
        pnlDetail31.add(ctrlEmployee, gridBagConstraints);

        // The six management fields share one pattern. Each passes itself plus a fixed flag,
        // "kari1" to "kari6", to the shared handlers ctrlManagementActionPerformed and
        // ctrlManagementLostFocus, so the controller can tell which of the six it is serving.
        ctrlManagement1.setButtonSize(85);
        ctrlManagement1.setFieldSize(75);
        ctrlManagement1.setLangMessageID("C01025");
        ctrlManagement1.setMaxLength(10);
        ctrlManagement1.setImeMode(false);
        ctrlManagement1.setNoticeSize(135);
        ctrlManagement1.setTabControlNo(31);
        ctrlManagement1.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlManagementActionPerformed(ctrlManagement1, "kari1");
            }
        });

        ctrlManagement1.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlManagement1.isValueChanged()) {
                    return true;
                }

                return ctrlManagementLostFocus(ctrlManagement1, "kari1");
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 0);
        pnlDetail31.add(ctrlManagement1, gridBagConstraints);

        ctrlManagement2.setButtonSize(85);
        ctrlManagement2.setFieldSize(75);
        ctrlManagement2.setLangMessageID("C01027");
        ctrlManagement2.setMaxLength(10);
        ctrlManagement2.setImeMode(false);
        ctrlManagement2.setNoticeSize(135);
        ctrlManagement2.setTabControlNo(32);
        ctrlManagement2.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlManagementActionPerformed(ctrlManagement2, "kari2");
            }
        });

        ctrlManagement2.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlManagement2.isValueChanged()) {
                    return true;
                }

                return ctrlManagementLostFocus(ctrlManagement2, "kari2");
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 0);
        pnlDetail31.add(ctrlManagement2, gridBagConstraints);

        ctrlManagement3.setButtonSize(85);
        ctrlManagement3.setFieldSize(75);
        ctrlManagement3.setLangMessageID("C01029");
        ctrlManagement3.setMaxLength(10);
        ctrlManagement3.setImeMode(false);
        ctrlManagement3.setNoticeSize(135);
        ctrlManagement3.setTabControlNo(33);
        ctrlManagement3.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlManagementActionPerformed(ctrlManagement3, "kari3");
            }
        });

        ctrlManagement3.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlManagement3.isValueChanged()) {
                    return true;
                }

                return ctrlManagementLostFocus(ctrlManagement3, "kari3");
            }
        });

        // Management 3 to 6 fill pnlDetail32 rows 0 to 3 with no left inset. Management 1 and 2
        // sit in pnlDetail31 below customer and employee.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlDetail32.add(ctrlManagement3, gridBagConstraints);

        ctrlManagement4.setButtonSize(85);
        ctrlManagement4.setFieldSize(75);
        ctrlManagement4.setLangMessageID("C01031");
        ctrlManagement4.setMaxLength(10);
        ctrlManagement4.setImeMode(false);
        ctrlManagement4.setNoticeSize(135);
        ctrlManagement4.setTabControlNo(34);
        ctrlManagement4.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlManagementActionPerformed(ctrlManagement4, "kari4");
            }
        });

        ctrlManagement4.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlManagement4.isValueChanged()) {
                    return true;
                }

                return ctrlManagementLostFocus(ctrlManagement4, "kari4");
            }
        });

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
        ctrlManagement5.setTabControlNo(35);
        ctrlManagement5.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlManagementActionPerformed(ctrlManagement5, "kari5");
            }
        });

        ctrlManagement5.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlManagement5.isValueChanged()) {
                    return true;
                }

                return ctrlManagementLostFocus(ctrlManagement5, "kari5");
            }
        });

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
        ctrlManagement6.setTabControlNo(36);
        ctrlManagement6.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlManagementActionPerformed(ctrlManagement6, "kari6");
            }
        });

        ctrlManagement6.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlManagement6.isValueChanged()) {
                    return true;
                }

                return ctrlManagementLostFocus(ctrlManagement6, "kari6");
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlDetail32.add(ctrlManagement6, gridBagConstraints);

        // Only the tab number, 37, is set for the non-accounting detail here. It is added to
        // pnlDetail33 with default constraints.
        ctrlNonAccountingDetail.setTabControlNo(37);
        gridBagConstraints = new GridBagConstraints();

        pnlDetail33.add(ctrlNonAccountingDetail, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
        add(pnlDetail3, gridBagConstraints);

        // コントロールボタンエリア

        pnlDetail4.setLayout(new java.awt.GridBagLayout());

        // The control-button row is 25 pixels high. Each 20-pixel button sits below a 5-pixel top
        // inset, which makes 25.
        pnlDetail4.setMaximumSize(new java.awt.Dimension(800, 25));
        pnlDetail4.setMinimumSize(new java.awt.Dimension(800, 25));
        pnlDetail4.setPreferredSize(new java.awt.Dimension(800, 25));
        btnAccountsReceivableBalance.setLangMessageID("C01080");
        btnAccountsReceivableBalance.setMaximumSize(new java.awt.Dimension(100, 20));
        btnAccountsReceivableBalance.setMinimumSize(new java.awt.Dimension(100, 20));
        btnAccountsReceivableBalance.setPreferredSize(new java.awt.Dimension(100, 20));
        btnAccountsReceivableBalance.setTabControlNo(40);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 0);
        pnlDetail4.add(btnAccountsReceivableBalance, gridBagConstraints);

        btnAccountsReceivableBalance.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnAccountsReceivableBalanceActionPerformed();
            }
        });

        btnAccountsPayableBalance.setLangMessageID("C01084");
        btnAccountsPayableBalance.setMaximumSize(new java.awt.Dimension(100, 20));
        btnAccountsPayableBalance.setMinimumSize(new java.awt.Dimension(100, 20));
        btnAccountsPayableBalance.setPreferredSize(new java.awt.Dimension(100, 20));
        btnAccountsPayableBalance.setTabControlNo(41);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 0);
        pnlDetail4.add(btnAccountsPayableBalance, gridBagConstraints);

        btnAccountsPayableBalance.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnAccountsPayableBalanceActionPerformed();
            }
        });

        btnDisplaySetting.setLangMessageID("C00457");
        btnDisplaySetting.setMaximumSize(new java.awt.Dimension(100, 20));
        btnDisplaySetting.setMinimumSize(new java.awt.Dimension(100, 20));
        btnDisplaySetting.setPreferredSize(new java.awt.Dimension(100, 20));
        btnDisplaySetting.setTabControlNo(42);
        btnDisplaySetting.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnDisplaySettingActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 0, 0);
        pnlDetail4.add(btnDisplaySetting, gridBagConstraints);

        // Row buttons carry a two-argument shortcut, unlike the single-code slip buttons. Left to
        // right they occupy columns 6 to 9 (new, copy, delete, settle), matching tab numbers 43,
        // 44, 45 and 46.
        btnNewRow.setLangMessageID("C01744");
        btnNewRow.setShortcutKey(17, 113);
        btnNewRow.setMaximumSize(new java.awt.Dimension(121, 20));
        btnNewRow.setMinimumSize(new java.awt.Dimension(121, 20));
        btnNewRow.setPreferredSize(new java.awt.Dimension(121, 20));
        btnNewRow.setTabControlNo(43);
        btnNewRow.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnNewRowActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 0);
        pnlDetail4.add(btnNewRow, gridBagConstraints);

        btnSettleRow.setLangMessageID("C01746");
        btnSettleRow.setShortcutKey(17, 117);
        btnSettleRow.setMaximumSize(new java.awt.Dimension(121, 20));
        btnSettleRow.setMinimumSize(new java.awt.Dimension(121, 20));
        btnSettleRow.setPreferredSize(new java.awt.Dimension(121, 20));
        // Settle-row is the last row button in both column (9) and tab order (46). Its
        // settleRowSlip call is not preceded by a focus grab, unlike the other three row buttons.
        btnSettleRow.setTabControlNo(46);
        btnSettleRow.setEnterFocusable(true);
        btnSettleRow.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnSettleRowActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 9;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 5);
        pnlDetail4.add(btnSettleRow, gridBagConstraints);

        btnDeleteRow.setLangMessageID("C01071");
        btnDeleteRow.setShortcutKey(17, 116);
        btnDeleteRow.setMaximumSize(new java.awt.Dimension(121, 20));
        btnDeleteRow.setMinimumSize(new java.awt.Dimension(121, 20));
        btnDeleteRow.setPreferredSize(new java.awt.Dimension(121, 20));
        btnDeleteRow.setTabControlNo(45);
        btnDeleteRow.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnDeleteRowActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 0);
        pnlDetail4.add(btnDeleteRow, gridBagConstraints);

        btnCopyRow.setLangMessageID("C01745");
        btnCopyRow.setShortcutKey(17, 115);
        btnCopyRow.setMaximumSize(new java.awt.Dimension(121, 20));
        btnCopyRow.setMinimumSize(new java.awt.Dimension(121, 20));
        btnCopyRow.setPreferredSize(new java.awt.Dimension(121, 20));
        btnCopyRow.setTabControlNo(44);
        btnCopyRow.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnCopyRowActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 0);
        pnlDetail4.add(btnCopyRow, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
        add(pnlDetail4, gridBagConstraints);

        pnlDetail5.setLayout(new java.awt.GridBagLayout());

        pnlDetail5.setMaximumSize(new java.awt.Dimension(800, 157));
        pnlDetail5.setMinimumSize(new java.awt.Dimension(800, 157));
        pnlDetail5.setPreferredSize(new java.awt.Dimension(800, 157));
        // pnlJournal lays its single child, the table, out along the X axis in a fixed 726x152
        // box.
        pnlJournal.setLayout(new javax.swing.BoxLayout(pnlJournal, javax.swing.BoxLayout.X_AXIS));

        pnlJournal.setMaximumSize(new java.awt.Dimension(726, 152));
        pnlJournal.setMinimumSize(new java.awt.Dimension(726, 152));
        pnlJournal.setPreferredSize(new java.awt.Dimension(726, 152));
        ssJournal.setTabControlNo(49);
        // Every time the table's current cell moves, setCurrentRowToDetail asks the controller to
        // copy the current row into the detail fields. Moving within the same row fires it too.
        ssJournal.addTraverseCellListener(new JCTraverseCellAdapter() {

            public void traverseCell(JCTraverseCellEvent evt) {
                setCurrentRowToDetail();
            }
        });

        pnlJournal.add(ssJournal);

        // The table panel sits at column 9, row 3 of pnlDetail5 and spans 12 columns, filling both
        // ways. It is the only part of that panel given weight.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 9;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 12;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 24);

        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0D;
        gridBagConstraints.weighty = 1.0D;
        pnlDetail5.add(pnlJournal, gridBagConstraints);

        btnUp.setLangMessageID("C01541");
        btnUp.setMaximumSize(new java.awt.Dimension(50, 20));
        btnUp.setMinimumSize(new java.awt.Dimension(50, 20));
        btnUp.setPreferredSize(new java.awt.Dimension(50, 20));
        btnUp.setTabControlNo(47);
        gridBagConstraints = new GridBagConstraints();
        // Up and down share column 8, row 3, next to the table. The up button's 30-pixel bottom
        // inset lifts it and the down button's 30-pixel top inset lowers it, so one cell holds
        // both buttons stacked.
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 3;

        gridBagConstraints.insets = new java.awt.Insets(0, 16, 30, 0);
        pnlDetail5.add(btnUp, gridBagConstraints);

        btnUp.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnUpMouseClicked();
            }
        });

        btnDown.setLangMessageID("C01542");
        btnDown.setMaximumSize(new java.awt.Dimension(50, 20));
        btnDown.setMinimumSize(new java.awt.Dimension(50, 20));
        btnDown.setPreferredSize(new java.awt.Dimension(50, 20));
        btnDown.setTabControlNo(48);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new java.awt.Insets(30, 16, 0, 0);
        pnlDetail5.add(btnDown, gridBagConstraints);

        btnDown.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Up and down forward straight to the controller without the wait cursor or a
                // focus grab.
                btnDownMouseClicked();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);

        // pnlDetail5 is the only root section with fill and weights, so any extra space in the
        // 600-pixel panel goes to the journal area.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0D;
        gridBagConstraints.weighty = 1.0D;
        add(pnlDetail5, gridBagConstraints);

        pnlFooter.setLayout(new java.awt.GridBagLayout());

        pnlFooter.setMaximumSize(new java.awt.Dimension(800, 53));
        pnlFooter.setMinimumSize(new java.awt.Dimension(800, 53));
        pnlFooter.setPreferredSize(new java.awt.Dimension(800, 53));
        // The footer totals are read-only and take no part in tab order. Their values come from
        // outside this class.
        numDrAmountTotal.setEditable(false);
        numDrAmountTotal.setFieldSize(135);
        numDrAmountTotal.setLabelSize(100);
        numDrAmountTotal.setLangMessageID("C01126");
        numDrAmountTotal.setMaxLength(17);
        numDrAmountTotal.setTabControlNo(-1);
        // Pattern "#,##0" groups thousands with no decimals, so a debit total of 1234567 reads
        // 1,234,567.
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
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 10, 0);
        pnlFooter.add(numDrTaxExAmountTotal, gridBagConstraints);

        numCrAmountTotal.setEditable(false);
        numCrAmountTotal.setLabelSize(100);
        numCrAmountTotal.setFieldSize(135);
        numCrAmountTotal.setLangMessageID("C01229");
        numCrAmountTotal.setTabControlNo(-1);
        numCrAmountTotal.setNumericFormat("#,##0");

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 40, 0, 0);
        pnlFooter.add(numCrAmountTotal, gridBagConstraints);

        numDiffAmount.setEditable(false);
        numDiffAmount.setFieldSize(135);
        numDiffAmount.setLabelSize(50);
        numDiffAmount.setLangMessageID("C00191");
        numDiffAmount.setTabControlNo(-1);
        numDiffAmount.setNumericFormat("#,##0");

        // The difference field is placed in column 2 and credit in column 3, so row 0 reads debit,
        // difference, credit.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 40, 0, 0);
        pnlFooter.add(numDiffAmount, gridBagConstraints);

        numCrTaxExAmountTotal.setEditable(false);
        numCrTaxExAmountTotal.setFieldSize(135);
        numCrTaxExAmountTotal.setLabelSize(100);
        // The two tax-excluded totals share one message ID. Their column, under debit or under
        // credit, tells them apart.
        numCrTaxExAmountTotal.setLangMessageID("C01174");
        numCrTaxExAmountTotal.setTabControlNo(-1);
        numCrTaxExAmountTotal.setNumericFormat("#,##0");

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(0, 40, 10, 0);
        pnlFooter.add(numCrTaxExAmountTotal, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(1, 5, 0, 0);
        add(pnlFooter, gridBagConstraints);

        // initJournal runs last, after ssJournal has been created and added, because it reads the
        // table's default cell style.
        initJournal();

    }

    // イベント

    protected void btnNewSlipActionPerformed() {
        // Moving focus onto the button first makes the field being edited lose focus, running its
        // focus-loss handling, before newSlip reads the screen. The same order is used for modify,
        // copy, delete, settle and the journal dictionary.
        btnNewSlip.grabFocus();

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.newSlip();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    protected void btnModifySlipActionPerformed() {
        btnModifySlip.grabFocus();

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.updateSlip();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    protected void btnCopySlipActionPerformed() {
        btnCopySlip.grabFocus();

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.copySlip();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    protected void btnDeleteSlipActionPerformed() {
        btnDeleteSlip.grabFocus();

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.deleteSlip();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    protected void btnSettleSlipActionPerformed() {
        btnSettleSlip.grabFocus();

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.settleSlip();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    protected void btnJournalDictionaryActionPerformed() {
        btnJournalDictionary.grabFocus();

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.callPattern();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * The balance and display-setting handlers do not grab focus, so the field being edited keeps
     * focus while the controller runs.
     */
    protected void btnAccountsReceivableBalanceActionPerformed() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.btnAccountsReceivableBalance();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    protected void btnAccountsPayableBalanceActionPerformed() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.btnAccountsPayableBalance();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    protected void btnDisplaySettingActionPerformed() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.btnDisplaySetting();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    protected void btnNewRowActionPerformed() {
        btnNewRow.grabFocus();

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.newRowSlip();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    protected void btnCopyRowActionPerformed() {
        btnCopyRow.grabFocus();

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.copyRowSlip();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    protected void btnDeleteRowActionPerformed() {
        btnDeleteRow.grabFocus();

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.deleteRowSlip();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Unlike the other row actions, settle-row calls the controller without moving focus to its
     * button first.
     */
    protected void btnSettleRowActionPerformed() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.settleRowSlip();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    protected void btnUpMouseClicked() {
        ctrl.btnUpActionPerformed();
    }

    protected void btnDownMouseClicked() {
        ctrl.btnDownPerformed();
    }

    /**
     * Called from the table traversal listener. The wait cursor covers copying the row into the
     * detail area.
     */
    protected void setCurrentRowToDetail() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.setCurrentRowToDetail();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 仕訳一覧 カラム別の寄せを設定します。
     */
    protected void initJournal() {
        // 初期表示
        ssJournal.setHorizSBPosition(1);
        // Both scroll positions are set to 1 before any data is loaded, so the table opens at that
        // position.
        ssJournal.setVertSBPosition(1);

        // Each style is built from a copy of the table's default style, so only horizontal
        // alignment differs from the other cells.
        CellStyleModel defaultStyle = ssJournal.getDefaultCellStyle();

        // 右寄せcellStyle
        JCCellStyle rightStyle = new JCCellStyle(defaultStyle);
        rightStyle.setHorizontalAlignment(4);

        // 中央寄せcellStyle
        JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
        centerStyle.setHorizontalAlignment(0);

        // 数値列
        ssJournal.setCellStyle(-997, 13, rightStyle);
        // Columns 13, 14, 16 to 21 and 44 share the one right-aligned style object. The -997 first
        // argument is used for every style call in this method.
        ssJournal.setCellStyle(-997, 14, rightStyle);
        ssJournal.setCellStyle(-997, 16, rightStyle);
        ssJournal.setCellStyle(-997, 17, rightStyle);
        ssJournal.setCellStyle(-997, 18, rightStyle);
        ssJournal.setCellStyle(-997, 19, rightStyle);
        ssJournal.setCellStyle(-997, 20, rightStyle);
        ssJournal.setCellStyle(-997, 21, rightStyle);
        ssJournal.setCellStyle(-997, 44, rightStyle);
        // ｺｰﾄ列
        ssJournal.setCellStyle(-997, 10, centerStyle);
        // Code columns 10, 15 and 40 are centred.
        ssJournal.setCellStyle(-997, 15, centerStyle);
        ssJournal.setCellStyle(-997, 40, centerStyle);
        // 非会計明細
        int[] divs = TClientLoginInfo.getCompanyInfo().getNonAccountingDetailDivs();

        // The first three company settings decide columns 41, 42 and 43: a value of 1 gives right
        // alignment, 3 gives centre, and any other value leaves the default style. For example,
        // {1, 3, 0} gives 41 right, 42 centre and 43 unchanged. The array must have at least three
        // elements, or indexing throws ArrayIndexOutOfBoundsException.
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
     * ユーザ設定サイズを一覧に適用
     * <p>
     * ユーザ設定無しがあれば、"-1"に変更
     *
     * @param columnMap ユーザ設定マップ
     */
    public void setJournalTableColumn(Map columnMap) {
        // Each table column gets its width from one WIDTH_ key in the user settings map. Columns 0
        // to 13 read WIDTH_00 to WIDTH_13 in order; the later columns follow a remapped order.
        String strWidth00 = Util.avoidNull(columnMap.get("WIDTH_00"));
        // A missing or empty setting that comes back from Util.avoidNull as "" gives the column
        // -1, as the method's Javadoc describes.
        if ("".equals(strWidth00)) {
            ssJournal.setPixelWidth(0, -1);
        } else {
            // Integer.parseInt throws NumberFormatException for non-numeric text such as "12px".
            // That aborts the method and leaves every later column with its previous width.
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
        // From here the keys no longer follow the column index. Column 14 reads WIDTH_41, 15 reads
        // WIDTH_38, 16 reads WIDTH_39 and 17 reads WIDTH_44.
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
        // Columns 18 and 19 take WIDTH_14 and WIDTH_15, the keys that were skipped when columns 14
        // and 15 were remapped.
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

        // Columns 21 to 39 read the key five below their index: column 21 reads WIDTH_16, and
        // column 39 reads WIDTH_34.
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
        // Column 40 breaks that run and reads WIDTH_46.
        String strWidth40 = Util.avoidNull(columnMap.get("WIDTH_46"));
        if ("".equals(strWidth40)) {
            ssJournal.setPixelWidth(40, -1);
        } else {
            ssJournal.setPixelWidth(40, Integer.parseInt(strWidth40));
        }
        // Columns 41 to 43 read WIDTH_35 to WIDTH_37, six below their index.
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
        // The last user-sized column, 44, reads WIDTH_40. Every key from WIDTH_00 to WIDTH_46
        // except WIDTH_42 and WIDTH_43 is used exactly once.
        String strWidth44 = Util.avoidNull(columnMap.get("WIDTH_40"));
        if ("".equals(strWidth44)) {
            ssJournal.setPixelWidth(44, -1);
        } else {
            ssJournal.setPixelWidth(44, Integer.parseInt(strWidth44));

        }
        // Columns 45 and 46, the last two of the 47, are always set to -1 and never read from the
        // map.
        ssJournal.setPixelWidth(45, -1);
        ssJournal.setPixelWidth(46, -1);

    }

    /**
     * 一覧データを設定します。
     *
     * @param cells 一覧データ
     */
    protected void setJournalDataList(Vector cells) {
        // A new data source is built on every call rather than updating the old one, and the ds
        // field is replaced. The column titles come from the controller at this moment.
        ds = new JCVectorDataSource();
        ds.setColumnLabels(ctrl.getSpreadTitle());
        ds.setCells(cells);
        // The column count is fixed at 47 (indexes 0 to 46), matching the indexes styled in
        // initJournal and sized in setJournalTableColumn, whatever the width of the rows passed
        // in.
        ds.setNumColumns(47);
        // The row count equals the number of entries in cells. An empty vector gives an empty
        // table, while a null vector throws a NullPointerException here.
        ds.setNumRows(cells.size());
        // Binding the new source replaces whatever the table showed before.
        ssJournal.setDataSource(ds);
    }

    /**
     * btnSlipOutLineActionPerformed
     */
    protected void btnSlipOutLineActionPerformed() {

        // The outline lookup opens through the controller. Only the default cursor is restored
        // afterwards, and no wait cursor is set first.
        ctrl.showSlipOutLineDialog();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * InputVerifierから利用
     *
     * @return true:正常
     */
    protected boolean slipOutLineLostFocus() {

        // Called from the outline code verifier only after an edit. The controller's boolean is
        // passed straight back, so false keeps focus in the code field.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        boolean sts = ctrl.lostSlipOutLineFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        return sts;

    }

    /**
     * chkClosingEntryMouseClicked
     */
    protected void chkClosingEntryMouseClicked() {
        // Reached only through the checkbox's ActionListener, so it runs on user toggles only.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.processClosingEntry();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * btnRowMemoActionPerformed
     */
    protected void btnRowMemoActionPerformed() {

        // The row memo lookup has the same shape as the outline lookup: a controller dialog call
        // followed by a default-cursor reset.
        ctrl.showBtnRowMemoDialog();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * @return true:正常
     */
    protected boolean rowMemoCodeLostFocus() {

        // The row memo verifier's result comes directly from lostRowMemoFocus, with the wait
        // cursor shown while it runs.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        boolean sts = ctrl.lostRowMemoFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        return sts;
    }

    /**
     * btnCurrencyActionPerformed
     */
    protected void btnCurrencyActionPerformed() {
        // Reached both from btnCurrency's listener and directly from the space key in
        // txtCurrencyCode.
        ctrl.showBtnCurrencyDialog();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * @return true:正常
     */
    protected boolean txtCurrencyCodeLostFocus() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        boolean sts = ctrl.lostCurrencyFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        return sts;
    }

    /**
     * ctrlTaxDivisionActionPerformed
     */
    protected void ctrlTaxDivisionActionPerformed() {
        // Passes ctrlTaxDivision so the dialog's choice can be written into it.
        ctrl.showCtrlTaxDivisionDialog(ctrlTaxDivision);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * @return true:正常
     */
    protected boolean ctrlTaxDivisionLostFocus() {
        // The tax-division verifier's result comes from lostTaxDivisionFocus, which also receives
        // the field.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        boolean sts = ctrl.lostTaxDivisionFocus(ctrlTaxDivision);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        return sts;
    }

    /**
     * numInputAmountLostFocus
     */
    protected void numInputAmountLostFocus() {
        // The amount handlers return nothing, which is why their verifiers always answer true.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.lostNumInputAmountFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * numInputConsumptionTaxAmountLostFocus
     */
    protected void numInputConsumptionTaxAmountLostFocus() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Runs each time the tax amount field loses focus, edited or not.
        ctrl.lostNumInputConsumptionTaxAmountFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * numJapaneseCurrencyAmountLostFocus
     */
    protected void numJapaneseCurrencyAmountLostFocus() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Runs each time the base amount field loses focus, edited or not.
        ctrl.lostNumJapaneseCurrencyAmountFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * ctrlCustomerActionPerformed
     */
    protected void ctrlCustomerActionPerformed() {
        // The customer and employee lookups pass their own field so the controller can fill the
        // chosen code into it.
        ctrl.showCtrlCustomerDialog(ctrlCustomer);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * @return true:正常
     */
    protected boolean ctrlCustomerLostFocus() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Returns lostCtrlCustomerFocus's verdict, so false keeps focus in the customer field.
        boolean sts = ctrl.lostCtrlCustomerFocus(ctrlCustomer);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        return sts;
    }

    /**
     * ctrlEmployeeActionPerformed
     */
    protected void ctrlEmployeeActionPerformed() {
        ctrl.showCtrlEmployeeDialog(ctrlEmployee);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * @return true:正常
     */
    protected boolean ctrlEmployeeLostFocus() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Returns lostCtrlEmployeeFocus's verdict, so false keeps focus in the employee field.
        boolean sts = ctrl.lostCtrlEmployeeFocus(ctrlEmployee);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        return sts;
    }

    /**
     * ctrlManagementActionPerformed
     *
     * @param ctrlManagement 管理フィールド
     * @param kanriFlag 管理フラグ(kari1～kari6)
     */
    protected void ctrlManagementActionPerformed(TButtonField ctrlManagement, String kanriFlag) {

        // One handler serves all six management buttons. The field and its "kari" flag travel
        // together, so a wrong pairing in initComponents would route a lookup for one management
        // field with another's flag.
        ctrl.showCtrlManagementDialog(ctrlManagement, kanriFlag);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * InputVerifierから利用
     *
     * @param ctrlManagement 管理フィールド
     * @param kanriFlag 管理フラグ(kari1～kari6)
     * @return true:正常
     */
    protected boolean ctrlManagementLostFocus(TButtonField ctrlManagement, String kanriFlag) {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Shared verifier body for all six management fields. It runs only after an edit, and the
        // controller's result for the given field and flag decides whether focus may leave.
        boolean sts = ctrl.lostCtrlManagementFocus(ctrlManagement, kanriFlag);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        return sts;

    }

    /**
     * @return ds
     */
    public JCVectorDataSource getDs() {
        // Returns the source last set by setJournalDataList or setDs. It is null before either has
        // run.
        return ds;
    }

    /**
     * @param ds セットする ds
     */
    public void setDs(JCVectorDataSource ds) {
        // Only replaces the field. The table stays bound to whatever setJournalDataList last gave
        // it.
        this.ds = ds;
    }

}
