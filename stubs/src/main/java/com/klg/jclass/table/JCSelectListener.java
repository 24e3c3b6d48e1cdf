/*
 * Stand-in for JClass (com.klg.jclass.table), written for this project from the calls its code makes.
 */
package com.klg.jclass.table;

import java.util.EventListener;

/**
 * Told of selection changes of a table.
 */
public interface JCSelectListener extends EventListener {

	/** @param ev the change about to happen; setCancelled(true) refuses it */
	void select(JCSelectEvent ev);

	/** @param ev the change that happened */
	void afterSelect(JCSelectEvent ev);
}
