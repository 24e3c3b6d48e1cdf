/*
 * Stand-in for JClass (com.klg.jclass.cell.editors), written for this project from the calls its code makes.
 */
package com.klg.jclass.cell.editors;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;

import com.klg.jclass.cell.JCCellEditor;

/**
 * Edits a cell as text in a text field; the edited value is the text (a String).
 */
public class JCStringCellEditor extends JTextField implements JCCellEditor {

	private static final long serialVersionUID = 1L;

	private final transient EditorSupport support = new EditorSupport(this);

	/** An empty text field without a border. */
	public JCStringCellEditor() {
		setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 1));
		addActionListener(e -> stopCellEditing());
	}

	/** @return the text being edited */
	public String getCellEditorText() {
		return getText();
	}

	/** @param text replaces the text being edited */
	public void setCellEditorText(String text) {
		setText(text);
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		setText(value == null ? "" : value.toString());
		if (table != null) {
			setFont(table.getFont());
		}
		return this;
	}

	public Object getCellEditorValue() {
		return getText();
	}

	public boolean isCellEditable(EventObject anEvent) {
		return true;
	}

	public boolean shouldSelectCell(EventObject anEvent) {
		return true;
	}

	public boolean stopCellEditing() {
		return support.stop();
	}

	public void cancelCellEditing() {
		support.cancel();
	}

	public void addCellEditorListener(CellEditorListener l) {
		support.add(l);
	}

	public void removeCellEditorListener(CellEditorListener l) {
		support.remove(l);
	}
}
