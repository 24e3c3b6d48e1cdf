/*
 * Draws the annual depreciation ledger onto the JClass page document inherited from ReportLayout,
 * one page per LedgerSheet of a LedgerBook. Each sheet gets a header: title, dates, units, book,
 * up to three classification lines and a two-row column heading. Then each detail record takes two
 * text lines plus grid lines, and bold lines box the table. The constructor builds every style
 * once and the drawing methods share them. createDocument must run first, because it creates the
 * flow whose current frame drawHeader sizes, and it sets the order header, detail, page break for
 * every sheet.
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
import jp.co.zaltefen.trans.account.fa.report.FA0130AnnualDepreciationReportDetail.RowType;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 年間償却計算表
 */
public class FA0130AnnualDepreciationReport extends ReportLayout {

    /** flow */
    private JCFlow flow = null;

    /**
     * Hairline style (0.007 cm) for the inner column separators and the rule under each record.
     */
    private JCDrawStyle normalLineStyle;

    /**
     * 0.02 cm style for the rule above sum rows and for the two verticals that bound the twelve
     * monthly amount columns.
     */
    private JCDrawStyle middleLineStyle;

    /**
     * Bold style for the table's top rule at 2.6 cm and for the outer box drawn after the last
     * record.
     */
    private JCDrawStyle boldLineStyle;

    /** title */
    private JCTextStyle titleStyle;

    /**
     * Header text styles use createXxxStyle(9); the ...D variants below use argument 8 and are
     * used only for record lines.
     */
    private JCTextStyle leftStyle;

    private JCTextStyle rightStyle;

    private JCTextStyle centerStyle;

    private JCTextStyle leftStyleD;

    private JCTextStyle rightStyleD;

    private JCTextStyle centerStyleD;

    /**
     * コンストラクタ
     * 
     * @param lang 言語コード
     * @param isDirect
     * @throws TException
     */
    public FA0130AnnualDepreciationReport(String lang, boolean isDirect) throws TException {
        // setStyle relies on the style factories of ReportLayout, so it can only run after the
        // super constructor has initialised the base class.
        super(lang, isDirect);
        setStyle();
    }

    /**
     * スタイル設定
     */
    private void setStyle() {

        // タイトル
        titleStyle = createCurrentStyle();
        // The title style is the only style with underlining set.
        titleStyle.setUnderlining(2);

        // 左揃えスタイル;
        leftStyle = createLeftStyle(9);

        // 右揃えスタイル;
        rightStyle = createRightStyle(9);

        // 中央寄せスタイル
        centerStyle = createCenterStyle(9);

        // 左揃えスタイルD
        leftStyleD = createLeftStyle(8);

        // 右揃えスタイルD
        rightStyleD = createRightStyle(8);

        // 中央寄せスタイルD
        centerStyleD = createCenterStyle(8);

        // 線スタイル
        normalLineStyle = createNomalLineStyle();
        // Overrides the default width so inner grid lines stay thinner than middleLineStyle.
        normalLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.007));

        middleLineStyle = createNomalLineStyle();
        // A second plain style widened to 0.02 cm, kept separate so the hairline style above is
        // not changed.
        middleLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.02));

        boldLineStyle = createBoldLineStyle();
    }

    /**
     * @param book
     * @throws Exception
     */
    public void createDocument(LedgerBook book) throws Exception {

        document.setFlushPolicy(2);
        document.setOutputPolicy(2);

        // A new flow is created per call and kept in a field because drawHeader reads its current
        // frame; drawHeader must not run before this assignment.
        flow = new JCFlow(document);

        List<LedgerSheet> allSheet = book.getSheet();

        // The header and detail casts assume every sheet was filled with
        // FA0130AnnualDepreciationReportHeader and FA0130AnnualDepreciationReportDetail objects;
        // any other type throws ClassCastException here.
        for (int i = 0; i < allSheet.size(); i++) {

            LedgerSheet sheet = allSheet.get(i);

            // ヘッダ
            FA0130AnnualDepreciationReportHeader header =
                    (FA0130AnnualDepreciationReportHeader) sheet.getHeader();
            // The header goes first: drawDetail starts its verticals at y 2.6 cm and its first
            // record at 3.45 cm, both just below what drawHeader has drawn.
            drawHeader(book, header);

            // 内容
            List<LedgerSheetDetail> details = sheet.getDetail();
            drawDetail(details);

            // シートごとの改ページ
            if (i != allSheet.size() - 1) {
                // Breaks only between sheets, so three sheets give two breaks and no trailing
                // blank page; an empty book draws nothing.
                flow.newPage();
            }
        }
    }

    /**
     * ヘッダー描画
     * 
     * @param book
     * @param header
     * @throws Exception
     */
    private void drawHeader(LedgerBook book, FA0130AnnualDepreciationReportHeader header)
            throws Exception {
        
        // Places and sizes the current frame (1 cm from the top-left, 27.7 x 21.5 cm) before any
        // text is drawn on this page.
        JCFrame currentFrame = flow.getCurrentFrame();
        currentFrame.setLocation(new JCUnit.Point(JCUnit.CM, 1, 1));
        currentFrame.setSize(new JCUnit.Dimension(JCUnit.CM, 27.7, 21.5));

        // The drawer holds nothing between calls; drawDetail makes its own against the same
        // document.
        LedgerDrawer drawer = new LedgerDrawer(document);

        LedgerCellTable table;

        // Title
        table = new LedgerCellTable();
        // Every row in this report ends with a cell of width -256, used for the last cell of each
        // line.
        table.addCell(new LedgerCell(titleStyle, -256, header
                .getTitle()));
        drawer.drawText(table, new JCUnit.Point(JCUnit.CM, 0, 0));

        // 期名称
        table = new LedgerCellTable();
        table.addCell(new LedgerCell(leftStyle, -256, header
                .getKaiName()));
        // Drawn at the same y as the title; the left style and the title style keep them apart on
        // the line.
        drawer.drawText(table, new JCUnit.Point(JCUnit.CM, 0, 0));

        // 決算日
        table = new LedgerCellTable();
        table.addCell(new LedgerCell(centerStyle, -256, header
                .getDenDate()));
        drawer.drawText(table, new JCUnit.Point(JCUnit.CM, 0, 0.8));

        // ページ
        table = new LedgerCellTable();
        table.addCell(new LedgerCell(rightStyle, -256, "頁："));
        // The page number is document.getPageCount() read at the moment the header is drawn, after
        // any newPage issued for this sheet.
        table.addCell(new LedgerCell(rightStyle, 2, String.valueOf(document.getPageCount())));
        drawer.drawText(table, new JCUnit.Point(JCUnit.CM, 0, 0.9));

        // 処理日
        table = new LedgerCellTable();
        table.addCell(new LedgerCell(rightStyle, -256, "処理日："));
        table.addCell(new LedgerCell(rightStyle, 2, book.getCurrentDate(getLanguageCode())));
        drawer.drawText(table, new JCUnit.Point(JCUnit.CM, 0, 1.3));

        // 時間
        table = new LedgerCellTable();
        table.addCell(new LedgerCell(rightStyle, -256, "時間："));
        table.addCell(new LedgerCell(rightStyle, 2, book.getCurrentTime(getLanguageCode())));
        drawer.drawText(table, new JCUnit.Point(JCUnit.CM, 0, 1.7));

        // 基準通貨
        table = new LedgerCellTable();
        table.addCell(new LedgerCell(rightStyle, -256, "単位："));
        table.addCell(new LedgerCell(rightStyle, 2, header.getKeyCurrency()));
        // Right-hand block: page at 0.9, date at 1.3, time at 1.7, currency at 2.1 cm.
        drawer.drawText(table, new JCUnit.Point(JCUnit.CM, 0, 2.1));

        // 表示単位
        table = new LedgerCellTable();
        table.addCell(new LedgerCell(leftStyle, -256, "表示単位："
                + header.getOuputUnit()));
        // Left-hand lines share y values with the right block: unit with time at 1.7, book with
        // currency at 2.1.
        drawer.drawText(table, new JCUnit.Point(JCUnit.CM, 0, 1.7));

        // 台帳
        table = new LedgerCellTable();
        table.addCell(new LedgerCell(leftStyle, -256, "台　　帳："
                + header.getBookNo()));
        drawer.drawText(table, new JCUnit.Point(JCUnit.CM, 0, 2.1));

        // 帳簿区分1
        if (!Util.isNullOrEmpty(header.getKnr1Caption())) {
            table = new LedgerCellTable();
            table.addCell(new LedgerCell(rightStyle, 9, ""));
            table.addCell(new LedgerCell(rightStyle, 3, header.getKnr1Caption()));
            table
                    .addCell(new LedgerCell(leftStyle, -256, "："
                            + header.getKnr1Code() + " " + header.getKnr1Name()));
            drawer.drawText(table, new JCUnit.Point(JCUnit.CM, 0, 1.3));
        }

        // 帳簿区分2
        if (!Util.isNullOrEmpty(header.getKnr2Caption())) {
            table = new LedgerCellTable();
            table.addCell(new LedgerCell(rightStyle, 9, ""));
            table.addCell(new LedgerCell(rightStyle, 3, header.getKnr2Caption()));
            table
                    .addCell(new LedgerCell(leftStyle, -256, "："
                            + header.getKnr2Code() + " " + header.getKnr2Name()));
            drawer.drawText(table, new JCUnit.Point(JCUnit.CM, 0, 1.7));
        }

        // 帳簿区分3
        if (!Util.isNullOrEmpty(header.getKnr3Caption())) {
            table = new LedgerCellTable();
            table.addCell(new LedgerCell(rightStyle, 9, ""));
            table.addCell(new LedgerCell(rightStyle, 3, header.getKnr3Caption()));
            table
                    .addCell(new LedgerCell(leftStyle, -256, "："
                            + header.getKnr3Code() + " " + header.getKnr3Name()));
            drawer.drawText(table, new JCUnit.Point(JCUnit.CM, 0, 2.1));
        }

        // Top rule of the table at 2.6 cm, spanning getLedgerDoubleWidth(); drawDetail's verticals
        // also begin at 2.6.
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0, 2.6), new JCUnit.Point(
                JCUnit.CM, drawer.getLedgerDoubleWidth(), 2.6));

        // TABLE
        table = new LedgerCellTable();
        // Widths 5.6 + 2 + 2 + 2 = 11.6 cm, then six 2.3 cm month columns reach 25.4 cm.
        // drawDetail draws its separators 0.1 cm right of these edges: 5.7, 7.7, 9.7, 11.7 and
        // 25.5.
        table.addCell(new LedgerCell(centerStyle, 5.6, "資産番号"));
        table.addCell(new LedgerCell(centerStyle, 2, "取得日"));
        table.addCell(new LedgerCell(centerStyle, 2, "償却方法"));
        table.addCell(new LedgerCell(centerStyle, 2, "処理日"));
        for (int mon = 0; mon < 6; mon++) {
            // Month labels start at getKisyu(). One subtraction wraps only values up to 24, so
            // kisyu is expected to be 1 to 12. Example with kisyu 4: this row reads 4 to 9.
            int month = header.getKisyu() + mon;
            if (month > 12) month -= 12;
            table.addCell(new LedgerCell(centerStyle, 2.3, month + "月償却額"));
        }
        table.addCell(new LedgerCell(centerStyle, -256, "年間償却額"));
        drawer.drawText(table, new JCUnit.Point(JCUnit.CM, 0, 2.6));

        table = new LedgerCellTable();
        table.addCell(new LedgerCell(centerStyle, 5.6, "資産名称"));
        table.addCell(new LedgerCell(centerStyle, 2, "耐用年数"));
        table.addCell(new LedgerCell(centerStyle, 2, "償 却 率"));
        table.addCell(new LedgerCell(centerStyle, 2, "処理区分"));
        for (int mon = 0; mon < 6; mon++) {
            // The second heading row is offset by 6: with kisyu 4 it reads 10, 11, 12, 1, 2, 3,
            // matching deprCost7 to deprCost12.
            int month = header.getKisyu() + mon + 6;
            if (month > 12) month -= 12;
            table.addCell(new LedgerCell(centerStyle, 2.3, month + "月償却額"));
        }
        table.addCell(new LedgerCell(centerStyle, -256, "期末帳簿価額"));
        drawer.drawText(table, new JCUnit.Point(JCUnit.CM, 0, 3.0));
    }

    /**
     * 明細描画
     * 
     * @param list 明細リスト
     * @throws Exception
     */
    private void drawDetail(List<LedgerSheetDetail> list) throws Exception {

        LedgerDrawer drawer = new LedgerDrawer(document);

        // The first record starts below the two heading rows at 2.6 and 3.0 cm. Each record then
        // takes two 0.35 cm lines, so record k (from 0) starts at 3.45 + 0.7k.
        double cmy = 3.45;

        // 明細
        for (int i = 0; i < list.size(); i++) {

            FA0130AnnualDepreciationReportDetail bean =
                    (FA0130AnnualDepreciationReportDetail) list.get(i);

            // 合計行上の線描画
            if ((i != 0) && (bean.getRowType() == RowType.sum)) {
                drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, 0, cmy + 0.05),
                        new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth(), cmy + 0.05));
            }

            LedgerCellTable table = new LedgerCellTable();

            // Detail rows show "assetNo-assetSubNo", or a blank cell when assetNo is null or
            // empty. Any other row type, including a null rowType, puts assetName in this cell as
            // the row's label.
            if (bean.getRowType() == RowType.detail) {
                if (Util.isNullOrEmpty(bean.getAssetNo())) {
                    table.addCell(new LedgerCell(leftStyleD, 5.6, ""));
                } else {
                    table.addCell(new LedgerCell(leftStyleD, 5.6, bean.getAssetNo() + "-"
                            + bean.getAssetSubNo()));
                }
            } else {
                table.addCell(new LedgerCell(leftStyleD, 5.6, bean.getAssetName()));
            }
            table.addCell(new LedgerCell(centerStyleD, 2, bean.getAcqDate()));
            table.addCell(new LedgerCell(centerStyleD, 2, StringUtil.leftBX(bean.getDeprMethod(),
                                                                            13)));
            table.addCell(new LedgerCell(centerStyleD, 2, bean.getTransactDate()));
            // The first line carries monthly amounts 1 to 6 and the annual amount, under the first
            // heading row.
            table.addCell(new LedgerCell(rightStyleD, 2.3, bean.getDeprCost1()));
            table.addCell(new LedgerCell(rightStyleD, 2.3, bean.getDeprCost2()));
            table.addCell(new LedgerCell(rightStyleD, 2.3, bean.getDeprCost3()));
            table.addCell(new LedgerCell(rightStyleD, 2.3, bean.getDeprCost4()));
            table.addCell(new LedgerCell(rightStyleD, 2.3, bean.getDeprCost5()));
            table.addCell(new LedgerCell(rightStyleD, 2.3, bean.getDeprCost6()));
            table.addCell(new LedgerCell(rightStyleD, -256, bean
                    .getYearDeprCost()));

            drawer.drawText(table, new JCUnit.Point(JCUnit.CM, 0, cmy));
            // The y value moves down 0.35 cm after each text line; the grid lines below use the
            // updated value.
            cmy = cmy + 0.35;

            // ----年間償却額のあとの改行
            table = new LedgerCellTable();
            // The second line shows the asset name only for detail rows, because a sum row already
            // used it as the label on the first line.
            if (bean.getRowType() == RowType.detail) {
                table.addCell(new LedgerCell(leftStyleD, 5.6, StringUtil.leftBX(
                                                                                bean.getAssetName(),
                                                                                38)));
            } else {
                // 合計行は、資産名称をブランクに表示
                table.addCell(new LedgerCell(leftStyleD, 5.6, ""));
            }
            table.addCell(new LedgerCell(centerStyleD, 2, bean.getEstimatedLife()));
            table.addCell(new LedgerCell(centerStyleD, 2, bean.getDeprRate()));
            table.addCell(new LedgerCell(centerStyleD, 2, bean.getTransactKbn()));
            // Monthly amounts 7 to 12 line up under the second heading row, with the closing book
            // value in the last column.
            table.addCell(new LedgerCell(rightStyleD, 2.3, bean.getDeprCost7()));
            table.addCell(new LedgerCell(rightStyleD, 2.3, bean.getDeprCost8()));
            table.addCell(new LedgerCell(rightStyleD, 2.3, bean.getDeprCost9()));
            table.addCell(new LedgerCell(rightStyleD, 2.3, bean.getDeprCost10()));
            table.addCell(new LedgerCell(rightStyleD, 2.3, bean.getDeprCost11()));
            table.addCell(new LedgerCell(rightStyleD, 2.3, bean.getDeprCost12()));
            table.addCell(new LedgerCell(rightStyleD, -256, bean
                    .getEndBokaCost()));

            drawer.drawText(table, new JCUnit.Point(JCUnit.CM, 0, cmy));
            cmy = cmy + 0.35;

            // 縦線（セルの区切り線）。左側の区切り線は明細行のみ
            double cmx = 5.7;
            // Every vertical runs from 2.6 cm down to this record's bottom and so redraws over
            // earlier records. Because the three left separators are drawn only for detail rows, a
            // sum row leaves its first columns undivided.
            if (bean.getRowType() == RowType.detail) {
                drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, cmx, 2.6),
                                new JCUnit.Point(JCUnit.CM, cmx, cmy + 0.05));
                cmx += 2;
                drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, cmx, 2.6),
                                new JCUnit.Point(JCUnit.CM, cmx, cmy + 0.05));
                cmx += 2;
                drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, cmx, 2.6),
                                new JCUnit.Point(JCUnit.CM, cmx, cmy + 0.05));
            }
            // Heavier line at 11.7 cm between the fixed columns and the monthly amounts, drawn for
            // every row type.
            cmx = 11.7;
            drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, cmx, 2.6),
                            new JCUnit.Point(JCUnit.CM, cmx, cmy + 0.05));
            cmx += 2.3;
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, cmx, 2.6),
                            new JCUnit.Point(JCUnit.CM, cmx, cmy + 0.05));
            cmx += 2.3;
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, cmx, 2.6),
                            new JCUnit.Point(JCUnit.CM, cmx, cmy + 0.05));
            cmx += 2.3;
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, cmx, 2.6),
                            new JCUnit.Point(JCUnit.CM, cmx, cmy + 0.05));
            cmx += 2.3;
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, cmx, 2.6),
                            new JCUnit.Point(JCUnit.CM, cmx, cmy + 0.05));
            cmx += 2.3;
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, cmx, 2.6),
                            new JCUnit.Point(JCUnit.CM, cmx, cmy + 0.05));
            cmx += 2.3;
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, cmx, 2.6),
                            new JCUnit.Point(JCUnit.CM, cmx, cmy + 0.05));
            cmx += 2.3;
            // After six 2.3 cm steps cmx is 25.5 cm; this heavier line separates the monthly
            // amounts from the annual and closing-value column.
            drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, cmx, 2.6),
                            new JCUnit.Point(JCUnit.CM, cmx, cmy + 0.05));

            // 横線
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, 0, cmy + 0.05),
                            new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth(), cmy + 0.05));

        }
        // 線の囲いを太線で

        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0, 3.45), new JCUnit.Point(
                JCUnit.CM, drawer.getLedgerDoubleWidth(), 3.45));

        // The bottom border lands at the same y as the last record's hairline and covers it. With
        // an empty list cmy is still 3.45, so the box closes at 3.5 cm just below the headings.
        cmy = cmy + 0.05;

        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0, cmy), new JCUnit.Point(
                JCUnit.CM, drawer.getLedgerDoubleWidth(), cmy));

        // 左側
        double cmx = 0;
        // The left and right borders start at 2.6 cm so the box also encloses the column headings.
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, cmx, 2.6), new JCUnit.Point(
                JCUnit.CM, cmx, cmy));

        // 右側
        cmx = drawer.getLedgerDoubleWidth();
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, cmx, 2.6), new JCUnit.Point(
                JCUnit.CM, cmx, cmy));
    }
}
