/*
 * Renders a paged report of posted records grouped by account, sub-account and breakdown code,
 * with a running balance and debit, credit and balance totals for each group. setDocument walks
 * the record list in order. For each page it prints a title block from makePageTitle, then builds
 * a 12-column detail table with makeDetailTable, and writeRow puts each record into two table
 * rows. When any of the three codes changes, makeSum closes the group with its totals; after
 * MAX_COUNT records a page ends without closing the group, so the totals carry on to the next
 * page. The field jcPageTable holds the title table and then the detail table in turn. The setters
 * feed the title and header, so they only take effect if called before setDocument.
 */
package jp.co.zaltefen.trans.account.gl.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.BsAccountErasingPastRecord;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * BS勘定消込実績帳票
 */
public class BsAccountErasingPastRecordReport extends ReportLayout {

	/**
	 * Number of records per page. Each record uses two table rows, so 13 records fill rows 0 to
	 * 25, leaving rows 26 and 27 for a group total.
	 */
	private static final int MAX_COUNT = 13;

	/**
	 * Text style set on the flow before the title string is printed.
	 */
	private JCTextStyle currentStyle;

	/**
	 * Shared by every method. It holds the title table while makePageTitle fills it and the detail
	 * table after makeDetailTable replaces it. It stays null until the first page starts, which
	 * setDocument uses to tell whether a previous page exists.
	 */
	private JCPageTable jcPageTable;

	/**
	 * Account code of the current group. Together with the two fields below, it is compared
	 * against each record to detect a group change.
	 */
	private String kmkCode;

	/**
	 * Sub-account code of the current group, or "" when the record has none.
	 */
	private String swkHkmCode;

	/**
	 * Breakdown code of the current group, or "" when the record has none.
	 */
	private String swkUkmCode;

	// 行数
	private int row = 0;

	// 列数
	private int colNum = 12;

	/**
	 * Debit total of the current group. It is not reset at a page break, only when the group
	 * changes.
	 */
	private double debtorSum = 0d;

	/**
	 * Credit total of the current group, kept across page breaks like debtorSum.
	 */
	private double creditorSum = 0d;

	/**
	 * Written only by makeSum, which copies the running balance into it. It is not a sum of the
	 * printed balances.
	 */
	private double balanceSum = 0d;

	/**
	 * Running balance of the current group. writeRow updates it record by record, and setDocument
	 * resets it to zero when the group changes.
	 */
	private double balanceValue = 0D;

	/**
	 * Debit/credit class of the record last written. It decides which way the balance moves.
	 */
	private String dcKbn = "";

	// titleのstyles
	private JCTextStyle centerStyle;

	private JCTextStyle leftStyle;

	private JCTextStyle rightStyle;

	// columnのstyles
	private JCTextStyle columnStyle;

	// detailのstyles
	private JCTextStyle topCenterStyle;

	private JCTextStyle topLeftStyle;

	private JCTextStyle topRightStyle;

	private JCTextStyle bottomCenter;

	private JCTextStyle bottomRight;

	private JCTextStyle bottomLeft;

	// レイアウトのstyles
	private JCDrawStyle nonlineStyle;

	private JCDrawStyle boldLineStyle;

	// 明細---------------------------------------------------------------

	// title
	private String strTitle;

	// page
	private String strPage;

	// 処理日付
	private String strProDay;

	// 時間
	private String strTime;

	// 単位
	private String sUNIT;

	// 内地
	private String sneichi;

	// 伝票日付
	private String sWK_DEN_DATE;

	// 伝票番号
	private String sWK_DEN_NO;

	// 取引先
	private String tRICODENAME;

	// 摘要
	private String sWK_GYO_TEK;

	// 発生日付
	private String hAS_DATE;

	// 通貨コード
	private String sWK_CUR_CODE;

	// 原通貨金額
	private String sWK_IN_KIN;

	// 借方
	private String dEBTOR;

	// 貸方
	private String cREDITOR;

	// 残高
	private String bALANCE;

	// 消込番号
	private String sWK_KESI_DEN_NO;

	// 合計
	private String sum;

	/**
	 * Target year-month, shown in full-width parentheses in the title.
	 */
	private String objYm = "";

	// 内地
	private String neichi = "";

	// 処理日付
	private String processDate = "";

	// 時間
	private String time = "";

	// 管理コード1
	private String knrcode1 = "";

	// 管理コード2
	private String knrcode2 = "";

	// 管理コード3
	private String knrcode3 = "";

	/**
	 * Decimal places for the original-currency amount. A record with a blank DEC_KETA keeps the
	 * previous record's value, which starts at 0.
	 */
	int digit;

	/** 通貨コード */
	private String keyCurreny = "";

	/** 通貨桁数 */
	private int keyCurrenyKeta = 0;

	/**
	 * コンストラクタ。
	 * 
	 * @param lang
	 * @param isDirect
	 * @throws TException
	 */
	public BsAccountErasingPastRecordReport(String lang, boolean isDirect) throws TException {
		// The fields are assigned again after super() so the styles and word lookups use the
		// language the base class was built with. Every style is created with the same argument,
		// 8.
		super(lang, isDirect);
		currentStyle = createCurrentStyle();
		jcPageTable = null;
		kmkCode = "";
		swkHkmCode = "";
		swkUkmCode = "";
		debtorSum = 0d;
		creditorSum = 0d;
		balanceSum = 0d;
		dcKbn = "";
		centerStyle = createCenterStyle(8);
		leftStyle = createLeftStyle(8);
		rightStyle = createRightStyle(8);
		columnStyle = createColumnStyle(8);
		topCenterStyle = createCenterStyle(8);
		topLeftStyle = createLeftStyle(8);
		topRightStyle = createRightStyle(8);
		bottomCenter = createCenterStyle(8);
		bottomRight = createRightStyle(8);
		bottomLeft = createLeftStyle(8);
		nonlineStyle = createNonLineStyle();
		boldLineStyle = createBoldLineStyle();
		strTitle = getWord("C01578");
		strPage = getWord("C01585");
		strProDay = getWord("C00902");
		strTime = getWord("C00903");
		sUNIT = getWord("C00360");
		sneichi = getWord("C01173");
		sWK_DEN_DATE = getWord("C00599");
		sWK_DEN_NO = getWord("C00605");
		tRICODENAME = getWord("C00408");
		sWK_GYO_TEK = getWord("C00384");
		hAS_DATE = getWord("C00431");
		sWK_CUR_CODE = getWord("C00371");
		sWK_IN_KIN = getWord("C01129");
		dEBTOR = getWord("C00080");
		cREDITOR = getWord("C00068");
		bALANCE = getWord("C00199");
		sWK_KESI_DEN_NO = getWord("C01582");
		sum = getWord("C00165");
		objYm = "";
		neichi = "";
		processDate = "";
		time = "";
		knrcode1 = "";
		knrcode2 = "";
		knrcode3 = "";
		digit = 0;
	}

	/**
	 * ドキュメントを作成する。
	 * 
	 * @param lstResult
	 * @throws TException
	 */
	public void setDocument(List lstResult) throws TException {
		try {
			// Any EndOfFrameException or ParseException raised in this block is rethrown as a
			// TException with code W00112.
			document.setFlushPolicy(2);
			document.setOutputPolicy(2);
			JCFlow jcFlow = new JCFlow(document);
			BsAccountErasingPastRecord lstRow = null;
			currentStyle.setUnderlining(2);
			jcFlow.setCurrentTextStyle(currentStyle);
			// Precondition: lstResult must be sorted by account, sub-account and breakdown code,
			// because a group is detected only by comparing each record with the one before it.
			for (int i = 0; i < lstResult.size(); i++) {
				lstRow = (BsAccountErasingPastRecord) lstResult.get(i);
				// 科目・補助科目・内訳科目のいずれかが変わったら改ページ
				boolean isEnter = !kmkCode.equals(Util.avoidNull(lstRow.getKMK_CODE())) || !swkHkmCode.equals(Util.avoidNull(lstRow.getSWK_HKM_CODE()))
						|| !swkUkmCode.equals(Util.avoidNull(lstRow.getSWK_UKM_CODE()));
				if (isEnter) {
					kmkCode = Util.avoidNull(lstRow.getKMK_CODE());
					swkHkmCode = Util.avoidNull(lstRow.getSWK_HKM_CODE());
					swkUkmCode = Util.avoidNull(lstRow.getSWK_UKM_CODE());
					// The first group has no earlier table, so totals are written only when a
					// previous group exists.
					if (jcPageTable != null) {
						// The total goes into the two rows right after the last record on the
						// page. For example, after 5 records it uses rows 10 and 11.
						makeSum(2 * row);
						debtorSum = 0d;
						creditorSum = 0d;
						balanceSum = 0d;
						balanceValue = 0D;
					}
				}
				// A new page starts on a group change or when 13 records are already on the page.
				// In the second case the sums are kept, so the next page continues the same
				// running balance.
				if (isEnter || row == MAX_COUNT) {
					if (jcPageTable != null) {
						jcFlow.print(jcPageTable);
						jcFlow.newPage();
						row = 0;
					}
					// makePageTitle leaves the title table in jcPageTable, so the print below
					// outputs the title, and only then does makeDetailTable replace the field with
					// a new detail table.
					makePageTitle(jcFlow, lstRow);
					jcFlow.print(jcPageTable);
					makeDetailTable();
				}
				// Row r of the page occupies table rows 2r and 2r+1.
				writeRow(2 * row, lstRow);
				row++;
			}

			// Closes the last group. This relies on the loop having created a detail table, so
			// lstResult is expected to hold at least one record.
			makeSum(2 * row);
			jcFlow.print(jcPageTable);
		} catch (EndOfFrameException exp) {
			throw new TException(exp, "W00112");
		} catch (ParseException exp) {
			throw new TException(exp, "W00112");
		}
	}

	/**
	 * タイトルと明細ヘッダ部分
	 * 
	 * @param jcFlow
	 * @param lstRow
	 */
	private void makePageTitle(JCFlow jcFlow, BsAccountErasingPastRecord lstRow) {
		// Builds the 9-column title block from the first record of the page, plus the values given
		// through the setters.
		jcFlow.print(strTitle);
		// Columns not given a width below use 2.839 cm.
		jcPageTable = new JCPageTable(document, 9, new JCUnit.Measure(JCUnit.CM, 2.839));
		jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 2.0));
		jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 3.678));
		jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 2.839));
		jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 2.739));
		jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 3.039));
		jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2.739));
		jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 2.839));
		jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 4.078));
		jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 1.9));
		// The spans are given as row, column, row count, column count. The company name spans
		// three columns, and so do the year-month and the account and sub-account names. The
		// breakdown name spans two columns, which leaves columns 3 and 4 of row 4 for the domestic
		// label and its value.
		jcPageTable.spanCells(0, 0, 1, 3);
		jcPageTable.spanCells(1, 3, 1, 3);
		jcPageTable.spanCells(2, 1, 1, 3);
		jcPageTable.spanCells(3, 1, 1, 3);
		jcPageTable.spanCells(4, 1, 1, 2);
		jcPageTable.getCell(0, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0.0));
		jcPageTable.setAllBorders(nonlineStyle);
		jcPageTable.printToCell(0, 0, leftStyle, Util.avoidNull(lstRow.getKAI_NAME_S()));
		jcPageTable.printToCell(1, 3, centerStyle, new StringBuilder("（").append(objYm).append("）").toString());
		jcPageTable.printToCell(1, 7, rightStyle, (new StringBuilder(String.valueOf(strPage))).append(":").toString());
		// The page number is the document's page count at the time the title is built.
		jcPageTable.printToCell(1, 8, rightStyle, String.valueOf(document.getPageCount()));
		jcPageTable.printToCell(2, 0, leftStyle, Util.avoidNull(lstRow.getCMPKMKNAME()));
		jcPageTable.printToCell(2, 1, leftStyle, new StringBuilder("：").append(Util.avoidNull(lstRow.getKMKNAME())).toString());
		jcPageTable.getCell(2, 0).setHeight(new JCUnit.Measure(JCUnit.CM, 0.5));
		jcPageTable.printToCell(2, 7, rightStyle, (new StringBuilder(String.valueOf(strProDay))).append(":").toString());
		jcPageTable.printToCell(2, 8, rightStyle, processDate);
		jcPageTable.printToCell(3, 0, leftStyle, Util.avoidNull(lstRow.getCMPHKMNAME()));
		jcPageTable.printToCell(3, 1, leftStyle, new StringBuilder("：").append(Util.avoidNull(lstRow.getHKMNAME())).toString());
		jcPageTable.getCell(3, 0).setHeight(new JCUnit.Measure(JCUnit.CM, 0.5));
		jcPageTable.printToCell(3, 7, rightStyle, (new StringBuilder(String.valueOf(strTime))).append(":").toString());
		jcPageTable.printToCell(3, 8, rightStyle, time);
		jcPageTable.printToCell(4, 0, leftStyle, Util.avoidNull(lstRow.getCMPUKMNAME()));
		// Without a breakdown label, only the height is set, so the row keeps its space but shows
		// no name.
		if (Util.isNullOrEmpty(lstRow.getCMPUKMNAME())) {
			jcPageTable.getCell(4, 0).setHeight(new JCUnit.Measure(JCUnit.CM, 0.5));
		} else {
			jcPageTable.printToCell(4, 1, leftStyle, new StringBuilder("：").append(Util.avoidNull(lstRow.getUKMNAME())).toString());
			jcPageTable.getCell(4, 0).setHeight(new JCUnit.Measure(JCUnit.CM, 0.5));
		}
		jcPageTable.printToCell(4, 7, rightStyle, (new StringBuilder(String.valueOf(sUNIT))).append(":").toString());
		jcPageTable.printToCell(4, 8, rightStyle, keyCurreny);
		jcPageTable.printToCell(4, 3, rightStyle, (new StringBuilder(String.valueOf(sneichi))).append(":").toString());
		jcPageTable.printToCell(4, 4, centerStyle, neichi);
	}

	/**
	 * 明細詳細
	 * 
	 * @throws EndOfFrameException
	 */
	private void makeDetailTable() throws EndOfFrameException {
		// Creates a new detail table for the current page with the header row below, so rows
		// written by writeRow start at row 0 of this table.
		jcPageTable = new JCPageTable(document, colNum, new JCUnit.Measure(JCUnit.CM, 4.0));
		jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 1.6));
		jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 2.0));
		jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 2.85));
		jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 2.85));
		jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 3.2));
		jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 1.6));
		jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 1.0));
		jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 2.1));
		jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 2.1));
		jcPageTable.setColumnWidth(9, new JCUnit.Measure(JCUnit.CM, 2.1));
		jcPageTable.setColumnWidth(10, new JCUnit.Measure(JCUnit.CM, 2.1));
		jcPageTable.setColumnWidth(11, new JCUnit.Measure(JCUnit.CM, 3.0));
		jcPageTable.setEdgeBorders(boldLineStyle);
		JCPageTable header = jcPageTable.createHeaders();
		jcPageTable.setHeaderBorder(boldLineStyle);
		JCFrame frame = header.getCellFrame(0, 0);
		frame.print(columnStyle, sWK_DEN_DATE);
		frame = header.getCellFrame(0, 1);
		frame.print(columnStyle, sWK_DEN_NO);
		frame = header.getCellFrame(0, 2);
		// The header of column 2 combines the first two management-code labels, and the header of
		// column 3 combines the third label with the customer label. Both match the two lines that
		// writeRow prints in those columns.
		frame.print(columnStyle, StringUtil.leftBX(new StringBuilder(String.valueOf(knrcode1)).append("/").append(knrcode2).toString(), 18));
		frame = header.getCellFrame(0, 3);
		frame.print(columnStyle, StringUtil.leftBX(new StringBuilder(String.valueOf(knrcode3)).append("/").append(tRICODENAME).toString(), 18));
		frame = header.getCellFrame(0, 4);
		frame.print(columnStyle, sWK_GYO_TEK);
		frame = header.getCellFrame(0, 5);
		frame.print(columnStyle, StringUtil.leftBX(hAS_DATE, 10));
		frame = header.getCellFrame(0, 6);
		frame.print(columnStyle, StringUtil.leftBX(sWK_CUR_CODE, 6));
		frame = header.getCellFrame(0, 7);
		frame.print(columnStyle, StringUtil.leftBX(sWK_IN_KIN, 13));
		frame = header.getCellFrame(0, 8);
		frame.print(columnStyle, dEBTOR);
		frame = header.getCellFrame(0, 9);
		frame.print(columnStyle, cREDITOR);
		frame = header.getCellFrame(0, 10);
		frame.print(columnStyle, bALANCE);
		frame = header.getCellFrame(0, 11);
		frame.print(columnStyle, sWK_KESI_DEN_NO);
	}

	/**
	 * 明細写出し
	 * 
	 * @param nRowNum
	 * @param _row
	 * @throws ParseException
	 */
	private void writeRow(int nRowNum, BsAccountErasingPastRecord _row) throws ParseException {
		double debtorValue = 0D;
		double creditorValue = 0D;
		dcKbn = Util.avoidNull(_row.getDC_KBN());

		// DEC_KETA is parsed as an integer. A value that is not a number throws
		// NumberFormatException, which is not caught here.
		if (!Util.isNullOrEmpty(Util.avoidNull(_row.getDEC_KETA()))) {
			digit = Integer.parseInt(Util.avoidNull(_row.getDEC_KETA()));
		}
		// The voucher date is parsed and then formatted again. A date that cannot be parsed throws
		// ParseException, which setDocument turns into a TException.
		jcPageTable.printToCell(nRowNum, 0, topCenterStyle, DateUtil.toYMDString(DateUtil.toYMDDate(_row.getSWK_DEN_DATE())));
		// Blanking the bottom border of the upper cell and printing an empty lower cell makes each
		// pair look like a single cell. The same pattern is used in columns 2, 3, 5 and 6.
		jcPageTable.getCell(nRowNum, 0).setBottomBorderStyle(JCDrawStyle.BLANK);
		jcPageTable.printToCell(nRowNum + 1, 0, bottomCenter, "");
		jcPageTable.printToCell(nRowNum, 1, topLeftStyle, StringUtil.appendLineSeparator(13, _row.getSWK_DEN_NO()));
		// Columns 1, 4 and 7 to 11 span both rows of the record and are given 0.8 cm height.
		// Columns 2 and 3 instead use two 0.5 cm cells.
		jcPageTable.spanCells(nRowNum, 1, 2, 1);
		jcPageTable.getCell(nRowNum, 1).setHeight(new JCUnit.Measure(JCUnit.CM, 0.8));
		// Code and name are joined with a space. Management codes 1 and 3 go in the upper cells,
		// and code 2 and the customer go in the lower cells.
		String knr1 = new StringBuilder(String.valueOf(Util.avoidNull(_row.getKNR_CODE_1()))).append(" ").append(Util.avoidNull(_row.getKNR_NAME_1())).toString();
		jcPageTable.printToCell(nRowNum, 2, topLeftStyle, StringUtil.leftBX(knr1, 18));
		jcPageTable.getCell(nRowNum, 2).setHeight(new JCUnit.Measure(JCUnit.CM, 0.5));
		jcPageTable.getCell(nRowNum, 2).setBottomBorderStyle(JCDrawStyle.BLANK);
		String knr2 = new StringBuilder(String.valueOf(Util.avoidNull(_row.getKNR_CODE_2()))).append(" ").append(Util.avoidNull(_row.getKNR_NAME_2())).toString();
		jcPageTable.printToCell(nRowNum + 1, 2, bottomLeft, StringUtil.leftBX(knr2, 18));
		jcPageTable.getCell(nRowNum + 1, 2).setHeight(new JCUnit.Measure(JCUnit.CM, 0.5));
		String knr3 = new StringBuilder(String.valueOf(Util.avoidNull(_row.getKNR_CODE_3()))).append(" ").append(Util.avoidNull(_row.getKNR_NAME_3())).toString();
		jcPageTable.printToCell(nRowNum, 3, topLeftStyle, StringUtil.leftBX(knr3, 18));
		jcPageTable.getCell(nRowNum, 3).setHeight(new JCUnit.Measure(JCUnit.CM, 0.5));
		jcPageTable.getCell(nRowNum, 3).setBottomBorderStyle(JCDrawStyle.BLANK);
		String tri = new StringBuilder(String.valueOf(Util.avoidNull(_row.getTRI_CODE()))).append(" ").append(Util.avoidNull(_row.getTRI_NAME())).toString();

		jcPageTable.printToCell(nRowNum + 1, 3, bottomLeft, StringUtil.leftBX(tri, 18));
		jcPageTable.getCell(nRowNum + 1, 3).setHeight(new JCUnit.Measure(JCUnit.CM, 0.5));
		// The line description is first passed through StringUtil.leftBX with 40, then through
		// StringUtil.appendLineSeparator with 20, and shown in a two-row cell.
		jcPageTable.printToCell(nRowNum, 4, topLeftStyle, StringUtil.appendLineSeparator(20, StringUtil.leftBX(Util.avoidNull(_row.getSWK_GYO_TEK()), 40)));
		jcPageTable.spanCells(nRowNum, 4, 2, 1);
		jcPageTable.getCell(nRowNum, 4).setHeight(new JCUnit.Measure(JCUnit.CM, 0.8));
		String hasseiDate = "";
		// An empty occurrence date is shown as a blank cell and is never parsed.
		if (!Util.isNullOrEmpty(_row.getHAS_DATE())) {
			hasseiDate = DateUtil.toYMDString(DateUtil.toYMDDate(_row.getHAS_DATE()));
		}

		jcPageTable.printToCell(nRowNum, 5, topCenterStyle, hasseiDate);
		jcPageTable.getCell(nRowNum, 5).setHeight(new JCUnit.Measure(JCUnit.CM, 0.5));
		jcPageTable.getCell(nRowNum, 5).setBottomBorderStyle(JCDrawStyle.BLANK);
		jcPageTable.printToCell(nRowNum + 1, 5, bottomCenter, "");
		jcPageTable.printToCell(nRowNum, 6, topCenterStyle, Util.avoidNull(_row.getSWK_CUR_CODE()));
		jcPageTable.getCell(nRowNum, 6).setHeight(new JCUnit.Measure(JCUnit.CM, 0.5));
		jcPageTable.getCell(nRowNum, 6).setBottomBorderStyle(JCDrawStyle.BLANK);
		jcPageTable.printToCell(nRowNum + 1, 6, bottomCenter, "");
		// The original-currency amount uses the record's own digit. The debit, credit and balance
		// columns below use keyCurrenyKeta instead.
		jcPageTable.printToCell(nRowNum, 7, topRightStyle, NumberFormatUtil.formatNumber(DecimalUtil.truncateNum(BigDecimal.valueOf(_row.getSWK_IN_KIN()), digit), digit));
		jcPageTable.spanCells(nRowNum, 7, 2, 1);
		jcPageTable.getCell(nRowNum, 7).setHeight(new JCUnit.Measure(JCUnit.CM, 0.8));
		// Both amounts are added to the group sums whatever the class is.
		debtorValue = Double.parseDouble(Util.avoidNull(_row.getDEBTOR()));
		jcPageTable.printToCell(nRowNum, 8, topRightStyle, NumberFormatUtil.formatNumber(debtorValue, keyCurrenyKeta));
		jcPageTable.spanCells(nRowNum, 8, 2, 1);
		jcPageTable.getCell(nRowNum, 8).setHeight(new JCUnit.Measure(JCUnit.CM, 0.8));
		debtorSum += debtorValue;
		creditorValue = Double.parseDouble(Util.avoidNull(_row.getCREDITOR()));
		jcPageTable.printToCell(nRowNum, 9, topRightStyle, NumberFormatUtil.formatNumber(creditorValue, keyCurrenyKeta));
		jcPageTable.spanCells(nRowNum, 9, 2, 1);
		jcPageTable.getCell(nRowNum, 9).setHeight(new JCUnit.Measure(JCUnit.CM, 0.8));
		creditorSum += creditorValue;
		// 貸借区分により残高の増減方向を切り替える
		if ("0".equals(dcKbn)) {
			// The balance moves only for classes "0" and "1". For example, with class "0", a debit
			// of 1000 and a credit of 300 raise it by 700, while class "1" lowers it by 700. Any
			// other class leaves it unchanged but still prints it.
			balanceValue = balanceValue + debtorValue - creditorValue;
		} else if ("1".equals(dcKbn)) {
			balanceValue = balanceValue - debtorValue + creditorValue;
		}
		jcPageTable.printToCell(nRowNum, 10, topRightStyle, NumberFormatUtil.formatNumber(balanceValue, keyCurrenyKeta));
		jcPageTable.spanCells(nRowNum, 10, 2, 1);
		jcPageTable.getCell(nRowNum, 10).setHeight(new JCUnit.Measure(JCUnit.CM, 0.8));
		jcPageTable.printToCell(nRowNum, 11, topLeftStyle, Util.avoidNull(_row.getSWK_KESI_DEN_NO()));
		jcPageTable.spanCells(nRowNum, 11, 2, 1);
		jcPageTable.getCell(nRowNum, 11).setHeight(new JCUnit.Measure(JCUnit.CM, 0.8));
	}

	/**
	 * 合計明細写出し
	 * 
	 * @param nRowNum
	 */
	private void makeSum(int nRowNum) {
		// Fills the two-row total slot at nRowNum and nRowNum+1. Each ++ writes the lower cell and
		// the following -- steps back, so every column starts again from the upper row.
		jcPageTable.printToCell(nRowNum, 0, topCenterStyle, "");
		jcPageTable.getCell(nRowNum, 0).setBottomBorderStyle(JCDrawStyle.BLANK);
		jcPageTable.printToCell(++nRowNum, 0, bottomCenter, "");
		nRowNum--;
		jcPageTable.printToCell(nRowNum, 1, topCenterStyle, "");
		jcPageTable.getCell(nRowNum, 1).setBottomBorderStyle(JCDrawStyle.BLANK);
		jcPageTable.printToCell(++nRowNum, 1, bottomCenter, "");
		nRowNum--;
		jcPageTable.printToCell(nRowNum, 2, topRightStyle, "");
		jcPageTable.getCell(nRowNum, 2).setBottomBorderStyle(JCDrawStyle.BLANK);
		jcPageTable.printToCell(++nRowNum, 2, bottomRight, "");
		nRowNum--;
		jcPageTable.printToCell(nRowNum, 3, topRightStyle, "");
		jcPageTable.getCell(nRowNum, 3).setBottomBorderStyle(JCDrawStyle.BLANK);
		jcPageTable.printToCell(++nRowNum, 3, bottomRight, "");
		nRowNum--;
		jcPageTable.printToCell(nRowNum, 4, topRightStyle, "");
		jcPageTable.getCell(nRowNum, 4).setBottomBorderStyle(JCDrawStyle.BLANK);
		jcPageTable.printToCell(++nRowNum, 4, bottomRight, "");
		nRowNum--;
		jcPageTable.printToCell(nRowNum, 5, topCenterStyle, "");
		jcPageTable.getCell(nRowNum, 5).setBottomBorderStyle(JCDrawStyle.BLANK);
		jcPageTable.printToCell(++nRowNum, 5, bottomCenter, "");
		nRowNum--;
		jcPageTable.printToCell(nRowNum, 6, topCenterStyle, "");
		jcPageTable.getCell(nRowNum, 6).setBottomBorderStyle(JCDrawStyle.BLANK);
		jcPageTable.printToCell(++nRowNum, 6, bottomCenter, "");
		nRowNum--;
		// Column 7 holds the total label wrapped in angle brackets. The amounts go in columns 8 to
		// 10, each spanning both rows.
		jcPageTable.printToCell(nRowNum, 7, topRightStyle, (new StringBuilder("<")).append(sum).append(">").toString());
		jcPageTable.getCell(nRowNum, 7).setBottomBorderStyle(JCDrawStyle.BLANK);
		jcPageTable.printToCell(++nRowNum, 7, bottomCenter, "");
		nRowNum--;
		jcPageTable.printToCell(nRowNum, 8, topRightStyle, NumberFormatUtil.formatNumber(debtorSum, keyCurrenyKeta));
		jcPageTable.spanCells(nRowNum, 8, 2, 1);
		jcPageTable.getCell(nRowNum, 8).setHeight(new JCUnit.Measure(JCUnit.CM, 0.8));
		jcPageTable.printToCell(nRowNum, 9, topRightStyle, NumberFormatUtil.formatNumber(creditorSum, keyCurrenyKeta));
		jcPageTable.spanCells(nRowNum, 9, 2, 1);
		jcPageTable.getCell(nRowNum, 9).setHeight(new JCUnit.Measure(JCUnit.CM, 0.8));
		// The balance total is the running balance after the group's last record, not a sum of the
		// printed balances.
		balanceSum = balanceValue;
		jcPageTable.printToCell(nRowNum, 10, topRightStyle, NumberFormatUtil.formatNumber(balanceSum, keyCurrenyKeta));
		jcPageTable.spanCells(nRowNum, 10, 2, 1);
		jcPageTable.getCell(nRowNum, 10).setHeight(new JCUnit.Measure(JCUnit.CM, 0.8));
		jcPageTable.printToCell(nRowNum, 11, topLeftStyle, "");
		jcPageTable.getCell(nRowNum, 11).setBottomBorderStyle(JCDrawStyle.BLANK);
		jcPageTable.printToCell(++nRowNum, 11, bottomLeft, "");
	}

	/**
	 * 管理コード1設定
	 * 
	 * @param knrcode1
	 */
	public void setKnrCode1(String knrcode1) {
		// Only the empty string is replaced by the default label; null is stored unchanged.
		if ("".equals(knrcode1)) {
			this.knrcode1 = getWord("C01025");
		} else {
			this.knrcode1 = knrcode1;
		}
	}

	/**
	 * 管理コード2設定
	 * 
	 * @param knrcode2
	 */
	public void setKnrCode2(String knrcode2) {
		if ("".equals(knrcode2)) {
			this.knrcode2 = getWord("C01027");
		} else {
			this.knrcode2 = knrcode2;
		}

	}

	/**
	 * 管理コード3設定
	 * 
	 * @param knrcode3
	 */
	public void setKnrCode3(String knrcode3) {
		if ("".equals(knrcode3)) {
			this.knrcode3 = getWord("C01029");
		} else {
			this.knrcode3 = knrcode3;
		}

	}

	/**
	 * 内地取引値設定
	 * 
	 * @param neichi
	 */
	public void setNeichi(String neichi) {
		// This and the setters below only store values. The title and header read them each time a
		// page is built.
		this.neichi = neichi;
	}

	/**
	 * 年月値設定
	 * 
	 * @param objYm
	 */
	public void setObjYm(String objYm) {
		this.objYm = objYm;
	}

	/**
	 * 処理日付設定
	 * 
	 * @param processDate
	 */
	public void setProcessDate(String processDate) {
		this.processDate = processDate;
	}

	/**
	 * 時間設定
	 * 
	 * @param time
	 */
	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * 通貨コードValueを設定
	 * 
	 * @param keyCurreny
	 */
	public void setKeyCurreny(String keyCurreny) {
		this.keyCurreny = keyCurreny;
	}

	/**
	 * 通貨桁数を設定
	 * 
	 * @param keyCurrenyKeta
	 */
	public void setKeyCurrenyKeta(int keyCurrenyKeta) {
		// Digit count used to format the debit, credit and balance amounts and their totals.
		this.keyCurrenyKeta = keyCurrenyKeta;
	}
}
