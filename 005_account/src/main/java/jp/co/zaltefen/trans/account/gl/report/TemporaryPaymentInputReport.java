/*
 * Lays out a printed slip report with the JClass page classes: a header table filled from the
 * first slip in the list, then a detail table with four rows per slip, twenty blank rows and a
 * block of totals. setDocument is the entry point and the only public method. It reads the
 * currency codes and decimal-place strings into fields, calls newPage once, passes each slip to
 * writeRow, and after the last slip calls writeEmptyCell and writeSum before printing the detail
 * table. The current table, the row counter and the four running totals are fields shared by these
 * steps. The row counter and totals only ever grow, so a second setDocument call on the same
 * instance continues from the values the first one left.
 */
package jp.co.zaltefen.trans.account.gl.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;
import com.klg.jclass.page.JCUnit.Measure;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;

/**
 * Text, line and border styles come from helpers this class inherits and are reused for every
 * cell; getWord and document are also inherited. Every private method works on whichever table
 * jcPageTable currently holds.
 */
public class TemporaryPaymentInputReport extends ReportLayout {

	/** ï¿½ï¿½ï¿½Ý‚Ì•ï¿½ï¿½ï¿½ï¿½Xï¿½^ï¿½Cï¿½ï¿½ */
	private JCTextStyle currentStyle = createCurrentStyle();

	/** ï¿½^ï¿½Cï¿½gï¿½ï¿½ï¿½Ì•ï¿½ï¿½ï¿½ï¿½Xï¿½^ï¿½Cï¿½ï¿½ */
	private JCTextStyle titleStyle = createCurrentStyle();

	/** ï¿½ï¿½ï¿½ñ‘µ‚¦ */
	private JCTextStyle leftStyle = createLeftStyle(8);

	/** ï¿½Eï¿½ñ‘µ‚¦ */
	private JCTextStyle rightStyle = createRightStyle(8);

	/** ï¿½ñ‘µ‚¦ */
	private JCTextStyle centerStyle = createCenterStyle(8);

	/** ï¿½ï¿½ï¿½ï¿½ï¿½È‚ï¿½ */
	private JCDrawStyle nonLineStyle = createNonLineStyle();

	/** ï¿½Êíü‚ï¿½ï¿½ */
	private JCDrawStyle nomalLineStyle = createNomalLineStyle();

	/** ï¿½ï¿½ï¿½ü‚ï¿½ï¿½ï¿½ */
	private JCDrawStyle boldLineStyle = createBoldLineStyle();

	/** ï¿½ß‚Ìƒeï¿½[ï¿½uï¿½ï¿½ï¿½ */
	private JCPageTable jcPageTable = null;

	/** ï¿½ï¿½ï¿½ï¿½ */
	private JCFlow jcFlow = null;

	/** ï¿½ß‚Ìsï¿½Ô†ï¿½ */
	private int rowNumber;

	/**
	 * First slip of the list passed to setDocument; every header cell and the report title are
	 * read from it, never from later slips.
	 */
	private ApSlipUnit apSlip;

	/** ï¿½ï¿½ï¿½ï¿½ï¿½Ê‰ï¿½ï¿½Ý’n */
	private String baseCurCode;

	/** ï¿½`ï¿½[ï¿½ï¿½Ê‰ï¿½ï¿½Ý’n */
	private String headerCurCode;

	/** ï¿½ï¿½sï¿½ï¿½Ê‰ï¿½ï¿½Ý’n */
	private String dtlCurCode;

	/** ï¿½ï¿½ï¿½ï¿½ï¿½Ê‰ï¿½ï¿½Ý’nï¿½ï¿½ï¿½Ê•ï¿½ */
	private String baseCurKeta;

	/** ï¿½`ï¿½[ï¿½ï¿½Ê‰ï¿½ï¿½Ý’nï¿½ï¿½ï¿½Ê•ï¿½ */
	private String headerDecKeta;

	/** ï¿½ï¿½ï¿½×Ê‰ï¿½ï¿½Ý’nï¿½ï¿½ï¿½Ê•ï¿½ */
	private String dtlDecKeta;

	/** ï¿½ï¿½Êl */
	private static String RATEKETA = "4";

	/** ï¿½g */
	private String kmkNames = "";

	/** ï¿½ï¿½ï¿½vï¿½Üiï¿½ï¿½ï¿½ï¿½j */
	private BigDecimal sumDebitJpy = BigDecimal.ZERO;

	/** ï¿½ï¿½ï¿½vï¿½Üiï¿½ï¿½ï¿½j */
	private BigDecimal sumCreditJpy = BigDecimal.ZERO;

	/** ï¿½ï¿½ï¿½vï¿½Üiï¿½Xï¿½Iï¿½j */
	private BigDecimal sumDebitInput = BigDecimal.ZERO;

	/** ï¿½ï¿½ï¿½vï¿½Üiï¿½gï¿½jï¿½j */
	private BigDecimal sumCreditInput = BigDecimal.ZERO;

	/** ï¿½`ï¿½[ï¿½ï¿½Ê‰ï¿½ï¿½Ý’nï¿½Í‰ï¿½ï¿½Ý’nï¿½ï¿½ï¿½ÆƒCï¿½Rï¿½[ï¿½ï¿½ */
	private boolean isSameHeaderCur;

	/** ï¿½ï¿½ï¿½×Ê‰ï¿½ï¿½Ý’nï¿½Í‰ï¿½ï¿½Ý’nï¿½ï¿½ï¿½ÆƒCï¿½Rï¿½[ï¿½ï¿½ */
	private boolean isSameDtlCur;

	/** ï¿½ñ•‚Å‘gï¿½ï¿½ */
	private int[] nonAccountingDetailDivs;

	/** ï¿½ï¿½ï¿½ï¿½ï¿½ */
	private Date sysDate;

	/**
	 * ï¿½Rï¿½ï¿½ï¿½Xï¿½gï¿½ï¿½ï¿½Nï¿½^
	 * 
	 * @param lang ï¿½ï¿½ï¿½ï¿½
	 * @throws TException
	 */
	public TemporaryPaymentInputReport(String lang) throws TException {
		// Only the base class is set up here; the flow, tables and currency fields stay unset
		// until setDocument runs, so the private helpers depend on it having been called.
		super(lang);
	}

	/**
	 * ï¿½Æ‚È‚ê‚½ï¿½Jï¿½ï¿½ï¿½ï¿½ï¿½hï¿½Ìƒtï¿½ï¿½ï¿½[ï¿½ï¿½ï¿½sï¿½ï¿½
	 * 
	 * @param lst
	 * @param kmkNames ï¿½gï¿½R?(ï¿½ï¿½ï¿½Ê•ï¿½ï¿½ï¿½)
	 * @param nonAccountingDetailDivs ï¿½ï¿½ï¿½Vï¿½Xï¿½eï¿½ï¿½ï¿½ÌŒï¿½ï¿½Vï¿½Xï¿½eï¿½ï¿½ï¿½ÌŒï¿½ï¿½~XTï¿½ñ•‚ï¿½MTï¿½ï¿½ï¿½g
	 * @throws EndOfFrameException
	 */
	public void setDocument(List<ApSlipUnit> lst, String kmkNames, int[] nonAccountingDetailDivs) throws EndOfFrameException {
		// kmkNames becomes the heading of detail column 2 in makeDetailTable, which runs later
		// inside newPage, so it must be stored before the loop.
		this.kmkNames = kmkNames;
		// writeRow reads indexes 0, 1 and 2 of this array, so it needs at least three elements or
		// the first slip throws ArrayIndexOutOfBoundsException.
		this.nonAccountingDetailDivs = nonAccountingDetailDivs;

		// Read once so the date in header row 2 and the time in row 3 come from the same instant.
		sysDate = Util.getCurrentDate();

		// ï¿½ï¿½ï¿½ï¿½ï¿½ÌƒZï¿½bï¿½eï¿½Bï¿½ï¿½ï¿½O
		jcFlow = new JCFlow(document);
		// All tables are printed through this one flow in the order they are finished, so the
		// header table appears before the detail table.
		jcFlow.setCurrentTextStyle(currentStyle);

		// An empty list makes get(0) throw IndexOutOfBoundsException before anything is laid out;
		// a null list throws NullPointerException.
		apSlip = lst.get(0);

		// ï¿½ï¿½ï¿½ï¿½ï¿½Ê‰ï¿½ï¿½Ý’n
		baseCurCode = Util.avoidNull(apSlip.getBASE_CUR_CODE());
		// The decimal places are kept as strings and passed unchanged to
		// NumberFormatUtil.formatNumber for every base-currency amount and total.
		baseCurKeta = Util.avoidNull(apSlip.getBASE_CUR_DEC_KETA());

		headerCurCode = Util.avoidNull(apSlip.getHDR_CUR_CODE());
		headerDecKeta = Util.avoidNull(apSlip.getHDR_CUR_DEC_KETA());

		// When the slip currency equals the base currency, setHeader leaves the currency code,
		// rate and input amount cells of row 11 blank; for example base JPY and slip currency USD
		// makes this false, so all three are printed.
		isSameHeaderCur = baseCurCode.equals(headerCurCode);

		// Each pass writes one slip into the same detail table; no page break is started inside
		// the loop.
		for (int i = 0; i < lst.size(); i++) {
			ApSlipUnit slip = lst.get(i);

			// ï¿½ï¿½sï¿½ï¿½Ê‰ï¿½ï¿½Ý’n
			dtlCurCode = Util.avoidNull(slip.getSWK_CUR_CODE());
			// These are fields rather than locals because writeRow reads them; after the loop they
			// hold the last slip's values, which writeSum uses to format the input-currency
			// totals.
			dtlDecKeta = Util.avoidNull(slip.getSWK_CUR_DEC_KETA());

			// Decided per slip, so one report can mix base-currency lines, whose input amount and
			// rate cells stay blank, with foreign-currency lines.
			isSameDtlCur = baseCurCode.equals(dtlCurCode);
			// ï¿½ï¿½ï¿½ï¿½ï¿½ÌƒZï¿½bï¿½eï¿½Bï¿½ï¿½ï¿½O
			if (i == 0) {
				// Only the first slip starts a page; this builds the header table and the empty
				// detail table the later writeRow calls fill.
				newPage();
			}

			// ï¿½sï¿½oï¿½ï¿½
			writeRow(slip);

			// ï¿½yï¿½[ï¿½Wï¿½ï¿½ï¿½oï¿½ï¿½
			if (i == lst.size() - 1) {
				// Runs only after the last slip, so the totals are complete: twenty blank rows are
				// added first, then the total rows follow them.
				writeEmptyCell();

				// Must come after writeEmptyCell because both advance rowNumber and the totals are
				// meant to sit below the blank rows.
				writeSum();
			}
		}

		// The header table was already printed inside makePageTitle; this prints the detail table,
		// which holds every slip row, the blank rows and the totals.
		jcFlow.print(jcPageTable); // ï¿½Åï¿½ï¿½Ìƒyï¿½[ï¿½Wï¿½ï¿½ï¿½o

	}

	/**
	 * ï¿½yï¿½[ï¿½Wï¿½ÌƒZï¿½bï¿½eï¿½Bï¿½ï¿½ï¿½O
	 * 
	 * @throws EndOfFrameException
	 */
	private void newPage() throws EndOfFrameException {
		// On the first call no table exists yet, so nothing is flushed; if a table is present it
		// is printed and a new page opened before makePageTitle and makeDetailTable replace
		// jcPageTable, so its rows are not lost.
		if (jcPageTable != null) {
			jcFlow.print(jcPageTable);
			jcFlow.newPage();
		}

		// ï¿½^ï¿½Cï¿½gï¿½ï¿½
		makePageTitle();

		// ï¿½ï¿½ï¿½×•ï¿½
		makeDetailTable();
	}

	/**
	 * ï¿½^ï¿½Cï¿½gï¿½ï¿½ï¿½ï¿½
	 */
	private void makePageTitle() {

		// ï¿½yï¿½[ï¿½Wï¿½ï¿½ï¿½mï¿½ï¿½ï¿½Yï¿½ï¿½ï¿½Tï¿½Cï¿½]ï¿½Aï¿½vï¿½ï¿½ï¿½ÌXï¿½^ï¿½[ï¿½gï¿½nï¿½_ï¿½ï¿½Ý’u
		JCFrame frame = jcFlow.getCurrentFrame();
		// Frame of 29.5 cm wide by 21.0 cm tall, a landscape area, placed 0.1 cm from the left and
		// 0.8 cm from the top.
		frame.setLocation(new JCUnit.Point(JCUnit.CM, 0.1, 0.8));
		frame.setSize(new JCUnit.Dimension(JCUnit.CM, 29.5, 21.0));

		// ï¿½yï¿½[ï¿½Wï¿½Ì‚Ìƒeï¿½[ï¿½uï¿½ï¿½ï¿½ï¿½ï¿½ï¿½
		jcPageTable = new JCPageTable(document, 18, new Measure(JCUnit.CM, 2.8));
		// The eighteen widths add up to 28.72 cm, which fits inside the 29.5 cm frame; columns 0
		// and 17 are only 0.01 cm wide and act as edges, so the right border of column 0 draws the
		// table's left line.
		jcPageTable.setColumnWidth(0, new Measure(JCUnit.CM, 0.01));
		jcPageTable.setColumnWidth(1, new Measure(JCUnit.CM, 1.75));
		jcPageTable.setColumnWidth(2, new Measure(JCUnit.CM, 2.3));
		jcPageTable.setColumnWidth(3, new Measure(JCUnit.CM, 2.1));
		jcPageTable.setColumnWidth(4, new Measure(JCUnit.CM, 2.2));
		jcPageTable.setColumnWidth(5, new Measure(JCUnit.CM, 2.45));
		jcPageTable.setColumnWidth(6, new Measure(JCUnit.CM, 1.0));
		jcPageTable.setColumnWidth(7, new Measure(JCUnit.CM, 1.15));
		jcPageTable.setColumnWidth(8, new Measure(JCUnit.CM, 2.5));
		jcPageTable.setColumnWidth(9, new Measure(JCUnit.CM, 3.6)); // ï¿½Xï¿½Iï¿½xï¿½[ï¿½X
		jcPageTable.setColumnWidth(10, new Measure(JCUnit.CM, 3.6)); // ï¿½ï¿½ï¿½ï¿½ï¿½xï¿½[ï¿½X
		jcPageTable.setColumnWidth(11, new Measure(JCUnit.CM, 0.5));
		jcPageTable.setColumnWidth(12, new Measure(JCUnit.CM, 1.85));
		jcPageTable.setColumnWidth(13, new Measure(JCUnit.CM, 0.5));
		jcPageTable.setColumnWidth(14, new Measure(JCUnit.CM, 1.35));
		jcPageTable.setColumnWidth(15, new Measure(JCUnit.CM, 1.55));
		jcPageTable.setColumnWidth(16, new Measure(JCUnit.CM, 0.3));
		jcPageTable.setColumnWidth(17, new Measure(JCUnit.CM, 0.01));

		// ï¿½ï¿½×•ï¿½ï¿½ï¿½ÌƒZï¿½ï¿½ï¿½Aï¿½[ï¿½ï¿½ï¿½Zï¿½ï¿½ï¿½X
		setHeadStyle();

		// ï¿½ï¿½ï¿½ï¿½ï¿½ï¿½
		setHeader();

		jcFlow.print(jcPageTable);

	}

	/**
	 * ï¿½`ï¿½[ï¿½wï¿½Ü‚Ì•ï¿½ï¿½ï¿½ï¿½Ý’ï¿½
	 */
	private void setHeadStyle() {

		// 1, 2ï¿½sï¿½ï¿½
		jcPageTable.spanCells(0, 4, 2, 7);
		// Spans must exist before setHeader prints into their anchor cells; the arguments are row,
		// column, rows spanned and columns spanned, so (0, 4, 2, 7) merges rows 0 and 1 across
		// columns 4 to 10 for the title.
		jcPageTable.spanCells(1, 11, 1, 4);
		jcPageTable.spanCells(1, 15, 1, 2);
		jcPageTable.spanCells(2, 1, 1, 3);
		jcPageTable.spanCells(2, 4, 1, 7);
		jcPageTable.spanCells(2, 11, 1, 4);
		jcPageTable.spanCells(2, 15, 1, 2);
		// 3ï¿½sï¿½ï¿½
		jcPageTable.spanCells(3, 11, 1, 4);
		jcPageTable.spanCells(3, 15, 1, 2);
		// 4ï¿½sï¿½ï¿½
		jcPageTable.spanCells(4, 12, 1, 3);
		jcPageTable.spanCells(4, 15, 1, 2);
		// 5ï¿½sï¿½ï¿½
		jcPageTable.spanCells(5, 13, 1, 2);
		jcPageTable.spanCells(5, 15, 1, 2);
		// 6ï¿½sï¿½ï¿½
		jcPageTable.spanCells(6, 3, 1, 2);
		jcPageTable.spanCells(6, 6, 1, 2);
		jcPageTable.spanCells(6, 8, 1, 3);
		// Columns 12 to 16 on rows 6 to 8 become three tall cells with nothing printed in them;
		// setHeader later draws a box around them with the label in row 5 above.
		jcPageTable.spanCells(6, 12, 3, 1);
		jcPageTable.spanCells(6, 13, 3, 2);
		jcPageTable.spanCells(6, 15, 3, 2);
		// 7ï¿½sï¿½ï¿½
		jcPageTable.spanCells(7, 2, 1, 2);
		jcPageTable.spanCells(7, 6, 1, 2);
		jcPageTable.spanCells(7, 8, 1, 3);
		// 8ï¿½sï¿½ï¿½
		jcPageTable.spanCells(8, 2, 1, 3);
		// 9ï¿½sï¿½ï¿½
		jcPageTable.spanCells(9, 2, 1, 2);
		jcPageTable.spanCells(9, 4, 1, 7);
		// 10,11,12ï¿½sï¿½ï¿½
		jcPageTable.getRow(10).setHeight(new JCUnit.Measure(JCUnit.CM, 0.1));
		jcPageTable.spanCells(11, 3, 1, 2);
		jcPageTable.spanCells(11, 7, 1, 2);
		// 12ï¿½sï¿½ï¿½
		jcPageTable.spanCells(12, 2, 1, 3);
		// 13ï¿½sï¿½ï¿½
		jcPageTable.spanCells(13, 3, 1, 2);
		// 14ï¿½sï¿½ï¿½
		jcPageTable.spanCells(14, 2, 1, 3);
		// Columns 6 to 10 of row 14 merge into one cell for the date printed at (14, 6).
		jcPageTable.spanCells(14, 6, 1, 5);

	}

	/**
	 * ï¿½w
	 */
	private void setHeader() {

		// ï¿½ï¿½ï¿½Ì‘Sï¿½Zï¿½ï¿½ï¿½Ì˜gï¿½ï¿½ï¿½ï¿½ï¿½È‚ï¿½
		jcPageTable.setAllBorders(nonLineStyle);

		// ï¿½ï¿½ï¿½ï¿½
		titleStyle.setUnderlining(2);
		// setAllBorders with the no-line style clears every border first, so only the
		// setBottomBorder and setRightBorder calls below draw lines; calling it after them would
		// erase them.
		jcPageTable.printToCell(0, 4, titleStyle, Util.avoidNullNT(apSlip.getDEN_SYU_NAME_K()));

		// ï¿½yï¿½[ï¿½Wï¿½ï¿½
		jcPageTable.printToCell(1, 11, rightStyle, getWord("C01585") + ":");
		// The page count is fixed text because setDocument starts only one page.
		jcPageTable.printToCell(1, 15, rightStyle, "1/1");

		// ï¿½`ï¿½[ï¿½ï¿½(ï¿½Iï¿½Nï¿½Zï¿½ï¿½)ï¿½ï¿½
		jcPageTable.printToCell(2, 4, centerStyle, getWord("C00599") + " "
			+ DateUtil.toYMDString(apSlip.getDEN_DATE()));
		jcPageTable.printToCell(2, 11, rightStyle, getWord("C00902") + ":");
		// Date and time both come from sysDate, set once in setDocument.
		jcPageTable.printToCell(2, 15, rightStyle, DateUtil.toYMDString(sysDate));
		jcPageTable.printToCell(2, 1, leftStyle, Util.avoidNullNT(apSlip.getKAI_NAME()));

		// ï¿½rï¿½ï¿½ï¿½hï¿½ï¿½ï¿½Nï¿½Zï¿½ï¿½ï¿½Æ•ï¿½ï¿½ï¿½ï¿½
		jcPageTable.printToCell(3, 11, rightStyle, getWord("C00903") + ":");
		jcPageTable.printToCell(3, 15, rightStyle, DateUtil.toHMSString(sysDate));

		// ï¿½ï¿½Ê‰ï¿½ï¿½Ý‚ï¿½ï¿½ï¿½ï¿½ï¿½Ê‰ï¿½ï¿½ÝŠï¿½ï¿½Ý‚Æ‚ï¿½
		jcPageTable.printToCell(4, 12, rightStyle, getWord("C00907") + ":");
		jcPageTable.printToCell(4, 15, rightStyle, Util.avoidNullNT(apSlip.getBASE_CUR_CODE()));
		// The end column is exclusive, so this underlines columns 12 to 15; column 15 spans into
		// 16, so the line reaches the right edge of the block.
		setBottomBorder(4, 12, 16);

		jcPageTable.printToCell(5, 12, centerStyle, getWord("C01762"));
		setBottomBorder(5, 1, 11);
		setBottomBorder(5, 12, 16);
		// These right borders form the vertical sides of the box whose three tall cells were
		// spanned on rows 6 to 8.
		setRightBorder(5, new int[] { 11, 12, 13, 15, 16 });

		// 6,7ï¿½sï¿½ï¿½
		jcPageTable.printToCell(6, 1, centerStyle, getWord("C01280"));
		jcPageTable.printToCell(6, 2, leftStyle, Util.avoidNullNT(apSlip.getHDR_IRAI_DEP_CODE()));
		jcPageTable.printToCell(6, 3, leftStyle, Util.avoidNullNT(apSlip.getHDR_IRAI_DEP_NAME_S()));
		setBottomBorder(6, 1, 10);
		// The right border of the 0.01 cm column 0 is what draws the left edge of the label
		// column.
		setRightBorder(6, new int[] { 0, 1, 4, 5, 10, 11 });

		jcPageTable.printToCell(6, 5, centerStyle, getWord("C00053"));
		// Column 5 holds the second label of each header row and is shaded like column 1.
		jcPageTable.getCell(6, 5).setBackgroundColor(Color.LIGHT_GRAY);
		jcPageTable.printToCell(6, 6, leftStyle, Util.avoidNullNT(apSlip.getKAI_CODE()));
		jcPageTable.printToCell(6, 8, leftStyle, Util.avoidNullNT(apSlip.getKAI_NAME()));

		jcPageTable.printToCell(7, 1, centerStyle, getWord("C00605"));
		jcPageTable.printToCell(7, 2, leftStyle, Util.avoidNullNT(apSlip.getDEN_NO()));
		// ï¿½ï¿½ï¿½
		jcPageTable.printToCell(7, 4, leftStyle, getWord("C01760") + Util.avoidNull(apSlip.getHDR_UPD_CNT())
			+ getWord("C01761"));

		jcPageTable.printToCell(7, 5, centerStyle, getWord("C01278"));
		jcPageTable.getCell(7, 5).setBackgroundColor(Color.LIGHT_GRAY);
		jcPageTable.printToCell(7, 6, leftStyle, Util.avoidNullNT(apSlip.getHDR_IRAI_EMP_CODE()));
		jcPageTable.printToCell(7, 8, leftStyle, Util.avoidNullNT(apSlip.getHDR_IRAI_EMP_NAME_S()));
		setBottomBorder(7, 1, 10);
		setRightBorder(7, new int[] { 0, 1, 4, 5, 10, 11 });

		// ï¿½Sï¿½ï¿½ï¿½`ï¿½[ï¿½n
		jcPageTable.printToCell(8, 1, centerStyle, getWord("C01178"));
		jcPageTable.printToCell(8, 2, leftStyle, Util.avoidNullNT(apSlip.getSEI_NO()));
		setBottomBorder(8, 1, 11);
		setBottomBorder(8, 12, 17);
		// Row 8 closes the box on columns 12 to 16 with a bottom line, and its right borders
		// repeat the box's verticals.
		setRightBorder(8, new int[] { 0, 1, 4, 11, 12, 13, 15, 16 });

		// ï¿½`ï¿½[ï¿½ï¿½ï¿½Ö—ï¿½
		jcPageTable.printToCell(9, 1, centerStyle, getWord("C00569"));
		jcPageTable.printToCell(9, 2, leftStyle, Util.avoidNullNT(apSlip.getHDR_TEK_CODE()));
		jcPageTable.printToCell(9, 4, leftStyle, Util.avoidNullNT(apSlip.getHDR_TEK()));
		setBottomBorder(9, 1, 10);
		setRightBorder(9, new int[] { 0, 1, 10 });

		// Row 10 was shrunk to 0.1 cm in setHeadStyle; its bottom line separates rows 6 to 9 from
		// rows 11 to 14.
		setBottomBorder(10, 1, 11);

		// ï¿½xï¿½ï¿½ï¿½
		jcPageTable.printToCell(11, 1, centerStyle, getWord("C00246"));
		jcPageTable.printToCell(11, 2, leftStyle, Util.avoidNullNT(apSlip.getHDR_EMP_CODE()));
		jcPageTable.printToCell(11, 3, leftStyle, Util.avoidNullNT(apSlip.getHDR_EMP_NAME_S()));
		jcPageTable.printToCell(11, 5, centerStyle, getWord("C04239"));
		jcPageTable.getCell(11, 5).setBackgroundColor(Color.LIGHT_GRAY);

		// ï¿½`ï¿½[ï¿½ï¿½Ê‚ï¿½ï¿½ï¿½ï¿½Ý’nï¿½Æ‚ï¿½ï¿½ï¿½ï¿½È‚ï¿½
		if (!isSameHeaderCur) {
			// Only a slip in a foreign currency shows its code, its rate and its input amount; the
			// base-currency amount at (11, 10) is printed in every case.
			jcPageTable.printToCell(11, 6, centerStyle, headerCurCode);

			// RATEKETA gives rates four decimal places; the input amount uses the slip currency's
			// decimals, while the base amount below uses the base currency's.
			jcPageTable.printToCell(11, 7, rightStyle, NumberFormatUtil.formatNumber(apSlip.getHDR_CUR_RATE(),
				RATEKETA));
			jcPageTable.printToCell(11, 9, rightStyle, NumberFormatUtil.formatNumber(apSlip.getHDR_IN_KARI_KIN(),
				headerDecKeta));
		}
		jcPageTable.printToCell(11, 10, rightStyle, NumberFormatUtil.formatNumber(apSlip.getHDR_KARI_KIN(),
			baseCurKeta));

		setBottomBorder(11, 1, 11);
		setRightBorder(11, new int[] { 0, 1, 4, 5, 6, 7, 9, 10 });

		// ï¿½xï¿½ï¿½
		jcPageTable.printToCell(12, 1, centerStyle, getWord("C01098"));
		jcPageTable.printToCell(12, 2, leftStyle, DateUtil.toYMDString(apSlip.getHDR_SIHA_DATE()));
		setBottomBorder(12, 1, 5);
		setRightBorder(12, new int[] { 0, 1, 4 });

		// ï¿½ï¿½ï¿½ï¿½
		jcPageTable.printToCell(13, 1, centerStyle, getWord("C00233"));
		jcPageTable.printToCell(13, 2, leftStyle, Util.avoidNullNT(apSlip.getHDR_HOH_CODE()));
		jcPageTable.printToCell(13, 3, leftStyle, Util.avoidNullNT(apSlip.getHDR_HOH_NAME()));
		setBottomBorder(13, 1, 11);
		setRightBorder(13, new int[] { 0, 1, 4 });

		// ï¿½Ì‚Ä‚ï¿½ï¿½
		jcPageTable.printToCell(14, 1, centerStyle, getWord("C01634"));
		// ï¿½ï¿½ï¿½ï¿½ï¿½Ô‚ğ”»’f
		String tmpYKN = "";
		// Values "1" to "4" each pick a word; any other value, including null, leaves tmpYKN
		// empty, and it is appended right after the branch name with no space before it.
		if ("1".equals(apSlip.getHDR_CBK_YKN_KBN())) {
			tmpYKN = getWord("C00463");

		} else if ("2".equals(apSlip.getHDR_CBK_YKN_KBN())) {
			tmpYKN = getWord("C00397");

		} else if ("3".equals(apSlip.getHDR_CBK_YKN_KBN())) {
			tmpYKN = getWord("C00045");

		} else if ("4".equals(apSlip.getHDR_CBK_YKN_KBN())) {
			tmpYKN = getWord("C00368");

		}

		// Bank name, branch name, the chosen word and a code are joined and passed to
		// StringUtil.leftBX with 44 before printing into the three-column span.
		jcPageTable.printToCell(14, 2, leftStyle, StringUtil.leftBX(Util.avoidNullNT(apSlip.getHDR_CBK_BANK_NAME())
			+ " " + Util.avoidNullNT(apSlip.getHDR_CBK_BANK_STN_NAME()) + tmpYKN + " "
			+ Util.avoidNullNT(apSlip.getHDR_CBK_BNK_CODE()), 44));
		jcPageTable.printToCell(14, 5, centerStyle, getWord("C04235"));
		jcPageTable.getCell(14, 5).setBackgroundColor(Color.LIGHT_GRAY);
		jcPageTable.printToCell(14, 6, leftStyle, DateUtil.toYMDString(apSlip.getHDR_SSY_DATE()));
		setBottomBorder(14, 1, 10);
		setRightBorder(14, new int[] { 0, 1, 4, 5, 10 });

		// ï¿½Sï¿½ï¿½ï¿½ï¿½ï¿½ï¿½ï¿½ÌƒZï¿½ï¿½ï¿½ï¿½ï¿½Fï¿½ï¿½ï¿½Dï¿½ï¿½ï¿½ï¿½ï¿½ï¿½ï¿½ï¿½
		jcPageTable.getRow(15).setHeight(new JCUnit.Measure(JCUnit.CM, 0.01));
		// Shades the label column on rows 6 to 14 and skips the spacer row 10.
		for (int i = 6; i < 15; i++) {
			if (i != 10) {
				jcPageTable.getCell(i, 1).setBackgroundColor(Color.LIGHT_GRAY);
			}
		}
	}

	/**
	 * ï¿½ï¿½ï¿½×•ï¿½ï¿½ï¿½ï¿½
	 * 
	 * @throws EndOfFrameException
	 */
	private void makeDetailTable() throws EndOfFrameException {

		// Twelve columns whose widths add up to 28.62 cm; columns 0 and 11 are 0.01 cm edges, as
		// in the header table.
		jcPageTable = new JCPageTable(document, 12, new Measure(JCUnit.CM, 2.8));
		jcPageTable.setColumnWidth(0, new Measure(JCUnit.CM, 0.01));
		jcPageTable.setColumnWidth(1, new Measure(JCUnit.CM, 0.6));
		jcPageTable.setColumnWidth(2, new Measure(JCUnit.CM, 4.5));
		jcPageTable.setColumnWidth(3, new Measure(JCUnit.CM, 3.5));
		jcPageTable.setColumnWidth(4, new Measure(JCUnit.CM, 3.4));
		jcPageTable.setColumnWidth(5, new Measure(JCUnit.CM, 1.0));
		jcPageTable.setColumnWidth(6, new Measure(JCUnit.CM, 3.1));
		jcPageTable.setColumnWidth(7, new Measure(JCUnit.CM, 4.5));
		jcPageTable.setColumnWidth(8, new Measure(JCUnit.CM, 3.0));
		jcPageTable.setColumnWidth(9, new Measure(JCUnit.CM, 3.0));
		jcPageTable.setColumnWidth(10, new Measure(JCUnit.CM, 2.0));
		jcPageTable.setColumnWidth(11, new Measure(JCUnit.CM, 0.01));

		// Small default margins keep the four rows written for each slip compact.
		jcPageTable.setDefaultBottomMargin(new Measure(JCUnit.CM, 0.01));
		jcPageTable.setDefaultLeftMargin(new Measure(JCUnit.CM, 0.01));
		jcPageTable.setDefaultTopMargin(new Measure(JCUnit.CM, 0.005));

		// ï¿½ï¿½ï¿½ï¿½Zï¿½ï¿½
		JCPageTable header = jcPageTable.createHeaders();
		// Columns 2 to 4 and 6 to 10 span header rows 1 and 2; column 5 is left unspanned because
		// it holds one label in each row.
		header.spanCells(1, 2, 2, 1);
		header.spanCells(1, 3, 2, 1);
		header.spanCells(1, 4, 2, 1);
		header.spanCells(1, 6, 2, 1);
		header.spanCells(1, 7, 2, 1);
		header.spanCells(1, 8, 2, 1);
		header.spanCells(1, 9, 2, 1);
		header.spanCells(1, 10, 2, 1);
		// The 0.22 cm top margin moves text down inside the two-row cells.
		header.getCell(1, 2).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.22));
		header.getCell(1, 3).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.22));
		header.getCell(1, 4).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.22));
		header.getCell(1, 6).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.22));
		header.getCell(1, 7).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.22));
		header.getCell(1, 8).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.22));
		header.getCell(1, 9).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.22));
		header.getCell(1, 10).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.22));
		header.getCellFrame(1, 0).print(centerStyle, "");
		header.getCellFrame(1, 1).print(centerStyle, "");
		// Column 2 carries kmkNames as its heading because writeRow puts code and name pairs there
		// on three of each slip's four rows.
		header.getCellFrame(1, 2).print(centerStyle, kmkNames);

		header.getCellFrame(1, 3).print(centerStyle, getWord("C01557"));
		header.getCellFrame(1, 4).print(centerStyle, getWord("C01559"));
		header.getCellFrame(1, 5).print(centerStyle, getWord("C00371"));
		header.getCellFrame(2, 5).print(centerStyle, getWord("C00312"));
		header.getCellFrame(1, 6).print(centerStyle, getWord("C00119"));
		header.getCellFrame(1, 7)
			.print(centerStyle, getWord("C00863") + "/" + getWord("C00408") + "/" + getWord("C00246"));
		// Columns 8 and 9 receive SWK_KNR_NAME_S_1 to _3 and _4 to _6, one per row, which matches
		// the 1/2/3 and 4/5/6 suffixes.
		header.getCellFrame(1, 8).print(centerStyle, getWord("C00094") + "1/2/3");
		header.getCellFrame(1, 9).print(centerStyle, getWord("C00094") + "4/5/6");
		// Column 10 receives SWK_HM_1 to SWK_HM_3 on a slip's first three rows.
		header.getCellFrame(1, 10).print(centerStyle, getWord("C01763"));

		// ï¿½ï¿½ï¿½Ì‘Sï¿½Zï¿½ï¿½ï¿½Ì˜gï¿½ï¿½ï¿½ï¿½ï¿½È‚ï¿½
		jcPageTable.setAllBorders(nonLineStyle);
		// ï¿½ï¿½ï¿½Ì—ï¿½ÌŒrï¿½ï¿½ï¿½ï¿½Ý’u
		setHeaderBoder(header);

		// ï¿½Iï¿½[ï¿½È“ï¿½ï¿½É‚ï¿½ï¿½ï¿½Zï¿½ï¿½ï¿½ÌŠÔŠuï¿½ï¿½ï¿½Ï‚ï¿½ï¿½ï¿½
		header.getRow(3).setHeight(new JCUnit.Measure(JCUnit.CM, 0.001)); // ï¿½Sï¿½ï¿½ï¿½`ï¿½[
		// ï¿½ï¿½
		// ï¿½ï¿½ï¿½Ì”wï¿½iï¿½F
		header.setBackgroundColor(Color.LIGHT_GRAY);
	}

	/**
	 * ï¿½ï¿½ï¿½×sï¿½ğ¶ï¿½
	 * 
	 * @param slip
	 */
	private void writeRow(ApSlipUnit slip) {

		// index is the next column to fill; a cell left blank still advances it so later values
		// keep their columns, and each of the four cases writes rowNumber, which grows by one per
		// pass.
		int index = 1;
		for (int i = 0; i < 4; i++) {
			switch (i) {
				case 0:
					// 1ï¿½sï¿½ï¿½
					// sï¿½Ô†ï¿½
					jcPageTable.printToCell(rowNumber, index++, leftStyle, String.valueOf(slip.getSWK_GYO_NO()));
					jcPageTable.printToCell(rowNumber, index++, leftStyle, Util.avoidNullNT(slip.getSWK_KMK_CODE())
						+ " " + Util.avoidNullNT(slip.getSWK_KMK_NAME_S()));

					// ï¿½ï¿½ï¿½ï¿½
					if (slip.getSWK_DC_KBN() == 0 && !isSameDtlCur) {
						// SWK_DC_KBN 0 fills column 3 and 1 fills column 4; any other value leaves
						// both blank and adds nothing. For example, a USD line of 100.00 with
						// DC_KBN 0 prints 100.00 in column 3 and adds 100.00 to sumDebitInput.
						jcPageTable.printToCell(rowNumber, index++, rightStyle, NumberFormatUtil.formatNumber(
							slip.getSWK_IN_KIN(), dtlDecKeta));
						// Only lines in a currency other than the base reach this total;
						// BigDecimal.add throws NullPointerException if such a line has a null
						// input amount.
						sumDebitInput = sumDebitInput.add(slip.getSWK_IN_KIN());
					} else {
						index++;
					}

					// ï¿½ï¿½ï¿½ï¿½
					if (slip.getSWK_DC_KBN() == 1 && !isSameDtlCur) {
						jcPageTable.printToCell(rowNumber, index++, rightStyle, NumberFormatUtil.formatNumber(
							slip.getSWK_IN_KIN(), dtlDecKeta));
						sumCreditInput = sumCreditInput.add(slip.getSWK_IN_KIN());
					} else {
						index++;
					}

					// ï¿½Xï¿½Iï¿½ï¿½ï¿½bï¿½gï¿½`ï¿½[ï¿½ï¿½Ê‰ï¿½ï¿½ÝÆŠï¿½ï¿½Ê‰ï¿½ï¿½Ý‚ï¿½ï¿½Ù‚È‚ï¿½
					if (!isSameDtlCur) {
						// Column 5 shows the line's currency only when it differs from the base
						// currency.
						jcPageTable.printToCell(rowNumber, index++, centerStyle, dtlCurCode);
					} else {
						index++;
					}

					// Merges column 6 down this slip's four rows; it runs in case 0 because
					// rowNumber still points at the slip's first row here.
					jcPageTable.spanCells(rowNumber, 6, 4, 1);

					// ï¿½dï¿½v
					jcPageTable.printToCell(rowNumber, index++, leftStyle, Util.avoidNullNT(slip.getSWK_GYO_TEK()));

					// ï¿½ï¿½ï¿½ï¿½
					jcPageTable.printToCell(rowNumber, index++, leftStyle, Util.avoidNullNT(slip.getSWK_DEP_CODE())
						+ " " + Util.avoidNullNT(slip.getSWK_DEP_NAME_S()));

					// ï¿½Enï¿½ï¿½1
					jcPageTable.printToCell(rowNumber, index++, leftStyle, Util.avoidNullNT(slip.getSWK_KNR_NAME_S_1()));

					// ï¿½Enï¿½ï¿½4
					jcPageTable.printToCell(rowNumber, index++, leftStyle, Util.avoidNullNT(slip.getSWK_KNR_NAME_S_4()));

					// ï¿½ï¿½ï¿½ï¿½É‚ï¿½ï¿½Æ‚Éƒfï¿½Bï¿½tï¿½Hï¿½ï¿½ï¿½gï¿½ï¿½Vï¿½Xï¿½eï¿½ï¿½ï¿½Ìƒtï¿½@ï¿½Cï¿½ï¿½ï¿½Rï¿½[ï¿½h
					if (3 == nonAccountingDetailDivs[0]) {
						// nonAccountingDetailDivs[0] sets the alignment of SWK_HM_1: 3 centres it,
						// 1 right-aligns it and any other value left-aligns it; indexes 1 and 2 do
						// the same for the next two rows.
						jcPageTable.printToCell(rowNumber, index, centerStyle, StringUtil.leftBX(Util
							.avoidNullNT(slip.getSWK_HM_1()), 10));
					} else if (1 == nonAccountingDetailDivs[0]) {
						jcPageTable.printToCell(rowNumber, index, rightStyle, StringUtil.leftBX(Util
							.avoidNullNT(slip.getSWK_HM_1()), 10));
					} else {
						jcPageTable.printToCell(rowNumber, index, leftStyle, StringUtil.leftBX(Util
							.avoidNullNT(slip.getSWK_HM_1()), 10));
					}

					// Column 1 is shaded on every row of a slip, matching the shaded header.
					jcPageTable.getCell(rowNumber, 1).setBackgroundColor(Color.LIGHT_GRAY);

					// ï¿½Eï¿½ï¿½ï¿½Ìrï¿½ï¿½ï¿½Ý’u
					setDetailRightBoder(rowNumber, 11);

					break;
				case 1:
					// 2ï¿½sï¿½ï¿½
					index = 1;
					// Restarting at 1 and stepping past column 1 leaves the line number cell empty
					// on the second row.
					index++;

					// ï¿½è•ï¿½ï¿½È–ï¿½
					jcPageTable.printToCell(rowNumber, index++, leftStyle, Util.avoidNullNT(slip.getSWK_HKM_CODE())
						+ " " + Util.avoidNullNT(slip.getSWK_HKM_NAME_S()));

					// ï¿½Xï¿½Iï¿½ï¿½ï¿½bï¿½gï¿½`ï¿½[ï¿½ï¿½Ê‰ï¿½ï¿½ÝÆŠï¿½ï¿½Ê‰ï¿½ï¿½Ý‚Ì‚İ•\ï¿½ï¿½
					if (slip.getSWK_DC_KBN() == 0 && !isSameDtlCur) {
						// ï¿½ï¿½Êï¿½ï¿½Ü‚ï¿½ï¿½Ü‚ï¿½
						jcPageTable.printToCell(rowNumber, index++, rightStyle, NumberFormatUtil.formatNumber(
							slip.getSWK_CUR_RATE(), RATEKETA));
					} else {
						index++;
					}
					if (slip.getSWK_DC_KBN() == 1 && !isSameDtlCur) {
						// ï¿½ï¿½Êï¿½ï¿½Ü‚ï¿½ï¿½Ü‚ï¿½
						jcPageTable.printToCell(rowNumber, index++, rightStyle, NumberFormatUtil.formatNumber(
							slip.getSWK_CUR_RATE(), RATEKETA));
					} else {
						index++;
					}

					// ï¿½ï¿½
					index++;
					// ï¿½ï¿½
					index++;

					// ï¿½æˆï¿½ï¿½ï¿½ï¿½ï¿½ï¿½
					jcPageTable.printToCell(rowNumber, index++, leftStyle, Util.avoidNullNT(slip.getSWK_TRI_CODE())
						+ " " + Util.avoidNullNT(slip.getSWK_TRI_NAME_S()));

					// ï¿½Enï¿½ÊQ
					jcPageTable.printToCell(rowNumber, index++, leftStyle, Util.avoidNullNT(slip.getSWK_KNR_NAME_S_2()));

					// ï¿½Enï¿½ï¿½5
					jcPageTable.printToCell(rowNumber, index++, leftStyle, Util.avoidNullNT(slip.getSWK_KNR_NAME_S_5()));

					// ï¿½ï¿½ï¿½ï¿½É‚ï¿½ï¿½Æ‚Éƒfï¿½Bï¿½tï¿½Hï¿½ï¿½ï¿½gï¿½ï¿½Vï¿½Xï¿½eï¿½ï¿½ï¿½Ìƒtï¿½@ï¿½Cï¿½ï¿½ï¿½Rï¿½[ï¿½h
					if (3 == nonAccountingDetailDivs[1]) {
						jcPageTable.printToCell(rowNumber, index, centerStyle, StringUtil.leftBX(Util
							.avoidNullNT(slip.getSWK_HM_2()), 10));
					} else if (1 == nonAccountingDetailDivs[1]) {
						jcPageTable.printToCell(rowNumber, index, rightStyle, StringUtil.leftBX(Util
							.avoidNullNT(slip.getSWK_HM_2()), 10));
					} else {
						jcPageTable.printToCell(rowNumber, index, StringUtil.leftBX(Util
							.avoidNullNT(slip.getSWK_HM_2()), 10));
					}

					jcPageTable.getCell(rowNumber, 1).setBackgroundColor(Color.LIGHT_GRAY);

					// ï¿½Eï¿½ï¿½ï¿½Ìrï¿½ï¿½
					setDetailRightBoder(rowNumber, 11);

					break;
				case 2:
					// 3ï¿½sï¿½ï¿½
					index = 1;
					index++;
					// ï¿½ï¿½ï¿½ï¿½È–ï¿½
					jcPageTable.printToCell(rowNumber, index++, leftStyle, Util.avoidNullNT(slip.getSWK_UKM_CODE())
						+ " " + Util.avoidNullNT(slip.getSWK_UKM_NAME_S()));

					// ï¿½ï¿½ï¿½Ş‰İ‹ï¿½Ì‚İ•\ï¿½ï¿½
					if (slip.getSWK_DC_KBN() == 0) {
						// The base-currency amount is printed for every line regardless of its
						// currency and goes into the base totals; for example a credit of 15,000
						// with DC_KBN 1 prints in column 4 and adds 15,000 to sumCreditJpy.
						jcPageTable.printToCell(rowNumber, index++, rightStyle, NumberFormatUtil.formatNumber(
							slip.getSWK_KIN(), baseCurKeta));
						sumDebitJpy = sumDebitJpy.add(slip.getSWK_KIN());
					} else {
						index++;
					}
					// ï¿½ï¿½ï¿½ŞŠï¿½ï¿½Ì‚İ•\ï¿½ï¿½
					if (slip.getSWK_DC_KBN() == 1) {
						jcPageTable.printToCell(rowNumber, index++, rightStyle, NumberFormatUtil.formatNumber(
							slip.getSWK_KIN(), baseCurKeta));
						sumCreditJpy = sumCreditJpy.add(slip.getSWK_KIN());
					} else {
						index++;
					}
					// ï¿½ï¿½
					index++;
					// ï¿½ï¿½
					index++;

					// ï¿½xï¿½ï¿½ï¿½ï¿½
					jcPageTable.printToCell(rowNumber, index++, leftStyle, Util.avoidNullNT(slip.getSWK_EMP_CODE())
						+ " " + Util.avoidNullNT(slip.getSWK_EMP_NAME_S()));

					// ï¿½Eï¿½ï¿½3
					jcPageTable.printToCell(rowNumber, index++, leftStyle, Util.avoidNullNT(slip.getSWK_KNR_NAME_S_3()));

					// ï¿½Eï¿½ï¿½6
					jcPageTable.printToCell(rowNumber, index++, leftStyle, Util.avoidNullNT(slip.getSWK_KNR_NAME_S_6()));

					// ï¿½ï¿½ï¿½ï¿½É‚ï¿½ï¿½Æ‚Éƒfï¿½Bï¿½tï¿½Hï¿½ï¿½ï¿½gï¿½ï¿½Vï¿½Xï¿½eï¿½ï¿½ï¿½Ìƒtï¿½@ï¿½Cï¿½ï¿½ï¿½Rï¿½[ï¿½h
					if (3 == nonAccountingDetailDivs[2]) {
						jcPageTable.printToCell(rowNumber, index, centerStyle, StringUtil.leftBX(Util
							.avoidNullNT(slip.getSWK_HM_3()), 10));
					} else if (1 == nonAccountingDetailDivs[2]) {
						jcPageTable.printToCell(rowNumber, index, rightStyle, StringUtil.leftBX(Util
							.avoidNullNT(slip.getSWK_HM_3()), 10));
					} else {
						jcPageTable.printToCell(rowNumber, index, leftStyle, StringUtil.leftBX(Util
							.avoidNullNT(slip.getSWK_HM_3()), 10));
					}

					jcPageTable.getCell(rowNumber, 1).setBackgroundColor(Color.LIGHT_GRAY);

					// ï¿½Eï¿½ï¿½ï¿½ÌŒrï¿½ï¿½ï¿½Ý’u
					setDetailRightBoder(rowNumber, 11);

					break;
				case 3:
					// 4ï¿½sï¿½ï¿½
					// ï¿½Åİ‹ï¿½
					jcPageTable.printToCell(rowNumber, 5, centerStyle, Util.avoidNullNT(slip.getSWK_ZEI_CODE()));

					// The fourth row carries only the tax code in column 5; its normal bottom line
					// after the right borders separates this slip from the next.
					jcPageTable.getCell(rowNumber, 1).setBackgroundColor(Color.LIGHT_GRAY);

					// ï¿½Eï¿½ï¿½ï¿½Ìrï¿½ï¿½ï¿½Ý’u
					setDetailRightBoder(rowNumber, 11);

					// ï¿½Eï¿½ï¿½ï¿½Ç‰ï¿½
					setDetailBottomBoder(rowNumber, 11, true);
					break;

				default:
					break;
			}

			// ï¿½sï¿½Ô†ï¿½
			rowNumber++;
		}
	}

	/**
	 * ï¿½ï¿½ï¿½vï¿½sï¿½Ìì¬
	 */
	private void writeSum() {
		// ï¿½ï¿½ï¿½vï¿½iï¿½ï¿½ï¿½nï¿½`ï¿½[ï¿½ï¿½Ê”{ï¿½ï¿½ï¿½jï¿½{ï¿½Sï¿½ï¿½ï¿½`ï¿½[ï¿½iï¿½ï¿½ï¿½ï¿½ï¿½Ê”{ï¿½ï¿½ï¿½j
		jcPageTable.printToCell(rowNumber, 2, centerStyle, getWord("C00165"));
		// A total that is zero or null is left blank rather than printed as 0.
		if (!DecimalUtil.isNullOrZero(sumDebitJpy)) {
			jcPageTable.printToCell(rowNumber, 3, rightStyle, NumberFormatUtil.formatNumber(sumDebitJpy, baseCurKeta));
		}
		if (!DecimalUtil.isNullOrZero(sumCreditJpy)) {
			jcPageTable.printToCell(rowNumber, 4, rightStyle,
				NumberFormatUtil.formatNumber(sumCreditJpy, baseCurKeta));
		}
		// Closes column 5 with empty text; setDetailRightBoder with end 6 then draws bold lines at
		// columns 0, 4 and 5, so the totals box ends after column 5.
		jcPageTable.printToCell(rowNumber, 5, rightStyle, "");
		jcPageTable.getCell(rowNumber, 1).setBackgroundColor(Color.LIGHT_GRAY);

		// ï¿½Eï¿½ï¿½ï¿½ï¿½ï¿½Ìrï¿½ï¿½ï¿½Ý’u
		setDetailRightBoder(rowNumber, 6);

		// ï¿½Eï¿½ï¿½ï¿½Ç‰ï¿½
		setDetailBottomBoder(rowNumber, 6, true);

		// Each total row takes one table row, continuing from the row after the blank block.
		rowNumber++;

		// ï¿½ï¿½ï¿½ï¿½mï¿½`ï¿½[ï¿½ï¿½Ê”{ï¿½ï¿½ï¿½j
		jcPageTable.printToCell(rowNumber, 2, centerStyle, getWord("C01764"));
		if (!DecimalUtil.isNullOrZero(sumDebitInput)) {
			// The input totals are added up across every foreign-currency slip but formatted with
			// the decimals of the last slip only.
			jcPageTable.printToCell(rowNumber, 3, rightStyle, NumberFormatUtil.formatNumber(sumDebitInput, dtlDecKeta));
		}
		if (!DecimalUtil.isNullOrZero(sumCreditInput)) {
			jcPageTable.printToCell(rowNumber, 4, rightStyle,
				NumberFormatUtil.formatNumber(sumCreditInput, dtlDecKeta));
		}
		// Shows the last slip's currency code, or nothing when that slip is in the base currency.
		jcPageTable.printToCell(rowNumber, 5, centerStyle, (!isSameDtlCur) ? dtlCurCode : "");

		jcPageTable.getCell(rowNumber, 1).setBackgroundColor(Color.LIGHT_GRAY);

		// ï¿½Eï¿½ï¿½ï¿½ÌŒrï¿½ï¿½ï¿½Ý’u
		setDetailRightBoder(rowNumber, 6);

		// ï¿½Eï¿½ï¿½ï¿½Ç‰ï¿½
		setDetailBottomBoder(rowNumber, 6, true);

		rowNumber++;

		// ï¿½`ï¿½[ï¿½ï¿½Ê”{ï¿½ï¿½ï¿½j
		jcPageTable.printToCell(rowNumber, 2, centerStyle, getWord("C01765"));
		// The third row carries only its label; columns 3 and 4 stay empty.
		jcPageTable.printToCell(rowNumber, 5, rightStyle, "");

		jcPageTable.getCell(rowNumber, 1).setBackgroundColor(Color.LIGHT_GRAY);

		// ï¿½Eï¿½ï¿½ï¿½ï¿½ï¿½Ìrï¿½ï¿½ï¿½Ý’u
		setDetailRightBoder(rowNumber, 6);

		// false selects the bold style, so the totals box closes with a heavy line.
		setDetailBottomBoder(rowNumber, 6, false);
		rowNumber++;
		// The row after the totals is shrunk to 0.001 cm so nothing visible follows the box.
		jcPageTable.getRow(rowNumber).setHeight(new JCUnit.Measure(JCUnit.CM, 0.001));
	}

	/**
	 * ï¿½Sï¿½ï¿½ï¿½`ï¿½[
	 */
	private void writeEmptyCell() {
		// Adds five blocks of four empty rows, twenty in all; for example after two slips
		// rowNumber is 8, the blank rows fill 8 to 27 and writeSum starts at 28.
		for (int k = 0; k < 5; k++) {
			for (int i = 0; i < 4; i++) {
				jcPageTable.printToCell(rowNumber, 1, leftStyle, "");
				jcPageTable.getCell(rowNumber, 1).setBackgroundColor(Color.LIGHT_GRAY);

				// ï¿½Eï¿½ï¿½ï¿½Ìrï¿½ï¿½ï¿½Ý’u
				setDetailRightBoder(rowNumber, 11);

				// ï¿½yï¿½[ï¿½Wï¿½ï¿½ï¿½ï¿½ï¿½Å‹ßƒZï¿½ï¿½ï¿½ï¿½ï¿½Ì˜rï¿½ï¿½ï¿½Ç‰ï¿½
				if (k == 4 && i == 3) {
					// The very last blank row gets a bold bottom line, which closes the
					// eleven-column grid; every other fourth row gets a normal line, as a slip's
					// last row does.
					setDetailBottomBoder(rowNumber, 11, false);
					rowNumber++;
				} else {
					// ï¿½Ñ–ï¿½ï¿½Ì˜rï¿½ï¿½ï¿½Ç‰ï¿½
					if (i == 3) {
						setDetailBottomBoder(rowNumber, 11, true);
					}

					// Both branches advance rowNumber by one, so the branch choice only changes
					// the border style.
					rowNumber++;
				}
			}
		}
	}

	/**
	 * ï¿½ï¿½ï¿½ï¿½ï¿½ï¿½ï¿½ÌŒrï¿½ï¿½ï¿½Ýï¿½
	 * 
	 * @param header
	 */
	private void setHeaderBoder(JCPageTable header) {

		// ï¿½gï¿½Rï¿½ï¿½ï¿½Ü‚Í”ñ•ï¿½ï¿½ï¿½
		header.getRow(1).setBorderStyle(nonLineStyle);

		// 2ï¿½sï¿½Ú‰ï¿½ï¿½ÌŒrï¿½ï¿½
		for (int cols = 1; cols < 11; cols++) {
			// 1ï¿½sï¿½Ú‰ï¿½ï¿½ÌŒrï¿½ï¿½
			header.getCell(0, cols).setBottomBorderStyle(boldLineStyle);
			// Row 0 gets a bold bottom line that forms the table's top edge and row 2 a normal
			// line under the labels; the no-line row style on row 1 is applied before these
			// per-cell calls.
			header.getCell(2, cols).setBottomBorderStyle(nomalLineStyle);
		}

		for (int row = 1; row < 3; row++) {
			for (int cols = 0; cols < 11; cols++) {
				// ï¿½Eï¿½ï¿½ï¿½ï¿½ï¿½ÌŒrï¿½ï¿½
				if (cols == 0 || cols == 4 || cols == 10) {
					// Bold lines at columns 0, 4 and 10 line up with the bold verticals
					// setDetailRightBoder draws with end 11.
					header.getCell(row, cols).setRightBorderStyle(boldLineStyle);
				} else {
					header.getCell(row, cols).setRightBorderStyle(nomalLineStyle);
				}
			}
		}
	}

	/**
	 * ï¿½ï¿½Hï¿½Zï¿½ï¿½ï¿½ÌˆÊ’uï¿½ï¿½Ü‚Ş‰ï¿½ï¿½ÌŒrï¿½ï¿½ï¿½Ý’u
	 * 
	 * @param row
	 * @param start
	 * @param end
	 */
	private void setBottomBorder(int row, int start, int end) {
		// start is included and end is not, so (5, 1, 11) underlines columns 1 to 10.
		for (int i = start; i < end; i++) {
			jcPageTable.getCell(row, i).setBottomBorderStyle(nomalLineStyle);
		}
	}

	/**
	 * ï¿½Eï¿½ï¿½ï¿½ÌŒrï¿½ï¿½ï¿½Ý’u
	 * 
	 * @param row
	 * @param cols
	 */
	private void setRightBorder(int row, int[] cols) {
		for (int i = 0; i < cols.length; i++) {
			// Only the listed columns get a right line; a column left out stays without a border
			// from the earlier setAllBorders call.
			jcPageTable.getCell(row, cols[i]).setRightBorderStyle(nomalLineStyle);
		}
	}

	/**
	 * ï¿½ï¿½ï¿½ï¿½ï¿½Ì˜Rï¿½[ï¿½h
	 * 
	 * @param row
	 * @param end
	 */
	private void setDetailRightBoder(int row, int end) {
		// Columns 0 to end - 1 get a right line, bold at 0, 4 and end - 1: with end 11 that is 0,
		// 4 and 10; with end 6 it is 0, 4 and 5.
		for (int cols = 0; cols < end; cols++) {
			// ï¿½Eï¿½ï¿½ï¿½ï¿½ï¿½ÌŒrï¿½ï¿½
			if (cols == 0 || cols == 4 || cols == end - 1) {
				jcPageTable.getCell(row, cols).setRightBorderStyle(boldLineStyle);
			} else {
				jcPageTable.getCell(row, cols).setRightBorderStyle(nomalLineStyle);
			}
		}
	}

	/**
	 * ï¿½ï¿½ï¿½ï¿½ï¿½Ìƒ{ï¿½gï¿½ï¿½ï¿½ï¿½
	 * 
	 * @param row
	 * @param end
	 * @param styleFlg
	 */
	private void setDetailBottomBoder(int row, int end, boolean styleFlg) {
		// Column 0 is never underlined; true gives the normal line between blocks and false the
		// bold line that closes the grid or the totals box.
		for (int cols = 1; cols < end; cols++) {
			if (styleFlg) {
				jcPageTable.getCell(row, cols).setBottomBorderStyle(nomalLineStyle);
			} else {
				jcPageTable.getCell(row, cols).setBottomBorderStyle(boldLineStyle);
			}
		}
	}

}
