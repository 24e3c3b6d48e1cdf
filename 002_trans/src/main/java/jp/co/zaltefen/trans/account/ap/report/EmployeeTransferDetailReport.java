/*
 * Builds a paged transfer-detail PDF layout from a list of employee payment records, with one
 * detail table per page. setDocument walks the list in order, remembers the previous record's
 * transfer date, acceptance number and employee code, and keeps running totals per employee,
 * acceptance number, transfer date and overall. A change of date or acceptance number, or reaching
 * the row limit, closes the current table through setPageBreak. setPageBreak prints that table,
 * starts a new page, prints fresh header and info tables, then creates an empty detail table.
 * writeRow and writeFiledSumRow both write at the shared rowNumber cursor into whichever detail
 * table jcPageTable holds at that moment, and subtotals come out whenever the keys change between
 * consecutive records.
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
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.EmpPayInfo;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 社員別送金明細書レイアウト
 */
public class EmployeeTransferDetailReport extends ReportLayout {

    /** 1ページ辺の行 */
    private static final int intMaxCount = 35;

    /** ページテーブル */
    private JCPageTable jcPageTable = null;

    /** スタイル */
    private JCTextStyle currentStyle = createCurrentStyle();

    /** ページ番号、ロゴ、会社名行のスタイル */
    private JCTextStyle subTitleLeftStyle = createLeftStyle(11);

    /**
     * Same size as the left style, centred; used for the transfer-date line and the inspection
     * label in the page header.
     */
    private JCTextStyle subTitleCenterStyle = createCenterStyle(11);

    private JCTextStyle subTitleRightStyle = createRightStyle(11);

    /**
     * The size-9 styles format the detail table, its header labels and the sum rows.
     */
    private JCTextStyle subLeftStyle = createLeftStyle(9);

    private JCTextStyle subCenterStyle = createCenterStyle(9);

    private JCTextStyle subRightStyle = createRightStyle(9);

    /** 太線 */
    private JCDrawStyle boldLineStyle = createBoldLineStyle();

    /** 線なし */
    private JCDrawStyle nonLineStyle = createNonLineStyle();

    /** 送金日 */
    private String transferDate = getWord("C10365");

    /** 検印 */
    private String inspection = getWord("C04243");

    /** 受付番号 */
    private String acceptanceNo = getWord("C10373");

    /** ページ */
    private String strPage = getWord("C01585");

    /** 処理日 */
    private String strProDay = getWord("C00902");

    /** 時刻 */
    private String strTime = getWord("C00903");

    /** 基準通貨 */
    private String strKeyCurr = getWord("C00907");

    /** NO */
    private String strNO = getWord("C00410");

    /** 社員名 */
    private String strEmp = getWord("C00246");

    /** 金額 */
    private String strKin = getWord("C02471");

    /** 部門 */
    private String strDep = getWord("C01280");

    /** 伝票番号 */
    private String strDen = getWord("C00605");

    /** 伝票日付 */
    private String strDenDate = getWord("C00599");

    /** 摘要 */
    private String strTek = getWord("C00569");

    /** 合計 */
    private String strTotalKin = getWord("C01899");

    /** 社員 */
    private String strKaiKin = getWord("C00246");

    /** 総合計 */
    private String strTotKin = getWord("C01787");

    /** 【 */
    private String strSmall = getWord("C01533");

    /** 】 */
    private String strBig = getWord("C01534");

    /** 送金明細書 */
    private String strTitle = getWord("C04238");

    /** システム日付 */
    private Date currentDate;

    /** 基軸通貨コード */
    private String baseCurCode;

    /** 小数点桁数 */
    private int digit;

    /** カウント用 */
    private int rowNumber = 0;

    /** 行番号 */
    private int rowNo = 1;

    /** フロー */
    private JCFlow flow = null;

    /**
     * コンストラクタ
     * 
     * @param lang lang
     * @throws TException TException
     */
    public EmployeeTransferDetailReport(String lang) throws TException {
        // Field initialisers, including the getWord label lookups and the style creation, run
        // after this super call returns.
        super(lang);
    }

    /**
     * パラメータを設定します。
     * 
     * @param list 仕訳伝票データのリスト
     * @throws TException TException
     */
    public void setDocument(List<EmpPayInfo> list) throws TException {
        // 現在処理日付、現在時刻
        currentDate = Util.getCurrentDate();

        // Every table built later is printed through this flow, so it must exist before the first
        // setPageBreak.
        flow = new JCFlow(document);

        // 送付日付、受付番号、社員名、金額
        Date sfrDate = null;
        // The previous-record keys start as null and empty so that the first record is seen as a
        // change and opens the first page. The list must hold at least one record, because the
        // currency scale and code are read from its first element.
        String utkNo = "";
        String empCode = "";
        BigDecimal empCodeKin = BigDecimal.ZERO;
        BigDecimal acceptNoKin = BigDecimal.ZERO;
        BigDecimal furiDateKin = BigDecimal.ZERO;
        BigDecimal TotalKin = BigDecimal.ZERO;

        // 小数点桁数
        digit = list.get(0).getCmpCurDEC_KETA();

        // 基軸通貨コード
        baseCurCode = list.get(0).getCmpCUR_CODE();

        // Listを回し、Row単位で書き出す。
        for (EmpPayInfo empBean : list) {
            // 受付番号、もしくは、送付別、もしくは、1ページの最大数の場合、
            if (EmployeeTransferDetailReport.intMaxCount <= rowNumber ||
                    !Util.avoidNull(sfrDate).equals(Util.avoidNull(empBean.getSfrSFR_FURI_DATE())) ||
                    !utkNo.equals(empBean.getSfrSFR_UTK_NO())) {
                // 振込日付の変化
                if (!Util.avoidNull(sfrDate).equals(Util.avoidNull(empBean.getSfrSFR_FURI_DATE())) && sfrDate != null) {
                    // 合計行の出力
                    writeFiledSumRow(empCodeKin, strSmall + strKaiKin + strTotalKin + strBig);
                    // A date change also closes the employee and acceptance groups, so all three
                    // subtotals are written, innermost first, into the table of the page being
                    // left.
                    writeFiledSumRow(acceptNoKin, strSmall + acceptanceNo + strTotalKin + strBig);

                    // 合計行の出力
                    writeFiledSumRow(furiDateKin, strSmall + transferDate + strTotalKin + strBig);
                    // Totals are reset before the current record's amount is added at the end of
                    // the loop, so the new group starts with this record; rowNo goes back to 1 so
                    // numbering restarts for the group.
                    empCodeKin = BigDecimal.ZERO;
                    acceptNoKin = BigDecimal.ZERO;
                    furiDateKin = BigDecimal.ZERO;
                    rowNo = 1;
                } else if (!utkNo.equals(empBean.getSfrSFR_UTK_NO()) && !Util.isNullOrEmpty(utkNo)) {
                    // 社員合計行の出力
                    writeFiledSumRow(empCodeKin, strSmall + strKaiKin + strTotalKin + strBig);

                    // 合計行の出力
                    writeFiledSumRow(acceptNoKin, strSmall + acceptanceNo + strTotalKin + strBig);

                    // The transfer date is unchanged here, so its running total keeps accumulating
                    // across acceptance numbers.
                    empCodeKin = BigDecimal.ZERO;
                    acceptNoKin = BigDecimal.ZERO;
                    rowNo = 1;
                }
                // The sum rows above land in the old table before it is printed here. When only
                // the row limit was reached, no subtotal is written and rowNo carries on.
                setPageBreak(empBean);
            } else {
                // On the same page and in the same group, an employee change writes only the
                // employee subtotal; the empty-string check skips the very first record.
                if (!empCode.equals(empBean.getSfrSFR_EMP_CODE()) && !Util.isNullOrEmpty(empCode)) {
                    writeFiledSumRow(empCodeKin, strSmall + strKaiKin + strTotalKin + strBig);
                    empCodeKin = BigDecimal.ZERO;

                }
            }

            // データ行の出力
            writeRow(empBean, empCode);

            // 最大数の場合、改頁
            if (EmployeeTransferDetailReport.intMaxCount <= rowNumber) {
                // Each record takes two rows, so with a limit of 35 the break comes after 18
                // records (36 rows); sum rows add one row each. Because rowNumber is reset here,
                // the check at the top of the next iteration does not break again unless a key
                // changes.
                setPageBreak(empBean);
            }

            // 前行の社員コードを保持
            empCode = empBean.getSfrSFR_EMP_CODE();

            // 前行の受付番号を保持
            utkNo = empBean.getSfrSFR_UTK_NO();

            // 前行の送付日付を保持
            sfrDate = empBean.getSfrSFR_FURI_DATE();
            // Totals are updated after the row is written and after any reset above, so each
            // amount counts toward the group it belongs to; an amount that Util.isNullOrEmpty
            // reports as empty counts as zero.
            empCodeKin = empCodeKin.add((Util.isNullOrEmpty(empBean.getSfrSFR_FURI_KIN())) ? BigDecimal.ZERO : empBean
                    .getSfrSFR_FURI_KIN());
            acceptNoKin = acceptNoKin.add((Util.isNullOrEmpty(empBean.getSfrSFR_FURI_KIN())) ? BigDecimal.ZERO : empBean
                    .getSfrSFR_FURI_KIN());
            furiDateKin = furiDateKin.add((Util.isNullOrEmpty(empBean.getSfrSFR_FURI_KIN())) ? BigDecimal.ZERO : empBean
                    .getSfrSFR_FURI_KIN());

            // The grand total is never reset.
            TotalKin = TotalKin.add((Util.isNullOrEmpty(empBean.getSfrSFR_FURI_KIN())) ? BigDecimal.ZERO : empBean
                    .getSfrSFR_FURI_KIN());

        }

        // 合計行の出力
        writeFiledSumRow(empCodeKin, strSmall + strKaiKin + strTotalKin + strBig);

        // 合計行の出力
        writeFiledSumRow(acceptNoKin, strSmall + acceptanceNo + strTotalKin + strBig);

        // 合計行の出力
        writeFiledSumRow(furiDateKin, strSmall + transferDate + strTotalKin + strBig);

        // 合計行の出力
        writeFiledSumRow(TotalKin, strSmall + strTotKin + strBig);

        // The last detail table, which holds the four closing sum rows, is printed only here.
        flow.print(jcPageTable);
    }

    /**
     * 改頁処理
     * 
     * @param empBean
     * @throws TException
     */
    @SuppressWarnings("deprecation")
    private void setPageBreak(EmpPayInfo empBean) throws TException {
        // 2ページ以後、改頁
        if (!Util.isNullOrEmpty(jcPageTable)) {
            // From the second page on, the filled detail table is printed before moving on; on the
            // first call jcPageTable has not been created yet.
            flow.print(jcPageTable);
            // Resetting rowNumber afterwards makes the next detail table start at row 0.
            flow.newPage();

            // 行数をリセット
            rowNumber = 0;
        }

        // ヘッダ行の出力
        makeHeaderTable(empBean);
        // makeHeaderTable and makeInfoTable each replace jcPageTable, so each table is printed
        // before the next one is built. The detail table left in jcPageTable afterwards is the one
        // writeRow fills.
        flow.print(jcPageTable);

        // 情報行の出力
        makeInfoTable(empBean);
        flow.print(jcPageTable);

        // 明細部分の出力
        makeDetailTable();
    }

    /**
     * 合計情報部分
     * 
     * @param codeKin
     * @param totalName
     */
    private void writeFiledSumRow(BigDecimal codeKin, String totalName) {
        // A sum row takes a single bold-bordered row, with the label in the employee column and
        // the amount in the amount column at the company currency scale, and then advances the
        // cursor by one.
        jcPageTable.getRow(rowNumber).setBorderStyle(boldLineStyle);
        jcPageTable.printToCell(rowNumber, 1, subRightStyle, totalName);
        jcPageTable.printToCell(rowNumber++, 2, subRightStyle, NumberFormatUtil.formatNumber(codeKin, digit));
    }

    /**
     * 明細行の出力（1件を２行表記に）
     * 
     * @param empBean
     * @param empCode
     */
    private void writeRow(EmpPayInfo empBean, String empCode) {

        // The first of a record's two rows has no border, so it joins the second row, whose bold
        // border closes the record.
        jcPageTable.getRow(rowNumber).setBorderStyle(nonLineStyle);
        // When the same employee continues below the top of the page, the number and code are left
        // blank; at row 0 they are always printed again so that a new page shows whose records
        // continue.
        if (empCode.equals(empBean.getSfrSFR_EMP_CODE()) && rowNumber != 0) {
            jcPageTable.printToCell(rowNumber, 0, subLeftStyle, "");
            jcPageTable.printToCell(rowNumber, 1, subLeftStyle, "");
        } else {
            // rowNo advances only for a new employee below the top row. After a group break it is
            // 1, so the first employee of the group shows 1 and the next one shows 2.
            if (!(empCode.equals(empBean.getSfrSFR_EMP_CODE())) && rowNumber != 0) {
                rowNo++;
            }
            jcPageTable.printToCell(rowNumber, 0, subRightStyle, String.valueOf(rowNo));
            jcPageTable.printToCell(rowNumber, 1, subLeftStyle, StringUtil.leftBX(empBean.getSfrSFR_EMP_CODE(), 10));
        }

        // A missing amount leaves the cell empty instead of showing zero.
        if (!Util.isNullOrEmpty(empBean.getSfrSFR_FURI_KIN())) {
            jcPageTable.printToCell(rowNumber, 2, subRightStyle,
                                           NumberFormatUtil.formatNumber(empBean.getSfrSFR_FURI_KIN(), digit));
        }
        jcPageTable.printToCell(rowNumber, 3, subLeftStyle, StringUtil.leftBX(empBean.getSfrSFR_IRAI_DEP_CODE(), 10));
        jcPageTable.printToCell(rowNumber, 4, subLeftStyle, StringUtil.leftBX(empBean.getSfrSFR_DEN_NO(), 20));
        jcPageTable.printToCell(rowNumber, 5, subCenterStyle, Util.avoidNull(DateUtil.toYMDString(empBean
                .getSfrSFR_DEN_DATE())));
        // The summary is split across both rows: this row gets it through leftBX with width 40,
        // and the second row shows the part getSecondString extracts.
        jcPageTable.printToCell(rowNumber, 6, subLeftStyle, StringUtil
                .leftBX(Util.avoidNull(empBean.getSfrSFR_TEK()), 40));

        // Move to the record's second row.
        rowNumber++;

        jcPageTable.getRow(rowNumber).setBorderStyle(boldLineStyle);
        // After the increment, the first record on a page has its second row at index 1, so this
        // mirrors the rowNumber != 0 test above. The name is repeated at the top of a page and for
        // each new employee.
        if (empCode.equals(empBean.getSfrSFR_EMP_CODE()) && rowNumber != 1) {
            jcPageTable.printToCell(rowNumber, 1, subLeftStyle, "");
        } else {
            jcPageTable.printToCell(rowNumber, 1, subLeftStyle, StringUtil.leftBX(empBean.getEmpEMP_NAME(), 40));
        }

        jcPageTable.printToCell(rowNumber, 3, subLeftStyle, StringUtil.leftBX(empBean.getBmnDEP_NAME(), 40));
        jcPageTable.printToCell(rowNumber, 6, subLeftStyle, getSecondString(empBean.getSfrSFR_TEK()));
        // The cursor now sits on the next free row, two past where the record started.
        rowNumber++;
    }

    /**
     * 文字列の41～80バイト目に当たる部分を返します。
     * 
     * @param strSrc 対象文字列
     * @return 2行目の文字列
     */
    public String getSecondString(String strSrc) {

        // A null or empty summary has no second line.
        if (strSrc == null || "".equals(strSrc)) {
            return "";
        }
        int intKeta = 40;
        // 入力スペースと指定サイズを比較
        int bytCnt = strSrc.getBytes().length;
        // getBytes uses the platform default charset, so the byte counts and the split point
        // depend on it; text of 40 bytes or fewer fits wholly on the first line.
        if (intKeta >= bytCnt) {
            return "";
        } else {
            StringBuffer apendSb = new StringBuffer();
            int intCnt = 0;
            // Characters are kept while their cumulative byte count is above 40 and at most 80.
            // Example: 50 ASCII characters reach counts 41 to 50 at characters 41 to 50, so those
            // 10 are returned. A multi-byte character whose count jumps across 40 is included,
            // while one that crosses 80 triggers the break and is dropped.
            for (int i = 0; i < strSrc.length(); i++) {
                // 一文字ずつ読み込む
                String strBuf = strSrc.substring(i, i + 1);
                // バイト数の加算
                intCnt += strBuf.getBytes().length;
                // ８０を越えたら、抜ける
                if (80 < intCnt) {
                    break;
                }
                if (intKeta < intCnt) {
                    apendSb.append(strBuf);
                }
            }
            return apendSb.toString();
        }
    }

    /**
     * 明細テーブルを作成します。
     * 
     * @throws TException TException
     */
    private void makeDetailTable() throws TException {

        try {
            // 明細テーブルの作成
            jcPageTable = new JCPageTable(document, 7, new JCUnit.Measure(JCUnit.CM, 4.5));
            jcPageTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0.015));
            jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.015));
            jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 0.75));
            jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 6.5));
            jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 3.6));
            jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 6.5));
            jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 3.4));
            jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 1.8));
            jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 6.7));
            JCPageTable header = jcPageTable.createHeaders();
            header.getCellFrame(0, 0).print(subCenterStyle, strNO);
            header.getCellFrame(0, 1).print(subCenterStyle, strEmp);
            header.getCellFrame(0, 2).print(subCenterStyle, strKin);
            header.getCellFrame(0, 3).print(subCenterStyle, strDep);
            header.getCellFrame(0, 4).print(subCenterStyle, strDen);
            header.getCellFrame(0, 5).print(subCenterStyle, strDenDate);
            header.getCellFrame(0, 6).print(subCenterStyle, strTek);
            // Every border starts bold; writeRow and writeFiledSumRow then set the style of each
            // row they fill.
            jcPageTable.setAllBorders(boldLineStyle);
        } catch (EndOfFrameException e) {
            // An EndOfFrameException from printing a header cell is rethrown as a TException with
            // code W00112 that carries the original exception.
            throw new TException("W00112", new Object[] { e });
        }
    }

    /**
     * 送金明細書　ヘッダ
     * 
     * @param empBean
     */
    private void makeHeaderTable(EmpPayInfo empBean) {
        // 明細フレーム
        JCFrame frame = flow.getCurrentFrame();
        // The current frame of the new page is placed and sized before any table is printed into
        // it.
        frame.setLocation(new JCUnit.Point(JCUnit.CM, 0.1, 1.5));
        frame.setSize(new JCUnit.Dimension(JCUnit.CM, 29.5, 23));

        // The seven-column page header; column 6 has zero width.
        jcPageTable = new JCPageTable(document, 7, new JCUnit.Measure(JCUnit.CM, 4.5));
        jcPageTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0));
        jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0));
        jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 9.76));
        jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 9.81));
        jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 5.28));
        jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 1.5));
        jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 1.5));
        jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 1.5));
        jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 0));
        // タイトル列のセルを結合

        jcPageTable.spanCells(0, 1, 2, 1);
        jcPageTable.setAlignment(4);

        // 行ごとの余白指定
        jcPageTable.getRow(1).setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0.06));
        jcPageTable.getRow(1).setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.06));

        jcPageTable.getRow(2).setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.16));
        jcPageTable.getRow(3).setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.16));

        // Borders are cleared first, and bold edges are then set on cells in columns 2 to 5 of
        // rows 0 to 3, which frame the area whose row 1 carries the inspection label.
        jcPageTable.setAllBorders(nonLineStyle);

        jcPageTable.getCell(0, 3).setBottomBorderStyle(boldLineStyle);
        jcPageTable.getCell(0, 4).setBottomBorderStyle(boldLineStyle);
        jcPageTable.getCell(0, 5).setBottomBorderStyle(boldLineStyle);

        jcPageTable.getCell(1, 2).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(1, 5).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(1, 3).setBottomBorderStyle(boldLineStyle);
        jcPageTable.getCell(1, 4).setBottomBorderStyle(boldLineStyle);
        jcPageTable.getCell(1, 5).setBottomBorderStyle(boldLineStyle);

        jcPageTable.getCell(2, 2).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(2, 3).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(2, 4).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(2, 5).setRightBorderStyle(boldLineStyle);

        jcPageTable.getCell(3, 2).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(3, 3).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(3, 4).setRightBorderStyle(boldLineStyle);
        jcPageTable.getCell(3, 5).setRightBorderStyle(boldLineStyle);

        jcPageTable.getCell(3, 3).setBottomBorderStyle(boldLineStyle);
        jcPageTable.getCell(3, 4).setBottomBorderStyle(boldLineStyle);
        jcPageTable.getCell(3, 5).setBottomBorderStyle(boldLineStyle);
        // 上のスペース
        jcPageTable.getRow(4).setHeight(new JCUnit.Measure(JCUnit.CM, 0));
        jcPageTable.printToCell(4, 0, subTitleLeftStyle, "");

        // タイトル（送金明細書）を出力
        jcPageTable.printToCell(1, 1, currentStyle, strTitle);

        jcPageTable.printToCell(2, 0, subTitleLeftStyle, "");

        // 会社名を出力
        jcPageTable.printToCell(3, 0, subTitleLeftStyle, StringUtil.leftBX(empBean.getEnvKAI_NAME(), 40));

        // The header shows the transfer date of the record that opened the page. Since a date
        // change always forces a break, each page covers a single date.
        jcPageTable.printToCell(3, 1, subTitleCenterStyle, "（" + transferDate + " "
                + DateUtil.toYMDString(empBean.getSfrSFR_FURI_DATE()) + "）");
        // 検印
        jcPageTable.printToCell(1, 4, subTitleCenterStyle, inspection);
    }

    /**
     * 情報テーブル
     * 
     * @param empBean
     */
    private void makeInfoTable(EmpPayInfo empBean) {
        // The nine-column info table holds the acceptance number on the left, and the page number,
        // processing date, time and base currency on the right.
        jcPageTable = new JCPageTable(document, 9, new JCUnit.Measure(JCUnit.CM, 3.5));
        jcPageTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0));
        jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0));
        jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 3));
        jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 9.7));
        jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 1.23));
        jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 2.22));
        jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 1.95));
        jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2.85));
        jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 1.74));
        jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 4.5));
        jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 2.2));
        jcPageTable.setAlignment(4);

        jcPageTable.spanCells(4, 0, 1, 2);
        jcPageTable.setAllBorders(nonLineStyle);

        // 受付番号
        jcPageTable.printToCell(4, 0, subTitleLeftStyle, acceptanceNo + "：" + empBean.getSfrSFR_UTK_NO());
        jcPageTable.printToCell(1, 7, subTitleRightStyle, strPage + " ： ");
        // The number shown is the document's page count at the moment this page's info table is
        // built.
        jcPageTable.printToCell(1, 8, subTitleRightStyle, String.valueOf(document.getPageCount()));
        jcPageTable.printToCell(2, 7, subTitleRightStyle, strProDay + " ： ");
        // システム日付
        jcPageTable.printToCell(2, 8, subTitleRightStyle, DateUtil.toYMDString(currentDate));
        jcPageTable.printToCell(3, 7, subTitleRightStyle, strTime + " ： ");
        jcPageTable.printToCell(3, 8, subTitleRightStyle, DateUtil.toHMSString(currentDate));

        jcPageTable.printToCell(4, 7, subTitleRightStyle, strKeyCurr + " ： ");
        // The currency code comes from the list's first record and is shown on every page.
        jcPageTable.printToCell(4, 8, subTitleRightStyle, baseCurCode);

    }
}
