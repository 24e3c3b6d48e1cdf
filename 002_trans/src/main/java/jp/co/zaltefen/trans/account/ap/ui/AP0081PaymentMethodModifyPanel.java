/*
 * Builds the Swing view of a payment-change screen and forwards every user action to an
 * AP0081PaymentMethodModifyPanelCtrl. The view is a panel fixed at 800 by 600 that stacks seven
 * sub-panels: a function-key button bar, a search header, three detail panels of read-only
 * mirrors, amounts and totals, a row-action bar, and a journal table whose columns follow the SC
 * enum. iniPanel must be called after construction, because it first creates every component, then
 * configures and lays them out, then numbers the tab order. Each lookup field verifies input only
 * when it is editable and has changed, and leaves the decision to the controller. Row changes in
 * the table must first pass ctrl.canChangeSelectSpread. The shared fields nowRow and
 * canChangeSelectSS let the traverse and select listeners cancel a refused move or roll it back.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.CellStyleModel;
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
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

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
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 支払変更画面のビューを扱うクラスです。
 */
public class AP0081PaymentMethodModifyPanel extends TPanelBusiness {

	/** 
	 * スプレッドシートのカラムの情報を保持するEnum
	 */
	public enum SC {
		/** 選択 */
		chkSelect,
		/** 逆分 */
		chkReserve,
		/** 支払日 */
		sihaDate,
		/** 請求書番号 */
		seiNo,
		/** 支払方法 */
		sihaHohName,
		/** 口座 */
		bnkInfo,
		/** 通貨 */
		curCode,
		/** 引落外貨 */
		sihaInKin,
		/** 支払金額 */
		sihaKin,
		/** 振込先口座 */
		sihaBnkInfo,
		/** 伝票日付 */
		denDate,
		/** 伝票番号 */
		denNo,
		/** 伝票摘要 */
		denTek,
		/** 手形区分*/
		sihaKbnName,
		/** 行番 */
		gyoNo,
		/** 振込先銀行ｺｰﾄﾞ */
		tjkCode,
		/** 支払方法ｺｰﾄﾞ */
		sihaHohCode,
		/** 全銀区分 */
		furiCbkCode,
		/** 支払基準金額小数点桁数 */
		decKeta1,
		/** 支払本体金額小数点桁数 */
		decKeta2,
		/** ログインユーザーID */
		usrId,
		/** システム日 */
		updDate,
		/** 支払差引 */
		sihaKesaiKbn,
		/** 科目略称*/
		kmkNameS,
		/** 補助科目略称 */
		hkmNameS,
		/** 内訳科目略称 */
		ukmNameS,
		/** 部門略称 */
		depNameS,
		/** 保留区分 */
		horyuKbn,
		/** 支払内訳コード */
		sihaNaiCode,
		/** 通貨レート */
		curRate,
		/** 手形書式コード*/
		sihaKbnCode,
		/** システム日付 */
		inpDate,
		/** 全項目 */
		allData,
	}

	/**
	 * シリアルバージョンUID
	 */
	private static final long serialVersionUID = -5166444627250549492L;

	/** コントローラー */
	protected AP0081PaymentMethodModifyPanelCtrl ctrl;

	/** レイアウト変更用 */
	protected GridBagConstraints gridBagConstraints;
	
	/** スプレッドの選択行変更可否 */
	protected boolean canChangeSelectSS = true;
	
	/** スプレッドの現在選択行 */
	protected int nowRow = -999; 
	
	/** 最大列数 */
	protected int intMaxCol = SC.values().length;

	/** 書式 */
	protected String format;
	
	/**
	 * Main bar buttons built in createMainButton. Each is bound to a function key there and wraps
	 * its controller call between a wait cursor and the default cursor.
	 */
	protected TButton btnSearch;
    protected TButton btnLumpInput;
    protected TButton btnSettle;
    /**
     * Row-action buttons placed in createPanel4. Unlike the main bar, they call the controller
     * directly without changing the cursor, and btnDeleteRow starts disabled.
     */
    protected TButton btnCopyRow;
    protected TButton btnDeleteRow;
    protected TButton btnSettleRow;
    /**
     * ctrlPayee, ctrlAppropriateDepartment, ctrlPayeeBank, ctrlPaymentMethod and ctrlBankAccount
     * pass themselves to ctrl.showSearchDialog when their button is pressed, so one controller
     * method serves all five. ctrlSlipNumber opens ctrl.showSlipNumberDialog instead.
     */
    protected TButtonField ctrlPayee;
    protected TButtonField ctrlAppropriateDepartment;
    protected TLabelField ctrlInvoiceNumber;
    /**
     * Starts non-editable with its button disabled, so its verifier returns true at the first
     * check until something makes the field editable.
     */
    protected TButtonField ctrlSlipNumber;
    protected TLabelPopupCalendar dtPaymentDate;
    /**
     * Read-only detail copies of header fields, set non-editable in createPanel1 and given tab
     * number -1. They reuse the header's label message IDs for slip number, invoice number and
     * department.
     */
    protected TLabelField ctrlDetailSlipNumber;
    protected TLabelPopupCalendar dtSlipDate;
    protected TLabelField ctrlDetailInvoiceNumber;
    protected TLabelField ctrlDetailAppropriateDepartment;
    protected TLabelField ctrlAccountsPayableItem;
    protected TTextField txtSubItem;
    protected TTextField txtBreakDownItem;
    protected TButtonField ctrlPayeeBank;
    protected TButtonField ctrlPaymentMethod;
    protected TButtonField ctrlBankAccount;
    /**
     * Invoice, paid and accrued amounts each come as a pair. The labelled field sits in grid
     * column 3 of pnlDetail2 and its TNumericField partner sits in column 4 of the same row. All
     * six are read-only and start at "0".
     */
    protected TLabelNumericField numInvoiceAmount;
    protected TNumericField numCurrencyInvoiceAmount;
    protected TLabelNumericField numPaymentFinishAmount;
    protected TNumericField numCurrencyPaymentFinishAmount;
    protected TLabelNumericField numAccruedAmount;
    protected TNumericField numCurrencyAccruedAmount;
    protected TLabelField ctrlCurrency;
    /**
     * Read-only rate display. It uses its own four-decimal pattern instead of the shared format
     * string.
     */
    protected TLabelNumericField numRate;
    /**
     * numPaymentMoney and numCurrencyPaymentMoney are the only amount fields in pnlDetail2 left
     * editable. Only numPaymentMoney has a verifier, which calls ctrl.convertToForeignCurrency.
     */
    protected TLabelNumericField numPaymentMoney;
    protected TNumericField numCurrencyPaymentMoney;
    /**
     * The group makes rdoTaxInclusive and rdoTaxExclusive mutually exclusive. rdoTaxInclusive is
     * selected when the panel is built.
     */
    protected ButtonGroup btngrpConsumptionTaxCalculate;
    protected TRadioButton rdoTaxInclusive;
    protected TRadioButton rdoTaxExclusive;
    /**
     * Read-only, yet it keeps tab number 13 in setTabIndex rather than -1.
     */
    protected TLabelPopupCalendar dtDetailPaymentDate;
    /**
     * Totals shown in pnlDetail3 and pnlDetail4. All are read-only and numbered -1 in the tab
     * order.
     */
    protected TLabelNumericField numTotalAmount;
    protected TLabelNumericField numInclusiveReservationAmount;
    protected TLabelNumericField numPaymentAmount;
    /**
     * Three currency and amount pairs on row 1 of pnlDetail3, in grid columns 1 to 6. The
     * selection amounts 1 to 3 on row 2 sit in columns 2, 4 and 6, directly under the total amount
     * with the same number.
     */
    protected TLabelField tlfTotalAmountCurrency1;
    protected TNumericField numTotalAmount1;
    protected TLabelField tlfTotalAmountCurrency2;
    protected TNumericField numTotalAmount2;
    protected TLabelField tlfTotalAmountCurrency3;
    protected TNumericField numTotalAmount3;
    protected TLabel lblInclusiveSelectionAmount;
    protected TNumericField numInclusiveSelectionAmount1;
    protected TNumericField numInclusiveSelectionAmount2;
    protected TNumericField numInclusiveSelectionAmount3;
    /**
     * Journal table whose column index equals the SC ordinal. Its listeners in createSpread ask
     * ctrl before the selected row may change.
     */
    protected TTable ssJournal;
    /**
     * Sub-panels added to this panel's GridBagLayout: pnlButton first with relative placement (row
     * 0), then pnlHeader at gridy 1 and so on through pnlFooter at gridy 6. pnlJournal sits inside
     * pnlFooter and pnlConsumptionTaxCalculate inside pnlDetail2.
     */
    protected TPanel pnlButton;
    protected TPanel pnlConsumptionTaxCalculate;
    protected TPanel pnlDetail1;
    protected TPanel pnlDetail2;
    protected TPanel pnlDetail3;
    protected TPanel pnlDetail4;
    protected TPanel pnlHeader;
    protected TPanel pnlFooter;
    protected TPanel pnlJournal;
    /**
     * Horizontal rules. sprHeadderButton, sprDetail1Button and sprDetail1Button3 are 800 wide,
     * while sprDetail1Button1 (360) and sprDetail1Button2 (220) underline only part of their
     * panel.
     */
    protected JSeparator sprHeadderButton;
    protected JSeparator sprDetail1Button;
    protected JSeparator sprDetail1Button1;
    protected JSeparator sprDetail1Button2;
    protected JSeparator sprDetail1Button3;

	/**
	 * コンストラクタ。
	 * 
	 * @param panelCtrl コントローラ
	 * @param strFormat 書式
	 */
	public AP0081PaymentMethodModifyPanel(AP0081PaymentMethodModifyPanelCtrl panelCtrl, String strFormat) {

		// Stores the collaborators only; no component exists yet, so iniPanel must be called
		// before the panel is shown or any field is read. format has to be stored here because
		// createPanel2, createPanel3 and createPanel4 pass it to setNumericFormat.
		ctrl = panelCtrl;
		format = strFormat;

	}

	/**
	 * パネルの初期処理を行う。
	 */
	protected void iniPanel() {

		// Creation must come first, because initComponents and setTabIndex dereference every
		// component field. Without it, the first field touched throws a NullPointerException.
		createComponents();
		initComponents();
		setTabIndex();
		// Runs last, once every component exists, is laid out and has its tab number.
		initPanel();
	}

	/**
	 * 部品を生成する。
	 */
	protected void createComponents() {
        // Only constructs the objects and configures none of them. Every field used by
        // initComponents or setTabIndex needs an instance here. Construction order has no effect
        // on the screen, since position comes from the grid constraints in the create methods.
        btngrpConsumptionTaxCalculate = new ButtonGroup();
        pnlButton = new TPanel();
        btnSearch = new TButton();
        btnLumpInput = new TButton();
        btnSettle = new TButton();
        pnlHeader = new TPanel();
        sprHeadderButton = new JSeparator();
        dtPaymentDate = new TLabelPopupCalendar();
        ctrlSlipNumber = new TButtonField();
        ctrlAppropriateDepartment = new TButtonField();
        ctrlInvoiceNumber = new TLabelField();
        ctrlPayee = new TButtonField();
        pnlDetail1 = new TPanel();
        sprDetail1Button = new JSeparator();
        ctrlAccountsPayableItem = new TLabelField();
        ctrlDetailSlipNumber = new TLabelField();
        dtSlipDate = new TLabelPopupCalendar();
        ctrlDetailAppropriateDepartment = new TLabelField();
        ctrlDetailInvoiceNumber = new TLabelField();
        txtSubItem = new TTextField();
        txtBreakDownItem = new TTextField();
        pnlDetail2 = new TPanel();
        ctrlPayeeBank = new TButtonField();
        ctrlBankAccount = new TButtonField();
        numInvoiceAmount = new TLabelNumericField();
        numPaymentFinishAmount = new TLabelNumericField();
        numAccruedAmount = new TLabelNumericField();
        numPaymentMoney = new TLabelNumericField();
        numCurrencyAccruedAmount = new TNumericField();
        numCurrencyPaymentMoney = new TNumericField();
        numCurrencyInvoiceAmount = new TNumericField();
        numCurrencyPaymentFinishAmount = new TNumericField();
        pnlConsumptionTaxCalculate = new TPanel();
        rdoTaxInclusive = new TRadioButton();
        rdoTaxExclusive = new TRadioButton();
        dtDetailPaymentDate = new TLabelPopupCalendar();
        numRate = new TLabelNumericField();
        ctrlCurrency = new TLabelField();
        sprDetail1Button1 = new JSeparator();
        ctrlPaymentMethod = new TButtonField();
        pnlDetail3 = new TPanel();
        pnlDetail4 = new TPanel();
        numTotalAmount = new TLabelNumericField();
        numInclusiveReservationAmount = new TLabelNumericField();
        tlfTotalAmountCurrency1 = new TLabelField();
        tlfTotalAmountCurrency2 = new TLabelField();
        tlfTotalAmountCurrency3 = new TLabelField();
        numTotalAmount1 = new TNumericField();
        numTotalAmount2 = new TNumericField();
        numTotalAmount3 = new TNumericField();
        numInclusiveSelectionAmount2 = new TNumericField();
        numInclusiveSelectionAmount3 = new TNumericField();
        numInclusiveSelectionAmount1 = new TNumericField();
        lblInclusiveSelectionAmount = new TLabel();
        sprDetail1Button2 = new JSeparator();
        sprDetail1Button3 = new JSeparator();
        pnlFooter = new TPanel();
        pnlJournal = new TPanel();
        // The table is created empty; createSpread later attaches its listeners and
        // initSpreadSheet defines its columns.
        ssJournal = new TTable();
        btnDeleteRow = new TButton();
        btnCopyRow = new TButton();
        numPaymentAmount = new TLabelNumericField();
        btnSettleRow = new TButton();
	}

	/**
	 * テキストフィールドにタブインデックスを設ける。
	 */
	protected void setTabIndex() {
        // Numbers 1 to 5 follow the header in reading order. Payee and department are in column 0,
        // then invoice number is in column 1 of the department row, then slip number and payment
        // date are on the next row.
        ctrlPayee.setTabControlNo(1);
        ctrlAppropriateDepartment.setTabControlNo(2);
        ctrlInvoiceNumber.setTabControlNo(3);
        ctrlSlipNumber.setTabControlNo(4);
        dtPaymentDate.setTabControlNo(5);
        // Numbers 6 to 13 walk through pnlDetail2: payee bank, payment method, bank account, both
        // payment money fields, the two tax radio buttons and the detail payment date.
        ctrlPayeeBank.setTabControlNo(6);
        ctrlPaymentMethod.setTabControlNo(7);
        ctrlBankAccount.setTabControlNo(8);
        numPaymentMoney.setTabControlNo(9);
        numCurrencyPaymentMoney.setTabControlNo(10);
        rdoTaxInclusive.setTabControlNo(11);
        rdoTaxExclusive.setTabControlNo(12);
        dtDetailPaymentDate.setTabControlNo(13);
        // Row buttons (14 to 16), table (17) and main bar (18 to 20) come last. The function-key
        // bar, laid out at the top, is therefore reached after the table.
        btnCopyRow.setTabControlNo(14);
        btnDeleteRow.setTabControlNo(15);
        btnSettleRow.setTabControlNo(16);
        ssJournal.setTabControlNo(17);
        btnSearch.setTabControlNo(18);
        btnLumpInput.setTabControlNo(19);
        btnSettle.setTabControlNo(20);
        
        // -1 is given only to fields the create methods set non-editable, keeping them outside the
        // 1 to 20 numbering. Two non-editable fields, ctrlSlipNumber (4) and dtDetailPaymentDate
        // (13), still get positive numbers.
        ctrlDetailSlipNumber.setTabControlNo(-1);
        dtSlipDate.setTabControlNo(-1);
        ctrlDetailInvoiceNumber.setTabControlNo(-1);
        ctrlDetailAppropriateDepartment.setTabControlNo(-1);
        ctrlAccountsPayableItem.setTabControlNo(-1);
        txtSubItem.setTabControlNo(-1);
        txtBreakDownItem.setTabControlNo(-1);
        
        // The six amount fields of the invoice, paid and accrued pairs, all read-only in
        // createPanel2.
        numInvoiceAmount.setTabControlNo(-1);
        numCurrencyInvoiceAmount.setTabControlNo(-1);
        numPaymentFinishAmount.setTabControlNo(-1);
        numCurrencyPaymentFinishAmount.setTabControlNo(-1);
        numAccruedAmount.setTabControlNo(-1);
        numCurrencyAccruedAmount.setTabControlNo(-1);
        
        ctrlCurrency.setTabControlNo(-1);
        numRate.setTabControlNo(-1);
        
        // numInclusiveReservationAmount is also excluded with setTabEnabled(false) in
        // createPanel3.
        numTotalAmount.setTabControlNo(-1);
        numInclusiveReservationAmount.setTabControlNo(-1);
        numPaymentAmount.setTabControlNo(-1);
        
        // The currency codes and amounts in pnlDetail3's columns 1 to 6, none of which accept
        // input.
        tlfTotalAmountCurrency1.setTabControlNo(-1);
        tlfTotalAmountCurrency2.setTabControlNo(-1);
        tlfTotalAmountCurrency3.setTabControlNo(-1);
        numTotalAmount1.setTabControlNo(-1);
        numTotalAmount2.setTabControlNo(-1);
        numTotalAmount3.setTabControlNo(-1);
        numInclusiveSelectionAmount1.setTabControlNo(-1);
        numInclusiveSelectionAmount2.setTabControlNo(-1);
        numInclusiveSelectionAmount3.setTabControlNo(-1);
	}

	/**
	 * 部品を初期化する
	 */
	protected void initComponents() {
		// createMainButton must stay first. It installs this panel's GridBagLayout, and it adds
		// pnlButton with relative grid position, which places it in row 0 only while it is the
		// first component added. The other panels carry fixed gridy values 1 to 6, so their calls
		// could be reordered without moving them on screen.
		createMainButton();

		createHeader();

		createPanel1();

		createPanel2();

		createPanel3();

		createPanel4();
		
		// createSpread also runs initSpreadSheet, so the table's columns exist once initComponents
		// returns.
		createSpread();
	}

	/**
	 * メインボタンエリア。動的に作成するパターン
	 */
	protected void createMainButton() {

        // 800 by 600 is used as minimum, preferred and maximum, pinning the panel to one size. The
        // top-level sub-panels are all 800 wide, and their heights add up to
        // 40+80+58+125+58+20+219 = 600, plus the header's 3-pixel bottom inset.
        setLayout(new GridBagLayout());

        setMaximumSize(new java.awt.Dimension(800, 600));
        setMinimumSize(new java.awt.Dimension(800, 600));
        setPreferredSize(new java.awt.Dimension(800, 600));

        // メインボタンのLayoutManager
        pnlButton.setLayout(new GridBagLayout());

        // Height 40 covers the 25-pixel buttons plus their top inset of 10 and bottom inset of 5.
        pnlButton.setMaximumSize(new java.awt.Dimension(800, 40));
        pnlButton.setMinimumSize(new java.awt.Dimension(800, 40));
        pnlButton.setPreferredSize(new java.awt.Dimension(800, 40));

        // btnSearch, btnLumpInput and btnSettle get F1, F2 and F5 as shortcut keys. The row
        // buttons in createPanel4 use Ctrl with F4, F5 and F6.
        btnSearch.setLangMessageID("C00155");
        btnSearch.setShortcutKey(KeyEvent.VK_F1);

        btnSearch.setMaximumSize(new java.awt.Dimension(110, 25));
        btnSearch.setMinimumSize(new java.awt.Dimension(110, 25));
        btnSearch.setPreferredSize(new java.awt.Dimension(110, 25));

        // メインボタンレイアウト
        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The 100-pixel right insets after btnSearch and btnLumpInput spread the bar. Three
        // 110-wide buttons with insets 1+100, 0+100 and 0+10 use 330+211 = 541 of the 800 pixels.
        gridBagConstraints.insets = new Insets(10, 1, 5, 100);
        btnSearch.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // The wait cursor is set on this panel before the controller call and the default
                // cursor is set right after, bracketing the synchronous handler. btnLumpInput and
                // btnSettle use the same bracket.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnSearch_Click();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            }
        });
        pnlButton.add(btnSearch, gridBagConstraints);

        btnLumpInput.setLangMessageID("C00011");
        btnLumpInput.setShortcutKey(KeyEvent.VK_F2);

        btnLumpInput.setMaximumSize(new java.awt.Dimension(110, 25));
        btnLumpInput.setMinimumSize(new java.awt.Dimension(110, 25));
        btnLumpInput.setPreferredSize(new java.awt.Dimension(110, 25));
        btnLumpInput.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // Lump input goes to ctrl.btnLumpInput_Click under the same cursor bracket as
                // search.
                ctrl.btnLumpInput_Click();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            }
        });

        // メインボタンレイアウト
        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.insets = new Insets(10, 0, 5, 100);

        pnlButton.add(btnLumpInput, gridBagConstraints);

        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F5);

        btnSettle.setMaximumSize(new java.awt.Dimension(110, 25));
        btnSettle.setMinimumSize(new java.awt.Dimension(110, 25));
        btnSettle.setPreferredSize(new java.awt.Dimension(110, 25));
        btnSettle.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // The settle button dispatches to ctrl.btnExecute_Click, so trace it under that
                // name.
                ctrl.btnExecute_Click();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            }
        });

        // メインボタンレイアウト
        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.insets = new Insets(10, 0, 5, 10);

        pnlButton.add(btnSettle, gridBagConstraints);

        // 画面へ追加
        gridBagConstraints = new GridBagConstraints();

        // No gridx or gridy is set, so pnlButton takes relative placement. As the first component
        // added, it lands in row 0, above pnlHeader at gridy 1.
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;

        add(pnlButton, gridBagConstraints);

	}

	/**
	 * ヘッダ部のオブジェクトを作成します。
	 */
	protected void createHeader() {
        pnlHeader.setLayout(new GridBagLayout());

        pnlHeader.setMaximumSize(new java.awt.Dimension(800, 80));
        pnlHeader.setMinimumSize(new java.awt.Dimension(800, 80));
        pnlHeader.setPreferredSize(new java.awt.Dimension(800, 80));

        sprHeadderButton.setAlignmentX(0.0F);
        sprHeadderButton.setAlignmentY(0.0F);

        sprHeadderButton.setMaximumSize(new java.awt.Dimension(800, 3));
        sprHeadderButton.setMinimumSize(new java.awt.Dimension(800, 3));
        sprHeadderButton.setPreferredSize(new java.awt.Dimension(800, 3));

        gridBagConstraints = new GridBagConstraints();

        // gridwidth 2 makes the separator span both header columns. As the first component, with
        // relative position, it occupies row 0 above the fields placed from gridy 1.
        gridBagConstraints.gridwidth = 2;
        pnlHeader.add(sprHeadderButton, gridBagConstraints);

        // Button, field and notice widths 85, 75 and 135 split the composite. The 85 matches
        // ctrlInvoiceNumber's label width, so both columns start their inputs evenly.
        ctrlPayee.setButtonSize(85);
        ctrlPayee.setName("Paymenter");
        ctrlPayee.setFieldSize(75);
        ctrlPayee.setImeMode(false);
        ctrlPayee.setLangMessageID("C01690");
        // Payee codes are limited to 10 characters with IME off, matching the other code lookups
        // except payment method (3).
        ctrlPayee.setMaxLength(10);
        ctrlPayee.setNoticeSize(135);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);

        ctrlPayee.setInputVerifier(new TInputVerifier() {
            public boolean verifyCommit(JComponent comp) {

                // Returning true when the field is read-only or unchanged means the controller
                // lookup runs only after a real edit. Otherwise the boolean from
                // ctrl.setPayeeNotice becomes the verifier's answer.
                if (!ctrlPayee.getField().isEditable()) return true;

                // 値に変更が無い場合は何もしない
                if (!ctrlPayee.isValueChanged()) {
                    return true;
                }
                return ctrl.setPayeeNotice();
            }
        });

        ctrlPayee.addButtonActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // The field object itself is the argument; the other lookups pass themselves to
                // this same method.
                ctrl.showSearchDialog(ctrlPayee);               
            }
        });
        pnlHeader.add(ctrlPayee, gridBagConstraints);

        ctrlAppropriateDepartment.setButtonSize(85);
        ctrlAppropriateDepartment.setName("ApproDep");
        ctrlAppropriateDepartment.setFieldSize(75);
        ctrlAppropriateDepartment.setImeMode(false);
        ctrlAppropriateDepartment.setLangMessageID("C00863");
        ctrlAppropriateDepartment.setMaxLength(10);
        ctrlAppropriateDepartment.setNoticeSize(135);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        ctrlAppropriateDepartment.setInputVerifier(new TInputVerifier() {
            public boolean verifyCommit(JComponent comp) {

                // Same two guards as ctrlPayee: read-only or unchanged input passes without
                // calling the controller.
                if (!ctrlAppropriateDepartment.getField().isEditable()) return true;

                // 値に変更が無い場合は何もしない
                if (!ctrlAppropriateDepartment.isValueChanged()) return true;
                
                // Only a changed, editable department value reaches ctrl.setAppropriateDeptNotice,
                // whose result is returned as is.
                return ctrl.setAppropriateDeptNotice();
            }
                    
        });
        ctrlAppropriateDepartment.addButtonActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {

                ctrl.showSearchDialog(ctrlAppropriateDepartment);               
            }
        });
        pnlHeader.add(ctrlAppropriateDepartment, gridBagConstraints);

        // A plain text filter with no lookup button or verifier. Its label width 85 lines it up
        // with the lookup buttons in column 0.
        ctrlInvoiceNumber.setFieldSize(135);
        ctrlInvoiceNumber.setImeMode(false);
        ctrlInvoiceNumber.setLabelSize(85);
        ctrlInvoiceNumber.setLangMessageID("C01708");
        ctrlInvoiceNumber.setMaxLength(20);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlHeader.add(ctrlInvoiceNumber, gridBagConstraints);

        ctrlSlipNumber.setButtonSize(85);
        ctrlSlipNumber.setName("SlipNum");
        ctrlSlipNumber.setFieldSize(135);
        ctrlSlipNumber.setImeMode(false);
        ctrlSlipNumber.setLangMessageID("C00605");
        ctrlSlipNumber.setMaxLength(20);
        // Notice size 0 leaves no room for a description next to the slip number, unlike the 135
        // used by payee and department.
        ctrlSlipNumber.setNoticeSize(0);
        ctrlSlipNumber.setButtonEnabled(false);
        ctrlSlipNumber.setEditable(false);
        
        ctrlSlipNumber.setInputVerifier(new TInputVerifier() {
            public boolean verifyCommit(JComponent comp) {

                if (!ctrlSlipNumber.getField().isEditable()) return true;

                // 値に変更が無い場合は何もしない
                if (!ctrlSlipNumber.isValueChanged()) return true;

                // Reached only after the field has been made editable and its value has changed,
                // since the field starts read-only.
                return ctrl.setSlipNumber();
            }
        });

        ctrlSlipNumber.addButtonActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ctrl.showSlipNumberDialog();     
            }
        });
        
        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);

        pnlHeader.add(ctrlSlipNumber, gridBagConstraints);

        // Left inset 45 shifts the date right within column 1, which it shares with
        // ctrlInvoiceNumber on the row above.
        dtPaymentDate.setLabelHAlignment(3);
        dtPaymentDate.setLabelSize(40);
        dtPaymentDate.setLangMessageID("C01098");
        // Starts empty. The calendar accepts dates from 1900-01-01 to 2099-12-31, the same bounds
        // used by dtSlipDate and dtDetailPaymentDate.
        dtPaymentDate.setValue(null);
        dtPaymentDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        dtPaymentDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 45, 5, 0);
        pnlHeader.add(dtPaymentDate, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();

        // pnlHeader goes to row 1 of this panel, directly under the button bar, with the same
        // 5-pixel left inset and WEST anchor as the other sub-panels.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 5, 3, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;


        // 画面へ追加
        add(pnlHeader, gridBagConstraints);

	}

	/**
	 * ヘッダ部の下の明細部分を作成します。
	 */
	protected void createPanel1() {

        // Five-column grid. Row 0 is the separator. Row 1 holds slip number, slip date and invoice
        // number, the last spanning columns 2 to 4. Row 2 holds department, the accounts payable
        // item across columns 1 to 2, and the sub and breakdown item texts in columns 3 and 4.
        pnlDetail1.setLayout(new GridBagLayout());

        pnlDetail1.setMaximumSize(new java.awt.Dimension(800, 58));
        pnlDetail1.setMinimumSize(new java.awt.Dimension(800, 58));
        pnlDetail1.setPreferredSize(new java.awt.Dimension(800, 58));

        sprDetail1Button.setMaximumSize(new java.awt.Dimension(800, 3));
        sprDetail1Button.setMinimumSize(new java.awt.Dimension(800, 3));
        sprDetail1Button.setPreferredSize(new java.awt.Dimension(800, 3));

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlDetail1.add(sprDetail1Button, gridBagConstraints);

        // Every field in this panel is read-only and has no verifier or listener, so its content
        // can only be set on the field from outside this method.
        ctrlDetailSlipNumber.setEditable(false);
        ctrlDetailSlipNumber.setFieldSize(135);
        ctrlDetailSlipNumber.setImeMode(false);
        ctrlDetailSlipNumber.setLabelSize(60);
        ctrlDetailSlipNumber.setLangMessageID("C00605");
        ctrlDetailSlipNumber.setMaxLength(20);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 35, 0, 0);

        pnlDetail1.add(ctrlDetailSlipNumber, gridBagConstraints);

        dtSlipDate.setEditable(false);
        dtSlipDate.setLabelHAlignment(3);
        dtSlipDate.setLabelSize(55);
        dtSlipDate.setLangMessageID("C00599");
        dtSlipDate.setValue(null);
        dtSlipDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtSlipDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 12, 0, 0);

        pnlDetail1.add(dtSlipDate, gridBagConstraints);

        ctrlDetailInvoiceNumber.setEditable(false);
        ctrlDetailInvoiceNumber.setFieldSize(135);
        ctrlDetailInvoiceNumber.setImeMode(false);
        ctrlDetailInvoiceNumber.setLabelSize(75);
        ctrlDetailInvoiceNumber.setLangMessageID("C01708");
        ctrlDetailInvoiceNumber.setMaxLength(20);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 20, 0, 0);

        pnlDetail1.add(ctrlDetailInvoiceNumber, gridBagConstraints);

        ctrlDetailAppropriateDepartment.setEditable(false);
        ctrlDetailAppropriateDepartment.setFieldSize(135);
        ctrlDetailAppropriateDepartment.setLabelSize(60);
        ctrlDetailAppropriateDepartment.setLangMessageID("C00863");
        ctrlDetailAppropriateDepartment.setMaxLength(20);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 35, 5, 0);

        pnlDetail1.add(ctrlDetailAppropriateDepartment, gridBagConstraints);

        ctrlAccountsPayableItem.setEditable(false);
        ctrlAccountsPayableItem.setFieldSize(135);
        ctrlAccountsPayableItem.setLabelSize(60);
        ctrlAccountsPayableItem.setLangMessageID("C10202");
        ctrlAccountsPayableItem.setMaxLength(20);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 7, 5, 0);

        pnlDetail1.add(ctrlAccountsPayableItem, gridBagConstraints);

        // txtSubItem and txtBreakDownItem stay enabled but non-editable, so the text remains
        // readable while typing is refused. They have no label and continue the accounts payable
        // item row.
        txtSubItem.setEnabled(true);
        txtSubItem.setEditable(false);
        txtSubItem.setMaxLength(20);
        txtSubItem.setMaximumSize(new java.awt.Dimension(135, 20));
        txtSubItem.setMinimumSize(new java.awt.Dimension(135, 20));
        txtSubItem.setPreferredSize(new java.awt.Dimension(135, 20));

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        // The EAST anchor pushes the sub item against column 4, where the breakdown item sits with
        // a WEST anchor, so the two texts touch.
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);

        pnlDetail1.add(txtSubItem, gridBagConstraints);

        txtBreakDownItem.setEnabled(true);
        txtBreakDownItem.setEditable(false);
        txtBreakDownItem.setMaxLength(20);
        txtBreakDownItem.setMaximumSize(new java.awt.Dimension(135, 20));
        txtBreakDownItem.setMinimumSize(new java.awt.Dimension(135, 20));
        txtBreakDownItem.setPreferredSize(new java.awt.Dimension(135, 20));

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);

        pnlDetail1.add(txtBreakDownItem, gridBagConstraints);

        // 画面へ追加
        gridBagConstraints = new GridBagConstraints();

        // pnlDetail1 takes row 2. Its gridx 0, 5-pixel left inset and WEST anchor match the other
        // sub-panels, so their left edges align.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;

        // 画面へ追加
        add(pnlDetail1, gridBagConstraints);
	}

	/**
	 * 1デット部分を作成します。
	 */
	protected void createPanel2() {

        // Five-column grid. Lookups span columns 0 to 2 on rows 0, 1 and 3, and row 2 is a
        // separator. The amount pairs fill columns 3 and 4. Row 4 holds currency and rate, and row
        // 5 holds payment money, the tax panel (rows 4 to 5 in column 3) and the detail payment
        // date.
        pnlDetail2.setLayout(new GridBagLayout());

        pnlDetail2.setMaximumSize(new java.awt.Dimension(800, 125));
        pnlDetail2.setMinimumSize(new java.awt.Dimension(800, 125));
        pnlDetail2.setPreferredSize(new java.awt.Dimension(800, 125));

        ctrlPayeeBank.setButtonSize(85);
        ctrlPayeeBank.setName("PayeeBank");
        ctrlPayeeBank.setFieldSize(75);
        ctrlPayeeBank.setImeMode(false);
        ctrlPayeeBank.setLangMessageID("C10216");
        ctrlPayeeBank.setMaxLength(10);
        // A notice width of 250, wider than the header's 135, gives the payee bank description
        // more room within the three-column span.
        ctrlPayeeBank.setNoticeSize(250);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 9, 0, 0);
        ctrlPayeeBank.setInputVerifier(new TInputVerifier() {
            public boolean verifyCommit(JComponent comp) {

                // Same guards as the header lookups before ctrl.setPayeeBankNotice decides.
                if (!ctrlPayeeBank.getField().isEditable()) return true;
                // 値に変更が無い場合は何もしない
                if (!ctrlPayeeBank.isValueChanged()) return true;
                return ctrl.setPayeeBankNotice();
                        
            }
        });

        ctrlPayeeBank.addButtonActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ctrl.showSearchDialog(ctrlPayeeBank);     
            }
        });
        pnlDetail2.add(ctrlPayeeBank, gridBagConstraints);

        ctrlPaymentMethod.setButtonSize(85);
        ctrlPaymentMethod.setName("PaymenteMethod");
        ctrlPaymentMethod.setFieldSize(45);
        ctrlPaymentMethod.setImeMode(false);
        ctrlPaymentMethod.setLangMessageID("C00233");
        // Payment method codes are at most 3 characters in a 45-wide field, narrower than the
        // 10-character lookups.
        ctrlPaymentMethod.setMaxLength(3);
        ctrlPaymentMethod.setNoticeSize(135);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 9, 0, 0);
        ctrlPaymentMethod.setInputVerifier(new TInputVerifier() {
            public boolean verifyCommit(JComponent comp) {

                if (!ctrlPaymentMethod.getField().isEditable()) return true;
                // 値に変更が無い場合は何もしない
                if (!ctrlPaymentMethod.isValueChanged()) return true;
                // Only an edited, changed payment method code reaches ctrl.setPaymentMethodNotice.
                return ctrl.setPaymentMethodNotice();
                
            }
        });

        ctrlPaymentMethod.addButtonActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ctrl.showSearchDialog(ctrlPaymentMethod);     
            }
        });

        pnlDetail2.add(ctrlPaymentMethod, gridBagConstraints);

        ctrlBankAccount.setButtonSize(85);
        ctrlBankAccount.setName("BankAccount");
        ctrlBankAccount.setFieldSize(75);
        ctrlBankAccount.setImeMode(false);
        ctrlBankAccount.setLangMessageID("C00857");
        ctrlBankAccount.setMaxLength(10);
        // Maximum and minimum sizes are pinned to 300 by 20, while the preferred size is left to
        // the component itself.
        ctrlBankAccount.setMaximumSize(new java.awt.Dimension(300, 20));
        ctrlBankAccount.setMinimumSize(new java.awt.Dimension(300, 20));
        ctrlBankAccount.setNoticeSize(250);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Top inset -1 pulls the bank account one pixel up toward the separator on row 2.
        gridBagConstraints.insets = new Insets(-1, 9, 0, 0);

        ctrlBankAccount.setInputVerifier(new TInputVerifier() {
            public boolean verifyCommit(JComponent comp) {

                if (!ctrlBankAccount.getField().isEditable()) return true;
                // 値に変更が無い場合は何もしない
                if (!ctrlBankAccount.isValueChanged()) return true;
                // A changed, editable bank account is checked by ctrl.setBankAccountNotice, whose
                // answer the verifier returns.
                return ctrl.setBankAccountNotice();
                
            }
        });

        ctrlBankAccount.addButtonActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ctrl.showSearchDialog(ctrlBankAccount);     
            }
        });
        
        pnlDetail2.add(ctrlBankAccount, gridBagConstraints);

        // Column 3 holds the labelled amounts on rows 0, 1 and 3, paired with the unlabelled
        // TNumericField in column 4 of the same row. Row 2 holds the separator, so the accrued
        // pair sits below it.
        numInvoiceAmount.setEditable(false);
        numInvoiceAmount.setFieldHAlignment(SwingConstants.LEFT);
        numInvoiceAmount.setFieldSize(135);
        numInvoiceAmount.setLabelSize(85);
        numInvoiceAmount.setLangMessageID("C10238");
        numInvoiceAmount.setMaxLength(17);
        // The format stored by the constructor is applied here, so it must already be set when
        // iniPanel runs.
        numInvoiceAmount.setNumericFormat(format);
        numInvoiceAmount.setValue("0");

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlDetail2.add(numInvoiceAmount, gridBagConstraints);

        numCurrencyInvoiceAmount.setValue("0");
        numCurrencyInvoiceAmount.setEditable(false);
        numCurrencyInvoiceAmount.setEnabled(true);
        numCurrencyInvoiceAmount.setMaxLength(17);
        numCurrencyInvoiceAmount.setMaximumSize(new java.awt.Dimension(135, 20));
        numCurrencyInvoiceAmount.setMinimumSize(new java.awt.Dimension(135, 20));
        numCurrencyInvoiceAmount.setNumericFormat(format);
        numCurrencyInvoiceAmount.setPreferredSize(new java.awt.Dimension(135, 20));

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);

        pnlDetail2.add(numCurrencyInvoiceAmount, gridBagConstraints);

        numPaymentFinishAmount.setEditable(false);
        numPaymentFinishAmount.setFieldHAlignment(SwingConstants.LEFT);
        numPaymentFinishAmount.setFieldSize(135);
        numPaymentFinishAmount.setLabelSize(85);
        numPaymentFinishAmount.setLangMessageID("C10212");
        numPaymentFinishAmount.setMaxLength(17);
        numPaymentFinishAmount.setNumericFormat(format);
        numPaymentFinishAmount.setValue("0");

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);

        pnlDetail2.add(numPaymentFinishAmount, gridBagConstraints);

        numCurrencyPaymentFinishAmount.setValue("0");
        numCurrencyPaymentFinishAmount.setEnabled(true);
        numCurrencyPaymentFinishAmount.setEditable(false);
        numCurrencyPaymentFinishAmount.setMaxLength(17);
        numCurrencyPaymentFinishAmount.setMaximumSize(new java.awt.Dimension(135, 20));
        numCurrencyPaymentFinishAmount.setMinimumSize(new java.awt.Dimension(135, 20));
        numCurrencyPaymentFinishAmount.setNumericFormat(format);
        numCurrencyPaymentFinishAmount.setPreferredSize(new java.awt.Dimension(135, 20));

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);

        pnlDetail2.add(numCurrencyPaymentFinishAmount, gridBagConstraints);

        numAccruedAmount.setEditable(false);
        numAccruedAmount.setFieldHAlignment(SwingConstants.LEFT);
        numAccruedAmount.setFieldSize(135);
        numAccruedAmount.setLabelSize(85);
        numAccruedAmount.setLangMessageID("C10271");
        numAccruedAmount.setMaxLength(17);
        numAccruedAmount.setNumericFormat(format);
        numAccruedAmount.setValue("0");

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(0, 0, 2, 0);

        pnlDetail2.add(numAccruedAmount, gridBagConstraints);

        numCurrencyAccruedAmount.setValue("0");
        numCurrencyAccruedAmount.setEnabled(true);
        numCurrencyAccruedAmount.setEditable(false);
        numCurrencyAccruedAmount.setMaxLength(17);
        numCurrencyAccruedAmount.setMaximumSize(new java.awt.Dimension(135, 20));
        numCurrencyAccruedAmount.setMinimumSize(new java.awt.Dimension(135, 20));
        numCurrencyAccruedAmount.setNumericFormat(format);
        numCurrencyAccruedAmount.setPreferredSize(new java.awt.Dimension(135, 20));

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(0, 0, 2, 0);

        pnlDetail2.add(numCurrencyAccruedAmount, gridBagConstraints);

        // Currency and rate share row 4, to the left of the tax panel.
        ctrlCurrency.setEditable(false);
        ctrlCurrency.setFieldSize(40);
        ctrlCurrency.setImeMode(false);
        ctrlCurrency.setLabelSize(60);
        ctrlCurrency.setLangMessageID("C00371");
        ctrlCurrency.setMaxLength(3);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 34, 0, 3);

        pnlDetail2.add(ctrlCurrency, gridBagConstraints);

        numRate.setEditable(false);
        numRate.setFieldHAlignment(SwingConstants.LEFT);
        numRate.setFieldSize(135);
        numRate.setLabelHAlignment(3);
        numRate.setLabelSize(36);
        numRate.setLangMessageID("C00556");
        numRate.setMaxLength(15);
        // The pattern fixes four decimal places and has its own 15-character limit, independent of
        // the format used by the amount fields.
        numRate.setNumericFormat("#,###,###,##0.0000");
        // The initial zero is set as a double through the inner field, where the amount fields use
        // setValue("0").
        numRate.getField().setDouble(0d);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 0, 0, 18);

        pnlDetail2.add(numRate, gridBagConstraints);

        numPaymentMoney.setFieldHAlignment(SwingConstants.LEFT);
        numPaymentMoney.setFieldSize(135);
        numPaymentMoney.setLabelSize(70);
        numPaymentMoney.setLangMessageID("C00229");
        numPaymentMoney.setMaxLength(17);
        numPaymentMoney.setNumericFormat(format);
        numPaymentMoney.setValue("0");

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 24, 5, 0);
        // This verifier is attached to the inner field from getField(), not to the composite as
        // with the lookups. A changed, editable payment amount triggers
        // ctrl.convertToForeignCurrency, and its boolean is the verifier's answer.
        numPaymentMoney.getField().setInputVerifier(new TInputVerifier() {
            public boolean verifyCommit(JComponent comp) {

                if (!numPaymentMoney.getField().isEditable()) return true;
                // 値に変更が無い場合は何もしない
                if (!numPaymentMoney.isValueChanged()) return true;
                return ctrl.convertToForeignCurrency();
                
            }
        });

        pnlDetail2.add(numPaymentMoney, gridBagConstraints);

        // Editable like numPaymentMoney but without a verifier, so edits here call no controller
        // method from this class.
        numCurrencyPaymentMoney.setValue("0");
        numCurrencyPaymentMoney.setMaxLength(17);
        numCurrencyPaymentMoney.setMaximumSize(new java.awt.Dimension(135, 20));
        numCurrencyPaymentMoney.setMinimumSize(new java.awt.Dimension(135, 20));
        numCurrencyPaymentMoney.setNumericFormat(format);
        numCurrencyPaymentMoney.setPreferredSize(new java.awt.Dimension(135, 20));

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 5;
        // A left inset of -54 pulls the field left into column 2, closing the gap after
        // numPaymentMoney's two-column span.
        gridBagConstraints.insets = new Insets(5, -54, 5, 0);

        pnlDetail2.add(numCurrencyPaymentMoney, gridBagConstraints);

        pnlConsumptionTaxCalculate.setLayout(new GridBagLayout());

        // An etched, titled border around the two radio buttons; its title comes from the message
        // ID set next.
        pnlConsumptionTaxCalculate.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
        pnlConsumptionTaxCalculate.setLangMessageID("C00682");
        pnlConsumptionTaxCalculate.setMaximumSize(new java.awt.Dimension(140, 38));
        pnlConsumptionTaxCalculate.setMinimumSize(new java.awt.Dimension(140, 38));
        pnlConsumptionTaxCalculate.setPreferredSize(new java.awt.Dimension(140, 38));

        rdoTaxInclusive.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpConsumptionTaxCalculate.add(rdoTaxInclusive);
        // Inclusive is preselected. Because both buttons share btngrpConsumptionTaxCalculate,
        // choosing exclusive deselects it, and user clicks keep exactly one of them selected.
        rdoTaxInclusive.setSelected(true);
        rdoTaxInclusive.setLangMessageID("C00555");
        rdoTaxInclusive.setMargin(new java.awt.Insets(0, 0, 0, 0));

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlConsumptionTaxCalculate.add(rdoTaxInclusive, gridBagConstraints);

        // 外税選択
        rdoTaxExclusive.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpConsumptionTaxCalculate.add(rdoTaxExclusive);
        rdoTaxExclusive.setLangMessageID("C00380");
        rdoTaxExclusive.setMargin(new java.awt.Insets(0, 0, 0, 0));

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.insets = new Insets(0, 20, 5, 0);

        pnlConsumptionTaxCalculate.add(rdoTaxExclusive, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 4;
        // gridheight 2 spans rows 4 and 5 in column 3. The SOUTHEAST anchor keeps the box at the
        // bottom right beside rate and payment money.
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.anchor = GridBagConstraints.SOUTHEAST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);

        pnlDetail2.add(pnlConsumptionTaxCalculate, gridBagConstraints);

        dtDetailPaymentDate.setLabelHAlignment(3);
        // Read-only in the layout, though setTabIndex gives it position 13.
        dtDetailPaymentDate.setEditable(false);
        dtDetailPaymentDate.setLabelSize(42);
        dtDetailPaymentDate.setLangMessageID("C01098");
        dtDetailPaymentDate.setValue(null);
        dtDetailPaymentDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        dtDetailPaymentDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.SOUTHEAST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 8);

        pnlDetail2.add(dtDetailPaymentDate, gridBagConstraints);

        // Only 360 wide. Anchored EAST across five columns with a 1-pixel right inset, the
        // separator sits on the right-hand side of row 2.
        sprDetail1Button1.setMaximumSize(new java.awt.Dimension(360, 3));
        sprDetail1Button1.setMinimumSize(new java.awt.Dimension(360, 3));
        sprDetail1Button1.setPreferredSize(new java.awt.Dimension(360, 3));

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(2, 16, 0, 1);

        pnlDetail2.add(sprDetail1Button1, gridBagConstraints);

        // 画面へ追加
        gridBagConstraints = new GridBagConstraints();

        // pnlDetail2 takes row 3 of this panel.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;

        // 画面へ追加
        add(pnlDetail2, gridBagConstraints);

	}

	/**
	 * 2デット部分を作成します。
	 */
	protected void createPanel3() {

        // Seven-column grid. Row 0 and row 3 are separators. Row 1 holds the total amount and
        // three currency and amount pairs. Row 2 holds the reservation amount, the selection label
        // and three selection amounts.
        pnlDetail3.setLayout(new GridBagLayout());

        pnlDetail3.setMaximumSize(new java.awt.Dimension(800, 58));
        pnlDetail3.setMinimumSize(new java.awt.Dimension(800, 58));
        pnlDetail3.setPreferredSize(new java.awt.Dimension(800, 58));

        numTotalAmount.setEditable(false);
        numTotalAmount.setFieldHAlignment(SwingConstants.LEFT);
        numTotalAmount.setFieldSize(130);
        numTotalAmount.setLabelSize(75);
        numTotalAmount.setLangMessageID("C01077");
        numTotalAmount.setMaxLength(17);
        numTotalAmount.setNumericFormat(format);
        numTotalAmount.setValue("0123456789");

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 38, 0, -2);
        pnlDetail3.add(numTotalAmount, gridBagConstraints);

        numInclusiveReservationAmount.setEditable(false);
        numInclusiveReservationAmount.setFieldHAlignment(SwingConstants.LEFT);
        numInclusiveReservationAmount.setFieldSize(130);
        numInclusiveReservationAmount.setLabelSize(75);
        numInclusiveReservationAmount.setLangMessageID("C10146");
        numInclusiveReservationAmount.setMaxLength(17);
        numInclusiveReservationAmount.setNumericFormat(format);
        // Tab is switched off on this field as well as getting tab number -1 in setTabIndex.
        numInclusiveReservationAmount.setTabEnabled(false);
        numInclusiveReservationAmount.setValue("0");

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 38, 0, -2);

        pnlDetail3.add(numInclusiveReservationAmount, gridBagConstraints);

        // Only the first currency field is a labelled composite, reusing numTotalAmount's label ID
        // C01077. The second and third are sized directly to 35 by 20 and have no label.
        tlfTotalAmountCurrency1.setEditable(false);
        tlfTotalAmountCurrency1.setFieldSize(37);
        tlfTotalAmountCurrency1.setImeMode(false);
        tlfTotalAmountCurrency1.setLabelSize(60);
        tlfTotalAmountCurrency1.setLangMessageID("C01077");
        tlfTotalAmountCurrency1.setMaxLength(3);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;

        pnlDetail3.add(tlfTotalAmountCurrency1, gridBagConstraints);

        numTotalAmount1.setMaxLength(17);
        numTotalAmount1.setMaximumSize(new java.awt.Dimension(135, 20));
        numTotalAmount1.setMinimumSize(new java.awt.Dimension(135, 20));
        numTotalAmount1.setNumericFormat(format);
        numTotalAmount1.setPreferredSize(new java.awt.Dimension(135, 20));
        numTotalAmount1.setEditable(false);
        numTotalAmount1.setEnabled(true);

        gridBagConstraints = new GridBagConstraints();

        // Amounts go in columns 2, 4 and 6 and currency codes in columns 1, 3 and 5, so each code
        // precedes its amount.
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;

        pnlDetail3.add(numTotalAmount1, gridBagConstraints);

        tlfTotalAmountCurrency2.setMaxLength(3);
        tlfTotalAmountCurrency2.setEditable(false);
        tlfTotalAmountCurrency2.setEnabled(true);
        tlfTotalAmountCurrency2.setMaximumSize(new java.awt.Dimension(35, 20));
        tlfTotalAmountCurrency2.setMinimumSize(new java.awt.Dimension(35, 20));
        tlfTotalAmountCurrency2.setPreferredSize(new java.awt.Dimension(35, 20));

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        pnlDetail3.add(tlfTotalAmountCurrency2, gridBagConstraints);

        numTotalAmount2.setMaxLength(17);
        numTotalAmount2.setEditable(false);
        numTotalAmount2.setEnabled(true);
        numTotalAmount2.setMaximumSize(new java.awt.Dimension(135, 20));
        numTotalAmount2.setMinimumSize(new java.awt.Dimension(135, 20));
        numTotalAmount2.setNumericFormat(format);
        numTotalAmount2.setPreferredSize(new java.awt.Dimension(135, 20));

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        pnlDetail3.add(numTotalAmount2, gridBagConstraints);

        tlfTotalAmountCurrency3.setMaxLength(3);
        tlfTotalAmountCurrency3.setEditable(false);
        tlfTotalAmountCurrency3.setEnabled(true);
        tlfTotalAmountCurrency3.setMaximumSize(new java.awt.Dimension(35, 20));
        tlfTotalAmountCurrency3.setMinimumSize(new java.awt.Dimension(35, 20));
        tlfTotalAmountCurrency3.setPreferredSize(new java.awt.Dimension(35, 20));

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 1, 0, 0);

        pnlDetail3.add(tlfTotalAmountCurrency3, gridBagConstraints);

        numTotalAmount3.setMaxLength(17);
        numTotalAmount3.setEditable(false);
        numTotalAmount3.setEnabled(true);
        numTotalAmount3.setMaximumSize(new java.awt.Dimension(135, 20));
        numTotalAmount3.setMinimumSize(new java.awt.Dimension(135, 20));
        numTotalAmount3.setNumericFormat(format);
        numTotalAmount3.setPreferredSize(new java.awt.Dimension(135, 20));

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        // A right inset of 48 on column 6 in both rows keeps numTotalAmount3 and
        // numInclusiveSelectionAmount3 aligned on the right.
        gridBagConstraints.insets = new Insets(0, 0, 0, 48);

        pnlDetail3.add(numTotalAmount3, gridBagConstraints);

        // A standalone label in column 1 of row 2, under the first currency field, heading the
        // three selection amounts.
        lblInclusiveSelectionAmount.setLangMessageID("C10145");

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);

        pnlDetail3.add(lblInclusiveSelectionAmount, gridBagConstraints);

        numInclusiveSelectionAmount1.setMaxLength(17);
        numInclusiveSelectionAmount1.setEditable(false);
        numInclusiveSelectionAmount1.setEnabled(true);
        numInclusiveSelectionAmount1.setMaximumSize(new java.awt.Dimension(135, 20));
        numInclusiveSelectionAmount1.setMinimumSize(new java.awt.Dimension(135, 20));
        numInclusiveSelectionAmount1.setNumericFormat(format);
        numInclusiveSelectionAmount1.setPreferredSize(new java.awt.Dimension(135, 20));

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        // Column 2 places the first selection amount under numTotalAmount1.
        pnlDetail3.add(numInclusiveSelectionAmount1, gridBagConstraints);

        numInclusiveSelectionAmount2.setMaxLength(17);
        numInclusiveSelectionAmount2.setEditable(false);
        numInclusiveSelectionAmount2.setEnabled(true);
        numInclusiveSelectionAmount2.setMaximumSize(new java.awt.Dimension(135, 20));
        numInclusiveSelectionAmount2.setMinimumSize(new java.awt.Dimension(135, 20));
        numInclusiveSelectionAmount2.setNumericFormat(format);
        numInclusiveSelectionAmount2.setPreferredSize(new java.awt.Dimension(135, 20));

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail3.add(numInclusiveSelectionAmount2, gridBagConstraints);

        numInclusiveSelectionAmount3.setMaxLength(17);
        numInclusiveSelectionAmount3.setEditable(false);
        numInclusiveSelectionAmount3.setEnabled(true);
        numInclusiveSelectionAmount3.setMaximumSize(new java.awt.Dimension(135, 20));
        numInclusiveSelectionAmount3.setMinimumSize(new java.awt.Dimension(135, 20));
        numInclusiveSelectionAmount3.setNumericFormat(format);
        numInclusiveSelectionAmount3.setPreferredSize(new java.awt.Dimension(135, 20));

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 0, 0, 48);
        pnlDetail3.add(numInclusiveSelectionAmount3, gridBagConstraints);

        sprDetail1Button2.setMaximumSize(new java.awt.Dimension(220, 3));
        sprDetail1Button2.setMinimumSize(new java.awt.Dimension(220, 3));
        sprDetail1Button2.setPreferredSize(new java.awt.Dimension(220, 3));

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 7;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 39, 0, 0);

        // A 220-wide rule below row 2, anchored WEST from a 39-pixel inset, so it underlines only
        // the left part of the panel.
        pnlDetail3.add(sprDetail1Button2, gridBagConstraints);

        sprDetail1Button3.setMaximumSize(new java.awt.Dimension(800, 3));
        sprDetail1Button3.setMinimumSize(new java.awt.Dimension(800, 3));
        sprDetail1Button3.setPreferredSize(new java.awt.Dimension(800, 3));

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 7;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        // Added last but placed on row 0 by its gridy, so it appears above the totals.
        gridBagConstraints.insets = new Insets(0, 0, 3, 0);

        pnlDetail3.add(sprDetail1Button3, gridBagConstraints);

        // 画面へ追加
        gridBagConstraints = new GridBagConstraints();

        // pnlDetail3 takes row 4 of this panel.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;

        // 画面へ追加
        add(pnlDetail3, gridBagConstraints);

	}

	/**
	 * 支払金額部を作成します。
	 */
	protected void createPanel4() {

        // A single-row grid: the payment amount in column 0, then copy, delete and settle row
        // buttons in columns 1 to 3.
        pnlDetail4.setLayout(new GridBagLayout());

        pnlDetail4.setMaximumSize(new java.awt.Dimension(800, 20));
        pnlDetail4.setMinimumSize(new java.awt.Dimension(800, 20));
        pnlDetail4.setPreferredSize(new java.awt.Dimension(800, 20));

        // 引落支払総額
        numPaymentAmount.setEditable(false);
        numPaymentAmount.setFieldHAlignment(SwingConstants.LEFT);
        numPaymentAmount.setFieldSize(130);
        numPaymentAmount.setLabelSize(75);
        numPaymentAmount.setLangMessageID("C10217");
        numPaymentAmount.setMaxLength(17);
        numPaymentAmount.setNumericFormat(format);
        numPaymentAmount.setValue("0");

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The 138-pixel right inset here and copy's 58-pixel left inset open the gap between the
        // amount and the buttons.
        gridBagConstraints.insets = new Insets(0, 0, 0, 138);

        pnlDetail4.add(numPaymentAmount, gridBagConstraints);

        btnCopyRow.setLangMessageID("C01745");
        btnCopyRow.setMaximumSize(new java.awt.Dimension(125, 20));
        btnCopyRow.setMinimumSize(new java.awt.Dimension(125, 20));
        btnCopyRow.setPreferredSize(new java.awt.Dimension(125, 20));
        btnCopyRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F4);
        btnCopyRow.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Copy row calls the controller directly, without the cursor bracket used by the
                // main bar.
                ctrl.copyRow();

            }
        });

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 58, 0, 0);

        pnlDetail4.add(btnCopyRow, gridBagConstraints);

        // Starts disabled, and nothing in this class enables it.
        btnDeleteRow.setEnabled(false);
        btnDeleteRow.setLangMessageID("C01071");
        btnDeleteRow.setMaximumSize(new java.awt.Dimension(125, 20));
        btnDeleteRow.setMinimumSize(new java.awt.Dimension(125, 20));
        btnDeleteRow.setPreferredSize(new java.awt.Dimension(125, 20));
        btnDeleteRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F5);
        btnDeleteRow.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Delete row goes straight to ctrl.deleteRow.
                ctrl.deleteRow();

            }
        });

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;

        pnlDetail4.add(btnDeleteRow, gridBagConstraints);

        btnSettleRow.setLangMessageID("C01746");
        btnSettleRow.setMaximumSize(new java.awt.Dimension(125, 20));
        btnSettleRow.setMinimumSize(new java.awt.Dimension(125, 20));
        btnSettleRow.setPreferredSize(new java.awt.Dimension(125, 20));
        btnSettleRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F6);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 13);
        // The listener is added after the constraints are built. Order does not matter, since
        // constraints take effect only at the add call below.
        btnSettleRow.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Settle row goes straight to ctrl.settleRow.
                ctrl.settleRow();

            }
        });

        pnlDetail4.add(btnSettleRow, gridBagConstraints);

        // 画面へ追加
        gridBagConstraints = new GridBagConstraints();

        // pnlDetail4 takes row 5, just above the journal footer.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;

        // 画面へ追加
        add(pnlDetail4, gridBagConstraints);
        
	}

	/**
	 * 明細部分を作成します。
	 */
	protected void createSpread() {

        // 219 high, holding the 204-high table area plus its 5-pixel top and 10-pixel bottom
        // insets.
        pnlFooter.setLayout(new GridBagLayout());

        pnlFooter.setMaximumSize(new java.awt.Dimension(800, 219));
        pnlFooter.setMinimumSize(new java.awt.Dimension(800, 219));
        pnlFooter.setPreferredSize(new java.awt.Dimension(800, 219));

        // スプレッド設定
        pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));

        pnlJournal.setMaximumSize(new java.awt.Dimension(760, 204));
        pnlJournal.setMinimumSize(new java.awt.Dimension(760, 204));
        pnlJournal.setPreferredSize(new java.awt.Dimension(760, 204));

        ssJournal.setHorizSBPosition(1);
        ssJournal.setVertSBPosition(1);
        ssJournal.addTraverseCellListener(new JCTraverseCellListener() {

            public void traverseCell(JCTraverseCellEvent ev) {
                // nextRow is the row the cursor is moving to. nowRow is the row whose data the
                // detail fields are treated as showing.
                int nextRow = ev.getNextRow();
                
                // A move within the same row (another column) returns at once. The controller is
                // not asked and canChangeSelectSS keeps its last value, which afterTraverseCell
                // and the select listener then act on.
                if(nowRow == nextRow){
                    return;
                }
                
                // The controller judges the row being left, not the target. For example, with
                // nowRow 2 and a click on row 5, canChangeSelectSpread(2) is asked. The answer
                // goes into the shared flag that afterTraverseCell and the select listener read.
                // The initial nowRow of -999 differs from any non-negative row index, so the first
                // move never takes the early return.
                canChangeSelectSS = ctrl.canChangeSelectSpread(nowRow);

                if (canChangeSelectSS) {
                    try {
                        // The detail fields are loaded for the target row only after permission. A
                        // ParseException from setDetailData is printed and not rethrown, and the
                        // event is not cancelled.
                        ctrl.setDetailData(nextRow);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    // On refusal the traverse event is marked cancelled and the flag stays false
                    // for the listeners below.
                    ev.setCancelled(true);
                }
                
            }

            public void afterTraverseCell(JCTraverseCellEvent ev) {
                                
                // 行変更が拒否された場合は元の行の選択に戻す
                if(!canChangeSelectSS){
                    // Puts the current cell back to column 0 of nowRow and reselects only that
                    // row. In the example above this is cell (2, 0) and selection rows 2 to 2.
                    // Both steps depend on nowRow holding the current row.
                    ssJournal.setCurrentCell(nowRow, 0);
                    ssJournal.setRowSelection(nowRow,nowRow);
                }
            }

        });
        
        ssJournal.addSelectListener(new JCSelectAdapter(){
            
            public void select(JCSelectEvent ev){
                // While the flag is false, every selection event is cancelled, so clicks cannot
                // highlight another row. The flag turns true only when a later traversal to a
                // different row is allowed.
                if(!canChangeSelectSS){
                    ev.setCancelled(true);
                }
            }
        });
        
        // The table is added to pnlJournal before its columns are defined by initSpreadSheet
        // below.
        pnlJournal.add(ssJournal);

        // 明細部
        initSpreadSheet();

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.insets = new Insets(5, 0, 10, 5);
        // Fill BOTH with weight 1 lets the table area take any spare space inside pnlFooter.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.weighty = 1;

        pnlFooter.add(pnlJournal, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // pnlFooter is the only sub-panel added to this panel with weights and fill, so any height
        // or width beyond the preferred sizes goes to it.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.weighty = 1;

        // 画面へ追加
        add(pnlFooter, gridBagConstraints);
	}
	
	/**
	 * スプレッドシートの初期化。
	 */
	protected void initSpreadSheet() {

	    // Fourteen label message IDs, one for each visible column in SC order from chkSelect to
	    // sihaKbnName. Columns from gyoNo onward get no label entry.
	    String[] columnLabelMessageIDs = {
	            "C00324",
	            "C01948",
	            "C10375",
	            "C01708",
	            "C00233",
	            "C00857",
	            "C00371",
	            "C10376",
	            "C00229",
	            "C10216",
	            "C00599",
	            "C00605",
	            "C00569",
	            "C00682" };
	    // intMaxCol is SC.values().length, 33 with the constants shown, so the array has one width
	    // for each SC constant.
	    int[] columnWidths = new int[intMaxCol];
	    // Widths are assigned by literal index, not by SC ordinal. Inserting or reordering a
	    // constant before sihaKbnName would shift these widths and the labels onto the wrong
	    // columns. The 14 visible widths add up to 165 in the table's own units.
	    columnWidths[0] = 3;
	    columnWidths[1] = 3;
	    columnWidths[2] = 10; 
	    columnWidths[3] = 15; 
	    columnWidths[4] = 15;
	    columnWidths[5] = 15; 
	    columnWidths[6] = 3; 
	    columnWidths[7] = 15;
	    columnWidths[8] = 15; 
	    columnWidths[9] = 15; 
	    columnWidths[10] = 10; 
	    columnWidths[11] = 10; 
	    columnWidths[12] = 30; 
	    columnWidths[13] = 6; 
	    // 以降の列は非表示
	    for (int i = 14; i <= intMaxCol - 1; i++) {
	        // Indices 14 to 32, gyoNo through allData (19 columns), get width 0. A constant
	        // appended at the end of SC is covered automatically, since the bound follows
	        // intMaxCol.
	        columnWidths[i] = 0;
	    }
	    // The labels are passed through getWordList and the table is built with them and with all
	    // 33 widths.
	    ssJournal.initSpreadSheet(getWordList(columnLabelMessageIDs), columnWidths);
	    // Header caption alignment is set on the style object returned by getDefaultLabelStyle,
	    // centring the column titles.
	    CellStyleModel labelStyle = ssJournal.getDefaultLabelStyle();
	    labelStyle.setHorizontalAlignment(SwingConstants.CENTER);

	        // 各列ごとに配置を設定
	    CellStyleModel centerStyle = (CellStyleModel) ssJournal.getDefaultCellStyle().clone();
	    // Works on a clone, so centring these columns does not change the object that
	    // getDefaultCellStyle returns.
	    centerStyle.setHorizontalAlignment(SwingConstants.CENTER);
	    
	    // Styles are assigned by SC ordinal, so they follow the enum if columns move, unlike the
	    // widths and labels above. sihaDate, curCode, denDate and sihaKbnName are centred. The row
	    // argument -997 is the same in every call here.
	    ssJournal.setCellStyle(-997, SC.sihaDate.ordinal(), centerStyle); // 支払日
	    ssJournal.setCellStyle(-997, SC.curCode.ordinal(), centerStyle);// 通貨
	    ssJournal.setCellStyle(-997, SC.denDate.ordinal(), centerStyle);// 伝票日付
	    ssJournal.setCellStyle(-997, SC.sihaKbnName.ordinal(), centerStyle);// 手形区分

	    // A second clone is used for right alignment, kept separate from centerStyle and the
	    // default style.
	    CellStyleModel rigthStyle = (CellStyleModel) ssJournal.getDefaultCellStyle().clone();
	    rigthStyle.setHorizontalAlignment(SwingConstants.RIGHT);
	    
	    // The two amount columns, sihaInKin and sihaKin, are right-aligned, with the same -997 row
	    // argument as the centred columns.
	    ssJournal.setCellStyle(-997, SC.sihaInKin.ordinal(), rigthStyle); // 引落外貨
	    ssJournal.setCellStyle(-997, SC.sihaKin.ordinal(), rigthStyle); // 支払金額

	}

}
