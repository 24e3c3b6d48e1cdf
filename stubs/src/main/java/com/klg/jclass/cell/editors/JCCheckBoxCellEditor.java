/*
 * Stand-in for JClass (com.klg.jclass.cell.editors), written for this project from the calls its code makes.
 */
package com.klg.jclass.cell.editors;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.event.CellEditorListener;

import com.klg.jclass.cell.JCCellEditor;

/**
 * Edits a cell as a check box; the edited value is a Boolean. A Boolean or the text "true"/"1" shows checked.
 */
public class JCCheckBoxCellEditor extends JCheckBox implements JCCellEditor {

	private static final long serialVersionUID = 1L;

	private final transient EditorSupport support = new EditorSupport(this);

	/** An unchecked box; a click ends the edit. */
	public JCCheckBoxCellEditor() {
		addActionListener(e -> stopCellEditing());
	}

	/**
	 * @param value a cell's value
	 * @return whether it counts as checked
	 */
	static boolean isChecked(Object value) {
		if (value instanceof Boolean) {
			return ((Boolean) value).booleanValue();
		}
		return value != null && ("true".equalsIgnoreCase(value.toString().trim()) || "1".equals(value.toString().trim()));
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		setSelected(isChecked(value));
		if (table != null) {
			setBackground(table.getSelectionBackground());
		}
		return this;
	}

	public Object getCellEditorValue() {
		return Boolean.valueOf(isSelected());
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
