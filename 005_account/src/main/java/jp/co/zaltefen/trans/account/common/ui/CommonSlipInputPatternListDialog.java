/*
 * Builds a dialog that lists patterns in a three-column table, above a row of three filter fields
 * (pattern number, date, summary) and a row of search, settle and cancel buttons. The buttons only
 * forward to CommonSlipInputPatternListDialogCtrl. Search runs the controller's date check first
 * and refocuses the date field if it fails; settle calls the controller's settle; cancel clears
 * isSettle and asks the controller to dispose the dialog. setDataList loads rows and initSlipList
 * empties the table; both swap in a fresh data source and set the column-label style again.
 */
package jp.co.zaltefen.trans.account.common.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JScrollBar;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * 伝票一覧
 */
public class CommonSlipInputPatternListDialog extends TDialog {

    /**
     * Controller that receives every button action; set once in the constructor.
     */
    private CommonSlipInputPatternListDialogCtrl ctrl;

    /**
     * 確定状態.
     */
    boolean isSettle = false;

    /**
     * Current table source; every init or data load replaces it rather than changing it.
     */
    private JCVectorDataSource ds;

    /** clabel */
    String[] clabel = null;

    /** 取消.. */
    TButton btnCancellation;

    /** 抽出.. */
    TButton btnSeach;

    /** 確定.. */
    TButton btnSettle;

    /** 伝票日付.. */
    TTextField dtSilpDate;

    TPanel pnlButton;

    TPanel pnlSlipList;

    /**
     * Result table; tab number 7 places it after the fields (1 to 3) and the buttons (4 to 6).
     */
    TTable ssSlipList;

    TPanel tPanel1;

    /** 摘要.. */
    TTextField txtOutLine;

    /** パターン番号.. */
    TTextField txtPatternNumber;

    /**
     * Constructor
     * @param parent
     * @param modal
     * @param ctrl
     * @param userLang
     */
    public CommonSlipInputPatternListDialog(Dialog parent, boolean modal, CommonSlipInputPatternListDialogCtrl ctrl,
            String userLang) {
        super(parent, modal);
        this.ctrl = ctrl;

        // 仕訳表示用ラベル
        clabel = new String[] { "C00987", "C01816", "C00569" };

        // The label codes must be set before this call, because initComponents ends with
        // initSlipList, which looks them up.
        initComponents(userLang);

        super.initDialog();
    }

    /**
     * Component初期化
     * 
     * @param userLang
     */
    private void initComponents(final String userLang) {
        GridBagConstraints gridBagConstraints;

        pnlSlipList = new TPanel();
        ssSlipList = new TTable();
        tPanel1 = new TPanel();
        txtPatternNumber = new TTextField();
        dtSilpDate = new TTextField();
        txtOutLine = new TTextField();
        pnlButton = new TPanel();
        btnSeach = new TButton();
        btnSettle = new TButton();
        btnCancellation = new TButton();

        ssSlipList.setTabControlNo(7);

        // The content pane stacks three panels: the table first (added with default constraints),
        // the filter row at gridy 1 and the buttons at gridy 2.
        getContentPane().setLayout(new GridBagLayout());

        pnlSlipList.setLayout(new BoxLayout(pnlSlipList, BoxLayout.X_AXIS));

        // Maximum, minimum and preferred sizes are all 720 by 400, so the layout cannot stretch or
        // shrink the table.
        pnlSlipList.setMaximumSize(new Dimension(720, 400));
        pnlSlipList.setMinimumSize(new Dimension(720, 400));
        pnlSlipList.setPreferredSize(new Dimension(720, 400));
        pnlSlipList.add(ssSlipList);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        getContentPane().add(pnlSlipList, gridBagConstraints);

        tPanel1.setLayout(new GridBagLayout());

        // The filter widths add up to the panel width: 135 + 85 + 500 = 720.
        tPanel1.setMaximumSize(new Dimension(720, 20));
        tPanel1.setMinimumSize(new Dimension(720, 20));
        tPanel1.setPreferredSize(new Dimension(720, 20));
        txtPatternNumber.setMaximumSize(new Dimension(135, 20));
        txtPatternNumber.setMinimumSize(new Dimension(135, 20));
        txtPatternNumber.setPreferredSize(new Dimension(135, 20));
        txtPatternNumber.setTabControlNo(1);
        txtPatternNumber.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        tPanel1.add(txtPatternNumber, gridBagConstraints);

        dtSilpDate.setMaximumSize(new Dimension(85, 20));
        dtSilpDate.setMinimumSize(new Dimension(85, 20));
        dtSilpDate.setPreferredSize(new Dimension(85, 20));
        dtSilpDate.setTabControlNo(2);
        dtSilpDate.setImeMode(false);
        // Ten characters fit a yyyy/MM/dd date; the character class given to setRegex covers
        // digits and the slash.
        dtSilpDate.setMaxLength(10);
        dtSilpDate.setRegex("[0-9/]");

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        tPanel1.add(dtSilpDate, gridBagConstraints);

        txtOutLine.setMaximumSize(new Dimension(500, 20));
        txtOutLine.setMinimumSize(new Dimension(500, 20));
        txtOutLine.setPreferredSize(new Dimension(500, 20));
        txtOutLine.setTabControlNo(3);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        tPanel1.add(txtOutLine, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 10, 0, 10);
        getContentPane().add(tPanel1, gridBagConstraints);

        pnlButton.setLayout(new GridBagLayout());

        // Button widths plus the cancel button's left inset also total 720: 110 + 110 + 390 + 110.
        pnlButton.setMaximumSize(new Dimension(720, 25));
        pnlButton.setMinimumSize(new Dimension(720, 25));
        pnlButton.setPreferredSize(new Dimension(720, 25));
        btnSeach.setLangMessageID("C00155");
        // F2, F8 and F12 are the shortcuts for search, settle and cancel.
        btnSeach.setShortcutKey(KeyEvent.VK_F2);
        btnSeach.setMaximumSize(new Dimension(110, 25));
        btnSeach.setMinimumSize(new Dimension(110, 25));
        btnSeach.setPreferredSize(new Dimension(110, 25));
        btnSeach.setTabControlNo(4);
        pnlButton.add(btnSeach, new GridBagConstraints());

        btnSeach.addActionListener(new ActionListener() {

            public void actionPerformed(final ActionEvent evt) {
                // 日付チェック
                if (CommonSlipInputPatternListDialog.this.ctrl.checkDate(dtSilpDate.getValue())) {
                    CommonSlipInputPatternListDialog.this.ctrl.searchData();
                } else {
                    dtSilpDate.requestFocus();
                }
            }
        });

        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        btnSettle.setMaximumSize(new Dimension(110, 25));
        btnSettle.setMinimumSize(new Dimension(110, 25));
        btnSettle.setPreferredSize(new Dimension(110, 25));
        btnSettle.setTabControlNo(5);
        pnlButton.add(btnSettle, new GridBagConstraints());

        btnSettle.addActionListener(new ActionListener() {

            // Settle is only forwarded; this listener leaves isSettle as it is.
            public void actionPerformed(final ActionEvent evt) {
                // 確定ボタンの押下

                CommonSlipInputPatternListDialog.this.ctrl.settle();
            }
        });

        btnCancellation.setLangMessageID("C00405");
        btnCancellation.setShortcutKey(KeyEvent.VK_F12);
        btnCancellation.setMaximumSize(new Dimension(110, 25));
        btnCancellation.setMinimumSize(new Dimension(110, 25));
        btnCancellation.setPreferredSize(new Dimension(110, 25));
        btnCancellation.setTabControlNo(6);
        gridBagConstraints = new GridBagConstraints();
        // The 390-pixel left inset pushes cancel to the far right of the 720-wide button row.
        gridBagConstraints.insets = new Insets(0, 390, 0, 0);
        pnlButton.add(btnCancellation, gridBagConstraints);

        btnCancellation.addActionListener(new ActionListener() {

            public void actionPerformed(final ActionEvent evt) {
                // 閉じるボタンの押下
                isSettle = false;

                // isSettle is cleared before closing, so a cancelled dialog reports no
                // confirmation.
                CommonSlipInputPatternListDialog.this.ctrl.disposeDialog();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        getContentPane().add(pnlButton, gridBagConstraints);

        ssSlipList.addSpreadSheetSelectChange(btnSettle);
        ssSlipList.setEnterToButton(true);
        ssSlipList.setSort(true);
        // 行ラベルは非表示
        ssSlipList.setRowLabelDisplay(false);

        // 列ラベルは表示
        ssSlipList.setColumnLabelDisplay(true);

        ssSlipList.setFocusable(true);
        ssSlipList.setSelectIncludeLabels(true);
        ssSlipList.setAllowResizeBy(2);

        ssSlipList.add(new JScrollBar());
        // 縦のSB表示
        ssSlipList.setVertSBDisplay(1);

        // 列見出しセル
        CellStyleModel typeLabelStyle = null;

        // This is the table's shared default label style, so changes here reach every column
        // header.
        typeLabelStyle = ssSlipList.getDefaultLabelStyle();

        // 表題のフォントをBOLDにセット
        typeLabelStyle.setFont(new Font(typeLabelStyle.getFont().getFontName(), Font.BOLD, typeLabelStyle.getFont().getSize()));

        // alignment center
        typeLabelStyle.setHorizontalAlignment(0);

        // col width
        ssSlipList.setCharWidth(0, 11);
        // With column 0 at 11 characters, columns 1 and 2 get 6 and 39.
        ssSlipList.setCharWidth(1, 6);
        ssSlipList.setCharWidth(2, 39);

        // 伝票リストを初期化
        initSlipList(userLang);

        // pack sizes the window from the fixed preferred sizes set above.
        pack();
    }

    /**
     * 伝票リストを初期化
     * 
     * @param userLang
     */
    public void initSlipList(String userLang) {

        // An empty three-column source replaces any earlier results; the column labels are looked
        // up in the user's language from the codes in clabel.
        ds = new JCVectorDataSource();
        ds.setNumColumns(3);
        ds.setNumRows(0);
        ds.setColumnLabels(MessageUtil.getWordList(userLang, clabel));

        ssSlipList.setDataSource(ds);

        // The labels are set bold and centred (alignment 0) again after each source swap.
        CellStyleModel labelStyle = ssSlipList.getDefaultLabelStyle();
        labelStyle.setFont(new Font(null, Font.BOLD, labelStyle.getFont().getSize()));
        labelStyle.setHorizontalAlignment(0);

    }

    /**
     * データをセット
     * 
     * @param cells
     * @param userLang
     */
    protected void setDataList(Vector cells, String userLang) {
        // Builds a fresh source from cells, which should be a Vector of row Vectors with three
        // entries each; the row count comes from cells.size().
        ds = new JCVectorDataSource();
        ds.setColumnLabels(MessageUtil.getWordList(userLang, clabel));
        ds.setCells(cells);
        ds.setNumColumns(3);
        ds.setNumRows(cells.size());
        ssSlipList.setDataSource(ds);

        // Selects the first row and makes it current, so a row is already chosen when results
        // appear.
        ssSlipList.setRowSelection(0, 0);
        ssSlipList.setCurrentCell(0, 0);

        CellStyleModel labelStyle = ssSlipList.getDefaultLabelStyle();
        labelStyle.setFont(new Font(null, Font.BOLD, labelStyle.getFont().getSize()));
        labelStyle.setHorizontalAlignment(0);
        // Each column is restyled from a clone of its first cell's style. Columns 0 and 2 get
        // alignment 2 (LEFT in SwingConstants numbering), and column 1 gets 0, centred.
        CellStyleModel st0 = (CellStyleModel) ssSlipList.getCellStyle(0, 0).clone();
        st0.setHorizontalAlignment(2);
        // The range runs from row 0 to cells.size() within a single column, covering every data
        // row.
        ssSlipList.setCellStyle(new JCCellRange(0, 0, cells.size(), 0), st0);

        // 居中
        CellStyleModel st1 = (CellStyleModel) ssSlipList.getCellStyle(0, 1).clone();
        st1.setHorizontalAlignment(0);
        ssSlipList.setCellStyle(new JCCellRange(0, 1, cells.size(), 1), st1);

        CellStyleModel st2 = (CellStyleModel) ssSlipList.getCellStyle(0, 2).clone();
        st2.setHorizontalAlignment(2);
        ssSlipList.setCellStyle(new JCCellRange(0, 2, cells.size(), 2), st2);

    }

}
