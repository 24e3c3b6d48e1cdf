/*
 * Lays out a report of unpaid balances with the JClass page library. setDocument walks a list of
 * slips, which must come grouped by department and then by employee, because totals break on any
 * change between neighbouring entries. Each slip becomes a two-row detail entry, and employee,
 * department and grand subtotal rows are added at those breaks. The helpers share the current
 * table, the row counter, the flow and the base currency. setPageBreak prints the current table,
 * starts a page and rebuilds a header table and a fresh detail table. Each department begins on a
 * new page, and a page also breaks once more than 33 table rows are used.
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

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;

/**
 * まだ支払されていない残高のリストのレイアウト
 */
public class TemPayUnsBalanceListTableReport extends ReportLayout {

    /** the max count of detail for an page */
    private final static int intMaxCount = 33;

    /** 明細用Table */
    private JCPageTable jcPageTable = null;

    /** タイトルスタイル */
    private JCTextStyle currentStyle = createCurrentStyle();

    /** サブタイトルLeftスタイル */
    private JCTextStyle subTitleLeftStyle = createLeftStyle(11);

    /** サブタイトルCenterスタイル */
    private JCTextStyle subTitleCenterStyle = createCenterStyle(11);

    /** サブタイトルRightスタイル */
    private JCTextStyle subTitleRightStyle = createRightStyle(11);

    /** LeftStyle */
    private JCTextStyle subLeftStyle = createLeftStyle(9);

    /** CenterStyle */
    private JCTextStyle subCenterStyle = createCenterStyle(9);

    /** RightStyle */
    private JCTextStyle subRightStyle = createRightStyle(9);

    /** 太線 */
    private JCDrawStyle boldLineStyle = createBoldLineStyle();

    /** 罫線なし */
    private JCDrawStyle nonLineStyle = createNonLineStyle();

    /**
     * Decimal places of the base currency, looked up once in setDocument and used only for
     * subtotal amounts; detail amounts use the digit counts carried by each slip.
     */
    private int digit;

    /** 行数 */
    private int rowNumber = 0;

    /** Flow **/
    private JCFlow flow = null;

    /** 更新日 */
    private Date currentDate;

    /** まだ支払いされていない残高のリスト */
    private String strTitle = getWord("C04245");

    /** 部門コード */
    private String strDepCode = getWord("C00863");

    /** Employee */
    private String strEmp = getWord("C00246");

    /** 金額 */
    private String strKin = getWord("C00123");// 金額⇒Amount

    /** 伝票番号 */
    private String strDen = getWord("C00605");

    /** 伝票日付 */
    private String strDenDate = getWord("C00599");

    /** 支払日 */
    private String strPayDate = getWord("C01098");

    /** Settled due date / Simulated invoice date */
    private String strSettledDueDate = getWord("C04235");

    /** 証憑区分/No. */
    private String strEvidenceNo = getWord("C01178");

    /** Estimated Payment Date/Up to */
    private String strTmpPayDate = getWord("C04246");

    /** To */
    private String strTo = getWord("C01317");

    /** Page. */
    private String strPage = getWord("C01585");

    /** Print date */
    private String strProDay = getWord("C00902");

    /** 時間 */
    private String strTime = getWord("C00903");

    /** Major currency */
    private String strKeyCurr = getWord("C00907");

    /** Personnel subtotal */
    private String strEmpKin = getWord("C04247");

    /** In Department Subtotal */
    private String strDepKin = getWord("C02506");

    /** All Total */
    private String strTotKin = getWord("C01787");

    /** Prefix of subtotal label */
    private String strSmall = getWord("C01533");

    /** Suffix of subtotal label */
    private String strBig = getWord("C01534");

    /** 基軸通貨コード */
    private String strBaseCurCode;

    /** 
     * @param lang 
     * @throws TException 
     */
    public TemPayUnsBalanceListTableReport(String lang) throws TException {
        super(lang);
    }

    /** 
     * @param list AP伝票ヘッダ情報(List)
     * @param param 
     * @throws TException 
     */
    public void setDocument(List<ApSlipUnit> list, ApSlipParameter param) throws TException {
        // Captured once, so every page header built later shows the same print date and time.
        currentDate = Util.getCurrentDate();
        // The flow must exist before makeHeaderTable runs, because that method reads the flow's
        // current frame.
        flow = new JCFlow(document);

        // May be empty; makeHeaderTable then prints a blank date pattern in place of the payment
        // date range.
        Date dtObjectDate = param.getUnderDenDate();
        // The list must hold at least one slip: the base currency code comes from the first entry
        // and is used in every header and subtotal.
        strBaseCurCode = list.get(0).getBASE_CUR_CODE();

        String depCode = "";// 部単位
        String empCode = "";// 社員単位
        BigDecimal empCodeKin = BigDecimal.ZERO;// 社員単位金額
        BigDecimal depCodeKin = BigDecimal.ZERO;// 部単位金額
        BigDecimal TotalKin = BigDecimal.ZERO;// 合計金額
        digit = BizUtil.getCurrencyDigit(strBaseCurCode, param.getKaiCode());
        boolean blnEmp = true;
        // Amounts are added only after a slip's row is written, so a subtotal written at a break
        // covers just the slips before the current one.
        for (int i = 0; i < list.size(); i++) {
            ApSlipUnit temBean = list.get(i);

            // Only the first slip builds the first page's header and detail table here; every
            // later slip goes through the break checks instead.
            if (i == 0) {// 先頭データ
                // ヘッダー出力
                makeHeaderTable(temBean, dtObjectDate);
                // Tableのセットー->TableのWrite
                flow.print(jcPageTable);
                // 明細Tableの作成
                makeDetailTable();
            } else if (!depCode.equals(temBean.getHDR_DEP_CODE())) {// 部ブレイク
                // C04247=Personnel subtotal
                writeFiledSumRow(empCodeKin, strSmall + strEmpKin + strBig);
                empCodeKin = BigDecimal.ZERO;

                // If the employee subtotal pushed the count past 33, the department subtotal moves
                // to a new page whose header still shows the previous slip's department.
                if (33 < rowNumber) {// Row超えたかどうか判
                    setPageBreak(list.get(i - 1), dtObjectDate);
                }
                // C02506=部小計
                writeFiledSumRow(depCodeKin, strSmall + strDepKin + strBig);
                // After this reset, a department change always forces a new page headed with the
                // incoming slip's department, whatever the row count.
                depCodeKin = BigDecimal.ZERO;

                // ブレイク時にページ切り替わる
                setPageBreak(temBean, dtObjectDate);

            } else if (!Util.avoidNull(empCode).equals(temBean.getHDR_EMP_CODE())) {// 社員ブレイク
                // 社員別小計
                writeFiledSumRow(empCodeKin, strSmall + strEmpKin + strBig);
                empCodeKin = BigDecimal.ZERO;
                // An employee change breaks the page only when its subtotal row crossed the limit;
                // otherwise the next employee continues on the same page.
                if (33 < rowNumber) {// Row超えたかどうか判
                    setPageBreak(temBean, dtObjectDate);
                }
            }

            // 社員コード＋名称を表示するかの判断
            if (!depCode.equals(temBean.getHDR_DEP_CODE())) {
                blnEmp = true;
            } else if (Util.avoidNull(empCode).equals(temBean.getHDR_EMP_CODE()) && (!Util.avoidNull(empCode).equals(temBean.getHDR_EMP_CODE()) || rowNumber != 0)) {
                blnEmp = false;
            } else {
                blnEmp = true;
            }

            // データの書き込み
            writeRow(temBean, blnEmp);

            // Row数チェック(明細行集計)
            if (33 < rowNumber) {
                // Each slip takes two table rows, so with no subtotals a page holds 17 slips: they
                // fill rows 0 to 33, rowNumber reaches 34, and that triggers the break.
                setPageBreak(temBean, dtObjectDate);
            }

            // Kept as the previous slip's codes for the next iteration's break comparisons.
            depCode = temBean.getHDR_DEP_CODE();
            empCode = temBean.getHDR_EMP_CODE();

            // 金額集計
            empCodeKin = empCodeKin.add(DecimalUtil.avoidNull(temBean.getHDR_KARI_KIN()));// C04247金額集計
            depCodeKin = depCodeKin.add(DecimalUtil.avoidNull(temBean.getHDR_KARI_KIN()));// C02506金額集計
            TotalKin = TotalKin.add(DecimalUtil.avoidNull(temBean.getHDR_KARI_KIN()));// 合計
        }

        // After the loop, the last employee subtotal, department subtotal and grand total are
        // still pending. Each of the first two may push the rows past 33, which triggers a page
        // headed by the last slip.
        writeFiledSumRow(empCodeKin, strSmall + strEmpKin + strBig);

        if (33 < rowNumber) {
            setPageBreak(list.get(list.size() - 1), dtObjectDate);// 社員別小計による
        }
        writeFiledSumRow(depCodeKin, strSmall + strDepKin + strBig);
        if (33 < rowNumber) {
            setPageBreak(list.get(list.size() - 1), dtObjectDate);// 部別小計による
        }
        writeFiledSumRow(TotalKin, strSmall + strTotKin + strBig);

        // The final detail table reaches the flow only here; every earlier table was printed by
        // setPageBreak.
        flow.print(jcPageTable);
    }

    /** 
     * @param bean 
     * @param dtObjectDate 
     * @throws TException 
     */
    private void setPageBreak(ApSlipUnit bean, Date dtObjectDate) throws TException {
        // makeHeaderTable and makeDetailTable both reassign jcPageTable. So the filled detail
        // table is printed first, then the header table is printed before the new detail table
        // replaces it.
        if (!Util.isNullOrEmpty(jcPageTable)) {
            // この時点のTableの再出力
            flow.print(jcPageTable);
            // 改ページ
            flow.newPage();
            // Restarts the row count that the 33-row checks in setDocument compare against.
            rowNumber = 0;
        }
        // ヘッダー出力
        makeHeaderTable(bean, dtObjectDate);
        // Tableのセットー->TableのWrite
        flow.print(jcPageTable);
        // 明細Tableの作成
        makeDetailTable();
    }

    /** 
     * 小計行を出力します
     * 
     * @param codeKin 
     * @param totalName 
     */
    private void writeFiledSumRow(BigDecimal codeKin, String totalName) {// 横計
        // Writes a one-row subtotal with a label, the base currency code and the amount in
        // base-currency digits. The post-increment on the last cell moves rowNumber by one, e.g.
        // from 12 to 13, so later slips can start on odd rows.
        jcPageTable.printToCell(rowNumber, 0, subRightStyle, totalName);// 横計Name
        jcPageTable.printToCell(rowNumber, 1, subCenterStyle, strBaseCurCode);// 横計通貨コード
        jcPageTable.printToCell(rowNumber++, 2, subRightStyle, NumberFormatUtil.formatNumber(codeKin, digit));// 横計金額
    }

    /** 
     * 明細行を出力します
     * 
     * @param bean 
     * @param blnEmp 
     */
    private void writeRow(ApSlipUnit bean, boolean blnEmp) {
        // row merge
        jcPageTable.spanCells(rowNumber, 0, 2, 1);// 社員コード＆名称Cell
        // Columns 0 and 3 to 7 span two rows. Columns 1 and 2 keep two rows: the upper one for the
        // slip's own currency and the lower one for the base currency.
        jcPageTable.spanCells(rowNumber, 3, 2, 1);// 伝票日付Cell
        jcPageTable.spanCells(rowNumber, 4, 2, 1);// 支払日Cell
        jcPageTable.spanCells(rowNumber, 5, 2, 1);// 精算予定日Cell
        jcPageTable.spanCells(rowNumber, 6, 2, 1);// 伝票番号Cell
        jcPageTable.spanCells(rowNumber, 7, 2, 1);// 請求番号Cell

        //社員が変更になった場合のみ、社員コード＋社員名称を表示
        jcPageTable.printToCell(rowNumber, 0, subLeftStyle, blnEmp ? bean.getHDR_EMP_CODE() + " "
                + StringUtil.leftBX(bean.getHDR_EMP_NAME(), 40) : "");
        // When the slip is already in the base currency, the upper row stays blank so the amount
        // is not shown twice.
        if (strBaseCurCode.equals(bean.getHDR_CUR_CODE())) {
            // 原通貨＝基軸通貨の場合は表示しない
            jcPageTable.printToCell(rowNumber, 1, subCenterStyle, "");// 通貨コード
            jcPageTable.printToCell(rowNumber, 2, subRightStyle, "");// 金額
        } else {
            jcPageTable.printToCell(rowNumber, 1, subCenterStyle, bean.getHDR_CUR_CODE());// 通貨コード
            jcPageTable.printToCell(rowNumber, 2, subRightStyle, NumberFormatUtil.formatNumber(bean.getHDR_IN_KARI_KIN(),
                    bean.getHDR_CUR_DEC_KETA()));// 金額
        }

        // 基軸通貨コード
        jcPageTable.printToCell(rowNumber + 1, 1, subCenterStyle, bean.getBASE_CUR_CODE());// 通貨コード
        // The base-currency amount always goes on the lower row, using the digit count carried by
        // the slip.
        jcPageTable.printToCell(rowNumber + 1, 2, subRightStyle, NumberFormatUtil.formatNumber(bean.getHDR_KARI_KIN(), bean
                .getBASE_CUR_DEC_KETA()));// 金額
        jcPageTable.printToCell(rowNumber, 3, subCenterStyle, Util.avoidNull(DateUtil.toYMDString(bean.getDEN_DATE())));// 伝票日付
        jcPageTable.printToCell(rowNumber, 4, subCenterStyle, Util.avoidNull(DateUtil.toYMDString(bean.getHDR_SIHA_DATE())));// 支払日
        jcPageTable.printToCell(rowNumber, 5, subCenterStyle, Util.avoidNull(DateUtil.toYMDString(bean.getHDR_SSY_DATE())));// 精算予定日
        jcPageTable.printToCell(rowNumber, 6, subLeftStyle, StringUtil.leftBX(bean.getDEN_NO(), 20));// 伝票番号
        jcPageTable.printToCell(rowNumber, 7, subLeftStyle, StringUtil.leftBX(bean.getSEI_NO(), 20));// 請求番号

        // Moves past both rows used, e.g. from 10 to 12, which is the only place detail rows
        // advance the counter.
        rowNumber = rowNumber + 2;

    }

    /** 
     * 明細用のTableを作成します
     * 
     * @throws TException 
     */
    private void makeDetailTable() throws TException {

        try {

            // JCPageTableのコンストラクタ
            jcPageTable = new JCPageTable(document, 8, new JCUnit.Measure(JCUnit.CM, 4.0));
            jcPageTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0.015));
            jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.015));

            // Tableの列のSize
            jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 9.50));// 社員コード＆名称
            // The eight column widths sum to 28.4 cm.
            jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 1.05));// 通貨コード
            jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 4.00));// 金額
            jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 2.15));// 伝票日付
            jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 2.15));// 支払日
            jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2.15));// 精算予定日
            jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 3.7));// 伝票番号
            jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 3.7));// 証憑番号

            // HeaderTable
            JCPageTable headers = jcPageTable.createHeaders();
            // The amount heading spans columns 1 and 2, which is why no label is printed into cell
            // 0,2.
            headers.spanCells(0, 1, 1, 2);// 金額Cell

            // ヘッダー項目名
            headers.getCellFrame(0, 0).print(subCenterStyle, strEmp);
            headers.getCellFrame(0, 1).print(subCenterStyle, strKin);
            headers.getCellFrame(0, 3).print(subCenterStyle, strDenDate);
            headers.getCellFrame(0, 4).print(subCenterStyle, strPayDate);
            headers.getCellFrame(0, 5).print(subCenterStyle, strSettledDueDate);
            headers.getCellFrame(0, 6).print(subCenterStyle, strDen);
            headers.getCellFrame(0, 7).print(subCenterStyle, strEvidenceNo);

            // Every detail cell gets bold borders, unlike the borderless header table.
            jcPageTable.setAllBorders(boldLineStyle);

        } catch (EndOfFrameException e) {
            // The library's end-of-frame exception is wrapped in the application's TException with
            // message code W00112.
            throw new TException("W00112", new Object[] { e });
        }

    }

    /** 
     * ヘッダー用Tableを作成します
     * 
     * @param bean 
     * @param dtObjectDate 
     */
    private void makeHeaderTable(ApSlipUnit bean, Date dtObjectDate) {

        // JCFrameの取得
        JCFrame frame = flow.getCurrentFrame();
        // Tableの開始位置
        frame.setLocation(new JCUnit.Point(JCUnit.CM, 0.1, 2.1));

        // JCFrameのSIZE
        frame.setSize(new JCUnit.Dimension(JCUnit.CM, 29.5, 23));

        // JCPageTableのコンストラクタ
        jcPageTable = new JCPageTable(document, 4, new JCUnit.Measure(JCUnit.CM, 7.9));

        // Header layout: the title spans rows 0 and 1 across all four columns, and row 2 holds the
        // company and payment date range. Page number, print date, time and base currency sit in
        // columns 2 and 3 of rows 2 to 5, and the department is on row 5.
        jcPageTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0.0));// 上のマージン
        jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.0));// 下マージン

        // Tableの列Size
        jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 9.5));// 部コード＆名称表示Cell
        jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 9.65));// タイトルSpaneCell及び更新日、ページ、時間

        jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 7.3));// 更新日、ページ、時間
        jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 2.2));// 時間、ページ

        jcPageTable.setAlignment(4);// Cellのデフォルト開始位置

        // Cellのmerge
        jcPageTable.spanCells(0, 0, 2, 4);// タイトルセルMerge
        // The department cell spans columns 0 and 1 of row 5, giving code and name the width of
        // both.
        jcPageTable.spanCells(5, 0, 1, 2);// 部＜コード、名称＞

        jcPageTable.setAlignment(4);

        // 各Rowの高さ
        jcPageTable.getRow(0).setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.3));// タイトルRow下マージン
        jcPageTable.getRow(1).setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.08));// タイトル行下マージン
        jcPageTable.getRow(2).setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.08));// サブタイトル行下マージン
        jcPageTable.getRow(3).setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.08));// サブタイトル行下マージン

        // 罫線なし
        jcPageTable.setAllBorders(nonLineStyle);

        jcPageTable.printToCell(1, 1, currentStyle, strTitle);// タイトル表示
        // 会社名称
        jcPageTable.printToCell(2, 0, subTitleLeftStyle, StringUtil.leftBX(bean.getKAI_NAME(), 40));

        String strTmpPay = "";

        // An empty target date prints a blank date pattern before the "to" word; otherwise the
        // formatted date appears there.
        if (Util.isNullOrEmpty(dtObjectDate)) {// 対象日付未指定の時
            strTmpPay = "____/__/__" + strTo;
        } else {// 普通の時
            strTmpPay = DateUtil.toYMDString(dtObjectDate) + "  " + strTo;
        }

        // C04246=Estimated Payment Date
        jcPageTable.printToCell(2, 1, subTitleCenterStyle, strTmpPayDate + ":"
                + strTmpPay);// 支払日

        jcPageTable.printToCell(5, 0, subTitleLeftStyle, strDepCode + "：" + bean.getHDR_DEP_CODE()
                + " " + bean.getHDR_DEP_NAME());// 部コード＋名称

        // ページ、時間
        jcPageTable.printToCell(2, 2, subTitleRightStyle, strPage + " ： ");// ＜ページ

        // Reads the page count when the header is built. By then setPageBreak has already started
        // the new page.
        jcPageTable.printToCell(2, 3, subTitleRightStyle, String.valueOf(document.getPageCount()));// 現在ﾍﾟｰｼﾞのNumber
        jcPageTable.printToCell(3, 2, subTitleRightStyle, strProDay + " ： ");// ＜更新日

        jcPageTable.printToCell(3, 3, subTitleRightStyle, DateUtil.toYMDString(currentDate));// Execution date

        jcPageTable.printToCell(4, 2, subTitleRightStyle, strTime + " ： ");// ＜時間

        jcPageTable.printToCell(4, 3, subTitleRightStyle, DateUtil.toHMSString(currentDate));// 時間
        jcPageTable.printToCell(5, 2, subTitleRightStyle, strKeyCurr + " ： ");// 基軸通貨

        jcPageTable.printToCell(5, 3, subTitleRightStyle, strBaseCurCode);// 基軸通貨

    }

}
