/*
 * Shows a JClass table data source in a Swing JTable, adding per-cell styles, components placed in
 * cells, a row header and click sorting. The inner Model adapts the source to the JTable and
 * listens to it, so source changes refresh cells, structure and the row header. StyleRenderer and
 * Table.getCellEditor resolve each cell through the style and component maps, keyed by model
 * column. Table overrides changeSelection, editCellAt and editingStopped to send JClass traverse,
 * select and edit events to the listeners registered here in before/after pairs. Widths and hidden
 * columns live in maps and are pushed onto the JTable's columns by applyColumns, which must run
 * again whenever columns are rebuilt.
 */
package jp.co.zaltefen.trans.common.gui;

import com.klg.jclass.cell.JCCellEditor;
import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.DataViewModel;
import com.klg.jclass.table.JCCellPosition;
import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.JCEditCellEvent;
import com.klg.jclass.table.JCEditCellListener;
import com.klg.jclass.table.JCSelectEvent;
import com.klg.jclass.table.JCSelectListener;
import com.klg.jclass.table.JCTableDataEvent;
import com.klg.jclass.table.JCTableDataListener;
import com.klg.jclass.table.JCTraverseCellEvent;
import com.klg.jclass.table.JCTraverseCellListener;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCEditableVectorDataSource;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * スプレッドシート. JClass の表(データソース、セルスタイル、イベント)を Swing の JTable で表示する.
 * 行・列に負の番号(-997 等)を渡すと全行・全列の指定になる. 列見出しは単語IDで持つ.
 */
public class TTable extends TPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 1文字の幅(ピクセル) */
	private static final int CHAR_WIDTH = 8;

	/** 1文字の高さ(ピクセル) */
	private static final int CHAR_HEIGHT = 18;

	/** データソース */
	private TableDataModel dataSource = new JCVectorDataSource();

	/** 列見出しの単語ID */
	private String[] columnTitleMessageID;

	/** 既定のセルスタイル */
	private CellStyleModel defaultCellStyle = new JCCellStyle();

	/** 見出しのスタイル */
	private CellStyleModel defaultLabelStyle = new JCCellStyle();

	/** 列のスタイル */
	private final Map<Integer, CellStyleModel> columnStyles = new HashMap<Integer, CellStyleModel>();

	/** 行のスタイル */
	private final Map<Integer, CellStyleModel> rowStyles = new HashMap<Integer, CellStyleModel>();

	/** セルのスタイル */
	private final Map<String, CellStyleModel> cellStyles = new HashMap<String, CellStyleModel>();

	/** セルに置いた部品 */
	private final Map<String, Component> components = new HashMap<String, Component>();

	/** 列幅(ピクセル) */
	private final Map<Integer, Integer> columnWidths = new HashMap<Integer, Integer>();

	/** 非表示の列 */
	private final List<Integer> hiddenColumns = new ArrayList<Integer>();

	/** 結合セル */
	private final List<JCCellRange> spannedRanges = new ArrayList<JCCellRange>();

	/** リスナ */
	private final List<JCSelectListener> selectListeners = new ArrayList<JCSelectListener>();

	/**
	 * Traverse listeners are called twice per cell move: traverseCell before the selection
	 * changes, where they may cancel it, and afterTraverseCell after it.
	 */
	private final List<JCTraverseCellListener> traverseListeners = new ArrayList<JCTraverseCellListener>();

	/**
	 * Edit listeners get beforeEditCell on each edit attempt, editCell only when editing really
	 * started, and afterEditCell when it stops.
	 */
	private final List<JCEditCellListener> editListeners = new ArrayList<JCEditCellListener>();

	/** 行の選択で押すボタン(ダブルクリック、Enter) */
	private final List<AbstractButton> selectChangeButtons = new ArrayList<AbstractButton>();

	/** Enterでボタンを押すか */
	private boolean enterToButton;

	/** 行見出しに番号を出すか */
	private boolean rowLabelNumber;

	/** 番号を振り始める行 */
	private int startLabelNumberRow;

	/** 見出しクリックで並べ替えるか */
	private boolean sort;

	/** 数字の文字列として並べ替える列 */
	private final List<Integer> numberStringColumns = new ArrayList<Integer>();

	/** チェックボックスの列 */
	private int checkBoxColumnNumber = -1;

	/** イベント処理中(再入防止) */
	private boolean firing;

	/** 知らせている最中のセル移動(その間は移動先を現在のセルとする) */
	private JCTraverseCellEvent traversing;

	/** Swingのモデル */
	private final Model model = new Model();

	/** 表 */
	private final JTable table = new Table();

	/** 行見出し */
	private final JTable rowHeader = new JTable(new RowHeaderModel());

	/** スクロール */
	private final JScrollPane scroll = new JScrollPane(table);

	/**
	 * コンストラクタ
	 */
	public TTable() {
		super(new BorderLayout());
		add(scroll, BorderLayout.CENTER);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// The same 20-pixel row height is set on the row header below, so each header row lines up
		// with its data row.
		table.setRowHeight(20);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setSurrendersFocusOnKeystroke(true);
		// This client property makes the JTable end the cell edit when focus moves elsewhere.
		table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		// The row header is display only: not focusable and disabled, so clicks on it select
		// nothing; it starts 30 pixels wide.
		rowHeader.setFocusable(false);
		rowHeader.setRowHeight(20);
		rowHeader.setEnabled(false);
		rowHeader.setBackground(getBackground());
		TGuiUtil.setComponentSize(rowHeader, new java.awt.Dimension(30, 0));
		table.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseClicked(MouseEvent e) {
				// Only a double click that lands on a row fires the buttons; rowAtPoint gives -1
				// below the last row.
				if (e.getClickCount() == 2 && table.rowAtPoint(e.getPoint()) >= 0) {
					clickSelectChangeButtons();
				}
			}
		});
		table.getTableHeader().addMouseListener(new MouseAdapter() {

			@Override
			public void mouseClicked(MouseEvent e) {
				// The header's view column is converted to the model column, so sorting and
				// numberStringColumns use data column numbers even after columns are dragged.
				int col = table.columnAtPoint(e.getPoint());
				if (sort && col >= 0) {
					sortByColumn(table.convertColumnIndexToModel(col));
				}
			}
		});
		table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
			"enterToButton");
		// The table's own next-row action is captured before Enter is rebound, so Enter still
		// moves down a row when enterToButton is off or a cell is being edited.
		final javax.swing.Action next = table.getActionMap().get("selectNextRowCell");
		table.getActionMap().put("enterToButton", new AbstractAction() {

			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				if (enterToButton && !table.isEditing()) {
					clickSelectChangeButtons();
				} else if (next != null) {
					next.actionPerformed(e);
				}
			}
		});
		// Registering for Object is enough because Table.getCellRenderer returns this renderer for
		// every cell whatever the column class.
		table.setDefaultRenderer(Object.class, new StyleRenderer());
	}

	// ------------------------------------------------------------ データ

	/**
	 * @param ds データソース
	 */
	public void setDataSource(TableDataModel ds) {
		// Detach from the old source first; otherwise its later changes would still reach the
		// model.
		if (dataSource != null) {
			dataSource.removeTableDataListener(model);
		}
		// null becomes a fresh empty vector source, so dataSource is never null after this.
		this.dataSource = ds == null ? new JCVectorDataSource() : ds;
		this.dataSource.addTableDataListener(model);
		// セルの部品は新しいデータにある行のものだけ残す(データより先に置く画面がある)
		int rows = this.dataSource.getNumRows();
		// Keys are "row,column"; the part before the comma is parsed as the row. With 3 rows,
		// "3,0" and "5,2" are dropped and "2,0" stays.
		components.keySet().removeIf(k -> Integer.parseInt(k.substring(0, k.indexOf(','))) >= rows);
		// A structure change rebuilds the JTable's columns and loses their widths, so applyColumns
		// must follow it.
		model.fireTableStructureChanged();
		applyColumns();
		// 新しいデータでは1行目を現在行にする(選択はしない)
		if (rows > 0) {
			((javax.swing.DefaultListSelectionModel) table.getSelectionModel()).moveLeadSelectionIndex(0);
		}
	}

	/**
	 * データソースを入れ替えて描き直す(セルの部品は残す).
	 * 
	 * @param ds データソース
	 */
	public void resetDataSource(TableDataModel ds) {
		// Copies every component, including rows the new source lacks, and puts them back after
		// setDataSource pruned them.
		Map<String, Component> keep = new HashMap<String, Component>(components);
		setDataSource(ds);
		components.putAll(keep);
	}

	/**
	 * @return データソース
	 */
	public TableDataModel getDataSource() {
		return dataSource;
	}

	/**
	 * @return 表示順のデータ(並べ替えはデータソースそのものを並べ替えるので同じ並び)
	 */
	public DataViewModel getDataView() {
		// The view reads the dataSource field on each call, so it follows later setDataSource
		// calls.
		return new DataViewModel() {

			public int getNumRows() {
				return dataSource.getNumRows();
			}

			public int getNumColumns() {
				return dataSource.getNumColumns();
			}

			public Object getTableDataItem(int row, int column) {
				return dataSource.getTableDataItem(row, column);
			}

			public Object getTableRowLabel(int row) {
				return dataSource.getTableRowLabel(row);
			}

			public Object getTableColumnLabel(int column) {
				return dataSource.getTableColumnLabel(column);
			}

			public void addTableDataListener(JCTableDataListener l) {
				dataSource.addTableDataListener(l);
			}

			public void removeTableDataListener(JCTableDataListener l) {
				dataSource.removeTableDataListener(l);
			}
		};
	}

	/**
	 * @return 行数
	 */
	public int getNumRows() {
		return dataSource.getNumRows();
	}

	/**
	 * @return 列数
	 */
	public int getNumColumns() {
		// Taken from the model, so this is the larger of the title count and the data column
		// count: 5 titles and 3 data columns give 5.
		return model.getColumnCount();
	}

	/**
	 * @return 中の JTable
	 */
	public JTable getTable() {
		return table;
	}

	// ------------------------------------------------------------ 見出し・列

	/**
	 * @param ids 列見出しの単語ID
	 */
	public void setColumnTitleMessageID(String[] ids) {
		this.columnTitleMessageID = ids;
		model.fireTableStructureChanged();
		applyColumns();
	}

	/**
	 * @return 列見出しの単語ID
	 */
	public String[] getColumnTitleMessageID() {
		return columnTitleMessageID;
	}

	/**
	 * 列見出しと列幅(文字数)を設定する.
	 * 
	 * @param ids 列見出しの単語ID
	 * @param widths 列幅(文字数)
	 */
	public void initSpreadSheet(String[] ids, int[] widths) {
		setColumnTitleMessageID(ids);
		// widths may be null or shorter than ids; only the first widths.length columns get a
		// width, e.g. {10, 4} sets 80 and 32 pixels.
		for (int i = 0; widths != null && i < widths.length; i++) {
			setCharWidth(i, widths[i]);
		}
	}

	/**
	 * @param column 列(-1: 行見出し、他の負数: 全列)
	 * @param chars 幅(文字数)
	 */
	public void setCharWidth(int column, int chars) {
		setPixelWidth(column, chars * CHAR_WIDTH);
	}

	/**
	 * @param column 列(-1: 行見出し、他の負数: 全列)
	 * @param width 幅(ピクセル)
	 */
	public void setPixelWidth(int column, int width) {
		// -1 means the row header, whose width is forced through TGuiUtil.setComponentSize instead
		// of being stored per column.
		if (column == -1) {
			TGuiUtil.setComponentSize(rowHeader, new java.awt.Dimension(width, 0));
			rowHeader.revalidate();
			return;
		}
		if (column < 0) {
			// Only columns that exist now get the width; columns added later fall back to 75
			// pixels in applyColumns.
			for (int i = 0; i < model.getColumnCount(); i++) {
				columnWidths.put(Integer.valueOf(i), Integer.valueOf(width));
			}
		} else {
			columnWidths.put(Integer.valueOf(column), Integer.valueOf(width));
		}
		applyColumns();
	}

	/**
	 * @param column 列
	 * @return 幅(ピクセル、隠した列は 0)
	 */
	public int getPixelWidth(int column) {
		// Hidden columns report 0, while their stored width is kept for when they are shown again.
		if (hiddenColumns.contains(Integer.valueOf(column))) {
			return 0;
		}
		// A column present in the JTable reports its live width, which includes user resizing; the
		// preferred width covers a column not yet laid out (width 0).
		int view = column >= 0 ? table.convertColumnIndexToView(column) : -1;
		if (view >= 0) {
			TableColumn tc = table.getColumnModel().getColumn(view);
			return tc.getWidth() > 0 ? tc.getWidth() : tc.getPreferredWidth();
		}
		// Negative or not-yet-created columns fall back to the stored width, or 75.
		Integer w = columnWidths.get(Integer.valueOf(column));
		return w == null ? 75 : w.intValue();
	}

	/**
	 * @param widths 列幅(ピクセル)
	 */
	public void setColumnWidths(int[] widths) {
		// Unlike the all-columns case of setPixelWidth, widths are stored even for columns the
		// table does not have yet and take effect when they appear.
		for (int i = 0; i < widths.length; i++) {
			columnWidths.put(Integer.valueOf(i), Integer.valueOf(widths[i]));
		}
		applyColumns();
	}

	/**
	 * @return 列幅(ピクセル)
	 */
	public int[] getColumnWidths() {
		int[] widths = new int[model.getColumnCount()];
		for (int i = 0; i < widths.length; i++) {
			widths[i] = getPixelWidth(i);
		}
		return widths;
	}

	/**
	 * @param column 列
	 * @param hidden 隠すか
	 */
	public void setColumnHidden(int column, boolean hidden) {
		// Removing first keeps a column listed once, so hiding it twice and showing it once shows
		// it again.
		hiddenColumns.remove(Integer.valueOf(column));
		if (hidden) {
			hiddenColumns.add(Integer.valueOf(column));
		}
		applyColumns();
	}

	/**
	 * 列幅・非表示を JTable の列に反映する.
	 */
	private void applyColumns() {
		// Loops over view columns but looks up by model index, so width and hiding follow a column
		// when it is moved.
		for (int i = 0; i < table.getColumnModel().getColumnCount(); i++) {
			TableColumn tc = table.getColumnModel().getColumn(i);
			int index = tc.getModelIndex();
			if (hiddenColumns.contains(Integer.valueOf(index))) {
				// Min, max and preferred are all 0 so a hidden column cannot be dragged open.
				tc.setMinWidth(0);
				tc.setMaxWidth(0);
				tc.setPreferredWidth(0);
			} else {
				Integer w = columnWidths.get(Integer.valueOf(index));
				// Max and min are reset because a column that was hidden still has them at 0 and
				// could not grow back.
				tc.setMaxWidth(Integer.MAX_VALUE);
				tc.setMinWidth(0);
				tc.setPreferredWidth(w == null ? 75 : w.intValue());
			}
		}
	}

	/**
	 * @param bool 列見出しを表示するか
	 */
	public void setColumnLabelDisplay(boolean bool) {
		// Clearing the view alone leaves the header viewport in the scroll pane, so the viewport
		// itself is removed as well.
		scroll.setColumnHeaderView(bool ? table.getTableHeader() : null);
		if (!bool) {
			scroll.setColumnHeader(null);
		}
	}

	/**
	 * @param bool 行見出しを表示するか
	 */
	public void setRowLabelDisplay(boolean bool) {
		// null removes the row header view from the scroll pane.
		scroll.setRowHeaderView(bool ? rowHeader : null);
	}

	/**
	 * @param bool 行見出しに番号を出すか
	 */
	public void setRowLabelNumber(boolean bool) {
		this.rowLabelNumber = bool;
		// Header values are computed from rowLabelNumber on each paint, so a repaint is enough to
		// switch.
		rowHeader.repaint();
	}

	/**
	 * @param row 番号を1から振り始める行
	 */
	public void setStartLabelNumberRow(int row) {
		this.startLabelNumberRow = row;
		rowHeader.repaint();
	}

	/**
	 * @param row 行(-1: 見出し、他の負数: 全行)
	 * @param height 高さ(ピクセル)
	 */
	public void setPixelHeight(int row, int height) {
		// -1 resizes the column header, other negatives set the default height in both tables, and
		// a row past the end is ignored.
		if (row == -1) {
			java.awt.Dimension d = table.getTableHeader().getPreferredSize();
			table.getTableHeader().setPreferredSize(new java.awt.Dimension(d.width, height));
		} else if (row < 0) {
			table.setRowHeight(height);
			rowHeader.setRowHeight(height);
		} else if (row < table.getRowCount()) {
			// The same height on both tables keeps the header row aligned with its data row.
			table.setRowHeight(row, height);
			rowHeader.setRowHeight(row, height);
		}
	}

	/**
	 * @param row 行
	 * @return 高さ(ピクセル)
	 */
	public int getPixelHeight(int row) {
		// Negative or out-of-range rows report the default row height.
		return row >= 0 && row < table.getRowCount() ? table.getRowHeight(row) : table.getRowHeight();
	}

	/**
	 * @param row 行(-1: 見出し、他の負数: 全行)
	 * @param chars 高さ(行数)
	 */
	public void setCharHeight(int row, int chars) {
		// Lines times 18 pixels: 2 lines give 36 pixels.
		setPixelHeight(row, chars * CHAR_HEIGHT);
	}

	/**
	 * @param count 見える行数(推奨サイズの高さ)
	 */
	public void setVisibleRows(int count) {
		// Uses only the default row height, so rows with their own height are not counted: 10 rows
		// at 20 pixels ask for 200.
		table.setPreferredScrollableViewportSize(
			new java.awt.Dimension(table.getPreferredScrollableViewportSize().width, count * table.getRowHeight()));
	}

	/**
	 * @param count 見える列数(推奨サイズの幅)
	 */
	public void setVisibleColumns(int count) {
		int width = 0;
		int[] widths = getColumnWidths();
		// Sums widths in model order through getColumnWidths, so hidden columns add 0 and the
		// count stops at the column count.
		for (int i = 0; i < count && i < widths.length; i++) {
			width += widths[i];
		}
		table.setPreferredScrollableViewportSize(
			new java.awt.Dimension(width, table.getPreferredScrollableViewportSize().height));
	}

	/**
	 * 左の列を固定する(この表では固定せず、全列を横に送る).
	 * 
	 * @param count 列数
	 */
	public void setFrozenColumns(int count) {
		// Swing の JTable には固定列が無いので、列はすべて同じ横スクロールで送られる.
	}

	/**
	 * 上の行を固定する(この表では固定せず、全行を縦に送る).
	 * 
	 * @param count 行数
	 */
	public void setFrozenRows(int count) {
		// 固定行は持たない.
	}

	/**
	 * @param policy 列幅の変更(0: 不可、他: 可)
	 */
	public void setAllowResizeBy(int policy) {
		table.getTableHeader().setResizingAllowed(policy != 0);
	}

	/**
	 * @param range 結合するセル
	 */
	public void addSpannedRange(JCCellRange range) {
		spannedRanges.add(range);
		table.repaint();
	}

	/**
	 * 結合をすべて解く.
	 */
	public void clearSpannedRanges() {
		spannedRanges.clear();
		table.repaint();
	}

	// ------------------------------------------------------------ スタイル

	/**
	 * @return 既定のセルスタイル
	 */
	public CellStyleModel getDefaultCellStyle() {
		return defaultCellStyle;
	}

	/**
	 * @return 見出しのスタイル
	 */
	public CellStyleModel getDefaultLabelStyle() {
		return defaultLabelStyle;
	}

	/**
	 * @param row 行(負数: 全行)
	 * @param column 列(負数: 全列)
	 * @param style スタイル
	 */
	public void setCellStyle(int row, int column, CellStyleModel style) {
		// Both negative replaces the default style; a negative row sets a column style and drops
		// per-cell styles in that column ("4,2" for column 2, not "4,12"); a negative column sets
		// a row style and keeps cell styles.
		if (row < 0 && column < 0) {
			defaultCellStyle = style;
		} else if (row < 0) {
			columnStyles.put(Integer.valueOf(column), style);
			for (String key : new ArrayList<String>(cellStyles.keySet())) {
				if (key.endsWith("," + column)) {
					cellStyles.remove(key);
				}
			}
		} else if (column < 0) {
			rowStyles.put(Integer.valueOf(row), style);
		} else {
			cellStyles.put(row + "," + column, style);
		}
		table.repaint();
	}

	/**
	 * @param range セルの範囲
	 * @param style スタイル
	 */
	public void setCellStyle(JCCellRange range, CellStyleModel style) {
		// Bounds are inclusive and used as given: rows 0..1 by columns 0..2 write six cell
		// entries.
		for (int row = range.start_row; row <= range.end_row; row++) {
			for (int column = range.start_column; column <= range.end_column; column++) {
				cellStyles.put(row + "," + column, style);
			}
		}
		table.repaint();
	}

	/**
	 * @param row 行
	 * @param column 列
	 * @return そのセルに効くスタイル(セル、行、列、既定の順)
	 */
	public CellStyleModel getCellStyle(int row, int column) {
		// With a row style for row 3 and a column style for column 1, cell (3,1) gets the row
		// style unless a "3,1" cell entry exists.
		CellStyleModel style = cellStyles.get(row + "," + column);
		if (style == null) {
			style = rowStyles.get(Integer.valueOf(row));
		}
		if (style == null) {
			style = columnStyles.get(Integer.valueOf(column));
		}
		return style == null ? defaultCellStyle : style;
	}

	/**
	 * @param color 現在セルの枠の色
	 */
	public void setFocusColor(Color color) {
		// The border goes into the shared UIManager defaults, not onto this table, so it applies
		// wherever that key is looked up.
		javax.swing.UIManager.put("Table.focusCellHighlightBorder", javax.swing.BorderFactory.createLineBorder(color));
	}

	/**
	 * @param type 現在セルの表示(このつくりでは枠のみ)
	 */
	public void setFocusIndicator(int type) {
		// type is not read; every call switches to whole-row selection.
		table.setCellSelectionEnabled(false);
		table.setRowSelectionAllowed(true);
	}

	/**
	 * @param bool 画像の保存(使わない)
	 */
	public void setStoreImageEnabled(boolean bool) {
		// 描画はSwingが行う.
	}

	/**
	 * @param bool マウスの位置を追うか(使わない)
	 */
	public void setTrackCursor(boolean bool) {
		// 追跡表示は持たない.
	}

	/**
	 * @param policy 縦スクロールバー(1: 常に表示、他: 必要時)
	 */
	public void setVertSBDisplay(int policy) {
		// Any other value, including 0, gives an as-needed bar.
		scroll.setVerticalScrollBarPolicy(policy == 1 ? ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS
				: ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
	}

	// ------------------------------------------------------------ 部品

	/**
	 * セルに部品(チェックボックス等)を置く.
	 * 
	 * @param row 行
	 * @param column 列
	 * @param comp 部品(null で外す)
	 */
	public void setComponent(int row, int column, Component comp) {
		// Keys are "row,column" with the model column; a new component replaces any earlier one in
		// that cell.
		if (comp == null) {
			components.remove(row + "," + column);
		} else {
			components.put(row + "," + column, comp);
		}
		table.repaint();
	}

	/**
	 * @param row 行
	 * @param column 列
	 * @return 置いた部品(無ければnull)
	 */
	public Component getComponent(int row, int column) {
		return components.get(row + "," + column);
	}

	/**
	 * @param row 行
	 * @param column 列
	 * @return セルのチェックボックスが選ばれているか
	 */
	public boolean isCheckedCheckBox(int row, int column) {
		Component comp = getComponent(row, column);
		// False when the cell has no component or it is not a JCheckBox.
		return comp instanceof JCheckBox && ((JCheckBox) comp).isSelected();
	}

	/**
	 * @param bool チェックボックス列のすべてを選ぶ/外す
	 */
	public void setAllCheck(boolean bool) {
		// Covers every JCheckBox in any cell, not only the checkBoxColumnNumber column.
		for (Component comp : components.values()) {
			if (comp instanceof JCheckBox) {
				((JCheckBox) comp).setSelected(bool);
			}
		}
		table.repaint();
	}

	/**
	 * @param column チェックボックスの列
	 */
	public void setCheckBoxColumnNumber(int column) {
		this.checkBoxColumnNumber = column;
	}

	/**
	 * 全行のチェックボックス列(setCheckBoxColumnNumber、無ければ0列)にチェックボックスを置く.
	 */
	public void setCheckBoxComponents() {
		// Any negative value, including the initial -1, falls back to column 0.
		setCheckBoxComponents(checkBoxColumnNumber < 0 ? 0 : checkBoxColumnNumber);
	}

	/**
	 * 全行の列にチェックボックスを置く.
	 * 
	 * @param column 列
	 */
	public void setCheckBoxComponents(int column) {
		// One new box per current row, replacing any component in that cell; rows added later get
		// none until this runs again.
		for (int row = 0; row < getNumRows(); row++) {
			TCheckBox box = new TCheckBox(row);
			box.setHorizontalAlignment(SwingConstants.CENTER);
			box.setOpaque(false);
			setComponent(row, column, box);
		}
	}

	// ------------------------------------------------------------ 選択

	/**
	 * @param start 開始行
	 * @param end 終了行
	 * @return 行を選んだか
	 */
	public boolean setRowSelection(int start, int end) {
		// An invalid start clears the selection and returns false; end is clamped and an end
		// before start selects only start, e.g. (2, 100) over 10 rows selects 2..9.
		if (start < 0 || start >= table.getRowCount()) {
			table.clearSelection();
			return false;
		}
		int last = Math.min(Math.max(start, end), table.getRowCount() - 1);
		table.setRowSelectionInterval(start, last);
		// All columns are selected too so whole rows show as selected.
		if (table.getColumnCount() > 0) {
			table.setColumnSelectionInterval(0, table.getColumnCount() - 1);
		}
		return true;
	}

	/**
	 * @param type カーソルの種類(Cursor.HAND_CURSOR 等)
	 */
	public void setCursor(int type) {
		setCursor(java.awt.Cursor.getPredefinedCursor(type));
	}

	/**
	 * @param row 行
	 * @param column 列
	 */
	public void setCurrentCell(int row, int column) {
		if (row < 0) {
			// 負の行(-999 等)は現在行なしにする
			table.getSelectionModel().setAnchorSelectionIndex(-1);
			((javax.swing.DefaultListSelectionModel) table.getSelectionModel()).moveLeadSelectionIndex(-1);
		}
		// A negative row has already cleared the current row above; it and a row past the end
		// leave the selection as is.
		if (row < 0 || row >= table.getRowCount()) {
			return;
		}
		// The column is clamped into range: -3 becomes 0, and 99 with 5 columns becomes 4.
		int col = Math.max(0, Math.min(column, table.getColumnCount() - 1));
		// 選択を変えずに現在のセルだけを移す(全選択のあとも選択が残る)
		((javax.swing.DefaultListSelectionModel) table.getSelectionModel()).moveLeadSelectionIndex(row);
		((javax.swing.DefaultListSelectionModel) table.getColumnModel().getSelectionModel()).moveLeadSelectionIndex(col);
		// The row is selected only when it is not already, so a multi-row selection stays when the
		// current cell moves inside it.
		if (!table.isRowSelected(row)) {
			table.setRowSelectionInterval(row, row);
		}
		table.scrollRectToVisible(table.getCellRect(row, col, true));
	}

	/**
	 * @return 現在行(無ければ -999、セル移動を知らせている間は移動先の行)
	 */
	public int getCurrentRow() {
		// While traverseCell listeners run, traversing holds the event so they see the destination
		// row; -999 when there is no valid lead row.
		int row = traversing != null ? traversing.getNextRow() : table.getSelectionModel().getLeadSelectionIndex();
		return row >= 0 && row < table.getRowCount() ? row : -999;
	}

	/**
	 * @return 現在列(無ければ -1)
	 */
	private int getCurrentColumn() {
		return table.getColumnModel().getSelectionModel().getLeadSelectionIndex();
	}

	/**
	 * @return 選んだ行の範囲(JCCellRange の集まり)
	 */
	public Collection<JCCellRange> getSelectedCells() {
		// Runs of consecutive rows are merged: selected rows {1,2,3,5} give ranges 1..3 and 5..5,
		// each spanning column 0 to the last column.
		List<JCCellRange> ranges = new Vector<JCCellRange>();
		int[] rows = table.getSelectedRows();
		int lastCol = Math.max(0, table.getColumnCount() - 1);
		for (int i = 0; i < rows.length; i++) {
			int start = rows[i];
			while (i + 1 < rows.length && rows[i + 1] == rows[i] + 1) {
				i++;
			}
			ranges.add(new JCCellRange(start, 0, rows[i], lastCol));
		}
		return ranges;
	}

	/**
	 * @param row 行
	 * @param column 列
	 * @return 選ばれているか
	 */
	public boolean isSelected(int row, int column) {
		// column is not read; a cell counts as selected when its row is.
		return table.isRowSelected(row);
	}

	/**
	 * 選択を外す.
	 */
	public void clearSelectedCells() {
		table.clearSelection();
	}

	/**
	 * @param policy 選択(0: 選択なし、1: 1行、他: 複数)
	 */
	public void setSelectionPolicy(int policy) {
		table.setRowSelectionAllowed(policy != 0);
		// 0 turns row selection off; 0, 1 and negatives give single selection; above 1 allows
		// several intervals.
		table.setSelectionMode(policy <= 1 ? ListSelectionModel.SINGLE_SELECTION
				: ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	}

	/**
	 * @param bool 複数行を選べるか
	 */
	public void setSelectMaltiLine(boolean bool) {
		table.setSelectionMode(bool ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
				: ListSelectionModel.SINGLE_SELECTION);
	}

	/**
	 * @param bool 見出しのクリックで行/列を選ぶか(行の選択は常に行全体)
	 */
	public void setSelectIncludeLabels(boolean bool) {
		// bool is not read; row selection is simply turned on.
		table.setRowSelectionAllowed(true);
	}

	/**
	 * @param x X
	 * @param y Y
	 * @return その位置のセル
	 */
	public JCCellPosition XYToCell(int x, int y) {
		java.awt.Point p = new java.awt.Point(x, y);
		// rowAtPoint and columnAtPoint give -1 outside the cells; the column is a view index.
		return new JCCellPosition(table.rowAtPoint(p), table.columnAtPoint(p));
	}

	/**
	 * @return 縦スクロールバー
	 */
	public JScrollBar getVertSB() {
		return scroll.getVerticalScrollBar();
	}

	/**
	 * @return 横スクロールバー
	 */
	public JScrollBar getHorizSB() {
		return scroll.getHorizontalScrollBar();
	}

	/**
	 * @param row 先頭に見せる行
	 */
	public void setVertSBPosition(int row) {
		if (row >= 0 && row < table.getRowCount()) {
			// The bar value is set to the row's top y in pixels; an out-of-range row scrolls to
			// the top.
			getVertSB().setValue(table.getCellRect(row, 0, true).y);
		} else {
			getVertSB().setValue(0);
		}
	}

	/**
	 * @param column 左端に見せる列
	 */
	public void setHorizSBPosition(int column) {
		if (column >= 0 && column < table.getColumnCount()) {
			getHorizSB().setValue(table.getCellRect(0, column, true).x);
		} else {
			getHorizSB().setValue(0);
		}
	}

	/**
	 * 行のダブルクリック(と setEnterToButton なら Enter)で押すボタンを加える.
	 * 
	 * @param button ボタン
	 */
	public void addSpreadSheetSelectChange(AbstractButton button) {
		// Buttons are clicked in the order added; a button added twice is clicked twice.
		selectChangeButtons.add(button);
	}

	private void clickSelectChangeButtons() {
		for (AbstractButton button : selectChangeButtons) {
			// Disabled buttons are skipped.
			if (button.isEnabled()) {
				button.doClick();
			}
		}
	}

	/**
	 * @param bool Enterで登録ボタンを押すか
	 */
	public void setEnterToButton(boolean bool) {
		this.enterToButton = bool;
	}

	// ------------------------------------------------------------ 並べ替え

	/**
	 * @param bool 見出しクリックで並べ替えるか
	 */
	public void setSort(boolean bool) {
		this.sort = bool;
	}

	/**
	 * @param column 数字の文字列(カンマ付き等)として並べ替える列
	 */
	public void setNumberStringColumn(int column) {
		numberStringColumns.add(Integer.valueOf(column));
	}

	/**
	 * データソースの行を列の昇順(同じ列をもう一度なら降順)に並べ替える.
	 * 
	 * @param column 列
	 */
	@SuppressWarnings("unchecked")
	private void sortByColumn(final int column) {
		// Only a JCVectorDataSource is sorted; with any other source the header click does
		// nothing.
		if (!(dataSource instanceof JCVectorDataSource)) {
			return;
		}
		JCVectorDataSource ds = (JCVectorDataSource) dataSource;
		// Each row is a list of cell values; a row shorter than column compares as a null value,
		// i.e. empty text.
		Vector<Object> cells = new Vector<Object>(ds.getCells());
		final boolean number = numberStringColumns.contains(Integer.valueOf(column));
		Comparator<Object> cmp = new Comparator<Object>() {

			public int compare(Object a, Object b) {
				Object va = cell(a);
				Object vb = cell(b);
				// Number columns compare by value, so "1,200" sorts after "900"; as text "1,200"
				// would come first.
				if (number) {
					return toNumber(va).compareTo(toNumber(vb));
				}
				String sa = va == null ? "" : va.toString();
				String sb = vb == null ? "" : vb.toString();
				return sa.compareTo(sb);
			}

			private Object cell(Object row) {
				List<Object> r = (List<Object>) row;
				return column < r.size() ? r.get(column) : null;
			}
		};
		Vector<Object> sorted = new Vector<Object>(cells);
		Collections.sort(sorted, cmp);
		// A sort that changes nothing means the column was already ascending, so it is reversed to
		// descending; the next click sorts ascending again, and a column of equal values flips on
		// each click.
		if (sorted.equals(cells)) {
			Collections.reverse(sorted);
		}
		// Only the source's rows move; components and cell styles stay attached to their row
		// numbers.
		ds.setCells(sorted);
		model.fireTableDataChanged();
	}

	private static BigDecimal toNumber(Object value) {
		try {
			// Commas and outer spaces are removed, so " 1,234 " becomes 1234; null, empty or
			// non-numeric text counts as zero.
			return new BigDecimal(value == null ? "" : value.toString().replace(",", "").trim());
		} catch (NumberFormatException e) {
			return BigDecimal.ZERO;
		}
	}

	// ------------------------------------------------------------ 編集

	/**
	 * 打ち込む表にする: 選んだセルを直ちに編集し、この後に既定のスタイルから作るスタイルは編集できる.
	 * 
	 * @param bool 選んだセルを直ちに編集するか
	 */
	public void setAutoEdit(boolean bool) {
		// Swing's table UI reads this client property to decide whether a keystroke starts
		// editing.
		table.putClientProperty("JTable.autoStartsEdit", Boolean.valueOf(bool));
		// Sets editable on the current default style object; a later setCellStyle(-1, -1, …)
		// replaces that object and drops this setting.
		defaultCellStyle.setEditable(bool);
	}

	/**
	 * 編集を確定する.
	 * 
	 * @param bool 確定するか(false は取り消し)
	 * @return 確定できたか
	 */
	public boolean commitEdit(boolean bool) {
		// No edit in progress counts as success.
		if (!table.isEditing()) {
			return true;
		}
		if (bool) {
			// stopCellEditing can return false, leaving the edit open.
			return table.getCellEditor().stopCellEditing();
		}
		table.getCellEditor().cancelCellEditing();
		return true;
	}

	/**
	 * 編集を取り消す.
	 * 
	 * @param bool 取り消すか
	 */
	public void cancelEdit(boolean bool) {
		if (bool && table.isEditing()) {
			table.getCellEditor().cancelCellEditing();
		}
	}

	// ------------------------------------------------------------ リスナ

	/**
	 * @param l 選択リスナ
	 */
	public void addSelectListener(JCSelectListener l) {
		selectListeners.add(l);
	}

	/**
	 * @param l セル移動リスナ
	 */
	public void addTraverseCellListener(JCTraverseCellListener l) {
		traverseListeners.add(l);
	}

	/**
	 * @param l 編集リスナ
	 */
	public void addEditCellListener(JCEditCellListener l) {
		editListeners.add(l);
	}

	// ------------------------------------------------------------ タブ

	@Override
	public void setTabControlNo(int no) {
		super.setTabControlNo(no);
		// The same number is applied to the inner JTable as well as to the panel.
		TGuiUtil.setTabControlNo(table, no);
	}

	@Override
	public void setTabEnabled(boolean bool) {
		super.setTabEnabled(bool);
		TGuiUtil.setTabEnabled(table, bool);
	}

	@Override
	public void requestFocus() {
		// Focus goes to the inner table, which receives the keys.
		table.requestFocus();
	}

	@Override
	public boolean requestFocusInWindow() {
		return table.requestFocusInWindow();
	}

	@Override
	public void setEnabled(boolean bool) {
		super.setEnabled(bool);
		// Model.isCellEditable also reads this panel's enabled state, so a disabled TTable allows
		// no editing.
		table.setEnabled(bool);
	}

	// ------------------------------------------------------------ Swing側

	/**
	 * データソースを JTable に見せるモデル.
	 */
	private class Model extends AbstractTableModel implements JCTableDataListener {

		private static final long serialVersionUID = 1L;

		public int getRowCount() {
			return dataSource.getNumRows();
		}

		public int getColumnCount() {
			// Titles can add columns that have no data; getValueAt gives null for them.
			int titles = columnTitleMessageID == null ? 0 : columnTitleMessageID.length;
			return Math.max(titles, dataSource.getNumColumns());
		}

		@Override
		public String getColumnName(int column) {
			// Titles win over the source's column labels; a column past the titles uses the source
			// label, or empty text.
			if (columnTitleMessageID != null && column < columnTitleMessageID.length) {
				return TGuiUtil.getWord(columnTitleMessageID[column]);
			}
			Object label = column < dataSource.getNumColumns() ? dataSource.getTableColumnLabel(column) : null;
			return label == null ? "" : label.toString();
		}

		public Object getValueAt(int row, int column) {
			if (row >= dataSource.getNumRows() || column >= dataSource.getNumColumns()) {
				return null;
			}
			return dataSource.getTableDataItem(row, column);
		}

		@Override
		public boolean isCellEditable(int row, int column) {
			// A cell holding a component is editable when both the component and the table are
			// enabled, whatever its style; other cells need an editable style and a
			// JCVectorDataSource.
			Component comp = getComponent(row, column);
			if (comp != null) {
				return comp.isEnabled() && TTable.this.isEnabled();
			}
			return TTable.this.isEnabled() && getCellStyle(row, column).isEditable()
					&& dataSource instanceof JCVectorDataSource;
		}

		@Override
		public void setValueAt(Object value, int row, int column) {
			// JCEditableVectorDataSource is checked first so its setter is used when the source
			// matches both types; other source types drop the value.
			if (dataSource instanceof JCEditableVectorDataSource) {
				((JCEditableVectorDataSource) dataSource).setTableDataItem(value, row, column);
			} else if (dataSource instanceof JCVectorDataSource) {
				((JCVectorDataSource) dataSource).setCell(row, column, value);
			}
		}

		public void dataChanged(JCTableDataEvent event) {
			// A single value change in range updates one cell; a changed column count rebuilds
			// columns and reapplies widths; anything else, such as added rows, reloads all data.
			if (event.getCommand() == JCTableDataEvent.CHANGE_VALUE && event.getRow() >= 0 && event.getColumn() >= 0
					&& event.getRow() < getRowCount()) {
				fireTableCellUpdated(event.getRow(), event.getColumn());
			} else if (table.getColumnCount() != getColumnCount()) {
				fireTableStructureChanged();
				applyColumns();
			} else {
				fireTableDataChanged();
			}
			// The row header has its own model over the same source, so it must be refreshed too.
			rowHeader.revalidate();
			rowHeader.repaint();
		}
	}

	/**
	 * 行見出し(番号またはデータソースの行ラベル).
	 */
	private class RowHeaderModel extends AbstractTableModel {

		private static final long serialVersionUID = 1L;

		public int getRowCount() {
			return dataSource.getNumRows();
		}

		public int getColumnCount() {
			return 1;
		}

		public Object getValueAt(int row, int column) {
			if (rowLabelNumber) {
				// With startLabelNumberRow 2, rows 0 and 1 are blank, row 2 shows 1 and row 3
				// shows 2.
				return row >= startLabelNumberRow ? String.valueOf(row - startLabelNumberRow + 1) : "";
			}
			Object label = dataSource.getTableRowLabel(row);
			return label == null ? "" : label;
		}
	}

	/**
	 * セルスタイルと部品を描く.
	 */
	private class StyleRenderer extends DefaultTableCellRenderer {

		private static final long serialVersionUID = 1L;

		@Override
		public Component getTableCellRendererComponent(JTable t, Object value, boolean isSelected, boolean hasFocus,
				int row, int column) {
			// Components and styles are keyed by model column, so the view column is converted
			// first.
			int col = t.convertColumnIndexToModel(column);
			Component comp = TTable.this.getComponent(row, col);
			if (comp != null) {
				// Made opaque so the background set next is painted; selected rows get the
				// selection background.
				if (comp instanceof JComponent) {
					((JComponent) comp).setOpaque(true);
				}
				comp.setBackground(isSelected ? t.getSelectionBackground() : t.getBackground());
				return comp;
			}
			CellStyleModel style = getCellStyle(row, col);
			// A style with its own renderer takes over the whole cell, skipping the alignment and
			// colors below.
			if (style instanceof JCCellStyle && ((JCCellStyle) style).getCellRenderer() != null) {
				return ((JCCellStyle) style).getCellRenderer().getTableCellRendererComponent(t, value, isSelected,
					hasFocus, row, column);
			}
			JLabel label = (JLabel) super.getTableCellRendererComponent(t, value, isSelected, hasFocus, row, column);
			label.setHorizontalAlignment(style.getHorizontalAlignment());
			if (style instanceof JCCellStyle) {
				JCCellStyle s = (JCCellStyle) style;
				// Style colors apply only when not selected, so the selection colors from the
				// superclass stay visible.
				if (!isSelected) {
					label.setBackground(s.getBackground() != null ? s.getBackground() : t.getBackground());
					label.setForeground(s.getForeground() != null ? s.getForeground() : t.getForeground());
				}
				if (s.getFont() != null) {
					label.setFont(s.getFont());
				}
			}
			return label;
		}
	}

	/**
	 * JClass のイベント(選択、セル移動、編集)を出す JTable.
	 */
	private class Table extends JTable {

		private static final long serialVersionUID = 1L;

		Table() {
			super(model);
		}

		@Override
		public void changeSelection(int row, int column, boolean toggle, boolean extend) {
			// Selection changes made by listeners during dispatch go straight through without new
			// events, which stops recursion.
			if (firing) {
				super.changeSelection(row, column, toggle, extend);
				return;
			}
			int col = convertColumnIndexToModel(column);
			int oldRow = getCurrentRow();
			int oldCol = getCurrentColumn();
			firing = true;
			try {
				// Traverse events fire only when the cell changes; a cancel from any listener
				// leaves the selection unchanged and skips the select events.
				if (row != oldRow || col != oldCol) {
					JCTraverseCellEvent tev = new JCTraverseCellEvent(TTable.this, oldRow, oldCol, row, col);
					traversing = tev;
					// Each list is copied before dispatch, so a listener may add listeners during
					// its callback without disturbing the loop.
					for (JCTraverseCellListener l : new ArrayList<JCTraverseCellListener>(traverseListeners)) {
						l.traverseCell(tev);
					}
					if (tev.isCancelled()) {
						return;
					}
				}
				// Shift (extend) wins over Ctrl (toggle); a plain click is SELECT.
				int action = extend ? JCSelectEvent.EXTEND : toggle ? JCSelectEvent.ADD : JCSelectEvent.SELECT;
				JCSelectEvent sev = new JCSelectEvent(TTable.this, row, col, row, col, action);
				for (JCSelectListener l : new ArrayList<JCSelectListener>(selectListeners)) {
					l.select(sev);
				}
				if (sev.isCancelled()) {
					return;
				}
				super.changeSelection(row, column, toggle, extend);
				// Cleared before afterTraverseCell so getCurrentRow then reports the real lead
				// row.
				traversing = null;
				if (row != oldRow || col != oldCol) {
					JCTraverseCellEvent tev = new JCTraverseCellEvent(TTable.this, oldRow, oldCol, row, col);
					for (JCTraverseCellListener l : new ArrayList<JCTraverseCellListener>(traverseListeners)) {
						l.afterTraverseCell(tev);
					}
				}
				for (JCSelectListener l : new ArrayList<JCSelectListener>(selectListeners)) {
					l.afterSelect(sev);
				}
			} finally {
				// Reset in finally, so an exception or a cancel's early return does not leave
				// events suppressed.
				firing = false;
				traversing = null;
			}
		}

		@Override
		public TableCellRenderer getCellRenderer(int row, int column) {
			// Every cell uses the renderer registered for Object (StyleRenderer), even where the
			// column class has its own renderer.
			return getDefaultRenderer(Object.class);
		}

		@Override
		public TableCellEditor getCellEditor(int row, int column) {
			int col = convertColumnIndexToModel(column);
			final Component comp = TTable.this.getComponent(row, col);
			// A button cell gets an editor that clicks the button when editing starts and shows
			// the button itself; stopping always succeeds and the value is null.
			if (comp instanceof AbstractButton) {
				return new javax.swing.DefaultCellEditor(new JCheckBox()) {

					private static final long serialVersionUID = 1L;

					@Override
					public Component getTableCellEditorComponent(JTable t, Object value, boolean sel, int r, int c) {
						((AbstractButton) comp).doClick();
						return comp;
					}

					@Override
					public boolean stopCellEditing() {
						fireEditingStopped();
						return true;
					}

					@Override
					public Object getCellEditorValue() {
						return null;
					}
				};
			}
			CellStyleModel style = getCellStyle(row, col);
			if (style instanceof JCCellStyle) {
				JCCellEditor editor = ((JCCellStyle) style).getCellEditor();
				if (editor != null) {
					return editor;
				}
			}
			// Cells with no button and no style editor use the JTable's editor for the column
			// class.
			return super.getCellEditor(row, column);
		}

		@Override
		public boolean editCellAt(int row, int column, EventObject e) {
			int col = convertColumnIndexToModel(column);
			// beforeEditCell fires on every attempt, even when editing then does not start.
			JCEditCellEvent before = new JCEditCellEvent(TTable.this, row, col, null);
			for (JCEditCellListener l : new ArrayList<JCEditCellListener>(editListeners)) {
				l.beforeEditCell(before);
			}
			boolean editing = super.editCellAt(row, column, e);
			if (editing) {
				JCEditCellEvent ev = new JCEditCellEvent(TTable.this, row, col, getEditorComponent());
				for (JCEditCellListener l : new ArrayList<JCEditCellListener>(editListeners)) {
					l.editCell(ev);
				}
			}
			return editing;
		}

		@Override
		public void editingStopped(ChangeEvent e) {
			// Row and column are read first because removing the editor resets them to -1.
			int row = getEditingRow();
			int col = convertColumnIndexToModel(getEditingColumn());
			Component comp = getEditorComponent();
			// For component cells the editor is removed without super.editingStopped, so the
			// button editor's null value is never written to the data source.
			boolean isComponent = TTable.this.getComponent(row, col) != null;
			if (isComponent) {
				removeEditor();
			} else {
				super.editingStopped(e);
			}
			JCEditCellEvent ev = new JCEditCellEvent(TTable.this, row, col, comp);
			for (JCEditCellListener l : new ArrayList<JCEditCellListener>(editListeners)) {
				l.afterEditCell(ev);
			}
		}
	}
}
