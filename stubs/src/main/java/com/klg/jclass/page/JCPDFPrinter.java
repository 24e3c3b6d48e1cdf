/*
 * Stand-in for JClass (com.klg.jclass.page), written for this project from the calls its code makes.
 */
package com.klg.jclass.page;

import java.io.OutputStream;

/**
 * Where a document's PDF goes: JCDocument.print() writes the whole PDF into this printer's stream.
 */
public class JCPDFPrinter {

	private final OutputStream out;

	/** @param out stream the PDF is written to (left open) */
	public JCPDFPrinter(OutputStream out) {
		this.out = out;
	}

	/** @return stream the PDF is written to */
	public OutputStream getOutputStream() {
		return out;
	}
}
