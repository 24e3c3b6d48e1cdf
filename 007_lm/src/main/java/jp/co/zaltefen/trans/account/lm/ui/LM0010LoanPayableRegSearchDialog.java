/*
 * Builds a dialog that takes a borrowing-number range, a borrowing-date range and a range option,
 * shows rows in a table, and passes every button decision to the controller it is given. The
 * constructor stores that controller first. Then initComponents creates, lays out and wires all
 * widgets, and initSpreadSheet defines the table's columns. The column headers come from the
 * logged-in company's management-division settings, and the column widths come from the
 * controller's ctlDto flags. Search runs the controller's check and, only if that passes, its
 * search; Enter runs the controller's confirm; Cancel only hides the dialog.
 */
package jp.co.zaltefen.trans.account.lm.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;

import jp.co.zaltefen.trans.account.lm.bizui.TOptionLoanManagementField;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;

/**
 * 借入金登録画面・検索ダイアログ
 */
public class LM0010LoanPayableRegSearchDialog extends TDialog {

	/** コントロール */
	protected LM0010LoanPayableRegSearchDialogCtrl ctrl;

	/** パネル */
	protected TPanel main;

	/** パネル */
	protected TPanel detail;

	/** キャンセルボタン */
	protected TButton btnCancel;

	/** 確定ボタン */
	protected TButton btnEnter;

	/** 検索ボタン */
	protected TButton btnSearch;

	/** 借入番号開始 */
	protected TLabelField ctrlBorrowingNoBegin;

	/** 借入番号終了 */
	protected TLabelField ctrlBorrowingNoEnd;

	/** 借入日 自 */
	protected TLabelPopupCalendar dtBorrowedMoneyDayBegin;

	/** 借入日 至 */
	protected TLabelPopupCalendar dtBorrowedMoneyDayEnd;

	/** 借入番号−   */
	protected TLabel lblDash1;

	/** 〜   */
	protected TLabel lblDash2;

	/** パネル */
	protected TPanel pnlCombine;

	/** パネル */
	protected TPanel pnlDetails2;

	/** パネル */
	protected TPanel pnlDetail;

	/** 範囲区分 */
	protected TOptionLoanManagementField ctrlTManagementOptionRangeUnit;

	/** スプレッドシート */
	protected TTable ssJournal;

	/** 押下ボタン決定判定 */
	protected boolean isSettle = false;

	/**
	 * コンストラクタ
	 * 
	 * @param owner 親
	 * @param modal モーダル
	 * @param ctrl コントローラ
	 * @param strTitleID タイトルのメッセージID
	 */
	public LM0010LoanPayableRegSearchDialog(Frame owner, boolean modal, LM0010LoanPayableRegSearchDialogCtrl ctrl,
		String strTitleID) {
		super(owner, modal);
		// The controller must be stored before the two init methods run. The button listeners read
		// the ctrl field, and initSpreadSheet dereferences ctrl.ctlDto to size columns, so a null
		// controller fails during construction.
		this.ctrl = ctrl;
		setLangMessageID(strTitleID);

		// initComponents must come first because initSpreadSheet configures ssJournal and
		// registers btnEnter, and both are created there; the base class's initDialog runs last,
		// once every component exists.
		initComponents();
		initSpreadSheet();
		super.initDialog();
	}

	/**
	 * 画面項目の作成
	 */
	protected void initComponents() {

		// Every widget is created before any layout code, so the placement steps below can refer
		// to any of them in whatever order they are added.
		ctrlTManagementOptionRangeUnit = new TOptionLoanManagementField();
		pnlDetails2 = new jp.co.zaltefen.trans.common.gui.TPanel();
		dtBorrowedMoneyDayBegin = new jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar();
		dtBorrowedMoneyDayEnd = new jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar();
		ctrlBorrowingNoEnd = new jp.co.zaltefen.trans.common.gui.TLabelField();
		ctrlBorrowingNoBegin = new jp.co.zaltefen.trans.common.gui.TLabelField();
		pnlCombine = new jp.co.zaltefen.trans.common.gui.TPanel();
		btnSearch = new jp.co.zaltefen.trans.common.gui.TButton();
		btnEnter = new jp.co.zaltefen.trans.common.gui.TButton();
		btnCancel = new jp.co.zaltefen.trans.common.gui.TButton();
		lblDash2 = new TLabel();
		lblDash1 = new TLabel();
		ssJournal = new TTable();
		pnlDetail = new TPanel();

		main = new TPanel();
		main.setLayout(new GridBagLayout());
		TGuiUtil.setComponentSize(main, new Dimension(800, 620));

		getContentPane().setLayout(new GridBagLayout());

		// pnlDetails2 is a three-column grid. Row 0 holds the start number, a separator label and
		// the end number; row 1 holds the start date, a separator label and the end date; row 2
		// holds the button strip across all columns. Setting minimum, preferred and maximum to the
		// same size keeps the panel from stretching.
		pnlDetails2.setLayout(new GridBagLayout());
		pnlDetails2.setMaximumSize(new Dimension(375, 250));
		pnlDetails2.setMinimumSize(new Dimension(375, 250));
		pnlDetails2.setPreferredSize(new Dimension(375, 250));
		dtBorrowedMoneyDayBegin.setLabelHAlignment(3);
		dtBorrowedMoneyDayBegin.setLabelSize(45);
		dtBorrowedMoneyDayBegin.setLangMessageID("C02815");
		dtBorrowedMoneyDayBegin.setTabControlNo(3);
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(3, 24, 2, 0);
		pnlDetails2.add(dtBorrowedMoneyDayBegin, gridBagConstraints);
		// Both date pickers start empty rather than holding a default date.
		dtBorrowedMoneyDayBegin.setValue(null);
		dtBorrowedMoneyDayEnd.setLabelHAlignment(3);
		dtBorrowedMoneyDayEnd.setLabelSize(58);
		dtBorrowedMoneyDayEnd.setLangMessageID("C02815");
		dtBorrowedMoneyDayEnd.setTabControlNo(4);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		// REMAINDER makes the end date the last cell in row 1.
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(3, 0, 2, 0);
		pnlDetails2.add(dtBorrowedMoneyDayEnd, gridBagConstraints);
		dtBorrowedMoneyDayEnd.setValue(null);
		ctrlBorrowingNoEnd.setFieldSize(75);
		ctrlBorrowingNoEnd.setLabelSize(55);
		ctrlBorrowingNoEnd.setLangMessageID("C01895");
		ctrlBorrowingNoEnd.setTabControlNo(2);
		// The start and end number fields get the same 10-character limit and the same
		// setImeMode(false) call, so both ends of the range accept the same input; change them
		// together.
		ctrlBorrowingNoEnd.setMaxLength(10);
		ctrlBorrowingNoEnd.setLangMessageID("C01895");
		ctrlBorrowingNoEnd.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		// The 55-pixel top inset on row 0 pushes the number range down, while row 1 uses 3.
		// Changing either value shifts the vertical gap between the two ranges.
		gridBagConstraints.insets = new Insets(55, 0, 0, 57);
		pnlDetails2.add(ctrlBorrowingNoEnd, gridBagConstraints);
		ctrlBorrowingNoBegin.setFieldSize(75);
		ctrlBorrowingNoBegin.setLabelSize(55);
		ctrlBorrowingNoBegin.setLangMessageID("C01895");
		ctrlBorrowingNoBegin.setTabControlNo(1);
		ctrlBorrowingNoBegin.setMaxLength(10);
		ctrlBorrowingNoBegin.setLangMessageID("C01895");
		ctrlBorrowingNoBegin.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(55, 14, 0, 0);
		pnlDetails2.add(ctrlBorrowingNoBegin, gridBagConstraints);
		pnlCombine.setLayout(new GridBagLayout());
		pnlCombine.setMaximumSize(new Dimension(360, 35));
		pnlCombine.setMinimumSize(new Dimension(360, 35));
		pnlCombine.setPreferredSize(new Dimension(360, 35));
		btnSearch.setLangMessageID("C00155");
		btnSearch.setTabControlNo(5);
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.setMaximumSize(new Dimension(90, 23));
		btnSearch.setMinimumSize(new Dimension(90, 23));
		btnSearch.setPreferredSize(new Dimension(90, 23));
		// The wait cursor is set before the controller calls and reset after them. searchData is
		// only reached when checkDialog returns true, so input checks live in the controller, not
		// in this dialog.
		btnSearch.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				LM0010LoanPayableRegSearchDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				if (ctrl.checkDialog()) {
					ctrl.searchData();
				}
				LM0010LoanPayableRegSearchDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 10, 0, 18);
		pnlCombine.add(btnSearch, gridBagConstraints);
		btnEnter.setLangMessageID("C01019");
		btnEnter.setTabControlNo(6);
		btnEnter.setShortcutKey(KeyEvent.VK_F8);
		btnEnter.setMaximumSize(new Dimension(90, 23));
		btnEnter.setMinimumSize(new Dimension(90, 23));
		btnEnter.setPreferredSize(new Dimension(90, 23));
		// Enter calls confirmData with no check of its own; any validation or closing of the
		// dialog happens on the controller's side.
		btnEnter.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				LM0010LoanPayableRegSearchDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.confirmData();
				LM0010LoanPayableRegSearchDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		// Enter starts disabled, so the user cannot confirm until other code enables it; the
		// button is also handed to the table's selection-change registration in initSpreadSheet.
		btnEnter.setEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 17);
		pnlCombine.add(btnEnter, gridBagConstraints);
		btnCancel.setLangMessageID("C00405");
		btnCancel.setTabControlNo(7);
		btnCancel.setShortcutKey(KeyEvent.VK_F12);
		// Cancel only hides the dialog. It neither calls the controller nor disposes the window,
		// so the same instance and its entered values remain if it is shown again.
		btnCancel.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent e) {
				LM0010LoanPayableRegSearchDialog.this.setVisible(false);
			}
		});
		btnCancel.setMaximumSize(new Dimension(90, 23));
		btnCancel.setMinimumSize(new Dimension(90, 23));
		btnCancel.setPreferredSize(new Dimension(90, 23));
		pnlCombine.add(btnCancel, new GridBagConstraints());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.anchor = GridBagConstraints.SOUTH;
		// The button strip sits in row 2 with a 106-pixel top inset and is anchored to the bottom
		// of its two-row area.
		gridBagConstraints.insets = new Insets(106, 0, 0, 5);
		pnlDetails2.add(pnlCombine, gridBagConstraints);
		lblDash2.setLangMessageID("C01333");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(3, 6, 0, 0);
		pnlDetails2.add(lblDash2, gridBagConstraints);
		lblDash1.setLangMessageID("C01333");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(55, 6, 0, 0);
		pnlDetails2.add(lblDash1, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(3, 3, 8, 0);
		// main is a two-row grid. Row 0 holds pnlDetail, which contains the table, across both
		// columns; row 1 holds the criteria panel in column 0 and the range option field in column
		// 1.
		main.add(pnlDetails2, gridBagConstraints);
		ctrlTManagementOptionRangeUnit.setTabControl(8);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 8, 10, 10);
		main.add(ctrlTManagementOptionRangeUnit, gridBagConstraints);
		detail = new TPanel();
		// detail uses a horizontal BoxLayout with a fixed 770x355 size, and the table is its only
		// child.
		detail.setLayout(new BoxLayout(detail, BoxLayout.X_AXIS));
		detail.setMaximumSize(new Dimension(770, 355));
		detail.setMinimumSize(new Dimension(770, 355));
		detail.setPreferredSize(new Dimension(770, 355));
		detail.add(ssJournal);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlDetail.add(detail, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(2, 0, 0, 8);
		main.add(pnlDetail, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		getContentPane().add(main, gridBagConstraints);
		// pack sizes the dialog from the preferred sizes fixed above. Focus then goes to the start
		// number field, so typing begins there.
		pack();
		ctrlBorrowingNoBegin.requestTextFocus();
	}

	/**
	 * スプレッドシートの処理
	 */
	protected void initSpreadSheet() {

		// Headers for the six management columns depend on the login company. For each division,
		// the company's own name is used when its flag is on; otherwise a fixed message ID is
		// used. Both arrays need at least six entries, or the indexing below throws
		// ArrayIndexOutOfBoundsException.
		TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();

		boolean[] mngViews = compInfo.isUseManageDivs();

		String[] mngNames = compInfo.getManageDivNames();

		// For example, if mngViews[0] is false, column 3's header is the message ID C01025 instead
		// of mngNames[0].
		String knr1Name = mngViews[0] ? mngNames[0] : "C01025";
		String knr2Name = mngViews[1] ? mngNames[1] : "C01027";
		String knr3Name = mngViews[2] ? mngNames[2] : "C01029";
		String knr4Name = mngViews[3] ? mngNames[3] : "C01031";
		String knr5Name = mngViews[4] ? mngNames[4] : "C01033";
		String knr6Name = mngViews[5] ? mngNames[5] : "C01035";

		// These 19 header IDs map one-to-one to the 19 columns declared on the data source below.
		// The last entry has an empty ID and is given width 0.
		String[] labelIDs =
			new String[] { "C01895", "C02690", "C00533", knr1Name, knr2Name, knr3Name, knr4Name, knr5Name, knr6Name,
				"C00384", "C02887", "C02696", "C00665", "C00556", "C00126", "C02815", "C03071", "C03072", "" };

		// Header text and column width are decided from different sources. A management column can
		// take its header from login info yet receive width 0 when the matching ctlDto flag is
		// off.
		int[] width = new int[20];

		width[0] = 5;

		width[1] = 8;

		width[2] = 8;

		// For example, if ctrl.ctlDto.isLM_KNR_KBN_1() returns false, column 3 gets width 0 but
		// keeps the header chosen above.
		width[3] = (ctrl.ctlDto.isLM_KNR_KBN_1()) ? 8 : 0;

		width[4] = (ctrl.ctlDto.isLM_KNR_KBN_2()) ? 8 : 0;

		width[5] = (ctrl.ctlDto.isLM_KNR_KBN_3()) ? 8 : 0;

		width[6] = (ctrl.ctlDto.isLM_KNR_KBN_4()) ? 8 : 0;

		width[7] = (ctrl.ctlDto.isLM_KNR_KBN_5()) ? 8 : 0;

		width[8] = (ctrl.ctlDto.isLM_KNR_KBN_6()) ? 8 : 0;

		width[9] = 15;

		width[10] = 10;

		width[11] = 10;

		width[12] = 6;

		width[13] = 6;

		width[14] = 6;

		width[15] = 7;

		width[16] = 7;

		width[17] = 7;

		width[18] = 0;

		ssJournal.initSpreadSheet(labelIDs, width);

		// Both new styles are copies of the table's default style and differ from it only in
		// horizontal alignment. The first is applied to columns 10, 11, 13 and 14, and the second
		// to columns 15 to 17; column 12 and all other columns keep the default style.
		CellStyleModel stDefault = ssJournal.getDefaultCellStyle();

		CellStyleModel stEditFalseRight = new JCCellStyle(stDefault);
		stEditFalseRight.setHorizontalAlignment(4);

		CellStyleModel stEditFalseCenter = new JCCellStyle(stDefault);
		stEditFalseCenter.setHorizontalAlignment(0);

		ssJournal.setCellStyle(-997, 10, stEditFalseRight);

		ssJournal.setCellStyle(-997, 11, stEditFalseRight);

		ssJournal.setCellStyle(-997, 13, stEditFalseRight);

		ssJournal.setCellStyle(-997, 14, stEditFalseRight);

		ssJournal.setCellStyle(-997, 15, stEditFalseCenter);

		ssJournal.setCellStyle(-997, 16, stEditFalseCenter);

		ssJournal.setCellStyle(-997, 17, stEditFalseCenter);

		ssJournal.setHorizSBPosition(1);

		ssJournal.setVertSBPosition(1);

		// This hands btnEnter to the table's selection-change hook, the only place in this class
		// that links the initially disabled Enter button to the table.
		ssJournal.addSpreadSheetSelectChange(btnEnter);

		// The table starts with an empty source of 19 columns and 0 rows, matching the 19 header
		// IDs; rows must be put into this source later for anything to appear.
		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setNumColumns(19);
		ds.setNumRows(0);

		ssJournal.setDataSource(ds);

	}

}
