/*
 * Builds a modal-capable dialog for choosing items between two lists and wires every button and
 * table event to the controller passed in. A left table and a right table both allow multi-row
 * selection. Four buttons between them call the controller's add, add-all, remove and remove-all
 * handlers, and up and down buttons sit beside the right table. A top row holds two non-editable
 * search-condition fields plus Excel and Return buttons. The dialog keeps no list data or
 * selection logic of its own; each listener only forwards to the controller, and the Excel handler
 * also switches the cursor.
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
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;

/**
 * 
 * クラス名(ClassName) : (GL0360JournalizingSearchItemSelectionsDialog)
 * 機能概要 ：(項目選択画面)
 */

public class GL0360JournalizingSearchItemSelectionsDialog extends TDialog {
	
    /** serialVersionUID */
	private static final long serialVersionUID = 4789456907056690252L;

    /** ***************** コンポーネント定義  **************** */

    private GL0360JournalizingSearchItemSelectionsDialogCtrl ctrl;

    /**
     * Components have no access modifier, so they are package-private; the controller class is
     * referenced without an import, so it sits in this same package and can read and change these
     * fields directly.
     */
    TButton btnAllItemCancel;

    TButton btnAllItemEntry;

    TButton btnCancel;

    TButton btnDown;

    TButton btnEntry;

    TButton btnExcel;

    TButton btnReturn;

    TButton btnUp;

    TLabelField ctrlSearchCondition;

    TPanel pnlButton;

    TPanel pnlDetail1;

    TPanel pnlEntry;

    TPanel pnlLeftItem;

    TPanel pnlRightItem;

    TPanel pnlUpDown;

    JSeparator sprButton;

    /**
     * Left list table, placed at the default grid column 0 of pnlDetail1 and paired with btnEntry.
     */
    TTable ssLeftItem;

    /**
     * Right list table, placed at grid column 2 of pnlDetail1 and paired with btnCancel.
     */
    TTable ssRightItem;

    TTextField txtSearchCondition;

    /**
     * @param w 親ダイアログ
     * @param b モーダルかどうか
     * @param wctrl コントロールクラス
     */
    public GL0360JournalizingSearchItemSelectionsDialog(Dialog w, boolean b, GL0360JournalizingSearchItemSelectionsDialogCtrl wctrl) {
        // The controller reference is stored before initComponents runs, because the listeners
        // created there call ctrl when events fire.
        super(w, b);
        ctrl = wctrl;
        initComponents();
        // The superclass initDialog is called only after initComponents has built and packed the
        // component tree, so it sees the finished dialog.
        super.initDialog();
    }

    /**
     * 
     * (内部メソッド)コンポーネントの初期化をします。
     */
    protected void initComponents() {
        pnlButton = new TPanel();
        ctrlSearchCondition = new TLabelField();
        txtSearchCondition = new TTextField();
        btnExcel = new TButton();
        btnReturn = new TButton();
        sprButton = new JSeparator();
        pnlDetail1 = new TPanel();
        pnlLeftItem = new TPanel();
        ssLeftItem = new TTable();
        pnlRightItem = new TPanel();
        ssRightItem = new TTable();
        pnlEntry = new TPanel();
        btnEntry = new TButton();
        btnAllItemEntry = new TButton();
        btnCancel = new TButton();
        btnAllItemCancel = new TButton();
        pnlUpDown = new TPanel();
        btnUp = new TButton();
        btnDown = new TButton();

        // Content pane rows: row 0 is the button panel, row 1 the separator and row 2 the detail
        // panel.
        getContentPane().setLayout(new GridBagLayout());

        /**************** ボタンパネル ****************/
        pnlButton.setLayout(new GridBagLayout());
        // Setting the maximum, minimum and preferred sizes to the same value pins the panel at 700
        // by 25. With the 110 left and 10 right insets added below, the row takes 820 pixels in
        // all.
        pnlButton.setMaximumSize(new Dimension(700, 25));
        pnlButton.setMinimumSize(new Dimension(700, 25));
        pnlButton.setPreferredSize(new Dimension(700, 25));

        // Both search-condition controls are non-editable and get tab number -1, unlike the
        // buttons and tables, which are numbered 1 to 10.
        ctrlSearchCondition.setEditable(false);
        ctrlSearchCondition.setFieldSize(55);
        ctrlSearchCondition.setLabelSize(65);
        ctrlSearchCondition.setLangMessageID("C01060");
        ctrlSearchCondition.setMaxLength(4);
        ctrlSearchCondition.setTabControlNo(-1);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlButton.add(ctrlSearchCondition, gridBagConstraints);

        txtSearchCondition.setEditable(false);
        txtSearchCondition.setMaxLength(30);
        txtSearchCondition.setMaximumSize(new Dimension(250, 20));
        txtSearchCondition.setMinimumSize(new Dimension(250, 20));
        txtSearchCondition.setPreferredSize(new Dimension(250, 20));
        txtSearchCondition.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        pnlButton.add(txtSearchCondition, gridBagConstraints);

        btnExcel.setActionCommand("");
        btnExcel.setLangMessageID("C01545");
        // Passes F9 to setShortcutKey; Return below gets F12.
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setMaximumSize(new Dimension(110, 25));
        btnExcel.setMinimumSize(new Dimension(110, 25));
        btnExcel.setPreferredSize(new Dimension(110, 25));
        btnExcel.setTabControlNo(1);
        btnExcel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Action listeners run on the event thread, so controller work here blocks the UI,
                // and the wait cursor stays up until excelOutPut returns and the default cursor is
                // restored.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.excelOutPut();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        pnlButton.add(btnExcel, gridBagConstraints);

        btnReturn.setLangMessageID("C00405");
        btnReturn.setShortcutKey(KeyEvent.VK_F12);
        btnReturn.setMaximumSize(new Dimension(110, 25));
        btnReturn.setMinimumSize(new Dimension(110, 25));
        btnReturn.setPreferredSize(new Dimension(110, 25));
        btnReturn.setTabControlNo(2);
        btnReturn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Return only delegates to disposeDialog; how the dialog closes is decided by the
                // controller.
                ctrl.disposeDialog();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlButton.add(btnReturn, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(30, 110, 0, 10);
        getContentPane().add(pnlButton, gridBagConstraints);

        sprButton.setMaximumSize(new Dimension(790, 3));
        sprButton.setMinimumSize(new Dimension(790, 3));
        sprButton.setPreferredSize(new Dimension(790, 3));
        gridBagConstraints = new GridBagConstraints();
        // Explicit gridy 1 places the separator between the button row and the detail panel at
        // gridy 2.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        getContentPane().add(sprButton, gridBagConstraints);

        /***************** 詳細パネル ******************/
        pnlDetail1.setLayout(new GridBagLayout());

        /********************左側一覧パネル *****************/
        pnlLeftItem.setLayout(new BoxLayout(pnlLeftItem, BoxLayout.X_AXIS));
        // The left and right list panels share the same fixed 311 by 480 size, so the two lists
        // line up.
        pnlLeftItem.setMaximumSize(new Dimension(311, 480));
        pnlLeftItem.setMinimumSize(new Dimension(311, 480));
        pnlLeftItem.setPreferredSize(new Dimension(311, 480));

        ssLeftItem.setTabControlNo(4);
        // Both tables get setSelectMaltiLine(true), so the entry and cancel handlers may face one
        // or many selected rows.
        ssLeftItem.setSelectMaltiLine(true);
        // Hands btnEntry to the left table, as btnCancel is handed to the right table below.
        ssLeftItem.addSpreadSheetSelectChange(btnEntry);
        pnlLeftItem.add(ssLeftItem);

        gridBagConstraints = new GridBagConstraints();
        // The 30-pixel left inset is the only margin before the left list. Worked width of the
        // detail row: 30 + 311 + 5 + 100 + 5 + 311 + 50 + 80 = 892 pixels.
        gridBagConstraints.insets = new Insets(0, 30, 0, 0);
        pnlDetail1.add(pnlLeftItem, gridBagConstraints);

        /***************** 右側一覧パネル *******************/
        pnlRightItem.setLayout(new BoxLayout(pnlRightItem, BoxLayout.X_AXIS));
        pnlRightItem.setMaximumSize(new Dimension(311, 480));
        pnlRightItem.setMinimumSize(new Dimension(311, 480));
        pnlRightItem.setPreferredSize(new Dimension(311, 480));

        ssRightItem.setTabControlNo(3);
        ssRightItem.setSelectMaltiLine(true);
        ssRightItem.addSpreadSheetSelectChange(btnCancel);
        // The same controller hook, ssRightItemafterSelect, runs both when the right table loses
        // focus and after each selection, so it may fire more than once for one user action.
        ssRightItem.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                ctrl.ssRightItemafterSelect();
            }
        });
        ssRightItem.addSelectListener(new JCSelectAdapter() {
            public void afterSelect(JCSelectEvent evt) {
                ctrl.ssRightItemafterSelect();
            }
        });

        pnlRightItem.add(ssRightItem);

        gridBagConstraints = new GridBagConstraints();
        // Columns are set explicitly, so adding pnlRightItem before pnlEntry does not change the
        // visual order: left list, entry buttons, right list, up and down buttons.
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        pnlDetail1.add(pnlRightItem, gridBagConstraints);

        /***************** 追加、取消ボタンパネル **********************/
        pnlEntry.setLayout(new GridBagLayout());
        pnlEntry.setMaximumSize(new Dimension(100, 480));
        pnlEntry.setMinimumSize(new Dimension(100, 480));
        pnlEntry.setPreferredSize(new Dimension(100, 480));

        btnEntry.setLangMessageID("C01525");
        btnEntry.setMaximumSize(new Dimension(100, 20));
        btnEntry.setMinimumSize(new Dimension(100, 20));
        btnEntry.setPreferredSize(new Dimension(100, 20));
        // Tab numbers run 5 to 8 for entry, all-entry, cancel and all-cancel. The right table is 3
        // and the left table 4, so the right table comes first in tab order.
        btnEntry.setTabControlNo(5);
        btnEntry.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ctrl.btnEntryActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlEntry.add(btnEntry, gridBagConstraints);

        btnAllItemEntry.setLangMessageID("C01215");
        btnAllItemEntry.setMaximumSize(new Dimension(100, 20));
        btnAllItemEntry.setMinimumSize(new Dimension(100, 20));
        btnAllItemEntry.setPreferredSize(new Dimension(100, 20));
        btnAllItemEntry.setTabControlNo(6);
        btnAllItemEntry.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ctrl.btnAllItemEntryActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlEntry.add(btnAllItemEntry, gridBagConstraints);

        btnCancel.setLangMessageID("C01526");
        btnCancel.setMaximumSize(new Dimension(100, 20));
        btnCancel.setMinimumSize(new Dimension(100, 20));
        btnCancel.setPreferredSize(new Dimension(100, 20));
        btnCancel.setTabControlNo(7);
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ctrl.btnCancelActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlEntry.add(btnCancel, gridBagConstraints);

        btnAllItemCancel.setLangMessageID("C01214");
        btnAllItemCancel.setMaximumSize(new Dimension(100, 20));
        btnAllItemCancel.setMinimumSize(new Dimension(100, 20));
        btnAllItemCancel.setPreferredSize(new Dimension(100, 20));
        btnAllItemCancel.setTabControlNo(8);
        btnAllItemCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ctrl.btnAllItemCancelActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        // A 50-pixel bottom inset, against 5 for the other three buttons, pushes this last button
        // group above the vertical centre of the 480-pixel panel.
        gridBagConstraints.insets = new Insets(0, 0, 50, 0);
        pnlEntry.add(btnAllItemCancel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 5);
        pnlDetail1.add(pnlEntry, gridBagConstraints);

        /***************** 上、下移動ボタンパネル **********************/
        pnlUpDown.setLayout(new GridBagLayout());
        pnlUpDown.setMaximumSize(new Dimension(50, 480));
        pnlUpDown.setMinimumSize(new Dimension(50, 480));
        pnlUpDown.setPreferredSize(new Dimension(50, 480));

        btnUp.setLangMessageID("C01541");
        btnUp.setTabControlNo(9);
        btnUp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ctrl.btnUpActionPerformed();
            }
        });
        pnlUpDown.add(btnUp, new GridBagConstraints());

        btnDown.setLangMessageID("C01542");
        btnDown.setTabControlNo(10);
        btnDown.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ctrl.btnDownPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // A 150-pixel top inset sets the down button well apart from the up button.
        gridBagConstraints.insets = new Insets(150, 0, 0, 0);
        pnlUpDown.add(btnDown, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        // Vertical fill stretches the up and down panel to the row height, which the 480-pixel
        // list panels fix.
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        // An 80-pixel right inset leaves space after the up and down buttons at the end of the
        // row.
        gridBagConstraints.insets = new Insets(0, 0, 0, 80);
        pnlDetail1.add(pnlUpDown, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        getContentPane().add(pnlDetail1, gridBagConstraints);

        // pack sizes the dialog to the preferred sizes set above.
        pack();

    }
}
