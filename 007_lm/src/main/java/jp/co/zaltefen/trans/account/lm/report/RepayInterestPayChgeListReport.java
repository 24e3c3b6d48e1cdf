package jp.co.zaltefen.trans.account.lm.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.lm.entity.ChgeListParam;
import jp.co.zaltefen.trans.account.lm.entity.OutPutDto;
import jp.co.zaltefen.trans.account.lm.entity.RepayInterestPayChgeListDto;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * 金借返済・支払予定表
 */
public class RepayInterestPayChgeListReport extends ReportLayout {

    /** ページテーブル */
    private JCPageTable jcPageTable = null;

    private JCFlow flow = null;

    /**
     * 本帳票についての定数
     */
    private static final int MAX_COUNT = 25;

    private static final String COLON = ":";

    /** 括弧 */
    private static final String LEFTPARENTHESIS = "＜";

    private static final String RIGHTPARENTHESIS = "＞";

    private static final String LEFTSPARENTHESIS = "（";

    private static final String RIGHTSPARENTHESIS = "）";

    /**
     * テキストスタイル生成
     */
    private JCTextStyle currentStyle = createCurrentStyle();

    private JCTextStyle centerStyle = createCenterStyle(8);

    private JCTextStyle leftStyle = createLeftStyle(8);

    private JCTextStyle rightStyle = createRightStyle(8);

    private JCTextStyle columnStyle = createColumnStyle(8);

    /** 線なしスタイル生成 */
    private JCDrawStyle nonLineStyle = createNonLineStyle();

    /** 太線スタイル生成 */
    private JCDrawStyle boldLineStyle = createBoldLineStyle();

    /** 普通線スタイル生成 */
    private JCDrawStyle nomalLineStyle = createNomalLineStyle();

    /** 太罫線 */
    private JCDrawStyle mastBoldLineStyle = createMastBoldLineStyle();

    /**
     * ヘッダー部
     */
    private String strPage = getWord("C01585");

    private String strProDay = getWord("C00902");

    private String strTime = getWord("C00903");

    private String strKeyCurr = getWord("C00907");

    private String[] strSort = new String[3];

    private String[] strSortNm = new String[3];

    private String strKariNo = getWord("C01895");

    private String strPayment = getWord("C03252");

    private String strPaymentSum = getWord("C03253");

    private String strBeginPeriod = getWord("C02569");

    private String strFirHalfY = getWord("C03257");

    private String strSecHalfY = getWord("C03258");

    private String strInYear = getWord("C03254");

    private String strMonth = getWord("C02782");

    private String strYear = getWord("C02571");

    private String strTotal = getWord("C01899");

    /** 実行条件画面より */
    private String type;

    /**
     * This is advanced by three for each record written.
     */
    private int rowNumber = 0;

    /** 大中小科目名称を格納する */
    private String[] tmpSort = new String[3];

    /** 画面指定した対象年 */
    private int intObjYear;

    /** 帳簿番号 */
    private String kaiCode;

    /** 帳簿名称 */
    private String kaiName;

    private BigDecimal firstZanKin = BigDecimal.ZERO;

    private BigDecimal firstZanKin1 = BigDecimal.ZERO;

    private BigDecimal firstZanKin2 = BigDecimal.ZERO;

    private BigDecimal firstZanKinSum = BigDecimal.ZERO;

    /** 【期首月】～【12月】：各月ごとの残高（帳簿通貨） */
    private BigDecimal[] zanKin = new BigDecimal[7];

    /** 【期首月】～【○月】、【○月】～【決算月】：○に入る月までの合計残高 */
    private BigDecimal[] zanKinSubSum1 = new BigDecimal[7];

    private BigDecimal[] zanKinSubSum2 = new BigDecimal[7];

    /** 上半期計、下半期計、全期計：期単位（※期首〜決算まで）の合計残高 */
    private BigDecimal[] zanKinSum = new BigDecimal[7];

    /** 【期首月】～【12月】：各月ごとの返済予定額 */
    private BigDecimal[] zanHenKin = new BigDecimal[7];

    /** 【期首月】～【○月】、【○月】～【決算月】：○に入る月までの合計返済予定額 */
    private BigDecimal[] henKinSubSum1 = new BigDecimal[7];

    private BigDecimal[] henKinSubSum2 = new BigDecimal[7];

    /** 上半期計、下半期計、全期計：期単位（※期首〜決算まで）の合計支払予定額 */
    private BigDecimal[] henKinSum = new BigDecimal[7];

    /** 【期首月】～【12月】：各月ごとの支払利息 */
    private BigDecimal[] interestKin = new BigDecimal[7];

    /** 【期首月】～【○月】、【○月】～【決算月】：○に入る月までの合計支払利息 */
    private BigDecimal[] interestKinSubSum1 = new BigDecimal[7];

    private BigDecimal[] interestKinSubSum2 = new BigDecimal[7];

    /** 上半期計、下半期計、全期計：期単位（※期首〜決算まで）の合計支払利息 */
    private BigDecimal[] interestKinSum = new BigDecimal[7];

    /** 返済予定額、支払利息：期単位（※1月〜12月まで）の合計金額 */
    private BigDecimal henKinYear = BigDecimal.ZERO;

    private BigDecimal henKinYearSubSum1 = BigDecimal.ZERO;

    private BigDecimal henKinYearSubSum2 = BigDecimal.ZERO;

    private BigDecimal henKinYearSum = BigDecimal.ZERO;

    private BigDecimal interestKinYear = BigDecimal.ZERO;

    private BigDecimal interestKinYear1 = BigDecimal.ZERO;

    private BigDecimal interestKinYear2 = BigDecimal.ZERO;

    private BigDecimal interestKinYearSum = BigDecimal.ZERO;

    /*
     * 本位通貨リスト使用変数定義
     */

    /** 残高 */
    private BigDecimal firstZanKinPrincipal = BigDecimal.ZERO;

    private BigDecimal firstZanKin1Principal = BigDecimal.ZERO;

    private BigDecimal firstZanKin2Principal = BigDecimal.ZERO;

    private BigDecimal firstZanKinSumPrincipal = BigDecimal.ZERO;

    private BigDecimal[] zanKinPrincipal = new BigDecimal[7];

    private BigDecimal[] zanKinSubSum1Principal = new BigDecimal[7];

    private BigDecimal[] zanKinSubSum2Principal = new BigDecimal[7];

    private BigDecimal[] zanKinSumPrincipal = new BigDecimal[7];

    /** 返済予定額、支払利息 */
    private BigDecimal[] zanHenKinPrincipal = new BigDecimal[7];

    private BigDecimal[] henKinSubSum1Principal = new BigDecimal[7];

    private BigDecimal[] henKinSubSum2Principal = new BigDecimal[7];

    private BigDecimal[] henKinSumPrincipal = new BigDecimal[7];

    private BigDecimal[] interestKinPrincipal = new BigDecimal[7];

    private BigDecimal[] interestKinSubSum1Principal = new BigDecimal[7];

    private BigDecimal[] interestKinSubSum2Principal = new BigDecimal[7];

    private BigDecimal[] interestKinSumPrincipal = new BigDecimal[7];

    private BigDecimal henKinYearPrincipal = BigDecimal.ZERO;

    private BigDecimal henKinYearSubSum1Principal = BigDecimal.ZERO;

    private BigDecimal henKinYearSubSum2Principal = BigDecimal.ZERO;

    private BigDecimal henKinYearSumPrincipal = BigDecimal.ZERO;

    private BigDecimal interestKinYearPrincipal = BigDecimal.ZERO;

    private BigDecimal interestKinYear1Principal = BigDecimal.ZERO;

    private BigDecimal interestKinYear2Principal = BigDecimal.ZERO;

    private BigDecimal interestKinYearSumPrincipal = BigDecimal.ZERO;

    /*
     * スワップ仕訳通貨使用変数定義
     */

    /** 残高 */
    private BigDecimal firstZanKinSwapDebt = BigDecimal.ZERO;

    private BigDecimal firstZanKin1SwapDebt = BigDecimal.ZERO;

    private BigDecimal firstZanKin2SwapDebt = BigDecimal.ZERO;

    private BigDecimal firstZanKinSumSwapDebt = BigDecimal.ZERO;

    private BigDecimal[] zanKinSwapDebt = new BigDecimal[7];

    private BigDecimal[] zanKinSubSum1SwapDebt = new BigDecimal[7];

    private BigDecimal[] zanKinSubSum2SwapDebt = new BigDecimal[7];

    private BigDecimal[] zanKinSumSwapDebt = new BigDecimal[7];

    /** 返済予定額、支払利息 */
    private BigDecimal[] zanHenKinSwapDebt = new BigDecimal[7];

    private BigDecimal[] henKinSubSum1SwapDebt = new BigDecimal[7];

    private BigDecimal[] henKinSubSum2SwapDebt = new BigDecimal[7];

    private BigDecimal[] henKinSumSwapDebt = new BigDecimal[7];

    private BigDecimal[] interestKinSwapDebt = new BigDecimal[7];

    private BigDecimal[] interestKinSubSum1SwapDebt = new BigDecimal[7];

    private BigDecimal[] interestKinSubSum2SwapDebt = new BigDecimal[7];

    private BigDecimal[] interestKinSumSwapDebt = new BigDecimal[7];

    private BigDecimal henKinYearSwapDebt = BigDecimal.ZERO;

    private BigDecimal henKinYearSubSum1SwapDebt = BigDecimal.ZERO;

    private BigDecimal henKinYearSubSum2SwapDebt = BigDecimal.ZERO;

    private BigDecimal henKinYearSumSwapDebt = BigDecimal.ZERO;

    private BigDecimal interestKinYearSwapDebt = BigDecimal.ZERO;

    private BigDecimal interestKinYear1SwapDebt = BigDecimal.ZERO;

    private BigDecimal interestKinYear2SwapDebt = BigDecimal.ZERO;

    private BigDecimal interestKinYearSumSwapDebt = BigDecimal.ZERO;

    private BigDecimal firstZanKinSwapCredit = BigDecimal.ZERO;

    private BigDecimal firstZanKin1SwapCredit = BigDecimal.ZERO;

    private BigDecimal firstZanKin2SwapCredit = BigDecimal.ZERO;

    private BigDecimal firstZanKinSumSwapCredit = BigDecimal.ZERO;

    private BigDecimal[] zanKinSwapCredit = new BigDecimal[7];

    private BigDecimal[] zanKinSubSum1SwapCredit = new BigDecimal[7];

    private BigDecimal[] zanKinSubSum2SwapCredit = new BigDecimal[7];

    private BigDecimal[] zanKinSumSwapCredit = new BigDecimal[7];

    /** 返済予定額、支払利息 */
    private BigDecimal[] zanHenKinSwapCredit = new BigDecimal[7];

    private BigDecimal[] henKinSubSum1SwapCredit = new BigDecimal[7];

    private BigDecimal[] henKinSubSum2SwapCredit = new BigDecimal[7];

    private BigDecimal[] henKinSumSwapCredit = new BigDecimal[7];

    private BigDecimal[] interestKinSwapCredit = new BigDecimal[7];

    private BigDecimal[] interestKinSubSum1SwapCredit = new BigDecimal[7];

    private BigDecimal[] interestKinSubSum2SwapCredit = new BigDecimal[7];

    private BigDecimal[] interestKinSumSwapCredit = new BigDecimal[7];

    private BigDecimal henKinYearSwapCredit = BigDecimal.ZERO;

    private BigDecimal henKinYearSubSum1SwapCredit = BigDecimal.ZERO;

    private BigDecimal henKinYearSubSum2SwapCredit = BigDecimal.ZERO;

    private BigDecimal henKinYearSumSwapCredit = BigDecimal.ZERO;

    private BigDecimal interestKinYearSwapCredit = BigDecimal.ZERO;

    private BigDecimal interestKinYear1SwapCredit = BigDecimal.ZERO;

    private BigDecimal interestKinYear2SwapCredit = BigDecimal.ZERO;

    private BigDecimal interestKinYearSumSwapCredit = BigDecimal.ZERO;

    /** 通貨桁数 */
    private int currencyDigit;

    /** 基軸通貨 */
    private String currency;

    private Date time;

    /** リスト空の時（月単位範囲）用項目 */
    private int[] month;

    /** 期首月 */
    private int beginMonth = 0;

    /** 相当額ヘッダー */
    private String strPrincipal = getWord("C00093");

    private String strSwapDebt = getWord("C02891");

    private String strSwapCredit = getWord("C02892");

    /**
     * コンストラクタ
     * 
     * @param lang 言語
     * @throws TException
     */
    public RepayInterestPayChgeListReport(String lang) throws TException {
        super(lang);
    }

    /**
     * Document作成
     * 
     * @param lstResult
     * @param outResult
     * @param chgeParam
     * @throws TException
     * @throws ParseException
     */
    public void createChgeListDocument(List<RepayInterestPayChgeListDto> lstResult, List<OutPutDto> outResult,
        ChgeListParam chgeParam) throws TException, ParseException {

        try {

            flow = new JCFlow(document);

            intObjYear = chgeParam.getObjectYear();
            type = chgeParam.getType();
            // lstResult must hold at least one element, because the ledger code and name come from
            // its first entry. On an empty list get(0) throws IndexOutOfBoundsException, which the
            // catch below does not turn into a TException.
            kaiCode = Util.avoidNull(lstResult.get(0).getKaiCode());
            kaiName = Util.avoidNull(lstResult.get(0).getKaiName());
            currency = BizUtil.getBaseCurrency(kaiCode);
            currencyDigit = BizUtil.getBaseCurrencyDigit(kaiCode);
            time = Util.getCurrentDate();
            strSort[0] = Util.avoidNull(chgeParam.getSort1());
            strSort[1] = Util.avoidNull(chgeParam.getSort2());
            strSort[2] = Util.avoidNull(chgeParam.getSort3());
            strSortNm[0] = Util.avoidNull(chgeParam.getSortNm1());
            strSortNm[1] = Util.avoidNull(chgeParam.getSortNm2());
            strSortNm[2] = Util.avoidNull(chgeParam.getSortNm3());

            // The BigDecimal arrays are created with null elements, and setZero is called before
            // any row is written.
            setZero();

            month = new int[12];
            beginMonth = 0;

            if (!Util.isNullOrEmpty(kaiCode)) {
                beginMonth = BizUtil.getInitialMonth(kaiCode); // 期首月取得
            }

            // setMonth runs only after beginMonth is set. When kaiCode is empty, it sees a
            // beginMonth of 0.
            month = setMonth();

            for (int i = 0; i < outResult.size(); i++) {

                writeRow(outResult.get(i), lstResult, i);

                // Each output record advances rowNumber by three.
                rowNumber += 3;

                // The sum row is written once, after the last record. With an empty outResult,
                // neither writeRow nor writeSumRow runs.
                if (i == outResult.size() - 1) {
                    // Sum row type 1 is used when a first sort key was chosen, and type 2 when it
                    // was not.
                    if (!Util.isNullOrEmpty(strSort[0])) {
                        writeSumRow(1);
                    } else {
                        writeSumRow(2);
                    }
                }
            }
            flow.print(jcPageTable);

        } catch (EndOfFrameException e) {
            // Running out of frame space surfaces to callers as TException with message id W00112.
            throw new TException(e, "W00112");
        }
    }

    /**
     * ページタイトル作成
     * 
     * @param jcFlow
     */
    private void makePageTitle(JCFlow jcFlow) {

        // setUnderlining changes the shared currentStyle field, so the underline stays on this
        // style object for any later use.
        currentStyle.setUnderlining(2);
        jcFlow.setCurrentTextStyle(currentStyle);

        // The title table has 100 columns of 0.27 cm each, 27 cm in all, so the span offsets below
        // count in 0.27 cm steps.
        jcPageTable = new JCPageTable(document, 100, new JCUnit.Measure(JCUnit.CM, 0.27));

        jcPageTable.spanCells(2, 0, 1, 20);

        // Each right-hand header line has a label in columns 82 to 91, a colon in 92 and a value
        // in 93 to 99. That is 10 + 1 + 7 columns, ending exactly at the last column.
        jcPageTable.spanCells(1, 82, 1, 10);
        jcPageTable.spanCells(1, 92, 1, 1);
        jcPageTable.spanCells(1, 93, 1, 7);

        jcPageTable.spanCells(2, 82, 1, 10);
        jcPageTable.spanCells(2, 92, 1, 1);
        jcPageTable.spanCells(2, 93, 1, 7);

        jcPageTable.spanCells(3, 82, 1, 10);
        jcPageTable.spanCells(3, 92, 1, 1);
        jcPageTable.spanCells(3, 93, 1, 7);

        jcPageTable.spanCells(4, 82, 1, 10);
        jcPageTable.spanCells(4, 92, 1, 1);
        jcPageTable.spanCells(4, 93, 1, 7);

        jcPageTable.printToCell(2, 0, createLeftStyle(10), kaiName);

        jcPageTable.printToCell(1, 82, rightStyle, strPage);
        jcPageTable.printToCell(1, 92, centerStyle, COLON);
        // The page count is read when the title is built, so it gives the number of the page being
        // started.
        jcPageTable.printToCell(1, 93, rightStyle,
            String.valueOf(NumberFormatUtil.formatNumber(document.getPageCount())));

        jcPageTable.printToCell(2, 82, rightStyle, strProDay);
        jcPageTable.printToCell(2, 92, centerStyle, COLON);
        // The date and time come from the single instant captured in createChgeListDocument, so
        // every page shows the same values.
        jcPageTable.printToCell(2, 93, rightStyle, DateUtil.toYMDString(time));

        jcPageTable.printToCell(3, 82, rightStyle, strTime);
        jcPageTable.printToCell(3, 92, centerStyle, COLON);
        jcPageTable.printToCell(3, 93, rightStyle, DateUtil.toHMSString(time));

        jcPageTable.printToCell(4, 82, rightStyle, strKeyCurr);
        jcPageTable.printToCell(4, 92, centerStyle, COLON);
        jcPageTable.printToCell(4, 93, rightStyle, currency);

        jcFlow.setCurrentTextStyle(currentStyle);
        // type must not be null here. "1" prints the yearly title, and any other value prints the
        // monthly title with the target year.
        if (type.equals("1")) {
            currentStyle.setUnderlining(2);
            jcFlow.setCurrentTextStyle(currentStyle);
            jcFlow.print(getWord("C03250"));
        } else {
            currentStyle.setUnderlining(2);
            jcFlow.setCurrentTextStyle(currentStyle);
            jcFlow.print(getWord("C03251"));
            // The target-year caption spans columns 25 to 74 of the first row.
            jcPageTable.spanCells(1, 25, 1, 50);
            jcPageTable.printToCell(1, 25, createCurrentStyle(10), LEFTSPARENTHESIS
                + Integer.toString(intObjYear) + RIGHTSPARENTHESIS); // （対象年）

            jcPageTable.spanCells(2, 25, 1, 50);
            // Only "2" and "3" fill the second caption row; any other non-"1" type leaves it
            // empty.
            if (type.equals("2")) {
                jcPageTable.printToCell(2, 25, createCurrentStyle(10), LEFTSPARENTHESIS
                    + getWord("C02834") + RIGHTSPARENTHESIS);
            } else if (type.equals("3")) {
                jcPageTable.printToCell(2, 25, createCurrentStyle(10), LEFTSPARENTHESIS
                    + getWord("C02835") + RIGHTSPARENTHESIS);
            }
        }
        // All grid lines are removed so the header block prints without borders.
        jcPageTable.setAllBorders(nonLineStyle);

        jcFlow.print(jcPageTable);
    }

    /**
     * 明細部作成
     * 
     * @throws EndOfFrameException
     */
    private void makeDetailTable() throws EndOfFrameException {

        JCPageTable pageTableH = null;

        // 明細テーブル
        jcPageTable = new JCPageTable(document, 12, new JCUnit.Measure(JCUnit.CM, 1.9));

        jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 2.0));
        jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 2.2));
        jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 2.2));
        jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 2.0));
        jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 2.3));
        jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2.3));
        jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 2.3));
        jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 2.3));
        jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 2.3));
        jcPageTable.setColumnWidth(9, new JCUnit.Measure(JCUnit.CM, 2.3));
        jcPageTable.setColumnWidth(10, new JCUnit.Measure(JCUnit.CM, 2.3));
        jcPageTable.setColumnWidth(11, new JCUnit.Measure(JCUnit.CM, 2.3));

        // ページテーブルの生成
        pageTableH = jcPageTable.createHeaders();
        int nCol = 0;
        int nRow = 0;

        // ２行を連結する
        pageTableH.spanCells(nRow, nCol, 2, 1);
        pageTableH.getCell(nRow, nCol).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.3));
        JCFrame frame = pageTableH.getCellFrame(nRow, nCol);
        if (!Util.isNullOrEmpty(strSort[0])) {
            frame.print(centerStyle, strSortNm[0]);
        } else {
            // An empty string is printed when no sort key is chosen, so the column keeps its blank
            // header.
            frame.print(centerStyle, "");
        }

        // ２行を連結する
        nCol++;
        pageTableH.spanCells(nRow, nCol, 2, 1);
        pageTableH.getCell(nRow, nCol).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.3));
        frame = pageTableH.getCellFrame(nRow, nCol);
        if (!Util.isNullOrEmpty(strSort[1])) {
            frame.print(centerStyle, strSortNm[1]);
        } else {
            frame.print(centerStyle, "");
        }

        // ２行を連結する
        nCol++;
        pageTableH.spanCells(nRow, nCol, 2, 1);
        pageTableH.getCell(nRow, nCol).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.3));
        frame = pageTableH.getCellFrame(nRow, nCol);
        if (!Util.isNullOrEmpty(strSort[2])) {
            frame.print(centerStyle, strSortNm[2]);
        } else {
            frame.print(centerStyle, "");
        }

        // ヘッダー設定
        nCol++;
        frame = pageTableH.getCellFrame(nRow, nCol);

        // The label is split after its second character: the first two characters go in the upper
        // header row and the rest in the lower one. The word must be at least two characters long,
        // or substring throws StringIndexOutOfBoundsException.
        frame.print(centerStyle, strKariNo.substring(0, 2).toString());
        // Blanking the border between the two halves lets the split label read as one cell.
        pageTableH.getCell(nRow, nCol).setBottomBorderStyle(JCDrawStyle.BLANK);

        nRow++;
        // From here on, frame points at the lower header row of column 3, and that frame is what
        // the period-specific methods receive.
        frame = pageTableH.getCellFrame(nRow, nCol);

        frame.print(columnStyle, strKariNo.substring(2).toString());

        // 種別毎
        if (type.equals("1")) {

            DetailTableYear(frame, pageTableH);

        } else if (type.equals("2")) {

            DetailTableMonthFirst(frame, pageTableH);

        } else if (type.equals("3")) {

            DetailTableMonthSecond(frame, pageTableH);

        }

        // The outer edges and the header line use the heaviest style, column separators are bold
        // and row separators are normal.
        jcPageTable.setHeaderBorder(mastBoldLineStyle);
        jcPageTable.setTopBorder(mastBoldLineStyle);
        jcPageTable.setRightBorder(mastBoldLineStyle);
        jcPageTable.setLeftBorder(mastBoldLineStyle);
        jcPageTable.setColumnBorder(boldLineStyle);
        jcPageTable.setRowBorder(nomalLineStyle);
        jcPageTable.setBottomBorder(mastBoldLineStyle);
    }

}
