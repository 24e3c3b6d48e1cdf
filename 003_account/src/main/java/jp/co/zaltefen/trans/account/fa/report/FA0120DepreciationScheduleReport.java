/*
 * Lays out a depreciation schedule ledger for printing with the JClass page library.
 * createDocument walks each sheet of a LedgerBook, draws a header block and then a ruled detail
 * table, and starts a new page between sheets. The line and text styles built in the constructor,
 * and the JCFlow field, are shared by the drawing methods, so drawHeader only works after
 * createDocument has created the flow. Each detail bean fills two text lines covering six
 * consecutive years of depreciation amounts and end-of-period book values, and sum rows change
 * both the first column and which column lines are drawn. All positions are in centimetres.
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
 * 償却計画一覧表 レポートデータ作成クラス
 */
public class FA0120DepreciationScheduleReport extends ReportLayout {

    /** フロー */
    private JCFlow flow = null;

    /** カラムライン */
    private JCDrawStyle normalLineStyle;

    /** カラムライン */
    private JCDrawStyle middleLineStyle;

    /** 太い罫線 */
    private JCDrawStyle boldLineStyle;

    /** スタイル */
    private JCTextStyle titleStyle;

    /** スタイル */
    private JCTextStyle leftStyle;

    /** スタイル */
    private JCTextStyle rightStyle;

    /** スタイル */
    private JCTextStyle centerStyle;

    /** スタイル */
    private JCTextStyle leftStyleD;

    /** スタイル */
    private JCTextStyle rightStyleD;

    /** スタイル */
    private JCTextStyle centerStyleD;

    /**
     * コンストラクタ
     * 
     * @param lang 言語
     * @param isDirect 印刷実行有無
     * @throws TException
     */
    public FA0120DepreciationScheduleReport(String lang, boolean isDirect)
        throws TException {
        // The superclass must set up document and the style factories first, because setStyle uses
        // them right after.
        super(lang, isDirect);

        // Builds every style once per report, so each sheet and row reuses the same objects.
        setStyle();

    }

    /**
     * スタイルを設定する
     */
    private void setStyle() {
        // The underlining value is applied only to the title style; the other header styles keep
        // their defaults.
        titleStyle = this.createCurrentStyle();
        titleStyle.setUnderlining(2);
        // Size 9 styles are used for the header and column headings.
        leftStyle = this.createLeftStyle(9);
        rightStyle = this.createRightStyle(9);
        centerStyle = this.createCenterStyle(9);

        // The size 8 "D" variants are used only in drawDetail, so body text is one step smaller
        // than the headings.
        leftStyleD = this.createLeftStyle(8);
        rightStyleD = this.createRightStyle(8);
        centerStyleD = this.createCenterStyle(8);

        // The two ruled-line styles differ only in width: 0.007 cm for ordinary grid lines and
        // 0.02 cm for the sum-row separator and the line left of the year block.
        normalLineStyle = this.createNomalLineStyle();
        normalLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.007));
        middleLineStyle = this.createNomalLineStyle();
        middleLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.02));
        // Used for the outer border and the two heavy rules at 2.6 and 3.45.
        boldLineStyle = this.createBoldLineStyle();
    }

    /**
     * フロー設定
     * 
     * @param book 台帳データ
     * @throws Exception
     */
    public void createDocument(LedgerBook book) throws Exception {

        document.setFlushPolicy(2);
        document.setOutputPolicy(2);

        // The flow lives in a field so that drawHeader can reach its current frame and the loop
        // below can break pages; a new flow is made on every call.
        flow = new JCFlow(document);

        // With no sheets the loop never runs, so only the flow is created and nothing is drawn.
        List<LedgerSheet> allSheet = book.getSheet();

        for (int j = 0; j < allSheet.size(); j++) {
            LedgerSheet sheet = allSheet.get(j);
            // The header and each detail are cast to this report's own types, so a book built for
            // another report fails here with a ClassCastException.
            FA0120DepreciationScheduleReportHeader header = (FA0120DepreciationScheduleReportHeader) sheet.getHeader();

            // ヘッダー作成
            drawHeader(book, header);

            // 明細作成
            drawDetail(sheet.getDetail());

            // 改ページ
            if (j != allSheet.size() - 1) {
                // Skipped after the last sheet so that no empty page follows it.
                flow.newPage();
            }
        }
    }

    /**
     * ヘッダー作成
     * 
     * @param book
     * @param header
     * @throws Exception
     */
    private void drawHeader(LedgerBook book, FA0120DepreciationScheduleReportHeader header)
        throws Exception {

        // The frame is resized on each sheet's page, including pages opened by newPage, so every
        // sheet gets the same 28 × 21.5 cm area at offset 0.89, 1.0.
        JCFrame currentFrame = flow.getCurrentFrame();
        currentFrame.setLocation(new JCUnit.Point(JCUnit.CM, 0.89, 1.0));
        currentFrame.setSize(new JCUnit.Dimension(JCUnit.CM, 28, 21.5));

        // 描画クラス
        LedgerDrawer drawer = new LedgerDrawer(document);
        // セルオブジェクト
        LedgerCellTable cellTable = new LedgerCellTable();
        // ヘッダ情報作成
        // 台帳名称
        cellTable.addCell(new LedgerCell(titleStyle, -256.0, header.getTitle()));

        // 描画
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, 0.0));

        // 第一行
        cellTable = new LedgerCellTable();

        // 会社名
        cellTable.addCell(new LedgerCell(leftStyle, -256.0, header.getKaiName()));

        // 描画
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, 0.0));

        // 第二行
        cellTable = new LedgerCellTable();

        // 対象年月
        cellTable.addCell(new LedgerCell(centerStyle, -256.0, "( 対象年月：" + header.getDenDate() + " )"));

        // 描画
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, 0.8));

        // 第三行
        cellTable = new LedgerCellTable();

        // 頁
        cellTable.addCell(new LedgerCell(rightStyle, -256.0, "頁："));
        // Reads the document's page count while this header is drawn, so the number reflects the
        // pages existing at that moment.
        cellTable.addCell(new LedgerCell(rightStyle, 2.0, String.valueOf(this.document.getPageCount())));

        // 描画
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, 0.9));

        // 第四行
        cellTable = new LedgerCellTable();

        // 処理日
        cellTable.addCell(new LedgerCell(rightStyle, -256.0, "処理日："));
        // Date and time are formatted by the book using the report's language code.
        cellTable.addCell(new LedgerCell(rightStyle, 2.0, book.getCurrentDate(getLanguageCode())));

        // 描画
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, 1.3));

        // 第五行
        cellTable = new LedgerCellTable();

        // 時間
        cellTable.addCell(new LedgerCell(rightStyle, -256.0, "時間："));
        cellTable.addCell(new LedgerCell(rightStyle, 2.0, book.getCurrentTime(getLanguageCode())));

        // 描画
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, 1.7));

        // Header rows share y offsets and are told apart only by alignment. Currency sits
        // right-aligned at 2.1, the same height as the left-aligned ledger row.
        cellTable = new LedgerCellTable();

        // 通貨単位
        cellTable.addCell(new LedgerCell(rightStyle, -256.0, "単位："));
        cellTable.addCell(new LedgerCell(rightStyle, 2.0, header.getKeyCurrency()));

        // 描画
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, 2.1));

        // Left-aligned counterpart of the right-aligned time row, both drawn at 1.7.
        cellTable = new LedgerCellTable();

        // 表示単位
        cellTable.addCell(new LedgerCell(leftStyle, -256.0, "表示単位：" + header.getOuputUnit()));

        // 描画
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, 1.7));

        // 台帳
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(leftStyle, -256.0, "台　　帳：" + header.getBookNo()));

        // 描画
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, 2.1));

        // ヘッダ部-1
        if (!Util.isNullOrEmpty(header.getKnr1Caption())) {
            // Each of the three optional management items is drawn only when its caption is
            // non-empty. They fill y offsets 1.3, 1.7 and 2.1, level with the process date, time
            // and currency rows.
            cellTable = new LedgerCellTable();

            // 管理項目-1
            cellTable.addCell(new LedgerCell(rightStyle, 9.0, ""));
            // An empty first cell is placed before the caption, so the caption does not start at
            // the left edge.
            cellTable.addCell(new LedgerCell(rightStyle, 3.0, header.getKnr1Caption()));
            cellTable.addCell(new LedgerCell(leftStyle,
                                             -256.0,
                                             "：" + header.getKnr1Code() + " " + header.getKnr1Name()));

            // 描画
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, 1.3));
        }

        // ヘッダ部-2
        if (!Util.isNullOrEmpty(header.getKnr2Caption())) {
            cellTable = new LedgerCellTable();

            // 管理項目-2
            cellTable.addCell(new LedgerCell(rightStyle, 9.0, ""));
            cellTable.addCell(new LedgerCell(rightStyle, 3.0, header.getKnr2Caption()));
            cellTable.addCell(new LedgerCell(leftStyle,
                                             -256.0,
                                             "：" + header.getKnr2Code() + " " + header.getKnr2Name()));

            // 描画
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, 1.7));
        }

        // ヘッダ部-3
        if (!Util.isNullOrEmpty(header.getKnr3Caption())) {
            cellTable = new LedgerCellTable();

            // 管理項目-3
            cellTable.addCell(new LedgerCell(rightStyle, 9.0, ""));
            cellTable.addCell(new LedgerCell(rightStyle, 3.0, header.getKnr3Caption()));
            cellTable.addCell(new LedgerCell(leftStyle,
                                             -256.0,
                                             "：" + header.getKnr3Code() + " " + header.getKnr3Name()));

            // 描画
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, 2.1));
        }

        // ヘッダー明細部作成
        int denYear = header.getNendo();

        // ライン引く
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0.0, 2.6), new JCUnit.Point(JCUnit.CM,
                                                                                               drawer.getLedgerDoubleWidth() - 0.08,
                                                                                               2.6));

        // 見出し1行目
        cellTable = new LedgerCellTable();
        // The four leading headings use cells of 2.0, the same value drawDetail steps back by when
        // placing the three inner column lines.
        cellTable.addCell(new LedgerCell(centerStyle, -256.0, "資産番号"));
        cellTable.addCell(new LedgerCell(centerStyle, 2.0, "取得日"));
        cellTable.addCell(new LedgerCell(centerStyle, 2.0, "償却方法"));
        cellTable.addCell(new LedgerCell(centerStyle, 2.0, "処理日"));
        // The loop runs inclusively from denYear to denYear + 5, giving six columns. If getNendo
        // returns N, the headings are N年度償却額 through N+5年度償却額, matching DEPR_0 through DEPR_5 in
        // each detail.
        for (int i = denYear; i <= denYear + 5; i++) {
            cellTable.addCell(new LedgerCell(centerStyle, 2.7, i + "年度償却額"));
        }
        // The first heading row starts exactly on the bold rule drawn at 2.6.
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, 2.6));

        // 見出し2行目
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(centerStyle, -256.0, "資産名称"));
        cellTable.addCell(new LedgerCell(centerStyle, 2.0, "耐用年数"));
        cellTable.addCell(new LedgerCell(centerStyle, 2.0, "償却率"));
        cellTable.addCell(new LedgerCell(centerStyle, 2.0, "処理区分"));
        // 年度
        for (int i = denYear; i <= denYear + 5; i++) {
            cellTable.addCell(new LedgerCell(centerStyle, 2.7, "期末帳簿価額"));
        }
        // The second heading row sits 0.4 below the first. The detail body begins at 3.45, where a
        // bold rule is drawn after the loop.
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, 3.0));
    }

    /**
     * 明細作成
     * 
     * @param list
     * @throws Exception
     */
    private void drawDetail(List<LedgerSheetDetail> list)
        throws Exception {

        // 描画
        LedgerDrawer drawer = new LedgerDrawer(document);
        // 明細の描画位置(縦)
        double num = 3.45;

        // Every bean uses two lines of 0.35, so num advances 0.70 per bean. The first bean prints
        // at 3.45 and 3.80 and leaves num at 4.15, with its bottom grid line at 4.20.
        for (int i = 0; i < list.size(); i++) {

            // Row type decides three things: what the first column shows, whether a separator
            // precedes the row, and whether the three inner column lines are drawn.
            FA0120DepreciationScheduleReportDetail bean = (FA0120DepreciationScheduleReportDetail) list.get(i);

            // 合計行の前に区切り線を引く
            if (i != 0 && bean.getRowType() == FA0120DepreciationScheduleReportDetail.RowType.sum) {

                // This falls at the same height as the previous bean's bottom grid line (num +
                // 0.05), so the wider middle style is drawn over it. It is skipped when the sum
                // row is first, because there is no row above it.
                drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, 0.0, num + 0.05), new JCUnit.Point(JCUnit.CM,
                                                                                                                drawer.getLedgerDoubleWidth() -
                                                                                                                        0.08,
                                                                                                                num + 0.05));
            }

            LedgerCellTable cellTable = new LedgerCellTable();
            // 資産番号
            if (bean.getRowType() == FA0120DepreciationScheduleReportDetail.RowType.detail) {
                // 資産番号が未入力の場合は空欄を表示する
                if (Util.isNullOrEmpty(bean.getAssetNo())) {
                    // A blank cell keeps the remaining cells in their positions when there is no
                    // asset number.
                    cellTable.addCell(new LedgerCell(leftStyleD, -256.0, ""));
                } else {
                    // Detail rows show the number and sub-number joined by a hyphen; the
                    // sub-number is not checked, so it is printed as returned.
                    cellTable.addCell(new LedgerCell(leftStyleD,
                                                     -256.0,
                                                     bean.getAssetNo() + "-" + bean.getAssetSubNo()));
                }

            } else {
                // 資産名称
                cellTable.addCell(new LedgerCell(leftStyleD,
                                                 -256.0,
                                                 StringUtil.leftBX(bean.getAssetName(), 38)));
            }

            // 取得日
            cellTable.addCell(new LedgerCell(centerStyleD, 2.0, bean.getAcqDate()));
            // 償却方法
            cellTable.addCell(new LedgerCell(centerStyleD, 2.0, StringUtil.leftBX(bean.getDeprMethod(), 13)));
            // 処理日
            cellTable.addCell(new LedgerCell(centerStyleD, 2.0, bean.getTransactDate()));
            // 年度
            cellTable.addCell(new LedgerCell(rightStyleD, 2.7, bean.getDEPR_0_COST()));
            // The six amounts follow heading order: suffix 0 is under denYear and suffix 5 under
            // denYear + 5.
            cellTable.addCell(new LedgerCell(rightStyleD, 2.7, bean.getDEPR_1_COST()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.7, bean.getDEPR_2_COST()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.7, bean.getDEPR_3_COST()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.7, bean.getDEPR_4_COST()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.7, bean.getDEPR_5_COST()));

            // 描画
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, num));

            // 毎回増やす数字
            num += 0.35;

            // The second line of the bean is drawn at num after the first 0.35 step.
            cellTable = new LedgerCellTable();
            // 資産名称
            if (bean.getRowType() == FA0120DepreciationScheduleReportDetail.RowType.detail) {
                // Uses the same leftBX length of 38 as the sum-row branch, so names are handled
                // the same way for both row types.
                cellTable.addCell(new LedgerCell(leftStyleD,
                                                 -256.0,
                                                 StringUtil.leftBX(bean.getAssetName(), 38)));
            } else {
                cellTable.addCell(new LedgerCell(leftStyleD, -256.0, ""));
            }
            // 耐用年数
            cellTable.addCell(new LedgerCell(centerStyleD, 2.0, bean.getEstimatedLife()));
            // 償却率
            cellTable.addCell(new LedgerCell(centerStyleD, 2.0, bean.getDeprRate()));

            // 処理区分
            cellTable.addCell(new LedgerCell(centerStyleD, 2.0, bean.getTransactKbn()));

            // 年度
            cellTable.addCell(new LedgerCell(rightStyleD, 2.7, bean.getBOKA_0_COST()));
            // Book values line up under the depreciation amounts of the same suffix, one line
            // lower.
            cellTable.addCell(new LedgerCell(rightStyleD, 2.7, bean.getBOKA_1_COST()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.7, bean.getBOKA_2_COST()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.7, bean.getBOKA_3_COST()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.7, bean.getBOKA_4_COST()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.7, bean.getBOKA_5_COST()));

            // 描画
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, num));

            // 毎回増やす数字
            num += 0.35;

            // カラムライン設定
            double numX = drawer.getLedgerDoubleWidth() - 0.1;

            // 年度列の縦線
            numX -= 2.7;
            // Every column line runs from the heading top at 2.6 to this bean's bottom. Each bean
            // redraws the lines over the earlier ones and extends them downward.
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, numX, 2.6), new JCUnit.Point(JCUnit.CM, numX, num + 0.05));

            // 期末帳簿価額
            numX -= 2.7;
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, numX, 2.6), new JCUnit.Point(JCUnit.CM, numX, num + 0.05));

            // 期末
            numX -= 2.7;
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, numX, 2.6), new JCUnit.Point(JCUnit.CM, numX, num + 0.05));

            // 期末
            numX -= 2.7;
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, numX, 2.6), new JCUnit.Point(JCUnit.CM, numX, num + 0.05));
            // 期末
            numX -= 2.7;
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, numX, 2.6), new JCUnit.Point(JCUnit.CM, numX, num + 0.05));

            // 期末
            numX -= 2.7;
            // The sixth line, at W-16.3, marks the left edge of the year block and uses the middle
            // width.
            drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, numX, 2.6), new JCUnit.Point(JCUnit.CM, numX, num + 0.05));

            // The three 2.0 steps (W-18.3, W-20.3, W-22.3) mirror the 2.0 cells. They are drawn
            // only for detail rows, so under a sum row these lines stop at the bottom of the last
            // detail drawn before it.
            if (bean.getRowType() == FA0120DepreciationScheduleReportDetail.RowType.detail) {
                // 処理区分の縦線
                numX -= 2.0;
                drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, numX, 2.6), new JCUnit.Point(JCUnit.CM, numX, num + 0.05));

                // 償却率の縦線
                numX -= 2.0;
                drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, numX, 2.6), new JCUnit.Point(JCUnit.CM, numX, num + 0.05));

                // 耐用年数の縦線
                numX -= 2.0;
                drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, numX, 2.6), new JCUnit.Point(JCUnit.CM, numX, num + 0.05));
            }

            // 横線
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM,
                                                              0.0,
                                                              num + 0.05), new JCUnit.Point(JCUnit.CM,
                                                                                            drawer.getLedgerDoubleWidth() -
                                                                                                    0.08,
                                                                                            num + 0.05));
        }

        // ライン引く
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0.0, 3.45), new JCUnit.Point(JCUnit.CM,
                                                                                                drawer.getLedgerDoubleWidth() -
                                                                                                        0.08,
                                                                                                3.45));

        // 下端の横線
        num += 0.05;
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0.0, num), new JCUnit.Point(JCUnit.CM,
                                                                                               drawer.getLedgerDoubleWidth() -
                                                                                                       0.08,
                                                                                               num));
        // 左端の縦線
        double numX = 0.0;
        // The left and right borders span from the heading rule at 2.6 to the bottom border. The
        // right border sits at W-0.08, the same end point as every horizontal line.
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, numX, 2.6), new JCUnit.Point(JCUnit.CM, numX, num));
        // 右端の縦線
        numX = drawer.getLedgerDoubleWidth() - 0.08;
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, numX, 2.6), new JCUnit.Point(JCUnit.CM, numX, num));
    }
}
