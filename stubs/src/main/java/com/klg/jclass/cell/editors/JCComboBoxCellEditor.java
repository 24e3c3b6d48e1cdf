/*
 * Stand-in for JClass (com.klg.jclass.cell.editors), written for this project from the calls its code makes.
 */
package com.klg.jclass.cell.editors;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.event.CellEditorListener;

import com.klg.jclass.cell.JCCellEditor;

/**
 * Edits a cell by choosing one of the given items; the edited value is the chosen item.
 */
public class JCComboBoxCellEditor extends JComboBox<Object> implements JCCellEditor {

	private static final long serialVersionUID = 1L;

	private final transient EditorSupport support = new EditorSupport(this);

	/** @param items the items to choose from */
	public JCComboBoxCellEditor(Object[] items) {
		super(items);
		// as a table's editor: arrow keys in the list do not choose, a choice ends the edit
		putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);
		addActionListener(e -> {
			if (isShowing()) {
				stopCellEditing();
			}
		});
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		setSelectedItem(value);
		return this;
	}

	public Object getCellEditorValue() {
		return getSelectedItem();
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
