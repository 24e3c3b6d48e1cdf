/*
 * Builds the 800 by 600 main screen for the city and village master, with a top bar of six action
 * buttons, a city range field and a five-column table. Each button, also reachable with F1 to F5
 * or F8, forwards its click to the controller passed in and shows a wait cursor while the
 * controller runs. The table's column order follows the SC enum, whose ordinals are used as column
 * indexes, and the table starts with no rows.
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

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaCityRangeField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 市町村・ 市町村略称マスタ パネル
 * 
 */
public class MF0060CityVillageMasterPanel extends TPanelBusiness {

	/** SerialVersionUID */
	private static final long serialVersionUID = -6305466092582946851L;

	/**
	 * spreadSheetカラムの項目名
	 */
	public enum SC {

		/** 市町村コード */
		cityCode,
		
		/** 市町村 */
		cityName, 
		
		/** 市町村略称 */
		cityNamek,
		
		/** 適用開始日 */
		dateFrom,

		/** 適用終了日 */
		dateTo;
	}

	/** コントローラ */
	protected MF0060CityVillageMasterPanelCtrl ctrl;

	/**
	 * Package-private, unlike the other components; holds the six action buttons in a single row.
	 */
	TMainHeaderPanel pnlButton;

	// ボタン
	public TImageButton btnNew;

	public TImageButton btnSearch;

	public TImageButton btnEdit;

	public TImageButton btnCopy;

	public TImageButton btnDelete;

	public TImageButton btnExcel;

	/**
	 * Range input placed above the table; it is first in tab order.
	 */
	public TFaCityRangeField cityRangeField;

	/**
	 * Result table whose columns are set up in initSpreadSheet and indexed by SC ordinals.
	 */
	public TTable ssFaCity;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl コントローラ
	 */
	public MF0060CityVillageMasterPanel(MF0060CityVillageMasterPanelCtrl ctrl) {
		// Stored before the components are built, because every button listener reads this field
		// at click time.
		this.ctrl = ctrl;
		initComponents();
		// Called last, once all components and tab numbers exist.
		super.initPanel();
	}

	/**
	 * パネルの初期化
	 */
	private void initComponents() {
		// Maximum, minimum and preferred size are all 800 by 600, so the panel asks for exactly
		// that area.
		this.setLayout(new GridBagLayout());
		// 最大値
		this.setMaximumSize(new Dimension(800, 600));
		// 最小値
		this.setMinimumSize(new Dimension(800, 600));
		// 優先値
		this.setPreferredSize(new Dimension(800, 600));

		// Add MainHeaderPanel
		pnlButton = new TMainHeaderPanel();
		pnlButton.setLayout(new GridBagLayout());
		// 最大値
		pnlButton.setMaximumSize(new Dimension(800, 40));
		// 最小値
		pnlButton.setMinimumSize(new Dimension(800, 40));
		// 優先値
		pnlButton.setPreferredSize(new Dimension(800, 40));

		GridBagConstraints gridBagConstraintsCtrl = new GridBagConstraints();
		gridBagConstraintsCtrl.gridx = 0;
		gridBagConstraintsCtrl.gridy = 0;
		gridBagConstraintsCtrl.anchor = GridBagConstraints.WEST;
		gridBagConstraintsCtrl.insets = new Insets(0, 5, 0, 0);
		// HORIZONTAL fill stretches the 40-pixel bar across the panel width. The buttons keep the
		// default RELATIVE gridx and gridy, so they line up in one row in the order they are
		// added.
		gridBagConstraintsCtrl.fill = GridBagConstraints.HORIZONTAL;
		add(pnlButton, gridBagConstraintsCtrl);

		// 新規
		this.btnNew = new TImageButton(IconType.NEW);
		this.btnNew.setLangMessageID("C00303");
		this.btnNew.setMaximumSize(new Dimension(110, 25));
		this.btnNew.setMinimumSize(new Dimension(110, 25));
		this.btnNew.setPreferredSize(new Dimension(110, 25));
		this.btnNew.setShortcutKey(KeyEvent.VK_F1);
		gridBagConstraintsCtrl = new GridBagConstraints();
		// Only the first button has a 10-pixel left inset; the rest use 0 and rely on the 10-pixel
		// right inset of the button before them.
		gridBagConstraintsCtrl.insets = new Insets(10, 10, 5, 10);
		pnlButton.add(btnNew, gridBagConstraintsCtrl);
		btnNew.addActionListener(new ActionListener() {

			// The controller call runs synchronously on the event thread, so the wait cursor
			// covers its whole run and the default cursor returns when it finishes; every button
			// below follows the same pattern.
			public void actionPerformed(ActionEvent evt) {
				// カーソル変更
				MF0060CityVillageMasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				ctrl.btnNew_Click();
				MF0060CityVillageMasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 検索
		this.btnSearch = new TImageButton(IconType.SEARCH);
		this.btnSearch.setLangMessageID("C00155");
		this.btnSearch.setMaximumSize(new Dimension(110, 25));
		this.btnSearch.setMinimumSize(new Dimension(110, 25));
		this.btnSearch.setPreferredSize(new Dimension(110, 25));
		this.btnSearch.setShortcutKey(KeyEvent.VK_F2);
		gridBagConstraintsCtrl = new GridBagConstraints();
		gridBagConstraintsCtrl.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnSearch, gridBagConstraintsCtrl);
		btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// カーソル変更
				MF0060CityVillageMasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				ctrl.btnSearch_Click();

				MF0060CityVillageMasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 修正
		this.btnEdit = new TImageButton(IconType.EDIT);
		this.btnEdit.setLangMessageID("C00481");
		this.btnEdit.setMaximumSize(new Dimension(110, 25));
		this.btnEdit.setMinimumSize(new Dimension(110, 25));
		this.btnEdit.setPreferredSize(new Dimension(110, 25));
		this.btnEdit.setShortcutKey(KeyEvent.VK_F3);
		gridBagConstraintsCtrl = new GridBagConstraints();
		gridBagConstraintsCtrl.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnEdit, gridBagConstraintsCtrl);
		btnEdit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// カーソル変更
				MF0060CityVillageMasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnEdit_Click();

				MF0060CityVillageMasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 複写
		this.btnCopy = new TImageButton(IconType.COPY);
		this.btnCopy.setLangMessageID("C00459");
		this.btnCopy.setMaximumSize(new Dimension(110, 25));
		this.btnCopy.setMinimumSize(new Dimension(110, 25));
		this.btnCopy.setPreferredSize(new Dimension(110, 25));
		this.btnCopy.setShortcutKey(KeyEvent.VK_F4);
		gridBagConstraintsCtrl = new GridBagConstraints();
		gridBagConstraintsCtrl.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnCopy, gridBagConstraintsCtrl);
		btnCopy.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// カーソル変更
				MF0060CityVillageMasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnCopy_Click();

				MF0060CityVillageMasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 削除
		this.btnDelete = new TImageButton(IconType.DELETE);
		this.btnDelete.setLangMessageID("C01544");
		this.btnDelete.setMaximumSize(new Dimension(110, 25));
		this.btnDelete.setMinimumSize(new Dimension(110, 25));
		this.btnDelete.setPreferredSize(new Dimension(110, 25));
		this.btnDelete.setShortcutKey(KeyEvent.VK_F5);
		gridBagConstraintsCtrl = new GridBagConstraints();
		gridBagConstraintsCtrl.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnDelete, gridBagConstraintsCtrl);
		btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// カーソル変更
				MF0060CityVillageMasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// コントローラのイベント
				ctrl.btnDelete_Click();
				MF0060CityVillageMasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Excel出力
		this.btnExcel = new TImageButton(IconType.EXCEL);
		this.btnExcel.setLangMessageID("C01545");
		// Wider than the other buttons (130 instead of 110) and given zero internal margin.
		this.btnExcel.setMaximumSize(new Dimension(130, 25));
		this.btnExcel.setMinimumSize(new Dimension(130, 25));
		this.btnExcel.setPreferredSize(new Dimension(130, 25));
		this.btnExcel.setMargin(new Insets(0,0,0,0));
		this.btnExcel.setShortcutKey(KeyEvent.VK_F8);
		gridBagConstraintsCtrl = new GridBagConstraints();
		gridBagConstraintsCtrl.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnExcel, gridBagConstraintsCtrl);
		btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// カーソル変更
				MF0060CityVillageMasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// The Excel button is wired to btnListOutput_Click rather than to a method named
				// after the button.
				ctrl.btnListOutput_Click();

				MF0060CityVillageMasterPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		this.cityRangeField = new TFaCityRangeField();
		gridBagConstraintsCtrl = new GridBagConstraints();
		gridBagConstraintsCtrl.gridx = 0;
		// Row 1 is never filled, and an empty GridBag row takes no height, so the range field sits
		// directly under the button bar.
		gridBagConstraintsCtrl.gridy = 2;
		gridBagConstraintsCtrl.insets = new Insets(10, 10, 10, 10);
		gridBagConstraintsCtrl.anchor = GridBagConstraints.WEST;
		add(cityRangeField, gridBagConstraintsCtrl);

		this.ssFaCity = new TTable();
		gridBagConstraintsCtrl = new GridBagConstraints();
		gridBagConstraintsCtrl.gridx = 0;
		gridBagConstraintsCtrl.gridy = 3;
		gridBagConstraintsCtrl.insets = new Insets(10, 10, 10, 10);
		gridBagConstraintsCtrl.fill = GridBagConstraints.BOTH;
		gridBagConstraintsCtrl.anchor = GridBagConstraints.WEST;
		// Only the table has weight, so it takes all the extra width and height below the bar and
		// the range field.
		gridBagConstraintsCtrl.weightx = 1.0;
		gridBagConstraintsCtrl.weighty = 1.0;
		add(ssFaCity, gridBagConstraintsCtrl);
		// Must run after ssFaCity is created and after btnEdit exists, because initSpreadSheet
		// passes btnEdit to the table.
		initSpreadSheet();
		// Tab order starts at the range field and then moves through the buttons from left to
		// right; the table gets no number here.
		cityRangeField.setTabControlNo(1);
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
		// ヘッダーのカラム名設定
		String[] columnLabelMessageIDs = { //
		getWord("C03926"), //
				getWord("C03929"), //
				getWord("C03930"), //
				getWord("C00055"), //
				getWord("C00261") //
		};
		// ヘッダーのカラム幅設定
		int[] intColumnWidth = { //
		10, //
				24, //
				12, //
				8, //
				8//
		};

		// The label and width arrays must match SC in length and order, five entries each; the
		// labels reuse the word IDs of the entry dialog's fields.
		ssFaCity.initSpreadSheet(columnLabelMessageIDs, intColumnWidth);
		ssFaCity.setHorizSBPosition(1);
		ssFaCity.setVertSBPosition(1);
		ssFaCity.addSpreadSheetSelectChange(btnEdit);
		
		// セル スタイル モデル
		CellStyleModel defCellStyle = ssFaCity.getDefaultCellStyle();

		// 中央配置
		JCCellStyle cs_center = new JCCellStyle(defCellStyle);
		// Built from the table's default style, so only the alignment differs from the other
		// cells.
		cs_center.setHorizontalAlignment(0);
		cs_center.setVerticalAlignment(3);

		// 全データ行の日付列に適用
		ssFaCity.setCellStyle(-997, MF0060CityVillageMasterPanel.SC.dateFrom.ordinal(), cs_center);
		// Column indexes come from SC ordinals, here 3 for dateFrom and 4 for dateTo, so
		// reordering SC would apply this styling to other columns.
		ssFaCity.setCellStyle(-997, MF0060CityVillageMasterPanel.SC.dateTo.ordinal(), cs_center);
		JCVectorDataSource ds = new JCVectorDataSource();
		// The column count comes from SC (5 here) and must match the header arrays; with zero rows
		// the table starts empty until rows are supplied.
		ds.setNumColumns(SC.values().length);
		ds.setNumRows(0);
		ssFaCity.setDataSource(ds);
	}
}
