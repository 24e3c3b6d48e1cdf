/*
 * Prints a ledger of tax-code entries through the JClass page API, with one detail line per
 * TaxDivisionLedgerInstruction and a total and balance line for each run of consecutive rows that
 * share a department code and tax code. The setters must run before makeDocument, because their
 * values only reach the page through makePageTitle, which breakPage calls at the start of every
 * page before makeDetailTable. The field row is the next free line of the current detail table and
 * triggers a new page at MAX_COUNT. writeRow adds to four running totals, writeRowGouKei prints
 * them, and writeRowSashihiki prints their differences and then clears them for the next group.
 */
package jp.co.zaltefen.trans.account.gl.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.text.ParseException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.entity.TaxDivisionLedgerInstruction;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class TaxDivisionLedgerInstructionReport extends ReportLayout {

    /**
     * Holds the title table just after makePageTitle and the page's detail table after
     * makeDetailTable. Every row-writing method prints into whichever table it holds at that
     * moment.
     */
    private JCPageTable jcPageTable = null;

    /**
     * Detail lines per page: rows 0 to 28 are filled, and reaching 29 starts a new page.
     */
    private static final int MAX_COUNT = 29;

    private JCTextStyle currentStyle = createCurrentStyle();

    private JCTextStyle centerStyle = createCenterStyle(8);

    private JCTextStyle leftStyle = createLeftStyle(8);

    private JCTextStyle rightStyle = createRightStyle(8);

    private JCDrawStyle lineStyle = createNonLineStyle();

    private JCDrawStyle boldlineStyle = createBoldLineStyle();

    /**
     * Index of the next free line in the current detail table. breakPage sets it to 0 only when a
     * previous table existed.
     */
    private int row = 0;

    /**
     * Label texts below are looked up through the inherited getWord when the instance is built.
     */
    private String strTitle = getWord("C00900");

    private String strFromDay = getWord("C00898");

    private String strToDay = getWord("C00899");

    private String strOrgCode = getWord("C00335");

    private String strDept = getWord("C01507");

    private String strSuboDept = getWord("C00904");

    private String strSetKbn = getWord("C00610");

    private String strDispLevel = getWord("C00906");

    private String strPage = getWord("C01585");

    private String strProDay = getWord("C00902");

    private String strTime = getWord("C00903");

    private String strKeyCurr = getWord("C00907");

    private String strMonthDay = getWord("C00908");

    private String strDenpyouBangou = getWord("C00605");

    /**
     * Column titles for the three account-name columns, filled from headData in makeDocument.
     */
    private String strKmkNameS = "";

    private String strHkmNameS = "";

    private String strUkmNameS = "";

    private String strKarikata = getWord("C00080");

    private String strKashikata = getWord("C00068");

    private String strShouhizeinado = getWord("C00909");

    private String strTekiyou = getWord("C00384");

    private String strFromTo = getWord("C01333");

    private String strInclude = getWord("C00461");

    private String strNotInclude = getWord("C00460");

    private String strNomal = getWord("C00372");

    private String strStep = getWord("C00373");

    private String kaiName = "";

    private String processDate = "";

    private String time = "";

    private String curCode = "";

    private String fromDay = "";

    private String toDay = "";

    private String orgCode = "";

    private String suboDept;

    private String setKbn = "";

    private String dispLevel = "";

    /**
     * Labels for the group total line and balance line, wrapped in angle brackets.
     */
    private String totalLabel = "<" + getWord("C02407") + ">";

    private String balanceLabel = "<" + getWord("C02408") + ">";

    /**
     * Department code and tax code of the group being printed; a change in either ends the group.
     */
    private String strDepCode = "";

    private String strDepName;

    private String strZeiCode = "";

    private String strZeiName;

    /**
     * Selects 8, 9 or 10 detail columns: 0 shows only the account name, 1 adds the second name
     * column, any other value adds both.
     */
    private int intDispLevel = 0;

    /**
     * Running debit, debit tax, credit and credit tax totals of the current group, zeroed by
     * writeRowSashihiki.
     */
    private double numKarikataKin = 0;

    private double numKarikataShouhizeinadoKin = 0;

    private double numKashikataKin = 0;

    private double numKashikataShouhizeinadoKin = 0;

    private JCFlow jcFlow;

    /**
     * Decimal places passed to every NumberFormatUtil.formatNumber call in this class.
     */
    private int intDecKeta = 0;

    public TaxDivisionLedgerInstructionReport(String lang, boolean blSuper) throws TException {
        super(lang, blSuper);
    }

    /**
     * Uses headData only for the three account-name column titles. Every element of listData must
     * be a TaxDivisionLedgerInstruction, since each one is cast. A ParseException from a slip date
     * is rethrown as a TException with code W00112.
     */
    public void makeDocument(Map headData, List listData) throws TException {

        try {

            // The flow writes into the inherited document, and all tables and titles pass through
            // it in order.
            jcFlow = new JCFlow(document);

            // The underlining applies to the flow's current style, which makePageTitle uses to
            // print the report title.
            currentStyle.setUnderlining(2);
            jcFlow.setCurrentTextStyle(currentStyle);

            strKmkNameS = Util.avoidNull(headData.get("kmkName"));
            strHkmNameS = Util.avoidNull(headData.get("hkmName"));
            strUkmNameS = Util.avoidNull(headData.get("ukmName"));

            Iterator ite = listData.iterator();

            int i = 0;

            while (ite.hasNext()) {

                TaxDivisionLedgerInstruction lstRow = (TaxDivisionLedgerInstruction) ite.next();

                // For the first row breakPage finds jcPageTable still null, so it only builds the
                // first title and detail table, and row stays 0.
                if (i == 0) {
                    strDepCode = Util.avoidNull(lstRow.getDEP_CODE());
                    strDepName = Util.avoidNull(lstRow.getDEP_NAME_S());
                    strZeiCode = Util.avoidNull(lstRow.getZEI_CODE());
                    strZeiName = Util.avoidNull(lstRow.getZEI_NAME());

                    breakPage();

                } else {

                    boolean isOtherDept = !strDepCode.equals(Util.avoidNull(lstRow.getDEP_CODE()));
                    boolean isOtherZeiCode = !strZeiCode.equals(Util.avoidNull(lstRow.getZEI_CODE()));

                    // A change of department code or tax code closes the group with a total row
                    // and a balance row, then starts a new page. The code and name fields are
                    // updated after those rows, so a page that the total rows break still shows
                    // the closed group, and the next page title shows the new group.
                    if (isOtherDept || isOtherZeiCode) {
                        writeRowGouKei();
                        row++;
                        writeRowSashihiki();
                        row++;

                        strDepCode = Util.avoidNull(lstRow.getDEP_CODE());
                        strDepName = Util.avoidNull(lstRow.getDEP_NAME_S());
                        strZeiCode = Util.avoidNull(lstRow.getZEI_CODE());
                        strZeiName = Util.avoidNull(lstRow.getZEI_NAME());
                        breakPage();
                    }
                }

                // With 29 lines already on the page (rows 0 to 28), row is 29 here, so the line
                // goes to row 0 of a new page.
                if (row == MAX_COUNT) {
                    breakPage();
                }
                writeRow(lstRow);
                i++;
                row++;
            }

            // Leaves one blank line before the final totals. With 28 detail lines on the page, row
            // becomes 29 and writeRowGouKei moves to a new page.
            row++;
            writeRowGouKei();
            row++;
            writeRowSashihiki();

            // breakPage prints only the table of the page it leaves, so the last detail table must
            // be printed here.
            jcFlow.print(jcPageTable);
        } catch (ParseException e) {
            throw new TException("W00112", new Object[] { e });
        }
    }

    /**
     * 改ページ
     * 
     * @throws TException
     */
    private void breakPage() throws TException {

        // An EndOfFrameException from printing is rethrown as a TException with code W00112.
        try {
            // ページテーブルの印字
            if (jcPageTable != null) {
                // jcPageTable holds the finished detail table of the page being left at this
                // point.
                jcFlow.print(jcPageTable);
                // 改ページ
                jcFlow.newPage();
                // 行番号をクリア
                row = 0;
            }

            // ページタイトルの作成
            makePageTitle(jcFlow);
            // The title table is printed before makeDetailTable replaces the field with an empty
            // detail table, so each page shows its title above its lines.
            jcFlow.print(jcPageTable);
            makeDetailTable();
        } catch (EndOfFrameException e) {
            throw new TException("W00112", new Object[] { e });
        }
    }

    /**
     * ページタイトルを作成する
     * 
     */
    private void makePageTitle(JCFlow flow) {

        // The report title is printed straight into the flow in the current underlined style,
        // above the header table.
        flow.print(strTitle);

        // Header grid of 13 columns, each 1.97 cm wide, about 25.6 cm in all. The spans below
        // merge cells so the long texts fit, for example (3, 0, 1, 5) joins columns 0 to 4 of row
        // 3 for the department line.
        jcPageTable = new JCPageTable(document, 13, new JCUnit.Measure(JCUnit.CM, 1.97));
        jcPageTable.setAllBorders(lineStyle);

        jcPageTable.spanCells(0, 0, 1, 9);
        jcPageTable.spanCells(1, 4, 1, 5);

        jcPageTable.spanCells(2, 0, 1, 3);
        jcPageTable.spanCells(2, 4, 1, 5);
        jcPageTable.spanCells(3, 0, 1, 5);
        jcPageTable.spanCells(3, 6, 1, 5);

        jcPageTable.spanCells(2, 11, 1, 1);
        jcPageTable.spanCells(2, 12, 1, 1);

        jcPageTable.spanCells(4, 0, 1, 2);
        jcPageTable.spanCells(4, 2, 1, 2);
        jcPageTable.spanCells(4, 4, 1, 4);

        jcPageTable.spanCells(2, 10, 1, 2);
        jcPageTable.spanCells(2, 12, 1, 1);

        jcPageTable.spanCells(3, 11, 1, 1);
        jcPageTable.spanCells(3, 12, 1, 1);

        jcPageTable.spanCells(4, 10, 1, 2);
        jcPageTable.spanCells(4, 12, 1, 1);

        // Zero margins align the text of the outer columns with the table edges.
        jcPageTable.getCell(0, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        jcPageTable.getCell(1, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        jcPageTable.getCell(1, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        jcPageTable.getCell(2, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        jcPageTable.getCell(3, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        jcPageTable.getCell(4, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));

        jcPageTable.getCell(1, 12).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        jcPageTable.getCell(2, 12).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        jcPageTable.getCell(3, 12).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        jcPageTable.getCell(4, 12).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));

        // The header part is created here only to carry the bold borders set next.
        JCPageTable header = jcPageTable.createHeaders();

        // ヘッダ枠罫線を設定
        jcPageTable.setHeaderBorder(boldlineStyle);
        header.setColumnBorder(boldlineStyle);

        jcPageTable.printToCell(0, 0, leftStyle, Util.avoidNull(kaiName));

        jcPageTable.printToCell(1, 4, centerStyle, "（" + strFromDay + " " + fromDay + " " + strFromTo + " "
            + strToDay + " " + toDay + "）");

        // Shows the code and name of the group current when the page starts, so each group's first
        // page names it.
        jcPageTable.printToCell(2, 4, centerStyle, strZeiCode + " " + strZeiName);

        jcPageTable.printToCell(2, 0, leftStyle, strOrgCode + "：" + orgCode);

        jcPageTable.printToCell(3, 0, leftStyle, StringUtil.leftBX(strDept, 10) + "：" + strDepCode + " "
            + strDepName);

        jcPageTable.printToCell(4, 0, leftStyle, StringUtil.leftBX(strSuboDept, 10) + "：" + suboDept);

        // A setKbn of "0" prints the normal-entry word; any other value prints followed by the
        // step word.
        jcPageTable.printToCell(4, 2, leftStyle, strSetKbn + "："
            + ("0".equals(setKbn) ? strNomal : setKbn + strStep));

        jcPageTable.printToCell(4, 4, leftStyle, strDispLevel + "：" + dispLevel);

        jcPageTable.printToCell(1, 11, rightStyle, strPage + "：");
        // The page count is read after breakPage's jcFlow.newPage, so it counts the page being
        // started.
        jcPageTable.printToCell(1, 12, rightStyle, Util.avoidNull(Integer.valueOf(document.getPageCount())));

        jcPageTable.printToCell(2, 10, rightStyle, strProDay + "：");
        jcPageTable.printToCell(2, 12, rightStyle, Util.avoidNull(processDate));

        jcPageTable.printToCell(3, 11, rightStyle, strTime + "：");
        jcPageTable.printToCell(3, 12, rightStyle, Util.avoidNull(time));

        jcPageTable.printToCell(4, 10, rightStyle, strKeyCurr + "：");
        jcPageTable.printToCell(4, 12, rightStyle, Util.avoidNull(curCode));
    }

    /**
     * 明細テーブルを作成
     * 
     * @throws EndOfFrameException
     */
    private void makeDetailTable() throws EndOfFrameException {

        // The three layouts all total 25.55 cm. The 6.0 cm name column of level 0 becomes two 3.0
        // cm columns at level 1 and three 2.0 cm columns at other levels.
        if (intDispLevel == 0) {
            jcPageTable = new JCPageTable(document, 8, new JCUnit.Measure(JCUnit.CM, 4));
            jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 1.15));
            jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 3.4));
            jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 6.0));
            jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 2.3));
            jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 2.3));
            jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2.3));
            jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 2.3));
            jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 5.8));
        } else {
            if (intDispLevel == 1) {
                jcPageTable = new JCPageTable(document, 9, new JCUnit.Measure(JCUnit.CM, 4));
                jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 1.15));
                jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 3.4));
                jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 3.0));
                jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 3.0));
                jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 2.3));
                jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2.3));
                jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 2.3));
                jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 2.3));
                jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 5.8));
            } else {
                jcPageTable = new JCPageTable(document, 10, new JCUnit.Measure(JCUnit.CM, 4));
                jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 1.15));
                jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 3.4));
                jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 2.0));
                jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 2.0));
                jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 2.0));
                jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2.3));
                jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 2.3));
                jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 2.3));
                jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 2.3));
                jcPageTable.setColumnWidth(9, new JCUnit.Measure(JCUnit.CM, 5.8));
            }
        }

        jcPageTable.setEdgeBorders(boldlineStyle);
        jcPageTable.setHeaderBorder(boldlineStyle);

        JCPageTable header = jcPageTable.createHeaders();

        JCFrame frame = header.getCellFrame(0, 0);

        // index walks the columns left to right, so each optional name column shifts the amount
        // and description titles one column to the right. writeRow, writeRowGouKei and
        // writeRowSashihiki use the same order.
        int index = 0;
        // 枠罫線を作成
        jcPageTable.setEdgeBorders(boldlineStyle);

        frame = header.getCellFrame(0, index++);
        frame.print(centerStyle, StringUtil.leftBX(Util.avoidNull(strMonthDay), 7));

        frame = header.getCellFrame(0, index++);
        frame.print(centerStyle, Util.avoidNull(strDenpyouBangou));

        frame = header.getCellFrame(0, index++);
        frame.print(centerStyle, Util.avoidNull(strKmkNameS));

        if (intDispLevel != 0) {
            frame = header.getCellFrame(0, index++);
            frame.print(centerStyle, Util.avoidNull(strHkmNameS));

            if (intDispLevel != 1) {
                frame = header.getCellFrame(0, index++);
                frame.print(centerStyle, Util.avoidNull(strUkmNameS));
            }
        }

        frame = header.getCellFrame(0, index++);
        frame.print(centerStyle, Util.avoidNull(strKarikata));

        frame = header.getCellFrame(0, index++);
        // The same tax title follows both the debit and the credit column.
        frame.print(centerStyle, StringUtil.leftBX(Util.avoidNull(strShouhizeinado), 15));

        frame = header.getCellFrame(0, index++);
        frame.print(centerStyle, Util.avoidNull(strKashikata));

        frame = header.getCellFrame(0, index++);
        frame.print(centerStyle, StringUtil.leftBX(Util.avoidNull(strShouhizeinado), 15));

        frame = header.getCellFrame(0, index++);
        frame.print(centerStyle, Util.avoidNull(strTekiyou));

        header.setBottomBorder(boldlineStyle);

    }

    /**
     * 行作成
     * 
     * @param lst
     * @throws ParseException
     * @throws TException
     */
    private void writeRow(TaxDivisionLedgerInstruction lst) throws ParseException, TException {

        if (row == MAX_COUNT) {
            breakPage();
        }

        // All detail, total and balance lines are 14 points high.
        jcPageTable.getRow(row).setHeight(new JCUnit.Measure(JCUnit.POINTS, 14));

        int index = 0;

        // A null or empty slip date prints blank; otherwise it is parsed as a date and shown in
        // month-day form by the inherited formatMD.
        String denDate = lst.getDEN_DATE();
        if (Util.isNullOrEmpty(denDate)) {
            denDate = "";
        } else {
            denDate = formatMD(DateUtil.toYMDDate(denDate));
        }
        jcPageTable.printToCell(row, index++, centerStyle, denDate);

        String denNo = lst.getDEN_NO();
        jcPageTable.printToCell(row, index++, leftStyle, denNo);

        jcPageTable.printToCell(row, index++, leftStyle, Util.avoidNull(lst.getKMK_NAME()));

        if (intDispLevel != 0) {
            jcPageTable.printToCell(row, index++, leftStyle, Util.avoidNull(lst.getHKM_NAME()));

            if (intDispLevel != 1) {
                jcPageTable.printToCell(row, index++, leftStyle, Util.avoidNull(lst.getUKM_NAME()));
            }
        }

        // An empty amount or the exact string "0" leaves the cell blank and adds nothing; for
        // example "1000" adds 1000 to the debit total and prints with intDecKeta decimals.
        String karikataKin = lst.getKARIKATA_KIN();
        if (!Util.isNullOrEmpty(karikataKin) && !"0".equals(karikataKin)) {
            numKarikataKin += Double.valueOf(karikataKin);
            karikataKin = NumberFormatUtil.formatNumber(karikataKin, intDecKeta);
        } else {
            karikataKin = "";
        }
        jcPageTable.printToCell(row, index++, rightStyle, karikataKin);

        String karikataZeikin = lst.getKARIKATA_ZEIKIN();
        // The test is on the formatted debit text, so tax counts only on lines that show a debit
        // amount. A missing tax there prints as a formatted 0; on a line whose debit is "0", any
        // tax is neither shown nor totalled.
        if (Util.isNullOrEmpty(karikataKin)) {
            karikataZeikin = "";
        } else {
            double kariZei = Util.isNullOrEmpty(karikataZeikin) ? 0 : Double.valueOf(karikataZeikin);
            numKarikataShouhizeinadoKin += kariZei;
            karikataZeikin = NumberFormatUtil.formatNumber(kariZei, intDecKeta);
        }
        jcPageTable.printToCell(row, index++, rightStyle, karikataZeikin);

        // Credit side, handled exactly as the debit side above.
        String kashikataKin = lst.getKASHIKATA_KIN();
        if (!Util.isNullOrEmpty(kashikataKin) && !"0".equals(kashikataKin)) {
            numKashikataKin += Double.valueOf(kashikataKin);
            kashikataKin = NumberFormatUtil.formatNumber(kashikataKin, intDecKeta);
        } else {
            kashikataKin = "";
        }
        jcPageTable.printToCell(row, index++, rightStyle, kashikataKin);

        String kashikataZeikin = lst.getKASHIKATA_ZEIKIN();
        if (Util.isNullOrEmpty(kashikataKin)) {
            kashikataZeikin = "";
        } else {
            double kashiZei = Util.isNullOrEmpty(kashikataZeikin) ? 0 : Double.valueOf(kashikataZeikin);
            numKashikataShouhizeinadoKin += kashiZei;
            kashikataZeikin = NumberFormatUtil.formatNumber(kashiZei, intDecKeta);
        }

        jcPageTable.printToCell(row, index++, rightStyle, kashikataZeikin);

        // The description goes through StringUtil.leftBX with 40, like the header labels with 7,
        // 10 and 15.
        jcPageTable.printToCell(row, index++, leftStyle, StringUtil.leftBX(Util.avoidNull(lst.getGYO_TEK()), 40));
    }

    /**
     * 合計行作成
     * 
     * @throws TException
     */
    private void writeRowGouKei() throws TException {

        // The page-full check of writeRow, so a total row never goes past the last row of a page.
        // The final totals follow one empty row, so row can be past MAX_COUNT here.
        if (row >= MAX_COUNT) {
            breakPage();
        }

        jcPageTable.getRow(row).setHeight(new JCUnit.Measure(JCUnit.POINTS, 14));

        int index = 0;

        // The first two columns stay empty, and the label sits in the account-name column.
        jcPageTable.printToCell(row, index++, centerStyle, "");

        jcPageTable.printToCell(row, index++, centerStyle, "");

        jcPageTable.printToCell(row, index++, rightStyle, totalLabel);

        if (intDispLevel != 0) {
            jcPageTable.printToCell(row, index++, leftStyle, "");

            if (intDispLevel != 1) {
                jcPageTable.printToCell(row, index++, leftStyle, "");
            }
        }

        // The totals are not cleared here, because writeRowSashihiki reads them next.
        jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil.formatNumber(numKarikataKin,
            intDecKeta));

        jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil.formatNumber(
            numKarikataShouhizeinadoKin, intDecKeta));

        jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil.formatNumber(numKashikataKin,
            intDecKeta));

        jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil.formatNumber(
            numKashikataShouhizeinadoKin, intDecKeta));
        jcPageTable.printToCell(row, index++, leftStyle, "");
    }

    /**
     * 差引行作成
     * 
     * @throws TException
     */
    private void writeRowSashihiki() throws TException {

        // Only equality is tested, because writeRowGouKei moves to a new page on overflow. That
        // leaves row at most MAX_COUNT after its increment.
        if (row == MAX_COUNT) {
            breakPage();
        }

        jcPageTable.getRow(row).setHeight(new JCUnit.Measure(JCUnit.POINTS, 14));

        int index = 0;

        jcPageTable.printToCell(row, index++, centerStyle, "");

        jcPageTable.printToCell(row, index++, centerStyle, "");

        jcPageTable.printToCell(row, index++, rightStyle, balanceLabel);

        if (intDispLevel != 0) {
            jcPageTable.printToCell(row, index++, leftStyle, "");

            if (intDispLevel != 1) {
                jcPageTable.printToCell(row, index++, leftStyle, "");
            }
        }

        // Both differences are debit minus credit. For example, 1000 debit and 1500 credit give
        // -500, shown as 500 in the credit column.
        double numSashihikiKin = numKarikataKin - numKashikataKin;
        double numZeiBalanceKin = numKarikataShouhizeinadoKin - numKashikataShouhizeinadoKin;
        String kariKin = "";
        String kariZei = "";
        String kasiKin = "";
        String kasiZei = "";

        // Only the amount balance picks the side, and zero goes to the credit side. The tax
        // balance follows the amount's side: debit 1000 with tax 100 and credit 500 with tax 150
        // print 500 and -50 on the debit side.
        if (numSashihikiKin > 0) {
            kariKin = NumberFormatUtil.formatNumber(numSashihikiKin, intDecKeta);
            kariZei = NumberFormatUtil.formatNumber(numZeiBalanceKin, intDecKeta);
        } else {
            kasiKin = NumberFormatUtil.formatNumber(numSashihikiKin * -1, intDecKeta);
            kasiZei = NumberFormatUtil.formatNumber(numZeiBalanceKin * -1, intDecKeta);
        }

        jcPageTable.printToCell(row, index++, rightStyle, kariKin);
        jcPageTable.printToCell(row, index++, rightStyle, kariZei);
        jcPageTable.printToCell(row, index++, rightStyle, kasiKin);
        jcPageTable.printToCell(row, index++, rightStyle, kasiZei);
        jcPageTable.printToCell(row, index++, leftStyle, "");

        // Clearing here starts the next group from zero, since makeDocument never resets the
        // totals itself.
        numKarikataKin = 0;
        numKarikataShouhizeinadoKin = 0;
        numKashikataKin = 0;
        numKashikataShouhizeinadoKin = 0;
    }

    /**
     * @param kaiName
     */
    public void setKaiName(String kaiName) {
        this.kaiName = kaiName;
    }

    /**
     * @param curCode
     */
    public void setCurCode(String curCode) {
        this.curCode = curCode;
    }

    /**
     * @param time
     */
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * @param processDate
     */
    public void setProcessDate(String processDate) {
        this.processDate = processDate;
    }

    /**
     * @param intDispLevel
     */
    public void setIntDispLevel(Integer intDispLevel) {
        // Must not be null, since it is unboxed into the int field that sets the detail column
        // layout.
        this.intDispLevel = intDispLevel;
    }

    /**
     * @param fromDay
     */
    public void setFromDay(String fromDay) {
        this.fromDay = fromDay;
    }

    /**
     * @param toDay
     */
    public void setToDay(String toDay) {
        this.toDay = toDay;
    }

    /**
     * @param orgCode
     */
    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    /**
     * 下位部門を含む
     * 
     * @param isIncludeSubDept
     */
    public void setIncludeSubDept(boolean isIncludeSubDept) {
        // Chooses the include or not-include word shown in the title's sub-department cell.
        suboDept = isIncludeSubDept ? strInclude : strNotInclude;
    }

    /**
     * @param setKbn
     */
    public void setSetKbn(String setKbn) {
        // Compared with "0" in makePageTitle to choose between the normal word and the value
        // followed by the step word.
        this.setKbn = setKbn;
    }

    /**
     * @param dispLevel
     */
    public void setDispLevel(String dispLevel) {
        // Only shown as text in the page title; intDispLevel, set separately, decides the columns.
        this.dispLevel = dispLevel;
    }

    /**
     * 小数点以下桁数設定
     * 
     * @param intDecKeta
     */
    public void setIntDecKeta(int intDecKeta) {
        // Applies to every amount, tax, total and balance printed after this call.
        this.intDecKeta = intDecKeta;
    }
}
