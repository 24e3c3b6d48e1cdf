/*
 * Implements the search dialog for payment inquiry slips: three criteria fields (slip number, slip
 * outline, currency), a five-column result table and search, settle and cancel buttons. Every
 * search trigger (the search button, F2, or Enter in any criteria field) calls the controller's
 * getSlipNum() under a wait cursor. The controller reads the fields, fills ssJournal and enables
 * btnSettle. The dialog itself only records in isSettle whether settle (true) or cancel (false)
 * closed it; both close through ctrl.cancel(). Components must exist before the table setup, the
 * key listeners and initDialog run, so the constructor order matters.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;

/**
 * 画面 AP0080 支払問合伝票検索画面
 */
public class AP0080SlipSearchDialog extends TDialog {

    /** serialVersionUID */
    private static final long serialVersionUID = 3637704794411045296L;

    /**
     * The controller handles all searching and closing; the dialog only forwards button and key
     * events to it.
     */
    private AP0080SlipSearchDialogCtrl ctrl;

    /**
     * Package-private so the controller can read it through isSettle(). It is set to true only by
     * the settle button and reset to false by cancel.
     */
    boolean isSettle = false;

    /**
     * Empty data source that backs the table only until the first search. After that, the
     * controller's setDataList installs a new source on each search.
     */
    JCVectorDataSource ds = new JCVectorDataSource();

    /**
     * 新規作成
     * @param parent
     * @param modal
     * @param ctrl
     * @param strTitleID
     */
    public AP0080SlipSearchDialog(Frame parent, boolean modal, AP0080SlipSearchDialogCtrl ctrl, String strTitleID) {
        // The parent frame and the modal flag go to TDialog before any component is built.
        super(parent, modal);

        this.ctrl = ctrl;

        // initComponents must run first because it creates ssJournal and the text fields.
        // initSpreadSheet and setTxtKeyListener dereference them and would throw
        // NullPointerException if the order were changed.
        initComponents();
        initSpreadSheet();

        this.setLangMessageID(strTitleID);

        setTxtKeyListener();

        // Called last, after the components, the title and the listeners are all in place.
        super.initDialog();

    }

    /**
     * スプレッドシートの初期化
     */
    private void initSpreadSheet() {

        // カラムタイトル
        String[] columnLabelMessageIDs = new String[] { "C00605", "C00569", "C00371", "C02448", "C10271" };
        // 各カラムの幅調整用
        int[] columnWidths = new int[] { 10, 25, 3, 17, 17 };

        // Labels and widths pair up by index, so both arrays must keep five entries. The
        // controller's setDataList repeats the same IDs and widths (10, 25, 3, 17, 17), so a
        // change here must be made there too.
        ssJournal.initSpreadSheet(columnLabelMessageIDs, columnWidths);
        //ソート指定
        ssJournal.setSort(true);

        // 右詰指定
        ssJournal.setNumberStringColumn(3);
        // Zero-based indexes, so columns 3 and 4 are the last two of the five.
        ssJournal.setNumberStringColumn(4);

        // Five columns and zero rows give an empty grid with headers before any search has run.
        ds.setNumColumns(5);
        ds.setNumRows(0);

        ssJournal.setDataSource(ds);

    }

    /**
     * 親フレームを返す
     */
    @Override
    public Frame getParentFrame() {
        // Delegates to TDialog; the controller passes this frame as the parent for its error
        // dialogs.
        return super.getParentFrame();
    }

    /**
     * Enter押下で伝票を検索する
     */
    private void setTxtKeyListener() {

        // 伝票番号テキストボックス
        ctrlSlipNumber.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    // Enter is acted on only when this field owns focus and is editable. A
                    // read-only field therefore never starts a search.
                    if (!ctrlSlipNumber.isFocusOwner() || !ctrlSlipNumber.isEditable()

                    ) {
                        return;
                    }

                    // The cursor is reset after the call. getSlipNum catches its own exceptions,
                    // so the reset is reached even when a search fails.
                    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                    ctrl.getSlipNum();

                    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                }
            }
        });

        // 伝票概要テキストボックス
        ctrlSlipOutline.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    // Same focus and editability guard as the slip-number field; Enter here runs
                    // the same full search with all three fields.
                    if (!ctrlSlipOutline.isFocusOwner() || !ctrlSlipOutline.isEditable()

                    ) {
                        return;
                    }

                    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                    ctrl.getSlipNum();

                    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                }
            }
        });

        // 通貨コードテキストボックス
        ctrlCurrency.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    // Same guard as the other two fields; Enter in the currency field also
                    // searches with every criterion.
                    if (!ctrlCurrency.isFocusOwner() || !ctrlCurrency.isEditable()

                    ) {
                        return;
                    }

                    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                    ctrl.getSlipNum();

                    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                }
            }
        });

    }

    /**
     * コンポーネントを生成する
     */
    private void initComponents() {
        // Every component is created before any layout or listener code, because later statements
        // refer to the fields directly.
        pnlHeader = new TPanel();
        ssJournal = new TTable();
        pnlButton = new TPanel();
        btnSearch = new TButton();
        btnSettle = new TButton();
        btnCancel = new TButton();
        ctrlSlipNumber = new TTextField();
        ctrlSlipOutline = new TTextField();
        ctrlCurrency = new TTextField();

        GridBagConstraints gridBagConstraints;

        // The table panel goes at the default (relative) grid position and pnlButton at gridx 0,
        // gridy 1. With a 30-pixel top inset on the table, the criteria and buttons end up below
        // the table.
        getContentPane().setLayout(new GridBagLayout());

        pnlHeader.setLayout(new BoxLayout(pnlHeader, BoxLayout.X_AXIS));

        // Minimum, maximum and preferred sizes are all 700x200, which fixes the table area at that
        // size.
        pnlHeader.setMaximumSize(new Dimension(700, 200));
        pnlHeader.setMinimumSize(new Dimension(700, 200));
        pnlHeader.setPreferredSize(new Dimension(700, 200));
        // Tab order: table 1, slip number 2, outline 3, currency 4, search 5, settle 6, cancel 7.
        ssJournal.setTabControlNo(1);
        ssJournal.setSort(true);
        ssJournal.setEnterToButton(true);
        pnlHeader.add(ssJournal);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(30, 0, 0, 0);
        getContentPane().add(pnlHeader, gridBagConstraints);

        // pnlButton holds both rows: the criteria fields on gridy 1 and the buttons on gridy 2.
        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(660, 60));
        pnlButton.setMinimumSize(new Dimension(660, 60));
        pnlButton.setPreferredSize(new Dimension(660, 60));
        btnSearch.setLangMessageID("C00155");
        btnSearch.setMaximumSize(new Dimension(110, 25));
        btnSearch.setMinimumSize(new Dimension(110, 25));
        btnSearch.setPreferredSize(new Dimension(110, 25));
        btnSearch.setTabControlNo(5);
        // Shortcuts are F2 for search, F8 for settle and F12 for cancel.
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnSearchActionPerformed();
            }
        });

        // Search sits at column 1, row 2, directly under the slip-number field, which starts at
        // column 1, row 1.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;

        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        pnlButton.add(btnSearch, gridBagConstraints);

        // Settle starts disabled. The controller's setBtnDefault enables it only when a search
        // leaves rows and a current row.
        btnSettle.setEnabled(false);
        btnSettle.setLangMessageID("C01019");
        btnSettle.setMaximumSize(new Dimension(110, 25));
        btnSettle.setMinimumSize(new Dimension(110, 25));
        btnSettle.setPreferredSize(new Dimension(110, 25));
        btnSettle.setTabControlNo(6);
        btnSettle.setShortcutKey(KeyEvent.VK_F8);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 0);
        btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnSettleActionPerformed();
            }
        });
        pnlButton.add(btnSettle, gridBagConstraints);

        btnCancel.setLangMessageID("C00405");
        btnCancel.setMaximumSize(new Dimension(110, 25));
        btnCancel.setMinimumSize(new Dimension(110, 25));
        btnCancel.setPreferredSize(new Dimension(110, 25));
        btnCancel.setTabControlNo(7);
        btnCancel.setShortcutKey(KeyEvent.VK_F12);
        btnCancel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnCancelActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The 30-pixel left inset separates cancel from the search and settle buttons at columns 1
        // and 3.
        gridBagConstraints.insets = new Insets(5, 30, 5, 0);
        pnlButton.add(btnCancel, gridBagConstraints);

        // Slip numbers are limited to 20 characters.
        ctrlSlipNumber.setMaxLength(20);
        ctrlSlipNumber.setMaximumSize(new Dimension(135, 20));
        ctrlSlipNumber.setMinimumSize(new Dimension(135, 20));
        ctrlSlipNumber.setPreferredSize(new Dimension(135, 20));
        ctrlSlipNumber.setTabControlNo(2);
        ctrlSlipNumber.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        // The slip-number field spans grid columns 1–2, the outline field columns 3–6 and the
        // currency field columns 7–8.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);

        pnlButton.add(ctrlSlipNumber, gridBagConstraints);

        // Outline text is limited to 80 characters.
        ctrlSlipOutline.setMaxLength(80);
        ctrlSlipOutline.setMaximumSize(new Dimension(300, 20));
        ctrlSlipOutline.setMinimumSize(new Dimension(300, 20));
        ctrlSlipOutline.setPreferredSize(new Dimension(300, 20));
        ctrlSlipOutline.setTabControlNo(3);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);

        pnlButton.add(ctrlSlipOutline, gridBagConstraints);

        // Currency code is limited to 3 characters.
        ctrlCurrency.setMaxLength(3);
        ctrlCurrency.setMaximumSize(new Dimension(45, 20));
        ctrlCurrency.setMinimumSize(new Dimension(45, 20));
        ctrlCurrency.setPreferredSize(new Dimension(45, 20));
        ctrlCurrency.setTabControlNo(4);
        ctrlCurrency.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The 170-pixel right inset leaves the criteria row ending well before the panel's right
        // edge.
        gridBagConstraints.insets = new Insets(5, 5, 0, 170);
        pnlButton.add(ctrlCurrency, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 70, 30, 30);
        getContentPane().add(pnlButton, gridBagConstraints);

        // pack() sizes the dialog to its layout, but the controller then overrides this with
        // setSize(760, 320).
        pack();
    }

    /**
     * キャンセルイベント
     */
    private void btnCancelActionPerformed() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // The flag is cleared before closing so the caller sees a cancelled result.
        isSettle = false;
        ctrl.cancel();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 検索イベント
     */
    private void btnSearchActionPerformed() {

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // The no-argument overload shows a warning when the search returns no rows.
        ctrl.getSlipNum();

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * 決定イベント
     */
    private void btnSettleActionPerformed() {

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // The flag is set before closing, so the caller can check isSettle() as soon as the dialog
        // is hidden and then read the chosen row through getData().
        isSettle = true;
        ctrl.cancel();

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * These fields are package-private so the controller can read the criteria text and drive the
     * table and the settle button directly.
     */
    TButton btnCancel;

    TButton btnSearch;

    TButton btnSettle;

    TTextField ctrlCurrency;

    TTextField ctrlSlipNumber;

    TTextField ctrlSlipOutline;
    TPanel pnlButton;
    TPanel pnlHeader;
    TTable ssJournal;
}
