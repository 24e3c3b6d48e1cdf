/*
 * Builds a landscape bank transfer report from a list of payment records, cutting the list into
 * runs of adjacent records that share a transfer date and five transfer codes. setDocument walks
 * the list once, adding each amount to a grand total and handing each finished run to makeReport.
 * makeReport starts a fresh page with a title table and a detail table, prints two rows per record
 * and then a subtotal row. The fields rowNumber, no, total and jcPageTable carry state across
 * these calls. Between calls jcPageTable holds the current page's detail table, which is printed
 * to jcFlow only when the next page starts or at the end of setDocument.
 */
package jp.co.zaltefen.trans.account.ap.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.EmpPayInfo;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 振込明細帳表(AP0210)
 */
public class BankTransferRequstReport extends ReportLayout {

    /*
     * ページ最大行数
     */
    private static final int PAGE_MAX_ROWS = 28;

    /** 出力日付 */
    private String date = "";

    /** 出力時間 */
    private String time = "";

    /** 基軸通貨 */
    private String baseCur = "";

    /** 行Index */
    private int rowNumber = 1;

    /** 基軸通貨の小数点以下桁数 */
    private int baseDigit = 0;

    /** 通しno. */
    private int no = 1;

    /** 文字スタイル.初期 */
    private JCTextStyle currentStyle = createCurrentStyle();

    /** 文字スタイル：９ポイントセンター揃え文字 */
    JCTextStyle txtCenterStyle = createCenterStyle(9);

    /** 文字スタイル：９ポイント左揃え文字 */
    JCTextStyle txtLeftStyle = createLeftStyle(9);

    /** 文字スタイル：９ポイント右揃え文字 */
    JCTextStyle txtRightStyle = createRightStyle(9);

    /** 文字スタイル：１１ポイント左揃え文字 */
    private JCTextStyle hdrLeftStyle = createLeftStyle(11);

    /** 文字スタイル：１１ポイント右揃え文字 */
    private JCTextStyle hdrRightStyle = createRightStyle(11);

    /** 文字スタイル：１６ポイントセンター揃え文字 */
    private JCTextStyle titleStyle = createCenterStyle(16);

    /** 文字スタイル：１１ポイントセンター揃え文字 */
    private JCTextStyle columnStyle = createColumnStyle(11);

    /** 罫線スタイル：太線 */
    private JCDrawStyle boldLineStyle = createBoldLineStyle();

    /** 罫線スタイル：無し */
    private JCDrawStyle nonLineStyle = createNonLineStyle();

    /** 明細用ページテーブル */
    protected JCPageTable jcPageTable = null;

    /** JCPageTable 設定data用 */
    private JCFlow jcFlow = null;

    /** 合計 */
    private BigDecimal total = BigDecimal.ZERO;

    /** 総合計 */
    private BigDecimal finalTotal = BigDecimal.ZERO;

    /**
     * Transfer date of the current run; together with the five code fields below it forms the key
     * that conditionChange compares each record against.
     */
    private Date standardSfrFuriDate = null;

    /** 振込主コード */
    private String standerdSfrHohCode = null;

    /** 委託者コード */
    private String standerdSfrFuriCbkCode = null;

    /** 依頼人銀行コード */
    private String standerdSfrFuriBnkCode = null;

    /** 依頼人支店コード */
    private String standerdSfrFuriStnCode = null;

    /** 整理番号 */
    private String standerdSfrUtkNo = null;

    /**
     * constructor
     * 
     * @param lang
     * @param isDirect
     * @throws TException
     */
    public BankTransferRequstReport(String lang, boolean isDirect) throws TException {
        // The constructor only passes both arguments unchanged to ReportLayout; all layout work
        // happens in setDocument.
        super(lang, isDirect);
    }

    /**
     * 帳票データ挿入
     * 
     * @param list
     * @throws TException
     */
    public void setDocument(List<EmpPayInfo> list) throws TException {
        // The flow writes into the inherited document, and every table in this report is printed
        // through it.
        jcFlow = new JCFlow(document);
        jcFlow.setCurrentTextStyle(currentStyle);

        // One timestamp feeds both the date and the time strings, so they match, and they are
        // printed in every page's title.
        Date date = Util.getCurrentDate();

        // 出力日付と出力時間を取得
        this.date = DateUtil.toYMDString(date);
        this.time = DateUtil.toHMSString(date);

        // 基軸通貨を通貨データから取得
        this.baseCur = list.get(0).getCmpCUR_CODE();

        // 小数点以下の桁数を決める。
        this.baseDigit = list.get(0).getCmpCurDEC_KETA();

        // colList collects the current run; it is reused across runs and cleared after each run is
        // printed.
        List<EmpPayInfo> colList = new ArrayList<EmpPayInfo>();

        boolean isChange = false;

        // The first record sets the run key, so conditionChange is false for it and it lands in
        // the first run. An empty list throws IndexOutOfBoundsException at the first list.get(0).
        setStanderdDate(list.get(0));

        for (int i = 0; i < list.size(); i++) {
            EmpPayInfo info = list.get(i);

            // 合計を集計
            BigDecimal amt = info.getSfrSFR_FURI_KIN();
            // The grand total is summed here over the whole list, separately from the per-run
            // subtotal kept in makeReport; null amounts are skipped.
            this.finalTotal = (amt == null) ? this.finalTotal : this.finalTotal.add(amt);

            // Only adjacent records are compared, so a key that comes back after a different one
            // starts a new run. Example: keys A, A, B, A give the runs [A, A], [B] and [A].
            isChange = conditionChange(info);

            if (!isChange) {
                colList.add(info);
            } else {
                // A changed key closes the previous run, which is printed before the current
                // record is added, so that run never includes this record.
                makeReport(colList);
                colList.clear();
                // Numbering restarts at 1 for each run, and the key moves to the current record so
                // that later records are compared against it.
                this.no = 1;
                setStanderdDate(info);
                colList.add(info);
            }

            // The last record closes the final run. This check comes after the if/else, so the
            // last record is already in colList whether or not it started a new run. Example: a
            // one-record list gives one run of one record.
            if (i == (list.size() - 1)) {
                makeReport(colList);
            }
        }
        // 総合計行用にリストから取得
        printFinalTotalRow(list.get(list.size() - 1));

        // Flushes the last page's detail table, which holds the last run and the grand total row;
        // earlier tables were printed by newPage.
        if (jcPageTable != null) {
            jcFlow.print(jcPageTable);
        }
    }

    /**
     * Stores the six key fields of info as the run key. The five codes pass through
     * Util.avoidNullNT just as in conditionChange, so both sides of each equals call are treated
     * alike.
     */
    private void setStanderdDate(EmpPayInfo info) {
        this.standardSfrFuriDate = info.getSfrSFR_FURI_DATE();
        this.standerdSfrHohCode = Util.avoidNullNT(info.getSfrSFR_HOH_CODE());
        this.standerdSfrFuriCbkCode = Util.avoidNullNT(info.getSfrSFR_FURI_CBK_CODE());
        this.standerdSfrFuriBnkCode = Util.avoidNullNT(info.getSfrSFR_FURI_BNK_CODE());
        this.standerdSfrFuriStnCode = Util.avoidNullNT(info.getSfrSFR_FURI_STN_CODE());
        this.standerdSfrUtkNo = Util.avoidNullNT(info.getSfrSFR_UTK_NO());
    }

    /**
     * Returns true as soon as one of the six key fields differs from the stored key, checking the
     * transfer date first and then the five codes in order; false means the record belongs to the
     * current run.
     */
    private boolean conditionChange(EmpPayInfo info) {

        // 振込指定日
        Date sfrFuriDate = info.getSfrSFR_FURI_DATE();
        // 振込主コード
        String sfrHohCode = Util.avoidNullNT(info.getSfrSFR_HOH_CODE());
        // 委託者コード
        String sfrFuriCbkCode = Util.avoidNullNT(info.getSfrSFR_FURI_CBK_CODE());
        // 依頼人銀行コード
        String sfrFuriBnkCode = Util.avoidNullNT(info.getSfrSFR_FURI_BNK_CODE());
        // 依頼人支店コード
        String sfrFuriStnCode = Util.avoidNullNT(info.getSfrSFR_FURI_STN_CODE());
        // 整理番号
        String sfrUtkNo = Util.avoidNullNT(info.getSfrSFR_UTK_NO());

        if (!standardSfrFuriDate.equals(sfrFuriDate)) {
            return true;
        }

        if (!standerdSfrHohCode.equals(sfrHohCode)) {
            return true;
        }

        if (!standerdSfrFuriCbkCode.equals(sfrFuriCbkCode)) {
            return true;
        }

        if (!standerdSfrFuriBnkCode.equals(sfrFuriBnkCode)) {
            return true;
        }

        if (!standerdSfrFuriStnCode.equals(sfrFuriStnCode)) {
            return true;
        }

        if (!standerdSfrUtkNo.equals(sfrUtkNo)) {
            return true;
        }
        
        return false;
    }

    /**
     * Prints one run: a new page headed from the run's first record, two detail rows per record,
     * then a subtotal row. The list is non-empty whenever setDocument calls this, because a record
     * is always added before a run can close.
     */
    private void makeReport(List<EmpPayInfo> list) throws TException {
        // Each run begins on a new page with its own title.
        newPage(list.get(0));

        // Each record uses rows rowNumber and rowNumber + 1, so rowNumber steps by two per record,
        // while no numbers the records within the run.
        for (EmpPayInfo info : list) {
            // ページイメージ出力
            printDetailRows(info);

            // 合計を集計
            BigDecimal amt = info.getSfrSFR_FURI_KIN();
            // Run subtotal; like the grand total, it skips null amounts.
            this.total = (amt == null) ? this.total : this.total.add(amt);

            // データ数
            rowNumber += 2;

            // 通しno.
            this.no++;
        }
        // The subtotal goes on the row after the last record. total is then reset so the next run
        // starts from zero, and rowNumber moves past the subtotal row, which is where
        // printFinalTotalRow writes if this was the last run.
        printTotalRows(list.get(0));
        this.total = BigDecimal.ZERO;
        rowNumber++;

    }

    /**
     * 新規ページ
     */
    private void newPage(EmpPayInfo info) {
        // ページテーブルがnullではなければ印刷
        if (jcPageTable != null) {
            // Flushes the filled detail table of the previous page before starting a page. On the
            // first call jcPageTable is null, so nothing is printed and rowNumber keeps its
            // initial value of 1.
            jcFlow.print(jcPageTable);
            jcFlow.newPage();
            // Row 0 of each new detail table is the header, so data restarts at row 1.
            rowNumber = 1;
        }

        // タイトルの全体構成を作成
        printTitle(info);

        // 明細部の構成を作成
        printDetailHead();
    }

    /**
     * タイトル部分
     * 
     * @param info 出力値
     */
    private void printTitle(EmpPayInfo info) {

        // タイトルの構成
        initTitleTable();

        // タイトルの出力値
        setTitleData(info);

        // The title table is printed at once. printDetailHead then replaces jcPageTable with the
        // detail table, which stays open for rows until the next newPage or the end of
        // setDocument.
        jcFlow.print(jcPageTable);
    }

    /**
     * 明細構成
     */
    private void printDetailHead() {

        // 明細部の構成
        initDetailTable();

        // 明細部の出力値
        setDetailHead();
    }

    /**
     * 明細部作成
     */
    private void initDetailTable() {
        // Eight columns with a 3.95 cm default width, overridden below. The set widths add up to
        // 28.78 cm, inside the 29.5 cm frame set in initTitleTable.
        jcPageTable = new JCPageTable(document, 8, new JCUnit.Measure(JCUnit.CM, 3.95));

        // 外枠調整
        jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0));

        // 列サイズ
        jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 0.7));
        jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 6.55));
        jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 4.95));
        jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 4.95));
        jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 1.49));
        jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 1.49));
        jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 4.95));
        jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 3.7));

        // 統合する
        jcPageTable.spanCells(0, 2, 1, 2);

        // 罫線のスタイル設定
        jcPageTable.setAllBorders(boldLineStyle);
    }

    /**
     * 明細ヘッダー出力
     */
    private void setDetailHead() {

        // セルに値を出力
        jcPageTable.printToCell(0, 0, txtCenterStyle, getWord("C00410"));
        jcPageTable.printToCell(0, 1, txtCenterStyle, getWord("C00246"));
        // Column 3 gets no header because row 0, column 2 spans two columns, so one heading covers
        // both code columns.
        jcPageTable.printToCell(0, 2, txtCenterStyle, getWord("C00952"));
        jcPageTable.printToCell(0, 4, txtCenterStyle, getWord("C01326"));
        jcPageTable.printToCell(0, 5, txtCenterStyle, getWord("C00794"));
        jcPageTable.printToCell(0, 6, txtCenterStyle, getWord("C10413"));
        jcPageTable.printToCell(0, 7, txtCenterStyle, getWord("C02471"));
    }

    /**
     * タイトル構成
     */
    private void initTitleTable() {

        // jcFrameの設定
        JCFrame frame = jcFlow.getCurrentFrame();

        // Places the current frame 0.1 cm from the left and 1.5 cm from the top, sized 29.5 by 21
        // cm. This runs for every title, so each new page's frame gets the same geometry.
        frame.setLocation(new JCUnit.Point(JCUnit.CM, 0.1, 1.5));
        frame.setSize(new JCUnit.Dimension(JCUnit.CM, 29.5, 21.0));

        // Thirteen columns. The widths below total 28.75 cm, and the last column has zero width.
        int columns = 2 * 6 + 1;

        // 列数が６の２倍＋１の表を宣言
        jcPageTable = new JCPageTable(this.document, columns, new JCUnit.Measure(JCUnit.CM, 2.75));

        // 外枠の調整、余白はせめて
        jcPageTable.setDefaultRightMargin(new JCUnit.Measure(JCUnit.CM, 0));
        jcPageTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0.015));
        jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.015));

        // 列サイズ
        jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 3));
        jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 3));
        jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 0.8));
        jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 5.2));
        jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 2.75));
        jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2.75));
        jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 2.75));
        jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 4));
        jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 1.5));
        jcPageTable.setColumnWidth(9, new JCUnit.Measure(JCUnit.CM, 0.75));
        jcPageTable.setColumnWidth(10, new JCUnit.Measure(JCUnit.CM, 0.75));
        jcPageTable.setColumnWidth(11, new JCUnit.Measure(JCUnit.CM, 1.5));
        jcPageTable.setColumnWidth(12, new JCUnit.Measure(JCUnit.CM, 0));
        // 統合する
        jcPageTable.spanCells(0, 0, 1, 2);
        // Spans take row, column, row count and column count. The title covers rows 0 to 1 and
        // columns 3 to 6. Each of rows 7 to 10 gets a label in column 0, a value spanning columns
        // 1 to 4, a label spanning columns 8 to 9 and a value spanning columns 10 to 11.
        jcPageTable.spanCells(1, 0, 1, 3);
        jcPageTable.spanCells(2, 1, 1, 2);
        jcPageTable.spanCells(3, 0, 1, 4);
        jcPageTable.spanCells(0, 3, 2, 4);
        jcPageTable.spanCells(2, 3, 1, 4);
        jcPageTable.spanCells(0, 8, 1, 4);
        jcPageTable.spanCells(1, 8, 1, 4);
        jcPageTable.spanCells(2, 7, 2, 1);
        jcPageTable.spanCells(7, 1, 1, 4);
        jcPageTable.spanCells(8, 1, 1, 4);
        jcPageTable.spanCells(9, 1, 1, 4);
        jcPageTable.spanCells(10, 1, 1, 4);
        jcPageTable.spanCells(7, 8, 1, 2);
        jcPageTable.spanCells(7, 10, 1, 2);
        jcPageTable.spanCells(8, 8, 1, 2);
        jcPageTable.spanCells(8, 10, 1, 2);
        jcPageTable.spanCells(9, 8, 1, 2);
        jcPageTable.spanCells(9, 10, 1, 2);
        jcPageTable.spanCells(10, 8, 1, 2);
        jcPageTable.spanCells(10, 10, 1, 2);

    }

    /**
     * タイトル出力
     * 
     * @param info 出力値
     */
    private void setTitleData(EmpPayInfo info) {

        // Joins the deposit-type word for the request account's type with its account number; an
        // unknown type gives an empty word, leaving a leading space.
        String bnkKozaName = getDepositItemName(info.getCbkCBK_YKN_KBN()) + " "
                + Util.avoidNullNT(info.getCbkCBK_YKN_NO());

        // head title
        this.titleStyle.setUnderlining(2);
        // titleStyle is a shared field and is set to underlining on every call, before the title
        // is printed.
        jcPageTable.printToCell(0, 3, this.titleStyle, getWord("C04242"));

        // The subheading in row 2 shows the run's transfer date in parentheses after a word label.
        jcPageTable.printToCell(2, 3, this.columnStyle, "(" + getWord("C10365") + "："
                + DateUtil.toYMDString(info.getSfrSFR_FURI_DATE()) + ")");

        jcPageTable.printToCell(0, 0, this.hdrLeftStyle, Util.avoidNullNT(info.getBnkBNK_NAME_S()));

        // Indents the branch name 0.9 cm under the bank name in the row above.
        jcPageTable.getCell(1, 0).setLeftMargin(new JCUnit.Measure(JCUnit.CM, 0.9));
        jcPageTable.printToCell(1, 0, this.hdrLeftStyle, Util.avoidNullNT(info.getBnkBNK_STN_NAME_S()));
        jcPageTable.printToCell(2, 2, this.hdrRightStyle, getWord("C02541"));
        jcPageTable.printToCell(3, 0, this.hdrLeftStyle, info.getEnvKAI_NAME());

        // Rows 7 to 10 pair a right-aligned label ending in " : " in column 0 with its value in
        // the span that starts at column 1.
        jcPageTable.printToCell(7, 0, this.hdrRightStyle, getWord("C00233") + " : ");
        jcPageTable.printToCell(8, 0, this.hdrRightStyle, getWord("C10133") + " : ");
        jcPageTable.printToCell(9, 0, this.hdrRightStyle, getWord("C00794") + " : ");
        jcPageTable.printToCell(10, 0, this.hdrRightStyle, getWord("C10393") + " : ");

        jcPageTable.printToCell(7, 1, this.hdrLeftStyle, Util.avoidNullNT(info.getHohHOH_HOH_NAME()));
        jcPageTable.printToCell(8, 1, this.hdrLeftStyle, Util.avoidNullNT(info.getCbkCBK_IRAI_NAME()));
        jcPageTable.printToCell(9, 1, this.hdrLeftStyle, bnkKozaName);
        jcPageTable.printToCell(10, 1, this.hdrLeftStyle, Util.avoidNullNT(info.getSfrSFR_UTK_NO()));

        // The right-hand block repeats the pattern, with labels in the span at column 8 and values
        // in the span at column 10.
        jcPageTable.printToCell(7, 8, this.hdrRightStyle, getWord("C01585") + " : ");
        jcPageTable.printToCell(8, 8, this.hdrRightStyle, getWord("C00902") + " : ");
        jcPageTable.printToCell(9, 8, this.hdrRightStyle, getWord("C00903") + " : ");
        jcPageTable.printToCell(10, 8, this.hdrRightStyle, getWord("C00907") + " : ");

        // The page number is the document's page count when this title is built, which happens
        // after jcFlow.newPage() for every page but the first.
        jcPageTable.printToCell(7, 10, this.hdrRightStyle, String.valueOf(this.document.getPageCount()));
        // Date and time are the same on every page, because both are taken once in setDocument.
        jcPageTable.printToCell(8, 10, this.hdrRightStyle, this.date);
        jcPageTable.printToCell(9, 10, this.hdrRightStyle, this.time);
        // The currency code comes from the first record and is shared by the whole report.
        jcPageTable.printToCell(10, 10, this.hdrRightStyle, this.baseCur);

        // Row 6 is set to 0.45 cm high.
        jcPageTable.getRow(6).setHeight(new JCUnit.Measure(JCUnit.CM, 0.45));
        // 現地通貨
        jcPageTable.printToCell(1, 8, this.columnStyle, getWord("C04243"));
        jcPageTable.getCell(3, 8).setHeight(new JCUnit.Measure(JCUnit.CM, 0.7));

        // 罫線のスタイルを設定する

        jcPageTable.setAllBorders(nonLineStyle);
        // All borders were just cleared. The bold lines below underline the branch name and
        // outline cells in rows 0 to 3 of columns 7 to 11.
        jcPageTable.getCell(1, 0).setBottomBorderStyle(boldLineStyle);
        jcPageTable.getCell(0, 8).setBottomBorderStyle(boldLineStyle);
        jcPageTable.getCell(1, 8).setBottomBorderStyle(boldLineStyle);
        jcPageTable.getCell(1, 7).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(1, 11).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(2, 11).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(3, 8).setBottomBorderStyle(boldLineStyle);
        jcPageTable.getCell(2, 7).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(3, 9).setBottomBorderStyle(boldLineStyle);
        jcPageTable.getCell(3, 9).setBottomBorderStyle(boldLineStyle);
        jcPageTable.getCell(2, 8).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(3, 8).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(3, 10).setBottomBorderStyle(boldLineStyle);
        jcPageTable.getCell(2, 10).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(3, 10).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(3, 11).setBottomBorderStyle(boldLineStyle);
        jcPageTable.getCell(2, 11).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(3, 11).setRightBorderStyle(boldLineStyle);
    }

    /**
     * 明細出力部
     * 
     * @param info 出力値
     * @throws TException
     */
    private void printDetailRows(EmpPayInfo info) throws TException {
        try {

            // Page break rule: rows count from 1 at two per record, so a page holds 14 records.
            // Example: the 14th record starts at rowNumber 27, which is below 28, and uses rows 27
            // and 28. The 15th sees rowNumber 29 and starts a new page.
            if (PAGE_MAX_ROWS <= rowNumber) {
                newPage(info);
            }

            // rowI is computed after the possible page break, so the second row follows the reset
            // rowNumber.
            int rowI = rowNumber + 1;

            BigDecimal amt = info.getSfrSFR_FURI_KIN();
            // A null amount prints blank; the totals also skip it.
            String amount = (amt == null) ? "" : setAmountFormat(amt, this.baseDigit);

            // 罫線のスタイルを設定する。
            jcPageTable.getRow(rowNumber).setBorderStyle(nonLineStyle);


            // データ出力
            jcPageTable.getCellFrame(rowNumber, 0).print(txtRightStyle, Integer.toString(no)); // no.
            // The first row holds number, employee code, bank and branch codes, account type,
            // account number, kana account name and amount in columns 0 to 7.
            jcPageTable.getCellFrame(rowNumber, 1).print(txtLeftStyle, Util.avoidNullNT(info.getSfrSFR_EMP_CODE())); // 社員コード
            jcPageTable.getCellFrame(rowNumber, 2).print(txtLeftStyle, Util.avoidNull(info.getEmpEMP_FURI_BNK_CODE())); // 振込指定先銀行コード
            jcPageTable.getCellFrame(rowNumber, 3).print(txtLeftStyle, Util.avoidNull(info.getEmpEMP_FURI_STN_CODE())); // 振込指定先支店コード
            // getDepositItemName maps the employee account type to a word; codes outside 1 to 4
            // print blank.
            jcPageTable.getCellFrame(rowNumber, 4).print(txtCenterStyle, getDepositItemName(info.getEmpEMP_KOZA_KBN())); // 口座
            jcPageTable.getCellFrame(rowNumber, 5).print(txtLeftStyle, Util.avoidNull(info.getEmpEMP_YKN_NO())); // 口座番号
            jcPageTable.getCellFrame(rowNumber, 6).print(txtLeftStyle, Util.avoidNull(info.getEmpEMP_YKN_KANA())); // 口座名(カナ)

            jcPageTable.getCellFrame(rowNumber, 7).print(txtRightStyle, amount); // 現地通貨
            // The second row fills only columns 1 to 3, with employee name, bank kana and branch
            // kana; columns 0 and 4 to 7 stay empty.
            jcPageTable.getCellFrame(rowI, 1).print(txtLeftStyle, Util.avoidNullNT(info.getEmpEMP_NAME())); // 社員名
            jcPageTable.getCellFrame(rowI, 2).print(txtLeftStyle, Util.avoidNullNT(info.getEmpbnkBNK_KANA())); // 銀行カナ
            jcPageTable.getCellFrame(rowI, 3).print(txtLeftStyle, Util.avoidNullNT(info.getEmpbnkBNK_STN_KANA())); // 支店カナ

        } catch (EndOfFrameException e) {
            // An EndOfFrameException from a cell frame is rethrown as TException with key W00112,
            // carrying the original exception.
            throw new TException("W00112", new Object[] { e });
        }
    }

    /**
     * 合計出力部
     * 
     * @param info 出力値
     * @throws TException
     */
    private void printTotalRows(EmpPayInfo info) throws TException {
        try {

            // Same break rule as the detail rows. Example: after exactly 14 records rowNumber is
            // 29, so the subtotal alone opens a new page at row 1, titled from the run's first
            // record.
            if (PAGE_MAX_ROWS <= rowNumber) {
                newPage(info);
            }

            // The label sits right-aligned in column 6 beside the amount in column 7; total is
            // never null because it starts from ZERO.
            jcPageTable.getCellFrame(rowNumber, 6).print(txtRightStyle, "<" + getWord("C00165") + ">"); // 小計
            jcPageTable.getCellFrame(rowNumber, 7).print(txtRightStyle, setAmountFormat(this.total, this.baseDigit));

        } catch (EndOfFrameException e) {
            throw new TException("W00112", new Object[] { e });
        }
    }

    /**
     * 合計出力部
     * 
     * @param info 出力値
     * @throws TException
     */
    private void printFinalTotalRow(EmpPayInfo info) throws TException {
        try {

            // If the grand total spills to a new page, that page's title is built from the last
            // record.
            if (PAGE_MAX_ROWS <= rowNumber) {
                newPage(info);
            }

            // The grand total sits one row below the last subtotal, because makeReport moves
            // rowNumber past that row.
            jcPageTable.getCellFrame(rowNumber, 6).print(txtRightStyle, "<" + getWord("C01787") + ">"); // 総合計
            jcPageTable.getCellFrame(rowNumber, 7).print(txtRightStyle, setAmountFormat(this.finalTotal, this.baseDigit));

        } catch (EndOfFrameException e) {
            throw new TException("W00112", new Object[] { e });
        }
    }

    /**
     * 預金項目名称を変換
     * 
     * @param depositKbn
     * @return
     */
    private String getDepositItemName(int depositKbn) {
        // Maps codes 1 to 4 to word keys; any other value, 0 included, returns an empty string.
        if (depositKbn == 1) {
            return getWord("C00463");
        } else if (depositKbn == 2) {
            return getWord("C00397");
        } else if (depositKbn == 3) {
            return getWord("C00045");
        } else if (depositKbn == 4) {
            return getWord("C00368");
        }
        return "";
    }

    /**
     * 金額をフォーマットし編集する
     * 
     * @param amount
     * @param curDigit
     * @return amountFormat
     */
    private String setAmountFormat(BigDecimal amount, int curDigit) {
        // Callers pass non-null amounts. The value is converted to double and formatted with
        // curDigit decimal places, the base currency's digit count.
        return NumberFormatUtil.formatNumber(amount.doubleValue(), curDigit);
    }
}
