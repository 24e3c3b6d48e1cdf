/*
 * Builds a dialog that lists slips in a four-column table, with filter fields and Search, Settle
 * and Cancel buttons underneath. Both constructors store the controller and the label message IDs,
 * lay out every control in initComponents, and only then call initDialog. Each button hands its
 * work to the controller: Search first asks it to check the date, Settle calls settle, and Cancel
 * clears isSettle before closing. The controller fills the table through setDataList, which
 * replaces the empty data source that initSlipList set up.
 */
package jp.co.zaltefen.trans.account.common.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JScrollBar;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * 仕訳入力共通処理
 */
public class CommonSlipInputListDialog extends TDialog {

    /**
     * Controller that receives every button action. It is also the object the constructor keeps
     * for the listeners.
     */
    protected CommonSlipInputListDialogCtrl ctrl;

    // OKボタン押下チェック
    boolean isSettle = false;

    // **********************************************
    // コンポーネント定義
    // **********************************************
    protected JCVectorDataSource ds;

    /**
     * Message IDs for the four column headings, in column order. initSlipList and setDataList turn
     * them into words in the user's language each time they build a data source.
     */
    String[] clabel = null;

    /**
     * Message IDs for the entries of cmbUpdateDivision, in display order. They are turned into
     * words in the user's language in initComponents.
     */
    String[] checkLable = null;

    TButton btnCancellation;

    TButton btnSeach;

    TButton btnSettle;

    TComboBox cmbUpdateDivision;

    /**
     * Date filter field. The controller's checkDate must accept its value before a search runs.
     */
    TTextField dtSilpDate;

    TPanel pnlButton;

    TPanel pnlSlipList;

    /**
     * Slip table. Its Settle button is tied to row selection, and its column widths are set in
     * characters.
     */
    TTable ssSlipList;

    TPanel tPanel1;

    TTextField txtOutLine;

    TTextField txtSlipNumber;

    /**
     * コンストラクタ
     * 
     * @param parent
     * @param modal
     * @param ctrl
     * @param userLang
     */
    public CommonSlipInputListDialog(Dialog parent, boolean modal, CommonSlipInputListDialogCtrl ctrl, String userLang) {

        // Same as the Frame-parent constructor except for the type of parent.
        super(parent, modal);
        this.ctrl = ctrl;

        // 言語適用
        clabel = new String[] {
                "C00605", "C00599", "C00569", "C01069"
        };
        checkLable = new String[] {
                "", "C01258", "C01750", "C01168", "C00169"
        };
        // initComponents reads checkLable and, through initSlipList, clabel, so both arrays must
        // be set before it is called. super.initDialog is called only after every control exists.
        initComponents(userLang);
        super.initDialog();

    }

    /**
     * コンストラクタ
     * 
     * @param parent
     * @param modal
     * @param ctrl
     * @param userLang
     */
    public CommonSlipInputListDialog(Frame parent, boolean modal, CommonSlipInputListDialogCtrl ctrl, String userLang) {

        super(parent, modal);
        this.ctrl = ctrl;
        // 言語適用
        clabel = new String[] {
                "C00605", "C00599", "C00569", "C01069"
        };
        checkLable = new String[] {
                "", "C01258", "C01750", "C01168", "C00169"
        };
        initComponents(userLang);
        super.initDialog();
    }

    /**
     * 初期化
     * 
     * @param userLang
     */
    protected void initComponents(String userLang) {
        pnlSlipList = new TPanel();
        ssSlipList = new TTable();
        tPanel1 = new TPanel();
        txtSlipNumber = new TTextField();
        dtSilpDate = new TTextField();
        txtOutLine = new TTextField();
        cmbUpdateDivision = new TComboBox();
        pnlButton = new TPanel();
        btnSeach = new TButton();
        btnSettle = new TButton();
        btnCancellation = new TButton();
        // Tab order runs through the filter fields (1 to 4), then the buttons (5 to 7), and ends
        // at the table (8), even though the table comes first on screen.
        ssSlipList.setTabControlNo(8);
        // The content pane has three rows: the table panel is added first with default grid
        // placement, then the filter panel at row 1 and the button panel at row 2.
        getContentPane().setLayout(new GridBagLayout());
        // Axis 0 is BoxLayout.X_AXIS. Setting the same maximum, minimum and preferred size pins
        // the panel at 805 by 400.
        pnlSlipList.setLayout(new BoxLayout(pnlSlipList, 0));
        pnlSlipList.setMaximumSize(new Dimension(805, 400));
        pnlSlipList.setMinimumSize(new Dimension(805, 400));
        pnlSlipList.setPreferredSize(new Dimension(805, 400));
        pnlSlipList.add(ssSlipList);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        getContentPane().add(pnlSlipList, gridBagConstraints);
        tPanel1.setLayout(new GridBagLayout());
        tPanel1.setMaximumSize(new Dimension(805, 20));
        tPanel1.setMinimumSize(new Dimension(805, 20));
        tPanel1.setPreferredSize(new Dimension(805, 20));
        // The four filter widths add up to the panel width: 135 + 85 + 500 + 85 = 805.
        txtSlipNumber.setMaximumSize(new Dimension(135, 20));
        txtSlipNumber.setMinimumSize(new Dimension(135, 20));
        txtSlipNumber.setPreferredSize(new Dimension(135, 20));
        txtSlipNumber.setTabControlNo(1);
        txtSlipNumber.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        tPanel1.add(txtSlipNumber, gridBagConstraints);
        dtSilpDate.setMaximumSize(new Dimension(85, 20));
        dtSilpDate.setMinimumSize(new Dimension(85, 20));
        dtSilpDate.setPreferredSize(new Dimension(85, 20));
        dtSilpDate.setTabControlNo(2);
        dtSilpDate.setImeMode(false);
        // The date field holds at most 10 characters, and its character class admits only digits
        // and '/'.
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
        // The combo entries come from checkLable in the user's language, so their order matches
        // that array.
        cmbUpdateDivision.setModel(new DefaultComboBoxModel(MessageUtil.getWordList(userLang, checkLable)));
        cmbUpdateDivision.setMaximumSize(new Dimension(85, 20));
        cmbUpdateDivision.setMinimumSize(new Dimension(85, 20));
        cmbUpdateDivision.setPreferredSize(new Dimension(85, 20));
        cmbUpdateDivision.setTabControlNo(4);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        tPanel1.add(cmbUpdateDivision, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 10, 0, 10);
        getContentPane().add(tPanel1, gridBagConstraints);
        pnlButton.setLayout(new GridBagLayout());
        pnlButton.setMaximumSize(new Dimension(805, 25));
        pnlButton.setMinimumSize(new Dimension(805, 25));
        pnlButton.setPreferredSize(new Dimension(805, 25));
        btnSeach.setLangMessageID("C00155");
        btnSeach.setShortcutKey(KeyEvent.VK_F2);
        btnSeach.setMaximumSize(new Dimension(110, 25));
        btnSeach.setMinimumSize(new Dimension(110, 25));
        btnSeach.setPreferredSize(new Dimension(110, 25));
        btnSeach.setTabControlNo(5);
        pnlButton.add(btnSeach, new GridBagConstraints());
        btnSeach.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // Search runs only if the controller accepts the typed date. Otherwise focus
                // returns to the date field so it can be corrected.
                if (ctrl.checkDate(dtSilpDate.getValue())) {
                    ctrl.searchData();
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
        btnSettle.setTabControlNo(6);
        pnlButton.add(btnSettle, new GridBagConstraints());
        btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
            	// All Settle logic, including setting isSettle, lives in the controller's settle
            	// method.
            	ctrl.settle();
            }
        });
        btnCancellation.setLangMessageID("C00405");
        btnCancellation.setShortcutKey(KeyEvent.VK_F12);
        btnCancellation.setMaximumSize(new Dimension(110, 25));
        btnCancellation.setMinimumSize(new Dimension(110, 25));
        btnCancellation.setPreferredSize(new Dimension(110, 25));
        btnCancellation.setTabControlNo(7);
        gridBagConstraints = new GridBagConstraints();
        // The 475 left inset pushes Cancel to the right edge: three 110-wide buttons plus 475 make
        // 805, the panel width.
        gridBagConstraints.insets = new Insets(0, 475, 0, 0);
        pnlButton.add(btnCancellation, gridBagConstraints);
        btnCancellation.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // isSettle is cleared before closing, so a read of isSettle after Cancel sees
                // false even if an earlier action had set it.
                isSettle = false;
                ctrl.disposeDialog();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        getContentPane().add(pnlButton, gridBagConstraints);
        // ---------------------------------------
        // スプレッド
        // ---------------------------------------

        ssSlipList.addSpreadSheetSelectChange(btnSettle); // 選択ON/OFF
        // Enter in the table is routed to a button, and the table's sort option is turned on.
        ssSlipList.setEnterToButton(true);
        ssSlipList.setSort(true);
        ssSlipList.setRowLabelDisplay(false);
        ssSlipList.setColumnLabelDisplay(true);
        ssSlipList.setFocusable(true);

        // 行ラベルも選択
        ssSlipList.setSelectIncludeLabels(true);

        // 列リサイズ許可
        ssSlipList.setAllowResizeBy(2);

        JScrollBar hs = new JScrollBar();
        ssSlipList.add(hs);

        // 縦スクロールバー 有効
        ssSlipList.setVertSBDisplay(1);

        // The default label style is made bold and centered here. initSlipList and setDataList
        // apply bold and centering again each time they install a data source.
        CellStyleModel typeLabelStyle = ssSlipList.getDefaultLabelStyle();
        typeLabelStyle.setFont(new Font(typeLabelStyle.getFont().getFontName(), Font.BOLD, typeLabelStyle.getFont()
                .getSize()));
        typeLabelStyle.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

        // 列の表示幅のサイズ
        ssSlipList.setCharWidth(0, 11);
        // Column widths in characters follow clabel's order: 11, 6, 40 and 6 for columns 0 to 3.
        ssSlipList.setCharWidth(1, 6);
        ssSlipList.setCharWidth(2, 40);
        ssSlipList.setCharWidth(3, 6);
        // 初期化
        initSlipList(userLang);
        // pack runs after initSlipList, so the dialog is sized with the empty table and its
        // headings in place.
        pack();

    }

    /**
     * 画面初期化 メソッド
     * 
     * @param userLang
     */
    public void initSlipList(String userLang) {
        // Empty four-column source with localized headings, shown until the controller calls
        // setDataList.
        ds = new JCVectorDataSource();
        ds.setNumColumns(4);
        ds.setNumRows(0);
        ds.setColumnLabels(MessageUtil.getWordList(userLang, clabel));
        ssSlipList.setDataSource(ds);

        CellStyleModel labelStyle = ssSlipList.getDefaultLabelStyle();
        labelStyle.setFont(new Font(null, Font.BOLD, labelStyle.getFont().getSize()));

        labelStyle.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    }

    /**
     * データリスト テーブルセット メソッド
     * 
     * @param cells
     * @param userLang
     */
    protected void setDataList(Vector cells, String userLang) {
        // A fresh data source is built on each call instead of changing the old one. Each element
        // of cells is one row, and the row count is taken from cells.size().
        ds = new JCVectorDataSource();
        ds.setColumnLabels(MessageUtil.getWordList(userLang, clabel));
        ds.setCells(cells);
        ds.setNumColumns(4);
        ds.setNumRows(cells.size());
        ssSlipList.setDataSource(ds);
        // The first row is selected and made current right after the data is loaded.
        ssSlipList.setRowSelection(0, 0);
        ssSlipList.setCurrentCell(0, 0);

        CellStyleModel labelStyle = ssSlipList.getDefaultLabelStyle();
        labelStyle.setFont(new Font(null, Font.BOLD, labelStyle.getFont().getSize()));

        labelStyle.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

        // For each column, the style of its first cell is cloned, given an alignment, and applied
        // from row 0 to row cells.size() in that column. Columns 0 and 2 are left-aligned and
        // columns 1 and 3 are centered, so with 3 rows column 1 gets centered styling over rows 0
        // to 3.
        CellStyleModel st0 = (CellStyleModel)ssSlipList.getCellStyle(0, 0).clone();
        st0.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        ssSlipList.setCellStyle(new JCCellRange(0, 0, cells.size(), 0), st0);
        CellStyleModel st1 = (CellStyleModel)ssSlipList.getCellStyle(0, 1).clone();
        st1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        ssSlipList.setCellStyle(new JCCellRange(0, 1, cells.size(), 1), st1);
        CellStyleModel st2 = (CellStyleModel)ssSlipList.getCellStyle(0, 2).clone();
        st2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        ssSlipList.setCellStyle(new JCCellRange(0, 2, cells.size(), 2), st2);
        CellStyleModel st3 = (CellStyleModel)ssSlipList.getCellStyle(0, 3).clone();
        st3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        ssSlipList.setCellStyle(new JCCellRange(0, 3, cells.size(), 3), st3);
    }

}
