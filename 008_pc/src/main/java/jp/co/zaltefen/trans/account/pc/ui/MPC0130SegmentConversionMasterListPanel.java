/*
 * A Swing panel for a segment conversion master list screen. The constructor builds every widget,
 * prepares the table and its data source, then calls initPanel. Each action button and radio
 * button calls one method on the controller: knrKbnRef, insert, finds, update, copy, delete or
 * outptExcel. The controller sends rows back through setDataList, which refreshes the table and
 * enables or disables the row-based buttons. The panel and the controller share the
 * package-private widget fields and the data source ds.
 */
package jp.co.zaltefen.trans.account.pc.ui;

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
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * セグメント変換マスタ 一覧
 */
public class MPC0130SegmentConversionMasterListPanel extends TPanelBusiness {

    /** serialVersionUID */
    private static final long serialVersionUID = -5108279433692107129L;

    /** Panelコントローラ */
    private MPC0130SegmentConversionMasterListPanelCtrl ctrl;

    /** 表示データ */
    JCVectorDataSource ds = new JCVectorDataSource();
    
    TImageButton btnCopy;

    TImageButton btnDelete;

    /**
     * Enabled or disabled by setDataList, and registered with the table's selection listener in
     * initSpreadSheet.
     */
    TImageButton btnEdit;

    TImageButton btnListOutput;

    TImageButton btnNew;

    TImageButton btnSearch;

    /**
     * Groups the three division radio buttons so that selecting one clears the others.
     */
    ButtonGroup btngrpHead;

    /**
     * Lower bound of the range; its settings match ctrlEndConsolidatedSegment except for the tab
     * number.
     */
    TButtonField ctrlBeginConsolidatedSegment;

    TButtonField ctrlEndConsolidatedSegment;

    TLabel lblBegin;

    TLabel lblEnd;

    TMainHeaderPanel pnlButton;

    TPanel pnlDetail;

    TPanel pnlHead;

    TPanel pnlRangeSpecification;

    TRadioButton rdoSegment1Division;

    TRadioButton rdoSegment2Division;

    TRadioButton rdoSegment3Division;

    /**
     * The result table; its column layout is fixed in initSpreadSheet and its rows come from ds.
     */
    TTable ssJournal;

    JSeparator sprButton;


    /**
     * 画面
     * 
     * @param ctrl Panelコントローラ
     */
    public MPC0130SegmentConversionMasterListPanel(MPC0130SegmentConversionMasterListPanelCtrl ctrl) {
        // The controller is stored first; the listeners read this field each time they fire.
        this.ctrl = ctrl;
        // initComponents must run before initSpreadSheet, because initSpreadSheet uses ssJournal
        // and btnEdit, which are created here; in the other order they would still be null.
        initComponents();
        initSpreadSheet();
        initPanel();
    }

    /**
     * 一覧の初期化
     */
    private void initSpreadSheet() {

        // 表のヘッダー
        String[] header = new String[] { "C10233", "C02461", "C02462", "C02463", "C00596", "C02464", "C10155", "C02465",
                "C02466", "C00055", "C00261" };

        // 表の幅（先頭列は幅0）
        int width[] = new int[11];
        // Index 0 is never assigned, so Java's zero default gives the first column its width. The
        // header array, this array and setNumColumns(11) must all stay at the same column count.
        width[1] = 10;
        width[2] = 12;
        width[3] = 20;
        width[4] = 10;
        width[5] = 20;
        width[6] = 12;
        width[7] = 15;
        width[8] = 30;
        width[9] = 10;
        width[10] = 10;

        // スプレッドの初期化
        ssJournal.initSpreadSheet(header, width);

        // スプレッドのリスナーをセット
        ssJournal.addSpreadSheetSelectChange(btnEdit);

        // Eleven columns, matching the eleven header IDs and width entries.
        ds.setNumColumns(11);

        // The table starts empty until the controller supplies rows.
        ds.setNumRows(0);

        ssJournal.setHorizSBPosition(1);
        ssJournal.setVertSBPosition(1);

        // The data source is attached only after its column and row counts are set.
        ssJournal.setDataSource(ds);

    }

    /**
     * リスト情報をセット
     * 
     * @param cells 表に表示する情報
     */
    void setDataList(Vector cells) {

        // データのセット
        ds.setCells(cells);

        // The row count is set from the new data so the table shows exactly cells.size() rows. For
        // example, 3 entries give 3 rows, and an empty vector gives none.
        ds.setNumRows(cells.size());

        // The same data source is passed again after its cells and row count have changed.
        ssJournal.setDataSource(ds);

        // The new style is built from the table's default style, so it only changes the alignment.
        CellStyleModel defaultModel = ssJournal.getDefaultCellStyle();

        // --------------------------------------------------
        // 一部の列は中央寄せ
        JCCellStyle style = new JCCellStyle(defaultModel);

        // Zero is the center value in Swing's SwingConstants, which matches the centering named
        // above.
        style.setHorizontalAlignment(0);

        // One shared style object is applied to columns 1, 6, 9 and 10; the other columns keep the
        // default alignment.
        ssJournal.setCellStyle(-997, 1, style);
        ssJournal.setCellStyle(-997, 6, style);
        ssJournal.setCellStyle(-997, 9, style);
        ssJournal.setCellStyle(-997, 10, style);

        // Edit, Copy and Delete are enabled only when at least one row is present. For example, 0
        // rows disables all three and 1 row enables them, while New, Search and List Output are
        // left as they are. cells must not be null, because its size() is read here and above.
        btnEdit.setEnabled(cells.size() > 0);
        btnCopy.setEnabled(cells.size() > 0);
        btnDelete.setEnabled(cells.size() > 0);
    }

    /**
     * UIの配置
     */
    private void initComponents() {
        this.btngrpHead = new ButtonGroup();
        this.pnlHead = new TPanel();
        this.rdoSegment1Division = new TRadioButton();
        this.rdoSegment2Division = new TRadioButton();
        this.rdoSegment3Division = new TRadioButton();
        this.pnlRangeSpecification = new TPanel();
        this.ctrlBeginConsolidatedSegment = new TButtonField();
        this.ctrlEndConsolidatedSegment = new TButtonField();
        this.lblBegin = new TLabel();
        this.lblEnd = new TLabel();
        this.pnlDetail = new TPanel();
        this.ssJournal = new TTable();
        this.pnlButton = new TMainHeaderPanel();
        this.btnNew = new TImageButton(IconType.NEW);
        this.btnSearch = new TImageButton(IconType.SEARCH);
        this.btnEdit = new TImageButton(IconType.EDIT);
        this.btnCopy = new TImageButton(IconType.COPY);
        this.btnDelete = new TImageButton(IconType.DELETE);
        this.btnListOutput = new TImageButton(IconType.EXCEL);
        this.sprButton = new JSeparator();

        // The outer grid stacks its parts by gridy: buttons at 0, separator constraints at 1,
        // division radios at 2, range fields at 3 and the table at 4.
        this.setLayout(new GridBagLayout());

        // Equal maximum, minimum and preferred sizes hold the panel at 800 by 600. The same
        // pattern fixes the size of the sub-panels and buttons below.
        this.setMaximumSize(new Dimension(800, 600));
        this.setMinimumSize(new Dimension(800, 600));
        this.setPreferredSize(new Dimension(800, 600));
        this.pnlHead.setLayout(new GridBagLayout());

        this.pnlHead.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        this.pnlHead.setLangMessageID("C10014");
        this.pnlHead.setMaximumSize(new Dimension(400, 50));
        this.pnlHead.setMinimumSize(new Dimension(400, 50));
        this.pnlHead.setPreferredSize(new Dimension(400, 50));
        this.rdoSegment1Division.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.btngrpHead.add(this.rdoSegment1Division);
        // The first division starts selected, so one division is always chosen before any radio is
        // clicked.
        this.rdoSegment1Division.setSelected(true);
        this.rdoSegment1Division.setLangMessageID("C10009");
        this.rdoSegment1Division.setMargin(new Insets(0, 0, 0, 0));
        // Tab control numbers run from 1 for the first radio up to 12 for the List Output button,
        // in on-screen order.
        this.rdoSegment1Division.setTabControlNo(1);
        // All three radio buttons call the same controller method, which decides what to do from
        // the current selection.
        this.rdoSegment1Division.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrl.knrKbnRef();
            }
        });
        // The constraints variable is reused, but a fresh instance is created before each
        // component is added. Otherwise settings such as anchor or gridx from the previous
        // component would carry over.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        this.pnlHead.add(this.rdoSegment1Division, gridBagConstraints);

        this.rdoSegment2Division.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.btngrpHead.add(this.rdoSegment2Division);
        this.rdoSegment2Division.setLangMessageID("C10010");
        this.rdoSegment2Division.setMargin(new Insets(0, 0, 0, 0));
        this.rdoSegment2Division.setTabControlNo(2);
        this.rdoSegment2Division.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrl.knrKbnRef();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        this.pnlHead.add(this.rdoSegment2Division, gridBagConstraints);

        this.rdoSegment3Division.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.btngrpHead.add(this.rdoSegment3Division);
        this.rdoSegment3Division.setLangMessageID("C10011");
        this.rdoSegment3Division.setMargin(new Insets(0, 0, 0, 0));
        this.rdoSegment3Division.setTabControlNo(3);
        this.rdoSegment3Division.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrl.knrKbnRef();
            }
        });
        // Default constraints leave gridx relative, so the three radios are laid out left to right
        // in the order they are added.
        this.pnlHead.add(this.rdoSegment3Division, new GridBagConstraints());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(1, 45, 0, 0);
        this.add(this.pnlHead, gridBagConstraints);

        this.pnlRangeSpecification.setLayout(new GridBagLayout());

        this.pnlRangeSpecification.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        this.pnlRangeSpecification.setLangMessageID("C00433");
        this.pnlRangeSpecification.setMaximumSize(new Dimension(720, 83));
        this.pnlRangeSpecification.setMinimumSize(new Dimension(720, 83));
        this.pnlRangeSpecification.setPreferredSize(new Dimension(720, 83));
        // Each range field combines a button and an input field. Both fields get the same sizes,
        // IME off, a 10-character input limit and the same message ID.
        this.ctrlBeginConsolidatedSegment.setButtonSize(95);
        this.ctrlBeginConsolidatedSegment.setFieldSize(120);
        this.ctrlBeginConsolidatedSegment.setImeMode(false);
        this.ctrlBeginConsolidatedSegment.setLangMessageID("C10276");
        this.ctrlBeginConsolidatedSegment.setMaxLength(10);
        this.ctrlBeginConsolidatedSegment.setNoticeMaxLength(40);
        this.ctrlBeginConsolidatedSegment.setNoticeSize(400);
        this.ctrlBeginConsolidatedSegment.setTabControlNo(4);

        // The range fields go in column 1 and their labels in column 0, one row each for begin and
        // end.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 10);
        this.pnlRangeSpecification.add(this.ctrlBeginConsolidatedSegment, gridBagConstraints);

        this.ctrlEndConsolidatedSegment.setButtonSize(95);
        this.ctrlEndConsolidatedSegment.setFieldSize(120);
        this.ctrlEndConsolidatedSegment.setImeMode(false);
        this.ctrlEndConsolidatedSegment.setLangMessageID("C10276");
        this.ctrlEndConsolidatedSegment.setMaxLength(10);
        this.ctrlEndConsolidatedSegment.setNoticeMaxLength(40);
        this.ctrlEndConsolidatedSegment.setNoticeSize(400);
        this.ctrlEndConsolidatedSegment.setTabControlNo(5);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 0, 5, 10);
        this.pnlRangeSpecification.add(this.ctrlEndConsolidatedSegment, gridBagConstraints);

        this.lblBegin.setLangMessageID("C01497");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 5);
        this.pnlRangeSpecification.add(this.lblBegin, gridBagConstraints);

        this.lblEnd.setLangMessageID("C01503");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 10, 5, 5);
        this.pnlRangeSpecification.add(this.lblEnd, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 45, 5, 0);
        this.add(this.pnlRangeSpecification, gridBagConstraints);

        // A horizontal box layout lets the table fill the detail panel's width.
        this.pnlDetail.setLayout(new BoxLayout(this.pnlDetail, BoxLayout.X_AXIS));

        this.pnlDetail.setMaximumSize(new Dimension(800, 390));
        this.pnlDetail.setMinimumSize(new Dimension(800, 390));
        this.pnlDetail.setPreferredSize(new Dimension(800, 390));
        this.ssJournal.setTabControlNo(6);
        this.pnlDetail.add(this.ssJournal);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new Insets(5, 5, 10, 0);
        // The detail panel is the only part with fill BOTH and weight 1.0, so it takes any extra
        // space the outer grid receives.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        this.add(this.pnlDetail, gridBagConstraints);

        this.pnlButton.setLayout(new GridBagLayout());

        this.pnlButton.setMaximumSize(new Dimension(800, 40));
        this.pnlButton.setMinimumSize(new Dimension(800, 40));
        this.pnlButton.setPreferredSize(new Dimension(800, 40));
        this.btnNew.setLangMessageID("C00303");
        // The buttons take the shortcuts F1 through F6 in the order they are placed.
        this.btnNew.setShortcutKey(KeyEvent.VK_F1);
        this.btnNew.setMaximumSize(new Dimension(110, 25));
        this.btnNew.setMinimumSize(new Dimension(110, 25));
        this.btnNew.setPreferredSize(new Dimension(110, 25));
        this.btnNew.setTabControlNo(7);
        // New, Edit and Copy run their steps inline. Search, Delete and List Output run the same
        // steps through private methods.
        this.btnNew.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // The wait cursor is set before the controller call. With no finally block, the
                // default cursor comes back only if that call returns normally.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // The button takes focus before the controller runs.
                btnNew.grabFocus();
                ctrl.insert();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        this.pnlButton.add(this.btnNew, gridBagConstraints);

        this.btnSearch.setLangMessageID("C00155");
        this.btnSearch.setShortcutKey(KeyEvent.VK_F2);

        this.btnSearch.setMaximumSize(new Dimension(110, 25));
        this.btnSearch.setMinimumSize(new Dimension(110, 25));
        this.btnSearch.setPreferredSize(new Dimension(110, 25));
        this.btnSearch.setTabControlNo(8);
        this.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnSearchActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        this.pnlButton.add(this.btnSearch, gridBagConstraints);

        this.btnEdit.setLangMessageID("C00481");
        this.btnEdit.setShortcutKey(KeyEvent.VK_F3);

        this.btnEdit.setMaximumSize(new Dimension(110, 25));
        this.btnEdit.setMinimumSize(new Dimension(110, 25));
        this.btnEdit.setPreferredSize(new Dimension(110, 25));
        this.btnEdit.setTabControlNo(9);
        this.btnEdit.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnEdit.grabFocus();
                ctrl.update();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        this.pnlButton.add(this.btnEdit, gridBagConstraints);

        this.btnCopy.setLangMessageID("C00459");
        this.btnCopy.setShortcutKey(KeyEvent.VK_F4);

        this.btnCopy.setMaximumSize(new Dimension(110, 25));
        this.btnCopy.setMinimumSize(new Dimension(110, 25));
        this.btnCopy.setPreferredSize(new Dimension(110, 25));
        this.btnCopy.setTabControlNo(10);
        this.btnCopy.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnCopy.grabFocus();
                ctrl.copy();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        this.pnlButton.add(this.btnCopy, gridBagConstraints);

        this.btnDelete.setLangMessageID("C01544");
        this.btnDelete.setShortcutKey(KeyEvent.VK_F5);

        this.btnDelete.setMaximumSize(new Dimension(110, 25));
        this.btnDelete.setMinimumSize(new Dimension(110, 25));
        this.btnDelete.setPreferredSize(new Dimension(110, 25));
        this.btnDelete.setTabControlNo(11);
        this.btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnDeleteActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        this.pnlButton.add(this.btnDelete, gridBagConstraints);

        this.btnListOutput.setLangMessageID("C01545");
        this.btnListOutput.setShortcutKey(KeyEvent.VK_F6);

        // List Output is wider than the other buttons, at 130 pixels instead of 110.
        this.btnListOutput.setMaximumSize(new Dimension(130, 25));
        this.btnListOutput.setMinimumSize(new Dimension(130, 25));
        this.btnListOutput.setPreferredSize(new Dimension(130, 25));
        this.btnListOutput.setTabControlNo(12);
        this.btnListOutput.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnListOutputActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        // The last button has no right inset, unlike the buttons before it.
        gridBagConstraints.insets = new Insets(10, 0, 5, 0);
        this.pnlButton.add(this.btnListOutput, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The button bar stretches horizontally across the first grid row.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        this.add(this.pnlButton, gridBagConstraints);

        // The separator is fixed at the panel's full 800-pixel width and 3 pixels high.
        this.sprButton.setMaximumSize(new Dimension(800, 3));
        this.sprButton.setMinimumSize(new Dimension(800, 3));
        this.sprButton.setPreferredSize(new Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;

    }

    /**
     * 「リスト出力」ボタン押下のイベント
     */
    private void btnListOutputActionPerformed() {
        // Same cursor, focus and controller steps as the other buttons, here calling the list
        // output method.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        btnListOutput.grabFocus();
        ctrl.outptExcel();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 照会ボタン押下時の処理
     */
    private void btnSearchActionPerformed() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        btnSearch.grabFocus();
        // Runs the search through the controller; the rows come back through setDataList.
        ctrl.finds();

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 削除ボタン押下時の処理
     */
    private void btnDeleteActionPerformed() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        btnDelete.grabFocus();
        // Whether a row is needed is already enforced, because setDataList disables this button
        // when the list is empty.
        ctrl.delete();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * @see jp.co.zaltefen.trans.common.gui.TPanelBusiness#getParentFrame()
     */
    @Override
    public Frame getParentFrame() {
        // Returns the same frame as the TPanelBusiness implementation, with nothing added.
        return super.getParentFrame();
    }
}
