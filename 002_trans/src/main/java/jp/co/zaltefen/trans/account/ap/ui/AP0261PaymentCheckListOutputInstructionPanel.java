/*
 * Builds a fixed 800 by 600 input screen with three stacked rows, a button bar, a criteria area
 * and an empty footer, and passes every user action to the controller given to the constructor.
 * The criteria area holds a from/to date pair, four code fields that each have a lookup button,
 * and two titled groups of checkboxes. Each code field's input verifier and lookup button call
 * back into this panel, which passes the field and a string flag to the controller's lostFocus or
 * searchDialog. The print, preview and Excel buttons show a wait cursor while the controller's
 * doPrint, doPreview or doExcel runs, then restore the default cursor.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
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

/**
 * 支払予定一覧表一覧のパネル
 */
public class AP0261PaymentCheckListOutputInstructionPanel extends TPanelBusiness {

	/** コントローラ */
	protected AP0261PaymentCheckListOutputInstructionPanelCtrl ctrl;

	/** Excelボタン */
	TButton btnExcel;

	/** プレビューボタン */
	TButton btnPreview;

	/** 印刷ボタン */
	TButton btnPrint;

	/** プロ受／全プロ受チェック */
	TCheckBox chkAcceptClose;

	/** 承認／修正チェック */
	TCheckBox chkApprove;

	/** 入力チェック */
	TCheckBox chkEntry;

	/** 未処理チェック */
	TCheckBox chkNotProcessing;

	/** 全振切チェック */
	TCheckBox chkPaymentSettle;

	/** 予約チェック */
	TCheckBox chkReservation;

	/** 担当部門コード入力フィールド */
	TButtonField ctrlAppropriateDepartment;

	/** 銀行口座コード入力フィールド */
	TButtonField ctrlBankAccount;

	/** 支払方法コード入力フィールド */
	TButtonField ctrlItem;

	/** 支払先コード入力フィールド */
	TButtonField ctrlPayer;

	/** 支払予定日(自)入力フィールド */
	TLabelPopupCalendar dtBeginPaymentDate;

	/** 支払予定日(至)入力フィールド */
	TLabelPopupCalendar dtEndPaymentDate;

	/** フッターパネル */
	TPanel pnlFooter;

	/** ボタンパネル */
	TPanel pnlButton;

	/** 明細パネル */
	TPanel pnlDetail;

	/** 支払予定ステータスパネル */
	TPanel pnlPaymentStatus;

	/** 処理区分パネル */
	TPanel pnlUpdateDivision;

	/** 区切り線 */
	JSeparator sprButton;

	/**
	 * コンストラクタ.
	 * @param ctrl
	 */
	public AP0261PaymentCheckListOutputInstructionPanel(AP0261PaymentCheckListOutputInstructionPanelCtrl ctrl) {
		// The controller is stored before any widget is built, because every listener and verifier
		// created in initComponents calls through ctrl when it fires; initPanel then runs only
		// after all widget fields have been assigned.
		this.ctrl = ctrl;
		this.initComponents();
		this.initPanel();
	}
	/**
	 *
	 * 初期化します。
	 *
	 */
	protected void initComponents() {
		// Every widget is created before any of them is configured, so the anonymous verifiers and
		// listeners below can refer to any field, including the one they belong to, and never see
		// null.
		pnlFooter = new TPanel();
		pnlButton = new TPanel();
		btnPrint = new TButton();
		btnPreview = new TButton();
		btnExcel = new TButton();
		pnlDetail = new TPanel();
		pnlPaymentStatus = new TPanel();
		chkNotProcessing = new TCheckBox();
		chkAcceptClose = new TCheckBox();
		chkPaymentSettle = new TCheckBox();
		chkReservation = new TCheckBox();
		ctrlPayer = new TButtonField();
		ctrlItem = new TButtonField();
		dtBeginPaymentDate = new TLabelPopupCalendar();
		pnlUpdateDivision = new TPanel();
		chkEntry = new TCheckBox();
		chkApprove = new TCheckBox();
		dtEndPaymentDate = new TLabelPopupCalendar();
		sprButton = new JSeparator();
		ctrlBankAccount = new TButtonField();
		ctrlAppropriateDepartment = new TButtonField();

        // The panel uses a GridBag with one column and three rows: row 0 holds the buttons, row 1
        // the criteria and row 2 the footer. Minimum, maximum and preferred sizes are all set to
        // 800x600, so the layout treats the panel as fixed in size.
        setLayout(new GridBagLayout());

        this.setMaximumSize(new Dimension(800, 600));
        this.setMinimumSize(new Dimension(800, 600));
        this.setPreferredSize(new Dimension(800, 600));

        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));

        // The buttons get tab control numbers 15 to 17, which are higher than the numbers 1 to 12
        // given to the criteria widgets further down.
        btnPrint.setLangMessageID("C02368");
        btnPrint.setMaximumSize(new Dimension(120, 25));
        btnPrint.setMinimumSize(new Dimension(120, 25));
        btnPrint.setPreferredSize(new Dimension(120, 25));
        btnPrint.setTabControlNo(15);
        btnPrint.setShortcutKey(KeyEvent.VK_F6);
        // The listener only calls a protected method, so a subclass can override what printing
        // does without rebuilding the button or its shortcut.
        btnPrint.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnPrintActionPerformed();
            }
        });
        // No gridx or gridy is set, so GridBagLayout's RELATIVE default lays out print, preview
        // and Excel left to right in the order they are added. Each of the first two has a
        // 10-pixel right inset for spacing, and the last button has 0, so there is no gap after
        // it.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnPrint, gridBagConstraints);

        btnPreview.setLangMessageID("C10019");
        btnPreview.setMaximumSize(new Dimension(120, 25));
        btnPreview.setMinimumSize(new Dimension(120, 25));
        btnPreview.setPreferredSize(new Dimension(120, 25));
        btnPreview.setTabControlNo(16);
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnPreviewActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnPreview, gridBagConstraints);

        btnExcel.setLangMessageID("C01545");
        btnExcel.setMaximumSize(new Dimension(120, 25));
        btnExcel.setMinimumSize(new Dimension(120, 25));
        btnExcel.setPreferredSize(new Dimension(120, 25));
        btnExcel.setTabControlNo(17);
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnExcelActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 0);
        pnlButton.add(btnExcel, gridBagConstraints);

        // The button bar takes row 0 of the outer grid, anchored west with a 5-pixel left inset.
        // The detail and footer rows use the same inset, so their left edges line up.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlButton, gridBagConstraints);

        pnlDetail.setLayout(new GridBagLayout());

        pnlDetail.setMaximumSize(new Dimension(800, 238));
        pnlDetail.setMinimumSize(new Dimension(800, 238));
        pnlDetail.setPreferredSize(new Dimension(800, 238));
        sprButton.setMaximumSize(new Dimension(800, 3));
        sprButton.setMinimumSize(new Dimension(800, 3));
        sprButton.setPreferredSize(new Dimension(800, 3));
        // The 3-pixel separator spans both columns of the detail grid in row 0. This puts it over
        // the date pair, which fills columns 0 and 1 of row 1.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(0,0,0,0);
        pnlDetail.add(sprButton, gridBagConstraints);

        dtBeginPaymentDate.setLabelHAlignment(3);
        dtBeginPaymentDate.setLabelSize(85);
        dtBeginPaymentDate.setLangMessageID("C01098");
        dtBeginPaymentDate.setTabControlNo(1);
        // Both calendars limit the selectable range to 1900-01-01 through 2099-12-31, built with
        // DateUtil.getDate in year, month, day order.
        dtBeginPaymentDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        dtBeginPaymentDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // Every criteria row in column 0 uses the same 80-pixel left inset, so their labels line
        // up. The begin date has an 85-pixel label, which matches the 85-pixel buttons of the code
        // fields below.
        gridBagConstraints.insets = new Insets(5, 80, 0, 0);
        pnlDetail.add(dtBeginPaymentDate, gridBagConstraints);

        // The end date sits in column 1 with a short 15-pixel label and only a 2-pixel left inset,
        // so it reads as the second half of the range on the same row.
        dtEndPaymentDate.setLabelSize(15);
        dtEndPaymentDate.setLabelHAlignment(3);
        dtEndPaymentDate.setLangMessageID("C01333");
        dtEndPaymentDate.setTabControlNo(2);
        dtEndPaymentDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        dtEndPaymentDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 2, 0, 0);
        pnlDetail.add(dtEndPaymentDate, gridBagConstraints);

        // The code field is 120 pixels wide and holds at most 10 characters. The notice area is
        // 410 pixels wide and holds up to 40 characters, the same as the other three code fields.
        ctrlPayer.setButtonSize(85);
        ctrlPayer.setFieldSize(120);
        ctrlPayer.setImeMode(false);
        ctrlPayer.setLangMessageID("C01690");
        ctrlPayer.setMaxLength(10);
        ctrlPayer.setNoticeMaxLength(40);
        ctrlPayer.setNoticeSize(410);
        ctrlPayer.setTabControlNo(3);
        // If the text field is not editable, the verifier returns true without any lookup, so a
        // locked field never holds focus. Otherwise it returns whatever
        // codeFocusLostActionPerformed gets back from the controller.
        ctrlPayer.setInputVerifier(new TInputVerifier(){
            public boolean verifyCommit(JComponent comp) {
            	if(!ctrlPayer.getField().isEditable()) return true;
            	// The flag string tells the controller which lookup to run. The verifier passes a
            	// form with a search prefix, while the button below passes the bare form, for
            	// example searchPaymenter here and Paymenter for the button.
            	return codeFocusLostActionPerformed(ctrlPayer,"searchPaymenter");

            }
        });
        ctrlPayer.addButtonActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt) {
            	// The lookup button hands the field itself, plus its flag, to ctrlActionPerformed,
            	// which passes both on to the controller's searchDialog.
            	ctrlActionPerformed(ctrlPayer,"Paymenter");
            }
        });
        // Code rows take rows 2 to 5 of the detail grid and span both columns, so they can be
        // wider than the begin-date column.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 80, 0, 0);
        pnlDetail.add(ctrlPayer, gridBagConstraints);

        // This field is 45 pixels wide and holds at most 3 characters, where the other code fields
        // are 120 pixels wide and hold 10; its button size and notice settings match theirs.
        ctrlItem.setButtonSize(85);
        ctrlItem.setFieldSize(45);
        ctrlItem.setImeMode(false);
        ctrlItem.setLangMessageID("C00233");
        ctrlItem.setMaxLength(3);
        ctrlItem.setNoticeMaxLength(40);
        ctrlItem.setNoticeSize(410);
        ctrlItem.setTabControlNo(4);
        // Works the same way as the payer verifier: an uneditable field passes at once, and
        // otherwise the controller's lookup result for searchPaymenteMethod decides.
        ctrlItem.setInputVerifier(new TInputVerifier(){
            public boolean verifyCommit(JComponent comp) {
            	if(!ctrlItem.getField().isEditable()) return true;
            	return codeFocusLostActionPerformed(ctrlItem,"searchPaymenteMethod");

            }
        });
        ctrlItem.addButtonActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt) {
            	ctrlActionPerformed(ctrlItem, "PaymenteMethod");
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 80, 0, 0);
        pnlDetail.add(ctrlItem, gridBagConstraints);

        ctrlBankAccount.setButtonSize(85);
        ctrlBankAccount.setFieldSize(120);
        ctrlBankAccount.setImeMode(false);
        ctrlBankAccount.setLangMessageID("C00857");
        ctrlBankAccount.setMaxLength(10);
        ctrlBankAccount.setNoticeMaxLength(40);
        ctrlBankAccount.setNoticeSize(410);
        ctrlBankAccount.setTabControlNo(5);
        // Works the same way as the payer verifier, using the searchPaymentBankAccount flag for
        // the lookup and PaymentBankAccount for the button dialog.
        ctrlBankAccount.setInputVerifier(new TInputVerifier(){
            public boolean verifyCommit(JComponent comp) {
            	if(!ctrlBankAccount.getField().isEditable()) return true;
            	return codeFocusLostActionPerformed(ctrlBankAccount,"searchPaymentBankAccount");

            }
        });
        ctrlBankAccount.addButtonActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	ctrlActionPerformed(ctrlBankAccount,"PaymentBankAccount");
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 80, 0, 0);
        pnlDetail.add(ctrlBankAccount, gridBagConstraints);

        ctrlAppropriateDepartment.setButtonSize(85);
        ctrlAppropriateDepartment.setFieldSize(120);
        ctrlAppropriateDepartment.setImeMode(false);
        ctrlAppropriateDepartment.setLangMessageID("C00863");
        ctrlAppropriateDepartment.setMaxLength(10);
        ctrlAppropriateDepartment.setNoticeMaxLength(40);
        ctrlAppropriateDepartment.setNoticeSize(410);
        ctrlAppropriateDepartment.setTabControlNo(6);
        // Works the same way as the payer verifier, using searchApproDep for the lookup and
        // ApproDep for the button dialog.
        ctrlAppropriateDepartment.setInputVerifier(new TInputVerifier(){
            public boolean verifyCommit(JComponent comp) {
            	if(!ctrlAppropriateDepartment.getField().isEditable()) return true;
            	return codeFocusLostActionPerformed(ctrlAppropriateDepartment,"searchApproDep");

            }
        });
        ctrlAppropriateDepartment.addButtonActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	ctrlActionPerformed(ctrlAppropriateDepartment,"ApproDep");
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 80, 0, 0);
        pnlDetail.add(ctrlAppropriateDepartment, gridBagConstraints);

        pnlPaymentStatus.setLayout(new GridBagLayout());

        // Both checkbox groups are drawn inside a titled etched border and have a fixed size:
        // 260x50 for this group and 160x50 for the update-division group.
        pnlPaymentStatus.setBorder(BorderFactory
            .createTitledBorder(BorderFactory.createEtchedBorder()));
        pnlPaymentStatus.setLangMessageID("C10214");
        pnlPaymentStatus.setMaximumSize(new Dimension(260, 50));
        pnlPaymentStatus.setMinimumSize(new Dimension(260, 50));
        pnlPaymentStatus.setPreferredSize(new Dimension(260, 50));

        // The checkbox border and margin are set to zero, so the boxes sit tightly inside the
        // 50-pixel-high group; only the 20-pixel right inset in their constraints keeps them
        // apart.
        chkNotProcessing.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // chkNotProcessing, chkAcceptClose and chkPaymentSettle start selected; chkReservation
        // starts cleared.
        chkNotProcessing.setSelected(true);
        chkNotProcessing.setLangMessageID("C01749");
        chkNotProcessing.setMargin(new Insets(0, 0, 0, 0));
        chkNotProcessing.setTabControlNo(7);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 5, 20);
        pnlPaymentStatus.add(chkNotProcessing, gridBagConstraints);

        chkAcceptClose.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkAcceptClose.setSelected(true);
        chkAcceptClose.setLangMessageID("C10228");
        chkAcceptClose.setMargin(new Insets(0, 0, 0, 0));
        chkAcceptClose.setTabControlNo(8);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 5, 20);

        chkPaymentSettle.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkPaymentSettle.setSelected(true);
        chkPaymentSettle.setLangMessageID("C10228");
        chkPaymentSettle.setMargin(new Insets(0, 0, 0, 0));
        chkPaymentSettle.setTabControlNo(9);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 5, 20);
        // With no gridx set, the status checkboxes are placed left to right in the order they are
        // added to pnlPaymentStatus.
        pnlPaymentStatus.add(chkPaymentSettle, gridBagConstraints);

        chkReservation.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkReservation.setLangMessageID("C01948");
        chkReservation.setMargin(new Insets(0, 0, 0, 0));
        chkReservation.setTabControlNo(10);
        gridBagConstraints = new GridBagConstraints();
        // The last box in the row gets a right inset of 0 so no space is left after it inside the
        // border.
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlPaymentStatus.add(chkReservation, gridBagConstraints);

        // The status group takes row 6 and spans both columns; the update-division group below
        // takes row 7 and uses only column 0.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 80, 0, 0);
        pnlDetail.add(pnlPaymentStatus, gridBagConstraints);

        pnlUpdateDivision.setLayout(new GridBagLayout());

        pnlUpdateDivision.setBorder(BorderFactory
            .createTitledBorder(BorderFactory.createEtchedBorder()));
        pnlUpdateDivision.setLangMessageID("C01069");
        pnlUpdateDivision.setMaximumSize(new Dimension(160, 50));
        pnlUpdateDivision.setMinimumSize(new Dimension(160, 50));
        pnlUpdateDivision.setPreferredSize(new Dimension(160, 50));

        // chkEntry and chkApprove both start cleared; a 10-pixel right inset separates them inside
        // the 160-pixel group.
        chkEntry.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkEntry.setLangMessageID("C01258");
        chkEntry.setMargin(new Insets(0, 0, 0, 0));
        chkEntry.setTabControlNo(11);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 5, 10);
        pnlUpdateDivision.add(chkEntry, gridBagConstraints);

        chkApprove.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkApprove.setLangMessageID("C01168");
        chkApprove.setMargin(new Insets(0, 0, 0, 0));
        chkApprove.setTabControlNo(12);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlUpdateDivision.add(chkApprove, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 80, 0, 0);
        pnlDetail.add(pnlUpdateDivision, gridBagConstraints);

        // The detail panel goes in row 1 of the outer grid, between the button bar and the footer.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlDetail, gridBagConstraints);

        pnlFooter.setLayout(new GridBagLayout());

        pnlFooter.setMaximumSize(new Dimension(800, 320));
        pnlFooter.setMinimumSize(new Dimension(800, 320));
        pnlFooter.setPreferredSize(new Dimension(800, 320));


        // Only the footer gets fill BOTH and weight 1.0 in both directions, so any spare space in
        // the outer grid goes to it and not to the fixed button and detail rows. The heights 40 +
        // 238 + 320 add up to 598 of the panel's 600.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlFooter, gridBagConstraints);
	}
	/**
	 * コントロールの検索アクション
	 * @param btn
	 * @param flag
	 */
	protected void ctrlActionPerformed(TButtonField btn,String flag){
		// Called by each code field's lookup button. It passes the field and the flag to the
		// controller unchanged and returns nothing.
		ctrl.searchDialog(btn,flag);
	}
	/**
	 * コード入力のフォーカス喪失時の処理
	 * @param bfield
	 * @param flag
	 * @return boolean
	 */
	protected boolean codeFocusLostActionPerformed(TButtonField bfield,String flag){
		// Shows a wait cursor on this panel while the controller runs the lookup for the given
		// flag. The default cursor is restored before the controller's boolean is handed back to
		// the input verifier, which uses it as its answer.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		boolean isFlag = ctrl.lostFocus(bfield,flag);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		return isFlag;
	}
	/**
	 * 画面Excel印刷ボタンを押下するイベント
	 */
	protected void btnExcelActionPerformed() {
			// doExcel runs synchronously inside the button's listener, and the default cursor is
			// set again only after that call returns.
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			ctrl.doExcel();
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
	/**
	 * 画面プレビューボタンを押下するイベント
	 */
	protected void btnPreviewActionPerformed() {
			// doPreview runs synchronously inside the button's listener, and the default cursor is
			// set again only after that call returns.
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			ctrl.doPreview();
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
	/**
	 * 画面印刷ボタンを押下するイベント
	 */
	protected void btnPrintActionPerformed() {
			// doPrint runs synchronously inside the button's listener, and the default cursor is
			// set again only after that call returns.
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			ctrl.doPrint();
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
}
