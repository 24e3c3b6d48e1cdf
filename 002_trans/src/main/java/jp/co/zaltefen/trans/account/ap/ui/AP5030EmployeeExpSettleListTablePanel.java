/*
 * Builds the Swing screen for listing employee expense settlements. The screen has a header strip
 * with search and preview buttons, a criteria block with payment date, department and employee
 * inputs, and a 15-column grid. The panel only lays out components: both buttons hand off to the
 * controller passed to the constructor. That controller reads the criteria fields and writes
 * result rows into the shared ds data source, reaching the package-visible fields directly.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.bizui.TDepartmentField;
import jp.co.zaltefen.trans.common.bizui.TEmployeeField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;

/**
 * 社員経費リスト（表形式）
 * 
 */
public class AP5030EmployeeExpSettleListTablePanel extends TPanelBusiness {

	/** パネルコントロール */
	private AP5030EmployeeExpSettleListTablePanelCtrl ctrl;

	/** スプレッドシート用データ */
	JCVectorDataSource ds = new JCVectorDataSource();

	/** パネル：ヘッダー */
	TMainHeaderPanel pnlButton;

	/** パネル：明細 */
	TPanel pnlDetail;

	/** パネル：ジャーナル */
	TPanel pnlJournal;

	/** 表コンポーネント */
	TTable ssJournal;

	/** 支払日 */
	TLabelPopupCalendar dtPaymentDate;

	/** 部門コード */
	TDepartmentField ctrlDepartmentField;

	/** 社員コード */
	TEmployeeField ctrlEmployeeField;

	/** パネル：フッター */
	TPanel pnlFooter;

	/** プレビューボタン */
	TButton btnPreview;

	/** 検索ボタン */
	TButton btnSearch;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl パネルコントロール
	 */
	public AP5030EmployeeExpSettleListTablePanel(AP5030EmployeeExpSettleListTablePanelCtrl ctrl) {
		this.ctrl = ctrl;
		// initComponents must run first because it creates ssJournal, which initSpreadSheet then
		// configures; swapping the two calls would work on a null table. The base-class initPanel
		// runs last, after every child component exists.
		initComponents();
		initSpreadSheet();
		super.initPanel();
	}

	/**
	 * スプレッドシートの初期化
	 * 
	 */
	protected void initSpreadSheet() {

		// The 15 header IDs are in display order. They must stay aligned index for index with
		// columnWidths, the style column indexes below, ds.setNumColumns(15) and the 15 cells each
		// row built by the controller, so adding a column means changing all of them together.
		String[] columnLabelMessageIDs = { "C00863", "C00246", "C04249", "C00371", "C04239", "C04250", "C04251", "C04252", "C04253",
				"C04254", "C04255", "C01707", "C04256", "C01178", "C00569" };

		// One width per header, in the same order as the labels, so this array also needs exactly
		// 15 entries.
		int[] columnWidths = { 10, 10, 7, 4, 12, 12, 12, 12, 7, 12, 12, 12, 12, 17, 35 };

		ssJournal.initSpreadSheet(columnLabelMessageIDs, columnWidths);

		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);

		CellStyleModel cellStyle = ssJournal.getDefaultCellStyle();

		// Both styles start from the grid's default style and change only horizontal alignment.
		// Columns 2, 3 and 8 are centered; 4 to 7 and 9 to 12 are right-aligned; 0, 1, 13 and 14
		// keep the default.
		JCCellStyle rightStyle = new JCCellStyle(cellStyle);
		rightStyle.setHorizontalAlignment(SwingConstants.RIGHT);

		JCCellStyle centerStyle = new JCCellStyle(cellStyle);
		centerStyle.setHorizontalAlignment(SwingConstants.CENTER);

		// -997 : 全行に適用
		ssJournal.setCellStyle(-997, 2, centerStyle);
		ssJournal.setCellStyle(-997, 3, centerStyle);
		ssJournal.setCellStyle(-997, 4, rightStyle);
		ssJournal.setCellStyle(-997, 5, rightStyle);
		ssJournal.setCellStyle(-997, 6, rightStyle);
		ssJournal.setCellStyle(-997, 7, rightStyle);
		ssJournal.setCellStyle(-997, 8, centerStyle);
		ssJournal.setCellStyle(-997, 9, rightStyle);
		ssJournal.setCellStyle(-997, 10, rightStyle);
		ssJournal.setCellStyle(-997, 11, rightStyle);
		ssJournal.setCellStyle(-997, 12, rightStyle);

		// The data source starts with 15 columns and no rows, so the grid shows only headers until
		// the controller fills it after a search.
		ds.setNumColumns(15);
		ds.setNumRows(0);

		ssJournal.setDataSource(ds);
	}

	/**
	 * 初期設定
	 */
	private void initComponents() {
		pnlButton = new jp.co.zaltefen.trans.common.ui.TMainHeaderPanel();
		pnlDetail = new jp.co.zaltefen.trans.common.gui.TPanel();
		pnlJournal = new jp.co.zaltefen.trans.common.gui.TPanel();
		ssJournal = new jp.co.zaltefen.trans.common.gui.TTable();
		pnlFooter = new jp.co.zaltefen.trans.common.gui.TPanel();
		btnPreview = new jp.co.zaltefen.trans.common.gui.TButton();
		btnSearch = new jp.co.zaltefen.trans.common.gui.TButton();
		dtPaymentDate = new jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar(3);
		ctrlDepartmentField = new jp.co.zaltefen.trans.common.bizui.TDepartmentField();
		ctrlEmployeeField = new jp.co.zaltefen.trans.common.bizui.TEmployeeField();

		// The panel is pinned to 800 by 600 by giving it the same minimum, preferred and maximum
		// size.
		setMaximumSize(new java.awt.Dimension(800, 600));
		setMinimumSize(new java.awt.Dimension(800, 600));
		setPreferredSize(new java.awt.Dimension(800, 600));
		setLayout(new java.awt.GridBagLayout());

		pnlButton.setLayout(new java.awt.GridBagLayout());
		pnlButton.setMaximumSize(new java.awt.Dimension(800, 40));
		pnlButton.setMinimumSize(new java.awt.Dimension(800, 40));
		pnlButton.setPreferredSize(new java.awt.Dimension(800, 40));

		btnSearch.setLangMessageID("C00155");
		btnSearch.setMaximumSize(new java.awt.Dimension(120, 25));
		btnSearch.setMinimumSize(new java.awt.Dimension(120, 25));
		btnSearch.setPreferredSize(new java.awt.Dimension(120, 25));
		btnSearch.setTabControlNo(5);
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// The wait cursor stays up while the controller's search runs on the event thread;
				// the default cursor returns only after doSearch returns.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch.grabFocus();
				ctrl.doSearch();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The 275 left inset here and the 275 right inset on the preview button center the pair in
		// the header: 275 + 120 + 10 + 120 + 275 = 800, the header width.
		gridBagConstraints.insets = new java.awt.Insets(10, 275, 5, 0);
		pnlButton.add(btnSearch, gridBagConstraints);

		btnPreview.setLangMessageID("C10019");
		btnPreview.setMaximumSize(new java.awt.Dimension(120, 25));
		btnPreview.setMinimumSize(new java.awt.Dimension(120, 25));
		btnPreview.setPreferredSize(new java.awt.Dimension(120, 25));
		btnPreview.setTabControlNo(5);
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// Same pattern as the search button, but calls the controller's preview; F7
				// triggers it.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnPreview.grabFocus();
				ctrl.doPreview();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new java.awt.Insets(10, 10, 5, 275);
		pnlButton.add(btnPreview, gridBagConstraints);

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		add(pnlButton, gridBagConstraints);

		pnlDetail.setLayout(new java.awt.GridBagLayout());
		pnlDetail.setMaximumSize(new java.awt.Dimension(800, 76));
		pnlDetail.setMinimumSize(new java.awt.Dimension(800, 76));
		pnlDetail.setPreferredSize(new java.awt.Dimension(800, 76));

		dtPaymentDate.setLangMessageID("C01098");
		dtPaymentDate.setLabelSize(85);
		// Tab control numbers set the input order: payment date 1, department 2, employee 3, grid
		// 4, then both buttons at 5.
		dtPaymentDate.setTabControlNo(1);
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new java.awt.Insets(6, 35, 0, 0);
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		pnlDetail.add(dtPaymentDate, gridBagConstraints);

		ctrlDepartmentField.setSumDepartment(false);
		ctrlDepartmentField.setLangMessageID("C00863");
		ctrlDepartmentField.setTabControlNo(2);
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new java.awt.Insets(5, 35, 0, 415);
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		pnlDetail.add(ctrlDepartmentField, gridBagConstraints);

		ctrlEmployeeField.setTabControlNo(3);
		ctrlEmployeeField.setLangMessageID("C01499");
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new java.awt.Insets(5, 35, 0, 415);
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		pnlDetail.add(ctrlEmployeeField, gridBagConstraints);

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		add(pnlDetail, gridBagConstraints);

		// The grid sits in a horizontal BoxLayout panel fixed at 790 by 464, which sets the
		// visible table area; with the right inset of 10 used when it is added, it spans 800.
		pnlJournal.setLayout(new javax.swing.BoxLayout(pnlJournal, javax.swing.BoxLayout.X_AXIS));
		pnlJournal.setMaximumSize(new java.awt.Dimension(790, 464));
		pnlJournal.setMinimumSize(new java.awt.Dimension(790, 464));
		pnlJournal.setPreferredSize(new java.awt.Dimension(790, 464));

		ssJournal.setTabControlNo(4);
		pnlJournal.add(ssJournal);

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new java.awt.Insets(10, 0, 0, 10);
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		add(pnlJournal, gridBagConstraints);

		pnlFooter.setLayout(new java.awt.GridBagLayout());

		// The footer is the only component given nonzero weights, so the grid bag hands any extra
		// space to its cell rather than to the fixed-size panels above.
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new java.awt.Insets(5, 180, 10, 0);
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		add(pnlFooter, gridBagConstraints);

	}

}
