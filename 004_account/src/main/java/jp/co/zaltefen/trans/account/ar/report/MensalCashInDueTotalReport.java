/*
 * Lays out a monthly cash-in due summary report, page by page, with the JClass page API, from a
 * list of rows grouped by department. createDocument walks the rows once. Each row becomes a
 * two-line block in an 11-column detail table, with foreign-currency amounts on top and
 * key-currency amounts below, and its amounts are added to running per-department and report-wide
 * totals. A department change writes that department's subtotal and starts a new page. A full page
 * of 32 detail lines also starts one, and each new page gets a title block and a fresh detail
 * table with month headings. After the last row, the last department subtotal and the grand total
 * are written; the setters must be called before createDocument, since the title and headings read
 * those fields.
 */
package jp.co.zaltefen.trans.account.ar.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.ar.entity.T_AR0060Dto;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 月次入金予定集計表レポート出力クラス
 */
public class MensalCashInDueTotalReport extends ReportLayout {

    // 最大行数
    private int maxCount = 32;

    // 用紙
    private JCPageTable jcPageTable = null;

    /**
     * Text flow over the inherited document, created at the start of createDocument. The report
     * title and every finished page table are printed through it, and newPage on it starts each
     * following page.
     */
    private JCFlow flow = null;

    // テキスト設定
    private JCTextStyle currentStyle = createCurrentStyle();

    /**
     * Title-block styles at size 8. The centered one also prints the ':' separators between labels
     * and values.
     */
    private JCTextStyle centerStyle = createCenterStyle(8);

    private JCTextStyle leftStyle = createLeftStyle(8);

    private JCTextStyle rightStyle = createRightStyle(8);

    // 詳細 設定
    private JCTextStyle centerDetailStyle = createCenterStyle(7);

    /**
     * Prints the customer code and cut name in column 0 of each block.
     */
    private JCTextStyle leftDetailStyle = createLeftStyle(7);

    /**
     * Right-aligned detail style used for every amount column, 2 to 10, on data, subtotal and
     * total lines.
     */
    private JCTextStyle rightDetailStyle = createRightStyle(7);

    /**
     * Style for the column headings in the header row of the detail table.
     */
    private JCTextStyle columnStyle = createColumnStyle(8);

    /**
     * Applied to every border of the title table so that its grid is not drawn.
     */
    private JCDrawStyle nonLineStyle = createNonLineStyle();

    /**
     * Used only for the outer edges of the detail table and the line under its header row.
     */
    private JCDrawStyle boldLineStyle = createBoldLineStyle();

    // 文言
    private String title = getWord("C02661"); // 月次入金予定集計表

    private String strNow = getWord("C01784"); // 現在

    private String strOrgCode = getWord("C00335"); // 組織コード

    private String strDept = getWord("C01507"); // 部門

    private String strSuboDept = getWord("C00904"); // 下位部門

    private String includeLabel = getWord("C00461"); // 含む

    private String notIncludeLabel = getWord("C00460"); // 含まない

    private String strUpdateKbn = getWord("C01069"); // 更新区分

    /**
     * Labels for the four right-hand title lines: page, processing date, time and key currency.
     */
    private String strPage = getWord("C01585"); // ﾍﾟｰｼﾞ

    private String strProDay = getWord("C00902"); // 処理日

    private String strTime = getWord("C00903"); // 時刻

    private String strKeyCurr = getWord("C00907"); // 基軸通貨

    private String strTriName = getWord("C00408"); // 取引先

    private String strCurrency = getWord("C00371"); // 通貨

    /**
     * Heading of detail column 2, which holds the value1 and value2 amounts.
     */
    private String strKijjitu = getWord("C02510"); // 基準日

    /**
     * Heading of detail column 10, the per-line total.
     */
    private String strHeji = getWord("C00165"); // 計

    /**
     * Heading of detail column 9, which follows the six month columns.
     */
    private String strYijiang = getWord("C02511"); // 以降

    private String strDepKei = getWord("C02506"); // 部門計

    private String strGouKei = getWord("C01787"); // 合計

    /**
     * Opening and closing brackets wrapped around the subtotal and grand-total labels in column 0.
     */
    private String strLeft = getWord("C01533"); // （

    private String strRight = getWord("C01534"); // ）

    /**
     * Register, approve and update words joined into the update category value of the title;
     * register and approve appear only when their flags are set.
     */
    private String registLabel = getWord("C01258"); // 登録

    private String approveLabel = getWord("C01168"); // 承認

    private String updateLabel = getWord("C00169"); // 更新

    // 受取
    private String orgCode = "";

    /**
     * Company name printed in the top-left cell of each title block.
     */
    private String cmpName = "";

    /**
     * Set from each row and compared with the next row's code to detect a department change. The
     * title prints it with depName, so a page started for a subtotal still shows the department
     * being totalled.
     */
    private String depCode = "";

    private String depName = "";

    /**
     * Base month text. makeDetailTable reads characters 5 and 6 as the month number, so it must be
     * set, at least 7 characters long, before createDocument.
     */
    private String strMonth;

    /**
     * Chooses between the include and not-include words on the subordinate department line of the
     * title.
     */
    private boolean isIncDownDept;

    /**
     * Together with isIncludeApprove, decides which words come before the update word in the
     * update category line.
     */
    private boolean isIncludeEntry = false;

    private boolean isIncludeApprove = false;

    /**
     * Processing date and time text, printed as given on the right side of each title block.
     */
    private String processDate = "";

    private String time = "";

    /**
     * Key currency code. Rows in this currency leave their foreign line blank and are kept out of
     * the per-currency totals; the code also labels every key-currency line.
     */
    private String keyCurr = "";

    /**
     * Decimal places used to truncate and format key-currency amounts. Foreign amounts use each
     * row's own digit count instead.
     */
    private int digit = 0;

    /**
     * Next free line index in the current detail table. It is compared with maxCount (32) to
     * decide page breaks, reset to 0 when a following page is started, advanced by 2 per block and
     * by the number of lines a subtotal takes.
     */
    private int row = 0;

    /**
     * One T_AR0060Dto per foreign currency met in the current department, in order of first
     * appearance. It is replaced by an empty list after each department subtotal is written.
     */
    private List<Object> depKeiForeign = new ArrayList<Object>();

    /**
     * Running key-currency totals of the current department. Its amount fields stay null until the
     * first block is added, then hold sums.
     */
    private T_AR0060Dto depKeiBase = new T_AR0060Dto();

    /**
     * Same roles as depKeiForeign and depKeiBase, but summed over the whole report and written
     * once at the end.
     */
    private List<Object> gouKeiForeign = new ArrayList<Object>();

    private T_AR0060Dto gouKeiBase = new T_AR0060Dto();

    /** 取引先 文字数制限 */
    public static final int CUT_STRING_LENGTH = 13;

    /**
     * True when the current row has the same customer code as the previous row. It is forced to
     * false after a department change or a page break, so the first block on each page shows its
     * customer.
     */
    private boolean codeDuplFlg = false;

    /**
     * コンストラクタ
     * 
     * @param lang 言語
     * @param isDirect
     * @throws TException
     */
    public MensalCashInDueTotalReport(String lang, boolean isDirect) throws TException {
        // Field initializers, including the getWord lookups and the style factories, run only
        // after this call returns, because Java runs them after the superclass constructor.
        super(lang, isDirect);
    }

    /**
     * ドキュメントを生成する
     * 
     * @param lstResult ドキュメント情報
     * @throws TException
     */
    public void createDocument(List lstResult) throws TException {

        // An EndOfFrameException raised anywhere while laying out pages is caught below and
        // rethrown as TException.
        try {
            // The flow must exist before the first makeNextPage, which prints the title through
            // it.
            this.flow = new JCFlow(document);
            // Holds the previous row's customer code for the duplicate check.
            String triCode = "";// コードの重複チェック用

            // Each element is itself a List. Index 0 is the department code, 1 the department
            // name, 2 the customer code, 3 the customer name, 4 to 11 key-currency amounts, 12 to
            // 19 foreign amounts, 20 the currency code and 21 the foreign decimal places.
            for (int i = 0; i < lstResult.size(); i++) {
                List lstRow = (List) lstResult.get(i);

                // 部門が変わるかチェック
                boolean isEnter = !Util.avoidNull(lstRow.get(0)).equals(depCode);
                // コードが重複するかチェック
                codeDuplFlg = Util.avoidNull(lstRow.get(2)).equals(triCode);

                // 部門が変わったら部門計を追加する
                if (i > 0 && isEnter) {
                    // The subtotal is written before depCode and depName are updated, so if it
                    // forces a new page, that page's title still shows the department being
                    // totalled. It also clears the department accumulators before the new
                    // department's first row is added.
                    writeDepKeiRow();
                    // The new department starts on a fresh page, where its first customer must be
                    // shown.
                    codeDuplFlg = false;
                }

                // Stored only after the subtotal step above, which needs the old department
                // values.
                depCode = Util.avoidNull(lstRow.get(0));
                depName = Util.avoidNull(lstRow.get(1));
                triCode = Util.avoidNull(lstRow.get(2));

                // 部門が変わるか残り行数が足りなければページ起こしする
                if (isEnter || maxCount - row < 2) {
                    // A block needs 2 lines. With maxCount 32, a block still fits at row 30 (32 -
                    // 30 = 2), but at row 32 the check 0 < 2 starts a new page. On the first page
                    // jcPageTable is still null, so makeNextPage only builds the tables without
                    // printing anything.
                    makeNextPage();
                    // The first block on a new page shows its customer even when it repeats the
                    // previous block's customer.
                    codeDuplFlg = false;
                }

                // 1ブロックを出力
                writeRow(lstRow, codeDuplFlg);
                // writeRow filled lines row and row + 1.
                row += 2;
            }

            // 部門計を追加する
            writeDepKeiRow();
            // 合計を追加する
            writeGouKeiRow();
            // The last detail table is printed only here. Earlier tables are printed by
            // makeNextPage before each page break.
            flow.print(jcPageTable);

        } catch (EndOfFrameException e) {
            // The library exception is passed as the only message argument.
            throw new TException("W00112", new Object[] { e });
        }
    }

    /**
     * 次ページを起こす
     * 
     * @throws EndOfFrameException
     */
    private void makeNextPage() throws EndOfFrameException {
        // Null only before the first page, when there is no table to print yet.
        if (jcPageTable != null) {
            flow.print(jcPageTable);
            flow.newPage();
            row = 0;
        }

        // Title first, then the detail table. makeDetailTable then replaces the title table in
        // jcPageTable, so the following rows go into the detail table.
        makePageTitle();
        makeDetailTable();
    }

    /**
     * ページのタイトル部分を出力
     */
    private void makePageTitle() {

        // 固定テキストをセットする
        currentStyle.setUnderlining(2);
        flow.setCurrentTextStyle(currentStyle);

        // The report title is printed straight into the flow with the underlined style, above the
        // title table.
        flow.print(title);

        // Title grid of 100 columns, each 0.272 cm wide. Cells are merged below into label, colon
        // and value areas, and the right side uses columns 82 to 99.
        jcPageTable = new JCPageTable(document, 100, new JCUnit.Measure(JCUnit.CM, 0.272));

        // 1行目
        jcPageTable.spanCells(0, 0, 1, 50);// 会社名

        // タイトルの行
        jcPageTable.spanCells(1, 25, 1, 50);// 基準月・現在

        // 2行目
        jcPageTable.spanCells(2, 0, 1, 6);// 0-5列に「組織コード」タイトル
        // The 1-column cells at column 6 hold the ':' separators.
        jcPageTable.spanCells(2, 6, 1, 1);
        jcPageTable.spanCells(2, 7, 1, 60);// 組織コードを出力

        // 3行目
        jcPageTable.spanCells(3, 0, 1, 6);// 0-5列に「部門」タイトル
        jcPageTable.spanCells(3, 6, 1, 1);
        jcPageTable.spanCells(3, 7, 1, 60);// 部門コード・部門名称を出力

        // 4行目
        jcPageTable.spanCells(4, 0, 1, 6);// 0-5列に「下位部門」タイトル
        jcPageTable.spanCells(4, 6, 1, 1);
        jcPageTable.spanCells(4, 7, 1, 7);// 含む・含まないを出力

        // The update category label, colon and value share row 4 with the subordinate department
        // line, starting at column 14.
        jcPageTable.spanCells(4, 14, 1, 6);// 「更新区分」タイトル
        jcPageTable.spanCells(4, 20, 1, 1);
        jcPageTable.spanCells(4, 21, 1, 13);// 更新区分を出力
        jcPageTable.spanCells(4, 34, 1, 1);
        jcPageTable.spanCells(4, 35, 1, 10);
        jcPageTable.spanCells(4, 45, 1, 5);
        jcPageTable.spanCells(4, 50, 1, 1);
        jcPageTable.spanCells(4, 51, 1, 20);

        // 右側 2-5行目
        jcPageTable.spanCells(1, 82, 1, 10);// page等の表題を出力
        jcPageTable.spanCells(1, 92, 1, 1);
        jcPageTable.spanCells(1, 93, 1, 7);// ページ

        jcPageTable.spanCells(2, 82, 1, 10);
        jcPageTable.spanCells(2, 92, 1, 1);
        jcPageTable.spanCells(2, 93, 1, 7);// 処理日

        jcPageTable.spanCells(3, 82, 1, 10);
        jcPageTable.spanCells(3, 92, 1, 1);
        jcPageTable.spanCells(3, 93, 1, 7);// 現在時刻

        jcPageTable.spanCells(4, 82, 1, 10);
        jcPageTable.spanCells(4, 92, 1, 1);
        jcPageTable.spanCells(4, 93, 1, 7);// 基軸通貨

        // 会社名、組織コード等を左寄せとして出力する
        jcPageTable.getCell(0, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        jcPageTable.getCell(1, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        jcPageTable.getCell(2, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        jcPageTable.getCell(3, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        jcPageTable.getCell(4, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));

        // テキストをセットする
        jcPageTable.printToCell(0, 0, leftStyle, cmpName);
        // Base month and the 'now' word in brackets, centered over columns 25 to 74 of row 1.
        jcPageTable.printToCell(1, 25, centerStyle, "（ " + strMonth + " " + strNow + " ）");

        jcPageTable.printToCell(2, 0, leftStyle, StringUtil.leftBX(strOrgCode, 11));
        jcPageTable.printToCell(2, 6, centerStyle, ":");
        jcPageTable.printToCell(2, 7, leftStyle, orgCode);

        jcPageTable.printToCell(3, 0, leftStyle, StringUtil.leftBX(strDept, 11));
        jcPageTable.printToCell(3, 6, centerStyle, ":");
        // Uses depCode and depName as they stand when the page is started, which is why
        // createDocument writes a subtotal before replacing them.
        jcPageTable.printToCell(3, 7, leftStyle, depCode + " " + depName);

        // 下位部門を含むかどうかを出力する
        String include = isIncDownDept ? includeLabel : notIncludeLabel;
        jcPageTable.printToCell(4, 0, leftStyle, StringUtil.leftBX(strSuboDept, 11));
        jcPageTable.printToCell(4, 6, centerStyle, ":");
        jcPageTable.printToCell(4, 7, leftStyle, include);

        // With both flags set, the value reads the register, approve and update words separated by
        // spaces. With neither set, it reads only the update word.
        String entry = isIncludeEntry ? registLabel + " " : "";
        String approve = isIncludeApprove ? approveLabel + " " : "";

        jcPageTable.printToCell(4, 14, leftStyle, StringUtil.leftBX(strUpdateKbn, 10));
        jcPageTable.printToCell(4, 20, centerStyle, ":");
        jcPageTable.printToCell(4, 21, leftStyle, entry + approve + updateLabel);

        // 右側の部分を出力する
        jcPageTable.printToCell(1, 82, rightStyle, strPage);
        jcPageTable.printToCell(1, 92, centerStyle, ":");
        // The page number comes from the document's page count at the time the title is built,
        // which makeNextPage does after starting the new page.
        jcPageTable.printToCell(1, 93, rightStyle, String.valueOf(document.getPageCount()));

        jcPageTable.printToCell(2, 82, rightStyle, strProDay);
        jcPageTable.printToCell(2, 92, centerStyle, ":");
        jcPageTable.printToCell(2, 93, rightStyle, processDate);

        jcPageTable.printToCell(3, 82, rightStyle, strTime);
        jcPageTable.printToCell(3, 92, centerStyle, ":");
        jcPageTable.printToCell(3, 93, rightStyle, time);

        jcPageTable.printToCell(4, 82, rightStyle, strKeyCurr);
        jcPageTable.printToCell(4, 92, centerStyle, ":");
        jcPageTable.printToCell(4, 93, rightStyle, keyCurr);

        // すべての枠を非表示
        jcPageTable.setAllBorders(nonLineStyle);

        // The title table is printed now. jcPageTable is then reassigned by makeDetailTable, so
        // only the detail table is printed at the next page break.
        flow.print(jcPageTable);

    }

    /**
     * データ部のテーブルを出力
     * 
     * @throws EndOfFrameException
     */
    private void makeDetailTable() throws EndOfFrameException {

        // 11 columns: customer, currency, the base date amount, six month columns, the column
        // after them and the line total.
        jcPageTable = new JCPageTable(document, 11, new JCUnit.Measure(JCUnit.CM, 2.51));
        // 列幅
        jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 3.4));
        // Narrow column 1 holds only a currency code.
        jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 0.8));
        jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 2.6));
        jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 2.6));
        jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 2.6));
        jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2.6));
        jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 2.6));
        jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 2.6));
        jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 2.6));
        jcPageTable.setColumnWidth(9, new JCUnit.Measure(JCUnit.CM, 2.6));
        jcPageTable.setColumnWidth(10, new JCUnit.Measure(JCUnit.CM, 2.6));

        // Bold lines only around the outer edges and under the header row.
        jcPageTable.setEdgeBorders(boldLineStyle);
        jcPageTable.setHeaderBorder(boldLineStyle);

        // Header row of the detail table. Its cells get the column headings below.
        JCPageTable header = jcPageTable.createHeaders();
        JCFrame frame = null;

        // 列見出し部繰り返し
        frame = header.getCellFrame(0, 0);// 繰り返し：取引先
        frame.print(columnStyle, strTriName);
        frame = header.getCellFrame(0, 1);// 繰り返し：通貨
        frame.print(columnStyle, strCurrency);
        frame = header.getCellFrame(0, 2);// 繰り返し：基準日
        frame.print(columnStyle, strKijjitu);

        // 基準月の翌月から6か月分の見出しを出力する
        int month = Util.avoidNullAsInt(strMonth.substring(5, 7));

        // The base month comes from characters 5 and 6 of strMonth. It is incremented before each
        // column and wraps from 12 to 1, so a base month of 11 gives columns 3 to 8 the words for
        // months 12, 1, 2, 3, 4 and 5.
        for (int i = 3; i <= 8; i++) {
            month = (++month > 12 ? 1 : month);
            frame = header.getCellFrame(0, i);
            switch (month) {
                case 1:
                    frame.print(columnStyle, getWord("C03406")); // 一月
                    break;
                case 2:
                    frame.print(columnStyle, getWord("C03407")); // 二月
                    break;
                case 3:
                    frame.print(columnStyle, getWord("C03408")); // 三月
                    break;
                case 4:
                    frame.print(columnStyle, getWord("C03409")); // 四月
                    break;
                case 5:
                    frame.print(columnStyle, getWord("C03410")); // 五月
                    break;
                case 6:
                    frame.print(columnStyle, getWord("C03411")); // 六月
                    break;
                case 7:
                    frame.print(columnStyle, getWord("C03412")); // 七月
                    break;
                case 8:
                    frame.print(columnStyle, getWord("C03413")); // 八月
                    break;
                case 9:
                    frame.print(columnStyle, getWord("C03414")); // 九月
                    break;
                case 10:
                    frame.print(columnStyle, getWord("C03415")); // 十月
                    break;
                case 11:
                    frame.print(columnStyle, getWord("C03416")); // 十一月
                    break;
                case 12:
                    frame.print(columnStyle, getWord("C03417")); // 十二月
                    break;
                default:
                    // Any value outside 1 to 12 leaves the heading blank.
                    frame.print(columnStyle, "");
                    break;
            }

        }

        // Column 9 follows the six month columns; column 10 holds the line total.
        frame = header.getCellFrame(0, 9);// 繰り返し：以降
        frame.print(columnStyle, strYijiang);
        frame = header.getCellFrame(0, 10);// 繰り返し：計
        frame.print(columnStyle, strHeji);

    }

    /**
     * 1明細を出力する
     * 
     * @param lstRow レコード情報
     * @param codeDupl 取引先が直前の明細と同じ場合trueを設定する
     */
    private void writeRow(List lstRow, boolean codeDupl) {

        // 通貨
        String curCode = Util.avoidNull(lstRow.get(20));
        // Decimal places of the row's own currency, used to truncate and format its foreign
        // amounts.
        int digitForeign = Util.avoidNullAsInt(lstRow.get(21));

        // 各月の金額情報を抽出
        BigDecimal value1 = DecimalUtil.truncateNum(new BigDecimal(Util.avoidNull(lstRow.get(12))), digitForeign);

        // Odd-numbered values are foreign amounts from indexes 12 to 19, truncated to digitForeign
        // places. Even-numbered values are key-currency amounts from indexes 4 to 11, truncated to
        // digit places, and each odd/even pair fills one column. Each of these entries must be
        // text that BigDecimal can parse.
        BigDecimal value2 = DecimalUtil.truncateNum(new BigDecimal(Util.avoidNull(lstRow.get(4))), digit);

        BigDecimal value3 = DecimalUtil.truncateNum(new BigDecimal(Util.avoidNull(lstRow.get(13))), digitForeign);

        BigDecimal value4 = DecimalUtil.truncateNum(new BigDecimal(Util.avoidNull(lstRow.get(5))), digit);

        BigDecimal value5 = DecimalUtil.truncateNum(new BigDecimal(Util.avoidNull(lstRow.get(14))), digitForeign);

        BigDecimal value6 = DecimalUtil.truncateNum(new BigDecimal(Util.avoidNull(lstRow.get(6))), digit);

        BigDecimal value7 = DecimalUtil.truncateNum(new BigDecimal(Util.avoidNull(lstRow.get(15))), digitForeign);

        BigDecimal value8 = DecimalUtil.truncateNum(new BigDecimal(Util.avoidNull(lstRow.get(7))), digit);

        BigDecimal value9 = DecimalUtil.truncateNum(new BigDecimal(Util.avoidNull(lstRow.get(16))), digitForeign);

        BigDecimal value10 = DecimalUtil.truncateNum(new BigDecimal(Util.avoidNull(lstRow.get(8))), digit);

        BigDecimal value11 = DecimalUtil.truncateNum(new BigDecimal(Util.avoidNull(lstRow.get(17))), digitForeign);

        BigDecimal value12 = DecimalUtil.truncateNum(new BigDecimal(Util.avoidNull(lstRow.get(9))), digit);

        BigDecimal value13 = DecimalUtil.truncateNum(new BigDecimal(Util.avoidNull(lstRow.get(18))), digitForeign);

        BigDecimal value14 = DecimalUtil.truncateNum(new BigDecimal(Util.avoidNull(lstRow.get(10))), digit);

        BigDecimal value15 = DecimalUtil.truncateNum(new BigDecimal(Util.avoidNull(lstRow.get(19))), digitForeign);

        BigDecimal value16 = DecimalUtil.truncateNum(new BigDecimal(Util.avoidNull(lstRow.get(11))), digit);

        BigDecimal value17 = value1.add(value3).add(value5).add(value7).add(value9).add(value11).add(value13).add(
            value15);
        // value17 and value18 sum the eight already-truncated foreign and key-currency values, so
        // the line totals are built from the truncated figures, not the raw ones.
        BigDecimal value18 = value2.add(value4).add(value6).add(value8).add(value10).add(value12).add(value14).add(
            value16);

        String strTriCode = Util.avoidNull(lstRow.get(2));
        // The name is cut to the first CUT_STRING_LENGTH (13) characters to fit column 0.
        String strTriCutName = cutString(Util.avoidNull(lstRow.get(3)), CUT_STRING_LENGTH);

        // 取引先重複に従い対象情報を設定
        if (codeDupl) {
            // A repeated customer prints a blank code and name, so consecutive blocks of the same
            // customer read as one group.
            strTriCode = "";
            strTriCutName = "";
        }

        // The block occupies lines row and row + 1; createDocument advances row afterwards.
        int line = row;

        jcPageTable.printToCell(line, 0, leftDetailStyle, strTriCode);
        // Removing the line under the code cell joins the code and name into one visual cell.
        jcPageTable.getCell(line, 0).setBottomBorderStyle(JCDrawStyle.BLANK);
        jcPageTable.printToCell(line + 1, 0, leftDetailStyle, strTriCutName);

        // The top line holds the row's currency and its foreign amounts and is left blank when the
        // row is already in the key currency. The bottom line holds the key currency and the
        // key-currency amounts.
        jcPageTable.printToCell(line, 1, centerDetailStyle, curCode.equals(keyCurr) ? "" : curCode); // 通貨
        jcPageTable.printToCell(line + 1, 1, centerDetailStyle, keyCurr);
        // When the row's currency equals keyCurr, every top-line amount cell is empty and only the
        // bottom line shows figures.
        jcPageTable.printToCell(line, 2, rightDetailStyle, curCode.equals(keyCurr) ? "" : NumberFormatUtil
            .formatNumber(value1.doubleValue(), digitForeign));// 当月以前の外貨
        jcPageTable.printToCell(line + 1, 2, rightDetailStyle, NumberFormatUtil.formatNumber(value2.doubleValue(),
            digit));
        jcPageTable.printToCell(line, 3, rightDetailStyle, curCode.equals(keyCurr) ? "" : NumberFormatUtil
            .formatNumber(value3.doubleValue(), digitForeign));
        jcPageTable.printToCell(line + 1, 3, rightDetailStyle, NumberFormatUtil.formatNumber(value4.doubleValue(),
            digit));
        jcPageTable.printToCell(line, 4, rightDetailStyle, curCode.equals(keyCurr) ? "" : NumberFormatUtil
            .formatNumber(value5.doubleValue(), digitForeign));
        jcPageTable.printToCell(line + 1, 4, rightDetailStyle, NumberFormatUtil.formatNumber(value6.doubleValue(),
            digit));
        jcPageTable.printToCell(line, 5, rightDetailStyle, curCode.equals(keyCurr) ? "" : NumberFormatUtil
            .formatNumber(value7.doubleValue(), digitForeign));
        jcPageTable.printToCell(line + 1, 5, rightDetailStyle, NumberFormatUtil.formatNumber(value8.doubleValue(),
            digit));
        jcPageTable.printToCell(line, 6, rightDetailStyle, curCode.equals(keyCurr) ? "" : NumberFormatUtil
            .formatNumber(value9.doubleValue(), digitForeign));
        jcPageTable.printToCell(line + 1, 6, rightDetailStyle, NumberFormatUtil.formatNumber(value10.doubleValue(),
            digit));
        jcPageTable.printToCell(line, 7, rightDetailStyle, curCode.equals(keyCurr) ? "" : NumberFormatUtil
            .formatNumber(value11.doubleValue(), digitForeign));
        jcPageTable.printToCell(line + 1, 7, rightDetailStyle, NumberFormatUtil.formatNumber(value12.doubleValue(),
            digit));
        jcPageTable.printToCell(line, 8, rightDetailStyle, curCode.equals(keyCurr) ? "" : NumberFormatUtil
            .formatNumber(value13.doubleValue(), digitForeign));
        jcPageTable.printToCell(line + 1, 8, rightDetailStyle, NumberFormatUtil.formatNumber(value14.doubleValue(),
            digit));
        jcPageTable.printToCell(line, 9, rightDetailStyle, curCode.equals(keyCurr) ? "" : NumberFormatUtil
            .formatNumber(value15.doubleValue(), digitForeign));
        jcPageTable.printToCell(line + 1, 9, rightDetailStyle, NumberFormatUtil.formatNumber(value16.doubleValue(),
            digit));
        jcPageTable.printToCell(line, 10, rightDetailStyle, curCode.equals(keyCurr) ? "" : NumberFormatUtil
            .formatNumber(value17.doubleValue(), digitForeign));
        jcPageTable.printToCell(line + 1, 10, rightDetailStyle, NumberFormatUtil.formatNumber(value18.doubleValue(),
            digit));

        // 部門計/合計用データを作成する
        getDepKeiData(curCode, value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11,
            value12, value13, value14, value15, value16, digitForeign);
        // Both accumulators receive the same BigDecimal objects. Because BigDecimal is immutable
        // and add returns a new value, the department totals and grand totals cannot affect each
        // other.
        getGouKeiData(curCode, value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11,
            value12, value13, value14, value15, value16, digitForeign);
    }

    /**
     * 部門計を計算する
     * 
     * @param curCode 通貨コード
     * @param value1 当月以前の外貨
     * @param value2 当月以前の現地
     * @param value3 翌月の外貨
     * @param value4 翌月の現地
     * @param value5 翌々月の外貨
     * @param value6 翌々月の現地
     * @param value7 3か月後の外貨
     * @param value8 3か月後の現地
     * @param value9 4か月後の外貨
     * @param value10 4か月後の現地
     * @param value11 5か月後の外貨
     * @param value12 5か月後の現地
     * @param value13 6か月後の外貨
     * @param value14 6か月後の現地
     * @param value15 以降の外貨
     * @param value16 以降の現地
     * @param digitForeign 外貨小数点以下桁数
     */
    private void getDepKeiData(String curCode, BigDecimal value1, BigDecimal value2, BigDecimal value3,
            BigDecimal value4, BigDecimal value5, BigDecimal value6, BigDecimal value7, BigDecimal value8,
            BigDecimal value9, BigDecimal value10, BigDecimal value11, BigDecimal value12, BigDecimal value13,
            BigDecimal value14, BigDecimal value15, BigDecimal value16, int digitForeign) {

        // Stays true unless a matching foreign-currency entry is found and updated.
        boolean depKeiForeignFlg = true;

        // Linear search by currency code. Entries are added only when no match exists, so the list
        // holds at most one entry per currency.
        for (int i = 0; i < depKeiForeign.size(); i++) {
            T_AR0060Dto dtoOld = (T_AR0060Dto) depKeiForeign.get(i);
            // 同じ通貨ならば計算する
            if (curCode.equals(dtoOld.getCURCODE())) {
                // Key-currency rows are kept out of the per-currency list; their amounts go only
                // into depKeiBase.
                if (!curCode.equals(keyCurr)) {
                    depKeiForeignFlg = false;
                    // 各月の金額を計算する
                    dtoOld.setKIJITU_KIN_C(dtoOld.getKIJITU_KIN_C().add(value1));
                    dtoOld.setMONTH1_KIN_C(dtoOld.getMONTH1_KIN_C().add(value3));
                    dtoOld.setMONTH2_KIN_C(dtoOld.getMONTH2_KIN_C().add(value5));
                    dtoOld.setMONTH3_KIN_C(dtoOld.getMONTH3_KIN_C().add(value7));
                    dtoOld.setMONTH4_KIN_C(dtoOld.getMONTH4_KIN_C().add(value9));
                    dtoOld.setMONTH5_KIN_C(dtoOld.getMONTH5_KIN_C().add(value11));
                    dtoOld.setMONTH6_KIN_C(dtoOld.getMONTH6_KIN_C().add(value13));
                    dtoOld.setIKOU_KIN_C(dtoOld.getIKOU_KIN_C().add(value15));
                }
                // A matching currency ends the search.
                break;
            }
        }

        // 検索結果が存在しない場合は、新規処理する
        if (depKeiForeignFlg && !curCode.equals(keyCurr)) {
            // First row of a currency in this department. The entry starts from this row's values
            // and keeps its digitForeign for formatting the subtotal line.
            T_AR0060Dto dtoNew = new T_AR0060Dto();
            dtoNew.setCURCODE(curCode);
            dtoNew.setKIJITU_KIN_C(value1);
            dtoNew.setMONTH1_KIN_C(value3);
            dtoNew.setMONTH2_KIN_C(value5);
            dtoNew.setMONTH3_KIN_C(value7);
            dtoNew.setMONTH4_KIN_C(value9);
            dtoNew.setMONTH5_KIN_C(value11);
            dtoNew.setMONTH6_KIN_C(value13);
            dtoNew.setIKOU_KIN_C(value15);
            dtoNew.setDIGIT_FOREIGN(digitForeign);
            depKeiForeign.add(dtoNew);
        }

        // Key-currency totals take every row, including key-currency rows, and a null field counts
        // as zero. For example, 100 and then 250 in the base date column give 350.
        depKeiBase.setKIJITU_KIN((depKeiBase.getKIJITU_KIN() == null ? new BigDecimal(0) : depKeiBase.getKIJITU_KIN())
            .add(value2));
        depKeiBase.setMONTH1_KIN((depKeiBase.getMONTH1_KIN() == null ? new BigDecimal(0) : depKeiBase.getMONTH1_KIN())
            .add(value4));
        depKeiBase.setMONTH2_KIN((depKeiBase.getMONTH2_KIN() == null ? new BigDecimal(0) : depKeiBase.getMONTH2_KIN())
            .add(value6));
        depKeiBase.setMONTH3_KIN((depKeiBase.getMONTH3_KIN() == null ? new BigDecimal(0) : depKeiBase.getMONTH3_KIN())
            .add(value8));
        depKeiBase.setMONTH4_KIN((depKeiBase.getMONTH4_KIN() == null ? new BigDecimal(0) : depKeiBase.getMONTH4_KIN())
            .add(value10));
        depKeiBase.setMONTH5_KIN((depKeiBase.getMONTH5_KIN() == null ? new BigDecimal(0) : depKeiBase.getMONTH5_KIN())
            .add(value12));
        depKeiBase.setMONTH6_KIN((depKeiBase.getMONTH6_KIN() == null ? new BigDecimal(0) : depKeiBase.getMONTH6_KIN())
            .add(value14));
        depKeiBase.setIKOU_KIN((depKeiBase.getIKOU_KIN() == null ? new BigDecimal(0) : depKeiBase.getIKOU_KIN()).add(
            value16));
    }

    /**
     * 合計を計算する
     * 
     * @param curCode 通貨コード
     * @param value1 当月以前の外貨
     * @param value2 当月以前の現地
     * @param value3 翌月の外貨
     * @param value4 翌月の現地
     * @param value5 翌々月の外貨
     * @param value6 翌々月の現地
     * @param value7 3か月後の外貨
     * @param value8 3か月後の現地
     * @param value9 4か月後の外貨
     * @param value10 4か月後の現地
     * @param value11 5か月後の外貨
     * @param value12 5か月後の現地
     * @param value13 6か月後の外貨
     * @param value14 6か月後の現地
     * @param value15 以降の外貨
     * @param value16 以降の現地
     * @param digitForeign 外貨小数点以下桁数
     */
    private void getGouKeiData(String curCode, BigDecimal value1, BigDecimal value2, BigDecimal value3,
            BigDecimal value4, BigDecimal value5, BigDecimal value6, BigDecimal value7, BigDecimal value8,
            BigDecimal value9, BigDecimal value10, BigDecimal value11, BigDecimal value12, BigDecimal value13,
            BigDecimal value14, BigDecimal value15, BigDecimal value16, int digitForeign) {

        // Same logic as getDepKeiData, but over gouKeiForeign and gouKeiBase. These are not reset
        // between departments, so each currency entry collects all departments.
        boolean gouKeiForeignFlg = true;

        for (int i = 0; i < gouKeiForeign.size(); i++) {
            T_AR0060Dto dtoOld = (T_AR0060Dto) gouKeiForeign.get(i);
            // 同じ通貨ならば計算する
            if (curCode.equals(dtoOld.getCURCODE())) {
                if (!curCode.equals(keyCurr)) {
                    gouKeiForeignFlg = false;
                    // 各月の金額を計算する
                    dtoOld.setKIJITU_KIN_C(dtoOld.getKIJITU_KIN_C().add(value1));
                    dtoOld.setMONTH1_KIN_C(dtoOld.getMONTH1_KIN_C().add(value3));
                    dtoOld.setMONTH2_KIN_C(dtoOld.getMONTH2_KIN_C().add(value5));
                    dtoOld.setMONTH3_KIN_C(dtoOld.getMONTH3_KIN_C().add(value7));
                    dtoOld.setMONTH4_KIN_C(dtoOld.getMONTH4_KIN_C().add(value9));
                    dtoOld.setMONTH5_KIN_C(dtoOld.getMONTH5_KIN_C().add(value11));
                    dtoOld.setMONTH6_KIN_C(dtoOld.getMONTH6_KIN_C().add(value13));
                    dtoOld.setIKOU_KIN_C(dtoOld.getIKOU_KIN_C().add(value15));
                }
                break;
            }
        }

        // 検索結果が存在しない場合は、新規処理する
        if (gouKeiForeignFlg && !curCode.equals(keyCurr)) {
            // Entries appear in the order in which currencies are first met across the whole
            // report.
            T_AR0060Dto dtoNew = new T_AR0060Dto();
            dtoNew.setCURCODE(curCode);
            dtoNew.setKIJITU_KIN_C(value1);
            dtoNew.setMONTH1_KIN_C(value3);
            dtoNew.setMONTH2_KIN_C(value5);
            dtoNew.setMONTH3_KIN_C(value7);
            dtoNew.setMONTH4_KIN_C(value9);
            dtoNew.setMONTH5_KIN_C(value11);
            dtoNew.setMONTH6_KIN_C(value13);
            dtoNew.setIKOU_KIN_C(value15);
            dtoNew.setDIGIT_FOREIGN(digitForeign);
            gouKeiForeign.add(dtoNew);
        }

        // Same null-as-zero rule. For example, department totals of 350 and 500 in one column give
        // a grand total of 850.
        gouKeiBase.setKIJITU_KIN((gouKeiBase.getKIJITU_KIN() == null ? new BigDecimal(0) : gouKeiBase.getKIJITU_KIN())
            .add(value2));
        gouKeiBase.setMONTH1_KIN((gouKeiBase.getMONTH1_KIN() == null ? new BigDecimal(0) : gouKeiBase.getMONTH1_KIN())
            .add(value4));
        gouKeiBase.setMONTH2_KIN((gouKeiBase.getMONTH2_KIN() == null ? new BigDecimal(0) : gouKeiBase.getMONTH2_KIN())
            .add(value6));
        gouKeiBase.setMONTH3_KIN((gouKeiBase.getMONTH3_KIN() == null ? new BigDecimal(0) : gouKeiBase.getMONTH3_KIN())
            .add(value8));
        gouKeiBase.setMONTH4_KIN((gouKeiBase.getMONTH4_KIN() == null ? new BigDecimal(0) : gouKeiBase.getMONTH4_KIN())
            .add(value10));
        gouKeiBase.setMONTH5_KIN((gouKeiBase.getMONTH5_KIN() == null ? new BigDecimal(0) : gouKeiBase.getMONTH5_KIN())
            .add(value12));
        gouKeiBase.setMONTH6_KIN((gouKeiBase.getMONTH6_KIN() == null ? new BigDecimal(0) : gouKeiBase.getMONTH6_KIN())
            .add(value14));
        gouKeiBase.setIKOU_KIN((gouKeiBase.getIKOU_KIN() == null ? new BigDecimal(0) : gouKeiBase.getIKOU_KIN()).add(
            value16));
    }

    /**
     * 部門計の合計を表示して出力する
     * 
     * @throws EndOfFrameException
     */
    private void writeDepKeiRow() throws EndOfFrameException {
        // 残り行数が足りなければ改ページする
        if (maxCount - row < depKeiForeign.size() + 1) {
            makeNextPage();
        }
        // 外貨ごとの行を出力する
        for (int i = 0; i < depKeiForeign.size(); i++) {
            T_AR0060Dto dto = (T_AR0060Dto) depKeiForeign.get(i);
            String curCode = Util.avoidNull(dto.getCURCODE());
            int digitForeign = dto.getDIGIT_FOREIGN();
            // Column 0 stays empty on currency lines and its bottom line is removed, so these
            // lines join visually with the bracketed label below.
            jcPageTable.printToCell(row + i, 0, leftDetailStyle, ""); // 取引先名は印字しない
            jcPageTable.getCell(row + i, 0).setBottomBorderStyle(JCDrawStyle.BLANK);
            jcPageTable.printToCell(row + i, 1, centerDetailStyle, curCode); // 通貨
            jcPageTable.printToCell(row + i, 2, rightDetailStyle, NumberFormatUtil.formatNumber(dto.getKIJITU_KIN_C()
                .doubleValue(), digitForeign));
            jcPageTable.printToCell(row + i, 3, rightDetailStyle, NumberFormatUtil.formatNumber(dto.getMONTH1_KIN_C()
                .doubleValue(), digitForeign));
            jcPageTable.printToCell(row + i, 4, rightDetailStyle, NumberFormatUtil.formatNumber(dto.getMONTH2_KIN_C()
                .doubleValue(), digitForeign));
            jcPageTable.printToCell(row + i, 5, rightDetailStyle, NumberFormatUtil.formatNumber(dto.getMONTH3_KIN_C()
                .doubleValue(), digitForeign));
            jcPageTable.printToCell(row + i, 6, rightDetailStyle, NumberFormatUtil.formatNumber(dto.getMONTH4_KIN_C()
                .doubleValue(), digitForeign));
            jcPageTable.printToCell(row + i, 7, rightDetailStyle, NumberFormatUtil.formatNumber(dto.getMONTH5_KIN_C()
                .doubleValue(), digitForeign));
            jcPageTable.printToCell(row + i, 8, rightDetailStyle, NumberFormatUtil.formatNumber(dto.getMONTH6_KIN_C()
                .doubleValue(), digitForeign));
            jcPageTable.printToCell(row + i, 9, rightDetailStyle, NumberFormatUtil.formatNumber(dto.getIKOU_KIN_C()
                .doubleValue(), digitForeign));
            // The line total per currency is the sum of its eight accumulated columns, formatted
            // with that currency's stored digitForeign.
            jcPageTable.printToCell(row + i, 10, rightDetailStyle, NumberFormatUtil.formatNumber(dto.getKIJITU_KIN_C()
                .add(dto.getMONTH1_KIN_C()).add(dto.getMONTH2_KIN_C()).add(dto.getMONTH3_KIN_C()).add(
                    dto.getMONTH4_KIN_C()).add(dto.getMONTH5_KIN_C()).add(dto.getMONTH6_KIN_C()).add(
                    dto.getIKOU_KIN_C()).doubleValue(), digitForeign));
        }

        // 「（部門計）」の挿入ポジション
        jcPageTable.printToCell(row + depKeiForeign.size(), 0, centerDetailStyle, strLeft + strDepKei + strRight);
        // The key-currency line comes after the currency lines, at row + depKeiForeign.size(),
        // with the bracketed department label in column 0.
        jcPageTable.printToCell(row + depKeiForeign.size(), 1, centerDetailStyle, keyCurr);
        // depKeiBase fields are non-null here once at least one block has been added since the
        // last reset.
        jcPageTable
            .printToCell(row + depKeiForeign.size(), 2, rightDetailStyle, NumberFormatUtil.formatNumber(depKeiBase
                .getKIJITU_KIN().doubleValue(), digit));
        jcPageTable
            .printToCell(row + depKeiForeign.size(), 3, rightDetailStyle, NumberFormatUtil.formatNumber(depKeiBase
                .getMONTH1_KIN().doubleValue(), digit));
        jcPageTable
            .printToCell(row + depKeiForeign.size(), 4, rightDetailStyle, NumberFormatUtil.formatNumber(depKeiBase
                .getMONTH2_KIN().doubleValue(), digit));
        jcPageTable
            .printToCell(row + depKeiForeign.size(), 5, rightDetailStyle, NumberFormatUtil.formatNumber(depKeiBase
                .getMONTH3_KIN().doubleValue(), digit));
        jcPageTable
            .printToCell(row + depKeiForeign.size(), 6, rightDetailStyle, NumberFormatUtil.formatNumber(depKeiBase
                .getMONTH4_KIN().doubleValue(), digit));
        jcPageTable
            .printToCell(row + depKeiForeign.size(), 7, rightDetailStyle, NumberFormatUtil.formatNumber(depKeiBase
                .getMONTH5_KIN().doubleValue(), digit));
        jcPageTable
            .printToCell(row + depKeiForeign.size(), 8, rightDetailStyle, NumberFormatUtil.formatNumber(depKeiBase
                .getMONTH6_KIN().doubleValue(), digit));
        jcPageTable
            .printToCell(row + depKeiForeign.size(), 9, rightDetailStyle, NumberFormatUtil.formatNumber(depKeiBase
                .getIKOU_KIN().doubleValue(), digit));
        jcPageTable.printToCell(row + depKeiForeign.size(), 10, rightDetailStyle, NumberFormatUtil.formatNumber(
            depKeiBase.getKIJITU_KIN().add(depKeiBase.getMONTH1_KIN()).add(depKeiBase.getMONTH2_KIN()).add(
                depKeiBase.getMONTH3_KIN()).add(depKeiBase.getMONTH4_KIN()).add(depKeiBase.getMONTH5_KIN())
                .add(depKeiBase.getMONTH6_KIN()).add(depKeiBase.getIKOU_KIN()).doubleValue(), digit));

        row = row + depKeiForeign.size() + 1;

        // 出力が完了した後、部門計用リストを初期化する
        depKeiForeign = new ArrayList<Object>();
        // Fresh accumulators, so the next department's totals start from null fields, which are
        // treated as zero.
        depKeiBase = new T_AR0060Dto();
    }

    /**
     * 合計を表示して出力する
     * 
     * @throws EndOfFrameException
     */
    private void writeGouKeiRow() throws EndOfFrameException {
        // 残り行数が足りなければ改ページする
        if (maxCount - row < gouKeiForeign.size() + 1) {
            // Same fit rule as the department subtotal: the grand-total currency count plus one
            // line must fit within maxCount.
            makeNextPage();
        }
        // 外貨ごとの行を出力する
        for (int i = 0; i < gouKeiForeign.size(); i++) {
            T_AR0060Dto dto = (T_AR0060Dto) gouKeiForeign.get(i);
            String curCode = Util.avoidNull(dto.getCURCODE());
            int digitForeign = dto.getDIGIT_FOREIGN();

            jcPageTable.printToCell(row + i, 0, leftDetailStyle, ""); // 取引先名は印字しない
            jcPageTable.getCell(row + i, 0).setBottomBorderStyle(JCDrawStyle.BLANK);
            jcPageTable.printToCell(row + i, 1, centerDetailStyle, curCode); // 通貨
            jcPageTable.printToCell(row + i, 2, rightDetailStyle, NumberFormatUtil.formatNumber(dto.getKIJITU_KIN_C()
                .doubleValue(), digitForeign));
            jcPageTable.printToCell(row + i, 3, rightDetailStyle, NumberFormatUtil.formatNumber(dto.getMONTH1_KIN_C()
                .doubleValue(), digitForeign));
            jcPageTable.printToCell(row + i, 4, rightDetailStyle, NumberFormatUtil.formatNumber(dto.getMONTH2_KIN_C()
                .doubleValue(), digitForeign));
            jcPageTable.printToCell(row + i, 5, rightDetailStyle, NumberFormatUtil.formatNumber(dto.getMONTH3_KIN_C()
                .doubleValue(), digitForeign));
            jcPageTable.printToCell(row + i, 6, rightDetailStyle, NumberFormatUtil.formatNumber(dto.getMONTH4_KIN_C()
                .doubleValue(), digitForeign));
            jcPageTable.printToCell(row + i, 7, rightDetailStyle, NumberFormatUtil.formatNumber(dto.getMONTH5_KIN_C()
                .doubleValue(), digitForeign));
            jcPageTable.printToCell(row + i, 8, rightDetailStyle, NumberFormatUtil.formatNumber(dto.getMONTH6_KIN_C()
                .doubleValue(), digitForeign));
            jcPageTable.printToCell(row + i, 9, rightDetailStyle, NumberFormatUtil.formatNumber(dto.getIKOU_KIN_C()
                .doubleValue(), digitForeign));
            // Totals per currency across all departments, formatted with the digitForeign kept
            // from that currency's first row in the report.
            jcPageTable.printToCell(row + i, 10, rightDetailStyle, NumberFormatUtil.formatNumber(dto.getKIJITU_KIN_C()
                .add(dto.getMONTH1_KIN_C()).add(dto.getMONTH2_KIN_C()).add(dto.getMONTH3_KIN_C()).add(
                    dto.getMONTH4_KIN_C()).add(dto.getMONTH5_KIN_C()).add(dto.getMONTH6_KIN_C()).add(
                    dto.getIKOU_KIN_C()).doubleValue(), digitForeign));
        }

        // 「（合計）」の挿入ポジション
        jcPageTable.printToCell(row + gouKeiForeign.size(), 0, centerDetailStyle, strLeft + strGouKei + strRight);
        // The grand key-currency line follows the currency lines. row is not advanced afterwards,
        // since createDocument only prints the table after this.
        jcPageTable.printToCell(row + gouKeiForeign.size(), 1, centerDetailStyle, keyCurr);
        jcPageTable
            .printToCell(row + gouKeiForeign.size(), 2, rightDetailStyle, NumberFormatUtil.formatNumber(gouKeiBase
                .getKIJITU_KIN().doubleValue(), digit));
        jcPageTable
            .printToCell(row + gouKeiForeign.size(), 3, rightDetailStyle, NumberFormatUtil.formatNumber(gouKeiBase
                .getMONTH1_KIN().doubleValue(), digit));
        jcPageTable
            .printToCell(row + gouKeiForeign.size(), 4, rightDetailStyle, NumberFormatUtil.formatNumber(gouKeiBase
                .getMONTH2_KIN().doubleValue(), digit));
        jcPageTable
            .printToCell(row + gouKeiForeign.size(), 5, rightDetailStyle, NumberFormatUtil.formatNumber(gouKeiBase
                .getMONTH3_KIN().doubleValue(), digit));
        jcPageTable
            .printToCell(row + gouKeiForeign.size(), 6, rightDetailStyle, NumberFormatUtil.formatNumber(gouKeiBase
                .getMONTH4_KIN().doubleValue(), digit));
        jcPageTable
            .printToCell(row + gouKeiForeign.size(), 7, rightDetailStyle, NumberFormatUtil.formatNumber(gouKeiBase
                .getMONTH5_KIN().doubleValue(), digit));
        jcPageTable
            .printToCell(row + gouKeiForeign.size(), 8, rightDetailStyle, NumberFormatUtil.formatNumber(gouKeiBase
                .getMONTH6_KIN().doubleValue(), digit));
        jcPageTable
            .printToCell(row + gouKeiForeign.size(), 9, rightDetailStyle, NumberFormatUtil.formatNumber(gouKeiBase
                .getIKOU_KIN().doubleValue(), digit));
        jcPageTable.printToCell(row + gouKeiForeign.size(), 10, rightDetailStyle, NumberFormatUtil.formatNumber(gouKeiBase
            .getKIJITU_KIN().add(gouKeiBase.getMONTH1_KIN()).add(gouKeiBase.getMONTH2_KIN()).add(
            gouKeiBase.getMONTH3_KIN()).add(gouKeiBase.getMONTH4_KIN()).add(gouKeiBase.getMONTH5_KIN()).add(
            gouKeiBase.getMONTH6_KIN()).add(gouKeiBase.getIKOU_KIN()).doubleValue(), digit));

        // The grand-total accumulators are cleared after output, as for the department subtotal.
        gouKeiForeign = new ArrayList<Object>();
        gouKeiBase = new T_AR0060Dto();
    }

    /**
     * @param cmpName cmpNameを設定します。
     */
    public void setCmpName(String cmpName) {
        // Each setter only stores its value. They must run before createDocument, since the title
        // block and headings read these fields as each page is built.
        this.cmpName = cmpName;
    }

    /**
     * @param strMonth strMonthを設定します。
     */
    public void setStrMonth(String strMonth) {
        // Must be set before createDocument, which calls substring(5, 7) on it while building the
        // headings.
        this.strMonth = strMonth;
    }

    /**
     * @param orgCode orgCodeを設定します。
     */
    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    /**
     * @param isIncDownDept isIncDownDeptを設定します。
     */
    public void setIsIncludeDownDept(boolean isIncDownDept) {
        // Selects the include or not-include word for the title.
        this.isIncDownDept = isIncDownDept;
    }

    /**
     * @param isIncludeEntry isIncludeEntryを設定します。
     */
    public void setisIncludeEntry(boolean isIncludeEntry) {
        // Adds the register word to the update category line when true.
        this.isIncludeEntry = isIncludeEntry;
    }

    /**
     * @param isIncludeApprove isIncludeApproveを設定します。
     */
    public void setisIncludeApprove(boolean isIncludeApprove) {
        // Adds the approve word to the update category line when true.
        this.isIncludeApprove = isIncludeApprove;
    }

    /**
     * @param processDate processDateを設定します。
     */
    public void setProcessDate(String processDate) {
        this.processDate = processDate;
    }

    /**
     * @param time timeを設定します。
     */
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * @param keyCurr keyCurrを設定します。
     */
    public void setKeyCurr(String keyCurr) {
        // Compared by equals with each row's currency code. Matching rows print no foreign line
        // and join no per-currency total.
        this.keyCurr = keyCurr;
    }

    /**
     * @param digit digitを設定します。
     */
    public void setDigit(int digit) {
        // Decimal places for truncating and formatting key-currency amounts.
        this.digit = digit;
    }

    /**
     * 文字列制限
     * 
     * @param importString 文字列
     * @param maxLength 最大文字数
     * @return 指定文字数で前方から切り出した文字列
     */
    private String cutString(String importString, int maxLength) {
        String returnString = "";
        // A limit of zero gives an empty string.
        if (maxLength == 0) {
            return returnString;
        }
        // Null input also gives an empty string.
        if (importString == null) {
            return returnString;
        }
        int importLength = importString.length();
        // Text already within the limit is returned unchanged.
        if (importLength <= maxLength) {
            return importString;
        }
        // Otherwise the first maxLength chars are kept. A 20-character name with limit 13 keeps
        // characters 0 to 12.
        returnString = importString.substring(0, maxLength);

        return returnString;
    }
}
