/*
 * Builds an Excel workbook from the OW0220.xls template with two sheets of loan figures: the first
 * sheet takes the lease lists and the second the non-lease lists, each split into a USD block and
 * a JPY block. For each record it shows commitment, outstanding and undrawn amounts, plus loans,
 * repayments and running balances for a first and a second part of each year. The setters must run
 * before createReport. createReport loads the template, builds border and number styles, writes
 * the headers and adds year columns, then appends three-row blocks starting at row 24 by copying
 * template model rows and filling them. The row writers add into shared total fields that
 * writeTotalRow prints and resets, so each currency's detail rows must come before its subtotal.
 * The written rows are then moved up to row 5 and the rest blanked, and getBinary removes sheets
 * whose counters show no rows before serializing.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.co.zaltefen.trans.common.report.ExcelReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.Region;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

/**
 * 借入金残高推移一覧表(Excel)
 */
public class LoansPayableBalanceListReport extends ExcelReportLayout {

    /** USD指定 */
    protected static final String USD = Currency.getInstance(Locale.US).getCurrencyCode();

    /** JPY指定 */
    protected static final String JPY = Currency.getInstance(Locale.JAPAN).getCurrencyCode();

    /** USD通貨の記号 */
    protected static final String strUsd = "$";

    /** JPY通貨の記号 */
    protected static final String strJpy = Character.toString('\u00A5');

    /**
     * Starts as an empty workbook; createReport replaces it with the template workbook, and every
     * style, data format and sheet edit after that goes through this field, so styles must be
     * created only after that replacement.
     */
    protected HSSFWorkbook wb = new HSSFWorkbook();

    /**
     * Seventeen styles with the USD number format that differ only in borders: indices 0-11 style
     * the detail and subtotal model rows, and 12-16 carry a medium bottom edge for the closing row
     * of the sheet's last block.
     */
    protected HSSFCellStyle[] usdCellStyle = new HSSFCellStyle[17];

    /**
     * Same seventeen border layouts as usdCellStyle, index for index, but with the JPY number
     * format.
     */
    protected HSSFCellStyle[] jpyCellStyle = new HSSFCellStyle[17];

    /**
     * Border-only styles for the text columns 0-11 of template row 13 when that row closes the
     * sheet: index 0 adds a medium left edge for column 0, and index 1 is used for columns 1-11.
     */
    private HSSFCellStyle[] lastRowCellStyle = new HSSFCellStyle[2];

    /**
     * Right-aligned style for the update stamp in the last column of row 0.
     */
    private HSSFCellStyle styleTitleRight;

    /** 開始年度 */
    protected String beginYear = "";

    /** 終了年度 */
    protected String endYear = "";

    /** 開始月度日付 */
    protected Date beginDate;

    /** 帳票出力区分(01:案件毎,それ以外:貸主毎) */
    protected String outputKbn = "";

    /** 対象リース物件のステータス */
    protected String status = "";

    /** 年数 */
    protected int yearCount = 0;

    /** 開始月 */
    protected int beginMonth = 0;

    /** USDの小数点以下桁数 */
    protected int usdDigit = 0;

    /** JPYの小数点以下桁数 */
    protected int jpyDigit = 0;

    /** タイトル */
    protected String strTitle = getWord("C02713");

    /** リース */
    protected String strLease = getWord("C01415");

    /** 非リース */
    protected String strNotlease = getWord("C00007");

    /** 年 */
    protected String strYear = getWord("C01940");

    /** 記号 */
    protected String strKigo = getWord("C01333");

    /** リース状態 */
    protected String strStatus = getWord("C01472");

    /** 契約 */
    protected String strContract = getWord("C01364");

    /** 試算 */
    protected String strSimulation = getWord("C01470");

    /** 更新 */
    protected String strUpdate = getWord("C00169");

    /** ローンＮｏ */
    protected String strLoanNo = getWord("C00923");

    /** 会社コード */
    protected String strCompanyCode = getWord("C02718");

    /** 会社名 */
    protected String strCompany = getWord("C01436");

    /** 船名 */
    protected String strVessel = getWord("C01479");

    /** 代理店コード */
    private String strAgentCode = getWord("C02719");

    /** 代理店 */
    private String strAgent = getWord("C02720");

    /** 建造契約時期 */
    protected String strBuildingDate = getWord("C02721");

    /** 資金契約時期 */
    protected String strContractDate = getWord("C02722");

    /** 最終借入 */
    protected String strLastLoan = getWord("C02723");

    /** 最終残高 */
    protected String strLastRemain = getWord("C02724");

    /** 金利 */
    protected String strInterestRate = getWord("C02725");

    /** ＢＡＬＬＯＯＮ */
    protected String strBalloon = getWord("C02726");

    /** 通貨条項 */
    protected String strCurrencyClause = getWord("C02727");

    /** コミットメント */
    protected String strCommitment = getWord("C02732");

    /** 金額 */
    protected String strAmount = getWord("C02608");

    /** 残高 */
    protected String strOutstanding = getWord("C02733");

    /** 在  高 */
    protected String strBalanceOn = getWord("C02734");

    /** 未  引 */
    protected String strUndrawn = getWord("C02735");

    /** 融資金額 */
    protected String strAmountOn = getWord("C02736");

    /** ＴＯＴＡＬ */
    protected String strTotal = getWord("C00165");

    /** 複数通貨 */
    protected String strMulti = getWord("C02767");

    /** LIBOR */
    protected String strLIBOR = getWord("C02764");

    /** TIBOR */
    protected String strTIBOR = getWord("C02765");

    /** LTPR */
    protected String strLTPR = getWord("C02766");

    /** 開始月ごとの前半・後半の月範囲見出し */
    protected String[][] strMonth = { { getWord("C02737") + "-" + getWord("C02742"),
            getWord("C02743") + "-" + getWord("C02748") },
            { getWord("C02738") + "-" + getWord("C02743"), getWord("C02744") + "-" + getWord("C02737") },
            { getWord("C02739") + "-" + getWord("C02744"), getWord("C02745") + "-" + getWord("C02738") },
            { getWord("C02740") + "-" + getWord("C02745"), getWord("C02746") + "-" + getWord("C02739") },
            { getWord("C02741") + "-" + getWord("C02746"), getWord("C02747") + "-" + getWord("C02740") },
            { getWord("C02742") + "-" + getWord("C02747"), getWord("C02748") + "-" + getWord("C02741") },
            { getWord("C02743") + "-" + getWord("C02748"), getWord("C02737") + "-" + getWord("C02742") },
            { getWord("C02744") + "-" + getWord("C02737"), getWord("C02738") + "-" + getWord("C02743") },
            { getWord("C02745") + "-" + getWord("C02738"), getWord("C02739") + "-" + getWord("C02744") },
            { getWord("C02746") + "-" + getWord("C02739"), getWord("C02740") + "-" + getWord("C02745") },
            { getWord("C02747") + "-" + getWord("C02740"), getWord("C02741") + "-" + getWord("C02746") },
            { getWord("C02748") + "-" + getWord("C02741"), getWord("C02742") + "-" + getWord("C02747") } };

    /** タイトル文字列 */
    protected String titleName = "";

    /** リース状態文字列 */
    protected String titleStatus = "";

    /** 更新文字列 */
    protected String titleUpdate = "";

    /** 開始日前日 */
    protected String previousDate = "";

    /** 最大列数 */
    protected int colnummax = 0;

    /** リース出力の最大行数 */
    protected int rownummaxLease = 0;

    /** 非リース出力の最大行数 */
    protected int rownummaxNotlease = 0;

    /** コミットメント合計 */
    protected double totalCommitment = 0.0;

    /** 残高合計 */
    private double totalOutstanding = 0.0;

    /** 未引合計 */
    private double totalUndrawn = 0.0;

    /** 項目合計(コミットメント/残高/未引を除く) */
    protected double[][] totalTerm = null;

    /**
     * コンストラクタ
     * 
     * @param lang 言語
     */
    public LoansPayableBalanceListReport(String lang) {
        // Java runs the field initializers, including every getWord lookup, right after this call
        // returns, so the labels are resolved with whatever state the superclass constructor has
        // set up.
        super(lang);
    }

    /**
     * レポート作成
     * 
     * @param leaseUsdData リースデータ(USD)
     * @param leaseJpyData リースデータ(JPY)
     * @param notleaseUsdData 非リースデータ(USD)
     * @param notleaseJpyData 非リースデータ(JPY)
     * @throws IOException
     * @throws ParseException
     */
    public void createReport(List<Map<String, Object>> leaseUsdData, List<Map<String, Object>> leaseJpyData,
            List<Map<String, Object>> notleaseUsdData, List<Map<String, Object>> notleaseJpyData) throws IOException,
            ParseException {

        // テンプレートの読み込み
        InputStream stream = ResourceUtil.getResourceAsStream(LoansPayableBalanceListReport.class, "OW0220.xls");
        // Parses the template stream as an HSSF file system. Sheets 0 and 1 and the model rows
        // 8-22 used below come from this template, so getRow and getCell later return null for any
        // row or cell it lacks.
        POIFSFileSystem fs = new POIFSFileSystem(stream);
        // From here on wb is the template workbook; the styles below are created on it, which is
        // why they are built after this line.
        wb = new HSSFWorkbook(fs);

        // Sheet 0 receives the lease lists and sheet 1 the non-lease lists; getBinary depends on
        // this index order when it drops empty sheets.
        wb.setSheetName(0, strTitle + "(" + strLease + ")");
        wb.setSheetName(1, strTitle + "(" + strLease + strNotlease + ")");

        // 右寄せスタイル
        styleTitleRight = wb.createCellStyle();
        // Used only for the update stamp that createSheetLayout places at the right edge of row 0.
        styleTitleRight.setAlignment(HSSFCellStyle.ALIGN_RIGHT);

        // ================================================
        // 罫線スタイル作成
        // ================================================
        short none = HSSFCellStyle.BORDER_NONE;
        // These POI border codes are passed straight to setBorderTop and the other border setters.
        short thin = HSSFCellStyle.BORDER_THIN;
        short medium = HSSFCellStyle.BORDER_MEDIUM;
        short dotted = HSSFCellStyle.BORDER_DOTTED;

        // USD明細行の書式
        usdCellStyle[0] = setUsdCellStyle(none, none, thin, thin);
        // The arguments are top, bottom, left, right. Within indices 0-11, entries 3-5 have a
        // medium left edge for the first column of a year block, and entries 2 and 9-11 have a
        // medium right edge. The dotted edge lies between the second and third rows of a three-row
        // group; for example, index 5 (dotted top, thin bottom, medium left) styles row 10, column
        // 14.
        usdCellStyle[1] = setUsdCellStyle(none, thin, thin, thin);
        usdCellStyle[2] = setUsdCellStyle(none, thin, thin, medium);
        usdCellStyle[3] = setUsdCellStyle(thin, none, medium, thin);
        usdCellStyle[4] = setUsdCellStyle(none, dotted, medium, thin);
        usdCellStyle[5] = setUsdCellStyle(dotted, thin, medium, thin);
        usdCellStyle[6] = setUsdCellStyle(thin, none, thin, thin);
        usdCellStyle[7] = setUsdCellStyle(none, dotted, thin, thin);
        usdCellStyle[8] = setUsdCellStyle(dotted, thin, thin, thin);
        usdCellStyle[9] = setUsdCellStyle(thin, none, thin, medium);
        usdCellStyle[10] = setUsdCellStyle(none, dotted, thin, medium);
        usdCellStyle[11] = setUsdCellStyle(dotted, thin, thin, medium);
        // USD最終行の書式
        usdCellStyle[12] = setUsdCellStyle(none, medium, thin, thin);
        // Closing-row variants: all five have a medium bottom edge. They are applied to row 13
        // when no JPY block follows on the sheet, and to row 22 in every case.
        usdCellStyle[13] = setUsdCellStyle(none, medium, thin, medium);
        usdCellStyle[14] = setUsdCellStyle(dotted, medium, medium, thin);
        usdCellStyle[15] = setUsdCellStyle(dotted, medium, thin, thin);
        usdCellStyle[16] = setUsdCellStyle(dotted, medium, thin, medium);
        // JPY明細行の書式
        jpyCellStyle[0] = setJpyCellStyle(none, none, thin, thin);
        // Same border pattern as the USD array, so createCellStyle picks the same index for
        // matching USD and JPY cells.
        jpyCellStyle[1] = setJpyCellStyle(none, thin, thin, thin);
        jpyCellStyle[2] = setJpyCellStyle(none, thin, thin, medium);
        jpyCellStyle[3] = setJpyCellStyle(thin, none, medium, thin);
        jpyCellStyle[4] = setJpyCellStyle(none, dotted, medium, thin);
        jpyCellStyle[5] = setJpyCellStyle(dotted, thin, medium, thin);
        jpyCellStyle[6] = setJpyCellStyle(thin, none, thin, thin);
        jpyCellStyle[7] = setJpyCellStyle(none, dotted, thin, thin);
        jpyCellStyle[8] = setJpyCellStyle(dotted, thin, thin, thin);
        jpyCellStyle[9] = setJpyCellStyle(thin, none, thin, medium);
        jpyCellStyle[10] = setJpyCellStyle(none, dotted, thin, medium);
        jpyCellStyle[11] = setJpyCellStyle(dotted, thin, thin, medium);
        // JPY最終行の書式
        jpyCellStyle[12] = setJpyCellStyle(none, medium, thin, thin);
        jpyCellStyle[13] = setJpyCellStyle(none, medium, thin, medium);
        jpyCellStyle[14] = setJpyCellStyle(dotted, medium, medium, thin);
        jpyCellStyle[15] = setJpyCellStyle(dotted, medium, thin, thin);
        jpyCellStyle[16] = setJpyCellStyle(dotted, medium, thin, medium);

        // USDブロック最終行(文字列列)の罫線スタイル
        lastRowCellStyle[0] = setLastRowCellStyle(none, medium, medium, thin);
        // Applied only when createCellStyle is called with usdLastRowFlg true.
        lastRowCellStyle[1] = setLastRowCellStyle(none, medium, thin, thin);

        // タイトル文字列作成
        titleName = strTitle + "(" + beginYear + strYear + strKigo + endYear + strYear + ")";

        // リース状態文字列作成
        titleStatus = strStatus + "：";
        // Status "01" shows the contract label and "02" the simulation label. Any other value,
        // including the initial empty string, shows both labels separated by a space.
        if ("01".equals(status)) {
            titleStatus += strContract;
        } else if ("02".equals(status)) {
            titleStatus += strSimulation;
        } else {
            // 「契約 試算」と表示
            titleStatus += (strContract + " " + strSimulation);
        }

        // 更新文字列作成
        titleUpdate = strUpdate + "：" + DateUtil.toYMDHMString(Util.getCurrentDate());

        // 開始日前日の文字列作成
        previousDate = DateUtil.toYMDString(DateUtil.addDay(beginDate, -1));

        // リースのシートセット
        HSSFSheet leaseSheet = wb.getSheetAt(0);
        // The name is passed on because copyRows, copyCols and removeRows look sheets up by name
        // in wb.
        String leaseSheetName = wb.getSheetName(0);
        // JPYデータが無い場合、USDブロック最終行の罫線を変更する
        boolean usdLastRowFlg = false;
        // When this sheet has no JPY rows, USD subtotal row 13 is the sheet's last printed row.
        // createCellStyle therefore gives it the medium bottom edge that row 22 otherwise carries.
        if (leaseJpyData.size() == 0) {
            usdLastRowFlg = true;
        }
        // The layout must come before the data loops. Detail and subtotal blocks are copies of
        // template rows 8-22, so their styles and the extra year columns have to be in place
        // before anything is copied.
        createSheetLayout(leaseSheet, leaseSheetName, usdLastRowFlg);

        // 非リースのシートセット
        HSSFSheet notleaseSheet = wb.getSheetAt(1);
        String notleaseSheetName = wb.getSheetName(1);
        // JPYデータが無い場合、USDブロック最終行の罫線を変更する
        usdLastRowFlg = false;
        if (notleaseJpyData.size() == 0) {
            usdLastRowFlg = true;
        }
        createSheetLayout(notleaseSheet, notleaseSheetName, usdLastRowFlg);

        // 列数
        colnummax = 16 + 3 * yearCount;
        // リースの行数
        rownummaxLease = 24;
        // 非リースの行数
        rownummaxNotlease = 24;

        // Holds one row per year block (0..yearCount) and nine sums per year, in the order
        // first/second/total loan, first/second/total repayment, first/second/year-end balance,
        // matching the three output rows. yearCount must be set before this point.
        totalTerm = new double[yearCount + 1][9];

        // Both branches write the same sequence and differ only in the row writer. Each record,
        // subtotal and separator takes three rows. With two lease USD records and one lease JPY
        // record, rows 24-29 hold the USD details, 30-32 the USD subtotal, 33-35 the separator,
        // 36-38 the JPY record and 39-41 the JPY subtotal, so rownummaxLease ends at 42.
        if ("01".equals(outputKbn)) {
            // リース USD
            for (int i = 0; i < leaseUsdData.size(); i++) {
                // Template rows 8-10 are the USD detail model; the writer returns the next free
                // row.
                rownummaxLease = writeAnkenRow(leaseSheet, leaseSheetName, rownummaxLease, leaseUsdData.get(i), 8);
            }
            // 項目合計値（リースUSD）を出力する
            if (leaseUsdData.size() > 0) {
                // Written only for a non-empty list. It also resets the running totals, so the JPY
                // block below starts from zero.
                rownummaxLease = writeTotalRow(leaseSheet, leaseSheetName, rownummaxLease, 11);
            }
            // USDとJPYの間に区切り行を挿入する
            if (leaseUsdData.size() > 0 && leaseJpyData.size() > 0) {
                // Template rows 14-16 are copied as a three-row gap only when both currencies have
                // rows, so a sheet with one currency gets no separator.
                this.copyRows(wb, leaseSheetName, leaseSheetName, 14, 16, rownummaxLease, colnummax);
                rownummaxLease += 3;
            }

            // リース JPY
            for (int i = 0; i < leaseJpyData.size(); i++) {
                // Template rows 17-19 are the JPY detail model and carry the JPY number styles.
                rownummaxLease = writeAnkenRow(leaseSheet, leaseSheetName, rownummaxLease, leaseJpyData.get(i), 17);
            }
            // 項目合計値（リースJPY）を出力する
            if (leaseJpyData.size() > 0) {
                // Template rows 20-22 hold the JPY subtotal model.
                rownummaxLease = writeTotalRow(leaseSheet, leaseSheetName, rownummaxLease, 20);
            }

            // 非リース USD
            for (int i = 0; i < notleaseUsdData.size(); i++) {
                // The non-lease lists go to the second sheet with their own row counter and the
                // same model rows.
                rownummaxNotlease = writeAnkenRow(notleaseSheet, notleaseSheetName, rownummaxNotlease,
                        notleaseUsdData.get(i), 8);
            }
            // 項目合計値（非リースUSD）を出力する
            if (notleaseUsdData.size() > 0) {
                rownummaxNotlease = writeTotalRow(notleaseSheet, notleaseSheetName, rownummaxNotlease, 11);
            }
            // USDとJPYの間に区切り行を挿入する
            if (notleaseUsdData.size() > 0 && notleaseJpyData.size() > 0) {
                this.copyRows(wb, notleaseSheetName, notleaseSheetName, 14, 16, rownummaxNotlease, colnummax);
                rownummaxNotlease += 3;
            }

            // 非リース JPY
            for (int i = 0; i < notleaseJpyData.size(); i++) {
                rownummaxNotlease = writeAnkenRow(notleaseSheet, notleaseSheetName, rownummaxNotlease,
                        notleaseJpyData.get(i), 17);
            }
            // 項目合計値（非リースJPY）を出力する
            if (notleaseJpyData.size() > 0) {
                rownummaxNotlease = writeTotalRow(notleaseSheet, notleaseSheetName, rownummaxNotlease, 20);
            }

        } else {

            // リース USD
            for (int i = 0; i < leaseUsdData.size(); i++) {
                // Per-lender branch: writeLenderRow fills fewer text columns but keeps the
                // three-row shape, so the row arithmetic is the same.
                rownummaxLease = writeLenderRow(leaseSheet, leaseSheetName, rownummaxLease, leaseUsdData.get(i), 8);
            }
            // 項目合計値（リースUSD）を出力する
            if (leaseUsdData.size() > 0) {
                rownummaxLease = writeTotalRow(leaseSheet, leaseSheetName, rownummaxLease, 11);
            }
            // USDとJPYの間に区切り行を挿入する
            if (leaseUsdData.size() > 0 && leaseJpyData.size() > 0) {
                this.copyRows(wb, leaseSheetName, leaseSheetName, 14, 16, rownummaxLease, colnummax);
                rownummaxLease += 3;
            }

            // リース JPY
            for (int i = 0; i < leaseJpyData.size(); i++) {
                rownummaxLease = writeLenderRow(leaseSheet, leaseSheetName, rownummaxLease, leaseJpyData.get(i), 17);
            }
            // 項目合計値（リースJPY）を出力する
            if (leaseJpyData.size() > 0) {
                rownummaxLease = writeTotalRow(leaseSheet, leaseSheetName, rownummaxLease, 20);
            }

            // 非リース USD
            for (int i = 0; i < notleaseUsdData.size(); i++) {
                rownummaxNotlease = writeLenderRow(notleaseSheet, notleaseSheetName, rownummaxNotlease,
                        notleaseUsdData.get(i), 8);
            }
            // 項目合計値（非リースUSD）を出力する
            if (notleaseUsdData.size() > 0) {
                rownummaxNotlease = writeTotalRow(notleaseSheet, notleaseSheetName, rownummaxNotlease, 11);
            }
            // USDとJPYの間に区切り行を挿入する
            if (notleaseUsdData.size() > 0 && notleaseJpyData.size() > 0) {
                this.copyRows(wb, notleaseSheetName, notleaseSheetName, 14, 16, rownummaxNotlease, colnummax);
                rownummaxNotlease += 3;
            }

            // 非リース JPY
            for (int i = 0; i < notleaseJpyData.size(); i++) {
                rownummaxNotlease = writeLenderRow(notleaseSheet, notleaseSheetName, rownummaxNotlease,
                        notleaseJpyData.get(i), 17);
            }
            // 項目合計値（非リースJPY）を出力する
            if (notleaseJpyData.size() > 0) {
                rownummaxNotlease = writeTotalRow(notleaseSheet, notleaseSheetName, rownummaxNotlease, 20);
            }

        }
        // 出力行を5行目以降へ移し、残りの行を空白にする（リース）
        copyRows(wb, leaseSheetName, leaseSheetName, 24, rownummaxLease - 1, 5, colnummax);
        // Output began at row 24, and the copy above moves it up 19 rows to start at row 5. The
        // copy reads rows in ascending order and writes 19 rows higher, so each source row is read
        // before anything can overwrite it. This call then blanks everything from the first row
        // after the moved block to the old end. With rownummaxLease 42, rows 24-41 move to 5-22
        // and rows 23-41 are blanked. With no data (24), the copy does nothing and rows 5-23 are
        // blanked.
        removeRows(wb, leaseSheetName, rownummaxLease - 19, rownummaxLease - 1);

        // 出力行を5行目以降へ移し、残りの行を空白にする（非リース）
        copyRows(wb, notleaseSheetName, notleaseSheetName, 24, rownummaxNotlease - 1, 5, colnummax);
        // Same shift and clearing for the second sheet, using its own counter.
        removeRows(wb, notleaseSheetName, rownummaxNotlease - 19, rownummaxNotlease - 1);

    }

    /**
     * バイナリデータ取得
     * 
     * @return バイナリデータ
     * @throws IOException
     */
    public byte[] getBinary() throws IOException {

        // 空のシートは削除する
        if (rownummaxLease <= 24) {
            // A counter still at 24 means no row was written to the lease sheet. After it is
            // removed, the former non-lease sheet sits at index 0 and is marked selected.
            wb.removeSheetAt(0);
            wb.getSheetAt(0).setSelected(true);
        }

        // The check on the sheet count means a sheet is removed here only while another one
        // remains, so the workbook keeps at least one sheet.
        if (rownummaxNotlease <= 24 && wb.getNumberOfSheets() > 1) {
            wb.removeSheetAt(1);
        }
        // Must run after createReport, because the row counters checked above are set only there.
        return super.getBinary(wb);
    }

    /**
     * セルスタイルセット
     * 
     * @param top 上枠線
     * @param bottom　下枠線
     * @param left 左枠線
     * @param right　右枠線
     * @return セルスタイル
     */
    protected HSSFCellStyle setUsdCellStyle(short top, short bottom, short left, short right) {

        // The format depends on usdDigit at call time, so setUsdDigit must be called before
        // createReport builds the styles.
        String str = "";
        String strR = "";
        // usdDigit 2 makes str ".00"; zero or a negative count leaves str empty, giving whole
        // numbers.
        if (usdDigit > 0) {
            str = ".";
            for (int i = 1; i <= usdDigit; i++) {
                str += "0";
            }
        }
        // Two format sections separated by ';': positive values, then negative values in
        // parentheses without a minus sign. With usdDigit 2 the text is
        // $###,###,###,###,##0.00;($###,###,###,###,##0.00).
        strR = strUsd + "###,###,###,###,##0" + str + ";(" + strUsd + "###,###,###,###,##0" + str + ")";
        // Data formats and cell styles belong to wb, and each call adds one more style to the
        // workbook.
        HSSFDataFormat format = wb.createDataFormat();
        HSSFCellStyle cellStyle = wb.createCellStyle();
        cellStyle.setDataFormat(format.getFormat(strR));
        cellStyle.setBorderTop(top);
        cellStyle.setBorderBottom(bottom);
        cellStyle.setBorderLeft(left);
        cellStyle.setBorderRight(right);

        return cellStyle;
    }

    /**
     * セルスタイルセット
     * 
     * @param top 上枠線
     * @param bottom　下枠線
     * @param left 左枠線
     * @param right　右枠線
     * @return セルスタイル
     */
    protected HSSFCellStyle setJpyCellStyle(short top, short bottom, short left, short right) {

        // Same construction as setUsdCellStyle, driven by jpyDigit instead of usdDigit.
        String str = "";
        String strR = "";
        if (jpyDigit > 0) {
            str = ".";
            for (int i = 1; i <= jpyDigit; i++) {
                str += "0";
            }
        }
        // The prefix is strJpy written twice, followed by the same digit pattern. With jpyDigit 0
        // there is no decimal part, and negative values again appear in parentheses.
        strR = strJpy + strJpy + "###,###,###,###,##0" + str + ";(" + strJpy + strJpy + "###,###,###,###,##0" + str
                + ")";
        HSSFDataFormat format = wb.createDataFormat();
        HSSFCellStyle cellStyle = wb.createCellStyle();
        cellStyle.setDataFormat(format.getFormat(strR));
        cellStyle.setBorderTop(top);
        cellStyle.setBorderBottom(bottom);
        cellStyle.setBorderLeft(left);
        cellStyle.setBorderRight(right);

        return cellStyle;
    }

    /**
     * セルスタイルセット
     * 
     * @param top 上枠線
     * @param bottom　下枠線
     * @param left 左枠線
     * @param right　右枠線
     * @return セルスタイル
     */
    private HSSFCellStyle setLastRowCellStyle(short top, short bottom, short left, short right) {
        // No data format is set, so the text cells that use this style keep their default number
        // rendering.
        HSSFCellStyle cellStyle = wb.createCellStyle();
        cellStyle.setBorderTop(top);
        cellStyle.setBorderBottom(bottom);
        cellStyle.setBorderLeft(left);
        cellStyle.setBorderRight(right);

        return cellStyle;
    }

    /**
     * 書式設定
     * 
     * @param usdLastRowFlg USD行単位の罫線変更フラグ
     * @param sheet シート
     */
    protected void createCellStyle(HSSFSheet sheet, boolean usdLastRowFlg) {

        HSSFRow newrow;
        HSSFCell newcell;

        // USDブロック
        // 行の取得と更新
        newrow = sheet.getRow(8);
        // Styles go only on the amount columns 11-13
        // and the first year block, 14-16; createSheetLayout then repeats 14-16 for later years.
        // Every row and cell named here must exist in the template, because getRow and getCell
        // return null otherwise and the next call throws.
        newcell = newrow.getCell((short) 14);
        // Row 8 is the first row of the USD detail model. Its year-block cells get a thin top
        // edge, column 14 a medium left edge and column 16 a medium right edge.
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(usdCellStyle[3]);
        newcell = newrow.getCell((short) 15);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(usdCellStyle[6]);
        newcell = newrow.getCell((short) 16);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(usdCellStyle[9]);

        // Row 9 is the repayment row. Column 11, where the commitment amount is written, gets thin
        // side edges only, and columns 14-16 get a dotted bottom edge that separates them from the
        // balance row.
        newrow = sheet.getRow(9);
        newcell = newrow.getCell((short) 11);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(usdCellStyle[0]);
        newcell = newrow.getCell((short) 14);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(usdCellStyle[4]);
        newcell = newrow.getCell((short) 15);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(usdCellStyle[7]);
        newcell = newrow.getCell((short) 16);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(usdCellStyle[10]);

        // Row 10 is the balance row. Columns 12 and 13, which take outstanding and undrawn, close
        // with a thin bottom edge, and column 13 also gets a medium right edge. The year cells
        // take a dotted top edge and a thin bottom edge.
        newrow = sheet.getRow(10);
        newcell = newrow.getCell((short) 12);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(usdCellStyle[1]);
        newcell = newrow.getCell((short) 13);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(usdCellStyle[2]);
        newcell = newrow.getCell((short) 14);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(usdCellStyle[5]);
        newcell = newrow.getCell((short) 15);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(usdCellStyle[8]);
        newcell = newrow.getCell((short) 16);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(usdCellStyle[11]);

        // Rows 11-13 repeat the detail border pattern for the USD subtotal model, so subtotal
        // blocks look like detail blocks.
        newrow = sheet.getRow(11);
        newcell = newrow.getCell((short) 14);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(usdCellStyle[3]);
        newcell = newrow.getCell((short) 15);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(usdCellStyle[6]);
        newcell = newrow.getCell((short) 16);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(usdCellStyle[9]);

        newrow = sheet.getRow(12);
        newcell = newrow.getCell((short) 11);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(usdCellStyle[0]);
        newcell = newrow.getCell((short) 14);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(usdCellStyle[4]);
        newcell = newrow.getCell((short) 15);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(usdCellStyle[7]);
        newcell = newrow.getCell((short) 16);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(usdCellStyle[10]);

        // Row 13 closes the USD subtotal model and gets one of two style sets, depending on
        // whether a JPY block follows on this sheet.
        newrow = sheet.getRow(13);

        // With no JPY block, the whole row from column 0 to 16 gets a medium bottom edge and
        // column 0 also a medium left edge. The number columns use the closing styles 12-16, and
        // the cells 0-11 are set to string type.
        if (usdLastRowFlg == true) {
            newcell = newrow.getCell((short) 0);
            newcell.setCellType(HSSFCell.CELL_TYPE_STRING);
            newcell.setCellStyle(lastRowCellStyle[0]);
            for (int i = 1; i <= 11; i++) {
                newcell = newrow.getCell((short) i);
                newcell.setCellType(HSSFCell.CELL_TYPE_STRING);
                newcell.setCellStyle(lastRowCellStyle[1]);
            }
            newcell = newrow.getCell((short) 12);
            newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
            newcell.setCellStyle(usdCellStyle[12]);
            newcell = newrow.getCell((short) 13);
            newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
            newcell.setCellStyle(usdCellStyle[13]);
            newcell = newrow.getCell((short) 14);
            newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
            newcell.setCellStyle(usdCellStyle[14]);
            newcell = newrow.getCell((short) 15);
            newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
            newcell.setCellStyle(usdCellStyle[15]);
            newcell = newrow.getCell((short) 16);
            newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
            newcell.setCellStyle(usdCellStyle[16]);
        } else {
            // A JPY block follows, so row 13 keeps the same borders as detail row 10.
            newcell = newrow.getCell((short) 12);
            newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
            newcell.setCellStyle(usdCellStyle[1]);
            newcell = newrow.getCell((short) 13);
            newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
            newcell.setCellStyle(usdCellStyle[2]);
            newcell = newrow.getCell((short) 14);
            newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
            newcell.setCellStyle(usdCellStyle[5]);
            newcell = newrow.getCell((short) 15);
            newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
            newcell.setCellStyle(usdCellStyle[8]);
            newcell = newrow.getCell((short) 16);
            newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
            newcell.setCellStyle(usdCellStyle[11]);
        }

        // JPYブロック
        newrow = sheet.getRow(17);
        // Rows 17-22 mirror rows 8-13, using the JPY styles.
        newcell = newrow.getCell((short) 14);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(jpyCellStyle[3]);
        newcell = newrow.getCell((short) 15);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(jpyCellStyle[6]);
        newcell = newrow.getCell((short) 16);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(jpyCellStyle[9]);

        newrow = sheet.getRow(18);
        newcell = newrow.getCell((short) 11);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(jpyCellStyle[0]);
        newcell = newrow.getCell((short) 14);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(jpyCellStyle[4]);
        newcell = newrow.getCell((short) 15);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(jpyCellStyle[7]);
        newcell = newrow.getCell((short) 16);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(jpyCellStyle[10]);

        newrow = sheet.getRow(19);
        newcell = newrow.getCell((short) 12);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(jpyCellStyle[1]);
        newcell = newrow.getCell((short) 13);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(jpyCellStyle[2]);
        newcell = newrow.getCell((short) 14);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(jpyCellStyle[5]);
        newcell = newrow.getCell((short) 15);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(jpyCellStyle[8]);
        newcell = newrow.getCell((short) 16);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(jpyCellStyle[11]);

        newrow = sheet.getRow(20);
        newcell = newrow.getCell((short) 14);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(jpyCellStyle[3]);
        newcell = newrow.getCell((short) 15);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(jpyCellStyle[6]);
        newcell = newrow.getCell((short) 16);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(jpyCellStyle[9]);

        newrow = sheet.getRow(21);
        newcell = newrow.getCell((short) 11);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(jpyCellStyle[0]);
        newcell = newrow.getCell((short) 14);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(jpyCellStyle[4]);
        newcell = newrow.getCell((short) 15);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(jpyCellStyle[7]);
        newcell = newrow.getCell((short) 16);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(jpyCellStyle[10]);

        // Row 22 is the last model row, so it gets the closing styles 12-16 unconditionally,
        // unlike row 13. Its text columns 0-11 keep the template's borders.
        newrow = sheet.getRow(22);
        newcell = newrow.getCell((short) 12);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(jpyCellStyle[12]);
        newcell = newrow.getCell((short) 13);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(jpyCellStyle[13]);
        newcell = newrow.getCell((short) 14);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(jpyCellStyle[14]);
        newcell = newrow.getCell((short) 15);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(jpyCellStyle[15]);
        newcell = newrow.getCell((short) 16);
        newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        newcell.setCellStyle(jpyCellStyle[16]);
    }

    /**
     * シートテンプレートの出力
     * 
     * @param sheet 対象シートオブジェクト
     * @param sheetName シート名
     * @param usdLastRowFlg USD行単位の罫線変更フラグ
     */
    protected void createSheetLayout(HSSFSheet sheet, String sheetName, boolean usdLastRowFlg) {

        // 書式設定
        createCellStyle(sheet, usdLastRowFlg);

        // 開始年度と終了年度が異なる場合はテンプレートの列数をデータの列数に合わせる
        if (!beginYear.equals(endYear)) {
            // The template has one year block in columns 14-16, and copyCols repeats it to the
            // right. With yearCount 2, colnum is 19 and the blocks end up at 14-16, 17-19 and
            // 20-22, matching colnummax 22. Rows 0-22 are processed, covering the headers and
            // every model row.
            copyCols(wb, sheetName, sheetName, (short) 14, (short) 16, (short) 17,
                    (short) (16 + 3 * (yearCount - 1)), 22);
            // 項目合計年月範囲の結合セル作成
            for (int i = 1; i <= yearCount; i++) {
                // Each added block gets rows 2-3 merged across its three columns; for example, i 1
                // merges columns 17-19. No merge for block 0 is added here.
                sheet.addMergedRegion(new Region(2, (short) (14 + 3 * i), 3, (short) (16 + 3 * i)));
            }
        }

        HSSFRow newrow;
        HSSFCell newcell;

        // タイトル、年、リース状態、更新を出力
        newrow = sheet.getRow(0);
        // Row 0 holds the title in column 0, the status text in column 4 and the update stamp in
        // the last column.
        newcell = newrow.getCell((short) 0);
        newcell.setCellValue(titleName);

        newcell = newrow.getCell((short) 4);
        newcell.setCellValue(titleStatus);

        // 更新を右詰で出力
        newcell = newrow.getCell((short) (16 + 3 * yearCount));
        // 16 + 3 * yearCount equals colnummax, the last column of the widened sheet, so the stamp
        // sits right-aligned at the sheet's right edge.
        newcell.setCellStyle(styleTitleRight);
        newcell.setCellValue(titleUpdate);

        // 項目名出力
        newrow = sheet.getRow(2);
        // Row 2 and row 3 together form two header lines for the amount columns 10-13.
        newcell = newrow.getCell((short) 10);
        newcell.setCellValue(strInterestRate);

        newcell = newrow.getCell((short) 11);
        newcell.setCellValue(strCommitment);

        newcell = newrow.getCell((short) 12);
        newcell.setCellValue(strOutstanding);

        newcell = newrow.getCell((short) 13);
        newcell.setCellValue(strUndrawn);

        // 年出力
        for (int i = 0; i <= yearCount; i++) {
            // beginYear must parse as an integer, or parseInt throws NumberFormatException. With
            // yearCount 2, columns 14, 17 and 20 show the start year plus 0, 1 and 2.
            newcell = newrow.getCell((short) (14 + 3 * i));
            newcell.setCellValue(String.valueOf(Integer.parseInt(beginYear) + i));
        }

        newrow = sheet.getRow(3);
        // Row 3 carries the headers for the text columns 0-9 and the second line of the amount
        // headers.
        newcell = newrow.getCell((short) 0);
        newcell.setCellValue(strLoanNo);

        newcell = newrow.getCell((short) 1);
        newcell.setCellValue(strCompanyCode);

        newcell = newrow.getCell((short) 2);
        newcell.setCellValue(strCompany);

        newcell = newrow.getCell((short) 3);
        newcell.setCellValue(strVessel);

        newcell = newrow.getCell((short) 4);
        newcell.setCellValue(strAgentCode);

        newcell = newrow.getCell((short) 5);
        newcell.setCellValue(strAgent);

        newcell = newrow.getCell((short) 6);
        newcell.setCellValue(strBuildingDate);

        newcell = newrow.getCell((short) 7);
        newcell.setCellValue(strContractDate);

        newcell = newrow.getCell((short) 8);
        newcell.setCellValue(strLastLoan);

        newcell = newrow.getCell((short) 9);
        newcell.setCellValue(strLastRemain);

        newcell = newrow.getCell((short) 10);
        newcell.setCellValue(strBalloon);

        newcell = newrow.getCell((short) 11);
        newcell.setCellValue(strAmount);

        newcell = newrow.getCell((short) 12);
        newcell.setCellValue(strBalanceOn);

        newcell = newrow.getCell((short) 13);
        newcell.setCellValue(strAmountOn);

        newrow = sheet.getRow(4);
        // Column 10 has three header lines: interest rate on row 2, balloon on row 3 and currency
        // clause here. They match what each record writes in column 10 on its first, second and
        // third rows.
        newcell = newrow.getCell((short) 10);
        newcell.setCellValue(strCurrencyClause);
        // 開始日前日出力
        for (int i = 1; i <= 3; i++) {
            // Columns 11-13 all show the day before beginDate, the as-of date for commitment,
            // outstanding and undrawn.
            newcell = newrow.getCell((short) (10 + i));
            newcell.setCellValue(previousDate);
        }

        // 月×年分出力
        for (int i = 0; i <= yearCount; i++) {
            // beginMonth must be 1-12 because it indexes strMonth directly; the initial value 0
            // throws ArrayIndexOutOfBoundsException. For beginMonth 2 the labels come from row 1:
            // getWord("C02738")-getWord("C02743") and getWord("C02744")-getWord("C02737"), the
            // second range wrapping back to the first key.
            newcell = newrow.getCell((short) (14 + 3 * i));
            newcell.setCellValue(strMonth[beginMonth - 1][0]);
            newcell = newrow.getCell((short) (15 + 3 * i));
            newcell.setCellValue(strMonth[beginMonth - 1][1]);
            newcell = newrow.getCell((short) (16 + 3 * i));
            newcell.setCellValue(strTotal);
        }

        // Subtotal label in the middle row of each subtotal model (row 12 for USD, row 21 for
        // JPY), followed by the currency symbol.
        newrow = sheet.getRow(12);
        newcell = newrow.getCell((short) 10);
        newcell.setCellValue(strTotal + "(" + strUsd + ")");

        newrow = sheet.getRow(21);
        newcell = newrow.getCell((short) 10);
        newcell.setCellValue(strTotal + "(" + strJpy + ")");
    }

    /**
     * 案件単位行データの書き込み(3行分)
     * 
     * @param sheet 対象シートオブジェクト
     * @param sheetName シート名
     * @param rownummax 最大行数
     * @param data データ
     * @param copyrownum コピー行
     * @return rownummax 現在行数
     * @throws ParseException
     */
    private int writeAnkenRow(HSSFSheet sheet, String sheetName, int rownummax, Map<String, Object> data, int copyrownum)
            throws ParseException {

        HSSFRow newrow;
        HSSFCell newcell;

        // 項目行を登録
        copyRows(wb, sheetName, sheetName, copyrownum, copyrownum + 2, rownummax, colnummax);

        // copyRows has just created rows rownummax to rownummax+2 from the model rows, and each
        // column written below must have a cell in those model rows. String.valueOf writes a
        // missing or null map value as the text null.
        newrow = sheet.getRow(rownummax);
        newcell = newrow.getCell((short) 0);
        newcell.setCellValue(String.valueOf(data.get("loanNo")));

        newcell = newrow.getCell((short) 1);
        newcell.setCellValue(String.valueOf(data.get("kaiCode")));

        newcell = newrow.getCell((short) 2);
        newcell.setCellValue(String.valueOf(data.get("kaiNameS")));

        newcell = newrow.getCell((short) 3);
        newcell.setCellValue(String.valueOf(data.get("vesselNameS")));

        newcell = newrow.getCell((short) 4);
        newcell.setCellValue(String.valueOf(data.get("agentCode0")));

        newcell = newrow.getCell((short) 5);
        newcell.setCellValue(String.valueOf(data.get("agent0")));

        // Rate text rule: rateType "01" adds the base-rate label chosen by rateKind "02", "03" or
        // "04", plus "+". rateType "01" or "02" then appends the rate formatted with six decimals
        // and "%". For rateType "01" with rateKind "03", the cell reads strTIBOR, "+", the
        // formatted rate and "%". An unknown rateKind drops the prefix, and any other rateType
        // leaves the cell empty.
        String interestRate = "";
        // 金利種別が01の場合、基準金利名を付ける
        if ("01".equals(data.get("rateType"))) {
            if ("02".equals(data.get("rateKind"))) {
                // LIBOR+金利
                interestRate = strLIBOR + "+";
            } else if ("03".equals(data.get("rateKind"))) {
                // TIBOR+金利
                interestRate = strTIBOR + "+";
            } else if ("04".equals(data.get("rateKind"))) {
                // LTPR+金利
                interestRate = strLTPR + "+";
            }
        }
        // 金利種別が01または02の場合、金利を表示する
        if ("01".equals(data.get("rateType")) || "02".equals(data.get("rateType"))) {
            // 小数点以下6桁
            interestRate = interestRate + NumberFormatUtil.formatNumber(String.valueOf(data.get("interestRate")), 6)
                    + "%";
        }
        newcell = newrow.getCell((short) 10);
        newcell.setCellValue(interestRate);

        newrow = sheet.getRow(rownummax + 1);
        newcell = newrow.getCell((short) 4);
        newcell.setCellValue(String.valueOf(data.get("agentCode1")));

        newcell = newrow.getCell((short) 5);
        newcell.setCellValue(String.valueOf(data.get("agent1")));

        newcell = newrow.getCell((short) 6);
        // The second record row takes agent 1 and the text columns 6-9 exactly as given in the
        // map.
        newcell.setCellValue(String.valueOf(data.get("buildingContractDate")));

        // 資金契約時期
        String contractDate = String.valueOf(data.get("contractDate"));

        // contractDate is kept as text because it is parsed again below for the undrawn check.
        newcell = newrow.getCell((short) 7);
        newcell.setCellValue(contractDate);

        newcell = newrow.getCell((short) 8);
        newcell.setCellValue(String.valueOf(data.get("lastLoan")));

        newcell = newrow.getCell((short) 9);
        newcell.setCellValue(String.valueOf(data.get("lastRemain")));

        // BALLOONは通貨に応じた書式で出力
        newcell = newrow.getCell((short) 10);
        // The balloon amount is written with a currency-specific number style. For a currency
        // other than USD or JPY nothing is written, and the copied model cell stays.
        if (USD.equals(data.get("balloonCur"))) {
            newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
            newcell.setCellStyle(usdCellStyle[0]);
            newcell.setCellValue(((Double) data.get("balloonAmount")).doubleValue());
        } else if (JPY.equals(data.get("balloonCur"))) {
            newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
            newcell.setCellStyle(jpyCellStyle[0]);
            newcell.setCellValue(((Double) data.get("balloonAmount")).doubleValue());
        }

        // loanTotal must be a Double; a null or any other type throws when cast. It is added to
        // totalCommitment, which writeTotalRow prints and clears.
        newcell = newrow.getCell((short) 11);
        newcell.setCellValue(((Double) data.get("loanTotal")).doubleValue());
        totalCommitment = totalCommitment + ((Double) data.get("loanTotal")).doubleValue();

        newrow = sheet.getRow(rownummax + 2);
        newcell = newrow.getCell((short) 4);
        newcell.setCellValue(String.valueOf(data.get("agentCode2")));

        newcell = newrow.getCell((short) 5);
        newcell.setCellValue(String.valueOf(data.get("agent2")));

        // 通貨条項
        String currencyClause = "";
        // Currency clause rule: "01" shows one symbol, the dollar sign for USD and the yen sign
        // for any other curCode. "02" shows strMulti, and other values leave the cell empty.
        if ("01".equals(data.get("multiCurrency"))) {
            // 単一通貨の場合、通貨記号
            if (USD.equals(data.get("curCode"))) {
                currencyClause = strUsd;
            } else {
                currencyClause = strJpy;
            }

        } else if ("02".equals(data.get("multiCurrency"))) {
            // 「複数通貨」
            currencyClause = strMulti;
        }

        newcell = newrow.getCell((short) 10);
        newcell.setCellValue(currencyClause);

        // Outstanding goes in column 12 of the third row and is added into totalOutstanding.
        newcell = newrow.getCell((short) 12);
        newcell.setCellValue(((Double) data.get("remainAmount")).doubleValue());
        totalOutstanding = totalOutstanding + ((Double) data.get("remainAmount")).doubleValue();

        // Undrawn stays 0 unless the date check below passes; with loanTotal 100 and remainAmount
        // 60 it is 40. The contractDate text must be in a form that DateUtil.toYMDDate accepts.
        double undrawn = 0;
        // 資金契約時期が開始日前日より前の場合のみ未引を計算する
        if (Util.isSmallerThenByYMD(DateUtil.toYMDDate(contractDate), DateUtil.toYMDDate(previousDate))) {
            undrawn = ((Double) data.get("loanTotal")).doubleValue() - ((Double) data.get("remainAmount")).doubleValue();
        }

        // 未引 ＝ コミットメント－残高
        newcell = newrow.getCell((short) 13);
        newcell.setCellValue((undrawn));
        totalUndrawn = totalUndrawn + undrawn;

        // remainAmount starts at the outstanding balance and carries through every half and every
        // year, so the balance row is a running balance.
        double firstLoan = 0, latterLoan = 0, firstPayment = 0, latterPayment = 0, remainAmount = ((Double) data
                .get("remainAmount")).doubleValue();

        // Each of the four yearly arrays must hold at least yearCount + 1 entries. Year i uses
        // column 14+3i for the first half, 15+3i for the second half and 16+3i for the year total;
        // with yearCount 2 the last block is columns 20-22.
        for (int i = 0; i <= yearCount; i++) {
            // 第1借入
            firstLoan = (((double[]) data.get("firstLoan"))[i]);
            newrow = sheet.getRow(rownummax);
            newcell = newrow.getCell((short) (14 + 3 * i));
            newcell.setCellValue(firstLoan);
            // 合計を求め
            totalTerm[i][0] = totalTerm[i][0] + firstLoan;

            // 後半借入
            latterLoan = (((double[]) data.get("latterLoan"))[i]);
            newcell = newrow.getCell((short) (15 + 3 * i));
            newcell.setCellValue(latterLoan);
            // 合計を求め
            totalTerm[i][1] = totalTerm[i][1] + latterLoan;

            // 全借入合計 ＝ 第1借入 + 後半借入
            newcell = newrow.getCell((short) (16 + 3 * i));
            newcell.setCellValue(firstLoan + latterLoan);
            // 合計を求め
            totalTerm[i][2] = totalTerm[i][2] + firstLoan + latterLoan;

            // 第1返済
            firstPayment = (((double[]) data.get("firstPayment"))[i]);
            // Repayments are forced to be non-positive: 30 becomes -30 and -30 stays as it is, so
            // sums and balances subtract them.
            if (firstPayment > 0) {
                firstPayment = -1 * firstPayment;
            }
            newrow = sheet.getRow(rownummax + 1);
            newcell = newrow.getCell((short) (14 + 3 * i));
            newcell.setCellValue(firstPayment);
            // 合計を求め
            totalTerm[i][3] = totalTerm[i][3] + firstPayment;

            // 後半返済
            latterPayment = (((double[]) data.get("latterPayment"))[i]);
            if (latterPayment > 0) {
                latterPayment = -1 * latterPayment;
            }
            newcell = newrow.getCell((short) (15 + 3 * i));
            newcell.setCellValue(latterPayment);
            // 合計を求め
            totalTerm[i][4] = totalTerm[i][4] + latterPayment;

            // 全返済合計 ＝ 第1返済 + 後半返済
            newcell = newrow.getCell((short) (16 + 3 * i));
            newcell.setCellValue(firstPayment + latterPayment);
            // 合計を求め
            totalTerm[i][5] = totalTerm[i][5] + firstPayment + latterPayment;

            // 残高行(3行目)

            // 第1ブロック(融資金額) ＝ （期初残高＋第1借入）＋第1返済
            remainAmount = remainAmount + firstLoan + firstPayment;

            // Balance trace: starting at 100, a first-half loan of 20 and repayment of 30 give 90
            // in column 14+3i. A second-half loan of 0 and repayment of 10 then give 80 in column
            // 15+3i.
            newrow = sheet.getRow(rownummax + 2);
            newcell = newrow.getCell((short) (14 + 3 * i));
            newcell.setCellValue(remainAmount);
            // 合計を求め
            totalTerm[i][6] = totalTerm[i][6] + remainAmount;

            // 第2ブロック(融資金額) ＝ （残高＋後半借入）＋後半返済
            remainAmount = remainAmount + latterLoan + latterPayment;
            newcell = newrow.getCell((short) (15 + 3 * i));
            newcell.setCellValue(remainAmount);
            // 合計を求め
            totalTerm[i][7] = totalTerm[i][7] + remainAmount;

            // 期末残高
            newcell = newrow.getCell((short) (16 + 3 * i));
            // The year-end balance equals the second-half balance and becomes the starting balance
            // for year i+1.
            newcell.setCellValue(remainAmount);
            // 合計を求め
            totalTerm[i][8] = totalTerm[i][8] + remainAmount;

        }
        // 出力行セット
        rownummax = rownummax + 3;
        // Returns the first free row after the three written ones, which the caller passes to the
        // next writer.
        return rownummax;
    }

    /**
     * 貸主単位行データの書き込み(3行分)
     * 
     * @param sheet 対象シートオブジェクト
     * @param sheetName シート名
     * @param rownummax 最大行数
     * @param data データ
     * @param copyrownum コピー行
     * @return rownummax 現在行数
     */
    private int writeLenderRow(HSSFSheet sheet, String sheetName, int rownummax, Map<String, Object> data,
            int copyrownum) {

        HSSFRow newrow;
        HSSFCell newcell;

        // 項目行を書き込み
        copyRows(wb, sheetName, sheetName, copyrownum, copyrownum + 2, rownummax, colnummax);
        // Lender rows fill only agent code and name on the first row. The loan text columns,
        // interest rate, balloon and currency clause keep whatever the model rows hold.
        newrow = sheet.getRow(rownummax);
        newcell = newrow.getCell((short) 4);
        newcell.setCellValue(String.valueOf(data.get("agentCode")));

        newcell = newrow.getCell((short) 5);
        newcell.setCellValue(String.valueOf(data.get("agent")));

        newrow = sheet.getRow(rownummax + 1);
        // Commitment goes in column 11 of the second row and is summed into totalCommitment, as
        // for case rows.
        newcell = newrow.getCell((short) 11);
        newcell.setCellValue(((Double) data.get("loanTotal")).doubleValue());
        totalCommitment = totalCommitment + ((Double) data.get("loanTotal")).doubleValue();

        newrow = sheet.getRow(rownummax + 2);
        newcell = newrow.getCell((short) 12);
        newcell.setCellValue(((Double) data.get("remainAmount")).doubleValue());
        totalOutstanding = totalOutstanding + ((Double) data.get("remainAmount")).doubleValue();

        newcell = newrow.getCell((short) 13);
        // Undrawn is taken directly from undrawnAmount rather than computed from commitment and
        // outstanding, so there is no date check here.
        newcell.setCellValue(((Double) data.get("undrawnAmount")).doubleValue());

        totalUndrawn = totalUndrawn + ((Double) data.get("undrawnAmount")).doubleValue();

        double firstLoan = 0, latterLoan = 0, firstPayment = 0, latterPayment = 0, remainAmount = ((Double) data
                .get("remainAmount")).doubleValue();

        // Same yearly loop as writeAnkenRow: the arrays need yearCount + 1 entries, repayments are
        // made non-positive, remainAmount carries across years, and every cell value is added into
        // totalTerm.
        for (int i = 0; i <= yearCount; i++) {
            // 第1借入
            firstLoan = (((double[]) data.get("firstLoan"))[i]);
            newrow = sheet.getRow(rownummax);
            newcell = newrow.getCell((short) (14 + 3 * i));
            newcell.setCellValue(firstLoan);
            // 合計を求め
            totalTerm[i][0] = totalTerm[i][0] + firstLoan;
            // 後半借入
            latterLoan = (((double[]) data.get("latterLoan"))[i]);
            newcell = newrow.getCell((short) (15 + 3 * i));
            newcell.setCellValue(latterLoan);
            // 合計を求め
            totalTerm[i][1] = totalTerm[i][1] + latterLoan;
            // 全借入合計 ＝ 第1借入 + 後半借入
            newcell = newrow.getCell((short) (16 + 3 * i));
            newcell.setCellValue(firstLoan + latterLoan);

            // 合計を求め
            totalTerm[i][2] = totalTerm[i][2] + firstLoan + latterLoan;
            // 第1返済
            firstPayment = (((double[]) data.get("firstPayment"))[i]);
            if (firstPayment > 0) {
                firstPayment = -1 * firstPayment;
            }

            newrow = sheet.getRow(rownummax + 1);
            newcell = newrow.getCell((short) (14 + 3 * i));
            newcell.setCellValue(firstPayment);

            // 合計を求め
            totalTerm[i][3] = totalTerm[i][3] + firstPayment;
            // 後半返済
            latterPayment = (((double[]) data.get("latterPayment"))[i]);
            if (latterPayment > 0) {
                latterPayment = -1 * latterPayment;
            }

            newcell = newrow.getCell((short) (15 + 3 * i));
            newcell.setCellValue(latterPayment);

            // 合計を求め
            totalTerm[i][4] = totalTerm[i][4] + latterPayment;
            // 全返済合計 ＝ 第1返済 + 後半返済
            newcell = newrow.getCell((short) (16 + 3 * i));
            newcell.setCellValue(firstPayment + latterPayment);
            // 合計を求める
            totalTerm[i][5] = totalTerm[i][5] + firstPayment + latterPayment;
            // 残高行(3行目)
            // 第1ブロック(融資金額) ＝ （期初残高＋第1借入）＋第1返済
            remainAmount = remainAmount + firstLoan + firstPayment;

            newrow = sheet.getRow(rownummax + 2);
            newcell = newrow.getCell((short) (14 + 3 * i));
            newcell.setCellValue(remainAmount);
            // 合計を求め
            totalTerm[i][6] = totalTerm[i][6] + remainAmount;
            // 第2ブロック(融資金額) ＝ （残高＋後半借入）＋後半返済
            remainAmount = remainAmount + latterLoan + latterPayment;

            newcell = newrow.getCell((short) (15 + 3 * i));
            newcell.setCellValue(remainAmount);
            // 合計を求め
            totalTerm[i][7] = totalTerm[i][7] + remainAmount;
            // 期末残高
            newcell = newrow.getCell((short) (16 + 3 * i));
            newcell.setCellValue(remainAmount);
            // 合計を求め
            totalTerm[i][8] = totalTerm[i][8] + remainAmount;
        }

        // 出力行セット
        rownummax = rownummax + 3;
        // Three rows per lender, like case rows, so the caller's row arithmetic is the same for
        // both writers.
        return rownummax;
    }

    /**
     * 項目合計値行の書き込み(3行分)
     * 
     * @param sheet 対象シートオブジェクト
     * @param sheetName シート名
     * @param rownummax 最大行数
     * @param copyrownum コピー行
     * @return rownummax 現在行数
     */
    private int writeTotalRow(HSSFSheet sheet, String sheetName, int rownummax, int copyrownum) {
        // 項目行を書き込み
        copyRows(wb, sheetName, sheetName, copyrownum, copyrownum + 2, rownummax, colnummax);
        HSSFRow newrow;
        HSSFCell newcell;

        // Model rows 11-13 or 20-22 are copied first. The commitment, outstanding and undrawn sums
        // go into the same cells that detail rows use, so the columns line up.
        newrow = sheet.getRow(rownummax + 1);
        newcell = newrow.getCell((short) 11);
        newcell.setCellValue(totalCommitment);

        newrow = sheet.getRow(rownummax + 2);
        newcell = newrow.getCell((short) 12);
        newcell.setCellValue(totalOutstanding);

        newcell = newrow.getCell((short) 13);
        newcell.setCellValue(totalUndrawn);

        // 年度別の合計をセットする
        for (int i = 0; i <= yearCount; i++) {
            // totalTerm[i] is printed in the 3x3 layout it was summed in: indices 0-2 on the first
            // row, 3-5 on the second and 6-8 on the third. The balance sums add the records'
            // running balances; two records ending a year at 80 and 50 give 130.
            newrow = sheet.getRow(rownummax);
            newcell = newrow.getCell((short) (14 + 3 * i));
            newcell.setCellValue(totalTerm[i][0]);
            newcell = newrow.getCell((short) (15 + 3 * i));
            newcell.setCellValue(totalTerm[i][1]);
            newcell = newrow.getCell((short) (16 + 3 * i));
            newcell.setCellValue(totalTerm[i][2]);

            newrow = sheet.getRow(rownummax + 1);
            newcell = newrow.getCell((short) (14 + 3 * i));
            newcell.setCellValue(totalTerm[i][3]);
            newcell = newrow.getCell((short) (15 + 3 * i));
            newcell.setCellValue(totalTerm[i][4]);
            newcell = newrow.getCell((short) (16 + 3 * i));
            newcell.setCellValue(totalTerm[i][5]);

            newrow = sheet.getRow(rownummax + 2);
            newcell = newrow.getCell((short) (14 + 3 * i));
            newcell.setCellValue(totalTerm[i][6]);
            newcell = newrow.getCell((short) (15 + 3 * i));
            newcell.setCellValue(totalTerm[i][7]);
            newcell = newrow.getCell((short) (16 + 3 * i));
            newcell.setCellValue(totalTerm[i][8]);
        }

        // 一区切り完了したら、合計部もクリア
        totalCommitment = 0;
        // Clearing the totals here makes each currency block's subtotal cover only its own
        // records.
        totalOutstanding = 0;
        totalUndrawn = 0;

        // A fresh array is needed because both row writers and every year block share totalTerm.
        totalTerm = new double[yearCount + 1][9];

        // 出力行セット
        rownummax = rownummax + 3;
        // The caller continues with the separator or the next currency block from this row.
        return rownummax;
    }

    /**
     * テンプレートエクセルの行コピー
     * 
     * @param fWorkbook
     * @param pSourceSheetName
     * @param pTargetSheetName
     * @param pStartRow
     * @param pEndRow
     * @param pPosition
     * @param colnum
     */
    protected void copyRows(HSSFWorkbook fWorkbook, String pSourceSheetName, String pTargetSheetName,
            final int pStartRow, final int pEndRow, final int pPosition, int colnum) {

        HSSFRow sourceRow = null;
        HSSFRow targetRow = null;
        HSSFCell sourceCell = null;
        HSSFCell targetCell = null;
        HSSFSheet sourceSheet = null;
        HSSFSheet targetSheet = null;
        Region region = null;
        int i;
        short j;
        int cType;
        int targetRowFrom;
        int targetRowTo;

        // -1 for either bound returns before the sheets are touched. An end below the start also
        // copies nothing, since every loop below runs from pStartRow up to pEndRow.
        if (pStartRow == -1 || pEndRow == -1) {
            return;
        }

        // Get the source sheet

        sourceSheet = fWorkbook.getSheet(pSourceSheetName);

        // Get the target sheet
        targetSheet = fWorkbook.getSheet(pTargetSheetName);

        // セル結合を残す
        for (i = 0; i < sourceSheet.getNumMergedRegions(); i++) {
            // A merged region that lies fully inside the source rows is added again, shifted by
            // pPosition - pStartRow; copying rows 8-10 to 24 moves a region on rows 9-10 to 25-26.
            // Regions that only partly overlap the range are not carried over.
            region = sourceSheet.getMergedRegionAt(i);
            if ((region.getRowFrom() >= pStartRow) && (region.getRowTo() <= pEndRow)) {
                targetRowFrom = region.getRowFrom() - pStartRow + pPosition;
                targetRowTo = region.getRowTo() - pStartRow + pPosition;
                region.setRowFrom(targetRowFrom);
                region.setRowTo(targetRowTo);
                targetSheet.addMergedRegion(region);

            }
        }

        // 列幅を残す
        for (i = pStartRow; i <= pEndRow; i++) {
            // Widths of columns 0..colnum are copied once, at the first existing source row, and
            // then the loop stops.
            sourceRow = sourceSheet.getRow(i);
            if (sourceRow != null) {
                for (j = 0; j <= colnum; j++) {
                    targetSheet.setColumnWidth(j, sourceSheet.getColumnWidth(j));
                }
                break;
            }
        }

        // コピー
        for (i = pStartRow; i <= pEndRow; i++) {

            // Get the source row
            sourceRow = sourceSheet.getRow(i);

            // Missing source rows are skipped. Each existing one is created again at i - pStartRow
            // + pPosition, replacing any row already there, and takes the source row's height.
            if (sourceRow != null) {
                // Create the target row in the target sheet
                targetRow = targetSheet.createRow(i - pStartRow + pPosition);
                // Set the height

                targetRow.setHeight(sourceRow.getHeight());
                // Loop through source columns to add to new row
                for (j = 0; j <= colnum; j++) {

                    // Grab a copy of the old/new cell

                    sourceCell = sourceRow.getCell(j);

                    // If the old cell is null then jump to next cell

                    if (sourceCell == null) {
                        continue;

                    }

                    // Copy style from old cell and apply to new cell

                    targetCell = targetRow.createCell(j);

                    // The target cell uses the source cell's style; both sheets are in fWorkbook,
                    // where that style was created.
                    targetCell.setCellStyle(sourceCell.getCellStyle());

                    cType = sourceCell.getCellType();
                    targetCell.setCellType(cType);

                    // Values are copied by cell type; blank cells and any other type get only
                    // style and type.
                    switch (cType) {
                        case HSSFCell.CELL_TYPE_STRING:
                            targetCell.setCellValue(sourceCell.getStringCellValue());

                            break;
                        case HSSFCell.CELL_TYPE_NUMERIC:

                            targetCell.setCellValue(sourceCell.getNumericCellValue());

                            break;

                        case HSSFCell.CELL_TYPE_FORMULA:

                            // Formulas pass through parseFormula before they are set again.
                            targetCell.setCellFormula(parseFormula(sourceCell.getCellFormula()));

                            break;

                        case HSSFCell.CELL_TYPE_BOOLEAN:

                            targetCell.setCellValue(sourceCell.getBooleanCellValue());

                            break;

                        case HSSFCell.CELL_TYPE_ERROR:

                            targetCell.setCellErrorValue(sourceCell.getErrorCellValue());

                            break;

                        default:

                            break;

                    }

                }

            }

        }

    }

    /**
     * 式からATTR(semiVolatile)を取り除く
     * 
     * @param pPOIFormula
     * @return 式
     */
    private String parseFormula(String pPOIFormula) {
        final String cstReplaceString = "ATTR(semiVolatile)";
        StringBuffer result = null;
        int index;
        result = new StringBuffer();

        // Only the first occurrence is removed: "ATTR(semiVolatile)TODAY()" becomes "TODAY()". A
        // formula without the token is returned unchanged.
        index = pPOIFormula.indexOf(cstReplaceString);

        if (index >= 0) {
            result.append(pPOIFormula.substring(0, index));

            result.append(pPOIFormula.substring(index + cstReplaceString.length()));

        } else {

            result.append(pPOIFormula);

        }

        return result.toString();

    }

    /**
     * 列をコピー
     * 
     * @param fWorkbook
     * @param pSourceSheetName
     * @param pTargetSheetName
     * @param pStartCol
     * @param pEndCol
     * @param pPosition
     * @param colnum
     * @param rownum
     */
    protected void copyCols(HSSFWorkbook fWorkbook, String pSourceSheetName, String pTargetSheetName,
            final short pStartCol, final short pEndCol, final short pPosition, short colnum, int rownum) {
        HSSFRow sourceRow = null;
        HSSFRow targetRow = null;
        HSSFCell sourceCell = null;
        HSSFCell targetCell = null;
        HSSFSheet sourceSheet = null;
        HSSFSheet targetSheet = null;
        int i;
        short j;
        short js;
        HSSFCellStyle cellStyle;
        // This one default style is given to every cell blanked below, so those cells lose any
        // template borders until the copy overwrites them.
        cellStyle = fWorkbook.createCellStyle();

        // -1 for either column bound returns at once.
        if (pStartCol == -1 || pEndCol == -1) {
            return;
        }

        // Get the source sheet
        sourceSheet = fWorkbook.getSheet(pSourceSheetName);

        // Get the target sheet
        targetSheet = fWorkbook.getSheet(pTargetSheetName);

        // コピー先の列を空白で初期化する
        for (i = 0; i <= rownum; i++) {
            // Get the source row
            sourceRow = sourceSheet.getRow(i);
            if (sourceRow != null) {
                // Get the target row from the target sheet
                targetRow = targetSheet.getRow(i);
                // Columns pPosition up to colnum plus the block width (pEndCol - pStartCol + 1)
                // are reset to a single-space string; with (14, 16, 17, colnum 19) that is columns
                // 17-22. The target row must exist wherever the source row exists.
                for (j = pPosition; j <= colnum + pEndCol - pStartCol + 1; j++) {
                    targetCell = targetRow.createCell(j);
                    targetCell.setCellValue(" ");
                    targetCell.setCellStyle(cellStyle);
                    targetCell.setCellType(HSSFCell.CELL_TYPE_STRING);
                }

            }
        }

        // 列幅を残す
        for (i = 0; i <= rownum; i++) {
            sourceRow = sourceSheet.getRow(i);
            if (sourceRow != null) {
                // コピー元の列幅をコピー先に設定
                js = pStartCol;
                // The copied block's widths go to pPosition onward, and then columns
                // pPosition..colnum are set as if moved right by the block width. When colnum is
                // below pPosition there is nothing to move, and the loop stops.
                for (j = pPosition; j <= pPosition + pEndCol - pStartCol; j++) {
                    targetSheet.setColumnWidth(j, sourceSheet.getColumnWidth(js));
                    js++;
                }
                // 後続列が無い場合
                if (pPosition > colnum) {
                    break;
                }

                // 後続列の列幅をずらして設定
                for (j = pPosition; j <= colnum; j++) {
                    // Set the column width to match the old column width
                    targetSheet.setColumnWidth((short) (j + pEndCol - pStartCol + 1), sourceSheet.getColumnWidth(j));
                }
                break;
            }
        }

        // コピー
        for (i = 0; i <= rownum; i++) {
            // Get the source row
            sourceRow = sourceSheet.getRow(i);

            if (sourceRow != null) {
                // Get the target row from the target sheet
                targetRow = targetSheet.getRow(i);
                // Loop through source columns to add to new row
                // 指定列のコピー
                js = pPosition;
                // Block cells pStartCol..pEndCol go to pPosition onward. js advances only when a
                // source cell exists, so every row of the template needs all cells of the block
                // for the columns to stay aligned.
                for (j = pStartCol; j <= pEndCol; j++) {
                    // Grab a copy of the old/new cell
                    sourceCell = sourceRow.getCell(j);
                    // If the old cell is null then jump to next cell
                    if (sourceCell == null) {
                        continue;
                    }
                    // Copy style from old cell and apply to new cell
                    targetCell = targetRow.createCell(js);
                    js++;
                    targetCell.setCellStyle(sourceCell.getCellStyle());
                    int cType = sourceCell.getCellType();
                    targetCell.setCellType(cType);

                    switch (cType) {
                        case HSSFCell.CELL_TYPE_STRING:
                            targetCell.setCellValue(sourceCell.getStringCellValue());
                            break;
                        case HSSFCell.CELL_TYPE_NUMERIC:
                            targetCell.setCellValue(sourceCell.getNumericCellValue());
                            break;
                        case HSSFCell.CELL_TYPE_FORMULA:
                            targetCell.setCellFormula(parseFormula(sourceCell.getCellFormula()));
                            break;
                        case HSSFCell.CELL_TYPE_BOOLEAN:
                            targetCell.setCellValue(sourceCell.getBooleanCellValue());
                            break;
                        case HSSFCell.CELL_TYPE_ERROR:
                            targetCell.setCellErrorValue(sourceCell.getErrorCellValue());
                            break;
                        default:
                            break;

                    }
                }

                // 後続列のコピー
                for (j = pPosition; j <= colnum; j++) {
                    // Grab a copy of the old/new cell
                    sourceCell = sourceRow.getCell(j);
                    // If the old cell is null then jump to next cell
                    if (sourceCell == null) {
                        continue;
                    }
                    // Copy style from old cell and apply to new cell
                    targetCell = targetRow.createCell(js);
                    // The second loop copies columns pPosition..colnum further right, starting at
                    // js. In createSheetLayout the source and target are the same sheet, so this
                    // loop reads cells the first loop just wrote. With yearCount 2, columns 17-19
                    // (already copies of 14-16) land in 20-22, and the block repeats.
                    js++;
                    targetCell.setCellStyle(sourceCell.getCellStyle());
                    int cType = sourceCell.getCellType();
                    targetCell.setCellType(cType);

                    switch (cType) {
                        case HSSFCell.CELL_TYPE_STRING:
                            targetCell.setCellValue(sourceCell.getStringCellValue());
                            break;
                        case HSSFCell.CELL_TYPE_NUMERIC:
                            targetCell.setCellValue(sourceCell.getNumericCellValue());
                            break;
                        case HSSFCell.CELL_TYPE_FORMULA:
                            targetCell.setCellFormula(parseFormula(sourceCell.getCellFormula()));
                            break;
                        case HSSFCell.CELL_TYPE_BOOLEAN:
                            targetCell.setCellValue(sourceCell.getBooleanCellValue());
                            break;
                        case HSSFCell.CELL_TYPE_ERROR:
                            targetCell.setCellErrorValue(sourceCell.getErrorCellValue());
                            break;
                        default:
                            break;
                    }
                }

            }
        }
    }

    /**
     * 行のクリア(セルを空白にする)
     * 
     * @param fWorkbook
     * @param pSheetName
     * @param pStartRow
     * @param pEndRow
     */
    protected void removeRows(HSSFWorkbook fWorkbook, String pSheetName, int pStartRow, int pEndRow) {
        HSSFSheet Sheet = null;
        HSSFRow nowrow = null;
        HSSFCell newcell = null;
        short i;

        Sheet = fWorkbook.getSheet(pSheetName);
        // createReport uses this after the final move to blank leftover model and output rows; the
        // rows stay, and only their cells become blank.
        for (int j = pStartRow; j <= pEndRow; j++) {
            nowrow = Sheet.getRow(j);
            if (nowrow != null) {
                // Rows that were never created are skipped. In existing rows, every cell (below
                // getLastCellNum, one past the last cell) is replaced by a blank cell.
                for (i = 0; i < nowrow.getLastCellNum(); i++) {
                    newcell = nowrow.createCell(i);
                    newcell.setCellType(HSSFCell.CELL_TYPE_BLANK);
                }
            }
        }

    }

    /**
     * 開始年度の設定
     * 
     * @param beginYear 開始年度
     */
    public void setBeginYear(String beginYear) {
        // Must be a whole number in text form: createSheetLayout parses it for the year headers
        // and compares it with endYear to decide whether year columns are added. Set it before
        // createReport, which builds the title from it.
        this.beginYear = beginYear;
    }

    /**
     * 終了年度の設定
     * 
     * @param endYear 終了年度
     */
    public void setEndYear(String endYear) {
        // An endYear equal to beginYear skips the column widening, leaving only the template's
        // single year block.
        this.endYear = endYear;
    }

    /**
     * 開始月度日付の設定
     * 
     * @param beginDate 開始月度日付
     */
    public void setBeginDate(Date beginDate) {
        // Needed before createReport: the day before this date becomes previousDate, which is
        // shown in the header and used by the undrawn check for case rows.
        this.beginDate = beginDate;
    }

    /**
     * 帳票出力区分の設定
     * 
     * @param outputKbn 帳票出力区分("01":案件毎,それ以外:貸主毎)
     */
    public void setOutputKbn(String outputKbn) {
        // Only "01" selects per-case rows; every other value, including the initial empty string,
        // selects per-lender rows.
        this.outputKbn = outputKbn;
    }

    /**
     * 対象リース物件のステータスの設定
     * 
     * @param status 対象リース物件のステータス("01":契約,"02":試算)
     */
    public void setStatus(String status) {
        // "01" or "02" picks a single label for the status text; any other value shows both.
        this.status = status;
    }

    /**
     * 開始月の設定
     * 
     * @param beginMonth 開始月
     */
    public void setBeginMonth(int beginMonth) {
        // Must be 1-12; it selects the row of strMonth used for the two range labels of each year
        // block.
        this.beginMonth = beginMonth;
    }

    /**
     * 年数の設定
     * 
     * @param yearCount 年数
     */
    public void setYearCount(int yearCount) {
        // There are yearCount + 1 year blocks, colnummax is 16 + 3 * yearCount, and each data
        // array needs yearCount + 1 entries. Set it before createReport.
        this.yearCount = yearCount;
    }

    /**
     * USDの小数点以下桁数の設定
     * 
     * @param usdDigit USDの小数点以下桁数
     */
    public void setUsdDigit(int usdDigit) {
        // Read when createReport builds the USD styles, so it must be set before that call; 0
        // gives whole numbers.
        this.usdDigit = usdDigit;
    }

    /**
     * JPYの小数点以下桁数の設定
     * 
     * @param jpyDigit JPYの小数点以下桁数
     */
    public void setJpyDigit(int jpyDigit) {
        // Read when createReport builds the JPY styles, so it must be set before that call; 0
        // gives whole numbers.
        this.jpyDigit = jpyDigit;
    }

}
