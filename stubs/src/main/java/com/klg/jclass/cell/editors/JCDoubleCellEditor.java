/*
 * Stand-in for JClass (com.klg.jclass.cell.editors), written for this project from the calls its code makes.
 */
package com.klg.jclass.cell.editors;

import javax.swing.SwingConstants;

/**
 * Edits a cell holding a number: right aligned text whose edited value is a Double (null when empty);
 * text that is no number keeps the editor open.
 */
public class JCDoubleCellEditor extends JCStringCellEditor {

	private static final long serialVersionUID = 1L;

	/** An empty, right aligned field. */
	public JCDoubleCellEditor() {
		setHorizontalAlignment(SwingConstants.RIGHT);
	}

	@Override
	public Object getCellEditorValue() {
		String text = getText().replace(",", "").trim();
		return text.isEmpty() ? null : Double.valueOf(text);
	}

	@Override
	public boolean stopCellEditing() {
		try {
			getCellEditorValue();
		} catch (NumberFormatException e) {
			return false;
		}
		return super.stopCellEditing();
	}
}
