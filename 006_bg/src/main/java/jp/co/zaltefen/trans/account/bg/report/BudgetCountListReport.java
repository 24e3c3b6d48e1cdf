/*
 * Builds a two-part budget listing with the JClass page layout library. Each block of entity rows
 * is printed once with the first six months and a first-half total. The same rows are then printed
 * again on the next page with the last six months, a second-half total and a year total.
 * createDocument turns the parameters into column counts and flags, and writeRow walks the list
 * and decides where blocks end. writeRowSecond reprints each finished block as its right half, and
 * newPage flushes the open table before building a new title and header. All methods share the
 * fields jcPageTable, flow, rowNumber, begin and end, so createDocument must run first.
 */
package jp.co.zaltefen.trans.account.bg.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.bg.entity.BudgetListParam;
import jp.co.zaltefen.trans.account.bg.entity.T_BG0110;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * 予算管理Report基底クラス
 */
public class BudgetCountListReport extends ReportLayout {

    /** 名称：数字文字列（1） */
    protected static final String STR_ONE = "1";

    /** 名称：数字文字列（1,000） */
    protected static final String STR_THOUSAND = "1,000";

    /** 名称：数字文字列（1,000,000） */
    protected static final String STR_MILLION = "1,000,000";

    /** 名称：左括弧文字列 */
    protected static final String LEFTSPARENTHESIS = "（";

    /** 名称：右括弧文字列 */
    protected static final String RIGHTSPARENTHESIS = "）";

    /** テーブル */
    protected JCPageTable jcPageTable = null;

    /** フィルロー */
    protected JCFlow flow = null;

    /** テキストスタイルi */
    protected JCTextStyle currentStyle = createCurrentStyle();

    /** テキストスタイル ii */
    protected JCTextStyle leftStyle = createLeftStyle(7);

    /** テキストスタイル ii */
    protected JCTextStyle rightStyle = createRightStyle(7);

    /** テキストスタイル iii */
    protected JCTextStyle centerStyle_8 = createCenterStyle(8);

    /** テキストスタイル iv */
    protected JCTextStyle leftStyle_8 = createLeftStyle(8);

    /** テキストスタイル v */
    protected JCTextStyle rightStyle_8 = createRightStyle(8);

    /** 線なしスタイル */
    protected JCDrawStyle nonLineStyle = createNonLineStyle();

    /** 太い線スタイル */
    protected JCDrawStyle boldLineStyle = createBoldLineStyle();

    /** 名称：予算分類 */
    protected String strBudgetClass = StringUtil.leftBX(getShortWord("C03237"), 10);

    /** 名称：組織コード */
    protected String strOrgizationCode = StringUtil.leftBX(getShortWord("C00335"), 10);

    /** 名称：表示子部門 */
    protected String strSubDep = StringUtil.leftBX(getShortWord("C00904"), 10);

    /** 名称：金額単位 */
    protected String strKin = StringUtil.leftBX(getShortWord("C03249"), 10);

    /** 名称：表示レベル */
    protected String strShowLevel = StringUtil.leftBX(getShortWord("C00906"), 10);

    /** 名称：含む */
    protected String strInclude = getShortWord("C00461");

    /** 名称：含まない */
    protected String strExclude = getShortWord("C00460");

    /** 名称：ページ */
    protected String strPage = getShortWord("C01585");

    /** 名称：作成日 */
    protected String strProDay = getShortWord("C00902");

    /** 名称：作成時間 */
    protected String strTime = getShortWord("C00903");

    /** 名称：基軸通貨 */
    protected String strKeyCurr = getShortWord("C00907");

    /** 名称：年 */
    protected String strYear = getWord("C01940");

    /** 名称：上期 */
    protected String firstHalfYear = getShortWord("C11443");

    /** 名称：下期 */
    protected String secondHalfYear = getShortWord("C11444");

    /** 名称：通期 */
    protected String inYear = getShortWord("C01970");

    /** 予算管理パラメータ */
    protected BudgetListParam param;

    /** 名称：タイトル */
    protected String strTitle = getShortWord("C03455");

    /** 名称：部門 */
    protected String strDep = StringUtil.leftBX(getShortWord("C03440"), 10);

    /**月名称 */
    protected String[] months = {getShortWord("C03417"), getShortWord("C03406"),
                                 getShortWord("C03407"), getShortWord("C03408"),
                                 getShortWord("C03409"), getShortWord("C03410"),
                                 getShortWord("C03411"), getShortWord("C03412"),
                                 getShortWord("C03413"), getShortWord("C03414"),
                                 getShortWord("C03415"), getShortWord("C03416") };

    /** 月名称順 */
    protected int firstMonth = 0;

    /** 行数 */
    protected int rowNumber = 0;

    /** 金額小数点桁数 */
    protected int currencyDigit;

    /** 基軸通貨 */
    protected String currency;

    /** 時間 */
    protected Date time;

    /** JCFrameに対し、改ページする最大値 */
    protected static final int MAX_COUNT = 28;

    /** 左半分 */
    protected static final int TYPE_FIRST = 0;

    /** 右半分 */
    protected static final int TYPE_SECOND = 1;

    /** 名詞：科目コードフカン (幅) */
    protected static final double CODE_SIZE = 9;

    /** 名詞：金額フカン (幅) */
    protected static final double AMOUNT_SIZE = 18;

    /** 文字： 0 */
    protected static final String ZERO = "0";

    /** 金額列数 */
    protected int ZAN_COLUMN = 8;

    /** 金額単位 */
    protected String amount;

    /** 表示レベル */
    protected String showLevel;

    /** 表示コラム */
    protected int showColumn = 0;

    /** 表示フラグ(管理1、管理2、管理3について。)                  　　     */
    /** knrFlg[0];管理1                                           　     */
    /** knrFlg[1];管理2                                           　     */
    /** knrFlg[2];管理3                                           　     */
    protected boolean[] knrFlg;

    /** 表示フラグ科目、補助、内訳(ページ設定画面で指定) */
    protected boolean[] showFlg;

    /** 部門コードKey */
    protected String beginDepCode;

    /** 集計区分１コードKey */
    protected String beginKnr1Code;

    /** 集計区分２コードKey */
    protected String beginKnr2Code;

    /** 集計区分３コードKey */
    protected String beginKnr3Code;

    /** 開始点　　*/
    protected int begin;

    /** 終了点　　*/
    protected int end;

    /** Entityリスト    */
    protected List<T_BG0110> bgList;

    /**
     * コンストラクタ
     * @param lang
     * @param month
     * @throws TException
     */
    public BudgetCountListReport(String lang, int month) throws TException {
        // Field initialisers, including every getShortWord lookup and style creation above, run
        // after this super call and before the next statement.
        super(lang);
        // firstMonth rotates the twelve month names in makeHeadTitle. With 3, the first amount
        // column is headed months[3] and the twelfth months[2].
        firstMonth = month;
    }

    /**
     * ドキュメント作成
     * @param bgParaList
     * @param bgParam
     * @throws EndOfFrameException
     */
    public void createDocument(List<T_BG0110> bgParaList, BudgetListParam bgParam) throws EndOfFrameException {
        // Entityリスト
        bgList = new ArrayList<T_BG0110>();
        // bgList ends up referring to the caller's list itself, not to the ArrayList made on the
        // line above. writeRow and writeRowSecond index into that list directly.
        bgList = bgParaList;

        // ドキュメントのデザイン用のオブジェクト
        flow = new JCFlow(document);

        // Fresh all-false flag arrays on each call. Indexes 0 to 2 decide which management and
        // item-level label columns appear, and each entry set to true below adds one to
        // showColumn.
        knrFlg = new boolean[3];
        showFlg = new boolean[3];
        // 予算管理パラメータ
        param = bgParam;

        // 基軸通貨
        currency = BizUtil.getBaseCurrency(param.getCmpCode());

        // 金額小数点桁数
        currencyDigit = BizUtil.getBaseCurrencyDigit(param.getCmpCode());

        // 時間
        time = Util.getCurrentDate();

        // Maps amount-unit selector 1, 2 or 3 to the unit text printed in the page title. Any
        // other value leaves amount as it was, which is null on a first call.
        if (param.getIntAmountKbn() == 1)
            amount = STR_ONE;
        else if (param.getIntAmountKbn() == 2)
            amount = STR_THOUSAND;
        else if (param.getIntAmountKbn() == 3)
            amount = STR_MILLION;

        // The count starts from the eight amount columns, and item levels and management flags
        // below add label columns. For example, intItem 1 with two visible management columns
        // gives 8 + 2 + 2 = 12 columns, 4 of them labels.
        showColumn += ZAN_COLUMN;

        // Item level 0, 1 or 2 shows one, two or three leading label columns in the fixed order
        // 科目, 補助, 内訳. It also picks the matching header name as the show-level text for the page
        // title.
        if (param.getIntItem() == 0) {
            showLevel = param.getStrKmkHeaderName();

            showFlg[0] = true;
            showFlg[1] = false;
            showFlg[2] = false;

            showColumn += 1;
        } else if (param.getIntItem() == 1) {
            showLevel = param.getStrHmkHeaderName();

            showFlg[0] = true;
            showFlg[1] = true;
            showFlg[2] = false;

            showColumn += 2;
        } else if (param.getIntItem() == 2) {
            showLevel = param.getStrUmkHeaderName();

            showFlg[0] = true;
            showFlg[1] = true;
            showFlg[2] = true;

            showColumn += 3;
        }

        // With radio selection 1, the management levels up to the change-page level are printed in
        // the page header by makeDetailTitle, so their columns are hidden. Deeper levels get a
        // column only when their sort setting is not 1.
        if (param.getIntRdoSelected() == 1) {

            if (param.getIntManagementChangePage() == 1) {

                // Change-page level 1: level 1 goes to the header, while levels 2 and 3 become
                // columns depending on getSort2 and getSort3.
                knrFlg[0] = false;

                // Each flag set to true here and the matching showColumn increment go together.
                // writeRow, writeRowSecond and makeHeadTitle all rely on the count equalling the
                // number of true flags plus eight.
                if (param.getSort2() != 1) {
                    showColumn += 1;
                    knrFlg[1] = true;

                } else
                    knrFlg[1] = false;

                if (param.getSort3() != 1) {
                    showColumn += 1;
                    knrFlg[2] = true;
                } else
                    knrFlg[2] = false;
            } else if (param.getIntManagementChangePage() == 2) {

                // Change-page level 2: levels 1 and 2 are in the header, and only level 3 can
                // still become a column.
                knrFlg[0] = false;
                knrFlg[1] = false;

                if (param.getSort3() != 1) {
                    showColumn += 1;
                    knrFlg[2] = true;
                } else
                    knrFlg[2] = false;
            } else if (param.getIntManagementChangePage() == 3) {

                // Change-page level 3: all three levels are in the header, so no management column
                // is added.
                knrFlg[0] = false;
                knrFlg[1] = false;
                knrFlg[2] = false;
            }
        } else if (param.getIntRdoSelected() == 0) {

            // With radio selection 0, makeDetailTitle prints no management value in the header, so
            // each level becomes a column whenever its sort setting is not 1.
            if (param.getSort1() != 1) {
                showColumn += 1;
                knrFlg[0] = true;
            } else {
                knrFlg[0] = false;
            }

            if (param.getSort2() != 1) {
                showColumn += 1;
                knrFlg[1] = true;
            } else
                knrFlg[1] = false;

            if (param.getSort3() != 1) {
                showColumn += 1;
                knrFlg[2] = true;
            } else
                knrFlg[2] = false;
        }

        // Prints every row, both halves. On return, the right-half table of the last block has
        // been built but not yet printed.
        writeRow();

        // With an empty list, writeRow never calls newPage, so jcPageTable is still null and
        // nothing is printed. Otherwise this prints the final right-half table, which newPage
        // would only flush when a further page starts.
        if (bgList.size() > 0)
            flow.print(jcPageTable);
    }

    /**
     * 内容記述
     * @throws EndOfFrameException
     */
    protected void writeRow() throws EndOfFrameException {
        // Rows written in this method go to the left-half layout; writeRowSecond passes the
        // right-half type itself.
        int type1 = TYPE_FIRST;

        // Each row i goes into the current left-half table at rowNumber. begin marks the first
        // index of the block on the current page, and end is set just before the block goes to
        // writeRowSecond, so a block is the half-open range begin to end.
        for (int i = 0; i < bgList.size(); i++) {

            // A block starts at the first row or once rowNumber passes MAX_COUNT. Rows 0 to 28
            // fill a page, so when rowNumber reaches 29 the next row opens a new one. The group
            // keys are re-read from that row so later comparisons start from it.
            if (i == 0 || MAX_COUNT < rowNumber) {
                beginDepCode = Util.avoidNull(bgList.get(i).getDEP_CODE());
                beginKnr1Code = Util.avoidNull(bgList.get(i).getKNR_CODE_1());
                beginKnr2Code = Util.avoidNull(bgList.get(i).getKNR_CODE_2());
                beginKnr3Code = Util.avoidNull(bgList.get(i).getKNR_CODE_3());
            }

            // On a size break, the finished block is first reprinted as its right half, then a
            // left-half page is opened for row i. The first row only opens a page.
            if (i == 0 || MAX_COUNT < rowNumber) {
                if (i != 0) {
                    end = i;
                    // writeRowSecond sets rowNumber to the block length. The newPage call below
                    // then resets it to 0 after flushing, so the new left page starts at row 0.
                    writeRowSecond(begin, end);

                    begin = i;
                }

                // Flushes whatever table is open, which is the right half of the previous block if
                // one exists. It then builds a new title and left-half header from row i's
                // department and management codes.
                newPage(bgList.get(i), type1);

            } else {
                // A department change reloads all four keys from row i, because the page title
                // shows the department of the row that opened the page.
                if (!Util.avoidNull(bgList.get(i).getDEP_CODE()).equals(beginDepCode)) {
                    beginDepCode = Util.avoidNull(bgList.get(i).getDEP_CODE());
                    beginKnr1Code = Util.avoidNull(bgList.get(i).getKNR_CODE_1());
                    beginKnr2Code = Util.avoidNull(bgList.get(i).getKNR_CODE_2());
                    beginKnr3Code = Util.avoidNull(bgList.get(i).getKNR_CODE_3());
                    end = i;

                    // When begin equals end the block is empty, and no page is started.
                    if (begin != end) {
                        writeRowSecond(begin, end);
                        begin = i;
                        newPage(bgList.get(i), type1);
                    }

                } else {
                    // Change-page mode 1: only a change in management code 1 ends the block and
                    // starts a new page.
                    if (param.getIntManagementChangePage() == 1) {
                        if (!Util.avoidNull(bgList.get(i).getKNR_CODE_1()).equals(beginKnr1Code)) {
                            beginKnr1Code = Util.avoidNull(bgList.get(i).getKNR_CODE_1());
                            end = i;

                            if (begin != end) {
                                writeRowSecond(begin, end);

                                begin = i;
                                newPage(bgList.get(i), type1);
                            }
                        }
                    }

                    // Mode 2: a new code 1 also reloads key 2, so the next row's code-2 comparison
                    // is made against row i. A change in code 2 alone also ends the block.
                    if (param.getIntManagementChangePage() == 2) {
                        if (!Util.avoidNull(bgList.get(i).getKNR_CODE_1()).equals(beginKnr1Code)) {
                            beginKnr1Code = Util.avoidNull(bgList.get(i).getKNR_CODE_1());
                            beginKnr2Code = Util.avoidNull(bgList.get(i).getKNR_CODE_2());
                            end = i;

                            if (begin != end) {
                                writeRowSecond(begin, end);

                                begin = i;
                                newPage(bgList.get(i), type1);
                            }

                        } else if (!Util.avoidNull(bgList.get(i).getKNR_CODE_2()).equals(beginKnr2Code)) {
                            beginKnr2Code = Util.avoidNull(bgList.get(i).getKNR_CODE_2());
                            end = i;

                            if (begin != end) {
                                writeRowSecond(begin, end);

                                begin = i;
                                newPage(bgList.get(i), type1);
                            }
                        }
                    }

                    // Mode 3: the checks cascade from code 1 down to code 3, and a change at one
                    // level reloads the keys of all deeper levels. For example, a new code 1 with
                    // an unchanged code 2 breaks once and does not break again on the following
                    // row.
                    if (param.getIntManagementChangePage() == 3) {
                        if (!Util.avoidNull(bgList.get(i).getKNR_CODE_1()).equals(beginKnr1Code)) {
                            beginKnr1Code = Util.avoidNull(bgList.get(i).getKNR_CODE_1());
                            beginKnr2Code = Util.avoidNull(bgList.get(i).getKNR_CODE_2());
                            beginKnr3Code = Util.avoidNull(bgList.get(i).getKNR_CODE_3());
                            end = i;

                            if (begin != end) {
                                writeRowSecond(begin, end);
                                begin = i;
                                newPage(bgList.get(i), type1);
                            }

                        } else if (!Util.avoidNull(bgList.get(i).getKNR_CODE_2()).equals(beginKnr2Code)) {
                            beginKnr2Code = Util.avoidNull(bgList.get(i).getKNR_CODE_2());
                            beginKnr3Code = Util.avoidNull(bgList.get(i).getKNR_CODE_3());
                            end = i;

                            if (begin != end) {
                                writeRowSecond(begin, end);
                                begin = i;
                                newPage(bgList.get(i), type1);
                            }

                        } else if (!Util.avoidNull(bgList.get(i).getKNR_CODE_3()).equals(beginKnr3Code)) {
                            // A change in code 3 alone also ends the block and opens a new page,
                            // reloading only key 3.
                            beginKnr3Code = Util.avoidNull(bgList.get(i).getKNR_CODE_3());
                            end = i;
                            writeRowSecond(begin, end);
                            begin = i;
                            newPage(bgList.get(i), type1);
                        }

                    }

                }
            }

            // index is the running column, and each printed cell moves it one to the right. The
            // cell order here must therefore match the heading order built in makeHeadTitle.
            int index = 0;

            // After createDocument, showColumn is at least ZAN_COLUMN, which is 8, so this block
            // runs for every row.
            if (index < showColumn) {

                // Label cells print the name after Util.avoidNull, passed through
                // StringUtil.leftBX with 22 in the 7-point left style.
                if (showFlg[0]) // 科目
                    jcPageTable.getCellFrame(rowNumber, index++).print(leftStyle,
                                                                       StringUtil.leftBX(Util.avoidNull(bgList.get(i)
                                                                               .getKOK_NAME()), 22));
                if (showFlg[1]) // 補助
                    jcPageTable.getCellFrame(rowNumber, index++).print(leftStyle,
                                                                       StringUtil.leftBX(Util.avoidNull(bgList.get(i)
                                                                               .getHKM_NAME()), 22));
                if (showFlg[2]) // 内訳
                    jcPageTable.getCellFrame(rowNumber, index++).print(leftStyle,
                                                                       StringUtil.leftBX(Util.avoidNull(bgList.get(i)
                                                                               .getUKM_NAME()), 22));
                // Management name columns appear only where createDocument set knrFlg, that is,
                // for levels not printed in the page header.
                if (knrFlg[0])// 管理1
                    jcPageTable.getCellFrame(rowNumber, index++).print(leftStyle,
                                                                       StringUtil.leftBX(Util.avoidNull(bgList.get(i)
                                                                               .getKNR_NAME_1()), 22));
                if (knrFlg[1]) // 管理2
                    jcPageTable.getCellFrame(rowNumber, index++).print(leftStyle,
                                                                       StringUtil.leftBX(Util.avoidNull(bgList.get(i)
                                                                               .getKNR_NAME_2()), 22));
                if (knrFlg[2]) // 管理3
                    jcPageTable.getCellFrame(rowNumber, index++).print(leftStyle,
                                                                       StringUtil.leftBX(Util.avoidNull(bgList.get(i)
                                                                               .getKNR_NAME_3()), 22));
                // 1月から6月金額
                if (bgList.get(i).getKMK_SUM_KBN() != 2) {

                    // Amounts are printed only when KMK_SUM_KBN is not 2; rows with 2 show their
                    // labels and leave the amount cells empty. A null amount prints the text 0,
                    // otherwise its string form is formatted with currencyDigit decimal places.
                    if (bgList.get(i).getZAN_1() != null)// 1月
                        jcPageTable.getCellFrame(rowNumber, index++).print(rightStyle,
                                                                           NumberFormatUtil.formatNumber(bgList.get(i)
                                                                                   .getZAN_1()
                                                                                   .toString(), currencyDigit));
                    else
                        jcPageTable.getCellFrame(rowNumber, index++).print(rightStyle, ZERO);

                    if (bgList.get(i).getZAN_2() != null)// 2月
                        jcPageTable.getCellFrame(rowNumber, index++).print(rightStyle,
                                                                           NumberFormatUtil.formatNumber(bgList.get(i)
                                                                                   .getZAN_2()
                                                                                   .toString(), currencyDigit));
                    else
                        jcPageTable.getCellFrame(rowNumber, index++).print(rightStyle, ZERO);

                    if (bgList.get(i).getZAN_3() != null)// 3月
                        jcPageTable.getCellFrame(rowNumber, index++).print(rightStyle,
                                                                           NumberFormatUtil.formatNumber(bgList.get(i)
                                                                                   .getZAN_3()
                                                                                   .toString(), currencyDigit));
                    else
                        jcPageTable.getCellFrame(rowNumber, index++).print(rightStyle, ZERO);
                    // Amount columns follow the label columns. With 4 label columns, ZAN_1 lands
                    // at index 4 and ZAN_4 at index 7.
                    if (bgList.get(i).getZAN_4() != null)// 4月
                        jcPageTable.getCellFrame(rowNumber, index++).print(rightStyle,
                                                                           NumberFormatUtil.formatNumber(bgList.get(i)
                                                                                   .getZAN_4()
                                                                                   .toString(), currencyDigit));
                    else
                        jcPageTable.getCellFrame(rowNumber, index++).print(rightStyle, ZERO);

                    if (bgList.get(i).getZAN_5() != null)// 5月
                        jcPageTable.getCellFrame(rowNumber, index++).print(rightStyle,
                                                                           NumberFormatUtil.formatNumber(bgList.get(i)
                                                                                   .getZAN_5()
                                                                                   .toString(), currencyDigit));
                    else
                        jcPageTable.getCellFrame(rowNumber, index++).print(rightStyle, ZERO);

                    // ZAN_6 is the last monthly value on the left half. The first-half total below
                    // fills the seventh amount column, and the eighth, whose heading makeHeadTitle
                    // leaves blank, gets no value.
                    if (bgList.get(i).getZAN_6() != null)// 6月
                        jcPageTable.getCellFrame(rowNumber, index++).print(rightStyle,
                                                                           NumberFormatUtil.formatNumber(bgList.get(i)
                                                                                   .getZAN_6()
                                                                                   .toString(), currencyDigit));
                    else
                        jcPageTable.getCellFrame(rowNumber, index++).print(rightStyle, ZERO);

                    // 上期金額
                    if (bgList.get(i).getZAN_FIRST() != null)
                        jcPageTable.getCellFrame(rowNumber, index++)
                            .print(rightStyle, NumberFormatUtil.formatNumber(bgList.get(i).getZAN_FIRST().toString(), currencyDigit));
                    else
                        jcPageTable.getCellFrame(rowNumber, index++).print(rightStyle, ZERO);
                }
            }

            // rowNumber counts the rows on the current left page, and it drives the size break at
            // the top of the loop.
            rowNumber++;

            // The last row closes the final block. Its right half is built here and then printed
            // by createDocument.
            if (i == bgList.size() - 1) {
                end = bgList.size();
                writeRowSecond(begin, end);
            }
        }

    }

    /**
     * 内容記述  右表
     * @param intBegin
     * @param intEnd
     * @throws EndOfFrameException
     */
    protected void writeRowSecond(int intBegin, int intEnd) throws EndOfFrameException {

        // Numbering restarts because the right-half table built by newPage below starts empty. The
        // left-half count the caller had is overwritten.
        rowNumber = 0;
        // Walks the same index range the left half just printed, so both pages hold the same rows
        // in the same order, here carrying the later-month values.
        for (int i = intBegin; i < intEnd; i++) {

            if (i == intBegin) {

                // Opening the page at the first row flushes the still-open left-half table, then
                // builds the title from row intBegin and a TYPE_SECOND header. If intBegin equals
                // intEnd, the loop body does not run and no page is opened.
                newPage(bgList.get(i), TYPE_SECOND);
            }

            int index = 0;

            // Uses the same label columns and flags as writeRow, so the two halves line up row for
            // row.
            if (index < showColumn) {
                // 表示
                if (showFlg[0]) // 科目
                    jcPageTable.getCellFrame(rowNumber, index++).print(leftStyle,
                                                                       StringUtil.leftBX(Util.avoidNull(bgList.get(i)
                                                                               .getKOK_NAME()), 22));
                if (showFlg[1]) // 補助
                    jcPageTable.getCellFrame(rowNumber, index++).print(leftStyle,
                                                                       StringUtil.leftBX(Util.avoidNull(bgList.get(i)
                                                                               .getHKM_NAME()), 22));
                if (showFlg[2]) // 内訳
                    jcPageTable.getCellFrame(rowNumber, index++).print(leftStyle,
                                                                       StringUtil.leftBX(Util.avoidNull(bgList.get(i)
                                                                               .getUKM_NAME()), 22));
                if (knrFlg[0])// 管理1
                    jcPageTable.getCellFrame(rowNumber, index++).print(leftStyle,
                                                                       StringUtil.leftBX(Util.avoidNull(bgList.get(i)
                                                                               .getKNR_NAME_1()), 22));
                if (knrFlg[1]) // 管理2
                    jcPageTable.getCellFrame(rowNumber, index++).print(leftStyle,
                                                                       StringUtil.leftBX(Util.avoidNull(bgList.get(i)
                                                                               .getKNR_NAME_2()), 22));
                if (knrFlg[2]) // 管理3
                    jcPageTable.getCellFrame(rowNumber, index++).print(leftStyle,
                                                                       StringUtil.leftBX(Util.avoidNull(bgList.get(i)
                                                                               .getKNR_NAME_3()), 22));

                // Rows with KMK_SUM_KBN 2 again keep empty amount cells. Otherwise eight values
                // follow: months 7 to 12, the second-half total and the year total, filling all
                // eight amount columns, with null printed as 0.
                if (bgList.get(i).getKMK_SUM_KBN() != 2) {
                    // 7月から12月金額のprint

                    if (bgList.get(i).getZAN_7() != null)// 7月
                        jcPageTable.getCellFrame(rowNumber, index++).print(rightStyle,
                                                                           NumberFormatUtil.formatNumber(bgList.get(i)
                                                                                   .getZAN_7()
                                                                                   .toString(), currencyDigit));
                    else
                        jcPageTable.getCellFrame(rowNumber, index++).print(rightStyle, ZERO);

                    if (bgList.get(i).getZAN_8() != null)// 8月
                        jcPageTable.getCellFrame(rowNumber, index++).print(rightStyle,
                                                                           NumberFormatUtil.formatNumber(bgList.get(i)
                                                                                   .getZAN_8()
                                                                                   .toString(), currencyDigit));
                    else
                        jcPageTable.getCellFrame(rowNumber, index++).print(rightStyle, ZERO);

                    if (bgList.get(i).getZAN_9() != null)// 9月
                        jcPageTable.getCellFrame(rowNumber, index++).print(rightStyle,
                                                                           NumberFormatUtil.formatNumber(bgList.get(i)
                                                                                   .getZAN_9()
                                                                                   .toString(), currencyDigit));
                    else
                        jcPageTable.getCellFrame(rowNumber, index++).print(rightStyle, ZERO);

                    if (bgList.get(i).getZAN_10() != null)// 10月
                        jcPageTable.getCellFrame(rowNumber, index++).print(rightStyle,
                                                                           NumberFormatUtil.formatNumber(bgList.get(i)
                                                                                   .getZAN_10()
                                                                                   .toString(), currencyDigit));
                    else
                        jcPageTable.getCellFrame(rowNumber, index++).print(rightStyle, ZERO);

                    if (bgList.get(i).getZAN_11() != null)// 11月
                        jcPageTable.getCellFrame(rowNumber, index++).print(rightStyle,
                                                                           NumberFormatUtil.formatNumber(bgList.get(i)
                                                                                   .getZAN_11()
                                                                                   .toString(), currencyDigit));
                    else
                        jcPageTable.getCellFrame(rowNumber, index++).print(rightStyle, ZERO);

                    if (bgList.get(i).getZAN_12() != null)// 12月
                        jcPageTable.getCellFrame(rowNumber, index++).print(rightStyle,
                                                                           NumberFormatUtil.formatNumber(bgList.get(i)
                                                                                   .getZAN_12()
                                                                                   .toString(), currencyDigit));
                    else
                        jcPageTable.getCellFrame(rowNumber, index++).print(rightStyle, ZERO);

                    // 下期
                    if (bgList.get(i).getZAN_SECOND() != null)
                        jcPageTable.getCellFrame(rowNumber, index++)
                            .print(rightStyle, NumberFormatUtil.formatNumber(bgList.get(i).getZAN_SECOND().toString(), currencyDigit));
                    else
                        jcPageTable.getCellFrame(rowNumber, index++).print(rightStyle, ZERO);

                    // 年度
                    if (bgList.get(i).getZAN_YEAR() != null) {
                        // The year total is the last cell, at index showColumn - 1; with 12
                        // columns that is index 11.
                        jcPageTable.getCellFrame(rowNumber, index++)
                            .print(rightStyle, NumberFormatUtil.formatNumber(bgList.get(i).getZAN_YEAR().toString(), currencyDigit));
                    } else {
                        jcPageTable.getCellFrame(rowNumber, index++).print(rightStyle, ZERO);
                    }
                }
            }

            // After the loop, rowNumber equals the block length, and writeRow keeps that value
            // until its next newPage call resets it.
            rowNumber++;

        }
    }

    /**
     * 前のページ終了し、新しいページを作成する
     * @param bgEntity
     * @param type1
     * @throws EndOfFrameException
     */
    protected void newPage(T_BG0110 bgEntity, int type1) throws EndOfFrameException {

        // Before the first page no table exists, so nothing is flushed. After that, the open table
        // is printed and the flow moves to a new page before the next title.
        if (jcPageTable != null) {
            flow.print(jcPageTable);
            flow.newPage();

            // Row numbering restarts only when a table was flushed; before the first page
            // rowNumber keeps its current value.
            rowNumber = 0;
        }
        // ページタイトル
        makePageTitle(bgEntity, flow);
        // ヘッドタイトル
        makeHeadTitle(type1);

    }

    /**
     * ページタイトル作成<br>
     * @param bgEntity 予算管理ENTITYをセットする
     * @param jcFlow JCFlow
     */
    protected void makePageTitle(T_BG0110 bgEntity, JCFlow jcFlow) {
        // タイトル作成
        currentStyle.setUnderlining(2);
        // The title text style is underlined and set on the flow; the same style is set again
        // before strTitle is printed below.
        jcFlow.setCurrentTextStyle(currentStyle);
        // テーブルCreate
        jcPageTable = new JCPageTable(document, 100, new JCUnit.Measure(JCUnit.CM, 0.27));

        // 企業名
        jcPageTable.spanCells(0, 0, 1, 20);

        // The title grid is a 100-column table of 0.27 cm columns. spanCells takes row, column,
        // row count and column count, and each text goes into the first cell of its span. Row 0
        // holds the company name in columns 0 to 19.
        jcPageTable.printToCell(0, 0, createLeftStyle(10), Util.avoidNull(param.getCmpName()));

        // 科目コード+．+科目名称出力
        jcPageTable.spanCells(0, 30, 1, 40);
        // The item code and name are joined by a colon across columns 30 to 69. A null name goes
        // through Util.avoidNull, but the code is concatenated as returned.
        jcPageTable.printToCell(0, 30, createCurrentStyle(10), param.getStrKmkCode() + ":"
                + Util.avoidNull(param.getStrKmkName()));

        // 集計期間
        jcPageTable.spanCells(1, 30, 1, 40);
        // Row 1 shows the year from param, followed by strYear, inside full-width parentheses. Row
        // 2 is spanned the same way, but nothing is printed into it.
        jcPageTable.printToCell(1, 30, createCurrentStyle(10), LEFTSPARENTHESIS + param.getStrYear() + strYear
                + RIGHTSPARENTHESIS);
        jcPageTable.spanCells(2, 30, 1, 40);

        // Rows 3 to 6 each get a caption span at columns 88 to 93 and a value span at columns 94
        // to 99, forming the right-hand block filled below.
        jcPageTable.spanCells(3, 88, 1, 6);

        jcPageTable.spanCells(3, 94, 1, 6);

        jcPageTable.spanCells(4, 88, 1, 6);

        jcPageTable.spanCells(4, 94, 1, 6);

        jcPageTable.spanCells(5, 88, 1, 6);

        jcPageTable.spanCells(5, 94, 1, 6);

        jcPageTable.spanCells(6, 88, 1, 6);

        jcPageTable.spanCells(6, 94, 1, 6);

        // 右上‐ページなど
        // ページ
        jcPageTable.printToCell(3, 88, rightStyle_8, strPage + ":");
        // The page number is the count the document reports when the title is built. newPage
        // advances the flow first, so each left or right half page gets its own number.
        jcPageTable.printToCell(3, 94, rightStyle_8, String.valueOf(NumberFormatUtil.formatNumber(document
                .getPageCount())));

        // 作成日
        jcPageTable.printToCell(4, 88, rightStyle_8, strProDay + ":");
        // Date and time both come from time, captured once in createDocument, so every page shows
        // the same creation stamp.
        jcPageTable.printToCell(4, 94, rightStyle_8, DateUtil.toYMDString(time));

        // 作成時間
        jcPageTable.printToCell(5, 88, rightStyle_8, strTime + ":");
        jcPageTable.printToCell(5, 94, rightStyle_8, DateUtil.toHMSString(time));

        // 基軸通貨
        jcPageTable.printToCell(6, 88, rightStyle_8, strKeyCurr + ":");
        jcPageTable.printToCell(6, 94, rightStyle_8, currency);

        // 予算分類
        jcPageTable.spanCells(3, 0, 1, 6);
        // Left block, rows 3 to 6: caption in columns 0 to 5, a colon in column 6, and the value
        // from column 7.
        jcPageTable.printToCell(3, 0, leftStyle_8, strBudgetClass);
        jcPageTable.printToCell(3, 6, leftStyle_8, ":");
        jcPageTable.spanCells(3, 7, 1, 28);
        // The budget class code and name are joined by a space and passed through
        // StringUtil.leftBX with 50, inside a 28-column span.
        jcPageTable.printToCell(3,
                                7,
                                leftStyle_8,
                                StringUtil.leftBX(param.getStrSyuCode() + " " + param.getStrSyuName(), 50));

        // 組織コード
        jcPageTable.spanCells(4, 0, 1, 6);
        jcPageTable.printToCell(4, 0, leftStyle_8, strOrgizationCode);
        jcPageTable.printToCell(4, 6, leftStyle_8, ":");
        jcPageTable.spanCells(4, 7, 1, 10);
        jcPageTable.printToCell(4, 7, leftStyle_8, param.getStrDpkSsk());

        // 子部門表示
        jcPageTable.spanCells(5, 0, 1, 6);
        jcPageTable.printToCell(5, 0, leftStyle_8, strSubDep);
        jcPageTable.printToCell(5, 6, leftStyle_8, ":");
        jcPageTable.spanCells(5, 7, 1, 10);
        // Chooses the include or exclude word from the child-department selection in param.
        if (param.isBoolIncludeSelected())
            jcPageTable.printToCell(5, 7, leftStyle_8, strInclude);
        else
            jcPageTable.printToCell(5, 7, leftStyle_8, strExclude);

        // 部門
        jcPageTable.spanCells(6, 0, 1, 6);
        jcPageTable.printToCell(6, 0, leftStyle_8, strDep);
        jcPageTable.printToCell(6, 6, leftStyle_8, ":");
        jcPageTable.spanCells(6, 7, 1, 28);

        // The department line comes from the entity that opened the page, which is why writeRow
        // starts a new page on a department change. A null or empty code prints an empty cell.
        if (Util.isNullOrEmpty(bgEntity.getDEP_CODE())) {

            jcPageTable.printToCell(6, 7, leftStyle_8, "");

        } else

            jcPageTable.printToCell(6,
                                    7,
                                    leftStyle_8,
                                    StringUtil.leftBX(bgEntity.getDEP_CODE() + " " + Util.avoidNull(bgEntity.getDEP_NAME()),
                                                      50));

        // 単位:
        jcPageTable.spanCells(4, 35, 1, 6);
        // Middle block, columns 35 to 47: the amount-unit text chosen in createDocument from the
        // unit selector.
        jcPageTable.printToCell(4, 35, leftStyle_8, strKin);
        jcPageTable.printToCell(4, 41, leftStyle_8, ":");
        jcPageTable.spanCells(4, 42, 1, 6);
        jcPageTable.printToCell(4, 42, leftStyle_8, amount);

        // 表示レベル
        jcPageTable.spanCells(5, 35, 1, 6);
        jcPageTable.printToCell(5, 35, leftStyle_8, strShowLevel);
        jcPageTable.printToCell(5, 41, leftStyle_8, ":");
        jcPageTable.spanCells(5, 42, 1, 6);
        // showLevel is the header name for the chosen item level; it stays null if intItem was not
        // 0, 1 or 2.
        jcPageTable.printToCell(5, 42, leftStyle_8, showLevel);

        // 表題
        currentStyle.setUnderlining(2);
        // strTitle is printed to the flow before the title table, so it sits above the table on
        // the page.
        jcFlow.setCurrentTextStyle(currentStyle);
        jcFlow.print(strTitle);

        // 詳細タイトル
        makeDetailTitle(bgEntity);

        // フレームの下記に併合
        jcPageTable.setAllBorders(nonLineStyle);
        // The title table is printed without lines straight away. jcPageTable is then replaced by
        // makeHeadTitle with the table that receives the row data.
        jcFlow.print(jcPageTable);
    }

    /**
     * 詳細タイトル作成 <br>
     */
    protected void makeDetailTitle(T_BG0110 bgEntity) {
        // Holds the code-and-name text for management levels 1 to 3; an empty entry means that
        // level gets no caption line.
        String[] strKnrCode = new String[3];
        strKnrCode[0] = "";
        strKnrCode[1] = "";
        strKnrCode[2] = "";

        // Only radio selection 1 puts management values in the header. Change-page mode N fills
        // levels 1 to N from the entity, matching the columns hidden in createDocument and the
        // keys that end blocks in writeRow.
        if (param.getIntRdoSelected() == 1) {

            if (param.getIntManagementChangePage() == 1) {
                // Code and name are each passed through Util.avoidNull, joined by a space, and
                // shaped by StringUtil.leftBX with 22.
                strKnrCode[0] = StringUtil.leftBX(Util.avoidNull(bgEntity.getKNR_CODE_1()) + " "
                        + Util.avoidNull(bgEntity.getKNR_NAME_1()), 22);
            } else if (param.getIntManagementChangePage() == 2) {
                strKnrCode[0] = StringUtil.leftBX(Util.avoidNull(bgEntity.getKNR_CODE_1()) + " "
                        + Util.avoidNull(bgEntity.getKNR_NAME_1()), 22);
                strKnrCode[1] = StringUtil.leftBX(Util.avoidNull(bgEntity.getKNR_CODE_2()) + " "
                        + Util.avoidNull(bgEntity.getKNR_NAME_2()), 22);
            } else if (param.getIntManagementChangePage() == 3) {
                strKnrCode[0] = StringUtil.leftBX(Util.avoidNull(bgEntity.getKNR_CODE_1()) + " "
                        + Util.avoidNull(bgEntity.getKNR_NAME_1()), 22);
                strKnrCode[1] = StringUtil.leftBX(Util.avoidNull(bgEntity.getKNR_CODE_2()) + " "
                        + Util.avoidNull(bgEntity.getKNR_NAME_2()), 22);
                strKnrCode[2] = StringUtil.leftBX(Util.avoidNull(bgEntity.getKNR_CODE_3()) + " "
                        + Util.avoidNull(bgEntity.getKNR_NAME_3()), 22);
            }

        } else if (param.getIntRdoSelected() == 0) {
            // Radio selection 0 keeps all three entries empty, so rows 4 to 6 of this block carry
            // no captions.
            strKnrCode[0] = "";
            strKnrCode[1] = "";
            strKnrCode[2] = "";
        }

        // 右上
        jcPageTable.spanCells(4, 50, 1, 5); // 管理1
        // Rows 4 to 6 each get a caption span at columns 50 to 54, a colon at column 56 and a
        // value span across columns 57 to 76.
        jcPageTable.spanCells(5, 50, 1, 5);// 管理2
        jcPageTable.spanCells(6, 50, 1, 5);// 管理3

        jcPageTable.spanCells(4, 56, 1, 1);
        jcPageTable.spanCells(5, 56, 1, 1);
        jcPageTable.spanCells(6, 56, 1, 1);

        jcPageTable.spanCells(4, 57, 1, 20);
        jcPageTable.spanCells(5, 57, 1, 20);
        jcPageTable.spanCells(6, 57, 1, 20);

        // A filled level prints its sort header name, a colon and the value. An empty level prints
        // only the empty string in its caption cell.
        if (!strKnrCode[0].equals("")) { // 管理１
            jcPageTable.printToCell(4, 50, leftStyle_8, param.getStrSortHeaderName1());
            jcPageTable.printToCell(4, 56, leftStyle_8, ":");
            jcPageTable.printToCell(4, 57, leftStyle_8, strKnrCode[0]);

        } else
            jcPageTable.printToCell(4, 50, rightStyle_8, strKnrCode[0]);

        if (!strKnrCode[1].equals("")) { // 管理２
            jcPageTable.printToCell(5, 50, leftStyle_8, param.getStrSortHeaderName2());
            jcPageTable.printToCell(5, 56, leftStyle_8, ":");
            jcPageTable.printToCell(5, 57, leftStyle_8, strKnrCode[1]);

        } else
            jcPageTable.printToCell(5, 50, rightStyle_8, strKnrCode[1]);

        if (!strKnrCode[2].equals("")) { // 管理３
            jcPageTable.printToCell(6, 50, leftStyle_8, param.getStrSortHeaderName3());
            jcPageTable.printToCell(6, 56, leftStyle_8, ":");
            jcPageTable.printToCell(6, 57, leftStyle_8, strKnrCode[2]);

        } else
            jcPageTable.printToCell(6, 50, leftStyle_8, strKnrCode[2]);

        // 枠線なし
        jcPageTable.setEdgeBorders(nonLineStyle);
        // With edge, column and row borders all set to no line, the title grid prints without any
        // ruling.
        jcPageTable.setColumnBorder(nonLineStyle);
        jcPageTable.setRowBorder(nonLineStyle);
    }

    /**
     * ヘッドタイトル作成
     * @param type1
     * @throws EndOfFrameException
     */
    protected void makeHeadTitle(int type1) throws EndOfFrameException {

        // コードフカン
        double douUnitCode = CODE_SIZE / (showColumn - ZAN_COLUMN);
        // 金額フカン
        double douUnitAmount = AMOUNT_SIZE / ZAN_COLUMN;
        // 月名称
        String[] strMonth = new String[12];

        // レベル項目
        jcPageTable = new JCPageTable(document, showColumn, new JCUnit.Measure(JCUnit.CM, douUnitAmount));
        // Builds the data table and its header. The label columns share 9 cm evenly, and each
        // amount column is 18 / 8 = 2.25 cm. With 4 label columns, each is also 9 / 4 = 2.25 cm,
        // giving 27 cm in all.
        JCPageTable header = jcPageTable.createHeaders();

        JCFrame frame = null;

        // 表幅Set
        for (int i = 0; i < showColumn; i++) {

            // The first showColumn - ZAN_COLUMN columns are labels and the last eight are amounts.
            // Header and body get identical widths so each heading sits over its data.
            if (i < showColumn - ZAN_COLUMN) {

                header.setColumnWidth(i, new JCUnit.Measure(JCUnit.CM, douUnitCode));
                jcPageTable.setColumnWidth(i, new JCUnit.Measure(JCUnit.CM, douUnitCode));

            } else {

                header.setColumnWidth(i, new JCUnit.Measure(JCUnit.CM, douUnitAmount));
                jcPageTable.setColumnWidth(i, new JCUnit.Measure(JCUnit.CM, douUnitAmount));
            }
        }

        // index walks the heading columns in the same order in which writeRow and writeRowSecond
        // fill the body cells.
        int index = 0;
        // 月名称組合
        for (int i = 0; i < 12; i++) {
            // Rotates the month names by firstMonth. With 3, the left half is headed months[3] to
            // months[8] and the right half months[9] to months[11], then months[0] to months[2].
            strMonth[i] = months[(i + firstMonth) % 12];
        }
        // 表示
        if (index < showColumn) {

            // Each heading is merged over two header rows with spanCells(0, index, 2, 1), given a
            // 0.1 cm top margin, and printed centred in the 8-point style.
            if (showFlg[0]) {// 科目
                header.spanCells(0, index, 2, 1);
                header.getCell(0, index).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.1));
                frame = header.getCellFrame(0, index++);
                // Label headings use the same item-level header names that createDocument picks
                // for showLevel, passed through StringUtil.leftBX with 10.
                frame.print(centerStyle_8, StringUtil.leftBX(param.getStrKmkHeaderName(), 10));
            }

            if (showFlg[1]) {// 補助
                header.spanCells(0, index, 2, 1);
                header.getCell(0, index).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.1));
                frame = header.getCellFrame(0, index++);
                frame.print(centerStyle_8, StringUtil.leftBX(param.getStrHmkHeaderName(), 10));
            }

            if (showFlg[2]) {// 内訳
                header.spanCells(0, index, 2, 1);
                header.getCell(0, index).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.1));
                frame = header.getCellFrame(0, index++);
                frame.print(centerStyle_8, StringUtil.leftBX(param.getStrUmkHeaderName(), 10));
            }

            // Management headings use the sort header names and appear only for levels shown as
            // columns.
            if (knrFlg[0]) {// 管理１
                header.spanCells(0, index, 2, 1);
                header.getCell(0, index).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.1));
                frame = header.getCellFrame(0, index++);
                frame.print(centerStyle_8, StringUtil.leftBX(param.getStrSortHeaderName1(), 10));
            }

            if (knrFlg[1]) {// 管理２
                header.spanCells(0, index, 2, 1);
                header.getCell(0, index).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.1));
                frame = header.getCellFrame(0, index++);
                frame.print(centerStyle_8, StringUtil.leftBX(param.getStrSortHeaderName2(), 10));
            }

            if (knrFlg[2]) {// 管理３
                header.spanCells(0, index, 2, 1);
                header.getCell(0, index).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.1));
                frame = header.getCellFrame(0, index++);
                frame.print(centerStyle_8, StringUtil.leftBX(param.getStrSortHeaderName3(), 10));
            }

            // The left-half header lists the first six rotated months, the first-half label and a
            // blank eighth heading, matching the seven values writeRow prints.
            if (type1 == TYPE_FIRST) {

                header.spanCells(0, index, 2, 1);
                header.getCell(0, index).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.1));
                frame = header.getCellFrame(0, index++);
                frame.print(centerStyle_8, strMonth[0]);

                // Unlike its neighbours, the second month heading is not merged over two header
                // rows; its bottom border is set blank instead.
                header.getCell(0, index).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.1));
                header.getCell(0, index).setBottomBorderStyle(JCDrawStyle.BLANK);
                frame = header.getCellFrame(0, index++);
                frame.print(centerStyle_8, strMonth[1]);

                header.spanCells(0, index, 2, 1);
                header.getCell(0, index).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.1));
                frame = header.getCellFrame(0, index++);
                frame.print(centerStyle_8, strMonth[2]);

                header.spanCells(0, index, 2, 1);
                header.getCell(0, index).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.1));
                frame = header.getCellFrame(0, index++);
                frame.print(centerStyle_8, strMonth[3]);

                header.spanCells(0, index, 2, 1);
                header.getCell(0, index).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.1));
                frame = header.getCellFrame(0, index++);
                frame.print(centerStyle_8, strMonth[4]);

                header.spanCells(0, index, 2, 1);
                header.getCell(0, index).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.1));
                frame = header.getCellFrame(0, index++);
                frame.print(centerStyle_8, strMonth[5]);

                header.spanCells(0, index, 2, 1);
                header.getCell(0, index).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.1));
                frame = header.getCellFrame(0, index++);
                frame.print(centerStyle_8, firstHalfYear);

                // The eighth amount heading on the left half is printed as an empty string, and
                // writeRow puts no value under it.
                header.spanCells(0, index, 2, 1);
                header.getCell(0, index).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.1));
                frame = header.getCellFrame(0, index++);
                frame.print(centerStyle_8, "");

            } else if (type1 == TYPE_SECOND) {

                // The right-half header lists rotated months seven to twelve, the second-half
                // label and the full-year label, matching the eight values writeRowSecond prints.
                header.spanCells(0, index, 2, 1);
                header.getCell(0, index).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.1));
                frame = header.getCellFrame(0, index++);
                frame.print(centerStyle_8, strMonth[6]);

                // As on the left half, this second month heading stays a single header row with a
                // blank bottom border.
                header.getCell(0, index).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.1));
                header.getCell(0, index).setBottomBorderStyle(JCDrawStyle.BLANK);
                frame = header.getCellFrame(0, index++);
                frame.print(centerStyle_8, strMonth[7]);

                header.spanCells(0, index, 2, 1);
                header.getCell(0, index).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.1));
                frame = header.getCellFrame(0, index++);
                frame.print(centerStyle_8, strMonth[8]);

                header.spanCells(0, index, 2, 1);
                header.getCell(0, index).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.1));
                frame = header.getCellFrame(0, index++);
                frame.print(centerStyle_8, strMonth[9]);

                header.spanCells(0, index, 2, 1);
                header.getCell(0, index).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.1));
                frame = header.getCellFrame(0, index++);
                frame.print(centerStyle_8, strMonth[10]);

                header.spanCells(0, index, 2, 1);
                header.getCell(0, index).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.1));
                frame = header.getCellFrame(0, index++);
                frame.print(centerStyle_8, strMonth[11]);

                header.spanCells(0, index, 2, 1);
                header.getCell(0, index).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.1));
                frame = header.getCellFrame(0, index++);
                frame.print(centerStyle_8, secondHalfYear);

                header.spanCells(0, index, 2, 1);
                header.getCell(0, index).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.1));
                frame = header.getCellFrame(0, index++);
                // inYear heads the last column, under which writeRowSecond prints ZAN_YEAR.
                frame.print(centerStyle_8, inYear);

            }
        }

        // 線分設定
        jcPageTable.setTopBorder(boldLineStyle);
        // The outer edges and the line under the header use the bold style.
        jcPageTable.setHeaderBorder(boldLineStyle);
        jcPageTable.setRightBorder(boldLineStyle);
        jcPageTable.setLeftBorder(boldLineStyle);
        jcPageTable.setBottomBorder(boldLineStyle);

    }

}
