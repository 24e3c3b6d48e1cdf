/*
 * Wraps a JTable in a scroll pane and keeps both the data and the per-column settings itself. Each
 * addColumn call appends one entry to seven parallel lists (keys, titles, widths, editors,
 * cellEditors, types, aligns), so a model column index selects the same entry in all of them. Rows
 * are kept as lists inside the inner Model. Public row arguments are view rows converted through
 * modelRow, which matters once setSortable installs a sorter; column arguments are model indexes
 * or enum keys resolved by col. Edits and setValueAt reach an optional TTableAdapter, guarded by
 * the notifying flag, while setRowValueAt bypasses it.
 */
package jp.co.zaltefen.trans2.common.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * 一覧表. 列は列挙子(または追加順の番号)で指し、行は値のリストで持つ. 行の値は列数より多くてもよい.
 */
public class TTable extends TPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 表 */
	protected JTable table;

	/** スクロール */
	protected JScrollPane scroll;

	/** データ */
	protected Model model = new Model();

	/** 列のキー(列挙子、無ければnull) */
	protected List<Object> keys = new ArrayList<Object>();

	/** 列のタイトル(単語ID) */
	protected List<String> titles = new ArrayList<String>();

	/** 列の幅(0以下は非表示) */
	protected List<Integer> widths = new ArrayList<Integer>();

	/** 列の入力部品(無ければnull) */
	protected List<JComponent> editors = new ArrayList<JComponent>();

	/** 列のセルエディタ(列を作り直すたびに付け直す. 無ければnull) */
	protected List<TableCellEditor> cellEditors = new ArrayList<TableCellEditor>();

	/** 列の型(チェックボックス列はBoolean) */
	protected List<Class<?>> types = new ArrayList<Class<?>>();

	/** 列の横位置(SwingConstants、-1は型による) */
	protected List<Integer> aligns = new ArrayList<Integer>();

	/** アダプタ */
	protected TTableAdapter adapter;

	/** 行ヘッダ */
	protected JList rowHeader;

	/** アダプタへ通知中か(その間にアダプタが設定する値は通知しない) */
	protected boolean notifying;

	/**
	 * 表のデータ
	 */
	protected class Model extends AbstractTableModel {

		/** serialVersionUID */
		private static final long serialVersionUID = 1L;

		/** 行 */
		protected List<List<Object>> rows = new ArrayList<List<Object>>();

		/**
		 * Rows live in a plain list, so counts and indexes here are model indexes, not view
		 * indexes.
		 */
		public int getRowCount() {
			return rows.size();
		}

		public int getColumnCount() {
			// The column count follows the keys list, which every addColumn call extends, even
			// when the key is null.
			return keys.size();
		}

		@Override
		public String getColumnName(int column) {
			return getWord(titles.get(column));
		}

		@Override
		public Class<?> getColumnClass(int column) {
			return types.get(column);
		}

		/**
		 * A row shorter than the column count reads null past its end, so rows may have fewer
		 * values than columns as well as more.
		 */
		public Object getValueAt(int row, int column) {
			List<Object> r = rows.get(row);
			return column < r.size() ? r.get(column) : null;
		}

		/**
		 * 値を設定する(通知無し)
		 * 
		 * @param value 値
		 * @param row 行
		 * @param column 列
		 */
		protected void put(Object value, int row, int column) {
			List<Object> r = rows.get(row);
			// Pads the row with nulls up to the target column. Example: a row of size 2 written at
			// column 4 gets nulls at 2, 3 and 4, then 4 is set.
			while (r.size() <= column) {
				r.add(null);
			}
			r.set(column, value);
		}

		@Override
		public void setValueAt(Object value, int row, int column) {
			// The previous value is read before the write, so the adapter receives both old and
			// new values.
			Object before = getValueAt(row, column);
			// Combo editors return the selected item itself (a TTextValue), so it is unwrapped
			// here and the cell stores the item's value rather than the item.
			if (editors.get(column) instanceof JComboBox && value instanceof TComboBox.TTextValue) {
				value = ((TComboBox.TTextValue) value).getValue();
			}
			put(value, row, column);
			fireTableCellUpdated(row, column);
			// While the adapter is being told, any setValueAt it makes stores and repaints but
			// does not call the adapter again. The finally block clears the flag even if the
			// adapter throws.
			if (adapter != null && !notifying) {
				notifying = true;
				try {
					adapter.changedValueAt(before, value, row, column);
				} finally {
					notifying = false;
				}
			}
		}

		@Override
		public boolean isCellEditable(int row, int column) {
			// A cell is editable only when its column has an editor, this TTable is enabled, and
			// the adapter (if any) agrees for that row and column.
			return editors.get(column) != null && isEnabled() && (adapter == null || adapter.isCellEditable(row, column));
		}
	}

	/**
	 * コンストラクタ
	 */
	public TTable() {
		super(new BorderLayout());
		table = new JTable(model);
		// With auto-resize off, the widths set by applyColumns are used as given, and the scroll
		// pane scrolls sideways when they exceed the view.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setRowHeight(20);
		table.setSurrendersFocusOnKeystroke(true);
		// This client property makes JTable finish an open edit when focus leaves the table, so
		// typed values are not left pending.
		table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		// BigDecimal has its own default renderer in JTable, so Renderer must be registered for it
		// separately from Object.
		table.setDefaultRenderer(Object.class, new Renderer());
		table.setDefaultRenderer(BigDecimal.class, new Renderer());
		// チェックボックスの列の升は Boolean のほか 0 / 1 の数も持つ(1 がチェック)
		TableCellRenderer check = table.getDefaultRenderer(Boolean.class);
		// Values that are neither Boolean nor Number are passed on unchanged to the original
		// checkbox renderer.
		table.setDefaultRenderer(Boolean.class, (tbl, value, isSelected, hasFocus, row, column) -> check
			.getTableCellRendererComponent(tbl, value instanceof Number ? ((Number) value).intValue() != 0 : value, isSelected,
				hasFocus, row, column));
		scroll = new JScrollPane(table);
		add(scroll, BorderLayout.CENTER);
	}

	/**
	 * @param id 単語ID
	 * @return 単語
	 */
	protected static String getWord(String id) {
		// Titles and row-header texts are word IDs translated with the logged-in user's language
		// each time they are read.
		return MessageUtil.getWord(TClientLoginInfo.getInstance().getUserLanguage(), id);
	}

	/**
	 * セルの表示(数値は右寄せ、日付は年月日)
	 */
	protected class Renderer extends DefaultTableCellRenderer {

		/** serialVersionUID */
		private static final long serialVersionUID = 1L;

		@Override
		public Component getTableCellRendererComponent(JTable tbl, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
			// Editors and alignments are kept by model column, so the view column is converted
			// first; it differs once columns are reordered.
			int col = tbl.convertColumnIndexToModel(column);
			JComponent editor = editors.get(col);
			Object text = value;
			if (value instanceof BigDecimal) {
				// Decimal places come from the column's TNumericField, or else from the value's
				// own scale, with negatives clamped to 0. Example: 1234.5 shows as "1,234.5" by
				// its scale, or as "1,234.50" under a field with two decimals.
				int scale = editor instanceof TNumericField ? ((TNumericField) editor).getDecimalPoint() : ((BigDecimal) value).scale();
				DecimalFormat fmt = new DecimalFormat("#,##0");
				fmt.setMinimumFractionDigits(Math.max(0, scale));
				fmt.setMaximumFractionDigits(Math.max(0, scale));
				text = fmt.format(value);
			} else if (value instanceof Date) {
				text = new SimpleDateFormat("yyyy/MM/dd").format((Date) value);
			} else if (editor instanceof TComboBox && value != null) {
				TComboBox combo = (TComboBox) editor;
				for (int i = 0; i < combo.getItemCount(); i++) {
					Object item = combo.getItemAt(i);
					if (item instanceof TComboBox.TTextValue && value.equals(((TComboBox.TTextValue) item).getValue())) {
						text = item.toString();
					}
				}
			}
			super.getTableCellRendererComponent(tbl, text, isSelected, hasFocus, row, column);
			int align = aligns.get(col);
			// Alignment -1 is decided from the raw value, not the formatted text: numbers right,
			// dates centred, anything else left.
			if (align < 0) {
				align = value instanceof Number ? SwingConstants.RIGHT : value instanceof Date ? SwingConstants.CENTER : SwingConstants.LEFT;
			}
			setHorizontalAlignment(align);
			return this;
		}
	}

	/**
	 * 入力部品を使うセルエディタ
	 */
	protected class Editor extends DefaultCellEditor {

		/** serialVersionUID */
		private static final long serialVersionUID = 1L;

		/** 入力部品 */
		protected JTextField field;

		/**
		 * @param field 入力部品
		 */
		public Editor(JTextField field) {
			super(field);
			this.field = field;
			// One click starts editing, instead of DefaultCellEditor's usual two for text fields.
			setClickCountToStart(1);
		}

		@Override
		public Component getTableCellEditorComponent(JTable tbl, Object value, boolean isSelected, int row, int column) {
			// The superclass call sets the field's text first; the branches below then replace it
			// using the field's own setter, so dates and values go through the component's
			// formatting.
			super.getTableCellEditorComponent(tbl, value, isSelected, row, column);
			if (field instanceof TPopupCalendar && value instanceof Date) {
				((TPopupCalendar) field).setValue((Date) value);
			} else if (field instanceof TTextField) {
				((TTextField) field).setValue(value);
			} else {
				field.setText(value == null ? "" : value.toString());
			}
			return field;
		}

		/**
		 * @return 数値の部品は数値、ほか(日付も)は画面が読む文字("yyyy/MM/dd" など)
		 */
		@Override
		public Object getCellEditorValue() {
			if (field instanceof TNumericField) {
				// Numeric fields give a BigDecimal. Other fields, date pickers included, give
				// their text, so an edited date cell holds a String.
				return ((TNumericField) field).getBigDecimal();
			}
			return field.getText();
		}
	}

	/**
	 * 列を追加する
	 * 
	 * @param key 列挙子(無ければnull)
	 * @param title タイトル(単語ID)
	 * @param width 幅(0以下は非表示)
	 * @param editor 入力部品(無ければnull)
	 * @param type 列の型
	 * @param align 横位置(-1は型による)
	 */
	protected void addColumn(Object key, String title, int width, JComponent editor, Class<?> type, int align) {
		// All seven column lists are appended together here and nowhere else, which keeps their
		// indexes aligned.
		keys.add(key);
		titles.add(title);
		widths.add(width);
		editors.add(editor);
		types.add(type);
		aligns.add(align);
		TableCellEditor cellEditor = null;
		// The cell editor is chosen from the component type: checkbox, combo box or text field.
		// Any other component, or a null one, gives a column with no cell editor.
		if (editor instanceof JCheckBox) {
			cellEditor = new DefaultCellEditor((JCheckBox) editor);
		} else if (editor instanceof JComboBox) {
			cellEditor = new DefaultCellEditor((JComboBox) editor) {

				private static final long serialVersionUID = 1L;

				@Override
				public Component getTableCellEditorComponent(JTable tbl, Object value, boolean isSelected, int row, int column) {
					Component c = super.getTableCellEditorComponent(tbl, value, isSelected, row, column);
					if (c instanceof TComboBox) {
						// 升の値(コード、または画面が置いた TTextValue)の項目から選び始める
						((TComboBox) c).setSelectedItemValue(value instanceof TComboBox.TTextValue ? ((TComboBox.TTextValue) value).getValue() : value);
					}
					return c;
				}

				@Override
				public Object getCellEditorValue() {
					// 項目そのもの(TTextValue)を返す: setValueAt が値にする
					return ((JComboBox) getComponent()).getModel().getSelectedItem();
				}
			};
		} else if (editor instanceof JTextField) {
			cellEditor = new Editor((JTextField) editor);
		}
		cellEditors.add(cellEditor);
		// A structure change makes JTable rebuild all its TableColumn objects, which drops their
		// widths and editors, so applyColumns must reapply them after every added column.
		model.fireTableStructureChanged();
		applyColumns();
	}

	/**
	 * 列の幅と表示を揃え直す
	 */
	protected void applyColumns() {
		TableColumnModel cm = table.getColumnModel();
		for (int i = 0; i < cm.getColumnCount(); i++) {
			TableColumn column = cm.getColumn(i);
			int col = column.getModelIndex();
			int width = widths.get(col);
			column.setMinWidth(0);
			// A width of 0 or less caps the column at 0 pixels, hiding it while it stays in the
			// model. Example: -1 gives max 0 and preferred 0; 120 gives preferred 120 with no
			// upper limit.
			column.setMaxWidth(width > 0 ? Integer.MAX_VALUE : 0);
			column.setPreferredWidth(Math.max(0, width));
			column.setWidth(Math.max(0, width));
			// Cell editors are set on each TableColumn rather than registered by type, so each
			// column uses its own editor component.
			column.setCellEditor(cellEditors.get(col));
		}
	}

	/**
	 * @param key 列挙子
	 * @param title タイトル
	 * @param width 幅
	 */
	public void addColumn(Enum<?> key, String title, int width) {
		addColumn(key, title, width, null, Object.class, -1);
	}

	/**
	 * @param key 列挙子
	 * @param title タイトル
	 * @param width 幅
	 * @param visible 表示するか
	 */
	public void addColumn(Enum<?> key, String title, int width, boolean visible) {
		// A hidden column gets width 0, the same effect as a non-positive width.
		addColumn(key, title, visible ? width : 0, null, Object.class, -1);
	}

	/**
	 * @param key 列挙子
	 * @param title タイトル
	 * @param width 幅
	 * @param align 横位置(SwingConstants)
	 */
	public void addColumn(Enum<?> key, String title, int width, int align) {
		addColumn(key, title, width, null, Object.class, align);
	}

	/**
	 * @param key 列挙子
	 * @param title タイトル
	 * @param width 幅
	 * @param type 入力部品の型(その部品で入力する; TCheckBox でチェックボックスの列)
	 */
	public void addColumn(Enum<?> key, String title, int width, Class<?> type) {
		try {
			// The editor class is instantiated through its no-argument constructor. A failure
			// surfaces as an IllegalArgumentException carrying the class name.
			addColumn(key, title, width, (JComponent) type.getDeclaredConstructor().newInstance());
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(type.getName(), e);
		}
	}

	/**
	 * @param key 列挙子
	 * @param title タイトル
	 * @param width 幅
	 * @param editor 入力部品
	 */
	public void addColumn(Enum<?> key, String title, int width, JComponent editor) {
		// A checkbox editor makes the column type Boolean, so JTable uses the checkbox renderer
		// set up in the constructor.
		addColumn(key, title, width, editor, editor instanceof JCheckBox ? Boolean.class : Object.class, -1);
	}

	/**
	 * @param title タイトル
	 * @param width 幅
	 */
	public void addColumn(String title, int width) {
		addColumn(null, title, width, null, Object.class, -1);
	}

	/**
	 * @param title タイトル
	 * @param width 幅
	 * @param align 横位置(SwingConstants)
	 */
	public void addColumn(String title, int width, int align) {
		addColumn(null, title, width, null, Object.class, align);
	}

	/**
	 * @param title タイトル
	 * @param width 幅
	 * @param editor 入力部品
	 */
	public void addColumn(String title, int width, JComponent editor) {
		addColumn(null, title, width, editor, editor instanceof JCheckBox ? Boolean.class : Object.class, -1);
	}

	/**
	 * 列の幅と表示を揃え直す
	 */
	public void restoreComponent() {
		// Reapplies widths, visibility and editors after callers have changed the column model
		// directly.
		applyColumns();
		revalidate();
		repaint();
	}

	/**
	 * @param key 列挙子
	 * @return 列番号
	 */
	protected int col(Enum<?> key) {
		int col = keys.indexOf(key);
		// A key not found among the added columns falls back to its ordinal. Example: with columns
		// added by title only, an enum constant of ordinal 1 means column 1.
		return col < 0 ? key.ordinal() : col;
	}

	/**
	 * @param row 表示上の行
	 * @return データ上の行
	 */
	protected int modelRow(int row) {
		return table.convertRowIndexToModel(row);
	}

	/**
	 * @param key 列挙子
	 * @return 列
	 */
	public TableColumn getColumn(Enum<?> key) {
		// The model index is converted to a view index, because the column model is ordered by
		// view.
		return table.getColumnModel().getColumn(table.convertColumnIndexToView(col(key)));
	}

	/**
	 * @return 列のモデル
	 */
	public TableColumnModel getColumnModel() {
		return table.getColumnModel();
	}

	/**
	 * @param key 列挙子
	 * @return 列のタイトル
	 */
	public String getColumnTitle(Enum<?> key) {
		return getWord(titles.get(col(key)));
	}

	/**
	 * @param data 行の値
	 */
	public void addRow(List<?> data) {
		// Appending passes the current size, which insertRow treats as "append" without converting
		// the row through the sorter.
		insertRow(model.rows.size(), data);
	}

	/**
	 * @param data 行の値
	 */
	public void addRow(Object[] data) {
		addRow(Arrays.asList(data));
	}

	/**
	 * @param row 挿入位置
	 * @param data 行の値
	 */
	public void insertRow(int row, List<?> data) {
		// A position at or past the end appends. Otherwise the view row is converted so the new
		// row goes in front of the row the user sees there.
		int index = row >= model.rows.size() ? model.rows.size() : modelRow(row);
		// The data is copied into a new ArrayList: Arrays.asList rows are fixed-size and would
		// fail when put pads them, and later changes to the caller's list cannot reach the table.
		model.rows.add(index, new ArrayList<Object>(data));
		model.fireTableRowsInserted(index, index);
		updateRowHeader();
	}

	/**
	 * @param row 挿入位置
	 * @param data 行の値
	 */
	public void insertRow(int row, Object[] data) {
		insertRow(row, Arrays.asList(data));
	}

	/**
	 * @param row 行
	 * @param data 行の値
	 */
	public void modifyRow(int row, List<?> data) {
		int index = modelRow(row);
		// As in insertRow, the data is copied so the stored row can grow and stays separate from
		// the caller's list.
		model.rows.set(index, new ArrayList<Object>(data));
		model.fireTableRowsUpdated(index, index);
	}

	/**
	 * @param row 行
	 * @param data 行の値
	 */
	public void modifyRow(int row, Object[] data) {
		modifyRow(row, Arrays.asList(data));
	}

	/**
	 * @param data 選択行の新しい値
	 */
	public void modifySelectedRow(List<?> data) {
		int row = getSelectedRow();
		// With no selection this does nothing.
		if (row >= 0) {
			modifyRow(row, data);
		}
	}

	/**
	 * 全行を削除する
	 */
	public void removeRow() {
		// Any open edit is committed or cancelled first, so the editor cannot write back into a
		// row that has been removed.
		stopEditing();
		model.rows.clear();
		model.fireTableDataChanged();
		updateRowHeader();
	}

	/**
	 * @param row 削除する行
	 */
	public void removeRow(int row) {
		stopEditing();
		int index = modelRow(row);
		model.rows.remove(index);
		model.fireTableRowsDeleted(index, index);
		updateRowHeader();
	}

	/**
	 * 選択行を削除し、同じ位置(無ければ前)の行を選択する
	 */
	public void removeSelectedRow() {
		int row = getSelectedRow();
		if (row < 0) {
			return;
		}
		removeRow(row);
		int count = getRowCount();
		if (count > 0) {
			// The next row moves up into the removed position; if the last row was removed, the
			// new last row is selected. Example: with 5 rows, removing row 4 selects row 3, while
			// removing row 2 selects the new row 2.
			setRowSelection(Math.min(row, count - 1));
		}
	}

	/**
	 * 編集中のセルを確定する
	 */
	protected void stopEditing() {
		// If the editor rejects its value, the edit is cancelled instead, so the table never stays
		// in editing mode.
		if (table.isEditing() && !table.getCellEditor().stopCellEditing()) {
			table.getCellEditor().cancelCellEditing();
		}
	}

	/**
	 * @return 行数
	 */
	public int getRowCount() {
		return table.getRowCount();
	}

	/**
	 * @return 選択行(無ければ-1)
	 */
	public int getSelectedRow() {
		return table.getSelectedRow();
	}

	/**
	 * @return 行が選択されているか
	 */
	public boolean isSelectedRow() {
		return getSelectedRow() >= 0;
	}

	/**
	 * @param row 選択する行
	 */
	public void setRowSelection(int row) {
		// Out-of-range rows are ignored; a valid row is also scrolled into view.
		if (row >= 0 && row < getRowCount()) {
			table.setRowSelectionInterval(row, row);
			table.scrollRectToVisible(table.getCellRect(row, 0, true));
		}
	}

	/**
	 * セルを選択してフォーカスを移す
	 * 
	 * @param row 行
	 * @param key 列挙子
	 */
	public void requestFocus(int row, Enum<?> key) {
		requestFocus(row, col(key));
	}

	/**
	 * セルを選択してフォーカスを移す
	 * 
	 * @param row 行
	 * @param column 列
	 */
	public void requestFocus(int row, int column) {
		int viewColumn = table.convertColumnIndexToView(column);
		// The selection moves only for a valid row and a column present in the view, but focus is
		// requested in every case.
		if (row >= 0 && row < getRowCount() && viewColumn >= 0) {
			table.changeSelection(row, viewColumn, false, false);
		}
		table.requestFocus();
	}

	/**
	 * @param from 開始行
	 * @param to 終了行
	 */
	public void setRowSelectionInterval(int from, int to) {
		table.setRowSelectionInterval(from, to);
	}

	/**
	 * @param row 行
	 * @param column 列
	 * @return 値
	 */
	public Object getValueAt(int row, int column) {
		// The row is a view row, while the column is a model index; this pairing holds for all the
		// value getters and setters below.
		return model.getValueAt(modelRow(row), column);
	}

	/**
	 * @param row 行
	 * @param key 列挙子
	 * @return 値
	 */
	public Object getValueAt(int row, Enum<?> key) {
		return getValueAt(row, col(key));
	}

	/**
	 * @param row 行
	 * @param column 列
	 * @return 値
	 */
	public Object getRowValueAt(int row, int column) {
		return getValueAt(row, column);
	}

	/**
	 * @param row 行
	 * @param key 列挙子
	 * @return 値
	 */
	public Object getRowValueAt(int row, Enum<?> key) {
		return getValueAt(row, col(key));
	}

	/**
	 * @param key 列挙子
	 * @return 選択行の値(選択が無ければnull)
	 */
	public Object getSelectedRowValueAt(Enum<?> key) {
		int row = getSelectedRow();
		// Returns null when no row is selected; TReferenceController relies on this in
		// btnSettle_Click.
		return row < 0 ? null : getValueAt(row, key);
	}

	/**
	 * @param value 値
	 * @return 数値(空はnull)
	 */
	protected static BigDecimal toDecimal(Object value) {
		if (value == null) {
			return null;
		}
		if (value instanceof BigDecimal) {
			return (BigDecimal) value;
		}
		if (value instanceof Number) {
			// Other numbers go through toString, so a Double 0.1 becomes 0.1 rather than its exact
			// binary expansion.
			return new BigDecimal(value.toString());
		}
		// Text has its commas removed and is trimmed. Example: "1,234.50 " gives 1234.50, while
		// blank text gives null; other non-numeric text makes BigDecimal throw
		// NumberFormatException.
		String text = value.toString().replace(",", "").trim();
		return text.length() == 0 ? null : new BigDecimal(text);
	}

	/**
	 * @param row 行
	 * @param column 列
	 * @return 数値
	 */
	public BigDecimal getDecimalValueAt(int row, int column) {
		return toDecimal(getValueAt(row, column));
	}

	/**
	 * @param row 行
	 * @param key 列挙子
	 * @return 数値
	 */
	public BigDecimal getDecimalValueAt(int row, Enum<?> key) {
		return toDecimal(getValueAt(row, key));
	}

	/**
	 * @param row 行
	 * @param column 列
	 * @return 数値
	 */
	public BigDecimal getRowDecimalValueAt(int row, int column) {
		return getDecimalValueAt(row, column);
	}

	/**
	 * @param row 行
	 * @param key 列挙子
	 * @return 数値
	 */
	public BigDecimal getRowDecimalValueAt(int row, Enum<?> key) {
		return getDecimalValueAt(row, key);
	}

	/**
	 * @param row 行
	 * @param key 列挙子
	 * @return 数値
	 */
	public BigDecimal getModelDecimalValueAt(int row, Enum<?> key) {
		return getDecimalValueAt(row, key);
	}

	/**
	 * @param row 行
	 * @param key 列挙子(コンボボックスの列)
	 * @return 選択値
	 */
	public Object getModelComboBoxValueAt(int row, Enum<?> key) {
		Object value = getValueAt(row, key);
		// Combo cells may hold the value itself or a TTextValue placed by the screen; both come
		// back as the plain value.
		return value instanceof TComboBox.TTextValue ? ((TComboBox.TTextValue) value).getValue() : value;
	}

	/**
	 * 値を設定する(入力と同じくアダプタへ通知する)
	 * 
	 * @param value 値
	 * @param row 行
	 * @param column 列
	 */
	public void setValueAt(Object value, int row, int column) {
		// Goes through Model.setValueAt, so the adapter is told exactly as if the user had typed
		// the value.
		model.setValueAt(value, modelRow(row), column);
	}

	/**
	 * @param value 値
	 * @param row 行
	 * @param key 列挙子
	 */
	public void setValueAt(Object value, int row, Enum<?> key) {
		setValueAt(value, row, col(key));
	}

	/**
	 * 値を設定する(アダプタへの通知無し)
	 * 
	 * @param value 値
	 * @param row 行
	 * @param column 列
	 */
	public void setRowValueAt(Object value, int row, int column) {
		int index = modelRow(row);
		// Uses put and a repaint event directly, skipping Model.setValueAt, so the adapter is not
		// called and combo items are not unwrapped.
		model.put(value, index, column);
		model.fireTableCellUpdated(index, column);
	}

	/**
	 * @param value 値
	 * @param row 行
	 * @param key 列挙子
	 */
	public void setRowValueAt(Object value, int row, Enum<?> key) {
		setRowValueAt(value, row, col(key));
	}

	/**
	 * @param adapter セル編集のアダプタ
	 */
	public void setAdapter(TTableAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * 行のダブルクリック(またはEnter)でボタンを押す
	 * 
	 * @param button ボタン
	 */
	public void addSpreadSheetSelectChange(final TButton button) {
		table.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseClicked(MouseEvent e) {
				// rowAtPoint is -1 below the last row, so double-clicks in the empty area are
				// ignored.
				if (e.getClickCount() == 2 && table.rowAtPoint(e.getPoint()) >= 0 && button.isEnabled()) {
					button.doClick();
				}
			}
		});
		// The binding applies while focus is anywhere inside the table, including an open cell
		// editor, and takes precedence over the table's look-and-feel Enter action.
		table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "selectChange");
		table.getActionMap().put("selectChange", new AbstractAction() {

			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				// Enter presses the button only while a row is selected and the button is enabled.
				if (isSelectedRow() && button.isEnabled()) {
					button.doClick();
				}
			}
		});
	}

	/**
	 * @param bool 列見出しのクリックで並べ替えるか
	 */
	public void setSortable(boolean bool) {
		// Installing a sorter is what makes view rows differ from model rows, and every row
		// argument in this class is converted through modelRow for this reason.
		table.setRowSorter(bool ? new TableRowSorter<Model>(model) : null);
	}

	/**
	 * @param bool 列の入れ替えを許すか
	 */
	public void setReorderingAllowed(boolean bool) {
		table.getTableHeader().setReorderingAllowed(bool);
	}

	/**
	 * @param bool セル単位の選択
	 */
	public void setCellSelectionEnabled(boolean bool) {
		table.setCellSelectionEnabled(bool);
	}

	/**
	 * @param bool 行の選択
	 */
	public void setRowSelectionAllowed(boolean bool) {
		table.setRowSelectionAllowed(bool);
	}

	/**
	 * 行ヘッダの文字(単語ID)を設定する
	 * 
	 * @param messages 行ごとの文字
	 */
	public void setRowHeaderMessage(List<String> messages) {
		final List<String> words = new ArrayList<String>();
		for (String id : messages) {
			words.add(getWord(id));
		}
		rowHeader = new JList(words.toArray());
		// The fixed cell height equals the table's row height (20), so each header entry lines up
		// with its row.
		rowHeader.setFixedCellHeight(table.getRowHeight());
		rowHeader.setBackground(table.getTableHeader().getBackground());
		scroll.setRowHeaderView(rowHeader);
	}

	/**
	 * @param width 行ヘッダの幅
	 */
	public void setRowColumnWidth(int width) {
		if (rowHeader != null) {
			rowHeader.setFixedCellWidth(width);
			// The view is set again so the scroll pane lays out the new header width.
			scroll.setRowHeaderView(rowHeader);
		}
	}

	/**
	 * 行の増減を行ヘッダに反映する
	 */
	protected void updateRowHeader() {
		if (rowHeader != null) {
			// Header entries come from setRowHeaderMessage only; adding or removing table rows
			// just triggers a new layout of the list.
			rowHeader.revalidate();
		}
	}

	/**
	 * クリップボードの表形式の文字(タブ区切り)を選択セルから貼り付けるか
	 * 
	 * @param bool 貼り付けるか
	 */
	public void setUseTablePaste(boolean bool) {
		// The menu shortcut key is Ctrl on most platforms and Command on macOS. Passing false
		// removes only this key binding.
		KeyStroke paste = KeyStroke.getKeyStroke(KeyEvent.VK_V, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());
		if (!bool) {
			table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).remove(paste);
			return;
		}
		table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(paste, "tablePaste");
		table.getActionMap().put("tablePaste", new AbstractAction() {

			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				pasteClipboard();
			}
		});
	}

	/**
	 * クリップボードを選択セルから貼り付ける(編集可能なセルだけ)
	 */
	protected void pasteClipboard() {
		int startRow = table.getSelectedRow();
		int startCol = table.getSelectedColumn();
		if (startRow < 0 || startCol < 0) {
			return;
		}
		String text;
		try {
			text = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
		} catch (Exception e) {
			// A clipboard that cannot be read as a string is ignored without a message.
			return;
		}
		// split without a limit drops trailing empty strings, so a final line break does not paste
		// an extra empty row.
		String[] lines = text.split("\r?\n");
		for (int i = 0; i < lines.length && startRow + i < getRowCount(); i++) {
			// A limit of -1 keeps empty trailing cells. Example: "a\t\tb\t" gives four cells: "a",
			// "", "b" and "".
			String[] cells = lines[i].split("\t", -1);
			// Pasting stops at the table's last row and last view column, so surplus clipboard
			// data is dropped.
			for (int j = 0; j < cells.length && startCol + j < table.getColumnCount(); j++) {
				int row = startRow + i;
				int col = table.convertColumnIndexToModel(startCol + j);
				// Cells that are not editable are skipped but still take up their position, so the
				// values after them stay in their own columns.
				if (model.isCellEditable(modelRow(row), col)) {
					Object value = cells[j];
					if (editors.get(col) instanceof TNumericField) {
						// Numeric columns receive a BigDecimal parsed with toDecimal (for example
						// "1,000" becomes 1000); other columns receive the raw text.
						value = toDecimal(cells[j]);
					}
					// Pasted values pass through Model.setValueAt, so the adapter is told about
					// each one.
					model.setValueAt(value, modelRow(row), col);
				}
			}
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// The inner JTable is switched as well, and Model.isCellEditable checks this panel's
		// enabled state, so disabling also stops editing.
		table.setEnabled(enabled);
	}
}
