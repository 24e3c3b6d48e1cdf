/*
 * Builds a Swing search-and-list panel with six function buttons, an office code field, a
 * begin/end code range, a begin/end departure date pair and a twelve-column table, stacked in four
 * GridBagLayout rows. The panel holds no business logic of its own. It forwards every button
 * press, lookup button, focus entry and focus-loss check to the HB0010MotherShipEntryListPanelCtrl
 * given to the constructor, usually with a wait cursor around the call. Result rows come back
 * through setDataList, which replaces the table contents, reapplies centered styling and selects
 * the first row. The controller must be supplied before initComponents runs, because building the
 * table asks it for the translated column labels.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.JCSelectAdapter;
import com.klg.jclass.table.JCSelectEvent;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * (名称)母船入力一覧画面 <br>
 * (説明)母船入力一覧表画面
 * </p>
 */
public class HB0010MotherShipEntryListPanel extends TPanelBusiness {

    private static final long serialVersionUID = 8943347511807346081L;

    /** コントローラ */
    private HB0010MotherShipEntryListPanelCtrl ctrl = null;

    /**
     * Table model shared by initComponents, which creates it with twelve columns and zero rows,
     * and setDataList, which refills it with each new set of rows; the table is bound to it in
     * both places.
     */
    JCVectorDataSource ds;

    /** フォーカス用定数 */
    private final int FRISTINDEX = -1;

    /**
     * コンストラクター
     * 
     * @param ctrl コントローラ
     */
    HB0010MotherShipEntryListPanel(HB0010MotherShipEntryListPanelCtrl ctrl) {
        // Must be assigned before initComponents, since building the table calls ctrl.getWordList
        // for the column headings; with ctrl still null that call would throw a
        // NullPointerException.
        this.ctrl = ctrl;
        initComponents();
        // Called only after initComponents has created, configured and placed every component.
        super.initPanel();
    }

    /**
     * リストデータlistCellsのセットします。
     * 
     * @param cells リスト
     */
    void setDataList(Vector cells) {

        // Each element of cells becomes one table row and the row count is taken from its size, so
        // a null argument fails with a NullPointerException no later than cells.size(), and an
        // empty Vector leaves zero rows.
        ds.setCells(cells);
        ds.setNumRows(cells.size());
        // The same ds is bound again after its cells are replaced, handing the refreshed contents
        // to the table.
        ssJournal.setDataSource(ds);

        // センタリング対象項目のStyleを取得
        CellStyleModel defaultStyle = ssJournal.getDefaultCellStyle();
        // Built from the table's default cell style, with only the horizontal alignment changed on
        // the next line.
        JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
        // 配置を中央揃え
        centerStyle.setHorizontalAlignment(SwingConstants.CENTER);
        // センタリング対象項目にStyleを適用
        ssJournal.setCellStyle(-997, 4, centerStyle);
        // Columns are zero-based, so 4, 5 and 10 are the fifth, sixth and eleventh of the twelve
        // columns, titled by C00421, C00265 and C03539 in clabel; the style is applied on every
        // load, after the data source is bound.
        ssJournal.setCellStyle(-997, 5, centerStyle);
        ssJournal.setCellStyle(-997, 10, centerStyle);

        // Selects row 0 and makes its first cell current after each load, so the first result
        // starts selected; nothing here checks for an empty list first.
        ssJournal.setRowSelection(0, 0);
        ssJournal.setCurrentCell(0, 0);

    }

    /**
     * 画面部品の初期化
     */
    private void initComponents() {
        // Creates every component before any is configured, because later steps refer to each
        // other, e.g. the table registers btnEdit through addSpreadSheetSelectChange, which needs
        // btnEdit to exist already.
        pnlButton = new TPanel();
        btnNew = new TButton();
        btnSearch = new TButton();
        btnEdit = new TButton();
        btnCopy = new TButton();
        btnDelete = new TButton();
        btnListOutput = new TButton();
        pnlHeader = new TPanel();
        ctrlOffice = new TButtonField();
        sprButton = new JSeparator();
        pnlDetail = new TPanel();
        pnlRangeSpecification = new TPanel();
        ctrlBeginCode = new TButtonField();
        ctrlEndCode = new TButtonField();
        lblEnd = new TLabel();
        lblBegin = new TLabel();
        plnDepartureDay = new TPanel();
        dtBeginDepartureDay = new TLabelPopupCalendar();
        dtEndDepartureDay = new TLabelPopupCalendar();
        sprDetail = new JSeparator();
        pnlJournal = new TPanel();
        ssJournal = new TTable();

        // The panel itself has four rows: buttons at gridy 0, office header at 1, range and date
        // detail at 2, and the table at 3.
        setLayout(new GridBagLayout());

        pnlButton.setLayout(new GridBagLayout());

        // Minimum and preferred sizes are set to the same 800 by 40, so GridBagLayout neither
        // stretches nor shrinks this bar; the same pattern is repeated for the other fixed blocks
        // below.
        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));
        // 新規ボタン
        btnNew.setLangMessageID("C00303");
        btnNew.setMaximumSize(new Dimension(110, 25));
        btnNew.setMinimumSize(new Dimension(110, 25));
        btnNew.setPreferredSize(new Dimension(110, 25));
        // Tab numbers run 1 for the office field, 2 and 3 for the begin and end codes, 4 and 5 for
        // the two dates, 6 for the table and 7 to 12 for the buttons in left-to-right order.
        btnNew.setTabControlNo(7);
        // SHORTCUTKEY
        btnNew.setShortcutKey(KeyEvent.VK_F1);
        // Shortcut keys F1 to F6 are assigned to the six buttons in the order they appear on
        // screen; each listener just forwards to a private handler.
        btnNew.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnNewActionPerformed();
            }
        });

        // No gridx is set, so each button lands in the next cell to the right in the order it is
        // added; the 10-pixel right inset spaces them, and only the last button, btnListOutput,
        // uses 0.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnNew, gridBagConstraints);

        // 検索ボタン
        btnSearch.setLangMessageID("C00155");
        btnSearch.setMaximumSize(new Dimension(110, 25));
        btnSearch.setMinimumSize(new Dimension(110, 25));
        btnSearch.setPreferredSize(new Dimension(110, 25));
        btnSearch.setTabControlNo(8);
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
        btnEdit.setTabControlNo(9);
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
        btnCopy.setShortcutKey(KeyEvent.VK_F4);
        btnCopy.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnCopyActionPerformed();
            }
        });
        btnCopy.setTabControlNo(10);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnCopy, gridBagConstraints);

        // 削除ボタン
        btnDelete.setLangMessageID("C01544");
        btnDelete.setMaximumSize(new Dimension(110, 25));
        btnDelete.setMinimumSize(new Dimension(110, 25));
        btnDelete.setPreferredSize(new Dimension(110, 25));
        btnDelete.setTabControlNo(11);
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
        btnListOutput.setTabControlNo(12);
        // SHORTCUTKEY
        btnListOutput.setShortcutKey(KeyEvent.VK_F6);
        btnListOutput.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnListOutputActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.insets = new Insets(10, 0, 5, 0);
        pnlButton.add(btnListOutput, gridBagConstraints);

        // The button bar takes the panel's first row, left-aligned with the 5-pixel left inset
        // that the header, detail and table rows also use.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlButton, gridBagConstraints);

        pnlHeader.setLayout(new GridBagLayout());

        pnlHeader.setMaximumSize(new Dimension(800, 33));
        pnlHeader.setMinimumSize(new Dimension(800, 33));
        pnlHeader.setPreferredSize(new Dimension(800, 33));
        // 営業所
        ctrlOffice.setButtonSize(85);
        ctrlOffice.setFieldSize(120);
        ctrlOffice.setNoticeSize(230);
        ctrlOffice.setImeMode(false);
        ctrlOffice.setLangMessageID("C00209");
        ctrlOffice.setMaxLength(10);
        ctrlOffice.setNoticeSize(135);
        // The office field comes first in the tab order; its maximum length of 10 matches the
        // begin and end code fields.
        ctrlOffice.setTabControlNo(1);
        // Focus entering the text part reaches the controller through
        // codeFocusEnterActionPerformed, the same path the begin and end code fields use.
        ctrlOffice.addTextFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                codeFocusEnterActionPerformed(ctrlOffice);
            }
        });
        ctrlOffice.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // An unchanged value is accepted at once without calling the controller, so
                // tabbing through the field triggers no lookup.
                if (!ctrlOffice.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // The controller's boolean result becomes the verifier's answer; the wait cursor
                // is shown only while this call runs.
                boolean sts = officeCodeFocusLostActionPerformed();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;

            }
        });
        // The field's own button opens the controller's search dialog tagged with office.
        ctrlOffice.getButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                officeActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The office field sits in row 1 under the separator, pushed right by an 84-pixel left
        // inset.
        gridBagConstraints.insets = new Insets(5, 84, 5, 0);
        pnlHeader.add(ctrlOffice, gridBagConstraints);

        sprButton.setMaximumSize(new Dimension(800, 3));
        sprButton.setMinimumSize(new Dimension(800, 3));
        sprButton.setPreferredSize(new Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The separator spans six grid columns in row 0, above the office field.
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlHeader.add(sprButton, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlHeader, gridBagConstraints);

        pnlDetail.setLayout(new GridBagLayout());

        pnlDetail.setMaximumSize(new Dimension(800, 86));
        pnlDetail.setMinimumSize(new Dimension(800, 86));
        pnlDetail.setPreferredSize(new Dimension(800, 86));
        pnlRangeSpecification.setLayout(new GridBagLayout());

        pnlRangeSpecification.setBorder(BorderFactory.createTitledBorder(
            BorderFactory.createEtchedBorder(),
            ""));
        pnlRangeSpecification.setLangMessageID("C00433");
        pnlRangeSpecification.setMaximumSize(new Dimension(470, 80));
        pnlRangeSpecification.setMinimumSize(new Dimension(470, 80));
        pnlRangeSpecification.setPreferredSize(new Dimension(470, 80));
        // 開始コード
        ctrlBeginCode.setButtonSize(85);
        ctrlBeginCode.setFieldSize(120);
        ctrlBeginCode.setImeMode(false);
        ctrlBeginCode.setLangMessageID("C01515");
        ctrlBeginCode.setMaxLength(10);
        ctrlBeginCode.setNoticeSize(170);
        ctrlBeginCode.addTextFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                codeFocusEnterActionPerformed(ctrlBeginCode);
            }
        });
        // Same verification pattern as the office field: accept when unchanged, otherwise let
        // ctrl.lostFocus decide, here with the tag ctrlBeginCode.
        ctrlBeginCode.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlBeginCode.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = beginCodeFocusLostActionPerformed();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;

            }
        });
        ctrlBeginCode.getButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                beginCodeActionPerformed();
            }
        });
        ctrlBeginCode.setTabControlNo(2);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        // Code fields go in column 1 of this box, and the begin and end labels in column 0 of rows
        // 0 and 1.
        pnlRangeSpecification.add(ctrlBeginCode, gridBagConstraints);

        // 終了コード
        ctrlEndCode.setButtonSize(85);
        ctrlEndCode.setFieldSize(120);
        ctrlEndCode.setImeMode(false);
        // Uses the same message ID, C01515, as the begin code field; the two fields differ by the
        // label beside them, their tab number and the tags passed to the controller.
        ctrlEndCode.setLangMessageID("C01515");
        ctrlEndCode.setMaxLength(10);
        ctrlEndCode.setNoticeSize(170);
        ctrlEndCode.addTextFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                codeFocusEnterActionPerformed(ctrlEndCode);
            }
        });
        ctrlEndCode.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlEndCode.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = endCodeFocusLostActionPerformed();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;

            }
        });
        ctrlEndCode.getButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                endCodeActionPerformed();
            }
        });
        ctrlEndCode.setTabControlNo(3);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        pnlRangeSpecification.add(ctrlEndCode, gridBagConstraints);

        lblEnd.setLangMessageID("C01503");
        lblEnd.setMaximumSize(new Dimension(55, 20));
        lblEnd.setMinimumSize(new Dimension(55, 20));
        lblEnd.setPreferredSize(new Dimension(55, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 5, 0);
        pnlRangeSpecification.add(lblEnd, gridBagConstraints);

        lblBegin.setLangMessageID("C01497");
        lblBegin.setMaximumSize(new Dimension(55, 20));
        lblBegin.setMinimumSize(new Dimension(55, 20));
        lblBegin.setPreferredSize(new Dimension(55, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 5, 0);
        pnlRangeSpecification.add(lblBegin, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 13, 0, 0);
        // No grid position is given, so the range box becomes the first cell of row 0 in pnlDetail
        // and the date box the next cell to its right.
        pnlDetail.add(pnlRangeSpecification, gridBagConstraints);

        plnDepartureDay.setLayout(new GridBagLayout());

        plnDepartureDay.setBorder(BorderFactory.createTitledBorder(
            BorderFactory.createEtchedBorder(),
            ""));
        plnDepartureDay.setLangMessageID("C00265");
        plnDepartureDay.setMaximumSize(new Dimension(320, 50));
        plnDepartureDay.setMinimumSize(new Dimension(320, 50));
        plnDepartureDay.setPreferredSize(new Dimension(320, 50));
        // 出船日(開始日)
        dtBeginDepartureDay.setLabelHAlignment(-1);
        dtBeginDepartureDay.setLabelSize(55);
        dtBeginDepartureDay.setLangMessageID("C01497");
        dtBeginDepartureDay.setTabControlNo(4);
        // Both dates start empty through setValue(null), so neither bound is preset.
        dtBeginDepartureDay.setValue(null);

        // 入力可能範囲を設定
        dtBeginDepartureDay.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        // In this code only the begin date's calendar gets the 1900-01-01 to 2099-12-31 range; the
        // end date is configured through setCalendarType instead.
        dtBeginDepartureDay.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

        // 出船日(開始日)
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The begin date spans grid columns 0 and 1, and the end date is placed at column 2 of the
        // same row.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(0, 15, 5, 0);
        plnDepartureDay.add(dtBeginDepartureDay, gridBagConstraints);

        // 出船日(終了日)
        dtEndDepartureDay.setCalendarType(3);
        dtEndDepartureDay.setLabelSize(55);
        dtEndDepartureDay.setLangMessageID("C01503");
        dtEndDepartureDay.setTabControlNo(5);
        dtEndDepartureDay.setValue(null);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 15);
        plnDepartureDay.add(dtEndDepartureDay, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The 30-pixel top inset lowers the 50-pixel-high date box within the row it shares with
        // the 80-pixel-high range box.
        gridBagConstraints.insets = new Insets(30, 5, 0, 13);
        pnlDetail.add(plnDepartureDay, gridBagConstraints);

        sprDetail.setMaximumSize(new Dimension(800, 3));
        sprDetail.setMinimumSize(new Dimension(800, 3));
        sprDetail.setPreferredSize(new Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // The detail separator spans both boxes, in row 1 below them.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail.add(sprDetail, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlDetail, gridBagConstraints);

        // A horizontal BoxLayout lets the table fill the journal panel's fixed 800 by 409 area.
        pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));

        pnlJournal.setMaximumSize(new Dimension(800, 409));
        pnlJournal.setMinimumSize(new Dimension(800, 409));
        pnlJournal.setPreferredSize(new Dimension(800, 409));

        // スプレッドシート
        ssJournal.setTabControlNo(6);
        pnlJournal.add(ssJournal);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(5, 5, 10, 0);
        // Only this row gets nonzero weights and fill BOTH, so any space the container has beyond
        // the fixed-size rows goes to the table.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.weighty = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlJournal, gridBagConstraints);

        String[] clabel = null;
        // Twelve message IDs, one per column in display order; the count must agree with
        // ds.setNumColumns(12) and with the setCharWidth calls for columns 0 to 11. The same array
        // is given to the table and translated by the controller for the data source labels.
        clabel =
                new String[] {
                    "C00589",
                    "C00363",
                    "C00662",
                    "C00975",
                    "C00421",
                    "C00265",
                    "C00578",
                    "C00325",
                    "C00584",
                    "C00586",
                    "C03539",
                    "C00420" };
        ssJournal.setColumnTitleMessageID(clabel);
        ssJournal.setRowLabelDisplay(true);
        ssJournal.setColumnLabelDisplay(true);
        ssJournal.setFocusable(true);
        ssJournal.setSelectIncludeLabels(true);

        ssJournal.setAllowResizeBy(2);

        ssJournal.add(new JScrollBar());
        ssJournal.setHorizSBPosition(1);
        ssJournal.setVertSBPosition(1);
        ssJournal.setRowLabelNumber(true);

        // レコードの複数行選択無効
        ssJournal.setSelectMaltiLine(false);

        // 列見出しのスタイルを設定
        CellStyleModel labelStyle = ssJournal.getDefaultLabelStyle();
        // Builds a bold font from the existing label font's name and size, so only the weight
        // changes.
        labelStyle.setFont(new Font(
            labelStyle.getFont().getFontName(),
            Font.BOLD,
            labelStyle.getFont().getSize()));
        labelStyle.setHorizontalAlignment(SwingConstants.CENTER);

        // Widths are set per zero-based column index; column 1, at 25, is the widest, followed by
        // columns 7 and 9 at 20.
        ssJournal.setCharWidth(0, 10);
        ssJournal.setCharWidth(1, 25);
        ssJournal.setCharWidth(2, 10);
        ssJournal.setCharWidth(3, 5);
        ssJournal.setCharWidth(4, 10);
        ssJournal.setCharWidth(5, 10);
        ssJournal.setCharWidth(6, 10);
        ssJournal.setCharWidth(7, 20);
        ssJournal.setCharWidth(8, 10);
        ssJournal.setCharWidth(9, 20);
        ssJournal.setCharWidth(10, 12);
        ssJournal.setCharWidth(11, 8);

        // スプレッドシートDataSourceの設定
        ds = new JCVectorDataSource();
        // Starts with twelve columns and no rows; setDataList later sets the row count from its
        // argument.
        ds.setNumColumns(12);
        ds.setNumRows(0);
        // ctrl.getWordList turns the same clabel IDs into the column headings, which is why ctrl
        // must already be set when initComponents runs.
        ds.setColumnLabels(ctrl.getWordList(clabel)); // 列見出し
        ssJournal.setDataSource(ds);

        // スプレッドシートの選択行の変更時のリスナー追加
        ssJournal.addSpreadSheetSelectChange(btnEdit);
        // 行選択時のリスナー追加
        ssJournal.addSelectListener(new JCSelectAdapter() {
            // Moves the current cell to column 0 of the first selected row, then has the
            // controller reset the button states; e.g. clicking row 3, column 7 leaves row 3,
            // column 0 current.
            public void select(JCSelectEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ssJournal.setCurrentCell(evt.getStartRow(), 0);
                // ボタンの設定
                ctrl.setBtnDefault();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    private void btnNewActionPerformed() {
        // A disabled button makes the handler return without moving focus or calling the
        // controller; the search, edit, copy and delete handlers use the same guard.
        if (!btnNew.isEnabled()) {
            return;
        }

        // The button takes focus before the controller runs, so the field being edited loses focus
        // first.
        btnNew.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // The wait cursor is set on this panel around the controller call and reset right after it
        // returns.
        ctrl.insert();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    private void btnSearchActionPerformed() {
        if (!btnSearch.isEnabled()) {
            return;
        }
        btnSearch.grabFocus();

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.Search();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    private void btnEditActionPerformed() {
        if (!btnEdit.isEnabled()) {
            return;
        }
        btnEdit.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.update();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    private void btnCopyActionPerformed() {
        if (!btnCopy.isEnabled()) {
            return;
        }
        btnCopy.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.copy();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    private void btnDeleteActionPerformed() {
        if (!btnDelete.isEnabled()) {
            return;
        }
        btnDelete.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.delete();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    private void officeActionPerformed() {
        // The three lookup buttons share ctrl.searchDialog and differ only in the field and the
        // tag they pass: office, Begin or End.
        ctrl.searchDialog(ctrlOffice, "office");
    }

    private void beginCodeActionPerformed() {
        ctrl.searchDialog(ctrlBeginCode, "Begin");
    }

    private void endCodeActionPerformed() {
        ctrl.searchDialog(ctrlEndCode, "End");
    }

    private void btnListOutputActionPerformed() {
        // Takes focus and shows the wait cursor around ctrl.outptExcel, the same sequence the
        // other buttons follow after their guard.
        btnListOutput.grabFocus();
        // Wait状態とする
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.outptExcel();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    @Override
    public Frame getParentFrame() {
        // Delegates unchanged to the superclass.
        return super.getParentFrame();
    }

    private boolean officeCodeFocusLostActionPerformed() {
        // Tags passed to ctrl.lostFocus are the field names ctrlOffice, ctrlBeginCode and
        // ctrlEndCode, while searchDialog receives office, Begin and End; both sets of strings
        // come from this panel.
        return ctrl.lostFocus(ctrlOffice, "ctrlOffice");
    }

    private boolean beginCodeFocusLostActionPerformed() {
        return ctrl.lostFocus(ctrlBeginCode, "ctrlBeginCode");
    }

    private boolean endCodeFocusLostActionPerformed() {
        return ctrl.lostFocus(ctrlEndCode, "ctrlEndCode");
    }

    private void codeFocusEnterActionPerformed(TButtonField bfield) {
        // Shared focus-entry path for all three code fields; the field itself is passed, so the
        // controller receives the exact component that gained focus.
        ctrl.enterFocus(bfield);
    }

    /**
     * These components are package-private, so any class in this package, the controller included,
     * can access them directly.
     */
    TButton btnCopy;
    TButton btnDelete;
    TButton btnEdit;
    TButton btnListOutput;
    TButton btnNew;
    TButton btnSearch;
    TButtonField ctrlBeginCode;
    TButtonField ctrlEndCode;
    TButtonField ctrlOffice;
    TLabelPopupCalendar dtBeginDepartureDay;
    TLabelPopupCalendar dtEndDepartureDay;
    TLabel lblBegin;
    TLabel lblEnd;
    TPanel plnDepartureDay;
    TPanel pnlButton;
    TPanel pnlDetail;
    TPanel pnlHeader;
    TPanel pnlJournal;
    TPanel pnlRangeSpecification;
    JSeparator sprButton;
    JSeparator sprDetail;
    /**
     * Bound to ds in initComponents and again on each setDataList call.
     */
    TTable ssJournal;
}
