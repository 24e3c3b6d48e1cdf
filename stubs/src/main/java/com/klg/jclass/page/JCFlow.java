/*
 * Stand-in for JClass (com.klg.jclass.page), written for this project from the calls its code makes.
 */
package com.klg.jclass.page;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes text and tables one below the other into the flow frames of a document's pages, beginning new pages as
 * they fill up. Text printed goes on the open line until newLine(), a table or a new page ends it.
 */
public class JCFlow {

	private final JCDocument document;

	private JCTextStyle currentTextStyle = new JCTextStyle();

	private final List<Text.Run> openLine = new ArrayList<Text.Run>();

	/** @param document the document written into (its first page is begun now) */
	public JCFlow(JCDocument document) {
		this.document = document;
		document.page();
		document.addFlow(this);
	}

	/** @param style style of the text printed next */
	public void setCurrentTextStyle(JCTextStyle style) {
		if (style != null) {
			this.currentTextStyle = style;
		}
	}

	/** @return the frame of the current page the flow writes into */
	public JCFrame getCurrentFrame() {
		return document.page().flowFrame;
	}

	/**
	 * @param text text added to the open line in the current style; '\n' ends lines
	 * @throws EndOfFrameException when a line does not fit an empty frame
	 */
	public void print(String text) throws EndOfFrameException {
		String[] parts = (text == null ? "" : text).split("\n", -1);
		for (int i = 0; i < parts.length; i++) {
			if (i > 0) {
				newLine();
			}
			openLine.add(new Text.Run(currentTextStyle, parts[i]));
		}
	}

	/**
	 * Ends the open line; with no open line, leaves one empty line.
	 *
	 * @throws EndOfFrameException when the line does not fit an empty frame
	 */
	public void newLine() throws EndOfFrameException {
		if (openLine.isEmpty()) {
			openLine.add(new Text.Run(currentTextStyle, ""));
		}
		flushLine();
	}

	/**
	 * Ends the open line and lays the table out below it, going on to new pages (with the table's headers repeated)
	 * when it does not fit.
	 *
	 * @param table the table
	 * @throws EndOfFrameException when a row does not fit an empty frame
	 */
	public void print(JCPageTable table) throws EndOfFrameException {
		flushLine();
		if (table != null) {
			table.layout(document);
		}
	}

	/**
	 * Ends the open line and begins a new page.
	 *
	 * @throws EndOfFrameException when the open line does not fit an empty frame
	 */
	public void newPage() throws EndOfFrameException {
		flushLine();
		document.newPage();
	}

	/** Ends the open line before the document is printed. */
	void finish() {
		try {
			flushLine();
		} catch (EndOfFrameException e) {
			openLine.clear();
		}
	}

	private void flushLine() throws EndOfFrameException {
		if (openLine.isEmpty()) {
			return;
		}
		List<Text.Run> runs = new ArrayList<Text.Run>(openLine);
		openLine.clear();
		JCFrame frame = document.page().flowFrame;
		for (Text.Line line : Text.layout(document.fonts(), runs, frame.width())) {
			if (document.cursor() + line.height > frame.height() + 0.01) {
				if (document.cursor() == 0) {
					throw new EndOfFrameException("a line of text is higher than the frame");
				}
				document.newPage();
				frame = document.page().flowFrame;
			}
			List<Text.Line> one = new ArrayList<Text.Line>();
			one.add(line);
			double top = frame.y() + document.cursor();
			Text.draw(document.page(), one, frame.x(), top, frame.width(), top + line.height);
			document.advance(line.height);
		}
	}
}
