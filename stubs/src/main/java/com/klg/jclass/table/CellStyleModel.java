/*
 * Stand-in for JClass (com.klg.jclass.table), written for this project from the calls its code makes.
 */
package com.klg.jclass.table;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.Border;

import com.klg.jclass.cell.JCCellEditor;
import com.klg.jclass.cell.JCCellRenderer;

/**
 * How a table's cells look and behave: colours, font, alignment (SwingConstants values), border, editability,
 * traversability and the cell's renderer and editor (null: the table's own).
 */
public interface CellStyleModel extends Cloneable {

	/** @return a copy of this style */
	Object clone();

	Color getBackground();

	void setBackground(Color background);

	Color getForeground();

	void setForeground(Color foreground);

	Font getFont();

	void setFont(Font font);

	/** @return SwingConstants.LEFT, CENTER or RIGHT */
	int getHorizontalAlignment();

	void setHorizontalAlignment(int alignment);

	/** @return SwingConstants.TOP, CENTER or BOTTOM */
	int getVerticalAlignment();

	void setVerticalAlignment(int alignment);

	boolean isEditable();

	void setEditable(boolean editable);

	/** @return whether the current cell may move onto the cell */
	boolean isTraversable();

	void setTraversable(boolean traversable);

	/** @return 0: one background for all rows; else alternate rows a shade darker */
	int getRepeatBackground();

	void setRepeatBackground(int repeat);

	/** @return the cell's border, null for the table's grid */
	Border getCellBorder();

	void setCellBorder(Border border);

	JCCellEditor getCellEditor();

	void setCellEditor(JCCellEditor editor);

	JCCellRenderer getCellRenderer();

	void setCellRenderer(JCCellRenderer renderer);
}
