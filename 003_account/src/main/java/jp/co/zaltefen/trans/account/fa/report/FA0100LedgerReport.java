/*
 * Prints a fixed-asset ledger report as one printed page per sheet of a LedgerBook, using the page
 * layout styles built once in the constructor. createDocument creates the shared JCFlow and, for
 * each sheet, calls drawHeader and then drawDetail, starting a new page only between sheets.
 * drawHeader places the page frame, the title block and a three-row column heading with vertical
 * dividers ending at y 3.85 cm. drawDetail then lays out three text lines per detail bean from
 * that y downward. It redraws the same column dividers from the heading top at 2.6 cm, so the
 * dividers run through the heading and the body as one grid, and it closes the grid with bold
 * borders.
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
 * 固定資産明細印刷クラス
 * 
 */
public class FA0100LedgerReport extends ReportLayout {

    /** ページフロー */
    private JCFlow flow = null;

    /** 罫線Style */
    private JCDrawStyle normalLineStyle;

    /** 罫線Style */
    private JCDrawStyle middleLineStyle;

    /** 罫線Style(太線) */
    private JCDrawStyle boldLineStyle;

    /** タイトル */
    private JCTextStyle titleStyle;

    /** 左寄せStyle */
    private JCTextStyle leftStyle;

    /** 右寄せStyle */
    private JCTextStyle rightStyle;

    /** 中央寄せStyle */
    private JCTextStyle centerStyle;

    /** 左寄せStyle */
    private JCTextStyle leftStyleD;

    /** 右寄せStyle */
    private JCTextStyle rightStyleD;

    /** 中央寄せStyle */
    private JCTextStyle centerStyleD;

    /**
     * コンストラクタ.
     * 
     * @param lang 言語コード
     * @param isDirect true:直接印刷
     * @throws TException 例外
     */
    public FA0100LedgerReport(String lang, boolean isDirect) throws TException {
        // The base class must be set up first, because setStyle builds every style through its
        // factory methods.
        super(lang, isDirect);
        setStyle();
    }

    /**
     * レイアウトスタイルの設定
     */
    private void setStyle() {

        // タイトル Style
        titleStyle = createCurrentStyle();
        // Only the title style gets underlining; the style is otherwise whatever
        // createCurrentStyle returns.
        titleStyle.setUnderlining(2);

        leftStyle = createLeftStyle(9);
        rightStyle = createRightStyle(9);
        centerStyle = createCenterStyle(9);

        // The D styles are passed 8 instead of 9 and are used only for the detail rows.
        leftStyleD = createLeftStyle(8);
        rightStyleD = createRightStyle(8);
        centerStyleD = createCenterStyle(8);

        // 罫線
        normalLineStyle = createNomalLineStyle();
        // Both thin and medium rules start from the same normal style and differ only in the width
        // set here.
        normalLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.007));

        middleLineStyle = createNomalLineStyle();
        middleLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.020));

        // The bold style keeps the base class's own width and is used for the outer frame of the
        // grid.
        boldLineStyle = createBoldLineStyle();

    }

    /**
     * 帳票を作成します。
     * 
     * @param book 帳票データ
     * @throws Exception 例外
     */
    public void createDocument(LedgerBook book) throws Exception {

        // Both policies are set on the document before the JCFlow is built over it.
        document.setFlushPolicy(2);
        document.setOutputPolicy(2);

        flow = new JCFlow(document);

        // An empty sheet list leaves the loop with no iterations, so nothing is drawn.
        List<LedgerSheet> allSheet = book.getSheet();

        for (int i = 0; i < allSheet.size(); i++) {
            // シートを取得
            LedgerSheet sheet = allSheet.get(i);
            // The header must be an FA0100LedgerReportHeader; any other header type fails this
            // cast with a ClassCastException.
            FA0100LedgerReportHeader header = (FA0100LedgerReportHeader) sheet.getHeader();

            // ヘッダを印刷します
            drawHeader(book, header);

            // 内部を印刷します
            drawDetail(sheet.getDetail());

            // 次ページへ
            if (i != allSheet.size() - 1) {
                flow.newPage();
            }

        }

    }

    /**
     * ヘッダ部を印刷します。
     * 
     * @param book データ
     * @param header ヘッダ部
     * @throws Exception 例外
     */
    private void drawHeader(LedgerBook book, FA0100LedgerReportHeader header) throws Exception {

        // 現在のフレームを取得
        JCFrame currentFrame = flow.getCurrentFrame();
        // The frame is reset on every sheet, including the fresh frame after newPage. It starts 1
        // cm in from the top left and is 27.7 by 21.5 cm, and all the y offsets below are measured
        // inside it.
        currentFrame.setLocation(new JCUnit.Point(JCUnit.CM, 1.0, 1.0));
        currentFrame.setSize(new JCUnit.Dimension(JCUnit.CM, 27.7, 21.5));

        // 描画者を取得
        LedgerDrawer drawer = new LedgerDrawer(document);
        // Each block below builds a new cell table, because a table is drawn as one row at one y
        // offset.
        LedgerCellTable cellTable;

        // 先頭行 タイトル
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(titleStyle, -256.0, header.getTitle()));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0));

        // 第２行 会社名
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(leftStyle, -256.0, header.getKaiName()));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0));
        cellTable = new LedgerCellTable();
        // The date text is drawn centered at 0.8 cm, just below the company name line, which sits
        // at the top with the title.
        cellTable.addCell(new LedgerCell(centerStyle, -256.0, header.getDenDate()));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0.8));
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(rightStyle, -256.0, "頁："));
        // The page number is whatever document.getPageCount() returns when the header is drawn.
        // drawHeader runs right after newPage for each sheet, so it is read at the start of that
        // sheet's page.
        cellTable.addCell(new LedgerCell(rightStyle, 2, String.valueOf(document.getPageCount())));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0.9));

        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(rightStyle, -256.0, "処理日："));
        cellTable.addCell(new LedgerCell(rightStyle, 2, book.getCurrentDate(getLanguageCode())));
        // The right-aligned label and value pairs at 1.3, 1.7 and 2.1 cm share their y offsets
        // with the left-aligned items below. Each of the three lines therefore carries a left, a
        // middle and a right item.
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.3));

        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(rightStyle, -256.0, "時間："));
        cellTable.addCell(new LedgerCell(rightStyle, 2, book.getCurrentTime(getLanguageCode())));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.7));

        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(rightStyle, -256.0, "単位："));
        cellTable.addCell(new LedgerCell(rightStyle, 2, header.getKeyCurrency()));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.1));

        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(leftStyle, -256.0, "表示単位：" + header.getOuputUnit()));
        // The left column of the three info lines starts here at 1.3 cm, the same y as the
        // processing date on the right.
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.3));

        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(leftStyle, -256.0, "増減種別：" + header.getIncDec()));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.7));

        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(leftStyle, -256.0, "台　　帳：" + header.getBookNo()));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.1));

        // キーデータ１
        if (!Util.isNullOrEmpty(header.getKnr1Caption())) {
            cellTable = new LedgerCellTable();
            // The empty 9.0 cell only pushes the caption right, so the key lines print in the
            // middle between the left info column and the right date column.
            cellTable.addCell(new LedgerCell(rightStyle, 9.0, ""));
            cellTable.addCell(new LedgerCell(rightStyle, 3, header.getKnr1Caption()));
            cellTable.addCell(new LedgerCell(leftStyle, -256.0, "：" + header.getKnr1Code() + " "
                                                                + header.getKnr1Name()));
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.3));
        }
        // キーデータ２
        if (!Util.isNullOrEmpty(header.getKnr2Caption())) {
            cellTable = new LedgerCellTable();
            cellTable.addCell(new LedgerCell(rightStyle, 9.0, ""));
            cellTable.addCell(new LedgerCell(rightStyle, 3, header.getKnr2Caption()));
            cellTable.addCell(new LedgerCell(leftStyle, -256.0, "：" + header.getKnr2Code() + " "
                                                                + header.getKnr2Name()));
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.7));
        }
        // キーデータ３
        if (!Util.isNullOrEmpty(header.getKnr3Caption())) {
            cellTable = new LedgerCellTable();
            cellTable.addCell(new LedgerCell(rightStyle, 9.0, ""));
            cellTable.addCell(new LedgerCell(rightStyle, 3, header.getKnr3Caption()));
            cellTable.addCell(new LedgerCell(leftStyle, -256.0, "：" + header.getKnr3Code() + " "
                                                                + header.getKnr3Name()));
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.1));
        }

        // 下線
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0, 2.6),
                        new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth(), 2.6));

        // ヘッダー部分 コメント
        cellTable = new LedgerCellTable();
        // The heading cell widths must match the detail cell widths in drawDetail: 5.6, three of
        // 2.0 and five of 2.6, then a last cell for the city column. Changing one side alone
        // misaligns the grid.
        cellTable.addCell(new LedgerCell(centerStyle, 5.6, "資産番号"));
        cellTable.addCell(new LedgerCell(centerStyle, 2.0, "取得日"));
        cellTable.addCell(new LedgerCell(centerStyle, 2.0, "数量"));
        cellTable.addCell(new LedgerCell(centerStyle, 2.0, "償却方法"));
        cellTable.addCell(new LedgerCell(centerStyle, 2.6, "取得価額"));
        cellTable.addCell(new LedgerCell(centerStyle, 2.6, "期首帳簿価額"));
        cellTable.addCell(new LedgerCell(centerStyle, 2.6, "償却保証額"));
        cellTable.addCell(new LedgerCell(centerStyle, 2.6, "年間償却額"));
        cellTable.addCell(new LedgerCell(centerStyle, 2.6, "当期減損額累計"));
        cellTable.addCell(new LedgerCell(centerStyle, -256.0, "申告先"));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.6));

        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(centerStyle, 5.6, "資産名称"));
        cellTable.addCell(new LedgerCell(centerStyle, 2.0, "処理日"));
        cellTable.addCell(new LedgerCell(centerStyle, 2.0, "数量単位"));
        cellTable.addCell(new LedgerCell(centerStyle, 2.0, "耐用年数"));
        cellTable.addCell(new LedgerCell(centerStyle, 2.6, "残存価額"));
        cellTable.addCell(new LedgerCell(centerStyle, -256.0, ""));
        // The three heading rows are 0.4 cm apart (2.6, 3.0, 3.4 cm). The detail rows use a
        // tighter step of 0.35.
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 3.0));

        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(centerStyle, 5.6, "資産区分"));
        cellTable.addCell(new LedgerCell(centerStyle, 2.0, "処理区分"));
        cellTable.addCell(new LedgerCell(centerStyle, 2.0, "新旧区分"));
        cellTable.addCell(new LedgerCell(centerStyle, 2.0, "償 却 率"));
        cellTable.addCell(new LedgerCell(centerStyle, 2.6, "償却可能限度額"));
        cellTable.addCell(new LedgerCell(centerStyle, 2.6, "現在帳簿価額"));
        cellTable.addCell(new LedgerCell(centerStyle, 2.6, "改定取得価額"));
        cellTable.addCell(new LedgerCell(centerStyle, 2.6, "償却額総累計"));
        cellTable.addCell(new LedgerCell(centerStyle, 2.6, "減損額総累計"));
        cellTable.addCell(new LedgerCell(centerStyle, -256.0, "申告の有無"));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 3.4));

        // 縦線（ショート）
        double right = 5.7;
        // The heading dividers stop at 3.85 cm, the y where drawDetail starts its first row and
        // draws its bold top border.
        double bottom = 3.85;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, right, 2.6), new JCUnit.Point(JCUnit.CM, right,
                                                                                                   bottom));
        right += 2.0;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, right, 2.6), new JCUnit.Point(JCUnit.CM, right,
                                                                                                   bottom));
        right += 2.0;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, right, 2.6), new JCUnit.Point(JCUnit.CM, right,
                                                                                                   bottom));
        right += 2.0;
        // The line at 11.7 cm uses the medium rule to split the left columns from the five amount
        // columns; the line at 24.7 cm does the same before the city column.
        drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, right, 2.6), new JCUnit.Point(JCUnit.CM, right,
                                                                                                   bottom));
        right += 2.6;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, right, 2.6), new JCUnit.Point(JCUnit.CM, right,
                                                                                                   bottom));
        right += 2.6;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, right, 2.6), new JCUnit.Point(JCUnit.CM, right,
                                                                                                   bottom));
        right += 2.6;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, right, 2.6), new JCUnit.Point(JCUnit.CM, right,
                                                                                                   bottom));
        right += 2.6;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, right, 2.6), new JCUnit.Point(JCUnit.CM, right,
                                                                                                   bottom));
        right += 2.6;
        drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, right, 2.6), new JCUnit.Point(JCUnit.CM, right,
                                                                                                   bottom));

    }

    /**
     * リストデータを印刷します。
     * 
     * @param list 印刷対象データ一覧
     * @throws Exception 例外
     */
    private void drawDetail(List<LedgerSheetDetail> list) throws Exception {

        // 描画者を取得
        LedgerDrawer drawer = new LedgerDrawer(document);

        // Rows start at 3.85 cm, where the heading dividers end. Each bean then advances this
        // value by 3 × 0.35 = 1.05 cm, and the bottom rule sits 0.05 below that.
        double printYPoint = 3.85;

        LedgerCellTable cellTable;
        for (int i = 0; i < list.size(); i++) {

            // データを取得
            FA0100LedgerReportDetail bean = (FA0100LedgerReportDetail) list.get(i);

            // A sum row gets a medium rule at printYPoint + 0.05, which is the same y as the thin
            // separator the row before it drew, so that separator is drawn over in a thicker line.
            // The first row has no row above it, so it is skipped.
            if (i != 0) {
                if (bean.getRowType() == FA0100LedgerReportDetail.RowType.sum) {

                    // 合計行の前に罫線を引きます
                    drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, 0, printYPoint + 0.05),
                                    new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth(), printYPoint + 0.05));
                }
            }

            List<String> cityName = LedgerDrawer.getParagraphString(bean.getCityName(), 19, 2);

            // 1行目
            cellTable = new LedgerCellTable();
            // An empty asset number gives a blank cell instead of "-" plus the sub number. With
            // number "A100" and sub number "1", the cell reads "A100-1".
            if (Util.isNullOrEmpty(bean.getAssetNo())) {
                cellTable.addCell(new LedgerCell(leftStyleD, 5.6, ""));
            } else {
                cellTable.addCell(new LedgerCell(leftStyleD, 5.6, bean.getAssetNo() + "-" + bean.getAssetSubNo()));
            }
            cellTable.addCell(new LedgerCell(centerStyleD, 2.0, bean.getAcqDate()));
            cellTable.addCell(new LedgerCell(centerStyleD, 2.0, bean.getQuantity()));
            cellTable.addCell(new LedgerCell(centerStyleD, 2.0, StringUtil.leftBX(bean.getDeprMethod(), 13)));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.6, bean.getSyutokuCost()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.6, bean.getBeginBokaCost()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.6, bean.getDeprAssureCost()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.6, bean.getYtdDeprAmount()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.6, bean.getYtdGensonAmount()));
            cellTable.addCell(new LedgerCell(leftStyleD, -256.0, cityName.get(0)));
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, printYPoint));

            // Each text line moves down 0.35 cm. For the first bean the three lines sit at 3.85,
            // 4.20 and 4.55 cm, which leaves printYPoint at 4.90 after the third line.
            printYPoint += 0.35;
            // 2行目
            cellTable = new LedgerCellTable();
            cellTable.addCell(new LedgerCell(leftStyleD, 5.6, StringUtil.leftBX(bean.getAssetName(), 38)));
            cellTable.addCell(new LedgerCell(centerStyleD, 2.0, bean.getTransactDate()));
            cellTable.addCell(new LedgerCell(centerStyleD, 2.0, StringUtil.leftBX(bean.getUnitName(), 13)));
            cellTable.addCell(new LedgerCell(centerStyleD, 2.0, bean.getEstimatedLife()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.6, bean.getSalvageAmount()));
            // One blank cell of 2.6 × 4 = 10.4 cm covers the four amount columns that have no
            // value on this line, so the city text still lands in the last column.
            cellTable.addCell(new LedgerCell(rightStyleD, 2.6 * 4, ""));
            cellTable.addCell(new LedgerCell(leftStyleD, -256.0, cityName.get(1)));
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, printYPoint));

            printYPoint += 0.35;
            // 3行目
            cellTable = new LedgerCellTable();
            cellTable.addCell(new LedgerCell(leftStyleD, 5.6, bean.getAssetKbn()));
            cellTable.addCell(new LedgerCell(centerStyleD, 2.0, bean.getTransactKbn()));
            cellTable.addCell(new LedgerCell(centerStyleD, 2.0, bean.getUseKbn()));
            cellTable.addCell(new LedgerCell(centerStyleD, 2.0, bean.getDeprRate()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.6, bean.getDeprLimAmount()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.6, bean.getNowAmount()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.6, bean.getRevCost()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.6, bean.getLtdDeprAmount()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.6, bean.getLtdGensonAmount()));
            cellTable.addCell(new LedgerCell(leftStyleD,
                                             -256.0,
                                             StringUtil.leftBX(bean.getSinkokuDeprKind(), 19)));
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, printYPoint));

            // printYPoint now points at the top of the next bean's rows and is also the base for
            // this bean's divider and separator lines.
            printYPoint += 0.35;

            // 縦線（ショート）
            double right = 5.7;

            // 明細行の場合
            if (bean.getRowType() == FA0100LedgerReportDetail.RowType.detail) {
                // Each divider runs from the heading top at 2.6 cm down to this row's bottom. The
                // lines overlap earlier ones, and the last row drawn decides how far down the grid
                // reaches.
                drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, right, 2.6), new JCUnit.Point(
                                                                                                           JCUnit.CM,
                                                                                                           right,
                                                                                                           printYPoint + 0.05));
                right += 2.0;
                drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, right, 2.6), new JCUnit.Point(
                                                                                                           JCUnit.CM,
                                                                                                           right,
                                                                                                           printYPoint + 0.05));
                right += 2.0;
                drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, right, 2.6), new JCUnit.Point(
                                                                                                           JCUnit.CM,
                                                                                                           right,
                                                                                                           printYPoint + 0.05));

            }

            // From 11.7 cm onward the dividers are drawn for every row type. 11.7 is reset here
            // because the detail branch above may or may not have advanced right.
            right = 11.7;
            drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, right, 2.6), new JCUnit.Point(JCUnit.CM, right,
                                                                                                       printYPoint
                                                                                                               + 0.05));

            right += 2.6;
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, right, 2.6), new JCUnit.Point(JCUnit.CM, right,
                                                                                                       printYPoint
                                                                                                               + 0.05));
            right += 2.6;
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, right, 2.6), new JCUnit.Point(JCUnit.CM, right,
                                                                                                       printYPoint
                                                                                                               + 0.05));
            right += 2.6;
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, right, 2.6), new JCUnit.Point(JCUnit.CM, right,
                                                                                                       printYPoint
                                                                                                               + 0.05));
            right += 2.6;
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, right, 2.6), new JCUnit.Point(JCUnit.CM, right,
                                                                                                       printYPoint
                                                                                                               + 0.05));
            right += 2.6;
            drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, right, 2.6), new JCUnit.Point(JCUnit.CM, right,
                                                                                                       printYPoint
                                                                                                               + 0.05));

            // 罫線
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, 0, printYPoint + 0.05), new JCUnit.Point(
                                                                                                                  JCUnit.CM,
                                                                                                                  drawer.getLedgerDoubleWidth(),
                                                                                                                  printYPoint
                                                                                                                          + 0.05));

        }

        // 罫線
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0, 3.85),
                        new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth(), 3.85));
        // After the loop printYPoint is the last row's bottom, and the extra 0.05 puts the bold
        // bottom rule on that row's thin separator. With two beans: 3.85 + 2 × 1.05 = 5.95, then
        // 6.00. With no beans the bottom rule is at 3.90.
        printYPoint += 0.05;
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0, printYPoint),
                        new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth(), printYPoint));

        double left = 0;
        // The left and right borders run from the heading top at 2.6 cm to the bottom rule, so
        // they enclose the heading and all rows in one bold frame.
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, left, 2.6), new JCUnit.Point(JCUnit.CM, left,
                                                                                                printYPoint));

        // The right border uses the same getLedgerDoubleWidth value that gives the length of each
        // horizontal rule, so the frame's corners meet.
        left = drawer.getLedgerDoubleWidth();
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, left, 2.6), new JCUnit.Point(JCUnit.CM, left,
                                                                                                printYPoint));

    }

}
