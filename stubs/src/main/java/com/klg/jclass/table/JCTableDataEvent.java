/*
 * Stand-in for JClass (com.klg.jclass.table), written for this project from the calls its code makes.
 */
package com.klg.jclass.table;

import java.util.EventObject;

/**
 * A change of a table's data: one cell (row and column set) or the whole data (RESET, row and column -1).
 */
public class JCTableDataEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	/** One cell changed. */
	public static final int CHANGE_VALUE = 1;

	/** Rows, columns, labels or all cells changed. */
	public static final int RESET = 2;

	private final int command;

	private final int row;

	private final int column;

	/**
	 * @param source the data source
	 * @param command CHANGE_VALUE or RESET
	 * @param row changed row, -1 for all
	 * @param column changed column, -1 for all
	 */
	public JCTableDataEvent(Object source, int command, int row, int column) {
		super(source);
		this.command = command;
		this.row = row;
		this.column = column;
	}

	/** @return CHANGE_VALUE or RESET */
	public int getCommand() {
		return command;
	}

	/** @return changed row, -1 for all */
	public int getRow() {
		return row;
	}

	/** @return changed column, -1 for all */
	public int getColumn() {
		return column;
	}
}
