/*
 * Stand-in for JClass (com.klg.jclass.table), written for this project from the calls its code makes.
 */
package com.klg.jclass.table;

/**
 * JCEditCellListener doing nothing, to override in part.
 */
public class JCEditCellAdapter implements JCEditCellListener {

	public void beforeEditCell(JCEditCellEvent evt) {
	}

	public void editCell(JCEditCellEvent evt) {
	}

	public void afterEditCell(JCEditCellEvent evt) {
	}
}
