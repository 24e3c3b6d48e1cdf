/*
 * Builds and drives a Swing form for choosing what a journal check list output covers. The choices
 * are a report type from three radio buttons, input-date and slip-date ranges, update-type check
 * boxes, a requesting department, an input employee, and a table of slip types with a check box on
 * each row. The panel holds no business logic of its own. Output buttons, lookup buttons and field
 * verification are forwarded to the control object passed to the constructor and kept in ctrl. The
 * public getters expose each widget, and getTyouSyu, getUpdateKbns and getDenSyuCodes turn widget
 * states into code strings. Picking either of the last two report types clears and disables the
 * update check boxes, so the chosen type limits what getUpdateKbns can return.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollBar;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 仕訳チェックリスト出力指示パネル
 */
public class GL0080JournalizingCheckListInstructionPanel extends TPanelBusiness {

    private static final long serialVersionUID = -6855170777231380258L;

    /** 帳票出力コントロール */
    protected GL0080JournalizingCheckListInstructionPanelCtrl ctrl;

    /** テーブルモデル */
    JCVectorDataSource ds;

    /** EXCEL出力ボタン */
    TButton btnExcel;

    /** プレビューボタン */
    TButton btnPreview;

    /** 帳票種別ButtonGroup */
    ButtonGroup btngrpSlitType;

    /** 承認 チェックボックス */
    TCheckBox chkApprove;

    /** 伝票入力 チェックボックス */
    TCheckBox chkEntry;

    /** 更新 チェックボックス */
    TCheckBox chkUpdate;

    /** 依頼部門 テキストフィールド */
    TButtonField ctrlRequestDepartment;

    /** 入力者 テキストフィールド */
    TButtonField ctrlInputEmployee;

    /** 伝票入力日(開始)テキストフィールド */
    TLabelPopupCalendar dtBeginInputDate;

    /** 伝票日付(開始)テキストフィールド */
    TLabelPopupCalendar dtBeginSlipDate;

    /** 伝票入力日(終了)テキストフィールド */
    TLabelPopupCalendar dtEndInputDate;

    /** 伝票日付(終了)テキストフィールド */
    TLabelPopupCalendar dtEndSlipDate;

    /** ボタンのコンテナ */
    TPanel pnlButton;

    /** 日付範囲のコンテナ */
    TPanel pnlDateRange;

    /** 帳票種別のコンテナ */
    TPanel pnlFormType;

    /** ヘッダーのコンテナ */
    TPanel pnlHeader;

    /** 伝票種別のコンテナ */
    TPanel pnlSlipTypeList;

    /** 更新区分のコンテナ */
    TPanel pnlUpdateDivision;

    /** 伝票入力照合リスト ラジオボタン */
    TRadioButton rdoJournalizingCheckList;

    /** 変更・削除記録一覧 ラジオボタン */
    TRadioButton rdoModifyDeleteRecordList;

    /** パタン登録照合リスト ラジオボタン */
    TRadioButton rdoPatternCheckList;

    /** セパレータ */
    JSeparator sprHeader;

    /** 伝票種別一覧 */
    TTable ssSlipTypeList;

    /**
     * コンストラクタ
     * 
     * @param slipCheckList 帳票出力コントロール
     */
    GL0080JournalizingCheckListInstructionPanel(GL0080JournalizingCheckListInstructionPanelCtrl slipCheckList) {
        // Assigned before any component exists. The listeners wired up in initComponents reach the
        // controller only through this field when they fire.
        this.ctrl = slipCheckList;

        // Every component is created, configured and laid out here before the base-class
        // initialisation below runs.
        initComponents();

        // Called last, so whatever the base class does at this point works on the finished
        // component tree.
        super.initPanel();
    }

    /**
     * 画面部品を初期化します。
     */
    protected void initComponents() {
        // Every component is constructed up front before any of them is configured. The date block
        // depends on this: it sets the calendar bounds of dtEndInputDate and dtEndSlipDate before
        // their own configuration steps.
        btngrpSlitType = new ButtonGroup();
        pnlButton = new TPanel();
        btnPreview = new TButton();
        btnExcel = new TButton();
        pnlHeader = new TPanel();
        sprHeader = new JSeparator();
        ctrlRequestDepartment = new TButtonField();
        ctrlInputEmployee = new TButtonField();
        pnlFormType = new TPanel();
        rdoJournalizingCheckList = new TRadioButton();
        rdoPatternCheckList = new TRadioButton();
        rdoModifyDeleteRecordList = new TRadioButton();
        pnlDateRange = new TPanel();
        dtBeginInputDate = new TLabelPopupCalendar();
        dtEndInputDate = new TLabelPopupCalendar();
        dtBeginSlipDate = new TLabelPopupCalendar();
        dtEndSlipDate = new TLabelPopupCalendar();
        pnlUpdateDivision = new TPanel();
        chkEntry = new TCheckBox();
        chkApprove = new TCheckBox();
        chkUpdate = new TCheckBox();
        pnlSlipTypeList = new TPanel();
        ssSlipTypeList = new TTable();

        //======== this ========
        setLayout(new GridBagLayout());
        // The panel is fixed at 800 by 600. Its three rows are the 40-high button bar, the
        // 245-high header, and the slip type table, which is 295 high plus top and bottom insets
        // of 5 and 10. The rows total 40 + 245 + 310 = 595.
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));

        //======== pnlButton ========
        pnlButton.setLayout(new GridBagLayout());
        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));

        //---- btnPreview ----
        btnPreview.setLangMessageID("C10019");
        // F7 triggers the preview and F9 triggers the Excel output. Tab numbers 15 and 16 put both
        // buttons after the slip type table, which has tab number 13.
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.setMaximumSize(new Dimension(120, 25));
        btnPreview.setMinimumSize(new Dimension(120, 25));
        btnPreview.setPreferredSize(new Dimension(120, 25));
        btnPreview.setTabControlNo(15);
        // The anonymous listener only forwards to btnPreviewActionPerformed, which does the actual
        // work.
        btnPreview.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnPreviewActionPerformed();
            }
        });
        // One GridBagConstraints variable serves the whole method but is replaced before each add,
        // so no gridx, gridy, inset, anchor or weight from one component carries over to the next.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnPreview, gridBagConstraints);

        //---- btnExcel ----
        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setMaximumSize(new Dimension(120, 25));
        btnExcel.setMinimumSize(new Dimension(120, 25));
        btnExcel.setPreferredSize(new Dimension(120, 25));
        btnExcel.setTabControlNo(16);
        btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnExcelActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 0);
        // Added with default RELATIVE coordinates, so it sits to the right of btnPreview in the
        // same row of pnlButton.
        pnlButton.add(btnExcel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // pnlButton takes the first row of the panel because it is the first component added, with
        // gridx and gridy left at RELATIVE.
        add(pnlButton, gridBagConstraints);

        //======== pnlHeader ========
        {
            // Rows inside pnlHeader: 0 is the separator, 1 the report type, 2 the date range and
            // update division sharing one cell, 3 the requesting department, and 4 the input
            // employee.
            pnlHeader.setLayout(new GridBagLayout());
            pnlHeader.setMaximumSize(new Dimension(800, 245));
            pnlHeader.setMinimumSize(new Dimension(800, 245));
            pnlHeader.setPreferredSize(new Dimension(800, 245));

            //---- sprHeader ----
            sprHeader.setMaximumSize(new Dimension(800, 3));
            sprHeader.setMinimumSize(new Dimension(800, 3));
            sprHeader.setPreferredSize(new Dimension(800, 3));
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            pnlHeader.add(sprHeader, gridBagConstraints);

            //---- ctrlRequestDepartment ----
            ctrlRequestDepartment.setButtonSize(85);
            ctrlRequestDepartment.setFieldSize(120);
            ctrlRequestDepartment.setLangMessageID("C01280");
            // Input is limited to 10 characters. The button, field and notice widths of 85, 120
            // and 230 are the same for the input employee control.
            ctrlRequestDepartment.setMaxLength(10);
            ctrlRequestDepartment.setNoticeSize(230);
            ctrlRequestDepartment.setTabControlNo(11);
            ctrlRequestDepartment.setImeMode(false);
            ctrlRequestDepartment.addButtonActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    btnRequestActionPerformed();
                }
            });
            // A controller lookup runs only when the text has changed since the last check. An
            // unchanged value passes at once without calling the controller.
            ctrlRequestDepartment.setInputVerifier(new TInputVerifier() {

                public boolean verifyCommit(JComponent component) {
                    // 値が変更されていない場合は終了
                    if (!ctrlRequestDepartment.isValueChanged()) {
                        return true;
                    }

                    // A changed value goes to txtRequestFocusLostActionPerformed. The boolean that
                    // ctrl.txtDepLostFocus returns there becomes the verifier's result.
                    return RequestDepartmentFocusLostActionPerformed();
                }

                /**
                 * @return 検証結果
                 */
                private boolean RequestDepartmentFocusLostActionPerformed() {
                    return txtRequestFocusLostActionPerformed();
                }
            });
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 3;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            // The left inset of 180 matches the report type and date range panels, so the left
            // edges of the header sections line up.
            gridBagConstraints.insets = new Insets(5, 180, 0, 0);
            pnlHeader.add(ctrlRequestDepartment, gridBagConstraints);

            //---- ctrlInputEmployee ----
            ctrlInputEmployee.setButtonSize(85);
            ctrlInputEmployee.setFieldSize(120);
            ctrlInputEmployee.setLangMessageID("C01278");
            ctrlInputEmployee.setMaxLength(10);
            ctrlInputEmployee.setNoticeSize(230);
            ctrlInputEmployee.setTabControlNo(12);
            ctrlInputEmployee.setImeMode(false);
            ctrlInputEmployee.addButtonActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    btnInputEmployeeActionPerformed();
                }
            });
            ctrlInputEmployee.setInputVerifier(new TInputVerifier() {

                public boolean verifyCommit(JComponent component) {
                    // 値が変更されていない場合は終了
                    if (!ctrlInputEmployee.isValueChanged()) {
                        return true;
                    }

                    return InputEmployeeFocusLostActionPerformed();
                }

                /**
                 * @return 検証結果
                 */
                private boolean InputEmployeeFocusLostActionPerformed() {
                    return txtInputEmployeeFocusLostActionPerformed();
                }
            });
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 4;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            // The extra bottom inset of 5 separates the last header row from the slip type table
            // below it.
            gridBagConstraints.insets = new Insets(5, 180, 5, 0);
            pnlHeader.add(ctrlInputEmployee, gridBagConstraints);

            //======== pnlFormType ========
            {
                pnlFormType.setLayout(new GridBagLayout());
                pnlFormType.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
                pnlFormType.setLangMessageID("C01239");
                pnlFormType.setMaximumSize(new Dimension(200, 90));
                pnlFormType.setMinimumSize(new Dimension(200, 90));
                pnlFormType.setPreferredSize(new Dimension(200, 90));

                //---- rdoJournalizingCheckList ----
                rdoJournalizingCheckList.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
                // All three radio buttons join btngrpSlitType, so at most one report type can be
                // selected at a time. None is selected in this method, and getTyouSyu returns an
                // empty string until one is.
                btngrpSlitType.add(rdoJournalizingCheckList);
                rdoJournalizingCheckList.setLangMessageID("C01091");
                rdoJournalizingCheckList.setMargin(new Insets(0, 0, 0, 0));
                rdoJournalizingCheckList.setTabControlNo(1);
                // The handlers that enable or clear the update check boxes run only on action
                // events such as clicks. Calling setSelected on a radio button in code changes the
                // group without firing them.
                rdoJournalizingCheckList.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        rdoJournalizingCheckListActionPerformed();
                    }
                });
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.anchor = GridBagConstraints.WEST;
                pnlFormType.add(rdoJournalizingCheckList, gridBagConstraints);

                //---- rdoPatternCheckList ----
                rdoPatternCheckList.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
                btngrpSlitType.add(rdoPatternCheckList);
                rdoPatternCheckList.setLangMessageID("C00986");
                rdoPatternCheckList.setMargin(new Insets(0, 0, 0, 0));
                rdoPatternCheckList.setTabControlNo(2);
                rdoPatternCheckList.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        rdoPatternCheckListActionPerformed();
                    }
                });
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 1;
                gridBagConstraints.anchor = GridBagConstraints.WEST;
                // Rows 0, 1 and 2 of pnlFormType stack the three report types vertically, with 5
                // pixels between them.
                gridBagConstraints.insets = new Insets(5, 0, 0, 0);
                pnlFormType.add(rdoPatternCheckList, gridBagConstraints);

                //---- rdoModifyDeleteRecordList ----
                rdoModifyDeleteRecordList.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
                btngrpSlitType.add(rdoModifyDeleteRecordList);
                rdoModifyDeleteRecordList.setLangMessageID("C01141");
                rdoModifyDeleteRecordList.setMargin(new Insets(0, 0, 0, 0));
                rdoModifyDeleteRecordList.setTabControlNo(3);
                rdoModifyDeleteRecordList.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        rdoModifyDeleteRecordListActionPerformed();
                    }
                });
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 2;
                gridBagConstraints.anchor = GridBagConstraints.WEST;
                gridBagConstraints.insets = new Insets(5, 0, 5, 0);
                pnlFormType.add(rdoModifyDeleteRecordList, gridBagConstraints);
            }
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 1;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 180, 0, 0);
            pnlHeader.add(pnlFormType, gridBagConstraints);

            //======== pnlDateRange ========
            {
                pnlDateRange.setLayout(new GridBagLayout());
                pnlDateRange.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
                pnlDateRange.setLangMessageID("C01267");
                pnlDateRange.setMaximumSize(new Dimension(320, 90));
                pnlDateRange.setMinimumSize(new Dimension(320, 90));
                pnlDateRange.setPreferredSize(new Dimension(320, 90));

                //---- dtBeginInputDate ----
                dtBeginInputDate.setLabelSize(55);
                dtBeginInputDate.setLangMessageID("C00677");
                dtBeginInputDate.setTabControlNo(4);
                // Begin input date at row 0, column 0. The end input date follows in column 1, and
                // the slip dates repeat the pair in row 1.
                pnlDateRange.add(dtBeginInputDate, new GridBagConstraints());

                // 最小と最大日付設定
                dtBeginInputDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
                dtBeginInputDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

                // 最小と最大日付設定
                dtEndInputDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
                dtEndInputDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

                //---- dtEndInputDate ----
                dtEndInputDate.setLabelHAlignment(1);
                dtEndInputDate.setLabelSize(15);
                dtEndInputDate.setLangMessageID("C01333");
                dtEndInputDate.setTabControlNo(5);
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.insets = new Insets(0, 5, 0, 0);
                // Left at RELATIVE coordinates, so it lands to the right of dtBeginInputDate in
                // row 0, 5 pixels apart.
                pnlDateRange.add(dtEndInputDate, gridBagConstraints);

                //---- dtBeginSlipDate ----
                dtBeginSlipDate.setLabelSize(55);
                dtBeginSlipDate.setLangMessageID("C00599");
                dtBeginSlipDate.setTabControlNo(6);
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 1;
                gridBagConstraints.insets = new Insets(5, 0, 5, 0);
                pnlDateRange.add(dtBeginSlipDate, gridBagConstraints);

                // 最小と最大日付設定
                dtBeginSlipDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
                dtBeginSlipDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

                // 最小と最大日付設定
                dtEndSlipDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
                dtEndSlipDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

                //---- dtEndSlipDate ----
                dtEndSlipDate.setLabelHAlignment(1);
                dtEndSlipDate.setLabelSize(15);
                dtEndSlipDate.setLangMessageID("C01333");
                dtEndSlipDate.setTabControlNo(7);
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 1;
                gridBagConstraints.gridy = 1;
                gridBagConstraints.insets = new Insets(5, 5, 5, 0);
                // Column 1, row 1 puts the slip date end field under the input date end field,
                // keeping the two ranges in aligned columns.
                pnlDateRange.add(dtEndSlipDate, gridBagConstraints);
            }
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 2;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 180, 0, 0);
            pnlHeader.add(pnlDateRange, gridBagConstraints);

            //======== pnlUpdateDivision ========
            {
                pnlUpdateDivision.setLayout(new GridBagLayout());
                pnlUpdateDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
                pnlUpdateDivision.setLangMessageID("C01069");
                pnlUpdateDivision.setMaximumSize(new Dimension(100, 90));
                pnlUpdateDivision.setMinimumSize(new Dimension(100, 90));
                pnlUpdateDivision.setPreferredSize(new Dimension(100, 90));

                //---- chkEntry ----
                chkEntry.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
                chkEntry.setLangMessageID("C01258");
                chkEntry.setMargin(new Insets(0, 0, 0, 0));
                chkEntry.setTabControlNo(8);
                // The three update check boxes stack in rows 0, 1 and 2 of pnlUpdateDivision. They
                // are read back only through isSelected in getUpdateKbns.
                pnlUpdateDivision.add(chkEntry, new GridBagConstraints());

                //---- chkApprove ----
                chkApprove.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
                chkApprove.setLangMessageID("C01168");
                chkApprove.setMargin(new Insets(0, 0, 0, 0));
                chkApprove.setTabControlNo(9);
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 1;
                gridBagConstraints.insets = new Insets(5, 0, 0, 0);
                pnlUpdateDivision.add(chkApprove, gridBagConstraints);

                //---- chkUpdate ----
                chkUpdate.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
                chkUpdate.setLangMessageID("C00169");
                chkUpdate.setMargin(new Insets(0, 0, 0, 0));
                chkUpdate.setTabControlNo(10);
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 2;
                gridBagConstraints.insets = new Insets(5, 0, 5, 0);
                pnlUpdateDivision.add(chkUpdate, gridBagConstraints);
            }
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 2;
            // This panel shares cell (0,2) with pnlDateRange. Column 0 is 800 wide, so
            // pnlDateRange spans x 180 to 500 (WEST, left inset 180, width 320). This panel spans
            // 520 to 620 (EAST, right inset 180, width 100), leaving a 20-pixel gap.
            gridBagConstraints.anchor = GridBagConstraints.EAST;
            gridBagConstraints.insets = new Insets(5, 0, 0, 180);
            pnlHeader.add(pnlUpdateDivision, gridBagConstraints);
        }
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlHeader, gridBagConstraints);

        //======== pnlSlipTypeList ========
        {
            // The X_AXIS box holds only the table, so the table takes the panel's whole area.
            pnlSlipTypeList.setLayout(new BoxLayout(pnlSlipTypeList, BoxLayout.X_AXIS));
            pnlSlipTypeList.setMaximumSize(new Dimension(530, 295));
            pnlSlipTypeList.setMinimumSize(new Dimension(530, 295));
            pnlSlipTypeList.setPreferredSize(new Dimension(530, 295));

            //---- ssSlipTypeList ----
            ssSlipTypeList.setTabControlNo(13);
            pnlSlipTypeList.add(ssSlipTypeList);
        }
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 150, 10, 150);
        // This is the only row with weights, so any extra width or height the panel gets goes to
        // the slip type table.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlSlipTypeList, gridBagConstraints);

        //---- ssSlipTypeList ----
        ssSlipTypeList.setColumnLabelDisplay(true);
        ssSlipTypeList.setFocusable(true);
        ssSlipTypeList.setSelectIncludeLabels(true);
        ssSlipTypeList.setAllowResizeBy(2);
        ssSlipTypeList.add(new JScrollBar());
        ssSlipTypeList.setHorizSBPosition(1);
        ssSlipTypeList.setVertSBPosition(1);

        // A new font is built from the current label font's name and size with only the style set
        // to bold. The column labels keep their face and size.
        CellStyleModel typeLabelStyle = ssSlipTypeList.getDefaultLabelStyle();
        typeLabelStyle.setFont(new Font(typeLabelStyle.getFont().getFontName(),
                                        Font.BOLD,
                                        typeLabelStyle.getFont().getSize()));
        typeLabelStyle.setHorizontalAlignment(JLabel.CENTER);

        ssSlipTypeList.setCharWidth(-1, 3);
        ssSlipTypeList.setCharWidth(0, 3); // 選択チェックボックス

        ssSlipTypeList.setCharWidth(1, 16); // 伝票種別コード
        ssSlipTypeList.setCharWidth(2, 16); // 伝票種別名称

        ds = new JCVectorDataSource();

    }

    /**
     * @return 親フレーム
     */
    @Override
    public Frame getParentFrame() {
        return super.getParentFrame();
    }

    /**
     * プレビューボタン処理
     */
    private void btnPreviewActionPerformed() {
        // Moves keyboard focus to the button before the output starts, taking it from whichever
        // field held it. This applies both to a click and to the F7 shortcut.
        btnPreview.grabFocus();

        // The wait cursor covers the synchronous call to ctrl.download on the event thread. The
        // default cursor comes back only after that call returns.
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // The mode string preview is the only difference from the Excel handler, which passes
        // excel instead.
        ctrl.download("preview");

        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * EXCEL出力ボタン処理
     */
    private void btnExcelActionPerformed() {
        // Same sequence as the preview handler: take focus, show the wait cursor, call
        // ctrl.download, then restore the cursor.
        btnExcel.grabFocus();

        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        ctrl.download("excel");

        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 依頼部門ボタン処理
     */
    private void btnRequestActionPerformed() {
        // Hands the click of the department lookup button straight to the controller.
        ctrl.btnDepClicked();
    }

    /**
     * 依頼部門のフォーカスが外れたときの処理
     * @return 検証結果
     */
    protected boolean txtRequestFocusLostActionPerformed() {
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // The controller does the lookup for the changed department text. Its result is kept until
        // the cursor is restored and then returned to the verifier unchanged.
        boolean b = ctrl.txtDepLostFocus();

        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        return b;
    }

    /**
     * 入力者ボタン処理
     */
    private void btnInputEmployeeActionPerformed() {
        // Hands the click of the employee lookup button straight to the controller.
        ctrl.btnEmpClicked();
    }

    /**
     * 入力者のフォーカスが外れたときの処理
     * @return 検証結果
     */
    protected boolean txtInputEmployeeFocusLostActionPerformed() {
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // The employee counterpart of the department check. The boolean from ctrl.txtEmpLostFocus
        // decides the verifier's result.
        boolean b = ctrl.txtEmpLostFocus();

        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        return b;
    }

    /**
     * 帳票種別:"伝票入力照合リスト"のラジオボタン処理
     */
    private void rdoJournalizingCheckListActionPerformed() {
        // チェックボックス活性
        chkEntry.setEnabled(true);
        // Enables the three boxes but restores no earlier ticks. Switching to another report type
        // cleared them, so they come back unchecked.
        chkApprove.setEnabled(true);
        chkUpdate.setEnabled(true);
    }

    /**
     * 帳票種別:"パタン登録照合リスト"のラジオボタン処理
     */
    private void rdoPatternCheckListActionPerformed() {
        // チェックボックス非活性と選択状態クリア
        chkEntry.setSelected(false);
        // The ticks are cleared before disabling because getUpdateKbns checks only isSelected. A
        // disabled but ticked box would still add its codes, so clearing gives an empty array for
        // this report type.
        chkApprove.setSelected(false);
        chkUpdate.setSelected(false);

        chkEntry.setEnabled(false);
        chkApprove.setEnabled(false);
        chkUpdate.setEnabled(false);
    }

    /**
     * 帳票種別:"変更・削除記録一覧"のラジオボタン処理
     */
    private void rdoModifyDeleteRecordListActionPerformed() {
        // チェックボックス非活性と選択状態クリア
        chkEntry.setSelected(false);
        // Same clearing and disabling as for the pattern list. With this report type chosen by a
        // click, getUpdateKbns returns an empty array.
        chkApprove.setSelected(false);
        chkUpdate.setSelected(false);

        chkEntry.setEnabled(false);
        chkApprove.setEnabled(false);
        chkUpdate.setEnabled(false);
    }

    /**
     * EXCEL出力ボタンを取得します。
     * @return EXCEL出力ボタン
     */
    public TButton getBtnExcel() {
        // Returns the button created in initComponents unless setBtnExcel has replaced it.
        return btnExcel;
    }

    /**
     * EXCEL出力ボタンを設定します。
     * @param btnExcel EXCEL出力ボタン
     */
    public void setBtnExcel(TButton btnExcel) {
        // Only the field is reassigned. The button already added to pnlButton, along with its
        // shortcut and listener, stays where it is.
        this.btnExcel = btnExcel;
    }

    /**
     * 帳票種別ButtonGroupを取得します。
     * @return 帳票種別ButtonGroup
     */
    public ButtonGroup getBtngrpSlitType() {
        return btngrpSlitType;
    }

    /**
     * 帳票種別ButtonGroupを設定します。
     * @param btngrpSlitType 帳票種別ButtonGroup
     */
    public void setBtngrpSlitType(ButtonGroup btngrpSlitType) {
        // Replacing the group does not move the radio buttons, which remain members of the group
        // built in initComponents.
        this.btngrpSlitType = btngrpSlitType;
    }

    /**
     * プレビューボタンを取得します。
     * @return プレビューボタン
     */
    public TButton getBtnPreview() {
        return btnPreview;
    }

    /**
     * プレビューボタンを設定します。
     * @param btnPreview プレビューボタン
     */
    public void setBtnPreview(TButton btnPreview) {
        // Only the field is reassigned. Nothing is added to or removed from the layout here.
        this.btnPreview = btnPreview;
    }

    /**
     * 承認 チェックボックスを取得します。
     * @return 承認 チェックボックス
     */
    public TCheckBox getChkApprove() {
        return chkApprove;
    }

    /**
     * 承認 チェックボックスを設定します。
     * @param chkApprove 承認 チェックボックス
     */
    public void setChkApprove(TCheckBox chkApprove) {
        // Only the field is reassigned. getUpdateKbns and the radio handlers then work on the new
        // reference.
        this.chkApprove = chkApprove;
    }

    /**
     * 伝票入力 チェックボックスを取得します。
     * @return 伝票入力 チェックボックス
     */
    public TCheckBox getChkEntry() {
        return chkEntry;
    }

    /**
     * 伝票入力 チェックボックスを設定します。
     * @param chkEntry 伝票入力 チェックボックス
     */
    public void setChkEntry(TCheckBox chkEntry) {
        this.chkEntry = chkEntry;
    }

    /**
     * 更新 チェックボックスを取得します。
     * @return 更新 チェックボックス
     */
    public TCheckBox getChkUpdate() {
        return chkUpdate;
    }

    /**
     * 更新 チェックボックスを設定します。
     * @param chkUpdate 更新 チェックボックス
     */
    public void setChkUpdate(TCheckBox chkUpdate) {
        this.chkUpdate = chkUpdate;
    }

    /**
     * テーブルモデルを取得します。
     * @return テーブルモデル
     */
    public JCVectorDataSource getDs() {
        // Returns the data source created in initComponents unless setDs has replaced it.
        // getDenSyuCodes reads the table's own data source, not this field.
        return ds;
    }

    /**
     * テーブルモデルを設定します。
     * @param ds テーブルモデル
     */
    public void setDs(JCVectorDataSource ds) {
        this.ds = ds;
    }

    /**
     * 伝票入力日(開始)テキストフィールドを取得します。
     * @return 伝票入力日(開始)テキストフィールド
     */
    public TLabelPopupCalendar getDtBeginInputDate() {
        return dtBeginInputDate;
    }

    /**
     * 伝票入力日(開始)の値を設定します。
     * @param dtBeginInputDate 伝票入力日(開始)
     */
    public void setDtBeginInputDate(Date dtBeginInputDate) {
        // Unlike the component setters, this writes the date into the existing calendar field and
        // does not replace the component.
        this.dtBeginInputDate.setValue(dtBeginInputDate);
    }

    /**
     * 伝票日付(開始)テキストフィールドを取得します。
     * @return 伝票日付(開始)テキストフィールド
     */
    public TLabelPopupCalendar getDtBeginSlipDate() {
        return dtBeginSlipDate;
    }

    /**
     * 伝票日付(開始)の値を設定します。
     * @param dtBeginSlipDate 伝票日付(開始)
     */
    public void setDtBeginSlipDate(Date dtBeginSlipDate) {
        // Writes the slip date start into the existing calendar. The calendar's minimum and
        // maximum were set in initComponents.
        this.dtBeginSlipDate.setValue(dtBeginSlipDate);
    }

    /**
     * 伝票入力日(終了)テキストフィールドを取得します。
     * @return 伝票入力日(終了)テキストフィールド
     */
    public TLabelPopupCalendar getDtEndInputDate() {
        return dtEndInputDate;
    }

    /**
     * 伝票入力日(終了)の値を設定します。
     * @param dtEndInputDate 伝票入力日(終了)
     */
    public void setDtEndInputDate(Date dtEndInputDate) {
        // Writes the input date end into the existing calendar component.
        this.dtEndInputDate.setValue(dtEndInputDate);
    }

    /**
     * 伝票日付(終了)テキストフィールドを取得します。
     * @return 伝票日付(終了)テキストフィールド
     */
    public TLabelPopupCalendar getDtEndSlipDate() {
        return dtEndSlipDate;
    }

    /**
     * 伝票日付(終了)の値を設定します。
     * @param dtEndSlipDate 伝票日付(終了)
     */
    public void setDtEndSlipDate(Date dtEndSlipDate) {
        // Writes the slip date end into the existing calendar component.
        this.dtEndSlipDate.setValue(dtEndSlipDate);
    }

    /**
     * 伝票入力照合リスト ラジオボタンを取得します。
     * @return 伝票入力照合リスト ラジオボタン
     */
    public TRadioButton getRdoJournalizingCheckList() {
        return rdoJournalizingCheckList;
    }

    /**
     * 伝票入力照合リスト ラジオボタンを設定します。
     * @param rdoJournalizingCheckList 伝票入力照合リスト ラジオボタン
     */
    public void setRdoJournalizingCheckList(TRadioButton rdoJournalizingCheckList) {
        // Only the field is reassigned. getTyouSyu then tests the new reference for code 1.
        this.rdoJournalizingCheckList = rdoJournalizingCheckList;
    }

    /**
     * 変更・削除記録一覧 ラジオボタンを取得します。
     * @return 変更・削除記録一覧 ラジオボタン
     */
    public TRadioButton getRdoModifyDeleteRecordList() {
        return rdoModifyDeleteRecordList;
    }

    /**
     * 変更・削除記録一覧 ラジオボタンを設定します。
     * @param rdoModifyDeleteRecordList 変更・削除記録一覧 ラジオボタン
     */
    public void setRdoModifyDeleteRecordList(TRadioButton rdoModifyDeleteRecordList) {
        this.rdoModifyDeleteRecordList = rdoModifyDeleteRecordList;
    }

    /**
     * パタン登録照合リスト ラジオボタンを取得します。
     * @return パタン登録照合リスト ラジオボタン
     */
    public TRadioButton getRdoPatternCheckList() {
        return rdoPatternCheckList;
    }

    /**
     * パタン登録照合リスト ラジオボタンを設定します。
     * @param rdoPatternCheckList パタン登録照合リスト ラジオボタン
     */
    public void setRdoPatternCheckList(TRadioButton rdoPatternCheckList) {
        // Only the field is reassigned. getTyouSyu then tests the new reference for code 2.
        this.rdoPatternCheckList = rdoPatternCheckList;
    }

    /**
     * セパレータを取得します。
     * @return セパレータ
     */
    public JSeparator getSprHeader() {
        return sprHeader;
    }

    /**
     * セパレータを設定します。
     * @param sprHeader セパレータ
     */
    public void setSprHeader(JSeparator sprHeader) {
        this.sprHeader = sprHeader;
    }

    /**
     * 伝票種別一覧を取得します。
     * @return 伝票種別一覧
     */
    public TTable getSsSlipTypeList() {
        // This is the table getDenSyuCodes reads, so the rows and check boxes loaded into it
        // determine the codes returned.
        return ssSlipTypeList;
    }

    /**
     * 伝票種別一覧を設定します。
     * @param ssSlipTypeList 伝票種別一覧
     */
    public void setSsSlipTypeList(TTable ssSlipTypeList) {
        // Replacing the field changes which table getDenSyuCodes reads. The table already placed
        // in pnlSlipTypeList stays in the layout.
        this.ssSlipTypeList = ssSlipTypeList;
    }

    /**
     * 依頼部門 テキストフィールドを取得します。
     * @return 依頼部門 テキストフィールド
     */
    public TButtonField getCtrlRequestDepartment() {
        return ctrlRequestDepartment;
    }

    /**
     * 依頼部門 テキストフィールドを設定します。
     * @param ctrlRequestDepartment 依頼部門 テキストフィールド
     */
    public void setCtrlRequestDepartment(TButtonField ctrlRequestDepartment) {
        this.ctrlRequestDepartment = ctrlRequestDepartment;
    }

    /**
     * 入力者 テキストフィールドを取得します。
     * @return 入力者 テキストフィールド
     */
    public TButtonField getCtrlInputEmployee() {
        return ctrlInputEmployee;
    }

    /**
     * 入力者 テキストフィールドを設定します。
     * @param ctrlInputEmployee 入力者 テキストフィールド
     */
    public void setCtrlInputEmployee(TButtonField ctrlInputEmployee) {
        this.ctrlInputEmployee = ctrlInputEmployee;
    }

    /**
     * 「帳票種別」を取得
     * @return 帳票種別
     */
    public String getTyouSyu() {
        // Default result when no radio button in the group is selected.
        String strTyouSyu = "";

        // 帳票種別が"伝票入力照合リスト"のとき
        if (rdoJournalizingCheckList.isSelected()) {
            // "1"を設定
            return "1";
        }
        // 帳票種別が"パタン登録照合リスト"のとき
        else if (rdoPatternCheckList.isSelected()) {
            // "2"を設定
            return "2";
        }
        // 帳票種別が"変更・削除記録一覧"のとき
        else if (rdoModifyDeleteRecordList.isSelected()) {
            // "3"を設定
            return "3";
        }

        // Reached only when none of the three buttons is selected, giving an empty string. With a
        // selection, the matching code 1, 2 or 3 has already been returned, checked in that order.
        return strTyouSyu;
    }

    /**
     * 更新区分の配列を取得します
     * @return 更新区分の配列
     */
    public String[] getUpdateKbns() {

        // Codes are appended in check box order: entry adds three codes, approval two, update one.
        // For example, ticking entry and update gives 1, 11, 12, 4, and ticking all three gives
        // six codes.
        List<String> list = new LinkedList<String>();

        // 伝票入力
        if (chkEntry.isSelected()) {
            list.add("1");
            list.add("11");
            list.add("12");
        }

        // 承認
        if (chkApprove.isSelected()) {
            list.add("2");
            list.add("3");
        }

        // 更新
        if (chkUpdate.isSelected()) {
            list.add("4");
        }

        // The array is sized exactly to the list. With nothing ticked the result is an empty
        // array, never null.
        return list.toArray(new String[list.size()]);
    }

    /**
     * 伝票種別一覧より選択された「伝票種別」コード配列を取得
     * @return 伝票種別コード配列
     */
    public String[] getDenSyuCodes() {

        // Collects one code per ticked row, in the table's row order.
        List<String> list = new LinkedList<String>();

        // テーブルより選択された値を取得
        TableDataModel slipModel = ssSlipTypeList.getDataSource();
        // Walks every row of the table's data source. Each row must have a TCheckBox component in
        // column 0, or the cast fails, and a non-null item in column 1.
        for (int nomRow = 0; nomRow < slipModel.getNumRows(); nomRow++) {
            // チェックボックス保持
            TCheckBox checkBox = (TCheckBox) ssSlipTypeList.getComponent(nomRow, 0);
            // The text of column 1 is split at colons and the first piece kept, so A1:Name gives
            // A1. Text without a colon is kept whole, and text starting with a colon yields an
            // empty code.
            if (checkBox.isSelected()) {
                // ":"より前の部分をコードとして取得
                list.add(slipModel.getTableDataItem(nomRow, 1).toString().split(":")[0]);
            }
        }
        // With no ticked rows, or an empty table, the result is an empty array.
        return list.toArray(new String[list.size()]);
    }
}
