/*
 * Lays out a printable expense settlement input report with the JClass page API: for a list of
 * journal slips it writes a page header table, then a detail table in which each slip takes a
 * block of four rows. setDocument drives everything. It counts the pages first, then walks the
 * slips: newPage prints the finished table and starts a new header and empty detail table,
 * writeRow fills one block and adds to the running totals, and writeEmptyCell plus writeSum pad a
 * page and close it with totals. A page breaks after seven slips of one company or whenever the
 * company code changes, and totals are reset only on a company change. Shared fields carry the
 * current table, row cursor, page number, currency settings and totals between these calls, so the
 * methods rely on the order setDocument calls them in.
 */
package jp.co.zaltefen.trans.account.gl.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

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
 * Expense settlement input report.
 */
public class ExpenseSettlementInputReport extends ReportLayout {

	/** Default text style */
	private JCTextStyle currentStyle = createCurrentStyle();

	/** Title text style */
	private JCTextStyle titleStyle = createCurrentStyle();

	/** Left aligned text style */
	private JCTextStyle leftStyle = createLeftStyle(8);

	/** Right aligned text style */
	private JCTextStyle rightStyle = createRightStyle(8);

	/** Centered text style */
	private JCTextStyle centerStyle = createCenterStyle(8);

	/** Invisible line style */
	private JCDrawStyle nonLineStyle = createNonLineStyle();

	/** Normal line style */
	private JCDrawStyle nomalLineStyle = createNomalLineStyle();

	/** Bold line style */
	private JCDrawStyle boldLineStyle = createBoldLineStyle();

	/** Table currently being written */
	private JCPageTable jcPageTable = null;

	/** Document flow */
	private JCFlow jcFlow = null;

	/** Current row in the detail table */
	private int rowNumber;

	/** Slip used for the page header */
	private ApSlipUnit apSlip;

	/** Base currency code */
	private String baseCurCode;

	/** Header currency code */
	private String headerCurCode;

	/** Detail currency code */
	private String dtlCurCode;

	/** Base currency decimal digits */
	private String baseCurKeta;

	/** Header currency decimal digits */
	private String headerDecKeta;

	/** Detail currency decimal digits */
	private String dtlDecKeta;

	/** Caption of the item column */
	private String kmkNames = "";

	/** true if the header currency is the base currency */
	private boolean isSameHeaderCur;

	/** true if the detail currency is the base currency */
	private boolean isSameDtlCur;

	/** Display kinds of the non-accounting detail items */
	private int[] nonAccountingDetailDivs;

	/** Debit total in base currency */
	private BigDecimal sumDebitJpy = BigDecimal.ZERO;

	/** Credit total in base currency */
	private BigDecimal sumCreditJpy = BigDecimal.ZERO;

	/** Debit total in the first foreign currency */
	private BigDecimal sumDebitInput1 = BigDecimal.ZERO;

	/** Credit total in the first foreign currency */
	private BigDecimal sumCreditInput1 = BigDecimal.ZERO;

	/** Debit total in the second foreign currency */
	private BigDecimal sumDebitInput2 = BigDecimal.ZERO;

	/** Credit total in the second foreign currency */
	private BigDecimal sumCreditInput2 = BigDecimal.ZERO;

	/** System date */
	private Date sysDate;

	/** Decimal digits of rates */
	private static String RATEKETA = "4";

	/** Total page count */
	private int pageCount = 0;

	/** Current page number */
	private int pageNo = 1;

	/** First foreign currency code */
	private String dtlCurCode1 = "";

	/** Second foreign currency code */
	private String dtlCurCode2 = "";

	/** Decimal digits of the first foreign currency */
	private String dtlDecKeta1;

	/** Decimal digits of the second foreign currency */
	private String dtlDecKeta2;


	/**
	 * @param lang
	 * @throws TException
	 */
	public ExpenseSettlementInputReport(String lang) throws TException {
		// The field initializers above run after this call, so the inherited style factories they
		// use work on a fully built parent.
		super(lang);
	}

	/**
	 * Builds the document.
	 * @param lst slips to print
	 * @param kmkNames caption of the item column
	 * @param nonAccountingDetailDivs display kinds of the non-accounting detail items
	 * @throws EndOfFrameException
	 */
	public void setDocument(List<ApSlipUnit> lst, String kmkNames, int[] nonAccountingDetailDivs) throws EndOfFrameException {

		// Kept for makeDetailTable, which prints it as the caption of detail column 2.
		this.kmkNames = kmkNames;

		// writeRow reads indexes 0, 1 and 2, so the array needs at least three entries; the values
		// 1 to 4 choose an alignment and any other value leaves that cell empty.
		this.nonAccountingDetailDivs = nonAccountingDetailDivs;

		// One timestamp is taken for the whole run, so every page shows the same output date and
		// time.
		sysDate = Util.getCurrentDate();

		// Every table in this report is printed through this one flow, which wraps the inherited
		// document.
		jcFlow = new JCFlow(document);

		jcFlow.setCurrentTextStyle(currentStyle);

		// An empty list makes get(0) throw IndexOutOfBoundsException. apSlip is assigned only
		// here, and setHeader reads it for every page header.
		apSlip = lst.get(0);

		baseCurCode = Util.avoidNull(apSlip.getBASE_CUR_CODE());

		baseCurKeta = Util.avoidNull(apSlip.getBASE_CUR_DEC_KETA());

		headerCurCode = Util.avoidNull(apSlip.getHDR_CUR_CODE());

		headerDecKeta = Util.avoidNull(apSlip.getHDR_CUR_DEC_KETA());

		// Decides whether setHeader prints the header's foreign-currency rate and input amounts.
		isSameHeaderCur = baseCurCode.equals(headerCurCode);

		// Must run before the first newPage, because each page header prints pageNo/pageCount.
		getPageCount(lst);

		ApSlipUnit apSlipUnit0 = lst.get(0);

		// Compared with equals against each slip, so the first slip's company code must not be
		// null.
		String kaiCode = apSlipUnit0.getKAI_CODE();

		// Row position within the current page (7 slips per page)
		int rowCount = 1;

		for (int i = 0; i < lst.size(); i++) {
			ApSlipUnit slip = lst.get(i);

			dtlCurCode = Util.avoidNull(slip.getSWK_CUR_CODE());

			dtlDecKeta = Util.avoidNull(slip.getSWK_CUR_DEC_KETA());

			// Set per slip before writeRow, which reads it to decide whether input-currency
			// amounts, rates and the currency code are shown.
			isSameDtlCur = baseCurCode.equals(dtlCurCode);

			// The first slip always opens page 1; rowNumber starts at 0 as an int field default.
			if (i == 0) {
				newPage();
			} else if (rowCount % 7 == 1 && rowCount != 1 && kaiCode.equals(slip.getKAI_CODE())) {
				// rowCount is reset to 1 on every break, so this branch fires only at rowCount 8,
				// after seven slips. If the company also changes there, this branch is skipped and
				// the company-change block below closes the full page. Totals are not written
				// here; they keep adding up across pages of the same company.
				rowNumber++;

				// Seven blocks fill rows 0 to 27, so rowNumber now points at row 28, which is
				// collapsed to 0.001 cm before the table is printed.
				jcPageTable.getRow(rowNumber).setHeight(new JCUnit.Measure(JCUnit.CM, 0.001));

				// Incremented before newPage because setHeader prints the page number.
				pageNo++;

				// newPage prints the current detail table before replacing it.
				newPage();

				// The new detail table starts writing at row 0.
				rowNumber = 0;
				rowCount = 1;

			}

			// Company changed: close the current page with totals and start over
			if (!kaiCode.equals(slip.getKAI_CODE())) {

				// Pads the page with empty blocks: with three slips written rowCount is 4, so
				// three blocks follow. After a full page rowCount is 8, the count is -1 and
				// nothing is written.
				writeEmptyCell(7 - rowCount);

				// The totals of the finished company go on its last page, below the padding.
				writeSum();

				pageNo++;

				newPage();

				rowNumber = 0;
				rowCount = 1;

				// Totals and currency slots start over for the new company; the slot digit fields
				// are overwritten when a slot is filled again.
				sumDebitJpy = BigDecimal.ZERO;
				sumCreditJpy = BigDecimal.ZERO;
				sumDebitInput1 = BigDecimal.ZERO;
				sumCreditInput1 = BigDecimal.ZERO;
				sumDebitInput2 = BigDecimal.ZERO;
				sumCreditInput2 = BigDecimal.ZERO;
				dtlCurCode1 = "";
				dtlCurCode2 = "";

				// From here on page breaks and company checks compare against the new company.
				kaiCode = slip.getKAI_CODE();

			}

			// Remember up to two foreign currencies for the totals. This follows the company change
			// above, so a new company's first slip takes a slot of its own totals.
			if (!isSameDtlCur) {
				// The first foreign currency met fills slot 1. For that same slip the check below
				// fails because the codes are equal, so slot 2 is taken only by a second,
				// different currency.
				if (Util.isNullOrEmpty(dtlCurCode1)) {
					dtlCurCode1 = dtlCurCode;
					dtlDecKeta1 = Util.avoidNull(slip.getSWK_CUR_DEC_KETA());
				}

				// A third distinct foreign currency gets no slot, so writeRow adds it to no
				// foreign total, although its base amount still counts.
				if (Util.isNullOrEmpty(dtlCurCode2) && !dtlCurCode.equals(dtlCurCode1)) {
					dtlCurCode2 = dtlCurCode;
					dtlDecKeta2 = Util.avoidNull(slip.getSWK_CUR_DEC_KETA());
				}
			}

			// Runs after the slots are set, so the sums in writeRow already find this slip's
			// currency. It advances rowNumber by four.
			writeRow(slip);

			rowCount++;
		}

		// Fill the remaining rows of the last page
		writeEmptyCell(7 - (rowCount - 1));

		// The padding just above follows the example of three slips on the last page: rowCount is
		// 4, so 7 - 3 = 4 empty blocks are written before these totals.
		writeSum();

		// No later newPage prints the last detail table, so it is printed here.
		jcFlow.print(jcPageTable);
	}

	/**
	 * Starts a new page.
	 * @throws EndOfFrameException
	 */
	private void newPage() throws EndOfFrameException {

		// jcPageTable is null only on the very first call, when there is nothing to print yet.
		if (jcPageTable != null) {

			// Must come before makePageTitle, which replaces jcPageTable; otherwise the finished
			// detail table would be lost.
			jcFlow.print(jcPageTable);

			jcFlow.newPage();

		}

		// Header first, then detail, so the header table is printed above the detail table on each
		// page.
		makePageTitle();

		makeDetailTable();
	}

	/**
	 * Creates and prints the page header table.
	 */
	private void makePageTitle() {

		// The header table is placed in the flow's current frame, which is set up fresh after each
		// flow newPage.
		JCFrame frame = jcFlow.getCurrentFrame();

		frame.setLocation(new JCUnit.Point(JCUnit.CM, 0.1, 0.8));

		// A 29.5 by 21 cm frame; the header columns add up to 28.72 cm and the detail columns to
		// 28.62 cm, so both fit its width.
		frame.setSize(new JCUnit.Dimension(JCUnit.CM, 29.5, 21));

		// Eighteen columns, numbered 0 to 17.
		jcPageTable = new JCPageTable(document, 18, new JCUnit.Measure(JCUnit.CM, 2.8));

		// Columns 0 and 17 are only 0.01 cm wide; their borders serve as outer edge lines, for
		// example the right border of column 0 draws the left edge of column 1.
		jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 0.01));
		jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 1.75));
		jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 2.3));
		jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 2.1));
		jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 2.2));
		jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2.45));
		jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 1.0));
		jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 1.15));
		jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 2.5));
		jcPageTable.setColumnWidth(9, new JCUnit.Measure(JCUnit.CM, 3.6));
		jcPageTable.setColumnWidth(10, new JCUnit.Measure(JCUnit.CM, 3.6));
		jcPageTable.setColumnWidth(11, new JCUnit.Measure(JCUnit.CM, 0.5));
		jcPageTable.setColumnWidth(12, new JCUnit.Measure(JCUnit.CM, 1.85));
		jcPageTable.setColumnWidth(13, new JCUnit.Measure(JCUnit.CM, 0.5));
		jcPageTable.setColumnWidth(14, new JCUnit.Measure(JCUnit.CM, 1.35));
		jcPageTable.setColumnWidth(15, new JCUnit.Measure(JCUnit.CM, 1.55));
		jcPageTable.setColumnWidth(16, new JCUnit.Measure(JCUnit.CM, 0.3));
		jcPageTable.setColumnWidth(17, new JCUnit.Measure(JCUnit.CM, 0.01));

		// Spans are set before any text or border, and text is printed to the top-left cell of
		// each span.
		setHeadStyle();

		setHeader();

		// Printed at once; makeDetailTable then replaces jcPageTable with the detail table.
		jcFlow.print(jcPageTable);
	}

	/**
	 * Merges the cells of the page header table.
	 */
	private void setHeadStyle() {
		// Arguments are row, column, row count, column count: the title covers rows 0 and 1 across
		// columns 4 to 10.
		jcPageTable.spanCells(0, 4, 2, 7);
		jcPageTable.spanCells(1, 11, 1, 4);
		jcPageTable.spanCells(1, 15, 1, 2);
		jcPageTable.spanCells(2, 1, 1, 3);
		jcPageTable.spanCells(2, 4, 1, 7);
		jcPageTable.spanCells(2, 11, 1, 4);
		jcPageTable.spanCells(2, 15, 1, 2);
		jcPageTable.spanCells(3, 11, 1, 4);
		jcPageTable.spanCells(3, 15, 1, 2);
		jcPageTable.spanCells(4, 12, 1, 3);
		jcPageTable.spanCells(4, 15, 1, 2);
		jcPageTable.spanCells(5, 13, 1, 2);
		jcPageTable.spanCells(5, 15, 1, 2);
		jcPageTable.spanCells(6, 3, 1, 2);
		jcPageTable.spanCells(6, 6, 1, 2);
		jcPageTable.spanCells(6, 8, 1, 3);
		// Three-row boxes in rows 6 to 8 at columns 12, 13 to 14 and 15 to 16, under the label
		// printed at row 5 column 12; row 8's bottom lines close them.
		jcPageTable.spanCells(6, 12, 3, 1);
		jcPageTable.spanCells(6, 13, 3, 2);
		jcPageTable.spanCells(6, 15, 3, 2);
		jcPageTable.spanCells(7, 2, 1, 2);
		jcPageTable.spanCells(7, 6, 1, 2);
		jcPageTable.spanCells(7, 8, 1, 3);
		jcPageTable.spanCells(8, 2, 1, 3);
		jcPageTable.spanCells(9, 2, 1, 2);
		jcPageTable.spanCells(9, 4, 1, 7);
		// Row 10 shrinks to a 0.1 cm gap between the slip rows 6 to 9 and the payment rows 11 to
		// 14.
		jcPageTable.getRow(10).setHeight(new JCUnit.Measure(JCUnit.CM, 0.1));
		jcPageTable.spanCells(11, 3, 1, 2);
		jcPageTable.spanCells(11, 7, 1, 2);
		jcPageTable.spanCells(12, 2, 1, 3);
		jcPageTable.spanCells(12, 7, 1, 2);
		jcPageTable.spanCells(13, 3, 1, 2);
		jcPageTable.spanCells(13, 7, 1, 2);
		jcPageTable.spanCells(14, 2, 1, 9);

	}

	/**
	 * Writes the contents and borders of the page header table.
	 */
	private void setHeader() {

		// All header borders start invisible; the calls below draw only the lines wanted.
		jcPageTable.setAllBorders(nonLineStyle);

		// Set again on each page with the same value, since setHeader runs once per page.
		titleStyle.setUnderlining(2);

		// Title
		jcPageTable.printToCell(0, 4, titleStyle, Util.avoidNullNT(apSlip.getDEN_SYU_NAME_K()));

		// Page
		jcPageTable.printToCell(1, 11, rightStyle, getWord("C01585") + ":");

		// With pageNo 2 of three pages this prints "2/3".
		jcPageTable.printToCell(1, 15, rightStyle, pageNo + "/" + pageCount);

		// Slip date
		jcPageTable.printToCell(2, 4, centerStyle, getWord("C00599") + " " + DateUtil.toYMDString(apSlip.getDEN_DATE()));

		// Output date
		jcPageTable.printToCell(2, 11, rightStyle, getWord("C00902") + ":");

		jcPageTable.printToCell(2, 15, rightStyle, DateUtil.toYMDString(sysDate));

		// Company name
		jcPageTable.printToCell(2, 1, leftStyle, Util.avoidNullNT(apSlip.getKAI_NAME()));

		// Output time
		jcPageTable.printToCell(3, 11, rightStyle, getWord("C00903") + ":");

		jcPageTable.printToCell(3, 15, rightStyle, DateUtil.toHMSString(sysDate));

		// Base currency
		jcPageTable.printToCell(4, 12, rightStyle, getWord("C00907") + ":");

		jcPageTable.printToCell(4, 15, rightStyle, Util.avoidNullNT(apSlip.getBASE_CUR_CODE()));

		// The end column is exclusive, so 12 to 16 underlines columns 12 to 15.
		setBottomBorder(4, 12, 16);

		jcPageTable.printToCell(5, 12, centerStyle, getWord("C01762"));

		setBottomBorder(5, 1, 11);

		setBottomBorder(5, 12, 16);

		// Right lines at the listed columns split the row into its boxes.
		setRightBorder(5, new int[] { 11, 12, 13, 15, 16 });

		// Requesting department
		jcPageTable.printToCell(6, 1, centerStyle, getWord("C01280"));

		jcPageTable.printToCell(6, 2, leftStyle, Util.avoidNullNT(apSlip.getHDR_IRAI_DEP_CODE()));

		jcPageTable.printToCell(6, 3, leftStyle, Util.avoidNullNT(apSlip.getHDR_IRAI_DEP_NAME_S()));

		setBottomBorder(6, 1, 10);

		// Column 0's right border draws the table's left edge next to the grey label column.
		setRightBorder(6, new int[] { 0, 1, 4, 5, 10, 11 });

		// Company
		jcPageTable.printToCell(6, 5, centerStyle, getWord("C00053"));
		// Grey backgrounds mark label cells, here for the labels in the middle of the row.
		jcPageTable.getCell(6, 5).setBackgroundColor(Color.LIGHT_GRAY);

		jcPageTable.printToCell(6, 6, leftStyle, Util.avoidNullNT(apSlip.getKAI_CODE()));

		jcPageTable.printToCell(6, 8, leftStyle, Util.avoidNullNT(apSlip.getKAI_NAME()));

		// Slip number
		jcPageTable.printToCell(7, 1, centerStyle, getWord("C00605"));

		jcPageTable.printToCell(7, 2, leftStyle, Util.avoidNullNT(apSlip.getDEN_NO()));

		// Update count
		jcPageTable.printToCell(7, 4, leftStyle, getWord("C01760") + Util.avoidNull(apSlip.getHDR_UPD_CNT()) + getWord("C01761"));

		// Requesting employee
		jcPageTable.printToCell(7, 5, centerStyle, getWord("C01278"));
		jcPageTable.getCell(7, 5).setBackgroundColor(Color.LIGHT_GRAY);

		jcPageTable.printToCell(7, 6, leftStyle, Util.avoidNullNT(apSlip.getHDR_IRAI_EMP_CODE()));

		jcPageTable.printToCell(7, 8, leftStyle, Util.avoidNullNT(apSlip.getHDR_IRAI_EMP_NAME_S()));

		setBottomBorder(7, 1, 10);

		setRightBorder(7, new int[] { 0, 1, 4, 5, 10, 11 });

		// Invoice number
		jcPageTable.printToCell(8, 1, centerStyle, getWord("C01178"));

		jcPageTable.printToCell(8, 2, leftStyle, Util.avoidNullNT(apSlip.getSEI_NO()));

		setBottomBorder(8, 1, 11);
		// Row 8 also underlines columns 12 to 16, closing the three-row boxes that span rows 6 to
		// 8.
		setBottomBorder(8, 12, 17);

		setRightBorder(8, new int[] { 0, 1, 4, 11, 12, 13, 15, 16 });

		// Description
		jcPageTable.printToCell(9, 1, centerStyle, getWord("C00569"));

		jcPageTable.printToCell(9, 2, leftStyle, Util.avoidNullNT(apSlip.getHDR_TEK_CODE()));

		jcPageTable.printToCell(9, 4, leftStyle, Util.avoidNullNT(apSlip.getHDR_TEK()));

		setBottomBorder(9, 1, 10);

		setRightBorder(9, new int[] { 0, 1, 10 });

		// Row 10 is a spacer
		setBottomBorder(10, 1, 11);

		// Employee
		jcPageTable.printToCell(11, 1, centerStyle, getWord("C00246"));

		jcPageTable.printToCell(11, 2, leftStyle, Util.avoidNullNT(apSlip.getHDR_EMP_CODE()));

		jcPageTable.printToCell(11, 3, leftStyle, Util.avoidNullNT(apSlip.getHDR_EMP_NAME_S()));

		// Expense amount
		jcPageTable.printToCell(11, 5, centerStyle, getWord("C04282"));
		jcPageTable.getCell(11, 5).setBackgroundColor(Color.LIGHT_GRAY);

		// Always printed in base-currency digits; formatNumber shows a null amount as zero.
		jcPageTable.printToCell(11, 10, rightStyle, formatNumber(apSlip.getHDR_KEIHI_KIN(), baseCurKeta));

		setBottomBorder(11, 1, 11);

		setRightBorder(11, new int[] { 0, 1, 4, 5, 9, 10 });

		// Payment date
		jcPageTable.printToCell(12, 1, centerStyle, getWord("C01098"));

		jcPageTable.printToCell(12, 2, leftStyle, DateUtil.toYMDString(apSlip.getHDR_SIHA_DATE()));

		setBottomBorder(12, 1, 5);

		setRightBorder(12, new int[] { 0, 1, 4 });

		// Provisional payment
		jcPageTable.printToCell(12, 5, centerStyle, getWord("C04239"));
		jcPageTable.getCell(12, 5).setBackgroundColor(Color.LIGHT_GRAY);

		jcPageTable.printToCell(12, 6, centerStyle, Util.avoidNull(apSlip.getHDR_KARI_CUR_CODE()));

		// The rate appears only when it is non-null and non-zero, with RATEKETA decimal digits.
		if (!DecimalUtil.isNullOrZero(apSlip.getHDR_KARI_CUR_RATE())) {
			jcPageTable.printToCell(12, 7, rightStyle, formatNumber(apSlip.getHDR_KARI_CUR_RATE(), RATEKETA));
		}

		// The input-currency amount needs both a foreign header currency and a non-zero value.
		if (!isSameHeaderCur && !DecimalUtil.isNullOrZero(apSlip.getHDR_IN_KARI_KIN())) {
			jcPageTable.printToCell(12, 9, rightStyle, formatNumber(apSlip.getHDR_IN_KARI_KIN(), headerDecKeta));
		}

		if (!DecimalUtil.isNullOrZero(apSlip.getHDR_KARI_KIN())) {
			jcPageTable.printToCell(12, 10, rightStyle, formatNumber(apSlip.getHDR_KARI_KIN(), baseCurKeta));
		}

		setBottomBorder(12, 1, 11);

		setRightBorder(12, new int[] { 0, 1, 4, 5, 6, 7, 9, 10 });

		// Payment method
		jcPageTable.printToCell(13, 1, centerStyle, getWord("C00233"));

		jcPageTable.printToCell(13, 2, leftStyle, Util.avoidNullNT(apSlip.getHDR_HOH_CODE()));

		jcPageTable.printToCell(13, 3, leftStyle, Util.avoidNullNT(apSlip.getHDR_HOH_NAME()));

		setBottomBorder(13, 1, 11);

		setRightBorder(13, new int[] { 0, 1, 4 });

		// Payment amount
		jcPageTable.printToCell(13, 5, centerStyle, getWord("C01707"));
		jcPageTable.getCell(13, 5).setBackgroundColor(Color.LIGHT_GRAY);

		// With the header in base currency the currency, rate and input amount cells stay blank;
		// the base amount below is always printed.
		if (!isSameHeaderCur) {

			jcPageTable.printToCell(13, 6, centerStyle, headerCurCode);

			jcPageTable.printToCell(13, 7, rightStyle, formatNumber(apSlip.getHDR_CUR_RATE(), RATEKETA));

			jcPageTable.printToCell(13, 9, rightStyle, formatNumber(apSlip.getHDR_IN_SIHA_KIN(), headerDecKeta));
		}

		jcPageTable.printToCell(13, 10, rightStyle, formatNumber(apSlip.getHDR_SIHA_KIN(), baseCurKeta));

		setBottomBorder(13, 1, 11);

		setRightBorder(13, new int[] { 0, 1, 4, 5, 6, 7, 9, 10 });

		// Bank account (deposit type by code)
		String tmpYKN = "";
		// Codes "1" to "4" each map to a word; any other value, including null, leaves tmpYKN
		// empty.
		if ("1".equals(apSlip.getHDR_CBK_YKN_KBN())) {
			tmpYKN = getWord("C00463");
		} else if ("2".equals(apSlip.getHDR_CBK_YKN_KBN())) {
			tmpYKN = getWord("C00397");
		} else if ("3".equals(apSlip.getHDR_CBK_YKN_KBN())) {
			tmpYKN = getWord("C00045");
		} else if ("4".equals(apSlip.getHDR_CBK_YKN_KBN())) {
			tmpYKN = getWord("C00368");
		}
		jcPageTable.printToCell(14, 1, centerStyle, getWord("C01634"));
		// Bank name, branch name with the deposit word, and account code are joined and passed
		// through StringUtil.leftBX with 77.
		jcPageTable.printToCell(14, 2, leftStyle, StringUtil.leftBX(Util.avoidNullNT(apSlip.getHDR_CBK_BANK_NAME()) + " "
			+ Util.avoidNullNT(apSlip.getHDR_CBK_BANK_STN_NAME()) + tmpYKN + " " + Util
				.avoidNullNT(apSlip.getHDR_CBK_BNK_CODE()), 77));

		setBottomBorder(14, 1, 10);

		setRightBorder(14, new int[] { 0, 1, 10 });

		// Row 15 is a spacer
		jcPageTable.getRow(15).setHeight(new JCUnit.Measure(JCUnit.CM, 0.01));

		// Greys the label column for rows 6 to 14, skipping spacer row 10, which holds no label.
		for (int i = 6; i < 15; i++) {
			if (i != 10) {
				jcPageTable.getCell(i, 1).setBackgroundColor(Color.LIGHT_GRAY);
			}
		}

	}

	/**
	 * Creates the detail table with its column headers.
	 * @throws EndOfFrameException
	 */
	private void makeDetailTable() throws EndOfFrameException {

		// Twelve columns, numbered 0 to 11; the widths below add up to 28.62 cm.
		jcPageTable = new JCPageTable(document, 12, new JCUnit.Measure(JCUnit.CM, 2.8));

		// Columns 0 and 11 are 0.01 cm edge columns, like those of the header table.
		jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 0.01));
		jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 0.6));
		jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 4.5));
		jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 3.5));
		jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 3.4));
		jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 1.0));
		jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 3.1));
		jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 4.5));
		jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 3.0));
		jcPageTable.setColumnWidth(9, new JCUnit.Measure(JCUnit.CM, 3.0));
		jcPageTable.setColumnWidth(10, new JCUnit.Measure(JCUnit.CM, 2.0));
		jcPageTable.setColumnWidth(11, new JCUnit.Measure(JCUnit.CM, 0.01));

		// Default cell margins
		jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.01));

		jcPageTable.setDefaultLeftMargin(new JCUnit.Measure(JCUnit.CM, 0.01));

		jcPageTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0.005));

		// The column captions are built on the separate table that createHeaders returns; its row
		// 0 only carries the thick top line and row 3 is collapsed below.
		JCPageTable header = jcPageTable.createHeaders();

		// Each caption spans header rows 1 and 2, except column 5, which has two captions stacked
		// in those rows.
		header.spanCells(1, 2, 2, 1);
		header.spanCells(1, 3, 2, 1);
		header.spanCells(1, 4, 2, 1);
		header.spanCells(1, 6, 2, 1);
		header.spanCells(1, 7, 2, 1);
		header.spanCells(1, 8, 2, 1);
		header.spanCells(1, 9, 2, 1);
		header.spanCells(1, 10, 2, 1);

		// A 0.22 cm top margin moves the single-line captions down inside their two-row span.
		header.getCell(1, 2).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.22));
		header.getCell(1, 3).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.22));
		header.getCell(1, 4).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.22));
		header.getCell(1, 6).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.22));
		header.getCell(1, 7).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.22));
		header.getCell(1, 8).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.22));
		header.getCell(1, 9).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.22));
		header.getCell(1, 10).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.22));

		// Columns 0 and 1 get empty text so their cells exist before borders are set on them.
		header.getCellFrame(1, 0).print(centerStyle, "");

		header.getCellFrame(1, 1).print(centerStyle, "");

		// Item
		header.getCellFrame(1, 2).print(centerStyle, kmkNames);

		// Debit
		header.getCellFrame(1, 3).print(centerStyle, getWord("C01557"));

		// Credit
		header.getCellFrame(1, 4).print(centerStyle, getWord("C01559"));

		header.getCellFrame(1, 5).print(centerStyle, getWord("C00371"));
		header.getCellFrame(2, 5).print(centerStyle, getWord("C00312"));

		header.getCellFrame(1, 6).print(centerStyle, getWord("C00119"));

		header.getCellFrame(1, 7).print(centerStyle,
			getWord("C00863") + "/" + getWord("C00408") + "/" + getWord("C00246"));

		// Column 8's caption ends in 1/2/3 and column 9's in 4/5/6, matching writeRow, which puts
		// KNR_NAME_S_1 to 3 in column 8 and 4 to 6 in column 9.
		header.getCellFrame(1, 8).print(centerStyle, getWord("C00094") + "1/2/3");

		header.getCellFrame(1, 9).print(centerStyle, getWord("C00094") + "4/5/6");

		// Column 10 holds the non-accounting detail values written at the end of the first three
		// rows of each block.
		header.getCellFrame(1, 10).print(centerStyle, getWord("C01763"));

		// The body starts with invisible borders; writeRow, writeEmptyCell and writeSum draw their
		// own lines row by row.
		jcPageTable.setAllBorders(nonLineStyle);

		setHeaderBoder(header);

		header.getRow(3).setHeight(new JCUnit.Measure(JCUnit.CM, 0.001));

		// Gives the whole caption area a grey background.
		header.setBackgroundColor(Color.LIGHT_GRAY);

	}

	/**
	 * Writes one slip as four detail rows.
	 * @param slip slip to write
	 */
	private void writeRow(ApSlipUnit slip) {

		// index is a column cursor; each case resets it, and skipped cells still advance it so
		// later values keep their columns.
		int index = 1;

		// Four rows per slip; rowNumber moves down one row after each case, four in all.
		for (int i = 0; i < 4; i++) {

			switch (i) {

				case 0:

					index = 1;

					// Line number
					jcPageTable.printToCell(rowNumber, index++, leftStyle, String.valueOf(slip.getSWK_GYO_NO()));

					// Account
					String strSwkKmk = Util.avoidNullNT(slip.getSWK_KMK_CODE()) + " "
						+ Util.avoidNullNT(slip.getSWK_KMK_NAME_S());
					// Account code and name go in column 2.
					jcPageTable.printToCell(rowNumber, index++, leftStyle, StringUtil.leftBX(strSwkKmk, 31));

					// Debit amount in input currency
					if (slip.getSWK_DC_KBN() == 0 && !isSameDtlCur) {
						// SWK_DC_KBN 0 marks debit and 1 credit; a slip with any other value shows
						// neither side and adds to no total. The input-currency amount appears
						// only for a foreign currency and is added to the slot total that
						// setDocument assigned to it.
						jcPageTable.printToCell(rowNumber, index++, rightStyle, formatNumber(slip.getSWK_IN_KIN(), dtlDecKeta));

						if (dtlCurCode.equals(dtlCurCode1)) {
							sumDebitInput1 = sumDebitInput1.add(slip.getSWK_IN_KIN());
						}

						if (dtlCurCode.equals(dtlCurCode2)) {
							sumDebitInput2 = sumDebitInput2.add(slip.getSWK_IN_KIN());
						}

					} else {
						// Skipping still advances: for a base-currency slip columns 3, 4 and 5
						// stay empty and the description still lands in column 6.
						index++;
					}

					// Credit amount in input currency
					if (slip.getSWK_DC_KBN() == 1 && !isSameDtlCur) {
						jcPageTable.printToCell(rowNumber, index++, rightStyle, formatNumber(slip.getSWK_IN_KIN(), dtlDecKeta));

						if (dtlCurCode.equals(dtlCurCode1)) {
							sumCreditInput1 = sumCreditInput1.add(slip.getSWK_IN_KIN());
						}

						if (dtlCurCode.equals(dtlCurCode2)) {
							sumCreditInput2 = sumCreditInput2.add(slip.getSWK_IN_KIN());
						}
					} else {
						index++;
					}

					// Currency code
					if (!isSameDtlCur) {

						jcPageTable.printToCell(rowNumber, index++, centerStyle, dtlCurCode);

					} else {
						index++;
					}

					// Line description spans all four rows
					jcPageTable.spanCells(rowNumber, 6, 4, 1);

					// index is 6 here (1 line number, 2 account, 3 to 5 amounts and currency),
					// matching the four-row span; the next two rows step over column 6.
					jcPageTable.printToCell(rowNumber, index++, leftStyle, Util.avoidNullNT(slip.getSWK_GYO_TEK()));

					// Department
					String strSwkDep = Util.avoidNullNT(slip.getSWK_DEP_CODE()) + " "
						+ Util.avoidNullNT(slip.getSWK_DEP_NAME_S());
					jcPageTable.printToCell(rowNumber, index++, leftStyle, StringUtil.leftBX(strSwkDep, 31));

					// KNR names 1 and 4 go to columns 8 and 9, under the 1/2/3 and 4/5/6 captions.
					jcPageTable.printToCell(rowNumber, index++, leftStyle, Util.avoidNullNT(slip.getSWK_KNR_NAME_S_1()));
					jcPageTable.printToCell(rowNumber, index++, leftStyle, Util.avoidNullNT(slip.getSWK_KNR_NAME_S_4()));

					// Non-accounting detail 1, aligned by its display kind
					if (3 == nonAccountingDetailDivs[0] || 4 == nonAccountingDetailDivs[0]) {
						// index is 10 and is not advanced, as column 10 is the last content
						// column.
						jcPageTable.printToCell(rowNumber, index, centerStyle, StringUtil.leftBX(
							Util.avoidNullNT(slip.getSWK_HM_1()), 10));
					} else if (1 == nonAccountingDetailDivs[0]) {
						jcPageTable.printToCell(rowNumber, index, rightStyle, StringUtil.leftBX(Util.avoidNullNT(slip
							.getSWK_HM_1()), 10));
					} else if (2 == nonAccountingDetailDivs[0]) {
						jcPageTable.printToCell(rowNumber, index, leftStyle, StringUtil.leftBX(Util.avoidNullNT(slip
							.getSWK_HM_1()), 10));
					}

					jcPageTable.getCell(rowNumber, 1).setBackgroundColor(Color.LIGHT_GRAY);

					// With end 11 the right borders are bold at columns 0, 4 and 10 and normal
					// elsewhere.
					setDetailRightBoder(rowNumber, 11);

					break;

				case 1:

					// Starts at column 2, since column 1 carries the line number only in the first
					// row.
					index = 1;
					index++;

					// Sub account
					String strSwkHkm = Util.avoidNullNT(slip.getSWK_HKM_CODE()) + " "
						+ Util.avoidNullNT(slip.getSWK_HKM_NAME_S());
					jcPageTable.printToCell(rowNumber, index++, leftStyle, StringUtil.leftBX(strSwkHkm, 31));

					// Debit rate
					if (slip.getSWK_DC_KBN() == 0 && !isSameDtlCur) {
						// Rates use RATEKETA digits and, like input amounts, show only for a
						// foreign currency.
						jcPageTable.printToCell(rowNumber, index++, rightStyle, formatNumber(slip.getSWK_CUR_RATE(), RATEKETA));
					} else {
						index++;
					}

					// Credit rate
					if (slip.getSWK_DC_KBN() == 1 && !isSameDtlCur) {
						jcPageTable.printToCell(rowNumber, index++, rightStyle, formatNumber(slip.getSWK_CUR_RATE(), RATEKETA));
					} else {
						index++;
					}

					// Steps over column 5, the currency, and column 6, which the description span
					// covers.
					index++;
					index++;

					// Customer
					String strSwkTri = Util.avoidNullNT(slip.getSWK_TRI_CODE()) + " "
						+ Util.avoidNullNT(slip.getSWK_TRI_NAME_S());
					jcPageTable.printToCell(rowNumber, index++, leftStyle, StringUtil.leftBX(strSwkTri, 31));

					jcPageTable.printToCell(rowNumber, index++, leftStyle, Util.avoidNullNT(slip.getSWK_KNR_NAME_S_2()));
					jcPageTable.printToCell(rowNumber, index++, leftStyle, Util.avoidNullNT(slip.getSWK_KNR_NAME_S_5()));

					// Non-accounting detail 2, aligned by its display kind
					if (3 == nonAccountingDetailDivs[1] || 4 == nonAccountingDetailDivs[1]) {
						jcPageTable.printToCell(rowNumber, index, centerStyle, StringUtil.leftBX(
							Util.avoidNullNT(slip.getSWK_HM_2()), 10));
					} else if (1 == nonAccountingDetailDivs[1]) {
						jcPageTable.printToCell(rowNumber, index, rightStyle, StringUtil.leftBX(Util.avoidNullNT(slip
							.getSWK_HM_2()), 10));
					} else if (2 == nonAccountingDetailDivs[1]) {
						jcPageTable.printToCell(rowNumber, index, leftStyle, StringUtil.leftBX(Util.avoidNullNT(slip
							.getSWK_HM_2()), 10));
					}

					jcPageTable.getCell(rowNumber, 1).setBackgroundColor(Color.LIGHT_GRAY);

					setDetailRightBoder(rowNumber, 11);

					break;

				case 2:

					index = 1;
					index++;

					// Breakdown account
					String strSwkUkm = Util.avoidNullNT(slip.getSWK_UKM_CODE()) + " "
						+ Util.avoidNullNT(slip.getSWK_UKM_NAME_S());
					jcPageTable.printToCell(rowNumber, index++, leftStyle, StringUtil.leftBX(strSwkUkm, 31));

					// Debit amount in base currency
					if (slip.getSWK_DC_KBN() == 0) {
						// The base amount is printed and added to the base total for every slip,
						// whatever its currency.
						jcPageTable.printToCell(rowNumber, index++, rightStyle, formatNumber(slip.getSWK_KIN(), baseCurKeta));

						sumDebitJpy = sumDebitJpy.add(slip.getSWK_KIN());
					} else {
						index++;
					}

					// Credit amount in base currency
					if (slip.getSWK_DC_KBN() == 1) {
						jcPageTable.printToCell(rowNumber, index++, rightStyle, formatNumber(slip.getSWK_KIN(), baseCurKeta));

						sumCreditJpy = sumCreditJpy.add(slip.getSWK_KIN());
					} else {
						index++;
					}

					index++;
					index++;

					// Employee
					String strSwkEmp = Util.avoidNullNT(slip.getSWK_EMP_CODE()) + " "
						+ Util.avoidNullNT(slip.getSWK_EMP_NAME_S());
					jcPageTable.printToCell(rowNumber, index++, leftStyle, StringUtil.leftBX(strSwkEmp, 31));

					jcPageTable.printToCell(rowNumber, index++, leftStyle, Util.avoidNullNT(slip.getSWK_KNR_NAME_S_3()));
					jcPageTable.printToCell(rowNumber, index++, leftStyle, Util.avoidNullNT(slip.getSWK_KNR_NAME_S_6()));

					// Non-accounting detail 3, aligned by its display kind
					if (3 == nonAccountingDetailDivs[2] || 4 == nonAccountingDetailDivs[2]) {
						jcPageTable.printToCell(rowNumber, index, centerStyle, StringUtil.leftBX(
							Util.avoidNullNT(slip.getSWK_HM_3()), 10));
					} else if (1 == nonAccountingDetailDivs[2]) {
						jcPageTable.printToCell(rowNumber, index, rightStyle, StringUtil.leftBX(Util.avoidNullNT(slip
							.getSWK_HM_3()), 10));
					} else if (2 == nonAccountingDetailDivs[2]) {
						jcPageTable.printToCell(rowNumber, index, leftStyle, StringUtil.leftBX(Util.avoidNullNT(slip
							.getSWK_HM_3()), 10));
					}

					jcPageTable.getCell(rowNumber, 1).setBackgroundColor(Color.LIGHT_GRAY);

					setDetailRightBoder(rowNumber, 11);

					break;

				case 3:

					// Tax code
					jcPageTable.printToCell(rowNumber, 5, centerStyle, Util.avoidNullNT(slip.getSWK_ZEI_CODE()));

					// Keeps the grey left column running through the fourth row of the block.
					jcPageTable.getCell(rowNumber, 1).setBackgroundColor(Color.LIGHT_GRAY);

					setDetailRightBoder(rowNumber, 11);

					// A normal bottom line closes the block.
					setDetailBottomBoder(rowNumber, 11, true);

					break;

				default:
					break;
			}

			// After the loop rowNumber is four rows past where the slip started.
			rowNumber++;
		}
	}

	/**
	 * Writes the total rows.
	 */
	private void writeSum() {

		// Three total rows use only columns 2 to 5: caption, debit, credit and currency code.
		jcPageTable.printToCell(rowNumber, 2, centerStyle, getWord("C00165"));

		// A zero or null total leaves its cell blank instead of printing 0.
		if (!DecimalUtil.isNullOrZero(sumDebitJpy)) {
			jcPageTable.printToCell(rowNumber, 3, rightStyle, formatNumber(sumDebitJpy, baseCurKeta));
		}

		if (!DecimalUtil.isNullOrZero(sumCreditJpy)) {
			jcPageTable.printToCell(rowNumber, 4, rightStyle, formatNumber(sumCreditJpy, baseCurKeta));
		}

		jcPageTable.printToCell(rowNumber, 5, rightStyle, "");

		jcPageTable.getCell(rowNumber, 1).setBackgroundColor(Color.LIGHT_GRAY);

		// With end 6 the right borders are bold at columns 0, 4 and 5, closing the totals area at
		// the currency column.
		setDetailRightBoder(rowNumber, 6);

		// The bottom line covers columns 1 to 5.
		setDetailBottomBoder(rowNumber, 6, true);
		rowNumber++;

		// Totals of the first foreign currency
		jcPageTable.printToCell(rowNumber, 2, centerStyle, getWord("C01764"));

		if (!DecimalUtil.isNullOrZero(sumDebitInput1)) {
			jcPageTable.printToCell(rowNumber, 3, rightStyle, formatNumber(sumDebitInput1, dtlDecKeta1));
		}

		if (!DecimalUtil.isNullOrZero(sumCreditInput1)) {
			jcPageTable.printToCell(rowNumber, 4, rightStyle, formatNumber(sumCreditInput1, dtlDecKeta1));
		}

		// Shows slot 1's currency code, which is empty when the company had no foreign-currency
		// slip.
		jcPageTable.printToCell(rowNumber, 5, centerStyle, dtlCurCode1);

		jcPageTable.getCell(rowNumber, 1).setBackgroundColor(Color.LIGHT_GRAY);

		setDetailRightBoder(rowNumber, 6);

		setDetailBottomBoder(rowNumber, 6, true);

		rowNumber++;

		// Totals of the second foreign currency
		jcPageTable.printToCell(rowNumber, 2, centerStyle, getWord("C01765"));

		if (!DecimalUtil.isNullOrZero(sumDebitInput2)) {
			jcPageTable.printToCell(rowNumber, 3, rightStyle, formatNumber(sumDebitInput2, dtlDecKeta2));
		}

		if (!DecimalUtil.isNullOrZero(sumCreditInput2)) {
			jcPageTable.printToCell(rowNumber, 4, rightStyle, formatNumber(sumCreditInput2, dtlDecKeta2));
		}

		jcPageTable.printToCell(rowNumber, 5, centerStyle, dtlCurCode2);

		jcPageTable.getCell(rowNumber, 1).setBackgroundColor(Color.LIGHT_GRAY);

		setDetailRightBoder(rowNumber, 6);

		// false gives the last total row a bold bottom line.
		setDetailBottomBoder(rowNumber, 6, false);

		rowNumber++;

		// The row after the totals is collapsed to 0.001 cm.
		jcPageTable.getRow(rowNumber).setHeight(new JCUnit.Measure(JCUnit.CM, 0.001));

	}

	/**
	 * Writes empty slip blocks of four rows each.
	 * @param emptyRow number of empty blocks
	 */
	private void writeEmptyCell(int emptyRow) {

		// A zero or negative count, such as -1 after a company ends on a full page, writes
		// nothing.
		if (emptyRow <= 0) {
			return;
		}

		// Each empty block is four rows, like a slip block, so padded pages keep the same grid;
		// two blocks write eight rows.
		for (int k = 0; k < emptyRow; k++) {

			for (int i = 0; i < 4; i++) {

				// An empty string creates the cell so its background and borders can be set.
				jcPageTable.printToCell(rowNumber, 1, leftStyle, "");

				jcPageTable.getCell(rowNumber, 1).setBackgroundColor(Color.LIGHT_GRAY);

				// Same bold and normal right lines as a filled slip row.
				setDetailRightBoder(rowNumber, 11);

				if (k == (emptyRow - 1) && i == 3) {
					// Last row gets a bold bottom line
					setDetailBottomBoder(rowNumber, 11, false);

					rowNumber++;

				} else {

					// A normal line ends each block except the last, so with two blocks row 4 gets
					// a normal line and row 8 a bold one.
					if (i == 3) {
						setDetailBottomBoder(rowNumber, 11, true);
					}

					rowNumber++;
				}
			}
		}

	}

	/**
	 * Sets the borders of the detail table headers.
	 * @param header header table
	 */
	private void setHeaderBoder(JCPageTable header) {

		// Row 1 of the captions draws no borders of its own; its lines come from the cells set
		// below.
		header.getRow(1).setBorderStyle(nonLineStyle);

		// Columns 1 to 10: row 0's bold bottom is the thick line above the captions, row 2's
		// normal bottom the line below them.
		for (int cols = 1; cols < 11; cols++) {
			header.getCell(0, cols).setBottomBorderStyle(boldLineStyle);
			header.getCell(2, cols).setBottomBorderStyle(nomalLineStyle);
		}

		for (int row = 1; row < 3; row++) {
			for (int cols = 0; cols < 11; cols++) {
				// Bold at columns 0, 4 and 10, the same columns setDetailRightBoder uses with end
				// 11, so caption and body lines meet.
				if (cols == 0 || cols == 4 || cols == 10) {
					header.getCell(row, cols).setRightBorderStyle(boldLineStyle);

				} else {

					header.getCell(row, cols).setRightBorderStyle(nomalLineStyle);

				}

			}
		}
	}

	/**
	 * Draws a normal bottom line under a range of cells.
	 * @param row row
	 * @param fCell first column
	 * @param lCell column after the last
	 */
	private void setBottomBorder(int row, int fCell, int lCell) {

		// lCell is exclusive, so (5, 1, 11) underlines columns 1 to 10.
		for (int i = fCell; i < lCell; i++) {

			jcPageTable.getCell(row, i).setBottomBorderStyle(nomalLineStyle);

		}

	}

	/**
	 * Draws a normal right line on the given cells.
	 * @param row row
	 * @param cols columns
	 */
	private void setRightBorder(int row, int[] cols) {

		for (int i = 0; i < cols.length; i++) {

			// Each listed column gets a normal right line; other columns keep their current
			// borders.
			jcPageTable.getCell(row, cols[i]).setRightBorderStyle(nomalLineStyle);

		}
	}

	/**
	 * Draws the right lines of a detail row.
	 * @param row row
	 * @param end number of columns
	 */
	private void setDetailRightBoder(int row, int end) {

		for (int cols = 0; cols < end; cols++) {

			// The last column, end - 1, is bold: column 10 for detail rows with end 11, column 5
			// for total rows with end 6.
			if (cols == 0 || cols == 4 || cols == end - 1) {
				jcPageTable.getCell(row, cols).setRightBorderStyle(boldLineStyle);

			} else {

				jcPageTable.getCell(row, cols).setRightBorderStyle(nomalLineStyle);

			}

		}
	}

	/**
	 * Draws the bottom line of a detail row.
	 * @param row row
	 * @param end number of columns
	 * @param styleFlg true: normal line, false: bold line
	 */
	private void setDetailBottomBoder(int row, int end, boolean styleFlg) {

		// Starts at column 1, so the edge column 0 never gets a bottom line.
		for (int cols = 1; cols < end; cols++) {

			if (styleFlg) {

				jcPageTable.getCell(row, cols).setBottomBorderStyle(nomalLineStyle);

			} else {

				jcPageTable.getCell(row, cols).setBottomBorderStyle(boldLineStyle);

			}

		}
	}

	/**
	 * Formats a number; null is formatted as zero.
	 * @param value value
	 * @param strDigit decimal digits
	 * @return formatted number
	 */
	private String formatNumber(BigDecimal value, String strDigit) {

		// A null or empty digit string formats with zero decimal places.
		int digit = 0;

		if (!Util.isNullOrEmpty(strDigit)) {
			// A digit string that is not a number makes Integer.valueOf throw
			// NumberFormatException.
			digit = Integer.valueOf(strDigit);
		}

		// A null amount is shown as zero with the requested digits.
		if (value == null) {
			return NumberFormatUtil.formatNumber(BigDecimal.ZERO, digit);
		}

		return NumberFormatUtil.formatNumber(value, digit);
	}

	/**
	 * Counts the pages, 7 slips per page, with a new page for each company.
	 * @param lst slips to print
	 */
	private void getPageCount(List<ApSlipUnit> lst) {
		// rowCount counts the slips of the current company; kaiPageCount is that company's page
		// count.
		int rowCount = 0;

		int kaiPageCount = 0;

		ApSlipUnit apSlipUnit0 = lst.get(0);

		// The first slip's company code must not be null, as equals is called on it.
		String kaiCode = apSlipUnit0.getKAI_CODE();

		for (ApSlipUnit bean : lst) {

			rowCount++;

			if (!kaiCode.equals(bean.getKAI_CODE())) {
				// The slip that triggered the change belongs to the new company, so it is taken
				// back from the old count.
				rowCount--;
				// Pages per company round up: nine slips give 9 / 7 + 1 = 2 pages, seven slips
				// exactly 1.
				if (rowCount % 7 == 0) {
					kaiPageCount = rowCount / 7;
				} else {
					kaiPageCount = (rowCount / 7) + 1;
				}

				pageCount = pageCount + kaiPageCount;

				// Starts at 1 to count the slip that triggered the change.
				rowCount = 1;

				kaiCode = bean.getKAI_CODE();
			}
		}

		// The last company is counted after the loop; nine slips of one company then three of
		// another give 2 + 1 = 3 pages, matching where setDocument breaks pages.
		if (rowCount % 7 == 0) {
			kaiPageCount = rowCount / 7;
		} else {
			kaiPageCount = (rowCount / 7) + 1;
		}

		pageCount = pageCount + kaiPageCount;
	}

}
