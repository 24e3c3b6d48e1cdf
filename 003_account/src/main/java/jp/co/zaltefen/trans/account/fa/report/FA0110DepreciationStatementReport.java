/*
 * Renders a depreciation statement: each sheet of a LedgerBook becomes a landscape page with a
 * header block, a two-line column heading and two text lines per detail row, all placed at fixed
 * centimetre coordinates. The constructor builds the shared text and line styles once.
 * createDocument creates the JCFlow and then, for each sheet, calls drawHeader and drawDetail in
 * that order, breaking pages between sheets. Both draw methods lay the amount columns out right to
 * left from the ledger width, so heading and row dividers land on the same x positions.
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
 * FA0110 減価償却費計算書画面 レポート
 */
public class FA0110DepreciationStatementReport extends ReportLayout {

    /** flow **/
    private JCFlow flow = null;

    /** 通常罫線スタイル */
    private JCDrawStyle normalLineStyle;

    /** 中罫線スタイル */
    private JCDrawStyle middleLineStyle;

    /** 太罫線スタイル */
    private JCDrawStyle boldLineStyle;

    /** 一点鎖線スタイル */
    private JCDrawStyle dotLineStyle;

    /** タイトル用スタイル */
    private JCTextStyle titleStyle;

    /** テキスト用スタイル */
    private JCTextStyle leftStyle;

    /** テキスト用スタイル */
    private JCTextStyle rightStyle;

    /** テキスト用スタイル */
    private JCTextStyle centerStyle;

    /** テキスト用スタイル */
    private JCTextStyle leftStyleD;

    /** テキスト用スタイル */
    private JCTextStyle rightStyleD;

    /** テキスト用スタイル */
    private JCTextStyle centerStyleD;

    /**
     * コンストラクタ
     * 
     * @param lang
     * @param isDirect
     * @throws TException
     */
    public FA0110DepreciationStatementReport(String lang, boolean isDirect) throws TException {
        super(lang, isDirect);

        // The draw methods read every style field built here, so this call must finish before
        // createDocument runs.
        setStyle();
    }

    /**
     * スタイルの設定
     */
    private void setStyle() {
        titleStyle = createCurrentStyle();
        titleStyle.setUnderlining(2); // 二重線

        // Styles built with 9 are used for the header block text; the "D" variants built with 8
        // are used for the column headings and the detail rows.
        leftStyle = createLeftStyle(9);
        rightStyle = createRightStyle(9);
        centerStyle = createCenterStyle(9);
        leftStyleD = createLeftStyle(8);
        rightStyleD = createRightStyle(8);
        centerStyleD = createCenterStyle(8);

        // 通常罫線
        normalLineStyle = createNomalLineStyle();
        // The 0.007 cm rule is used for row separators and most column dividers.
        normalLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.007));

        // 中罫線
        middleLineStyle = createNomalLineStyle();
        // The 0.02 cm rule marks the left edge of the amount block and the line above a sum row.
        middleLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.02));

        // 太罫線
        boldLineStyle = createBoldLineStyle();

        // 一点鎖線
        dotLineStyle = createBrokenLineStyle();
        // The dashed rule is drawn under the second line of every detail row, and later solid
        // rules can be drawn over it.
        dotLineStyle.setDashLength(new JCUnit.Measure(JCUnit.CM, 0.04));
    }

    /**
     * ドキュメントを作成する 作表
     * 
     * @param book 帳簿
     * @throws Exception
     */
    public void createDocument(LedgerBook book) throws Exception {

        document.setFlushPolicy(2);
        document.setOutputPolicy(2);

        // The flow is kept in a field because drawHeader reads its current frame, so drawHeader
        // only works after this assignment.
        flow = new JCFlow(document);

        // 各シート
        List<LedgerSheet> allSheet = book.getSheet();

        // Each sheet is drawn as one header plus its detail rows; an empty sheet list draws
        // nothing.
        for (int i = 0; i < allSheet.size(); i++) {
            LedgerSheet sheet = allSheet.get(i);

            // The header must be an FA0110DepreciationStatementReportHeader, or the cast throws
            // ClassCastException.
            FA0110DepreciationStatementReportHeader header = (FA0110DepreciationStatementReportHeader) sheet.getHeader();
            drawHeader(book, header);
            drawDetail(sheet.getDetail());

            // A page break is added only between sheets, so no blank page follows the last one.
            if (i != allSheet.size() - 1) {
                // 改ページ
                flow.newPage();
            }
        }
    }

    /**
     * @param book 帳簿
     * @param header ヘッダー
     * @throws Exception
     */
    private void drawHeader(LedgerBook book, FA0110DepreciationStatementReportHeader header) throws Exception {

        // After flow.newPage this is the new page's frame, so it is positioned and sized again for
        // every sheet.
        JCFrame currentFrame = flow.getCurrentFrame();

        // 座標指定
        // スペースは上10mm、左10mm
        currentFrame.setLocation(new JCUnit.Point(JCUnit.CM, 1.0, 1.0));

        // サイズ指定
        currentFrame.setSize(new JCUnit.Dimension(JCUnit.CM, 27.7, 21.5));

        LedgerDrawer drawer = new LedgerDrawer(document);

        LedgerCellTable cellTable;

        // 減価償却費計算書
        cellTable = new LedgerCellTable();
        // The title and the company name are both placed at y 0 and differ only in their style.
        cellTable.addCell(new LedgerCell(titleStyle, -256.0, header.getTitle()));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0));

        // 会社名
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(leftStyle, -256.0, header.getKaiName()));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0));

        // 決算日
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(centerStyle, -256.0, header.getDenDate()));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0.8));

        // 頁：
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(rightStyle, -256.0, "頁：")); //$NON-NLS-1$
        // The page count is read when the header is drawn, so each sheet shows the page it starts
        // on.
        cellTable.addCell(new LedgerCell(rightStyle, 2, String.valueOf(document.getPageCount())));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0.9));

        // 処理日：
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(rightStyle, -256.0, "処理日：")); //$NON-NLS-1$
        // Date and time come from the book, formatted for this report's language code.
        cellTable.addCell(new LedgerCell(rightStyle, 2, book.getCurrentDate(getLanguageCode())));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.3));

        // 時間：
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(rightStyle, -256.0, "時間：")); //$NON-NLS-1$
        cellTable.addCell(new LedgerCell(rightStyle, 2, book.getCurrentTime(getLanguageCode())));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.7));

        // 単位：
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(rightStyle, -256.0, "単位：")); //$NON-NLS-1$
        cellTable.addCell(new LedgerCell(rightStyle, 2, header.getKeyCurrency()));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.1));

        // 表示単位
        cellTable = new LedgerCellTable();
        // These left-side lines share y 1.7 and 2.1 with the right-side time and unit lines.
        cellTable.addCell(new LedgerCell(leftStyle, -256.0, "表示単位：" + header.getOuputUnit())); //$NON-NLS-1$
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.7));

        // 台帳
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(leftStyle, -256.0, "台　　帳：" + header.getBookNo())); //$NON-NLS-1$
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.1));

        // Each of the three optional caption lines is skipped when its caption is null or empty;
        // its y is fixed at 1.3, 1.7 or 2.1, so a skipped line leaves a gap instead of moving the
        // others up.
        if (!Util.isNullOrEmpty(header.getKnr1Caption())) {
            cellTable = new LedgerCellTable();
            // The empty 9-wide cell pushes the caption and its code and name toward the middle of
            // the line.
            cellTable.addCell(new LedgerCell(rightStyle, 9, ""));
            cellTable.addCell(new LedgerCell(rightStyle, 3, header.getKnr1Caption()));
            cellTable.addCell(new LedgerCell(leftStyle, -256.0, "：" + header.getKnr1Code() + " "
                + header.getKnr1Name()));
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.3));
        }

        if (!Util.isNullOrEmpty(header.getKnr2Caption())) {
            cellTable = new LedgerCellTable();
            cellTable.addCell(new LedgerCell(rightStyle, 9, ""));
            cellTable.addCell(new LedgerCell(rightStyle, 3, header.getKnr2Caption()));
            cellTable.addCell(new LedgerCell(leftStyle, -256.0, "：" + header.getKnr2Code() + " "
                + header.getKnr2Name()));
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.7));

        }

        if (!Util.isNullOrEmpty(header.getKnr3Caption())) {
            cellTable = new LedgerCellTable();
            cellTable.addCell(new LedgerCell(rightStyle, 9, ""));
            cellTable.addCell(new LedgerCell(rightStyle, 3, header.getKnr3Caption()));
            cellTable.addCell(new LedgerCell(leftStyle, -256.0, "：" + header.getKnr3Code() + " "
                + header.getKnr3Name()));
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.1));
        }

        // 線
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0, 2.6), new JCUnit.Point(JCUnit.CM,
            drawer.getLedgerDoubleWidth(), 2.6));

        // Every amount column is 2.2 cm wide; eight of them make up a 17.6 cm block at the right.
        double width = 2.2;
        // 項目名1
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(centerStyleD, -256.0, "")); // 資産番号
        // The group captions span the amount columns: 4.4 + 2.2 + 2.2 + 4.4 + 2.2 + 2.2 = 17.6 cm,
        // which matches the eight 2.2 cm columns below.
        cellTable.addCell(new LedgerCell(centerStyleD, width * 2, "期首")); // 期首
        cellTable.addCell(new LedgerCell(centerStyleD, width, "期中増加")); // 期中増加
        cellTable.addCell(new LedgerCell(centerStyleD, width, "期中減少")); // 期中減少
        cellTable.addCell(new LedgerCell(centerStyleD, width * 2, "現在")); // 現在
        cellTable.addCell(new LedgerCell(centerStyleD, width, "減損")); // 減損
        cellTable.addCell(new LedgerCell(centerStyleD, width, "減価償却")); // 減価償却
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.6));

        // This thin rule at y 3 runs only over the amount block (from W − 17.7 to W, where W is
        // the ledger width), so it divides the group captions from the sub-captions without
        // crossing the text columns.
        drawer.drawLine(normalLineStyle,
            new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth() - width * 8 - 0.1, 3),
            new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth(), 3));

        // 項目名2
        cellTable = new LedgerCellTable();
        // The two sub-heading lines at y 3.0 and 3.4 repeat the row layout used by drawDetail:
        // asset column, three 2 cm columns, then eight amount columns.
        cellTable.addCell(new LedgerCell(centerStyleD, -256.0, "資産番号"));
        cellTable.addCell(new LedgerCell(centerStyleD, 2, "取得日"));
        cellTable.addCell(new LedgerCell(centerStyleD, 2, "償却方法"));
        cellTable.addCell(new LedgerCell(centerStyleD, 2, "処理日"));
        cellTable.addCell(new LedgerCell(centerStyleD, width, "取得価額"));
        cellTable.addCell(new LedgerCell(centerStyleD, width, "償却累計額"));
        cellTable.addCell(new LedgerCell(centerStyleD, width, "取得価額"));
        cellTable.addCell(new LedgerCell(centerStyleD, width, "取得価額"));
        cellTable.addCell(new LedgerCell(centerStyleD, width, "取得価額"));
        cellTable.addCell(new LedgerCell(centerStyleD, width, "償却累計額"));
        // The impairment column has no first-line caption, matching the empty first-line cell
        // drawDetail writes for it.
        cellTable.addCell(new LedgerCell(centerStyleD, width, ""));
        cellTable.addCell(new LedgerCell(centerStyleD, width, "当月償却計上額"));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 3.0));

        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(centerStyleD, -256.0, "資産名称"));
        cellTable.addCell(new LedgerCell(centerStyleD, 2, "耐用年数"));
        cellTable.addCell(new LedgerCell(centerStyleD, 2, "償 却 率"));
        cellTable.addCell(new LedgerCell(centerStyleD, 2, "処理区分"));
        cellTable.addCell(new LedgerCell(centerStyleD, width, "帳簿価額"));
        cellTable.addCell(new LedgerCell(centerStyleD, width, "減損累計額"));
        cellTable.addCell(new LedgerCell(centerStyleD, width, "帳簿価額"));
        cellTable.addCell(new LedgerCell(centerStyleD, width, "帳簿価額"));
        cellTable.addCell(new LedgerCell(centerStyleD, width, "帳簿価額"));
        cellTable.addCell(new LedgerCell(centerStyleD, width, "減損累計額"));
        cellTable.addCell(new LedgerCell(centerStyleD, width, "当期減損累計額"));
        cellTable.addCell(new LedgerCell(centerStyleD, width, "当期償却累計額"));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 3.4));

        // 線
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0, 3.85),
            new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth(), 3.85));

        // 3.85 is the bottom of the heading and also the y where drawDetail starts its first row.
        double baseY = 3.85;

        // 列間の線
        double x = drawer.getLedgerDoubleWidth() - width - 0.1;
        // Dividers step left from W − 2.3 by 2.2 cm each: W − 2.3, W − 4.5, W − 6.7, … W − 17.7.
        // Full-height lines start at 2.6 and reach through the group row.
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6),
            new JCUnit.Point(JCUnit.CM, x, baseY));

        x = x - width;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6),
            new JCUnit.Point(JCUnit.CM, x, baseY));

        x = x - width;
        // Starting at 3.0 rather than 2.6 splits the 現在 group into its two sub-columns without
        // cutting through its caption.
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.0),
            new JCUnit.Point(JCUnit.CM, x, baseY));

        x = x - width;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6),
            new JCUnit.Point(JCUnit.CM, x, baseY));

        x = x - width;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6),
            new JCUnit.Point(JCUnit.CM, x, baseY));

        x = x - width;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6),
            new JCUnit.Point(JCUnit.CM, x, baseY));

        x = x - width;
        // Like the line at W − 6.7, this starts at 3.0 and splits the 期首 group below its caption.
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.0),
            new JCUnit.Point(JCUnit.CM, x, baseY));

        x = x - width;
        // At W − 17.7 the wider middle rule marks the left edge of the whole amount block.
        drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6),
            new JCUnit.Point(JCUnit.CM, x, baseY));

        x = x - 2;
        // The next three dividers step 2 cm each, to W − 19.7, W − 21.7 and W − 23.7, and bound
        // the three 2 cm text columns.
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6),
            new JCUnit.Point(JCUnit.CM, x, baseY));

        x = x - 2;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6),
            new JCUnit.Point(JCUnit.CM, x, baseY));
        x = x - 2;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6),
            new JCUnit.Point(JCUnit.CM, x, baseY));

    }

    /**
     * @param list 明細
     * @throws Exception
     */
    private void drawDetail(List<LedgerSheetDetail> list) throws Exception {

        // The drawer is created again here and shares only the document with the one in
        // drawHeader.
        LedgerDrawer drawer = new LedgerDrawer(document);

        LedgerCellTable cellTable;

        // データセットの処理
        double width = 2.2;

        // Rows start at the heading's bottom rule; each row adds 0.7 cm (two 0.35 cm text lines).
        double baseY = 3.85;
        for (int i = 0; i < list.size(); i++) {

            // Every detail must be an FA0110DepreciationStatementReportDetail, or the cast throws.
            FA0110DepreciationStatementReportDetail bean = (FA0110DepreciationStatementReportDetail) list.get(i);

            // The first row gets no separator because the heading rule at 3.85 bounds it. Later
            // rows draw their separator at the same y as the previous row's dashed rule, covering
            // it with a solid rule. Row types other than sum and detail get no separator.
            if (i != 0) {
                // 合計の罫線
                if (bean.getRowType() == FA0110DepreciationStatementReportDetail.RowType.sum) {
                    drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, 0, baseY + 0.05),
                        new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth(), baseY + 0.05));
                }

                // 明細
                if (bean.getRowType() == FA0110DepreciationStatementReportDetail.RowType.detail) {
                    drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, 0, baseY + 0.05),
                        new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth(), baseY + 0.05));
                }

            }

            // データ①

            cellTable = new LedgerCellTable();
            // The first text line holds acquisition cost and accumulated depreciation for each
            // period group, matching the y 3.0 heading line.
            cellTable.addCell(new LedgerCell(leftStyleD, -256.0, bean.getAssetNo())); // 資産番号
            cellTable.addCell(new LedgerCell(centerStyleD, 2, bean.getAcqDate())); // 取得日
            cellTable.addCell(new LedgerCell(centerStyleD, 2, StringUtil.leftBX(bean.getDeprMethod(), 13))); // 償却方法
            cellTable.addCell(new LedgerCell(centerStyleD, 2, bean.getTransactDate())); // 処理日
            cellTable.addCell(new LedgerCell(rightStyleD, width, bean.getBeginSyutokuCost())); // 期首：取得価額
            cellTable.addCell(new LedgerCell(rightStyleD, width, bean.getBeginLtdDeprAmount())); // 期首：償却累計額
            cellTable.addCell(new LedgerCell(rightStyleD, width, bean.getIncSyutokuCost())); // 期中増加
            cellTable.addCell(new LedgerCell(rightStyleD, width, bean.getDecSyutokuCost())); // 期中減少
            cellTable.addCell(new LedgerCell(rightStyleD, width, bean.getEndSyutokuCost())); // 現在：取得価額
            cellTable.addCell(new LedgerCell(rightStyleD, width, bean.getEndLtdDeprAmount())); // 現在：償却累計額
            // The impairment column is left empty on the first line; its amount appears on the
            // second line.
            cellTable.addCell(new LedgerCell(rightStyleD, width, "")); // 減損
            cellTable.addCell(new LedgerCell(rightStyleD, width, bean.getPerDeprAmount())); // 当月償却計上額
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, baseY + 0.00));

            // データ②

            baseY = baseY + 0.35;
            // The second line sits 0.35 cm below the first and holds book value and impairment
            // amounts, matching the y 3.4 heading line.
            cellTable = new LedgerCellTable();
            cellTable.addCell(new LedgerCell(leftStyleD, -256.0, StringUtil.leftBX(bean
                .getAssetName(), 26))); // 資産名称
            cellTable.addCell(new LedgerCell(centerStyleD, 2, bean.getEstimatedLife())); // 耐用年数
            cellTable.addCell(new LedgerCell(centerStyleD, 2, bean.getDeprRate())); // 償却率
            cellTable.addCell(new LedgerCell(centerStyleD, 2, bean.getTransactKbn())); // 処理区分
            cellTable.addCell(new LedgerCell(rightStyleD, width, bean.getBeginBokaCost())); // 期首：帳簿価額
            cellTable.addCell(new LedgerCell(rightStyleD, width, bean.getBeginLtdGensonAmount())); // 期首：減損累計額
            cellTable.addCell(new LedgerCell(rightStyleD, width, bean.getIncBokaCost())); // 期中増加
            cellTable.addCell(new LedgerCell(rightStyleD, width, bean.getDecBokaCost())); // 期中減少
            cellTable.addCell(new LedgerCell(rightStyleD, width, bean.getEndBokaCost())); // 現在：帳簿価額
            cellTable.addCell(new LedgerCell(rightStyleD, width, bean.getEndLtdGensonAmount())); // 現在：減損累計額
            cellTable.addCell(new LedgerCell(rightStyleD, width, bean.getYtdGensonAmount())); // 当期減損累計額
            cellTable.addCell(new LedgerCell(rightStyleD, width, bean.getYtdDeprAmount())); // 当期償却累計額
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, baseY + 0.00));
            // baseY now points 0.7 cm below the row top. For the first row: text at 3.85 and 4.20,
            // baseY 4.55.
            baseY = baseY + 0.35;

            // 列間の線
            double x = drawer.getLedgerDoubleWidth() - width - 0.1;
            // Each divider runs from the row top (baseY − 0.7) to just below it (baseY + 0.05).
            // For the first row that is 3.85 to 4.60, where the dashed rule and the next row's
            // separator are drawn.
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, baseY - 0.7), new JCUnit.Point(
                JCUnit.CM, x, baseY + 0.05));

            x = x - width;
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, baseY - 0.7), new JCUnit.Point(
                JCUnit.CM, x, baseY + 0.05));

            x = x - width;
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, baseY - 0.7), new JCUnit.Point(
                JCUnit.CM, x, baseY + 0.05));

            x = x - width;
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, baseY - 0.7), new JCUnit.Point(
                JCUnit.CM, x, baseY + 0.05));

            x = x - width;
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, baseY - 0.7), new JCUnit.Point(
                JCUnit.CM, x, baseY + 0.05));

            x = x - width;
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, baseY - 0.7), new JCUnit.Point(
                JCUnit.CM, x, baseY + 0.05));

            x = x - width;
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, baseY - 0.7), new JCUnit.Point(
                JCUnit.CM, x, baseY + 0.05));

            x = x - width;
            drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, x, baseY - 0.7), new JCUnit.Point(
                JCUnit.CM, x, baseY + 0.05));

            // Sum rows skip the three dividers left of the amount block, so the asset and 2 cm
            // columns form one open area on those rows.
            if (bean.getRowType() != FA0110DepreciationStatementReportDetail.RowType.sum) {

                x = x - 2;
                drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, baseY - 0.7), new JCUnit.Point(
                    JCUnit.CM, x, baseY + 0.05));

                x = x - 2;
                drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, baseY - 0.7), new JCUnit.Point(
                    JCUnit.CM, x, baseY + 0.05));

                x = x - 2;
                drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, baseY - 0.7), new JCUnit.Point(
                    JCUnit.CM, x, baseY + 0.05));

            }

            // 一点鎖線
            drawer.drawLine(dotLineStyle, new JCUnit.Point(JCUnit.CM, 0, baseY + 0.05), new JCUnit.Point(
                JCUnit.CM, drawer.getLedgerDoubleWidth(), baseY + 0.05));

        }

        // 太罫線
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0, 3.85), new JCUnit.Point(JCUnit.CM,
            drawer.getLedgerDoubleWidth(), 3.85));

        // After the loop baseY + 0.05 is the y of the last row's dashed rule, so the bold bottom
        // rule covers it. With no rows this gives 3.90, just under the heading.
        baseY = baseY + 0.05;
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0, baseY), new JCUnit.Point(JCUnit.CM,
            drawer.getLedgerDoubleWidth(), baseY));

        double x = 0;
        // The left outer edge runs from the top of the heading at 2.6 to the bottom rule, boxing
        // heading and rows together.
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(JCUnit.CM, x,
            baseY));

        // The right outer edge sits at the full ledger width and spans the same height as the left
        // edge.
        x = drawer.getLedgerDoubleWidth();
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(JCUnit.CM, x,
            baseY));

    }

}
