/*
 * Stand-in for JClass (com.klg.jclass.table), written for this project from the calls its code makes.
 */
package com.klg.jclass.table;

import java.awt.Color;
import java.awt.Font;

import javax.swing.SwingConstants;
import javax.swing.border.Border;

import com.klg.jclass.cell.JCCellEditor;
import com.klg.jclass.cell.JCCellRenderer;

/**
 * A cell style with its own values; the copy constructor starts from another style.
 */
public class JCCellStyle implements CellStyleModel, java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private Color background = Color.white;

	private Color foreground = Color.black;

	private Font font = new Font("Dialog", Font.PLAIN, 12);

	private int horizontalAlignment = SwingConstants.LEFT;

	private int verticalAlignment = SwingConstants.CENTER;

	private boolean editable;

	private boolean traversable = true;

	private int repeatBackground;

	private Border cellBorder;

	private JCCellEditor cellEditor;

	private JCCellRenderer cellRenderer;

	/** A style with white background, black 12 point text, left aligned, not editable. */
	public JCCellStyle() {
	}

	/** @param source style whose values are copied */
	public JCCellStyle(CellStyleModel source) {
		if (source == null) {
			return;
		}
		background = source.getBackground();
		foreground = source.getForeground();
		font = source.getFont();
		horizontalAlignment = source.getHorizontalAlignment();
		verticalAlignment = source.getVerticalAlignment();
		editable = source.isEditable();
		traversable = source.isTraversable();
		repeatBackground = source.getRepeatBackground();
		cellBorder = source.getCellBorder();
		cellEditor = source.getCellEditor();
		cellRenderer = source.getCellRenderer();
	}

	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e);
		}
	}

	public Color getBackground() {
		return background;
	}

	public void setBackground(Color background) {
		this.background = background;
	}

	public Color getForeground() {
		return foreground;
	}

	public void setForeground(Color foreground) {
		this.foreground = foreground;
	}

	public Font getFont() {
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public int getHorizontalAlignment() {
		return horizontalAlignment;
	}

	public void setHorizontalAlignment(int alignment) {
		this.horizontalAlignment = alignment;
	}

	public int getVerticalAlignment() {
		return verticalAlignment;
	}

	public void setVerticalAlignment(int alignment) {
		this.verticalAlignment = alignment;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public boolean isTraversable() {
		return traversable;
	}

	public void setTraversable(boolean traversable) {
		this.traversable = traversable;
	}

	public int getRepeatBackground() {
		return repeatBackground;
	}

	public void setRepeatBackground(int repeat) {
		this.repeatBackground = repeat;
	}

	public Border getCellBorder() {
		return cellBorder;
	}

	public void setCellBorder(Border border) {
		this.cellBorder = border;
	}

	public JCCellEditor getCellEditor() {
		return cellEditor;
	}

	public void setCellEditor(JCCellEditor editor) {
		this.cellEditor = editor;
	}

	public JCCellRenderer getCellRenderer() {
		return cellRenderer;
	}

	public void setCellRenderer(JCCellRenderer renderer) {
		this.cellRenderer = renderer;
	}
}
