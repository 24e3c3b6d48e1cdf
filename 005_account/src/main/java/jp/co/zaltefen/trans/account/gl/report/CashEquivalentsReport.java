/*
 * Lays out a cash and deposit detail report from an ordered list of TGL0090 rows, using JClass
 * page tables. setDocument walks the rows and starts a new page on the first row, on each change
 * of department code, or once a page holds 29 detail rows. At each page start it prints the
 * current table and calls makePageTitle, which prints the heading from titleMap and leaves an
 * empty eight-column detail table in jcPageTable. Each row then passes through createDetailData,
 * setDepositType and setMoney, which fill columns 0, 1 and 2 to 7 of row rowNum. rowNum,
 * strBankCode, depositType and strDepositTypeTotal carry state from one row to the next, and
 * baseDigit stays 0 unless setBaseDigit is called before setDocument.
 */
package jp.co.zaltefen.trans.account.gl.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDocument;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.entity.TGL0090;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 現金預金明細表
 */
public class CashEquivalentsReport extends ReportLayout {

    /** NULL文字列を表す */
    private static final String NULL_STR = "NULL";

    /** 1ページ中の欄数 */
    private static final int PAGE_ROW_NUM = 29;

    /** 表題ＩＤ */
    private static final String[] HEADER_KEYS =
        new String[] { "C00461", "C00460", "C00373", "C01258", "C01168", "C02026", "C00898", "C00899", "C01333",
            "C00335", "C01507", "C00904", "C00610", "C01069", "C01585", "C00902", "C00903", "C00907", "C00169",
            "C00372" };

    /** 表題ＩＤ */
    private static final String[] CELL_KEYS = new String[] { "C00124", "C01825", "C00371", "C02423", "C00080",
            "C00068", "C01819", "C02424", "C00154", "C01961", "C01957", "C01958", "C01959", "C01960" };

    /** 行文書スタイル */
    private JCTextStyle currentStyle = createCurrentStyle();

    /** 中央揃えの行文書スタイル */
    private JCTextStyle centerStyle = createCenterStyle(8);

    /** 左揃えの行文書スタイル */
    private JCTextStyle leftStyle = createLeftStyle(8);

    /** 右揃えの行文書スタイル */
    private JCTextStyle rightStyle = createRightStyle(8);

    /** カラム文書スタイル */
    private JCTextStyle columnStyle = createColumnStyle(8);

    /** 線のスタイル */
    private JCDrawStyle lineStyle = createNonLineStyle();

    /** 太線のスタイル */
    private JCDrawStyle boldLineStyle = createBoldLineStyle();

    /** タイトル情報 */
    private Map titleMap = null;

    /** 文章流れオブジェクト */
    private JCFlow jcFlow = null;

    /** 出力対象 */
    private JCDocument jcDocument = null;

    /** ページテーブルオブジェクト */
    private JCPageTable jcPageTable = null;

    /** 表題IDﾘｽﾄ */
    private String[] strsTitleID = getWordList(HEADER_KEYS);

    /** Cellの言語可 */
    private String[] strsCellWord = getWordList(CELL_KEYS);

    /** 出力状態の行数 */
    private int rowNum = 0;

    /** 出力状態の種類 */
    private boolean strDepositTypeTotal = true;

    /** 出力状態の種類(銀行コード) */
    private String strBankCode = NULL_STR;

    /** 出力状態の種類(預金科目) */
    private String depositType = NULL_STR;

    /** 基軸通貨小数点以下桁 */
    private int baseDigit = 0;

    /**
     * コンストラクタ
     * @param lang 言語
     * @param isPrint TRUE:印刷/FALSE:Preview
     * @throws TException
     */
    public CashEquivalentsReport(String lang, boolean isPrint) throws TException {
        super(lang, isPrint, 1);

        // Keeps the document created by the ReportLayout constructor, so the flow and every page
        // table are built on it.
        jcDocument = document;
    }

    /**
     * タイトル情報のMapを設定
     * @param titleMap タイトル情報のMap
     */
    public void setTitleMap(Map titleMap) {
        // Every page heading reads from this map, so it must be set before setDocument and stay
        // populated for the whole run.
        this.titleMap = titleMap;
    }

    /**
     * 帳票のDocumentを作る
     * @param listResult 帳票情報
     * @throws TException
     */
    public void setDocument(List listResult) throws TException {

        try {
            // A new flow is created on each call and writes into the shared document.
            jcFlow = new JCFlow(jcDocument);

            // 出力状態の種類(部門)
            String strTmpDepCodeTemp = "";

            // On a first call with an empty list, jcPageTable stays null, so nothing is printed,
            // not even a heading.
            Iterator ite = listResult.iterator();

            while (ite.hasNext()) {

                TGL0090 data = (TGL0090) ite.next();

                int sumKbn = data.getTMP_SUM_KBN();

                int curKbn = data.getTMP_CUR_KBN();

                // 改ページがしていないため、手動でしないといけない
                if (28 == rowNum && (1 == sumKbn || 0 == sumKbn) && 0 == curKbn) {
                    // When slot index 28 (the 29th row) would hold a sum class 0 or 1 row with
                    // currency class 0, forcing rowNum to 29 makes the PAGE_ROW_NUM check below
                    // true. That row then opens the next page, and this page carries only 28 rows.
                    rowNum = 29;
                }

                // 部門コードが異なる場合
                boolean isEnter = jcPageTable == null
                    || !strTmpDepCodeTemp.equals(Util.avoidNull(data.getTMP_DEP_CODE()));

                // 改ページ・改行ボタン一緒な処理
                if (isEnter) {
                    // Remembers the new department; a null and an empty department code compare as
                    // equal because both go through avoidNull.
                    strTmpDepCodeTemp = Util.avoidNull(data.getTMP_DEP_CODE());
                    // Resetting the bank code makes the first bank row of the new department print
                    // its bank name again.
                    strBankCode = NULL_STR;
                }

                // The first row always enters here because jcPageTable is still null; after that,
                // only a department change or a full page of 29 rows does.
                if (isEnter || (PAGE_ROW_NUM == rowNum)) {
                    // No table exists before the first heading, so there is nothing to flush then.
                    if (jcPageTable != null) {

                        // 印刷オブジェクトに出力する。
                        jcFlow.print(jcPageTable);

                        // 改ページする。
                        jcFlow.newPage();
                    }

                    // 次のページのタイトルを作成する。
                    makePageTitle(jcFlow, data);
                    // Detail rows count from 0 in the fresh detail table created by makePageTitle.
                    rowNum = 0;
                }

                // 帳票を作る
                createDetailData(data);

                // Incremented only after the row is written, so inside the helper methods rowNum
                // is the index of the row being filled.
                rowNum++;
            }

            // The last, partly filled detail table is never printed inside the loop, so it is
            // flushed here.
            if (jcPageTable != null) {
                // 印刷オブジェクトに出力する。
                jcFlow.print(jcPageTable);
            }
        } catch (EndOfFrameException e) {
            // Layout overflow from JClass is rethrown as TException with message code W00112.
            throw new TException(e, "W00112");
        }
    }

    /**
     * 帳票を作る
     * @param data 帳票情報
     */
    private void createDetailData(TGL0090 data) {

        // TMP_DATA_KBN 1 marks a financial institution row and 9 a total row; 2 and any other
        // value go straight on to the account and amount columns.
        switch (data.getTMP_DATA_KBN()) {

            // データ区分＝金融機関の場合
            case 1:
                // 合計キーではない
                strDepositTypeTotal = false;

                String bankCode = Util.avoidNull(data.getTMP_HKM_CODE());
                // Column 0 gets the bank name only when the bank code differs from the previous
                // row's, so later rows of the same bank leave it blank. The change also clears
                // depositType, so account merging restarts for that bank.
                if (!strBankCode.equals(bankCode)) {
                    strBankCode = bankCode;
                    // 初期かする。
                    depositType = NULL_STR;

                    // 金融機関名を出力する。
                    jcPageTable.printToCell(rowNum, 0, leftStyle,
                                            StringUtil.appendLineSeparator(27,
                                                                           StringUtil.leftBX(Util.avoidNull(data.getTMP_HKM_NAME()),
                                                                                             32)));
                }

                break;
            // The total caption strsCellWord[9] is written once per run of total rows. Any data
            // class 1 row clears the flag, so the sequence 1, 9, 9 prints the caption on the first
            // 9 only.
            case 9:
                // 合計キーの場合
                if (!strDepositTypeTotal) {
                    // 合計キーになる
                    strDepositTypeTotal = true;

                    // 合計を出力する。
                    jcPageTable.printToCell(rowNum, 0, leftStyle, strsCellWord[9]);
                }

                break;
            case 2:
                break;
            default:
                break;
        }

        // 現金預金明細表に必要な情報を出力する。
        setDepositType(data);
    }

    /**
     * 現金預金明細表に必要な情報を出力する。
     * @param data 帳票情報
     */
    private void setDepositType(TGL0090 data) {

        // 預金科目情報
        String deposit = Util.avoidNull(data.getTMP_KMK_NAME());

        // TMP_SUM_KBN 0 and 1 write the account name into column 1; any other value is a total
        // line whose caption spans columns 0 and 1.
        switch (data.getTMP_SUM_KBN()) {

            // 合計区分＝科目計の場合
            case 0:

            // 合計区分＝科目の場合
            case 1:
                    // 同じ科目の通貨別行の場合は科目欄を前の行と連合する
                    if (depositType.equals(Util.avoidNull(data.getTMP_KMK_CODE()))
                        && 1 == data.getTMP_CUR_KBN()) {
                        // A currency class 1 row that follows a row with the same account code
                        // gets a blank name. The previous row's cells in columns 0 and 1 are then
                        // spanned over two rows, so the name appears only once.
                        deposit = "";

                        // 2つ欄を連合する。
                        jcPageTable.spanCells(rowNum - 1, 0, 2, 1);
                        // rowNum - 1 is the row written just before on this table; each span
                        // covers that row and the current one.
                        jcPageTable.spanCells(rowNum - 1, 1, 2, 1);

                    } else {
                        // Otherwise the code is remembered, so a following currency row of the
                        // same account can merge with this one.
                        depositType = Util.avoidNull(data.getTMP_KMK_CODE());
                    }

                    jcPageTable.printToCell(rowNum, 1, leftStyle,
                                            StringUtil.appendLineSeparator(20,
                                                                           StringUtil.leftBX(deposit, 32)));
                    break;

            default:
                    // 合計欄の場合
                    // 合計と銀行コードこの2つ欄を連合する。
                    deposit = getWord(deposit);
                    // Spans one row over two columns, so the right-aligned caption covers both the
                    // bank and name columns.
                    jcPageTable.spanCells(rowNum, 0, 1, 2);
                    jcPageTable.printToCell(rowNum, 0, rightStyle, (StringUtil.leftBX(deposit, 32)));

                    break;
        }

        // 現金預金明細表に金額情報をセットする。
        setMoney(data);
    }

    /**
     * 次のページのタイトルを作成する。
     * @param jcFlow1 文章流れオブジェクト
     * @param beanOne データ情報
     * @throws EndOfFrameException
     */
    private void makePageTitle(JCFlow jcFlow1, TGL0090 beanOne) throws EndOfFrameException {

        // 改ページ後、タイトルを設置する
        // 表題を出力する
        currentStyle.setUnderlining(2);
        jcFlow1.setCurrentTextStyle(currentStyle);
        // The report heading strsTitleID[5] is printed with underlining, above the heading table.
        jcFlow1.print(strsTitleID[5]);

        // タイトル部を出力するPageTable
        jcPageTable = new JCPageTable(jcDocument, 8, new JCUnit.Measure(JCUnit.CM, 3.2));

        // PageTableのカラム幅
        jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 1.6));
        jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 1.5));
        jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 1.7));

        jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 1));
        jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 1.7));
        jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 13.7));
        jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 2.7));
        // The heading widths add up to 1.6 + 1.5 + 1.7 + 1 + 1.7 + 13.7 + 2.7 + 1.7 = 25.6 cm. The
        // detail table's 4.0 + 3.2 + 1.4 + 5 × 3.4 gives the same total, so both tables span the
        // same width.
        jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 1.7));

        // 作成日付
        java.util.Date createDate = (java.util.Date) titleMap.get("CREATE_DATE");

        // タイトル欄を作る

        // 　　会社名
        jcPageTable.spanCells(0, 0, 1, 8);
        // Row 0 spans all eight columns with no left margin, so the company name starts at the
        // table edge.
        jcPageTable.getCell(0, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        jcPageTable.printToCell(0, 0, leftStyle, Util.avoidNull(titleMap.get("KAI_NAME")));

        // 　　出力条件情報
        jcPageTable.spanCells(1, 0, 1, 8);

        StringBuffer strSlipDate;

        // 伝票日付
        java.util.Date begin = (java.util.Date) titleMap.get("BEGIN_SLIP_DATE");
        java.util.Date end = (java.util.Date) titleMap.get("END_SLIP_DATE");

        strSlipDate = new StringBuffer();
        strSlipDate.append("（ ").append(strsTitleID[6]).append(" ");

        // With both dates the text reads （ label begin strsTitleID[8] strsTitleID[7] end ）. With
        // no begin date only the end date follows the label, and with neither date only the label
        // stays inside the brackets.
        if (begin != null) {
            strSlipDate.append(formatYMD(begin)).append(" ");
            strSlipDate.append(strsTitleID[8]).append(" ");
            strSlipDate.append(strsTitleID[7]).append(" ");
        }
        if (end != null) {
            strSlipDate.append(formatYMD(end));
        }
        strSlipDate.append(" ）");
        jcPageTable.printToCell(1, 0, centerStyle, strSlipDate.toString());

        // 　　表題
        jcPageTable.getCell(2, 6).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        jcPageTable.printToCell(2, 6, rightStyle, strsTitleID[14] + " :");
        jcPageTable.getCell(2, 7).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        // getPageCount is read while this heading is built, so each heading shows the number of
        // pages the document has at that moment.
        jcPageTable.printToCell(2, 7, rightStyle, NumberFormatUtil.formatNumber(jcDocument.getPageCount()));

        // 　　組織コード

        String orgCode = Util.avoidNull(titleMap.get("ORG_CODE"));
        jcPageTable.getCell(3, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        jcPageTable.printToCell(3, 0, leftStyle, StringUtil.leftBX(strsTitleID[9], 10));
        jcPageTable.spanCells(3, 1, 1, 4);
        jcPageTable.getCell(3, 1).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        jcPageTable.printToCell(3, 1, leftStyle, ": " + orgCode);

        // 　　出力日付
        jcPageTable.getCell(3, 6).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        jcPageTable.printToCell(3, 6, rightStyle, strsTitleID[15] + " :");
        jcPageTable.getCell(3, 7).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        jcPageTable.printToCell(3, 7, rightStyle, formatYMD(createDate));

        // 　　対象部門リスト
        jcPageTable.getCell(4, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        jcPageTable.printToCell(4, 0, leftStyle, strsTitleID[10]);
        jcPageTable.spanCells(4, 1, 1, 5);
        jcPageTable.getCell(4, 1).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        // The department shown comes from the row that triggered this page, which is why
        // makePageTitle receives that row.
        jcPageTable.printToCell(4,
                                1,
                                leftStyle,
                                ": " + Util.avoidNull(beanOne.getTMP_DEP_CODE()) + " " +
                                        Util.avoidNull(beanOne.getTMP_DEP_NAME()));

        // 　　作成時刻
        jcPageTable.getCell(4, 6).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        jcPageTable.printToCell(4, 6, rightStyle, strsTitleID[16] + " :");
        jcPageTable.getCell(4, 7).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        jcPageTable.printToCell(4, 7, rightStyle, formatHMS(createDate));

        // 　　雛形コード
        jcPageTable.getCell(5, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        jcPageTable.printToCell(5, 0, leftStyle, StringUtil.leftBX(strsTitleID[11], 10));
        jcPageTable.getCell(5, 1).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        String isInclude;
        // IS_INCLUDE, HAS_APPROVE and HAS_ENTRY are cast and unboxed, so each must be present in
        // titleMap as a Boolean or an exception follows.
        if ((Boolean) titleMap.get("IS_INCLUDE")) {
            isInclude = strsTitleID[0];
        } else {
            isInclude = strsTitleID[1];
        }
        jcPageTable.printToCell(5, 1, leftStyle, ": " + isInclude);

        // 　　決算区分
        jcPageTable.getCell(5, 2).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        jcPageTable.printToCell(5, 2, rightStyle, StringUtil.leftBX(strsTitleID[12], 10));
        jcPageTable.getCell(5, 3).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        String div = (String) titleMap.get("SETTLEMENT_DIVISION");
        // A null, empty or "0" settlement division shows strsTitleID[19]; any other value, e.g.
        // "2", shows that value followed by strsTitleID[2].
        if (Util.isNullOrEmpty(div) || "0".equals(div)) {
            div = strsTitleID[19];
        } else {
            div += strsTitleID[2];
        }
        jcPageTable.printToCell(5, 3, leftStyle, ": " + StringUtil.leftBX(div, 4));

        // 　　更新区分
        jcPageTable.getCell(5, 4).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        jcPageTable.printToCell(5, 4, rightStyle, StringUtil.leftBX(strsTitleID[13], 10));
        jcPageTable.getCell(5, 5).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        String strUpdDiv;
        // Starts from strsTitleID[18] and prepends the approve label, then the entry label, so
        // with both flags true the text is strsTitleID[3] strsTitleID[4] strsTitleID[18].
        strUpdDiv = strsTitleID[18];
        if ((Boolean) titleMap.get("HAS_APPROVE")) {
            strUpdDiv = strsTitleID[4] + " " + strUpdDiv;
        }
        if ((Boolean) titleMap.get("HAS_ENTRY")) {
            strUpdDiv = strsTitleID[3] + " " + strUpdDiv;
        }
        jcPageTable.printToCell(5, 5, leftStyle, ": " + strUpdDiv);

        // 　　基準通貨
        jcPageTable.getCell(5, 6).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        jcPageTable.printToCell(5, 6, rightStyle, strsTitleID[17] + " :");
        jcPageTable.getCell(5, 7).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        jcPageTable.printToCell(5, 7, rightStyle, Util.avoidNull(titleMap.get("BASE_CURRENCY")));

        // OutLineを作る
        jcPageTable.setAllBorders(lineStyle);
        // The heading table is printed at once. The detail table built next is printed only when
        // the page fills, the department changes or setDocument ends.
        jcFlow1.print(jcPageTable);

        // 1ページ分の明細を出力するPageTableを作る
        jcPageTable = new JCPageTable(jcDocument, 8, new JCUnit.Measure(JCUnit.CM, 3.2));

        // PageTableのカラム幅
        jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 4.0)); // 銀行コード
        jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 3.2)); // 科目名
        jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 1.4)); // 通貨
        jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 3.4)); // 前日
        jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 3.4)); // 借方
        jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 3.4)); // 貸方

        jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 3.4)); // 増減金額
        jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 3.4)); // 残高

        // 1ページ分の明細を出力するPageTableのレベル線を作る
        jcPageTable.setEdgeBorders(boldLineStyle);
        // Bold lines go round the outer edges of the detail table and along its header row.
        jcPageTable.setHeaderBorder(boldLineStyle);

        // Cellのタイトルを作成する
        JCPageTable pgTblChildTmp = jcPageTable.createHeaders();
        // createHeaders returns the header row table; columns 0 to 7 get captions strsCellWord[0]
        // to [7] in order, matching the detail columns filled by the row helpers.
        JCFrame frame = pgTblChildTmp.getCellFrame(0, 0);

        // 銀行コード、科目コード
        frame = pgTblChildTmp.getCellFrame(0, 0);
        frame.print(columnStyle, strsCellWord[0]);

        // 名前
        frame = pgTblChildTmp.getCellFrame(0, 1);
        frame.print(columnStyle, strsCellWord[1]);

        // 通貨
        frame = pgTblChildTmp.getCellFrame(0, 2);
        frame.print(columnStyle, strsCellWord[2]);

        // 前日
        frame = pgTblChildTmp.getCellFrame(0, 3);
        frame.print(columnStyle, strsCellWord[3]);

        // 借方
        frame = pgTblChildTmp.getCellFrame(0, 4);
        frame.print(columnStyle, strsCellWord[4]);

        // 貸方
        frame = pgTblChildTmp.getCellFrame(0, 5);
        frame.print(columnStyle, strsCellWord[5]);

        // 増減金額
        frame = pgTblChildTmp.getCellFrame(0, 6);
        frame.print(columnStyle, strsCellWord[6]);

        // 残高
        frame = pgTblChildTmp.getCellFrame(0, 7);
        frame.print(columnStyle, strsCellWord[7]);
    }

    /**
     * 現金預金明細表領域の金額情報をセットする。
     * @param bean 帳票情報
     */
    private void setMoney(TGL0090 bean) {

        // The currency class is read in its text form, so the tests below compare it with "0" and
        // "1".
        String intCurKbn = Util.avoidNull(bean.getTMP_CUR_KBN());
        String strTmpKmkName = Util.avoidNull(bean.getTMP_CUR_CODE());
        String strCurCode = Util.avoidNull(bean.getCUR_CODE());

        // For class 0, the currency and amount columns are blanked and no figures are written when
        // the row currency equals CUR_CODE or either code is empty. Class 0 rows with two
        // different non-empty codes fall through and print amounts.
        if ("0".equals(intCurKbn)
            && (strCurCode.equals(strTmpKmkName) || "".equals(strCurCode) || "".equals(strTmpKmkName))) {
            jcPageTable.printToCell(rowNum, 2, centerStyle, "");
            jcPageTable.printToCell(rowNum, 3, rightStyle, "");
            jcPageTable.printToCell(rowNum, 4, rightStyle, "");
            jcPageTable.printToCell(rowNum, 5, rightStyle, "");
            jcPageTable.printToCell(rowNum, 6, rightStyle, "");
            jcPageTable.printToCell(rowNum, 7, rightStyle, "");
            return;
        }

        // Class 1 rows leave the currency column blank and format with baseDigit; all other rows
        // show TMP_CUR_CODE and use the row's DEC_KETA.
        boolean isBaseCurrency = "1".equals(intCurKbn);

        // 通貨
        jcPageTable.printToCell(rowNum, 2, centerStyle, isBaseCurrency ? "" : strTmpKmkName);

        // 通貨小数点以下桁
        int digits = isBaseCurrency ? baseDigit : bean.getDEC_KETA();

        // 前日残高
        double dblBalanceDayDefore = bean.getTMP_ZEN_ZAN();

        jcPageTable.printToCell(rowNum, 3, rightStyle, NumberFormatUtil.formatNumber(dblBalanceDayDefore, digits));

        // 借方
        double dblDebit = bean.getTMP_DR_KIN();

        jcPageTable.printToCell(rowNum, 4, rightStyle, NumberFormatUtil.formatNumber(dblDebit, digits));

        // 貸方
        double dblCredit = bean.getTMP_CR_KIN();

        jcPageTable.printToCell(rowNum, 5, rightStyle, NumberFormatUtil.formatNumber(dblCredit, digits));

        // 増減金額
        double dblGenerationa = dblDebit - dblCredit;

        // The change is debit minus credit; for example, with a previous balance of 1000, debit
        // 300 and credit 120, this prints 180.
        jcPageTable.printToCell(rowNum, 6, rightStyle, NumberFormatUtil.formatNumber(dblGenerationa, digits));

        // 本日残高
        double dblBalanceOnDay = dblBalanceDayDefore + dblDebit - dblCredit;

        // Today's balance is the previous balance plus debit minus credit, so 1000 + 300 − 120 =
        // 1180 in the example above.
        jcPageTable.printToCell(rowNum, 7, rightStyle, NumberFormatUtil.formatNumber(dblBalanceOnDay, digits));
    }

    /**
     * @param baseDigit 設定する baseDigit
     */
    public void setBaseDigit(int baseDigit) {
        // Without this call baseDigit stays 0, and class 1 amounts are formatted with 0 as the
        // digit count.
        this.baseDigit = baseDigit;
    }
}
