/*
 * Builds the fixed 800 by 600 input form for a consolidated cash-flow statement: a date range,
 * output-unit choices (organization code, hierarchy level, subsidiaries yes or no, upper
 * department and department), and Preview and Excel buttons. The panel only lays out widgets and
 * forwards events. Combo-box selections go to the controller's change methods. A button click goes
 * first to the controller's checkNew and then, only if that returns true, to doPreview or doExcel.
 * The controller is handed in at construction and must be set before any listener can fire.
 */
package jp.co.zaltefen.trans.account.pc.ui;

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

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;

public class PC0050ConsolidatedStatementOfCashFlowsOutputInstructionPanel extends TPanelBusiness {

    /** コントローラー */
    private PC0050ConsolidatedStatementOfCashFlowsOutputInstructionPanelCtrl ctrl;

    /** ボタングループ：子会社 */
    ButtonGroup btngrpSubordinateCompany;

    /** ボタン：Excel出力 */
    TButton btnExcel;

    /** ボタン：プレビュー */
    TButton btnPreview;

    /** テキスト：上位部門 */
    TButtonField ctrlUpperDepartment;

    /** テキスト：部門 */
    TButtonField ctrlDepartment;

    /** コンボボックス：階層レベル */
    TLabelComboBox ctrlHierarchicalLevel;

    /** コンボボックス：組織コード */
    TLabelComboBox ctrlOrganizationCode;

    /** 開始日付 */
    TLabelPopupCalendar dtBeginObjectYears;

    /** 終了日付 */
    TLabelPopupCalendar dtEndObjectYears;

    /** パレル：ボタン */
    TPanel pnlButton;

    /** パレル：フォーム上部 */
    TPanel pnlHeader;

    /** パレル：フォーム最下 */
    TPanel pnlFooter;

    /** パレル：出力単位 */
    TPanel pnlOutputUnit;

    /** パレル：子会社 */
    TPanel pnlSubordinateCompany;

    /** ラジオボタン：否 */
    TRadioButton rdoExclude;

    /** ラジオボタン：要 */
    TRadioButton rdoInclude;

    /** スープレータ */
    JSeparator sprButton;

    /**
     * コンストラクタ
     *
     * @param ctrl
     */
    public PC0050ConsolidatedStatementOfCashFlowsOutputInstructionPanel(
        PC0050ConsolidatedStatementOfCashFlowsOutputInstructionPanelCtrl ctrl) {
        this.ctrl = ctrl;
        initComponents();
        initPanel();
    }

    /**
     * コンポーネント初期化
     */
    private void initComponents() {
        // Creates every widget before any layout code runs, because the later steps add children
        // to panels that must already exist.
        btngrpSubordinateCompany = new ButtonGroup();
        pnlHeader = new TPanel();
        pnlOutputUnit = new TPanel();
        ctrlUpperDepartment = new TButtonField();
        ctrlDepartment = new TButtonField();
        ctrlOrganizationCode = new TLabelComboBox();
        ctrlHierarchicalLevel = new TLabelComboBox();
        pnlSubordinateCompany = new TPanel();
        rdoInclude = new TRadioButton();
        rdoExclude = new TRadioButton();
        dtBeginObjectYears = new TLabelPopupCalendar();
        // Both calendar widgets get the same calendar type right after creation, before their
        // label, tab order and value are set below.
        dtBeginObjectYears.getCalendar().setCalendarType(2);
        dtEndObjectYears = new TLabelPopupCalendar();
        dtEndObjectYears.getCalendar().setCalendarType(2);
        pnlButton = new TPanel();
        btnPreview = new TButton();
        btnExcel = new TButton();
        sprButton = new JSeparator();
        pnlFooter = new TPanel();

        setLayout(new GridBagLayout());

        // Minimum, preferred and maximum are set to the same size so the layout cannot resize the
        // form; the three stacked panels fill it exactly, 163 + 43 + 394 = 600 pixels high.
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));
        pnlHeader.setLayout(new GridBagLayout());

        pnlHeader.setMaximumSize(new Dimension(800, 163));
        pnlHeader.setMinimumSize(new Dimension(800, 163));
        pnlHeader.setPreferredSize(new Dimension(800, 163));
        pnlOutputUnit.setLayout(new GridBagLayout());

        // Titled etched border whose caption text is supplied through the message ID set on the
        // next line.
        pnlOutputUnit.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
        pnlOutputUnit.setLangMessageID("C01159");
        pnlOutputUnit.setMaximumSize(new Dimension(640, 130));
        pnlOutputUnit.setMinimumSize(new Dimension(640, 130));
        pnlOutputUnit.setPreferredSize(new Dimension(640, 130));
        // Department entry fields are built alike: an 85-pixel button and a 120-pixel field
        // holding at most 10 characters, next to a 410-pixel notice area that holds up to 40.
        ctrlUpperDepartment.setButtonSize(85);
        ctrlUpperDepartment.setFieldSize(120);
        ctrlUpperDepartment.setImeMode(false);
        ctrlUpperDepartment.setLangMessageID("C01487");
        ctrlUpperDepartment.setMaxLength(10);
        ctrlUpperDepartment.setNoticeMaxLength(40);
        ctrlUpperDepartment.setNoticeSize(410);
        // Tab order runs begin date 1, end date 2, organization code 3, hierarchy level 4, include
        // 5, exclude 6, upper department 7, department 8, preview 10, Excel 11.
        ctrlUpperDepartment.setTabControlNo(7);
        // Within the output-unit panel, the organization code sits at row 0 and the hierarchy
        // level at row 1, with the subsidiary panel beside them in column 1. The upper department
        // is at row 3 and the department at row 4, each spanning both columns.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        pnlOutputUnit.add(ctrlUpperDepartment, gridBagConstraints);
        ctrlDepartment.setButtonSize(85);
        ctrlDepartment.setFieldSize(120);
        ctrlDepartment.setImeMode(false);
        ctrlDepartment.setLangMessageID("C00053");
        ctrlDepartment.setMaxLength(10);
        ctrlDepartment.setNoticeMaxLength(40);
        ctrlDepartment.setNoticeSize(410);
        ctrlDepartment.setTabControlNo(8);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 10, 5, 10);
        pnlOutputUnit.add(ctrlDepartment, gridBagConstraints);
        ctrlOrganizationCode.setComboSize(120);
        ctrlOrganizationCode.setLabelSize(65);
        ctrlOrganizationCode.setLangMessageID("C00335");
        ctrlOrganizationCode.setTabControlNo(3);

        // JComboBox fires a DESELECTED event for the old item and a SELECTED event for the new
        // one; reacting only to SELECTED calls the controller once per change instead of twice.
        ctrlOrganizationCode.getComboBox().addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent evt) {
                if (ItemEvent.SELECTED == evt.getStateChange()) {
                    ctrlOrganizationCodeItemStateChanged();
                }
            }
        });

        // No gridx or gridy is set, so the defaults place the organization code as the first cell,
        // row 0 column 0.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(0, 30, 0, 0);
        pnlOutputUnit.add(ctrlOrganizationCode, gridBagConstraints);
        ctrlHierarchicalLevel.setComboSize(120);
        ctrlHierarchicalLevel.setLabelSize(65);
        ctrlHierarchicalLevel.setLangMessageID("C00060");
        ctrlHierarchicalLevel.setTabControlNo(4);

        ctrlHierarchicalLevel.getComboBox().addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent evt) {
                if (ItemEvent.SELECTED == evt.getStateChange()) {
                    ctrlHierarchicalLevelItemStateChanged();
                }
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(0, 30, 0, 0);
        pnlOutputUnit.add(ctrlHierarchicalLevel, gridBagConstraints);
        pnlSubordinateCompany.setLayout(new GridBagLayout());

        pnlSubordinateCompany.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
        pnlSubordinateCompany.setLangMessageID("C01281");
        // Empty border and zero margin keep the two radio buttons tight inside the titled
        // subsidiary panel.
        rdoInclude.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSubordinateCompany.add(rdoInclude);
        // Include starts selected, so the group always has one choice made before the user touches
        // it.
        rdoInclude.setSelected(true);
        rdoInclude.setLangMessageID("C00461");
        rdoInclude.setMargin(new Insets(0, 0, 0, 0));
        rdoInclude.setTabControlNo(5);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
        pnlSubordinateCompany.add(rdoInclude, gridBagConstraints);
        rdoExclude.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSubordinateCompany.add(rdoExclude);
        rdoExclude.setLangMessageID("C00460");
        rdoExclude.setMargin(new Insets(0, 0, 0, 0));
        rdoExclude.setTabControlNo(6);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 3, 5, 5);
        pnlSubordinateCompany.add(rdoExclude, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Negative top inset pulls the subsidiary panel up by 6 pixels. Spanning two rows puts it
        // level with the organization code and hierarchy level combos.
        gridBagConstraints.insets = new Insets(-6, 10, 4, 10);
        pnlOutputUnit.add(pnlSubordinateCompany, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridheight = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        // The 640-pixel output-unit panel plus a 140-pixel right inset takes 780 of the header's
        // 800 pixels. The panel sits below the date row, spanning two columns and three rows.
        gridBagConstraints.insets = new Insets(0, 0, 0, 140);
        pnlHeader.add(pnlOutputUnit, gridBagConstraints);
        dtBeginObjectYears.setLabelSize(60);
        dtBeginObjectYears.setLangMessageID("C00606");
        dtBeginObjectYears.setTabControlNo(1);
        // Both dates start empty, so the user must choose the range.
        dtBeginObjectYears.setValue(null);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 35, 0, 0);
        pnlHeader.add(dtBeginObjectYears, gridBagConstraints);
        dtEndObjectYears.setLabelHAlignment(3);
        dtEndObjectYears.setLabelSize(20);
        dtEndObjectYears.setLangMessageID("C01333");
        dtEndObjectYears.setTabControlNo(2);
        dtEndObjectYears.setValue(null);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Relative grid position places the end date right after the previously added begin date,
        // giving column 1 of row 0.
        pnlHeader.add(dtEndObjectYears, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlHeader, gridBagConstraints);
        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(800, 43));
        pnlButton.setMinimumSize(new Dimension(800, 43));
        pnlButton.setPreferredSize(new Dimension(800, 43));
        btnPreview.setLangMessageID("C10019");
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.setMaximumSize(new Dimension(120, 25));
        btnPreview.setMinimumSize(new Dimension(120, 25));
        btnPreview.setPreferredSize(new Dimension(120, 25));
        btnPreview.setTabControlNo(10);
        btnPreview.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnPreviewActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        // The large outer insets, 280 left of Preview and 280 right of Excel, push the two
        // 120-pixel buttons toward the middle of the 800-pixel strip.
        gridBagConstraints.insets = new Insets(10, 280, 0, 10);
        pnlButton.add(btnPreview, gridBagConstraints);
        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setMaximumSize(new Dimension(120, 25));
        btnExcel.setMinimumSize(new Dimension(120, 25));
        btnExcel.setPreferredSize(new Dimension(120, 25));
        btnExcel.setTabControlNo(11);
        btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnExcelActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 0, 280);
        pnlButton.add(btnExcel, gridBagConstraints);
        sprButton.setMaximumSize(new Dimension(800, 3));
        sprButton.setMinimumSize(new Dimension(800, 3));
        sprButton.setPreferredSize(new Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        // The separator spans three columns on row 1, under the buttons, and draws a line between
        // the button strip and the footer.
        pnlButton.add(sprButton, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlButton, gridBagConstraints);
        pnlFooter.setLayout(new GridBagLayout());

        pnlFooter.setMaximumSize(new Dimension(800, 394));
        pnlFooter.setMinimumSize(new Dimension(800, 394));
        pnlFooter.setPreferredSize(new Dimension(800, 394));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.WEST;
        // The footer is the only child of this panel given weights, so it takes any spare space in
        // the form.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(pnlFooter, gridBagConstraints);
    }

    /**
     * ＜ICON＞＜BEAN＞ 組織コード 選択
     */
    private void ctrlOrganizationCodeItemStateChanged() {
        // Forwarded only for SELECTED events, so this runs once per new organization code choice.
        ctrl.changeOrgCode();
    }

    /**
     * ＜ICON＞＜BEAN＞ 階層レベル 選択
     */
    private void ctrlHierarchicalLevelItemStateChanged() {
        // Forwarded only for SELECTED events, so this runs once per new hierarchy level choice.
        ctrl.changeHierarchicalLevelItem();
    }

    /**
     * ＜ICON＞＜BUTTON＞ Excel出力ボタン クリック
     */
    private void btnExcelActionPerformed() {
        // 事前チェック処理
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Focus moves onto the button before validation, so no input field still holds focus while
        // checkNew and doExcel run.
        btnExcel.grabFocus();

        // Excel output runs only when checkNew returns true; on false nothing is produced and the
        // cursor is simply restored.
        if (ctrl.checkNew()) {
            ctrl.doExcel();
        }

        // The wait cursor set at the top is reset here after checkNew, and doExcel if it ran, have
        // returned.
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * ＜ICON＞＜BUTTON＞ プレビューボタン クリック
     */
    private void btnPreviewActionPerformed() {
        // 事前チェック処理
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Same sequence as the Excel handler: focus moves to the button before the check.
        btnPreview.grabFocus();

        // Preview is built only when checkNew returns true.
        if (ctrl.checkNew()) {
            ctrl.doPreview();
        }
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
}
