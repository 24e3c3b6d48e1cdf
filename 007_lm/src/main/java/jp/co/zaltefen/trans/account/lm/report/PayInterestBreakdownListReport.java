/*
 * Lays out a paged interest-breakdown report with JClass page tables: one detail row per DTO, plus
 * subtotal and total rows. createDocument walks the list in order and groups neighbouring rows by
 * a category derived from the interest rate kind and the capital kind. Each category gets its own
 * title, its own interest column heading and a fresh page, and its totals are written before the
 * next category starts. Within a category, writeRow compares each row with the keys remembered
 * from the row before and asks isSetRow to print only the columns from the first changed key
 * onward, adding sort-level subtotals when the first or second sort field changes. The current
 * page table, the rowNumber cursor and three pairs of running totals are shared by all these
 * methods, and newPage must run before any row is written.
 */
package jp.co.zaltefen.trans.account.lm.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.PayInterestBreakdownListDto;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * 支払利息内訳表のレポート
 */
public class PayInterestBreakdownListReport extends ReportLayout {

    /** ページテーブル */
    private JCPageTable jcPageTable = null;

    /** フロー定義 */
    private JCFlow flow = null;

    /** スタイル（文字） */
    private JCTextStyle currentStyle = createCurrentStyle();

    /** スタイル（中央） */
    private JCTextStyle centerStyle = createCenterStyle();

    /** スタイル（左） */
    private JCTextStyle leftStyle = createLeftStyle();

    /**
     * Left-aligned text style built with the argument 10; used only for the company name in the
     * page heading.
     */
    private JCTextStyle kaiNameStyle = createLeftStyle(10);

    /** スタイル（右） */
    private JCTextStyle rightStyle = createRightStyle();

    /** スタイル（線なし） */
    private JCDrawStyle nonLineStyle = createNonLineStyle();

    /** スタイル（太線） */
    private JCDrawStyle boldLineStyle = createBoldLineStyle();

    /** スタイル（細線） */
    private JCDrawStyle nomalLineStyle = createNomalLineStyle();

    /** 「ページ」を取得 */
    private String strPage = getWord("C01585");

    /** 「処理日」の取得 */
    private String strProDay = getWord("C00902");

    /** 「時刻」の取得 */
    private String strTime = getWord("C00903");

    /** 「基準通貨」の取得 */
    private String strKeyCurr = getWord("C00907");

    /** 「記号」の取得 */
    private String strKigo = getWord("C01333");

    /** 「予定」を取得 */
    private String strPlan = getWord("C01899");

    /**
     * Index of the next free row in the current detail table. createDocument advances it after
     * each detail row, the subtotal writers move it past their rows, and newPage resets it to 0.
     */
    int rowNumber = 0;

    /** タイトル */
    private String title;

    /**
     * コロン.
     */
    private static final String COLON = ":";

    /**
     * スラッシュ
     */
    private static final String BIAS = "/";

    /**
     * ハイフン
     */
    private static final String STRIPING = "-";

    /** 左括弧 */
    private static final String LEFT_PARENTHESIS = "(";

    /** 右括弧 */
    private static final String RIGHT_PARENTHESIS = ")";

    /** 半角スペース */
    private static final String HALF_SPACE = " ";

    /**
     * Word placed in front of every subtotal and total label; strBig below is placed after it.
     */
    private String strSmall = getWord("C01533");

    private String strBig = getWord("C01534");

    /**
     * Sort keys recognised by getFieldName, getFieldCode and getFieldValues. Any other key gives
     * an empty name, and an empty code and value for every row, so that sort level never breaks.
     */
    public static final String SORT_LMH_TRI_CODE = "LMH_TRI_CODE";

    public static final String SORT_LMH_USE_CODE = "LMH_USE_CODE";

    public static final String SORT_LMH_KNR_CODE_1 = "LMH_KNR_CODE_1";

    public static final String SORT_LMH_KNR_CODE_2 = "LMH_KNR_CODE_2";

    public static final String SORT_LMH_KNR_CODE_3 = "LMH_KNR_CODE_3";

    public static final String SORT_LMH_KNR_CODE_4 = "LMH_KNR_CODE_4";

    public static final String SORT_LMH_KNR_CODE_5 = "LMH_KNR_CODE_5";

    public static final String SORT_LMH_KNR_CODE_6 = "LMH_KNR_CODE_6";

    /**
     * Heading of the first sort column, from getFieldName(sort[0]). When it is empty,
     * createDocument skips the first-level subtotal row.
     */
    private String filed1 = "";

    /**
     * Heading of the second sort column; when it is empty, no second-level subtotal row is written
     * by createDocument or on a first-level break.
     */
    private String filed2 = "";

    /**
     * Heading of the third sort column. This level only suppresses repeated cells and never gets a
     * subtotal row.
     */
    private String filed3 = "";

    /**
     * Scratch value written by the static getFieldValues just before it returns; callers use only
     * the returned string.
     */
    private static String filedsValues = "";

    /**
     * Scratch value written by the static getFieldCode just before it returns; callers use only
     * the returned string.
     */
    private static String filedsCode = "";

    private String filedsName = "";

    /**
     * Code of the first sort field for the row group now being printed; writeRow compares each row
     * against it to detect a first-level break.
     */
    private String filed1Value = "";

    private String filed2Value = "";

    private String filed3Value = "";

    /**
     * Loan number of the last row that set it, compared in writeRow so that a repeated loan ID is
     * left blank.
     */
    private String strBorrowNo = "";

    /**
     * Start date text of the last remembered row. It is not cleared when a later row has no start
     * date, so the old value stays in use for comparison.
     */
    private String strBeginDate = "";

    private String strEndDate = "";

    /**
     * Value of getLmdDays remembered from an earlier row; a different value makes the row print
     * from the days column onward.
     */
    private int intDays = 0;

    /**
     * Results of writeRow's break checks. They are read only inside writeRow, right after being
     * set.
     */
    private boolean isFiled1 = false;

    private boolean isFiled2 = false;

    private boolean isFiled3 = false;

    private boolean isBorrowNo = false;

    private boolean isDate = false;

    private boolean isDays = false;

    /**
     * Row index at which isSetRow and the subtotal writers start a new page, so rows 0 to 28 of
     * each detail table hold content.
     */
    private static final int MAX_ROW = 29;

    /**
     * Balance total for the current first-level group, reset by writeFiled1SumRow.
     */
    private BigDecimal bigFiled1BorrowBalance = BigDecimal.ZERO;

    /**
     * Balance total for the current second-level group, reset by writeFiled2SumRow.
     */
    private BigDecimal bigFiled2BorrowBalance = BigDecimal.ZERO;

    /**
     * Balance total for the current category, reset by writeSumRow.
     */
    private BigDecimal bigSumBorrowBalance = BigDecimal.ZERO;

    /**
     * Interest total for the current first-level group, reset together with its balance total.
     */
    private BigDecimal bigFiled1Interest = BigDecimal.ZERO;

    private BigDecimal bigFiled2Interest = BigDecimal.ZERO;

    /**
     * Interest total for the current category, written and reset by writeSumRow.
     */
    private BigDecimal bigSumInterest = BigDecimal.ZERO;

    private String strBorrowID = getWord("C01895");

    private String strBorrowBalance = getWord("C03094");

    private String strPeriod = getWord("C00101");

    private String strDays = getWord("C00416");

    private String strRate = getWord("C00126");

    private String strSum = getWord("C01787");

    /**
     * Heading of the interest column, chosen in createDocument from the category of the rows on
     * the page.
     */
    private String strInterest;

    /** 会社コード */
    private String strKaiCode;

    /** 会社名 */
    private String strKaiName;

    /** ソート順 */
    private String[] sort;

    /** 基軸通貨小数点以下桁数 */
    private int currencyDigit;

    /** 利率小数点以下桁数 */
    private static final int RATE_DIGIT = 6;

    /** 出力日時 */
    private String strDate;

    /** 管理項目名配列 */
    private String[] cmpNameArray;

    /** システム日付 */
    private String strSysDate;

    /** システム時刻 */
    private String strSysTime;

    /** 基軸通貨 */
    private String strBaseCurrency;

    /**
     * Company code used by isSetRow for foreign-currency lookup and conversion. Unlike strKaiCode
     * it is set only through setCompanyCode.
     */
    private String companyCode;

    /**
     * コンストラクタ
     * 
     * @param lang
     * @param sort
     * @param cmpNameArray
     * @throws TException
     */
    public PayInterestBreakdownListReport(String lang, String[] sort, String[] cmpNameArray) throws TException {
        super(lang);

        this.sort = sort;
        // cmpNameArray must be stored before the getFieldName calls below, because the
        // management-item keys index into it.
        this.cmpNameArray = cmpNameArray;

        // sort needs at least three entries. Each one resolves to a column heading, or to "" for
        // an unrecognised key.
        filed1 = getFieldName(sort[0]);
        filed2 = getFieldName(sort[1]);
        filed3 = getFieldName(sort[2]);

        // Date and time are read once here, from two separate clock reads, so every page shows the
        // moment the report object was built.
        strSysDate = DateUtil.toYMDString(Util.getCurrentDate());
        strSysTime = DateUtil.toHMSString(Util.getCurrentDate());
    }

    /**
     * レポート作成
     * 
     * @param lstResult
     * @throws TException
     */
    public void createDocument(List<PayInterestBreakdownListDto> lstResult) throws TException {
        try {
            flow = new JCFlow(document);

            int interestKbn = 0;
            boolean isEnter = false;

            // The first row sets the starting category. Interest rate kind 0 or 1, combined with
            // whether the capital kind is credit, gives 1 to 4 and picks the title and interest
            // heading. Any other rate kind gives 0 and leaves both unset. The list must not be
            // empty, since get(0) is read here.
            if (lstResult.get(0).getLmhInterestRateKbn() == 0) {

                if (lstResult.get(0).getLmhCapitalKbn() == LM_LOAN_HDR.CAPITAL_KBN_CREDIT) {
                    interestKbn = 1;
                    title = getWord("C03286");
                    strInterest = getWord("C02811");
                } else {
                    interestKbn = 2;
                    title = getWord("C03284");
                    strInterest = getWord("C02810");
                }

            } else if (lstResult.get(0).getLmhInterestRateKbn() == 1) {

                if (lstResult.get(0).getLmhCapitalKbn() == LM_LOAN_HDR.CAPITAL_KBN_CREDIT) {
                    interestKbn = 3;
                    title = getWord("C03285");
                    strInterest = getWord("C02890");
                } else {
                    interestKbn = 4;
                    title = getWord("C03283");
                    strInterest = getWord("C02812");
                }

            } else {
                interestKbn = 0;
            }

            // Company name, base currency and its decimal digits come from the first row only and
            // apply to the whole report.
            strKaiCode = lstResult.get(0).getKaiCode();
            strKaiName = lstResult.get(0).getKaiName();
            currencyDigit = BizUtil.getBaseCurrencyDigit(strKaiCode);
            strBaseCurrency = BizUtil.getBaseCurrency(strKaiCode);

            for (int i = 0; i < lstResult.size(); i++) {

                PayInterestBreakdownListDto lstRow = lstResult.get(i);

                // The same mapping as above, applied to this row to see whether it stays in the
                // current category.
                int interestTmpKbn = 0;

                if (lstRow.getLmhInterestRateKbn() == 0) {

                    if (lstRow.getLmhCapitalKbn() == LM_LOAN_HDR.CAPITAL_KBN_CREDIT) {
                        interestTmpKbn = 1;
                    } else {
                        interestTmpKbn = 2;
                    }

                } else if (lstRow.getLmhInterestRateKbn() == 1) {

                    if (lstRow.getLmhCapitalKbn() == LM_LOAN_HDR.CAPITAL_KBN_CREDIT) {
                        interestTmpKbn = 3;
                    } else {
                        interestTmpKbn = 4;
                    }

                } else {
                    interestTmpKbn = 0;
                }

                isEnter = interestKbn == interestTmpKbn;

                // A new page starts for the first row and whenever the category differs from the
                // previous row's. Rows of the same category continue in the current table.
                if (isEnter && i != 0) {
                    // 改行なし
                } else {
                    // 改行あり

                    if (i != 0) {

                        // Before leaving the old category, its open totals are written into the
                        // old table. The second level goes before the first so they stack in
                        // consecutive rows, because each writer moves rowNumber past its own row.
                        if (!filed2.equals("")) {
                            writeFiled2SumRow(rowNumber);
                        }

                        if (!filed1.equals("")) {
                            writeFiled1SumRow(rowNumber);
                        }

                        writeSumRow(rowNumber);
                    }

                    // The heading date comes from the row that opens the category. Later pages of
                    // the same category, started by row overflow, keep it.
                    strDate = DateUtil.toYMDString(lstRow.getDate());

                    // For i == 0 the category was already set from this same row above, so it is
                    // recomputed only on a real change.
                    if (!isEnter) {

                        if (lstRow.getLmhInterestRateKbn() == 0) {

                            if (lstRow.getLmhCapitalKbn() == LM_LOAN_HDR.CAPITAL_KBN_CREDIT) {
                                interestKbn = 1;
                                title = getWord("C03286");
                                strInterest = getWord("C02811");
                            } else {
                                interestKbn = 2;
                                title = getWord("C03284");
                                strInterest = getWord("C02810");
                            }

                        } else if (lstRow.getLmhInterestRateKbn() == 1) {

                            if (lstRow.getLmhCapitalKbn() == LM_LOAN_HDR.CAPITAL_KBN_CREDIT) {
                                interestKbn = 3;
                                title = getWord("C03285");
                                strInterest = getWord("C02890");
                            } else {
                                interestKbn = 4;
                                title = getWord("C03283");
                                strInterest = getWord("C02812");
                            }
                        } else {
                            interestKbn = 0;
                        }
                    }

                    // newPage flushes the previous table, resets rowNumber and builds the heading
                    // and column headers, so title, strDate and strInterest must already be set.
                    newPage();
                }

                // The flag passed is the negation: true means this row opened a new category and
                // is printed in full.
                writeRow(rowNumber, lstRow, !isEnter, i);
                rowNumber++;

                // After the last row, the still-open subtotals and the grand total are written
                // into the current table.
                if (i == lstResult.size() - 1) {

                    if (!filed2.equals("")) {
                        writeFiled2SumRow(rowNumber);
                    }

                    if (!filed1.equals("")) {
                        writeFiled1SumRow(rowNumber);
                    }

                    writeSumRow(rowNumber);
                }
            }

            // The final detail table is held only in jcPageTable, because newPage flushes earlier
            // tables only, so it is printed here.
            flow.print(jcPageTable);

        } catch (EndOfFrameException e) {
            // A frame overflow from the layout library is rethrown as a TException with message
            // code W00112.
            throw new TException(e, "W00112");
        }
    }

    /**
     * ページタイトル部の作成
     * 
     * @param jcFlow
     */
    private void makePageTitle(JCFlow jcFlow) {
        // Underlining level 2 is set on the shared currentStyle, and the style keeps that setting
        // for later use.
        currentStyle.setUnderlining(2);
        jcFlow.setCurrentTextStyle(currentStyle);
        jcFlow.print(title);

        // 100 columns of 0.27 cm give 27 cm. This matches the detail table, whose nine widths add
        // up to 3 × 4.3 + 2.8 + 3.3 + 2.2 + 1.0 + 1.5 + 3.3 = 27.0 cm.
        jcPageTable = new JCPageTable(document, 100, new JCUnit.Measure(JCUnit.CM, 0.27));
        // Merged cells: company name in row 0, columns 0–19; date in row 0, columns 40–59; and for
        // rows 0–3 a label in columns 82–91, a colon in 92 and a value in 93–99.
        jcPageTable.spanCells(0, 0, 1, 20);
        jcPageTable.spanCells(0, 40, 1, 20);
        jcPageTable.spanCells(0, 82, 1, 10);
        jcPageTable.spanCells(0, 92, 1, 1);
        jcPageTable.spanCells(0, 93, 1, 7);
        jcPageTable.spanCells(1, 82, 1, 10);
        jcPageTable.spanCells(1, 92, 1, 1);
        jcPageTable.spanCells(1, 93, 1, 7);
        jcPageTable.spanCells(2, 82, 1, 10);
        jcPageTable.spanCells(2, 92, 1, 1);
        jcPageTable.spanCells(2, 93, 1, 7);
        jcPageTable.spanCells(3, 82, 1, 10);
        jcPageTable.spanCells(3, 92, 1, 1);
        jcPageTable.spanCells(3, 93, 1, 7);

        // 会社名
        jcPageTable.printToCell(0, 0, kaiNameStyle, strKaiName);

        // 出力日付
        jcPageTable.printToCell(0, 40, centerStyle, LEFT_PARENTHESIS + strDate + RIGHT_PARENTHESIS);

        // Page
        jcPageTable.printToCell(0, 82, rightStyle, strPage);
        jcPageTable.printToCell(0, 92, centerStyle, COLON);
        // The page number is the document's page count at the moment this heading is built.
        jcPageTable.printToCell(0, 93, rightStyle, String.valueOf(NumberFormatUtil.formatNumber(document.getPageCount())));

        // 処理日
        jcPageTable.printToCell(1, 82, rightStyle, strProDay);
        jcPageTable.printToCell(1, 92, centerStyle, COLON);
        jcPageTable.printToCell(1, 93, rightStyle, strSysDate);

        // 処理時刻
        jcPageTable.printToCell(2, 82, rightStyle, strTime);
        jcPageTable.printToCell(2, 92, centerStyle, COLON);
        jcPageTable.printToCell(2, 93, rightStyle, strSysTime);

        // 基準通貨
        jcPageTable.printToCell(3, 82, rightStyle, strKeyCurr);
        jcPageTable.printToCell(3, 92, centerStyle, COLON);
        jcPageTable.printToCell(3, 93, rightStyle, strBaseCurrency);

        jcPageTable.setAllBorders(nonLineStyle);

        // The heading table goes into the flow at once. makeDetailTable then replaces jcPageTable,
        // so only the detail table is left for newPage or createDocument to flush.
        jcFlow.print(jcPageTable);

    }

    /**
     * 明細テーブルの作成
     * 
     * @throws EndOfFrameException
     */
    private void makeDetailTable() throws EndOfFrameException {
        // Nine columns, each 3.0 cm by default; every width is overridden below.
        jcPageTable = new JCPageTable(document, 9, new JCUnit.Measure(JCUnit.CM, 3.0));

        // 「管理項目１」ー＞借入明細破線
        jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 4.3));
        // 「管理項目２」ー＞借入明細破線
        jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 4.3));
        // 「管理項目３」ー＞借入明細破線
        jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 4.3));
        // 借入ID
        jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 2.8));
        // 借入金残高
        jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 3.3));
        // 期間
        jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2.2));
        // 日数
        jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 1.0));
        // 利率
        jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 1.5));
        // 借入利息
        jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 3.3));

        // The header row holds the three sort headings, which are empty for unknown keys, followed
        // by the fixed column labels.
        JCPageTable header = jcPageTable.createHeaders();

        // 「管理項目１」ー＞借入明細破線
        header.getCellFrame(0, 0).print(centerStyle, filed1);
        // 「管理項目２」ー＞借入明細破線
        header.getCellFrame(0, 1).print(centerStyle, filed2);
        // 「管理項目３」ー＞借入明細破線
        header.getCellFrame(0, 2).print(centerStyle, filed3);
        // 借入ID
        header.getCellFrame(0, 3).print(centerStyle, strBorrowID);
        // 借入金残高
        header.getCellFrame(0, 4).print(centerStyle, strBorrowBalance);
        // 期間
        header.getCellFrame(0, 5).print(centerStyle, strPeriod);
        // 日数
        header.getCellFrame(0, 6).print(centerStyle, strDays);
        // 利率
        header.getCellFrame(0, 7).print(centerStyle, strRate);
        // 借入利息
        header.getCellFrame(0, 8).print(centerStyle, strInterest);

        // テーブルのボーダーを作成
        jcPageTable.setHeaderBorder(boldLineStyle);
        // Bold lines around the edges and under the header, thin lines between the cells.
        jcPageTable.setEdgeBorders(boldLineStyle);
        jcPageTable.setColumnBorder(nomalLineStyle);
        jcPageTable.setRowBorder(nomalLineStyle);
    }

    /**
     * 改行しているボデーは次へ
     * 同じボデーは条件を判断して、内容をクリア
     * 
     * @param nRowNum
     * @param row
     * @param isEnter
     * @param i
     * @throws EndOfFrameException
     */
    private void writeRow(int nRowNum, PayInterestBreakdownListDto row, boolean isEnter, int i) throws EndOfFrameException {
        // For the first row of a category every column is printed (level 1) and every remembered
        // key is refreshed, so later rows compare against this one.
        if (isEnter || i == 0) {
            isSetRow(nRowNum, row, 1);
            filed1Value = getFieldCode(sort[0], row);
            filed2Value = getFieldCode(sort[1], row);
            filed3Value = getFieldCode(sort[2], row);
            strBorrowNo = Util.avoidNull(row.getLmhKariNo());
            if (row.getLmdStrDate() != null) {
                strBeginDate = row.getLmdStrDate().toString();
            }
            if (row.getLmdEndDate() != null) {
                strEndDate = row.getLmdEndDate().toString();
            }
            intDays = row.getLmdDays();
            return;
        }
        // Breaks are checked from the outermost key inward, and the first changed key sets the
        // level passed to isSetRow. Columns left of that level stay blank because they repeat the
        // row above. Example: same three sort codes and loan number but different dates gives
        // level 5, which prints the period, days, rate and interest columns; the balance prints at
        // every level.
        isFiled1 = !filed1Value.equals(getFieldCode(sort[0], row));
        if (isFiled1) {
            // 1から印字(4,5,6,7表示)

            if (!"".equals(filed2)) {
                // This subtotal uses nRowNum, which equals rowNumber on entry. The first-level
                // subtotal and the row itself then use the field rowNumber, which each subtotal
                // has moved on by one.
                writeFiled2SumRow(nRowNum);
            }
            writeFiled1SumRow(rowNumber);
            isSetRow(rowNumber, row, 1);
            // All three sort codes are refreshed, because a first-level break restarts the lower
            // levels too.
            filed1Value = getFieldCode(sort[0], row);
            filed2Value = getFieldCode(sort[1], row);
            filed3Value = getFieldCode(sort[2], row);
            strBorrowNo = Util.avoidNull(row.getLmhKariNo());
            if (row.getLmdStrDate() != null) {
                strBeginDate = row.getLmdStrDate().toString();
            }
            if (row.getLmdEndDate() != null) {
                strEndDate = row.getLmdEndDate().toString();
            }
            intDays = row.getLmdDays();
        } else {
            // 2から印字(5,6,7表示)
            isFiled2 = !filed2Value.equals(getFieldCode(sort[1], row));
            if (isFiled2) {
                // A second-level break closes only the second-level subtotal, so the first-level
                // totals keep accumulating.
                writeFiled2SumRow(nRowNum);
                isSetRow(rowNumber, row, 2);
                filed2Value = getFieldCode(sort[1], row);
                filed3Value = getFieldCode(sort[2], row);
                strBorrowNo = Util.avoidNull(row.getLmhKariNo());
                if (row.getLmdStrDate() != null) {
                    strBeginDate = row.getLmdStrDate().toString();
                }
                if (row.getLmdEndDate() != null) {
                    strEndDate = row.getLmdEndDate().toString();
                }
                intDays = row.getLmdDays();
            } else {
                // 3から印字(6,7表示)
                isFiled3 = !filed3Value.equals(getFieldCode(sort[2], row));
                if (isFiled3) {
                    // A third-level break writes no subtotal, so nRowNum is still the current row.
                    isSetRow(nRowNum, row, 3);
                    filed3Value = getFieldCode(sort[2], row);
                    strBorrowNo = Util.avoidNull(row.getLmhKariNo());
                    if (row.getLmdStrDate() != null) {
                        strBeginDate = row.getLmdStrDate().toString();
                    }
                    if (row.getLmdEndDate() != null) {
                        strEndDate = row.getLmdEndDate().toString();
                    }
                    intDays = row.getLmdDays();
                } else {
                    // 4から印字(7表示)
                    isBorrowNo = !strBorrowNo.equals(Util.avoidNull(row.getLmhKariNo()));
                    if (isBorrowNo) {
                        isSetRow(nRowNum, row, 4);
                        strBorrowNo = Util.avoidNull(row.getLmhKariNo());
                        if (row.getLmdStrDate() != null) {
                            strBeginDate = row.getLmdStrDate().toString();
                        }
                        if (row.getLmdEndDate() != null) {
                            strEndDate = row.getLmdEndDate().toString();
                        }
                        intDays = row.getLmdDays();
                    } else {
                        // 5から印字
                        if (row.getLmdStrDate() != null) {
                            if (row.getLmdEndDate() != null) {
                                // With both dates present, a change in either one counts as a date
                                // break.
                                isDate = !strBeginDate.equals(row.getLmdStrDate().toString()) || !strEndDate.equals(row.getLmdEndDate().toString());
                            } else {
                                isDate = !strBeginDate.endsWith(row.getLmdStrDate().toString());
                            }
                        } else {
                            if (row.getLmdEndDate() != null) {
                                isDate = !strEndDate.equals(row.getLmdEndDate().toString());
                            } else {
                                // With neither date present, it counts as a change if any
                                // remembered date text is non-empty.
                                isDate = !strBeginDate.equals("") || !strEndDate.equals("");
                            }
                        }

                        if (isDate) {
                            isSetRow(nRowNum, row, 5);
                            if (row.getLmdStrDate() != null) {
                                strBeginDate = row.getLmdStrDate().toString();
                            }
                            if (row.getLmdEndDate() != null) {
                                strEndDate = row.getLmdEndDate().toString();
                            }
                            intDays = row.getLmdDays();
                        } else {
                            // 日数が変化している時から印字
                            isDays = !(intDays == row.getLmdDays());
                            // Only the stored getLmdDays value is compared here; the days column
                            // itself is recomputed in isSetRow. If the days are also equal, level
                            // 7 prints only the balance, rate and interest.
                            if (isDays) {
                                isSetRow(nRowNum, row, 6);
                                intDays = row.getLmdDays();
                            } else {
                                // 利率のみ変化
                                isSetRow(nRowNum, row, 7);

                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * 条件によりボデーの表示を変化する
     * 
     * @param nRowNum
     * @param row
     * @param kbn
     * @throws EndOfFrameException
     */
    private void isSetRow(int nRowNum, PayInterestBreakdownListDto row, int kbn) throws EndOfFrameException {

        // The overflow check comes first. At row 29 the table is flushed and this row goes to row
        // 0 of a new page; newPage also sets rowNumber to 0, so createDocument's increment
        // continues from 1. The level is not raised, so the sort and loan columns are not repeated
        // at the top of the new page.
        if (MAX_ROW <= nRowNum) {
            newPage();
            nRowNum = 0;
        }

        // Sort cells show code, a space and name, passed through StringUtil.leftBX with 26. Column
        // 0 prints only at level 1, column 1 at levels 1–2, column 2 at levels 1–3, and the loan
        // ID at levels 1–4.
        if (kbn == 1) {
            // 「管理項目１」ー＞借入明細破線
            jcPageTable.printToCell(nRowNum, 0, leftStyle, StringUtil.leftBX(getFieldCode(sort[0], row) + HALF_SPACE + getFieldValues(sort[0], row), 26));
        }
        if (kbn == 1 || kbn == 2) {
            jcPageTable.printToCell(nRowNum, 1, leftStyle, StringUtil.leftBX(getFieldCode(sort[1], row) + HALF_SPACE + getFieldValues(sort[1], row), 26));
        }
        if (kbn == 1 || kbn == 2 || kbn == 3) {
            jcPageTable.printToCell(nRowNum, 2, leftStyle, StringUtil.leftBX(getFieldCode(sort[2], row) + HALF_SPACE + getFieldValues(sort[2], row), 26));

        }
        if (kbn == 1 || kbn == 2 || kbn == 3 || kbn == 4) {
            // 借入ID
            jcPageTable.printToCell(nRowNum, 3, leftStyle, Util.avoidNull(row.getLmhKariNo()));
        }

        // The balance is printed and summed at every level when present. A null balance leaves the
        // cell empty and adds nothing to any total.
        if (row.getLmdZanKin() != null) {
            // 借入金残高
            if (strBaseCurrency.equals(row.getLMH_CUR_CODE())) {
                jcPageTable.printToCell(nRowNum, 4, rightStyle, NumberFormatUtil.formatNumber(row.getLmdZanKin(), currencyDigit));
                bigFiled1BorrowBalance = bigFiled1BorrowBalance.add(row.getLmdZanKin());
                bigFiled2BorrowBalance = bigFiled2BorrowBalance.add(row.getLmdZanKin());
                bigSumBorrowBalance = bigSumBorrowBalance.add(row.getLmdZanKin());
            } else {
                // A foreign balance is converted with the rate stored on the row (LMH_CUR_RATE),
                // passed as a double parsed from its string form. The converted amount is what
                // goes into all three balance totals.
                BigDecimal lmdZanKin = BizUtil.convertToBaseCurrency(row.getLmdZanKin(),
                                                                     Double.parseDouble(row.getLMH_CUR_RATE().toString()),
                                                                     BizUtil.getBaseCurrency(companyCode),
                                                                     row.getLMH_CUR_CODE(),
                                                                     companyCode);
                jcPageTable.printToCell(nRowNum, 4, rightStyle, NumberFormatUtil.formatNumber(lmdZanKin, currencyDigit));
                bigFiled1BorrowBalance = bigFiled1BorrowBalance.add(lmdZanKin);
                bigFiled2BorrowBalance = bigFiled2BorrowBalance.add(lmdZanKin);
                bigSumBorrowBalance = bigSumBorrowBalance.add(lmdZanKin);
            }
        }
        // 期間
        if (kbn == 1 || kbn == 2 || kbn == 3 || kbn == 4 || kbn == 5) {
            // The period cell prints at levels 1–5.
            String dayFrom = new String();
            String dayTo = new String();

            // For rate kind 0 the period runs from the day after getDate to the end date; for
            // other kinds it runs from the start date to getDate. Each side keeps characters 5–9
            // of its date string with hyphens turned into slashes, which gives month/day for a
            // hyphenated year-month-day string. The two sides are joined by strKigo, and a missing
            // date leaves its side empty.
            if (row.getLmhInterestRateKbn() == 0) {
                if (!Util.isNullOrEmpty(row.getDate())) {
                    dayFrom = DateUtil.toYMDString(DateUtil.addDay(row.getDate(), 1)).substring(5, 10)
                            .replace(STRIPING, BIAS);
                }
                if (!Util.isNullOrEmpty(row.getLmdEndDate())) {
                    dayTo = row.getLmdEndDate().toString().substring(5, 10).replace(STRIPING, BIAS);
                }
            } else {
                if (!Util.isNullOrEmpty(row.getLmdStrDate())) {
                    dayFrom = row.getLmdStrDate().toString().substring(5, 10).replace(STRIPING, BIAS);
                }
                if (!Util.isNullOrEmpty(row.getDate())) {
                    dayTo = DateUtil.toYMDString(row.getDate()).substring(5, 10).replace(STRIPING, BIAS);
                }
            }

            jcPageTable.printToCell(nRowNum, 5, centerStyle, dayFrom + strKigo + dayTo);
        }
        // 日数
        if (kbn == 1 || kbn == 2 || kbn == 3 || kbn == 4 || kbn == 5 || kbn == 6) {

            // The days cell prints at levels 1–6. It is DateUtil.getDayCount over the same span as
            // the period, with the end moved one day later.
            BigDecimal day = new BigDecimal(0);
            if (row.getLmhInterestRateKbn() == 0) {
                day = new BigDecimal(DateUtil.getDayCount(row.getDate(), DateUtil.addDay(row.getLmdEndDate(), 1)));
            } else {
                day = new BigDecimal(DateUtil.getDayCount(row.getLmdStrDate(), DateUtil.addDay(row.getDate(), 1)));
            }

            jcPageTable.printToCell(nRowNum, 6, rightStyle, String.valueOf(day));
        }

        // 利率
        jcPageTable.printToCell(nRowNum, 7, rightStyle, NumberFormatUtil.formatNumber(row.getLmdRate(), RATE_DIGIT));

        // 借入利息
        BigDecimal Interest = new BigDecimal(0);

        // 借入年利
        if (row.getLmhInterestRateKbn() == 0) {
            // The interest is prorated: the row's interest times the days in the reported span,
            // divided by the full term's day count plus one, rounded half-up to the base currency
            // digits. Example: interest 1000, dayPart 10, dayFull 29 gives 10000 / 30 = 333.33
            // with 2 digits, or 333 with 0.
            BigDecimal dayPart = new BigDecimal(DateUtil.getDayCount(row.getDate(),
                                                                     DateUtil.addDay(row.getLmdEndDate(), 1)));

            BigDecimal dayFull = new BigDecimal(DateUtil.getDayCount(row.getLmdStrDate(), row.getLmdEndDate()));

            Interest = row.getInterest()
                    .multiply(dayPart)
                    .divide(dayFull.add(BigDecimal.ONE), currencyDigit, RoundingMode.HALF_UP);
        } else {
            // For other rate kinds the span runs from the start date to the day after getDate; the
            // divisor is the same full term plus one.
            BigDecimal dayPart = new BigDecimal(DateUtil.getDayCount(row.getLmdStrDate(), DateUtil.addDay(row.getDate(), 1)));

            BigDecimal dayFull = new BigDecimal(DateUtil.getDayCount(row.getLmdStrDate(), row.getLmdEndDate()));

            Interest = row.getInterest()
                    .multiply(dayPart)
                    .divide(dayFull.add(BigDecimal.ONE), currencyDigit, RoundingMode.HALF_UP);
        }

        // Foreign interest is converted with the rate looked up for the row's date through
        // getCurrencyRateDecimal, not with the stored row rate that the balance uses.
        if (!strBaseCurrency.equals(row.getLMH_CUR_CODE())) {
            BigDecimal rate = BizUtil.getCurrencyRateDecimal(row.getLMH_CUR_CODE(), row.getDate(), companyCode);
            Interest = BizUtil.convertToBaseCurrency(Interest,
                                                     Double.parseDouble(rate.toString()),
                                                     BizUtil.getBaseCurrency(companyCode),
                                                     row.getLMH_CUR_CODE(),
                                                     companyCode);
        }

        jcPageTable.printToCell(nRowNum, 8, rightStyle, NumberFormatUtil.formatNumber(Interest, currencyDigit));
        // Interest is added to all three totals at every level.
        bigFiled1Interest = bigFiled1Interest.add(Interest);
        bigFiled2Interest = bigFiled2Interest.add(Interest);
        bigSumInterest = bigSumInterest.add(Interest);
    }

    /**
     * ソート値の取得
     * 
     * @param fileds
     * @param row
     * @return String
     */
    private static String getFieldValues(String fileds, PayInterestBreakdownListDto row) {

        // Returns the display name for the sort key, with "" for a null name or an unknown key;
        // the key order mirrors getFieldCode.
        if (fileds.equals(SORT_LMH_USE_CODE)) {
            filedsValues = Util.avoidNull(row.getUseName());

        } else if (fileds.equals(SORT_LMH_TRI_CODE)) {
            filedsValues = Util.avoidNull(row.getTriName());

        } else if (fileds.equals(SORT_LMH_KNR_CODE_1)) {
            // 管理項目１
            filedsValues = Util.avoidNull(row.getLmhKnrName1());

        } else if (fileds.equals(SORT_LMH_KNR_CODE_2)) {
            // 管理項目２
            filedsValues = Util.avoidNull(row.getLmhKnrName2());

        } else if (fileds.equals(SORT_LMH_KNR_CODE_3)) {
            // 管理項目３
            filedsValues = Util.avoidNull(row.getLmhKnrName3());

        } else if (fileds.equals(SORT_LMH_KNR_CODE_4)) {
            // 管理項目４
            filedsValues = Util.avoidNull(row.getLmhKnrName4());

        } else if (fileds.equals(SORT_LMH_KNR_CODE_5)) {
            // 管理項目５
            filedsValues = Util.avoidNull(row.getLmhKnrName5());

        } else if (fileds.equals(SORT_LMH_KNR_CODE_6)) {
            // 管理項目６
            filedsValues = Util.avoidNull(row.getLmhKnrName6());

        } else {
            filedsValues = "";
        }

        return filedsValues;
    }

    /**
     * ソートコードを取得
     * 
     * @param fileds
     * @param row
     * @return String
     */
    private static String getFieldCode(String fileds, PayInterestBreakdownListDto row) {

        // The codes returned here drive break detection in writeRow, so two rows whose code is
        // null both map to "" and count as one group.
        if (fileds.equals(SORT_LMH_USE_CODE)) {
            filedsCode = Util.avoidNull(row.getUseCode());

        } else if (fileds.equals(SORT_LMH_TRI_CODE)) {
            filedsCode = Util.avoidNull(row.getTriCode());

        } else if (fileds.equals(SORT_LMH_KNR_CODE_1)) {
            // 管理項目１
            filedsCode = Util.avoidNull(row.getLmhKnrCode1());

        } else if (fileds.equals(SORT_LMH_KNR_CODE_2)) {
            // 管理項目２
            filedsCode = Util.avoidNull(row.getLmhKnrCode2());

        } else if (fileds.equals(SORT_LMH_KNR_CODE_3)) {
            // 管理項目３
            filedsCode = Util.avoidNull(row.getLmhKnrCode3());

        } else if (fileds.equals(SORT_LMH_KNR_CODE_4)) {
            // 管理項目４
            filedsCode = Util.avoidNull(row.getLmhKnrCode4());

        } else if (fileds.equals(SORT_LMH_KNR_CODE_5)) {
            // 管理項目５
            filedsCode = Util.avoidNull(row.getLmhKnrCode5());

        } else if (fileds.equals(SORT_LMH_KNR_CODE_6)) {
            // 管理項目６
            filedsCode = Util.avoidNull(row.getLmhKnrCode6());

        } else {
            filedsCode = "";
        }

        return filedsCode;
    }

    /**
     * ソート名を取得
     * 
     * @param fileds
     * @return String
     */
    private String getFieldName(String fileds) {

        // Management-item keys 1 to 6 read cmpNameArray[0] to [5], so the array must cover the
        // highest item used in sort; the other keys use fixed words.
        if (fileds.equals(SORT_LMH_USE_CODE)) {
            filedsName = getWord("C00533");

        } else if (fileds.equals(SORT_LMH_TRI_CODE)) {
            filedsName = getWord("C02690");

        } else if (fileds.equals(SORT_LMH_KNR_CODE_1)) {
            // 管理項目１
            filedsName = cmpNameArray[0];

        } else if (fileds.equals(SORT_LMH_KNR_CODE_2)) {
            // 管理項目２
            filedsName = cmpNameArray[1];

        } else if (fileds.equals(SORT_LMH_KNR_CODE_3)) {
            // 管理項目３
            filedsName = cmpNameArray[2];

        } else if (fileds.equals(SORT_LMH_KNR_CODE_4)) {
            // 管理項目４
            filedsName = cmpNameArray[3];

        } else if (fileds.equals(SORT_LMH_KNR_CODE_5)) {
            // 管理項目５
            filedsName = cmpNameArray[4];

        } else if (fileds.equals(SORT_LMH_KNR_CODE_6)) {
            // 管理項目６
            filedsName = cmpNameArray[5];

        } else {
            filedsName = "";
        }

        return filedsName;
    }

    /**
     * 新しいページへ
     * 
     * @throws EndOfFrameException
     */
    private void newPage() throws EndOfFrameException {

        // On the first call no table exists, so nothing is flushed and rowNumber keeps its value.
        // Later calls print the filled detail table, break the page and restart rowNumber at 0.
        if (jcPageTable != null) {
            flow.print(jcPageTable);
            flow.newPage();
            rowNumber = 0;
        }

        // 1ページのタイトル部を作成
        makePageTitle(flow);

        // 明細部のテーブルを作成
        makeDetailTable();

    }

    /**
     * 管理項目１の合計書く
     * 
     * @param nRowNum
     * @throws EndOfFrameException
     */
    private void writeFiled1SumRow(int nRowNum) throws EndOfFrameException {
        // The border of row nRowNum is set in the current table before the overflow check, so at
        // row 29 it lands on the old page.
        jcPageTable.getRow(nRowNum).setBorderStyle(boldLineStyle);

        // The label is strSmall + heading + strPlan + strBig in the loan ID column, with the
        // totals in the balance and interest columns. The post-increment in the last call leaves
        // nRowNum one past the subtotal row, and that becomes rowNumber.
        if (MAX_ROW <= nRowNum) {
            newPage();
            nRowNum = 0;
        }

        // 「借入ID」-＞小+ { 「管理項目１」 }+予定+大
        jcPageTable.printToCell(nRowNum, 3, centerStyle, strSmall + filed1 + strPlan + strBig);
        // 「借入金残高」-＞
        jcPageTable.printToCell(nRowNum, 4, rightStyle, NumberFormatUtil.formatNumber(bigFiled1BorrowBalance,
                                                                                      currencyDigit));
        // 「借入利息」-＞
        jcPageTable.printToCell(nRowNum++, 8, rightStyle, NumberFormatUtil.formatNumber(bigFiled1Interest, currencyDigit));
        // Only the first-level totals restart from zero; second-level and grand totals keep
        // running.
        bigFiled1BorrowBalance = BigDecimal.ZERO;
        bigFiled1Interest = BigDecimal.ZERO;
        rowNumber = nRowNum;
    }

    /**
     * 管理項目２の合計書く
     * 
     * @param nRowNum
     * @throws EndOfFrameException
     */
    private void writeFiled2SumRow(int nRowNum) throws EndOfFrameException {
        // The guard keeps getRow from being called with -1 when the subtotal would fall on the
        // first row.
        if (nRowNum > 0) {
            jcPageTable.getRow(nRowNum - 1).setBorderStyle(boldLineStyle);
            jcPageTable.getRow(nRowNum).setBorderStyle(boldLineStyle);
        }
        if (MAX_ROW <= nRowNum) {
            newPage();
            nRowNum = 0;
        }

        // 「借入ID」-＞小+ { 「管理項目２」 }+予定+大
        jcPageTable.printToCell(nRowNum, 3, centerStyle, strSmall + filed2 + strPlan + strBig);
        // 「借入金残高」-＞
        jcPageTable.printToCell(nRowNum, 4, rightStyle, NumberFormatUtil.formatNumber(bigFiled2BorrowBalance,
                                                                                      currencyDigit));
        // 「借入利息」-＞
        jcPageTable.printToCell(nRowNum++, 8, rightStyle, NumberFormatUtil.formatNumber(bigFiled2Interest, currencyDigit));
        bigFiled2BorrowBalance = BigDecimal.ZERO;
        bigFiled2Interest = BigDecimal.ZERO;
        rowNumber = nRowNum;
    }

    /**
     * 合計書く
     * 
     * @param nRowNum
     * @throws EndOfFrameException
     */
    private void writeSumRow(int nRowNum) throws EndOfFrameException {
        // Draws a bold line on the row above the total, then writes the category totals and clears
        // them for the next category.
        if (nRowNum > 0) {
            jcPageTable.getRow(nRowNum - 1).setBorderStyle(boldLineStyle);
        }
        if (MAX_ROW <= nRowNum) {
            newPage();
            nRowNum = 0;
        }

        // 「借入ID」-＞合計
        jcPageTable.printToCell(nRowNum, 3, centerStyle, strSmall + strSum + strBig);
        // 「借入金残高」-＞
        jcPageTable.printToCell(nRowNum, 4, rightStyle, NumberFormatUtil.formatNumber(bigSumBorrowBalance, currencyDigit));
        // 「借入利息」-＞
        jcPageTable.printToCell(nRowNum, 8, rightStyle, NumberFormatUtil.formatNumber(bigSumInterest, currencyDigit));
        bigSumBorrowBalance = BigDecimal.ZERO;
        bigSumInterest = BigDecimal.ZERO;
        // rowNumber is left on the total row itself. Each caller either starts a new page next,
        // which resets it, or has finished writing.
        rowNumber = nRowNum;
    }

    /**
     * Must be called before createDocument whenever any row's currency differs from the base
     * currency, since isSetRow converts amounts with this code.
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

}
