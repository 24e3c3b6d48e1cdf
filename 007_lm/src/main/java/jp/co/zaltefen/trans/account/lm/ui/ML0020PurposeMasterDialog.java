/*
 * Builds a Swing dialog for one purpose master entry. It holds a three-character code, a
 * classification combo, full, abbreviated and search names, and eight account-item units grouped
 * in an automatic-journal panel. initComponents creates every component, fixes its sizes, tab
 * numbers and GridBagLayout cells, and ends with pack(). The constructor runs it before setting
 * the title message and calling initDialog. Both buttons follow one flow: show a wait cursor,
 * record in isSettle whether the user confirmed, call the controller's disposeDialog, then restore
 * the default cursor. Fields other than ctrl are package-private, so other classes in this package
 * can reach them directly.
 */
package jp.co.zaltefen.trans.account.lm.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.bizui.TAccountItemUnit;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * 目的マスタ画面
 */
public class ML0020PurposeMasterDialog extends TDialog {

	/** ボタンコントローラ(ML0020PurposeMasterDialog) */
	private ML0020PurposeMasterDialogCtrl ctrl;

	/** 確定フラグ */
	boolean isSettle = false;

	/** キャンセルボタン */
	TButton btnCancle;

	/** 確定ボタン */
	TButton btnEnter;

	/** 目的名（略称） */
	TLabelField ctrlPurposeAbbr;

	/** 目的コード */
	TLabelField ctrlPurposeCode;

	/** 目的名 */
	TLabelField ctrlPurposeName;

	/** 目的名（検索用） */
	TLabelField ctrlPurposeNameForSearch;

	/** ボタンパネル */
	TPanel pnlButton;

	/** 詳細パネル */
	TPanel pnlDetail;

	/** 詳細パネル１ */
	TPanel pnlDetail1;

	/** 支払利息パネル */
	TPanel pnlInterestExpense;

	/** 受取利息パネル */
	TPanel pnlInterestIncome;

	/** ボタン行セパレータ */
	JSeparator sprButton;

	/** 長期借入金 */
	TAccountItemUnit ctrlLongTermBorrowedMoney;

	/** 長短振替 */
	TAccountItemUnit ctrlLongShortTransFer;

	/** 支払利息 */
	TAccountItemUnit ctrlInterestExpense;

	/** 受取利息 */
	TAccountItemUnit ctrlInterestIncome;

	/** 未収利息 */
	TAccountItemUnit ctrlPaymentOnDeliveryInterest;

	/**
	 * Account-item unit inside pnlPreviousReputationInterest (message ID C02811), at column 1, row
	 * 3 of the journal grid. Its tab number 42 falls between the on-delivery unit (36) and the
	 * unpaid unit (48).
	 */
	TAccountItemUnit ctrlPreviousReputationInterest;

	/** 未払利息 */
	TAccountItemUnit ctrlUnpaidInterest;

	/** 前払利息 */
	TAccountItemUnit ctrlDeferredInterest;

	/** 短期借入金 */
	TAccountItemUnit ctrlShortTermBorrowedMoney;

	/** 区分コンボ */
	TLabelComboBox ctrlClassificationDivision;

	/** 自動仕訳項目 */
	TPanel pnlAutomaticJournalizingItem;

	/** 未払利息 */
	TPanel pnlUnpaidInterest;

	/** 短期借入金 */
	TPanel pnlShortTermBorrowedMoney;

	/** 長短振替 */
	TPanel pnlLongShortTransFer;

	/** 前払利息 */
	TPanel pnlDeferredInterest;

	/** 長期借入金 */
	TPanel pnlLongTermBorrowedMoney;

	/** 未収利息 */
	TPanel pnlPaymentOnDeliveryInterest;

	/**
	 * Titled holder (message ID C02811) for ctrlPreviousReputationInterest, sized 335×95 like the
	 * other seven account-unit panels.
	 */
	TPanel pnlPreviousReputationInterest;

	/**
	 * コンストラクタ
	 * @param parent
	 * @param modal
	 * @param ctrl (ML0020PurposeMasterDialogCtrl)
	 * @param strTitleID タイトルメッセージID
	 */
	public ML0020PurposeMasterDialog(Frame parent,
		boolean modal,
		ML0020PurposeMasterDialogCtrl ctrl,
		String strTitleID) {

		super(parent, modal);
		// Stored before initComponents runs. The button listeners read this field when clicked, so
		// a null controller would throw on the first confirm or cancel.
		this.ctrl = ctrl;
		initComponents();
		setLangMessageID(strTitleID);
		// initDialog is called last, after initComponents has added every component and packed the
		// dialog, and after the title message is set.
		super.initDialog();
	}

	/**
	 * Creates all components first, then configures and places them panel by panel. The closing
	 * pack() sizes the window from the fixed preferred sizes set here, so changing any Dimension
	 * changes the dialog size.
	 */
	private void initComponents() {

		//---------------------------------
		// Dialogの設定
		//---------------------------------
		pnlButton = new TPanel();
		// Everything is created up front because later sections add components in a different
		// order than they are created. For example, pnlDetail1 joins pnlDetail before any journal
		// panel is filled.
		btnEnter = new TButton();
		btnCancle = new TButton();
		pnlDetail = new TPanel();
		pnlDetail1 = new TPanel();
		ctrlPurposeCode = new TLabelField();
		ctrlPurposeName = new TLabelField();
		ctrlPurposeAbbr = new TLabelField();
		ctrlPurposeNameForSearch = new TLabelField();
		ctrlClassificationDivision = new TLabelComboBox();
		pnlAutomaticJournalizingItem = new TPanel();
		pnlShortTermBorrowedMoney = new TPanel();
		ctrlShortTermBorrowedMoney = new TAccountItemUnit();
		pnlLongShortTransFer = new TPanel();
		ctrlLongShortTransFer = new TAccountItemUnit();
		pnlInterestExpense = new TPanel();
		ctrlInterestExpense = new TAccountItemUnit();
		pnlDeferredInterest = new TPanel();
		ctrlDeferredInterest = new TAccountItemUnit();
		pnlLongTermBorrowedMoney = new TPanel();
		ctrlLongTermBorrowedMoney = new TAccountItemUnit();
		pnlInterestIncome = new TPanel();
		ctrlInterestIncome = new TAccountItemUnit();
		pnlPaymentOnDeliveryInterest = new TPanel();
		ctrlPaymentOnDeliveryInterest = new TAccountItemUnit();
		pnlPreviousReputationInterest = new TPanel();
		ctrlPreviousReputationInterest = new TAccountItemUnit();
		pnlUnpaidInterest = new TPanel();
		ctrlUnpaidInterest = new TAccountItemUnit();
		sprButton = new JSeparator();

		// The content pane has three cells: the button panel with default constraints, the
		// separator at row 1 and the detail panel at row 2.
		getContentPane().setLayout(new GridBagLayout());

		//---------------------------------
		// ButtonPanel
		//---------------------------------
		pnlButton.setLayout(new GridBagLayout());

		// Width 720 matches pnlDetail. The button row needs 450 left inset + 110 + 10 + 110 + 10
		// right = 690 px, which fits inside it.
		pnlButton.setMaximumSize(new Dimension(720, 40));
		pnlButton.setMinimumSize(new Dimension(720, 40));
		pnlButton.setPreferredSize(new Dimension(720, 40));

		// 確定ボタン
		btnEnter.setLangMessageID("C01019");
		btnEnter.setMaximumSize(new Dimension(110, 25));
		btnEnter.setMinimumSize(new Dimension(110, 25));
		btnEnter.setPreferredSize(new Dimension(110, 25));
		btnEnter.setTabControlNo(60);
		// F8 triggers confirm; F12, set further down, triggers cancel.
		btnEnter.setShortcutKey(KeyEvent.VK_F8);
		btnEnter.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {

				// isSettle becomes true before disposeDialog, so the flag is already final while
				// the controller closes the dialog. The cursor returns to default only if
				// disposeDialog returns normally.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				isSettle = true;
				ctrl.disposeDialog();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// The 450-px left inset pushes the confirm button toward the right of the 720-wide panel,
		// leaving room for cancel beside it.
		gridBagConstraints.insets = new Insets(10, 450, 5, 0);
		pnlButton.add(btnEnter, gridBagConstraints);

		// キャンセルボタン
		btnCancle.setLangMessageID("C00405");
		btnCancle.setMaximumSize(new Dimension(110, 25));
		btnCancle.setMinimumSize(new Dimension(110, 25));
		btnCancle.setPreferredSize(new Dimension(110, 25));
		btnCancle.setTabControlNo(61);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(10, 10, 5, 10);
		pnlButton.add(btnCancle, gridBagConstraints);

		btnCancle.setForClose(true);
		btnCancle.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Mirrors the confirm path but leaves isSettle false, so anything checking the
				// flag after close sees no confirmation.
				isSettle = false;
				ctrl.disposeDialog();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		btnCancle.setShortcutKey(KeyEvent.VK_F12);
		// No explicit cell is given, so GridBagLayout places this first-added panel by relative
		// positioning. The separator and detail panel use explicit rows.
		getContentPane().add(pnlButton, new GridBagConstraints());

		//---------------------------------
		// DetailPanel
		//---------------------------------
		pnlDetail.setLayout(new GridBagLayout());

		// A height of 625 holds pnlDetail1 (95) above pnlAutomaticJournalizingItem (520): 95 + 520
		// = 615 px.
		pnlDetail.setMaximumSize(new Dimension(720, 625));
		pnlDetail.setMinimumSize(new Dimension(720, 625));
		pnlDetail.setPreferredSize(new Dimension(720, 625));

		// DetailPanel1.
		pnlDetail1.setLayout(new GridBagLayout());

		pnlDetail1.setMaximumSize(new Dimension(720, 95));
		pnlDetail1.setMinimumSize(new Dimension(720, 95));
		pnlDetail1.setPreferredSize(new Dimension(720, 95));

		//目的コード
		ctrlPurposeCode.setFieldSize(55);
		ctrlPurposeCode.setLabelSize(80);
		ctrlPurposeCode.setLangMessageID("C00650");
		// The code is capped at three characters and spaces are rejected.
		ctrlPurposeCode.getField().setAllowedSpace(false);
		ctrlPurposeCode.setMaxLength(3);
		ctrlPurposeCode.setTabControlNo(1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 5, 0);
		pnlDetail1.add(ctrlPurposeCode, gridBagConstraints);

		//目的名称
		ctrlPurposeName.setFieldSize(460);
		ctrlPurposeName.setLabelSize(80);
		ctrlPurposeName.setLangMessageID("C02806");
		// Maximum lengths are 40 for the name, 20 for the abbreviation and 40 for the search name.
		ctrlPurposeName.setMaxLength(40);
		ctrlPurposeName.setTabControlNo(3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// gridwidth 2 lets each wide name field run under both the code cell and the
		// classification cell of row 0.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(0, 0, 5, 165);
		pnlDetail1.add(ctrlPurposeName, gridBagConstraints);

		//目的名称（略称）
		ctrlPurposeAbbr.setFieldSize(280);
		ctrlPurposeAbbr.setLabelSize(80);
		ctrlPurposeAbbr.setLangMessageID("C01877");
		ctrlPurposeAbbr.setMaxLength(20);
		ctrlPurposeAbbr.setTabControlNo(4);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 145);
		pnlDetail1.add(ctrlPurposeAbbr, gridBagConstraints);

		//目的名称（検索用）
		ctrlPurposeNameForSearch.setFieldSize(460);
		ctrlPurposeNameForSearch.setLabelSize(80);
		ctrlPurposeNameForSearch.setLangMessageID("C01878");
		ctrlPurposeNameForSearch.setMaxLength(40);
		ctrlPurposeNameForSearch.setTabControlNo(5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(0, 0, 5, 165);
		pnlDetail1.add(ctrlPurposeNameForSearch, gridBagConstraints);
		// IME mode is set per field: on for the three name fields, off for the code.
		ctrlPurposeNameForSearch.setImeMode(true);
		ctrlPurposeAbbr.setImeMode(true);
		ctrlPurposeName.setImeMode(true);
		ctrlPurposeCode.setImeMode(false);

		//区分
		ctrlClassificationDivision.setComboSize(100);
		ctrlClassificationDivision.setLabelSize(70);
		ctrlClassificationDivision.setLangMessageID("C02805");
		// Tab number 2 makes the combo the second stop, between code (1) and name (3), even though
		// it is added last in this panel.
		ctrlClassificationDivision.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		// Placed at column 1 of row 0; the 375-px left inset moves it to the right of the narrow
		// code field.
		gridBagConstraints.insets = new Insets(5, 375, 5, 20);
		pnlDetail1.add(ctrlClassificationDivision, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// pnlDetail1 is anchored west in pnlDetail; the journal panel is placed below it at row 1.
		pnlDetail.add(pnlDetail1, gridBagConstraints);

		// 自動仕訳項目
		pnlAutomaticJournalizingItem.setLayout(new GridBagLayout());

		pnlAutomaticJournalizingItem.setLangMessageID("C02813");
		pnlAutomaticJournalizingItem.setMaximumSize(new Dimension(700, 520));
		pnlAutomaticJournalizingItem.setMinimumSize(new Dimension(700, 520));
		// Eight 335×95 account panels sit here in two columns: 2 × 335 = 670 px across, inside the
		// 700-px width.
		pnlAutomaticJournalizingItem.setPreferredSize(new Dimension(700, 520));

		// 短期借入金
		pnlShortTermBorrowedMoney.setLayout(new GridBagLayout());

		pnlShortTermBorrowedMoney.setLangMessageID("C02807");
		pnlShortTermBorrowedMoney.setMaximumSize(new Dimension(335, 95));
		pnlShortTermBorrowedMoney.setMinimumSize(new Dimension(335, 95));
		pnlShortTermBorrowedMoney.setPreferredSize(new Dimension(335, 95));

		// Account-unit tab numbers step by six: short-term 6, long-term 12, long/short transfer
		// 18, expense 24, income 30, on-delivery 36, previous-reputation 42, unpaid 48, deferred
		// 54. Only the buttons (60, 61) come after them.
		ctrlShortTermBorrowedMoney.setTabControlNo(6);

		// 摘要付加区分
		ctrlShortTermBorrowedMoney.getInputParameter().setSummaryDivision("0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// This unit is the only component in its panel, so the row index 2 simply selects its one
		// occupied row.
		gridBagConstraints.insets = new Insets(0, 0, 5, 15);
		pnlShortTermBorrowedMoney.add(ctrlShortTermBorrowedMoney, gridBagConstraints);
		// This panel and pnlLongTermBorrowedMoney use default constraints; the other six account
		// panels get explicit cells.
		pnlAutomaticJournalizingItem.add(pnlShortTermBorrowedMoney, new GridBagConstraints());

		// 長短振替
		pnlLongShortTransFer.setLayout(new GridBagLayout());

		pnlLongShortTransFer.setLangMessageID("C02809");
		pnlLongShortTransFer.setMaximumSize(new Dimension(335, 95));
		pnlLongShortTransFer.setMinimumSize(new Dimension(335, 95));
		pnlLongShortTransFer.setPreferredSize(new Dimension(335, 95));
		gridBagConstraints = new GridBagConstraints();
		// The inner constraints are built here but used only when the unit is added, after its tab
		// number and summary value are set.
		gridBagConstraints.insets = new Insets(0, 0, 5, 15);

		ctrlLongShortTransFer.setTabControlNo(18);

		// 摘要付加区分
		ctrlLongShortTransFer.getInputParameter().setSummaryDivision("0");
		pnlLongShortTransFer.add(ctrlLongShortTransFer, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// Column 0 holds long/short transfer, expense, on-delivery and unpaid in rows 1 to 4.
		// Column 1 holds income, previous-reputation and deferred in rows 2 to 4.
		pnlAutomaticJournalizingItem.add(pnlLongShortTransFer, gridBagConstraints);

		// 支払利息
		pnlInterestExpense.setLayout(new GridBagLayout());

		pnlInterestExpense.setLangMessageID("C00235");
		pnlInterestExpense.setMaximumSize(new Dimension(335, 95));
		pnlInterestExpense.setMinimumSize(new Dimension(335, 95));
		pnlInterestExpense.setPreferredSize(new Dimension(335, 95));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 15);

		ctrlInterestExpense.setTabControlNo(24);

		// 摘要付加区分
		ctrlInterestExpense.getInputParameter().setSummaryDivision("0");
		pnlInterestExpense.add(ctrlInterestExpense, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// A top inset of 10 on row 2, used by both expense and income, adds space above the two
		// interest panels.
		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		pnlAutomaticJournalizingItem.add(pnlInterestExpense, gridBagConstraints);

		// 前払利息
		pnlDeferredInterest.setLayout(new GridBagLayout());

		pnlDeferredInterest.setLangMessageID("C02890");
		pnlDeferredInterest.setMaximumSize(new Dimension(335, 95));
		pnlDeferredInterest.setMinimumSize(new Dimension(335, 95));
		pnlDeferredInterest.setPreferredSize(new Dimension(335, 95));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 15);

		ctrlDeferredInterest.setTabControlNo(54);

		// 摘要付加区分
		ctrlDeferredInterest.getInputParameter().setSummaryDivision("0");
		pnlDeferredInterest.add(ctrlDeferredInterest, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		// The bottom inset of 15 on row 4 is shared with pnlUnpaidInterest, the other panel in
		// that row.
		gridBagConstraints.insets = new Insets(0, 0, 15, 0);
		pnlAutomaticJournalizingItem.add(pnlDeferredInterest, gridBagConstraints);

		// 長期借入金
		pnlLongTermBorrowedMoney.setLayout(new GridBagLayout());

		pnlLongTermBorrowedMoney.setLangMessageID("C02808");
		pnlLongTermBorrowedMoney.setMaximumSize(new Dimension(335, 95));
		pnlLongTermBorrowedMoney.setMinimumSize(new Dimension(335, 95));
		pnlLongTermBorrowedMoney.setPreferredSize(new Dimension(335, 95));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 15);

		ctrlLongTermBorrowedMoney.setTabControlNo(12);

		// 摘要付加区分
		ctrlLongTermBorrowedMoney.getInputParameter().setSummaryDivision("0");
		pnlLongTermBorrowedMoney.add(ctrlLongTermBorrowedMoney, gridBagConstraints);
		// Added right after the deferred panel with default constraints, so its cell comes from
		// relative placement rather than an explicit row and column.
		pnlAutomaticJournalizingItem.add(pnlLongTermBorrowedMoney, new GridBagConstraints());

		// 受取利息
		pnlInterestIncome.setLayout(new GridBagLayout());

		pnlInterestIncome.setLangMessageID("C00022");
		pnlInterestIncome.setMaximumSize(new Dimension(335, 95));
		pnlInterestIncome.setMinimumSize(new Dimension(335, 95));
		pnlInterestIncome.setPreferredSize(new Dimension(335, 95));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 15);

		ctrlInterestIncome.setTabControlNo(30);

		// 摘要付加区分
		ctrlInterestIncome.getInputParameter().setSummaryDivision("0");
		pnlInterestIncome.add(ctrlInterestIncome, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		pnlAutomaticJournalizingItem.add(pnlInterestIncome, gridBagConstraints);

		// 未収利息
		pnlPaymentOnDeliveryInterest.setLayout(new GridBagLayout());

		pnlPaymentOnDeliveryInterest.setLangMessageID("C02810");
		pnlPaymentOnDeliveryInterest.setMaximumSize(new Dimension(335, 95));
		pnlPaymentOnDeliveryInterest.setMinimumSize(new Dimension(335, 95));
		pnlPaymentOnDeliveryInterest.setPreferredSize(new Dimension(335, 95));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 15);

		ctrlPaymentOnDeliveryInterest.setTabControlNo(36);

		// 摘要付加区分
		ctrlPaymentOnDeliveryInterest.getInputParameter().setSummaryDivision("0");
		pnlPaymentOnDeliveryInterest.add(ctrlPaymentOnDeliveryInterest, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		pnlAutomaticJournalizingItem.add(pnlPaymentOnDeliveryInterest, gridBagConstraints);

		// Follows the same pattern as the other account panels: layout, message ID, 335×95 size,
		// inner unit, then cell (1,3).
		pnlPreviousReputationInterest.setLayout(new GridBagLayout());

		pnlPreviousReputationInterest.setLangMessageID("C02811");
		pnlPreviousReputationInterest.setMaximumSize(new Dimension(335, 95));
		pnlPreviousReputationInterest.setMinimumSize(new Dimension(335, 95));
		pnlPreviousReputationInterest.setPreferredSize(new Dimension(335, 95));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 15);

		ctrlPreviousReputationInterest.setTabControlNo(42);

		// 摘要付加区分
		ctrlPreviousReputationInterest.getInputParameter().setSummaryDivision("0");
		pnlPreviousReputationInterest.add(ctrlPreviousReputationInterest, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		pnlAutomaticJournalizingItem.add(pnlPreviousReputationInterest, gridBagConstraints);
		// 未払利息
		pnlUnpaidInterest.setLayout(new GridBagLayout());

		pnlUnpaidInterest.setLangMessageID("C02812");
		pnlUnpaidInterest.setMaximumSize(new Dimension(335, 95));
		pnlUnpaidInterest.setMinimumSize(new Dimension(335, 95));
		pnlUnpaidInterest.setPreferredSize(new Dimension(335, 95));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 15);

		ctrlUnpaidInterest.setTabControlNo(48);

		// 摘要付加区分
		ctrlUnpaidInterest.getInputParameter().setSummaryDivision("0");
		pnlUnpaidInterest.add(ctrlUnpaidInterest, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.insets = new Insets(0, 0, 15, 0);
		pnlAutomaticJournalizingItem.add(pnlUnpaidInterest, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// The journal panel goes into pnlDetail at row 1, below pnlDetail1.
		pnlDetail.add(pnlAutomaticJournalizingItem, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// Preferred heights in the content pane add up to 40 (buttons) + 3 (separator) + 625
		// (detail) + 10 (bottom inset) = 678 px.
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		getContentPane().add(pnlDetail, gridBagConstraints);

		//---------------------------------
		// 区切り
		//---------------------------------
		sprButton.setMaximumSize(new Dimension(700, 3));
		sprButton.setMinimumSize(new Dimension(700, 3));
		sprButton.setPreferredSize(new Dimension(700, 3));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		// Row 1 spanning two columns puts the 700×3 separator between the button cell and the
		// detail panel at row 2.
		getContentPane().add(sprButton, gridBagConstraints);

		// Must stay last so every component is already added when the dialog is sized from the
		// preferred sizes above.
		pack();
	}
}
