/*
 * Stand-in for JClass (com.klg.jclass.page), written for this project from the calls its code makes.
 */
package com.klg.jclass.page;

import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.font.PDFont;

/**
 * Text broken into lines that fit a width: runs of styled text, '\n' starting a new line.
 */
final class Text {

	/** Text in one style. */
	static final class Run {

		final JCTextStyle style;

		final String text;

		Run(JCTextStyle style, String text) {
			this.style = style;
			this.text = text == null ? "" : text;
		}
	}

	/** Printable text in one style on one line. */
	static final class Segment {

		final JCTextStyle style;

		final PDFont font;

		final String text;

		final double width;

		Segment(JCTextStyle style, PDFont font, String text, double width) {
			this.style = style;
			this.font = font;
			this.text = text;
			this.width = width;
		}
	}

	/** One line: its segments, width and height. */
	static final class Line {

		final List<Segment> segments = new ArrayList<Segment>();

		double width;

		double height;

		double size;

		int alignment = JCTextStyle.LEFT;
	}

	private Text() {
	}

	/**
	 * @param fonts the document's fonts
	 * @param runs the text
	 * @param maxWidth width the lines must fit, in points (lines of one character may be wider)
	 * @return the lines
	 */
	static List<Line> layout(Fonts fonts, List<Run> runs, double maxWidth) {
		List<Line> lines = new ArrayList<Line>();
		if (runs.isEmpty()) {
			return lines;
		}
		// characters with their style and width
		List<JCTextStyle> styles = new ArrayList<JCTextStyle>();
		StringBuilder chars = new StringBuilder();
		List<Double> widths = new ArrayList<Double>();
		for (Run run : runs) {
			PDFont font = fonts.font(run.style);
			String[] parts = run.text.split("\n", -1);
			for (int p = 0; p < parts.length; p++) {
				if (p > 0) {
					chars.append('\n');
					styles.add(run.style);
					widths.add(0.0);
				}
				String s = fonts.printable(font, parts[p]);
				for (int i = 0; i < s.length(); i++) {
					chars.append(s.charAt(i));
					styles.add(run.style);
					widths.add(fonts.width(font, String.valueOf(s.charAt(i)), run.style.size()));
				}
			}
		}
		int start = 0;
		int n = chars.length();
		JCTextStyle lastStyle = runs.get(0).style;
		while (start <= n) {
			int end = start;
			double w = 0;
			while (end < n && chars.charAt(end) != '\n') {
				double cw = widths.get(end);
				if (w + cw > maxWidth && end > start) {
					break;
				}
				w += cw;
				end++;
			}
			if (end < n && chars.charAt(end) != '\n') {
				// too wide: break at the last blank or beside a Japanese character; a word or number with
				// no such place is kept whole and goes past the width
				int brk = end;
				while (brk > start && !canBreak(chars, brk)) {
					brk--;
				}
				if (brk > start) {
					end = brk;
				} else {
					while (end < n && chars.charAt(end) != '\n' && !canBreak(chars, end)) {
						end++;
					}
				}
			}
			lines.add(line(fonts, chars, styles, widths, start, end, end > start ? styles.get(start) : lastStyle));
			if (end > start) {
				lastStyle = styles.get(end - 1);
			}
			if (end < n && chars.charAt(end) == '\n') {
				end++;
				if (end == n) {
					lines.add(line(fonts, chars, styles, widths, n, n, lastStyle));
				}
			}
			if (end >= n) {
				break;
			}
			start = end;
		}
		return lines;
	}

	/** @return whether a line may break before chars[i] */
	private static boolean canBreak(CharSequence chars, int i) {
		return i > 0 && (chars.charAt(i - 1) == ' ' || chars.charAt(i - 1) >= 0x2E80 || chars.charAt(i) >= 0x2E80);
	}

	private static Line line(Fonts fonts, StringBuilder chars, List<JCTextStyle> styles, List<Double> widths, int start,
			int end, JCTextStyle first) {
		Line line = new Line();
		line.alignment = first.getAlignment();
		line.size = first.size();
		line.height = first.lineHeight();
		int i = start;
		while (i < end) {
			JCTextStyle s = styles.get(i);
			int j = i;
			double w = 0;
			while (j < end && styles.get(j) == s) {
				w += widths.get(j);
				j++;
			}
			line.segments.add(new Segment(s, fonts.font(s), chars.substring(i, j), w));
			line.width += w;
			line.size = Math.max(line.size, s.size());
			line.height = Math.max(line.height, s.lineHeight());
			i = j;
		}
		return line;
	}

	/**
	 * @param lines laid out lines
	 * @return their height in points
	 */
	static double height(List<Line> lines) {
		double h = 0;
		for (Line l : lines) {
			h += l.height;
		}
		return h;
	}

	/**
	 * Puts lines on a page; lines whose top lies below clipBottom (less a quarter line) are left out.
	 *
	 * @param page the page
	 * @param lines the lines
	 * @param x left edge of the area in points
	 * @param y top of the first line in points
	 * @param width width of the area in points
	 * @param clipBottom lowest y the text may use
	 */
	static void draw(Page page, List<Line> lines, double x, double y, double width, double clipBottom) {
		double top = y;
		for (Line line : lines) {
			if (top + line.height * 0.75 > clipBottom + 0.01) {
				break;
			}
			double lx = x;
			if (line.alignment == JCTextStyle.RIGHT) {
				lx = x + width - line.width;
			} else if (line.alignment == JCTextStyle.CENTER) {
				lx = x + (width - line.width) / 2;
			}
			double baseline = top + (line.height - line.size) / 2 + line.size * 0.86;
			for (Segment s : line.segments) {
				page.text(s, lx, baseline);
				lx += s.width;
			}
			top += line.height;
		}
	}
}
