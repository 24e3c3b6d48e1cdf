/*
 * Stand-in for JClass (com.klg.jclass.table), written for this project from the calls its code makes.
 */
package com.klg.jclass.table;

/**
 * Read side of a table's data: rows x columns of objects with row and column labels, and listeners that are told of changes.
 */
public interface TableDataModel {

	/** @return number of rows */
	int getNumRows();

	/** @return number of columns */
	int getNumColumns();

	/** @return the value at (row, column), null when none */
	Object getTableDataItem(int row, int column);

	/** @return the label of the row, null when none */
	Object getTableRowLabel(int row);

	/** @return the label of the column, null when none */
	Object getTableColumnLabel(int column);

	/** @param l listener told of every change */
	void addTableDataListener(JCTableDataListener l);

	/** @param l listener to remove */
	void removeTableDataListener(JCTableDataListener l);
}
