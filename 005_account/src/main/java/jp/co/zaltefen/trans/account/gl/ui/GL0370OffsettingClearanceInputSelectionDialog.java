/*
 * Builds a Swing dialog where the user sets search conditions for offsetting clearance results and
 * picks a result from a six-column table. The user can enter a cutoff date, a currency code, and
 * either the summary-customer option or the individual-customer option with a customer code. The
 * dialog holds only the widgets and their wiring, and every lookup, search, lock check and close
 * goes through the controller passed to the constructor. The constructor lays out the widgets,
 * then builds the table's data source, then calls initDialog. The isSettle flag records how the
 * dialog was closed: true only after a successful select, false after cancel.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 反対仕訳消込実績ダイアログ
 */
public class GL0370OffsettingClearanceInputSelectionDialog extends TDialog {

    /** 直列化ID */
    private static final long serialVersionUID = 1124L;

    /** コントローラー */
    private GL0370OffsettingClearanceInputSelectionDialogCtrl ctrl;

    /** 一覧表示用データソース */
    private JCVectorDataSource ds;

    /** 選択ボタン押下フラグ */
    boolean isSettle = Boolean.FALSE;

    /**
     * Cancel button (F12) that closes the dialog through the controller after clearing isSettle.
     */
    TButton btnCancellation;

    TButton btnCurrency;

    TButton btnCustomerSearch;

    /**
     * Customer code field with an attached reference button; its verifier looks the code up
     * through the controller only when the value has changed.
     */
    TButtonField btnCustomerSpeficationButton;

    /**
     * Select button (F8); it closes the dialog only if the controller's lock check passes.
     */
    TButton btnSelection;

    /**
     * Groups the two customer radio buttons so that selecting one clears the other.
     */
    ButtonGroup btngrpCustomer;

    TLabelPopupCalendar dtClearanceCutoff;

    private TLabel lblTitel;

    private TPanel pnlCustomer;

    private TPanel pnlDate;

    private TPanel pnlDetail1;

    private TPanel pnlDetail2;

    private TPanel pnlFooder;

    private TPanel pnlHeader;

    TRadioButton rdoIndividualCustomerOptionButton;

    TRadioButton rdoSummaryCustomerOptionButton;

    /**
     * Result table backed by ds; rows are replaced as a whole by setDataList.
     */
    TTable ssClearanceSettleList;

    TTextField txtCurrencyCode;

    /**
     * コンストラクター
     *
     * @param parent 親フレーム
     * @param modal モーダルかどうか
     * @param ctrl コントローラー
     */
    public GL0370OffsettingClearanceInputSelectionDialog(Frame parent, boolean modal,
            GL0370OffsettingClearanceInputSelectionDialogCtrl ctrl) {
        // The parent frame and the modal flag go straight to TDialog; the controller is kept for
        // every event handler below.
        super(parent, modal);
        this.ctrl = ctrl;

        // Order matters here because initJournal uses ssClearanceSettleList and btnSelection,
        // which exist only after initComponents has created them.
        initComponents();
        initJournal();
        initDialog();
    }

    /**
     * 画面項目の設定をします。
     */
    private void initComponents() {
        // Every widget is created before any layout or listener code runs, because later listeners
        // and the verifiers refer to these fields.
        btngrpCustomer = new ButtonGroup();
        pnlHeader = new TPanel();
        lblTitel = new TLabel();
        pnlDetail1 = new TPanel();
        ssClearanceSettleList = new TTable();
        pnlDetail2 = new TPanel();
        pnlDate = new TPanel();
        dtClearanceCutoff = new TLabelPopupCalendar();
        btnCurrency = new TButton();
        txtCurrencyCode = new TTextField();
        pnlCustomer = new TPanel();
        rdoSummaryCustomerOptionButton = new TRadioButton();
        rdoIndividualCustomerOptionButton = new TRadioButton();
        btnCustomerSpeficationButton = new TButtonField();
        pnlFooder = new TPanel();
        btnCustomerSearch = new TButton();
        btnSelection = new TButton();
        btnCancellation = new TButton();
        GridBagConstraints gridBagConstraints;

        // The content pane stacks four panels in one column: the header in row 0 (first add with
        // default constraints), the table in row 1, the conditions in row 2 and the buttons in row
        // 3.
        getContentPane().setLayout(new java.awt.GridBagLayout());

        pnlHeader.setLayout(new java.awt.GridBagLayout());

        pnlHeader.setMaximumSize(new java.awt.Dimension(750, 30));
        pnlHeader.setMinimumSize(new java.awt.Dimension(750, 30));
        pnlHeader.setPreferredSize(new java.awt.Dimension(750, 30));
        lblTitel.setLangMessageID("C01320");
        gridBagConstraints = new java.awt.GridBagConstraints();
        // A right inset of 650 inside the 750-pixel header keeps the title pushed to the left
        // edge.
        gridBagConstraints.insets = new Insets(0, 10, 0, 650);
        pnlHeader.add(lblTitel, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        getContentPane().add(pnlHeader, gridBagConstraints);

        pnlDetail1.setLayout(new BoxLayout(pnlDetail1, BoxLayout.X_AXIS));

        // Fixed 730x330 size, so the table area keeps its size and the BoxLayout fills it with the
        // table.
        pnlDetail1.setMaximumSize(new java.awt.Dimension(730, 330));
        pnlDetail1.setMinimumSize(new java.awt.Dimension(730, 330));
        pnlDetail1.setPreferredSize(new java.awt.Dimension(730, 330));
        ssClearanceSettleList.setTabControlNo(7);
        pnlDetail1.add(ssClearanceSettleList);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        getContentPane().add(pnlDetail1, gridBagConstraints);

        pnlDetail2.setLayout(new java.awt.GridBagLayout());

        pnlDetail2.setMaximumSize(new java.awt.Dimension(730, 70));
        pnlDetail2.setMinimumSize(new java.awt.Dimension(730, 70));
        pnlDetail2.setPreferredSize(new java.awt.Dimension(730, 70));
        pnlDate.setLayout(new java.awt.GridBagLayout());

        pnlDate.setMaximumSize(new java.awt.Dimension(200, 70));
        pnlDate.setMinimumSize(new java.awt.Dimension(200, 70));
        pnlDate.setPreferredSize(new java.awt.Dimension(200, 70));
        dtClearanceCutoff.setLabelHAlignment(TLabel.CENTER);
        dtClearanceCutoff.setLabelSize(70);
        dtClearanceCutoff.setLangMessageID("C01202");
        // The cutoff date starts empty, and the popup calendar only offers dates from 1900-01-01
        // to 2099-12-31.
        dtClearanceCutoff.setValue(null);
        dtClearanceCutoff.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtClearanceCutoff.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        dtClearanceCutoff.setTabControlNo(1);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 20, 5, 5);
        pnlDate.add(dtClearanceCutoff, gridBagConstraints);

        btnCurrency.setLangMessageID("C01243");
        btnCurrency.setMaximumSize(new java.awt.Dimension(85, 20));
        btnCurrency.setMinimumSize(new java.awt.Dimension(85, 20));
        btnCurrency.setPreferredSize(new java.awt.Dimension(85, 20));
        btnCurrency.setTabControlNo(2);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        pnlDate.add(btnCurrency, gridBagConstraints);

        // A currency code is at most three characters, and IME is turned off for this field.
        txtCurrencyCode.setMaxLength(3);
        txtCurrencyCode.setMaximumSize(new java.awt.Dimension(35, 20));
        txtCurrencyCode.setMinimumSize(new java.awt.Dimension(35, 20));
        txtCurrencyCode.setPreferredSize(new java.awt.Dimension(35, 20));
        txtCurrencyCode.setTabControlNo(3);
        txtCurrencyCode.setImeMode(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 56);
        pnlDate.add(txtCurrencyCode, gridBagConstraints);

        // The date/currency panel (200 wide) and the customer panel (500 wide) sit side by side in
        // the 730-wide condition row.
        pnlDetail2.add(pnlDate, new GridBagConstraints());

        pnlCustomer.setLayout(new java.awt.GridBagLayout());

        pnlCustomer.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
        pnlCustomer.setLangMessageID("C00408");
        pnlCustomer.setMaximumSize(new java.awt.Dimension(500, 70));
        pnlCustomer.setMinimumSize(new java.awt.Dimension(500, 70));
        pnlCustomer.setPreferredSize(new java.awt.Dimension(500, 70));
        rdoSummaryCustomerOptionButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpCustomer.add(rdoSummaryCustomerOptionButton);
        // The summary-customer option starts selected, so one of the two options is always chosen.
        rdoSummaryCustomerOptionButton.setSelected(true);
        rdoSummaryCustomerOptionButton.setLangMessageID("C01149");
        rdoSummaryCustomerOptionButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rdoSummaryCustomerOptionButton.setTabControlNo(4);
        pnlCustomer.add(rdoSummaryCustomerOptionButton, new GridBagConstraints());

        rdoIndividualCustomerOptionButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpCustomer.add(rdoIndividualCustomerOptionButton);
        rdoIndividualCustomerOptionButton.setLangMessageID("C01067");
        rdoIndividualCustomerOptionButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rdoIndividualCustomerOptionButton.setTabControlNo(5);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 30, 0, 0);
        pnlCustomer.add(rdoIndividualCustomerOptionButton, gridBagConstraints);

        btnCustomerSpeficationButton.setLangMessageID("C01132");
        // Customer codes are limited to ten characters; the field spans three grid columns under
        // the two radio buttons.
        btnCustomerSpeficationButton.setMaxLength(10);
        btnCustomerSpeficationButton.setMaximumSize(new java.awt.Dimension(425, 20));
        btnCustomerSpeficationButton.setPreferredSize(new java.awt.Dimension(425, 20));
        btnCustomerSpeficationButton.setTabControlNo(6);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        pnlCustomer.add(btnCustomerSpeficationButton, gridBagConstraints);

        pnlDetail2.add(pnlCustomer, new GridBagConstraints());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        getContentPane().add(pnlDetail2, gridBagConstraints);

        pnlFooder.setLayout(new java.awt.GridBagLayout());

        pnlFooder.setMaximumSize(new java.awt.Dimension(730, 35));
        pnlFooder.setMinimumSize(new java.awt.Dimension(730, 35));
        pnlFooder.setPreferredSize(new java.awt.Dimension(730, 35));
        btnCustomerSearch.setLangMessageID("C10536");
        // F2, F8 and F12 are registered as shortcut keys for search, select and cancel.
        btnCustomerSearch.setShortcutKey(KeyEvent.VK_F2);
        btnCustomerSearch.setMaximumSize(new java.awt.Dimension(140, 20));
        btnCustomerSearch.setMinimumSize(new java.awt.Dimension(140, 20));
        btnCustomerSearch.setPreferredSize(new java.awt.Dimension(140, 20));
        btnCustomerSearch.setTabControlNo(7);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 134, 0, 0);
        pnlFooder.add(btnCustomerSearch, gridBagConstraints);

        btnSelection.setLangMessageID("C00324");
        btnSelection.setShortcutKey(KeyEvent.VK_F8);
        btnSelection.setMaximumSize(new java.awt.Dimension(110, 20));
        btnSelection.setMinimumSize(new java.awt.Dimension(110, 20));
        btnSelection.setPreferredSize(new java.awt.Dimension(110, 20));
        btnSelection.setTabControlNo(8);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlFooder.add(btnSelection, gridBagConstraints);

        btnCancellation.setLangMessageID("C00405");
        btnCancellation.setShortcutKey(KeyEvent.VK_F12);
        btnCancellation.setMaximumSize(new java.awt.Dimension(110, 20));
        btnCancellation.setMinimumSize(new java.awt.Dimension(110, 20));
        btnCancellation.setPreferredSize(new java.awt.Dimension(110, 20));
        btnCancellation.setTabControlNo(9);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlFooder.add(btnCancellation, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(0, 0, 10, 0);
        getContentPane().add(pnlFooder, gridBagConstraints);

        // The currency reference button hands off to the controller through
        // btnCurrencyactionPerformed.
        btnCurrency.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnCurrencyactionPerformed();
            }
        });
        // Pressing the space key in the currency field opens the same currency reference as the
        // button; other keys pass through untouched.
        txtCurrencyCode.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                // スペースのみ
                if (evt.getKeyCode() == KeyEvent.VK_SPACE) {
                    btnCurrencyactionPerformed();
                }
            }
        });
        // When the currency field's value is committed, the controller checks the code, and its
        // boolean result becomes the verifier's answer. The wait cursor is shown only while that
        // check runs.
        txtCurrencyCode.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrl.isCurrencyCode();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });
        // The reference button inside the customer field opens the customer lookup through the
        // controller.
        btnCustomerSpeficationButton.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCustomerSpeficationButtonactionPerformed();
            }
        });
        // The verifier returns true at once when the customer code has not changed, which avoids a
        // repeated lookup. Otherwise the controller's customer-name lookup decides the result.
        btnCustomerSpeficationButton.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                // 変更されていない場合はチェックしない
                if (!btnCustomerSpeficationButton.isValueChanged()) {
                    return true;
                }

                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrl.getCustomerName();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });
        // The search handler itself never touches the cursor, so this listener sets the wait
        // cursor around the controller's search and restores it afterwards.
        btnCustomerSearch.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnCustomerSearchactionPerformed();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        btnSelection.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSelectionactionPerformed();
            }
        });
        btnCancellation.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancellationactionPerformed();
            }
        });
    }

    /**
     * 通貨参照 イベント制御部
     */
    private void btnCurrencyactionPerformed() {
        // The cursor is reset to default after the controller call returns, in case the currency
        // reference left it in another state.
        ctrl.setCurrency();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 取引先参照 イベント制御部
     */
    private void btnCustomerSpeficationButtonactionPerformed() {
        ctrl.setCustomer();
        // Same pattern as the currency reference: the controller does the work, then the cursor is
        // restored.
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 検索 イベント制御部
     */
    private void btnCustomerSearchactionPerformed() {
        // Runs the search in the controller; the wait cursor is managed by the listener that calls
        // this method.
        ctrl.search();
    }

    /**
     * 選択確定 イベント制御部
     */
    private void btnSelectionactionPerformed() {
        // 排他制御チェック
        if (ctrl.checkTriLock()) {
            // 選択ボタン押下フラグ
            isSettle = Boolean.TRUE;
            // 検索条件設定
            ctrl.setSearchCondition();

            // Reached only when checkTriLock returned true. The flag and the search conditions are
            // set before the dialog is disposed, so both are in place once it closes. If the check
            // fails, the dialog stays open and isSettle keeps its earlier value.
            ctrl.disposeDialog();
        }
    }

    /**
     * 選択中止 イベント制御部
     */
    private void btnCancellationactionPerformed() {
        // Cancel always clears the flag before closing, even if an earlier select attempt had set
        // it.
        isSettle = false;
        ctrl.disposeDialog();
    }

    /**
     * データソースを作成
     */
    public void initJournal() {
        // The data source starts with zero rows and six columns; rows arrive later through
        // setDataList.
        ds = new JCVectorDataSource();

        ds.setNumRows(0);
        ds.setNumColumns(6);

        // Six column-label message IDs, resolved into words in the login user's language, one
        // label per column.
        String[] clabel = { "C00786", "C00408", "C00156", "C00371", "C02673", "C02674" };
        ds.setColumnLabels(MessageUtil.getWordList(ctrl.getLoginLang(), clabel));

        // Registers the select button with the table's select-change handling, linking it to row
        // selection.
        ssClearanceSettleList.addSpreadSheetSelectChange(btnSelection);

        ssClearanceSettleList.setHorizSBPosition(1);
        ssClearanceSettleList.setVertSBDisplay(1);

        // Pixel widths for columns 0 to 5 add up to 660, which fits inside the 730-pixel table
        // panel.
        ssClearanceSettleList.setPixelWidth(0, 120);
        ssClearanceSettleList.setPixelWidth(1, 140);
        ssClearanceSettleList.setPixelWidth(2, 60);
        ssClearanceSettleList.setPixelWidth(3, 60);
        ssClearanceSettleList.setPixelWidth(4, 140);
        ssClearanceSettleList.setPixelWidth(5, 140);

        // Attaching the data source last means the table sees the labels, column count and widths
        // already set up.
        ssClearanceSettleList.setDataSource(ds);
    }

    /**
     * データソースへデータセットします
     * 
     * @param cells セルデータ
     */
    protected void setDataList(Vector cells) {
        // The new cells replace the whole table contents, and the column count is set back to six
        // afterwards.
        ds.setCells(cells);
        ds.setNumColumns(6);

        // 金額系の列は右寄せ
        CellStyleModel right = (CellStyleModel) ssClearanceSettleList.getCellStyle(0, 4).clone();
        right.setHorizontalAlignment(4);
        // The range runs from row 0 to cells.size(). For example, with 3 rows, column 2 is styled
        // from row 0 to row 3, and the next call covers columns 4 to 5 over the same rows.
        ssClearanceSettleList.setCellStyle(new JCCellRange(0, 2, cells.size(), 2), right);
        ssClearanceSettleList.setCellStyle(new JCCellRange(0, 4, cells.size(), 5), right);

        // The row count is set to match the vector, and the data source is attached again so the
        // table shows the new rows.
        ds.setNumRows(cells.size());
        ssClearanceSettleList.setDataSource(ds);

        // Selects the first row and moves the current cell to its first column, so a fresh result
        // list starts at the top.
        ssClearanceSettleList.setRowSelection(0, 0);
        ssClearanceSettleList.setCurrentCell(0, 0);
    }
}
