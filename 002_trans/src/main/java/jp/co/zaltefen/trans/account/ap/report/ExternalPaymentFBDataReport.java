/*
 * Lays out a multi-page document of bank transfer rows on the inherited jCdocument. Each page has
 * a six-column header table with the title, company, page number, date, time and acceptance
 * number, followed by a nine-column detail table of up to 46 rows. getBaseDocument walks the rows
 * and uses the shared fields row, jcPageTable and acceptanceNoValue. When row reaches the page
 * limit, it prints the full detail table, starts a new page and builds the next pair of tables.
 * Blank values in detail columns 2–8 are shown as "OK".
 */
package jp.co.zaltefen.trans.account.ap.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDocument;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCUnit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * AP160(外部支払堤供データ作成)用のレポートクラス
 */
public class ExternalPaymentFBDataReport extends PDFReportBase {

    /** 外部支払堤供データ作成 */
    private String title = getWord("C02627");

    /**　相手先コード　*/
    private String customerCode = getWord("C00786");

    /**　相手先名称　*/
    private String customerName = getWord("C00830");

    /**　振込元口座　*/
    private String transferAccountCode = getWord("C02628");

    /**　振込先銀行　*/
    private String transferBankCode = getWord("C00811");

    /**　振込先支店　*/
    private String transferBranchCode = getWord("C00812");

    /**　預金種別　*/
    private String depositType = getWord("C01825");

    /** 口座番号 **/
    private String accountNo = getWord("C00794");

    /** 口座名 **/
    private String accountName = getWord("C02062");

    /** 振込金額 **/
    private String transferMoney = getWord("C02471");

    /** 手形受付No */
    private String acceptanceNo = getWord("C10373");

    /** 手形受付Noの値 */
    private String acceptanceNoValue = "";

    /** 行番目 */
    private int row = 0;

    /** ページテーブル */
    private JCPageTable jcPageTable = null;

    /** コンストラクタ */
    public ExternalPaymentFBDataReport(String lang, boolean isDirect)
        throws TException {
        // The labels in the fields above are looked up with getWord during construction, after the
        // superclass constructor has run.
        super(lang, isDirect);
    }

    /** 外部支払堤供データ作成用レポート */
    @Override
    public JCDocument getBaseDocument(List datas) throws TException {

        try {
            // The flow places each printed table on jCdocument in order, and its newPage call
            // forces the page breaks.
            JCFlow jcFlow = new JCFlow(jCdocument);
            // Sets maxCount, which the page-break check below compares with row.
            setMaxCount(46);

            for (int i = 0; i < datas.size(); i++) {
                List lstRow = (List) datas.get(i);
                // Read from every row but used only when a header is built, so each page header
                // shows column 3 of the first row on that page.
                acceptanceNoValue = Util.avoidNull(lstRow.get(3));

                // 最初とページ最後行について
                if (maxCount <= row || row == 0) {
                    // On the first record no table has been built yet, so there is nothing to
                    // print before the first header.
                    if (!Util.isNullOrEmpty(jcPageTable)) {
                        jcFlow.print(jcPageTable);
                        jcFlow.newPage();
                        // Resetting the counter makes writeRow fill the next detail table from its
                        // row 0.
                        row = 0;
                    }

                    // The header is built after newPage, so its page-count cell reflects the new
                    // page.
                    makeHeaderTable();
                    jcFlow.print(jcPageTable);
                    // jcPageTable now refers to the detail table, which is filled row by row and
                    // printed only at the next page break or after the loop.
                    makeDetailTable();
                }

                // row is the index inside the current page's detail table, not the index in datas.
                writeRow(row, lstRow);
                row++;
            }

            // Prints the last page's detail table, which no page break has printed yet.
            jcFlow.print(jcPageTable);

            return jCdocument;

        } catch (EndOfFrameException e) {
            // Any frame overflow from JClass is rethrown as a TException with the W00112 message
            // key.
            throw new TException(e, "W00112");
        }

    }

    /** ヘッダーテーブル */
    private void makeHeaderTable() {
        // The six header columns add up to 25.67 cm (1.8 + 3.2 + 2.5 + 10.5 + 5.87 + 1.8).
        jcPageTable = new JCPageTable(jCdocument, 6);
        jcPageTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0));
        jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0));

        jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 1.8));
        jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 3.2));
        jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 2.5));
        jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 10.5));
        jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 5.87));
        jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 1.8));
        jcPageTable.setAlignment(4);

        jcPageTable.spanCells(1, 0, 1, 2);
        jcPageTable.setAllBorders(nonlineStyle);

        // Header rows: row 0 holds the title, row 1 the company name, rows 2–4 the page, date and
        // time labels (column 4) with their values (column 5), and row 5 the acceptance number.
        jcPageTable.printToCell(0, 3, currentStyle, title);
        jcPageTable.printToCell(1, 1, leftStyle, Util.avoidNull(kaiName));

        jcPageTable.printToCell(2, 4, rightStyle, strPage + "：");
        jcPageTable.printToCell(2, 5, rightStyle, NumberFormatUtil
            .formatNumber(jCdocument.getPageCount()));

        jcPageTable.printToCell(3, 4, rightStyle, strProDay + "：");
        jcPageTable.printToCell(3, 5, rightStyle,
            Util.avoidNull(strProDayValue));

        jcPageTable.printToCell(4, 4, rightStyle, strTime + "：");
        jcPageTable.printToCell(4, 5, rightStyle, Util.avoidNull(strTimeValue));

        jcPageTable.printToCell(5, 0, leftStyle, acceptanceNo + "：");
        jcPageTable.printToCell(5, 1, leftStyle, acceptanceNoValue);

    }

    /** 明細テーブル */
    private void makeDetailTable() throws EndOfFrameException {
        // The nine detail columns add up to 25.6 cm (2 + 3.6 + 3 + 3.5 + 3.5 + 1.5 + 2.5 + 3 + 3).
        jcPageTable = new JCPageTable(jCdocument, 9);
        jcPageTable.setDefaultCellAlignment(3);
        jcPageTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0));
        jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0));
        jcPageTable.setAlignment(4);

        jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 2));
        jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 3.6));
        jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 3));
        jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 3.5));
        jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 3.5));
        jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 1.5));
        jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 2.5));
        jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 3));
        jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 3));

        // One header row of column titles sits above the data rows; its column order must match
        // the cells that writeRow fills.
        JCPageTable header = jcPageTable.createHeaders();
        header.getCellFrame(0, 0).print(centerStyle, customerCode);
        header.getCellFrame(0, 1).print(centerStyle, customerName);
        header.getCellFrame(0, 2).print(centerStyle, transferAccountCode);
        header.getCellFrame(0, 3).print(centerStyle, transferBankCode);
        header.getCellFrame(0, 4).print(centerStyle, transferBranchCode);
        header.getCellFrame(0, 5).print(centerStyle, depositType);
        header.getCellFrame(0, 6).print(centerStyle, accountNo);
        header.getCellFrame(0, 7).print(centerStyle, accountName);
        header.getCellFrame(0, 8).print(centerStyle, transferMoney);

        // Only the outer edge of the detail table gets the bold border style.
        jcPageTable.setEdgeBorders(boldlineStyle);
    }

    /**
     * 行を出力.
     * 
     * @param nRowNum 行番目
     * @param rowLst List
     */
    private void writeRow(int nRowNum, List rowLst) {
   	
        // Every data row is 0.39 cm high, so a full page of 46 rows takes 17.94 cm.
        jcPageTable.getRow(nRowNum).setHeight(new JCUnit.Measure(JCUnit.CM, 0.39));
        // List indexes 4–12 map to table columns 0–8 (index = column + 4), so rowLst needs at
        // least 13 entries, or get throws IndexOutOfBoundsException.
        jcPageTable.printToCell(nRowNum, 0, leftStyle, Util.avoidNull(rowLst
            .get(4)));
        jcPageTable.printToCell(nRowNum, 1, leftStyle, Util.avoidNull(rowLst
            .get(5)));
        // For columns 2–8, an empty or null value is replaced by "OK"; for example, a null at
        // index 6 prints "OK" in the transfer-account column.
        if (Util.isNullOrEmpty(rowLst.get(6))) {
            jcPageTable.printToCell(nRowNum, 2, leftStyle, "OK");
        } else {
            jcPageTable.printToCell(nRowNum, 2, leftStyle, Util.avoidNull(rowLst
                    .get(6)));
        }
        
        if (Util.isNullOrEmpty(rowLst.get(7))) {
            jcPageTable.printToCell(nRowNum, 3, leftStyle, "OK");
        } else {
            jcPageTable.printToCell(nRowNum, 3, leftStyle, Util.avoidNull(rowLst
                    .get(7)));
        }
        if (Util.isNullOrEmpty(rowLst.get(8))) {
            jcPageTable.printToCell(nRowNum, 4, leftStyle, "OK");
        } else {
            jcPageTable.printToCell(nRowNum, 4, leftStyle, Util.avoidNull(rowLst
                    .get(8)));
        }
        if (Util.isNullOrEmpty(rowLst.get(9))) {
            jcPageTable.printToCell(nRowNum, 5, leftStyle, "OK");
        } else {
            jcPageTable.printToCell(nRowNum, 5, leftStyle, Util.avoidNull(rowLst
                    .get(9)));
        }
        if (Util.isNullOrEmpty(rowLst.get(10))) {
            jcPageTable.printToCell(nRowNum, 6, leftStyle, "OK");
        } else {
            jcPageTable.printToCell(nRowNum, 6, leftStyle, Util.avoidNull(rowLst
                    .get(10)));
        }
        if (Util.isNullOrEmpty(rowLst.get(11))) {
            jcPageTable.printToCell(nRowNum, 7, leftStyle, "OK");
        } else {
            jcPageTable.printToCell(nRowNum, 7, leftStyle, Util.avoidNull(rowLst
                    .get(11)));
        }
        if (Util.isNullOrEmpty(rowLst.get(12))) {
            jcPageTable.printToCell(nRowNum, 8, leftStyle, "OK");
        } else {
            jcPageTable.printToCell(nRowNum, 8, leftStyle, Util.avoidNull(rowLst
                    .get(12)));
        }
    }
}
