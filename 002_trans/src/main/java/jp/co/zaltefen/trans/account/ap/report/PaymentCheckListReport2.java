package jp.co.zaltefen.trans.account.ap.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDocument;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCUnit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Payment check list report
 */
public class PaymentCheckListReport2 extends PDFReportBase {

	/**
	 * Constructor
	 * 
	 * @param lang
	 *            language
	 * @param isDirect
	 *            direct output flag
	 * @throws TException
	 */
	public PaymentCheckListReport2(String lang, boolean isDirect) throws TException {
		super(lang, isDirect);

	}

	/** Title */
	private String title = getWord("C02544");

	/** Payment date label */
	private String paymentDate = getWord("C01098");

	/** Payment status label */
	private String paymentStatus = getWord("C10214");

	/** Update division label */
	private String updateDivision = getWord("C01069");

	/** Payee label */
	private String payee = getWord("C01690");

	/** Slip number label */
	private String slipNO = getWord("C00605");

	/** Bill number label */
	private String billNO = getWord("C02545");

	/** Slip date label */
	private String slipDate = getWord("C00599");

	/** Department label */
	private String appDepartment = getWord("C00863");

	/** Account item label */
	private String AccountItem = getWord("C10202");

	/** Payment amount label */
	private String paymentMoney = getWord("C00229");

	/** Acceptance number label */
	private String acceptanceNO = getWord("C10373");

	/** Payment slip label */
	private String paySlip = getWord("C02546");

	/** Payment method label */
	private String paymentMethod = getWord("C00233");

	/** Account label */
	private String account = getWord("C00167");

	/** Remarks label */
	private String remarks = getWord("C00443");

	/** Payee total label */
	private String payeeTotal = getWord("C02533");

	/** Day total label */
	private String dayTotal = getWord("C02563");

	/** Grand total label */
	private String allTotal = getWord("C01787");

	/** Current page table */
	private JCPageTable jcPageTable = null;

	/** Maximum length of remarks on the first line */
	private static final int REMARK_MAX_LENGTH = 11;

	/** Current row in the detail table */
	private int row = 0;

	/** Payment start date */
	private String paymentStartDate = "";

	/** Payment end date */
	private String paymentEndDate = "";

	/** Payment status condition text */
	private String paymentStatusValue = "";

	/** Update division condition text */
	private String upDivisionValue = "";

	/**
	 * Builds the JCDocument
	 * 
	 * @param datas
	 *            report rows
	 * @return JCDocument
	 * @throws TException
	 */
	@Override
	public JCDocument getBaseDocument(List datas) throws TException {
		try {

			// rows per page
			setMaxCount(36);
			JCFlow jcFlow = new JCFlow(jCdocument);
			jcFlow.setCurrentTextStyle(currentStyle);
			// currentStyle is changed after the flow received it and is then set again. The same
			// style object is also used for the title in makeHeaderTable.
			currentStyle.setUnderlining(2);
			jcFlow.setCurrentTextStyle(currentStyle);
			for (int i = 0; i < datas.size(); i++) {
				List lstRow = (List) datas.get(i);

				if (!Util.isNullOrEmpty(lstRow.get(25))) {
					// Decimal places for foreign-currency amounts are read per row from column 25.
					// An empty value means 0 places, and a non-numeric value makes parseInt throw
					// NumberFormatException.
					decKetaMesai = Integer.parseInt(Util.avoidNull(lstRow.get(25)));
				} else {
					decKetaMesai = 0;
				}

				// first row or page full: start a new page
				if (i == 0 || maxCount <= row) {
					if (!Util.isNullOrEmpty(jcPageTable)) {
						// The finished detail table must be printed before makeHeaderTable
						// replaces jcPageTable. newPage runs before the header is built, so the
						// page number the header reads is the new page's.
						jcFlow.print(jcPageTable);
						jcFlow.newPage();
						row = 0;
					}
					makeHeaderTable();

					// The header table is printed at once because makeDetailTable next replaces
					// jcPageTable with the detail table that the following rows fill.
					jcFlow.print(jcPageTable);

					makeDetailTable();
				}

				// Page fullness is checked only before each entry, and a detail entry takes two
				// rows. With 36 rows per page, an entry starting at row 35 leaves row at 37 before
				// the next break.
				writeRow(row, datas, i);

			}
			// This prints the detail table of the last page; earlier pages are printed at each
			// page break.
			jcFlow.print(jcPageTable);
			return jCdocument;
		} catch (EndOfFrameException e) {
			// An EndOfFrameException from the page layout is rethrown as a TException with message
			// W00112.
			throw new TException(e, "W00112");
		}
	}

	/**
	 * Removes the bottom borders of a row
	 * 
	 * @param detailtable
	 *            detail table
	 * @param rowIndex
	 *            row number
	 * @param isTotal
	 *            total row
	 */
	private void cellSpan(JCPageTable detailtable, int rowIndex, boolean isTotal) {
		// Bottom borders are removed on all 12 columns except 6 and 7, so those two keep the line
		// under their cells. Detail rows also skip column 11.
		if (isTotal) {
			for (int j = 0; j < 12; j++) {
				if (j != 6 && j != 7) {
					detailtable.getCell(rowIndex, j).setBottomBorderStyle(nonlineStyle);
				}

			}
		} else {
			for (int j = 0; j < 12; j++) {
				if (j != 6 && j != 7 && j != 11) {
					detailtable.getCell(rowIndex, j).setBottomBorderStyle(nonlineStyle);
				}

			}
		}
	}

	/**
	 * @param paymentEndDate paymentEndDate
	 */
	public void setPaymentEndDate(String paymentEndDate) {
		this.paymentEndDate = paymentEndDate;
	}

	/**
	 * @param paymentStartDate paymentStartDate
	 */
	public void setPaymentStartDate(String paymentStartDate) {
		this.paymentStartDate = paymentStartDate;
	}

	/**
	 * @param paymentStatusValue flags, one character per status
	 */
	public void setPaymentStatusValue(String paymentStatusValue) {
		// Each '1' at position i adds label i followed by a space, so "1010" gives label 0, a
		// space, label 2 and a space. Only four labels exist, so a '1' past the fourth character
		// throws ArrayIndexOutOfBoundsException.
		char[] charArray = paymentStatusValue.toCharArray();

		String[] wordList = { "C01749", "C10228", "C10209", "C01948" };
		StringBuilder value = new StringBuilder();

		String[] statusTextList = getWordList(wordList);
		
		for (int i = 0; i < charArray.length; i++) {
			if ('1' == charArray[i]) {
				value.append(statusTextList[i]);
				value.append(" ");
			}
		}

		this.paymentStatusValue = value.toString();
	}

	/**
	 * Payment status text
	 * @param statusCode
	 * @return status text
	 */
	private String paymentStatusWord(String statusCode) {
		// Codes "0" to "3" map to these labels; any other code, including an empty one, gives an
		// empty string. The fourth label here differs from the fourth one used for the header
		// condition text.
		String[] wordList = { "C01749", "C10228", "C10209", "C02472" };
		String value = "";

		String[] statusTextList = getWordList(wordList);
		
		if ("0".equals(statusCode)) {
			value = statusTextList[0];
		} else if ("1".equals(statusCode)) {
			value = statusTextList[1];
		} else if ("2".equals(statusCode)) {
			value = statusTextList[2];
		} else if ("3".equals(statusCode)) {
			value = statusTextList[3];
		}

		return value;
	}

	/**
	 * @param upDivisionValue update division flags
	 */
	public void setUpDivisionValue(String upDivisionValue) {
		// The value must have at least three characters. For "123" the text is the C01258, C01168
		// and C00169 words separated by spaces. The C00169 word is always added, so "000" yields
		// only that word.
		String one = upDivisionValue.substring(0, 1);
		String two = upDivisionValue.substring(1, 3);

		StringBuilder value = new StringBuilder();

		if ("1".equals(one)) {
			value.append(getWord("C01258"));
		}
		if ("23".equals(two)) {
			if (value.length() != 0) {
				value.append(" ");
			}
			value.append(getWord("C01168"));
		}
		if (value.length() != 0) {
			value.append(" ");
		}
		value.append(getWord("C00169"));

		this.upDivisionValue = value.toString();
	}

	/**
	 * 
	 * @param upDivisionCode
	 * @return update division text
	 */
	private String upDivisionWord(String upDivisionCode) {
		String value = "";
		// Only code "1" has a label; every other code prints blank.
		if ("1".equals(upDivisionCode)) {
			value = getWord("C01948");
		}
		return value;
	}

	/**
	 * Builds the page header table
	 */
	private void makeHeaderTable() {
		jcPageTable = new JCPageTable(jCdocument, 12);
		jcPageTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0.0));
		jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.0));
		jcPageTable.setAlignment(4);
		jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 2.45));
		jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 4.50));
		jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 2.45));
		jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 1.15));
		jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 1.85));
		jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2.0));
		jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 1.15));
		jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 1.55));
		jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 2.40));
		jcPageTable.setColumnWidth(9, new JCUnit.Measure(JCUnit.CM, 1.45));
		jcPageTable.setColumnWidth(10, new JCUnit.Measure(JCUnit.CM, 5.0));
		jcPageTable.setColumnWidth(11, new JCUnit.Measure(JCUnit.CM, 1.695));

		jcPageTable.spanCells(0, 4, 2, 4);
		jcPageTable.spanCells(1, 0, 1, 2);
		jcPageTable.spanCells(3, 4, 1, 4);

		jcPageTable.setAllBorders(nonlineStyle);

		jcPageTable.printToCell(0, 0, leftStyle, "");

		jcPageTable.printToCell(0, 5, currentStyle, title);
		jcPageTable.printToCell(1, 0, leftStyle, Util.avoidNull(kaiName));
		jcPageTable
				.printToCell(3, 7, centerStyle, "\uff08" + paymentDate + "\uff1a" + paymentStartDate + "\uff5e" + paymentEndDate + "\uff09");
		jcPageTable.getCell(3, 7).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.5));
		jcPageTable.spanCells(7, 0, 1, 2);
		jcPageTable.printToCell(7, 0, leftStyle, paymentStatus + "\uff1a" + " " + Util.avoidNull(paymentStatusValue));
		jcPageTable.spanCells(7, 2, 1, 2);
		jcPageTable.spanCells(7, 4, 1, 3);
		jcPageTable.printToCell(7, 4, leftStyle, updateDivision + "\uff1a" + " " + Util.avoidNull(upDivisionValue));

		jcPageTable.printToCell(4, 10, rightStyle, strPage + "\uff1a");
		// The page number is read while the header is built, right after newPage.
		jcPageTable.printToCell(4, 11, rightStyle, NumberFormatUtil.formatNumber(jCdocument.getPageCount()));
		jcPageTable.printToCell(5, 10, rightStyle, strProDay + "\uff1a");
		jcPageTable.printToCell(5, 11, rightStyle, Util.avoidNull(strProDayValue));
		jcPageTable.printToCell(6, 10, rightStyle, strTime + "\uff1a");
		jcPageTable.printToCell(6, 11, rightStyle, Util.avoidNull(strTimeValue));
		jcPageTable.printToCell(7, 10, rightStyle, strKeyCurr + "\uff1a");
		jcPageTable.printToCell(7, 11, rightStyle, Util.avoidNull(strKeyCurrValue));
	}

	/**
	 * Builds the detail table with its column headers
	 * 
	 * @throws EndOfFrameException
	 */
	private void makeDetailTable() throws EndOfFrameException {
		jcPageTable = new JCPageTable(jCdocument, 12, new JCUnit.Measure(JCUnit.CM, 2.00));
		jcPageTable.setDefaultCellAlignment(3);
		jcPageTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0.0));
		jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.0));
		jcPageTable.setAlignment(4);
		jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 1.7));
		jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 1.65));
		jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 2.8));
		jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 3.0));
		jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 1.65));
		jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2.8));
		jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 0.8));
		jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 2.15));
		jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 3.0));
		jcPageTable.setColumnWidth(9, new JCUnit.Measure(JCUnit.CM, 2.3));
		jcPageTable.setColumnWidth(10, new JCUnit.Measure(JCUnit.CM, 2.4));
		jcPageTable.setColumnWidth(11, new JCUnit.Measure(JCUnit.CM, 3.25));
		JCPageTable header = jcPageTable.createHeaders();

		header.getRow(0).setHeight(new JCUnit.Measure(JCUnit.CM, 0.45));
		// Column 6 gets no header text of its own; the amount header sits at column 7.
		header.getCellFrame(0, 0).print(centerStyle, StringUtil.leftBX(paymentDate, 10));
		header.spanCells(0, 1, 1, 2);
		// The payee header spans columns 1 and 2.
		header.getCellFrame(0, 1).print(centerStyle, StringUtil.leftBX(payee, 35));
		header.getCellFrame(0, 3).print(centerStyle, StringUtil.leftBX(slipNO + "/" + billNO, 20));
		header.getCellFrame(0, 4).print(centerStyle, StringUtil.leftBX(slipDate, 10));
		header.getCellFrame(0, 5).print(centerStyle, StringUtil.leftBX(appDepartment + "/" + AccountItem, 20));
		header.getCellFrame(0, 7).print(centerStyle, StringUtil.leftBX(paymentMoney, 16));
		header.getCellFrame(0, 8).print(centerStyle, StringUtil.leftBX(acceptanceNO + "/" + paySlip, 20));
		header.getCellFrame(0, 9).print(centerStyle, StringUtil.leftBX(paymentStatus, 16));
		header.getCellFrame(0, 10).print(centerStyle, StringUtil.leftBX(paymentMethod + "/" + account, 16));
		header.getCellFrame(0, 11).print(centerStyle, StringUtil.leftBX(remarks, 20));

		jcPageTable.setHeaderBorder(boldlineStyle);
		jcPageTable.setEdgeBorders(boldlineStyle);
	}

	/**
	 * Writes one report row
	 * 
	 * @param nRowNum
	 *            row number
	 * @param datas
	 *            report rows
	 * @param index
	 *            index of the current row
	 */
	private void writeRow(int nRowNum, List datas, int index) {
		// The key-currency payee-total test must come before the plain type 1 test. A type 1 row
		// in the key currency goes to printCurrPayment whether or not its run continues. Any total
		// type other than 1, 2 or 3 prints as a two-line detail entry.
		List lstRow = (List) datas.get(index);
		// column 26: total type (1 payee, 2 day, 3 grand total)
		if ("1".equals(Util.avoidNull(lstRow.get(26)))
				&& Util.avoidNull(strKeyCurrValue).equals(Util.avoidNull(lstRow.get(13)))) {
			printCurrPayment(nRowNum, lstRow);
		} else if ("1".equals(Util.avoidNull(lstRow.get(26)))) {
			setRow(nRowNum, datas, index, lstRow, 1);
		} else if ("2".equals(lstRow.get(26))) {
			setRow(nRowNum, datas, index, lstRow, 2);
		} else if ("3".equals(lstRow.get(26))) {
			setRow(nRowNum, datas, index, lstRow, 3);
		} else {
			printDetailCell(nRowNum, lstRow);

		}
	}

	/**
	 * Prints a payee total in the key currency
	 * 
	 * @param nRowNum
	 *            row number
	 * @param lstRow
	 *            row data
	 */
	private void printCurrPayment(int nRowNum, List lstRow) {

		jcPageTable.printToCell(nRowNum, 6, centerStyle, Util.avoidNull(lstRow.get(13)));
		// A key-currency payee total takes its amount from column 15 with decKeta0 and removes
		// every border of its row.
		jcPageTable.printToCell(nRowNum, 7, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(lstRow
				.get(15)), decKeta0));
		jcPageTable.getRow(nRowNum).setBorderStyle(nonlineStyle);
		jcPageTable.printToCell(nRowNum, 5, rightStyle, "\uff1c" + payeeTotal + "\uff1e");
		setRowHeight(nRowNum);
		row++;

	}

	/**
	 * Prints a detail entry over two lines
	 * 
	 * @param nRowNum
	 *            row number
	 * @param lstRow
	 *            row data
	 */
	private void printDetailCell(int nRowNum, List lstRow) {
		// Column 11 is cleared here because cellSpan skips it for detail entries. Together with
		// cellSpan, every column except 6 and 7 loses its bottom border on the upper line.
		jcPageTable.getCell(nRowNum, 11).setBottomBorderStyle(nonlineStyle);

		printDetailUp(nRowNum, lstRow);

		printDetialDown(nRowNum, lstRow);

		cellSpan(jcPageTable, nRowNum, false);
		// A detail entry always uses two rows, nRowNum and nRowNum + 1.
		row += 2;

	}

	/**
	 * Prints the lower line (nRowNum + 1) of a detail entry
	 * 
	 * @param nRowNum
	 *            row number
	 * @param lstRow
	 *            row data
	 */
	private void printDetialDown(int nRowNum, List lstRow) {
		setRowHeight(nRowNum);

		jcPageTable.printToCell(nRowNum + 1, 1, leftStyle, Util.avoidNull(lstRow.get(3)));
		jcPageTable.printToCell(nRowNum + 1, 2, leftStyle, Util.avoidNull(lstRow.get(5)));
		jcPageTable.printToCell(nRowNum + 1, 3, leftStyle, Util.avoidNull(lstRow.get(7)));
		jcPageTable.printToCell(nRowNum + 1, 4, centerStyle, Util.avoidNull(lstRow.get(8)));
		jcPageTable.printToCell(nRowNum + 1, 5, leftStyle, Util.avoidNull(lstRow.get(12)));
		jcPageTable.printToCell(nRowNum + 1, 6, centerStyle, Util.avoidNull(strKeyCurrValue));
		// The lower line always holds the key-currency amount from column 15. The upper line shows
		// the foreign amount only when its currency differs.
		jcPageTable.printToCell(nRowNum + 1, 7, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(lstRow
				.get(15)), decKeta0));
		jcPageTable.printToCell(nRowNum + 1, 8, leftStyle, Util.avoidNull(lstRow.get(17)));
		jcPageTable.printToCell(nRowNum + 1, 9, centerStyle, upDivisionWord(Util.avoidNull(lstRow.get(19))));
		jcPageTable.printToCell(nRowNum + 1, 10, leftStyle, Util.avoidNull(lstRow.get(22))
				+ Util.avoidNull(lstRow.get(23)));

	}

	/**
	 * Prints the upper line (nRowNum) of a detail entry
	 * 
	 * @param nRowNum
	 *            row number
	 * @param lstRow
	 *            row data
	 */
	private void printDetailUp(int nRowNum, List lstRow) {
		setRowHeight(nRowNum);

		jcPageTable.printToCell(nRowNum, 0, centerStyle, Util.avoidNull(lstRow.get(1)));
		jcPageTable.printToCell(nRowNum, 1, leftStyle, Util.avoidNull(lstRow.get(2)));
		jcPageTable.printToCell(nRowNum, 2, leftStyle, Util.avoidNull(lstRow.get(4)));
		jcPageTable.printToCell(nRowNum, 3, leftStyle, Util.avoidNull(lstRow.get(6)));
		jcPageTable.printToCell(nRowNum, 5, leftStyle, Util.avoidNull(lstRow.get(10)));
		// foreign currency amount only when it differs from the key currency
		if (Util.avoidNull(strKeyCurrValue).equals(Util.avoidNull(lstRow.get(13)))) {
			jcPageTable.printToCell(nRowNum, 6, centerStyle, "");
			jcPageTable.printToCell(nRowNum, 7, rightStyle, "");
		} else {
			jcPageTable.printToCell(nRowNum, 6, centerStyle, Util.avoidNull(lstRow.get(13)));
			jcPageTable.printToCell(nRowNum, 7, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(lstRow
					.get(14)), decKetaMesai));
		}
		jcPageTable.printToCell(nRowNum, 8, leftStyle, Util.avoidNull(lstRow.get(16)));
		jcPageTable.printToCell(nRowNum, 9, centerStyle, paymentStatusWord(Util.avoidNull(lstRow.get(18))));
		jcPageTable.printToCell(nRowNum, 10, leftStyle, Util.avoidNull(lstRow.get(21)));
		// long remarks continue on the lower line
		if (REMARK_MAX_LENGTH < (Util.avoidNull(lstRow.get(24)).length())) {
			jcPageTable.printToCell(nRowNum, 11, leftStyle, Util.avoidNull(lstRow.get(24)).substring(0,
					REMARK_MAX_LENGTH));
			// The lower line's height is set here, because printDetialDown only sets the height of
			// nRowNum. Remarks over 11 characters are split: a 15-character remark puts 11
			// characters on the upper line and the other 4 on the lower line, with no further cut.
			setRowHeight(nRowNum + 1);
			jcPageTable.printToCell(nRowNum + 1, 11, leftStyle, Util.avoidNull(lstRow.get(24)).substring(
					REMARK_MAX_LENGTH, (Util.avoidNull(lstRow.get(24)).length())));
		} else {
			jcPageTable.printToCell(nRowNum, 11, leftStyle, Util.avoidNull(lstRow.get(24)));
			setRowHeight(nRowNum + 1);
			jcPageTable.printToCell(nRowNum + 1, 11, leftStyle, "");

		}

	}

	/**
	 * Sets the height of a row
	 * 
	 * @param nRowNum
	 *            row number
	 */
	private void setRowHeight(int nRowNum) {
		// All 12 cells of the row get a height of 0.39 cm.
		for (int i = 0; i < 12; i++) {
			jcPageTable.getCell(nRowNum, i).setHeight(new JCUnit.Measure(JCUnit.CM, 0.39));
		}
	}

	/**
	 * Prints a further currency line of a total
	 * 
	 * @param nRowNum
	 *            row number
	 * @param lstRow
	 *            row data
	 */
	private void printPayment(int nRowNum, List lstRow) {
		cellSpan(jcPageTable, nRowNum, true);
		// An empty currency means the key currency, and the amount comes from column 15 with
		// decKeta0. A different currency uses columns 13 and 14 with decKetaMesai. When the
		// currency equals the key currency, nothing goes into columns 6 and 7, but row still
		// advances.
		if (Util.isNullOrEmpty(Util.avoidNull(lstRow.get(13))))

		{
			jcPageTable.printToCell(nRowNum, 6, centerStyle, Util.avoidNull(strKeyCurrValue));
			jcPageTable.printToCell(nRowNum, 7, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(lstRow
					.get(15)), decKeta0));
		} else if (!Util.isNullOrEmpty(Util.avoidNull(lstRow.get(13)))
				&& !Util.avoidNull(strKeyCurrValue).equals(Util.avoidNull(lstRow.get(13)))) {
			jcPageTable.printToCell(nRowNum, 6, centerStyle, Util.avoidNull(lstRow.get(13)));
			jcPageTable.printToCell(nRowNum, 7, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(lstRow
					.get(14)), decKetaMesai));
		}
		setRowHeight(nRowNum);
		row++;
	}

	/**
	 * Prints the grand total
	 * 
	 * @param nRowNum
	 *            row number
	 * @param lstRow
	 *            row data
	 */
	private void printAllTotal(int nRowNum, List lstRow) {
		jcPageTable.printToCell(nRowNum, 5, rightStyle, "\uff1c" + allTotal + "\uff1e");
		// row advances only when one of these two branches prints an amount, as in printDayTotal
		// and printPayeeTotal. The height is set either way.
		if (Util.isNullOrEmpty(Util.avoidNull(lstRow.get(13)))) {
			jcPageTable.printToCell(nRowNum, 6, centerStyle, Util.avoidNull(strKeyCurrValue));
			jcPageTable.printToCell(nRowNum, 7, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(lstRow
					.get(15)), decKeta0));

			row++;
		} else if (!Util.isNullOrEmpty(Util.avoidNull(lstRow.get(13)))
				&& !Util.avoidNull(strKeyCurrValue).equals(Util.avoidNull(lstRow.get(13)))) {
			jcPageTable.printToCell(nRowNum, 6, centerStyle, Util.avoidNull(lstRow.get(13)));
			jcPageTable.printToCell(nRowNum, 7, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(lstRow
					.get(14)), decKetaMesai));
			row++;
		}
		setRowHeight(nRowNum);
	}

	/**
	 * Prints the day total
	 * 
	 * @param nRowNum
	 *            row number
	 * @param lstRow
	 *            row data
	 */
	private void printDayTotal(int nRowNum, List lstRow) {
		jcPageTable.printToCell(nRowNum, 5, rightStyle, "\uff1c" + dayTotal + "\uff1e");
		if (Util.isNullOrEmpty(Util.avoidNull(lstRow.get(13)))) {
			jcPageTable.printToCell(nRowNum, 6, centerStyle, Util.avoidNull(strKeyCurrValue));
			jcPageTable.printToCell(nRowNum, 7, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(lstRow
					.get(15)), decKeta0));

			row++;

		} else if (!Util.isNullOrEmpty(Util.avoidNull(lstRow.get(13)))
				&& !Util.avoidNull(strKeyCurrValue).equals(Util.avoidNull(lstRow.get(13)))) {
			jcPageTable.printToCell(nRowNum, 6, centerStyle, Util.avoidNull(lstRow.get(13)));
			jcPageTable.printToCell(nRowNum, 7, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(lstRow
					.get(14)), decKetaMesai));
			row++;

		}
		setRowHeight(nRowNum);

	}

	/**
	 * Prints the payee total
	 * 
	 * @param nRowNum
	 *            row number
	 * @param lstRow
	 *            row data
	 */
	private void printPayeeTotal(int nRowNum, List lstRow) {
		jcPageTable.printToCell(nRowNum, 5, rightStyle, "\uff1c" + payeeTotal + "\uff1e");
		if (Util.isNullOrEmpty(Util.avoidNull(lstRow.get(13)))) {
			jcPageTable.printToCell(nRowNum, 6, centerStyle, Util.avoidNull(strKeyCurrValue));
			jcPageTable.printToCell(nRowNum, 7, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(lstRow
					.get(15)), decKeta0));

			row++;

		}else if (!Util.isNullOrEmpty(Util.avoidNull(lstRow.get(13)))
				&& !Util.avoidNull(strKeyCurrValue).equals(Util.avoidNull(lstRow.get(13)))) {
			jcPageTable.printToCell(nRowNum, 6, centerStyle, Util.avoidNull(lstRow.get(13)));
			jcPageTable.printToCell(nRowNum, 7, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(lstRow
					.get(14)), decKetaMesai));
			row++;

		}
		setRowHeight(nRowNum);
	}

	/**
	 * Whether the total type of the next row differs from the current one
	 * 
	 * @param lstRow
	 *            report rows
	 * @param index
	 *            index of the current row
	 * @return true: last row or type changes
	 */
	private boolean isChanged(List lstRow, int index) {
		List lstCurrent = (List) lstRow.get(index);
		if (index != lstRow.size() - 1) {
			List lstNext = (List) lstRow.get(index + 1);

			return !Util.avoidNull(lstCurrent.get(26)).equals(Util.avoidNull(lstNext.get(26)));

		} else {
			return true;
		}
	}

	/**
	 * Prints a total row
	 * 
	 * @param nRowNum
	 *            row number
	 * @param datas
	 *            report rows
	 * @param dataIndex
	 *            index of the current row
	 * @param row
	 *            row data
	 * @param totalFlg
	 *            1: payee total, 2: day total, 3: grand total
	 */
	private void setRow(int nRowNum, List datas, int dataIndex, List row, int totalFlg) {
		
		// Only the last row in a run with the same total type (column 26) gets the total label.
		// Earlier rows in the run print as extra currency lines. For example, three day-total rows
		// in a row print as two printPayment lines and then one printDayTotal line.
		if (isChanged(datas, dataIndex)) {
			switch (totalFlg) {
			case 1:
				printPayeeTotal(nRowNum, row);
				break;
			case 2:
				printDayTotal(nRowNum, row);
				break;
			case 3:
				printAllTotal(nRowNum, row);
				break;
			}
		} else {
			printPayment(nRowNum, row);
		}
	}

}
