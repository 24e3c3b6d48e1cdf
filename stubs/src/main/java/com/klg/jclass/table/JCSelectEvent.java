/*
 * Stand-in for JClass (com.klg.jclass.table), written for this project from the calls its code makes.
 */
package com.klg.jclass.table;

import java.util.EventObject;

/**
 * A change of a table's selection, sent before the change (a listener may cancel it) and after it.
 */
public class JCSelectEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	/** A new selection replaces the old one. */
	public static final int SELECT = 0;

	/** The selection is extended to the range. */
	public static final int EXTEND = 1;

	/** The range is added to the selection. */
	public static final int ADD = 2;

	private final int startRow;

	private final int startColumn;

	private final int endRow;

	private final int endColumn;

	private final int action;

	private boolean cancelled;

	/**
	 * @param source the table
	 * @param startRow first row of the range
	 * @param startColumn first column of the range
	 * @param endRow last row of the range
	 * @param endColumn last column of the range
	 * @param action SELECT, EXTEND, ADD or DESELECT
	 */
	public JCSelectEvent(Object source, int startRow, int startColumn, int endRow, int endColumn, int action) {
		super(source);
		this.startRow = startRow;
		this.startColumn = startColumn;
		this.endRow = endRow;
		this.endColumn = endColumn;
		this.action = action;
	}

	/** @return first row of the range */
	public int getStartRow() {
		return startRow;
	}

	/** @return first column of the range */
	public int getStartColumn() {
		return startColumn;
	}

	/** @return last row of the range */
	public int getEndRow() {
		return endRow;
	}

	/** @return last column of the range */
	public int getEndColumn() {
		return endColumn;
	}

	/** @return SELECT, EXTEND, ADD or DESELECT */
	public int getAction() {
		return action;
	}

	/** @param cancelled true keeps the selection as it was (before the change only) */
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	/** @return whether a listener cancelled the change */
	public boolean isCancelled() {
		return cancelled;
	}
}
