/*
 * Builds a paged report with the JClass page library. Each page has a header block of slip-level
 * values, then a grid of journal lines. A page holds seven lines of three table rows each, and
 * ends with a total area. getBaseDocument walks a list of rows, each a List read by fixed index,
 * and starts over whenever the company code at index 46 changes. For each page it calls
 * makePageTitle, prints that header table, then lets makejcPageTable replace the same jcPageTable
 * field with an empty detail grid; writeRow fills the grid and makeSum closes it. Debit and credit
 * totals and two foreign-currency subtotals are fields that writeRow adds to, makeSum prints and
 * init clears once per company. The header values come from the setters and must be set before
 * getBaseDocument runs.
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

import java.awt.Color;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.common.util.AccountUtil;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 入力AR伝票一覧表
 */
public class InputArSlipListReport extends ReportLayout {

    /** 明細最大数 */
    protected static final int MAX_COUNT = 7;

    /** デフォルトのフォントサイズ */
    protected static final int FONT_SIZE = 8;

    /** JCDocument */
    protected JCDocument jcDocument = null;

    /** JCPageTable */
    protected JCPageTable jcPageTable = null;

    /** データ項目の数 */
    protected int row = 0;

    /** 借方金額合計 */
    protected double debtorSum = 0;

    /** 貸方金額合計 */
    protected double creditorSum = 0;

    /** 借方金額内訳合計　外通１ */
    protected double debtorSum1 = 0;

    /** 貸方金額内訳合計　外通１ */
    protected double creditorSum1 = 0;

    /** 借方金額内訳合計　外通２ */
    protected double debtorSum2 = 0;

    /** 貸方金額内訳合計　外通２ */
    protected double creditorSum2 = 0;

    /** 小数点以下桁数 */
    protected int nDecKeta1 = 0;

    /** 小数点以下桁数 */
    protected int nDecKeta2 = 0;

    /** 外通１未設定判別 */
    boolean sumFlag = true;

    /** 合計出力判別 */
    protected boolean sumFlag1 = true;

    /** 明細未出力判別 */
    protected boolean sumFlag2 = true;

    /** 直前の読込データの通貨 */
    protected String curCodeOld = "";

    /** 今回の読込データの通貨 */
    protected String curCodeNew = "";

    /** ログイン会社コード */
    protected String baseKaiCode = "";

    /** ページカウンタ */
    protected int pageCount = 0;

    /** 総ページ数 */
    protected int totalPageCount = 0;

    /** プロンプトフォントスタイル */
    protected JCTextStyle currentStyle = createCurrentStyle();

    /** センタリングフォントスタイル */
    protected JCTextStyle centerStyle = createCenterStyle(FONT_SIZE);

    /** 左寄せフォントスタイル */
    protected JCTextStyle leftStyle = createLeftStyle(FONT_SIZE);

    /** 右寄せフォントスタイル */
    protected JCTextStyle rightStyle = createRightStyle(FONT_SIZE);

    /** 明細センタリングフォントスタイル */
    protected JCTextStyle mcCenterStyle = createCenterStyle(FONT_SIZE);

    /** 明細左寄せフォントスタイル */
    protected JCTextStyle mcLeftStyle = createLeftStyle(FONT_SIZE);

    /** 明細右寄せフォントスタイル */
    protected JCTextStyle mcRightStyle = createRightStyle(FONT_SIZE);

    /** 列見出しフォントスタイル */
    protected JCTextStyle columnStyle = createColumnStyle(FONT_SIZE);

    /** 標準罫線スタイル */
    protected JCDrawStyle lineStyle = createNomalLineStyle();

    /** 合計欄センタリングフォントスタイル */
    protected JCTextStyle bottomCenter = createCenterStyle(FONT_SIZE);

    /** 罫線なしスタイル */
    protected JCDrawStyle nonlineStyle = createNonLineStyle();

    /** BOLD罫線スタイル */
    protected JCDrawStyle boldLineStyle = createBoldLineStyle();

    /** 伝票日付 */
    protected String strDenDay = getWord("C00599");

    /** 入力部署 */
    protected String strInDept = getWord("C01280");

    /** 会社コード */
    protected String strCompany = getWord("C00053");

    /** 伝票番号 */
    protected String strDenNo = getWord("C00605");

    /** 入力者 */
    protected String strInUser = getWord("C01278");

    /** 請求書番号 */
    protected String strSeiNo = getWord("C01178");

    /** 伝票摘要 */
    protected String strDenTeK = getWord("C00569");

    /** 取引先 */
    protected String strTri = getWord("C00408");

    /** 請求金額 */
    protected String strSeiKin = getWord("C01689");

    /** 計上日付 */
    protected String strArDate = getWord("C01273");

    /** 口座 */
    protected String strCbk = getWord("C00683");

    /** 修正回数 */
    protected String strModify = getWord("C01760");

    /** 回 */
    protected String strNumberOfTimes = getWord("C01761");

    /** 承認者・印章 */
    protected String StrApproval = getWord("C01762");

    /** ページ */
    protected String strPage = getWord("C01585");

    /** 処理日付 */
    protected String strProDay = getWord("C00902");

    /** 時間 */
    protected String strTime = getWord("C00903");

    /** 決算通貨 */
    protected String strKeyCurr = getWord("C00907");

    /** 科目列見出し */
    protected String strKmkName = getWord("C00077") + "/" + getWord("C00487") + "/" + getWord("C00025");

    /** 借方列見出し */
    protected String strJfSum = getWord("C01557");

    /** 貸方列見出し */
    protected String strDfSum = getWord("C01559");

    /** 通貨 */
    protected String strCurZen = getWord("C00371") + "          " + getWord("C00431") + "/" + getWord("C00312");

    /** 行摘要 */
    protected String strGyoTek = getWord("C00119");

    /** 部門/取引先/社員 */
    protected String strDepTriEmp = getWord("C00863") + "/" + getWord("C00408") + "/" + getWord("C00246");

    /** 管理1/2/3 */
    protected String strManagement123 = getWord("C00094") + "1/2/3";

    /** 管理4/5/6 */
    protected String strManagement456 = getWord("C00094") + "4/5/6";

    /** 当月発生日 */
    protected String strTOGETU2 = getWord("C01763");

    /** 合計 */
    protected String strTotal = getWord("C00165");

    /** 小計１ */
    protected String ForeignCurrency1 = getWord("C01764");

    /** 小計２ */
    protected String ForeignCurrency2 = getWord("C01765");

    /** タイトル */
    protected String title = "";

    /** 処理日付 */
    protected String processDate = "";

    /** 時間 */
    protected String time = "";

    /** 決算通貨 */
    protected String keyCurr = "";

    /** 小数点以下桁数 */
    protected int baseDecbeta = 0;

    /** 会社・略称表示名 */
    protected String kaiNameS = "";

    /** 伝票日付*/
    protected String swkDenDate = "";

    /** 依頼部署コード*/
    protected String swkIraiDepCode = "";

    /** 依頼部署・略称 */
    protected String depNameS = "";

    /** 会社コード */
    protected String kaiCode = "";

    /** 伝票番号 */
    protected String swkDenNo = "";

    /** 修正回数 */
    protected String swkUpdCnt = "";

    /** 依頼社員コード */
    protected String swkIraiEmpCode = "";

    /** 依頼社員略称 */
    protected String empNameS = "";

    /** 請求書番号 */
    protected String swkSeiNo = "";

    /** 摘要コード */
    protected String swkTekCode = "";

    /** 伝票摘要 */
    protected String swkTek = "";

    /** 伝票通貨の小数点以下桁数 */
    protected int baseDecbet = 0;

    /** 通貨 */
    protected String swkCurCode = "";

    /** 伝票通貨・レート */
    protected String swkCurRate = "";

    /** 請求金額－伝票通貨 */
    protected String swkInKin = "";

    /** 請求金額－本位通貨 */
    protected String swkKin = "";

    /** 取引先 */
    protected String triCode = "";

    /** 取引先・略称 */
    protected String triName = "";

    /** 計上日付 */
    protected String arDate = "";

    /** 口座・名称 */
    protected String bankName = "";

    /**
     * コンストラクタ
     *
     * @param lang
     * @param isDirect
     * @throws TException
     */
    public InputArSlipListReport(String lang, boolean isDirect) throws TException {
        super(lang, isDirect, 1);
        // document is the field inherited from ReportLayout; copying it after super(...) has run
        // makes every JCFlow and JCPageTable built here target that same document.
        jcDocument = document;
    }

    /**
     * 帳票を作成する
     *
     * @param dataList
     * @throws EndOfFrameException
     */
    public void getBaseDocument(List dataList) throws EndOfFrameException {

        // init() clears the per-company state and sets jcPageTable to null, which is how the loop
        // knows that no earlier table is waiting to be printed. It does not touch kaiCode. If
        // setKaiCode was given the first row's company code, the first row takes the page-break
        // branch instead of the company-break branch, and setTotalPageCount is not run for it. The
        // list must hold at least one row, because the closing makeSum after the loop works on the
        // table that the first row creates.
        init();

        // 新規ページ
        JCFlow flow = new JCFlow(jcDocument);
        // The flow starts in currentStyle. makePageTitle later turns underlining on in this same
        // style object, so the setting carries over to every later page printed through the flow.
        flow.setCurrentTextStyle(currentStyle);

        // Each element is one journal line held as a List and read by position. Index 46 is the
        // break key compared with kaiCode, 92 becomes kaiNameS, 91 becomes keyCurr, and writeRow
        // reads the other positions up to 91.
        for (int i = 0; i < dataList.size(); i++) {

            // 明細行
            List lstRow = (List) dataList.get(i);

            // Company break: taken whenever index 46 differs from kaiCode, which also covers the
            // first row while kaiCode still holds its starting value. kaiCode, kaiNameS and
            // keyCurr are replaced before setTotalPageCount runs, because that method counts the
            // rows whose index 46 equals the new kaiCode. It also resets pageCount to 0, so page
            // numbers and line numbers restart for each company.
            if (!kaiCode.equals(lstRow.get(46))) {

                // ブレーク変数
                kaiCode = Util.avoidNull(lstRow.get(46));

                // 会社・略称
                kaiNameS = Util.avoidNull(lstRow.get(92));

                // 決算通貨
                keyCurr = Util.avoidNull(lstRow.get(91));

                // 総ページ数を設定する。
                setTotalPageCount(dataList);

                // sumFlag2 is false once a detail has been written since the last reset. In that
                // case the previous company's last page is still open: it is padded with blank
                // slots and given its printed totals before the new company starts.
                if (!sumFlag2) {

                    // 空白行を明細行と同じに挿入する場合
                    int blackRow = 7 - row;

                    // Filler line of 92 single spaces, enough for every index writeRow reads (up
                    // to 91). With " " at index 53, neither the debit branch ("0") nor the credit
                    // branch ("1") runs, and " " at index 15 skips the foreign-currency buckets,
                    // so the padding leaves every total unchanged.
                    List<String> list = new ArrayList<String>();
                    for (int j = 0; j < 92; j++) {
                        list.add(" ");
                    }

                    for (int j = 0; j < blackRow; j++) {
                        // The offset works out to 3 * row for the current value of row. With row 4
                        // and blackRow 3, the blanks land on table rows 12, 15 and 18, the same
                        // places 3 * row gives as row climbs from 4 to 6.
                        writeRow((MAX_COUNT * 3) - (blackRow * 3) + j * 3, list);
                        row++;
                    }

                    if (blackRow != 0) {
                        // (3 * (row - 1)) + 2 is the bottom sub-row of the last slot. After
                        // padding, row is 7, so the bold line goes under table row 20.
                        writeBottomBorderRow((3 * (row - 1)) + 2);
                    }

                    // テーブルの内訳エリアを作る
                    sumFlag1 = true;
                    // On a company's closing page the totals are printed (last argument true).
                    // They hold everything added since the last init, which covers every page of
                    // that company, because page breaks inside a company do not clear the sums.
                    makeSum(3 * row, debtorSum, creditorSum, debtorSum1, debtorSum2, creditorSum1, creditorSum2, curCodeOld,
                            curCodeNew, true);
                    // Runs even when blackRow was 0, where the padding step above drew no bold
                    // line under the last slot.
                    writeBottomBorderRow((3 * (row - 1)) + 2);

                }

                // Reset for the new company. writeRow is called later in this same pass, and
                // sumFlag2 is set false again right after it.
                sumFlag2 = true;

                // jcPageTable is null only before the first page; otherwise it still holds the
                // previous company's detail grid, which is printed before the page break. The
                // init() inside also clears jcPageTable, the totals and the foreign-currency
                // buckets, so the new company starts from zero.
                if (jcPageTable != null) {

                    // テーブルセル
                    flow.print(jcPageTable);

                    // 改頁
                    flow.newPage();

                    // 行数再設定
                    row = 0;

                    // 変数初期化
                    init();
                }

                // 最初ページの抬頭を作る
                makePageTitle(flow);

                // At this point jcPageTable is the header table makePageTitle has just built. It
                // must be printed here, before makejcPageTable below replaces the field with the
                // detail grid.
                flow.print(jcPageTable);

                // テーブルセル
                makejcPageTable();
            } else {

                // Same company: a new page starts when row is a multiple of MAX_COUNT. That means
                // row is 7 after a full page, or 0 when no grid exists yet, for example when
                // kaiCode was preset to the first row's company.
                if (row % MAX_COUNT == 0) {

                    if (jcPageTable != null) {

                        // A page closed inside a company gets only the total area's labels and
                        // frame (printSums false). The figures appear once, on the company's last
                        // page, after every line has been added.
                        sumFlag1 = false;

                        // テーブルの内訳エリアを作る
                        makeSum(3 * row, debtorSum, creditorSum, debtorSum1, debtorSum2, creditorSum1,
                                creditorSum2, curCodeOld, curCodeNew, sumFlag1);
                        // Bold line under table row 20, the bottom sub-row of slot 7, since this
                        // branch is only reached with a full page.
                        writeBottomBorderRow((3 * (row - 1)) + 2);

                        // テーブルセル
                        flow.print(jcPageTable);

                        // 改頁
                        flow.newPage();

                        // 行数再設定
                        row = 0;
                    }

                    // ページの抬頭を作る
                    makePageTitle(flow);

                    // Same order as in the break branch: the header table held in jcPageTable is
                    // printed before makejcPageTable overwrites the field.
                    flow.print(jcPageTable);

                    // テーブルセル
                    makejcPageTable();
                }
            }

            // Slot n of a page starts at table row 3n; row counts the slots already used on the
            // page, so it ranges from 0 to 7.
            writeRow(3 * row, lstRow);
            // From here on the open page holds at least one detail, which tells the next company
            // break that it must pad the page and print totals before moving on.
            sumFlag2 = false;
            row++;

            // Runs only for the last list element. The second test, row % MAX_COUNT < MAX_COUNT,
            // holds for any non-negative row, so the index check alone decides.
            if (i == dataList.size() - 1 && row % MAX_COUNT < MAX_COUNT) {

                // A page that ends exactly full needs no padding. break leaves a loop that is
                // ending anyway, and the closing makeSum and border after the loop still run.
                if (row % MAX_COUNT == 0) {
                    break;
                }

                // 空白行を明細行と同じに挿入する場合
                int blackRow = MAX_COUNT - row;

                List<String> list = new ArrayList<String>();
                for (int j = 0; j < 92; j++) {
                    list.add(" ");
                }

                for (int j = 0; j < blackRow; j++) {
                    writeRow(3 * row, list);
                    row++;
                }

                // Bold line under the last padded slot, table row 20.
                writeBottomBorderRow((3 * (row - 1)) + 2);
            }
        }
        // テーブルの内訳エリアを作る
        sumFlag1 = true;
        // Closes the last company's final page. Because the page is padded or exactly full, row is
        // 7 here, so the totals start at table row 21, the bold line goes under row 20, and the
        // grid is then printed.
        makeSum(3 * row, debtorSum, creditorSum, debtorSum1, debtorSum2, creditorSum1, creditorSum2, curCodeOld,
                curCodeNew, true);
        writeBottomBorderRow((3 * (row - 1)) + 2);

        flow.print(jcPageTable);
    }

    /**
     * ページの抬頭を作る
     *
     * @param jcFlow
     */
    protected void makePageTitle(JCFlow jcFlow) {

        // タイトルスタイル
        currentStyle.setUnderlining(2);
        // The title is printed in currentStyle after underlining was switched on in that shared
        // style just above; the setting stays on the object for every later page.
        jcFlow.setCurrentTextStyle(currentStyle);

        // タイトル
        jcFlow.print(title);

        // テーブルセル
        jcPageTable = new JCPageTable(jcDocument, 16, new JCUnit.Measure(JCUnit.CM, 2.55));
        // Header table with 16 columns and a default width of 2.55 cm, each width then set
        // explicitly. Columns 0 and 15 get width 0, so they take no space; column 0 only carries
        // right borders, set below, that form the left edge of the boxes.
        jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 0)); // 列幅
        jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 2.25)); // 幅
        jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 2.25)); // 幅
        jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 2.25)); // 幅
        jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 2.3)); // 幅
        jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2.25)); // 幅
        jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 0.65)); // 幅
        jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 1.3)); // 幅
        jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 1.35)); // 幅
        jcPageTable.setColumnWidth(9, new JCUnit.Measure(JCUnit.CM, 2.65)); // 幅
        jcPageTable.setColumnWidth(10, new JCUnit.Measure(JCUnit.CM, 2.65)); // 列幅
        jcPageTable.setColumnWidth(11, new JCUnit.Measure(JCUnit.CM, 0.9)); // 幅
        jcPageTable.setColumnWidth(12, new JCUnit.Measure(JCUnit.CM, 1.7)); // 幅
        jcPageTable.setColumnWidth(13, new JCUnit.Measure(JCUnit.CM, 1.7)); // 幅
        jcPageTable.setColumnWidth(14, new JCUnit.Measure(JCUnit.CM, 1.7)); // 幅
        jcPageTable.setColumnWidth(15, new JCUnit.Measure(JCUnit.CM, 0)); // 幅

        // Starts with no lines anywhere. Every line in the header block is then added cell by
        // cell, so a cell without an explicit border call stays open.
        jcPageTable.setAllBorders(nonlineStyle);

        // Row 0 joins columns 0-4 for kaiNameS and columns 6-9 for the slip date. Rows 4-7, 9 and
        // 10 are label/value boxes on the left, and columns 11-14 on the right hold the page
        // number, processDate, time, keyCurr and the approval area.
        jcPageTable.spanCells(0, 0, 1, 5); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(0, 6, 1, 4); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(0, 11, 1, 1); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(0, 12, 1, 1); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(1, 11, 1, 3); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(2, 11, 1, 1); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(2, 12, 1, 1); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(3, 1, 1, 10); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(3, 11, 1, 1); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(3, 12, 1, 1); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(4, 10, 1, 1); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(4, 11, 1, 1); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(4, 12, 1, 1); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(4, 1, 1, 1); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(4, 2, 1, 1); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(4, 3, 1, 2); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(4, 5, 1, 1); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(4, 6, 1, 2); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(4, 8, 1, 3); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(5, 1, 1, 1); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(5, 2, 1, 2); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(5, 4, 1, 1); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(5, 5, 1, 1); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(5, 6, 1, 2); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(5, 8, 1, 3); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(6, 1, 1, 1); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(6, 2, 1, 3); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(6, 5, 1, 1); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(6, 6, 1, 5); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(7, 1, 1, 1); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(7, 2, 1, 1); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(7, 3, 1, 8); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(7, 12, 1, 1); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(9, 1, 1, 1); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(9, 2, 1, 1); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(9, 3, 1, 2); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(9, 5, 1, 1); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(9, 6, 1, 1); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(9, 7, 1, 2); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(9, 9, 1, 1); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(9, 10, 1, 1); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(10, 1, 1, 1); // ((row, column), (rowspan,
        // columnspan))
        jcPageTable.spanCells(10, 2, 1, 3); // ((row, column), (rowspan,
        // columnspan))

        jcPageTable.getCell(1, 10).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0)); // PageTable右マージン設定
        jcPageTable.getCell(2, 10).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0)); // PageTable右マージン設定
        jcPageTable.getCell(3, 10).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0)); // PageTable右マージン設定
        jcPageTable.getCell(4, 10).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0)); // PageTable右マージン設定

        // kaiNameS is the value from index 92 of the row that caused the last company break, or
        // the setter's value if no break has happened yet.
        jcPageTable.printToCell(0, 0, leftStyle, kaiNameS);

        // Any '-' in swkDenDate is printed as '/'; other characters are left as they are.
        jcPageTable.printToCell(0, 6, leftStyle, strDenDay + " " + swkDenDate.replaceAll("-", "/"));// 伝票日付

        // Right borders on the zero-width column 0 draw the left edge of box rows 4-7, 9 and 10.
        // Row 8, which becomes a 4-point spacer further down, gets none.
        jcPageTable.getCell(4, 0).setRightBorderStyle(lineStyle); // Rightライン

        jcPageTable.getCell(5, 0).setRightBorderStyle(lineStyle);

        jcPageTable.getCell(6, 0).setRightBorderStyle(lineStyle);

        jcPageTable.getCell(7, 0).setRightBorderStyle(lineStyle);

        jcPageTable.getCell(9, 0).setRightBorderStyle(lineStyle);

        jcPageTable.getCell(10, 0).setRightBorderStyle(lineStyle);

        // Label cells are gray and use centerStyle, with strInDept passed through
        // StringUtil.leftBX with 14. The value cells to the right hold swkIraiDepCode and
        // depNameS, with bottom and right lines closing the box.
        jcPageTable.printToCell(4, 1, centerStyle, StringUtil.leftBX(strInDept, 14));
        jcPageTable.getCell(4, 1).setBackgroundColor(Color.LIGHT_GRAY);
        jcPageTable.printToCell(4, 2, leftStyle, swkIraiDepCode);
        jcPageTable.printToCell(4, 3, leftStyle, depNameS);

        jcPageTable.getCell(4, 1).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.getCell(4, 1).setBottomBorderStyle(lineStyle); // Bottomライン

        jcPageTable.getCell(4, 2).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(4, 3).setBottomBorderStyle(lineStyle); // Bottomライン

        jcPageTable.getCell(4, 3).setRightBorderStyle(lineStyle); // Rightライン

        // The company box prints kaiCode and kaiNameS, which are the break values taken from the
        // data rows once a company break has occurred.
        jcPageTable.printToCell(4, 5, centerStyle, strCompany);// 会社コード
        jcPageTable.getCell(4, 5).setBackgroundColor(Color.LIGHT_GRAY);
        jcPageTable.printToCell(4, 6, leftStyle, kaiCode);// 会社コード
        jcPageTable.printToCell(4, 8, leftStyle, kaiNameS);// 会社・略称

        jcPageTable.getCell(4, 5).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.getCell(4, 5).setBottomBorderStyle(lineStyle); // Bottomライン

        jcPageTable.getCell(4, 6).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(4, 8).setBottomBorderStyle(lineStyle); // Bottomライン

        jcPageTable.getCell(4, 8).setRightBorderStyle(lineStyle); // Rightライン

        jcPageTable.printToCell(5, 1, centerStyle, strDenNo);// 伝票番号
        jcPageTable.getCell(5, 1).setBackgroundColor(Color.LIGHT_GRAY);
        jcPageTable.printToCell(5, 2, leftStyle, swkDenNo);

        // strModify, swkUpdCnt and strNumberOfTimes are joined with no separator into one cell.
        jcPageTable.printToCell(5, 4, leftStyle, strModify + swkUpdCnt + strNumberOfTimes);// 修正回数

        jcPageTable.getCell(5, 1).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.getCell(5, 1).setBottomBorderStyle(lineStyle); // Bottomライン

        jcPageTable.getCell(5, 2).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(5, 4).setBottomBorderStyle(lineStyle); // Bottomライン

        jcPageTable.getCell(5, 4).setRightBorderStyle(lineStyle); // Rightライン

        jcPageTable.printToCell(5, 5, centerStyle, strInUser);// 入力者
        jcPageTable.getCell(5, 5).setBackgroundColor(Color.LIGHT_GRAY);
        jcPageTable.printToCell(5, 6, leftStyle, swkIraiEmpCode);
        jcPageTable.printToCell(5, 8, leftStyle, empNameS);

        jcPageTable.getCell(5, 5).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.getCell(5, 5).setBottomBorderStyle(lineStyle); // Bottomライン

        jcPageTable.getCell(5, 6).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(5, 7).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(5, 8).setBottomBorderStyle(lineStyle); // Bottomライン

        jcPageTable.getCell(5, 8).setRightBorderStyle(lineStyle); // Rightライン

        jcPageTable.printToCell(6, 1, centerStyle, strSeiNo);// 請求書番号
        jcPageTable.getCell(6, 1).setBackgroundColor(Color.LIGHT_GRAY);

        jcPageTable.printToCell(6, 2, leftStyle, swkSeiNo);

        jcPageTable.getCell(6, 1).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.getCell(6, 1).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(6, 2).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(6, 2).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.getCell(6, 5).setBottomBorderStyle(lineStyle); // Bottomライン

        jcPageTable.printToCell(6, 5, centerStyle, StringUtil.leftBX(strArDate, 12));// 計上日付
        jcPageTable.getCell(6, 5).setBackgroundColor(Color.LIGHT_GRAY);
        // arDate, the customer code and name, the amount swkKin and bankName are printed only when
        // the page's kaiCode equals baseKaiCode. For any other company these cells get empty
        // strings, so their boxes are drawn but left blank.
        if (kaiCode.equals(baseKaiCode)) {
            jcPageTable.printToCell(6, 6, leftStyle, arDate);
        } else {
            jcPageTable.printToCell(6, 6, leftStyle, "");
        }
        jcPageTable.getCell(6, 5).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.getCell(6, 5).setBottomBorderStyle(lineStyle); // Bottomライン

        jcPageTable.getCell(6, 6).setBottomBorderStyle(lineStyle); // Bottomライン

        jcPageTable.getCell(6, 6).setRightBorderStyle(lineStyle); // Rightライン

        jcPageTable.printToCell(7, 1, centerStyle, strDenTeK);// 伝票摘要
        jcPageTable.getCell(7, 1).setBackgroundColor(Color.LIGHT_GRAY);

        jcPageTable.printToCell(7, 2, leftStyle, swkTekCode);

        jcPageTable.printToCell(7, 3, leftStyle, swkTek);

        jcPageTable.getCell(7, 1).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.getCell(7, 1).setBottomBorderStyle(lineStyle); // Bottomライン

        jcPageTable.getCell(7, 2).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(7, 3).setBottomBorderStyle(lineStyle); // Bottomライン

        jcPageTable.getCell(7, 3).setRightBorderStyle(lineStyle); // Rightライン

        // Row 8 is shrunk to 4 points and given bottom lines across columns 1-10, making a thin
        // band between the upper boxes and the customer rows.
        jcPageTable.getRow(8).setHeight(new JCUnit.Measure(JCUnit.POINTS, 4));

        jcPageTable.getCell(8, 1).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(8, 2).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(8, 3).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(8, 4).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(8, 5).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(8, 6).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(8, 7).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(8, 8).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(8, 9).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(8, 10).setBottomBorderStyle(lineStyle); // Bottomライン

        jcPageTable.printToCell(9, 1, centerStyle, strTri);// 取引先
        jcPageTable.getCell(9, 1).setBackgroundColor(Color.LIGHT_GRAY);
        jcPageTable.getCell(9, 1).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.getCell(9, 1).setBottomBorderStyle(lineStyle); // Bottomライン

        if (kaiCode.equals(baseKaiCode)) {
            jcPageTable.printToCell(9, 2, leftStyle, triCode);
            jcPageTable.printToCell(9, 3, leftStyle, StringUtil.leftBX(Util.avoidNull(triName), 30));
            // swkKin is formatted with baseDecbeta decimals, the same count makeSum uses for the
            // main totals. setBaseDecbeta leaves it at 0 unless it is given a numeric string.
            jcPageTable.printToCell(9, 10, rightStyle, NumberFormatUtil.formatNumber(swkKin, baseDecbeta));
        } else {
            jcPageTable.printToCell(9, 2, leftStyle, "");
            jcPageTable.printToCell(9, 3, leftStyle, "");
            jcPageTable.printToCell(9, 10, rightStyle, "");
        }

        jcPageTable.getCell(9, 2).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(9, 3).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(9, 3).setRightBorderStyle(lineStyle); // Rightライン

        // Currency, rate and slip-currency amount are blanked when swkCurCode equals keyCurr. Note
        // that keyCurr comes from index 91 of the company's first row once a break has happened,
        // not from setKeyCurr.
        if (swkCurCode.equals(keyCurr)) {
            jcPageTable.printToCell(9, 6, leftStyle, "");// 伝票通貨
            jcPageTable.printToCell(9, 8, leftStyle, "");// 伝票通貨・レート
            jcPageTable.printToCell(9, 9, leftStyle, "");// 伝票通貨・請求金額
        } else {
            jcPageTable.printToCell(9, 6, leftStyle, swkCurCode);// 伝票通貨
            // The rate always uses 4 decimals. The slip-currency amount uses baseDecbet, a count
            // separate from baseDecbeta.
            jcPageTable.printToCell(9, 8, rightStyle, NumberFormatUtil.formatNumber(swkCurRate, 4));// 伝票通貨・レート
            jcPageTable.printToCell(9, 9, rightStyle, NumberFormatUtil.formatNumber(swkInKin, baseDecbet));// 伝票通貨・請求金額
        }

        jcPageTable.printToCell(9, 5, centerStyle, strSeiKin);// 請求金額
        jcPageTable.getCell(9, 5).setBackgroundColor(Color.LIGHT_GRAY);
        jcPageTable.getCell(9, 5).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.getCell(9, 5).setBottomBorderStyle(lineStyle); // Bottomライン

        jcPageTable.getCell(9, 6).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(9, 6).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.getCell(9, 8).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(9, 8).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.getCell(9, 9).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(9, 9).setRightBorderStyle(lineStyle); // Rightライン

        jcPageTable.getCell(9, 10).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(9, 10).setRightBorderStyle(lineStyle); // Rightライン

        jcPageTable.printToCell(10, 1, centerStyle, StringUtil.leftBX(strCbk, 14));// 口座
        jcPageTable.getCell(10, 1).setBackgroundColor(Color.LIGHT_GRAY);
        jcPageTable.getCell(10, 1).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.getCell(10, 1).setBottomBorderStyle(lineStyle); // Bottomライン

        if (kaiCode.equals(baseKaiCode)) {
            jcPageTable.printToCell(10, 2, leftStyle, bankName);
        } else {
            jcPageTable.printToCell(10, 2, leftStyle, "");
        }

        jcPageTable.getCell(10, 2).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(10, 2).setRightBorderStyle(lineStyle); // Rightライン

        // Row 12 is set to 8 points and stays empty, adding a fixed gap under the header block.
        jcPageTable.getRow(12).setHeight(new JCUnit.Measure(JCUnit.POINTS, 8));

        // pageCount goes up once per page built, and setTotalPageCount resets it to 0 at each
        // company break, so a company's first page shows 1/totalPageCount. writeRow reads
        // pageCount to number its lines, so the title must be built before the page's rows are
        // written.
        pageCount = pageCount + 1;

        // 右辺
        jcPageTable.printToCell(0, 13, rightStyle, strPage + "：");// ページ
        // totalPageCount is the count setTotalPageCount worked out at the last company break; it
        // is not updated here.
        jcPageTable.printToCell(0, 14, rightStyle, String.valueOf(pageCount) + "/" + totalPageCount);// ページ番号/総ページ数

        // Row 1 joins columns 11-13, so its label is placed at column 11, while rows 0, 2 and 3
        // place theirs at column 13.
        jcPageTable.printToCell(1, 11, rightStyle, strProDay + "：");// 処理日付
        jcPageTable.printToCell(1, 14, rightStyle, processDate);// 処理日付

        jcPageTable.printToCell(2, 13, rightStyle, strTime + "：");// 時間
        jcPageTable.printToCell(2, 14, rightStyle, time);// 時間

        jcPageTable.printToCell(3, 13, rightStyle, strKeyCurr + "：");// 決算通貨
        // Bottom lines under row 3 on the right-hand columns close off the page, date, time and
        // currency lines above the approval area.
        jcPageTable.getCell(3, 10).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(3, 12).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.printToCell(3, 14, rightStyle, keyCurr);// 決算通貨
        jcPageTable.getCell(3, 13).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(3, 14).setBottomBorderStyle(lineStyle); // Bottomライン

        jcPageTable.printToCell(4, 12, centerStyle, StringUtil.leftBX(StrApproval, 9));
        // The rest of the borders build the approval area in columns 11-14 of rows 4-7. Every
        // column gets right lines, and rows 4 and 7 get bottom lines, giving a row of boxed cells.
        jcPageTable.getCell(4, 8).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.getCell(5, 8).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.getCell(5, 11).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.getCell(5, 12).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.getCell(5, 13).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.getCell(5, 14).setRightBorderStyle(lineStyle); // Rightライン

        jcPageTable.getCell(6, 11).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.getCell(6, 12).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.getCell(6, 13).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.getCell(6, 14).setRightBorderStyle(lineStyle); // Rightライン

        jcPageTable.getCell(7, 8).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.getCell(7, 10).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.getCell(7, 11).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.getCell(7, 3).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(7, 12).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.getCell(7, 12).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(7, 13).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.getCell(7, 13).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(7, 14).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.getCell(7, 14).setBottomBorderStyle(lineStyle); // Bottomライン

        jcPageTable.getCell(4, 10).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(4, 11).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.printToCell(4, 12, centerStyle, "");
        jcPageTable.getCell(4, 12).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(4, 12).setRightBorderStyle(lineStyle);

        jcPageTable.printToCell(4, 13, centerStyle, "");
        jcPageTable.getCell(4, 13).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(4, 13).setRightBorderStyle(lineStyle);

        jcPageTable.getCell(4, 14).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(4, 14).setRightBorderStyle(lineStyle);
    }

    /**
     * テーブルセル
     *
     * @throws EndOfFrameException
     */
    protected void makejcPageTable() throws EndOfFrameException {

        // この場合params配列の長さは１２ですから、
        // １２の項目に分けて作る。
        JCUnit.Measure params[] = new JCUnit.Measure[12];
        // 列１
        params[0] = new JCUnit.Measure(JCUnit.CM, 0);
        // 列２
        params[1] = new JCUnit.Measure(JCUnit.CM, 0.8);
        // 列３
        params[2] = new JCUnit.Measure(JCUnit.CM, 4.4);
        // 列４
        params[3] = new JCUnit.Measure(JCUnit.CM, 2.6);
        // 列５
        params[4] = new JCUnit.Measure(JCUnit.CM, 2.6);
        // 列６
        params[5] = new JCUnit.Measure(JCUnit.CM, 1.8);
        // 列７
        params[6] = new JCUnit.Measure(JCUnit.CM, 3.2);
        // 列８
        params[7] = new JCUnit.Measure(JCUnit.CM, 4.2);
        // 列９
        params[8] = new JCUnit.Measure(JCUnit.CM, 2.2);
        // 列１０
        params[9] = new JCUnit.Measure(JCUnit.CM, 2.2);
        // 列１１
        params[10] = new JCUnit.Measure(JCUnit.CM, 1.8);
        // 列１２
        params[11] = new JCUnit.Measure(JCUnit.CM, 0);

        // Detail grid with 12 columns. Columns 0 and 11 are 0 cm wide and only carry borders;
        // columns 1-10 match the header labels printed below.
        jcPageTable = new JCPageTable(jcDocument, params);

        // Order matters: all inner lines first, then bold edges, then the left, right and bottom
        // edges removed. That leaves only the top edge bold; the visible left and right bold lines
        // come from the right borders that writeRow and makeSum put on columns 0 and 10.
        jcPageTable.setAllBorders(lineStyle); // 罫線を作れ

        jcPageTable.setEdgeBorders(boldLineStyle);

        jcPageTable.setLeftBorder(nonlineStyle); // 左罫線

        jcPageTable.setRightBorder(nonlineStyle); // 右罫線

        jcPageTable.setBottomBorder(nonlineStyle); // 底罫線

        // The labels go into row 0 of the header section created from the grid. They are printed
        // in columnStyle, and bold right lines after columns 0, 4 and 10 match the group edges
        // that writeRow draws in the body.
        JCPageTable header = jcPageTable.createHeaders();
        JCFrame frame = null;

        // 行番号
        frame = header.getCellFrame(0, 0);
        header.getCell(0, 0).setRightBorderStyle(boldLineStyle); // Rightライン
        frame.print(columnStyle, "");

        // 区分
        frame = header.getCellFrame(0, 1);
        frame.print(columnStyle, "");

        // 科目
        frame = header.getCellFrame(0, 2);
        // strKmkName is built when the object is constructed and can be replaced by setKmkName;
        // whatever value it holds when this runs is what each page shows.
        frame.print(columnStyle, strKmkName);

        // 借方
        frame = header.getCellFrame(0, 3);
        frame.print(columnStyle, strJfSum);

        // 貸方
        frame = header.getCellFrame(0, 4);
        header.getCell(0, 4).setRightBorderStyle(boldLineStyle); // Rightライン
        frame.print(columnStyle, strDfSum);

        // 通貨
        frame = header.getCellFrame(0, 5);
        frame.print(columnStyle, strCurZen);

        // 摘要
        frame = header.getCellFrame(0, 6);
        frame.print(columnStyle, strGyoTek);

        // 部門/取引先/社員
        frame = header.getCellFrame(0, 7);
        frame.print(columnStyle, strDepTriEmp);

        // 管理1/2/3
        frame = header.getCellFrame(0, 8);
        frame.print(columnStyle, strManagement123);

        // 管理4/5/6
        frame = header.getCellFrame(0, 9);
        frame.print(columnStyle, strManagement456);

        // 当月発生日
        frame = header.getCellFrame(0, 10);
        header.getCell(0, 10).setRightBorderStyle(boldLineStyle); // Rightライン
        frame.print(columnStyle, strTOGETU2);

        header.setBackgroundColor(Color.LIGHT_GRAY);

        // The header row is fixed at 22 points and the whole section is given a gray background,
        // the same color writeRow uses for the numbering column.
        header.getRow(0).setHeight(new JCUnit.Measure(JCUnit.POINTS, 22));
    }

    /**
     * 行を出力
     *
     * @param nRowNum
     * @param rowData
     */
    protected void writeRow(int nRowNum, List rowData) {

        // 伝票通貨・請求金額－借方
        double debitSwkInKin = 0;

        // 伝票通貨・請求金額－貸方
        double creditSwkInKin = 0;

        // 伝票通貨・レート・借方
        double jfSwkCurRate = 0;

        // 伝票通貨・レート・貸方
        double dfSwkCurRate = 0;
        // Line number, counted across the company's pages: (pageCount - 1) * MAX_COUNT + nRowNum /
        // 3 + 1. For example, on page 2 with nRowNum 6 it is 7 + 2 + 1 = 10. It is left blank when
        // Util.isNullOrEmpty reports index 49 as empty.
        String index;
        if (Util.isNullOrEmpty(rowData.get(49))) {
            index = "";
        } else {
            index = String.valueOf(((pageCount - 1) * MAX_COUNT) + ((nRowNum / 3) + 1));
        }

        jcPageTable.printToCell(nRowNum, 1, mcLeftStyle, index);
        // Within a slot, the top and middle sub-rows get blank bottom lines so the three rows read
        // as one block per column. The grid's lineStyle stays under the bottom sub-row, and
        // writeBottomBorderRow makes it bold only for a page's last slot.
        jcPageTable.getCell(nRowNum, 1).setBottomBorderStyle(JCDrawStyle.BLANK); // Bottomライン
        jcPageTable.printToCell(nRowNum + 1, 1, mcCenterStyle, "");
        jcPageTable.getCell(nRowNum + 1, 1).setBottomBorderStyle(JCDrawStyle.BLANK); // Bottomライン

        jcPageTable.printToCell(nRowNum + 2, 1, mcCenterStyle, "");

        jcPageTable.getCell(nRowNum, 1).setBackgroundColor(Color.LIGHT_GRAY);
        jcPageTable.getCell(nRowNum + 1, 1).setBackgroundColor(Color.LIGHT_GRAY);
        jcPageTable.getCell(nRowNum + 2, 1).setBackgroundColor(Color.LIGHT_GRAY);

        // Column 2 stacks three code/name pairs from indexes 4/5, 6/7 and 8/9. Each name is passed
        // through StringUtil.leftBX with 18 and joined to its code by one space.
        jcPageTable.printToCell(nRowNum, 2, mcLeftStyle, Util.avoidNull(rowData.get(4)) + " "
                + StringUtil.leftBX(Util.avoidNull(rowData.get(5)), 18));// コード/名称
        jcPageTable.getCell(nRowNum, 2).setBottomBorderStyle(JCDrawStyle.BLANK); // Bottomライン

        jcPageTable.printToCell(nRowNum + 1, 2, mcLeftStyle, Util.avoidNull(rowData.get(6)) + " "
                + StringUtil.leftBX(Util.avoidNull(rowData.get(7)), 18));// コード/名称
        jcPageTable.getCell(nRowNum + 1, 2).setBottomBorderStyle(JCDrawStyle.BLANK); // Bottomライン
        jcPageTable.printToCell(nRowNum + 2, 2, mcLeftStyle, Util.avoidNull(rowData.get(8)) + " "
                + StringUtil.leftBX(Util.avoidNull(rowData.get(9)), 18));// コード/名称

        // 小数点以下桁数
        int nDecKeta = 0;
        // nDecKeta (index 75) is used for slip-currency amounts and nKDecKeta (index 90) for
        // base-currency amounts. Each stays 0 when AccountUtil.isNumeric rejects its value.
        int nKDecKeta = 0;

        // 小数点以下桁数を取得する。
        if (AccountUtil.isNumeric(Util.avoidNull(rowData.get(75)))) {
            nDecKeta = Integer.parseInt(Util.avoidNull(rowData.get(75)));
        }

        if (AccountUtil.isNumeric(Util.avoidNull(rowData.get(90)))) {
            nKDecKeta = Integer.parseInt(Util.avoidNull(rowData.get(90)));
        }

        // 借方金額-本位通貨
        double debtorValue = 0.0;

        // Index 53 picks the side: "0" fills debit column 3 and "1" fills credit column 4. Any
        // other value leaves both columns empty and adds nothing to debtorSum or creditorSum. The
        // bottom sub-row holds the base amount from index 18; null, "" or " " prints nothing and
        // keeps debtorValue at 0.
        if ((String.valueOf(rowData.get(53))).equals("0")) {

            // 本位通貨-借方
            if (rowData.get(18) == null || "".equals(rowData.get(18)) || " ".equals(rowData.get(18))) {

                jcPageTable.printToCell(nRowNum + 2, 3, mcCenterStyle, "");

            } else {

                // This base amount is the only debit figure that goes into debtorSum, which
                // happens after the foreign-currency block below.
                debtorValue = Double.parseDouble(Util.avoidNull(rowData.get(18)));

                jcPageTable.printToCell(nRowNum + 2, 3, mcRightStyle, NumberFormatUtil.formatNumber(debtorValue,
                        nKDecKeta));
            }

        }

        // 借方金額内訳 - 外通１
        double debtorValue1 = 0.0;

        // 借方金額内訳 - 外通２
        double debtorValue2 = 0.0;

        // 伝票通貨
        if (rowData.get(15) == null || "".equals(rowData.get(15)) || " ".equals(rowData.get(15))) {

        } else {

            // 決算通貨ではない場合
            if (!Util.avoidNull(rowData.get(15)).equals(keyCurr)) {

                // 最初の外貨の場合
                if (sumFlag) {

                    // There are two foreign-currency buckets. The first currency other than
                    // keyCurr seen since the last init becomes curCodeOld (bucket 1) and turns
                    // sumFlag off. Later rows in that currency add to bucket 1, and a different
                    // currency becomes curCodeNew (bucket 2) while curCodeNew is unset or already
                    // equals it. Example: lines in A, B, A, C give bucket 1 = A and bucket 2 = B;
                    // C matches no branch, so its values stay 0 and add to neither subtotal.
                    curCodeOld = Util.avoidNull(rowData.get(15));
                    sumFlag = false;

                    // Bucket amounts are read from index 17 whatever index 53 says. Each row that
                    // reaches the bucket overwrites nDecKeta1, so makeSum formats subtotal 1 with
                    // the decimals of the latest such row.
                    debtorValue1 = Double.parseDouble(Util.avoidNull(rowData.get(17)));
                    nDecKeta1 = Integer.parseInt(Util.avoidNull(rowData.get(75)));

                } else if (Util.avoidNull(curCodeOld).equals(Util.avoidNull(rowData.get(15)))) {

                    debtorValue1 = Double.parseDouble(Util.avoidNull(rowData.get(17)));
                    nDecKeta1 = Integer.parseInt(Util.avoidNull(rowData.get(75)));

                } else if (Util.avoidNull(curCodeNew).equals(Util.avoidNull(rowData.get(15)))
                    || "".equals(Util.avoidNull(curCodeNew))) {

                    // Records bucket 2's currency on its first appearance; later rows in the same
                    // currency take this branch through the equality test.
                    curCodeNew = Util.avoidNull(rowData.get(15));

                    // Same as bucket 1: the index 17 amount, with nDecKeta2 taken from the latest
                    // row added to bucket 2.
                    debtorValue2 = Double.parseDouble(Util.avoidNull(rowData.get(17)));
                    nDecKeta2 = Integer.parseInt(Util.avoidNull(rowData.get(75)));

                }
                // 借方金額内訳合計　外通１
                debtorSum1 = debtorSum1 + debtorValue1;

                // 借方金額内訳合計　外通２
                debtorSum2 = debtorSum2 + debtorValue2;

            }
        }

        // 明細・借方・伝票通貨
        if ((String.valueOf(rowData.get(53))).equals("0")) {

            // The top sub-row of column 3 shows the slip-currency amount from index 17 with
            // nDecKeta. It is blank when index 15 equals keyCurr, so key-currency lines show only
            // the base amount in the bottom sub-row.
            if (rowData.get(17) == null || "".equals(rowData.get(17)) || " ".equals(rowData.get(17))) {

                jcPageTable.printToCell(nRowNum, 3, mcCenterStyle, "");

            } else {

                // 借方金額 - 伝票通貨
                debitSwkInKin = Double.parseDouble(Util.avoidNull(rowData.get(17)));

                // 決算通貨の場合
                if (Util.avoidNull(rowData.get(15)).equals(keyCurr)) {

                    jcPageTable.printToCell(nRowNum, 3, mcRightStyle, "");

                } else {

                    jcPageTable.printToCell(nRowNum, 3, mcRightStyle, NumberFormatUtil.formatNumber(debitSwkInKin,
                            nDecKeta));
                }
            }

            // 伝票通貨・レート - 借方
            if (rowData.get(76) == null || "".equals(rowData.get(76)) || " ".equals(rowData.get(76))
                || Util.avoidNull(rowData.get(15)).equals(keyCurr)) {

                // The middle sub-row shows the debit rate from index 76 with 4 decimals. It is
                // blank when the rate is missing or the line is in keyCurr.
                jcPageTable.printToCell(nRowNum + 1, 3, mcCenterStyle, "");

            } else {

                jfSwkCurRate = Double.parseDouble(Util.avoidNull(rowData.get(76)));

                jcPageTable.printToCell(nRowNum + 1, 3, mcRightStyle, NumberFormatUtil
                        .formatNumber(jfSwkCurRate, 4));
            }

        }

        // These run for every line, debit or not, so the block look of column 3 is the same on
        // credit lines and blank filler lines.
        jcPageTable.getCell(nRowNum, 3).setBottomBorderStyle(JCDrawStyle.BLANK); // Bottomライン
        jcPageTable.getCell(nRowNum + 1, 3).setBottomBorderStyle(JCDrawStyle.BLANK); // Bottomライン

        // 借方金額合計
        debtorSum = debtorSum + debtorValue;

        // 貸方金額-本位通貨
        double creditorValue = 0.0;

        // Credit side, mirroring the debit steps: the base amount from index 21 goes to the bottom
        // sub-row of column 4 and is added to creditorSum below.
        if ((String.valueOf(rowData.get(53))).equals("1")) {

            if (rowData.get(21) == null || "".equals(rowData.get(21)) || " ".equals(rowData.get(21))) {

                jcPageTable.printToCell(nRowNum + 2, 4, mcCenterStyle, "");

            } else {

                creditorValue = Double.parseDouble(Util.avoidNull(rowData.get(21)));

                jcPageTable.printToCell(nRowNum + 2, 4, mcRightStyle, NumberFormatUtil.formatNumber(creditorValue,
                        nKDecKeta));
            }

        }

        // 貸方金額内訳 - 外通１
        double creditorValue1 = 0.0;

        // 貸方金額内訳 - 外通２
        double creditorValue2 = 0.0;

        // 伝票通貨
        if (rowData.get(15) == null || "".equals(rowData.get(15)) || " ".equals(rowData.get(15))) {

        } else {

            // 決算通貨ではない場合
            if (!Util.avoidNull(rowData.get(15)).equals(keyCurr)) {

                // 最初の外貨の場合
                if (sumFlag) {

                    curCodeOld = Util.avoidNull(rowData.get(15));
                    sumFlag = false;

                    creditorValue1 = Double.parseDouble(Util.avoidNull(rowData.get(21)));
                    nDecKeta1 = Integer.parseInt(Util.avoidNull(rowData.get(75)));

                } else if (Util.avoidNull(curCodeOld).equals(Util.avoidNull(rowData.get(15)))) {

                    // The debit block above has already run for this row. So a row that introduces
                    // the first foreign currency has already turned sumFlag off and set
                    // curCodeOld, and its credit amount is read here from index 20, like any later
                    // row in that currency.
                    creditorValue1 = Double.parseDouble(Util.avoidNull(rowData.get(20)));
                    nDecKeta1 = Integer.parseInt(Util.avoidNull(rowData.get(75)));

                } else if (Util.avoidNull(curCodeNew).equals(Util.avoidNull(rowData.get(15)))
                    || "".equals(Util.avoidNull(curCodeNew))) {

                    // Same rule as on the debit side: bucket 2 takes the currency only while
                    // curCodeNew is unset or equal to it.
                    curCodeNew = Util.avoidNull(rowData.get(15));

                    creditorValue2 = Double.parseDouble(Util.avoidNull(rowData.get(20)));
                    nDecKeta2 = Integer.parseInt(Util.avoidNull(rowData.get(75)));

                }

                // 貸方金額内訳合計　外通１
                creditorSum1 = creditorSum1 + creditorValue1;

                // 貸方金額内訳合計　外通２
                creditorSum2 = creditorSum2 + creditorValue2;

            }
        }

        if ((String.valueOf(rowData.get(53))).equals("1")) {

            // The top sub-row of column 4 shows the slip-currency credit amount from index 20 with
            // nDecKeta, and is blank for key-currency lines.
            if (rowData.get(20) == null || "".equals(rowData.get(20)) || " ".equals(rowData.get(20))) {
                jcPageTable.printToCell(nRowNum, 4, mcCenterStyle, "");
            } else {

                // 貸方金額 - 伝票通貨
                creditSwkInKin = Double.parseDouble(Util.avoidNull(rowData.get(20)));

                // 決算通貨の場合
                if (Util.avoidNull(rowData.get(15)).equals(keyCurr)) {
                    jcPageTable.printToCell(nRowNum, 4, mcRightStyle, "");
                } else {

                    jcPageTable.printToCell(nRowNum, 4, mcRightStyle, NumberFormatUtil.formatNumber(
                            creditSwkInKin, nDecKeta));
                }
            }

            // 伝票通貨・レート - 貸方
            if (rowData.get(77) == null || "".equals(rowData.get(77)) || " ".equals(rowData.get(77))
                || Util.avoidNull(rowData.get(15)).equals(keyCurr)) {

                // The credit rate comes from index 77 with 4 decimals; it is blank when missing or
                // for keyCurr lines.
                jcPageTable.printToCell(nRowNum + 1, 4, mcCenterStyle, "");

            } else {

                dfSwkCurRate = Double.parseDouble(Util.avoidNull(rowData.get(77)));

                jcPageTable.printToCell(nRowNum + 1, 4, mcRightStyle, NumberFormatUtil
                        .formatNumber(dfSwkCurRate, 4));
            }
        }

        jcPageTable.getCell(nRowNum, 4).setBottomBorderStyle(JCDrawStyle.BLANK); // Bottomライン
        // Bold right lines on all three sub-rows of column 4 separate the amount columns from the
        // rest, matching the header's bold line after column 4.
        jcPageTable.getCell(nRowNum, 4).setRightBorderStyle(boldLineStyle); // Rightライン
        jcPageTable.getCell(nRowNum + 1, 4).setBottomBorderStyle(JCDrawStyle.BLANK); // Bottomライン
        jcPageTable.getCell(nRowNum + 1, 4).setRightBorderStyle(boldLineStyle); // Rightライン
        jcPageTable.getCell(nRowNum + 2, 4).setRightBorderStyle(boldLineStyle); // Rightライン

        // 貸方金額合計
        creditorSum = creditorSum + creditorValue;

        // The currency code at index 15 is shown only when it differs from index 91 of this same
        // row rather than from keyCurr. Filler lines hold " " in both places, so they print
        // nothing here.
        if (Util.avoidNull(rowData.get(15)).equals(Util.avoidNull(rowData.get(91)))) {
            jcPageTable.printToCell(nRowNum, 5, mcCenterStyle, "");
        } else {
            jcPageTable.printToCell(nRowNum, 5, mcCenterStyle, Util.avoidNull(rowData.get(15)));// 通貨
        }

        jcPageTable.getCell(nRowNum, 5).setBottomBorderStyle(JCDrawStyle.BLANK); // Bottomライン

        String OccurrenceDate = "";

        // Index 40 must hold a java.util.Date or be empty. When present it is cast and formatted
        // with DateUtil.toYMDString into the middle sub-row.
        if (!Util.isNullOrEmpty(rowData.get(40))) {
            OccurrenceDate = DateUtil.toYMDString((Date) (rowData.get(40)));
        }

        jcPageTable.printToCell(nRowNum + 1, 5, mcCenterStyle, OccurrenceDate);// 発生日
        jcPageTable.getCell(nRowNum + 1, 5).setBottomBorderStyle(JCDrawStyle.BLANK); // Bottomライン

        jcPageTable.printToCell(nRowNum + 2, 5, mcCenterStyle, Util.avoidNull(rowData.get(11)));

        // Column 6 of the slot is merged across its three sub-rows into one memo cell. The text
        // from index 23 goes through leftBX with 80, then StringUtil.appendLineSeparator with 20.
        // This merge is also why writeBottomBorderRow handles column 6 on a different row.
        jcPageTable.spanCells(nRowNum, 6, 3, 1); // Row行をColumn列で合併

        jcPageTable.printToCell(nRowNum, 6, mcLeftStyle, StringUtil.appendLineSeparator(20, StringUtil.leftBX(Util
                .avoidNull(rowData.get(23)), 80)));// 明細摘要

        // Column 7 stacks department (2/3), customer (24/25) and employee (26/27). Each code is
        // passed through leftBX with 8 and each name with 18.
        jcPageTable.printToCell(nRowNum, 7, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(2)), 8) + " "
                + StringUtil.leftBX(Util.avoidNull(rowData.get(3)), 18));// 部門
        jcPageTable.getCell(nRowNum, 7).setBottomBorderStyle(JCDrawStyle.BLANK); // Bottomライン

        jcPageTable.printToCell(nRowNum + 1, 7, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(24)), 8)
                + " " + StringUtil.leftBX(Util.avoidNull(rowData.get(25)), 18));// 取引先
        jcPageTable.getCell(nRowNum + 1, 7).setBottomBorderStyle(JCDrawStyle.BLANK); // Bottomライン

        jcPageTable.printToCell(nRowNum + 2, 7, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(26)), 8)
                + " " + StringUtil.leftBX(Util.avoidNull(rowData.get(27)), 18));// 社員

        // Columns 8 and 9 take the odd indexes 29-39 in pairs of sub-rows, each through leftBX
        // with 12: column 8 gets 29/31/33 and column 9 gets 35/37/39.
        jcPageTable.printToCell(nRowNum, 8, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(29)), 12));// 管理1
        jcPageTable.getCell(nRowNum, 8).setBottomBorderStyle(JCDrawStyle.BLANK); // Bottomライン

        jcPageTable.printToCell(nRowNum + 1, 8, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(31)), 12));// 管理2
        jcPageTable.getCell(nRowNum + 1, 8).setBottomBorderStyle(JCDrawStyle.BLANK); // Bottomライン

        jcPageTable.printToCell(nRowNum + 2, 8, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(33)), 12));// 管理3

        jcPageTable.printToCell(nRowNum, 9, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(35)), 12));// 管理4
        jcPageTable.getCell(nRowNum, 9).setBottomBorderStyle(JCDrawStyle.BLANK); // Bottomライン

        jcPageTable.printToCell(nRowNum + 1, 9, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(37)), 12));// 管理5
        jcPageTable.getCell(nRowNum + 1, 9).setBottomBorderStyle(JCDrawStyle.BLANK); // Bottomライン

        jcPageTable.printToCell(nRowNum + 2, 9, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(39)), 12));// 管理6

        // 種別による配置（3:中央、1:右、その他:左）
        if ("3".equals(Util.avoidNull(rowData.get(78)))) {
            // Each sub-row of column 10 pairs a value with its own type index: 41 with 78, 42 with
            // 79, and 43 with 80.
            jcPageTable.printToCell(nRowNum, 10, mcCenterStyle, StringUtil
                    .leftBX(Util.avoidNull(rowData.get(41)), 10));
        } else if ("1".equals(Util.avoidNull(rowData.get(78)))) {
            jcPageTable.printToCell(nRowNum, 10, mcRightStyle, StringUtil.leftBX(Util
                    .avoidNull(rowData.get(41)), 10));
        } else {
            jcPageTable.printToCell(nRowNum, 10, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData
                    .get(41)), 10));
        }

        jcPageTable.getCell(nRowNum, 10).setBottomBorderStyle(JCDrawStyle.BLANK); // Bottomライン

        // 種別による配置（3:中央、1:右、その他:左）
        if ("3".equals(Util.avoidNull(rowData.get(79)))) {
            jcPageTable.printToCell(nRowNum + 1, 10, mcCenterStyle, StringUtil.leftBX(Util.avoidNull(rowData
                    .get(42)), 10));
        } else if ("1".equals(Util.avoidNull(rowData.get(79)))) {
            jcPageTable.printToCell(nRowNum + 1, 10, mcRightStyle, StringUtil.leftBX(Util.avoidNull(rowData
                    .get(42)), 10));
        } else {
            jcPageTable.printToCell(nRowNum + 1, 10, mcLeftStyle, StringUtil
                    .leftBX(Util.avoidNull(rowData.get(42)), 10));
        }

        jcPageTable.getCell(nRowNum + 1, 10).setBottomBorderStyle(JCDrawStyle.BLANK); // Bottomライン

        // 種別による配置（3:中央、1:右、その他:左）
        if ("3".equals(Util.avoidNull(rowData.get(80)))) {
            jcPageTable.printToCell(nRowNum + 2, 10, mcCenterStyle, StringUtil.leftBX(Util.avoidNull(rowData
                    .get(43)), 10));
        } else if ("1".equals(Util.avoidNull(rowData.get(80)))) {
            jcPageTable.printToCell(nRowNum + 2, 10, mcRightStyle, StringUtil.leftBX(Util
                    .avoidNull(rowData.get(43)), 10));
        } else {
            jcPageTable.printToCell(nRowNum + 2, 10, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData
                    .get(43)), 10));
        }

        // 列1
        jcPageTable.getCell(nRowNum, 0).setRightBorderStyle(boldLineStyle); // Rightライン
        // Right lines on columns 0 and 10 are set for seven rows from nRowNum, four past this
        // slot, so the bold side edges already reach into the next slot or total area. makeSum
        // clears them again on the row after the totals, which is why it must run after the last
        // writeRow.
        jcPageTable.getCell(nRowNum + 1, 0).setRightBorderStyle(boldLineStyle); // Rightライン
        jcPageTable.getCell(nRowNum + 2, 0).setRightBorderStyle(boldLineStyle); // Rightライン
        jcPageTable.getCell(nRowNum + 3, 0).setRightBorderStyle(boldLineStyle); // Rightライン
        jcPageTable.getCell(nRowNum + 4, 0).setRightBorderStyle(boldLineStyle); // Rightライン
        jcPageTable.getCell(nRowNum + 5, 0).setRightBorderStyle(boldLineStyle); // Rightライン
        jcPageTable.getCell(nRowNum + 6, 0).setRightBorderStyle(boldLineStyle); // Rightライン

        jcPageTable.getCell(nRowNum, 10).setRightBorderStyle(boldLineStyle); // Rightライン
        jcPageTable.getCell(nRowNum + 1, 10).setRightBorderStyle(boldLineStyle); // Rightライン
        jcPageTable.getCell(nRowNum + 2, 10).setRightBorderStyle(boldLineStyle); // Rightライン
        jcPageTable.getCell(nRowNum + 3, 10).setRightBorderStyle(boldLineStyle); // Rightライン
        jcPageTable.getCell(nRowNum + 4, 10).setRightBorderStyle(boldLineStyle); // Rightライン
        jcPageTable.getCell(nRowNum + 5, 10).setRightBorderStyle(boldLineStyle); // Rightライン
        jcPageTable.getCell(nRowNum + 6, 10).setRightBorderStyle(boldLineStyle); // Rightライン
        // Bottom lines on the zero-width columns 0 and 11 are removed so those columns draw no
        // horizontal marks between slots.
        jcPageTable.getCell(nRowNum, 0).setBottomBorderStyle(nonlineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 1, 0).setBottomBorderStyle(nonlineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 2, 0).setBottomBorderStyle(nonlineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 3, 0).setBottomBorderStyle(nonlineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 4, 0).setBottomBorderStyle(nonlineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 5, 0).setBottomBorderStyle(nonlineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 6, 0).setBottomBorderStyle(nonlineStyle); // Bottomライン

        jcPageTable.getCell(nRowNum, 11).setBottomBorderStyle(nonlineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 1, 11).setBottomBorderStyle(nonlineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 2, 11).setBottomBorderStyle(nonlineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 3, 11).setBottomBorderStyle(nonlineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 4, 11).setBottomBorderStyle(nonlineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 5, 11).setBottomBorderStyle(nonlineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 6, 11).setBottomBorderStyle(nonlineStyle); // Bottomライン
    }

    /**
     * 行の底下の太線を書く
     *
     * @param nRowNum
     */
    protected void writeBottomBorderRow(int nRowNum) {
        // nRowNum is the bottom sub-row of a slot; callers pass (3 * (row - 1)) + 2, for example
        // 20 for slot 7. Columns 1-10 get a bold bottom line there.
        jcPageTable.getCell(nRowNum, 1).setBottomBorderStyle(boldLineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum, 2).setBottomBorderStyle(boldLineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum, 3).setBottomBorderStyle(boldLineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum, 4).setBottomBorderStyle(boldLineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum, 5).setBottomBorderStyle(boldLineStyle); // Bottomライン
        // Column 6 is merged over the slot's three sub-rows from the top one. Its line is set on
        // nRowNum - 1, the middle sub-row, and not on nRowNum as for the other columns.
        jcPageTable.getCell(nRowNum - 1, 6).setBottomBorderStyle(boldLineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum, 7).setBottomBorderStyle(boldLineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum, 8).setBottomBorderStyle(boldLineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum, 9).setBottomBorderStyle(boldLineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum, 10).setBottomBorderStyle(boldLineStyle); // Bottomライン
    }

    /**
     * 合計行を出力
     *
     * @param nRowNum
     * @param jfSum
     * @param dfSum
     * @param debtorSum1Value
     * @param debtorSum2Value
     * @param creditorSum1Value
     * @param creditorSum2Value
     * @param curOld
     * @param curNew
     * @param printSums
     */
    protected void makeSum(int nRowNum, double jfSum, double dfSum, double debtorSum1Value, double debtorSum2Value,
            double creditorSum1Value, double creditorSum2Value, String curOld, String curNew, boolean printSums) {

        // The total area is three rows starting at nRowNum, which callers give as 3 * row, so 21
        // on a full page. Column 2 holds the strTotal, ForeignCurrency1 and ForeignCurrency2
        // labels, columns 3 and 4 the amounts, and column 5 the bucket currency codes.
        jcPageTable.printToCell(nRowNum, 1, leftStyle, "");
        jcPageTable.getCell(nRowNum, 1).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum, 1).setRightBorderStyle(lineStyle); // Rightライン

        jcPageTable.printToCell(nRowNum + 1, 1, bottomCenter, "");
        jcPageTable.getCell(nRowNum + 1, 1).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 1, 1).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.printToCell(nRowNum + 2, 1, bottomCenter, "");

        jcPageTable.getCell(nRowNum, 1).setBackgroundColor(Color.LIGHT_GRAY);
        jcPageTable.getCell(nRowNum + 1, 1).setBackgroundColor(Color.LIGHT_GRAY);
        jcPageTable.getCell(nRowNum + 2, 1).setBackgroundColor(Color.LIGHT_GRAY);
        jcPageTable.getCell(nRowNum + 2, 1).setBottomBorderStyle(JCDrawStyle.LINE); // Bottomライン
        jcPageTable.getCell(nRowNum + 2, 1).setRightBorderStyle(lineStyle); // Rightライン

        // The labels are printed whatever printSums says, so pages closed inside a company still
        // show the three captions with empty amount cells.
        jcPageTable.printToCell(nRowNum, 2, bottomCenter, strTotal);// 「合計」

        jcPageTable.printToCell(nRowNum + 1, 2, bottomCenter, ForeignCurrency1);// 「外通小計１」
        jcPageTable.printToCell(nRowNum + 2, 2, bottomCenter, ForeignCurrency2);// 「外通小計２」

        jcPageTable.getCell(nRowNum, 2).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum, 2).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.getCell(nRowNum + 1, 2).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 1, 2).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.getCell(nRowNum + 2, 2).setRightBorderStyle(lineStyle); // Rightライン

        jcPageTable.getCell(nRowNum, 3).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum, 3).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.getCell(nRowNum + 1, 3).setBottomBorderStyle(lineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 1, 3).setRightBorderStyle(lineStyle); // Rightライン
        jcPageTable.getCell(nRowNum + 2, 3).setRightBorderStyle(lineStyle); // Rightライン

        // Columns 6-10 of the three total rows lose their bottom and right lines, so the area to
        // the right of the totals reads as empty space under the grid.
        jcPageTable.getCell(nRowNum, 6).setBottomBorderStyle(nonlineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum, 6).setRightBorderStyle(nonlineStyle); // Rightライン

        jcPageTable.getCell(nRowNum, 7).setBottomBorderStyle(nonlineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum, 7).setRightBorderStyle(nonlineStyle); // Rightライン

        jcPageTable.getCell(nRowNum, 8).setBottomBorderStyle(nonlineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum, 8).setRightBorderStyle(nonlineStyle); // Rightライン

        jcPageTable.getCell(nRowNum, 9).setBottomBorderStyle(nonlineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum, 9).setRightBorderStyle(nonlineStyle); // Rightライン

        jcPageTable.getCell(nRowNum, 10).setBottomBorderStyle(nonlineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum, 10).setRightBorderStyle(nonlineStyle); // Rightライン

        jcPageTable.getCell(nRowNum + 1, 6).setBottomBorderStyle(nonlineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 1, 6).setRightBorderStyle(nonlineStyle); // Rightライン

        jcPageTable.getCell(nRowNum + 1, 7).setBottomBorderStyle(nonlineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 1, 7).setRightBorderStyle(nonlineStyle); // Rightライン

        jcPageTable.getCell(nRowNum + 1, 8).setBottomBorderStyle(nonlineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 1, 8).setRightBorderStyle(nonlineStyle); // Rightライン

        jcPageTable.getCell(nRowNum + 1, 9).setBottomBorderStyle(nonlineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 1, 9).setRightBorderStyle(nonlineStyle); // Rightライン

        jcPageTable.getCell(nRowNum + 1, 10).setBottomBorderStyle(nonlineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 1, 10).setRightBorderStyle(nonlineStyle); // Rightライン

        jcPageTable.getCell(nRowNum + 2, 6).setBottomBorderStyle(nonlineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 2, 6).setRightBorderStyle(nonlineStyle); // Rightライン

        jcPageTable.getCell(nRowNum + 2, 7).setBottomBorderStyle(nonlineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 2, 7).setRightBorderStyle(nonlineStyle); // Rightライン

        jcPageTable.getCell(nRowNum + 2, 8).setBottomBorderStyle(nonlineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 2, 8).setRightBorderStyle(nonlineStyle); // Rightライン

        jcPageTable.getCell(nRowNum + 2, 9).setBottomBorderStyle(nonlineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 2, 9).setRightBorderStyle(nonlineStyle); // Rightライン

        jcPageTable.getCell(nRowNum + 2, 10).setBottomBorderStyle(nonlineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 2, 10).setRightBorderStyle(nonlineStyle); // Rightライン

        // 行番号
        jcPageTable.getCell(nRowNum, 0).setRightBorderStyle(boldLineStyle); // Rightライン
        // The bold line on column 0 keeps the left edge of the grid going down through the total
        // rows.
        jcPageTable.getCell(nRowNum + 1, 0).setRightBorderStyle(boldLineStyle); // Rightライン
        jcPageTable.getCell(nRowNum + 2, 0).setRightBorderStyle(boldLineStyle); // Rightライン

        jcPageTable.getCell(nRowNum, 0).setBottomBorderStyle(nonlineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 1, 0).setBottomBorderStyle(nonlineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 2, 0).setBottomBorderStyle(nonlineStyle); // Bottomライン

        // 貸方/通貨
        jcPageTable.getCell(nRowNum, 4).setRightBorderStyle(boldLineStyle); // Rightライン
        // Bold right lines after columns 4 and 5 box the amount and currency columns of the total
        // area.
        jcPageTable.getCell(nRowNum, 5).setRightBorderStyle(boldLineStyle); // Rightライン
        jcPageTable.getCell(nRowNum + 1, 4).setRightBorderStyle(boldLineStyle); // Rightライン
        jcPageTable.getCell(nRowNum + 1, 5).setRightBorderStyle(boldLineStyle); // Rightライン
        jcPageTable.getCell(nRowNum + 2, 4).setRightBorderStyle(boldLineStyle); // Rightライン
        jcPageTable.getCell(nRowNum + 2, 5).setRightBorderStyle(boldLineStyle); // Rightライン

        // Bold bottom lines on row nRowNum + 2 across columns 1-5 close the total box.
        jcPageTable.getCell(nRowNum + 2, 1).setBottomBorderStyle(boldLineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 2, 2).setBottomBorderStyle(boldLineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 2, 3).setBottomBorderStyle(boldLineStyle); // Bottomライン

        jcPageTable.getCell(nRowNum + 2, 4).setBottomBorderStyle(boldLineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 2, 5).setBottomBorderStyle(boldLineStyle); // Bottomライン

        if (printSums) {

            // The main totals use baseDecbeta decimals. jfSum and dfSum are the running debtorSum
            // and creditorSum, which include every page of the company.
            jcPageTable.printToCell(nRowNum, 3, rightStyle, NumberFormatUtil.formatNumber(jfSum, baseDecbeta));// 合計・借方
            jcPageTable.printToCell(nRowNum, 4, rightStyle, NumberFormatUtil.formatNumber(dfSum, baseDecbeta));// 合計・貸方

            // Subtotal 1 is blank when curOld is null or empty, meaning no foreign currency was
            // seen since init. Otherwise each side is blank when zero; for example, debit 0 and
            // credit 250 prints only formatNumber(250, nDecKeta1) in the credit cell.
            if (Util.isNullOrEmpty(curOld)) {

                jcPageTable.printToCell(nRowNum + 1, 3, rightStyle, "");// 外通小計１・借方
                jcPageTable.printToCell(nRowNum + 1, 4, rightStyle, "");// 外通小計１・貸方
            } else {

                if (debtorSum1Value == 0) {
                    jcPageTable.printToCell(nRowNum + 1, 3, rightStyle, "");// 外通小計１・借方
                } else {
                    jcPageTable.printToCell(nRowNum + 1, 3, rightStyle, NumberFormatUtil.formatNumber(
                            debtorSum1Value, nDecKeta1));// 外通小計１・借方
                }

                if (creditorSum1Value == 0) {
                    jcPageTable.printToCell(nRowNum + 1, 4, rightStyle, "");// 外通小計１・貸方
                } else {
                    jcPageTable.printToCell(nRowNum + 1, 4, rightStyle, NumberFormatUtil.formatNumber(
                            creditorSum1Value, nDecKeta1));// 外通小計１・貸方
                }
            }

            // curOld goes through Util.avoidNull because init leaves curCodeOld null until a
            // foreign currency appears.
            jcPageTable.printToCell(nRowNum + 1, 5, bottomCenter, Util.avoidNull(curOld));// 外通１通貨

            // Subtotal 2 follows the same rules with curNew and nDecKeta2. The decimal counts are
            // read from the fields, not from the arguments.
            if (Util.isNullOrEmpty(curNew)) {

                jcPageTable.printToCell(nRowNum + 2, 3, rightStyle, "");// 外通小計２・借方
                jcPageTable.printToCell(nRowNum + 2, 4, rightStyle, "");// 外通小計２・貸方
            } else {

                if (debtorSum2Value == 0) {
                    jcPageTable.printToCell(nRowNum + 2, 3, rightStyle, "");// 外通小計２・借方
                } else {
                    jcPageTable.printToCell(nRowNum + 2, 3, rightStyle, NumberFormatUtil.formatNumber(
                            debtorSum2Value, nDecKeta2));// 外通小計２・借方
                }

                if (creditorSum2Value == 0) {
                    jcPageTable.printToCell(nRowNum + 2, 4, rightStyle, "");// 外通小計２・貸方
                } else {
                    jcPageTable.printToCell(nRowNum + 2, 4, rightStyle, NumberFormatUtil.formatNumber(
                            creditorSum2Value, nDecKeta2));// 外通小計２・貸方
                }
            }

            jcPageTable.printToCell(nRowNum + 2, 5, bottomCenter, Util.avoidNull(curNew));// 外通２通貨

        }

        // 合計欄の次の行
        jcPageTable.getCell(nRowNum + 3, 0).setRightBorderStyle(nonlineStyle); // Rightライン
        // On the row after the total area, right lines are cleared on columns 0-10. This undoes
        // the side edges the last writeRow reached into, leaving nothing drawn below the box.
        jcPageTable.getCell(nRowNum + 3, 1).setRightBorderStyle(nonlineStyle); // Rightライン
        jcPageTable.getCell(nRowNum + 3, 2).setRightBorderStyle(nonlineStyle); // Rightライン
        jcPageTable.getCell(nRowNum + 3, 3).setRightBorderStyle(nonlineStyle); // Rightライン
        jcPageTable.getCell(nRowNum + 3, 4).setRightBorderStyle(nonlineStyle); // Rightライン
        jcPageTable.getCell(nRowNum + 3, 5).setRightBorderStyle(nonlineStyle); // Rightライン
        jcPageTable.getCell(nRowNum + 3, 6).setRightBorderStyle(nonlineStyle); // Rightライン
        jcPageTable.getCell(nRowNum + 3, 7).setRightBorderStyle(nonlineStyle); // Rightライン
        jcPageTable.getCell(nRowNum + 3, 8).setRightBorderStyle(nonlineStyle); // Rightライン
        jcPageTable.getCell(nRowNum + 3, 9).setRightBorderStyle(nonlineStyle); // Rightライン
        jcPageTable.getCell(nRowNum + 3, 10).setRightBorderStyle(nonlineStyle); // Rightライン

        // Column 11 bottom lines are removed for the total rows and the row after, as writeRow
        // does for detail rows.
        jcPageTable.getCell(nRowNum, 11).setBottomBorderStyle(nonlineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 1, 11).setBottomBorderStyle(nonlineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 2, 11).setBottomBorderStyle(nonlineStyle); // Bottomライン
        jcPageTable.getCell(nRowNum + 3, 11).setBottomBorderStyle(nonlineStyle); // Bottomライン
    }

    /**
     * @param title title を設定します。
     */
    public void setTitle(String title) {
        // title is printed in makePageTitle at the top of every page, so it must be set before
        // getBaseDocument runs.
        this.title = title;
    }

    /**
     * @param depNameS depNameS を設定します。
     */
    public void setDepNameS(String depNameS) {
        this.depNameS = depNameS;
    }

    /**
     * @param empNameS empNameS を設定します。
     */
    public void setEmpNameS(String empNameS) {
        this.empNameS = empNameS;
    }

    /**
     * @param kaiCode kaiCode を設定します。
     */
    public void setKaiCode(String kaiCode) {
        // kaiCode is both a printed value and the company break key. A value equal to the first
        // row's index 46 stops the first company break, and with it setTotalPageCount.
        this.kaiCode = kaiCode;
    }

    /**
     * @param kaiNameS kaiNameS を設定します。
     */
    public void setKaiNameS(String kaiNameS) {
        this.kaiNameS = kaiNameS;
    }

    /**
     * @param swkDenDate swkDenDate を設定します。
     */
    public void setSwkDenDate(String swkDenDate) {
        // The header prints this with '-' replaced by '/'.
        this.swkDenDate = swkDenDate;
    }

    /**
     * @param swkDenNO swkDenNO を設定します。
     */
    public void setSwkDenNo(String swkDenNO) {
        this.swkDenNo = swkDenNO;
    }

    /**
     * @param swkIraiDepCode swkIraiDepCode を設定します。
     */
    public void setSwkIraiDepCode(String swkIraiDepCode) {
        this.swkIraiDepCode = swkIraiDepCode;
    }

    /**
     * @param swkIraiEmpCode swkIraiEmpCode を設定します。
     */
    public void setSwkIraiEmpCode(String swkIraiEmpCode) {
        this.swkIraiEmpCode = swkIraiEmpCode;
    }

    /**
     * @param swkSeiNO swkSeiNO を設定します。
     */
    public void setSwkSeiNo(String swkSeiNO) {
        this.swkSeiNo = swkSeiNO;
    }

    /**
     * @param swkTek swkTek を設定します。
     */
    public void setSwkTek(String swkTek) {
        this.swkTek = swkTek;
    }

    /**
     * @param swkTekCode swkTekCode を設定します。
     */
    public void setSwkTekCode(String swkTekCode) {
        this.swkTekCode = swkTekCode;
    }

    /**
     * @param swkUpdCnt swkUpdCnt を設定します。
     */
    public void setSwkUpdCnt(String swkUpdCnt) {
        this.swkUpdCnt = swkUpdCnt;
    }

    /**
     * @param processDate processDate を設定します。
     */
    public void setProcessDate(String processDate) {
        this.processDate = processDate;
    }

    /**
     * @param time time を設定します。
     */
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * @param keyCurr keyCurr を設定します。
     */
    public void setKeyCurr(String keyCurr) {
        // keyCurr is replaced by index 91 at each company break, so this value only counts until
        // the first break.
        this.keyCurr = keyCurr;
    }

    /**
     * @param baseDecbeta baseDecbeta を設定します。
     */
    public void setBaseDecbeta(String baseDecbeta) {
        // A non-numeric argument is ignored and the previous count, 0 at first, stays in place.
        if (AccountUtil.isNumeric(baseDecbeta)) {
            this.baseDecbeta = Integer.parseInt(baseDecbeta);
        }
    }

    /**
     * @param baseDecbet baseDecbet を設定します。
     */
    public void setBaseDecbet(String baseDecbet) {
        // Same rule as setBaseDecbeta; this count is used only for the header's slip-currency
        // amount.
        if (AccountUtil.isNumeric(baseDecbet)) {
            this.baseDecbet = Integer.parseInt(baseDecbet);
        }
    }

    /**
     * @param swkCurCode swkCurCode を設定します。
     */
    public void setSwkCurCode(String swkCurCode) {
        this.swkCurCode = swkCurCode;
    }

    /**
     * @param swkCurRate swkCurRate を設定します。
     */
    public void setSwkCurRate(String swkCurRate) {
        // Kept as text and formatted with 4 decimals when the header is drawn.
        this.swkCurRate = swkCurRate;
    }

    /**
     * @param swkInKinn swkInKinn を設定します。
     */
    public void setSwkInKinn(String swkInKinn) {
        this.swkInKin = swkInKinn;
    }

    /**
     * @param swkKin swkKin を設定します。
     */
    public void setSwkKin(String swkKin) {
        this.swkKin = swkKin;
    }

    /**
     * @param strKmkName strKmkName を設定します。
     */
    public void setKmkName(String strKmkName) {
        // Replaces the column label built when the object was constructed. It takes effect for
        // each detail grid built afterwards.
        this.strKmkName = strKmkName;
    }

    /**
     * @param triCode triCode を設定します。
     */
    public void setTriCode(String triCode) {
        this.triCode = triCode;
    }

    /**
     * @param triName triName を設定します。
     */
    public void setTriName(String triName) {
        this.triName = triName;
    }

    /**
     * @param arDate arDate を設定します。
     */
    public void setArDate(String arDate) {
        this.arDate = arDate;
    }

    /**
     * @param bankName bankName を設定します。
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * @param baseKaiCode baseKaiCode を設定します。
     */
    public void setBaseKaiCode(String baseKaiCode) {
        // The company code for which makePageTitle shows arDate, the customer, the amount and
        // bankName. Every other company gets blanks in those cells.
        this.baseKaiCode = baseKaiCode;
    }

    /**
     * 初期化する。
     */
    public void init() {
        // jcPageTable set to null is what getBaseDocument tests to decide whether a finished grid
        // must be printed first. kaiCode, pageCount and the header values are not touched here.
        this.jcPageTable = null;
        this.row = 0;
        this.debtorSum = 0;
        this.creditorSum = 0;
        this.debtorSum1 = 0;
        this.creditorSum1 = 0;
        this.debtorSum2 = 0;
        this.creditorSum2 = 0;
        this.nDecKeta1 = 0;
        this.nDecKeta2 = 0;
        // sumFlag set to true lets the next foreign-currency line claim bucket 1 again.
        this.sumFlag = true;
        this.sumFlag1 = true;
        this.sumFlag2 = true;
        // The currency fields start as "" but are reset to null here, so code that reads them
        // wraps them in Util.avoidNull or Util.isNullOrEmpty.
        this.curCodeOld = null;
        this.curCodeNew = null;
    }

    /**
     * 現在の会社の総ページ数を設定する。
     *
     * @param dataList
     */
    public void setTotalPageCount(List dataList) {

        // Resets pageCount for the new company and starts the count at one page. countrow is one
        // more than the number of lines placed on the current page.
        pageCount = 0;
        totalPageCount = 1;
        int countrow = 1;

        for (int i = 0; i < dataList.size(); i++) {

            List lstRow = (List) dataList.get(i);

            // Counts every row in the list whose index 46 equals the current kaiCode, wherever it
            // sits, and rescans the whole list at each company break.
            if (kaiCode.equals(lstRow.get(46))) {

                // countrow reaches 8 after seven lines, so the eighth starts a new page. 7 lines
                // give 1 page, 8 give 2, 14 give 2, 15 give 3, and a company with no matching rows
                // still reports 1.
                if (countrow == MAX_COUNT + 1) {
                    countrow = 1;
                    totalPageCount = totalPageCount + 1;
                }

                countrow = countrow + 1;
            }
        }
    }
}
