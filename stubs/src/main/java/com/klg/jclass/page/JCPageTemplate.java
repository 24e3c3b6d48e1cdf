/*
 * Stand-in for JClass (com.klg.jclass.page), written for this project from the calls its code makes.
 */
package com.klg.jclass.page;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The layout of a page: its size, its frames, the frame the flow writes into (FLOWFRAME) and the template of the
 * page that follows (FLOWPAGE). Templates are read from XML:
 *
 * <pre>
 * &lt;JCPAGETEMPLATE&gt;
 *   &lt;PAGE NAME="a4side" UNIT="cm"&gt;&lt;SIZE WIDTH="29.7" HEIGHT="21"/&gt;
 *     &lt;FRAME NAME="detail" UNIT="cm"&gt;&lt;LOCATION X="1" Y="2"/&gt;&lt;SIZE WIDTH="27.7" HEIGHT="18"/&gt;&lt;/FRAME&gt;
 *     &lt;FLOWFRAME NAME="detail"/&gt;&lt;FLOWPAGE NAME="a4side"/&gt;
 *   &lt;/PAGE&gt;
 * &lt;/JCPAGETEMPLATE&gt;
 * </pre>
 */
public class JCPageTemplate {

	/** A frame of a page template, in points. */
	static final class FrameTemplate {

		final String name;

		final double x;

		final double y;

		final double width;

		final double height;

		FrameTemplate(String name, double x, double y, double width, double height) {
			this.name = name;
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
		}
	}

	private final String name;

	private final double width;

	private final double height;

	private final List<FrameTemplate> frames = new ArrayList<FrameTemplate>();

	private String flowFrame;

	private String flowPage;

	JCPageTemplate(String name, double width, double height) {
		this.name = name;
		this.width = width;
		this.height = height;
	}

	/**
	 * Reads the PAGE elements of a template document.
	 *
	 * @param reader the XML
	 * @return one JCPageTemplate per PAGE, in order
	 * @throws IOException when the XML cannot be read
	 */
	public static List<JCPageTemplate> loadTemplates(Reader reader) throws IOException {
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setValidating(false);
			f.setExpandEntityReferences(false);
			DocumentBuilder b = f.newDocumentBuilder();
			// the DTD named in the DOCTYPE is not needed: it resolves to nothing
			b.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
			Document doc = b.parse(new InputSource(reader));
			List<JCPageTemplate> result = new ArrayList<JCPageTemplate>();
			NodeList pages = doc.getElementsByTagName("PAGE");
			for (int i = 0; i < pages.getLength(); i++) {
				result.add(read((Element) pages.item(i)));
			}
			return result;
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException("page template: " + e.getMessage(), e);
		}
	}

	private static JCPageTemplate read(Element page) {
		double unit = JCUnit.pointsPer(JCUnit.parse(page.getAttribute("UNIT")));
		Element size = child(page, "SIZE");
		JCPageTemplate t = new JCPageTemplate(page.getAttribute("NAME"), number(size, "WIDTH", 21.0 / 2.54 * 72 / unit) * unit,
				number(size, "HEIGHT", 29.7 / 2.54 * 72 / unit) * unit);
		for (Node n = page.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (!(n instanceof Element)) {
				continue;
			}
			Element e = (Element) n;
			if ("FRAME".equals(e.getTagName())) {
				double u = e.hasAttribute("UNIT") ? JCUnit.pointsPer(JCUnit.parse(e.getAttribute("UNIT"))) : unit;
				Element loc = child(e, "LOCATION");
				Element sz = child(e, "SIZE");
				double x = number(loc, "X", 0) * u;
				double y = number(loc, "Y", 0) * u;
				t.frames.add(new FrameTemplate(e.getAttribute("NAME"), x, y, sz == null ? t.width - x : number(sz, "WIDTH", 0) * u,
						sz == null ? t.height - y : number(sz, "HEIGHT", 0) * u));
			} else if ("FLOWFRAME".equals(e.getTagName())) {
				t.flowFrame = e.getAttribute("NAME");
			} else if ("FLOWPAGE".equals(e.getTagName())) {
				t.flowPage = e.getAttribute("NAME");
			}
		}
		return t;
	}

	private static Element child(Element parent, String tag) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && tag.equals(((Element) n).getTagName())) {
				return (Element) n;
			}
		}
		return null;
	}

	private static double number(Element e, String attribute, double fallback) {
		if (e == null || !e.hasAttribute(attribute)) {
			return fallback;
		}
		return Double.parseDouble(e.getAttribute(attribute).trim());
	}

	/** @return an A4 portrait page with one frame 1 cm inside its edges, which the flow writes into */
	static JCPageTemplate a4() {
		double cm = JCUnit.pointsPer(JCUnit.CM);
		JCPageTemplate t = new JCPageTemplate("a4", 21.0 * cm, 29.7 * cm);
		t.frames.add(new FrameTemplate("body", cm, cm, 19.0 * cm, 27.7 * cm));
		t.flowFrame = "body";
		return t;
	}

	/** @return the template's name */
	public String getName() {
		return name;
	}

	double width() {
		return width;
	}

	double height() {
		return height;
	}

	List<FrameTemplate> frames() {
		return frames;
	}

	/** @return name of the frame the flow writes into, null for the first frame */
	String flowFrame() {
		return flowFrame;
	}

	/** @return name of the next page's template, null for the same */
	String flowPage() {
		return flowPage;
	}
}
