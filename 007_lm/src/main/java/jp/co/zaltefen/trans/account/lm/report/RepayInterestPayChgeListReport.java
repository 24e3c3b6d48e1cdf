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
import jp.co.zaltefen.trans.common.util.StringUtil;

/**
 * 金借返済・支払予定表
 */
public class RepayInterestPayChgeListReport extends ReportLayout {

    /** ページテーブル */
    private JCPageTable jcPageTable = null;

    // ページフロー
    private JCFlow flow = null;

    /**
     * 本帳票についての定数
     */
    private static final int MAX_COUNT = 25;

    /**
     * Separator printed in column 92 of each of the four header rows, between the label spanning
     * columns 82 to 91 and the value spanning columns 93 to 99, so all header labels line up on
     * one colon column.
     */
    private static final String COLON = ":";

    /** 括弧 */
    private static final String LEFTPARENTHESIS = "＜";

    private static final String RIGHTPARENTHESIS = "＞";

    /**
     * Full-width opening bracket that, with RIGHTSPARENTHESIS, wraps the target year and the
     * half-year label printed beside the title when the type is not "1".
     */
    private static final String LEFTSPARENTHESIS = "（";

    private static final String RIGHTSPARENTHESIS = "）";

    /**
     * テキストスタイル生成
     */
    private JCTextStyle currentStyle = createCurrentStyle();

    /** 中央揃えテキストスタイル */
    private JCTextStyle centerStyle = createCenterStyle(8);

    /** 文字スタイル(左寄せ) */
    private JCTextStyle leftStyle = createLeftStyle(8);

    /** 文字スタイル(右寄せ) */
    private JCTextStyle rightStyle = createRightStyle(8);

    /** 通常テキストスタイル */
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

    /**
     * Label for header row 2, whose value is the date part of time formatted by
     * DateUtil.toYMDString.
     */
    private String strProDay = getWord("C00902");

    /**
     * Label for header row 3, paired with the time-of-day part of the same time value, so the date
     * and time on a page always come from one instant.
     */
    private String strTime = getWord("C00903");

    /**
     * Label for header row 4, paired with the base currency code that BizUtil.getBaseCurrency
     * returns for kaiCode.
     */
    private String strKeyCurr = getWord("C00907");

    /** 条件ヘッダ親項目 */
    private String[] strSort = new String[3];

    /** ソート対象名称 */
    private String[] strSortNm = new String[3];

    /**
     * Header text for column 3 that makeDetailTable splits after its second character: the first
     * two characters go on header row 0 and the rest on header row 1, so this word must be at
     * least two characters long or substring throws.
     */
    private String strKariNo = getWord("C01895");

    /** 返済金 */
    private String strPayment = getWord("C03252");

    /** 返済金合計 */
    private String strPaymentSum = getWord("C03253");

    /** 期首 */
    private String strBeginPeriod = getWord("C02569");

    /** 前期 */
    private String strFirHalfY = getWord("C03257");

    /** 後期 */
    private String strSecHalfY = getWord("C03258");

    /** 年間 */
    private String strInYear = getWord("C03254");

    /** 月 */
    private String strMonth = getWord("C02782");

    /** 年 */
    private String strYear = getWord("C02571");

    /** 合計文字 */
    private String strTotal = getWord("C01899");

    /** 実行条件画面より */
    private String type;

    /**
     * Index of the first of the three rows (balance, repayment, interest) the current block uses
     * in the detail table. The caller adds 3 after each record, writeSortRow adds 3 after each
     * subtotal and newPage resets it to 0. Every page test is 25 < rowNumber, so blocks starting
     * at 0, 3, ..., 24 fit and the block that would start at 27 moves to a new page: nine blocks,
     * 27 rows, per page.
     */
    private int rowNumber = 0;

    /** 大中小科目名称を格納する */
    private String[] tmpSort = new String[3];

    /** 1年目 */
    private static final int FIRST_YEAR = 0;

    /** 2年目 */
    private static final int SECOND_YEAR = 1;

    /** 3年目 */
    private static final int THIRD_YEAR = 2;

    /** 4年目 */
    private static final int FOURTH_YEAR = 3;

    /** 5年目 */
    private static final int FIFTH_YEAR = 4;

    /** 6年目 */
    private static final int SIXTH_YEAR = 5;

    /** 7年目 */
    private static final int SEVENTH_YEAR = 6;

    /** 画面指定した対象年 */
    private int intObjYear;

    /** 帳簿番号 */
    private String kaiCode;

    /** 帳簿名称 */
    private String kaiName;

    /** 変換後金額 */
    private BigDecimal firstZanKin = BigDecimal.ZERO;

    /**
     * Net opening balance of the current first-sort group, rebuilt after every record by
     * computeKin from firstZanKin1Principal, firstZanKin1SwapDebt and firstZanKin1SwapCredit,
     * printed in column 4 of the first-sort subtotal and set back to zero by sortClean(1).
     */
    private BigDecimal firstZanKin1 = BigDecimal.ZERO;

    /** 繰越残高2 */
    private BigDecimal firstZanKin2 = BigDecimal.ZERO;

    /** 繰越残高 */
    private BigDecimal firstZanKinSum = BigDecimal.ZERO;

    /** 【期首月】～【12月】：各月ごとの残高（帳簿通貨） */
    private BigDecimal[] zanKin = new BigDecimal[7];

    /** 【期首月】～【○月】、【○月】～【決算月】：○に入る月までの合計残高 */
    private BigDecimal[] zanKinSubSum1 = new BigDecimal[7];

    /** 繰越残高　1～7計 2 */
    private BigDecimal[] zanKinSubSum2 = new BigDecimal[7];

    /** 上半期計、下半期計、全期計：期単位（※期首〜決算まで）の合計残高 */
    private BigDecimal[] zanKinSum = new BigDecimal[7];

    /** 【期首月】～【12月】：各月ごとの返済予定額 */
    private BigDecimal[] zanHenKin = new BigDecimal[7];

    /** 【期首月】～【○月】、【○月】～【決算月】：○に入る月までの合計返済予定額 */
    private BigDecimal[] henKinSubSum1 = new BigDecimal[7];

    /** 返金高　1～7計 2 */
    private BigDecimal[] henKinSubSum2 = new BigDecimal[7];

    /** 上半期計、下半期計、全期計：期単位（※期首〜決算まで）の合計支払予定額 */
    private BigDecimal[] henKinSum = new BigDecimal[7];

    /** 【期首月】～【12月】：各月ごとの支払利息 */
    private BigDecimal[] interestKin = new BigDecimal[7];

    /** 【期首月】～【○月】、【○月】～【決算月】：○に入る月までの合計支払利息 */
    private BigDecimal[] interestKinSubSum1 = new BigDecimal[7];

    /** 金利高　1～7計 2 */
    private BigDecimal[] interestKinSubSum2 = new BigDecimal[7];

    /** 上半期計、下半期計、全期計：期単位（※期首〜決算まで）の合計支払利息 */
    private BigDecimal[] interestKinSum = new BigDecimal[7];

    /** 返済予定額、支払利息：期単位（※1月〜12月まで）の合計金額 */
    private BigDecimal henKinYear = BigDecimal.ZERO;

    /** 返金累計 1 */
    private BigDecimal henKinYearSubSum1 = BigDecimal.ZERO;

    /** 返金累計 2 */
    private BigDecimal henKinYearSubSum2 = BigDecimal.ZERO;

    /** 返金累計 計 */
    private BigDecimal henKinYearSum = BigDecimal.ZERO;

    /**
     * Net annual interest of the current record, filled only in the type "3" layout from the three
     * interestKinYear parts; it stays null when none of them received data, so writeColmn prints
     * an empty cell.
     */
    private BigDecimal interestKinYear = BigDecimal.ZERO;

    /** 金利累計 1 */
    private BigDecimal interestKinYear1 = BigDecimal.ZERO;

    /** 金利累計 2 */
    private BigDecimal interestKinYear2 = BigDecimal.ZERO;

    /** 金利累計 計 */
    private BigDecimal interestKinYearSum = BigDecimal.ZERO;

    /*
     * 本位通貨リスト使用変数定義
     */

    /** 残高 */
    private BigDecimal firstZanKinPrincipal = BigDecimal.ZERO;

    /**
     * Principal part of the first-sort group opening balance; every record's firstZanKinPrincipal
     * is added to it, and sortClean(1) zeroes it once the group's subtotal row is written.
     */
    private BigDecimal firstZanKin1Principal = BigDecimal.ZERO;

    /** 2期首残高元金 */
    private BigDecimal firstZanKin2Principal = BigDecimal.ZERO;

    /**
     * Principal part of the report-wide opening balance; nothing resets it while the document is
     * built, so it ends as the sum over all records and feeds firstZanKinSum in the grand total.
     */
    private BigDecimal firstZanKinSumPrincipal = BigDecimal.ZERO;

    /**
     * Principal balance per period of the current record, slots 0 to 6, set through getZanKin by
     * the writeRow methods and cleared to null by variableNull before each record, so null means
     * no balance was found for that period.
     */
    private BigDecimal[] zanKinPrincipal = new BigDecimal[7];

    /** 1期の依頼日集計行残高元金 */
    private BigDecimal[] zanKinSubSum1Principal = new BigDecimal[7];

    /** 2期の依頼日集計行残高元金 */
    private BigDecimal[] zanKinSubSum2Principal = new BigDecimal[7];

    /** 依頼日別残高元金 */
    private BigDecimal[] zanKinSumPrincipal = new BigDecimal[7];

    /** 返済予定額、支払利息 */
    private BigDecimal[] zanHenKinPrincipal = new BigDecimal[7];

    /** 1期の変換日集計行変換金額元金 */
    private BigDecimal[] henKinSubSum1Principal = new BigDecimal[7];

    /** 2期の変換日集計行変換金額元金 */
    private BigDecimal[] henKinSubSum2Principal = new BigDecimal[7];

    /** 依頼日別変換金額元金 */
    private BigDecimal[] henKinSumPrincipal = new BigDecimal[7];

    /** (元本)利息(1年度～7年度) */
    private BigDecimal[] interestKinPrincipal = new BigDecimal[7];

    /** 1期の利払日集計行支払利息元金 */
    private BigDecimal[] interestKinSubSum1Principal = new BigDecimal[7];

    /** 2期の利払日集計行支払利息元金 */
    private BigDecimal[] interestKinSubSum2Principal = new BigDecimal[7];

    /** 利払日別支払利息元金 */
    private BigDecimal[] interestKinSumPrincipal = new BigDecimal[7];

    /**
     * Principal part of the current record's annual repayment, accumulated by writeRowMonthSecond
     * over all twelve months and used only in the type "3" layout.
     */
    private BigDecimal henKinYearPrincipal = BigDecimal.ZERO;

    /**
     * Principal part of the annual repayment for the current first-sort group, zeroed by
     * sortClean(1); the SubSum2 field below plays the same role for the second-sort group and is
     * zeroed by sortClean(2).
     */
    private BigDecimal henKinYearSubSum1Principal = BigDecimal.ZERO;

    private BigDecimal henKinYearSubSum2Principal = BigDecimal.ZERO;

    /**
     * Principal part of the report-wide annual repayment, never reset, feeding henKinYearSum in
     * the grand total row.
     */
    private BigDecimal henKinYearSumPrincipal = BigDecimal.ZERO;

    /**
     * Principal part of the current record's annual interest, filled by writeRowMonthSecond for
     * the type "3" layout and cleared by variableNull before the next record.
     */
    private BigDecimal interestKinYearPrincipal = BigDecimal.ZERO;

    /** 期別支払利息1元金 */
    private BigDecimal interestKinYear1Principal = BigDecimal.ZERO;

    /** 期別支払利息2元金 */
    private BigDecimal interestKinYear2Principal = BigDecimal.ZERO;

    /**
     * Principal part of the report-wide annual interest, added to after every type "3" record and
     * never reset.
     */
    private BigDecimal interestKinYearSumPrincipal = BigDecimal.ZERO;

    /*
     * スワップ仕訳通貨使用変数定義
     */

    /** 残高 */
    private BigDecimal firstZanKinSwapDebt = BigDecimal.ZERO;

    /**
     * Swap-pay part of the first-sort group opening balance; computeKin adds it to the principal
     * part when firstZanKin1 is rebuilt.
     */
    private BigDecimal firstZanKin1SwapDebt = BigDecimal.ZERO;

    /** 2期首残高スワップ+ */
    private BigDecimal firstZanKin2SwapDebt = BigDecimal.ZERO;

    /**
     * Swap-pay part of the report-wide opening balance, never reset during the document.
     */
    private BigDecimal firstZanKinSumSwapDebt = BigDecimal.ZERO;

    /**
     * Swap-pay balance per period of the current record, the counterpart of zanKinPrincipal for
     * detail rows whose capital kind equals strSwapDebt.
     */
    private BigDecimal[] zanKinSwapDebt = new BigDecimal[7];

    /** 1期の依頼日集計行残高スワップ+ */
    private BigDecimal[] zanKinSubSum1SwapDebt = new BigDecimal[7];

    /** 2期の依頼日集計行残高スワップ+ */
    private BigDecimal[] zanKinSubSum2SwapDebt = new BigDecimal[7];

    /** 依頼日別残高スワップ+ */
    private BigDecimal[] zanKinSumSwapDebt = new BigDecimal[7];

    /** 返済予定額、支払利息 */
    private BigDecimal[] zanHenKinSwapDebt = new BigDecimal[7];

    /** 1期の変換日集計行変換金額スワップ+ */
    private BigDecimal[] henKinSubSum1SwapDebt = new BigDecimal[7];

    /** 2期の変換日集計行変換金額スワップ+ */
    private BigDecimal[] henKinSubSum2SwapDebt = new BigDecimal[7];

    /** 依頼日別変換金額スワップ+ */
    private BigDecimal[] henKinSumSwapDebt = new BigDecimal[7];

    /** (スワップ支払)利息(1年度～7年度) */
    private BigDecimal[] interestKinSwapDebt = new BigDecimal[7];

    /** 1期の利払日集計行支払利息スワップ+ */
    private BigDecimal[] interestKinSubSum1SwapDebt = new BigDecimal[7];

    /** 2期の利払日集計行支払利息スワップ+ */
    private BigDecimal[] interestKinSubSum2SwapDebt = new BigDecimal[7];

    /** 利払日別支払利息スワップ+ */
    private BigDecimal[] interestKinSumSwapDebt = new BigDecimal[7];

    /**
     * Swap-pay part of the current record's annual repayment (type "3" only), null until
     * writeRowMonthSecond finds a detail row dated within the twelve months.
     */
    private BigDecimal henKinYearSwapDebt = BigDecimal.ZERO;

    private BigDecimal henKinYearSubSum1SwapDebt = BigDecimal.ZERO;

    private BigDecimal henKinYearSubSum2SwapDebt = BigDecimal.ZERO;

    /**
     * Swap-pay part of the report-wide annual repayment, added to after every type "3" record.
     */
    private BigDecimal henKinYearSumSwapDebt = BigDecimal.ZERO;

    /**
     * Swap-pay part of the current record's annual interest, cleared by variableNull before each
     * record.
     */
    private BigDecimal interestKinYearSwapDebt = BigDecimal.ZERO;

    /** 期別支払利息1スワップ+ */
    private BigDecimal interestKinYear1SwapDebt = BigDecimal.ZERO;

    /** 期別支払利息2スワップ+ */
    private BigDecimal interestKinYear2SwapDebt = BigDecimal.ZERO;

    /**
     * Swap-pay part of the report-wide annual interest, never reset.
     */
    private BigDecimal interestKinYearSumSwapDebt = BigDecimal.ZERO;

    /** (スワップ受取)期首残高 */
    private BigDecimal firstZanKinSwapCredit = BigDecimal.ZERO;

    /** 1期首残高スワップ- */
    private BigDecimal firstZanKin1SwapCredit = BigDecimal.ZERO;

    /** 2期首残高スワップ- */
    private BigDecimal firstZanKin2SwapCredit = BigDecimal.ZERO;

    /**
     * Swap-receive part of the report-wide opening balance; unlike the other two parts, computeKin
     * subtracts it when the net grand total is formed.
     */
    private BigDecimal firstZanKinSumSwapCredit = BigDecimal.ZERO;

    /** (スワップ受取)残高(1年度～7年度) */
    private BigDecimal[] zanKinSwapCredit = new BigDecimal[7];

    /** 1期の依頼日集計行残高スワップ- */
    private BigDecimal[] zanKinSubSum1SwapCredit = new BigDecimal[7];

    /** 2期の依頼日集計行残高スワップ- */
    private BigDecimal[] zanKinSubSum2SwapCredit = new BigDecimal[7];

    /**
     * Swap-receive part of the grand-total balance per period, subtracted from the principal and
     * swap-pay parts whenever zanKinSum is rebuilt.
     */
    private BigDecimal[] zanKinSumSwapCredit = new BigDecimal[7];

    /** 返済予定額、支払利息 */
    private BigDecimal[] zanHenKinSwapCredit = new BigDecimal[7];

    /** 1期の変換日集計行変換金額スワップ- */
    private BigDecimal[] henKinSubSum1SwapCredit = new BigDecimal[7];

    /** 2期の変換日集計行変換金額スワップ- */
    private BigDecimal[] henKinSubSum2SwapCredit = new BigDecimal[7];

    /**
     * Swap-receive part of the grand-total repayment per period, subtracted whenever henKinSum is
     * rebuilt.
     */
    private BigDecimal[] henKinSumSwapCredit = new BigDecimal[7];

    /** (スワップ受取)利息(1年度～7年度) */
    private BigDecimal[] interestKinSwapCredit = new BigDecimal[7];

    /** 1期の利払日集計行支払利息スワップ- */
    private BigDecimal[] interestKinSubSum1SwapCredit = new BigDecimal[7];

    /** 2期の利払日集計行支払利息スワップ- */
    private BigDecimal[] interestKinSubSum2SwapCredit = new BigDecimal[7];

    /**
     * Swap-receive part of the grand-total interest per period, subtracted whenever interestKinSum
     * is rebuilt.
     */
    private BigDecimal[] interestKinSumSwapCredit = new BigDecimal[7];

    /**
     * Swap-receive part of the current record's annual repayment, subtracted in computeKin to form
     * henKinYear.
     */
    private BigDecimal henKinYearSwapCredit = BigDecimal.ZERO;

    private BigDecimal henKinYearSubSum1SwapCredit = BigDecimal.ZERO;

    private BigDecimal henKinYearSubSum2SwapCredit = BigDecimal.ZERO;

    /**
     * Swap-receive part of the report-wide annual repayment, never reset.
     */
    private BigDecimal henKinYearSumSwapCredit = BigDecimal.ZERO;

    /**
     * Swap-receive part of the current record's annual interest, subtracted when interestKinYear
     * is formed.
     */
    private BigDecimal interestKinYearSwapCredit = BigDecimal.ZERO;

    /** 期別支払利息1スワップ- */
    private BigDecimal interestKinYear1SwapCredit = BigDecimal.ZERO;

    /** 期別支払利息2スワップ- */
    private BigDecimal interestKinYear2SwapCredit = BigDecimal.ZERO;

    /**
     * Swap-receive part of the report-wide annual interest, never reset.
     */
    private BigDecimal interestKinYearSumSwapCredit = BigDecimal.ZERO;

    /** 通貨桁数 */
    private int currencyDigit;

    /** 基軸通貨 */
    private String currency;

    /**
     * Moment captured once in createChgeListDocument; every page header prints its date and its
     * time from this one value, so all pages show the same timestamp.
     */
    private Date time;

    /** リスト空の時（月単位範囲）用項目 */
    private int[] month;

    /** 期首月 */
    private int beginMonth = 0;

    /** 相当額ヘッダー */
    private String strPrincipal = getWord("C00093");

    /** 区分(スワップ支払) */
    private String strSwapDebt = getWord("C02891");

    /** 区分(スワップ受取) */
    private String strSwapCredit = getWord("C02892");

    /**
     * コンストラクタ
     * 
     * @param lang 言語
     * @throws TException
     */
    public RepayInterestPayChgeListReport(String lang) throws TException {
        // The field initializers, including the getWord lookups and the style factory calls, run
        // only after this superclass constructor returns, so they can use whatever ReportLayout
        // sets up from the language.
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

        // Only EndOfFrameException is caught and converted; TException and ParseException thrown
        // by the helpers pass through unchanged to the caller.
        try {

            // Single flow over the inherited document; newPage prints each finished detail table
            // into it and starts the next page, and the last table is printed after the loop.
            flow = new JCFlow(document);

            // The target year anchors every period: type "1" shows intObjYear to intObjYear + 6,
            // types "2" and "3" count months from beginMonth of intObjYear. The type code chooses
            // among those three layouts everywhere in the class.
            intObjYear = chgeParam.getObjectYear();
            type = chgeParam.getType();
            // Book code and name come from the first detail row, so lstResult must hold at least
            // one element; get(0) throws on an empty list before anything is drawn.
            kaiCode = Util.avoidNull(lstResult.get(0).getKaiCode());
            kaiName = Util.avoidNull(lstResult.get(0).getKaiName());
            // Currency code shown on header row 4, and the digit count passed to every
            // NumberFormatUtil.formatNumber call, so all amounts in the document use the same
            // number of decimal places.
            currency = BizUtil.getBaseCurrency(kaiCode);
            currencyDigit = BizUtil.getBaseCurrencyDigit(kaiCode);
            // Taken once here so the date and time printed on every page header agree.
            time = Util.getCurrentDate();
            // Sort keys are column names such as LMH_TRI_CODE that writeRow maps to detail
            // getters. They pass through Util.avoidNull because later code calls equals on them
            // and compares them with "" to decide whether a sort level is in use.
            strSort[0] = Util.avoidNull(chgeParam.getSort1());
            strSort[1] = Util.avoidNull(chgeParam.getSort2());
            strSort[2] = Util.avoidNull(chgeParam.getSort3());
            // Display names for the sort levels, shown in the detail column headers and inside the
            // subtotal labels.
            strSortNm[0] = Util.avoidNull(chgeParam.getSortNm1());
            strSortNm[1] = Util.avoidNull(chgeParam.getSortNm2());
            strSortNm[2] = Util.avoidNull(chgeParam.getSortNm3());

            // The subtotal and total arrays are created with null elements and writeRow calls add
            // on them directly, so setZero must run before the first record is drawn.
            setZero();

            // Placeholder values; beginMonth stays 0 when kaiCode is empty, and setMonth then
            // yields the numbers 0 to 11.
            month = new int[12];
            beginMonth = 0;

            // The start month of the book's fiscal year drives all month columns, the month labels
            // and the month-based period boundaries.
            if (!Util.isNullOrEmpty(kaiCode)) {
                beginMonth = BizUtil.getInitialMonth(kaiCode); // 期首月取得
            }

            // Maps column positions to calendar months; with beginMonth 4 the array is 4, 5, ...,
            // 12, 1, 2, 3.
            month = setMonth();

            // One output entry per drawn block. A subtotal is written whenever an entry's sort
            // value differs from the previous entry's, so the entries of a group must be adjacent
            // to receive a single subtotal.
            for (int i = 0; i < outResult.size(); i++) {

                // Draws the entry and adds its amounts to the group and grand totals; rowNumber
                // still points at the block's first row during this call.
                writeRow(outResult.get(i), lstResult, i);

                // Each block uses exactly three rows: balance, repayment and interest.
                rowNumber += 3;

                // After the last entry its amounts are already in the totals, so the closing
                // subtotals and the grand total can be written.
                if (i == outResult.size() - 1) {
                    if (!Util.isNullOrEmpty(strSort[0])) {
                        // With the first sort in use, writeSumRow(1) writes the second-sort
                        // subtotal (if that sort is used) and then the first-sort subtotal before
                        // the grand total; otherwise writeSumRow(2) handles the second level
                        // alone.
                        writeSumRow(1);
                    } else {
                        writeSumRow(2);
                    }
                }
            }
            // The last detail table is still open; printing it here puts the final blocks and the
            // grand total into the document, since newPage only flushes tables it is about to
            // replace.
            flow.print(jcPageTable);

        } catch (EndOfFrameException e) {
            // Converts the layout overflow into the application's exception type, keeping the
            // original as the cause, with message key W00112.
            throw new TException(e, "W00112");
        }
    }

    /**
     * ページタイトル作成
     * 
     * @param jcFlow
     */
    private void makePageTitle(JCFlow jcFlow) {

        // Underlining is set on the shared currentStyle object itself, so the title text printed
        // to the flow below, and any later use of this style, is underlined.
        currentStyle.setUnderlining(2);
        jcFlow.setCurrentTextStyle(currentStyle);

        // Header grid of 100 narrow columns, 0.27 cm each (27 cm in all); items are positioned by
        // column index and span rather than by individual column widths.
        jcPageTable = new JCPageTable(document, 100, new JCUnit.Measure(JCUnit.CM, 0.27));

        // The book name cell on row 2 covers columns 0 to 19.
        jcPageTable.spanCells(2, 0, 1, 20);

        // Each of rows 1 to 4 gets a right-hand block: label over columns 82 to 91, colon at 92
        // and value over 93 to 99, which ends exactly at the last column because 93 + 7 = 100.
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

        // Book name in a 10-point left style, larger than the 8-point styles used by the other
        // cells.
        jcPageTable.printToCell(2, 0, createLeftStyle(10), kaiName);

        // The page count is read when this title is built, which newPage does once per page, so
        // the value is the number of the page being started.
        jcPageTable.printToCell(1, 82, rightStyle, strPage);
        jcPageTable.printToCell(1, 92, centerStyle, COLON);
        jcPageTable.printToCell(1, 93, rightStyle,
            String.valueOf(NumberFormatUtil.formatNumber(document.getPageCount())));

        jcPageTable.printToCell(2, 82, rightStyle, strProDay);
        jcPageTable.printToCell(2, 92, centerStyle, COLON);
        // Date on row 2 and time on row 3 both come from the single time value captured at
        // document start.
        jcPageTable.printToCell(2, 93, rightStyle, DateUtil.toYMDString(time));

        jcPageTable.printToCell(3, 82, rightStyle, strTime);
        jcPageTable.printToCell(3, 92, centerStyle, COLON);
        jcPageTable.printToCell(3, 93, rightStyle, DateUtil.toHMSString(time));

        jcPageTable.printToCell(4, 82, rightStyle, strKeyCurr);
        jcPageTable.printToCell(4, 92, centerStyle, COLON);
        // Base currency code looked up from kaiCode at document start.
        jcPageTable.printToCell(4, 93, rightStyle, currency);

        jcFlow.setCurrentTextStyle(currentStyle);
        // Type "1" prints only the title word C03250; any other type prints C03251 plus a
        // bracketed target year, and types "2" and "3" also print which half of the year is shown.
        if (type.equals("1")) {
            currentStyle.setUnderlining(2);
            jcFlow.setCurrentTextStyle(currentStyle);
            jcFlow.print(getWord("C03250"));
        } else {
            currentStyle.setUnderlining(2);
            jcFlow.setCurrentTextStyle(currentStyle);
            jcFlow.print(getWord("C03251"));
            // The year text spans columns 25 to 74 on row 1, beside the title that was printed
            // straight to the flow.
            jcPageTable.spanCells(1, 25, 1, 50);
            jcPageTable.printToCell(1, 25, createCurrentStyle(10), LEFTSPARENTHESIS
                + Integer.toString(intObjYear) + RIGHTSPARENTHESIS); // （対象年）

            jcPageTable.spanCells(2, 25, 1, 50);
            // Only "2" and "3" get a half-year label on row 2; any other type that is not "1"
            // leaves that spanned cell empty.
            if (type.equals("2")) {
                jcPageTable.printToCell(2, 25, createCurrentStyle(10), LEFTSPARENTHESIS
                    + getWord("C02834") + RIGHTSPARENTHESIS);
            } else if (type.equals("3")) {
                jcPageTable.printToCell(2, 25, createCurrentStyle(10), LEFTSPARENTHESIS
                    + getWord("C02835") + RIGHTSPARENTHESIS);
            }
        }
        // All grid lines are hidden; the grid only positions text.
        jcPageTable.setAllBorders(nonLineStyle);

        // The title table goes into the flow first; makeDetailTable then creates the detail table
        // that follows it on the page and replaces it in jcPageTable.
        jcFlow.print(jcPageTable);
    }

    /**
     * 明細部作成
     * 
     * @throws EndOfFrameException
     */
    private void makeDetailTable() throws EndOfFrameException {

        // Will hold the two header rows that createHeaders returns for the detail table.
        JCPageTable pageTableH = null;

        // 明細テーブル
        jcPageTable = new JCPageTable(document, 12, new JCUnit.Measure(JCUnit.CM, 1.9));

        // Twelve columns: three sort columns, the number column, then eight amount columns of 2.3
        // cm each, 26.8 cm in all.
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
        // Cursor used to fill the first four header columns from left to right.
        int nCol = 0;
        int nRow = 0;

        // ２行を連結する
        pageTableH.spanCells(nRow, nCol, 2, 1);
        // Each sort column spans both header rows; the 0.3 cm top margin lowers the single-line
        // name toward the middle of the taller cell.
        pageTableH.getCell(nRow, nCol).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.3));
        JCFrame frame = pageTableH.getCellFrame(nRow, nCol);
        // The sort name is printed only when that sort key is set; otherwise an empty string still
        // goes into the cell.
        if (!Util.isNullOrEmpty(strSort[0])) {
            frame.print(centerStyle, strSortNm[0]);
        } else {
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
        // Column 3 is not spanned; it shows strKariNo in two parts on the two header rows.
        frame = pageTableH.getCellFrame(nRow, nCol);

        frame.print(centerStyle, strKariNo.substring(0, 2).toString());
        // Removing the border under row 0 makes the two header rows of this column read as one
        // cell; the period columns use the same method.
        pageTableH.getCell(nRow, nCol).setBottomBorderStyle(JCDrawStyle.BLANK);

        nRow++;
        frame = pageTableH.getCellFrame(nRow, nCol);

        frame.print(columnStyle, strKariNo.substring(2).toString());

        // 種別毎
        if (type.equals("1")) {

            // Each layout fills header columns 4 to 11 through the same header table; a type other
            // than "1", "2" or "3" leaves those header cells empty.
            DetailTableYear(frame, pageTableH);

        } else if (type.equals("2")) {

            DetailTableMonthFirst(frame, pageTableH);

        } else if (type.equals("3")) {

            DetailTableMonthSecond(frame, pageTableH);

        }

        // The outer frame and the line under the header use the heaviest style, columns get bold
        // lines and rows normal ones; writeRow and writeSortRow later override single row borders.
        jcPageTable.setHeaderBorder(mastBoldLineStyle);
        jcPageTable.setTopBorder(mastBoldLineStyle);
        jcPageTable.setRightBorder(mastBoldLineStyle);
        jcPageTable.setLeftBorder(mastBoldLineStyle);
        jcPageTable.setColumnBorder(boldLineStyle);
        jcPageTable.setRowBorder(nomalLineStyle);
        jcPageTable.setBottomBorder(mastBoldLineStyle);
    }

	/**
	 * 明細行を出力する
	 * 
	 * @param outDto 出力データ
	 * @param chgeList 変更リスト
	 * @param i 行インデックス
	 * @throws EndOfFrameException
	 * @throws ParseException
	 */
	private void writeRow(OutPutDto outDto, List<RepayInterestPayChgeListDto> chgeList, int i)
			throws EndOfFrameException, ParseException {
		// Set when a subtotal was written just before this block; the bold separator at the end is
		// then skipped because writeSortRow already framed the subtotal with heavy lines.
		boolean sortFlg = false;
		// Label text is the sort code, a space and the sort name, passed to StringUtil.leftBX with
		// 13 as its limit argument; the codes are concatenated as the getters return them, while
		// the names go through Util.avoidNull.
		String outDtoSort1 = StringUtil
				.leftBX(outDto.getStrSort1() + " " + Util.avoidNull(outDto.getStrSortNm1()), 13);
		String outDtoSort2 = StringUtil
				.leftBX(outDto.getStrSort2() + " " + Util.avoidNull(outDto.getStrSortNm2()), 13);
		String outDtoSort3 = StringUtil
				.leftBX(outDto.getStrSort3() + " " + Util.avoidNull(outDto.getStrSortNm3()), 13);

		// A new page starts before the very first block, which also creates the first title and
		// detail tables, and whenever this block would start past row 25.
		if (25 < rowNumber || i == 0) {
			newPage();
		}
		// sort情報が初回か否かを判断
		if (i == 0) {
			// sort1が空の場合は何も出しません
			if (!Util.isNullOrEmpty(strSort[0])) {
				// The first block of the report prints every used sort label, so the first group
				// is always named.
				jcPageTable.getCellFrame(rowNumber, 0).print(leftStyle, outDtoSort1);
			} else {
				jcPageTable.getCellFrame(rowNumber, 0).print(leftStyle, "");
			}
			// sort2が空の場合は何も出しません
			if (!Util.isNullOrEmpty(strSort[1])) {
				jcPageTable.getCellFrame(rowNumber, 1).print(leftStyle, outDtoSort2);
			} else {
				jcPageTable.getCellFrame(rowNumber, 1).print(leftStyle, "");
			}
			// sort3が空の場合は何も出しません
			if (!Util.isNullOrEmpty(strSort[2])) {
				jcPageTable.getCellFrame(rowNumber, 2).print(leftStyle, outDtoSort3);
			} else {
				jcPageTable.getCellFrame(rowNumber, 3).print(leftStyle, "");
			}
			// 比較用のsort情報を更新
			tmpSort[0] = outDto.getStrSort1();
			tmpSort[1] = outDto.getStrSort2();
			tmpSort[2] = outDto.getStrSort3();
		} else {
			// sort1使用時
			if (!Util.isNullOrEmpty(strSort[0])) {
				// sort1に変更が入った場合
				if (!outDto.getStrSort1().equals(tmpSort[0])) {
					if (!Util.isNullOrEmpty(strSort[0])) {
						//  前のデータの小計出力
						writeSortRow(1);
						// Remembers that the previous group's subtotal rows now sit directly above
						// this block.
						sortFlg = true;
					}
					// writeSortRow advanced rowNumber by three for each subtotal it wrote, so the
					// page limit is checked again before this block's labels are printed.
					if (25 < rowNumber) {
						newPage();
					}
					// sort1が空の場合は何も出しません
					if (!Util.isNullOrEmpty(strSort[0])) {
						// A change in the first sort starts new groups at every level, so all
						// three labels are printed, not only the first.
						jcPageTable.getCellFrame(rowNumber, 0).print(leftStyle, outDtoSort1);
					} else {
						jcPageTable.getCellFrame(rowNumber, 0).print(leftStyle, "");
					}
					// sort2が空の場合は何も出しません
					if (!Util.isNullOrEmpty(strSort[1])) {
						jcPageTable.getCellFrame(rowNumber, 1).print(leftStyle, outDtoSort2);
					} else {
						jcPageTable.getCellFrame(rowNumber, 1).print(leftStyle, "");
					}
					// sort3が空の場合は何も出しません
					if (!Util.isNullOrEmpty(strSort[2])) {
						jcPageTable.getCellFrame(rowNumber, 2).print(leftStyle, outDtoSort3);
					} else {
						jcPageTable.getCellFrame(rowNumber, 3).print(leftStyle, "");
					}
					// 比較用のsort情報を更新
					tmpSort[0] = outDto.getStrSort1();
					tmpSort[1] = outDto.getStrSort2();
					tmpSort[2] = outDto.getStrSort3();
				} else {
					// Same first-sort group: column 0 stays blank so the group name appears only
					// on the group's first block.
					jcPageTable.getCellFrame(rowNumber, 0).print(leftStyle, "");
					// sort2に変更が入った場合
					if (!outDto.getStrSort2().equals(tmpSort[1])) {
						// A change in the second sort alone closes only the second-level group, so
						// only that level's subtotal is written.
						if (!Util.isNullOrEmpty(strSort[1])) {
							// 前のデータの小計出力
							writeSortRow(2);
							sortFlg = true;
						}
						if (25 < rowNumber) {
							newPage();
						}
						if (!Util.isNullOrEmpty(strSort[1])) {
							jcPageTable.getCellFrame(rowNumber, 1).print(leftStyle, outDtoSort2);
						} else {
							jcPageTable.getCellFrame(rowNumber, 1).print(leftStyle, "");
						}
						// 比較用のsort情報を更新
						tmpSort[1] = outDto.getStrSort2();
					} else {
						jcPageTable.getCellFrame(rowNumber, 1).print(leftStyle, "");
					}
					// The third sort has no subtotal level; a change there only prints its new
					// label.
					if (!outDto.getStrSort3().equals(tmpSort[2])) {
						if (!Util.isNullOrEmpty(strSort[2])) {
							jcPageTable.getCellFrame(rowNumber, 2).print(leftStyle, outDtoSort3);
						} else {
							jcPageTable.getCellFrame(rowNumber, 3).print(leftStyle, "");
						}
						tmpSort[2] = outDto.getStrSort3();
					} else {
						jcPageTable.getCellFrame(rowNumber, 3).print(leftStyle, "");
					}
				}
				// sort1未使用時
			} else {
				// sort2に変更が入った場合
				if (!outDto.getStrSort2().equals(tmpSort[1])) {
					// Without a first sort, grouping and subtotals start at the second sort, and
					// column 0 is not written for later blocks.
					if (!Util.isNullOrEmpty(strSort[1])) {
						// 前のデータの小計出力
						writeSortRow(2);
						sortFlg = true;
					}
					if (25 < rowNumber) {
						newPage();
					}
					if (!Util.isNullOrEmpty(strSort[1])) {
						jcPageTable.getCellFrame(rowNumber, 1).print(leftStyle, outDtoSort2);
					} else {
						jcPageTable.getCellFrame(rowNumber, 1).print(leftStyle, "");
					}
					// 比較用のsort情報を更新
					tmpSort[1] = outDto.getStrSort2();
				} else {
					jcPageTable.getCellFrame(rowNumber, 1).print(leftStyle, "");
				}
				// As in the branch above, a third-sort change only reprints its label.
				if (!outDto.getStrSort3().equals(tmpSort[2])) {
					if (!Util.isNullOrEmpty(strSort[2])) {
						jcPageTable.getCellFrame(rowNumber, 2).print(leftStyle, outDtoSort3);
					} else {
						jcPageTable.getCellFrame(rowNumber, 3).print(leftStyle, "");
					}
					tmpSort[2] = outDto.getStrSort3();
				} else {
					jcPageTable.getCellFrame(rowNumber, 3).print(leftStyle, "");
				}
			}
		}

		// 仮番号出力
		jcPageTable.getCellFrame(rowNumber, 3).print(leftStyle,
				StringUtil.leftBX(outDto.getStrKariNo(), 13));

		//必要な金額初期化
		variableNull();
		// Without a detail list no amounts are gathered or printed for this block, and the
		// separator at the end is skipped too.
		if (chgeList != null) {
			// Every output entry scans the whole detail list, so the work grows with the product
			// of the two list sizes; matching detail rows may lie anywhere in the list.
			for (int j = 0; j < chgeList.size(); j++) {
				// Defaults of "" mean a sort name that matches none of the known column names
				// compares as "" against the output entry's value.
				String chgeSort1 = "";
				String chgeSort2 = "";
				String chgeSort3 = "";
				String chgeKariNo = "";
				//条件ヘッダ用
				// sortの1番目
				if (strSort[0].equals("LMH_TRI_CODE")) {
					// Eight column names are recognised for each sort level: LMH_TRI_CODE,
					// LMH_USE_CODE and LMH_KNR_CODE_1 to LMH_KNR_CODE_6, each mapped to the
					// matching detail getter.
					chgeSort1 = Util.avoidNull(chgeList.get(j).getTriCode());
				} else if (strSort[0].equals("LMH_USE_CODE")) {
					chgeSort1 = Util.avoidNull(chgeList.get(j).getUseCode());
				} else if (strSort[0].equals("LMH_KNR_CODE_1")) {
					chgeSort1 = Util.avoidNull(chgeList.get(j).getLmhKnrCode1());
				} else if (strSort[0].equals("LMH_KNR_CODE_2")) {
					chgeSort1 = Util.avoidNull(chgeList.get(j).getLmhKnrCode2());
				} else if (strSort[0].equals("LMH_KNR_CODE_3")) {
					chgeSort1 = Util.avoidNull(chgeList.get(j).getLmhKnrCode3());
				} else if (strSort[0].equals("LMH_KNR_CODE_4")) {
					chgeSort1 = Util.avoidNull(chgeList.get(j).getLmhKnrCode4());
				} else if (strSort[0].equals("LMH_KNR_CODE_5")) {
					chgeSort1 = Util.avoidNull(chgeList.get(j).getLmhKnrCode5());
				} else if (strSort[0].equals("LMH_KNR_CODE_6")) {
					chgeSort1 = Util.avoidNull(chgeList.get(j).getLmhKnrCode6());
				}

				// sortの2番目
				if (strSort[1].equals("LMH_TRI_CODE")) {
					// Same mapping of column names to getters for the second sort level.
					chgeSort2 = Util.avoidNull(chgeList.get(j).getTriCode());
				} else if (strSort[1].equals("LMH_USE_CODE")) {
					chgeSort2 = Util.avoidNull(chgeList.get(j).getUseCode());
				} else if (strSort[1].equals("LMH_KNR_CODE_1")) {
					chgeSort2 = Util.avoidNull(chgeList.get(j).getLmhKnrCode1());
				} else if (strSort[1].equals("LMH_KNR_CODE_2")) {
					chgeSort2 = Util.avoidNull(chgeList.get(j).getLmhKnrCode2());
				} else if (strSort[1].equals("LMH_KNR_CODE_3")) {
					chgeSort2 = Util.avoidNull(chgeList.get(j).getLmhKnrCode3());
				} else if (strSort[1].equals("LMH_KNR_CODE_4")) {
					chgeSort2 = Util.avoidNull(chgeList.get(j).getLmhKnrCode4());
				} else if (strSort[1].equals("LMH_KNR_CODE_5")) {
					chgeSort2 = Util.avoidNull(chgeList.get(j).getLmhKnrCode5());
				} else if (strSort[1].equals("LMH_KNR_CODE_6")) {
					chgeSort2 = Util.avoidNull(chgeList.get(j).getLmhKnrCode6());
				}

				// sortの3番目
				if (strSort[2].equals("LMH_TRI_CODE")) {
					// Same mapping of column names to getters for the third sort level.
					chgeSort3 = Util.avoidNull(chgeList.get(j).getTriCode());
				} else if (strSort[2].equals("LMH_USE_CODE")) {
					chgeSort3 = Util.avoidNull(chgeList.get(j).getUseCode());
				} else if (strSort[2].equals("LMH_KNR_CODE_1")) {
					chgeSort3 = Util.avoidNull(chgeList.get(j).getLmhKnrCode1());
				} else if (strSort[2].equals("LMH_KNR_CODE_2")) {
					chgeSort3 = Util.avoidNull(chgeList.get(j).getLmhKnrCode2());
				} else if (strSort[2].equals("LMH_KNR_CODE_3")) {
					chgeSort3 = Util.avoidNull(chgeList.get(j).getLmhKnrCode3());
				} else if (strSort[2].equals("LMH_KNR_CODE_4")) {
					chgeSort3 = Util.avoidNull(chgeList.get(j).getLmhKnrCode4());
				} else if (strSort[2].equals("LMH_KNR_CODE_5")) {
					chgeSort3 = Util.avoidNull(chgeList.get(j).getLmhKnrCode5());
				} else if (strSort[2].equals("LMH_KNR_CODE_6")) {
					chgeSort3 = Util.avoidNull(chgeList.get(j).getLmhKnrCode6());
				}

				// 仮番号
				chgeKariNo = Util.avoidNull(chgeList.get(j).getLmhKariNo());

				// 各Sort情報と一致したら
				if (chgeSort1.equals(outDto.getStrSort1()) && chgeSort2.equals(outDto.getStrSort2()) && chgeSort3.equals(
						outDto.getStrSort3()) && chgeKariNo.equals(outDto.getStrKariNo())) {
					// Only detail rows whose three sort values and number all equal the output
					// entry's contribute; the type decides whether they are bucketed by year, by
					// the first six months or by the last six months.
					if (type.equals("1")) {
						// データ入れ
						writeRowYear(chgeList.get(j));
					} else if (type.equals("2")) {
						// データ入れ
						writeRowMonthFirst(chgeList.get(j));
					} else if (type.equals("3")) {
						// データ入れ
						writeRowMonthSecond(chgeList.get(j));
					}
				}
			}
			// 普通出力
			int row1 = 0;
			int row2 = 0;
			// Row offsets within the block: for a block starting at row 6, repayment goes to row 7
			// and interest to row 8.
			row1 = rowNumber + 1;
			row2 = rowNumber + 2;
			// Types "1" and "2" share one layout: opening balance in column 4 and period slots 0
			// to 6 in columns 5 to 11.
			if (type.equals("1") || type.equals("2")) {
				// 繰越返済金額
				firstZanKin = computeKin(firstZanKinPrincipal, firstZanKinSwapDebt,
						firstZanKinSwapCredit);
				// 一行目
				// 0と等しくない場合
				if (!firstZanKin.equals(BigDecimal.ZERO)) {
					// The opening balance is printed only when it is not zero. BigDecimal.equals
					// also compares scale, so a zero carrying decimal places such as 0.00 is not
					// equal to BigDecimal.ZERO and is printed.
					jcPageTable.getCellFrame(rowNumber, 4).print(rightStyle, NumberFormatUtil
							.formatNumber(firstZanKin.toString(), currencyDigit));
					// 0と等しい場合
				} else {
					jcPageTable.getCellFrame(rowNumber, 4).print(rightStyle, "");
				}
				// 小計
				if (firstZanKinPrincipal != null) {
					// Each part of the opening balance goes into three levels at once: the
					// first-sort group, the second-sort group and the whole report.
					firstZanKin1Principal = firstZanKin1Principal.add(firstZanKinPrincipal);
					firstZanKin2Principal = firstZanKin2Principal.add(firstZanKinPrincipal);
					firstZanKinSumPrincipal = firstZanKinSumPrincipal.add(firstZanKinPrincipal);
				}
				// 繰越返済金額スワップ合計
				if (firstZanKinSwapDebt != null) {
					// Swap-pay opening amounts go into the same three levels, kept apart from the
					// principal so each level can be netted on its own.
					firstZanKin1SwapDebt = firstZanKin1SwapDebt.add(firstZanKinSwapDebt);
					firstZanKin2SwapDebt = firstZanKin2SwapDebt.add(firstZanKinSwapDebt);
					firstZanKinSumSwapDebt = firstZanKinSumSwapDebt.add(firstZanKinSwapDebt);
				}
				// Swap-receive amounts are summed as positive numbers; the sign is applied only
				// when computeKin nets them.
				if (firstZanKinSwapCredit != null) {
					firstZanKin1SwapCredit = firstZanKin1SwapCredit.add(firstZanKinSwapCredit);
					firstZanKin2SwapCredit = firstZanKin2SwapCredit.add(firstZanKinSwapCredit);
					firstZanKinSumSwapCredit = firstZanKinSumSwapCredit.add(firstZanKinSwapCredit);
				}
				// 小計R金額
				firstZanKin1 = computeKin(firstZanKin1Principal, firstZanKin1SwapDebt,
						firstZanKin1SwapCredit);
				// The net values are rebuilt from the summed parts, so swap-receive is subtracted
				// once from each total. For example principal 1,000, swap-pay 100 and swap-receive
				// 40 give 1,060.
				firstZanKin2 = computeKin(firstZanKin2Principal, firstZanKin2SwapDebt,
						firstZanKin2SwapCredit);
				firstZanKinSum = computeKin(firstZanKinSumPrincipal, firstZanKinSumSwapDebt,
						firstZanKinSumSwapCredit);
				// null
				jcPageTable.getCellFrame(row1, 4).print(rightStyle, "");
				// The repayment and interest rows have no opening-balance value.
				jcPageTable.getCellFrame(row2, 4).print(rightStyle, "");

				/** 1ヶ月目 */
				// 当期
				// 当期R金額
				if (zanKinPrincipal[0] == null && zanKinSwapDebt[0] == null
						&& zanKinSwapCredit[0] == null) {
					// Null means none of the three parts had a balance for this period, which lets
					// the carry-forward below take over.
					zanKin[0] = null;
				} else {
					zanKin[0] = computeKin(zanKinPrincipal[0], zanKinSwapDebt[0],
							zanKinSwapCredit[0]);
				}
				// Period 0 balance goes into column 5.
				if (zanKin[0] != null) {
					jcPageTable.getCellFrame(rowNumber, 5).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[0].toString(), currencyDigit));
					// 前回R
				} else if (!firstZanKin.equals(BigDecimal.ZERO)) {
					// With no balance in period 0, the non-zero opening balance is shown instead
					// and stored back into zanKin[0], so later periods can keep carrying it. For
					// example an opening of 5,000 with no changes prints 5,000 under every period.
					zanKin[0] = firstZanKin;
					jcPageTable.getCellFrame(rowNumber, 5).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[0].toString(), currencyDigit));
					// null
				} else {
					// Neither a period balance nor a non-zero opening balance: the cell stays
					// empty.
					jcPageTable.getCellFrame(rowNumber, 5).print(rightStyle, "");
				}

				// 当期Rの小計
				if (zanKinPrincipal[0] != null) {
					// Only balances actually found for the period are added to the totals; a value
					// carried forward from an earlier period is shown but not counted, so subtotal
					// balances sum only records that have data in that period.
					zanKinSubSum1Principal[0] = zanKinSubSum1Principal[0].add(zanKinPrincipal[0]);
					zanKinSubSum2Principal[0] = zanKinSubSum2Principal[0].add(zanKinPrincipal[0]);
					zanKinSumPrincipal[0] = zanKinSumPrincipal[0].add(zanKinPrincipal[0]);
				}
				// 当期Rのスワップ合計
				if (zanKinSwapDebt[0] != null) {
					// Swap-pay balances for period 0 go into the same three levels as the
					// principal.
					zanKinSubSum1SwapDebt[0] = zanKinSubSum1SwapDebt[0].add(zanKinSwapDebt[0]);
					zanKinSubSum2SwapDebt[0] = zanKinSubSum2SwapDebt[0].add(zanKinSwapDebt[0]);
					zanKinSumSwapDebt[0] = zanKinSumSwapDebt[0].add(zanKinSwapDebt[0]);
				}
				// Swap-receive balances for period 0 are summed as positive amounts and subtracted
				// later by computeKin.
				if (zanKinSwapCredit[0] != null) {
					zanKinSubSum1SwapCredit[0] = zanKinSubSum1SwapCredit[0].add(zanKinSwapCredit[0]);
					zanKinSubSum2SwapCredit[0] = zanKinSubSum2SwapCredit[0].add(zanKinSwapCredit[0]);
					zanKinSumSwapCredit[0] = zanKinSumSwapCredit[0].add(zanKinSwapCredit[0]);
				}
				// 当期Rの小計本金
				zanKinSubSum1[0] = computeKin(zanKinSubSum1Principal[0], zanKinSubSum1SwapDebt[0],
						zanKinSubSum1SwapCredit[0]);
				// Second-sort subtotal balance for period 0, cleared by sortClean(2) independently
				// of the first-sort one.
				zanKinSubSum2[0] = computeKin(zanKinSubSum2Principal[0], zanKinSubSum2SwapDebt[0],
						zanKinSubSum2SwapCredit[0]);
				// Grand-total net balance for period 0, rebuilt after every record so it is
				// current whenever writeSumRow runs.
				zanKinSum[0] = computeKin(zanKinSumPrincipal[0], zanKinSumSwapDebt[0],
						zanKinSumSwapCredit[0]);

				/** 当期返済 */
				// 当期返済金額
				if (zanHenKinPrincipal[0] == null && zanHenKinSwapDebt[0] == null
						&& zanHenKinSwapCredit[0] == null) {
					// Null when no part had a repayment dated in period 0; writeColmn then prints
					// an empty cell instead of zero.
					zanHenKin[0] = null;
				} else {
					zanHenKin[0] = computeKin(zanHenKinPrincipal[0], zanHenKinSwapDebt[0],
							zanHenKinSwapCredit[0]);
				}
				// Repayment for period 0 goes on the block's second row, column 5.
				writeColmn(row1, 5, zanHenKin[0], jcPageTable);
				// 当期返済金額小計
				if (zanHenKinPrincipal[0] != null) {
					// Repayment parts go into the three total levels like the balances, but
					// repayments are never carried forward.
					henKinSubSum1Principal[0] = henKinSubSum1Principal[0].add(zanHenKinPrincipal[0]);
					henKinSubSum2Principal[0] = henKinSubSum2Principal[0].add(zanHenKinPrincipal[0]);
					henKinSumPrincipal[0] = henKinSumPrincipal[0].add(zanHenKinPrincipal[0]);
				}
				if (zanHenKinSwapDebt[0] != null) {
					henKinSubSum1SwapDebt[0] = henKinSubSum1SwapDebt[0].add(zanHenKinSwapDebt[0]);
					henKinSubSum2SwapDebt[0] = henKinSubSum2SwapDebt[0].add(zanHenKinSwapDebt[0]);
					henKinSumSwapDebt[0] = henKinSumSwapDebt[0].add(zanHenKinSwapDebt[0]);
				}
				if (zanHenKinSwapCredit[0] != null) {
					henKinSubSum1SwapCredit[0] = henKinSubSum1SwapCredit[0]
							.add(zanHenKinSwapCredit[0]);
					henKinSubSum2SwapCredit[0] = henKinSubSum2SwapCredit[0]
							.add(zanHenKinSwapCredit[0]);
					henKinSumSwapCredit[0] = henKinSumSwapCredit[0].add(zanHenKinSwapCredit[0]);
				}
				// 当期返済金額小計本金
				henKinSubSum1[0] = computeKin(henKinSubSum1Principal[0], henKinSubSum1SwapDebt[0],
						henKinSubSum1SwapCredit[0]);
				// Second-sort subtotal repayment for period 0.
				henKinSubSum2[0] = computeKin(henKinSubSum2Principal[0], henKinSubSum2SwapDebt[0],
						henKinSubSum2SwapCredit[0]);
				// Grand-total repayment for period 0, never reset.
				henKinSum[0] = computeKin(henKinSumPrincipal[0], henKinSumSwapDebt[0],
						henKinSumSwapCredit[0]);
				/** 利息返済 */
				// 利息返済金額
				if (interestKinPrincipal[0] == null && interestKinSwapDebt[0] == null
						&& interestKinSwapCredit[0] == null) {
					// Null when no part had interest dated in period 0.
					interestKin[0] = null;
				} else {
					interestKin[0] = computeKin(interestKinPrincipal[0], interestKinSwapDebt[0],
							interestKinSwapCredit[0]);
				}
				// Interest for period 0 goes on the block's third row, column 5.
				writeColmn(row2, 5, interestKin[0], jcPageTable);
				// 利息返済金額小計
				if (interestKinPrincipal[0] != null) {
					interestKinSubSum1Principal[0] = interestKinSubSum1Principal[0]
							.add(interestKinPrincipal[0]);
					interestKinSubSum2Principal[0] = interestKinSubSum2Principal[0]
							.add(interestKinPrincipal[0]);
					interestKinSumPrincipal[0] = interestKinSumPrincipal[0]
							.add(interestKinPrincipal[0]);
				}
				if (interestKinSwapDebt[0] != null) {
					interestKinSubSum1SwapDebt[0] = interestKinSubSum1SwapDebt[0]
							.add(interestKinSwapDebt[0]);
					interestKinSubSum2SwapDebt[0] = interestKinSubSum2SwapDebt[0]
							.add(interestKinSwapDebt[0]);
					interestKinSumSwapDebt[0] = interestKinSumSwapDebt[0]
							.add(interestKinSwapDebt[0]);
				}
				if (interestKinSwapCredit[0] != null) {
					interestKinSubSum1SwapCredit[0] = interestKinSubSum1SwapCredit[0]
							.add(interestKinSwapCredit[0]);
					interestKinSubSum2SwapCredit[0] = interestKinSubSum2SwapCredit[0]
							.add(interestKinSwapCredit[0]);
					interestKinSumSwapCredit[0] = interestKinSumSwapCredit[0]
							.add(interestKinSwapCredit[0]);
				}
				// 利息返済金額小計本金
				interestKinSubSum1[0] = computeKin(interestKinSubSum1Principal[0],
						interestKinSubSum1SwapDebt[0], interestKinSubSum1SwapCredit[0]);
				// Second-sort subtotal interest for period 0.
				interestKinSubSum2[0] = computeKin(interestKinSubSum2Principal[0],
						interestKinSubSum2SwapDebt[0], interestKinSubSum2SwapCredit[0]);
				// Grand-total net interest for period 0.
				interestKinSum[0] = computeKin(interestKinSumPrincipal[0], interestKinSumSwapDebt[0],
						interestKinSumSwapCredit[0]);

				/** 2ヶ月目 */
				// 当期R金額
				if (zanKinPrincipal[1] == null && zanKinSwapDebt[1] == null
						&& zanKinSwapCredit[1] == null) {
					// Period 1 (column 6) follows the same steps as period 0.
					zanKin[1] = null;
				} else {
					zanKin[1] = computeKin(zanKinPrincipal[1], zanKinSwapDebt[1],
							zanKinSwapCredit[1]);
				}
				if (zanKin[1] != null) {
					jcPageTable.getCellFrame(rowNumber, 6).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[1].toString(), currencyDigit));
					// 前回
				} else if (zanKin[0] != null) {
					// Carry-forward from period 0, which may itself hold the carried opening
					// balance; there is no direct fallback to the opening balance here.
					zanKin[1] = zanKin[0];
					jcPageTable.getCellFrame(rowNumber, 6).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[1].toString(), currencyDigit));
					// null
				} else {
					jcPageTable.getCellFrame(rowNumber, 6).print(rightStyle, "");
				}
				// 当期Rの小計
				if (zanKinPrincipal[1] != null) {
					zanKinSubSum1Principal[1] = zanKinSubSum1Principal[1].add(zanKinPrincipal[1]);
					zanKinSubSum2Principal[1] = zanKinSubSum2Principal[1].add(zanKinPrincipal[1]);
					zanKinSumPrincipal[1] = zanKinSumPrincipal[1].add(zanKinPrincipal[1]);
				}
				// 当期Rのスワップ合計
				if (zanKinSwapDebt[1] != null) {
					zanKinSubSum1SwapDebt[1] = zanKinSubSum1SwapDebt[1].add(zanKinSwapDebt[1]);
					zanKinSubSum2SwapDebt[1] = zanKinSubSum2SwapDebt[1].add(zanKinSwapDebt[1]);
					zanKinSumSwapDebt[1] = zanKinSumSwapDebt[1].add(zanKinSwapDebt[1]);
				}
				if (zanKinSwapCredit[1] != null) {
					zanKinSubSum1SwapCredit[1] = zanKinSubSum1SwapCredit[1].add(zanKinSwapCredit[1]);
					zanKinSubSum2SwapCredit[1] = zanKinSubSum2SwapCredit[1].add(zanKinSwapCredit[1]);
					zanKinSumSwapCredit[1] = zanKinSumSwapCredit[1].add(zanKinSwapCredit[1]);
				}
				// 当期Rの小計本金
				zanKinSubSum1[1] = computeKin(zanKinSubSum1Principal[1], zanKinSubSum1SwapDebt[1],
						zanKinSubSum1SwapCredit[1]);
				zanKinSubSum2[1] = computeKin(zanKinSubSum2Principal[1], zanKinSubSum2SwapDebt[1],
						zanKinSubSum2SwapCredit[1]);
				zanKinSum[1] = computeKin(zanKinSumPrincipal[1], zanKinSumSwapDebt[1],
						zanKinSumSwapCredit[1]);

				/** 当期返済 */
				// 当期返済金額
				if (zanHenKinPrincipal[1] == null && zanHenKinSwapDebt[1] == null
						&& zanHenKinSwapCredit[1] == null) {
					zanHenKin[1] = null;
				} else {
					zanHenKin[1] = computeKin(zanHenKinPrincipal[1], zanHenKinSwapDebt[1],
							zanHenKinSwapCredit[1]);
				}
				// Repayment for period 1 in column 6 of the repayment row.
				writeColmn(row1, 6, zanHenKin[1], jcPageTable);
				// 当期返済金額小計
				if (zanHenKinPrincipal[1] != null) {
					henKinSubSum1Principal[1] = henKinSubSum1Principal[1].add(zanHenKinPrincipal[1]);
					henKinSubSum2Principal[1] = henKinSubSum2Principal[1].add(zanHenKinPrincipal[1]);
					henKinSumPrincipal[1] = henKinSumPrincipal[1].add(zanHenKinPrincipal[1]);
				}
				if (zanHenKinSwapDebt[1] != null) {
					henKinSubSum1SwapDebt[1] = henKinSubSum1SwapDebt[1].add(zanHenKinSwapDebt[1]);
					henKinSubSum2SwapDebt[1] = henKinSubSum2SwapDebt[1].add(zanHenKinSwapDebt[1]);
					henKinSumSwapDebt[1] = henKinSumSwapDebt[1].add(zanHenKinSwapDebt[1]);
				}
				if (zanHenKinSwapCredit[1] != null) {
					henKinSubSum1SwapCredit[1] = henKinSubSum1SwapCredit[1]
							.add(zanHenKinSwapCredit[1]);
					henKinSubSum2SwapCredit[1] = henKinSubSum2SwapCredit[1]
							.add(zanHenKinSwapCredit[1]);
					henKinSumSwapCredit[1] = henKinSumSwapCredit[1].add(zanHenKinSwapCredit[1]);
				}
				// 当期返済金額小計本金
				henKinSubSum1[1] = computeKin(henKinSubSum1Principal[1], henKinSubSum1SwapDebt[1],
						henKinSubSum1SwapCredit[1]);
				henKinSubSum2[1] = computeKin(henKinSubSum2Principal[1], henKinSubSum2SwapDebt[1],
						henKinSubSum2SwapCredit[1]);
				henKinSum[1] = computeKin(henKinSumPrincipal[1], henKinSumSwapDebt[1],
						henKinSumSwapCredit[1]);

				/** 利息返済 */
				// 利息返済金額
				if (interestKinPrincipal[1] == null && interestKinSwapDebt[1] == null
						&& interestKinSwapCredit[1] == null) {
					interestKin[1] = null;
				} else {
					interestKin[1] = computeKin(interestKinPrincipal[1], interestKinSwapDebt[1],
							interestKinSwapCredit[1]);
				}
				// Interest for period 1 in column 6 of the interest row.
				writeColmn(row2, 6, interestKin[1], jcPageTable);
				// 利息返済金額小計
				if (interestKinPrincipal[1] != null) {
					interestKinSubSum1Principal[1] = interestKinSubSum1Principal[1]
							.add(interestKinPrincipal[1]);
					interestKinSubSum2Principal[1] = interestKinSubSum2Principal[1]
							.add(interestKinPrincipal[1]);
					interestKinSumPrincipal[1] = interestKinSumPrincipal[1]
							.add(interestKinPrincipal[1]);
				}
				if (interestKinSwapDebt[1] != null) {
					interestKinSubSum1SwapDebt[1] = interestKinSubSum1SwapDebt[1]
							.add(interestKinSwapDebt[1]);
					interestKinSubSum2SwapDebt[1] = interestKinSubSum2SwapDebt[1]
							.add(interestKinSwapDebt[1]);
					interestKinSumSwapDebt[1] = interestKinSumSwapDebt[1]
							.add(interestKinSwapDebt[1]);
				}
				if (interestKinSwapCredit[1] != null) {
					interestKinSubSum1SwapCredit[1] = interestKinSubSum1SwapCredit[1]
							.add(interestKinSwapCredit[1]);
					interestKinSubSum2SwapCredit[1] = interestKinSubSum2SwapCredit[1]
							.add(interestKinSwapCredit[1]);
					interestKinSumSwapCredit[1] = interestKinSumSwapCredit[1]
							.add(interestKinSwapCredit[1]);
				}
				// 利息返済金額小計本金
				interestKinSubSum1[1] = computeKin(interestKinSubSum1Principal[1],
						interestKinSubSum1SwapDebt[1], interestKinSubSum1SwapCredit[1]);
				interestKinSubSum2[1] = computeKin(interestKinSubSum2Principal[1],
						interestKinSubSum2SwapDebt[1], interestKinSubSum2SwapCredit[1]);
				interestKinSum[1] = computeKin(interestKinSumPrincipal[1], interestKinSumSwapDebt[1],
						interestKinSumSwapCredit[1]);

				/** 3ヶ月目 */
				// 当期R金額
				if (zanKinPrincipal[2] == null && zanKinSwapDebt[2] == null
						&& zanKinSwapCredit[2] == null) {
					// Period 2 goes to column 7.
					zanKin[2] = null;
				} else {
					zanKin[2] = computeKin(zanKinPrincipal[2], zanKinSwapDebt[2],
							zanKinSwapCredit[2]);
				}
				if (zanKin[2] != null) {
					jcPageTable.getCellFrame(rowNumber, 7).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[2].toString(), currencyDigit));
					// 前回
				} else if (zanKin[1] != null) {
					// Carry-forward from period 1, possibly itself carried from earlier periods.
					zanKin[2] = zanKin[1];
					jcPageTable.getCellFrame(rowNumber, 7).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[2].toString(), currencyDigit));
					// null
				} else {
					jcPageTable.getCellFrame(rowNumber, 7).print(rightStyle, "");
				}
				// 当期Rの小計
				if (zanKinPrincipal[2] != null) {
					zanKinSubSum1Principal[2] = zanKinSubSum1Principal[2].add(zanKinPrincipal[2]);
					zanKinSubSum2Principal[2] = zanKinSubSum2Principal[2].add(zanKinPrincipal[2]);
					zanKinSumPrincipal[2] = zanKinSumPrincipal[2].add(zanKinPrincipal[2]);
				}
				// 当期Rのスワップ合計
				if (zanKinSwapDebt[2] != null) {
					zanKinSubSum1SwapDebt[2] = zanKinSubSum1SwapDebt[2].add(zanKinSwapDebt[2]);
					zanKinSubSum2SwapDebt[2] = zanKinSubSum2SwapDebt[2].add(zanKinSwapDebt[2]);
					zanKinSumSwapDebt[2] = zanKinSumSwapDebt[2].add(zanKinSwapDebt[2]);
				}
				if (zanKinSwapCredit[2] != null) {
					zanKinSubSum1SwapCredit[2] = zanKinSubSum1SwapCredit[2].add(zanKinSwapCredit[2]);
					zanKinSubSum2SwapCredit[2] = zanKinSubSum2SwapCredit[2].add(zanKinSwapCredit[2]);
					zanKinSumSwapCredit[2] = zanKinSumSwapCredit[2].add(zanKinSwapCredit[2]);
				}
				// 当期Rの小計本金
				zanKinSubSum1[2] = computeKin(zanKinSubSum1Principal[2], zanKinSubSum1SwapDebt[2],
						zanKinSubSum1SwapCredit[2]);
				zanKinSubSum2[2] = computeKin(zanKinSubSum2Principal[2], zanKinSubSum2SwapDebt[2],
						zanKinSubSum2SwapCredit[2]);
				zanKinSum[2] = computeKin(zanKinSumPrincipal[2], zanKinSumSwapDebt[2],
						zanKinSumSwapCredit[2]);

				/** 当期返済 */
				// 当期返済金額
				if (zanHenKinPrincipal[2] == null && zanHenKinSwapDebt[2] == null
						&& zanHenKinSwapCredit[2] == null) {
					zanHenKin[2] = null;
				} else {
					zanHenKin[2] = computeKin(zanHenKinPrincipal[2], zanHenKinSwapDebt[2],
							zanHenKinSwapCredit[2]);
				}
				// Repayment for period 2 in column 7.
				writeColmn(row1, 7, zanHenKin[2], jcPageTable);
				// 当期返済金額小計
				if (zanHenKinPrincipal[2] != null) {
					henKinSubSum1Principal[2] = henKinSubSum1Principal[2].add(zanHenKinPrincipal[2]);
					henKinSubSum2Principal[2] = henKinSubSum2Principal[2].add(zanHenKinPrincipal[2]);
					henKinSumPrincipal[2] = henKinSumPrincipal[2].add(zanHenKinPrincipal[2]);
				}
				if (zanHenKinSwapDebt[2] != null) {
					henKinSubSum1SwapDebt[2] = henKinSubSum1SwapDebt[2].add(zanHenKinSwapDebt[2]);
					henKinSubSum2SwapDebt[2] = henKinSubSum2SwapDebt[2].add(zanHenKinSwapDebt[2]);
					henKinSumSwapDebt[2] = henKinSumSwapDebt[2].add(zanHenKinSwapDebt[2]);
				}
				if (zanHenKinSwapCredit[2] != null) {
					henKinSubSum1SwapCredit[2] = henKinSubSum1SwapCredit[2]
							.add(zanHenKinSwapCredit[2]);
					henKinSubSum2SwapCredit[2] = henKinSubSum2SwapCredit[2]
							.add(zanHenKinSwapCredit[2]);
					henKinSumSwapCredit[2] = henKinSumSwapCredit[2].add(zanHenKinSwapCredit[2]);
				}
				// 当期返済金額小計本金
				henKinSubSum1[2] = computeKin(henKinSubSum1Principal[2], henKinSubSum1SwapDebt[2],
						henKinSubSum1SwapCredit[2]);
				henKinSubSum2[2] = computeKin(henKinSubSum2Principal[2], henKinSubSum2SwapDebt[2],
						henKinSubSum2SwapCredit[2]);
				henKinSum[2] = computeKin(henKinSumPrincipal[2], henKinSumSwapDebt[2],
						henKinSumSwapCredit[2]);
				/** 利息返済 */
				// 利息返済金額
				if (interestKinPrincipal[2] == null && interestKinSwapDebt[2] == null
						&& interestKinSwapCredit[2] == null) {
					interestKin[2] = null;
				} else {
					interestKin[2] = computeKin(interestKinPrincipal[2], interestKinSwapDebt[2],
							interestKinSwapCredit[2]);
				}
				// Interest for period 2 in column 7.
				writeColmn(row2, 7, interestKin[2], jcPageTable);
				// 利息返済金額小計
				if (interestKinPrincipal[2] != null) {
					interestKinSubSum1Principal[2] = interestKinSubSum1Principal[2]
							.add(interestKinPrincipal[2]);
					interestKinSubSum2Principal[2] = interestKinSubSum2Principal[2]
							.add(interestKinPrincipal[2]);
					interestKinSumPrincipal[2] = interestKinSumPrincipal[2]
							.add(interestKinPrincipal[2]);
				}
				if (interestKinSwapDebt[2] != null) {
					interestKinSubSum1SwapDebt[2] = interestKinSubSum1SwapDebt[2]
							.add(interestKinSwapDebt[2]);
					interestKinSubSum2SwapDebt[2] = interestKinSubSum2SwapDebt[2]
							.add(interestKinSwapDebt[2]);
					interestKinSumSwapDebt[2] = interestKinSumSwapDebt[2]
							.add(interestKinSwapDebt[2]);
				}
				if (interestKinSwapCredit[2] != null) {
					interestKinSubSum1SwapCredit[2] = interestKinSubSum1SwapCredit[2]
							.add(interestKinSwapCredit[2]);
					interestKinSubSum2SwapCredit[2] = interestKinSubSum2SwapCredit[2]
							.add(interestKinSwapCredit[2]);
					interestKinSumSwapCredit[2] = interestKinSumSwapCredit[2]
							.add(interestKinSwapCredit[2]);
				}
				// 利息返済金額小計本金
				interestKinSubSum1[2] = computeKin(interestKinSubSum1Principal[2],
						interestKinSubSum1SwapDebt[2], interestKinSubSum1SwapCredit[2]);
				interestKinSubSum2[2] = computeKin(interestKinSubSum2Principal[2],
						interestKinSubSum2SwapDebt[2], interestKinSubSum2SwapCredit[2]);
				interestKinSum[2] = computeKin(interestKinSumPrincipal[2], interestKinSumSwapDebt[2],
						interestKinSumSwapCredit[2]);

				/** 4ヶ月目 */
				// 当期R金額
				if (zanKinPrincipal[3] == null && zanKinSwapDebt[3] == null
						&& zanKinSwapCredit[3] == null) {
					// Period 3 goes to column 8.
					zanKin[3] = null;
				} else {
					zanKin[3] = computeKin(zanKinPrincipal[3], zanKinSwapDebt[3],
							zanKinSwapCredit[3]);
				}

				if (zanKin[3] != null) {
					jcPageTable.getCellFrame(rowNumber, 8).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[3].toString(), currencyDigit));
				} else if (zanKin[2] != null) {
					// Carry-forward from period 2.
					zanKin[3] = zanKin[2];
					jcPageTable.getCellFrame(rowNumber, 8).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[3].toString(), currencyDigit));
					// null
				} else {
					jcPageTable.getCellFrame(rowNumber, 8).print(rightStyle, "");
				}
				// 当期Rの小計
				if (zanKinPrincipal[3] != null) {
					zanKinSubSum1Principal[3] = zanKinSubSum1Principal[3].add(zanKinPrincipal[3]);
					zanKinSubSum2Principal[3] = zanKinSubSum2Principal[3].add(zanKinPrincipal[3]);
					zanKinSumPrincipal[3] = zanKinSumPrincipal[3].add(zanKinPrincipal[3]);
				}
				// 当期Rのスワップ合計
				if (zanKinSwapDebt[3] != null) {
					zanKinSubSum1SwapDebt[3] = zanKinSubSum1SwapDebt[3].add(zanKinSwapDebt[3]);
					zanKinSubSum2SwapDebt[3] = zanKinSubSum2SwapDebt[3].add(zanKinSwapDebt[3]);
					zanKinSumSwapDebt[3] = zanKinSumSwapDebt[3].add(zanKinSwapDebt[3]);
				}
				if (zanKinSwapCredit[3] != null) {
					zanKinSubSum1SwapCredit[3] = zanKinSubSum1SwapCredit[3].add(zanKinSwapCredit[3]);
					zanKinSubSum2SwapCredit[3] = zanKinSubSum2SwapCredit[3].add(zanKinSwapCredit[3]);
					zanKinSumSwapCredit[3] = zanKinSumSwapCredit[3].add(zanKinSwapCredit[3]);
				}
				// 当期Rの小計本金
				zanKinSubSum1[3] = computeKin(zanKinSubSum1Principal[3], zanKinSubSum1SwapDebt[3],
						zanKinSubSum1SwapCredit[3]);
				zanKinSubSum2[3] = computeKin(zanKinSubSum2Principal[3], zanKinSubSum2SwapDebt[3],
						zanKinSubSum2SwapCredit[3]);
				zanKinSum[3] = computeKin(zanKinSumPrincipal[3], zanKinSumSwapDebt[3],
						zanKinSumSwapCredit[3]);

				/** 当期返済 */
				// 当期返済金額
				if (zanHenKinPrincipal[3] == null && zanHenKinSwapDebt[3] == null
						&& zanHenKinSwapCredit[3] == null) {
					zanHenKin[3] = null;
				} else {
					zanHenKin[3] = computeKin(zanHenKinPrincipal[3], zanHenKinSwapDebt[3],
							zanHenKinSwapCredit[3]);
				}
				// Repayment for period 3 in column 8.
				writeColmn(row1, 8, zanHenKin[3], jcPageTable);
				// 当期返済金額小計
				if (zanHenKinPrincipal[3] != null) {
					henKinSubSum1Principal[3] = henKinSubSum1Principal[3].add(zanHenKinPrincipal[3]);
					henKinSubSum2Principal[3] = henKinSubSum2Principal[3].add(zanHenKinPrincipal[3]);
					henKinSumPrincipal[3] = henKinSumPrincipal[3].add(zanHenKinPrincipal[3]);
				}
				if (zanHenKinSwapDebt[3] != null) {
					henKinSubSum1SwapDebt[3] = henKinSubSum1SwapDebt[3].add(zanHenKinSwapDebt[3]);
					henKinSubSum2SwapDebt[3] = henKinSubSum2SwapDebt[3].add(zanHenKinSwapDebt[3]);
					henKinSumSwapDebt[3] = henKinSumSwapDebt[3].add(zanHenKinSwapDebt[3]);
				}
				if (zanHenKinSwapCredit[3] != null) {
					henKinSubSum1SwapCredit[3] = henKinSubSum1SwapCredit[3]
							.add(zanHenKinSwapCredit[3]);
					henKinSubSum2SwapCredit[3] = henKinSubSum2SwapCredit[3]
							.add(zanHenKinSwapCredit[3]);
					henKinSumSwapCredit[3] = henKinSumSwapCredit[3].add(zanHenKinSwapCredit[3]);
				}
				// 当期返済金額小計本金
				henKinSubSum1[3] = computeKin(henKinSubSum1Principal[3], henKinSubSum1SwapDebt[3],
						henKinSubSum1SwapCredit[3]);
				henKinSubSum2[3] = computeKin(henKinSubSum2Principal[3], henKinSubSum2SwapDebt[3],
						henKinSubSum2SwapCredit[3]);
				henKinSum[3] = computeKin(henKinSumPrincipal[3], henKinSumSwapDebt[3],
						henKinSumSwapCredit[3]);
				/** 利息返済 */
				// 利息返済金額
				if (interestKinPrincipal[3] == null && interestKinSwapDebt[3] == null
						&& interestKinSwapCredit[3] == null) {
					interestKin[3] = null;
				} else {
					interestKin[3] = computeKin(interestKinPrincipal[3], interestKinSwapDebt[3],
							interestKinSwapCredit[3]);
				}
				// Interest for period 3 in column 8.
				writeColmn(row2, 8, interestKin[3], jcPageTable);
				// 利息返済金額小計
				if (interestKinPrincipal[3] != null) {
					interestKinSubSum1Principal[3] = interestKinSubSum1Principal[3]
							.add(interestKinPrincipal[3]);
					interestKinSubSum2Principal[3] = interestKinSubSum2Principal[3]
							.add(interestKinPrincipal[3]);
					interestKinSumPrincipal[3] = interestKinSumPrincipal[3]
							.add(interestKinPrincipal[3]);
				}
				if (interestKinSwapDebt[3] != null) {
					interestKinSubSum1SwapDebt[3] = interestKinSubSum1SwapDebt[3]
							.add(interestKinSwapDebt[3]);
					interestKinSubSum2SwapDebt[3] = interestKinSubSum2SwapDebt[3]
							.add(interestKinSwapDebt[3]);
					interestKinSumSwapDebt[3] = interestKinSumSwapDebt[3]
							.add(interestKinSwapDebt[3]);
				}
				if (interestKinSwapCredit[3] != null) {
					interestKinSubSum1SwapCredit[3] = interestKinSubSum1SwapCredit[3]
							.add(interestKinSwapCredit[3]);
					interestKinSubSum2SwapCredit[3] = interestKinSubSum2SwapCredit[3]
							.add(interestKinSwapCredit[3]);
					interestKinSumSwapCredit[3] = interestKinSumSwapCredit[3]
							.add(interestKinSwapCredit[3]);
				}
				// 利息返済金額小計本金
				interestKinSubSum1[3] = computeKin(interestKinSubSum1Principal[3],
						interestKinSubSum1SwapDebt[3], interestKinSubSum1SwapCredit[3]);
				interestKinSubSum2[3] = computeKin(interestKinSubSum2Principal[3],
						interestKinSubSum2SwapDebt[3], interestKinSubSum2SwapCredit[3]);
				interestKinSum[3] = computeKin(interestKinSumPrincipal[3], interestKinSumSwapDebt[3],
						interestKinSumSwapCredit[3]);

				/** 5ヶ月目 */
				// 当期R金額
				if (zanKinPrincipal[4] == null && zanKinSwapDebt[4] == null
						&& zanKinSwapCredit[4] == null) {
					// Period 4 goes to column 9.
					zanKin[4] = null;
				} else {
					zanKin[4] = computeKin(zanKinPrincipal[4], zanKinSwapDebt[4],
							zanKinSwapCredit[4]);
				}
				if (zanKin[4] != null) {
					jcPageTable.getCellFrame(rowNumber, 9).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[4].toString(), currencyDigit));
				} else if (zanKin[3] != null) {
					// Carry-forward from period 3.
					zanKin[4] = zanKin[3];
					jcPageTable.getCellFrame(rowNumber, 9).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[4].toString(), currencyDigit));
					// null
				} else {
					jcPageTable.getCellFrame(rowNumber, 9).print(rightStyle, "");
				}
				// 当期Rの小計
				if (zanKinPrincipal[4] != null) {
					zanKinSubSum1Principal[4] = zanKinSubSum1Principal[4].add(zanKinPrincipal[4]);
					zanKinSubSum2Principal[4] = zanKinSubSum2Principal[4].add(zanKinPrincipal[4]);
					zanKinSumPrincipal[4] = zanKinSumPrincipal[4].add(zanKinPrincipal[4]);
				}
				// 当期Rのスワップ合計
				if (zanKinSwapDebt[4] != null) {
					zanKinSubSum1SwapDebt[4] = zanKinSubSum1SwapDebt[4].add(zanKinSwapDebt[4]);
					zanKinSubSum2SwapDebt[4] = zanKinSubSum2SwapDebt[4].add(zanKinSwapDebt[4]);
					zanKinSumSwapDebt[4] = zanKinSumSwapDebt[4].add(zanKinSwapDebt[4]);
				}
				if (zanKinSwapCredit[4] != null) {
					zanKinSubSum1SwapCredit[4] = zanKinSubSum1SwapCredit[4].add(zanKinSwapCredit[4]);
					zanKinSubSum2SwapCredit[4] = zanKinSubSum2SwapCredit[4].add(zanKinSwapCredit[4]);
					zanKinSumSwapCredit[4] = zanKinSumSwapCredit[4].add(zanKinSwapCredit[4]);
				}
				// 当期Rの小計本金
				zanKinSubSum1[4] = computeKin(zanKinSubSum1Principal[4], zanKinSubSum1SwapDebt[4],
						zanKinSubSum1SwapCredit[4]);
				zanKinSubSum2[4] = computeKin(zanKinSubSum2Principal[4], zanKinSubSum2SwapDebt[4],
						zanKinSubSum2SwapCredit[4]);
				zanKinSum[4] = computeKin(zanKinSumPrincipal[4], zanKinSumSwapDebt[4],
						zanKinSumSwapCredit[4]);

				/** 当期返済 */
				// 当期返済金額
				if (zanHenKinPrincipal[4] == null && zanHenKinSwapDebt[4] == null
						&& zanHenKinSwapCredit[4] == null) {
					zanHenKin[4] = null;
				} else {
					zanHenKin[4] = computeKin(zanHenKinPrincipal[4], zanHenKinSwapDebt[4],
							zanHenKinSwapCredit[4]);
				}
				// Repayment for period 4 in column 9.
				writeColmn(row1, 9, zanHenKin[4], jcPageTable);
				// 当期返済金額小計
				if (zanHenKinPrincipal[4] != null) {
					henKinSubSum1Principal[4] = henKinSubSum1Principal[4].add(zanHenKinPrincipal[4]);
					henKinSubSum2Principal[4] = henKinSubSum2Principal[4].add(zanHenKinPrincipal[4]);
					henKinSumPrincipal[4] = henKinSumPrincipal[4].add(zanHenKinPrincipal[4]);
				}
				if (zanHenKinSwapDebt[4] != null) {
					henKinSubSum1SwapDebt[4] = henKinSubSum1SwapDebt[4].add(zanHenKinSwapDebt[4]);
					henKinSubSum2SwapDebt[4] = henKinSubSum2SwapDebt[4].add(zanHenKinSwapDebt[4]);
					henKinSumSwapDebt[4] = henKinSumSwapDebt[4].add(zanHenKinSwapDebt[4]);
				}
				if (zanHenKinSwapCredit[4] != null) {
					henKinSubSum1SwapCredit[4] = henKinSubSum1SwapCredit[4]
							.add(zanHenKinSwapCredit[4]);
					henKinSubSum2SwapCredit[4] = henKinSubSum2SwapCredit[4]
							.add(zanHenKinSwapCredit[4]);
					henKinSumSwapCredit[4] = henKinSumSwapCredit[4].add(zanHenKinSwapCredit[4]);
				}
				// 当期返済金額小計本金
				henKinSubSum1[4] = computeKin(henKinSubSum1Principal[4], henKinSubSum1SwapDebt[4],
						henKinSubSum1SwapCredit[4]);
				henKinSubSum2[4] = computeKin(henKinSubSum2Principal[4], henKinSubSum2SwapDebt[4],
						henKinSubSum2SwapCredit[4]);
				henKinSum[4] = computeKin(henKinSumPrincipal[4], henKinSumSwapDebt[4],
						henKinSumSwapCredit[4]);
				/** 利息返済 */
				// 利息返済金額
				if (interestKinPrincipal[4] == null && interestKinSwapDebt[4] == null
						&& interestKinSwapCredit[4] == null) {
					interestKin[4] = null;
				} else {
					interestKin[4] = computeKin(interestKinPrincipal[4], interestKinSwapDebt[4],
							interestKinSwapCredit[4]);
				}
				// Interest for period 4 in column 9.
				writeColmn(row2, 9, interestKin[4], jcPageTable);
				// 利息返済金額小計
				if (interestKinPrincipal[4] != null) {
					interestKinSubSum1Principal[4] = interestKinSubSum1Principal[4]
							.add(interestKinPrincipal[4]);
					interestKinSubSum2Principal[4] = interestKinSubSum2Principal[4]
							.add(interestKinPrincipal[4]);
					interestKinSumPrincipal[4] = interestKinSumPrincipal[4]
							.add(interestKinPrincipal[4]);
				}
				if (interestKinSwapDebt[4] != null) {
					interestKinSubSum1SwapDebt[4] = interestKinSubSum1SwapDebt[4]
							.add(interestKinSwapDebt[4]);
					interestKinSubSum2SwapDebt[4] = interestKinSubSum2SwapDebt[4]
							.add(interestKinSwapDebt[4]);
					interestKinSumSwapDebt[4] = interestKinSumSwapDebt[4]
							.add(interestKinSwapDebt[4]);
				}
				if (interestKinSwapCredit[4] != null) {
					interestKinSubSum1SwapCredit[4] = interestKinSubSum1SwapCredit[4]
							.add(interestKinSwapCredit[4]);
					interestKinSubSum2SwapCredit[4] = interestKinSubSum2SwapCredit[4]
							.add(interestKinSwapCredit[4]);
					interestKinSumSwapCredit[4] = interestKinSumSwapCredit[4]
							.add(interestKinSwapCredit[4]);
				}
				// 利息返済金額小計本金
				interestKinSubSum1[4] = computeKin(interestKinSubSum1Principal[4],
						interestKinSubSum1SwapDebt[4], interestKinSubSum1SwapCredit[4]);
				interestKinSubSum2[4] = computeKin(interestKinSubSum2Principal[4],
						interestKinSubSum2SwapDebt[4], interestKinSubSum2SwapCredit[4]);
				interestKinSum[4] = computeKin(interestKinSumPrincipal[4], interestKinSumSwapDebt[4],
						interestKinSumSwapCredit[4]);

				/** 6ヶ月目 */
				// 当期R金額
				if (zanKinPrincipal[5] == null && zanKinSwapDebt[5] == null
						&& zanKinSwapCredit[5] == null) {
					// Period 5 goes to column 10; in type "2" this is the sixth month, the last
					// single-month column.
					zanKin[5] = null;
				} else {
					zanKin[5] = computeKin(zanKinPrincipal[5], zanKinSwapDebt[5],
							zanKinSwapCredit[5]);
				}
				if (zanKin[5] != null) {
					jcPageTable.getCellFrame(rowNumber, 10).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[5].toString(), currencyDigit));
				} else if (zanKin[4] != null) {
					// Carry-forward from period 4.
					zanKin[5] = zanKin[4];
					jcPageTable.getCellFrame(rowNumber, 10).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[5].toString(), currencyDigit));
					// null
				} else {
					jcPageTable.getCellFrame(rowNumber, 10).print(rightStyle, "");
				}
				// 当期Rの小計
				if (zanKinPrincipal[5] != null) {
					zanKinSubSum1Principal[5] = zanKinSubSum1Principal[5].add(zanKinPrincipal[5]);
					zanKinSubSum2Principal[5] = zanKinSubSum2Principal[5].add(zanKinPrincipal[5]);
					zanKinSumPrincipal[5] = zanKinSumPrincipal[5].add(zanKinPrincipal[5]);
				}
				// 当期Rのスワップ合計
				if (zanKinSwapDebt[5] != null) {
					zanKinSubSum1SwapDebt[5] = zanKinSubSum1SwapDebt[5].add(zanKinSwapDebt[5]);
					zanKinSubSum2SwapDebt[5] = zanKinSubSum2SwapDebt[5].add(zanKinSwapDebt[5]);
					zanKinSumSwapDebt[5] = zanKinSumSwapDebt[5].add(zanKinSwapDebt[5]);
				}
				if (zanKinSwapCredit[5] != null) {
					zanKinSubSum1SwapCredit[5] = zanKinSubSum1SwapCredit[5].add(zanKinSwapCredit[5]);
					zanKinSubSum2SwapCredit[5] = zanKinSubSum2SwapCredit[5].add(zanKinSwapCredit[5]);
					zanKinSumSwapCredit[5] = zanKinSumSwapCredit[5].add(zanKinSwapCredit[5]);
				}
				// 当期Rの小計本金
				zanKinSubSum1[5] = computeKin(zanKinSubSum1Principal[5], zanKinSubSum1SwapDebt[5],
						zanKinSubSum1SwapCredit[5]);
				zanKinSubSum2[5] = computeKin(zanKinSubSum2Principal[5], zanKinSubSum2SwapDebt[5],
						zanKinSubSum2SwapCredit[5]);
				zanKinSum[5] = computeKin(zanKinSumPrincipal[5], zanKinSumSwapDebt[5],
						zanKinSumSwapCredit[5]);

				/** 当期返済 */
				// 当期返済金額
				if (zanHenKinPrincipal[5] == null && zanHenKinSwapDebt[5] == null
						&& zanHenKinSwapCredit[5] == null) {
					zanHenKin[5] = null;
				} else {
					zanHenKin[5] = computeKin(zanHenKinPrincipal[5], zanHenKinSwapDebt[5],
							zanHenKinSwapCredit[5]);
				}
				// Repayment for period 5 in column 10.
				writeColmn(row1, 10, zanHenKin[5], jcPageTable);
				// 当期返済金額小計
				if (zanHenKinPrincipal[5] != null) {
					henKinSubSum1Principal[5] = henKinSubSum1Principal[5].add(zanHenKinPrincipal[5]);
					henKinSubSum2Principal[5] = henKinSubSum2Principal[5].add(zanHenKinPrincipal[5]);
					henKinSumPrincipal[5] = henKinSumPrincipal[5].add(zanHenKinPrincipal[5]);
				}
				if (zanHenKinSwapDebt[5] != null) {
					henKinSubSum1SwapDebt[5] = henKinSubSum1SwapDebt[5].add(zanHenKinSwapDebt[5]);
					henKinSubSum2SwapDebt[5] = henKinSubSum2SwapDebt[5].add(zanHenKinSwapDebt[5]);
					henKinSumSwapDebt[5] = henKinSumSwapDebt[5].add(zanHenKinSwapDebt[5]);
				}
				if (zanHenKinSwapCredit[5] != null) {
					henKinSubSum1SwapCredit[5] = henKinSubSum1SwapCredit[5]
							.add(zanHenKinSwapCredit[5]);
					henKinSubSum2SwapCredit[5] = henKinSubSum2SwapCredit[5]
							.add(zanHenKinSwapCredit[5]);
					henKinSumSwapCredit[5] = henKinSumSwapCredit[5].add(zanHenKinSwapCredit[5]);
				}
				// 当期返済金額小計本金
				henKinSubSum1[5] = computeKin(henKinSubSum1Principal[5], henKinSubSum1SwapDebt[5],
						henKinSubSum1SwapCredit[5]);
				henKinSubSum2[5] = computeKin(henKinSubSum2Principal[5], henKinSubSum2SwapDebt[5],
						henKinSubSum2SwapCredit[5]);
				henKinSum[5] = computeKin(henKinSumPrincipal[5], henKinSumSwapDebt[5],
						henKinSumSwapCredit[5]);
				/** 利息返済 */
				// 利息返済金額
				if (interestKinPrincipal[5] == null && interestKinSwapDebt[5] == null
						&& interestKinSwapCredit[5] == null) {
					interestKin[5] = null;
				} else {
					interestKin[5] = computeKin(interestKinPrincipal[5], interestKinSwapDebt[5],
							interestKinSwapCredit[5]);
				}
				// Interest for period 5 in column 10.
				writeColmn(row2, 10, interestKin[5], jcPageTable);
				// 利息返済金額小計
				if (interestKinPrincipal[5] != null) {
					interestKinSubSum1Principal[5] = interestKinSubSum1Principal[5]
							.add(interestKinPrincipal[5]);
					interestKinSubSum2Principal[5] = interestKinSubSum2Principal[5]
							.add(interestKinPrincipal[5]);
					interestKinSumPrincipal[5] = interestKinSumPrincipal[5]
							.add(interestKinPrincipal[5]);
				}
				if (interestKinSwapDebt[5] != null) {
					interestKinSubSum1SwapDebt[5] = interestKinSubSum1SwapDebt[5]
							.add(interestKinSwapDebt[5]);
					interestKinSubSum2SwapDebt[5] = interestKinSubSum2SwapDebt[5]
							.add(interestKinSwapDebt[5]);
					interestKinSumSwapDebt[5] = interestKinSumSwapDebt[5]
							.add(interestKinSwapDebt[5]);
				}
				if (interestKinSwapCredit[5] != null) {
					interestKinSubSum1SwapCredit[5] = interestKinSubSum1SwapCredit[5]
							.add(interestKinSwapCredit[5]);
					interestKinSubSum2SwapCredit[5] = interestKinSubSum2SwapCredit[5]
							.add(interestKinSwapCredit[5]);
					interestKinSumSwapCredit[5] = interestKinSumSwapCredit[5]
							.add(interestKinSwapCredit[5]);
				}
				// 利息返済金額小計本金
				interestKinSubSum1[5] = computeKin(interestKinSubSum1Principal[5],
						interestKinSubSum1SwapDebt[5], interestKinSubSum1SwapCredit[5]);
				interestKinSubSum2[5] = computeKin(interestKinSubSum2Principal[5],
						interestKinSubSum2SwapDebt[5], interestKinSubSum2SwapCredit[5]);
				interestKinSum[5] = computeKin(interestKinSumPrincipal[5], interestKinSumSwapDebt[5],
						interestKinSumSwapCredit[5]);

				/** 7ヶ月目 */
				// 当期R金額は種別"1"のときのみ出力
				if (type.equals("1")) {
					// A period 6 balance exists only in type "1", where it is the seventh year; in
					// type "2" column 11 holds the half-year totals, which have no balance.
					if (zanKinPrincipal[6] == null && zanKinSwapDebt[6] == null
							&& zanKinSwapCredit[6] == null) {
						zanKin[6] = null;
					} else {
						zanKin[6] = computeKin(zanKinPrincipal[6], zanKinSwapDebt[6],
								zanKinSwapCredit[6]);
					}
					if (zanKin[6] != null) {
						jcPageTable.getCellFrame(rowNumber, 11).print(rightStyle,
								NumberFormatUtil.formatNumber(zanKin[6].toString(), currencyDigit));
						// 前回
					} else if (zanKin[5] != null) {
						// Carry-forward from period 5.
						zanKin[6] = zanKin[5];
						jcPageTable.getCellFrame(rowNumber, 11).print(rightStyle,
								NumberFormatUtil.formatNumber(zanKin[6].toString(), currencyDigit));
						// null
					} else {
						jcPageTable.getCellFrame(rowNumber, 11).print(rightStyle, "");
					}
					// 当期Rの小計
					if (zanKinPrincipal[6] != null) {
						zanKinSubSum1Principal[6] = zanKinSubSum1Principal[6].add(zanKinPrincipal[6]);
						zanKinSubSum2Principal[6] = zanKinSubSum2Principal[6].add(zanKinPrincipal[6]);
						zanKinSumPrincipal[6] = zanKinSumPrincipal[6].add(zanKinPrincipal[6]);
					}
					// 当期Rのスワップ合計
					if (zanKinSwapDebt[6] != null) {
						zanKinSubSum1SwapDebt[6] = zanKinSubSum1SwapDebt[6].add(zanKinSwapDebt[6]);
						zanKinSubSum2SwapDebt[6] = zanKinSubSum2SwapDebt[6].add(zanKinSwapDebt[6]);
						zanKinSumSwapDebt[6] = zanKinSumSwapDebt[6].add(zanKinSwapDebt[6]);
					}
					if (zanKinSwapCredit[6] != null) {
						zanKinSubSum1SwapCredit[6] = zanKinSubSum1SwapCredit[6].add(zanKinSwapCredit[6]);
						zanKinSubSum2SwapCredit[6] = zanKinSubSum2SwapCredit[6].add(zanKinSwapCredit[6]);
						zanKinSumSwapCredit[6] = zanKinSumSwapCredit[6].add(zanKinSwapCredit[6]);
					}
					// 当期Rの小計本金
					zanKinSubSum1[6] = computeKin(zanKinSubSum1Principal[6], zanKinSubSum1SwapDebt[6],
							zanKinSubSum1SwapCredit[6]);
					zanKinSubSum2[6] = computeKin(zanKinSubSum2Principal[6], zanKinSubSum2SwapDebt[6],
							zanKinSubSum2SwapCredit[6]);
					zanKinSum[6] = computeKin(zanKinSumPrincipal[6], zanKinSumSwapDebt[6],
							zanKinSumSwapCredit[6]);
				} else {
					// Type "2" leaves the balance cell of the half-year column empty.
					jcPageTable.getCellFrame(rowNumber, 11).print(rightStyle, "");
				}
				/** 当期返済 */
				// 当期返済金額
				if (zanHenKinPrincipal[6] == null && zanHenKinSwapDebt[6] == null
						&& zanHenKinSwapCredit[6] == null) {
					// Repayment for slot 6 in both layouts: the seventh year in type "1", or the
					// six-month total that writeRowMonthFirst gathers in type "2".
					zanHenKin[6] = null;
				} else {
					zanHenKin[6] = computeKin(zanHenKinPrincipal[6], zanHenKinSwapDebt[6],
							zanHenKinSwapCredit[6]);
				}
				// Slot 6 repayment in column 11.
				writeColmn(row1, 11, zanHenKin[6], jcPageTable);
				// 当期返済金額小計
				if (zanHenKinPrincipal[6] != null) {
					henKinSubSum1Principal[6] = henKinSubSum1Principal[6].add(zanHenKinPrincipal[6]);
					henKinSubSum2Principal[6] = henKinSubSum2Principal[6].add(zanHenKinPrincipal[6]);
					henKinSumPrincipal[6] = henKinSumPrincipal[6].add(zanHenKinPrincipal[6]);
				}
				if (zanHenKinSwapDebt[6] != null) {
					henKinSubSum1SwapDebt[6] = henKinSubSum1SwapDebt[6].add(zanHenKinSwapDebt[6]);
					henKinSubSum2SwapDebt[6] = henKinSubSum2SwapDebt[6].add(zanHenKinSwapDebt[6]);
					henKinSumSwapDebt[6] = henKinSumSwapDebt[6].add(zanHenKinSwapDebt[6]);
				}
				if (zanHenKinSwapCredit[6] != null) {
					henKinSubSum1SwapCredit[6] = henKinSubSum1SwapCredit[6]
							.add(zanHenKinSwapCredit[6]);
					henKinSubSum2SwapCredit[6] = henKinSubSum2SwapCredit[6]
							.add(zanHenKinSwapCredit[6]);
					henKinSumSwapCredit[6] = henKinSumSwapCredit[6].add(zanHenKinSwapCredit[6]);
				}
				// 当期返済金額小計本金
				henKinSubSum1[6] = computeKin(henKinSubSum1Principal[6], henKinSubSum1SwapDebt[6],
						henKinSubSum1SwapCredit[6]);
				henKinSubSum2[6] = computeKin(henKinSubSum2Principal[6], henKinSubSum2SwapDebt[6],
						henKinSubSum2SwapCredit[6]);
				henKinSum[6] = computeKin(henKinSumPrincipal[6], henKinSumSwapDebt[6],
						henKinSumSwapCredit[6]);
				/** 利息返済 */
				// 利息返済金額
				if (interestKinPrincipal[6] == null && interestKinSwapDebt[6] == null
						&& interestKinSwapCredit[6] == null) {
					interestKin[6] = null;
				} else {
					interestKin[6] = computeKin(interestKinPrincipal[6], interestKinSwapDebt[6],
							interestKinSwapCredit[6]);
				}
				// Slot 6 interest in column 11.
				writeColmn(row2, 11, interestKin[6], jcPageTable);
				// 利息返済金額小計
				if (interestKinPrincipal[6] != null) {
					interestKinSubSum1Principal[6] = interestKinSubSum1Principal[6]
							.add(interestKinPrincipal[6]);
					interestKinSubSum2Principal[6] = interestKinSubSum2Principal[6]
							.add(interestKinPrincipal[6]);
					interestKinSumPrincipal[6] = interestKinSumPrincipal[6]
							.add(interestKinPrincipal[6]);
				}
				if (interestKinSwapDebt[6] != null) {
					interestKinSubSum1SwapDebt[6] = interestKinSubSum1SwapDebt[6]
							.add(interestKinSwapDebt[6]);
					interestKinSubSum2SwapDebt[6] = interestKinSubSum2SwapDebt[6]
							.add(interestKinSwapDebt[6]);
					interestKinSumSwapDebt[6] = interestKinSumSwapDebt[6]
							.add(interestKinSwapDebt[6]);
				}
				if (interestKinSwapCredit[6] != null) {
					interestKinSubSum1SwapCredit[6] = interestKinSubSum1SwapCredit[6]
							.add(interestKinSwapCredit[6]);
					interestKinSubSum2SwapCredit[6] = interestKinSubSum2SwapCredit[6]
							.add(interestKinSwapCredit[6]);
					interestKinSumSwapCredit[6] = interestKinSumSwapCredit[6]
							.add(interestKinSwapCredit[6]);
				}
				// 利息返済金額小計本金
				interestKinSubSum1[6] = computeKin(interestKinSubSum1Principal[6],
						interestKinSubSum1SwapDebt[6], interestKinSubSum1SwapCredit[6]);
				interestKinSubSum2[6] = computeKin(interestKinSubSum2Principal[6],
						interestKinSubSum2SwapDebt[6], interestKinSubSum2SwapCredit[6]);
				interestKinSum[6] = computeKin(interestKinSumPrincipal[6], interestKinSumSwapDebt[6],
						interestKinSumSwapCredit[6]);

			} else if (type.equals("3")) {
				/** 1ヶ月目 */
				// 当期R金額
				if (zanKinPrincipal[0] == null && zanKinSwapDebt[0] == null
						&& zanKinSwapCredit[0] == null) {
					// Type "3" shows months seven to twelve of the fiscal year in columns 4 to 9,
					// then the second-half total in column 10 and the annual total in column 11;
					// it has no opening-balance column.
					zanKin[0] = null;
				} else {
					zanKin[0] = computeKin(zanKinPrincipal[0], zanKinSwapDebt[0],
							zanKinSwapCredit[0]);
				}
				// Period 0 uses column 4 and has nothing to carry forward from, so an empty period
				// prints an empty cell.
				writeColmn(rowNumber, 4, zanKin[0], jcPageTable);
				// 当期Rの小計
				if (zanKinPrincipal[0] != null) {
					// Balance parts go into the three total levels exactly as in the other layout.
					zanKinSubSum1Principal[0] = zanKinSubSum1Principal[0].add(zanKinPrincipal[0]);
					zanKinSubSum2Principal[0] = zanKinSubSum2Principal[0].add(zanKinPrincipal[0]);
					zanKinSumPrincipal[0] = zanKinSumPrincipal[0].add(zanKinPrincipal[0]);
				}
				// 当期Rのスワップ合計
				if (zanKinSwapDebt[0] != null) {
					zanKinSubSum1SwapDebt[0] = zanKinSubSum1SwapDebt[0].add(zanKinSwapDebt[0]);
					zanKinSubSum2SwapDebt[0] = zanKinSubSum2SwapDebt[0].add(zanKinSwapDebt[0]);
					zanKinSumSwapDebt[0] = zanKinSumSwapDebt[0].add(zanKinSwapDebt[0]);
				}
				if (zanKinSwapCredit[0] != null) {
					zanKinSubSum1SwapCredit[0] = zanKinSubSum1SwapCredit[0].add(zanKinSwapCredit[0]);
					zanKinSubSum2SwapCredit[0] = zanKinSubSum2SwapCredit[0].add(zanKinSwapCredit[0]);
					zanKinSumSwapCredit[0] = zanKinSumSwapCredit[0].add(zanKinSwapCredit[0]);
				}
				// 当期Rの小計本金
				zanKinSubSum1[0] = computeKin(zanKinSubSum1Principal[0], zanKinSubSum1SwapDebt[0],
						zanKinSubSum1SwapCredit[0]);
				zanKinSubSum2[0] = computeKin(zanKinSubSum2Principal[0], zanKinSubSum2SwapDebt[0],
						zanKinSubSum2SwapCredit[0]);
				zanKinSum[0] = computeKin(zanKinSumPrincipal[0], zanKinSumSwapDebt[0],
						zanKinSumSwapCredit[0]);
				/** 当期返済 */
				// 当期返済金額
				if (zanHenKinPrincipal[0] == null && zanHenKinSwapDebt[0] == null
						&& zanHenKinSwapCredit[0] == null) {
					zanHenKin[0] = null;
				} else {
					zanHenKin[0] = computeKin(zanHenKinPrincipal[0], zanHenKinSwapDebt[0],
							zanHenKinSwapCredit[0]);
				}
				// Repayment for the seventh month in column 4.
				writeColmn(row1, 4, zanHenKin[0], jcPageTable);
				// 当期返済金額小計
				if (zanHenKinPrincipal[0] != null) {
					henKinSubSum1Principal[0] = henKinSubSum1Principal[0].add(zanHenKinPrincipal[0]);
					henKinSubSum2Principal[0] = henKinSubSum2Principal[0].add(zanHenKinPrincipal[0]);
					henKinSumPrincipal[0] = henKinSumPrincipal[0].add(zanHenKinPrincipal[0]);
				}
				if (zanHenKinSwapDebt[0] != null) {
					henKinSubSum1SwapDebt[0] = henKinSubSum1SwapDebt[0].add(zanHenKinSwapDebt[0]);
					henKinSubSum2SwapDebt[0] = henKinSubSum2SwapDebt[0].add(zanHenKinSwapDebt[0]);
					henKinSumSwapDebt[0] = henKinSumSwapDebt[0].add(zanHenKinSwapDebt[0]);
				}
				if (zanHenKinSwapCredit[0] != null) {
					henKinSubSum1SwapCredit[0] = henKinSubSum1SwapCredit[0]
							.add(zanHenKinSwapCredit[0]);
					henKinSubSum2SwapCredit[0] = henKinSubSum2SwapCredit[0]
							.add(zanHenKinSwapCredit[0]);
					henKinSumSwapCredit[0] = henKinSumSwapCredit[0].add(zanHenKinSwapCredit[0]);
				}
				// 当期返済金額小計本金
				henKinSubSum1[0] = computeKin(henKinSubSum1Principal[0], henKinSubSum1SwapDebt[0],
						henKinSubSum1SwapCredit[0]);
				henKinSubSum2[0] = computeKin(henKinSubSum2Principal[0], henKinSubSum2SwapDebt[0],
						henKinSubSum2SwapCredit[0]);
				henKinSum[0] = computeKin(henKinSumPrincipal[0], henKinSumSwapDebt[0],
						henKinSumSwapCredit[0]);
				/** 利息返済 */
				// 利息返済金額
				if (interestKinPrincipal[0] == null && interestKinSwapDebt[0] == null
						&& interestKinSwapCredit[0] == null) {
					interestKin[0] = null;
				} else {
					interestKin[0] = computeKin(interestKinPrincipal[0], interestKinSwapDebt[0],
							interestKinSwapCredit[0]);
				}
				// Interest for the seventh month in column 4.
				writeColmn(row2, 4, interestKin[0], jcPageTable);
				// 利息返済金額小計
				if (interestKinPrincipal[0] != null) {
					interestKinSubSum1Principal[0] = interestKinSubSum1Principal[0]
							.add(interestKinPrincipal[0]);
					interestKinSubSum2Principal[0] = interestKinSubSum2Principal[0]
							.add(interestKinPrincipal[0]);
					interestKinSumPrincipal[0] = interestKinSumPrincipal[0]
							.add(interestKinPrincipal[0]);
				}
				if (interestKinSwapDebt[0] != null) {
					interestKinSubSum1SwapDebt[0] = interestKinSubSum1SwapDebt[0]
							.add(interestKinSwapDebt[0]);
					interestKinSubSum2SwapDebt[0] = interestKinSubSum2SwapDebt[0]
							.add(interestKinSwapDebt[0]);
					interestKinSumSwapDebt[0] = interestKinSumSwapDebt[0]
							.add(interestKinSwapDebt[0]);
				}
				if (interestKinSwapCredit[0] != null) {
					interestKinSubSum1SwapCredit[0] = interestKinSubSum1SwapCredit[0]
							.add(interestKinSwapCredit[0]);
					interestKinSubSum2SwapCredit[0] = interestKinSubSum2SwapCredit[0]
							.add(interestKinSwapCredit[0]);
					interestKinSumSwapCredit[0] = interestKinSumSwapCredit[0]
							.add(interestKinSwapCredit[0]);
				}
				// 利息返済金額小計本金
				interestKinSubSum1[0] = computeKin(interestKinSubSum1Principal[0],
						interestKinSubSum1SwapDebt[0], interestKinSubSum1SwapCredit[0]);
				interestKinSubSum2[0] = computeKin(interestKinSubSum2Principal[0],
						interestKinSubSum2SwapDebt[0], interestKinSubSum2SwapCredit[0]);
				interestKinSum[0] = computeKin(interestKinSumPrincipal[0], interestKinSumSwapDebt[0],
						interestKinSumSwapCredit[0]);

				/** 2ヶ月目 */
				// 当期R金額
				if (zanKinPrincipal[1] == null && zanKinSwapDebt[1] == null
						&& zanKinSwapCredit[1] == null) {
					// Period 1, the eighth month, in column 5.
					zanKin[1] = null;
				} else {
					zanKin[1] = computeKin(zanKinPrincipal[1], zanKinSwapDebt[1],
							zanKinSwapCredit[1]);
				}
				if (zanKin[1] != null) {
					jcPageTable.getCellFrame(rowNumber, 5).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[1].toString(), currencyDigit));
					// 前回
				} else if (zanKin[0] != null) {
					// Carry-forward from period 0.
					zanKin[1] = zanKin[0];
					jcPageTable.getCellFrame(rowNumber, 5).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[1].toString(), currencyDigit));
					// null
				} else {
					jcPageTable.getCellFrame(rowNumber, 5).print(rightStyle, "");
				}
				// 当期Rの小計
				if (zanKinPrincipal[1] != null) {
					zanKinSubSum1Principal[1] = zanKinSubSum1Principal[1].add(zanKinPrincipal[1]);
					zanKinSubSum2Principal[1] = zanKinSubSum2Principal[1].add(zanKinPrincipal[1]);
					zanKinSumPrincipal[1] = zanKinSumPrincipal[1].add(zanKinPrincipal[1]);
				}
				// 当期Rのスワップ合計
				if (zanKinSwapDebt[1] != null) {
					zanKinSubSum1SwapDebt[1] = zanKinSubSum1SwapDebt[1].add(zanKinSwapDebt[1]);
					zanKinSubSum2SwapDebt[1] = zanKinSubSum2SwapDebt[1].add(zanKinSwapDebt[1]);
					zanKinSumSwapDebt[1] = zanKinSumSwapDebt[1].add(zanKinSwapDebt[1]);
				}
				if (zanKinSwapCredit[1] != null) {
					zanKinSubSum1SwapCredit[1] = zanKinSubSum1SwapCredit[1].add(zanKinSwapCredit[1]);
					zanKinSubSum2SwapCredit[1] = zanKinSubSum2SwapCredit[1].add(zanKinSwapCredit[1]);
					zanKinSumSwapCredit[1] = zanKinSumSwapCredit[1].add(zanKinSwapCredit[1]);
				}
				// 当期Rの小計本金
				zanKinSubSum1[1] = computeKin(zanKinSubSum1Principal[1], zanKinSubSum1SwapDebt[1],
						zanKinSubSum1SwapCredit[1]);
				zanKinSubSum2[1] = computeKin(zanKinSubSum2Principal[1], zanKinSubSum2SwapDebt[1],
						zanKinSubSum2SwapCredit[1]);
				zanKinSum[1] = computeKin(zanKinSumPrincipal[1], zanKinSumSwapDebt[1],
						zanKinSumSwapCredit[1]);

				/** 当期返済 */
				// 当期返済金額
				if (zanHenKinPrincipal[1] == null && zanHenKinSwapDebt[1] == null
						&& zanHenKinSwapCredit[1] == null) {
					zanHenKin[1] = null;
				} else {
					zanHenKin[1] = computeKin(zanHenKinPrincipal[1], zanHenKinSwapDebt[1],
							zanHenKinSwapCredit[1]);
				}
				// Repayment for the eighth month in column 5.
				writeColmn(row1, 5, zanHenKin[1], jcPageTable);
				// 当期返済金額小計
				if (zanHenKinPrincipal[1] != null) {
					henKinSubSum1Principal[1] = henKinSubSum1Principal[1].add(zanHenKinPrincipal[1]);
					henKinSubSum2Principal[1] = henKinSubSum2Principal[1].add(zanHenKinPrincipal[1]);
					henKinSumPrincipal[1] = henKinSumPrincipal[1].add(zanHenKinPrincipal[1]);
				}
				if (zanHenKinSwapDebt[1] != null) {
					henKinSubSum1SwapDebt[1] = henKinSubSum1SwapDebt[1].add(zanHenKinSwapDebt[1]);
					henKinSubSum2SwapDebt[1] = henKinSubSum2SwapDebt[1].add(zanHenKinSwapDebt[1]);
					henKinSumSwapDebt[1] = henKinSumSwapDebt[1].add(zanHenKinSwapDebt[1]);
				}
				if (zanHenKinSwapCredit[1] != null) {
					henKinSubSum1SwapCredit[1] = henKinSubSum1SwapCredit[1]
							.add(zanHenKinSwapCredit[1]);
					henKinSubSum2SwapCredit[1] = henKinSubSum2SwapCredit[1]
							.add(zanHenKinSwapCredit[1]);
					henKinSumSwapCredit[1] = henKinSumSwapCredit[1].add(zanHenKinSwapCredit[1]);
				}
				// 当期返済金額小計本金
				henKinSubSum1[1] = computeKin(henKinSubSum1Principal[1], henKinSubSum1SwapDebt[1],
						henKinSubSum1SwapCredit[1]);
				henKinSubSum2[1] = computeKin(henKinSubSum2Principal[1], henKinSubSum2SwapDebt[1],
						henKinSubSum2SwapCredit[1]);
				henKinSum[1] = computeKin(henKinSumPrincipal[1], henKinSumSwapDebt[1],
						henKinSumSwapCredit[1]);
				/** 利息返済 */
				// 利息返済金額
				if (interestKinPrincipal[1] == null && interestKinSwapDebt[1] == null
						&& interestKinSwapCredit[1] == null) {
					interestKin[1] = null;
				} else {
					interestKin[1] = computeKin(interestKinPrincipal[1], interestKinSwapDebt[1],
							interestKinSwapCredit[1]);
				}
				// Interest for the eighth month in column 5.
				writeColmn(row2, 5, interestKin[1], jcPageTable);
				// 利息返済金額小計
				if (interestKinPrincipal[1] != null) {
					interestKinSubSum1Principal[1] = interestKinSubSum1Principal[1]
							.add(interestKinPrincipal[1]);
					interestKinSubSum2Principal[1] = interestKinSubSum2Principal[1]
							.add(interestKinPrincipal[1]);
					interestKinSumPrincipal[1] = interestKinSumPrincipal[1]
							.add(interestKinPrincipal[1]);
				}
				if (interestKinSwapDebt[1] != null) {
					interestKinSubSum1SwapDebt[1] = interestKinSubSum1SwapDebt[1]
							.add(interestKinSwapDebt[1]);
					interestKinSubSum2SwapDebt[1] = interestKinSubSum2SwapDebt[1]
							.add(interestKinSwapDebt[1]);
					interestKinSumSwapDebt[1] = interestKinSumSwapDebt[1]
							.add(interestKinSwapDebt[1]);
				}
				if (interestKinSwapCredit[1] != null) {
					interestKinSubSum1SwapCredit[1] = interestKinSubSum1SwapCredit[1]
							.add(interestKinSwapCredit[1]);
					interestKinSubSum2SwapCredit[1] = interestKinSubSum2SwapCredit[1]
							.add(interestKinSwapCredit[1]);
					interestKinSumSwapCredit[1] = interestKinSumSwapCredit[1]
							.add(interestKinSwapCredit[1]);
				}
				// 利息返済金額小計本金
				interestKinSubSum1[1] = computeKin(interestKinSubSum1Principal[1],
						interestKinSubSum1SwapDebt[1], interestKinSubSum1SwapCredit[1]);
				interestKinSubSum2[1] = computeKin(interestKinSubSum2Principal[1],
						interestKinSubSum2SwapDebt[1], interestKinSubSum2SwapCredit[1]);
				interestKinSum[1] = computeKin(interestKinSumPrincipal[1], interestKinSumSwapDebt[1],
						interestKinSumSwapCredit[1]);

				/** 3ヶ月目 */
				// 当期R金額
				if (zanKinPrincipal[2] == null && zanKinSwapDebt[2] == null
						&& zanKinSwapCredit[2] == null) {
					// Period 2, the ninth month, in column 6.
					zanKin[2] = null;
				} else {
					zanKin[2] = computeKin(zanKinPrincipal[2], zanKinSwapDebt[2],
							zanKinSwapCredit[2]);
				}
				if (zanKin[2] != null) {
					jcPageTable.getCellFrame(rowNumber, 6).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[2].toString(), currencyDigit));
					// 前回
				} else if (zanKin[1] != null) {
					// Carry-forward from period 1.
					zanKin[2] = zanKin[1];
					jcPageTable.getCellFrame(rowNumber, 6).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[2].toString(), currencyDigit));
					// null
				} else {
					jcPageTable.getCellFrame(rowNumber, 6).print(rightStyle, "");
				}
				// 当期Rの小計
				if (zanKinPrincipal[2] != null) {
					zanKinSubSum1Principal[2] = zanKinSubSum1Principal[2].add(zanKinPrincipal[2]);
					zanKinSubSum2Principal[2] = zanKinSubSum2Principal[2].add(zanKinPrincipal[2]);
					zanKinSumPrincipal[2] = zanKinSumPrincipal[2].add(zanKinPrincipal[2]);
				}
				// 当期Rのスワップ合計
				if (zanKinSwapDebt[2] != null) {
					zanKinSubSum1SwapDebt[2] = zanKinSubSum1SwapDebt[2].add(zanKinSwapDebt[2]);
					zanKinSubSum2SwapDebt[2] = zanKinSubSum2SwapDebt[2].add(zanKinSwapDebt[2]);
					zanKinSumSwapDebt[2] = zanKinSumSwapDebt[2].add(zanKinSwapDebt[2]);
				}
				if (zanKinSwapCredit[2] != null) {
					zanKinSubSum1SwapCredit[2] = zanKinSubSum1SwapCredit[2].add(zanKinSwapCredit[2]);
					zanKinSubSum2SwapCredit[2] = zanKinSubSum2SwapCredit[2].add(zanKinSwapCredit[2]);
					zanKinSumSwapCredit[2] = zanKinSumSwapCredit[2].add(zanKinSwapCredit[2]);
				}
				// 当期Rの小計本金
				zanKinSubSum1[2] = computeKin(zanKinSubSum1Principal[2], zanKinSubSum1SwapDebt[2],
						zanKinSubSum1SwapCredit[2]);
				zanKinSubSum2[2] = computeKin(zanKinSubSum2Principal[2], zanKinSubSum2SwapDebt[2],
						zanKinSubSum2SwapCredit[2]);
				zanKinSum[2] = computeKin(zanKinSumPrincipal[2], zanKinSumSwapDebt[2],
						zanKinSumSwapCredit[2]);

				/** 当期返済 */
				// 当期返済金額
				if (zanHenKinPrincipal[2] == null && zanHenKinSwapDebt[2] == null
						&& zanHenKinSwapCredit[2] == null) {
					zanHenKin[2] = null;
				} else {
					zanHenKin[2] = computeKin(zanHenKinPrincipal[2], zanHenKinSwapDebt[2],
							zanHenKinSwapCredit[2]);
				}
				// Repayment for the ninth month in column 6.
				writeColmn(row1, 6, zanHenKin[2], jcPageTable);
				// 当期返済金額小計
				if (zanHenKinPrincipal[2] != null) {
					henKinSubSum1Principal[2] = henKinSubSum1Principal[2].add(zanHenKinPrincipal[2]);
					henKinSubSum2Principal[2] = henKinSubSum2Principal[2].add(zanHenKinPrincipal[2]);
					henKinSumPrincipal[2] = henKinSumPrincipal[2].add(zanHenKinPrincipal[2]);
				}
				if (zanHenKinSwapDebt[2] != null) {
					henKinSubSum1SwapDebt[2] = henKinSubSum1SwapDebt[2].add(zanHenKinSwapDebt[2]);
					henKinSubSum2SwapDebt[2] = henKinSubSum2SwapDebt[2].add(zanHenKinSwapDebt[2]);
					henKinSumSwapDebt[2] = henKinSumSwapDebt[2].add(zanHenKinSwapDebt[2]);
				}
				if (zanHenKinSwapCredit[2] != null) {
					henKinSubSum1SwapCredit[2] = henKinSubSum1SwapCredit[2]
							.add(zanHenKinSwapCredit[2]);
					henKinSubSum2SwapCredit[2] = henKinSubSum2SwapCredit[2]
							.add(zanHenKinSwapCredit[2]);
					henKinSumSwapCredit[2] = henKinSumSwapCredit[2].add(zanHenKinSwapCredit[2]);
				}
				// 当期返済金額小計本金
				henKinSubSum1[2] = computeKin(henKinSubSum1Principal[2], henKinSubSum1SwapDebt[2],
						henKinSubSum1SwapCredit[2]);
				henKinSubSum2[2] = computeKin(henKinSubSum2Principal[2], henKinSubSum2SwapDebt[2],
						henKinSubSum2SwapCredit[2]);
				henKinSum[2] = computeKin(henKinSumPrincipal[2], henKinSumSwapDebt[2],
						henKinSumSwapCredit[2]);
				/** 利息返済 */
				// 利息返済金額
				if (interestKinPrincipal[2] == null && interestKinSwapDebt[2] == null
						&& interestKinSwapCredit[2] == null) {
					interestKin[2] = null;
				} else {
					interestKin[2] = computeKin(interestKinPrincipal[2], interestKinSwapDebt[2],
							interestKinSwapCredit[2]);
				}
				writeColmn(row2, 6, interestKin[2], jcPageTable);
				// 利息返済金額小計
				if (interestKinPrincipal[2] != null) {
					interestKinSubSum1Principal[2] = interestKinSubSum1Principal[2]
							.add(interestKinPrincipal[2]);
					interestKinSubSum2Principal[2] = interestKinSubSum2Principal[2]
							.add(interestKinPrincipal[2]);
					interestKinSumPrincipal[2] = interestKinSumPrincipal[2]
							.add(interestKinPrincipal[2]);
				}
				if (interestKinSwapDebt[2] != null) {
					interestKinSubSum1SwapDebt[2] = interestKinSubSum1SwapDebt[2]
							.add(interestKinSwapDebt[2]);
					interestKinSubSum2SwapDebt[2] = interestKinSubSum2SwapDebt[2]
							.add(interestKinSwapDebt[2]);
					interestKinSumSwapDebt[2] = interestKinSumSwapDebt[2]
							.add(interestKinSwapDebt[2]);
				}
				if (interestKinSwapCredit[2] != null) {
					interestKinSubSum1SwapCredit[2] = interestKinSubSum1SwapCredit[2]
							.add(interestKinSwapCredit[2]);
					interestKinSubSum2SwapCredit[2] = interestKinSubSum2SwapCredit[2]
							.add(interestKinSwapCredit[2]);
					interestKinSumSwapCredit[2] = interestKinSumSwapCredit[2]
							.add(interestKinSwapCredit[2]);
				}
				// 利息返済金額小計本金
				interestKinSubSum1[2] = computeKin(interestKinSubSum1Principal[2],
						interestKinSubSum1SwapDebt[2], interestKinSubSum1SwapCredit[2]);
				interestKinSubSum2[2] = computeKin(interestKinSubSum2Principal[2],
						interestKinSubSum2SwapDebt[2], interestKinSubSum2SwapCredit[2]);
				interestKinSum[2] = computeKin(interestKinSumPrincipal[2], interestKinSumSwapDebt[2],
						interestKinSumSwapCredit[2]);
				/** 4ヶ月目 */
				// 当期R金額
				if (zanKinPrincipal[3] == null && zanKinSwapDebt[3] == null
						&& zanKinSwapCredit[3] == null) {
					// Period 3, the tenth month, in column 7.
					zanKin[3] = null;
				} else {
					zanKin[3] = computeKin(zanKinPrincipal[3], zanKinSwapDebt[3],
							zanKinSwapCredit[3]);
				}
				if (zanKin[3] != null) {
					jcPageTable.getCellFrame(rowNumber, 7).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[3].toString(), currencyDigit));
					// 前回
				} else if (zanKin[2] != null) {
					// Carry-forward from period 2.
					zanKin[3] = zanKin[2];
					jcPageTable.getCellFrame(rowNumber, 7).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[3].toString(), currencyDigit));
					// null
				} else {
					jcPageTable.getCellFrame(rowNumber, 7).print(rightStyle, "");
				}
				// 当期Rの小計
				if (zanKinPrincipal[3] != null) {
					zanKinSubSum1Principal[3] = zanKinSubSum1Principal[3].add(zanKinPrincipal[3]);
					zanKinSubSum2Principal[3] = zanKinSubSum2Principal[3].add(zanKinPrincipal[3]);
					zanKinSumPrincipal[3] = zanKinSumPrincipal[3].add(zanKinPrincipal[3]);
				}
				// 当期Rのスワップ合計
				if (zanKinSwapDebt[3] != null) {
					zanKinSubSum1SwapDebt[3] = zanKinSubSum1SwapDebt[3].add(zanKinSwapDebt[3]);
					zanKinSubSum2SwapDebt[3] = zanKinSubSum2SwapDebt[3].add(zanKinSwapDebt[3]);
					zanKinSumSwapDebt[3] = zanKinSumSwapDebt[3].add(zanKinSwapDebt[3]);
				}
				if (zanKinSwapCredit[3] != null) {
					zanKinSubSum1SwapCredit[3] = zanKinSubSum1SwapCredit[3].add(zanKinSwapCredit[3]);
					zanKinSubSum2SwapCredit[3] = zanKinSubSum2SwapCredit[3].add(zanKinSwapCredit[3]);
					zanKinSumSwapCredit[3] = zanKinSumSwapCredit[3].add(zanKinSwapCredit[3]);
				}
				// 当期Rの小計本金
				zanKinSubSum1[3] = computeKin(zanKinSubSum1Principal[3], zanKinSubSum1SwapDebt[3],
						zanKinSubSum1SwapCredit[3]);
				zanKinSubSum2[3] = computeKin(zanKinSubSum2Principal[3], zanKinSubSum2SwapDebt[3],
						zanKinSubSum2SwapCredit[3]);
				zanKinSum[3] = computeKin(zanKinSumPrincipal[3], zanKinSumSwapDebt[3],
						zanKinSumSwapCredit[3]);

				/** 当期返済 */
				// 当期返済金額
				if (zanHenKinPrincipal[3] == null && zanHenKinSwapDebt[3] == null
						&& zanHenKinSwapCredit[3] == null) {
					zanHenKin[3] = null;
				} else {
					zanHenKin[3] = computeKin(zanHenKinPrincipal[3], zanHenKinSwapDebt[3],
							zanHenKinSwapCredit[3]);
				}
				// Repayment for the tenth month in column 7, recomputed here from its three parts.
				writeColmn(row1, 7, zanHenKin[3], jcPageTable);
				// 当期返済金額小計
				if (zanHenKinPrincipal[3] != null) {
					henKinSubSum1Principal[3] = henKinSubSum1Principal[3].add(zanHenKinPrincipal[3]);
					henKinSubSum2Principal[3] = henKinSubSum2Principal[3].add(zanHenKinPrincipal[3]);
					henKinSumPrincipal[3] = henKinSumPrincipal[3].add(zanHenKinPrincipal[3]);
				}
				if (zanHenKinSwapDebt[3] != null) {
					henKinSubSum1SwapDebt[3] = henKinSubSum1SwapDebt[3].add(zanHenKinSwapDebt[3]);
					henKinSubSum2SwapDebt[3] = henKinSubSum2SwapDebt[3].add(zanHenKinSwapDebt[3]);
					henKinSumSwapDebt[3] = henKinSumSwapDebt[3].add(zanHenKinSwapDebt[3]);
				}
				if (zanHenKinSwapCredit[3] != null) {
					henKinSubSum1SwapCredit[3] = henKinSubSum1SwapCredit[3]
							.add(zanHenKinSwapCredit[3]);
					henKinSubSum2SwapCredit[3] = henKinSubSum2SwapCredit[3]
							.add(zanHenKinSwapCredit[3]);
					henKinSumSwapCredit[3] = henKinSumSwapCredit[3].add(zanHenKinSwapCredit[3]);
				}
				// 当期返済金額小計本金
				henKinSubSum1[3] = computeKin(henKinSubSum1Principal[3], henKinSubSum1SwapDebt[3],
						henKinSubSum1SwapCredit[3]);
				henKinSubSum2[3] = computeKin(henKinSubSum2Principal[3], henKinSubSum2SwapDebt[3],
						henKinSubSum2SwapCredit[3]);
				henKinSum[3] = computeKin(henKinSumPrincipal[3], henKinSumSwapDebt[3],
						henKinSumSwapCredit[3]);
				/** 利息返済 */
				// 利息返済金額
				if (interestKinPrincipal[3] == null && interestKinSwapDebt[3] == null
						&& interestKinSwapCredit[3] == null) {
					interestKin[3] = null;
				} else {
					interestKin[3] = computeKin(interestKinPrincipal[3], interestKinSwapDebt[3],
							interestKinSwapCredit[3]);
				}
				writeColmn(row2, 7, interestKin[3], jcPageTable);
				// 利息返済金額小計
				if (interestKinPrincipal[3] != null) {
					interestKinSubSum1Principal[3] = interestKinSubSum1Principal[3]
							.add(interestKinPrincipal[3]);
					interestKinSubSum2Principal[3] = interestKinSubSum2Principal[3]
							.add(interestKinPrincipal[3]);
					interestKinSumPrincipal[3] = interestKinSumPrincipal[3]
							.add(interestKinPrincipal[3]);
				}
				if (interestKinSwapDebt[3] != null) {
					interestKinSubSum1SwapDebt[3] = interestKinSubSum1SwapDebt[3]
							.add(interestKinSwapDebt[3]);
					interestKinSubSum2SwapDebt[3] = interestKinSubSum2SwapDebt[3]
							.add(interestKinSwapDebt[3]);
					interestKinSumSwapDebt[3] = interestKinSumSwapDebt[3]
							.add(interestKinSwapDebt[3]);
				}
				if (interestKinSwapCredit[3] != null) {
					interestKinSubSum1SwapCredit[3] = interestKinSubSum1SwapCredit[3]
							.add(interestKinSwapCredit[3]);
					interestKinSubSum2SwapCredit[3] = interestKinSubSum2SwapCredit[3]
							.add(interestKinSwapCredit[3]);
					interestKinSumSwapCredit[3] = interestKinSumSwapCredit[3]
							.add(interestKinSwapCredit[3]);
				}
				// 利息返済金額小計本金
				interestKinSubSum1[3] = computeKin(interestKinSubSum1Principal[3],
						interestKinSubSum1SwapDebt[3], interestKinSubSum1SwapCredit[3]);
				interestKinSubSum2[3] = computeKin(interestKinSubSum2Principal[3],
						interestKinSubSum2SwapDebt[3], interestKinSubSum2SwapCredit[3]);
				interestKinSum[3] = computeKin(interestKinSumPrincipal[3], interestKinSumSwapDebt[3],
						interestKinSumSwapCredit[3]);

				/** 5ヶ月目 */
				// 当期R金額
				if (zanKinPrincipal[4] == null && zanKinSwapDebt[4] == null
						&& zanKinSwapCredit[4] == null) {
					// Period 4, the eleventh month, in column 8.
					zanKin[4] = null;
				} else {
					zanKin[4] = computeKin(zanKinPrincipal[4], zanKinSwapDebt[4],
							zanKinSwapCredit[4]);
				}
				if (zanKin[4] != null) {
					jcPageTable.getCellFrame(rowNumber, 8).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[4].toString(), currencyDigit));
					// 前回
				} else if (zanKin[3] != null) {
					// Carry-forward from period 3.
					zanKin[4] = zanKin[3];
					jcPageTable.getCellFrame(rowNumber, 8).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[4].toString(), currencyDigit));
					// null
				} else {
					jcPageTable.getCellFrame(rowNumber, 8).print(rightStyle, "");
				}
				// 当期Rの小計
				if (zanKinPrincipal[4] != null) {
					zanKinSubSum1Principal[4] = zanKinSubSum1Principal[4].add(zanKinPrincipal[4]);
					zanKinSubSum2Principal[4] = zanKinSubSum2Principal[4].add(zanKinPrincipal[4]);
					zanKinSumPrincipal[4] = zanKinSumPrincipal[4].add(zanKinPrincipal[4]);
				}
				// 当期Rのスワップ合計
				if (zanKinSwapDebt[4] != null) {
					zanKinSubSum1SwapDebt[4] = zanKinSubSum1SwapDebt[4].add(zanKinSwapDebt[4]);
					zanKinSubSum2SwapDebt[4] = zanKinSubSum2SwapDebt[4].add(zanKinSwapDebt[4]);
					zanKinSumSwapDebt[4] = zanKinSumSwapDebt[4].add(zanKinSwapDebt[4]);
				}
				if (zanKinSwapCredit[4] != null) {
					zanKinSubSum1SwapCredit[4] = zanKinSubSum1SwapCredit[4].add(zanKinSwapCredit[4]);
					zanKinSubSum2SwapCredit[4] = zanKinSubSum2SwapCredit[4].add(zanKinSwapCredit[4]);
					zanKinSumSwapCredit[4] = zanKinSumSwapCredit[4].add(zanKinSwapCredit[4]);
				}
				// 当期Rの小計本金
				zanKinSubSum1[4] = computeKin(zanKinSubSum1Principal[4], zanKinSubSum1SwapDebt[4],
						zanKinSubSum1SwapCredit[4]);
				zanKinSubSum2[4] = computeKin(zanKinSubSum2Principal[4], zanKinSubSum2SwapDebt[4],
						zanKinSubSum2SwapCredit[4]);
				zanKinSum[4] = computeKin(zanKinSumPrincipal[4], zanKinSumSwapDebt[4],
						zanKinSumSwapCredit[4]);

				/** 当期返済 */
				// 当期返済金額
				if (zanHenKinPrincipal[4] == null && zanHenKinSwapDebt[4] == null
						&& zanHenKinSwapCredit[4] == null) {
					zanHenKin[4] = null;
				} else {
					zanHenKin[4] = computeKin(zanHenKinPrincipal[4], zanHenKinSwapDebt[4],
							zanHenKinSwapCredit[4]);
				}
				// Repayment for the eleventh month in column 8.
				writeColmn(row1, 8, zanHenKin[4], jcPageTable);
				// 当期返済金額小計
				if (zanHenKinPrincipal[4] != null) {
					henKinSubSum1Principal[4] = henKinSubSum1Principal[4].add(zanHenKinPrincipal[4]);
					henKinSubSum2Principal[4] = henKinSubSum2Principal[4].add(zanHenKinPrincipal[4]);
					henKinSumPrincipal[4] = henKinSumPrincipal[4].add(zanHenKinPrincipal[4]);
				}
				if (zanHenKinSwapDebt[4] != null) {
					henKinSubSum1SwapDebt[4] = henKinSubSum1SwapDebt[4].add(zanHenKinSwapDebt[4]);
					henKinSubSum2SwapDebt[4] = henKinSubSum2SwapDebt[4].add(zanHenKinSwapDebt[4]);
					henKinSumSwapDebt[4] = henKinSumSwapDebt[4].add(zanHenKinSwapDebt[4]);
				}
				if (zanHenKinSwapCredit[4] != null) {
					henKinSubSum1SwapCredit[4] = henKinSubSum1SwapCredit[4]
							.add(zanHenKinSwapCredit[4]);
					henKinSubSum2SwapCredit[4] = henKinSubSum2SwapCredit[4]
							.add(zanHenKinSwapCredit[4]);
					henKinSumSwapCredit[4] = henKinSumSwapCredit[4].add(zanHenKinSwapCredit[4]);
				}
				// 当期返済金額小計本金
				henKinSubSum1[4] = computeKin(henKinSubSum1Principal[4], henKinSubSum1SwapDebt[4],
						henKinSubSum1SwapCredit[4]);
				henKinSubSum2[4] = computeKin(henKinSubSum2Principal[4], henKinSubSum2SwapDebt[4],
						henKinSubSum2SwapCredit[4]);
				henKinSum[4] = computeKin(henKinSumPrincipal[4], henKinSumSwapDebt[4],
						henKinSumSwapCredit[4]);
				/** 利息返済 */
				// 利息返済金額
				if (interestKinPrincipal[4] == null && interestKinSwapDebt[4] == null
						&& interestKinSwapCredit[4] == null) {
					interestKin[4] = null;
				} else {
					interestKin[4] = computeKin(interestKinPrincipal[4], interestKinSwapDebt[4],
							interestKinSwapCredit[4]);
				}
				writeColmn(row2, 8, interestKin[4], jcPageTable);
				// 利息返済金額小計
				if (interestKinPrincipal[4] != null) {
					interestKinSubSum1Principal[4] = interestKinSubSum1Principal[4]
							.add(interestKinPrincipal[4]);
					interestKinSubSum2Principal[4] = interestKinSubSum2Principal[4]
							.add(interestKinPrincipal[4]);
					interestKinSumPrincipal[4] = interestKinSumPrincipal[4]
							.add(interestKinPrincipal[4]);
				}
				if (interestKinSwapDebt[4] != null) {
					interestKinSubSum1SwapDebt[4] = interestKinSubSum1SwapDebt[4]
							.add(interestKinSwapDebt[4]);
					interestKinSubSum2SwapDebt[4] = interestKinSubSum2SwapDebt[4]
							.add(interestKinSwapDebt[4]);
					interestKinSumSwapDebt[4] = interestKinSumSwapDebt[4]
							.add(interestKinSwapDebt[4]);
				}
				if (interestKinSwapCredit[4] != null) {
					interestKinSubSum1SwapCredit[4] = interestKinSubSum1SwapCredit[4]
							.add(interestKinSwapCredit[4]);
					interestKinSubSum2SwapCredit[4] = interestKinSubSum2SwapCredit[4]
							.add(interestKinSwapCredit[4]);
					interestKinSumSwapCredit[4] = interestKinSumSwapCredit[4]
							.add(interestKinSwapCredit[4]);
				}
				// 利息返済金額小計本金
				interestKinSubSum1[4] = computeKin(interestKinSubSum1Principal[4],
						interestKinSubSum1SwapDebt[4], interestKinSubSum1SwapCredit[4]);
				interestKinSubSum2[4] = computeKin(interestKinSubSum2Principal[4],
						interestKinSubSum2SwapDebt[4], interestKinSubSum2SwapCredit[4]);
				interestKinSum[4] = computeKin(interestKinSumPrincipal[4], interestKinSumSwapDebt[4],
						interestKinSumSwapCredit[4]);

				/** 6ヶ月目 */
				// 当期R金額
				if (zanKinPrincipal[5] == null && zanKinSwapDebt[5] == null
						&& zanKinSwapCredit[5] == null) {
					// Period 5, the twelfth month, in column 9.
					zanKin[5] = null;
				} else {
					zanKin[5] = computeKin(zanKinPrincipal[5], zanKinSwapDebt[5],
							zanKinSwapCredit[5]);
				}
				if (zanKin[5] != null) {
					jcPageTable.getCellFrame(rowNumber, 9).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[5].toString(), currencyDigit));
					// 前回
				} else if (zanKin[4] != null) {
					// Carry-forward from period 4.
					zanKin[5] = zanKin[4];
					jcPageTable.getCellFrame(rowNumber, 9).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[5].toString(), currencyDigit));
					// null
				} else {
					jcPageTable.getCellFrame(rowNumber, 9).print(rightStyle, "");
				}
				// 当期Rの小計
				if (zanKinPrincipal[5] != null) {
					zanKinSubSum1Principal[5] = zanKinSubSum1Principal[5].add(zanKinPrincipal[5]);
					zanKinSubSum2Principal[5] = zanKinSubSum2Principal[5].add(zanKinPrincipal[5]);
					zanKinSumPrincipal[5] = zanKinSumPrincipal[5].add(zanKinPrincipal[5]);
				}
				// 当期Rのスワップ合計
				if (zanKinSwapDebt[5] != null) {
					zanKinSubSum1SwapDebt[5] = zanKinSubSum1SwapDebt[5].add(zanKinSwapDebt[5]);
					zanKinSubSum2SwapDebt[5] = zanKinSubSum2SwapDebt[5].add(zanKinSwapDebt[5]);
					zanKinSumSwapDebt[5] = zanKinSumSwapDebt[5].add(zanKinSwapDebt[5]);
				}
				if (zanKinSwapCredit[5] != null) {
					zanKinSubSum1SwapCredit[5] = zanKinSubSum1SwapCredit[5].add(zanKinSwapCredit[5]);
					zanKinSubSum2SwapCredit[5] = zanKinSubSum2SwapCredit[5].add(zanKinSwapCredit[5]);
					zanKinSumSwapCredit[5] = zanKinSumSwapCredit[5].add(zanKinSwapCredit[5]);
				}
				// 当期Rの小計本金
				zanKinSubSum1[5] = computeKin(zanKinSubSum1Principal[5], zanKinSubSum1SwapDebt[5],
						zanKinSubSum1SwapCredit[5]);
				zanKinSubSum2[5] = computeKin(zanKinSubSum2Principal[5], zanKinSubSum2SwapDebt[5],
						zanKinSubSum2SwapCredit[5]);
				zanKinSum[5] = computeKin(zanKinSumPrincipal[5], zanKinSumSwapDebt[5],
						zanKinSumSwapCredit[5]);

				/** 当期返済 */
				// 当期返済金額
				if (zanHenKinPrincipal[5] == null && zanHenKinSwapDebt[5] == null
						&& zanHenKinSwapCredit[5] == null) {
					zanHenKin[5] = null;
				} else {
					zanHenKin[5] = computeKin(zanHenKinPrincipal[5], zanHenKinSwapDebt[5],
							zanHenKinSwapCredit[5]);
				}
				// Repayment for the twelfth month in column 9.
				writeColmn(row1, 9, zanHenKin[5], jcPageTable);
				// 当期返済金額小計
				if (zanHenKinPrincipal[5] != null) {
					henKinSubSum1Principal[5] = henKinSubSum1Principal[5].add(zanHenKinPrincipal[5]);
					henKinSubSum2Principal[5] = henKinSubSum2Principal[5].add(zanHenKinPrincipal[5]);
					henKinSumPrincipal[5] = henKinSumPrincipal[5].add(zanHenKinPrincipal[5]);
				}
				if (zanHenKinSwapDebt[5] != null) {
					henKinSubSum1SwapDebt[5] = henKinSubSum1SwapDebt[5].add(zanHenKinSwapDebt[5]);
					henKinSubSum2SwapDebt[5] = henKinSubSum2SwapDebt[5].add(zanHenKinSwapDebt[5]);
					henKinSumSwapDebt[5] = henKinSumSwapDebt[5].add(zanHenKinSwapDebt[5]);
				}
				if (zanHenKinSwapCredit[5] != null) {
					henKinSubSum1SwapCredit[5] = henKinSubSum1SwapCredit[5]
							.add(zanHenKinSwapCredit[5]);
					henKinSubSum2SwapCredit[5] = henKinSubSum2SwapCredit[5]
							.add(zanHenKinSwapCredit[5]);
					henKinSumSwapCredit[5] = henKinSumSwapCredit[5].add(zanHenKinSwapCredit[5]);
				}
				// 当期返済金額小計本金
				henKinSubSum1[5] = computeKin(henKinSubSum1Principal[5], henKinSubSum1SwapDebt[5],
						henKinSubSum1SwapCredit[5]);
				henKinSubSum2[5] = computeKin(henKinSubSum2Principal[5], henKinSubSum2SwapDebt[5],
						henKinSubSum2SwapCredit[5]);
				henKinSum[5] = computeKin(henKinSumPrincipal[5], henKinSumSwapDebt[5],
						henKinSumSwapCredit[5]);
				/** 利息返済 */
				// 利息返済金額
				if (interestKinPrincipal[5] == null && interestKinSwapDebt[5] == null
						&& interestKinSwapCredit[5] == null) {
					interestKin[5] = null;
				} else {
					interestKin[5] = computeKin(interestKinPrincipal[5], interestKinSwapDebt[5],
							interestKinSwapCredit[5]);
				}
				writeColmn(row2, 9, interestKin[5], jcPageTable);
				// 利息返済金額小計
				if (interestKinPrincipal[5] != null) {
					interestKinSubSum1Principal[5] = interestKinSubSum1Principal[5]
							.add(interestKinPrincipal[5]);
					interestKinSubSum2Principal[5] = interestKinSubSum2Principal[5]
							.add(interestKinPrincipal[5]);
					interestKinSumPrincipal[5] = interestKinSumPrincipal[5]
							.add(interestKinPrincipal[5]);
				}
				if (interestKinSwapDebt[5] != null) {
					interestKinSubSum1SwapDebt[5] = interestKinSubSum1SwapDebt[5]
							.add(interestKinSwapDebt[5]);
					interestKinSubSum2SwapDebt[5] = interestKinSubSum2SwapDebt[5]
							.add(interestKinSwapDebt[5]);
					interestKinSumSwapDebt[5] = interestKinSumSwapDebt[5]
							.add(interestKinSwapDebt[5]);
				}
				if (interestKinSwapCredit[5] != null) {
					interestKinSubSum1SwapCredit[5] = interestKinSubSum1SwapCredit[5]
							.add(interestKinSwapCredit[5]);
					interestKinSubSum2SwapCredit[5] = interestKinSubSum2SwapCredit[5]
							.add(interestKinSwapCredit[5]);
					interestKinSumSwapCredit[5] = interestKinSumSwapCredit[5]
							.add(interestKinSwapCredit[5]);
				}
				// 利息返済金額小計本金
				interestKinSubSum1[5] = computeKin(interestKinSubSum1Principal[5],
						interestKinSubSum1SwapDebt[5], interestKinSubSum1SwapCredit[5]);
				interestKinSubSum2[5] = computeKin(interestKinSubSum2Principal[5],
						interestKinSubSum2SwapDebt[5], interestKinSubSum2SwapCredit[5]);
				interestKinSum[5] = computeKin(interestKinSumPrincipal[5], interestKinSumSwapDebt[5],
						interestKinSumSwapCredit[5]);

				/** 7ヶ月目 */
				// 当期R金額は出力しない
				jcPageTable.getCellFrame(rowNumber, 10).print(rightStyle, "");
				/** 当期返済 */
				// 当期返済金額
				if (zanHenKinPrincipal[6] == null && zanHenKinSwapDebt[6] == null
						&& zanHenKinSwapCredit[6] == null) {
					// Slot 6 holds the second-half total; only its repayment and interest are
					// shown, in column 10, and its balance cell stays empty.
					zanHenKin[6] = null;
				} else {
					zanHenKin[6] = computeKin(zanHenKinPrincipal[6], zanHenKinSwapDebt[6],
							zanHenKinSwapCredit[6]);
				}
				// Second-half repayment in column 10.
				writeColmn(row1, 10, zanHenKin[6], jcPageTable);
				// 当期返済金額小計
				if (zanHenKinPrincipal[6] != null) {
					henKinSubSum1Principal[6] = henKinSubSum1Principal[6].add(zanHenKinPrincipal[6]);
					henKinSubSum2Principal[6] = henKinSubSum2Principal[6].add(zanHenKinPrincipal[6]);
					henKinSumPrincipal[6] = henKinSumPrincipal[6].add(zanHenKinPrincipal[6]);
				}
				if (zanHenKinSwapDebt[6] != null) {
					henKinSubSum1SwapDebt[6] = henKinSubSum1SwapDebt[6].add(zanHenKinSwapDebt[6]);
					henKinSubSum2SwapDebt[6] = henKinSubSum2SwapDebt[6].add(zanHenKinSwapDebt[6]);
					henKinSumSwapDebt[6] = henKinSumSwapDebt[6].add(zanHenKinSwapDebt[6]);
				}
				if (zanHenKinSwapCredit[6] != null) {
					henKinSubSum1SwapCredit[6] = henKinSubSum1SwapCredit[6]
							.add(zanHenKinSwapCredit[6]);
					henKinSubSum2SwapCredit[6] = henKinSubSum2SwapCredit[6]
							.add(zanHenKinSwapCredit[6]);
					henKinSumSwapCredit[6] = henKinSumSwapCredit[6].add(zanHenKinSwapCredit[6]);
				}
				// 当期返済金額小計本金
				henKinSubSum1[6] = computeKin(henKinSubSum1Principal[6], henKinSubSum1SwapDebt[6],
						henKinSubSum1SwapCredit[6]);
				henKinSubSum2[6] = computeKin(henKinSubSum2Principal[6], henKinSubSum2SwapDebt[6],
						henKinSubSum2SwapCredit[6]);
				henKinSum[6] = computeKin(henKinSumPrincipal[6], henKinSumSwapDebt[6],
						henKinSumSwapCredit[6]);
				/** 利息返済 */
				// 利息返済金額
				if (interestKinPrincipal[6] == null && interestKinSwapDebt[6] == null
						&& interestKinSwapCredit[6] == null) {
					interestKin[6] = null;
				} else {
					interestKin[6] = computeKin(interestKinPrincipal[6], interestKinSwapDebt[6],
							interestKinSwapCredit[6]);
				}
				// Second-half interest in column 10.
				writeColmn(row2, 10, interestKin[6], jcPageTable);
				// 利息返済金額小計
				if (interestKinPrincipal[6] != null) {
					interestKinSubSum1Principal[6] = interestKinSubSum1Principal[6]
							.add(interestKinPrincipal[6]);
					interestKinSubSum2Principal[6] = interestKinSubSum2Principal[6]
							.add(interestKinPrincipal[6]);
					interestKinSumPrincipal[6] = interestKinSumPrincipal[6]
							.add(interestKinPrincipal[6]);
				}
				if (interestKinSwapDebt[6] != null) {
					interestKinSubSum1SwapDebt[6] = interestKinSubSum1SwapDebt[6]
							.add(interestKinSwapDebt[6]);
					interestKinSubSum2SwapDebt[6] = interestKinSubSum2SwapDebt[6]
							.add(interestKinSwapDebt[6]);
					interestKinSumSwapDebt[6] = interestKinSumSwapDebt[6]
							.add(interestKinSwapDebt[6]);
				}
				if (interestKinSwapCredit[6] != null) {
					interestKinSubSum1SwapCredit[6] = interestKinSubSum1SwapCredit[6]
							.add(interestKinSwapCredit[6]);
					interestKinSubSum2SwapCredit[6] = interestKinSubSum2SwapCredit[6]
							.add(interestKinSwapCredit[6]);
					interestKinSumSwapCredit[6] = interestKinSumSwapCredit[6]
							.add(interestKinSwapCredit[6]);
				}
				// 利息返済金額小計本金
				interestKinSubSum1[6] = computeKin(interestKinSubSum1Principal[6],
						interestKinSubSum1SwapDebt[6], interestKinSubSum1SwapCredit[6]);
				interestKinSubSum2[6] = computeKin(interestKinSubSum2Principal[6],
						interestKinSubSum2SwapDebt[6], interestKinSubSum2SwapCredit[6]);
				interestKinSum[6] = computeKin(interestKinSumPrincipal[6], interestKinSumSwapDebt[6],
						interestKinSumSwapCredit[6]);

				// 年間
				jcPageTable.getCellFrame(rowNumber, 11).print(rightStyle, "");
				/** 当期返済 */
				// 当期返済金額年間
				if (henKinYearPrincipal == null && henKinYearSwapDebt == null
						&& henKinYearSwapCredit == null) {
					// Annual values cover all twelve months from the start month, including the
					// first half that this layout does not show, so column 11 is not the sum of
					// the columns to its left; null when no part had data.
					henKinYear = null;
				} else {
					henKinYear = computeKin(henKinYearPrincipal, henKinYearSwapDebt,
							henKinYearSwapCredit);
				}
				// Annual repayment in column 11 of the repayment row.
				writeColmn(row1, 11, henKinYear, jcPageTable);
				// 当期返済金額年間小計
				if (henKinYearPrincipal != null) {
					// Annual parts go into the three total levels; the subtotal levels use the
					// henKinYearSubSum and interestKinYear1 and 2 fields.
					henKinYearSubSum1Principal = henKinYearSubSum1Principal.add(henKinYearPrincipal);
					henKinYearSubSum2Principal = henKinYearSubSum2Principal.add(henKinYearPrincipal);
					henKinYearSumPrincipal = henKinYearSumPrincipal.add(henKinYearPrincipal);
				}
				if (henKinYearSwapDebt != null) {
					henKinYearSubSum1SwapDebt = henKinYearSubSum1SwapDebt.add(henKinYearSwapDebt);
					henKinYearSubSum2SwapDebt = henKinYearSubSum2SwapDebt.add(henKinYearSwapDebt);
					henKinYearSumSwapDebt = henKinYearSumSwapDebt.add(henKinYearSwapDebt);
				}
				if (henKinYearSwapCredit != null) {
					henKinYearSubSum1SwapCredit = henKinYearSubSum1SwapCredit
							.add(henKinYearSwapCredit);
					henKinYearSubSum2SwapCredit = henKinYearSubSum2SwapCredit
							.add(henKinYearSwapCredit);
					henKinYearSumSwapCredit = henKinYearSumSwapCredit.add(henKinYearSwapCredit);
				}
				// 当期返済金額年間小計本金
				henKinYearSubSum1 = computeKin(henKinYearSubSum1Principal, henKinYearSubSum1SwapDebt,
						henKinYearSubSum1SwapCredit);
				// Second-sort annual repayment subtotal, cleared by sortClean(2).
				henKinYearSubSum2 = computeKin(henKinYearSubSum2Principal, henKinYearSubSum2SwapDebt,
						henKinYearSubSum2SwapCredit);
				henKinYearSum = computeKin(henKinYearSumPrincipal, henKinYearSumSwapDebt,
						henKinYearSumSwapCredit);
				/** 利息返済 */
				// 利息返済金額年間
				if (interestKinYearPrincipal == null && interestKinYearSwapDebt == null
						&& interestKinYearSwapCredit == null) {
					// Null when no part had annual interest.
					interestKinYear = null;
				} else {
					interestKinYear = computeKin(interestKinYearPrincipal, interestKinYearSwapDebt,
							interestKinYearSwapCredit);
				}
				// Annual interest in column 11 of the interest row.
				writeColmn(row2, 11, interestKinYear, jcPageTable);
				// 利息返済金額年間小計
				if (interestKinYearPrincipal != null) {
					interestKinYear1Principal = interestKinYear1Principal.add(interestKinYearPrincipal);
					interestKinYear2Principal = interestKinYear2Principal.add(interestKinYearPrincipal);
					interestKinYearSumPrincipal = interestKinYearSumPrincipal.add(interestKinYearPrincipal);
				}
				if (interestKinYearSwapDebt != null) {
					interestKinYear1SwapDebt = interestKinYear1SwapDebt.add(interestKinYearSwapDebt);
					interestKinYear2SwapDebt = interestKinYear2SwapDebt.add(interestKinYearSwapDebt);
					interestKinYearSumSwapDebt = interestKinYearSumSwapDebt
							.add(interestKinYearSwapDebt);
				}
				if (interestKinYearSwapCredit != null) {
					interestKinYear1SwapCredit = interestKinYear1SwapCredit
							.add(interestKinYearSwapCredit);
					interestKinYear2SwapCredit = interestKinYear2SwapCredit
							.add(interestKinYearSwapCredit);
					interestKinYearSumSwapCredit = interestKinYearSumSwapCredit
							.add(interestKinYearSwapCredit);
				}
				// 利息返済金額年間小計本金
				interestKinYear1 = computeKin(interestKinYear1Principal, interestKinYear1SwapDebt,
						interestKinYear1SwapCredit);
				// Second-sort annual interest subtotal.
				interestKinYear2 = computeKin(interestKinYear2Principal, interestKinYear2SwapDebt,
						interestKinYear2SwapCredit);
				// Grand-total annual interest, printed by writeSumRow.
				interestKinYearSum = computeKin(interestKinYearSumPrincipal,
						interestKinYearSumSwapDebt, interestKinYearSumSwapCredit);
			}
			// Between two blocks of the same group a bold line goes under the previous block's
			// last row; the top block of a page gets none, and after a subtotal the heavy frame
			// already separates them.
			if (!(sortFlg) && !(rowNumber == 0)) {
				int row = 0;
				row = rowNumber - 1;
				// The previous block's interest row is the one directly above this block.
				setBoldRowBorder(row);
			}
		}
	}

	/**
	 * Clears the per-record values before each block's detail rows are gathered. The accumulators
	 * treat null as nothing collected yet, and writeRow treats null as no data to carry forward or
	 * leave empty, so starting from zero would print zeros instead. The subtotal and total fields
	 * are not touched.
	 */
	private void variableNull() {
		// The opening-balance parts are set again by the first matching detail row; firstZanKin
		// itself is recomputed in writeRow for types "1" and "2".
		this.firstZanKin = null;
		this.firstZanKinPrincipal = null;
		this.firstZanKinSwapDebt = null;
		this.firstZanKinSwapCredit = null;

		// All seven period slots of the balance, repayment and interest parts are cleared,
		// including slot 6, which holds the half-year totals in types "2" and "3".
		for (int i = 0; i < 7; i++) {
			this.zanHenKin[i] = null;
			this.interestKin[i] = null;
			this.zanKin[i] = null;
			this.zanHenKinPrincipal[i] = null;
			this.interestKinPrincipal[i] = null;
			this.zanKinPrincipal[i] = null;
			this.zanHenKinSwapDebt[i] = null;
			this.interestKinSwapDebt[i] = null;
			this.zanKinSwapDebt[i] = null;
			this.zanHenKinSwapCredit[i] = null;
			this.interestKinSwapCredit[i] = null;
			this.zanKinSwapCredit[i] = null;
		}
		// Annual values, filled only for the type "3" layout.
		this.henKinYear = null;
		this.interestKinYear = null;
		this.henKinYearPrincipal = null;
		this.interestKinYearPrincipal = null;
		this.henKinYearSwapDebt = null;
		this.interestKinYearSwapDebt = null;
		this.henKinYearSwapCredit = null;
		this.interestKinYearSwapCredit = null;
	}

	/**
	 * 明細テーブル作成(年)
	 * 
	 * @param frame
	 * @param header
	 * @throws EndOfFrameException
	 */
	private void DetailTableYear(JCFrame frame, JCPageTable header) throws EndOfFrameException {
		// Labels for the seven year columns.
		String[] payment = new String[7];
		for (int i = 0; i < 7; i++) {
			// Year labels count up from the target year; with intObjYear 2020 the columns read
			// 2020 to 2026, each followed by strYear.
			payment[i] = String.valueOf(intObjYear + i) + strYear;
			if (i == 0) {
				// On the first pass the opening-balance column 4 also gets the target-year label,
				// so it sits under the same year as column 5.
				frame = header.getCellFrame(0, 4);
				frame.print(centerStyle, payment[i]);
				header.getCell(0, 4).setBottomBorderStyle(JCDrawStyle.BLANK);
			}
			frame = header.getCellFrame(0, 5 + i);
			frame.print(centerStyle, payment[i]);
			header.getCell(0, 5 + i).setBottomBorderStyle(JCDrawStyle.BLANK);
		}

		// Second header row: column 4 gets strBeginPeriod and every year column gets strPayment.
		frame = header.getCellFrame(1, 4);
		frame.print(columnStyle, strBeginPeriod);
		for (int i = 0; i < 7; i++) {
			frame = header.getCellFrame(1, 5 + i);
			if (i == 0) {
				frame.print(columnStyle, strPayment);
				frame = header.getCellFrame(1, 4);
			} else {
				frame.print(columnStyle, strPayment);
			}
		}
	}

	/**
	 * 明細テーブル作成(月 前半6ヶ月)
	 * 
	 * @param frame
	 * @param header
	 * @throws EndOfFrameException
	 */
	private void DetailTableMonthFirst(JCFrame frame, JCPageTable header) throws EndOfFrameException {
		// The opening-balance column 4 carries the target year on row 0 and strBeginPeriod on row
		// 1.
		String yearFirst = String.valueOf(intObjYear) + strYear;
		String[] payment = new String[6];
		frame = header.getCellFrame(0, 4);
		frame.print(centerStyle, yearFirst);
		header.getCell(0, 4).setBottomBorderStyle(JCDrawStyle.BLANK);
		frame = header.getCellFrame(1, 4);
		frame.print(columnStyle, strBeginPeriod);

		for (int i = 0; i < 6; i++) {
			// Month labels come from month[0] to month[5]; with beginMonth 4 the columns read 4 to
			// 9, each followed by strMonth.
			payment[i] = String.valueOf(month[i]) + strMonth;
			frame = header.getCellFrame(0, 5 + i);
			frame.print(centerStyle, payment[i]);
			header.getCell(0, 5 + i).setBottomBorderStyle(JCDrawStyle.BLANK);
			frame = header.getCellFrame(1, 5 + i);
			frame.print(columnStyle, strPayment);
		}
		// Column 11 holds the first-half totals.
		frame = header.getCellFrame(0, 11);
		frame.print(centerStyle, strFirHalfY);
		header.getCell(0, 11).setBottomBorderStyle(JCDrawStyle.BLANK);
		frame = header.getCellFrame(1, 11);
		frame.print(columnStyle, strPaymentSum);
	}

	/**
	 * 明細テーブル作成(月 後半6ヶ月)
	 * 
	 * @param frame
	 * @param header
	 * @throws EndOfFrameException
	 */
	private void DetailTableMonthSecond(JCFrame frame, JCPageTable header) throws EndOfFrameException {
		// Labels for the last six months of the fiscal year, starting at column 4 since this
		// layout has no opening-balance column.
		String[] payment = new String[6];
		for (int i = 0; i < 6; i++) {
			// Uses month[6] to month[11]; with beginMonth 4 the columns read 10, 11, 12, 1, 2, 3.
			payment[i] = String.valueOf(month[6 + i]) + strMonth;
			frame = header.getCellFrame(0, 4 + i);
			frame.print(centerStyle, payment[i]);
			header.getCell(0, 4 + i).setBottomBorderStyle(JCDrawStyle.BLANK);
			frame = header.getCellFrame(1, 4 + i);
			frame.print(columnStyle, strPayment);
		}
		// Column 10 holds the second-half totals.
		frame = header.getCellFrame(0, 10);
		frame.print(centerStyle, strSecHalfY);
		header.getCell(0, 10).setBottomBorderStyle(JCDrawStyle.BLANK);
		frame = header.getCellFrame(1, 10);
		frame.print(columnStyle, strPaymentSum);

		// Column 11 holds the twelve-month totals.
		frame = header.getCellFrame(0, 11);
		frame.print(centerStyle, strInYear);
		header.getCell(0, 11).setBottomBorderStyle(JCDrawStyle.BLANK);
		frame = header.getCellFrame(1, 11);
		frame.print(columnStyle, strPaymentSum);
	}

    /**
     * 年度別の残高・残高変動・利息を集計.<br>
     * 
     * @param chgeDto
     */
    private void writeRowYear(RepayInterestPayChgeListDto chgeDto) {

        // Year of the bank date of this detail row, compared as a string; string order matches
        // year order only while both sides have the same number of digits.
        String chgeLmdBnkYear = chgeDto.getLmdBnkYear(); // 利息計算対象日(銀行返済指定日)_年
        // Fiscal year of the borrowing date, computed by BizUtil.getFiscalYear for the row's book
        // and turned into a string for the same comparisons.
        String chgeLmdKariYear = Integer.toString(BizUtil.getFiscalYear(chgeDto.getLmhKariDate(), chgeDto.getKaiCode())); // 借入実行日（年度）

        // 期首残高の処理
        if (chgeLmdBnkYear.compareTo(Integer.toString(intObjYear)) < 0) {

            // A change dated before the target year sets the opening balance to the balance after
            // that change; each later such row overwrites it, so the result depends on the order
            // of the detail list.
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                // 元本

                firstZanKinPrincipal = chgeDto.getLmdZanKin();

            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                // スワップ（支払）の場合

                firstZanKinSwapDebt = chgeDto.getLmdZanKin();

            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                // スワップ（受取）の場合

                // 残高相当を取得
                firstZanKinSwapCredit = chgeDto.getLmdZanKin();
            }
        }

        // 期首残高未設定且つ、借入年度が対象年度より前の場合は、残高 + 変動
        if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
            // 元本

            if (firstZanKinPrincipal == null && chgeLmdKariYear.compareTo(Integer.toString(intObjYear)) < 0) {
                // When no earlier change set the opening balance but the borrowing year precedes
                // the target year, the balance before this later change is rebuilt as balance plus
                // change. For example borrowed in fiscal 2018 with a first change in 2021 leaving
                // 800 after 200: for target 2020 the opening is 1,000.
                firstZanKinPrincipal = chgeDto.getLmdZanKin().add(chgeDto.getLmdHenKin());
            }

        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
            // スワップ（支払）の場合

            if (firstZanKinSwapDebt == null && chgeLmdKariYear.compareTo(Integer.toString(intObjYear)) < 0) {
                // Same rebuild of the pre-change balance for the swap-pay part.
                firstZanKinSwapDebt = chgeDto.getLmdZanKin().add(chgeDto.getLmdHenKin());
            }

        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
            // スワップ（受取）の場合

            if (firstZanKinSwapCredit == null && chgeLmdKariYear.compareTo(Integer.toString(intObjYear)) < 0) {
                // Same rebuild of the pre-change balance for the swap-receive part.
                firstZanKinSwapCredit = chgeDto.getLmdZanKin().add(chgeDto.getLmdHenKin());
            }
        }

        // 第１利息対象年度の処理
        String strYear1 = Integer.toString(intObjYear);

        // 残高

        if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
            // 元本
            zanKinPrincipal[FIRST_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear1, chgeDto, zanKinPrincipal[FIRST_YEAR]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
            // スワップ（支払）の場合
            zanKinSwapDebt[FIRST_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear1, chgeDto, zanKinSwapDebt[FIRST_YEAR]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
            // スワップ（受取）の場合
            zanKinSwapCredit[FIRST_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear1, chgeDto, zanKinSwapCredit[FIRST_YEAR]);
        }

        // Repayment and interest count toward a year only when the bank year equals it exactly;
        // the balance above is set for every year regardless.
        if (Util.avoidNull(chgeDto.getLmdBnkYear()).equals(Integer.toString(intObjYear))) {

            // ■残高変動加算
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                // 元本
                zanHenKinPrincipal[FIRST_YEAR] = addZanHenKin(zanHenKinPrincipal[FIRST_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                // スワップ（支払）の場合
                zanHenKinSwapDebt[FIRST_YEAR] = addZanHenKin(zanHenKinSwapDebt[FIRST_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                // スワップ（受取）の場合
                zanHenKinSwapCredit[FIRST_YEAR] = addZanHenKin(zanHenKinSwapCredit[FIRST_YEAR], chgeDto);
            }

            // ■利息加算

            // 発生利息を加算
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                // 元本
                interestKinPrincipal[FIRST_YEAR] = addInterestKin(interestKinPrincipal[FIRST_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                // スワップ（支払）の場合
                interestKinSwapDebt[FIRST_YEAR] = addInterestKin(interestKinSwapDebt[FIRST_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                // スワップ（受取）の場合
                interestKinSwapCredit[FIRST_YEAR] = addInterestKin(interestKinSwapCredit[FIRST_YEAR], chgeDto);
            }
        }

        // 第２利息対象年度の処理
        String strYear2 = Integer.toString(intObjYear + 1);

        // 残高

        if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
            // 元本
            zanKinPrincipal[SECOND_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear2, chgeDto,
                zanKinPrincipal[SECOND_YEAR]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
            // スワップ（支払）の場合
            zanKinSwapDebt[SECOND_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear2, chgeDto,
                zanKinSwapDebt[SECOND_YEAR]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
            // スワップ（受取）の場合
            zanKinSwapCredit[SECOND_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear2, chgeDto,
                zanKinSwapCredit[SECOND_YEAR]);
        }

        // Second year, intObjYear + 1: with target 2020 this collects rows dated 2021.
        if (Util.avoidNull(chgeDto.getLmdBnkYear()).equals(Integer.toString(intObjYear + 1))) {

            // ■残高変動加算
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                // 元本
                zanHenKinPrincipal[SECOND_YEAR] = addZanHenKin(zanHenKinPrincipal[SECOND_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                // スワップ（支払）の場合
                zanHenKinSwapDebt[SECOND_YEAR] = addZanHenKin(zanHenKinSwapDebt[SECOND_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                // スワップ（受取）の場合
                zanHenKinSwapCredit[SECOND_YEAR] = addZanHenKin(zanHenKinSwapCredit[SECOND_YEAR], chgeDto);
            }

            // ■利息加算

            // 発生利息を加算
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                // 元本
                interestKinPrincipal[SECOND_YEAR] = addInterestKin(interestKinPrincipal[SECOND_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                // スワップ（支払）の場合
                interestKinSwapDebt[SECOND_YEAR] = addInterestKin(interestKinSwapDebt[SECOND_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                // スワップ（受取）の場合
                interestKinSwapCredit[SECOND_YEAR] = addInterestKin(interestKinSwapCredit[SECOND_YEAR], chgeDto);
            }
        }

        // 第３利息対象年度の処理
        String strYear3 = Integer.toString(intObjYear + 2);

        // 残高

        if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
            // 元本
            zanKinPrincipal[THIRD_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear3, chgeDto,
                zanKinPrincipal[THIRD_YEAR]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
            // スワップ（支払）の場合
            zanKinSwapDebt[THIRD_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear3, chgeDto,
                zanKinSwapDebt[THIRD_YEAR]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
            // スワップ（受取）の場合
            zanKinSwapCredit[THIRD_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear3, chgeDto,
                zanKinSwapCredit[THIRD_YEAR]);
        }

        // Third year, intObjYear + 2.
        if (Util.avoidNull(chgeDto.getLmdBnkYear()).equals(Integer.toString(intObjYear + 2))) {

            // ■残高変動加算
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                // 元本
                zanHenKinPrincipal[THIRD_YEAR] = addZanHenKin(zanHenKinPrincipal[THIRD_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                // スワップ（支払）の場合
                zanHenKinSwapDebt[THIRD_YEAR] = addZanHenKin(zanHenKinSwapDebt[THIRD_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                // スワップ（受取）の場合
                zanHenKinSwapCredit[THIRD_YEAR] = addZanHenKin(zanHenKinSwapCredit[THIRD_YEAR], chgeDto);
            }

            // ■利息加算

            // 発生利息を加算
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                // 元本
                interestKinPrincipal[THIRD_YEAR] = addInterestKin(interestKinPrincipal[THIRD_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                // スワップ（支払）の場合
                interestKinSwapDebt[THIRD_YEAR] = addInterestKin(interestKinSwapDebt[THIRD_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                // スワップ（受取）の場合
                interestKinSwapCredit[THIRD_YEAR] = addInterestKin(interestKinSwapCredit[THIRD_YEAR], chgeDto);
            }
        }

        // 第４利息対象年度の処理
        String strYear4 = Integer.toString(intObjYear + 3);

        // 残高

        if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
            // 元本
            zanKinPrincipal[FOURTH_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear4, chgeDto,
                zanKinPrincipal[FOURTH_YEAR]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
            // スワップ（支払）の場合
            zanKinSwapDebt[FOURTH_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear4, chgeDto,
                zanKinSwapDebt[FOURTH_YEAR]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
            // スワップ（受取）の場合
            zanKinSwapCredit[FOURTH_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear4, chgeDto,
                zanKinSwapCredit[FOURTH_YEAR]);
        }

        // Fourth year, intObjYear + 3.
        if (Util.avoidNull(chgeDto.getLmdBnkYear()).equals(Integer.toString(intObjYear + 3))) {
            // ■残高変動加算
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                // 元本
                zanHenKinPrincipal[FOURTH_YEAR] = addZanHenKin(zanHenKinPrincipal[FOURTH_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                // スワップ（支払）の場合
                zanHenKinSwapDebt[FOURTH_YEAR] = addZanHenKin(zanHenKinSwapDebt[FOURTH_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                // スワップ（受取）の場合
                zanHenKinSwapCredit[FOURTH_YEAR] = addZanHenKin(zanHenKinSwapCredit[FOURTH_YEAR], chgeDto);
            }

            // ■利息加算

            // 発生利息を加算
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                // 元本
                interestKinPrincipal[FOURTH_YEAR] = addInterestKin(interestKinPrincipal[FOURTH_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                // スワップ（支払）の場合
                interestKinSwapDebt[FOURTH_YEAR] = addInterestKin(interestKinSwapDebt[FOURTH_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                // スワップ（受取）の場合
                interestKinSwapCredit[FOURTH_YEAR] = addInterestKin(interestKinSwapCredit[FOURTH_YEAR], chgeDto);
            }
        }

        // 第５利息対象年度の処理
        String strYear5 = Integer.toString(intObjYear + 4);

        // 残高

        if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
            // 元本
            zanKinPrincipal[FIFTH_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear5, chgeDto,
                zanKinPrincipal[FIFTH_YEAR]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
            // スワップ（支払）の場合
            zanKinSwapDebt[FIFTH_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear5, chgeDto,
                zanKinSwapDebt[FIFTH_YEAR]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
            // スワップ（受取）の場合
            zanKinSwapCredit[FIFTH_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear5, chgeDto,
                zanKinSwapCredit[FIFTH_YEAR]);
        }

        // Fifth year, intObjYear + 4.
        if (Util.avoidNull(chgeDto.getLmdBnkYear()).equals(Integer.toString(intObjYear + 4))) {

            // ■残高変動加算
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                // 元本
                zanHenKinPrincipal[FIFTH_YEAR] = addZanHenKin(zanHenKinPrincipal[FIFTH_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                // スワップ（支払）の場合
                zanHenKinSwapDebt[FIFTH_YEAR] = addZanHenKin(zanHenKinSwapDebt[FIFTH_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                // スワップ（受取）の場合
                zanHenKinSwapCredit[FIFTH_YEAR] = addZanHenKin(zanHenKinSwapCredit[FIFTH_YEAR], chgeDto);
            }

            // ■利息加算

            // 発生利息を加算
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                // 元本
                interestKinPrincipal[FIFTH_YEAR] = addInterestKin(interestKinPrincipal[FIFTH_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                // スワップ（支払）の場合
                interestKinSwapDebt[FIFTH_YEAR] = addInterestKin(interestKinSwapDebt[FIFTH_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                // スワップ（受取）の場合
                interestKinSwapCredit[FIFTH_YEAR] = addInterestKin(interestKinSwapCredit[FIFTH_YEAR], chgeDto);
            }
        }

        // 第６利息対象年度の処理
        String strYear6 = Integer.toString(intObjYear + 5);

        // 残高

        if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
            // 元本
            zanKinPrincipal[SIXTH_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear6, chgeDto,
                zanKinPrincipal[SIXTH_YEAR]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
            // スワップ（支払）の場合
            zanKinSwapDebt[SIXTH_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear6, chgeDto,
                zanKinSwapDebt[SIXTH_YEAR]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
            // スワップ（受取）の場合
            zanKinSwapCredit[SIXTH_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear6, chgeDto,
                zanKinSwapCredit[SIXTH_YEAR]);
        }

        // Sixth year, intObjYear + 5.
        if (Util.avoidNull(chgeDto.getLmdBnkYear()).equals(Integer.toString(intObjYear + 5))) {

            // ■残高変動加算
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                // 元本
                zanHenKinPrincipal[SIXTH_YEAR] = addZanHenKin(zanHenKinPrincipal[SIXTH_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                // スワップ（支払）の場合
                zanHenKinSwapDebt[SIXTH_YEAR] = addZanHenKin(zanHenKinSwapDebt[SIXTH_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                // スワップ（受取）の場合
                zanHenKinSwapCredit[SIXTH_YEAR] = addZanHenKin(zanHenKinSwapCredit[SIXTH_YEAR], chgeDto);
            }

            // ■利息加算

            // 発生利息を加算
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                // 元本
                interestKinPrincipal[SIXTH_YEAR] = addInterestKin(interestKinPrincipal[SIXTH_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                // スワップ（支払）の場合
                interestKinSwapDebt[SIXTH_YEAR] = addInterestKin(interestKinSwapDebt[SIXTH_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                // スワップ（受取）の場合
                interestKinSwapCredit[SIXTH_YEAR] = addInterestKin(interestKinSwapCredit[SIXTH_YEAR], chgeDto);
            }
        }

        // 第７利息対象年度の処理
        String strYear7 = Integer.toString(intObjYear + 6);

        // 残高

        if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
            // 元本
            zanKinPrincipal[SEVENTH_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear7, chgeDto,
                zanKinPrincipal[SEVENTH_YEAR]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
            // スワップ（支払）の場合
            zanKinSwapDebt[SEVENTH_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear7, chgeDto,
                zanKinSwapDebt[SEVENTH_YEAR]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
            // スワップ（受取）の場合
            zanKinSwapCredit[SEVENTH_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear7, chgeDto,
                zanKinSwapCredit[SEVENTH_YEAR]);
        }

        // Seventh year, intObjYear + 6, the last column of the type "1" layout; repayments and
        // interest dated later appear in no column.
        if (Util.avoidNull(chgeDto.getLmdBnkYear()).equals(Integer.toString(intObjYear + 6))) {

            // ■残高変動加算
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                // 元本
                zanHenKinPrincipal[SEVENTH_YEAR] = addZanHenKin(zanHenKinPrincipal[SEVENTH_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                // スワップ（支払）の場合
                zanHenKinSwapDebt[SEVENTH_YEAR] = addZanHenKin(zanHenKinSwapDebt[SEVENTH_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                // スワップ（受取）の場合
                zanHenKinSwapCredit[SEVENTH_YEAR] = addZanHenKin(zanHenKinSwapCredit[SEVENTH_YEAR], chgeDto);
            }

            // ■利息加算

            // 発生利息を加算
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                // 元本
                interestKinPrincipal[SEVENTH_YEAR] = addInterestKin(interestKinPrincipal[SEVENTH_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                // スワップ（支払）の場合
                interestKinSwapDebt[SEVENTH_YEAR] = addInterestKin(interestKinSwapDebt[SEVENTH_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                // スワップ（受取）の場合
                interestKinSwapCredit[SEVENTH_YEAR] = addInterestKin(interestKinSwapCredit[SEVENTH_YEAR], chgeDto);
            }
        }
    }

	/**
	 * 明細1件分を繰越残と6ヶ月分の残高・返済・利息に集計する
	 * 
	 * @param chgeDto
	 * @throws ParseException
	 */
	private void writeRowMonthFirst(RepayInterestPayChgeListDto chgeDto) throws ParseException {
		// Bank month as supplied by the detail object, compared as a string against the month
		// strings built below, so both must come in the same format.
		String chgeLmdBnkMonth = chgeDto.getLmdBnkMonth();
		// Borrowing month, formatted by DateUtil.toYMString, used when a month has no balance yet.
		String chgeLmdKariMonth = DateUtil.toYMString(chgeDto.getLmhKariDate());
		// First month of the fiscal year starting in the target year; rows dated before it affect
		// only the opening balance.
		Date first = DateUtil.toYMDate(Integer.toString(intObjYear) + "/" + (Integer.toString(beginMonth)));
		// 期首より前の返済は繰越残に反映する
		if (chgeLmdBnkMonth.compareTo(DateUtil.toYMString(first)) < 0) {
			// 繰越残
			if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
				// A change before the start month sets the opening principal to the balance after
				// that change; later such rows overwrite it.
				firstZanKinPrincipal = chgeDto.getLmdZanKin();
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
				firstZanKinSwapDebt = chgeDto.getLmdZanKin();
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
				firstZanKinSwapCredit = chgeDto.getLmdZanKin();
			}
		}
		if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
			// Only when no earlier change set it: a loan borrowed before the start month whose
			// change falls inside or after the window opens with the balance before that change.
			if (firstZanKinPrincipal == null) {
				// 期首以降に借入した場合、繰越残に表示しない
				if (chgeLmdKariMonth.compareTo(DateUtil.toYMString(first)) < 0) {
					// Balance plus change rebuilds the pre-change balance; a balance of 700 after
					// a change of 300 gives an opening of 1,000.
					firstZanKinPrincipal = chgeDto.getLmdZanKin().add(chgeDto.getLmdHenKin());
				}
			}
		} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
			if (firstZanKinSwapDebt == null) {
				if (chgeLmdKariMonth.compareTo(DateUtil.toYMString(first)) < 0) {
					firstZanKinSwapDebt = chgeDto.getLmdZanKin().add(chgeDto.getLmdHenKin());
				}
			}
		} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
			if (firstZanKinSwapCredit == null) {
				if (chgeLmdKariMonth.compareTo(DateUtil.toYMString(first)) < 0) {
					firstZanKinSwapCredit = chgeDto.getLmdZanKin().add(chgeDto.getLmdHenKin());
				}
			}
		}

		// 1ヶ月目の残高
		String month1 = DateUtil.toYMString(DateUtil.toYMDate(Integer.toString(intObjYear) + "/" + (Integer.toString(month[0]))));
		// The first month uses intObjYear directly, the same year setYear(0) gives whenever
		// beginMonth is at most 12.
		if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
			zanKinPrincipal[0] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month1, chgeDto, zanKinPrincipal[0]);
		} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
			zanKinSwapDebt[0] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month1, chgeDto, zanKinSwapDebt[0]);
		} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
			zanKinSwapCredit[0] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month1, chgeDto, zanKinSwapCredit[0]);
		}

		// 1ヶ月目の行
		if (Util.avoidNull(chgeDto.getLmdBnkMonth()).equals(month1)) {
			// 返済合計
			if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
				// Repayment and interest are counted in a month only when the bank month matches
				// it exactly.
				zanHenKinPrincipal[0] = addZanHenKin(zanHenKinPrincipal[0], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
				zanHenKinSwapDebt[0] = addZanHenKin(zanHenKinSwapDebt[0], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
				zanHenKinSwapCredit[0] = addZanHenKin(zanHenKinSwapCredit[0], chgeDto);
			}

			// 利息合計
			if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
				interestKinPrincipal[0] = addInterestKin(interestKinPrincipal[0], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
				interestKinSwapDebt[0] = addInterestKin(interestKinSwapDebt[0], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
				interestKinSwapCredit[0] = addInterestKin(interestKinSwapCredit[0], chgeDto);
			}
		}

		// 2ヶ月目の残高
		String month2 = DateUtil.toYMString(DateUtil.toYMDate(Integer.toString(setYear(1)) + "/"
			+ (Integer.toString(month[1]))));
		// Second month: setYear(1) moves to the next calendar year when the start month is 12, so
		// a December start makes this month January of the following year.
		if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
			zanKinPrincipal[1] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month2, chgeDto, zanKinPrincipal[1]);
		} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
			zanKinSwapDebt[1] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month2, chgeDto, zanKinSwapDebt[1]);
		} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
			zanKinSwapCredit[1] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month2, chgeDto, zanKinSwapCredit[1]);
		}

		// 2ヶ月目の行
		if (Util.avoidNull(chgeDto.getLmdBnkMonth()).equals(month2)) {
			// 返済合計
			if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
				zanHenKinPrincipal[1] = addZanHenKin(zanHenKinPrincipal[1], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
				zanHenKinSwapDebt[1] = addZanHenKin(zanHenKinSwapDebt[1], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
				zanHenKinSwapCredit[1] = addZanHenKin(zanHenKinSwapCredit[1], chgeDto);
			}

			// 利息合計
			if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
				interestKinPrincipal[1] = addInterestKin(interestKinPrincipal[1], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
				interestKinSwapDebt[1] = addInterestKin(interestKinSwapDebt[1], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
				interestKinSwapCredit[1] = addInterestKin(interestKinSwapCredit[1], chgeDto);
			}
		}

		// 3ヶ月目の残高
		String month3 = DateUtil.toYMString(DateUtil.toYMDate(Integer.toString(setYear(2)) + "/"
			+ (Integer.toString(month[2]))));
		// Third month, slot 2.
		if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
			zanKinPrincipal[2] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month3, chgeDto, zanKinPrincipal[2]);
		} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
			zanKinSwapDebt[2] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month3, chgeDto, zanKinSwapDebt[2]);
		} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
			zanKinSwapCredit[2] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month3, chgeDto, zanKinSwapCredit[2]);
		}

		// 3ヶ月目の行
		if (Util.avoidNull(chgeDto.getLmdBnkMonth()).equals(month3)) {
			// 返済合計
			if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
				zanHenKinPrincipal[2] = addZanHenKin(zanHenKinPrincipal[2], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
				zanHenKinSwapDebt[2] = addZanHenKin(zanHenKinSwapDebt[2], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
				zanHenKinSwapCredit[2] = addZanHenKin(zanHenKinSwapCredit[2], chgeDto);
			}

			// 利息合計
			if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
				interestKinPrincipal[2] = addInterestKin(interestKinPrincipal[2], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
				interestKinSwapDebt[2] = addInterestKin(interestKinSwapDebt[2], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
				interestKinSwapCredit[2] = addInterestKin(interestKinSwapCredit[2], chgeDto);
			}
		}

		// 4ヶ月目の残高
		String month4 = DateUtil.toYMString(DateUtil.toYMDate(Integer.toString(setYear(3)) + "/"
			+ (Integer.toString(month[3]))));
		// Fourth month, slot 3.
		if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
			zanKinPrincipal[3] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month4, chgeDto, zanKinPrincipal[3]);
		} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
			zanKinSwapDebt[3] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month4, chgeDto, zanKinSwapDebt[3]);
		} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
			zanKinSwapCredit[3] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month4, chgeDto, zanKinSwapCredit[3]);
		}

		// 4ヶ月目の行
		if (Util.avoidNull(chgeDto.getLmdBnkMonth()).equals(month4)) {
			// 返済合計
			if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
				zanHenKinPrincipal[3] = addZanHenKin(zanHenKinPrincipal[3], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
				zanHenKinSwapDebt[3] = addZanHenKin(zanHenKinSwapDebt[3], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
				zanHenKinSwapCredit[3] = addZanHenKin(zanHenKinSwapCredit[3], chgeDto);
			}

			// 利息合計
			if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
				interestKinPrincipal[3] = addInterestKin(interestKinPrincipal[3], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
				interestKinSwapDebt[3] = addInterestKin(interestKinSwapDebt[3], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
				interestKinSwapCredit[3] = addInterestKin(interestKinSwapCredit[3], chgeDto);
			}
		}

		// 5ヶ月目の残高
		String month5 = DateUtil.toYMString(DateUtil.toYMDate(Integer.toString(setYear(4)) + "/"
			+ (Integer.toString(month[4]))));
		// Fifth month, slot 4.
		if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
			zanKinPrincipal[4] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month5, chgeDto, zanKinPrincipal[4]);
		} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
			zanKinSwapDebt[4] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month5, chgeDto, zanKinSwapDebt[4]);
		} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
			zanKinSwapCredit[4] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month5, chgeDto, zanKinSwapCredit[4]);
		}

		// 5ヶ月目の行
		if (Util.avoidNull(chgeDto.getLmdBnkMonth()).equals(month5)) {
			// 返済合計
			if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
				zanHenKinPrincipal[4] = addZanHenKin(zanHenKinPrincipal[4], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
				zanHenKinSwapDebt[4] = addZanHenKin(zanHenKinSwapDebt[4], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
				zanHenKinSwapCredit[4] = addZanHenKin(zanHenKinSwapCredit[4], chgeDto);
			}

			// 利息合計
			if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
				interestKinPrincipal[4] = addInterestKin(interestKinPrincipal[4], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
				interestKinSwapDebt[4] = addInterestKin(interestKinSwapDebt[4], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
				interestKinSwapCredit[4] = addInterestKin(interestKinSwapCredit[4], chgeDto);
			}
		}

		// 6ヶ月目の残高
		String month6 = DateUtil.toYMString(DateUtil.toYMDate(Integer.toString(setYear(5)) + "/"
			+ (Integer.toString(month[5]))));
		// Sixth month, slot 5, the last single-month column of this layout.
		if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
			zanKinPrincipal[5] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month6, chgeDto, zanKinPrincipal[5]);
		} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
			zanKinSwapDebt[5] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month6, chgeDto, zanKinSwapDebt[5]);
		} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
			zanKinSwapCredit[5] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month6, chgeDto, zanKinSwapCredit[5]);
		}

		// 6ヶ月目の行
		if (Util.avoidNull(chgeDto.getLmdBnkMonth()).equals(month6)) {
			// 返済合計
			if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
				zanHenKinPrincipal[5] = addZanHenKin(zanHenKinPrincipal[5], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
				zanHenKinSwapDebt[5] = addZanHenKin(zanHenKinSwapDebt[5], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
				zanHenKinSwapCredit[5] = addZanHenKin(zanHenKinSwapCredit[5], chgeDto);
			}

			// 利息合計
			if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
				interestKinPrincipal[5] = addInterestKin(interestKinPrincipal[5], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
				interestKinSwapDebt[5] = addInterestKin(interestKinSwapDebt[5], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
				interestKinSwapCredit[5] = addInterestKin(interestKinSwapCredit[5], chgeDto);
			}
		}

		// 6ヶ月間合計
		Date firstDate = DateUtil.toYMDate(Integer.toString(intObjYear) + "/" + (Integer.toString(month[0])));
		// Six-month window from the start month to the sixth month, both ends inclusive; with
		// beginMonth 10 and target 2020 it runs from October 2020 to March 2021.
		Date lstDate = DateUtil.toYMDate(Integer.toString(setYear(5)) + "/" + (Integer.toString(month[5])));

		if (Util.avoidNull(chgeDto.getLmdBnkMonth()).compareTo(DateUtil.toYMString(firstDate)) >= 0
			&& Util.avoidNull(chgeDto.getLmdBnkMonth()).compareTo(DateUtil.toYMString(lstDate)) <= 0) {

			// 返済合計
			if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
				// Totals for the window go into slot 6, which writeRow prints in column 11.
				zanHenKinPrincipal[6] = addZanHenKin(zanHenKinPrincipal[6], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
				zanHenKinSwapDebt[6] = addZanHenKin(zanHenKinSwapDebt[6], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
				zanHenKinSwapCredit[6] = addZanHenKin(zanHenKinSwapCredit[6], chgeDto);
			}

			// 利息合計
			if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
				interestKinPrincipal[6] = addInterestKin(interestKinPrincipal[6], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
				interestKinSwapDebt[6] = addInterestKin(interestKinSwapDebt[6], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
				interestKinSwapCredit[6] = addInterestKin(interestKinSwapCredit[6], chgeDto);
			}
		}
	}

    /**
     * １帳票行の出力（後半）
     * 
     * @param chgeDto
     * @throws ParseException
     */
    private void writeRowMonthSecond(RepayInterestPayChgeListDto chgeDto) throws ParseException {
        // Bank month of the detail row, compared as a string with the month strings built below.
        String chgeLmdBnkMonth = chgeDto.getLmdBnkMonth(); // 変更：引落日
        // Borrowing month, used when a month has no balance yet.
        String chgeLmdKariMonth = DateUtil.toYMString(chgeDto.getLmhKariDate()); // 変更：借入日

        // Seventh month of the fiscal year, stored in slot 0; setYear(6) moves it to the next
        // calendar year when the start month is 7 or later.
        String month7 = DateUtil.toYMString(DateUtil.toYMDate(Integer.toString(setYear(6)) + "/"
                + Integer.toString(month[6])));
        // 7ヶ月目
        if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
            // No opening balance is tracked here, because the type "3" layout has no opening
            // column.
            zanKinPrincipal[0] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month7, chgeDto, zanKinPrincipal[0]); // 残高金額
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
            zanKinSwapDebt[0] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month7, chgeDto, zanKinSwapDebt[0]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
            zanKinSwapCredit[0] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month7, chgeDto, zanKinSwapCredit[0]);
        }
        if (Util.avoidNull(chgeDto.getLmdBnkMonth()).equals(month7)) {// 変更：引落日
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                zanHenKinPrincipal[0] = addZanHenKin(zanHenKinPrincipal[0], chgeDto); // 変更金額
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                zanHenKinSwapDebt[0] = addZanHenKin(zanHenKinSwapDebt[0], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                zanHenKinSwapCredit[0] = addZanHenKin(zanHenKinSwapCredit[0], chgeDto);
            }
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                interestKinPrincipal[0] = addInterestKin(interestKinPrincipal[0], chgeDto); // 利息金額
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                interestKinSwapDebt[0] = addInterestKin(interestKinSwapDebt[0], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                interestKinSwapCredit[0] = addInterestKin(interestKinSwapCredit[0], chgeDto);
            }
        }

        // Eighth month, slot 1.
        String month8 = DateUtil.toYMString(DateUtil.toYMDate(Integer.toString(setYear(7)) + "/"
                + Integer.toString(month[7])));
        // 8ヶ月目
        if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
            zanKinPrincipal[1] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month8, chgeDto, zanKinPrincipal[1]); // 残高金額
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
            zanKinSwapDebt[1] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month8, chgeDto, zanKinSwapDebt[1]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
            zanKinSwapCredit[1] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month8, chgeDto, zanKinSwapCredit[1]);
        }
        if (Util.avoidNull(chgeDto.getLmdBnkMonth()).equals(month8)) {// 変更：引落日
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                zanHenKinPrincipal[1] = addZanHenKin(zanHenKinPrincipal[1], chgeDto); // 変更金額
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                zanHenKinSwapDebt[1] = addZanHenKin(zanHenKinSwapDebt[1], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                zanHenKinSwapCredit[1] = addZanHenKin(zanHenKinSwapCredit[1], chgeDto);
            }
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                interestKinPrincipal[1] = addInterestKin(interestKinPrincipal[1], chgeDto); // 利息金額
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                interestKinSwapDebt[1] = addInterestKin(interestKinSwapDebt[1], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                interestKinSwapCredit[1] = addInterestKin(interestKinSwapCredit[1], chgeDto);
            }
        }

        // Ninth month, slot 2.
        String month9 = DateUtil.toYMString(DateUtil.toYMDate(Integer.toString(setYear(8)) + "/"
                + Integer.toString(month[8])));
        // 9ヶ月目
        if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
            zanKinPrincipal[2] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month9, chgeDto, zanKinPrincipal[2]); // 残高金額
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
            zanKinSwapDebt[2] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month9, chgeDto, zanKinSwapDebt[2]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
            zanKinSwapCredit[2] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month9, chgeDto, zanKinSwapCredit[2]);
        }
        if (Util.avoidNull(chgeDto.getLmdBnkMonth()).equals(month9)) {// 変更：引落日
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                zanHenKinPrincipal[2] = addZanHenKin(zanHenKinPrincipal[2], chgeDto); // 変更金額
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                zanHenKinSwapDebt[2] = addZanHenKin(zanHenKinSwapDebt[2], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                zanHenKinSwapCredit[2] = addZanHenKin(zanHenKinSwapCredit[2], chgeDto);
            }
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                interestKinPrincipal[2] = addInterestKin(interestKinPrincipal[2], chgeDto); // 利息金額
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                interestKinSwapDebt[2] = addInterestKin(interestKinSwapDebt[2], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                interestKinSwapCredit[2] = addInterestKin(interestKinSwapCredit[2], chgeDto);
            }
        }

        // Tenth month, slot 3.
        String month10 = DateUtil.toYMString(DateUtil.toYMDate(Integer.toString(setYear(9)) + "/"
                + Integer.toString(month[9])));
        // 10ヶ月目
        if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
            zanKinPrincipal[3] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month10, chgeDto, zanKinPrincipal[3]); // 残高金額
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
            zanKinSwapDebt[3] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month10, chgeDto, zanKinSwapDebt[3]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
            zanKinSwapCredit[3] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month10, chgeDto, zanKinSwapCredit[3]);
        }
        if (Util.avoidNull(chgeDto.getLmdBnkMonth()).equals(month10)) {
            zanHenKin[3] = addZanHenKin(zanHenKin[3], chgeDto); // 変更金額（全体）
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                zanHenKinPrincipal[3] = addZanHenKin(zanHenKinPrincipal[3], chgeDto); // 変更金額
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                zanHenKinSwapDebt[3] = addZanHenKin(zanHenKinSwapDebt[3], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                zanHenKinSwapCredit[3] = addZanHenKin(zanHenKinSwapCredit[3], chgeDto);
            }
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                interestKinPrincipal[3] = addInterestKin(interestKinPrincipal[3], chgeDto); // 利息金額
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                interestKinSwapDebt[3] = addInterestKin(interestKinSwapDebt[3], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                interestKinSwapCredit[3] = addInterestKin(interestKinSwapCredit[3], chgeDto);
            }
        }

        // Eleventh month, slot 4.
        String month11 = DateUtil.toYMString(DateUtil.toYMDate(Integer.toString(setYear(10)) + "/"
                + Integer.toString(month[10])));
        // 11ヶ月目
        if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
            zanKinPrincipal[4] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month11, chgeDto, zanKinPrincipal[4]); // 残高金額
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
            zanKinSwapDebt[4] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month11, chgeDto, zanKinSwapDebt[4]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
            zanKinSwapCredit[4] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month11, chgeDto, zanKinSwapCredit[4]);
        }
        if (Util.avoidNull(chgeDto.getLmdBnkMonth()).equals(month11)) {// 変更：引落日
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                zanHenKinPrincipal[4] = addZanHenKin(zanHenKinPrincipal[4], chgeDto); // 変更金額
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                zanHenKinSwapDebt[4] = addZanHenKin(zanHenKinSwapDebt[4], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                zanHenKinSwapCredit[4] = addZanHenKin(zanHenKinSwapCredit[4], chgeDto);
            }
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                interestKinPrincipal[4] = addInterestKin(interestKinPrincipal[4], chgeDto); // 利息金額
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                interestKinSwapDebt[4] = addInterestKin(interestKinSwapDebt[4], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                interestKinSwapCredit[4] = addInterestKin(interestKinSwapCredit[4], chgeDto);
            }
        }

        // Twelfth month, slot 5.
        String month12 = DateUtil.toYMString(DateUtil.toYMDate(Integer.toString(setYear(11)) + "/"
                + Integer.toString(month[11])));
        // 12ヶ月目
        if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
            zanKinPrincipal[5] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month12, chgeDto, zanKinPrincipal[5]); // 残高金額
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
            zanKinSwapDebt[5] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month12, chgeDto, zanKinSwapDebt[5]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
            zanKinSwapCredit[5] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month12, chgeDto, zanKinSwapCredit[5]);
        }
        if (Util.avoidNull(chgeDto.getLmdBnkMonth()).equals(month12)) {// 変更：引落日
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                zanHenKinPrincipal[5] = addZanHenKin(zanHenKinPrincipal[5], chgeDto); // 変更金額
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                zanHenKinSwapDebt[5] = addZanHenKin(zanHenKinSwapDebt[5], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                zanHenKinSwapCredit[5] = addZanHenKin(zanHenKinSwapCredit[5], chgeDto);
            }
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                interestKinPrincipal[5] = addInterestKin(interestKinPrincipal[5], chgeDto); // 利息金額
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                interestKinSwapDebt[5] = addInterestKin(interestKinSwapDebt[5], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                interestKinSwapCredit[5] = addInterestKin(interestKinSwapCredit[5], chgeDto);
            }
        }

        // Boundaries are the start month, the sixth month and the twelfth month; with beginMonth 4
        // and target 2020 these are April 2020, September 2020 and March 2021.
        Date firstDate = DateUtil.toYMDate(Integer.toString(intObjYear) + "/" + Integer.toString(month[0]));
        Date halfDate = DateUtil.toYMDate(Integer.toString(setYear(5)) + "/" + Integer.toString(month[5]));
        Date lstDate = DateUtil.toYMDate(Integer.toString(setYear(11)) + "/" + Integer.toString(month[11]));

        // 下期合計
        if (Util.avoidNull(chgeDto.getLmdBnkMonth()).compareTo(DateUtil.toYMString(halfDate)) > 0
                && Util.avoidNull(chgeDto.getLmdBnkMonth()).compareTo(DateUtil.toYMString(lstDate)) <= 0) {
            // Second-half totals take months after the sixth up to the twelfth, the six months
            // shown, and go to slot 6 for column 10.
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                zanHenKinPrincipal[6] = addZanHenKin(zanHenKinPrincipal[6], chgeDto); // 変更金額
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                zanHenKinSwapDebt[6] = addZanHenKin(zanHenKinSwapDebt[6], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                zanHenKinSwapCredit[6] = addZanHenKin(zanHenKinSwapCredit[6], chgeDto);
            }
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                interestKinPrincipal[6] = addInterestKin(interestKinPrincipal[6], chgeDto); // 利息金額
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                interestKinSwapDebt[6] = addInterestKin(interestKinSwapDebt[6], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                interestKinSwapCredit[6] = addInterestKin(interestKinSwapCredit[6], chgeDto);
            }
        }

        // 年間合計
        if (Util.avoidNull(chgeDto.getLmdBnkMonth()).compareTo(DateUtil.toYMString(firstDate)) >= 0
                && Util.avoidNull(chgeDto.getLmdBnkMonth()).compareTo(DateUtil.toYMString(lstDate)) <= 0) {
            // Annual totals take all twelve months, including the first half that this layout does
            // not show.
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                henKinYearPrincipal = addZanHenKin(henKinYearPrincipal, chgeDto); // 変更金額
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                henKinYearSwapDebt = addZanHenKin(henKinYearSwapDebt, chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                henKinYearSwapCredit = addZanHenKin(henKinYearSwapCredit, chgeDto);
            }
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                interestKinYearPrincipal = addInterestKin(interestKinYearPrincipal, chgeDto); // 利息金額
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                interestKinYearSwapDebt = addInterestKin(interestKinYearSwapDebt, chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                interestKinYearSwapCredit = addInterestKin(interestKinYearSwapCredit, chgeDto);
            }
        }
    }

    /**
      * 残高取得（変更）
      * 
      * @param chgeLmdBnkDate
      * @param chgeLmdKariDate
      * @param intObjDate
      * @param chgeDto
      * @param bigZanKin 残高金額
      * @return 残高金額
      */
    private BigDecimal getZanKin(String chgeLmdBnkDate, String chgeLmdKariDate, String intObjDate,
            RepayInterestPayChgeListDto chgeDto, BigDecimal bigZanKin) {
        // Starts from the balance already held for this period, so a value set by an earlier
        // detail row survives unless this row overrides it.
        BigDecimal bigZan = bigZanKin;

        // 引落日が未設定の場合は借入日で判定する
        if (chgeLmdBnkDate != null && chgeLmdBnkDate.compareTo(intObjDate) <= 0) {
            // A change dated on or before the period sets the balance to the balance after that
            // change; a later detail row with such a date overwrites it again.
            bigZan = chgeDto.getLmdZanKin();
        }

        // Still nothing for this period: the change lies after it, so the balance before the
        // change is used if the loan already existed.
        if (bigZan == null) {
            if (chgeLmdKariDate.compareTo(intObjDate) <= 0) {
                // For example, period 2021, a change in 2022 leaving 800 after 200, borrowed in
                // 2019: the result is 1,000; for period 2022 the earlier branch gives 800 instead.
                bigZan = chgeDto.getLmdZanKin().add(chgeDto.getLmdHenKin());
            } else {
                // Borrowed after the period: no balance, so writeRow can carry an earlier value
                // forward or leave the cell empty.
                bigZan = null;
            }
        }

        return bigZan;
    }

	/**
	 * 繰越残高と返金高の加算
	 *
	 * @param bigZanHen 前回累計
	 * @param chgeDto dto
	 * @return 返却値
	 */
	private BigDecimal addZanHenKin(BigDecimal bigZanHen, RepayInterestPayChgeListDto chgeDto) {
		// Adds the detail row's change amount to the running value of one slot and returns the new
		// value.
		BigDecimal addKin = null;

		if (bigZanHen == null) {
			// The first contribution is taken as it is; when the row's amount is null the slot
			// stays null.
			bigZanHen = chgeDto.getLmdHenKin();
		} else {
			// Later contributions are skipped when Util.isNullOrEmpty reports the row's amount as
			// empty, so a missing amount leaves the sum unchanged.
			if (!Util.isNullOrEmpty(chgeDto.getLmdHenKin())) {
				bigZanHen = bigZanHen.add(chgeDto.getLmdHenKin());
			}
		}

		addKin = bigZanHen;

		return addKin;
	}

	/**
	 * 金利高の加算
	 *
	 * @param interest 前回累計
	 * @param chgeDto dto
	 * @return 返却値
	 */
	private BigDecimal addInterestKin(BigDecimal interest, RepayInterestPayChgeListDto chgeDto) {
		// Same accumulation as addZanHenKin, applied to the row's interest amount.
		BigDecimal addKin = null;

		if (interest == null) {
			// The first contribution is taken as it is, null included.
			interest = chgeDto.getLmdInterestKin();
		} else {
			// Later contributions are skipped when the row's interest is reported empty.
			if (!Util.isNullOrEmpty(chgeDto.getLmdInterestKin())) {
				interest = interest.add(chgeDto.getLmdInterestKin());
			}
		}

		addKin = interest;

		return addKin;
	}

	/**
	 * 新しいページを設定する
	 * @throws EndOfFrameException
	 */
	private void newPage() throws EndOfFrameException {

		// On the first call there is no table yet, so nothing is printed and no page break
		// happens; the first title starts on the current page.
		if (jcPageTable != null) {
			// すでにPageTableがある場合はフローを改ページする

			flow.print(jcPageTable);

			// The completed table goes to the flow before the break, so its rows stay on the old
			// page.
			flow.newPage();

			// The new page fills from its first detail row.
			rowNumber = 0;
		}

		// Title and detail tables are rebuilt on every page, which repeats the page number and
		// headers; makeDetailTable replaces jcPageTable, so it must run after makePageTitle has
		// printed the title table.
		makePageTitle(flow);

		makeDetailTable();

	}

	/**
	 * 合計を書き込む
	 * @param intSort ソート
	 * @throws EndOfFrameException
	 */
	private void writeSumRow(int intSort) throws EndOfFrameException {

		// Closes the report: writes the open subtotals, then the grand total block;
		// createChgeListDocument passes 1 when the first sort is in use.
		if (intSort == 1) {

			// The open first-sort group needs its subtotal, with the second-sort subtotal before
			// it when that sort is used, before the grand total.
			if (!strSort[0].equals("")) {

				// Page check before the subtotals; writeSortRow checks again after an inner
				// subtotal.
				if (25 < rowNumber) {
					this.newPage();
					rowNumber = 0;
				}

				writeSortRow(1);

			} else if (rowNumber != 0) {

				// No subtotals: a heavy line under the last block separates it from the grand
				// total.
				int row = 0;

				row = rowNumber - 1;

				setMastBoldRowBorder(row);
			}

		} else if (intSort == 2) {

			// 条件２が設定されていたらそこまでの
			// 合計・小計を出力

			if (!strSort[1].equals("")) {

				// Same handling when only the second sort level is in use.
				if (25 < rowNumber) {
					this.newPage();
					rowNumber = 0;
				}

				writeSortRow(2);

			} else if (rowNumber != 0) {

				int row = 0;

				row = rowNumber - 1;

				setMastBoldRowBorder(row);
			}
		}

		// The subtotals moved rowNumber forward, so the grand total gets its own page check.
		if (25 < rowNumber) {
			this.newPage();
			rowNumber = 0;
		}

		int row1 = 0;
		int row2 = 0;

		// Grand total uses the same three-row block as a record.
		row1 = rowNumber + 1;
		row2 = rowNumber + 2;

		// 合計

		jcPageTable.getCellFrame(rowNumber, 3).print(rightStyle, "＜" + getWord("C01787") + "＞");
		// The label goes in column 3 of the first row; the other two rows of the block get empty
		// cells.
		jcPageTable.getCellFrame(row1, 3).print(rightStyle, "");
		jcPageTable.getCellFrame(row2, 3).print(rightStyle, "");

		// 前回繰越残高合計
		if (type.equals("1") || type.equals("2")) {

			// Grand totals are printed even when zero, because these fields start at zero and
			// computeKin never returns null.
			jcPageTable.getCellFrame(rowNumber, 4).print(rightStyle,
				NumberFormatUtil.formatNumber(firstZanKinSum.toString(), currencyDigit));
			jcPageTable.getCellFrame(row1, 4).print(rightStyle, "");
			jcPageTable.getCellFrame(row2, 4).print(rightStyle, "");

			for (int i = 0; i < 7; i++) {
				// Column 11 (slot 6) shows a balance only for type "1"; in type "2" it is the
				// half-year column.
				if (i == 6) {

					// 当月繰越残高
					if (type.equals("1")) {

						jcPageTable.getCellFrame(rowNumber, 5 + i).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKinSum[i].toString(), currencyDigit));

					} else {
						jcPageTable.getCellFrame(rowNumber, 5 + i).print(rightStyle, "");
					}

					jcPageTable.getCellFrame(row1, 5 + i).print(rightStyle,
						NumberFormatUtil.formatNumber(henKinSum[i].toString(), currencyDigit));
					jcPageTable.getCellFrame(row2, 5 + i).print(rightStyle,
						NumberFormatUtil.formatNumber(interestKinSum[i].toString(), currencyDigit));

				} else {

					jcPageTable.getCellFrame(rowNumber, 5 + i).print(rightStyle,
						NumberFormatUtil.formatNumber(zanKinSum[i].toString(), currencyDigit));
					jcPageTable.getCellFrame(row1, 5 + i).print(rightStyle,
						NumberFormatUtil.formatNumber(henKinSum[i].toString(), currencyDigit));
					jcPageTable.getCellFrame(row2, 5 + i).print(rightStyle,
						NumberFormatUtil.formatNumber(interestKinSum[i].toString(), currencyDigit));

				}
			}

		} else if (type.equals("3")) {

			// Type "3": slots 0 to 5 go to columns 4 to 9.
			for (int i = 0; i < 6; i++) {
				jcPageTable.getCellFrame(rowNumber, 4 + i).print(rightStyle,
					NumberFormatUtil.formatNumber(zanKinSum[i].toString(), currencyDigit));
				jcPageTable.getCellFrame(row1, 4 + i).print(rightStyle,
					NumberFormatUtil.formatNumber(henKinSum[i].toString(), currencyDigit));
				jcPageTable.getCellFrame(row2, 4 + i).print(rightStyle,
					NumberFormatUtil.formatNumber(interestKinSum[i].toString(), currencyDigit));
			}

			// Column 10 shows the second-half totals with no balance.
			jcPageTable.getCellFrame(rowNumber, 10).print(rightStyle, "");

			// 返金累計
			jcPageTable.getCellFrame(row1, 10).print(rightStyle,
				NumberFormatUtil.formatNumber(henKinSum[6].toString(), currencyDigit));
			jcPageTable.getCellFrame(row2, 10).print(rightStyle,
				NumberFormatUtil.formatNumber(interestKinSum[6].toString(), currencyDigit));

			jcPageTable.getCellFrame(rowNumber, 11).print(rightStyle, "");

			// 年度返金累計
			jcPageTable.getCellFrame(row1, 11).print(rightStyle,
				NumberFormatUtil.formatNumber(henKinYearSum.toString(), currencyDigit));
			// Column 11 shows the annual totals.
			jcPageTable.getCellFrame(row2, 11).print(rightStyle,
				NumberFormatUtil.formatNumber(interestKinYearSum.toString(), currencyDigit));

		}
	}

	/**
	 * 小計を書き込む
	 * @param flg 1は第一ソートの計算、2は第二ソートの計算
	 * @throws EndOfFrameException
	 */
	private void writeSortRow(int flg) throws EndOfFrameException {

		// Writes a three-row subtotal block. It runs before the new group's first record is
		// accumulated, so the fields hold only the finished group; each branch clears its level
		// afterwards.
		if (flg == 1) {

			// 条件２が入力されていたら小計を出す
			if (!strSort[1].equals("")) {

				// A first-sort break also closes the open second-sort group, so that subtotal is
				// written first, above the first-sort subtotal.
				writeSortRow(2);
			}

			// Page check before this block, after any inner subtotal has moved rowNumber.
			if (25 < rowNumber) {
				this.newPage();
				rowNumber = 0;
			}

			if (rowNumber != 0) {

				int row = 0;

				row = rowNumber - 1;

				// A heavy line under the previous block starts the subtotal's frame; at the top of
				// a page there is nothing above to mark.
				setMastBoldRowBorder(row);
			}

			int row1 = 0;
			int row2 = 0;

			row1 = rowNumber + 1;
			row2 = rowNumber + 2;

			// 1ソート名称小計
			jcPageTable.getCellFrame(rowNumber, 0).print(rightStyle, "");
			jcPageTable.getCellFrame(rowNumber, 1).print(rightStyle, "");
			jcPageTable.getCellFrame(rowNumber, 2).print(rightStyle, "");
			// Label in column 3: the first sort name followed by strTotal, in full-width angle
			// brackets.
			jcPageTable.getCellFrame(rowNumber, 3).print(rightStyle, "＜" + strSortNm[0] + strTotal + "＞");
			jcPageTable.getCellFrame(row1, 3).print(rightStyle, "");
			jcPageTable.getCellFrame(row2, 3).print(rightStyle, "");

			if (type.equals("1") || type.equals("2")) {

				// firstZanKin1 is assigned only from its zero initializer, computeKin and
				// sortClean, so it holds a number here and column 4 shows it even when zero.
				if (firstZanKin1 != null) {
					// 前回繰越残高1
					jcPageTable.getCellFrame(rowNumber, 4).print(rightStyle,
						NumberFormatUtil.formatNumber(firstZanKin1.toString(), currencyDigit));
				} else {
					jcPageTable.getCellFrame(rowNumber, 4).print(rightStyle, "");
				}
				jcPageTable.getCellFrame(row1, 4).print(rightStyle, "");
				jcPageTable.getCellFrame(row2, 4).print(rightStyle, "");

				// Same column rule as the grand total: a slot 6 balance only in type "1".
				for (int i = 0; i < 7; i++) {
					if (i == 6) {
						// 当月繰越残高

						if (this.type.equals("1")) {

							jcPageTable.getCellFrame(rowNumber, 5 + i).print(rightStyle,
								NumberFormatUtil.formatNumber(zanKinSubSum1[i].toString(), currencyDigit));
						} else {
							jcPageTable.getCellFrame(rowNumber, 5 + i).print(rightStyle, "");
						}

						jcPageTable.getCellFrame(row1, 5 + i).print(rightStyle,
							NumberFormatUtil.formatNumber(henKinSubSum1[i].toString(), currencyDigit));
						jcPageTable.getCellFrame(row2, 5 + i).print(rightStyle,
							NumberFormatUtil.formatNumber(interestKinSubSum1[i].toString(), currencyDigit));

					} else {

						jcPageTable.getCellFrame(rowNumber, 5 + i).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKinSubSum1[i].toString(), currencyDigit));
						jcPageTable.getCellFrame(row1, 5 + i).print(rightStyle,
							NumberFormatUtil.formatNumber(henKinSubSum1[i].toString(), currencyDigit));
						jcPageTable.getCellFrame(row2, 5 + i).print(rightStyle,
							NumberFormatUtil.formatNumber(interestKinSubSum1[i].toString(), currencyDigit));

					}
				}

				// Clearing here, before the next group's first record is accumulated, makes the
				// next first-sort subtotal start from zero.
				this.sortClean(1);

			} else if (type.equals("3")) {

				// Type "3" layout, arranged like the grand total.
				for (int i = 0; i < 6; i++) {
					jcPageTable.getCellFrame(rowNumber, 4 + i).print(rightStyle,
						NumberFormatUtil.formatNumber(zanKinSubSum1[i].toString(), currencyDigit));
					jcPageTable.getCellFrame(row1, 4 + i).print(rightStyle,
						NumberFormatUtil.formatNumber(henKinSubSum1[i].toString(), currencyDigit));
					jcPageTable.getCellFrame(row2, 4 + i).print(rightStyle,
						NumberFormatUtil.formatNumber(interestKinSubSum1[i].toString(), currencyDigit));
				}

				jcPageTable.getCellFrame(rowNumber, 10).print(rightStyle, "");

				// 返金累計
				jcPageTable.getCellFrame(row1, 10).print(rightStyle,
					NumberFormatUtil.formatNumber(henKinSubSum1[6].toString(), currencyDigit));
				jcPageTable.getCellFrame(row2, 10).print(rightStyle,
					NumberFormatUtil.formatNumber(interestKinSubSum1[6].toString(), currencyDigit));

				jcPageTable.getCellFrame(rowNumber, 11).print(rightStyle, "");

				// 年度返金累計
				jcPageTable.getCellFrame(row1, 11).print(rightStyle,
					NumberFormatUtil.formatNumber(henKinYearSubSum1.toString(), currencyDigit));
				// Annual interest for the first-sort group.
				jcPageTable.getCellFrame(row2, 11).print(rightStyle,
					NumberFormatUtil.formatNumber(interestKinYear1.toString(), currencyDigit));

				this.sortClean(1);
			}
			// A heavy line under the subtotal's last row closes its frame.
			setMastBoldRowBorder(row2);

			// The subtotal took three rows, like a record.
			rowNumber += 3;

		} else if (flg == 2) {

			// Second-level subtotal: the same steps with the SubSum2 fields and the second sort
			// name.
			if (25 < rowNumber) {
				this.newPage();
				rowNumber = 0;
			}

			if (rowNumber != 0) {

				int row = 0;

				row = rowNumber - 1;

				setMastBoldRowBorder(row);
			}

			int row1 = 0;
			int row2 = 0;

			row1 = rowNumber + 1;
			row2 = rowNumber + 2;

			// 2ソート名称小計
			jcPageTable.getCellFrame(rowNumber, 0).print(rightStyle, "");
			jcPageTable.getCellFrame(rowNumber, 1).print(rightStyle, "");
			jcPageTable.getCellFrame(rowNumber, 2).print(rightStyle, "");
			// Label in column 3: the second sort name followed by strTotal.
			jcPageTable.getCellFrame(rowNumber, 3).print(rightStyle, "＜" + strSortNm[1] + strTotal + "＞");
			jcPageTable.getCellFrame(row1, 3).print(rightStyle, "");
			jcPageTable.getCellFrame(row2, 3).print(rightStyle, "");

			if (type.equals("1") || type.equals("2")) {

				// 前回繰越残高2
				jcPageTable.getCellFrame(rowNumber, 4).print(rightStyle,
					NumberFormatUtil.formatNumber(firstZanKin2.toString(), currencyDigit));
				jcPageTable.getCellFrame(row1, 4).print(rightStyle, "");
				jcPageTable.getCellFrame(row2, 4).print(rightStyle, "");

				for (int i = 0; i < 7; i++) {
					if (i == 6) {
						// 当月繰越残高

						if (this.type.equals("1")) {

							jcPageTable.getCellFrame(rowNumber, 5 + i).print(rightStyle,
								NumberFormatUtil.formatNumber(zanKinSubSum2[i].toString(), currencyDigit));
						} else {
							jcPageTable.getCellFrame(rowNumber, 5 + i).print(rightStyle, "");
						}

						jcPageTable.getCellFrame(row1, 5 + i).print(rightStyle,
							NumberFormatUtil.formatNumber(henKinSubSum2[i].toString(), currencyDigit));
						jcPageTable.getCellFrame(row2, 5 + i).print(rightStyle,
							NumberFormatUtil.formatNumber(interestKinSubSum2[i].toString(), currencyDigit));

					} else {

						jcPageTable.getCellFrame(rowNumber, 5 + i).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKinSubSum2[i].toString(), currencyDigit));
						jcPageTable.getCellFrame(row1, 5 + i).print(rightStyle,
							NumberFormatUtil.formatNumber(henKinSubSum2[i].toString(), currencyDigit));
						jcPageTable.getCellFrame(row2, 5 + i).print(rightStyle,
							NumberFormatUtil.formatNumber(interestKinSubSum2[i].toString(), currencyDigit));

					}
				}

				if (this.type.equals("2")) {

					if (25 < rowNumber) {
						this.newPage();
						rowNumber = 0;
					}
				}

				// Clears only the second level; the first-sort totals keep running.
				this.sortClean(2);

			} else if (type.equals("3")) {

				for (int i = 0; i < 6; i++) {
					jcPageTable.getCellFrame(rowNumber, 4 + i).print(rightStyle,
						NumberFormatUtil.formatNumber(zanKinSubSum2[i].toString(), currencyDigit));
					jcPageTable.getCellFrame(row1, 4 + i).print(rightStyle,
						NumberFormatUtil.formatNumber(henKinSubSum2[i].toString(), currencyDigit));
					jcPageTable.getCellFrame(row2, 4 + i).print(rightStyle,
						NumberFormatUtil.formatNumber(interestKinSubSum2[i].toString(), currencyDigit));
				}

				jcPageTable.getCellFrame(rowNumber, 10).print(rightStyle, "");

				// 返金累計
				jcPageTable.getCellFrame(row1, 10).print(rightStyle,
					NumberFormatUtil.formatNumber(henKinSubSum2[6].toString(), currencyDigit));
				jcPageTable.getCellFrame(row2, 10).print(rightStyle,
					NumberFormatUtil.formatNumber(interestKinSubSum2[6].toString(), currencyDigit));

				jcPageTable.getCellFrame(rowNumber, 11).print(rightStyle, "");

				// 年度返金累計
				jcPageTable.getCellFrame(row1, 11).print(rightStyle,
					NumberFormatUtil.formatNumber(henKinYearSubSum2.toString(), currencyDigit));
				jcPageTable.getCellFrame(row2, 11).print(rightStyle,
					NumberFormatUtil.formatNumber(interestKinYear2.toString(), currencyDigit));

				this.sortClean(2);
			}
			// A heavy line under the subtotal's last row closes its frame.
			setMastBoldRowBorder(row2);

			// Advances past the three subtotal rows.
			rowNumber += 3;

		}

	}

    /**
     * リセット
     * 
     * @param flg
     */
    private void sortClean(int flg) {
        // Zeroes one subtotal level after its row is printed: level 1 for the first sort, level 2
        // for the second; the grand totals are not touched.
        if (flg == 1) {
            // Net opening value and its three parts for level 1.
            firstZanKin1 = BigDecimal.ZERO;
            firstZanKin1Principal = BigDecimal.ZERO;
            firstZanKin1SwapDebt = BigDecimal.ZERO;
            firstZanKin1SwapCredit = BigDecimal.ZERO;
            // All seven slots of the net values and of each part.
            for (int i = 0; i < 7; i++) {
                zanKinSubSum1[i] = BigDecimal.ZERO;
                henKinSubSum1[i] = BigDecimal.ZERO;
                interestKinSubSum1[i] = BigDecimal.ZERO;
                zanKinSubSum1Principal[i] = BigDecimal.ZERO;
                zanKinSubSum1SwapDebt[i] = BigDecimal.ZERO;
                zanKinSubSum1SwapCredit[i] = BigDecimal.ZERO;
                interestKinSubSum1Principal[i] = BigDecimal.ZERO;
                interestKinSubSum1SwapDebt[i] = BigDecimal.ZERO;
                interestKinSubSum1SwapCredit[i] = BigDecimal.ZERO;
                henKinSubSum1Principal[i] = BigDecimal.ZERO;
                henKinSubSum1SwapDebt[i] = BigDecimal.ZERO;
                henKinSubSum1SwapCredit[i] = BigDecimal.ZERO;
            }
            // Annual values of level 1, used by the type "3" layout.
            henKinYearSubSum1 = BigDecimal.ZERO;
            interestKinYear1 = BigDecimal.ZERO;
            henKinYearSubSum1Principal = BigDecimal.ZERO;
            henKinYearSubSum1SwapDebt = BigDecimal.ZERO;
            henKinYearSubSum1SwapCredit = BigDecimal.ZERO;
            interestKinYear1Principal = BigDecimal.ZERO;
            interestKinYear1SwapDebt = BigDecimal.ZERO;
            interestKinYear1SwapCredit = BigDecimal.ZERO;
        } else if (flg == 2) {
            // Level 2 mirrors level 1 field by field.
            firstZanKin2 = BigDecimal.ZERO;
            firstZanKin2Principal = BigDecimal.ZERO;
            firstZanKin2SwapDebt = BigDecimal.ZERO;
            firstZanKin2SwapCredit = BigDecimal.ZERO;
            for (int i = 0; i < 7; i++) {
                zanKinSubSum2[i] = BigDecimal.ZERO;
                henKinSubSum2[i] = BigDecimal.ZERO;
                interestKinSubSum2[i] = BigDecimal.ZERO;
                zanKinSubSum2Principal[i] = BigDecimal.ZERO;
                zanKinSubSum2SwapDebt[i] = BigDecimal.ZERO;
                zanKinSubSum2SwapCredit[i] = BigDecimal.ZERO;
                interestKinSubSum2Principal[i] = BigDecimal.ZERO;
                interestKinSubSum2SwapDebt[i] = BigDecimal.ZERO;
                interestKinSubSum2SwapCredit[i] = BigDecimal.ZERO;
                henKinSubSum2Principal[i] = BigDecimal.ZERO;
                henKinSubSum2SwapDebt[i] = BigDecimal.ZERO;
                henKinSubSum2SwapCredit[i] = BigDecimal.ZERO;
            }
            // Annual values of level 2.
            henKinYearSubSum2 = BigDecimal.ZERO;
            interestKinYear2 = BigDecimal.ZERO;
            henKinYearSubSum2Principal = BigDecimal.ZERO;
            henKinYearSubSum2SwapDebt = BigDecimal.ZERO;
            interestKinYear2Principal = BigDecimal.ZERO;
            interestKinYear2SwapDebt = BigDecimal.ZERO;
            henKinYearSubSum2SwapCredit = BigDecimal.ZERO;
            interestKinYear2SwapCredit = BigDecimal.ZERO;
        }
    }

    /**
     * 列計算を出力します。
     * 
     * @param row 出力行
     * @param col 出力列
     * @param bigNum 集計する数
     * @param jcPage 書き出すPageTable
     * @throws EndOfFrameException
     */
    private void writeColmn(int row, int col, BigDecimal bigNum, JCPageTable jcPage) throws EndOfFrameException {
        // Formatted with the base currency's digit count; null gives an empty cell, which is how
        // periods without data appear blank rather than zero.
        if (bigNum != null) {
            jcPage.getCellFrame(row, col).print(rightStyle, NumberFormatUtil.formatNumber(bigNum.toString(), currencyDigit));
        } else {
            jcPage.getCellFrame(row, col).print(rightStyle, "");
        }
    }

    /**
     * 開始月から12か月分の月を返します。
     * 
     * @return 月の配列
     */
    private int[] setMonth() {
        // Builds twelve month numbers starting at beginMonth.
        int[] tmpMonth = new int[12];

        for (int i = 0; i < 12; i++) {
            // Months past 12 wrap to the next year: with beginMonth 10, positions 0 to 2 are 10,
            // 11, 12 and positions 3 to 11 are 1 to 9.
            if (beginMonth + i <= 12) {
                tmpMonth[i] = beginMonth + i;
            } else {
                tmpMonth[i] = beginMonth + i - 12;
            }
        }
        return tmpMonth;
    }

    /**
     * 列計算を集計します。
     * 
     * @param kinPrincipal 元金
     * @param kinSwapDebt スワップ+
     * @param kinSwapCredit スワップ-
     * @return BigDecimal 集計の結果
     */
    private BigDecimal computeKin(BigDecimal kinPrincipal, BigDecimal kinSwapDebt, BigDecimal kinSwapCredit) {
        BigDecimal bigKinPrincipal = new BigDecimal(0);
        BigDecimal bigKinSwapDebt = new BigDecimal(0);
        BigDecimal bigKinSwapCredit = new BigDecimal(0);
        bigKinPrincipal = kinPrincipal;
        bigKinSwapDebt = kinSwapDebt;
        bigKinSwapCredit = kinSwapCredit;
        // Missing parts count as zero, so the result is never null; all three null gives zero.
        if (bigKinPrincipal == null) {
            bigKinPrincipal = BigDecimal.ZERO;
        }
        if (bigKinSwapDebt == null) {
            bigKinSwapDebt = BigDecimal.ZERO;
        }
        if (bigKinSwapCredit == null) {
            bigKinSwapCredit = BigDecimal.ZERO;
        }

        // Net amount: principal plus swap-pay minus swap-receive; 1,000, 50 and 30 give 1,020.
        return bigKinPrincipal.add(bigKinSwapDebt).subtract(bigKinSwapCredit);
    }

    /**
     * デフォルト値のセット
     */
    private void setZero() {
        // Sets every slot of the three total levels, for the net values and for each part, to
        // zero. The scalar and annual totals are not set here and rely on their field
        // initializers.
        for (int i = 0; i < 7; i++) {
            zanKinSubSum1[i] = BigDecimal.ZERO;
            zanKinSubSum2[i] = BigDecimal.ZERO;
            zanKinSum[i] = BigDecimal.ZERO;
            henKinSubSum1[i] = BigDecimal.ZERO;
            henKinSubSum2[i] = BigDecimal.ZERO;
            henKinSum[i] = BigDecimal.ZERO;
            interestKinSubSum1[i] = BigDecimal.ZERO;
            interestKinSubSum2[i] = BigDecimal.ZERO;
            interestKinSum[i] = BigDecimal.ZERO;

            // Principal parts of the three levels.
            zanKinSubSum1Principal[i] = BigDecimal.ZERO;
            zanKinSubSum2Principal[i] = BigDecimal.ZERO;
            zanKinSumPrincipal[i] = BigDecimal.ZERO;
            henKinSubSum1Principal[i] = BigDecimal.ZERO;
            henKinSubSum2Principal[i] = BigDecimal.ZERO;
            henKinSumPrincipal[i] = BigDecimal.ZERO;
            interestKinSubSum1Principal[i] = BigDecimal.ZERO;
            interestKinSubSum2Principal[i] = BigDecimal.ZERO;
            interestKinSumPrincipal[i] = BigDecimal.ZERO;

            // Swap-pay parts of the three levels.
            zanKinSubSum1SwapDebt[i] = BigDecimal.ZERO;
            zanKinSubSum2SwapDebt[i] = BigDecimal.ZERO;
            zanKinSumSwapDebt[i] = BigDecimal.ZERO;
            henKinSubSum1SwapDebt[i] = BigDecimal.ZERO;
            henKinSubSum2SwapDebt[i] = BigDecimal.ZERO;
            henKinSumSwapDebt[i] = BigDecimal.ZERO;
            interestKinSubSum1SwapDebt[i] = BigDecimal.ZERO;
            interestKinSubSum2SwapDebt[i] = BigDecimal.ZERO;
            interestKinSumSwapDebt[i] = BigDecimal.ZERO;

            // Swap-receive parts of the three levels.
            zanKinSubSum1SwapCredit[i] = BigDecimal.ZERO;
            zanKinSubSum2SwapCredit[i] = BigDecimal.ZERO;
            zanKinSumSwapCredit[i] = BigDecimal.ZERO;
            henKinSubSum1SwapCredit[i] = BigDecimal.ZERO;
            henKinSubSum2SwapCredit[i] = BigDecimal.ZERO;
            henKinSumSwapCredit[i] = BigDecimal.ZERO;
            interestKinSubSum1SwapCredit[i] = BigDecimal.ZERO;
            interestKinSubSum2SwapCredit[i] = BigDecimal.ZERO;
            interestKinSumSwapCredit[i] = BigDecimal.ZERO;

        }
    }

    /**
     * 年の動的セット
     * 
     * @param i
     * @return tmpYear
     */
    private int setYear(int i) {
        // 年の動的セット
        int tmpYear = 0;
        // Calendar year of month position i: as long as beginMonth + i stays within 12 the month
        // lies in the target year. For beginMonth 4, i = 8 gives 12 (December of intObjYear) and i
        // = 9 gives 13, January of the next year.
        if (beginMonth + i <= 12) {
            tmpYear = intObjYear;
        } else {
            tmpYear = intObjYear + 1;
        }

        return tmpYear;
    }

    /**
     * 太線のスタイルを作成します。
     * 
     * @return 太線スタイル
     */
    private JCDrawStyle createMastBoldLineStyle() {
        // Heaviest line style, used for the table frame, the header border and the frame around
        // subtotal blocks.
        JCDrawStyle drawStyle = new JCDrawStyle();

        // Line type 2 with a width of 0.04 cm.
        drawStyle.setLineType(2);
        drawStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.04));

        return drawStyle;
    }

    /**
     * 太線を描きます。
     * 
     * @param row 太線を描く行
     */
    private void setMastBoldRowBorder(int row) {

        // Replaces the border style of one whole row; callers pass the last row of a block, so the
        // heavy line marks a block or group boundary.
        jcPageTable.getRow(row).setBorderStyle(mastBoldLineStyle);
    }

    /**
     * 線を描きます。
     * 
     * @param row 太線を描く行
     */
    private void setBoldRowBorder(int row) {

        // Bold rather than heavy, used between blocks of the same group.
        jcPageTable.getRow(row).setBorderStyle(boldLineStyle);
    }

}
