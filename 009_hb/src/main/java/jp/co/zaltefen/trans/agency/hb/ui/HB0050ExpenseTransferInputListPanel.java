/*
 * Builds a fixed-size data-entry form: a header with a date, an outline lookup, a check box and a
 * number display; a detail block of code lookups, dates and amounts; four main buttons; four row
 * buttons; a 20-column journal table; and a footer of three read-only totals. The panel holds no
 * business rules of its own. Each commit of a field, lookup-button press, action button and table
 * traversal is handed to the controller passed to the constructor, usually under a wait cursor.
 * The controller sends journal rows back through setDataList, which refills the table's data
 * source and reapplies column alignment.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.JCTraverseCellAdapter;
import com.klg.jclass.table.JCTraverseCellEvent;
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
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * Beyond layout code, the class has three kinds of members: private handlers that forward to ctrl,
 * the package-private setDataList entry point, and a getParentFrame that defers to the superclass.
 * Every widget lives in a package-private field.
 */
public class HB0050ExpenseTransferInputListPanel extends TPanelBusiness {

    private static final long serialVersionUID = 6975993877695662983L;

    /**
     * Receives every user action from this panel. It must be non-null before initComponents runs,
     * because initComponents calls ctrl.getWordList directly and every listener created there
     * dereferences it later.
     */
    private HB0050ExpenseTransferInputListPanelCtrl ctrl;

    /**
     * Backing store for ssJournal, created in initComponents with 20 columns and no rows.
     * setDataList later replaces its cells, so its column count must stay equal to the 20 titles
     * in clabel and the 20 widths set on the table.
     */
    JCVectorDataSource ds;

    /**
     * Widget fields have package access, so other classes in this package can read and set them
     * directly. initComponents creates all of them before configuring any, so no listener or
     * layout step can meet a null widget.
     */
    TButton btnDelete;
    TButton btnNewRow;
    TButton btnNewTransfer;
    TButton btnRowCopy;
    TButton btnRowDelete;
    TButton btnRowSettle;
    TButton btnSettle;
    TButton btnTransferModify;
    TCheckBox chkPrintStop;
    TButtonField ctrlAgencyAC;
    TButtonField ctrlMotherShip;
    TLabelField ctrlNumber;
    TButtonField ctrlOffice;
    TButtonField ctrlTaxDivision;
    TButtonField ctrlOutLine;
    TButtonField ctrlCurrency;
    TButtonField ctrlRemarks;
    TLabelPopupCalendar dtAppropriateDate;
    TPopupCalendar dtDepartureDay;
    TPopupCalendar dtEnteringPortDay;
    TLabelPopupCalendar dtOccurrenceDate;
    TLabel lblDepartureDay;
    TLabel lblEnteringPortDay;
    TLabel lblEnteringPortPurpose;
    TLabel lblVoy;
    TLabelNumericField numConsumptionTaxAmount;
    TLabelNumericField numCurrencyRate;
    TLabelNumericField numDifference;
    TLabelNumericField numInputFragAmount;
    TLabelNumericField numJapaneseCurrencyTranslate;
    TLabelNumericField numNowTotal;
    TLabelNumericField numTransferAmount;
    TPanel pnlButton;
    TPanel pnlDetail1;
    TPanel pnlDetail2;
    TPanel pnlFooter;
    TPanel pnlHeader;
    TPanel pnlJournal;
    JSeparator sprButton;
    JSeparator sprHeader;
    TTable ssJournal;
    TTextField txtEnteringPortPurpose;
    TTextField txtVoy;

    /**
     * Order matters here. ctrl is stored first because initComponents asks ctrl.getWordList for
     * the journal's column labels. super.initPanel runs last, so it sees every component already
     * created and added.
     */
    public HB0050ExpenseTransferInputListPanel(HB0050ExpenseTransferInputListPanelCtrl ctrl) {
        this.ctrl = ctrl;
        initComponents();
        super.initPanel();
    }

    /**
     * Creates every widget at the top, then configures and places each section in turn: pnlDetail1
     * in grid row 2, pnlHeader in row 1, pnlButton, pnlDetail2 in row 3, pnlJournal in row 4 and
     * pnlFooter in row 5. Because each section sets explicit grid rows, the order of the code does
     * not match the order on screen.
     */
    private void initComponents() {
        pnlDetail1 = new TPanel();
        ctrlAgencyAC = new TButtonField();
        ctrlOffice = new TButtonField();
        ctrlMotherShip = new TButtonField();
        lblVoy = new TLabel();
        lblEnteringPortDay = new TLabel();
        lblDepartureDay = new TLabel();
        lblEnteringPortPurpose = new TLabel();
        ctrlCurrency = new TButtonField();
        numCurrencyRate = new TLabelNumericField();
        ctrlRemarks = new TButtonField();
        numInputFragAmount = new TLabelNumericField();
        numJapaneseCurrencyTranslate = new TLabelNumericField();
        ctrlTaxDivision = new TButtonField();
        numConsumptionTaxAmount = new TLabelNumericField();
        dtOccurrenceDate = new TLabelPopupCalendar();
        txtVoy = new TTextField();
        dtEnteringPortDay = new TPopupCalendar();
        dtDepartureDay = new TPopupCalendar();
        txtEnteringPortPurpose = new TTextField();
        pnlHeader = new TPanel();
        dtAppropriateDate = new TLabelPopupCalendar();
        ctrlOutLine = new TButtonField();
        chkPrintStop = new TCheckBox();
        sprHeader = new JSeparator();
        ctrlNumber = new TLabelField();
        pnlButton = new TPanel();
        btnNewTransfer = new TButton();
        btnSettle = new TButton();
        btnTransferModify = new TButton();
        btnDelete = new TButton();
        sprButton = new JSeparator();
        pnlDetail2 = new TPanel();
        pnlJournal = new TPanel();
        ssJournal = new TTable();
        btnNewRow = new TButton();
        btnRowCopy = new TButton();
        btnRowDelete = new TButton();
        btnRowSettle = new TButton();
        pnlFooter = new TPanel();
        numTransferAmount = new TLabelNumericField();
        numNowTotal = new TLabelNumericField();
        numDifference = new TLabelNumericField();
        setLayout(new GridBagLayout());

        // Equal minimum, preferred and maximum sizes pin the panel at 800 by 600 for any layout
        // that honours those hints. Each sub-panel below uses the same pattern with its own
        // height.
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));
        // In pnlDetail1, columns 0–4 hold the lookups and amounts on rows 0–6, and columns 5–8
        // hold a second column of controls. On rows 1 and 2, each label in columns 5–8 sits
        // directly above the read-only value in the same column.
        pnlDetail1.setLayout(new GridBagLayout());

        pnlDetail1.setMaximumSize(new Dimension(800, 175));
        pnlDetail1.setMinimumSize(new Dimension(800, 175));
        pnlDetail1.setPreferredSize(new Dimension(800, 175));
        // The button/field/notice widths of 85/120/230 are repeated for the office, mother-ship
        // and tax-division lookups, so the parts of those four controls line up vertically in
        // column 0.
        ctrlAgencyAC.setButtonSize(85);
        ctrlAgencyAC.setFieldSize(120);
        ctrlAgencyAC.setLangMessageID("C00351");
        ctrlAgencyAC.setMaxLength(10);
        ctrlAgencyAC.setNoticeSize(230);
        // Tab control numbers across the panel run 1–3 in the header and 4–14 in the details, with
        // the occurrence date at 5, between agency and office. Row buttons take 15–18, the journal
        // table 19 and the main buttons 20–23. Display-only fields get -1.
        ctrlAgencyAC.setTabControlNo(4);
        ctrlAgencyAC.setImeMode(false);
        // Selects the whole code on entry, so typing replaces it instead of appending to it.
        ctrlAgencyAC.addTextFocusListener(new FocusAdapter() {

            @Override
            public void focusGained(FocusEvent e) {
                codeFocusEnterActionPerformed1(ctrlAgencyAC);
            }
        });

        // Only changed values reach the controller. An unchanged code returns true at once with no
        // call. A changed one runs ctrl.lostFocus under a wait cursor, and that boolean becomes
        // the verifier's answer.
        ctrlAgencyAC.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlAgencyAC.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrlAgencyACFocusLostActionPerformed();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });
        // The lookup button opens the controller's search for this field directly. It does not
        // pass through the input verifier above.
        ctrlAgencyAC.getButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                ctrlAgencyACActionPerformed();
            }
        });

        // This is the first component placed in pnlDetail1, at row 0 spanning columns 0–4. Unlike
        // the later entries, it leaves gridx and gridy at their defaults.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        pnlDetail1.add(ctrlAgencyAC, gridBagConstraints);
        ctrlOffice.setButtonSize(85);
        ctrlOffice.setFieldSize(120);
        ctrlOffice.setLangMessageID("C00209");
        ctrlOffice.setMaxLength(10);
        ctrlOffice.setNoticeSize(230);
        ctrlOffice.setTabControlNo(6);
        ctrlOffice.setImeMode(false);
        ctrlOffice.addTextFocusListener(new FocusAdapter() {

            @Override
            public void focusGained(FocusEvent e) {
                codeFocusEnterActionPerformed1(ctrlOffice);
            }
        });

        // Same changed-only commit as ctrlAgencyAC: an unchanged office code is accepted without a
        // controller call.
        ctrlOffice.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlOffice.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrlOfficeFocusLostActionPerformed();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });
        ctrlOffice.getButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                ctrlOfficeActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        pnlDetail1.add(ctrlOffice, gridBagConstraints);
        ctrlMotherShip.setButtonSize(85);
        ctrlMotherShip.setFieldSize(120);
        ctrlMotherShip.setLangMessageID("C01515");
        ctrlMotherShip.setMaxLength(10);
        ctrlMotherShip.setNoticeSize(230);
        ctrlMotherShip.setTabControlNo(7);
        ctrlMotherShip.setImeMode(false);
        ctrlMotherShip.addTextFocusListener(new FocusAdapter() {

            @Override
            public void focusGained(FocusEvent e) {
                codeFocusEnterActionPerformed1(ctrlMotherShip);
            }
        });

        // Same changed-only commit again, forwarded through ctrlMotherShipFocusLostActionPerformed
        // under a wait cursor.
        ctrlMotherShip.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlMotherShip.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrlMotherShipFocusLostActionPerformed();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });
        ctrlMotherShip.getButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                ctrlMotherShipActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        pnlDetail1.add(ctrlMotherShip, gridBagConstraints);
        // The four captions on row 1 sit in columns 5 (voyage), 6 (entry purpose), 7
        // (entering-port day) and 8 (departure day). Their values are placed in the same columns
        // on row 2. Their order in the code is not their column order.
        lblVoy.setHorizontalAlignment(SwingConstants.CENTER);
        lblVoy.setLangMessageID("C00975");

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        pnlDetail1.add(lblVoy, gridBagConstraints);
        lblEnteringPortDay.setHorizontalAlignment(SwingConstants.CENTER);
        lblEnteringPortDay.setLangMessageID("C00421");
        lblEnteringPortDay.setMaximumSize(new Dimension(75, 14));
        lblEnteringPortDay.setMinimumSize(new Dimension(75, 14));
        lblEnteringPortDay.setPreferredSize(new Dimension(75, 14));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail1.add(lblEnteringPortDay, gridBagConstraints);
        lblDepartureDay.setHorizontalAlignment(SwingConstants.CENTER);
        lblDepartureDay.setLangMessageID("C00265");
        lblDepartureDay.setMaximumSize(new Dimension(75, 14));
        lblDepartureDay.setMinimumSize(new Dimension(75, 14));
        lblDepartureDay.setPreferredSize(new Dimension(75, 14));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail1.add(lblDepartureDay, gridBagConstraints);
        lblEnteringPortPurpose.setHorizontalAlignment(SwingConstants.CENTER);
        lblEnteringPortPurpose.setLangMessageID("C00420");
        lblEnteringPortPurpose.setMaximumSize(new Dimension(65, 14));
        lblEnteringPortPurpose.setMinimumSize(new Dimension(65, 14));
        lblEnteringPortPurpose.setPreferredSize(new Dimension(65, 14));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail1.add(lblEnteringPortPurpose, gridBagConstraints);
        // Narrower than the other lookups: a 45-wide field capped at 3 characters with a notice
        // width of 0. This leaves row 3 free for the rate field to its right.
        ctrlCurrency.setLangMessageID("C01510");
        ctrlCurrency.setButtonSize(85);
        ctrlCurrency.setFieldSize(45);
        ctrlCurrency.setMaxLength(3);
        ctrlCurrency.setNoticeSize(0);
        ctrlCurrency.setImeMode(false);
        ctrlCurrency.setTabControlNo(8);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        pnlDetail1.add(ctrlCurrency, gridBagConstraints);
        ctrlCurrency.addTextFocusListener(new FocusAdapter() {

            @Override
            public void focusGained(FocusEvent e) {
                // Uses the TTextField variant of the select-all helper with the inner field. Both
                // helpers end in selectAll on the same kind of inner field.
                codeFocusEnterActionPerformed(ctrlCurrency.getField());
            }
        });

        ctrlCurrency.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlCurrency.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrlCurrencyFocusLostActionPerformed();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });
        ctrlCurrency.getButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                ctrlCurrencyActionPerformed();
            }
        });

        // The rate accepts up to 17 characters and is left-aligned like the other numeric fields.
        // Its first focus listener selects all text on entry.
        numCurrencyRate.setFieldHAlignment(SwingConstants.LEFT);
        numCurrencyRate.setFieldSize(135);
        numCurrencyRate.setLabelSize(45);
        numCurrencyRate.setLangMessageID("C00556");
        numCurrencyRate.setMaxLength(17);
        numCurrencyRate.setTabControlNo(9);
        numCurrencyRate.getField().addFocusListener(new FocusAdapter() {

            @Override
            public void focusGained(FocusEvent e) {
                numCurrencyRate.getField().selectAll();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 7;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The rate starts at column 2 and spans 7 columns, so it overlaps ctrlCurrency's span of
        // columns 0–4 on row 3. The 141-pixel left inset shifts it right within those shared
        // columns, so it sits beside the currency lookup instead of on top of it.
        gridBagConstraints.insets = new Insets(5, 141, 0, 0);
        pnlDetail1.add(numCurrencyRate, gridBagConstraints);
        numCurrencyRate.getField().addFocusListener(new FocusAdapter() {

            @Override
            public void focusGained(FocusEvent e) {
            }
        });

        // Changed-only like the lookups, but with no wait cursor. It also uses the one-argument
        // ctrl.lostFocus, passing only the field name as a key and not the component.
        numCurrencyRate.getField().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!numCurrencyRate.isValueChanged()) {
                    return true;
                }
                return ctrl.lostFocus("numCurrencyRate");
            }
        });

        ctrlRemarks.setLangMessageID("C01513");
        ctrlRemarks.setButtonSize(85);
        ctrlRemarks.setFieldSize(120);
        ctrlRemarks.setMaxLength(10);
        ctrlRemarks.setNoticeMaxLength(80);
        ctrlRemarks.setNoticeSize(550);
        ctrlRemarks.setImeMode(false);
        ctrlRemarks.setTabControlNo(14);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 9;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 10, 0, 15);
        pnlDetail1.add(ctrlRemarks, gridBagConstraints);
        ctrlRemarks.addTextFocusListener(new FocusAdapter() {

            @Override
            public void focusGained(FocusEvent e) {
                codeFocusEnterActionPerformed(ctrlRemarks.getField());
            }
        });

        ctrlRemarks.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlRemarks.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrlRemarksFocusLostActionPerformed();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });
        ctrlRemarks.getButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                ctrlRemarksActionPerformed();
            }
        });

        // The amount entered in the detail block, with the same 135 field width and 17-character
        // cap as the other numeric fields. Its label is 85 wide so its field lines up under the
        // lookups.
        numInputFragAmount.setFieldHAlignment(SwingConstants.LEFT);
        numInputFragAmount.setFieldSize(135);
        numInputFragAmount.setLabelSize(85);
        numInputFragAmount.setLangMessageID("C00574");
        numInputFragAmount.setMaxLength(17);
        numInputFragAmount.setTabControlNo(10);
        numInputFragAmount.getField().addFocusListener(new FocusAdapter() {

            @Override
            public void focusGained(FocusEvent e) {
                numInputFragAmount.getField().selectAll();
            }
        });

        // There is no isValueChanged test here, so ctrl.lostFocus("numInputFragAmount") runs on
        // every commit attempt, changed or not, and its result alone decides the commit.
        numInputFragAmount.getField().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                return ctrl.lostFocus("numInputFragAmount");
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        pnlDetail1.add(numInputFragAmount, gridBagConstraints);
        // Display-only: not editable, but left enabled so the value draws in normal colours. Among
        // the numeric fields, setTabEnabled(false) is called on this one only.
        numJapaneseCurrencyTranslate.setEditable(false);
        numJapaneseCurrencyTranslate.setEnabled(true);
        numJapaneseCurrencyTranslate.setFieldHAlignment(SwingConstants.LEFT);
        numJapaneseCurrencyTranslate.setFieldSize(135);
        numJapaneseCurrencyTranslate.setLabelSize(80);
        numJapaneseCurrencyTranslate.setLangMessageID("C00667");
        numJapaneseCurrencyTranslate.setMaxLength(17);
        numJapaneseCurrencyTranslate.setTabControlNo(11);
        numJapaneseCurrencyTranslate.getField().addFocusListener(new FocusAdapter() {

            @Override
            public void focusGained(FocusEvent e) {
                numJapaneseCurrencyTranslate.getField().selectAll();
            }
        });
        numJapaneseCurrencyTranslate.setTabEnabled(false);

        // Sits at column 5 on row 4, next to the entered amount, matching the right-hand column
        // used by the occurrence date and tax amount.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail1.add(numJapaneseCurrencyTranslate, gridBagConstraints);
        ctrlTaxDivision.setButtonSize(85);
        ctrlTaxDivision.setFieldSize(120);
        ctrlTaxDivision.setLangMessageID("C00673");
        ctrlTaxDivision.setMaxLength(10);
        ctrlTaxDivision.setNoticeSize(230);
        ctrlTaxDivision.setTabControlNo(12);
        ctrlTaxDivision.setImeMode(false);
        ctrlTaxDivision.addTextFocusListener(new FocusAdapter() {

            @Override
            public void focusGained(FocusEvent e) {
                codeFocusEnterActionPerformed1(ctrlTaxDivision);
            }
        });

        // Unlike the other lookup verifiers, there is no isValueChanged test. Every commit attempt
        // runs ctrlTaxDivisionFocusLostActionPerformed under a wait cursor, even when the code has
        // not changed.
        ctrlTaxDivision.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrlTaxDivisionFocusLostActionPerformed();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });
        ctrlTaxDivision.getButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                ctrlTaxDivisionActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        pnlDetail1.add(ctrlTaxDivision, gridBagConstraints);
        // Display-only like the converted amount. Its field still carries its own verifier, which
        // calls ctrl.lostFocus("numConsumptionTaxAmount") on every commit.
        numConsumptionTaxAmount.setEditable(false);
        numConsumptionTaxAmount.setEnabled(true);
        numConsumptionTaxAmount.setFieldHAlignment(SwingConstants.LEFT);
        numConsumptionTaxAmount.setFieldSize(135);
        numConsumptionTaxAmount.setLabelSize(80);
        numConsumptionTaxAmount.setLangMessageID("C00674");
        numConsumptionTaxAmount.setMaxLength(17);
        numConsumptionTaxAmount.setTabControlNo(13);
        numInputFragAmount.getField().addFocusListener(new FocusAdapter() {

            @Override
            public void focusGained(FocusEvent e) {
                numInputFragAmount.getField().selectAll();
            }
        });

        numConsumptionTaxAmount.getField().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                return ctrl.lostFocus("numConsumptionTaxAmount");
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail1.add(numConsumptionTaxAmount, gridBagConstraints);
        // setLabelSize is called twice, and the later value, 50, is the one that stays. The
        // calendar bounds set just below are the same pair used on every date control in this
        // panel.
        dtOccurrenceDate.setLabelSize(90);
        dtOccurrenceDate.setLabelHAlignment(-1);
        dtOccurrenceDate.setLabelSize(50);
        dtOccurrenceDate.setLangMessageID("C00431");
        dtOccurrenceDate.setTabControlNo(5);
        dtOccurrenceDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtOccurrenceDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 15, 0, 0);
        pnlDetail1.add(dtOccurrenceDate, gridBagConstraints);
        // Display-only fields share one pattern: enabled, not editable, fixed size and tab number
        // -1. The same pattern is used for the entry purpose, the two port dates and ctrlNumber.
        txtVoy.setEnabled(true);
        txtVoy.setEditable(false);
        txtVoy.setMaxLength(5);
        txtVoy.setMaximumSize(new Dimension(55, 20));
        txtVoy.setMinimumSize(new Dimension(55, 20));
        txtVoy.setPreferredSize(new Dimension(55, 20));
        txtVoy.setTabControlNo(-1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail1.add(txtVoy, gridBagConstraints);
        dtEnteringPortDay.setEditable(false);
        dtEnteringPortDay.setEnabled(true);
        dtEnteringPortDay.setMinimumSize(new Dimension(90, 20));
        dtEnteringPortDay.setTabControlNo(-1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail1.add(dtEnteringPortDay, gridBagConstraints);
        // The port dates are plain TPopupCalendar objects, so they take the shared bounds
        // directly. The labelled calendars set the same bounds through getCalendar().
        dtEnteringPortDay.setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtEnteringPortDay.setMaximumDate(DateUtil.getDate(2099, 12, 31));
        dtDepartureDay.setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtDepartureDay.setMaximumDate(DateUtil.getDate(2099, 12, 31));
        dtDepartureDay.setEditable(false);
        dtDepartureDay.setEnabled(true);
        dtDepartureDay.setMinimumSize(new Dimension(90, 20));
        dtDepartureDay.setTabControlNo(-1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail1.add(dtDepartureDay, gridBagConstraints);
        txtEnteringPortPurpose.setEnabled(true);
        txtEnteringPortPurpose.setEditable(false);
        txtEnteringPortPurpose.setMaxLength(8);
        txtEnteringPortPurpose.setMaximumSize(new Dimension(85, 20));
        txtEnteringPortPurpose.setMinimumSize(new Dimension(85, 20));
        txtEnteringPortPurpose.setPreferredSize(new Dimension(85, 20));
        txtEnteringPortPurpose.setTabControlNo(-1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail1.add(txtEnteringPortPurpose, gridBagConstraints);
        // pnlDetail1 is placed in row 2 of the outer grid, below pnlHeader in row 1, even though
        // it is built and added first.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlDetail1, gridBagConstraints);

        pnlHeader.setLayout(new GridBagLayout());

        pnlHeader.setMaximumSize(new Dimension(800, 83));
        pnlHeader.setMinimumSize(new Dimension(800, 83));
        pnlHeader.setPreferredSize(new Dimension(800, 83));
        // The only control given setAllowableBlank(false). Its inner calendar is made focusable,
        // and it takes tab number 1, so it leads the tab numbering.
        dtAppropriateDate.setLabelSize(90);
        dtAppropriateDate.setLabelHAlignment(-1);
        dtAppropriateDate.setLabelSize(65);
        dtAppropriateDate.setLangMessageID("C00598");
        dtAppropriateDate.setTabControlNo(1);
        dtAppropriateDate.setAllowableBlank(false);
        dtAppropriateDate.getCalendar().setFocusable(true);
        dtAppropriateDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtAppropriateDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 37, 0, 0);
        pnlHeader.add(dtAppropriateDate, gridBagConstraints);
        // Same wide shape as ctrlRemarks: a notice area 550 wide holding up to 80 characters. Its
        // focus, commit and lookup wiring below follow the changed-only lookup pattern.
        ctrlOutLine.setLangMessageID("C01492");
        ctrlOutLine.setButtonSize(85);
        ctrlOutLine.setFieldSize(120);
        ctrlOutLine.setMaxLength(10);
        ctrlOutLine.setNoticeMaxLength(80);
        ctrlOutLine.setNoticeSize(550);
        ctrlOutLine.setImeMode(false);
        ctrlOutLine.setTabControlNo(2);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 17, 0, 0);
        pnlHeader.add(ctrlOutLine, gridBagConstraints);
        ctrlOutLine.addTextFocusListener(new FocusAdapter() {

            @Override
            public void focusGained(FocusEvent e) {
                codeFocusEnterActionPerformed(ctrlOutLine.getField());
            }
        });

        ctrlOutLine.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlOutLine.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrlOutLineFocusLostActionPerformed();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });
        ctrlOutLine.getButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                ctrlOutLineActionPerformed();
            }
        });

        // An empty border and zero margin strip the check box's padding. It is anchored to the
        // east end of header row 0 with a 58-pixel right inset.
        chkPrintStop.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkPrintStop.setLangMessageID("C01001");
        chkPrintStop.setMargin(new Insets(0, 0, 0, 0));
        chkPrintStop.setTabControlNo(3);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 58);
        pnlHeader.add(chkPrintStop, gridBagConstraints);
        sprHeader.setMaximumSize(new Dimension(800, 3));
        sprHeader.setMinimumSize(new Dimension(800, 3));
        sprHeader.setPreferredSize(new Dimension(800, 3));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlHeader.add(sprHeader, gridBagConstraints);
        // Read-only number display on header row 1, sized 85 for the label and 230 for the field.
        // Like the other displays, it has tab number -1.
        ctrlNumber.setEditable(false);
        ctrlNumber.setEnabled(true);
        ctrlNumber.setFieldSize(230);
        ctrlNumber.setLabelSize(85);
        ctrlNumber.setLangMessageID("C00410");
        ctrlNumber.setTabControlNo(-1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 17, 0, 0);
        pnlHeader.add(ctrlNumber, gridBagConstraints);
        // pnlHeader takes row 1 of the outer grid, so it appears above pnlDetail1 even though it
        // is added after it.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlHeader, gridBagConstraints);
        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(800, 43));
        pnlButton.setMinimumSize(new Dimension(800, 43));
        pnlButton.setPreferredSize(new Dimension(800, 43));
        // The four main buttons are all 110 by 25. Their shortcuts are F1 for btnNewTransfer, F3
        // for btnTransferModify, F5 for btnDelete and F8 for btnSettle. Their tab numbers 20–23
        // put them after the journal table.
        btnNewTransfer.setLangMessageID("C03488");
        btnNewTransfer.setMaximumSize(new Dimension(110, 25));
        btnNewTransfer.setMinimumSize(new Dimension(110, 25));
        btnNewTransfer.setPreferredSize(new Dimension(110, 25));
        btnNewTransfer.setTabControlNo(20);
        btnNewTransfer.setShortcutKey(KeyEvent.VK_F1);
        btnNewTransfer.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                btnNewTransferActionPerformed();
            }
        });

        // btnNewTransfer and btnDelete keep default grid coordinates and are placed with large
        // left insets. btnTransferModify and btnSettle set gridx explicitly at 1 and 3.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 105, 5, 0);
        pnlButton.add(btnNewTransfer, gridBagConstraints);
        btnSettle.setLangMessageID("C01019");
        btnSettle.setMaximumSize(new Dimension(110, 25));
        btnSettle.setMinimumSize(new Dimension(110, 25));
        btnSettle.setPreferredSize(new Dimension(110, 25));
        btnSettle.setTabControlNo(23);
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        btnSettle.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                btnSettleActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 10, 5, 105);
        pnlButton.add(btnSettle, gridBagConstraints);
        btnTransferModify.setLangMessageID("C03489");
        btnTransferModify.setMaximumSize(new Dimension(110, 25));
        btnTransferModify.setMinimumSize(new Dimension(110, 25));
        btnTransferModify.setPreferredSize(new Dimension(110, 25));
        btnTransferModify.setTabControlNo(21);
        btnTransferModify.setShortcutKey(KeyEvent.VK_F3);
        btnTransferModify.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                btnTransferModifyActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnTransferModify, gridBagConstraints);
        btnDelete.setLangMessageID("C01544");
        btnDelete.setMaximumSize(new Dimension(110, 25));
        btnDelete.setMinimumSize(new Dimension(110, 25));
        btnDelete.setPreferredSize(new Dimension(110, 25));
        btnDelete.setTabControlNo(22);
        btnDelete.setShortcutKey(KeyEvent.VK_F5);
        btnDelete.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                btnDeleteActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 130, 5, 0);
        pnlButton.add(btnDelete, gridBagConstraints);
        sprButton.setMaximumSize(new Dimension(800, 3));
        sprButton.setMinimumSize(new Dimension(800, 3));
        sprButton.setPreferredSize(new Dimension(800, 3));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlButton.add(sprButton, gridBagConstraints);
        // pnlButton also keeps default gridx and gridy, so where it lands depends on the
        // components added before it rather than on fixed coordinates.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlButton, gridBagConstraints);

        // A strip of row-level buttons, each 130 by 20, between the detail block and the journal.
        // Their Ctrl-key shortcuts are set at the very end of initComponents.
        pnlDetail2.setLayout(new GridBagLayout());

        pnlDetail2.setMaximumSize(new Dimension(800, 20));
        pnlDetail2.setMinimumSize(new Dimension(800, 20));
        pnlDetail2.setPreferredSize(new Dimension(800, 20));
        btnNewRow.setLangMessageID("C01744");
        btnNewRow.setMaximumSize(new Dimension(130, 20));
        btnNewRow.setMinimumSize(new Dimension(130, 20));
        btnNewRow.setPreferredSize(new Dimension(130, 20));
        btnNewRow.setTabControlNo(15);
        btnNewRow.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                btnNewRowActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 220, 0, 0);
        pnlDetail2.add(btnNewRow, gridBagConstraints);
        btnRowCopy.setLangMessageID("C01745");
        btnRowCopy.setMaximumSize(new Dimension(130, 20));
        btnRowCopy.setMinimumSize(new Dimension(130, 20));
        btnRowCopy.setPreferredSize(new Dimension(130, 20));
        btnRowCopy.setTabControlNo(16);
        btnRowCopy.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                btnRowCopyActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlDetail2.add(btnRowCopy, gridBagConstraints);
        btnRowDelete.setLangMessageID("C01071");
        btnRowDelete.setMaximumSize(new Dimension(130, 20));
        btnRowDelete.setMinimumSize(new Dimension(130, 20));
        btnRowDelete.setPreferredSize(new Dimension(130, 20));
        btnRowDelete.setTabControlNo(17);
        btnRowDelete.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                btnRowDeleteActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlDetail2.add(btnRowDelete, gridBagConstraints);
        btnRowSettle.setLangMessageID("C01746");
        btnRowSettle.setMaximumSize(new Dimension(130, 20));
        btnRowSettle.setMinimumSize(new Dimension(130, 20));
        btnRowSettle.setPreferredSize(new Dimension(130, 20));
        btnRowSettle.setTabControlNo(18);
        btnRowSettle.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                btnRowSettleActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        pnlDetail2.add(btnRowSettle, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        add(pnlDetail2, gridBagConstraints);

        // The journal table sits alone in a BoxLayout panel of 760 by 240.
        pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));
        pnlJournal.setMaximumSize(new Dimension(760, 240));
        pnlJournal.setMinimumSize(new Dimension(760, 240));
        pnlJournal.setPreferredSize(new Dimension(760, 240));
        ssJournal.setTabControlNo(19);
        pnlJournal.add(ssJournal);

        // This is the only outer cell given fill BOTH and weights of 1.0, so any extra space
        // GridBagLayout hands out goes to the journal rather than to the fixed-size sections.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new Insets(5, 5, 5, 0);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlJournal, gridBagConstraints);

        pnlFooter.setLayout(new GridBagLayout());

        pnlFooter.setMaximumSize(new Dimension(800, 35));
        pnlFooter.setMinimumSize(new Dimension(800, 35));
        pnlFooter.setPreferredSize(new Dimension(800, 35));
        numTransferAmount.setEditable(false);
        numTransferAmount.setEnabled(true);
        numTransferAmount.setFieldHAlignment(SwingConstants.LEFT);
        numTransferAmount.setFieldSize(135);
        numTransferAmount.setLabelSize(100);
        numTransferAmount.setLangMessageID("C01187");
        numTransferAmount.setMaxLength(17);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(5, 115, 10, 0);
        pnlFooter.add(numTransferAmount, gridBagConstraints);
        numNowTotal.setEditable(false);
        numNowTotal.setEnabled(true);
        numNowTotal.setFieldHAlignment(SwingConstants.LEFT);
        numNowTotal.setFieldSize(135);
        numNowTotal.setLabelSize(75);
        numNowTotal.setLangMessageID("C01066");
        numNowTotal.setMaxLength(17);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(5, 0, 10, 0);
        pnlFooter.add(numNowTotal, gridBagConstraints);
        numDifference.setEditable(false);
        numDifference.setEnabled(true);
        numDifference.setFieldHAlignment(SwingConstants.LEFT);
        numDifference.setFieldSize(135);
        numDifference.setLabelSize(75);
        numDifference.setLangMessageID("C01516");
        numDifference.setMaxLength(17);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(5, 0, 10, 0);
        pnlFooter.add(numDifference, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlFooter, gridBagConstraints);

        // Twenty column-title message IDs in column order. The same array feeds the table titles
        // and, through ctrl.getWordList, the data-source labels. Column 6 shares lblVoy's ID.
        // Columns 7–10 share the IDs of the entry purpose, entering-port day, departure day and
        // occurrence date captions. Columns 13, 14 and 17 share the IDs of numInputFragAmount,
        // numJapaneseCurrencyTranslate and numConsumptionTaxAmount.
        String[] clabel = new String[] { "C00668", "C01607", "C00580", "C00210", "C00662", "C00325", "C00975",
                "C00420", "C00421", "C00265", "C00431", "C00665", "C01555", "C00574", "C00667", "C01651", "C01600",
                "C00674", "C01602", "C00443" };
        ssJournal.setColumnTitleMessageID(clabel);

        ssJournal.setRowLabelDisplay(true);
        ssJournal.setColumnLabelDisplay(true);
        ssJournal.setFocusable(true);
        ssJournal.setSelectIncludeLabels(true);
        ssJournal.setAllowResizeBy(2);
        ssJournal.add(new JScrollBar());
        ssJournal.setHorizSBPosition(1);
        ssJournal.setVertSBPosition(1);
        // Row labels show numbers, and single-line selection is requested through
        // setSelectMaltiLine(false).
        ssJournal.setRowLabelNumber(true);
        ssJournal.setSelectMaltiLine(false);

        // The column labels get a new bold Font with the same name and size as before. Alignment 0
        // is SwingConstants.CENTER.
        CellStyleModel labelStyle = ssJournal.getDefaultLabelStyle();
        labelStyle.setFont(new Font(labelStyle.getFont().getFontName(), Font.BOLD, labelStyle.getFont().getSize()));
        labelStyle.setHorizontalAlignment(0);
        // The character widths for indexes 0–19 follow the clabel positions. The width 17 on
        // columns 12, 13, 14 and 17 equals the 17-character cap of the numeric fields, and column
        // 19 is the widest at 80.
        ssJournal.setCharWidth(0, 10);
        ssJournal.setCharWidth(1, 20);
        ssJournal.setCharWidth(2, 10);
        ssJournal.setCharWidth(3, 20);
        ssJournal.setCharWidth(4, 10);
        ssJournal.setCharWidth(5, 20);
        ssJournal.setCharWidth(6, 5);
        ssJournal.setCharWidth(7, 8);
        ssJournal.setCharWidth(8, 10);
        ssJournal.setCharWidth(9, 10);
        ssJournal.setCharWidth(10, 10);
        ssJournal.setCharWidth(11, 10);
        ssJournal.setCharWidth(12, 17);
        ssJournal.setCharWidth(13, 17);
        ssJournal.setCharWidth(14, 17);
        ssJournal.setCharWidth(15, 10);
        ssJournal.setCharWidth(16, 20);
        ssJournal.setCharWidth(17, 17);
        ssJournal.setCharWidth(18, 10);
        ssJournal.setCharWidth(19, 80);
        // The data source starts empty, with 20 columns and 0 rows, until setDataList supplies
        // cells. Adding a column means changing clabel, the widths above, this count and the style
        // indexes in setDataList together.
        ds = new JCVectorDataSource();
        ds.setNumColumns(20);
        ds.setNumRows(0);
        ds.setColumnLabels(ctrl.getWordList(clabel));
        ssJournal.setDataSource(ds);
        // Every traversal event calls ctrl.editRow() under a wait cursor. The event is never
        // examined, so source and target cells make no difference to the call.
        ssJournal.addTraverseCellListener(new JCTraverseCellAdapter() {

            public void traverseCell(JCTraverseCellEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.editRow();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        // All the row-button shortcuts use Ctrl. btnRowDelete's Ctrl+F5 differs from btnDelete's
        // plain F5 only by that modifier.
        btnNewRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F2);
        btnRowCopy.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F4);
        btnRowDelete.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F5);
        btnRowSettle.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F6);
    }

    /**
     * All eight button handlers share this pattern. Return at once if the button is disabled.
     * Otherwise move focus onto the button, then run one controller call under a wait cursor. The
     * enabled test stops any route that calls the handler from reaching the controller while the
     * button is off.
     */
    private void btnNewRowActionPerformed() {
        if (!btnNewRow.isEnabled()) {
            return;
        }
        // Taking focus first means the field that had focus is left through the normal focus path,
        // with its input verifier, before the controller acts.
        btnNewRow.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.newRow();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Same guard, focus and cursor sequence as the new-row handler, ending in ctrl.copyRow().
     */
    private void btnRowCopyActionPerformed() {
        if (!btnRowCopy.isEnabled()) {
            return;
        }
        btnRowCopy.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.copyRow();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Same sequence, ending in ctrl.deleteRow(). Its shortcut, Ctrl+F5, is separate from the
     * whole-record delete on F5.
     */
    private void btnRowDeleteActionPerformed() {
        if (!btnRowDelete.isEnabled()) {
            return;
        }
        btnRowDelete.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.deleteRow();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Same sequence, ending in ctrl.settleRow(), the row-level counterpart of btnSettle's
     * ctrl.settle().
     */
    private void btnRowSettleActionPerformed() {
        if (!btnRowSettle.isEnabled()) {
            return;
        }
        btnRowSettle.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.settleRow();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Besides the usual sequence, this handler switches bShowMessage on for the search only.
     */
    private void btnNewTransferActionPerformed() {
        if (!btnNewTransfer.isEnabled()) {
            return;
        }
        btnNewTransfer.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // The controller sees bShowMessage as true only during this search and it is reset right
        // after. btnTransferModify calls the same searchAllDialog without setting the flag, and
        // the key string is the only other difference.
        ctrl.bShowMessage = true;
        ctrl.searchAllDialog("btnNewTransfer");
        ctrl.bShowMessage = false;
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    private void btnTransferModifyActionPerformed() {
        if (!btnTransferModify.isEnabled()) {
            return;
        }
        btnTransferModify.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.searchAllDialog("btnTransferModify");
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    private void btnDeleteActionPerformed() {
        if (!btnDelete.isEnabled()) {
            return;
        }
        btnDelete.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Whole-record delete, in contrast to the row-level deleteRow.
        ctrl.delete();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    private void btnSettleActionPerformed() {
        if (!btnSettle.isEnabled()) {
            return;
        }
        btnSettle.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.settle();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Selects all text of a plain field. ctrlCurrency, ctrlRemarks and ctrlOutLine call it with
     * their getField() result.
     */
    private void codeFocusEnterActionPerformed(TTextField tfield) {
        tfield.selectAll();
    }

    /**
     * Variant that takes the lookup control itself and reaches the same inner field through
     * getField(). ctrlAgencyAC, ctrlOffice, ctrlMotherShip and ctrlTaxDivision use it.
     */
    private void codeFocusEnterActionPerformed1(TButtonField bfield) {
        bfield.getField().selectAll();
    }

    /**
     * Returns the controller's verdict for the outline lookup. The lostFocus key equals the
     * field's name, while the search call below uses the shorter key "OutLine".
     */
    private boolean ctrlOutLineFocusLostActionPerformed() {
        return ctrl.lostFocus(ctrlOutLine, "ctrlOutLine");
    }

    private void ctrlOutLineActionPerformed() {
        ctrl.searchDialog(ctrlOutLine, "OutLine");
    }

    private boolean ctrlAgencyACFocusLostActionPerformed() {
        return ctrl.lostFocus(ctrlAgencyAC, "ctrlAgencyAC");
    }

    /**
     * Search keys are mixed-case literals ("agencyAC", "office", "motherShip", "Currency",
     * "taxDivision", "Remarks", "OutLine") that differ from the lostFocus keys. They are passed
     * unchanged, so editing one changes what the controller receives.
     */
    private void ctrlAgencyACActionPerformed() {
        ctrl.searchDialog(ctrlAgencyAC, "agencyAC");
    }

    private boolean ctrlOfficeFocusLostActionPerformed() {
        return ctrl.lostFocus(ctrlOffice, "ctrlOffice");
    }

    private void ctrlOfficeActionPerformed() {
        ctrl.searchDialog(ctrlOffice, "office");
    }

    private boolean ctrlMotherShipFocusLostActionPerformed() {
        return ctrl.lostFocus(ctrlMotherShip, "ctrlMotherShip");
    }

    private void ctrlMotherShipActionPerformed() {
        ctrl.searchDialog(ctrlMotherShip, "motherShip");
    }

    private boolean ctrlCurrencyFocusLostActionPerformed() {
        return ctrl.lostFocus(ctrlCurrency, "ctrlCurrency");
    }

    private void ctrlCurrencyActionPerformed() {
        ctrl.searchDialog(ctrlCurrency, "Currency");
    }

    private boolean ctrlTaxDivisionFocusLostActionPerformed() {
        return ctrl.lostFocus(ctrlTaxDivision, "ctrlTaxDivision");
    }

    private void ctrlTaxDivisionActionPerformed() {
        ctrl.searchDialog(ctrlTaxDivision, "taxDivision");
    }

    private boolean ctrlRemarksFocusLostActionPerformed() {
        return ctrl.lostFocus(ctrlRemarks, "ctrlRemarks");
    }

    private void ctrlRemarksActionPerformed() {
        ctrl.searchDialog(ctrlRemarks, "Remarks");
    }

    /**
     * Only delegates to the TPanelBusiness implementation.
     */
    @Override
    public Frame getParentFrame() {
        return super.getParentFrame();
    }

    /**
     * Replaces the journal contents. Each element of cells becomes one row, so cells.size() sets
     * the row count and cells must not be null. Re-attaching ds lets ssJournal pick up the new
     * cells. The alignment styles are then rebuilt on every call.
     */
    void setDataList(Vector cells) {
        ds.setCells(cells);
        ds.setNumRows(cells.size());
        ssJournal.setDataSource(ds);
        // Both styles are created from the table's default cell style, and only their alignment is
        // changed. 0 is SwingConstants.CENTER and 4 is SwingConstants.RIGHT.
        CellStyleModel defaultStyle = ssJournal.getDefaultCellStyle();
        JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
        JCCellStyle rightStyle = new JCCellStyle(defaultStyle);

        centerStyle.setHorizontalAlignment(0);
        rightStyle.setHorizontalAlignment(4);

        // row -997 applies the style to every row of the column
        ssJournal.setCellStyle(-997, 8, centerStyle);
        // Columns 8–11 are centred. Columns 8, 9 and 10 carry the entering-port, departure and
        // occurrence date captions.
        ssJournal.setCellStyle(-997, 9, centerStyle);
        ssJournal.setCellStyle(-997, 10, centerStyle);
        ssJournal.setCellStyle(-997, 11, centerStyle);
        // The right-aligned columns 12, 13, 14 and 17 are exactly the ones sized 17 characters
        // wide, matching the numeric fields' cap.
        ssJournal.setCellStyle(-997, 12, rightStyle);
        ssJournal.setCellStyle(-997, 13, rightStyle);
        ssJournal.setCellStyle(-997, 14, rightStyle);
        ssJournal.setCellStyle(-997, 17, rightStyle);
        // After every load, row 0 is selected and cell (0,0) made current, so each refresh returns
        // the view to the top-left of the journal.
        ssJournal.setRowSelection(0, 0);
        ssJournal.setCurrentCell(0, 0);
    }
}
