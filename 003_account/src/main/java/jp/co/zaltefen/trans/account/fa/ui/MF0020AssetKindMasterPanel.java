/*
 * Builds the asset kind master list screen on a fixed 800x600 GridBagLayout panel. It holds a
 * header row of six image buttons (new, search, edit, copy, delete, Excel output), a range field
 * and a 20-column table. Each button only forwards to a MF0020AssetKindMasterPanelCtrl method
 * under a wait cursor, leaving the panel with no logic of its own. Table columns follow SC order:
 * the 20 labels, the 20 widths and the data source's column count all line up with the enum's
 * ordinals, so a change to SC must be mirrored in both arrays.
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

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetKindRangeField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 資産種類マスタ パネル
 */
public class MF0020AssetKindMasterPanel extends TPanelBusiness {

	/** SerialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * spreadSheetカラムの項目名
	 */
	public enum SC {
		/** 資産種類コード */
		assetKindCode,

		/** 資産種類名称 */
		assetKindName,

		/** 資産種類略称 */
		assetKindNameS,

		/** 資産種類カナ名称 */
		assetKindNameK,

		/** 任意項目1 */
		item1Name,

		/** 任意項目1区分 */
		item1NeedDivision,

		/** 任意項目2 */
		item2Name,

		/** 任意項目2区分 */
		item2NeedDivision,

		/** 任意項目3 */
		item3Name,

		/** 任意項目3区分 */
		item3NeedDivision,

		/** 任意項目4 */
		item4Name,

		/** 任意項目4区分 */
		item4NeedDivision,

		/** 資産種類区分 */
		assetKind,

		/** 償却資産税申告区分 */
		extingAssetDivision,

		/** 償却資産税申告種類 */
		extingAssetKind,

		/** 数量・単位管理区分 */
		amountDivision,

		/** 単位 */
		amountUnit,

		/** 有形無形区分 */
		tgibleIntgibleDivision,

		/** 適用開始日 */
		dateFrom,

		/** 適用終了日 */
		dateTo;
	}

	/** コントローラ */
	protected MF0020AssetKindMasterPanelCtrl ctrl;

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
	public TImageButton btnExcel;

	/** 範囲指定 */
	public TFaAssetKindRangeField assetKindRangeField;

	/** 一覧 */
	public TTable ssAssetKind;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl コントローラ
	 */
	public MF0020AssetKindMasterPanel(MF0020AssetKindMasterPanelCtrl ctrl) {
		// The field is set before initComponents so every button listener built there can call the
		// controller when fired.
		this.ctrl = ctrl;
		initComponents();
		// Called last, after the buttons, range field, table model and tab numbers all exist.
		super.initPanel();
	}

	/**
	 * パネルの初期化
	 */
	private void initComponents() {
		this.setLayout(new GridBagLayout());
		this.setMaximumSize(new Dimension(800, 600));
		this.setMinimumSize(new Dimension(800, 600));
		this.setPreferredSize(new Dimension(800, 600));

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
		// Unlike the TPanel button rows of the other screens, this header fills its column
		// horizontally.
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		add(pnlButton, gridBagConstraints);

		// 新規
		btnNew = new TImageButton(IconType.NEW);
		btnNew.setLangMessageID("C00303");
		btnNew.setMaximumSize(new Dimension(110, 25));
		btnNew.setMinimumSize(new Dimension(110, 25));
		btnNew.setPreferredSize(new Dimension(110, 25));
		// Shortcuts run F1 to F5 across new, search, edit, copy and delete, with F8 for Excel
		// output.
		btnNew.setShortcutKey(KeyEvent.VK_F1);
		gridBagConstraints = new GridBagConstraints();
		// Only this first button has a left inset of 10. The buttons after it use 0 on the left
		// and are spaced by the previous button's right inset of 10.
		gridBagConstraints.insets = new Insets(10, 10, 5, 10);
		pnlButton.add(btnNew, gridBagConstraints);
		// Every button here follows the same pattern: wait cursor, synchronous controller call,
		// then the default cursor.
		btnNew.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				MF0020AssetKindMasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnNew_Click();
				MF0020AssetKindMasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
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
				MF0020AssetKindMasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnSearch_Click();
				MF0020AssetKindMasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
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
				MF0020AssetKindMasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnEdit_Click();
				MF0020AssetKindMasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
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
				MF0020AssetKindMasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnCopy_Click();
				MF0020AssetKindMasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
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
				MF0020AssetKindMasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnDelete_Click();
				MF0020AssetKindMasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Excel出力
		btnExcel = new TImageButton(IconType.EXCEL);
		btnExcel.setLangMessageID("C01545");
		// This button is 130 wide with a zero margin, unlike the 110-wide buttons before it.
		btnExcel.setMaximumSize(new Dimension(130, 25));
		btnExcel.setMinimumSize(new Dimension(130, 25));
		btnExcel.setPreferredSize(new Dimension(130, 25));
		btnExcel.setMargin(new Insets(0, 0, 0, 0));
		btnExcel.setShortcutKey(KeyEvent.VK_F8);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnExcel, gridBagConstraints);
		btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				MF0020AssetKindMasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// The Excel button is wired to btnListOutput_Click, not to a method named after
				// the button.
				ctrl.btnListOutput_Click();
				MF0020AssetKindMasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		assetKindRangeField = new TFaAssetKindRangeField();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// Row 2 places the range field below the header. The WEST anchor keeps it at the left
		// edge, since it has no fill.
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(assetKindRangeField, gridBagConstraints);

		ssAssetKind = new TTable();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		// Fill BOTH with weights of 1.0 lets the table take all remaining space below the range
		// field.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(ssAssetKind, gridBagConstraints);
		// This must come after btnEdit is created, because initSpreadSheet passes btnEdit to the
		// table.
		initSpreadSheet();

		// Numbering starts at 1 with the range field, so focus reaches it before buttons 2 to 7,
		// even though it is laid out below them.
		assetKindRangeField.setTabControlNo(1);

		btnNew.setTabControlNo(2);
		btnSearch.setTabControlNo(3);
		btnEdit.setTabControlNo(4);
		btnCopy.setTabControlNo(5);
		btnDelete.setTabControlNo(6);
		btnExcel.setTabControlNo(7);
	}

	/**
	 * spreadSheetの初期化を行う。
	 */
	private void initSpreadSheet() {
		// Labels are resolved with getWord before being passed to the table, one per SC constant
		// in enum order, 20 entries in all.
		String[] columnLabelMessageIDs = {
				getWord("C00654"),
				getWord("C03990"),
				getWord("C01881"),
				getWord("C01882"),
				getWord("C04032"),
				getWord("C04033"),
				getWord("C04034"),
				getWord("C04035"),
				getWord("C04036"),
				getWord("C04037"),
				getWord("C04038"),
				getWord("C04039"),
				getWord("C04040"),
				getWord("C04041"),
				getWord("C04042"),
				getWord("C04043"),
				getWord("C04044"),
				getWord("C04045"),
				getWord("C00055"),
				getWord("C00261") };
		// Widths match the labels and SC by index. For example, index 1 (assetKindName) gets 36,
		// and the last two, dateFrom and dateTo, get 12 each.
		int[] intColumnWidth = { 11, 36, 20, 36, 20, 10, 20, 10, 20, 10, 20, 10, 20, 14, 36, 12, 7, 20, 12, 12 };

		ssAssetKind.initSpreadSheet(columnLabelMessageIDs, intColumnWidth);
		ssAssetKind.setHorizSBPosition(1);
		ssAssetKind.setVertSBPosition(1);
		ssAssetKind.addSpreadSheetSelectChange(btnEdit);

		// 日付列は中央配置
		CellStyleModel defCellStyle = ssAssetKind.getDefaultCellStyle();
		// Starts from the table's default style and differs only in the two alignment calls that
		// follow.
		JCCellStyle cs_center = new JCCellStyle(defCellStyle);
		cs_center.setHorizontalAlignment(0);
		cs_center.setVerticalAlignment(3);
		// Only the two date columns get this style, addressed by SC ordinal: dateFrom is 18 and
		// dateTo is 19.
		ssAssetKind.setCellStyle(-997, SC.dateFrom.ordinal(), cs_center);
		ssAssetKind.setCellStyle(-997, SC.dateTo.ordinal(), cs_center);

		JCVectorDataSource ds = new JCVectorDataSource();
		// This yields 20 columns from SC.values().length. A new SC constant also needs a label and
		// a width at the same index.
		ds.setNumColumns(SC.values().length);
		// The list starts empty, with zero rows, until rows are placed in this data source.
		ds.setNumRows(0);
		ssAssetKind.setDataSource(ds);
	}
}
