/*
 * Builds a list screen with a row of six function-key buttons above a two-column table backed by a
 * JCVectorDataSource. The constructor assigns the controller before building components, because
 * the build step asks it to translate column labels. Each button handler stops at once if its
 * button is disabled; otherwise it takes focus, shows the wait cursor around one controller call
 * and restores the default cursor. The controller hands rows back through setDataList, which
 * replaces the table data and selects the first row. Selecting a row moves the current cell to
 * that row's first column and asks the controller to reset the button states.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCSelectAdapter;
import com.klg.jclass.table.JCSelectEvent;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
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
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * 入港目的マスタ一覧画面
 */
public class HB0150EnteringPortPurposeMasterPanel extends TPanelBusiness {

    private static final long serialVersionUID = 1L;

    /** コントローラ */
    private HB0150EnteringPortPurposeMasterPanelCtrl ctrl;

    /** 一覧のデータソース */
    JCVectorDataSource ds;

    /**
     * コンストラクター
     * 
     * @param ctrl コントローラ
     */
    HB0150EnteringPortPurposeMasterPanel(HB0150EnteringPortPurposeMasterPanelCtrl ctrl) {
        // ctrl must be set before initComponents, because initComponents calls ctrl.getWordList
        // and the listeners it registers call ctrl; with a null field the label lookup would throw
        // NullPointerException.
        this.ctrl = ctrl;
        initComponents();
        // Called only after initComponents has created, configured and added every child
        // component.
        super.initPanel();
    }

    /**
     * 一覧のデータをセットします。
     * 
     * @param cells 行データ
     */
    void setDataList(Vector cells) {
        // The given vector becomes the table content, and the row count is taken from its size, so
        // five row vectors give five rows; an empty vector leaves zero rows.
        ds.setCells(cells);
        ds.setNumRows(cells.size());
        ssJournal.setDataSource(ds);
        // After every reload the first record starts out selected, and the cell in its first
        // column is current.
        ssJournal.setRowSelection(0, 0);
        ssJournal.setCurrentCell(0, 0);
    }

    /**
     * 画面部品の初期化
     */
    private void initComponents() {
        pnlButton = new TPanel();
        btnNew = new TButton();
        btnSearch = new TButton();
        btnEdit = new TButton();
        btnCopy = new TButton();
        btnDelete = new TButton();
        btnListOutput = new TButton();
        pnlJournal = new TPanel();
        ssJournal = new TTable();

        setLayout(new GridBagLayout());

        pnlButton.setLayout(new GridBagLayout());
        // Equal maximum, minimum and preferred sizes pin the button bar at 800x40 whatever space
        // the panel has.
        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));
        GridBagConstraints gridBagConstraints;

        // 新規ボタン
        btnNew.setLangMessageID("C00303");
        btnNew.setMaximumSize(new Dimension(110, 25));
        btnNew.setMinimumSize(new Dimension(110, 25));
        btnNew.setPreferredSize(new Dimension(110, 25));
        // Tab numbers run 1 for the table, then 2 to 7 for the buttons from left to right; F1 to
        // F6 follow the same left-to-right order.
        btnNew.setTabControlNo(2);
        btnNew.setShortcutKey(KeyEvent.VK_F1);
        btnNew.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnNewActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        // Each button gets a 10-pixel gap on its right, which spaces the buttons apart.
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnNew, gridBagConstraints);

        // 検索ボタン
        btnSearch.setLangMessageID("C00155");
        btnSearch.setMaximumSize(new Dimension(110, 25));
        btnSearch.setMinimumSize(new Dimension(110, 25));
        btnSearch.setPreferredSize(new Dimension(110, 25));
        btnSearch.setTabControlNo(3);
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        btnSearch.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnSearchActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnSearch, gridBagConstraints);

        // 変更ボタン
        btnEdit.setLangMessageID("C00481");
        btnEdit.setMaximumSize(new Dimension(110, 25));
        btnEdit.setMinimumSize(new Dimension(110, 25));
        btnEdit.setPreferredSize(new Dimension(110, 25));
        btnEdit.setTabControlNo(4);
        btnEdit.setShortcutKey(KeyEvent.VK_F3);
        btnEdit.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnEditActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnEdit, gridBagConstraints);

        // 複写ボタン
        btnCopy.setLangMessageID("C00459");
        btnCopy.setMaximumSize(new Dimension(110, 25));
        btnCopy.setMinimumSize(new Dimension(110, 25));
        btnCopy.setPreferredSize(new Dimension(110, 25));
        btnCopy.setTabControlNo(5);
        btnCopy.setShortcutKey(KeyEvent.VK_F4);
        btnCopy.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnCopyActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnCopy, gridBagConstraints);

        // 削除ボタン
        btnDelete.setLangMessageID("C01544");
        btnDelete.setMaximumSize(new Dimension(110, 25));
        btnDelete.setMinimumSize(new Dimension(110, 25));
        btnDelete.setPreferredSize(new Dimension(110, 25));
        btnDelete.setTabControlNo(6);
        btnDelete.setShortcutKey(KeyEvent.VK_F5);
        btnDelete.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnDeleteActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnDelete, gridBagConstraints);

        // リスト出力ボタン
        btnListOutput.setLangMessageID("C03084");
        btnListOutput.setMaximumSize(new Dimension(120, 25));
        btnListOutput.setMinimumSize(new Dimension(120, 25));
        btnListOutput.setPreferredSize(new Dimension(120, 25));
        btnListOutput.setTabControlNo(7);
        btnListOutput.setShortcutKey(KeyEvent.VK_F6);
        btnListOutput.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnListOutputActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        // The last button has no right inset, since no button follows it.
        gridBagConstraints.insets = new Insets(10, 0, 5, 0);
        pnlButton.add(btnListOutput, gridBagConstraints);

        // The button bar sits in grid cell (0,0), pinned to the left edge; the list goes in (0,1)
        // below it.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlButton, gridBagConstraints);

        // 一覧
        pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));
        pnlJournal.setMaximumSize(new Dimension(800, 409));
        pnlJournal.setMinimumSize(new Dimension(800, 409));
        pnlJournal.setPreferredSize(new Dimension(800, 409));
        ssJournal.setTabControlNo(1);
        pnlJournal.add(ssJournal);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 5, 10, 0);
        // The list cell fills both directions with weight 1, so any extra panel space goes to the
        // table rather than the button bar.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.weighty = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlJournal, gridBagConstraints);

        // The same message IDs serve as the table's column title IDs and, translated by the
        // controller, as the data source's column labels; the array length of 2 must match
        // setNumColumns(2) and the width indexes 0 and 1.
        String[] clabel = new String[] {
                "C00590",
                "C00591" };
        ssJournal.setColumnTitleMessageID(clabel);
        ssJournal.setRowLabelDisplay(true);
        ssJournal.setColumnLabelDisplay(true);
        ssJournal.setRowLabelNumber(true);
        ssJournal.setSelectMaltiLine(false);
        ssJournal.setAllowResizeBy(2);

        // 列見出しは太字・中央揃え
        CellStyleModel labelStyle = ssJournal.getDefaultLabelStyle();
        // The bold font keeps the default label font's name and size, so only the weight changes.
        labelStyle.setFont(new Font(labelStyle.getFont().getFontName(), Font.BOLD, labelStyle.getFont().getSize()));
        labelStyle.setHorizontalAlignment(SwingConstants.CENTER);

        ssJournal.setCharWidth(0, 10);
        ssJournal.setCharWidth(1, 40);

        // The data source starts with zero rows, so the table shows only headers until setDataList
        // supplies data.
        ds = new JCVectorDataSource();
        ds.setNumColumns(2);
        ds.setNumRows(0);
        ds.setColumnLabels(ctrl.getWordList(clabel));
        ssJournal.setDataSource(ds);

        ssJournal.addSpreadSheetSelectChange(btnEdit);
        // 行選択時にボタンの状態を設定し直す
        ssJournal.addSelectListener(new JCSelectAdapter() {
            public void select(JCSelectEvent evt) {
                // Whatever column was clicked, the current cell moves to column 0 of the first
                // selected row; ctrl.setBtnDefault then runs on each selection.
                ssJournal.setCurrentCell(evt.getStartRow(), 0);
                ctrl.setBtnDefault();
            }
        });
    }

    private void btnNewActionPerformed() {
        // A disabled button ends the handler here, so no focus change, cursor change or controller
        // call happens.
        if (!btnNew.isEnabled()) {
            return;
        }
        btnNew.grabFocus();
        // The wait cursor covers only the synchronous controller call and is set back once
        // ctrl.insert returns.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.insert();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    private void btnSearchActionPerformed() {
        if (!btnSearch.isEnabled()) {
            return;
        }
        btnSearch.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Search work is delegated to ctrl.find; row data, if any, comes back to this panel
        // through setDataList.
        ctrl.find();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    private void btnEditActionPerformed() {
        if (!btnEdit.isEnabled()) {
            return;
        }
        btnEdit.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Edit goes through ctrl.update, using the same enabled check and cursor handling as the
        // other buttons.
        ctrl.update();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    private void btnCopyActionPerformed() {
        if (!btnCopy.isEnabled()) {
            return;
        }
        btnCopy.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Copy goes through ctrl.copy.
        ctrl.copy();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    private void btnDeleteActionPerformed() {
        if (!btnDelete.isEnabled()) {
            return;
        }
        btnDelete.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Delete goes through ctrl.delete.
        ctrl.delete();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    private void btnListOutputActionPerformed() {
        if (!btnListOutput.isEnabled()) {
            return;
        }
        btnListOutput.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // The list output button calls ctrl.outptExcel.
        ctrl.outptExcel();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * These fields are package-private, so classes in this package, including the controller, can
     * reach the buttons and table directly.
     */
    TButton btnCopy;
    TButton btnDelete;
    TButton btnEdit;
    TButton btnListOutput;
    TButton btnNew;
    TButton btnSearch;
    TPanel pnlButton;
    TPanel pnlJournal;
    TTable ssJournal;
}
