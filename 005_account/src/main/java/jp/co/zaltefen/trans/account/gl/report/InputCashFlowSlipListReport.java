/*
 * Lays out a slip list report with the JClass page API: getBaseDocument walks a list of positional
 * row lists, and for each company code (row index 46) it prints a title block from makePageTitle
 * and then a detail table from makejcPageTable. writeRow fills that table with one three-row entry
 * per data row, seven entries per page. The fields hold shared running state: the entry counter,
 * base totals, two foreign-currency slots, currency codes and page counters. makeSum closes each
 * page with a total block, and init clears the state between companies. Header values are set
 * through the setters before getBaseDocument runs.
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

import java.awt.Color;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 伝票リスト帳票
 */
public class InputCashFlowSlipListReport extends ReportLayout {

    /** ページ当たりの行数 */
    protected static final int MAX_COUNT = 7;

    /** フォントサイズ */
    protected static final int FONT_SIZE = 8;

    /**
     * Document created by the base class; the flow and every table in this report are built on it.
     */
    protected JCDocument jcDocument = null; // ドキュメント

    /**
     * Table currently being filled: the title table just after makePageTitle, then the detail
     * table after makejcPageTable. init sets it to null, and getBaseDocument reads null as "no
     * page of this company printed yet".
     */
    protected JCPageTable jcPageTable = null; // 帳票用のテーブル

    /** 行カウント */
    protected int row = 0; // 行数

    /**
     * Running base-currency debit total for the current company. It is cleared only in init, not
     * at page breaks, so the total block at the company's end covers all of its pages.
     */
    protected double debtorSum = 0d; // 借方合計

    /** 貸方合計 */
    protected double creditorSum = 0d; // 貸方合計

    /**
     * Debit sum of foreign amounts (row index 17) for the first foreign currency, curCodeOld.
     */
    protected double debtorSum1 = 0d; // 借方通貨１合計

    /**
     * Credit sum of foreign amounts for the first foreign currency.
     */
    protected double creditorSum1 = 0d; // 貸方通貨１合計

    /**
     * Debit sum for the second foreign currency, curCodeNew; a third distinct currency adds to
     * neither slot.
     */
    protected double debtorSum2 = 0d; // 借方通貨２合計

    /**
     * Credit sum for the second foreign currency.
     */
    protected double creditorSum2 = 0d; // 貸方通貨２合計

    /**
     * Decimal digits for printing the first-currency sums, taken from row index 75 of the latest
     * row in that currency.
     */
    protected int nDecKeta1 = 0; // 小数点桁位置1

    /**
     * Decimal digits for the second-currency sums, taken the same way.
     */
    protected int nDecKeta2 = 0; // 小数点桁位置2

    /**
     * True until the company's first foreign-currency row is seen; that row's code becomes
     * curCodeOld.
     */
    protected boolean sumFlag = true; // 一回目のカウント判別フラグ

    /** 通貨が2種類以上の場合のフラグ */
    protected boolean sumFlag1 = true; // 通貨判別フラグ

    /** 次伝票判断用フラグ */
    protected boolean sumFlag2 = true;

    /** 通貨通貨をセットする */
    protected String curCodeOld = ""; // 通貨１

    /**
     * Second foreign currency code. It is claimed by the first row whose foreign code differs from
     * curCodeOld while this is still empty.
     */
    protected String curCodeNew = ""; // 通貨２

    /** ページカウント */
    protected int pageCount = 0;

    /**
     * Number of pages for the current company, computed by setTotalPageCount and printed as
     * pageCount/totalPageCount.
     */
    protected int totalPageCount = 0; // 総ページ数

    /** 出力情報 */
    protected JCTextStyle currentStyle = createCurrentStyle();

    /**
     * 出力位置（中央）
     */
    protected JCTextStyle centerStyle = createCenterStyle(FONT_SIZE);

    /**
     * Alignment styles for the title table and the total block, all built at FONT_SIZE.
     */
    protected JCTextStyle leftStyle = createLeftStyle(FONT_SIZE);

    protected JCTextStyle rightStyle = createRightStyle(FONT_SIZE);

    /**
     * The mc styles are the ones writeRow uses for detail-entry cells.
     */
    protected JCTextStyle mcCenterStyle = createCenterStyle(FONT_SIZE);

    protected JCTextStyle mcLeftStyle = createLeftStyle(FONT_SIZE);

    protected JCTextStyle mcRightStyle = createRightStyle(FONT_SIZE);

    /**
     * Style for the captions in the detail table's header row.
     */
    protected JCTextStyle columnStyle = createColumnStyle(FONT_SIZE);

    /**
     * Thin grid line. boldLineStyle marks the table edges, the right side of the amount columns
     * and the bottom of the last entry.
     */
    protected JCDrawStyle lineStyle = createNomalLineStyle(); // 通常のライン

    /**
     * Centered style used only by makeSum for its labels and currency codes.
     */
    private JCTextStyle bottomCenter = createCenterStyle(FONT_SIZE);

    /**
     * No-border style, used to erase lines in the zero-width edge columns and in the empty right
     * part of the total block.
     */
    protected JCDrawStyle nonlineStyle = createNonLineStyle(); // 枠線なし

    protected JCDrawStyle boldLineStyle = createBoldLineStyle(); // 枠線太線指示

    /** 項目名 */
    protected String strDenDay = getWord("C00599"); // 伝票日付:

    /**
     * Label words are looked up by code through getWord once, when the report object is
     * constructed.
     */
    protected String strInDept = getWord("C01280"); // 入力部門

    protected String strCompany = getWord("C00053"); // 会社

    protected String strDenNo = getWord("C00605"); // 伝票No

    protected String strInUser = getWord("C01278"); // 入力者

    protected String strSeiNo = getWord("C01178"); // 請求No

    protected String strDenTeK = getWord("C00569"); // 伝票適用

    /**
     * Label of the tax row in the title block; setSwkInKin replaces it.
     */
    protected String swkInKin = getWord("C00666"); // 消費税額

    protected String strModify = getWord("C01760"); // 修正回数

    protected String strNumberOfTimes = getWord("C01761"); // 回

    protected String StrApproval = getWord("C01762"); // 承認

    protected String strPage = getWord("C01585"); // ページ

    protected String strProDay = getWord("C00902"); // 処理日

    protected String strTime = getWord("C00903"); // 時刻

    protected String strKeyCurr = getWord("C00907"); // 基軸通貨

    /**
     * Header caption made of three words joined by slashes. setKmkName can replace it before
     * makejcPageTable reads it.
     */
    protected String strKmkName = getWord("C00077") + "/" + getWord("C00487") + "/" + getWord("C00025"); // 科目名/補助/枝番

    protected String strJfSum = getWord("C01557"); // 借方合計

    protected String strDfSum = getWord("C01559"); // 貸方合計

    /**
     * The run of spaces separates the currency word from the rate words inside one header cell.
     */
    protected String strCurZen = getWord("C00371") + "          " + getWord("C00431") + "/" + getWord("C00312"); // 通貨/レート

    protected String strGyoTek = getWord("C00119"); // 行摘要

    protected String strDepTriEmp = getWord("C00863") + "/" + getWord("C00408") + "/" + getWord("C00246"); // 部門/取引先/社員

    /**
     * The detail column under this caption shows row indexes 29, 31 and 33.
     */
    protected String strManagement123 = getWord("C00094") + "1/2/3"; // 管理

    /**
     * The detail column under this caption shows row indexes 35, 37 and 39.
     */
    protected String strManagement456 = getWord("C00094") + "4/5/6"; // 管理

    protected String strTOGETU2 = getWord("C01763"); // 当月2

    protected String strTotal = getWord("C00165"); // 合計

    /**
     * Labels for the second and third rows of the total block, next to the first and second
     * foreign-currency sums.
     */
    protected String ForeignCurrency1 = getWord("C01764"); // 外貨通貨

    protected String ForeignCurrency2 = getWord("C01765"); // 外貨通貨2

    /** 自動出力項目 */
    protected String title = ""; // Title名

    protected String processDate = ""; // 処理日

    protected String time = ""; // 時刻

    /**
     * Key currency code. It is overwritten from row index 91 at each company change and compared
     * with each row's currency (index 15), which keeps base-currency rows out of the foreign sums.
     */
    protected String keyCurr = ""; // 基軸通貨

    /**
     * Decimal digits for base-currency amounts: the first row of the total block and the base tax
     * amount in the title block.
     */
    protected int baseDecbeta = 0;

    /**
     * Company short name; it is set from row index 92 at each company change.
     */
    protected String kaiNameS = ""; // 会社略称

    /**
     * Slip date text; makePageTitle replaces its hyphens with slashes.
     */
    protected String swkDenDate = ""; // 伝票日付

    protected String swkIraiDepCode = ""; // 依頼部門コード

    protected String depNameS = ""; // 部門略称

    /**
     * Company code of the rows being printed. getBaseDocument compares it with row index 46 to
     * detect a company change, and setTotalPageCount counts only rows that match it.
     */
    protected String kaiCode = ""; // 会社コード

    protected String swkDenNo = ""; // 伝票No

    protected String swkUpdCnt = ""; // 伝票修正回数

    protected String swkIraiEmpCode = ""; // 依頼社員コード

    protected String empNameS = ""; // 社員略称

    protected String swkSeiNo = ""; // 請求No

    protected String swkTekCode = ""; // 伝票適用コード

    protected String swkTek = ""; // 伝票摘要

    /**
     * Decimal digits for the foreign tax amount swkInKinn.
     */
    protected int baseDecbet = 0;

    protected String swkCurCode = ""; // 消費税通貨コード

    /**
     * Tax rate text, printed with four decimals.
     */
    protected String swkCurRate = ""; // 消費税通貨レート

    protected String swkInKinn = ""; // 外貨消費税額

    protected String swkKin = ""; // 消費税額

    /**
     * The base tax amount swkKin is printed only on pages whose company code equals this value.
     */
    protected String baseKaiCode = ""; // 会社コード

    /**
     * コンストラクタ
     * 
     * @param lang 言語
     * @param isDirect
     * @throws TException
     */
    public InputCashFlowSlipListReport(String lang, boolean isDirect) throws TException {
        super(lang, isDirect, 1);
        // This follows the super call, so the base class has already built its document and every
        // flow and table is created on that same object.
        jcDocument = super.document;
    }

    /**
     * 帳票レイアウトの作成
     * 
     * @param lstData
     * @throws EndOfFrameException
     */
    public void getBaseDocument(List lstData) throws EndOfFrameException {
        
        // Starts from a clean state: no table, zero totals, no currency codes, and sumFlag2 true
        // so that the first company is not closed as if a previous one existed.
        init(); // 変数を初期化

        // flow連携
        JCFlow flow = new JCFlow(jcDocument);
        // The flow is the single output stream; title text and tables are printed into it in page
        // order.
        flow.setCurrentTextStyle(currentStyle);
        // Rows are expected grouped by company code. Each change of index 46 closes the current
        // company's last page and starts a new page run with its own numbering.
        for (int nLoop = 0; nLoop < lstData.size(); nLoop++) {
            // Each row is a positional list: index 46 holds the company code, 91 the key currency
            // and 92 the company short name.
            List lstRow = (List)lstData.get(nLoop); // 行データ

            // On the first row this branch runs unless kaiCode already matches that row's company,
            // so the first title and detail table are created here.
            if (!kaiCode.equals(lstRow.get(46))) {
                // 会社コードが変わった場合

                kaiCode = Util.avoidNull(lstRow.get(46)); // 会社コード
                // Company name and key currency come from the first row of each company and are
                // kept for all of its pages.
                kaiNameS = Util.avoidNull(lstRow.get(92)); // 会社略称
                keyCurr = Util.avoidNull(lstRow.get(91)); // 基軸通貨コード

                // 総頁数を取得する
                setTotalPageCount(lstData);

                // 前とのデータ変わる場合、空行を加える
                if (!sumFlag2) {

                    // ブランク行をセットする
                    int blackRow = MAX_COUNT - row;
                    
                    // Padding entry of 92 single spaces, which covers every index writeRow reads
                    // (up to 91). Index 53 is then neither "0" nor "1", so no amount is printed,
                    // and the blank index 15 keeps the entry out of the foreign sums.
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < 92; i++) {
                        list.add(" ");
                    }
                    // Fills the rest of the previous company's last page. For example, with row 4,
                    // blank entries go to table rows 12, 15 and 18, and row ends at 7.
                    for (int i = 0; i < blackRow; i++) {
                        writeRow(3 * row, list); // 行出力
                        row++;
                    }
                    // 枠線処理
                    // 横線を引く
                    if (blackRow != 0) {
                        // Draws the bold line under the last entry, table row 3*(row-1)+2; with
                        // row 7 that is table row 20.
                        writeBottomBorderRow(3 * (row - 1) + 2);
                    }
                    // 合計行をセットする
                    sumFlag1 = true;
                    // Closes the company with amounts shown (last argument true), using totals
                    // that accumulated over all of its pages. The block starts at table row 3*row,
                    // e.g. 21 for a full page.
                    makeSum(3 * row, debtorSum, creditorSum, debtorSum1, debtorSum2, creditorSum1, creditorSum2,
                        curCodeOld, curCodeNew, true);
                    // 横線を引く
                    writeBottomBorderRow(3 * (row - 1) + 2);
                }
                // 次伝票
                sumFlag2 = true;

                // jcPageTableがnullではない場合、前ページを出力する
                if (jcPageTable != null) {

                    // 流れをjcPageにセット
                    flow.print(jcPageTable);
                    // 新規ページ
                    flow.newPage();
                    // 変数を初期化
                    row = 0;
                    // Clears totals, currency codes and the table for the new company. pageCount
                    // was already reset by setTotalPageCount above.
                    init(); // 変数を初期化
                }
                // ページタイトル作成
                makePageTitle(flow);
                // 流れをjcPageにセット
                flow.print(jcPageTable);
                // テーブル作成
                makejcPageTable();

            } else if (row % MAX_COUNT == 0) {
                // 同じ会社コード
                // ページの行数に達した場合

                // そのページのラストのセットを設定する
                if (jcPageTable != null) {
                    // Page break inside one company: makeSum draws the total block's frame and
                    // labels but no amounts, and the running totals carry over to the next page.
                    sumFlag1 = false;

                    // 合計行をセットする
                    makeSum(3 * row, debtorSum, creditorSum, debtorSum1, debtorSum2, creditorSum1, creditorSum2,
                        curCodeOld, curCodeNew, sumFlag1);
                    // 横線を引く
                    writeBottomBorderRow(3 * (row - 1) + 2);
                    // 流れをjcPageにセット
                    flow.print(jcPageTable);
                    // 新規ページ
                    flow.newPage();
                    // 変数を初期化
                    row = 0;
                }
                // ページタイトル作成
                makePageTitle(flow);
                // 流れをjcPageにセット
                flow.print(jcPageTable);
                // テーブル作成
                makejcPageTable();
            }

            // ページ順番に出力する
            // 行出力
            writeRow(3 * row, lstRow);
            // 次伝票ではない場合
            sumFlag2 = false;
            // row is advanced after writing, so it equals the number of entries on the page, and
            // the next entry starts at table row 3*row.
            row++;

            // 最後の行数がページ当たりの行数より小さいの場合
            if (((nLoop == lstData.size() - 1) && (row % MAX_COUNT < MAX_COUNT))) {

                // On the list's last row a full page (row 7) needs no padding. This is the loop's
                // last pass, so break simply leaves it.
                if (row % MAX_COUNT == 0) {
                    break;
                }
                // ブランク行をセットする
                int blackRow = MAX_COUNT - row;
                // Same blank-entry padding as at a company change, filling the final page up to
                // seven entries.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < 92; i++) {
                    list.add(" ");
                }

                for (int i = 0; i < blackRow; i++) {
                    writeRow(3 * row, list); // 行出力
                    row++;
                }
                // 横線を引く
                writeBottomBorderRow(3 * (row - 1) + 2);
            }
        }

        // 合計行をセットする
        sumFlag1 = true;
        // Closes the last company. No company change follows it inside the loop, so its totals are
        // printed here with amounts shown.
        makeSum(3 * row, debtorSum, creditorSum, debtorSum1, debtorSum2, creditorSum1, creditorSum2, curCodeOld,
            curCodeNew, true);

        // 横線を引く
        writeBottomBorderRow(3 * (row - 1) + 2);

        // 流れをjcPageにセット
        flow.print(jcPageTable);
    }

    /**
     * ページタイトル作成
     * @param jcFlow
     */
    protected void makePageTitle(JCFlow jcFlow) {
        // Sets underlining on the shared currentStyle, which getBaseDocument also set as the
        // flow's style, before the title line is printed.
        currentStyle.setUnderlining(2);
        jcFlow.setCurrentTextStyle(currentStyle);
        // Title from setTitle, printed into the flow above the title table.
        jcFlow.print(title);
        // テーブルの作成
        jcPageTable = new JCPageTable(jcDocument, 14, new JCUnit.Measure(JCUnit.CM, 2.55));
        jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 0.00d));
        jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 2.55d));
        jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 2.55d));
        jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 2.55d));
        jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 2.55d));
        jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2.55d));
        jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 2.55d));
        jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 2.55d));
        // Columns 8 to 12 are narrower. Columns 10 to 12 hold the page, processing date, time and
        // key currency, and columns 9 to 12 also carry the approval area's lines.
        jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 2.05d));
        jcPageTable.setColumnWidth(9, new JCUnit.Measure(JCUnit.CM, 0.9d));
        jcPageTable.setColumnWidth(10, new JCUnit.Measure(JCUnit.CM, 1.7d));
        jcPageTable.setColumnWidth(11, new JCUnit.Measure(JCUnit.CM, 1.7d));
        jcPageTable.setColumnWidth(12, new JCUnit.Measure(JCUnit.CM, 1.7d));
        jcPageTable.setColumnWidth(13, new JCUnit.Measure(JCUnit.CM, 0.0d));
        // Starts with no borders; lines are added only around the labelled fields and the approval
        // area below.
        jcPageTable.setAllBorders(nonlineStyle);

        // In row 0, columns 0-4 are joined for the company name and columns 5-6 for the slip date.
        // The following spans shape the label/value cells of rows 3 to 9.
        jcPageTable.spanCells(0, 0, 1, 5);
        jcPageTable.spanCells(0, 5, 1, 2);
        jcPageTable.spanCells(0, 10, 1, 1);
        jcPageTable.spanCells(0, 11, 1, 1);
        jcPageTable.spanCells(1, 10, 1, 1);
        jcPageTable.spanCells(1, 11, 1, 1);
        jcPageTable.spanCells(2, 10, 1, 1);
        jcPageTable.spanCells(2, 11, 1, 1);
        jcPageTable.spanCells(3, 1, 1, 8);
        jcPageTable.spanCells(3, 10, 1, 1);
        jcPageTable.spanCells(3, 11, 1, 1);
        jcPageTable.spanCells(4, 9, 1, 1);
        jcPageTable.spanCells(4, 10, 1, 1);
        jcPageTable.spanCells(4, 11, 1, 1);
        jcPageTable.spanCells(4, 1, 1, 1);
        jcPageTable.spanCells(4, 2, 1, 1);
        jcPageTable.spanCells(4, 3, 1, 2);
        jcPageTable.spanCells(4, 5, 1, 1);
        jcPageTable.spanCells(4, 6, 1, 1);
        jcPageTable.spanCells(4, 7, 1, 2);
        jcPageTable.spanCells(5, 1, 1, 1);
        jcPageTable.spanCells(5, 2, 1, 2);
        jcPageTable.spanCells(5, 4, 1, 1);
        jcPageTable.spanCells(5, 5, 1, 1);
        jcPageTable.spanCells(5, 6, 1, 1);
        jcPageTable.spanCells(5, 7, 1, 2);
        jcPageTable.spanCells(6, 1, 1, 1);
        jcPageTable.spanCells(6, 2, 1, 3);
        jcPageTable.spanCells(6, 5, 1, 4);
        jcPageTable.spanCells(6, 8, 1, 1);
        jcPageTable.spanCells(7, 1, 1, 1);
        jcPageTable.spanCells(7, 2, 1, 1);
        jcPageTable.spanCells(7, 3, 1, 6);
        jcPageTable.spanCells(7, 11, 1, 1);
        jcPageTable.spanCells(8, 1, 1, 1);
        jcPageTable.spanCells(8, 2, 1, 1);
        jcPageTable.spanCells(8, 3, 1, 2);
        jcPageTable.spanCells(8, 5, 1, 2);
        jcPageTable.spanCells(8, 7, 1, 2);
        jcPageTable.spanCells(9, 2, 1, 1);

        // Two-column spans placed at the same cells as the earlier single-column spans of rows 1
        // and 3, widening the date and key-currency label cells.
        jcPageTable.spanCells(1, 10, 1, 2);
        jcPageTable.spanCells(3, 10, 1, 2);
        // 1/8
        jcPageTable.getCell(1, 8).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0.00D));
        // 2/8
        jcPageTable.getCell(2, 8).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0.00D));
        // 3/8
        jcPageTable.getCell(3, 8).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0.00D));
        // 4/8
        jcPageTable.getCell(4, 8).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0.00D));

        // データセット
        // 會社の出力
        jcPageTable.printToCell(0, 0, leftStyle, this.kaiNameS);
        // 伝票日の出力
        jcPageTable.printToCell(0, 5, centerStyle, this.strDenDay + ' ' + this.swkDenDate.replaceAll("-", "/"));
        // 明細部分白色枠線をつける
        jcPageTable.getCell(4, 0).setRightBorderStyle(lineStyle);
        // Right borders on the zero-width column 0 give rows 4 to 8 a left edge line.
        jcPageTable.getCell(5, 0).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(6, 0).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(7, 0).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(8, 0).setRightBorderStyle(lineStyle);

        // Each field uses the same pattern: a centered label cell on light gray, then value cells,
        // with right and bottom lines closing the box.
        jcPageTable.printToCell(4, 1, centerStyle, this.strInDept);
        jcPageTable.getCell(4, 1).setBackgroundColor(Color.LIGHT_GRAY);
        jcPageTable.printToCell(4, 2, leftStyle, this.swkIraiDepCode);
        jcPageTable.printToCell(4, 3, leftStyle, this.depNameS);
        jcPageTable.getCell(4, 1).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(4, 1).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(4, 2).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(4, 3).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(4, 3).setRightBorderStyle(lineStyle);

        jcPageTable.printToCell(4, 5, centerStyle, this.strCompany);
        jcPageTable.getCell(4, 5).setBackgroundColor(Color.LIGHT_GRAY);
        jcPageTable.printToCell(4, 6, leftStyle, this.kaiCode);
        // Here the company name is cut to 30 by StringUtil.leftBX, while row 0 prints it uncut.
        jcPageTable.printToCell(4, 7, leftStyle, StringUtil.leftBX(Util.avoidNull(this.kaiNameS), 30));
        jcPageTable.getCell(4, 5).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(4, 5).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(4, 6).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(4, 7).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(4, 7).setRightBorderStyle(lineStyle);

        jcPageTable.printToCell(5, 1, centerStyle, this.strDenNo);
        jcPageTable.getCell(5, 1).setBackgroundColor(Color.LIGHT_GRAY);
        jcPageTable.printToCell(5, 2, leftStyle, this.swkDenNo);

        // Edit count printed in one cell as label, count and unit word.
        jcPageTable.printToCell(5, 4, leftStyle, this.strModify + this.swkUpdCnt + this.strNumberOfTimes);

        jcPageTable.getCell(5, 1).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(5, 1).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(5, 2).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(5, 4).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(5, 4).setRightBorderStyle(lineStyle);

        jcPageTable.printToCell(5, 5, centerStyle, this.strInUser);
        jcPageTable.getCell(5, 5).setBackgroundColor(Color.LIGHT_GRAY);
        jcPageTable.printToCell(5, 6, leftStyle, this.swkIraiEmpCode);
        jcPageTable.printToCell(5, 7, leftStyle, this.empNameS);
        jcPageTable.getCell(5, 5).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(5, 5).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(5, 6).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(5, 7).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(5, 7).setRightBorderStyle(lineStyle);

        jcPageTable.printToCell(6, 1, centerStyle, this.strSeiNo);
        jcPageTable.getCell(6, 1).setBackgroundColor(Color.LIGHT_GRAY);
        jcPageTable.printToCell(6, 2, leftStyle, this.swkSeiNo);
        jcPageTable.getCell(6, 1).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(6, 1).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(6, 2).setBottomBorderStyle(lineStyle);

        jcPageTable.getCell(6, 2).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(6, 5).setBottomBorderStyle(lineStyle);

        jcPageTable.printToCell(7, 1, centerStyle, this.strDenTeK);
        jcPageTable.getCell(7, 1).setBackgroundColor(Color.LIGHT_GRAY);

        jcPageTable.printToCell(7, 2, leftStyle, this.swkTekCode);
        jcPageTable.printToCell(7, 3, leftStyle, this.swkTek);
        jcPageTable.getCell(7, 1).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(7, 1).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(7, 2).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(7, 3).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(7, 3).setRightBorderStyle(lineStyle);

        jcPageTable.printToCell(8, 1, centerStyle, this.swkInKin);
        jcPageTable.getCell(8, 1).setBackgroundColor(Color.LIGHT_GRAY);
        // Tax row values: rate with four decimals, foreign tax amount with baseDecbet digits and
        // base tax amount with baseDecbeta digits.
        String curCode = this.swkCurCode;
        String rate = NumberFormatUtil.formatNumber(swkCurRate, 4);
        String inKin = NumberFormatUtil.formatNumber(swkInKinn, baseDecbet);
        String kin = NumberFormatUtil.formatNumber(swkKin, baseDecbeta);

        // 通貨コード
        if (keyCurr.equals(curCode)) {
            // When the tax currency equals the key currency, the code, rate and foreign amount are
            // blanked, so only the base amount cell can still show a value.
            curCode = "";
            rate = "";
            inKin = "";
        }

        jcPageTable.printToCell(8, 2, leftStyle, curCode);
        jcPageTable.printToCell(8, 3, rightStyle, rate);
        jcPageTable.printToCell(8, 5, rightStyle, inKin);

        // The base tax amount appears only for the company equal to baseKaiCode; pages of other
        // companies leave the cell empty.
        if (kaiCode.equals(baseKaiCode)) {
            jcPageTable.printToCell(8, 7, rightStyle, kin);
        } else {
            jcPageTable.printToCell(8, 7, rightStyle, "");
        }

        jcPageTable.getCell(8, 1).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(8, 1).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(8, 2).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(8, 2).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(8, 3).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(8, 3).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(8, 4).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(8, 4).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(8, 5).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(8, 5).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(8, 6).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(8, 6).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(8, 7).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(8, 7).setRightBorderStyle(lineStyle);

        // 頁
        pageCount++;
        // 頁タイトル
        jcPageTable.printToCell(0, 11, rightStyle, this.strPage + "：");
        // Page numbers run per company. setTotalPageCount resets pageCount to 0, and each
        // makePageTitle call increments it before printing, e.g. "2/3" on the second of three
        // pages.
        jcPageTable.printToCell(0, 12, rightStyle, String.valueOf(pageCount) + "/"
            + String.valueOf(totalPageCount));
        // 処理日タイトル
        jcPageTable.printToCell(1, 10, rightStyle, this.strProDay + "：");
        // 処理日
        jcPageTable.printToCell(1, 12, rightStyle, this.processDate);
        // 時刻タイトル
        jcPageTable.printToCell(2, 11, rightStyle, this.strTime + "：");
        // 時刻
        jcPageTable.printToCell(2, 12, rightStyle, this.time);
        // 基軸通貨タイトル
        jcPageTable.printToCell(3, 10, rightStyle, this.strKeyCurr + "：");
        // Bottom lines under the key currency row (columns 8, 10 and 12).
        jcPageTable.getCell(3, 8).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(3, 10).setBottomBorderStyle(lineStyle);
        // 基軸通貨
        jcPageTable.printToCell(3, 12, rightStyle, this.keyCurr);
        jcPageTable.getCell(3, 12).setBottomBorderStyle(lineStyle);

        // 承認
        jcPageTable.printToCell(4, 10, centerStyle, this.StrApproval);

        // Right borders on columns 9 to 12 of rows 5 to 7 draw the vertical lines of the approval
        // area under the label placed in row 4.
        jcPageTable.getCell(4, 7).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(5, 7).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(5, 9).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(5, 10).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(5, 11).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(5, 12).setRightBorderStyle(lineStyle);

        jcPageTable.getCell(6, 9).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(6, 10).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(6, 11).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(6, 12).setRightBorderStyle(lineStyle);

        jcPageTable.getCell(7, 7).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(7, 8).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(7, 9).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(7, 8).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(7, 10).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(7, 10).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(7, 11).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(7, 11).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(7, 12).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(7, 12).setBottomBorderStyle(lineStyle);

        jcPageTable.getCell(4, 8).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(4, 9).setRightBorderStyle(lineStyle);

        // 承認印欄の処理
        jcPageTable.printToCell(4, 10, centerStyle, "");
        // Row 4, columns 10 to 12, get bottom and right lines that close the top of the approval
        // area.
        jcPageTable.getCell(4, 10).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(4, 10).setRightBorderStyle(lineStyle);
        jcPageTable.printToCell(4, 11, centerStyle, "");
        jcPageTable.getCell(4, 11).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(4, 11).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(4, 12).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(4, 12).setRightBorderStyle(lineStyle);

        // Row 9 holds no text and is kept 8 points high, and row 4 is set to 13 points.
        jcPageTable.getRow(9).setHeight(new JCUnit.Measure(JCUnit.POINTS, 8));
        jcPageTable.getRow(4).setHeight(new JCUnit.Measure(JCUnit.POINTS, 13));
    }

    /**
     * 明細テーブル以外を出力
     * 
     * @throws EndOfFrameException
     */
    protected void makejcPageTable() throws EndOfFrameException {
        // 各列の幅をセットする
        Measure[] mcolumnWidths = new JCUnit.Measure[12];
        // 枠線の幅
        mcolumnWidths[0] = new JCUnit.Measure(JCUnit.CM, 0.00d);
        // No.
        mcolumnWidths[1] = new JCUnit.Measure(JCUnit.CM, 0.8d);
        // 勘定科目/補助/枝番
        mcolumnWidths[2] = new JCUnit.Measure(JCUnit.CM, 4.4d);
        // 借方金額
        mcolumnWidths[3] = new JCUnit.Measure(JCUnit.CM, 2.6d);
        // 貸方金額
        mcolumnWidths[4] = new JCUnit.Measure(JCUnit.CM, 2.6d);
        // 通貨
        mcolumnWidths[5] = new JCUnit.Measure(JCUnit.CM, 1.8d);
        // 摘要
        mcolumnWidths[6] = new JCUnit.Measure(JCUnit.CM, 3.2);
        // 部門/社員
        mcolumnWidths[7] = new JCUnit.Measure(JCUnit.CM, 4.2);
        // 管理1/2/3
        mcolumnWidths[8] = new JCUnit.Measure(JCUnit.CM, 2.2);
        // 管理4/5/6
        mcolumnWidths[9] = new JCUnit.Measure(JCUnit.CM, 2.2);
        // 本月２
        mcolumnWidths[10] = new JCUnit.Measure(JCUnit.CM, 1.8);
        // 枠線の幅
        mcolumnWidths[11] = new JCUnit.Measure(JCUnit.CM, 0.0d);

        // テーブルの作成
        jcPageTable = new JCPageTable(jcDocument, mcolumnWidths);
        // Detail table: thin lines everywhere, then a bold outer edge, then the left, right and
        // bottom edges removed. The visible sides come from the bold right borders writeRow sets
        // on columns 0 and 10 and from writeBottomBorderRow.
        jcPageTable.setAllBorders(lineStyle);
        jcPageTable.setEdgeBorders(boldLineStyle); // 縁は太線
        // 左右下は枠線なし

        jcPageTable.setLeftBorder(nonlineStyle);
        jcPageTable.setRightBorder(nonlineStyle);
        jcPageTable.setBottomBorder(nonlineStyle);

        // 固定ヘッダを追加
        JCPageTable header = jcPageTable.createHeaders();
        // createHeaders adds a header row to the detail table. Each caption is printed through the
        // frame of its cell, and columns 0, 4 and 10 get bold right lines to match the detail
        // grid.
        JCFrame frame = null;
        // 枠線の幅
        frame = header.getCellFrame(0, 0);
        header.getCell(0, 0).setRightBorderStyle(boldLineStyle);
        frame.print(columnStyle, "");
        // No
        frame = header.getCellFrame(0, 1);
        frame.print(columnStyle, "");
        // 勘定科目/補助/枝番
        frame = header.getCellFrame(0, 2);
        frame.print(columnStyle, strKmkName);
        // 借方金額
        frame = header.getCellFrame(0, 3);
        frame.print(columnStyle, strJfSum);
        // 貸方金額
        frame = header.getCellFrame(0, 4);
        header.getCell(0, 4).setRightBorderStyle(boldLineStyle);
        frame.print(columnStyle, strDfSum);
        // 通貨/レート
        frame = header.getCellFrame(0, 5);
        frame.print(columnStyle, strCurZen);
        // 摘要
        frame = header.getCellFrame(0, 6);
        frame.print(columnStyle, strGyoTek);
        // 部門/社員
        frame = header.getCellFrame(0, 7);
        frame.print(columnStyle, strDepTriEmp);
        // 管理1/2/3
        frame = header.getCellFrame(0, 8);
        frame.print(columnStyle, strManagement123);
        // 管理4/5/6
        frame = header.getCellFrame(0, 9);
        frame.print(columnStyle, strManagement456);
        // 本月２
        frame = header.getCellFrame(0, 10);
        header.getCell(0, 10).setRightBorderStyle(boldLineStyle);
        frame.print(columnStyle, strTOGETU2);

        // The header row gets a gray background and a fixed height of 22 points.
        header.setBackgroundColor(Color.LIGHT_GRAY);
        header.getRow(0).setHeight(new JCUnit.Measure(JCUnit.POINTS, 22));
    }

    /**
     * 明細セット
     * 
     * @param nRowNum テーブル縦位置
     * @param rowData 行データ
     */
    protected void writeRow(int nRowNum, List rowData) {

        // Per-entry amounts. Only debtorValue, creditorValue and the slot values 1 and 2 feed the
        // running totals; the others are only parsed for display.
        double debtorValue = 0d; // 借方通貨

        double creditorValue = 0d; // 貸方通貨

        double debtorValue1 = 0d; // 借方通貨１

        double creditorValue1 = 0d; // 貸方通貨１

        double debtorValue2 = 0d; // 借方通貨２

        double creditorValue2 = 0d; // 貸方通貨２

        double debitSwkInKin = 0d;

        double creditSwkInKin = 0d;

        double jfSwkCurRate = 0d;

        double dfSwkCurRate = 0d;

        // No.
        String index = Util.isNullOrEmpty(rowData.get(49)) ? "" : String.valueOf((pageCount - 1)
            * MAX_COUNT + nRowNum / 3 + 1);
        // Sequence number across the company's pages: (pageCount-1)*7 + nRowNum/3 + 1. For
        // example, page 2 with nRowNum 6 gives 7+2+1 = 10. It is left empty when row index 49 is
        // empty.
        jcPageTable.printToCell(nRowNum, 1, mcLeftStyle, index);

        // Blank bottom borders inside an entry keep its three table rows visually joined; only the
        // entry's last row keeps its line.
        jcPageTable.getCell(nRowNum, 1).setBottomBorderStyle(JCDrawStyle.BLANK);
        jcPageTable.printToCell(nRowNum + 1, 1, mcCenterStyle, ""); // No
        jcPageTable.getCell(nRowNum + 1, 1).setBottomBorderStyle(JCDrawStyle.BLANK);
        jcPageTable.printToCell(nRowNum + 2, 1, mcCenterStyle, ""); // No

        // 色をつける
        jcPageTable.getCell(nRowNum, 1).setBackgroundColor(Color.LIGHT_GRAY);
        jcPageTable.getCell(nRowNum + 1, 1).setBackgroundColor(Color.LIGHT_GRAY);
        jcPageTable.getCell(nRowNum + 2, 1).setBackgroundColor(Color.LIGHT_GRAY);

        // 勘定科目/補助/枝番
        jcPageTable.printToCell(nRowNum, 2, mcLeftStyle, Util.avoidNull(rowData.get(4)) + ' '
            + StringUtil.leftBX(Util.avoidNull(rowData.get(5)), 18));
        // Column 2 shows code and name pairs from indexes 4/5, 6/7 and 8/9, with each name cut to
        // 18 by leftBX.
        jcPageTable.getCell(nRowNum, 2).setBottomBorderStyle(JCDrawStyle.BLANK);

        jcPageTable.printToCell(nRowNum + 1, 2, mcLeftStyle, Util.avoidNull(rowData.get(6)) + ' '
            + StringUtil.leftBX(Util.avoidNull(rowData.get(7)), 18));
        jcPageTable.getCell(nRowNum + 1, 2).setBottomBorderStyle(JCDrawStyle.BLANK);
        jcPageTable.printToCell(nRowNum + 2, 2, mcLeftStyle, Util.avoidNull(rowData.get(8)) + ' '
            + StringUtil.leftBX(Util.avoidNull(rowData.get(9)), 18));
        // 借方金額
        // 小数点桁取得
        int nDecKeta = 0;
        // nDecKeta (index 75) is the digit count for foreign amounts and nKDecKeta (index 90) the
        // one for base amounts; each stays 0 when its value is not numeric.
        int nKDecKeta = 0;

        if (Util.isNumber(Util.avoidNull(rowData.get(75)))) {
            nDecKeta = Integer.parseInt(Util.avoidNull(rowData.get(75)));
        }

        // 小数点桁取得
        if (Util.isNumber(Util.avoidNull(rowData.get(90)))) {
            nKDecKeta = Integer.parseInt(Util.avoidNull(rowData.get(90)));
        }

        // Index 53 selects the side. "0" prints the debit cells of column 3 and "1" the credit
        // cells of column 4; any other value, as in the blank padding entries, prints neither.
        if ("0".equals(String.valueOf(rowData.get(53)))) {
            if (rowData.get(18) == null || "".equals(rowData.get(18)) || " ".equals(rowData.get(18))) {
                jcPageTable.printToCell(nRowNum + 2, 3, mcCenterStyle, "");
            } else {
                // Only a debit entry with a non-blank index 18 adds to debtorSum below; for
                // example, 1500 adds 1500 to the company's debit total.
                debtorValue = Double.parseDouble(Util.avoidNull(rowData.get(18)));
                jcPageTable.printToCell(nRowNum + 2, 3, mcRightStyle, NumberFormatUtil.formatNumber(debtorValue,
                    nKDecKeta));
            }
        }

        // The foreign sums run for every entry whose currency is neither blank nor the key
        // currency, whatever index 53 says. The debit slot takes its amount from index 17.
        if (rowData.get(15) == null || "".equals(rowData.get(15)) || " ".equals(rowData.get(15))
            || Util.avoidNull(rowData.get(15)).equals(keyCurr)) {
            // 通貨なし、または基軸通貨の場合は集計しない
        } else {

            // 第一回の場合
            if (sumFlag) {
                // 通貨コードをセットする
                curCodeOld = Util.avoidNull(rowData.get(15));
                // The company's first foreign currency claims slot 1 and stays as curCodeOld until
                // init.
                sumFlag = false;
                debtorValue1 = Double.parseDouble(Util.avoidNull(rowData.get(17))); // 借方通貨１合計
                nDecKeta1 = Integer.parseInt(Util.avoidNull(rowData.get(75)));
            } else if (Util.avoidNull(curCodeOld).equals(Util.avoidNull(rowData.get(15)))) {
                // 次通貨コードと等しい
                debtorValue1 = Double.parseDouble(Util.avoidNull(rowData.get(17))); // 借方通貨１合計
                nDecKeta1 = Integer.parseInt(Util.avoidNull(rowData.get(75)));
            } else if (Util.avoidNull(curCodeNew).equals(Util.avoidNull(rowData.get(15)))
                || "".equals(Util.avoidNull(curCodeNew))) {
                // A currency other than curCodeOld takes slot 2 if slot 2 is empty or already
                // holds it. For example, with USD in slot 1, a EUR entry fills slot 2, and a later
                // GBP entry matches no branch and adds 0.
                curCodeNew = Util.avoidNull(rowData.get(15));
                debtorValue2 = Double.parseDouble(Util.avoidNull(rowData.get(17))); // 借方通貨２合計
                nDecKeta2 = Integer.parseInt(Util.avoidNull(rowData.get(75)));
            }
            // Both values start at 0, so adding both slots changes only the slot picked above.
            debtorSum1 = debtorSum1 + debtorValue1;
            debtorSum2 = debtorSum2 + debtorValue2;
        }
        if ("0".equals(String.valueOf(rowData.get(53)))) {
            // 一行目外貨借方金額
            if (rowData.get(17) == null || "".equals(rowData.get(17)) || " ".equals(rowData.get(17))) {
                jcPageTable.printToCell(nRowNum, 3, mcCenterStyle, "");
            } else {
                // Foreign debit amount goes on the entry's first table row and the rate (index 76,
                // four decimals) on the second; both stay empty for key-currency entries.
                debitSwkInKin = Double.parseDouble(Util.avoidNull(rowData.get(17)));
                if (Util.avoidNull(rowData.get(15)).equals(keyCurr)) {
                    jcPageTable.printToCell(nRowNum, 3, mcRightStyle, "");
                } else {
                    jcPageTable.printToCell(nRowNum, 3, mcRightStyle, NumberFormatUtil.formatNumber(debitSwkInKin,
                        nDecKeta));
                }
            }
            // 二行目外貨レート
            if (rowData.get(76) == null || "".equals(rowData.get(76)) || " ".equals(rowData.get(76))
                || Util.avoidNull(rowData.get(15)).equals(keyCurr)) {
                jcPageTable.printToCell(nRowNum + 1, 3, mcCenterStyle, "");

            } else {
                jfSwkCurRate = Double.parseDouble(Util.avoidNull(rowData.get(76)));
                jcPageTable.printToCell(nRowNum + 1, 3, mcRightStyle, NumberFormatUtil.formatNumber(jfSwkCurRate, 4));
            }
        }
        // 横線を引く
        jcPageTable.getCell(nRowNum, 3).setBottomBorderStyle(JCDrawStyle.BLANK);
        // No bottom line on the first two table rows of column 3, so the three debit cells read as
        // one block.
        jcPageTable.getCell(nRowNum + 1, 3).setBottomBorderStyle(JCDrawStyle.BLANK);

        // 借方金額合計
        debtorSum = debtorSum + debtorValue;

        // 貸方金額
        if ("1".equals(String.valueOf(rowData.get(53)))) {
            // The credit side mirrors the debit side: the base amount comes from index 21 on the
            // third table row, uses nKDecKeta digits and is added to creditorSum.
            if (rowData.get(21) == null || "".equals(rowData.get(21)) || " ".equals(rowData.get(21))) {
                jcPageTable.printToCell(nRowNum + 2, 4, mcCenterStyle, "");
            } else {
                creditorValue = Double.parseDouble(Util.avoidNull(rowData.get(21)));
                jcPageTable.printToCell(nRowNum + 2, 4, mcRightStyle, NumberFormatUtil.formatNumber(creditorValue,
                    nKDecKeta));
            }
        }

        // The credit slots mirror the debit slots and share the same currency codes and sumFlag,
        // which the debit pass just above has already updated for this entry. For a slot that
        // already exists, the added value is index 20.
        if (rowData.get(15) == null || "".equals(rowData.get(15)) || " ".equals(rowData.get(15))
            || Util.avoidNull(rowData.get(15)).equals(keyCurr)) {
            // 通貨なし、または基軸通貨の場合は集計しない
        } else {
            // 貸方通貨金額
            // 第一回の場合
            if (sumFlag) {
                // 通貨コードをセットする
                curCodeOld = Util.avoidNull(rowData.get(15));
                sumFlag = false;
                creditorValue1 = Double.parseDouble(Util.avoidNull(rowData.get(21))); // 貸金通貨金額
                nDecKeta1 = Integer.parseInt(Util.avoidNull(rowData.get(75)));
            } else if (Util.avoidNull(curCodeOld).equals(Util.avoidNull(rowData.get(15)))) {
                // 次通貨コードと等しい
                creditorValue1 = Double.parseDouble(Util.avoidNull(rowData.get(20))); // 貸金通貨金額
                nDecKeta1 = Integer.parseInt(Util.avoidNull(rowData.get(75)));
            } else if (Util.avoidNull(curCodeNew).equals(Util.avoidNull(rowData.get(15)))
                || "".equals(Util.avoidNull(curCodeNew))) {
                curCodeNew = Util.avoidNull(rowData.get(15));
                creditorValue2 = Double.parseDouble(Util.avoidNull(rowData.get(20))); // 貸金通貨金額
                nDecKeta2 = Integer.parseInt(Util.avoidNull(rowData.get(75)));
            }
            creditorSum1 = creditorSum1 + creditorValue1;
            creditorSum2 = creditorSum2 + creditorValue2;
        }

        if ("1".equals(String.valueOf(rowData.get(53)))) {
            if (rowData.get(20) == null || "".equals(rowData.get(20)) || " ".equals(rowData.get(20))) {
                jcPageTable.printToCell(nRowNum, 4, mcCenterStyle, "");
            } else {
                // Foreign credit amount (index 20) with nDecKeta digits on the first table row,
                // and credit rate (index 77) on the second.
                creditSwkInKin = Double.parseDouble(Util.avoidNull(rowData.get(20)));

                if (Util.avoidNull(rowData.get(15)).equals(keyCurr)) {
                    jcPageTable.printToCell(nRowNum, 4, mcRightStyle, "");
                } else {
                    jcPageTable.printToCell(nRowNum, 4, mcRightStyle, NumberFormatUtil.formatNumber(creditSwkInKin,
                        nDecKeta));
                }
            }

            if (rowData.get(77) == null || "".equals(rowData.get(77)) || " ".equals(rowData.get(77))
                || Util.avoidNull(rowData.get(15)).equals(keyCurr)) {
                jcPageTable.printToCell(nRowNum + 1, 4, mcCenterStyle, "");
            } else {
                dfSwkCurRate = Double.parseDouble(Util.avoidNull(rowData.get(77)));
                jcPageTable.printToCell(nRowNum + 1, 4, mcRightStyle, NumberFormatUtil.formatNumber(dfSwkCurRate, 4));
            }
        }
        // 横線を引く
        jcPageTable.getCell(nRowNum, 4).setBottomBorderStyle(JCDrawStyle.BLANK);
        // A bold right line on all three table rows of column 4 separates the amount block from
        // the currency column.
        jcPageTable.getCell(nRowNum, 4).setRightBorderStyle(boldLineStyle); // 横線引く
        jcPageTable.getCell(nRowNum + 1, 4).setBottomBorderStyle(JCDrawStyle.BLANK);
        jcPageTable.getCell(nRowNum + 1, 4).setRightBorderStyle(boldLineStyle); // 横線引く
        jcPageTable.getCell(nRowNum + 2, 4).setRightBorderStyle(boldLineStyle); // 横線引く

        // 貸方金額合計
        creditorSum = creditorSum + creditorValue;

        // Compared with the entry's own key currency at index 91, not the keyCurr field; when they
        // match, the currency cell stays empty.
        if (Util.avoidNull(rowData.get(15)).equals(Util.avoidNull(rowData.get(91)))) {
            // 基軸通貨の場合は何にも処理しない
            jcPageTable.printToCell(nRowNum, 5, mcCenterStyle, "");
        } else {
            // 通貨
            jcPageTable.printToCell(nRowNum, 5, mcCenterStyle, Util.avoidNull(rowData.get(15)));
        }

        // 横線を引く
        jcPageTable.getCell(nRowNum, 5).setBottomBorderStyle(JCDrawStyle.BLANK);

        // 発生日
        String OccurrenceDate = "";
        // When index 40 is not empty it is cast directly to java.util.Date, so it must hold a
        // Date.
        if (!Util.isNullOrEmpty(rowData.get(40))) {
            OccurrenceDate = DateUtil.toYMDString((Date)rowData.get(40));
        }
        jcPageTable.printToCell(nRowNum + 1, 5, mcCenterStyle, OccurrenceDate);
        // 横線を引く
        jcPageTable.getCell(nRowNum + 1, 5).setBottomBorderStyle(JCDrawStyle.BLANK);

        // レート
        jcPageTable.printToCell(nRowNum + 2, 5, mcCenterStyle, Util.avoidNull(rowData.get(11)));

        // 摘要
        // 複数行を一つセルに出力する
        jcPageTable.spanCells(nRowNum, 6, 3, 1);
        jcPageTable.printToCell(nRowNum, 6, mcLeftStyle, StringUtil.appendLineSeparator(20, StringUtil.leftBX(Util
            .avoidNull(rowData.get(23)), 80)));

        // 部門
        jcPageTable.printToCell(nRowNum, 7, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(2)), 8) + ' '
            + StringUtil.leftBX(Util.avoidNull(rowData.get(3)), 18));
        // Column 7 shows code/name pairs from indexes 2/3, 24/25 and 26/27, with codes cut to 8
        // and names to 18.
        jcPageTable.getCell(nRowNum, 7).setBottomBorderStyle(JCDrawStyle.BLANK);
        jcPageTable.printToCell(nRowNum + 1, 7, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(24)), 8)
            + ' ' + StringUtil.leftBX(Util.avoidNull(rowData.get(25)), 18));
        // 横線を引く
        jcPageTable.getCell(nRowNum + 1, 7).setBottomBorderStyle(JCDrawStyle.BLANK);
        jcPageTable.printToCell(nRowNum + 2, 7, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(26)), 8)
            + ' ' + StringUtil.leftBX(Util.avoidNull(rowData.get(27)), 18));

        // 管理1/2/3
        jcPageTable.printToCell(nRowNum, 8, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(29)), 12));
        // 横線を引く
        jcPageTable.getCell(nRowNum, 8).setBottomBorderStyle(JCDrawStyle.BLANK);
        // Columns 8 and 9 show single values cut to 12: indexes 29, 31, 33 and 35, 37, 39.
        jcPageTable.printToCell(nRowNum + 1, 8, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(31)), 12));
        jcPageTable.getCell(nRowNum + 1, 8).setBottomBorderStyle(JCDrawStyle.BLANK);
        jcPageTable.printToCell(nRowNum + 2, 8, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(33)), 12));
        // 管理4/5/6
        jcPageTable.printToCell(nRowNum, 9, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(35)), 12));
        // 横線を引く
        jcPageTable.getCell(nRowNum, 9).setBottomBorderStyle(JCDrawStyle.BLANK);
        jcPageTable.printToCell(nRowNum + 1, 9, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(37)), 12));
        jcPageTable.getCell(nRowNum + 1, 9).setBottomBorderStyle(JCDrawStyle.BLANK);
        jcPageTable.printToCell(nRowNum + 2, 9, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(39)), 12));

        // 本月２
        if ("3".equals(Util.avoidNull(rowData.get(78)))) {
            // Each column-10 table row takes its alignment from its own flag. Index 78, 79 or 80
            // equal to "3" centers, "1" right-aligns, and any other value left-aligns. The values
            // are indexes 41, 42 and 43, cut to 10.
            jcPageTable.printToCell(nRowNum, 10, mcCenterStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(41)), 10));
        } else if ("1".equals(Util.avoidNull(rowData.get(78)))) {
            jcPageTable.printToCell(nRowNum, 10, mcRightStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(41)), 10));
        } else {
            jcPageTable.printToCell(nRowNum, 10, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(41)), 10));
        }
        // 横線を引く
        jcPageTable.getCell(nRowNum, 10).setBottomBorderStyle(JCDrawStyle.BLANK);

        if ("3".equals(Util.avoidNull(rowData.get(79)))) {
            jcPageTable
                .printToCell(nRowNum + 1, 10, mcCenterStyle, StringUtil.leftBX(
                    Util.avoidNull(rowData.get(42)), 10));
        } else if ("1".equals(Util.avoidNull(rowData.get(79)))) {
            jcPageTable.printToCell(nRowNum + 1, 10, mcRightStyle, StringUtil.leftBX(Util.avoidNull(rowData
                .get(42)), 10));
        } else {
            jcPageTable.printToCell(nRowNum + 1, 10, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(42)),
                10));
        }
        // 横線を引く
        jcPageTable.getCell(nRowNum + 1, 10).setBottomBorderStyle(JCDrawStyle.BLANK);

        if ("3".equals(Util.avoidNull(rowData.get(80)))) {
            jcPageTable
                .printToCell(nRowNum + 2, 10, mcCenterStyle, StringUtil.leftBX(
                    Util.avoidNull(rowData.get(43)), 10));
        } else if ("1".equals(Util.avoidNull(rowData.get(80)))) {
            jcPageTable.printToCell(nRowNum + 2, 10, mcRightStyle, StringUtil.leftBX(Util.avoidNull(rowData
                .get(43)), 10));
        } else {
            jcPageTable.printToCell(nRowNum + 2, 10, mcLeftStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(43)),
                10));
        }

        // 枠線処理
        jcPageTable.getCell(nRowNum, 0).setRightBorderStyle(boldLineStyle);
        // Edge borders are set for seven table rows from nRowNum on: this entry plus the next two
        // entries' rows, or the total block and the row after it. Later entries set their own rows
        // again, and makeSum clears the row after its block.
        jcPageTable.getCell(nRowNum + 1, 0).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(nRowNum + 2, 0).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(nRowNum + 3, 0).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(nRowNum + 4, 0).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(nRowNum + 5, 0).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(nRowNum + 6, 0).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(nRowNum, 10).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(nRowNum + 1, 10).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(nRowNum + 2, 10).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(nRowNum + 3, 10).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(nRowNum + 4, 10).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(nRowNum + 5, 10).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(nRowNum + 6, 10).setRightBorderStyle(boldLineStyle);

        // Bottom lines of the zero-width columns 0 and 11 are removed over the same seven rows.
        jcPageTable.getCell(nRowNum, 0).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 1, 0).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 2, 0).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 3, 0).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 4, 0).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 5, 0).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 6, 0).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum, 11).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 1, 11).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 2, 11).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 3, 11).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 4, 11).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 5, 11).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 6, 11).setBottomBorderStyle(nonlineStyle);
    }

    /**
     * 明細最後横線を引く
     * 
     * @param nRowNum 横線やる行
     */
    protected void writeBottomBorderRow(int nRowNum) {
        // Bold line under the given table row across detail columns 1 to 10. Callers pass
        // 3*(row-1)+2, the last table row of the last entry, e.g. 20 when row is 7. For the merged
        // column 6 the row above, nRowNum-1, is used.
        jcPageTable.getCell(nRowNum, 1).setBottomBorderStyle(boldLineStyle);
        jcPageTable.getCell(nRowNum, 2).setBottomBorderStyle(boldLineStyle);
        jcPageTable.getCell(nRowNum, 3).setBottomBorderStyle(boldLineStyle);
        jcPageTable.getCell(nRowNum, 4).setBottomBorderStyle(boldLineStyle);
        jcPageTable.getCell(nRowNum, 5).setBottomBorderStyle(boldLineStyle);
        jcPageTable.getCell(nRowNum - 1, 6).setBottomBorderStyle(boldLineStyle);
        jcPageTable.getCell(nRowNum, 7).setBottomBorderStyle(boldLineStyle);
        jcPageTable.getCell(nRowNum, 8).setBottomBorderStyle(boldLineStyle);
        jcPageTable.getCell(nRowNum, 9).setBottomBorderStyle(boldLineStyle);
        jcPageTable.getCell(nRowNum, 10).setBottomBorderStyle(boldLineStyle);
    }

    /**
     * 合計部分の書式
     * 
     * @param nRowNum
     * @param debtorTot
     * @param creditorTot
     * @param debtorCurSum1
     * @param debtorCurSum2
     * @param creditorCurSum1
     * @param creditorCurSum2
     * @param curCodeOld
     * @param curCodeNew
     * @param sumFlag1
     */
    protected void makeSum(int nRowNum, double debtorTot, double creditorTot, double debtorCurSum1,
        double debtorCurSum2, double creditorCurSum1, double creditorCurSum2, String curCodeOld,
        String curCodeNew, boolean sumFlag1) {

        // 合計
        jcPageTable.printToCell(nRowNum, 1, leftStyle, "");
        // Three-row block from nRowNum: gray column 1, labels in column 2 (total, first and second
        // foreign currency), amounts in columns 3 and 4, currency codes in column 5. The
        // parameters curCodeOld, curCodeNew and sumFlag1 shadow the fields, so the values passed
        // in are the ones used.
        jcPageTable.getCell(nRowNum, 1).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(nRowNum, 1).setRightBorderStyle(lineStyle);
        jcPageTable.printToCell(nRowNum + 1, 1, bottomCenter, ""); // No
        jcPageTable.getCell(nRowNum + 1, 1).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(nRowNum + 1, 1).setRightBorderStyle(lineStyle);
        jcPageTable.printToCell(nRowNum + 2, 1, bottomCenter, ""); // No

        // 色をつける
        jcPageTable.getCell(nRowNum, 1).setBackgroundColor(Color.LIGHT_GRAY);
        jcPageTable.getCell(nRowNum + 1, 1).setBackgroundColor(Color.LIGHT_GRAY);
        jcPageTable.getCell(nRowNum + 2, 1).setBackgroundColor(Color.LIGHT_GRAY);

        // 枠線処理
        jcPageTable.getCell(nRowNum + 2, 1).setBottomBorderStyle(JCDrawStyle.LINE);
        jcPageTable.getCell(nRowNum + 2, 1).setRightBorderStyle(lineStyle);

        jcPageTable.printToCell(nRowNum, 2, bottomCenter, strTotal);
        jcPageTable.printToCell(nRowNum + 1, 2, bottomCenter, ForeignCurrency1);
        jcPageTable.printToCell(nRowNum + 2, 2, bottomCenter, ForeignCurrency2);
        jcPageTable.getCell(nRowNum, 2).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(nRowNum, 2).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(nRowNum + 1, 2).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(nRowNum + 1, 2).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(nRowNum, 3).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(nRowNum + 2, 2).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(nRowNum, 3).setRightBorderStyle(lineStyle);
        jcPageTable.getCell(nRowNum + 1, 3).setBottomBorderStyle(lineStyle);
        jcPageTable.getCell(nRowNum + 1, 3).setRightBorderStyle(lineStyle);

        jcPageTable.getCell(nRowNum + 2, 3).setRightBorderStyle(lineStyle);

        // Columns 6 to 10 of the block have no lines, which leaves the area to the right of the
        // totals open.
        jcPageTable.getCell(nRowNum, 6).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum, 6).setRightBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum, 7).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum, 7).setRightBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum, 8).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum, 8).setRightBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum, 9).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum, 9).setRightBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum, 10).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum, 10).setRightBorderStyle(nonlineStyle);

        jcPageTable.getCell(nRowNum + 1, 6).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 1, 6).setRightBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 1, 7).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 1, 7).setRightBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 1, 8).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 1, 8).setRightBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 1, 9).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 1, 9).setRightBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 1, 10).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 1, 10).setRightBorderStyle(nonlineStyle);

        jcPageTable.getCell(nRowNum + 2, 6).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 2, 6).setRightBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 2, 7).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 2, 7).setRightBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 2, 8).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 2, 8).setRightBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 2, 9).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 2, 9).setRightBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 2, 10).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 2, 10).setRightBorderStyle(nonlineStyle);

        // 枠線処理
        jcPageTable.getCell(nRowNum, 0).setRightBorderStyle(boldLineStyle);
        // Bold right line on column 0 for the left edge, and on columns 4 and 5 to frame the
        // amounts and currency codes.
        jcPageTable.getCell(nRowNum + 1, 0).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(nRowNum + 2, 0).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(nRowNum, 0).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 1, 0).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 2, 0).setBottomBorderStyle(nonlineStyle);

        jcPageTable.getCell(nRowNum, 4).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(nRowNum, 5).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(nRowNum + 1, 4).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(nRowNum + 1, 5).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(nRowNum + 2, 4).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(nRowNum + 2, 5).setRightBorderStyle(boldLineStyle);

        // 横線を引く
        jcPageTable.getCell(nRowNum + 2, 1).setBottomBorderStyle(boldLineStyle);
        // Bold bottom line under the block's third row for columns 1 to 5.
        jcPageTable.getCell(nRowNum + 2, 2).setBottomBorderStyle(boldLineStyle);
        jcPageTable.getCell(nRowNum + 2, 3).setBottomBorderStyle(boldLineStyle);

        jcPageTable.getCell(nRowNum + 2, 4).setBottomBorderStyle(boldLineStyle);
        jcPageTable.getCell(nRowNum + 2, 5).setBottomBorderStyle(boldLineStyle);

        // False at a page break inside a company: the frame and labels are drawn without amounts,
        // because amounts are printed only at a company's end.
        if (sumFlag1) {

            // Base totals are printed with baseDecbeta digits, and the slot sums with the digits
            // last read for their currency.
            jcPageTable.printToCell(nRowNum, 3, rightStyle, NumberFormatUtil.formatNumber(debtorTot, this.baseDecbeta));
            jcPageTable
                .printToCell(nRowNum, 4, rightStyle, NumberFormatUtil.formatNumber(creditorTot, this.baseDecbeta));

            // A slot with no currency shows empty cells, and a side whose sum is exactly 0 stays
            // empty. For example, a currency with only debits shows its debit sum and an empty
            // credit cell.
            if (Util.isNullOrEmpty(curCodeOld)) {
                jcPageTable.printToCell(nRowNum + 1, 3, rightStyle, "");
                jcPageTable.printToCell(nRowNum + 1, 4, rightStyle, "");
            } else {
                if (debtorCurSum1 == 0) {
                    jcPageTable.printToCell(nRowNum + 1, 3, rightStyle, "");
                } else {
                    jcPageTable.printToCell(nRowNum + 1, 3, rightStyle, NumberFormatUtil.formatNumber(debtorCurSum1,
                        nDecKeta1));
                }
                if (creditorCurSum1 == 0) {
                    jcPageTable.printToCell(nRowNum + 1, 4, rightStyle, "");
                } else {
                    jcPageTable.printToCell(nRowNum + 1, 4, rightStyle, NumberFormatUtil.formatNumber(
                        creditorCurSum1, nDecKeta1));
                }
            }
            // 合計欄の外貨用の通貨コード出力
            jcPageTable.printToCell(nRowNum + 1, 5, bottomCenter, Util.avoidNull(curCodeOld));

            if (Util.isNullOrEmpty(curCodeNew)) {
                jcPageTable.printToCell(nRowNum + 2, 3, rightStyle, "");
                jcPageTable.printToCell(nRowNum + 2, 4, rightStyle, "");
            } else {
                if (debtorCurSum2 == 0) {
                    jcPageTable.printToCell(nRowNum + 2, 3, rightStyle, "");
                } else {
                    jcPageTable.printToCell(nRowNum + 2, 3, rightStyle, NumberFormatUtil.formatNumber(debtorCurSum2,
                        nDecKeta2));
                }
                if (creditorCurSum2 == 0) {
                    jcPageTable.printToCell(nRowNum + 2, 4, rightStyle, "");
                } else {
                    jcPageTable.printToCell(nRowNum + 2, 4, rightStyle, NumberFormatUtil.formatNumber(
                        creditorCurSum2, nDecKeta2));
                }
            }

            // Code of the second foreign currency, empty when none was seen.
            jcPageTable.printToCell(nRowNum + 2, 5, bottomCenter, Util.avoidNull(curCodeNew));
        }

        // Right borders of the row after the block are removed, undoing the bold edge writeRow
        // sets up to six rows past an entry.
        jcPageTable.getCell(nRowNum + 3, 0).setRightBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 3, 1).setRightBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 3, 2).setRightBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 3, 3).setRightBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 3, 4).setRightBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 3, 5).setRightBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 3, 6).setRightBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 3, 7).setRightBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 3, 8).setRightBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 3, 9).setRightBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 3, 10).setRightBorderStyle(nonlineStyle);

        // Bottom lines of the zero-width column 11 are removed for the block and the row after it.
        jcPageTable.getCell(nRowNum, 11).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 1, 11).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 2, 11).setBottomBorderStyle(nonlineStyle);
        jcPageTable.getCell(nRowNum + 3, 11).setBottomBorderStyle(nonlineStyle);
    }

    /**
     * @param title タイトルを設定
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @param depNameS 部門略称を設定
     */
    public void setDepNameS(String depNameS) {
        this.depNameS = depNameS;
    }

    /**
     * @param empNameS 社員略称を設定
     */
    public void setEmpNameS(String empNameS) {
        this.empNameS = empNameS;
    }

    /**
     * @param kaiCode 会社コードを設定
     */
    public void setKaiCode(String kaiCode) {
        // Only a starting value: getBaseDocument overwrites it from row index 46 at each company
        // change. If it equals the first row's company, that row skips the company-change branch.
        this.kaiCode = kaiCode;
    }

    /**
     * @param kaiNameS 会社略称を設定
     */
    public void setKaiNameS(String kaiNameS) {
        // Overwritten from row index 92 at each company change.
        this.kaiNameS = kaiNameS;
    }

    /**
     * @param swkDenDate 伝票日付を設定
     */
    public void setSwkDenDate(String swkDenDate) {
        // Shown in every title block for all companies, with hyphens replaced by slashes.
        this.swkDenDate = swkDenDate;
    }

    /**
     * @param swkDenNO 伝票Noを設定
     */
    public void setSwkDenNo(String swkDenNO) {
        this.swkDenNo = swkDenNO;
    }

    /**
     * @param swkIraiDepCode 依頼部門コードを設定
     */
    public void setSwkIraiDepCode(String swkIraiDepCode) {
        this.swkIraiDepCode = swkIraiDepCode;
    }

    /**
     * @param swkIraiEmpCode 依頼社員コードを設定
     */
    public void setSwkIraiEmpCode(String swkIraiEmpCode) {
        this.swkIraiEmpCode = swkIraiEmpCode;
    }

    /**
     * @param swkSeiNO 請求Noを設定
     */
    public void setSwkSeiNo(String swkSeiNO) {
        this.swkSeiNo = swkSeiNO;
    }

    /**
     * @param swkTek 伝票摘要を設定
     */
    public void setSwkTek(String swkTek) {
        this.swkTek = swkTek;
    }

    /**
     * @param swkTekCode 伝票適用コードを設定
     */
    public void setSwkTekCode(String swkTekCode) {
        this.swkTekCode = swkTekCode;
    }

    /**
     * @param swkUpdCnt 伝票修正回数を設定
     */
    public void setSwkUpdCnt(String swkUpdCnt) {
        this.swkUpdCnt = swkUpdCnt;
    }

    /**
     * @param processDate 処理日を設定
     */
    public void setProcessDate(String processDate) {
        this.processDate = processDate;
    }

    /**
     * @param time 時刻を設定
     */
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * @param swkInKin 消費税額を設定
     */
    public void setSwkInKin(String swkInKin) {
        // Only the code C00666 is looked up as given. Any other argument is ignored, and the label
        // becomes the concatenation of two other words.
        if ("C00666".equals(swkInKin)) {
            this.swkInKin = getWord(swkInKin);
        } else {
            this.swkInKin = getWord("C00262") + getWord("C00123");
        }
    }

    public void setKeyCurr(String keyCurr) {
        // Overwritten from row index 91 at each company change.
        this.keyCurr = keyCurr;
    }

    public void setBaseDecbeta(String baseDecbeta) {
        // Non-numeric input is ignored and the previous digit count (initially 0) is kept.
        if (Util.isNumber(baseDecbeta)) {
            this.baseDecbeta = Integer.parseInt(baseDecbeta);
        }
    }

    public void setBaseDecbet(String baseDecbet) {
        // Non-numeric input is ignored here as well, keeping the previous digit count.
        if (Util.isNumber(baseDecbet)) {
            this.baseDecbet = Integer.parseInt(baseDecbet);
        }

    }

    public void setSwkCurCode(String swkCurCode) {
        this.swkCurCode = swkCurCode;
    }

    public void setSwkCurRate(String swkCurRate) {
        this.swkCurRate = swkCurRate;
    }

    public void setSwkInKinn(String swkInKinn) {
        this.swkInKinn = swkInKinn;
    }

    public void setSwkKin(String swkKin) {
        this.swkKin = swkKin;
    }

    public void setKmkName(String strKmkName) {
        // Replaces the account header caption for detail tables that makejcPageTable builds
        // afterwards.
        this.strKmkName = strKmkName;
    }

    public void setBaseKaiCode(String baseKaiCode) {
        this.baseKaiCode = baseKaiCode;
    }

    /**
     * 前帳票の頁の各メンバー変数を初期化する
     */
    public void init() {
        // Runs at the start of getBaseDocument and at each company change. pageCount and
        // totalPageCount are left alone here because setTotalPageCount resets them.
        jcPageTable = null; // 帳票用のテーブル
        // 行カウント
        row = 0; // 行数
        // Totals are reset only here, so they accumulate across the page breaks of one company.
        debtorSum = 0d; // 借方合計
        // 貸方合計
        creditorSum = 0d; // 貸方合計
        debtorSum1 = 0d; // 借方通貨１合計
        creditorSum1 = 0d; // 貸方通貨１合計
        debtorSum2 = 0d; // 借方通貨２合計
        creditorSum2 = 0d; // 貸方通貨２合計
        nDecKeta1 = 0; // 小数点桁位置1
        nDecKeta2 = 0; // 小数点桁位置2
        sumFlag = true; // 一回目のカウント判別フラグ

        /** 通貨が2種類以上の場合のフラグ */
        sumFlag1 = true; // 通貨判別フラグ
        /** 次伝票判断用フラグ */
        sumFlag2 = true;
        /** 通貨通貨をセットする */
        curCodeOld = null; // 通貨１
        // The codes are set to null here although their declarations use the empty string; every
        // read of them goes through Util.avoidNull or Util.isNullOrEmpty.
        curCodeNew = null; // 通貨２
    }

    /**
     * 総頁数取得
     * 
     * @param lstData 元データ
     */
    public void setTotalPageCount(List lstData) {

        // ページ初期化
        pageCount = 0;
        // Pages needed for kaiCode's rows at seven per page. pageCount is reset so that the next
        // makePageTitle shows page 1.
        totalPageCount = 1;
        // countrow runs one ahead of the rows counted on the current page; reaching 8 means the
        // page holds seven rows and the next row opens a new page.
        int countrow = 1;
        for (int nLoop = 0; nLoop < lstData.size(); nLoop++) {
            List lstRow = (List)lstData.get(nLoop); // 行データ
            // Counts every row of the company wherever it sits in the list, not only the current
            // run of rows.
            if (kaiCode.equals(lstRow.get(46))) {
                // 1頁分の行数を超えた場合、頁を加算する
                if (countrow == 8) {
                    // Trace: rows 1 to 7 raise countrow to 8 with one page, and row 8 resets it
                    // and makes two pages. So 14 rows give 2 pages and 15 give 3.
                    countrow = 1;
                    totalPageCount++;
                }
                countrow++;
            }
        }
    }

}
