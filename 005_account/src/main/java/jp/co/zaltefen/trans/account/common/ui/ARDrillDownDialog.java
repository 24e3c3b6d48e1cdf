/*
 * Builds a read-only drill-down dialog that shows one slip's header, customer and payment details,
 * a line table and debit/credit totals in fixed-size panels stacked in a single GridBagLayout
 * column. The constructor stores the controller, builds and packs every component in
 * initComponents, and only then calls the parent's initDialog. Every label field and text field is
 * made non-editable. The one action listener, on the cancel button, hands closing over to the
 * controller's disposeDialog. Fields holding displayed values are public so code outside the class
 * can fill or read them after construction.
 */
package jp.co.zaltefen.trans.account.common.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;

/**
 * ドリルダウンの画面
 */
public class ARDrillDownDialog extends TDialog {

    /**
     * The only control wired to an action here; its click is forwarded to the controller in
     * initComponents.
     */
    public TButton btnCancellation;

    public TLabelField ctrlAmountBilled;

    public TLabelField ctrlCreditAmountTotal;

    public TLabelField ctrlCustomer;

    public TLabelField ctrlDeditAmountTotal;

    public TLabelField ctrlDrawingBankAccount;

    public TLabelField ctrlEvidenceNumber;

    public TLabelField ctrlForeignCurrencyCredit1;

    public TLabelField ctrlForeignCurrencyCredit2;

    public TLabelField ctrlForeignCurrencyDedit1;

    public TLabelField ctrlForeignCurrencyDedit2;

    public TLabelField ctrlInputPerson;

    public TLabelField ctrlModifyNumberOfTimes;

    public TLabelField ctrlRequestDepartment;

    public TLabelField ctrlSettlementDivision;

    public TLabelField ctrlSilpOutLine;

    public TLabelField ctrlSlipCode;

    public TLabelField ctrlSlipDate;

    public TLabelField ctrlSlipType;

    public TLabelField ctrlUpdateDivision;

    public TLabelField dtCashIn;

    private JSeparator jSeparator1;

    private JSeparator jSeparator2;

    private TPanel pnlButton;

    private TPanel pnlDetail1;

    private TPanel pnlDetail2;

    private TPanel pnlDetail3;

    private TPanel pnlDetail5;

    private TPanel pnlList;

    /**
     * Slip line table, placed directly into pnlList's horizontal BoxLayout and bounded by that
     * panel's fixed 760 by 150 size.
     */
    public TTable ssSilpList;

    public TTextField txtForeignCurrencyCredit1;

    public TTextField txtForeignCurrencyCredit2;

    public TTextField txtInputPersonAbbreviatedName;

    public TTextField txtPaymentAmount;

    public TTextField txtRequestDepartmentAbbreviatedName;

    public TTextField txtSilpOutLine;

    /** コントローラ */
    private ARDrillDownDialogCtrl ctrl;

    /**
     * コンストラクタ。
     * 
     * @param parent 親フレーム
     * @param modal モーダルフラグ
     * @param ctrl コントローラ
     */
    public ARDrillDownDialog(Frame parent, boolean modal, ARDrillDownDialogCtrl ctrl) {
        super(parent, modal);
        // Stored before initComponents so the cancel listener, which reads this field each time it
        // is clicked, finds the controller. The rest of construction does not use it, so a null
        // controller only shows up as an exception when the button is pressed.
        this.ctrl = ctrl;
        initComponents();

        // Called last, after every component exists and pack() has sized the dialog.
        super.initDialog();
    }

    /**
     * 初期化
     */
    private void initComponents() {
        pnlButton = new TPanel();
        btnCancellation = new TButton();
        jSeparator1 = new JSeparator();
        pnlDetail1 = new TPanel();
        ctrlSlipCode = new TLabelField();
        ctrlSlipDate = new TLabelField();
        ctrlModifyNumberOfTimes = new TLabelField();
        ctrlRequestDepartment = new TLabelField();
        ctrlInputPerson = new TLabelField();
        txtInputPersonAbbreviatedName = new TTextField();
        txtRequestDepartmentAbbreviatedName = new TTextField();
        ctrlSettlementDivision = new TLabelField();
        ctrlUpdateDivision = new TLabelField();
        pnlDetail2 = new TPanel();
        ctrlSlipType = new TLabelField();
        ctrlSilpOutLine = new TLabelField();
        txtSilpOutLine = new TTextField();
        jSeparator2 = new JSeparator();
        pnlDetail3 = new TPanel();
        ctrlCustomer = new TLabelField();
        dtCashIn = new TLabelField();
        ctrlEvidenceNumber = new TLabelField();
        ctrlAmountBilled = new TLabelField();
        txtPaymentAmount = new TTextField();
        ctrlDrawingBankAccount = new TLabelField();
        pnlList = new TPanel();
        ssSilpList = new TTable();
        pnlDetail5 = new TPanel();
        ctrlDeditAmountTotal = new TLabelField();
        ctrlForeignCurrencyDedit1 = new TLabelField();
        ctrlForeignCurrencyDedit2 = new TLabelField();
        ctrlCreditAmountTotal = new TLabelField();
        ctrlForeignCurrencyCredit1 = new TLabelField();
        ctrlForeignCurrencyCredit2 = new TLabelField();
        txtForeignCurrencyCredit1 = new TTextField();
        txtForeignCurrencyCredit2 = new TTextField();

        // The content pane is one column, with one panel per row: pnlButton in row 0 by relative
        // placement, then pnlDetail1 in row 1, pnlDetail2 in row 2, pnlDetail3 in row 3, pnlList
        // in row 5 and pnlDetail5 in row 6. No component uses row 4, so that row takes no height.
        getContentPane().setLayout(new GridBagLayout());

        pnlButton.setLayout(new GridBagLayout());

        // Minimum, maximum and preferred sizes are set to one value, here and on every panel
        // below, so the layout cannot grow or shrink the panel. 37 is the button's 25 plus the
        // separator's 10-pixel top inset and 2-pixel height.
        pnlButton.setMaximumSize(new Dimension(760, 37));
        pnlButton.setMinimumSize(new Dimension(760, 37));
        pnlButton.setPreferredSize(new Dimension(760, 37));
        btnCancellation.setLangMessageID("C00405");
        btnCancellation.setShortcutKey(KeyEvent.VK_F12);
        btnCancellation.setMaximumSize(new Dimension(110, 25));
        btnCancellation.setMinimumSize(new Dimension(110, 25));
        btnCancellation.setPreferredSize(new Dimension(110, 25));
        // The listener reads ctrl at click time. Closing is left to the controller rather than
        // calling dispose here.
        btnCancellation.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrl.disposeDialog();
            }
        });

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // Default relative gridx/gridy put the button in cell (0,0). The 760-wide separator makes
        // column 0 that wide, so the east anchor pushes the 110-wide button to the right end, 650
        // pixels from the left.
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        pnlButton.add(btnCancellation, gridBagConstraints);

        jSeparator1.setMaximumSize(new Dimension(760, 2));
        jSeparator1.setMinimumSize(new Dimension(760, 2));
        jSeparator1.setPreferredSize(new Dimension(760, 2));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlButton.add(jSeparator1, gridBagConstraints);

        // Added first with default relative constraints, so the button panel lands in row 0, above
        // every detail panel.
        getContentPane().add(pnlButton, new GridBagConstraints());

        pnlDetail1.setLayout(new GridBagLayout());

        // The 40-pixel height matches two rows of the 20-pixel abbreviated-name boxes in column 3.
        pnlDetail1.setMaximumSize(new Dimension(760, 40));
        pnlDetail1.setMinimumSize(new Dimension(760, 40));
        pnlDetail1.setPreferredSize(new Dimension(760, 40));
        // Like every label field and text field in this dialog, this one is display-only.
        // setTabEnabled(false) is set only here and on ctrlEvidenceNumber.
        ctrlSlipCode.setEditable(false);
        ctrlSlipCode.setFieldSize(135);
        ctrlSlipCode.setLabelSize(55);
        ctrlSlipCode.setLangMessageID("C00605");
        ctrlSlipCode.setTabEnabled(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        pnlDetail1.add(ctrlSlipCode, gridBagConstraints);

        ctrlSlipDate.setEditable(false);
        ctrlSlipDate.setFieldSize(75);
        ctrlSlipDate.setLabelSize(55);
        ctrlSlipDate.setLangMessageID("C00599");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // The west anchor keeps the date flush left in column 0, under the wider slip-code
        // control.
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlDetail1.add(ctrlSlipDate, gridBagConstraints);

        ctrlModifyNumberOfTimes.setEditable(false);
        ctrlModifyNumberOfTimes.setFieldSize(35);
        ctrlModifyNumberOfTimes.setLabelSize(55);
        ctrlModifyNumberOfTimes.setLangMessageID("C01618");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // Left insets of 10, 20 and 15 on columns 1, 2 and 4 make the gaps between the groups in
        // row 0. Row 1 repeats the 20 and 15 gaps and leaves column 1 empty.
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlDetail1.add(ctrlModifyNumberOfTimes, gridBagConstraints);

        ctrlRequestDepartment.setEditable(false);
        ctrlRequestDepartment.setFieldSize(75);
        ctrlRequestDepartment.setLabelSize(55);
        ctrlRequestDepartment.setLangMessageID("C00994");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 20, 0, 0);
        pnlDetail1.add(ctrlRequestDepartment, gridBagConstraints);

        ctrlInputPerson.setEditable(false);
        ctrlInputPerson.setFieldSize(75);
        // The label is 36 wide, against 55 on the request-department control above with the same
        // 75-wide field. The east anchor pushes this control to the right end of column 2, so both
        // fields end at the same edge next to the column 3 name boxes.
        ctrlInputPerson.setLabelSize(36);
        ctrlInputPerson.setLangMessageID("C01278");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 20, 0, 0);
        pnlDetail1.add(ctrlInputPerson, gridBagConstraints);

        txtInputPersonAbbreviatedName.setEditable(false);
        txtInputPersonAbbreviatedName.setMaximumSize(new Dimension(135, 20));
        txtInputPersonAbbreviatedName.setMinimumSize(new Dimension(135, 20));
        txtInputPersonAbbreviatedName.setPreferredSize(new Dimension(135, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        pnlDetail1.add(txtInputPersonAbbreviatedName, gridBagConstraints);

        // Goes at (3,0) beside the request department, while the input-person name box sits at
        // (3,1). Both cells are explicit, so adding them out of row order does not change the
        // layout.
        txtRequestDepartmentAbbreviatedName.setEditable(false);
        txtRequestDepartmentAbbreviatedName.setMaximumSize(new Dimension(135, 20));
        txtRequestDepartmentAbbreviatedName.setMinimumSize(new Dimension(135, 20));
        txtRequestDepartmentAbbreviatedName.setPreferredSize(new Dimension(135, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        pnlDetail1.add(txtRequestDepartmentAbbreviatedName, gridBagConstraints);

        ctrlSettlementDivision.setEditable(false);
        ctrlSettlementDivision.setFieldSize(35);
        ctrlSettlementDivision.setLabelSize(55);
        ctrlSettlementDivision.setLangMessageID("C00610");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        // The settlement field is 35 wide, against 75 for the update field in the same column
        // below. The west anchor lines both up on the left of column 4.
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 15, 0, 0);
        pnlDetail1.add(ctrlSettlementDivision, gridBagConstraints);

        ctrlUpdateDivision.setEditable(false);
        ctrlUpdateDivision.setFieldSize(75);
        ctrlUpdateDivision.setLabelSize(55);
        ctrlUpdateDivision.setLangMessageID("C01069");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 15, 0, 0);
        pnlDetail1.add(ctrlUpdateDivision, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        getContentPane().add(pnlDetail1, gridBagConstraints);

        pnlDetail2.setLayout(new GridBagLayout());

        // Fixed at 52 pixels high, covering two control rows plus the separator row with its
        // 10-pixel top inset.
        pnlDetail2.setMaximumSize(new Dimension(760, 52));
        pnlDetail2.setMinimumSize(new Dimension(760, 52));
        pnlDetail2.setPreferredSize(new Dimension(760, 52));
        ctrlSlipType.setEditable(false);
        ctrlSlipType.setFieldSize(135);
        ctrlSlipType.setLabelSize(65);
        ctrlSlipType.setLangMessageID("C00917");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // Spans columns 0 and 1. In row 1 those cells hold the outline label and the start of the
        // 500-wide outline text box.
        gridBagConstraints.gridwidth = 2;
        pnlDetail2.add(ctrlSlipType, gridBagConstraints);

        ctrlSilpOutLine.setEditable(false);
        ctrlSilpOutLine.setFieldSize(75);
        ctrlSilpOutLine.setLabelSize(65);
        ctrlSilpOutLine.setLangMessageID("C00569");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        pnlDetail2.add(ctrlSilpOutLine, gridBagConstraints);

        txtSilpOutLine.setEditable(false);
        txtSilpOutLine.setMaximumSize(new Dimension(500, 20));
        txtSilpOutLine.setMinimumSize(new Dimension(500, 20));
        txtSilpOutLine.setPreferredSize(new Dimension(500, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        // A gridwidth of 3 lets the 500-pixel box run from column 1 through column 3. West
        // anchoring keeps it against the outline label.
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlDetail2.add(txtSilpOutLine, gridBagConstraints);

        jSeparator2.setMaximumSize(new Dimension(760, 2));
        jSeparator2.setMinimumSize(new Dimension(760, 2));
        jSeparator2.setPreferredSize(new Dimension(760, 2));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        // A gridwidth of 4 spans every column this panel uses, so the 760-wide separator lies
        // under both rows.
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlDetail2.add(jSeparator2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        // The panel is 760 wide, the same as the content column, so the west anchor only matters
        // if that column ever becomes wider.
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        getContentPane().add(pnlDetail2, gridBagConstraints);

        pnlDetail3.setLayout(new GridBagLayout());

        pnlDetail3.setMaximumSize(new Dimension(670, 40));
        pnlDetail3.setMinimumSize(new Dimension(670, 40));
        pnlDetail3.setPreferredSize(new Dimension(670, 40));
        ctrlCustomer.setEditable(false);
        ctrlCustomer.setFieldSize(170);
        ctrlCustomer.setLabelSize(53);
        ctrlCustomer.setLangMessageID("C00408");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The customer control spans columns 0 and 1, the same two cells that hold the
        // amount-billed label and the payment-amount box in row 1.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlDetail3.add(ctrlCustomer, gridBagConstraints);

        dtCashIn.setEditable(false);
        dtCashIn.setFieldSize(75);
        dtCashIn.setLabelSize(65);
        dtCashIn.setLangMessageID("C01691");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        pnlDetail3.add(dtCashIn, gridBagConstraints);

        ctrlEvidenceNumber.setEditable(false);
        ctrlEvidenceNumber.setFieldSize(135);
        ctrlEvidenceNumber.setLabelSize(55);
        ctrlEvidenceNumber.setLangMessageID("C01178");
        ctrlEvidenceNumber.setTabEnabled(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlDetail3.add(ctrlEvidenceNumber, gridBagConstraints);

        ctrlAmountBilled.setEditable(false);
        ctrlAmountBilled.setFieldSize(35);
        ctrlAmountBilled.setLabelSize(53);
        ctrlAmountBilled.setLangMessageID("C01689");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlDetail3.add(ctrlAmountBilled, gridBagConstraints);

        txtPaymentAmount.setEditable(false);
        txtPaymentAmount.setMaximumSize(new Dimension(135, 20));
        txtPaymentAmount.setMinimumSize(new Dimension(135, 20));
        txtPaymentAmount.setPreferredSize(new Dimension(135, 20));
        // Right alignment lines the amount up against the box's right edge.
        txtPaymentAmount.setHorizontalAlignment(SwingConstants.RIGHT);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        pnlDetail3.add(txtPaymentAmount, gridBagConstraints);

        ctrlDrawingBankAccount.setEditable(false);
        ctrlDrawingBankAccount.setFieldSize(135);
        ctrlDrawingBankAccount.setLabelSize(55);
        ctrlDrawingBankAccount.setLangMessageID("C00857");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        // Shares column 2 with dtCashIn. Its 15-pixel left and 13-pixel right insets add 28 pixels
        // to what this cell needs from that column's width.
        gridBagConstraints.insets = new Insets(0, 15, 0, 13);
        pnlDetail3.add(ctrlDrawingBankAccount, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        // In the 760-wide content column, this 670-wide panel is anchored west and leaves 90
        // pixels free on its right.
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        getContentPane().add(pnlDetail3, gridBagConstraints);

        // A horizontal BoxLayout holds the table as the panel's only child, with no grid
        // constraints needed.
        pnlList.setLayout(new BoxLayout(pnlList, BoxLayout.X_AXIS));

        pnlList.setMaximumSize(new Dimension(760, 150));
        pnlList.setMinimumSize(new Dimension(760, 150));
        pnlList.setPreferredSize(new Dimension(760, 150));
        pnlList.add(ssSilpList);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Row 5 follows row 3 directly because row 4 is empty, so the 10-pixel top inset is the
        // only gap above the list.
        gridBagConstraints.gridy = 5;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        getContentPane().add(pnlList, gridBagConstraints);

        pnlDetail5.setLayout(new GridBagLayout());

        // 60 pixels high for three rows, two of which hold the 20-pixel currency boxes.
        pnlDetail5.setMaximumSize(new Dimension(600, 60));
        pnlDetail5.setMinimumSize(new Dimension(600, 60));
        pnlDetail5.setPreferredSize(new Dimension(600, 60));
        ctrlDeditAmountTotal.setEditable(false);
        ctrlDeditAmountTotal.setFieldSize(135);
        ctrlDeditAmountTotal.setLabelSize(90);
        ctrlDeditAmountTotal.setLangMessageID("C01126");
        // Default constraints place this first control at (0,0). The debit column then continues
        // at (0,1) and (0,2).
        pnlDetail5.add(ctrlDeditAmountTotal, new GridBagConstraints());

        ctrlForeignCurrencyDedit1.setEditable(false);
        ctrlForeignCurrencyDedit1.setFieldSize(135);
        ctrlForeignCurrencyDedit1.setLabelSize(90);
        ctrlForeignCurrencyDedit1.setLangMessageID("C01694");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        pnlDetail5.add(ctrlForeignCurrencyDedit1, gridBagConstraints);

        ctrlForeignCurrencyDedit2.setEditable(false);
        ctrlForeignCurrencyDedit2.setFieldSize(135);
        ctrlForeignCurrencyDedit2.setLabelSize(90);
        ctrlForeignCurrencyDedit2.setLangMessageID("C01695");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        pnlDetail5.add(ctrlForeignCurrencyDedit2, gridBagConstraints);

        ctrlCreditAmountTotal.setEditable(false);
        ctrlCreditAmountTotal.setFieldSize(135);
        ctrlCreditAmountTotal.setLabelSize(90);
        ctrlCreditAmountTotal.setLangMessageID("C01229");
        gridBagConstraints = new GridBagConstraints();
        // No gridx/gridy is set, so this control's cell comes from relative placement after the
        // add calls above, not from an explicit position. Inserting or reordering those calls can
        // move it. The 100-pixel left inset separates the credit side from the debit side.
        gridBagConstraints.insets = new Insets(0, 100, 0, 0);
        pnlDetail5.add(ctrlCreditAmountTotal, gridBagConstraints);

        ctrlForeignCurrencyCredit1.setEditable(false);
        ctrlForeignCurrencyCredit1.setFieldSize(135);
        ctrlForeignCurrencyCredit1.setLabelSize(90);
        ctrlForeignCurrencyCredit1.setLangMessageID("C01692");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        pnlDetail5.add(ctrlForeignCurrencyCredit1, gridBagConstraints);

        ctrlForeignCurrencyCredit2.setEditable(false);
        ctrlForeignCurrencyCredit2.setFieldSize(135);
        ctrlForeignCurrencyCredit2.setLabelSize(90);
        ctrlForeignCurrencyCredit2.setLangMessageID("C01693");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        // Only this credit row and the credit total carry the 100-pixel inset.
        // ctrlForeignCurrencyCredit1 at (1,1) has none and relies on its east anchor within column
        // 1.
        gridBagConstraints.insets = new Insets(0, 100, 0, 0);
        pnlDetail5.add(ctrlForeignCurrencyCredit2, gridBagConstraints);

        txtForeignCurrencyCredit1.setEditable(false);
        // 35-pixel boxes in column 2, beside the two foreign-currency credit rows at (1,1) and
        // (1,2).
        txtForeignCurrencyCredit1.setMaximumSize(new Dimension(35, 20));
        txtForeignCurrencyCredit1.setMinimumSize(new Dimension(35, 20));
        txtForeignCurrencyCredit1.setPreferredSize(new Dimension(35, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        pnlDetail5.add(txtForeignCurrencyCredit1, gridBagConstraints);

        txtForeignCurrencyCredit2.setEditable(false);
        txtForeignCurrencyCredit2.setMaximumSize(new Dimension(35, 20));
        txtForeignCurrencyCredit2.setMinimumSize(new Dimension(35, 20));
        txtForeignCurrencyCredit2.setPreferredSize(new Dimension(35, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        pnlDetail5.add(txtForeignCurrencyCredit2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Keeps the default center anchor, so the 600-wide panel sits in the 760-wide column with
        // 80 pixels free on each side.
        gridBagConstraints.gridy = 6;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        getContentPane().add(pnlDetail5, gridBagConstraints);

        // Applied after all placement. It left-aligns the value part of the modify-count control
        // and the six total controls. The other label fields keep their default alignment.
        ctrlModifyNumberOfTimes.setFieldHAlignment(SwingConstants.LEFT);
        ctrlDeditAmountTotal.setFieldHAlignment(SwingConstants.LEFT);
        ctrlForeignCurrencyDedit1.setFieldHAlignment(SwingConstants.LEFT);
        ctrlForeignCurrencyDedit2.setFieldHAlignment(SwingConstants.LEFT);
        ctrlCreditAmountTotal.setFieldHAlignment(SwingConstants.LEFT);
        ctrlForeignCurrencyCredit1.setFieldHAlignment(SwingConstants.LEFT);
        ctrlForeignCurrencyCredit2.setFieldHAlignment(SwingConstants.LEFT);

        // pack sizes the dialog to its preferred layout. With every panel at its fixed size, the
        // content pane asks for 760 by 419, that is 37 + (10+40) + 52 + (10+40) + (10+150) +
        // (10+60), before the window's own borders are added.
        pack();
    }
}
