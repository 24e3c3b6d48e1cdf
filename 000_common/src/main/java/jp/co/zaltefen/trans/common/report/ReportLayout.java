package jp.co.zaltefen.trans.common.report;

import java.awt.Font;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;

import com.klg.jclass.page.JCDocument;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCPDFPrinter;
import com.klg.jclass.page.JCPageTemplate;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

/**
 * PDF帳票のスーパークラス.
 * コンストラクタが A4(横または縦)のページテンプレートで文書(document)を作る。サブクラスは document へ JCFlow・JCPageTable で書き、
 * getBinary が文書を印刷した PDF のバイナリを返す。直接印刷(isDirect)でも出力先はこの printer のストリームである。
 */
public class ReportLayout {

	/** A4横 */
	private static final int A4_LANDSCAPE = 1;

	/** A4縦 */
	private static final int A4_PORTRAIT = 2;

	/** 既定の文字の大きさ */
	private static final int DEFAULT_FONT_SIZE = 9;

	/** タイトルの文字の大きさ */
	private static final int TITLE_FONT_SIZE = 16;

	/** 出力先(PDF を書くストリームを持つ) */
	protected JCPDFPrinter printer;

	/** 出力する文書 */
	protected JCDocument document;

	/** 用紙(A4_LANDSCAPE・A4_PORTRAIT) */
	private int a4Type;

	/** 言語コード */
	private String lang;

	/**
	 * A4横、PDF出力の帳票
	 * 
	 * @param lang 言語コード
	 */
	public ReportLayout(String lang) {
		this(lang, false);
	}

	/**
	 * A4横の帳票
	 * 
	 * @param lang 言語コード
	 * @param isDirect 直接印刷するか
	 */
	public ReportLayout(String lang, boolean isDirect) {
		this(lang, isDirect, A4_LANDSCAPE);
	}

	/**
	 * @param lang 言語コード
	 * @param isDirect 直接印刷するか(出力先は同じ printer)
	 * @param a4Type 1:A4横 2:A4縦
	 */
	public ReportLayout(String lang, boolean isDirect, int a4Type) {
		this.lang = lang;
		this.a4Type = a4Type;
		this.printer = new JCPDFPrinter(new ByteArrayOutputStream());
		this.document = new JCDocument(printer, getTemplate());
	}

	/**
	 * ページテンプレートを作る(サブクラスで変えられる)。余白は左右0.5cm、上1cm、下0.5cm。
	 * 
	 * @return ページテンプレート
	 */
	protected List getTemplate() {
		boolean portrait = a4Type == A4_PORTRAIT;
		String width = portrait ? "21" : "29.7";
		String height = portrait ? "29.7" : "21";
		String frameWidth = portrait ? "20" : "28.7";
		String frameHeight = portrait ? "28.2" : "19.5";
		StringBuilder buff = new StringBuilder();
		buff.append("<?xml version=\"1.0\"?>\n");
		buff.append("<JCPAGETEMPLATE TITLE=\"a4\">\n");
		buff.append("<PAGE NAME=\"a4\" UNIT=\"cm\">");
		buff.append("<SIZE WIDTH=\"" + width + "\" HEIGHT=\"" + height + "\"/>");
		buff.append("<FRAME NAME=\"body\" UNIT=\"cm\"><LOCATION X=\"0.5\" Y=\"1\"/>");
		buff.append("<SIZE WIDTH=\"" + frameWidth + "\" HEIGHT=\"" + frameHeight + "\"/></FRAME>");
		buff.append("<FLOWFRAME NAME=\"body\"/><FLOWPAGE NAME=\"a4\"/>");
		buff.append("</PAGE>\n</JCPAGETEMPLATE>\n");
		try {
			return JCPageTemplate.loadTemplates(new StringReader(buff.toString()));
		} catch (Exception e) {
			throw new TRuntimeException(e);
		}
	}

	/**
	 * @return 出力する文書
	 */
	public JCDocument getDocument() {
		return document;
	}

	/**
	 * 文書を印刷し、PDF のバイナリを返す
	 * 
	 * @return PDF のバイナリ
	 */
	public byte[] getBinary() {
		document.print();
		return ((ByteArrayOutputStream) printer.getOutputStream()).toByteArray();
	}

	/**
	 * @return 言語コード
	 */
	public String getLanguageCode() {
		return lang;
	}

	/**
	 * @param wordID 文言ID
	 * @return 文言
	 */
	public String getWord(String wordID) {
		return MessageUtil.getWord(lang, wordID);
	}

	/**
	 * @param wordID 文言ID
	 * @return 略称の文言
	 */
	public String getShortWord(String wordID) {
		return MessageUtil.getShortWord(lang, wordID);
	}

	/**
	 * @param wordIDs 文言ID
	 * @return 文言の配列
	 */
	public String[] getWordList(String[] wordIDs) {
		return MessageUtil.getWordList(lang, wordIDs);
	}

	/**
	 * @param date 日付
	 * @return "yyyy/MM/dd"
	 */
	public String formatYMD(Date date) {
		return DateUtil.toYMDString(date);
	}

	/**
	 * @param date 日付
	 * @return "yyyy/MM"
	 */
	public String formatYM(Date date) {
		return DateUtil.toYMString(date);
	}

	/**
	 * @param date 日付
	 * @return "MM/dd"(null は "")
	 */
	public String formatMD(Date date) {
		return date == null ? "" : new SimpleDateFormat("MM/dd").format(date);
	}

	/**
	 * @param date 日時
	 * @return "HH:mm:ss"
	 */
	public String formatHMS(Date date) {
		return DateUtil.toHMSString(date);
	}

	/**
	 * @return タイトルの文字(中央寄せ、太字、16ポイント)
	 */
	public JCTextStyle createCurrentStyle() {
		return createCurrentStyle(TITLE_FONT_SIZE);
	}

	/**
	 * @param size 文字の大きさ(ポイント)
	 * @return タイトルの文字(中央寄せ、太字)
	 */
	public JCTextStyle createCurrentStyle(int size) {
		return createTextStyle(JCTextStyle.CENTER, Font.BOLD, size);
	}

	/**
	 * @return 列見出しの文字(中央寄せ、9ポイント)
	 */
	public JCTextStyle createColumnStyle() {
		return createColumnStyle(DEFAULT_FONT_SIZE);
	}

	/**
	 * @param size 文字の大きさ(ポイント)
	 * @return 列見出しの文字(中央寄せ)
	 */
	public JCTextStyle createColumnStyle(int size) {
		return createTextStyle(JCTextStyle.CENTER, Font.PLAIN, size);
	}

	/**
	 * @return 中央寄せの文字(9ポイント)
	 */
	public JCTextStyle createCenterStyle() {
		return createCenterStyle(DEFAULT_FONT_SIZE);
	}

	/**
	 * @param size 文字の大きさ(ポイント)
	 * @return 中央寄せの文字
	 */
	public JCTextStyle createCenterStyle(int size) {
		return createTextStyle(JCTextStyle.CENTER, Font.PLAIN, size);
	}

	/**
	 * @return 左寄せの文字(9ポイント)
	 */
	public JCTextStyle createLeftStyle() {
		return createLeftStyle(DEFAULT_FONT_SIZE);
	}

	/**
	 * @param size 文字の大きさ(ポイント)
	 * @return 左寄せの文字
	 */
	public JCTextStyle createLeftStyle(int size) {
		return createTextStyle(JCTextStyle.LEFT, Font.PLAIN, size);
	}

	/**
	 * @return 右寄せの文字(9ポイント)
	 */
	public JCTextStyle createRightStyle() {
		return createRightStyle(DEFAULT_FONT_SIZE);
	}

	/**
	 * @param size 文字の大きさ(ポイント)
	 * @return 右寄せの文字
	 */
	public JCTextStyle createRightStyle(int size) {
		return createTextStyle(JCTextStyle.RIGHT, Font.PLAIN, size);
	}

	/**
	 * @return 線なし
	 */
	public JCDrawStyle createNonLineStyle() {
		return createLineStyle(JCDrawStyle.LINE_TYPE_NONE, 0.01);
	}

	/**
	 * @return 通常線(0.01cm)
	 */
	public JCDrawStyle createNomalLineStyle() {
		return createLineStyle(JCDrawStyle.LINE_TYPE_SINGLE, 0.01);
	}

	/**
	 * @return 太線(0.03cm)
	 */
	public JCDrawStyle createBoldLineStyle() {
		return createLineStyle(JCDrawStyle.LINE_TYPE_SINGLE, 0.03);
	}

	/**
	 * @return 破線(0.01cm)
	 */
	public JCDrawStyle createBrokenLineStyle() {
		return createBrokenLineStyle(0.01);
	}

	/**
	 * @param width 線の太さ(cm)
	 * @return 破線
	 */
	public JCDrawStyle createBrokenLineStyle(double width) {
		return createLineStyle(JCDrawStyle.LINE_TYPE_BROKEN, width);
	}

	private JCTextStyle createTextStyle(int alignment, int fontStyle, int size) {
		JCTextStyle style = new JCTextStyle();
		style.setFont(new Font(Font.DIALOG, fontStyle, size));
		style.setAlignment(alignment);
		return style;
	}

	private JCDrawStyle createLineStyle(int lineType, double width) {
		JCDrawStyle style = new JCDrawStyle();
		style.setLineType(lineType);
		style.setLineWidth(new JCUnit.Measure(JCUnit.CM, width));
		return style;
	}
}
