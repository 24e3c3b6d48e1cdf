/*
 * Lays out a search-and-list screen. A top row holds three function-key buttons. A header takes a
 * date range and begin/end code ranges for departments and customers. An 18-column journal table
 * sits below, backed by a JCVectorDataSource. The panel holds no business logic: each button
 * press, each code-field lookup button and each changed-code check is handed to the controller
 * given to the constructor, with a wait cursor shown for the length of the call. The constructor
 * must build the widgets before configuring the table, because initSpreadSheet works on the TTable
 * that initComponents creates. Fields have package access, so other classes in this package can
 * reach the widgets and the data source directly.
 */
package jp.co.zaltefen.trans.account.ar.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * The panel is fixed at 800 by 600 pixels and uses a GridBagLayout with three stacked rows: the
 * button strip, then the search header at gridy 1, then the journal holder at gridy 2.
 */
public class AR0020AccountsReceivableErasingInputListPanel extends TPanelBusiness {

    private static final long serialVersionUID = 7631794718441024313L;

    /**
     * Controller that receives every user action from this panel; the listeners built in
     * initComponents read it only when an event fires.
     */
    AR0020AccountsReceivableErasingInputListPanelCtrl ctrl;

    /** データソース */
    JCVectorDataSource ds = new JCVectorDataSource();

    /** 伝票入力ボタン */
    TButton btnJournalInput;

    /** 修正ボタン */
    TButton btnModify;

    /** 検索ボタン */
    TButton btnSearch;

    /** 顧客 */
    TButtonField ctrlBeginCustomer;

    /** 部門 */
    TButtonField ctrlBeginDepartment;

    /** 顧客 */
    TButtonField ctrlEndCustomer;

    /** 部門 */
    TButtonField ctrlEndDepartment;

    /**
     * Start of the date range; it uses message ID C10339, the same ID as the table's first column
     * label, starts empty and is placed at gridx 0 of the header.
     */
    TLabelPopupCalendar dtBeginCollectionDate;

    /**
     * End of the date range, placed at gridx 1 on the same header row as the start picker.
     */
    TLabelPopupCalendar dtEndCollectionDate;

    /** 開始 */
    TLabel lblBeginCustomer;

    /** 開始 */
    TLabel lblBeginDepartment;

    /** 終了 */
    TLabel lblEndCustomer;

    /** 終了 */
    TLabel lblEndDepartment;

    /** 部門範囲選択 */
    TPanel pnlAppropriateDepartmentRange;

    /**
     * Top strip holding the three function-key buttons, fixed at 800 by 40 pixels.
     */
    TPanel pnlButton;

    /** 顧客範囲選択 */
    TPanel pnlCustomerRange;

    TPanel pnlDetail;

    /**
     * Search-condition strip, fixed at 800 by 126 pixels: a separator, the date pair, the
     * department and customer range panels, then a second separator.
     */
    TPanel pnlHeader;

    /**
     * Holder for the journal table, laid out with a horizontal BoxLayout and fixed at 800 by 422
     * pixels.
     */
    TPanel pnlJournal;

    /** セパレータ */
    JSeparator sprHeaderButton;

    /** セパレータ */
    JSeparator sprHeaderButton1;

    /**
     * Journal table; initSpreadSheet sets its columns, hidden columns, styles and data source, and
     * needs initComponents to have created it first.
     */
    TTable ssJournal;

    /**
     * コンストラクタ
     * 
     * @param ctrl
     */
    public AR0020AccountsReceivableErasingInputListPanel(AR0020AccountsReceivableErasingInputListPanelCtrl ctrl) {
        // Stored first, so the controller is in place before any widget or listener exists.
        this.ctrl = ctrl;

        // Must run before initSpreadSheet: ssJournal stays null until this call creates it, and
        // initSpreadSheet would otherwise fail with a NullPointerException.
        initComponents();

        // スプレッド初期化
        initSpreadSheet();

        // Runs last, after all widgets and the table have been configured.
        initPanel();

    }

    /**
     * スプレッド初期化
     */
    void initSpreadSheet() {

        // Eighteen header message IDs, one per table column and index-aligned with columnWidths
        // and the 18 columns given to ds. Every empty string here falls on a column hidden below
        // (indexes 2, 4, 7 and 11 to 17), so no visible column lacks a label.
        String[] columnLabelMessageIDs = new String[] { "C10339", // 画面.入金日
                "C00605", // 画面.通貨
                "", // 画面.全角スペース
                "C00863", // 画面.0001=入金額
                "", // 画面.全角スペース
                "C00408", // 画面.0002=顧客
                "C00371", // 画面.摘要
                "", // 画面.全角スペース
                "C10385", // 画面.請求額
                "C10342", // 画面.消込残高
                "C00384", // 画面.消込額
                "", // 画面.0003=消込残高
                "", // 画面.0004=当月
                "", // 画面.0005=当月
                "", // 画面.0022=消込終了日
                "", // 画面.0021=入金番号
                "", // 画面.0010=振替伝票範囲選択
                "" // 画面.0006=未消込残高
        };

        // 各カラムの幅( ByChar )
        int[] columnWidths = new int[] { 8, // 画面.入金日
                10, // 画面.通貨
                1, // 画面.全角スペース
                12, // 画面.0001=入金額
                1, // 画面.全角スペース
                15, // 画面.0002=顧客
                3, // 画面.摘要
                1, // 画面.全角スペース
                11, // 画面.請求額
                11, // 画面.消込残高
                30, // 画面.消込額
                1, // 画面.0003=消込残高
                1, // 画面.0004=当月
                1,
                1, // 画面.0022=消込終了日
                1, // 画面.0021=入金番号
                1, // 画面.0010=振替伝票範囲選択
                1 // 画面.0006=未消込残高 
        };

        // Both arrays must keep the same length and order. The eight visible columns 0, 1, 3, 5,
        // 6, 8, 9 and 10 take 8+10+12+15+3+11+11+30 = 100 character widths; each of the ten hidden
        // columns gets width 1.
        ssJournal.initSpreadSheet(columnLabelMessageIDs, columnWidths);
        // Hidden columns keep their slots in the data source, so column indexes stay fixed.
        // Inserting or removing a column shifts every index after it, in these calls, in the style
        // calls below and in setNumColumns.
        ssJournal.setColumnHidden(2, true);
        ssJournal.setColumnHidden(4, true);
        ssJournal.setColumnHidden(7, true);
        ssJournal.setColumnHidden(11, true);
        ssJournal.setColumnHidden(12, true);
        ssJournal.setColumnHidden(13, true);
        ssJournal.setColumnHidden(14, true);
        ssJournal.setColumnHidden(15, true);
        ssJournal.setColumnHidden(16, true);
        ssJournal.setColumnHidden(17, true);

        // Each special style below is constructed from this default style, so both start from the
        // table's own settings.
        CellStyleModel defaultStyle = ssJournal.getDefaultCellStyle();

        // 入金日のセルのみ中央寄せ SET
        CellStyleModel centerStyle = new JCCellStyle(defaultStyle);
        centerStyle.setHorizontalAlignment(0);
        // The first argument -997 is the same in all three setCellStyle calls; only the column
        // index changes, from 0 here to 7, 8 and 9 below.
        ssJournal.setCellStyle(-997, 0, centerStyle);

        // 右寄せセル定義
        CellStyleModel rightStyle = new JCCellStyle(defaultStyle);
        // 右寄せ
        rightStyle.setHorizontalAlignment(4);
        // One rightStyle instance is shared by columns 7, 8 and 9, so a later change to that
        // object reaches all three.
        ssJournal.setCellStyle(-997, 7, rightStyle);
        // 請求額
        ssJournal.setCellStyle(-997, 8, rightStyle);
        // 消込残高
        ssJournal.setCellStyle(-997, 9, rightStyle);

        // スクロールバーの配置を変更する。
        ssJournal.setHorizSBPosition(1);
        ssJournal.setVertSBPosition(1);

        // データソースを作成・設定
        ds.setNumColumns(18);
        // The table starts with no rows; the 18 columns set just above must equal the length of
        // both arrays, or the labels and widths would not line up with the data.
        ds.setNumRows(0);
        // Attached only after its shape is set, so the table first sees an empty 18-column source.
        ssJournal.setDataSource(ds);
    }

    /**
     * Returns exactly what TPanelBusiness returns; the override adds no behavior of its own.
     */
    @Override
    public Frame getParentFrame() {
        return super.getParentFrame();
    }

    /**
     * パネルを初期化する<BR>
     * [ かならずこいつから始める ]
     */
    void initComponents() {
        // Every widget is created before any is configured or added, so the layout code that
        // follows can refer to any field in any order.
        pnlButton = new TPanel();
        btnSearch = new TButton();
        btnModify = new TButton();
        btnJournalInput = new TButton();
        pnlHeader = new TPanel();
        sprHeaderButton = new JSeparator();
        dtBeginCollectionDate = new TLabelPopupCalendar();
        dtEndCollectionDate = new TLabelPopupCalendar();
        pnlAppropriateDepartmentRange = new TPanel();
        lblBeginDepartment = new TLabel();
        lblEndDepartment = new TLabel();
        ctrlBeginDepartment = new TButtonField();
        ctrlEndDepartment = new TButtonField();
        pnlCustomerRange = new TPanel();
        lblBeginCustomer = new TLabel();
        lblEndCustomer = new TLabel();
        ctrlBeginCustomer = new TButtonField();
        ctrlEndCustomer = new TButtonField();
        sprHeaderButton1 = new JSeparator();
        pnlDetail = new TPanel();
        pnlJournal = new TPanel();
        ssJournal = new TTable();

        setLayout(new GridBagLayout());

        // The three rows fit the fixed 600-pixel height: 40 + 126 + 422 plus the journal holder's
        // 10-pixel bottom inset gives 598 pixels.
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));
        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));
        btnSearch.setLangMessageID("C00155"); // 検索
        btnSearch.setShortcutKey(KeyEvent.VK_F1);
        btnSearch.setMaximumSize(new Dimension(110, 25));
        btnSearch.setMinimumSize(new Dimension(110, 25));
        btnSearch.setPreferredSize(new Dimension(110, 25));
        // Tab numbers across the panel run 1 and 2 for the dates, 3 and 4 for departments, 5 and 6
        // for customers and 7 for the table, then 8, 9 and 10 for these three buttons.
        btnSearch.setTabControlNo(8);
        // Each component gets a fresh GridBagConstraints, so settings such as anchor or insets
        // from the previous component do not carry over.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnSearch, gridBagConstraints);

        btnModify.setLangMessageID("C01760"); // 修正
        btnModify.setShortcutKey(KeyEvent.VK_F3);
        btnModify.setMaximumSize(new Dimension(110, 25));
        btnModify.setMinimumSize(new Dimension(110, 25));
        btnModify.setPreferredSize(new Dimension(110, 25));
        btnModify.setTabControlNo(9);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // The 415-pixel right inset pushes the third button to the far right: 110+10+110+415+120+5
        // = 770 pixels, plus the strip's 5-pixel left inset, 775 of the 800.
        gridBagConstraints.insets = new Insets(10, 0, 5, 415);
        pnlButton.add(btnModify, gridBagConstraints);

        btnJournalInput.setLangMessageID("C10492");
        btnJournalInput.setShortcutKey(KeyEvent.VK_F8);
        btnJournalInput.setMaximumSize(new Dimension(120, 25));
        btnJournalInput.setMinimumSize(new Dimension(120, 25));
        btnJournalInput.setPreferredSize(new Dimension(120, 25));
        btnJournalInput.setTabControlNo(10);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 0, 5, 5);
        pnlButton.add(btnJournalInput, gridBagConstraints);

        // No gridx or gridy is set, so both stay RELATIVE; as the first component added, pnlButton
        // takes the top cell above the header at gridy 1.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlButton, gridBagConstraints);
        pnlHeader.setLayout(new GridBagLayout());

        pnlHeader.setMaximumSize(new Dimension(800, 126));
        pnlHeader.setMinimumSize(new Dimension(800, 126));
        pnlHeader.setPreferredSize(new Dimension(800, 126));
        sprHeaderButton.setAlignmentX(0.0F);
        sprHeaderButton.setAlignmentY(0.0F);
        sprHeaderButton.setMaximumSize(new Dimension(800, 3));
        sprHeaderButton.setMinimumSize(new Dimension(800, 3));
        sprHeaderButton.setPreferredSize(new Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // Spans all three header columns: the two date pickers at gridx 0 and 1, and the customer
        // panel's column at gridx 2.
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlHeader.add(sprHeaderButton, gridBagConstraints);

        dtBeginCollectionDate.setLabelHAlignment(3);
        dtBeginCollectionDate.setLabelSize(85);
        dtBeginCollectionDate.setLangMessageID("C10339");
        dtBeginCollectionDate.setTabControlNo(1);
        dtBeginCollectionDate.setValue(null);
        // Both date pickers get the same calendar bounds built with DateUtil.getDate, so neither
        // end of the range can be picked outside them.
        dtBeginCollectionDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtBeginCollectionDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        pnlHeader.add(dtBeginCollectionDate, gridBagConstraints);

        dtEndCollectionDate.setLabelHAlignment(3);
        // A 15-pixel label against the start picker's 85 keeps the end picker close beside it on
        // the same row.
        dtEndCollectionDate.setLabelSize(15);
        dtEndCollectionDate.setLangMessageID("C01333");
        dtEndCollectionDate.setTabControlNo(2);
        dtEndCollectionDate.setValue(null);
        dtEndCollectionDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtEndCollectionDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        pnlHeader.add(dtEndCollectionDate, gridBagConstraints);

        pnlAppropriateDepartmentRange.setLayout(new GridBagLayout());

        pnlAppropriateDepartmentRange.setBorder(BorderFactory.createTitledBorder(""));
        pnlAppropriateDepartmentRange.setLangMessageID("C10337");
        pnlAppropriateDepartmentRange.setMaximumSize(new Dimension(370, 80));
        pnlAppropriateDepartmentRange.setMinimumSize(new Dimension(370, 80));
        pnlAppropriateDepartmentRange.setPreferredSize(new Dimension(370, 80));
        lblBeginDepartment.setLangMessageID("C01013");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 5);
        pnlAppropriateDepartmentRange.add(lblBeginDepartment, gridBagConstraints);

        lblEndDepartment.setLangMessageID("C00260");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 10, 0, 5);
        pnlAppropriateDepartmentRange.add(lblEndDepartment, gridBagConstraints);

        // Button 85 + field 75 + notice 135 = 295 pixels, which leaves room for the begin/end
        // label column inside the 370-pixel range panel.
        ctrlBeginDepartment.setButtonSize(85);
        ctrlBeginDepartment.setFieldSize(75);
        ctrlBeginDepartment.setImeMode(false);
        ctrlBeginDepartment.setLangMessageID("C00467");
        // Codes are capped at 10 characters; all four range fields use the same limit and sizes
        // and differ only in message ID and tab number.
        ctrlBeginDepartment.setMaxLength(10);
        ctrlBeginDepartment.setNoticeSize(135);
        ctrlBeginDepartment.setTabControlNo(3);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlAppropriateDepartmentRange.add(ctrlBeginDepartment, gridBagConstraints);

        ctrlEndDepartment.setButtonSize(85);
        ctrlEndDepartment.setFieldSize(75);
        ctrlEndDepartment.setImeMode(false);
        ctrlEndDepartment.setLangMessageID("C00467");
        ctrlEndDepartment.setMaxLength(10);
        ctrlEndDepartment.setNoticeSize(135);
        ctrlEndDepartment.setTabControlNo(4);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlAppropriateDepartmentRange.add(ctrlEndDepartment, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(0, 17, 0, 0);
        // Spans gridx 0 and 1, under both date pickers, with a 17-pixel left inset; the customer
        // panel takes gridx 2 on the same row.
        pnlHeader.add(pnlAppropriateDepartmentRange, gridBagConstraints);

        pnlCustomerRange.setLayout(new GridBagLayout());

        pnlCustomerRange.setBorder(BorderFactory.createTitledBorder(""));
        pnlCustomerRange.setLangMessageID("C10338");
        pnlCustomerRange.setMaximumSize(new Dimension(370, 80));
        pnlCustomerRange.setMinimumSize(new Dimension(370, 80));
        pnlCustomerRange.setPreferredSize(new Dimension(370, 80));
        lblBeginCustomer.setLangMessageID("C01013");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 5);
        pnlCustomerRange.add(lblBeginCustomer, gridBagConstraints);

        lblEndCustomer.setLangMessageID("C00260");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 10, 0, 5);
        pnlCustomerRange.add(lblEndCustomer, gridBagConstraints);

        ctrlBeginCustomer.setButtonSize(85);
        ctrlBeginCustomer.setFieldSize(75);
        ctrlBeginCustomer.setImeMode(false);
        ctrlBeginCustomer.setLangMessageID("C00408");
        ctrlBeginCustomer.setMaxLength(10);
        ctrlBeginCustomer.setNoticeSize(135);
        ctrlBeginCustomer.setTabControlNo(5);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlCustomerRange.add(ctrlBeginCustomer, gridBagConstraints);

        ctrlEndCustomer.setButtonSize(85);
        ctrlEndCustomer.setFieldSize(75);
        ctrlEndCustomer.setImeMode(false);
        ctrlEndCustomer.setLangMessageID("C00408");
        ctrlEndCustomer.setMaxLength(10);
        ctrlEndCustomer.setNoticeSize(135);
        ctrlEndCustomer.setTabControlNo(6);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlCustomerRange.add(ctrlEndCustomer, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 25, 0, 0);
        // Beside the department panel: 17 + 370 + 25 + 370 = 782 pixels of the header's 800.
        pnlHeader.add(pnlCustomerRange, gridBagConstraints);

        sprHeaderButton1.setAlignmentX(0.0F);
        sprHeaderButton1.setAlignmentY(0.0F);
        sprHeaderButton1.setMaximumSize(new Dimension(800, 3));
        sprHeaderButton1.setMinimumSize(new Dimension(800, 3));
        sprHeaderButton1.setPreferredSize(new Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        pnlHeader.add(sprHeaderButton1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        // Neither the header nor the button strip gets fill or weight, so both keep their fixed
        // sizes and sit anchored west.
        add(pnlHeader, gridBagConstraints);
        pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));

        pnlJournal.setMaximumSize(new Dimension(800, 422));
        pnlJournal.setMinimumSize(new Dimension(800, 422));
        pnlJournal.setPreferredSize(new Dimension(800, 422));
        ssJournal.setTabControlNo(7);
        pnlJournal.add(ssJournal, gridBagConstraints);
        ssJournal.addSpreadSheetSelectChange(btnJournalInput);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 5, 10, 0);
        // The only cell with fill BOTH and weights of 1.0, so any spare width or height of the
        // panel goes to the journal holder.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlJournal, gridBagConstraints);
        // Each of the three buttons delegates to a private handler that wraps a single controller
        // call in a wait cursor.
        btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnSearchActionPerformed();
            }
        });
        btnModify.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnModifyActionPerformed();
            }
        });
        btnJournalInput.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnJournalInputActionPerformed();
            }
        });
        // Each range field wires its lookup button to a handler and its typed value to an input
        // verifier; the same pair is repeated for all four fields.
        ctrlEndCustomer.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlEndCustomerActionPerformed();
            }
        });
        // Returns true at once when the value has not changed, so leaving an untouched field never
        // calls the controller; a changed value is judged by the controller through verifyHandle.
        ctrlEndCustomer.setInputVerifier(new TInputVerifier() {

            /**
             * @see jp.co.zaltefen.trans.common.gui.TInputVerifier#verifyCommit(javax.swing.JComponent)
             */
            @Override
            public boolean verifyCommit(JComponent comp) {
                // 値変更の有無チェック
                if (!ctrlEndCustomer.isValueChanged()) {
                    return true;
                }
                return verifyHandle(ctrlEndCustomer);
            }
        });
        ctrlBeginCustomer.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlBeginCustomerActionPerformed();
            }
        });
        // Same rule as the end-customer verifier, for the begin customer code.
        ctrlBeginCustomer.setInputVerifier(new TInputVerifier() {

            /**
             * @see jp.co.zaltefen.trans.common.gui.TInputVerifier#verifyCommit(javax.swing.JComponent)
             */
            @Override
            public boolean verifyCommit(JComponent comp) {
                // 値変更の有無チェック
                if (!ctrlBeginCustomer.isValueChanged()) {
                    return true;
                }
                return verifyHandle(ctrlBeginCustomer);
            }
        });
        ctrlEndDepartment.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlEndDepartmentActionPerformed();
            }
        });
        // Same rule again, for the end department code.
        ctrlEndDepartment.setInputVerifier(new TInputVerifier() {

            /**
             * @see jp.co.zaltefen.trans.common.gui.TInputVerifier#verifyCommit(javax.swing.JComponent)
             */
            @Override
            public boolean verifyCommit(JComponent comp) {
                // 値変更の有無チェック
                if (!ctrlEndDepartment.isValueChanged()) {
                    return true;
                }
                return verifyHandle(ctrlEndDepartment);
            }
        });
        ctrlBeginDepartment.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlBeginDepartmentActionPerformed();
            }
        });
        // Same rule again, for the begin department code.
        ctrlBeginDepartment.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                // 値変更の有無チェック
                if (!ctrlBeginDepartment.isValueChanged()) {
                    return true;
                }
                return verifyHandle(ctrlBeginDepartment);
            }
        });

    }

    /**
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    private void btnSearchActionPerformed() {
        // The wait cursor covers the whole controller call, because the search runs on this same
        // thread before the cursor is set back.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); // カーソルを待機状態
        // 検索ボタン押下時処理（"0"を渡す）
        ctrl.search("0");
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)); // カーソルを通常に戻す
    }

    /**
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    private void btnModifyActionPerformed() {
        // Runs the same controller search as the Search button; only the flag differs, "1" here
        // against "0", and the controller decides what each flag means.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); // カーソルを待機状態
        // 修正ボタン押下時処理（"1"を渡す）
        ctrl.search("1");
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)); // カーソルを通常に戻す
    }

    /**
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    private void btnJournalInputActionPerformed() {
        // Unlike Search and Modify, this button calls journalInput with no argument.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); // カーソルを待機状態
        // 伝票入力ボタン押下時処理
        ctrl.journalInput();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)); // カーソルを通常に戻す
    }

    /**
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    private void ctrlBeginCustomerActionPerformed() {
        // The begin and end customer buttons call the same searchCustomer method and differ only
        // in the field passed to it.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); // カーソルを待機状態
        // 顧客コード範囲（開始）ボタン押下時処理
        ctrl.searchCustomer(ctrlBeginCustomer);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)); // カーソルを通常に戻す
    }

    /**
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    private void ctrlEndCustomerActionPerformed() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); // カーソルを待機状態
        // 顧客コード範囲（終了）ボタン押下時処理
        ctrl.searchCustomer(ctrlEndCustomer);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)); // カーソルを通常に戻す
    }

    /**
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    private void ctrlBeginDepartmentActionPerformed() {
        // The begin and end department buttons share searchDepartment in the same way, passing
        // their own field.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); // カーソルを待機状態
        // 部門範囲指定（開始）ボタン押下時処理
        ctrl.searchDepartment(ctrlBeginDepartment);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)); // カーソルを通常に戻す
    }

    /**
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    private void ctrlEndDepartmentActionPerformed() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); // カーソルを待機状態
        // 部門範囲指定（終了）ボタン押下時処理
        ctrl.searchDepartment(ctrlEndDepartment);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)); // カーソルを通常に戻す
    }

    /**
     * 値チェック
     * 
     * @param argBtnField
     * @return boolean true:検索処理実行
     */
    private boolean verifyHandle(TButtonField argBtnField) {
        // Shared by all four verifiers. It returns the controller's verifyInput result unchanged
        // and resets the cursor before returning.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); // カーソルを待機状態
        // 値チェック
        boolean status = ctrl.verifyInput(argBtnField);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)); // カーソルを通常に戻す

        // A false here becomes the verifier's answer for a changed code that fails the
        // controller's check.
        return status;

    }
}
