/*
 * Builds a paged report of amounts by department using the JClass page API on the inherited
 * document. createDocument merges summary rows, detail rows and the department list into one
 * string grid (getDataIntoArray). It can split that grid into groups by management codes
 * (getKeyIntoArray, getDataFromArray) and passes each group to putData. putData cuts each group
 * into pages of 31 rows and blocks of 8 department columns, with a total column after the last
 * department. Each page is a title table from makePageTitle followed by a detail table from
 * makeDetailTable. The field jcPageTable holds the unprinted detail table until makeNewPage or the
 * end of createDocument prints it, and getFormatData scales and rounds every amount.
 */
package jp.co.zaltefen.trans.account.bg.report;

import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.bg.entity.BudgetListParam;
import jp.co.zaltefen.trans.account.bg.entity.T_BG0120;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * Settings, labels and the three input lists are instance state. The list fields and jcPageTable
 * are set during createDocument and read by the helpers it calls, so those helpers assume
 * createDocument has already started.
 */
public class SectionBudgetCmpReport extends ReportLayout {

    /**
     * Number of fixed leading cells in each grid row: six code/name pairs and three summary flags
     * at indexes 0 to 14. Department amounts start at this index.
     */
    private static final int INT_HEADER_COL_NUM = 15;

    /**
     * Department amount columns per printed block. putData splits departments into blocks of this
     * size, and makeDetailTable always creates this many amount columns.
     */
    private static final int INT_DETAIL_MAX_COL_NUM = 8;

    /**
     * Grid rows per printed page; putData cuts each group into pages of this many rows.
     */
    private static final int INT_DETAIL_MAX_ROW_NUM = 31;

    /**
     * Offset from a code cell to its name cell, and also the count of trailing total cells after
     * the department amounts.
     */
    private static final int INT_TOL_COL_NUM = 1;

    /**
     * Grid index of the KMK code; its name sits at the next index. The HKM, UMK and management
     * pairs below follow the same even/odd pattern.
     */
    private static final int INT_KMK_POSION = 0;

    private static final int INT_HKM_POSION = 2;

    private static final int INT_UMK_POSION = 4;

    /**
     * The three management code positions also serve as grouping keys when createDocument splits
     * the grid for page breaks.
     */
    private static final int INT_KNR1_POSION = 6;

    private static final int INT_KNR2_POSION = 8;

    private static final int INT_KNR3_POSION = 10;

    /**
     * Summary flag cells. All three take part in matching detail rows to summary rows, and a KMK
     * flag of "2" suppresses amounts in putData.
     */
    private static final int INT_KMK_SUM_KBN_POSION = 12;

    private static final int INT_HKM_SUM_KBN_POSION = 13;

    private static final int INT_UMK_SUM_KBN_POSION = 14;

    /**
     * Unit labels printed in the title block for amount settings 1, 2 and 3.
     */
    private static final String STR_ONE = "1";

    private static final String STR_THOUSAND = "1,000";

    private static final String STR_MILLION = "1,000,000";

    /**
     * Table currently being built. It stays null until the first page, so makeNewPage can tell
     * whether an earlier detail table still has to be printed.
     */
    private JCPageTable jcPageTable = null;

    /**
     * Flow over the inherited document, created in createDocument. Every title text and table is
     * printed through it in order.
     */
    private JCFlow flow = null;

    /**
     * Default flow style; createDocument sets underlining on it before installing it.
     */
    private JCTextStyle currentStyle = createCurrentStyle();

    /**
     * Centred, left and right styles come in size 7 for the detail table and size 8 for the title
     * block.
     */
    private JCTextStyle centerStyle_7 = createCenterStyle(7);

    private JCTextStyle leftStyle_7 = createLeftStyle(7);

    private JCTextStyle rightStyle_7 = createRightStyle(7);

    private JCTextStyle centerStyle_8 = createCenterStyle(8);

    private JCTextStyle leftStyle_8 = createLeftStyle(8);

    private JCTextStyle rightStyle_8 = createRightStyle(8);

    /**
     * No-border style for the title table and for the line between department code and name in the
     * header.
     */
    private JCDrawStyle nonLineStyle = createNonLineStyle();

    /**
     * Border style for the outer edge and the header edge of the detail table.
     */
    private JCDrawStyle boldLineStyle = createBoldLineStyle();

    /**
     * Localised labels are looked up by word code. The ones passed to StringUtil.leftBX with 10
     * line up in the title block.
     */
    private String strBeginDate = getShortWord("C00898");

    private String strEndDate = getShortWord("C00899");

    private String strBudgetClass = StringUtil.leftBX(getShortWord("C03237"), 10);

    private String strOrgizationCode = StringUtil.leftBX(getShortWord("C00335"), 10);

    private String strSubDep = StringUtil.leftBX(getShortWord("C00904"), 10);

    private String strKin = StringUtil.leftBX(getShortWord("C03249"), 10);

    private String strShowLevel = StringUtil.leftBX(getShortWord("C00906"), 10);

    private String strInclude = getShortWord("C00461");

    private String strExclude = getShortWord("C00460");

    private String strPage = getShortWord("C01585");

    private String strProDay = getShortWord("C00902");

    private String strTime = getShortWord("C00903");

    private String strKeyCurr = getShortWord("C00907");

    /**
     * Caption used for knrCode slots whose sort setting is 1. makePageTitle prints no caption
     * heading when a slot equals it.
     */
    private String strNone = "";

    /**
     * Header label for the total column. putData puts this exact instance into a header slot and
     * later compares by reference to detect a block that holds only the total.
     */
    private String strDepTotal = getShortWord("C02506");

    /**
     * Title text printed above each page's title table.
     */
    private String strTitle = getShortWord("C03405");

    /** (String型)システム日付時間 */
    private String strSysDate;

    /**
     * Both date and time are read once in the constructor, so every page shows the same values.
     * They come from two separate Util.getCurrentDate calls.
     */
    private String strSysTime;

    /**
     * Base currency code of the company, shown on every page.
     */
    private String strCurCode;

    /**
     * Headings for the KMK, HKM and UMK columns. They are also reused as the display-level text in
     * the title block.
     */
    private String strKmk;

    private String strHkm;

    private String strUmk;

    /** 部門データのリスト */
    private List<T_BG0120> depDataList;// データのリスト

    /**
     * One entry per report row. Its size fixes the grid row count, and each entry's KIN_SUM fills
     * that row's total cell.
     */
    private List<T_BG0120> depSumList;// 部門合計のリスト

    /**
     * Departments in column order; index k maps to grid column 15 + k.
     */
    private List<T_BG0120> depHeaderList;// 部門データのリスト

    /**
     * Six flags for the KMK, HKM, UMK and three management columns. createDocument, putData and
     * makeDetailTable test them with the same conditions, so label cells line up with their
     * headings only while those three checks stay identical.
     */
    private boolean[] isDepHeader;

    private BudgetListParam param;

    /**
     * Decimal places used both for rounding and for formatting amounts.
     */
    private int digit = 0;

    /**
     * コンストラクタ
     * 
     * @param listParam 部門ごとの予算実績(統合)帳票のパラメーター
     * @throws TException
     */
    public SectionBudgetCmpReport(BudgetListParam listParam) throws TException {
        super(listParam.getLangCode());

        // Set first because every later step and every helper reads the parameters from this
        // field.
        param = listParam;

        strSysDate = DateUtil.toYMDString(Util.getCurrentDate());
        strSysTime = DateUtil.toHMSString(Util.getCurrentDate());
        isDepHeader = param.getIsDepHeader();
        // The currency is looked up by company code once per report.
        strCurCode = Util.avoidNull(BizUtil.getBaseCurrency(param.getCmpCode()));
        digit = param.getIntDigit();
        strKmk = param.getStrKmkHeaderName();
        strHkm = param.getStrHmkHeaderName();
        strUmk = param.getStrUmkHeaderName();
    }

    /**
     * 部門ごとの予算実績(統合)帳票主ロジック
     * 
     * @param depData データのリスト
     * @param depSum 部門合計のリスト
     * @param depHeader 部門データのリスト
     * @throws TException
     */
    public void createDocument(List<T_BG0120> depData, List<T_BG0120> depSum, List<T_BG0120> depHeader)
        throws TException {

        // Any failure while building or printing is rewrapped as a TException with message key
        // W00112.
        try {
            this.depDataList = depData;
            depHeaderList = depHeader;
            depSumList = depSum;

            // A new flow on the inherited document is created per call, and every later print goes
            // through it.
            flow = new JCFlow(document);
            currentStyle.setUnderlining(2);
            flow.setCurrentTextStyle(currentStyle);

            // dispLevel counts the label columns left of the amounts. Each of the first three
            // flags adds one. Management flag n (1 to 3) adds one only when indexOfKey is below n,
            // because that level is then a page-break key shown in the title. Example: all six
            // flags set and indexOfKey 2 gives 3 + 0 + 0 + 1 = 4.
            int dispLevel = 0;
            // 0 selects total mode; any other value takes the sort branch.
            Integer intSelected = param.getIntRdoSelected();// ソートor集計判断値
            Integer indexOfKey = param.getIntManagementChangePage();// ソートと集計の時の管理変換ページore集計ソート
            // Caption slots for the three management levels in the title block, rewritten before
            // every putData call.
            String[] knrCode = new String[3];

            if (isDepHeader[0]) {
                dispLevel++;
            }
            if (isDepHeader[1]) {
                dispLevel++;
            }
            if (isDepHeader[2]) {
                dispLevel++;
            }
            if (isDepHeader[3] && (indexOfKey < 1)) {
                dispLevel++;
            }
            if (isDepHeader[4] && (indexOfKey < 2)) {
                dispLevel++;
            }
            if (isDepHeader[5] && (indexOfKey < 3)) {
                dispLevel++;
            }

            // The grid is built after dispLevel is known, because the name width depends on it.
            String[][] arrData = getDataIntoArray(dispLevel);// 必要データを取って配列に格納する

            // Total mode sends the whole grid to putData in one call, so pages break only every 31
            // rows. Every caption slot is set to an empty string or strNone.
            if (intSelected == 0)// 1.合計モードの場合
            {// 一般的に改ページなし
                if (param.getSort1() != 1) {
                    knrCode[0] = "";
                } else {
                    knrCode[0] = strNone;
                }

                if (param.getSort2() != 1) {
                    knrCode[1] = "";
                } else {
                    knrCode[1] = strNone;
                }

                if (param.getSort3() != 1) {
                    knrCode[2] = "";
                } else {
                    knrCode[2] = strNone;
                }

                putData(arrData, knrCode, dispLevel);
            } else// ソートモードの場合
            {
                // Grouping by management 1: each distinct KNR1 code, in first-appearance order,
                // gets its own run of pages. Its code and name go into caption slot 0 unless sort
                // setting 1 is 1.
                if (indexOfKey == 1)// 管理1で改ページの場合
                {// 1.管理1のユニークなコードを取り出す
                    List<String> arrKeyFirst = getKeyIntoArray(arrData,
                            INT_KNR1_POSION);

                    // 2.1.を使って改ページをする為、一つのユニークなコードのデータを取り出す
                    for (int i = 0; i < arrKeyFirst.size(); i++) {
                        String[][] arrTempData = getDataFromArray(arrData,
                                arrKeyFirst.get(i), INT_KNR1_POSION);

                        // Each group has at least one row, because its key was taken from the same
                        // grid, so row 0 supplies the caption.
                        if (param.getSort1() != 1) {
                            knrCode[0] = new StringBuilder().append(
                                    arrTempData[0][INT_KNR1_POSION]).append(" ").append(
                                    arrTempData[0][INT_KNR1_POSION + INT_TOL_COL_NUM]).toString();
                        } else {
                            knrCode[0] = strNone;
                        }

                        if (param.getSort2() != 1) {
                            knrCode[1] = "";
                        } else {
                            knrCode[1] = strNone;
                        }

                        if (param.getSort3() != 1) {
                            knrCode[2] = "";
                        } else {
                            knrCode[2] = strNone;
                        }

                        putData(arrTempData, knrCode, dispLevel);
                    }

                } else if (indexOfKey == 2)// 管理2で改ページの場合
                {// 1.管理2のユニークなコードを取り出す
                    // Grouping by management 2 splits each KNR2 group again by KNR1. Each page run
                    // then has one KNR2 and one KNR1 value, and both appear as captions.
                    List<String> arrKeyFirst = getKeyIntoArray(arrData,
                            INT_KNR2_POSION);

                    // 2.1.を使って改ページをする為、管理2のユニークなコードのデータを取り出す
                    for (int i = 0; i < arrKeyFirst.size(); i++) {
                        String[][] arrTempData = getDataFromArray(arrData,
                                arrKeyFirst.get(i), INT_KNR2_POSION);

                        // 3.1.の戻り値データの中から、管理1のユニークなコードを取り出す
                        List<String> arrKeySecond = getKeyIntoArray(
                                arrTempData, INT_KNR1_POSION);

                        // 4.3.を使って改ページをする為、管理1のユニークなコードのデータを取り出す
                        for (int j = 0; j < arrKeySecond.size(); j++) {
                            String[][] arrTempData1 = getDataFromArray(
                                    arrTempData, arrKeySecond.get(j),
                                    INT_KNR1_POSION);

                            if (param.getSort1() != 1) {
                                knrCode[0] = new StringBuilder().append(
                                        arrTempData1[0][INT_KNR1_POSION]).append(" ").append(
                                        arrTempData1[0][INT_KNR1_POSION + INT_TOL_COL_NUM]).toString();
                            } else {
                                knrCode[0] = strNone;
                            }

                            if (param.getSort2() != 1) {
                                knrCode[1] = new StringBuilder().append(
                                        arrTempData1[0][INT_KNR2_POSION]).append(" ").append(
                                        arrTempData1[0][INT_KNR2_POSION + INT_TOL_COL_NUM]).toString();
                            } else {
                                knrCode[1] = strNone;
                            }

                            if (param.getSort3() != 1) {
                                knrCode[2] = "";
                            } else {
                                knrCode[2] = strNone;
                            }

                            putData(arrTempData1, knrCode, dispLevel);
                        }
                    }
                } else if (indexOfKey == 3)// 管理3で改ページの場合
                {// 1.管理3のユニークなコードを取り出す
                    // Grouping by management 3 splits each KNR3 group by KNR1 and then by KNR2.
                    // This gives one page run per code triple present, with all three levels as
                    // captions.
                    List<String> arrKeyFirst = getKeyIntoArray(arrData,
                            INT_KNR3_POSION);

                    // 2.1.を使って改ページをする為、管理3のユニークなコードのデータを取り出す
                    for (int i = 0; i < arrKeyFirst.size(); i++) {
                        String[][] arrTempData = getDataFromArray(arrData,
                                arrKeyFirst.get(i), INT_KNR3_POSION);

                        // 3.1.の戻り値データの中から、管理1のユニークなコードを取り出す
                        List<String> arrKeySecond = getKeyIntoArray(
                                arrTempData, INT_KNR1_POSION);

                        // 4.3.を使って改ページをする為、管理1のユニークなコードのデータを取り出す
                        for (int j = 0; j < arrKeySecond.size(); j++) {
                            String[][] arrTempData1 = getDataFromArray(
                                    arrTempData, arrKeySecond.get(j),
                                    INT_KNR1_POSION);

                            // 5.3.を使って改ページをする為、管理2のユニークなコードのデータを取り出す
                            List<String> arrKeyThird = getKeyIntoArray(
                                    arrTempData1, INT_KNR2_POSION);

                            // 6.管理2のユニークなコードのデータを取り出す
                            for (int k = 0; k < arrKeyThird.size(); k++) {
                                String[][] arrTempData2 = getDataFromArray(
                                        arrTempData1, arrKeyThird.get(k),
                                        INT_KNR2_POSION);

                                if (param.getSort1() != 1) {
                                    knrCode[0] = new StringBuilder().append(
                                            arrTempData2[0][INT_KNR1_POSION]).append(
                                            " ").append(
                                            arrTempData2[0][INT_KNR1_POSION + INT_TOL_COL_NUM]).toString();
                                } else {
                                    knrCode[0] = strNone;
                                }

                                if (param.getSort2() != 1) {
                                    knrCode[1] = new StringBuilder().append(
                                            arrTempData2[0][INT_KNR2_POSION]).append(
                                            " ").append(
                                            arrTempData2[0][INT_KNR2_POSION + INT_TOL_COL_NUM]).toString();
                                } else {
                                    knrCode[1] = strNone;
                                }

                                if (param.getSort3() != 1) {
                                    knrCode[2] = new StringBuilder().append(
                                            arrTempData2[0][INT_KNR3_POSION]).append(
                                            " ").append(
                                            arrTempData2[0][INT_KNR3_POSION + INT_TOL_COL_NUM]).toString();
                                } else {
                                    knrCode[2] = strNone;
                                }

                                putData(arrTempData2, knrCode, dispLevel);
                            }
                        }
                    }
                } else
                // 改ページなし
                {
                    // Any other indexOfKey prints the whole grid without group breaks.
                    knrCode[0] = strNone;
                    knrCode[1] = strNone;
                    knrCode[2] = strNone;

                    putData(arrData, knrCode, dispLevel);
                }
            }

            // Prints the last detail table. makeNewPage only prints the previous table when a new
            // page starts, so the final one is still pending here.
            flow.print(jcPageTable);
        } catch (Exception e) {
            throw new TException(e, "W00112");
        }
    }

    /**
     * 対象データを取出し、表を作ってデータを流し込む
     * 
     * @param arrPutData 対象データ配列
     * @param knrCode コード
     * @param dispLevel レベル
     * @throws Exception
     */
    private void putData(String[][] arrPutData, String[] knrCode, int dispLevel)
        throws Exception {

        // indexCol..indexColEnd is the department range of the current block. indexColEnd carries
        // over, so each block starts where the previous one ended.
        int indexCol = 0;
        int indexColEnd = 0;
        int intRow = 1;
        int intCol = 0;
        // Blocks per row page, counting one extra slot for the total column. 10 departments give
        // ceil(11 / 8) = 2 blocks. 8 departments give 2 blocks, the second holding only the total.
        // 7 departments give 1 block.
        int pageDep = (int) Math.ceil((depHeaderList.size() + 1) / 8.0);
        int depHeaderListSize = depHeaderList.size();
        int page = 0;
        int dataCount = 0;
        Integer indexOfKey = param.getIntManagementChangePage();
        // 部門データコードを格納する
        String[] strDepHeaderCodes = new String[INT_DETAIL_MAX_COL_NUM];
        // 部門データの名称を格納する
        String[] strDepHeaderNames = new String[INT_DETAIL_MAX_COL_NUM];

        // 表の行数31行を超えるか判断
        if ((arrPutData.length % INT_DETAIL_MAX_ROW_NUM) == 0) {
            // Row pages are ceil(rows / 31): 62 rows give 2 pages and 70 rows give 3.
            page = arrPutData.length / INT_DETAIL_MAX_ROW_NUM;
        } else {
            page = (arrPutData.length / INT_DETAIL_MAX_ROW_NUM) + 1;
        }

        // ページループ

        for (int f = 0; f < page; f++) {
            // 8つ閾値を超える部門を改ページ部門リストループ
            for (int k = 0; k < pageDep; k++) {

                // intRow first counts header slots for this block; it is reset to 1 later for
                // table rows.
                intRow = 0;

                indexCol = indexColEnd;

                // The last block runs to the end of the department list; earlier blocks end at the
                // next multiple of 8.
                if (k == (pageDep - 1)) {
                    indexColEnd = depHeaderListSize;
                } else {
                    indexColEnd = (k + 1) * INT_DETAIL_MAX_COL_NUM;
                }

                // Both header arrays are rewritten for every block, either from the list or by the
                // padding below, so no stale names remain from an earlier block.
                for (int i = indexCol; i < indexColEnd; i++) {
                    // 用意した部門リストの部門コード部分を抽出
                    strDepHeaderCodes[intRow] = Util.avoidNull(depHeaderList.get(
                            i).getDEP_CODE());
                    // 用意した部門リストの部門名称部分を抽出
                    strDepHeaderNames[intRow] = Util.avoidNull(depHeaderList.get(
                            i).getDEP_NAME());

                    intRow++;
                }

                // Unused slots are blanked. When there is more than one department, the first free
                // slot gets the total label. With a single department no total column is added.
                if (intRow < INT_DETAIL_MAX_COL_NUM) {
                    for (int i = intRow; i < INT_DETAIL_MAX_COL_NUM; i++) {
                        if (i == intRow && depHeaderList.size() != 1) {
                            strDepHeaderCodes[i] = strDepTotal;
                            strDepHeaderNames[i] = "";
                        } else {
                            strDepHeaderCodes[i] = "";
                            strDepHeaderNames[i] = "";
                        }
                    }
                }

                // 表題
                // ＭＭＭＭＭＭＭＭＭＭ（部門コード）
                // ＮＮＮＮＮＮＮＮＮＮ（部門コード）
                makeNewPage(knrCode, strDepHeaderCodes, strDepHeaderNames,
                        indexOfKey, dispLevel);

                // Data rows are written from table row 1 onward.
                intRow = 1;

                // データループ
                if (f == page - 1) {
                    // The last row page takes the remainder, for example grid rows 62 to 69 when
                    // there are 70 rows.
                    dataCount = arrPutData.length;
                } else {
                    dataCount = (f + 1) * INT_DETAIL_MAX_ROW_NUM;
                }

                // Every block of the same row page repeats the same grid rows, each time with a
                // different slice of department amounts.
                for (int i = f * INT_DETAIL_MAX_ROW_NUM; i < dataCount; i++) {

                    // データを書き込み
                    if (isDepHeader[0]) {
                        // Name cells (code index + 1) are printed. intCol advances only for shown
                        // columns and ends at dispLevel.
                        jcPageTable.printToCell(intRow, intCol, leftStyle_7,
                                arrPutData[i][INT_KMK_POSION
                                        + INT_TOL_COL_NUM]);
                        intCol++;
                    }
                    if (isDepHeader[1]) {
                        jcPageTable.printToCell(intRow, intCol, leftStyle_7,
                                arrPutData[i][INT_HKM_POSION
                                        + INT_TOL_COL_NUM]);
                        intCol++;
                    }
                    if (isDepHeader[2]) {
                        jcPageTable.printToCell(intRow, intCol, leftStyle_7,
                                arrPutData[i][INT_UMK_POSION
                                        + INT_TOL_COL_NUM]);
                        intCol++;
                    }
                    if (isDepHeader[3] && (indexOfKey < 1)) {
                        jcPageTable.printToCell(intRow, intCol, leftStyle_7,
                                arrPutData[i][INT_KNR1_POSION + INT_TOL_COL_NUM]);
                        intCol++;
                    }
                    if (isDepHeader[4] && (indexOfKey < 2)) {
                        jcPageTable.printToCell(intRow, intCol, leftStyle_7,
                                arrPutData[i][INT_KNR2_POSION + INT_TOL_COL_NUM]);
                        intCol++;
                    }
                    if (isDepHeader[5] && (indexOfKey < 3)) {
                        jcPageTable.printToCell(intRow, intCol, leftStyle_7,
                                arrPutData[i][INT_KNR3_POSION + INT_TOL_COL_NUM]);
                        intCol++;
                    }

                    // Rows whose KMK summary flag is "2" keep their labels but get no amount cells
                    // at all, neither the zero fill nor the total.
                    if (!arrPutData[i][INT_KMK_SUM_KBN_POSION].equals("2")) {// 科目合計区分が2のデータは金額を表示しない

                        // Grid columns 15 + indexCol up to 15 + indexColEnd hold this block's
                        // departments. Example: the second block of 10 departments prints grid
                        // columns 23 and 24.
                        for (int j = (indexCol + INT_HEADER_COL_NUM); j < indexColEnd
                                + INT_HEADER_COL_NUM; j++) {
                            jcPageTable.printToCell(intRow, intCol,
                                    rightStyle_7, arrPutData[i][j]);
                            intCol++;
                        }
                        // For M、Nで8で割っても終わらない部門の場合

                        if (((depHeaderList.size()) != 1)
                                && (indexColEnd == depHeaderListSize)) {
                            // In the last block of a multi-department list, the total at grid
                            // column 15 + size goes into the next free cell when the block has
                            // room. With 10 departments that is grid column 25, placed in table
                            // column dispLevel + 2.
                            if ((depHeaderListSize % INT_DETAIL_MAX_COL_NUM) != 0) {
                                jcPageTable.printToCell(intRow, intCol,
                                        rightStyle_7, arrPutData[i][indexColEnd
                                                + INT_HEADER_COL_NUM]);
                            } else {
                                // When the department count is a multiple of 8, indexColEnd equals
                                // the list size in the last full block and also in the extra
                                // total-only block. Only the total-only block holds the total
                                // label instance in slot 0, so this reference check prints the
                                // total once, in the first amount column.
                                if (strDepHeaderCodes[0] == strDepTotal) {
                                    jcPageTable.printToCell(intRow, dispLevel,
                                            rightStyle_7,
                                            arrPutData[i][indexColEnd
                                                    + INT_HEADER_COL_NUM]);
                                }

                            }
                        }
                    }
                    intRow++;
                    // The column counter restarts for the next row.
                    intCol = 0;
                }// データループのend
            }// 部門ループのend
            // Reset so the next row page starts again from the first department block.
            indexCol = 0;
            indexColEnd = 0;
        }// ページループのend
    }

    /**
     * 新ページ表(JCPageTable構造)を作成
     * 
     * @param knrcode 管理コード
     * @param strDepHeaderCodes 部門コード候補
     * @param strDepHeaderNames 部門名称候補
     * @param indexOfKey 管理区分
     * @param dispLevel
     * @throws Exception
     */
    private void makeNewPage(String[] knrcode, String[] strDepHeaderCodes,
            String[] strDepHeaderNames, int indexOfKey, int dispLevel)
        throws Exception {

        // A non-null table here is the previous page's detail table, still unprinted; it is
        // printed and a page break added. The title must be built before the detail table, because
        // both reassign jcPageTable and the detail table must be the one left pending.
        if (jcPageTable != null) {
            flow.print(jcPageTable);
            flow.newPage();
        }

        // ヘッダー部分のプリント
        makePageTitle(flow, knrcode);
        // 詳細部分のプリント
        makeDetailTable(strDepHeaderCodes, strDepHeaderNames, indexOfKey,
                dispLevel);
    }

    /**
     * ページ頭（鑑頭）の表を作成
     * 
     * @param knrCode 管理コード
     * @param printFlow printFlow
     * @throws Exception
     */
    private void makePageTitle(JCFlow printFlow, String[] knrCode)
        throws Exception {

        // The title grid has 100 columns of 0.27 cm, 27 cm in all, matching the detail table's 9 +
        // 8 × 2.25 cm. The reference is simply replaced, because any earlier detail table was
        // already printed by makeNewPage.
        jcPageTable = new JCPageTable(document, 100, new JCUnit.Measure(
                JCUnit.CM, 0.27));

        // 会社ログイン名
        jcPageTable.spanCells(0, 0, 1, 20);
        // Row 0 holds the company name at the left and the KMK code and name from column 38.
        jcPageTable.printToCell(0, 0, createLeftStyle(10),
                Util.avoidNull(param.getCmpName()));

        // タイトル
        jcPageTable.spanCells(0, 38, 1, 25);
        jcPageTable.printToCell(0, 38, createCenterStyle(10),
                param.getStrKmkCode() + ":" + param.getStrKmkName());

        // 対象期間
        jcPageTable.spanCells(1, 21, 1, 60);
        // Both period dates are formatted and passed to StringUtil.leftBX with 7 before going into
        // the centred period line on row 1.
        String strDate = StringUtil.leftBX(DateUtil.toYMDString(param.getDtBeginDate()), 7);
        String endDate = StringUtil.leftBX(DateUtil.toYMDString(param.getDtEndDate()), 7);
        jcPageTable.printToCell(1, 21, centerStyle_8, new StringBuilder("( ").append(strBeginDate)
            .append(" ")
            .append(strDate)
            .append(" ")
            .append("～")
            .append(" ")
            .append(strEndDate)
            .append(" ")
            .append(endDate)
            .append(" )")
            .toString());

        // ページ、プリント日時、時刻、基軸通貨のタイトル
        jcPageTable.spanCells(2, 88, 1, 6);// 行、列、行スパン、列スパン
        jcPageTable.spanCells(2, 94, 1, 6);
        jcPageTable.spanCells(3, 88, 1, 6);
        jcPageTable.spanCells(3, 94, 1, 6);
        jcPageTable.spanCells(4, 88, 1, 6);
        jcPageTable.spanCells(4, 94, 1, 6);
        jcPageTable.spanCells(5, 88, 1, 6);
        jcPageTable.spanCells(5, 94, 1, 6);
        // Rows 2 to 5 at the right hold label/value pairs for page, print date, time and base
        // currency, each in a 6-column span.
        jcPageTable.printToCell(2, 88, rightStyle_8, strPage + ":");
        // The page number is the document's page count at the moment this title is built.
        jcPageTable.printToCell(2, 94, rightStyle_8,
                String.valueOf(NumberFormatUtil.formatNumber(document.getPageCount()))); // ページ番号
        jcPageTable.printToCell(3, 88, rightStyle_8, strProDay + ":");
        jcPageTable.printToCell(3, 94, rightStyle_8, strSysDate); // システム日付
        jcPageTable.printToCell(4, 88, rightStyle_8, strTime + ":");
        jcPageTable.printToCell(4, 94, rightStyle_8, strSysTime); // システム時刻
        jcPageTable.printToCell(5, 88, rightStyle_8, strKeyCurr + ":");
        jcPageTable.printToCell(5, 94, rightStyle_8, strCurCode); // 基軸通貨

        // line3
        jcPageTable.spanCells(3, 0, 1, 6);
        // Rows 3 to 5 on the left show budget class code and name, the organisation setting, and
        // whether subordinate departments are included.
        jcPageTable.printToCell(3, 0, leftStyle_8, strBudgetClass);
        jcPageTable.printToCell(3, 6, leftStyle_8, ":");

        jcPageTable.spanCells(3, 7, 1, 28);
        jcPageTable.printToCell(3, 7, leftStyle_8, param.getStrSyuCode() + " "
                + param.getStrSyuName());

        // line4
        jcPageTable.spanCells(4, 0, 1, 6);
        jcPageTable.printToCell(4, 0, leftStyle_8, strOrgizationCode);
        jcPageTable.printToCell(4, 6, leftStyle_8, ":");

        jcPageTable.spanCells(4, 7, 1, 20);
        jcPageTable.printToCell(4, 7, leftStyle_8, param.getStrDpkSsk());

        // line5
        jcPageTable.spanCells(5, 0, 1, 6);
        jcPageTable.printToCell(5, 0, leftStyle_8, strSubDep);
        jcPageTable.printToCell(5, 6, leftStyle_8, ":");

        jcPageTable.spanCells(5, 7, 1, 20);
        if (param.isBoolIncludeSelected()) {
            jcPageTable.printToCell(5, 7, leftStyle_8, strInclude);
        } else {
            jcPageTable.printToCell(5, 7, leftStyle_8, strExclude);
        }

        // line3
        jcPageTable.spanCells(3, 35, 1, 6);
        jcPageTable.printToCell(3, 35, leftStyle_8, strKin);
        jcPageTable.printToCell(3, 41, leftStyle_8, ":");

        jcPageTable.spanCells(3, 42, 1, 6);
        jcPageTable.printToCell(3, 42, leftStyle_8, "");
        // Amount setting 1, 2 or 3 prints 1, 1,000 or 1,000,000; other settings print only the
        // empty string.
        if (param.getIntAmountKbn() == 1) {
            jcPageTable.printToCell(3, 42, leftStyle_8, STR_ONE);
        } else if (param.getIntAmountKbn() == 2) {
            jcPageTable.printToCell(3, 42, leftStyle_8, STR_THOUSAND);
        } else if (param.getIntAmountKbn() == 3) {
            jcPageTable.printToCell(3, 42, leftStyle_8, STR_MILLION);
        }

        // line4
        jcPageTable.spanCells(4, 35, 1, 6);
        jcPageTable.printToCell(4, 35, leftStyle_8, strShowLevel);
        jcPageTable.printToCell(4, 41, leftStyle_8, ":");

        jcPageTable.spanCells(4, 42, 1, 6);
        jcPageTable.printToCell(4, 42, leftStyle_8, "");
        // Item setting 0, 1 or 2 shows the KMK, HKM or UMK heading as the display level; other
        // settings print only the empty string.
        if (param.getIntItem() == 2) {
            jcPageTable.printToCell(4, 42, leftStyle_8, strUmk);
        } else if (param.getIntItem() == 1) {
            jcPageTable.printToCell(4, 42, leftStyle_8, strHkm);
        } else if (param.getIntItem() == 0) {
            jcPageTable.printToCell(4, 42, leftStyle_8, strKmk);
        }

        // 集計ソート
        jcPageTable.spanCells(3, 48, 1, 6);
        jcPageTable.spanCells(4, 48, 1, 6);
        jcPageTable.spanCells(5, 48, 1, 6);
        jcPageTable.spanCells(3, 54, 1, 1);
        jcPageTable.spanCells(4, 54, 1, 1);
        jcPageTable.spanCells(5, 54, 1, 1);
        jcPageTable.spanCells(3, 55, 1, 30);
        jcPageTable.spanCells(4, 55, 1, 30);
        jcPageTable.spanCells(5, 55, 1, 30);

        // Captions appear only when the setting is 1. A heading and colon are printed only for
        // slots holding a value other than empty or strNone, while the slot text itself is always
        // printed.
        if (param.getIntRdoSelected() == 1) {

            if (!knrCode[0].equals("") && !knrCode[0].equals(strNone)) {
                jcPageTable.printToCell(3, 48, leftStyle_8,
                        param.getStrSortHeaderName1());
                jcPageTable.printToCell(3, 54, leftStyle_8, ":");
            }

            if (!knrCode[1].equals("") && !knrCode[1].equals(strNone)) {
                jcPageTable.printToCell(4, 48, leftStyle_8,
                        param.getStrSortHeaderName2());
                jcPageTable.printToCell(4, 54, leftStyle_8, ":");
            }

            if (!knrCode[2].equals("") && !knrCode[2].equals(strNone)) {
                jcPageTable.printToCell(5, 48, leftStyle_8,
                        param.getStrSortHeaderName3());
                jcPageTable.printToCell(5, 54, leftStyle_8, ":");
            }

            jcPageTable.printToCell(3, 55, leftStyle_8, knrCode[0]);
            jcPageTable.printToCell(4, 55, leftStyle_8, knrCode[1]);
            jcPageTable.printToCell(5, 55, leftStyle_8, knrCode[2]);
        }

        // All borders are turned off so the title block reads as free text.
        jcPageTable.setEdgeBorders(nonLineStyle);
        jcPageTable.setColumnBorder(nonLineStyle);
        jcPageTable.setRowBorder(nonLineStyle);

        // The title text goes into the flow before the title table.
        printFlow.print(strTitle);
        printFlow.print(jcPageTable);
    }

    /**
     * 詳細部分の表を作成
     * 
     * @param strDepHeaderCodes 部門コード候補
     * @param strDepHeaderNames 部門名称候補
     * @param indexOfKey 管理区分
     * @param dispLevel レベル
     * @throws Exception
     */
    private void makeDetailTable(String[] strDepHeaderCodes,
            String[] strDepHeaderNames, int indexOfKey, int dispLevel)
        throws Exception {

        int index = 0;
        // One column per shown label plus 8 amount columns, even when the block has fewer
        // departments; unused columns get blank headings from putData's padding.
        jcPageTable = new JCPageTable(document, dispLevel
                + INT_DETAIL_MAX_COL_NUM);
        JCPageTable header = jcPageTable.createHeaders();

        // Label columns share 9 cm, so dispLevel 4 gives 2.25 cm each. With dispLevel 0 this loop
        // does nothing.
        for (int i = 0; i < dispLevel; i++) {
            jcPageTable.setColumnWidth(i, new JCUnit.Measure(JCUnit.CM,
                    (double) 9 / dispLevel));
            header.setColumnWidth(i, new JCUnit.Measure(JCUnit.CM,
                    (double) 9 / dispLevel));
        }

        // Each shown label heading spans both header rows. Order and conditions here must match
        // the cell order in putData.
        if (isDepHeader[0]) {
            header.spanCells(0, 0, 2, 1);
            header.getCellFrame(0, 0).print(centerStyle_7, strKmk);
            jcPageTable.getHeadersColumn(index).setDefaultStyle(centerStyle_7);
            index++;
        }

        if (isDepHeader[1]) {
            header.spanCells(0, index, 2, 1);
            header.getCellFrame(0, index).print(centerStyle_7, strHkm);
            index++;
        }

        if (isDepHeader[2]) {
            header.spanCells(0, index, 2, 1);
            header.getCellFrame(0, index).print(centerStyle_7, strUmk);
            index++;
        }

        // Management headings use the sort header names from the parameters.
        if (isDepHeader[3] && (indexOfKey < 1)) {
            header.spanCells(0, index, 2, 1);
            header.getCellFrame(0, index).print(centerStyle_7,
                    param.getStrSortHeaderName1());
            index++;
        }

        if (isDepHeader[4] && (indexOfKey < 2)) {
            header.spanCells(0, index, 2, 1);
            header.getCellFrame(0, index).print(centerStyle_7,
                    param.getStrSortHeaderName2());
            index++;
        }

        if (isDepHeader[5] && (indexOfKey < 3)) {
            header.spanCells(0, index, 2, 1);
            header.getCellFrame(0, index).print(centerStyle_7,
                    param.getStrSortHeaderName3());
            index++;
        }

        // Amount columns are 2.25 cm wide. Header row 0 holds the department code or the total
        // label and row 1 the name, both passed to StringUtil.leftBX with 16. No border is drawn
        // between the two rows.
        for (int i = dispLevel; i < (dispLevel + INT_DETAIL_MAX_COL_NUM); i++) {
            jcPageTable.setColumnWidth(i, new JCUnit.Measure(JCUnit.CM, 2.25));
            header.setColumnWidth(i, new JCUnit.Measure(JCUnit.CM, 2.25));
            header.getCellFrame(0, i).print(
                    centerStyle_7,
                    StringUtil.leftBX(strDepHeaderCodes[i - dispLevel],
                            16));
            header.getCell(0, i).setBottomBorderStyle(nonLineStyle);

            header.getCellFrame(1, i).print(
                    centerStyle_7,
                    StringUtil.leftBX(strDepHeaderNames[i - dispLevel],
                            16));

        }

        jcPageTable.setEdgeBorders(boldLineStyle);
        jcPageTable.setHeaderBorder(boldLineStyle);
    }

    /**
     * 一部の表用データを表のレイアウトどおりに配列に格納、及び表示順にソートを行う
     * 
     * @param dispLevel レベル
     * @return 表用データを表のレイアウトどおりに配列
     */
    private String[][] getDataIntoArray(int dispLevel) {

        // Grid rows follow depSumList order, one per entry. Columns are the 15 fixed cells, one
        // per department and one total, so 10 departments give 26 columns.
        int depSumSize = depSumList.size();// 部門合計数
        int depHeadSize = depHeaderList.size();// 部門数
        int depDataSize = depDataList.size();// データ数
        int intCutNum = 0;// 名称のカット数

        // 配列作成
        String[][] arrData = new String[depSumSize][INT_HEADER_COL_NUM
                + depHeadSize + INT_TOL_COL_NUM];

        // 枠数から名称のカット数を決める
        switch (dispLevel) {
            // Fewer label columns leave more room, so names are cut longer. 1 column gives 51 and
            // 6 give 9; 0 or any other count falls back to 51.
            case 1:
                intCutNum = 51;
                break;
            case 2:
                intCutNum = 34;
                break;
            case 3:
                intCutNum = 22;
                break;
            case 4:
                intCutNum = 18;
                break;
            case 5:
                intCutNum = 11;
                break;
            case 6:
                intCutNum = 9;
                break;
            default:
                intCutNum = 51;
        }

        // 合計を格納
        for (int i = 0; i < depSumSize; i++) {
            // Codes and flags pass through Util.avoidNull here and in the matching loop below, so
            // both sides of each equals comparison are in the same form.
            arrData[i][INT_KMK_POSION] = Util.avoidNull(depSumList.get(i).getKMK_CODE());
            // The KMK name comes from getKOK_NAME.
            arrData[i][INT_KMK_POSION + INT_TOL_COL_NUM] = StringUtil.leftBX(Util.avoidNull(depSumList.get(i).getKOK_NAME()),
                    intCutNum);
            arrData[i][INT_HKM_POSION] = Util.avoidNull(depSumList.get(i).getHKM_CODE());
            arrData[i][INT_HKM_POSION + INT_TOL_COL_NUM] = StringUtil.leftBX(Util.avoidNull(depSumList.get(i).getHKM_NAME()),
                    intCutNum);
            arrData[i][INT_UMK_POSION] = Util.avoidNull(depSumList.get(i).getUKM_CODE());
            arrData[i][INT_UMK_POSION + INT_TOL_COL_NUM] = StringUtil.leftBX(Util.avoidNull(depSumList.get(i).getUKM_NAME()),
                    intCutNum);
            arrData[i][INT_KNR1_POSION] = Util.avoidNull(depSumList.get(i).getKNR_CODE_1());// 管理1
            arrData[i][INT_KNR1_POSION + INT_TOL_COL_NUM] = StringUtil.leftBX(Util.avoidNull(depSumList.get(i).getKNR_NAME_1()),
                    intCutNum);
            arrData[i][INT_KNR2_POSION] = Util.avoidNull(depSumList.get(i).getKNR_CODE_2());// 管理2
            arrData[i][INT_KNR2_POSION + INT_TOL_COL_NUM] = StringUtil.leftBX(Util.avoidNull(depSumList.get(i).getKNR_NAME_2()),
                    intCutNum);
            arrData[i][INT_KNR3_POSION] = Util.avoidNull(depSumList.get(i).getKNR_CODE_3()); // 管理3
            arrData[i][INT_KNR3_POSION + INT_TOL_COL_NUM] = StringUtil.leftBX(Util.avoidNull(depSumList.get(i).getKNR_NAME_3()),
                    intCutNum);
            arrData[i][INT_KMK_SUM_KBN_POSION] = Util.avoidNull(depSumList.get(i).getKMK_SUM_KBN());// 科目合計区分
            arrData[i][INT_HKM_SUM_KBN_POSION] = Util.avoidNull(depSumList.get(i).getHKM_SUM_KBN());// 補助科目合計区分
            arrData[i][INT_UMK_SUM_KBN_POSION] = Util.avoidNull(depSumList.get(i).getUKM_SUM_KBN());// 内訳科目合計区分

            // Department cells start as the formatted zero, so departments without a detail row
            // still print a number.
            for (int j = 0; j < depHeadSize; j++) {
                arrData[i][j + INT_HEADER_COL_NUM] = getFormatData(new BigDecimal(
                        0));
            }

            // The total cell takes the summary entry's own KIN_SUM; it is not summed from the
            // department cells.
            arrData[i][INT_HEADER_COL_NUM + depHeadSize] = getFormatData(depSumList.get(
                    i).getKIN_SUM());
        }

        // データ格納
        for (int i = 0; i < depDataSize; i++) {
            // Each detail row is compared with every grid row on all nine code and flag cells. If
            // several grid rows match, each one receives the amount.
            for (int j = 0; j < arrData.length; j++) {

                if (Util.avoidNull(depDataList.get(i).getKMK_CODE()).equals(
                        arrData[j][INT_KMK_POSION])
                        && Util.avoidNull(depDataList.get(i).getHKM_CODE()).equals(
                                arrData[j][INT_HKM_POSION])
                        && Util.avoidNull(depDataList.get(i).getUKM_CODE()).equals(
                                arrData[j][INT_UMK_POSION])
                        && Util.avoidNull(depDataList.get(i).getKNR_CODE_1()).equals(
                                arrData[j][INT_KNR1_POSION])
                        && Util.avoidNull(depDataList.get(i).getKNR_CODE_2()).equals(
                                arrData[j][INT_KNR2_POSION])
                        && Util.avoidNull(depDataList.get(i).getKNR_CODE_3()).equals(
                                arrData[j][INT_KNR3_POSION])
                        && Util.avoidNull(depDataList.get(i).getKMK_SUM_KBN()).equals(
                                arrData[j][INT_KMK_SUM_KBN_POSION])
                        && Util.avoidNull(depDataList.get(i).getHKM_SUM_KBN()).equals(
                                arrData[j][INT_HKM_SUM_KBN_POSION])
                        && Util.avoidNull(depDataList.get(i).getUKM_SUM_KBN()).equals(
                                arrData[j][INT_UMK_SUM_KBN_POSION])) {
                    // k picks the department column. A detail row whose department is not in
                    // depHeaderList is dropped, and a later detail row for the same cell
                    // overwrites an earlier one.
                    for (int k = 0; k < depHeadSize; k++) {
                        if (Util.avoidNull(depDataList.get(i).getDEP_CODE()).equals(
                                Util.avoidNull(depHeaderList.get(k).getDEP_CODE()))) {
                            arrData[j][INT_HEADER_COL_NUM + k] = getFormatData(depDataList.get(
                                    i).getKIN_SUM());
                            break;
                        }
                    }
                }
            }
        }

        return arrData;
    }

    /**
     * 引数配列で、一つのキーになっているユニークなグループを探す
     * 
     * @param argArrData 科目合計の配列
     * @param position キーの位置
     * @return 新しいkey配列
     */
    private List<String> getKeyIntoArray(String[][] argArrData, Integer position) {
        // Collects the distinct values of one grid column in first-appearance order; for example
        // A, B, A, C gives [A, B, C]. An empty grid gives an empty list.
        boolean isFirst = true;
        boolean isExsist = false;
        int index = 0;

        List<String> arrKeyReturn = new ArrayList<String>();

        for (int i = 0; i < argArrData.length; i++) {
            // Linear search over the keys found so far. isExsist is recomputed for each row,
            // because the list is non-empty after the first row.
            if (!isFirst) {
                for (int j = 0; j < arrKeyReturn.size(); j++) {
                    if (argArrData[i][position].equals(arrKeyReturn.get(j))) {
                        isExsist = true;
                        break;
                    } else {
                        isExsist = false;
                    }
                }

                if (!isExsist) {
                    // Before the increment index equals the list size minus 1, so add(index, …)
                    // appends.
                    index++;
                    arrKeyReturn.add(index, argArrData[i][position]);
                    isExsist = false;
                }
            } else {
                arrKeyReturn.add(index, argArrData[i][position]);
                isFirst = false;
            }
        }

        return arrKeyReturn;
    }

    /**
     * 同じKeyを持つデータを取り出す
     * 
     * @param arrData
     * @param code
     * @param indexOfKey キーの位置
     * @return 同じKeyを持つデータ配列
     */
    private String[][] getDataFromArray(String[][] arrData, String code,
            Integer indexOfKey) {
        // Two passes: the first counts matches to size the result, the second copies the matching
        // rows in their original order.
        int intRow = 0;

        for (int i = 0; i < arrData.length; i++) {
            if (arrData[i][indexOfKey].equals(code)) {
                intRow++;
            }
        }

        // The width is taken from row 0, so the input needs at least one row. Every caller passes
        // either the full grid or a group built from an existing key.
        String[][] arrSameKeyData = new String[intRow][arrData[0].length];
        intRow = 0;

        for (int i = 0; i < arrData.length; i++) {
            if (arrData[i][indexOfKey].equals(code)) {
                for (int j = 0; j < arrData[i].length; j++) {
                    // Cells are copied one by one, so result rows are new arrays that share the
                    // same String objects.
                    arrSameKeyData[intRow][j] = arrData[i][j];
                }
                intRow++;
            }
        }

        return arrSameKeyData;
    }

    /**
     * 金額のフォマット
     * 
     * @param bigKinSum
     * @return フォマットしたデータ
     */
    private String getFormatData(BigDecimal bigKinSum) {

        // Amount setting picks the divisor, fraction setting picks the rounding method, and digit
        // sets the decimal places for both rounding and format.
        int intKinKetaKbn = param.getIntAmountKbn();// 金額桁区分
        int intFraKbn = param.getIntFraKbn();// 端数計算区分
        int intDivide = 1;

        // 金額桁区分で割る単位を決める
        if (intKinKetaKbn == BudgetListParam.AMOUNT_THOUSAND) {
            // The divisor stays 1 unless the setting equals the thousand or million constant.
            intDivide = 1000;
        } else if (intKinKetaKbn == BudgetListParam.AMOUNT_MILLION) {
            intDivide = 1000000;
        }

        // データを格納
        if (bigKinSum == null) {
            // A null amount becomes zero without division.
            bigKinSum = new BigDecimal(0);
        } else {
            // Dividing by 1, 1000 or 1000000 always gives a finite decimal, so BigDecimal.divide
            // without a scale does not throw here. For example, 1234567 under AMOUNT_THOUSAND
            // becomes 1234.567 before rounding to digit places.
            bigKinSum = bigKinSum.divide(new BigDecimal(Integer.toString(intDivide)));
        }

        // FRAHALF_ADJUST uses roundNum and FRAROUND_DOWN uses truncateNum. Every other value,
        // including unknown ones, falls through to ceilingNum.
        if (intFraKbn == BudgetListParam.FRAHALF_ADJUST) {
            bigKinSum = DecimalUtil.roundNum(bigKinSum, digit);
        } else if (intFraKbn == BudgetListParam.FRAROUND_DOWN) {
            bigKinSum = DecimalUtil.truncateNum(bigKinSum, digit);
        } else {
            bigKinSum = DecimalUtil.ceilingNum(bigKinSum, digit);
        }

        // Formatting uses the same digit count as rounding, so zero-filled cells and real amounts
        // share one layout.
        return NumberFormatUtil.formatNumber(bigKinSum, digit);
    }

}
