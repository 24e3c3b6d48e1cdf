/*
 * Stand-in for JClass (com.klg.jclass.table.data), written for this project from the calls its code makes.
 */
package com.klg.jclass.table.data;

/**
 * The vector data source of tables whose cells are typed into: the table stores each edit through
 * setTableDataItem, and the listeners hear of it with the cell's row and column.
 */
public class JCEditableVectorDataSource extends JCVectorDataSource {

	private static final long serialVersionUID = 1L;

	/** An empty source: no rows, no columns. */
	public JCEditableVectorDataSource() {
	}

	/**
	 * Stores an edited value.
	 *
	 * @param value new value
	 * @param row row
	 * @param column column
	 * @return true (the value is stored)
	 */
	public boolean setTableDataItem(Object value, int row, int column) {
		setCell(row, column, value);
		return true;
	}
}
