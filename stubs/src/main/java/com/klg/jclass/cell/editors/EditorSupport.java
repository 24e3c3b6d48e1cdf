/*
 * Stand-in for JClass (com.klg.jclass.cell.editors), written for this project: the listener list the editors share.
 */
package com.klg.jclass.cell.editors;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;

/**
 * The cell editor listeners of one editor, told when editing stops or is cancelled.
 */
class EditorSupport {

	private final EventListenerList listeners = new EventListenerList();

	private final Object source;

	EditorSupport(Object source) {
		this.source = source;
	}

	void add(CellEditorListener l) {
		listeners.add(CellEditorListener.class, l);
	}

	void remove(CellEditorListener l) {
		listeners.remove(CellEditorListener.class, l);
	}

	boolean stop() {
		ChangeEvent e = new ChangeEvent(source);
		for (CellEditorListener l : listeners.getListeners(CellEditorListener.class)) {
			l.editingStopped(e);
		}
		return true;
	}

	void cancel() {
		ChangeEvent e = new ChangeEvent(source);
		for (CellEditorListener l : listeners.getListeners(CellEditorListener.class)) {
			l.editingCanceled(e);
		}
	}
}
