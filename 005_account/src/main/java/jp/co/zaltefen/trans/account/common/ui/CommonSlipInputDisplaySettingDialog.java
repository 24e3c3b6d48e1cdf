/*
 * Builds a dialog with 46 check boxes and two buttons, and passes the button actions to a
 * controller given at construction. Both constructors follow the same sequence: they pass the
 * parent and modality to the base dialog, store the controller, lay out every component in
 * initComponents, and then run the shared dialog initialisation. Forty-five boxes sit in five
 * fixed-width columns inside pnlCheckBase. A strip below holds chkStateSave and the two buttons.
 * Apart from chkStateSave, no box's state is read in this class; the component fields are
 * package-private, so classes in this package can reach them.
 */
package jp.co.zaltefen.trans.account.common.ui;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * 伝票入力　明細エリア表示・非表示設定画面のViewクラス
 */
public class CommonSlipInputDisplaySettingDialog extends TDialog {

    /**
     * コンストラクタ
     * 
     * @param parent
     *            親画面
     * @param modal
     *            true：モーダル
     * @param ctrl
     *            コントローラ
     */
    public CommonSlipInputDisplaySettingDialog(Frame parent, boolean modal,
        CommonSlipInputDisplaySettingDialogCtrl ctrl) {
        // Frame-owned variant. Field initialisers such as ctrl = null run just after this super
        // call returns and before the rest of the body, so the assignment on the next line is not
        // overwritten. The controller is stored without any check. If it is null, the failure
        // shows up as a NullPointerException at the first button action, not at construction.
        super(parent, modal);
        this.ctrl = ctrl;
        // Every component is built, laid out and packed before initDialog runs, so the shared
        // initialisation sees the complete, sized dialog. Swapping the two calls would run it
        // before any of this class's components exist.
        initComponents();

        // 従来Dialog初期化処理共通化
        super.initDialog();
    }

    /**
     * コンストラクタ
     * 
     * @param parent
     *            親画面
     * @param modal
     *            true：モーダル
     * @param ctrl
     *            コントローラ
     */
    public CommonSlipInputDisplaySettingDialog(Dialog parent, boolean modal,
        CommonSlipInputDisplaySettingDialogCtrl ctrl) {
        // Dialog-owned variant, with the same three steps in the same order as the Frame-owned
        // constructor. A change to one sequence belongs in both.
        super(parent, modal);
        this.ctrl = ctrl;
        initComponents();

        // 従来Dialog初期化処理共通化
        super.initDialog();
    }

    /** コントローラ */
    protected CommonSlipInputDisplaySettingDialogCtrl ctrl = null;

    /**
     * initComponents
     */
    @SuppressWarnings("javadoc")
    protected void initComponents() {

        // All components are created up front, before any layout code runs, so later steps can add
        // any box or panel to any other without depending on creation order.
        pnlBase = new TPanel();
        pnlCheckBase = new TPanel();
        pnlCheck1 = new TPanel();
        chkAppropriateCompanyCode = new TCheckBox();
        chkAppropriateCompany = new TCheckBox();
        chkDepartmentCode = new TCheckBox();
        chkDepartment = new TCheckBox();
        chkItemCode = new TCheckBox();
        chkItem = new TCheckBox();
        chkSubItemCode = new TCheckBox();
        tCheckBox8 = new TCheckBox();

        chkBreakDownItemCode = new TCheckBox();
        chkBreakDownItem = new TCheckBox();

        pnlCheck2 = new TPanel();
        chkTaxCode = new TCheckBox();
        chkTaxName = new TCheckBox();
        chkTax = new TCheckBox();
        chkTaxRate = new TCheckBox();
        chkAmount = new TCheckBox();
        chkCurrencyCode = new TCheckBox();
        chkCurrencyRate = new TCheckBox();
        pnlCheck3 = new TPanel();
        chkDebitAmountFC = new TCheckBox();
        chkDebitAmount = new TCheckBox();
        chkTaxAmount = new TCheckBox();
        chkCreditAmountFC = new TCheckBox();
        chkCreditAmount = new TCheckBox();
        chkRowOutLineCode = new TCheckBox();
        chkRowOutLine = new TCheckBox();
        chkCustomerCode = new TCheckBox();
        chkCustomer = new TCheckBox();
        pnlCheck4 = new TPanel();
        chkEmployeeCode = new TCheckBox();
        chkEmployee = new TCheckBox();
        chkManagement1Code = new TCheckBox();
        chkManagement1 = new TCheckBox();
        chkManagement2Code = new TCheckBox();
        chkManagement2 = new TCheckBox();
        chkManagement3Code = new TCheckBox();
        chkManagement3 = new TCheckBox();
        chkManagement4Code = new TCheckBox();
        chkManagement4 = new TCheckBox();
        pnlCheck5 = new TPanel();
        chkManagement5Code = new TCheckBox();
        chkManagement5 = new TCheckBox();
        chkManagement6Code = new TCheckBox();
        chkManagement6 = new TCheckBox();
        chkOccurrenceDate = new TCheckBox();
        chkNotAccountingDetail1 = new TCheckBox();
        chkNotAccountingDetail2 = new TCheckBox();
        chkNotAccountingDetail3 = new TCheckBox();
        chkInputAmount = new TCheckBox();
        pnelbutton = new TPanel();
        chkStateSave = new TCheckBox();
        btnInitialization = new TButton();
        btnEnd = new TButton();

        // Containment runs from the content pane to pnlBase (700×410), which holds pnlCheckBase
        // (700×300) in row 0 and pnelbutton (700×50) in row 1. GridBagLayout ignores maximum size
        // and falls back from preferred to minimum size, so giving a panel the same maximum,
        // minimum and preferred size keeps it at one size whichever value the layout uses.
        getContentPane().setLayout(new GridBagLayout());

        pnlBase.setLayout(new GridBagLayout());
        // Vertical budget: 300 for the check area, plus 50 for the button strip, plus the strip's
        // 5-pixel bottom inset, is 355 of the 410 pixels. With no weights set, GridBagLayout
        // centres its grid, so roughly 27 spare pixels sit above the check area and 28 below.
        pnlBase.setMaximumSize(new Dimension(700, 410));
        pnlBase.setMinimumSize(new Dimension(700, 410));
        pnlBase.setPreferredSize(new Dimension(700, 410));

        pnlCheckBase.setLayout(new GridBagLayout());
        // Horizontal budget: five 120-pixel columns plus 20-pixel right insets after the second,
        // third and fourth columns come to 600 + 60 = 660. That leaves 40 of the 700 pixels, and
        // the zero-weight grid is centred with about 20 pixels on each side.
        pnlCheckBase.setMaximumSize(new Dimension(700, 300));
        pnlCheckBase.setMinimumSize(new Dimension(700, 300));
        pnlCheckBase.setPreferredSize(new Dimension(700, 300));

        pnlCheck1.setLayout(new GridBagLayout());
        // Each column panel is 300 tall. The first column holds ten 20-pixel rows with a 10-pixel
        // gap above every row but the first: 10×20 + 9×10 = 290. The shorter columns are padded
        // with bottom insets to the same 290, so all five columns line up top and bottom inside
        // their panels.
        pnlCheck1.setMaximumSize(new Dimension(120, 300));
        pnlCheck1.setMinimumSize(new Dimension(120, 300));
        pnlCheck1.setPreferredSize(new Dimension(120, 300));

        // Tab numbers run from 1 to 48 in reading order: down the first column (1–10), then
        // columns two to five (11–17, 18–26, 27–36, 37–45), then chkStateSave, btnInitialization
        // and btnEnd (46–48). Inserting a box means renumbering everything after it to keep that
        // sequence.
        chkAppropriateCompanyCode.setLangMessageID("C00570");
        chkAppropriateCompanyCode.setTabControlNo(1);
        chkAppropriateCompanyCode.setMaximumSize(new Dimension(120, 20));
        chkAppropriateCompanyCode.setMinimumSize(new Dimension(120, 20));
        chkAppropriateCompanyCode.setPreferredSize(new Dimension(120, 20));
        chkAppropriateCompanyCode.setMargin(new Insets(0, 0, 0, 0));
        // One constraints variable is reused throughout, but most placements assign it a fresh
        // GridBagConstraints first. Starting from defaults stops the previous row's insets or
        // anchor from leaking into the next one. The first row here has a zero top inset, and
        // later rows get 10 pixels above them.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlCheck1.add(chkAppropriateCompanyCode, gridBagConstraints);

        chkAppropriateCompany.setLangMessageID("C01052");
        chkAppropriateCompany.setTabControlNo(2);
        chkAppropriateCompany.setMaximumSize(new Dimension(120, 20));
        chkAppropriateCompany.setMinimumSize(new Dimension(120, 20));
        chkAppropriateCompany.setPreferredSize(new Dimension(120, 20));
        chkAppropriateCompany.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlCheck1.add(chkAppropriateCompany, gridBagConstraints);

        chkDepartmentCode.setLangMessageID("C00698");
        chkDepartmentCode.setTabControlNo(3);
        chkDepartmentCode.setMaximumSize(new Dimension(120, 20));
        chkDepartmentCode.setMinimumSize(new Dimension(120, 20));
        chkDepartmentCode.setPreferredSize(new Dimension(120, 20));
        chkDepartmentCode.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlCheck1.add(chkDepartmentCode, gridBagConstraints);

        chkDepartment.setLangMessageID("C00467");
        chkDepartment.setTabControlNo(4);
        chkDepartment.setMaximumSize(new Dimension(120, 20));
        chkDepartment.setMinimumSize(new Dimension(120, 20));
        chkDepartment.setPreferredSize(new Dimension(120, 20));
        chkDepartment.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlCheck1.add(chkDepartment, gridBagConstraints);

        chkItemCode.setLangMessageID("C00572");
        chkItemCode.setTabControlNo(5);
        chkItemCode.setMaximumSize(new Dimension(120, 20));
        chkItemCode.setMinimumSize(new Dimension(120, 20));
        chkItemCode.setPreferredSize(new Dimension(120, 20));
        chkItemCode.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlCheck1.add(chkItemCode, gridBagConstraints);

        chkItem.setLangMessageID("C00077");
        chkItem.setTabControlNo(6);
        chkItem.setMaximumSize(new Dimension(120, 20));
        chkItem.setMinimumSize(new Dimension(120, 20));
        chkItem.setPreferredSize(new Dimension(120, 20));
        chkItem.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlCheck1.add(chkItem, gridBagConstraints);

        chkSubItemCode.setLangMessageID("C00602");
        chkSubItemCode.setTabControlNo(7);
        chkSubItemCode.setMaximumSize(new Dimension(120, 20));
        chkSubItemCode.setMinimumSize(new Dimension(120, 20));
        chkSubItemCode.setPreferredSize(new Dimension(120, 20));
        chkSubItemCode.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlCheck1.add(chkSubItemCode, gridBagConstraints);

        // tCheckBox8 is row 7 of the first column, between chkSubItemCode and
        // chkBreakDownItemCode, and uses the same 120×20 size and 10-pixel gap as its neighbours.
        tCheckBox8.setLangMessageID("C00488");
        tCheckBox8.setTabControlNo(8);
        tCheckBox8.setMaximumSize(new Dimension(120, 20));
        tCheckBox8.setMinimumSize(new Dimension(120, 20));
        tCheckBox8.setPreferredSize(new Dimension(120, 20));
        tCheckBox8.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlCheck1.add(tCheckBox8, gridBagConstraints);

        // chkBreakDownItemCode gets no size of its own. It is the only child of a BorderLayout
        // wrapper fixed at 120×20; added without a position, it goes in the centre and is
        // stretched to fill the wrapper, so the row still occupies exactly one 120×20 cell.
        chkBreakDownItemCode.setLangMessageID("C00603");
        chkBreakDownItemCode.setTabControlNo(9);
        chkBreakDownItemCode.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        TPanel breakDownItemCodePanel = new TPanel();
        breakDownItemCodePanel.setLayout(new BorderLayout());
        breakDownItemCodePanel.setMaximumSize(new Dimension(120, 20));
        breakDownItemCodePanel.setMinimumSize(new Dimension(120, 20));
        breakDownItemCodePanel.setPreferredSize(new Dimension(120, 20));
        breakDownItemCodePanel.add(chkBreakDownItemCode);
        pnlCheck1.add(breakDownItemCodePanel, gridBagConstraints);

        // Same wrapping as the previous row: the wrapper, not the box, carries the 120×20 size
        // that fixes this last row of the first column.
        chkBreakDownItem.setLangMessageID("C00025");
        chkBreakDownItem.setTabControlNo(10);
        chkBreakDownItem.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        TPanel breakDownItemPanel = new TPanel();
        breakDownItemPanel.setLayout(new BorderLayout());
        breakDownItemPanel.setMaximumSize(new Dimension(120, 20));
        breakDownItemPanel.setMinimumSize(new Dimension(120, 20));
        breakDownItemPanel.setPreferredSize(new Dimension(120, 20));
        breakDownItemPanel.add(chkBreakDownItem);
        pnlCheck1.add(breakDownItemPanel, gridBagConstraints);

        // The finished first column goes into pnlCheckBase at gridx 0. Unlike the next three
        // columns, it has no right inset.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        chkBreakDownItem.setMargin(new Insets(0, 0, 0, 0));
        pnlCheckBase.add(pnlCheck1, gridBagConstraints);

        // Second column: seven rows, TaxCode through CurrencyRate, with tab numbers 11 to 17.
        pnlCheck2.setLayout(new GridBagLayout());
        pnlCheck2.setMaximumSize(new Dimension(120, 300));
        pnlCheck2.setMinimumSize(new Dimension(120, 300));
        pnlCheck2.setPreferredSize(new Dimension(120, 300));

        chkTaxCode.setLangMessageID("C00573");
        chkTaxCode.setTabControlNo(11);
        chkTaxCode.setMaximumSize(new Dimension(120, 20));
        chkTaxCode.setMinimumSize(new Dimension(120, 20));
        chkTaxCode.setPreferredSize(new Dimension(120, 20));
        chkTaxCode.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlCheck2.add(chkTaxCode, new GridBagConstraints());

        chkTaxName.setLangMessageID("C00774");
        chkTaxName.setTabControlNo(12);
        chkTaxName.setMaximumSize(new Dimension(120, 20));
        chkTaxName.setMinimumSize(new Dimension(120, 20));
        chkTaxName.setPreferredSize(new Dimension(120, 20));
        chkTaxName.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlCheck2.add(chkTaxName, gridBagConstraints);

        chkTax.setLangMessageID("C00312");
        chkTax.setTabControlNo(13);
        chkTax.setMaximumSize(new Dimension(120, 20));
        chkTax.setMinimumSize(new Dimension(120, 20));
        chkTax.setPreferredSize(new Dimension(120, 20));
        chkTax.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlCheck2.add(chkTax, gridBagConstraints);

        chkTaxRate.setLangMessageID("C01554");
        chkTaxRate.setTabControlNo(14);
        chkTaxRate.setMaximumSize(new Dimension(120, 20));
        chkTaxRate.setMinimumSize(new Dimension(120, 20));
        chkTaxRate.setPreferredSize(new Dimension(120, 20));
        chkTaxRate.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlCheck2.add(chkTaxRate, gridBagConstraints);

        chkAmount.setLangMessageID("C00123");
        chkAmount.setTabControlNo(15);
        chkAmount.setMaximumSize(new Dimension(120, 20));
        chkAmount.setMinimumSize(new Dimension(120, 20));
        chkAmount.setPreferredSize(new Dimension(120, 20));
        chkAmount.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlCheck2.add(chkAmount, gridBagConstraints);

        chkCurrencyCode.setLangMessageID("C00665");
        chkCurrencyCode.setTabControlNo(16);
        chkCurrencyCode.setMaximumSize(new Dimension(120, 20));
        chkCurrencyCode.setMinimumSize(new Dimension(120, 20));
        chkCurrencyCode.setPreferredSize(new Dimension(120, 20));
        chkCurrencyCode.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlCheck2.add(chkCurrencyCode, gridBagConstraints);

        chkCurrencyRate.setLangMessageID("C01555");
        chkCurrencyRate.setTabControlNo(17);
        chkCurrencyRate.setMaximumSize(new Dimension(120, 20));
        chkCurrencyRate.setMinimumSize(new Dimension(120, 20));
        chkCurrencyRate.setPreferredSize(new Dimension(120, 20));
        chkCurrencyRate.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The 90-pixel bottom inset pads this seven-row column to match the ten-row ones: 7×20 +
        // 6×10 = 200, and 200 + 90 = 290.
        gridBagConstraints.insets = new Insets(10, 0, 90, 0);
        pnlCheck2.add(chkCurrencyRate, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        // The 20-pixel right inset separates this column from the next. The third and fourth
        // columns get the same gap, and the last column gets none.
        gridBagConstraints.insets = new Insets(0, 0, 0, 20);
        pnlCheckBase.add(pnlCheck2, gridBagConstraints);

        // Third column: nine rows, 9×20 + 8×10 = 260 pixels. The 30-pixel bottom inset on
        // chkCustomer, the last row, brings it to the shared 290.
        pnlCheck3.setLayout(new GridBagLayout());
        pnlCheck3.setMaximumSize(new Dimension(120, 300));
        pnlCheck3.setMinimumSize(new Dimension(120, 300));
        pnlCheck3.setPreferredSize(new Dimension(120, 300));

        chkDebitAmountFC.setLangMessageID("C01556");
        chkDebitAmountFC.setTabControlNo(18);
        chkDebitAmountFC.setMaximumSize(new Dimension(120, 20));
        chkDebitAmountFC.setMinimumSize(new Dimension(120, 20));
        chkDebitAmountFC.setPreferredSize(new Dimension(120, 20));
        chkDebitAmountFC.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;

        pnlCheck3.add(chkDebitAmountFC, new GridBagConstraints());

        chkDebitAmount.setLangMessageID("C01557");
        chkDebitAmount.setTabControlNo(19);
        chkDebitAmount.setMaximumSize(new Dimension(120, 20));
        chkDebitAmount.setMinimumSize(new Dimension(120, 20));
        chkDebitAmount.setPreferredSize(new Dimension(120, 20));
        chkDebitAmount.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlCheck3.add(chkDebitAmount, gridBagConstraints);

        chkTaxAmount.setLangMessageID("C00674");
        chkTaxAmount.setTabControlNo(20);
        chkTaxAmount.setMaximumSize(new Dimension(120, 20));
        chkTaxAmount.setMinimumSize(new Dimension(120, 20));
        chkTaxAmount.setPreferredSize(new Dimension(120, 20));
        chkTaxAmount.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlCheck3.add(chkTaxAmount, gridBagConstraints);

        chkCreditAmountFC.setLangMessageID("C01558");
        chkCreditAmountFC.setTabControlNo(21);
        chkCreditAmountFC.setMaximumSize(new Dimension(120, 20));
        chkCreditAmountFC.setMinimumSize(new Dimension(120, 20));
        chkCreditAmountFC.setPreferredSize(new Dimension(120, 20));
        chkCreditAmountFC.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlCheck3.add(chkCreditAmountFC, gridBagConstraints);

        chkCreditAmount.setLangMessageID("C01559");
        chkCreditAmount.setTabControlNo(22);
        chkCreditAmount.setMaximumSize(new Dimension(120, 20));
        chkCreditAmount.setMinimumSize(new Dimension(120, 20));
        chkCreditAmount.setPreferredSize(new Dimension(120, 20));
        chkCreditAmount.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlCheck3.add(chkCreditAmount, gridBagConstraints);

        chkRowOutLineCode.setLangMessageID("C01560");
        chkRowOutLineCode.setTabControlNo(23);
        chkRowOutLineCode.setMaximumSize(new Dimension(120, 20));
        chkRowOutLineCode.setMinimumSize(new Dimension(120, 20));
        chkRowOutLineCode.setPreferredSize(new Dimension(120, 20));
        chkRowOutLineCode.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlCheck3.add(chkRowOutLineCode, gridBagConstraints);

        chkRowOutLine.setLangMessageID("C00119");
        chkRowOutLine.setTabControlNo(24);
        chkRowOutLine.setMaximumSize(new Dimension(120, 20));
        chkRowOutLine.setMinimumSize(new Dimension(120, 20));
        chkRowOutLine.setPreferredSize(new Dimension(120, 20));
        chkRowOutLine.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlCheck3.add(chkRowOutLine, gridBagConstraints);

        chkCustomerCode.setLangMessageID("C00786");
        chkCustomerCode.setTabControlNo(25);
        chkCustomerCode.setMaximumSize(new Dimension(120, 20));
        chkCustomerCode.setMinimumSize(new Dimension(120, 20));
        chkCustomerCode.setPreferredSize(new Dimension(120, 20));
        chkCustomerCode.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlCheck3.add(chkCustomerCode, gridBagConstraints);

        chkCustomer.setLangMessageID("C00408");
        chkCustomer.setTabControlNo(26);
        chkCustomer.setMaximumSize(new Dimension(120, 20));
        chkCustomer.setMinimumSize(new Dimension(120, 20));
        chkCustomer.setPreferredSize(new Dimension(120, 20));
        chkCustomer.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 30, 0);
        pnlCheck3.add(chkCustomer, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.insets = new Insets(0, 0, 0, 20);
        pnlCheckBase.add(pnlCheck3, gridBagConstraints);

        // Fourth column: ten rows like the first, so 290 pixels with no bottom padding.
        // chkEmployeeCode's constraints set no insets, and the default insets are zero, so this
        // first row has no gap above it, the same as the first rows of the other columns.
        pnlCheck4.setLayout(new GridBagLayout());
        pnlCheck4.setMaximumSize(new Dimension(120, 300));
        pnlCheck4.setMinimumSize(new Dimension(120, 300));
        pnlCheck4.setPreferredSize(new Dimension(120, 300));

        chkEmployeeCode.setLangMessageID("C00697");
        chkEmployeeCode.setTabControlNo(27);
        chkEmployeeCode.setMaximumSize(new Dimension(120, 20));
        chkEmployeeCode.setMinimumSize(new Dimension(120, 20));
        chkEmployeeCode.setPreferredSize(new Dimension(120, 20));
        chkEmployeeCode.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlCheck4.add(chkEmployeeCode, gridBagConstraints);

        chkEmployee.setLangMessageID("C00246");
        chkEmployee.setTabControlNo(28);
        chkEmployee.setMaximumSize(new Dimension(120, 20));
        chkEmployee.setMinimumSize(new Dimension(120, 20));
        chkEmployee.setPreferredSize(new Dimension(120, 20));
        chkEmployee.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlCheck4.add(chkEmployee, gridBagConstraints);

        chkManagement1Code.setLangMessageID("C01561");
        chkManagement1Code.setTabControlNo(29);
        chkManagement1Code.setMaximumSize(new Dimension(120, 20));
        chkManagement1Code.setMinimumSize(new Dimension(120, 20));
        chkManagement1Code.setPreferredSize(new Dimension(120, 20));
        chkManagement1Code.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        // From chkManagement1Code on, each management row is wrapped in a 120×20 BorderLayout
        // panel. The box here also has its own 120×20 sizes, but as the wrapper's centre child it
        // is sized by the wrapper, so the wrapper's dimensions are the ones that decide the cell.
        TPanel chkManagement1CodePanel = new TPanel();
        chkManagement1CodePanel.setLayout(new BorderLayout());
        chkManagement1CodePanel.setMaximumSize(new Dimension(120, 20));
        chkManagement1CodePanel.setMinimumSize(new Dimension(120, 20));
        chkManagement1CodePanel.setPreferredSize(new Dimension(120, 20));
        chkManagement1CodePanel.add(chkManagement1Code);
        pnlCheck4.add(chkManagement1CodePanel, gridBagConstraints);

        chkManagement1.setLangMessageID("C01025");
        chkManagement1.setTabControlNo(30);
        chkManagement1.setMaximumSize(new Dimension(120, 20));
        chkManagement1.setMinimumSize(new Dimension(120, 20));
        chkManagement1.setPreferredSize(new Dimension(120, 20));
        chkManagement1.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        TPanel chkManagement1Panel = new TPanel();
        chkManagement1Panel.setLayout(new BorderLayout());
        chkManagement1Panel.setMaximumSize(new Dimension(120, 20));
        chkManagement1Panel.setMinimumSize(new Dimension(120, 20));
        chkManagement1Panel.setPreferredSize(new Dimension(120, 20));

        chkManagement1Panel.add(chkManagement1);

        // The wrapper, not the box, is what pnlCheck4 lays out, so the constraints built above
        // apply to the wrapper.
        pnlCheck4.add(chkManagement1Panel, gridBagConstraints);

        chkManagement2Code.setLangMessageID("C01562");
        chkManagement2Code.setTabControlNo(31);
        chkManagement2Code.setMaximumSize(new Dimension(120, 20));
        chkManagement2Code.setMinimumSize(new Dimension(120, 20));
        chkManagement2Code.setPreferredSize(new Dimension(120, 20));
        chkManagement2Code.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        TPanel chkManagement2CodePanel = new TPanel();
        chkManagement2CodePanel.setLayout(new BorderLayout());
        chkManagement2CodePanel.setMaximumSize(new Dimension(120, 20));
        chkManagement2CodePanel.setMinimumSize(new Dimension(120, 20));
        chkManagement2CodePanel.setPreferredSize(new Dimension(120, 20));

        chkManagement2CodePanel.add(chkManagement2Code);
        pnlCheck4.add(chkManagement2CodePanel, gridBagConstraints);

        chkManagement2.setLangMessageID("C01027");
        chkManagement2.setTabControlNo(32);
        chkManagement2.setMaximumSize(new Dimension(120, 20));
        chkManagement2.setMinimumSize(new Dimension(120, 20));
        chkManagement2.setPreferredSize(new Dimension(120, 20));
        chkManagement2.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        TPanel chkManagement2Panel = new TPanel();
        chkManagement2Panel.setLayout(new BorderLayout());
        chkManagement2Panel.setMaximumSize(new Dimension(120, 20));
        chkManagement2Panel.setMinimumSize(new Dimension(120, 20));
        chkManagement2Panel.setPreferredSize(new Dimension(120, 20));

        chkManagement2Panel.add(chkManagement2);

        pnlCheck4.add(chkManagement2Panel, gridBagConstraints);

        chkManagement3Code.setLangMessageID("C01563");
        chkManagement3Code.setTabControlNo(33);
        chkManagement3Code.setMaximumSize(new Dimension(120, 20));
        chkManagement3Code.setMinimumSize(new Dimension(120, 20));
        chkManagement3Code.setPreferredSize(new Dimension(120, 20));
        chkManagement3Code.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        TPanel chkManagement3CodePanel = new TPanel();
        chkManagement3CodePanel.setLayout(new BorderLayout());
        chkManagement3CodePanel.setMaximumSize(new Dimension(120, 20));
        chkManagement3CodePanel.setMinimumSize(new Dimension(120, 20));
        chkManagement3CodePanel.setPreferredSize(new Dimension(120, 20));
        chkManagement3CodePanel.add(chkManagement3Code);
        pnlCheck4.add(chkManagement3CodePanel, gridBagConstraints);

        chkManagement3.setLangMessageID("C01029");
        chkManagement3.setTabControlNo(34);
        chkManagement3.setMaximumSize(new Dimension(120, 20));
        chkManagement3.setMinimumSize(new Dimension(120, 20));
        chkManagement3.setPreferredSize(new Dimension(120, 20));
        chkManagement3.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        TPanel chkManagement3Panel = new TPanel();
        chkManagement3Panel.setLayout(new BorderLayout());
        chkManagement3Panel.setMaximumSize(new Dimension(120, 20));
        chkManagement3Panel.setMinimumSize(new Dimension(120, 20));
        chkManagement3Panel.setPreferredSize(new Dimension(120, 20));

        chkManagement3Panel.add(chkManagement3);

        pnlCheck4.add(chkManagement3Panel, gridBagConstraints);

        chkManagement4Code.setLangMessageID("C01564");
        chkManagement4Code.setTabControlNo(35);
        chkManagement4Code.setMaximumSize(new Dimension(120, 20));
        chkManagement4Code.setMinimumSize(new Dimension(120, 20));
        chkManagement4Code.setPreferredSize(new Dimension(120, 20));
        chkManagement4Code.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        TPanel chkManagement4CodePanel = new TPanel();
        chkManagement4CodePanel.setLayout(new BorderLayout());
        chkManagement4CodePanel.setMaximumSize(new Dimension(120, 20));
        chkManagement4CodePanel.setMinimumSize(new Dimension(120, 20));
        chkManagement4CodePanel.setPreferredSize(new Dimension(120, 20));
        chkManagement4CodePanel.add(chkManagement4Code);
        pnlCheck4.add(chkManagement4CodePanel, gridBagConstraints);

        chkManagement4.setLangMessageID("C01031");
        chkManagement4.setTabControlNo(36);
        chkManagement4.setMaximumSize(new Dimension(120, 20));
        chkManagement4.setMinimumSize(new Dimension(120, 20));
        chkManagement4.setPreferredSize(new Dimension(120, 20));
        chkManagement4.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        TPanel chkManagement4Panel = new TPanel();
        chkManagement4Panel.setLayout(new BorderLayout());
        chkManagement4Panel.setMaximumSize(new Dimension(120, 20));
        chkManagement4Panel.setMinimumSize(new Dimension(120, 20));
        chkManagement4Panel.setPreferredSize(new Dimension(120, 20));
        chkManagement4Panel.add(chkManagement4);
        pnlCheck4.add(chkManagement4Panel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.insets = new Insets(0, 0, 0, 20);
        // The 20-pixel right inset here is the third of the three column gaps counted in the
        // 660-pixel grid width.
        pnlCheckBase.add(pnlCheck4, gridBagConstraints);

        // Fifth column: nine rows, 260 pixels, plus the 30-pixel bottom inset on chkInputAmount,
        // gives 290. The two management pairs and the three chkNotAccountingDetail rows are
        // wrapped. chkOccurrenceDate and chkInputAmount are added directly.
        pnlCheck5.setLayout(new GridBagLayout());
        pnlCheck5.setMaximumSize(new Dimension(120, 300));
        pnlCheck5.setMinimumSize(new Dimension(120, 300));
        pnlCheck5.setPreferredSize(new Dimension(120, 300));

        chkManagement5Code.setLangMessageID("C01565");
        chkManagement5Code.setTabControlNo(37);
        chkManagement5Code.setMaximumSize(new Dimension(120, 20));
        chkManagement5Code.setMinimumSize(new Dimension(120, 20));
        chkManagement5Code.setPreferredSize(new Dimension(120, 20));
        chkManagement5Code.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // chkManagement5Code is row 0 of the fifth column, so, like the other first rows, its
        // constraints leave the top inset at the default zero.
        TPanel chkManagement5CodePanel = new TPanel();
        chkManagement5CodePanel.setLayout(new BorderLayout());
        chkManagement5CodePanel.setMaximumSize(new Dimension(120, 20));
        chkManagement5CodePanel.setMinimumSize(new Dimension(120, 20));
        chkManagement5CodePanel.setPreferredSize(new Dimension(120, 20));
        chkManagement5CodePanel.add(chkManagement5Code);
        pnlCheck5.add(chkManagement5CodePanel, gridBagConstraints);

        chkManagement5.setLangMessageID("C01033");
        chkManagement5.setTabControlNo(38);
        chkManagement5.setMaximumSize(new Dimension(120, 20));
        chkManagement5.setMinimumSize(new Dimension(120, 20));
        chkManagement5.setPreferredSize(new Dimension(120, 20));
        chkManagement5.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        TPanel chkManagement5Panel = new TPanel();
        chkManagement5Panel.setLayout(new BorderLayout());
        chkManagement5Panel.setMaximumSize(new Dimension(120, 20));
        chkManagement5Panel.setMinimumSize(new Dimension(120, 20));
        chkManagement5Panel.setPreferredSize(new Dimension(120, 20));

        chkManagement5Panel.add(chkManagement5);

        pnlCheck5.add(chkManagement5Panel, gridBagConstraints);

        chkManagement6Code.setLangMessageID("C01566");
        chkManagement6Code.setTabControlNo(39);
        chkManagement6Code.setMaximumSize(new Dimension(120, 20));
        chkManagement6Code.setMinimumSize(new Dimension(120, 20));
        chkManagement6Code.setPreferredSize(new Dimension(120, 20));
        chkManagement6Code.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        TPanel chkManagement6CodePanel = new TPanel();
        chkManagement6CodePanel.setLayout(new BorderLayout());
        chkManagement6CodePanel.setMaximumSize(new Dimension(120, 20));
        chkManagement6CodePanel.setMinimumSize(new Dimension(120, 20));
        chkManagement6CodePanel.setPreferredSize(new Dimension(120, 20));
        chkManagement6CodePanel.add(chkManagement6Code);
        pnlCheck5.add(chkManagement6CodePanel, gridBagConstraints);

        chkManagement6.setLangMessageID("C01035");
        chkManagement6.setTabControlNo(40);
        chkManagement6.setMaximumSize(new Dimension(120, 20));
        chkManagement6.setMinimumSize(new Dimension(120, 20));
        chkManagement6.setPreferredSize(new Dimension(120, 20));
        chkManagement6.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        TPanel chkManagement6Panel = new TPanel();
        chkManagement6Panel.setLayout(new BorderLayout());
        chkManagement6Panel.setMaximumSize(new Dimension(120, 20));
        chkManagement6Panel.setMinimumSize(new Dimension(120, 20));
        chkManagement6Panel.setPreferredSize(new Dimension(120, 20));

        chkManagement6Panel.add(chkManagement6);

        pnlCheck5.add(chkManagement6Panel, gridBagConstraints);

        // chkOccurrenceDate is added directly with its own 120×20 sizes, so its cell matches the
        // wrapped rows above and below it.
        chkOccurrenceDate.setLangMessageID("C00431");
        chkOccurrenceDate.setTabControlNo(41);
        chkOccurrenceDate.setMaximumSize(new Dimension(120, 20));
        chkOccurrenceDate.setMinimumSize(new Dimension(120, 20));
        chkOccurrenceDate.setPreferredSize(new Dimension(120, 20));
        chkOccurrenceDate.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlCheck5.add(chkOccurrenceDate, gridBagConstraints);

        chkNotAccountingDetail1.setLangMessageID("C01291");
        chkNotAccountingDetail1.setTabControlNo(42);
        chkNotAccountingDetail1.setMaximumSize(new Dimension(120, 20));
        chkNotAccountingDetail1.setMinimumSize(new Dimension(120, 20));
        chkNotAccountingDetail1.setPreferredSize(new Dimension(120, 20));
        chkNotAccountingDetail1.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        // The three chkNotAccountingDetail rows are wrapped like the management rows; each box's
        // own sizes are overridden because it is the wrapper's centre child.
        TPanel chkNotAccountingDetail1Panel = new TPanel();
        chkNotAccountingDetail1Panel.setLayout(new BorderLayout());
        chkNotAccountingDetail1Panel.setMaximumSize(new Dimension(120, 20));
        chkNotAccountingDetail1Panel.setMinimumSize(new Dimension(120, 20));
        chkNotAccountingDetail1Panel.setPreferredSize(new Dimension(120, 20));
        chkNotAccountingDetail1Panel.add(chkNotAccountingDetail1);
        pnlCheck5.add(chkNotAccountingDetail1Panel, gridBagConstraints);

        chkNotAccountingDetail2.setLangMessageID("C01292");
        chkNotAccountingDetail2.setTabControlNo(43);
        chkNotAccountingDetail2.setMaximumSize(new Dimension(120, 20));
        chkNotAccountingDetail2.setMinimumSize(new Dimension(120, 20));
        chkNotAccountingDetail2.setPreferredSize(new Dimension(120, 20));
        chkNotAccountingDetail2.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        TPanel chkNotAccountingDetail2Panel = new TPanel();
        chkNotAccountingDetail2Panel.setLayout(new BorderLayout());
        chkNotAccountingDetail2Panel.setMaximumSize(new Dimension(120, 20));
        chkNotAccountingDetail2Panel.setMinimumSize(new Dimension(120, 20));
        chkNotAccountingDetail2Panel.setPreferredSize(new Dimension(120, 20));
        chkNotAccountingDetail2Panel.add(chkNotAccountingDetail2);
        pnlCheck5.add(chkNotAccountingDetail2Panel, gridBagConstraints);

        chkNotAccountingDetail3.setLangMessageID("C01293");
        chkNotAccountingDetail3.setTabControlNo(44);
        chkNotAccountingDetail3.setMaximumSize(new Dimension(120, 20));
        chkNotAccountingDetail3.setMinimumSize(new Dimension(120, 20));
        chkNotAccountingDetail3.setPreferredSize(new Dimension(120, 20));
        chkNotAccountingDetail3.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        TPanel chkNotAccountingDetail3Panel = new TPanel();
        chkNotAccountingDetail3Panel.setLayout(new BorderLayout());
        chkNotAccountingDetail3Panel.setMaximumSize(new Dimension(120, 20));
        chkNotAccountingDetail3Panel.setMinimumSize(new Dimension(120, 20));
        chkNotAccountingDetail3Panel.setPreferredSize(new Dimension(120, 20));
        chkNotAccountingDetail3Panel.add(chkNotAccountingDetail3);
        pnlCheck5.add(chkNotAccountingDetail3Panel, gridBagConstraints);

        // chkInputAmount closes the last column with tab number 45. Its 30-pixel bottom inset
        // brings the column's nine rows to 290 pixels, as in the third column.
        chkInputAmount.setLangMessageID("C00574");
        chkInputAmount.setTabControlNo(45);
        chkInputAmount.setMaximumSize(new Dimension(120, 20));
        chkInputAmount.setMinimumSize(new Dimension(120, 20));
        chkInputAmount.setPreferredSize(new Dimension(120, 20));
        chkInputAmount.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 30, 0);
        pnlCheck5.add(chkInputAmount, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        // The last column has no right inset because the grid ends here. The spare width of
        // pnlCheckBase is split on both sides of the grid.
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlCheckBase.add(pnlCheck5, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        // pnlCheckBase takes row 0 of pnlBase, and the button strip goes into row 1 below it.
        pnlBase.add(pnlCheckBase, gridBagConstraints);

        // In the button strip, chkStateSave and both buttons keep the default relative placement,
        // so they line up left to right in one row in the order they are added.
        pnelbutton.setLayout(new GridBagLayout());

        pnelbutton.setMaximumSize(new Dimension(700, 50));
        pnelbutton.setMinimumSize(new Dimension(700, 50));
        pnelbutton.setPreferredSize(new Dimension(700, 50));

        // chkStateSave has no fixed size, unlike the grid boxes, so its width comes from its own
        // preferred size.
        chkStateSave.setLangMessageID("C01567");
        chkStateSave.setTabControlNo(46);
        chkStateSave.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        // The 269-pixel left inset pushes the row rightwards. With the buttons' 10 + 110 + 15 +
        // 110 = 245 pixels, the row is 514 pixels plus the checkbox's own width, and the grid is
        // centred in the 700-pixel strip. SOUTH aligns the checkbox to the bottom of its row cell.
        gridBagConstraints.insets = new Insets(0, 269, 0, 0);
        pnelbutton.add(chkStateSave, gridBagConstraints);

        // Both buttons are fixed at 110×25, which fits inside the 50-pixel strip.
        btnInitialization.setLangMessageID("C01568");
        btnInitialization.setTabControlNo(47);
        btnInitialization.setMaximumSize(new Dimension(110, 25));
        btnInitialization.setMinimumSize(new Dimension(110, 25));
        btnInitialization.setPreferredSize(new Dimension(110, 25));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnelbutton.add(btnInitialization, gridBagConstraints);

        // The handler runs on the button's action event, which the button fires for a mouse click
        // or a keyboard activation alike.
        btnInitialization.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                btnInitializationMouseClicked();
            }
        });

        btnEnd.setLangMessageID("C00260");
        btnEnd.setTabControlNo(48);
        btnEnd.setMaximumSize(new Dimension(110, 25));
        btnEnd.setMinimumSize(new Dimension(110, 25));
        btnEnd.setPreferredSize(new Dimension(110, 25));
        gridBagConstraints = new GridBagConstraints();
        // A 15-pixel left inset separates btnEnd from btnInitialization.
        gridBagConstraints.insets = new Insets(0, 15, 0, 0);
        pnelbutton.add(btnEnd, gridBagConstraints);

        // The listener routes the action to btnEndMouseClicked, which is the only path in this
        // class that reads chkStateSave.
        btnEnd.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                btnEndMouseClicked();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        // The 5-pixel bottom inset keeps the strip off pnlBase's bottom edge; it is part of the
        // 355-pixel vertical total.
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlBase.add(pnelbutton, gridBagConstraints);

        // The content pane holds only pnlBase, anchored to the top. No weights are set, so any
        // extra space stays empty rather than stretching pnlBase.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        getContentPane().add(pnlBase, gridBagConstraints);

        // pack() must come last because it sizes the dialog from the preferred sizes, so every
        // component and constraint has to be in place first. With pnlBase fixed at 700×410, the
        // content area comes out at that size.
        pack();
    }

    /**
     * All the work is done by ctrl.initData(). Nothing in this class changes a box on this path,
     * and the dialog stays open.
     */
    private void btnInitializationMouseClicked() {
        // 画面の項目をすべて初期化
        ctrl.initData();
    }

    /**
     * Closing path. Whether anything is saved depends only on chkStateSave at the moment of the
     * action. The save runs before disposeDialog, so it happens while the dialog and its boxes
     * still exist. There is no try/finally, so an exception from update skips the dispose call.
     */
    private void btnEndMouseClicked() {
        if (chkStateSave.isSelected()) {
            // 「状態を保存」がONの場合、画面の情報を保存
            ctrl.update();
        }
        // Reached whether or not the save ran. Closing is left to the controller instead of
        // calling dispose on the dialog here.
        ctrl.disposeDialog();
    }

    /**
     * The component fields are package-private, so classes in this package can reach them,
     * including the controller type, which is referenced without an import. Their declaration
     * order does not follow the layout; initComponents gives each one's position.
     */
    TPanel pnlBase;
    /**
     * Second item in the button strip, tab number 47; activating it calls ctrl.initData().
     */
    TButton btnInitialization;
    /**
     * Last item in the button strip, tab number 48; activating it may call ctrl.update() and then
     * calls ctrl.disposeDialog().
     */
    TButton btnEnd;
    TCheckBox chkAppropriateCompanyCode;
    TCheckBox chkDepartmentCode;
    TCheckBox chkSubItemCode;
    TCheckBox chkItemCode;
    TCheckBox chkDebitAmount;
    TCheckBox chkTaxCode;
    TCheckBox chkTax;
    TCheckBox chkBreakDownItem;
    TCheckBox chkOccurrenceDate;
    /**
     * The button strip: row 1 of pnlBase, fixed at 700×50.
     */
    TPanel pnelbutton;

    TPanel pnlCheckBase;
    /**
     * pnlCheck1 to pnlCheck5 are the five 120×300 columns at gridx 0 to 4 of pnlCheckBase.
     */
    TPanel pnlCheck1;
    TPanel pnlCheck2;
    TPanel pnlCheck3;
    TPanel pnlCheck5;
    TCheckBox chkBreakDownItemCode;
    TCheckBox chkCurrencyCode;
    TCheckBox chkTaxAmount;
    TCheckBox chkTaxRate;
    TCheckBox chkDebitAmountFC;
    TCheckBox chkCreditAmountFC;
    TCheckBox chkCreditAmount;
    TCheckBox chkRowOutLineCode;
    TCheckBox chkCurrencyRate;
    /**
     * Row 7 of the first column, tab number 8.
     */
    TCheckBox tCheckBox8;
    TCheckBox chkTaxName;
    TCheckBox chkItem;
    TPanel pnlCheck4;
    TCheckBox chkManagement6Code;
    TCheckBox chkManagement6;
    TCheckBox chkManagement5Code;
    TCheckBox chkManagement5;
    /**
     * The only box whose state this class reads: it decides whether btnEnd saves before closing.
     */
    TCheckBox chkStateSave;
    TCheckBox chkAmount;
    TCheckBox chkCustomerCode;
    TCheckBox chkCustomer;
    TCheckBox chkDepartment;
    TCheckBox chkEmployeeCode;
    TCheckBox chkEmployee;
    TCheckBox chkAppropriateCompany;
    TCheckBox chkManagement4Code;
    TCheckBox chkManagement4;
    TCheckBox chkManagement3Code;
    TCheckBox chkManagement3;
    TCheckBox chkManagement2Code;
    TCheckBox chkManagement2;
    TCheckBox chkManagement1Code;
    TCheckBox chkManagement1;
    TCheckBox chkNotAccountingDetail1;
    TCheckBox chkNotAccountingDetail2;
    TCheckBox chkNotAccountingDetail3;
    TCheckBox chkInputAmount;
    TCheckBox chkRowOutLine;

}
