/*
 * Lays out the foreign-currency balance revaluation instruction report with the JClass page
 * classes. Callers set header values, labels and the base-currency digit count through the
 * setters, then pass ordered rows to setBaseDocument, which groups consecutive rows by account,
 * sub-account and breakdown codes. Each group starts a page with a header table from
 * makePageTitle, then fills a bordered detail table from makeDetailTable through writeRow, while
 * checkMaxCount breaks the page when the row counter runs out. The shared field jcPageTable holds
 * whichever of the two tables is current, and row is the next free detail row. makeSum prints
 * account and grand totals, which writeRow accumulates from currency subtotal rows only.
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.entity.ForeignCurrencyRevaluationBalanceInstruction;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 外貨建残高評価指示書の帳票レイアウトクラス
 */
public class RevaluationBalanceInstructionReport extends ReportLayout {

    /** ドキュメントスタイル */
    private JCTextStyle currentStyle = createCurrentStyle();

    /** 帳票のドキュメント */
    private JCDocument jcDocument = null;

    /** 帳票のページテーブル */
    private JCPageTable jcPageTable = null;

    /**
     * Row limit of one detail table, so rows 0 to 30 are used. A one-line row breaks the page once
     * row reaches 31. A two-line row breaks it once row reaches 30, because it would need rows 30
     * and 31.
     */
    private static final int MAX_COUNT = 31;

    /**
     * ROW_TYPE value that marks a currency subtotal row, which fills one table row; every other
     * row type is written as a two-line detail row with names above and amounts below.
     */
    private static final int TUUKAKEI_ROW = 1;

    /** 繰返し行数 */
    private int row = 0;

    /** 最大列数 */
    private int colNum = 9;

    /** 科目コード */
    private String kmkCode = "";

    /** 補助科目コード */
    private String swkHkmCode = "";

    /** 内訳科目コード */
    private String swkUkmCode = "";

    /** 科目名称(上部表記用) */
    private String kmkTitle = "";

    /** 補助科目名称(上部表記用) */
    private String swkHkmTitle = "";

    /** 内訳科目名称(上部表記用) */
    private String swkUkmTitle = "";

    /** 評価前累計 */
    private double hyoukamaeSum = 0;

    /** 評価後累計 */
    private double hyoukagoSum = 0;

    /** 差損(評) 累計*/
    private double sasonSum = 0;

    /** 差益(評) 累計*/
    private double saekiSum = 0;

    /** 評価前累計(総合計) */
    private double hyoukamaeSouSum = 0;

    /** 評価後累計(総合計) */
    private double hyoukagoSouSum = 0;

    /** 差損(評) 累計(総合計)*/
    private double sasonSouSum = 0;

    /** 差益(評) 累計(総合計)*/
    private double saekiSouSum = 0;

    /** 表内センタリング */
    private JCTextStyle centerStyle = createCenterStyle(8);

    /** 表内左詰め */
    private JCTextStyle leftStyle = createLeftStyle(8);

    /** 表内右詰め */
    private JCTextStyle rightStyle = createRightStyle(8);

    /** 表内カラム */
    private JCTextStyle columnStyle = createColumnStyle(8);

    /** 通貨レベル用の文字スタイル(上寄せ センタリング) */
    private JCTextStyle topCenterStyle = createCenterStyle(8);

    /** 通貨レベル用の文字スタイル(上寄せ 左詰め) */
    private JCTextStyle topLeftStyle = createLeftStyle(8);

    /** 通貨レベル用の文字スタイル(上寄せ 右詰め) */
    private JCTextStyle topRightStyle = createRightStyle(8);

    /** 基本レベル用の文字スタイル(センタリング) */
    private JCTextStyle bottomCenter = createCenterStyle(8);

    /** 基本レベル用の文字スタイル(右詰め) */
    private JCTextStyle bottomRight = createRightStyle(8);

    /** 基本レベル用の文字スタイル(左詰め) */
    private JCTextStyle bottomLeft = createLeftStyle(8);

    /** セパレータ */
    private JCDrawStyle boldLineStyle = createBoldLineStyle();

    // **************ラベル変数*****************

    /** タイトル */
    private String strTitle = getWord("C01777");

    /** （ページ） */
    private String strPage = getWord("C01585");

    /** （処理日） */
    private String strProDay = getWord("C00902");

    /** （時刻） */
    private String strTime = getWord("C00903");

    /** （単位） */
    private String sUNIT = getWord("C00907");

    /** 部門 */
    private String tMP_DEPCODE        = getWord("C00467");

    /** 取引先 */
    private String tMP_KRZ_TRI_CODE   = getWord("C00408");

    /** 社員 */
    private String tMP_EMP_NAME       = getWord("C00246");

    /** 区分１ */
    private String tMP_KNR1_NAME      = "";

    /** 区分２ */
    private String tMP_KNR2_NAME      = "";

    /** 区分３ */
    private String tMP_KNR3_NAME      = "";

    /** 区分４ */
    private String tMP_KNR4_NAME      = "";

    /** 区分５ */
    private String tMP_KNR5_NAME       = "";

    /** 区分６ */
    private String tMP_KNR6_NAME       = "";

    /** 通区 */
    private String tMP_TUCODE       = getWord("C00371");

    /** 外貨建残高 */
    private String tMP_GAIKAZAN       = getWord("C01778");

    /** 評価前残高 */
    private String tMP_HYOUKAMAE      = getWord("C01779");

    /** 評価レ－ト */
    private String tMP_RATE          = getWord("C01780");

    /** 評価後残高 */
    private String tMP_HYOUKAGO       = getWord("C01781");

    /** 差損(評) */
    private String tMP_SASON          = getWord("C01782");

    /** 差益(評)*/
    private String tMP_SAEKI          = getWord("C01783");

    /** <通貨計> */
    private String tUUKA_KEI        = "<" + getWord("C01785") + ">";

    /** <科目計> */
    private String kAMOKU_KEI       = "<" + getWord("C01786") + ">";

    /** <総合計> */
    private String sOUGOU_KEI       = "<" + getWord("C01787") + ">";

    // **************変動変数*****************

    /** 会社名 */
    private String cmpName = "";

    /** 伝票日付 */
    private String denDate = "";

    /** 処理日 */
    private String processDate = "";

    /** 時刻 */
    private String time = "";

    /** 単位 */
    private String unit = "";

    /**科目計が未出力かどうか(false:未出力の明細あり)**/
    private boolean sumFlag = true;

    /**基準通貨小数点以下桁数**/
    private int baseDigit;

    /**
     * コンストラクタ
     *
     * @param lang
     * @param blSuper
     * @throws TException
     */
    public RevaluationBalanceInstructionReport(String lang, boolean blSuper) throws TException {
        // The meaning of the third argument lies in ReportLayout; the superclass document is kept
        // in jcDocument so that every flow and table in this class is built on it.
        super(lang, blSuper, 1);
        // ドキュメントを取得
        this.jcDocument = super.document;
    }

    /**
     * 帳票にデータをセットします
     *
     * @param lstResult
     * @throws TException
     */
    public void setBaseDocument(List<ForeignCurrencyRevaluationBalanceInstruction> lstResult) throws TException {

        // JCFlowの生成
        JCFlow jcFlow = new JCFlow(jcDocument);

        // 現在のスタイルに下線をセットする
        currentStyle.setUnderlining(2);
        // The underlined style becomes the flow's current text style, so the title that
        // makePageTitle prints through this flow uses it.
        jcFlow.setCurrentTextStyle(currentStyle);

        // Set from checkMaxCount when a page break comes right before the current row; it decides
        // whether a currency subtotal row at the top of the new page repeats the subtotal label.
        boolean blnNewPage = false;

        // Whether column 1 of a currency subtotal row shows the currency-total label; it is
        // recomputed only for subtotal rows but passed to writeRow for every row.
        boolean blnTitle = false;

        // Holds the code-plus-name headings of the current account group under the keys kMKNAME,
        // hKMNAME and uKMNAME; makePageTitle reads them for the group's first page and again for
        // each continuation page.
        Map<String, String> map = new HashMap<String, String>();

        // Rows are expected sorted by account, sub-account and breakdown code: a group is only
        // consecutive rows with equal codes, so a code that reappears later starts another group
        // with its own page and totals.
        for (int i = 0; i < lstResult.size(); i++) {

            ForeignCurrencyRevaluationBalanceInstruction bean = lstResult
                .get(i);

            // 行種別を取得する
            int intRowType = bean.getROW_TYPE();

            // 科目と同じ場合
            if (kmkCode.equals(Util.avoidNull(bean.getKMK_CODE()))
                && swkHkmCode.equals(Util.avoidNull(bean.getHKM_CODE()))
                && swkUkmCode.equals(Util.avoidNull(bean.getUKM_CODE()))) {
                // 通貨計行は1行、それ以外は2行使用する
                blnNewPage = checkMaxCount(TUUKAKEI_ROW == intRowType ? MAX_COUNT : MAX_COUNT - 1, jcFlow, map);

            } else {
                // A new account group begins; its three codes are remembered so that following
                // rows with the same codes stay on its pages.
                kmkCode = Util.avoidNull(bean.getKMK_CODE());

                swkHkmCode = Util.avoidNull(bean.getHKM_CODE());

                swkUkmCode = Util.avoidNull(bean.getUKM_CODE());

                // sumFlag is false once a row of the previous group has been written, so no
                // account total is printed ahead of the first group.
                if (!sumFlag) { // 前の科目の科目計を出力する

                    // A total takes one row, so room is checked against the full limit; if the
                    // page is full, the total goes onto a fresh page.
                    blnNewPage = checkMaxCount(MAX_COUNT, jcFlow, map);

                    makeSum(row, hyoukamaeSum, hyoukagoSum, sasonSum, saekiSum, kAMOKU_KEI);

                    // The account change always starts a new page below, so a break taken for the
                    // total is not carried into the title decision for the new group's first row.
                    blnNewPage = false;

                    // Account totals restart for the new group, while the grand totals keep
                    // accumulating.
                    hyoukamaeSum = 0;
                    hyoukagoSum = 0;
                    sasonSum = 0;
                    saekiSum = 0;
                }

                sumFlag = true;

                // jcPageTable is null only before the first group; after that, the previous
                // group's detail table is printed and each new group starts on its own page with
                // row back at 0.
                if (jcPageTable != null) {

                    jcFlow.print(jcPageTable);

                    jcFlow.newPage();// 新しいページ

                    row = 0;
                }

                // 科目名称
                map.put("kMKNAME", kmkCode + " "
                    + Util.avoidNull(bean.getKMK_NAME_S()));

                // 補助科目名称
                map.put("hKMNAME", swkHkmCode + " "
                    + Util.avoidNull(bean.getHKM_NAME_S()));

                // 内訳科目名称
                map.put("uKMNAME", swkUkmCode + " "
                    + Util.avoidNull(bean.getUKM_NAME_S()));

                // ページづくり
                makePageTitle(jcFlow, map);

                // Prints the header table built by makePageTitle before makeDetailTable replaces
                // jcPageTable with an empty detail table.
                jcFlow.print(jcPageTable);

                // 詳細テーブルづくり
                makeDetailTable();
            }

            // 通貨計行の場合、タイトル表示有無を判定する
            // また、ページをまたいでいる場合かつ何ページ目の先頭印字が合計行である場合はタイトルを表示する
            if (TUUKAKEI_ROW == intRowType) {
                // A subtotal that lands at the top of a new page always shows the label.
                if (blnNewPage) {

                    blnTitle = true;
                } else {
                    // 1行前の行を取得する。（前の行も通貨計の場合はタイトルを表示しない）
                    bean = lstResult.get(i - 1);
                    // Only the first of consecutive currency subtotal rows carries the label; for
                    // example, a detail row followed by USD and EUR subtotals labels USD only.
                    intRowType = bean.getROW_TYPE();

                    if (TUUKAKEI_ROW == intRowType) {

                        blnTitle = false;

                    } else {

                        blnTitle = true;
                    }
                }

            }
            // 1行印字する
            bean = lstResult.get(i);
            // bean was reloaded from index i just above, because the title check may have pointed
            // it at the previous row.
            writeRow(row, bean, blnTitle);

            // 改ページフラグをリセットする
            blnNewPage = false;

            // Marks the group as having output, so the next code change prints its account total.
            sumFlag = false;

            // Re-read from the current row, because the title check may have left the previous
            // row's type in intRowType.
            intRowType = bean.getROW_TYPE();

            // Example: a detail row written at row 28 fills rows 28 and 29, so row becomes 30; a
            // subtotal then written at 30 moves row to 31, and any further row breaks the page.
            if (TUUKAKEI_ROW == intRowType) {
                row++;// 通貨ごとにセルを分けて印字する
            } else {
                row = row + 2;// 基本情報を通貨のセルの下に印字する
            }
        }

        // 科目計
        blnNewPage = checkMaxCount(MAX_COUNT, jcFlow, map);

        // Account total of the last group at the next free row; row++ then places the grand total
        // on the row beneath it.
        makeSum(row, hyoukamaeSum, hyoukagoSum, sasonSum, saekiSum, kAMOKU_KEI);
        row++;

        // 総合計
        blnNewPage = checkMaxCount(MAX_COUNT, jcFlow, map);
        // Grand total from the sums writeRow added across every group, which are never reset.
        makeSum(row, hyoukamaeSouSum, hyoukagoSouSum, sasonSouSum, saekiSouSum, sOUGOU_KEI);

        // Prints the last detail table, which no account change or page break has printed yet.
        jcFlow.print(jcPageTable);

    }

    /**
     * 繰返し行数と合計行チェック
     *
     * @param maxCount
     * @param jcFlow
     * @param map
     * @return 改ページした場合true
     * @throws TException
     */
    private boolean checkMaxCount(int maxCount, JCFlow jcFlow, Map map)
        throws TException {

        // Breaks once row reaches or passes maxCount; a smaller value leaves the page as it is
        // and returns false.
        if (row < maxCount) return false;

        // jcPageTable is null only before any table has been built; in that case no page is
        // printed or started and row keeps its value.
        if (jcPageTable != null) { // ２枚目以降はnullではないので
            jcFlow.print(jcPageTable); // フォームをプリントしたら

            jcFlow.newPage(); // 次のページ

            row = 0; // 行数を０にする。
        }

        // ページづくり
        makePageTitle(jcFlow, map);
        // The header goes onto the new page first, then makeDetailTable swaps in a fresh, empty
        // detail table that the caller fills from row 0.
        jcFlow.print(jcPageTable);

        // 詳細テーブル作成
        makeDetailTable();

        // setBaseDocument uses this result from the per-row check to decide whether a currency
        // subtotal at the top of the new page shows its label.
        return true;
    }

    /**
     * ページのドキュメントをつくります
     */
    private void makePageTitle(JCFlow jcFlow, Map map) {
        // フォーム
        jcFlow.print(strTitle);

        // テーブルいろいろ作成
        jcPageTable = new JCPageTable(jcDocument, 9, new Measure(JCUnit.CM,
            2.85));

        // カラム幅決定
        this.jcPageTable.setColumnWidth(0, new Measure(JCUnit.CM, 1.5));
        // The nine header columns add up to 27.44 cm (1.5 + 7.7 + 5 × 2.6 + 3.6 + 1.64), close to
        // the 27.5 cm of the detail table, so the two tables line up in width.
        this.jcPageTable.setColumnWidth(1, new Measure(JCUnit.CM, 7.7));
        this.jcPageTable.setColumnWidth(2, new Measure(JCUnit.CM, 2.6));
        this.jcPageTable.setColumnWidth(3, new Measure(JCUnit.CM, 2.6));
        this.jcPageTable.setColumnWidth(4, new Measure(JCUnit.CM, 2.6));
        this.jcPageTable.setColumnWidth(5, new Measure(JCUnit.CM, 2.6));
        this.jcPageTable.setColumnWidth(6, new Measure(JCUnit.CM, 2.6));
        this.jcPageTable.setColumnWidth(7, new Measure(JCUnit.CM, 3.6));
        this.jcPageTable.setColumnWidth(8, new Measure(JCUnit.CM, 1.64));

        // セルの結合
        this.jcPageTable.spanCells(0, 0, 1, 2);
        // Merged cells hold the longer texts: the company name at (0,0), the account headings in
        // column 1 of rows 1 to 3, and the slip-date caption at (1,3).
        this.jcPageTable.spanCells(0, 7, 1, 1);
        this.jcPageTable.spanCells(0, 8, 1, 1);

        this.jcPageTable.spanCells(1, 3, 1, 2);

        this.jcPageTable.spanCells(1, 0, 1, 1);
        this.jcPageTable.spanCells(1, 1, 1, 2);
        this.jcPageTable.spanCells(1, 7, 1, 1);
        this.jcPageTable.spanCells(1, 8, 1, 1);

        this.jcPageTable.spanCells(2, 0, 1, 1);
        this.jcPageTable.spanCells(2, 1, 1, 2);
        this.jcPageTable.spanCells(2, 7, 1, 1);
        this.jcPageTable.spanCells(2, 8, 1, 1);

        this.jcPageTable.spanCells(3, 0, 1, 1);
        this.jcPageTable.spanCells(3, 1, 1, 2);
        this.jcPageTable.spanCells(3, 7, 1, 1);
        this.jcPageTable.spanCells(3, 8, 1, 1);

        // ﾏｰｼﾞｰﾝ設定
        this.jcPageTable.getCell(0, 0).setLeftMargin(
            new Measure(JCUnit.POINTS, 0d));
        // Zero left margins in columns 0 and 1 and zero right margins in columns 7 and 8 put the
        // text flush with the table's outer edges.
        this.jcPageTable.getCell(1, 0).setLeftMargin(
            new Measure(JCUnit.POINTS, 0d));
        this.jcPageTable.getCell(2, 0).setLeftMargin(
            new Measure(JCUnit.POINTS, 0d));
        this.jcPageTable.getCell(3, 0).setLeftMargin(
            new Measure(JCUnit.POINTS, 0d));
        this.jcPageTable.getCell(1, 1).setLeftMargin(
            new Measure(JCUnit.POINTS, 0d));
        this.jcPageTable.getCell(2, 1).setLeftMargin(
            new Measure(JCUnit.POINTS, 0d));
        this.jcPageTable.getCell(3, 1).setLeftMargin(
            new Measure(JCUnit.POINTS, 0d));
        this.jcPageTable.getCell(0, 7).setRightMargin(
            new Measure(JCUnit.POINTS, 0d));
        this.jcPageTable.getCell(1, 7).setRightMargin(
            new Measure(JCUnit.POINTS, 0d));
        this.jcPageTable.getCell(2, 7).setRightMargin(
            new Measure(JCUnit.POINTS, 0d));
        this.jcPageTable.getCell(3, 7).setRightMargin(
            new Measure(JCUnit.POINTS, 0d));
        this.jcPageTable.getCell(0, 8).setRightMargin(
            new Measure(JCUnit.POINTS, 0d));
        this.jcPageTable.getCell(1, 8).setRightMargin(
            new Measure(JCUnit.POINTS, 0d));
        this.jcPageTable.getCell(2, 8).setRightMargin(
            new Measure(JCUnit.POINTS, 0d));
        this.jcPageTable.getCell(3, 8).setRightMargin(
            new Measure(JCUnit.POINTS, 0d));
        this.jcPageTable.getCell(1, 3).setLeftMargin(
            new Measure(JCUnit.POINTS, 0d));

        // Every border of the header table takes the style from createNonLineStyle, unlike the
        // bold edges that the detail table gets.
        this.jcPageTable.setAllBorders(createNonLineStyle());

        // データ出力(会社)
        this.jcPageTable.printToCell(0, 0, leftStyle, cmpName);

        // The right column pair holds the page label and number, processing date, time and unit on
        // rows 0 to 3.
        this.jcPageTable.printToCell(0, 7, rightStyle, strPage + ":");

        // The document's page count is read when this header is built, which in this class happens
        // after newPage or on the first page.
        this.jcPageTable.printToCell(0, 8, rightStyle, String
            .valueOf(jcDocument.getPageCount()));

        // データ出力( タイトル(伝票日付) )
        // 伝票日付
        this.jcPageTable.printToCell(1, 3, centerStyle, "（" + denDate
            + getWord("C01784") + "）");

        // Left columns: the caption set through the matching setter, then ':' and the
        // code-plus-name heading that setBaseDocument put in the map.
        this.jcPageTable.printToCell(1, 0, leftStyle, kmkTitle);

        this.jcPageTable.printToCell(1, 1, leftStyle, ":"
            + Util.avoidNull((String) map.get("kMKNAME")));

        this.jcPageTable.printToCell(1, 7, rightStyle, strProDay + ":");

        this.jcPageTable.printToCell(1, 8, rightStyle, processDate);

        this.jcPageTable.printToCell(2, 0, leftStyle, swkHkmTitle);

        this.jcPageTable.printToCell(2, 1, leftStyle, ":"
            + Util.avoidNull((String) map.get("hKMNAME")));

        this.jcPageTable.printToCell(2, 7, rightStyle, strTime + ":");

        this.jcPageTable.printToCell(2, 8, rightStyle, time);

        this.jcPageTable.printToCell(3, 0, leftStyle, swkUkmTitle);

        this.jcPageTable.printToCell(3, 1, leftStyle, ":"
            + Util.avoidNull((String) map.get("uKMNAME")));

        // Like every other header value, the unit must be set before setBaseDocument builds the
        // first header, or that header shows the earlier value.
        this.jcPageTable.printToCell(3, 7, rightStyle, sUNIT + ":");

        this.jcPageTable.printToCell(3, 8, rightStyle, unit);

    }

    /**
     * 詳細テーブルをつくります
     */
    private void makeDetailTable() throws TException {

        // テーブルいろいろ作成
        jcPageTable = new JCPageTable(jcDocument, colNum, new Measure(
            JCUnit.CM, 4));

        // カラム幅決定
        this.jcPageTable.setColumnWidth(0, new Measure(JCUnit.CM, 2.5));
        // Nine detail columns (colNum) that total 2.5 + 3.5 + 1.9 + 5 × 3.34 + 2.9 = 27.5 cm; each
        // column carries a name on the upper line of a detail row and an amount on the lower line.
        this.jcPageTable.setColumnWidth(1, new Measure(JCUnit.CM, 3.5));
        this.jcPageTable.setColumnWidth(2, new Measure(JCUnit.CM, 1.9));
        this.jcPageTable.setColumnWidth(3, new Measure(JCUnit.CM, 3.34));
        this.jcPageTable.setColumnWidth(4, new Measure(JCUnit.CM, 3.34));
        this.jcPageTable.setColumnWidth(5, new Measure(JCUnit.CM, 2.9));
        this.jcPageTable.setColumnWidth(6, new Measure(JCUnit.CM, 3.34));
        this.jcPageTable.setColumnWidth(7, new Measure(JCUnit.CM, 3.34));
        this.jcPageTable.setColumnWidth(8, new Measure(JCUnit.CM, 3.34));

        // Bold lines frame the outer edges of the table and the border under its headers.
        this.jcPageTable.setEdgeBorders(boldLineStyle);

        // The two header rows mirror the two lines of a detail row: name captions in row 0 and
        // amount captions in row 1.
        JCPageTable header = this.jcPageTable.createHeaders();

        this.jcPageTable.setHeaderBorder(boldLineStyle);

        JCFrame frame = header.getCellFrame(0, 0);

        try {
            // Each caption is printed into its own header cell frame; if text overflows a frame,
            // EndOfFrameException is raised and rethrown as a TException with code W00112.
            frame.print(columnStyle, tMP_DEPCODE);

            frame = header.getCellFrame(0, 1);
            frame.print(columnStyle, tMP_KRZ_TRI_CODE);

            frame = header.getCellFrame(0, 2);
            frame.print(columnStyle, tMP_EMP_NAME);

            frame = header.getCellFrame(0, 3);
            // The six breakdown captions come from setKnr1Title to setKnr6Title and stay empty
            // unless they are set before setBaseDocument runs.
            frame.print(columnStyle, tMP_KNR1_NAME);

            frame = header.getCellFrame(0, 4);
            frame.print(columnStyle, tMP_KNR2_NAME);

            frame = header.getCellFrame(0, 5);
            frame.print(columnStyle, tMP_KNR3_NAME);

            frame = header.getCellFrame(0, 6);
            frame.print(columnStyle, tMP_KNR4_NAME);

            frame = header.getCellFrame(0, 7);
            frame.print(columnStyle, tMP_KNR5_NAME);

            frame = header.getCellFrame(0, 8);
            frame.print(columnStyle, tMP_KNR6_NAME);

            // Columns 0 and 1 have no amount caption, because the lower line of a detail row
            // leaves them empty.
            frame = header.getCellFrame(1, 0);
            frame.print(columnStyle, "");

            frame = header.getCellFrame(1, 1);
            frame.print(columnStyle, "");

            frame = header.getCellFrame(1, 2);
            // From column 2 on, row 1 captions match what writeRow puts on a detail row's lower
            // line and on a subtotal row: currency, foreign balance, balance before, rate, balance
            // after, loss and gain.
            frame.print(columnStyle, tMP_TUCODE);

            frame = header.getCellFrame(1, 3);
            frame.print(columnStyle, tMP_GAIKAZAN);

            frame = header.getCellFrame(1, 4);
            // Only the two balance captions go through StringUtil.leftBX, with width 21.
            frame.print(columnStyle, StringUtil.leftBX(tMP_HYOUKAMAE, 21));

            frame = header.getCellFrame(1, 5);
            frame.print(columnStyle, tMP_RATE);

            frame = header.getCellFrame(1, 6);
            frame.print(columnStyle, StringUtil.leftBX(tMP_HYOUKAGO, 21));

            frame = header.getCellFrame(1, 7);
            frame.print(columnStyle, tMP_SASON);

            frame = header.getCellFrame(1, 8);
            frame.print(columnStyle, tMP_SAEKI);

        } catch (EndOfFrameException e) {
            // 救済処理
            throw new TException("W00112", new Object[] { e });
        }

    }

    /**
     * 一行印字する
     *
     * @param nRowNum
     * @param bean
     * @param blnTitle
     */
    private void writeRow(int nRowNum, ForeignCurrencyRevaluationBalanceInstruction bean, boolean blnTitle) {

        // Amounts are read once and then serve both for printing and, on currency subtotal rows,
        // for the running totals.
        double hyoukamae        = bean.getBEFORE_KEY_BALANCE();

        double hyoukage         = bean.getAFTER_KEY_BALANCE();

        double sasonHyoukazan   = bean.getEXCHANGE_LOSS();

        double saekiHyoukazan   = bean.getEXCHANGE_GAIN();

        // The foreign balance uses the row's own decimal count (DEC_KETA), while every
        // base-currency amount uses baseDigit.
        String gaikazan         = NumberFormatUtil.formatNumber(bean.getFOREIGN_BALANCE(), bean.getDEC_KETA());

        // 通区
        if (TUUKAKEI_ROW == bean.getROW_TYPE()) {

            // Currency subtotal row: one table row laid out under the amount captions, with the
            // label in column 1 only when blnTitle is true.
            jcPageTable.printToCell(nRowNum, 0, topCenterStyle, "");

            jcPageTable.printToCell(nRowNum, 1, topRightStyle, blnTitle ? tUUKA_KEI : "");

            // 通貨を出力する
            jcPageTable.printToCell(nRowNum, 2, topCenterStyle, Util.avoidNull(bean.getCUR_CODE()));

            // 外貨建残高を出力する
            jcPageTable.printToCell(nRowNum, 3, topRightStyle, gaikazan);

            // 評価前残高を出力する
            hyoukamaeSum = hyoukamaeSum + hyoukamae;

            // Detail rows never reach these additions, so both the group total and the grand total
            // are sums of currency subtotal rows only.
            hyoukamaeSouSum = hyoukamaeSouSum + hyoukamae;

            jcPageTable.printToCell(nRowNum, 4, topRightStyle, NumberFormatUtil.formatNumber(hyoukamae, baseDigit));

            // レート欄は空白
            jcPageTable.printToCell(nRowNum, 5, topRightStyle, "");

            // 評価後残高を出力する
            hyoukagoSum = hyoukagoSum + hyoukage;

            hyoukagoSouSum = hyoukagoSouSum + hyoukage;

            jcPageTable.printToCell(nRowNum, 6, topRightStyle, NumberFormatUtil.formatNumber(hyoukage, baseDigit));

            // 差損(評)を出力する
            sasonSum = sasonSum + sasonHyoukazan;

            sasonSouSum = sasonSouSum + sasonHyoukazan;

            // 差益(評)を出力する
            saekiSum = saekiSum + saekiHyoukazan;

            saekiSouSum = saekiSouSum + saekiHyoukazan;

            // Unlike detail rows, a subtotal prints loss and gain even when they are zero.
            jcPageTable.printToCell(nRowNum, 7, topRightStyle, NumberFormatUtil.formatNumber(sasonHyoukazan, baseDigit));

            jcPageTable.printToCell(nRowNum, 8, topRightStyle, NumberFormatUtil.formatNumber(saekiHyoukazan, baseDigit));
        } else {

            // 部門を出力する
            String bmn = StringUtil.leftBX(Util.avoidNull(bean.getDEP_CODE())
                + " " + Util.avoidNull(bean.getDEP_NAME_S()), 16);

            // Detail row: line nRowNum holds the names (department, partner, employee, breakdowns
            // 1 to 6) and line nRowNum + 1 holds the amounts under the matching captions, so it
            // uses two table rows.
            jcPageTable.printToCell(nRowNum, 0, topLeftStyle, bmn);

            // Columns 0 and 1 of the lower line get empty text, matching their blank amount
            // captions.
            jcPageTable.printToCell((nRowNum + 1), 0, bottomLeft, "");

            // 取引先を出力する
            String tori = StringUtil.leftBX(Util.avoidNull(bean.getTRI_CODE())
                + " " + Util.avoidNull(bean.getTRI_NAME_S()), 22);

            jcPageTable.printToCell(nRowNum, 1, topLeftStyle, tori);

            jcPageTable.printToCell((nRowNum + 1), 1, bottomLeft, "");

            // 担当者を出力する
            jcPageTable
                .printToCell(nRowNum, 2, topLeftStyle, StringUtil.leftBX(Util
                    .avoidNull(bean.getEMP_NAME_S()), 12));

            // The lower line starts at column 2 with the currency code.
            jcPageTable.printToCell((nRowNum + 1), 2, bottomCenter, Util
                .avoidNull(bean.getCUR_CODE()));

            // 区分1を出力する
            jcPageTable
                .printToCell(nRowNum, 3, topLeftStyle, StringUtil.leftBX(Util
                    .avoidNull(bean.getKNR_NAME_S_1()), 22));

            jcPageTable.printToCell((nRowNum + 1), 3, bottomRight, gaikazan);

            // 区分2を出力する
            jcPageTable
                .printToCell(nRowNum, 4, topLeftStyle, StringUtil.leftBX(Util
                    .avoidNull(bean.getKNR_NAME_S_2()), 22));

            jcPageTable.printToCell((nRowNum + 1), 4, bottomRight,
                NumberFormatUtil.formatNumber(hyoukamae, baseDigit));
            
            // 区分3を出力する
            jcPageTable
                .printToCell(nRowNum, 5, topLeftStyle, StringUtil.leftBX(Util
                    .avoidNull(bean.getKNR_NAME_S_3()), 18));
            // The rate always shows four decimal places, independent of baseDigit.
            jcPageTable.printToCell((nRowNum + 1), 5, bottomRight,
                NumberFormatUtil.formatNumber(bean.getRATE(), 4));

            // 区分4を出力する
            jcPageTable
                .printToCell(nRowNum, 6, topLeftStyle, StringUtil.leftBX(Util
                    .avoidNull(bean.getKNR_NAME_S_4()), 22));

            jcPageTable.printToCell((nRowNum + 1), 6, bottomRight,
                NumberFormatUtil.formatNumber(hyoukage, baseDigit));

            // 区分5を出力する
            String strSasonHyoukazan = sasonHyoukazan == 0.0 ? ""
                : NumberFormatUtil.formatNumber(sasonHyoukazan, baseDigit);

            // On detail rows a loss or gain of exactly 0.0 prints blank; for example, a loss of
            // 0.0 with a gain of 1200 shows only the gain.
            jcPageTable
                .printToCell(nRowNum, 7, topLeftStyle, StringUtil.leftBX(Util
                    .avoidNull(bean.getKNR_NAME_S_5()), 22));

            jcPageTable.printToCell((nRowNum + 1), 7, bottomRight,
                strSasonHyoukazan);

            // 区分6を出力する
            String strSaekiHyoukazan = saekiHyoukazan == 0.0 ? ""
                : NumberFormatUtil.formatNumber(saekiHyoukazan, baseDigit);

            jcPageTable
                .printToCell(nRowNum, 8, topLeftStyle, StringUtil.leftBX(Util
                    .avoidNull(bean.getKNR_NAME_S_6()), 22));

            // The gain column follows the same blank-for-zero rule as the loss column.
            jcPageTable.printToCell((nRowNum + 1), 8, bottomRight,
                strSaekiHyoukazan);
        }

    }

    /**
     * 合計行を印字する
     *
     * @param nRowNum
     * @param hyoukamaeSum1
     * @param hyoukagoSum1
     * @param sasonSum1
     * @param saekiSum1
     * @param strTitle1
     */
    private void makeSum(int nRowNum, double hyoukamaeSum1,
        double hyoukagoSum1, double sasonSum1,
        double saekiSum1, String strTitle1) {

        // Writes a one-row total in the columns that currency subtotals use: caption in column 1
        // and the four base-currency sums in columns 4, 6, 7 and 8, each formatted with baseDigit.
        jcPageTable.printToCell(nRowNum, 0, bottomCenter, "");

        // strTitle1 is either the account-total or the grand-total label, as passed by
        // setBaseDocument.
        jcPageTable.printToCell(nRowNum, 1, bottomRight, strTitle1);

        jcPageTable.printToCell(nRowNum, 2, bottomRight, "");

        jcPageTable.printToCell(nRowNum, 3, bottomCenter, "");

        jcPageTable.printToCell(nRowNum, 4, bottomRight, NumberFormatUtil
            .formatNumber(hyoukamaeSum1, baseDigit));

        // A total has no rate, so the rate column stays blank.
        jcPageTable.printToCell(nRowNum, 5, bottomRight, "");

        jcPageTable.printToCell(nRowNum, 6, bottomRight, NumberFormatUtil
            .formatNumber(hyoukagoSum1, baseDigit));

        jcPageTable.printToCell(nRowNum, 7, bottomRight, NumberFormatUtil
            .formatNumber(sasonSum1, baseDigit));

        jcPageTable.printToCell(nRowNum, 8, bottomRight, NumberFormatUtil
            .formatNumber(saekiSum1, baseDigit));

    }

    /**
     * 画面上の処理日付をセットします
     *
     * @param processDate
     */
    public void setProcessDate(String processDate) {
        // makePageTitle reads this value, so it must be set before setBaseDocument for the first
        // page to show it.
        this.processDate = processDate;
    }

    /**
     * 画面上の時刻をセットします
     *
     * @param time
     */
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * 画面上の単位をセットします
     *
     * @param unit
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * 上部表記用科目名称を設定します
     *
     * @param kmkTitle
     */
    public void setKmkTitle(String kmkTitle) {
        // Caption printed in front of the account heading in every page header.
        this.kmkTitle = kmkTitle;
    }

    /**
     * 上部表記用補助科目名称を設定します
     *
     * @param swkHkmTitle
     */
    public void setSwkHkmTitle(String swkHkmTitle) {
        this.swkHkmTitle = swkHkmTitle;
    }

    /**
     * 上部表記用内訳科目名称を設定します
     *
     * @param swkUkmTitle
     */
    public void setSwkUkmTitle(String swkUkmTitle) {
        this.swkUkmTitle = swkUkmTitle;
    }

    /**
     * 会社名をセットします
     *
     * @param cmpName
     */
    public void setCmpName(String cmpName) {
        // Printed at the top left of every page header.
        this.cmpName = cmpName;
    }

    /**
     * Knr1Titleを設定します
     *
     * @param knrName
     */
    public void setKnr1Title(String knrName) {
        // makeDetailTable reads this caption each time it builds a table, so only values set
        // before setBaseDocument reach the report.
        tMP_KNR1_NAME = knrName;
    }

    /**
     * Knr2Titleを設定します
     *
     * @param knrName
     */
    public void setKnr2Title(String knrName) {
        tMP_KNR2_NAME = knrName;
    }

    /**
     * Knr3Titleを設定します
     *
     * @param knrName
     */
    public void setKnr3Title(String knrName) {
        tMP_KNR3_NAME = knrName;
    }

    /**
     * Knr4Titleを設定します
     *
     * @param knrName
     */
    public void setKnr4Title(String knrName) {
        tMP_KNR4_NAME = knrName;
    }

    /**
     * Knr5Titleを設定します
     *
     * @param knrName
     */
    public void setKnr5Title(String knrName) {
        tMP_KNR5_NAME = knrName;
    }

    /**
     * Knr6Titleを設定します
     *
     * @param knrName
     */
    public void setKnr6Title(String knrName) {
        tMP_KNR6_NAME = knrName;
    }

    /**
     * 伝票日付をセットします
     *
     * @param strDenDate
     */
    public void setDenDate(String strDenDate) {
        // Printed in the centred caption on row 1 of each header, followed by the
        // getWord("C01784") text.
        denDate = strDenDate;
    }

    /**
     * 基準通貨小数点以下桁数をセットします
     * @param digit
     */
    public void setBaseDigit(int digit) {
        // Decimal places for every base-currency amount and total; until it is set it is 0, the
        // int default.
        this.baseDigit = digit;
    }
}
