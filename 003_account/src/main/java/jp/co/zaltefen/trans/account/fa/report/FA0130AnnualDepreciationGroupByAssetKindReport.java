/*
 * Lays out a report on a landscape page with JClass page flows: for each sheet of a LedgerBook it
 * draws a header block and then that sheet's detail rows, with a page break between sheets but
 * none after the last. The constructor builds the text and line styles once, and both drawing
 * methods read them. createDocument must be the entry point, because it creates the shared JCFlow
 * whose current frame drawHeader positions. Each detail record takes two text lines: twelve
 * monthly amounts split six and six, plus a yearly total and an end value. The table borders and
 * column dividers are drawn after all rows, so they span the final height.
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
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 当期償却履歴(資産種類)JP書式 帳票作成部分
 */
public class FA0130AnnualDepreciationGroupByAssetKindReport extends ReportLayout {

    /** JCFlowオブジェクト */
    private JCFlow flow = null;

    /** 罫線スタイル */
    private JCDrawStyle normalLineStyle;

    /** 罫線スタイル */
    private JCDrawStyle middleLineStyle;

    /** 罫線スタイル */
    private JCDrawStyle boldLineStyle;

    /** 文字スタイル */
    private JCTextStyle titleStyle;

    /** 左寄せ文字スタイル */
    private JCTextStyle leftStyle;

    /** 右寄せ文字スタイル */
    private JCTextStyle rightStyle;

    /** 中央寄せ文字スタイル */
    private JCTextStyle centerStyle;

    /** 左寄せ文字スタイル */
    private JCTextStyle leftStyleD;

    /** 右寄せ文字スタイル */
    private JCTextStyle rightStyleD;

    /**
     * @param lang
     * @param isDirect
     * @throws TException
     */
    public FA0130AnnualDepreciationGroupByAssetKindReport(String lang, boolean isDirect) throws TException {
        // The style factories are inherited from ReportLayout, so the styles can only be built
        // after the superclass constructor has run.
        super(lang, isDirect);
        setStyle();
    }

    /**
     * スタイルを設定する。
     */
    private void setStyle() {

        // タイトル用文字ｽﾀｲﾙ
        titleStyle = createCurrentStyle();
        titleStyle.setUnderlining(2);

        // Header text styles are built with 9 and the detail styles (the D suffix) with 8, so
        // header and detail text are set differently.
        leftStyle = createLeftStyle(9);
        rightStyle = createRightStyle(9);
        centerStyle = createCenterStyle(9);

        leftStyleD = createLeftStyle(8);
        rightStyleD = createRightStyle(8);

        // 罫線用スタイル
        normalLineStyle = createNomalLineStyle();
        // Three rule weights are used: a 0.007 cm hairline for row separators, a 0.020 cm middle
        // line for subtotals and the label column, and the bold style for outer borders.
        normalLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.007));
        // 罫線用スタイル
        middleLineStyle = createNomalLineStyle();
        middleLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.020));
        boldLineStyle = createBoldLineStyle();
    }

    /**
     * 帳票作成部分
     * 
     * @param book
     * @throws Exception
     */
    public void createDocument(LedgerBook book) throws Exception {
        document.setFlushPolicy(2);
        document.setOutputPolicy(2);
        // The flow is kept in a field because drawHeader reads its current frame, so drawHeader
        // would fail with a null flow if called before this point.
        flow = new JCFlow(document);
        // シート別
        List<LedgerSheet> allSheet = book.getSheet();
        // An empty sheet list draws nothing. Each sheet's header must be an
        // FA0130AnnualDepreciationReportHeader, or the cast throws ClassCastException.
        for (int i = 0; i < allSheet.size(); i++) {
            LedgerSheet sheet = allSheet.get(i);
            FA0130AnnualDepreciationReportHeader header =
                (FA0130AnnualDepreciationReportHeader) sheet.getHeader();
            // ヘッダー
            drawHeader(book, header);
            // データ
            drawDetail(sheet.getDetail());
            // Breaking only between sheets keeps a blank page from trailing the last sheet.
            if (i != allSheet.size() - 1) {
                // 改ページ
                flow.newPage();
            }
        }
    }

    /**
     * ヘッダ部を作成する。
     * 
     * @param book
     * @param header
     * @throws Exception
     */
    private void drawHeader(LedgerBook book, FA0130AnnualDepreciationReportHeader header)
        throws Exception {
        // The frame is placed at 1 cm by 1 cm and sized 27.7 by 21.5 cm, wider than tall. All
        // header coordinates below are in centimetres.
        JCFrame currentFrame = flow.getCurrentFrame();
        currentFrame.setLocation(new JCUnit.Point(JCUnit.CM, 1, 1));
        currentFrame.setSize(new JCUnit.Dimension(JCUnit.CM, 27.7, 21.5));
        // x stays 0 for every header text. Several texts share a y, such as the title and company
        // name at 0, so they are told apart only by their cell styles and widths.
        double x = 0;
        double y = 0;
        // 描画用オブジェクト作成
        LedgerDrawer drawer = new LedgerDrawer(document);

        LedgerCellTable cellTable = new LedgerCellTable();

        cellTable.addCell(new LedgerCell(titleStyle,
            -256,
            header.getTitle()));

        // タイトルの描写
        y = 0;
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, x, y));

        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(leftStyle, -256, header.getKaiName()));
        y = 0;
        // 会社名等の描写
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, x, y));

        // 伝票日付
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(centerStyle,
            -256,
            header.getDenDate()));
        y = 0.8;
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, x, y));

        // ページ
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(rightStyle, -256, "\u9801\uff1a"));
        // The page count is read at the moment the header is drawn, so it reflects the pages
        // produced so far.
        cellTable.addCell(new LedgerCell(rightStyle, 2, String.valueOf(document.getPageCount())));
        y = 0.9;
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, x, y));

        // 日付
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(rightStyle, -256, "\u51e6\u7406\u65e5\uff1a"));
        cellTable.addCell(new LedgerCell(rightStyle, 2, book.getCurrentDate(getLanguageCode())));
        y = 1.3;
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, x, y));

        // 時間
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(rightStyle, -256, "\u6642\u9593\uff1a"));
        cellTable.addCell(new LedgerCell(rightStyle, 2, book.getCurrentTime(getLanguageCode())));
        y = 1.7;
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, x, y));

        // 「単位：自国通貨」
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(rightStyle, -256, "\u5358\u4f4d\uff1a"));
        cellTable.addCell(new LedgerCell(rightStyle, 2, header.getKeyCurrency()));
        y = 2.1;
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, x, y));

        // 表示単位
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(leftStyle, -256, "\u8868\u793a\u5358\u4f4d\uff1a"
            + header.getOuputUnit()));
        // This row reuses y 1.7 and the next reuses 2.1, so these labels share lines with the time
        // and currency rows and with the optional items 2 and 3.
        y = 1.7;
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, x, y));

        // 台帳
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(leftStyle, -256, "\u53f0\u3000\u3000\u5e33\uff1a" + header.getBookNo()));
        y = 2.1;
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, x, y));

        // 項目1(キャプションがある場合のみ)
        if (!Util.isNullOrEmpty(header.getKnr1Caption())) {
            cellTable = new LedgerCellTable();
            // This empty cell of width 9 only pushes the caption and the code and name to the
            // right.
            cellTable.addCell(new LedgerCell(rightStyle, 9, ""));
            cellTable.addCell(new LedgerCell(rightStyle, 3, header.getKnr1Caption()));
            // コード+名称
            cellTable.addCell(new LedgerCell(leftStyle,
                -256,
                "\uff1a" + header.getKnr1Code() + " " + header.getKnr1Name()));
            y = 1.3;
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, x, y));
        }
        // 項目2(キャプションがある場合のみ)
        if (!Util.isNullOrEmpty(header.getKnr2Caption())) {
            cellTable = new LedgerCellTable();
            cellTable.addCell(new LedgerCell(rightStyle, 9, ""));
            cellTable.addCell(new LedgerCell(rightStyle, 3, header.getKnr2Caption()));
            // コード+名称
            cellTable.addCell(new LedgerCell(leftStyle,
                -256,
                "\uff1a" + header.getKnr2Code() + " " + header.getKnr2Name()));
            y = 1.7;
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, x, y));
        }
        // 項目3(キャプションがある場合のみ)
        if (!Util.isNullOrEmpty(header.getKnr3Caption())) {
            cellTable = new LedgerCellTable();
            cellTable.addCell(new LedgerCell(rightStyle, 9, ""));
            cellTable.addCell(new LedgerCell(rightStyle, 3, header.getKnr3Caption()));
            // コード+名称
            cellTable.addCell(new LedgerCell(leftStyle,
                -256,
                "\uff1a" + header.getKnr3Code() + " " + header.getKnr3Name()));
            y = 2.1;
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, x, y));
        }

        // The bold rule at 2.6 tops the column headings, and drawDetail starts its vertical lines
        // at this same y.
        y = 2.6;
        // 横線太線
        drawer.drawLine(boldLineStyle,
            new JCUnit.Point(JCUnit.CM, 0, y),
            new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth(), y));

        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(centerStyle, -256, "\u8cc7\u7523\u7a2e\u985e"));
        int mon = 0;
        int month = 0;
        // The first heading row shows the six months from getKisyu onward, wrapping past 12 once.
        // For example, with getKisyu 4 this row shows 4 to 9 and the second row shows 10, 11, 12,
        // 1, 2 and 3; with 1 the rows show 1 to 6 and 7 to 12 with no wrap.
        for (mon = 0; mon < 6; mon++) {
            month = header.getKisyu() + mon;
            if (month > 12) {
                month -= 12;
            }
            // Every amount heading is 2.5 wide, matching the 2.5-wide detail cells and the
            // dividers drawDetail draws every 2.5 from the right edge.
            cellTable.addCell(new LedgerCell(centerStyle, 2.5, String.valueOf(month) + "\u6708\u511f\u5374\u984d"));
        }
        cellTable.addCell(new LedgerCell(centerStyle, 2.5, "\u5e74\u9593\u511f\u5374\u984d"));
        // ヘッダーの描写
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));

        // The second heading row sits 0.4 lower, at 3.0, just above where drawDetail starts its
        // rows.
        y += 0.4;

        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(centerStyle, -256, "\u8cc7\u7523\u7a2e\u985e\u540d\u79f0"));
        for (mon = 0; mon < 6; mon++) {
            month = header.getKisyu() + mon + 6;
            if (month > 12) {
                month -= 12;
            }
            cellTable.addCell(new LedgerCell(centerStyle, 2.5, String.valueOf(month) + "\u6708\u511f\u5374\u984d"));
        }
        cellTable.addCell(new LedgerCell(centerStyle, 2.5, "\u671f\u672b\u5e33\u7c3f\u4fa1\u984d"));
        // ヘッダーの描写
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));

    }

    /**
     * 明細部を作成する
     * 
     * @param list
     * @throws Exception
     */
    private void drawDetail(List<LedgerSheetDetail> list) throws Exception {
        // 描写用オブジェクト作成
        LedgerDrawer drawer = new LedgerDrawer(document);
        double x = 0;
        // Rows start at 3.45, just under the second heading row; the bold rule drawn after the
        // loop uses this same value as the top of the detail area.
        double y = 3.75 - 0.30;

        for (int i = 0; i < list.size(); i++) {
            FA0130AnnualDepreciationReportDetail bean = (FA0130AnnualDepreciationReportDetail) list.get(i);

            // 中間集計の場合
            if (i != 0 && bean.getRowType() == FA0130AnnualDepreciationReportDetail.RowType.sum) {
                // 線の描写
                drawer.drawLine(middleLineStyle,
                    new JCUnit.Point(JCUnit.CM, 0, y + 0.05),
                    new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth(), y + 0.05));
            }

            LedgerCellTable cellTable = new LedgerCellTable();
            // 明細の場合は資産種類
            if (bean.getRowType() == FA0130AnnualDepreciationReportDetail.RowType.detail) {
                cellTable.addCell(new LedgerCell(leftStyleD, -256, bean.getAssetKindCode()));
            } else {
                cellTable.addCell(new LedgerCell(leftStyleD, -256, bean.getAssetName()));
            }
            // Amounts 1 to 6 fall under the first heading row's months and 7 to 12 under the
            // second's. The last column holds the yearly total on line one and the end book value
            // on line two.
            cellTable.addCell(new LedgerCell(rightStyleD, 2.5, bean.getDeprCost1()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.5, bean.getDeprCost2()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.5, bean.getDeprCost3()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.5, bean.getDeprCost4()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.5, bean.getDeprCost5()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.5, bean.getDeprCost6()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.5, bean.getYearDeprCost()));
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, x, y));
            // Each record is 0.7 tall. For example, the first record prints at 3.45 and 3.80, y
            // ends at 4.15, and its hairline is drawn at 4.20.
            y += 0.35;

            cellTable = new LedgerCellTable();
            // 明細の場合は資産種類名称
            if (bean.getRowType() == FA0130AnnualDepreciationReportDetail.RowType.detail) {
                cellTable.addCell(new LedgerCell(leftStyleD, -256, bean.getAssetKindName()));
            } else {
                cellTable.addCell(new LedgerCell(leftStyleD, -256, ""));
            }
            cellTable.addCell(new LedgerCell(rightStyleD, 2.5, bean.getDeprCost7()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.5, bean.getDeprCost8()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.5, bean.getDeprCost9()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.5, bean.getDeprCost10()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.5, bean.getDeprCost11()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.5, bean.getDeprCost12()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.5, bean.getEndBokaCost()));
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, x, y));
            y += 0.35;

            // 線の描写
            drawer.drawLine(normalLineStyle,
                new JCUnit.Point(JCUnit.CM, 0, y + 0.05),
                new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth(), y + 0.05));
        }

        // This bold rule is drawn over the top of the detail area after the rows, so it lies on
        // top of anything drawn there.
        drawer.drawLine(boldLineStyle,
            new JCUnit.Point(JCUnit.CM, 0, 3.75 - 0.30),
            new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth(), 3.75 - 0.30));
        // The bottom bold rule falls at the same y as the last record's hairline and overdraws it.
        // With an empty list, y stays 3.45 and this rule sits at 3.50.
        y += 0.05;
        // 線の描写
        drawer.drawLine(boldLineStyle,
            new JCUnit.Point(JCUnit.CM, 0, y),
            new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth(), y));

        // 線の描写
        x = 0;
        // The outer vertical borders run from the heading rule at 2.6 down to the bottom rule, at
        // 0 and at the full ledger width.
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(JCUnit.CM, x, y));
        x = drawer.getLedgerDoubleWidth();
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(JCUnit.CM, x, y));

        // 線の描写
        x -= 2.5;
        // Walking left 2.5 at a time from the right edge gives six hairlines between the seven
        // 2.5-wide amount columns.
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(JCUnit.CM, x, y));

        // 線の描写
        x -= 2.5;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(JCUnit.CM, x, y));

        // 線の描写
        x -= 2.5;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(JCUnit.CM, x, y));

        // 線の描写
        x -= 2.5;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(JCUnit.CM, x, y));

        // 線の描写
        x -= 2.5;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(JCUnit.CM, x, y));

        // 線の描写
        x -= 2.5;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(JCUnit.CM, x, y));

        // 線の描写
        x -= 2.5;
        // The seventh step, 17.5 from the right edge, is the left edge of the first amount column.
        // It is drawn with the middle weight to set the label column apart.
        drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(JCUnit.CM, x, y));
    }
}
