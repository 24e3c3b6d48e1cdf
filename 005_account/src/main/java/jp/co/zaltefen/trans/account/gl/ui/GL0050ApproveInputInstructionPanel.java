/*
 * Builds a fixed-size Swing screen: a header of range and lookup inputs plus two code-filter
 * lists, a row of six function-key buttons, and a sortable multi-select table. The panel holds no
 * business logic. Every button press and every changed lookup field is handed to the controller
 * kept in ctrl, with a wait cursor shown around most calls. The constructor stores ctrl before
 * building components and calls initPanel only after they all exist, so the listener closures
 * created in initComponents always find ctrl and the widgets set.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.bizui.TSlipKindListTable;
import jp.co.zaltefen.trans.common.bizui.TSlipStateListTable;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 承認入力依頼画面
 */
public class GL0050ApproveInputInstructionPanel extends TPanelBusiness {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** Controller */
	protected GL0050ApproveInputInstructionPanelCtrl ctrl;

	/** 全選択 */
	TButton btnAllSelections;

	/** 承認解除 */
	TButton btnApprovalCancell;

	/** 承認 */
	TButton btnApprove;

	/** ドリルダウン */
	TButton btnDrilldown;

	/** 否認 */
	TButton btnNegation;

	/** 検索 */
	TButton btnSearch;

	/** 伝票番号範囲入力 */
	TLabelField ctrlBeginSlipNumber;

	/** 伝票番号範囲入力 */
	TLabelField ctrlEndSlipNumber;

	/** 入力部門 */
	TButtonField ctrlInputDepartment;

	/** 入力担当者 */
	TButtonField ctrlInputPerson;

	/** 支払日/入金日 */
	TLabelPopupCalendar dtBeginPaymentOrCashInDate;

	/** 伝票日付 */
	TLabelPopupCalendar dtBeginSlipDate;

	/** 支払日/入金日 */
	TLabelPopupCalendar dtEndPaymentOrCashInDate;

	/** 伝票日付 */
	TLabelPopupCalendar dtEndSlipDate;

	/** ボタン */
	TPanel pnlButton;

	/** ヘッダ */
	TPanel pnlHeader;

	/** 伝票一覧 */
	TPanel pnlSlipList;

	/** 伝票種類 */
	TPanel pnlSlipType;

	/** 更新区分 */
	TPanel pnlUpdateDivision;

	/** 区切り線 */
	JSeparator sprHeader;

	/** 伝票一覧 */
	TTable ssSlipList;

	/** 伝票種類 */
	TSlipKindListTable ssSlipType;

	/** 更新区分 */
	TSlipStateListTable ssUpdateDivision;

	/**
	 * コンストラクタ
	 * @param ctrl
	 */
	public GL0050ApproveInputInstructionPanel(GL0050ApproveInputInstructionPanelCtrl ctrl) {

		// The wait cursor covers the whole build and base-class initialisation and is switched
		// back at the end of the constructor.
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// コントローラ保持
		this.ctrl = ctrl;

		// コンポーネント初期化
		initComponents();

		// Called only after initComponents has created, configured and laid out every component,
		// tab numbers included, so the base-class set-up works on the finished panel.
		super.initPanel();

		// Restores the normal pointer once construction is complete.
		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * コンポーネントの初期化
	 */
	protected void initComponents() {

		// All widgets are created before any layout or listener code runs, so the configuration
		// below and the anonymous listeners never touch an unset field.
		pnlHeader = new TPanel();
		ctrlBeginSlipNumber = new TLabelField();
		ctrlEndSlipNumber = new TLabelField();
		dtBeginSlipDate = new TLabelPopupCalendar();
		dtEndSlipDate = new TLabelPopupCalendar();
		dtBeginPaymentOrCashInDate = new TLabelPopupCalendar();
		dtEndPaymentOrCashInDate = new TLabelPopupCalendar();
		ctrlInputDepartment = new TButtonField();
		ctrlInputPerson = new TButtonField();
		sprHeader = new JSeparator();

		pnlUpdateDivision = new TPanel();
		// The state list is built first and then narrowed by setVisibleList in the block below.
		ssUpdateDivision = new TSlipStateListTable(false);
		{
			// 表示する伝票状態
			List<Integer> visibleCodeList = new LinkedList<Integer>();
			// Only the four state codes added here are handed to setVisibleList; adding or
			// removing a value here changes the set the list is limited to.
			visibleCodeList.add(Integer.valueOf(2));
			visibleCodeList.add(Integer.valueOf(11));
			visibleCodeList.add(Integer.valueOf(3));
			visibleCodeList.add(Integer.valueOf(12));
			// The narrowing is applied right after construction, before the list is placed in
			// pnlUpdateDivision.
			ssUpdateDivision.setVisibleList(visibleCodeList);
		}

		pnlSlipType = new TPanel();
		{
			// Eighteen kind codes as strings, some alphanumeric; they are copied one by one into
			// includeCodeList, keeping the array order.
			String[] codeList = new String[] { "11", "12", "13", "14", "15", "21", "22", "23", "24", "25", "26", "27",
					"28", "2E", "2T", "31", "32", "33" };
			List<String> includeCodeList = new LinkedList<String>();
			for (int i = 0; i < codeList.length; i++) {
				includeCodeList.add(codeList[i]);
			}
			// The kind list is built only after includeCodeList is complete, and is scoped to the
			// company code of the current login session read from the TClientLoginInfo singleton.
			ssSlipType = new TSlipKindListTable(TClientLoginInfo.getInstance().getCompanyCode(), false, includeCodeList);
		}

		pnlButton = new TPanel();
		btnSearch = new TButton();
		btnApprove = new TButton();
		btnNegation = new TButton();
		btnApprovalCancell = new TButton();
		btnAllSelections = new TButton();
		btnDrilldown = new TButton();

		pnlSlipList = new TPanel();
		ssSlipList = new TTable();

		// The outer panel is a three-part GridBagLayout: header, button row and slip table.
		this.setLayout(new GridBagLayout());

		// Maximum, minimum and preferred sizes are all 800x600, so the layout cannot grow or
		// shrink the panel; the header (133), button row (40) and table (415) heights below fill
		// 588 of the 600 pixels.
		this.setMaximumSize(new Dimension(800, 600));
		this.setMinimumSize(new Dimension(800, 600));
		this.setPreferredSize(new Dimension(800, 600));

		pnlHeader.setLayout(new GridBagLayout());

		// Header height fixed at 133 pixels by giving all three size hints the same value.
		pnlHeader.setMaximumSize(new Dimension(800, 133));
		pnlHeader.setMinimumSize(new Dimension(800, 133));
		pnlHeader.setPreferredSize(new Dimension(800, 133));

		// Start slip-number field: 150-pixel input, at most 20 characters, first in the tab order
		// (1), with the IME turned off.
		ctrlBeginSlipNumber.setLabelHAlignment(3);
		ctrlBeginSlipNumber.setLangMessageID("C00605");
		ctrlBeginSlipNumber.setFieldSize(150);
		ctrlBeginSlipNumber.setMaxLength(20);
		ctrlBeginSlipNumber.setTabControlNo(1);
		ctrlBeginSlipNumber.setImeMode(false);

		// The label gets the same 89x20 through all four size setters so no layout pass can resize
		// it.
		ctrlBeginSlipNumber.getLabel().setPreferredSize(new Dimension(89, 20));
		ctrlBeginSlipNumber.getLabel().setSize(89, 20);
		ctrlBeginSlipNumber.getLabel().setMaximumSize(new Dimension(89, 20));
		ctrlBeginSlipNumber.getLabel().setMinimumSize(new Dimension(89, 20));
		ctrlBeginSlipNumber.getLabel().setAutoscrolls(true);

		// Header grid: row 0 holds the separator, rows 1 to 5 hold the inputs in column 0, and
		// columns 2 and 3 hold the two lists spanning rows 1 to 5.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Start and end fields share cell (0,1); this one is anchored WEST with a 28-pixel left
		// inset, and the end field below is anchored EAST across two columns, so the pair reads
		// left to right in one row.
		gridBagConstraints.insets = new Insets(5, 28, 0, 0);
		pnlHeader.add(ctrlBeginSlipNumber, gridBagConstraints);

		ctrlEndSlipNumber.setLabelSize(15);
		ctrlEndSlipNumber.setLangMessageID("C01333");
		ctrlEndSlipNumber.setLabelHAlignment(3);
		ctrlEndSlipNumber.setMaxLength(20);
		ctrlEndSlipNumber.setFieldSize(150);
		ctrlEndSlipNumber.setTabControlNo(2);
		ctrlEndSlipNumber.setImeMode(false);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		// A 185-pixel left inset and a 16-pixel right inset keep the end field clear of the start
		// field while both sit in column 0.
		gridBagConstraints.insets = new Insets(5, 185, 0, 16);
		pnlHeader.add(ctrlEndSlipNumber, gridBagConstraints);

		// Start slip date, tab order 3; its label is 60 wide against 15 for the matching end
		// label.
		dtBeginSlipDate.setLabelHAlignment(3);
		dtBeginSlipDate.setLabelSize(60);
		dtBeginSlipDate.setLangMessageID("C00599");
		dtBeginSlipDate.setTabEnabled(true);
		dtBeginSlipDate.setTabControlNo(3);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 62, 0, 0);
		pnlHeader.add(dtBeginSlipDate, gridBagConstraints);

		// Each of the four date pickers is limited to 1900-01-01 through 2099-12-31; a new date
		// picker should get the same two limits.
		dtBeginSlipDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtBeginSlipDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

		dtEndSlipDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtEndSlipDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

		dtEndSlipDate.setLabelSize(15);
		dtEndSlipDate.setLabelHAlignment(3);
		dtEndSlipDate.setLangMessageID("C01333");
		dtEndSlipDate.setTabEnabled(true);
		dtEndSlipDate.setTabControlNo(4);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		// Same EAST-anchor pattern as the slip-number row, but with a 165-pixel right inset
		// pulling the end date left, next to its start date.
		gridBagConstraints.insets = new Insets(5, 0, 0, 165);
		pnlHeader.add(dtEndSlipDate, gridBagConstraints);

		// Start payment/receipt date, tab order 5, 70-pixel label, row 3.
		dtBeginPaymentOrCashInDate.setLabelHAlignment(3);
		dtBeginPaymentOrCashInDate.setLabelSize(70);
		dtBeginPaymentOrCashInDate.setLangMessageID("C00600");
		dtBeginPaymentOrCashInDate.setTabControlNo(5);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 52, 0, 0);
		pnlHeader.add(dtBeginPaymentOrCashInDate, gridBagConstraints);

		dtBeginPaymentOrCashInDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtBeginPaymentOrCashInDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

		dtEndPaymentOrCashInDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtEndPaymentOrCashInDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

		dtEndPaymentOrCashInDate.setLabelSize(15);
		dtEndPaymentOrCashInDate.setLabelHAlignment(3);
		dtEndPaymentOrCashInDate.setLangMessageID("C01333");
		dtEndPaymentOrCashInDate.setTabControlNo(6);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 165);
		pnlHeader.add(dtEndPaymentOrCashInDate, gridBagConstraints);

		// Department lookup: 85-pixel button, 120-pixel field of up to 10 characters, 220-pixel
		// notice area, tab order 7.
		ctrlInputDepartment.setButtonSize(85);
		ctrlInputDepartment.setFieldSize(120);
		ctrlInputDepartment.setLangMessageID("C01280");
		ctrlInputDepartment.setMaxLength(10);
		ctrlInputDepartment.setTabControlNo(7);
		ctrlInputDepartment.setImeMode(false);
		ctrlInputDepartment.setNoticeSize(220);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;		
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 37, 0, 0);
		pnlHeader.add(ctrlInputDepartment, gridBagConstraints);

		// When the department value has not changed since the last check, verification passes at
		// once with no controller call; otherwise the controller's lookup decides the result.
		ctrlInputDepartment.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlInputDepartment.isValueChanged()) {
					return true;
				}

				return departmentFocusLost();
			}
		});

		// The field's button starts the controller's search for this field rather than validating
		// typed input.
		ctrlInputDepartment.getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				btnInputDepartmented();
			}
		});

		// Person lookup uses the same sizes as the department field and tab order 8, and is
		// created with setTabEnabled(false).
		ctrlInputPerson.setButtonSize(85);
		ctrlInputPerson.setFieldSize(120);
		ctrlInputPerson.setLangMessageID("C01278");
		ctrlInputPerson.setMaxLength(10);
		ctrlInputPerson.setNoticeSize(220);
		ctrlInputPerson.setTabControlNo(8);
		ctrlInputPerson.setTabEnabled(false);
		ctrlInputPerson.setImeMode(false);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Only this last input row has a 5-pixel bottom inset, which separates the inputs from the
		// bottom of the header.
		gridBagConstraints.insets = new Insets(5, 37, 5, 0);
		pnlHeader.add(ctrlInputPerson, gridBagConstraints);

		// Same pattern as the department verifier: an unchanged value passes, and a changed one
		// goes to the controller's person check.
		ctrlInputPerson.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlInputPerson.isValueChanged()) {
					return true;
				}

				return inputPersonFocusLost();
			}
		});

		// Routes the person field's button to the controller's person search.
		ctrlInputPerson.getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				btnInputPerson();
			}
		});

		// Separator fixed at 800x3 and placed in row 0, spanning all four header columns.
		sprHeader.setMaximumSize(new Dimension(800, 3));
		sprHeader.setMinimumSize(new Dimension(800, 3));
		sprHeader.setPreferredSize(new Dimension(800, 3));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 4;
		pnlHeader.add(sprHeader, gridBagConstraints);

		// An X-axis BoxLayout with a fixed 125x120 size gives the state list the panel's whole
		// area.
		pnlUpdateDivision.setLayout(new BoxLayout(pnlUpdateDivision, BoxLayout.X_AXIS));

		pnlUpdateDivision.setMaximumSize(new Dimension(125, 120));
		pnlUpdateDivision.setMinimumSize(new Dimension(125, 120));
		pnlUpdateDivision.setPreferredSize(new Dimension(125, 120));

		// Tab order 9, after the last header input and before the kind list.
		ssUpdateDivision.setTabControlNo(9);
		pnlUpdateDivision.add(ssUpdateDivision);

		gridBagConstraints = new GridBagConstraints();
		// Column 2, spanning rows 1 to 5, so the list sits beside all five input rows.
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridheight = 5;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);
		pnlHeader.add(pnlUpdateDivision, gridBagConstraints);

		pnlSlipType.setLayout(new BoxLayout(pnlSlipType, BoxLayout.X_AXIS));

		pnlSlipType.setMaximumSize(new Dimension(225, 120));
		pnlSlipType.setMinimumSize(new Dimension(225, 120));
		pnlSlipType.setPreferredSize(new Dimension(225, 120));

		// Tab order 10 is the last of the header.
		ssSlipType.setTabControlNo(10);
		pnlSlipType.add(ssSlipType);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridheight = 5;
		// The negative left inset of -5 draws the kind list 5 pixels toward the state list, and
		// the 25-pixel right inset keeps space at the header's right edge.
		gridBagConstraints.insets = new Insets(0, -5, 0, 25);
		pnlHeader.add(pnlSlipType, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The header goes in row 1 of the outer grid, anchored WEST with a 5-pixel left inset.
		this.add(pnlHeader, gridBagConstraints);

		// Button row fixed at 800x40; its buttons are added with default constraints, so they line
		// up in the order they are added.
		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));

		// Search button: F1 shortcut, 120x25, tab order 12; the later buttons continue the
		// sequence with F2 to F6 and tab orders 13 to 17.
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setMaximumSize(new Dimension(120, 25));
		btnSearch.setMinimumSize(new Dimension(120, 25));
		btnSearch.setPreferredSize(new Dimension(120, 25));
		btnSearch.setTabControlNo(12);
		// Runs the search handler, which calls the controller's find.
		btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSearchActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 10);
		// Only the first button has a 10-pixel left inset; each later one uses 0 on the left and
		// 10 on the right, so the gaps stay even.
		pnlButton.add(btnSearch, gridBagConstraints);

		btnApprove.setLangMessageID("C01168");
		btnApprove.setShortcutKey(KeyEvent.VK_F2);
		btnApprove.setMaximumSize(new Dimension(120, 25));
		btnApprove.setMinimumSize(new Dimension(120, 25));
		btnApprove.setPreferredSize(new Dimension(120, 25));
		btnApprove.setTabControlNo(13);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnApprove, gridBagConstraints);

		btnApprove.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnApproveActionPerformed();
			}
		});

		btnNegation.setLangMessageID("C00447");
		btnNegation.setShortcutKey(KeyEvent.VK_F3);
		btnNegation.setMaximumSize(new Dimension(120, 25));
		btnNegation.setMinimumSize(new Dimension(120, 25));
		btnNegation.setPreferredSize(new Dimension(120, 25));
		btnNegation.setTabControlNo(14);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnNegation, gridBagConstraints);

		btnNegation.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnNegationActionPerformed();
			}
		});

		btnApprovalCancell.setLangMessageID("C00285");
		btnApprovalCancell.setShortcutKey(KeyEvent.VK_F4);
		btnApprovalCancell.setMaximumSize(new Dimension(120, 25));
		btnApprovalCancell.setMinimumSize(new Dimension(120, 25));
		btnApprovalCancell.setPreferredSize(new Dimension(120, 25));
		btnApprovalCancell.setTabControlNo(15);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnApprovalCancell, gridBagConstraints);

		btnApprovalCancell.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnApprovalCancellActionPerformed();
			}
		});

		btnAllSelections.setLangMessageID("C00321");
		btnAllSelections.setShortcutKey(KeyEvent.VK_F5);
		btnAllSelections.setMaximumSize(new Dimension(120, 25));
		btnAllSelections.setMinimumSize(new Dimension(120, 25));
		btnAllSelections.setPreferredSize(new Dimension(120, 25));
		btnAllSelections.setTabControlNo(16);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnAllSelections, gridBagConstraints);

		btnAllSelections.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnAllSelectionsActionPerformed();
			}
		});

		// The drilldown button is the only one 130 pixels wide instead of 120.
		btnDrilldown.setLangMessageID("C10017");
		btnDrilldown.setShortcutKey(KeyEvent.VK_F6);
		btnDrilldown.setMaximumSize(new Dimension(130, 25));
		btnDrilldown.setMinimumSize(new Dimension(130, 25));
		btnDrilldown.setPreferredSize(new Dimension(130, 25));
		btnDrilldown.setTabControlNo(17);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnDrilldown, gridBagConstraints);

		btnDrilldown.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnDrilldownActionPerformed();
			}
		});

		// The button row uses default grid positions with a WEST anchor and the same 5-pixel left
		// inset as the header.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.add(pnlButton, gridBagConstraints);

		// An X-axis BoxLayout lets the table take the panel's fixed 800x415 area.
		pnlSlipList.setLayout(new BoxLayout(pnlSlipList, BoxLayout.X_AXIS));

		pnlSlipList.setMaximumSize(new Dimension(800, 415));
		pnlSlipList.setMinimumSize(new Dimension(800, 415));
		pnlSlipList.setPreferredSize(new Dimension(800, 415));

		// Tab order 11 places the table after the header controls (1-10) and before the buttons
		// (12-17).
		ssSlipList.setTabControlNo(11);
		pnlSlipList.add(ssSlipList);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 5, 10, 0);
		// fill BOTH and both weights at 1.0 make the table panel the only outer component that
		// takes spare grid space.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0D;
		gridBagConstraints.weighty = 1.0D;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.add(pnlSlipList, gridBagConstraints);

		// Enables sorting, treats columns 2 and 12 as number strings, shows row labels and allows
		// selecting several rows.
		ssSlipList.setSort(true);
		ssSlipList.setNumberStringColumn(2);
		ssSlipList.setNumberStringColumn(12);
		ssSlipList.setRowLabelDisplay(true);
		ssSlipList.setSelectMaltiLine(true);
		ssSlipList.setHorizSBPosition(1);
		ssSlipList.setVertSBPosition(1);
		ssSlipList.setFocusable(true);
		// Character widths for the sixteen columns with indices 0 to 15; column 7 (58) and column
		// 14 (37) are the widest.
		ssSlipList.setCharWidth(0, 6);
		ssSlipList.setCharWidth(1, 12);
		ssSlipList.setCharWidth(2, 5);
		ssSlipList.setCharWidth(3, 7);
		ssSlipList.setCharWidth(4, 7);
		ssSlipList.setCharWidth(5, 11);
		ssSlipList.setCharWidth(6, 10);
		ssSlipList.setCharWidth(7, 58);
		ssSlipList.setCharWidth(8, 10);
		ssSlipList.setCharWidth(9, 6);
		ssSlipList.setCharWidth(10, 20);
		ssSlipList.setCharWidth(11, 8);
		ssSlipList.setCharWidth(12, 14);
		ssSlipList.setCharWidth(13, 11);
		ssSlipList.setCharWidth(14, 37);
		ssSlipList.setCharWidth(15, 10);
		// Gives btnDrilldown to the table's selection-change registration.
		ssSlipList.addSpreadSheetSelectChange(btnDrilldown);
	}

	/**
	 * 検索ボタンが押された場合
	 */
	private void btnSearchActionPerformed() {

		// フォーカスを移す
		btnSearch.grabFocus();

		// Focus moves to the button first, so the controller runs with no header field still
		// holding focus; the wait cursor then covers the search.
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// All search work is delegated; the panel neither reads the inputs nor fills the table
		// itself.
		ctrl.find();

		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 承認ボタン押下処理
	 */
	private void btnApproveActionPerformed() {

		// フォーカスを移す
		btnApprove.grabFocus();

		// Same focus-then-wait-cursor pattern as search, around the controller's approve call.
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		ctrl.approve();

		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 否認ボタン押下処理
	 */
	private void btnNegationActionPerformed() {

		// フォーカスを移す
		btnNegation.grabFocus();

		// Same pattern around the controller's negation call.
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		ctrl.negation();

		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 承認解除ボタン押下処理
	 */
	private void btnApprovalCancellActionPerformed() {

		// フォーカスを移す
		btnApprovalCancell.grabFocus();

		// Same pattern around the controller's approvalCancell call.
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		ctrl.approvalCancell();

		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 全選択ボタン押下処理
	 */
	private void btnAllSelectionsActionPerformed() {

		// フォーカスを移す
		btnAllSelections.grabFocus();

		// Unlike the other handlers, no wait cursor is set, and the controller call is queued with
		// invokeLater, so it runs on the event thread after the current event, focus change
		// included, has been handled.
		EventQueue.invokeLater(new Runnable() {

			public void run() {
				ctrl.allSelections();
			}
		});
	}

	/**
	 * ドリルダウン
	 */
	private void btnDrilldownActionPerformed() {

		// フォーカスを移す
		btnDrilldown.grabFocus();

		// Same focus-then-wait-cursor pattern around the controller's drilldown call.
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		ctrl.drilldown();

		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 部門FocusLost
	 * @return true：OK false：NG
	 */
	private boolean departmentFocusLost() {
		
		
		// Reached only from the department verifier after the value has changed; the wait cursor
		// covers the controller lookup.
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// The field itself is passed so the controller can read and update it; its boolean becomes
		// this method's result.
		boolean b = ctrl.lostFocus(ctrlInputDepartment);

		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		// Returned unchanged to the verifier: true per the method's documented OK, false per NG.
		return b;
	}

	/**
	 * 部門ボタン
	 */
	private void btnInputDepartmented() {
		// Passes the department field to the controller's search, so the controller can act on
		// that field.
		this.ctrl.curSearch(ctrlInputDepartment);
	}

	/**
	 * 入力担当者FocusLost
	 * @return true：OK false：NG
	 */
	private boolean inputPersonFocusLost() {
		
		
		// Reached only from the person verifier after a change; works like the department check
		// but calls personLostFocus.
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		
		// The controller's result is passed back unchanged, in the same way as the department
		// check.
		boolean b = ctrl.personLostFocus(ctrlInputPerson);

		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		
		return b;
	}

	/**
	 * 担当者のボタン押下
	 */
	private void btnInputPerson() {
		// Passes the person field to the controller's person search, like the department button
		// does.
		this.ctrl.personCurSearch(ctrlInputPerson);
	}
}
