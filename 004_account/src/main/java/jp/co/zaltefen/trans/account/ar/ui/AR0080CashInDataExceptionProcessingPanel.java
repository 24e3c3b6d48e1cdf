/*
 * Builds the input screen for cash-in data exception processing. The screen is a fixed 800x600
 * panel with three rows: a button bar, a header of search fields and a result table. The
 * constructor first creates and lays out every component, then configures the ten-column table and
 * its shared data source `ds`, then calls initPanel. User actions do no work here: search,
 * exception, exception-cancel, select-all, lookup dialogs and field validation are each handed to
 * the `ctrl` object passed to the constructor. Two input verifiers check a field only when its
 * value changed and it is editable.
 */
package jp.co.zaltefen.trans.account.ar.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 入金データ例外処理
 */
public class AR0080CashInDataExceptionProcessingPanel extends TPanelBusiness {

	private static final long serialVersionUID = 8035491604414332432L;

	/**
	 * CTRLクラス
	 */
	private AR0080CashInDataExceptionProcessingPanelCtrl ctrl;
	/**
	 * Backing store for ssJournal. initSpreadSheet gives it 10 columns and 0 rows, then attaches
	 * it to the table. The column count must stay equal to the length of the label and width
	 * arrays there.
	 */
	JCVectorDataSource ds = new JCVectorDataSource();
	/** 全選択 */
	TButton btnAllSelections;
	/** 例外 */
	TButton btnException;
	/** 例外取消 */
	TButton btnExceptionCancellation;
	/** 検索 */
	TImageButton btnSearch;
	/** ラジオボタングループ */
	ButtonGroup btngrpErasingDivision;

	/** 入金銀行口座フィールド */
	TButtonField ctrlBankAccount;
	/** 入金受付番号フィールド */
	TButtonField ctrlCashInAcceptNumber;
	/** 入金計上日FROM */
	TLabelPopupCalendar dtBeginAccountDay;

	/** 更新日FROM */
	TLabelPopupCalendar dtBeginUptakeDay;
	/** 入金計上日TO */
	TLabelPopupCalendar dtEndAccountDay;
	/** 更新日TO */
	TLabelPopupCalendar dtEndUptakeDay;
	/** ボタンパネル */
	TPanel pnlButton;
	/**
	 * Holds only the result table. Its constraints in initComponents use fill BOTH and weights of
	 * 1.0, so it is the row that takes any extra space.
	 */
	TPanel pnlDetail;

	/** 消込区分のパネル */
	TPanel pnlErasingDivision;
	/** ヘッダーパネル */
	TPanel pnlHeader;
	/** 全てボタン */
	TRadioButton rdoAll;
	/** 例外のボタン */
	TRadioButton rdoException;
	/** 未消込のみのボタン */
	TRadioButton rdoNotYetErasing;
	/** 区切り線 */
	JSeparator sprButton;
	/** 一覧 */
	TTable ssJournal;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl CTRLクラス
	 */
	AR0080CashInDataExceptionProcessingPanel(AR0080CashInDataExceptionProcessingPanelCtrl ctrl) {
		// ctrl is stored first because every button listener and verifier created in
		// initComponents reaches the controller through this field when it fires.
		this.ctrl = ctrl;
		// initComponents creates ssJournal and the other fields. initSpreadSheet dereferences
		// ssJournal, so running it first would throw a NullPointerException.
		initComponents();

		// 初期化設定
		initSpreadSheet();
		// initPanel runs last, after the table has its columns, styles and data source.
		initPanel();
	}

	/**
	 * スプレッドシート定義
	 */
	private void initSpreadSheet() {

		// カラム設定
		String[] columnLabelMessageIDs =
			{ "C00857", "C02438", "C01579", "C01588", "C10101", "C00123", "C10133", "C01173", "C10206", "C10207" };
		// 入金銀行 入金受付番号 入金計上日 摘要 更新日 入金額 入金摘要 消込状態
		// 例外消込日時 例外メモ
		int[] columnWidths = { 15, 10, 10, 5, 10, 13, 30, 8, 15, 15 };

		// The two arrays are parallel: entry i of each gives the label message ID and the width of
		// column i. Both hold 10 entries, matching ds.setNumColumns(10) below.
		ssJournal.initSpreadSheet(columnLabelMessageIDs, columnWidths);

		// 入金計上日：中央
		CellStyleModel stCenter = (CellStyleModel) ssJournal.getCellStyle(0, 2).clone();
		stCenter.setHorizontalAlignment(SwingConstants.CENTER);
		// Column indexes follow the label array, so columns 2, 3 and 4 are C01579, C01588 and
		// C10101. Column 7 (C01173) gets the same centred style just below.
		ssJournal.setCellStyle(-997, 2, stCenter);
		ssJournal.setCellStyle(-997, 3, stCenter);
		ssJournal.setCellStyle(-997, 4, stCenter);

		// 消込状態：中央
		ssJournal.setCellStyle(-997, 7, stCenter);

		// 入金額：右寄せ
		CellStyleModel stRight = (CellStyleModel) ssJournal.getCellStyle(0, 2).clone();
		stRight.setHorizontalAlignment(SwingConstants.RIGHT);
		// Only column 5 (C00123) is right-aligned.
		ssJournal.setCellStyle(-997, 5, stRight);

		// 左寄せ
		CellStyleModel stLeft = (CellStyleModel) ssJournal.getCellStyle(0, 2).clone();
		stLeft.setHorizontalAlignment(SwingConstants.LEFT);
		// Columns 0, 1, 6, 8 and 9 are left-aligned. With the centred columns (2, 3, 4, 7) and the
		// right-aligned column 5, each of the ten columns has an explicit alignment.
		ssJournal.setCellStyle(-997, 0, stLeft);
		ssJournal.setCellStyle(-997, 1, stLeft);
		ssJournal.setCellStyle(-997, 6, stLeft);
		ssJournal.setCellStyle(-997, 8, stLeft);
		ssJournal.setCellStyle(-997, 9, stLeft);

		// マルチ選択可能
		ssJournal.setSelectMaltiLine(true);

		// The table starts with no rows. Rows appear only after something fills ds.
		ds.setNumColumns(10);
		ds.setNumRows(0);
		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);
		// The source is attached after its column and row counts are set, so the table first sees
		// it already sized to 10 columns.
		ssJournal.setDataSource(ds);

		// テーブルスタイル設定
		setTableStyle();

	}

	/**
	 * テーブルスタイル設定
	 */
	public void setTableStyle() {
		// The default style object is changed directly, with no setter call afterwards. The white
		// background therefore applies only through the object the table itself holds. The method
		// is public, so it can be called again later.
		CellStyleModel stDefault = ssJournal.getDefaultCellStyle();
		stDefault.setBackground(Color.WHITE);
	}

	/**
	 * initComponents
	 */
	private void initComponents() {

		// Every component is created before any is configured. The verifiers and listeners below
		// refer to fields such as ctrlCashInAcceptNumber and ctrlBankAccount, which must already
		// be non-null.
		btngrpErasingDivision = new ButtonGroup();
		pnlButton = new TPanel();
		sprButton = new JSeparator();
		btnExceptionCancellation = new TButton();
		btnAllSelections = new TButton();
		btnSearch = new TImageButton(IconType.SEARCH);
		btnException = new TButton();
		pnlHeader = new TPanel();
		ctrlCashInAcceptNumber = new TButtonField();
		dtBeginAccountDay = new TLabelPopupCalendar();
		dtBeginUptakeDay = new TLabelPopupCalendar();
		dtEndAccountDay = new TLabelPopupCalendar();
		dtEndUptakeDay = new TLabelPopupCalendar();
		ctrlBankAccount = new TButtonField();
		pnlErasingDivision = new TPanel();
		rdoNotYetErasing = new TRadioButton();
		rdoAll = new TRadioButton();
		rdoException = new TRadioButton();
		pnlDetail = new TPanel();
		ssJournal = new TTable();

		// The fixed height adds up: button bar 40 + header 105 + detail 438 = 583, plus the detail
		// insets of 5 top and 10 bottom, gives 598, within the 600 set here.
		setLayout(new GridBagLayout());

		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		// Button row order by gridx: search 0 (F1), exception 1 (F2), exception-cancel 2 (F3),
		// select-all 3 (F5). Tab numbers 11 to 14 follow the same order, after header fields 1 to
		// 9 and the table at 10.
		btnExceptionCancellation.setEnabled(true);
		btnExceptionCancellation.setLangMessageID("C10025");
		btnExceptionCancellation.setShortcutKey(KeyEvent.VK_F3);
		btnExceptionCancellation.setMaximumSize(new Dimension(110, 25));
		btnExceptionCancellation.setMinimumSize(new Dimension(110, 25));
		btnExceptionCancellation.setPreferredSize(new Dimension(110, 25));
		btnExceptionCancellation.setTabControlNo(13);
		btnExceptionCancellation.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// The exception-cancel button and the exception button share ctrl.update. This one
				// passes "0" and the exception button passes "1", so the argument alone tells the
				// controller which action to take.
				ctrl.update("0");
			}
		});

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnExceptionCancellation, gridBagConstraints);

		btnAllSelections.setEnabled(true);
		btnAllSelections.setLangMessageID("C00321");
		btnAllSelections.setShortcutKey(KeyEvent.VK_F5);
		btnAllSelections.setMaximumSize(new Dimension(110, 25));
		btnAllSelections.setMinimumSize(new Dimension(110, 25));
		btnAllSelections.setPreferredSize(new Dimension(110, 25));
		btnAllSelections.setTabControlNo(14);
		btnAllSelections.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// Select-all works entirely in the controller; the panel passes no arguments.
				ctrl.allSelections();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnAllSelections, gridBagConstraints);

		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setMaximumSize(new Dimension(110, 25));
		btnSearch.setMinimumSize(new Dimension(110, 25));
		btnSearch.setPreferredSize(new Dimension(110, 25));
		btnSearch.setTabControlNo(11);
		btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// find runs only when checkPanel returns true. If the check fails, the click does
				// nothing further here.
				if (ctrl.checkPanel()) {
					ctrl.find();
				}
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnSearch, gridBagConstraints);

		btnException.setEnabled(true);
		btnException.setLangMessageID("C00293");
		btnException.setShortcutKey(KeyEvent.VK_F2);
		btnException.setMaximumSize(new Dimension(110, 25));
		btnException.setMinimumSize(new Dimension(110, 25));
		btnException.setPreferredSize(new Dimension(110, 25));
		btnException.setTabControlNo(12);
		btnException.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrl.update("1");
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnException, gridBagConstraints);

		// gridx and gridy are left at their defaults, so the button bar takes the first cell,
		// above pnlHeader (gridy 1) and pnlDetail (gridy 2).
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlButton, gridBagConstraints);

		pnlHeader.setLayout(new GridBagLayout());

		pnlHeader.setMaximumSize(new Dimension(800, 105));
		pnlHeader.setMinimumSize(new Dimension(800, 105));
		pnlHeader.setPreferredSize(new Dimension(800, 105));
		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The separator spans 11 header columns at gridy 0, above the field rows that start at
		// gridy 1.
		gridBagConstraints.gridwidth = 11;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);

		pnlHeader.add(sprButton, gridBagConstraints);

		// Accepts up to 10 characters with IME off. Notice size 0 leaves no width for a notice
		// area, unlike the bank account field, which uses 400.
		ctrlCashInAcceptNumber.setButtonSize(85);
		ctrlCashInAcceptNumber.setFieldSize(120);
		ctrlCashInAcceptNumber.setImeMode(false);
		ctrlCashInAcceptNumber.setLangMessageID("C02438");
		ctrlCashInAcceptNumber.setMaxLength(10);
		ctrlCashInAcceptNumber.setNoticeSize(0);
		ctrlCashInAcceptNumber.setTabControlNo(1);
		// Returns true without a lookup when the value is unchanged or the field is read-only.
		// Otherwise the result comes from ctrlCashInAcceptNumberValueChenged.
		ctrlCashInAcceptNumber.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				// 値変更
				if (!ctrlCashInAcceptNumber.isValueChanged()) {
					return true;
				}

				// 編集不可
				if (!ctrlCashInAcceptNumber.getField().isEditable()) {
					return true;
				}

				return ctrlCashInAcceptNumberValueChenged();

			}
		});
		ctrlCashInAcceptNumber.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlCashInAcceptNumberButton();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);
		pnlHeader.add(ctrlCashInAcceptNumber, gridBagConstraints);
		
		// Header grid by gridy: row 1 accept number, row 2 update-date range, row 3 account-date
		// range, row 4 bank account. Each range has its FROM field at gridx 0 and its TO field at
		// gridx 2. Tab order runs 1 accept number, 2–3 update dates, 4–5 account dates, 6 bank
		// account, 7–9 radio buttons.
		dtBeginAccountDay.setLabelHAlignment(SwingConstants.EAST);
		dtBeginAccountDay.setLabelSize(85);
		dtBeginAccountDay.setLangMessageID("C01579");
		dtBeginAccountDay.setTabControlNo(4);
		// All four calendars get the same minimum and maximum bounds and start empty
		// (setValue(null)).
		dtBeginAccountDay.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		dtBeginAccountDay.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtBeginAccountDay.setValue(null);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);
		pnlHeader.add(dtBeginAccountDay, gridBagConstraints);

		dtBeginUptakeDay.setLabelHAlignment(SwingConstants.EAST);
		dtBeginUptakeDay.setLabelSize(85);
		dtBeginUptakeDay.setLangMessageID("C10101");
		dtBeginUptakeDay.setTabControlNo(2);
		dtBeginUptakeDay.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		dtBeginUptakeDay.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtBeginUptakeDay.setValue(null);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);
		pnlHeader.add(dtBeginUptakeDay, gridBagConstraints);

		dtEndAccountDay.setLabelHAlignment(SwingConstants.EAST);
		// Both TO calendars use a 15-pixel label with message C01333, far narrower than the
		// 85-pixel labels of the FROM fields on the same row.
		dtEndAccountDay.setLabelSize(15);
		dtEndAccountDay.setLangMessageID("C01333");
		dtEndAccountDay.setTabControlNo(5);
		dtEndAccountDay.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		dtEndAccountDay.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtEndAccountDay.setValue(null);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(dtEndAccountDay, gridBagConstraints);

		dtEndUptakeDay.setLabelHAlignment(SwingConstants.EAST);
		dtEndUptakeDay.setLabelSize(15);
		dtEndUptakeDay.setLangMessageID("C01333");
		dtEndUptakeDay.setTabControlNo(3);
		dtEndUptakeDay.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		dtEndUptakeDay.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtEndUptakeDay.setValue(null);

		gridBagConstraints = new GridBagConstraints();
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
		// Unlike the accept-number field, this field has a 400-pixel notice area holding up to 40
		// characters.
		ctrlBankAccount.setNoticeMaxLength(40);
		ctrlBankAccount.setNoticeSize(400);
		ctrlBankAccount.setTabControlNo(6);
		ctrlBankAccount.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlBankMouseClicked();
			}
		});
		// Same rule as the accept-number verifier: skip the check when the value is unchanged or
		// the field is read-only; otherwise return the result of setBmnName.
		ctrlBankAccount.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				// 値変更
				if (!ctrlBankAccount.isValueChanged()) {
					return true;
				}

				// 編集不可
				if (!ctrlBankAccount.getField().isEditable()) {
					return true;
				}

				return setBmnName(ctrlBankAccount);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 5, 0);
		pnlHeader.add(ctrlBankAccount, gridBagConstraints);

		// 消込区分ボタングループ
		pnlErasingDivision.setLayout(new GridBagLayout());

		// The three radio buttons sit in one ButtonGroup, so only one can be selected.
		// rdoNotYetErasing is preselected, which makes it the starting choice.
		pnlErasingDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
		pnlErasingDivision.setLangMessageID("C01173");
		pnlErasingDivision.setMaximumSize(new Dimension(120, 90));
		pnlErasingDivision.setMinimumSize(new Dimension(120, 90));
		pnlErasingDivision.setPreferredSize(new Dimension(120, 90));
		rdoNotYetErasing.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpErasingDivision.add(rdoNotYetErasing);
		rdoNotYetErasing.setSelected(true);
		rdoNotYetErasing.setLangMessageID("C01319");
		rdoNotYetErasing.setMargin(new Insets(0, 0, 0, 0));
		rdoNotYetErasing.setTabControlNo(7);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(0, 10, 0, 15);
		// rdoNotYetErasing keeps default grid constraints and lands in the top cell, above
		// rdoException (gridy 1) and rdoAll (gridy 2). Tab numbers 7, 8 and 9 follow that visual
		// order.
		pnlErasingDivision.add(rdoNotYetErasing, gridBagConstraints);

		rdoAll.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpErasingDivision.add(rdoAll);
		rdoAll.setLangMessageID("C10008");
		rdoAll.setMargin(new Insets(0, 0, 0, 0));
		rdoAll.setTabControlNo(9);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);
		pnlErasingDivision.add(rdoAll, gridBagConstraints);

		rdoException.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpErasingDivision.add(rdoException);
		rdoException.setLangMessageID("C00293");
		rdoException.setMargin(new Insets(0, 0, 0, 0));
		rdoException.setTabControlNo(8);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);
		pnlErasingDivision.add(rdoException, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 1;
		// gridheight 4 lets the radio panel span header rows 1 to 4, to the right of all the
		// search fields (gridx 5).
		gridBagConstraints.gridheight = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(12, 10, 0, 0);
		pnlHeader.add(pnlErasingDivision, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlHeader, gridBagConstraints);

		// A horizontal BoxLayout with the table as its only child makes the table fill the 800x438
		// detail panel.
		pnlDetail.setLayout(new BoxLayout(pnlDetail, BoxLayout.X_AXIS));

		pnlDetail.setMaximumSize(new Dimension(800, 438));
		pnlDetail.setMinimumSize(new Dimension(800, 438));
		pnlDetail.setPreferredSize(new Dimension(800, 438));
		ssJournal.setTabControlNo(10);
		pnlDetail.add(ssJournal);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 5, 10, 0);
		// fill BOTH with weights of 1.0 gives any space left in the outer grid to the detail row.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail, gridBagConstraints);

	}

	/**
	 * ctrlBankのマウスクリック
	 */
	private void ctrlBankMouseClicked() {
		// The wait cursor is shown while the account search dialog runs, then reset to the default
		// cursor once showAccountSearchDialog returns.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// 口座検索ダイアログ表示
		ctrl.showAccountSearchDialog(ctrlBankAccount);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	private boolean setBmnName(TButtonField ctrlBankAccount) {
		// The controller receives the field together with the fixed flag string "AR_CBK_MST". Its
		// boolean answer becomes the bank account verifier's result.
		String btnFlag = "AR_CBK_MST";
		// 部門名称をセットする
		return ctrl.setBmnName(ctrlBankAccount, btnFlag);
	}

	/**
	 * 入金受付番号変更
	 * 
	 * @return 結果
	 */
	private boolean ctrlCashInAcceptNumberValueChenged() {

		try {
			// An empty field passes without a lookup. When text is present, the result of
			// ctrl.setCtlName decides.
			String strItemSystemCode = ctrlCashInAcceptNumber.getField().getText();
			if (Util.isNullOrEmpty(strItemSystemCode)) {
				return true;
			}

			// 名称をセット
			return ctrl.setCtlName(ctrlCashInAcceptNumber);

		} catch (Exception e) {
			// Any exception thrown while reading the field or during the controller lookup is
			// turned into a failed verification.
			return false;
		}

	}

	/**
	 * 入金受付番号の検索ボタン
	 */
	private void ctrlCashInAcceptNumberButton() {
		// Same cursor pattern as ctrlBankMouseClicked, around the accept-number search dialog.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// 検索ダイアログ表示
		ctrl.showCtlDialog(ctrlCashInAcceptNumber);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * @see jp.co.zaltefen.trans.common.gui.TPanelBusiness#getParentFrame()
	 */
	@Override
	public Frame getParentFrame() {
		// Only delegates to the inherited method, so the result is the same as TPanelBusiness's
		// own getParentFrame.
		return super.getParentFrame();
	}

}
