/*
 * Builds the Swing input screen for annual depreciation output: a button header, a date, book,
 * asset-number and management-code criteria area, and an output-format area. Every component is
 * created and laid out with GridBagLayout in initComponents, which the constructor calls before
 * super.initPanel. The Preview and Excel buttons pass their clicks to the controller's doPreview
 * and doExcel. Components are package-private fields, so a controller in the same package can read
 * and change them. The last step gives each input control and button a tab-control number in
 * screen order.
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
 * 年間減価償却出力の画面入力
 */
public class FA0130AnnualDepreciationPanel extends TPanelBusiness {

    private static final long serialVersionUID = 4495215514219649431L;

    /** このパネルをコントロールするクラス */
    private FA0130AnnualDepreciationPanelCtrl ctrl;

    /**
     * The fields below are package-private rather than private so that classes in this package,
     * such as the controller, can reach them directly.
     */
    TMainHeaderPanel pnlButton;

    TImageButton btnPreview;

    TImageButton btnExcel;

    TPanel pnlDetail1;

    TLabelPopupCalendar dtDate;

    TFaBookComboBox ctrlLedger;

    TFaAssetNoRangeField tFaAssetNoRangeField;

    TPanel pnlDetail2;

    TFaManagementOptionRangeUnit ctrlManagementOptionRangeUnit;

    TTitlePanel pnlOut;

    ButtonGroup btnOut;

    TRadioButton rdoStatement;

    TRadioButton rdoKbnSum;

    TCheckBox chkChargeDep;

    TCheckBox chkRiron;

    // Construct
    public FA0130AnnualDepreciationPanel(FA0130AnnualDepreciationPanelCtrl ctrl) {
        // The controller is stored before initComponents, which creates the button listeners that
        // later call it.
        this.ctrl = ctrl;
        initComponents();
        super.initPanel();
    }

    // 画面構成
    protected void initComponents() {

        // The panel is fixed at 800 by 600 because its minimum, preferred and maximum sizes are
        // all the same.
        this.setLayout(new GridBagLayout());
        // パネルサイズ
        this.setMaximumSize(new Dimension(800, 600));
        this.setMinimumSize(new Dimension(800, 600));
        this.setPreferredSize(new Dimension(800, 600));

        // 【ヘッダ部】
        // 【パネル】 ヘッダ部：ボタン用
        pnlButton = new TMainHeaderPanel();
        pnlButton.setLayout(new GridBagLayout());
        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // The header sits in row 0, and the two body panels go in rows 2 and 3; GridBagLayout
        // gives the empty row 1 no height.
        add(pnlButton, gridBagConstraints);

        // 【ボタン】 プレビューボタン
        btnPreview = new TImageButton(IconType.PREVIEW);
        btnPreview.setLangMessageID("C10019");
        btnPreview.setMaximumSize(new Dimension(130, 25));
        btnPreview.setMinimumSize(new Dimension(130, 25));
        btnPreview.setPreferredSize(new Dimension(130, 25));
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 0, 5, 0);
        pnlButton.add(btnPreview, gridBagConstraints);
        // actionPerformed runs on the Swing event thread, so the wait cursor shows for as long as
        // doPreview runs, and the default cursor is restored after it returns.
        btnPreview.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                FA0130AnnualDepreciationPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.doPreview();
                FA0130AnnualDepreciationPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 【ボタン】 Excelボタン
        btnExcel = new TImageButton(IconType.EXCEL);
        btnExcel.setLangMessageID("C01545");
        btnExcel.setMaximumSize(new Dimension(130, 25));
        btnExcel.setMinimumSize(new Dimension(130, 25));
        btnExcel.setPreferredSize(new Dimension(130, 25));
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        gridBagConstraints = new GridBagConstraints();
        // The 50-pixel left inset puts a fixed gap between the Excel button in column 1 and the
        // Preview button in column 0.
        gridBagConstraints.insets = new Insets(10, 50, 5, 0);
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        pnlButton.add(btnExcel, gridBagConstraints);
        // Same wait-cursor handling as Preview, but calls doExcel; the button also answers to F9,
        // while Preview answers to F7.
        btnExcel.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                FA0130AnnualDepreciationPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.doExcel();
                FA0130AnnualDepreciationPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 【ボディ部】
        // 【パネル】 ボディ部:入力検索条件削除罫線枠です。
        pnlDetail1 = new TPanel();
        pnlDetail1.setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        add(pnlDetail1, gridBagConstraints);
        // 【パネル】 ボディ部:出力条件削除罫線枠です。
        pnlDetail2 = new TPanel();
        pnlDetail2.setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        // With weights of 1 and a NORTHWEST anchor, this lower panel takes the spare space, so the
        // criteria stay packed in the top-left corner.
        gridBagConstraints.weightx = 1;
        gridBagConstraints.weighty = 1;
        add(pnlDetail2, gridBagConstraints);

        // パネル全体
        {
            // 計上年月日
            dtDate = new TLabelPopupCalendar(1);
            dtDate.setLabelSize(60);
            // The date is marked as not allowed to be blank, so the field itself also requires a
            // date.
            dtDate.setAllowableBlank(false);
            dtDate.setLangMessageID("C10305");
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.insets = new Insets(10, 40, 0, 0);
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
            pnlDetail1.add(dtDate, gridBagConstraints);

            // 帳簿
            ctrlLedger = new TFaBookComboBox();
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.insets = new Insets(10, 36, 0, 0);
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 1;
            gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
            pnlDetail1.add(ctrlLedger, gridBagConstraints);

            // 資産番号
            tFaAssetNoRangeField = new TFaAssetNoRangeField();
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.insets = new Insets(20, 53, 0, 0);
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 2;
            gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints.weightx = 1;
            gridBagConstraints.weighty = 1;
            pnlDetail1.add(tFaAssetNoRangeField, gridBagConstraints);

            // 管理
            ctrlManagementOptionRangeUnit = new TFaManagementOptionRangeUnit();
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.insets = new Insets(10, 40, 0, 0);
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            // Spanning three rows in column 0 lets the output-format panel and both check boxes
            // stack in column 1 beside the management-code ranges.
            gridBagConstraints.gridheight = 3;
            gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
            pnlDetail2.add(ctrlManagementOptionRangeUnit, gridBagConstraints);

            // 出力形式
            pnlOut = new TTitlePanel();
            pnlOut.setLangMessageID("C01159");
            pnlOut.mainPanel.setLayout(new GridBagLayout());
            pnlOut.setMaximumSize(new Dimension(180, 50));
            pnlOut.setMinimumSize(new Dimension(180, 50));
            pnlOut.setPreferredSize(new Dimension(180, 50));
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(10, 10, 0, 0);
            pnlDetail2.add(pnlOut, gridBagConstraints);

            // 減価償却明細表
            rdoStatement = new TRadioButton();
            // Detail output is selected before the buttons join btnOut; when a selected button is
            // added to a group that has no selection yet, ButtonGroup keeps it as the group's
            // selection.
            rdoStatement.setSelected(true);
            rdoStatement.setLangMessageID("C10272");
            rdoStatement.setMargin(new Insets(0, 0, 0, 0));
            rdoStatement.setMaximumSize(new Dimension(70, 20));
            rdoStatement.setMinimumSize(new Dimension(70, 20));
            rdoStatement.setPreferredSize(new Dimension(70, 20));
            rdoStatement.setOpaque(false);
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(0, 0, 5, 0);
            pnlOut.mainPanel.add(rdoStatement, gridBagConstraints);

            // 勘定科目別合計
            rdoKbnSum = new TRadioButton();
            rdoKbnSum.setLangMessageID("C03999");
            rdoKbnSum.setMargin(new Insets(0, 0, 0, 0));
            rdoKbnSum.setMaximumSize(new Dimension(90, 20));
            rdoKbnSum.setMinimumSize(new Dimension(90, 20));
            rdoKbnSum.setPreferredSize(new Dimension(90, 20));
            rdoKbnSum.setOpaque(false);
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(0, 0, 5, 0);
            pnlOut.mainPanel.add(rdoKbnSum, gridBagConstraints);

            // 負担部門出力
            chkChargeDep = new TCheckBox();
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
            // The check box is placed in row 1 but hidden just below; GridBagLayout gives no space
            // to invisible components, so chkRiron appears right under the output-format panel.
            pnlDetail2.add(chkChargeDep, gridBagConstraints);

            // 非表示
            chkChargeDep.setVisible(false);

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
            // Giving the last cell weight 1 makes it absorb leftover width and height, which keeps
            // the cells above and to the left at their preferred sizes.
            gridBagConstraints.weightx = 1;
            gridBagConstraints.weighty = 1;
            gridBagConstraints.insets = new Insets(10, 10, 0, 0);
            pnlDetail2.add(chkRiron, gridBagConstraints);

            // 出力形式グループ
            btnOut = new ButtonGroup();
            // Grouping the two radio buttons allows only one output format at a time.
            btnOut.add(rdoStatement);
            btnOut.add(rdoKbnSum);
        }

        int i = 0;

        // タブコントロールセット
        dtDate.setTabControlNo(i++);
        ctrlLedger.setTabControlNo(i++);
        tFaAssetNoRangeField.setTabControlNo(i++);
        ctrlManagementOptionRangeUnit.setTabControlNo(i++);
        rdoStatement.setTabControlNo(i++);
        rdoKbnSum.setTabControlNo(i++);
        chkChargeDep.setTabControlNo(i++);
        chkRiron.setTabControlNo(i++);
        btnPreview.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);
    }

}
