/*
 * Builds a summary dialog for a journal search: a read-only search-condition row with Excel and
 * return buttons, a separator, and a bordered detail panel. The detail panel holds a search-item
 * table beside three stacked sections (vertical axis, horizontal axis, coefficient info), and each
 * section pairs an entry button and a cancel button with its own table. The dialog holds no data
 * logic of its own: all eight buttons and the search-item table's selection forward to the
 * controller passed to the constructor. That controller is in the same package, so it can also
 * reach the package-private component fields directly. The constructor stores the controller
 * before initComponents runs, and the base class's initDialog runs only after every component is
 * built and packed.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.JCSelectAdapter;
import com.klg.jclass.table.JCSelectEvent;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * View half of a view/controller pair; it only creates and arranges Swing components and routes
 * user actions to GL0360JournalizingSearchSummaryDialogCtrl.
 */
public class GL0360JournalizingSearchSummaryDialog extends TDialog {

    /**
     * Pins the serialization version, since the dialog inherits Serializable from
     * java.awt.Component.
     */
    private static final long serialVersionUID = 5794420999299948795L;

    /**
     * Receives every button action and the search-item selection; the anonymous listeners read
     * this field when an event fires, so it must be set before any button can be pressed.
     */
    private GL0360JournalizingSearchSummaryDialogCtrl ctrl;

    /**
     * Component fields are package-private rather than private, so classes in this package such as
     * the controller can fill, read and enable them; each one is created in initComponents during
     * construction.
     */
    TButton btnCoefficientInfoCancel;

    TButton btnCoefficientInfoEntry;

    TButton btnExcel;

    TButton btnHorizontalAxisEntry;

    TButton btnHorizontalCancel;

    TButton btnReturn;

    TButton btnVerticalAxisCancel;

    TButton btnVerticalAxisEntry;

    /**
     * Starts disabled and shares a baseline with lblVerticalAxis in the vertical-axis header;
     * nothing in this class enables it.
     */
    TCheckBox chkSubtotalStatus;

    /**
     * Read-only labelled field in the top row next to txtSearchCondition; neither is editable, so
     * their values can only be set from code.
     */
    TLabelField ctrlSearchCondition;

    TLabel lblCoefficientInfo;

    TLabel lblHorizontalAxis;

    TLabel lblSearchItem;

    TLabel lblVerticalAxis;

    /**
     * Top row that holds the search-condition display and the Excel and return buttons, pinned to
     * 695 by 25.
     */
    TPanel pnlButton;

    /**
     * Section panel for coefficient info, laid out with its own GroupLayout below and placed last
     * in the right-hand column of the detail panel.
     */
    TPanel pnlCoefficientInfo;

    /**
     * Wrapper that fixes the coefficient table's box at 290 by 100 inside its section.
     */
    TPanel pnlCoefficientInfoTable;

    /**
     * Bordered container for the search-item column and the three section panels, fixed at 700 by
     * 500.
     */
    TPanel pnlDetail1;

    TPanel pnlHorizontalAxis;

    TPanel pnlHorizontalAxisTable;

    TPanel pnlSearchItem;

    TPanel pnlVerticalAxis;

    TPanel pnlVerticalAxisTable;
    /**
     * Horizontal rule between the top button row and the detail panel, in row 1 of the content
     * grid.
     */
    JSeparator sprButton;

    /**
     * List of search items; a selection on it is forwarded to the controller with the selection's
     * end row.
     */
    TTable ssSearchItem;

    /**
     * The three section tables allow multi-line selection, and each is linked to the cancel button
     * of its own section.
     */
    TTable ssCoefficientInfo;

    TTable ssHorizontalAxis;

    TTable ssVerticalAxis;

    TTextField txtSearchCondition;

    /**
     * @param parent owner dialog
     * @param modal whether the dialog is modal
     * @param ctrl controller handling this dialog's actions
     */
    public GL0360JournalizingSearchSummaryDialog(Dialog parent, boolean modal,
            GL0360JournalizingSearchSummaryDialogCtrl ctrl) {
        // The base dialog is created first; ctrl is assigned before initComponents because the
        // listeners built there dereference the field, not this parameter, when they fire.
        super(parent, modal);
        this.ctrl = ctrl;

        initComponents();

        // Runs last, so the base-class setup works on the fully built and packed component tree.
        super.initDialog();
    }

    /**
     * Creates and lays out the dialog's components.
     */
    protected void initComponents() {
        // All components are created up front, so the layout code below can refer to any of them,
        // including group layouts that reference several components at once.
        this.pnlButton = new TPanel();
        this.ctrlSearchCondition = new TLabelField();
        this.txtSearchCondition = new TTextField();
        this.btnExcel = new TButton();
        this.btnReturn = new TButton();
        this.sprButton = new JSeparator();
        this.pnlDetail1 = new TPanel();
        this.lblSearchItem = new TLabel();
        this.pnlSearchItem = new TPanel();
        this.ssSearchItem = new TTable();
        this.pnlVerticalAxis = new TPanel();
        this.lblVerticalAxis = new TLabel();
        this.btnVerticalAxisEntry = new TButton();
        this.btnVerticalAxisCancel = new TButton();
        this.chkSubtotalStatus = new TCheckBox();
        this.pnlVerticalAxisTable = new TPanel();
        this.ssVerticalAxis = new TTable();
        this.pnlHorizontalAxis = new TPanel();
        this.btnHorizontalAxisEntry = new TButton();
        this.btnHorizontalCancel = new TButton();
        this.lblHorizontalAxis = new TLabel();
        this.pnlHorizontalAxisTable = new TPanel();
        this.ssHorizontalAxis = new TTable();
        this.pnlCoefficientInfo = new TPanel();
        this.btnCoefficientInfoEntry = new TButton();
        this.btnCoefficientInfoCancel = new TButton();
        this.lblCoefficientInfo = new TLabel();
        this.pnlCoefficientInfoTable = new TPanel();
        this.ssCoefficientInfo = new TTable();

        // The content pane is a one-column grid: the button row in the first cell, the separator
        // in row 1 and the detail panel in row 2.
        this.getContentPane().setLayout(new GridBagLayout());

        // Equal minimum, preferred and maximum sizes pin the row at 695 by 25, so the grid cannot
        // stretch or squeeze it.
        this.pnlButton.setLayout(new GridBagLayout());
        this.pnlButton.setMaximumSize(new Dimension(695, 25));
        this.pnlButton.setMinimumSize(new Dimension(695, 25));
        this.pnlButton.setPreferredSize(new Dimension(695, 25));

        // Display-only: not editable and given tab number -1 like the tables, while the buttons
        // and the checkbox are numbered 1 to 9.
        this.ctrlSearchCondition.setEditable(false);
        this.ctrlSearchCondition.setFieldSize(55);
        this.ctrlSearchCondition.setLabelSize(55);
        this.ctrlSearchCondition.setLangMessageID("C01060");
        this.ctrlSearchCondition.setMaxLength(4);
        this.ctrlSearchCondition.setTabControlNo(-1);
        // Default constraints place each component of this row in the next column of a single row;
        // only the right inset differs, spacing the items 10, 25, 10 and 0 pixels apart.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        this.pnlButton.add(this.ctrlSearchCondition, gridBagConstraints);

        this.txtSearchCondition.setEditable(false);
        // The text part is fixed at 310 by 20 pixels, takes at most 30 characters and is
        // read-only, like the labelled field beside it.
        this.txtSearchCondition.setMaxLength(30);
        this.txtSearchCondition.setMaximumSize(new Dimension(310, 20));
        this.txtSearchCondition.setMinimumSize(new Dimension(310, 20));
        this.txtSearchCondition.setPreferredSize(new Dimension(310, 20));
        this.txtSearchCondition.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 0, 25);
        this.pnlButton.add(this.txtSearchCondition, gridBagConstraints);

        this.btnExcel.setLangMessageID("C01545");
        this.btnExcel.setShortcutKey(KeyEvent.VK_F9);
        this.btnExcel.setMaximumSize(new Dimension(110, 25));
        this.btnExcel.setMinimumSize(new Dimension(110, 25));
        this.btnExcel.setPreferredSize(new Dimension(110, 25));
        this.btnExcel.setTabControlNo(1);
        this.btnExcel.addActionListener(new ActionListener() {

            /*
             * @see
             * java.awt.event.ActionListener#actionPerformed(java.awt.
             * event.ActionEvent)
             */
            @Override
            public void actionPerformed(ActionEvent e) {
                // The wait cursor is shown while the export runs; the call is made directly on the
                // event thread, so the default cursor comes back as soon as excelOutPut returns.
                GL0360JournalizingSearchSummaryDialog.this.setCursor(Cursor
                        .getPredefinedCursor(Cursor.WAIT_CURSOR));

                ctrl.excelOutPut();

                GL0360JournalizingSearchSummaryDialog.this.setCursor(Cursor
                        .getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        // The Excel button sits third in the row, with a 10 pixel gap before the return button.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        this.pnlButton.add(this.btnExcel, gridBagConstraints);

        this.btnReturn.setLangMessageID("C00405");
        // F12 triggers the return button, which leaves closing the dialog to the controller
        // instead of calling dispose here.
        this.btnReturn.setShortcutKey(KeyEvent.VK_F12);
        this.btnReturn.setMaximumSize(new Dimension(110, 25));
        this.btnReturn.setMinimumSize(new Dimension(110, 25));
        this.btnReturn.setPreferredSize(new Dimension(110, 25));
        this.btnReturn.setTabControlNo(2);
        this.btnReturn.addActionListener(new ActionListener() {

            /*
             * @see
             * java.awt.event.ActionListener#actionPerformed(java.awt.
             * event.ActionEvent)
             */
            @Override
            public void actionPerformed(ActionEvent e) {
                ctrl.disposeDialog();
            }
        });
        // The last item in the row takes plain constraints, so no trailing inset follows it.
        this.pnlButton.add(this.btnReturn, new GridBagConstraints());

        gridBagConstraints = new GridBagConstraints();
        // A 20 pixel top inset leaves space above the button row; default constraints put the row
        // in the grid's first cell.
        gridBagConstraints.insets = new Insets(20, 0, 0, 0);
        this.getContentPane().add(this.pnlButton, gridBagConstraints);

        this.sprButton.setMaximumSize(new Dimension(720, 3));
        this.sprButton.setMinimumSize(new Dimension(750, 3));
        this.sprButton.setPreferredSize(new Dimension(720, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // Row 1 of the content grid, with 5 pixels above and below the rule.
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        this.getContentPane().add(this.sprButton, gridBagConstraints);

        // Everything inside this bordered box is arranged by the GroupLayout built further down,
        // not by the content pane's grid.
        this.pnlDetail1.setBorder(BorderFactory.createEtchedBorder());
        this.pnlDetail1.setMaximumSize(new Dimension(700, 500));
        this.pnlDetail1.setMinimumSize(new Dimension(700, 500));
        this.pnlDetail1.setPreferredSize(new Dimension(700, 500));

        // Captions in this dialog are set through message IDs rather than literal text.
        this.lblSearchItem.setLangMessageID("C01059");

        // The panel only wraps the table in a BoxLayout and fixes its box at 270 by 455, which the
        // detail layout then uses as the search column's size.
        this.pnlSearchItem.setLayout(new BoxLayout(this.pnlSearchItem,
                BoxLayout.X_AXIS));
        this.pnlSearchItem.setMaximumSize(new Dimension(270, 455));
        this.pnlSearchItem.setMinimumSize(new Dimension(270, 455));
        this.pnlSearchItem.setPreferredSize(new Dimension(270, 455));

        this.ssSearchItem.setTabControlNo(-1);
        this.ssSearchItem
                .addSelectListener(new JCSelectAdapter() {

                    // Only events whose action code is 0 are forwarded, and the controller
                    // receives the selection's end row; for example, a drag from row 2 to row 5
                    // hands it row 5.
                    public void select(JCSelectEvent evt) {
                        if (evt.getAction() == 0) {
                            ctrl.cntrolComponentBySS(evt.getEndRow());
                        }
                    }
                });
        this.pnlSearchItem.add(this.ssSearchItem);

        // The three section panels are each set to 393 by 150; the detail layout later pins this
        // one to 130 high.
        this.pnlVerticalAxis.setMaximumSize(new Dimension(393, 150));
        this.pnlVerticalAxis.setMinimumSize(new Dimension(393, 150));
        this.pnlVerticalAxis.setPreferredSize(new Dimension(393, 150));

        this.lblVerticalAxis.setLangMessageID("C01153");

        // Entry and cancel buttons in all three sections share the same two message IDs, so they
        // show the same captions and differ only in the controller method they call and their tab
        // numbers, 3 to 8.
        this.btnVerticalAxisEntry.setLangMessageID("C01524");
        this.btnVerticalAxisEntry.setTabControlNo(3);
        this.btnVerticalAxisEntry.addActionListener(new ActionListener() {

            /*
             * @see
             * java.awt.event.ActionListener#actionPerformed(java.awt.
             * event.ActionEvent)
             */
            @Override
            public void actionPerformed(ActionEvent e) {
                ctrl.btnVerticalAxisEntryActionPerformed();
            }
        });

        this.btnVerticalAxisCancel.setLangMessageID("C01530");
        this.btnVerticalAxisCancel.setTabControlNo(4);
        this.btnVerticalAxisCancel.addActionListener(new ActionListener() {

            /*
             * @see
             * java.awt.event.ActionListener#actionPerformed(java.awt.
             * event.ActionEvent)
             */
            @Override
            public void actionPerformed(ActionEvent e) {
                ctrl.btnVerticalAxisCancelActionPerformed();
            }
        });

        // Zeroing the border and margin lets the checkbox sit flush on the header baseline next to
        // lblVerticalAxis.
        this.chkSubtotalStatus.setBorder(BorderFactory.createEmptyBorder(0, 0,
                0, 0));
        this.chkSubtotalStatus.setEnabled(false);
        this.chkSubtotalStatus.setLangMessageID("C01167");
        this.chkSubtotalStatus.setMargin(new Insets(0, 0, 0, 0));
        this.chkSubtotalStatus.setTabControlNo(9);

        // The wrapper fixes the table's box at 290 by 100; the section layout sizes this wrapper,
        // not the table itself.
        this.pnlVerticalAxisTable.setLayout(new BoxLayout(
                this.pnlVerticalAxisTable, BoxLayout.X_AXIS));
        this.pnlVerticalAxisTable.setMaximumSize(new Dimension(290, 100));
        this.pnlVerticalAxisTable.setMinimumSize(new Dimension(290, 100));
        this.pnlVerticalAxisTable.setPreferredSize(new Dimension(290, 100));

        this.ssVerticalAxis.setTabControlNo(-1);
        // Allows several rows to be selected at once; the same pair of calls is repeated for the
        // horizontal-axis and coefficient tables.
        this.ssVerticalAxis.setSelectMaltiLine(true);
        // The section's cancel button is handed to the table; what the table does with it when the
        // selection changes is decided inside TTable.
        this.ssVerticalAxis.addSpreadSheetSelectChange(this.btnVerticalAxisCancel);
        this.pnlVerticalAxisTable.add(this.ssVerticalAxis);

        // Horizontally: a container gap, a column holding both buttons, a related gap, then a
        // column whose top line is the label pushed away from the checkbox by a gap (preferred
        // 209, free to grow) and whose body is the table panel (preferred width 292, growable),
        // then a closing container gap.
        GroupLayout pnlVerticalAxisLayout = new GroupLayout(
                this.pnlVerticalAxis);
        this.pnlVerticalAxis.setLayout(pnlVerticalAxisLayout);
        pnlVerticalAxisLayout
                .setHorizontalGroup(pnlVerticalAxisLayout
                        .createParallelGroup(GroupLayout.LEADING)
                        .add(pnlVerticalAxisLayout
                                .createSequentialGroup()
                                .addContainerGap()
                                .add(pnlVerticalAxisLayout
                                        .createParallelGroup(
                                                GroupLayout.LEADING)
                                        .add(this.btnVerticalAxisCancel,
                                                GroupLayout.PREFERRED_SIZE,
                                                GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.PREFERRED_SIZE)
                                        .add(this.btnVerticalAxisEntry,
                                                GroupLayout.PREFERRED_SIZE,
                                                GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(pnlVerticalAxisLayout
                                        .createParallelGroup(
                                                GroupLayout.LEADING)
                                        .add(pnlVerticalAxisLayout
                                                .createSequentialGroup()
                                                .add(this.lblVerticalAxis,
                                                        GroupLayout.PREFERRED_SIZE,
                                                        GroupLayout.DEFAULT_SIZE,
                                                        GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(
                                                        LayoutStyle.RELATED,
                                                        209, Short.MAX_VALUE)
                                                .add(this.chkSubtotalStatus,
                                                        GroupLayout.PREFERRED_SIZE,
                                                        GroupLayout.DEFAULT_SIZE,
                                                        GroupLayout.PREFERRED_SIZE))
                                        .add(this.pnlVerticalAxisTable,
                                                GroupLayout.DEFAULT_SIZE, 292,
                                                Short.MAX_VALUE))
                                .addContainerGap()));
        // Vertically: the label and checkbox share a baseline row; below it, the button stack
        // (entry above cancel, then a fixed 57 pixel spacer) runs beside the table panel, whose
        // minimum is its preferred size and whose layout preference is 98 and growable, followed
        // by a container gap.
        pnlVerticalAxisLayout.setVerticalGroup(pnlVerticalAxisLayout
                .createParallelGroup(GroupLayout.LEADING).add(
                        pnlVerticalAxisLayout
                                .createSequentialGroup()
                                .add(pnlVerticalAxisLayout
                                        .createParallelGroup(
                                                GroupLayout.BASELINE)
                                        .add(this.lblVerticalAxis,
                                                GroupLayout.PREFERRED_SIZE,
                                                GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.PREFERRED_SIZE)
                                        .add(this.chkSubtotalStatus,
                                                GroupLayout.PREFERRED_SIZE,
                                                GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(pnlVerticalAxisLayout
                                        .createParallelGroup(
                                                GroupLayout.LEADING)
                                        .add(pnlVerticalAxisLayout
                                                .createSequentialGroup()
                                                .add(this.btnVerticalAxisEntry,
                                                        GroupLayout.PREFERRED_SIZE,
                                                        GroupLayout.DEFAULT_SIZE,
                                                        GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(
                                                        LayoutStyle.RELATED)
                                                .add(this.btnVerticalAxisCancel,
                                                        GroupLayout.PREFERRED_SIZE,
                                                        GroupLayout.DEFAULT_SIZE,
                                                        GroupLayout.PREFERRED_SIZE)
                                                .add(57, 57, 57))
                                        .add(pnlVerticalAxisLayout
                                                .createSequentialGroup()
                                                .add(this.pnlVerticalAxisTable,
                                                        GroupLayout.PREFERRED_SIZE,
                                                        98, Short.MAX_VALUE)
                                                .addContainerGap()))));

        // The horizontal-axis section repeats the same structure without a checkbox, so its header
        // is the label alone instead of a baseline row.
        this.pnlHorizontalAxis.setMaximumSize(new Dimension(393, 150));
        this.pnlHorizontalAxis.setMinimumSize(new Dimension(393, 150));
        this.pnlHorizontalAxis.setPreferredSize(new Dimension(393, 150));

        this.btnHorizontalAxisEntry.setLangMessageID("C01524");
        this.btnHorizontalAxisEntry.setTabControlNo(5);
        this.btnHorizontalAxisEntry.addActionListener(new ActionListener() {

            /*
             * @see
             * java.awt.event.ActionListener#actionPerformed(java.awt.
             * event.ActionEvent)
             */
            @Override
            public void actionPerformed(ActionEvent e) {
                ctrl.btnHorizontalAxisEntryActionPerformed();
            }
        });

        this.btnHorizontalCancel.setLangMessageID("C01530");
        this.btnHorizontalCancel.setTabControlNo(6);
        this.btnHorizontalCancel.addActionListener(new ActionListener() {

            /*
             * @see
             * java.awt.event.ActionListener#actionPerformed(java.awt.
             * event.ActionEvent)
             */
            @Override
            public void actionPerformed(ActionEvent e) {
                ctrl.btnHorizontalCancelActionPerformed();
            }
        });

        this.lblHorizontalAxis.setLangMessageID("C01002");

        this.pnlHorizontalAxisTable.setLayout(new BoxLayout(
                this.pnlHorizontalAxisTable, BoxLayout.X_AXIS));
        this.pnlHorizontalAxisTable.setMaximumSize(new Dimension(290, 100));
        this.pnlHorizontalAxisTable.setMinimumSize(new Dimension(290, 100));
        this.pnlHorizontalAxisTable.setPreferredSize(new Dimension(290, 100));

        this.ssHorizontalAxis.setTabControlNo(-1);
        this.ssHorizontalAxis.setSelectMaltiLine(true);
        this.ssHorizontalAxis
                .addSpreadSheetSelectChange(this.btnHorizontalCancel);
        this.pnlHorizontalAxisTable.add(this.ssHorizontalAxis);

        // Same horizontal arrangement as the vertical-axis section: the buttons on the left, and
        // the label and the 292-wide growable table on the right.
        GroupLayout pnlHorizontalAxisLayout = new GroupLayout(
                this.pnlHorizontalAxis);
        this.pnlHorizontalAxis.setLayout(pnlHorizontalAxisLayout);
        pnlHorizontalAxisLayout
                .setHorizontalGroup(pnlHorizontalAxisLayout
                        .createParallelGroup(GroupLayout.LEADING)
                        .add(pnlHorizontalAxisLayout
                                .createSequentialGroup()
                                .addContainerGap()
                                .add(pnlHorizontalAxisLayout
                                        .createParallelGroup(
                                                GroupLayout.LEADING)
                                        .add(this.btnHorizontalAxisEntry,
                                                GroupLayout.PREFERRED_SIZE,
                                                GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.PREFERRED_SIZE)
                                        .add(this.btnHorizontalCancel,
                                                GroupLayout.PREFERRED_SIZE,
                                                GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(pnlHorizontalAxisLayout
                                        .createParallelGroup(
                                                GroupLayout.LEADING)
                                        .add(this.lblHorizontalAxis,
                                                GroupLayout.PREFERRED_SIZE,
                                                GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.PREFERRED_SIZE)
                                        .add(this.pnlHorizontalAxisTable,
                                                GroupLayout.DEFAULT_SIZE, 292,
                                                Short.MAX_VALUE))
                                .addContainerGap()));
        // Vertical differences from the section above: a 78 pixel spacer under the buttons, and a
        // table panel that may shrink below its preferred size, with a preferred height of 119.
        pnlHorizontalAxisLayout.setVerticalGroup(pnlHorizontalAxisLayout
                .createParallelGroup(GroupLayout.LEADING).add(
                        pnlHorizontalAxisLayout
                                .createSequentialGroup()
                                .add(this.lblHorizontalAxis,
                                        GroupLayout.PREFERRED_SIZE,
                                        GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(pnlHorizontalAxisLayout
                                        .createParallelGroup(
                                                GroupLayout.LEADING)
                                        .add(pnlHorizontalAxisLayout
                                                .createSequentialGroup()
                                                .add(this.btnHorizontalAxisEntry,
                                                        GroupLayout.PREFERRED_SIZE,
                                                        GroupLayout.DEFAULT_SIZE,
                                                        GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(
                                                        LayoutStyle.RELATED)
                                                .add(this.btnHorizontalCancel,
                                                        GroupLayout.PREFERRED_SIZE,
                                                        GroupLayout.DEFAULT_SIZE,
                                                        GroupLayout.PREFERRED_SIZE)
                                                .add(78, 78, 78))
                                        .add(pnlHorizontalAxisLayout
                                                .createSequentialGroup()
                                                .add(this.pnlHorizontalAxisTable,
                                                        GroupLayout.DEFAULT_SIZE,
                                                        119, Short.MAX_VALUE)
                                                .addContainerGap()))));

        // The coefficient section gets the same 393 by 150 box as the other two sections, which
        // keeps the right-hand column's preferred width at 393.
        this.pnlCoefficientInfo.setMaximumSize(new Dimension(393, 150));
        this.pnlCoefficientInfo.setMinimumSize(new Dimension(393, 150));
        this.pnlCoefficientInfo.setPreferredSize(new Dimension(393, 150));

        this.btnCoefficientInfoEntry.setLangMessageID("C01524");
        this.btnCoefficientInfoEntry.setTabControlNo(7);
        this.btnCoefficientInfoEntry.addActionListener(new ActionListener() {

            /*
             * @see
             * java.awt.event.ActionListener#actionPerformed(java.awt.
             * event.ActionEvent)
             */
            @Override
            public void actionPerformed(ActionEvent e) {
                ctrl.btnCoefficientInfoEntryActionPerformed();
            }
        });

        this.btnCoefficientInfoCancel.setLangMessageID("C01530");
        this.btnCoefficientInfoCancel.setTabControlNo(8);
        this.btnCoefficientInfoCancel.addActionListener(new ActionListener() {

            /*
             * @see
             * java.awt.event.ActionListener#actionPerformed(java.awt.
             * event.ActionEvent)
             */
            @Override
            public void actionPerformed(ActionEvent e) {
                ctrl.btnCoefficientInfoCancelActionPerformed();
            }
        });

        this.lblCoefficientInfo.setLangMessageID("C01048");

        this.pnlCoefficientInfoTable.setLayout(new BoxLayout(
                this.pnlCoefficientInfoTable, BoxLayout.X_AXIS));
        this.pnlCoefficientInfoTable.setMaximumSize(new Dimension(290, 100));
        this.pnlCoefficientInfoTable.setMinimumSize(new Dimension(290, 100));
        this.pnlCoefficientInfoTable.setPreferredSize(new Dimension(290, 100));

        this.ssCoefficientInfo.setTabControlNo(-1);
        this.ssCoefficientInfo.setSelectMaltiLine(true);
        this.ssCoefficientInfo
                .addSpreadSheetSelectChange(this.btnCoefficientInfoCancel);
        this.pnlCoefficientInfoTable.add(this.ssCoefficientInfo);

        // Unlike the other two sections, the button column is TRAILING-aligned, so a narrower
        // button lines up with the right edge of the wider one, next to the table.
        GroupLayout pnlCoefficientInfoLayout = new GroupLayout(
                this.pnlCoefficientInfo);
        this.pnlCoefficientInfo.setLayout(pnlCoefficientInfoLayout);
        pnlCoefficientInfoLayout
                .setHorizontalGroup(pnlCoefficientInfoLayout
                        .createParallelGroup(GroupLayout.LEADING)
                        .add(pnlCoefficientInfoLayout
                                .createSequentialGroup()
                                .addContainerGap()
                                .add(pnlCoefficientInfoLayout
                                        .createParallelGroup(
                                                GroupLayout.TRAILING)
                                        .add(this.btnCoefficientInfoEntry,
                                                GroupLayout.PREFERRED_SIZE,
                                                GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.PREFERRED_SIZE)
                                        .add(this.btnCoefficientInfoCancel,
                                                GroupLayout.PREFERRED_SIZE,
                                                GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(pnlCoefficientInfoLayout
                                        .createParallelGroup(
                                                GroupLayout.LEADING)
                                        .add(this.lblCoefficientInfo,
                                                GroupLayout.PREFERRED_SIZE,
                                                GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.PREFERRED_SIZE)
                                        .add(this.pnlCoefficientInfoTable,
                                                GroupLayout.DEFAULT_SIZE, 292,
                                                Short.MAX_VALUE))
                                .addContainerGap()));
        // Vertically, the button stack is marked LEADING inside a TRAILING group with the table
        // (preferred 119), so the buttons start level with the table's top; the closing container
        // gap follows the whole group, and no fixed spacer is placed under the buttons.
        pnlCoefficientInfoLayout.setVerticalGroup(pnlCoefficientInfoLayout
                .createParallelGroup(GroupLayout.LEADING).add(
                        pnlCoefficientInfoLayout
                                .createSequentialGroup()
                                .add(this.lblCoefficientInfo,
                                        GroupLayout.PREFERRED_SIZE,
                                        GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(pnlCoefficientInfoLayout
                                        .createParallelGroup(GroupLayout.TRAILING)
                                        .add(GroupLayout.LEADING,
                                                pnlCoefficientInfoLayout
                                                        .createSequentialGroup()
                                                        .add(this.btnCoefficientInfoEntry,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(
                                                                LayoutStyle.RELATED)
                                                        .add(this.btnCoefficientInfoCancel,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE))
                                        .add(this.pnlCoefficientInfoTable,
                                                GroupLayout.DEFAULT_SIZE, 119,
                                                Short.MAX_VALUE))
                                .addContainerGap()));

        // Detail layout: a left column for the search-item label and table, and a right column for
        // the three section panels.
        GroupLayout pnlDetail1Layout = new GroupLayout(this.pnlDetail1);
        this.pnlDetail1.setLayout(pnlDetail1Layout);
        // Horizontally: a container gap, the search column, a fixed 10, a non-resizable parallel
        // group of the three sections, then a fixed 13. Because that group cannot resize and each
        // section may grow to Short.MAX_VALUE, all three take the group's width, their shared
        // preferred 393. If the label is narrower than the search panel, that gives 270 + 10 + 393
        // + 13 = 686 pixels plus the leading container gap.
        pnlDetail1Layout.setHorizontalGroup(pnlDetail1Layout
                .createParallelGroup(GroupLayout.LEADING)
                .add(
                        pnlDetail1Layout
                                .createSequentialGroup()
                                .addContainerGap()
                                .add(pnlDetail1Layout
                                        .createParallelGroup(
                                                GroupLayout.LEADING)
                                        .add(this.pnlSearchItem,
                                                GroupLayout.PREFERRED_SIZE,
                                                GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.PREFERRED_SIZE)
                                        .add(this.lblSearchItem,
                                                GroupLayout.PREFERRED_SIZE,
                                                GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.PREFERRED_SIZE))
                                .add(10, 10, 10)
                                .add(pnlDetail1Layout
                                        .createParallelGroup(GroupLayout.LEADING,
                                                false)
                                        .add(this.pnlHorizontalAxis,
                                                GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.DEFAULT_SIZE,
                                                Short.MAX_VALUE)
                                        .add(this.pnlVerticalAxis,
                                                GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.DEFAULT_SIZE,
                                                Short.MAX_VALUE)
                                        .add(GroupLayout.TRAILING,
                                                this.pnlCoefficientInfo,
                                                GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.DEFAULT_SIZE,
                                                Short.MAX_VALUE)).add(13, 13,
                                        13)));
        // Vertically both columns start together. On the right, the vertical-axis section is
        // pinned to 130 (minimum, preferred and maximum), followed by the other two sections at
        // their preferred 150 with related gaps. On the left, the label sits above the 455-high
        // search panel. The trailing gap is at least 10 and absorbs any remaining height of the
        // 500-high panel.
        pnlDetail1Layout
                .setVerticalGroup(pnlDetail1Layout
                        .createParallelGroup(GroupLayout.LEADING)
                        .add(pnlDetail1Layout
                                .createSequentialGroup()
                                .addContainerGap()
                                .add(pnlDetail1Layout
                                        .createParallelGroup(
                                                GroupLayout.LEADING)
                                        .add(pnlDetail1Layout
                                                .createSequentialGroup()
                                                .add(this.pnlVerticalAxis,
                                                        GroupLayout.PREFERRED_SIZE,
                                                        130,
                                                        GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(
                                                        LayoutStyle.RELATED)
                                                .add(this.pnlHorizontalAxis,
                                                        GroupLayout.PREFERRED_SIZE,
                                                        GroupLayout.DEFAULT_SIZE,
                                                        GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(
                                                        LayoutStyle.RELATED)
                                                .add(this.pnlCoefficientInfo,
                                                        GroupLayout.PREFERRED_SIZE,
                                                        GroupLayout.DEFAULT_SIZE,
                                                        GroupLayout.PREFERRED_SIZE))
                                        .add(pnlDetail1Layout
                                                .createSequentialGroup()
                                                .add(this.lblSearchItem,
                                                        GroupLayout.PREFERRED_SIZE,
                                                        GroupLayout.DEFAULT_SIZE,
                                                        GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(
                                                        LayoutStyle.RELATED)
                                                .add(this.pnlSearchItem,
                                                        GroupLayout.PREFERRED_SIZE,
                                                        GroupLayout.DEFAULT_SIZE,
                                                        GroupLayout.PREFERRED_SIZE)))
                                .addContainerGap(10, Short.MAX_VALUE)));

        // Row 2 of the content grid, with a 40 pixel bottom margin under the detail panel.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 0, 40, 0);
        this.getContentPane().add(this.pnlDetail1, gridBagConstraints);

        // Sizes the dialog to the preferred sizes of everything added above, so it has to stay the
        // last step, after all components and layouts are in place.
        this.pack();
    }
}
