/*
 * Builds a paginated report of deposit records and the receivables erased against them, grouped by
 * the value in each result row's first column. createDocument walks the rows in order: a change of
 * group key flushes the previous group's totals through writeSumRow, reloads the page-header
 * fields from the row and starts a new page, and writeRow then prints each record as a pair of
 * table lines. Each page holds a 100-column title table followed by a 13-column detail table, both
 * 25.4 cm wide. The shared jcPageTable field points at the detail table while rows are written,
 * and row counts the lines used on it. The setters must be called before createDocument, because
 * the page header and every printed amount read the values they store.
 */
package jp.co.zaltefen.trans.account.ar.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.text.ParseException;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Keeps running totals and the current group's header values in fields, so one instance renders
 * one document in a single createDocument call.
 */
public class ErasingResultListReport extends ReportLayout {

	/**
	 * Line limit per detail table; each record takes two lines, so rows 0 to 24 hold 13 records
	 * and row 26 forces a new page.
	 */
	private int maxCount = 26;

	public static final String TYPE_YKN_KBN_1 = "1";
	public static final String TYPE_YKN_KBN_2 = "2";
	public static final String TYPE_YKN_KBN_3 = "3";
	public static final String TYPE_YKN_KBN_4 = "4";
	/**
	 * Maximum character counts passed to cutString; the numeric suffixes do not match the values,
	 * so read the values themselves.
	 */
	public static final int CUT_STRING_LENGTH_4 = 4;
	public static final int CUT_STRING_LENGTH_8 = 15;
	public static final int CUT_STRING_LENGTH_9 = 17;
	public static final int CUT_STRING_LENGTH_10 = 10;
	public static final int CUT_STRING_LENGTH_31 = 31;

	/**
	 * Holds the title table inside makePageTitle and is then replaced by the detail table in
	 * makeDetailTable. It stays null until the first page is made, and writeSumRow and newPage use
	 * that null to detect that nothing has been started yet.
	 */
	private JCPageTable jcPageTable = null;

	private JCFlow flow = null;

	/**
	 * Text and border styles are built once per instance and shared by every page; currentStyle is
	 * only used for the underlined title.
	 */
	private JCTextStyle currentStyle = createCurrentStyle();
	private JCTextStyle centerStyle = createCenterStyle(8);
	private JCTextStyle leftStyle = createLeftStyle(8);
	private JCTextStyle rightStyle = createRightStyle(8);
	private JCTextStyle columnStyle = createColumnStyle(8);
	private JCDrawStyle nonLineStyle = createNonLineStyle();
	private JCDrawStyle boldLineStyle = createBoldLineStyle();
	private JCDrawStyle nomalLineStyle = createNomalLineStyle();

	/**
	 * Localized labels are looked up once at construction through getWord, using the language
	 * given to the constructor.
	 */
	private String title = getWord("C02664");
	private String strPage = getWord("C01585");
	private String strProDay = getWord("C00902");
	private String strTime = getWord("C00903");
	private String strKeyCurr = getWord("C00907");
	private String colNyuUtkNo = getWord("C02438");
	private String strCbkCbkCode = getWord("C00857");
	private String strBnkName = getWord("C00124");
	private String strBnkStnName = getWord("C00222");
	private String colNyuTorikomiDate = getWord("C10101");
	private String strCbkYknKbn = getWord("C01326");
	private String strCbkYknNo = getWord("C00794");
	private String colNyuIraiName = getWord("C10133");
	private String colNyuKin = getWord("C10388");
	private String colSumKin = getWord("C01077");
	private String colNyuKanjyoDate = getWord("C01579");
	private String colNyuTesuKin = getWord("C02518");
	private String colNyuZeiKin = getWord("C00674");
	private String colLralName = getWord("C10133");
	private String colZanSeiDenDate = getWord("C00598");
	private String colZanSeiDenNo = getWord("C10384");
	/**
	 * Label for the code-and-name column of the first detail line; it stays empty unless
	 * setKMKName is called.
	 */
	private String colKmkName = "";
	private String colDepName = getWord("C00863");
	private String colZanKesiKin = getWord("C10126");
	private String colTriName = getWord("C02508");
	private String colZanArDate = getWord("C01273");
	private String colZanSeiNo = getWord("C01708");
	private String colSwkGyoTek = getWord("C00384");
	private String strSumKin = getWord("C00165");
	private String yknKbnName1 = getWord("C00463");
	private String yknKbnName2 = getWord("C00397");
	private String yknKbnName3 = getWord("C00045");
	private String yknKbnName4 = getWord("C00368");
	private String joinCode = getWord("C01333");
	private String colHeaderLeft = getWord("C10103");
	private String colHeaderRight = getWord("C10091");

	/**
	 * Header values shown in the page title. The setters fill the document-wide ones, and
	 * createDocument reloads the group ones from the first row of each group.
	 */
	private String cmpName = "";
	private String cbkCode = "";
	private String bnkCode = "";
	private String bnkName = "";
	private String stnCode = "";
	private String stnName = "";
	private String yknKbn = "";
	private String yknNo = "";
	private String processDate = "";
	private String time = "";
	private String keyCurr = "";
	/**
	 * Group key of the rows being printed; it starts empty, so the first row with a non-empty key
	 * opens the first group.
	 */
	private String nyuUtkNo = "";
	private String nyuKanjyoFromDate = "";
	private String nyuKanjyoToDate = "";
	private String nyuTorikomiDate = "";
	private int digit = 0;

	/**
	 * Next free line in the current detail table; it is advanced by 2 per record or sum row and
	 * reset to 0 by newPage.
	 */
	private int row = 0;

	/**
	 * Per-group totals; writeSumRow prints them and then zeroes them. They are not reset at page
	 * breaks, so a group spread over several pages gets one total at its end.
	 */
	private double sumNyuKin = 0;

	private double sumSumKin = 0;

	private double sumNyuTesuKin = 0;

	private double sumNyuZeiKin = 0;

	private double sumZanKesiKin = 0;

	/**
	 * Key from column 30 of the last record whose deposit columns were printed; it is cleared for
	 * each new group so the group's first record always prints them.
	 */
	private String nyuGyoNoOld = "";

	public ErasingResultListReport(String lang, boolean isDirect) throws TException {
		super(lang, isDirect);
	}

	/**
	 * Each element of lstResult must be a List with at least 31 entries, indexed as writeRow reads
	 * them, and rows of one group must be adjacent. Layout overflow from the report library is
	 * rethrown as TException with code W00112.
	 */
	public void createDocument(List lstResult) throws TException {
		try {
			flow = new JCFlow(document);
			for (int i = 0; i < lstResult.size(); i++) {
				List lstRow = (List) lstResult.get(i);

				boolean isEnter = false;

				// A key change marks a new group; for the first group this compares against the
				// initial empty key.
				if (!Util.avoidNull(lstRow.get(0)).equals(nyuUtkNo)) {
					isEnter = true;
				}

				if (isEnter) {
					// Totals of the previous group must be written before its header fields are
					// overwritten. On the first group, jcPageTable is still null, so this writes
					// nothing.
					writeSumRow();
					nyuUtkNo = Util.avoidNull(lstRow.get(0));
					cbkCode = Util.avoidNull(lstRow.get(1));
					bnkCode = Util.avoidNull(lstRow.get(2));
					bnkName = Util.avoidNull(lstRow.get(3));
					stnCode = Util.avoidNull(lstRow.get(4));
					stnName = Util.avoidNull(lstRow.get(5));
					nyuKanjyoFromDate = formatDate(Util.avoidNull(lstRow.get(6)));
					nyuKanjyoToDate = formatDate(Util.avoidNull(lstRow.get(7)));
					nyuTorikomiDate = formatDate(Util.avoidNull(lstRow.get(8)));
					yknKbn = setYknKbnName(Util.avoidNull(lstRow.get(9)));
					yknNo = Util.avoidNull(lstRow.get(10));
					// Resetting here makes the first record of every group print its deposit
					// columns, even if column 30 repeats across groups.
					nyuGyoNoOld = "";
				}
				if (isEnter || row >= maxCount) {
					newPage();
				}
				writeRow(row, lstRow);

				// Each record uses two table lines, nRowNum and nRowNum + 1.
				row += 2;
			}

			// Closes the last group; the final detail table is only added to the flow by the print
			// that follows.
			writeSumRow();
			flow.print(jcPageTable);
		} catch (EndOfFrameException e) {
			throw new TException("W00112", new Object[] { e });
		}
	}

	/**
	 * Prints the underlined title, then a borderless 100-column grid of 0.254 cm cells, 25.4 cm in
	 * all, holding three label/colon/value blocks that start at columns 0, 35 and 82 on rows 2 to
	 * 5.
	 */
	private void makePageTitle(JCFlow targetFlow) {

		currentStyle.setUnderlining(2);
		targetFlow.setCurrentTextStyle(currentStyle);
		targetFlow.print(title);

		// 100 columns of 0.254 cm give the same 25.4 cm width as the 13 detail columns set in
		// makeDetailTable.
		jcPageTable = new JCPageTable(document, 100, new JCUnit.Measure(JCUnit.CM, 0.254));

		// Row 0 carries the company name across the first 50 cells; the span on row 1 keeps that
		// row as empty spacing.
		jcPageTable.spanCells(0, 0, 1, 50);
		jcPageTable.spanCells(1, 25, 1, 50);

		jcPageTable.spanCells(2, 0, 1, 10);
		jcPageTable.spanCells(2, 10, 1, 1);
		jcPageTable.spanCells(2, 11, 1, 15);
		jcPageTable.spanCells(2, 35, 1, 7);
		jcPageTable.spanCells(2, 42, 1, 1);
		jcPageTable.spanCells(2, 43, 1, 25);

		jcPageTable.spanCells(3, 0, 1, 10);
		jcPageTable.spanCells(3, 10, 1, 1);
		jcPageTable.spanCells(3, 11, 1, 20);
		jcPageTable.spanCells(3, 35, 1, 7);
		jcPageTable.spanCells(3, 42, 1, 1);
		jcPageTable.spanCells(3, 43, 1, 20);

		jcPageTable.spanCells(4, 0, 1, 10);
		jcPageTable.spanCells(4, 10, 1, 1);
		jcPageTable.spanCells(4, 11, 1, 4);
		jcPageTable.spanCells(4, 15, 1, 20);
		jcPageTable.spanCells(4, 35, 1, 7);
		jcPageTable.spanCells(4, 42, 1, 1);
		jcPageTable.spanCells(4, 43, 1, 20);

		jcPageTable.spanCells(5, 0, 1, 10);
		jcPageTable.spanCells(5, 10, 1, 1);
		jcPageTable.spanCells(5, 11, 1, 4);
		jcPageTable.spanCells(5, 15, 1, 20);
		jcPageTable.spanCells(5, 35, 1, 7);
		jcPageTable.spanCells(5, 42, 1, 1);
		jcPageTable.spanCells(5, 43, 1, 20);

		// Right-hand block for page, process date, time and key currency, on rows 2 to 5 at
		// columns 82, 92 and 93.
		int index = 2;

		jcPageTable.spanCells(index, 82, 1, 10);
		jcPageTable.spanCells(index, 92, 1, 1);
		jcPageTable.spanCells(index, 93, 1, 7);

		jcPageTable.spanCells(index + 1, 82, 1, 10);
		jcPageTable.spanCells(index + 1, 92, 1, 1);
		jcPageTable.spanCells(index + 1, 93, 1, 7);

		jcPageTable.spanCells(index + 2, 82, 1, 10);
		jcPageTable.spanCells(index + 2, 92, 1, 1);
		jcPageTable.spanCells(index + 2, 93, 1, 7);

		jcPageTable.spanCells(index + 3, 82, 1, 10);
		jcPageTable.spanCells(index + 3, 92, 1, 1);
		jcPageTable.spanCells(index + 3, 93, 1, 7);

		// Zero left margin on the first cell of each title row aligns the text with the table
		// edge.
		jcPageTable.getCell(0, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0.0));
		jcPageTable.getCell(1, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0.0));
		jcPageTable.getCell(2, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0.0));
		jcPageTable.getCell(3, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0.0));
		jcPageTable.getCell(4, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0.0));
		jcPageTable.getCell(5, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0.0));

		jcPageTable.printToCell(0, 0, leftStyle, cmpName);

		jcPageTable.printToCell(2, 0, rightStyle, colNyuUtkNo);
		jcPageTable.printToCell(2, 10, centerStyle, ":");
		jcPageTable.printToCell(2, 11, leftStyle, nyuUtkNo);

		jcPageTable.printToCell(3, 0, rightStyle, strCbkCbkCode);
		jcPageTable.printToCell(3, 10, centerStyle, ":");
		jcPageTable.printToCell(3, 11, leftStyle, cbkCode);

		jcPageTable.printToCell(4, 0, rightStyle, strBnkName);
		jcPageTable.printToCell(4, 10, centerStyle, ":");
		jcPageTable.printToCell(4, 11, leftStyle, bnkCode);
		jcPageTable.printToCell(4, 15, leftStyle, bnkName);

		jcPageTable.printToCell(5, 0, rightStyle, strBnkStnName);
		jcPageTable.printToCell(5, 10, centerStyle, ":");
		jcPageTable.printToCell(5, 11, leftStyle, stnCode);
		jcPageTable.printToCell(5, 15, leftStyle, stnName);

		jcPageTable.printToCell(2, 35, rightStyle, colNyuKanjyoDate);
		jcPageTable.printToCell(2, 42, centerStyle, ":");
		jcPageTable.printToCell(2, 43, leftStyle, nyuKanjyoFromDate + " " + joinCode + " " + nyuKanjyoToDate);

		jcPageTable.printToCell(3, 35, rightStyle, colNyuTorikomiDate);
		jcPageTable.printToCell(3, 42, centerStyle, ":");
		jcPageTable.printToCell(3, 43, leftStyle, nyuTorikomiDate);

		jcPageTable.printToCell(4, 35, rightStyle, strCbkYknKbn);
		jcPageTable.printToCell(4, 42, centerStyle, ":");
		jcPageTable.printToCell(4, 43, leftStyle, yknKbn);

		jcPageTable.printToCell(5, 35, rightStyle, strCbkYknNo);
		jcPageTable.printToCell(5, 42, centerStyle, ":");
		jcPageTable.printToCell(5, 43, leftStyle, yknNo);

		index = 2;
		jcPageTable.printToCell(index, 82, rightStyle, strPage);
		jcPageTable.printToCell(index, 92, centerStyle, ":");
		// The page number is the document's page count at the moment the title is built, which is
		// the page now being started.
		jcPageTable.printToCell(index, 93, rightStyle, String.valueOf(NumberFormatUtil.formatNumber(document
				.getPageCount())));

		jcPageTable.printToCell(index + 1, 82, rightStyle, strProDay);
		jcPageTable.printToCell(index + 1, 92, centerStyle, ":");
		jcPageTable.printToCell(index + 1, 93, rightStyle, processDate);

		jcPageTable.printToCell(index + 2, 82, rightStyle, strTime);
		jcPageTable.printToCell(index + 2, 92, centerStyle, ":");
		jcPageTable.printToCell(index + 2, 93, rightStyle, time);

		jcPageTable.printToCell(index + 3, 82, rightStyle, strKeyCurr);
		jcPageTable.printToCell(index + 3, 92, centerStyle, ":");
		jcPageTable.printToCell(index + 3, 93, rightStyle, keyCurr);

		// The title table is added to the flow immediately, and jcPageTable is then free to be
		// replaced by the detail table.
		jcPageTable.setAllBorders(nonLineStyle);
		targetFlow.print(jcPageTable);
	}

	private void makeDetailTable() throws EndOfFrameException {

		int index = 0;
		// Widths 0.7+1.7+3.2+3.2+1.6+1.3+1.7+3.0+1.6+1.3+1.6+1.3+3.2 add up to 25.4 cm, the same
		// as the title table above.
		jcPageTable = new JCPageTable(document, 13, new JCUnit.Measure(JCUnit.CM, 3.3));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 0.7));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 1.7));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.2));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.2));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 1.6));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 1.3));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 1.7));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.0));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 1.6));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 1.3));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 1.6));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 1.3));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.2));

		// Only the outer edge and the header line are bold; the inner lines come from per-cell
		// styles set in writeRow and writeSumRow.
		jcPageTable.setAllBorders(nonLineStyle);
		jcPageTable.setEdgeBorders(boldLineStyle);
		jcPageTable.setHeaderBorder(boldLineStyle);

		JCPageTable header = jcPageTable.createHeaders();
		JCFrame frame = null;

		index = 0;
		// Three header rows. Row 0 splits the columns into a left group (0 to 3) and a right group
		// (4 to 12). Rows 1 and 2 label the two lines of each record and use the same spans as
		// writeRow, so the headings sit over their data.
		header.spanCells(0, 0, 1, 4);
		header.spanCells(0, 4, 1, 9);
		header.spanCells(1, 0, 1, 2);
		header.spanCells(1, 2, 1, 1);
		header.spanCells(1, 3, 1, 1);
		header.spanCells(1, 4, 1, 2);
		header.spanCells(1, 6, 1, 1);
		header.spanCells(1, 7, 1, 1);
		header.spanCells(1, 8, 1, 2);
		header.spanCells(1, 10, 1, 2);
		header.spanCells(1, 12, 1, 1);

		header.spanCells(2, 0, 1, 1);
		header.spanCells(2, 1, 1, 1);
		header.spanCells(2, 2, 1, 1);
		header.spanCells(2, 3, 1, 1);
		header.spanCells(2, 4, 1, 2);
		header.spanCells(2, 6, 1, 1);
		header.spanCells(2, 7, 1, 1);
		header.spanCells(2, 8, 1, 2);
		header.spanCells(2, 10, 1, 2);
		header.spanCells(2, 12, 1, 1);

		// The bold right border on column 3 separates the deposit side from the erasing side.
		// writeRow and writeSumRow repeat it on every data line.
		header.getCell(0, 0).setRightBorderStyle(boldLineStyle);
		header.getCell(0, 0).setBottomBorderStyle(nomalLineStyle);
		header.getCell(0, 4).setBottomBorderStyle(nomalLineStyle);
		header.getCell(1, 3).setRightBorderStyle(boldLineStyle);
		header.getCell(2, 3).setRightBorderStyle(boldLineStyle);

		frame = header.getCellFrame(0, 0);
		frame.print(columnStyle, colHeaderLeft);
		frame = header.getCellFrame(0, 4);
		frame.print(columnStyle, colHeaderRight);

		frame = header.getCellFrame(1, 0);
		frame.print(columnStyle, colNyuIraiName);
		frame = header.getCellFrame(1, 2);
		frame.print(columnStyle, colNyuKin);
		frame = header.getCellFrame(1, 3);
		frame.print(columnStyle, colSumKin);
		frame = header.getCellFrame(1, 4);
		frame.print(columnStyle, colLralName);
		frame = header.getCellFrame(1, 6);
		frame.print(columnStyle, colZanSeiDenDate);
		frame = header.getCellFrame(1, 7);
		frame.print(columnStyle, colZanSeiDenNo);
		frame = header.getCellFrame(1, 8);
		frame.print(columnStyle, colKmkName);
		frame = header.getCellFrame(1, 10);
		frame.print(columnStyle, colDepName);
		frame = header.getCellFrame(1, 12);
		frame.print(columnStyle, colZanKesiKin);

		index = 0;

		frame = header.getCellFrame(2, 1);
		frame.print(columnStyle, colNyuKanjyoDate);
		frame = header.getCellFrame(2, 2);
		frame.print(columnStyle, colNyuTesuKin);
		frame = header.getCellFrame(2, 3);
		frame.print(columnStyle, colNyuZeiKin);
		frame = header.getCellFrame(2, 4);
		frame.print(columnStyle, colTriName);
		frame = header.getCellFrame(2, 6);
		frame.print(columnStyle, colZanArDate);
		frame = header.getCellFrame(2, 7);
		frame.print(columnStyle, colZanSeiNo);
		frame = header.getCellFrame(2, 8);
		frame.print(columnStyle, colSwkGyoTek);
		frame = header.getCellFrame(2, 10);
		// Cells (2,10) and (2,12) have no label of their own under the spans of row 1.
		frame.setBorder(nonLineStyle);
		frame = header.getCellFrame(2, 12);
		frame.setBorder(nonLineStyle);
	}

	private void writeRow(int nRowNum, List rowValues) {
		// Deposit amounts sit in columns 12, 13, 15 and 16 and are parsed as decimal text; the
		// erase amount in column 24 is optional and counts as 0 when empty.
		double valueKin1 = Double.parseDouble(Util.avoidNull(rowValues.get(12)));
		double valueKin2 = Double.parseDouble(Util.avoidNull(rowValues.get(13)));
		double valueKin3 = Double.parseDouble(Util.avoidNull(rowValues.get(15)));
		double valueKin4 = Double.parseDouble(Util.avoidNull(rowValues.get(16)));
		double valueKin5 = 0;
		if (!Util.isNullOrEmpty(rowValues.get(24))) {
			valueKin5 = Double.parseDouble(Util.avoidNull(rowValues.get(24)));
		}

		// true when this row starts a new deposit line; the deposit columns are printed only once per line
		boolean isSameNyuData = false;
		if (!Util.avoidNull(rowValues.get(30)).equals(nyuGyoNoOld)) {
			isSameNyuData = true;
		}

		String tempOutWork = "";
		int intOutWorkLength = 0;

		// First line of the record: the span pattern matches header row 1.
		jcPageTable.spanCells(nRowNum, 0, 1, 2);
		jcPageTable.spanCells(nRowNum, 2, 1, 1);
		jcPageTable.spanCells(nRowNum, 3, 1, 1);
		jcPageTable.spanCells(nRowNum, 4, 1, 2);
		jcPageTable.spanCells(nRowNum, 6, 1, 1);
		jcPageTable.spanCells(nRowNum, 7, 1, 1);
		jcPageTable.spanCells(nRowNum, 8, 1, 2);
		jcPageTable.spanCells(nRowNum, 10, 1, 2);
		jcPageTable.spanCells(nRowNum, 12, 1, 1);

		// Second line: columns 8 to 12 are merged for the text cut to 31 characters.
		jcPageTable.spanCells(nRowNum + 1, 0, 1, 1);
		jcPageTable.spanCells(nRowNum + 1, 1, 1, 1);
		jcPageTable.spanCells(nRowNum + 1, 2, 1, 1);
		jcPageTable.spanCells(nRowNum + 1, 3, 1, 1);
		jcPageTable.spanCells(nRowNum + 1, 4, 1, 2);
		jcPageTable.spanCells(nRowNum + 1, 6, 1, 1);
		jcPageTable.spanCells(nRowNum + 1, 7, 1, 1);
		jcPageTable.spanCells(nRowNum + 1, 8, 1, 5);

		// A line under the second row of each record separates one record from the next.
		for (int i = 0; i < jcPageTable.getColumnCount(); i++) {
			jcPageTable.getCell(nRowNum + 1, i).setBottomBorderStyle(nomalLineStyle);
		}

		jcPageTable.getCell(nRowNum, 3).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 1, 3).setRightBorderStyle(boldLineStyle);

		// Deposit columns are printed and added to the totals only when column 30 changes from the
		// previous record, so several erasing lines of one deposit count its amounts once. A key
		// that comes back after a different key is counted again.
		if (isSameNyuData) {
			nyuGyoNoOld = Util.avoidNull(rowValues.get(30));
			jcPageTable.printToCell(nRowNum, 0, leftStyle, cutString(Util.avoidNullNT(rowValues.get(11)),
					CUT_STRING_LENGTH_8));
			jcPageTable.printToCell(nRowNum, 2, rightStyle, NumberFormatUtil.formatNumber(valueKin1, digit));
			jcPageTable.printToCell(nRowNum, 3, rightStyle, NumberFormatUtil.formatNumber(valueKin2, digit));
			jcPageTable.printToCell(nRowNum + 1, 1, centerStyle, formatDate(Util.avoidNullNT(rowValues.get(14))));
			jcPageTable.printToCell(nRowNum + 1, 2, rightStyle, NumberFormatUtil.formatNumber(valueKin3, digit));
			jcPageTable.printToCell(nRowNum + 1, 3, rightStyle, NumberFormatUtil.formatNumber(valueKin4, digit));

			sumNyuKin += valueKin1;
			sumSumKin += valueKin2;
			sumNyuTesuKin += valueKin3;
			sumNyuZeiKin += valueKin4;
		}

		// The erase amount is summed for every record, whether or not the deposit columns were
		// printed.
		sumZanKesiKin += valueKin5;

		jcPageTable.printToCell(nRowNum, 4, leftStyle, cutString(Util.avoidNullNT(rowValues.get(17)),
				CUT_STRING_LENGTH_9));
		jcPageTable.printToCell(nRowNum, 6, centerStyle, formatDate(Util.avoidNullNT(rowValues.get(18))));
		jcPageTable.printToCell(nRowNum, 7, leftStyle, Util.avoidNullNT(rowValues.get(19)));

		// code followed by its name; the shorter the code, the more of the name fits
		tempOutWork = Util.avoidNullNT(rowValues.get(20));
		intOutWorkLength = tempOutWork.length();
		intOutWorkLength = CUT_STRING_LENGTH_10 - intOutWorkLength;
		// Integer halving of the room left by the code. For a 3-character code, (10 - 3) / 2 = 3,
		// so the name is cut to 4 + 3 = 7 characters. For a 10-character code it is cut to 4.
		intOutWorkLength = intOutWorkLength / 2;
		tempOutWork = tempOutWork + " ";
		tempOutWork = tempOutWork
				+ cutString(Util.avoidNullNT(rowValues.get(21)), CUT_STRING_LENGTH_4 + intOutWorkLength);
		jcPageTable.printToCell(nRowNum, 8, leftStyle, tempOutWork);

		tempOutWork = Util.avoidNullNT(rowValues.get(22));
		intOutWorkLength = tempOutWork.length();
		intOutWorkLength = CUT_STRING_LENGTH_10 - intOutWorkLength;
		intOutWorkLength = intOutWorkLength / 2;
		tempOutWork = tempOutWork + " ";
		tempOutWork = tempOutWork
				+ cutString(Util.avoidNullNT(rowValues.get(23)), CUT_STRING_LENGTH_4 + intOutWorkLength);
		jcPageTable.printToCell(nRowNum, 10, leftStyle, tempOutWork);

		// When column 24 is empty, the cell is left blank instead of showing a formatted 0.
		if (!Util.isNullOrEmpty(rowValues.get(24))) {
			jcPageTable.printToCell(nRowNum, 12, rightStyle, NumberFormatUtil.formatNumber(valueKin5, digit));
		}

		// Same code-plus-name rule as above, using columns 25 and 26 for the second line.
		tempOutWork = Util.avoidNullNT(rowValues.get(25));
		intOutWorkLength = tempOutWork.length();
		intOutWorkLength = CUT_STRING_LENGTH_10 - intOutWorkLength;
		intOutWorkLength = intOutWorkLength / 2;
		tempOutWork = tempOutWork + " ";
		tempOutWork = tempOutWork
				+ cutString(Util.avoidNullNT(rowValues.get(26)), CUT_STRING_LENGTH_4 + intOutWorkLength);

		jcPageTable.printToCell(nRowNum + 1, 4, leftStyle, tempOutWork);
		jcPageTable.printToCell(nRowNum + 1, 6, centerStyle, formatDate(Util.avoidNullNT(rowValues.get(27))));
		jcPageTable.printToCell(nRowNum + 1, 7, leftStyle, Util.avoidNullNT(rowValues.get(28)));
		jcPageTable.printToCell(nRowNum + 1, 8, leftStyle, cutString(Util.avoidNullNT(rowValues.get(29)),
				CUT_STRING_LENGTH_31));
	}

	/**
	 * Flushes the filled detail table and breaks the page, except on the first call, then builds a
	 * fresh title and detail table. The title reads the current group fields, so callers must set
	 * them before calling this.
	 */
	private void newPage() throws EndOfFrameException {
		if (jcPageTable != null) {
			flow.print(jcPageTable);
			flow.newPage();
			row = 0;
		}
		// makeDetailTable must run after makePageTitle, since it replaces jcPageTable, which the
		// title code uses.
		makePageTitle(flow);
		makeDetailTable();
	}

	/**
	 * Writes the current totals as a two-line row in the same columns as a record's deposit
	 * amounts, plus the erase total in column 12, then clears the totals.
	 */
	private void writeSumRow() throws EndOfFrameException {
		if (jcPageTable == null) {
			return;
		}

		if (row >= maxCount) {
			newPage();
		}

		// The label is the sum word wrapped between two other localized words.
		String tempColName = getWord("C01533") + strSumKin + getWord("C01534");
		double tempValue1 = sumNyuKin;
		double tempValue2 = sumSumKin;
		double tempValue3 = sumNyuTesuKin;
		double tempValue4 = sumNyuZeiKin;
		double tempValue5 = sumZanKesiKin;

		// Only the label cell is merged; the other cells of both lines are left unspanned and
		// mostly empty.
		jcPageTable.spanCells(row, 0, 1, 2);

		for (int i = 0; i < jcPageTable.getColumnCount(); i++) {
			jcPageTable.getCell(row + 1, i).setBottomBorderStyle(nomalLineStyle);
		}

		jcPageTable.getCell(row, 3).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(row + 1, 3).setRightBorderStyle(boldLineStyle);

		jcPageTable.printToCell(row, 0, leftStyle, tempColName);
		jcPageTable.printToCell(row, 2, rightStyle, NumberFormatUtil.formatNumber(tempValue1, digit));
		jcPageTable.printToCell(row, 3, rightStyle, NumberFormatUtil.formatNumber(tempValue2, digit));
		jcPageTable.printToCell(row + 1, 2, rightStyle, NumberFormatUtil.formatNumber(tempValue3, digit));
		jcPageTable.printToCell(row + 1, 3, rightStyle, NumberFormatUtil.formatNumber(tempValue4, digit));

		jcPageTable.printToCell(row, 12, rightStyle, NumberFormatUtil.formatNumber(tempValue5, digit));

		sumNyuKin = 0;
		sumSumKin = 0;
		sumNyuTesuKin = 0;
		sumNyuZeiKin = 0;
		sumZanKesiKin = 0;

		// Advancing row here is what makes the row >= maxCount check in createDocument see the
		// space taken by the sum.
		row += 2;
	}

	public void setCmpName(String cmpName) {
		this.cmpName = cmpName;
	}

	/**
	 * Sets the heading of detail column 8 on header row 1, read when each page's detail table is
	 * built.
	 */
	public void setKMKName(String kmkName) {
		this.colKmkName = kmkName;
	}

	public void setProcessDate(String processDate) {
		this.processDate = processDate;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setKeyCurr(String keyCurr) {
		this.keyCurr = keyCurr;
	}

	/**
	 * Fraction digit count passed with every amount to NumberFormatUtil.formatNumber, for records
	 * and totals alike.
	 */
	public void setDigit(int digit) {
		this.digit = digit;
	}

	/**
	 * Normalizes a date-time string to date-only form through DateUtil. Text that fails to parse
	 * becomes an empty cell instead of stopping the report.
	 */
	private String formatDate(String dateYMDHMS) {
		String dateYMD = "";
		try {
			dateYMD = DateUtil.toYMDString(DateUtil.toYMDDate(dateYMDHMS));
		} catch (ParseException e) {
			dateYMD = "";
		}
		return dateYMD;
	}

	/**
	 * Maps the account-type codes "1" to "4" to their localized names; any other code, including
	 * an empty one, yields an empty string.
	 */
	private String setYknKbnName(String yknKbnCode) {
		String YknKbnName = "";
		if (yknKbnCode.equals(TYPE_YKN_KBN_1)) {
			YknKbnName = yknKbnName1;
		} else if (yknKbnCode.equals(TYPE_YKN_KBN_2)) {
			YknKbnName = yknKbnName2;
		} else if (yknKbnCode.equals(TYPE_YKN_KBN_3)) {
			YknKbnName = yknKbnName3;
		} else if (yknKbnCode.equals(TYPE_YKN_KBN_4)) {
			YknKbnName = yknKbnName4;
		} else {
			YknKbnName = "";
		}
		return YknKbnName;
	}

	/**
	 * Returns the first maxLength characters of the text. A null input or a zero limit gives an
	 * empty string, and text that already fits is returned unchanged.
	 */
	private String cutString(String importString, int maxLength) {
		String returnString = "";

		if (maxLength == 0) {
			return returnString;
		}

		if (importString == null) {
			return returnString;
		}

		int importLength = importString.length();

		// For example, with a limit of 7, "ABCDEFGHIJ" becomes "ABCDEFG" while "ABC" comes back
		// unchanged.
		if (importLength <= maxLength) {
			return importString;
		}

		returnString = importString.substring(0, maxLength);
		return returnString;
	}
}
