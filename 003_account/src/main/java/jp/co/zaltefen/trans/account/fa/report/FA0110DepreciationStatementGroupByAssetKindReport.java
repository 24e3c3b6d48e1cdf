/*
 * Lays out a fixed-grid depreciation statement grouped by asset kind, one page per sheet in the
 * given LedgerBook. createDocument walks the sheets and, for each one, calls drawHeader and then
 * drawDetail. drawHeader places the title block, the column headings and the horizontal rules at
 * fixed centimetre offsets within a 27.7 x 21.5 cm frame at (1, 1). drawDetail then stacks two
 * text rows per record below y 3.85 and draws every vertical column rule from 2.6 down to wherever
 * the last record ended. So the grid is only complete after both methods have run, in that order.
 * The text and line styles are built once in the constructor and shared by both drawing methods.
 */
package jp.co.zaltefen.trans.account.fa.report;

import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerBook;
import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerCell;
import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerDrawer;
import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * クラス名 : 減価償却計算表（資産種別毎）レイアウトクラス
 */
public class FA0110DepreciationStatementGroupByAssetKindReport extends ReportLayout {

    /**
     * Created in createDocument and read by drawHeader through getCurrentFrame, so drawHeader must
     * not run before createDocument has set it.
     */
    private JCFlow flow = null; // フローレイアウト

    /**
     * The normal, middle and bold rules form the grid's weight hierarchy: normal lines separate
     * records and columns, the middle line marks a sum row and the leftmost column edge, and bold
     * lines frame the whole table.
     */
    private JCDrawStyle normalLineStyle; // 罫線スタイル（通常）

    private JCDrawStyle middleLineStyle; // 罫線スタイル（中）

    private JCDrawStyle boldLineStyle; // 罫線スタイル（太線）

    private JCDrawStyle dotLineStyle; // 罫線スタイル（点線）

    private JCTextStyle titleStyle; // タイトルスタイル

    private JCTextStyle leftStyle; // タイトルスタイル（左よせ）

    private JCTextStyle rightStyle; // タイトルスタイル（右よせ）

    private JCTextStyle centerStyle; // タイトルスタイル（中央よせ）

    /**
     * The D variants are built with 8 instead of 9 and are used for the column headings and detail
     * cells, while the plain variants serve the title block.
     */
    private JCTextStyle leftStyleD; // スタイル（左よせ）

    private JCTextStyle rightStyleD; // スタイル（右よせ）

    private JCTextStyle centerStyleD; // スタイル（中央よせ）

    /**
     * コンストラクタ
     * 
     * @param lang 言語
     * @param isDirect 直接印刷するか
     * @throws TException
     */
    public FA0110DepreciationStatementGroupByAssetKindReport(String lang, boolean isDirect) throws TException {
        // setStyle must run here, after super has prepared the style factories, because both
        // drawing methods dereference these fields without null checks.
        super(lang, isDirect);

        // スタイルセット
        setStyle();
    }

    /**
     * スタイルをセットする
     */
    private void setStyle() {
        // タイトルスタイル（下線付き）
        titleStyle = createCurrentStyle();
        titleStyle.setUnderlining(2);

        // タイトルスタイル（左よせ）
        leftStyle = createLeftStyle(9);

        // タイトルスタイル（右よせ）
        rightStyle = createRightStyle(9);

        // タイトルスタイル（中央よせ）
        centerStyle = createCenterStyle(9);

        // スタイル（左よせ）
        leftStyleD = createLeftStyle(8);

        // スタイル（右よせ）
        rightStyleD = createRightStyle(8);

        // スタイル（中央よせ）
        centerStyleD = createCenterStyle(8);

        // 線のスタイル（通常）
        normalLineStyle = createNomalLineStyle();
        // Gives the record and column separators a width of 0.007 cm, about a third of the 0.02 cm
        // middle line set below.
        normalLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.007));

        // 線のスタイル（中）
        middleLineStyle = createNomalLineStyle();
        middleLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.02));

        // 線のスタイル（太線）
        boldLineStyle = createBoldLineStyle();

        // 線のスタイル（点線）
        dotLineStyle = createBrokenLineStyle();
        dotLineStyle.setDashLength(new JCUnit.Measure(JCUnit.CM, 0.04));
    }

    /**
     * 減価償却計算表（資産種別毎）作成
     * 
     * @param ledgerBook
     * @throws Exception
     */
    public void createDocument(LedgerBook ledgerBook) throws Exception {

        // ドキュメント設定
        document.setFlushPolicy(2);
        // A single JCFlow is created per call, so every sheet's page comes from the same flow, and
        // newPage below advances it.
        document.setOutputPolicy(2);

        flow = new JCFlow(document);

        List<LedgerSheet> list = ledgerBook.getSheet();

        // An empty sheet list draws nothing, and the frame is never positioned.
        for (int i = 0; i < list.size(); i++) {
            LedgerSheet ledgerSheet = list.get(i);
            // The header and detail casts throw ClassCastException if a sheet carries any other
            // header or detail type.
            FA0110DepreciationStatementReportHeader header = (FA0110DepreciationStatementReportHeader) ledgerSheet
                    .getHeader();

            // タイトル
            drawHeader(ledgerBook, header);

            // 明細
            drawDetail(ledgerSheet.getDetail());

            // 次のページへ(最後のページ以外）
            if (i != (list.size() - 1)) {
                // The page break is skipped after the last sheet, so a book of 3 sheets calls
                // newPage twice and ends on the third sheet's page.
                flow.newPage();
            }
        }
    }

    /**
     * タイトル
     * 
     * @param ledgerBook
     * @param header
     * @throws Exception
     */
    private void drawHeader(LedgerBook ledgerBook, FA0110DepreciationStatementReportHeader header) throws Exception {

        // The current frame is repositioned and resized on every sheet, because newPage hands back
        // a fresh frame for each page.
        JCFrame frame = flow.getCurrentFrame();
        frame.setLocation(new JCUnit.Point(JCUnit.CM, 1.0, 1.0));
        frame.setSize(new JCUnit.Dimension(JCUnit.CM, 27.7, 21.5));

        LedgerDrawer drawer = new LedgerDrawer(document);

        {// Row 1
            // タイトル
            LedgerCellTable cellTable = new LedgerCellTable();
            // The title and the company name are both drawn at y 0 and are kept apart only by
            // their centre-underlined and left alignments.
            cellTable.addCell(new LedgerCell(titleStyle, -256.0, header.getTitle()));
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0));
        }
        {// Row 1
            // 会社名
            LedgerCellTable cellTable = new LedgerCellTable();
            cellTable.addCell(new LedgerCell(leftStyle, -256.0, header.getKaiName()));
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0));

            // 日付
            cellTable = new LedgerCellTable();
            cellTable.addCell(new LedgerCell(centerStyle, -256.0, header.getDenDate()));
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0.8));

            // 項目「頁：」
            cellTable = new LedgerCellTable();
            // The page label and the page number share one cell table, so they are laid out side
            // by side right-aligned, with the number in a 2.0 cm cell.
            cellTable.addCell(new LedgerCell(rightStyle, -256.0, "\u9801\uff1a"));

            // 頁
            cellTable.addCell(new LedgerCell(rightStyle, 2.0, String.valueOf(document.getPageCount())));
            // getPageCount is read while this sheet's header is being drawn, so it gives the count
            // of pages reached so far, and each sheet shows its own page's running number.
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0.9));
        }
        {// Row 2
            // 項目(処理日）
            LedgerCellTable cellTable = new LedgerCellTable();
            cellTable.addCell(new LedgerCell(rightStyle, -256.0, "\u51e6\u7406\u65e5\uff1a"));

            // 処理日
            cellTable.addCell(new LedgerCell(rightStyle, 2.0, ledgerBook.getCurrentDate(getLanguageCode())));
            // The right-hand label/value pairs step down in 0.4 cm increments (1.3, 1.7, 2.1), so
            // each lines up with the left-side item or management-code row drawn at the same y.
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.3));
        }
        {// Row 3
            // 時間
            LedgerCellTable cellTable = new LedgerCellTable();
            cellTable.addCell(new LedgerCell(rightStyle, -256.0, "\u6642\u9593\uff1a"));

            // 時間
            cellTable.addCell(new LedgerCell(rightStyle, 2.0, ledgerBook.getCurrentTime(getLanguageCode())));
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.7));
        }
        {// Row 4
            // 単位
            LedgerCellTable cellTable = new LedgerCellTable();
            cellTable.addCell(new LedgerCell(rightStyle, -256.0, "\u5358\u4f4d\uff1a"));

            // 機能通貨
            cellTable.addCell(new LedgerCell(rightStyle, 2.0, header.getKeyCurrency()));
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.1));
        }
        {// Row 1

            // Row 3
            // 表示単位
            LedgerCellTable cellTable = new LedgerCellTable();
            // Display unit and ledger number are left-aligned at y 1.7 and 2.1, the same heights
            // as the right-aligned time and currency rows, so they share those lines on opposite
            // sides.
            cellTable.addCell(new LedgerCell(leftStyle, -256.0, "\u8868\u793a\u5358\u4f4d\uff1a" + header.getOuputUnit()));
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.7));

            // Row 4
            // 台帳No
            cellTable = new LedgerCellTable();
            cellTable.addCell(new LedgerCell(leftStyle, -256.0, "\u53f0\u3000\u3000\u5e33\uff1a" + header.getBookNo()));
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.1));

            // Row 5
            // 管理1コード
            if (!Util.isNullOrEmpty(header.getKnr1Caption())) {
                // Each management-code row is skipped when Util.isNullOrEmpty is true for its
                // caption. A leading 9.0 cm blank cell then pushes the 3.0 cm caption and the
                // code/name text to the right of the left-aligned items at the same y.
                cellTable = new LedgerCellTable();
                cellTable.addCell(new LedgerCell(rightStyle, 9.0, ""));
                // 管理ｺｰﾄﾞ1区分
                cellTable.addCell(new LedgerCell(rightStyle, 3.0, header.getKnr1Caption()));
                cellTable.addCell(new LedgerCell(leftStyle, -256.0, "\uff1a" + header.getKnr1Code() + " "
                        + header.getKnr1Name()));
                drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.3));
            }

            // Row 6
            // 管理2コード
            if (!Util.isNullOrEmpty(header.getKnr2Caption())) {
                cellTable = new LedgerCellTable();
                cellTable.addCell(new LedgerCell(rightStyle, 9.0, ""));
                // 管理ｺｰﾄﾞ2区分
                cellTable.addCell(new LedgerCell(rightStyle, 3.0, header.getKnr2Caption()));
                cellTable.addCell(new LedgerCell(leftStyle, -256.0, "\uff1a" + header.getKnr2Code() + " "
                        + header.getKnr2Name()));
                drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.7));
            }

            // Row 7
            // 管理3コード
            if (!Util.isNullOrEmpty(header.getKnr3Caption())) {
                cellTable = new LedgerCellTable();
                cellTable.addCell(new LedgerCell(rightStyle, 9.0, ""));
                // 管理ｺｰﾄﾞ3区分
                cellTable.addCell(new LedgerCell(rightStyle, 3.0, header.getKnr3Caption()));
                cellTable.addCell(new LedgerCell(leftStyle, -256.0, "\uff1a" + header.getKnr3Code() + " "
                        + header.getKnr3Name()));
                drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.1));
            }
        }

        // Every amount column is 2.7 cm wide, and the table always has 8 of them (8 x 2.7 = 21.6
        // cm) after the leading name column. The drawDetail rules depend on this same value, so
        // both copies must change together.
        double cellW = 2.7; // 通常セルの横幅

        // 見出し上罫線
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0, 2.6), new JCUnit.Point(JCUnit.CM, drawer
            .getLedgerDoubleWidth(), 2.6));

        { // Row 1
            LedgerCellTable cellTable = new LedgerCellTable();
            // The grouped headings span 2 + 1 + 1 + 2 + 1 + 1 = 8 column widths, matching the 8
            // amount cells of the two rows below. The blank leading cell keeps them aligned over
            // the amount columns.
            cellTable.addCell(new LedgerCell(centerStyleD, -256.0, ""));
            // 期首
            cellTable.addCell(new LedgerCell(centerStyleD, cellW * 2, "\u671f\u9996")); // 期首
            // 期中増加
            cellTable.addCell(new LedgerCell(centerStyleD, cellW, "\u671f\u4e2d\u5897\u52a0")); // 期中増加
            // 期中減少
            cellTable.addCell(new LedgerCell(centerStyleD, cellW, "\u671f\u4e2d\u6e1b\u5c11")); // 期中減少
            // 現在
            cellTable.addCell(new LedgerCell(centerStyleD, cellW * 2, "\u73fe\u5728")); // 現在
            // 減損
            cellTable.addCell(new LedgerCell(centerStyleD, cellW, "\u6e1b\u640d")); // 減損
            // 減価償却
            cellTable.addCell(new LedgerCell(centerStyleD, cellW, "\u6e1b\u4fa1\u511f\u5374")); // 減価償却
            // The rule drawn next at y 3.0 starts at width - 8 x 2.7 - 0.1 = width - 21.7 cm and
            // runs to the right edge, so it underlines only the grouped headings. The name column
            // stays open from 2.6 to 3.85.
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.6));
        }

        // 下罫線
        drawer
            .drawLine(
                normalLineStyle,
                new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth() - cellW * 8 - 0.1, 3.0),
                new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth(), 3.0));
        { // Row 2
            // Rows 2 and 3 each hold the leading name heading and exactly 8 amount headings. The
            // blank seventh cell here lines up with the blank cell in the first detail row.
            LedgerCellTable cellTable = new LedgerCellTable();
            cellTable.addCell(new LedgerCell(centerStyleD, -256.0, "\u8cc7\u7523\u7a2e\u985e")); // 資産種類
            cellTable.addCell(new LedgerCell(centerStyleD, cellW, "\u53d6\u5f97\u4fa1\u984d")); // 取得価額
            cellTable.addCell(new LedgerCell(centerStyleD, cellW, "\u511f\u5374\u7d2f\u8a08\u984d")); // 償却累計額
            cellTable.addCell(new LedgerCell(centerStyleD, cellW, "\u53d6\u5f97\u4fa1\u984d")); // 取得価額
            cellTable.addCell(new LedgerCell(centerStyleD, cellW, "\u53d6\u5f97\u4fa1\u984d")); // 取得価額
            cellTable.addCell(new LedgerCell(centerStyleD, cellW, "\u53d6\u5f97\u4fa1\u984d")); // 取得価額
            cellTable.addCell(new LedgerCell(centerStyleD, cellW, "\u511f\u5374\u7d2f\u8a08\u984d")); // 償却累計額
            cellTable.addCell(new LedgerCell(centerStyleD, cellW, "")); //　空白とする
            cellTable.addCell(new LedgerCell(centerStyleD, cellW, "\u5f53\u6708\u511f\u5374\u8a08\u4e0a\u984d")); // 当月償却計上額
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 3.0));
        }

        { // Row 3
            LedgerCellTable cellTable = new LedgerCellTable();
            cellTable.addCell(new LedgerCell(centerStyleD, -256.0, "\u8cc7\u7523\u7a2e\u985e\u540d\u79f0")); // 資産種類名称
            cellTable.addCell(new LedgerCell(centerStyleD, cellW, "\u5e33\u7c3f\u4fa1\u984d")); // 帳簿価額
            cellTable.addCell(new LedgerCell(centerStyleD, cellW, "\u6e1b\u640d\u7d2f\u8a08\u984d")); // 減損累計額
            cellTable.addCell(new LedgerCell(centerStyleD, cellW, "\u5e33\u7c3f\u4fa1\u984d")); // 帳簿価額
            cellTable.addCell(new LedgerCell(centerStyleD, cellW, "\u5e33\u7c3f\u4fa1\u984d")); // 帳簿価額
            cellTable.addCell(new LedgerCell(centerStyleD, cellW, "\u5e33\u7c3f\u4fa1\u984d")); // 帳簿価額
            cellTable.addCell(new LedgerCell(centerStyleD, cellW, "\u6e1b\u640d\u7d2f\u8a08\u984d")); // 減損累計額
            cellTable.addCell(new LedgerCell(centerStyleD, cellW, "\u5f53\u671f\u6e1b\u640d\u7d2f\u8a08\u984d")); // 当期減損累計額
            cellTable.addCell(new LedgerCell(centerStyleD, cellW, "\u5f53\u671f\u511f\u5374\u7d2f\u8a08\u984d")); // 当期償却累計額
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 3.4));

        }

        // This bold rule at 3.85 closes the heading block and is also the starting y of
        // drawDetail, so the two constants must stay equal.
        drawer
            .drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0, 3.85), new JCUnit.Point(
                JCUnit.CM,
                drawer.getLedgerDoubleWidth(),
                3.85));

    }

    /**
     * 明細行
     * 
     * @param detail
     * @throws Exception
     */
    private void drawDetail(List<LedgerSheetDetail> detail) throws Exception {

        LedgerDrawer drawer = new LedgerDrawer(document);

        double cellW = 2.7; // 通常セルの横幅
        // y tracks the baseline of the next detail row and starts at the heading's bottom rule.
        // Each record adds 2 x 0.35 = 0.7 cm, so after 3 records y is 3.85 + 2.1 = 5.95.
        double y = 3.85;

        for (int i = 0; i < detail.size(); i++) {
            // Each record fills two stacked rows. The first row holds the code and the
            // acquisition-side amounts, and the second holds the name and the book-value and
            // impairment amounts, both in the same 8 columns.
            FA0110DepreciationStatementReportDetail ledgerSheetDetail = (FA0110DepreciationStatementReportDetail) detail
                .get(i);

            {
                // 合計行の前は罫線（中）を表示
                if (i != 0 && ledgerSheetDetail.getRowType() == FA0110DepreciationStatementReportDetail.RowType.sum) {
                    // This line lands at the same height as the previous record's closing
                    // separator (y + 0.05) and overdraws it with the middle width. It is skipped
                    // for the first record so that no line is drawn over the heading's bold rule.
                    drawer.drawLine(
                        middleLineStyle,
                        new JCUnit.Point(JCUnit.CM, 0, y + 0.05),
                        new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth(), y + 0.05));
                }

                LedgerCellTable cellTable = new LedgerCellTable();

                // 資産種類コード
                cellTable.addCell(new LedgerCell(leftStyleD, -256.0, ledgerSheetDetail.getAssetKindCode()));

                // 期首取得価額
                cellTable.addCell(new LedgerCell(rightStyleD, cellW, ledgerSheetDetail.getBeginSyutokuCost()));

                // 期首償却累計額
                cellTable.addCell(new LedgerCell(rightStyleD, cellW, ledgerSheetDetail.getBeginLtdDeprAmount()));

                // 期中増加(取得)出力項目
                cellTable.addCell(new LedgerCell(rightStyleD, cellW, ledgerSheetDetail.getIncSyutokuCost()));

                // 期中減少(取得)出力項目
                cellTable.addCell(new LedgerCell(rightStyleD, cellW, ledgerSheetDetail.getDecSyutokuCost()));

                // 現在取得価額
                cellTable.addCell(new LedgerCell(rightStyleD, cellW, ledgerSheetDetail.getEndSyutokuCost()));

                // 現在償却累計額
                cellTable.addCell(new LedgerCell(rightStyleD, cellW, ledgerSheetDetail.getEndLtdDeprAmount()));

                // 空白
                cellTable.addCell(new LedgerCell(rightStyleD, cellW, ""));

                // 当月償却計上額
                cellTable.addCell(new LedgerCell(rightStyleD, cellW, ledgerSheetDetail.getPerDeprAmount()));

                drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));
                // Advancing y after each text row places the second row 0.35 cm below the first,
                // and the separator below follows from the final value.
                y += 0.35;
            }

            {
                LedgerCellTable cellTable = new LedgerCellTable();

                // 資産種類名称
                if (ledgerSheetDetail.getRowType() == FA0110DepreciationStatementReportDetail.RowType.sum) { // 合計行
                    // 資産名称
                    String assetName = ledgerSheetDetail.getAssetName();
                    // A sum row shows getAssetName in the name column, and any other row shows
                    // getAssetKindName. Both are passed through StringUtil.leftBX with 40 before
                    // drawing.
                    assetName = StringUtil.leftBX(assetName, 40);
                    cellTable.addCell(new LedgerCell(leftStyleD, -256.0, assetName));
                } else {
                    // 資産種類名称
                    String assetName = ledgerSheetDetail.getAssetKindName();
                    assetName = StringUtil.leftBX(assetName, 40);
                    cellTable.addCell(new LedgerCell(leftStyleD, -256.0, assetName));
                }

                // 期首帳簿価額
                cellTable.addCell(new LedgerCell(rightStyleD, cellW, ledgerSheetDetail.getBeginBokaCost()));

                // 期首減損累計額
                cellTable.addCell(new LedgerCell(rightStyleD, cellW, ledgerSheetDetail.getBeginLtdGensonAmount()));

                // 期中増加(帳簿)出力項目
                cellTable.addCell(new LedgerCell(rightStyleD, cellW, ledgerSheetDetail.getIncBokaCost()));

                // 期中減少(帳簿)出力項目
                cellTable.addCell(new LedgerCell(rightStyleD, cellW, ledgerSheetDetail.getDecBokaCost()));

                // 現在帳簿価額
                cellTable.addCell(new LedgerCell(rightStyleD, cellW, ledgerSheetDetail.getEndBokaCost()));

                // 現在減損累計額
                cellTable.addCell(new LedgerCell(rightStyleD, cellW, ledgerSheetDetail.getEndLtdGensonAmount()));

                // 当期減損累計額
                cellTable.addCell(new LedgerCell(rightStyleD, cellW, ledgerSheetDetail.getYtdGensonAmount()));

                // 当期償却累計額
                cellTable.addCell(new LedgerCell(rightStyleD, cellW, ledgerSheetDetail.getYtdDeprAmount()));

                drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));
                y += 0.35;
            }

            // Each record ends with a normal separator 0.05 cm below its last row. The sum-row
            // middle line and the final bold line are drawn over this same height.
            drawer.drawLine(
                normalLineStyle,
                new JCUnit.Point(JCUnit.CM, 0, y + 0.05),
                new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth(), y + 0.05));
        }

        // The heading's bottom bold rule is drawn again on the same page at the same height.
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0, 3.85), new JCUnit.Point(
            JCUnit.CM,
            drawer.getLedgerDoubleWidth(),
            3.85));

        // Adding 0.05 makes the closing bold rule coincide with the last record's separator, for
        // example 5.95 + 0.05 = 6.00 after 3 records. With no records it sits at 3.90, just below
        // the heading rule.
        y += 0.05;

        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0, y), new JCUnit.Point(
            JCUnit.CM,
            drawer.getLedgerDoubleWidth(),
            y));

        {
            double x = 0;
            // The two outer verticals run from the top rule at 2.6 down to the closing rule at y,
            // so the frame grows with the number of records.
            drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(
                JCUnit.CM,
                x,
                y));

            x = drawer.getLedgerDoubleWidth();
            drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(
                JCUnit.CM,
                x,
                y));

            // The inner verticals step left one column width at a time from width - 2.7 - 0.1, the
            // same 0.1 offset used by the heading underline. The seventh step reaches width -
            // 21.7, the left edge of the amount columns.
            x = drawer.getLedgerDoubleWidth() - cellW - 0.1;
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(
                JCUnit.CM,
                x,
                y));

            x -= cellW;
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(
                JCUnit.CM,
                x,
                y));

            x -= cellW;
            // This boundary and the one at 498 start at 3.0 rather than 2.6 because they fall
            // inside the two-column "現在" and "期首" headings. They must not cut through the grouped
            // heading cell above the underline.
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3), new JCUnit.Point(
                JCUnit.CM,
                x,
                y));

            x -= cellW;
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(
                JCUnit.CM,
                x,
                y));

            x -= cellW;
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(
                JCUnit.CM,
                x,
                y));

            x -= cellW;
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(
                JCUnit.CM,
                x,
                y));

            x -= cellW;
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3), new JCUnit.Point(
                JCUnit.CM,
                x,
                y));

            x -= cellW;
            // The leftmost amount-column edge uses the middle width, which visually separates the
            // name column from the amount grid.
            drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(
                JCUnit.CM,
                x,
                y));
        }

    }

}
