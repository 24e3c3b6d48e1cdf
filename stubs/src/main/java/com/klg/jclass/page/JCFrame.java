/*
 * Stand-in for JClass (com.klg.jclass.page), written for this project from the calls its code makes.
 */
package com.klg.jclass.page;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * A rectangle text is printed into: a frame of a page (the flow writes into one of them), or the inside of a table's
 * cell (JCPageTable.getCellFrame).
 */
public class JCFrame {

	private final JCDocument document;

	private final Page page;

	private final JCPageTable.Cell cell;

	private final String name;

	private double x;

	private double y;

	private double width;

	private double height;

	private JCDrawStyle border;

	/** points of a page frame used by its own print() */
	private double used;

	JCFrame(JCDocument document, Page page, String name, double x, double y, double width, double height) {
		this.document = document;
		this.page = page;
		this.cell = null;
		this.name = name;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	JCFrame(JCPageTable.Cell cell) {
		this.document = null;
		this.page = null;
		this.cell = cell;
		this.name = null;
	}

	/** @param location new top left corner on the page (text already printed stays where it is) */
	public void setLocation(JCUnit.Point location) {
		x = location.x();
		y = location.y();
	}

	/** @param size new size */
	public void setSize(JCUnit.Dimension size) {
		width = size.width();
		height = size.height();
	}

	/** @param style style of the line drawn around the frame (a cell's frame: its four borders) */
	public void setBorder(JCDrawStyle style) {
		if (cell != null) {
			cell.setTopBorderStyle(style);
			cell.setBottomBorderStyle(style);
			cell.setLeftBorderStyle(style);
			cell.setRightBorderStyle(style);
		} else {
			border = style;
		}
	}

	/**
	 * Prints text: into a cell it is added to the cell's text; into a page frame it goes on the lines below what
	 * this frame printed before.
	 *
	 * @param style text style
	 * @param text the text; '\n' ends lines
	 * @throws EndOfFrameException when the text goes past the bottom of a page frame
	 */
	public void print(JCTextStyle style, String text) throws EndOfFrameException {
		JCTextStyle s = style == null ? new JCTextStyle() : style;
		if (cell != null) {
			cell.add(new Text.Run(s, text));
			return;
		}
		List<Text.Run> runs = new ArrayList<Text.Run>();
		runs.add(new Text.Run(s, text));
		List<Text.Line> lines = Text.layout(document.fonts(), runs, width);
		double h = Text.height(lines);
		if (used + h > height + 0.01) {
			throw new EndOfFrameException("text does not fit the frame " + name);
		}
		Text.draw(page, lines, x, y + used, width, y + used + h);
		used += h;
	}

	/**
	 * Puts an image on the frame's page (nothing for a cell's frame).
	 *
	 * @param image the image
	 * @param size size it is drawn in
	 * @param location its top left corner, from the frame's top left corner
	 */
	public void pasteImage(BufferedImage image, JCUnit.Dimension size, JCUnit.Point location) {
		if (page != null && image != null) {
			page.image(image, x + location.x(), y + location.y(), size.width(), size.height());
		}
	}

	JCDrawStyle border() {
		return border;
	}

	double x() {
		return x;
	}

	double y() {
		return y;
	}

	double width() {
		return width;
	}

	double height() {
		return height;
	}
}
