/*
 * Lays out a paged cash-flow instruction report with the JClass page library: makeDocument walks a
 * list of row lists, groups them by the department code in element 0, and starts a new page
 * whenever the department changes or 31 detail rows have been written. Each page gets an
 * underlined title, a 16-column header table with company, period, organisation, department, page,
 * processing date, time and unit, and then a six-column detail table filled row by row. The header
 * values come from the setters, so those must be called before makeDocument. The jcPageTable and
 * row fields are shared state between the loop and the page builders, and an EndOfFrameException
 * is rethrown as a TException with code W00112.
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
import com.klg.jclass.page.JCUnit.Measure;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 資金計画指示書
 */
public class StatementOfCashFlowsInstructionReport extends
    ReportLayout {

    /** 1ページ最大行数 **/
    private static final int MAX_COUNT = 31;

    /** JCDocument **/
    private JCDocument jcDocument = null;

    /** JCPageTable **/
    private JCPageTable jcPageTable = null;

    /** 下線スタイル **/
    private JCTextStyle currentStyle = createCurrentStyle();

    /** 中寄せスタイル **/
    private JCTextStyle centerStyle = createCenterStyle(8);

    /** 左寄せスタイル **/
    private JCTextStyle leftStyle = createLeftStyle(8);

    /** 右寄せスタイル **/
    private JCTextStyle rightStyle = createRightStyle(8);

    /** カラム名Style **/
    private JCTextStyle columnStyle = createColumnStyle(8);

    /** 罫線設定無しStyle **/
    private JCDrawStyle lineStyle = createNonLineStyle();

    /** 縁どり太線Style **/
    private JCDrawStyle boldLineStyle = createBoldLineStyle();

    // 指示書名
    private String title = getWord("C02200");

    // 各ラベル
    private String strFromDay = getWord("C00898");
    private String strKigo = getWord("C01333");
    private String strToDay = getWord("C00899");
    private String strOrgCode = getWord("C00335");
    private String strDept = getWord("C01302");
    private String strSuboDept = getWord("C00904");
    private String strPage = getWord("C01585");
    private String strProcessDate = getWord("C00902");
    private String strTime = getWord("C00903");
    private String strUnit = getWord("C00360");
    private String strMoney = getWord("C00036");

    private String strCashFlow = getWord("C00872");
    private String strZenZan = getWord("C01817");
    private String strAdd = getWord("C01005");
    private String strSub = getWord("C01063");
    private String strAddSub = getWord("C01799");
    private String strTOGETU = getWord("C01818");
    private String strInclude = getWord("C00461");
    private String strNotInclude = getWord("C00460");

    /**
     * These header values start as empty strings and are replaced only by the setters;
     * makePageTitle reads them again for every page.
     */
    private String cmpName = "";
    private String fromDay = "";
    private String toDay = "";
    private String orgCode = "";
    private String depCode = "";
    private String depName = "";
    /**
     * Defaults to false, so the sub-department cell shows strNotInclude unless setSubDept(true) is
     * called.
     */
    private boolean isIncludeSubDept;
    private String processDate = "";
    private String time = "";

    /** 行目 **/
    private int row = 0;

    /**
     * @param lang
     * @param isDirect 切り替えスイッチ
     * @throws TException
     */
    public StatementOfCashFlowsInstructionReport(String lang, boolean isDirect)
        throws TException {

        super(lang, isDirect, 1);
        // document is filled in by the superclass constructor, so this copy is valid only after
        // super has run.
        jcDocument = this.document;
    }

    /**
     * 指示書のデータ詰め込み
     * 
     * @param lstResult
     * @throws TException
     */
    public void makeDocument(List lstResult) throws TException {

        try {
            JCFlow flow = new JCFlow(jcDocument);
            // The flow's current text style is used by flow.print(title) in makePageTitle, so each
            // page title is printed underlined.
            this.currentStyle.setUnderlining(2);
            flow.setCurrentTextStyle(this.currentStyle);

            for (int i = 0; i < lstResult.size(); i++) {

                // 行
                List lstRow = (List) lstResult.get(i);
                // depCode holds the department of the page being filled. The first row always makes
                // this true, since no detail table exists for writeRow until then.
                boolean isEnter = i == 0 || !this.depCode.equals(Util.avoidNull(lstRow
                    .get(0)));

                // Example with 40 rows of one department: rows 0 to 30 fill the first table; at
                // the 32nd row row equals 31, so the table is printed, a new page is started and
                // rows 31 to 39 go to a second page whose header repeats the same department.
                if (isEnter || (row == MAX_COUNT)) {

                    // 部門が切り替わるか、最大行数に達すると改ページして再度タイトルを作成
                    if (isEnter) {
                        // Updated only on a department change, so a page break caused by MAX_COUNT
                        // keeps the current code and name in the new header.
                        this.depCode = Util.avoidNull(lstRow.get(0));
                        this.depName = Util.avoidNull(lstRow.get(1));
                    }

                    // 空チェック
                    if (this.jcPageTable != null) {
                        // The finished detail table is printed before newPage; the header table of
                        // that page was already printed by makePageTitle.
                        flow.print(this.jcPageTable);
                        flow.newPage();
                        // Resetting here means writeRow's row index always starts at 0 in each new
                        // detail table.
                        row = 0;
                    }

                    // タイトル作成
                    makePageTitle(flow);

                    // 資金明細部作成
                    makeDetailTable();
                }

                // The row counter is the cell row inside the current detail table, not the index
                // into lstResult.
                writeRow(row, lstRow);
                row++;
            }

            // 最後の表を出力
            flow.print(this.jcPageTable);

        } catch (EndOfFrameException e) {
            // データの量が一頁に収まらない場合、このエラーが発生します
            throw new TException(e, "W00112");
        }
    }

    /**
     * タイトル作成
     * 
     * @param flow 印刷情報
     */
    private void makePageTitle(JCFlow flow) {

        // フローに指示書名を表示する
        flow.print(this.title);

        // 表セットアップ
        this.jcPageTable = new JCPageTable(this.jcDocument, 16, new Measure(
            JCUnit.CM, 1.58));

        // 罫線設定
        this.jcPageTable.setAllBorders(this.lineStyle);

        // Cell連結
        this.jcPageTable.spanCells(0, 0, 1, 8);
        // The period text at (1,6) spans four columns, and the department cell at (2,2) spans six
        // so that code and name fit on one line.
        this.jcPageTable.spanCells(1, 6, 1, 4);
        this.jcPageTable.spanCells(2, 0, 1, 2);
        this.jcPageTable.spanCells(2, 2, 1, 6);
        this.jcPageTable.spanCells(3, 0, 1, 2);

        this.jcPageTable.spanCells(0, 14, 1, 1);
        this.jcPageTable.spanCells(0, 15, 1, 1);
        // The processing-date label covers columns 13 and 14, and its value goes in column 15.
        this.jcPageTable.spanCells(1, 13, 1, 2);
        this.jcPageTable.spanCells(1, 15, 1, 1);
        this.jcPageTable.spanCells(2, 14, 1, 1);
        this.jcPageTable.spanCells(2, 15, 1, 1);
        this.jcPageTable.spanCells(3, 14, 1, 1);
        this.jcPageTable.spanCells(3, 15, 1, 1);

        // 列幅調整
        this.jcPageTable.setColumnWidth(15, new Measure(JCUnit.CM, 1.7));

        // 余白設定
        this.jcPageTable.getCell(0, 0).setLeftMargin(
            new Measure(JCUnit.POINTS, 0));
        this.jcPageTable.getCell(1, 0).setLeftMargin(
            new Measure(JCUnit.POINTS, 0));
        this.jcPageTable.getCell(2, 0).setLeftMargin(
            new Measure(JCUnit.POINTS, 0));
        this.jcPageTable.getCell(3, 0).setLeftMargin(
            new Measure(JCUnit.POINTS, 0));

        this.jcPageTable.getCell(0, 15).setRightMargin(
            new Measure(JCUnit.POINTS, 0));
        this.jcPageTable.getCell(1, 15).setRightMargin(
            new Measure(JCUnit.POINTS, 0));
        this.jcPageTable.getCell(2, 15).setRightMargin(
            new Measure(JCUnit.POINTS, 0));
        this.jcPageTable.getCell(3, 15).setRightMargin(
            new Measure(JCUnit.POINTS, 0));
        // 各行各列にデータを配置
        this.jcPageTable.printToCell(0, 0, this.leftStyle, this.cmpName);

        // Builds the period line from the from/to labels, the two dates and strKigo between them,
        // wrapped in full-width parentheses.
        this.jcPageTable.printToCell(1, 6, this.centerStyle, "（ " + strFromDay //$NON-NLS-3$
            + " " + this.fromDay + " " + strKigo + " " + strToDay + " " + this.toDay + " ）");

        // 2行目
        this.jcPageTable.printToCell(2, 0, this.leftStyle, StringUtil.leftBX(
            this.strOrgCode, 10)
            + "：" + this.orgCode); //$NON-NLS-3$

        this.jcPageTable.printToCell(2, 2, this.leftStyle, strDept + "："
            + this.depCode + " " + this.depName);

        // 3行目
        this.jcPageTable.printToCell(3, 0, this.leftStyle, StringUtil.leftBX(
            this.strSuboDept, 10)
            + "："
            + StringUtil.leftBX(this.isIncludeSubDept ? this.strInclude
                : this.strNotInclude, 7));

        // The page number beside this label is read from jcDocument.getPageCount() while this
        // header is built, after any newPage call made by makeDocument.
        this.jcPageTable.printToCell(0, 14, this.rightStyle, strPage + "：");

        ///////////////////////////////////////////////////////////////////
        // ページ番号
        ///////////////////////////////////////////////////////////////////
        this.jcPageTable.printToCell(0, 15, this.rightStyle,
            String.valueOf(NumberFormatUtil.formatNumber(this.jcDocument.getPageCount())));

        this.jcPageTable.printToCell(1, 13, this.rightStyle, strProcessDate
            + "：");

        this.jcPageTable.printToCell(1, 15, this.rightStyle, processDate);

        this.jcPageTable.printToCell(2, 14, this.rightStyle, strTime + "：");
        this.jcPageTable.printToCell(2, 15, this.rightStyle, time);

        this.jcPageTable.printToCell(3, 14, this.rightStyle, strUnit + "：");
        this.jcPageTable.printToCell(3, 15, this.rightStyle, strMoney);

        // The header table is printed at once; makeDetailTable then replaces jcPageTable, so it
        // must run after this method or detail rows would be written into the header table.
        flow.print(this.jcPageTable);
    }

    /**
     * 資金明細部作成
     * 
     * @throws EndOfFrameException データサイズが一枚に収まらないときにこのエラーが発生します
     */
    private void makeDetailTable() throws EndOfFrameException {

        /////////////////////////////////////////////////////////////////////////////
        // cellの数.
        /////////////////////////////////////////////////////////////////////////////
        Measure[] measure = new Measure[6];

        // 列幅調整
        measure[0] = new Measure(JCUnit.CM, 8.4);
        measure[1] = new Measure(JCUnit.CM, 3.4);
        measure[2] = new Measure(JCUnit.CM, 3.4);
        measure[3] = new Measure(JCUnit.CM, 3.4);
        measure[4] = new Measure(JCUnit.CM, 3.4);
        measure[5] = new Measure(JCUnit.CM, 3.4);

        // Column widths add up to 8.4 + 5 × 3.4 = 25.4 cm, the same width as the header table (15
        // × 1.58 + 1.7 = 25.4 cm), so both tables line up.
        this.jcPageTable = new JCPageTable(this.jcDocument, measure);
        this.jcPageTable.setEdgeBorders(this.boldLineStyle);
        this.jcPageTable.setHeaderBorder(this.boldLineStyle);
        // The header row holds one label per detail column, in the same order that writeRow fills
        // the columns.
        JCPageTable header = this.jcPageTable.createHeaders();
        JCFrame frame = null;

        frame = header.getCellFrame(0, 0);
        frame.print(this.columnStyle, this.strCashFlow);

        frame = header.getCellFrame(0, 1);
        frame.print(this.columnStyle, StringUtil
            .leftBX(this.strZenZan, 21));

        frame = header.getCellFrame(0, 2);
        frame.print(this.columnStyle, this.strAdd);

        frame = header.getCellFrame(0, 3);
        frame.print(this.columnStyle, this.strSub);

        frame = header.getCellFrame(0, 4);
        frame.print(this.columnStyle, this.strAddSub);

        frame = header.getCellFrame(0, 5);
        frame.print(this.columnStyle, StringUtil.leftBX(this.strTOGETU,
            21));

    }

    /**
     * データ作成 <br>
     * 
     * @param nRowNum 行
     * @param rowData データ
     */
    private void writeRow(int nRowNum, List rowData) {

        // Row element 2 is the line text, elements 3 to 7 are the five amounts in header order,
        // and elements 0 and 1 are used only for the department by makeDocument.
        jcPageTable.printToCell(nRowNum, 0, this.leftStyle, Util
            .avoidNull(rowData.get(2)));
        jcPageTable.printToCell(nRowNum, 1, this.rightStyle, format(rowData
            .get(3)));
        jcPageTable.printToCell(nRowNum, 2, this.rightStyle, format(rowData
            .get(4)));
        jcPageTable.printToCell(nRowNum, 3, this.rightStyle, format(rowData
            .get(5)));
        jcPageTable.printToCell(nRowNum, 4, this.rightStyle, format(rowData
            .get(6)));
        jcPageTable.printToCell(nRowNum, 5, this.rightStyle, format(rowData
            .get(7)));
    }

    /**
     * 数値or空欄
     * 
     * @param obj
     * @return str
     */
    private String format(Object obj) {
        // A null or empty value gives a blank cell rather than a zero; for example "1500" is
        // parsed to 1500.0 and then passed to NumberFormatUtil.formatNumber.
        if (Util.isNullOrEmpty(obj)) {
            return "";
        } else {
            // Text that Double.parseDouble cannot read throws NumberFormatException, which is not
            // caught by makeDocument's EndOfFrameException handler.
            return NumberFormatUtil
                .formatNumber(Double.parseDouble(Util.avoidNull(obj)));
        }
    }

    /**
     * @param cmpName the cmpName to set
     */
    public void setCmpName(String cmpName) {
        this.cmpName = cmpName;
    }

    /**
     * @param fromDay the fromDay to set
     */
    public void setFromDay(String fromDay) {
        this.fromDay = fromDay;
    }

    /**
     * @param toDay the toDay to set
     */
    public void setToDay(String toDay) {
        this.toDay = toDay;
    }

    /**
     * @param orgCode the orgCode to set
     */
    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    /**
     * @param isIncDownDept the isIncludeSubDept to set
     */
    public void setSubDept(boolean isIncDownDept) {
        // The flag only chooses between the include and not-include labels in the third header
        // line.
        this.isIncludeSubDept = isIncDownDept;
    }

    /**
     * @param processDate the processDate to set
     */
    public void setProcessDate(String processDate) {
        this.processDate = processDate;
    }

    /**
     * @param time the time to set
     */
    public void setTime(String time) {
        this.time = time;
    }

}
