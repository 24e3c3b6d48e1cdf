/*
 * Stand-in for JClass (com.klg.jclass.table), written for this project from the calls its code makes.
 */
package com.klg.jclass.table;

import java.util.EventListener;

/**
 * Told when the current cell of a table moves.
 */
public interface JCTraverseCellListener extends EventListener {

	/** @param ev the move about to happen; setCancelled(true) refuses it */
	void traverseCell(JCTraverseCellEvent ev);

	/** @param ev the move that was tried (also after a refusal) */
	void afterTraverseCell(JCTraverseCellEvent ev);
}
