/*
 * Stand-in for JClass (com.klg.jclass.page), written for this project from the calls its code makes.
 */
package com.klg.jclass.page;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

/**
 * The fonts of one PDF document. PDF's standard fonts cannot show Japanese, so a TrueType font of the machine is
 * embedded: a Japanese one when the machine has one (IPA, Takao, VL, Droid fallback), else DejaVu or Liberation,
 * else the standard Helvetica. Characters the font cannot show are printed as '?'.
 */
final class Fonts {

	/** Font file names in order of preference: Japanese fonts first. */
	private static final String[] PREFERRED = { "ipaexg.ttf", "ipag.ttf", "ipagp.ttf", "fonts-japanese-gothic.ttf",
			"takaopgothic.ttf", "takaogothic.ttf", "vl-gothic-regular.ttf", "droidsansfallbackfull.ttf",
			"droidsansfallback.ttf", "dejavusans.ttf", "liberationsans-regular.ttf" };

	private static final String[] FONT_DIRS = { "/usr/share/fonts", "/usr/local/share/fonts" };

	private static File[] files;

	private final PDDocument pd;

	private PDFont regular;

	private PDFont bold;

	private final Map<PDFont, Map<Integer, Boolean>> shows = new HashMap<PDFont, Map<Integer, Boolean>>();

	Fonts(PDDocument pd) {
		this.pd = pd;
	}

	/** @return the PDF document the fonts belong to */
	PDDocument document() {
		return pd;
	}

	/** @return the regular and the bold font file of the machine, null where none */
	private static synchronized File[] files() {
		if (files == null) {
			List<File> all = new ArrayList<File>();
			for (String dir : FONT_DIRS) {
				collect(new File(dir), all, 0);
			}
			File regular = null;
			for (int i = 0; i < PREFERRED.length && regular == null; i++) {
				for (File f : all) {
					if (f.getName().toLowerCase(Locale.ROOT).equals(PREFERRED[i])) {
						regular = f;
						break;
					}
				}
			}
			File bold = regular;
			if (regular != null) {
				String name = regular.getName().toLowerCase(Locale.ROOT);
				String boldName = name.equals("dejavusans.ttf") ? "dejavusans-bold.ttf"
						: name.equals("liberationsans-regular.ttf") ? "liberationsans-bold.ttf" : null;
				for (File f : all) {
					if (f.getName().toLowerCase(Locale.ROOT).equals(boldName)) {
						bold = f;
					}
				}
			}
			files = new File[] { regular, bold };
		}
		return files;
	}

	private static void collect(File dir, List<File> out, int depth) {
		File[] list = dir.listFiles();
		if (list == null || depth > 6) {
			return;
		}
		for (File f : list) {
			if (f.isDirectory()) {
				collect(f, out, depth + 1);
			} else if (f.getName().toLowerCase(Locale.ROOT).endsWith(".ttf")) {
				out.add(f);
			}
		}
	}

	/**
	 * @param style text style
	 * @return the font printing it (bold for a bold style)
	 */
	PDFont font(JCTextStyle style) {
		if (regular == null) {
			File[] f = files();
			try {
				regular = f[0] == null ? PDType1Font.HELVETICA : PDType0Font.load(pd, f[0]);
				bold = f[1] == null ? PDType1Font.HELVETICA_BOLD : f[1].equals(f[0]) ? regular : PDType0Font.load(pd, f[1]);
			} catch (IOException e) {
				regular = PDType1Font.HELVETICA;
				bold = PDType1Font.HELVETICA_BOLD;
			}
		}
		return style != null && style.getFont().isBold() ? bold : regular;
	}

	/**
	 * @param font a font
	 * @param text any text
	 * @return the text with tabs as blanks, other control characters left out and characters the font cannot show
	 *         as '?'
	 */
	String printable(PDFont font, String text) {
		StringBuilder b = new StringBuilder(text.length());
		Map<Integer, Boolean> known = shows.get(font);
		if (known == null) {
			known = new HashMap<Integer, Boolean>();
			shows.put(font, known);
		}
		for (int i = 0; i < text.length();) {
			int cp = text.codePointAt(i);
			i += Character.charCount(cp);
			if (cp == '\t') {
				cp = ' ';
			} else if (Character.isISOControl(cp)) {
				continue;
			}
			Boolean ok = known.get(cp);
			if (ok == null) {
				try {
					String s = new String(Character.toChars(cp));
					font.encode(s);
					ok = Boolean.valueOf(font.getStringWidth(s) >= 0);
				} catch (IOException | IllegalArgumentException e) {
					ok = Boolean.FALSE;
				}
				known.put(cp, ok);
			}
			b.appendCodePoint(ok.booleanValue() ? cp : '?');
		}
		return b.toString();
	}

	/**
	 * @param font a font
	 * @param printable text that passed printable()
	 * @param size font size in points
	 * @return width in points
	 */
	double width(PDFont font, String printable, double size) {
		try {
			return font.getStringWidth(printable) / 1000.0 * size;
		} catch (IOException | IllegalArgumentException e) {
			return printable.length() * size * 0.6;
		}
	}
}
