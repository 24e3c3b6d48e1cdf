/*
 * Stand-in for JClass (com.klg.jclass.table), written for this project from the calls its code makes.
 */
package com.klg.jclass.table;

/**
 * JCSelectListener doing nothing, to override in part.
 */
public class JCSelectAdapter implements JCSelectListener {

	public void select(JCSelectEvent ev) {
	}

	public void afterSelect(JCSelectEvent ev) {
	}
}
