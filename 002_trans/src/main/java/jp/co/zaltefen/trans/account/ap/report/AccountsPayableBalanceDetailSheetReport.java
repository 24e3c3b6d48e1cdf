/*
 * Builds a paginated PDF balance-detail report from a list of rows. Each row is itself a list
 * whose column 0 marks it as a detail or as one of four total kinds, "1" to "4". getBaseDocument
 * walks the rows with the shared cursor start and the line counter row, building a fresh header
 * table and an eight-column detail table for each page. writeRow sends the current row either to
 * setDataRow for a two-line detail or to printTotal for a total; consecutive totals of one kind
 * are summed in sumMoney in the key currency. When an entry does not fit in the lines left,
 * isMeisaiEnter or isGoukeiEnter is set without advancing start, so the next pass breaks the page
 * and setDataRow finishes that entry at the top of the new page.
 */
package jp.co.zaltefen.trans.account.ap.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDocument;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCUnit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 買掛残高リスト(明細)帳票出力
 */
public class AccountsPayableBalanceDetailSheetReport extends PDFReportBase {
    /** 一ページに印刷できる行数定数 */
    protected final int MAX_ROW = 39;
    
    /** タイトル */
    protected String strTitle = getWord("C04142");
    
    /** 充当時点ラベル */
    protected String strObjectAppropriationDate = getWord("C10255");

    /** タイトル：組織コード */
    protected String strOrganizationCode = getWord("C00335");

    /** タイトル：部門 */
    protected String strDepartment = getWord("C00467");

    /** タイトル：従属部門 */
    protected String strSubordinateDepartment = getWord("C00904");

    /** 含むラベル */
    protected String includeLabel = getWord("C00461");

    /** 含まないラベル */
    protected String notIncludeLabel = getWord("C00460");
    
    /** 見出し：支払先 */
    protected String strPayee = getWord("C01690");
    
    /** 見出し：金額 */
    protected String strAmount = getWord("C00123");

    /** 見出し：支払予定日 */
    protected String strScheduledPaymentDate = getWord("C01100");

    /** 見出し：伝票日付 */
    protected String strSlipDate = getWord("C00599");

    /** 見出し：伝票番号 */
    protected String strSlipNo = getWord("C00605");

    /** 見出し：請求書番号 */
    protected String strInvoiceNo = getWord("C01708");
    
    /** 見出し：支払先合計 */
    protected String strPayeeTotal = getWord("C02533");
    
    /** 見出し：品目合計 */
    protected String strItemTotal = getWord("C01786");
    
    /** 見出し：部門合計 */
    protected String strDepartmentTotal = getWord("C02506");
    
    /** 見出し：総合計 */
    protected String strTotal = getWord("C01787"); 
    
    /** 会社名 */
    protected String cmpName = "";

    /** 充当時点の値 */
    protected String strObjectAppropriationDateValue = "";
    
    /** 組織コード */
    protected String orgCode = "";
    
    /** 部門コード */
    protected String depCode = "";
    
    /** 部門名称 */
    protected String depName = "";
    
    /** 従属部門 */
    protected boolean isIncDownDept = false;
    
    /** 表示順 true：支払先・品目 false：品目・支払先 */
    protected boolean isOrder = true;
    
    /** 品目ラベル */
    protected String strItemName = getWord("C00077");
    
    /** 見出し：第１キーコード */
    protected String strSortCode = "";
    
    /** 見出し：第１キー名称１ */
    protected String strSortName1 = "";
    
    /** 見出し：第１キー名称２ */
    protected String strSortName2 = "";
    
    /** 金額合計 */
    protected Double sumMoney = 0.0;
    
    /** データ読込位置 */
    protected int start = 0;
    
    /** 行カウンタ */
    protected int row = 0;

    /** 改ページ判別 true：改ページする false：改ページしない */
    protected boolean isEnter = false;
    
    /** 明細改頁フラグ true：改ページする false：改ページしない */
    protected boolean isMeisaiEnter = false;
    
    /** 合計改頁フラグ true：改ページする false：改ページしない */
    protected boolean isGoukeiEnter = false;
    
    /** 改ページ時に持ち越す合計の種類 */
    protected int goukeiEnterKub = 0;
    
    /** 表 */
    protected JCPageTable detailtable = null;

    /** 表 */
    protected JCPageTable headertable = null;

    /**
     * コンストラクタ
     * @param lang 言語
     * @param isDirect 直接出力フラグ
     * @throws TException 例外
     */
    public AccountsPayableBalanceDetailSheetReport(String lang, boolean isDirect) throws TException {
        // The language and the direct-output choice are passed on to PDFReportBase unchanged.
        super(lang, isDirect);
    }

    /**
     * PDF出力用Documentを取得
     * @param datas データ
     * @throws TException PDF作成例外
     * @return JCDocument JCDocument
     */
    @Override
    public JCDocument getBaseDocument(List datas) throws TException {

        try {
            // Registers MAX_ROW as the per-page line limit with the base class; the page-break
            // test and the fit checks below compare row against maxCount.
            setMaxCount(MAX_ROW);
            
            JCDrawStyle style = new JCDrawStyle();
            style.clone();
            // The flow writes into the shared jCdocument; the header and detail tables of a page
            // are filled first and handed to the flow only when that page is complete.
            JCFlow flow = new JCFlow(jCdocument);
            // currentStyle is the style createHeaderTable uses for the report title, so the
            // underlining set here applies to the title.
            currentStyle.setUnderlining(2);

            // start is advanced only inside the writeRow helpers; a pass that sets isMeisaiEnter
            // or isGoukeiEnter leaves start unchanged, so the same row is visited again right
            // after the page break.
            while (start < datas.size()) {
                List lstRow = (List) datas.get(start);
                // The first row seeds the department shown in the first page header and used for
                // the department-change test below.
                if (start == 0) {
                    depCode = Util.avoidNull(lstRow.get(1));
                    depName = Util.avoidNull(lstRow.get(2));
                }
                // Because && binds tighter than ||, this reads (department changed and the row is
                // not a grand total "4") or page full or a carry-over flag set. For example, with
                // depCode "A", a flag "3" row for department "B" breaks the page, while a flag "4"
                // row for "B" stays on the current page.
                isEnter = !Util.avoidNull(lstRow.get(1)).equals(depCode) &&
                          !"4".equals(Util.avoidNull(lstRow.get(0))) ||
                          row == maxCount || isMeisaiEnter || isGoukeiEnter;
                if (isEnter) {
                    // Flushes the finished page's tables before the new page starts; the current
                    // row's department then becomes the one shown in the next header.
                    flow.print(headertable);
                    flow.print(detailtable);
                    flow.newPage();
                    // Line positions in the new detail table start again from 0.
                    row = 0;
                    depCode = Util.avoidNull(lstRow.get(1));
                    depName = Util.avoidNull(lstRow.get(2));

                }
                // Tables are rebuilt for every page so the header picks up the new department and
                // the page count read from jCdocument at that moment.
                if (start == 0 || isEnter) {
                    createHeaderTable();
                    createDetailTable();
                }

                if(0 != datas.size()) {
                    // 行の印刷
                    writeRow(datas);
                }

                // Once the last row has been consumed, the final page's tables are printed here;
                // with an empty datas list the loop body never runs and no table is printed.
                if(start == datas.size()) {
                    flow.print(headertable);
                    flow.print(detailtable);
                }
            }
            
        } catch (EndOfFrameException e) {
            // Layout overflow from the page library is rethrown as TException with message code
            // W00112.
            throw new TException(e, "W00112");
        }

        return jCdocument;
    }

    /**
     * ヘッダー部分の作成
     */
    protected void createHeaderTable() {
        // Eleven columns form a layout grid; the span calls below merge cells so the title,
        // company name and condition lines can be wider than one column.
        headertable = new JCPageTable(jCdocument, 11);
        headertable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0));
        headertable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0));
        headertable.setAlignment(4);
        headertable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 1.2));
        headertable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 1.0));
        headertable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 1.8));
        headertable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 0.8));
        headertable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 2.9));
        headertable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 3.5));
        headertable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 4.0));
        headertable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 3.5));
        headertable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 3.4));
        headertable.setColumnWidth(9, new JCUnit.Measure(JCUnit.CM, 2.0));
        headertable.setColumnWidth(10, new JCUnit.Measure(JCUnit.CM, 1.72));

        // Header
        headertable.spanCells(0, 5, 2, 3);

        headertable.spanCells(2, 0, 1, 6);
        headertable.spanCells(3, 5, 1, 3);

        headertable.spanCells(5, 0, 1, 2);
        headertable.spanCells(5, 2, 1, 2);
        headertable.spanCells(5, 7, 1, 3);

        headertable.spanCells(6, 0, 1, 5);
        headertable.spanCells(7, 0, 1, 4);

        headertable.setAllBorders(nonlineStyle);

        // タイトル
        headertable.printToCell(0, 5, currentStyle, strTitle);

        // 会社名
        headertable.getCell(2, 0).setHeight(new JCUnit.Measure(JCUnit.CM, 0.365));
        headertable.printToCell(2, 0, leftStyle, cmpName);

        // 充当時点
        headertable.printToCell(3, 5, centerStyle, "（" + strObjectAppropriationDate + " ： " + strObjectAppropriationDateValue
                                                   + "）");

        // 組織
        headertable.printToCell(5, 1, leftStyle, StringUtil.leftBX(strOrganizationCode, 14));
        headertable.printToCell(5, 2, leftStyle, ": " + orgCode);

        // 部門コード
        headertable.printToCell(6, 0, leftStyle, strDepartment);
        headertable.printToCell(6, 1, leftStyle, ": " + depCode + " " + depName);

        // isIncDownDept is true only when setIsIncDownDept received "0", so the include label
        // appears only in that case.
        String include = isIncDownDept ? includeLabel : notIncludeLabel;

        // 従属部門
        headertable.printToCell(7, 0, leftStyle, strSubordinateDepartment);
        headertable.printToCell(7, 2, leftStyle, ": " + include);

        // 頁
        headertable.printToCell(4, 9, rightStyle, strPage + "： ");

        // 処理日
        headertable.printToCell(5, 7, rightStyle, strProDay + "： ");

        // 時間
        headertable.printToCell(6, 9, rightStyle, strTime + "： ");

        // 基軸通貨
        headertable.printToCell(7, 9, rightStyle, strKeyCurr + "： ");

        // The page number is read when the table is built, right after newPage in getBaseDocument,
        // so each rebuilt header shows the count at the time its page was started.
        headertable.printToCell(4, 10, rightStyle, String.valueOf(jCdocument.getPageCount()));
        headertable.printToCell(5, 10, rightStyle, strProDayValue);
        headertable.printToCell(6, 10, rightStyle, strTimeValue);
        headertable.printToCell(7, 10, rightStyle, strKeyCurrValue);
    }

    /**
     * 明細部分の作成
     * @throws EndOfFrameException EndOfFrameException
     */
    protected void createDetailTable() throws EndOfFrameException {
        // Eight columns: the two key columns, the currency code and amount under one shared
        // heading, then scheduled payment date, slip date, slip number and invoice number.
        detailtable = new JCPageTable(jCdocument, 8, new JCUnit.Measure(JCUnit.CM, 2));
        detailtable.setAlignment(4);
        detailtable.setDefaultCellAlignment(3);
        // 下と上のマージンを０に設定する
        detailtable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0));
        detailtable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0));
        detailtable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 5.7));
        detailtable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 5.7));
        detailtable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 0.8));
        detailtable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 3.4));
        detailtable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 1.9));
        detailtable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 1.9));
        detailtable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 3.1));
        detailtable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 3.1));
        detailtable.setEdgeBorders(boldlineStyle);

        // In the heading row, cells 2 and 3 are merged so one amount heading covers both the
        // currency code column and the amount column.
        JCPageTable header = detailtable.createHeaders();
        header.spanCells(0, 2, 1, 2);
        // isOrder decides which key comes first: true puts the payee heading over column 0 and the
        // item heading over column 1, matching the swapped total labels in printTotalTypeName.
        if (isOrder) {
            header.getCellFrame(0, 0).print(centerStyle, strPayee);
            header.getCellFrame(0, 1).print(centerStyle, strItemName);
        } else {
            header.getCellFrame(0, 0).print(centerStyle, strItemName);
            header.getCellFrame(0, 1).print(centerStyle, strPayee);
        }

        header.getCellFrame(0, 2).print(centerStyle, strAmount);
        header.getCellFrame(0, 4).print(centerStyle, strScheduledPaymentDate);
        header.getCellFrame(0, 5).print(centerStyle, strSlipDate);
        header.getCellFrame(0, 6).print(centerStyle, strSlipNo);
        header.getCellFrame(0, 7).print(centerStyle, strInvoiceNo);

        detailtable.setHeaderBorder(boldlineStyle);
        
    }

    /**
     * 明細データを印刷する。
     * @param datas 明細データ
     */
    protected void writeRow(List datas) {
        // Column 0 of each row is the total flag; any value other than "1" to "4" is handled as a
        // detail.
        List list = (List) datas.get(start);
        String totalFlag = Util.avoidNull(list.get(0));

        // Totals are dispatched only while no split total is pending. When isGoukeiEnter is set,
        // the row is the total carried over from the previous page, so it falls through to the
        // detail branch, where setDataRow prints its remaining sum line.
        if ("1".equals(totalFlag) && !isGoukeiEnter) {
            // 品目合計（支払先項目の場合支払先合計）
            printTotal(datas, list, 1);
        } else if ("2".equals(totalFlag) && !isGoukeiEnter) {
            // 支払先合計（支払先項目の場合品目合計）
            printTotal(datas, list, 2);
        } else if ("3".equals(totalFlag) && !isGoukeiEnter) {
            // 部門合計
            printTotal(datas, list, 3);
        } else if ("4".equals(totalFlag) && !isGoukeiEnter) {
            // 総合計
            printTotal(datas, list, 4);
        } else {
            // 明細
            if (row != maxCount - 1) {
                // A detail needs two lines; on the last free line (row equal to maxCount - 1, e.g.
                // 38 when maxCount is 39) it cannot fit.
                setDataRow(list);
            } else {
                // start is not advanced, so getBaseDocument breaks the page on the next pass and
                // this same row is printed at the top of the new page.
                isMeisaiEnter = true;
            }
        }
    }

    /**
     * 合計の行を印刷する。
     * @param datas 帳票用の全データ
     * @param rowlist 合計行のデータ
     * @param totalFlag 合計の種類
     */
    protected void printTotal(List datas, List rowlist, int totalFlag) {
        // 次の行も同じ種類の合計か判定
        if (isChangeValue(datas, totalFlag)) {
            // The next row is a total of the same kind, so this one is only accumulated (with its
            // foreign-currency line if any); the label and the key-currency sum wait for the last
            // row of the run.
            printTotalRow(rowlist);
        } else {
            printTotalLastRow(rowlist, totalFlag);
        }
    }

    /**
     * 同じ種類の合計を続けて出す
     * @param listTotal 合計行の全データ
     */
    protected void printTotalRow(List listTotal) {
        // Column 9 is the row's currency and strKeyCurrValue the key currency. A foreign-currency
        // total gets its own line with the foreign amount, while a key-currency total only adds to
        // sumMoney and uses no line.
        if (!strKeyCurrValue.equals(Util.avoidNull(listTotal.get(9)))) {
            if (row != maxCount - 1) {
                // Removing the bottom borders joins this line with the one below; on the last line
                // of a page the border is kept.
                nonLine();
            }
            printTotalMoney(listTotal, true, 0);
            setMoneyPlus(listTotal);
            row++;
        } else {
            setMoneyPlus(listTotal);
        }
        // start advances in both branches, so a run of totals is consumed one row per pass.
        start++;

    }

    /**
     * 合計の最終行を印刷する
     * @param listTotal 合計行の全データ
     * @param totalFlag 合計の種類
     */
    protected void printTotalLastRow(List listTotal, int totalFlag) {
        // row is at most maxCount - 1 here, so this branch means at least two lines remain, enough
        // for a foreign-currency total.
        if (row != maxCount - 1) {
            // 通貨の違い
            if (!strKeyCurrValue.equals(Util.avoidNull(listTotal.get(9)))) {
                if (row != maxCount - 1) {

                    nonLine();
                }
                setMoneyPlus(listTotal);
                // For a foreign-currency total the foreign amount goes on line row, and the label
                // and key-currency run sum go on row + 1, after this row's amount has been added.
                printTotalTypeName(totalFlag, 1);
                printTotalMoney(listTotal, true, 0);
                printTotalMoney(listTotal, false, 1);
                // The sum is cleared so the next run of totals starts from zero.
                setMoneyZero();
                row = row + 2;
            } else {
                // A key-currency total takes a single line holding both the label and the sum.
                setMoneyPlus(listTotal);
                printTotalTypeName(totalFlag, 0);
                printTotalMoney(listTotal, false, 0);
                setMoneyZero();
                row++;
            }
            start++;
        } else {
            // Only one line is left. A foreign-currency total prints its foreign line here and
            // records the kind in goukeiEnterKub, leaving start and row unchanged; after the page
            // break, setDataRow prints the label and sum at row 0. sumMoney keeps this row's
            // amount across the break, and the amount is not added again.
            if (!strKeyCurrValue.equals(Util.avoidNull(listTotal.get(9)))) {
                setMoneyPlus(listTotal);
                printTotalMoney(listTotal, true, 0);
                isGoukeiEnter = true;
                goukeiEnterKub = totalFlag;
            } else {
                // A key-currency total needs one line, so it still fits on the last line and is
                // finished here.
                setMoneyPlus(listTotal);
                printTotalTypeName(totalFlag, 0);
                printTotalMoney(listTotal, false, 0);
                setMoneyZero();
                row++;
                start++;
            }
        }
    }

    /**
     * 合計、表側の項目名を印刷する。
     * @param totalFlag 合計の種類
     * @param rowStep 行数
     */
    protected void printTotalTypeName(int totalFlag, int rowStep) {
        // The label goes in column 1 on line row + rowStep; kinds 1 and 2 swap the item and payee
        // total labels according to isOrder. A kind outside 1 to 4 prints no label.
        switch (totalFlag) {
            case 1: // 品目合計（支払先項目の場合支払先合計）
                if (isOrder) {
                    detailtable.printToCell(row + rowStep, 1, rightStyle,
                                            "＜" + strItemTotal + "＞");
                } else {
                    detailtable.printToCell(row + rowStep, 1, rightStyle,
                                            "＜" + strPayeeTotal + "＞");
                }
                break;
            case 2: // 支払先合計（支払先項目の場合品目合計）
                if (isOrder) {
                    detailtable.printToCell(row + rowStep, 1, rightStyle,
                                            "＜" + strPayeeTotal + "＞");
                } else {
                    detailtable.printToCell(row + rowStep, 1, rightStyle,
                                            "＜" + strItemTotal + "＞");
                }
                break;
            case 3: // 部門合計
                detailtable.printToCell(row + rowStep, 1, rightStyle,
                                        "＜" + strDepartmentTotal + "＞");
                break;
            case 4: // 総合計
                detailtable.printToCell(row + rowStep, 1, rightStyle, "＜" + strTotal + "＞");
                break;
        }
    }

    /**
     * 一明細行の設定
     * @param listdata 明細行データ
     */
    protected void setDataRow(List listdata) {
        // For a plain detail, line row holds the foreign currency and amount (blank for the key
        // currency). Line row + 1 holds both key names, the key-currency amount, and columns 12 to
        // 15 in heading order.
        if (!isMeisaiEnter && !isGoukeiEnter) {
            nonLine();
            printDetailRowLeftName(listdata, 1);
            printMoney(listdata, true, 0);
            printMoney(listdata, false, 1);
            detailtable.printToCell(row + 1, 4, centerStyle, Util.avoidNull(listdata.get(12)));
            detailtable.printToCell(row + 1, 5, centerStyle, Util.avoidNull(listdata.get(13)));
            detailtable.printToCell(row + 1, 6, leftStyle, Util.avoidNull(listdata.get(14)));
            detailtable.printToCell(row + 1, 7, leftStyle, Util.avoidNull(listdata.get(15)));
            // Each detail uses two lines and consumes one data row.
            row = row + 2;
            start++;
        } else {
            // A detail deferred from the previous page is printed here the same way, at the top of
            // the new page.
            if (isMeisaiEnter) {
                nonLine();
                printDetailRowLeftName(listdata, 1);
                printMoney(listdata, true, 0);
                printMoney(listdata, false, 1);
                detailtable.printToCell(row + 1, 4, centerStyle, Util.avoidNull(listdata.get(12)));
                detailtable.printToCell(row + 1, 5, centerStyle, Util.avoidNull(listdata.get(13)));
                detailtable.printToCell(row + 1, 6, leftStyle, Util.avoidNull(listdata.get(14)));
                detailtable.printToCell(row + 1, 7, leftStyle, Util.avoidNull(listdata.get(15)));
            }
            // For a total split at the page end, only its label and the key-currency sum are
            // printed at row 0; the sum already includes this row's amount.
            if (isGoukeiEnter) {
                printTotalTypeName(goukeiEnterKub, 0);
                printTotalMoney(listdata, false, 0);
                setMoneyZero();
            }
            // A deferred detail takes two lines and a split total one; advancing start keeps the
            // carried row from being processed again.
            if (isMeisaiEnter) {
                row = row + 2;
                isMeisaiEnter = false;
            } else {
                row++;
                isGoukeiEnter = false;
            }
            start++;
        }
    }

    /**
     * 金額合計加算
     * @param listData 合計行全データ
     */
    protected void setMoneyPlus(List listData) {
        // Column 10 is the row's key-currency amount; it must parse as a Double, or Double.valueOf
        // throws NumberFormatException.
        sumMoney = sumMoney + Double.valueOf(Util.avoidNull(listData.get(10))).doubleValue();
    }

    /**
     * 金額合計クリア
     */
    protected void setMoneyZero() {
        // Called after each run's sum has been printed, so sums never leak into the next group.
        sumMoney = 0.0;

    }

    /**
     * 一明細行の第１キーコード名称１２、支払先コード名称の設定
     * @param listData 明細行データ
     * @param rowStep 行数
     */
    protected void printDetailRowLeftName(List listData, int rowStep) {
        // The first key (code and two names from columns 3 to 5) is printed only when it differs
        // from the last printed one, cached in strSortCode, strSortName1 and strSortName2, so a
        // repeated key leaves column 0 blank.
        if (!Util.avoidNull(listData.get(3)).equals(strSortCode)
            || !Util.avoidNull(listData.get(4)).equals(strSortName1)
            || !Util.avoidNull(listData.get(5)).equals(strSortName2)) {
            strSortCode = Util.avoidNull(listData.get(3));
            strSortName1 = Util.avoidNull(listData.get(4));
            strSortName2 = Util.avoidNull(listData.get(5));
            detailtable.printToCell(row + rowStep,
                                    0,
                                    leftStyle,
                                    Util.avoidNull(listData.get(3)) + " "
                                            + Util.avoidNull(listData.get(4))
                                            + Util.avoidNull(listData.get(5)));
        } else {
            // At the top of a page (row 0) an unchanged key is printed again so every page shows
            // it; the cache itself is not reset between pages or departments.
            if (row == 0) {
                detailtable.printToCell(row + rowStep,
                                        0,
                                        leftStyle,
                                        Util.avoidNull(listData.get(3)) + " "
                                                + Util.avoidNull(listData.get(4))
                                                + Util.avoidNull(listData.get(5)));
            }
        }
        // 支払先コード名称
        detailtable.printToCell(row + rowStep,
                                1,
                                leftStyle,
                                Util.avoidNull(listData.get(6)) + " "
                                        + Util.avoidNull(listData.get(7))
                                        + Util.avoidNull(listData.get(8)));
    }

    /**
     * 通貨、金額を印刷する
     * @param listData 明細データ
     * @param currFlag 通貨コード true：通貨 false：金額
     * @param rowStep 行数
     */
    protected void printMoney(List listData, boolean currFlag, int rowStep) {

        // The upper line always goes on line row, and rowStep is ignored. It fixes the key columns
        // at 0.35 cm and shows the foreign currency with its amount from column 11, formatted with
        // column 16; key-currency rows get blank cells.
        if (currFlag) {
            detailtable.getCell(row, 0).setHeight(new JCUnit.Measure(JCUnit.CM, 0.35));
            detailtable.getCell(row, 1).setHeight(new JCUnit.Measure(JCUnit.CM, 0.35));

            if (!strKeyCurrValue.equals(Util.avoidNull(listData.get(9)))) {
                detailtable.printToCell(row, 2, centerStyle, Util.avoidNull(listData.get(9)));
                detailtable.printToCell(row, 3, rightStyle, NumberFormatUtil.formatNumber(listData.get(11),
                                                                                          listData.get(16)));
            } else {
                detailtable.printToCell(row, 2, centerStyle, "");
                detailtable.printToCell(row, 3, rightStyle, "");
            }
        } else {
            // The lower line at row + rowStep shows the key currency code and the row's own
            // key-currency amount from column 10, formatted with decKeta0.
            detailtable.getCell(row + rowStep, 0).setHeight(new JCUnit.Measure(JCUnit.CM, 0.35));
            detailtable.getCell(row + rowStep, 1).setHeight(new JCUnit.Measure(JCUnit.CM, 0.35));

            detailtable.printToCell(row + rowStep, 2, centerStyle, strKeyCurrValue);
            detailtable.printToCell(row + rowStep,
                                    3,
                                    rightStyle,
                                    NumberFormatUtil.formatNumber(listData.get(10), Integer.valueOf(decKeta0)));
        }
    }

    /**
     * 通貨、金額を合計し印刷する。
     * @param listData 合計行データ
     * @param currFlag 通貨コード
     * @param rowStep 行数
     */
    protected void printTotalMoney(List listData, boolean currFlag, int rowStep) {
        // Unlike printMoney, this always prints the foreign line; each caller reaches it only
        // after checking that the row's currency differs from the key currency.
        if (currFlag) {
            detailtable.getCell(row, 0).setHeight(new JCUnit.Measure(JCUnit.CM, 0.35));
            detailtable.getCell(row, 1).setHeight(new JCUnit.Measure(JCUnit.CM, 0.35));

            detailtable.printToCell(row, 2, centerStyle, Util.avoidNull(listData.get(9)));
            detailtable.printToCell(row, 3, rightStyle, NumberFormatUtil.formatNumber(listData.get(11),
                                                                                      listData.get(16)));
        } else {
            // The lower line shows the accumulated sumMoney rather than column 10, so each caller
            // adds the current row with setMoneyPlus first.
            detailtable.getCell(row + rowStep, 0).setHeight(new JCUnit.Measure(JCUnit.CM, 0.35));
            detailtable.getCell(row + rowStep, 1).setHeight(new JCUnit.Measure(JCUnit.CM, 0.35));

            detailtable.printToCell(row + rowStep, 2, centerStyle, strKeyCurrValue);
            detailtable.printToCell(row + rowStep,
                                    3,
                                    rightStyle,
                                    NumberFormatUtil.formatNumber(sumMoney.toString(), Integer.valueOf(decKeta0)));
        }
    }

    /**
     * 各行のセルに線を引かない
     */
    protected void nonLine() {
        // Clears the bottom border of line row in every column except 2 and 3, so an entry's two
        // lines read as one block in the name and date columns.
        detailtable.getCell(row, 0).setBottomBorderStyle(nonlineStyle);
        detailtable.getCell(row, 1).setBottomBorderStyle(nonlineStyle);
        detailtable.getCell(row, 4).setBottomBorderStyle(nonlineStyle);
        detailtable.getCell(row, 5).setBottomBorderStyle(nonlineStyle);
        detailtable.getCell(row, 6).setBottomBorderStyle(nonlineStyle);
        detailtable.getCell(row, 7).setBottomBorderStyle(nonlineStyle);
    }

    /**
     * 次の行が同じ種類の合計かを判定する
     * @param lstRow 帳票用の全データ
     * @param totalFlag 合計の種類
     * @return boolean 戻り値：true 次の行も同じ種類の合計 false それ以外
     */
    protected boolean isChangeValue(List lstRow, int totalFlag) {
        // On the last data row there is no next row, so the run ends. For example, with flags 1,
        // 1, 2 the result is true when start is 0 and false when start is 1, because the next flag
        // is 2.
        if (!(start == lstRow.size() - 1)) {
            List list = (List) lstRow.get(start + 1);
            // The next row's flag is parsed with Integer.valueOf, so it must be an integer string
            // even on detail rows, or NumberFormatException is thrown.
            if (totalFlag == Integer.valueOf(Util.avoidNull(list.get(0))).intValue()) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * 会社名を設定する
     * @param cmpName 会社名
     */
    public void setCmpName(String cmpName) {
        this.cmpName = cmpName;
    }

    /**
     * 充当時点の設定を行う
     * @param strDate String
     */
    public void setObjectAppropriationDateValue(String strDate) {
        this.strObjectAppropriationDateValue = strDate;
    }

    /**
     * 組織コードを設定する
     * @param orgCode 組織コード
     */
    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    /**
     * 従属部門フラグを設定
     * @param strIncDownDept 従属部門フラグ
     */
    public void setIsIncDownDept(String strIncDownDept) {
        // Only "0" sets the flag; any other value, null included, clears it.
        isIncDownDept = "0".equals(strIncDownDept);
    }

    /**
     * 品目名称を設定する
     * @param strItemName 品目名称
     */
    public void setStrItemName(String strItemName) {
        // An empty name keeps the default label from getWord; null passes this check and replaces
        // the label.
        if (!"".equals(strItemName)) {
            this.strItemName = strItemName;
        }
    }

    /**
     * 参照順を設定
     * @param strOrder 参照順
     */
    public void setIsOrder(String strOrder) {
        // "0" puts the payee first; any other value, null included, puts the item first, which
        // swaps the column headings and the total labels.
        isOrder = "0".equals(strOrder);
    }
}
