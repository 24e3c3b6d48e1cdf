/*
 * Stand-in for JClass (com.klg.jclass.table), written for this project from the calls its code makes.
 */
package com.klg.jclass.table;

import java.util.EventListener;

/**
 * Told of the editing of a table's cells.
 */
public interface JCEditCellListener extends EventListener {

	/** @param evt before the editor opens */
	void beforeEditCell(JCEditCellEvent evt);

	/** @param evt once the editor's component shows */
	void editCell(JCEditCellEvent evt);

	/** @param evt after the edited value is stored */
	void afterEditCell(JCEditCellEvent evt);
}
