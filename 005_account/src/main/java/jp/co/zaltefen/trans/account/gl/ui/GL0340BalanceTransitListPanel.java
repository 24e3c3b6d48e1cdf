/*
 * Builds a fixed 800x600 Swing screen of report search conditions and hands every user action to
 * the GL0340BalanceTransitListPanelCtrl held in ctrl. The constructor stores ctrl, builds and
 * places every component in initComponents, then calls the superclass initPanel. The screen stacks
 * three panels: a row with the preview and Excel buttons, a detail area of conditions, and a
 * footer that takes any spare space. Button clicks, combo changes, radio changes and field
 * verification each pass through a small wrapper method that calls the matching ctrl method,
 * sometimes with a wait cursor around it. The panel keeps no state of its own beyond its
 * components.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JSeparator;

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

/**
 * 残高推移表画面 パネル
 * 
 */
public class GL0340BalanceTransitListPanel extends TPanelBusiness {

    /** serialVersionUID */
    protected static final long serialVersionUID = 1L;

    /** コントロール */
    protected GL0340BalanceTransitListPanelCtrl ctrl;

    /** Excelボタン */
    protected TButton btnExcel;

    /** プレビューボタン */
    protected TButton btnPreview;

    /** ButtonGroup */
    protected ButtonGroup btngrpVisibleLevel;

    /** ButtonGroup */
    protected ButtonGroup btngrpSettlementDivision;

    /** TCheckBox */
    protected TCheckBox chkApproval;

    /** TCheckBox */
    protected TCheckBox chkEntry;

    /** TComboBox */
    protected TComboBox cmbManagementCode1;

    /** TComboBox */
    protected TComboBox cmbManagementCode2;

    /** TComboBox */
    protected TComboBox cmbManagementCode3;

    /** TButtonField */
    protected TButtonField ctrlBeginManagementCode1;

    /** TButtonField */
    protected TButtonField ctrlBeginManagementCode2;

    /** TButtonField */
    protected TButtonField ctrlBeginManagementCode3;

    /** TButtonField */
    protected TButtonField ctrlEndManagementCode1;

    /** TButtonField */
    protected TButtonField ctrlEndManagementCode2;

    /** TButtonField */
    protected TButtonField ctrlEndManagementCode3;

    /** TButtonField */
    protected TButtonField ctrlItemSystem;

    /** TLabelPopupCalendar */
    protected TLabelPopupCalendar dtObjectYears;

    /** TLabel */
    protected TLabel lblAsNext;

    /** 決算区分入力項目 */
    protected TNumericField numSettlementDivision;

    /** TPanel */
    protected TPanel pnlButton;

    /** TPanel */
    protected TPanel pnlDetail;

    /** TPanel */
    protected TPanel pnlDetail1;

    /** フッター部のパネル */
    protected TPanel pnlFooter;

    /** TPanel */
    protected TPanel pnlManagementCode;

    /** TPanel */
    protected TPanel pnlSettlementDivision;

    /** TPanel */
    protected TPanel pnlUpdateDivision;

    /** TPanel */
    protected TPanel pnlVisibleLevel;

    /** TRadioButton */
    protected TRadioButton rdoBreakDown;

    /** TRadioButton */
    protected TRadioButton rdoItem;

    /** TRadioButton */
    protected TRadioButton rdoNormally;

    /** TRadioButton */
    protected TRadioButton rdoSettlement;

    /** TRadioButton */
    protected TRadioButton rdoSub;

    /** JSeparator */
    protected JSeparator sprDetail;

    /** ButtonGroup */
    protected ButtonGroup btngrpBlanceDivision;

    /** TPanel */
    protected TPanel pnlBlanceDivision;

    /** TRadioButton */
    protected TRadioButton rdoBlance;

    /** TRadioButton */
    protected TRadioButton rdoGenerationAmount;

    /** TOrganizationUnit */
    protected TOrganizationUnit ctrlOrganizationUnit;

    /**
     * コンストラクタ
     * 
     * @param ctrl コントロール部
     */
    public GL0340BalanceTransitListPanel(GL0340BalanceTransitListPanelCtrl ctrl) {
        // ctrl must be set before anything else, because every listener and wrapper method below
        // calls through this field. Nothing in this class assigns it again.
        this.ctrl = ctrl;
        // Every component is created, configured and added here before the superclass setup runs
        // on the next line.
        initComponents();
        // initPanel runs only after initComponents returns, so it sees the complete component
        // tree.
        super.initPanel();
    }

    /**
     * コンポーネントの初期化
     * <p>
     */
    protected void initComponents() {
        // The groups are created first because radio buttons are added to them further down. Each
        // group allows only one of its buttons to be selected at a time.
        this.btngrpVisibleLevel = new ButtonGroup();
        this.btngrpSettlementDivision = new ButtonGroup();
        this.pnlButton = new TPanel();
        this.btnPreview = new TButton();
        this.btnExcel = new TButton();
        this.pnlDetail = new TPanel();
        this.pnlFooter = new TPanel();
        this.pnlManagementCode = new TPanel();
        this.cmbManagementCode1 = new TComboBox();
        this.ctrlBeginManagementCode1 = new TButtonField();
        this.ctrlEndManagementCode1 = new TButtonField();
        this.cmbManagementCode2 = new TComboBox();
        this.ctrlBeginManagementCode2 = new TButtonField();
        this.ctrlEndManagementCode2 = new TButtonField();
        this.cmbManagementCode3 = new TComboBox();
        this.ctrlBeginManagementCode3 = new TButtonField();
        this.ctrlEndManagementCode3 = new TButtonField();
        this.ctrlOrganizationUnit = new TOrganizationUnit();
        this.pnlUpdateDivision = new TPanel();
        this.chkEntry = new TCheckBox();
        this.chkApproval = new TCheckBox();
        this.pnlSettlementDivision = new TPanel();
        this.lblAsNext = new TLabel();
        this.rdoNormally = new TRadioButton();
        this.rdoSettlement = new TRadioButton();
        this.numSettlementDivision = new TNumericField();
        this.pnlDetail1 = new TPanel();
        this.ctrlItemSystem = new TButtonField();
        this.dtObjectYears = new TLabelPopupCalendar();
        this.sprDetail = new JSeparator();
        this.pnlVisibleLevel = new TPanel();
        this.rdoItem = new TRadioButton();
        this.rdoSub = new TRadioButton();
        this.rdoBreakDown = new TRadioButton();
        this.pnlBlanceDivision = new TPanel();
        this.rdoGenerationAmount = new TRadioButton();
        this.rdoBlance = new TRadioButton();
        this.btngrpBlanceDivision = new ButtonGroup();

        numSettlementDivision.setNumericFormat("#");

        // The root GridBagLayout stacks three panels: buttons at gridy 0, detail at gridy 1 and
        // footer at gridy 2.
        setLayout(new java.awt.GridBagLayout());

        // Setting the minimum, maximum and preferred sizes to the same 800x600 keeps layout
        // managers from growing or shrinking the panel.
        setMaximumSize(new java.awt.Dimension(800, 600));
        setMinimumSize(new java.awt.Dimension(800, 600));
        setPreferredSize(new java.awt.Dimension(800, 600));
        pnlButton.setLayout(new java.awt.GridBagLayout());

        pnlButton.setMaximumSize(new java.awt.Dimension(800, 40));
        pnlButton.setMinimumSize(new java.awt.Dimension(800, 40));
        pnlButton.setPreferredSize(new java.awt.Dimension(800, 40));
        // The caption comes from a message ID. F7 triggers the button from the keyboard, and
        // tab-control number 29 places it second to last in the screen's tab order.
        btnPreview.setLangMessageID("C10019");
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.setMaximumSize(new java.awt.Dimension(120, 25));
        btnPreview.setMinimumSize(new java.awt.Dimension(120, 25));
        btnPreview.setPreferredSize(new java.awt.Dimension(120, 25));
        btnPreview.setTabControlNo(29);
        // The listener only calls btnPreviewActionPerformed, which wraps ctrl.preview() with the
        // cursor handling.
        btnPreview.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnPreviewActionPerformed();
            }
        });

        // gridx and gridy stay at their RELATIVE defaults, so the two buttons line up left to
        // right in the order they are added. The 10 px right inset separates Preview from Excel.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(10, 0, 5, 10);
        pnlButton.add(btnPreview, gridBagConstraints);

        btnExcel.setLangMessageID("C01545");
        // F9 triggers this button, and tab number 30 is the highest in the screen, so it comes
        // last in tab order.
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setMaximumSize(new java.awt.Dimension(120, 25));
        btnExcel.setMinimumSize(new java.awt.Dimension(120, 25));
        btnExcel.setPreferredSize(new java.awt.Dimension(120, 25));
        btnExcel.setTabControlNo(30);
        btnExcel.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExcelActionPerformed();
            }
        });

        // GridBagLayout copies constraints when a component is added. A fresh object is still
        // built for each add so that settings such as insets don't carry over to the next
        // component.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(10, 0, 5, 0);
        pnlButton.add(btnExcel, gridBagConstraints);
        // The button row is added first with RELATIVE position, so it takes the top cell of the
        // root grid. The WEST anchor plus a 5 px left inset push it to the left edge.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlButton, gridBagConstraints);

        pnlDetail.setLayout(new GridBagLayout());

        // The detail area is fixed at 800x275. Its internal grid has four left columns (0-3) for
        // the date, item system, organization unit and option groups, and a right column (4) for
        // the management-code panel.
        pnlDetail.setMaximumSize(new java.awt.Dimension(800, 275));
        pnlDetail.setMinimumSize(new java.awt.Dimension(800, 275));
        pnlDetail.setPreferredSize(new java.awt.Dimension(800, 275));
        pnlManagementCode.setLayout(new java.awt.GridBagLayout());

        // The etched border is created with an empty title.
        pnlManagementCode.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory
            .createEtchedBorder(), ""));
        pnlManagementCode.setLangMessageID("C00814");
        // The management-code panel is fixed at 385x270 and holds three rows. Each row is a combo
        // box followed by a begin field and an end field.
        pnlManagementCode.setMaximumSize(new java.awt.Dimension(385, 270));
        pnlManagementCode.setMinimumSize(new java.awt.Dimension(385, 270));
        pnlManagementCode.setPreferredSize(new java.awt.Dimension(385, 270));
        cmbManagementCode1.setMaximumSize(new java.awt.Dimension(100, 20));
        cmbManagementCode1.setMinimumSize(new java.awt.Dimension(100, 20));
        cmbManagementCode1.setPreferredSize(new java.awt.Dimension(100, 20));
        // Tab numbers 19 to 27 run down the three rows in order: combo, begin, end.
        cmbManagementCode1.setTabControlNo(19);
        // A JComboBox item listener fires once for the deselected item and once for the newly
        // selected one. Because the event is not inspected, each user change reaches
        // ctrl.managementEvt twice, each time with this row's combo, begin field and end field.
        cmbManagementCode1.addItemListener(new java.awt.event.ItemListener() {

            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbManagementCodeItemStateChanged(cmbManagementCode1,
                                                  ctrlBeginManagementCode1,
                                                  ctrlEndManagementCode1);
            }
        });

        // This combo keeps RELATIVE grid position and is the first child added, so it takes row 0.
        // Every later child in this panel sets an explicit gridy.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 5, 10);
        pnlManagementCode.add(cmbManagementCode1, gridBagConstraints);

        // The begin field takes at most 10 characters, and its IME is switched off.
        ctrlBeginManagementCode1.setButtonSize(85);
        ctrlBeginManagementCode1.setFieldSize(120);
        ctrlBeginManagementCode1.setLangMessageID("C01012");
        ctrlBeginManagementCode1.setMaxLength(10);
        ctrlBeginManagementCode1.setNoticeSize(135);
        ctrlBeginManagementCode1.setTabControlNo(20);
        ctrlBeginManagementCode1.setImeMode(false);
        // The field starts read-only and its lookup button starts disabled. Nothing in this class
        // turns either back on. The only path here that reaches them is the row's combo handing
        // the begin and end fields to ctrl.managementEvt.
        ctrlBeginManagementCode1.getField().setEditable(false);
        ctrlBeginManagementCode1.getButton().setEnabled(false);
        // If the value has not changed, the verifier returns true without any lookup. A changed
        // value goes to verifyHandle with the key "findManagement1", which the begin and end
        // fields of row 1 share.
        ctrlBeginManagementCode1.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlBeginManagementCode1.isValueChanged()) {
                    return true;
                }
                return verifyHandle(ctrlBeginManagementCode1, "findManagement1");
            }
        });
        // The lookup button passes the combo's current selected index as the type. This ties the
        // search to whatever item row 1's combo shows at click time.
        ctrlBeginManagementCode1.addButtonActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                commonActionPerformed(ctrlBeginManagementCode1, cmbManagementCode1.getSelectedIndex());
            }
        });

        // gridy 1 puts the begin field directly under the combo at row 0. The zero bottom inset
        // keeps it tight against the end field.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 10);
        pnlManagementCode.add(ctrlBeginManagementCode1, gridBagConstraints);

        // The end field mirrors the begin field: same sizes, 10-character limit and starting
        // read-only state. Only the message ID, tab number 21 and grid position differ.
        ctrlEndManagementCode1.setButtonSize(85);
        ctrlEndManagementCode1.setFieldSize(120);
        ctrlEndManagementCode1.setLangMessageID("C01143");
        ctrlEndManagementCode1.setMaxLength(10);
        ctrlEndManagementCode1.setNoticeSize(135);
        ctrlEndManagementCode1.setTabControlNo(21);
        ctrlEndManagementCode1.setImeMode(false);
        ctrlEndManagementCode1.getField().setEditable(false);
        ctrlEndManagementCode1.getButton().setEnabled(false);
        // Like the begin verifier, it skips the lookup when the value has not changed and
        // otherwise uses the same "findManagement1" key.
        ctrlEndManagementCode1.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlEndManagementCode1.isValueChanged()) {
                    return true;
                }
                return verifyHandle(ctrlEndManagementCode1, "findManagement1");
            }
        });
        // This button also reads the row-1 combo's index at click time, so the begin and end
        // searches of one row always use the same type.
        ctrlEndManagementCode1.addButtonActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                commonActionPerformed(ctrlEndManagementCode1, cmbManagementCode1.getSelectedIndex());
            }
        });

        // gridy 2 places the end field under the begin field. Its bottom inset of 5 separates row
        // 1 from the row-2 combo at gridy 3.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 5, 10);
        pnlManagementCode.add(ctrlEndManagementCode1, gridBagConstraints);

        // Row 2 repeats the row-1 pattern with tab numbers 22 to 24, grid rows 3 to 5 and the
        // lookup key "findManagement2".
        cmbManagementCode2.setMaximumSize(new java.awt.Dimension(100, 20));
        cmbManagementCode2.setMinimumSize(new java.awt.Dimension(100, 20));
        cmbManagementCode2.setPreferredSize(new java.awt.Dimension(100, 20));
        cmbManagementCode2.setTabControlNo(22);
        // Each user change in the row-2 combo sends two events to managementEvt, as in row 1, this
        // time with row 2's begin and end fields.
        cmbManagementCode2.addItemListener(new java.awt.event.ItemListener() {

            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbManagementCodeItemStateChanged(cmbManagementCode2,
                                                  ctrlBeginManagementCode2,
                                                  ctrlEndManagementCode2);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 5, 10);
        pnlManagementCode.add(cmbManagementCode2, gridBagConstraints);

        ctrlBeginManagementCode2.setButtonSize(85);
        ctrlBeginManagementCode2.setFieldSize(120);
        ctrlBeginManagementCode2.setLangMessageID("C01012");
        ctrlBeginManagementCode2.setMaxLength(10);
        ctrlBeginManagementCode2.setNoticeSize(135);
        ctrlBeginManagementCode2.setTabControlNo(23);
        ctrlBeginManagementCode2.setImeMode(false);
        // Like row 1, the field starts read-only with its button disabled, until ctrl reacts to
        // the row-2 combo.
        ctrlBeginManagementCode2.getField().setEditable(false);
        ctrlBeginManagementCode2.getButton().setEnabled(false);
        ctrlBeginManagementCode2.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlBeginManagementCode2.isValueChanged()) {
                    return true;
                }
                return verifyHandle(ctrlBeginManagementCode2, "findManagement2");
            }
        });
        // The row-2 begin search uses the row-2 combo's selected index as its type.
        ctrlBeginManagementCode2.addButtonActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                commonActionPerformed(ctrlBeginManagementCode2, cmbManagementCode2.getSelectedIndex());
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 10);
        pnlManagementCode.add(ctrlBeginManagementCode2, gridBagConstraints);

        ctrlEndManagementCode2.setButtonSize(85);
        ctrlEndManagementCode2.setFieldSize(120);
        ctrlEndManagementCode2.setLangMessageID("C01143");
        ctrlEndManagementCode2.setMaxLength(10);
        ctrlEndManagementCode2.setNoticeSize(135);
        ctrlEndManagementCode2.setTabControlNo(24);
        ctrlEndManagementCode2.setImeMode(false);
        ctrlEndManagementCode2.getField().setEditable(false);
        ctrlEndManagementCode2.getButton().setEnabled(false);
        ctrlEndManagementCode2.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlEndManagementCode2.isValueChanged()) {
                    return true;
                }
                return verifyHandle(ctrlEndManagementCode2, "findManagement2");
            }
        });
        // The row-2 end search reads the same combo, so both fields of the row search by one type.
        ctrlEndManagementCode2.addButtonActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                commonActionPerformed(ctrlEndManagementCode2, cmbManagementCode2.getSelectedIndex());
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 5, 10);
        pnlManagementCode.add(ctrlEndManagementCode2, gridBagConstraints);

        // Row 3 repeats the pattern with tab numbers 25 to 27, grid rows 6 to 8 and the lookup key
        // "findManagement3".
        cmbManagementCode3.setMaximumSize(new java.awt.Dimension(100, 20));
        cmbManagementCode3.setMinimumSize(new java.awt.Dimension(100, 20));
        cmbManagementCode3.setPreferredSize(new java.awt.Dimension(100, 20));
        cmbManagementCode3.setTabControlNo(25);
        cmbManagementCode3.addItemListener(new java.awt.event.ItemListener() {

            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbManagementCodeItemStateChanged(cmbManagementCode3,
                                                  ctrlBeginManagementCode3,
                                                  ctrlEndManagementCode3);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 5, 10);
        pnlManagementCode.add(cmbManagementCode3, gridBagConstraints);

        ctrlBeginManagementCode3.setButtonSize(85);
        ctrlBeginManagementCode3.setFieldSize(120);
        ctrlBeginManagementCode3.setLangMessageID("C01012");
        ctrlBeginManagementCode3.setMaxLength(10);
        ctrlBeginManagementCode3.setNoticeSize(135);
        ctrlBeginManagementCode3.setTabControlNo(26);
        ctrlBeginManagementCode3.setImeMode(false);
        // Row 3 also starts read-only with its button disabled.
        ctrlBeginManagementCode3.getField().setEditable(false);
        ctrlBeginManagementCode3.getButton().setEnabled(false);
        ctrlBeginManagementCode3.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlBeginManagementCode3.isValueChanged()) {
                    return true;
                }
                return verifyHandle(ctrlBeginManagementCode3, "findManagement3");
            }
        });
        // The row-3 searches take their type from cmbManagementCode3's selected index.
        ctrlBeginManagementCode3.addButtonActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                commonActionPerformed(ctrlBeginManagementCode3, cmbManagementCode3.getSelectedIndex());
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 10);
        pnlManagementCode.add(ctrlBeginManagementCode3, gridBagConstraints);

        ctrlEndManagementCode3.setButtonSize(85);
        ctrlEndManagementCode3.setFieldSize(120);
        ctrlEndManagementCode3.setLangMessageID("C01143");
        ctrlEndManagementCode3.setMaxLength(10);
        ctrlEndManagementCode3.setNoticeSize(135);
        ctrlEndManagementCode3.setTabControlNo(27);
        ctrlEndManagementCode3.setImeMode(false);
        ctrlEndManagementCode3.getField().setEditable(false);
        ctrlEndManagementCode3.getButton().setEnabled(false);
        ctrlEndManagementCode3.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlEndManagementCode3.isValueChanged()) {
                    return true;
                }
                return verifyHandle(ctrlEndManagementCode3, "findManagement3");
            }
        });
        ctrlEndManagementCode3.addButtonActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                commonActionPerformed(ctrlEndManagementCode3, cmbManagementCode3.getSelectedIndex());
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 5, 10);
        pnlManagementCode.add(ctrlEndManagementCode3, gridBagConstraints);

        // Column 4 with gridheight 3 covers detail rows 1 to 3. The management panel therefore
        // sits beside the item-system block, the organization unit and the option groups.
        // PAGE_START pins it to the top of that span.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridheight = 3;
        gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
        pnlDetail.add(pnlManagementCode, gridBagConstraints);

        // The organization unit takes tab number 3, right after the date (1) and the item system
        // (2). It sits at row 2 and spans columns 0 to 3.
        ctrlOrganizationUnit.setSizeMiddle();
        ctrlOrganizationUnit.setTabControlNo(3);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 0);
        pnlDetail.add(ctrlOrganizationUnit, gridBagConstraints);

        // The update-division panel is fixed at 70x80 and holds two check boxes stacked
        // vertically. Neither is selected here.
        pnlUpdateDivision.setLayout(new java.awt.GridBagLayout());

        pnlUpdateDivision.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory
            .createEtchedBorder(), ""));
        pnlUpdateDivision.setLangMessageID("C01069");
        pnlUpdateDivision.setMaximumSize(new java.awt.Dimension(70, 80));
        pnlUpdateDivision.setMinimumSize(new java.awt.Dimension(70, 80));
        pnlUpdateDivision.setPreferredSize(new java.awt.Dimension(70, 80));
        chkEntry.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkEntry.setLangMessageID("C01258");
        chkEntry.setMargin(new java.awt.Insets(0, 0, 0, 0));
        chkEntry.setTabControlNo(12);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        pnlUpdateDivision.add(chkEntry, gridBagConstraints);

        chkApproval.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkApproval.setLangMessageID("C01168");
        chkApproval.setMargin(new java.awt.Insets(0, 0, 0, 0));
        chkApproval.setTabControlNo(13);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        pnlUpdateDivision.add(chkApproval, gridBagConstraints);

        // It sits at column 1 of the option row (row 3), between the visible-level panel and the
        // settlement-division panel.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
        pnlDetail.add(pnlUpdateDivision, gridBagConstraints);

        // The settlement-division panel is fixed at 125x80. Row 0 holds the normal radio. Row 1
        // holds the settlement radio, then the one-digit field, then a label.
        pnlSettlementDivision.setLayout(new java.awt.GridBagLayout());

        pnlSettlementDivision.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory
            .createEtchedBorder(), ""));
        pnlSettlementDivision.setLangMessageID("C00610");
        pnlSettlementDivision.setMaximumSize(new java.awt.Dimension(125, 80));
        pnlSettlementDivision.setMinimumSize(new java.awt.Dimension(125, 80));
        pnlSettlementDivision.setPreferredSize(new java.awt.Dimension(125, 80));
        lblAsNext.setLangMessageID("C00374");

        // gridx 2 places the label after the numeric field at gridx 1 on row 1.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 3, 6, 10);
        pnlSettlementDivision.add(lblAsNext, gridBagConstraints);

        rdoNormally.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSettlementDivision.add(rdoNormally);
        rdoNormally.setSelected(true);
        rdoNormally.setLangMessageID("C00372");
        rdoNormally.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rdoNormally.setTabControlNo(14);
        // The listener ignores whether the event is a selection or a deselection. Switching
        // between the two radios therefore fires this listener and the settlement listener, once
        // each.
        rdoNormally.addItemListener(new java.awt.event.ItemListener() {

            @Override
            public void itemStateChanged(java.awt.event.ItemEvent e) {
                rdoNormallySelected();
            }
        });

        // With RELATIVE position and added first, the normal radio takes row 0, column 0.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 5, 0);
        pnlSettlementDivision.add(rdoNormally, gridBagConstraints);

        rdoSettlement.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSettlementDivision.add(rdoSettlement);
        rdoSettlement.setLangMessageID("C00142");
        rdoSettlement.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rdoSettlement.setTabControlNo(15);
        // Like the normal radio, this runs on select and deselect, so ctrl.rdoSettlementEvt runs
        // on every switch in either direction.
        rdoSettlement.addItemListener(new java.awt.event.ItemListener() {

            @Override
            public void itemStateChanged(java.awt.event.ItemEvent e) {
                rdoSettlementSelected();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 5, 0);
        pnlSettlementDivision.add(rdoSettlement, gridBagConstraints);

        // The field holds one character, comes 16th in tab order and starts non-editable. Nothing
        // in this class changes its editability; only the ctrl methods called by the two radio
        // listeners could.
        numSettlementDivision.setMaxLength(1);
        numSettlementDivision.setMaximumSize(new java.awt.Dimension(20, 20));
        numSettlementDivision.setMinimumSize(new java.awt.Dimension(20, 20));
        numSettlementDivision.setPreferredSize(new java.awt.Dimension(20, 20));
        numSettlementDivision.setTabControlNo(16);
        numSettlementDivision.setEditable(false);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 0);
        pnlSettlementDivision.add(numSettlementDivision, gridBagConstraints);

        // The settlement panel takes column 2 of the option row.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
        pnlDetail.add(pnlSettlementDivision, gridBagConstraints);

        // pnlDetail1 is fixed at 385x60. It holds the year calendar at its row 0 and the
        // item-system field at row 1.
        pnlDetail1.setLayout(new java.awt.GridBagLayout());

        pnlDetail1.setMaximumSize(new java.awt.Dimension(385, 60));
        pnlDetail1.setMinimumSize(new java.awt.Dimension(385, 60));
        pnlDetail1.setPreferredSize(new java.awt.Dimension(385, 60));
        // The item-system field takes at most two characters. Its button is 85 px, its field 35 px
        // and its notice area 230 px.
        ctrlItemSystem.setButtonSize(85);
        ctrlItemSystem.setDoubleBuffered(false);
        ctrlItemSystem.setFieldSize(35);
        ctrlItemSystem.setLangMessageID("C00609");
        ctrlItemSystem.setMaxLength(2);
        ctrlItemSystem.setNoticeSize(230);
        gridBagConstraints.gridwidth = 3;
        // The 385 px preferred width matches pnlDetail1's fixed width.
        ctrlItemSystem.setPreferredSize(new java.awt.Dimension(385, 20));
        ctrlItemSystem.setTabControlNo(2);
        ctrlItemSystem.setImeMode(false);
        ctrlItemSystem.setTabEnabled(false);
        // Unlike the management-code buttons, which pass a combo index, this lookup passes the
        // fixed type 20.
        ctrlItemSystem.addButtonActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                commonActionPerformed(ctrlItemSystem, 20);
            }
        });
        // An unchanged value passes without any lookup and leaves the organization unit alone. A
        // changed value is checked with the key "findItemSystem".
        ctrlItemSystem.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlItemSystem.isValueChanged()) {
                    return true;
                }

                boolean result = verifyHandle(ctrlItemSystem, "findItemSystem");
                // The organization unit receives the new item-system code only when verification
                // succeeds. On failure it keeps whatever code it held before.
                if (result) {
                    ctrlOrganizationUnit.setItemSystemCode(ctrlItemSystem.getValue());
                }

                return result;
            }
        });

        // Row 1 of pnlDetail1 puts the item system under the calendar. Both use a 20 px left
        // inset.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 20, 0, 0);
        pnlDetail1.add(ctrlItemSystem, gridBagConstraints);

        // The calendar's label is 85 px wide, the same as the item-system button above. It takes
        // tab number 1, so it is first in the screen's tab order.
        dtObjectYears.setLabelSize(85);
        dtObjectYears.setLangMessageID("C00606");
        dtObjectYears.setTabControlNo(1);
        // The selectable range is bounded by DateUtil.getDate(1900, 1, 1) and
        // DateUtil.getDate(2099, 12, 31).
        dtObjectYears.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtObjectYears.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        dtObjectYears.getCalendar().setCalendarType(2);
        // dispatchEvent delivers this FOCUS_GAINED event to the calendar's focus listeners
        // synchronously, before the panel is shown. The true argument marks it as a temporary
        // focus change. The next line then asks for real focus.
        dtObjectYears.getCalendar().dispatchEvent(
            new FocusEvent(dtObjectYears.getCalendar(), FocusEvent.FOCUS_GAINED, true));
        dtObjectYears.getCalendar().requestFocus();

        // With RELATIVE position and added first, the calendar takes row 0 of pnlDetail1.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 20, 10, 0);
        pnlDetail1.add(dtObjectYears, gridBagConstraints);

        // pnlDetail1 occupies detail row 1 across columns 0 to 3, to the left of the
        // management-code panel.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
        pnlDetail.add(pnlDetail1, gridBagConstraints);

        // The separator is 3 px high and spans all five columns of the detail grid.
        sprDetail.setMaximumSize(new java.awt.Dimension(800, 3));
        sprDetail.setMinimumSize(new java.awt.Dimension(800, 3));
        sprDetail.setPreferredSize(new java.awt.Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 1, 0);
        pnlDetail.add(sprDetail, gridBagConstraints);

        // The visible-level panel is fixed at 105x80 and stacks three radios in one group, with
        // rdoItem selected by default. No listener is attached; the selection is only read later.
        pnlVisibleLevel.setLayout(new java.awt.GridBagLayout());

        pnlVisibleLevel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory
            .createEtchedBorder(), ""));
        pnlVisibleLevel.setLangMessageID("C00906");
        pnlVisibleLevel.setMaximumSize(new java.awt.Dimension(105, 80));
        pnlVisibleLevel.setMinimumSize(new java.awt.Dimension(105, 80));
        pnlVisibleLevel.setPreferredSize(new java.awt.Dimension(105, 80));
        rdoItem.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpVisibleLevel.add(rdoItem);
        rdoItem.setSelected(true);
        rdoItem.setLangMessageID("C00077");
        rdoItem.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rdoItem.setTabControlNo(9);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 4, 13);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlVisibleLevel.add(rdoItem, gridBagConstraints);

        rdoSub.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpVisibleLevel.add(rdoSub);
        rdoSub.setLangMessageID("C00487");
        rdoSub.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rdoSub.setTabControlNo(10);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 4, 5);
        pnlVisibleLevel.add(rdoSub, gridBagConstraints);

        rdoBreakDown.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpVisibleLevel.add(rdoBreakDown);
        rdoBreakDown.setLangMessageID("C00024");
        rdoBreakDown.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rdoBreakDown.setTabControlNo(11);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 4, 0);
        pnlVisibleLevel.add(rdoBreakDown, gridBagConstraints);

        // The visible-level panel takes column 0 of the option row, with a 10 px left inset.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 0);
        pnlDetail.add(pnlVisibleLevel, gridBagConstraints);

        // The balance-division panel is fixed at 85x80 and holds two radios. It gets no titled
        // border here.
        pnlBlanceDivision.setLayout(new java.awt.GridBagLayout());

        pnlBlanceDivision.setLangMessageID("C01993");
        pnlBlanceDivision.setMaximumSize(new java.awt.Dimension(85, 80));
        pnlBlanceDivision.setMinimumSize(new java.awt.Dimension(85, 80));
        pnlBlanceDivision.setPreferredSize(new java.awt.Dimension(85, 80));
        rdoGenerationAmount.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rdoGenerationAmount.setSelected(true);
        rdoGenerationAmount.setLangMessageID("C01992");
        rdoGenerationAmount.setTabControlNo(17);
        rdoGenerationAmount.setMargin(new java.awt.Insets(0, 0, 0, 0));
        btngrpBlanceDivision.add(rdoGenerationAmount);
        // Plain default constraints with RELATIVE position put this radio at row 0 of the panel.
        pnlBlanceDivision.add(rdoGenerationAmount, new GridBagConstraints());

        rdoBlance.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpBlanceDivision.add(rdoBlance);
        rdoBlance.setLangMessageID("C00199");
        rdoBlance.setTabControlNo(18);
        rdoBlance.setMargin(new java.awt.Insets(0, 0, 0, 0));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 0);
        pnlBlanceDivision.add(rdoBlance, gridBagConstraints);

        // The balance panel takes column 3 of the option row, anchored NORTH.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
        pnlDetail.add(pnlBlanceDivision, gridBagConstraints);

        // The detail area goes at root gridy 1, directly under the button row.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlDetail, gridBagConstraints);

        pnlFooter.setLayout(new java.awt.GridBagLayout());

        // The fixed heights add up to 40 + 275 + 282 = 597 px, which leaves 3 px of the panel's
        // 600.
        pnlFooter.setMaximumSize(new java.awt.Dimension(800, 282));
        pnlFooter.setMinimumSize(new java.awt.Dimension(800, 282));
        pnlFooter.setPreferredSize(new java.awt.Dimension(800, 282));
        // The footer is the only root child with weights. fill BOTH with weightx and weighty of
        // 1.0 hands all spare space to it. No children are added to it here.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlFooter, gridBagConstraints);

    }

    /**
     * 決算区分でイベント
     */
    protected void rdoNormallySelected() {
        ctrl.rdoNormallyEvt();
    }

    /**
     * 決算区分でイベント
     */
    protected void rdoSettlementSelected() {
        // As with the normal radio, ctrl receives this call on every change of selection in either
        // direction.
        ctrl.rdoSettlementEvt();
    }

    /**
     * プレビューボタン押下処理
     */
    protected void btnPreviewActionPerformed() {

        // The steps run in order: wait cursor, focus to the button, ctrl.preview(), default
        // cursor. Everything runs inside the action listener on the event dispatch thread, so the
        // screen does not respond until preview returns. The cursor is reset only if preview
        // returns normally.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // ボタンへのフォーカス移動
        btnPreview.grabFocus();

        // The preview work is left to ctrl; this panel passes no arguments and ignores any result.
        ctrl.preview();

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Excelボタン押下処理
     */
    protected void btnExcelActionPerformed() {

        // The Excel path follows the same steps as preview: wait cursor, focus to this button,
        // ctrl.outputExcel(), default cursor. The reset happens only on normal return.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // ボタンへのフォーカス移動
        btnExcel.grabFocus();

        ctrl.outputExcel();

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 検索ボタン押下時の処理
     * 
     * @param argBtnField
     * @param argType
     */
    protected void commonActionPerformed(TButtonField argBtnField, int argType) {

        // argType is a combo's selected index for the management-code buttons and the fixed value
        // 20 for the item-system button. The search in ctrl.curSearch runs under a wait cursor.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        ctrl.curSearch(argBtnField, argType);

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 入力値の検証処理
     * 
     * @param argBtnField
     * @param argType
     * @return 検証結果
     */
    protected boolean verifyHandle(TButtonField argBtnField, String argType) {

        // The seven verifiers reach ctrl.verifyInput only through here. They pass a lookup key
        // such as "findManagement2" or "findItemSystem", and only for changed values.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        boolean sts = ctrl.verifyInput(argBtnField, argType);

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        // ctrl's boolean is returned unchanged to verifyCommit. The item-system verifier also uses
        // it to decide whether to update the organization unit.
        return sts;
    }

    /**
     * 管理項目コンボボックス変更時イベント
     * 
     * @param argCmbBox
     * @param argBeginBtnField
     * @param argEndBtnField
     */
    protected void cmbManagementCodeItemStateChanged(TComboBox argCmbBox,
        TButtonField argBeginBtnField,
        TButtonField argEndBtnField) {
        // No cursor change wraps this call. It is reached twice for each user change of a combo,
        // once for the deselected item and once for the selected one.
        ctrl.managementEvt(argCmbBox, argBeginBtnField, argEndBtnField);
    }

}
