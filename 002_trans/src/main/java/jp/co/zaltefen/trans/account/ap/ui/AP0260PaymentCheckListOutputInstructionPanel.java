/*
 * Lays out a fixed 800 by 600 form for choosing the conditions of a payment check list, and hands
 * every user action to the controller given to the constructor. The form has three stacked rows:
 * an output button bar, a detail area of date, code and checkbox inputs, and an empty footer. Each
 * of the four code lookup fields checks its entry through ctrl.lostFocus when committed, and opens
 * ctrl.searchDialog from its button. Each field uses a flag string X for the dialog and "search"
 * plus X for the check. The print, preview and Excel buttons call the matching ctrl method with a
 * wait cursor shown.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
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
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 支払確認リスト出力指示のパネル
 */
public class AP0260PaymentCheckListOutputInstructionPanel extends TPanelBusiness {

	/** コントロール */
	protected AP0260PaymentCheckListOutputInstructionPanelCtrl ctrl;

	/** Excel出力 */
	TImageButton btnExcel;

	/** プレビュ* */
	TImageButton btnPreview;

	/** 出力 */
	TButton btnPrint;

	/** 受理/完了 */
	TCheckBox chkAcceptClose;

	/** 承認 */
	TCheckBox chkApprove;

	/** 登録 */
	TCheckBox chkEntry;

	/** 未処理 */
	TCheckBox chkNotProcessing;

	/** 平常 */
	TCheckBox chkOntime;

	/** 支払決済 */
	TCheckBox chkPaymentSettle;

	/** 予約 */
	TCheckBox chkReservation;

	/** 臨時 */
	TCheckBox chkTemporary;

	/** 計上部門 */
	TButtonField ctrlAppropriateDepartment;

	/** 支払銀行口座 */
	TButtonField ctrlBankAccount;

	/** 支払方法範囲 */
	TButtonField ctrlItem;

	/** 支払先範囲 */
	TButtonField ctrlPayer;

	/** 開始日 */
	TLabelPopupCalendar dtBeginPaymentDate;

	/** 終了日 */
	TLabelPopupCalendar dtEndPaymentDate;

	/** フッター */
	TPanel pnlFooter;

	/** ボタン */
	TPanel pnlButton;

	/** 詳細部 */
	TPanel pnlDetail;

	/** 支払区分 */
	TPanel pnlPaymentDivision;

	/** 支払状況 */
	TPanel pnlPaymentStatus;

	/** 更新区分 */
	TPanel pnlUpdateDivision;

	/** ボタン分下線 */
	JSeparator sprButton;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl コントロール
	 */
	public AP0260PaymentCheckListOutputInstructionPanel(AP0260PaymentCheckListOutputInstructionPanelCtrl ctrl) {
		// Set before initComponents so that every listener and verifier built there reaches this
		// controller when it fires.
		this.ctrl = ctrl;
		initComponents();
		// Runs after initComponents, so every component field is non-null by then.
		initPanel();
	}

	/**
	 * 画面の初期化
	 */
	protected void initComponents() {
		// Every component is created before any is configured, so the layout code below can refer
		// to any field in any order.
		pnlFooter = new TPanel();
		pnlButton = new TPanel();
		btnPrint = new TButton();
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);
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
		pnlPaymentDivision = new TPanel();
		chkTemporary = new TCheckBox();
		chkOntime = new TCheckBox();
		dtEndPaymentDate = new TLabelPopupCalendar();
		sprButton = new JSeparator();
		ctrlBankAccount = new TButtonField();
		ctrlAppropriateDepartment = new TButtonField();

		// Outer grid has one column: pnlButton at gridy 0, pnlDetail at gridy 1 and pnlFooter at
		// gridy 2, each with a 5 pixel left inset.
		setLayout(new GridBagLayout());

		// Minimum, maximum and preferred sizes are all 800x600, so the panel keeps one size; the
		// child heights 40 + 238 + 320 = 598 fit inside 600.
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		// Button text comes from a language message ID rather than a literal string; the same
		// applies to every setLangMessageID call below.
		btnPrint.setLangMessageID("C02368");
		btnPrint.setMaximumSize(new Dimension(120, 25));
		btnPrint.setMinimumSize(new Dimension(120, 25));
		btnPrint.setPreferredSize(new Dimension(120, 25));
		// Tab control numbers run 1 to 17 across the form: dates 1–2, lookup fields 3–6,
		// checkboxes 7–14, output buttons 15–17.
		btnPrint.setTabControlNo(15);
		// The output buttons get F6 for print, F7 for preview and F9 for Excel.
		btnPrint.setShortcutKey(KeyEvent.VK_F6);
		btnPrint.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnPrintActionPerformed();
			}
		});

		// No gridx is set, so the default RELATIVE places print, preview and Excel left to right
		// in that order of adding.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// A 10 pixel right inset spaces the buttons apart; Excel, added last, gets a right inset
		// of 0.
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnPrint, gridBagConstraints);

		btnPreview.setLangMessageID("C10019");
		btnPreview.setMaximumSize(new Dimension(130, 25));
		btnPreview.setMinimumSize(new Dimension(130, 25));
		btnPreview.setPreferredSize(new Dimension(130, 25));
		btnPreview.setTabControlNo(16);
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnPreviewActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnPreview, gridBagConstraints);

		btnExcel.setLangMessageID("C01545");
		btnExcel.setMaximumSize(new Dimension(130, 25));
		btnExcel.setMinimumSize(new Dimension(130, 25));
		btnExcel.setPreferredSize(new Dimension(130, 25));
		btnExcel.setTabControlNo(17);
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnExcelActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnExcel, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		// WEST anchor keeps the button bar at the left edge instead of centred in the 800 width.
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlButton, gridBagConstraints);

		// Detail grid has two columns: separator at row 0 across both, start and end dates on row
		// 1, lookup fields on rows 2–5 across both, status box on row 6, division and update boxes
		// side by side on row 7.
		pnlDetail.setLayout(new GridBagLayout());

		pnlDetail.setMaximumSize(new Dimension(800, 238));
		pnlDetail.setMinimumSize(new Dimension(800, 238));
		pnlDetail.setPreferredSize(new Dimension(800, 238));
		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		// The 800x3 separator spans both columns directly under the button bar.
		pnlDetail.add(sprButton, gridBagConstraints);

		// 開始支払日
		dtBeginPaymentDate.setLabelHAlignment(3);
		// Label width 85 and left inset 80 equal the button size and left inset used by the lookup
		// rows below.
		dtBeginPaymentDate.setLabelSize(85);
		dtBeginPaymentDate.setLangMessageID("C01098");
		dtBeginPaymentDate.setTabControlNo(1);
		// Both date calendars limit input to 1900-01-01 through 2099-12-31.
		dtBeginPaymentDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		dtBeginPaymentDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 80, 0, 0);
		pnlDetail.add(dtBeginPaymentDate, gridBagConstraints);

		// 終了支払日
		dtEndPaymentDate.setLabelSize(15);
		// The end date uses a 15 wide label because it sits in column 1, right of the start date,
		// anchored WEST with a 2 pixel inset.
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

		// 支払先範囲
		ctrlPayer.setButtonSize(85);
		// Code field is 120 wide and takes at most 10 characters; the notice area beside it is 410
		// wide and holds up to 40 characters.
		ctrlPayer.setFieldSize(120);
		ctrlPayer.setImeMode(false);
		ctrlPayer.setLangMessageID("C01690");
		ctrlPayer.setMaxLength(10);
		ctrlPayer.setNoticeMaxLength(40);
		ctrlPayer.setNoticeSize(410);
		ctrlPayer.setTabControlNo(3);
		// When the code field is not editable the verifier reports true at once, so no lookup
		// runs; otherwise it reports the result of codeFocusLostActionPerformed for the
		// "searchPaymenter" check.
		ctrlPayer.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlPayer.getField().isEditable()) return true;
				return codeFocusLostActionPerformed(ctrlPayer, "searchPaymenter");
			}
		});

		// The button opens the search dialog with flag "Paymenter", the verifier flag without its
		// "search" prefix.
		ctrlPayer.addButtonActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				ctrlActionPerformed(ctrlPayer, "Paymenter");
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 80, 0, 0);
		pnlDetail.add(ctrlPayer, gridBagConstraints);

		// 支払方法範囲
		ctrlItem.setButtonSize(85);
		// Payment method codes are shorter than the others: a 45 wide field with at most 3
		// characters.
		ctrlItem.setFieldSize(45);
		ctrlItem.setImeMode(false);
		ctrlItem.setLangMessageID("C00233");
		ctrlItem.setMaxLength(3);
		ctrlItem.setNoticeMaxLength(40);
		ctrlItem.setNoticeSize(410);
		ctrlItem.setTabControlNo(4);
		ctrlItem.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// Same guard as the payer field: a read-only field passes without calling the
				// controller.
				if (!ctrlItem.getField().isEditable()) return true;
				return codeFocusLostActionPerformed(ctrlItem, "searchPaymenteMethod");
			}
		});

		ctrlItem.addButtonActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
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

		// 支払銀行口座
		ctrlBankAccount.setButtonSize(85);
		// Bank account uses the same sizes as the payer field: button 85, field 120, 10
		// characters.
		ctrlBankAccount.setFieldSize(120);
		ctrlBankAccount.setImeMode(false);
		ctrlBankAccount.setLangMessageID("C00857");
		ctrlBankAccount.setMaxLength(10);
		ctrlBankAccount.setNoticeMaxLength(40);
		ctrlBankAccount.setNoticeSize(410);
		ctrlBankAccount.setTabControlNo(5);
		ctrlBankAccount.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlBankAccount.getField().isEditable()) return true;
				// Flag "searchPaymentBankAccount" pairs with "PaymentBankAccount" on the button
				// below.
				return codeFocusLostActionPerformed(ctrlBankAccount, "searchPaymentBankAccount");
			}
		});

		ctrlBankAccount.addButtonActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				ctrlActionPerformed(ctrlBankAccount, "PaymentBankAccount");
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 80, 0, 0);
		pnlDetail.add(ctrlBankAccount, gridBagConstraints);

		// 計上部門
		ctrlAppropriateDepartment.setButtonSize(85);
		// Department field uses the same sizes and limits as the payer and bank account fields.
		ctrlAppropriateDepartment.setFieldSize(120);
		ctrlAppropriateDepartment.setImeMode(false);
		ctrlAppropriateDepartment.setLangMessageID("C00863");
		ctrlAppropriateDepartment.setMaxLength(10);
		ctrlAppropriateDepartment.setNoticeMaxLength(40);
		ctrlAppropriateDepartment.setNoticeSize(410);
		ctrlAppropriateDepartment.setTabControlNo(6);
		ctrlAppropriateDepartment.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlAppropriateDepartment.getField().isEditable()) return true;
				// Flag "searchApproDep" pairs with "ApproDep" on the button below.
				return codeFocusLostActionPerformed(ctrlAppropriateDepartment, "searchApproDep");
			}
		});

		ctrlAppropriateDepartment.addButtonActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				ctrlActionPerformed(ctrlAppropriateDepartment, "ApproDep");
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 80, 0, 0);
		pnlDetail.add(ctrlAppropriateDepartment, gridBagConstraints);

		// 支払状況
		pnlPaymentStatus.setLayout(new GridBagLayout());

		pnlPaymentStatus.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
		pnlPaymentStatus.setLangMessageID("C10214");
		// 340x50 holds the four status checkboxes on one row, spaced by 20 pixel right insets
		// except the last.
		pnlPaymentStatus.setMaximumSize(new Dimension(340, 50));
		pnlPaymentStatus.setMinimumSize(new Dimension(340, 50));
		pnlPaymentStatus.setPreferredSize(new Dimension(340, 50));

		// 未処理
		chkNotProcessing.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		// Not processing, accept/close and payment settle start checked; reservation has no
		// setSelected call.
		chkNotProcessing.setSelected(true);
		chkNotProcessing.setLangMessageID("C01749");
		chkNotProcessing.setMargin(new Insets(0, 0, 0, 0));
		chkNotProcessing.setTabControlNo(7);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 20);
		pnlPaymentStatus.add(chkNotProcessing, gridBagConstraints);

		// 受理/完了
		chkAcceptClose.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkAcceptClose.setSelected(true);
		chkAcceptClose.setLangMessageID("C10228");
		chkAcceptClose.setMargin(new Insets(0, 0, 0, 0));
		chkAcceptClose.setTabControlNo(8);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 20);
		pnlPaymentStatus.add(chkAcceptClose, gridBagConstraints);

		// 支払決済
		chkPaymentSettle.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkPaymentSettle.setSelected(true);
		chkPaymentSettle.setLangMessageID("C10209");
		chkPaymentSettle.setMargin(new Insets(0, 0, 0, 0));
		chkPaymentSettle.setTabControlNo(9);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 20);
		pnlPaymentStatus.add(chkPaymentSettle, gridBagConstraints);

		// 予約
		chkReservation.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkReservation.setLangMessageID("C01948");
		chkReservation.setMargin(new Insets(0, 0, 0, 0));
		chkReservation.setTabControlNo(10);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlPaymentStatus.add(chkReservation, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 80, 0, 0);
		// The status box spans both columns at row 6 with the same 80 pixel left inset as the
		// lookup rows.
		pnlDetail.add(pnlPaymentStatus, gridBagConstraints);

		// 支払区分
		pnlPaymentDivision.setLayout(new GridBagLayout());

		pnlPaymentDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
		pnlPaymentDivision.setLangMessageID("C00682");
		// 170x50 holds the two payment division checkboxes, both of which start checked.
		pnlPaymentDivision.setMaximumSize(new Dimension(170, 50));
		pnlPaymentDivision.setMinimumSize(new Dimension(170, 50));
		pnlPaymentDivision.setPreferredSize(new Dimension(170, 50));

		chkTemporary.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkTemporary.setSelected(true);
		chkTemporary.setLangMessageID("C00555");
		chkTemporary.setMargin(new Insets(0, 0, 0, 0));
		chkTemporary.setTabControlNo(11);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 25);
		pnlPaymentDivision.add(chkTemporary, gridBagConstraints);

		chkOntime.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkOntime.setSelected(true);
		chkOntime.setLangMessageID("C00380");
		chkOntime.setMargin(new Insets(0, 0, 0, 0));
		chkOntime.setTabControlNo(12);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlPaymentDivision.add(chkOntime, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		// The division box sits in column 0 of row 7 with a 70 pixel left inset, 10 less than the
		// rows above.
		gridBagConstraints.insets = new Insets(5, 70, 0, 0);
		pnlDetail.add(pnlPaymentDivision, gridBagConstraints);

		// 更新区分
		pnlUpdateDivision.setLayout(new GridBagLayout());

		pnlUpdateDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
		pnlUpdateDivision.setLangMessageID("C01069");
		pnlUpdateDivision.setMaximumSize(new Dimension(160, 50));
		pnlUpdateDivision.setMinimumSize(new Dimension(160, 50));
		pnlUpdateDivision.setPreferredSize(new Dimension(160, 50));

		// Entry and approve, unlike the division checkboxes, have no setSelected call.
		chkEntry.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkEntry.setLangMessageID("C01258");
		chkEntry.setMargin(new Insets(0, 0, 0, 0));
		chkEntry.setTabControlNo(13);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 10);
		pnlUpdateDivision.add(chkEntry, gridBagConstraints);

		chkApprove.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkApprove.setLangMessageID("C01168");
		chkApprove.setMargin(new Insets(0, 0, 0, 0));
		chkApprove.setTabControlNo(14);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlUpdateDivision.add(chkApprove, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		// Column 1, WEST anchor and zero left inset place the update box directly right of the
		// division box on row 7.
		pnlDetail.add(pnlUpdateDivision, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail, gridBagConstraints);

		pnlFooter.setLayout(new GridBagLayout());

		// Footer is fixed at 800x320 and holds no components.
		pnlFooter.setMaximumSize(new Dimension(800, 320));
		pnlFooter.setMinimumSize(new Dimension(800, 320));
		pnlFooter.setPreferredSize(new Dimension(800, 320));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// fill BOTH with weights of 1.0 lets the footer take any space the outer grid has beyond
		// its fixed rows.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlFooter, gridBagConstraints);
	}

	/**
	 * ボタンアクション
	 * 
	 * @param btn ボタンフィールド
	 * @param flag フラグ
	 */
	protected void ctrlActionPerformed(TButtonField btn, String flag) {
		// Passes the field and its flag to ctrl.searchDialog; unlike the other handlers, no wait
		// cursor is set here.
		ctrl.searchDialog(btn, flag);
	}

	/**
	 * コードのフォーカスロスト処理
	 * 
	 * @param bfield ボタンフィールド
	 * @param flag フラグ
	 * @return true:エラーなし
	 */
	protected boolean codeFocusLostActionPerformed(TButtonField bfield, String flag) {
		// The wait cursor covers ctrl.lostFocus, which runs on the calling thread, and is reset
		// once it returns.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// The controller's result is returned unchanged; per the doc comment, true means no error
		// was found for the entered code.
		boolean isFlag = ctrl.lostFocus(bfield, flag);

		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		return isFlag;
	}

	/**
	 * xls出力
	 */
	protected void btnExcelActionPerformed() {
		// Shows a wait cursor while ctrl.doExcel runs on the calling thread, then resets it after
		// the call returns.
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.doExcel();
		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * プレビュー
	 */
	protected void btnPreviewActionPerformed() {
		// Same cursor handling as the Excel handler, around ctrl.doPreview.
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.doPreview();
		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * プリンター出力
	 */
	protected void btnPrintActionPerformed() {
		// Same cursor handling, around ctrl.doPrint.
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.doPrint();
		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
}
