/*
 * Builds a fixed-size 800x600 Swing screen for querying and exporting a settlement forecast table.
 * The screen has three stacked regions: a bar with the search and list-output buttons, a header of
 * selection controls, and a detail area holding a spreadsheet table. Each listener wired here
 * forwards to a private handler, which calls the controller passed to the constructor; some calls
 * pass the company field itself. The controller must be stored before components are built,
 * because initTable reads ctrl.fiscalYear_ to label the year columns. The table is bound to the
 * shared data source ds, which starts with 26 columns and no rows.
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
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * 決算予測表出力
 */
public class OW0080SettlementForecastTablePanel extends TPanelBusiness {

    /**
     * Fixed serial version for this Serializable Swing component; changing it makes previously
     * serialized instances incompatible.
     */
    private static final long serialVersionUID = 6975993877695662983L;

    /**
     * Controller that receives every listener callback from this panel and supplies fiscalYear_
     * for the table headers. It is assigned in the constructor before initComponents runs, and
     * initTable dereferences it, so it must not be null.
     */
    private OW0080SettlementForecastTablePanelCtrl ctrl;

    /**
     * Vector data source that initTable binds to ssCashflowProjection with 26 columns and 0 rows.
     * It is package-private, so other classes in this package can reach the rows the table
     * displays.
     */
    JCVectorDataSource ds = new JCVectorDataSource();

    /** 出力 */
    protected TButton btnListOutput;

    /** 検索 */
    protected TButton btnSearch;

    /** 通貨のボタングループ */
    private ButtonGroup btngrpCurrency;

    /** 国際会計貸付金シミュレーションのボタングループ */
    private ButtonGroup btngrpLoanSimulation;

    /** 出力形式 */
    private ButtonGroup btngrpOutputSlit;

    /** 金額単位 */
    private ButtonGroup btngrpRoundUnit;

    /** 国際会計船舶建造シミュレーションのボタングループ */
    private ButtonGroup btngrpShipbuildingSimulation;

    /** 連結・非連結を分けるか否かのボタングループ */
    private ButtonGroup btngrpSubordinateCompany;

    /** 国際会計子会社売却シミュレーションのボタングループ */
    private ButtonGroup btngrplDivestmentSimulation;

    /** 階層レベル */
    protected TLabelComboBox ctrlHierarchicalLevel;

    /** 組織コード */
    protected TLabelComboBox ctrlOrganizationCode;

    /** オーナー会社 */
    protected TButtonField ctrlOwnerCompany;

    /** 上位会社 */
    protected TButtonField ctrlUpperCompany;

    /** パネル */
    private TPanel pnlButton;

    /**
     * Wrapper for the spreadsheet table, fixed at 800x362 and using a horizontal BoxLayout so the
     * table takes its full width.
     */
    private TPanel pnlCashflowProjection;

    /**
     * Holds the JPY/USD radio pair; it is made invisible during construction, so it takes no space
     * in the header grid.
     */
    private TPanel pnlCurrency;

    /**
     * Bottom region of the screen, fixed at 800x377, placed in row 2 with fill BOTH and weights of
     * 1.0.
     */
    private TPanel pnlDetail;

    /** 国際会計子会社売却シミュレーション */
    private TPanel pnlDivestmentSimulation;

    /**
     * Header region, fixed at 800x180, that lays out every selection subpanel on a GridBagLayout
     * of up to four columns and three rows.
     */
    private TPanel pnlHeader;

    /** 国際会計貸付金シミュレーション */
    private TPanel pnlLoanSimulation;

    /**
     * Groups the three output-form radio buttons stacked vertically in rows 0 to 2.
     */
    private TPanel pnlOutputForm;

    /**
     * Groups the organization code and hierarchy level combos, the upper and owner company fields,
     * and the nested consolidation subpanel.
     */
    private TPanel pnlOutputUnit;

    /**
     * Groups the three rounding-unit radio buttons, whose captions are literal digit strings
     * rather than message IDs.
     */
    private TPanel pnlRoundUnit;

    /** national ship building */
    private TPanel pnlShipbuildingSimulation;

    /** 連結、非連結 */
    private TPanel pnlSubordinateCompany;

    /** B/S */
    protected TRadioButton rdoBalanceSheet;

    /** キャッシュフロー */
    private TRadioButton rdoCashflowProjection;

    /** 子会社売却シミュレーション_除く */
    protected TRadioButton rdoDivestmentSimulationExclude;

    /** 子会社売却シミュレーション_含む */
    private TRadioButton rdoDivestmentSimulationInclude;

    /** P/L */
    protected TRadioButton rdoIncomeStatement;

    /** 日本円 */
    private TRadioButton rdoJPY;

    /** 国際会計貸付金シミュレーション_除く */
    protected TRadioButton rdoLoanSimulationExclude;

    /** 国際会計貸付金シミュレーション_含む */
    private TRadioButton rdoLoanSimulationInclude;

    /** Million */
    protected TRadioButton rdoMillion;

    /** one */
    private TRadioButton rdoOne;

    /** national ship building */
    protected TRadioButton rdoShipbuildingSimulationExclude;

    /** national ship building */
    private TRadioButton rdoShipbuildingSimulationInclude;

    /** 連結しない */
    protected TRadioButton rdoSubordinateCompanyExclude;

    /** 連結する */
    protected TRadioButton rdoSubordinateCompanyInclude;

    /** Thousand */
    protected TRadioButton rdoThousand;

    /** 米ドル */
    protected TRadioButton rdoUSD;

    /**
     * Spreadsheet built by initTable with 26 columns, of which columns 0, 2, 4 and 6 to 14 are
     * hidden. That leaves 14 visible columns: 1, 3, 5 and the eleven year columns 15 to 25.
     */
    protected TTable ssCashflowProjection;

    /**
     * Horizontal separator under the two buttons, spanning both button columns in row 1 of
     * pnlButton.
     */
    JSeparator sprButton;


    /**
     * コンストラクター.
     * 
     * @param ctrl
     */
    public OW0080SettlementForecastTablePanel(OW0080SettlementForecastTablePanelCtrl ctrl) {
        // The controller must be stored first: initComponents calls initTable, which reads
        // ctrl.fiscalYear_. Swapping these lines would throw a NullPointerException during
        // construction.
        this.ctrl = ctrl;
        // Runs after every child component has been created, configured and added, so the
        // base-class step operates on the finished component tree.
        initComponents();
        // Base-class initialization is deliberately the last step of construction.
        super.initPanel();
    }

    /**
     * Creates every component up front, then configures them and adds them to nested
     * GridBagLayouts. The outer panel gets the button bar in row 0, the header in row 1 and the
     * detail area in row 2. Table setup in initTable comes last, once the table is inside its
     * wrapper.
     */
    private void initComponents() {

        // One ButtonGroup per radio set makes each set mutually exclusive. Each of the seven
        // groups gets exactly one button selected below, so every set starts with a value.
        btngrpSubordinateCompany = new ButtonGroup();
        btngrpOutputSlit = new ButtonGroup();
        btngrpRoundUnit = new ButtonGroup();
        btngrpShipbuildingSimulation = new ButtonGroup();
        btngrpLoanSimulation = new ButtonGroup();
        btngrplDivestmentSimulation = new ButtonGroup();
        btngrpCurrency = new ButtonGroup();
        pnlButton = new TPanel();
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
        pnlOutputForm = new TPanel();
        rdoBalanceSheet = new TRadioButton();
        rdoIncomeStatement = new TRadioButton();
        rdoCashflowProjection = new TRadioButton();
        pnlRoundUnit = new TPanel();
        rdoMillion = new TRadioButton();
        rdoThousand = new TRadioButton();
        rdoOne = new TRadioButton();
        pnlDivestmentSimulation = new TPanel();
        rdoDivestmentSimulationInclude = new TRadioButton();
        rdoDivestmentSimulationExclude = new TRadioButton();
        pnlCurrency = new TPanel();
        rdoJPY = new TRadioButton();
        rdoUSD = new TRadioButton();
        pnlShipbuildingSimulation = new TPanel();
        rdoShipbuildingSimulationInclude = new TRadioButton();
        rdoShipbuildingSimulationExclude = new TRadioButton();
        pnlLoanSimulation = new TPanel();
        rdoLoanSimulationInclude = new TRadioButton();
        rdoLoanSimulationExclude = new TRadioButton();
        pnlDetail = new TPanel();
        pnlCashflowProjection = new TPanel();
        ssCashflowProjection = new TTable();
        sprButton = new JSeparator();

        // The outer GridBagLayout stacks the three regions in rows 0, 1 and 2, each anchored west
        // with a 5-pixel left inset.
        setLayout(new GridBagLayout());

        // Equal minimum, maximum and preferred sizes pin the screen at 800x600. The region heights
        // add up to it: 43 for the buttons, 180 for the header and 377 for the detail area.
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));
        // The button bar is pinned at 800x43 with the same min/max/preferred pattern.
        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(800, 43));
        pnlButton.setMinimumSize(new Dimension(800, 43));
        pnlButton.setPreferredSize(new Dimension(800, 43));
        // The caption is given as a message ID, like most controls on this screen; only the
        // rounding buttons use literal text.
        btnSearch.setLangMessageID("C00155");
        // F1 triggers search and F6 triggers list output; these keys are registered per button
        // through setShortcutKey.
        btnSearch.setShortcutKey(KeyEvent.VK_F1);
        btnSearch.setMaximumSize(new Dimension(120, 25));
        btnSearch.setMinimumSize(new Dimension(120, 25));
        btnSearch.setPreferredSize(new Dimension(120, 25));
        // Tab control numbers run from 1 to 23 across the screen with no gaps or repeats. Search
        // is 22, output is 23, and the table is 21. A new control needs a number that fits this
        // sequence.
        btnSearch.setTabControlNo(22);
        // The anonymous listener only forwards to a private handler, which switches the cursor
        // around the controller call.
        btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnSearchActionPerformed();
            }
        });

        // Both buttons use the default RELATIVE grid position, so they sit side by side in row 0.
        // The horizontal space adds up to the bar width: 180 + 120 + 200 + 120 + 180 = 800.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 180, 5, 0);
        pnlButton.add(btnSearch, gridBagConstraints);

        btnListOutput.setLangMessageID("C03084");
        btnListOutput.setShortcutKey(KeyEvent.VK_F6);
        btnListOutput.setMaximumSize(new Dimension(120, 25));
        btnListOutput.setMinimumSize(new Dimension(120, 25));
        btnListOutput.setPreferredSize(new Dimension(120, 25));
        btnListOutput.setTabControlNo(23);
        btnListOutput.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnListOutputActionPerformed();
            }
        });

        // The right inset of 180 mirrors the search button's left inset of 180, and 200 separates
        // the two buttons.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 200, 5, 180);
        pnlButton.add(btnListOutput, gridBagConstraints);

        // The separator is pinned at 800x3 and placed in row 1 spanning both button columns.
        sprButton.setMaximumSize(new Dimension(800, 3));
        sprButton.setMinimumSize(new Dimension(800, 3));
        sprButton.setPreferredSize(new Dimension(800, 3));
        // Prevents the separator from taking focus when clicked.
        sprButton.setRequestFocusEnabled(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        pnlButton.add(sprButton, gridBagConstraints);

        // Places the button bar in the outer row 0, anchored west with a 5-pixel left inset, the
        // same as the header and detail rows.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlButton, gridBagConstraints);

        // The header region is pinned at 800x180.
        pnlHeader.setLayout(new GridBagLayout());

        pnlHeader.setMaximumSize(new Dimension(800, 180));
        pnlHeader.setMinimumSize(new Dimension(800, 180));
        pnlHeader.setPreferredSize(new Dimension(800, 180));
        pnlOutputUnit.setLayout(new GridBagLayout());

        // The titled border is created with an empty title string; the panel's message ID is
        // assigned on the next line.
        pnlOutputUnit.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlOutputUnit.setLangMessageID("C01159");
        pnlOutputUnit.setMaximumSize(new Dimension(455, 130));
        pnlOutputUnit.setMinimumSize(new Dimension(455, 130));
        pnlOutputUnit.setPreferredSize(new Dimension(455, 130));
        // The label and the combo are each 80 pixels wide; the hierarchy level combo uses the same
        // sizes so the two stack evenly.
        ctrlOrganizationCode.setComboSize(80);
        ctrlOrganizationCode.setLabelSize(80);
        ctrlOrganizationCode.setLangMessageID("C00335");
        ctrlOrganizationCode.setTabControlNo(1);
        // The listener sits on the inner combo box, not the wrapper. It ignores the event's state
        // change, so the controller is called for every item event the combo fires, deselection
        // included.
        ctrlOrganizationCode.getComboBox().addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent evt) {
                ctrlOrganizationCodeItemStateChanged();
            }
        });

        // Organization code goes in row 0 and hierarchy level in row 1 of column 0. The company
        // fields take rows 2 and 3 spanning both columns, and the consolidation subpanel sits in
        // column 1 across rows 0 and 1.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(12, 30, 3, 0);
        pnlOutputUnit.add(ctrlOrganizationCode, gridBagConstraints);

        // The hierarchy level combo mirrors the organization code combo's sizes and forwards its
        // item events to changeHierarchicalLevel.
        ctrlHierarchicalLevel.setComboSize(80);
        ctrlHierarchicalLevel.setLabelSize(80);
        ctrlHierarchicalLevel.setLangMessageID("C00060");
        ctrlHierarchicalLevel.setTabControlNo(2);
        ctrlHierarchicalLevel.getComboBox().addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent evt) {
                ctrlHierarchicalLevelItemStateChanged();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 30, 0, 0);
        pnlOutputUnit.add(ctrlHierarchicalLevel, gridBagConstraints);

        // The upper company field is made non-editable here, unlike the owner company field, while
        // its lookup button and verifier are wired the same way. It is limited to 10 characters
        // and has IME input turned off.
        ctrlUpperCompany.setButtonSize(110);
        ctrlUpperCompany.setEditable(false);
        ctrlUpperCompany.setEnabled(true);
        ctrlUpperCompany.setFieldSize(120);
        ctrlUpperCompany.setLangMessageID("C01487");
        ctrlUpperCompany.setMaxLength(10);
        ctrlUpperCompany.setNoticeSize(180);
        ctrlUpperCompany.setTabControlNo(5);
        ctrlUpperCompany.setImeMode(false);
        // Verification short-circuits to true when the value has not changed, so the controller
        // lookup runs only after an actual edit. Otherwise the controller's boolean becomes the
        // verification result.
        ctrlUpperCompany.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // 値が変更された場合のみ検証
                if (!ctrlUpperCompany.isValueChanged()) {
                    return true;
                }

                return ctrlUpperCompanyFocusLost();
            }
        });

        // The lookup button passes the field itself to the controller, so the controller works on
        // the component rather than a copied value.
        ctrlUpperCompany.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlUpperCompanyActionPerformed();
            }
        });

        // Row 2 of the output-unit panel, spanning two columns and anchored west.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(2, 0, 3, 0);
        pnlOutputUnit.add(ctrlUpperCompany, gridBagConstraints);

        // The owner company field keeps the default editable state; its sizes, 10-character limit
        // and IME setting match the upper company field.
        ctrlOwnerCompany.setButtonSize(110);
        ctrlOwnerCompany.setFieldSize(120);
        ctrlOwnerCompany.setLangMessageID("C01436");
        ctrlOwnerCompany.setMaxLength(10);
        ctrlOwnerCompany.setNoticeSize(180);
        ctrlOwnerCompany.setTabControlNo(6);
        ctrlOwnerCompany.setImeMode(false);
        // Same guard as the upper company verifier: an unchanged value passes without calling
        // doOwnerCompanyLostFocus.
        ctrlOwnerCompany.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // 値が変更された場合のみ検証
                if (!ctrlOwnerCompany.isValueChanged()) {
                    return true;
                }

                return ctrlOwnerCompanyFocusLost();
            }
        });

        // The owner lookup button forwards the field to doOwnerCompanyClick.
        ctrlOwnerCompany.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlOwnerCompanyActionPerformed();
            }
        });

        // Row 3; the bottom inset of 16 pads the last row inside the 130-pixel-high output-unit
        // panel.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 16, 0);
        pnlOutputUnit.add(ctrlOwnerCompany, gridBagConstraints);

        // The consolidation subpanel is pinned at 160x50 and holds one include/exclude radio pair.
        pnlSubordinateCompany.setLayout(new GridBagLayout());

        pnlSubordinateCompany.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlSubordinateCompany.setLangMessageID("C01281");
        pnlSubordinateCompany.setMaximumSize(new Dimension(160, 50));
        pnlSubordinateCompany.setMinimumSize(new Dimension(160, 50));
        pnlSubordinateCompany.setPreferredSize(new Dimension(160, 50));
        // The include button starts selected. It shares message ID C00461 with the other include
        // buttons, and exclude shares C00460, so all include/exclude pairs show the same captions.
        rdoSubordinateCompanyInclude.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSubordinateCompany.add(rdoSubordinateCompanyInclude);
        rdoSubordinateCompanyInclude.setSelected(true);
        rdoSubordinateCompanyInclude.setLangMessageID("C00461");
        rdoSubordinateCompanyInclude.setMargin(new Insets(0, 0, 0, 0));
        rdoSubordinateCompanyInclude.setTabControlNo(3);

        // Neither radio sets gridx, so the default RELATIVE position puts them side by side in row
        // 0.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 1, 4, 0);
        pnlSubordinateCompany.add(rdoSubordinateCompanyInclude, gridBagConstraints);

        // Sets this button's accessible name to an empty string.
        rdoSubordinateCompanyInclude.getAccessibleContext().setAccessibleName("");

        rdoSubordinateCompanyExclude.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSubordinateCompany.add(rdoSubordinateCompanyExclude);
        rdoSubordinateCompanyExclude.setLangMessageID("C00460");
        rdoSubordinateCompanyExclude.setMargin(new Insets(0, 0, 0, 0));
        rdoSubordinateCompanyExclude.setTabControlNo(4);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 10, 5, 1);
        pnlSubordinateCompany.add(rdoSubordinateCompanyExclude, gridBagConstraints);

        // Column 1 spanning rows 0 to 1 places the consolidation subpanel to the right of the two
        // combos.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(6, 3, 0, 0);
        pnlOutputUnit.add(pnlSubordinateCompany, gridBagConstraints);

        // The output-unit panel occupies header columns 0 to 1 and rows 0 to 1, leaving columns 2
        // and 3 for the smaller subpanels.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridheight = 2;
        pnlHeader.add(pnlOutputUnit, gridBagConstraints);

        // The output-form subpanel is 180x85 and stacks balance sheet, income statement and
        // cashflow in rows 0 to 2.
        pnlOutputForm.setLayout(new GridBagLayout());

        pnlOutputForm.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlOutputForm.setLangMessageID("C01160");
        pnlOutputForm.setMaximumSize(new Dimension(180, 85));
        pnlOutputForm.setMinimumSize(new Dimension(180, 85));
        pnlOutputForm.setPreferredSize(new Dimension(180, 85));
        rdoBalanceSheet.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpOutputSlit.add(rdoBalanceSheet);
        // The balance sheet is the default output form.
        rdoBalanceSheet.setSelected(true);
        rdoBalanceSheet.setLangMessageID("C00346");
        rdoBalanceSheet.setMargin(new Insets(0, 0, 0, 0));
        rdoBalanceSheet.setTabControlNo(7);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 11);
        pnlOutputForm.add(rdoBalanceSheet, gridBagConstraints);

        rdoIncomeStatement.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpOutputSlit.add(rdoIncomeStatement);
        rdoIncomeStatement.setLangMessageID("C00339");
        rdoIncomeStatement.setMargin(new Insets(0, 0, 0, 0));
        rdoIncomeStatement.setTabControlNo(8);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 11);
        pnlOutputForm.add(rdoIncomeStatement, gridBagConstraints);

        rdoCashflowProjection.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpOutputSlit.add(rdoCashflowProjection);
        rdoCashflowProjection.setLangMessageID("C01356");
        rdoCashflowProjection.setMargin(new Insets(0, 0, 0, 0));
        rdoCashflowProjection.setTabControlNo(9);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 0, 5, 11);
        pnlOutputForm.add(rdoCashflowProjection, gridBagConstraints);

        // Header column 2, row 0, next to the output-unit block.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        pnlHeader.add(pnlOutputForm, gridBagConstraints);

        // The rounding subpanel is 115x85 with three vertically stacked choices.
        pnlRoundUnit.setLayout(new GridBagLayout());

        pnlRoundUnit.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlRoundUnit.setLangMessageID("C01038");
        pnlRoundUnit.setMaximumSize(new Dimension(115, 85));
        pnlRoundUnit.setMinimumSize(new Dimension(115, 85));
        pnlRoundUnit.setPreferredSize(new Dimension(115, 85));
        rdoMillion.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpRoundUnit.add(rdoMillion);
        // The million unit is the default rounding selection.
        rdoMillion.setSelected(true);
        // The caption is a literal digit string rather than a message ID, so it appears the same
        // in every language.
        rdoMillion.setText("1,000,000");
        rdoMillion.setMargin(new Insets(0, 0, 0, 0));
        rdoMillion.setTabControlNo(10);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlRoundUnit.add(rdoMillion, gridBagConstraints);

        rdoThousand.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpRoundUnit.add(rdoThousand);
        rdoThousand.setText("1,000");
        rdoThousand.setMargin(new Insets(0, 0, 0, 0));
        rdoThousand.setTabControlNo(11);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlRoundUnit.add(rdoThousand, gridBagConstraints);

        rdoOne.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpRoundUnit.add(rdoOne);
        rdoOne.setText("1");
        rdoOne.setMargin(new Insets(0, 0, 0, 0));
        rdoOne.setTabControlNo(12);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlRoundUnit.add(rdoOne, gridBagConstraints);

        // Header column 3, row 0, to the right of the output-form subpanel.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        pnlHeader.add(pnlRoundUnit, gridBagConstraints);

        // The divestment subpanel is 180x45 and holds an include/exclude pair. Its tab numbers 19
        // and 20 come after the shipbuilding and loan pairs, which are 15 to 18.
        pnlDivestmentSimulation.setLayout(new GridBagLayout());

        pnlDivestmentSimulation.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlDivestmentSimulation.setLangMessageID("C01385");
        pnlDivestmentSimulation.setMaximumSize(new Dimension(180, 45));
        pnlDivestmentSimulation.setMinimumSize(new Dimension(180, 45));
        pnlDivestmentSimulation.setPreferredSize(new Dimension(180, 45));
        rdoDivestmentSimulationInclude.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrplDivestmentSimulation.add(rdoDivestmentSimulationInclude);
        // Include is the default for this simulation, as for the other two simulations.
        rdoDivestmentSimulationInclude.setSelected(true);
        rdoDivestmentSimulationInclude.setLangMessageID("C00461");
        rdoDivestmentSimulationInclude.setMargin(new Insets(0, 0, 0, 0));
        rdoDivestmentSimulationInclude.setTabControlNo(19);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 10);
        pnlDivestmentSimulation.add(rdoDivestmentSimulationInclude, gridBagConstraints);

        rdoDivestmentSimulationExclude.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrplDivestmentSimulation.add(rdoDivestmentSimulationExclude);
        rdoDivestmentSimulationExclude.setLangMessageID("C00460");
        rdoDivestmentSimulationExclude.setMargin(new Insets(0, 0, 0, 0));
        rdoDivestmentSimulationExclude.setTabControlNo(20);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlDivestmentSimulation.add(rdoDivestmentSimulationExclude, gridBagConstraints);

        // Header row 2 spanning columns 2 and 3, to the right of the shipbuilding and loan
        // subpanels.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        pnlHeader.add(pnlDivestmentSimulation, gridBagConstraints);

        pnlCurrency.setLayout(new GridBagLayout());

        pnlCurrency.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlCurrency.setLangMessageID("C00371");
        pnlCurrency.setMaximumSize(new Dimension(180, 40));
        pnlCurrency.setMinimumSize(new Dimension(180, 40));
        pnlCurrency.setPreferredSize(new Dimension(180, 40));
        rdoJPY.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpCurrency.add(rdoJPY);
        // JPY is selected by default even though the currency subpanel is hidden, so the group
        // still holds a selection.
        rdoJPY.setSelected(true);
        rdoJPY.setLangMessageID("C01408");
        rdoJPY.setMargin(new Insets(0, 0, 0, 0));
        rdoJPY.setTabControlNo(13);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 15);
        pnlCurrency.add(rdoJPY, gridBagConstraints);

        rdoUSD.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpCurrency.add(rdoUSD);
        rdoUSD.setLangMessageID("C00529");
        rdoUSD.setMargin(new Insets(0, 0, 0, 0));
        rdoUSD.setTabControlNo(14);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 5);
        pnlCurrency.add(rdoUSD, gridBagConstraints);

        // GridBagLayout skips invisible components, so header row 1, column 2 takes no space from
        // this subpanel unless it is made visible later.
        pnlCurrency.setVisible(false);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        pnlHeader.add(pnlCurrency, gridBagConstraints);

        // The shipbuilding subpanel is 200x45; include is selected by default.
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
        rdoShipbuildingSimulationInclude.setTabControlNo(15);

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
        rdoShipbuildingSimulationExclude.setTabControlNo(16);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlShipbuildingSimulation.add(rdoShipbuildingSimulationExclude, gridBagConstraints);

        // Header column 0, row 2, under the output-unit block, with the default zero insets.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlHeader.add(pnlShipbuildingSimulation, gridBagConstraints);

        // The loan subpanel is 200x45; include is selected by default.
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
        rdoLoanSimulationInclude.setTabControlNo(17);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 10);
        pnlLoanSimulation.add(rdoLoanSimulationInclude, gridBagConstraints);

        rdoLoanSimulationExclude.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpLoanSimulation.add(rdoLoanSimulationExclude);
        rdoLoanSimulationExclude.setLangMessageID("C00460");
        rdoLoanSimulationExclude.setMargin(new Insets(0, 0, 0, 0));
        rdoLoanSimulationExclude.setTabControlNo(18);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlLoanSimulation.add(rdoLoanSimulationExclude, gridBagConstraints);

        // Header column 1, row 2, anchored east with a 10-pixel left gap after the shipbuilding
        // subpanel.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlHeader.add(pnlLoanSimulation, gridBagConstraints);

        // The header goes in the outer row 1, between the button bar and the detail area.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlHeader, gridBagConstraints);

        // The detail region is pinned at 800x377, the space left after 43 + 180 pixels of the
        // 600-pixel screen.
        pnlDetail.setLayout(new GridBagLayout());

        pnlDetail.setMaximumSize(new Dimension(800, 377));
        pnlDetail.setMinimumSize(new Dimension(800, 377));
        pnlDetail.setPreferredSize(new Dimension(800, 377));
        // A horizontal BoxLayout makes the table fill the wrapper's full width.
        pnlCashflowProjection.setLayout(new BoxLayout(pnlCashflowProjection, BoxLayout.X_AXIS));

        pnlCashflowProjection.setMaximumSize(new Dimension(800, 362));
        pnlCashflowProjection.setMinimumSize(new Dimension(800, 362));
        pnlCashflowProjection.setPreferredSize(new Dimension(800, 362));
        ssCashflowProjection.setTabControlNo(21);
        pnlCashflowProjection.add(ssCashflowProjection);

        // Fill BOTH with weights of 1.0 lets the wrapper take all spare space inside the detail
        // panel.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(5, 0, 10, 5);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        pnlDetail.add(pnlCashflowProjection, gridBagConstraints);

        // Row 2 of the outer panel; fill and weights give the detail area any spare space left
        // after the fixed-height rows.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(pnlDetail, gridBagConstraints);

        // The table is set up last, after it has been added to its wrapper and the whole layout is
        // built.
        initTable();
    }

    /**
     * スプレッドシート作成
     */
    private void initTable() {

        // 26 headers: 15 fixed entries (message IDs at 1, 3 and 5, blanks elsewhere) followed by
        // 11 year labels. With fiscalYear_ = N, the labels run from N-1 through N+9, so columns 15
        // to 25 are one prior year, the current year and nine following years.
        String[] clabel = new String[] { "", "C01436", "", "C01479", "", "C01473", "", "", "", "", "", "", "", "", "",
                String.valueOf(ctrl.fiscalYear_ - 1), String.valueOf(ctrl.fiscalYear_), String.valueOf(ctrl.fiscalYear_ + 1),
                String.valueOf(ctrl.fiscalYear_ + 2), String.valueOf(ctrl.fiscalYear_ + 3), String.valueOf(ctrl.fiscalYear_ + 4),
                String.valueOf(ctrl.fiscalYear_ + 5), String.valueOf(ctrl.fiscalYear_ + 6), String.valueOf(ctrl.fiscalYear_ + 7),
                String.valueOf(ctrl.fiscalYear_ + 8), String.valueOf(ctrl.fiscalYear_ + 9) };
        // One width per column, 26 in all; every width is 10 except column 5, which is 20. The
        // length must match clabel and the data source column count.
        int[] columnWidths = new int[] { 10, 10, 10, 10, 10, 20, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10 };
        // Creates the spreadsheet's columns from the 26 labels and widths before any column is
        // hidden or data is attached.
        ssCashflowProjection.initSpreadSheet(clabel, columnWidths);
        // 横スクロールバーの位置
        ssCashflowProjection.setHorizSBPosition(1);
        // 縦スクロールバーの位置
        ssCashflowProjection.setVertSBPosition(1);
        // 列の非表示
        ssCashflowProjection.setColumnHidden(0, true);
        // Twelve columns end up hidden: 0, 2, 4 and 6 to 14. Hidden columns still exist in the
        // data source, so row data keeps all 26 positions.
        ssCashflowProjection.setColumnHidden(2, true);
        ssCashflowProjection.setColumnHidden(4, true);
        ssCashflowProjection.setColumnHidden(6, true);
        ssCashflowProjection.setColumnHidden(7, true);
        ssCashflowProjection.setColumnHidden(8, true);
        ssCashflowProjection.setColumnHidden(9, true);
        ssCashflowProjection.setColumnHidden(10, true);
        ssCashflowProjection.setColumnHidden(11, true);
        ssCashflowProjection.setColumnHidden(12, true);
        ssCashflowProjection.setColumnHidden(13, true);
        ssCashflowProjection.setColumnHidden(14, true);
        // 26 matches the clabel and columnWidths lengths; zero rows means the table starts empty.
        ds.setNumColumns(26); // 列数指定
        ds.setNumRows(0); // 行数指定
        // Binds the data source last, so the table picks up the 26-column, 0-row shape.
        ssCashflowProjection.setDataSource(ds);
    }

    /**
     * 組織コード Event
     */
    private void ctrlOrganizationCodeItemStateChanged() {
        // Called for every item event from the organization code combo, selected or deselected.
        ctrl.changeOrganizationCode();
    }

    /**
     * 階層レベル Event
     */
    private void ctrlHierarchicalLevelItemStateChanged() {
        // Called for every item event from the hierarchy level combo.
        ctrl.changeHierarchicalLevel();
    }

    /**
     * 上位会社FocusLost Event
     * 
     * @return boolean 検証
     */
    private boolean ctrlUpperCompanyFocusLost() {
        // Reached only when the upper company value has changed; the controller's boolean decides
        // whether verification passes.
        return ctrl.doUpperCompanyLostFocus(ctrlUpperCompany);
    }

    /**
     * オーナー会社FocusLost Event
     * 
     * @return boolean 検証
     */
    private boolean ctrlOwnerCompanyFocusLost() {
        // Reached only when the owner company value has changed; the controller's answer decides
        // whether verification passes.
        return ctrl.doOwnerCompanyLostFocus(ctrlOwnerCompany);
    }

    /**
     * 上位会社 Event
     */
    private void ctrlUpperCompanyActionPerformed() {
        // Passes the upper company field itself to the controller when its lookup button is
        // pressed.
        ctrl.doUpperCompanyClick(ctrlUpperCompany);
    }

    /**
     * オーナー会社 Event
     */
    private void ctrlOwnerCompanyActionPerformed() {
        // Passes the owner company field itself to the controller when its lookup button is
        // pressed.
        ctrl.doOwnerCompanyClick(ctrlOwnerCompany);
    }

    /**
     * 検索 Event
     */
    private void btnSearchActionPerformed() {
        // The wait cursor is set before find runs on the calling thread, and the default cursor is
        // restored only after find returns.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.find();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * エクセル出力 Event
     */
    private void btnListOutputActionPerformed() {
        // The list-output button follows the same cursor pattern around the controller's
        // outputExcel call.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.outputExcel();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

}
