/*
 * Lays out an automatic clearing input screen, using small helpers (button, sort, total, gbc) for
 * the parts that repeat. The constructor builds every component and then calls the inherited
 * initPanel. User actions reach the controller by four paths: the buttons run search, autoErasing
 * or makeJournalizing; the cleared check box calls controlItem; picking a new sort key calls
 * checkSortList with the other two sort combos; and any text change in either total field calls
 * calculateDifferenceAmount. Tab numbers run from 1 through the conditions and tables to 16, and
 * the buttons take 17 to 19.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 自動消込入力画面. 条件 (処理年月、会社1・2、借方・貸方科目、消込区分、並び順、表示項目) と
 * 借方・貸方の一覧、消込金額の合計と差額を並べ、ボタンをコントローラに渡す.
 */
public class PC0070AutomaticErasingInputFragPanel extends TPanelBusiness {

    /** serialVersionUID */
    private static final long serialVersionUID = 1L;

    /** コントローラ */
    private PC0070AutomaticErasingInputFragPanelCtrl ctrl;

    /** 検索ボタン */
    TButton btnSearch;

    /** 自動消込ボタン */
    TButton btnAutomaticErasing;

    /** 仕訳作成ボタン */
    TButton btnSettle;

    /** 処理年月 */
    TLabelPopupCalendar calProcessDate;

    /** 会社1 */
    TButtonField tbfCompany1;

    /** 会社2 */
    TButtonField tbfCompany2;

    /** 借方科目 */
    TButtonField tbfDebitItem;

    /** 貸方科目 */
    TButtonField tbfCreditItem;

    /** 未消込 */
    TCheckBox chkNotErasing;

    /** 消込済 */
    TCheckBox chkErasingFinish;

    /** 並び順1～3 */
    TLabelComboBox tlcFirstSorting;

    TLabelComboBox tlcSecondSorting;

    TLabelComboBox tlcThirdSorting;

    /** 表示項目 */
    TPanel pnlShowItem;

    /** セグメント1～3 */
    TCheckBox chkSegment1;

    TCheckBox chkSegment2;

    TCheckBox chkSegment3;

    /** 借方一覧 */
    TTable ssJournalDebit;

    /** 貸方一覧 */
    TTable ssJournalCredit;

    /** 借方消込金額合計 */
    TLabelNumericField numDebitErasingAmountTotal;

    /** 貸方消込金額合計 */
    TLabelNumericField numCreditErasingAmountTotal;

    /** 差額 */
    TLabelNumericField numDifference;

    /**
     * Layout containers for the buttons, the conditions, the clearing-division box and the tables;
     * they are private, unlike the input fields.
     */
    private TPanel pnlButton;

    private TPanel pnlHeader;

    private TPanel pnlErasingDivision;

    private TPanel pnlDetail;

    /**
     * コンストラクタ
     * 
     * @param ctrl コントローラ
     */
    public PC0070AutomaticErasingInputFragPanel(PC0070AutomaticErasingInputFragPanelCtrl ctrl) {
        this.ctrl = ctrl;
        initComponents();
        // Called only after initComponents has created and placed every component.
        super.initPanel();
    }

    /**
     * 画面部品作成
     */
    private void initComponents() {
        // Every component must exist before the helpers run: sort stores references to the other
        // two combos as final parameters, and a combo still null at that point would stay null
        // inside its listener.
        pnlButton = new TPanel();
        pnlHeader = new TPanel();
        pnlErasingDivision = new TPanel();
        pnlShowItem = new TPanel();
        pnlDetail = new TPanel();
        btnSearch = new TButton();
        btnAutomaticErasing = new TButton();
        btnSettle = new TButton();
        calProcessDate = new TLabelPopupCalendar();
        tbfCompany1 = new TButtonField();
        tbfCompany2 = new TButtonField();
        tbfDebitItem = new TButtonField();
        tbfCreditItem = new TButtonField();
        chkNotErasing = new TCheckBox();
        chkErasingFinish = new TCheckBox();
        tlcFirstSorting = new TLabelComboBox();
        tlcSecondSorting = new TLabelComboBox();
        tlcThirdSorting = new TLabelComboBox();
        chkSegment1 = new TCheckBox();
        chkSegment2 = new TCheckBox();
        chkSegment3 = new TCheckBox();
        ssJournalDebit = new TTable();
        ssJournalCredit = new TTable();
        numDebitErasingAmountTotal = new TLabelNumericField();
        numCreditErasingAmountTotal = new TLabelNumericField();
        numDifference = new TLabelNumericField();

        setLayout(new GridBagLayout());
        setPreferredSize(new Dimension(800, 600));

        // ボタン
        pnlButton.setLayout(new GridBagLayout());
        // Arguments are the button, its message ID, its shortcut key, its tab number and its grid
        // column in the button row; the Runnable holds the controller call.
        button(btnSearch, "C00155", KeyEvent.VK_F1, 17, 0, new Runnable() {

            public void run() {
                ctrl.search();
            }
        });
        // No message ID is passed for this button, so the button helper leaves its message ID
        // unset.
        button(btnAutomaticErasing, null, KeyEvent.VK_F2, 18, 1, new Runnable() {

            public void run() {
                ctrl.autoErasing();
            }
        });
        button(btnSettle, "C01019", KeyEvent.VK_F9, 19, 2, new Runnable() {

            public void run() {
                ctrl.makeJournalizing();
            }
        });
        add(pnlButton, gbc(0, 0, 2, new Insets(0, 5, 0, 0)));

        // 条件
        pnlHeader.setLayout(new GridBagLayout());
        calProcessDate.getCalendar().setCalendarType(2);
        calProcessDate.setLabelSize(85);
        calProcessDate.setLangMessageID("C10230");
        calProcessDate.setTabControlNo(1);
        // The calendar starts empty and accepts dates from 1900-01-01 to 2099-12-31.
        calProcessDate.setValue(null);
        calProcessDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        calProcessDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        pnlHeader.add(calProcessDate, gbc(0, 0, 1, new Insets(5, 0, 0, 10)));
        // fields and ids are paired by index, so a new field needs an entry in both arrays.
        TButtonField[] fields = new TButtonField[] { tbfCompany1, tbfCompany2, tbfDebitItem, tbfCreditItem };
        String[] ids = new String[] { "C10241", "C10241", "C10066", "C10066" };
        for (int i = 0; i < fields.length; i++) {
            fields[i].setButtonSize(85);
            fields[i].setFieldSize(120);
            fields[i].setImeMode(false);
            fields[i].setLangMessageID(ids[i]);
            fields[i].setMaxLength(10);
            fields[i].setNoticeMaxLength(40);
            fields[i].setTabControlNo(2 + i);
            // Fields fill two columns of two rows each: i=0 goes to (0,1), i=1 to (0,2), i=2 to
            // (1,1) and i=3 to (1,2), so company fields sit in column 0 and account fields in
            // column 1, below the calendar at (0,0). Tab numbers are 2 to 5.
            pnlHeader.add(fields[i], gbc(i / 2, 1 + i % 2, 1, new Insets(5, 0, 0, 10)));
        }

        // 消込区分 (消込済を含めると科目の条件は使わない)
        pnlErasingDivision.setLayout(new GridBagLayout());
        pnlErasingDivision.setBorder(BorderFactory.createEtchedBorder());
        chkNotErasing.setLangMessageID("C01173");
        // Only the not-cleared box starts checked.
        chkNotErasing.setSelected(true);
        chkNotErasing.setTabControlNo(6);
        pnlErasingDivision.add(chkNotErasing, gbc(0, 0, 1, new Insets(0, 5, 0, 5)));
        chkErasingFinish.setTabControlNo(7);
        // A click on the cleared box lets the controller change the other condition items.
        chkErasingFinish.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrl.controlItem();
            }
        });
        pnlErasingDivision.add(chkErasingFinish, gbc(1, 0, 1, new Insets(0, 5, 0, 5)));
        pnlHeader.add(pnlErasingDivision, gbc(0, 3, 1, new Insets(5, 0, 0, 10)));

        // 並び順 (同じキーは一つの欄だけで選べる)
        sort(tlcFirstSorting, tlcSecondSorting, tlcThirdSorting, 8, 0);
        sort(tlcSecondSorting, tlcFirstSorting, tlcThirdSorting, 9, 1);
        sort(tlcThirdSorting, tlcFirstSorting, tlcSecondSorting, 10, 2);

        // 表示項目
        pnlShowItem.setLayout(new GridBagLayout());
        pnlShowItem.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
        pnlShowItem.setLangMessageID("C10263");
        TCheckBox[] segments = new TCheckBox[] { chkSegment1, chkSegment2, chkSegment3 };
        for (int i = 0; i < segments.length; i++) {
            // The message ID is built by string joining: i=0 gives "C10157", i=1 gives "C10158"
            // and i=2 gives "C10159". Tab numbers are 11 to 13.
            segments[i].setLangMessageID("C1015" + (7 + i));
            segments[i].setTabControlNo(11 + i);
            pnlShowItem.add(segments[i], gbc(i, 0, 1, new Insets(0, 5, 0, 5)));
        }
        // Sits in row 3 beside the clearing-division box at (0,3).
        pnlHeader.add(pnlShowItem, gbc(1, 3, 1, new Insets(5, 0, 0, 10)));
        add(pnlHeader, gbc(0, 1, 2, new Insets(0, 10, 0, 0)));

        // 借方・貸方の一覧と合計
        pnlDetail.setLayout(new GridBagLayout());
        ssJournalDebit.setTabControlNo(14);
        ssJournalDebit.setPreferredSize(new Dimension(390, 300));
        // The debit table goes in column 0 and the credit table in column 1, both with weight 1.0,
        // so they share extra width evenly from a preferred 390 by 300 each.
        pnlDetail.add(ssJournalDebit, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
            GridBagConstraints.BOTH, new Insets(5, 0, 0, 5), 0, 0));
        ssJournalCredit.setTabControlNo(15);
        ssJournalCredit.setPreferredSize(new Dimension(390, 300));
        pnlDetail.add(ssJournalCredit, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
            GridBagConstraints.BOTH, new Insets(5, 0, 0, 0), 0, 0));
        // The totals go in row 1: debit under the debit table and credit under the credit table.
        // The difference goes at (1,2), under the credit total.
        total(numDebitErasingAmountTotal, "C00080", 0);
        total(numCreditErasingAmountTotal, "C00068", 1);
        numDifference.setLabelSize(100);
        numDifference.setFieldSize(150);
        // The totals and the difference are read-only, so they change only when code sets their
        // values.
        numDifference.setEditable(false);
        numDifference.setTabControlNo(16);
        pnlDetail.add(numDifference, gbc(1, 2, 1, new Insets(5, 0, 0, 0)));
        // The detail panel spans both columns in row 2 and is the only top-level part with
        // weights, so it takes all space freed by resizing.
        add(pnlDetail, new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
            new Insets(5, 5, 10, 5), 0, 0));
    }

    /**
     * ボタンを並べ、押されたらコントローラの処理を待機カーソルで行う (語 ID の分からないボタンは null)
     */
    private void button(final TButton button, String id, int key, int tabNo, int x, final Runnable action) {
        // A null ID skips setLangMessageID and leaves the button's message ID unset.
        if (id != null) {
            button.setLangMessageID(id);
        }
        button.setShortcutKey(key);
        button.setTabControlNo(tabNo);
        // Wraps the action with the wait cursor and button focus; the default cursor is set again
        // only after action.run() returns.
        button.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                button.grabFocus();
                action.run();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        // Buttons share row 0 of the button panel, in the column x given by the caller.
        pnlButton.add(button, gbc(x, 0, 1, new Insets(10, 0, 5, 10)));
    }

    /**
     * 並び順の欄. 選んだキーが他の欄と重なればコントローラが戻す
     */
    private void sort(final TLabelComboBox target, final TLabelComboBox other1, final TLabelComboBox other2, int tabNo,
        int x) {
        target.setLabelSize(60);
        target.setComboSize(100);
        target.setTabControlNo(tabNo);
        // A combo change fires a DESELECTED event for the old item and a SELECTED event for the
        // new one; filtering on SELECTED calls the controller once per new pick. Swing also fires
        // these events when code changes the selection, so a combo reset by the controller
        // triggers the check again.
        target.getComboBox().addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    ctrl.checkSortList(target, other1, other2);
                }
            }
        });
        // x is the grid row here: each combo goes in column 2, in row 0, 1 or 2.
        pnlHeader.add(target, gbc(2, x, 1, new Insets(5, 0, 0, 0)));
    }

    /**
     * 消込金額の合計欄. 合計が変われば差額を計算し直す
     */
    private void total(TLabelNumericField field, String id, int x) {
        field.setLangMessageID(id);
        field.setLabelSize(100);
        field.setFieldSize(150);
        field.setEditable(false);
        // All three document callbacks recalculate. When a value is replaced as a whole, Swing
        // documents usually report a removal and then an insertion, so the difference can be
        // computed twice, the first time while the field is empty.
        field.getField().getDocument().addDocumentListener(new DocumentListener() {

            public void insertUpdate(DocumentEvent e) {
                ctrl.calculateDifferenceAmount();
            }

            public void removeUpdate(DocumentEvent e) {
                ctrl.calculateDifferenceAmount();
            }

            public void changedUpdate(DocumentEvent e) {
                ctrl.calculateDifferenceAmount();
            }
        });
        // Totals go in row 1, in the column x given by the caller.
        pnlDetail.add(field, gbc(x, 1, 1, new Insets(5, 0, 0, 5)));
    }

    /**
     * @return 左寄せの配置
     */
    private static GridBagConstraints gbc(int x, int y, int width, Insets insets) {
        // Always one row high with zero weight, anchored WEST with no fill, so the component keeps
        // its preferred size. width is the number of columns it spans.
        return new GridBagConstraints(x, y, width, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets,
            0, 0);
    }

}
