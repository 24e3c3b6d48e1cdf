/*
 * Builds the Swing screen that lists cash-in detail information. It is a fixed-size panel with
 * three parts stacked top to bottom: a button row, a header of search criteria, and an empty
 * detail area. The constructor stores the controller, creates and places every component, and then
 * calls initPanel. Each output button shows a wait cursor, takes focus, asks the controller's
 * checkPanel to validate, and runs print, preview or Excel output only if that check passes. The
 * receipt-number and bank-account lookup fields check edits through input verifiers that call the
 * controller, and their buttons open controller dialogs.
 */
package jp.co.zaltefen.trans.account.ar.ui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 入金連絡情報一覧・明細情報のパネル(AR0090)
 */
public class AR0090CashInDetailListPanel extends TPanelBusiness {

	private static final long serialVersionUID = 2959131212062422732L;
	/** ｺﾝﾄﾛｰﾙ */
    private AR0090CashInDetailListPanelCtrl ctrl;
    /** データソース */
    JCVectorDataSource ds = new JCVectorDataSource();

    /** 出力ボタン */
    TImageButton btnExcel;
    /** プレビューボタン */
    TImageButton btnPreview;
    /** 印刷ボタン */
    TButton btnPrint;
    /** 消込区分ボタングループ */
    ButtonGroup btngrpErasingDivision;
    /** 消込完了チェックボックス */
    TCheckBox chkErasingFinish;
    /** 例外チェックボックス */
    TCheckBox chkException;
    /** 未消込チェックボックス */
    TCheckBox chkNotYetErasing;
    /** 入金口座コントロール */
    TButtonField ctrlBankAccount;
    /** 入金受付番号コントロール */
    TButtonField ctrlCashInAcceptNumber;
    /** 入金日From */
    TLabelPopupCalendar dtBeginAccountDay;
    /** 取込日From */
    TLabelPopupCalendar dtBeginUptakeDay;
    /** 入金日To */
    TLabelPopupCalendar dtEndAccountDay;
    /** 取込日To */
    TLabelPopupCalendar dtEndUptakeDay;
    /** ボタンのパネル */
    TPanel pnlButton;
    /** 明細のパネル */
    TPanel pnlDetail;
    /** 消込区分パネル */
    TPanel pnlErasingDivision;
    /** ヘッダ入力部分 */
    TPanel pnlHeader;
    /** 区切り線 */
    JSeparator sprButton;

    /**
     * コンストラクタ
     * 
     * @param ctrl
     */
    AR0090CashInDetailListPanel(AR0090CashInDetailListPanelCtrl ctrl) {
        // The controller is stored first; every listener and verifier built in initComponents
        // reads this field when it fires.
        this.ctrl = ctrl;
        initComponents();
        // Runs only after initComponents has created and placed every component field.
        initPanel();
    }

    /**
     * 部品の初期化
     */
    private void initComponents() {
        // All components are created before any is configured, so the layout code below can refer
        // to any field in any order.
        btngrpErasingDivision = new javax.swing.ButtonGroup();
        pnlButton = new TPanel();
        btnPrint = new TButton();
        btnPreview = new TImageButton(IconType.PREVIEW);
        btnExcel = new TImageButton(IconType.EXCEL);
        sprButton = new JSeparator();
        pnlHeader = new TPanel();
        ctrlCashInAcceptNumber = new TButtonField();
        dtBeginAccountDay = new TLabelPopupCalendar();
        dtBeginUptakeDay = new TLabelPopupCalendar();
        dtEndAccountDay = new TLabelPopupCalendar();
        dtEndUptakeDay = new TLabelPopupCalendar();
        ctrlBankAccount = new TButtonField();
        pnlErasingDivision = new TPanel();
        chkNotYetErasing = new TCheckBox();
        chkException = new TCheckBox();
        chkErasingFinish = new TCheckBox();
        pnlDetail = new TPanel();

        setLayout(new java.awt.GridBagLayout());

        // Minimum, maximum and preferred sizes are all equal, which pins the panel at 800x600. The
        // rows below take 40 + 105 + 453 = 598 pixels of that height.
        setMaximumSize(new java.awt.Dimension(800, 600));
        setMinimumSize(new java.awt.Dimension(800, 600));
        setPreferredSize(new java.awt.Dimension(800, 600));
        pnlButton.setLayout(new java.awt.GridBagLayout());

        pnlButton.setMaximumSize(new java.awt.Dimension(800, 40));
        pnlButton.setMinimumSize(new java.awt.Dimension(800, 40));
        pnlButton.setPreferredSize(new java.awt.Dimension(800, 40));
        // Label text is looked up by message id rather than hard-coded; the same pattern is used
        // for every captioned component below.
        btnPrint.setLangMessageID("C00017");
        btnPrint.setShortcutKey(KeyEvent.VK_F6);
        btnPrint.setMaximumSize(new java.awt.Dimension(120, 25));
        btnPrint.setMinimumSize(new java.awt.Dimension(120, 25));
        btnPrint.setPreferredSize(new java.awt.Dimension(120, 25));
        // Tab order numbers follow the screen layout, not creation order: 1 is the receipt number,
        // 2-3 the import dates, 4-5 the deposit dates, 6 the bank account, 7-9 the checkboxes, and
        // 12-14 the buttons.
        btnPrint.setTabControlNo(12);
        // The print button is hidden, so only preview and Excel show in the row, but its listener
        // and F6 shortcut are still set up below.
        btnPrint.setVisible(false);
        // A fresh GridBagConstraints object is created for every add, so no setting from one
        // component carries over to the next.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 0);
        btnPrint.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // ボタンフォーカス
                btnPrint.grabFocus();
                // Output runs only when checkPanel returns true. On false nothing is produced and
                // the cursor is simply restored.
                if (ctrl.checkPanel()) {
                    ctrl.doPrint();
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        pnlButton.add(btnPrint, gridBagConstraints);
        btnPreview.setLangMessageID("C10019");
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.setMaximumSize(new java.awt.Dimension(130, 25));
        btnPreview.setMinimumSize(new java.awt.Dimension(130, 25));
        btnPreview.setPreferredSize(new java.awt.Dimension(130, 25));
        btnPreview.setTabControlNo(13);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        btnPreview.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // ボタンフォーカス
                btnPreview.grabFocus();
                // Same sequence as print: focus, validate, then the preview call.
                if (ctrl.checkPanel()) {
                    ctrl.doPreview();
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        pnlButton.add(btnPreview, gridBagConstraints);
        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setMaximumSize(new java.awt.Dimension(130, 25));
        btnExcel.setMinimumSize(new java.awt.Dimension(130, 25));
        btnExcel.setPreferredSize(new java.awt.Dimension(130, 25));
        btnExcel.setTabControlNo(14);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 0);
        // This button is added to the row before its listener is attached, unlike the other two.
        // The order makes no difference to behaviour.
        pnlButton.add(btnExcel, gridBagConstraints);
        btnExcel.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // ボタンフォーカス
                btnExcel.grabFocus();
                // Same sequence as print, ending in the Excel output call.
                if (ctrl.checkPanel()) {
                    ctrl.doExcel();
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // No grid position is set here, and the button row is the first component added to the
        // panel, so it lands in cell 0,0. The header and detail panels are then placed explicitly
        // at rows 1 and 2.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlButton, gridBagConstraints);

        pnlHeader.setLayout(new java.awt.GridBagLayout());

        pnlHeader.setMaximumSize(new java.awt.Dimension(800, 105));
        pnlHeader.setMinimumSize(new java.awt.Dimension(800, 105));
        pnlHeader.setPreferredSize(new java.awt.Dimension(800, 105));
        sprButton.setMaximumSize(new java.awt.Dimension(800, 3));
        sprButton.setMinimumSize(new java.awt.Dimension(800, 3));
        sprButton.setPreferredSize(new java.awt.Dimension(800, 3));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The separator spans 11 columns of header row 0, drawing a line across the top of the
        // header under the buttons.
        gridBagConstraints.gridwidth = 11;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlHeader.add(sprButton, gridBagConstraints);
        // The button width of 85 matches the 85-pixel labels of the date fields, so the input
        // boxes in the header line up on one left edge.
        ctrlCashInAcceptNumber.setButtonSize(85);
        ctrlCashInAcceptNumber.setFieldSize(120);
        ctrlCashInAcceptNumber.setImeMode(false);
        ctrlCashInAcceptNumber.setLangMessageID("C02438");
        ctrlCashInAcceptNumber.setMaxLength(10);
        // The notice area here has width 0, unlike the bank account's 400, and the verifier for
        // this field never writes a notice value.
        ctrlCashInAcceptNumber.setNoticeSize(0);
        ctrlCashInAcceptNumber.setTabControlNo(1);
        ctrlCashInAcceptNumber.setInputVerifier(new TInputVerifier() {

            // Skips the lookup when the text is unchanged or the field is read-only, so moving
            // focus through the field triggers no controller call. Otherwise the lookup result
            // becomes the verdict on the edit.
            public boolean verifyCommit(JComponent comp) {
                // 未変更時
                if (!ctrlCashInAcceptNumber.isValueChanged()) {
                    return true;
                }

                // 編集不可時
                if (!ctrlCashInAcceptNumber.getField().isEditable()) {
                    return true;
                }

                return ctrlCashInAcceptNumberValueChenged();
            }
        });

        ctrlCashInAcceptNumber.addButtonActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ctrlCashInAcceptNumberButton();
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // Row 1 of the header: the receipt number spans columns 0-3. The date pairs below sit in
        // rows 2 and 3, with the From field in columns 0-1 and the To field in columns 2-3.
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        pnlHeader.add(ctrlCashInAcceptNumber, gridBagConstraints);
        dtBeginAccountDay.setLabelHAlignment(3);
        dtBeginAccountDay.setLabelSize(85);
        dtBeginAccountDay.setLangMessageID("C01579");
        dtBeginAccountDay.setTabControlNo(4);
        // The calendar's selectable range is bounded by these two dates. Both bounds are set
        // identically on all four date fields.
        dtBeginAccountDay.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        dtBeginAccountDay.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        // Each date starts empty, so the range criterion stays open until the user picks a date.
        dtBeginAccountDay.setValue(null);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Deposit dates go in row 3 while import dates go in row 2. This matches tab numbers 4-5
        // versus 2-3.
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        pnlHeader.add(dtBeginAccountDay, gridBagConstraints);
        dtBeginUptakeDay.setLabelHAlignment(3);
        dtBeginUptakeDay.setLabelSize(85);
        dtBeginUptakeDay.setLangMessageID("C10101");
        dtBeginUptakeDay.setTabControlNo(2);
        dtBeginUptakeDay.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        dtBeginUptakeDay.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtBeginUptakeDay.setValue(null);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        pnlHeader.add(dtBeginUptakeDay, gridBagConstraints);
        dtEndAccountDay.setLabelHAlignment(3);
        // The To fields use a 15-pixel label and share one message id, so both pairs show the same
        // short separator caption.
        dtEndAccountDay.setLabelSize(15);
        dtEndAccountDay.setLangMessageID("C01333");
        dtEndAccountDay.setTabControlNo(5);
        dtEndAccountDay.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        dtEndAccountDay.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtEndAccountDay.setValue(null);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlHeader.add(dtEndAccountDay, gridBagConstraints);
        dtEndUptakeDay.setLabelHAlignment(3);
        dtEndUptakeDay.setLabelSize(15);
        dtEndUptakeDay.setLangMessageID("C01333");
        dtEndUptakeDay.setTabControlNo(3);
        dtEndUptakeDay.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        dtEndUptakeDay.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtEndUptakeDay.setValue(null);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlHeader.add(dtEndUptakeDay, gridBagConstraints);
        ctrlBankAccount.setButtonSize(85);
        ctrlBankAccount.setFieldSize(120);
        ctrlBankAccount.setImeMode(false);
        ctrlBankAccount.setLangMessageID("C00857");
        ctrlBankAccount.setMaxLength(10);
        // Up to 40 characters of notice text are shown in a 400-pixel area beside the 10-character
        // code field.
        ctrlBankAccount.setNoticeMaxLength(40);
        ctrlBankAccount.setNoticeSize(400);
        ctrlBankAccount.setTabControlNo(6);
        ctrlBankAccount.setInputVerifier(new TInputVerifier() {

            // Same gate as the receipt-number verifier, with the final check delegated to
            // ctrlBankAccountValueChenged.
            public boolean verifyCommit(JComponent comp) {
                // 未変更時
                if (!ctrlBankAccount.isValueChanged()) {
                    return true;
                }

                // 編集不可時
                if (!ctrlBankAccount.getField().isEditable()) {
                    return true;
                }

                return ctrlBankAccountValueChenged();
            }
        });

        ctrlBankAccount.addButtonActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ctrlBankAccountButton();
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        // Spanning columns 0-4 keeps the bank account field clear of column 5, where the checkbox
        // panel sits.
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        pnlHeader.add(ctrlBankAccount, gridBagConstraints);
        pnlErasingDivision.setLayout(new java.awt.GridBagLayout());

        pnlErasingDivision.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder()));
        pnlErasingDivision.setLangMessageID("C01173");
        pnlErasingDivision.setMaximumSize(new java.awt.Dimension(120, 90));
        pnlErasingDivision.setMinimumSize(new java.awt.Dimension(120, 90));
        pnlErasingDivision.setPreferredSize(new java.awt.Dimension(120, 90));
        // An empty border and zero margin remove the checkbox's own padding, so each box starts
        // exactly at its 10-pixel left inset.
        chkNotYetErasing.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkNotYetErasing.setLangMessageID("C01319");
        chkNotYetErasing.setMargin(new Insets(0, 0, 0, 0));
        chkNotYetErasing.setTabControlNo(7);
        // No grid position is set, and this is the first checkbox added, so it lands at row 0. The
        // other two are placed explicitly at rows 1 and 2.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 10, 0, 15);
        pnlErasingDivision.add(chkNotYetErasing, gridBagConstraints);
        chkException.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkException.setLangMessageID("C00293");
        chkException.setMargin(new Insets(0, 0, 0, 0));
        chkException.setTabControlNo(9);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        pnlErasingDivision.add(chkException, gridBagConstraints);
        chkErasingFinish.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkErasingFinish.setLangMessageID("C10125");
        chkErasingFinish.setMargin(new Insets(0, 0, 0, 0));
        chkErasingFinish.setTabControlNo(8);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        pnlErasingDivision.add(chkErasingFinish, gridBagConstraints);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        // The checkbox panel spans header rows 1-4 in column 5, sitting to the right of every
        // input field. Its 12-pixel top inset lowers it slightly within that span.
        gridBagConstraints.gridheight = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(12, 10, 0, 0);
        pnlHeader.add(pnlErasingDivision, gridBagConstraints);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlHeader, gridBagConstraints);
        // With BorderLayout, a single component added to the centre fills the full 800x453 area.
        pnlDetail.setLayout(new BorderLayout());

        pnlDetail.setMaximumSize(new java.awt.Dimension(800, 453));
        pnlDetail.setMinimumSize(new java.awt.Dimension(800, 453));
        pnlDetail.setPreferredSize(new java.awt.Dimension(800, 453));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        // This is the only component with nonzero weights and BOTH fill, so any spare space in the
        // panel goes to the detail area.
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        add(pnlDetail, gridBagConstraints);

    }

    /**
     * @see jp.co.zaltefen.trans.common.gui.TPanelBusiness#getParentFrame()
     */
    @Override
    public Frame getParentFrame() {
        // This override only delegates to the superclass and adds no behaviour.
        return super.getParentFrame();
    }

    /**
     * Decides whether a bank account edit is accepted. Non-empty text is handed to
     * ctrl.setBmnName, whose boolean is returned. Empty text clears the notice and is accepted.
     * Any exception yields false, which rejects the edit. For example, "" gives a cleared notice
     * and true, while any non-empty code gives whatever the controller returns.
     */
    private boolean ctrlBankAccountValueChenged() {
        try {
            String strItemSystemCode = ctrlBankAccount.getField().getText();

            if (!Util.isNullOrEmpty(strItemSystemCode)) {
                return ctrl.setBmnName(ctrlBankAccount);
            }
            // Clearing the notice when the code is blanked stops a name from a previous lookup
            // staying on screen.
            ctrlBankAccount.setNoticeValue("");
            return true;

        } catch (Exception e) {
            return false;
        }
    }

    private void ctrlBankAccountButton() {
        // The wait cursor covers the dialog call. It is reset only after showBmnDialog returns.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.showBmnDialog(ctrlBankAccount);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Same shape as the bank-account check, except that empty text is accepted without touching
     * any notice value.
     */
    private boolean ctrlCashInAcceptNumberValueChenged() {
        try {
            String strItemSystemCode = ctrlCashInAcceptNumber.getField().getText();

            if (!Util.isNullOrEmpty(strItemSystemCode)) {
                // The controller receives the whole component, not just the text, so it can read
                // or update the field itself.
                return ctrl.setCtlName(ctrlCashInAcceptNumber);
            }
            return true;

        } catch (Exception e) {
            return false;
        }
    }

    private void ctrlCashInAcceptNumberButton() {
        // Mirrors ctrlBankAccountButton, using the receipt-number dialog.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.showCtlDialog(ctrlCashInAcceptNumber);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

}
