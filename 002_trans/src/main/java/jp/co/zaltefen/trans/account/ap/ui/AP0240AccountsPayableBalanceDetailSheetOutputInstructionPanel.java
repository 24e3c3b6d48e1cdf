/*
 * Builds a fixed 800 by 600 form: a row of five action buttons, a block of condition inputs, and a
 * 14-column results table below. The inputs are a date calendar, a payer lookup, an item field, a
 * two-way sort choice, two update-division check boxes and an organization unit selector. The
 * panel holds no business logic: every button, the payer lookup button and the payer field's input
 * check call a method on the ctrl object passed to the constructor. The widgets and the table's
 * data source are package-visible fields, so the ctrl class in the same package can reach them
 * directly.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.data.JCVectorDataSource;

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
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.bizui.TItemField;
import jp.co.zaltefen.trans.common.bizui.TOrganizationUnit;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 買掛残高明細表出力のUIクラス
 */
public class AP0240AccountsPayableBalanceDetailSheetOutputInstructionPanel extends TPanelBusiness {

	/** シリアルID */
	private static final long serialVersionUID = 1745291065611312758L;

	/** ctrlクラス */
	protected AP0240AccountsPayableBalanceDetailSheetOutputInstructionPanelCtrl ctrl;

	/** dataSource */
	JCVectorDataSource ds = new JCVectorDataSource();

	/**
	 * Starts disabled, and no code in this class enables it; its state is tied to the table
	 * through the selection-change registration made at the end of initComponents.
	 */
	TButton btnDrillDown;

	TImageButton btnExcel;

	TImageButton btnPreview;

	TButton btnPrint;

	TImageButton btnSearch;

	/**
	 * Groups the two sort radio buttons so that selecting one clears the other.
	 */
	ButtonGroup btngrpSort;

	TCheckBox chkApprove;

	TCheckBox chkEntry;

	TItemField ctrlItem;

	/**
	 * Payer code lookup. It takes input up to 10 characters with IME off, is checked by an input
	 * verifier that calls the ctrl, and has a button that opens the ctrl's search dialog.
	 */
	TButtonField ctrlPayer;

	TLabelPopupCalendar dtObjectAppropriateDay;

	TPanel pnlBase;

	TPanel pnlButton;

	TPanel pnlDetail1;

	TPanel pnlDetail2;

	TPanel pnlSort;

	TPanel pnlSubordinateDepartment;

	TPanel pnlUpdateDivision;

	TRadioButton rdoItem;

	TRadioButton rdoPayer;

	JSeparator sprButton;

	/**
	 * Results table; its columns come from initSpreadSheet and its rows come from the shared ds
	 * data source.
	 */
	TTable ssJournal;

	TOrganizationUnit ctrlOrganizationUnit;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl
	 */
	public AP0240AccountsPayableBalanceDetailSheetOutputInstructionPanel(AP0240AccountsPayableBalanceDetailSheetOutputInstructionPanelCtrl ctrl) {
		// Stored before any widget exists; each listener added later reaches ctrl only when it
		// fires, so every handler needs this field set.
		this.ctrl = ctrl;

		initComponents();

		// Must follow initComponents, because ssJournal is only created there and would still be
		// null here.
		initSpreadSheet();

		initPanel();

	}

	/**
	 * Sets the table's column headings and widths from two parallel arrays, then attaches the
	 * shared data source. Position i in the ID array and position i in the width array describe
	 * the same column.
	 */
	private void initSpreadSheet() {

		String[] columnLabelMessageIDs = { "C00467", "C00723", "C01690", "C02467", "C00581", "C00572", "C00700", "C00371", "C00123", "C10377",
				"C01100", "C00599", "C00605", "C01708" };

		// Fourteen widths, matching the fourteen label IDs above; adding or removing a column
		// means changing both arrays and the column count below.
		int[] columnWidths = { 10, 10, 10, 10, 10, 10, 10, 3, 17, 17, 10, 10, 12, 12 };

		ssJournal.initSpreadSheet(columnLabelMessageIDs, columnWidths);

		// The column count must equal the array lengths. The row count of zero makes the table
		// start empty until rows are put into ds.
		ds.setNumColumns(14);
		ds.setNumRows(0);
		ssJournal.setDataSource(ds);

	}

	/**
	 * Creates every widget first, then sets each one up and places it into nested GridBagLayouts.
	 * The outer panel has pnlBase on top and the table panel below. Inside pnlBase are the button
	 * row, a separator, and then the condition block beside the organization unit.
	 */
	protected void initComponents() {
		btngrpSort = new ButtonGroup();
		pnlBase = new TPanel();
		ctrlOrganizationUnit = new TOrganizationUnit();
		sprButton = new JSeparator();
		pnlButton = new TPanel();
		btnSearch = new TImageButton(IconType.SEARCH);
		btnDrillDown = new TButton();
		btnPrint = new TButton();
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);
		pnlDetail1 = new TPanel();
		pnlUpdateDivision = new TPanel();
		chkEntry = new TCheckBox();
		chkApprove = new TCheckBox();
		pnlSort = new TPanel();
		rdoPayer = new TRadioButton();
		rdoItem = new TRadioButton();
		ctrlPayer = new TButtonField();
		ctrlItem = new TItemField();
		dtObjectAppropriateDay = new TLabelPopupCalendar();
		pnlDetail2 = new TPanel();
		ssJournal = new TTable();

		setLayout(new GridBagLayout());

		// Maximum, minimum and preferred sizes are all equal, which pins the panel to one size
		// whatever the container offers.
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		pnlBase.setLayout(new GridBagLayout());

		pnlBase.setMaximumSize(new Dimension(800, 173));
		pnlBase.setMinimumSize(new Dimension(800, 173));
		pnlBase.setPreferredSize(new Dimension(800, 173));
		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		btnSearch.setLangMessageID("C00155");
		btnSearch.setMaximumSize(new Dimension(130, 25));
		btnSearch.setMinimumSize(new Dimension(130, 25));
		btnSearch.setPreferredSize(new Dimension(130, 25));
		// Tab control numbers run 1 to 8 for the condition inputs, 14 for the table and 15 to 19
		// for the five buttons.
		btnSearch.setTabControlNo(15);
		// The buttons use F1 (search), F2 (drill down), F6 (print), F7 (preview) and F9 (Excel).
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSearchActionPerformed();
			}
		});
		// Each component gets a fresh constraints object, so settings such as gridx or insets from
		// the previous component don't carry over.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnSearch, gridBagConstraints);

		btnDrillDown.setLangMessageID("C10017");
		btnDrillDown.setEnabled(false);
		btnDrillDown.setMaximumSize(new Dimension(130, 25));
		btnDrillDown.setMinimumSize(new Dimension(130, 25));
		btnDrillDown.setPreferredSize(new Dimension(130, 25));
		btnDrillDown.setTabControlNo(16);
		btnDrillDown.setShortcutKey(KeyEvent.VK_F2);
		btnDrillDown.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnDrillDownActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnDrillDown, gridBagConstraints);

		btnPrint.setLangMessageID("C00017");
		btnPrint.setMaximumSize(new Dimension(130, 25));
		btnPrint.setMinimumSize(new Dimension(130, 25));
		btnPrint.setPreferredSize(new Dimension(130, 25));
		btnPrint.setTabControlNo(17);
		btnPrint.setShortcutKey(KeyEvent.VK_F6);
		btnPrint.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnPrintActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnPrint, gridBagConstraints);

		btnPreview.setLangMessageID("C10019");
		btnPreview.setMaximumSize(new Dimension(130, 25));
		btnPreview.setMinimumSize(new Dimension(130, 25));
		btnPreview.setPreferredSize(new Dimension(130, 25));
		btnPreview.setTabControlNo(18);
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
		btnExcel.setMaximumSize(new Dimension(130, 25));
		btnExcel.setMinimumSize(new Dimension(130, 25));
		btnExcel.setPreferredSize(new Dimension(130, 25));
		btnExcel.setTabControlNo(19);
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnExcelActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();

		// The last button has no right inset, unlike the 10-pixel gap after each earlier button,
		// so the row ends without a trailing gap.
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnExcel, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// Spans two columns because row 2 below holds two cells: the condition block and the
		// organization unit.
		gridBagConstraints.gridwidth = 2;
		pnlBase.add(pnlButton, gridBagConstraints);

		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(0, 0, 0, 0);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		pnlBase.add(sprButton, gridBagConstraints);

		pnlDetail1.setLayout(new GridBagLayout());

		pnlDetail1.setMaximumSize(new Dimension(350, 130));
		pnlDetail1.setMinimumSize(new Dimension(350, 130));
		pnlDetail1.setPreferredSize(new Dimension(350, 130));
		dtObjectAppropriateDay.setLabelHAlignment(3);
		dtObjectAppropriateDay.setLabelSize(85);
		dtObjectAppropriateDay.setLangMessageID("C10255");
		dtObjectAppropriateDay.setTabControlNo(1);
		// Limits the dates the popup calendar lets the user pick to a fixed minimum and maximum.
		dtObjectAppropriateDay.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		dtObjectAppropriateDay.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		// The control sits in a centred two-column cell; the 165-pixel right inset shrinks that
		// area and shifts the control left.
		gridBagConstraints.insets = new Insets(5, 0, 0, 165);
		pnlDetail1.add(dtObjectAppropriateDay, gridBagConstraints);

		ctrlPayer.setButtonSize(85);
		ctrlPayer.setFieldSize(85);
		ctrlPayer.setImeMode(false);
		ctrlPayer.setLangMessageID("C01690");
		ctrlPayer.setMaxLength(10);
		ctrlPayer.setNoticeSize(168);
		ctrlPayer.setTabControlNo(2);
		ctrlPayer.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				// A read-only payer field is accepted without calling the ctrl check, since its
				// value can't have been changed by typing.
				if (!ctrlPayer.getField().isEditable()) {
					return true;
				}

				// Returns the ctrl check's result unchanged, so the ctrl decides whether the
				// entered payer code is accepted.
				return ctrlPayerFocusLostActionPerformed();
			}
		});
		ctrlPayer.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlPayerActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail1.add(ctrlPayer, gridBagConstraints);

		ctrlItem.setButtonSize(85);
		ctrlItem.setFieldSize(85);
		ctrlItem.setNoticeSize(168);
		ctrlItem.setTabControlNo(3);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(5, 0, 5, 0);
		pnlDetail1.add(ctrlItem, gridBagConstraints);

		pnlUpdateDivision.setLayout(new GridBagLayout());

		pnlUpdateDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
		pnlUpdateDivision.setLangMessageID("C01069");
		pnlUpdateDivision.setMaximumSize(new Dimension(130, 50));
		pnlUpdateDivision.setMinimumSize(new Dimension(130, 50));
		pnlUpdateDivision.setPreferredSize(new Dimension(130, 50));
		chkEntry.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkEntry.setLangMessageID("C01258");
		chkEntry.setMargin(new Insets(0, 0, 0, 0));
		chkEntry.setTabControlNo(6);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(0, 0, 5, 10);
		pnlUpdateDivision.add(chkEntry, gridBagConstraints);

		chkApprove.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkApprove.setLangMessageID("C01168");
		chkApprove.setMargin(new Insets(0, 0, 0, 0));
		chkApprove.setTabControlNo(7);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlUpdateDivision.add(chkApprove, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(0, 3, 0, 0);
		// Row 3 puts the sort panel in column 0 and this panel in column 1. Their widths, 213 + 3
		// inset + 130 = 346 pixels, fit inside the 350-pixel condition block.
		pnlDetail1.add(pnlUpdateDivision, gridBagConstraints);

		pnlSort.setLayout(new GridBagLayout());

		pnlSort.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
		pnlSort.setLangMessageID("C10016");
		pnlSort.setMaximumSize(new Dimension(213, 50));
		pnlSort.setMinimumSize(new Dimension(213, 50));
		pnlSort.setPreferredSize(new Dimension(213, 50));
		rdoPayer.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpSort.add(rdoPayer);
		// Selected by default, so one sort order is always chosen even if the user never touches
		// the group.
		rdoPayer.setSelected(true);
		rdoPayer.setLangMessageID("C01690");
		rdoPayer.setMargin(new Insets(0, 0, 0, 0));
		rdoPayer.setTabControlNo(4);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlSort.add(rdoPayer, gridBagConstraints);

		rdoItem.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpSort.add(rdoItem);
		rdoItem.setLangMessageID("C00077");
		rdoItem.setMargin(new Insets(0, 0, 0, 0));
		rdoItem.setTabControlNo(5);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(0, 30, 5, 11);
		pnlSort.add(rdoItem, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		pnlDetail1.add(pnlSort, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// Anchored east with a 10-pixel left gap, so spare width in column 0 falls to the left of
		// the condition block.
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlBase.add(pnlDetail1, gridBagConstraints);

		ctrlOrganizationUnit.setSizeMiddle();
		ctrlOrganizationUnit.setTabControlNo(8);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlBase.add(ctrlOrganizationUnit, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlBase, gridBagConstraints);

		// A horizontal BoxLayout lets the single table stretch across the panel's width.
		pnlDetail2.setLayout(new BoxLayout(pnlDetail2, BoxLayout.X_AXIS));

		pnlDetail2.setMaximumSize(new Dimension(800, 413));
		pnlDetail2.setMinimumSize(new Dimension(800, 413));
		pnlDetail2.setPreferredSize(new Dimension(800, 413));
		ssJournal.setTabControlNo(14);
		pnlDetail2.add(ssJournal);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 5, 10, 0);
		// Fill and weights of 1.0 give this panel any extra space in both directions, while
		// pnlBase keeps its fixed size.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail2, gridBagConstraints);

		// Hands the drill-down button to the table's selection-change hook. This must run after
		// both the table and the button exist.
		ssJournal.addSpreadSheetSelectChange(btnDrillDown);

	}

	/**
	 * Each button handler follows the same pattern: a wait cursor is shown while the ctrl call
	 * runs on the event thread, then the default cursor comes back after the call returns.
	 */
	private void btnSearchActionPerformed() {

		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		ctrl.doSearch();

		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	private void btnDrillDownActionPerformed() {

		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		ctrl.doDrillDown();

		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	private void btnPrintActionPerformed() {

		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		ctrl.doPrint();

		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	private void btnPreviewActionPerformed() {

		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// The preview button calls showPrint, while the print button calls doPrint.
		ctrl.showPrint();

		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	private void btnExcelActionPerformed() {

		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		ctrl.doExcel();

		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Called by the payer field's input verifier. It returns ctrl.lostFocus's verdict for the
	 * field, under the key "triCode".
	 */
	private boolean ctrlPayerFocusLostActionPerformed() {

		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		boolean isFlag = ctrl.lostFocus(ctrlPayer, "triCode");

		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		return isFlag;
	}

	private void ctrlPayerActionPerformed() {
		// Uses the same "triCode" key as the focus-lost check, so the dialog and the check work on
		// the same kind of code; change both together.
		ctrl.searchDialog(ctrlPayer, "triCode");
	}

}
