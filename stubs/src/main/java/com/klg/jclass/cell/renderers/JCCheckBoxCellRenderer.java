/*
 * Stand-in for JClass (com.klg.jclass.cell.renderers), written for this project from the calls its code makes.
 */
package com.klg.jclass.cell.renderers;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;

import com.klg.jclass.cell.JCCellRenderer;

/**
 * Shows a cell as a check box: a Boolean true or the text "true"/"1" shows checked.
 */
public class JCCheckBoxCellRenderer extends JCheckBox implements JCCellRenderer {

	private static final long serialVersionUID = 1L;

	/** An unchecked box, painted over the cell's background. */
	public JCCheckBoxCellRenderer() {
		setOpaque(true);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		boolean checked;
		if (value instanceof Boolean) {
			checked = ((Boolean) value).booleanValue();
		} else {
			String s = value == null ? "" : value.toString().trim();
			checked = "true".equalsIgnoreCase(s) || "1".equals(s);
		}
		setSelected(checked);
		if (table != null) {
			setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
			setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
		}
		return this;
	}
}
