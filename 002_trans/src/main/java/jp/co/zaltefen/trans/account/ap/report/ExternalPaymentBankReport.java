/*
 * Builds the bank-transfer external payment request PDF from a list of rows, each row itself a
 * List read by fixed index. getBaseDocument walks the rows in order. Whenever the seven grouping
 * fields (acceptance number, payment division, transfer date, bank code, branch code, account code
 * and payment method code) change, or the page reaches maxCount rows, it flushes the current
 * detail table and starts a new page. Each new page gets a header table, a sign-off box table and
 * an info table, followed by a fresh detail table. writeRow fills that detail table one line at a
 * time, keeps running commission and transfer sums, and prints a total line when a group ends or
 * at the last row. The make* methods and writeRow all share the single jcPageTable field, so the
 * detail table must be built last for writeRow to target it.
 */
package jp.co.zaltefen.trans.account.ap.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDocument;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 銀行振込外部支払依頼書印刷
 */
public class ExternalPaymentBankReport extends PDFReportBase {

    /**
     * 行
     */
    private int row = 0;

    /**
     * 1ページの最大行数
     */
    private final int MAX_ROW = 20;

    /**
     * タイトル
     */
    private String title = getWord("C02543");

    /**
     * 殿
     */
    private String messrs = getWord("C02541");

    /**
     * 査定
     */
    private String inspection = getWord("C02542");

    /**
     * 支払方法
     */
    private String paymentMethod = getWord("C00233");

    /**
     * 支払人名
     */
    private String payerName = getWord("C10133");

    /**
     * 預金口座
     */
    private String accountNo = getWord("C00794");

    /**
     * 承諾番号
     */
    private String acceptanceNo = getWord("C10373");

    /**
     * 振込日
     */
    private String transferDate = getWord("C10365");

    /**
     * 番号
     */
    private String number = getWord("C00410");

    /**
     * 受取人
     */
    private String payee = getWord("C01690");

    /**
     * 振込銀行（支店名）
     */
    private String transferBank = getWord("C00952");

    /**
     * 預金種別
     */
    private String depositType = getWord("C01326");

    /**
     * 受取人名
     */
    private String recipient = getWord("C00021");

    /**
     * 振込手数料
     */
    private String transferCommission = getWord("C01183");

    /**
     * 振込金額
     */
    private String transferMoney = getWord("C02471");

    /**
     * 合計
     */
    private String total = getWord("C00165");

    /**
     * 14号字体：右寄せ
     */
    private JCTextStyle boldRihtStyle = createRightStyle(14);

    /**
     * 14号字体：左寄せ
     */
    private JCTextStyle boldLeftStyle = createLeftStyle(14);

    /**
     * 11号字体：中央寄せ
     */
    private JCTextStyle centerTextStyle = createCenterStyle(11);

    /**
     * 11号字体：左寄せ
     */
    private JCTextStyle leftTextStyle = createLeftStyle(11);

    /**
     * 11号字体：右寄せ
     */
    private JCTextStyle rightTextStyle = createRightStyle(11);

    /**
     * 銀行名
     */
    private String bankName = "";

    /**
     * 支店名
     */
    private String branceName = "";

    /**
     * 預金種別名
     */
    private String depositTypeValue = "";

    /**
     * 口座番号
     */
    private String accountNoValue = "";

    /**
     * 振込日付
     */
    private String transferDateValue = "";

    /**
     * 支払人名
     */
    private String payerNameValue = "";

    /**
     * 承諾番号
     */
    private String acceptanceNoValue = "";

    /**
     * 支払区分名
     */
    private String paymentDivision = "";

    /**
     * 支払方法名
     */
    private String paymentMethodValue = "";

    /**
     * 手数料合計
     */
    private double commissionTotal = 0;

    /**
     * 振込金額合計
     */
    private double transferTotal = 0;

    /**
     * 手数料全合計
     */
    private double commissionAllTotal = 0;

    /**
     * 振込金額全合計
     */
    private double transferAllTotal = 0;

    /**
     * 承諾番号(前のデータ)
     */
    private String strAcceptNo = "";

    /**
     * 支払区分(前のデータ)
     */
    private String strPayDivision = "";

    /**
     * 振込日(前のデータ)
     */
    private String strTransferDate = "";

    /**
     * 振込先銀行コード(前のデータ)
     */
    private String strTransBankCode = "";

    /**
     * 振込先支店コード(前のデータ)
     */
    private String strTransBranceCode = "";

    /**
     * 預金口座(前のデータ)
     */
    private String strAccountCode = "";

    /**
     * 支払方法コード(前のデータ)
     */
    private String strHohCode = "";

    /**
     * 承諾番号(脱出条件)
     */
    private String acceptNo = "";

    /**
     * 支払区分(脱出条件)
     */
    private String payDivision = "";

    /**
     * 振込日(脱出条件)
     */
    private String transfeDate = "";

    /**
     * 振込先銀行コード(脱出条件)
     */
    private String transBankCode = "";

    /**
     * 振込先支店コード(脱出条件)
     */
    private String transBranceCode = "";

    /**
     * 預金口座(脱出条件)
     */
    private String accountCode = "";

    /**
     * 支払方法コード(脱出条件)
     */
    private String hohCode = "";

    /**
     * 振込先毎の合計出力判断
     */
    private boolean isCountFlg = false;

    /**
     * 最後の行
     */
    private boolean isLastRow = false;

    /**
     * 行番号
     */
    private int accountRow = 1;

    /**
     * 出力中のテーブル
     */
    private JCPageTable jcPageTable = null;

    /**
     * コンストラクタ
     * 
     * @param lang 言語
     * @param isDirect プレビューをダイレクト
     * @throws TException 
     */
    public ExternalPaymentBankReport(String lang, boolean isDirect) throws TException {

        // Passes the language and direct-preview flag to the base class.
        super(lang, isDirect);
        // The inherited pageCount is the page number within one group: getBaseDocument raises it
        // on a page-full break and sets it back to 1 when the grouping keys change.
        pageCount = 1;
    }

    /**
     * 銀行振込外部支払依頼書印刷
     * 
     * @param datas 帳票に記載する情報
     * @return 帳票ドキュメント
     * @throws TException 
     */
    @Override
    public JCDocument getBaseDocument(List datas) throws TException {

        // Only EndOfFrameException from printing is caught and wrapped. A NumberFormatException
        // from parsing an amount in writeRow passes through unwrapped.
        try {
            // One flow writes every table into jCdocument in print order, so each table must be
            // complete before it is printed.
            JCFlow jcFlow = new JCFlow(jCdocument);
            jcFlow.setCurrentTextStyle(currentStyle);
            // The underline is set on the shared currentStyle and re-applied to the flow;
            // makeHeaderTable later prints the title with this same style.
            currentStyle.setUnderlining(2);
            jcFlow.setCurrentTextStyle(currentStyle);

            // 　1頁の最大数
            setMaxCount(MAX_ROW);
            // 帳票情報
            for (int i = 0; i < datas.size(); i++) {
                // 支払先毎の情報
                List lstRow = (List) datas.get(i);
                // isLastRow is set only for the final element, telling writeRow to append the
                // closing total line after that detail row.
                if (i == datas.size() - 1) {
                    isLastRow = true;
                }
                // Compares this row with the grouping keys saved one iteration earlier. The first
                // row, or a row whose seven keys all match, continues the current group.
                if (i == 0
                    || (acceptNo.equals(Util.avoidNull(lstRow.get(8))) && payDivision.equals(Util.avoidNull(lstRow.get(9)))
                        && transfeDate.equals(Util.avoidNull(lstRow.get(0)))
                        && transBankCode.equals(Util.avoidNull(lstRow.get(21)))
                        && transBranceCode.equals(Util.avoidNull(lstRow.get(23)))
                        && accountCode.equals(Util.avoidNull(lstRow.get(25))) && hohCode.equals(Util.avoidNull(lstRow.get(3))))) {
                    // The keys are saved in both branches, so the next iteration always compares
                    // against this row.
                    saveCountValue(lstRow);
                    isCountFlg = false;
                } else {
                    // A key change ends the group: the flag asks for a total line, and the serial
                    // number in column 0 restarts at 1 for the new group.
                    isCountFlg = true;
                    accountRow = 1;
                    saveCountValue(lstRow);
                }

                // Checks against the keys saved at the last header, plus a full page. Both key
                // sets hold the same seven fields, so any group change caught above also lands
                // here, and the group total is written before the page is flushed. Example with
                // keys A, A, B: rows 0 and 1 print A's details; at i = 2 A's total goes into row
                // 2, the page is printed, and B starts a new page at row 0.
                if (!strAcceptNo.equals(Util.avoidNull(lstRow.get(8))) || !strPayDivision.equals(Util.avoidNull(lstRow.get(9)))
                    || !strTransferDate.equals(Util.avoidNull(lstRow.get(0)))
                    || !strTransBankCode.equals(Util.avoidNull(lstRow.get(21)))
                    || !strTransBranceCode.equals(Util.avoidNull(lstRow.get(23)))
                    || !strAccountCode.equals(Util.avoidNull(lstRow.get(25))) || !strHohCode.equals(Util.avoidNull(lstRow.get(3)))
                    || row == maxCount) {
                    // ヘッダ出力情報を保存し、
                    saveChangeValue(lstRow);
                    // 支払い先、業者部分改ページ
                    if (!Util.isNullOrEmpty(jcPageTable)) {
                        // Only a group change writes the total here. A page-full break inside one
                        // group leaves the sums running, so the later total line covers that group
                        // across all its pages.
                        if (isCountFlg) {
                            // 一行印刷
                            writeRow(row, lstRow, true, false);
                            // Clearing the flag makes the following writeRow call print this row
                            // as a detail line rather than a second total. The sums reset so the
                            // new group counts from zero.
                            isCountFlg = false;
                            commissionTotal = 0;
                            transferTotal = 0;
                        }
                        // Flushes the previous page's detail table, now holding its last detail
                        // rows and any total line.
                        jcFlow.print(jcPageTable);
                        // 次のページへ
                        if (row == maxCount) {
                            // A full page continues the same group, so the page number grows; a
                            // group change restarts numbering at 1 for the new header.
                            pageCount++;
                        } else {
                            pageCount = 1;
                        }
                        jcFlow.newPage();

                        // Row indexes restart at 0 because a fresh detail table is built below.
                        row = 0;
                    }

                    // Bank name, branch name and transfer date must be set before makeHeaderTable,
                    // which reads these fields.
                    bankName = Util.avoidNull(lstRow.get(1));
                    branceName = Util.avoidNull(lstRow.get(2));
                    transferDateValue = Util.avoidNull(lstRow.get(0));

                    // ヘッダテーブルを作成する。
                    makeHeaderTable();
                    // 一行印刷
                    jcFlow.print(jcPageTable);
                    // 査定テーブルを作成する。
                    makeSignTable();
                    // 一行印刷
                    jcFlow.print(jcPageTable);
                    // 情報テーブルを設定
                    setInfoTableValue(lstRow);
                    // 情報テーブルを作成する。
                    makeInfoTable();
                    // 一行印刷
                    jcFlow.print(jcPageTable);

                    // 明細テーブルを作成する。
                    makeDetailTable();

                }
                // 一行印刷
                writeRow(row, lstRow, isCountFlg, isLastRow);
                // row advances only after the row is written, so it counts the lines on the
                // current page and is compared with maxCount on the next pass.
                row++;
            }
            // 一行印刷
            jcFlow.print(jcPageTable);
            // The document now holds every page. The last detail table, including the closing
            // total from the last row, was flushed just above.
            return jCdocument;
        } catch (EndOfFrameException e) {
            // A table that does not fit its frame surfaces as EndOfFrameException and is rethrown
            // with message code W00112.
            throw new TException(e, "W00112");
        }
    }

    /**
     * ヘッダー出力情報を保存する。
     * 
     * @param lstRow 帳票に記載する情報
     */
    private void saveChangeValue(List lstRow) {
        // 承諾番号
        strAcceptNo = Util.avoidNull(lstRow.get(8));
        // 支払区分
        strPayDivision = Util.avoidNull(lstRow.get(9));
        // 振込日
        strTransferDate = Util.avoidNull(lstRow.get(0));
        // 振込先銀行コード
        strTransBankCode = Util.avoidNull(lstRow.get(21));
        // 振込先支店コード
        strTransBranceCode = Util.avoidNull(lstRow.get(23));
        // 預金口座
        strAccountCode = Util.avoidNull(lstRow.get(25));
        // 支払方法コード
        strHohCode = Util.avoidNull(lstRow.get(3));
    }

    /**
     * 振込先出力情報を保存する。
     * 
     * @param lstRow 帳票に記載する情報
     */
    private void saveCountValue(List lstRow) {
        // 承諾番号
        acceptNo = Util.avoidNull(lstRow.get(8));
        // 支払区分
        payDivision = Util.avoidNull(lstRow.get(9));
        // 振込日
        transfeDate = Util.avoidNull(lstRow.get(0));
        // 振込先銀行コード
        transBankCode = Util.avoidNull(lstRow.get(21));
        // 振込先支店コード
        transBranceCode = Util.avoidNull(lstRow.get(23));
        // 預金口座
        accountCode = Util.avoidNull(lstRow.get(25));
        // 支払方法コード
        hohCode = Util.avoidNull(lstRow.get(3));
    }

    /**
     * 情報テーブルを出力情報を保存する。
     * 
     * @param lstRow 帳票に記載する情報
     */
    private void setInfoTableValue(List lstRow) {
        // Info values come from the row that opened the page, so every page of a group repeats the
        // same payer and account data.
        acceptanceNoValue = Util.avoidNull(lstRow.get(8));
        // The payment division code at index 9 is turned into its display word by
        // getWordByPaymentKbn.
        paymentDivision = Util.avoidNull(getWordByPaymentKbn(Util.avoidNull(lstRow.get(9))));
        accountNoValue = Util.avoidNull(Util.avoidNull(lstRow.get(7)));
        // The deposit type code at index 6 becomes a word via getWordByDepositType; accountNoValue
        // above is taken from index 7.
        depositTypeValue = Util.avoidNull(getWordByDepositType(Util.avoidNull(lstRow.get(6))));
        // The payment method is shown as its code (index 3) and name (index 4), joined by a space.
        paymentMethodValue = Util.avoidNull(lstRow.get(3)) + " " + Util.avoidNull(lstRow.get(4));
        payerNameValue = Util.avoidNull(lstRow.get(5));
    }

    /**
     * 預金種別名称取得
     * 
     * @param kbn 預金種別
     * @return 預金種別名称
     */
    private String getWordByDepositType(String kbn) {
        // Codes "1", "2" and "3" map to their own words. Any other value falls to the last word.
        // writeRow also uses this for column 4 of each detail row.
        if ("1".equals(kbn)) {
            return getWord("C00463");
        } else if ("2".equals(kbn)) {
            return getWord("C00397");
        } else if ("3".equals(kbn)) {
            return getWord("C00045");
        } else {
            return getWord("C00368");
        }
    }

    /**
     * 支払区分名称取得
     * 
     * @param kbn 支払区分
     * @return 支払区分名称
     */
    private String getWordByPaymentKbn(String kbn) {
        // Only the exact string "00" selects the first word; null or any other code returns the
        // second.
        if ("00".equals(kbn)) {
            return getWord("C00555");
        } else {
            return getWord("C00380");
        }
    }

    /**
     * @param acceptanceNoValue the acceptanceNoValue to set
     */
    public void setAcceptanceNoValue(String acceptanceNoValue) {
        // Values stored by these public setters are overwritten by setInfoTableValue, and the
        // transfer date by getBaseDocument, each time a page header is built.
        this.acceptanceNoValue = acceptanceNoValue;
    }

    /**
     * @param accountNoValue the accountNoValue to set
     */
    public void setAccountNoValue(String accountNoValue) {
        this.accountNoValue = accountNoValue;
    }

    /**
     * @param depositTypeValue the depositTypeValue to set
     */
    public void setDepositTypeValue(String depositTypeValue) {
        // Unlike the other setters, this one takes a deposit type code and stores the word it maps
        // to.
        this.depositTypeValue = getWordByDepositType(depositTypeValue);
    }

    /**
     * @param payerNameValue the payerNameValue to set
     */
    public void setPayerNameValue(String payerNameValue) {
        this.payerNameValue = payerNameValue;
    }

    /**
     * @param paymentDivision the paymentDivision to set
     */
    public void setPaymentDivision(String paymentDivision) {
        this.paymentDivision = paymentDivision;
    }

    /**
     * @param paymentMethodValue the paymentMethodValue to set
     */
    public void setPaymentMethodValue(String paymentMethodValue) {
        this.paymentMethodValue = paymentMethodValue;
    }

    /**
     * @param transferDateValue the transferDateValue to set
     */
    public void setTransferDateValue(String transferDateValue) {
        this.transferDateValue = transferDateValue;
    }

    /**
     * ヘッダテーブルを作成する。 ヘッダー情報の出力
     */
    private void makeHeaderTable() {

        // Each make* method replaces jcPageTable with a new table, which the caller prints before
        // building the next. This header table has 9 columns totalling 26.25 cm
        // (3.25+1.85+2.0+0.25+2.25+3.2+1.65+5.15+6.65).
        jcPageTable = new JCPageTable(jCdocument, 9);

        jcPageTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0));
        jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0));
        jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 3.25));
        jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 1.85));
        jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 2.0));
        jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 0.25));
        jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 2.25));
        jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 3.2));
        jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 1.65));
        jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 5.15));
        jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 6.65));

        jcPageTable.setAlignment(4);

        // The merged ranges give the left block in rows 0 to 3, and the title and transfer-date
        // cells starting at column 3, more room than a single column.
        jcPageTable.spanCells(0, 0, 1, 3);
        jcPageTable.spanCells(1, 0, 1, 2);
        jcPageTable.spanCells(0, 3, 2, 5);
        jcPageTable.spanCells(3, 3, 3, 5);
        jcPageTable.spanCells(2, 0, 1, 2);
        jcPageTable.spanCells(3, 0, 1, 2);

        // All borders are hidden first; only the line under the branch name is then drawn bold.
        jcPageTable.setAllBorders(nonlineStyle);
        // 罫線
        jcPageTable.getCell(1, 0).setBottomBorderStyle(boldlineStyle);
        // タイトル
        jcPageTable.getCell(0, 0).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.3));
        // The title uses currentStyle, which getBaseDocument underlined before any table was
        // built.
        jcPageTable.printToCell(0, 3, currentStyle, title);
        // 銀行名
        jcPageTable.printToCell(0, 0, boldLeftStyle, bankName);
        // 支店名
        jcPageTable.printToCell(1, 0, boldLeftStyle, branceName);
        // 殿
        jcPageTable.printToCell(2, 0, boldRihtStyle, messrs);
        // 会社名
        jcPageTable.printToCell(3, 0, leftTextStyle, kaiName);
        // 振込日
        jcPageTable.printToCell(3, 3, centerTextStyle, "（" + transferDate + "：" + transferDateValue + "）");
    }

    /**
     * 情報テーブルを作成する。
     */
    private void makeInfoTable() {

        // Info table with 9 columns totalling 26.75 cm, the same total width as the detail table.
        // Row 0 stays empty. Rows 1 to 4 hold labelled payment data on the left and page, date,
        // time and currency on the right.
        jcPageTable = new JCPageTable(jCdocument, 9, new JCUnit.Measure(JCUnit.CM, 2.85));

        jcPageTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0));
        jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0));
        jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 3));
        jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 9.7));
        jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 1.23));
        jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 0.57));
        jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 1.85));
        jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 1.85));
        jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 1.85));
        jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 4.5));
        jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 2.2));

        jcPageTable.setAlignment(4);

        jcPageTable.setAllBorders(nonlineStyle);
        // 支払方法
        jcPageTable.printToCell(1, 0, rightTextStyle, paymentMethod + "：");
        jcPageTable.printToCell(1, 1, leftTextStyle, paymentMethodValue);

        jcPageTable.printToCell(2, 0, rightTextStyle, payerName + "：");
        jcPageTable.printToCell(2, 1, leftTextStyle, payerNameValue);

        jcPageTable.printToCell(3, 0, rightTextStyle, accountNo + "：");
        jcPageTable.printToCell(3, 1, leftTextStyle, depositTypeValue + " " + accountNoValue);

        jcPageTable.printToCell(4, 0, rightTextStyle, acceptanceNo + "：");
        jcPageTable.printToCell(4, 1, leftTextStyle, acceptanceNoValue + "（" + paymentDivision + "）");

        jcPageTable.printToCell(1, 7, rightTextStyle, strPage + " ： ");
        // pageCount is the per-group page number kept by getBaseDocument.
        jcPageTable.printToCell(1, 8, rightTextStyle, NumberFormatUtil.formatNumber(pageCount));
        jcPageTable.printToCell(2, 7, rightTextStyle, strProDay + " ： ");
        jcPageTable.printToCell(2, 8, rightTextStyle, strProDayValue);
        jcPageTable.printToCell(3, 7, rightTextStyle, strTime + " ： ");
        jcPageTable.printToCell(3, 8, rightTextStyle, strTimeValue);
        jcPageTable.printToCell(4, 7, rightTextStyle, strKeyCurr + " ： ");
        jcPageTable.printToCell(4, 8, rightTextStyle, strKeyCurrValue);
    }

    /**
     * 查定テーブルを作成する。 ファイル上部の査定ボックス
     */
    private void makeSignTable() {

        // Sign-off box table: a 21.8 cm blank column 0 pushes three 1.3 cm stamp cells to the
        // right, and column 4 has zero width.
        jcPageTable = new JCPageTable(jCdocument, 5);
        // 幅設定
        jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 21.8));
        jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 1.3));
        jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 1.3));
        jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 1.3));
        jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 0));

        jcPageTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0));
        jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0));

        jcPageTable.setAlignment(4);
        jcPageTable.setAllBorders(nonlineStyle);

        // 高さ
        jcPageTable.getRow(2).setHeight(new JCUnit.Measure(JCUnit.CM, 1.28));
        // Row 1 merges columns 1 to 3, so the label spans all three stamp cells.
        jcPageTable.spanCells(1, 1, 1, 3);
        // 高さ
        jcPageTable.getRow(0).setHeight(new JCUnit.Measure(JCUnit.CM, 0.0));
        // 空白
        jcPageTable.printToCell(0, 0, centerTextStyle, "");
        // 査定
        jcPageTable.printToCell(1, 1, centerTextStyle, inspection);
        // 罫線設定
        jcPageTable.getCell(2, 0).setRightBorderStyle(boldlineStyle);
        // Bold right and bottom borders on row 2, cells 0 to 3, draw the three 1.28 cm tall stamp
        // boxes. The right border of cell 0 forms the left edge of the first box.
        jcPageTable.getCell(2, 1).setBottomBorderStyle(boldlineStyle);
        jcPageTable.getCell(2, 1).setRightBorderStyle(boldlineStyle);
        jcPageTable.getCell(2, 2).setBottomBorderStyle(boldlineStyle);
        jcPageTable.getCell(2, 2).setRightBorderStyle(boldlineStyle);
        jcPageTable.getCell(2, 3).setBottomBorderStyle(boldlineStyle);
        jcPageTable.getCell(2, 3).setRightBorderStyle(boldlineStyle);
        jcPageTable.printToCell(2, 0, centerTextStyle, "");
        // 高さ
        jcPageTable.getRow(3).setHeight(new JCUnit.Measure(JCUnit.CM, 0.0));
        // Rows 0 and 3 are set to zero height and carry only blank text, so they act as spacers
        // around the box row.
        jcPageTable.printToCell(3, 0, centerTextStyle, "");
        // Bold lines are applied to the same range as the merged label cell in row 1, columns 1 to
        // 3.
        printCellLines(jcPageTable, boldlineStyle, 1, 1, 1, 3);

    }

    /**
     * 明細テーブルを作成する。 〔番号〕 〔受取人〕 〔振込銀行〕〔預金種別〕〔口座番号〕〔受取人名〕〔振込手数料〕〔振込金額〕 のヘッダ行を描く
     * 
     * @throws EndOfFrameException 
     */
    private void makeDetailTable() throws EndOfFrameException {

        // Detail table with 9 columns totalling 26.75 cm (1+4.75+3.1+3.1+2.0+2.2+4+3.3+3.3). Being
        // built last, it stays in jcPageTable, so every later writeRow call fills it.
        jcPageTable = new JCPageTable(jCdocument, 9, new JCUnit.Measure(JCUnit.CM, 8));
        // 文字の表示位置を定義する
        jcPageTable.setDefaultCellAlignment(3);
        jcPageTable.setAlignment(4);
        // 幅設定
        jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 1));
        jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 4.75));
        jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 3.1));
        jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 3.1));
        jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 2.0));
        jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2.2));
        jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 4));
        jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 3.3));
        jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 3.3));

        jcPageTable.setEdgeBorders(boldlineStyle);
        // ヘッダーを作成するためのページ・テーブルを返却します.
        JCPageTable header = jcPageTable.createHeaders();
        // The header row created here holds the column titles and is 0.55 cm tall, the same height
        // writeRow gives each line.
        header.getRow(0).setHeight(new JCUnit.Measure(JCUnit.CM, 0.55));

        header.getCellFrame(0, 0).print(centerTextStyle, number);
        header.getCellFrame(0, 1).print(centerTextStyle, payee);
        // The bank heading merges columns 2 and 3, which in detail rows hold bank and branch
        // separately.
        header.spanCells(0, 2, 1, 2);
        header.getCellFrame(0, 2).print(centerTextStyle, transferBank);
        // The deposit type label goes through StringUtil.leftBX with 9, the same helper writeRow
        // applies with 23, 15, 15, 10 and 20 to the detail text columns.
        header.getCellFrame(0, 4).print(centerTextStyle, StringUtil.leftBX(depositType, 9));
        header.getCellFrame(0, 5).print(centerTextStyle, accountNo);
        header.getCellFrame(0, 6).print(centerTextStyle, recipient);
        header.getCellFrame(0, 7).print(centerTextStyle, transferCommission);
        header.getCellFrame(0, 8).print(centerTextStyle, transferMoney);

        jcPageTable.setHeaderBorder(boldlineStyle);
        jcPageTable.setEdgeBorders(boldlineStyle);
    }

    /**
     * 行のデータを書く
     * 
     * @param nRowNum 行番号
     * @param rowData 行データ
     * @param countFlg 合計を表示するかフラグ
     * @param lastRow 最後の行かどうか
     */
    private void writeRow(int nRowNum, List rowData, boolean countFlg, boolean lastRow) {
        // A total line (countFlg) and a detail line use the same nRowNum slot, because the caller
        // advances row only after the call. On a group change the total lands where the next
        // detail would have gone, for example row 2 after details in rows 0 and 1.
        if (countFlg) {
            // The finished group's sums are added into the report-wide sums before the total line
            // is drawn.
            commissionAllTotal += commissionTotal;
            transferAllTotal += transferTotal;
            // Draws a bold line under the previous row across all 9 columns. nRowNum is at least 1
            // here because this branch runs only after at least one line has been written on the
            // current page.
            for (int i = 0; i < 9; i++) {
                jcPageTable.getCell(nRowNum - 1, i).setBottomBorderStyle(boldlineStyle);
            }
            jcPageTable.getRow(nRowNum).setHeight(new JCUnit.Measure(JCUnit.CM, 0.55));
            // 合計
            jcPageTable.printToCell(nRowNum, 6, rightTextStyle, "＜" + total + "＞");
            // The total line prints the running commission and transfer sums, formatted with the
            // inherited decKetaMesai setting.
            jcPageTable.printToCell(nRowNum, 7, rightTextStyle, NumberFormatUtil.formatNumber(commissionTotal, decKetaMesai));
            jcPageTable.printToCell(nRowNum, 8, rightTextStyle, NumberFormatUtil.formatNumber(transferTotal, decKetaMesai));
        } else {

            // 高さ
            jcPageTable.getRow(nRowNum).setHeight(new JCUnit.Measure(JCUnit.CM, 0.55));
            // 連番
            jcPageTable.printToCell(nRowNum, 0, rightTextStyle, Util.avoidNull(NumberFormatUtil.formatNumber(accountRow++)));
            // 受取人
            jcPageTable.printToCell(nRowNum, 1, leftTextStyle,
                                    StringUtil.leftBX(Util.avoidNull(rowData.get(10)) + " " + Util.avoidNull(rowData.get(11)), 23));
            // 振込銀行
            jcPageTable.printToCell(nRowNum, 2, leftTextStyle,
                                    StringUtil.leftBX(Util.avoidNull(rowData.get(12)) + " " + Util.avoidNull(rowData.get(13)), 15));
            // 振込銀行（支店名）
            jcPageTable.printToCell(nRowNum, 3, leftTextStyle,
                                    StringUtil.leftBX(Util.avoidNull(rowData.get(14)) + " " + Util.avoidNull(rowData.get(15)), 15));
            // 預金種別
            jcPageTable.printToCell(nRowNum, 4, centerTextStyle,
                                    getWordByDepositType(Util.avoidNull(rowData.get(16))));
            // 口座番号
            jcPageTable.printToCell(nRowNum, 5, leftTextStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(17)), 10));
            // 受取人名
            jcPageTable.printToCell(nRowNum, 6, leftTextStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(18)), 20));

            // 振込手数料
            if (!Util.isNullOrEmpty(Util.avoidNull(rowData.get(19)))) {
                // Columns 0 to 6 above take the serial accountRow (then incremented) and indexes
                // 10 to 18. An empty commission at index 19 leaves the cell blank and adds nothing
                // to the sum. A non-numeric string makes Double.valueOf throw
                // NumberFormatException.
                Double comTotal = Double.valueOf(Util.avoidNull(rowData.get(19)));
                commissionTotal += comTotal;
                jcPageTable.printToCell(nRowNum, 7, rightTextStyle,
                                        NumberFormatUtil.formatNumber(comTotal, decKetaMesai));
            }

            // 振込金額 右揃え：
            if (!Util.isNullOrEmpty(Util.avoidNull(rowData.get(20)))) {
                // The transfer amount at index 20 follows the same rule and feeds transferTotal.
                Double transTotal = Double.valueOf(Util.avoidNull(rowData.get(20)));
                transferTotal += transTotal;
                jcPageTable.printToCell(nRowNum, 8, rightTextStyle,
                                        NumberFormatUtil.formatNumber(transTotal, decKetaMesai));
            }

            // The last data row gets its total line at nRowNum + 1 at once, since no later group
            // change will write it. Example: if the last row is written at index 4, the bold line
            // goes under row 4 and the total sits in row 5.
            if (lastRow) {
                // The report-wide sums take the final group here, as the countFlg branch does for
                // earlier groups.
                commissionAllTotal += commissionTotal;
                transferAllTotal += transferTotal;
                // 高さ
                jcPageTable.getRow(nRowNum + 1).setHeight(new JCUnit.Measure(JCUnit.CM, 0.55));
                for (int i = 0; i < 9; i++) {
                    jcPageTable.getCell(nRowNum, i).setBottomBorderStyle(boldlineStyle);
                }
                // 合計
                jcPageTable.printToCell(nRowNum + 1, 6, rightTextStyle, "＜" + total + "＞");
                jcPageTable.printToCell(nRowNum + 1, 7, rightTextStyle, NumberFormatUtil.formatNumber(commissionTotal, decKetaMesai));
                jcPageTable.printToCell(nRowNum + 1, 8, rightTextStyle, NumberFormatUtil.formatNumber(transferTotal, decKetaMesai));
                nRowNum++;
            }
        }
    }
}
