/*
 * Lays out a trial balance, income statement, balance sheet or management-item trial balance as a
 * paged report through the JClass page API. It uses the document, getWord and style factories
 * inherited from ReportLayout. Callers fill the page-header values through the setters, then call
 * createDocument once with rows already grouped in code order. createDocument walks the rows; at
 * each group change or full page it prints the pending detail table, starts a page, and calls
 * makePageTitle then makeDetailTable before writeRow fills the row. The field jcPageTable is
 * shared by all three: makePageTitle builds and prints a header table in it, makeDetailTable
 * replaces it with the detail grid, and that grid stays unprinted until the next break or the end.
 */
package jp.co.zaltefen.trans.account.gl.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.T2GL0140;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 残高試算表レポートレイアウトクラス
 * 
 */
public class BalanceTrialBalanceReport extends ReportLayout {

    /** 試算表 */
    public static final int TYPE_TRIAL_BALANCE = 1;

    /** 損益計算書 */
    public static final int TYPE_INCOME_STATEMENT = 2;

    /** 貸借対照表 */
    public static final int TYPE_BALANCE_SHEET = 3;

    /** 試算表（管理項目別） */
    public static final int TYPE_TRIAL_BALANCE_BY_MANAGEMENT = 4;

    /** 最大の明細行数 */
    private int maxCount = 31;

    /** 外枠Table */
    private JCPageTable jcPageTable = null;

    /** ページフロー */
    private JCFlow flow = null;

    /** current行用style */
    private JCTextStyle currentStyle = createCurrentStyle();

    /** 中央寄せ用style */
    private JCTextStyle centerStyle = createCenterStyle();

    /** 左寄せ用style */
    private JCTextStyle leftStyle = createLeftStyle();

    /** 右寄せ用style */
    private JCTextStyle rightStyle = createRightStyle();

    /** 罫線(detail用外枠)用style */
    private JCTextStyle columnStyle = createColumnStyle();

    /** 非罫線用style */
    private JCDrawStyle nonLineStyle = createNonLineStyle();

    /** 太罫線用style */
    private JCDrawStyle boldLineStyle = createBoldLineStyle();

    /** タイトル */
    private String title;

    /** "から" */
    private String strFromDay = getWord("C00898");

    /** "記号" */
    private String strKigo = getWord("C01333");

    /** "まで" */
    private String strToDay = getWord("C00899");

    /** "組織" */
    private String strOrgCode = getWord("C00335");

    /** "部門" */
    private String strDept = getWord("C01507");

    /** "下位部門設定" */
    private String strSuboDept = getWord("C00904");

    /** "含む" */
    private String includeLabel = getWord("C00461");

    /** "含まない" */
    private String notIncludeLabel = getWord("C00460");

    /** "決算区分" */
    private String strSetKbn = getWord("C00610");

    /** "表示レベル" */
    private String strDispLevel = getWord("C00906");

    /** "通常" */
    private String nomalLabel = getWord("C00372");

    /** "次決算" */
    private String nextlabel = getWord("C00373");

    /** "更新区分" */
    private String strUpdateKbn = getWord("C01069");

    /** "ページ" */
    private String strPage = getWord("C01585");

    /** "処理日付" = Processing Date */
    private String strProDay = getWord("C00902");

    /** "時刻" = Time */
    private String strTime = getWord("C00903");

    /** "基軸通貨" = Key Currency */
    private String strKeyCurr = getWord("C00907");

    /** 科目 */
    private String strKmkName = "";

    /** 補助 */
    private String strHkmName = "";

    /** 内訳 */
    private String strUkmName = "";

    /** "前残" */
    private String strZenZan = getWord("C01817");

    /** "借方金額" = Debit Amount */
    private String strDrKin = getWord("C00080");

    /** "貸方金額" = Credit Amount */
    private String strCrKin = getWord("C00068");

    /** "当期" = This bookkeeping term */
    private String strDone = getWord("C01819");

    /** "当月" = This month */
    private String strTOGETU = getWord("C01818");

    /** "登録済伝票を含む" */
    private String registLabel = getWord("C01258");

    /** "承認待伝票を含む" */
    private String approveLabel = getWord("C01168");

    /** "更新時点" */
    private String updateLabel = getWord("C00169");

    /** 会社名 */
    private String cmpName = "";

    /** 出力開始日 */
    private String fromDay = "";

    /** 出力終了日 */
    private String toDay = "";

    /** 組織コード */
    private String orgCode = "";

    /** 部門コード */
    private String depCode = "";

    /** 部門名 */
    private String depName = "";

    /** 管理１ */
    private String strKanri1 = getWord("C01748");

    /** 管理２ */
    private String strKanri2 = getWord("C01748");

    /** 管理３ */
    private String strKanri3 = getWord("C01748");

    /** 管理コード１ */
    private String kanri1Code = "";

    /** 管理１名 */
    private String kanri1Name = "";

    /** 管理コード２ */
    private String kanri2Code = "";

    /** 管理２名 */
    private String kanri2Name = "";

    /** 管理コード３ */
    private String kanri3Code = "";

    /** 管理３名 */
    private String kanri3Name = "";

    /** 下位部門設定。TRUE=含む FALSE=含まない */
    private boolean isIncDownDept;

    /** 決算区分 */
    private String setKbn = "";

    /** 表示レベル 0=科目,1=補助,2=内訳 */
    private int dispLevel = 0;

    /** true=登録済伝票を含む */
    private boolean isIncludeEntry = false;

    /** true=承認待伝票を含む */
    private boolean isIncludeApprove = false;

    /** 処理日付 */
    private String processDate = "";

    /** 時刻 */
    private String time = "";

    /** 基軸通貨 */
    private String keyCurr = "";

    /** 小数点桁数 */
    private int digit = 0;

    /** 明細行数カウンタ */
    private int row = 0;

    /** 部門表示コード */
    private String itemSystemCode;

    /** 部門表示名 */
    private String itemSystemName;

    /** 科目コード */
    private String kmkCode = "NULL";

    /** 補助コード */
    private String hkmCode = "NULL";

    /** 内訳コード */
    private String ukmCode = "NULL";

    /**
     * タイプ
     */
    private int type;

    /**
     * コンストラクタ
     * 
     * @param lang ユーザー言語
     * @param isDirect
     * @param type タイプ
     * @throws TException
     */
    public BalanceTrialBalanceReport(String lang, boolean isDirect, int type) throws TException {
        super(lang, isDirect);
        this.type = type;

        // The type picks the title word. The management-item variant also drops maxCount from 31
        // to 27 detail rows per page, since its page header carries three extra management rows.
        // Any other type gets an empty title and none of the management handling elsewhere.
        switch (type) {
            case TYPE_TRIAL_BALANCE:
                title = getWord("C02196");
                break;
            case TYPE_INCOME_STATEMENT:
                title = getWord("C02197");
                break;
            case TYPE_BALANCE_SHEET:
                title = getWord("C02198");
                break;
            case TYPE_TRIAL_BALANCE_BY_MANAGEMENT:
                title = getWord("C02199");
                maxCount -= 4;
                break;
            default:
                title = "";
                break;
        }
    }

    /**
     * 帳票作成
     * 
     * @param lstResult 出力データからコードの組み合わせ順に集計された集合体が来ている
     * @throws TException 帳票作成に失敗した場合
     */
    public void createDocument(List<T2GL0140> lstResult) throws TException {
        try {
            document.setFlushPolicy(2);
            document.setOutputPolicy(2);

            // One flow is kept in the field for the whole run; makePageTitle prints into it and
            // every page break goes through it.
            flow = new JCFlow(document);

            for (int i = 0; i < lstResult.size(); i++) {

                // Positions used below: 0–1 are the department code and name, 2–7 the account,
                // sub-account and breakdown code/name pairs, 8–13 the three management code/name
                // pairs, and 14–18 the five amounts.
                List<String> lstRow = lstResult.get(i).toStringArray();
                // 部門変更を見る
                boolean isEnter = i == 0 || !Util.avoidNull(lstRow.get(0)).equals(depCode);
                // TYPE_TRIAL_BALANCE_BY_MANAGEMENTの場合、管理項目変更も見る
                if (type == TYPE_TRIAL_BALANCE_BY_MANAGEMENT) {
                    // These comparisons run against the previous group's codes, because the fields
                    // are only overwritten below once isEnter is true; on the first row they still
                    // hold their empty initial values.
                    isEnter |= !Util.avoidNull(lstRow.get(8)).equals(kanri1Code)
                        || !Util.avoidNull(lstRow.get(10)).equals(kanri2Code)
                        || !Util.avoidNull(lstRow.get(12)).equals(kanri3Code);
                }

                // On a group change the header values are taken from this row, and the three break
                // codes are reset to the "NULL" marker so writeRow prints all names on the group's
                // first row. A page break caused only by row reaching maxCount skips this reset,
                // so an account that continues shows a blank name on the new page's first row.
                if (isEnter) {
                    // 各コードにデータセット
                    depCode = Util.avoidNull(lstRow.get(0));
                    depName = Util.avoidNull(lstRow.get(1));
                    kanri1Code = Util.avoidNull(lstRow.get(8));
                    kanri1Name = Util.avoidNull(lstRow.get(9));
                    kanri2Code = Util.avoidNull(lstRow.get(10));
                    kanri2Name = Util.avoidNull(lstRow.get(11));
                    kanri3Code = Util.avoidNull(lstRow.get(12));
                    kanri3Name = Util.avoidNull(lstRow.get(13));
                    // 科目の集計フラグを初期化
                    kmkCode = "NULL";
                    hkmCode = "NULL";
                    ukmCode = "NULL";
                }

                // 部門コード or 管理項目 変化 or 最大明細数に到達した場合ページカットし、TITLE行と明細項目を出力
                if (isEnter || row == maxCount) {
                    // Table指定あり時
                    if (jcPageTable != null) {
                        // ページの印刷
                        flow.print(jcPageTable);
                        // On the first row jcPageTable is still null, so nothing is printed and no
                        // page is added; afterwards it holds the previous page's detail grid,
                        // printed just before. With maxCount 31, rows 0 to 30 fill a page and the
                        // 32nd record of a group sees row == 31 and breaks.
                        flow.newPage();
                        // 行カウンタの初期化
                        row = 0;
                    }
                    // タイトル行の出力
                    makePageTitle(flow);
                    // 明細ヘッダの出力
                    makeDetailTable();
                }
                // 明細行の出力
                writeRow(row, lstRow);

                // 行カウンタ
                row++;

            }
            // ページの印刷
            flow.print(jcPageTable);

        } catch (EndOfFrameException e) {
            // Running out of frame space while printing is reported as a TException with message
            // code W00112, carrying the caught exception.
            throw new TException("W00112", new Object[] { e });
        }
    }

    /**
     * ページタイトルを出力する。
     * 
     * @param jcFlow
     */
    private void makePageTitle(JCFlow jcFlow) {
        // TITLE行の出力
        // Current行
        currentStyle.setUnderlining(2);
        // currentStyle is a shared field, so the underlining set here stays on it for later pages
        // too; the title goes straight into the flow above the header table.
        jcFlow.setCurrentTextStyle(currentStyle);
        jcFlow.print(title);

        // 100列
        jcPageTable = new JCPageTable(document, 100, new JCUnit.Measure(JCUnit.CM, 0.254));

        // index is the first row of the right-hand page/date/time/currency block: row 0 normally,
        // row 3 for the management variant so the block sits on rows 3–6 beside the management
        // rows 4–6. The table has 100 columns of 0.254 cm, 25.4 cm in all, and every span below
        // counts these narrow columns.
        int index = 0;
        // 管理項目別試算表時のみ－管理項目表示
        if (type == TYPE_TRIAL_BALANCE_BY_MANAGEMENT) {

            // マージ指定
            // 選択条件部
            jcPageTable.spanCells(0, 0, 1, 25);

            // 管理項目
            jcPageTable.spanCells(0, 25, 1, 50);
            // Rows 4–6 use the same split as the condition rows below: label in columns 0–5, colon
            // in 6, value in 7–36.
            jcPageTable.spanCells(4, 0, 1, 6);
            jcPageTable.spanCells(4, 6, 1, 1);
            jcPageTable.spanCells(4, 7, 1, 30);
            jcPageTable.spanCells(5, 0, 1, 6);
            jcPageTable.spanCells(5, 6, 1, 1);
            jcPageTable.spanCells(5, 7, 1, 30);
            jcPageTable.spanCells(6, 0, 1, 6);
            jcPageTable.spanCells(6, 6, 1, 1);
            jcPageTable.spanCells(6, 7, 1, 30);
            // 左余白マージンを指定する（改行対策）
            jcPageTable.getCell(4, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
            jcPageTable.getCell(5, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
            jcPageTable.getCell(6, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));

            // 選択条件部作成
            jcPageTable.printToCell(0, 25, centerStyle, itemSystemCode + " : " + itemSystemName);

            // 管理項目
            // 管理項目1
            jcPageTable.printToCell(4, 0, leftStyle, StringUtil.leftBX(strKanri1, 10));
            // Each management line shows the label from setKanriNName or the default word, then
            // the code and name of the current group set in createDocument.
            jcPageTable.printToCell(4, 6, centerStyle, ":");
            jcPageTable.printToCell(4, 7, leftStyle, kanri1Code + " " + kanri1Name);

            // 管理項目2
            jcPageTable.printToCell(5, 0, leftStyle, StringUtil.leftBX(strKanri2, 10));
            jcPageTable.printToCell(5, 6, centerStyle, ":");
            jcPageTable.printToCell(5, 7, leftStyle, kanri2Code + " " + kanri2Name);

            // 管理項目3
            jcPageTable.printToCell(6, 0, leftStyle, StringUtil.leftBX(strKanri3, 10));
            jcPageTable.printToCell(6, 6, centerStyle, ":");
            jcPageTable.printToCell(6, 7, leftStyle, kanri3Code + " " + kanri3Name);

            index = 3; // 右Table部の開始行
        } else {
            // 選択条件部
            jcPageTable.spanCells(0, 0, 1, 50);
        }

        // 選択条件2部
        jcPageTable.spanCells(1, 25, 1, 50);

        // 選択条件3部
        jcPageTable.spanCells(2, 0, 1, 6);
        // Row 2 columns: organization label 0–5, colon 6, organization code 7–13, department label
        // 14–18, colon 19, department code and name 20–49.
        jcPageTable.spanCells(2, 6, 1, 1);
        jcPageTable.spanCells(2, 7, 1, 7);
        jcPageTable.spanCells(2, 14, 1, 5);
        jcPageTable.spanCells(2, 19, 1, 1);
        jcPageTable.spanCells(2, 20, 1, 30);

        // 選択条件4部
        jcPageTable.spanCells(3, 0, 1, 6);
        // Row 3 holds four label/colon/value groups: sub-department 0–5/6/7–13, settlement
        // 14–18/19/20–26, display level 27–33/34/35–44, update type 45–49/50/51–70.
        jcPageTable.spanCells(3, 6, 1, 1);
        jcPageTable.spanCells(3, 7, 1, 7);
        jcPageTable.spanCells(3, 14, 1, 5);
        jcPageTable.spanCells(3, 19, 1, 1);
        jcPageTable.spanCells(3, 20, 1, 7);
        jcPageTable.spanCells(3, 27, 1, 7);
        jcPageTable.spanCells(3, 34, 1, 1);
        jcPageTable.spanCells(3, 35, 1, 10);
        jcPageTable.spanCells(3, 45, 1, 5);
        jcPageTable.spanCells(3, 50, 1, 1);
        jcPageTable.spanCells(3, 51, 1, 20);

        // 右Table部
        jcPageTable.spanCells(index, 82, 1, 10);
        // The right block puts the label in columns 82–91, a colon in 92 and the value in 93–99,
        // on four rows starting at index.
        jcPageTable.spanCells(index, 92, 1, 1);
        jcPageTable.spanCells(index, 93, 1, 7);
        jcPageTable.spanCells(index + 1, 82, 1, 10);
        jcPageTable.spanCells(index + 1, 92, 1, 1);
        jcPageTable.spanCells(index + 1, 93, 1, 7);
        jcPageTable.spanCells(index + 2, 82, 1, 10);
        jcPageTable.spanCells(index + 2, 92, 1, 1);
        jcPageTable.spanCells(index + 2, 93, 1, 7);
        jcPageTable.spanCells(index + 3, 82, 1, 10);
        jcPageTable.spanCells(index + 3, 92, 1, 1);
        jcPageTable.spanCells(index + 3, 93, 1, 7);

        // 左余白マージンを指定する（改行対策）
        jcPageTable.getCell(0, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        jcPageTable.getCell(1, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        jcPageTable.getCell(2, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        jcPageTable.getCell(3, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));

        // 選択条件部作成
        // 1行目
        jcPageTable.printToCell(0, 0, leftStyle, cmpName);
        // 2行目
        jcPageTable.printToCell(1, 25, centerStyle, "（ " + strFromDay + " " + fromDay + " " + strKigo + " " + strToDay
            + " " + toDay + " ）");

        // 3行目
        jcPageTable.printToCell(2, 0, leftStyle, StringUtil.leftBX(strOrgCode, 10));
        // depCode and depName are the current group's values from createDocument, so each page
        // shows the department whose rows it lists.
        jcPageTable.printToCell(2, 6, centerStyle, ":");
        jcPageTable.printToCell(2, 7, leftStyle, orgCode);
        jcPageTable.printToCell(2, 14, leftStyle, StringUtil.leftBX(strDept, 8));
        jcPageTable.printToCell(2, 19, centerStyle, ":");
        jcPageTable.printToCell(2, 20, leftStyle, depCode + " " + depName);

        // 4行目
        String include = (isIncDownDept) ? includeLabel : notIncludeLabel;
        jcPageTable.printToCell(3, 0, leftStyle, StringUtil.leftBX(strSuboDept, 10));
        jcPageTable.printToCell(3, 6, centerStyle, ":");
        jcPageTable.printToCell(3, 7, leftStyle, include);
        // A non-empty settlement value other than "0" prints followed by the next-settlement word,
        // e.g. "1" becomes "1" plus that word; empty or "0" prints the normal word.
        String div = (!Util.isNullOrEmpty(setKbn) && !"0".equals(setKbn)) ? setKbn + nextlabel : nomalLabel;
        jcPageTable.printToCell(3, 14, leftStyle, StringUtil.leftBX(strSetKbn, 8));
        jcPageTable.printToCell(3, 19, centerStyle, ":");
        jcPageTable.printToCell(3, 20, leftStyle, div);
        // Display level 0 shows the account heading, 1 the sub-account heading, and any other
        // value the breakdown heading.
        String level = (dispLevel == 0) ? strKmkName : ((dispLevel == 1) ? strHkmName : strUkmName);
        jcPageTable.printToCell(3, 27, rightStyle, StringUtil.leftBX(strDispLevel, 10));
        jcPageTable.printToCell(3, 34, centerStyle, ":");
        jcPageTable.printToCell(3, 35, leftStyle, level);
        // The registered-slip and pending-approval prefixes are each optional, each carry a
        // trailing space, and go before the update-time word.
        String entry = (isIncludeEntry) ? registLabel + " " : "";
        String approve = (isIncludeApprove) ? approveLabel + " " : "";
        jcPageTable.printToCell(3, 45, leftStyle, StringUtil.leftBX(strUpdateKbn, 8));
        jcPageTable.printToCell(3, 50, centerStyle, ":");
        jcPageTable.printToCell(3, 51, leftStyle, entry + approve + updateLabel);

        // 右Table作成
        // 1行目（ページ番号出力）
        jcPageTable.printToCell(index, 82, rightStyle, strPage);
        jcPageTable.printToCell(index, 92, centerStyle, ":");
        // The page number is the document's page count at the moment this header is built, which
        // is after createDocument's newPage call for every page but the first.
        jcPageTable.printToCell(index, 93, rightStyle,
            String.valueOf(NumberFormatUtil.formatNumber(document.getPageCount())));

        // 2行目
        jcPageTable.printToCell(index + 1, 82, rightStyle, strProDay);
        jcPageTable.printToCell(index + 1, 92, centerStyle, ":");
        jcPageTable.printToCell(index + 1, 93, rightStyle, processDate);

        // 3行目
        jcPageTable.printToCell(index + 2, 82, rightStyle, strTime);
        jcPageTable.printToCell(index + 2, 92, centerStyle, ":");
        jcPageTable.printToCell(index + 2, 93, rightStyle, time);

        // 4行目
        jcPageTable.printToCell(index + 3, 82, rightStyle, strKeyCurr);
        jcPageTable.printToCell(index + 3, 92, centerStyle, ":");
        jcPageTable.printToCell(index + 3, 93, rightStyle, keyCurr);

        // 見出し部の罫線をなしにする
        jcPageTable.setAllBorders(nonLineStyle);

        // tableの印刷
        jcFlow.print(jcPageTable);
    }

    /**
     * 明細行を作成する。
     * 
     * @throws EndOfFrameException
     */
    private void makeDetailTable() throws EndOfFrameException {

        // index counts columns as widths are set. Every column gets an explicit width, so each
        // constructor's default width is overridden, and each layout totals 26.4 cm: 12.9 + 5 ×
        // 2.7, 6.5 + 6.4 + 13.5, or 3 × 4.3 + 13.5. Only dispLevel 0, 1 or 2 builds a new table
        // here.
        int index = 0;
        // 表示レベル毎でTableぶんけ
        if (dispLevel == 0) {
            // 6列
            jcPageTable = new JCPageTable(document, 6, new JCUnit.Measure(JCUnit.CM, 4.4));
            jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 12.9));

        } else if (dispLevel == 1) {
            // 7列
            jcPageTable = new JCPageTable(document, 7, new JCUnit.Measure(JCUnit.CM, 3.77));
            jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 6.5));
            jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 6.4));
        } else if (dispLevel == 2) {
            // 8列
            jcPageTable = new JCPageTable(document, 8, new JCUnit.Measure(JCUnit.CM, 3.3));
            jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 4.3));
            jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 4.3));
            jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 4.3));
        }

        // 共通項目作成
        jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.7));
        jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.7));
        jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.7));
        jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.7));
        jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.7));

        // 外枠を設定する。
        jcPageTable.setEdgeBorders(boldLineStyle);
        // ヘッダー行の下線設定
        jcPageTable.setHeaderBorder(boldLineStyle);

        // ヘッダの作成
        JCPageTable header = jcPageTable.createHeaders();
        JCFrame frame = null;

        // Header cells are filled left to right with index restarted at 0, matching writeRow's
        // column order: account, sub-account for level 1 or 2, breakdown for level 2, then the
        // five amount headings.
        index = 0;
        frame = header.getCellFrame(0, index++);
        frame.print(columnStyle, strKmkName);

        if (dispLevel != 0) {
            frame = header.getCellFrame(0, index++);
            frame.print(columnStyle, strHkmName);

            if (dispLevel != 1) {
                frame = header.getCellFrame(0, index++);
                frame.print(columnStyle, strUkmName);
            }

        }
        frame = header.getCellFrame(0, index++);
        frame.print(columnStyle, StringUtil.leftBX(strZenZan, 16));
        frame = header.getCellFrame(0, index++);
        frame.print(columnStyle, strDrKin);
        frame = header.getCellFrame(0, index++);
        frame.print(columnStyle, strCrKin);
        frame = header.getCellFrame(0, index++);
        frame.print(columnStyle, strDone);
        frame = header.getCellFrame(0, index++);
        frame.print(columnStyle, StringUtil.leftBX(strTOGETU, 16));

    }

    /**
     * 指定の行に、データを出力する
     * 
     * @param nRowNum 行Index
     * @param listRow 出力データ
     */
    private void writeRow(int nRowNum, List listRow) {

        // INDEXを初期化
        int index = 0;

        BigDecimal dec11 = null;
        BigDecimal dec12 = null;
        BigDecimal dec21 = null;
        BigDecimal dec22 = null;
        BigDecimal dec3 = null;

        // Null or empty amount text gives a null value and a blank-style cell below; other text is
        // parsed by new BigDecimal, which throws NumberFormatException on non-numeric text. Parsed
        // amounts are formatted with digit decimal places.
        dec11 = Util.isNullOrEmpty(listRow.get(14)) ? null : new BigDecimal(Util.avoidNull(listRow.get(14)));
        dec12 = Util.isNullOrEmpty(listRow.get(15)) ? null : new BigDecimal(Util.avoidNull(listRow.get(15)));
        dec21 = Util.isNullOrEmpty(listRow.get(16)) ? null : new BigDecimal(Util.avoidNull(listRow.get(16)));
        dec22 = Util.isNullOrEmpty(listRow.get(17)) ? null : new BigDecimal(Util.avoidNull(listRow.get(17)));
        dec3 = Util.isNullOrEmpty(listRow.get(18)) ? null : new BigDecimal(Util.avoidNull(listRow.get(18)));

        String data = "";

        // 科目ブレークが発生した場合、データ表示
        data = Util.avoidNullNT(listRow.get(2));
        // A name is printed only when its code differs from the last one written, otherwise the
        // cell stays blank; an account change also resets the lower codes. Example at level 2:
        // rows (100,A,x), (100,B,x), (200,A,x) print 100/A/x, blank/B/x, then 200/A/x.
        if (!kmkCode.equals(data)) {
            kmkCode = data;
            hkmCode = "NULL";
            ukmCode = "NULL";
            data = Util.avoidNull(listRow.get(3));
        } else {
            data = "";
        }
        // 科目
        switch (dispLevel) {
            // The account cell takes a longer text width at levels 0 and 1 than at level 2, where
            // it shares the row with two more name columns.
            case 0:
                jcPageTable.printToCell(nRowNum, index++, leftStyle, StringUtil.leftBX(data, 40));
                break;
            case 1:
                jcPageTable.printToCell(nRowNum, index++, leftStyle, StringUtil.leftBX(data, 40));
                break;
            default:
                jcPageTable.printToCell(nRowNum, index++, leftStyle, StringUtil.leftBX(data, 26));
                break;
        }

        if (dispLevel != 0) {
            // 補助ブレークが発生した場合、データ表示
            data = Util.avoidNullNT(listRow.get(4));
            // A sub-account change resets only the breakdown code, so the breakdown name prints
            // again under each new sub-account.
            if (!hkmCode.equals(data)) {
                hkmCode = data;
                ukmCode = "NULL";
                data = Util.avoidNull(listRow.get(5));
            } else {
                data = "";
            }
            // 補助
            if (dispLevel != 1) {
                // 内訳ブレークが発生した場合、データ表示
                String data2 = Util.avoidNullNT(listRow.get(6));
                if (!ukmCode.equals(data2)) {
                    ukmCode = data2;
                    data2 = Util.avoidNull(listRow.get(7));
                } else {
                    data2 = "";
                }
                // 内訳
                jcPageTable.printToCell(nRowNum, index++, leftStyle, StringUtil.leftBX(data, 26));
                jcPageTable.printToCell(nRowNum, index++, leftStyle, StringUtil.leftBX(data2, 26));
            } else {
                // Level 1 has a single wide sub-account column after the account column.
                jcPageTable.printToCell(nRowNum, index++, leftStyle, StringUtil.leftBX(data, 40));
            }
        }

        // 前残
        jcPageTable.printToCell(nRowNum,
                                index++,
                                rightStyle,
                                dec11 == null ? Util.avoidNull(dec11) : NumberFormatUtil.formatNumber(dec11, digit));
        // 借方金額
        jcPageTable.printToCell(nRowNum,
                                index++,
                                rightStyle,
                                dec12 == null ? Util.avoidNull(dec12) : NumberFormatUtil.formatNumber(dec12, digit));
        // 貸方金額
        jcPageTable.printToCell(nRowNum,
                                index++,
                                rightStyle,
                                dec21 == null ? Util.avoidNull(dec21) : NumberFormatUtil.formatNumber(dec21, digit));
        // 当期
        jcPageTable.printToCell(nRowNum,
                                index++,
                                rightStyle,
                                dec22 == null ? Util.avoidNull(dec22) : NumberFormatUtil.formatNumber(dec22, digit));
        // 当月
        jcPageTable.printToCell(nRowNum,
                                index++,
                                rightStyle,
                                dec3 == null ? Util.avoidNull(dec3) : NumberFormatUtil.formatNumber(dec3, digit));
    }

    /**
     * 会社名をセットする。
     * 
     * @param sCmpName
     */
    public void setCmpName(String sCmpName) {
        cmpName = sCmpName;
    }

    /**
     * 科目名をセットする。
     * 
     * @param sKMKName
     */
    public void setKMKName(String sKMKName) {
        // The account heading is used both in the detail header and as the display-level text for
        // level 0; it stays empty unless set.
        strKmkName = sKMKName;
    }

    /**
     * 補助名をセットする。
     * 
     * @param sHKMName
     */
    public void setHKMName(String sHKMName) {
        strHkmName = sHKMName;
    }

    /**
     * 内訳名をセットする。
     * 
     * @param sUKMName
     */
    public void setUKMName(String sUKMName) {
        strUkmName = sUKMName;
    }

    /**
     * 出力開始日をセットする。
     * 
     * @param sFromDay
     */
    public void setFromDay(String sFromDay) {
        fromDay = sFromDay;
    }

    /**
     * 出力終了日をセットする。
     * 
     * @param sToDay
     */
    public void setToDay(String sToDay) {
        toDay = sToDay;
    }

    /**
     * 組織コードをセットする。
     * 
     * @param sOrgCode
     */
    public void setOrgCode(String sOrgCode) {
        orgCode = sOrgCode;
    }

    /**
     * 下位部門設定。Trueの場合含む
     * 
     * @param isIncDownDept
     */
    public void setIsIncludeDownDept(boolean isIncDownDept) {
        this.isIncDownDept = isIncDownDept;
    }

    /**
     * 決算区分をセットする。
     * 
     * @param sSetKbn
     */
    public void setSetKbn(String sSetKbn) {
        // Empty or "0" prints as the normal settlement word in the page header; any other value
        // prints with the next-settlement word.
        setKbn = sSetKbn;
    }

    /**
     * 表示レベルをセットする。（0＝科目、1＝補助、2＝内訳）
     * 
     * @param nDispLevel
     */
    public void setDispLevel(int nDispLevel) {
        // Must be set before createDocument: it picks the detail column layout, the header columns
        // and which names writeRow prints.
        dispLevel = nDispLevel;
    }

    /**
     * true=登録済伝票を含む
     * 
     * @param isIncludeEntry
     */
    public void setisIncludeEntry(boolean isIncludeEntry) {
        this.isIncludeEntry = isIncludeEntry;
    }

    /**
     * true=承認待伝票を含む
     * 
     * @param isIncludeApprove
     */
    public void setisIncludeApprove(boolean isIncludeApprove) {
        this.isIncludeApprove = isIncludeApprove;
    }

    /**
     * 処理日付をセットする
     * 
     * @param sProcessDate
     */
    public void setProcessDate(String sProcessDate) {
        processDate = sProcessDate;
    }

    /**
     * 時刻をセットする
     * 
     * @param sTime
     */
    public void setTime(String sTime) {
        time = sTime;
    }

    /**
     * 基軸通貨をセットする
     * 
     * @param sKeyCurr
     */
    public void setKeyCurr(String sKeyCurr) {
        keyCurr = sKeyCurr;
    }

    /**
     * 桁数をセットする
     * 
     * @param digit
     */
    public void setDigit(int digit) {
        // Number of decimal places used when formatting the five amount columns.
        this.digit = digit;
    }

    /**
     * 部門コードをセットする
     * 
     * @param sItemSystemCode
     */
    public void setItemSystemCode(String sItemSystemCode) {
        // Printed only in the management variant's page header, joined to the name with a colon.
        itemSystemCode = sItemSystemCode;
    }

    /**
     * 部門名をセットする
     * 
     * @param sItemSystemName
     */
    public void setItemSystemName(String sItemSystemName) {
        itemSystemName = sItemSystemName;
    }

    /**
     * 管理１の名称をセットする。
     * 
     * @param strKanri1
     */
    public void setKanri1Name(String strKanri1) {
        // Null or empty input is ignored and the current label is kept; all three management
        // labels start as the same default word.
        if (!Util.isNullOrEmpty(strKanri1)) {
            this.strKanri1 = strKanri1;
        }
    }

    /**
     * 管理２の名称をセットする。
     * 
     * @param strKanri2
     */
    public void setKanri2Name(String strKanri2) {
        if (!Util.isNullOrEmpty(strKanri2)) {
            this.strKanri2 = strKanri2;
        }
    }

    /**
     * 管理３の名称をセットする。
     * 
     * @param strKanri3
     */
    public void setKanri3Name(String strKanri3) {
        if (!Util.isNullOrEmpty(strKanri3)) {
            this.strKanri3 = strKanri3;
        }
    }
}
