/*
 * Builds the acquisition list screen. It has a row of New, Search, Edit and Copy buttons on F1 to
 * F4, a titled search box holding an acquisition-date range and an asset-number range, and a
 * TTable whose columns follow the SC enum. Each button calls the matching
 * FA0010AcquisitionPanelCtrl handler while showing a wait cursor. The constructor stores the
 * controller, builds all components in initComponents and only then calls initPanel. The
 * components are held in public fields, and the table starts with zero rows.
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

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetNoRangeField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * 取得画面
 */
public class FA0010AcquisitionPanel extends TPanelBusiness {

    /** serialVersionUID */
    private static final long serialVersionUID = 1L;

    /** Controller */
    protected FA0010AcquisitionPanelCtrl ctrl;

    /** ボタン */
    public TPanel pnlButton;

    /** 新規ボタン */
    public TButton btnNew;

    /** 検索ボタン */
    public TButton btnSearch;

    /** 修正ボタン */
    public TButton btnEdit;

    /** 複写ボタン */
    public TButton btnCopy;

    /** 検索条件パネル */
    public TPanel pnlSearchCondition;

    /** 取得日(開始) */
    public TLabelPopupCalendar dtBeginAcqDate;

    /** 取得日(終了) */
    public TLabelPopupCalendar dtEndAcqDate;

    /** 資産範囲 */
    public TFaAssetNoRangeField assetNoRangeField;

    /** 表 */
    public TTable ssAsset;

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
        /** 資産種類コード */
        assetKindCode,
        /** 資産種類略称 */
        assetKindNames,
        /** 管理部門コード */
        knrDepCode,
        /** 管理部門略称 */
        knrDepNames,
        /** 処理区分 */
        tradeKbn,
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
    public FA0010AcquisitionPanel(FA0010AcquisitionPanelCtrl ctrl) {
        super();
        // ctrl is assigned before initComponents. The button listeners built there read this field
        // at click time.
        this.ctrl = ctrl;
        initComponents();
        // initPanel runs only after every component, the table and the tab order exist.
        super.initPanel();
    }

    /**
     * UI設定
     */
    private void initComponents() {
        // Equal maximum, minimum and preferred sizes keep the panel at exactly 800 by 600.
        this.setMaximumSize(new Dimension(800, 600));
        this.setMinimumSize(new Dimension(800, 600));
        this.setPreferredSize(new Dimension(800, 600));
        this.setLayout(new GridBagLayout());

        // ボタン
        pnlButton = new TPanel();
        pnlButton.setLayout(new GridBagLayout());
        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        // No gridx or gridy is set, so the button panel takes the first cell. The separator, the
        // search box and the table are then pinned to rows 1, 2 and 3.
        this.add(pnlButton, gridBagConstraints);

        // 新規ボタン
        btnNew = new TButton();
        // The label is resolved from a message ID, and F1 is bound as this button's shortcut.
        btnNew.setLangMessageID("C00303");
        btnNew.setShortcutKey(KeyEvent.VK_F1);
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
                // The wait cursor stays up for the whole controller call, which runs on the event
                // thread that delivered the click.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnNew_Click();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 検索ボタン
        btnSearch = new TButton();
        // None of the buttons sets gridx, so they line up left to right in the order they are
        // added: New, Search, Edit, Copy.
        btnSearch.setLangMessageID("C00155");
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        btnSearch.setMaximumSize(new Dimension(110, 25));
        btnSearch.setMinimumSize(new Dimension(110, 25));
        btnSearch.setPreferredSize(new Dimension(110, 25));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnSearch, gridBagConstraints);
        btnSearch.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnSearch_Click();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 修正ボタン
        btnEdit = new TButton();
        // The F3 shortcut continues the sequence: New F1, Search F2, Edit F3, Copy F4.
        btnEdit.setLangMessageID("C00481");
        btnEdit.setShortcutKey(KeyEvent.VK_F3);
        btnEdit.setMaximumSize(new Dimension(110, 25));
        btnEdit.setMinimumSize(new Dimension(110, 25));
        btnEdit.setPreferredSize(new Dimension(110, 25));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnEdit, gridBagConstraints);
        btnEdit.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnEdit_Click();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 複写ボタン
        btnCopy = new TButton();
        btnCopy.setLangMessageID("C00459");
        btnCopy.setShortcutKey(KeyEvent.VK_F4);
        btnCopy.setMaximumSize(new Dimension(110, 25));
        btnCopy.setMinimumSize(new Dimension(110, 25));
        btnCopy.setPreferredSize(new Dimension(110, 25));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnCopy, gridBagConstraints);
        btnCopy.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnCopy_Click();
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
        // The separator fills its row horizontally, between the buttons and the search box.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        this.add(sprButton, gridBagConstraints);

        // 検索条件パネル
        pnlSearchCondition = new TPanel();
        pnlSearchCondition.setLayout(new GridBagLayout());
        // The box is titled with fixed Japanese text instead of a message ID.
        pnlSearchCondition.setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine(), "検索条件"));
        // The three equal sizes fix the search box at 600 by 130.
        pnlSearchCondition.setMaximumSize(new Dimension(600, 130));
        pnlSearchCondition.setMinimumSize(new Dimension(600, 130));
        pnlSearchCondition.setPreferredSize(new Dimension(600, 130));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(10, 10, 10, 0);
        this.add(pnlSearchCondition, gridBagConstraints);

        // 取得日 From
        dtBeginAcqDate = new TLabelPopupCalendar();
        // The start date sits in column 0 with a 60-wide label. The end date sits in column 1 with
        // a 20-wide label showing only a tilde.
        dtBeginAcqDate.setLabelSize(60);
        // The label text is passed directly here, where the buttons pass message codes.
        dtBeginAcqDate.setLangMessageID("取得日");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlSearchCondition.add(dtBeginAcqDate, gridBagConstraints);

        // 取得日 To
        dtEndAcqDate = new TLabelPopupCalendar();
        dtEndAcqDate.setLabelSize(20);
        dtEndAcqDate.setLangMessageID("～");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlSearchCondition.add(dtEndAcqDate, gridBagConstraints);

        // 資産範囲
        assetNoRangeField = new TFaAssetNoRangeField();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // gridwidth 2 lets the asset range field span both date columns on row 1.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 10, 0);
        pnlSearchCondition.add(assetNoRangeField, gridBagConstraints);

        // 表
        ssAsset = new TTable();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        // Only the table has non-zero weights, so it takes all extra space when the panel grows,
        // while the other rows keep their fixed sizes.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        this.add(ssAsset, gridBagConstraints);

        // The table is configured only after it has been added to the panel.
        initSpreadSheet();

        // TAB順設定
        int i = 0;
        // The order of these calls sets the tab sequence, counted from 0. To insert a component,
        // place its call at the point where it should fall in that order. The table gets no
        // number.
        btnNew.setTabControlNo(i++);
        btnSearch.setTabControlNo(i++);
        btnEdit.setTabControlNo(i++);
        btnCopy.setTabControlNo(i++);
        dtBeginAcqDate.setTabControlNo(i++);
        dtEndAcqDate.setTabControlNo(i++);
        assetNoRangeField.setTabControlNo(i++);
    }

    /**
     * JCTableの初期設定
     */
    private void initSpreadSheet() {
        // 列ヘッダーラベル(SC の順)
        String[] columnLabelMessageIDs = { "資産番号", "資産名称", "取得日", "資産種類コード", "資産種類略称", "管理部門コード", "管理部門略称", "処理区分",
                "取得価額", "", "" };
        // Labels and widths line up by position with the 11 SC constants. The last two columns,
        // assetNo and assetSubNo, have empty labels and width -1.
        int[] columnWidths = new int[] { 12, 24, 6, 9, 12, 9, 12, 7, 13, -1, -1 };
        // After this, setFrozenColumns(assetName ordinal 1 + 1) freezes the first two columns,
        // asset number and name.
        ssAsset.initSpreadSheet(columnLabelMessageIDs, columnWidths);

        // 固定列設定
        ssAsset.setFrozenColumns(SC.assetName.ordinal() + 1);

        // 列ヘッダーは中央位置
        CellStyleModel labelStyle = ssAsset.getDefaultLabelStyle();
        // Header labels are centred vertically. The row header width is then set through
        // setCharWidth with column -1.
        labelStyle.setVerticalAlignment(SwingConstants.CENTER);

        // 行ヘッダーの幅設定
        ssAsset.setCharWidth(-1, 3);

        // The centred and right-aligned styles are copies built from this default style, so they
        // keep its other settings.
        CellStyleModel stDefault = ssAsset.getDefaultCellStyle();

        // 中央寄せ
        CellStyleModel stCenter = new JCCellStyle(stDefault);
        stCenter.setHorizontalAlignment(SwingConstants.CENTER);
        // Column indexes are SC ordinals (acqDate 2, tradeKbn 7), so reordering the enum moves
        // these styles to other columns.
        ssAsset.setCellStyle(-997, SC.acqDate.ordinal(), stCenter);
        ssAsset.setCellStyle(-997, SC.tradeKbn.ordinal(), stCenter);

        // 右寄せ
        CellStyleModel stRight = new JCCellStyle(stDefault);
        stRight.setHorizontalAlignment(SwingConstants.RIGHT);
        // The amount column, cost, is SC ordinal 8.
        ssAsset.setCellStyle(-997, SC.cost.ordinal(), stRight);

        // スクロールバー位置設定
        ssAsset.setHorizSBPosition(1);
        // Both scrollbar positions are set to 1.
        ssAsset.setVertSBPosition(1);

        JCVectorDataSource ds = new JCVectorDataSource();
        // The column count comes from the enum, which has 11 constants. Adding an SC constant
        // therefore also needs a label and a width entry above.
        ds.setNumColumns(SC.values().length);
        // The table starts empty, and this class adds no rows to it.
        ds.setNumRows(0);
        ssAsset.setDataSource(ds);
    }
}
