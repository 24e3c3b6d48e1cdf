/*
 * Stand-in for JClass (com.klg.jclass.cell), written for this project from the calls its code makes.
 */
package com.klg.jclass.cell;

import javax.swing.table.TableCellEditor;

/**
 * Edits one cell of a table: a Swing table cell editor, so that a JTable can use it as it is.
 */
public interface JCCellEditor extends TableCellEditor {
}
