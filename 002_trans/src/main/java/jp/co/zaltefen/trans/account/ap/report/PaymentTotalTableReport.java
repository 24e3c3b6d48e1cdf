/*
 * Lays out a paginated payment totals report. getBaseDocument walks the rows in order. When a
 * detail row changes the payment division, payment date or acceptance number, or the page is full,
 * it flushes the current table, starts a page, and builds a fresh header table and a five-column
 * detail table. Each row is a List whose index 13 marks it as a detail row ("0") or as one of five
 * total kinds. Grouping columns are printed only when their key changes, tracked in
 * payeeMethodEnter, bankEnter and payeeEnter, which total rows also reset to force reprints.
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
 * 支払一覧（合計） 表組 レポート
 */
public class PaymentTotalTableReport extends PDFReportBase {

    /** 単語クラス */
    /** 表題 */
    private String strTitle = getWord("C02549");

    /** 支払日 */
    private String strPaymentDate = getWord("C01098");

    /** 受付No */
    private String strAcceptanceNo = getWord("C10373");

    /** 支払条件 */
    private String strPaymentMethod = getWord("C00233");

    /** 銀行口座 */
    private String strBankAccount = getWord("C00857");

    /** 受取人 */
    private String strPayee = getWord("C01690");

    /** 金額 */
    private String strAmount = getWord("C00123");

    /** 銀行口座計 */
    private String strBankAccountTotal = getWord("C02562");

    /** 支払条件計 */
    private String strPaymentMethodTotal = getWord("C02550");

    /** 受付No計 */
    private String strAcceptanceNoTotal = getWord("C02551");

    /** 支払日計 */
    private String strPaymentDateTotal = getWord("C02552");

    /** 合計 */
    private String strTotal = getWord("C01787");

    /** 今のページTable **/
    private JCPageTable jcPageTable = null;

    /** 支払条件専用 **/
    private String payeeMethodEnter = "0";

    /** 銀行口座専用 **/
    private String bankEnter = "0";

    /** 受取人専用 **/
    private String payeeEnter = "0";

    /** 明細に初回判定 */
    boolean isFirst = true;

    /** 新しいページ判定 */
    boolean isNewPage = true;

    /** PDF行数 */
    private int pdfRow = 0;

    /** 支払日 */
    private String PaymentDateValue = "";

    /** 受付NO */
    private String acceptanceNoValue = "";

    /** 支払区分 */
    private String PayDivision = "";

    /** 一番下に太い線を描くフラグ */
    private boolean isDrawBoldLine = false;

    /**
     * コンストラクタ
     * 
     * @param lang
     * @param isDirect
     * @throws TException
     */
    public PaymentTotalTableReport(String lang, boolean isDirect) throws TException {
        super(lang, isDirect);
    }

    /**
     * 基準帳票を取得する
     * 
     * @return 基準帳票
     * @throws TException
     */
    @Override
    public JCDocument getBaseDocument(List datas) throws TException {

        try {

            JCFlow jcFlow = new JCFlow(jCdocument);

            jcFlow.setCurrentTextStyle(currentStyle);
            // 下線
            currentStyle.setUnderlining(2);
            // currentStyle is mutated here, and it is the same object makeHeaderTable later passes
            // for the title cell, so the title is printed with this underlining.
            jcFlow.setCurrentTextStyle(currentStyle);

            // 一ページ当たりの行数
            setMaxCount(30);

            // PaymentDateValue, PayDivision and acceptanceNoValue hold the previous detail row's
            // group values. Only rows whose index 13 is "0" can start a page, so total rows always
            // stay on the page of the detail rows before them, even past maxCount.
            for (int i = 0; i < datas.size(); i++) {

                List lstRow = (List) datas.get(i);

                // 「支払区分」「支払日」「受付NO」の変化と、ページ改行時にヘッダー印刷
                if ((!PaymentDateValue.equals(Util.avoidNull(lstRow.get(1)))
                    || !PayDivision.equals(Util.avoidNull(lstRow.get(0)))
                    || !acceptanceNoValue.equals(Util.avoidNull(lstRow.get(2)))
                    || (pdfRow >= maxCount))
                    && "0".equals(Util.avoidNull(lstRow.get(13)))) {
                    // The group fields are updated before makeHeaderTable because the header
                    // prints them. On the first row they still hold empty strings, so a non-empty
                    // value there triggers the first header.
                    acceptanceNoValue = Util.avoidNull(lstRow.get(2));
                    PayDivision = Util.avoidNull(lstRow.get(0));
                    PaymentDateValue = Util.avoidNull(lstRow.get(1));

                    // 前ページを出力して改ページ
                    if (!Util.isNullOrEmpty(jcPageTable)) {
                        // A non-null table means a page is in progress: it is printed, a page
                        // break is added and the row counter is reset. isNewPage makes
                        // printDetailCell repeat every grouping column on the new page.
                        isNewPage = true;
                        jcFlow.print(jcPageTable);
                        jcFlow.newPage();
                        pdfRow = 0;
                    }
                    // ヘッダー印刷
                    makeHeaderTable();
                    // Only the header table is printed now. jcPageTable is then replaced by the
                    // detail table, which collects rows until the next break or the end of the
                    // loop.
                    jcFlow.print(jcPageTable);
                    makeDetailTable();
                }

                // 桁数設定
                if (!Util.isNullOrEmpty(Util.avoidNull(lstRow.get(12)))) {
                    // Index 12 gives the decimal places printMoney uses for this row's amount. An
                    // empty value means 0, and a non-numeric one throws NumberFormatException.
                    decKetaMesai = Integer.parseInt((String) lstRow.get(12));

                } else {
                    decKetaMesai = 0;
                }

                // 明細印刷
                writeRow(pdfRow, datas, i);
                // pdfRow counts the rows on the current page, total rows included, and is the row
                // index writeRow writes to. Clearing isNewPage means only the first row after a
                // break forces every column to repeat.
                isNewPage = false;
                pdfRow++;

            }
            // The last page's detail table is still pending after the loop and is printed here.
            jcFlow.print(jcPageTable);
        } catch (EndOfFrameException e) {
            // A frame overrun while building or printing tables is rethrown as a TException with
            // message code W00112.
            throw new TException(e, "W00112");
        }
        return jCdocument;
    }

    /**
     * PDFヘッダー出力
     */
    private void makeHeaderTable() {
        // Builds a borderless nine-column header block. Its values come from the group fields set
        // in getBaseDocument and from fields held by the base class.
        jcPageTable = new JCPageTable(jCdocument, 9);
        jcPageTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0.0));
        jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.0));
        jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 3.0));
        jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 3.6));
        jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 0.9));
        jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 4.3));
        jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 4.2));
        jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2.3));
        jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 1.7));
        jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 3.6));
        jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 2.0));
        // The title cell starts at row 0, column 3 and spans two rows and three columns. The
        // company-name cell at row 2 and the payment-date line at row 3 each span three columns.
        jcPageTable.spanCells(0, 3, 2, 3);
        jcPageTable.spanCells(2, 0, 1, 3);
        jcPageTable.spanCells(3, 3, 1, 3);
        jcPageTable.setAllBorders(nonlineStyle);
        jcPageTable.setAlignment(4);

        jcPageTable.printToCell(0, 3, currentStyle, strTitle + "（" + getWordByPaymentKbn(PayDivision) + "）");
        jcPageTable.printToCell(2, 0, leftStyle, kaiName);
        jcPageTable.printToCell(3, 3, centerStyle, "（" + strPaymentDate + " ： "
            + PaymentDateValue + "）");
        jcPageTable.spanCells(7, 0, 1, 2);
        jcPageTable.printToCell(7, 0, leftStyle, strAcceptanceNo + "： " + " "
            + acceptanceNoValue);
        jcPageTable.printToCell(4, 7, rightStyle, strPage + " ： ");
        // The page number is the document's current page count, which already includes the page
        // opened by newPage just before this call.
        jcPageTable
            .printToCell(4, 8, rightStyle, NumberFormatUtil.formatNumber(jCdocument.getPageCount()));
        jcPageTable.printToCell(5, 7, rightStyle, strProDay + " ： ");
        jcPageTable.printToCell(5, 8, rightStyle, strProDayValue);
        jcPageTable.printToCell(6, 7, rightStyle, strTime + " ： ");
        jcPageTable.printToCell(6, 8, rightStyle, strTimeValue);
        jcPageTable.printToCell(7, 7, rightStyle, strKeyCurr + " ： ");
        jcPageTable.printToCell(7, 8, rightStyle, strKeyCurrValue);
    }

    /**
     * PDF明細を出力
     * 
     * @throws EndOfFrameException
     */
    private void makeDetailTable() throws EndOfFrameException {
        jcPageTable = new JCPageTable(jCdocument, 5, new JCUnit.Measure(JCUnit.CM, 8.0));
        jcPageTable.setDefaultCellAlignment(3);
        jcPageTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0.0));
        jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.0));
        jcPageTable.setAlignment(4);
        jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 4.1));
        jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 9.9));
        jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 6.9));
        jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 1.0));
        jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 3.7));

        jcPageTable.setEdgeBorders(boldlineStyle);
        // ヘッダ
        JCPageTable header = jcPageTable.createHeaders();
        // The amount heading spans columns 3 and 4, covering both the index 10 value and the
        // formatted amount that printMoney writes.
        header.spanCells(0, 3, 1, 2);
        header.getCellFrame(0, 0).print(centerStyle, strPaymentMethod);
        header.getCellFrame(0, 1).print(centerStyle, strBankAccount);
        header.getCellFrame(0, 2).print(centerStyle, strPayee);
        header.getCellFrame(0, 3).print(centerStyle, strAmount);
        jcPageTable.setHeaderBorder(boldlineStyle);
        jcPageTable.setEdgeBorders(boldlineStyle);
    }

    /**
     * 行摘要
     * 
     * @param nRowNum 行数
     * @param datas TABLEデータ
     * @param dataIndex データ行数
     */
    private void writeRow(int nRowNum, List datas, int dataIndex) {

        // Index 13 selects the row kind. "1" to "5" are totals passed to setRow with that number
        // as totalFlg, and any other value is printed as a detail row.
        List row = (List) datas.get(dataIndex);

        // 銀行口座計
        if ("1".equals(Util.avoidNull(row.get(13)))) {
            setRow(nRowNum, datas, dataIndex, row, 1);
            // 支払条件計
        } else if ("2".equals(Util.avoidNull(row.get(13)))) {
            setRow(nRowNum, datas, dataIndex, row, 2);
            // 受付NO計
        } else if ("3".equals(Util.avoidNull(row.get(13)))) {
            setRow(nRowNum, datas, dataIndex, row, 3);
            // 支払日計
        } else if ("4".equals(Util.avoidNull(row.get(13)))) {
            setRow(nRowNum, datas, dataIndex, row, 4);
            // 合計
        } else if ("5".equals(Util.avoidNull(row.get(13)))) {
            setRow(nRowNum, datas, dataIndex, row, 5);
        } else {
            // 明細印刷
            printDetailCell(nRowNum, row);
        }

    }

    /**
     * 明細印刷
     * 
     * @param nRowNum
     * @param row
     */
    private void printDetailCell(int nRowNum, List row) {

        // 最初
        if (isFirst) {
            // Only the very first detail row of the report prints all four columns
            // unconditionally. Later rows print a grouping column only when its key changed or was
            // reset to "null", or when the row opens a page.
            printPayeeMethod(nRowNum, row);
            printbank(nRowNum, row);
            printPayee(nRowNum, row);
            printMoney(nRowNum, row);
            isFirst = false;

        } else {

            // 支払条件が未設定・変更・改ページの場合
            if ("null".equals(payeeMethodEnter) ||
                !payeeMethodEnter.equals(Util.avoidNull(row.get(3)) + Util.avoidNull(row.get(4)))
                || isNewPage) {
                // 支払条件印刷
                printPayeeMethod(nRowNum, row);
            }

            // 銀行口座が未設定・変更・改ページの場合
            if ("null".equals(bankEnter) ||
                !bankEnter.equals(Util.avoidNull(row.get(5)) + Util.avoidNull(row.get(6))
                    + Util.avoidNull(row.get(7))) || isNewPage) {
                // 銀行口座印刷
                printbank(nRowNum, row);
            }

            // 受取人が未設定・変更・改ページの場合
            if ("null".equals(payeeEnter)
                || !payeeEnter.equals(Util.avoidNull(row.get(8)) + Util.avoidNull(row.get(9)))
                || isNewPage) {
                // 受取人印刷
                printPayee(nRowNum, row);
            }

            // 金額印刷
            printMoney(nRowNum, row);
        }
    }

    /**
     * 支払ごとに、支払金額を出力
     * 
     * @param nRowNum
     * @param row
     */
    private void printMoney(int nRowNum, List row) {

        // 支払金額
        jcPageTable.getCell(nRowNum, 3).setHeight(new JCUnit.Measure(JCUnit.CM, 0.39));
        // Column 3 gets the raw index 10 value. Column 4 gets the index 11 amount formatted with
        // decKetaMesai decimals, and an empty amount leaves it blank.
        jcPageTable.printToCell(nRowNum, 3, centerStyle, Util.avoidNull(row.get(10)));

        if (!Util.isNullOrEmpty(Util.avoidNull(row.get(11)))) {
            jcPageTable
                .printToCell(nRowNum, 4, rightStyle, NumberFormatUtil
                    .formatNumber(Util.avoidNull(row.get(11)), decKetaMesai));
        }

    }

    /**
     * 支払ごとに、受取人名を出力
     * 
     * @param nRowNum
     * @param row
     */
    private void printPayee(int nRowNum, List row) {
        // 受取人
        jcPageTable.getCell(nRowNum, 2).setHeight(new JCUnit.Measure(JCUnit.CM, 0.39));
        jcPageTable.printToCell(nRowNum, 2, leftStyle, Util
            .avoidNull(row.get(8)) + " " + Util.avoidNull(row.get(9)));
        // The stored key joins the parts without the display space: parts "A" and "B" print as "A
        // B" and store "AB". An empty key becomes the "null" sentinel, which makes the next detail
        // row reprint the column.
        payeeEnter = Util.avoidNull(row.get(8)) + Util.avoidNull(row.get(9));
        if (Util.isNullOrEmpty(payeeEnter)) {
            payeeEnter = "null";
        }
    }

    /**
     * 支払ごとに、銀行名を出力
     * 
     * @param nRowNum
     * @param row
     */
    private void printbank(int nRowNum, List row) {
        // 銀行口座
        jcPageTable.getCell(nRowNum, 1).setHeight(new JCUnit.Measure(JCUnit.CM, 0.39));
        jcPageTable.printToCell(nRowNum, 1, leftStyle, Util.avoidNull(row.get(5)) + " "
            + Util.avoidNull(row.get(6)) + " " + Util.avoidNull(row.get(7)));
        // Same key scheme with three parts: "1", "2" and "3" print as "1 2 3" and store "123", and
        // an all-empty account stores "null".
        bankEnter = Util.avoidNull(row.get(5)) + Util.avoidNull(row.get(6))
            + Util.avoidNull(row.get(7));
        if (Util.isNullOrEmpty(bankEnter)) {
            bankEnter = "null";
        }
    }

    /**
     * 支払ごとに、支払条件を出力
     * 
     * @param nRowNum
     * @param row
     */
    private void printPayeeMethod(int nRowNum, List row) {

        // タイトル「支払条件」ごとに印刷
        jcPageTable.printToCell(nRowNum, 0, leftStyle, Util.avoidNull(row.get(3)) + " "
            + Util.avoidNull(row.get(4)));
        // Same key scheme as printPayee, but unlike the other columns no row height is set here.
        payeeMethodEnter = Util.avoidNull(row.get(3)) + Util.avoidNull(row.get(4));
        if (Util.isNullOrEmpty(payeeMethodEnter)) {
            payeeMethodEnter = "null";
        }
    }

    /**
     * 行小計
     * 
     * @param nRowNum
     * @param datas
     * @param dataIndex
     * @param row
     * @param totalFlg 計の種類
     */
    private void setRow(int nRowNum, List datas, int dataIndex, List row, int totalFlg) {

        // 一番下に太い線を描く
        if (nRowNum >= 1 && !isDrawBoldLine && totalFlg == 5) {
            // When the first row of a grand-total run arrives, the row above it gets the bold
            // border style. isDrawBoldLine marks the run so later grand-total rows in it skip this
            // step.
            jcPageTable.getRow(nRowNum - 1).setBorderStyle(boldlineStyle);
            isDrawBoldLine = true;
        }

        // Consecutive totals of the same kind share one label, printed on the last row of the run.
        // For flags 5, 5 at rows 10 and 11, row 10 gets only its amount with open bottoms on
        // columns 0 to 2, and row 11 gets the label, the bold border and its amount.
        if (!isChanged(datas, dataIndex)) {
            for (int i = 0; i < 3; i++) {
                jcPageTable.getCell(nRowNum, i).setBottomBorderStyle(nonlineStyle);
            }
            printMoney(nRowNum, row);
            return;
        } else {
            jcPageTable.getCell(nRowNum, 2).setHeight(new JCUnit.Measure(JCUnit.CM, 0.39));

            switch (totalFlg) {
                case 1:
                    jcPageTable.printToCell(nRowNum, 2, rightStyle, "＜" + strBankAccountTotal
                        + "＞");
                    // After a bank-account total, the payment-method key is cleared so the next
                    // detail row prints that column again.
                    payeeMethodEnter = "null";
                    break;
                case 2:
                    jcPageTable.printToCell(nRowNum, 2, rightStyle, "＜" + strPaymentMethodTotal
                        + "＞");
                    // A payment-method total clears the bank and payee keys so both are reprinted
                    // on the next detail row.
                    bankEnter = "null";
                    payeeEnter = "null";
                    break;
                case 3:
                    jcPageTable.printToCell(nRowNum, 2, rightStyle, "＜" + strAcceptanceNoTotal
                        + "＞");
                    break;
                case 4:
                    jcPageTable.printToCell(nRowNum, 2, rightStyle, "＜" + strPaymentDateTotal
                        + "＞");
                    break;
                case 5:
                    jcPageTable.getRow(nRowNum).setBorderStyle(boldlineStyle);
                    jcPageTable.printToCell(nRowNum, 2, rightStyle, "＜" + strTotal + "＞");
                    // Clearing the flag once the run's labelled grand-total row is drawn lets a
                    // later grand-total run draw its own upper line.
                    isDrawBoldLine = false;
                    break;
                default:
                    break;
            }
        }
        // Labelled total rows print their amounts here, while unchanged rows already printed
        // theirs before returning.
        printMoney(nRowNum, row);
    }

    /**
     * 下行に変わったかどうかを判断する
     * 
     * @param lstRow
     * @param index
     * @return true:変わった
     */
    private boolean isChanged(List lstRow, int index) {

        List lstCurrent = (List) lstRow.get(index);

        // The last row always counts as changed, so a total run at the very end of the data still
        // gets its label.
        if (index != lstRow.size() - 1) {
            List lstNext = (List) lstRow.get(index + 1);

            return !Util.avoidNull(lstCurrent.get(13)).equals(Util.avoidNull(lstNext.get(13)));
        } else {
            return true;
        }

    }

    /**
     * 単語をローカリゼーションする
     * 
     * @param kbn
     * @return 支払区分単語
     */
    private String getWordByPaymentKbn(String kbn) {

        // Division "00" maps to one word and every other value, including an empty one, to the
        // other. The result fills the brackets in the header title.
        if ("00".equals(kbn)) {
            return getWord("C00555");
        } else {
            return getWord("C00380");
        }
    }
}
