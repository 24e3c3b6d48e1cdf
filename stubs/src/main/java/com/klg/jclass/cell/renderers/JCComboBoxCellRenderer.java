/*
 * Stand-in for JClass (com.klg.jclass.cell.renderers), written for this project from the calls its code makes.
 */
package com.klg.jclass.cell.renderers;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JTable;

import com.klg.jclass.cell.JCCellRenderer;

/**
 * Shows a cell as a combo box holding the given items, with the cell's value chosen.
 */
public class JCComboBoxCellRenderer extends JComboBox<Object> implements JCCellRenderer {

	private static final long serialVersionUID = 1L;

	/** @param items the items the cell's value is one of */
	public JCComboBoxCellRenderer(Object[] items) {
		super(items);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		setSelectedItem(value);
		if (table != null) {
			setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
			setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
		}
		return this;
	}
}
