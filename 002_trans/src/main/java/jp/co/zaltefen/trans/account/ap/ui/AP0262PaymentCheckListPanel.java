/*
 * Builds the Swing form for a payment check list screen and sends both of its actions to the
 * controller passed in. The constructor stores that controller, creates and places every component
 * in initComponents, then calls initPanel. One GridBagLayout column stacks three regions: a button
 * bar with preview and Excel buttons, a detail area with a date range, four lookup fields and two
 * groups of check boxes, and an empty footer that takes the remaining space. The component fields
 * carry no access modifier, and the controller's getParameter and checkFun read them directly.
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
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.bizui.TBankAccountBField;
import jp.co.zaltefen.trans.common.bizui.TCustomerField;
import jp.co.zaltefen.trans.common.bizui.TDepartmentField;
import jp.co.zaltefen.trans.common.bizui.TPaymentMethodField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 支払チェックリスト出力画面のパネルクラス
 */
public class AP0262PaymentCheckListPanel extends TPanelBusiness {

	/** コントローラー */
	protected AP0262PaymentCheckListPanelCtrl ctrl;

	/** Excel出力 */
	TImageButton btnExcel;

	/** ﾌﾟﾚﾋﾞｭｰ */
	TImageButton btnPreview;

	/** チェック */
	TCheckBox chkApprove;

	/** チェック */
	TCheckBox chkEntry;

	/** チェック */
	TCheckBox chkNotProcessing;

	/** チェック */
	TCheckBox chkPaymentSettle;

	/** チェック */
	TCheckBox chkReservation;

	/** 計上部門参照 */
	TDepartmentField ctrlAppropriateDepartment;

	/** 銀行口座参照 */
	TBankAccountBField ctrlBankAccount;

	/** 支払方法参照 */
	TPaymentMethodField ctrlItem;

	/** 支払先参照 */
	TCustomerField ctrlPayer;

	/** カレンダー */
	TLabelPopupCalendar dtBeginPaymentDate;

	/** カレンダー */
	TLabelPopupCalendar dtEndPaymentDate;

	/** フッターPanel */
	TPanel pnlFooter;

	/** ﾎﾞﾀﾝPanel */
	TPanel pnlButton;

	/** 明細Panel */
	TPanel pnlDetail;

	/** 支払状態Panel */
	TPanel pnlPaymentStatus;

	/** 更新区分Panel */
	TPanel pnlUpdateDivision;

	/** ﾎﾞﾀﾝ区切り線 */
	JSeparator sprButton;

	/**
	 * コンストラクタ.
	 * @param ctrl 画面コントローラ
	 */
	public AP0262PaymentCheckListPanel(AP0262PaymentCheckListPanelCtrl ctrl) {

		// The button listeners read this field when they are clicked, so it has to be assigned
		// before the panel can be shown and used.
		this.ctrl = ctrl;

		// initPanel is called only after every component field has been created and placed.
		initComponents();

		initPanel();
	}

	/**
	 * コンポーネント初期化
	 */
	protected void initComponents() {

		// Every component is created before any is configured, so later steps can refer to any
		// field whatever order they are placed in.
		pnlFooter = new TPanel();
		pnlButton = new TPanel();
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);
		pnlDetail = new TPanel();
		pnlPaymentStatus = new TPanel();
		chkNotProcessing = new TCheckBox();
		chkPaymentSettle = new TCheckBox();
		chkReservation = new TCheckBox();
		ctrlPayer = new TCustomerField();
		ctrlItem = new TPaymentMethodField();
		dtBeginPaymentDate = new TLabelPopupCalendar();
		pnlUpdateDivision = new TPanel();
		chkEntry = new TCheckBox();
		chkApprove = new TCheckBox();
		dtEndPaymentDate = new TLabelPopupCalendar();
		sprButton = new JSeparator();
		ctrlBankAccount = new TBankAccountBField();
		ctrlAppropriateDepartment = new TDepartmentField();

		// Behaviour flags for the payer, payment method and department lookups are set before
		// sizing and placement; what each value means is decided inside those field classes.
		ctrlPayer.setSiire(true);
		ctrlItem.setSerchSihKbn("1");
		ctrlAppropriateDepartment.setSumDepartment(false);

		// 自分自身
		this.setLayout(new GridBagLayout());
		// Maximum, minimum and preferred size are all 800 by 600, which pins the panel's size; the
		// three rows below take 40 + 238 + 320 = 598 pixels of that height.
		this.setMaximumSize(new Dimension(800, 600));
		this.setMinimumSize(new Dimension(800, 600));
		this.setPreferredSize(new Dimension(800, 600));

		// ﾎﾞﾀﾝ領域
		pnlButton.setLayout(new GridBagLayout());
		// A height of 40 fits a 25-pixel button plus its 10-pixel top inset and 5-pixel bottom
		// inset.
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));

		// プレビュー
		btnPreview.setLangMessageID("C10019");
		btnPreview.setMaximumSize(new Dimension(130, 25));
		btnPreview.setMinimumSize(new Dimension(130, 25));
		btnPreview.setPreferredSize(new Dimension(130, 25));
		// Tab control numbers set the focus order: the dates take 1 and 2, the lookups 3 to 6, the
		// check boxes 7 and 9 to 12, and the buttons 16 and 17, so the buttons come last.
		btnPreview.setTabControlNo(16);
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The wait cursor covers the whole panel, and because the controller call runs
				// synchronously on the event thread, it stays until doPreview returns, including
				// when doPreview stops at validation or at the confirmation.
				AP0262PaymentCheckListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// プレビュー処理を実行
				ctrl.doPreview();

				// This reset is reached even after a failure, because doPreview catches any
				// Exception itself and reports it through errorHandler.
				AP0262PaymentCheckListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// Default constraints put each button in the next column of the single-row bar; the
		// 10-pixel right inset separates preview from Excel, and Excel has no right inset.
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnPreview, gridBagConstraints);

		// Excel
		btnExcel.setLangMessageID("C01545");
		btnExcel.setMaximumSize(new Dimension(130, 25));
		btnExcel.setMinimumSize(new Dimension(130, 25));
		btnExcel.setPreferredSize(new Dimension(130, 25));
		btnExcel.setTabControlNo(17);
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The cursor handling is the same as for preview, this time around doExcel.
				AP0262PaymentCheckListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// Excel処理を実行
				ctrl.doExcel();

				AP0262PaymentCheckListPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnExcel, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		// Row 0 of the panel holds the button bar, anchored left with a 5-pixel indent that the
		// detail and footer rows repeat.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.add(pnlButton, gridBagConstraints);

		// 明細領域
		pnlDetail.setLayout(new GridBagLayout());
		pnlDetail.setMaximumSize(new Dimension(800, 238));
		pnlDetail.setMinimumSize(new Dimension(800, 238));
		pnlDetail.setPreferredSize(new Dimension(800, 238));

		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		// The separator spans both detail columns in row 0, so it sits between the button bar and
		// the inputs.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlDetail.add(sprButton, gridBagConstraints);

		// 支払予定日from
		dtBeginPaymentDate.setLabelHAlignment(3);
		// The begin date gets an 85-pixel label and the end date only 15, so the pair reads as one
		// range on a single row; 85 is also the button size of the lookup fields below.
		dtBeginPaymentDate.setLabelSize(85);
		dtBeginPaymentDate.setLangMessageID("C01098");
		dtBeginPaymentDate.setTabControlNo(1);
		// The picker accepts dates from 1900-01-01 through 2099-12-31 and the end date uses the
		// same bounds; checkFun compares the two dates separately.
		dtBeginPaymentDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		dtBeginPaymentDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// A left inset of 80 indents column 0, and every later row in the detail area uses the
		// same inset so their left edges line up.
		gridBagConstraints.insets = new Insets(5, 80, 0, 0);
		pnlDetail.add(dtBeginPaymentDate, gridBagConstraints);

		// 支払予定日to
		dtEndPaymentDate.setLabelSize(15);
		dtEndPaymentDate.setLabelHAlignment(3);
		dtEndPaymentDate.setLangMessageID("C01333");
		dtEndPaymentDate.setTabControlNo(2);
		dtEndPaymentDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		dtEndPaymentDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));

		gridBagConstraints = new GridBagConstraints();
		// The end date sits in column 1 of the same row, with a 2-pixel gap, anchored left so it
		// stays next to the begin date.
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 2, 0, 0);
		pnlDetail.add(dtEndPaymentDate, gridBagConstraints);

		// 支払先
		ctrlPayer.setButtonSize(85);
		ctrlPayer.setFieldSize(120);
		ctrlPayer.setImeMode(false);
		ctrlPayer.setLangMessageID("C01690");
		// Typed codes are limited to 10 characters, and the notice part is limited to 40
		// characters in 410 pixels; the other lookups use the same notice settings.
		ctrlPayer.setMaxLength(10);
		ctrlPayer.setNoticeMaxLength(40);
		ctrlPayer.setNoticeSize(410);
		ctrlPayer.setTabControlNo(3);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// Spanning both columns lets this wide lookup reach under the end date without widening
		// column 0.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 80, 0, 0);
		pnlDetail.add(ctrlPayer, gridBagConstraints);

		// 支払方法
		ctrlItem.setButtonSize(85);
		ctrlItem.setFieldSize(45);
		ctrlItem.setImeMode(false);
		ctrlItem.setLangMessageID("C00233");
		// The payment method code is limited to 3 characters in a 45-pixel box, compared with 10
		// characters and 120 pixels for the other lookups.
		ctrlItem.setMaxLength(3);
		ctrlItem.setNoticeMaxLength(40);
		ctrlItem.setNoticeSize(410);
		ctrlItem.setTabControlNo(4);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 80, 0, 0);
		pnlDetail.add(ctrlItem, gridBagConstraints);

		// 銀行口座
		ctrlBankAccount.setButtonSize(85);
		ctrlBankAccount.setFieldSize(120);
		ctrlBankAccount.setImeMode(false);
		ctrlBankAccount.setLangMessageID("C00857");
		ctrlBankAccount.setMaxLength(10);
		ctrlBankAccount.setNoticeMaxLength(40);
		ctrlBankAccount.setNoticeSize(410);
		ctrlBankAccount.setTabControlNo(5);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 80, 0, 0);
		pnlDetail.add(ctrlBankAccount, gridBagConstraints);

		// 計上部門
		ctrlAppropriateDepartment.setButtonSize(85);
		ctrlAppropriateDepartment.setFieldSize(120);
		ctrlAppropriateDepartment.setImeMode(false);
		ctrlAppropriateDepartment.setLangMessageID("C00863");
		ctrlAppropriateDepartment.setMaxLength(10);
		ctrlAppropriateDepartment.setNoticeMaxLength(40);
		ctrlAppropriateDepartment.setNoticeSize(410);
		ctrlAppropriateDepartment.setTabControlNo(6);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 80, 0, 0);
		pnlDetail.add(ctrlAppropriateDepartment, gridBagConstraints);

		// 支払状態
		pnlPaymentStatus.setLayout(new GridBagLayout());
		pnlPaymentStatus.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
		pnlPaymentStatus.setLangMessageID("C10214");
		// The fixed 260 by 50 size holds three boxes in one row; the update division group below
		// uses 160 by 50 for two.
		pnlPaymentStatus.setMaximumSize(new Dimension(260, 50));
		pnlPaymentStatus.setMinimumSize(new Dimension(260, 50));
		pnlPaymentStatus.setPreferredSize(new Dimension(260, 50));

		// 未処理
		chkNotProcessing.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		// Not processed and paid start selected while reserved does not, so an untouched form
		// sends a payment status of 1010 (see getPaymentStatus).
		chkNotProcessing.setSelected(true);
		chkNotProcessing.setLangMessageID("C01749");
		chkNotProcessing.setMargin(new Insets(0, 0, 0, 0));
		chkNotProcessing.setTabControlNo(7);
		// Default constraints put each box in the next column of a single row; a 20-pixel right
		// inset spaces them, and the last box has none.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 20);
		pnlPaymentStatus.add(chkNotProcessing, gridBagConstraints);

		// 支払済
		chkPaymentSettle.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkPaymentSettle.setSelected(true);
		chkPaymentSettle.setLangMessageID("C10228");
		chkPaymentSettle.setMargin(new Insets(0, 0, 0, 0));
		// No component here uses tab number 8.
		chkPaymentSettle.setTabControlNo(9);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 20);
		pnlPaymentStatus.add(chkPaymentSettle, gridBagConstraints);

		// 予約済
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
		// Rows 6 and 7 hold the two check box groups, both anchored left at the same 80-pixel
		// indent as the fields above.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 80, 0, 0);
		pnlDetail.add(pnlPaymentStatus, gridBagConstraints);

		// 更新区分
		pnlUpdateDivision.setLayout(new GridBagLayout());
		pnlUpdateDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
		pnlUpdateDivision.setLangMessageID("C01069");
		pnlUpdateDivision.setMaximumSize(new Dimension(160, 50));
		pnlUpdateDivision.setMinimumSize(new Dimension(160, 50));
		pnlUpdateDivision.setPreferredSize(new Dimension(160, 50));

		// 入力中
		chkEntry.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		// Neither update division box starts selected, and checkFun does not require one; with
		// both clear, getUpdateKbn still yields 0004.
		chkEntry.setLangMessageID("C01258");
		chkEntry.setMargin(new Insets(0, 0, 0, 0));
		chkEntry.setTabControlNo(11);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 10);
		pnlUpdateDivision.add(chkEntry, gridBagConstraints);

		// 承認済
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

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// Row 1 of the panel holds the fixed-size detail area.
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.add(pnlDetail, gridBagConstraints);

		// フッター
		pnlFooter.setLayout(new GridBagLayout());
		// The footer holds no components; at 800 by 320 it takes up the lower part of the screen.
		pnlFooter.setMaximumSize(new Dimension(800, 320));
		pnlFooter.setMinimumSize(new Dimension(800, 320));
		pnlFooter.setPreferredSize(new Dimension(800, 320));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Fill BOTH with weights of 1.0 gives any extra space to the footer, so the button bar and
		// detail area keep their fixed sizes at the top left.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.add(pnlFooter, gridBagConstraints);
	}

}
