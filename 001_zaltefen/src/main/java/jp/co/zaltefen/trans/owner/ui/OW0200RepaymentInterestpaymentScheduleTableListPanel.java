/*
 * Builds a fixed-size Swing search screen with filter controls across two header panels, a search
 * and a list-output button, and a 35-column result table, then hands every user action to the
 * controller passed to the constructor. The constructor must run initComponents before
 * initSpreadSheet, because the table is configured only after it exists; initPanel runs last.
 * Lookup fields check input through TInputVerifier instances that call the controller only when
 * isValueChanged reports a change, and the controller's boolean answer becomes the verifier
 * result. Combo selections and button presses go straight to controller methods with no local
 * logic, so this class holds widgets and layout while the controller owns behavior and data.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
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
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * Panel widgets are package-private fields, so classes in the same package, such as the
 * controller, can reach them directly. Renaming or narrowing one can break that code.
 */
public class OW0200RepaymentInterestpaymentScheduleTableListPanel extends TPanelBusiness {

    private static final long serialVersionUID = 7691413774573032705L;

    //データーソース
    JCVectorDataSource ds = new JCVectorDataSource();

    //Ctrl
    private OW0200RepaymentInterestpaymentScheduleTableListPanelCtrl ctrl;

    //============================================================================//
    // UI 項目                                                                      //
    //============================================================================//
    /** 出力ボタン */
    TButton btnListOutput;

    /** 検索ボタン */
    TButton btnSearch;

    /** 階層レベル */
    TLabelComboBox ctrlHierarchicalLevel;

    /** 組織コード */
    TLabelComboBox ctrlOrganizationCode;

    /** オーナー会社 */
    TButtonField ctrlOwnerCompany;

    /** 上位会社 */
    TButtonField ctrlUpperCompany;

    /** 年度 */
    TLabelPopupCalendar dtYears;

    /** ボタン */
    TPanel pnlButton;

    /** 詳細 */
    TPanel pnlDetail;

    /** 借入金者 */
    TButtonField ctrlBorrowingCustomer;

    /** 借入番号 */
    TLabelField ctrlBorrowingNo;

    /** 区分 */
    TLabelComboBox ctrlClassification;

    /** 船舶（終了） */
    TButtonField ctrlEnd;

    /** 資金使途 */
    TButtonField ctrlPurpose;

    /** 船舶（開始） */
    TButtonField ctrlStart;

    /** 支払日（終了） */
    TLabelPopupCalendar dtPaymentDateEnd;

    /** 支払日（開始） */
    TLabelPopupCalendar dtPaymentDateStart;

    /** ヘッダー下部 */
    TPanel pnlHeaderBottom;

    /** ヘッダー1 */
    TPanel pnlHeader1;

    /** ヘッダー2 */
    TPanel pnlHeader2;

    /** 支払日 */
    TPanel pnlPaymentDate;

    /** ヘッダー上部 */
    TPanel pnlHeaderTop;

    /** 出力単位 */
    TPanel pnlOutputUnit;

    /** 従属会社 */
    TPanel pnlSubordinateCompany;

    /** 船舶 */
    TPanel pnlVessel;

    /** 従属会社（含まない） */
    TRadioButton rdoExclude;

    /** 従属会社（含む） */
    TRadioButton rdoInclude;

    /** 区切り線 */
    JSeparator sprButton;

    /** 一覧 */
    TTable ssJournal;

    /** 従属会社ボタングループ */
    ButtonGroup btngrpSubordinateCompany;

    /**
     * Order matters: initSpreadSheet dereferences ssJournal, which is null until initComponents
     * creates it, so swapping these two calls would throw a NullPointerException.
     */
    public OW0200RepaymentInterestpaymentScheduleTableListPanel(OW0200RepaymentInterestpaymentScheduleTableListPanelCtrl ctrl) {
        this.ctrl = ctrl;
        initComponents();
        initSpreadSheet();
        initPanel();
    }

    /**
     * Configures the result table: column headers from message IDs, per-column widths, alignment
     * styles for some columns, and finally the empty data source.
     */
    private void initSpreadSheet() {

        // There are 35 IDs, one per column, matching the 35-element width array and
        // ds.setNumColumns(35); adding or removing a column means changing all three together.
        // Several IDs appear twice in a row (for example indices 10 and 11 both use C01312), so
        // adjacent column pairs share the same header text.
        String[] columnLabelMessageIDs = new String[] { "C00596",
                "C01436", "C01480", "C01479", "C02688",
                "C02689",
                "C02690",
                "C02691",
                "C00650",
                "C00533",
                "C01312",
                "C01312",
                "C02692",
                "C02692",
                "C01041",
                "C01041",
                "C01039",
                "C01039",
                "C02693",
                "C02693",
                "C02694",
                "C02694",
                "C01098",
                "C01927",
                "C01840",
                "C01840",
                "C02695",
                "C02696",
                "C01933",
                "C02697",
                "C00126",
                "C00101",
                "C00416",
                "C00235",
                "C02761" };

        // Java zero-fills the array, so every index not assigned below (0, 2, 5, 8, 10, 12, 14,
        // 16, 18, 20, 24) is passed with width 0. Each index is a column position; for example,
        // columnWidths[7] = 14 sets the width of column 7, whose header comes from C02691.
        int[] columnWidths = new int[35];
        columnWidths[1] = 20;
        columnWidths[3] = 20;
        columnWidths[4] = 10;
        columnWidths[6] = 20;
        columnWidths[7] = 14;
        columnWidths[9] = 20;
        columnWidths[11] = 20;
        columnWidths[13] = 20;
        columnWidths[15] = 10;
        columnWidths[17] = 5;
        columnWidths[19] = 10;
        columnWidths[21] = 10;
        columnWidths[22] = 10;
        columnWidths[23] = 10;
        columnWidths[25] = 20;
        columnWidths[26] = 5;
        columnWidths[27] = 14;
        columnWidths[28] = 14;
        columnWidths[29] = 14;
        columnWidths[30] = 8;
        columnWidths[31] = 22;
        columnWidths[32] = 3;
        columnWidths[33] = 14;
        columnWidths[34] = 14;

        // Headers and widths are applied before any cell style is set or data source attached.
        ssJournal.initSpreadSheet(columnLabelMessageIDs, columnWidths);
        ssJournal.setHorizSBPosition(1);
        ssJournal.setVertSBPosition(1);

        // Both derived styles are built from the table's default style, so they keep its other
        // settings and differ only in horizontal alignment.
        CellStyleModel stDefault = ssJournal.getDefaultCellStyle();

        // Columns 22, 23, 26 and 31 are centered. Every setCellStyle call here uses the same first
        // argument, -997, and varies only the column index.
        CellStyleModel stCenter = new JCCellStyle(stDefault);
        stCenter.setHorizontalAlignment(SwingConstants.CENTER);
        ssJournal.setCellStyle(-997, 22, stCenter);
        ssJournal.setCellStyle(-997, 23, stCenter);
        ssJournal.setCellStyle(-997, 26, stCenter);
        ssJournal.setCellStyle(-997, 31, stCenter);

        // Columns 7, 17, 27 to 30 and 32 to 34 are right-aligned. Any other column keeps the
        // default style's alignment.
        CellStyleModel stRight = new JCCellStyle(stDefault);
        stRight.setHorizontalAlignment(SwingConstants.RIGHT);
        ssJournal.setCellStyle(-997, 7, stRight);
        ssJournal.setCellStyle(-997, 17, stRight);
        ssJournal.setCellStyle(-997, 27, stRight);
        ssJournal.setCellStyle(-997, 28, stRight);
        ssJournal.setCellStyle(-997, 29, stRight);
        ssJournal.setCellStyle(-997, 30, stRight);
        ssJournal.setCellStyle(-997, 32, stRight);
        ssJournal.setCellStyle(-997, 33, stRight);
        ssJournal.setCellStyle(-997, 34, stRight);
        // Column count must stay at 35 to match the headers above. Zero rows means an empty table
        // until the source is filled, and the source is attached last, after all styling.
        ds.setNumColumns(35);
        ds.setNumRows(0);
        ssJournal.setDataSource(ds);

    }

    /**
     * GUI全体を初期化します。
     */
    private void initComponents() {
        // Every component and the button group are created up front, so later code in this method
        // can wire any of them regardless of build order.
        pnlHeaderBottom = new TPanel();
        pnlVessel = new TPanel();
        ctrlStart = new TButtonField();
        ctrlEnd = new TButtonField();
        pnlHeader2 = new TPanel();
        ctrlBorrowingCustomer = new TButtonField();
        ctrlPurpose = new TButtonField();
        pnlButton = new TPanel();
        btnSearch = new TButton();
        btnListOutput = new TButton();
        pnlDetail = new TPanel();
        pnlHeaderTop = new TPanel();
        pnlOutputUnit = new TPanel();
        ctrlUpperCompany = new TButtonField();
        ctrlOwnerCompany = new TButtonField();
        pnlSubordinateCompany = new TPanel();
        rdoInclude = new TRadioButton();
        rdoExclude = new TRadioButton();
        ctrlOrganizationCode = new TLabelComboBox();
        ctrlHierarchicalLevel = new TLabelComboBox();
        pnlHeader1 = new TPanel();
        ctrlClassification = new TLabelComboBox();
        ctrlBorrowingNo = new TLabelField();
        pnlPaymentDate = new TPanel();
        dtPaymentDateStart = new TLabelPopupCalendar();
        dtPaymentDateEnd = new TLabelPopupCalendar();
        sprButton = new JSeparator();
        ssJournal = new TTable();
        btngrpSubordinateCompany = new ButtonGroup();

        // Top-level rows are set by gridy, not by the order of add calls: row 0 holds the button
        // bar, row 1 the top header, row 2 the bottom header and row 3 the table.
        setLayout(new GridBagLayout());

        // Setting minimum, maximum and preferred to the same 800x600 pins the panel size. Most
        // sub-panels below follow the same three-call pattern.
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));
        pnlHeaderBottom.setLayout(new GridBagLayout());

        pnlHeaderBottom.setMaximumSize(new Dimension(800, 70));
        pnlHeaderBottom.setMinimumSize(new Dimension(800, 70));
        pnlHeaderBottom.setPreferredSize(new Dimension(800, 70));
        pnlVessel.setLayout(new GridBagLayout());

        // The titled border is created with an empty title, and a language message ID is set on
        // the panel on the next line.
        pnlVessel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
                ""));
        pnlVessel.setLangMessageID("C00922");
        pnlVessel.setMaximumSize(new Dimension(400, 70));
        pnlVessel.setMinimumSize(new Dimension(400, 70));
        pnlVessel.setPreferredSize(new Dimension(400, 70));
        // Starting vessel field. Its text field is read-only and its button disabled at
        // construction, so it cannot be typed into or clicked in this initial state.
        ctrlStart.setButtonSize(85);
        ctrlStart.setFieldSize(120);
        ctrlStart.setImeMode(false);
        ctrlStart.setLangMessageID("C01013");
        ctrlStart.setMaxLength(10);
        ctrlStart.setNoticeMaxLength(20);
        ctrlStart.setNoticeSize(170);
        ctrlStart.setTabControlNo(7);
        ctrlStart.getField().setEditable(false);
        ctrlStart.getButton().setEnabled(false);
        // Unchanged values pass without calling the controller. Only this verifier shows a wait
        // cursor while the controller checks the value, resetting it to default once the result is
        // back.
        ctrlStart.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlStart.isValueChanged()) {
                    return true;
                }

                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrlStartFocusLost();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });
        // Button click on the starting vessel field opens the controller's vessel action for this
        // field.
        ctrlStart.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlStartActionPerformed();
            }
        });
        // A fresh GridBagConstraints is built before each add so settings from the previous
        // component (insets, anchor, spans) do not carry over to the next one.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        pnlVessel.add(ctrlStart, gridBagConstraints);
        // Ending vessel field, configured like the starting one except for its message ID and tab
        // number 8.
        ctrlEnd.setButtonSize(85);
        ctrlEnd.setFieldSize(120);
        ctrlEnd.setImeMode(false);
        ctrlEnd.setLangMessageID("C00260");
        ctrlEnd.setMaxLength(10);
        ctrlEnd.setNoticeMaxLength(20);
        ctrlEnd.setNoticeSize(170);
        ctrlEnd.setTabControlNo(8);
        ctrlEnd.getField().setEditable(false);
        ctrlEnd.getButton().setEnabled(false);
        // Shares doVesselLostFocus with the starting field; the controller tells them apart by the
        // field object passed in. No cursor change is made here, unlike the starting field.
        ctrlEnd.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlEnd.isValueChanged())
                    return true;

                return ctrlEndFocusLost();
            }
        });
        ctrlEnd.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlEndActionPerformed();
            }
        });
        // Stacked one row below the start field with 3-pixel top and bottom insets.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(3, 0, 3, 0);
        pnlVessel.add(ctrlEnd, gridBagConstraints);
        // Vessel box and pnlHeader2 both sit in row 1 of the bottom header, at columns 0 and 1,
        // side by side.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        pnlHeaderBottom.add(pnlVessel, gridBagConstraints);
        pnlHeader2.setLayout(new GridBagLayout());

        pnlHeader2.setMaximumSize(new Dimension(390, 60));
        pnlHeader2.setMinimumSize(new Dimension(390, 60));
        pnlHeader2.setPreferredSize(new Dimension(390, 60));
        // Borrower lookup, read-only with its button disabled at construction, same sizes as the
        // vessel fields, tab number 13.
        ctrlBorrowingCustomer.setButtonSize(85);
        ctrlBorrowingCustomer.setFieldSize(120);
        ctrlBorrowingCustomer.setImeMode(false);
        ctrlBorrowingCustomer.setLangMessageID("C02690");
        ctrlBorrowingCustomer.setMaxLength(10);
        ctrlBorrowingCustomer.setNoticeMaxLength(20);
        ctrlBorrowingCustomer.setNoticeSize(170);
        ctrlBorrowingCustomer.setTabControlNo(13);
        ctrlBorrowingCustomer.getField().setEditable(false);
        ctrlBorrowingCustomer.getButton().setEnabled(false);
        // Borrower field changes are checked by the controller's doCtrlAgentFocusLost, and the
        // boolean returned is the verify result.
        ctrlBorrowingCustomer.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlBorrowingCustomer.isValueChanged())
                    return true;

                return ctrlBorrowingCustomerFocusLost();
            }
        });
        ctrlBorrowingCustomer.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlBorrowingCustomerActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(13, 5, 3, 0);
        pnlHeader2.add(ctrlBorrowingCustomer, gridBagConstraints);
        // Purpose lookup uses a 45-pixel field and max length 3, narrower than the other lookups'
        // 120 and 10, and a wider 230-pixel notice area.
        ctrlPurpose.setButtonSize(85);
        ctrlPurpose.setFieldSize(45);
        ctrlPurpose.setImeMode(false);
        ctrlPurpose.setMaxLength(3);
        ctrlPurpose.setLangMessageID("C02687");
        ctrlPurpose.setNoticeMaxLength(20);
        ctrlPurpose.setNoticeSize(230);
        ctrlPurpose.setTabControlNo(14);
        ctrlPurpose.getField().setEditable(false);
        ctrlPurpose.getButton().setEnabled(false);
        // Purpose field changes are checked by doCtrlPurposeFocusLost only when the value changed.
        ctrlPurpose.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlPurpose.isValueChanged())
                    return true;

                return ctrlPurposeFocusLost();
            }
        });
        ctrlPurpose.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlPurposeActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        pnlHeader2.add(ctrlPurpose, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        pnlHeaderBottom.add(pnlHeader2, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlHeaderBottom, gridBagConstraints);
        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(800, 43));
        pnlButton.setMinimumSize(new Dimension(800, 43));
        pnlButton.setPreferredSize(new Dimension(800, 43));
        // Search is bound to F2 and list output to F6 through setShortcutKey. Both buttons are
        // fixed at 120x25.
        btnSearch.setLangMessageID("C00155");
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        btnSearch.setMaximumSize(new Dimension(120, 25));
        btnSearch.setMinimumSize(new Dimension(120, 25));
        btnSearch.setPreferredSize(new Dimension(120, 25));
        btnSearch.setTabControlNo(16);
        // Search button handler delegates to btnSearchActionPerformed, which also resets the
        // cursor.
        btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnSearchActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        // Left insets of 180 and 200 and a right inset of 180 on the second button space the two
        // buttons across the 800-pixel bar. Both buttons use the default gridx/gridy, so they land
        // side by side in row 0.
        gridBagConstraints.insets = new Insets(10, 180, 5, 0);
        pnlButton.add(btnSearch, gridBagConstraints);
        btnListOutput.setLangMessageID("C03084");
        btnListOutput.setShortcutKey(KeyEvent.VK_F6);
        btnListOutput.setMaximumSize(new Dimension(120, 25));
        btnListOutput.setMinimumSize(new Dimension(120, 25));
        btnListOutput.setPreferredSize(new Dimension(120, 25));
        btnListOutput.setTabControlNo(17);
        // Output button handler delegates to btnListOutputActionPerformed.
        btnListOutput.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnListOutputActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 200, 5, 180);
        pnlButton.add(btnListOutput, gridBagConstraints);
        sprButton.setMaximumSize(new Dimension(800, 3));
        sprButton.setMinimumSize(new Dimension(800, 3));
        sprButton.setPreferredSize(new Dimension(800, 3));
        // Separator goes in row 1, spanning both button columns (gridwidth 2), so it runs under
        // both buttons.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlButton.add(sprButton, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlButton, gridBagConstraints);
        // Detail panel lays out its single child, the table, along the X axis inside a fixed
        // 785x342 box.
        pnlDetail.setLayout(new BoxLayout(pnlDetail, BoxLayout.X_AXIS));

        pnlDetail.setMaximumSize(new Dimension(785, 342));
        pnlDetail.setMinimumSize(new Dimension(785, 342));
        pnlDetail.setPreferredSize(new Dimension(785, 342));
        ssJournal.setTabControlNo(15);
        pnlDetail.add(ssJournal);
        // Detail cell is the only top-level cell with non-zero weights and fill BOTH, so any extra
        // space in this panel goes to the table area.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(5, 5, 10, 5);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(pnlDetail, gridBagConstraints);
        pnlHeaderTop.setLayout(new GridBagLayout());

        pnlHeaderTop.setMaximumSize(new Dimension(800, 130));
        pnlHeaderTop.setMinimumSize(new Dimension(800, 130));
        pnlHeaderTop.setPreferredSize(new Dimension(800, 130));
        // Output-unit box holds the two combos in rows 0 and 1 and the two company lookups in rows
        // 2 and 3 of column 0, with the subordinate-company radio box in column 1 spanning rows 0
        // and 1.
        pnlOutputUnit.setLayout(new GridBagLayout());

        pnlOutputUnit.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
                ""));
        pnlOutputUnit.setLangMessageID("C01159");
        pnlOutputUnit.setMaximumSize(new Dimension(500, 125));
        pnlOutputUnit.setMinimumSize(new Dimension(500, 125));
        pnlOutputUnit.setPreferredSize(new Dimension(500, 125));
        // Upper-company and owner-company lookups use a 125-pixel button, matching the 125-pixel
        // label width of the combos above them so the columns line up.
        ctrlUpperCompany.setButtonSize(125);
        ctrlUpperCompany.setFieldSize(120);
        ctrlUpperCompany.setImeMode(false);
        ctrlUpperCompany.setLangMessageID("C01487");
        ctrlUpperCompany.setMaxLength(10);
        ctrlUpperCompany.setNoticeMaxLength(20);
        ctrlUpperCompany.setNoticeSize(230);
        ctrlUpperCompany.setTabControlNo(5);
        ctrlUpperCompany.getField().setEditable(false);
        ctrlUpperCompany.getButton().setEnabled(false);
        // Upper-company changes go to doUpperCompanyLostFocus. The field starts read-only with its
        // button disabled.
        ctrlUpperCompany.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlUpperCompany.isValueChanged())
                    return true;

                return ctrlUpperCompanyFocusLost();
            }
        });
        ctrlUpperCompany.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlUpperCompanyActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(2, 0, 3, 0);
        pnlOutputUnit.add(ctrlUpperCompany, gridBagConstraints);
        // Owner-company lookup follows the same setup as the upper-company one, with tab number 6
        // and a 16-pixel bottom inset that pads the box's lower edge.
        ctrlOwnerCompany.setButtonSize(125);
        ctrlOwnerCompany.setFieldSize(120);
        ctrlOwnerCompany.setImeMode(false);
        ctrlOwnerCompany.setLangMessageID("C01436");
        ctrlOwnerCompany.setMaxLength(10);
        ctrlOwnerCompany.setNoticeMaxLength(20);
        ctrlOwnerCompany.setNoticeSize(230);
        ctrlOwnerCompany.setTabControlNo(6);
        ctrlOwnerCompany.getField().setEditable(false);
        ctrlOwnerCompany.getButton().setEnabled(false);
        ctrlOwnerCompany.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlOwnerCompany.isValueChanged())
                    return true;

                return ctrlOwnerCompanyFocusLost();
            }
        });
        ctrlOwnerCompany.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlOwnerCompanyActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 16, 0);
        pnlOutputUnit.add(ctrlOwnerCompany, gridBagConstraints);
        pnlSubordinateCompany.setLayout(new GridBagLayout());

        pnlSubordinateCompany.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
                ""));
        // Marks this panel as a focus traversal policy provider, so focus order inside the radio
        // box is governed by its own policy.
        pnlSubordinateCompany.setFocusTraversalPolicyProvider(true);
        pnlSubordinateCompany.setLangMessageID("C01281");
        pnlSubordinateCompany.setMaximumSize(new Dimension(160, 50));
        pnlSubordinateCompany.setMinimumSize(new Dimension(160, 50));
        pnlSubordinateCompany.setPreferredSize(new Dimension(160, 50));
        rdoInclude.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // Include is selected at start. Adding both radios to one ButtonGroup keeps exactly one of
        // include or exclude selected after that.
        rdoInclude.setSelected(true);
        rdoInclude.setLangMessageID("C00461");
        rdoInclude.setMargin(new Insets(0, 0, 0, 0));
        rdoInclude.setTabControlNo(3);
        btngrpSubordinateCompany.add(rdoInclude);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 1, 4, 0);
        pnlSubordinateCompany.add(rdoInclude, gridBagConstraints);
        rdoExclude.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rdoExclude.setLangMessageID("C00460");
        rdoExclude.setMargin(new Insets(0, 0, 0, 0));
        rdoExclude.setTabControlNo(4);
        btngrpSubordinateCompany.add(rdoExclude);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 10, 5, 1);
        pnlSubordinateCompany.add(rdoExclude, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(6, 3, 0, 0);
        pnlOutputUnit.add(pnlSubordinateCompany, gridBagConstraints);
        // Tab control numbers run 1 to 17 in screen reading order: combos 1 to 2, radios 3 to 4,
        // companies 5 to 6, vessels 7 to 8, payment dates 9 to 10, borrowing number 11,
        // classification 12, borrower 13, purpose 14, table 15, search 16 and output 17.
        ctrlOrganizationCode.setComboSize(120);
        ctrlOrganizationCode.setLabelSize(125);
        ctrlOrganizationCode.setLangMessageID("C00335");
        ctrlOrganizationCode.setTabControlNo(1);
        // A Swing combo fires itemStateChanged for both the deselected and the newly selected
        // item. The event is not passed on, so one selection change calls changeOrganizationCode
        // twice.
        ctrlOrganizationCode.getComboBox().addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent evt) {
                ctrlOrganizationCodeItemStateChanged();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(12, 0, 3, 0);
        pnlOutputUnit.add(ctrlOrganizationCode, gridBagConstraints);
        ctrlHierarchicalLevel.setComboSize(120);
        ctrlHierarchicalLevel.setLabelSize(125);
        ctrlHierarchicalLevel.setLangMessageID("C00060");
        ctrlHierarchicalLevel.setTabControlNo(2);
        // Same double-firing applies here: each level change reaches changeHierarchicalLevel once
        // per deselect and once per select event.
        ctrlHierarchicalLevel.getComboBox().addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent evt) {
                ctrlHierarchicalLevelItemStateChanged();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        pnlOutputUnit.add(ctrlHierarchicalLevel, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlHeaderTop.add(pnlOutputUnit, gridBagConstraints);
        pnlHeader1.setLayout(new GridBagLayout());

        pnlHeader1.setMaximumSize(new Dimension(290, 110));
        pnlHeader1.setMinimumSize(new Dimension(290, 110));
        pnlHeader1.setPreferredSize(new Dimension(290, 110));
        ctrlClassification.setComboSize(75);
        ctrlClassification.setLabelSize(75);
        ctrlClassification.setLangMessageID("C00478");
        ctrlClassification.setTabControlNo(12);
        // Classification combo also forwards every item event, selected or deselected, to the
        // controller without checking the state.
        ctrlClassification.getComboBox().addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent evt) {
                ctrlClassificationItemStateChanged();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlHeader1.add(ctrlClassification, gridBagConstraints);
        // Borrowing number is a plain text field, with no verifier or listener, so its value is
        // read by whoever collects the search conditions rather than checked on focus loss.
        ctrlBorrowingNo.setFieldSize(120);
        ctrlBorrowingNo.setImeMode(false);
        ctrlBorrowingNo.setLabelSize(75);
        ctrlBorrowingNo.setLangMessageID("C01895");
        ctrlBorrowingNo.setMaxLength(10);
        ctrlBorrowingNo.setTabControlNo(11);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 10, 0);
        pnlHeader1.add(ctrlBorrowingNo, gridBagConstraints);
        pnlPaymentDate.setLayout(new GridBagLayout());

        pnlPaymentDate.setMaximumSize(new Dimension(270, 30));
        pnlPaymentDate.setMinimumSize(new Dimension(270, 30));
        pnlPaymentDate.setPreferredSize(new Dimension(270, 30));
        dtPaymentDateStart.setLabelSize(60);
        dtPaymentDateStart.setLangMessageID("C01098");
        dtPaymentDateStart.setTabControlNo(9);
        dtPaymentDateStart.setLabelHAlignment(SwingConstants.LEFT);
        // Both date pickers share the same bounds, built with DateUtil.getDate from 1900, 1, 1 and
        // 2099, 12, 31, set on the calendar before any value.
        dtPaymentDateStart.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        dtPaymentDateStart.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));

        // Clearing the value leaves the start date empty at launch instead of showing a default
        // date.
        dtPaymentDateStart.setValue(null);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlPaymentDate.add(dtPaymentDateStart, gridBagConstraints);
        // End date label is only 15 pixels wide against the start label's 60; the start label is
        // also set to left alignment while the end label's alignment is left unchanged.
        dtPaymentDateEnd.setLabelSize(15);
        dtPaymentDateEnd.setLangMessageID("C01333");
        dtPaymentDateEnd.setTabControlNo(10);
        dtPaymentDateEnd.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        dtPaymentDateEnd.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));

        // End date also starts empty.
        dtPaymentDateEnd.setValue(null);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        pnlPaymentDate.add(dtPaymentDateEnd, gridBagConstraints);
        // Payment date row sits at row 0 of pnlHeader1, above the borrowing number in row 1 and
        // classification in row 2.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        pnlHeader1.add(pnlPaymentDate, gridBagConstraints);
        // Right header column sits beside the output-unit box in row 0 of the top header.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        pnlHeaderTop.add(pnlHeader1, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlHeaderTop, gridBagConstraints);
    }

    /**
     * 出力ボタンが押された場合に処理されます。
     */
    private void btnListOutputActionPerformed() {
        ctrl.listOutput();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 検索ボタンが押された場合に処理されます。
     */
    private void btnSearchActionPerformed() {
        ctrl.search();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 組織コードが選択された場合に処理されます。
     */
    private void ctrlOrganizationCodeItemStateChanged() {
        ctrl.changeOrganizationCode();
    }

    /**
     * 階層レベルが選択された場合に処理されます。
     */
    private void ctrlHierarchicalLevelItemStateChanged() {
        ctrl.changeHierarchicalLevel();
    }

    /**
     * 区分が選択された場合に処理されます。
     */
    private void ctrlClassificationItemStateChanged() {
        ctrl.changeClassiFication();
    }

    /**
     * 上位会社がフォーカスを失った場合に処理されます。
     */
    private boolean ctrlUpperCompanyFocusLost() {
        return ctrl.doUpperCompanyLostFocus(ctrlUpperCompany);
    }

    /**
     * 借入金者がフォーカスを失った場合に処理されます。
     */
    private boolean ctrlBorrowingCustomerFocusLost() {
        return ctrl.doCtrlAgentFocusLost(ctrlBorrowingCustomer);
    }

    /**
     * 借入金者がActionPerformedを行った場合に処理されます。
     */
    private void ctrlBorrowingCustomerActionPerformed() {
        ctrl.doCtrlAgentActionClick(ctrlBorrowingCustomer);

    }

    /**
     * 船舶（開始）がフォーカスを失った場合に処理されます。
     */
    private boolean ctrlStartFocusLost() {
        return ctrl.doVesselLostFocus(ctrlStart);
    }

    /**
     * 船舶（開始）がActionPerformedを行った場合に処理されます。
     */
    private void ctrlStartActionPerformed() {
        ctrl.doVesselActionClick(ctrlStart);
    }

    /**
     * 船舶（終了）がフォーカスを失った場合に処理されます。
     */
    private boolean ctrlEndFocusLost() {
        return ctrl.doVesselLostFocus(ctrlEnd);
    }

    /**
     * 船舶（終了）がActionPerformedを行った場合に処理されます。
     */
    private void ctrlEndActionPerformed() {
        ctrl.doVesselActionClick(ctrlEnd);
    }

    /**
     * 資金使途がフォーカスを失った場合に処理されます。
     */
    private boolean ctrlPurposeFocusLost() {
        return ctrl.doCtrlPurposeFocusLost(ctrlPurpose);
    }

    /**
     * 資金使途がActionPerformedを行った場合に処理されます。
     */
    private void ctrlPurposeActionPerformed() {
        ctrl.doCtrlPurposeActionClick(ctrlPurpose);
    }

    /**
     * オーナー会社がフォーカスを失った場合に処理されます。
     */
    private boolean ctrlOwnerCompanyFocusLost() {
        return ctrl.doOwnerCompanyLostFocus(ctrlOwnerCompany);
    }

    /**
     * 上位会社がActionPerformedを行った場合に処理されます。
     */
    private void ctrlUpperCompanyActionPerformed() {
        ctrl.doUpperCompanyClick(ctrlUpperCompany);
    }

    /**
     * オーナー会社がActionPerformedを行った場合に処理されます。
     */
    private void ctrlOwnerCompanyActionPerformed() {
        ctrl.doOwnerCompanyClick(ctrlOwnerCompany);
    }

    /**
     * @return Frame
     */
    @Override
    public Frame getParentFrame() {
        return super.getParentFrame();
    }

}
