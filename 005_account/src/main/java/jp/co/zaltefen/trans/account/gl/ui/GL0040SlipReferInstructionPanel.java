/*
 * Builds a fixed 800 by 600 search screen for slips and hands every user action to the controller
 * passed to the constructor. The header collects slip number, slip date and payment date ranges,
 * an input department and an input person (each with a lookup button), plus update-division and
 * slip-kind lists. A button row with search, drill-down and print sits above a sortable slip list.
 * Each handler shows a wait cursor, calls one controller method and restores the cursor.
 * Components are package-visible fields, and the controller type needs no import because it lives
 * in this same package, so its code can read and fill them.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.bizui.TSlipKindListTable;
import jp.co.zaltefen.trans.common.bizui.TSlipStateListTable;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 指示伝票照会画面
 */
public class GL0040SlipReferInstructionPanel extends TPanelBusiness {

    /** Default UI controller */
    protected GL0040SlipReferInstructionPanelCtrl ctrl;

    /** 明細参照 */
    TButton btnDrillDown;

    /** 印刷 */
    TButton btnPrint;

    /** 検索ボタン */
    TButton btnSearch;

    /** 開始伝票番号 */
    TLabelField ctrlBeginSlipNumber;

    /** 終了伝票番号 */
    TLabelField ctrlEndSlipNumber;

    /** 入力部門 */
    TButtonField ctrlInputDepartment;

    /** 入力者 */
    TButtonField ctrlInputPerson;

    /** 開始支払予定日 */
    TLabelPopupCalendar dtBeginPaymentOrCashInDate;

    /** 開始伝票日付 */
    TLabelPopupCalendar dtBeginSlipDate;

    /** 終了支払予定日 */
    TLabelPopupCalendar dtEndPaymentOrCashInDate;

    /** 終了伝票日付 */
    TLabelPopupCalendar dtEndSlipDate;

    /** 上部パネル(ボタン) */
    TPanel pnlButton;

    /** 上部パネル(検索部) */
    TPanel pnlHeader;

    /** 伝票一覧パネル */
    TPanel pnlSlipList;

    /** 伝票種類パネル */
    TPanel pnlSlipType;

    /** 更新区分パネル */
    TPanel pnlUpdateDivision;

    /** ヘッダー区切り線 */
    JSeparator sprHeader;

    /** 伝票一覧スプレッド */
    TTable ssSlipList;

    /** 伝票種類リスト */
    TSlipKindListTable ssSlipType;

    /** 更新区分リスト */
    TSlipStateListTable ssUpdateDivision;

    /**
     * @param ctrl
     */
    public GL0040SlipReferInstructionPanel(GL0040SlipReferInstructionPanelCtrl ctrl) {
        // The controller is stored before any listener is built, so the anonymous listeners below
        // always reach a set field when they fire.
        this.ctrl = ctrl;

        // The order matters: initComponents creates ssSlipList and btnDrillDown, which
        // initSpreadSheet then configures and links. The superclass initPanel call comes last,
        // once every component exists.
        initComponents();
        initSpreadSheet();
        super.initPanel();
    }

    /**
     * 初期化
     */
    protected void initComponents() {

        // Every component is created up front, before any is configured, so cross-references
        // between them work regardless of the order of the configuration code below.
        pnlHeader = new TPanel();
        ctrlBeginSlipNumber = new TLabelField();
        ctrlEndSlipNumber = new TLabelField();
        dtBeginSlipDate = new TLabelPopupCalendar();
        dtEndSlipDate = new TLabelPopupCalendar();
        dtBeginPaymentOrCashInDate = new TLabelPopupCalendar();
        dtEndPaymentOrCashInDate = new TLabelPopupCalendar();
        ctrlInputDepartment = new TButtonField();
        ctrlInputPerson = new TButtonField();
        sprHeader = new JSeparator();
        pnlUpdateDivision = new TPanel();
        ssUpdateDivision = new TSlipStateListTable();
        pnlSlipType = new TPanel();
        ssSlipType = new TSlipKindListTable();
        pnlButton = new TPanel();
        btnSearch = new TButton();
        btnDrillDown = new TButton();
        btnPrint = new TButton();
        pnlSlipList = new TPanel();
        ssSlipList = new TTable();

        // The outer grid uses one column: the header at row 1 and the slip list at row 2, with the
        // button panel added between them.
        setLayout(new GridBagLayout());

        // Equal minimum, preferred and maximum sizes pin the screen at 800 by 600. The header
        // (132), button row (40) and list (415) give 587, and the list's 10-pixel bottom inset
        // brings the total to 597.
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));
        pnlHeader.setLayout(new GridBagLayout());

        // The header is pinned to 132 pixels high. It must hold the separator in row 0 and five
        // field rows (1 to 5), each with a 5-pixel top inset.
        pnlHeader.setMaximumSize(new Dimension(800, 132));
        pnlHeader.setMinimumSize(new Dimension(800, 132));
        pnlHeader.setPreferredSize(new Dimension(800, 132));
        ctrlBeginSlipNumber.setLabelHAlignment(3);
        ctrlBeginSlipNumber.setLangMessageID("C00605");
        ctrlBeginSlipNumber.setFieldSize(150);
        ctrlBeginSlipNumber.setMaxLength(20);
        ctrlBeginSlipNumber.setTabControlNo(1);
        ctrlBeginSlipNumber.setImeMode(false);
        ctrlBeginSlipNumber.getLabel().setPreferredSize(new Dimension(89, 20));
        ctrlBeginSlipNumber.getLabel().setSize(89, 20);
        ctrlBeginSlipNumber.getLabel().setMaximumSize(new Dimension(89, 20));
        ctrlBeginSlipNumber.getLabel().setMinimumSize(new Dimension(89, 20));
        ctrlBeginSlipNumber.getLabel().setAutoscrolls(true);
        // A fresh GridBagConstraints is made for each component, so no setting such as gridwidth
        // or anchor leaks from one component to the next.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 28, 0, 0);
        pnlHeader.add(ctrlBeginSlipNumber, gridBagConstraints);

        ctrlEndSlipNumber.setLangMessageID("C01333");
        ctrlEndSlipNumber.setMaxLength(20);
        ctrlEndSlipNumber.setFieldSize(150);
        ctrlEndSlipNumber.setTabControlNo(2);
        ctrlEndSlipNumber.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        // The end slip number shares grid cell x 0 with the begin field but spans two columns and
        // anchors EAST. The 185-pixel left inset and 16-pixel right inset place it on the right
        // half of the same row.
        gridBagConstraints.insets = new Insets(5, 185, 0, 16);
        pnlHeader.add(ctrlEndSlipNumber, gridBagConstraints);

        // The begin slip date sits in row 2 and takes tab number 3, right after the two slip
        // number fields.
        dtBeginSlipDate.setLabelHAlignment(3);
        dtBeginSlipDate.setLabelSize(60);
        dtBeginSlipDate.setLangMessageID("C00599");
        dtBeginSlipDate.setTabControlNo(3);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 62, 0, 0);
        pnlHeader.add(dtBeginSlipDate, gridBagConstraints);
        // The begin slip date calendar only offers dates from 1900-01-01 through 2099-12-31.
        dtBeginSlipDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtBeginSlipDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

        // The end slip date gets the same 1900 to 2099 limits as the begin date. In this code the
        // payment date calendars receive no such limits.
        dtEndSlipDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtEndSlipDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        dtEndSlipDate.setLabelSize(15);
        dtEndSlipDate.setLangMessageID("C01333");
        dtEndSlipDate.setTabControlNo(4);
        dtEndSlipDate.setLabelHAlignment(3);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 165);
        pnlHeader.add(dtEndSlipDate, gridBagConstraints);

        // The payment date range occupies row 3 and uses the same left-anchored begin and
        // right-anchored end layout as the slip date range in row 2.
        dtBeginPaymentOrCashInDate.setLabelHAlignment(3);
        dtBeginPaymentOrCashInDate.setLabelSize(70);
        dtBeginPaymentOrCashInDate.setLangMessageID("C00600");
        dtBeginPaymentOrCashInDate.setTabControlNo(5);
        dtBeginPaymentOrCashInDate.setTabEnabled(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 52, 0, 0);
        pnlHeader.add(dtBeginPaymentOrCashInDate, gridBagConstraints);

        dtEndPaymentOrCashInDate.setLabelSize(15);
        dtEndPaymentOrCashInDate.setLangMessageID("C01333");
        dtEndPaymentOrCashInDate.setTabControlNo(6);
        dtEndPaymentOrCashInDate.setLabelHAlignment(3);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 165);
        pnlHeader.add(dtEndPaymentOrCashInDate, gridBagConstraints);

        // The input department is a field plus lookup button in row 4. It accepts at most 10
        // characters, and its notice area is 220 pixels wide.
        ctrlInputDepartment.setButtonSize(85);
        ctrlInputDepartment.setFieldSize(120);
        ctrlInputDepartment.setLangMessageID("C01280");
        ctrlInputDepartment.setMaxLength(10);
        ctrlInputDepartment.setNoticeSize(220);
        ctrlInputDepartment.setTabControlNo(7);
        ctrlInputDepartment.setTabEnabled(false);
        ctrlInputDepartment.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 37, 0, 0);
        pnlHeader.add(ctrlInputDepartment, gridBagConstraints);
        // Pressing the department lookup button runs btnInputDepartmentActionPerformed, which
        // delegates the search to ctrl.curSearch.
        ctrlInputDepartment.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnInputDepartmentActionPerformed();
            }
        });
        // The verifier checks the department only when its value has changed. An unchanged field
        // passes at once, with no controller call.
        ctrlInputDepartment.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // For a changed value, the result of ctrl.lostFocus becomes the verifier's result,
                // so a failed check is reported back as false.
                if (!ctrlInputDepartment.isValueChanged()) {
                    return true;
                } else {
                    return inputDepartmentFocusLostActionPerformed();
                }
            }
        });
        // The input person field mirrors the department field in row 5. It alone has a 5-pixel
        // bottom inset, which closes off the last header row.
        ctrlInputPerson.setButtonSize(85);
        ctrlInputPerson.setFieldSize(120);
        ctrlInputPerson.setLangMessageID("C01278");
        ctrlInputPerson.setMaxLength(10);
        ctrlInputPerson.setNoticeSize(220);
        ctrlInputPerson.setTabControlNo(8);
        ctrlInputPerson.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 37, 5, 0);
        pnlHeader.add(ctrlInputPerson, gridBagConstraints);

        ctrlInputPerson.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnInputPersonActionPerformed();
            }
        });
        // As with the department, the person value is checked through ctrl.personLostFocus only
        // when it has changed. Otherwise the verifier returns true at once.
        ctrlInputPerson.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlInputPerson.isValueChanged()) {
                    return true;
                } else {
                    return inputPersonFocusLostActionPerformed();
                }
            }
        });

        // The separator is pinned to 3 pixels high and spans all four header columns in row 0,
        // above the field rows.
        sprHeader.setMaximumSize(new Dimension(800, 3));
        sprHeader.setMinimumSize(new Dimension(800, 3));
        sprHeader.setPreferredSize(new Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 4;
        pnlHeader.add(sprHeader, gridBagConstraints);

        // The update-division list fills a fixed 125 by 120 box. Its grid cell at column 2 spans
        // header rows 1 to 5, so it runs alongside all the field rows.
        pnlUpdateDivision.setLayout(new BoxLayout(pnlUpdateDivision, BoxLayout.X_AXIS));

        pnlUpdateDivision.setMaximumSize(new Dimension(125, 120));
        pnlUpdateDivision.setMinimumSize(new Dimension(125, 120));
        pnlUpdateDivision.setPreferredSize(new Dimension(125, 120));
        // The list takes tab number 9, right after the last header field (8).
        ssUpdateDivision.setTabControlNo(9);
        pnlUpdateDivision.add(ssUpdateDivision);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridheight = 5;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        pnlHeader.add(pnlUpdateDivision, gridBagConstraints);

        pnlSlipType.setLayout(new BoxLayout(pnlSlipType, BoxLayout.X_AXIS));

        pnlSlipType.setMaximumSize(new Dimension(225, 120));
        pnlSlipType.setMinimumSize(new Dimension(225, 120));
        pnlSlipType.setPreferredSize(new Dimension(225, 120));
        ssSlipType.setTabControlNo(10);
        pnlSlipType.add(ssSlipType);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridheight = 5;
        // The negative left inset of -5 pulls the 225-pixel slip-kind box toward the
        // update-division box. The 25-pixel right inset keeps it clear of the header's right edge.
        gridBagConstraints.insets = new Insets(0, -5, 0, 25);
        pnlHeader.add(pnlSlipType, gridBagConstraints);
        // The header panel goes into row 1 of the outer grid, left-anchored with a 5-pixel left
        // inset that the button panel and list panel share.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlHeader, gridBagConstraints);
        // The button row is a fixed 800 by 40 strip with its own grid. Buttons added with default
        // constraints are laid out in the order they are added.
        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));
        btnSearch.setLangMessageID("C00155");
        // Search is bound to F1, drill-down to F2 and print to F7 through the framework's shortcut
        // setter. The three buttons take tab numbers 12 to 14.
        btnSearch.setShortcutKey(KeyEvent.VK_F1);
        btnSearch.setMaximumSize(new Dimension(130, 25));
        btnSearch.setMinimumSize(new Dimension(130, 25));
        btnSearch.setPreferredSize(new Dimension(130, 25));
        btnSearch.setTabControlNo(12);
        btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnSearchActionPerformed();
            }
        });
        // Each button has a 10-pixel right inset, and print's is 370. So 3 × 130 + 10 + 10 + 370 =
        // 780 pixels push the row toward the left of the 800-pixel strip.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnSearch, gridBagConstraints);

        btnDrillDown.setLangMessageID("C10017");
        btnDrillDown.setShortcutKey(KeyEvent.VK_F2);
        btnDrillDown.setMaximumSize(new Dimension(130, 25));
        btnDrillDown.setMinimumSize(new Dimension(130, 25));
        btnDrillDown.setPreferredSize(new Dimension(130, 25));
        btnDrillDown.setTabControlNo(13);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnDrillDown, gridBagConstraints);
        // Drill-down delegates to ctrl.drillDown. The spreadsheet setup later also registers this
        // same button with the list's selection-change hook.
        btnDrillDown.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnDrillDownActionPerformed();
            }
        });
        btnPrint.setLangMessageID("C10019");
        btnPrint.setShortcutKey(KeyEvent.VK_F7);
        btnPrint.setMaximumSize(new Dimension(130, 25));
        btnPrint.setMinimumSize(new Dimension(130, 25));
        btnPrint.setPreferredSize(new Dimension(130, 25));
        btnPrint.setTabControlNo(14);
        btnPrint.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnPrintActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 370);
        pnlButton.add(btnPrint, gridBagConstraints);
        // The button panel gets default grid position constraints and is added after the header.
        // It shares the header's 5-pixel left inset and WEST anchor.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlButton, gridBagConstraints);
        // The slip list panel is fixed at 800 by 415. The grid cell still fills both ways with
        // weight 1.0, so it takes any spare space the outer grid gives.
        pnlSlipList.setLayout(new BoxLayout(pnlSlipList, BoxLayout.X_AXIS));

        pnlSlipList.setMaximumSize(new Dimension(800, 415));
        pnlSlipList.setMinimumSize(new Dimension(800, 415));
        pnlSlipList.setPreferredSize(new Dimension(800, 415));
        // The list has tab number 11: after the two header lists (9 and 10) and before the buttons
        // (12 to 14), though it sits below the buttons on screen.
        ssSlipList.setTabControlNo(11);
        pnlSlipList.add(ssSlipList);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 5, 10, 0);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlSlipList, gridBagConstraints);
    }

    /**
     * 明細一覧の初期化
     */
    protected void initSpreadSheet() {
        // Both scrollbar positions are set to 1 before the columns are defined.
        ssSlipList.setHorizSBPosition(1);
        ssSlipList.setVertSBPosition(1);

        // 幅
        int[] columnWidths = new int[] { 8, 5, 6, 8, 8, 8, 20, 10, 5, 5, 10, 6, 10, 6, 12, 8, 0, 0 };

        // Each entry is a message ID for a column header, passed to initSpreadSheet with the width
        // array above.
        String[] labels = new String[] { "C00605", "C01618", "C00599",
                "C01178", "C00994", "C01278",
                "C00569", "C00917", "C01069",
                "C00610", "C01619", "C00665",
                "C01620", "C00600", "C00857",
                "C00233" };

        // Column headers and widths are applied in one call. The calls that follow then refer to
        // columns by index.
        ssSlipList.initSpreadSheet(labels, columnWidths);
        // The drill-down button is handed to the list's selection-change hook, tying it to row
        // selection in the table.
        ssSlipList.addSpreadSheetSelectChange(btnDrillDown);
        ssSlipList.setSort(true);
        // Columns 1 and 12 are marked as number-string columns. They are also the two columns
        // given right alignment below.
        ssSlipList.setNumberStringColumn(1);
        ssSlipList.setNumberStringColumn(12);

        // Both styles start as copies of the table's default style and differ only in horizontal
        // alignment.
        CellStyleModel defaultStyle = ssSlipList.getDefaultCellStyle();
        JCCellStyle cellStyleR = new JCCellStyle(defaultStyle);
        cellStyleR.setHorizontalAlignment(JLabel.RIGHT);
        JCCellStyle cellStyleC = new JCCellStyle(defaultStyle);
        cellStyleC.setHorizontalAlignment(JLabel.CENTER);

        // 右寄せ列
        ssSlipList.setCellStyle(-997, 1, cellStyleR);
        // Column 12 gets the same right-aligned style as column 1, the other number-string column.
        ssSlipList.setCellStyle(-997, 12, cellStyleR);

        // 中央寄せ列
        ssSlipList.setCellStyle(-997, 2, cellStyleC);
        // Columns 2, 8, 9, 11 and 13 share the centered style. Every column not named here keeps
        // the default style.
        ssSlipList.setCellStyle(-997, 8, cellStyleC);
        ssSlipList.setCellStyle(-997, 9, cellStyleC);
        ssSlipList.setCellStyle(-997, 11, cellStyleC);
        ssSlipList.setCellStyle(-997, 13, cellStyleC);
    }

    /**
     * 検索ボタン
     */
    protected void btnSearchActionPerformed() {
        // The wait cursor stays up only for the duration of ctrl.find. The default cursor is
        // restored right after it returns.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.find();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 明細参照
     */
    protected void btnDrillDownActionPerformed() {
        // Drill-down uses the same wait-cursor bracket around ctrl.drillDown.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.drillDown();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 印刷ボタン
     */
    protected void btnPrintActionPerformed() {
        // Printing is delegated to ctrl.printReport, bracketed by the same wait and default
        // cursors.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.printReport();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 入力部門検索
     */
    protected void btnInputDepartmentActionPerformed() {
        // The department field itself is passed to the controller, so the lookup can read and
        // update that component directly.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.curSearch(ctrlInputDepartment);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 入力部門FocusLost
     * 
     * @return true:成功
     */
    protected boolean inputDepartmentFocusLostActionPerformed() {
        // Called from the department field's verifier only when the value has changed. The
        // controller's boolean passes through unchanged after the cursor is restored.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        boolean retruns = ctrl.lostFocus(ctrlInputDepartment);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return retruns;
    }

    /**
     * 入力者参照
     */
    protected void btnInputPersonActionPerformed() {
        // The person lookup passes the person field to ctrl.personCurSearch, matching how the
        // department lookup passes its field.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.personCurSearch(ctrlInputPerson);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 入力者FocusLost
     * 
     * @return true:成功
     */
    protected boolean inputPersonFocusLostActionPerformed() {
        // Called from the person field's verifier only when the value has changed. It returns
        // ctrl.personLostFocus's result after resetting the cursor.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        boolean retruns = ctrl.personLostFocus(ctrlInputPerson);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return retruns;
    }
}
