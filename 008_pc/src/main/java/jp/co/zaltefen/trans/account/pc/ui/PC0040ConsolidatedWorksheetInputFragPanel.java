/*
 * Builds a fixed 800x600 business screen with a button bar on top, a header of inputs (process
 * date, two company fields and six column check boxes) and a journal table filling the rest. The
 * constructor stores the controller, creates and lays out every component, and only then calls the
 * base class's initPanel. The two buttons hand their work to the controller, search and
 * makeJournalizing, and show a wait cursor on this panel while the call runs. Each check box shows
 * or hides one of table columns 2 to 7 through visibleSpreadColumn. The input fields and the table
 * are package-private, so other classes in this package can read and fill them directly.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import java.awt.Cursor;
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
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * Screen panel whose three stacked rows are placed by gridy, not by the order they are added: row
 * 0 is the button bar, row 1 is the header and row 2 is the table area. Tab order runs 1 for the
 * calendar, 2 and 3 for the companies, 4 to 9 for the check boxes, 10 for the table, and 11 and 12
 * for the buttons.
 */
public class PC0040ConsolidatedWorksheetInputFragPanel extends TPanelBusiness {

    /** serialVersionUID */
    private static final long serialVersionUID = 9187156937796609086L;

    /** コントローラ */
    private PC0040ConsolidatedWorksheetInputFragPanelCtrl ctrl;

    /** 検索ボタン */
    TButton btnSearch;
    /** 仕訳実行ボタン */
    TButton btnSettle;
    /** 処理日 */
    TLabelPopupCalendar calProcessDate;
    /** 会社1 */
    TButtonField tbfCompany1;
    /** 会社2 */
    TButtonField tbfCompany2;
    /** 補助科目列表示 */
    TCheckBox chkSubItem;
    /** 内訳科目列表示 */
    TCheckBox chkBreakDownItem;
    /** 取引先列表示 */
    TCheckBox chkCustomer;
    /** セグメント1列表示 */
    TCheckBox chkSegment1;
    /** セグメント2列表示 */
    TCheckBox chkSegment2;
    /** セグメント3列表示 */
    TCheckBox chkSegment3;
    /** 仕訳一覧 */
    TTable ssJournal;
    /**
     * Layout containers with no behaviour. Each pnlShowItem1x, pnlSubItem1, pnlCustomer1 and
     * pnlBreakDownItem1 wraps exactly one check box in a fixed 120x15 cell so all six line up.
     */
    private TPanel pnlButton;
    private TPanel pnlHeader;
    private TPanel pnlShowItem;
    private TPanel pnlShowItem11;
    private TPanel pnlShowItem12;
    private TPanel pnlShowItem13;
    private TPanel pnlSubItem1;
    private TPanel pnlCustomer1;
    private TPanel pnlBreakDownItem1;
    private TPanel pnlDetail;
    private JSeparator sprButton;

    /**
     * コンストラクタ
     * @param ctrl
     */
    public PC0040ConsolidatedWorksheetInputFragPanel(PC0040ConsolidatedWorksheetInputFragPanelCtrl ctrl) {

        // The controller is stored before initComponents runs, so any listener fired later finds
        // it set.
        this.ctrl = ctrl;
        initComponents();
        // Runs only after initComponents has created and added every component, so the base
        // class's initialisation works on the finished component tree.
        super.initPanel();
    }

    /**
     * 画面部品作成
     */
    private void initComponents() {
        // constraints
        GridBagConstraints gridBagConstraints;

        pnlButton = new TPanel();
        btnSearch = new TButton();
        btnSettle = new TButton();
        sprButton = new JSeparator();
        pnlDetail = new TPanel();
        ssJournal = new TTable();
        pnlHeader = new TPanel();
        calProcessDate = new TLabelPopupCalendar();
        tbfCompany1 = new TButtonField();
        tbfCompany2 = new TButtonField();
        pnlShowItem = new TPanel();
        chkSegment3 = new TCheckBox();
        chkSubItem = new TCheckBox();
        chkBreakDownItem = new TCheckBox();
        chkSegment2 = new TCheckBox();
        chkSegment1 = new TCheckBox();
        chkCustomer = new TCheckBox();
        pnlShowItem11 = new TPanel();
        pnlShowItem12 = new TPanel();
        pnlShowItem13 = new TPanel();
        pnlCustomer1 = new TPanel();
        pnlSubItem1 = new TPanel();
        pnlBreakDownItem1 = new TPanel();

        // The panel stacks its three rows vertically by gridy, with each row anchored WEST so it
        // hugs the left edge.
        setLayout(new GridBagLayout());

        // The fixed height matches the rows: 43 for the button bar, 80 for the header and 472 for
        // the table, plus the table's 5-pixel bottom inset, adds up to exactly 600.
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));

        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(800, 43));
        pnlButton.setMinimumSize(new Dimension(800, 43));
        pnlButton.setPreferredSize(new Dimension(800, 43));

        btnSearch.setLangMessageID("C00155");
        btnSearch.setMaximumSize(new Dimension(110, 25));
        btnSearch.setMinimumSize(new Dimension(110, 25));
        btnSearch.setPreferredSize(new Dimension(110, 25));
        btnSearch.setTabControlNo(11);
        btnSearch.setShortcutKey(KeyEvent.VK_F1);
        // The handler runs on the event thread and calls search synchronously. The wait cursor
        // therefore stays until the controller returns, and the screen does not repaint during the
        // call.
        btnSearch.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // The cursor is set on this whole panel, not on the button, so it shows anywhere
                // over the screen.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                ctrl.search();

                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 20, 5, 0);
        pnlButton.add(btnSearch, gridBagConstraints);

        btnSettle.setLangMessageID("C01019");
        // The settle button starts disabled, and nothing in this class enables it, so
        // makeJournalizing can only run once other code in the package turns the button on.
        btnSettle.setEnabled(false);
        btnSettle.setMaximumSize(new Dimension(110, 25));
        btnSettle.setMinimumSize(new Dimension(110, 25));
        btnSettle.setPreferredSize(new Dimension(110, 25));
        btnSettle.setTabControlNo(12);
        btnSettle.setShortcutKey(KeyEvent.VK_F2);
        // Follows the same pattern as the search handler: wait cursor, a synchronous controller
        // call, then the default cursor again.
        btnSettle.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                ctrl.makeJournalizing();

                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        gridBagConstraints = new GridBagConstraints();
        // The buttons use default relative placement, so search and settle sit side by side in row
        // 0 of the button bar.
        gridBagConstraints.insets = new Insets(10, 10, 5, 10);
        pnlButton.add(btnSettle, gridBagConstraints);

        sprButton.setMaximumSize(new Dimension(800, 3));
        sprButton.setMinimumSize(new Dimension(800, 3));
        sprButton.setPreferredSize(new Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // The separator starts row 1 of the bar at column 0 and spans 4 columns, so it runs under
        // both buttons as a full-width rule.
        gridBagConstraints.gridwidth = 4;
        pnlButton.add(sprButton, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlButton, gridBagConstraints);

        // A horizontal BoxLayout holds just the table, which lets the table stretch to the detail
        // panel's fixed 800x472 size.
        pnlDetail.setLayout(new BoxLayout(pnlDetail, BoxLayout.X_AXIS));

        pnlDetail.setMaximumSize(new Dimension(800, 472));
        pnlDetail.setMinimumSize(new Dimension(800, 472));
        pnlDetail.setPreferredSize(new Dimension(800, 472));

        ssJournal.setTabControlNo(10);
        ssJournal.setAutoEdit(true);
        ssJournal.setSelectionPolicy(0);
        ssJournal.setHorizSBPosition(1);
        ssJournal.setVertSBPosition(1);
        ssJournal.setFocusIndicator(3);
        // Freezing 4 columns and 2 rows keeps the left key columns and top rows in place while
        // scrolling. The table's own column labels are switched off.
        ssJournal.setFrozenColumns(4);
        ssJournal.setFrozenRows(2);
        ssJournal.setColumnLabelDisplay(false);
        ssJournal.setAllowResizeBy(1);
        // Columns 0 and 2 to 7 start hidden, and column 1 is the only low column left visible.
        // Columns 2 to 7 are the ones the check boxes can reveal; column 0 has no control here and
        // stays hidden.
        ssJournal.setColumnHidden(0, true);
        ssJournal.setColumnHidden(2, true);
        ssJournal.setColumnHidden(3, true);
        ssJournal.setColumnHidden(4, true);
        ssJournal.setColumnHidden(5, true);
        ssJournal.setColumnHidden(6, true);
        ssJournal.setColumnHidden(7, true);
        pnlDetail.add(ssJournal);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Only this row has non-zero weights and fill BOTH, so any space beyond the preferred
        // sizes goes to the table area.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(pnlDetail, gridBagConstraints);

        pnlHeader.setLayout(new GridBagLayout());

        pnlHeader.setMaximumSize(new Dimension(800, 80));
        pnlHeader.setMinimumSize(new Dimension(800, 80));
        pnlHeader.setPreferredSize(new Dimension(800, 80));

        // The calendar accepts dates from 1900-01-01 through 2099-12-31. It starts with a null
        // value, so the date stays empty until the user picks one or other code sets it.
        calProcessDate.getCalendar().setCalendarType(2);
        calProcessDate.setLabelHAlignment(-1);
        calProcessDate.setLabelSize(85);
        calProcessDate.setLangMessageID("C10230");
        calProcessDate.setTabControlNo(1);
        // A null value leaves the field blank rather than defaulting to today.
        calProcessDate.setValue(null);
        calProcessDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        calProcessDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The calendar and both company fields each span 3 columns in the header's left part and
        // take rows 0, 1 and 2.
        gridBagConstraints.insets = new Insets(5, 0, 0, 9);
        pnlHeader.add(calProcessDate, gridBagConstraints);

        // The two company fields are set up identically (85-wide button, 120-wide field,
        // 10-character limit, IME off) and differ only in tab number and header row.
        tbfCompany1.setButtonSize(85);
        tbfCompany1.setFieldSize(120);
        tbfCompany1.setImeMode(false);
        tbfCompany1.setLangMessageID("C10057");
        tbfCompany1.setMaxLength(10);
        tbfCompany1.setNoticeMaxLength(40);
        tbfCompany1.setTabControlNo(2);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlHeader.add(tbfCompany1, gridBagConstraints);

        // This second company field shares the first one's label message ID, so both fields carry
        // the same caption.
        tbfCompany2.setButtonSize(85);
        tbfCompany2.setFieldSize(120);
        tbfCompany2.setImeMode(false);
        tbfCompany2.setLangMessageID("C10057");
        tbfCompany2.setMaxLength(10);
        tbfCompany2.setNoticeMaxLength(40);
        tbfCompany2.setTabControlNo(3);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        pnlHeader.add(tbfCompany2, gridBagConstraints);

        pnlShowItem.setLayout(new GridBagLayout());

        // An etched titled border frames the six check boxes as one group. The group's message ID
        // is set on the panel right after the border.
        pnlShowItem.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
        pnlShowItem.setLangMessageID("C10263");
        pnlShowItem.setMaximumSize(new Dimension(385, 70));
        pnlShowItem.setMinimumSize(new Dimension(385, 70));
        pnlShowItem.setPreferredSize(new Dimension(385, 70));

        pnlSubItem1.setLayout(new GridBagLayout());

        pnlSubItem1.setMaximumSize(new Dimension(120, 15));
        pnlSubItem1.setMinimumSize(new Dimension(120, 15));
        pnlSubItem1.setPreferredSize(new Dimension(120, 15));

        chkSubItem.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkSubItem.setLangMessageID("C10051");
        chkSubItem.setMargin(new Insets(0, 0, 0, 0));
        chkSubItem.setMaximumSize(new Dimension(120, 15));
        chkSubItem.setMinimumSize(new Dimension(120, 15));
        chkSubItem.setPreferredSize(new Dimension(120, 15));
        chkSubItem.setTabControlNo(4);
        // The listeners map check box to column as follows: sub item to 2, breakdown item to 3,
        // customer to 4, and segments 1, 2 and 3 to 5, 6 and 7.
        chkSubItem.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                visibleSpreadColumn(chkSubItem, 2);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlSubItem1.add(chkSubItem, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        // The first three wrappers use default relative placement, so they sit side by side in the
        // group's row 0. The segment wrappers below set gridx 0 to 2 on gridy 1, which puts each
        // segment under one of them.
        pnlShowItem.add(pnlSubItem1, gridBagConstraints);

        pnlBreakDownItem1.setLayout(new GridBagLayout());

        pnlBreakDownItem1.setMaximumSize(new Dimension(120, 15));
        pnlBreakDownItem1.setMinimumSize(new Dimension(120, 15));
        pnlBreakDownItem1.setPreferredSize(new Dimension(120, 15));

        chkBreakDownItem.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkBreakDownItem.setLangMessageID("C10073");
        chkBreakDownItem.setMargin(new Insets(0, 0, 0, 0));
        chkBreakDownItem.setMaximumSize(new Dimension(120, 15));
        chkBreakDownItem.setMinimumSize(new Dimension(120, 15));
        chkBreakDownItem.setPreferredSize(new Dimension(120, 15));
        chkBreakDownItem.setTabControlNo(5);
        chkBreakDownItem.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                visibleSpreadColumn(chkBreakDownItem, 3);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlBreakDownItem1.add(chkBreakDownItem, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        pnlShowItem.add(pnlBreakDownItem1, gridBagConstraints);

        pnlCustomer1.setLayout(new GridBagLayout());

        pnlCustomer1.setMaximumSize(new Dimension(120, 15));
        pnlCustomer1.setMinimumSize(new Dimension(120, 15));
        pnlCustomer1.setPreferredSize(new Dimension(120, 15));

        chkCustomer.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkCustomer.setLangMessageID("C10075");
        chkCustomer.setMargin(new Insets(0, 0, 0, 0));
        chkCustomer.setMaximumSize(new Dimension(120, 15));
        chkCustomer.setMinimumSize(new Dimension(120, 15));
        chkCustomer.setPreferredSize(new Dimension(120, 15));
        chkCustomer.setTabControlNo(6);
        chkCustomer.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                visibleSpreadColumn(chkCustomer, 4);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlCustomer1.add(chkCustomer, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        pnlShowItem.add(pnlCustomer1, gridBagConstraints);

        pnlShowItem11.setLayout(new GridBagLayout());

        pnlShowItem11.setMaximumSize(new Dimension(120, 15));
        pnlShowItem11.setMinimumSize(new Dimension(120, 15));
        pnlShowItem11.setPreferredSize(new Dimension(120, 15));

        chkSegment1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkSegment1.setLangMessageID("C10157");
        chkSegment1.setMargin(new Insets(0, 0, 0, 0));
        chkSegment1.setMaximumSize(new Dimension(120, 15));
        chkSegment1.setMinimumSize(new Dimension(120, 15));
        chkSegment1.setPreferredSize(new Dimension(120, 15));
        chkSegment1.setTabControlNo(7);
        chkSegment1.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                visibleSpreadColumn(chkSegment1, 5);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlShowItem11.add(chkSegment1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        // Segment 1 sits at column 0 of row 1, directly below the sub-item box. The 5-pixel top
        // inset separates the two check box rows.
        pnlShowItem.add(pnlShowItem11, gridBagConstraints);

        pnlShowItem12.setLayout(new GridBagLayout());

        pnlShowItem12.setMaximumSize(new Dimension(120, 15));
        pnlShowItem12.setMinimumSize(new Dimension(120, 15));
        pnlShowItem12.setPreferredSize(new Dimension(120, 15));

        chkSegment2.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkSegment2.setLangMessageID("C10158");
        chkSegment2.setMargin(new Insets(0, 0, 0, 0));
        chkSegment2.setMaximumSize(new Dimension(120, 15));
        chkSegment2.setMinimumSize(new Dimension(120, 15));
        chkSegment2.setPreferredSize(new Dimension(120, 15));
        chkSegment2.setTabControlNo(8);
        chkSegment2.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                visibleSpreadColumn(chkSegment2, 6);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlShowItem12.add(chkSegment2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        // Segment 2 sits at column 1, below the breakdown-item box.
        pnlShowItem.add(pnlShowItem12, gridBagConstraints);

        pnlShowItem13.setLayout(new GridBagLayout());

        pnlShowItem13.setMaximumSize(new Dimension(120, 15));
        pnlShowItem13.setMinimumSize(new Dimension(120, 15));
        pnlShowItem13.setPreferredSize(new Dimension(120, 15));

        chkSegment3.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkSegment3.setLangMessageID("C10159");
        chkSegment3.setMargin(new Insets(0, 0, 0, 0));
        chkSegment3.setMaximumSize(new Dimension(120, 15));
        chkSegment3.setMinimumSize(new Dimension(120, 15));
        chkSegment3.setPreferredSize(new Dimension(120, 15));
        chkSegment3.setTabControlNo(9);
        chkSegment3.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                visibleSpreadColumn(chkSegment3, 7);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlShowItem13.add(chkSegment3, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        // Segment 3 sits at column 2, below the customer box, which completes the 3-by-2 grid.
        pnlShowItem.add(pnlShowItem13, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        // A gridheight of 3 lets the check box group span the height of the three input rows to
        // their right. The negative bottom inset lets it reach 5 pixels past its cell.
        gridBagConstraints.gridheight = 3;
        gridBagConstraints.insets = new Insets(0, 10, -5, 0);
        pnlHeader.add(pnlShowItem, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The header is added last but goes in row 1, between the button bar and the table,
        // because GridBagLayout places it by gridy.
        add(pnlHeader, gridBagConstraints);

    }

    /**
     * チェックボックスの選択状態に応じて、スプレッドの指定カラムの表示/非表示を切り替える
     * 
     * @param checkBox
     * @param columnIndex
     */
    private void visibleSpreadColumn(TCheckBox checkBox,int columnIndex){
        // The column takes its state from the check box's current selection instead of flipping
        // its own hidden flag, so it always matches the box. For example, ticking chkCustomer
        // gives isVisible true and setColumnHidden(4, false), which shows column 4; unticking it
        // hides column 4 again.
        boolean isVisible = checkBox.isSelected();
        ssJournal.setColumnHidden(columnIndex, !isVisible);
    }
}
