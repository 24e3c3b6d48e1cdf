/*
 * Lays out the balance-update screen for received other-system data: a row of five action buttons
 * above two tables, one listing imported batches and one listing error rows. Each button listener
 * shows a wait cursor, moves focus to its button and passes the work to one method of the
 * controller given to the constructor. That controller fills both tables and enables or disables
 * the buttons. The column counts and alignments set here must match the rows the controller
 * builds: six visible columns for imported data and five for errors.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * 他システムデータ受信残高更新 画面
 */
public class GL0321AnotherSystemDataReceiptPanel extends TPanelBusiness {

	/** 取込データテーブルラベル */
	protected static final String[] TAKEDATALABEL = {
			"C00347", "C00980", "C00917", "C00605", "C00019", "C00156"};
	/** エラーデータテーブルラベル */
	protected static final String[] ERRDATALABEL = {
			"C00980", "C00567", "C01587", "C01588", "C01589"};

	/** コントローラへの参照 */
	protected GL0321AnotherSystemDataReceiptPanelCtrl ctrl = null;

	/** CSV取込ボタン */
	protected TButton btnCSVMaking;

	/** CSV読み込みボタン */
	protected TButton btnCSVTake;

	/** 削除ボタン */
	protected TButton btnDelete;

	/** Excelボタン */
	protected TButton btnExcel;

	/** 実行ボタン */
	protected TButton btnExecution;

	/** ボタンKEY */
	protected TPanel pnlButton;

	/** エラーデータ一覧KEY */
	protected TPanel pnlErrorDataList;

	/** 取込データ一覧KEY */
	protected TPanel pnlTakeDataList;

	/** セパレート */
	protected JSeparator sprButton;

	/** エラーデータSSKEY */
	protected TTable ssErrorDataList;

	/** 取込データSSKEY */
	protected TTable ssTakeDataList;

	/**
	 * コンストラクタ
	 * 
	 * @param controller コントローラ
	 */
	public GL0321AnotherSystemDataReceiptPanel(final GL0321AnotherSystemDataReceiptPanelCtrl controller) {
		super();
		// The controller is stored before the components are built because every button listener
		// created in initComponents calls into it.
		this.ctrl = controller;
		this.initComponents();
		super.initPanel();
	}

	/**
	 * コンポーネントの初期化
	 */
	protected void initComponents() {
		pnlButton = new TPanel();
		btnCSVTake = new TButton();
		btnCSVMaking = new TButton();
		btnDelete = new TButton();
		sprButton = new JSeparator();
		btnExecution = new TButton();
		btnExcel = new TButton();
		pnlTakeDataList = new TPanel();
		ssTakeDataList = new TTable();
		pnlErrorDataList = new TPanel();
		ssErrorDataList = new TTable();

		// The screen is fixed at 800 by 600. The three stacked areas take 43, 315 and 212 pixels
		// of height, plus top and bottom insets of 5, 10 and 13, which totals 598 and stays within
		// the 600 limit.
		setLayout(new GridBagLayout());

		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));

		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(800, 43));
		pnlButton.setMinimumSize(new Dimension(800, 43));
		pnlButton.setPreferredSize(new Dimension(800, 43));

		// 読込ボタン
		btnCSVTake.setLangMessageID("C10541");
		btnCSVTake.setShortcutKey(KeyEvent.VK_F1);

		btnCSVTake.setMaximumSize(new Dimension(131, 25));
		btnCSVTake.setMinimumSize(new Dimension(131, 25));
		btnCSVTake.setPreferredSize(new Dimension(131, 25));
		// Buttons take tab control numbers 3 to 7 from left to right, and the imported-data table
		// takes 1.
		btnCSVTake.setTabControlNo(3);
		// Each listener only forwards to the matching protected ActionPerformed method, so that
		// method can change the behaviour without touching the layout code.
		btnCSVTake.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnCSVTakeActionPerformed();
			}
		});

		// A new GridBagConstraints is made for each component so that settings such as gridwidth
		// or gridy do not carry over to the next component.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();

		// The first button gets a left inset of 55 to indent the row, and each later button gets
		// 10.
		gridBagConstraints.insets = new Insets(10, 55, 5, 0);
		pnlButton.add(btnCSVTake, gridBagConstraints);

		// 取込ボタン
		btnCSVMaking.setLangMessageID("C10545");
		btnCSVMaking.setShortcutKey(KeyEvent.VK_F2);
		btnCSVMaking.setMaximumSize(new Dimension(131, 25));
		btnCSVMaking.setMinimumSize(new Dimension(131, 25));
		btnCSVMaking.setPreferredSize(new Dimension(131, 25));
		btnCSVMaking.setTabControlNo(4);
		btnCSVMaking.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnCSVMakingActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnCSVMaking, gridBagConstraints);

		// 削除ボタン
		btnDelete.setLangMessageID("C01544");
		btnDelete.setShortcutKey(KeyEvent.VK_F3);
		btnDelete.setMaximumSize(new Dimension(131, 25));
		btnDelete.setMinimumSize(new Dimension(131, 25));
		btnDelete.setPreferredSize(new Dimension(131, 25));
		btnDelete.setTabControlNo(5);
		btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnDeleteActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnDelete, gridBagConstraints);

		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// The separator is placed at column 0, row 1 of the button panel and spans seven grid
		// columns.
		gridBagConstraints.gridwidth = 7;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlButton.add(sprButton, gridBagConstraints);

		// 実行ボタン
		btnExecution.setLangMessageID("C00218");
		btnExecution.setShortcutKey(KeyEvent.VK_F8);
		btnExecution.setMaximumSize(new Dimension(131, 25));
		btnExecution.setMinimumSize(new Dimension(131, 25));
		btnExecution.setPreferredSize(new Dimension(131, 25));
		btnExecution.setTabControlNo(6);
		btnExecution.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnExecutionActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnExecution, gridBagConstraints);

		// Excelボタン
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setMaximumSize(new Dimension(131, 25));
		btnExcel.setMinimumSize(new Dimension(131, 25));
		btnExcel.setPreferredSize(new Dimension(131, 25));
		btnExcel.setTabControlNo(7);
		btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnExcelActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnExcel, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// With default placement the button panel lands in the first row, above the two tables
		// placed at rows 1 and 2. It is anchored west and not stretched.
		add(pnlButton, gridBagConstraints);

		pnlTakeDataList.setLayout(new BoxLayout(pnlTakeDataList, BoxLayout.X_AXIS));

		pnlTakeDataList.setMaximumSize(new Dimension(800, 315));
		pnlTakeDataList.setMinimumSize(new Dimension(800, 315));
		pnlTakeDataList.setPreferredSize(new Dimension(800, 315));
		// 取込データ一覧
		ssTakeDataList.setTabControlNo(1);
		// The table sits inside a horizontal BoxLayout panel whose fixed size bounds it.
		pnlTakeDataList.add(ssTakeDataList);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		// Both tables fill their cells and share extra space equally, because each has weight 1.0
		// in both directions.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlTakeDataList, gridBagConstraints);

		pnlErrorDataList.setLayout(new BoxLayout(pnlErrorDataList, BoxLayout.X_AXIS));

		pnlErrorDataList.setMaximumSize(new Dimension(800, 212));
		pnlErrorDataList.setMinimumSize(new Dimension(800, 212));
		pnlErrorDataList.setPreferredSize(new Dimension(800, 212));
		pnlErrorDataList.add(ssErrorDataList);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(10, 5, 13, 0);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlErrorDataList, gridBagConstraints);

		// 取込データ一覧の初期化
		initTakeDataList();
		// エラーデータ一覧の初期化
		initErrorDataList();
	}

	/**
	 * 取込データの初期化
	 */
	protected void initTakeDataList() {
		// 項目幅
		int[] columnWidth = new int[] {3, 15, 15, 13, 7, 5};
		// Widths are given per label in TAKEDATALABEL order, so both arrays need six entries. The
		// narrow first column, width 3, holds the row check box that the controller counts.
		ssTakeDataList.initSpreadSheet(TAKEDATALABEL, columnWidth);

		// Both styles copy the table's default style and change only its horizontal alignment.
		CellStyleModel defaultStyle = ssTakeDataList.getDefaultCellStyle();

		// 右詰め
		JCCellStyle rightKind = new JCCellStyle(defaultStyle);
		rightKind.setHorizontalAlignment(JLabel.RIGHT);

		// 中央
		JCCellStyle centerKind = new JCCellStyle(defaultStyle);
		// The controller fills column 4 with the formatted receipt date, which is centered, and
		// column 5 with the data count, which is right-aligned.
		centerKind.setHorizontalAlignment(JLabel.CENTER);

		// 中央揃え
		ssTakeDataList.setCellStyle(-997, 4, centerKind);
		// 右詰
		ssTakeDataList.setCellStyle(-997, 5, rightKind);
		// ソートの設定
		ssTakeDataList.setSort(true);
	}

	/**
	 * エラーデータの初期化
	 */
	protected void initErrorDataList() {
		// 選択ポリシーの設定
		ssErrorDataList.setSelectionPolicy(0);
		// 項目幅
		int[] columnWidth = new int[] {15, 8, 13, 4, 30};
		// There are five widths for the five ERRDATALABEL columns. The widest, 30, belongs to the
		// last column, which the controller fills with error text.
		ssErrorDataList.initSpreadSheet(ERRDATALABEL, columnWidth);

		CellStyleModel defaultStyle = ssErrorDataList.getDefaultCellStyle();

		// 右詰め
		JCCellStyle rightKind = new JCCellStyle(defaultStyle);
		// Only column 3 is right-aligned. The controller fills it with the line number converted
		// to text.
		rightKind.setHorizontalAlignment(JLabel.RIGHT);

		// 右詰
		ssErrorDataList.setCellStyle(-997, 3, rightKind);
	}

	/**
	 * 読込ボタン アクション
	 */
	protected void btnCSVTakeActionPerformed() {
		// Each action handler sets the wait cursor, moves focus to its own button, calls one
		// controller method and restores the default cursor once that call returns.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		btnCSVTake.grabFocus();
		// Reading a file is the one action that lockBtn never disables, so this handler can still
		// be reached when the imported list is empty.
		ctrl.readCsv();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 取込ボタン アクション
	 */
	protected void btnCSVMakingActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		btnCSVMaking.grabFocus();
		// The controller returns early unless exactly one imported row is checked.
		ctrl.makeCsv();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 削除ボタン アクション
	 */
	protected void btnDeleteActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		btnDelete.grabFocus();
		// The controller checks the selection and asks for confirmation before it sends anything.
		ctrl.delete();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 実行ボタン アクション
	 */
	protected void btnExecutionActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		btnExecution.grabFocus();
		// The controller checks for one checked row and asks for confirmation before it sends the
		// request.
		ctrl.execute();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Excelボタン アクション
	 */
	protected void btnExcelActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		btnExcel.grabFocus();
		// Export needs no checked row. The controller only asks for confirmation.
		ctrl.makeExcel();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
}
