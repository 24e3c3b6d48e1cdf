/*
 * Stand-in for JClass (com.klg.jclass.table), written for this project from the calls its code makes.
 */
package com.klg.jclass.table;

/**
 * One cell's place in a table; -1 stands for the label row or column.
 */
public class JCCellPosition implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	/** row */
	public int row;

	/** column */
	public int column;

	/**
	 * @param row row
	 * @param column column
	 */
	public JCCellPosition(int row, int column) {
		this.row = row;
		this.column = column;
	}
}
