/*
 * Stand-in for JClass (com.klg.jclass.table), written for this project from the calls its code makes.
 */
package com.klg.jclass.table;

/**
 * JCTraverseCellListener doing nothing, to override in part.
 */
public class JCTraverseCellAdapter implements JCTraverseCellListener {

	public void traverseCell(JCTraverseCellEvent ev) {
	}

	public void afterTraverseCell(JCTraverseCellEvent ev) {
	}
}
