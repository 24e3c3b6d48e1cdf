/*
 * Stand-in for JClass (com.klg.jclass.page), written for this project from the calls its code makes.
 */
package com.klg.jclass.page;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

/**
 * How lines (borders, rules) are drawn: line type (LINE_TYPE_NONE, LINE_TYPE_SINGLE, LINE_TYPE_DOUBLE,
 * LINE_TYPE_BROKEN), width, dash length, colour, and the colour areas are filled with.
 */
public class JCDrawStyle implements Cloneable, java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public static final int LINE_TYPE_NONE = 0;

	public static final int LINE_TYPE_SINGLE = 1;

	public static final int LINE_TYPE_DOUBLE = 2;

	public static final int LINE_TYPE_BROKEN = 3;

	/** No line. */
	public static final JCDrawStyle BLANK = new JCDrawStyle(LINE_TYPE_NONE);

	/** A thin single line. */
	public static final JCDrawStyle LINE = new JCDrawStyle(LINE_TYPE_SINGLE);

	private static final Map<String, JCDrawStyle> NAMED = new HashMap<String, JCDrawStyle>();

	static {
		NAMED.put("default line", LINE);
		NAMED.put("blank", BLANK);
	}

	private int lineType;

	private JCUnit.Measure lineWidth = new JCUnit.Measure(JCUnit.POINTS, 0.5);

	private JCUnit.Measure dashLength = new JCUnit.Measure(JCUnit.POINTS, 3);

	private final Color foregroundColor = Color.black;

	private Color fillForegroundColor;

	/** A thin black single line. */
	public JCDrawStyle() {
		this(LINE_TYPE_SINGLE);
	}

	private JCDrawStyle(int lineType) {
		this.lineType = lineType;
	}

	/**
	 * @param name "default line" or "blank"
	 * @return the named style (shared: clone it before changing it), null when unknown
	 */
	public static JCDrawStyle stringToStyle(String name) {
		return name == null ? null : NAMED.get(name.trim().toLowerCase());
	}

	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e);
		}
	}

	public int getLineType() {
		return lineType;
	}

	/** @param lineType LINE_TYPE_NONE, LINE_TYPE_SINGLE, LINE_TYPE_DOUBLE or LINE_TYPE_BROKEN */
	public void setLineType(int lineType) {
		this.lineType = lineType;
	}

	public JCUnit.Measure getLineWidth() {
		return lineWidth;
	}

	public void setLineWidth(JCUnit.Measure lineWidth) {
		if (lineWidth != null) {
			this.lineWidth = lineWidth;
		}
	}

	public JCUnit.Measure getDashLength() {
		return dashLength;
	}

	/** @param dashLength length of the dashes and gaps of a broken line */
	public void setDashLength(JCUnit.Measure dashLength) {
		if (dashLength != null) {
			this.dashLength = dashLength;
		}
	}

	Color getForegroundColor() {
		return foregroundColor;
	}

	public Color getFillForegroundColor() {
		return fillForegroundColor;
	}

	/** @param color colour areas drawn with this style are filled with, null for none */
	public void setFillForegroundColor(Color color) {
		this.fillForegroundColor = color;
	}

	/** @return whether a line is drawn at all */
	boolean draws() {
		return lineType != LINE_TYPE_NONE && lineWidth.points() > 0;
	}
}
