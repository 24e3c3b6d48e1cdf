/*
 * Builds a fixed-size Swing input screen: a date picker, organization and hierarchy combos, two
 * company lookup fields, radio groups for subordinate inclusion, output form and rounding unit,
 * two update-division checkboxes, and a 20-column table over a vector data source. The panel holds
 * no business logic. Every listener, verifier and button handler is a one-line delegate to the
 * control object passed to the constructor, which is stored before any widget is built. Widgets
 * and the data source are protected or package-access fields, so classes in this package can read
 * the user's choices and fill the table. Setup runs in a fixed order: components, then table, then
 * the superclass initPanel.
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

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * Panel for the forecast results transition table output.
 */
public class OW0090ForecastResultsTransitionTablePanel extends TPanelBusiness {
    
    private static final long serialVersionUID = 7443085511017657804L;

    /** Control Class */
    private OW0090ForecastResultsTransitionTablePanelCtrl ctrl;

    /**
     * Backs the journal table. initTable sets it to 20 columns and zero rows and then attaches it.
     * It has package access, so classes in this package can reach it directly to put rows in it.
     */
    JCVectorDataSource ds = new JCVectorDataSource();

    /** List Output Button */
    protected TButton btnListOutput;

    /** Search Button */
    protected TButton btnSearch;

    /** Button group for currency */
    private ButtonGroup btngrpGroupCurrency;

    /**
     * Makes the three rounding-unit radios (1,000,000, 1,000 and 1) mutually exclusive, with
     * rdoMillion selected at start.
     */
    private ButtonGroup btngrpGroupRoundUnit;

    /** Button group for output format */
    private ButtonGroup btngrpOutputForm;

    /** Button group for subordinate organizations */
    private ButtonGroup btngrpSubordinateCompany;

    /** Approve (Update Division) */
    protected TCheckBox chkApprove;

    /**
     * Entry option of the update-division box. It is not in any ButtonGroup, so it and chkApprove
     * can both be checked, or both left clear.
     */
    protected TCheckBox chkEntry;

    /** Hierarchy Level */
    protected TLabelComboBox ctrlHierarchicalLevel;

    /**
     * Organization combo. Each item event on its combo box calls ctrl.changeOrganizationCode.
     */
    protected TLabelComboBox ctrlOrganizationCode;

    /**
     * Own-company lookup field. Its button calls ctrl.doOwnerCompanyClick, and its verifier hands
     * a changed value to ctrl.doOwnerCompanyLostFocus.
     */
    protected TButtonField ctrlOwnerCompany;

    /**
     * Upper-company lookup field, built with setEditable(false). Its button calls
     * ctrl.doUpperCompanyClick, and its verifier defers to ctrl.doUpperCompanyLostFocus when the
     * value has changed.
     */
    protected TButtonField ctrlUpperCompany;

    /** Forecast Date */
    protected TLabelPopupCalendar dtYears;

    /**
     * Top strip at row 0 of the panel, holding the search and list-output buttons with a separator
     * beneath them.
     */
    private TPanel pnlButton;

    private TPanel pnlCurrency;

    /**
     * Row 2 container. The output-unit box spans two columns and two rows, output form and update
     * division are stacked in column 2, and round unit sits in column 3.
     */
    private TPanel pnlDetial;

    /**
     * Row 1 strip holding only the date picker.
     */
    private TPanel pnlHeader;

    /**
     * Row 3 container for the table. It is the only child of the panel given weight, so it takes
     * any extra space.
     */
    private TPanel pnlJournal;

    /**
     * Box for the three output-form radios, at column 2, row 0 of pnlDetial.
     */
    private TPanel pnlOutputForm;

    /** Output Unit */
    private TPanel pnlOutputUnit;

    /**
     * Box for the three rounding-unit radios, at column 3 of pnlDetial.
     */
    private TPanel pnlRoundUnit;

    /**
     * Include/exclude box, nested inside pnlOutputUnit to the right of the two combos.
     */
    private TPanel pnlSubordinateCompany;

    /** Update Division */
    private TPanel pnlUpdateDivision;

    /** Balance Sheet */
    protected TRadioButton rdoBalanceSheet;

    /**
     * Third member of the output-form group with rdoBalanceSheet and rdoIncomeStatement; only one
     * of the three can be selected.
     */
    protected TRadioButton rdoCashflowProjection;

    /** Don't Include the Subordinate Organizations */
    protected TRadioButton rdoExclude;

    /** Include Subordinate Organizations */
    protected TRadioButton rdoInclude;

    /**
     * Second member of the output-form group.
     */
    protected TRadioButton rdoIncomeStatement;

    protected TRadioButton rdoJYP;

    /** Millions */
    protected TRadioButton rdoMillion;

    /** Ones Place */
    protected TRadioButton rdoOne;

    protected TRadioButton rdoThousand;

    protected TRadioButton rdoUSD;

    /**
     * 20-column table. initTable hides 13 of its columns, which leaves 7 visible.
     */
    protected TTable ssJournal;

    /**
     * Separator under the buttons, spanning both button columns.
     */
    JSeparator sprButton;

    /**
     * Constructor
     * @param ctrl Controls screen
     */
    public OW0090ForecastResultsTransitionTablePanel(OW0090ForecastResultsTransitionTablePanelCtrl ctrl) {
        // ctrl is stored first because every listener installed in initComponents calls it. An
        // event fired during setup would otherwise reach a null reference.
        this.ctrl = ctrl;

        initComponents();
        // initPanel runs only after every child component has been created and added, so it sees
        // the complete component tree.
        super.initPanel();
    }

    /**
     * 初期化
     */
    private void initComponents() {
        // All widgets are instantiated before any is configured. Layout and listener code below
        // can then refer to any field, and the radios can be added to groups that already exist.
        this.btngrpSubordinateCompany = new ButtonGroup();
        this.btngrpOutputForm = new ButtonGroup();
        this.btngrpGroupRoundUnit = new ButtonGroup();
        this.btngrpGroupCurrency = new ButtonGroup();
        this.pnlButton = new TPanel();
        this.btnSearch = new TButton();
        this.btnListOutput = new TButton();
        this.pnlHeader = new TPanel();
        this.dtYears = new TLabelPopupCalendar();
        this.pnlDetial = new TPanel();
        this.pnlOutputUnit = new TPanel();
        this.ctrlOrganizationCode = new TLabelComboBox();
        this.ctrlHierarchicalLevel = new TLabelComboBox();
        this.ctrlUpperCompany = new TButtonField();
        this.ctrlOwnerCompany = new TButtonField();
        this.pnlSubordinateCompany = new TPanel();
        this.rdoInclude = new TRadioButton();
        this.rdoExclude = new TRadioButton();
        this.pnlOutputForm = new TPanel();
        this.rdoBalanceSheet = new TRadioButton();
        this.rdoIncomeStatement = new TRadioButton();
        this.rdoCashflowProjection = new TRadioButton();
        this.pnlUpdateDivision = new TPanel();
        this.chkEntry = new TCheckBox();
        this.chkApprove = new TCheckBox();
        this.pnlRoundUnit = new TPanel();
        this.rdoMillion = new TRadioButton();
        this.rdoThousand = new TRadioButton();
        this.rdoOne = new TRadioButton();
        this.pnlCurrency = new TPanel();
        this.rdoJYP = new TRadioButton();
        this.rdoUSD = new TRadioButton();
        this.pnlJournal = new TPanel();
        this.ssJournal = new TTable();
        this.sprButton = new JSeparator();

        setLayout(new GridBagLayout());

        // Fixed 800x600 size. The four rows fill the height exactly: 43 + 27 + 170 + 345 + 5 + 10
        // (the table's top and bottom insets) = 600.
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));
        this.pnlButton.setLayout(new GridBagLayout());

        this.pnlButton.setMaximumSize(new Dimension(800, 43));
        this.pnlButton.setMinimumSize(new Dimension(800, 43));
        this.pnlButton.setPreferredSize(new Dimension(800, 43));
        // Caption comes from a message ID. F1 is the shortcut, and tab number 19 places this
        // button after the table (18).
        this.btnSearch.setLangMessageID("C00155");
        this.btnSearch.setShortcutKey(KeyEvent.VK_F1);
        this.btnSearch.setMaximumSize(new Dimension(120, 25));
        this.btnSearch.setMinimumSize(new Dimension(120, 25));
        this.btnSearch.setPreferredSize(new Dimension(120, 25));
        this.btnSearch.setTabControlNo(19);
        // The anonymous listener only forwards to the private handler, which keeps all event
        // handling in the methods at the end of the class.
        this.btnSearch.addActionListener(new ActionListener() {

            // Search Button
            public void actionPerformed(ActionEvent evt) {
                btnSearchActionPerformed();
            }
        });

        // A fresh GridBagConstraints is made for each component so that settings such as gridwidth
        // or anchor from the previous add do not carry over.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();

        // Horizontal spacing across the strip: 180 + 120 (search) + 200 + 120 (list output) + 180
        // = 800, the strip's width.
        gridBagConstraints.insets = new Insets(10, 180, 5, 0);
        this.pnlButton.add(this.btnSearch, gridBagConstraints);

        // F6 shortcut and tab number 20, the last in the screen's tab order.
        this.btnListOutput.setLangMessageID("C03084");
        this.btnListOutput.setShortcutKey(KeyEvent.VK_F6);
        this.btnListOutput.setMaximumSize(new Dimension(120, 25));
        this.btnListOutput.setMinimumSize(new Dimension(120, 25));
        this.btnListOutput.setPreferredSize(new Dimension(120, 25));
        this.btnListOutput.setTabControlNo(20);
        this.btnListOutput.addActionListener(new ActionListener() {

            // List Output Button
            public void actionPerformed(ActionEvent evt) {
                btnListOutputActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.insets = new Insets(10, 200, 5, 180);
        this.pnlButton.add(this.btnListOutput, gridBagConstraints);

        this.sprButton.setMaximumSize(new Dimension(800, 3));
        this.sprButton.setMinimumSize(new Dimension(800, 3));
        this.sprButton.setPreferredSize(new Dimension(800, 3));
        this.sprButton.setRequestFocusEnabled(false);
        gridBagConstraints = new GridBagConstraints();

        // Row 1 spanning both columns places the separator under both buttons.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        this.pnlButton.add(this.sprButton, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // Each row of the panel is anchored WEST with a 5-pixel left inset, so the rows line up at
        // the left edge.
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(this.pnlButton, gridBagConstraints);

        this.pnlHeader.setLayout(new GridBagLayout());

        this.pnlHeader.setMaximumSize(new Dimension(800, 27));
        this.pnlHeader.setMinimumSize(new Dimension(800, 27));
        this.pnlHeader.setPreferredSize(new Dimension(800, 27));
        // Date picker with tab number 1, the first stop in the tab order.
        this.dtYears.setLabelSize(25);
        this.dtYears.setLangMessageID("C00425");
        this.dtYears.setTabControlNo(1);
        // Restricts the calendar to dates between the bounds built by DateUtil.getDate.
        this.dtYears.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        this.dtYears.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        this.dtYears.setCalendarType(2);
        gridBagConstraints = new GridBagConstraints();

        // The 440-pixel right inset pushes the picker toward the left of the 800-pixel header.
        gridBagConstraints.insets = new Insets(7, 0, 0, 440);
        this.pnlHeader.add(this.dtYears, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(this.pnlHeader, gridBagConstraints);

        this.pnlDetial.setLayout(new GridBagLayout());

        this.pnlDetial.setMaximumSize(new Dimension(800, 170));
        this.pnlDetial.setMinimumSize(new Dimension(800, 170));
        this.pnlDetial.setPreferredSize(new Dimension(800, 170));
        this.pnlOutputUnit.setLayout(new GridBagLayout());

        this.pnlOutputUnit.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        this.pnlOutputUnit.setLangMessageID("C01159");
        this.pnlOutputUnit.setMaximumSize(new Dimension(455, 130));
        this.pnlOutputUnit.setMinimumSize(new Dimension(455, 130));
        this.pnlOutputUnit.setPreferredSize(new Dimension(455, 130));
        // Combo and label are both 80 pixels wide. The hierarchy combo below uses the same sizes,
        // so the two rows align.
        this.ctrlOrganizationCode.setComboSize(80);
        this.ctrlOrganizationCode.setLabelSize(80);
        this.ctrlOrganizationCode.setLangMessageID("C00335");
        this.ctrlOrganizationCode.setTabControlNo(2);

        // Organization Code
        this.ctrlOrganizationCode.getComboBox().addItemListener(new ItemListener() {

            // No state filter is applied, so every item event, deselection included, calls
            // ctrl.changeOrganizationCode.
            public void itemStateChanged(ItemEvent evt) {
                ctrlOrganizationCodeItemStateChanged();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(12, 30, 3, 0);
        this.pnlOutputUnit.add(this.ctrlOrganizationCode, gridBagConstraints);

        this.ctrlHierarchicalLevel.setComboSize(80);
        this.ctrlHierarchicalLevel.setLabelSize(80);
        this.ctrlHierarchicalLevel.setLangMessageID("C00060");
        this.ctrlHierarchicalLevel.setTabControlNo(3);

        // Hierarchy Level
        this.ctrlHierarchicalLevel.getComboBox().addItemListener(new ItemListener() {

            // As with the organization combo, every item event reaches
            // ctrl.changeHierarchicalLevel, whatever its state.
            public void itemStateChanged(ItemEvent evt) {
                ctrlHierarchicalLevelItemStateChanged();
            }
        });

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 30, 0, 0);
        this.pnlOutputUnit.add(this.ctrlHierarchicalLevel, gridBagConstraints);

        this.ctrlUpperCompany.setButtonSize(110);
        // The text is not editable, but the field stays enabled, so its lookup button can still be
        // used.
        this.ctrlUpperCompany.setEditable(false);
        this.ctrlUpperCompany.setEnabled(true);
        this.ctrlUpperCompany.setFieldSize(120);
        this.ctrlUpperCompany.setLangMessageID("C01487");
        this.ctrlUpperCompany.setMaxLength(10);
        this.ctrlUpperCompany.setNoticeSize(180);
        this.ctrlUpperCompany.setTabControlNo(6);
        this.ctrlUpperCompany.getField().setImeMode(false);

        this.ctrlUpperCompany.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // An unchanged value passes without consulting ctrl, so tabbing through an
                // untouched field triggers no lookup.
                if (!ctrlUpperCompany.isValueChanged()) {
                    return true;
                }

                // Otherwise the control's check on the entered value decides whether the verifier
                // accepts it.
                return ctrlUpperCompanyFocusLost();
            }
        });

        this.ctrlUpperCompany.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlUpperCompanyActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        // Spans both grid columns of pnlOutputUnit, so the field runs under the combos and under
        // the include/exclude box.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(2, 0, 3, 0);
        this.pnlOutputUnit.add(this.ctrlUpperCompany, gridBagConstraints);

        this.ctrlOwnerCompany.setButtonSize(110);
        this.ctrlOwnerCompany.setFieldSize(120);
        this.ctrlOwnerCompany.setLangMessageID("C01436");
        this.ctrlOwnerCompany.setMaxLength(10);
        this.ctrlOwnerCompany.setNoticeSize(180);
        this.ctrlOwnerCompany.setTabControlNo(7);
        this.ctrlOwnerCompany.setImeMode(false);

        this.ctrlOwnerCompany.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // Same rule as the upper-company verifier: an unchanged value is accepted without
                // calling ctrl.
                if (!ctrlOwnerCompany.isValueChanged()) {
                    return true;
                }

                return ctrlOwnerCompanyFocusLost();
            }
        });

        this.ctrlOwnerCompany.getButton().addActionListener(new ActionListener() {

            // Own Company (Button)
            public void actionPerformed(ActionEvent evt) {
                ctrlOwnerCompanyActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // A 16-pixel bottom inset keeps the last field clear of the box's lower border.
        gridBagConstraints.insets = new Insets(0, 0, 16, 0);
        this.pnlOutputUnit.add(this.ctrlOwnerCompany, gridBagConstraints);

        this.pnlSubordinateCompany.setLayout(new GridBagLayout());

        this.pnlSubordinateCompany.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        this.pnlSubordinateCompany.setLangMessageID("C01281");
        this.pnlSubordinateCompany.setMaximumSize(new Dimension(160, 50));
        this.pnlSubordinateCompany.setMinimumSize(new Dimension(160, 50));
        this.pnlSubordinateCompany.setPreferredSize(new Dimension(160, 50));
        this.rdoInclude.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.btngrpSubordinateCompany.add(this.rdoInclude);
        // rdoInclude starts selected, so the subordinate group always has a choice before the user
        // acts.
        this.rdoInclude.setSelected(true);
        this.rdoInclude.setLangMessageID("C00461");
        this.rdoInclude.setMargin(new Insets(0, 0, 0, 0));
        this.rdoInclude.setTabControlNo(4);
        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.insets = new Insets(0, 1, 4, 0);
        this.pnlSubordinateCompany.add(this.rdoInclude, gridBagConstraints);

        // Sets an empty accessible name on the include radio.
        this.rdoInclude.getAccessibleContext().setAccessibleName("");
        this.rdoExclude.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.btngrpSubordinateCompany.add(this.rdoExclude);
        this.rdoExclude.setLangMessageID("C00460");
        this.rdoExclude.setMargin(new Insets(0, 0, 0, 0));
        this.rdoExclude.setTabControlNo(5);
        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.insets = new Insets(0, 10, 5, 1);
        this.pnlSubordinateCompany.add(this.rdoExclude, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // A height of two rows places the box beside both the organization and hierarchy combos.
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(6, 3, 0, 0);
        this.pnlOutputUnit.add(this.pnlSubordinateCompany, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The output-unit box occupies a 2x2 block of cells, which makes room for the two boxes
        // stacked in column 2.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridheight = 2;
        this.pnlDetial.add(this.pnlOutputUnit, gridBagConstraints);

        this.pnlOutputForm.setLayout(new GridBagLayout());

        this.pnlOutputForm.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        this.pnlOutputForm.setLangMessageID("C01160");
        this.pnlOutputForm.setMaximumSize(new Dimension(180, 85));
        this.pnlOutputForm.setMinimumSize(new Dimension(180, 85));
        this.pnlOutputForm.setPreferredSize(new Dimension(180, 85));
        this.rdoBalanceSheet.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.btngrpOutputForm.add(this.rdoBalanceSheet);
        // The balance sheet is the default output form.
        this.rdoBalanceSheet.setSelected(true);
        this.rdoBalanceSheet.setLangMessageID("C00346");
        this.rdoBalanceSheet.setMargin(new Insets(0, 0, 0, 0));
        this.rdoBalanceSheet.setTabControlNo(8);
        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 11);
        this.pnlOutputForm.add(this.rdoBalanceSheet, gridBagConstraints);

        this.rdoIncomeStatement.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.btngrpOutputForm.add(this.rdoIncomeStatement);
        this.rdoIncomeStatement.setLangMessageID("C00339");
        this.rdoIncomeStatement.setMargin(new Insets(0, 0, 0, 0));
        this.rdoIncomeStatement.setTabControlNo(9);
        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 11);
        this.pnlOutputForm.add(this.rdoIncomeStatement, gridBagConstraints);

        this.rdoCashflowProjection.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.btngrpOutputForm.add(this.rdoCashflowProjection);
        this.rdoCashflowProjection.setLangMessageID("C01356");
        this.rdoCashflowProjection.setMargin(new Insets(0, 0, 0, 0));
        this.rdoCashflowProjection.setTabControlNo(10);
        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        // No WEST anchor is set here, unlike the two radios above, so this radio is centred in its
        // cell.
        gridBagConstraints.insets = new Insets(0, 0, 5, 11);
        this.pnlOutputForm.add(this.rdoCashflowProjection, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        this.pnlDetial.add(this.pnlOutputForm, gridBagConstraints);

        this.pnlUpdateDivision.setLayout(new GridBagLayout());

        this.pnlUpdateDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        this.pnlUpdateDivision.setLangMessageID("C01069");
        this.pnlUpdateDivision.setMaximumSize(new Dimension(180, 45));
        this.pnlUpdateDivision.setMinimumSize(new Dimension(180, 45));
        this.pnlUpdateDivision.setPreferredSize(new Dimension(180, 45));
        // The two update-division checkboxes sit in one row. Tab numbers 14 and 15 follow the
        // rounding radios (11 to 13).
        this.chkEntry.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.chkEntry.setLangMessageID("C01258");
        this.chkEntry.setMargin(new Insets(0, 0, 0, 0));
        this.chkEntry.setTabControlNo(14);
        gridBagConstraints = new GridBagConstraints();

        // The 30-pixel right inset separates the entry checkbox from the approve checkbox.
        gridBagConstraints.insets = new Insets(0, 0, 10, 30);
        this.pnlUpdateDivision.add(this.chkEntry, gridBagConstraints);

        this.chkApprove.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.chkApprove.setLangMessageID("C01168");
        this.chkApprove.setMargin(new Insets(0, 0, 0, 0));
        this.chkApprove.setTabControlNo(15);
        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.insets = new Insets(0, 0, 10, 0);
        this.pnlUpdateDivision.add(this.chkApprove, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();

        // Row 1 of column 2 places this box under the output-form box, beside the lower half of
        // the output-unit block.
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        this.pnlDetial.add(this.pnlUpdateDivision, gridBagConstraints);

        this.pnlRoundUnit.setLayout(new GridBagLayout());

        this.pnlRoundUnit.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        this.pnlRoundUnit.setLangMessageID("C01038");
        this.pnlRoundUnit.setMaximumSize(new Dimension(115, 85));
        this.pnlRoundUnit.setMinimumSize(new Dimension(115, 85));
        this.pnlRoundUnit.setPreferredSize(new Dimension(115, 85));
        this.rdoMillion.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.btngrpGroupRoundUnit.add(this.rdoMillion);
        // 1,000,000 is the default rounding unit.
        this.rdoMillion.setSelected(true);
        // The rounding labels are literal numbers set with setText instead of message IDs, so they
        // read the same in every language.
        this.rdoMillion.setText("1,000,000");
        this.rdoMillion.setMargin(new Insets(0, 0, 0, 0));
        this.rdoMillion.setTabControlNo(11);
        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        this.pnlRoundUnit.add(this.rdoMillion, gridBagConstraints);

        this.rdoThousand.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.btngrpGroupRoundUnit.add(this.rdoThousand);
        this.rdoThousand.setText("1,000");
        this.rdoThousand.setMargin(new Insets(0, 0, 0, 0));
        this.rdoThousand.setTabControlNo(12);
        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        this.pnlRoundUnit.add(this.rdoThousand, gridBagConstraints);

        this.rdoOne.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.btngrpGroupRoundUnit.add(this.rdoOne);
        this.rdoOne.setText("1");
        this.rdoOne.setMargin(new Insets(0, 0, 0, 0));
        this.rdoOne.setTabControlNo(13);
        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        this.pnlRoundUnit.add(this.rdoOne, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();

        // Column 3 puts the rounding box to the right of the output-form box. Widths across the
        // row: 455 + 5 + 180 + 5 + 115 = 760.
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        this.pnlDetial.add(this.pnlRoundUnit, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(this.pnlDetial, gridBagConstraints);

        // The X-axis BoxLayout lays the single table out along the wrapper's width.
        this.pnlJournal.setLayout(new BoxLayout(this.pnlJournal, BoxLayout.X_AXIS));

        this.pnlJournal.setMaximumSize(new Dimension(780, 345));
        this.pnlJournal.setMinimumSize(new Dimension(780, 345));
        this.pnlJournal.setPreferredSize(new Dimension(780, 345));
        this.ssJournal.setTabControlNo(18);
        this.pnlJournal.add(this.ssJournal);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 10, 5);
        // fill BOTH with weights of 1.0 makes this row absorb any size beyond the preferred sizes.
        // No other row of the panel sets a weight.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(this.pnlJournal, gridBagConstraints);

        // The table is configured last, after it has been added to pnlJournal.
        this.initTable();
    }

    /**
     *  初期化
     */
    private void initTable() {
        // Twenty labels, one per column. Only columns 1, 3 and 5 carry message IDs, and the rest
        // are blank. The array's length must match columnWidths and the data source's column
        // count.
        String[] clabel = { "", "C01436", "", "C01479", "", "C01473", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "" };
        // Width units for each column. Column 5 gets 20 and columns 15 to 19 get 15; all the
        // others get 10.
        int[] columnWidths = { 10, 10, 10, 10, 10, 20, 10, 10, 10, 10, 10, 10, 10, 10, 10, 15, 15, 15, 15, 15 };

        // Header labels and widths must be applied before the scroll positions and hidden columns
        // are set on the table.
        this.ssJournal.initSpreadSheet(clabel, columnWidths);

        // スクロール時 左固定
        this.ssJournal.setHorizSBPosition(1);
        this.ssJournal.setVertSBPosition(1);

        // Hide columns

        this.ssJournal.setColumnHidden(0, true);
        // Hidden columns are 0, 2, 4, 6 to 14 and 17, 13 in all. That leaves 7 visible columns: 1,
        // 3, 5, 15, 16, 18 and 19.
        this.ssJournal.setColumnHidden(2, true);
        this.ssJournal.setColumnHidden(4, true);
        this.ssJournal.setColumnHidden(6, true);
        this.ssJournal.setColumnHidden(7, true);
        this.ssJournal.setColumnHidden(8, true);
        this.ssJournal.setColumnHidden(9, true);
        this.ssJournal.setColumnHidden(10, true);
        this.ssJournal.setColumnHidden(11, true);
        this.ssJournal.setColumnHidden(12, true);
        this.ssJournal.setColumnHidden(13, true);
        this.ssJournal.setColumnHidden(14, true);
        this.ssJournal.setColumnHidden(17, true);
        // 汎用データソースのパラメータ設定
        this.ds.setNumColumns(20);
        // Zero rows, so the table opens empty. The data source's 20 columns match the 20 labels
        // and widths given to initSpreadSheet.
        this.ds.setNumRows(0);

        // セルにデータソースをセット
        this.ssJournal.setDataSource(this.ds);
    }

    /**
     * Organization Code Changed
     */
    private void ctrlOrganizationCodeItemStateChanged() {
        // Forwards every organization-combo item event to the control object.
        ctrl.changeOrganizationCode();
    }

    /**
     * Hierarchy Level Changed
     */
    private void ctrlHierarchicalLevelItemStateChanged() {
        ctrl.changeHierarchicalLevel();
    }

    /**
     * Parent Company Focus-Out
     * @return boolean
     */
    private boolean ctrlUpperCompanyFocusLost() {
        // The control object receives the field itself and returns the accept/reject verdict used
        // by the verifier.
        return ctrl.doUpperCompanyLostFocus(ctrlUpperCompany);
    }

    /**
     * Own Company
     * @return boolean
     */
    private boolean ctrlOwnerCompanyFocusLost() {
        return ctrl.doOwnerCompanyLostFocus(ctrlOwnerCompany);
    }

    /**
     * Parent Company (Button)
     */
    private void ctrlUpperCompanyActionPerformed() {
        // Passes the field to the control object so that it can act on the upper-company value.
        ctrl.doUpperCompanyClick(ctrlUpperCompany);
    }

    /**
     * Own Company (Button)
     */
    private void ctrlOwnerCompanyActionPerformed() {
        // Passes the own-company field to the control object on a button press.
        ctrl.doOwnerCompanyClick(ctrlOwnerCompany);
    }

    /**
     * Search Button
     */
    private void btnSearchActionPerformed() {
        // Runs the control's find, then resets this panel to the default cursor once the call
        // returns. An exception from find propagates before the reset line runs.
        ctrl.find();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * List Output Button
     */
    private void btnListOutputActionPerformed() {
        // Runs the control's outputExcel, followed by the same cursor reset as the search handler.
        ctrl.outputExcel();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
}
