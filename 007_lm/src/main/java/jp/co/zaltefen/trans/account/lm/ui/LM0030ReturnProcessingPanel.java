/*
 * Builds a fixed 800x600 business screen: a button row, a header with three date pickers and two
 * check boxes, and a 59-column spreadsheet backed by a vector data source that starts with no
 * rows. The constructor receives a controller, builds the widgets, configures the table, then runs
 * the base panel setup. Each button's action listener hands the work to the controller. Fields
 * have package access, and the controller class is referenced without an import, so it lives in
 * the same package and can read and fill these widgets and the data source directly.
 */
package jp.co.zaltefen.trans.account.lm.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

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
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;

public class LM0030ReturnProcessingPanel extends TPanelBusiness {
    /** default serial version id */
    private static final long serialVersionUID = 1L;
    
    /**
     * Row store for ssJournal; its column count is set from the width array in initSpreadSheet,
     * and it begins empty, so rows appear only when something in the package fills it.
     */
    JCVectorDataSource ds = new JCVectorDataSource();

    /**
     * Receives every button action; set before initComponents so the listeners created there
     * always have a controller to call.
     */
    protected LM0030ReturnProcessingPanelCtrl ctrl;

    TButton btnEnterSlip;

    TButton btnExcel;

    TButton btnSearch;

    TCheckBox chkConfirmationDetailsPrint;

    TCheckBox chkDateTrayCase;

    TLabelPopupCalendar ctrlPaymentDateBegin;

    TLabelPopupCalendar ctrlPaymentDateEnd;

    TLabelPopupCalendar ctrlTransactionDate;

    TPanel pnlButton;

    TPanel pnlDetail;

    TPanel pnlHeader;

    TPanel pnlProcessingDivision;

    JSeparator sprButton;

    TTable ssJournal;

    /**
     * The order matters: initSpreadSheet calls methods on ssJournal, which is only created inside
     * initComponents, and initPanel runs last so it sees the finished component tree.
     */
    public LM0030ReturnProcessingPanel(LM0030ReturnProcessingPanelCtrl ctrl) {
        this.ctrl = ctrl;

        initComponents();
        initSpreadSheet();
        super.initPanel();
    }

    /**
     * Configures the journal table. lbls and lens are parallel arrays of 59 entries each, paired
     * by index, so adding or removing a column means editing both arrays at the same position.
     */
    protected void initSpreadSheet() {

        String[] lbls = { "C00324", "C01895", "C03054", "C03055", "C03056", "C03057", "C03058", "C02896", "C00384",
                "C02689", "C02690", "C00650", "C00533", "C03059", "C03060", "C03061", "C03062", "C03063", "C03064",
                "C03065", "C03066", "C03067", "C03068", "C03069", "C03070", "C02815", "C00665", "C00556", "C02887",
                "C02696", "C02858", "C03071", "C03072", "C01879", "C00571", "C03073", "C03074", "C01932", "C01933",
                "C03075", "C00126", "C03076", "C03077", "C00416", "C02702", "C02761", "C10384", "C02971", "C02971",
                "C02972", "C02972", "C02973", "C02973", "C03081", "C03081", "C03082", "C03082", "C03083", "C03083" };

        // The first value, 3, pairs with the first label; several columns are given 0.
        // ds.setNumColumns below uses this array's length, so it must stay the same length as
        // lbls.
        int[] lens = { 3, 10, 0, 6, 0, 0, 0, 0, 0, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
                6, 10, 10, 10, 10, 0, 0, 0, 0, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0 };

        ssJournal.initSpreadSheet(lbls, lens);
        ssJournal.setHorizSBPosition(1);
        ssJournal.setVertSBPosition(1);

        CellStyleModel defaultTableCellStyleModel = ssJournal.getDefaultCellStyle();

        // 左
        JCCellStyle cellStyleH0 = new JCCellStyle(defaultTableCellStyleModel);
        cellStyleH0.setHorizontalAlignment(SwingConstants.LEFT);

        // 右
        JCCellStyle cellStyleH2 = new JCCellStyle(defaultTableCellStyleModel);
        cellStyleH2.setHorizontalAlignment(SwingConstants.RIGHT);

        // 中央
        JCCellStyle cellStyleH1 = new JCCellStyle(defaultTableCellStyleModel);
        cellStyleH1.setHorizontalAlignment(SwingConstants.CENTER);

        // Column indexes into the 59-column layout, for example index 27 pairs with lens[27] = 10;
        // any column not listed in RIGHT or CENTER keeps the default style.
        int[] RIGHT = new int[] { 27, 28, 29, 37, 38, 39, 40, 43, 44, 45 };

        int[] CENTER = new int[] { 3, 25, 26, 35, 36, 41, 42 };

        // -997: applies the style to every row of the column
        for (int i = 0; i < CENTER.length; i++) {
            ssJournal.setCellStyle(-997, CENTER[i], cellStyleH1);
        }

        for (int i = 0; i < RIGHT.length; i++) {
            ssJournal.setCellStyle(-997, RIGHT[i], cellStyleH2);
        }

        // The column count comes from lens rather than lbls, so a mismatch between the two arrays
        // would leave the data source out of step with the headers.
        ds.setNumColumns(lens.length);

        // Zero rows means the table is shown with headers only until data is added.
        ds.setNumRows(0);

        // The data source is attached only after its shape is set, so the table takes on the
        // 59-column, empty layout from the start.
        ssJournal.setDataSource(ds);

    }

    /**
     * Outer GridBag rows end up as buttons at gridy 0, separator at 1, header at 2 and table at 3,
     * regardless of the order in which they are added below. Heights add up to the fixed 600: 40 +
     * 3 + 70 + 472 plus the detail's 5 top and 10 bottom insets.
     */
    private void initComponents() {// GEN-BEGIN:initComponents
        pnlButton = new TPanel();
        btnSearch = new TButton();
        btnExcel = new TButton();
        btnEnterSlip = new TButton();
        pnlHeader = new TPanel();
        ctrlTransactionDate = new TLabelPopupCalendar(2);
        ctrlPaymentDateBegin = new TLabelPopupCalendar();
        ctrlPaymentDateEnd = new TLabelPopupCalendar();
        pnlProcessingDivision = new TPanel();
        chkConfirmationDetailsPrint = new TCheckBox();
        chkDateTrayCase = new TCheckBox();
        sprButton = new JSeparator();
        pnlDetail = new TPanel();
        ssJournal = new TTable();

        setLayout(new GridBagLayout());

        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));
        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));
        btnSearch.setLangMessageID("C00155");
        btnSearch.setMaximumSize(new Dimension(110, 25));
        btnSearch.setMinimumSize(new Dimension(110, 25));
        btnSearch.setPreferredSize(new Dimension(110, 25));
        // Tab order runs transaction date 1, payment range 2 and 3, check boxes 4 and 5, table 6,
        // search 7, slip entry 9.
        btnSearch.setTabControlNo(7);
        btnSearch.setShortcutKey(KeyEvent.VK_F1);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The 200 right inset here and the 250 left inset on the slip button keep 450 pixels
        // between the two buttons inside the 800-wide row.
        gridBagConstraints.insets = new Insets(10, 0, 5, 200);
        pnlButton.add(btnSearch, gridBagConstraints);

        btnSearch.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // doSearch runs on the event thread between these two setCursor calls, so the wait
                // cursor stays on for exactly the length of that call.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.doSearch();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        btnEnterSlip.setLangMessageID("C03053");
        btnEnterSlip.setMaximumSize(new Dimension(110, 25));
        btnEnterSlip.setMinimumSize(new Dimension(110, 25));
        btnEnterSlip.setPreferredSize(new Dimension(110, 25));
        btnEnterSlip.setTabControlNo(9);
        btnEnterSlip.setShortcutKey(KeyEvent.VK_F8);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 250, 5, 50);
        pnlButton.add(btnEnterSlip, gridBagConstraints);

        btnEnterSlip.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // Focus moves to the button before the controller runs, taking it away from
                // whichever input field held it.
                btnEnterSlip.grabFocus();
                ctrl.doEnterSlip();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // Default gridx and gridy are RELATIVE, so as the first component added to the outer panel
        // the button row lands in cell (0,0).
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlButton, gridBagConstraints);

        pnlHeader.setLayout(new GridBagLayout());

        pnlHeader.setMaximumSize(new Dimension(800, 70));
        pnlHeader.setMinimumSize(new Dimension(800, 70));
        pnlHeader.setPreferredSize(new Dimension(800, 70));
        ctrlTransactionDate.setLabelSize(75);
        ctrlTransactionDate.setLangMessageID("C10230");
        ctrlTransactionDate.setTabControlNo(1);
        ctrlTransactionDate.setValue(null);
        // Only the transaction date is marked as not allowed to be blank; the two payment dates
        // leave that setting at its default.
        ctrlTransactionDate.setAllowableBlank(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        pnlHeader.add(ctrlTransactionDate, gridBagConstraints);

        ctrlPaymentDateBegin.setLabelSize(75);
        ctrlPaymentDateBegin.setLangMessageID("C01098");
        ctrlPaymentDateBegin.setTabControlNo(2);
        ctrlPaymentDateBegin.setValue(null);
        // The payment range sits on the second header row: start in column 0, end in column 1,
        // while the transaction date takes (0,0) by relative placement.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 20, 0);
        pnlHeader.add(ctrlPaymentDateBegin, gridBagConstraints);

        // The narrow 15-pixel label fits between the two range pickers on the same row.
        ctrlPaymentDateEnd.setLabelSize(15);
        ctrlPaymentDateEnd.setLangMessageID("C01333");
        ctrlPaymentDateEnd.setTabControlNo(3);
        ctrlPaymentDateEnd.setValue(null);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 0, 20, 80);
        pnlHeader.add(ctrlPaymentDateEnd, gridBagConstraints);

        pnlProcessingDivision.setLayout(new GridBagLayout());

        pnlProcessingDivision.setLangMessageID("C02829");
        pnlProcessingDivision.setMaximumSize(new Dimension(180, 65));
        pnlProcessingDivision.setMinimumSize(new Dimension(180, 65));
        pnlProcessingDivision.setPreferredSize(new Dimension(180, 65));
        chkConfirmationDetailsPrint.setLangMessageID("C02816");
        chkConfirmationDetailsPrint.setTabControlNo(4);
        chkConfirmationDetailsPrint.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.SOUTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        pnlProcessingDivision.add(chkConfirmationDetailsPrint, gridBagConstraints);

        chkDateTrayCase.setLangMessageID("C02817");
        chkDateTrayCase.setTabControlNo(5);
        chkDateTrayCase.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 0, 10, 0);
        pnlProcessingDivision.add(chkDateTrayCase, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        // Spanning two rows in column 2 places the check-box group to the right of both the
        // transaction-date row and the payment-range row.
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.insets = new Insets(0, 0, 0, 280);
        pnlHeader.add(pnlProcessingDivision, gridBagConstraints);

        // The header is added before the separator but is placed in row 2, so the separator at row
        // 1 appears between the buttons and the header.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlHeader, gridBagConstraints);

        sprButton.setMaximumSize(new Dimension(800, 3));
        sprButton.setMinimumSize(new Dimension(800, 3));
        sprButton.setPreferredSize(new Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(sprButton, gridBagConstraints);

        // X_AXIS BoxLayout lets the single table stretch across the detail panel's full width.
        pnlDetail.setLayout(new BoxLayout(pnlDetail, BoxLayout.X_AXIS));

        pnlDetail.setMaximumSize(new Dimension(800, 472));
        pnlDetail.setMinimumSize(new Dimension(800, 472));
        pnlDetail.setPreferredSize(new Dimension(800, 472));
        ssJournal.setTabControlNo(6);
        pnlDetail.add(ssJournal);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(5, 5, 10, 0);
        // With fill BOTH and both weights at 1.0, this is the only outer cell that takes up any
        // extra space if the panel grows beyond its preferred size.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlDetail, gridBagConstraints);

    }// GEN-END:initComponents

}
