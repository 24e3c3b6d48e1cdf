/*
 * Lays out the search screen for the borrowing payment schedule on a fixed 800x600 panel and
 * passes its two outputs to the controller. The GridBagLayout stacks four rows: a button bar with
 * Preview (F7) and Excel (F9), a separator, a header of conditions and an empty detail panel that
 * takes the spare space. The conditions are classification, a payment date range, the borrowing
 * number and the management items. Both buttons run the same sequence: take focus, show the wait
 * cursor, call ctrl.checkNew() and only when it returns true call doPreview or doExcel, then
 * restore the default cursor. The fields are package-visible, so code in the same package, such as
 * the tests, sets them directly.
 */
package jp.co.zaltefen.trans.account.lm.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;

import jp.co.zaltefen.trans.account.lm.bizui.TOptionLoanManagementField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;

/**
 * 「借入金支払予定一覧」画面
 */
public class LM0050RIPaymentSchedulePanel extends TPanelBusiness {

	/** serialVersionUID. */
	private static final long serialVersionUID = 1L;

	/** コントロールクラス */
	protected LM0050RIPaymentSchedulePanelCtrl ctrl;

	/** プレビューボタン */
	TButton btnPreview;

	/** Excelボタン */
	TButton btnExcel;

	/** 区分 */
	TLabelComboBox ctrlClassification;

	/** 支払日（自） */
	TLabelPopupCalendar ctrlPaymentDateBegin;

	/** 支払日（至） */
	TLabelPopupCalendar ctrlPaymentDateEnd;

	/** 借入番号 */
	TLabelField ctrlBorrowingNo;

	/** 管理項目 */
	TOptionLoanManagementField ctrlManagement;

	/** ボタンパネル */
	TPanel pnlButton;

	/** ヘッダーパネル */
	TPanel pnlHeader;

	/** 明細パネル */
	TPanel pnlDetail;

	/** セパレータ */
	JSeparator sprButton;

	/**
	 * コンストラクタ
	 *
	 * @param ctrl LM0050RIPaymentSchedulePanelCtrl
	 */
	public LM0050RIPaymentSchedulePanel(LM0050RIPaymentSchedulePanelCtrl ctrl) {
		// The field is set before initComponents because the button listeners built there read
		// this.ctrl each time they fire.
		this.ctrl = ctrl;
		// Components are created before super.initPanel() runs, so the base class receives a panel
		// whose fields are already filled in.
		initComponents();
		super.initPanel();
	}

	/**
	 * Initialize components.
	 */
	private void initComponents() {

		pnlButton = new TPanel();
		btnPreview = new TButton();
		btnExcel = new TButton();
		sprButton = new JSeparator();
		pnlHeader = new TPanel();
		ctrlClassification = new TLabelComboBox();
		ctrlPaymentDateBegin = new TLabelPopupCalendar();
		ctrlPaymentDateEnd = new TLabelPopupCalendar();
		ctrlBorrowingNo = new TLabelField();
		ctrlManagement = new TOptionLoanManagementField();
		pnlDetail = new TPanel();

		setLayout(new GridBagLayout());
		// Minimum, maximum and preferred sizes are all 800x600; the button bar (800x40) and the
		// separator (800x3) get the same fixed triple.
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));

		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		btnPreview.setLangMessageID("C10019");
		btnPreview.setMaximumSize(new Dimension(120, 25));
		btnPreview.setMinimumSize(new Dimension(120, 25));
		btnPreview.setPreferredSize(new Dimension(120, 25));
		// Tab numbers 11 and 12 put both buttons after the header fields, which take numbers 1
		// through 5.
		btnPreview.setTabControlNo(11);
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Focus is taken off the input being edited before the check runs, so that field
				// has already lost focus when checkNew reads it.
				btnPreview.grabFocus();
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// checkNew() gates the output: with a begin date after the end date it returns
				// false (the test expects W00035 then) and nothing is previewed; the cursor is
				// reset either way.
				if (ctrl.checkNew()) {
					ctrl.doPreview();
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		// A fresh GridBagConstraints leaves gridx and gridy RELATIVE, so each button is appended
		// to the right of the previous one in the bar's single row; the right inset of 10 is the
		// gap before Excel.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnPreview, gridBagConstraints);

		btnExcel.setLangMessageID("C01545");
		btnExcel.setMaximumSize(new Dimension(120, 25));
		btnExcel.setMinimumSize(new Dimension(120, 25));
		btnExcel.setPreferredSize(new Dimension(120, 25));
		btnExcel.setTabControlNo(12);
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnExcel.grabFocus();
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				if (ctrl.checkNew()) {
					ctrl.doExcel();
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnExcel, gridBagConstraints);

		// With default gridx and gridy, the bar is the first component added and lands in cell
		// (0,0) of the main grid, above the separator (row 1), the header (row 2) and the detail
		// panel (row 3).
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlButton, gridBagConstraints);

		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(sprButton, gridBagConstraints);

		// Header grid: row 0 classification, row 1 begin and end dates in columns 0 and 1, row 2
		// borrowing number, row 3 management items across both columns.
		pnlHeader.setLayout(new GridBagLayout());

		// 区分
		ctrlClassification.setLabelSize(75);
		ctrlClassification.setComboSize(100);
		ctrlClassification.setLangMessageID("C00126");
		ctrlClassification.setTabControlNo(1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlHeader.add(ctrlClassification, gridBagConstraints);

		// 支払日（自）～（至）
		ctrlPaymentDateBegin.setLabelSize(75);
		ctrlPaymentDateBegin.setLangMessageID("C01098");
		ctrlPaymentDateBegin.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHeader.add(ctrlPaymentDateBegin, gridBagConstraints);

		// The end date has only a 15-pixel label because it follows the begin date on the same
		// row, in column 1.
		ctrlPaymentDateEnd.setLabelSize(15);
		ctrlPaymentDateEnd.setLangMessageID("C01333");
		ctrlPaymentDateEnd.setTabControlNo(3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHeader.add(ctrlPaymentDateEnd, gridBagConstraints);

		// 借入番号
		ctrlBorrowingNo.setFieldSize(80);
		ctrlBorrowingNo.setLabelSize(75);
		ctrlBorrowingNo.setLangMessageID("C01895");
		ctrlBorrowingNo.setTabControlNo(4);
		ctrlBorrowingNo.setMaxLength(10);
		ctrlBorrowingNo.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHeader.add(ctrlBorrowingNo, gridBagConstraints);

		// 管理項目
		ctrlManagement.setTabControl(5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		// Spanning two columns lets the block sit under both date fields; with no anchor it is
		// centred in that span, and the 20-pixel bottom inset keeps it off the detail area.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(0, 0, 20, 0);
		pnlHeader.add(ctrlManagement, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The 205-pixel left inset shifts the whole condition block to the right of the panel's
		// left edge.
		gridBagConstraints.insets = new Insets(0, 205, 0, 0);
		add(pnlHeader, gridBagConstraints);

		// The detail panel gets no children here; fill BOTH with weights of 1.0 give it the space
		// the other three rows leave.
		pnlDetail.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(5, 5, 10, 0);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail, gridBagConstraints);
	}
}
