/*
 * Lays out a paged PDF check list of foreign remittance adjustments with the JClass page API.
 * getBaseDocument walks the row lists. For each page it builds a header table through
 * makeHeaderTable, holding the title, company, payment date range, page number, processing date
 * and time and base currency. It then builds a 13-column detail table through makeDetailTable, and
 * writeRow fills that table one row at a time. The jcPageTable field is shared by all three: it
 * holds the header table until that is printed, then the detail table for the current page.
 * Payment dates and the inherited header values must be set before getBaseDocument runs, because
 * each page's header reads them when the page starts.
 */
package jp.co.zaltefen.trans.account.ap.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDocument;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCUnit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * jp.co.zaltefen.trans.account.ap.report.AbroadRemittanceAdjustmentCheckListReport2
 * 外貨送金消し込みチェックリスト
 */
public class AbroadRemittanceAdjustmentCheckListReport2 extends PDFReportBase {

    /**
     * タイトル
     */
    private String title = getWord("C02626");

    /**
     * 受付No.
     */
    private String acceptanceNo = getWord("C10373");

    /**
     * 支払日
     */
    private String paymentDate = getWord("C01098");

    /**
     * 支払開始日
     */
    private String paymentStartDate = "";

    /**
     * 支払終了日
     */
    private String paymentEndDate = "";

    /**
     * 銀行口座
     */
    private String bankAccount = getWord("C00857");

    /**
     * 預金種別
     */
    private String depositType = getWord("C01825");

    /**
     * 口座番号
     */
    private String accountNo = getWord("C00794");

    /**
     * 通貨
     */
    private String currency = getWord("C00371");

    /**
     * 支払外貨金額
     */
    private String paymentForeignCurrAmount = getWord("C10394");

    /**
     * 支払額
     */
    private String paymentAmount = getWord("C10395");

    /**
     * 通貨レート
     */
    private String currencyRate = getWord("C01555");

    /**
     * 支払外貨額
     */
    private String paymentForeignAmount = getWord("C10376");
    
    /**
     * 支払金額
     */
    private String paymentMoney = getWord("C00229");
    
    /**
     * 為替差損益
     */
    private String ExchangeGainLoss = getWord("C00995");

    /**
     * 桁数
     */
    private int decKetapLN = 0;

    /**
     * 桁数
     */
    private int decKeta = 0;

    /**
     * row
     */
    private int row = 0;

    /**
     * 項目表
     */
    private JCPageTable jcPageTable = null;

    /**
     * コンストラクタ
     * @param lang
     * @param isDirect
     * @throws TException
     */
    public AbroadRemittanceAdjustmentCheckListReport2(String lang, boolean isDirect) throws TException {
        // Language and isDirect go straight to PDFReportBase; the label fields above are filled by
        // getWord after this super call, as field initializers run once the base constructor
        // returns.
        super(lang, isDirect);
    }

    /**
     * Report作成
     * @param datas
     * @return JCDocument
     * @throws TException
     */
    @Override
    @SuppressWarnings("unchecked")
    public JCDocument getBaseDocument(List datas) throws TException {
        try {
            JCFlow jcFlow = new JCFlow(jCdocument);
            jcFlow.setCurrentTextStyle(currentStyle);
            // Underlining is switched on in the shared currentStyle, which makeHeaderTable later
            // uses for the title cell; the flow's style is set again after the change.
            currentStyle.setUnderlining(2);
            jcFlow.setCurrentTextStyle(currentStyle);

            // 一画面に最大表示数
            setMaxCount(37);

            // 明細部 データループ
            for (int i = 0; i < datas.size(); i++) {
                // Each element of datas must itself be a List of column values; the cast fails
                // otherwise.
                List lstRow = (List) datas.get(i);

                // Index 15 gives the decimal places for the foreign payment amount column; a null
                // or empty row list, or a blank value, falls back to 0, while a non-numeric value
                // makes parseInt throw NumberFormatException.
                if (!Util.isNullOrEmpty(lstRow) && lstRow.size() != 0 && !"".equals(Util.avoidNull(lstRow.get(15)))) {
                    decKetapLN = Integer.parseInt(Util.avoidNull(lstRow.get(15)));
                } else {
                    decKetapLN = 0;
                }

                // Index 16 likewise gives the decimals for the second foreign amount column, with
                // the same fallback to 0.
                if (!Util.isNullOrEmpty(lstRow) && lstRow.size() != 0 && !"".equals(Util.avoidNull(lstRow.get(16)))) {
                    decKeta = Integer.parseInt(Util.avoidNull(lstRow.get(16)));
                } else {
                    decKeta = 0;
                }

                // A new page starts at the first row and whenever row reaches maxCount. Trace with
                // 37: records fill rows 0 to 36 of page one; at the 38th record row is 37, so the
                // page-one detail table is printed, a new page is begun and row is reset before
                // the next header and detail tables are built.
                if (maxCount <= row || row == 0) {
                    // On the first record jcPageTable is still null, so nothing is flushed and no
                    // page break is made.
                    if (!Util.isNullOrEmpty(jcPageTable)) {
                        jcFlow.print(jcPageTable);
                        jcFlow.newPage();
                        row = 0;
                    }
                    makeHeaderTable();
                    // The header goes into the flow at once; only the detail table that replaces
                    // it in jcPageTable stays open to receive rows.
                    jcFlow.print(jcPageTable);
                    makeDetailTable();
                }

                // 明細部 写入
                writeRow(row, lstRow);

                // row counts the detail rows on the current page and is also the table row index
                // that writeRow writes to.
                row++;
            }

            // The last page's detail table is flushed only when there was data; with an empty list
            // no header or table is printed at all.
            if (datas.size() != 0) {
                jcFlow.print(jcPageTable);
            }

            return jCdocument;

        } catch (EndOfFrameException e) {
            // Running out of room in a frame is reported as a TException with message key W00112.
            throw new TException(e, "W00112");
        }
    }

    /**
     * ヘッダー部
     */
    private void makeHeaderTable() {

        // ヘッダー明細 6列 初期化
        jcPageTable = new JCPageTable(jCdocument, 6);

        // 行間
        jcPageTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0.00D));
        jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.00D));

        // 列幅宣言 タイル用空白　
        jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 4.5D));
        // 共通企業名+条件
        jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 2.5D));
        jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 2.5D));

        // ページと日付　
        jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 9D));
        // Columns 4 and 5 hold the right-aligned labels and values for page, processing date, time
        // and base currency.
        jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 5.87));
        // The page number in this header is the document's page count when the header is built,
        // which follows newPage on every page but the first, so it matches the page the header
        // lands on.
        jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 1.8D));

        jcPageTable.setAlignment(4);

        // セル結合
        jcPageTable.spanCells(1, 0, 1, 2);

        // 全線外枠
        jcPageTable.setAllBorders(nonlineStyle);

        // 1行目 列3 タイトル
        jcPageTable.printToCell(0, 3, currentStyle, title);

        // 2行目 列1 企業名を印字
        jcPageTable.printToCell(1, 1, leftStyle, Util.avoidNull(kaiName));

        // 3行目 列3 "（支払日：$$～$$）"
        jcPageTable.printToCell(2, 3, centerStyle, "（" + paymentDate + "：" + paymentStartDate + "～" + paymentEndDate + "）");

        // 3行目 列4 "ページ："
        jcPageTable.printToCell(2, 4, rightStyle, strPage + "：");

        // 3行目 列5 PageNo
        jcPageTable.printToCell(2, 5, rightStyle, NumberFormatUtil.formatNumber(jCdocument.getPageCount()));

        // 4行目 列4 "処理日："
        jcPageTable.printToCell(3, 4, rightStyle, strProDay + "：");

        // 4行目 列5 処理日
        jcPageTable.printToCell(3, 5, rightStyle, Util.avoidNull(strProDayValue));

        // 5行目 列4 "時間："
        jcPageTable.printToCell(4, 4, rightStyle, strTime + "：");

        // 5行目 列5 処理時間
        jcPageTable.printToCell(4, 5, rightStyle, Util.avoidNull(strTimeValue));

        // 6行目 列4 "基軸通貨："
        jcPageTable.printToCell(5, 4, rightStyle, strKeyCurr + "：");

        // 6行目 列5 基軸通貨
        jcPageTable.printToCell(5, 5, rightStyle, Util.avoidNull(strKeyCurrValue));

        // 7行目 列5
        jcPageTable.printToCell(6, 5, rightStyle, "");
    }

    /**
     * 明細部テーブル作成
     * @throws EndOfFrameException
     */
    private void makeDetailTable() throws EndOfFrameException {

        // 明細部 13列
        jcPageTable = new JCPageTable(jCdocument, 13);

        // 明細部フォーマット宣言
        jcPageTable.setDefaultCellAlignment(3);

        // 行間
        jcPageTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0));
        jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0));

        jcPageTable.setAlignment(4);

        // 明細部列幅設定
        int i = 0;

        // The thirteen widths follow the same column order that the header labels below and
        // writeRow use; adding or moving a column means changing all three together.
        jcPageTable.setColumnWidth(i++, new JCUnit.Measure(JCUnit.CM, 1.6D));
        jcPageTable.setColumnWidth(i++, new JCUnit.Measure(JCUnit.CM, 1.7D));
        jcPageTable.setColumnWidth(i++, new JCUnit.Measure(JCUnit.CM, 3.9D));
        jcPageTable.setColumnWidth(i++, new JCUnit.Measure(JCUnit.CM, 1.5D));
        jcPageTable.setColumnWidth(i++, new JCUnit.Measure(JCUnit.CM, 1.6D));
        jcPageTable.setColumnWidth(i++, new JCUnit.Measure(JCUnit.CM, 0.8D));
        jcPageTable.setColumnWidth(i++, new JCUnit.Measure(JCUnit.CM, 3.2D));
        jcPageTable.setColumnWidth(i++, new JCUnit.Measure(JCUnit.CM, 2.4D));
        jcPageTable.setColumnWidth(i++, new JCUnit.Measure(JCUnit.CM, 0.8D));
        jcPageTable.setColumnWidth(i++, new JCUnit.Measure(JCUnit.CM, 1.6D));
        jcPageTable.setColumnWidth(i++, new JCUnit.Measure(JCUnit.CM, 2.5D));
        jcPageTable.setColumnWidth(i++, new JCUnit.Measure(JCUnit.CM, 2D));
        jcPageTable.setColumnWidth(i++, new JCUnit.Measure(JCUnit.CM, 2.5D));

        // ヘッダー座標設定
        i = 0;
        // Labels go into row 0 of the header table, one per column in writeRow order; the currency
        // label is used for both column 5 and column 8.
        JCPageTable header = jcPageTable.createHeaders();
       
        // 受付№
        header.getCellFrame(0, i++).print(centerStyle, acceptanceNo);
        // 支払日
        header.getCellFrame(0, i++).print(centerStyle, paymentDate);
        // 銀行口座
        header.getCellFrame(0, i++).print(centerStyle, bankAccount);
        //預金種別
        header.getCellFrame(0, i++).print(centerStyle, depositType);
        // 口座番号
        header.getCellFrame(0, i++).print(centerStyle, accountNo);
        // 通貨
        header.getCellFrame(0, i++).print(centerStyle, currency);
        // 支払外貨金額
        header.getCellFrame(0, i++).print(centerStyle, paymentForeignCurrAmount);
        // 支払額
        header.getCellFrame(0, i++).print(centerStyle, paymentAmount);
        // 通貨
        header.getCellFrame(0, i++).print(centerStyle, currency);
        // 通貨レート
        header.getCellFrame(0, i++).print(centerStyle, currencyRate);
        // 支払外貨額
        header.getCellFrame(0, i++).print(centerStyle, paymentForeignAmount);
        // 支払金額
        header.getCellFrame(0, i++).print(centerStyle, paymentMoney);
        // 為替差損益
        header.getCellFrame(0, i++).print(centerStyle, ExchangeGainLoss);

        // ヘッダー部の罫線を宣言
        jcPageTable.setHeaderBorder(boldlineStyle);

        // Bold lines are used for the header border and the table's outer edges.
        jcPageTable.setEdgeBorders(boldlineStyle);
    }

    /**
     * 明細部 写入
     * @param nRowNum
     * @param dataLst
     */
    @SuppressWarnings("unchecked")
    private void writeRow(int nRowNum, List dataLst) {

        // 行設定
        int i = 0;
        // Each detail row gets a fixed height of 0.39 cm. The column index i advances once per
        // printed cell, so every branch below must print exactly one cell to keep the later values
        // in their columns.
        jcPageTable.getRow(nRowNum).setHeight(new JCUnit.Measure(JCUnit.CM, 0.39));

        // 受付№
        jcPageTable.printToCell(nRowNum, i++, /** column **/
        leftStyle, Util.avoidNull(dataLst.get(0)));

        // 支払日
        jcPageTable.printToCell(nRowNum, i++, /** column **/
        rightStyle, Util.avoidNull(dataLst.get(1)));

       
        // 銀行口座
        jcPageTable.printToCell(nRowNum, i++, /** column **/
        leftStyle, Util.avoidNull(dataLst.get(3)) + " " + Util.avoidNull(dataLst.get(4)));

       
        // 預金種別
        jcPageTable.printToCell(nRowNum, i++, /** column **/
        centerStyle, this.getWordByDepositType(Util.avoidNull(dataLst.get(5))));

       
        // 口座番号
        jcPageTable.printToCell(nRowNum, i++, /** column **/
        leftStyle, Util.avoidNull(dataLst.get(6)));

        // 通貨
        jcPageTable.printToCell(nRowNum, i++, /** column **/
        centerStyle, Util.avoidNull(dataLst.get(7)));

        // 支払い外貨額
        if (Util.isNullOrEmpty(dataLst.get(8))) {
            // A blank amount still prints an empty cell so that the column index stays in step.
            jcPageTable.printToCell(nRowNum, i++, /** column **/
            rightStyle, "");
        } else {
            // The foreign payment amount uses decKetapLN, the decimal count read from index 15 of
            // this same row.
            jcPageTable.printToCell(nRowNum, i++, /** column **/
            rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(dataLst.get(8)), /** 金額 * */decKetapLN));
        }

        
        // 支払額
        if (Util.isNullOrEmpty(dataLst.get(9))) {
            jcPageTable.printToCell(nRowNum, i++, /** column **/
            rightStyle, "");
        } else {
            // The payment amount uses decKeta0, which the report logic fills through setDecKeta0
            // from the Digit header value.
            jcPageTable.printToCell(nRowNum, i++, /** column **/
            rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(dataLst.get(9)), /** 金額 * */decKeta0));
        }
        
        // 支払通貨
        jcPageTable.printToCell(nRowNum, i++, /** column **/
        centerStyle, Util.avoidNull(dataLst.get(10)));
        // 通貨レート
        if (Util.isNullOrEmpty(dataLst.get(11))) {
            jcPageTable.printToCell(nRowNum, i++, /** column **/
            rightStyle, "");
        } else {
            // Rates always print with four decimal places, whatever the currency.
            jcPageTable.printToCell(nRowNum, i++, /** column **/
            rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(dataLst.get(11)), /** レート * */4));
        }

        // 支払外貨額
        if (Util.isNullOrEmpty(dataLst.get(12))) {
            jcPageTable.printToCell(nRowNum, i++, /** column **/
            rightStyle, "");
        } else {
            // This foreign amount uses decKeta, the decimal count read from index 16 of this row.
            jcPageTable.printToCell(nRowNum, i++, /** column **/
            rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(dataLst.get(12)), /** 金額 * */decKeta));
        }
        
        // 支払金額
        if (Util.isNullOrEmpty(dataLst.get(13))) {
            jcPageTable.printToCell(nRowNum, i++, /** column **/
            rightStyle, "");
        } else {
            // Payment money and, below, exchange gain or loss both use the base decimals in
            // decKeta0.
            jcPageTable.printToCell(nRowNum, i++, /** column **/
            rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(dataLst.get(13)), /** 金額 * */decKeta0));
        }

        // 為替差損益
        if (Util.isNullOrEmpty(dataLst.get(14))) {
            jcPageTable.printToCell(nRowNum, i++, /** column **/
            rightStyle, "");
        } else {
            jcPageTable.printToCell(nRowNum, i++, /** column **/
            rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(dataLst.get(14)), /** 金額 * */decKeta0));
        }
    }

    /**
     * 支払期日to設定
     * @param paymentEndDate
     */
    public void setPaymentEndDate(String paymentEndDate) {
        // The value is only stored; it appears when the next header is built, so call this before
        // getBaseDocument.
        this.paymentEndDate = paymentEndDate;
    }

    /**
     * 支払期日from設定
     * @param paymentStartDate
     */
    public void setPaymentStartDate(String paymentStartDate) {
        // Like the end date, this must be set before getBaseDocument; until then the header shows
        // an empty start date.
        this.paymentStartDate = paymentStartDate;
    }

    /**
     * 預金種別の名称を取得
     * @param kbn
     * @return String 預金種別の名称
     */
    private String getWordByDepositType(String kbn) {
        // Codes 1, 2 and 3 map to word keys; any other code, including an empty one, gives an
        // empty cell.
        if ("1".equals(kbn)) {
            return getWord("C00465");
        } else if ("2".equals(kbn)) {
            return getWord("C02154");
        } else if ("3".equals(kbn)) {
            return getWord("C00045");
        } else {
            return "";
        }
        
    }
}
