/*
 * Stand-in for JClass (com.klg.jclass.page), written for this project from the calls its code makes.
 */
package com.klg.jclass.page;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

/**
 * One page of a document: its template, its frames and what is drawn on it (in points, y downwards from the top).
 */
final class Page {

	/** Something drawn. */
	private interface Op {

		void draw(PDPageContentStream cs, double pageHeight, Fonts fonts) throws IOException;
	}

	final JCPageTemplate template;

	final List<JCFrame> frames = new ArrayList<JCFrame>();

	final JCFrame flowFrame;

	private final List<Op> ops = new ArrayList<Op>();

	Page(JCDocument document, JCPageTemplate template) {
		this.template = template;
		JCFrame flow = null;
		for (JCPageTemplate.FrameTemplate f : template.frames()) {
			JCFrame frame = new JCFrame(document, this, f.name, f.x, f.y, f.width, f.height);
			frames.add(frame);
			if (flow == null && (template.flowFrame() == null || template.flowFrame().equals(f.name))) {
				flow = frame;
			}
		}
		if (flow == null) {
			flow = frames.isEmpty() ? new JCFrame(document, this, "page", 0, 0, template.width(), template.height()) : frames.get(0);
			if (frames.isEmpty()) {
				frames.add(flow);
			}
		}
		this.flowFrame = flow;
	}

	/** Puts text with its baseline at (x, baseline). */
	void text(final Text.Segment s, final double x, final double baseline) {
		if (s.text.isEmpty() && s.style.getUnderlining() == JCTextStyle.NO_UNDERLINE) {
			return;
		}
		ops.add((cs, pageHeight, fonts) -> {
			double size = s.style.size();
			PDFont font = fonts.font(s.style);
			cs.setNonStrokingColor(s.style.getColor());
			cs.beginText();
			cs.setFont(font, (float) size);
			cs.newLineAtOffset((float) x, (float) (pageHeight - baseline));
			cs.showText(fonts.printable(font, s.text));
			cs.endText();
			int u = s.style.getUnderlining();
			if (u != JCTextStyle.NO_UNDERLINE && s.width > 0) {
				cs.setStrokingColor(s.style.getColor());
				cs.setLineDashPattern(new float[0], 0);
				cs.setLineWidth((float) (size * 0.05));
				for (int i = 0; i < (u == JCTextStyle.DOUBLE_UNDERLINE ? 2 : 1); i++) {
					float ly = (float) (pageHeight - baseline - size * (0.12 + 0.12 * i));
					cs.moveTo((float) x, ly);
					cs.lineTo((float) (x + s.width), ly);
					cs.stroke();
				}
			}
		});
	}

	/** Draws a line from (x1, y1) to (x2, y2) in the style. */
	void line(JCDrawStyle style, double x1, double y1, double x2, double y2) {
		Op op = lineOp(style, x1, y1, x2, y2);
		if (op != null) {
			ops.add(op);
		}
	}

	private static Op lineOp(final JCDrawStyle style, final double x1, final double y1, final double x2, final double y2) {
		if (style == null || !style.draws()) {
			return null;
		}
		return (cs, pageHeight, fonts) -> {
			double w = style.getLineWidth().points();
			cs.setStrokingColor(style.getForegroundColor());
			if (style.getLineType() == JCDrawStyle.LINE_TYPE_BROKEN) {
				float d = (float) style.getDashLength().points();
				cs.setLineDashPattern(new float[] { d, d }, 0);
			} else {
				cs.setLineDashPattern(new float[0], 0);
			}
			if (style.getLineType() == JCDrawStyle.LINE_TYPE_DOUBLE) {
				// two lines, one line width apart, on both sides of the given one
				double len = Math.hypot(x2 - x1, y2 - y1);
				double nx = len == 0 ? 0 : -(y2 - y1) / len * w;
				double ny = len == 0 ? 0 : (x2 - x1) / len * w;
				cs.setLineWidth((float) (w * 0.7));
				for (int sign = -1; sign <= 1; sign += 2) {
					cs.moveTo((float) (x1 + sign * nx), (float) (pageHeight - y1 - sign * ny));
					cs.lineTo((float) (x2 + sign * nx), (float) (pageHeight - y2 - sign * ny));
					cs.stroke();
				}
			} else {
				cs.setLineWidth((float) w);
				cs.moveTo((float) x1, (float) (pageHeight - y1));
				cs.lineTo((float) x2, (float) (pageHeight - y2));
				cs.stroke();
			}
		};
	}

	/** Draws an image into a rectangle. */
	void image(final BufferedImage image, final double x, final double y, final double width, final double height) {
		ops.add((cs, pageHeight, fonts) -> {
			PDImageXObject xo = LosslessFactory.createFromImage(fonts.document(), image);
			cs.drawImage(xo, (float) x, (float) (pageHeight - y - height), (float) width, (float) height);
		});
	}

	/** Fills a rectangle. */
	void fill(final Color color, final double x, final double y, final double width, final double height) {
		if (color == null || width <= 0 || height <= 0) {
			return;
		}
		ops.add((cs, pageHeight, fonts) -> {
			cs.setNonStrokingColor(color);
			cs.addRect((float) x, (float) (pageHeight - y - height), (float) width, (float) height);
			cs.fill();
		});
	}

	/** Draws everything of the page, frame borders last. */
	void draw(PDPageContentStream cs, Fonts fonts) throws IOException {
		double h = template.height();
		for (Op op : ops) {
			op.draw(cs, h, fonts);
		}
		for (JCFrame f : frames) {
			JCDrawStyle b = f.border();
			if (b == null) {
				continue;
			}
			Op[] edges = { lineOp(b, f.x(), f.y(), f.x() + f.width(), f.y()),
					lineOp(b, f.x() + f.width(), f.y(), f.x() + f.width(), f.y() + f.height()),
					lineOp(b, f.x() + f.width(), f.y() + f.height(), f.x(), f.y() + f.height()),
					lineOp(b, f.x(), f.y() + f.height(), f.x(), f.y()) };
			for (Op op : edges) {
				if (op != null) {
					op.draw(cs, h, fonts);
				}
			}
		}
	}
}
