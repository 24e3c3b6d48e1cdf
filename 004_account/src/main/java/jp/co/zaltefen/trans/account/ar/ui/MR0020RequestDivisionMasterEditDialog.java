/*
 * Builds an edit dialog with four labelled text fields and two date pickers laid out under a row
 * of two buttons, and hands both button actions to the controller given to the constructor. The
 * settle button sets isSettle to true and calls ctrl.update(). The return button sets it to false
 * and calls ctrl.disposeDialog(). The flag is package-visible, so other code in the package can
 * read it after the dialog closes to learn which button ended it. Layout and listeners are all
 * wired in initComponents, which the constructor runs before super.initDialog().
 */
package jp.co.zaltefen.trans.account.ar.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 請求区分マスター編集ダイアログ
 */
public class MR0020RequestDivisionMasterEditDialog extends TDialog {

    /** serialVersionUID */
    private static final long serialVersionUID = 1L;

    /** コントローラ */
    protected MR0020RequestDivisionMasterEditDialogCtrl ctrl;

    /** 確定ボタンで閉じたとき true */
    boolean isSettle = false;

    /**
     * Settle button: tab number 7 and shortcut F8. It marks the dialog as settled, then delegates
     * to ctrl.update().
     */
    TButton btnSettle;

    /**
     * Return button: tab number 8 and shortcut F12. It clears the settled flag, then delegates to
     * ctrl.disposeDialog().
     */
    TButton btnReturn;

    /** 請求区分 */
    TLabelField ctrlRequestDivision;

    /** 請求区分名称 */
    TLabelField ctrlRequestDivisionName;

    /** 請求区分検索名称 */
    TLabelField ctrlRequestDivisionSearchName;

    /** 請求フォーマット */
    TLabelField ctrlInvoiceformat;

    /** 開始日付 */
    TLabelPopupCalendar dtBeginDate;

    /** 終了日付 */
    TLabelPopupCalendar dtEndDate;

    /** ボタン領域 */
    TPanel pnlButton;

    /**
     * Horizontal rule between the button row and the input area, fixed at 560 pixels wide to match
     * the button panel.
     */
    JSeparator sprButton;

    /** 入力領域 */
    TPanel pnlHeader;

    /**
     * コンストラクタ
     *
     * @param parent 親フレーム
     * @param modal モーダル
     * @param ctrl コントローラ
     * @param titleID タイトルの単語ID
     */
    public MR0020RequestDivisionMasterEditDialog(Frame parent, boolean modal, MR0020RequestDivisionMasterEditDialogCtrl ctrl,
        String titleID) {
        // Stores the controller before building the components, and builds every component before
        // super.initDialog() runs, so initDialog always sees a fully populated dialog.
        super(parent, modal);
        this.ctrl = ctrl;
        initComponents();
        super.initDialog();
    }

    /**
     * 画面部品の初期化
     */
    private void initComponents() {
        GridBagConstraints gridBagConstraints;

        pnlButton = new TPanel();
        sprButton = new JSeparator();
        pnlHeader = new TPanel();
        ctrlRequestDivision = new TLabelField();
        ctrlRequestDivisionName = new TLabelField();
        ctrlRequestDivisionSearchName = new TLabelField();
        ctrlInvoiceformat = new TLabelField();
        dtBeginDate = new TLabelPopupCalendar();
        dtEndDate = new TLabelPopupCalendar();
        btnSettle = new TButton();
        btnReturn = new TButton();

        // The content pane has three rows in column 0: the button panel in row 0, the separator in
        // row 1 and the input panel in row 2.
        getContentPane().setLayout(new GridBagLayout());
        setResizable(false);

        pnlHeader.setLayout(new GridBagLayout());
        // fields, ids and sizes are parallel arrays read by the same index. Entry i goes to grid
        // row i with tab number i+1, so the first field gets width 100 and tab 1, and the other
        // three get width 300 and tabs 2 to 4. gridwidth 2 lets each text field span both columns
        // that the date row below uses.
        TLabelField[] fields = { ctrlRequestDivision, ctrlRequestDivisionName, ctrlRequestDivisionSearchName,
            ctrlInvoiceformat };
        String[] ids = { "C10092", "C10096", "C10095", "C10097" };
        int[] sizes = { 100, 300, 300, 300 };
        for (int i = 0; i < fields.length; i++) {
            fields[i].setLangMessageID(ids[i]);
            fields[i].setLabelSize(120);
            fields[i].setFieldSize(sizes[i]);
            fields[i].setTabControlNo(i + 1);
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = i;
            gridBagConstraints.gridwidth = 2;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 0, 0, 0);
            pnlHeader.add(fields[i], gridBagConstraints);
        }

        // Both dates share row fields.length (4), at columns 0 and 1. Tab numbers are
        // fields.length+i+1, which gives 5 and 6, so the buttons' 7 and 8 come next in order. Each
        // calendar only accepts dates from 1900-01-01 through 2099-12-31.
        TLabelPopupCalendar[] dates = { dtBeginDate, dtEndDate };
        String[] dateIds = { "C00055", "C00261" };
        for (int i = 0; i < dates.length; i++) {
            dates[i].setLangMessageID(dateIds[i]);
            dates[i].setLabelSize(120);
            dates[i].setTabControlNo(fields.length + i + 1);
            dates[i].getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
            dates[i].getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = i;
            gridBagConstraints.gridy = fields.length;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 0, 0, 10);
            pnlHeader.add(dates[i], gridBagConstraints);
        }

        pnlButton.setLayout(new GridBagLayout());
        pnlButton.setMaximumSize(new Dimension(560, 40));
        pnlButton.setMinimumSize(new Dimension(560, 40));
        pnlButton.setPreferredSize(new Dimension(560, 40));

        btnSettle.setLangMessageID("C01019");
        btnSettle.setMaximumSize(new Dimension(110, 25));
        btnSettle.setMinimumSize(new Dimension(110, 25));
        btnSettle.setPreferredSize(new Dimension(110, 25));
        btnSettle.setTabControlNo(7);
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // Shows the wait cursor while the controller works, then restores the default.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // Set before ctrl.update() is called, so it already reads true while update runs.
                isSettle = true;
                ctrl.update();
                setCursor(Cursor.getDefaultCursor());
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnSettle, gridBagConstraints);

        btnReturn.setLangMessageID("C00405");
        btnReturn.setMaximumSize(new Dimension(110, 25));
        btnReturn.setMinimumSize(new Dimension(110, 25));
        btnReturn.setPreferredSize(new Dimension(110, 25));
        btnReturn.setTabControlNo(8);
        btnReturn.setShortcutKey(KeyEvent.VK_F12);
        btnReturn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // Cleared on return, so a dialog settled earlier and shown again reports false
                // when the user leaves without settling.
                isSettle = false;
                ctrl.disposeDialog();
                setCursor(Cursor.getDefaultCursor());
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnReturn, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        getContentPane().add(pnlButton, gridBagConstraints);

        sprButton.setMaximumSize(new Dimension(560, 3));
        sprButton.setMinimumSize(new Dimension(560, 3));
        sprButton.setPreferredSize(new Dimension(560, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        getContentPane().add(sprButton, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        // The input panel is indented 20 pixels from the left and has 10 pixels of space above it,
        // under the separator.
        gridBagConstraints.insets = new Insets(10, 20, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        getContentPane().add(pnlHeader, gridBagConstraints);
    }
}
