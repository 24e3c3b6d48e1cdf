/*
 * Builds the Swing layout of a depreciation statement output screen and routes each button and
 * radio-button click to its FA0110DepreciationStatementPanelCtrl. The panel is a vertical GridBag
 * stack. At the top is a header with the preview and Excel buttons. Below it, a first detail area
 * holds the slip date, book combo and asset-number range. A second detail area has the management
 * range unit on the left, with the output-type radios and two checkboxes stacked beside it. Input
 * fields are package-private, so other classes in this package can reach them directly.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetNoRangeField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaBookComboBox;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaManagementOptionRangeUnit;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * The controller reference is used only inside the action listeners, which read it when a click
 * happens.
 */
public class FA0110DepreciationStatementPanel extends TPanelBusiness {

    /** serialVersionUID */
    private static final long serialVersionUID = 1192403948298307851L;

    /** コントローラー */
    private FA0110DepreciationStatementPanelCtrl ctrl;

    /** ボタン表示エリア */
    TMainHeaderPanel pnlButton;

    /** プレビューボタン */
    TImageButton btnPreview;

    /** EXCELボタン */
    TImageButton btnExcel;

    /** 表示エリア１段目 */
    TPanel pnlDetail1;

    /** 伝票日付 */
    TLabelPopupCalendar dtDate;

    /** 帳簿 */
    TFaBookComboBox ctrlLedger;

    /** 資産番号範囲 */
    TFaAssetNoRangeField tFaAssetNoRangeField;

    /** 表示エリア２段目 */
    TPanel pnlDetail2;

    /** 管理範囲 */
    TFaManagementOptionRangeUnit ctrlManagementOptionRangeUnit;

    /** 出力エリア */
    TTitlePanel pnlOut;

    /** ButtonGroup */
    ButtonGroup btnOut;

    /** 明細式 */
    TRadioButton rdoStatement;

    /** 区分集計 */
    TRadioButton rdoKbnSum;

    /** 負担部門を出力チェックボックス */
    TCheckBox chkChargeDep;

    /** 理論値基準チェックボックス */
    TCheckBox chkRiron;

    /**
     * コンストラクター
     * 
     * @param ctrl コントローラー
     */
    public FA0110DepreciationStatementPanel(FA0110DepreciationStatementPanelCtrl ctrl) {
        // ctrl is set before any listener is created. initComponents runs before super.initPanel,
        // so every component already exists when the base class initializes the screen.
        this.ctrl = ctrl;
        // コンポーネントの初期化
        initComponents();
        // 画面の初期化
        super.initPanel();
    }

    /**
     * コンポーネントの初期化
     * 
     */
    protected void initComponents() {

        // TPanel(減価償却明細票出力)
        setLayout(new GridBagLayout());
        // Equal maximum, minimum and preferred sizes ask layout managers that honour these hints
        // to keep the screen at 800x600.
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));

        // TMainHeaderPanel
        pnlButton = new TMainHeaderPanel();
        pnlButton.setLayout(new GridBagLayout());
        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));
        // The header takes row 0, column 0, stretched horizontally with a 5-pixel left inset; the
        // detail areas below use rows 2 and 3.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(pnlButton, gridBagConstraints);

        // プレビューボタン
        btnPreview = new TImageButton(IconType.PREVIEW);
        btnPreview.setLangMessageID("C10019");
        btnPreview.setMaximumSize(new Dimension(130, 25));
        btnPreview.setMinimumSize(new Dimension(130, 25));
        btnPreview.setPreferredSize(new Dimension(130, 25));
        // F7 triggers preview here; F9 below triggers Excel.
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 0, 5, 0);
        // Preview takes column 0 of the header grid; Excel takes column 1, and its 50-pixel left
        // inset makes the gap between the buttons.
        pnlButton.add(btnPreview, gridBagConstraints);
        // Each click is handled synchronously: the panel shows a wait cursor, runs the controller
        // method, and sets the default cursor once it returns.
        btnPreview.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnPreview_Click();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // EXCELボタン
        btnExcel = new TImageButton(IconType.EXCEL);
        btnExcel.setLangMessageID("C01545");
        btnExcel.setMaximumSize(new Dimension(130, 25));
        btnExcel.setMinimumSize(new Dimension(130, 25));
        btnExcel.setPreferredSize(new Dimension(130, 25));
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 50, 5, 0);
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        pnlButton.add(btnExcel, gridBagConstraints);
        // Same wait-cursor wrapping as preview, routed to btnExcel_Click.
        btnExcel.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnExcel_Click();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 表示エリア１段目
        pnlDetail1 = new TPanel();
        pnlDetail1.setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        // Anchored NORTHWEST with no weight, the first detail area keeps its preferred size at the
        // top-left of row 2.
        add(pnlDetail1, gridBagConstraints);

        // 表示エリア２段目
        pnlDetail2 = new TPanel();
        pnlDetail2.setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        // Weights of 1.0 with fill BOTH give all extra panel space to the second detail area,
        // which keeps the header and first area at their preferred heights, pressed to the top.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        add(pnlDetail2, gridBagConstraints);

        // 伝票日付
        dtDate = new TLabelPopupCalendar(2);
        dtDate.setLabelSize(60);
        dtDate.setAllowableBlank(false);
        dtDate.setLangMessageID("C00606");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 40, 0, 0);
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        pnlDetail1.add(dtDate, gridBagConstraints);

        // 帳簿コンボ
        ctrlLedger = new TFaBookComboBox();
        gridBagConstraints = new GridBagConstraints();
        // Each row of pnlDetail1 lines up through its own left inset (40, 36, 53) rather than a
        // shared column, so moving one component means adjusting its inset by hand.
        gridBagConstraints.insets = new Insets(10, 36, 0, 0);
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        pnlDetail1.add(ctrlLedger, gridBagConstraints);

        // 資産番号範囲
        tFaAssetNoRangeField = new TFaAssetNoRangeField();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(20, 53, 0, 0);
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        // The last row of pnlDetail1 carries the weights, so leftover space inside that panel
        // falls below it and the three rows stay packed at the top-left.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        pnlDetail1.add(tFaAssetNoRangeField, gridBagConstraints);

        // 管理範囲
        ctrlManagementOptionRangeUnit = new TFaManagementOptionRangeUnit();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 40, 0, 0);
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // A gridheight of 3 makes the management range unit span rows 0 to 2. Column 1 rows 0, 1
        // and 2 therefore hold the output panel, the charge-department checkbox and the
        // theoretical-value checkbox beside it.
        gridBagConstraints.gridheight = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        pnlDetail2.add(ctrlManagementOptionRangeUnit, gridBagConstraints);

        // 出力選択
        pnlOut = new TTitlePanel();
        pnlOut.setLangMessageID("C01159");
        // The radios go into pnlOut.mainPanel, which gets its own GridBag layout here, rather than
        // into pnlOut directly.
        pnlOut.mainPanel.setLayout(new java.awt.GridBagLayout());
        // The fixed 180x50 size holds the two radios, 70 and 90 pixels wide, side by side in one
        // row.
        pnlOut.setMaximumSize(new Dimension(180, 50));
        pnlOut.setMinimumSize(new Dimension(180, 50));
        pnlOut.setPreferredSize(new Dimension(180, 50));

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 0, 0);
        pnlDetail2.add(pnlOut, gridBagConstraints);

        // 明細式
        rdoStatement = new TRadioButton();
        rdoStatement.setLangMessageID("C10272");
        rdoStatement.setMargin(new Insets(0, 0, 0, 0));
        rdoStatement.setMaximumSize(new Dimension(70, 20));
        rdoStatement.setMinimumSize(new Dimension(70, 20));
        rdoStatement.setPreferredSize(new Dimension(70, 20));
        // Non-opaque, so the container's background shows behind the radio.
        rdoStatement.setOpaque(false);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        pnlOut.mainPanel.add(rdoStatement, gridBagConstraints);

        // Choosing the detail format calls rdoStatement_Click, wrapped in the same wait cursor as
        // the buttons.
        rdoStatement.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.rdoStatement_Click();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 区分集計
        rdoKbnSum = new TRadioButton();
        rdoKbnSum.setLangMessageID("C03999");
        rdoKbnSum.setMargin(new Insets(0, 0, 0, 0));
        rdoKbnSum.setMaximumSize(new Dimension(90, 20));
        rdoKbnSum.setMinimumSize(new Dimension(90, 20));
        rdoKbnSum.setPreferredSize(new Dimension(90, 20));
        rdoKbnSum.setOpaque(false);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        pnlOut.mainPanel.add(rdoKbnSum, gridBagConstraints);

        // Choosing category totals calls rdoKbnSum_Click, wrapped the same way.
        rdoKbnSum.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.rdoKbnSum_Click();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // The ButtonGroup makes the two radios mutually exclusive. It selects neither, so any
        // initial selection has to be set from outside this method.
        btnOut = new ButtonGroup();
        btnOut.add(rdoStatement);
        btnOut.add(rdoKbnSum);

        // 負担部門を出力
        chkChargeDep = new TCheckBox();
        // This checkbox, like chkRiron below, gets literal label text where other components get a
        // message ID.
        chkChargeDep.setLangMessageID("負担部門出力");
        chkChargeDep.setMargin(new Insets(0, 0, 0, 0));
        chkChargeDep.setMaximumSize(new Dimension(150, 20));
        chkChargeDep.setMinimumSize(new Dimension(150, 20));
        chkChargeDep.setPreferredSize(new Dimension(150, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        pnlDetail2.add(chkChargeDep, gridBagConstraints);

        // 理論値基準
        chkRiron = new TCheckBox();
        chkRiron.setLangMessageID("理論値基準");
        chkRiron.setMargin(new Insets(0, 0, 0, 0));
        chkRiron.setMaximumSize(new Dimension(150, 20));
        chkRiron.setMinimumSize(new Dimension(150, 20));
        chkRiron.setPreferredSize(new Dimension(150, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        // As the last cell of column 1, chkRiron carries the weights that take pnlDetail2's extra
        // space, keeping the cells above it packed at the top.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        pnlDetail2.add(chkRiron, gridBagConstraints);

        // タブ
        int tabIndex = 0;
        // Tab numbers come from a post-increment counter, so the order of these calls alone sets
        // focus order from 0 to 9. To add a component, insert its call at the wanted point and the
        // later numbers shift by one.
        dtDate.setTabControlNo(tabIndex++);
        ctrlLedger.setTabControlNo(tabIndex++);
        tFaAssetNoRangeField.setTabControlNo(tabIndex++);
        ctrlManagementOptionRangeUnit.setTabControlNo(tabIndex++);
        rdoStatement.setTabControlNo(tabIndex++);
        rdoKbnSum.setTabControlNo(tabIndex++);
        chkChargeDep.setTabControlNo(tabIndex++);
        chkRiron.setTabControlNo(tabIndex++);
        btnPreview.setTabControlNo(tabIndex++);
        btnExcel.setTabControlNo(tabIndex++);
    }
}
