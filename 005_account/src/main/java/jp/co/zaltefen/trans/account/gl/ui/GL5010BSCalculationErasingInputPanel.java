/*
 * Builds and wires the screen for erasing (matching) balance-sheet account entries, and hands
 * every user action to the controller passed to the constructor. The panel is a fixed 800x600 grid
 * of four stacked sections: a row of action buttons, a header of search conditions (slip date,
 * erasing slip number, account unit, customer code, six management codes and three sort combos), a
 * spreadsheet table, and a footer of read-only debit, credit and difference totals. Each button
 * listener and each field's input verifier calls a small protected handler here, which sets the
 * wait cursor, calls one controller method and restores the default cursor. Verifier handlers pass
 * the controller's boolean back as the verifier result. Components are protected fields, so
 * subclasses and code in the same package can reach them.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.bizui.TAccountItemUnit;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * B/S勘定消込入力画面
 */
public class GL5010BSCalculationErasingInputPanel extends TPanelBusiness {

	/** 
	 * コントローラ
	 */
	protected GL5010BSCalculationErasingInputPanelCtrl ctrl;

	/** 削除ボタン */
	protected TButton btnDelete;
	/** 自動消込ボタン */
	protected TButton btnAutoErase;
	/** 条件設定ボタン */
	protected TButton btnSet;
	/** 決定ボタン */
	protected TButton btnSettle;
	/** 表示ボタン */
	protected TButton btnSearch;
	/** 消込伝票番号ボタン */
	protected TButton btnSlipNumber;
	/** 取引先コード */
	protected TButtonField ctrlCustomerCode;
	/** 第１ソート */
	protected TLabelComboBox ctrlFirstSorting;
	/** 管理コード1 */
	protected TButtonField ctrlManagementCode1;
	/** 管理コード2 */
	protected TButtonField ctrlManagementCode2;
	/** 管理コード3 */
	protected TButtonField ctrlManagementCode3;
	/** 管理コード4 */
	protected TButtonField ctrlManagementCode4;
	/** 管理コード5 */
	protected TButtonField ctrlManagementCode5;
	/** 管理コード6 */
	protected TButtonField ctrlManagementCode6;
	/** 第２ソート */
	protected TLabelComboBox ctrlSecondSorting;
	/** 第３ソート */
	protected TLabelComboBox ctrlThirdSorting;
	/**  日付 */
	protected TLabelPopupCalendar dtFormerSlipDate;
	/** 日付ラベル */
	protected TLabel lblFormer;
	/** 貸方消込金額L */
	protected TLabelNumericField numLeftCreditErasingAmountTotal;
	/** 借方消込金額L */
	protected TLabelNumericField numLeftDebitErasingAmountTotal;
	/** 差額L */
	protected TLabelNumericField numLeftDifference;
	/** 貸方消込金額R */
	protected TLabelNumericField numRightCreditErasingAmountTotal;
	/** 借方消込金額R */
	protected TLabelNumericField numRightDebitErasingAmountTotal;
	/** 差額R */
	protected TLabelNumericField numRightDifference;
	/** ﾎﾞﾀﾝﾊﾟﾈﾙ */
	protected TPanel pnlButton;
	/** ﾃﾞｨﾃｰﾙﾊﾟﾈﾙ */
	protected TPanel pnlDetail;
	/** ﾌｯﾀｰﾊﾟﾈﾙ */
	protected TPanel pnlFooter;
	/** ﾍｯﾀﾞｰﾊﾟﾈﾙ */
	protected TPanel pnlHeader;
	/** ｿｰﾄﾊﾟﾈﾙ */
	protected TPanel pnlSort;
	/** ﾍｯﾀﾞｰ区切り線 */
	protected JSeparator sprHeader;
	/** ｽﾌﾟﾚｯﾄﾞｼｰﾄ */
	protected TTable ssSpreadSheet;
	/** 消込伝票No */
	protected TTextField txtSlipNumber;
	/** 科目ユニット */
	protected TAccountItemUnit ctrlItemUnit;

	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl コントローラ
	 */
	public GL5010BSCalculationErasingInputPanel(GL5010BSCalculationErasingInputPanelCtrl ctrl) {
		// The controller is stored before the components are built, so it is already set when the
		// listeners created below call it.
		this.ctrl = ctrl;

		// The base-class initPanel call comes last, so it runs only after every component has been
		// created, configured and placed.
		initComponents();
		super.initPanel();
	}

	/**
	 * コンポーネント初期化
	 */
	protected void initComponents() {
		// Every component is created up front, before any of them is configured or laid out. Some
		// later steps use more than one component at once, such as the date label sharing the date
		// field's grid cell.
		pnlButton = new TPanel();
		btnSearch = new TButton();
		btnSet = new TButton();
		btnAutoErase = new TButton();
		btnDelete = new TButton();
		btnSettle = new TButton();
		pnlHeader = new TPanel();
		dtFormerSlipDate = new TLabelPopupCalendar();
		lblFormer = new TLabel();
		btnSlipNumber = new TButton();
		txtSlipNumber = new TTextField();
		ctrlCustomerCode = new TButtonField();
		ctrlItemUnit = new TAccountItemUnit();
		ctrlManagementCode1 = new TButtonField();
		ctrlManagementCode2 = new TButtonField();
		ctrlManagementCode3 = new TButtonField();
		ctrlManagementCode4 = new TButtonField();
		ctrlManagementCode5 = new TButtonField();
		ctrlManagementCode6 = new TButtonField();
		pnlSort = new TPanel();
		ctrlFirstSorting = new TLabelComboBox();
		ctrlSecondSorting = new TLabelComboBox();
		ctrlThirdSorting = new TLabelComboBox();
		sprHeader = new JSeparator();
		pnlDetail = new TPanel();
		ssSpreadSheet = new TTable();
		pnlFooter = new TPanel();
		numLeftDebitErasingAmountTotal = new TLabelNumericField();
		numRightDebitErasingAmountTotal = new TLabelNumericField();
		numLeftCreditErasingAmountTotal = new TLabelNumericField();
		numRightDifference = new TLabelNumericField();
		numLeftDifference = new TLabelNumericField();
		numRightCreditErasingAmountTotal = new TLabelNumericField();

		// Equal minimum, maximum and preferred sizes pin the panel at 800x600. Each section below
		// is pinned the same way at 800 wide: buttons 40 high, header 150, table 330 and footer
		// 60, which adds up to 580.
		setLayout(new GridBagLayout());

		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		// The caption comes from a message ID rather than literal text. The button tab numbers
		// start at 18, after the header inputs (1 to 16) and the table (17), so keyboard order
		// runs through the conditions before reaching the actions.
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setMaximumSize(new Dimension(110, 25));
		btnSearch.setMinimumSize(new Dimension(110, 25));
		btnSearch.setPreferredSize(new Dimension(110, 25));
		btnSearch.setTabControlNo(18);
		// The search listener switches to the wait cursor around the handler, which sets and
		// restores the cursor itself as well. Both run synchronously on the event thread.
		btnSearch.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				GL5010BSCalculationErasingInputPanel.this.setCursor(Cursor
						.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearchActionPerformed();
				GL5010BSCalculationErasingInputPanel.this.setCursor(Cursor
						.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			}
		});

		// No gridx or gridy is set, so GridBagLayout's relative placement puts each button to the
		// right of the one added before it, in the order they are added: search, set, auto-erase,
		// delete, settle.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnSearch, gridBagConstraints);

		btnSet.setLangMessageID("C03038");
		btnSet.setShortcutKey(KeyEvent.VK_F2);
		btnSet.setMaximumSize(new Dimension(130, 25));
		btnSet.setMinimumSize(new Dimension(130, 25));
		btnSet.setPreferredSize(new Dimension(130, 25));
		btnSet.setTabControlNo(18);
		// Condition setting runs without a wait cursor, unlike search and settle.
		btnSet.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnSetActionPerformed();

			}
		});

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnSet, gridBagConstraints);

		btnAutoErase.setLangMessageID("C00219");
		btnAutoErase.setShortcutKey(KeyEvent.VK_F6);
		btnAutoErase.setMaximumSize(new Dimension(130, 25));
		btnAutoErase.setMinimumSize(new Dimension(130, 25));
		btnAutoErase.setPreferredSize(new Dimension(130, 25));
		btnAutoErase.setTabControlNo(19);
		// The auto-erase button calls btnSeachActionPerformed, which is the auto-erase handler
		// despite its name.
		btnAutoErase.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnSeachActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnAutoErase, gridBagConstraints);

		btnDelete.setLangMessageID("C03217");
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		btnDelete.setMaximumSize(new Dimension(110, 25));
		btnDelete.setMinimumSize(new Dimension(110, 25));
		btnDelete.setPreferredSize(new Dimension(110, 25));
		btnDelete.setTabControlNo(20);
		btnDelete.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnDeleteActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();

		// The 85-pixel left inset here, and again before the settle button, opens a gap between
		// search/set/auto-erase and the delete/settle pair.
		gridBagConstraints.insets = new Insets(10, 85, 5, 0);
		pnlButton.add(btnDelete, gridBagConstraints);

		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		btnSettle.setTabControlNo(21);
		btnSettle.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				GL5010BSCalculationErasingInputPanel.this.setCursor(Cursor
						.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSettleActionPerformed();
				GL5010BSCalculationErasingInputPanel.this.setCursor(Cursor
						.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(10, 85, 5, 10);
		pnlButton.add(btnSettle, gridBagConstraints);

		// pnlButton also gets relative placement. Being the first child added to the panel, it
		// takes the top cell (0,0), above the header at row 1, the table at row 2 and the footer
		// at row 3.
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlButton, gridBagConstraints);

		pnlHeader.setLayout(new GridBagLayout());

		pnlHeader.setMaximumSize(new Dimension(800, 150));
		pnlHeader.setMinimumSize(new Dimension(800, 150));
		pnlHeader.setPreferredSize(new Dimension(800, 150));
		// The calendar's own label is given zero width and empty text. The caption is shown
		// instead by lblFormer, placed below in the same cell (0,1) but pushed 105 pixels right so
		// it sits beside the date field.
		dtFormerSlipDate.setLabelSize(0);

		dtFormerSlipDate.setLangMessageID("dtFormerSlipDate");
		dtFormerSlipDate.setTabControlNo(1);
		dtFormerSlipDate.setLabelText("");

		// The selectable range is 1900-01-01 through 2099-12-31.
		dtFormerSlipDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtFormerSlipDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlHeader.add(dtFormerSlipDate, gridBagConstraints);

		lblFormer.setLangMessageID("C00008");
		lblFormer.setText("C00008");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 105, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlHeader.add(lblFormer, gridBagConstraints);

		btnSlipNumber.setLangMessageID("C00605");

		btnSlipNumber.setMaximumSize(new Dimension(90, 20));
		btnSlipNumber.setMinimumSize(new Dimension(90, 20));
		btnSlipNumber.setPreferredSize(new Dimension(90, 20));
		btnSlipNumber.setTabControlNo(2);
		// The slip-number button opens the controller's slip search and passes txtSlipNumber, the
		// field beside it.
		btnSlipNumber.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnSlipNumberMouseClicked();
			}
		});

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlHeader.add(btnSlipNumber, gridBagConstraints);

		// Up to 20 characters are allowed, and the input method is switched off for this field, as
		// it is for the customer code.
		txtSlipNumber.setMaxLength(20);
		txtSlipNumber.setMaximumSize(new Dimension(135, 20));
		txtSlipNumber.setMinimumSize(new Dimension(135, 20));
		txtSlipNumber.setPreferredSize(new Dimension(135, 20));
		txtSlipNumber.setTabControlNo(3);
		txtSlipNumber.setImeMode(false);
		// If the text is unchanged since it was last set, the verifier accepts it without asking
		// the controller. Otherwise it shows the wait cursor here and returns checkCountSwkDenNo's
		// result, because txtSlipNumberFocusLost does not set the cursor itself.
		txtSlipNumber.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!txtSlipNumber.isValueChanged()) {
					return true;
				}
				GL5010BSCalculationErasingInputPanel.this.setCursor(Cursor
						.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = txtSlipNumberFocusLost();
				GL5010BSCalculationErasingInputPanel.this.setCursor(Cursor
						.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 100, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlHeader.add(txtSlipNumber, gridBagConstraints);

		// The account unit takes column 0 from row 4 and spans three rows (4 to 6), below the date
		// (row 1) and slip number (row 2).
		ctrlItemUnit.setSize(280, ctrlItemUnit.getHeight());
		ctrlItemUnit.setFieldSize(75);
		ctrlItemUnit.setNoticeSize(120);
		ctrlItemUnit.setTabControlNo(4);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridheight = 3;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlHeader.add(ctrlItemUnit, gridBagConstraints);

		// The customer code field accepts up to 10 characters and sits at column 1, row 1, above
		// the six management codes in rows 2 to 7.
		ctrlCustomerCode.setButtonSize(85);

		ctrlCustomerCode.setFieldSize(75);
		ctrlCustomerCode.setLangMessageID("C00408");
		ctrlCustomerCode.setMaxLength(10);
		ctrlCustomerCode.setNoticeSize(125);
		ctrlCustomerCode.setTabControlNo(7);
		ctrlCustomerCode.setImeMode(false);
		ctrlCustomerCode.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnCustomerCodeMouseClicked();
			}
		});
		// Three outcomes: an unchanged value is accepted; an empty value (null or "") clears the
		// name shown in the notice area and is accepted without a lookup; any other value is
		// accepted only if the controller's customer lookup returns true. Unlike the management
		// codes, there is no editable check first.
		ctrlCustomerCode.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlCustomerCode.isValueChanged()) {
					return true;
				}
				if (ctrlCustomerCode.getField().getText() == null
						|| "".equals(ctrlCustomerCode.getField().getText())) {
					ctrlCustomerCode.setNoticeValue("");
					return true;
				} else {
					return ctrlCustomerCodeFocusLost();
				}
			}
		});
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 0, 0, 5);
		pnlHeader.add(ctrlCustomerCode, gridBagConstraints);

		// The six management-code fields share the same sizes, 85-pixel button, 75-pixel field and
		// 125-pixel notice, and take tab numbers 8 to 13. Each one opens its own controller search
		// (knr1Search to knr6Search) and uses its own lookup (findManagementCode1 to 6).
		ctrlManagementCode1.setButtonSize(85);

		ctrlManagementCode1.setFieldSize(75);
		ctrlManagementCode1.setLangMessageID("C01025");
		ctrlManagementCode1.setMaxLength(10);
		ctrlManagementCode1.setNoticeSize(125);
		ctrlManagementCode1.setTabControlNo(8);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlHeader.add(ctrlManagementCode1, gridBagConstraints);

		ctrlManagementCode1.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnManagementCode1MouseClicked();
			}
		});
		// The checks run in this order. A field that is not editable is accepted at once, so
		// disabled codes never reach the controller. Then an unchanged value is accepted. A
		// non-empty value goes to the controller lookup, and an empty one clears the notice and is
		// accepted. The same verifier pattern is repeated for codes 2 to 6.
		ctrlManagementCode1.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// 入力不可の場合
				if (!ctrlManagementCode1.isEditable()) {
					return true;
				}
				// 設定値変更なしの場合は処理無
				if (!ctrlManagementCode1.isValueChanged()) {
					return true;
				}

				if (!Util.isNullOrEmpty(ctrlManagementCode1.getField().getText())) {
					return ctrlManagementCode1FocusLost();
				} else {
					ctrlManagementCode1.setNoticeValue("");
					return true;
				}
			}
		});
		// Code 2 gets its listener and verifier before being added to the header. Codes 1 and 3 to
		// 6 are added first, and either order gives the same result.
		ctrlManagementCode2.setButtonSize(85);

		ctrlManagementCode2.setFieldSize(75);
		ctrlManagementCode2.setLangMessageID("C01027");
		ctrlManagementCode2.setMaxLength(10);
		ctrlManagementCode2.setNoticeSize(125);
		ctrlManagementCode2.setTabControlNo(9);

		ctrlManagementCode2.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnManagementCode2MouseClicked();
			}
		});
		ctrlManagementCode2.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// 入力不可の場合
				if (!ctrlManagementCode2.isEditable()) {
					return true;
				}
				// 設定値変更なしの場合は処理無
				if (!ctrlManagementCode2.isValueChanged()) {
					return true;
				}

				if (!Util.isNullOrEmpty(ctrlManagementCode2.getField().getText())) {
					return ctrlManagementCode2FocusLost();
				} else {
					ctrlManagementCode2.setNoticeValue("");
					return true;
				}
			}
		});
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlHeader.add(ctrlManagementCode2, gridBagConstraints);

		ctrlManagementCode3.setButtonSize(85);

		ctrlManagementCode3.setFieldSize(75);
		ctrlManagementCode3.setLangMessageID("C01029");
		ctrlManagementCode3.setMaxLength(10);
		ctrlManagementCode3.setNoticeSize(125);
		ctrlManagementCode3.setTabControlNo(10);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlHeader.add(ctrlManagementCode3, gridBagConstraints);

		ctrlManagementCode3.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnManagementCode3MouseClicked();
			}
		});
		ctrlManagementCode3.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// 入力不可の場合
				if (!ctrlManagementCode3.isEditable()) {
					return true;
				}
				// 設定値変更なしの場合は処理無
				if (!ctrlManagementCode3.isValueChanged()) {
					return true;
				}

				if (!Util.isNullOrEmpty(ctrlManagementCode3.getField().getText())) {
					return ctrlManagementCode3FocusLost();
				} else {
					ctrlManagementCode3.setNoticeValue("");
					return true;
				}
			}
		});
		ctrlManagementCode4.setButtonSize(85);

		ctrlManagementCode4.setFieldSize(75);
		ctrlManagementCode4.setLangMessageID("C01031");
		ctrlManagementCode4.setMaxLength(10);
		ctrlManagementCode4.setNoticeSize(125);
		ctrlManagementCode4.setTabControlNo(11);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlHeader.add(ctrlManagementCode4, gridBagConstraints);

		ctrlManagementCode4.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnManagementCode4MouseClicked();
			}
		});
		ctrlManagementCode4.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// 入力不可の場合
				if (!ctrlManagementCode4.isEditable()) {
					return true;
				}
				// 設定値変更なしの場合は処理無
				if (!ctrlManagementCode4.isValueChanged()) {
					return true;
				}

				if (!Util.isNullOrEmpty(ctrlManagementCode4.getField().getText())) {
					return ctrlManagementCode4FocusLost();
				} else {
					ctrlManagementCode4.setNoticeValue("");
					return true;
				}
			}
		});
		ctrlManagementCode5.setButtonSize(85);

		ctrlManagementCode5.setFieldSize(75);
		ctrlManagementCode5.setLangMessageID("C01033");
		ctrlManagementCode5.setMaxLength(10);
		ctrlManagementCode5.setNoticeSize(125);
		ctrlManagementCode5.setTabControlNo(12);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlHeader.add(ctrlManagementCode5, gridBagConstraints);

		ctrlManagementCode5.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnManagementCode5MouseClicked();
			}
		});
		ctrlManagementCode5.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// 入力不可の場合
				if (!ctrlManagementCode5.isEditable()) {
					return true;
				}
				// 設定値変更なしの場合は処理無
				if (!ctrlManagementCode5.isValueChanged()) {
					return true;
				}

				if (!Util.isNullOrEmpty(ctrlManagementCode5.getField().getText())) {
					return ctrlManagementCode5FocusLost();
				} else {
					ctrlManagementCode5.setNoticeValue("");
					return true;
				}
			}
		});
		ctrlManagementCode6.setButtonSize(85);

		ctrlManagementCode6.setFieldSize(75);
		ctrlManagementCode6.setLangMessageID("C01035");
		// Code 6 allows 12 characters, while codes 1 to 5 allow 10. Its 3-pixel bottom inset
		// leaves space under the last header row.
		ctrlManagementCode6.setMaxLength(12);
		ctrlManagementCode6.setNoticeSize(125);
		ctrlManagementCode6.setTabControlNo(13);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.insets = new Insets(0, 0, 3, 5);
		pnlHeader.add(ctrlManagementCode6, gridBagConstraints);

		ctrlManagementCode6.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnManagementCode6MouseClicked();
			}
		});
		ctrlManagementCode6.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// 入力不可の場合
				if (!ctrlManagementCode6.isEditable()) {
					return true;
				}
				// 設定値変更なしの場合は処理無
				if (!ctrlManagementCode6.isValueChanged()) {
					return true;
				}

				if (!Util.isNullOrEmpty(ctrlManagementCode6.getField().getText())) {
					return ctrlManagementCode6FocusLost();
				} else {
					ctrlManagementCode6.setNoticeValue("");
					return true;
				}
			}
		});

		pnlSort.setLayout(new GridBagLayout());

		// The etched, titled border groups the three sort combos. Its title string is left empty
		// here.
		pnlSort.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlSort.setLangMessageID("C01504");
		pnlSort.setMaximumSize(new Dimension(180, 100));
		pnlSort.setMinimumSize(new Dimension(180, 100));
		pnlSort.setPreferredSize(new Dimension(180, 100));
		// These constraints have no grid position, so the first sort combo takes the first cell
		// (0,0) of pnlSort. The second and third are placed explicitly at rows 1 and 2.
		gridBagConstraints = new GridBagConstraints();

		ctrlFirstSorting.setComboSize(100);
		ctrlFirstSorting.setLabelSize(55);
		ctrlFirstSorting.setLangMessageID("C01234");
		ctrlFirstSorting.setTabControlNo(14);

		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlSort.add(ctrlFirstSorting, gridBagConstraints);

		ctrlSecondSorting.setComboSize(100);
		ctrlSecondSorting.setLabelSize(55);
		ctrlSecondSorting.setLangMessageID("C01235");
		ctrlSecondSorting.setTabControlNo(15);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlSort.add(ctrlSecondSorting, gridBagConstraints);

		ctrlThirdSorting.setComboSize(100);
		ctrlThirdSorting.setLabelSize(55);
		ctrlThirdSorting.setLangMessageID("C01236");
		ctrlThirdSorting.setTabControlNo(16);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 0, 7, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlSort.add(ctrlThirdSorting, gridBagConstraints);

		// The sort group sits in header column 2, spans rows 1 to 5 and is anchored to the right,
		// beside the customer and management codes.
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridheight = 5;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		pnlHeader.add(pnlSort, gridBagConstraints);

		sprHeader.setMaximumSize(new Dimension(800, 3));
		sprHeader.setMinimumSize(new Dimension(800, 3));
		sprHeader.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();

		// The separator takes row 0 and spans all three header columns, drawing a line across the
		// top of the header.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 3;
		pnlHeader.add(sprHeader, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlHeader, gridBagConstraints);

		// The X-axis BoxLayout holds only the table, which fills the detail area's width.
		pnlDetail.setLayout(new BoxLayout(pnlDetail, BoxLayout.X_AXIS));

		pnlDetail.setMaximumSize(new Dimension(800, 330));
		pnlDetail.setMinimumSize(new Dimension(800, 330));
		pnlDetail.setPreferredSize(new Dimension(800, 330));
		ssSpreadSheet.setTabControlNo(17);
		ssSpreadSheet.setSelectionPolicy(0);

		// The first five columns stay frozen when the table scrolls sideways, and column labels
		// are shown.
		ssSpreadSheet.setFrozenColumns(5);
		ssSpreadSheet.setColumnLabelDisplay(true);
		ssSpreadSheet.setVertSBDisplay(1);
		ssSpreadSheet.setHorizSBPosition(1);
		ssSpreadSheet.setCheckBoxColumnNumber(16);
		pnlDetail.add(ssSpreadSheet);

		// Only the detail section gets weights and fill BOTH, so any space the window gives beyond
		// the pinned sizes goes to the table.
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail, gridBagConstraints);

		pnlFooter.setLayout(new GridBagLayout());

		pnlFooter.setMaximumSize(new Dimension(800, 60));
		pnlFooter.setMinimumSize(new Dimension(800, 60));
		pnlFooter.setPreferredSize(new Dimension(800, 60));
		// The footer pairs a labelled Left field with a Right field whose label width is 0, so
		// each Right value appears without a caption next to its Left partner. All totals accept
		// at most 13 characters.
		numLeftDebitErasingAmountTotal.setFieldHAlignment(2);
		numLeftDebitErasingAmountTotal.setLabelSize(130);
		numLeftDebitErasingAmountTotal.setFieldSize(100);
		numLeftDebitErasingAmountTotal.setLangMessageID("C10222");
		numLeftDebitErasingAmountTotal.setMaxLength(13);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlFooter.add(numLeftDebitErasingAmountTotal, gridBagConstraints);

		numRightDebitErasingAmountTotal.setFieldHAlignment(2);
		numRightDebitErasingAmountTotal.setFieldSize(125);
		numRightDebitErasingAmountTotal.setLabelSize(0);
		numRightDebitErasingAmountTotal.setLangMessageID("numRightDebitErasingAmountTotal");
		numRightDebitErasingAmountTotal.setMaxLength(13);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(5, 0, 0, 10);
		pnlFooter.add(numRightDebitErasingAmountTotal, gridBagConstraints);

		numLeftCreditErasingAmountTotal.setFieldHAlignment(2);
		numLeftCreditErasingAmountTotal.setFieldSize(130);
		numLeftCreditErasingAmountTotal.setLabelSize(129);
		numLeftCreditErasingAmountTotal.setLangMessageID("C10256");
		numLeftCreditErasingAmountTotal.setMaxLength(13);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlFooter.add(numLeftCreditErasingAmountTotal, gridBagConstraints);

		numRightDifference.setFieldHAlignment(2);
		numRightDifference.setFieldSize(130);
		numRightDifference.setLabelSize(0);
		numRightDifference.setLangMessageID("numRightDifference");
		numRightDifference.setMaxLength(13);
		numRightDifference.setValue("");
		gridBagConstraints = new GridBagConstraints();

		// The difference pair is placed explicitly on footer row 1: Left in column 2 and Right in
		// column 3.
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 0, 0, 15);
		pnlFooter.add(numRightDifference, gridBagConstraints);

		numLeftDifference.setFieldHAlignment(2);
		numLeftDifference.setFieldSize(130);
		numLeftDifference.setLangMessageID("C00191");
		numLeftDifference.setMaxLength(13);
		numLeftDifference.setLabelSize(129);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlFooter.add(numLeftDifference, gridBagConstraints);

		numRightCreditErasingAmountTotal.setFieldHAlignment(2);
		numRightCreditErasingAmountTotal.setFieldSize(130);
		numRightCreditErasingAmountTotal.setLabelSize(0);
		numRightCreditErasingAmountTotal.setLangMessageID("numRightCreditErasingAmountTotal");
		numRightCreditErasingAmountTotal.setMaxLength(13);
		numRightCreditErasingAmountTotal.setValue("");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(5, 0, 0, 15);
		pnlFooter.add(numRightCreditErasingAmountTotal, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(5, 5, 5, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlFooter, gridBagConstraints);

		// All six footer totals are display-only, so the user cannot type into them.
		numLeftDebitErasingAmountTotal.setEditable(false);
		numRightDebitErasingAmountTotal.setEditable(false);
		numLeftCreditErasingAmountTotal.setEditable(false);
		numRightCreditErasingAmountTotal.setEditable(false);
		numLeftDifference.setEditable(false);
		numRightDifference.setEditable(false);
	}

	/**
	 * 表示ボタン押下時
	 */
	protected void btnSearchActionPerformed() {
		// The search listener has already set the wait cursor, and it is set again here. The
		// default cursor is restored once find returns.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.find();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 条件設定ボタン押下時
	 */
	protected void btnSetActionPerformed() {
		// Focus is pulled onto the button before the controller call. Any field still being edited
		// therefore loses focus and its input verifier runs before setConditionData. Auto-erase,
		// settle and delete do the same.
		btnSet.grabFocus();

		ctrl.setConditionData();
	}

	/**
	 * 自動消込ボタン押下時
	 */
	protected void btnSeachActionPerformed() {
		// Called by the auto-erase button. The wait cursor covers the controller's autoErasing
		// call.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		btnAutoErase.grabFocus();

		ctrl.autoErasing();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 決定ボタン押下時
	 */
	protected void btnSettleActionPerformed() {
		btnSettle.grabFocus();

		// The default cursor is restored here after settle returns, and the settle listener
		// restores it again.
		ctrl.settle();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 削除ボタン押下時
	 */
	protected void btnDeleteActionPerformed() {
		btnDelete.grabFocus();

		// No wait cursor is set for delete; only the default cursor is restored after deleteData
		// returns.
		ctrl.deleteData();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 伝票番号ボタンｸﾘｯｸ時
	 */
	protected void btnSlipNumberMouseClicked() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// The text field is passed to the controller's slip search.
		ctrl.slipSearch(txtSlipNumber);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 取引先コードｸﾘｯｸ時
	 */
	protected void btnCustomerCodeMouseClicked() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// The whole customer field (code, button and notice) is passed to the controller's
		// customer search.
		ctrl.triSearch(ctrlCustomerCode);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 管理コード1ｸﾘｯｸ時
	 */
	protected void btnManagementCode1MouseClicked() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.knr1Search(ctrlManagementCode1);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 管理コード2ｸﾘｯｸ時
	 */
	protected void btnManagementCode2MouseClicked() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.knr2Search(ctrlManagementCode2);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 管理コード3ｸﾘｯｸ時
	 */
	protected void btnManagementCode3MouseClicked() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.knr3Search(ctrlManagementCode3);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 管理コード4ｸﾘｯｸ時
	 */
	protected void btnManagementCode4MouseClicked() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.knr4Search(ctrlManagementCode4);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 管理コード5ｸﾘｯｸ時
	 */
	protected void btnManagementCode5MouseClicked() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.knr5Search(ctrlManagementCode5);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 管理コード6ｸﾘｯｸ時
	 */
	protected void btnManagementCode6MouseClicked() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.knr6Search(ctrlManagementCode6);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 取引先コードフォーカスロスト時
	 * 
	 * @return true 正常
	 */
	protected boolean ctrlCustomerCodeFocusLost() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Called only from the customer verifier when the entered value has changed and is
		// non-empty. The lookup's boolean is passed back through the verifier as its result.
		boolean sts = ctrl.findCustomerCode();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		return sts;
	}

	/**
	 * 管理コード1フォーカスロスト時
	 * 
	 * @return true 正常
	 */
	protected boolean ctrlManagementCode1FocusLost() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Called from management code 1's verifier only when the field is editable, changed and
		// non-empty. The verifier returns the boolean from findManagementCode1.
		boolean b = ctrl.findManagementCode1();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		return b;
	}

	/**
	 * 管理コード2フォーカスロスト時
	 * 
	 * @return true 正常
	 */
	protected boolean ctrlManagementCode2FocusLost() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Same pattern for code 2: the boolean from findManagementCode2 becomes the result of code
		// 2's verifier.
		boolean b = ctrl.findManagementCode2();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		return b;
	}

	/**
	 * 管理コード3フォーカスロスト時
	 * 
	 * @return true 正常
	 */
	protected boolean ctrlManagementCode3FocusLost() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Same pattern for code 3, returning the boolean from findManagementCode3.
		boolean b = ctrl.findManagementCode3();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		return b;
	}

	/**
	 * 管理コード4フォーカスロスト時
	 * 
	 * @return true 正常
	 */
	protected boolean ctrlManagementCode4FocusLost() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Same pattern for code 4, returning the boolean from findManagementCode4.
		boolean b = ctrl.findManagementCode4();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		return b;
	}

	/**
	 * 管理コード5フォーカスロスト時
	 * 
	 * @return true 正常
	 */
	protected boolean ctrlManagementCode5FocusLost() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Same pattern for code 5, returning the boolean from findManagementCode5.
		boolean b = ctrl.findManagementCode5();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		return b;
	}

	/**
	 * 管理コード6フォーカスロスト時
	 * 
	 * @return true 正常
	 */
	protected boolean ctrlManagementCode6FocusLost() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Same pattern for code 6, returning the boolean from findManagementCode6.
		boolean b = ctrl.findManagementCode6();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		return b;
	}

	/**
	 * 消込伝票番号フォーカスアウト時<br>
	 * 
	 * @return true 正常
	 */
	protected boolean txtSlipNumberFocusLost() {
		// Sets no cursor itself, because its only caller, the slip-number verifier, already sets
		// and restores it around this call.
		return ctrl.checkCountSwkDenNo();
	}

}
