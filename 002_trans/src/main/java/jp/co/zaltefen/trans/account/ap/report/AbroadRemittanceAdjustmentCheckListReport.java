/*
 * Builds a paginated PDF check list of overseas remittance adjustments with the JClass page
 * library, writing one table row per input row. getBaseDocument walks the row lists; when a page
 * fills, it prints the current detail table, starts a new page, prints a new title block from
 * makeHeaderTable, then builds an empty 14-column table with makeDetailTable for writeRow to fill.
 * The jcPageTable field is shared by these three methods and switches from the title table to the
 * detail table on every page. The row field counts lines on the current page, and the two digit
 * fields are reloaded from each input row before it is written. The payment period in the title
 * comes from the two setters, so they must be called before getBaseDocument runs.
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
 * 海外送金調整チェックリスト帳票
 */
public class AbroadRemittanceAdjustmentCheckListReport extends PDFReportBase {

    // タイトル
    /** title */
    private String title = getWord("C02626");// 海外送金調整チェックリスト

    /** Acceptance No.*/
    private String acceptanceNo = getWord("C10373");// 受入番号

    /** Payment Date*/
    private String paymentDate = getWord("C01098");// 支払日

    /** Payment Start Date */
    private String paymentStartDate = "";

    /** Payment End Date */
    private String paymentEndDate = "";

    /** Payment Division */
    private String paymentDivision = getWord("C00682");// 支払区分

    /**　Bank Account*/
    private String bankAccount = getWord("C00857");// 銀行口座

    /** Deposit Type*/
    private String depositType = getWord("C01825");// 預金種目

    /** Account No.*/
    private String accountNo = getWord("C00794");// 口座番号

    /** Currency */
    private String currency = getWord("C00371");// 通貨

    /** Payment Foreign Currency Amount*/
    private String paymentForeignCurrAmount = getWord("C10394");// 支払額（外貨通貨）

    /** Payment Amount */
    private String paymentAmount = getWord("C10395");// 支払額（決済通貨）

    /** Currency Rate */
    private String currencyRate = getWord("C01555");// 通貨レート

    /** Payment Foreign Amount */
    private String paymentForeignAmount = getWord("C10376");// 受取額（外貨）

    /** Payment Money */
    private String paymentMoney = getWord("C00229");// 受取額

    /** Exchange Gain Loss */
    private String ExchangeGainLoss = getWord("C00995");// 為替損益

    /** 内訳書明細数値小数点以下桁数 */
    private int decKetapLN = 0;

    /** 内訳書明細小数点以下桁数 */
    private int decKeta = 0;

    /** 行数 */
    private int row = 0;

    /** JCPageTable */
    private JCPageTable jcPageTable = null;

    /**
     * コンストラクタ
     * @param lang
     * @param isDirect
     * @throws TException
     */
    public AbroadRemittanceAdjustmentCheckListReport(String lang, boolean isDirect) throws TException {
        // The field initialisers that call getWord run after this super call returns, so the base
        // class is set up before any label is looked up.
        super(lang, isDirect);
    }

    /**
     * Lays all rows out into the inherited document and returns it. Each element of datas must be
     * a List whose positions 0 to 14 hold the printed columns and whose positions 15 and 16 hold
     * the digit counts. A page break happens before the first row and after every 37 rows, so 80
     * rows give pages of 37, 37 and 6 rows, each with its own title block. An empty list prints no
     * table.
     */
    @Override
    @SuppressWarnings("unchecked")
    public JCDocument getBaseDocument(List datas) throws TException {

        try {

            // The flow writes into the inherited jCdocument, and that same object is returned at
            // the end.
            JCFlow jcFlow = new JCFlow(jCdocument);

            jcFlow.setCurrentTextStyle(currentStyle);

            // Underlining is set on the shared currentStyle and the style is then applied to the
            // flow again; makeHeaderTable later prints the title with this same style object.
            currentStyle.setUnderlining(2);
            jcFlow.setCurrentTextStyle(currentStyle);

            // 1ページ当たりの明細数を設定する
            setMaxCount(37);

            for (int i = 0; i < datas.size(); i++) {

                List lstRow = (List) datas.get(i);

                // Position 15 gives the digit count for the foreign payment amount column. A null
                // or empty row, or a blank value, falls back to 0, while a non-numeric value makes
                // Integer.parseInt throw NumberFormatException, which is not caught here.
                if (Util.isNullOrEmpty(lstRow) || lstRow.size() == 0 || "".equals(Util.avoidNull(lstRow.get(15)))) {
                    decKetapLN = 0;
                } else {
                    decKetapLN = Integer.parseInt(Util.avoidNull(lstRow.get(15)));
                }

                // Position 16 gives the digit count for the foreign receipt amount column, with
                // the same fallback to 0.
                if (Util.isNullOrEmpty(lstRow) || lstRow.size() == 0 || "".equals(Util.avoidNull(lstRow.get(16)))) {
                    decKeta = 0;
                } else {
                    decKeta = Integer.parseInt(Util.avoidNull(lstRow.get(16)));
                }

                // 改ページチェック。
                if (maxCount <= row || row == 0) {

                    // On the first row of the first call, jcPageTable is still null, so only the
                    // title and a new detail table are made. On a later break, the filled detail
                    // table is printed first, the page is advanced, and row is reset so the new
                    // table is written from its first row.
                    if (!Util.isNullOrEmpty(jcPageTable)) {
                        jcFlow.print(jcPageTable);
                        jcFlow.newPage();
                        row = 0;
                    }

                    // makeHeaderTable reads jCdocument.getPageCount() at this point, after any
                    // newPage call above.
                    makeHeaderTable();
                    jcFlow.print(jcPageTable);

                    // This replaces jcPageTable with the empty detail table, so the title table
                    // must be printed before this call.
                    makeDetailTable();
                }

                // 明細編集
                writeRow(row, lstRow);

                // row is both the table row index for the next writeRow and the count tested by
                // the page break check.
                row++;

            }

            // The last, possibly partial, detail table is still unprinted when the loop ends; with
            // no data no table exists, so nothing is printed.
            if (datas.size() != 0) {
                jcFlow.print(jcPageTable);
            }

            return jCdocument;

        } catch (EndOfFrameException e) {
            // An EndOfFrameException from any print or newPage call leaves the loop and reaches
            // the caller only as this TException.
            throw new TException(e, "W00112");
        }

    }

    /**
     * ヘッダー
     */
    private void makeHeaderTable() {
        // Builds the borderless 6-column title block, 27.67 cm wide in total (4.50 + 2.50 + 2.50 +
        // 10.50 + 5.87 + 1.80), with zero top and bottom margins. The title and the period line
        // use the wide column 3, and the right two columns hold label and value pairs for page,
        // processing day, time and key currency taken from inherited fields.
        jcPageTable = new JCPageTable(jCdocument, 6);
        jcPageTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0.00));
        jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.00));
        jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 4.50));
        jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 2.50));
        jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 2.50));
        jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 10.5));
        jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 5.87));
        jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 1.80));
        // 水平方向の整列を設定
        jcPageTable.setAlignment(4);
        jcPageTable.spanCells(1, 0, 1, 2); // 1行目の1、2列をつなぐ
        jcPageTable.setAllBorders(this.nonlineStyle);
        jcPageTable.printToCell(0, 3, currentStyle, title);
        jcPageTable.printToCell(1, 1, leftStyle, Util.avoidNull(kaiName));
        // Both dates are empty unless the setters were called; even then the label, colon and
        // range sign are still printed.
        jcPageTable.printToCell(2, 3, centerStyle, "（" + paymentDate + "：" + paymentStartDate + "～" + paymentEndDate + "）");
        jcPageTable.printToCell(2, 4, rightStyle, strPage + "：");
        // The page number is the document's page count at the moment this table is built, not at
        // print time.
        jcPageTable.printToCell(2, 5, rightStyle, NumberFormatUtil.formatNumber(jCdocument.getPageCount()));
        jcPageTable.printToCell(3, 4, rightStyle, strProDay + "：");
        jcPageTable.printToCell(3, 5, rightStyle, Util.avoidNull(strProDayValue));
        jcPageTable.printToCell(4, 4, rightStyle, strTime + "：");
        jcPageTable.printToCell(4, 5, rightStyle, Util.avoidNull(strTimeValue));
        jcPageTable.printToCell(5, 4, rightStyle, strKeyCurr + "：");
        jcPageTable.printToCell(5, 5, rightStyle, Util.avoidNull(strKeyCurrValue));
        // Writes empty text in row 6, below the key currency line.
        jcPageTable.printToCell(6, 5, rightStyle, "");
    }

    /**
     * 詳細部
     * @throws EndOfFrameException 
     */
    private void makeDetailTable() throws EndOfFrameException {
        // Builds the 14-column detail table, 27.5 cm wide in total, and fills only its header row;
        // data rows are added later by writeRow. The column order here must match the cell indexes
        // used in writeRow.
        this.jcPageTable = new JCPageTable(jCdocument, 14);
        this.jcPageTable.setDefaultCellAlignment(3);
        this.jcPageTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0.00));
        this.jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.00));
        // 水平方向の整列を設定
        this.jcPageTable.setAlignment(4);
        // 列幅
        this.jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 1.60));
        this.jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 1.70));
        this.jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 1.40));
        this.jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 3.90));
        this.jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 1.50));
        this.jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 1.60));
        this.jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 0.80));
        this.jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 3.20));
        this.jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 2.40));
        this.jcPageTable.setColumnWidth(9, new JCUnit.Measure(JCUnit.CM, 0.80));
        this.jcPageTable.setColumnWidth(10, new JCUnit.Measure(JCUnit.CM, 1.60));
        this.jcPageTable.setColumnWidth(11, new JCUnit.Measure(JCUnit.CM, 2.50));
        this.jcPageTable.setColumnWidth(12, new JCUnit.Measure(JCUnit.CM, 2.00));
        this.jcPageTable.setColumnWidth(13, new JCUnit.Measure(JCUnit.CM, 2.50));
        // Header
        
        JCPageTable header = this.jcPageTable.createHeaders();
        header.getCellFrame(0, 0).print(this.centerStyle, this.acceptanceNo);
        header.getCellFrame(0, 1).print(this.centerStyle, this.paymentDate);
        header.getCellFrame(0, 2).print(this.centerStyle, this.paymentDivision);
        header.getCellFrame(0, 3).print(this.centerStyle, this.bankAccount);
        header.getCellFrame(0, 4).print(this.centerStyle, this.depositType);
        header.getCellFrame(0, 5).print(this.centerStyle, this.accountNo);
        header.getCellFrame(0, 6).print(this.centerStyle, this.currency);
        header.getCellFrame(0, 7).print(this.centerStyle, this.paymentForeignCurrAmount);
        header.getCellFrame(0, 8).print(this.centerStyle, this.paymentAmount);
        // The currency label appears twice: column 6 holds the currency taken from position 7 of
        // each row, and column 9 holds the currency taken from position 10.
        header.getCellFrame(0, 9).print(this.centerStyle, this.currency);
        header.getCellFrame(0, 10).print(this.centerStyle, this.currencyRate);
        header.getCellFrame(0, 11).print(this.centerStyle, this.paymentForeignAmount);
        header.getCellFrame(0, 12).print(this.centerStyle, this.paymentMoney);
        header.getCellFrame(0, 13).print(this.centerStyle, this.ExchangeGainLoss);
        // 罫線
        this.jcPageTable.setHeaderBorder(this.boldlineStyle);
        // 明細部分格子边框线
        this.jcPageTable.setEdgeBorders(this.boldlineStyle);
    }

    /**
     * 明細編集
     * @param nRowNum
     * @param dataLst
     */
    private void writeRow(int nRowNum, List dataLst) {
        // 高さを設定する（基本は、0.39㎝）
        jcPageTable.getRow(nRowNum).setHeight(new JCUnit.Measure(JCUnit.CM, 0.39));
        // Writes one input row into table row nRowNum at a fixed height of 0.39 cm. Column c reads
        // position c for columns 0 to 2, column 3 joins positions 3 and 4, and from column 4 on,
        // column c reads position c + 1. The coded values at positions 2 and 5 are turned into
        // words.
        jcPageTable.printToCell(nRowNum, 0, leftStyle, Util.avoidNull(dataLst.get(0)));// 受入番号
        jcPageTable.printToCell(nRowNum, 1, rightStyle, Util.avoidNull(dataLst.get(1)));// 支払日
        jcPageTable.printToCell(nRowNum, 2, centerStyle, getWordByPaymentKbn(Util.avoidNull(dataLst.get(2))));// 支払区分
        // A null at either position becomes empty text through avoidNull, which leaves a single
        // leading or trailing space in the cell.
        jcPageTable.printToCell(nRowNum, 3, leftStyle, Util.avoidNull(dataLst.get(3)) + " " + Util.avoidNull(dataLst.get(4)));// 銀行口座
        jcPageTable.printToCell(nRowNum, 4, centerStyle, getWordByDepositType(Util.avoidNull(dataLst.get(5))));// 預金種目
        jcPageTable.printToCell(nRowNum, 5, leftStyle, Util.avoidNull(dataLst.get(6)));// 口座番号
        jcPageTable.printToCell(nRowNum, 6, centerStyle, Util.avoidNull(dataLst.get(7)));// 通貨
        // 支払額（外貨通貨）
        if (Util.isNullOrEmpty(dataLst.get(8))) {
            jcPageTable.printToCell(nRowNum, 7, rightStyle, "");
        } else {
            jcPageTable.printToCell(nRowNum, 7, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(dataLst.get(8)), decKetapLN));
        }
        // 支払額（決済通貨）
        if (Util.isNullOrEmpty(dataLst.get(9))) {
            jcPageTable.printToCell(nRowNum, 8, rightStyle, "");
        } else {
            // Positions 9, 13 and 14 all use decKeta0, a field that is not set in this class,
            // rather than either of the per-row digit counts.
            jcPageTable.printToCell(nRowNum, 8, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(dataLst.get(9)), decKeta0));
        }
        jcPageTable.printToCell(nRowNum, 9, centerStyle, Util.avoidNull(dataLst.get(10)));// 通貨
        // 通貨レート
        if (Util.isNullOrEmpty(dataLst.get(11))) {
            jcPageTable.printToCell(nRowNum, 10, rightStyle, "");
        } else {
            // The rate is always formatted with 4 as the digit count, whatever the row holds.
            jcPageTable.printToCell(nRowNum, 10, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(dataLst.get(11)), 4));
        }
        // 受取額（外貨）
        if (Util.isNullOrEmpty(dataLst.get(12))) {
            jcPageTable.printToCell(nRowNum, 11, rightStyle, "");
        } else {
            // Position 12 uses decKeta, read from position 16 of the same row.
            jcPageTable.printToCell(nRowNum, 11, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(dataLst.get(12)), decKeta));
        }
        // 受取額
        if (Util.isNullOrEmpty(dataLst.get(13))) {
            jcPageTable.printToCell(nRowNum, 12, rightStyle, "");
        } else {
            jcPageTable.printToCell(nRowNum, 12, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(dataLst.get(13)), decKeta0));
        }
        // 為替損益
        if (Util.isNullOrEmpty(dataLst.get(14))) {
            jcPageTable.printToCell(nRowNum, 13, rightStyle, "");
        } else {
            jcPageTable.printToCell(nRowNum, 13, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(dataLst.get(14)), decKeta0));
        }
    }

    /**
     * @param paymentEndDate the paymentEndDate to set
     */
    public void setPaymentEndDate(String paymentEndDate) {
        // The end date is read only when a title block is built, so it affects title blocks made
        // after this call.
        this.paymentEndDate = paymentEndDate;
    }

    /**
     * @param paymentStartDate the paymentStartDate to set
     */
    public void setPaymentStartDate(String paymentStartDate) {
        // The start date is used the same way as the end date: only title blocks built after this
        // call show it.
        this.paymentStartDate = paymentStartDate;
    }

    /**
     * 預金種目
     * @param kbn
     * @return 預金種目
     */
    private String getWordByDepositType(String kbn) {
        // Maps deposit type codes 1, 2 and 3 to their words. Any other code, including the empty
        // text that avoidNull makes from a null, leaves the cell empty.
        if ("1".equals(kbn)) {
            return getWord("C00465");// 普通

        } else if ("2".equals(kbn)) {
            return getWord("C02154");// 当座

        } else if ("3".equals(kbn)) {
            return getWord("C00045");// 貯金

        } else {
            return "";
        }
    }

    /**
     * 支払区分を取得
     * @param kbn
     * @return 支払区分
     */
    private String getWordByPaymentKbn(String kbn) {
        // Only the exact code 00 selects the first word; every other value, including empty text
        // from a null, falls through to the second word.
        if ("00".equals(kbn)) {
            return getWord("C00555");// 振込

        } else {
            return getWord("C00380");// 送金
        }
    }
}
