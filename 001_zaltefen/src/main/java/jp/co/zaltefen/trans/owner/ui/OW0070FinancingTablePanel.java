/*
 * Builds a fixed-size search screen: a header of filter inputs (a period, an output-unit block, a
 * begin/end vessel range and three pairs of radio buttons), a results table inside a detail area,
 * and a button row with two commands. The panel holds no search or lookup logic. Every button
 * press, combo selection and field verification is forwarded to the controller given to the
 * constructor, usually passing the control concerned so one controller method can serve several
 * fields. Construction runs in a set order: store the controller, create and lay out all
 * components, set up the table and its data source, then run the base class's initPanel. Later,
 * setColumnTitle can replace the table's columns while reusing the same data source.
 */
package jp.co.zaltefen.trans.owner.ui;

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
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * A class for GUI of [OW0070 財政状態一覧]
 */
public class OW0070FinancingTablePanel extends TPanelBusiness {

    /** serialVersionUID */
    private static final long serialVersionUID = 3192879512912555538L;

    /** 画面制御クラス */
    protected OW0070FinancingTablePanelCtrl ctrl;

    /** 共通ボタン：検索 */
    protected boolean isSearch = false;

    /** 共通ボタン：リスト出力 */
    protected boolean isListOutput = false;

    /**
     * Message IDs for the table's column headers, filled by initSpread with 29 entries and passed
     * to initSpreadSheet. setColumnTitle hands the sheet its own array and leaves this field as it
     * was.
     */
    public String[] clabel;

    /**
     * Holds one width per entry of clabel, 29 in all, and is passed beside it to initSpreadSheet.
     * Like clabel, it is not updated when setColumnTitle installs other widths.
     */
    protected int[] columnWidths;

    /**
     * The single data source behind the table. initSpread creates it, and setColumnTitle resizes,
     * empties and re-attaches this same instance instead of making a new one.
     */
    protected JCVectorDataSource ds;

    /** リスト出力 */
    protected TButton btnListOutput;

    /** 検索 */
    protected TButton btnSearch;

    /** 「イベント」ボタングループ */
    protected ButtonGroup btngrpEvent;

    /** 「融資シミュレーション」ボタングループ */
    protected ButtonGroup btngrpLoanSimulation;

    /** 「建造シミュレーション」ボタングループ */
    protected ButtonGroup btngrpShipbuildingSimulation;

    /** 「子会社」ボタングループ */
    protected ButtonGroup btngrpSubordinateCompany;

    /** 開始船名 */
    protected TButtonField ctrlBeginVessel;

    /** 終端船名 */
    protected TButtonField ctrlEndVessel;

    /** 階層区分 */
    protected TLabelComboBox ctrlHierarchicalLevel;

    /** 組織コード */
    protected TLabelComboBox ctrlOrganizationCode;

    /** オーナー会社 */
    protected TButtonField ctrlOwnerCompany;

    /** 上部組織会社 */
    protected TButtonField ctrlUpperCompany;

    /** 検索期間（自） */
    protected TLabelPopupCalendar dtBeginObjectPeriod;

    /** 検索期間（至） */
    protected TLabelPopupCalendar dtEndObjectPeriod;

    /** 開始船名ラベル */
    protected TLabel lblBeginVessel;

    /** 終端船名ラベル */
    protected TLabel lblEndVessel;

    /** 共通ボタンパネル */
    protected TPanel pnlButton;

    /** 明細パネル */
    protected TPanel pnlDetail;

    /** 「イベント」パネル */
    protected TPanel pnlEvent;

    /** 「財政状態一覧」パネル */
    protected TPanel pnlFinancingTableList;

    /** ヘッダーパネル */
    protected TPanel pnlHeader;

    /** 「融資シミュレーション」パネル */
    protected TPanel pnlLoanSimulation;

    /** 「出力単位」パネル */
    protected TPanel pnlOutputUnit;

    /** 「範囲指定」パネル */
    protected TPanel pnlRangeSpecification;

    /** 「建造シミュレーション」パネル */
    protected TPanel pnlShipbuildingSimulation;

    /** 「子会社」パネル */
    protected TPanel pnlSubordinateCompany;

    /** 全て */
    protected TRadioButton rdoAll;

    /** 現存 */
    protected TRadioButton rdoBeing;

    /** 融資シミュレーションのラジオボタン(除) */
    protected TRadioButton rdoLoanSimulationExclude;

    /** 融資シミュレーションのラジオボタン(含) */
    protected TRadioButton rdoLoanSimulationInclude;

    /** 建造シミュレーションのラジオボタン(除) */
    protected TRadioButton rdoShipbuildingSimulationExclude;

    /** 建造シミュレーションのラジオボタン(含) */
    protected TRadioButton rdoShipbuildingSimulationInclude;

    /** 子会社のラジオボタン(除) */
    protected TRadioButton rdoSubordinateCompanyExclude;

    /** 子会社のラジオボタン(含) */
    protected TRadioButton rdoSubordinateCompanyInclude;

    /** 財政状態シート */
    protected TTable ssFinancingTableList;

    /**
     * 共通ボタン間のセパレータ
     */
    protected JSeparator sprButton;

    /**
     * Creates new form OW0070FinancingTablePanel
     * @param ctrl 画面制御クラス
     */
    public OW0070FinancingTablePanel(OW0070FinancingTablePanelCtrl ctrl) {

        // Stored before any component exists. Every listener and verifier installed by
        // initComponents reaches the controller through this field when it fires.
        this.ctrl = ctrl;

        // initComponents also runs initSpread, so the table and its data source are ready before
        // the base class's initPanel runs on the next line. setColumnTitle calls initPanel again
        // after the table is rebuilt.
        initComponents();
        super.initPanel();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    protected void initComponents()
    {
        // ButtonGroupの設定
        this.btngrpSubordinateCompany = new ButtonGroup();
        // Each group makes its two radio buttons mutually exclusive. The groups are created before
        // the buttons so they can be added to them while the buttons are configured below.
        this.btngrpEvent = new ButtonGroup();
        this.btngrpShipbuildingSimulation = new ButtonGroup();
        this.btngrpLoanSimulation = new ButtonGroup();

        // Componentの設定
        pnlButton = new TPanel();
        // All components are constructed here, before any of them is configured, so the later
        // steps can nest one component in another in any order.
        btnSearch = new TButton();
        btnListOutput = new TButton();
        pnlHeader = new TPanel();
        pnlOutputUnit = new TPanel();
        ctrlOrganizationCode = new TLabelComboBox();
        ctrlHierarchicalLevel = new TLabelComboBox();
        ctrlUpperCompany = new TButtonField();
        ctrlOwnerCompany = new TButtonField();
        pnlSubordinateCompany = new TPanel();
        rdoSubordinateCompanyInclude = new TRadioButton();
        rdoSubordinateCompanyExclude = new TRadioButton();
        pnlRangeSpecification = new TPanel();
        ctrlBeginVessel = new TButtonField();
        ctrlEndVessel = new TButtonField();
        lblBeginVessel = new TLabel();
        lblEndVessel = new TLabel();
        pnlEvent = new TPanel();
        rdoBeing = new TRadioButton();
        rdoAll = new TRadioButton();
        pnlShipbuildingSimulation = new TPanel();
        rdoShipbuildingSimulationInclude = new TRadioButton();
        rdoShipbuildingSimulationExclude = new TRadioButton();
        pnlLoanSimulation = new TPanel();
        rdoLoanSimulationInclude = new TRadioButton();
        rdoLoanSimulationExclude = new TRadioButton();
        dtBeginObjectPeriod = new TLabelPopupCalendar();
        dtEndObjectPeriod = new TLabelPopupCalendar();
        pnlDetail = new TPanel();
        pnlFinancingTableList = new TPanel();
        ssFinancingTableList = new TTable();
        sprButton = new JSeparator();

        // The panel's minimum, preferred and maximum sizes are all 800x600. It stacks three rows
        // whose fixed heights add up exactly: button row 43 + header 240 + detail 317 = 600.
        setLayout(new GridBagLayout());
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));
        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(800, 43));
        pnlButton.setMinimumSize(new Dimension(800, 43));
        pnlButton.setPreferredSize(new Dimension(800, 43));
        // Like the other labelled controls, the button's text is given by a message ID rather than
        // a literal. F1 is bound as its shortcut.
        btnSearch.setLangMessageID("C00155");
        btnSearch.setShortcutKey(KeyEvent.VK_F1);
        btnSearch.setMaximumSize(new Dimension(120, 25));
        btnSearch.setMinimumSize(new Dimension(120, 25));
        btnSearch.setPreferredSize(new Dimension(120, 25));
        // Tab control numbers in this method run from 1 to 19 with no gaps: the two period
        // calendars, organization code, hierarchical level, the subordinate-company pair, the
        // upper and owner company fields, the two vessel fields, the three radio pairs, the table,
        // and then the search (18) and list-output (19) buttons.
        btnSearch.setTabControlNo(18);
        // The handler is reached through an ActionListener, so it runs on the button's action
        // events and not only on mouse clicks as the handler's name suggests.
        btnSearch.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    btnSearchMouseClicked();
                }
            });

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // The horizontal spacing of the button row adds up to its 800 width: inset 180 + search
        // 120 + inset 200 + list output 120 + right inset 180 = 800.
        gridBagConstraints.insets = new Insets(10, 180, 5, 0);
        pnlButton.add(btnSearch, gridBagConstraints);

        btnListOutput.setLangMessageID("C03084");
        btnListOutput.setShortcutKey(KeyEvent.VK_F6);
        btnListOutput.setMaximumSize(new Dimension(120, 25));
        btnListOutput.setMinimumSize(new Dimension(120, 25));
        btnListOutput.setPreferredSize(new Dimension(120, 25));
        btnListOutput.setTabControlNo(19);
        btnListOutput.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    btnListOutputMouseClicked();
                }
            });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 200, 5, 180);
        pnlButton.add(btnListOutput, gridBagConstraints);

        sprButton.setMaximumSize(new Dimension(800, 3));
        sprButton.setMinimumSize(new Dimension(800, 3));
        sprButton.setPreferredSize(new Dimension(800, 3));
        // The separator is set not to request focus when clicked.
        sprButton.setRequestFocusEnabled(false);

        // Placed in row 1 below both buttons, spanning their two columns, with the full 800 width.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        pnlButton.add(sprButton, gridBagConstraints);

        // This is the top row of the main grid. The header and detail panels use the same west
        // anchor and 5-pixel left inset, so all three rows line up.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlButton, gridBagConstraints);


        pnlHeader.setLayout(new GridBagLayout());

        pnlHeader.setMaximumSize(new Dimension(800, 240));
        pnlHeader.setMinimumSize(new Dimension(800, 240));
        pnlHeader.setPreferredSize(new Dimension(800, 240));
        pnlOutputUnit.setLayout(new GridBagLayout());

        // The titled border is created with an empty title, and the panel is given a message ID
        // immediately afterwards.
        pnlOutputUnit.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlOutputUnit.setLangMessageID("C01159");
        pnlOutputUnit.setMaximumSize(new Dimension(555, 125));
        pnlOutputUnit.setMinimumSize(new Dimension(555, 125));
        pnlOutputUnit.setPreferredSize(new Dimension(555, 125));
        ctrlOrganizationCode.setComboSize(80);
        ctrlOrganizationCode.setLabelSize(80);
        ctrlOrganizationCode.setLangMessageID("C00335");
        ctrlOrganizationCode.setTabControlNo(3);

        // Inside the output-unit box, column 0 holds organization code (row 0), hierarchical level
        // (row 1), upper company (row 2) and owner company (row 3). The two company fields span
        // both columns, and the subordinate-company box sits in column 1 beside rows 0 and 1.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(12, 81, 3, 0);
        pnlOutputUnit.add(ctrlOrganizationCode, gridBagConstraints);

        // The listener does not look at whether the event is a selection or a deselection. It
        // calls the controller for every item event the combo box sends.
        ctrlOrganizationCode.getComboBox().addItemListener(new ItemListener()
            {
                public void itemStateChanged(ItemEvent evt)
                {
                    ctrlOrganizationCodeItemStateChanged();
                }
            });

        ctrlHierarchicalLevel.setComboSize(80);
        ctrlHierarchicalLevel.setLabelSize(80);
        ctrlHierarchicalLevel.setLangMessageID("C00060");
        ctrlHierarchicalLevel.setTabControlNo(4);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 81, 0, 0);
        pnlOutputUnit.add(ctrlHierarchicalLevel, gridBagConstraints);

        ctrlHierarchicalLevel.getComboBox().addItemListener(new ItemListener()
            {
                public void itemStateChanged(ItemEvent evt)
                {
                    ctrlHierarchicalLevelItemStateChanged();
                }
            });

        // Unlike the owner company field, this field is set non-editable while being explicitly
        // left enabled.
        ctrlUpperCompany.setEditable(false);
        ctrlUpperCompany.setEnabled(true);
        ctrlUpperCompany.setFieldSize(120);
        ctrlUpperCompany.setLangMessageID("C01487");
        ctrlUpperCompany.setMaxLength(10);
        ctrlUpperCompany.setNoticeSize(230);
        ctrlUpperCompany.setTabControlNo(7);
        ctrlUpperCompany.setImeMode(false);
        ctrlUpperCompany.setButtonSize(110);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(2, 51, 3, 0);
        pnlOutputUnit.add(ctrlUpperCompany, gridBagConstraints);

        // If the field's value has not changed, the check passes at once and the controller is not
        // called. Otherwise the controller's answer from doUpperCompanyCodeLostFocus becomes the
        // verifier's result.
        ctrlUpperCompany.setInputVerifier(new TInputVerifier()
            {
                public boolean verifyCommit(JComponent comp)
                {
                    if (!ctrlUpperCompany.isValueChanged()) {
                        return true;
                    }
                    return upperCompanyCodeFocusLostActionPerformed();
                }
            });

        // The listener is attached to the field's own button rather than to the text part. It
        // routes to the controller with the field passed in.
        ctrlUpperCompany.getButton().addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    btnUpperCompanyActionPerformed();
                }
            });

        ctrlOwnerCompany.setFieldSize(120);
        ctrlOwnerCompany.setLangMessageID("C01436");
        ctrlOwnerCompany.setMaxLength(10);
        ctrlOwnerCompany.setNoticeSize(230);
        ctrlOwnerCompany.setTabControlNo(8);
        ctrlOwnerCompany.setImeMode(false);
        ctrlOwnerCompany.setButtonSize(110);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 51, 16, 0);
        pnlOutputUnit.add(ctrlOwnerCompany, gridBagConstraints);

        ctrlOwnerCompany.getButton().addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    ctrlOwnerCompanyActionPerformed();
                }
            });

        // Same pattern as the upper company verifier: an unchanged value passes without a
        // controller call, and a changed one is judged by doOwnerCompanyLostFocus.
        ctrlOwnerCompany.setInputVerifier(new TInputVerifier()
            {
                public boolean verifyCommit(JComponent comp)
                {
                    if (!ctrlOwnerCompany.isValueChanged()) {
                        return true;
                    }
                    return ctrlOwnerCompanyFocusLost();
                }
            });

        pnlSubordinateCompany.setLayout(new GridBagLayout());

        pnlSubordinateCompany.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlSubordinateCompany.setLangMessageID("C01281");
        pnlSubordinateCompany.setMaximumSize(new Dimension(160, 50));
        pnlSubordinateCompany.setMinimumSize(new Dimension(160, 50));
        pnlSubordinateCompany.setPreferredSize(new Dimension(160, 50));
        rdoSubordinateCompanyInclude.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSubordinateCompany.add(rdoSubordinateCompanyInclude);
        // Include is preselected, so this group starts with one button chosen. The event,
        // shipbuilding and loan groups follow the same rule with their first button.
        rdoSubordinateCompanyInclude.setSelected(true);
        rdoSubordinateCompanyInclude.setLangMessageID("C00461");
        rdoSubordinateCompanyInclude.setMargin(new Insets(0, 0, 0, 0));
        rdoSubordinateCompanyInclude.setTabControlNo(5);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 1, 4, 0);
        pnlSubordinateCompany.add(rdoSubordinateCompanyInclude, gridBagConstraints);

        rdoSubordinateCompanyInclude.getAccessibleContext().setAccessibleName("");

        rdoSubordinateCompanyExclude.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSubordinateCompany.add(rdoSubordinateCompanyExclude);
        rdoSubordinateCompanyExclude.setLangMessageID("C00460");
        rdoSubordinateCompanyExclude.setMargin(new Insets(0, 0, 0, 0));
        rdoSubordinateCompanyExclude.setTabControlNo(6);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 10, 5, 1);
        pnlSubordinateCompany.add(rdoSubordinateCompanyExclude, gridBagConstraints);

        // The subordinate-company box takes column 1 across rows 0 and 1 of the output-unit box,
        // next to the two combo boxes.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(6, 3, 0, 0);
        pnlOutputUnit.add(pnlSubordinateCompany, gridBagConstraints);

        // Header grid: the period calendars take row 0. Output unit (rows 1–2) and range
        // specification (row 3) fill columns 0–1. The right-hand column 2 holds the event,
        // shipbuilding and loan boxes in rows 1, 2 and 3.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridheight = 2;
        pnlHeader.add(pnlOutputUnit, gridBagConstraints);

        pnlRangeSpecification.setLayout(new GridBagLayout());

        pnlRangeSpecification.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlRangeSpecification.setLangMessageID("C00433");
        pnlRangeSpecification.setMaximumSize(new Dimension(555, 80));
        pnlRangeSpecification.setMinimumSize(new Dimension(555, 80));
        pnlRangeSpecification.setPreferredSize(new Dimension(555, 80));
        ctrlBeginVessel.setButtonSize(110);
        ctrlBeginVessel.setFieldSize(120);
        // The begin and end vessel fields use the same message ID. The separate labels placed in
        // column 0, lblBeginVessel and lblEndVessel, tell them apart.
        ctrlBeginVessel.setLangMessageID("C00922");
        ctrlBeginVessel.setMaxLength(10);
        ctrlBeginVessel.setNoticeSize(230);
        ctrlBeginVessel.setTabControlNo(9);
        ctrlBeginVessel.setImeMode(false);

        // In the range box, fields sit in column 1 and their labels in column 0, with begin in row
        // 0 and end in row 1.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 1, 3, 0);
        pnlRangeSpecification.add(ctrlBeginVessel, gridBagConstraints);

        ctrlBeginVessel.getButton().addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    ctrlBeginVesselActionPerformed();
                }
            });

        // The begin vessel field gets the same verifier pattern as the company fields: an
        // unchanged value passes, and a changed one is checked by the controller through
        // ctrlBeginVesselFocusLost.
        ctrlBeginVessel.setInputVerifier(new TInputVerifier()
            {
                public boolean verifyCommit(JComponent comp)
                {
                    if (!ctrlBeginVessel.isValueChanged()) {
                        return true;
                    }
                    return ctrlBeginVesselFocusLost();
                }
            });

        ctrlEndVessel.setButtonSize(110);
        ctrlEndVessel.setFieldSize(120);
        ctrlEndVessel.setLangMessageID("C00922");
        ctrlEndVessel.setMaxLength(10);
        ctrlEndVessel.setNoticeSize(230);
        ctrlEndVessel.setTabControlNo(10);
        ctrlEndVessel.setImeMode(false);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 1, 9, 0);
        pnlRangeSpecification.add(ctrlEndVessel, gridBagConstraints);

        ctrlEndVessel.getButton().addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    ctrlEndVesselActionPerformed();
                }
            });

        // Identical to the begin vessel verifier, but it passes ctrlEndVessel, so the controller
        // receives the end field.
        ctrlEndVessel.setInputVerifier(new TInputVerifier()
            {
                public boolean verifyCommit(JComponent comp)
                {
                    if (!ctrlEndVessel.isValueChanged()) {
                        return true;
                    }
                    return ctrlEndVesselFocusLost();
                }
            });

        lblBeginVessel.setLangMessageID("C01497");

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 5);
        pnlRangeSpecification.add(lblBeginVessel, gridBagConstraints);

        lblEndVessel.setLangMessageID("C01503");

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 0, 9, 5);
        pnlRangeSpecification.add(lblEndVessel, gridBagConstraints);

        // The range box fills row 3 of the header across columns 0–1, below the output-unit box.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlHeader.add(pnlRangeSpecification, gridBagConstraints);

        pnlEvent.setLayout(new GridBagLayout());

        pnlEvent.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlEvent.setLangMessageID("C01388");
        pnlEvent.setMaximumSize(new Dimension(200, 45));
        pnlEvent.setMinimumSize(new Dimension(200, 45));
        pnlEvent.setPreferredSize(new Dimension(200, 45));
        rdoBeing.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpEvent.add(rdoBeing);
        rdoBeing.setSelected(true);
        rdoBeing.setLangMessageID("C00006");
        rdoBeing.setMargin(new Insets(0, 0, 0, 0));
        rdoBeing.setTabControlNo(11);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 10);
        pnlEvent.add(rdoBeing, gridBagConstraints);

        rdoAll.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpEvent.add(rdoAll);
        rdoAll.setLangMessageID("C00310");
        rdoAll.setMargin(new Insets(0, 0, 0, 0));
        rdoAll.setTabControlNo(12);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 33);
        pnlEvent.add(rdoAll, gridBagConstraints);

        // The event box is the top of the right-hand column (row 1). It lines up with the upper
        // part of the output-unit box.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        pnlHeader.add(pnlEvent, gridBagConstraints);

        pnlShipbuildingSimulation.setLayout(new GridBagLayout());

        pnlShipbuildingSimulation.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlShipbuildingSimulation.setLangMessageID("C01469");
        pnlShipbuildingSimulation.setMaximumSize(new Dimension(200, 45));
        pnlShipbuildingSimulation.setMinimumSize(new Dimension(200, 45));
        pnlShipbuildingSimulation.setPreferredSize(new Dimension(200, 45));
        rdoShipbuildingSimulationInclude.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpShipbuildingSimulation.add(rdoShipbuildingSimulationInclude);
        rdoShipbuildingSimulationInclude.setSelected(true);
        rdoShipbuildingSimulationInclude.setLangMessageID("C00461");
        rdoShipbuildingSimulationInclude.setMargin(new Insets(0, 0, 0, 0));
        rdoShipbuildingSimulationInclude.setTabControlNo(13);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 10);
        pnlShipbuildingSimulation.add(rdoShipbuildingSimulationInclude, gridBagConstraints);

        rdoShipbuildingSimulationExclude.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpShipbuildingSimulation.add(rdoShipbuildingSimulationExclude);
        rdoShipbuildingSimulationExclude.setLangMessageID("C00460");
        rdoShipbuildingSimulationExclude.setMargin(new Insets(0, 0, 0, 0));
        rdoShipbuildingSimulationExclude.setTabControlNo(14);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlShipbuildingSimulation.add(rdoShipbuildingSimulationExclude, gridBagConstraints);

        // Placed in row 2 of the right-hand column and anchored south-west with a 17-pixel top
        // inset, so it sits toward the bottom of its cell.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.SOUTHWEST;
        gridBagConstraints.insets = new Insets(17, 5, 0, 0);
        pnlHeader.add(pnlShipbuildingSimulation, gridBagConstraints);

        pnlLoanSimulation.setLayout(new GridBagLayout());

        pnlLoanSimulation.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlLoanSimulation.setLangMessageID("C01421");
        pnlLoanSimulation.setMaximumSize(new Dimension(200, 45));
        pnlLoanSimulation.setMinimumSize(new Dimension(200, 45));
        pnlLoanSimulation.setPreferredSize(new Dimension(200, 45));
        rdoLoanSimulationInclude.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpLoanSimulation.add(rdoLoanSimulationInclude);
        rdoLoanSimulationInclude.setSelected(true);
        rdoLoanSimulationInclude.setLangMessageID("C00461");
        rdoLoanSimulationInclude.setMargin(new Insets(0, 0, 0, 0));
        rdoLoanSimulationInclude.setTabControlNo(15);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 10);
        pnlLoanSimulation.add(rdoLoanSimulationInclude, gridBagConstraints);

        rdoLoanSimulationExclude.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpLoanSimulation.add(rdoLoanSimulationExclude);
        rdoLoanSimulationExclude.setLangMessageID("C00460");
        rdoLoanSimulationExclude.setMargin(new Insets(0, 5, 0, 0));
        rdoLoanSimulationExclude.setTabControlNo(16);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlLoanSimulation.add(rdoLoanSimulationExclude, gridBagConstraints);

        // Placed in row 3 of the right-hand column, beside the range box, completing the column of
        // three option boxes.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.SOUTHWEST;
        gridBagConstraints.insets = new Insets(0, 5, 1, 0);
        pnlHeader.add(pnlLoanSimulation, gridBagConstraints);

        dtBeginObjectPeriod.setLabelHAlignment(3);
        dtBeginObjectPeriod.setLabelSize(70);
        dtBeginObjectPeriod.setLangMessageID("C00921");
        dtBeginObjectPeriod.setTabControlNo(1);
        // Both period calendars get the same minimum and maximum dates, built with
        // DateUtil.getDate.
        dtBeginObjectPeriod.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtBeginObjectPeriod.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

        // The begin calendar sits in column 0 of header row 0 behind a 110-pixel left inset. The
        // end calendar follows directly in column 1.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 110, 0, 2);
        pnlHeader.add(dtBeginObjectPeriod, gridBagConstraints);

        dtEndObjectPeriod.setLabelHAlignment(3);
        dtEndObjectPeriod.setLabelSize(15);
        dtEndObjectPeriod.setLangMessageID("C01333");
        dtEndObjectPeriod.setTabControlNo(2);
        dtEndObjectPeriod.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtEndObjectPeriod.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlHeader.add(dtEndObjectPeriod, gridBagConstraints);

        // The header becomes row 1 of the main grid, between the button row and the detail area.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlHeader, gridBagConstraints);

        pnlDetail.setLayout(new GridBagLayout());

        pnlDetail.setMaximumSize(new Dimension(800, 317));
        pnlDetail.setMinimumSize(new Dimension(800, 317));
        pnlDetail.setPreferredSize(new Dimension(800, 317));
        // The list panel uses a horizontal BoxLayout, and the table is its only child. Its size,
        // 780x300, fits inside the detail panel's 800x317.
        pnlFinancingTableList.setLayout(new BoxLayout(pnlFinancingTableList, BoxLayout.X_AXIS));

        pnlFinancingTableList.setMaximumSize(new Dimension(780, 300));
        pnlFinancingTableList.setMinimumSize(new Dimension(780, 300));
        pnlFinancingTableList.setPreferredSize(new Dimension(780, 300));
        ssFinancingTableList.setTabControlNo(17);
        pnlFinancingTableList.add(ssFinancingTableList);

        // The list panel fills its cell in both directions with full weights, so the table area
        // takes any spare room in the detail panel.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 10, 5);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        pnlDetail.add(pnlFinancingTableList, gridBagConstraints);

        // The detail panel is the only one of the three main rows added with non-zero weights and
        // fill BOTH, so any extra height or width in the main grid goes to it.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(pnlDetail, gridBagConstraints);

        // Runs last, after the table has been placed in its panel, so the sheet is set up on a
        // component that is already in the layout.
        initSpread();
    }

    /**
     * initSpread. clabelのIDと対応するcolWidthsを設定する
     */
    protected void initSpread() {

        // 29 header message IDs, one per table column. The column at index 0 is hidden further
        // down in this method.
        clabel = new String[] { "C00596", "C00827", "C01846", "C01477", "C01403", "C01837", "C01838", "C01847",
                "C01848", "C01849", "C01850", "C01851", "C01852", "C01853", "C01854", "C01855", "C01856", "C01857",
                "C01858", "C01859", "C01860", "C01861", "C01862", "C01863", "C01864", "C01865", "C01866", "C01867",
                "C01868" };

        // 29 widths, matching clabel one for one: 10, 20, 15, 10, 10 for the first five columns,
        // then 15 for each of the remaining 24.
        columnWidths = new int[] { 10, 20, 15, 10, 10, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15,
                15, 15, 15, 15, 15, 15, 15, 15 };

        // Header labels and widths are applied first. The data source is created and attached
        // afterwards.
        ssFinancingTableList.initSpreadSheet(clabel, columnWidths);
        ssFinancingTableList.setHorizSBPosition(1);
        ssFinancingTableList.setVertSBPosition(1);
        // A new, empty data source: 29 columns to match the headers, and 0 rows, so the table
        // starts with no data.
        ds = new JCVectorDataSource();
        ds.setNumColumns(29);
        ds.setNumRows(0);
        ssFinancingTableList.setDataSource(ds);
        // Column 0 is hidden after the data source is attached. It remains one of the 29
        // data-source columns and is only not shown.
        ssFinancingTableList.setColumnHidden(0, true);

    }

    /**
     * リスト出力ボタンのマウスクリックイベント
     */
    protected void btnListOutputMouseClicked()
    {
        // The flag is set before the controller is called, so it is already true while outptExcel
        // runs. Nothing in this class sets it back to false.
        isListOutput = Boolean.TRUE;
        ctrl.outptExcel();
        // After the controller returns, the cursor is set back to the default, whatever cursor the
        // controller left on the panel.
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 「検索」ボタンのマウスクリックイベント
     */
    protected void btnSearchMouseClicked()
    {
        // As with list output, the flag is set to true before find runs and is never cleared by
        // this class.
        isSearch = Boolean.TRUE;
        ctrl.find();
        // Resets the panel cursor to the default once find has returned.
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * オーナー会社のボタンクリックイベント
     */
    protected void ctrlOwnerCompanyActionPerformed()
    {
        // Passes the field itself rather than its value. The upper company and vessel handlers use
        // the same shape.
        ctrl.doOwnerCompanyClick(ctrlOwnerCompany);
    }

    /**
     * オーナー会社のフォーカスロストイベント
     * @return true:正常
     */
    protected boolean ctrlOwnerCompanyFocusLost()
    {
        // The controller's boolean answer is returned unchanged to the verifier installed in
        // initComponents.
        return ctrl.doOwnerCompanyLostFocus(ctrlOwnerCompany);
    }

    /**
     * 開始船名のボタンクリックイベント
     */
    protected void ctrlBeginVesselActionPerformed()
    {
        // Both vessel buttons call doVesselActionClick. The field passed in tells the controller
        // which end of the range is meant.
        ctrl.doVesselActionClick(ctrlBeginVessel);
    }

    /**
     * 開始船名のフォーカスロストイベント
     * @return true:正常
     */
    private boolean ctrlBeginVesselFocusLost()
    {
        // Shared vessel check. Only the field argument differs from ctrlEndVesselFocusLost.
        return ctrl.doVesselLostFocus(ctrlBeginVessel);
    }

    /**
     * 終端船名のボタンクリックイベント
     */
    protected void ctrlEndVesselActionPerformed()
    {
        // Same controller call as the begin vessel button, but with the end field.
        ctrl.doVesselActionClick(ctrlEndVessel);
    }

    /**
     * 終端船名のフォーカスロストイベント
     * @return true:正常
     */
    protected boolean ctrlEndVesselFocusLost()
    {
        // Result flows back to the end vessel verifier. The controller decides whether the changed
        // value is accepted.
        return ctrl.doVesselLostFocus(ctrlEndVessel);
    }

    /**
     * 組織コードのコンボボックス選択イベント
     */
    protected void ctrlOrganizationCodeItemStateChanged()
    {
        // No selection state is passed. The controller is expected to read the combo boxes itself
        // when organization code changes.
        ctrl.changeOrganizationCode();
    }

    /**
     * 階層区分のコンボボックス選択イベント
     */
    protected void ctrlHierarchicalLevelItemStateChanged()
    {
        // Called for every item event from the hierarchical level combo box, with nothing passed.
        ctrl.changeHierarchicalLevel();
    }

    /**
     * 上部組織会社のフォーカスロストイベント
     * @return true:正常
     */
    protected boolean upperCompanyCodeFocusLostActionPerformed()
    {
        // Only reached when the upper company value has changed, because the verifier returns true
        // earlier for an unchanged value.
        return ctrl.doUpperCompanyCodeLostFocus(ctrlUpperCompany);
    }

    /**
     * 上部組織会社のボタンクリックイベント
     */
    protected void btnUpperCompanyActionPerformed()
    {
        // Fired by the field's button, not by its text part.
        ctrl.doUpperCompanyClick(ctrlUpperCompany);
    }

    /**
     * initSpreadに対して、表題行のデータをArrayListで設定する
     * @param list
     * @param colWidths
     */
    public void setColumnTitle(ArrayList<String> list, int[] colWidths) {
        // Copies the titles into an array for initSpreadSheet. An empty list gives an empty array
        // and, below, a data source with 0 columns.
        String[] clabelTemp = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            clabelTemp[i] = list.get(i);
        }
        // Rebuilds the sheet with the new titles and the caller's widths. The clabel and
        // columnWidths fields are left untouched.
        ssFinancingTableList.initSpreadSheet(clabelTemp, colWidths);
        // Reuses the shared data source. For example, a 5-title list sets 5 columns and 0 rows,
        // which discards any rows that were shown before, and the same instance is then
        // re-attached to the table.
        ds.setNumColumns(list.size());
        ds.setNumRows(0);
        ssFinancingTableList.setDataSource(ds);
        // initPanel runs again after the rebuild, a second time after the constructor's call.
        super.initPanel();
    }
}
