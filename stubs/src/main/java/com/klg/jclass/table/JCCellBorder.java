/*
 * Stand-in for JClass (com.klg.jclass.table), written for this project from the calls its code makes.
 */
package com.klg.jclass.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * A cell's border drawn around the cell: NONE, PLAIN (a line), IN or OUT (shaded), ETCHED_IN or ETCHED_OUT.
 */
public class JCCellBorder extends AbstractBorder {

	private static final long serialVersionUID = 1L;

	public static final int NONE = 0;

	public static final int PLAIN = 1;

	public static final int IN = 2;

	public static final int OUT = 3;

	public static final int ETCHED_IN = 4;

	public static final int ETCHED_OUT = 5;

	private final int type;

	/** @param type NONE, PLAIN, IN, OUT, ETCHED_IN or ETCHED_OUT */
	public JCCellBorder(int type) {
		this.type = type;
	}

	@Override
	public Insets getBorderInsets(Component c, Insets insets) {
		int w = type == NONE ? 0 : (type == PLAIN ? 1 : 2);
		insets.set(w, w, w, w);
		return insets;
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		if (type == NONE) {
			return;
		}
		Color base = c.getBackground() == null ? Color.gray : c.getBackground();
		Color dark = base.darker().darker();
		Color light = base.brighter().brighter();
		Color saved = g.getColor();
		if (type == PLAIN) {
			g.setColor(dark);
			g.drawRect(x, y, width - 1, height - 1);
		} else if (type == IN || type == OUT) {
			Color topLeft = type == IN ? dark : light;
			Color bottomRight = type == IN ? light : dark;
			for (int i = 0; i < 2; i++) {
				g.setColor(topLeft);
				g.drawLine(x + i, y + i, x + width - 1 - i, y + i);
				g.drawLine(x + i, y + i, x + i, y + height - 1 - i);
				g.setColor(bottomRight);
				g.drawLine(x + i, y + height - 1 - i, x + width - 1 - i, y + height - 1 - i);
				g.drawLine(x + width - 1 - i, y + i, x + width - 1 - i, y + height - 1 - i);
			}
		} else {
			g.setColor(type == ETCHED_IN ? dark : light);
			g.drawRect(x, y, width - 2, height - 2);
			g.setColor(type == ETCHED_IN ? light : dark);
			g.drawRect(x + 1, y + 1, width - 2, height - 2);
		}
		g.setColor(saved);
	}
}
