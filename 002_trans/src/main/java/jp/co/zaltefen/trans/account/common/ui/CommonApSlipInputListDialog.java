/*
 * Builds a slip-selection dialog: a header panel holding a sortable table, and below it three
 * input fields and three buttons. Each button handler switches to the wait cursor, sets isSettle
 * where needed and calls its own method on CommonApSlipInputListDialogCtrl: getSlipNum, doSettle
 * or cancel. The controller reads the fields and the result flag, which are package-visible. The
 * table is bound to `ds`, a three-column data source that starts with no rows.
 */
package jp.co.zaltefen.trans.account.common.ui;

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
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;

/**
 * 共通「仕訳伝票入力」のダイアログ
 */
public class CommonApSlipInputListDialog extends TDialog {

    /**
     * Assigned after the components are built. Only the button handlers read it, and only when
     * clicked.
     */
    private CommonApSlipInputListDialogCtrl ctrl;

    /** ボタンイベント */
    boolean isSettle = false;

    /**
     * Starts with 3 columns and 0 rows, as set in initSpreadSheet.
     */
    JCVectorDataSource ds = new JCVectorDataSource();

    /**
     * @param parent
     * @param modal
     * @param ctrl
     * @param strTitleID
     */
    public CommonApSlipInputListDialog(Frame parent, boolean modal, CommonApSlipInputListDialogCtrl ctrl,
            String strTitleID) {
        // initComponents must run before initSpreadSheet, because the latter uses ssJournal and
        // btnSettle.
        super(parent, modal);

        initComponents();

        initSpreadSheet();

        this.ctrl = ctrl;

        // 画面初期表示メッセージセット
        setLangMessageID(strTitleID);

        // ダイアログ初期表示
        super.initDialog();

    }

    private void initSpreadSheet() {
        // Four labels and widths are given. The fourth column has no label and width 0, while the
        // data source holds only three columns.
        String[] columnLabelMessageIDs = new String[] { "C00605", "C00569", "C00229", "" };

        int[] columnWidths = new int[] { 12, 25, 15, 0 };
        ssJournal.initSpreadSheet(columnLabelMessageIDs, columnWidths);

        // 金額列を右寄せにするSS初期化
        CellStyleModel defaultStyle = ssJournal.getDefaultCellStyle();
        // The style is copied from the default, so only column 2 turns right-aligned and the other
        // cells keep the default style.
        JCCellStyle rightStyle = new JCCellStyle(defaultStyle);
        rightStyle.setHorizontalAlignment(SwingConstants.RIGHT);

        ssJournal.setCellStyle(-997, 2, rightStyle);

        ssJournal.setHorizSBPosition(1);
        ssJournal.setVertSBPosition(1);
        // 選択変化選択リスナー追加
        ssJournal.addSpreadSheetSelectChange(btnSettle);

        ssJournal.setSort(true);
        // Column 2 is handled as a number string when sorting.
        ssJournal.setNumberStringColumn(2);
        ssJournal.setRowSelection(0, 0);
        ssJournal.setCurrentCell(0, 0);

        // The table starts empty; rows come only through ds.
        ds.setNumColumns(3);
        ds.setNumRows(0);

        ssJournal.setDataSource(ds);
    }

    /**
     * 画面部品の初期化
     */
    private void initComponents() {
        // Creates every component before the layout code refers to it. Grid row 1 holds the slip
        // number, outline and amount fields; row 2 holds the search, settle and cancel buttons.
        pnlHeader = new TPanel();
        ssJournal = new TTable();
        pnlButton = new TPanel();
        btnSearch = new TButton();
        btnSettle = new TButton();
        btnCancel = new TButton();
        ctrlSlipNumber = new TTextField();
        ctrlSlipOutline = new TTextField();
        numSihaKin = new TNumericField();

        getContentPane().setLayout(new GridBagLayout());

        pnlHeader.setLayout(new BoxLayout(pnlHeader, BoxLayout.X_AXIS));

        pnlHeader.setMaximumSize(new Dimension(700, 200));
        pnlHeader.setMinimumSize(new Dimension(700, 200));
        pnlHeader.setPreferredSize(new Dimension(700, 200));
        pnlHeader.add(ssJournal);

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(30, 0, 0, 0);
        getContentPane().add(pnlHeader, gridBagConstraints1);

        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(660, 60));
        pnlButton.setMinimumSize(new Dimension(660, 60));
        pnlButton.setPreferredSize(new Dimension(660, 60));
        btnSearch.setLangMessageID("C00155");
        btnSearch.setMaximumSize(new Dimension(110, 25));
        btnSearch.setMinimumSize(new Dimension(110, 25));
        btnSearch.setPreferredSize(new Dimension(110, 25));
        btnSearch.setTabControlNo(4);
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // The cursor is switched back only after ctrl.getSlipNum returns, so it shows the
                // wait cursor for the whole call.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSearch.grabFocus();
                ctrl.getSlipNum();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(5, 110, 5, 20);
        pnlButton.add(btnSearch, gridBagConstraints1);

        // Starts disabled, so it cannot be pressed before the table has had a selection change.
        btnSettle.setEnabled(false);
        btnSettle.setLangMessageID("C01019");
        btnSettle.setMaximumSize(new Dimension(110, 25));
        btnSettle.setMinimumSize(new Dimension(110, 25));
        btnSettle.setPreferredSize(new Dimension(110, 25));
        btnSettle.setTabControlNo(5);
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 0);
        btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSettle.grabFocus();
                // The flag is set before doSettle runs, so the controller sees true and may clear
                // it again.
                isSettle = true;
                ctrl.doSettle();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        pnlButton.add(btnSettle, gridBagConstraints1);

        btnCancel.setLangMessageID("C00405");
        btnCancel.setMaximumSize(new Dimension(110, 25));
        btnCancel.setMinimumSize(new Dimension(110, 25));
        btnCancel.setPreferredSize(new Dimension(110, 25));
        btnCancel.setTabControlNo(6);
        btnCancel.setShortcutKey(KeyEvent.VK_F12);
        btnCancel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnCancel.grabFocus();
                // Cancel records false before the controller handles it.
                isSettle = false;
                ctrl.cancel();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(5, 30, 5, 0);
        pnlButton.add(btnCancel, gridBagConstraints1);

        // Slip number: up to 20 characters, with IME turned off.
        ctrlSlipNumber.setMaxLength(20);
        ctrlSlipNumber.setMaximumSize(new Dimension(245, 20));
        ctrlSlipNumber.setMinimumSize(new Dimension(245, 20));
        ctrlSlipNumber.setPreferredSize(new Dimension(245, 20));
        ctrlSlipNumber.setTabControlNo(1);
        ctrlSlipNumber.setImeMode(false);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(5, 10, 0, 0);
        pnlButton.add(ctrlSlipNumber, gridBagConstraints1);

        // Outline text: up to 80 characters.
        ctrlSlipOutline.setMaxLength(80);
        ctrlSlipOutline.setMaximumSize(new Dimension(300, 20));
        ctrlSlipOutline.setMinimumSize(new Dimension(300, 20));
        ctrlSlipOutline.setPreferredSize(new Dimension(300, 20));
        ctrlSlipOutline.setTabControlNo(2);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridwidth = 4;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(5, 5, 0, 0);
        pnlButton.add(ctrlSlipOutline, gridBagConstraints1);

        numSihaKin.setMaximumSize(new Dimension(180, 20));
        numSihaKin.setMinimumSize(new Dimension(180, 20));
        numSihaKin.setPreferredSize(new Dimension(180, 20));
        numSihaKin.setMaxLength(17);
        numSihaKin.setTabControlNo(3);
        // The amount field shows four decimal places with grouping. Input is limited to 17
        // characters.
        numSihaKin.setNumericFormat("#,###,###,##0.0000");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 7;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(5, 5, 0, 125);
        pnlButton.add(numSihaKin, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new Insets(0, 70, 30, 30);
        // The button panel goes in grid row 1 of the content pane, below the header panel.
        getContentPane().add(pnlButton, gridBagConstraints1);

        // Tab order: fields 1 to 3, buttons 4 to 6, then the table as 7.
        ssJournal.setTabControlNo(7);
        // pack sizes the dialog from the preferred sizes set above.
        pack();
    }

    /**
     * The components are package-visible so the controller, in the same package, can read and
     * change them.
     */
    TButton btnCancel;

    TButton btnSearch;

    TButton btnSettle;

    TNumericField numSihaKin;

    TTextField ctrlSlipNumber;

    TTextField ctrlSlipOutline;

    TPanel pnlButton;

    TPanel pnlHeader;

    TTable ssJournal;

}
