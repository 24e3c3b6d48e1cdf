/*
 * Lays out a paged slip listing with the JClass page classes: each page gets a title, a header
 * table of slip fields set through the setters, a detail table of up to MAX_COUNT entries of three
 * table rows each, and a three-row total block. getBaseDocument drives the flow, starting a new
 * page group whenever the company code at row index 46 changes and padding short pages with blank
 * entries. writeRow and makeSum share running debit, credit and two foreign-currency totals
 * through instance fields, which init clears per company. Setters must run before getBaseDocument,
 * since makePageTitle reads their fields on every page.
 */
package jp.co.zaltefen.trans.account.gl.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDocument;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.common.util.AccountUtil;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Relies on ReportLayout for the document field, getWord and the create*Style factories used by
 * the field initializers below. All layout state (current table, entry count, totals, currency
 * slots, page counters) lives in instance fields shared by getBaseDocument, makePageTitle,
 * makejcPageTable, writeRow and makeSum.
 */
public class InputApSlipListReport extends ReportLayout {

	/**
	 * Entries per page. Each entry takes three detail-table rows, because writeRow fills nRowNum
	 * to nRowNum+2 with nRowNum = 3 * row, so a full page uses table rows 0 to 20 and its total
	 * block starts at row 21. getBaseDocument's company-change padding uses a literal 7 rather
	 * than this constant, so both must change together.
	 */
	protected static final int MAX_COUNT = 7;

	/**
	 * Point size passed to every create*Style call below except the one for currentStyle.
	 */
	protected static final int FONT_SIZE = 8;

	/**
	 * Copied from the inherited document in the constructor; every JCFlow and JCPageTable in this
	 * class is created on it.
	 */
	protected JCDocument jcDocument = null;

	/**
	 * Holds whichever table is being filled: makePageTitle assigns the header table,
	 * makejcPageTable then replaces it with the detail table, and init sets it to null. writeRow,
	 * makeSum and writeBottomBorderRow all draw into it, so they need makejcPageTable to have run
	 * first for the current page.
	 */
	protected JCPageTable jcPageTable = null;

	/**
	 * Number of entries on the current page, blank padding entries included; the first table row
	 * of an entry is 3 * row. Reset to 0 on each page break and by init.
	 */
	protected int row = 0;

	/**
	 * Running total of the index-18 amounts of debit rows (index 53 = "0") over every page of the
	 * current company; makeSum prints it with baseDecbeta decimals and init clears it.
	 */
	protected double debtorSum = 0d;

	/**
	 * Running total of the index-21 amounts of credit rows (index 53 = "1"), handled like
	 * debtorSum.
	 */
	protected double creditorSum = 0d;

	/**
	 * Debit and credit totals (this field and creditorSum1) for the first foreign currency, the
	 * one held in curCodeOld; they are printed on the second row of the total block.
	 */
	protected double debtorSum1 = 0d;

	protected double creditorSum1 = 0d;

	/**
	 * Debit and credit totals for the second foreign currency, held in curCodeNew, printed on the
	 * third total row. Amounts in any third foreign currency are added to no total.
	 */
	protected double debtorSum2 = 0d;

	protected double creditorSum2 = 0d;

	/**
	 * Decimal places for the first foreign currency, taken from index 75 of the latest row in that
	 * currency. makeSum reads this field directly instead of taking it as a parameter.
	 */
	protected int nDecKeta1 = 0;

	/**
	 * Decimal places for the second foreign currency, set the same way as nDecKeta1.
	 */
	protected int nDecKeta2 = 0;

	/**
	 * True until the first foreign-currency row of the company; writeRow then stores that row's
	 * code in curCodeOld and clears the flag, so later foreign rows are sorted into the old or new
	 * slot.
	 */
	protected boolean sumFlag = true;

	/**
	 * Passed to makeSum as printSums: true for the block that closes a company or the data, false
	 * at a page break inside a company, where the page gets an empty total frame while the totals
	 * keep running.
	 */
	protected boolean sumFlag1 = true;

	/**
	 * True while no entry has been written since the last company change. On the next company
	 * change getBaseDocument checks it to decide whether the previous company's last page needs
	 * padding and a printed total block. It has package access, unlike the fields around it.
	 */
	boolean sumFlag2 = true;

	/**
	 * Code of the first foreign currency seen for the company, meaning a code that is set at index
	 * 15 and differs from keyCurr. It starts as "" but init sets it to null; makeSum handles both
	 * through Util.isNullOrEmpty and Util.avoidNull.
	 */
	protected String curCodeOld = "";

	/**
	 * Code of the second foreign currency; the slot is taken by the first code that differs from
	 * curCodeOld while this slot is still unset.
	 */
	protected String curCodeNew = "";

	/**
	 * Page number within the current company: setTotalPageCount resets it to 0 and each
	 * makePageTitle adds one before printing it, so the first page shows 1. writeRow also uses it
	 * to number entries across pages.
	 */
	protected int pageCount = 0;

	/**
	 * Page count of the current company as computed by setTotalPageCount; printed after the slash
	 * in the page number.
	 */
	protected int totalPageCount = 0;

	/**
	 * Style of the title line printed through the flow; makePageTitle turns on underlining on this
	 * shared object each time it runs.
	 */
	protected JCTextStyle currentStyle = createCurrentStyle();

	/**
	 * The plain centre, left and right styles are used in makePageTitle and makeSum; the mc*
	 * styles below are used only by writeRow for the detail rows.
	 */
	protected JCTextStyle centerStyle = createCenterStyle(FONT_SIZE);

	protected JCTextStyle leftStyle = createLeftStyle(FONT_SIZE);

	protected JCTextStyle rightStyle = createRightStyle(FONT_SIZE);

	protected JCTextStyle mcCenterStyle = createCenterStyle(FONT_SIZE);

	protected JCTextStyle mcLeftStyle = createLeftStyle(FONT_SIZE);

	protected JCTextStyle mcRightStyle = createRightStyle(FONT_SIZE);

	/**
	 * Used only for the column labels of the detail table header in makejcPageTable.
	 */
	protected JCTextStyle columnStyle = createColumnStyle(FONT_SIZE);

	/**
	 * Thin rule for ordinary cell borders. nonlineStyle hides a border, and boldLineStyle marks
	 * the outer frame and the separators after columns 0, 4 and 10 of the detail table.
	 */
	protected JCDrawStyle lineStyle = createNomalLineStyle();

	/**
	 * Centred style for the labels and currency codes in the total block drawn by makeSum.
	 */
	protected JCTextStyle bottomCenter = createCenterStyle(FONT_SIZE);

	protected JCDrawStyle nonlineStyle = createNonLineStyle();

	protected JCDrawStyle boldLineStyle = createBoldLineStyle();

	/**
	 * Labels are looked up once through the inherited getWord when the object is built; instance
	 * initializers run after super(lang, isDirect, 1) returns, so these calls come after the
	 * superclass constructor.
	 */
	protected String strDenDay = getWord("C00599");

	protected String strInDept = getWord("C01280");

	protected String strCompany = getWord("C00053");

	protected String strDenNo = getWord("C00605");

	protected String strInUser = getWord("C01278");

	protected String strSeiNo = getWord("C01708");

	protected String strDenTeK = getWord("C00569");

	protected String strTri = getWord("C01690");

	protected String strPaymentTerms = getWord("C00238");

	protected String strAccount = getWord("C01639");

	protected String strPaymentMethod = getWord("C00233");

	protected String strDrawingBank = getWord("C01634");

	protected String strPaymentMoney = getWord("C00229");

	protected String strPaymentDate = getWord("C01098");

	protected String strModify = getWord("C01760");

	protected String strNumberOfTimes = getWord("C01761");

	protected String StrApproval = getWord("C01762");

	protected String strPage = getWord("C01585");

	protected String strProDay = getWord("C00902");

	protected String strTime = getWord("C00903");

	protected String strKeyCurr = getWord("C00907");

	/**
	 * Combined label for detail column 2, three words joined by "/". setKmkName replaces it, which
	 * affects only detail tables created afterwards by makejcPageTable.
	 */
	protected String strKmkName = getWord("C00077") + "/" + getWord("C00487") + "/" + getWord("C00025");

	protected String strJfSum = getWord("C01557");

	protected String strDfSum = getWord("C01559");

	/**
	 * Detail header label for column 5: a word, ten spaces, then two words joined by "/".
	 */
	protected String strCurZen = getWord("C00371") + "          " + getWord("C00431") + "/" + getWord("C00312");

	protected String strGyoTek = getWord("C00119");

	protected String strDepTriEmp = getWord("C00863") + "/" + getWord("C00408") + "/" + getWord("C00246");

	/**
	 * Header labels for detail columns 8 and 9, which list three values each (indices 29, 31, 33
	 * and 35, 37, 39).
	 */
	protected String strManagement123 = getWord("C00094") + "1/2/3";

	protected String strManagement456 = getWord("C00094") + "4/5/6";

	/**
	 * Header label of detail column 10, whose three sub-rows show indices 41, 42 and 43.
	 */
	protected String strTOGETU2 = getWord("C01763");

	/**
	 * Labels of the three total rows in makeSum: this one for the key-currency totals, then
	 * ForeignCurrency1 and ForeignCurrency2 for the first and second foreign currency.
	 */
	protected String strTotal = getWord("C00165");

	protected String ForeignCurrency1 = getWord("C01764");

	protected String ForeignCurrency2 = getWord("C01765");

	/**
	 * Printed through the flow above each header table by makePageTitle.
	 */
	protected String title = "";

	protected String processDate = "";

	protected String time = "";

	/**
	 * Key currency of the current company; getBaseDocument reloads it from index 91 on each
	 * company change. writeRow compares index 15 against it to decide which amounts and rates are
	 * shown and which rows count as foreign.
	 */
	protected String keyCurr = "";

	/**
	 * Decimal places for the total row and the inHohKin amount in header row 9; setBaseDecbeta
	 * changes it only for numeric input.
	 */
	protected int baseDecbeta = 0;

	/**
	 * Company name, reloaded from index 92 on each company change and printed in header row 0 and
	 * row 4.
	 */
	protected String kaiNameS = "";

	protected String swkDenDate = "";

	protected String swkIraiDepCode = "";

	protected String depNameS = "";

	/**
	 * Code of the company whose pages are being built; a row whose index 46 is not equal to it by
	 * equals starts a new company group in getBaseDocument.
	 */
	protected String kaiCode = "";

	protected String swkDenNo = "";

	protected String swkUpdCnt = "";

	protected String swkIraiEmpCode = "";

	protected String empNameS = "";

	protected String swkSeiNo = "";

	protected String swkTekCode = "";

	protected String swkTek = "";

	/**
	 * Decimal places for inSihaKin in header row 9, kept apart from baseDecbeta.
	 */
	protected int baseDecbet = 0;

	/**
	 * Compared with keyCurr in makePageTitle: when equal, the currency, rate and foreign amount
	 * cells of header row 9 stay empty.
	 */
	protected String swkCurCode = "";

	protected String triCode = "";

	protected String triName = "";

	protected String tjkCode = "";

	protected String sihaBank = "";

	protected String hohCode = "";

	protected String hohName = "";

	protected String curecode = "";

	/**
	 * inSihaKin, rate and inHohKin are kept as text and only formatted by
	 * NumberFormatUtil.formatNumber when the header is drawn.
	 */
	protected String inSihaKin = "";

	protected String rate = "";

	protected String inHohKin = "";

	protected String sihaKbn = "";

	protected String horyuKmn = "";

	protected String sihaDate = "";

	protected String bankName = "";

	/**
	 * inHohKin is printed in the header only while kaiCode equals this code.
	 */
	protected String baseKaiCode = "";

	/**
	 * The third superclass argument is passed as given; the inherited document is then copied into
	 * jcDocument so every flow and table below uses the same document.
	 */
	public InputApSlipListReport(String lang, boolean isDirect) throws TException {
		super(lang, isDirect, 1);
		this.jcDocument = document;
	}

	/**
	 * Expects a list of Lists, each holding one slip line with at least 93 entries, since index 92
	 * is read. Each change of index 46 closes the current company group and opens a new one with
	 * fresh totals, so one company's rows are expected to be adjacent, while setTotalPageCount
	 * counts every row of the list that carries the code.
	 */
	public void getBaseDocument(List dataList) throws EndOfFrameException {
		// Clears totals and sets jcPageTable to null, so the first row goes through one of the two
		// branches below that build a new title and detail table.
		this.init();

		// One flow for the whole run; tables are printed into it, with newPage between pages.
		JCFlow jcFlow = new JCFlow(jcDocument);
		jcFlow.setCurrentTextStyle(currentStyle);

		// For each row, a page or company break is handled first, then writeRow adds the entry and
		// row counts it.
		for (int i = 0; i < dataList.size(); i++) {
			List lstRow = (List) dataList.get(i);
			// A different company code starts a new group: the company name and key currency for
			// its header come from this row.
			if (!kaiCode.equals(lstRow.get(46))) {
				kaiCode = Util.avoidNull(lstRow.get(46));
				kaiNameS = Util.avoidNull(lstRow.get(92));
				keyCurr = Util.avoidNull(lstRow.get(91));
				// Must follow the kaiCode update because it counts the rows carrying the new code;
				// it also resets pageCount to 0.
				setTotalPageCount(dataList);

				// Skipped for the first company, where sumFlag2 is still true from init; otherwise
				// the previous company's last page is padded and closed before the new group
				// starts.
				if (sumFlag2 == false) {
					// fill the rest of the previous company's page with empty rows
					int blackRow = 7 - row;
					// The 92 single spaces cover every index writeRow reads, the highest being 91.
					// Index 53 and index 15 hold a space, so padding prints no amount and adds
					// nothing to any total.
					List<String> list = new ArrayList<String>();
					for (int j = 0; j < 92; j++) {
						list.add(" ");
					}
					for (int j = 0; j < blackRow; j++) {
						writeRow(3 * row, list);
						row++;
					}
					// Skipped when the page was already full; the call after makeSum draws the
					// same bold line in either case.
					if (blackRow != 0) {
						writeBottomBorderRow(3 * (row - 1) + 2);
					}
					// printSums true: the previous company's running totals go into the block
					// right under its last entry, at table row 3 * row, which is 21 once the page
					// is padded.
					sumFlag1 = true;
					makeSum(3 * row,
						this.debtorSum,
						this.creditorSum,
						this.debtorSum1,
						this.debtorSum2,
						this.creditorSum1,
						this.creditorSum2,
						this.curCodeOld,
						this.curCodeNew,
						sumFlag1);
					// Bold line under the last sub-row of the last entry, row 20 when row is 7,
					// applied again after makeSum.
					writeBottomBorderRow(3 * (row - 1) + 2);
				}
				// Marks the new group as having no entry until its first writeRow.
				sumFlag2 = true;
				// Null only for the first company, since init has just cleared it; otherwise the
				// finished table of the previous company is printed, a new page begins, and init
				// clears totals, currency slots and jcPageTable for the new company.
				if (jcPageTable != null) {
					jcFlow.print(jcPageTable);
					jcFlow.newPage();
					row = 0;
					this.init();
				}

				// makePageTitle builds the header table in jcPageTable and prints the title; the
				// header is printed next, and only then may makejcPageTable reassign jcPageTable
				// to the detail table.
				this.makePageTitle(jcFlow);
				jcFlow.print(jcPageTable);
				this.makejcPageTable();
			} else if (row % MAX_COUNT == 0) {
				if (jcPageTable != null) {
					// A page break inside a company: the total block is drawn with printSums
					// false, so only its frame and labels appear. row returns to 0 but the totals
					// carry on to the next page because init is not called.
					sumFlag1 = false;
					makeSum(3 * row,
						this.debtorSum,
						this.creditorSum,
						this.debtorSum1,
						this.debtorSum2,
						this.creditorSum1,
						this.creditorSum2,
						this.curCodeOld,
						this.curCodeNew,
						sumFlag1);
					writeBottomBorderRow(3 * (row - 1) + 2);
					jcFlow.print(jcPageTable);
					jcFlow.newPage();
					row = 0;
				}
				// Each page repeats the title and the header with the same header field values;
				// only the page number changes.
				this.makePageTitle(jcFlow);
				jcFlow.print(jcPageTable);
				this.makejcPageTable();
			}
			// nRowNum is the first of the entry's three table rows: entry 0 uses rows 0 to 2,
			// entry 6 rows 18 to 20.
			writeRow(3 * row, lstRow);
			sumFlag2 = false;
			row++;

			// On the last data row: a page filled exactly (row 7, so row % MAX_COUNT is 0) needs
			// no padding and the loop ends; otherwise the page is padded up to MAX_COUNT entries.
			if (i == dataList.size() - 1 && row % MAX_COUNT < MAX_COUNT) {
				if (row % MAX_COUNT == 0) {
					break;
				}
				// fill the rest of the last page with empty rows
				int blackRow = MAX_COUNT - (row);
				List<String> list = new ArrayList<String>();
				for (int j = 0; j < 92; j++) {
					list.add(" ");
				}
				for (int j = 0; j < blackRow; j++) {
					writeRow(3 * row, list);
					row++;
				}
				// Bold line under the last padded entry, table row 20.
				writeBottomBorderRow(3 * (row - 1) + 2);
			}
		}
		// Closes the last company with printed totals. jcPageTable must exist here, so dataList
		// needs at least one row; with none it is still null from init.
		sumFlag1 = true;
		makeSum(3 * row,
			this.debtorSum,
			this.creditorSum,
			this.debtorSum1,
			this.debtorSum2,
			this.creditorSum1,
			this.creditorSum2,
			this.curCodeOld,
			this.curCodeNew,
			sumFlag1);
		writeBottomBorderRow(3 * (row - 1) + 2);
		// Only the final detail table is printed here; earlier tables were printed at each page or
		// company break.
		jcFlow.print(jcPageTable);
	}

	/**
	 * Prints the title through the flow and builds, but does not print, a 16-column header table
	 * in jcPageTable filled from the header fields and the page counter. It increments pageCount,
	 * so calling it once per page keeps the page numbers right.
	 */
	protected void makePageTitle(JCFlow jcFlow) {
		// setUnderlining(2) changes the shared currentStyle object before the flow takes it as its
		// current style.
		currentStyle.setUnderlining(2);
		jcFlow.setCurrentTextStyle(currentStyle);
		jcFlow.print(title);

		// 16 columns of 2.55 cm unless set below. Columns 0 and 15 get zero width, and the widths
		// of columns 1 to 14 add up to 25.9 cm.
		jcPageTable =
			new JCPageTable(jcDocument, 16, new JCUnit.Measure(JCUnit.CM, 2.55));

		jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 0));
		jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 2.25));
		jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 2.25));
		jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 2.25));
		jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 2.3));
		jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2.25));
		jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 0.65));
		jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 1.3));
		jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 1.35));
		jcPageTable.setColumnWidth(9, new JCUnit.Measure(JCUnit.CM, 2.65));
		jcPageTable.setColumnWidth(10, new JCUnit.Measure(JCUnit.CM, 2.65));
		jcPageTable.setColumnWidth(11, new JCUnit.Measure(JCUnit.CM, 0.9));
		jcPageTable.setColumnWidth(12, new JCUnit.Measure(JCUnit.CM, 1.7));
		jcPageTable.setColumnWidth(13, new JCUnit.Measure(JCUnit.CM, 1.7));
		jcPageTable.setColumnWidth(14, new JCUnit.Measure(JCUnit.CM, 1.7));
		jcPageTable.setColumnWidth(15, new JCUnit.Measure(JCUnit.CM, 0));

		// All borders start hidden; each labelled block below switches on thin rules cell by cell.
		jcPageTable.setAllBorders(nonlineStyle);
		// spanCells takes row, column, rows, columns: row 0 joins columns 0 to 4 for the company
		// name and 6 to 9 for the slip date, and the spans in rows 4 to 11 give the value cells
		// the widths their label/value pairs print into.
		jcPageTable.spanCells(0, 0, 1, 5);
		jcPageTable.spanCells(0, 6, 1, 4);
		jcPageTable.spanCells(0, 11, 1, 1);
		jcPageTable.spanCells(0, 12, 1, 1);
		jcPageTable.spanCells(1, 11, 1, 3);
		jcPageTable.spanCells(2, 11, 1, 1);
		jcPageTable.spanCells(2, 12, 1, 1);
		jcPageTable.spanCells(3, 1, 1, 10);
		jcPageTable.spanCells(3, 11, 1, 1);
		jcPageTable.spanCells(3, 12, 1, 1);

		jcPageTable.spanCells(4, 10, 1, 1);
		jcPageTable.spanCells(4, 11, 1, 1);
		jcPageTable.spanCells(4, 12, 1, 1);

		jcPageTable.spanCells(4, 1, 1, 1);
		jcPageTable.spanCells(4, 2, 1, 1);
		jcPageTable.spanCells(4, 3, 1, 2);
		jcPageTable.spanCells(4, 5, 1, 1);
		jcPageTable.spanCells(4, 6, 1, 2);
		jcPageTable.spanCells(4, 8, 1, 3);
		
		jcPageTable.spanCells(5, 1, 1, 1);
		jcPageTable.spanCells(5, 2, 1, 2);
		jcPageTable.spanCells(5, 4, 1, 1);
		jcPageTable.spanCells(5, 5, 1, 1);
		jcPageTable.spanCells(5, 6, 1, 2);
		jcPageTable.spanCells(5, 8, 1, 3);
		
		jcPageTable.spanCells(6, 1, 1, 1);
		jcPageTable.spanCells(6, 2, 1, 3);
		jcPageTable.spanCells(6, 5, 1, 1);
		jcPageTable.spanCells(6, 6, 1, 2);
		jcPageTable.spanCells(6, 8, 1, 3);

		jcPageTable.spanCells(7, 1, 1, 1);
		jcPageTable.spanCells(7, 2, 1, 1);
		jcPageTable.spanCells(7, 3, 1, 8);
		jcPageTable.spanCells(7, 12, 1, 1);

		jcPageTable.spanCells(9, 1, 1, 1);
		jcPageTable.spanCells(9, 2, 1, 1);
		jcPageTable.spanCells(9, 3, 1, 2);
		jcPageTable.spanCells(9, 5, 1, 1);
		jcPageTable.spanCells(9, 6, 1, 1);
		jcPageTable.spanCells(9, 7, 1, 2);
		jcPageTable.spanCells(9, 9, 1, 1);
		jcPageTable.spanCells(9, 10, 1, 1);
		
		jcPageTable.spanCells(10, 1, 1, 1);
		jcPageTable.spanCells(10, 2, 1, 2);
		jcPageTable.spanCells(10, 5, 1, 1);
		jcPageTable.spanCells(10, 6, 1, 2);
		jcPageTable.spanCells(10, 8, 1, 3);
		
		jcPageTable.spanCells(11, 1, 1, 1);
		jcPageTable.spanCells(11, 2, 1, 3);
		jcPageTable.spanCells(11, 5, 1, 1);
		jcPageTable.spanCells(11, 6, 1, 4);
		jcPageTable.spanCells(11, 10, 1, 1);

		jcPageTable.getCell(1, 10).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
		jcPageTable.getCell(2, 10).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
		jcPageTable.getCell(3, 10).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
		jcPageTable.getCell(4, 10).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));

		jcPageTable.printToCell(0, 0, leftStyle, kaiNameS);
		// Dashes in swkDenDate become slashes, so a yyyy-MM-dd value prints as yyyy/MM/dd.
		jcPageTable.printToCell(0, 6, leftStyle, strDenDay + " " + swkDenDate.replaceAll("-", "/"));

		// Right rules on the zero-width column 0 form the left edge of the framed rows 4 to 7 and
		// 9 to 11.
		jcPageTable.getCell(4, 0).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(5, 0).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(6, 0).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(7, 0).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(9, 0).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(10, 0).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(11, 0).setRightBorderStyle(lineStyle);

		// Each block pairs a grey label cell with its value cells and thin rules on their right
		// and bottom; this label is passed through StringUtil.leftBX with 14.
		jcPageTable.printToCell(4, 1, centerStyle, StringUtil.leftBX(strInDept, 14));
		jcPageTable.getCell(4, 1).setBackgroundColor(Color.LIGHT_GRAY);
		jcPageTable.printToCell(4, 2, leftStyle, swkIraiDepCode);
		jcPageTable.printToCell(4, 3, leftStyle, depNameS);
		jcPageTable.getCell(4, 1).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(4, 1).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(4, 2).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(4, 3).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(4, 3).setRightBorderStyle(lineStyle);
		jcPageTable.printToCell(4, 5, centerStyle, strCompany);
		jcPageTable.getCell(4, 5).setBackgroundColor(Color.LIGHT_GRAY);
		jcPageTable.printToCell(4, 6, leftStyle, kaiCode);
		jcPageTable.printToCell(4, 8, leftStyle, kaiNameS);
		jcPageTable.getCell(4, 5).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(4, 5).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(4, 6).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(4, 8).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(4, 8).setRightBorderStyle(lineStyle);

		jcPageTable.printToCell(5, 1, centerStyle, strDenNo);
		jcPageTable.getCell(5, 1).setBackgroundColor(Color.LIGHT_GRAY);
		jcPageTable.printToCell(5, 2, leftStyle, swkDenNo);
		// The update count is printed between the strModify and strNumberOfTimes words.
		jcPageTable.printToCell(5, 4, leftStyle, strModify + swkUpdCnt + strNumberOfTimes);
		jcPageTable.getCell(5, 1).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(5, 1).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(5, 2).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(5, 4).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(5, 4).setRightBorderStyle(lineStyle);

		jcPageTable.printToCell(5, 5, centerStyle, strInUser);
		jcPageTable.getCell(5, 5).setBackgroundColor(Color.LIGHT_GRAY);
		jcPageTable.printToCell(5, 6, leftStyle, swkIraiEmpCode);
		jcPageTable.printToCell(5, 8, leftStyle, empNameS);
		jcPageTable.getCell(5, 5).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(5, 5).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(5, 6).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(5, 7).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(5, 8).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(5, 8).setRightBorderStyle(lineStyle);

		jcPageTable.printToCell(6, 1, centerStyle, strSeiNo);
		jcPageTable.getCell(6, 1).setBackgroundColor(Color.LIGHT_GRAY);
		jcPageTable.printToCell(6, 2, leftStyle, swkSeiNo);
		jcPageTable.getCell(6, 1).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(6, 1).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(6, 2).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(6, 2).setRightBorderStyle(lineStyle);

		jcPageTable.getCell(6, 5).setBottomBorderStyle(lineStyle);
		jcPageTable.printToCell(6, 5, centerStyle, strPaymentDate);
		jcPageTable.getCell(6, 5).setBackgroundColor(Color.LIGHT_GRAY);
		jcPageTable.getCell(6, 5).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(6, 5).setBottomBorderStyle(lineStyle);
		// sihaDate is printed as given; sihaKbn already holds the word chosen in setSihaKbn.
		jcPageTable.printToCell(6, 6, centerStyle, this.sihaDate);
		jcPageTable.printToCell(6, 8, centerStyle, sihaKbn);
		jcPageTable.getCell(6, 6).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(6, 6).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(6, 7).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(6, 7).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(6, 8).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(6, 8).setRightBorderStyle(lineStyle);

		jcPageTable.printToCell(7, 1, centerStyle, strDenTeK);
		jcPageTable.getCell(7, 1).setBackgroundColor(Color.LIGHT_GRAY);
		jcPageTable.printToCell(7, 2, leftStyle, swkTekCode);
		jcPageTable.printToCell(7, 3, leftStyle, swkTek);
		jcPageTable.getCell(7, 1).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(7, 1).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(7, 2).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(7, 3).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(7, 3).setRightBorderStyle(lineStyle);

		// Row 8 is a 4-point spacer whose bottom rules over columns 1 to 10 form the top line of
		// the block in rows 9 to 11.
		jcPageTable.getRow(8).setHeight(new JCUnit.Measure(JCUnit.POINTS, 4));
		jcPageTable.getCell(8, 1).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(8, 2).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(8, 3).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(8, 4).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(8, 5).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(8, 6).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(8, 7).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(8, 8).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(8, 9).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(8, 10).setBottomBorderStyle(lineStyle);

		jcPageTable.printToCell(9, 1, centerStyle, strTri);
		jcPageTable.getCell(9, 1).setBackgroundColor(Color.LIGHT_GRAY);
		jcPageTable.getCell(9, 1).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(9, 1).setBottomBorderStyle(lineStyle);
		jcPageTable.printToCell(9, 2, leftStyle, triCode);
		// triName is made non-null by Util.avoidNull and passed through StringUtil.leftBX with 30.
		jcPageTable.printToCell(9, 3, leftStyle, StringUtil.leftBX(Util.avoidNull(triName), 30));
		jcPageTable.getCell(9, 2).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(9, 3).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(9, 3).setRightBorderStyle(lineStyle);

		jcPageTable.printToCell(9, 5, centerStyle, strPaymentMoney);
		jcPageTable.getCell(9, 5).setBackgroundColor(Color.LIGHT_GRAY);
		jcPageTable.getCell(9, 5).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(9, 5).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(9, 6).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(9, 6).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(9, 8).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(9, 8).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(9, 9).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(9, 9).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(9, 10).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(9, 10).setRightBorderStyle(lineStyle);

		// The payment amount appears only for the company matching baseKaiCode, formatted with
		// baseDecbeta decimals.
		if (kaiCode.equals(baseKaiCode)) {
			jcPageTable.printToCell(9, 10, rightStyle, NumberFormatUtil.formatNumber(inHohKin, baseDecbeta));
		} else {
			jcPageTable.printToCell(9, 10, rightStyle, "");
		}

		// When the slip currency is the key currency, the currency, rate and foreign amount cells
		// stay empty; otherwise the rate is shown with 4 decimals and inSihaKin with baseDecbet
		// decimals.
		if (swkCurCode.equals(keyCurr)) {
			jcPageTable.printToCell(9, 6, leftStyle, "");
			jcPageTable.printToCell(9, 8, leftStyle, "");
			jcPageTable.printToCell(9, 9, leftStyle, "");

		} else {
			jcPageTable.printToCell(9, 6, leftStyle, curecode);
			jcPageTable.printToCell(9, 8, rightStyle, NumberFormatUtil.formatNumber(rate, 4));
			jcPageTable.printToCell(9, 9, rightStyle, NumberFormatUtil.formatNumber(inSihaKin, baseDecbet));
		}

		jcPageTable.printToCell(10, 1, centerStyle, strPaymentTerms);
		jcPageTable.getCell(10, 1).setBackgroundColor(Color.LIGHT_GRAY);
		jcPageTable.getCell(10, 1).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(10, 1).setBottomBorderStyle(lineStyle);
		jcPageTable.printToCell(10, 2, leftStyle, tjkCode);
		jcPageTable.getCell(10, 2).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(10, 3).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(10, 4).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(10, 4).setRightBorderStyle(lineStyle);

		jcPageTable.printToCell(10, 5, centerStyle, strPaymentMethod);
		jcPageTable.getCell(10, 5).setBackgroundColor(Color.LIGHT_GRAY);
		jcPageTable.getCell(10, 5).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(10, 5).setBottomBorderStyle(lineStyle);
		jcPageTable.printToCell(10, 6, leftStyle, hohCode);
		jcPageTable.printToCell(10, 8, leftStyle, hohName);
		jcPageTable.getCell(10, 5).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(10, 5).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(10, 6).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(10, 7).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(10, 8).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(10, 8).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(10, 9).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(10, 10).setBottomBorderStyle(lineStyle);

		jcPageTable.printToCell(11, 1, centerStyle, StringUtil.leftBX(strAccount, 14));
		jcPageTable.getCell(11, 1).setBackgroundColor(Color.LIGHT_GRAY);
		jcPageTable.getCell(11, 1).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(11, 1).setBottomBorderStyle(lineStyle);
		jcPageTable.printToCell(11, 2, leftStyle, sihaBank);
		jcPageTable.getCell(11, 2).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(11, 2).setRightBorderStyle(lineStyle);

		jcPageTable.printToCell(11, 5, centerStyle, strDrawingBank);
		jcPageTable.getCell(11, 5).setBackgroundColor(Color.LIGHT_GRAY);
		jcPageTable.getCell(11, 5).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(11, 5).setBottomBorderStyle(lineStyle);
		// bankName is passed through StringUtil.leftBX with 40 and shares the wide span of columns
		// 6 to 9 in row 11.
		jcPageTable.printToCell(11, 6, leftStyle, StringUtil.leftBX(bankName, 40));
		jcPageTable.getCell(11, 6).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(11, 6).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(11, 7).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(11, 7).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(11, 8).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(11, 8).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(11, 9).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(11, 9).setRightBorderStyle(lineStyle);
		// horyuKmn already holds the word chosen in setHoryuKmn.
		jcPageTable.printToCell(11, 10, centerStyle, horyuKmn);
		jcPageTable.getCell(11, 10).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(11, 10).setRightBorderStyle(lineStyle);

		// Row 13 is a second 4-point spacer below the payment block.
		jcPageTable.getRow(13).setHeight(new JCUnit.Measure(JCUnit.POINTS, 4));
		// Incremented before printing, so a company's first page shows 1/totalPageCount; for
		// example 9 rows give totalPageCount 2 and pages 1/2 and 2/2.
		pageCount++;
		jcPageTable.printToCell(0, 13, rightStyle, strPage + "：");
		jcPageTable.printToCell(0, 14, rightStyle, String.valueOf(pageCount) + "/" + String.valueOf(totalPageCount));
		jcPageTable.printToCell(1, 11, rightStyle, strProDay + "：");
		jcPageTable.printToCell(1, 14, rightStyle, processDate);
		jcPageTable.printToCell(2, 13, rightStyle, strTime + "：");
		jcPageTable.printToCell(2, 14, rightStyle, time);

		// Key currency line in row 3, closed by thin bottom rules that also top the approval area.
		jcPageTable.printToCell(3, 13, rightStyle, strKeyCurr + "：");
		jcPageTable.getCell(3, 10).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(3, 12).setBottomBorderStyle(lineStyle);
		jcPageTable.printToCell(3, 14, rightStyle, keyCurr);
		jcPageTable.getCell(3, 13).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(3, 14).setBottomBorderStyle(lineStyle);

		// The approval label and the ruled grid beside it occupy rows 4 to 7 of columns 11 to 14.
		jcPageTable.printToCell(4, 12, centerStyle, StringUtil.leftBX(StrApproval, 9));
		jcPageTable.getCell(4, 8).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(5, 8).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(5, 11).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(5, 12).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(5, 13).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(5, 14).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(6, 11).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(6, 12).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(6, 13).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(6, 14).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(7, 8).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(7, 9).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(7, 10).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(7, 11).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(7, 12).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(7, 12).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(7, 13).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(7, 13).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(7, 14).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(7, 14).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(4, 10).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(4, 11).setRightBorderStyle(lineStyle);
		jcPageTable.printToCell(4, 12, centerStyle, "");
		jcPageTable.getCell(4, 12).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(4, 12).setRightBorderStyle(lineStyle);
		jcPageTable.printToCell(4, 13, centerStyle, "");
		jcPageTable.getCell(4, 13).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(4, 13).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(4, 14).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(4, 14).setRightBorderStyle(lineStyle);
	}

	/**
	 * Replaces jcPageTable with a 12-column detail table whose header row carries the column
	 * labels; the data rows are added later by writeRow and makeSum. Widths of columns 1 to 10 add
	 * up to 25.8 cm, close to the 25.9 cm of the header table, and columns 0 and 11 have zero
	 * width and carry only borders.
	 */
	protected void makejcPageTable() throws EndOfFrameException {
		JCUnit.Measure[] measure = new JCUnit.Measure[12];
		measure[0] = new JCUnit.Measure(JCUnit.CM, 0.0);
		measure[1] = new JCUnit.Measure(JCUnit.CM, 0.8);
		measure[2] = new JCUnit.Measure(JCUnit.CM, 4.4);
		measure[3] = new JCUnit.Measure(JCUnit.CM, 2.6);
		measure[4] = new JCUnit.Measure(JCUnit.CM, 2.6);
		measure[5] = new JCUnit.Measure(JCUnit.CM, 1.8);
		measure[6] = new JCUnit.Measure(JCUnit.CM, 3.2);
		measure[7] = new JCUnit.Measure(JCUnit.CM, 4.2);
		measure[8] = new JCUnit.Measure(JCUnit.CM, 2.2);
		measure[9] = new JCUnit.Measure(JCUnit.CM, 2.2);
		measure[10] = new JCUnit.Measure(JCUnit.CM, 1.8);
		measure[11] = new JCUnit.Measure(JCUnit.CM, 0);

		jcPageTable = new JCPageTable(jcDocument, measure);
		// Thin rules everywhere and a bold outer edge, then the left, right and bottom edges are
		// hidden again; writeRow draws the side lines itself on columns 0 and 10, and
		// writeBottomBorderRow the bottom line.
		jcPageTable.setAllBorders(lineStyle);
		jcPageTable.setEdgeBorders(boldLineStyle);
		jcPageTable.setLeftBorder(nonlineStyle);
		jcPageTable.setRightBorder(nonlineStyle);
		jcPageTable.setBottomBorder(nonlineStyle);

		// createHeaders gives the header row; cells 0, 4 and 10 get bold right rules, matching the
		// separators writeRow draws on the data rows.
		JCPageTable header = jcPageTable.createHeaders();
		JCFrame frame = null;
		frame = header.getCellFrame(0, 0);
		header.getCell(0, 0).setRightBorderStyle(boldLineStyle);
		frame.print(columnStyle, "");
		
		frame = header.getCellFrame(0, 1);
		frame.print(columnStyle, "");
		frame = header.getCellFrame(0, 2);
		frame.print(columnStyle, strKmkName);
		frame = header.getCellFrame(0, 3);
		frame.print(columnStyle, strJfSum);
		frame = header.getCellFrame(0, 4);
		header.getCell(0, 4).setRightBorderStyle(boldLineStyle);
		frame.print(columnStyle, strDfSum);
		frame = header.getCellFrame(0, 5);
		frame.print(columnStyle, strCurZen);
		frame = header.getCellFrame(0, 6);
		frame.print(columnStyle, strGyoTek);
		frame = header.getCellFrame(0, 7);
		frame.print(columnStyle, strDepTriEmp);
		frame = header.getCellFrame(0, 8);
		frame.print(columnStyle, strManagement123);
		frame = header.getCellFrame(0, 9);
		frame.print(columnStyle, strManagement456);
		frame = header.getCellFrame(0, 10);
		header.getCell(0, 10).setRightBorderStyle(boldLineStyle);
		frame.print(columnStyle, strTOGETU2);
		// Grey background and a 22-point height apply to the header added here.
		header.setBackgroundColor(Color.LIGHT_GRAY);
		header.getRow(0).setHeight(new JCUnit.Measure(JCUnit.POINTS, 22));
	}

	/**
	 * Writes one entry of rowData into table rows nRowNum to nRowNum+2 and adds its amounts to the
	 * running totals. Index 53 picks the side: "0" fills the debit column 3, "1" the credit column
	 * 4, any other value leaves both empty. Values come from fixed list indices up to 91, so each
	 * row needs at least 92 entries.
	 */
	protected void writeRow(int nRowNum, List rowData) {

		double debtorValue = 0.0d;

		double creditorValue = 0.0d;

		double debtorValue1 = 0.0d;

		double creditorValue1 = 0.0d;

		double debtorValue2 = 0.0d;

		double creditorValue2 = 0.0d;

		double debitSwkInKin = 0.0d;

		double creditSwkInKin = 0.0d;

		double jfSwkCurRate = 0.0d;

		double dfSwkCurRate = 0.0d;

		// Entry number across the company's pages, blank when index 49 is empty: on page 2 the
		// entry at nRowNum 9 gets (2 - 1) * 7 + 9 / 3 + 1 = 11.
		String index = Util.isNullOrEmpty(rowData.get(49)) ? "" : String.valueOf((pageCount - 1) * MAX_COUNT
			+ nRowNum / 3 + 1);
		jcPageTable.printToCell(nRowNum, 1, mcLeftStyle, index);
		// BLANK bottom borders between sub-rows make the three rows read as one entry; the third
		// sub-row keeps its line. The same pattern repeats in every column below.
		jcPageTable.getCell(nRowNum, 1).setBottomBorderStyle(JCDrawStyle.BLANK);
		jcPageTable.printToCell(nRowNum + 1, 1, mcCenterStyle, "");
		jcPageTable.getCell(nRowNum + 1, 1).setBottomBorderStyle(JCDrawStyle.BLANK);
		jcPageTable.printToCell(nRowNum + 2, 1, mcCenterStyle, "");

		jcPageTable.getCell(nRowNum, 1).setBackgroundColor(Color.LIGHT_GRAY);
		jcPageTable.getCell(nRowNum + 1, 1).setBackgroundColor(Color.LIGHT_GRAY);
		jcPageTable.getCell(nRowNum + 2, 1).setBackgroundColor(Color.LIGHT_GRAY);

		// Column 2 holds three code/name pairs from indices 4/5, 6/7 and 8/9, each name passed
		// through StringUtil.leftBX with 18.
		jcPageTable.printToCell(nRowNum, 2, mcLeftStyle, Util.avoidNull(rowData.get(4)) + " "
			+ StringUtil.leftBX(Util.avoidNull(rowData.get(5)), 18));
		jcPageTable.getCell(nRowNum, 2).setBottomBorderStyle(JCDrawStyle.BLANK);

		jcPageTable.printToCell(nRowNum + 1, 2, mcLeftStyle, Util.avoidNull(rowData.get(6)) + " "
			+ StringUtil.leftBX(Util.avoidNull(rowData.get(7)), 18));
		jcPageTable.getCell(nRowNum + 1, 2).setBottomBorderStyle(JCDrawStyle.BLANK);

		jcPageTable.printToCell(nRowNum + 2, 2, mcLeftStyle, Util.avoidNull(rowData.get(8)) + " "
			+ StringUtil.leftBX(Util.avoidNull(rowData.get(9)), 18));
		
		// Index 75 gives the decimals for the amounts at 17 and 20, index 90 for those at 18 and
		// 21; each stays 0 when its value is not numeric according to AccountUtil.isNumeric.
		int nDecKeta = 0;
		int nKDecKeta = 0;
		if (AccountUtil.isNumeric(Util.avoidNull(rowData.get(75)))) {
			nDecKeta = Integer.parseInt(Util.avoidNull(rowData.get(75)));
		}
		if (AccountUtil.isNumeric(Util.avoidNull(rowData.get(90)))) {
			nKDecKeta = Integer.parseInt(Util.avoidNull(rowData.get(90)));
		}

		// Debit row: the amount at index 18 goes to the third sub-row with nKDecKeta decimals and
		// into debtorValue, added to debtorSum below. An empty or single-space value prints
		// nothing and adds 0; other text that is not a number makes Double.parseDouble throw
		// NumberFormatException.
		if ("0".equals(String.valueOf(rowData.get(53)))) {
			if (rowData.get(18) == null || "".equals(rowData.get(18)) || " ".equals(rowData.get(18))) {
				jcPageTable.printToCell(nRowNum + 2, 3, mcCenterStyle, "");
			} else {
				debtorValue = Double.parseDouble(Util.avoidNull(rowData.get(18)));
				jcPageTable.printToCell(nRowNum + 2, 3, mcRightStyle, NumberFormatUtil.formatNumber(debtorValue,
					nKDecKeta));
			}
		}

		// foreign currency totals are kept for at most two currencies
		if (rowData.get(15) != null && !"".equals(rowData.get(15)) && !" ".equals(rowData.get(15))
			&& !Util.avoidNull(rowData.get(15)).equals(keyCurr)) {
			// This block runs for any row whose currency at 15 is set and differs from keyCurr,
			// whatever index 53 holds. The first such row claims the old slot with its code, its
			// index-17 amount and index 75 as decimals; index 75 is parsed here without the
			// isNumeric check, so a non-numeric value throws NumberFormatException.
			if (sumFlag == true) {
				curCodeOld = Util.avoidNull(rowData.get(15));

				sumFlag = false;
				debtorValue1 = Double.parseDouble(Util.avoidNull(rowData.get(17)));
				nDecKeta1 = Integer.parseInt(Util.avoidNull(rowData.get(75)));
			} else {
				// A later row goes to the old slot when its code matches curCodeOld.
				if (Util.avoidNull(curCodeOld).equals(Util.avoidNull(rowData.get(15)))) {
					debtorValue1 = Double.parseDouble(Util.avoidNull(rowData.get(17)));
					nDecKeta1 = Integer.parseInt(Util.avoidNull(rowData.get(75)));

				} else {
					// Otherwise it goes to the new slot if that slot is unset or already holds the
					// same code; a third code matches neither test and adds nothing.
					if (Util.avoidNull(curCodeNew).equals(Util.avoidNull(rowData.get(15)))
						|| "".equals(Util.avoidNull(curCodeNew))) {
						curCodeNew = Util.avoidNull(rowData.get(15));
						debtorValue2 = Double.parseDouble(Util.avoidNull(rowData.get(17)));
						nDecKeta2 = Integer.parseInt(Util.avoidNull(rowData.get(75)));

					}
				}
			}

			// The slot values are locals starting at 0, so only the chosen slot's sum moves.
			// Example: a first foreign currency A with 100 at index 17 makes debtorSum1 100; a
			// later row in currency B with 50 sets curCodeNew to B and debtorSum2 to 50; a row in
			// a third currency C adds to neither.
			debtorSum1 += debtorValue1;
			debtorSum2 += debtorValue2;
		}
		// Display of the debit side: sub-row 0 shows index 17 with nDecKeta decimals, left empty
		// when the row's currency is keyCurr; sub-row 1 shows the rate at index 76 with 4 decimals
		// under the same rule.
		if ("0".equals(String.valueOf(rowData.get(53)))) {
			if (rowData.get(17) == null || "".equals(rowData.get(17)) || " ".equals(rowData.get(17))) {
				jcPageTable.printToCell(nRowNum, 3, mcCenterStyle, "");
			} else {
				debitSwkInKin = Double.parseDouble(Util.avoidNull(rowData.get(17)));
				if (Util.avoidNull(rowData.get(15)).equals(keyCurr)) {
					jcPageTable.printToCell(nRowNum, 3, mcRightStyle, "");

				} else {
					jcPageTable.printToCell(nRowNum, 3, mcRightStyle, NumberFormatUtil.formatNumber(debitSwkInKin,
						nDecKeta));
				}
				
			}
			if (rowData.get(76) == null || "".equals(rowData.get(76)) || " ".equals(rowData.get(76))
				|| Util.avoidNull(rowData.get(15)).equals(keyCurr)) {
				jcPageTable.printToCell(nRowNum + 1, 3, mcCenterStyle, "");
			} else {
				jfSwkCurRate = Double.parseDouble(Util.avoidNull(rowData.get(76)));
				jcPageTable.printToCell(nRowNum + 1, 3, mcRightStyle, NumberFormatUtil.formatNumber(jfSwkCurRate, 4));
			}
		}
		jcPageTable.getCell(nRowNum, 3).setBottomBorderStyle(JCDrawStyle.BLANK);
		jcPageTable.getCell(nRowNum + 1, 3).setBottomBorderStyle(JCDrawStyle.BLANK);

		// Adds the index-18 amount, or 0 for credit rows and padding.
		debtorSum += debtorValue;

		// Credit row: index 21 is handled like index 18 on the debit side, with nKDecKeta
		// decimals, and feeds creditorSum.
		if ("1".equals(String.valueOf(rowData.get(53)))) {
			if (rowData.get(21) == null || "".equals(rowData.get(21)) || " ".equals(rowData.get(21))) {
				jcPageTable.printToCell(nRowNum + 2, 4, mcCenterStyle, "");
			} else {
				creditorValue = Double.parseDouble(Util.avoidNull(rowData.get(21)));
				jcPageTable.printToCell(nRowNum + 2, 4, mcRightStyle, NumberFormatUtil.formatNumber(creditorValue,
					nKDecKeta));
			}
		}

		if (rowData.get(15) != null && !"".equals(rowData.get(15)) && !" ".equals(rowData.get(15))
			&& !Util.avoidNull(rowData.get(15)).equals(keyCurr)) {
			// The debit block above runs first under the same condition, so by now sumFlag is
			// false and curCodeOld is set for any foreign row; the credit amount then comes from
			// index 20 into the old or new slot by the same matching rules.
			if (sumFlag == true) {
				curCodeOld = Util.avoidNull(rowData.get(15));
				sumFlag = false;
				creditorValue1 = Double.parseDouble(Util.avoidNull(rowData.get(21)));
				nDecKeta1 = Integer.parseInt(Util.avoidNull(rowData.get(75)));
			} else {
				if (Util.avoidNull(curCodeOld).equals(Util.avoidNull(rowData.get(15)))) {
					creditorValue1 = Double.parseDouble(Util.avoidNull(rowData.get(20)));
					nDecKeta1 = Integer.parseInt(Util.avoidNull(rowData.get(75)));

				} else {
					if (Util.avoidNull(curCodeNew).equals(Util.avoidNull(rowData.get(15)))
						|| "".equals(Util.avoidNull(curCodeNew))) {
						curCodeNew = Util.avoidNull(rowData.get(15));
						creditorValue2 = Double.parseDouble(Util.avoidNull(rowData.get(20)));
						nDecKeta2 = Integer.parseInt(Util.avoidNull(rowData.get(75)));

					}
				}
			}
			creditorSum1 += creditorValue1;
			creditorSum2 += creditorValue2;
		}
		// Display of the credit side: sub-row 0 shows index 20 with nDecKeta decimals unless the
		// currency is keyCurr, sub-row 1 the rate at index 77 with 4 decimals.
		if ("1".equals(String.valueOf(rowData.get(53)))) {
			if (rowData.get(20) == null || "".equals(rowData.get(20)) || " ".equals(rowData.get(20))) {
				jcPageTable.printToCell(nRowNum, 4, mcCenterStyle, "");
			} else {
				creditSwkInKin = Double.parseDouble(Util.avoidNull(rowData.get(20)));
				if (Util.avoidNull(rowData.get(15)).equals(keyCurr)) {
					jcPageTable.printToCell(nRowNum, 4, mcRightStyle, "");
				} else {
					jcPageTable.printToCell(nRowNum, 4, mcRightStyle, NumberFormatUtil.formatNumber(creditSwkInKin,
						nDecKeta));
				}
			}
			if (rowData.get(77) == null || "".equals(rowData.get(77)) || " ".equals(rowData.get(77))
				|| Util.avoidNull(rowData.get(15)).equals(keyCurr)) {
				jcPageTable.printToCell(nRowNum + 1, 4, mcCenterStyle, "");
			} else {
				dfSwkCurRate = Double.parseDouble(Util.avoidNull(rowData.get(77)));
				jcPageTable.printToCell(nRowNum + 1, 4, mcRightStyle, NumberFormatUtil.formatNumber(dfSwkCurRate, 4));
			}
		}
		jcPageTable.getCell(nRowNum, 4).setBottomBorderStyle(JCDrawStyle.BLANK);
		// Bold right rules after column 4 on all three sub-rows separate the amount columns from
		// the rest, matching the header.
		jcPageTable.getCell(nRowNum, 4).setRightBorderStyle(boldLineStyle);

		jcPageTable.getCell(nRowNum + 1, 4).setBottomBorderStyle(JCDrawStyle.BLANK);
		jcPageTable.getCell(nRowNum + 1, 4).setRightBorderStyle(boldLineStyle);

		jcPageTable.getCell(nRowNum + 2, 4).setRightBorderStyle(boldLineStyle);

		// Adds the index-21 amount, or 0 for debit rows and padding.
		creditorSum += creditorValue;

		// The row's own currency is shown only when it differs from the code at its index 91, a
		// per-row comparison rather than one with keyCurr.
		if ((Util.avoidNull(rowData.get(15)).equals(Util.avoidNull(rowData.get(91))))) {
			jcPageTable.printToCell(nRowNum, 5, mcCenterStyle, "");
		} else {
			jcPageTable.printToCell(nRowNum, 5, mcCenterStyle, Util.avoidNull(rowData.get(15)));
		}
		jcPageTable.getCell(nRowNum, 5).setBottomBorderStyle(JCDrawStyle.BLANK);
		String OccurrenceDate = "";
		// Index 40 is cast to java.util.Date, so a non-empty value of another type throws
		// ClassCastException; DateUtil.toYMDString turns it into text for sub-row 1, and index 11
		// fills sub-row 2.
		if (!Util.isNullOrEmpty(rowData.get(40))) {
			OccurrenceDate = DateUtil.toYMDString((Date) rowData.get(40));
		}
		jcPageTable.printToCell(nRowNum + 1, 5, mcCenterStyle, OccurrenceDate);
		jcPageTable.getCell(nRowNum + 1, 5).setBottomBorderStyle(JCDrawStyle.BLANK);
		jcPageTable.printToCell(nRowNum + 2, 5, mcCenterStyle, Util.avoidNull(rowData.get(11)));

		// Column 6 is one cell over all three sub-rows, holding index 23 passed through
		// StringUtil.leftBX with 80 and StringUtil.appendLineSeparator with 21.
		jcPageTable.spanCells(nRowNum, 6, 3, 1);
		jcPageTable.printToCell(nRowNum, 6, mcLeftStyle, StringUtil.appendLineSeparator(21, StringUtil.leftBX(Util
			.avoidNull(rowData.get(23)), 80)));


		// Column 7 lists three code/name pairs from indices 2/3, 24/25 and 26/27, codes cut to 8
		// and names to 18 by StringUtil.leftBX.
		jcPageTable.printToCell(nRowNum, 7, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(2)), 8) + " "
			+ StringUtil.leftBX(Util.avoidNull(rowData.get(3)), 18));
		jcPageTable.getCell(nRowNum, 7).setBottomBorderStyle(JCDrawStyle.BLANK);

		jcPageTable.printToCell(nRowNum + 1, 7, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(24)), 8)
			+ " " + StringUtil.leftBX(Util.avoidNull(rowData.get(25)), 18));
		jcPageTable.getCell(nRowNum + 1, 7).setBottomBorderStyle(JCDrawStyle.BLANK);

		jcPageTable.printToCell(nRowNum + 2, 7, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(26)), 8)
			+ " " + StringUtil.leftBX(Util.avoidNull(rowData.get(27)), 18));
		// Columns 8 and 9 show indices 29, 31, 33 and 35, 37, 39, each passed through
		// StringUtil.leftBX with 12.
		jcPageTable.printToCell(nRowNum, 8, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(29)), 12));
		jcPageTable.getCell(nRowNum, 8).setBottomBorderStyle(JCDrawStyle.BLANK);
		jcPageTable.printToCell(nRowNum + 1, 8, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(31)), 12));
		jcPageTable.getCell(nRowNum + 1, 8).setBottomBorderStyle(JCDrawStyle.BLANK);
		jcPageTable.printToCell(nRowNum + 2, 8, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(33)), 12));
		jcPageTable.printToCell(nRowNum, 9, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(35)), 12));
		jcPageTable.getCell(nRowNum, 9).setBottomBorderStyle(JCDrawStyle.BLANK);

		jcPageTable.printToCell(nRowNum + 1, 9, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(37)), 12));
		jcPageTable.getCell(nRowNum + 1, 9).setBottomBorderStyle(JCDrawStyle.BLANK);
		jcPageTable.printToCell(nRowNum + 2, 9, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(39)), 12));

		// alignment of the free items: "3" centre, "1" right, otherwise left
		if ("3".equals(Util.avoidNull(rowData.get(78)))) {
			jcPageTable.printToCell(nRowNum, 10, mcCenterStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(41)), 10));
		} else if ("1".equals(Util.avoidNull(rowData.get(78)))) {
			jcPageTable.printToCell(nRowNum, 10, mcRightStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(41)), 10));
		} else {
			jcPageTable.printToCell(nRowNum, 10, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(41)), 10));
		}
		jcPageTable.getCell(nRowNum, 10).setBottomBorderStyle(JCDrawStyle.BLANK);

		// The same alignment rule applies to sub-rows 1 and 2 with flags at 79 and 80 and values
		// at 42 and 43; every value is passed through StringUtil.leftBX with 10.
		if ("3".equals(Util.avoidNull(rowData.get(79)))) {
			jcPageTable
				.printToCell(nRowNum + 1, 10, mcCenterStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(42)), 10));
		} else if ("1".equals(Util.avoidNull(rowData.get(79)))) {
			jcPageTable
				.printToCell(nRowNum + 1, 10, mcRightStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(42)), 10));
		} else {
			jcPageTable.printToCell(nRowNum + 1, 10, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(42)),
				10));
		}
		jcPageTable.getCell(nRowNum + 1, 10).setBottomBorderStyle(JCDrawStyle.BLANK);
		if ("3".equals(Util.avoidNull(rowData.get(80)))) {
			jcPageTable
				.printToCell(nRowNum + 2, 10, mcCenterStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(43)), 10));
		} else if ("1".equals(Util.avoidNull(rowData.get(80)))) {
			jcPageTable.printToCell(nRowNum + 2, 10, mcRightStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(43)),
				10));
		} else {
			jcPageTable
				.printToCell(nRowNum + 2, 10, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(43)), 10));
		}
		// Bold side rules are set on seven table rows, nRowNum to nRowNum+6, reaching four rows
		// past this entry into the next entry or the total block.
		jcPageTable.getCell(nRowNum, 0).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 1, 0).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 2, 0).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 3, 0).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 4, 0).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 5, 0).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 6, 0).setRightBorderStyle(boldLineStyle);

		jcPageTable.getCell(nRowNum, 10).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 1, 10).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 2, 10).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 3, 10).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 4, 10).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 5, 10).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 6, 10).setRightBorderStyle(boldLineStyle);

		// Bottom borders of the zero-width edge columns 0 and 11 are hidden on the same seven
		// rows.
		jcPageTable.getCell(nRowNum, 0).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 1, 0).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 2, 0).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 3, 0).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 4, 0).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 5, 0).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 6, 0).setBottomBorderStyle(nonlineStyle);

		jcPageTable.getCell(nRowNum, 11).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 1, 11).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 2, 11).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 3, 11).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 4, 11).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 5, 11).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 6, 11).setBottomBorderStyle(nonlineStyle);
	}

	/**
	 * Draws the bold line under an entry's last sub-row across columns 1 to 10; callers pass 3 *
	 * entry + 2, for example 20 for the seventh entry. Column 6 is set on nRowNum - 1, the middle
	 * row of the cell that writeRow spans over three rows.
	 */
	protected void writeBottomBorderRow(int nRowNum) {
		jcPageTable.getCell(nRowNum, 1).setBottomBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum, 2).setBottomBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum, 3).setBottomBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum, 4).setBottomBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum, 5).setBottomBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum - 1, 6).setBottomBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum, 7).setBottomBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum, 8).setBottomBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum, 9).setBottomBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum, 10).setBottomBorderStyle(boldLineStyle);
	}

	/**
	 * Draws the three-row total block starting at nRowNum, directly under the last entry: the
	 * first row for the key-currency totals, the next two for the old and new foreign currency
	 * with their codes in column 5. Only columns 1 to 5 are framed; columns 6 to 10 lose their
	 * borders. With printSums false the frame and labels appear but no amounts.
	 */
	protected void makeSum(int nRowNum, double debtorTotal, double creditorTotal, double debtorOldCur,
		double debtorNewCur, double creditorOldCur, double creditorNewCur, String oldCurCode, String newCurCode,
		boolean printSums) {

		jcPageTable.printToCell(nRowNum, 1, leftStyle, "");
		jcPageTable.getCell(nRowNum, 1).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(nRowNum, 1).setRightBorderStyle(lineStyle);
		jcPageTable.printToCell(nRowNum + 1, 1, bottomCenter, "");
		jcPageTable.getCell(nRowNum + 1, 1).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(nRowNum + 1, 1).setRightBorderStyle(lineStyle);
		jcPageTable.printToCell(nRowNum + 2, 1, bottomCenter, "");

		jcPageTable.getCell(nRowNum, 1).setBackgroundColor(Color.LIGHT_GRAY);
		jcPageTable.getCell(nRowNum + 1, 1).setBackgroundColor(Color.LIGHT_GRAY);
		jcPageTable.getCell(nRowNum + 2, 1).setBackgroundColor(Color.LIGHT_GRAY);
		jcPageTable.getCell(nRowNum + 2, 1).setBottomBorderStyle(JCDrawStyle.LINE);
		jcPageTable.getCell(nRowNum + 2, 1).setRightBorderStyle(lineStyle);

		jcPageTable.printToCell(nRowNum, 2, bottomCenter, strTotal);
		jcPageTable.printToCell(nRowNum + 1, 2, bottomCenter, ForeignCurrency1);
		jcPageTable.printToCell(nRowNum + 2, 2, bottomCenter, ForeignCurrency2);
		jcPageTable.getCell(nRowNum, 2).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(nRowNum, 2).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(nRowNum + 1, 2).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(nRowNum + 1, 2).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(nRowNum + 2, 2).setRightBorderStyle(lineStyle);

		jcPageTable.getCell(nRowNum, 3).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(nRowNum, 3).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(nRowNum + 1, 3).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(nRowNum + 1, 3).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(nRowNum + 2, 3).setRightBorderStyle(lineStyle);

		jcPageTable.getCell(nRowNum, 6).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum, 6).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum, 7).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum, 7).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum, 8).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum, 8).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum, 9).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum, 9).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum, 10).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum, 10).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 1, 6).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 1, 6).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 1, 7).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 1, 7).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 1, 8).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 1, 8).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 1, 9).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 1, 9).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 1, 10).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 1, 10).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 2, 6).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 2, 6).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 2, 7).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 2, 7).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 2, 8).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 2, 8).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 2, 9).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 2, 9).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 2, 10).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 2, 10).setRightBorderStyle(nonlineStyle);

		jcPageTable.getCell(nRowNum, 0).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 1, 0).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 2, 0).setRightBorderStyle(boldLineStyle);

		jcPageTable.getCell(nRowNum, 0).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 1, 0).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 2, 0).setBottomBorderStyle(nonlineStyle);

		jcPageTable.getCell(nRowNum, 4).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum, 5).setRightBorderStyle(boldLineStyle);

		jcPageTable.getCell(nRowNum + 1, 4).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 1, 5).setRightBorderStyle(boldLineStyle);

		jcPageTable.getCell(nRowNum + 2, 4).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 2, 5).setRightBorderStyle(boldLineStyle);

		jcPageTable.getCell(nRowNum + 2, 1).setBottomBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 2, 2).setBottomBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 2, 3).setBottomBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 2, 4).setBottomBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 2, 5).setBottomBorderStyle(boldLineStyle);
		// Zero totals print as empty cells in the two currency rows but as formatted numbers in
		// the key-currency row; the currency decimals come from the fields nDecKeta1 and
		// nDecKeta2.
		if (printSums) {
			jcPageTable.printToCell(nRowNum, 3, rightStyle, NumberFormatUtil.formatNumber(debtorTotal, baseDecbeta));
			jcPageTable
				.printToCell(nRowNum, 4, rightStyle, NumberFormatUtil.formatNumber(creditorTotal, baseDecbeta));
			// An unset code, null after init or "", leaves both amount cells empty even when a sum
			// is non-zero.
			if (Util.isNullOrEmpty(oldCurCode)) {
				jcPageTable.printToCell(nRowNum + 1, 3, rightStyle, "");
				jcPageTable.printToCell(nRowNum + 1, 4, rightStyle, "");

			} else {
				if (debtorOldCur == 0) {
					jcPageTable.printToCell(nRowNum + 1, 3, rightStyle, "");
				} else {
					jcPageTable.printToCell(nRowNum + 1, 3, rightStyle, NumberFormatUtil.formatNumber(debtorOldCur,
						nDecKeta1));
				}
				if (creditorOldCur == 0) {
					jcPageTable.printToCell(nRowNum + 1, 4, rightStyle, "");
				} else {
					jcPageTable.printToCell(nRowNum + 1, 4, rightStyle, NumberFormatUtil.formatNumber(creditorOldCur,
						nDecKeta1));
				}
			}
			jcPageTable.printToCell(nRowNum + 1, 5, bottomCenter, Util.avoidNull(oldCurCode));
			if (Util.isNullOrEmpty(newCurCode)) {
				jcPageTable.printToCell(nRowNum + 2, 3, rightStyle, "");
				jcPageTable.printToCell(nRowNum + 2, 4, rightStyle, "");

			} else {
				if (debtorNewCur == 0) {
					jcPageTable.printToCell(nRowNum + 2, 3, rightStyle, "");
				} else {
					jcPageTable.printToCell(nRowNum + 2, 3, rightStyle, NumberFormatUtil.formatNumber(debtorNewCur,
						nDecKeta2));
				}
				if (creditorNewCur == 0) {
					jcPageTable.printToCell(nRowNum + 2, 4, rightStyle, "");
				} else {
					jcPageTable.printToCell(nRowNum + 2, 4, rightStyle, NumberFormatUtil.formatNumber(creditorNewCur,
						nDecKeta2));
				}
			}
			jcPageTable.printToCell(nRowNum + 2, 5, bottomCenter, Util.avoidNull(newCurCode));
		}
		// These settings undo the bold rules writeRow extended past the last entry: for a last
		// entry at 18, writeRow marked rows up to 24; column 10 loses them on rows 21 to 23 above
		// and every column on row 24 here, while column 0 keeps its bold rule on rows 21 to 23.
		jcPageTable.getCell(nRowNum + 3, 0).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 3, 1).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 3, 2).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 3, 3).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 3, 4).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 3, 5).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 3, 6).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 3, 7).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 3, 8).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 3, 9).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 3, 10).setRightBorderStyle(nonlineStyle);

		jcPageTable.getCell(nRowNum, 11).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 1, 11).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 2, 11).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 3, 11).setBottomBorderStyle(nonlineStyle);
	}

	/**
	 * The setters fill header fields that makePageTitle reads on every page, so they must be
	 * called before getBaseDocument; the values apply to every page and company of the run.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	public void setDepNameS(String depNameS) {
		this.depNameS = depNameS;
	}

	public void setEmpNameS(String empNameS) {
		this.empNameS = empNameS;
	}

	/**
	 * getBaseDocument overwrites kaiCode with each new index-46 value. If it is set here to the
	 * first row's code, that row is not a company change: kaiNameS and keyCurr keep the values set
	 * here, setTotalPageCount does not run, and pageCount and totalPageCount keep their earlier
	 * values, 0 on a fresh object.
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * Replaced by index 92 of the row at each company change in getBaseDocument.
	 */
	public void setKaiNameS(String kaiNameS) {
		this.kaiNameS = kaiNameS;
	}

	public void setSwkDenDate(String swkDenDate) {
		this.swkDenDate = swkDenDate;
	}

	public void setSwkDenNo(String swkDenNO) {
		this.swkDenNo = swkDenNO;
	}

	public void setSwkIraiDepCode(String swkIraiDepCode) {
		this.swkIraiDepCode = swkIraiDepCode;
	}

	public void setSwkIraiEmpCode(String swkIraiEmpCode) {
		this.swkIraiEmpCode = swkIraiEmpCode;
	}

	public void setSwkSeiNo(String swkSeiNO) {
		this.swkSeiNo = swkSeiNO;
	}

	public void setSwkTek(String swkTek) {
		this.swkTek = swkTek;
	}

	public void setSwkTekCode(String swkTekCode) {
		this.swkTekCode = swkTekCode;
	}

	public void setSwkUpdCnt(String swkUpdCnt) {
		this.swkUpdCnt = swkUpdCnt;
	}

	public void setProcessDate(String processDate) {
		this.processDate = processDate;
	}

	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * Replaced by index 91 of the row at each company change in getBaseDocument.
	 */
	public void setKeyCurr(String keyCurr) {
		this.keyCurr = keyCurr;
	}

	/**
	 * Text that AccountUtil.isNumeric rejects leaves the previous value, 0 on a fresh object.
	 */
	public void setBaseDecbeta(String baseDecbeta) {

		if (AccountUtil.isNumeric(baseDecbeta)) {
			this.baseDecbeta = Integer.parseInt(baseDecbeta);
		}
	}

	/**
	 * Same rule as setBaseDecbeta, for the decimals of inSihaKin.
	 */
	public void setBaseDecbet(String baseDecbet) {
		if (AccountUtil.isNumeric(baseDecbet)) {
			this.baseDecbet = Integer.parseInt(baseDecbet);
		}
	}

	public void setSwkCurCode(String swkCurCode) {
		this.swkCurCode = swkCurCode;
	}

	/**
	 * Only detail tables created after the call use the new label.
	 */
	public void setKmkName(String strKmkName) {
		this.strKmkName = strKmkName;
	}

	public void setTriCode(String triCode) {
		this.triCode = triCode;
	}

	public void setTriName(String triName) {
		this.triName = triName;
	}

	public void setTjkCode(String tjkCode) {
		this.tjkCode = tjkCode;
	}

	public void setSihaBank(String sihaBank) {
		this.sihaBank = sihaBank;
	}

	public void setHohCode(String hohCode) {
		this.hohCode = hohCode;
	}

	public void sethohName(String hohName) {
		this.hohName = hohName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setInSihaKin(String inSihaKin) {
		this.inSihaKin = inSihaKin;
	}

	public void setCureCode(String curecode) {
		this.curecode = curecode;
	}

	/**
	 * Shown in header row 9 with 4 decimals when the slip currency differs from keyCurr.
	 */
	public void setRate(String rate) {
		this.rate = rate;
	}

	public void setInHohKin(String inHohKin) {
		this.inHohKin = inHohKin;
	}

	/**
	 * Empty input is passed to getWord as given; any other input, null included, stores the fixed
	 * word looked up with "C01948", so only whether the argument is empty matters.
	 */
	public void setHoryuKmn(String horyuKmn) {
		if ("".equals(horyuKmn)) {
			this.horyuKmn = getWord(horyuKmn);
		} else {
			this.horyuKmn = getWord("C01948");
		}
	}

	/**
	 * Only the exact code "C00380" is looked up as given; every other value, null included, stores
	 * the word looked up with "C00555".
	 */
	public void setSihaKbn(String sihaKbn) {
		if ("C00380".equals(sihaKbn)) {
			this.sihaKbn = getWord(sihaKbn);
		} else {
			this.sihaKbn = getWord("C00555");
		}
	}

	public void setSihaDate(String sihaDate) {
		this.sihaDate = sihaDate;
	}

	public void setBaseKaiCode(String baseKaiCode) {
		this.baseKaiCode = baseKaiCode;
	}

	/**
	 * Resets per-company state: the current table, the entry count, every total, both decimal
	 * counts, both currency slots and the three flags. It leaves pageCount, totalPageCount,
	 * kaiCode, keyCurr and the header fields alone; setTotalPageCount handles the page counters.
	 * The currency codes become null rather than the "" they start with.
	 */
	public void init() {
		jcPageTable = null;
		row = 0;
		debtorSum = 0d;
		creditorSum = 0d;
		debtorSum1 = 0d;
		creditorSum1 = 0d;
		debtorSum2 = 0d;
		creditorSum2 = 0d;
		nDecKeta1 = 0;
		nDecKeta2 = 0;
		sumFlag = true;
		sumFlag1 = true;
		sumFlag2 = true;
		curCodeOld = null;
		curCodeNew = null;
	}

	/**
	 * Sets totalPageCount to the pages needed for the rows whose index 46 equals kaiCode, ceil(n /
	 * MAX_COUNT) with a minimum of 1, and resets pageCount to 0. It scans the whole list, so rows
	 * of the company are counted even where they are not adjacent.
	 */
	public void setTotalPageCount(List dataList) {
		pageCount = 0;
		totalPageCount = 1;
		int countrow = 1;
		for (int i = 0; i < dataList.size(); i++) {
			List lstRow = (List) dataList.get(i);
			if (kaiCode.equals(lstRow.get(46))) {
				// countrow runs one ahead of the rows counted on the current page, so 8 means a
				// full page. With 7 rows countrow reaches 8 only after the last one, giving 1
				// page; the 8th row finds 8 and makes 2 pages; 15 rows give 3.
				if (countrow == MAX_COUNT + 1) {
					countrow = 1;
					totalPageCount++;
				}
				countrow++;
			}
		}
	}
}
