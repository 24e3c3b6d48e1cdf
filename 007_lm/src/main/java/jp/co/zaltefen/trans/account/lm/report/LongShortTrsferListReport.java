/*
 * Prints a paged list of borrowing balances, transfer amounts, amounts due within one year and
 * long-term amounts, grouped by up to three selectable keys plus a borrowing number, with subtotal
 * rows and a grand total. The constructor fixes the three grouping keys and their headings, then
 * createDocument walks the rows once. For each row, writeRow compares the keys with the previous
 * row's to pick a break level, prints subtotals through manage2Aggregate and manage1Aggregate, and
 * hands the row to rowTurnning. rowTurnning prints the row and adds its amounts to three levels of
 * running totals. Shared fields hold the current table, the next free row and the previous keys,
 * and pageTurnning flushes the table and starts a new page whenever a row index reaches maxCount.
 * Breaks are found only by comparing with the previous row, so rows with equal keys that are not
 * adjacent form separate groups.
 */
package jp.co.zaltefen.trans.account.lm.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.lm.entity.LongShortTrsferListDto;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * 長期短期振替リスト
 */
public class LongShortTrsferListReport extends ReportLayout {

    /**
     * Label text placed after the heading name inside the parentheses of the level-1 and level-2
     * subtotal rows, e.g. LEFT_PARENTHESIS + manage1 + strCal + RIGHT_PARENTHESIS.
     */
    private String strCal = getWord("C01899");

    private String title;

    public static final String SORT_LMH_TRI_CODE = "LMH_TRI_CODE";
    public static final String SORT_LMH_USE_CODE = "LMH_USE_CODE";
    public static final String SORT_LMH_KNR_CODE_1 = "LMH_KNR_CODE_1";
    public static final String SORT_LMH_KNR_CODE_2 = "LMH_KNR_CODE_2";
    public static final String SORT_LMH_KNR_CODE_3 = "LMH_KNR_CODE_3";
    public static final String SORT_LMH_KNR_CODE_4 = "LMH_KNR_CODE_4";
    public static final String SORT_LMH_KNR_CODE_5 = "LMH_KNR_CODE_5";
    public static final String SORT_LMH_KNR_CODE_6 = "LMH_KNR_CODE_6";

    /**
     * Only indexes 0 to 2 are read, and each is matched against the SORT_ constants; an unmatched
     * value yields an empty heading, an empty code and an empty name.
     */
    private String[] sort;
    private String strDate = "";
    private String strPage = getWord("C01585");

    private String strProDay = getWord("C00902");

    private String strTime = getWord("C00903");

    private String strKeyCurr = getWord("C00907");

    private String strKaiCode;

    private String strKaiName;

    private String strBowId = getWord("C01895");

    private String strBowRest = getWord("C03094");

    private String strLsTsf = getWord("C03234");

    private String strLngTerm = getWord("C03235");

    private String strLngBowMoney = getWord("C03236");

    /**
     * Set in writeRow to whether the key at that level differs from the previous row's, and read
     * only immediately after being set.
     */
    private boolean isManage1 = false;

    private boolean isManage2 = false;

    private boolean isManage3 = false;

    /**
     * Column headings resolved in the constructor from sort; an empty manage1 or manage2 makes
     * createDocument skip that level's closing subtotal.
     */
    private String manage1 = "";

    private String manage2 = "";

    private String manage3 = "";

    /**
     * Codes of the previous row at each level, compared in writeRow to detect a group change.
     */
    private String manage1Value = "";

    private String manage2Value = "";

    private String manage3Value = "";

    private String LEFT_PARENTHESIS = getWord("C01533");

    private static final String HALF_SPACE = " ";

    private String RIGHT_PARENTHESIS = getWord("C01534");

    private String strSumTotal = LEFT_PARENTHESIS + getWord("C01787") + RIGHT_PARENTHESIS;

    /**
     * Index of the next free row in the current detail table; createDocument advances it after
     * each detail row, the aggregate methods overwrite it, and pageTurnning resets it to 0.
     */
    private int rowNumber = 0;

    /**
     * Decimal digits of the base currency, used for every amount printed.
     */
    private int currencyDigit;

    /**
     * Rows 0 to 28 fit on a page; any print at index 29 or more first calls pageTurnning and moves
     * to row 0.
     */
    private static final int maxCount = 29;

    private static final String LEFT_BRACKET = "(";

    private static final String RIGHT_BRACKET = ")";

    private static final String COLON = ":";

    /**
     * Holds the title table only inside makePageTitle, then the detail table that later rows are
     * printed into.
     */
    private JCPageTable jcPageTable = null;

    private JCFlow flow = null;

    private JCTextStyle currentStyle = createCurrentStyle();

    private JCTextStyle centerStyle = createCenterStyle();

    private JCTextStyle leftStyle = createLeftStyle();

    private JCDrawStyle boldLineStyle = createBoldLineStyle();

    private JCTextStyle rightStyle = createRightStyle();

    private JCDrawStyle nonLineStyle = createNonLineStyle();

    private JCDrawStyle nomalLineStyle = createNomalLineStyle();

    /**
     * Running totals reset only by manage1Aggregate, which prints them on the manage1 subtotal
     * row.
     */
    private BigDecimal bigSubTotalZankin = BigDecimal.ZERO;

    private BigDecimal bigSubTotalTransfer = BigDecimal.ZERO;

    private BigDecimal bigSubTotalOneYear = BigDecimal.ZERO;

    private BigDecimal bigSubTotalLongTerm = BigDecimal.ZERO;

    /**
     * Running totals reset only by manage2Aggregate, which prints them on the manage2 subtotal
     * row.
     */
    private BigDecimal bigTotalZankin = BigDecimal.ZERO;

    private BigDecimal bigTotalTransfer = BigDecimal.ZERO;

    private BigDecimal bigTotalOneYear = BigDecimal.ZERO;

    private BigDecimal bigTotalLongTerm = BigDecimal.ZERO;

    /**
     * Grand totals, never reset before sumAggregate prints them.
     */
    private BigDecimal bigSumTotalZankin = BigDecimal.ZERO;

    private BigDecimal bigSumTotalTransfer = BigDecimal.ZERO;

    private BigDecimal bigSumTotalOneYear = BigDecimal.ZERO;

    private BigDecimal bigSumTotalLongTerm = BigDecimal.ZERO;

    protected List<LongShortTrsferListDto> transferEntity = null;

    /**
     * Headings for management codes 1 to 6, read by index 0 to 5 in getManageNames.
     */
    protected String[] flgArray;

    private String strSysDate;

    private String strSysTime;

    private String strBaseCurrency;

    private boolean isBorrowNo = false;

    /**
     * Borrowing number of the previous row, with null turned into "" by Util.avoidNull so the
     * comparison in writeRow never sees null.
     */
    private String strBorrowNo = "";

    /**
     * コンストラクタ
     * 
     * @param lang
     * @param sort
     * @param flgArrays
     * @throws TException
     */
    public LongShortTrsferListReport(String lang, String[] sort, String[] flgArrays) throws TException {
        super(lang);
        this.sort = sort;
        title = getWord("C03402");
        // flgArray must be set before the getManageNames calls below, because its management-code
        // branches read from it; sort needs at least three entries, and each must be non-null
        // since getManageNames calls equals on it.
        flgArray = flgArrays;
        manage1 = getManageNames(sort[0]);
        manage2 = getManageNames(sort[1]);
        manage3 = getManageNames(sort[2]);
        // Date and time are taken once here, so every page shows the same production date and
        // time.
        strSysDate = DateUtil.toYMDString(Util.getCurrentDate());
        strSysTime = DateUtil.toHMSString(Util.getCurrentDate());
    }

    /**
     * @param tsfEntity
     * @throws TException
     */
    public void createDocument(List<LongShortTrsferListDto> tsfEntity) throws TException {

        try {
            // An empty list returns before the flow is created, so nothing is added to the
            // document.
            if (tsfEntity.size() == 0) {
                return;
            }
            flow = new JCFlow(document);
            // Company code and name come from the first row only and feed the heading and the
            // currency lookups.
            strKaiCode = tsfEntity.get(0).getKaiCode();
            strKaiName = tsfEntity.get(0).getKaiName();
            currencyDigit = BizUtil.getBaseCurrencyDigit(strKaiCode);
            strBaseCurrency = BizUtil.getBaseCurrency(strKaiCode);

            for (int i = 0; i < tsfEntity.size(); i++) {
                LongShortTrsferListDto lstRow = tsfEntity.get(i);

                if (i == 0) {
                    // The heading date is the year and month of the first row's date.
                    strDate = DateUtil.toYMString(lstRow.getDate());
                    // On this first call jcPageTable is still null, so pageTurnning only builds
                    // the title and an empty detail table without printing anything.
                    pageTurnning();
                }
                writeRow(rowNumber, lstRow, i);
                // writeRow may have printed subtotal rows and moved rowNumber; this increment then
                // points past the detail row it just wrote.
                rowNumber++;

                // After the last row the open groups are closed from the inside out (manage2, then
                // manage1), and the grand total comes last.
                if (i == (tsfEntity.size() - 1)) {
                    if (!manage2.equals("")) {
                        manage2Aggregate(rowNumber);
                    }
                    if (!manage1.equals("")) {
                        manage1Aggregate(rowNumber);
                    }
                    sumAggregate(rowNumber);
                }
            }
            // Only the final page's table is printed here; earlier pages were printed by
            // pageTurnning.
            flow.print(jcPageTable);
        } catch (EndOfFrameException e) {
            // Any frame overflow raised while laying out is rethrown as TException with message
            // code W00112.
            throw new TException(e, "W00112");
        }
    }

    /**
     * @param flowPage
     */
    private void makePageTitle(JCFlow flowPage) {

        // Underlining is set on the shared currentStyle before the title is printed.
        currentStyle.setUnderlining(2);
        flowPage.setCurrentTextStyle(currentStyle);
        flowPage.print(title);

        // Builds a grid of 100 narrow columns so that spans can place text at fixed horizontal
        // positions.
        jcPageTable = new JCPageTable(document, 100, new JCUnit.Measure(JCUnit.CM, 0.27));

        // Row 0 has the company name at column 0 and the bracketed year-month at column 40, each
        // spanning 20 columns.
        jcPageTable.spanCells(0, 0, 1, 20);
        jcPageTable.spanCells(0, 40, 1, 20);
        // Rows 1 to 4 use the same layout: a 10-column label at 82, a colon at 92 and a 7-column
        // value at 93.
        jcPageTable.spanCells(1, 82, 1, 10);
        jcPageTable.spanCells(1, 92, 1, 1);
        jcPageTable.spanCells(1, 93, 1, 7);
        jcPageTable.spanCells(2, 82, 1, 10);
        jcPageTable.spanCells(2, 92, 1, 1);
        jcPageTable.spanCells(2, 93, 1, 7);
        jcPageTable.spanCells(3, 82, 1, 10);
        jcPageTable.spanCells(3, 92, 1, 1);
        jcPageTable.spanCells(3, 93, 1, 7);
        jcPageTable.spanCells(4, 82, 1, 10);
        jcPageTable.spanCells(4, 92, 1, 1);
        jcPageTable.spanCells(4, 93, 1, 7);

        jcPageTable.printToCell(0, 0, leftStyle, strKaiName);
        jcPageTable.printToCell(0, 40, centerStyle, LEFT_BRACKET + strDate + RIGHT_BRACKET);

        jcPageTable.printToCell(1, 82, rightStyle, strPage);
        jcPageTable.printToCell(1, 92, centerStyle, COLON);
        // The document's page count when the title is built serves as the page number.
        jcPageTable.printToCell(1, 93, rightStyle, String.valueOf(NumberFormatUtil.formatNumber(document
                .getPageCount())));
        jcPageTable.printToCell(2, 82, rightStyle, strProDay);
        jcPageTable.printToCell(2, 92, centerStyle, COLON);
        jcPageTable.printToCell(2, 93, rightStyle, strSysDate);
        jcPageTable.printToCell(3, 82, rightStyle, strTime);
        jcPageTable.printToCell(3, 92, centerStyle, COLON);
        jcPageTable.printToCell(3, 93, rightStyle, strSysTime);
        jcPageTable.printToCell(4, 82, rightStyle, strKeyCurr);
        jcPageTable.printToCell(4, 92, centerStyle, COLON);
        jcPageTable.printToCell(4, 93, rightStyle, strBaseCurrency);

        // The title grid is drawn without borders and printed straight to the flow; the next step
        // replaces jcPageTable with the detail table.
        jcPageTable.setAllBorders(nonLineStyle);

        flowPage.print(jcPageTable);
    }

    /**
     * @throws EndOfFrameException
     */
    private void makeDetailTable() throws EndOfFrameException {

        // Eight columns with a default width of 3.25 cm, which the calls below override one by
        // one.
        jcPageTable = new JCPageTable(document, 8, new JCUnit.Measure(JCUnit.CM, 3.25));

        jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 3.5));
        jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 3.5));
        jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 3.5));
        jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 2.9));
        jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 3.4));
        jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 3.4));
        jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 3.4));
        jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 3.4));

        // The header row holds the three grouping headings followed by four fixed captions.
        JCPageTable header = jcPageTable.createHeaders();

        header.getCellFrame(0, 0).print(centerStyle, manage1);
        header.getCellFrame(0, 1).print(centerStyle, manage2);
        header.getCellFrame(0, 2).print(centerStyle, manage3);
        header.getCellFrame(0, 3).print(centerStyle, strBowId);
        header.getCellFrame(0, 4).print(centerStyle, strBowRest);
        header.getCellFrame(0, 5).print(centerStyle, strLsTsf);
        header.getCellFrame(0, 6).print(centerStyle, strLngTerm);
        header.getCellFrame(0, 7).print(centerStyle, strLngBowMoney);

        // Bold lines go under the header and around the edges, and normal lines go between the
        // cells.
        jcPageTable.setHeaderBorder(boldLineStyle);
        jcPageTable.setEdgeBorders(boldLineStyle);
        jcPageTable.setColumnBorder(nomalLineStyle);
        jcPageTable.setRowBorder(nomalLineStyle);
    }

    /**
     * @param nRowNum
     * @param row
     * @param i
     * @throws EndOfFrameException
     */
    private void writeRow(int nRowNum, LongShortTrsferListDto row, int i) throws EndOfFrameException {
        // The first row prints all key columns (kind 1) and seeds the previous-key fields.
        if (i == 0) {
            rowTurnning(nRowNum, row, 1);
            manage1Value = getManageCode(sort[0], row);
            manage2Value = getManageCode(sort[1], row);
            manage3Value = getManageCode(sort[2], row);
            strBorrowNo = Util.avoidNull(row.getLmhKariNo());
        } else {
            // A change at level 1 closes the level-2 group (when there is a level-2 heading) and
            // then the level-1 group before the row is printed.
            isManage1 = !manage1Value.equals(getManageCode(sort[0], row));
            if (isManage1) {
                if (!"".equals(manage2)) {
                    manage2Aggregate(nRowNum);
                }
                // rowNumber is used instead of nRowNum because manage2Aggregate has moved it. E.g.
                // at row 10 the level-2 total goes to row 10, the level-1 total to 11 and the
                // detail row to 12, and createDocument then sets rowNumber to 13.
                manage1Aggregate(rowNumber);
                rowTurnning(rowNumber, row, 1);
                manage1Value = getManageCode(sort[0], row);
                manage2Value = getManageCode(sort[1], row);
                manage3Value = getManageCode(sort[2], row);
                strBorrowNo = Util.avoidNull(row.getLmhKariNo());
            } else {
                // A level-2 change prints only the level-2 subtotal, then the row from column 1
                // onward.
                isManage2 = !manage2Value.equals(getManageCode(sort[1], row));
                if (isManage2) {
                    manage2Aggregate(nRowNum);
                    rowTurnning(rowNumber, row, 2);
                    manage2Value = getManageCode(sort[1], row);
                    manage3Value = getManageCode(sort[2], row);
                    strBorrowNo = Util.avoidNull(row.getLmhKariNo());
                } else {
                    // A level-3 change prints no subtotal, only the row from column 2 onward.
                    isManage3 = !manage3Value.equals(getManageCode(sort[2], row));
                    if (isManage3) {
                        rowTurnning(nRowNum, row, 3);
                        manage3Value = getManageCode(sort[2], row);
                        strBorrowNo = Util.avoidNull(row.getLmhKariNo());
                    } else {
                        // With all three keys equal, a new borrowing number prints only column 3
                        // onward; otherwise (kind 5) only the amounts are printed, so repeated
                        // values are left blank.
                        isBorrowNo = !strBorrowNo.equals(Util.avoidNull(row.getLmhKariNo()));
                        if (isBorrowNo) {
                            rowTurnning(nRowNum, row, 4);
                            strBorrowNo = Util.avoidNull(row.getLmhKariNo());
                        } else {
                            rowTurnning(nRowNum, row, 5);
                        }
                    }
                }
            }
        }
    }

    /**
     * @throws EndOfFrameException
     */
    private void pageTurnning() throws EndOfFrameException {
        // The current detail table is printed before the page break, so no rows are lost; the
        // first call skips this because no table exists yet.
        if (jcPageTable != null) {
            flow.print(jcPageTable);
            flow.newPage();
            rowNumber = 0;
        }
        makePageTitle(flow);
        makeDetailTable();
    }

    /**
     * @param nRowNum
     * @throws EndOfFrameException
     */
    private void manage1Aggregate(int nRowNum) throws EndOfFrameException {

        // The bold border is set on the row at nRowNum before any page check, so after a break it
        // applies to the old table.
        jcPageTable.getRow(nRowNum).setBorderStyle(boldLineStyle);
        // E.g. a call with 29 turns the page, prints the subtotal at row 0 and leaves rowNumber at
        // 1.
        if (maxCount <= nRowNum) {
            pageTurnning();

            nRowNum = 0;
        }

        jcPageTable.printToCell(nRowNum, 3, centerStyle, LEFT_PARENTHESIS + manage1 + strCal + RIGHT_PARENTHESIS);

        jcPageTable.printToCell(nRowNum, 4, rightStyle, NumberFormatUtil.formatNumber(bigSubTotalZankin, currencyDigit));
        jcPageTable.printToCell(nRowNum, 5, rightStyle, NumberFormatUtil.formatNumber(bigSubTotalTransfer,
                currencyDigit));
        jcPageTable.printToCell(nRowNum, 6, rightStyle,
                NumberFormatUtil.formatNumber(bigSubTotalOneYear, currencyDigit));
        // The post-increment leaves nRowNum on the row after the subtotal, and that value is
        // stored in rowNumber.
        jcPageTable.printToCell(nRowNum++, 7, rightStyle, NumberFormatUtil
                .formatNumber(bigSubTotalLongTerm, currencyDigit));
        // Only the level-1 totals are reset; the level-2 and grand totals keep accumulating.
        bigSubTotalZankin = BigDecimal.ZERO;
        bigSubTotalTransfer = BigDecimal.ZERO;
        bigSubTotalOneYear = BigDecimal.ZERO;
        bigSubTotalLongTerm = BigDecimal.ZERO;
        rowNumber = nRowNum;
    }

    /**
     * @param nRowNum
     * @throws EndOfFrameException
     */
    private void manage2Aggregate(int nRowNum) throws EndOfFrameException {

        // The guard prevents asking for row -1 when the subtotal would be the first row of the
        // table.
        if (nRowNum > 0) {
            jcPageTable.getRow(nRowNum - 1).setBorderStyle(boldLineStyle);
            jcPageTable.getRow(nRowNum).setBorderStyle(boldLineStyle);
        }
        if (maxCount <= nRowNum) {
            pageTurnning();

            nRowNum = 0;
        }

        jcPageTable.printToCell(nRowNum, 3, centerStyle, LEFT_PARENTHESIS + manage2 + strCal + RIGHT_PARENTHESIS);

        jcPageTable.printToCell(nRowNum, 4, rightStyle, NumberFormatUtil.formatNumber(bigTotalZankin, currencyDigit));
        jcPageTable.printToCell(nRowNum, 5, rightStyle, NumberFormatUtil.formatNumber(bigTotalTransfer, currencyDigit));
        jcPageTable.printToCell(nRowNum, 6, rightStyle, NumberFormatUtil.formatNumber(bigTotalOneYear, currencyDigit));
        jcPageTable.printToCell(nRowNum++, 7, rightStyle, NumberFormatUtil
                .formatNumber(bigTotalLongTerm, currencyDigit));
        bigTotalZankin = BigDecimal.ZERO;
        bigTotalTransfer = BigDecimal.ZERO;
        bigTotalOneYear = BigDecimal.ZERO;
        bigTotalLongTerm = BigDecimal.ZERO;
        rowNumber = nRowNum;
    }

    /**
     * @param nRowNum
     * @throws EndOfFrameException
     */
    private void sumAggregate(int nRowNum) throws EndOfFrameException {

        // The row above the grand total gets a bold border when one exists.
        if (nRowNum > 0) {
            jcPageTable.getRow(nRowNum - 1).setBorderStyle(boldLineStyle);
        }
        if (maxCount <= nRowNum) {
            pageTurnning();

            nRowNum = 0;
        }

        // Unlike the other aggregates, nRowNum is not incremented here, so rowNumber ends on the
        // grand-total row itself.
        jcPageTable.printToCell(nRowNum, 3, centerStyle, strSumTotal);

        jcPageTable.printToCell(nRowNum, 4, rightStyle, NumberFormatUtil.formatNumber(bigSumTotalZankin, currencyDigit));
        jcPageTable.printToCell(nRowNum, 5, rightStyle, NumberFormatUtil
                .formatNumber(bigSumTotalTransfer, currencyDigit));
        jcPageTable.printToCell(nRowNum, 6, rightStyle, NumberFormatUtil.formatNumber(bigSumTotalOneYear, currencyDigit));
        jcPageTable.printToCell(nRowNum, 7, rightStyle, NumberFormatUtil.formatNumber(bigSumTotalLongTerm,
                currencyDigit));

        bigSumTotalZankin = BigDecimal.ZERO;
        bigSumTotalTransfer = BigDecimal.ZERO;
        bigSumTotalOneYear = BigDecimal.ZERO;
        bigSumTotalLongTerm = BigDecimal.ZERO;
        rowNumber = nRowNum;
    }

    /**
     * @param nRowNum
     * @param row
     * @param kbn
     * @throws EndOfFrameException
     */
    private void rowTurnning(int nRowNum, LongShortTrsferListDto row, int kbn) throws EndOfFrameException {

        // The page check runs before any cell is printed, so a row never splits across pages.
        if (maxCount <= (nRowNum)) {
            pageTurnning();
            nRowNum = 0;
        }

        // kbn sets the first key column printed: 1 starts at column 0, 2 at column 1, 3 at column
        // 2 and 4 at column 3, while 5 prints no key column.
        if (kbn == 1) {
            // The cell shows code, a space and name, passed to StringUtil.leftBX with 20 as its
            // length argument.
            jcPageTable.printToCell(nRowNum, 0, leftStyle, StringUtil.leftBX(getManageCode(sort[0], row) + HALF_SPACE
                    + getManageValues(sort[0], row), 20));
        }
        if (kbn == 1 || kbn == 2) {
            jcPageTable.printToCell(nRowNum, 1, leftStyle, StringUtil.leftBX(getManageCode(sort[1], row) + HALF_SPACE
                    + getManageValues(sort[1], row), 20));
        }
        if (kbn == 1 || kbn == 2 || kbn == 3) {
            jcPageTable.printToCell(nRowNum, 2, leftStyle, StringUtil.leftBX(getManageCode(sort[2], row) + HALF_SPACE
                    + getManageValues(sort[2], row), 20));
        }
        if (kbn == 1 || kbn == 2 || kbn == 3 || kbn == 4) {
            jcPageTable.printToCell(nRowNum, 3, leftStyle, Util.avoidNull(row.getLmhKariNo()));
        }
        // An amount that is null or empty is left blank and is not added to any total.
        if (!Util.isNullOrEmpty(row.getLmdZanKin())) {
            jcPageTable.printToCell(nRowNum, 4, rightStyle, NumberFormatUtil.formatNumber(row.getLmdZanKin(),
                    currencyDigit));
            bigSubTotalZankin = bigSubTotalZankin.add(row.getLmdZanKin());
            bigTotalZankin = bigTotalZankin.add(row.getLmdZanKin());
            bigSumTotalZankin = bigSumTotalZankin.add(row.getLmdZanKin());
        }

        if (!Util.isNullOrEmpty(row.getLongShortTrsfer())) {
            jcPageTable.printToCell(nRowNum, 5, rightStyle, NumberFormatUtil.formatNumber(row.getLongShortTrsfer(),
                    currencyDigit));
            bigSubTotalTransfer = bigSubTotalTransfer.add(row.getLongShortTrsfer());
            bigTotalTransfer = bigTotalTransfer.add(row.getLongShortTrsfer());
            bigSumTotalTransfer = bigSumTotalTransfer.add(row.getLongShortTrsfer());
        }

        if (!Util.isNullOrEmpty(row.getOneYearWithinlongTerm())) {
            jcPageTable.printToCell(nRowNum, 6, rightStyle, NumberFormatUtil.formatNumber(row.getOneYearWithinlongTerm(),
                    currencyDigit));
            bigSubTotalOneYear = bigSubTotalOneYear.add(row.getOneYearWithinlongTerm());
            bigTotalOneYear = bigTotalOneYear.add(row.getOneYearWithinlongTerm());
            bigSumTotalOneYear = bigSumTotalOneYear.add(row.getOneYearWithinlongTerm());
        }

        // The column shows the row's own value, but the three long-term totals are not sums of it;
        // each is recomputed as balance total minus within-one-year total, and only when the row
        // has this value.
        if (!Util.isNullOrEmpty(row.getLongTermBorrowedMoney())) {
            jcPageTable.printToCell(nRowNum, 7, rightStyle, NumberFormatUtil.formatNumber(row.getLongTermBorrowedMoney(),
                    currencyDigit));
            // E.g. rows with balance 1000 and one-year amount 300, then 500 and 200, give 700 and
            // then 1500 - 500 = 1000.
            bigSubTotalLongTerm = bigSubTotalZankin.subtract(bigSubTotalOneYear);
            bigTotalLongTerm = bigTotalZankin.subtract(bigTotalOneYear);
            bigSumTotalLongTerm = bigSumTotalZankin.subtract(bigSumTotalOneYear);
        }
    }

    /**
     * @param fileds
     * @param row
     * @return String
     */
    private String getManageValues(String fileds, LongShortTrsferListDto row) {
        // Maps a sort key to the row's name for that key; an unknown key gives "", and a null key
        // would fail on equals.
        String managementValues = "";
        if (fileds.equals(SORT_LMH_USE_CODE)) {
            managementValues = Util.avoidNull(row.getUseName());
        } else if (fileds.equals(SORT_LMH_TRI_CODE)) {
            managementValues = Util.avoidNull(row.getTriName());
        } else if (fileds.equals(SORT_LMH_KNR_CODE_1)) {
            managementValues = Util.avoidNull(row.getLmhKnrName1());
        } else if (fileds.equals(SORT_LMH_KNR_CODE_2)) {
            managementValues = Util.avoidNull(row.getLmhKnrName2());
        } else if (fileds.equals(SORT_LMH_KNR_CODE_3)) {
            managementValues = Util.avoidNull(row.getLmhKnrName3());
        } else if (fileds.equals(SORT_LMH_KNR_CODE_4)) {
            managementValues = Util.avoidNull(row.getLmhKnrName4());
        } else if (fileds.equals(SORT_LMH_KNR_CODE_5)) {
            managementValues = Util.avoidNull(row.getLmhKnrName5());
        } else if (fileds.equals(SORT_LMH_KNR_CODE_6)) {
            managementValues = Util.avoidNull(row.getLmhKnrName6());
        } else {
            managementValues = "";
        }
        return managementValues;
    }

    /**
     * @param fileds
     * @param row
     * @return String
     */
    private String getManageCode(String fileds, LongShortTrsferListDto row) {
        // Same mapping as getManageValues but returns the code, which writeRow compares to detect
        // breaks; an unknown key gives "" for every row, so that level never breaks.
        String managementValues = "";
        if (fileds.equals(SORT_LMH_USE_CODE)) {
            managementValues = Util.avoidNull(row.getUseCode());
        } else if (fileds.equals(SORT_LMH_TRI_CODE)) {
            managementValues = Util.avoidNull(row.getTriCode());
        } else if (fileds.equals(SORT_LMH_KNR_CODE_1)) {
            managementValues = Util.avoidNull(row.getLmhKnrCode1());
        } else if (fileds.equals(SORT_LMH_KNR_CODE_2)) {
            managementValues = Util.avoidNull(row.getLmhKnrCode2());
        } else if (fileds.equals(SORT_LMH_KNR_CODE_3)) {
            managementValues = Util.avoidNull(row.getLmhKnrCode3());
        } else if (fileds.equals(SORT_LMH_KNR_CODE_4)) {
            managementValues = Util.avoidNull(row.getLmhKnrCode4());
        } else if (fileds.equals(SORT_LMH_KNR_CODE_5)) {
            managementValues = Util.avoidNull(row.getLmhKnrCode5());
        } else if (fileds.equals(SORT_LMH_KNR_CODE_6)) {
            managementValues = Util.avoidNull(row.getLmhKnrCode6());
        } else {
            managementValues = "";
        }
        return managementValues;
    }

    /**
     * @param fileds
     * @return String
     */
    private String getManageNames(String fileds) {
        // Headings for use and partner codes come from word resources, while management codes 1 to
        // 6 take the caller-supplied flgArray entries.
        String managementNames = "";
        if (fileds.equals(SORT_LMH_USE_CODE)) {
            managementNames = getWord("C00533");
        } else if (fileds.equals(SORT_LMH_TRI_CODE)) {
            managementNames = getWord("C02690");
        } else if (fileds.equals(SORT_LMH_KNR_CODE_1)) {
            // flgArray must have more entries than the highest management-code index selected in
            // sort, or this lookup fails.
            managementNames = flgArray[0];
        } else if (fileds.equals(SORT_LMH_KNR_CODE_2)) {
            managementNames = flgArray[1];
        } else if (fileds.equals(SORT_LMH_KNR_CODE_3)) {
            managementNames = flgArray[2];
        } else if (fileds.equals(SORT_LMH_KNR_CODE_4)) {
            managementNames = flgArray[3];
        } else if (fileds.equals(SORT_LMH_KNR_CODE_5)) {
            managementNames = flgArray[4];
        } else if (fileds.equals(SORT_LMH_KNR_CODE_6)) {
            managementNames = flgArray[5];
        } else {
            managementNames = "";
        }
        return managementNames;
    }
}
