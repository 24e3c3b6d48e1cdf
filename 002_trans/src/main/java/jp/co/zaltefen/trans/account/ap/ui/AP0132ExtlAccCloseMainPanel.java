/*
 * Builds the settlement screen with GridBagLayout: a button bar with search (F1) and execute (F8),
 * a separator, four filter inputs, and a six-column table. The buttons delegate to the
 * controller's searchAcceptList and makingExecution, showing a wait cursor while the controller
 * runs. The table is backed by the shared data source ds. The controller replaces the table
 * contents through setDataList, which also puts a checkbox into column 0 of every row. The widget
 * fields are package-private because the controller reads and enables them directly.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.bizui.TBankAccountBField;
import jp.co.zaltefen.trans.common.bizui.TPaymentMethodField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 外貨決済_画面クラス
 */
public class AP0132ExtlAccCloseMainPanel extends TPanelBusiness {

    /** コントローラエリア */
    protected AP0132ExtlAccCloseMainPanelCtrl ctrl;

    /**
     * The single data source reused on every refresh. setDataList swaps its cells and row count
     * instead of creating a new one.
     */
    JCVectorDataSource ds = new JCVectorDataSource();

    /**
     * Event that is taken when a user changes state
     */
    private ItemListener cbxListener = new ItemListener() {

        // When a checkbox changes, the row selection moves to the table's current row, so the
        // highlight follows the row being ticked.
        public void itemStateChanged(ItemEvent e) {
            int focusRow = ssDataList.getCurrentRow();
            // ポイントしているRowを選択
            ssDataList.setRowSelection(focusRow, focusRow);
        }
    };

    /**
     * コンストラクタ
     * 
     * @param ctrl
     */
    public AP0132ExtlAccCloseMainPanel(AP0132ExtlAccCloseMainPanelCtrl ctrl) {
        // ctrl is stored first, initComponents creates ssDataList before initSpreadSheet
        // configures it, and initPanel runs last, on the finished components.
        this.ctrl = ctrl;
        initComponents();
        initSpreadSheet();
        super.initPanel();
    }

    /**
     * The header IDs and widths are parallel arrays indexed by column. The blank first header is
     * the checkbox column.
     */
    protected void initSpreadSheet() {
        // タイトル
        String[] columnLabelMessageIDs = new String[] { "", "C01100", "C00233", "C00857", "C00682", "C00156" };

        // 各列幅
        int[] columnWidths = new int[] { 3, 8, 8, 21, 5, 3 };

        // 初期化
        ssDataList.initSpreadSheet(columnLabelMessageIDs, columnWidths);
        // 現在のセル・スタイルを取得
        CellStyleModel defaultStyle = ssDataList.getDefaultCellStyle();

        // The date (1) and division (4) columns are centered, the name columns (2, 3) are left
        // aligned, and the count column (5) is right aligned.
        JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
        // 中央
        centerStyle.setHorizontalAlignment(SwingConstants.CENTER);
        // セル・スタイルを設定 (-997:全行)
        ssDataList.setCellStyle(-997, 1, centerStyle);
        ssDataList.setCellStyle(-997, 4, centerStyle);

        JCCellStyle leftStyle = new JCCellStyle(defaultStyle);
        // 左
        leftStyle.setHorizontalAlignment(SwingConstants.LEFT);
        // セル・スタイルを設定
        ssDataList.setCellStyle(-997, 2, leftStyle);
        ssDataList.setCellStyle(-997, 3, leftStyle);

        JCCellStyle rightStyle = new JCCellStyle(defaultStyle);
        // 右
        rightStyle.setHorizontalAlignment(SwingConstants.RIGHT);
        // セル・スタイルを設定
        ssDataList.setCellStyle(-997, 5, rightStyle);

        // スクロールバーは表示するように
        ssDataList.setHorizSBPosition(1);

        // 6列を設置
        ds.setNumColumns(6);
        // 0行を設置
        ds.setNumRows(0);

        // The table starts empty, with six columns and zero rows, until the controller calls
        // setDataList.
        ssDataList.setDataSource(ds);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    protected void initComponents() {
        java.awt.GridBagConstraints gridBagConstraints;

        pnlButton = new jp.co.zaltefen.trans.common.gui.TPanel();
        pnlSprButton = new jp.co.zaltefen.trans.common.gui.TPanel();
        pnlInputDetail = new jp.co.zaltefen.trans.common.gui.TPanel();
        pnlDetail2 = new jp.co.zaltefen.trans.common.gui.TPanel();
        ssDataList = new jp.co.zaltefen.trans.common.gui.TTable();
        sprButton = new javax.swing.JSeparator();
        btnExecution = new jp.co.zaltefen.trans.common.gui.TButton();
        ctrlPaymentDivision = new jp.co.zaltefen.trans.common.gui.TLabelComboBox();
        dtPaymentDate = new jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar();
        ctrlPaymentMethod = new jp.co.zaltefen.trans.common.bizui.TPaymentMethodField();
        ctrlBankAccount = new jp.co.zaltefen.trans.common.bizui.TBankAccountBField();
        btnSearch = new jp.co.zaltefen.trans.common.gui.TButton();

        setLayout(new java.awt.GridBagLayout());

        // The panel has a fixed 800x600 size: minimum, maximum and preferred are all set the same.
        setMaximumSize(new java.awt.Dimension(800, 600));
        setMinimumSize(new java.awt.Dimension(800, 600));
        setPreferredSize(new java.awt.Dimension(800, 600));
        pnlButton.setLayout(new java.awt.GridBagLayout());

        pnlButton.setMaximumSize(new java.awt.Dimension(800, 40));
        pnlButton.setMinimumSize(new java.awt.Dimension(800, 40));
        pnlButton.setPreferredSize(new java.awt.Dimension(800, 40));
        btnSearch.setLangMessageID("C00155");
        btnSearch.setMaximumSize(new java.awt.Dimension(110, 25));
        btnSearch.setMinimumSize(new java.awt.Dimension(110, 25));
        btnSearch.setPreferredSize(new java.awt.Dimension(110, 25));
        // Tab order runs date 1, payment method 2, bank account 3, division 4, table 5, search 6,
        // execute 7.
        btnSearch.setTabControlNo(6);
        btnSearch.setShortcutKey(KeyEvent.VK_F1);
        btnSearch.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // The search runs on the event thread, so the wait cursor stays until the
                // controller returns.
                AP0132ExtlAccCloseMainPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.searchAcceptList();
                AP0132ExtlAccCloseMainPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 5, 10);
        pnlButton.add(btnSearch, gridBagConstraints);

        btnExecution.setLangMessageID("C00218");
        btnExecution.setMaximumSize(new java.awt.Dimension(110, 25));
        btnExecution.setMinimumSize(new java.awt.Dimension(110, 25));
        btnExecution.setPreferredSize(new java.awt.Dimension(110, 25));
        btnExecution.setTabControlNo(7);
        btnExecution.setShortcutKey(KeyEvent.VK_F8);
        btnExecution.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExecutionActionPerformed();
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        // The 390-pixel left inset places the execute button well to the right of the search
        // button in the same row.
        gridBagConstraints.insets = new java.awt.Insets(10, 390, 5, 15);
        pnlButton.add(btnExecution, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
        add(pnlButton, gridBagConstraints);

        pnlSprButton.setMaximumSize(new java.awt.Dimension(800, 6));
        pnlSprButton.setMinimumSize(new java.awt.Dimension(800, 6));
        pnlSprButton.setPreferredSize(new java.awt.Dimension(800, 6));
        pnlSprButton.setLayout(new java.awt.GridBagLayout());

        sprButton.setMaximumSize(new java.awt.Dimension(800, 6));
        sprButton.setMinimumSize(new java.awt.Dimension(800, 6));
        sprButton.setPreferredSize(new java.awt.Dimension(800, 6));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 3, 0);
        pnlSprButton.add(sprButton, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
        add(pnlSprButton, gridBagConstraints);

        pnlInputDetail.setMaximumSize(new java.awt.Dimension(400, 100));
        pnlInputDetail.setMinimumSize(new java.awt.Dimension(400, 100));
        pnlInputDetail.setPreferredSize(new java.awt.Dimension(400, 100));
        pnlInputDetail.setLayout(new java.awt.GridBagLayout());

        dtPaymentDate.setLabelHAlignment(3);
        dtPaymentDate.setLabelSize(85);
        dtPaymentDate.setLangMessageID("C01098");
        dtPaymentDate.setTabControlNo(1);
        // The date field starts with no value. The calendar is limited to a fixed minimum and
        // maximum date.
        dtPaymentDate.setValue(null);
        dtPaymentDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

        dtPaymentDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 0);
        pnlInputDetail.add(dtPaymentDate, gridBagConstraints);

        ctrlPaymentMethod.setButtonSize(85);
        ctrlPaymentMethod.setFieldSize(85);
        ctrlPaymentMethod.setImeMode(false);
        ctrlPaymentMethod.setLangMessageID("C00233");
        // Codes are limited to 10 characters, and the name shown beside them to 40.
        ctrlPaymentMethod.setMaxLength(10);
        ctrlPaymentMethod.setNoticeMaxLength(40);
        ctrlPaymentMethod.setNoticeSize(120);
        ctrlPaymentMethod.setTabControlNo(2);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 0);
        pnlInputDetail.add(ctrlPaymentMethod, gridBagConstraints);

        ctrlBankAccount.setButtonSize(85);
        ctrlBankAccount.setFieldSize(85);
        ctrlBankAccount.setImeMode(false);
        ctrlBankAccount.setLangMessageID("C00857");
        ctrlBankAccount.setMaxLength(10);
        ctrlBankAccount.setNoticeMaxLength(40);
        ctrlBankAccount.setNoticeSize(120);
        ctrlBankAccount.setTabControlNo(3);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 0);
        pnlInputDetail.add(ctrlBankAccount, gridBagConstraints);

        ctrlPaymentDivision.setComboSize(90);
        ctrlPaymentDivision.setLabelSize(85);
        ctrlPaymentDivision.setLangMessageID("C00682");
        ctrlPaymentDivision.setTabControlNo(4);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 172);
        pnlInputDetail.add(ctrlPaymentDivision, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 70, 0, 100);
        add(pnlInputDetail, gridBagConstraints);

        // A horizontal BoxLayout lets the table fill its holder panel.
        pnlDetail2.setLayout(new javax.swing.BoxLayout(pnlDetail2, javax.swing.BoxLayout.X_AXIS));

        ssDataList.setTabControlNo(5);
        pnlDetail2.add(ssDataList);

        pnlDetail2.setMaximumSize(new java.awt.Dimension(800, 260));
        pnlDetail2.setMinimumSize(new java.awt.Dimension(800, 260));
        pnlDetail2.setPreferredSize(new java.awt.Dimension(800, 260));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        // Fill BOTH with weights of 1.0 gives any extra space to the table area.
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 93, 10, 0);
        add(pnlDetail2, gridBagConstraints);

    }

    /**
     * データを設定
     * 
     * @param cells データリスト
     */
    void setDataList(Vector cells) {

        // Cells are set before the row count, and the source is reassigned so the table picks up
        // the new contents. The selection and current cell are then reset to the first cell even
        // when the list is empty.
        ds.setCells(cells);
        // 行を設定
        ds.setNumRows(cells.size());
        ssDataList.setDataSource(ds);
        ssDataList.setRowSelection(0, 0);
        ssDataList.setCurrentCell(0, 0);

        // Each non-empty row gets a new checkbox in column 0, replacing the "" placeholder.
        // makingExecution casts that component to TCheckBox, so a row holding data must have one.
        for (int i = 0; i < cells.size(); i++) {
            Vector<String> colum = (Vector) cells.get(i);
            // 列内容がNULLまたは0(CheckBox)の場合
            if (colum == null || colum.size() <= 0) {
                continue;
            }
            // CheckBoxの作成
            TCheckBox tCheckBox = new TCheckBox();
            tCheckBox.setOpaque(false);
            tCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
            // チェック状態が変わった場合
            tCheckBox.addItemListener(cbxListener);
            ssDataList.setComponent(i, 0, tCheckBox);
        }
    }

    /**
     * Shows the wait cursor while makingExecution runs synchronously, then restores the default
     * cursor.
     */
    private void btnExecutionActionPerformed() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.makingExecution();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    // 画面部品
    TButton btnExecution;

    TPanel pnlButton;

    TPanel pnlInputDetail;

    TPanel pnlSprButton;

    JSeparator sprButton;

    /**
     * The controller reads both the data source and the column-0 checkbox components of this
     * table.
     */
    TTable ssDataList;

    TLabelPopupCalendar dtPaymentDate;

    TPaymentMethodField ctrlPaymentMethod;

    TBankAccountBField ctrlBankAccount;

    TButton btnSearch;

    /**
     * The controller adds the combo items after construction. The blank entry, "00" and "10" are
     * added in that order.
     */
    TLabelComboBox ctrlPaymentDivision;

    TPanel pnlDetail2;

}
