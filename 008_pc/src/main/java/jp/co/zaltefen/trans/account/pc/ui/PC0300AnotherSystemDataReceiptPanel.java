/*
 * Builds a fixed 800x600 screen for taking in data from another system: a row of five buttons, a
 * header with one required date field, and two tables, one for imported rows and one for error
 * rows. Each button hands its work to the controller `ctrl` (`readCsv`, `readGl`, `delete`,
 * `execute`, `makeExcel`) between setting a wait cursor and restoring the default one. The GL
 * button first asks `ctrl.checkNew()` and does nothing when it returns false. The controller sends
 * results back through `setTakeDataList` and `setErrDataList`, which replace each table's data
 * source and reapply column widths and alignment. In the import table, each non-empty row gets a
 * checkbox in column 0, and ticking any of them selects the table's current row.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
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
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * <BR>
 * <BR>
 * PC0300AnotherSystemDataReceiptPanel 他システムデータ受入画面を処理する.
 * <BR>
 * <BR>
 */
public class PC0300AnotherSystemDataReceiptPanel extends TPanelBusiness {

    /** 取込データリストの列ラベル */
    private static final String[] TAKEDATALABEL = new String[] { "C00347",
            "C00053", "C01940", "C00019", "C00156" };

    /** エラーデータリストの列ラベル */
    private static final String[] ERRDATALABEL = new String[] { "C00053",
            "C02458", "C00605", "C02459", "C01589" };

    /** コントローラー */
    private PC0300AnotherSystemDataReceiptPanelCtrl ctrl;

    /** JCVectorDataSource */
    JCVectorDataSource ds = new JCVectorDataSource();

    /** JCVectorDataSource */
    JCVectorDataSource dsError = new JCVectorDataSource();

    /** チェックボックスのリスナー */
    private ItemListener cbxListener = new ItemListener() {

        /**
         * Cell内のコンポーネントのイベントが発生した際の処理
         * 
         * @param e イベント
         */
        public void itemStateChanged(ItemEvent e) {
            // フォーカス行の番号を取得
            int focusRow = ssJournal.getCurrentRow();

            // フォーカス行を選択する
            ssJournal.setRowSelection(focusRow, focusRow);
        }
    };

    /** TButton btnCSVTake */
    TButton btnCSVTake;

    /** TButton btnDelete */
    TButton btnDelete;

    /** TButton btnExcel */
    TButton btnExcel;

    /** TButton btnExecution */
    TButton btnExecution;

    /** TButton btnGLTake */
    TButton btnGLTake;

    /** TLabelPopupCalendar dtObjectYear */
    TLabelPopupCalendar dtObjectYear;

    /** TPanel pnlButton */
    TPanel pnlButton;

    /** TPanel pnlDetail1 */
    TPanel pnlDetail1;

    /** TPanel pnlDetail2 */
    TPanel pnlDetail2;

    /** TPanel pnlGLTakeCondition */
    TPanel pnlGLTakeCondition;

    /** TPanel pnlHeader */
    TPanel pnlHeader;

    /** JSeparator sprButton */
    JSeparator sprButton;

    /** TTable ssErrorJournal */
    TTable ssErrorJournal;

    /** TTable ssJournal */
    TTable ssJournal;

    /**
     * 画面を生成する
     * 
     * @param ctrl コントローラー
     */
    public PC0300AnotherSystemDataReceiptPanel(
            PC0300AnotherSystemDataReceiptPanelCtrl ctrl) {
        // The controller is stored before any widget exists, and the button listeners reach it
        // only when they fire.
        this.ctrl = ctrl;
        // `initComponents` must run first: it creates `ssJournal` and `ssErrorJournal`, which both
        // `initSpreadSheet` methods use at once. `initPanel` runs last, after every widget and
        // table exists.
        initComponents();
        initSpreadSheet();
        initSpreadSheetError();
        initPanel();
    }

    /**
     * 取込データのスプレッドシートを初期化する。
     */
    private void initSpreadSheet() {
        // スプレッドシートの初期化
        String[] columnLabelMessageIDs = new String[] { "C00347", "C00053",
                "C01940", "C00019", "C00156" };
        // Widths pair by index with the five label IDs above, so both arrays must stay the same
        // length; for example, the second column, `C00053`, gets width 17.
        int[] columnWidths = new int[] { 10, 17, 8, 17, 7 };
        ssJournal.initSpreadSheet(columnLabelMessageIDs, columnWidths);
        // Scroll positions are set to 1 here and set again in `initTakeDataList` each time new
        // data arrives.
        ssJournal.setHorizSBPosition(1);
        ssJournal.setVertSBPosition(1);

        // データ初期化
        ds.setNumColumns(5);
        // With zero rows the table starts empty until `setTakeDataList` builds a new source.
        ds.setNumRows(0);

        // This starting source is replaced on each `setTakeDataList` call, because that method
        // assigns a fresh `JCVectorDataSource` to `ds`.
        ssJournal.setDataSource(ds);
    }

    /**
     * エラーデータのスプレッドシートを初期化する。
     */
    private void initSpreadSheetError() {
        // スプレッドシートの初期化
        String[] columnLabelMessageIDsError = new String[] { "C00053",
                "C02458", "C00605", "C02459", "C01589" };
        // Same pairing rule as the import table: five widths for five label IDs. Here the last
        // column, `C01589`, gets 30.
        int[] columnWidthsError = new int[] { 10, 10, 20, 6, 30 };
        ssErrorJournal.initSpreadSheet(columnLabelMessageIDsError,
            columnWidthsError);
        ssErrorJournal.setHorizSBPosition(1);
        ssErrorJournal.setVertSBPosition(1);

        // データ初期化
        dsError.setNumColumns(5);
        dsError.setNumRows(0);
        // The error table also starts with zero rows; `setErrDataList` later installs a new source
        // built from the controller's cells.
        ssErrorJournal.setDataSource(dsError);
    }

    /**
     * 画面部品を初期化する
     */
    private void initComponents() {
        pnlButton = new TPanel();
        btnCSVTake = new TButton();
        btnGLTake = new TButton();
        btnExcel = new TButton();
        sprButton = new JSeparator();
        btnDelete = new TButton();
        btnExecution = new TButton();
        pnlHeader = new TPanel();
        pnlGLTakeCondition = new TPanel();
        dtObjectYear = new TLabelPopupCalendar();
        pnlDetail1 = new TPanel();
        ssJournal = new TTable();
        pnlDetail2 = new TPanel();
        ssErrorJournal = new TTable();

        // The outer grid uses one column and four rows: buttons at gridy 0, header at 1, import
        // table at 2 and error table at 3.
        setLayout(new GridBagLayout());

        // Equal minimum, maximum and preferred sizes pin the panel at 800x600. The child panels
        // are pinned the same way, so layout never resizes them.
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));
        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(800, 43));
        pnlButton.setMinimumSize(new Dimension(800, 43));
        pnlButton.setPreferredSize(new Dimension(800, 43));
        btnCSVTake.setLangMessageID("C10541");
        btnCSVTake.setShortcutKey(KeyEvent.VK_F1);
        btnCSVTake.setMaximumSize(new Dimension(134, 25));
        btnCSVTake.setMinimumSize(new Dimension(134, 25));
        btnCSVTake.setPreferredSize(new Dimension(134, 25));
        // Tab order across the screen runs: date field 1, `ssJournal` 2, `ssErrorJournal` 3, then
        // buttons 4 to 8 (CSV, GL, Delete, Execute, Excel).
        btnCSVTake.setTabControlNo(4);
        btnCSVTake.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnCSVTakeActionPerformed();
            }
        });

        // This button keeps the default RELATIVE gridx and gridy, so it lands at cell (0,0). The
        // 88-pixel left inset here balances the 88-pixel right inset on `btnExcel`.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 88, 5, 0);
        pnlButton.add(btnCSVTake, gridBagConstraints);

        btnGLTake.setLangMessageID("C10542");
        btnGLTake.setShortcutKey(KeyEvent.VK_F2);
        btnGLTake.setMaximumSize(new Dimension(120, 25));
        btnGLTake.setMinimumSize(new Dimension(120, 25));
        btnGLTake.setPreferredSize(new Dimension(120, 25));
        btnGLTake.setTabControlNo(5);

        // The constraints are read only when the button is added below, so registering the
        // listener in between changes nothing.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 10);
        btnGLTake.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnGLTakeActionPerformed();
            }
        });

        pnlButton.add(btnGLTake, gridBagConstraints);

        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setMaximumSize(new Dimension(120, 25));
        btnExcel.setMinimumSize(new Dimension(120, 25));
        btnExcel.setPreferredSize(new Dimension(120, 25));
        btnExcel.setTabControlNo(8);
        btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnExcelActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        // Excel is pinned to column 4. `btnExecution` is later added with RELATIVE placement right
        // after `btnDelete` at column 2, so it fills column 3. The visible order is CSV, GL,
        // Delete, Execute, Excel.
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 0, 5, 88);
        pnlButton.add(btnExcel, gridBagConstraints);

        sprButton.setMaximumSize(new Dimension(800, 3));
        sprButton.setMinimumSize(new Dimension(800, 3));
        sprButton.setPreferredSize(new Dimension(800, 3));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // The separator sits on row 1 and spans all five button columns, under the buttons.
        gridBagConstraints.gridwidth = 5;
        pnlButton.add(sprButton, gridBagConstraints);

        btnDelete.setLangMessageID("C01544");
        btnDelete.setShortcutKey(KeyEvent.VK_F3);
        btnDelete.setMaximumSize(new Dimension(120, 25));
        btnDelete.setMinimumSize(new Dimension(120, 25));
        btnDelete.setPreferredSize(new Dimension(120, 25));
        btnDelete.setTabControlNo(6);
        btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnDeleteActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnDelete, gridBagConstraints);

        btnExecution.setLangMessageID("C00218");
        btnExecution.setShortcutKey(KeyEvent.VK_F8);
        btnExecution.setMaximumSize(new Dimension(120, 25));
        btnExecution.setMinimumSize(new Dimension(120, 25));
        btnExecution.setPreferredSize(new Dimension(120, 25));
        btnExecution.setTabControlNo(7);
        btnExecution.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnExecutionActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnExecution, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The button strip anchors to the west edge of the outer grid's first row.
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlButton, gridBagConstraints);

        pnlHeader.setLayout(new GridBagLayout());

        pnlHeader.setMaximumSize(new Dimension(800, 100));
        pnlHeader.setMinimumSize(new Dimension(800, 100));
        pnlHeader.setPreferredSize(new Dimension(800, 100));
        pnlGLTakeCondition.setLayout(new GridBagLayout());

        pnlGLTakeCondition.setBorder(BorderFactory
            .createTitledBorder(BorderFactory.createEtchedBorder()));
        // The titled etched border gets its caption from message ID `C10304` via
        // `setLangMessageID`.
        pnlGLTakeCondition.setLangMessageID("C10304");
        pnlGLTakeCondition.setMaximumSize(new Dimension(180, 60));
        pnlGLTakeCondition.setMinimumSize(new Dimension(180, 60));
        pnlGLTakeCondition.setPreferredSize(new Dimension(180, 60));
        dtObjectYear.setLabelHAlignment(3);
        dtObjectYear.setLabelSize(85);
        dtObjectYear.setLangMessageID("C10305");
        dtObjectYear.setTabControlNo(1);
        // The date field may not be left blank. Its calendar only accepts dates from 1900-01-01
        // through 2099-12-31.
        dtObjectYear.setAllowableBlank(false);
        dtObjectYear.setCalendarType(1);
        dtObjectYear.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtObjectYear
            .getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // A negative left inset of 40 pulls the date field leftward inside the bordered box.
        gridBagConstraints.insets = new Insets(0, -40, 5, 0);
        pnlGLTakeCondition.add(dtObjectYear, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        // Insets of 180 on each side hold the 180-pixel-wide condition box away from the header's
        // edges.
        gridBagConstraints.insets = new Insets(0, 180, 0, 180);
        pnlHeader.add(pnlGLTakeCondition, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlHeader, gridBagConstraints);

        pnlDetail1.setLayout(new BoxLayout(pnlDetail1, BoxLayout.X_AXIS));

        pnlDetail1.setMaximumSize(new Dimension(780, 213));
        pnlDetail1.setMinimumSize(new Dimension(780, 213));
        pnlDetail1.setPreferredSize(new Dimension(780, 213));
        ssJournal.setTabControlNo(2);
        pnlDetail1.add(ssJournal);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 15, 0, 0);
        // `fill` BOTH with weights of 1.0 lets both table panels take any spare grid space, split
        // equally between rows 2 and 3.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(pnlDetail1, gridBagConstraints);

        pnlDetail2.setLayout(new BoxLayout(pnlDetail2, BoxLayout.X_AXIS));

        pnlDetail2.setMaximumSize(new Dimension(780, 224));
        pnlDetail2.setMinimumSize(new Dimension(780, 224));
        pnlDetail2.setPreferredSize(new Dimension(780, 224));
        ssErrorJournal.setTabControlNo(3);
        pnlDetail2.add(ssErrorJournal);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(10, 15, 10, 0);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(pnlDetail2, gridBagConstraints);

    }

    /**
     * 取込データリストの設定
     */
    protected void initTakeDataList() {
        // Called after each new data source is installed, so the scrollbars return to position 1
        // and the widths below override those from `initSpreadSheet`.
        ssJournal.setVertSBPosition(1);
        ssJournal.setHorizSBPosition(1);

        // Column 0 holds the checkboxes and is kept narrow. Column 1 is the widest, at 41
        // characters.
        ssJournal.setCharWidth(0, 3);
        ssJournal.setCharWidth(1, 41);
        ssJournal.setCharWidth(2, 3);
        ssJournal.setCharWidth(3, 6);
        ssJournal.setCharWidth(4, 5);
    }

    /**
     * エラーデータリストの設定
     */
    protected void initErrorDataList() {
        ssErrorJournal.setVertSBPosition(1);
        ssErrorJournal.setHorizSBPosition(1);

        ssErrorJournal.setCharWidth(0, 15);
        ssErrorJournal.setCharWidth(1, 8);
        ssErrorJournal.setCharWidth(2, 8);
        ssErrorJournal.setCharWidth(3, 5);
        ssErrorJournal.setCharWidth(4, 21);
        ssErrorJournal.setCharWidth(5, -1);
    }

    /**
     * 取込データリストへのデータセット
     * 
     * @param cells
     * @param userLang
     */
    protected void setTakeDataList(Vector cells, String userLang) {

        // A new source is built on each call rather than the old one being cleared. Row count
        // follows `cells.size()`, so an empty Vector gives an empty table, and column labels are
        // looked up in `userLang` from `TAKEDATALABEL`.
        ds = new JCVectorDataSource();
        ds.setCells(cells);
        ds.setNumColumns(5);
        ds.setNumRows(cells.size());
        ds.setColumnLabels(MessageUtil.getWordList(userLang, TAKEDATALABEL));

        TCheckBox tCheckBox;
        Vector<String> colum;
        // Each element of `cells` is one row, a Vector of column values. Rows that are null or
        // have no elements get no checkbox; for example, a row Vector of size 0 leaves cell (i,0)
        // without a component.
        for (int i = 0; i < cells.size(); i++) {
            colum = (Vector<String>) cells.get(i);
            if (colum != null && colum.size() > 0) {
                tCheckBox = new TCheckBox();
                tCheckBox.setOpaque(false);
                tCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
                // Every checkbox shares `cbxListener`. Ticking one selects `ssJournal`'s current
                // row as a single-row selection, not a row found from the checkbox itself.
                tCheckBox.addItemListener(cbxListener);

                // Checkboxes are placed before `setDataSource` is called below, keyed only by row
                // and column index.
                ssJournal.setComponent(i, 0, tCheckBox);
            }
        }

        // `initTakeDataList` runs after the source is installed, so its widths and scroll
        // positions apply to the new data.
        ssJournal.setDataSource(ds);

        initTakeDataList();

        // Both styles are copied from the table's default style and differ only in horizontal
        // alignment. Columns 0, 2 and 3 are centred, column 4 is right-aligned, and column 1 keeps
        // the default.
        CellStyleModel defaultStyle = ssJournal.getDefaultCellStyle();
        JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
        JCCellStyle rightStyle = new JCCellStyle(defaultStyle);
        centerStyle.setHorizontalAlignment(SwingConstants.CENTER);
        rightStyle.setHorizontalAlignment(SwingConstants.RIGHT);
        // -997 は全行を対象とする指定
        ssJournal.setCellStyle(-997, 0, centerStyle);
        ssJournal.setCellStyle(-997, 2, centerStyle);
        ssJournal.setCellStyle(-997, 3, centerStyle);
        ssJournal.setCellStyle(-997, 4, rightStyle);
    }

    /**
     * エラーリストへのデータセット
     * 
     * @param cells
     * @param userLang
     */
    protected void setErrDataList(Vector cells, String userLang) {

        // Follows the same steps as `setTakeDataList`, using `ERRDATALABEL` for the labels. No
        // checkboxes are placed, and the new source is held in field `ds` before being handed to
        // `ssErrorJournal`.
        ds = new JCVectorDataSource();
        ds.setCells(cells);
        ds.setNumColumns(5);
        ds.setNumRows(cells.size());
        ds.setColumnLabels(MessageUtil.getWordList(userLang, ERRDATALABEL));
        ssErrorJournal.setDataSource(ds);

        // Widths and scroll positions are reapplied after the new source is installed, as for the
        // import table.
        initErrorDataList();

        // `centerStyle` is copied from `ssJournal`'s default cell style and applied only to column
        // 1 of the error table.
        CellStyleModel defaultStyle = ssJournal.getDefaultCellStyle();
        JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
        centerStyle.setHorizontalAlignment(SwingConstants.CENTER);
        ssErrorJournal.setCellStyle(-997, 1, centerStyle);
    }

    /**
     * CSV読込ボタン：アクション処理
     */
    private void btnCSVTakeActionPerformed() {
        // The wait cursor stays up for as long as the controller call runs on the event thread,
        // and the default cursor returns only after it comes back.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Moving keyboard focus onto the button first takes focus away from the date field or any
        // table cell before the controller runs.
        btnCSVTake.grabFocus();
        ctrl.readCsv();

        // カーソルを元に戻す
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 会計読込ボタン：アクション処理
     */
    private void btnCSVMakingActionPerformed() {
        // Reached only through `btnGLTakeActionPerformed`, after `checkNew` has returned true. It
        // runs `ctrl.readGl` under the wait cursor.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        btnGLTake.grabFocus();
        ctrl.readGl();

        // カーソルを元に戻す
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 削除ボタン：アクション処理
     */
    private void btnDeleteActionPerformed() {
        // Same wait-cursor and focus pattern as the other buttons, with the controller's `delete`
        // doing the work.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        btnDelete.grabFocus();
        ctrl.delete();

        // カーソルを元に戻す
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 実行ボタン：アクション処理
     */
    private void btnExecutionActionPerformed() {
        // Same wait-cursor and focus pattern, wrapped around `ctrl.execute`.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        btnExecution.grabFocus();
        ctrl.execute();

        // カーソルを元に戻す
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * EXCELボタン：アクション処理
     */
    private void btnExcelActionPerformed() {
        // Same wait-cursor and focus pattern, wrapped around `ctrl.makeExcel`.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        btnExcel.grabFocus();
        ctrl.makeExcel();

        // カーソルを元に戻す
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 会計読込ボタン：アクション処理
     */
    private void btnGLTakeActionPerformed() {
        // When `checkNew` returns false, nothing else happens: the cursor does not change and
        // focus stays where it was.
        if (this.ctrl.checkNew()) {
            btnCSVMakingActionPerformed();
        }
    }

}
