/*
 * Stand-in for JClass (com.klg.jclass.table), written for this project from the calls its code makes.
 */
package com.klg.jclass.table;

import java.util.EventObject;

/**
 * The current cell moving from (row, column) to (nextRow, nextColumn); a listener may cancel the move before it happens.
 */
public class JCTraverseCellEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final int row;

	private final int column;

	private final int nextRow;

	private final int nextColumn;

	private boolean cancelled;

	/**
	 * @param source the table
	 * @param row row left
	 * @param column column left
	 * @param nextRow row entered
	 * @param nextColumn column entered
	 */
	public JCTraverseCellEvent(Object source, int row, int column, int nextRow, int nextColumn) {
		super(source);
		this.row = row;
		this.column = column;
		this.nextRow = nextRow;
		this.nextColumn = nextColumn;
	}

	/** @return row left */
	public int getRow() {
		return row;
	}

	/** @return column left */
	public int getColumn() {
		return column;
	}

	/** @return row entered */
	public int getNextRow() {
		return nextRow;
	}

	/** @return column entered */
	public int getNextColumn() {
		return nextColumn;
	}

	/** @param cancelled true keeps the current cell where it is */
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	/** @return whether a listener cancelled the move */
	public boolean isCancelled() {
		return cancelled;
	}
}
