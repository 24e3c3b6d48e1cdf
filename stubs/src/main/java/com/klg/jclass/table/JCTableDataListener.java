/*
 * Stand-in for JClass (com.klg.jclass.table), written for this project from the calls its code makes.
 */
package com.klg.jclass.table;

import java.util.EventListener;

/**
 * Told of every change of a table's data.
 */
public interface JCTableDataListener extends EventListener {

	/** @param event what changed */
	void dataChanged(JCTableDataEvent event);
}
