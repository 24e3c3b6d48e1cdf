/*
 * Builds the budget type master screen: a fixed row of six action buttons, a separator, a header
 * holding begin/end budget type range fields, and a detail table, stacked in four rows of a
 * GridBagLayout. Each button's listener shows a wait cursor, takes focus, and hands the work to
 * the controller in ctrl (insert, search, update, copy, delete, Excel output), so the panel itself
 * holds no business logic. The two range fields are cross-wired so that each field's button action
 * first receives the other field's current value as the opposite bound. Components only exist
 * after initComponents runs, so initSpreadSheet and any access to the public fields depend on that
 * order.
 */
package jp.co.zaltefen.trans.account.bg.ui;

import com.klg.jclass.table.CellStyleModel;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.account.bg.bizui.TBudgetTypeField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 予算種別マスタ画面
 */
public class MB0010BudgetTypeMasterPanel extends TPanelBusiness {

    /** 予算種別コントロールコンポーネント(範囲開始) */
    public TBudgetTypeField ctrlBeginBudgetTypeField;

    /** 予算種別コントロールコンポーネント(範囲終了) */
    public TBudgetTypeField ctrlEndBudgetTypeField;

    /** ボタン部 */
    public TPanel pnlButton;

    /** ヘッダー部 */
    public TPanel pnlHeader;

    /** 範囲指定 */
    public TPanel pnlRangeSpecification;

    /** 詳細部 */
    public TPanel pnlDetail;

    /** 仕訳テーブル */
    public TTable ssJournal;

    /** 新規ボタン */
    public TButton btnNew;

    /** 検索ボタン */
    public TButton btnSearch;

    /** 編集ボタン */
    public TButton btnEdit;

    /** コピーボタン */
    public TButton btnCopy;

    /** 削除ボタン */
    public TButton btnDelete;

    /** エクセル出力ボタン */
    public TButton btnExcel;

    /** セパレータ */
    public JSeparator sep;

    /** 開始ラベル */
    public TLabel lblBegin;

    /** 終了ラベル */
    public TLabel lblEnd;

    /** コントローラ */
    public MB0010BudgetTypeMasterPanelCtrl ctrl;

    /**
     * Creates new form MB0010BudgetTypeMasterPanel
     */
    public MB0010BudgetTypeMasterPanel() {
        // Default Constructor
    }

    /**
     * Creates new form MB0010BudgetTypeMasterPanel
     * 
     * @param ctrl コントローラ
     */
    public MB0010BudgetTypeMasterPanel(MB0010BudgetTypeMasterPanelCtrl ctrl) {

        // The controller is stored first, then the components are built, and only after that is
        // the table configured, because initSpreadSheet dereferences ssJournal and btnEdit, which
        // initComponents creates; reversing the two calls would throw a NullPointerException. The
        // no-argument constructor skips all of this and leaves every field null.
        this.ctrl = ctrl;
        // initialize component
        initComponents();

        // initialize spread sheet
        initSpreadSheet();

        // Runs last, once every child component exists and has been added to the panel.
        super.initPanel();
    }

    /**
     * 初期設定
     */
    public void initSpreadSheet() {
        // Fixes widths for 17 columns, indexes 0 to 16: column 0 gets 8 characters, columns 1 and
        // 3 get 20, and every other column gets 10.
        ssJournal.setCharWidth(0, 8);
        ssJournal.setCharWidth(1, 20);
        ssJournal.setCharWidth(2, 10);
        ssJournal.setCharWidth(3, 20);
        ssJournal.setCharWidth(4, 10);
        ssJournal.setCharWidth(5, 10);
        ssJournal.setCharWidth(6, 10);
        ssJournal.setCharWidth(7, 10);
        ssJournal.setCharWidth(8, 10);
        ssJournal.setCharWidth(9, 10);
        ssJournal.setCharWidth(10, 10);
        ssJournal.setCharWidth(11, 10);
        ssJournal.setCharWidth(12, 10);
        ssJournal.setCharWidth(13, 10);
        ssJournal.setCharWidth(14, 10);
        ssJournal.setCharWidth(15, 10);
        ssJournal.setCharWidth(16, 10);
        // Registers btnEdit for selection changes in the table; Edit, Copy and Delete start
        // disabled in initComponents.
        ssJournal.addSpreadSheetSelectChange(btnEdit); // テーブル内選択時、編集ボタンをイベントリスナとして追加
        ssJournal.setHorizSBPosition(1); // スクロールバー位置
        ssJournal.setVertSBPosition(1); // スクロールバー位置
        // スプレッドシートのセルスタイルをクローン
        CellStyleModel st = (CellStyleModel) ssJournal.getCellStyle(0, 4).clone();
        // 中央よせ
        st.setHorizontalAlignment(JLabel.CENTER);

        // The style cloned from cell (0, 4) is applied with the same -997 row argument to columns
        // 4 to 13, 15 and 16. Column 14 is left out here and gets its own style below. Cloning
        // means changing the alignment does not alter the style object the table returned, and
        // columns 0 to 3 keep their original styles.
        ssJournal.setCellStyle(-997, 4, st);
        ssJournal.setCellStyle(-997, 5, st);
        ssJournal.setCellStyle(-997, 6, st);
        ssJournal.setCellStyle(-997, 7, st);
        ssJournal.setCellStyle(-997, 8, st);
        ssJournal.setCellStyle(-997, 9, st);
        ssJournal.setCellStyle(-997, 10, st);
        ssJournal.setCellStyle(-997, 11, st);
        ssJournal.setCellStyle(-997, 12, st);
        ssJournal.setCellStyle(-997, 13, st);
        ssJournal.setCellStyle(-997, 15, st);
        ssJournal.setCellStyle(-997, 16, st);

        // 右揃え
        st = (CellStyleModel) ssJournal.getCellStyle(0, 14).clone();
        // A second, separate clone is made from cell (0, 14) so right alignment applies to column
        // 14 alone, without touching the centered style already assigned to the other columns.
        st.setHorizontalAlignment(JLabel.RIGHT);
        ssJournal.setCellStyle(-997, 14, st);
    }

    /**
     * 画面ロード
     */
    public void initComponents() {

        // Every component is instantiated before any layout work, because later positions are
        // computed from the sizes and locations of components placed earlier.
        pnlButton = new TMainHeaderPanel();
        // 新規
        btnNew = new TImageButton(IconType.NEW);
        // 検索
        btnSearch = new TImageButton(IconType.SEARCH);
        // 編集
        btnEdit = new TImageButton(IconType.EDIT);
        // コピー
        btnCopy = new TImageButton(IconType.COPY);
        // 削除
        btnDelete = new TImageButton(IconType.DELETE);
        // Excel
        btnExcel = new TImageButton(IconType.EXCEL);

        pnlHeader = new TPanel(); // ヘッダー部

        // begin パネル
        pnlRangeSpecification = new TPanel(); // 範囲指定部
        lblBegin = new TLabel(); // begin label
        lblEnd = new TLabel(); // end label

        ctrlBeginBudgetTypeField = new TBudgetTypeField();
        ctrlEndBudgetTypeField = new TBudgetTypeField();
        // end パネル

        pnlDetail = new TPanel(); // 詳細部
        // begin paneldetail
        ssJournal = new TTable(); // 仕訳formテーブル
        // end paneldetail

        sep = new javax.swing.JSeparator();

        // The panel's children occupy column 0 in rows 0 to 3: button bar, separator, header, and
        // detail table.
        this.setLayout(new GridBagLayout()); // メインパネル定義

        // begin pnlButton
        pnlButton.setLayout(null);

        // 画面左上の部品類の設定
        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));
        // btnNew Button
        btnNew.setLangMessageID("C00303"); // Insert
        // pnlButton has no layout manager, so each button's size and location are set by hand and
        // used exactly as given.
        btnNew.setSize(25, 110);
        btnNew.setTabControlNo(4);
        btnNew.addActionListener(new ActionListener() {

            // Each button's listener follows the same pattern: switch to the wait cursor, move
            // focus to the clicked button, call one controller method synchronously on the event
            // thread, then restore the default cursor.
            public void actionPerformed(ActionEvent evt) {
                // カーソルを砂時計に
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnNew.grabFocus();
                ctrl.insertBudgetType(); // 処理実行
                // カーソルを通常に
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        btnNew.setLocation(30, 10);
        pnlButton.add(btnNew);
        // End btnNew

        // Begin btnSearch Button
        btnSearch.setLangMessageID("C00155"); // Search
        btnSearch.setSize(25, 110);
        btnSearch.setTabControlNo(5);
        btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // カーソルを砂時計に
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnSearch.grabFocus();
                ctrl.doSearch(); // 処理実行
                // カーソルを通常に
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        // Each later button is placed 5 pixels past the right edge of the previous one and on
        // btnNew's Y, so resizing one button shifts all buttons to its right.
        btnSearch.setLocation(btnNew.getX() + btnNew.getWidth() + 5, btnNew.getY());
        pnlButton.add(btnSearch);
        // End btnSearch
        // Begin btnEdit
        btnEdit.setLangMessageID("C00481"); // Edit
        btnEdit.setSize(25, 110);
        btnEdit.setTabControlNo(6);
        // Edit is disabled at start, as are Copy and Delete; New, Search and Excel stay enabled.
        btnEdit.setEnabled(false);
        btnEdit.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // カーソルを砂時計に
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnEdit.grabFocus();
                ctrl.update(); // 処理実行
                // カーソルを通常に
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        btnEdit.setLocation(btnSearch.getX() + btnSearch.getWidth() + 5, btnNew.getY());
        pnlButton.add(btnEdit);
        // End btnEdit
        // Begin btnCopy
        btnCopy.setLangMessageID("C00459"); // Copy
        btnCopy.setSize(25, 110);
        btnCopy.setTabControlNo(7);
        btnCopy.setEnabled(false);
        btnCopy.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // カーソルを砂時計に
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnCopy.grabFocus();
                ctrl.copy(); // 処理実行
                // カーソルを通常に
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        btnCopy.setLocation(btnEdit.getX() + btnEdit.getWidth() + 5, btnNew.getY());
        pnlButton.add(btnCopy);
        // End btnCopy
        // Begin btnDelete
        btnDelete.setLangMessageID("C01544"); // Delete
        btnDelete.setSize(25, 110);
        btnDelete.setTabControlNo(8);
        btnDelete.setEnabled(false);
        btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // カーソルを砂時計に
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnDelete.grabFocus();
                ctrl.delete(); // 処理実行
                // カーソルを通常に
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        btnDelete.setLocation(btnCopy.getX() + btnCopy.getWidth() + 5, btnNew.getY());
        pnlButton.add(btnDelete);
        // End btnDelete

        // Begin btnExcel
        btnExcel.setLangMessageID("C03084"); // ExcelOutput
        // The Excel button uses 130 where the other five use 110 in the same setSize position.
        btnExcel.setSize(25, 130);
        btnExcel.setTabControlNo(9);
        btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // カーソルを砂時計に
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnExcel.grabFocus();
                ctrl.outputExcel(); // 処理実行
                // カーソルを通常に
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        btnExcel.setLocation(btnDelete.getX() + btnDelete.getWidth() + 5, btnNew.getY());
        pnlButton.add(btnExcel);
        // End btnExcel

        GridBagConstraints gc = new GridBagConstraints();
        // Only the button bar and the detail table set weightx 1, so those rows stretch
        // horizontally with the panel.
        gc.weightx = 1;
        gc.gridx = 0;
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.WEST;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.insets = new Insets(0, 0, 0, 0);
        add(pnlButton, gc);
        // End pnlButton

        // begin sep(セパレータ)
        TGuiUtil.setComponentSize(sep, new Dimension(800, 3));

        // A fresh GridBagConstraints puts the separator in row 1, filled horizontally with no
        // weight.
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 1;
        gc.fill = GridBagConstraints.HORIZONTAL;

        this.add(sep, gc);
        // end sep(セパレータ)

        // begin pnlHeader
        pnlHeader.setLayout(null);
        // pnlHeader also has no layout manager, so the range panel inside it is positioned solely
        // by its setLocation call.
        TGuiUtil.setComponentSize(pnlHeader, new Dimension(800, 95));

        // begin pnlRangeSpecification
        pnlRangeSpecification.setLayout(null);
        pnlRangeSpecification.setLangMessageID("C00433"); // 範囲指定
        TGuiUtil.setComponentSize(pnlRangeSpecification, new Dimension(420, 85));

        // create Begin Range label
        TGuiUtil.setComponentSize(lblBegin, new Dimension(55, 20));
        lblBegin.setLangMessageID("C01012"); // begin
        lblBegin.setLocation(20, 25);
        pnlRangeSpecification.add(lblBegin);

        // create End Range label
        TGuiUtil.setComponentSize(lblEnd, new Dimension(55, 20));
        lblEnd.setLangMessageID("C01143"); // end
        // lblEnd takes lblBegin's X and sits 5 pixels below lblBegin's bottom edge, so both labels
        // share a left margin inside the range panel.
        lblEnd.setLocation(lblBegin.getX(), lblBegin.getY() + lblBegin.getHeight() + 5);
        pnlRangeSpecification.add(lblEnd);

        // 予算種別コントロールコンポーネント(開始)
        ctrlBeginBudgetTypeField.setTabControlNo(1);
        ctrlBeginBudgetTypeField.setCheckMode(false); // チェックモードなし
        ctrlBeginBudgetTypeField.addButtonActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // When the begin field's button fires, it receives the end field's current value
                // as its end code.
                ctrlBeginBudgetTypeField.setEndCode(ctrlEndBudgetTypeField.getValue());
            }
        });
        // 予算種別コントロールの位置決め
        ctrlBeginBudgetTypeField.setLocation(lblBegin.getX() + lblBegin.getWidth() + 5, lblBegin.getY());
        pnlRangeSpecification.add(ctrlBeginBudgetTypeField);
        // 予算種別コントロールコンポーネント(開始)終わり

        // 予算種別コントロールコンポーネント(終了)
        ctrlEndBudgetTypeField.setTabControlNo(2);
        ctrlEndBudgetTypeField.setCheckMode(false); // チェックモードなし
        ctrlEndBudgetTypeField.addButtonActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // Mirror of the begin field's wiring: the end field receives the begin field's
                // current value as its begin code.
                ctrlEndBudgetTypeField.setBeginCode(ctrlBeginBudgetTypeField.getValue());
            }
        });

        // 予算種別コントロールの位置決め
        ctrlEndBudgetTypeField.setLocation(ctrlBeginBudgetTypeField.getX(), //
                ctrlBeginBudgetTypeField.getY() + ctrlBeginBudgetTypeField.getHeight() + 5);
        pnlRangeSpecification.add(ctrlEndBudgetTypeField);
        // 予算種別コントロールコンポーネント(終了)終わり

        pnlRangeSpecification.setLocation(40, 10);
        // gc here still holds the separator's constraints, but pnlHeader's layout is null, so the
        // constraint is not applied; the position comes from the preceding setLocation(40, 10).
        pnlHeader.add(pnlRangeSpecification, gc);

        // End pnlRangeSpecification

        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 2;
        gc.anchor = GridBagConstraints.WEST;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.insets = new Insets(0, 5, 0, 0);

        add(pnlHeader, gc);
        // End pnlHeader

        // begin pnlDetail
        pnlDetail.setLayout(new javax.swing.BoxLayout(pnlDetail, javax.swing.BoxLayout.X_AXIS));

        // The detail panel is pinned to 800 by 447 as minimum, preferred and maximum size; its
        // X-axis BoxLayout makes the single table fill that width.
        pnlDetail.setMaximumSize(new Dimension(800, 447));
        pnlDetail.setMinimumSize(new Dimension(800, 447));
        pnlDetail.setPreferredSize(new Dimension(800, 447));

        // begin ssJournal
        /*
         * 予算種別マスタのテーブルの設定
         */
        ssJournal.setTabControlNo(3);

        pnlDetail.add(ssJournal);
        // end ssJournal
        // end paneldetail

        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 3;
        gc.insets = new Insets(5, 5, 10, 0);
        // BOTH fill with weightx and weighty 1 makes the detail row the only one that absorbs
        // extra vertical space when the window grows.
        gc.fill = GridBagConstraints.BOTH;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.anchor = GridBagConstraints.WEST;
        add(pnlDetail, gc);
        // end pnlDetail

        // ショートカットキー設定
        btnNew.setShortcutKey(KeyEvent.VK_F1);
        // With btnNew on F1, the six buttons take F1 to F6 in left-to-right order, matching their
        // tab order numbers 4 to 9. Tab order numbers 1 to 3 go to the begin field, the end field
        // and the table.
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        btnEdit.setShortcutKey(KeyEvent.VK_F3);
        btnCopy.setShortcutKey(KeyEvent.VK_F4);
        btnDelete.setShortcutKey(KeyEvent.VK_F5);
        btnExcel.setShortcutKey(KeyEvent.VK_F6);
    }
}
