/*
 * Builds the fixed asset move entry screen as a Swing panel and passes every user action to the
 * FA0030MovePanelCtrl given to the constructor. The constructor stores the controller, lays out
 * all widgets in initComponents, and then calls the base class initPanel. The panel stacks four
 * rows in one GridBagLayout: three function-key buttons, a separator, a search condition box, and
 * a table. The search box holds two processing-kind check boxes and an asset number range field,
 * and the table's columns are indexed by the ordinals of the SC enum. Each button listener
 * switches to the wait cursor, calls one controller method, and restores the default cursor.
 */
package jp.co.zaltefen.trans.account.fa.ui;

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
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetNoRangeField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * 固定資産移動入力画面
 */
public class FA0030MovePanel extends TPanelBusiness {

    /** serialVersionUID */
    private static final long serialVersionUID = 1L;

    /** Controller */
    protected FA0030MovePanelCtrl ctrl;

    /** ボタン */
    public TPanel pnlButton;

    /** 検索ボタン */
    public TButton btnSearch;

    /** 新規ボタン */
    public TButton btnNew;

    /** 修正ボタン */
    public TButton btnModify;

    /** 検索条件パネル */
    public TPanel pnlSearchCondition;

    /** 処理区分パネル */
    public TPanel pnlProcessingKbn;

    /** 新規 */
    public TCheckBox chkNew;

    /** 修正 */
    public TCheckBox chkModify;

    /** 資産範囲 */
    public TFaAssetNoRangeField ctrlFaAssetNoRangeReferField;

    /** 表 */
    public TTable ss;

    /** ボタン部分のセパレータ */
    JSeparator sprButton;

    /** 列挙 */
    public enum SC {

        /** 資産／単位番号 */
        assetUtitNo,
        /** 資産名称 */
        assetName,
        /** 取得日 */
        acqDate,
        /** 処理区分 */
        tradeKbn,
        /** 移動日 */
        moveDate,
        /** 資産種類コード */
        assetKindCode,
        /** 資産種類略称 */
        assetKindName,
        /** 管理部門コード */
        knrDepCode,
        /** 管理部門略称 */
        knrDepNames,
        /** 取得価額 */
        cost,
        /** 資産No. */
        assetNo,
        /** 小番 */
        assetSubNo

    }

    /**
     * コンストラクタ
     * 
     * @param ctrl Controller
     */
    public FA0030MovePanel(FA0030MovePanelCtrl ctrl) {
        super();
        // The anonymous listeners read this field each time a button fires, not when they are
        // created, so it must hold the controller before any click arrives.
        this.ctrl = ctrl;
        initComponents();
        // This is called last, once every public widget field is assigned and the tab order
        // numbers are set.
        super.initPanel();
    }

    /**
     * UI設定
     */
    private void initComponents() {
        // 初期サイズ設定
        this.setMaximumSize(new Dimension(800, 600));
        // Minimum, maximum and preferred sizes are set to the same value here and on each
        // sub-panel and button below, so those parts keep a fixed size; only the table in row 3 is
        // given room to stretch.
        this.setMinimumSize(new Dimension(800, 600));
        this.setPreferredSize(new Dimension(800, 600));
        this.setLayout(new GridBagLayout());

        // ボタン
        pnlButton = new TPanel();
        pnlButton.setLayout(new GridBagLayout());// GridBagLayoutを使用
        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));
        GridBagConstraints gridBagConstraints;
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        // No gridx or gridy is set, so as the first child added it takes cell (0,0). The
        // separator, search box and table are then placed explicitly in rows 1, 2 and 3.
        this.add(pnlButton, gridBagConstraints);

        // 検索ボタン
        btnSearch = new TButton();
        btnSearch.setLangMessageID("C00155");
        // F2, F3 and F4 are bound as shortcut keys to search, new and modify, in that order.
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        btnSearch.setMaximumSize(new Dimension(110, 25));
        btnSearch.setMinimumSize(new Dimension(110, 25));
        btnSearch.setPreferredSize(new Dimension(110, 25));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        // The buttons are added to pnlButton with default constraints, so they line up left to
        // right in the order added: search, new, modify.
        pnlButton.add(btnSearch, gridBagConstraints);
        btnSearch.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // The controller call runs between the two cursor changes on the same thread. If
                // it throws, the reset line is skipped and the wait cursor stays in place.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                {
                    ctrl.btnSearch_Click();
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 新規ボタン
        btnNew = new TButton();
        // This button uses message ID C00303, the same ID as the chkNew check box. btnModify and
        // chkModify likewise share C01760.
        btnNew.setLangMessageID("C00303");
        btnNew.setShortcutKey(KeyEvent.VK_F3);
        btnNew.setMaximumSize(new Dimension(110, 25));
        btnNew.setMinimumSize(new Dimension(110, 25));
        btnNew.setPreferredSize(new Dimension(110, 25));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnNew, gridBagConstraints);
        btnNew.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                {
                    ctrl.btnNew_Click();
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 修正ボタン
        btnModify = new TButton();
        btnModify.setLangMessageID("C01760");
        btnModify.setShortcutKey(KeyEvent.VK_F4);
        btnModify.setMaximumSize(new Dimension(110, 25));
        btnModify.setMinimumSize(new Dimension(110, 25));
        btnModify.setPreferredSize(new Dimension(110, 25));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnModify, gridBagConstraints);
        btnModify.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                {
                    ctrl.btnModify_Click();
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // ボタン部分のセパレータ
        sprButton = new JSeparator();
        sprButton.setMaximumSize(new Dimension(800, 3));
        sprButton.setMinimumSize(new Dimension(800, 3));
        sprButton.setPreferredSize(new Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Fill HORIZONTAL lets the 3-pixel-high separator widen to the full width of column 0.
        this.add(sprButton, gridBagConstraints);

        // 検索条件パネル
        pnlSearchCondition = new TPanel();
        pnlSearchCondition.setLayout(new GridBagLayout());// GridBagLayoutを使用
        // The border titles here are literal strings, while the buttons and check boxes get their
        // labels from message IDs.
        Border border = BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine(), "検索条件");
        pnlSearchCondition.setBorder(border);
        pnlSearchCondition.setMaximumSize(new Dimension(600, 130));
        pnlSearchCondition.setMinimumSize(new Dimension(600, 130));
        pnlSearchCondition.setPreferredSize(new Dimension(600, 130));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(10, 10, 10, 0);
        this.add(pnlSearchCondition, gridBagConstraints);

        // 処理区分パネル
        pnlProcessingKbn = new TPanel();
        border = BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine(), "処理区分");
        pnlProcessingKbn.setBorder(border);
        pnlProcessingKbn.setMaximumSize(new Dimension(160, 45));
        pnlProcessingKbn.setMinimumSize(new Dimension(160, 45));
        pnlProcessingKbn.setPreferredSize(new Dimension(160, 45));
        pnlProcessingKbn.setLayout(new GridBagLayout());// GridBagLayoutを使用
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 50, 5, 0);
        // This box is nested inside the search box at (0,0) with a 50-pixel left inset, directly
        // above the asset range field at (0,1).
        pnlSearchCondition.add(pnlProcessingKbn, gridBagConstraints);

        // チェックボックス 新規
        chkNew = new TCheckBox();
        chkNew.setLangMessageID("C00303");
        chkNew.setEnabled(true);
        // Both check boxes start enabled and selected, so the screen opens with the new and modify
        // processing kinds both ticked.
        chkNew.setSelected(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlProcessingKbn.add(chkNew, gridBagConstraints);

        // チェックボックス 修正
        chkModify = new TCheckBox();
        chkModify.setLangMessageID("C01760");
        chkModify.setEnabled(true);
        chkModify.setSelected(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 5, 0);
        pnlProcessingKbn.add(chkModify, gridBagConstraints);

        // 資産範囲
        ctrlFaAssetNoRangeReferField = new TFaAssetNoRangeField();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 10, 0);
        // The range field sits below the processing-kind box with a 10-pixel bottom inset and is
        // the last widget in the tab order.
        pnlSearchCondition.add(ctrlFaAssetNoRangeReferField, gridBagConstraints);

        // 表
        ss = new TTable();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // The table is the only child with non-zero weights and fill BOTH, so it absorbs all the
        // extra width and height of the 800 by 600 panel.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        this.add(ss, gridBagConstraints);

        // JCTableの初期設定
        initSpreadSheet();

        // TAB順設定
        int i = 0;
        // Tab numbers run from 0 for btnSearch to 5 for the asset range field; the table gets no
        // number here.
        btnSearch.setTabControlNo(i++);
        btnNew.setTabControlNo(i++);
        btnModify.setTabControlNo(i++);
        chkNew.setTabControlNo(i++);
        chkModify.setTabControlNo(i++);
        ctrlFaAssetNoRangeReferField.setTabControlNo(i++);
    }

    /**
     * JCTableの初期設定
     */
    private void initSpreadSheet() { // 列ヘッダーラベル
        // Each entry lines up by position with an SC constant, so this array and the widths below
        // must keep the enum's order and count (12). The last two entries, for assetNo and
        // assetSubNo, have an empty label.
        String[] columnLabelMessageIDs = { "資産番号", "資産名称", "取得日", "処理区分", "移動日", "資産種類コード", "資産種類略称", "管理部門コード", "管理部門略称", "取得価額",
                "", "" };
        // The widths follow the same SC order. The two trailing columns get -1, while every
        // labeled column has a positive width.
        int[] columnWidths = new int[] { 12, 24, 6, 7, 7, 9, 12, 9, 12, 13, -1, -1 };
        // After the columns are built from these two arrays, the frozen count set below is
        // SC.assetName.ordinal() + 1 = 2. That keeps the asset number and asset name columns fixed
        // while the remaining columns scroll.
        ss.initSpreadSheet(columnLabelMessageIDs, columnWidths);

        // 固定列設定
        ss.setFrozenColumns(SC.assetName.ordinal() + 1);

        // 列ヘッダーは中央位置
        CellStyleModel labelStyle = ss.getDefaultLabelStyle();
        labelStyle.setVerticalAlignment(SwingConstants.CENTER);

        // 行ヘッダーの幅設定
        ss.setCharWidth(-1, 3);

        // 中央寄せ
        CellStyleModel stDefault = ss.getDefaultCellStyle();

        // stCenter and stRight are each built from the default cell style and change only the
        // horizontal alignment. Columns are addressed by SC ordinal, so reordering the enum would
        // move these styles onto different columns.
        CellStyleModel stCenter = new JCCellStyle(stDefault);
        stCenter.setHorizontalAlignment(SwingConstants.CENTER);
        ss.setCellStyle(-997, SC.acqDate.ordinal(), stCenter);
        ss.setCellStyle(-997, SC.tradeKbn.ordinal(), stCenter);
        ss.setCellStyle(-997, SC.moveDate.ordinal(), stCenter);

        // 右寄せ
        CellStyleModel stRight = new JCCellStyle(stDefault);
        stRight.setHorizontalAlignment(SwingConstants.RIGHT);

        // Only the cost column, ordinal 9, is right-aligned; the date and processing-kind columns
        // at ordinals 2, 3 and 4 are centered above.
        ss.setCellStyle(-997, SC.cost.ordinal(), stRight);

        // スクロールバー位置設定
        ss.setHorizSBPosition(1);
        ss.setVertSBPosition(1);

        JCVectorDataSource ds = new JCVectorDataSource();
        // The column count comes from SC.values().length, which is 12 and matches the label and
        // width arrays. The data source starts with zero rows, so the table opens empty.
        ds.setNumColumns(SC.values().length);
        ds.setNumRows(0);
        ss.setDataSource(ds);
    }
}
