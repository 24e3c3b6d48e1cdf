/*
 * Stand-in for JClass (com.klg.jclass.table), written for this project from the calls its code makes.
 */
package com.klg.jclass.table;

import java.awt.Component;
import java.util.EventObject;

/**
 * The editing of one cell: before the editor opens, when it shows (with its component) and after the value is stored.
 */
public class JCEditCellEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final int row;

	private final int column;

	private final Component editingComponent;

	/**
	 * @param source the table
	 * @param row edited row
	 * @param column edited column
	 * @param editingComponent the editor's component, null before it shows
	 */
	public JCEditCellEvent(Object source, int row, int column, Component editingComponent) {
		super(source);
		this.row = row;
		this.column = column;
		this.editingComponent = editingComponent;
	}

	/** @return edited row */
	public int getRow() {
		return row;
	}

	/** @return edited column */
	public int getColumn() {
		return column;
	}

	/** @return the editor's component, null before it shows */
	public Component getEditingComponent() {
		return editingComponent;
	}
}
