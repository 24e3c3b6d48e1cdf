/*
 * Builds a settings dialog holding forty-six checkboxes and two buttons. Forty-five of the
 * checkboxes sit in five fixed-size column panels, and the last checkbox shares a bottom strip
 * with the two buttons. Each constructor first stores the controller it is given, then builds,
 * places and packs every component in initComponents, and only then calls the inherited
 * initDialog. Nothing in this class reads or writes the checkbox states. The components are
 * package-visible fields, and the two button listeners forward to the controller's initData and
 * doSettle methods. Every panel size is pinned by equal minimum, maximum and preferred dimensions,
 * so pack always gives the same window size whatever the label text.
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
 * The component fields below have package access and no initializer, so each stays null until
 * initComponents runs. Code in this package can reach them directly, including the controller
 * class, which is referenced here without an import.
 */
public class SlipInputDisplaySettingDialog extends TDialog {

    /** コントローラー */
    protected SlipInputDisplaySettingDialogCtrl ctrl = null;

    /**
     * Last component in the bottom strip, with tab control number 48. Its action listener ends in
     * ctrl.doSettle.
     */
    TButton btnEnter;

    /**
     * Middle component of the bottom strip, between chkStateSave and btnEnter. Its action listener
     * ends in ctrl.initData.
     */
    TButton btnInitialization;

    /**
     * The checkbox fields are declared in alphabetical order, which does not match their on-screen
     * order. The screen order follows the tab control numbers, 1 to 45, set in initComponents.
     */
    TCheckBox chkAmount;

    TCheckBox chkAppropriateCompany;

    TCheckBox chkAppropriateCompanyCode;

    TCheckBox chkBreakDownItem;

    TCheckBox chkBreakDownItemCode;

    TCheckBox chkCreditAmount;

    TCheckBox chkCreditAmountFC;

    TCheckBox chkCurrencyCode;

    TCheckBox chkCurrencyRate;

    TCheckBox chkCustomer;

    TCheckBox chkCustomerCode;

    TCheckBox chkDebitAmount;

    TCheckBox chkDebitAmountFC;

    TCheckBox chkDepartment;

    TCheckBox chkDepartmentCode;

    TCheckBox chkEmployee;

    TCheckBox chkEmployeeCode;

    TCheckBox chkInputAmount;

    TCheckBox chkItem;

    TCheckBox chkItemCode;

    TCheckBox chkManagement1;

    TCheckBox chkManagement1Code;

    TCheckBox chkManagement2;

    TCheckBox chkManagement2Code;

    TCheckBox chkManagement3;

    TCheckBox chkManagement3Code;

    TCheckBox chkManagement4;

    TCheckBox chkManagement4Code;

    TCheckBox chkManagement5;

    TCheckBox chkManagement5Code;

    TCheckBox chkManagement6;

    TCheckBox chkManagement6Code;

    TCheckBox chkNotAccountingDetail1;

    TCheckBox chkNotAccountingDetail2;

    TCheckBox chkNotAccountingDetail3;

    TCheckBox chkOccurrenceDate;

    TCheckBox chkRowOutLine;

    TCheckBox chkRowOutLineCode;

    /**
     * The only checkbox outside the five columns: it sits in the bottom strip to the left of the
     * two buttons, takes tab number 46 and has no fixed size.
     */
    TCheckBox chkStateSave;

    TCheckBox chkSubItemCode;

    TCheckBox chkTax;

    TCheckBox chkTaxAmount;

    TCheckBox chkTaxCode;

    TCheckBox chkTaxName;

    TCheckBox chkTaxRate;

    /**
     * Outer panel pinned at 700 by 410. It stacks pnlCheckBase in row 0 and pnelbutton in row 1,
     * and it is the only component added to the content pane.
     */
    TPanel pnlBase;

    /**
     * Bottom strip pinned at 700 by 50. It holds chkStateSave and the two buttons in a single row,
     * placed in the order they are added.
     */
    TPanel pnelbutton;

    /**
     * First of five column panels, each pinned at 120 by 300. pnlCheck1 through pnlCheck5 take
     * gridx 0 through 4 of pnlCheckBase, all in row 0.
     */
    TPanel pnlCheck1;

    TPanel pnlCheck2;

    TPanel pnlCheck3;

    TPanel pnlCheck4;

    TPanel pnlCheck5;

    /**
     * Row of the five column panels, pinned at 700 by 300. The columns and their right-hand gaps
     * use 660 of those 700 pixels.
     */
    TPanel pnlCheckBase;

    /**
     * Seventh slot of the first column, with tab control number 8. It is set up exactly like its
     * neighbours.
     */
    TCheckBox tCheckBox8;

    /**
     * コンストラクタ
     * 
     * @param parent 親
     * @param modal modal
     * @param ctrl コントローラ
     */
    public SlipInputDisplaySettingDialog(Frame parent, boolean modal, SlipInputDisplaySettingDialogCtrl ctrl) {
        super(parent, modal);
        // Stored before initComponents so the controller is already in place when the listeners
        // are registered. The listeners read the field only at click time.
        this.ctrl = ctrl;
        // initComponents is protected and is called from this constructor, so a subclass override
        // runs here, before that subclass's own field initializers have run.
        initComponents();
        // Runs only after every component is built and pack has sized the window, so initDialog
        // sees the finished component tree.
        super.initDialog();
    }

    /**
     * コンストラクタ
     * 
     * @param parent 親
     * @param modal modal
     * @param ctrl コントローラ
     */
    public SlipInputDisplaySettingDialog(Dialog parent, boolean modal, SlipInputDisplaySettingDialogCtrl ctrl) {
        super(parent, modal);
        // Same order as the Frame constructor: store the controller, build the components, then
        // call initDialog. Only the parent type differs, so any change to this sequence has to be
        // made in both constructors.
        this.ctrl = ctrl;
        initComponents();
        super.initDialog();
    }

    /**
     * コンポーネント初期化
     */
    protected void initComponents() {
        // Every component is created before any is configured or added, so the layout code below
        // can use any field in any order. The nine wrapper panels made further down are locals and
        // are never stored in fields.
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
        btnEnter = new TButton();

        // The content pane gets a GridBagLayout but only one child, pnlBase, which is added at the
        // very end of this method.
        getContentPane().setLayout(new GridBagLayout());

        // Base
        pnlBase.setLayout(new GridBagLayout());
        // Pinned at 700 by 410. GridBagLayout with no weights centres its grid inside the
        // container, so the unused height is split evenly above and below the two rows.
        pnlBase.setMaximumSize(new Dimension(700, 410));
        pnlBase.setMinimumSize(new Dimension(700, 410));
        pnlBase.setPreferredSize(new Dimension(700, 410));

        // Check Base
        pnlCheckBase.setLayout(new GridBagLayout());
        // Five columns of 120 pixels make 600. Columns two, three and four each add a 20 pixel
        // right gap, giving 660. With no weightx set, the remaining 40 pixels are split evenly on
        // both sides of the row.
        pnlCheckBase.setMaximumSize(new Dimension(700, 300));
        pnlCheckBase.setMinimumSize(new Dimension(700, 300));
        pnlCheckBase.setPreferredSize(new Dimension(700, 300));

        // Check1
        pnlCheck1.setLayout(new GridBagLayout());
        // Each checkbox slot is 20 pixels high, and every slot after the first has a 10 pixel top
        // gap. Ten slots here give 20 plus 9 times 30, which is 290 pixels, inside the 300 pixel
        // panel. The shorter columns pad their last slot to reach the same 290, so their rows line
        // up across the dialog.
        pnlCheck1.setMaximumSize(new Dimension(120, 300));
        pnlCheck1.setMinimumSize(new Dimension(120, 300));
        pnlCheck1.setPreferredSize(new Dimension(120, 300));

        // Tab control numbers rise by one per component, top to bottom within a column and then
        // column by column. They start at 1 here and end at 48 on btnEnter, after chkStateSave and
        // btnInitialization.
        chkAppropriateCompanyCode.setLangMessageID("C00570");
        chkAppropriateCompanyCode.setTabControlNo(1);
        chkAppropriateCompanyCode.setMaximumSize(new Dimension(120, 20));
        chkAppropriateCompanyCode.setMinimumSize(new Dimension(120, 20));
        chkAppropriateCompanyCode.setPreferredSize(new Dimension(120, 20));
        // A zero margin removes the button margin around the box and its text, so they get the
        // full 120 by 20 slot.
        chkAppropriateCompanyCode.setMargin(new Insets(0, 0, 0, 0));
        // GridBagLayout clones the constraints object on each add, so reusing one object would be
        // harmless. A fresh object per slot still keeps one slot's insets or anchor from leaking
        // into the next.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Zero insets on the first slot of the column, so it starts flush at the top of the
        // column's grid.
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
        // From the second slot on, this 10 pixel top inset spaces the 20 pixel rows 30 pixels
        // apart: row n begins at n times 30 within the column's grid.
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlCheck1.add(chkAppropriateCompany, gridBagConstraints);

        // The code box and the plain box for the same field name take adjacent slots, code box
        // first. The same pairing repeats for item, break-down item, customer, employee, row
        // outline and all six management boxes.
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

        // Its field name does not follow the chk prefix of the others, but its layout is identical
        // to the boxes above and below it.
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

        // chkBreakDownItemCode gets no size of its own. It goes into a 120 by 20 BorderLayout
        // panel, and because it is added without a constraint it lands in the CENTER region and
        // stretches to the wrapper's full size. The wrapper, not the checkbox, takes the grid
        // slot.
        chkBreakDownItemCode.setLangMessageID("C00603");
        chkBreakDownItemCode.setTabControlNo(9);
        chkBreakDownItemCode.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        // This wrapper is local, so it is reachable only through pnlCheck1's children. Code that
        // needs this checkbox must use the chkBreakDownItemCode field.
        TPanel breakDownItemCodePanel = new TPanel();
        breakDownItemCodePanel.setLayout(new BorderLayout());
        breakDownItemCodePanel.setMaximumSize(new Dimension(120, 20));
        breakDownItemCodePanel.setMinimumSize(new Dimension(120, 20));
        breakDownItemCodePanel.setPreferredSize(new Dimension(120, 20));
        breakDownItemCodePanel.add(chkBreakDownItemCode);

        pnlCheck1.add(breakDownItemCodePanel, gridBagConstraints);

        // Wrapped the same way as the slot above. This tenth slot brings the column to 20 plus 9
        // times 30, which is 290 pixels, with no bottom pad.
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

        // Column one takes gridx 0 with no right gap. NORTH pins each column panel to the top of
        // its cell in pnlCheckBase.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        chkBreakDownItem.setMargin(new Insets(0, 0, 0, 0));
        pnlCheckBase.add(pnlCheck1, gridBagConstraints);

        // Check2
        pnlCheck2.setLayout(new GridBagLayout());
        // Column two, at gridx 1, holds seven boxes with tab numbers 11 to 17, none of them
        // wrapped.
        pnlCheck2.setMaximumSize(new Dimension(120, 300));
        pnlCheck2.setMinimumSize(new Dimension(120, 300));
        pnlCheck2.setPreferredSize(new Dimension(120, 300));

        chkTaxCode.setLangMessageID("C00573");
        // Tab numbering continues at 11, right after the last box of column one.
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

        // Second slot of column two. Like the first column, its 10 pixel top inset starts the 30
        // pixel row spacing.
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
        // Seven slots give 20 plus 6 times 30, which is 200 pixels. This 90 pixel bottom inset
        // brings the column to 290, so its rows align with the ten-slot columns beside it.
        gridBagConstraints.insets = new Insets(10, 0, 90, 0);
        pnlCheck2.add(chkCurrencyRate, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        // A 20 pixel right inset separates this column from the next. Columns two, three and four
        // each add one, 60 pixels in all.
        gridBagConstraints.insets = new Insets(0, 0, 0, 20);
        pnlCheckBase.add(pnlCheck2, gridBagConstraints);

        // Check3
        pnlCheck3.setLayout(new GridBagLayout());
        // Column three, at gridx 2, holds nine boxes with tab numbers 18 to 26, none of them
        // wrapped.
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

        // Debit and credit boxes alternate with tax amount in this column: the two debit slots
        // come first, then tax amount, then the two credit slots.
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

        // Row outline and customer boxes fill the lower half of column three, each as a code and
        // plain pair.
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
        // Nine slots give 20 plus 8 times 30, which is 260 pixels. This 30 pixel bottom inset
        // brings the column to the shared 290.
        gridBagConstraints.insets = new Insets(10, 0, 30, 0);
        pnlCheck3.add(chkCustomer, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.insets = new Insets(0, 0, 0, 20);
        pnlCheckBase.add(pnlCheck3, gridBagConstraints);

        // Check4
        pnlCheck4.setLayout(new GridBagLayout());
        // Column four, at gridx 3, holds ten boxes with tab numbers 27 to 36. All but the two
        // employee boxes are wrapped in their own 120 by 20 BorderLayout panel.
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
        // No insets are set for this first slot, so the default zero insets apply, matching the
        // first slot of every other column.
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
        // Like the break-down wrappers in column one, this local panel takes the grid slot and
        // stretches the checkbox over its CENTER region. Here the checkbox also has its own 120 by
        // 20 size, so the two sizes agree.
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

        // The wrapper for each management box is a separate local, because a component can have
        // only one parent.
        TPanel chkManagement1Panel = new TPanel();
        chkManagement1Panel.setLayout(new BorderLayout());
        chkManagement1Panel.setMaximumSize(new Dimension(120, 20));
        chkManagement1Panel.setMinimumSize(new Dimension(120, 20));
        chkManagement1Panel.setPreferredSize(new Dimension(120, 20));
        chkManagement1Panel.add(chkManagement1);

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

        // Ten slots give 20 plus 9 times 30, which already reaches 290, so this column needs no
        // bottom pad.
        pnlCheck4.add(chkManagement4Panel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        // The last 20 pixel right gap. Column five, to the right, has none.
        gridBagConstraints.insets = new Insets(0, 0, 0, 20);
        pnlCheckBase.add(pnlCheck4, gridBagConstraints);

        // Check5
        pnlCheck5.setLayout(new GridBagLayout());
        // Column five, at gridx 4, holds nine boxes with tab numbers 37 to 45. It sits at the
        // right end of the row and adds no right gap.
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
        // As in column four, the first slot relies on the default zero insets.
        gridBagConstraints.anchor = GridBagConstraints.WEST;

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

        // chkOccurrenceDate is added directly, without a wrapper, between the wrapped management
        // boxes above and the wrapped NotAccountingDetail boxes below.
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

        // The three NotAccountingDetail boxes are each wrapped in a BorderLayout panel, the same
        // way as the management boxes.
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

        // chkInputAmount is added without a wrapper and is the last of the forty-five column
        // boxes.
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
        // Nine slots plus this 30 pixel bottom inset reach 290, the same total as column three.
        gridBagConstraints.insets = new Insets(10, 0, 30, 0);
        pnlCheck5.add(chkInputAmount, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlCheckBase.add(pnlCheck5, gridBagConstraints);

        // pnlCheckBase takes row 0 of pnlBase. The button strip takes row 1 below it.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlBase.add(pnlCheckBase, gridBagConstraints);

        // button
        pnelbutton.setLayout(new GridBagLayout());
        // Pinned at 700 by 50. Its three children set no gridx or gridy, so GridBagLayout places
        // them left to right in the order they are added.
        pnelbutton.setMaximumSize(new Dimension(700, 50));
        pnelbutton.setMinimumSize(new Dimension(700, 50));
        pnelbutton.setPreferredSize(new Dimension(700, 50));

        // Tab number 46. Unlike the column boxes, it has no fixed size, so its width comes from
        // its own preferred size.
        chkStateSave.setLangMessageID("C01567");
        chkStateSave.setTabControlNo(46);
        chkStateSave.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        // A 269 pixel left inset puts empty space before this checkbox within the strip's centred
        // row. SOUTH aligns the checkbox with the bottom of its cell.
        gridBagConstraints.insets = new Insets(0, 269, 0, 0);
        pnelbutton.add(chkStateSave, gridBagConstraints);

        // Tab number 47. The button is pinned at 110 by 25, and its 10 pixel left inset separates
        // it from chkStateSave.
        btnInitialization.setLangMessageID("C01568");
        btnInitialization.setTabControlNo(47);
        btnInitialization.setMaximumSize(new Dimension(110, 25));
        btnInitialization.setMinimumSize(new Dimension(110, 25));
        btnInitialization.setPreferredSize(new Dimension(110, 25));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnelbutton.add(btnInitialization, gridBagConstraints);
        // Registered as an ActionListener, so it runs on the button's action events, not through a
        // mouse listener, whatever the handler's name suggests.
        btnInitialization.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                btnInitializationMouseClicked();
            }
        });

        // Tab number 48, the last in the dialog. A 15 pixel left inset separates it from the
        // initialization button.
        btnEnter.setLangMessageID("C00260");
        btnEnter.setTabControlNo(48);
        btnEnter.setMaximumSize(new Dimension(110, 25));
        btnEnter.setMinimumSize(new Dimension(110, 25));
        btnEnter.setPreferredSize(new Dimension(110, 25));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 15, 0, 0);
        pnelbutton.add(btnEnter, gridBagConstraints);
        // Forwards to btnEnterMouseClicked, which calls ctrl.doSettle. Nothing else happens in
        // this class on this event; closing the dialog is not done here.
        btnEnter.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                btnEnterMouseClicked();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        // A 5 pixel bottom inset under the strip. The two rows then use 300 plus 50 plus 5, which
        // is 355 of pnlBase's 410 pixels, and the remaining 55 are split above and below them.
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlBase.add(pnelbutton, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        // pnlBase is the content pane's only child. Default constraints put it in the first free
        // cell, and NORTH aligns it with the top of that cell.
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        getContentPane().add(pnlBase, gridBagConstraints);

        // pack sizes the dialog from the content pane's preferred size, which comes from pnlBase's
        // fixed 700 by 410 plus the dialog's own insets. Both constructors call initDialog only
        // after this returns.
        pack();
    }

    /**
     * Reachable only from the initialization button's listener. It passes nothing to
     * ctrl.initData, so the checkboxes change only if the controller changes them through the
     * package-visible fields.
     */
    private void btnInitializationMouseClicked() {
        ctrl.initData();
    }

    /**
     * Reachable only from btnEnter's listener. No checkbox values are passed through this call, so
     * ctrl.doSettle gets them, if it needs them, only by reading the fields itself.
     */
    private void btnEnterMouseClicked() {
        ctrl.doSettle();
    }
}
