/*
 * Stand-in for JClass (com.klg.jclass.table.data), written for this project from the calls its code makes.
 */
package com.klg.jclass.table.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import com.klg.jclass.table.JCTableDataEvent;
import com.klg.jclass.table.JCTableDataListener;
import com.klg.jclass.table.TableDataModel;

/**
 * Table data held in a Vector of row Vectors, with row and column labels. getCells() hands out the live Vector:
 * callers change it and give it back with setCells. Every change is told to the listeners.
 * <p>
 * The declared column count (setNumColumns) is what deleteColumns works on; while none is declared the table shows as
 * many columns as the widest row or the column labels have.
 */
public class JCVectorDataSource implements TableDataModel, java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private Vector<Vector<Object>> cells = new Vector<Vector<Object>>();

	private Vector<Object> rowLabels = new Vector<Object>();

	private Vector<Object> columnLabels = new Vector<Object>();

	private int numColumns;

	private transient List<JCTableDataListener> listeners = new ArrayList<JCTableDataListener>();

	/** An empty source: no rows, no columns. */
	public JCVectorDataSource() {
	}

	public int getNumRows() {
		return cells.size();
	}

	public int getNumColumns() {
		if (numColumns > 0) {
			return numColumns;
		}
		int n = columnLabels.size();
		for (Vector<Object> row : cells) {
			if (row != null && row.size() > n) {
				n = row.size();
			}
		}
		return n;
	}

	public Object getTableDataItem(int row, int column) {
		if (row < 0 || row >= cells.size() || column < 0) {
			return null;
		}
		Vector<Object> r = cells.get(row);
		return r == null || column >= r.size() ? null : r.get(column);
	}

	public Object getTableRowLabel(int row) {
		return row >= 0 && row < rowLabels.size() ? rowLabels.get(row) : null;
	}

	public Object getTableColumnLabel(int column) {
		return column >= 0 && column < columnLabels.size() ? columnLabels.get(column) : null;
	}

	/**
	 * @param <T> the row type the caller reads the rows as (a Vector of row values)
	 * @return the live rows; changes show after setCells or another change
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public <T extends Vector> Vector<T> getCells() {
		return (Vector<T>) (Vector) cells;
	}

	/**
	 * Takes the given rows (kept, not copied) as the data; the row count follows their number.
	 *
	 * @param newCells Vector of row Vectors
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void setCells(Vector newCells) {
		cells = newCells == null ? new Vector<Vector<Object>>() : (Vector<Vector<Object>>) newCells;
		for (int i = 0; i < cells.size(); i++) {
			if (cells.get(i) == null) {
				cells.set(i, newRow());
			}
		}
		fire(JCTableDataEvent.RESET, -1, -1);
	}

	/** Removes all rows and their labels (the rows handed out before stay as they were). */
	public void clearCells() {
		cells = new Vector<Vector<Object>>();
		rowLabels = new Vector<Object>();
		fire(JCTableDataEvent.RESET, -1, -1);
	}

	/**
	 * Adds empty rows at the end or removes the last rows.
	 *
	 * @param rows new row count
	 */
	public void setNumRows(int rows) {
		while (cells.size() < rows) {
			cells.add(newRow());
		}
		if (cells.size() > rows) {
			cells.setSize(Math.max(rows, 0));
		}
		fire(JCTableDataEvent.RESET, -1, -1);
	}

	/**
	 * Declares the column count; shorter rows are filled up with null.
	 *
	 * @param columns column count
	 */
	public void setNumColumns(int columns) {
		numColumns = Math.max(columns, 0);
		for (Vector<Object> row : cells) {
			if (row.size() < numColumns) {
				row.setSize(numColumns);
			}
		}
		fire(JCTableDataEvent.RESET, -1, -1);
	}

	/**
	 * Sets one cell; the table grows to hold it. A value equal to the one held changes nothing and is not told to the
	 * listeners (they may write the cell they are told of).
	 *
	 * @param row row
	 * @param column column
	 * @param value new value
	 */
	public void setCell(int row, int column, Object value) {
		if (row < 0 || column < 0) {
			return;
		}
		boolean grown = cells.size() <= row;
		while (cells.size() <= row) {
			cells.add(newRow());
		}
		Vector<Object> r = cells.get(row);
		if (r.size() <= column) {
			r.setSize(column + 1);
		} else if (!grown && java.util.Objects.equals(r.get(column), value)) {
			return;
		}
		r.set(column, value);
		fire(JCTableDataEvent.CHANGE_VALUE, row, column);
	}

	/**
	 * Removes rows.
	 *
	 * @param start first row removed
	 * @param count number of rows removed
	 */
	public void deleteRows(int start, int count) {
		for (int i = 0; i < count && start >= 0 && start < cells.size(); i++) {
			cells.remove(start);
			if (start < rowLabels.size()) {
				rowLabels.remove(start);
			}
		}
		fire(JCTableDataEvent.RESET, -1, -1);
	}

	/**
	 * Removes columns of the declared column count (their cells and labels); the count shrinks by as many.
	 *
	 * @param start first column removed
	 * @param count number of columns removed
	 */
	public void deleteColumns(int start, int count) {
		int n = Math.min(count, numColumns - start);
		if (start < 0 || n <= 0) {
			return;
		}
		for (Vector<Object> row : cells) {
			for (int i = 0; i < n && start < row.size(); i++) {
				row.remove(start);
			}
		}
		for (int i = 0; i < n && start < columnLabels.size(); i++) {
			columnLabels.remove(start);
		}
		numColumns -= n;
		fire(JCTableDataEvent.RESET, -1, -1);
	}

	/** @param labels the column labels in order */
	public void setColumnLabels(String[] labels) {
		columnLabels = new Vector<Object>();
		if (labels != null) {
			for (String l : labels) {
				columnLabels.add(l);
			}
		}
		fire(JCTableDataEvent.RESET, -1, -1);
	}

	/**
	 * @param column column
	 * @param label its label
	 */
	public void setColumnLabel(int column, Object label) {
		if (column < 0) {
			return;
		}
		if (columnLabels.size() <= column) {
			columnLabels.setSize(column + 1);
		}
		columnLabels.set(column, label);
		fire(JCTableDataEvent.RESET, -1, column);
	}

	/**
	 * @param row row
	 * @param label its label
	 */
	public void setRowLabel(int row, Object label) {
		if (row < 0) {
			return;
		}
		if (rowLabels.size() <= row) {
			rowLabels.setSize(row + 1);
		}
		rowLabels.set(row, label);
		fire(JCTableDataEvent.RESET, row, -1);
	}

	public synchronized void addTableDataListener(JCTableDataListener l) {
		if (listeners == null) {
			listeners = new ArrayList<JCTableDataListener>();
		}
		if (l != null && !listeners.contains(l)) {
			listeners.add(l);
		}
	}

	public synchronized void removeTableDataListener(JCTableDataListener l) {
		if (listeners != null) {
			listeners.remove(l);
		}
	}

	/**
	 * Tells the listeners of a change.
	 *
	 * @param command JCTableDataEvent.CHANGE_VALUE or RESET
	 * @param row changed row, -1 for all
	 * @param column changed column, -1 for all
	 */
	protected void fire(int command, int row, int column) {
		List<JCTableDataListener> copy;
		synchronized (this) {
			if (listeners == null || listeners.isEmpty()) {
				return;
			}
			copy = new ArrayList<JCTableDataListener>(listeners);
		}
		JCTableDataEvent event = new JCTableDataEvent(this, command, row, column);
		for (JCTableDataListener l : copy) {
			l.dataChanged(event);
		}
	}

	private Vector<Object> newRow() {
		Vector<Object> row = new Vector<Object>();
		row.setSize(getNumColumns());
		return row;
	}
}
