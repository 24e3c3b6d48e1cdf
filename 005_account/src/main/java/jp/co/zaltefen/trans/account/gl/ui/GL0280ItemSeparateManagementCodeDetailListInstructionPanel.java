/*
 * Builds a fixed 800x600 Swing form for choosing the conditions of a report: a period, an
 * organization, a begin and end account item, up to three management-code levels each with a begin
 * and end code, a display level, a settlement division and two update-status check boxes. The
 * report is then started by a preview button or an Excel button. The panel only creates and lays
 * out the components; every action is passed to the controller given to the constructor, through
 * preview, outputExcel, curSearch, lostFocus, managementEvt and radioChange. Each listener reads
 * the ctrl field when an event fires, so the constructor stores it before any user interaction can
 * occur. Most fields are package-private or public, so code in the same package can read the
 * inputs directly.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.bizui.TAccountItemUnit;
import jp.co.zaltefen.trans.common.bizui.TOrganizationUnit;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.util.DateUtil;

public class GL0280ItemSeparateManagementCodeDetailListInstructionPanel extends TPanelBusiness {

    /** コントローラクラス */
    private GL0280ItemSeparateManagementCodeDetailListInstructionPanelCtrl ctrl;
    /** ButtonGroup */
    ButtonGroup btngrpSettlementDivision;

    /**
     * Holds rdoItem, rdoSub and rdoBreakDown as one exclusive choice; rdoItem starts selected.
     * None of the three has a listener, so a change here sends nothing to the controller.
     */
    ButtonGroup btngrpVisibleLabel;

    /** Button */
    TButton btnExcel;

    /**
     * Starts the preview; it is bound to F7 and has tab control number 33, just before btnExcel.
     */
    TButton btnPreview;
    /** CheckBox */
    TCheckBox chkApprove;

    /**
     * First update-status box; it has no listener, so its state only matters when something reads
     * it.
     */
    TCheckBox chkEntry;
    /** ComboBox */
    TComboBox cmbManagementCodeSelection1;

    /**
     * Same role as cmbManagementCodeSelection1 for level 2, tied to the level-2 begin and end
     * fields.
     */
    TComboBox cmbManagementCodeSelection2;

    /**
     * Same role for level 3, tied to ctrlBeginManagementCodeSelection3 and
     * ctrlEndManagementCodeSelection3.
     */
    TComboBox cmbManagementCodeSelection3;
    /** ButtonField */
    TButtonField ctrlBeginManagementCodeSelection1;

    /**
     * Begin code of level 2, using the search key "findManagement2".
     */
    TButtonField ctrlBeginManagementCodeSelection2;

    /**
     * Begin code of level 3, using the search key "findManagement3".
     */
    TButtonField ctrlBeginManagementCodeSelection3;

    /**
     * End code of level 1. It shares the key "findManagement1" with its begin field, so the
     * controller cannot tell them apart by the key alone, only by the field passed.
     */
    TButtonField ctrlEndManagementCodeSelection1;

    /**
     * End code of level 2, sharing the key "findManagement2" with its begin field.
     */
    TButtonField ctrlEndManagementCodeSelection2;

    /**
     * End code of level 3, sharing the key "findManagement3" with its begin field.
     */
    TButtonField ctrlEndManagementCodeSelection3;
    /** Calendar */
    TLabelPopupCalendar dtBeginObjectYears;

    /**
     * End of the target period, laid out to the right of dtBeginObjectYears in the same row.
     */
    TLabelPopupCalendar dtEndObjectYears;
    /** Label */
    private TLabel lblEnd;

    /**
     * Caption placed after numSettlementDivision in the settlement-division row.
     */
    TLabel lblSettlementDivision;

    /**
     * Caption beside pnlBeginItemUnit; it uses message C01012, the same ID as the begin
     * management-code fields.
     */
    private TLabel lblStart;
    /** TNumericField */
    TNumericField numSettlementDivision;
    /** パネルフッター */
    TPanel pnlFooter;
    /** ボタンを配置したパネル */
    TPanel pnlButton;

    /**
     * Middle row of the form: a separator across both columns in row 0, with pnlDetail1 on the
     * left and pnlDetial2 on the right in row 1.
     */
    TPanel pnlDetail;

    /**
     * Left column, 385x340, holding the dates in row 0, the organization unit in row 1 and the
     * item range in row 2.
     */
    private TPanel pnlDetail1;

    /**
     * Holds the two period calendars side by side in a 385x20 strip.
     */
    private TPanel pnlDetailDate;

    /**
     * Holds the start and end labels in column 0 and the two account item units in column 1.
     */
    TPanel pnlDetailItemRange;

    /**
     * Holds the three management-code levels in nine grid rows: a combo, then a begin field, then
     * an end field, for each level.
     */
    private TPanel pnlDetailManagementCode;

    /**
     * Right column, 385x340, stacking the management codes, then tPanel12, then tPanel11.
     */
    TPanel pnlDetial2;

    /**
     * Bordered group for the three display-level radios.
     */
    TPanel pnlDisplayLabel;

    /**
     * Bordered 230x50 group for the normal and settlement radios, the digit field and its caption.
     */
    TPanel pnlSettlementDivision;

    /**
     * Bordered 155x50 group for the two update-status check boxes.
     */
    TPanel pnlUpdateDivision;
    /** RadioButton */
    TRadioButton rdoBreakDown;

    /**
     * Default display-level choice, selected when the panel is built.
     */
    TRadioButton rdoItem;

    /**
     * Default settlement choice. Its listener is added after setSelected(true), so the initial
     * selection does not call radioChange.
     */
    TRadioButton rdoNormally;

    /**
     * Alternative settlement choice; selecting it calls ctrl.radioChange once.
     */
    TRadioButton rdoSettlement;

    /**
     * Separator of 800x3 spanning both columns of pnlDetail above the detail panels.
     */
    TRadioButton rdoSub;
    /** JSeparator */
    JSeparator sprButton;

    /**
     * Wrapper of 385x50 holding pnlSettlementDivision and pnlUpdateDivision side by side; 230 plus
     * 155 fills its 385 pixel width exactly.
     */
    TPanel tPanel11;

    TPanel tPanel12;
    /** 組織選択パネル */
    TOrganizationUnit ctrlOrganizationUnit;

    /**
     * Begin account item selector; it is public, unlike most other fields. It is set to non-check
     * mode and has tab control number 9.
     */
    public TAccountItemUnit pnlBeginItemUnit;

    /**
     * End account item selector, with tab control number 12 and a 10-pixel gap above it.
     */
    public TAccountItemUnit pnlEndItemUnit;

    /**
     * Constructor. <br>
     * 
     * @param ctrl コントローラ
     */
    public GL0280ItemSeparateManagementCodeDetailListInstructionPanel(
            GL0280ItemSeparateManagementCodeDetailListInstructionPanelCtrl ctrl) {

        // Stored before initComponents so that the controller is in place before any listener
        // created there can fire.
        this.ctrl = ctrl;
        initComponents();
        // Runs only after initComponents has created and added every component, so the base class
        // works on the finished component tree.
        super.initPanel();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    protected void initComponents() {
        // コンポーネントの配置およびサイズの設定
        btngrpSettlementDivision = new ButtonGroup();
        btngrpVisibleLabel = new ButtonGroup();
        pnlFooter = new TPanel();
        pnlButton = new TPanel();
        btnPreview = new TButton();
        btnExcel = new TButton();
        pnlDetail = new TPanel();
        pnlDetail1 = new TPanel();
        ctrlOrganizationUnit = new TOrganizationUnit();
        pnlDetailDate = new TPanel();
        dtBeginObjectYears = new TLabelPopupCalendar();
        dtEndObjectYears = new TLabelPopupCalendar();
        pnlDetailItemRange = new TPanel();
        lblStart = new TLabel();
        lblEnd = new TLabel();
        pnlBeginItemUnit = new TAccountItemUnit();
        pnlEndItemUnit = new TAccountItemUnit();
        pnlDetial2 = new TPanel();
        pnlDetailManagementCode = new TPanel();
        ctrlEndManagementCodeSelection3 = new TButtonField();
        ctrlBeginManagementCodeSelection3 = new TButtonField();
        ctrlEndManagementCodeSelection2 = new TButtonField();
        ctrlBeginManagementCodeSelection2 = new TButtonField();
        ctrlBeginManagementCodeSelection1 = new TButtonField();
        ctrlEndManagementCodeSelection1 = new TButtonField();
        cmbManagementCodeSelection1 = new TComboBox();
        cmbManagementCodeSelection2 = new TComboBox();
        cmbManagementCodeSelection3 = new TComboBox();
        tPanel11 = new TPanel();
        pnlDisplayLabel = new TPanel();
        rdoItem = new TRadioButton();
        rdoSub = new TRadioButton();
        rdoBreakDown = new TRadioButton();
        tPanel12 = new TPanel();
        pnlSettlementDivision = new TPanel();
        rdoNormally = new TRadioButton();
        rdoSettlement = new TRadioButton();
        lblSettlementDivision = new TLabel();
        numSettlementDivision = new TNumericField();
        pnlUpdateDivision = new TPanel();
        chkEntry = new TCheckBox();
        chkApprove = new TCheckBox();
        sprButton = new JSeparator();

        // The root grid has three rows: pnlButton (40 high), pnlDetail (340) and pnlFooter (218).
        // Together they take 598 of the fixed 600 pixels.
        setLayout(new GridBagLayout());

        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));
        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));
        // The preview button reads its caption from message C10019 and has a fixed size of 120x25.
        btnPreview.setLangMessageID("C10019");
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.setMaximumSize(new Dimension(120, 25));
        btnPreview.setMinimumSize(new Dimension(120, 25));
        btnPreview.setPreferredSize(new Dimension(120, 25));
        btnPreview.setTabControlNo(33);
        // The listener ignores the event and passes control to btnPreviewActionPerformed.
        btnPreview.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                GL0280ItemSeparateManagementCodeDetailListInstructionPanel.this.btnPreviewActionPerformed();
            }
        });

        // Default constraints use relative placement, so btnPreview lands first and btnExcel to
        // its right; the 10-pixel right inset is the gap between them.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnPreview, gridBagConstraints);

        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setMaximumSize(new Dimension(120, 25));
        btnExcel.setMinimumSize(new Dimension(120, 25));
        btnExcel.setPreferredSize(new Dimension(120, 25));
        btnExcel.setTabControlNo(34);
        btnExcel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                GL0280ItemSeparateManagementCodeDetailListInstructionPanel.this.btnExcelActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 0);
        pnlButton.add(btnExcel, gridBagConstraints);

        // The button strip sits at the top-left of the form, anchored west with a 5-pixel left
        // inset.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlButton, gridBagConstraints);

        pnlDetail.setLayout(new GridBagLayout());

        pnlDetail.setMaximumSize(new Dimension(800, 340));
        pnlDetail.setMinimumSize(new Dimension(800, 340));
        pnlDetail.setPreferredSize(new Dimension(800, 340));
        pnlDetail1.setLayout(new GridBagLayout());

        pnlDetail1.setMaximumSize(new Dimension(385, 340));
        pnlDetail1.setMinimumSize(new Dimension(385, 340));
        pnlDetail1.setPreferredSize(new Dimension(385, 340));
        // The organization unit is added to row 1 before the dates are added to row 0;
        // GridBagLayout places components by gridy, not by the order they are added.
        ctrlOrganizationUnit.setSizeMiddle();
        ctrlOrganizationUnit.setTabControlNo(3);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        pnlDetail1.add(ctrlOrganizationUnit, gridBagConstraints);

        pnlDetailDate.setLayout(new GridBagLayout());

        pnlDetailDate.setMaximumSize(new Dimension(385, 20));
        pnlDetailDate.setMinimumSize(new Dimension(385, 20));
        pnlDetailDate.setPreferredSize(new Dimension(385, 20));
        // The begin calendar's label is 55 wide and the end calendar's label is 15 wide. This
        // gives the begin calendar the visible caption and leaves the end calendar a short
        // separator caption (C01333).
        dtBeginObjectYears.setLabelSize(55);
        dtBeginObjectYears.setLangMessageID("C00606");
        // Tab control numbers follow the screen layout: 1 and 2 for the dates, 3 for the
        // organization, 9 and 12 for the item units, 15 to 23 for the management codes, 24 to 31
        // for the right-hand options and 33 and 34 for the buttons.
        dtBeginObjectYears.setTabControlNo(1);
        dtBeginObjectYears.getCalendar().setCalendarType(2);
        dtBeginObjectYears.setLabelHAlignment(2);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 6);
        pnlDetailDate.add(dtBeginObjectYears, gridBagConstraints);
        // Both calendars receive the same 1900-01-01 to 2099-12-31 bounds, so neither end of the
        // period can fall outside that range.
        dtBeginObjectYears.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtBeginObjectYears.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

        dtEndObjectYears.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtEndObjectYears.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

        dtEndObjectYears.setLabelHAlignment(1);
        dtEndObjectYears.setLabelSize(15);
        dtEndObjectYears.setLangMessageID("C01333");
        dtEndObjectYears.setTabControlNo(2);
        dtEndObjectYears.getCalendar().setCalendarType(2);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // The 58-pixel right inset on the end calendar pushes the pair of calendars toward the
        // left of the 385-pixel strip.
        gridBagConstraints.insets = new Insets(0, 0, 0, 58);
        pnlDetailDate.add(dtEndObjectYears, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(8, 0, 0, 0);
        // The date strip is row 0 of the left column, with an 8-pixel top margin.
        pnlDetail1.add(pnlDetailDate, gridBagConstraints);

        pnlDetailItemRange.setLayout(new GridBagLayout());

        pnlDetailItemRange.setMaximumSize(new Dimension(385, 170));
        pnlDetailItemRange.setMinimumSize(new Dimension(385, 170));
        pnlDetailItemRange.setPreferredSize(new Dimension(385, 170));
        // The item-range panel is 385x170 and uses message C01009 for its caption.
        pnlDetailItemRange.setLangMessageID("C01009");
        lblStart.setLangMessageID("C01012");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // Both labels are anchored to the top of their rows. The end label's 13-pixel top inset
        // equals the end unit's 10-pixel inset plus the start label's 3, so the two rows offset
        // their labels the same way.
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.insets = new Insets(3, 0, 0, 0);
        pnlDetailItemRange.add(lblStart, gridBagConstraints);

        lblEnd.setLangMessageID("C01143");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.insets = new Insets(13, 0, 0, 0);
        pnlDetailItemRange.add(lblEnd, gridBagConstraints);

        // 勘定科目選択パネルの設定
        pnlBeginItemUnit.setNonCheckMode();
        pnlBeginItemUnit.setTabControlNo(9);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        pnlDetailItemRange.add(pnlBeginItemUnit, gridBagConstraints);

        pnlEndItemUnit.setNonCheckMode();
        pnlEndItemUnit.setTabControlNo(12);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlDetailItemRange.add(pnlEndItemUnit, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlDetail1.add(pnlDetailItemRange, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        // The left column goes in row 1 of pnlDetail with a 10-pixel left inset. Its width is 10 +
        // 385 + 385 + 3 = 783 with the right column, which fits in pnlDetail's 800.
        pnlDetail.add(pnlDetail1, gridBagConstraints);

        pnlDetial2.setLayout(new GridBagLayout());

        pnlDetial2.setMaximumSize(new Dimension(385, 340));
        pnlDetial2.setMinimumSize(new Dimension(385, 340));
        pnlDetial2.setPreferredSize(new Dimension(385, 340));
        pnlDetailManagementCode.setLayout(new GridBagLayout());

        // The border is given an empty title; the group's message ID is set right after it.
        pnlDetailManagementCode.setBorder(BorderFactory.createTitledBorder(BorderFactory
                .createEtchedBorder(), ""));
        pnlDetailManagementCode.setLangMessageID("C00814");
        pnlDetailManagementCode.setMaximumSize(new Dimension(385, 240));
        pnlDetailManagementCode.setMinimumSize(new Dimension(385, 240));
        pnlDetailManagementCode.setPreferredSize(new Dimension(385, 240));
        // Each code field is built from an 85-pixel button, a 120-pixel field and a 135-pixel
        // notice area, and holds at most 10 characters.
        ctrlEndManagementCodeSelection3.setButtonSize(85);
        ctrlEndManagementCodeSelection3.setFieldSize(120);
        ctrlEndManagementCodeSelection3.setLangMessageID("C01143");
        ctrlEndManagementCodeSelection3.setMaxLength(10);
        ctrlEndManagementCodeSelection3.setNoticeSize(135);
        ctrlEndManagementCodeSelection3.setTabControlNo(23);
        ctrlEndManagementCodeSelection3.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlDetailManagementCode.add(ctrlEndManagementCodeSelection3, gridBagConstraints);

        // verifyCommit returns true on every path, so focus is never held in the field. The
        // controller is called only when isValueChanged reports an edit, so leaving an unchanged
        // field makes no lookup.
        ctrlEndManagementCodeSelection3.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlEndManagementCodeSelection3.isValueChanged()) {
                    return true;
                }
                ctrl.lostFocus(ctrlEndManagementCodeSelection3, "findManagement3");
                return true;
            }
        });

        // 「管理3」ﾎﾞﾀﾝ
        ctrlEndManagementCodeSelection3.addButtonActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                commonActionPerformed(ctrlEndManagementCodeSelection3,
                                      cmbManagementCodeSelection3.getSelectedIndex());
            }
        });

        // The begin field of level 3 sits in row 7, directly above the end field in row 8, with a
        // 5-pixel top gap.
        ctrlBeginManagementCodeSelection3.setButtonSize(85);
        ctrlBeginManagementCodeSelection3.setFieldSize(120);
        ctrlBeginManagementCodeSelection3.setLangMessageID("C01012");
        ctrlBeginManagementCodeSelection3.setMaxLength(10);
        ctrlBeginManagementCodeSelection3.setNoticeSize(135);
        ctrlBeginManagementCodeSelection3.setTabControlNo(22);
        ctrlBeginManagementCodeSelection3.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetailManagementCode.add(ctrlBeginManagementCodeSelection3, gridBagConstraints);

        // This verifier uses the same pattern and the same "findManagement3" key as the end field;
        // only the field passed to lostFocus differs.
        ctrlBeginManagementCodeSelection3.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlBeginManagementCodeSelection3.isValueChanged()) {
                    return true;
                }
                ctrl.lostFocus(ctrlBeginManagementCodeSelection3, "findManagement3");
                return true;
            }
        });

        // 「管理3」ﾎﾞﾀﾝ
        ctrlBeginManagementCodeSelection3.addButtonActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                commonActionPerformed(ctrlBeginManagementCodeSelection3,
                                      cmbManagementCodeSelection3.getSelectedIndex());
            }
        });

        // The level-2 end field has tab control number 20 and sits in row 5 with no inset. Blocks
        // are written from level 3 down, but the gridy values order them 1, 2, 3 on screen.
        ctrlEndManagementCodeSelection2.setButtonSize(85);
        ctrlEndManagementCodeSelection2.setFieldSize(120);
        ctrlEndManagementCodeSelection2.setLangMessageID("C01143");
        ctrlEndManagementCodeSelection2.setMaxLength(10);
        ctrlEndManagementCodeSelection2.setNoticeSize(135);
        ctrlEndManagementCodeSelection2.setTabControlNo(20);
        ctrlEndManagementCodeSelection2.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        pnlDetailManagementCode.add(ctrlEndManagementCodeSelection2, gridBagConstraints);

        // The level-2 verifier calls lostFocus with "findManagement2" only when the value has
        // changed, and always lets focus move.
        ctrlEndManagementCodeSelection2.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlEndManagementCodeSelection2.isValueChanged()) {
                    return true;
                }
                ctrl.lostFocus(ctrlEndManagementCodeSelection2, "findManagement2");
                return true;
            }
        });

        // 「管理2」ﾎﾞﾀﾝ
        ctrlEndManagementCodeSelection2.addButtonActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                commonActionPerformed(ctrlEndManagementCodeSelection2,
                                      cmbManagementCodeSelection2.getSelectedIndex());
            }
        });

        // The begin field of level 2 is in row 4, between cmbManagementCodeSelection2 (row 3) and
        // the end field (row 5).
        ctrlBeginManagementCodeSelection2.setButtonSize(85);
        ctrlBeginManagementCodeSelection2.setFieldSize(120);
        ctrlBeginManagementCodeSelection2.setLangMessageID("C01012");
        ctrlBeginManagementCodeSelection2.setMaxLength(10);
        ctrlBeginManagementCodeSelection2.setNoticeSize(135);
        ctrlBeginManagementCodeSelection2.setTabControlNo(19);
        ctrlBeginManagementCodeSelection2.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetailManagementCode.add(ctrlBeginManagementCodeSelection2, gridBagConstraints);

        // The level-2 begin verifier uses the same key as its end field and gates the controller
        // call on isValueChanged.
        ctrlBeginManagementCodeSelection2.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlBeginManagementCodeSelection2.isValueChanged()) {
                    return true;
                }
                ctrl.lostFocus(ctrlBeginManagementCodeSelection2, "findManagement2");
                return true;
            }
        });

        // 「管理2」ﾎﾞﾀﾝ
        ctrlBeginManagementCodeSelection2.addButtonActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                commonActionPerformed(ctrlBeginManagementCodeSelection2,
                                      cmbManagementCodeSelection2.getSelectedIndex());
            }
        });

        // The begin field of level 1 is in row 1, just below the level-1 combo, with tab control
        // number 16.
        ctrlBeginManagementCodeSelection1.setButtonSize(85);
        ctrlBeginManagementCodeSelection1.setFieldSize(120);
        ctrlBeginManagementCodeSelection1.setLangMessageID("C01012");
        ctrlBeginManagementCodeSelection1.setMaxLength(10);
        ctrlBeginManagementCodeSelection1.setNoticeSize(135);
        ctrlBeginManagementCodeSelection1.setTabControlNo(16);
        ctrlBeginManagementCodeSelection1.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetailManagementCode.add(ctrlBeginManagementCodeSelection1, gridBagConstraints);

        // The level-1 begin verifier calls lostFocus with "findManagement1" only for a changed
        // value and never blocks focus.
        ctrlBeginManagementCodeSelection1.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlBeginManagementCodeSelection1.isValueChanged()) {
                    return true;
                }
                ctrl.lostFocus(ctrlBeginManagementCodeSelection1, "findManagement1");
                return true;
            }
        });

        // 「管理1」ﾎﾞﾀﾝ
        ctrlBeginManagementCodeSelection1.addButtonActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                commonActionPerformed(ctrlBeginManagementCodeSelection1,
                                      cmbManagementCodeSelection1.getSelectedIndex());
            }
        });

        // The end field of level 1 is in row 2, with tab control number 17 and no inset.
        ctrlEndManagementCodeSelection1.setButtonSize(85);
        ctrlEndManagementCodeSelection1.setFieldSize(120);
        ctrlEndManagementCodeSelection1.setLangMessageID("C01143");
        ctrlEndManagementCodeSelection1.setMaxLength(10);
        ctrlEndManagementCodeSelection1.setNoticeSize(135);
        ctrlEndManagementCodeSelection1.setTabControlNo(17);
        ctrlEndManagementCodeSelection1.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        pnlDetailManagementCode.add(ctrlEndManagementCodeSelection1, gridBagConstraints);

        // The level-1 end verifier uses the same key and the same changed-value gate as the other
        // five fields.
        ctrlEndManagementCodeSelection1.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlEndManagementCodeSelection1.isValueChanged()) {
                    return true;
                }
                ctrl.lostFocus(ctrlEndManagementCodeSelection1, "findManagement1");
                return true;
            }
        });

        // 「管理1」ﾎﾞﾀﾝ
        ctrlEndManagementCodeSelection1.addButtonActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                commonActionPerformed(ctrlEndManagementCodeSelection1,
                                      cmbManagementCodeSelection1.getSelectedIndex());
            }
        });

        // Each combo starts with the same four fixed strings; nothing in this panel replaces them.
        cmbManagementCodeSelection1.setModel(new DefaultComboBoxModel(new String[] {
                "Item 1",
                "Item 2",
                "Item 3",
                "Item 4" }));
        cmbManagementCodeSelection1.setMaximumSize(new Dimension(110, 20));
        cmbManagementCodeSelection1.setMinimumSize(new Dimension(110, 20));
        cmbManagementCodeSelection1.setPreferredSize(new Dimension(110, 20));
        cmbManagementCodeSelection1.setTabControlNo(15);
        gridBagConstraints = new GridBagConstraints();
        // The 235-pixel right inset pulls the 110-pixel combo toward the left of its cell instead
        // of centring it over the wider code fields.
        gridBagConstraints.insets = new Insets(0, 0, 0, 235);
        pnlDetailManagementCode.add(cmbManagementCodeSelection1, gridBagConstraints);

        // The listener does not check the event's state change. A selection change in a JComboBox
        // fires a DESELECTED and a SELECTED event, so managementEvt can run twice per change,
        // unlike the radio listeners, which filter.
        cmbManagementCodeSelection1.addItemListener(new java.awt.event.ItemListener() {

            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbManagementCodeItemStateChanged(cmbManagementCodeSelection1,
                                                  ctrlBeginManagementCodeSelection1,
                                                  ctrlEndManagementCodeSelection1);
            }
        });
        // The level-2 combo goes in row 3 with a 5-pixel top gap and has tab control number 18.
        cmbManagementCodeSelection2.setModel(new DefaultComboBoxModel(new String[] {
                "Item 1",
                "Item 2",
                "Item 3",
                "Item 4" }));
        cmbManagementCodeSelection2.setMaximumSize(new Dimension(110, 20));
        cmbManagementCodeSelection2.setMinimumSize(new Dimension(110, 20));
        cmbManagementCodeSelection2.setPreferredSize(new Dimension(110, 20));
        cmbManagementCodeSelection2.setTabControlNo(18);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(5, 0, 0, 235);
        pnlDetailManagementCode.add(cmbManagementCodeSelection2, gridBagConstraints);

        // The level-2 combo passes its own begin and end fields, so the controller knows which
        // pair the change affects.
        cmbManagementCodeSelection2.addItemListener(new java.awt.event.ItemListener() {

            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbManagementCodeItemStateChanged(cmbManagementCodeSelection2,
                                                  ctrlBeginManagementCodeSelection2,
                                                  ctrlEndManagementCodeSelection2);
            }
        });
        // The level-3 combo goes in row 6 and has tab control number 21.
        cmbManagementCodeSelection3.setModel(new DefaultComboBoxModel(new String[] {
                "Item 1",
                "Item 2",
                "Item 3",
                "Item 4" }));
        cmbManagementCodeSelection3.setMaximumSize(new Dimension(110, 20));
        cmbManagementCodeSelection3.setMinimumSize(new Dimension(110, 20));
        cmbManagementCodeSelection3.setPreferredSize(new Dimension(110, 20));
        cmbManagementCodeSelection3.setTabControlNo(21);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.insets = new Insets(5, 0, 0, 235);
        pnlDetailManagementCode.add(cmbManagementCodeSelection3, gridBagConstraints);

        // The level-3 combo's listener follows the same unfiltered pattern as the level-1 and
        // level-2 listeners.
        cmbManagementCodeSelection3.addItemListener(new java.awt.event.ItemListener() {

            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbManagementCodeItemStateChanged(cmbManagementCodeSelection3,
                                                  ctrlBeginManagementCodeSelection3,
                                                  ctrlEndManagementCodeSelection3);
            }
        });
        // The management block is the first child of pnlDetial2 and uses default constraints, so
        // it takes the top cell, above tPanel12 in row 1 and tPanel11 in row 2.
        pnlDetial2.add(pnlDetailManagementCode, new GridBagConstraints());

        tPanel11.setLayout(new GridBagLayout());

        tPanel11.setMaximumSize(new Dimension(385, 50));
        tPanel11.setMinimumSize(new Dimension(385, 50));
        tPanel11.setPreferredSize(new Dimension(385, 50));
        pnlDisplayLabel.setLayout(new GridBagLayout());

        pnlDisplayLabel.setBorder(BorderFactory.createTitledBorder(BorderFactory
                .createEtchedBorder(), ""));
        pnlDisplayLabel.setLangMessageID("C00906");
        pnlDisplayLabel.setMaximumSize(new Dimension(385, 45));
        pnlDisplayLabel.setMinimumSize(new Dimension(385, 45));
        pnlDisplayLabel.setPreferredSize(new Dimension(385, 45));
        // The radios have empty borders and no listeners; rdoItem is preselected so the group
        // never starts with no choice.
        rdoItem.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpVisibleLabel.add(rdoItem);
        rdoItem.setSelected(true);
        rdoItem.setLangMessageID("C00077");
        rdoItem.setTabControlNo(29);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 6, 0);
        pnlDisplayLabel.add(rdoItem, gridBagConstraints);

        rdoSub.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpVisibleLabel.add(rdoSub);
        rdoSub.setLangMessageID("C00487");
        rdoSub.setTabControlNo(30);
        gridBagConstraints = new GridBagConstraints();
        // The 45-pixel left inset on rdoSub and rdoBreakDown spaces the three choices across the
        // 385-pixel group.
        gridBagConstraints.insets = new Insets(0, 45, 6, 0);
        pnlDisplayLabel.add(rdoSub, gridBagConstraints);

        rdoBreakDown.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpVisibleLabel.add(rdoBreakDown);
        rdoBreakDown.setLangMessageID("C00024");
        rdoBreakDown.setTabControlNo(31);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 45, 6, 0);
        pnlDisplayLabel.add(rdoBreakDown, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        tPanel11.add(pnlDisplayLabel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        pnlDetial2.add(tPanel11, gridBagConstraints);

        tPanel12.setLayout(new GridBagLayout());

        tPanel12.setMaximumSize(new Dimension(385, 50));
        tPanel12.setMinimumSize(new Dimension(385, 50));
        tPanel12.setPreferredSize(new Dimension(385, 50));
        pnlSettlementDivision.setLayout(new GridBagLayout());

        pnlSettlementDivision
                .setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlSettlementDivision.setLangMessageID("C00610");
        pnlSettlementDivision.setMaximumSize(new Dimension(230, 50));
        pnlSettlementDivision.setMinimumSize(new Dimension(230, 50));
        pnlSettlementDivision.setPreferredSize(new Dimension(230, 50));
        // setSelected is called before the listener is added, so building the panel does not
        // trigger radioChange.
        rdoNormally.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSettlementDivision.add(rdoNormally);
        rdoNormally.setSelected(true);
        rdoNormally.setLangMessageID("C00372");
        rdoNormally.setMargin(new Insets(0, 0, 0, 0));
        rdoNormally.setTabControlNo(24);
        rdoNormally.addItemListener(new java.awt.event.ItemListener() {

            public void itemStateChanged(java.awt.event.ItemEvent e) {
                // Switching between grouped radios fires DESELECTED on the old button and SELECTED
                // on the new one. Filtering for SELECTED makes each switch call radioChange
                // exactly once.
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    ctrl.radioChange();
                }
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlSettlementDivision.add(rdoNormally, gridBagConstraints);
        rdoSettlement.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSettlementDivision.add(rdoSettlement);
        rdoSettlement.setLangMessageID("C00142");
        rdoSettlement.setMargin(new Insets(0, 0, 0, 0));
        rdoSettlement.setTabControlNo(25);
        rdoSettlement.addItemListener(new java.awt.event.ItemListener() {

            public void itemStateChanged(java.awt.event.ItemEvent e) {
                // The same SELECTED filter as rdoNormally, so a switch in either direction gives
                // one controller call.
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    ctrl.radioChange();
                }
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 15, 5, 0);
        pnlSettlementDivision.add(rdoSettlement, gridBagConstraints);

        // The caption is at gridx 3 and the digit field at gridx 2, so the field appears before
        // its caption even though it is added after it.
        lblSettlementDivision.setLangMessageID("C00374");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 5, 5, 0);
        pnlSettlementDivision.add(lblSettlementDivision, gridBagConstraints);

        // Format "#", max length 1 and positive only together limit the value to a single
        // non-negative digit.
        numSettlementDivision.setNumericFormat("#");
        numSettlementDivision.setMaxLength(1);
        numSettlementDivision.setPositiveOnly(true);
        numSettlementDivision.setMaximumSize(new Dimension(20, 20));
        numSettlementDivision.setMinimumSize(new Dimension(20, 20));
        numSettlementDivision.setPreferredSize(new Dimension(20, 20));
        numSettlementDivision.setTabControlNo(26);
        numSettlementDivision.setEditable(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 5, 5, 0);
        pnlSettlementDivision.add(numSettlementDivision, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        tPanel12.add(pnlSettlementDivision, gridBagConstraints);

        // The update-division group is added to tPanel12 with default constraints after the
        // settlement group, which places it to the right.
        pnlUpdateDivision.setLayout(new GridBagLayout());

        pnlUpdateDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory
                .createEtchedBorder(), ""));
        pnlUpdateDivision.setLangMessageID("C01069");
        pnlUpdateDivision.setMaximumSize(new Dimension(155, 50));
        pnlUpdateDivision.setMinimumSize(new Dimension(155, 50));
        pnlUpdateDivision.setPreferredSize(new Dimension(155, 50));
        // The check boxes have empty borders and zero margins to fit the 155x50 group; chkApprove
        // is 15 pixels to the right of chkEntry.
        chkEntry.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkEntry.setLangMessageID("C01258");
        chkEntry.setMargin(new Insets(0, 0, 0, 0));
        chkEntry.setTabControlNo(27);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlUpdateDivision.add(chkEntry, gridBagConstraints);

        chkApprove.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkApprove.setLangMessageID("C01168");
        chkApprove.setMargin(new Insets(0, 0, 0, 0));
        chkApprove.setTabControlNo(28);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 15, 5, 0);
        pnlUpdateDivision.add(chkApprove, gridBagConstraints);

        tPanel12.add(pnlUpdateDivision, new GridBagConstraints());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        pnlDetial2.add(tPanel12, gridBagConstraints);

        // The right column sits at (1,1) with a 3-pixel right inset, beside pnlDetail1 at (0,1).
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 0, 0, 3);
        pnlDetail.add(pnlDetial2, gridBagConstraints);

        // The separator spans both columns (gridwidth 2) in row 0 of pnlDetail, above the two
        // detail columns.
        sprButton.setMaximumSize(new Dimension(800, 3));
        sprButton.setMinimumSize(new Dimension(800, 3));
        sprButton.setPreferredSize(new Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        pnlDetail.add(sprButton, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlDetail, gridBagConstraints);

        // The footer is 800x218. With fill BOTH and weights of 1.0 it is the only child of the
        // form that grows when space remains.
        pnlFooter.setLayout(new GridBagLayout());

        pnlFooter.setMaximumSize(new Dimension(800, 218));
        pnlFooter.setMinimumSize(new Dimension(800, 218));
        pnlFooter.setPreferredSize(new Dimension(800, 218));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlFooter, gridBagConstraints);
    }

    /**
     * プレビューボタンイベント
     */
    private void btnPreviewActionPerformed() {
        // Focus moves to the button before the controller runs, so the focus-loss handling of the
        // previously focused field runs before the preview.
        btnPreview.grabFocus();

        // ワイトカーソルにする
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        ctrl.preview();

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * エクセルボタンイベント
     */
    private void btnExcelActionPerformed() {
        // Moving focus first lets a changed code field report through lostFocus before the Excel
        // output starts.
        btnExcel.grabFocus();

        // ワイトカーソルにする
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Export runs synchronously on the calling thread, between the two cursor changes.
        ctrl.outputExcel();

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 管理1、2、3の検索処理。<BR>
     * 
     * @param argBtnField ButtonField
     * @param argType 選択の管理(値)
     */
    private void commonActionPerformed(TButtonField argBtnField, int argType) {

        // ワイトカーソルにする
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // The search runs between the wait and default cursors; the field passed in tells the
        // controller which begin or end field to fill.
        ctrl.curSearch(argBtnField, argType);

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * コンボボックスを選択変更時のイベント。<br>
     * 
     * @param argCmbBox コンボボックス
     * @param argBeginBtnField 開始ボタンフィールド
     * @param argEndBtnField 終了ボタンフィールド
     */
    private void cmbManagementCodeItemStateChanged(TComboBox argCmbBox,
            TButtonField argBeginBtnField, TButtonField argEndBtnField) {

        // Called for every item event from any of the three combos, together with that level's
        // begin and end fields; this panel adds no filtering.
        ctrl.managementEvt(argCmbBox, argBeginBtnField, argEndBtnField);
    }

}
