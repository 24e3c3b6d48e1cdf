/*
 * Stand-in for JClass (com.klg.jclass.page), written for this project from the calls its code makes.
 */
package com.klg.jclass.page;

import java.awt.Color;
import java.awt.Font;

import javax.swing.SwingConstants;

/**
 * How printed text looks: font (name, bold/italic, size), colour, alignment within its frame or cell
 * (LEFT, CENTER, RIGHT) and underlining (NO_UNDERLINE, SINGLE_UNDERLINE, DOUBLE_UNDERLINE).
 */
public class JCTextStyle implements Cloneable, java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public static final int LEFT = SwingConstants.LEFT;

	public static final int CENTER = SwingConstants.CENTER;

	public static final int RIGHT = SwingConstants.RIGHT;

	public static final int NO_UNDERLINE = 0;

	public static final int SINGLE_UNDERLINE = 1;

	public static final int DOUBLE_UNDERLINE = 2;

	private Font font = new Font("Serif", Font.PLAIN, 10);

	private final Color color = Color.black;

	private int alignment = LEFT;

	private int underlining = NO_UNDERLINE;

	/** 10 point plain black text, left aligned. */
	public JCTextStyle() {
	}

	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e);
		}
	}

	public Font getFont() {
		return font;
	}

	/** @param font name, style (bold, italic) and point size of the text */
	public void setFont(Font font) {
		if (font != null) {
			this.font = font;
		}
	}

	Color getColor() {
		return color;
	}

	public int getAlignment() {
		return alignment;
	}

	/** @param alignment LEFT, CENTER or RIGHT */
	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	public int getUnderlining() {
		return underlining;
	}

	/** @param underlining NO_UNDERLINE, SINGLE_UNDERLINE or DOUBLE_UNDERLINE */
	public void setUnderlining(int underlining) {
		this.underlining = underlining;
	}

	/** @return size in points */
	double size() {
		return font.getSize2D();
	}

	/** @return height of one line in points */
	double lineHeight() {
		return size() * 1.2;
	}
}
