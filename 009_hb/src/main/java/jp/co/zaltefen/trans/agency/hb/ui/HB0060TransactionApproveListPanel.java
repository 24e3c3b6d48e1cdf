/*
 * Builds the transaction approval list screen and forwards every user action to its controller,
 * which in turn fills the screen's two tables through setSlipList and setDataList. The layout has
 * four stacked rows: a button bar (search, approve, cancel, drilldown), a separator, a header of
 * search conditions, and the journal list that takes any extra space. The header holds a slip
 * number range, a date range, two lookup fields with popup buttons, a three-way radio group and a
 * small slip-type table. The controller must exist before the components are built, because
 * building them asks it for column label words. The fields ds and dsSlip hold the rows shown in
 * the journal list and the slip-type table, and each refill replaces their contents and puts a
 * checkbox in column 0 of every non-empty row.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * HB0060TransactionApproveListPanelのクラス
 */
public class HB0060TransactionApproveListPanel extends TPanelBusiness {

    /** serialVersionUID */
    private static final long serialVersionUID = 8943347511807346081L;

    /** コントローラー */
    private HB0060TransactionApproveListPanelCtrl ctrl;

    /** データクラス */
    JCVectorDataSource ds;
    /**
     * Backs the two-column slip-type table, while ds backs the 13-column journal list; both are
     * created empty in initComponents and refilled by setSlipList and setDataList.
     */
    JCVectorDataSource dsSlip;

    /** 明細一覧 チェックボックス変更リスナ **/
    private ItemListener ssCbxListener = new ItemListener() {

        // Shared by every journal-row checkbox made in setDataList, so toggling any of them runs
        // this; slip-type checkboxes have no listener and do not reach it.
        public void itemStateChanged(ItemEvent e) {
            // The controller resets button state first, then the table's current row is selected
            // as a one-row range, so the highlighted row matches the current row after each
            // toggle.
            ctrl.setBtnDefault();
            int focusRow = ssJournal.getCurrentRow();
            ssJournal.setRowSelection(focusRow, focusRow);
        }
    };

    /** Creates new form HB0060TransactionApproveListPanel */
    public HB0060TransactionApproveListPanel(HB0060TransactionApproveListPanelCtrl controller) {
        // The controller must be assigned before initComponents runs, since initComponents calls
        // ctrl.getWordList for both tables' labels; with the order swapped that call would hit a
        // null ctrl.
        this.ctrl = controller;
        initComponents();
        // The superclass panel setup runs only after every component has been created, configured
        // and added.
        super.initPanel();
    }

    // <editor-fold defaultstate="uncollapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // The button group is created up front so each radio button can join it while being
        // configured below.
        btngrplUpdateDivision = new ButtonGroup();
        pnlButton = new TPanel();
        btnSearch = new TButton();
        btnDrilldown = new TButton();
        btnApprove = new TButton();
        btnApprovalCancel = new TButton();
        sprButton = new JSeparator();
        pnlHeader = new JPanel();
        ctrlOffice = new TButtonField();
        ctrlChargePerson = new TButtonField();
        pnlUpdateDivision = new TPanel();
        rdoEntry = new TRadioButton();
        rdoApprove = new TRadioButton();
        rdoAll = new TRadioButton();
        pnlTransactionDetail = new TPanel();
        ssTransactionDetail = new TTable();
        ctrlBeginNumber = new TLabelField();
        ctrlEndNumber = new TLabelField();
        dtBeginAppropriateDate = new TLabelPopupCalendar();
        dtEndAppropriateDate = new TLabelPopupCalendar();
        pnlJournal = new TPanel();
        ssJournal = new TTable();

        // The panel is one GridBag column: row 0 holds the button bar, row 1 the separator, row 2
        // the header and row 3 the journal list.
        setLayout(new GridBagLayout());

        pnlButton.setLayout(new GridBagLayout());

        // Setting minimum, preferred and maximum to the same 800x40 keeps the button bar at a
        // fixed size whatever the layout offers; the same pattern fixes most panels and buttons
        // here.
        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));
        btnSearch.setLangMessageID("C00155");
        btnSearch.setMaximumSize(new Dimension(120, 25));
        btnSearch.setMinimumSize(new Dimension(120, 25));
        btnSearch.setPreferredSize(new Dimension(120, 25));
        btnSearch.setShortcutKey(java.awt.event.KeyEvent.VK_F1);
        // Tab order runs from the begin slip number (1) through the header fields, radios and both
        // tables (10, 11) to the buttons: search 12, approve 13, cancel 14, drilldown 15.
        btnSearch.setTabControlNo(12);
        btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnSearchActionPerformed();
            }
        });

        // Search keeps RELATIVE placement, so it becomes the first cell of the bar, with a
        // 105-pixel left inset pushing the bar's buttons right.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 105, 5, 0);
        pnlButton.add(btnSearch, gridBagConstraints);

        btnDrilldown.setLangMessageID("C10017");
        btnDrilldown.setMaximumSize(new Dimension(130, 25));
        btnDrilldown.setMinimumSize(new Dimension(130, 25));
        btnDrilldown.setPreferredSize(new Dimension(130, 25));
        btnDrilldown.setTabControlNo(15);
        btnDrilldown.setShortcutKey(java.awt.event.KeyEvent.VK_F6);
        btnDrilldown.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnDrilldownActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        // Drilldown is fixed at column 3 with a 150-pixel left gap that separates it from the
        // other buttons.
        gridBagConstraints.insets = new Insets(10, 150, 5, 45);
        pnlButton.add(btnDrilldown, gridBagConstraints);

        btnApprove.setLangMessageID("C01168");
        btnApprove.setMaximumSize(new Dimension(120, 25));
        btnApprove.setMinimumSize(new Dimension(120, 25));
        btnApprove.setPreferredSize(new Dimension(120, 25));
        btnApprove.setShortcutKey(java.awt.event.KeyEvent.VK_F2);
        btnApprove.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // The approve and cancel buttons call the same controller update method and differ
                // only in the code string they pass.
                btnApproveActionPerformed();
            }
        });
        btnApprove.setTabControlNo(13);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnApprove, gridBagConstraints);

        btnApprovalCancel.setLangMessageID("C00285");
        btnApprovalCancel.setMaximumSize(new Dimension(120, 25));
        btnApprovalCancel.setMinimumSize(new Dimension(120, 25));
        btnApprovalCancel.setPreferredSize(new Dimension(120, 25));
        btnApprovalCancel.setTabControlNo(14);
        btnApprovalCancel.setShortcutKey(java.awt.event.KeyEvent.VK_F4);
        // With RELATIVE placement, cancel lands right after the previously added approve button at
        // column 1, so from left to right the bar reads search, approve, cancel, drilldown.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnApprovalCancel, gridBagConstraints);
        btnApprovalCancel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnApprovalCancelActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The button bar sits at the top row, anchored west with a 5-pixel left inset shared by
        // the rows below.
        add(pnlButton, gridBagConstraints);

        sprButton.setMaximumSize(new Dimension(800, 3));
        sprButton.setMinimumSize(new Dimension(800, 3));
        sprButton.setPreferredSize(new Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(sprButton, gridBagConstraints);

        pnlHeader.setLayout(new GridBagLayout());

        pnlHeader.setMaximumSize(new Dimension(800, 110));
        pnlHeader.setMinimumSize(new Dimension(800, 110));
        pnlHeader.setPreferredSize(new Dimension(800, 110));
        dtBeginAppropriateDate.setMaximumSize(new Dimension(85, 20));
        dtBeginAppropriateDate.setMinimumSize(new Dimension(85, 20));
        dtBeginAppropriateDate.setPreferredSize(new Dimension(85, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        pnlHeader.add(dtBeginAppropriateDate, gridBagConstraints);

        dtEndAppropriateDate.setMaximumSize(new Dimension(85, 20));
        dtEndAppropriateDate.setMinimumSize(new Dimension(85, 20));
        dtEndAppropriateDate.setPreferredSize(new Dimension(85, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlHeader.add(dtEndAppropriateDate, gridBagConstraints);

        // The lookup field has an 85-wide button, a 120-wide input limited to 10 characters and a
        // 230-wide notice area; IME is switched off for direct code entry.
        ctrlOffice.setButtonSize(85);
        ctrlOffice.setFieldSize(120);
        ctrlOffice.setLangMessageID("C00209");
        ctrlOffice.setMaxLength(10);
        ctrlOffice.setNoticeSize(230);
        ctrlOffice.setTabControlNo(5);
        ctrlOffice.setImeMode(false);
        // The popup button opens the controller's search dialog with the flag "office"; the
        // direct-entry check below passes "ctrlOffice" instead, so the controller gets different
        // flag strings for the two paths.
        ctrlOffice.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                buttonMouseClicked(ctrlOffice, "office");
            }
        });
        ctrlOffice.getField().addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                fieldFocusGained(ctrlOffice);
            }
        });
        // An unchanged value passes the verifier without calling the controller; only a changed
        // value is checked by the controller, whose boolean becomes the verifier's result.
        ctrlOffice.getField().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlOffice.isValueChanged()) {
                    return true;
                }

                // 直接入力時のチェック
                return fieldFocusLost(ctrlOffice, "ctrlOffice");
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 15, 0, 0);
        pnlHeader.add(ctrlOffice, gridBagConstraints);

        // Configured like the office field, with tab number 6 so it follows the office field.
        ctrlChargePerson.setButtonSize(85);
        ctrlChargePerson.setFieldSize(120);
        ctrlChargePerson.setLangMessageID("C00363");
        ctrlChargePerson.setMaxLength(10);
        ctrlChargePerson.setNoticeSize(230);
        ctrlChargePerson.setTabControlNo(6);
        ctrlChargePerson.setImeMode(false);
        // The popup passes "chargePerson" while the verifier below passes "ctrlChargePerson",
        // mirroring the office field's two flags.
        ctrlChargePerson.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                buttonMouseClicked(ctrlChargePerson, "chargePerson");
            }
        });
        ctrlChargePerson.getField().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlChargePerson.isValueChanged()) {
                    return true;
                }

                // 直接入力時のチェック
                return fieldFocusLost(ctrlChargePerson, "ctrlChargePerson");
            }
        });
        ctrlChargePerson.getField().addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                fieldFocusGained(ctrlChargePerson);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 15, 10, 10);
        pnlHeader.add(ctrlChargePerson, gridBagConstraints);

        pnlUpdateDivision.setLayout(new GridBagLayout());

        // The titled border is given an empty title string, and the panel's message ID is set
        // next.
        pnlUpdateDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlUpdateDivision.setLangMessageID("C01069");
        pnlUpdateDivision.setMaximumSize(new Dimension(90, 90));
        pnlUpdateDivision.setMinimumSize(new Dimension(90, 90));
        pnlUpdateDivision.setPreferredSize(new Dimension(90, 90));
        rdoEntry.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // Each radio button joins one group so only one can be selected, and the entry option
        // starts selected, so a first search uses it unless the user changes it.
        btngrplUpdateDivision.add(rdoEntry);
        rdoEntry.setSelected(true);
        rdoEntry.setLangMessageID("C01258");
        rdoEntry.setMargin(new Insets(0, 0, 0, 0));
        rdoEntry.setTabControlNo(7);
        pnlUpdateDivision.add(rdoEntry, new GridBagConstraints());

        rdoApprove.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrplUpdateDivision.add(rdoApprove);
        rdoApprove.setLangMessageID("C01168");
        rdoApprove.setMargin(new Insets(0, 0, 0, 0));
        rdoApprove.setTabControlNo(8);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlUpdateDivision.add(rdoApprove, gridBagConstraints);

        rdoAll.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrplUpdateDivision.add(rdoAll);
        rdoAll.setLangMessageID("C00310");
        rdoAll.setMargin(new Insets(0, 0, 0, 0));
        rdoAll.setTabControlNo(9);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlUpdateDivision.add(rdoAll, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        // The radio panel sits in header column 2 and spans all four header rows.
        gridBagConstraints.gridheight = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        pnlHeader.add(pnlUpdateDivision, gridBagConstraints);

        // The slip-type table is held at a fixed 200x100 inside a horizontal box panel.
        pnlTransactionDetail.setLayout(new BoxLayout(pnlTransactionDetail, BoxLayout.X_AXIS));

        pnlTransactionDetail.setMaximumSize(new Dimension(200, 100));
        pnlTransactionDetail.setMinimumSize(new Dimension(200, 100));
        pnlTransactionDetail.setPreferredSize(new Dimension(200, 100));
        ssTransactionDetail.setTabControlNo(10);
        pnlTransactionDetail.add(ssTransactionDetail);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridheight = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 0);
        // With RELATIVE placement and height 4, the slip-type panel lands right after the radio
        // panel, the last component added to the header.
        pnlHeader.add(pnlTransactionDetail, gridBagConstraints);

        // Begin slip number: 180-wide input limited to 20 characters with an 85-wide label,
        // matching the begin date label below so the two rows line up.
        ctrlBeginNumber.setFieldSize(180);
        ctrlBeginNumber.setMaxLength(20);
        ctrlBeginNumber.setLabelHAlignment(-1);
        ctrlBeginNumber.setLabelSize(85);
        ctrlBeginNumber.setLangMessageID("C00410");
        ctrlBeginNumber.setTabControlNo(1);
        ctrlBeginNumber.setImeMode(false);
        // Selecting all text on focus means typing replaces the old number rather than appending
        // to it; the end number field does the same.
        ctrlBeginNumber.getField().addFocusListener(new FocusAdapter() {

            @Override
            public void focusGained(FocusEvent e) {
                // 全選択
                ctrlBeginNumber.getField().selectAll();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 15, 0, 0);
        pnlHeader.add(ctrlBeginNumber, gridBagConstraints);

        ctrlEndNumber.setFieldSize(180);
        ctrlEndNumber.setMaxLength(20);
        ctrlEndNumber.setLabelHAlignment(3);
        ctrlEndNumber.setLabelSize(15);
        ctrlEndNumber.setLangMessageID("C01333");
        ctrlEndNumber.setTabControlNo(2);
        ctrlEndNumber.setImeMode(false);
        ctrlEndNumber.getField().addFocusListener(new FocusAdapter() {

            @Override
            public void focusGained(FocusEvent e) {
                // 全選択
                ctrlEndNumber.getField().selectAll();
            }
        });

        // Left at RELATIVE, the end number lands right after the begin number in header row 0.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlHeader.add(ctrlEndNumber, gridBagConstraints);

        dtBeginAppropriateDate.setLabelSize(85);
        dtBeginAppropriateDate.setLabelHAlignment(-1);
        dtBeginAppropriateDate.setLangMessageID("C00598");
        dtBeginAppropriateDate.setValue(null);
        dtBeginAppropriateDate.setTabControlNo(3);
        // Both calendars are limited to 1900-01-01 through 2099-12-31 and start with no value, so
        // no date condition is set until the user picks one.
        dtBeginAppropriateDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtBeginAppropriateDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 15, 0, 0);
        pnlHeader.add(dtBeginAppropriateDate, gridBagConstraints);

        dtEndAppropriateDate.setLabelHAlignment(3);
        dtEndAppropriateDate.setLabelSize(15);
        dtEndAppropriateDate.setLangMessageID("C01333");
        dtEndAppropriateDate.setValue(null);
        dtEndAppropriateDate.setTabControlNo(4);
        dtEndAppropriateDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtEndAppropriateDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        // The end date shares row 1 with the begin date but spans two columns anchored east with a
        // 205-pixel right inset, which places it to the right of the begin date.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 205);
        pnlHeader.add(dtEndAppropriateDate, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The header row is anchored west like the button bar and separator.
        add(pnlHeader, gridBagConstraints);

        pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));

        pnlJournal.setMaximumSize(new Dimension(800, 430));
        pnlJournal.setMinimumSize(new Dimension(800, 430));
        pnlJournal.setPreferredSize(new Dimension(800, 430));

        //リストヘッダーの生成
        String[] clabel = { "C00324", "C00598", "C00410", "C01648", "C00209", "C01278", "C00564", "C00384", "C00917",
                "C01069", "C01649", "C00371", "C01650" };

        // The same 13 message IDs give both the table's column titles here and the data source's
        // labels through ctrl.getWordList below, so both stay in step.
        ssJournal.setColumnTitleMessageID(clabel);
        ssJournal.setColumnLabelDisplay(true);
        ssJournal.setFocusable(true);
        ssJournal.setSelectIncludeLabels(true);
        ssJournal.setAllowResizeBy(2);
        ssJournal.add(new JScrollBar());
        ssJournal.setHorizSBPosition(1);
        ssJournal.setVertSBPosition(1);

        CellStyleModel labelStyle = ssJournal.getDefaultLabelStyle();
        // Header labels are made bold and centered while keeping the default font family and size.
        labelStyle.setFont(new Font( //
                labelStyle.getFont().getFontName(), //
                Font.BOLD, //
                labelStyle.getFont().getSize()));
        labelStyle.setHorizontalAlignment(SwingConstants.CENTER);

        // Widths cover columns 0 to 12, one per label; column 0 is narrow because it holds only
        // the row checkbox.
        ssJournal.setCharWidth(0, 4);
        ssJournal.setCharWidth(1, 10);
        ssJournal.setCharWidth(2, 20);
        ssJournal.setCharWidth(3, 40);
        ssJournal.setCharWidth(4, 20);
        ssJournal.setCharWidth(5, 20);
        ssJournal.setCharWidth(6, 10);
        ssJournal.setCharWidth(7, 80);
        ssJournal.setCharWidth(8, 20);
        ssJournal.setCharWidth(9, 8);
        ssJournal.setCharWidth(10, 10);
        ssJournal.setCharWidth(11, 6);
        ssJournal.setCharWidth(12, 17);

        // ボタン制御リスナー設定
        ssJournal.addSpreadSheetSelectChange(btnDrilldown);

        // The list follows the header fields and the slip-type table in tab order.
        ssJournal.setTabControlNo(11);
        // The journal source starts with 13 columns and no rows; that count must match the 13
        // labels, the width settings and the 1 to 12 style loop in setDataList.
        ds = new JCVectorDataSource();
        ds.setNumColumns(13);
        ds.setNumRows(0);
        ds.setColumnLabels(ctrl.getWordList(clabel));
        ssJournal.setDataSource(ds);

        pnlJournal.add(ssJournal);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(0, 5, 10, 0);
        // The journal row is the only one given weights and fill BOTH, so it takes all extra width
        // and height when the panel grows.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlJournal, gridBagConstraints);

        //リストヘッダーの生成
        String[] slipTypeClabel = { "C00324", "C00917" };

        // The slip-type table has two columns, shows column titles but hides row labels.
        ssTransactionDetail.setColumnTitleMessageID(slipTypeClabel);
        ssTransactionDetail.setRowLabelDisplay(false);
        ssTransactionDetail.setColumnLabelDisplay(true);
        ssTransactionDetail.setFocusable(true);
        ssTransactionDetail.setSelectIncludeLabels(true);
        ssTransactionDetail.setAllowResizeBy(2);
        ssTransactionDetail.add(new JScrollBar());

        CellStyleModel slipLabelStyle = ssTransactionDetail.getDefaultLabelStyle();
        slipLabelStyle.setFont(new Font( //
                slipLabelStyle.getFont().getFontName(), //
                Font.BOLD, //
                slipLabelStyle.getFont().getSize()));
        slipLabelStyle.setHorizontalAlignment(SwingConstants.CENTER);

        // Column 0 is kept very narrow since it only holds a checkbox.
        ssTransactionDetail.setCharWidth(0, 3);
        ssTransactionDetail.setCharWidth(1, 10);

        // Created empty with two columns; setSlipList fills it later.
        dsSlip = new JCVectorDataSource();
        dsSlip.setNumColumns(2);
        dsSlip.setNumRows(0);
        dsSlip.setColumnLabels(ctrl.getWordList(slipTypeClabel));
        ssTransactionDetail.setDataSource(dsSlip);
    }// </editor-fold>//GEN-END:initComponents

    /** ボタングループ 更新区分 */
    private javax.swing.ButtonGroup btngrplUpdateDivision;

    /** ボタン 検索 */
    TButton btnSearch;
    /** ボタン 明細表示 */
    TButton btnDrilldown;
    /** ボタン 承認 */
    TButton btnApprove;
    /** ボタン 取消 */
    TButton btnApprovalCancel;

    /** ボタンパネル */
    private TPanel pnlButton;
    /** セパレータ ボタン */
    private javax.swing.JSeparator sprButton;

    /** ヘッダパネル */
    private JPanel pnlHeader;
    /** フィールド 発行部門 */
    TButtonField ctrlOffice;
    /** フィールド 承認者 */
    TButtonField ctrlChargePerson;
    /** パネル 更新区分 */
    TPanel pnlUpdateDivision;
    /** ラジオボタン 入力 */
    TRadioButton rdoEntry;
    /** ラジオボタン 承認 */
    TRadioButton rdoApprove;
    /** ラジオボタン 全て */
    TRadioButton rdoAll;
    /** パネル 伝票選択 */
    private TPanel pnlTransactionDetail;
    /** スプレッドパネル 伝票選択 */
    TTable ssTransactionDetail;
    /** フィールド 開始伝票番号 */
    TLabelField ctrlBeginNumber;
    /** フィールド 終了伝票番号 */
    TLabelField ctrlEndNumber;
    /** フィールド 開始日付 */
    TLabelPopupCalendar dtBeginAppropriateDate;
    /** フィールド 終了日付 */
    TLabelPopupCalendar dtEndAppropriateDate;

    /** パネル 明細一覧 */
    private TPanel pnlJournal;
    /** スプレッドシート 明細一覧 */
    TTable ssJournal;

    /** 承認ボタン押下 */
    private void btnApproveActionPerformed() {
        // Approval passes "1" to the controller's update; the cancel handler passes "2" to the
        // same method.
        ctrl.update("1");
    }

    /** 検索ボタン押下 */
    private void btnSearchActionPerformed() {
        // Searching is handed entirely to the controller, which fills the tables through the
        // setters below.
        ctrl.search();
    }

    /** 承認取消ボタン押下 */
    private void btnApprovalCancelActionPerformed() {
        ctrl.update("2");
    }

    /** 明細表示ボタン押下 */
    private void btnDrilldownActionPerformed() {
        // The drilldown action is passed to the controller with no arguments.
        ctrl.drilldown();
    }

    /**
     * ボタンフィールド フォーカス取得時
     * 
     * @param f ボタンフィールド
     */
    private void fieldFocusGained(TButtonField f) {
        // Lets the controller react when either lookup field gains focus.
        ctrl.enterFocus(f);
    }

    /**
     * ボタンフィールド 直接入力時チェック
     * 
     * @param f ボタンフィールド
     * @param flag
     */
    private boolean fieldFocusLost(TButtonField f, String flag) {
        // The controller's boolean is returned unchanged to the input verifier that called this.
        return ctrl.lostFocus(f, flag);
    }

    /**
     * ボタンフィールド ポップアップボタン押下
     * 
     * @param f ボタンフィールド
     * @param flag
     */
    private void buttonMouseClicked(TButtonField f, String flag) {
        // Both popup buttons route here, and the flag tells the controller which lookup field the
        // dialog is for.
        ctrl.searchDialog(f, flag);
    }

    /**
     * @see jp.co.zaltefen.trans.common.gui.TPanelBusiness#getParentFrame()
     */
    @Override
    public Frame getParentFrame() {

        // Delegates unchanged to the superclass.
        return super.getParentFrame();
    }

    /**
     * スプレッド：伝票選択情報セット
     * 
     * @param cells スプレッドのデータ
     */
    void setSlipList(Vector cells) {

        // The column count is set back to 2 before loading, and the row count comes from
        // cells.size(); cells must not be null, and an empty Vector leaves zero rows and no
        // checkboxes.
        dsSlip.setNumColumns(2);
        dsSlip.setCells(cells);
        dsSlip.setNumRows(cells.size());

        // A non-editable copy of the default style goes on column 1 with the -997 row argument, so
        // the slip-type text stays read-only while column 0 keeps the default style for the
        // checkbox.
        JCCellStyle colorStyle = new JCCellStyle(ssTransactionDetail.getDefaultCellStyle());
        colorStyle.setEditable(false);
        ssTransactionDetail.setCellStyle(-997, 1, colorStyle);

        // The data source is attached again after its cells and the column style have been
        // changed.
        ssTransactionDetail.setDataSource(dsSlip);

        // 列0に独自カラムとしてチェックボックスを作成
        for (int i = 0; i < cells.size(); i++) {

            // Each row is cast to a Vector of strings; a null or empty row gets no checkbox, so
            // for three rows with row 1 empty, checkboxes go only in rows 0 and 2.
            Vector<String> colum = (Vector<String>) cells.get(i);

            // チェックボックスは列0
            if (colum != null && colum.size() > 0) {
                // Slip-type checkboxes get no item listener, so toggling them does not reset
                // buttons the way journal checkboxes do.
                TCheckBox tCheckBox = new TCheckBox();
                tCheckBox.setOpaque(false);
                tCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
                ssTransactionDetail.setComponent(i, 0, tCheckBox);
            }
        }
    }

    /**
     * スプレッド：明細一覧情報セット
     * 
     * @param cells スプレッドのデータ
     */
    void setDataList(Vector cells) {

        // Unlike setSlipList, the column count is not reset here and stays at the 13 set in
        // initComponents; rows equal cells.size(), so cells must not be null.
        ds.setCells(cells);
        ds.setNumRows(cells.size());

        // 列0に独自カラムとしてチェックボックスを作成
        for (int i = 0; i < cells.size(); i++) {

            Vector<String> colum = (Vector<String>) cells.get(i);

            // チェックボックスは列0
            if (colum != null && colum.size() > 0) {
                TCheckBox tCheckBox = new TCheckBox();
                tCheckBox.setOpaque(false);
                tCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
                // Every journal checkbox shares one listener that resets buttons and re-selects
                // the current row when toggled.
                tCheckBox.addItemListener(ssCbxListener);
                ssJournal.setComponent(i, 0, tCheckBox);
            }
        }

        // The data source is attached again only after the rows and checkbox components are in
        // place.
        ssJournal.setDataSource(ds);
        // 編集モード設定
        JCCellStyle colorStyle = new JCCellStyle(ssJournal.getDefaultCellStyle());
        // Columns 1 to 12 get a non-editable style, while column 0 keeps the default style and
        // holds the checkbox.
        colorStyle.setEditable(false);
        for (int i = 1; i < 13; i++) {
            ssJournal.setCellStyle(-997, i, colorStyle);
        }

        // 列ごとの配置
        CellStyleModel defaultStyle = ssJournal.getDefaultCellStyle();
        // Both alignment styles are non-editable copies of the default and are applied after the
        // loop, so for columns 1, 9, 10 and 12 they replace the loop's style; column 12, for
        // example, ends up right-aligned and still read-only.
        JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
        JCCellStyle rightStyle = new JCCellStyle(defaultStyle);
        centerStyle.setEditable(false);
        rightStyle.setEditable(false);
        centerStyle.setHorizontalAlignment(SwingConstants.CENTER);
        rightStyle.setHorizontalAlignment(SwingConstants.RIGHT);

        // 中央寄せ
        ssJournal.setCellStyle(-997, 1, centerStyle);
        ssJournal.setCellStyle(-997, 9, centerStyle);
        ssJournal.setCellStyle(-997, 10, centerStyle);
        // 右寄せ
        ssJournal.setCellStyle(-997, 12, rightStyle);

        // 初期選択行指定
        ssJournal.setRowSelection(0, 0);
        // After every load, row 0 is selected and cell (0, 0) becomes current, so the list always
        // starts at its first row whatever was selected before.
        ssJournal.setCurrentCell(0, 0);
    }
}
