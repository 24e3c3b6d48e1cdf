/*
 * Builds a dialog that shows a vessel's header data, two editable cost tables and a read-only
 * summary table, and hands button, lookup and table-edit events to the OW0030EditDisplayDialogCtrl
 * passed in. The constructor builds every component in initComponents, then sets tab order and
 * fills the type combo, so ctrl must be assigned before those steps run. The owner, vessel and
 * manager fields check input through verifiers that call a controller lookup only when their value
 * has changed. Edits in either cost table reach the controller through adapters that update its
 * map and then its summary row. The three tables share one CardLayout panel keyed by the Spread
 * values, and isSettle records whether settle or return ran last.
 */
package jp.co.zaltefen.trans.owner.ui;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.owner.model.shipBudget.COST_KBN;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTableAdapter;

/**
 * Every widget is a public field so the controller can read and fill it directly; besides the
 * widgets the dialog itself holds only ctrl, isSettle and the static year.
 */
public class OW0030EditDisplayDialog extends TDialog {

	public static final long serialVersionUID = 1L;

	/**
	 * Receives every forwarded event; it is also read by setVesselList during construction and by
	 * the table adapters each time a cell is checked or edited, so it must be non-null from the
	 * constructor onwards.
	 */
	public OW0030EditDisplayDialogCtrl ctrl;

	/**
	 * Static, so one value is shared by all instances; each new dialog sets it back to 0, which
	 * also affects any other instance that reads it.
	 */
	public static int year = 0;
	
	/**
	 * Set true just before ctrl.update() in the settle handler and false just before
	 * ctrl.disposeDialog() in the return handler, so it tells which of those two buttons ran last.
	 */
	public boolean isSettle = Boolean.FALSE;
	
    public TButton btnManagerCompany;
    public TButton btnOwnerCompany;
    public TButton btnPreview;
    public TButton btnReturn;
    public TButton btnSettle;
    public TButton btnTake;
    public TLabelField ctrlCrew;
    public TLabelField ctrlFlag;
    public TButtonField ctrlManagerCompany;
    public TButtonField ctrlOwnerCompany;
    public TLabelField ctrlPI;
    public TLabelField ctrlRemarks;
    public TLabelComboBox ctrlType;
    public TButtonField ctrlVesselName;
    public TLabelPopupCalendar dtBuilt;
    public TLabelNumericField numAge;
    public TLabelNumericField numCapacity;
    public TLabelNumericField numFiveYearsAvr;
    public TNumericField numPI;
    public TLabelNumericField numTenYearsAvr;
    public TPanel pnlButton;
    public TPanel pnlDetail1;
    public TPanel pnlDetail2;
    public TPanel pnlFooter;
    public TPanel pnlHeader;
    public TPanel pnlShipExpensesBudget;
    public TPanel pnlShipExpensesBudgetDetail2;
    public TTable ssManagerShipExpensesBudget;
    public TTextField txtUnt;
    public TTable ssOwnerShipExpensesBudget;
    public TTable ssSumViewExpensesBudget;

	
    /**
     * Order matters: ctrl is stored first, components are built, tab numbers and combo items are
     * applied to those components, and TDialog's initDialog runs only once all of them exist.
     */
    public OW0030EditDisplayDialog(Frame parent, boolean modal,  OW0030EditDisplayDialogCtrl ctrl,   String titleid) {
        super(parent, modal);
        this.ctrl = ctrl;
		
        setLangMessageID(titleid);
		
        initComponents();
		
        // Both calls act on components created by initComponents and would fail on null fields if
        // moved above it; setVesselList also needs ctrl, assigned above, to fetch the item texts.
        setTabControlNo();
        setVesselList();
		
        // Applied after initComponents has called pack(), so the packed size becomes the fixed
        // size of the dialog.
        setResizable(false);
        
		// Resets the shared static on every construction, so a new dialog never starts with a
		// value left by an earlier one.
		year = 0;
		
		super.initDialog();
	}

    /**
     * Creates every component first, then configures each and places the panels on a five-row
     * GridBagLayout in the content pane: buttons in row 0, header in row 1, detail fields in row
     * 2, the cost tables in row 3 and remarks in row 4. The table adapters are attached only after
     * the layout is built.
     */
    public void initComponents() {
        pnlButton = new TPanel();
        btnTake = new TButton();
        btnSettle = new TButton();
        btnReturn = new TButton();
        pnlHeader = new TPanel();
        ctrlType = new TLabelComboBox();
        txtUnt = new TTextField();
        numCapacity = new TLabelNumericField();
        ctrlOwnerCompany = new TButtonField();
        ctrlVesselName = new TButtonField();
        ctrlFlag = new TLabelField();
        numAge = new TLabelNumericField();
        ctrlManagerCompany = new TButtonField();
        dtBuilt = new TLabelPopupCalendar();
        pnlDetail1 = new TPanel();
        ctrlCrew = new TLabelField();
        ctrlPI = new TLabelField();
        numTenYearsAvr = new TLabelNumericField();
        numFiveYearsAvr = new TLabelNumericField();
        numPI = new TNumericField();
        pnlDetail2 = new TPanel();
        pnlShipExpensesBudgetDetail2 = new TPanel();
        btnManagerCompany = new TButton();
        btnOwnerCompany = new TButton();
        btnPreview = new TButton();
        pnlShipExpensesBudget = new TPanel();
        ssManagerShipExpensesBudget = new TTable();
        ssOwnerShipExpensesBudget = new TTable();
        ssSumViewExpensesBudget = new TTable();
        pnlFooter = new TPanel();
        ctrlRemarks = new TLabelField();

        getContentPane().setLayout(new java.awt.GridBagLayout());

        // With a null layout the three buttons are placed by the setLocation calls below, so each
        // button's size must be set before the next button's x is computed from it.
        pnlButton.setLayout(null);

        pnlButton.setMaximumSize(new java.awt.Dimension(670, 40));
        pnlButton.setMinimumSize(new java.awt.Dimension(670, 40));
        pnlButton.setPreferredSize(new java.awt.Dimension(670, 40));
        btnTake.setLangMessageID("C03259");
        btnTake.setShortcutKey(KeyEvent.VK_F8);
        btnTake.setSize(125, 25);
        btnTake.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnTakeActionPerformed();
            }
        });

        // btnTake sits at x = 265; btnSettle then lands at 265 + 125 + 10 = 400 and btnReturn at
        // 400 + 125 + 10 = 535, whose right edge of 660 stays inside the 670-pixel panel.
        btnTake.setLocation(265, 10);
        pnlButton.add(btnTake);

        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F9);
        btnSettle.setSize(125, 25);
        // Any key press on the button calls btnSettleKeyPressed, whose body is empty, so the
        // action listener below is what does the work.
        btnSettle.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSettleKeyPressed();
            }
        });
        btnSettle.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSettleActionPerformed();
            }
        });

        btnSettle.setLocation(btnTake.getX() + btnTake.getWidth() + 10, 10);
        pnlButton.add(btnSettle);

        btnReturn.setLangMessageID("C01747");
        btnReturn.setShortcutKey(KeyEvent.VK_F12);
        btnReturn.setSize(125, 25);
        btnReturn.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnReturnKeyPressed();
            }
        });
        btnReturn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnReturnActionPerformed();
            }
        });

        btnReturn.setLocation(btnSettle.getX() + btnSettle.getWidth() + 10, 10);
        pnlButton.add(btnReturn);

        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 5, 10);
        getContentPane().add(pnlButton, gridBagConstraints);

        pnlHeader.setLayout(new java.awt.GridBagLayout());

        pnlHeader.setMaximumSize(new java.awt.Dimension(750, 70));
        pnlHeader.setMinimumSize(new java.awt.Dimension(750, 70));
        pnlHeader.setPreferredSize(new java.awt.Dimension(750, 70));
        // Header grid: column 0 holds the owner, vessel and manager lookup fields in rows 0 to 2;
        // column 1 the type combo, build date and flag; column 2 capacity and age; column 3 only
        // txtUnt beside capacity.
        ctrlType.setComboSize(120);
        ctrlType.setLabelSize(30);
        ctrlType.setLangMessageID("C01477");
        ctrlType.setName("");

        // The read-only header fields here and below are left enabled but not editable, so they
        // show values without taking input.
        ctrlType.setEnabled(true);

        ctrlType.setEditable(false);

        java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
        gridBagConstraints4.gridx = 1;
        gridBagConstraints4.gridy = 0;
        gridBagConstraints4.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints4.insets = new java.awt.Insets(10, 5, 0, 0);
        pnlHeader.add(ctrlType, gridBagConstraints4);

        txtUnt.setEnabled(true);

        txtUnt.setEditable(false);

        txtUnt.setMaximumSize(new java.awt.Dimension(40, 20));
        txtUnt.setMinimumSize(new java.awt.Dimension(40, 20));
        txtUnt.setName("");
        txtUnt.setPreferredSize(new java.awt.Dimension(40, 20));
        txtUnt.setToolTipText("");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(10, 0, 0, 0);
        pnlHeader.add(txtUnt, gridBagConstraints);

        numCapacity.setEditable(false);

        numCapacity.setEnabled(true);

        numCapacity.setFieldSize(75);
        numCapacity.setLabelSize(70);
        numCapacity.setLangMessageID("C01355");
        // Six digits with the ###,### pattern allow capacities up to 999,999.
        numCapacity.setMaxLength(6);
        numCapacity.setNumericFormat("###,###");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        // The negative left inset pulls the field nine pixels into the space of column 1.
        gridBagConstraints.insets = new java.awt.Insets(10, -9, 0, 0);
        pnlHeader.add(numCapacity, gridBagConstraints);

        ctrlOwnerCompany.setButtonSize(140);
        ctrlOwnerCompany.setFieldSize(120);
        ctrlOwnerCompany.setLangMessageID("C00827");
        ctrlOwnerCompany.setMaxLength(10);
        ctrlOwnerCompany.setNoticeSize(135);
        ctrlOwnerCompany.setImeMode(false);
        // An unchanged value passes at once without calling the controller. Otherwise the wait
        // cursor covers the owner lookup, and the lookup's boolean is returned as the verification
        // result.
        ctrlOwnerCompany.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(javax.swing.JComponent comp) {
                if (!ctrlOwnerCompany.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrlOwnerCompanyFocusLostActionPerformed();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });
        // The field's button calls the controller's search for this field instead of the
        // focus-loss lookup.
        ctrlOwnerCompany.getButton().addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ctrlOwnerCompanyActionPerformed();
            }
        });

        java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.gridy = 0;
        gridBagConstraints3.insets = new java.awt.Insets(10, 0, 0, 5);
        pnlHeader.add(ctrlOwnerCompany, gridBagConstraints3);

        ctrlVesselName.setButtonSize(140);
        ctrlVesselName.setFieldSize(120);
        ctrlVesselName.setLangMessageID("C01481");
        ctrlVesselName.setMaxLength(10);
        ctrlVesselName.setNoticeSize(135);
        ctrlVesselName.setImeMode(false);
        // Same changed-value check and wait cursor as the owner field, but calling the vessel
        // lookup.
        ctrlVesselName.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(javax.swing.JComponent comp) {
                if (!ctrlVesselName.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrlVesselNameFocusLostActionPerformed();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });
        ctrlVesselName.getButton().addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ctrlVesselNameActionPerformed();
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 5);
        pnlHeader.add(ctrlVesselName, gridBagConstraints);

        ctrlFlag.setEditable(false);

        ctrlFlag.setEnabled(true);

        ctrlFlag.setFieldSize(195);
        ctrlFlag.setLabelSize(30);
        ctrlFlag.setLangMessageID("C01397");
        ctrlFlag.setMaxLength(30);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        // Spans columns 1 to 3 of row 2, under the date, age and unit positions.
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 10, 0);
        pnlHeader.add(ctrlFlag, gridBagConstraints);

        numAge.setEditable(false);

        numAge.setEnabled(true);

        numAge.setFieldSize(30);
        numAge.setLabelSize(50);
        numAge.setLangMessageID("C01344");
        // Two digits and the ## pattern limit the age to at most 99.
        numAge.setMaxLength(2);
        numAge.setNumericFormat("##");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 29, 5, 0);
        pnlHeader.add(numAge, gridBagConstraints);

        ctrlManagerCompany.setButtonSize(140);
        ctrlManagerCompany.setFieldSize(120);
        ctrlManagerCompany.setLangMessageID("C01424");
        ctrlManagerCompany.setMaxLength(10);
        ctrlManagerCompany.setNoticeSize(135);
        ctrlManagerCompany.setImeMode(false);
        // Same changed-value check and wait cursor as the owner field, but calling the manager
        // lookup.
        ctrlManagerCompany.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(javax.swing.JComponent comp) {
                if (!ctrlManagerCompany.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrlManagerCompanyFocusLostActionPerformed();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });
        ctrlManagerCompany.getButton().addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ctrlManagerCompanyActionPerformed();
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 10, 5);
        pnlHeader.add(ctrlManagerCompany, gridBagConstraints);

        dtBuilt.setEditable(false);

        dtBuilt.setEnabled(true);

        dtBuilt.setLabelSize(35);
        dtBuilt.setLangMessageID("C01353");
        // Bounds the popup calendar's selectable range; the field itself is not editable.
        dtBuilt.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtBuilt.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        pnlHeader.add(dtBuilt, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 10);
        getContentPane().add(pnlHeader, gridBagConstraints);

        // Row 0 holds crew, spanning two columns, and the PI text field; row 1 holds the five- and
        // ten-year averages; numPI has no grid position and is placed relative to the component
        // added just before it, numFiveYearsAvr.
        pnlDetail1.setLayout(new java.awt.GridBagLayout());

        pnlDetail1.setMaximumSize(new java.awt.Dimension(670, 50));
        pnlDetail1.setMinimumSize(new java.awt.Dimension(670, 50));
        pnlDetail1.setPreferredSize(new java.awt.Dimension(670, 50));
        ctrlCrew.setFieldSize(195);
        ctrlCrew.setLabelSize(45);
        ctrlCrew.setLangMessageID("C01371");
        ctrlCrew.setMaxLength(30);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new java.awt.Insets(5, 85, 0, 5);
        pnlDetail1.add(ctrlCrew, gridBagConstraints);

        ctrlPI.setFieldSize(120);
        ctrlPI.setLabelSize(45);
        ctrlPI.setLangMessageID("C01438");
        ctrlPI.setMaxLength(10);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(5, 50, 0, 0);
        pnlDetail1.add(ctrlPI, gridBagConstraints);

        numTenYearsAvr.setEditable(false);

        numTenYearsAvr.setEnabled(true);

        numTenYearsAvr.setFieldSize(75);
        numTenYearsAvr.setLabelSize(95);
        numTenYearsAvr.setLangMessageID("C01341");
        // Eight digits with ##,###,### allow up to 99,999,999; numFiveYearsAvr and numPI use the
        // same limit.
        numTenYearsAvr.setMaxLength(8);
        numTenYearsAvr.setNumericFormat("##,###,###");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 0);
        pnlDetail1.add(numTenYearsAvr, gridBagConstraints);

        numFiveYearsAvr.setEditable(false);

        numFiveYearsAvr.setEnabled(true);

        numFiveYearsAvr.setFieldSize(75);
        numFiveYearsAvr.setLabelSize(90);
        numFiveYearsAvr.setLangMessageID("C01342");
        numFiveYearsAvr.setMaxLength(8);
        numFiveYearsAvr.setNumericFormat("##,###,###");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(5, 160, 0, 0);
        pnlDetail1.add(numFiveYearsAvr, gridBagConstraints);

        numPI.setMaxLength(8);
        numPI.setNumericFormat("##,###,###");
        numPI.setMaximumSize(new java.awt.Dimension(75, 20));
        numPI.setMinimumSize(new java.awt.Dimension(75, 20));
        numPI.setPreferredSize(new java.awt.Dimension(75, 20));
        // Rejects negative entries; numPI is the one numeric field in this panel not set
        // read-only.
        numPI.setPositiveOnly(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 95);
        pnlDetail1.add(numPI, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 10);
        getContentPane().add(pnlDetail1, gridBagConstraints);

        pnlDetail2.setLayout(new java.awt.GridBagLayout());

        pnlDetail2.setMaximumSize(new java.awt.Dimension(850, 395));
        pnlDetail2.setMinimumSize(new java.awt.Dimension(850, 395));
        pnlDetail2.setPreferredSize(new java.awt.Dimension(850, 395));
        pnlShipExpensesBudgetDetail2.setLayout(new java.awt.GridBagLayout());

        pnlShipExpensesBudgetDetail2.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), ""));
        pnlShipExpensesBudgetDetail2.setLangMessageID("C01467");
        pnlShipExpensesBudgetDetail2.setMaximumSize(new java.awt.Dimension(840, 395));
        pnlShipExpensesBudgetDetail2.setMinimumSize(new java.awt.Dimension(840, 395));
        pnlShipExpensesBudgetDetail2.setPreferredSize(new java.awt.Dimension(840, 395));
        // Reuses the manager field's message ID C01424, just as btnOwnerCompany reuses C00827 from
        // the owner field, so each button carries its field's label.
        btnManagerCompany.setLangMessageID("C01424");
        btnManagerCompany.setMaximumSize(new java.awt.Dimension(160, 20));
        btnManagerCompany.setMinimumSize(new java.awt.Dimension(160, 20));
        btnManagerCompany.setPreferredSize(new java.awt.Dimension(160, 20));
        // These three buttons share row 0 above the card panel; btnPreview has no gridx and
        // follows btnOwnerCompany in that row.
        btnManagerCompany.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnManagerCompanyActionPerformed();
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 170, 10, 10);
        pnlShipExpensesBudgetDetail2.add(btnManagerCompany, gridBagConstraints);

        btnOwnerCompany.setLangMessageID("C00827");
        btnOwnerCompany.setMaximumSize(new java.awt.Dimension(150, 20));
        btnOwnerCompany.setMinimumSize(new java.awt.Dimension(150, 20));
        btnOwnerCompany.setPreferredSize(new java.awt.Dimension(150, 20));
        btnOwnerCompany.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnOwnerCompanyActionPerformed();
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 10, 10);
        pnlShipExpensesBudgetDetail2.add(btnOwnerCompany, gridBagConstraints);

        btnPreview.setLangMessageID("C01451");
        btnPreview.setMaximumSize(new java.awt.Dimension(140, 20));
        btnPreview.setMinimumSize(new java.awt.Dimension(140, 20));
        btnPreview.setPreferredSize(new java.awt.Dimension(140, 20));
        btnPreview.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnPreviewActionPerformed();
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 10, 0);
        pnlShipExpensesBudgetDetail2.add(btnPreview, gridBagConstraints);

        // CardLayout shows one table at a time, the first added (manager) until it is switched;
        // the Spread values used as card names below are the keys for switching.
        pnlShipExpensesBudget.setLayout(new java.awt.CardLayout());

        pnlShipExpensesBudget.setMaximumSize(new java.awt.Dimension(805, 325));
        pnlShipExpensesBudget.setMinimumSize(new java.awt.Dimension(805, 325));
        pnlShipExpensesBudget.setPreferredSize(new java.awt.Dimension(805, 325));
        ssManagerShipExpensesBudget.setSortable(false);
        ssManagerShipExpensesBudget.setReorderingAllowed(false);

        ssOwnerShipExpensesBudget.setSortable(false);
        ssOwnerShipExpensesBudget.setReorderingAllowed(false);

        ssSumViewExpensesBudget.setSortable(false);
        ssSumViewExpensesBudget.setReorderingAllowed(false);

        // A card name that does not match one of these Spread values would leave that table
        // impossible to select.
        pnlShipExpensesBudget.add(ssManagerShipExpensesBudget, OW0030EditDisplayDialogCtrl.Spread.Manager.value);
        pnlShipExpensesBudget.add(ssOwnerShipExpensesBudget, OW0030EditDisplayDialogCtrl.Spread.Owner.value);
        pnlShipExpensesBudget.add(ssSumViewExpensesBudget, OW0030EditDisplayDialogCtrl.Spread.Summary.value);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // Spans the three button columns so the 805-pixel card panel sits below all of them.
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 10, 0);
        pnlShipExpensesBudgetDetail2.add(pnlShipExpensesBudget, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(10, 15, 10, 10);
        pnlDetail2.add(pnlShipExpensesBudgetDetail2, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        getContentPane().add(pnlDetail2, gridBagConstraints);

        pnlFooter.setLayout(new java.awt.GridBagLayout());

        pnlFooter.setMaximumSize(new java.awt.Dimension(670, 30));
        pnlFooter.setMinimumSize(new java.awt.Dimension(670, 30));
        pnlFooter.setPreferredSize(new java.awt.Dimension(670, 30));
        ctrlRemarks.setFieldSize(500);
        ctrlRemarks.setLabelSize(70);
        ctrlRemarks.setLangMessageID("C00932");
        ctrlRemarks.setMaxLength(80);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 10, 12);
        pnlFooter.add(ctrlRemarks, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 10, 10);
        getContentPane().add(pnlFooter, gridBagConstraints);

        // Editability is asked of the controller per row, whatever the column; an edit first
        // updates the controller's map with COST_KBN.MANAGER and then refreshes the summary row
        // with the same index.
        ssManagerShipExpensesBudget.setAdapter(new TTableAdapter() {
            public boolean isCellEditable(int row, int column) {
                return ctrl.isCellEditableManager(row);
            }

            public void changedValueAt(Object before, Object after, int row, int column) {

                ctrl.changeManagerMapValue(row, column, COST_KBN.MANAGER);

                ctrl.changeSummaryView(row);
            }
        });
        // Same flow as the manager table, but the row check uses isCellEditableOwner and the map
        // update carries COST_KBN.OWNER; both tables call changeManagerMapValue, told apart only
        // by that argument.
        ssOwnerShipExpensesBudget.setAdapter(new TTableAdapter() {
            public boolean isCellEditable(int row, int column) {
                return ctrl.isCellEditableOwner(row);
            }

            public void changedValueAt(Object before, Object after, int row, int column) {

                ctrl.changeManagerMapValue(row, column, COST_KBN.OWNER);

                ctrl.changeSummaryView(row);
            }
        });
        // Every cell reports false, so the summary table is display-only here.
        ssSumViewExpensesBudget.setAdapter(new TTableAdapter() {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        // Must stay after every add so the computed size includes all five content panels.
        pack();
    }

    
    
    
    
    /**
     * Called on any key press on btnReturn; the empty body means activation is left to the action
     * listener.
     */
    public void btnReturnKeyPressed() {
	}

	public void btnSettleKeyPressed() {
	}
    
    /**
     * Clears isSettle before disposal so a dialog closed this way reads as not settled, even after
     * an earlier settle press.
     */
    public void btnReturnActionPerformed() {
        isSettle = false;
        ctrl.disposeDialog();
    }
    
    /**
     * isSettle is set before ctrl.update() so it already reads true while the update runs.
     */
    public void btnSettleActionPerformed() {
    	isSettle = true;
        ctrl.update();
    }

    public void btnManagerCompanyActionPerformed() {
        ctrl.doBtnManagerCompany();
    }

    public void btnOwnerCompanyActionPerformed() {
        ctrl.doBtnOwnerCompany();
    }

    public void btnPreviewActionPerformed() {
        ctrl.doBtnPreview();
    }

    /**
     * Forwards the take button to the controller without touching isSettle.
     */
    public void btnTakeActionPerformed() {
        ctrl.doBtnTakeActionPerformed();
    }

    @Override
    public Frame getParentFrame() {
        return super.getParentFrame();
    }

    /**
     * Passes the field itself rather than its text, so the controller works with the widget; the
     * vessel and manager handlers follow the same pattern.
     */
    public void ctrlOwnerCompanyActionPerformed() {
        ctrl.doKaiCodeSearch(ctrlOwnerCompany);
    }

    /**
     * Reached only through the owner field's verifier after its value changed; the returned flag
     * becomes the verifier's result.
     */
    public boolean ctrlOwnerCompanyFocusLostActionPerformed() {
        return ctrl.doKaiCodeLostFocus(ctrlOwnerCompany);
    }

    public void ctrlVesselNameActionPerformed() {
        ctrl.doVesselCodeSearch(ctrlVesselName);
    }

    public boolean ctrlVesselNameFocusLostActionPerformed() {
        return ctrl.doVesselCodeLostFocus(ctrlVesselName);
    }

    public void ctrlManagerCompanyActionPerformed() {
        ctrl.doManagerCodeSearch(ctrlManagerCompany);
    }

    public boolean ctrlManagerCompanyFocusLostActionPerformed() {
        return ctrl.doManagerCodeLostFocus(ctrlManagerCompany);
    }

    /**
     * Clears the combo first so a repeated call does not duplicate entries, then adds five texts
     * from ctrl in fixed order, so index 0 holds the text for C02253 and index 4 the text for
     * C02257.
     */
    public void setVesselList() {
        TComboBox tcCompensation = ctrlType.getComboBox();
        tcCompensation.removeAllItems();
        tcCompensation.addItem(ctrl.getWordForDialog("C02253"));
        tcCompensation.addItem(ctrl.getWordForDialog("C02254"));
        tcCompensation.addItem(ctrl.getWordForDialog("C02255"));
        tcCompensation.addItem(ctrl.getWordForDialog("C02256"));
        tcCompensation.addItem(ctrl.getWordForDialog("C02257"));
    }

    /**
     * Numbers the focus stops 1 to 15 with a post-incremented counter: header lookups 1 to 3,
     * crew, type, PI text and PI number 4 to 7, the three table buttons 8 to 10, the manager table
     * 11, remarks 12, then take, settle and return 13 to 15. Moving a call shifts every later
     * number by one. Of the tables, only the manager table gets a number here.
     */
    public void setTabControlNo() {

        int i = 1;
        ctrlOwnerCompany.setTabControlNo(i++);
        ctrlVesselName.setTabControlNo(i++);
        ctrlManagerCompany.setTabControlNo(i++);
        ctrlCrew.setTabControlNo(i++);
        ctrlType.setTabControlNo(i++);
        ctrlPI.setTabControlNo(i++);
        numPI.setTabControlNo(i++);

        btnManagerCompany.setTabControlNo(i++);
        btnOwnerCompany.setTabControlNo(i++);
        btnPreview.setTabControlNo(i++);
        ssManagerShipExpensesBudget.setTabControlNo(i++);

        ctrlRemarks.setTabControlNo(i++);
        btnTake.setTabControlNo(i++);
        btnSettle.setTabControlNo(i++);
        btnReturn.setTabControlNo(i++);

        // read-only fields are skipped in tab order
        dtBuilt.setTabControlNo(-1);
        txtUnt.setTabControlNo(-1);
        numTenYearsAvr.setTabControlNo(-1);
        numFiveYearsAvr.setTabControlNo(-1);
        numAge.setTabControlNo(-1);
        numCapacity.setTabControlNo(-1);
        ctrlFlag.setTabControlNo(-1);
    }
}
