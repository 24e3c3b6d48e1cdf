/*
 * Stand-in for JClass (com.klg.jclass.table), written for this project from the calls its code makes.
 */
package com.klg.jclass.table;

/**
 * A rectangle of cells, both corners included.
 */
public class JCCellRange implements Cloneable, java.io.Serializable {

	private static final long serialVersionUID = 1L;

	/** first row */
	public int start_row;

	/** first column */
	public int start_column;

	/** last row */
	public int end_row;

	/** last column */
	public int end_column;

	/**
	 * @param startRow first row
	 * @param startColumn first column
	 * @param endRow last row
	 * @param endColumn last column
	 */
	public JCCellRange(int startRow, int startColumn, int endRow, int endColumn) {
		this.start_row = startRow;
		this.start_column = startColumn;
		this.end_row = endRow;
		this.end_column = endColumn;
	}

	@Override
	public String toString() {
		return "JCCellRange[" + start_row + "," + start_column + " - " + end_row + "," + end_column + "]";
	}
}
