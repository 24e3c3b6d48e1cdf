/*
 * Stand-in for JClass (com.klg.jclass.page), written for this project from the calls its code makes.
 */
package com.klg.jclass.page;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

/**
 * A document of pages laid out from page templates. Flows (JCFlow) write text and tables into the flow frame of the
 * current page and go on to new pages; print() writes the pages as a PDF to the printer's stream.
 */
public class JCDocument {

	private final JCPDFPrinter printer;

	private final List<JCPageTemplate> templates = new ArrayList<JCPageTemplate>();

	private final List<Page> pages = new ArrayList<Page>();

	private final List<JCFlow> flows = new ArrayList<JCFlow>();

	/** points used in the current page's flow frame */
	private double cursor;

	private int outputPolicy;

	private int flushPolicy;

	private PDDocument metrics;

	private Fonts fonts;

	/**
	 * @param printer where print() writes the PDF
	 * @param templates the page templates (JCPageTemplate); the first is the first page's, each names the next page's
	 *            by FLOWPAGE. Null or empty: A4 portrait with 1 cm margins.
	 */
	public JCDocument(JCPDFPrinter printer, List<?> templates) {
		this.printer = printer;
		if (templates != null) {
			for (Object t : templates) {
				this.templates.add((JCPageTemplate) t);
			}
		}
		if (this.templates.isEmpty()) {
			this.templates.add(JCPageTemplate.a4());
		}
	}

	/** @return number of pages begun so far (the current page included) */
	public int getPageCount() {
		return pages.size();
	}

	/** @param policy when pages are handed to the printer; the whole document is written by print() */
	public void setOutputPolicy(int policy) {
		this.outputPolicy = policy;
	}

	/** @param policy when laid out pages are let go; the pages are kept until print() */
	public void setFlushPolicy(int policy) {
		this.flushPolicy = policy;
	}

	/**
	 * Ends the flows' open lines and writes all pages as one PDF to the printer's stream.
	 *
	 * @throws UncheckedIOException when the PDF cannot be written
	 */
	public void print() {
		for (JCFlow flow : flows) {
			flow.finish();
		}
		if (pages.isEmpty()) {
			page();
		}
		try (PDDocument pd = new PDDocument()) {
			Fonts out = new Fonts(pd);
			for (Page page : pages) {
				PDPage p = new PDPage(new PDRectangle((float) page.template.width(), (float) page.template.height()));
				pd.addPage(p);
				try (PDPageContentStream cs = new PDPageContentStream(pd, p)) {
					page.draw(cs, out);
				}
			}
			pd.save(printer.getOutputStream());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} finally {
			closeMetrics();
		}
	}

	private void closeMetrics() {
		if (metrics != null) {
			try {
				metrics.close();
			} catch (IOException e) {
				// nothing was written to it
			}
			metrics = null;
			fonts = null;
		}
	}

	/** @return fonts for measuring text */
	Fonts fonts() {
		if (fonts == null) {
			metrics = new PDDocument();
			fonts = new Fonts(metrics);
		}
		return fonts;
	}

	void addFlow(JCFlow flow) {
		flows.add(flow);
	}

	/** @return the current page, the first one begun when there is none */
	Page page() {
		if (pages.isEmpty()) {
			pages.add(new Page(this, templates.get(0)));
			cursor = 0;
		}
		return pages.get(pages.size() - 1);
	}

	/** Begins the next page (its template is the one the current page names) and puts the flow at its top. */
	Page newPage() {
		JCPageTemplate next = templates.get(0);
		if (!pages.isEmpty()) {
			JCPageTemplate current = page().template;
			next = current;
			if (current.flowPage() != null) {
				for (JCPageTemplate t : templates) {
					if (current.flowPage().equals(t.getName())) {
						next = t;
						break;
					}
				}
			}
		}
		pages.add(new Page(this, next));
		cursor = 0;
		return page();
	}

	/** @return points of the current flow frame already used */
	double cursor() {
		return cursor;
	}

	void advance(double points) {
		cursor += points;
	}
}
