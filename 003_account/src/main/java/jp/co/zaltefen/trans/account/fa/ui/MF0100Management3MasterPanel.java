/*
 * Builds the Management3 master screen: six action buttons in a header row, then a range field,
 * then a six-column table, all in one GridBagLayout column. Every button sets the wait cursor and
 * passes its click to the MF0100Management3MasterPanelCtrl supplied at construction, which holds
 * the screen's behaviour. Because initSpreadSheet prefixes the first four headers with a name from
 * the controller's faControll, the controller must be set before any component is built. The SC
 * enum defines the column order, supplies the ordinals of the centred date columns and fixes the
 * data source's width.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaKnr3RangeField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 管理3マスタ パネル
 */
public class MF0100Management3MasterPanel extends TPanelBusiness {

	/** SerialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * spreadSheetカラムの項目名
	 */
	public enum SC {
		/** 管理区分コード */
		knr3Code,

		/** 管理区分名称 */
		knr3Name,

		/** 管理区分略称 */
		knr3Names,

		/** 管理区分カナ */
		knr3Namek,

		/** 開始日 */
		dateFrom,

		/** 終了日 */
		dateTo;
	}

	/** コントローラ */
	protected MF0100Management3MasterPanelCtrl ctrl;

	/** ボタンパネル */
	TMainHeaderPanel pnlButton;

	/** 新規 */
	public TImageButton btnNew;

	/** 検索 */
	public TImageButton btnSearch;

	/** 修正 */
	public TImageButton btnEdit;

	/** 複写 */
	public TImageButton btnCopy;

	/** 削除 */
	public TImageButton btnDelete;

	/** Excel出力 */
	public TImageButton btnListOutput;

	/** 範囲指定 */
	public TFaKnr3RangeField knr3RangeField;

	/** 一覧 */
	public TTable ssFaKnr3;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl コントローラ
	 */
	public MF0100Management3MasterPanel(MF0100Management3MasterPanelCtrl ctrl) {
		// Assigned before initComponents because initSpreadSheet dereferences ctrl and the
		// listeners use this field; a later assignment would leave them with a null controller.
		this.ctrl = ctrl;
		initComponents();
		// initPanel is called after the full component tree and tab numbers are in place.
		super.initPanel();
	}

	/**
	 * パネルの初期化
	 */
	private void initComponents() {
		// Matching maximum, minimum and preferred sizes fix the panel at 800x600.
		this.setLayout(new GridBagLayout());
		this.setMaximumSize(new Dimension(800, 600));
		this.setMinimumSize(new Dimension(800, 600));
		this.setPreferredSize(new Dimension(800, 600));

		// The header panel is placed at row 0, filling horizontally, with a 5 px left inset.
		pnlButton = new TMainHeaderPanel();
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		add(pnlButton, gridBagConstraints);

		// 新規
		btnNew = new TImageButton(IconType.NEW);
		// The caption is fetched by message ID rather than set as literal text.
		btnNew.setLangMessageID("C00303");
		btnNew.setMaximumSize(new Dimension(110, 25));
		btnNew.setMinimumSize(new Dimension(110, 25));
		btnNew.setPreferredSize(new Dimension(110, 25));
		// The shortcuts run F1 to F5 across the 110 px buttons, and F8 goes to Excel output.
		btnNew.setShortcutKey(KeyEvent.VK_F1);
		gridBagConstraints = new GridBagConstraints();
		// Only the first button has a left inset of 10; the rest use 0 left and 10 right, which
		// keeps every gap at 10 px.
		gridBagConstraints.insets = new Insets(10, 10, 5, 10);
		// gridx is left at RELATIVE, so the buttons line up left to right in insertion order.
		pnlButton.add(btnNew, gridBagConstraints);
		btnNew.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// The controller call is synchronous on the event thread; the default cursor
				// returns only if btnNew_Click returns normally.
				MF0100Management3MasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnNew_Click();
				MF0100Management3MasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 検索
		btnSearch = new TImageButton(IconType.SEARCH);
		btnSearch.setLangMessageID("C00155");
		btnSearch.setMaximumSize(new Dimension(110, 25));
		btnSearch.setMinimumSize(new Dimension(110, 25));
		btnSearch.setPreferredSize(new Dimension(110, 25));
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnSearch, gridBagConstraints);
		btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				MF0100Management3MasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnSearch_Click();
				MF0100Management3MasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 修正
		btnEdit = new TImageButton(IconType.EDIT);
		btnEdit.setLangMessageID("C00481");
		btnEdit.setMaximumSize(new Dimension(110, 25));
		btnEdit.setMinimumSize(new Dimension(110, 25));
		btnEdit.setPreferredSize(new Dimension(110, 25));
		btnEdit.setShortcutKey(KeyEvent.VK_F3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnEdit, gridBagConstraints);
		btnEdit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				MF0100Management3MasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnEdit_Click();
				MF0100Management3MasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 複写
		btnCopy = new TImageButton(IconType.COPY);
		btnCopy.setLangMessageID("C00459");
		btnCopy.setMaximumSize(new Dimension(110, 25));
		btnCopy.setMinimumSize(new Dimension(110, 25));
		btnCopy.setPreferredSize(new Dimension(110, 25));
		btnCopy.setShortcutKey(KeyEvent.VK_F4);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnCopy, gridBagConstraints);
		btnCopy.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				MF0100Management3MasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnCopy_Click();
				MF0100Management3MasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 削除
		btnDelete = new TImageButton(IconType.DELETE);
		btnDelete.setLangMessageID("C01544");
		btnDelete.setMaximumSize(new Dimension(110, 25));
		btnDelete.setMinimumSize(new Dimension(110, 25));
		btnDelete.setPreferredSize(new Dimension(110, 25));
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnDelete, gridBagConstraints);
		btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				MF0100Management3MasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// The same wait-cursor bracket wraps btnDelete_Click.
				ctrl.btnDelete_Click();
				MF0100Management3MasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Excel出力
		btnListOutput = new TImageButton(IconType.EXCEL);
		btnListOutput.setLangMessageID("C01545");
		// 130 px wide with a zero margin, unlike the 110 px buttons.
		btnListOutput.setMaximumSize(new Dimension(130, 25));
		btnListOutput.setMinimumSize(new Dimension(130, 25));
		btnListOutput.setPreferredSize(new Dimension(130, 25));
		btnListOutput.setMargin(new Insets(0, 0, 0, 0));
		btnListOutput.setShortcutKey(KeyEvent.VK_F8);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnListOutput, gridBagConstraints);
		btnListOutput.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				MF0100Management3MasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnListOutput_Click();
				MF0100Management3MasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		knr3RangeField = new TFaKnr3RangeField();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// Row 2 for the range field; no component uses row 1, so it collapses to zero height.
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(knr3RangeField, gridBagConstraints);

		ssFaKnr3 = new TTable();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		// BOTH fill and 1.0 weights make the table absorb all extra space.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(ssFaKnr3, gridBagConstraints);
		// Runs after btnEdit and ssFaKnr3 are created, because it sets up the table and registers
		// btnEdit with it.
		initSpreadSheet();

		// Tab order puts the range field first (1), then the buttons left to right (2 to 7).
		knr3RangeField.setTabControlNo(1);

		btnNew.setTabControlNo(2);
		btnSearch.setTabControlNo(3);
		btnEdit.setTabControlNo(4);
		btnCopy.setTabControlNo(5);
		btnDelete.setTabControlNo(6);
		btnListOutput.setTabControlNo(7);
	}

	/**
	 * spreadSheetの初期化を行う。
	 */
	private void initSpreadSheet() {
		// 管理3 の名称(固定資産コントロールマスタ)
		String knrName = ctrl.faControll == null ? "" : ctrl.faControll.getKNR_NAME_3();

		// The first four headers get the knrName prefix, e.g. "X" + getWord("C00548"); the date
		// headers get none, and a null faControll leaves the prefix empty.
		String[] columnLabelMessageIDs = {
				knrName + getWord("C00174"),
				knrName + getWord("C00518"),
				knrName + getWord("C00548"),
				knrName + getWord("C00160"),
				getWord("C00055"),
				getWord("C00261") };
		// The widths are listed in SC order, one per label.
		int[] intColumnWidth = { 12, 33, 19, 33, 12, 12 };

		ssFaKnr3.initSpreadSheet(columnLabelMessageIDs, intColumnWidth);
		ssFaKnr3.setHorizSBPosition(1);
		ssFaKnr3.setVertSBPosition(1);
		ssFaKnr3.addSpreadSheetSelectChange(btnEdit);

		// 日付列は中央配置
		CellStyleModel defCellStyle = ssFaKnr3.getDefaultCellStyle();
		// The centred style is built from the table's default style.
		JCCellStyle cs_center = new JCCellStyle(defCellStyle);
		cs_center.setHorizontalAlignment(0);
		cs_center.setVerticalAlignment(3);
		// Ordinal 4 is dateFrom and ordinal 5 is dateTo; the labels and widths are positional, so
		// reordering SC means reordering those arrays too.
		ssFaKnr3.setCellStyle(-997, SC.dateFrom.ordinal(), cs_center);
		ssFaKnr3.setCellStyle(-997, SC.dateTo.ordinal(), cs_center);

		JCVectorDataSource ds = new JCVectorDataSource();
		// The width comes from SC (6 columns), and the table starts with zero rows.
		ds.setNumColumns(SC.values().length);
		ds.setNumRows(0);
		ssFaKnr3.setDataSource(ds);
	}
}
