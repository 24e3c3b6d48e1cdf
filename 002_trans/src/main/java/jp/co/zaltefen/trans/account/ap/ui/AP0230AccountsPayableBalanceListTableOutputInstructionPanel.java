/*
 * Builds the input screen for printing, previewing or exporting the accounts-payable balance list,
 * and forwards each user action to the controller passed in at construction. initComponents nests
 * the widgets in fixed-size panels: a button row, a separator, a detail panel (target year, payee,
 * item, sort order and update-division boxes) and an organization unit sit in pnlBase, with a
 * footer panel below that absorbs the spare height. The button and payee handlers reach the
 * controller only through the ctrl field, switching to a wait cursor around each call. The
 * controller decides what is printed or looked up; this panel only holds the widgets and wires
 * their events.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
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
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 買掛金残高一覧表出力指示パネル
 */
public class AP0230AccountsPayableBalanceListTableOutputInstructionPanel extends TPanelBusiness {

	/**
	 * SerialVersionUID
	 */
	private static final long serialVersionUID = -6560715513871018632L;

	/** コントローラー */
	protected AP0230AccountsPayableBalanceListTableOutputInstructionPanelCtrl ctrl;

	/** EXCEL */
	TImageButton btnExcel;

	/** プレビュー */
	TImageButton btnPreview;

	/** 実行 */
	TButton btnPrint;

	/** ソート順 */
	ButtonGroup btngrpSortOrder;

	/** 正伝票 */
	TCheckBox chkApprove;

	/** 入力中伝票 */
	TCheckBox chkEntry;

	/** 費目 */
	TItemField ctrlItem;

	/** 支払先 */
	TButtonField ctrlPayee;

	/** 対象年 */
	TLabelPopupCalendar dtObjectYears;

	/** ベース */
	TPanel pnlBase;

	/** ボタン */
	TPanel pnlButton;

	/** 詳細 */
	TPanel pnlDetail;

	/** ソート順 */
	TPanel pnlSortOrder;

	/** 更新区分 */
	TPanel pnlUpdateDivision;

	/** 下地 */
	TPanel pnlFoorter;

	/** 費目 */
	TRadioButton rdoItem;

	/** 支払先 */
	TRadioButton rdoPayee;

	/** ボタン線 */
	JSeparator sprButton;

	/** 組織ユニット */
	TOrganizationUnit ctrlOrganizationUnit;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl コントローラー
	 */
	public AP0230AccountsPayableBalanceListTableOutputInstructionPanel(
	        AP0230AccountsPayableBalanceListTableOutputInstructionPanelCtrl ctrl) {

		// Every listener added in initComponents dereferences ctrl when it fires, so the field is
		// assigned before any component is built or wired.
		this.ctrl = ctrl;

		// コンポーネント初期化
		initComponents();

		// パネル初期化
		initPanel();
	}

	/**
	 * 親のFrameを返す。
	 * 
	 * @return 親のFrame
	 */
	@Override
	public java.awt.Frame getParentFrame() {
		// Delegates to TPanelBusiness unchanged.
		return super.getParentFrame();
	}

	/**
	 * コンポーネント初期化
	 */
	protected void initComponents() {
		// ボタングループ
		btngrpSortOrder = new ButtonGroup();

		// 各パネル
		pnlBase = new TPanel();
		// The footer has no children here; it only fills the space under pnlBase.
		pnlFoorter = new TPanel();
		ctrlOrganizationUnit = new TOrganizationUnit();
		sprButton = new JSeparator();
		pnlButton = new TPanel();
		btnPrint = new TButton();
		// The two image buttons take their icon from IconType at construction, while the print
		// button is a plain TButton labelled through a message ID.
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);

		pnlDetail = new TPanel();

		pnlUpdateDivision = new TPanel();
		chkEntry = new TCheckBox();
		chkApprove = new TCheckBox();

		pnlSortOrder = new TPanel();
		rdoPayee = new TRadioButton();
		rdoItem = new TRadioButton();

		// 支払先
		ctrlPayee = new TButtonField();

		// 費目
		ctrlItem = new TItemField();

		// 対象年
		dtObjectYears = new TLabelPopupCalendar();
		// The calendar type is set on the popup calendar before its date limits further down.
		dtObjectYears.getCalendar().setCalendarType(2);

		setLayout(new GridBagLayout());
		// The whole screen is held at 800x600, which pnlBase (173 high) and pnlFoorter (427 high)
		// fill exactly: 173 + 427 = 600.
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));

		pnlBase.setLayout(new GridBagLayout());
		// The 173 height is the sum of its stacked rows: button row 40 + separator 3 + detail
		// panel 130.
		pnlBase.setMaximumSize(new Dimension(800, 173));
		pnlBase.setMinimumSize(new Dimension(800, 173));
		pnlBase.setPreferredSize(new Dimension(800, 173));

		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));

		btnPrint.setLangMessageID("C00017"); // 実行
		btnPrint.setMaximumSize(new Dimension(120, 25));
		btnPrint.setMinimumSize(new Dimension(120, 25));
		btnPrint.setPreferredSize(new Dimension(120, 25));
		// Tab numbers run 1 (target year), 2 (payee), 3 (item), 4–5 (sort radios), 6–7 (update
		// checkboxes), 8 (organization unit), then 14–16 for the print, preview and Excel buttons.
		btnPrint.setTabControlNo(14);
		// F6 triggers print, F7 preview and F9 Excel, each through the same handler as a mouse
		// click.
		btnPrint.setShortcutKey(KeyEvent.VK_F6);
		btnPrint.addActionListener(new java.awt.event.ActionListener() {

			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// Runs on the event dispatch thread, so the wait cursor set in the handler is
				// shown for the duration of the controller call.
				btnPrintActionPerformed();
			}
		});

		// One GridBagConstraints object is created fresh for each add, so settings from an earlier
		// component never carry over to the next.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new java.awt.Insets(10, 0, 5, 10);
		pnlButton.add(btnPrint, gridBagConstraints);

		btnPreview.setLangMessageID("C10019"); // プレビュー
		btnPreview.setMaximumSize(new Dimension(130, 25));
		btnPreview.setMinimumSize(new Dimension(130, 25));
		btnPreview.setPreferredSize(new Dimension(130, 25));
		btnPreview.setTabControlNo(15);
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.addActionListener(new java.awt.event.ActionListener() {

			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnPreviewActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new java.awt.Insets(10, 0, 5, 10);

		pnlButton.add(btnPreview, gridBagConstraints);

		btnExcel.setLangMessageID("C01545"); // EXCEL
		btnExcel.setMaximumSize(new Dimension(130, 25));
		btnExcel.setMinimumSize(new Dimension(130, 25));
		btnExcel.setPreferredSize(new Dimension(130, 25));
		btnExcel.setTabControlNo(16);
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.addActionListener(new java.awt.event.ActionListener() {

			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnExcelActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		// The last button has no right inset, unlike the two before it, which keep a 10-pixel gap
		// between buttons.
		gridBagConstraints.insets = new java.awt.Insets(10, 0, 5, 0);
		pnlButton.add(btnExcel, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// Spanning two columns lets the button row sit over both the detail panel (column 0) and
		// the organization unit (column 1) placed in row 2.
		gridBagConstraints.gridwidth = 2;

		pnlBase.add(pnlButton, gridBagConstraints);

		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
		pnlBase.add(sprButton, gridBagConstraints);

		pnlDetail.setLayout(new GridBagLayout());
		// Width 350 fits the row-3 pair below: sort order 213 + 3-pixel inset + update division
		// 130 = 346.
		pnlDetail.setMaximumSize(new Dimension(350, 130));
		pnlDetail.setMinimumSize(new Dimension(350, 130));
		pnlDetail.setPreferredSize(new Dimension(350, 130));

		dtObjectYears.setLabelHAlignment(3);
		dtObjectYears.setLabelSize(85);
		dtObjectYears.setLangMessageID("C00606");

		dtObjectYears.setTabControlNo(1);
		dtObjectYears.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		// Together with the maximum above, the calendar only accepts dates from 1900-01-01 to
		// 2099-12-31.
		dtObjectYears.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 178);
		pnlDetail.add(dtObjectYears, gridBagConstraints);

		ctrlPayee.setButtonSize(85);
		ctrlPayee.setFieldSize(85);
		ctrlPayee.setImeMode(false);
		// Uses the same message ID as the payee sort radio, so the field and the radio share one
		// label.
		ctrlPayee.setLangMessageID("C01690");
		// The code entry accepts up to 10 characters and the name display beside it up to 20.
		ctrlPayee.setMaxLength(10);
		ctrlPayee.setNoticeMaxLength(20);
		ctrlPayee.setNoticeSize(168);
		ctrlPayee.setTabControlNo(2);
		ctrlPayee.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// When the field is read-only the check passes at once and the controller is not
				// consulted.
				if (!ctrlPayee.getField().isEditable()) {
					return true;
				}
				// Otherwise the result of the controller's lookup decides whether the entered
				// payee code is accepted.
				return ctrlPayeeFocusLostActionPerformed();
			}
		});
		ctrlPayee.addButtonActionListener(new java.awt.event.ActionListener() {

			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// The button beside the payee field opens the controller's search dialog rather
				// than validating typed input.
				ctrlPayeeActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 0);
		pnlDetail.add(ctrlPayee, gridBagConstraints);

		ctrlItem.setButtonSize(85);
		ctrlItem.setFieldSize(85);
		// The item field uses the same button, field and notice widths as the payee field (85, 85,
		// 168), so the two rows line up.
		ctrlItem.setNoticeSize(168);
		ctrlItem.setTabControlNo(3);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 0);
		pnlDetail.add(ctrlItem, gridBagConstraints);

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
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 10);
		pnlUpdateDivision.add(chkEntry, gridBagConstraints);

		chkApprove.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkApprove.setLangMessageID("C01168");
		chkApprove.setMargin(new Insets(0, 0, 0, 0));
		chkApprove.setTabControlNo(7);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
		pnlUpdateDivision.add(chkApprove, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new java.awt.Insets(0, 3, 0, 0);
		// Placed in column 1 of row 3, to the right of the sort-order box that takes column 0.
		pnlDetail.add(pnlUpdateDivision, gridBagConstraints);

		pnlSortOrder.setLayout(new GridBagLayout());
		pnlSortOrder.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
		pnlSortOrder.setLangMessageID("C10016");
		pnlSortOrder.setMaximumSize(new Dimension(213, 50));
		pnlSortOrder.setMinimumSize(new Dimension(213, 50));
		pnlSortOrder.setPreferredSize(new Dimension(213, 50));

		rdoPayee.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpSortOrder.add(rdoPayee);
		// Both radios share btngrpSortOrder, so with the payee option preselected exactly one sort
		// order stays selected at any time.
		rdoPayee.setSelected(true);
		rdoPayee.setLangMessageID("C01690");
		rdoPayee.setMargin(new java.awt.Insets(0, 0, 0, 0));
		rdoPayee.setTabControlNo(4);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
		pnlSortOrder.add(rdoPayee, gridBagConstraints);

		rdoItem.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpSortOrder.add(rdoItem);
		rdoItem.setLangMessageID("C00077");
		rdoItem.setMargin(new java.awt.Insets(0, 0, 0, 0));
		rdoItem.setTabControlNo(5);

		gridBagConstraints = new GridBagConstraints();
		// The 30-pixel left inset separates the two radio labels inside the 213-wide box.
		gridBagConstraints.insets = new java.awt.Insets(0, 30, 5, 11);
		pnlSortOrder.add(rdoItem, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
		pnlDetail.add(pnlSortOrder, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 0);

		// Column 0 of row 2 in pnlBase; the organization unit takes column 1 of the same row.
		pnlBase.add(pnlDetail, gridBagConstraints);

		ctrlOrganizationUnit.setSizeMiddle();
		ctrlOrganizationUnit.setTabControlNo(8);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
		pnlBase.add(ctrlOrganizationUnit, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
		// Without weights, pnlBase keeps its fixed size and sits at the left edge of its cell.
		gridBagConstraints.anchor = GridBagConstraints.WEST;

		add(pnlBase, gridBagConstraints);

		pnlFoorter.setLayout(new GridBagLayout());
		pnlFoorter.setMaximumSize(new Dimension(800, 427));
		pnlFoorter.setMinimumSize(new Dimension(800, 427));
		pnlFoorter.setPreferredSize(new Dimension(800, 427));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
		// Filling both ways with weight 1.0 gives the footer all extra space, keeping pnlBase
		// pinned to the top of the panel.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;

		add(pnlFoorter, gridBagConstraints);
	}

	/**
	 * 印刷イベント
	 */
	private void btnPrintActionPerformed() {

		// ステータスを待機に
		setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));

		// The controller does the printing; the cursor is changed before and after so the wait
		// state covers the whole call.
		ctrl.doPrint();

		// ステータスを元に戻す
		setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
	}

	/**
	 * プレビューイベント
	 */
	private void btnPreviewActionPerformed() {

		// ステータスを待機に
		setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));

		// プレビュー
		ctrl.showPrint();

		// ステータスを元に戻す
		setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
	}

	/**
	 * EXCELイベント
	 */
	private void btnExcelActionPerformed() {

		// ステータスを待機に
		setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));

		// Export to Excel is delegated to the controller in the same way as print and preview.
		ctrl.doExcel();

		// ステータスを元に戻す
		setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 支払先フォーカス解除イベント
	 * 
	 * @return true:正常, false:入力エラー
	 */
	private boolean ctrlPayeeFocusLostActionPerformed() {
		// ステータスを待機に
		setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
		// "triCode" is the same key that the search dialog receives, so typed entry and dialog
		// selection refer to the controller under one name.
		boolean isFlag = ctrl.lostFocus(ctrlPayee, "triCode");
		// ステータスを元に戻す
		setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));

		// The result goes back to the input verifier, which uses it to decide whether the payee
		// entry passes.
		return isFlag;
	}

	/**
	 * 支払先参照イベント
	 */
	private void ctrlPayeeActionPerformed() {
		// No cursor change here, unlike the other handlers.
		ctrl.searchDialog(ctrlPayee, "triCode");
	}

}
