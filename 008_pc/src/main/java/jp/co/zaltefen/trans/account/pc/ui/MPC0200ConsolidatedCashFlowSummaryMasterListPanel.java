/*
 * Builds a master list screen: a row of six action buttons, a range panel with start and end code
 * fields, and a table that shows rows from a vector data source. The constructor creates and lays
 * out every component, then sets up the table's columns, then calls the inherited initPanel. Each
 * button's listener shows the wait cursor, moves focus to the button and hands the action to the
 * controller. The controller pushes search results back through setDataList, which refills the
 * table and reports to the controller whether any rows exist.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;

import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 連結キャッシュ・フロー集計マスタ 一覧
 */
public class MPC0200ConsolidatedCashFlowSummaryMasterListPanel extends TPanelBusiness {

    /** serialVersionUID */
    private static final long serialVersionUID = 1L;

    /** Panelコントローラ */
    private MPC0200ConsolidatedCashFlowSummaryMasterListPanelCtrl ctrl;

    /** 表示データ */
    JCVectorDataSource ds = new JCVectorDataSource();

    /**
     * The action buttons get shortcut keys F1 to F6, tab numbers 4 to 9 and grid columns 0 to 5,
     * all in the same order as they are set up in initComponents.
     */
    TImageButton btnCopy;

    TImageButton btnDelete;

    TImageButton btnEdit;

    TImageButton btnListOutput;

    TImageButton btnNew;

    TImageButton btnSearch;

    /**
     * The start and end codes of the range each take at most 10 characters with the IME off; tab
     * numbers 1 and 2 put them ahead of the table (3) and the buttons (4 to 9).
     */
    TButtonField ctrlBeginCashFlowsCode;

    TButtonField ctrlEndCashFlowsCode;

    TLabel lblBegin;

    TLabel lblEnd;

    TMainHeaderPanel pnlButton;

    TPanel pnlDetail;

    TPanel pnlRangeSpecification;

    /**
     * The list table; ds is its data source, and setDataList replaces the cells of ds rather than
     * creating a new source.
     */
    TTable ssJournal;

    /**
     * 画面
     * 
     * @param ctrl Panelコントローラ
     */
    MPC0200ConsolidatedCashFlowSummaryMasterListPanel(MPC0200ConsolidatedCashFlowSummaryMasterListPanelCtrl ctrl) {
        this.ctrl = ctrl;
        // initComponents must run first, because initSpreadSheet configures ssJournal and btnEdit,
        // which only exist once initComponents has created them.
        initComponents();
        initSpreadSheet();
        // The inherited initPanel is called last, once every component exists and the table is
        // configured.
        initPanel();
    }

    /**
     * 一覧の初期化
     */
    private void initSpreadSheet() {
        // header and width are paired by index and must stay the same length; ds takes its column
        // count from header.length, so a new column needs an entry in both arrays. The first
        // column is given width 0.
        String[] header = new String[] { "C10233", "C00627", "C00628", "C10038", "C02447", "C00776", "C01300" };
        int[] width = new int[] { 0, 20, 40, 35, 40, 10, 10 };
        ssJournal.initSpreadSheet(header, width);
        // Registers the edit button with the table's selection-change handling.
        ssJournal.addSpreadSheetSelectChange(btnEdit);
        ds.setNumColumns(header.length);
        // The table starts empty until the controller calls setDataList.
        ds.setNumRows(0);
        ssJournal.setHorizSBPosition(1);
        ssJournal.setVertSBPosition(1);
        // The source is attached only after its column and row counts are set.
        ssJournal.setDataSource(ds);
    }

    /**
     * リスト情報をセット
     * 
     * @param cells 表に表示する情報
     */
    void setDataList(Vector cells) {
        // The row count is set from the vector's size so it matches the cells: a vector of 12 row
        // vectors shows 12 rows, and an empty vector shows 0 rows. A non-null vector is expected,
        // since cells.size() is called on it.
        ds.setCells(cells);
        ds.setNumRows(cells.size());
        // The source is set again so the table picks up the new cells and row count.
        ssJournal.setDataSource(ds);
        // Passes true when at least one row was loaded and false for an empty result; for example,
        // 0 rows gives lockBtn(false).
        ctrl.lockBtn(cells.size() > 0);
    }

    /**
     * UIの配置
     */
    private void initComponents() {
        // Every component is created before any layout, so the listeners and initSpreadSheet can
        // refer to all of them.
        this.btnNew = new TImageButton(IconType.NEW);
        this.btnSearch = new TImageButton(IconType.SEARCH);
        this.btnEdit = new TImageButton(IconType.EDIT);
        this.btnCopy = new TImageButton(IconType.COPY);
        this.btnDelete = new TImageButton(IconType.DELETE);
        this.btnListOutput = new TImageButton(IconType.EXCEL);
        this.pnlButton = new TMainHeaderPanel();
        this.pnlRangeSpecification = new TPanel();
        this.pnlDetail = new TPanel();
        this.lblBegin = new TLabel();
        this.lblEnd = new TLabel();
        this.ssJournal = new TTable();
        this.ctrlBeginCashFlowsCode = new TButtonField();
        this.ctrlEndCashFlowsCode = new TButtonField();

        this.setLayout(new GridBagLayout());
        // The panel asks for 800 by 600; the detail panel below asks for 800 by 390 of that
        // height.
        this.setPreferredSize(new Dimension(800, 600));

        this.pnlButton.setLayout(new GridBagLayout());
        this.btnNew.setLangMessageID("C00303");
        this.btnNew.setShortcutKey(KeyEvent.VK_F1);
        this.btnNew.setTabControlNo(4);
        this.btnNew.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // Every button follows the same order: wait cursor, focus to the button,
                // controller call, then the default cursor again. The controller call therefore
                // runs while the wait cursor is showing.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnNew.grabFocus();
                ctrl.insert();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        this.pnlButton.add(this.btnNew, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 5, 10), 0, 0));
        this.btnSearch.setLangMessageID("C00155");
        this.btnSearch.setShortcutKey(KeyEvent.VK_F2);
        this.btnSearch.setTabControlNo(5);
        this.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSearch.grabFocus();
                ctrl.find();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        this.pnlButton.add(this.btnSearch, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 5, 10), 0, 0));
        this.btnEdit.setLangMessageID("C00481");
        this.btnEdit.setShortcutKey(KeyEvent.VK_F3);
        this.btnEdit.setTabControlNo(6);
        this.btnEdit.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnEdit.grabFocus();
                ctrl.update();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        this.pnlButton.add(this.btnEdit, new GridBagConstraints(2, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 5, 10), 0, 0));
        this.btnCopy.setLangMessageID("C00459");
        this.btnCopy.setShortcutKey(KeyEvent.VK_F4);
        this.btnCopy.setTabControlNo(7);
        this.btnCopy.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnCopy.grabFocus();
                ctrl.copy();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        this.pnlButton.add(this.btnCopy, new GridBagConstraints(3, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 5, 10), 0, 0));
        this.btnDelete.setLangMessageID("C01544");
        this.btnDelete.setShortcutKey(KeyEvent.VK_F5);
        this.btnDelete.setTabControlNo(8);
        this.btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnDelete.grabFocus();
                ctrl.delete();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        this.pnlButton.add(this.btnDelete, new GridBagConstraints(4, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 5, 10), 0, 0));
        this.btnListOutput.setLangMessageID("C01545");
        this.btnListOutput.setShortcutKey(KeyEvent.VK_F6);
        this.btnListOutput.setTabControlNo(9);
        this.btnListOutput.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnListOutput.grabFocus();
                // Output button; the controller method name outptExcel is used as it stands.
                ctrl.outptExcel();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        this.pnlButton.add(this.btnListOutput, new GridBagConstraints(5, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 5, 10), 0, 0));
        // Top-level rows: buttons in row 0, the range panel in row 2 and the detail panel in row
        // 3, with nothing in row 1.
        this.add(this.pnlButton, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));

        this.pnlRangeSpecification.setLayout(new GridBagLayout());
        // The titled border gets an empty title here; the panel's message ID is set on the next
        // line.
        this.pnlRangeSpecification.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        this.pnlRangeSpecification.setLangMessageID("C00433");
        this.lblBegin.setLangMessageID("C01497");
        this.pnlRangeSpecification.add(this.lblBegin, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 5, 5), 0, 0));
        this.lblEnd.setLangMessageID("C01503");
        this.pnlRangeSpecification.add(this.lblEnd, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 5, 5), 0, 0));
        // Both code fields use message ID C00627, which is also the second column header of the
        // table.
        this.ctrlBeginCashFlowsCode.setLangMessageID("C00627");
        this.ctrlBeginCashFlowsCode.setButtonSize(120);
        this.ctrlBeginCashFlowsCode.setFieldSize(100);
        this.ctrlBeginCashFlowsCode.setNoticeSize(230);
        this.ctrlBeginCashFlowsCode.setMaxLength(10);
        this.ctrlBeginCashFlowsCode.setImeMode(false);
        this.ctrlBeginCashFlowsCode.setTabControlNo(1);
        this.pnlRangeSpecification.add(this.ctrlBeginCashFlowsCode, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 10), 0, 0));
        this.ctrlEndCashFlowsCode.setLangMessageID("C00627");
        this.ctrlEndCashFlowsCode.setButtonSize(120);
        this.ctrlEndCashFlowsCode.setFieldSize(100);
        this.ctrlEndCashFlowsCode.setNoticeSize(230);
        this.ctrlEndCashFlowsCode.setMaxLength(10);
        this.ctrlEndCashFlowsCode.setImeMode(false);
        this.ctrlEndCashFlowsCode.setTabControlNo(2);
        this.pnlRangeSpecification.add(this.ctrlEndCashFlowsCode, new GridBagConstraints(1, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 10), 0, 0));
        // The range panel is indented 45 pixels on the left, more than the 5 used for the button
        // row and the table.
        this.add(this.pnlRangeSpecification, new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 45, 5, 0), 0, 0));

        // BoxLayout along the X axis lets the single table fill the detail panel horizontally.
        this.pnlDetail.setLayout(new BoxLayout(this.pnlDetail, BoxLayout.X_AXIS));
        this.pnlDetail.setPreferredSize(new Dimension(800, 390));
        this.ssJournal.setTabControlNo(3);
        this.pnlDetail.add(this.ssJournal);
        // Only this row has weights of 1.0 and fills BOTH, so when the window is resized all extra
        // space goes to the table and the other rows keep their preferred sizes.
        this.add(this.pnlDetail, new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
            GridBagConstraints.BOTH, new Insets(5, 5, 10, 0), 0, 0));
    }
}
