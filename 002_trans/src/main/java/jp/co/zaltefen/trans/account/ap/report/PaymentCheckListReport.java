/*
 * Builds the payment check list PDF page by page: getBaseDocument walks the row lists and, on each
 * new page, prints a freshly built header table (title, company, filter conditions, page, date,
 * time and currency) and then starts a 12-column detail table that writeRow fills. Column 26 of
 * each row selects its layout: ordinary rows fill two table lines, while kinds "1", "2" and "3"
 * are total lines. For those kinds, setRow prints either an unlabelled amount line or, at the end
 * of a run of the same kind, a labelled payee, day or grand total. The row field counts the lines
 * used on the current page and forces a page break at 36. The public setters must run before
 * getBaseDocument, because makeHeaderTable reads the values they store.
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
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 支払チェックリスト レポートクラス
 */
public class PaymentCheckListReport extends PDFReportBase {

    /** タイトル */
    private String title = getWord("C02544");

    /** 支払日 */
    private String paymentDate = getWord("C01098");

    /** 支払状態 */
    private String paymentStatus = getWord("C10214");

    /** 支払区分 */
    private String paymentDivision = getWord("C00682");

    /** 更新区分 */
    private String updateDivision = getWord("C01069");

    /** 支払先 */
    private String payee = getWord("C01690");

    /** 伝区 */
    private String slipNO = getWord("C00605");

    /** 手形区分 */
    private String billNO = getWord("C02545");

    /** 伝票日付 */
    private String slipDate = getWord("C00599");

    /** 申請部門／取引先 */
    private String appDepartment = getWord("C00863");

    /** 勘定科目／摘要 */
    private String AccountItem = getWord("C10202");

    /** 支払月額 */
    private String paymentMoney = getWord("C00229");

    /** 手形期日／証書区分 */
    private String acceptanceNO = getWord("C10373");

    /** 支払伝票 */
    private String paySlip = getWord("C02546");

    /** 支払方法 */
    private String paymentMethod = getWord("C00233");

    /** 口座 */
    private String account = getWord("C00167");

    /** 備考 */
    private String remarks = getWord("C00443");

    /** 支払先計 */
    private String payeeTotal = getWord("C02533");

    /** 日計 */
    private String dayTotal = getWord("C02563");

    /** 総計 */
    private String allTotal = getWord("C01787");

    /** 印刷テーブル */
    private JCPageTable jcPageTable = null;

    /** 備考の1行あたりの最大文字数 */
    private static final int REMARK_MAX_LENGTH = 11;

    /** 行番号 */
    private int row = 0;

    /** 支払日 from */
    private String paymentStartDate = "";

    /** 支払日 to */
    private String paymentEndDate = "";

    /** 支払状態 */
    private String paymentStatusValue = "";

    /** 支払区分 */
    private String payDivisionValue = "";

    /** 更新状態 */
    private String upDivisionValue = "";

    /**
     * コンストラクタ
     * 
     * @param lang 言語
     * @param isDirect ストリームデータ使用フラグ true:する false:しない
     * @throws TException
     */
    public PaymentCheckListReport(String lang, boolean isDirect) throws TException {

        // Passes the language and stream flag to PDFReportBase; no filter text is set here, so the
        // setters still have to be called before the document is built.
        super(lang, isDirect);
    }

    /**
     * PDFを出力する
     * 
     * @param datas
     * @return JCDocument
     */
    @Override
    public JCDocument getBaseDocument(List datas) throws TException {

        // Fills jCdocument and returns it. Each element of datas must itself be a List with at
        // least 27 entries, since indices up to 26 are read. An EndOfFrameException raised while
        // printing is rethrown as a TException with code W00112.
        try {
            // Line budget per page: once the row counter reaches 36, the filled detail table is
            // flushed and a new page is begun before the next row is written.
            setMaxCount(36);

            JCFlow jcFlow = new JCFlow(jCdocument);

            // The style is applied, underlining is set on the same currentStyle object, and the
            // style is applied again; the header title is printed with currentStyle, so it carries
            // this underlining.
            jcFlow.setCurrentTextStyle(currentStyle);
            currentStyle.setUnderlining(2);
            jcFlow.setCurrentTextStyle(currentStyle);

            for (int i = 0; i < datas.size(); i++) {
                List lstRow = (List) datas.get(i);

                // Column 25 gives the decimal places used for amounts in the row's own currency
                // (column 14); an empty value falls back to 0, and non-numeric text makes parseInt
                // throw NumberFormatException.
                if (!Util.isNullOrEmpty(lstRow.get(25))) {
                    decKetaMesai = Integer.parseInt(Util.avoidNull(lstRow.get(25)));
                } else {
                    decKetaMesai = 0;
                }

                // A break happens before the first row and whenever the lines already used reach
                // maxCount. A detail row adds two lines, so the counter can jump from 35 to 37;
                // that is why the test is <= and not ==.
                if (i == 0 || maxCount <= row) {
                    // On the first pass no table exists yet, so only later breaks flush the
                    // current detail table. Resetting row to 0 makes writing restart at the first
                    // line of the next page's table.
                    if (!Util.isNullOrEmpty(jcPageTable)) {

                        jcFlow.print(jcPageTable);

                        // newPage must come before makeHeaderTable, because the header's page cell
                        // reads the document's page count at build time.
                        jcFlow.newPage();

                        row = 0;
                    }

                    // ヘッダ作成
                    makeHeaderTable();

                    // ヘッダ部
                    jcFlow.print(jcPageTable);

                    // 明細部
                    makeDetailTable();
                }

                // Rowデータを設定する。
                writeRow(row, datas, i);

            }

            // Prints the last page's detail table, which the loop itself never flushes.
            jcFlow.print(jcPageTable);

        } catch (EndOfFrameException e) {
            throw new TException(e, "W00112", new Object[0]);
        }

        return jCdocument;
    }

    /**
     * セル結合
     * 
     * @param detailtable 明細テーブル
     * @param nRow 行番号
     * @param flg flg=true:合計行 flg=false:明細行
     */
    private void cellSpan(JCPageTable detailtable, int nRow, boolean flg) {

        // No cells are merged here. On line nRow, the bottom border of every column except 6 and 7
        // (currency and amount) is set to nonlineStyle; for detail lines (flg false) column 11 is
        // skipped as well. A total line with flg true therefore changes 10 of its 12 cells.
        for (int j = 0; j < 12; j++) {

            if (flg) {
                if (j != 6 && j != 7) {
                    detailtable.getCell(nRow, j).setBottomBorderStyle(nonlineStyle);
                }
            } else {
                if (j != 6 && j != 7 && j != 11) {
                    detailtable.getCell(nRow, j).setBottomBorderStyle(nonlineStyle);
                }
            }
        }
    }

    /**
     * 支払区分設定
     * 
     * @param payDivisionValue_
     */
    public void setPayDivisionValue(String payDivisionValue_) {
        // Turns a flag string into header text: each position i holding '1' appends the word for
        // codeArray[i] and a space. For example, "11" gives both words and "01" only the second.
        // The argument must not be null.
        char[] charArray = payDivisionValue_.toCharArray();
        String[] codeArray = new String[] { "C00555", // 補正支払
                "C00380" // 定時支払
                };
        StringBuilder value = new StringBuilder();
        String[] nameArray = getWordList(codeArray);
        for (int i = 0; i < charArray.length; i++) {
            if ('1' == charArray[i]) {
                value.append(nameArray[i]);
                value.append(" ");
            }
        }
        // Stored for makeHeaderTable, so this only shows up if it is set before getBaseDocument
        // runs.
        payDivisionValue = value.toString();
    }

    /**
     * @param payDivisionValue_
     * @return String
     */
    private String payDivisionWord(String payDivisionValue_) {

        // Maps a row's column 0 value to a word: "00" gives the first code's word, "10" the
        // second, and anything else an empty cell.
        String[] codeArray = new String[] { "C00555", // 補正支払
                "C00380" // 定時支払
                };
        String value = "";
        String[] nameArray = getWordList(codeArray);
        if ("00".equals(payDivisionValue_)) {
            value = nameArray[0];
        } else if ("10".equals(payDivisionValue_)) {
            value = nameArray[1];
        }
        return value;
    }

    /**
     * 支払日 to設定
     * 
     * @param paymentEndDate
     */
    public void setPaymentEndDate(String paymentEndDate) {
        this.paymentEndDate = paymentEndDate;
    }

    /**
     * 支払日 from設定
     * 
     * @param paymentStartDate
     */
    public void setPaymentStartDate(String paymentStartDate) {
        this.paymentStartDate = paymentStartDate;
    }

    /**
     * 支払状態設定
     * 
     * @param paymentStatusValue_
     */
    public void setPaymentStatusValue(String paymentStatusValue_) {
        // Uses the same scheme as setPayDivisionValue with four positions; for example, "1001"
        // lists the first and fourth words. The fourth code here is C01948, not the C02472 that
        // paymentStatusWord uses for per-row status.
        char[] charArray = paymentStatusValue_.toCharArray();
        String[] codeArray = new String[] { "C01749", // 記帳済
                "C10228", // 手形決済済
                "C10209", // 手形支払済
                "C01948" // 未
                };
        StringBuilder value = new StringBuilder();
        String[] nameArray = getWordList(codeArray);
        for (int i = 0; i < charArray.length; i++) {
            if ('1' == charArray[i]) {
                value.append(nameArray[i]);
                value.append(" ");
            }
        }
        paymentStatusValue = value.toString();
    }

    /**
     * 支払状態
     * 
     * @param paymentStatusValue_
     * @return String
     */
    private String paymentStatusWord(String paymentStatusValue_) {

        // Maps a single digit from column 18, "0" to "3", to the word at that index; any other
        // value, including empty, prints as an empty cell.
        String[] codeArray = new String[] { "C01749", // 記帳済
                "C10228", // 手形決済済
                "C10209", // 手形支払済
                "C02472" // 振込済
                };
        String value = "";
        String[] nameArray = getWordList(codeArray);
        if ("0".equals(paymentStatusValue_)) {
            value = nameArray[0];
        } else if ("1".equals(paymentStatusValue_)) {
            value = nameArray[1];
        } else if ("2".equals(paymentStatusValue_)) {
            value = nameArray[2];
        } else if ("3".equals(paymentStatusValue_)) {
            value = nameArray[3];
        }
        return value;
    }

    /**
     * 更新区分
     * 
     * @param upDivisionValue_
     */
    public void setUpDivisionValue(String upDivisionValue_) {

        // Reads a fixed layout: character 0 and characters 1 to 2. A string shorter than three
        // characters throws StringIndexOutOfBoundsException. Example: "123" yields the C01258,
        // C01168 and C00169 words separated by spaces, while "000" yields only the C00169 word,
        // which is appended in every case.
        String one = upDivisionValue_.substring(0, 1);
        String two = upDivisionValue_.substring(1, 3);
        StringBuilder value = new StringBuilder();
        if ("1".equals(one)) {
            value.append(getWord("C01258")); // 照合済未
        }
        if ("23".equals(two)) {
            if (value.length() != 0) {
                value.append(" ");
            }
            value.append(getWord("C01168")); // 記帳未
        }
        if (value.length() != 0) {
            value.append(" ");
        }
        value.append(getWord("C00169")); // 金額未

        upDivisionValue = value.toString();

    }

    /**
     * @param upDivisionValue_
     * @return String
     */
    private String upDivisionWord(String upDivisionValue_) {

        // A column 19 value of "1" prints the C01948 word; anything else leaves the cell empty.
        String value = "";
        if ("1".equals(upDivisionValue_)) {
            value = getWord("C01948"); // 未
        }
        return value;
    }

    /**
     * ヘッダ作成
     */
    private void makeHeaderTable() {

        // Each page gets a new header table in jcPageTable. getBaseDocument prints it and then
        // makeDetailTable replaces the field, so the order build header, print, build detail must
        // be kept.
        jcPageTable = new JCPageTable(jCdocument, 12);

        jcPageTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0));
        jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0));
        jcPageTable.setAlignment(4);

        // 設置列宽
        jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 2.45));
        jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 4.5));
        jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 2.45));
        jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 1.15));
        jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 1.85));
        jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2));
        jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 1.15));
        jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 1.55));
        jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 2.4));
        jcPageTable.setColumnWidth(9, new JCUnit.Measure(JCUnit.CM, 1.45));
        jcPageTable.setColumnWidth(10, new JCUnit.Measure(JCUnit.CM, 5));
        jcPageTable.setColumnWidth(11, new JCUnit.Measure(JCUnit.CM, 1.695));

        // セル連結
        jcPageTable.spanCells(0, 4, 2, 4);
        jcPageTable.spanCells(1, 0, 1, 2);
        jcPageTable.spanCells(3, 4, 1, 4);

        // 枠線
        jcPageTable.setAllBorders(nonlineStyle);

        // タイトル
        jcPageTable.printToCell(0, 0, leftStyle, "");
        jcPageTable.printToCell(0, 5, currentStyle, title);

        // 会社名
        jcPageTable.printToCell(1, 0, leftStyle, Util.avoidNull(kaiName));

        // 支払日
        jcPageTable.printToCell(3, 7, centerStyle, new StringBuilder().append("（").append(paymentDate).append("：")
            .append(paymentStartDate).append("～").append(paymentEndDate).append("）").toString());
        jcPageTable.getCell(3, 7).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.5));

        // 支払状態
        jcPageTable.spanCells(7, 0, 1, 2);
        jcPageTable.printToCell(7, 0, leftStyle, new StringBuilder().append(paymentStatus).append("：").append(" ")
            .append(Util.avoidNull(paymentStatusValue)).toString());

        // 支払区分
        jcPageTable.spanCells(7, 2, 1, 2);
        jcPageTable.printToCell(7, 2, leftStyle, new StringBuilder().append(paymentDivision).append("：").append(" ")
            .append(Util.avoidNull(payDivisionValue)).toString());

        // 更新区分
        jcPageTable.spanCells(7, 4, 1, 3);
        jcPageTable.printToCell(7, 4, leftStyle, new StringBuilder().append(updateDivision).append("：").append(" ")
            .append(Util.avoidNull(upDivisionValue)).toString());

        // ページ
        jcPageTable.printToCell(4, 10, rightStyle, new StringBuilder().append(strPage).append("：").toString());
        // The page number is the document's page count at the moment this table is built.
        jcPageTable.printToCell(4, 11, rightStyle, NumberFormatUtil.formatNumber(jCdocument.getPageCount()));

        // 日付
        jcPageTable.printToCell(5, 10, rightStyle, new StringBuilder().append(strProDay).append("：").toString());
        jcPageTable.printToCell(5, 11, rightStyle, Util.avoidNull(strProDayValue));

        // 時間
        jcPageTable.printToCell(6, 10, rightStyle, new StringBuilder().append(strTime).append("：").toString());
        jcPageTable.printToCell(6, 11, rightStyle, Util.avoidNull(strTimeValue));

        // 通貨
        jcPageTable.printToCell(7, 10, rightStyle, new StringBuilder().append(strKeyCurr).append("：").toString());
        jcPageTable.printToCell(7, 11, rightStyle, Util.avoidNull(strKeyCurrValue));

    }

    /**
     * 明細作成
     * 
     * @throws EndOfFrameException
     */
    private void makeDetailTable() throws EndOfFrameException {

        // Builds the detail table the current page's rows are written into; every line that is
        // written is resized to 0.39 cm by setRowHeight, replacing the 2 cm default given here.
        JCUnit.Measure rowheight = new JCUnit.Measure(JCUnit.CM, 2);

        jcPageTable = new JCPageTable(jCdocument, 12, rowheight);
        jcPageTable.setDefaultCellAlignment(3);
        jcPageTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0));
        jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0));
        jcPageTable.setAlignment(4);

        // 設定列宽
        jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 1.7)); // 支払区分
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
        jcPageTable.setColumnWidth(11, new JCUnit.Measure(JCUnit.CM, 3.25)); // 備考

        // Header部作成
        JCPageTable header = jcPageTable.createHeaders();
        // The header has one row, 0.45 cm high. Column 0 shows the payment-date label, column 1's
        // heading spans columns 1 and 2, and column 6 gets no heading text.
        header.getRow(0).setHeight(new JCUnit.Measure(JCUnit.CM, 0.45));

        // 支払区分
        header.getCellFrame(0, 0).print(centerStyle, StringUtil.leftBX(paymentDate, 10));
        // 支払先
        header.spanCells(0, 1, 1, 2);
        header.getCellFrame(0, 1).print(centerStyle, StringUtil.leftBX(payee, 35));
        // 伝区
        header.getCellFrame(0, 3).print(centerStyle, StringUtil.leftBX(slipNO + "/" + billNO, 20));
        // 伝票日付
        header.getCellFrame(0, 4).print(centerStyle, StringUtil.leftBX(slipDate, 10));
        // 申請部門／取引先
        header.getCellFrame(0, 5).print(centerStyle, StringUtil.leftBX(appDepartment + "/" + AccountItem, 20));
        // 支払月額通貨
        header.getCellFrame(0, 7).print(centerStyle, StringUtil.leftBX(paymentMoney, 16));
        // 手形期日
        header.getCellFrame(0, 8).print(centerStyle, StringUtil.leftBX(acceptanceNO + "/" + paySlip, 20));
        // 支払伝票
        header.getCellFrame(0, 9).print(centerStyle, StringUtil.leftBX(paymentStatus, 16));
        // 支払方法
        header.getCellFrame(0, 10).print(centerStyle, StringUtil.leftBX(paymentMethod + "/" + account, 16));
        // 備考
        header.getCellFrame(0, 11).print(centerStyle, StringUtil.leftBX(remarks, 20));

        // Bold lines go under the header and around the table edge; inner lines keep the default
        // unless cellSpan or printCurrPayment change them.
        jcPageTable.setHeaderBorder(boldlineStyle);

        // 縁線太
        jcPageTable.setEdgeBorders(boldlineStyle);
    }

    /**
     * rowに対し、データ設定
     * 
     * @param nRow 行番号
     * @param datas 明細データ
     * @param row_ データのインデックス
     */
    private void writeRow(int nRow, List datas, int row_) {

        // Picks the layout from column 26. Kind "1" in the key currency (column 13 equal to
        // strKeyCurrValue) is printed directly as a payee subtotal; other kind "1" rows and kinds
        // "2" and "3" go through setRow; any other value, including empty, becomes a two-line
        // detail. Kinds "2" and "3" are compared with the raw element, so they match only when
        // column 26 holds a String.
        List lstRow = (List) datas.get(row_);

        if ("1".equals(Util.avoidNull(lstRow.get(26)))
            && Util.avoidNull(strKeyCurrValue).equals(Util.avoidNull(lstRow.get(13)))) {
            printCurrPayment(nRow, lstRow);
        } else if ("1".equals(Util.avoidNull(lstRow.get(26)))) {
            setRow(nRow, datas, row_, lstRow, 1);
        } else if ("2".equals(lstRow.get(26))) {
            setRow(nRow, datas, row_, lstRow, 2);
        } else if ("3".equals(lstRow.get(26))) {
            setRow(nRow, datas, row_, lstRow, 3);
        } else {
            printDetailCell(nRow, lstRow);
        }
    }

    /**
     * 指定通貨設定
     * 
     * @param nRow
     * @param lstRow
     */
    private void printCurrPayment(int nRow, List lstRow) {
        // Writes a single line: the currency, the column 15 amount with decKeta0, and the
        // payee-total label in column 5, with the line's borders set to nonlineStyle. No isChanged
        // check is made, so each such row gets its own labelled line.
        jcPageTable.printToCell(nRow, 6, centerStyle, Util.avoidNull(lstRow.get(13))); // 通貨
        jcPageTable.printToCell(nRow, 7, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(lstRow.get(15)),
            decKeta0));// 支払額
        jcPageTable.getRow(nRow).setBorderStyle(nonlineStyle);

        // 支払先小計
        jcPageTable.printToCell(nRow, 5, rightStyle, new StringBuilder().append("＜").append(payeeTotal).append("＞")
            .toString());
        setRowHeight(nRow);
        // A subtotal line uses one line of the page budget.
        row++;
    }

    /**
     * @param nRow
     * @param lstRow
     */
    private void printDetailCell(int nRow, List lstRow) {

        // セルの枠線実線
        jcPageTable.getCell(nRow, 11).setBottomBorderStyle(nonlineStyle);

        // 上段
        printDetailUp(nRow, lstRow);

        // 下段
        printDetialDown(nRow, lstRow);

        // Upper line nRow and lower line nRow + 1 are written first. The bottom border between
        // them is then cleared so the two lines read as one entry, and the counter moves on by
        // two.
        cellSpan(jcPageTable, nRow, false);
        row += 2;
    }

    /**
     * @param nRow
     * @param lstRow
     */
    private void printDetialDown(int nRow, List lstRow) {

        // Lower line of a detail entry, filled from columns 1, 3, 5, 7, 8, 12, 15, 17, 19, 22 and
        // 23. Column 6 here always shows the key currency, with the column 15 amount in decKeta0
        // digits. The call sizes nRow, which printDetailUp already sized; nRow + 1 is sized in
        // printDetailUp.
        setRowHeight(nRow);
        // 比例支払区分（空欄）
        jcPageTable.printToCell(nRow + 1, 0, centerStyle, Util.avoidNull(lstRow.get(1)));
        // 支払通知書
        jcPageTable.printToCell(nRow + 1, 1, leftStyle, Util.avoidNull(lstRow.get(3)));
        // 手形区分
        jcPageTable.printToCell(nRow + 1, 2, leftStyle, Util.avoidNull(lstRow.get(5)));
        // 伝区
        jcPageTable.printToCell(nRow + 1, 3, leftStyle, Util.avoidNull(lstRow.get(7)));
        // 伝票日付
        jcPageTable.printToCell(nRow + 1, 4, centerStyle, Util.avoidNull(lstRow.get(8)));
        // 勘定科目
        jcPageTable.printToCell(nRow + 1, 5, leftStyle, Util.avoidNull(lstRow.get(12)));
        // 通貨額
        jcPageTable.printToCell(nRow + 1, 6, centerStyle, Util.avoidNull(strKeyCurrValue));
        // 支払額
        jcPageTable.printToCell(nRow + 1, 7, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(lstRow.get(15)),
            decKeta0));

        // 手形期日
        jcPageTable.printToCell(nRow + 1, 8, leftStyle, Util.avoidNull(lstRow.get(17)));
        // 支払伝票
        jcPageTable.printToCell(nRow + 1, 9, centerStyle, upDivisionWord(Util.avoidNull(lstRow.get(19))));
        // 支払方法
        jcPageTable.printToCell(nRow + 1, 10, leftStyle, new StringBuilder().append(Util.avoidNull(lstRow.get(22)))
            .append(Util.avoidNull(lstRow.get(23))).toString());

    }

    /**
     * @param nRow
     * @param lstRow
     */
    private void printDetailUp(int nRow, List lstRow) {

        // Upper line of a detail entry. Column 4 is not written here, so the slip date appears
        // only on the lower line.
        setRowHeight(nRow);
        // 支払区分
        jcPageTable.printToCell(nRow, 0, centerStyle, payDivisionWord(Util.avoidNull(lstRow.get(0))));
        // 支払先
        jcPageTable.printToCell(nRow, 1, leftStyle, Util.avoidNull(lstRow.get(2)));
        // 伝区
        jcPageTable.printToCell(nRow, 2, leftStyle, Util.avoidNull(lstRow.get(4)));
        // 申請部門
        jcPageTable.printToCell(nRow, 3, leftStyle, Util.avoidNull(lstRow.get(6)));
        // 勘定科目
        jcPageTable.printToCell(nRow, 5, leftStyle, Util.avoidNull(lstRow.get(10)));

        // If the row's currency equals the key currency, the upper amount cells are blanked,
        // leaving only the lower key-currency amount. Otherwise the upper line shows the row's
        // currency code and its column 14 amount with decKetaMesai digits.
        if (Util.avoidNull(strKeyCurrValue).equals(Util.avoidNull(lstRow.get(13)))) {
            jcPageTable.printToCell(nRow, 6, centerStyle, "");
            jcPageTable.printToCell(nRow, 7, rightStyle, "");
        } else {
            // 支払月額通貨額
            jcPageTable.printToCell(nRow, 6, centerStyle, Util.avoidNull(lstRow.get(13)));
            // 支払月額金額
            jcPageTable.printToCell(nRow, 7, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(lstRow.get(14)),
                decKetaMesai));
        }
        // 手形期日
        jcPageTable.printToCell(nRow, 8, leftStyle, Util.avoidNull(lstRow.get(16)));
        // 支払伝票
        jcPageTable.printToCell(nRow, 9, centerStyle, paymentStatusWord(Util.avoidNull(lstRow.get(18))));
        // 支払方法
        jcPageTable.printToCell(nRow, 10, leftStyle, Util.avoidNull(lstRow.get(21)));
        // 備考（長い場合は2行に分割）
        if (REMARK_MAX_LENGTH < Util.avoidNull(lstRow.get(24)).length()) {
            // A remark longer than 11 characters is split once: a 15-character remark gives 11
            // characters on top and 4 below. Whatever follows the first 11 characters goes into
            // the lower cell unchanged, however long it is.
            jcPageTable.printToCell(nRow, 11, leftStyle, Util.avoidNull(lstRow.get(24)).substring(0, REMARK_MAX_LENGTH));

            // The lower line's height is set here in both branches, which is why printDetialDown
            // does not size nRow + 1.
            setRowHeight(nRow + 1);

            jcPageTable.printToCell(nRow + 1, 11, leftStyle, Util.avoidNull(lstRow.get(24)).substring(REMARK_MAX_LENGTH,
                Util.avoidNull(lstRow.get(24)).length()));
        } else {
            jcPageTable.printToCell(nRow, 11, leftStyle, Util.avoidNull(lstRow.get(24)));

            setRowHeight(nRow + 1);

            jcPageTable.printToCell(nRow + 1, 11, leftStyle, "");
        }
    }

    /**
     * @param nRow
     */
    private void setRowHeight(int nRow) {

        // 高さ設定
        for (int i = 0; i < 12; i++) {
            // All 12 cells of the line are set to 0.39 cm, well below the 2 cm row height the
            // detail table is created with.
            jcPageTable.getCell(nRow, i).setHeight(new JCUnit.Measure(JCUnit.CM, 0.39));
        }
    }

    /**
     * ・同一支払先の明細が存在し支払先計は同一通貨なので支払額を合算
     * 
     * @param nRow
     * @param lstRow
     */
    private void printPayment(int nRow, List lstRow) {
        // 結合
        cellSpan(jcPageTable, nRow, true);

        // 支払先小計
        if (Util.isNullOrEmpty(Util.avoidNull(lstRow.get(13)))) {
            // nullの時は現地通貨として集計処理する
            jcPageTable.printToCell(nRow, 6, centerStyle, Util.avoidNull(strKeyCurrValue));
            // This is a total line that does not end its group, so no label is printed. An empty
            // column 13 is shown as the key currency with the column 15 amount; a different
            // currency shows its column 14 amount with decKetaMesai digits.
            jcPageTable.printToCell(nRow, 7, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(lstRow.get(15)),
                decKeta0));
        } else if (!Util.isNullOrEmpty(Util.avoidNull(lstRow.get(13)))
            && !Util.avoidNull(strKeyCurrValue).equals(Util.avoidNull(lstRow.get(13)))) {
            // 支払月額通貨
            jcPageTable.printToCell(nRow, 6, centerStyle, Util.avoidNull(lstRow.get(13)));
            // 支払月額
            jcPageTable.printToCell(nRow, 7, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(lstRow.get(14)),
                decKetaMesai));
        }

        // The counter advances unconditionally, even when the currency equals the key currency and
        // the amount cells stay empty.
        setRowHeight(nRow);
        row++;
    }

    /**
     * 総計
     * 
     * @param nRow
     * @param lstRow
     */
    private void printAllTotal(int nRow, List lstRow) {
        // 総計
        jcPageTable.printToCell(nRow, 5, rightStyle, new StringBuilder().append("＜").append(allTotal).append("＞")
            .toString());

        // Labels the last line of a grand-total group, with the same currency rule as
        // printPayment: empty means key currency and column 15, while a different currency means
        // column 14 with decKetaMesai.
        if (Util.isNullOrEmpty(Util.avoidNull(lstRow.get(13)))) {
            // nullの時は現地通貨として集計処理する
            jcPageTable.printToCell(nRow, 6, centerStyle, Util.avoidNull(strKeyCurrValue));
            jcPageTable.printToCell(nRow, 7, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(lstRow.get(15)),
                decKeta0));

            // row advances only in the two printing branches; when the currency equals the key
            // currency, only the label is written.
            row++;
        } else if (!Util.isNullOrEmpty(Util.avoidNull(lstRow.get(13)))
            && !Util.avoidNull(strKeyCurrValue).equals(Util.avoidNull(lstRow.get(13)))) {
            // 支払月額通貨
            jcPageTable.printToCell(nRow, 6, centerStyle, Util.avoidNull(lstRow.get(13)));
            // 支払月額
            jcPageTable.printToCell(nRow, 7, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(lstRow.get(14)),
                decKetaMesai));

            row++;
        }
        setRowHeight(nRow);
    }

    /**
     * 日計
     * 
     * @param nRow
     * @param lstRow
     */
    private void printDayTotal(int nRow, List lstRow) {

        // 日計
        jcPageTable.printToCell(nRow, 5, rightStyle, new StringBuilder().append("＜").append(dayTotal).append("＞")
            .toString());

        // Has the same layout as printAllTotal but with the day-total label; it is reached for the
        // last row of a run of kind "2" rows.
        if (Util.isNullOrEmpty(Util.avoidNull(lstRow.get(13)))) {
            // nullの時は現地通貨として集計処理する
            jcPageTable.printToCell(nRow, 6, centerStyle, Util.avoidNull(strKeyCurrValue));
            jcPageTable.printToCell(nRow, 7, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(lstRow.get(15)),
                decKeta0));

            row++;
        } else if (!Util.isNullOrEmpty(Util.avoidNull(lstRow.get(13)))
            && !Util.avoidNull(strKeyCurrValue).equals(Util.avoidNull(lstRow.get(13)))) {
            // 支払月額通貨
            jcPageTable.printToCell(nRow, 6, centerStyle, Util.avoidNull(lstRow.get(13)));
            // 支払月額
            jcPageTable.printToCell(nRow, 7, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(lstRow.get(14)),
                decKetaMesai));

            row++;
        }
        setRowHeight(nRow);
    }

    /**
     * 支払先計
     * 
     * @param nRow
     * @param lstRow
     */
    private void printPayeeTotal(int nRow, List lstRow) {

        // 支払先小計
        jcPageTable.printToCell(nRow, 5, rightStyle, new StringBuilder().append("＜").append(payeeTotal).append("＞")
            .toString());

        // Has the same layout, with the payee-total label. The only caller is setRow with kind 1,
        // and writeRow sends kind "1" rows in the key currency to printCurrPayment instead, so one
        // of these two branches prints.
        if (Util.isNullOrEmpty(Util.avoidNull(lstRow.get(13)))) {
            // nullの時は現地通貨として集計処理する
            jcPageTable.printToCell(nRow, 6, centerStyle, Util.avoidNull(strKeyCurrValue));
            jcPageTable.printToCell(nRow, 7, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(lstRow.get(15)),
                decKeta0));

            row++;
        } else if (!Util.isNullOrEmpty(Util.avoidNull(lstRow.get(13)))
            && !Util.avoidNull(strKeyCurrValue).equals(Util.avoidNull(lstRow.get(13)))) {
            // 支払月額通貨
            jcPageTable.printToCell(nRow, 6, centerStyle, Util.avoidNull(lstRow.get(13)));
            // 支払月額
            jcPageTable.printToCell(nRow, 7, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(lstRow.get(14)),
                decKetaMesai));

            row++;
        }
        setRowHeight(nRow);

    }

    /**
     * キーが変わっているかを判断する
     * 
     * @param row
     * @param count
     * @return boolean
     */

    private boolean isChanged(List row, int count) {

        // The parameter row here is the whole data list and count is an index into it. The result
        // is true for the last row, or when the next row has a different column 26 kind. Example:
        // with kinds "2", "2", "3", count 0 gives false, count 1 gives true (the next kind is
        // "3"), and count 2 gives true as the last row.
        List lstCurrent = (List) row.get(count);

        if (count != row.size() - 1) {
            List lstNext = (List) row.get(count + 1);

            return !Util.avoidNull(lstCurrent.get(26)).equals(Util.avoidNull(lstNext.get(26)));
        }
        return true;
    }

    /**
     * 置行
     * 
     * @param nRow
     * @param datas
     * @param row
     * @param lstRow
     * @param object
     */
    private void setRow(int nRow, List datas, int row, List lstRow, int object) {

        // 次行位置が同じかを判断する。
        if (isChanged(datas, row)) {
            // 現行グループが終了の場合
            switch (object) {

                // 支払先小計
                case 1:
                    // End of a group: the labelled total for the kind is written on this line,
                    // next to the group's last amount. Inside setRow the parameter row is the data
                    // index and hides the line-counter field of the same name. Example: three
                    // consecutive kind "2" rows in different currencies print two unlabelled lines
                    // through printPayment, then printDayTotal adds the label on the third.
                    printPayeeTotal(nRow, lstRow);
                    break;
                // 日計
                case 2:
                    printDayTotal(nRow, lstRow);
                    break;
                // 総計
                case 3:
                    printAllTotal(nRow, lstRow);
                    break;
            }

        } else {
            // 数量、金額を設置する
            printPayment(nRow, lstRow);
        }
    }
}
