/*
 * Drives a screen for entering journal slip patterns: a header (slip date, pattern number,
 * summary, closing stage) and a table of detail rows. The user builds each row in a detail editor,
 * commits it to the table, and then settles the whole pattern to TARGET_SERVLET. Every table row
 * is a Vector of 79 strings with fixed column indexes (53 side, 18/21 base amounts, 19 tax, 75
 * decimals). getDetailData, setCurrentRowToDetailPosition, calculate, isZeroNumDifference and
 * getSwkPtnDtlData all read or write those indexes. Server lookups fill addSendValues, call
 * request or requestAsync, then read getResult. Fields such as rowFlag, operation, taxRate,
 * intDecKeta and zeiKbn carry state between the event handlers.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.math.BigDecimal;
import java.util.Map;
import java.util.Vector;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TAsyncListener;
import jp.co.zaltefen.trans.common.util.StringUtil;
import java.text.DecimalFormat;
import jp.co.zaltefen.trans.account.common.ui.CommonSlipInputPatternSarchDialogCtrl;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import java.util.Iterator;
import jp.co.zaltefen.trans.account.common.ui.CommonSlipInputDisplaySettingDialogCtrl;
import com.klg.jclass.table.data.JCVectorDataSource;
import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import java.util.Date;
import jp.co.zaltefen.trans.common.bizui.AccountItemOutputParameter;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import com.klg.jclass.table.JCCellRange;
import java.util.HashMap;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * Controller for the reversing slip pattern list panel.
 */
public class MG0260InputReversingSlipPatternListPanelCtrl extends TPanelCtrlBase {

    /** 画面ＩＤ */
    protected static final String PROGRAM_ID = "MG0260";

    /**
     * Every server call in this class goes to this one servlet. The "flag" value sent with each
     * call selects the action, for example initCheck, initial, find, settle, delete, findZeiInfo,
     * findDecKeta, findRate or convertForeign.
     */
    protected static final String TARGET_SERVLET = "MG0260InputReversingSlipPatternListServlet";

    /** 最小金額 */
    protected static final BigDecimal MIN = new BigDecimal("-999999999999.9999");

    /** 最大金額 */
    protected static final BigDecimal MAX = new BigDecimal("9999999999999.9999");

    /** 会社情報マスター */
    protected Map CMP_MST_MAP = null;

    /**
     * Screen mode: "initial", "newSlip", "modifySlip" or "copySlip". settleSlip runs the
     * duplicate-number check only in the initial, newSlip and copySlip modes. initDetailDataSet
     * skips zeroing the totals in modifySlip and copySlip. The async success handlers reset the
     * mode to "initial".
     */
    protected String operation = "";

    /** 行選択FLG */
    protected String rowFlag = "";

    /** 決算Flag */
    protected String keiriKbn = "";

    /** パラメータ（会社マスター） */
    protected Map<String, String> startMap = null;

    /** 伝票番号 */
    protected String swkDenNo = "";

    /** 邦貨コード */
    protected String baseCurrencyCode = "";

    /** 税率 */
    String taxRate = "";

    /** 発生日の古いデータ */
    protected String oldOccurrenceDate = "";

    /** 小数積上桁数（消込用） */
    protected int intDecKeta = 0;

    /** 本邦通貨の小数点以下桁 */
    protected int baseCurrencyCodeDigit = 0;

    /** 明細の消費税区分 */
    protected String zeiKbn = "";

    /** 非会計明細1を入力有無フラグ */
    protected String hmFlg1 = "";

    /** 非会計明細2を入力有無フラグ */
    protected String hmFlg2 = "";

    /** 非会計明細3を入力有無フラグ */
    protected String hmFlg3 = "";

    /** 伝票日付　前回値 */
    protected String oldDtSlipDate = "";

    /** 伝票日付初期化フラグ */
    protected String slipDateOperationFlg = "initial";

    /**
     * Default pixel widths handed to the display-setting dialog. The 45 entries follow the slot
     * order of getSpreadWidths and editColmnMap, not the table's column numbers.
     */
    protected String[] WIDTHS = new String[] { "100", "140", "100", "140", "100", "140", "100", "140", "100", "140",
            "50", "80", "140", "80", "150", "150", "150", "100", "300", "100", "140", "100", "140", "100", "140",
            "100", "140", "100", "140", "100", "140", "100", "140", "100", "140", "100", "100", "100", "80", "80",
            "150", "150", "150", "150", "10" };

    /**
     * Widths used when the initial data does not report WIDTH_FLAG "1". An empty entry passes
     * through editColmnMap as an empty width. This is an instance field, so the constructor's
     * blanking of slots 8 and 9 affects only this controller.
     */
    protected String[] INIT_WIDTHS = new String[] { "", "140", "", "140", "", "140", "", "140", "", "140", "50", "",
            "", "", "150", "150", "150", "", "300", "", "140", "", "140", "", "140", "", "140", "", "140", "", "140",
            "", "140", "", "140", "100", "100", "100", "80", "80", "", "", "150", "150", "100" };

    /** 画面クラス */
    protected MG0260InputReversingSlipPatternListPanel panel = new MG0260InputReversingSlipPatternListPanel(this);

    /**
     * Read once in the constructor from the login company info. It decides whether
     * checkSettleRowSlip requires a breakdown item and whether INIT_WIDTHS slots 8 and 9 are
     * blanked.
     */
    protected boolean isUseBreakDownItem = false;

    /**
     * コンストラクタ
     */
    public MG0260InputReversingSlipPatternListPanelCtrl() {
        super();
        // Startup order: show the wait cursor, read the breakdown setting, then ask the server
        // whether the screen may open (initCheck). On success it loads initial data and enters
        // "initial" mode; otherwise every control is disabled. setItemCondition runs in both
        // cases. The finally block restores the default cursor even after errorHandler reports
        // E00010.
        try {
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            isUseBreakDownItem = TClientLoginInfo.getCompanyInfo().isUseBreakDownItem();
            if (!isUseBreakDownItem) {
                // Blanks the width slots for the breakdown code and name before any table setup
                // reads INIT_WIDTHS.
                INIT_WIDTHS[8] = "";
                INIT_WIDTHS[9] = "";
            }
            if (initCheck()) {
                initialData();
                operation = "initial";
            } else {
                disabledAll();
            }
            setItemCondition();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
        } finally {
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     *
     * 項目条件のセット
     */
    public void setItemCondition() {
        // Pushes four values into the item component's input parameter: the detail company, the
        // slip date as a YMDHMS string, and the fixed flags "0" and "1". Later item lookups are
        // filtered by them. Only the constructor calls this; afterwards, company changes go
        // through changedDetailCompany and the company handlers.
        panel.ctrlItemUnit.getInputParameter().setCompanyCode(Util.avoidNull(panel.ctrlAppropriateCompany.getValue()));
        panel.ctrlItemUnit.getInputParameter()
                .setSlipDate(DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));
        panel.ctrlItemUnit.getInputParameter().setSummaryDivision("0");
        panel.ctrlItemUnit.getInputParameter().setTransferSlipInputFlag("1");
    }

    /**
     * @return パネル
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 伝票明細の新規行
     */
    protected void newRowSlip() {
        // Turns the editor into a blank new row. rowFlag "" means the next settle appends instead
        // of overwriting. clearDetail empties the fields, and initDetailDataSet refills the
        // defaults from startMap (login company, department, base currency, rate 1). callSlipAfter
        // also uses this after loading a pattern's details.
        try {
            rowFlag = "";
            // 明細データを初期化
            clearDetail();
            initDetailDataSet(startMap);
            initByBtnRow();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 伝票明細の行コピー
     */
    protected void copyRowSlip() {

        // Validates the editor, then appends its contents as an extra row. The selected row, if
        // any, is left unchanged. Afterwards the editor is reset and the totals recomputed.
        if (!checkSettleRowSlip()) {
            return;
        }

        // 明細テーブルデータモデルからデータを取得する
        Vector cells = panel.getDs().getCells();

        // 現在の明細行を作成
        Vector<String> newRow = getDetailData();

        // Appends at the end. getDetailData copies columns 63 and 74 from the selected row while
        // rowFlag is still set, so the copy keeps those values.
        cells.add(newRow);
        panel.setJournalDataList(cells);
        initByBtnRow();

        // Cleared only after getDetailData has read it. Clearing it earlier would drop the copied
        // columns 63 and 74 and give the copy empty values.
        rowFlag = "";
        // 明細データを初期化
        clearDetail();
        initDetailDataSet(startMap);
        // With rowFlag empty, calculate adds every table row plus the editor, which is now
        // cleared. Its empty amounts count as zero, and its currency is the base one, so nothing
        // is converted.
        calculate();
        initByBtnRow();
    }

    /**
     * 選択明細削除ボタン
     */
    protected void deleteRowSlip() {

        // After confirmation, removes the row at the table's current row index. The editor is then
        // reset and the totals recomputed without that row.
        if (!showConfirmMessage(panel.getParentFrame(), "Q00007")) {
            return;
        }

        // 選択行
        int nowRow = panel.ssJournal.getCurrentRow();

        // モデルからデータを取得
        Vector<Vector> cells = panel.getDs().getCells();

        // 現在の明細行を削除する
        cells.remove(nowRow);
        // Hands the changed Vector back to the panel so the table redraws from it.
        panel.setJournalDataList(cells);

        // Must be cleared before calculate. The old index may now point at the next row or past
        // the end, and calculate would skip whatever row sits at that index.
        rowFlag = "";

        // 明細データを初期化
        clearDetail();
        initDetailDataSet(startMap);
        calculate();
        initByBtnRow();
    }

    /**
     * 選択明細確定ボタン（追加または修正）
     */
    protected void settleRowSlip() {

        // Commits the editor into the table. When rowFlag holds an index (set by
        // setCurrentRowToDetail or the up/down buttons), that row is replaced; otherwise the row
        // is appended. For example, rowFlag "2" overwrites the third row and "" appends after the
        // last one.
        try {
            if (!checkSettleRowSlip()) {
                return;
            }

            // 明細テーブルデータモデルからデータを取得する
            Vector cells = panel.getDs().getCells();

            // 現在の明細行を作成
            Vector<String> nowRow = getDetailData();

            // 選択行がある場合
            if (!"".equals(rowFlag)) {

                // 現在の明細行を編集する
                cells.set(Integer.parseInt(rowFlag), nowRow);

            } else {

                // A null cell Vector is replaced by a new one, so the first row can still be
                // stored.
                if (cells != null) {
                    // 現在の明細行を追加する
                    cells.add(cells.size(), nowRow);
                } else {
                    cells = new Vector();
                    cells.add(0, nowRow);
                }
            }

            panel.setJournalDataList(cells);
            initByBtnRow();

            // 明細データを初期化
            clearDetail();

            // Cleared before initDetailDataSet and calculate, so the totals include every row,
            // including the one just written, and the next settle appends.
            rowFlag = "";
            initDetailDataSet(startMap);
            panel.ctrlAppropriateDepartment.requestTextFocus();

            // 合計金額
            calculate();
            // Runs again after calculate to disable the row buttons and clear the table selection.
            // This also moves focus to the company field, overriding the department focus
            // requested above.
            initByBtnRow();

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * ヘッダデータ作成
     * 
     * @return ヘッダデータ
     */
    protected String[] getGlSwkPtnHdrData() {

        // Builds the header record as a fixed 36-slot array that settleSlip escapes and sends as
        // one value. Slots are positional, so their order must stay as it is. Several slots hold
        // literals ("0", "13", "GL", "013") or "". The employee and department codes come from
        // CMP_MST_MAP, so initialData must have run first.
        String[] glSwkHdr = new String[36];

        // Slots 0 to 3 come from the login company and the header fields. The number, revision,
        // currency, rate and total slots that follow stay empty.
        glSwkHdr[0] = getLoginUserCompanyCode();
        // 伝票日付
        glSwkHdr[1] = panel.dtSlipDate.getCalendar().getText();
        // パターン番号
        glSwkHdr[2] = panel.ctrlPatternNumber.getField().getText();
        // 関連番号
        glSwkHdr[3] = panel.ctrlEvidenceNumber.getField().getText();
        // 伝票番号
        glSwkHdr[4] = "";
        // 修正回数
        glSwkHdr[5] = "";
        // 通貨コード
        glSwkHdr[6] = "";
        // 通貨レート
        glSwkHdr[7] = "";
        // [合計]金額
        glSwkHdr[8] = "";
        // ワーク数量
        glSwkHdr[9] = "";
        // 登録区分
        glSwkHdr[10] = "0";
        // 入力システム区分
        glSwkHdr[11] = "13";
        // 伝票部門コード
        glSwkHdr[12] = Util.avoidNull(startMap.get("DEP_CODE"));
        // 伝票定型コード
        glSwkHdr[13] = Util.avoidNull(panel.txtSlipOutLineCode.getText());
        // 伝票定型名称
        glSwkHdr[14] = Util.avoidNull(panel.txtSlipOutLine.getText());
        // 入力担当会社コード
        glSwkHdr[15] = "";
        // Slots 16, 18, 24, 25, 34 and 35 hold fixed values with no label here. Keep them as they
        // are, because the array is read by position.
        glSwkHdr[16] = "1";
        // 入力担当社員名
        glSwkHdr[17] = "";
        glSwkHdr[18] = "";
        // 入力担当社員コード
        glSwkHdr[19] = (String) CMP_MST_MAP.get("EMP_CODE");
        // 入力担当部門コード
        glSwkHdr[20] = (String) CMP_MST_MAP.get("DEP_CODE");
        // 支払伝票
        glSwkHdr[21] = "";
        // 繰延伝発生回数
        glSwkHdr[22] = "0";

        // 決算仕訳フラグ
        if (panel.chkClosingEntry.isSelected()) {
            // With the closing-entry box checked, slot 23 carries the stage text shown in
            // numClosingAccountsStage; otherwise it is "0". getSwkPtnDtlData repeats the same rule
            // in detail slot 33.
            glSwkHdr[23] = panel.numClosingAccountsStage.getText();
        } else {
            glSwkHdr[23] = "0";
        }

        glSwkHdr[24] = "";
        glSwkHdr[25] = "";
        // 計上プログラムID
        glSwkHdr[26] = PROGRAM_ID;
        // 計上者ID
        glSwkHdr[27] = super.getLoginUserID();
        // 対象会計期間
        glSwkHdr[28] = "";
        // 振替伝票計上フラグ
        glSwkHdr[29] = "0";
        // 入力伝票枚数
        glSwkHdr[30] = "0";
        // 申請システム区分
        glSwkHdr[31] = "GL";
        // 申請入力システム区分
        glSwkHdr[32] = "013";
        // 伝票枚数修正回数
        glSwkHdr[33] = Util.avoidNull(panel.numNumberOfSlipModify.getValue());

        glSwkHdr[34] = "0";
        glSwkHdr[35] = "";

        return glSwkHdr;
    }

    /**
     * 明細データ作成
     * 
     * @param cell 明細データ
     * @return 明細データ
     */
    protected String[] getSwkPtnDtlData(Vector<String> cell) {

        // Maps one table row into the 56-slot detail array sent on settle. The row is the 79-slot
        // Vector from getDetailData or setSwkPtnDtlTable. Slots 0 to 6 repeat header values from
        // the panel. Most later slots copy table columns by fixed index. Slot 14 is the row's tax
        // converted to the base currency through convertForeign.
        String[] swkDtl = new String[56];

        // 会社コード
        swkDtl[0] = getLoginUserCompanyCode();
        // 伝票日付
        swkDtl[1] = panel.dtSlipDate.getCalendar().getText();
        // 登録番号
        swkDtl[2] = panel.ctrlPatternNumber.getField().getText();
        // 伝票番号
        swkDtl[3] = "";
        // 明細番号
        swkDtl[4] = "";
        // 修正回数
        swkDtl[5] = "";
        // 関連番号
        swkDtl[6] = panel.ctrlEvidenceNumber.getField().getText();

        // 貸借区分
        swkDtl[7] = cell.get(53);
        // 会計部門
        swkDtl[8] = cell.get(4);
        // 定型科目
        swkDtl[9] = cell.get(6);
        // 定型補助科目
        swkDtl[10] = cell.get(8);
        // 消費税区分
        swkDtl[11] = cell.get(2);
        // 40.消込用区分
        swkDtl[12] = cell.get(45);
        // 42.換算前通貨金額
        swkDtl[13] = cell.get(14).replaceAll(",", "");
        // 会社コード・通貨コード・レート・日付から換算金額を求める
        String kaiCode = cell.get(0).toString();
        // Inputs for converting the row's tax column 19 into the base currency. An empty rate
        // column counts as 1, and an empty occurrence date falls back to the header slip date.
        String curCode = cell.get(15).toString();
        double rate = Double.valueOf(Util.isNullOrEmpty(cell.get(16).toString()) ? "1" : cell.get(16).toString()
                .replaceAll(",", ""));
        String date = Util.isNullOrEmpty(cell.get(40).toString()) ? DateUtil.toYMDHMSString(panel.dtSlipDate.getValue())
                : cell.get(40).toString();
        // Example: tax "1,200" in the base currency loses its comma and "1200" comes back from
        // convertForeign without any server request. For a foreign currency, the servlet's
        // baseMoney value is used instead.
        swkDtl[14] = convertForeign(convertBlankStringToZero(cell.get(19).replaceAll(",", "")), rate, date, curCode,
                kaiCode);
        // 行摘要コード
        swkDtl[15] = cell.get(11);
        // 消費税率
        swkDtl[16] = cell.get(13).replaceAll("%", "");
        // 行摘要
        swkDtl[17] = cell.get(22);
        // The row description falls back to the header summary text when column 23 is empty.
        String gyoTek = Util.isNullOrEmpty(cell.get(23)) ? Util.avoidNull(panel.txtSlipOutLine.getText()) : cell
                .get(23);
        swkDtl[18] = gyoTek;

        // 3.管理1
        swkDtl[19] = cell.get(24);
        // 84.管理2
        swkDtl[20] = cell.get(26);
        // 85.管理3
        swkDtl[21] = cell.get(28);
        // 86.管理4
        swkDtl[22] = cell.get(30);
        // 87.管理5
        swkDtl[23] = cell.get(32);
        // 88.管理6
        swkDtl[24] = cell.get(34);

        // 67.手形区分1
        swkDtl[25] = cell.get(36);
        // 68.手形区分2
        swkDtl[26] = cell.get(38);
        // 69.手形区分3
        swkDtl[27] = cell.get(41);
        // 35.原伝票仕訳区分
        swkDtl[28] = cell.get(42);
        // 90.得意先
        swkDtl[29] = cell.get(43);

        // 20.金融機関コード
        swkDtl[30] = "0";
        // 21.入力システム区分
        swkDtl[31] = "14";
        // 22.申請システム区分
        swkDtl[32] = "1";

        // 決算仕訳フラグ
        if (panel.chkClosingEntry.isSelected()) {
            swkDtl[33] = panel.numClosingAccountsStage.getText();
        } else {
            swkDtl[33] = "0";
        }

        // 行貸借が１しか存在しない場合、対応逆方向代表科目代表補助科目
        Vector<Vector<String>> cells = panel.getDs().getCells();
        Vector<String> rowData = null;
        // Counter-side lookup. For a debit row, scan all rows for credit rows ("1" in column 53).
        // If there is exactly one, its columns 4, 6, 8 and 2 fill slots 34, 35, 37 and 36. With
        // zero or several credits, those slots stay null. The credit branch below does the same
        // for a single debit.
        if ("0".equals(cell.get(53))) {
            int creditCount = 0;
            int rowNum = 0;
            // 貸方の明細数を調べる
            for (int debit = 0; debit < cells.size(); debit++) {

                rowData = cells.get(debit);
                if ("1".equals(rowData.get(53))) {
                    creditCount++;
                    // rowNum ends at the last matching row, which is the only match when the count
                    // is 1.
                    rowNum = debit;
                }
            }

            // Example: rows debit, debit, credit. creditCount is 1, so both debit rows receive the
            // credit row's codes.
            if (creditCount == 1) {
                rowData = cells.get(rowNum);
                // 30.対応逆方向代表科目・補助科目
                swkDtl[34] = rowData.get(4);
                // 57.対応逆方向補助科目
                swkDtl[35] = rowData.get(6);
                // 59.対応逆方向部門コード
                swkDtl[37] = rowData.get(8);
                swkDtl[36] = rowData.get(2);
            }
        } else if ("1".equals(cell.get(53))) {
            int debitCount = 0;
            int rowNum = 0;
            // 借方の明細数を調べる
            for (int credit = 0; credit < cells.size(); credit++) {

                rowData = cells.get(credit);
                if ("0".equals(rowData.get(53))) {
                    debitCount++;
                    rowNum = credit;
                }
            }

            // Example: one debit and three credits. Each credit row receives the debit row's
            // codes, while the debit row, which sees three credits, receives none.
            if (debitCount == 1) {
                rowData = cells.get(rowNum);
                // 30.対応逆方向代表科目・補助科目
                swkDtl[34] = rowData.get(4);
                // 57.対応逆方向補助科目
                swkDtl[35] = rowData.get(6);
                // 59.対応逆方向部門コード
                swkDtl[37] = rowData.get(8);
                swkDtl[36] = rowData.get(2);
            }
        }

        // 189.数量
        swkDtl[38] = cell.get(63);
        swkDtl[39] = "";
        // 計上プログラムID
        swkDtl[40] = PROGRAM_ID;
        // 計上者ID
        swkDtl[41] = getLoginUserID();
        // 会社コード
        swkDtl[42] = cell.get(0);
        // 通貨コード
        swkDtl[43] = cell.get(15);
        // 通貨レート
        swkDtl[44] = "".equals(cell.get(16)) ? "1" : cell.get(16).replaceAll(",", "");
        // 43.本体金額
        swkDtl[45] = cell.get(44).replaceAll(",", "");
        // 消込済み額
        swkDtl[46] = "0";
        // 41.入力金額
        swkDtl[47] = cell.get(19).replaceAll(",", "");
        // WF管理番号
        swkDtl[48] = "";
        // 入力担当会社コード
        swkDtl[49] = "";
        // 入力担当部門コード
        swkDtl[50] = "";
        // 入力担当社員コード
        swkDtl[51] = "";
        // 入力担当社員名
        swkDtl[52] = "";
        // 発生日
        swkDtl[53] = cell.get(40);
        // ARコード
        if (Util.isNullOrEmpty(cell.get(74))) {
            // Column 74 holds either the value copied from an edited row or "". An empty value
            // falls back to the literal "014".
            swkDtl[54] = "014";
        } else {
            swkDtl[54] = cell.get(74);
        }

        return swkDtl;
    }

    /**
     * 明細情報の相違をチェックする
     * 
     * @return チェック結果
     */
    protected boolean checkSettleRowSlip() {

        // Validates the detail editor before a row is committed or copied. It checks fields in
        // screen order and stops at the first failure: one message, focus on that field, return
        // false. Sub-item, breakdown, tax, customer, employee, management 1 to 6 and occurrence
        // date are required only while their control is editable, enabled or visible, which
        // changedDetailItem decides from the chosen item.
        String strCode = getWord("C00174");
        // Shared buffer for the item label in messages. Every branch that appends to it returns
        // right away, so at most one label is built per call.
        StringBuffer itemName = new StringBuffer("");

        // 3.振替会社は未入力の場合
        if (Util.isNullOrEmpty(panel.ctrlAppropriateCompany.getValue())) {
            super.showMessage(panel, "I00002", new Object[] { "C00570" }); // 振替会社
            panel.ctrlAppropriateCompany.requestTextFocus();
            return false;
        }

        // 4.振替部門は未入力の場合
        if (Util.isNullOrEmpty(panel.ctrlAppropriateDepartment.getValue())) {
            super.showMessage(panel, "I00002", new Object[] { "C00571" }); // 振替部門
            panel.ctrlAppropriateDepartment.requestTextFocus();
            return false;
        }

        // 5.代表科目2
        // 必須
        if (Util.isNullOrEmpty(panel.ctrlItemUnit.getTItemField().getValue())) {

            // The label is the company master's own name for the item, followed by the C00174
            // word. The message therefore uses the company's wording, or just the word when
            // startMap has no name.
            itemName.append(Util.avoidNull(startMap.get("CMP_KMK_NAME")));
            itemName.append(strCode);
            super.showMessage(panel, "I00002", new Object[] { itemName });
            panel.ctrlItemUnit.getTItemField().requestTextFocus();
            return false;

        }

        // 6.補助科目2
        // 必須
        if (panel.ctrlItemUnit.getTSubItemField().isEditable()
                && Util.isNullOrEmpty(panel.ctrlItemUnit.getTSubItemField().getValue())) {

            itemName.append(Util.avoidNull(startMap.get("CMP_HKM_NAME")));
            itemName.append(strCode);
            super.showMessage(panel, "I00002", new Object[] { itemName });
            panel.ctrlItemUnit.getTSubItemField().requestTextFocus();
            return false;

        }
        
        // 7.内訳科目2
        // 必須
        if (isUseBreakDownItem && panel.ctrlItemUnit.getTBreakDownItemField().isEditable()
            && Util.isNullOrEmpty(panel.ctrlItemUnit.getTBreakDownItemField().getValue())) {

            itemName.append(Util.avoidNull(startMap.get("CMP_UKM_NAME")));
            itemName.append(strCode);
            super.showMessage(panel, "I00002", new Object[] { itemName });
            panel.ctrlItemUnit.getTBreakDownItemField().requestTextFocus();
            return false;

        }

        // 8.通貨コード
        // 必須
        if (Util.isNullOrEmpty(panel.txtCurrencyCode.getValue())) {

            super.showMessage(panel, "I00002", new Object[] { "C00665" });
            panel.txtCurrencyCode.requestFocus();
            return false;

        }

        // 9.レート
        // 必須
        if (Util.isNullOrEmpty(panel.numRate.getValue())) {

            super.showMessage(panel, "I00002", new Object[] { "C00556" });
            panel.numRate.requestTextFocus();
            return false;

        }

        // 10.消費税区分
        // 必須
        if (panel.ctrlTaxDivision.getButton().isEnabled() && Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {

            super.showMessage(panel, "I00002", new Object[] { "C00573" });
            panel.ctrlTaxDivision.requestTextFocus();
            return false;

        }

        // 11.入力消費税額
        BigDecimal amount;
        BigDecimal taxamount;
        if (!Util.isNullOrEmpty(panel.numInputAmount.getValue())
                && !Util.isNullOrEmpty(panel.numInputConsumptionTaxAmount.getValue())) {
            // Absolute values are compared, so -100 with tax 100 fails just like 100 with 100. The
            // check runs only when both fields hold a value.
            amount = new BigDecimal(panel.numInputAmount.getValue()).abs();
            taxamount = new BigDecimal(panel.numInputConsumptionTaxAmount.getValue()).abs();
            // 入力金額 <= 消費税額
            if (amount.compareTo(taxamount) == -1 || amount.compareTo(taxamount) == 0) {
                super.showMessage(panel, "W00261");
                panel.numInputConsumptionTaxAmount.requestFocus();
                return false;
            }
        }

        // 12.本体金額 or 入力金額
        // 0以外な場合 チェック
        String numJapaneseCurrencyAmount = obj2Str(panel.numJapaneseCurrencyAmount.getValue(), "0.0");
        // The base-currency amount must be non-zero, and an empty field counts as "0.0". When that
        // field is read-only (base currency), the message uses another word and focus goes to the
        // input amount, which is the field the user can change.
        if (Double.parseDouble(numJapaneseCurrencyAmount) == 0) {

            String msgId = "C00576";

            if (!panel.numJapaneseCurrencyAmount.isEditable()) {
                msgId = "C00574";
            }

            super.showMessage(panel, "I00002", new Object[] { msgId });
            if (!panel.numJapaneseCurrencyAmount.isEditable()) {
                panel.numInputAmount.requestTextFocus();
            } else {
                panel.numJapaneseCurrencyAmount.requestTextFocus();
            }
            return false;

        }

        // 13.得意先
        if (panel.ctrlCustomer.getButton().isEnabled() && Util.isNullOrEmpty(panel.ctrlCustomer.getValue())) {

            super.showMessage(panel, "I00002", new Object[] { "C00786" });
            panel.ctrlCustomer.requestTextFocus();
            return false;

        }

        // 14.社員コード
        if (panel.ctrlEmployee.getButton().isEnabled() && Util.isNullOrEmpty(panel.ctrlEmployee.getValue())) {

            super.showMessage(panel, "I00002", new Object[] { "C00697" });
            panel.ctrlEmployee.requestTextFocus();
            return false;

        }

        // 15.管理1
        if (panel.ctrlManagement1.isVisible() && panel.ctrlManagement1.getButton().isEnabled()
                && Util.isNullOrEmpty(panel.ctrlManagement1.getValue())) {

            itemName.append(Util.avoidNull(startMap.get("KNR_NAME_1")));
            itemName.append(strCode);
            super.showMessage(panel, "I00002", new Object[] { itemName });
            panel.ctrlManagement1.requestTextFocus();
            return false;

        }

        // 16.管理2
        if (panel.ctrlManagement2.isVisible() && panel.ctrlManagement2.getButton().isEnabled()
                && Util.isNullOrEmpty(panel.ctrlManagement2.getValue())) {

            itemName.append(Util.avoidNull(startMap.get("KNR_NAME_2")));
            itemName.append(strCode);
            super.showMessage(panel, "I00002", new Object[] { itemName });
            panel.ctrlManagement2.requestTextFocus();
            return false;

        }

        // 17.管理3
        if (panel.ctrlManagement3.isVisible() && panel.ctrlManagement3.getButton().isEnabled()
                && Util.isNullOrEmpty(panel.ctrlManagement3.getValue())) {

            itemName.append(Util.avoidNull(startMap.get("KNR_NAME_3")));
            itemName.append(strCode);
            super.showMessage(panel, "I00002", new Object[] { itemName });
            panel.ctrlManagement3.requestTextFocus();
            return false;

        }

        // 18.管理4
        if (panel.ctrlManagement4.isVisible() && panel.ctrlManagement4.getButton().isEnabled()
                && Util.isNullOrEmpty(panel.ctrlManagement4.getValue())) {

            itemName.append(Util.avoidNull(startMap.get("KNR_NAME_4")));
            itemName.append(strCode);
            super.showMessage(panel, "I00002", new Object[] { itemName });
            panel.ctrlManagement4.requestTextFocus();
            return false;

        }

        // 19.管理5
        if (panel.ctrlManagement5.isVisible() && panel.ctrlManagement5.getButton().isEnabled()
                && Util.isNullOrEmpty(panel.ctrlManagement5.getValue())) {

            itemName.append(Util.avoidNull(startMap.get("KNR_NAME_5")));
            itemName.append(strCode);
            super.showMessage(panel, "I00002", new Object[] { itemName });
            panel.ctrlManagement5.requestTextFocus();
            return false;

        }

        // 20.管理6
        if (panel.ctrlManagement6.isVisible() && panel.ctrlManagement6.getButton().isEnabled()
                && Util.isNullOrEmpty(panel.ctrlManagement6.getValue())) {

            itemName.append(Util.avoidNull(startMap.get("KNR_NAME_6")));
            itemName.append(strCode);
            super.showMessage(panel, "I00002", new Object[] { itemName });
            panel.ctrlManagement6.requestTextFocus();
            return false;

        }
        
        // 21.発生日
        if (panel.dtOccurrenceDate.isEnabled() && panel.dtOccurrenceDate.getValue() == null) {    
            // The occurrence date is required only while its calendar is enabled.
            // changedDetailItem switches it from the item's accrual-date flag.
            super.showMessage(panel, "W00034", new Object[] { "C00431"});
            panel.dtOccurrenceDate.requestTextFocus();
            return false;
        }
        
        return true;
    }

    /**
     * 伝票確定ボタン押下
     */
    protected void settleSlip() {

        // Commit flow for the whole pattern: header and table checks, a server duplicate check for
        // new numbers, then user confirmation. After that, the header array and one detail array
        // per row are HTML-escaped and queued with flag "settle" for one asynchronous request. The
        // screen changes only in the success callback.
        try {
            // 入力チェック処理
            if (!checkSettleSlip()) {
                return;
            }

            // 登録時の入力チェック(処理：初期表示、新規登録、複写時)
            if ("initial".equals(operation) || "newSlip".equals(operation) || "copySlip".equals(operation)) {
                // ヘッダー部伝票番号重複チェック
                String swkDenNo_ = Util.avoidNull(panel.ctrlPatternNumber.getValue());
                // Only initial, new or copied patterns can collide with an existing number. In
                // modifySlip mode setHeaderData has locked the number field to the loaded pattern,
                // so the check is skipped.
                if (checkExist(getLoginUserCompanyCode(), swkDenNo_)) {
                    super.showMessage(panel, "W00005", new Object[] { "C00987" });
                    panel.ctrlPatternNumber.requestTextFocus();
                    return;
                }
            }

            // 伝票確定確認(Q00004)、キャンセルのみ終了
            if (!showConfirmMessage(panel.getParentFrame(), "Q00004", new Object[0])) {
                return;
            }

            // 伝票ヘッダ情報
            String[] glSwkPtnHdr = getGlSwkPtnHdrData();

            // 伝票ヘッダ情報
            String strGlSwkPtnHdr = StringUtil.toHTMLEscapeString(glSwkPtnHdr);

            // 明細行配列取得
            Vector cells = panel.getDs().getCells();
            List<String[]> list = new ArrayList<String[]>();
            for (int count = 0; count < cells.size(); count++) {
                // getSwkPtnDtlData scans the whole table for the counter side, so each row's array
                // also depends on the other rows.
                list.add(getSwkPtnDtlData((Vector)cells.get(count)));
            }
            String[] swkPtnDtlDetail = null;
            for (int count = 0; count < list.toArray().length; count++) {
                swkPtnDtlDetail = (String[])list.toArray()[count];
                // Each escaped detail record is added under the same key "swkPtnDtl", in table
                // order.
                this.addSendValues("swkPtnDtl", StringUtil.toHTMLEscapeString(swkPtnDtlDetail));
            }

            // 実処理へ
            this.addSendValues("flag", "settle");
            this.addSendValues("operation", operation);
            this.addSendValues("glSwkPtnHdr", strGlSwkPtnHdr);

            // Runs when the server replies. On failure only errorHandler runs and the screen keeps
            // all its data, so the user can settle again.
            requestAsync(TARGET_SERVLET, new TAsyncListener() {

                // 非同期通信終了後に呼ばれるメソッドです
                public void after(boolean isSuccess) {
                    // 通信に失敗した場合
                    if (!isSuccess) {
                        MG0260InputReversingSlipPatternListPanelCtrl.this.errorHandler();
                        return;
                    }
                    // 処理成功の場合
                    ((TAppletClientBase) MG0260InputReversingSlipPatternListPanelCtrl.this).setWaitCursor(panel);
                    // 処理区分を初期表示に設定します
                    operation = "initial";
                    // Set before clearHeader and initialData so that initHeadDataSet keeps the
                    // slip date just saved. initialData sets the flag back to "initial" when it
                    // finishes.
                    slipDateOperationFlg = "fainaraiz";
                    rowFlag = "";
                    // 画面項目をクリアします
                    clearHeader();
                    clearDetail();
                    // 画面を初期化します
                    initialData();
                    panel.dtSlipDate.requestTextFocus();
                    ((TAppletClientBase) MG0260InputReversingSlipPatternListPanelCtrl.this).setDefaultCursor(panel);
                    // メッセージを表示します
                    MG0260InputReversingSlipPatternListPanelCtrl.this.showMessage(panel, "I00008", new Object[0]);
                }
            });

        } catch (Exception e) {
            errorHandler(panel, e, "E00009", new Object[0]);
        }

    }

    /**
     * 伝票確定時の入力チェック処理
     * @return true or false
     */
    protected boolean checkSettleSlip() {

        // 起票日が空の場合
        if (panel.dtSlipDate.getValue() == null) {
            // Header checks run in a fixed order: date present, date accepted by the server,
            // pattern number, summary, at least one row, zero difference, totals of column 19
            // within MIN..MAX, and a row for the login company. Each failure shows one message,
            // moves focus and returns false.
            super.showMessage(panel, "W00034", new Object[] { "C00599" });
            panel.dtSlipDate.requestTextFocus();
            return false;
        }

        // 正常の起票日で入ること
        Map<String, String> dateMap = this.checkSlipDate();
        // Only a "monthDay" value of "wrong" stops the settle. A null map, returned after an I/O
        // error that has already been reported, lets the check pass.
        if (dateMap != null) {
            // 妥当性チェックNG：月または日が不正の場合
            if ("wrong".equals(dateMap.get("monthDay"))) {
                // 日付が範囲外な場合
                super.showMessage(panel, "W00140", new Object[0]);
                panel.dtSlipDate.requestTextFocus();
                return false;
            }
        }

        // 番号が空の場合
        if (Util.isNullOrEmpty(panel.ctrlPatternNumber.getValue())) {
            super.showMessage(panel, "I00002", new Object[] { "C00987" });
            panel.ctrlPatternNumber.requestTextFocus();
            return false;
        }

        // 伝票摘要が空の場合
        if (Util.isNullOrEmpty(panel.txtSlipOutLine.getText())) {
            super.showMessage(panel, "I00002", new Object[] { "C00569" });
            panel.txtSlipOutLine.requestFocus();
            return false;
        }

        // 一覧情報行のCELLS
        Vector<Vector> rowData = panel.getDs().getCells();

        // 上記の一覧表に、1行も存在しない場合、エラーメッセージ（I00002）、のみ
        if (rowData.size() == 0) {
            // An empty table cannot be settled. Focus goes to the department field, where entering
            // a row starts.
            super.showMessage(panel, "I00002", new Object[] { "C01766" });
            panel.ctrlAppropriateDepartment.requestTextFocus();
            return false;
        }

        // 差額が不正の場合
        if (!isZeroNumDifference()) {
            // isZeroNumDifference recomputes from the table rows only, so values still in the
            // editor do not affect this check.
            super.showMessage(panel, "W00121", new Object[0]);
            panel.ctrlAppropriateDepartment.requestTextFocus();
            return false;
        }

        // 借方XX計、貸方XX計を計算する
        BigDecimal taxDR = BigDecimal.ZERO;
        // These totals add column 19 of each row after removing commas, with no currency
        // conversion and no amount columns. Rows whose column 19 is empty are skipped.
        BigDecimal taxCR = BigDecimal.ZERO;

        for (Vector cell : rowData) {
            // 伝票金額が空の場合
            if (Util.isNullOrEmpty(cell.get(19))) {
                continue;
            }

            // 借方区分が借方の場合
            if (("0").equals(cell.get(53))) {
                taxDR = taxDR.add(new BigDecimal(((String)cell.get(19)).replaceAll(",", "")));
            } else {
                taxCR = taxCR.add(new BigDecimal(((String)cell.get(19)).replaceAll(",", "")));
            }

        }

        // 借方XX計がMINからMAXまでの場合、貸方XX計がMINからMAXまでの場合、上記以外の場合
        if (taxDR.compareTo(MIN) != -1 && taxDR.compareTo(MAX) != 1 && taxCR.compareTo(MIN) != -1 && taxCR.compareTo(MAX) != 1) {

        } else {
            // Fails when either side is below MIN (-999999999999.9999) or above MAX
            // (9999999999999.9999). compareTo != -1 means >= and != 1 means <=. For example, a
            // debit total of 10000000000000 exceeds MAX and stops here.
            super.showMessage(panel, "W00292", new Object[0]);
            panel.ctrlAppropriateDepartment.requestTextFocus();
            return false;
        }

        // ログイン会社コードに一致するデータが存在しないと以下のメッセージを表示させる
        if (!chkLoginKaiCodeByDetailData()) {
            // At least one row must have the login company in column 0.
            super.showMessage(panel, "W00122", new Object[0]);
            panel.ctrlAppropriateDepartment.requestTextFocus();
            return false;
        }

        return true;

    }

    /**
     * ログイン会社コードに一致するデータが存在をチェック
     * @return true or false
     */
    protected boolean chkLoginKaiCodeByDetailData() {

        // ログイン会社コード
        String strLoginKaiCode = Util.avoidNull(super.getLoginUserCompanyCode());
        // スプレッド明細取得
        Vector spreadData = this.panel.getDs().getCells();

        // 明細行が存在する場合
        if (spreadData != null) {
            // Stops at the first row whose column 0 equals the login company. A null cell Vector
            // or no match returns false.
            Vector rowData = null;
            for (int count = 0; count < spreadData.size(); count++) {
                rowData = (Vector)spreadData.get(count);
                if (strLoginKaiCode.equals(rowData.get(0))) {
                    return true;
                }
            }
        } else {
            return false;
        }

        return false;

    }

    /**
     * 初期起動処理
     */
    protected void initialData() {

        try {

            // Loads the start data with flag "initial", sending company, user, program id and
            // swkDenNo as denNoOld. swkDenNo is cleared further down, after it has been sent.
            this.addSendValues("flag", "initial");
            this.addSendValues("kaiCode", getLoginUserCompanyCode());
            this.addSendValues("usrCode", getLoginUserID());
            this.addSendValues("prgId", PROGRAM_ID);
            this.addSendValues("denNoOld", swkDenNo);

            // 実処理へ
            if (!request(TARGET_SERVLET)) {
                errorHandler(panel);
            }

            Map<String, String> map = getResult();

            // A sorted copy of the result is kept in startMap for defaults and labels. CMP_MST_MAP
            // keeps the returned map itself.
            startMap = new TreeMap();
            startMap.putAll(map);

            // 会社マスタ
            CMP_MST_MAP = map;

            // 取得情報からヘッダ部項目設定
            this.initHeadDataSet(startMap);
            // 取得情報から明細部項目設定
            this.initDetailDataSet(startMap);

            // 一覧表設定
            Vector cell = new Vector();
            // A new empty Vector removes any rows left from the previous pattern.
            this.panel.setJournalDataList(cell);

            // 帳票カラム設定(DB接続情報)
            if ("1".equals(startMap.get("WIDTH_FLAG"))) {
                // With WIDTH_FLAG "1", startMap itself is passed as the width map. Otherwise
                // editColmnMap builds the WIDTH_nn keys from INIT_WIDTHS.
                this.panel.setJournalTableColumn(startMap);
            } else { // 帳票カラム設定(プロラム設計書)
                this.panel.setJournalTableColumn(editColmnMap(INIT_WIDTHS));
            }

            // 伝票番号(修正・複写・削除)を初期化
            swkDenNo = "";
            // 起票日操作対象判定区分：初期表示時
            slipDateOperationFlg = "initial";

        } catch (IOException ex) {
            errorHandler(ex);
        }
    }

    /**
     * ヘッダ部項目設定
     * @param map 取得パラメータ
     */
    protected void initHeadDataSet(Map map) {
        // 伝票削除
        panel.btnDeleteSlip.setEnabled(false);
        // Resets header controls and totals from the initial-data map. The slip date is replaced
        // only while the flag is not "fainaraiz", which settleSlip sets so the saved date stays on
        // screen. When CLOSE_DATE is null, the date field is left as it is.
        if (slipDateOperationFlg != "fainaraiz") {
            // 起票日
            if (map.get("CLOSE_DATE") != null) {
                try {
                    panel.dtSlipDate.getCalendar()
                        .setValue(DateUtil.toYMDDate(Util.avoidNull(map.get("CLOSE_DATE"))));
                } catch (ParseException e) {
                    // An unparsable CLOSE_DATE falls back to the current date instead of leaving
                    // the field empty.
                    panel.dtSlipDate.getCalendar().setValue(Util.getCurrentDate());
                }
            }
            // 更新前起票日
            oldDtSlipDate = "";
        }
        // 伝票修正承認回数
        panel.numNumberOfSlipModify.setValue("0");
        panel.numNumberOfSlipModify.setEditable(false);
        // 番号
        panel.ctrlPatternNumber.setValue("");
        panel.ctrlPatternNumber.setEditable(true);
        // 証憑番号
        panel.ctrlEvidenceNumber.setValue("");
        // 伝票摘要
        panel.txtSlipOutLineCode.setValue("");
        panel.txtSlipOutLine.setValue("");
        // 現在決算期
        panel.numClosingAccountsStage.setValue("");
        panel.numClosingAccountsStage.setEditable(false);

        // 経理区分
        keiriKbn = Util.avoidNull(map.get("KEIRI_KBN"));

        // 決算
        panel.chkClosingEntry.setSelected(false);

        // 経理区分が「1」の場合
        if ("1".equals(keiriKbn)) {
            // 決算整理：表示
            panel.chkClosingEntry.setVisible(true);
            // 現在決算期：表示
            panel.numClosingAccountsStage.setVisible(true);
        } else { // それ以外の場合
            // 決算整理：非表示
            panel.chkClosingEntry.setVisible(false);
            // 現在決算期：非表示
            panel.numClosingAccountsStage.setVisible(false);
        }

        // 本邦通貨の小数点以下桁
        String strDigit = convertBlankStringToZero(Util.avoidNull(map.get("DEC_KETA")));
        // DEC_KETA sets the decimals for every base-currency figure: totals and columns 14, 18 and
        // 21. An empty value becomes "0", meaning no decimals.
        baseCurrencyCodeDigit = Integer.parseInt(strDigit);

        // 複写
        panel.btnCopyRow.setEnabled(false);
        // 行削除
        panel.btnDeleteRow.setEnabled(false);
        // 上へ
        panel.btnUp.setEnabled(false);
        // 下へ
        panel.btnDown.setEnabled(false);
        // 借方XX計
        panel.numDebitAmountTotal.setEditable(true);
        // Each total is unlocked, set to zero formatted with baseCurrencyCodeDigit decimals, and
        // locked again. The same unlock, set, lock sequence appears wherever a read-only total is
        // written in this class.
        panel.numDebitAmountTotal.setValue(kinGakuFormat(baseCurrencyCodeDigit, "0"));
        panel.numDebitAmountTotal.setEditable(false);
        // 借方消費税額計
        panel.numLeftConsumptionTaxAmountTotal.setEditable(true);
        panel.numLeftConsumptionTaxAmountTotal.setValue(kinGakuFormat(baseCurrencyCodeDigit, "0"));
        panel.numLeftConsumptionTaxAmountTotal.setEditable(false);
        // 貸方XX計
        panel.numCreditAmountTotal.setEditable(true);
        panel.numCreditAmountTotal.setValue(kinGakuFormat(baseCurrencyCodeDigit, "0"));
        panel.numCreditAmountTotal.setEditable(false);
        // 貸方消費税額計
        panel.numRightConsumptionTaxAmountTotal.setEditable(true);
        panel.numRightConsumptionTaxAmountTotal.setValue(kinGakuFormat(baseCurrencyCodeDigit, "0"));
        panel.numRightConsumptionTaxAmountTotal.setEditable(false);
        // 借貸差異
        panel.numDifference.setEditable(true);
        panel.numDifference.setValue(kinGakuFormat(baseCurrencyCodeDigit, "0"));
        panel.numDifference.setEditable(false);
    }

    /**
     * 全部のコンポーネントを非活性にします
     */
    protected void disabledAll() {
        // 伝票新規
        panel.btnNewSlip.setEnabled(false);
        // 伝票修正
        panel.btnModifySlip.setEnabled(false);
        // 伝票複写
        panel.btnCopySlip.setEnabled(false);
        // 伝票削除
        panel.btnDeleteSlip.setEnabled(false);
        // 伝票確定
        panel.btnSettleSlip.setEnabled(false);
        // 起票日
        panel.dtSlipDate.setValue(null);
        // Reached from the constructor when initCheck returns false. Every button and input ends
        // up disabled or read-only, and the totals further down are set to an unformatted "0".
        panel.dtSlipDate.setEnabled(false);
        // 伝票修正承認回数
        panel.numNumberOfSlipModify.setEditable(false);
        // 番号
        panel.ctrlPatternNumber.setEditable(false);
        // 証憑番号
        panel.ctrlEvidenceNumber.setEditable(false);
        // 伝票摘要
        panel.txtSlipOutLineCode.setEditable(false);
        panel.btnSlipOutLine.setEnabled(false);
        panel.txtSlipOutLine.setEditable(false);
        // 現在決算期
        panel.numClosingAccountsStage.setEditable(false);

        // 決算
        panel.chkClosingEntry.setEnabled(false);

        // 複写
        panel.btnCopyRow.setEnabled(false);
        // 行削除
        panel.btnDeleteRow.setEnabled(false);
        // 上へ
        panel.btnUp.setEnabled(false);
        // 下へ
        panel.btnDown.setEnabled(false);
        // 設定条件
        panel.btnDisplaySetting.setEnabled(false);
        // 行新規
        panel.btnNewRow.setEnabled(false);
        // 行確定
        panel.btnSettleRow.setEnabled(false);
        // 借方XX計
        panel.numDebitAmountTotal.setEditable(true);
        panel.numDebitAmountTotal.setValue("0");
        panel.numDebitAmountTotal.setEditable(false);
        // 借方消費税額計
        panel.numLeftConsumptionTaxAmountTotal.setEditable(true);
        panel.numLeftConsumptionTaxAmountTotal.setValue("0");
        panel.numLeftConsumptionTaxAmountTotal.setEditable(false);
        // 貸方XX計
        panel.numCreditAmountTotal.setEditable(true);
        panel.numCreditAmountTotal.setValue("0");
        panel.numCreditAmountTotal.setEditable(false);
        // 貸方消費税額計
        panel.numRightConsumptionTaxAmountTotal.setEditable(true);
        panel.numRightConsumptionTaxAmountTotal.setValue("0");
        panel.numRightConsumptionTaxAmountTotal.setEditable(false);
        // 借貸差異
        panel.numDifference.setEditable(true);
        panel.numDifference.setValue("0");
        panel.numDifference.setEditable(false);
        //発生日
        setCalendarComponent(panel.dtOccurrenceDate, null, false);
        // 計上会社
        panel.ctrlAppropriateCompany.setEditable(false);
        panel.ctrlAppropriateCompany.getButton().setEnabled(false);
        // 計上部門
        panel.ctrlAppropriateDepartment.setEditable(false);
        panel.ctrlAppropriateDepartment.getButton().setEnabled(false);
        // 科目
        panel.ctrlItemUnit.getTItemField().getButton().setEnabled(false);
        panel.ctrlItemUnit.getTItemField().setEditable(false);
        // 補助科目
        panel.ctrlItemUnit.getTSubItemField().getButton().setEnabled(false);
        panel.ctrlItemUnit.getTSubItemField().setEditable(false);
        // 内訳科目
        panel.ctrlItemUnit.getTBreakDownItemField().getButton().setEnabled(false);
        panel.ctrlItemUnit.getTBreakDownItemField().setEditable(false);
        // レート
        panel.numRate.setEditable(false);
        // 通貨
        panel.btnCurrency.setEnabled(false);
        panel.txtCurrencyCode.setEditable(false);

        // 税区分
        panel.ctrlTaxDivision.getButton().setEnabled(false);
        panel.ctrlTaxDivision.setEditable(false);

        // 貸借区分
        panel.rdoDebit.setEnabled(false);
        panel.rdoCredit.setEnabled(false);
        // 税込・税抜
        panel.rdoTaxInclusive.setEnabled(false);
        panel.rdoTaxExclusive.setEnabled(false);
        // 行摘要
        panel.btnRowMemo.setEnabled(false);
        panel.txtRowMemo.setEditable(false);

        // 行摘要
        panel.txtRowOutLine.setEditable(false);
        // 入力金額
        panel.numInputAmount.setEditable(false);
        // 入力消費税額
        panel.numInputConsumptionTaxAmount.setEditable(false);
        // 本邦通貨金額
        panel.numJapaneseCurrencyAmount.setEditable(false);
        // 顧客
        panel.ctrlCustomer.getButton().setEnabled(false);
        panel.ctrlCustomer.setEditable(false);
        // 社員
        panel.ctrlEmployee.getButton().setEnabled(false);
        panel.ctrlEmployee.setEditable(false);
        // Free1
        panel.ctrlManagement1.getButton().setEnabled(false);
        panel.ctrlManagement1.setEditable(false);
        // Free2
        panel.ctrlManagement2.getButton().setEnabled(false);
        panel.ctrlManagement2.setEditable(false);
        // Free3
        panel.ctrlManagement3.getButton().setEnabled(false);
        panel.ctrlManagement3.setEditable(false);
        // Free4
        panel.ctrlManagement4.getButton().setEnabled(false);
        panel.ctrlManagement4.setEditable(false);
        // Free5
        panel.ctrlManagement5.getButton().setEnabled(false);
        panel.ctrlManagement5.setEditable(false);
        // Free6
        panel.ctrlManagement6.getButton().setEnabled(false);
        panel.ctrlManagement6.setEditable(false);
        // 非会計明細
        panel.ctrlNonAccountingDetail.setEditableHm1(false);
        panel.ctrlNonAccountingDetail.setEditableHm2(false);
        panel.ctrlNonAccountingDetail.setEditableHm3(false);

        // GLカラムの画面初期表示
        // 帳票カラム設定(DB接続情報)
        if ("1".equals(startMap.get("WIDTH_FLAG"))) {
            // Column widths are still applied so the empty table shows its layout.
            this.panel.setJournalTableColumn(startMap);
        } else { // 帳票カラム設定(プロラム設計書)
            this.panel.setJournalTableColumn(editColmnMap(INIT_WIDTHS));
        }
    }

	/**
	 * 明細部の初期化
	 * 
	 * @param map ログインユーザーの会社・部門・通貨等の情報
	 */
	protected void initDetailDataSet(Map map) {
		// Returns the detail editor to its defaults for a new row: login company and map
		// department, no item, rate 1 with four decimals, base currency locked, tax controls off,
		// debit selected. Management fields stay visible only for KNR_KBN_n "1" and start locked
		// until an item enables them. In modifySlip or copySlip mode it returns before zeroing the
		// totals.
		panel.ctrlAppropriateCompany.setValue(getLoginUserCompanyCode());// 会社コード
		panel.ctrlAppropriateCompany.setNoticeValue(Util.avoidNull(map.get("KAI_NAME_S")));// 会社名
		panel.ctrlAppropriateCompany.getField().pushOldText();
		// changedDetailCompany and changedDetailDepartment update the item component's filters.
		// changedDetailDepartment unlocks the item editor only when both the department code and
		// name are filled.
		changedDetailCompany();
		panel.ctrlAppropriateDepartment.setEnabled(true);
		panel.ctrlAppropriateDepartment.setEditable(true);
		panel.ctrlAppropriateDepartment.setValue(Util.avoidNull(map.get("DEP_CODE")));// 部門コード
		panel.ctrlAppropriateDepartment.setNoticeValue(Util.avoidNull(map.get("DEP_NAME_S")));// 部門名略称
		panel.ctrlAppropriateDepartment.getField().pushOldText();
		changedDetailDepartment();
		panel.ctrlItemUnit.clearCode();
		// 発生日
		setCalendarComponent(panel.dtOccurrenceDate, null, false);
		// 通貨レート
		panel.numRate.setEditable(true);
		DecimalFormat df = new DecimalFormat(NumberFormatUtil.makeNumberFormat(4));
		// The rate starts at 1 with four decimals, the same form as the literal "1.0000" used in
		// setCurrentRowToDetailPosition and processCurByCurCode.
		panel.numRate.setValue(df.format(1.0));
		panel.numRate.setEditable(false);
		// 通貨コード
		panel.btnCurrency.setEnabled(false);
		baseCurrencyCode = Util.avoidNull(map.get("BASE_CURRENCY"));
		panel.txtCurrencyCode.setValue(Util.avoidNull(map.get("BASE_CURRENCY")));
		panel.txtCurrencyCode.setEditable(false);
		// 消費税区分
		panel.ctrlTaxDivision.getButton().setEnabled(false);
		panel.ctrlTaxDivision.setEditable(false);
		
		// ZEI_KBN "0" selects tax-exclusive and "1" selects tax-inclusive. Null or any other value
		// leaves the radio selection as it was.
		if (map.get("ZEI_KBN") != null) {
			if ("0".equals(map.get("ZEI_KBN"))) {
				panel.rdoTaxExclusive.setSelected(true);
			} else if ("1".equals(map.get("ZEI_KBN"))) {
				panel.rdoTaxInclusive.setSelected(true);
			} 
		}

		// 貸借区分
		panel.rdoDebit.setSelected(true);
		// 消費税額
		panel.numInputConsumptionTaxAmount.setEditable(false);
		// 換算後金額
		panel.numJapaneseCurrencyAmount.setEditable(false);
		// 得意先
		panel.ctrlCustomer.getButton().setEnabled(false);
		panel.ctrlCustomer.setEditable(false);
		// 社員
		panel.ctrlEmployee.getButton().setEnabled(false);
		panel.ctrlEmployee.setEditable(false);
		// 管理１
		if (map.get("KNR_KBN_1") != null && "1".equals(map.get("KNR_KBN_1"))) {
			panel.ctrlManagement1.setButtonText(Util.avoidNull(map.get("KNR_NAME_1")));
			panel.ctrlManagement1.getButton().setEnabled(false);
			panel.ctrlManagement1.setEditable(false);
		} else {
			panel.ctrlManagement1.setVisible(false);
		}
		// 管理２
		if (map.get("KNR_KBN_2") != null && "1".equals(map.get("KNR_KBN_2"))) {
			panel.ctrlManagement2.setButtonText(Util.avoidNull(map.get("KNR_NAME_2")));
			panel.ctrlManagement2.getButton().setEnabled(false);
			panel.ctrlManagement2.setEditable(false);
		} else {
			panel.ctrlManagement2.setVisible(false);
		}
		// 管理３
		if (map.get("KNR_KBN_3") != null && "1".equals(map.get("KNR_KBN_3"))) {
			panel.ctrlManagement3.setButtonText(Util.avoidNull(map.get("KNR_NAME_3")));
			panel.ctrlManagement3.getButton().setEnabled(false);
			panel.ctrlManagement3.setEditable(false);
		} else {
			panel.ctrlManagement3.setVisible(false);
		}
		// 管理４
		if (map.get("KNR_KBN_4") != null && "1".equals(map.get("KNR_KBN_4"))) {
			panel.ctrlManagement4.setButtonText(Util.avoidNull(map.get("KNR_NAME_4")));
			panel.ctrlManagement4.getButton().setEnabled(false);
			panel.ctrlManagement4.setEditable(false);
		} else {
			panel.ctrlManagement4.setVisible(false);
		}
		// 管理５
		if (map.get("KNR_KBN_5") != null && "1".equals(map.get("KNR_KBN_5"))) {
			panel.ctrlManagement5.setButtonText(Util.avoidNull(map.get("KNR_NAME_5")));
			panel.ctrlManagement5.getButton().setEnabled(false);
			panel.ctrlManagement5.setEditable(false);
		} else {
			panel.ctrlManagement5.setVisible(false);
		}
		// 管理６
		if (map.get("KNR_KBN_6") != null && "1".equals(map.get("KNR_KBN_6"))) {
			panel.ctrlManagement6.setButtonText(Util.avoidNull(map.get("KNR_NAME_6")));
			panel.ctrlManagement6.getButton().setEnabled(false);
			panel.ctrlManagement6.setEditable(false);
		} else {
			panel.ctrlManagement6.setVisible(false);
		}
		// 非会計①
		panel.ctrlNonAccountingDetail.setEditableHm1(false);
		panel.ctrlNonAccountingDetail.setHm1Value("");
		// 非会計②
		panel.ctrlNonAccountingDetail.setEditableHm2(false);
		panel.ctrlNonAccountingDetail.setHm2Value("");
		// 非会計③
		panel.ctrlNonAccountingDetail.setEditableHm3(false);
		panel.ctrlNonAccountingDetail.setHm3Value("");

		// ヘッダ部修正処理时,複写処理时,合計の初期値設定制御はしない。
		if ("modifySlip".equals(operation) || "modifySlip".equals(operation) || "copySlip".equals(operation)) {
			return;
		}

		// 借方合計
		panel.numDebitAmountTotal.setEditable(true);
		panel.numDebitAmountTotal.setValue(kinGakuFormat(baseCurrencyCodeDigit, "0"));
		panel.numDebitAmountTotal.setEditable(false);
		// 借方消費税額合計
		panel.numLeftConsumptionTaxAmountTotal.setEditable(true);
		panel.numLeftConsumptionTaxAmountTotal.setValue(kinGakuFormat(baseCurrencyCodeDigit, "0"));
		panel.numLeftConsumptionTaxAmountTotal.setEditable(false);
		// 貸方合計
		panel.numCreditAmountTotal.setEditable(true);
		panel.numCreditAmountTotal.setValue(kinGakuFormat(baseCurrencyCodeDigit, "0"));
		panel.numCreditAmountTotal.setEditable(false);
		// 貸方消費税額合計
		panel.numRightConsumptionTaxAmountTotal.setEditable(true);
		panel.numRightConsumptionTaxAmountTotal.setValue(kinGakuFormat(baseCurrencyCodeDigit, "0"));
		panel.numRightConsumptionTaxAmountTotal.setEditable(false);
		// 差額合計
		panel.numDifference.setEditable(true);
		panel.numDifference.setValue(kinGakuFormat(baseCurrencyCodeDigit, "0"));
		panel.numDifference.setEditable(false);
	}

	/**
	 * 画面初期化チェックを行う。
	 * 
	 * @return 処理結果(true：正常、false：異常)
	 * @throws IOException
	 */
	protected boolean initCheck() throws IOException {
		// サーバ送信用Mapに値をセット
		addSendValues("flag", "initCheck");
		// Asks the server whether the screen may open. ERROR_CODE W00084 or W00085 blocks it. For
		// W00085, ERROR_FLAG selects the word codes in the message; an unlisted flag still returns
		// false, with no message. Any other result returns true.
		addSendValues("kaiCode", getLoginUserCompanyCode());
		addSendValues("usrCode", getLoginUserID());

		// リクエスト送信
		if (!request(TARGET_SERVLET)) {
			errorHandler(panel);
		}
		// resultMapから結果を取得する
		Map map = getResult();

		if ("W00084".equals(map.get("ERROR_CODE"))) {
			showMessage(panel.getParent(), "W00084", new Object[] { "C00910", "C00907" });
			return false;
		} else if ("W00085".equals(map.get("ERROR_CODE"))) {
			// マスタエラーの場合
			if ("SYS_KBN".equals(map.get("ERROR_FLAG"))) {
				showMessage(panel.getParent(), "W00085", new Object[] { "C00980" });
			} else if ("KMK_CNT_TWO".equals(map.get("ERROR_FLAG"))) {
				showMessage(panel.getParent(), "W00085", new Object[] { "C00911", "C00914" });
			} else if ("KMK_CNT_THREE".equals(map.get("ERROR_FLAG"))) {
				showMessage(panel.getParent(), "W00085", new Object[] { "C00911", "C00915" });
			} else if ("DEP_CODE".equals(map.get("ERROR_FLAG"))) {
				showMessage(panel.getParent(), "W00085", new Object[] { "C00911", "C00916" });
			} else if ("EMP_CODE_NOT_EXIST".equals(map.get("ERROR_FLAG"))) {
				showMessage(panel.getParent(), "W00085", new Object[] { "C00913", "C00697" });
			}
			return false;
		}
		return true;
	}

	/**
	 * 新規伝票
	 */
	protected void newSlip() {
		try {
			// After confirmation, the header and editor are cleared and initialData reloads the
			// defaults. operation becomes "newSlip" before initialData because, if it were still
			// modifySlip or copySlip, initDetailDataSet would skip zeroing the totals.
			if (!showConfirmMessage(panel.getParentFrame(), "Q00018", new Object[0])) {
				return;
			}
			// 新規入力二重登録防止フラグ
			rowFlag = "";
			// 画面クリア
			clearHeader();
			clearDetail();
			operation = "newSlip";
			initialData();
			panel.dtSlipDate.requestTextFocus();
		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex, "E00009", new Object[0]);
		}
	}

	/**
	 * 伝票削除ボタン
	 */
	protected void deleteSlip() {
		// Deletes the pattern whose number is shown in the header, asynchronously. On success the
		// screen reloads as in initial mode. Unlike settleSlip, the flag is set back to "initial"
		// before initialData, so the slip date is reset from CLOSE_DATE.
		try {
			if (!showConfirmMessage(panel.getParentFrame(), "Q00007", new Object[0])) {
				return;
			}

			addSendValues("flag", "delete");
			addSendValues("kaiCode", getLoginUserCompanyCode());
			addSendValues("swkDenNo", panel.ctrlPatternNumber.getValue());

			// リクエスト送信
			requestAsync(TARGET_SERVLET, new TAsyncListener() {

				public void after(boolean isSuccess) {
					if (!isSuccess) {
						errorHandler();
						return;
					}

					setWaitCursor(panel);

                    slipDateOperationFlg = "fainaraiz";
					clearHeader();
					clearDetail();
					// 初期化
					operation = "initial";
					slipDateOperationFlg = "initial";
					swkDenNo = "";
					// ヘッダ部初期データ設定
					initialData();
					panel.dtSlipDate.requestTextFocus();
					setDefaultCursor(panel);
					showMessage(panel, "I00008", new Object[0]);
				}
			});

		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex, "E00009", new Object[0]);
		}
	}

    /**
     * 既存データチェック
     * 
     * @param kaiCode 会社コード
     * @param swkDenNo 伝票番号
     * @return true：既存データあり、false：既存データなし
     * @throws IOException
     */
    protected boolean checkExist(String kaiCode, String swkDenNo) throws IOException {
        // Returns true only when existFlag is "1". "0", a missing flag or any other value gives
        // false.
        addSendValues("flag", "find");
        addSendValues("kaiCode", kaiCode);
        addSendValues("swkDenNo", swkDenNo);
        // リクエスト送信
        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
        }
        Map data = getResult();
        boolean existFlag = false;
        if ("1".equals(data.get("existFlag"))) { // 既存データ
            existFlag = true;
        } else if ("0".equals(data.get("existFlag"))) { // 既存データなし
            existFlag = false;
        }
        return existFlag;
    }

	/**
	 * 画面クリア(ヘッダ部)
	 */
	protected void clearHeader() {
		// Clears header values only. Editability and visibility are set by initHeadDataSet or
		// setHeaderData.
		panel.ctrlPatternNumber.setValue(""); // パターン番号
		panel.numNumberOfSlipModify.setValue("0"); // 伝票更新回数
		panel.ctrlEvidenceNumber.setValue(""); // 証憑番号
		panel.txtSlipOutLineCode.setValue(""); // 伝票摘要コード
		panel.txtSlipOutLine.setValue(""); // 伝票摘要
		panel.chkClosingEntry.setSelected(false); // 決算仕訳フラグ
		panel.numClosingAccountsStage.setValue(""); // 決算段階
	}

	/**
	 * 画面クリア(明細部)
	 */
	protected void clearDetail() {
		// Empties the editor without touching the table or rowFlag. It makes the non-accounting
		// fields editable; initDetailDataSet, usually called next, locks them again.
		panel.ctrlItemUnit.clearCode(); // 科目
		panel.txtRowMemo.setValue(""); // 行メモ
		panel.txtRowOutLine.setValue(""); // 行摘要
		panel.dtOccurrenceDate.setValue(null); // 発生日
		panel.txtCurrencyCode.setValue(""); // 通貨コード
		panel.ctrlTaxDivision.setValue(""); // 税区分
		panel.ctrlTaxDivision.setNoticeValue(""); // 税区分
		panel.numRate.setValue(""); // レート
		panel.numInputAmount.setValue(""); // 入力金額
		panel.numInputConsumptionTaxAmount.setValue(""); // 入力消費税額
		panel.numJapaneseCurrencyAmount.setValue(""); // 邦貨換算金額
		panel.ctrlCustomer.setValue(""); // 得意先
		panel.ctrlCustomer.setNoticeValue("");
		panel.ctrlEmployee.setValue(""); // 社員
		panel.ctrlEmployee.setNoticeValue("");
		panel.ctrlManagement1.setValue(""); // 管理1
		panel.ctrlManagement1.setNoticeValue("");
		panel.ctrlManagement2.setValue(""); // 管理2
		panel.ctrlManagement2.setNoticeValue("");
		panel.ctrlManagement3.setValue(""); // 管理3
		panel.ctrlManagement3.setNoticeValue("");
		panel.ctrlManagement4.setValue(""); // 管理4
		panel.ctrlManagement4.setNoticeValue("");
		panel.ctrlManagement5.setValue(""); // 管理5
		panel.ctrlManagement5.setNoticeValue("");
		panel.ctrlManagement6.setValue(""); // 管理6
		panel.ctrlManagement6.setNoticeValue("");
		panel.ctrlNonAccountingDetail.setEditableHm1(true); // 非会計①
		panel.ctrlNonAccountingDetail.setHm1Value("");
		panel.ctrlNonAccountingDetail.setEditableHm2(true); // 非会計②
		panel.ctrlNonAccountingDetail.setHm2Value("");
		panel.ctrlNonAccountingDetail.setEditableHm3(true); // 非会計③
		panel.ctrlNonAccountingDetail.setHm3Value("");
	}

	/**
	 * 伝票パターン番号検索ボックス からの呼び出し
	 * 
	 * @param ctrlSlipNumber
	 * @param falg
	 */
	protected void patternSearch(TLabelField ctrlSlipNumber, String falg) {
		try {
			// 元伝票番号
			String strPatternNumber = new String(Util.avoidNull(panel.ctrlPatternNumber.getValue()));

			CommonSlipInputPatternSarchDialogCtrl dialog = new CommonSlipInputPatternSarchDialogCtrl(panel
				.getParentFrame(), ctrlSlipNumber);
			dialog.setSwkDataKbn("14");
			dialog.setSlip("1");

			if ("modifySlip".equals(falg)) {
				dialog.setModal("2"); // 修正
			} else if ("copySlip".equals(falg)) {
				dialog.setModal("1"); // コピー
			}

			dialog.show();

			if (dialog.isSettle()) {

				String strSlipCode = dialog.getSlipCode();

				// Modify shows the chosen number in the field, while copy clears it so a new
				// number must be typed before settling.
				if ("modifySlip".equals(falg)) {
					ctrlSlipNumber.setValue(strSlipCode);
					// 変更処理
					modifySlip(strPatternNumber, strSlipCode);
				} else if ("copySlip".equals(falg)) {
					ctrlSlipNumber.setValue("");
					// コピー処理
					copySlip(strPatternNumber, strSlipCode);
				}
			}

		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex, "E00009", new Object[0]);
		}
	}

	/**
	 * 伝票変更ボタン
	 * 
	 * @param strPatternNumber 変更前伝票番号
	 * @param strSlipCode
	 */
	protected void modifySlip(String strPatternNumber, String strSlipCode) {
		// Modify passes isDelete true, so the delete button is enabled once the pattern is loaded.
		// copySlip passes false.
		callSlip("modifySlip", strPatternNumber, strSlipCode, true);
	}

	/**
	 * コピー
	 * 
	 * @param strPatternNumber 変更前伝票番号
	 * @param strSlipCode
	 */
	protected void copySlip(String strPatternNumber, String strSlipCode) {
		callSlip("copySlip", strPatternNumber, strSlipCode, false);
	}

	/**
	 * コール伝票(修正:変更，コピー)
	 * 
	 * @param mode 操作
	 * @param oldSlipNo 変更前伝票番号
	 * @param slipNo 伝票番号
	 * @param isDelete 削除可能フラグ
	 */
	protected void callSlip(final String mode, final String oldSlipNo, final String slipNo, final boolean isDelete) {

		// Loads a pattern in two asynchronous steps. This request fetches the header (fetchFlag
		// "head"). Its callback, callSlipAfter, reads that result and then sends a second request
		// for the details.
		try {
			rowFlag = "";

			addSendValues("flag", mode);
			addSendValues("kaiCode", getLoginUserCompanyCode());
			addSendValues("swkDenNo", slipNo);
			addSendValues("swkDenNoOld", oldSlipNo);
			addSendValues("fetchFlag", "head");

			// リクエスト送信
			requestAsync(TARGET_SERVLET, new TAsyncListener() {

				public void after(boolean isSuccess) {
					if (!isSuccess) {
						errorHandler();
						return;
					}

					setWaitCursor(panel);

					callSlipAfter(mode, slipNo, isDelete);

					setDefaultCursor(panel);
				}
			});

		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex, "E00009", new Object[0]);
		}
	}

	/**
	 * コール伝票(処理部)
	 * 
	 * @param mode 操作
	 * @param slipNo 伝票番号
	 * @param isDelete 削除可能フラグ
	 */
	protected void callSlipAfter(final String mode, final String slipNo, final boolean isDelete) {
		// operation is set before setHeaderData and the later newRowSlip, because both branch on
		// it. swkDenNo keeps the number only for modify, so a later initialData sends it as
		// denNoOld.
		operation = mode;
		swkDenNo = "modifySlip".equals(mode) ? slipNo : "";
		// 画面クリア(ヘッダ部)
		clearHeader();
		// The header result must be read before new send values are queued for the detail request
		// below.
		setHeaderData(getResult());

		addSendValues("flag", mode);
		addSendValues("kaiCode", getLoginUserCompanyCode());
		addSendValues("swkDenNo", slipNo);
		addSendValues("fetchFlag", "detail");

		// リクエスト送信
		requestAsync(TARGET_SERVLET, new TAsyncListener() {

			public void after(boolean isSuccess2) {
				if (!isSuccess2) {
					errorHandler();
					return;
				}

				setWaitCursor(panel);

				// Fills the table and computes its totals. newRowSlip then clears the editor, and
				// initDetailDataSet keeps those totals because operation is modifySlip or
				// copySlip.
				setSwkPtnDtlTable(getResultList());

				// 新規行追加
				newRowSlip();

				// 削除フラグ
				panel.btnDeleteSlip.setEnabled(isDelete);

				panel.dtSlipDate.requestTextFocus();

				setDefaultCursor(panel);
			}
		});
	}

	/**
	 * ヘッダ部の設定
	 * 
	 * @param headMap
	 */
	protected void setHeaderData(Map<String, String> headMap) {

		// In copy mode the number is emptied and unlocked, the update count becomes "0", and the
		// slip date is not taken from the pattern. Otherwise number, update count and DEN_DATE
		// come from headMap, and the number is locked. oldDtSlipDate holds the loaded date, which
		// dtSlipDateLostFocus compares against.
		if ("copySlip".equals(operation)) {
			panel.btnDeleteSlip.setEnabled(false); // 削除ボタン

			panel.ctrlPatternNumber.setEditable(true); // パターン番号
			panel.ctrlPatternNumber.setValue("");
			panel.numNumberOfSlipModify.setValue("0"); // 伝票更新回数
		} else {
			panel.ctrlPatternNumber.setValue(Util.avoidNull(headMap.get("DEN_NO"))); // パターン番号
			panel.ctrlPatternNumber.setEditable(false);
			panel.numNumberOfSlipModify.setValue(Util.avoidNull(headMap.get("UPD_CNT"))); // 伝票更新回数
			try {
				panel.dtSlipDate.setValue(DateUtil.toYMDDate(Util.avoidNull(headMap.get("DEN_DATE")))); // 伝票日付
				oldDtSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
			} catch (ParseException e) {
				panel.dtSlipDate.setValue(null);
			}
		}
		panel.ctrlEvidenceNumber.setValue(Util.avoidNull(headMap.get("SEI_NO"))); // 証憑番号
		panel.txtSlipOutLineCode.setValue(Util.avoidNull(headMap.get("TEK_CODE")));// 伝票摘要コード
		panel.txtSlipOutLine.setValue(Util.avoidNull(headMap.get("TEK"))); // 伝票摘要

		// 決算仕訳区分
		if ("1".equals(keiriKbn) && !"0".equals(headMap.get("KSN_KBN"))) {
			panel.chkClosingEntry.setSelected(true);
			panel.numClosingAccountsStage.setEditable(true); // 決算仕訳区分
			panel.numClosingAccountsStage.setValue(Util.avoidNull(headMap.get("KSN_KBN")));// 決算仕訳区分
			panel.numClosingAccountsStage.setEditable(false);
		} else if ("1".equals(keiriKbn) && "0".equals(headMap.get("KSN_KBN"))) {
			panel.numClosingAccountsStage.setValue("");// 決算仕訳区分
		}
		if ("1".equals(keiriKbn) && "0".equals(headMap.get("KSN_KBN"))) {
			panel.chkClosingEntry.setSelected(false);
		}

		if (!"1".equals(keiriKbn)) {
			panel.chkClosingEntry.setVisible(false);
			panel.numClosingAccountsStage.setVisible(false);
		}
	}

	/**
	 * 仕訳パターン明細を一覧に表示
	 * 
	 * @param tableData
	 */
	protected void setSwkPtnDtlTable(List tableData) {

		// Turns the server rows (lists of column values) into table Vectors, formatting some
		// columns on the way. Columns 17, 19, 20 and 44 use the row's own decimals from column 75.
		// Columns 14, 18 and 21 use baseCurrencyCodeDigit. The table is then replaced and the
		// totals recomputed.
		String strData = "";
		Vector<Vector> cells = new Vector<Vector>();

		Iterator recordIte = tableData.iterator();
		int row = 0;
		while (recordIte.hasNext()) {

			List list = (List) recordIte.next();

			// Read before the loop so every formatted column of the row can use it. For example,
			// column 75 "2" formats the input-currency amounts with two decimals; an empty value
			// means no decimals. Each server row needs at least 76 entries.
			String numberFormat = convertBlankStringToZero(String.valueOf(list.get(75)));

			Iterator dataIte = list.iterator();

			Vector<String> colum = new Vector<String>();
			int column = 0;
			while (dataIte.hasNext()) {
				strData = Util.avoidNull(dataIte.next());

				if (column == 13) {
					// A zero rate shows as empty; any other rate gets a percent sign, so "10"
					// becomes "10%". getDetailData, getSwkPtnDtlData and
					// setCurrentRowToDetailPosition remove the sign again.
					strData = "0".equals(strData) ? "" : strData + "%";

				}

				if (column == 14) {
					// In amount columns a raw "0" is shown as empty, except columns 19 and 44,
					// which are always formatted. Only the exact string "0" is blanked, so "0.00"
					// is formatted instead.
					strData = "0".equals(strData) ? "" : kinGakuFormat(baseCurrencyCodeDigit, strData);
				}

				if (column == 16) {
					strData = Util.isNullOrEmpty(strData) ? "" : NumberFormatUtil.formatNumber(strData, Integer.valueOf(4));
				}

				if (column == 17) {
					strData = "0".equals(strData) ? "" : kinGakuFormat(Integer.parseInt(numberFormat), strData);
				}
				if (column == 18) {
					strData = "0".equals(strData) ? "" : kinGakuFormat(baseCurrencyCodeDigit, strData);
				}

				if (column == 19) {
					strData = kinGakuFormat(Integer.parseInt(numberFormat), strData);
				}
				if (column == 20) {
					strData = "0".equals(strData) ? "" : kinGakuFormat(Integer.parseInt(numberFormat), strData);
				}

				if (column == 21) {
					strData = "0".equals(strData) ? "" : kinGakuFormat(baseCurrencyCodeDigit, strData);
				}

				if (column == 40) {

					// Date column 40 keeps its first ten characters with dashes changed to
					// slashes, so yyyy-mm-dd plus a time part becomes yyyy/mm/dd.
					if (10 <= strData.length()) {
						strData = strData.substring(0, 10);
					}

					strData = strData.replaceAll("-", "/");

				}
				if (column == 44) {
					strData = kinGakuFormat(Integer.parseInt(numberFormat), strData);
				}

				if (column == 45) {
					if ("0".equals(strData)) {
						// Column 10 is already in the Vector because columns are added in order,
						// so it can be overwritten with the label for the tax flag in column 45.
						// "0", "1" and "2" each map to a word; any other value keeps the raw
						// column 10.
						colum.set(10, getWord("C00337"));
					} else if ("1".equals(strData)) {
						colum.set(10, getWord("C00023"));
					} else if ("2".equals(strData)) {
						colum.set(10, getWord("C01971"));
					}
				}

				// Adding at the running index appends, so each Vector index equals the server
				// column number.
				colum.add(column, strData);
				column++;
			}

			cells.add(row, colum);
			row++;
		}

		// rowFlag was cleared in callSlip, so calculate skips no row when totalling the new data.
		initByBtnRow();
		panel.setJournalDataList(cells);
		calculate();
	}

	/**
	 * テーブル表示設定の処理
	 */
	protected void btnDisplaySetting() {
		try {
			// Opens the display-setting dialog with the WIDTHS defaults and the table's current
			// widths, then applies whatever widths the dialog returns through editColmnMap.
			CommonSlipInputDisplaySettingDialogCtrl dialog = new CommonSlipInputDisplaySettingDialogCtrl(panel
				.getParentFrame(), PROGRAM_ID, WIDTHS, getSpreadWidths(panel.ssJournal));
			dialog.show(true);
			panel.setJournalTableColumn(editColmnMap(dialog.getInfo()));
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 現在の明細行データを詳細に設定
	 */
	protected void setCurrentRowToDetail() {
		try {
			// Loads the table's current row into the editor and records its index in rowFlag, so a
			// settle overwrites that row. A negative index (no selection) resets the editor to
			// defaults instead. Up is disabled on the first row and Down on the last; neither
			// button is enabled here.
			clearDetail(); // 詳細クリア
			int nowRow = panel.ssJournal.getCurrentRow();

			if (nowRow < 0) {
				initDetailDataSet(startMap);
				return;
			} else if (nowRow == (panel.ssJournal.getNumRows() - 1)) {
				panel.btnDown.setEnabled(false);
			}

			if (nowRow == 0) {
				panel.btnUp.setEnabled(false);
			}

			// With rowFlag set, calculate skips this row and counts the editor's values in its
			// place. The totals therefore stay the same until the user changes something.
			rowFlag = String.valueOf(nowRow);

			Vector<String> currentRow = panel.getDs().getCells().get(nowRow);

			setCurrentRowToDetailPosition(currentRow);

			calculate();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	protected void setCurrentRowToDetailPosition(Vector<String> currentRow) throws ParseException {
		// Fills the editor from a row by fixed index: 0-3 company and department, 4-9 items, 11-13
		// tax, 15-16 currency and rate, 17-21 amounts, 22-23 memo and description, 24-39 customer,
		// employee and management, 40 date, 41-43 non-accounting values, 45 tax type, 53 side,
		// 75-78 decimals and flags. Column 75 changes intDecKeta only when it is non-empty.
		if (!Util.isNullOrEmpty(currentRow.get(75))) {
			intDecKeta = Integer.valueOf(currentRow.get(75));
		}

		panel.ctrlAppropriateCompany.setValue(currentRow.get(0));
		panel.ctrlAppropriateCompany.setNoticeValue(currentRow.get(1));
		panel.ctrlAppropriateDepartment.getButton().setEnabled(true);
		panel.ctrlAppropriateDepartment.getField().setEditable(true); // 部門コード入力可能に
		panel.ctrlAppropriateDepartment.setValue(currentRow.get(2));
		panel.ctrlAppropriateDepartment.setNoticeValue(currentRow.get(3));
		panel.ctrlItemUnit.getInputParameter().setCompanyCode(currentRow.get(0));
		panel.ctrlItemUnit.getInputParameter().setDepartmentCode(currentRow.get(2));
		panel.ctrlItemUnit.getTItemField().getButton().setEnabled(true);
		panel.ctrlItemUnit.getTItemField().getField().setEditable(true);
		panel.ctrlItemUnit.getTItemField().setValue(currentRow.get(4));
		// The sub-item is set only when present, and the breakdown only when the sub-item is,
		// following the nesting of the item fields.
		if (!Util.isNullOrEmpty(currentRow.get(6))) {
			panel.ctrlItemUnit.getTSubItemField().setValue(currentRow.get(6));
			if (!Util.isNullOrEmpty(currentRow.get(8))) {
				panel.ctrlItemUnit.getTBreakDownItemField().setValue(currentRow.get(8));
			}
		}

		// 行摘要
		panel.txtRowMemo.setValue(currentRow.get(22));
		// 備考
		panel.txtRowOutLine.setValue(currentRow.get(23));
		// 通貨
		if (Util.isNullOrEmpty(currentRow.get(15))) {
			panel.txtCurrencyCode.setValue("");
		} else {
			panel.txtCurrencyCode.setValue(currentRow.get(15));
		}

		// レート
		// 基軸通貨の場合,変更不可
		if (baseCurrencyCode.equals(panel.txtCurrencyCode.getValue())) {
			// The base currency locks the rate at 1.0000. A foreign row with an empty rate column
			// also shows 1.0000, locked. Otherwise the stored rate is shown and left editable.
			panel.numRate.setValue("1.0000");
			panel.numRate.setEditable(false);

		} else if (Util.isNullOrEmpty(currentRow.get(16))) {
			panel.numRate.setEditable(true);
			panel.numRate.setValue("1.0000");
			panel.numRate.setEditable(false);
		} else {
			panel.numRate.setEditable(true);
			panel.numRate.setValue(currentRow.get(16));
		}
		// 計上日

		if (Util.isNullOrEmpty(currentRow.get(40))) {
			panel.dtOccurrenceDate.setValue(null);
		} else {
			String date = currentRow.get(40).replace("-", "/");
			panel.dtOccurrenceDate.setValue(DateUtil.toYMDDate(date));
		}

		// 税区分
		if ("0".equals(currentRow.get(45))) {
			// Column 45 maps to zeiKbn with shifted codes: "0" (exclusive) gives "1", "1"
			// (inclusive) gives "2", and "2" or any other value gives "0".
			// inputAmountFocusLostActionPerformed locks the tax field when zeiKbn is "0".
			panel.rdoTaxExclusive.setSelected(true);
			zeiKbn = "1";
		} else if ("1".equals(currentRow.get(45))) {
			panel.rdoTaxInclusive.setSelected(true);
			zeiKbn = "2";
		} else if ("2".equals(currentRow.get(45))) {

			zeiKbn = "0";
		} else {
			zeiKbn = "0";
		}

		// 税率
		taxRate = Util.avoidNull(currentRow.get(13)).replace("%", "");

		// 貸借区分
		if ("0".equals(currentRow.get(53))) {
			panel.rdoDebit.setSelected(true);
		} else if ("1".equals(currentRow.get(53))) {
			panel.rdoCredit.setSelected(true);
		}

		// 税区分コード
		if (Util.isNullOrEmpty(currentRow.get(11))) {
			panel.ctrlTaxDivision.setValue("");
			panel.ctrlTaxDivision.setNoticeValue("");
		} else {
			panel.ctrlTaxDivision.setValue(currentRow.get(11));
			panel.ctrlTaxDivision.setNoticeValue(currentRow.get(12));
			panel.ctrlTaxDivision.getField().pushOldText();
		}

		// 取引先コード
		if (Util.isNullOrEmpty(currentRow.get(24))) {
			panel.ctrlCustomer.setValue("");
			panel.ctrlCustomer.setNoticeValue("");
		} else {
			panel.ctrlCustomer.setValue(currentRow.get(24));
			panel.ctrlCustomer.setNoticeValue(currentRow.get(25));
		}

		// 従業員コード
		if (Util.isNullOrEmpty(currentRow.get(26))) {
			panel.ctrlEmployee.setValue("");
			panel.ctrlEmployee.setNoticeValue("");
		} else {
			panel.ctrlEmployee.setValue(currentRow.get(26));
			panel.ctrlEmployee.setNoticeValue(currentRow.get(27));
		}

		// 管理1
		if (Util.isNullOrEmpty(currentRow.get(28))) {
			panel.ctrlManagement1.setValue("");
			panel.ctrlManagement1.setNoticeValue("");
		} else {
			panel.ctrlManagement1.setValue(currentRow.get(28));
			panel.ctrlManagement1.setNoticeValue(currentRow.get(29));
		}

		// 管理2
		if (Util.isNullOrEmpty(currentRow.get(30))) {
			panel.ctrlManagement2.setValue("");
			panel.ctrlManagement2.setNoticeValue("");
		} else {
			panel.ctrlManagement2.setValue(currentRow.get(30));
			panel.ctrlManagement2.setNoticeValue(currentRow.get(31));
		}

		// 管理3
		if (Util.isNullOrEmpty(currentRow.get(32))) {
			panel.ctrlManagement3.setValue("");
			panel.ctrlManagement3.setNoticeValue("");
		} else {
			panel.ctrlManagement3.setValue(currentRow.get(32));
			panel.ctrlManagement3.setNoticeValue(currentRow.get(33));
		}

		// 管理4
		if (Util.isNullOrEmpty(currentRow.get(34))) {
			panel.ctrlManagement4.setValue("");
			panel.ctrlManagement4.setNoticeValue("");
		} else {
			panel.ctrlManagement4.setValue(currentRow.get(34));
			panel.ctrlManagement4.setNoticeValue(currentRow.get(35));
		}

		// 管理5
		if (Util.isNullOrEmpty(currentRow.get(36))) {
			panel.ctrlManagement5.setValue("");
			panel.ctrlManagement5.setNoticeValue("");
		} else {
			panel.ctrlManagement5.setValue(currentRow.get(36));
			panel.ctrlManagement5.setNoticeValue(currentRow.get(37));
		}

		// 管理6
		if (Util.isNullOrEmpty(currentRow.get(38))) {
			panel.ctrlManagement6.setValue("");
			panel.ctrlManagement6.setNoticeValue("");
		} else {
			panel.ctrlManagement6.setValue(currentRow.get(38));
			panel.ctrlManagement6.setNoticeValue(currentRow.get(39));
		}

		// 非会計明細1
		if (!"1".equals(Util.avoidNull(currentRow.get(76)))) {
			panel.ctrlNonAccountingDetail.setHm1Value("");
		} else {
			panel.ctrlNonAccountingDetail.setHm1Value(currentRow.get(41));
		}

		// 非会計明細2
		if (!"1".equals(Util.avoidNull(currentRow.get(77)))) {
			panel.ctrlNonAccountingDetail.setHm2Value("");
		} else {
			panel.ctrlNonAccountingDetail.setHm2Value(currentRow.get(42));
		}

		// 非会計明細3
		if (!"1".equals(Util.avoidNull(currentRow.get(78)))) {
			panel.ctrlNonAccountingDetail.setHm3Value("");
		} else {
			panel.ctrlNonAccountingDetail.setHm3Value(currentRow.get(43));
		}

		// 消費税額(入力)
		panel.numInputConsumptionTaxAmount.setEditable(true);
		// Tax type "2", or an unknown type, leaves the tax field empty and locked. Types "0" and
		// "1" show column 19 unless the rate is zero; for example taxRate "0.0" parses to 0 and
		// locks the field, and "" is read as "0".
		if ("2".equals(currentRow.get(45))) {
			panel.numInputConsumptionTaxAmount.setValue("");
			panel.numInputConsumptionTaxAmount.setEditable(false);
		} else if (("1".equals(currentRow.get(45)) || "0".equals(currentRow.get(45)))) {

			if (Double.parseDouble(convertBlankStringToZero(taxRate)) == 0) {
				panel.numInputConsumptionTaxAmount.setValue("");
				panel.numInputConsumptionTaxAmount.setEditable(false);
			} else {
				panel.numInputConsumptionTaxAmount.setValue(currentRow.get(19));
			}
		} else {
			panel.numInputConsumptionTaxAmount.setValue("");
			panel.numInputConsumptionTaxAmount.setEditable(false);
		}

		// 金額(入力)
		panel.numInputAmount.setEditable(true);
		// A debit row takes the input amount from column 17, or from 18 when 17 is empty, and the
		// base amount from 18. Credit rows use 20 and 21 the same way. A loaded row whose input
		// amount was "0" shows 17 as empty, so 18 is used.
		if ("0".equals(currentRow.get(53))) {
			if ("".equals(currentRow.get(17))) {
				panel.numInputAmount.setValue(currentRow.get(18));
			} else {
				panel.numInputAmount.setValue(currentRow.get(17));
			}
			panel.numJapaneseCurrencyAmount.setValue(currentRow.get(18));
		} else if ("1".equals(currentRow.get(53))) {
			if ("".equals(currentRow.get(20))) {
				panel.numInputAmount.setValue(currentRow.get(21));
			} else {
				panel.numInputAmount.setValue(currentRow.get(20));
			}
			panel.numJapaneseCurrencyAmount.setValue(currentRow.get(21));
		}

		// 本位貨幣
		if (baseCurrencyCode.equals(currentRow.get(15))) {
			panel.numJapaneseCurrencyAmount.setEditable(false);
		} else {
			panel.numJapaneseCurrencyAmount.setEditable(true);
		}

		// The non-accounting flags come from the row, so getDetailData writes them back unchanged.
		// oldOccurrenceDate is the value dtOccurrenceDateLostFocus compares against.
		hmFlg1 = currentRow.get(76);
		hmFlg2 = currentRow.get(77);
		hmFlg3 = currentRow.get(78);
		oldOccurrenceDate = DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getCalendar().getValue());
	}

	/**
	 * 現在の入力データから明細配列を作成
	 * 
	 * @return 明細配列
	 */
	protected Vector<String> getDetailData() {
		// Builds a 79-slot row from the editor. Slots not set below (47-52, 54-62, 64-73) stay "".
		// Input-currency amounts use intDecKeta decimals and base amounts use
		// baseCurrencyCodeDigit. The side-specific columns get the amount on the selected side and
		// a formatted zero on the other. taxRate is used up and reset.
		Vector<String> nowRow = new Vector<String>();

		for (int i = 0; i < 79; i++) {
			nowRow.add(i, "");
		}

		// 計上会社コード
		nowRow.set(0, panel.ctrlAppropriateCompany.getValue());

		// 計上会社名称
		nowRow.set(1, panel.ctrlAppropriateCompany.getNoticeValue());

		// 計上部門コード
		nowRow.set(2, panel.ctrlAppropriateDepartment.getValue());

		// 計上部門名称
		nowRow.set(3, panel.ctrlAppropriateDepartment.getNoticeValue());

		// 科目コード
		nowRow.set(4, panel.ctrlItemUnit.getTItemField().getValue());

		// 科目名称
		nowRow.set(5, panel.ctrlItemUnit.getTItemField().getNoticeValue());

		// 補助科目コード
		nowRow.set(6, panel.ctrlItemUnit.getTSubItemField().getValue());

		// 補助科目名称
		nowRow.set(7, panel.ctrlItemUnit.getTSubItemField().getNoticeValue());

		// 内訳科目コード
		nowRow.set(8, panel.ctrlItemUnit.getTBreakDownItemField().getValue());

		// 内訳科目名称
		nowRow.set(9, panel.ctrlItemUnit.getTBreakDownItemField().getNoticeValue());

		// 税区分 /税区分コード
		if (!"0.0".equals(taxRate) && !"".equals(taxRate)) {
			// A rate that is neither "" nor exactly "0.0" uses the radio buttons: a label and "0"
			// or "1" in column 45. If neither radio is selected, both slots stay "". Otherwise the
			// row is marked no-tax ("2") and taxRate becomes "0.0".
			if (panel.rdoTaxExclusive.isSelected()) {
				nowRow.set(10, getWord("C00337"));
				nowRow.set(45, "0");
			} else if (panel.rdoTaxInclusive.isSelected()) {
				nowRow.set(10, getWord("C00023"));
				nowRow.set(45, "1");
			}
		} else {
			nowRow.set(10, getWord("C01971"));

			nowRow.set(45, "2");

			taxRate = "0.0";
		}

		// 税コード
		nowRow.set(11, panel.ctrlTaxDivision.getValue());

		// 税名称
		nowRow.set(12, panel.ctrlTaxDivision.getNoticeValue());

		// 税率
		if (Util.isNullOrEmpty(taxRate)) {
			nowRow.set(13, taxRate);
		} else {
			nowRow.set(13, taxRate + "%");
		}
		// Reset so the next row starts without an old rate. changedDetailItem and the tax lookups
		// set it again.
		taxRate = "";

		// 金額(入力)
		String strInputAmount = kinGakuFormat(intDecKeta,
			convertBlankStringToZero(Util.avoidNull(panel.numInputAmount.getValue())));
		// 金額(本位貨幣)
		String strJapaneseCurrencyAmount = kinGakuFormat(baseCurrencyCodeDigit,
			convertBlankStringToZero(Util.avoidNull(panel.numJapaneseCurrencyAmount.getValue())));
		// 消費税額(入力)
		String strInputConsumptionTaxAmoun = kinGakuFormat(intDecKeta,
			convertBlankStringToZero(Util.avoidNull(panel.numInputConsumptionTaxAmount.getValue())));

		// 金額(基軸)
		nowRow.set(14, strJapaneseCurrencyAmount);

		// 通貨コード
		nowRow.set(15, Util.avoidNull(panel.txtCurrencyCode.getValue()));

		// レート
		nowRow.set(16, (panel.numRate.getValue().replaceAll(",", "")));

		// 仕訳金額(借方金額(入力通貨))
		// 仕訳金額(借方金額)
		if (panel.rdoDebit.isSelected()) {
			// Example: a debit with input 1,000 and base 1,000. Columns 17 and 18 get those
			// values, and 20 and 21 get zeros formatted to their decimals. calculate and
			// isZeroNumDifference choose 18 or 21 by column 53.
			nowRow.set(17, strInputAmount);
			nowRow.set(18, strJapaneseCurrencyAmount);
		} else {
			nowRow.set(17, kinGakuFormat(intDecKeta, "0"));
			nowRow.set(18, kinGakuFormat(baseCurrencyCodeDigit, "0"));
		}

		// 仕訳消費税金額(入力通貨)	
		nowRow.set(19, strInputConsumptionTaxAmoun);

		// 仕訳金額(貸方金額(入力通貨))
		// 仕訳金額(貸方金額)
		if (panel.rdoCredit.isSelected()) {
			nowRow.set(20, strInputAmount);
			nowRow.set(21, strJapaneseCurrencyAmount);
		} else {
			nowRow.set(20, kinGakuFormat(intDecKeta, "0"));
			nowRow.set(21, kinGakuFormat(baseCurrencyCodeDigit, "0"));
		}

		// 行摘要
		nowRow.set(22, Util.avoidNull(panel.txtRowMemo.getValue()));

		// 明細摘要/備考
		nowRow.set(23, Util.avoidNull(panel.txtRowOutLine.getValue()));

		// 取引先コード
		nowRow.set(24, panel.ctrlCustomer.getValue());

		// 取引先名称
		nowRow.set(25, panel.ctrlCustomer.getNoticeValue());

		// 社員コード
		nowRow.set(26, panel.ctrlEmployee.getValue());

		// 社員名称
		nowRow.set(27, panel.ctrlEmployee.getNoticeValue());

		// 管理コード 1～6
		nowRow.set(28, panel.ctrlManagement1.getValue());
		nowRow.set(29, panel.ctrlManagement1.getNoticeValue());
		nowRow.set(30, panel.ctrlManagement2.getValue());
		nowRow.set(31, panel.ctrlManagement2.getNoticeValue());
		nowRow.set(32, panel.ctrlManagement3.getValue());
		nowRow.set(33, panel.ctrlManagement3.getNoticeValue());
		nowRow.set(34, panel.ctrlManagement4.getValue());
		nowRow.set(35, panel.ctrlManagement4.getNoticeValue());
		nowRow.set(36, panel.ctrlManagement5.getValue());
		nowRow.set(37, panel.ctrlManagement5.getNoticeValue());
		nowRow.set(38, panel.ctrlManagement6.getValue());
		nowRow.set(39, panel.ctrlManagement6.getNoticeValue());

		// 計上日
		nowRow.set(40, panel.dtOccurrenceDate.getCalendar().getText());

		// 非会計明細1 (区分3は日付)
		String hm1 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm1Value());

		// Division 3 fields are read from their calendar, but only when the text value is
		// non-empty; otherwise "" is stored.
		if (panel.ctrlNonAccountingDetail.getHmDivision1() == 3) {
			nowRow.set(41, (Util.isNullOrEmpty(hm1) ? "" : getCalendarComponentValue(panel.ctrlNonAccountingDetail
				.getHm1Date())));
		} else {
			nowRow.set(41, (Util.isNullOrEmpty(hm1) ? "" : hm1));
		}

		// 非会計明細2
		String hm2 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm2Value());
		if (panel.ctrlNonAccountingDetail.getHmDivision2() == 3) {
			nowRow.set(42, (Util.isNullOrEmpty(hm2) ? "" : getCalendarComponentValue(panel.ctrlNonAccountingDetail
				.getHm2Date())));
		} else {
			nowRow.set(42, (Util.isNullOrEmpty(hm2) ? "" : hm2));
		}

		// 非会計明細3
		String hm3 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm3Value());
		if (panel.ctrlNonAccountingDetail.getHmDivision3() == 3) {
			nowRow.set(43, (Util.isNullOrEmpty(hm3) ? "" : getCalendarComponentValue(panel.ctrlNonAccountingDetail
				.getHm3Date())));
		} else {
			nowRow.set(43, (Util.isNullOrEmpty(hm3) ? "" : hm3));
		}

		// 仕訳残高
		nowRow.set(44, strInputAmount);

		// 会社コード
		nowRow.set(46, getLoginUserCompanyCode());

		// 行番号に設定
		if (!"".equals(rowFlag)) {
			// When an existing row is edited, its columns 63 and 74 are kept, since the editor has
			// no fields for them. A new row gets "" in both.
			Vector<Vector> cells = panel.getDs().getCells();

			nowRow.set(74, (String) cells.get(Integer.parseInt(rowFlag)).get(74));// 期間配賦
			nowRow.set(63, (String) cells.get(Integer.parseInt(rowFlag)).get(63));// 仕訳状態ビット領域

		} else {
			nowRow.set(74, "");
			nowRow.set(63, "");
		}

		// 貸借区分
		if (panel.rdoDebit.isSelected()) {
			nowRow.set(53, "0");
		} else if (panel.rdoCredit.isSelected()) {
			// With no radio selected the row gets "2". The table totals and the counter-side scan
			// in getSwkPtnDtlData then count it on neither side.
			nowRow.set(53, "1");
		} else {
			// 貸借未選択の場合
			nowRow.set(53, "2");
		}
		
		// 小数点桁数(内部用)
		nowRow.set(75, String.valueOf(intDecKeta));

		nowRow.set(76, hmFlg1);

		nowRow.set(77, hmFlg2);

		nowRow.set(78, hmFlg3);
		
		return nowRow;
	}

    protected void calculate() {

        // Recomputes the five footer totals from the table plus the editor. The editor's base
        // amount and converted tax go to the selected side, and each table row except the one
        // being edited is added by column 53. Tax-exclusive tax is also added to its side's amount
        // total. Difference = debit + debit exclusive tax - credit - credit exclusive tax. An
        // over-limit base amount clears the editor amounts and stops.
        if (Util.isOverAmount(panel.numJapaneseCurrencyAmount.getValue())) {
            panel.numInputAmount.setValue("");
            panel.numInputConsumptionTaxAmount.setValue("");
            panel.numJapaneseCurrencyAmount.setValue("");
            panel.numInputAmount.requestTextFocus();
            return;
        }

        BigDecimal numDebitAmountTotal = new BigDecimal("0");
        BigDecimal numLeftConsumptionTaxAmountTotal = new BigDecimal("0");
        BigDecimal numCreditAmountTotal = new BigDecimal("0");
        BigDecimal numRightConsumptionTaxAmountTotal = new BigDecimal("0");
        BigDecimal numDifference = new BigDecimal("0");
        BigDecimal numLeftDifferenceTax = new BigDecimal("0");
        BigDecimal numRightDifferenceTax = new BigDecimal("0");
        BigDecimal num = null;
        String strJapaneseCurrencyAmount = obj2Str(panel.numJapaneseCurrencyAmount.getValue(), "0");
        strJapaneseCurrencyAmount = strJapaneseCurrencyAmount.replaceAll(",", "");

        String strInputConsumptionTaxAmount = obj2Str(panel.numInputConsumptionTaxAmount.getValue(), "0");
        strInputConsumptionTaxAmount = strInputConsumptionTaxAmount.replaceAll(",", "");

        // 一旦初期化
        String kaiCode = panel.ctrlAppropriateCompany.getValue();
        String curCode = "";
        double rate = Double.valueOf("1");
        String date = "";

        // レートまたは通貨コードが未入力の場合、消費税は0
        if (!Util.isNullOrEmpty(panel.numRate.getValue()) && !Util.isNullOrEmpty(panel.txtCurrencyCode.getValue())) {

            // 会社コード、外貨コード、レート、発生日、消費税計を取得
            kaiCode = panel.ctrlAppropriateCompany.getValue();
            // Without both a rate and a currency, the editor's tax counts as zero. With both, it
            // is converted using the occurrence date, or the slip date when that is empty.
            curCode = panel.txtCurrencyCode.getValue();
            rate = Double.valueOf(panel.numRate.getValue().replaceAll(",", ""));
            date = DateUtil.toYMDHMSString(Util.isNullOrEmpty(panel.dtOccurrenceDate.getValue())
                                                ? panel.dtSlipDate.getValue()
                                                : panel.dtOccurrenceDate.getValue());
            strInputConsumptionTaxAmount = convertForeign(strInputConsumptionTaxAmount, rate, date, curCode, kaiCode);

        } else {
            strInputConsumptionTaxAmount = "0";
        }

        // Any state other than debit selected counts the editor on the credit side.
        if (panel.rdoDebit.isSelected()) {
            // 振替伝票の貸借区分が「借方」
            num = new BigDecimal(strJapaneseCurrencyAmount);
            numDebitAmountTotal = numDebitAmountTotal.add(num);
            num = new BigDecimal(strInputConsumptionTaxAmount);
            numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal.add(num);
            if (panel.rdoTaxExclusive.isSelected()) {
                // Example: exclusive debit 1,000 with tax 100 shows 1,100 as the debit total and
                // 100 as the debit tax total. An inclusive row adds its 100 to the tax total only.
                numLeftDifferenceTax = numLeftDifferenceTax.add(num);
            }
        } else {
            // 振替伝票の貸借区分が「貸方」
            num = new BigDecimal(strJapaneseCurrencyAmount);
            numCreditAmountTotal = numCreditAmountTotal.add(num);
            num = new BigDecimal(strInputConsumptionTaxAmount);
            numRightConsumptionTaxAmountTotal = numRightConsumptionTaxAmountTotal.add(num);
            if (panel.rdoTaxExclusive.isSelected()) {
                numRightDifferenceTax = numRightDifferenceTax.add(num);
            }
        }

        JCVectorDataSource ds = panel.getDs();
        Vector cells = null;
        if (ds != null) {
            cells = ds.getCells();
        }
        if (cells != null) {
            Vector rowVector = null;

            for (int count = 0; count < cells.size(); count++) {
                rowVector = (Vector) cells.get(count);
                // The row being edited is skipped because the editor values above stand in for it.
                // rowFlag "" skips nothing.
                if (!"".equals(rowFlag)) {
                    if (count == Integer.parseInt(rowFlag)) {
                        continue;
                    }
                }

                if ("0".equals(rowVector.get(53))) {

                    // 貸借輔区分が「借方」の場合
                    num = new BigDecimal(convertBlankStringToZero(rowVector.get(18).toString().replaceAll(",", "")));
                    numDebitAmountTotal = numDebitAmountTotal.add(num);

                    // 会社コード、外貨コード、レート、発生日を取得
                    kaiCode = rowVector.get(0).toString();
                    curCode = rowVector.get(15).toString();
                    rate = Double.valueOf(Util.isNullOrEmpty(rowVector.get(16).toString())
                                                ? "1"
                                                : rowVector.get(16).toString().replaceAll(",", ""));
                    date = Util.isNullOrEmpty(rowVector.get(40).toString())
                            ? DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()) : rowVector.get(40).toString();

                    num = new BigDecimal(convertForeign(convertBlankStringToZero(rowVector.get(19).toString().replaceAll(",", "")),
                                                        rate,
                                                        date,
                                                        curCode,
                                                        kaiCode));
                    numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal.add(num);
                    // Table rows are detected as tax-exclusive by their column 10 label. It must
                    // equal the C00337 word, as written by getDetailData and setSwkPtnDtlTable.
                    if (rowVector.get(10).toString().equals(getWord("C00337"))) {
                        numLeftDifferenceTax = numLeftDifferenceTax.add(num);
                    }
                } else if ("1".equals(rowVector.get(53))) {

                    // 貸借輔区分が「貸方」の場合
                    num = new BigDecimal(convertBlankStringToZero(rowVector.get(21).toString().replaceAll(",", "")));
                    numCreditAmountTotal = numCreditAmountTotal.add(num);

                    // 会社コード、外貨コード、レート、発生日を取得
                    kaiCode = rowVector.get(0).toString();
                    curCode = rowVector.get(15).toString();
                    rate = Double.valueOf(Util.isNullOrEmpty(rowVector.get(16).toString())
                                                ? "1"
                                                : rowVector.get(16).toString().replaceAll(",", ""));
                    date = Util.isNullOrEmpty(rowVector.get(40).toString())
                        ? DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()) : rowVector.get(40).toString();

                    num = new BigDecimal(convertForeign(convertBlankStringToZero(rowVector.get(19).toString().replaceAll(",", "")),
                                                        rate,
                                                        date,
                                                        curCode,
                                                        kaiCode));
                    numRightConsumptionTaxAmountTotal = numRightConsumptionTaxAmountTotal.add(num);
                    if (rowVector.get(10).toString().equals(getWord("C00337"))) {
                        numRightDifferenceTax = numRightDifferenceTax.add(num);
                    }
                }
            }
        }
        // Example: debit 1,000 with 100 exclusive tax against a 1,100 inclusive credit gives 1,100
        // - 1,100 = 0. settleSlip requires zero through isZeroNumDifference.
        num = numDebitAmountTotal.add(numLeftDifferenceTax);
        num = num.subtract(numCreditAmountTotal);
        num = num.subtract(numRightDifferenceTax);
        numDifference = num;
        panel.numDebitAmountTotal.setValue(
                kinGakuFormat(baseCurrencyCodeDigit, String.valueOf(numDebitAmountTotal.add(numLeftDifferenceTax))));
        panel.numLeftConsumptionTaxAmountTotal.setValue(
                kinGakuFormat(baseCurrencyCodeDigit, String.valueOf(numLeftConsumptionTaxAmountTotal)));
        panel.numCreditAmountTotal.setValue(
                kinGakuFormat(baseCurrencyCodeDigit, String.valueOf(numCreditAmountTotal.add(numRightDifferenceTax))));
        panel.numRightConsumptionTaxAmountTotal.setValue(
                kinGakuFormat(baseCurrencyCodeDigit, String.valueOf(numRightConsumptionTaxAmountTotal)));
        panel.numDifference.setValue(kinGakuFormat(baseCurrencyCodeDigit, String.valueOf(numDifference)));
    }

    /**
     * 振替先会社 ボタン押下
     *
     * @param bfield
     */
    protected void appropriateCompanySearch(TButtonField bfield) {

        try {
            // Company picker for the slip date and base currency, prefilled with the current code.
            // Picking the same code without a change returns early. Otherwise the editor is reset
            // from startMap, and the department is cleared when the code is not the login company.
            // A company refused by isAppropriateCompanyReplace shows W00107 and resets again.
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.K_KAI);
            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            dialog.setSlipDate(strSlipDate);
            dialog.setCurCode(baseCurrencyCode);

            // 前回入力した値をセットして
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                dialog.setCode(String.valueOf(bfield.getValue()));
                dialog.searchData(false);
            }
            dialog.show();

            if (dialog.isSettle()) {
                String[] info = dialog.getCurrencyInfo();
                // info[0] is the chosen code. If it equals the field and the field reports no
                // change, nothing is reset.
                if (bfield.getValue().equals(info[0]) && (!bfield.isValueChanged())) {
                    return;
                }

                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);

                clearDetail();
                initDetailDataSet(startMap);

                panel.ctrlItemUnit.getInputParameter().setCompanyCode(info[0]);
                if (!getLoginUserCompanyCode().equals(info[0])) {
                    panel.ctrlAppropriateDepartment.setValue("");
                    panel.ctrlAppropriateDepartment.setNoticeValue("");
                }
                // 振替先会社として使用できない場合
                if (!isAppropriateCompanyReplace()) {
                    showMessage(panel, "W00107", new Object[0]);
                    bfield.clearOldText();
                    bfield.requestTextFocus();
                    bfield.setNoticeValue("");
                    initDetailDataSet(startMap);
                }

                // 部門に応じて品目の編集可否を設定
                changedDetailDepartment();
            }
            bfield.requestTextFocus();

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }
    }

    /**
     * 振替先会社コードselect
     *
     * @param bfield
     * @return 処理が正常に終了した場合true
     */
    protected boolean cmpMstFocusLost(TButtonField bfield) {
        try {
            // Checks a typed company code with flag "findCmpInfo". An existFlag other than "0",
            // including a missing one, counts as found: the editor resets, the name is shown and
            // permission is checked as in the dialog path. An unknown code shows W00081. The
            // method returns true unless an IOException occurs.
            String kaiCode = bfield.getValue();

            if (!Util.isNullOrEmpty(kaiCode)) {
                addSendValues("flag", "findCmpInfo");
                addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));
                addSendValues("kaiCode", kaiCode);
                addSendValues("curCode", baseCurrencyCode);

                if (!request(TARGET_SERVLET)) {
                    errorHandler(panel);
                }

                Map map = getResult();

                // 件数が0以外の場合set
                if (!"0".equals(map.get("existFlag"))) {
                    // 明細を初期化
                    clearDetail();
                    initDetailDataSet(startMap);

                    // 会社コード設定
                    bfield.setValue(kaiCode);
                    bfield.setNoticeValue(Util.avoidNull(map.get("KAI_NAME_S")));
                    panel.ctrlItemUnit.getInputParameter().setCompanyCode(kaiCode);
                    if (!getLoginUserCompanyCode().equals(kaiCode)) {
                        panel.ctrlAppropriateDepartment.setValue("");
                        panel.ctrlAppropriateDepartment.setNoticeValue("");
                    }

                    // 振替先会社として使用できない場合
                    if (!isAppropriateCompanyReplace()) {
                        showMessage(panel, "W00107", new Object[0]);
                        bfield.clearOldText();
                        bfield.requestTextFocus();
                        bfield.setNoticeValue("");
                        initDetailDataSet(startMap);
                    }

                    // 部門に応じて品目の編集可否を設定
                    changedDetailDepartment();
                } else {
                    // 存在しない会社を入力した場合
                    showMessage(panel, "W00081", new Object[]{"C00570"});
                    bfield.clearOldText();
                    bfield.requestTextFocus();
                    initDetailDataSet(startMap);
                }
            } else {
                initDetailDataSet(startMap);
            }
            calculate();
            return true;
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }
        return false;
    }

    /**
     * 振替部門      Button押下
     *
     * @param bfield
     */
    protected void appropriateDepartmentSearch(TButtonField bfield) {

        try {
            // Department picker filtered by the detail company and slip date.
            // changedDetailDepartment runs only when the field reports a change, and it updates
            // the item editor's department filter.
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.BMN_MST);
            dialog.setKaiCode(panel.ctrlAppropriateCompany.getValue());
            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            dialog.setSlipDate(strSlipDate);


            // 前回入力した値をセットして
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                dialog.setCode(String.valueOf(bfield.getValue()));
                dialog.searchData(false);
            }
            dialog.show();

            if (dialog.isSettle()) {
                String[] info = dialog.getCurrencyInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);

                if (bfield.isValueChanged()) {
                    changedDetailDepartment();
                }
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }
    }

    /**
     * 振替先部門の選択
     *
     * @param bfield
     * @return 部門コードと部門名がともに入力済み、またはともに未入力の場合true
     */
    protected boolean depLostFocus(TButtonField bfield) {
        try {
            // Checks a typed department with "findDepInfo". An unknown code clears the field,
            // refreshes the item editor and returns false. Otherwise it returns true only when
            // code and name are both filled or both empty; a found code whose name comes back
            // empty returns false.
            String depCode = bfield.getValue();
            if (!Util.isNullOrEmpty(depCode)) {
                addSendValues("flag", "findDepInfo");
                addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));
                addSendValues("kaiCode", panel.ctrlAppropriateCompany.getValue());
                addSendValues("depCode", depCode);

                if (!request(TARGET_SERVLET)) {
                    errorHandler(panel);
                }

                Map map = getResult();

                // 件数が0の場合
                if ("0".equals(map.get("existFlag"))) {

                    // 存在しない部門を入力した場合
                    showMessage(panel, "W00081", new Object[]{"C00571"});

                    bfield.clearOldText();
                    bfield.setNoticeValue("");
                    bfield.requestTextFocus();
                    changedDetailDepartment();
                    return false;
                }

                bfield.setNoticeValue(Util.avoidNull(map.get("DEP_NAME_S")));
            } else {
                bfield.setNoticeValue("");
                bfield.clearOldText();
            }

            changedDetailDepartment();

            String depName = bfield.getNoticeValue();
            if ((Util.isNullOrEmpty(depCode) && Util.isNullOrEmpty(depName))
                    || ((!Util.isNullOrEmpty(depCode)) && (!Util.isNullOrEmpty(depName)))) {
                return true;
            }
            return false;
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }

        return false;
    }

    protected void changedDetailCompany() {
        // Keeps the item component's company filter in step with the detail company field.
        String compCode = panel.ctrlAppropriateCompany.getValue();
        // 品目コンポーネントの値をセットする
        panel.ctrlItemUnit.getInputParameter().setCompanyCode(compCode);
    }

    protected void changedDetailDepartment() {
        // No department locks the item editor. A department with a name sets the filter and
        // unlocks the editor. A code without a name changes nothing.
        String depCode = panel.ctrlAppropriateDepartment.getValue();
        String depName = panel.ctrlAppropriateDepartment.getNoticeValue();

        if (Util.isNullOrEmpty(depCode)) {
            panel.ctrlItemUnit.setEditMode(false);
        } else if (!Util.isNullOrEmpty(depName)) {
            panel.ctrlItemUnit.setDepartmentCode(depCode);
            if (!panel.ctrlItemUnit.isEditable()) {
                panel.ctrlItemUnit.setEditMode(true);
            }
        }
    }

    protected void changedDetailItem(String kind) {
        try {
            // Reacts to an item choice by enabling or locking every dependent control: currency,
            // tax, customer, employee, management 1-6, non-accounting 1-3 and occurrence date. A
            // flag counts as on unless it is "" or "0". Locked controls are also cleared, so
            // switching a flag off loses its value. The hm flags are stored for getDetailData, and
            // the totals are recomputed at the end.
            AccountItemOutputParameter param = panel.ctrlItemUnit.getOutputParameter();

            // Returns when the item was not found, except for kind "kmkMst" with an empty item
            // field. In that case the controls are switched by the empty item's flags.
            if (!("kmkMst".equals(kind) && panel.ctrlItemUnit.getTItemField().isEmpty()) && !param.isExist()) {
                return;
            }

            String strUriZeiFlg = BooleanUtil.toString(param.isIncludeSalesTaxInputFlag());
            String strSirZeiFlg = BooleanUtil.toString(param.isIncludePurchaseTaxationInputFlag());
            String strZeiCode = param.getConsumptionTaxCode();
            String strZeiNameS = param.getConsumptionTaxAbbrName();
            String strSzeiKeiKbn = param.getconsumptionTaxDivision();
            String strTriCodeFlg = BooleanUtil.toString(param.isIncludeCustomerInputFlag());
            String strEmpCodeFlg = BooleanUtil.toString(param.isIncludeEmployeeInputFlag());
            String strKnrFlg1 = BooleanUtil.toString(param.isIncludeManagement1InputFlag());
            String strKnrFlg2 = BooleanUtil.toString(param.isIncludeManagement2InputFlag());
            String strKnrFlg3 = BooleanUtil.toString(param.isIncludeManagement3InputFlag());
            String strKnrFlg4 = BooleanUtil.toString(param.isIncludeManagement4InputFlag());
            String strKnrFlg5 = BooleanUtil.toString(param.isIncludeManagement5InputFlag());
            String strKnrFlg6 = BooleanUtil.toString(param.isIncludeManagement6InputFlag());
            String strHmFlg1 = BooleanUtil.toString(param.isIncludeNonAccountingDetail1Flag());
            String strHmFlg2 = BooleanUtil.toString(param.isIncludeNonAccountingDetail2Flag());
            String strHmFlg3 = BooleanUtil.toString(param.isIncludeNonAccountingDetail3Flag());
            String strHasFlg = BooleanUtil.toString(param.isIncludeAccrualDateInputFlag());
            String empCode = param.getEmployeeCode();
            String empNameS = param.getEmployeeAbbrName();
            boolean mcrFlg = param.isIncludeMultipleCurrencyInputFlag();

            taxRate = "";
            hmFlg1 = strHmFlg1;
            hmFlg2 = strHmFlg2;
            hmFlg3 = strHmFlg3;

            // An item without multi-currency forces the base currency. currencyCodeFocusLost then
            // resets the rate and decimals through processCurByCurCode.
            if (mcrFlg) {
                panel.btnCurrency.setEnabled(true);
                panel.txtCurrencyCode.setEditable(true);
            } else {
                panel.btnCurrency.setEnabled(false);
                panel.txtCurrencyCode.setEditable(false);
                panel.txtCurrencyCode.setValue(baseCurrencyCode);

                currencyCodeFocusLost();
            }

            zeiKbn = "0";
            // The tax controls open when either tax flag is on. The tax amount becomes editable
            // for division "1" with the first flag or "2" with the second; zeiKbn is then "2" if
            // inclusive, else "1". Otherwise zeiKbn stays "0".
            if (!("".equals(strUriZeiFlg) || "0".equals(strUriZeiFlg))
                    || !("".equals(strSirZeiFlg) || "0".equals(strSirZeiFlg))) {
                panel.ctrlTaxDivision.getButton().setEnabled(true);
                panel.ctrlTaxDivision.getField().setEditable(true);
                panel.ctrlTaxDivision.getField().setValue(strZeiCode);
                panel.ctrlTaxDivision.setNoticeValue(strZeiNameS);
                panel.ctrlTaxDivision.getField().pushOldText();

                if ("1".equals(strSzeiKeiKbn) && "1".equals(strUriZeiFlg)) {
                    panel.numInputConsumptionTaxAmount.setEditable(true);
                    zeiKbn = panel.rdoTaxInclusive.isSelected() ? "2" : "1";
                } else if ("2".equals(strSzeiKeiKbn) && "1".equals(strSirZeiFlg)) {
                    panel.numInputConsumptionTaxAmount.setEditable(true);
                    zeiKbn = panel.rdoTaxInclusive.isSelected() ? "2" : "1";
                }

                // With an amount already entered, the tax is recalculated right away through
                // taxDivisionLostFocus.
                if (!Util.isNullOrEmpty(panel.numInputAmount.getValue())) {
                    taxDivisionLostFocus(panel.ctrlTaxDivision);
                }
            } else {
                panel.ctrlTaxDivision.getButton().setEnabled(false);
                panel.ctrlTaxDivision.getField().setValue("");
                panel.ctrlTaxDivision.getField().setEditable(false);
                panel.ctrlTaxDivision.setNoticeValue("");
                panel.numInputConsumptionTaxAmount.setValue("");
                panel.numInputConsumptionTaxAmount.setEditable(false);

            }

            if (!("".equals(strTriCodeFlg) || "0".equals(strTriCodeFlg))) {
                panel.ctrlCustomer.getButton().setEnabled(true);
                panel.ctrlCustomer.getField().setEditable(true);

                // A customer kept from before is checked again against the new item and is cleared
                // if the server reports it as not existing.
                recheckCustomer();

            } else {
                panel.ctrlCustomer.setEditMode(false);
            }

            if (!("".equals(strEmpCodeFlg) || "0".equals(strEmpCodeFlg))) {
                panel.ctrlEmployee.getButton().setEnabled(true);
                panel.ctrlEmployee.getField().setEditable(true);

                // The item's default employee fills the field only when it is empty, so a typed
                // employee is kept.
                if (Util.isNullOrEmpty(panel.ctrlEmployee.getValue())) {
                    panel.ctrlEmployee.setValue(empCode);
                    panel.ctrlEmployee.setNoticeValue(empNameS);
                }
            } else {
                panel.ctrlEmployee.getButton().setEnabled(false);
                panel.ctrlEmployee.getField().setValue("");
                panel.ctrlEmployee.getField().setEditable(false);
                panel.ctrlEmployee.setNoticeValue("");
            }

            if (!("".equals(strKnrFlg1) || "0".equals(strKnrFlg1))) {
                panel.ctrlManagement1.getButton().setEnabled(true);
                panel.ctrlManagement1.getField().setEditable(true);
            } else {
                panel.ctrlManagement1.getButton().setEnabled(false);
                panel.ctrlManagement1.getField().setValue("");
                panel.ctrlManagement1.getField().setEditable(false);
                panel.ctrlManagement1.setNoticeValue("");
            }

            if (!("".equals(strKnrFlg2) || "0".equals(strKnrFlg2))) {
                panel.ctrlManagement2.getButton().setEnabled(true);
                panel.ctrlManagement2.getField().setEditable(true);
            } else {
                panel.ctrlManagement2.getButton().setEnabled(false);
                panel.ctrlManagement2.setValue("");
                panel.ctrlManagement2.getField().setEditable(false);
                panel.ctrlManagement2.setNoticeValue("");
            }

            if (!("".equals(strKnrFlg3) || "0".equals(strKnrFlg3))) {
                panel.ctrlManagement3.getButton().setEnabled(true);
                panel.ctrlManagement3.getField().setEditable(true);
            } else {
                panel.ctrlManagement3.getButton().setEnabled(false);
                panel.ctrlManagement3.getField().setValue("");
                panel.ctrlManagement3.getField().setEditable(false);
                panel.ctrlManagement3.setNoticeValue("");
            }

            if (!("".equals(strKnrFlg4) || "0".equals(strKnrFlg4))) {
                panel.ctrlManagement4.getButton().setEnabled(true);
                panel.ctrlManagement4.getField().setEditable(true);
            } else {
                panel.ctrlManagement4.getButton().setEnabled(false);
                panel.ctrlManagement4.getField().setValue("");
                panel.ctrlManagement4.getField().setEditable(false);
                panel.ctrlManagement4.setNoticeValue("");
            }

            if (!("".equals(strKnrFlg5) || "0".equals(strKnrFlg5))) {
                panel.ctrlManagement5.getButton().setEnabled(true);
                panel.ctrlManagement5.getField().setEditable(true);
            } else {
                panel.ctrlManagement5.getButton().setEnabled(false);
                panel.ctrlManagement5.getField().setValue("");
                panel.ctrlManagement5.getField().setEditable(false);
                panel.ctrlManagement5.setNoticeValue("");
            }

            if (!("".equals(strKnrFlg6) || "0".equals(strKnrFlg6))) {
                panel.ctrlManagement6.getButton().setEnabled(true);
                panel.ctrlManagement6.getField().setEditable(true);
            } else {
                panel.ctrlManagement6.getButton().setEnabled(false);
                panel.ctrlManagement6.getField().setValue("");
                panel.ctrlManagement6.getField().setEditable(false);
                panel.ctrlManagement6.setNoticeValue("");
            }

            if (!("".equals(strHmFlg1) || "0".equals(strHmFlg1))) {
                String hm1 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm1Value());

                panel.ctrlNonAccountingDetail.setEditableHm1(true);

                // For a date-type field the current date is kept and the calendar enabled; for a
                // text field the value is written back unchanged.
                if (panel.ctrlNonAccountingDetail.getHmDivision1() == 3) {
                    Date date = panel.ctrlNonAccountingDetail.getHm1Date().getValue();
                    setCalendarComponent(panel.ctrlNonAccountingDetail.getHm1Date(), date, true);
                } else {
                    panel.ctrlNonAccountingDetail.setHm1Value(hm1);
                }
            } else {
                panel.ctrlNonAccountingDetail.setEditableHm1(false);
                panel.ctrlNonAccountingDetail.setHm1Value("");

                if (panel.ctrlNonAccountingDetail.getHmDivision1() == 3) {
                    setCalendarComponent(panel.ctrlNonAccountingDetail.getHm1Date(), null, false);
                }
            }

            if (!("".equals(strHmFlg2) || "0".equals(strHmFlg2))) {
                String hm2 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm2Value());

                panel.ctrlNonAccountingDetail.setEditableHm2(true);

                if (panel.ctrlNonAccountingDetail.getHmDivision2() == 3) {
                    Date date = panel.ctrlNonAccountingDetail.getHm2Date().getValue();
                    setCalendarComponent(panel.ctrlNonAccountingDetail.getHm2Date(), date, true);
                } else {
                    panel.ctrlNonAccountingDetail.setHm2Value(hm2);
                }
            } else {
                panel.ctrlNonAccountingDetail.setEditableHm2(false);
                panel.ctrlNonAccountingDetail.setHm2Value("");

                if (panel.ctrlNonAccountingDetail.getHmDivision2() == 3) {
                    setCalendarComponent(panel.ctrlNonAccountingDetail.getHm2Date(), null, false);
                }
            }

            if (!("".equals(strHmFlg3) || "0".equals(strHmFlg3))) {
                String hm3 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm3Value());

                panel.ctrlNonAccountingDetail.setEditableHm3(true);

                if (panel.ctrlNonAccountingDetail.getHmDivision3() == 3) {
                    Date date = panel.ctrlNonAccountingDetail.getHm3Date().getValue();
                    setCalendarComponent(panel.ctrlNonAccountingDetail.getHm3Date(), date, true);
                } else {
                    panel.ctrlNonAccountingDetail.setHm3Value(hm3);
                }
            } else {
                panel.ctrlNonAccountingDetail.setEditableHm3(false);
                panel.ctrlNonAccountingDetail.setHm3Value("");

                if (panel.ctrlNonAccountingDetail.getHmDivision3() == 3) {
                    setCalendarComponent(panel.ctrlNonAccountingDetail.getHm3Date(), null, false);
                }
            }

            // The occurrence date keeps its value when the item needs it, and is emptied and
            // disabled otherwise. checkSettleRowSlip requires it only while it is enabled.
            if (!("".equals(strHasFlg) || "0".equals(strHasFlg))) {
                Date date = panel.dtOccurrenceDate.getValue();

                setCalendarComponent(panel.dtOccurrenceDate, date, true);

            } else {

                setCalendarComponent(panel.dtOccurrenceDate, null, false);
            }

            calculate();

        } catch (Exception e) {
            errorHandler(panel, e, "E00009");
        }
    }

    protected void recheckCustomer() throws IOException {
        // findCustomer sends the current item codes too, so the check is made against the new
        // item's codes.
        String customerCode = panel.ctrlCustomer.getValue();
        if (Util.isNullOrEmpty(customerCode)) {
            return;
        }
        Map<String, String> map = findCustomer(customerCode);
        if ("0".equals(map.get("existFlag"))) {
            panel.ctrlCustomer.clear();
        }
    }

    protected void tekMstSearch() {
        try {

            // Header summary picker for the login company with data type "14". A blank slip date
            // shows its message and the dialog does not open. The chosen code and name fill the
            // two summary fields.
            if (slipDateIsBlank()) {
                return;
            }

            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.DEN_TEK_KBN);
            dialog.setKaiCode(getLoginUserCompanyCode());

            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            dialog.setSlipDate(strSlipDate);
            dialog.setDataKbn("14");

            if (!Util.isNullOrEmpty(panel.txtSlipOutLineCode.getValue())) {
                dialog.setCode(String.valueOf(panel.txtSlipOutLineCode.getValue()));
                dialog.searchData(false);
            }

            dialog.show();

            if (dialog.isSettle()) {
                String[] info = dialog.getCurrencyInfo();
                panel.txtSlipOutLineCode.setValue(info[0]);
                panel.txtSlipOutLine.setValue(info[1]);
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    protected boolean slipOutFocusLost() {
        try {

            // Checks a typed summary code with "findSlipTek" and tekKbn "0". An empty code or a
            // blank slip date returns true without a lookup, though the blank date still shows its
            // message. Not found clears the code and returns false. An IOException is reported and
            // returns true.
            if (Util.isNullOrEmpty(panel.txtSlipOutLineCode.getText())) {
                return true;
            }

            if (slipDateIsBlank()) {
                return true;
            }

            this.addSendValues("flag", "findSlipTek");
            this.addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));
            this.addSendValues("kaiCode", getLoginUserCompanyCode());
            this.addSendValues("slipTekCode", String.valueOf(panel.txtSlipOutLineCode.getValue()));
            this.addSendValues("tekKbn", "0");
            this.addSendValues("dataKbn", "14");

            if (!request(TARGET_SERVLET)) {
                errorHandler(panel);
            }

            Map map = getResult();
            if (!"0".equals(map.get("existFlag"))) {
                panel.txtSlipOutLine.setValue(Util.avoidNull(map.get("TEK_NAME")));
                return true;

            } else {

                showMessage(panel, "W00081", new Object[] { "C01652" });

                panel.txtSlipOutLineCode.clearOldText();
                panel.txtSlipOutLineCode.requestFocus();
                return false;
            }

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            return true;
        }
    }

    protected void gyouMstSearch() {
        try {

            // Row memo picker. Unlike tekMstSearch, it uses the detail company, so a row for
            // another company gets that company's memos.
            if (slipDateIsBlank()) {
                return;
            }

            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.GYO_TEK_KBN);
            dialog.setKaiCode(panel.ctrlAppropriateCompany.getValue());

            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            dialog.setSlipDate(strSlipDate);
            dialog.setDataKbn("14");

            if (!Util.isNullOrEmpty(panel.txtRowMemo.getValue())) {
                dialog.setCode(String.valueOf(panel.txtRowMemo.getValue()));
                dialog.searchData(false);
            }

            dialog.show();

            if (dialog.isSettle()) {
                String[] info = dialog.getCurrencyInfo();
                panel.txtRowMemo.setValue(info[0]);
                panel.txtRowOutLine.setValue(info[1]);
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    protected boolean rowMemoFocusLost() {

        // Same lookup as slipOutFocusLost with tekKbn "1" and the detail company. The name found
        // goes into the row description.
        String rowMemoCode = panel.txtRowMemo.getText();

        try {
            if (Util.isNullOrEmpty(rowMemoCode)) {
                return true;
            }

            if (slipDateIsBlank()) {
                return true;
            }

            this.addSendValues("flag", "findSlipTek");
            this.addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));
            this.addSendValues("kaiCode", Util.avoidNull(panel.ctrlAppropriateCompany.getValue()));
            this.addSendValues("slipTekCode", String.valueOf(panel.txtRowMemo.getValue()));
            this.addSendValues("tekKbn", "1");
            this.addSendValues("dataKbn", "14");

            if (!request(TARGET_SERVLET)) {
                errorHandler(panel);
            }

            Map map = getResult();
            if (!"0".equals(map.get("existFlag"))) {
                panel.txtRowOutLine.setValue(Util.avoidNull(map.get("TEK_NAME")));
                return true;

            } else {

                showMessage(panel, "W00081", new Object[] { "C01560" });

                panel.txtRowMemo.clearOldText();
                panel.txtRowMemo.requestFocus();
                return false;
            }

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            return true;
        }
    }

    protected void kariSearch(TButtonField bfield, String kanriFlag) {
        try {

            if (slipDateIsBlank()) {
                return;
            }

            // Maps "kari1" to "kari6" to the management dialog types. Any other flag keeps
            // management 1.
            int gamenFlag = REFDialogCtrl.KNR1_MST;

            if ("kari1".equals(kanriFlag)) {
                gamenFlag = REFDialogCtrl.KNR1_MST;
            } else if ("kari2".equals(kanriFlag)) {
                gamenFlag = REFDialogCtrl.KNR2_MST;
            } else if ("kari3".equals(kanriFlag)) {
                gamenFlag = REFDialogCtrl.KNR3_MST;
            } else if ("kari4".equals(kanriFlag)) {
                gamenFlag = REFDialogCtrl.KNR4_MST;
            } else if ("kari5".equals(kanriFlag)) {
                gamenFlag = REFDialogCtrl.KNR5_MST;
            } else if ("kari6".equals(kanriFlag)) {
                gamenFlag = REFDialogCtrl.KNR6_MST;
            }

            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), gamenFlag);
            dialog.setKaiCode(panel.ctrlAppropriateCompany.getValue());

            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            dialog.setSlipDate(strSlipDate);

            if (!Util.isNullOrEmpty(bfield.getValue())) {
                dialog.setCode(String.valueOf(bfield.getValue()));
                dialog.searchData(false);
            }

            dialog.show();

            if (dialog.isSettle()) {
                String[] info = dialog.getCurrencyInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    protected boolean managementLostFocus(TButtonField bfield, String knrFlg) {
        try {

            // Checks a typed management code through getManagementName. If found, KNR_NAME_S_n for
            // the matching knrFlg fills the label. If not, the message uses startMap's name for
            // that item plus the C00174 word, the field is cleared and false returned. An unlisted
            // knrFlg sets no label and shows no message.
            String code = bfield.getValue();
            if (Util.isNullOrEmpty(code)) {
                bfield.setNoticeValue("");
                return true;
            }

            if (slipDateIsBlank()) {
                return true;
            }

            Map<String, String> map = getManagementName(bfield, knrFlg);

            if (!"0".equals(map.get("existFlag"))) {
                if ("kari1".equals(knrFlg)) {
                    bfield.setNoticeValue(Util.avoidNull(map.get("KNR_NAME_S_1")));
                } else if ("kari2".equals(knrFlg)) {
                    bfield.setNoticeValue(Util.avoidNull(map.get("KNR_NAME_S_2")));
                } else if ("kari3".equals(knrFlg)) {
                    bfield.setNoticeValue(Util.avoidNull(map.get("KNR_NAME_S_3")));
                } else if ("kari4".equals(knrFlg)) {
                    bfield.setNoticeValue(Util.avoidNull(map.get("KNR_NAME_S_4")));
                } else if ("kari5".equals(knrFlg)) {
                    bfield.setNoticeValue(Util.avoidNull(map.get("KNR_NAME_S_5")));
                } else if ("kari6".equals(knrFlg)) {
                    bfield.setNoticeValue(Util.avoidNull(map.get("KNR_NAME_S_6")));
                }

                return true;

            } else {

                if ("kari1".equals(knrFlg)) {// 管理1
                    showMessage(panel, "W00081", new Object[] { startMap.get("KNR_NAME_1") + getWord("C00174") });
                } else if ("kari2".equals(knrFlg)) {// 管理2
                    showMessage(panel, "W00081", new Object[] { startMap.get("KNR_NAME_2") + getWord("C00174") });
                } else if ("kari3".equals(knrFlg)) {// 管理3
                    showMessage(panel, "W00081", new Object[] { startMap.get("KNR_NAME_3") + getWord("C00174") });
                } else if ("kari4".equals(knrFlg)) {// 管理4
                    showMessage(panel, "W00081", new Object[] { startMap.get("KNR_NAME_4") + getWord("C00174") });
                } else if ("kari5".equals(knrFlg)) {// 管理5
                    showMessage(panel, "W00081", new Object[] { startMap.get("KNR_NAME_5") + getWord("C00174") });
                } else if ("kari6".equals(knrFlg)) {// 管理6
                    showMessage(panel, "W00081", new Object[] { startMap.get("KNR_NAME_6") + getWord("C00174") });
                }

                bfield.clearOldText();
                bfield.setNoticeValue("");
                bfield.requestTextFocus();
                return false;
            }

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            return true;
        }
    }

	protected Map<String, String> getManagementName(TButtonField btnField, String knrFlg) throws IOException {

		// Every kari flag sends its code under the same key knrCode, and knrFlg is sent alongside
		// it. An unlisted flag sends no knrCode.
		String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());

        addSendValues("flag", "findKnrName");
		addSendValues("knrFlg", knrFlg);
		addSendValues("slipDate", strSlipDate);
		addSendValues("kaiCode", panel.ctrlAppropriateCompany.getValue());

        if ("kari1".equals(knrFlg)) {
            addSendValues("knrCode", btnField.getValue());

        } else if ("kari2".equals(knrFlg)) {
            addSendValues("knrCode", btnField.getValue());

        } else if ("kari3".equals(knrFlg)) {
            addSendValues("knrCode", btnField.getValue());

        } else if ("kari4".equals(knrFlg)) {
            addSendValues("knrCode", btnField.getValue());

        } else if ("kari5".equals(knrFlg)) {
            addSendValues("knrCode", btnField.getValue());

        } else if ("kari6".equals(knrFlg)) {
            addSendValues("knrCode", btnField.getValue());
        }

        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
        }

        return getResult();
	}

	protected void employSearch(TButtonField btnField) {

		try {

			// Employee picker for the detail company and slip date.
			if (slipDateIsBlank())
			{
				return;
			}

			// dialog type 9: employee
			REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(),
											REFDialogCtrl.EMP_MST);

	        dialog.setKaiCode(this.panel.ctrlAppropriateCompany.getValue());
	        String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
	        dialog.setSlipDate(strSlipDate);

			if(!Util.isNullOrEmpty(btnField.getValue()))
			{
				dialog.setCode(String.valueOf(btnField.getValue()));
				dialog.searchData(false);
			}

			dialog.show();
			if (dialog.isSettle()) {
				String[] info = dialog.getCurrencyInfo();
				btnField.setValue(info[0]);
                btnField.setNoticeValue(info[1]);
			}
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	protected boolean employeeLostFocus(TButtonField btnField) {
	    // An empty code clears the label and returns true. Otherwise "findEmployeeName" decides:
	    // found sets the short name, not found clears the field and returns false. An IOException
	    // is reported and returns true.
	    String employeeCode = btnField.getValue();
    	try {
    		if (Util.isNullOrEmpty(employeeCode))
    		{
    			btnField.setNoticeValue("");
    			return true;
    		}
    		else
    		{
    			if (slipDateIsBlank())
    			{
    				return true;
    			}

           		addSendValues("flag", "findEmployeeName");
                addSendValues("kaiCode", Util.avoidNull(this.panel.ctrlAppropriateCompany.getValue()));
                addSendValues("employeeCode", employeeCode);
                addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));

                if (!request(TARGET_SERVLET)) {
                    errorHandler(panel);
                }

                Map result = getResult();
                if (!"0".equals(result.get("existFlag")))
                {
                    btnField.setNoticeValue(Util.avoidNull(result.get("EMP_NAME_S")));
                    return true;
                }
                else
                {
                    showMessage(panel, "W00081", new Object[] { "C00697"} );
            		btnField.clearOldText();
                    btnField.requestTextFocus();
                    btnField.setNoticeValue("");
                    return false;
                }
    		}
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
		return true;
	}

	protected void customerSearch(TButtonField btnField) {

		try {
            // Customer picker. The item codes narrow the dialog, just as findCustomer does for
            // typed codes.
            if (slipDateIsBlank())
            {
            return;
            }

			// dialog type 8: customer
			REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(),
									   REFDialogCtrl.TRI_MST);
            dialog.setKaiCode(this.panel.ctrlAppropriateCompany.getValue());
            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            dialog.setSlipDate(strSlipDate);


			dialog.setKmkCode(this.panel.ctrlItemUnit.getTItemField().getValue());
			dialog.setHkmCode(this.panel.ctrlItemUnit.getTSubItemField().getValue());
            dialog.setUkmCode(this.panel.ctrlItemUnit.getTBreakDownItemField().getValue());

			if(!Util.isNullOrEmpty(btnField.getValue()))
			{
				dialog.setCode(String.valueOf(btnField.getValue()));
				dialog.searchData(false);
			}

			dialog.show();
			if (dialog.isSettle()) {
				String[] info = dialog.getCurrencyInfo();
                btnField.setValue(info[0]);
                btnField.setNoticeValue(info[1]);
			}

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	protected boolean customerLostFocus(TButtonField btnField) {
	    // Uses findCustomer, so the check takes the current item codes into account. The result is
	    // handled like employeeLostFocus. Unlike most lookups here, it does not check for a blank
	    // slip date first.
	    String customerCode = btnField.getValue();
    	try {
    		if (Util.isNullOrEmpty(customerCode))
    		{
    			btnField.setNoticeValue("");
    			return true;
    		} else {
    			Map result = findCustomer(customerCode);
    			if (!"0".equals(result.get("existFlag"))) {
    				btnField.setNoticeValue(Util.avoidNull(result.get("TRI_NAME_S")));
    				return true;
    			} else {
                    showMessage(panel, "W00081", new Object[] { "C00786" } );
            		btnField.clearOldText();
            		btnField.setNoticeValue("");
                    btnField.requestTextFocus();
                    return false;
                }
    		}
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
		return true;
	}

    protected Map findCustomer(String customerCode) throws IOException {

        // Sends company, customer, slip date and the item component's three codes under
        // "findCustomerName", and returns the raw result map.
        addSendValues("flag", "findCustomerName");

        addSendValues("kaiCode", this.panel.ctrlAppropriateCompany.getValue());
        addSendValues("triCode", customerCode);
        addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));

		addSendValues("kmkCode", this.panel.ctrlItemUnit.getItemCode());
		addSendValues("hkmCode", this.panel.ctrlItemUnit.getSubItemCode());
		addSendValues("ukmCode", this.panel.ctrlItemUnit.getBreakDownItemCode());

        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
        }
        return getResult();
    }

    protected void currencyMstSearch() {

        try {
            // Currency picker dated by the occurrence date, or the slip date when that is empty.
            // On selection, processCurByCurCode reloads the decimals and rate, and then the totals
            // are recomputed.
            if (slipDateIsBlank())
            {
                return;
            }

            String strSlipDate;

            // dialog type 6: currency
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(),
                                                   REFDialogCtrl.CUR_MST);

            dialog.setKaiCode(Util.avoidNull(panel.ctrlAppropriateCompany.getValue()));

            strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());


            // occurrence date takes precedence over the slip date
            String date=DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getCalendar().getValue());
            date=Util.isNullOrEmpty(date)?strSlipDate:date;
            dialog.setSlipDate(date);

            if(!Util.isNullOrEmpty(this.panel.txtCurrencyCode.getValue()))
            {
                dialog.setCode(String.valueOf(this.panel.txtCurrencyCode.getValue()));
                dialog.searchData(false);
            }

            dialog.show();
            if (dialog.isSettle()) {
                String[] info = dialog.getCurrencyInfo();

                this.panel.txtCurrencyCode.setValue(info[0]);
                // Despite its name, this variable holds the detail company code; it is passed as
                // processCurByCurCode's kaiCode.
                String currencyCode = this.panel.ctrlAppropriateCompany.getValue();

                processCurByCurCode(currencyCode, info[0]);

                calculate();
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }


    protected boolean currencyCodeFocusLost() {
        try {
            // An IOException is reported and true returned.
            String kaiCode = this.panel.ctrlAppropriateCompany.getValue();
            String currencyCode = this.panel.txtCurrencyCode.getText();
            return processCurByCurCode(kaiCode, currencyCode);
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        return true;
    }

    protected boolean processCurByCurCode(String kaiCode, String curCode)
            throws IOException {

        // With both codes present, it loads the currency's decimals into intDecKeta. The base
        // currency locks the rate at 1.0000 and copies the input amount into the base amount.
        // Otherwise getRate supplies the rate, and "-1.0" clears and unlocks it. Then the amounts
        // are reformatted, the tax is recalculated if a code and amount exist, and the totals are
        // computed. An empty result rejects the currency.
        String strInputAmountTemp = "";
        BigDecimal bdInputAmountTemp = null;

        if (!Util.isNullOrEmpty(curCode) && !Util.isNullOrEmpty(kaiCode)) {

            addSendValues("flag", "findDecKeta");

            addSendValues("kaiCode", Util.avoidNull(kaiCode));
            addSendValues("curCode", Util.avoidNull(curCode));

            String date = DateUtil.toYMDHMSString(Util.isNullOrEmpty(panel.dtOccurrenceDate.getValue()) ? panel.dtSlipDate.getValue()
                                                                                                    : panel.dtOccurrenceDate.getValue());
            addSendValues("slipDate", date);

            if (!request(TARGET_SERVLET)) {
                errorHandler(panel);
            }
            Map result = getResult();

            if (!result.isEmpty()) {
                // Example: DEC_KETA "2" means kinGakuFieldFormat below shows the input amount with
                // two decimals.
                int digit = Integer.parseInt(Util.avoidNull(result.get("DEC_KETA")));
                intDecKeta = digit;

                strInputAmountTemp = Util.avoidNull(panel.numInputAmount.getValue());
                if ("".equals(strInputAmountTemp)) {
                    bdInputAmountTemp = new BigDecimal("0");
                } else {
                    bdInputAmountTemp = new BigDecimal(strInputAmountTemp);
                }

                String strJapaneseCurrencyAmount = "";

                if (baseCurrencyCode.equals(this.panel.txtCurrencyCode.getValue()))
                    {
                    this.panel.numRate.setValue("1.0000");
                    this.panel.numRate.setEditable(false);

                    this.panel.numJapaneseCurrencyAmount.setValue(strInputAmountTemp);
                    this.panel.numJapaneseCurrencyAmount.setEditable(false);

                } else {
                    String strRate = "";
                    if(panel.dtOccurrenceDate.getValue()!=null){
                        strRate = getRate(curCode, panel.dtOccurrenceDate.getValue());
                    }else{
                        strRate = getRate(curCode, panel.dtSlipDate.getValue());
                    }
                    // "-1.0" means no rate was found
                    if ("-1.0".equals(strRate)) {
                        this.panel.numRate.setValue("");
                        this.panel.numRate.setEditable(true);
                        this.panel.numJapaneseCurrencyAmount.setValue("");
                        this.panel.numJapaneseCurrencyAmount.setEditable(false);
                        this.panel.numInputConsumptionTaxAmount.setValue("");
                        this.panel.numInputConsumptionTaxAmount.setEditable(false);
                    } else {
                        this.panel.numRate.setEditable(true);
                        this.panel.numRate.setValue(strRate);
                        kinGakuFieldFormat(4, this.panel.numRate);
                        // A zero input is copied straight into the base amount with no conversion
                        // request.
                        if (DecimalUtil.isZero(bdInputAmountTemp)) {
                            this.panel.numJapaneseCurrencyAmount.setValue(strInputAmountTemp);
                            this.panel.numJapaneseCurrencyAmount.setEditable(true);
                        } else {
                            // Converted with the date chosen above: the occurrence date when set,
                            // else the slip date.
                            strJapaneseCurrencyAmount = convertForeign(strInputAmountTemp,Double.parseDouble(strRate),date,curCode,kaiCode);
                            this.panel.numJapaneseCurrencyAmount.setValue(strJapaneseCurrencyAmount);
                            this.panel.numJapaneseCurrencyAmount.setEditable(true);
                        }
                    }
                }

                kinGakuFieldFormat(digit, this.panel.numInputAmount);

                kinGakuFieldFormat(baseCurrencyCodeDigit, this.panel.numJapaneseCurrencyAmount);

                if (!(Util.isNullOrEmpty(this.panel.ctrlTaxDivision.getValue()))&& !"".equals(strInputAmountTemp)) {
                    zeiKeisai(this.panel.ctrlTaxDivision.getValue());
                }


                calculate();

                return true;
            } else {
                showMessage(panel, "W00081", new Object[] { "C00665" } );
                this.panel.txtCurrencyCode.clearOldText();
                this.panel.txtCurrencyCode.requestFocus();

                return false;
            }

        }

        calculate();

        return true;
    }

    protected String getRate(String curCode,Date slipDate) throws IOException {

        // Returns CUR_RATE as text for the detail company, currency and date. Callers treat "-1.0"
        // as no rate, and japaneseCurrency also treats "" that way.
        addSendValues("flag", "findRate");

        String kaiCode = this.panel.ctrlAppropriateCompany.getValue();

        addSendValues("kaiCode", kaiCode);
        addSendValues("curCode", curCode);
        addSendValues("occurDate", DateUtil.toYMDHMSString(slipDate));

        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
        }
        Map result = getResult();

        return Util.avoidNull(result.get("CUR_RATE"));
    }


    protected void szeiMstSearch(TButtonField btnField) {

        // Tax code picker filtered by company, slip date and item codes. After a choice,
        // findZeiInfo recalculates the tax under a wait cursor.
        try {
            if (slipDateIsBlank())
            {
                return;
            }

            // dialog type 7: consumption tax
            REFDialogCtrl dialog = new REFDialogCtrl(panel
                    .getParentFrame(), REFDialogCtrl.SZEI_MST);

            dialog.setKaiCode(this.panel.ctrlAppropriateCompany.getValue());
            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            dialog.setSlipDate(strSlipDate);
            dialog.setKmkCode(this.panel.ctrlItemUnit.getTItemField().getValue());
            dialog.setHkmCode(this.panel.ctrlItemUnit.getTSubItemField().getValue());
            dialog.setUkmCode(this.panel.ctrlItemUnit.getTBreakDownItemField()
                    .getValue());

            if (!Util.isNullOrEmpty(btnField.getValue())) {
                dialog.setCode(String.valueOf(btnField.getValue()));
                dialog.searchData(false);
            }

            dialog.show();
            if (dialog.isSettle()) {
                String[] info = dialog.getCurrencyInfo();
                btnField.setValue(info[0]);
                btnField.setNoticeValue(info[1]);

                this.panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                findZeiInfo(info[0]);
                this.panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    protected void findZeiInfo(String code) throws IOException {

        // Requests tax details for a code. It sends the item codes, the input amount (empty as
        // "0"), the currency (empty means base), the rate when editable, the inclusive flag and
        // the occurrence or slip date. A single-entry result only names the code and clears the
        // tax. A fuller result supplies the tax amount, division and rate: "0" locks the field,
        // "1" and "2" unlock it, and a zero rate clears and locks it.
        addSendValues("flag", "findZeiInfo");

        addSendValues("zeiCode", Util.avoidNull(code));
        addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));
        addSendValues("kmkCode", Util.avoidNull(this.panel.ctrlItemUnit.getTItemField().getValue()));
        addSendValues("hkmCode", Util.avoidNull(this.panel.ctrlItemUnit.getTSubItemField().getValue()));
        addSendValues("ukmCode", Util.avoidNull(this.panel.ctrlItemUnit.getTBreakDownItemField().getValue()));

        String kaiCode = Util.avoidNull(this.panel.ctrlAppropriateCompany.getValue());
        addSendValues("kaiCode", kaiCode);

        String money = Util.avoidNull(panel.numInputAmount.getValue());
        if ("".equals(money)) {
            money = "0";
        }
        addSendValues("money", money);

        String strCurrencyCode = Util.avoidNull(this.panel.txtCurrencyCode.getText());
        if ("".equals(strCurrencyCode)) {
            strCurrencyCode = baseCurrencyCode;
        }

        // The rate is sent only while its field is editable. For the base currency
        // processCurByCurCode locks it, so no rate is sent.
        if (this.panel.numRate.isEditable()) {
            addSendValues("currencyRate", Util.avoidNull(panel.numRate.getValue().replaceAll(",", "")));
        }

        addSendValues("currencyCode", strCurrencyCode);

        // The inclusive radio sends "home"; anything else sends "foreign".
        if (this.panel.rdoTaxInclusive.isSelected()) {

            addSendValues("zeiFlag", "home");

        } else {
            addSendValues("zeiFlag", "foreign");
        }
        if(panel.dtOccurrenceDate.getValue()!=null){
            addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getValue()));
        }else{
            addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()));
        }

        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
        }

        Map result = getResult();

        if (!result.isEmpty()) {

            this.panel.ctrlTaxDivision.setNoticeValue(Util.avoidNull(result.get("ZEI_NAME_S")));

            // More than one entry is treated as a full tax record, while a single entry only
            // carries the name.
            if (result.size() > 1) {

                String szeiMoney = Util.avoidNull(result.get("szeiMoney"));
                // Without an input amount no tax is shown, even when the server returned one.
                if (Util.isNullOrEmpty(this.panel.numInputAmount.getValue())) {
                    szeiMoney = "";
                }

                this.panel.numInputConsumptionTaxAmount.setValue(szeiMoney);
                zeiKbn = Util.avoidNull(result.get("division"));

                if ("0".equals(result.get("division"))) {
                    this.panel.numInputConsumptionTaxAmount.setEditable(false);
                }else if ("1".equals(result.get("division"))){
                    this.panel.numInputConsumptionTaxAmount.setEditable(true);
                }else if ("2".equals(result.get("division"))) {
                    this.panel.numInputConsumptionTaxAmount.setEditable(true);
                }

                taxRate = Util.avoidNull(result.get("taxRate"));

                if (Double.parseDouble(Util.avoidNull(result.get("taxRate"))) == 0) {
                    this.panel.numInputConsumptionTaxAmount.setValue("");
                    this.panel.numInputConsumptionTaxAmount.setEditable(false);
                }

                calculate();
                kinGakuFieldFormat(intDecKeta, this.panel.numInputConsumptionTaxAmount);

        } else {

                this.panel.ctrlTaxDivision.setNoticeValue("");
                this.panel.numInputConsumptionTaxAmount.setValue("");
                this.panel.numInputConsumptionTaxAmount.setEditable(false);

                this.panel.ctrlTaxDivision.requestTextFocus();

                calculate();

        }
        } else {

            this.panel.ctrlTaxDivision.setNoticeValue("");

            this.panel.numInputConsumptionTaxAmount.setValue("");
            this.panel.numInputConsumptionTaxAmount.setEditable(false);

            this.panel.ctrlTaxDivision.requestTextFocus();

            calculate();
        }
    }


    protected void zeiKeisai(String code) throws IOException {

        // Same request as findZeiInfo; processCurByCurCode uses it after a currency change. It
        // updates only the tax amount, zeiKbn and taxRate, not the tax name, and leaves the totals
        // to its caller. An empty taxRate becomes "0" before parsing.
        addSendValues("flag", "findZeiInfo");

        addSendValues("zeiCode", Util.avoidNull(code));
        addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));
        addSendValues("kmkCode", Util.avoidNull(this.panel.ctrlItemUnit.getTItemField().getValue()));
        addSendValues("hkmCode", Util.avoidNull(this.panel.ctrlItemUnit.getTSubItemField().getValue()));
        addSendValues("ukmCode", Util.avoidNull(this.panel.ctrlItemUnit.getTBreakDownItemField().getValue()));

        String kaiCode = Util.avoidNull(this.panel.ctrlAppropriateCompany.getValue());
        addSendValues("kaiCode", kaiCode);

        String money = Util.avoidNull(panel.numInputAmount.getValue());
        if ("".equals(money)) {
            money = "0";
        }

        addSendValues("money", money);

        String strCurrencyCode = Util.avoidNull(this.panel.txtCurrencyCode.getText());
        if ("".equals(strCurrencyCode)) {
            strCurrencyCode = baseCurrencyCode;
        }

        if (panel.numRate.isEditable()) {

            addSendValues("currencyRate", Util.avoidNull(panel.numRate.getValue().replaceAll(",", "")));

        }

        addSendValues("currencyCode", strCurrencyCode);

        if (this.panel.rdoTaxInclusive.isSelected()) {

            addSendValues("zeiFlag", "home");
        } else {
            addSendValues("zeiFlag", "foreign");
        }
        if(panel.dtOccurrenceDate.getValue()!=null){
            addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getValue()));
        }else{
            addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()));
        }

        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
        }

        Map result = getResult();


        if (!result.isEmpty()) {

            if (result.size() > 1) {

                String szeiMoney = Util.avoidNull(result.get("szeiMoney"));
                zeiKbn = Util.avoidNull(result.get("division"));

                this.panel.numInputConsumptionTaxAmount.setValue(szeiMoney);

                if ("0".equals(result.get("division"))) {
                    this.panel.numInputConsumptionTaxAmount.setEditable(false);

                }else if ("1".equals(result.get("division"))){
                    this.panel.numInputConsumptionTaxAmount.setEditable(true);

                }else if ("2".equals(result.get("division"))) {
                    this.panel.numInputConsumptionTaxAmount.setEditable(true);
               }

                taxRate = convertBlankStringToZero(Util.avoidNull(result.get("taxRate")));

                if (Double.parseDouble(taxRate) == 0) {
                    this.panel.numInputConsumptionTaxAmount.setValue("");
                    this.panel.numInputConsumptionTaxAmount.setEditable(false);

                }

                kinGakuFieldFormat(intDecKeta, this.panel.numInputConsumptionTaxAmount);

            }


        } else {

            this.panel.numInputConsumptionTaxAmount.setValue("");
            this.panel.numInputConsumptionTaxAmount.setEditable(false);
        }
    }

    /**
     * 税区分チェック処理
     *
     * @param bfield
     * @return 判定結果
     */
    protected boolean taxDivisionLostFocus(TButtonField bfield) {

        // Checks a typed tax code with the findZeiInfo request. An empty code clears the tax and
        // returns true. A full record updates the label, tax amount, zeiKbn and taxRate and
        // returns true. A name-only record or an empty result shows W00081, clears the tax and
        // returns false; the name-only case also clears the typed code.
        String zeiCode = bfield.getValue();

        try {
            // 編集されていない場合
            if (Util.isNullOrEmpty(zeiCode)) {
                // 税区分 翻訳
                bfield.setNoticeValue("");

                // 消費税額
                panel.numInputConsumptionTaxAmount.setValue("");
                panel.numInputConsumptionTaxAmount.setEditable(false);
                // 計算
                calculate();

                return true;
            }

            // 伝票日付 入力チェック
            if (slipDateIsBlank()) {
                return true;
            }

            // 税区分情報を検索
            addSendValues("flag", "findZeiInfo");
            addSendValues("zeiCode", Util.avoidNull(zeiCode));
            addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));
            addSendValues("kmkCode", Util.avoidNull(panel.ctrlItemUnit.getTItemField().getValue()));
            addSendValues("hkmCode", Util.avoidNull(panel.ctrlItemUnit.getTSubItemField().getValue()));
            addSendValues("ukmCode", Util.avoidNull(panel.ctrlItemUnit.getTBreakDownItemField().getValue()));

            String kaiCode = panel.ctrlAppropriateCompany.getValue();
            addSendValues("kaiCode", kaiCode);

            // 金額
            String money = Util.avoidNull(panel.numInputAmount.getValue());
            if ("".equals(money)) {
                money = "0";
            }
            addSendValues("money", money);

            // 通貨コード
            String currencyCode = Util.avoidNull(panel.txtCurrencyCode.getText());
            if ("".equals(currencyCode)) {
                currencyCode = baseCurrencyCode;
            }
            addSendValues("currencyCode", currencyCode);

            // レート
            if (panel.numRate.isEditable()) {
                addSendValues("currencyRate", Util.avoidNull(panel.numRate.getValue().replaceAll(",", "")));
            }
            // 税込フラグ
            if (panel.rdoTaxInclusive.isSelected()) {
                addSendValues("zeiFlag", "home");
            } else {
                addSendValues("zeiFlag", "foreign");
            }
            // 計上日
            if (panel.dtOccurrenceDate.getValue() != null) {
                addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getValue()));
            } else {
                addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()));
            }

            if (!request(TARGET_SERVLET)) {
                errorHandler(panel);
            }

            Map<String, String> map = getResult();
            // 検索結果が有る場合
            if (!map.isEmpty()) {
                // 税区分 翻訳
                bfield.setNoticeValue(Util.avoidNull(map.get("ZEI_NAME_S")));
                // 消費税額
                if (map.size() > 1) {
                    // 消費税額
                    String szeiMoney = Util.avoidNull(map.get("szeiMoney"));
                    zeiKbn = Util.avoidNull(map.get("division"));
                    panel.numInputConsumptionTaxAmount.setValue(szeiMoney);

                    if ("0".equals(map.get("division"))) {
                        panel.numInputConsumptionTaxAmount.setEditable(false);
                    } else if ("1".equals(map.get("division"))) {
                        panel.numInputConsumptionTaxAmount.setEditable(true);
                    } else if ("2".equals(map.get("division"))) {
                        panel.numInputConsumptionTaxAmount.setEditable(true);
                    }

                    // 税率が０の時、消費税額にNULLを設定する。
                    taxRate = convertBlankStringToZero(Util.avoidNull(map.get("taxRate")));
                    if (Double.parseDouble(taxRate) == 0) {
                        panel.numInputConsumptionTaxAmount.setValue("");
                        panel.numInputConsumptionTaxAmount.setEditable(false);
                    }

                    // 計算
                    calculate();
                    // 金額フォーマット
                    kinGakuFieldFormat(intDecKeta, panel.numInputConsumptionTaxAmount);
                    return true;
                } else {
                    showMessage(panel, "W00081", new Object[] { "C00573" });

                    bfield.clearOldText();
                    bfield.setNoticeValue("");
                    panel.numInputConsumptionTaxAmount.setValue("");
                    panel.numInputConsumptionTaxAmount.setEditable(false);
                    panel.ctrlTaxDivision.requestTextFocus();
                    // 計算
                    calculate();
                    return false;
                }
            } else {
                // マスタ内に記録が無い場合、エラーメッセージ表示
                showMessage(panel, "W00081", new Object[] { "C00573" });

                bfield.setNoticeValue("");
                panel.numInputConsumptionTaxAmount.setValue("");
                panel.numInputConsumptionTaxAmount.setEditable(false);
                panel.ctrlTaxDivision.requestTextFocus();
                // 計算
                calculate();
                return false;
            }

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
            return true;
        }
    }

    /**
     * 税区分の[Button][Enter]キーを押下した場合、税区分計算ロジックを使用して自動計算
     */
    protected void taxKeisan() {

        // Recalculates the tax for the current code through findZeiInfo. It is skipped when the
        // code or the slip date is missing.
        try {
            // 編集されていない場合
            if (Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
                return;
            }

            if (slipDateIsBlank()) {
                return;
            } else {
                // 消費税
                findZeiInfo(panel.ctrlTaxDivision.getValue());
            }

        } catch (Exception e) {
            // メッセージ表示
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
            return;
        }

    }

    /**
     * 貸借区分変更イベント
     */
    protected void debitCreditKbn() {

        // Changing the debit/credit radio only moves the editor's amounts to the other side of the
        // totals.
        try {
            // 計算
            calculate();

        } catch (Exception e) {
            // メッセージ表示
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
            return;
        }
    }

    /**
     * 計上日LostFocusイベント
     *
     * @return true:チェックOK、false:チェックNG
     */
    protected boolean dtOccurrenceDateLostFocus() {
        // When the occurrence date text changes and the currency is not the base one, the rate and
        // base amount are refreshed for the new date. oldOccurrenceDate is updated in every case
        // and true returned.
        String strOccurrenceDate = panel.dtOccurrenceDate.getCalendar().getText();

        if (!Util.isNullOrEmpty(strOccurrenceDate) && !oldOccurrenceDate.equals(strOccurrenceDate)) {
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            String kaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());
            String curCode = Util.avoidNull(panel.txtCurrencyCode.getValue());

            try {
                // 通貨コードが基軸通貨異なる時外貨換算行う
                if (!baseCurrencyCode.equals(panel.txtCurrencyCode.getText())) {
                    processCurByCurCode(kaiCode, curCode);
                    calculate();
                }
            } catch (IOException e) {
                errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
            }
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
        oldOccurrenceDate = strOccurrenceDate;
        return true;
    }

    /**
     * 金額LostFocusイベント The action listener of text field of 金額
     */
    protected void inputAmountFocusLostActionPerformed() {

        // 編集されていない場合
        if (!isValueChanged(panel.numInputAmount)) {
            // 金額表示フォーマット
            kinGakuFieldFormat(intDecKeta, panel.numInputAmount);
            return;
        }

        // A changed amount triggers recalculation: the base amount through japaneseCurrency when a
        // currency is set, and the tax through consumptionTax when a tax code is set. The tax
        // field's editability then follows the new zeiKbn, and a zero taxRate clears it. An
        // emptied amount clears tax and base amount. An unchanged value is only reformatted above.
        try {
            // 金額が入力されている場合
            if (!Util.isNullOrEmpty(panel.numInputAmount.getValue())) {
                // 通貨コードが有る場合、本位金額へ再計算
                if (!Util.isNullOrEmpty(panel.txtCurrencyCode.getText())) {
                    japaneseCurrency();
                }

                // 税区分
                if (!Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
                    consumptionTax();

                    if ("0".equals(zeiKbn)) {
                        panel.numInputConsumptionTaxAmount.setEditable(false);
                    } else if ("1".equals(zeiKbn)) {
                        panel.numInputConsumptionTaxAmount.setEditable(true);
                    } else if ("2".equals(zeiKbn)) {
                        panel.numInputConsumptionTaxAmount.setEditable(true);
                    }
                    // 税区分マスタ内の税率が０の時、対象外の項目に数値を入力させない。
                    if (Double.parseDouble(taxRate) == 0) {
                        panel.numInputConsumptionTaxAmount.setValue("");
                        panel.numInputConsumptionTaxAmount.setEditable(false);
                    }
                } else {
                    // 消費税額
                    panel.numInputConsumptionTaxAmount.setValue("");
                    panel.numInputConsumptionTaxAmount.setEditable(false);
                }

            } else {
                // 消費税額
                panel.numInputConsumptionTaxAmount.setValue("");
                // 発生金額(本位金額)
                panel.numJapaneseCurrencyAmount.setValue("");
            }

            // 計算
            calculate();

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }

    }

    /**
     * 本位金額の換算
     *
     * @throws IOException
     */
    protected void japaneseCurrency() throws IOException {

        // Reloads the currency's decimals, takes the rate on screen or fetches one when it is
        // empty, and converts the input amount into the base amount. No rate ("-1.0" or empty)
        // clears rate, base amount and tax and locks them. The base amount is editable only for a
        // foreign currency. An empty decimals result leaves only the formatting below.
        addSendValues("flag", "findDecKeta");
        String kaiCode = panel.ctrlAppropriateCompany.getValue();
        addSendValues("kaiCode", kaiCode);
        String curCode = Util.avoidNull(panel.txtCurrencyCode.getValue());
        addSendValues("curCode", curCode);
        // 計上日
        String date = DateUtil.toYMDHMSString(Util.isNullOrEmpty(panel.dtOccurrenceDate.getValue()) ? panel.dtSlipDate
                .getValue() : panel.dtOccurrenceDate.getValue());
        addSendValues("slipDate", date);

        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
        }

        Map map = getResult();
        // 検索結果が有る場合
        if (!map.isEmpty()) {
            int intDecKeta_ = Integer.parseInt(Util.avoidNull(map.get("DEC_KETA")));
            intDecKeta = intDecKeta_;
            String strInputAmountTemp = Util.avoidNull(panel.numInputAmount.getValue());
            // レート
            String strRate = Util.avoidNull(panel.numRate.getValue().replaceAll(",", ""));
            if (Util.isNullOrEmpty(strRate)) {
                if (panel.dtOccurrenceDate.getValue() != null) {
                    strRate = getRate(curCode, panel.dtOccurrenceDate.getValue());
                } else {
                    strRate = getRate(curCode, panel.dtSlipDate.getValue());
                }
            }

            if ("-1.0".equals(strRate) || Util.isNullOrEmpty(strRate)) {
                panel.numRate.setValue("");
                panel.numJapaneseCurrencyAmount.setValue("");
                panel.numJapaneseCurrencyAmount.setEditable(false);
                // 消費税額
                panel.numInputConsumptionTaxAmount.setValue("");
                panel.numInputConsumptionTaxAmount.setEditable(false);

                kinGakuFieldFormat(intDecKeta_, panel.numInputAmount);
                return;
            }
            panel.numRate.setValue(strRate);

            // 外貨換算
            String japaneseCurrency = convertForeign(strInputAmountTemp, Double.parseDouble(strRate), date, curCode,
                    kaiCode);
            // 発生金額(本位金額)
            panel.numJapaneseCurrencyAmount.setValue(japaneseCurrency);

            // 発生金額(本位金額)
            boolean bol = baseCurrencyCode.equals(Util.avoidNull(panel.txtCurrencyCode.getValue()));
            panel.numJapaneseCurrencyAmount.setEditable(!bol);
        }

        // 金額表示フォーマット
        kinGakuFieldFormat(intDecKeta, panel.numInputAmount);
        // 金額表示フォーマット
        kinGakuFieldFormat(baseCurrencyCodeDigit, panel.numJapaneseCurrencyAmount);

    }

    /**
     * 消費税
     *
     * @throws IOException
     */
    protected void consumptionTax() throws IOException {

        // Same request as findZeiInfo, but the amount is sent as it is (empty stays empty) and the
        // tax name is not updated. A full record sets tax amount, zeiKbn and taxRate and
        // recomputes the totals. An empty result clears the tax amount.
        addSendValues("flag", "findZeiInfo");
        // 税区分
        addSendValues("zeiCode", Util.avoidNull(panel.ctrlTaxDivision.getValue()));
        // 伝票日付
        addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));
        // 項目
        addSendValues("kmkCode", Util.avoidNull(panel.ctrlItemUnit.getTItemField().getValue()));
        // 補助
        addSendValues("hkmCode", Util.avoidNull(panel.ctrlItemUnit.getTSubItemField().getValue()));
        // 内訳
        addSendValues("ukmCode", Util.avoidNull(panel.ctrlItemUnit.getTBreakDownItemField().getValue()));
        // 会社コード
        String kaiCode = panel.ctrlAppropriateCompany.getValue();
        addSendValues("kaiCode", kaiCode);
        // 金額
        String money = Util.avoidNull(panel.numInputAmount.getValue());
        addSendValues("money", money);

        // 通貨コード
        String currencyCode = Util.avoidNull(panel.txtCurrencyCode.getText());
        if ("".equals(currencyCode)) {
            currencyCode = baseCurrencyCode;
        }
        addSendValues("currencyCode", currencyCode);
        // レート
        if (panel.numRate.isEditable()) {
            addSendValues("currencyRate", Util.avoidNull(panel.numRate.getValue().replaceAll(",", "")));
        }
        // 税込フラグ
        if (panel.rdoTaxInclusive.isSelected()) {
            addSendValues("zeiFlag", "home");
        } else {
            addSendValues("zeiFlag", "foreign");
        }
        // 計上日
        if (panel.dtOccurrenceDate.getValue() != null) {
            addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getValue()));
        } else {
            addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()));
        }

        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
        }

        Map<String, String> map = getResult();
        // 検索結果が有る場合
        if (!map.isEmpty()) {
            // 消費税
            if (map.size() > 1) {
                // 消費税額
                String szeiMoney = Util.avoidNull(map.get("szeiMoney"));
                panel.numInputConsumptionTaxAmount.setValue(szeiMoney);

                zeiKbn = Util.avoidNull(map.get("division"));
                taxRate = Util.avoidNull(map.get("taxRate"));

                // 税区分マスタ内の税率が０の時、対象外の項目に数値を入力させない。
                if (Double.parseDouble(Util.avoidNull(map.get("taxRate"))) == 0) {
                    panel.numInputConsumptionTaxAmount.setValue("");
                    panel.numInputConsumptionTaxAmount.setEditable(false);
                }

                // 計算
                calculate();
            }

            // 金額フォーマット
            kinGakuFieldFormat(intDecKeta, panel.numInputConsumptionTaxAmount);

        } else {
            panel.numInputConsumptionTaxAmount.setValue("");
        }

    }

    /**
     * 値の修正判断
     *
     * @param tfield 主コンポネント
     * @return true:修正されている
     */
    protected boolean isValueChanged(TLabelNumericField tfield) {
        // Compares old and new text as numbers, with empty counting as 0. So "" and "0" count as
        // unchanged, and "1.0" equals "1.00" because BigDecimal.compareTo ignores scale.
        String oldText = tfield.getField().getOldText();
        BigDecimal oldValue = new BigDecimal(obj2Str(oldText, "0"));

        String text = tfield.getField().getText();
        BigDecimal newValue = new BigDecimal(obj2Str(text, "0"));

        if (newValue.compareTo(oldValue) != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * オブジェクトを文字列型に変換する
     *
     * @param obj オブジェクト
     * @param strDefault Nullの場合、デフォルト値
     * @return String 文字列型
     */
    protected String obj2Str(Object obj, String strDefault) {
        String str = Util.avoidNull(obj);
        return "".equals(str) ? strDefault : str;
    }

    /**
     * 金額フォーマット
     *
     * @param dight 小数点桁数
     * @param numFirld 数字フィールド
     */
    protected void kinGakuFieldFormat(int dight, TLabelNumericField numFirld) {
        // 外貨小数点桁数
        String strFormatForeign = NumberFormatUtil.makeNumberFormat(dight) ;
        // Reformats the field in place with the given decimals. An empty field stays empty.
        String strText = numFirld.getValue();
        DecimalFormat formatter = new DecimalFormat(strFormatForeign);

        if (!Util.isNullOrEmpty(strText)) {
            numFirld.setValue(formatter.format(new BigDecimal(strText)));
        }
    }

    /**
     * レートLostFocusイベント
     *
     * @return true:チェックOK、false:チェックNG
     */
    protected boolean numRateFocusLost() {
        // Acts only on a changed rate. An emptied rate clears the tax and base amounts. With an
        // input amount present, the base amount and tax are recomputed. A blank slip date returns
        // false; every other path returns true, even after an I/O error.
        try {
            if (!isValueChanged(panel.numRate)) {
                return true;
            }

            if (Util.isNullOrEmpty(panel.numRate.getValue())) {
                panel.numInputConsumptionTaxAmount.setValue("");
                panel.numJapaneseCurrencyAmount.setValue("");
            }

            // 金額が入力されている場合
            if (!Util.isNullOrEmpty(panel.numInputAmount.getValue())) {
                // 伝票日付 入力チェック
                if (slipDateIsBlank()) {
                    return false;
                }

                // 本位金額へ再計算
                japaneseCurrency();

                // 税区分
                if (!Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
                    consumptionTax();
                } else {
                    // 消費税額
                    panel.numInputConsumptionTaxAmount.setValue("");
                    panel.numInputConsumptionTaxAmount.setEditable(false);
                }

            } else {
                // 消費税額
                panel.numInputConsumptionTaxAmount.setValue("");
                // 発生金額(本位金額)
                panel.numJapaneseCurrencyAmount.setValue("");
            }

            // 計算
            calculate();

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }

        return true;
    }

    /**
     * 発生金額(本位通貨金額)ロストフォーカスイベント
     */
    protected void numJapaneseCurrencyAmountFocusLost() {
        // 金額フォーマット
        kinGakuFieldFormat(baseCurrencyCodeDigit, panel.numJapaneseCurrencyAmount);

        // 計算処理
        calculate();
    }

    /**
     * 消費税スピナーロストフォーカスイベント
     */
    protected void numInputConsumptionTaxAmountFocusLost() {
        // 消費税
        kinGakuFieldFormat(intDecKeta, panel.numInputConsumptionTaxAmount);

        // 計算処理
        calculate();
    }

    /**
     * 決算仕訳チェックボックス処理
     */
    protected void processClosingEntry() {
        // Checking the box fetches the closing stage for the slip date ("accountStage"). A KSN_KBN
        // of "10" shows W00139 instead of a stage. Unchecking clears the stage.
        try {
            // 伝票日付 入力チェック
            if (slipDateIsBlank()) {
                return;
            }

            if (panel.chkClosingEntry.isSelected()) {
                // 会社コードを元に、会社マスタデータを取得
                addSendValues("flag", "accountStage");
                addSendValues("kaiCode", super.getLoginUserCompanyCode());
                // 伝票日付
                String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
                addSendValues("slipDate", strSlipDate);

                if (!request(TARGET_SERVLET)) {
                    errorHandler(panel);
                }

                Map<String, String> map = getResult();
                String strAccountStage = Util.avoidNull(map.get("KSN_KBN"));

                // 決算区分が10の場合
                if ("10".equals(strAccountStage)) {
                    showMessage(panel, "W00139", new Object[0]);
                    panel.dtSlipDate.requestTextFocus();
                } else {
                    // 決算仕訳決算区分取得
                    panel.numClosingAccountsStage.setValue(strAccountStage);
                    panel.numClosingAccountsStage.setEditable(false);
                }
            } else {
                panel.numClosingAccountsStage.setValue("");
            }
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }
    }

    /**
     * カレンダーコンポーネント値セット
     *
     * @param tCalendar
     * @param value
     * @param enable
     */
    protected void setCalendarComponent(TLabelPopupCalendar tCalendar, Date value, boolean enable) {
        // Value, enabled and editable are set together, so a disabled calendar is also read-only,
        // and empty when null is passed.
        tCalendar.setValue(value);
        tCalendar.setEnabled(enable);
        tCalendar.setEditable(enable);
    }

    /**
     * カレンダー値取得
     *
     * @param tCalendar
     * @return 日付文字列
     */
    protected String getCalendarComponentValue(TLabelPopupCalendar tCalendar) {
        // A null date gives "". Calendar type 5 yields a date-time string; any other type gives a
        // date only.
        Date date = tCalendar.getValue();
        if (date == null) {
            return "";
        }
        // 5: 年月日時分タイプ
        if (tCalendar.getCalendarType() == 5) {
            return DateUtil.toYMDHMString(date);
        } else {
            return DateUtil.toYMDString(date);
        }
    }

    /**
     * 小数点桁数
     *
     * @param intDecKeta_ 小数桁
     * @param kinGaku 外貨
     * @return (String) 小数点桁数
     */
    protected String kinGakuFormat(int intDecKeta_, String kinGaku) {

        // Formats a number string with the given decimals after removing commas, so an already
        // formatted value such as "1,234.5" can be formatted again. An empty input gives "".
        String strFormat = NumberFormatUtil.makeNumberFormat(intDecKeta_);
        DecimalFormat formatter = new DecimalFormat(strFormat);

        if (!Util.isNullOrEmpty(kinGaku)) {
            return formatter.format(new BigDecimal(kinGaku.replace(",", "")));
        } else {
            return "";
        }
    }

    /**
     * 空文字列を"0"に変換する
     *
     * @param string 処理対処
     * @return 対象
     */
    protected String convertBlankStringToZero(String string) {
        // Only the exact empty string becomes "0"; any other value, including whitespace, is
        // returned unchanged.
        if ("".equals(string)) {
            return "0";
        }
        return string;
    }

    /**
     * 伝票日付チェック
     *
     * @return map 結果
     */
    protected Map<String, String> checkSlipDate() {
        try {

            // Asks the server to validate the slip date, sending the closing-entry state, the
            // stage when checked, and startMap's cmpKisyu. It returns the result map, or null
            // after a reported I/O error.
            addSendValues("flag", "checkSlipDate");
            // 会社コード取得
            addSendValues("kaiCode", super.getLoginUserCompanyCode());
            // 伝票日付
            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getValue());
            addSendValues("slipDate", strSlipDate);
            // 決算仕訳チェックボックス
            if (panel.chkClosingEntry.isSelected()) {
                addSendValues("chkClosingEntry", "1");
                addSendValues("numClosingAccountsStage", Util.avoidNull(panel.numClosingAccountsStage.getText()));
            } else {
                addSendValues("chkClosingEntry", "0");
            }
            // 期首or期末区分
            addSendValues("cmpKisyu", Util.avoidNull(startMap.get("cmpKisyu")));

            // サーバ処理起動
            if (!request(TARGET_SERVLET)) {
                errorHandler(panel);
            }

            // 結果取得
            return getResult();

        } catch (IOException e) {
            // メッセージ表示
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }
        return null;
    }

    /**
     * 伝票日付Focus lostイベント Process of 伝票日付 textfield focus lost event
     */
    protected void dtSlipDateLostFocus() {
        // GUIチェック
        // 伝票日付 入力チェック
        if (slipDateIsBlank()) {
            return;
        }

        // A blank date returns before oldDtSlipDate is updated. For a changed date with the
        // closing box visible and checked, the stage for the new date is fetched: a KSN_KBN above
        // KSD_KBN shows W00139, otherwise the stage is displayed. For example, KSN_KBN 3 with
        // KSD_KBN 2 is rejected.
        String strDtSlipDate = panel.dtSlipDate.getCalendar().getText();

        if (!"".equals(strDtSlipDate) && !oldDtSlipDate.equals(strDtSlipDate)) {

            // 決算仕訳チェックボックス表示制御が True の場合
            if (panel.chkClosingEntry.isVisible()) {
                // 決算仕訳チェックボックスチェック
                if (panel.chkClosingEntry.isSelected()) {

                    panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                    try {
                        // 会社コードを元に、会社マスタデータを取得
                        addSendValues("flag", "accountStage");
                        addSendValues("kaiCode", super.getLoginUserCompanyCode());
                        // 伝票日付
                        String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
                        addSendValues("slipDate", strSlipDate);

                        // サーバを起動して実行
                        if (!request(TARGET_SERVLET)) {
                            errorHandler(panel);
                        }

                        Map<String, String> map = getResult();

                        // 決算仕訳決算区分取得
                        int accountStage = Util.avoidNullAsInt(map.get("KSN_KBN"));
                        // 最大値決算区分取得
                        int accountStageMax = Util.avoidNullAsInt(map.get("KSD_KBN"));

                        // 最大値を超える場合
                        if (accountStageMax < accountStage) {
                            showMessage(panel, "W00139", new Object[0]);
                            panel.dtSlipDate.requestTextFocus();
                        } else {
                            // カレント仕訳の決算区分取得
                            panel.numClosingAccountsStage.setEditable(true);
                            panel.numClosingAccountsStage.setValue(accountStage);
                            panel.numClosingAccountsStage.setEditable(false);
                        }

                    } catch (IOException e) {
                        errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
                    }
                    panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
            }
        }
        oldDtSlipDate = strDtSlipDate;
    }

    /**
     * 行ボタンの初期化
     */
    protected void initByBtnRow() {
        // 初期化編集ボタンの初期設定
        // 行ボタンを使う不可
        panel.btnCopyRow.setEnabled(false);
        // Disables the four row buttons, clears the table selection with row -999, and moves focus
        // to the company field.
        panel.btnDeleteRow.setEnabled(false);
        panel.btnUp.setEnabled(false);
        panel.btnDown.setEnabled(false);
        // 選択解除
        panel.ssJournal.setRowSelection(-999, 0);
        // 会社
        panel.ctrlAppropriateCompany.requestTextFocus();
    }

    /**
     * 伝票日付の未入力チェック
     *
     * @return true:未入力
     */
    protected boolean slipDateIsBlank() {
        // Shared guard for every lookup that needs a slip date. When the date is empty, it shows
        // the missing-date message and focuses the date field.
        if (panel.dtSlipDate.getValue() == null) {
            // 伝票日付 未入力メッセージ
            super.showMessage(panel, "W00034", new Object[] { "C00599" });
            panel.dtSlipDate.requestTextFocus();
            return true;
        }
        return false;
    }

	/**
	 * 借方－貸方＝0の判断
	 * 
	 * @return true : 等しい
	 */
	protected boolean isZeroNumDifference() {

		// 1.比較する
		Vector cells = panel.getDs().getCells();

		// 1.1 借方計
		BigDecimal numDebitAmountTotal = new BigDecimal("0");
		// 1.2 借方消費税計
		BigDecimal numLeftConsumptionTaxAmountTotal = new BigDecimal("0");
		// Same per-row arithmetic as calculate, but over the table rows only, with no editor
		// values and no rowFlag skip. A null cell Vector leaves the difference at zero and returns
		// true.
		Vector rowVector = null;
		BigDecimal num = new BigDecimal(0);
		// 1.3 貸方計
		BigDecimal numCreditAmountTotal = new BigDecimal("0");
		// 1.4 貸方消費税計
		BigDecimal numRightConsumptionTaxAmountTotal = new BigDecimal("0");
		// 1.5 差分計
		BigDecimal numDifference = new BigDecimal("0");
		BigDecimal numLeftDifferenceTax = new BigDecimal("0");
		BigDecimal numRightDifferenceTax = new BigDecimal("0");

		// 1.GL仕訳計算
		if (cells != null) {

			for (int count = 0; count < cells.size(); count++) {

				rowVector = (Vector) cells.get(count);

				// 2.1.1 借方/貸方区分 == '0'
				if ("0".equals(rowVector.get(53))) {

					num = new BigDecimal(convertBlankStringToZero(rowVector.get(18)
						.toString().replaceAll(",", "")));
					// 2.1.1.1 借方計の合計値+当該行の金額
					numDebitAmountTotal = numDebitAmountTotal.add(num);

					String kaiCode = rowVector.get(0).toString();
					String curCode = rowVector.get(15).toString();
					// A foreign-currency row's tax goes through convertForeign, which makes one
					// server request per such row. Base-currency rows return at once.
					double rate = Double.valueOf(Util.isNullOrEmpty(rowVector.get(16)
						.toString()) ? "1" : rowVector.get(16).toString().replaceAll(
						",", ""));
					String date = Util.isNullOrEmpty(rowVector.get(40).toString())
						? DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()) : rowVector.get(
							40).toString();

					// 当該行の消費税（邦貨換算）
					num = new BigDecimal(convertForeign(convertBlankStringToZero(rowVector.get(
						19).toString().replaceAll(",", "")), rate, date,
						curCode, kaiCode));
					// 2.1.1.2 借方消費税計の合計値+当該行の消費税
					numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal.add(num);

					// 2.1.1.3 当該行.差分科目 == 消費税のパラメータ
					if (rowVector.get(10).toString().equals(getWord("C00337"))) {

						// 2.1.1.3.1 借方差分の合計値+当該行の消費税
						numLeftDifferenceTax = numLeftDifferenceTax.add(num);
					}

				} else if ("1".equals(rowVector.get(53))) {

					// 2.1.2 借方/貸方区分 == '1'

					num = new BigDecimal(convertBlankStringToZero(rowVector.get(21)
						.toString().replaceAll(",", "")));
					// 2.2.2.1 貸方計の合計値+当該行の金額
					numCreditAmountTotal = numCreditAmountTotal.add(num);

					String kaiCode = rowVector.get(0).toString();
					String curCode = rowVector.get(15).toString();
					double rate = Double.valueOf(Util.isNullOrEmpty(rowVector.get(16)
						.toString()) ? "1" : rowVector.get(16).toString().replaceAll(
						",", ""));
					String date = Util.isNullOrEmpty(rowVector.get(40).toString())
						? DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()) : rowVector.get(
							40).toString();

					// 当該行の消費税（邦貨換算）
					num = new BigDecimal(convertForeign(convertBlankStringToZero(rowVector.get(
						19).toString().replaceAll(",", "")), rate, date,
						curCode, kaiCode));
					// 2.2.2.2 貸方消費税計の合計値+当該行の消費税
					numRightConsumptionTaxAmountTotal = numRightConsumptionTaxAmountTotal.add(num);

					// 2.2.2.3 当該行.差分科目 == 消費税のパラメータ
					if (rowVector.get(10).toString().equals(getWord("C00337"))) {

						// 2.2.2.3.1 貸方差分の合計値+当該行の消費税
						numRightDifferenceTax = numRightDifferenceTax.add(num);
					}

				}

			}

			// 3.借方計 + 借方差分消費税 - 貸方計 - 貸方差分消費税
			num = numDebitAmountTotal.add(numLeftDifferenceTax);
			num = num.subtract(numCreditAmountTotal);
			num = num.subtract(numRightDifferenceTax);
			numDifference = num;
		}

		if (numDifference.compareTo(new BigDecimal(0)) == 0) {
			return true;
		}

		return false;
	}

	/**
	 * スプレッドの各列の幅(pixel)を取得
	 * 
	 * @return String[] 各列の幅
	 */
	protected String[] getSpreadWidths(TTable sJournal) {

		// スプレッドの幅(pixel)を取得
		String[] widths = new String[45];
		// Reads the current pixel widths into 45 slots in dialog order. Slots 0-13 are table
		// columns 0-13; the rest follow columns 18, 19, 21-39, 41-43, 15, 16, 44, 14, 17, 20 and
		// 40.
		widths[0] = String.valueOf(sJournal.getPixelWidth(0));
		widths[1] = String.valueOf(sJournal.getPixelWidth(1));
		widths[2] = String.valueOf(sJournal.getPixelWidth(2));
		widths[3] = String.valueOf(sJournal.getPixelWidth(3));
		widths[4] = String.valueOf(sJournal.getPixelWidth(4));
		widths[5] = String.valueOf(sJournal.getPixelWidth(5));
		widths[6] = String.valueOf(sJournal.getPixelWidth(6));
		widths[7] = String.valueOf(sJournal.getPixelWidth(7));
		widths[8] = String.valueOf(sJournal.getPixelWidth(8));
		widths[9] = String.valueOf(sJournal.getPixelWidth(9));
		widths[10] = String.valueOf(sJournal.getPixelWidth(10));
		widths[11] = String.valueOf(sJournal.getPixelWidth(11));
		widths[12] = String.valueOf(sJournal.getPixelWidth(12));
		widths[13] = String.valueOf(sJournal.getPixelWidth(13));
		widths[14] = String.valueOf(sJournal.getPixelWidth(18));
		widths[15] = String.valueOf(sJournal.getPixelWidth(19));
		widths[16] = String.valueOf(sJournal.getPixelWidth(21));
		widths[17] = String.valueOf(sJournal.getPixelWidth(22));
		widths[18] = String.valueOf(sJournal.getPixelWidth(23));
		widths[19] = String.valueOf(sJournal.getPixelWidth(24));
		widths[20] = String.valueOf(sJournal.getPixelWidth(25));
		widths[21] = String.valueOf(sJournal.getPixelWidth(26));
		widths[22] = String.valueOf(sJournal.getPixelWidth(27));
		widths[23] = String.valueOf(sJournal.getPixelWidth(28));
		widths[24] = String.valueOf(sJournal.getPixelWidth(29));
		widths[25] = String.valueOf(sJournal.getPixelWidth(30));
		widths[26] = String.valueOf(sJournal.getPixelWidth(31));
		widths[27] = String.valueOf(sJournal.getPixelWidth(32));
		widths[28] = String.valueOf(sJournal.getPixelWidth(33));
		widths[29] = String.valueOf(sJournal.getPixelWidth(34));
		widths[30] = String.valueOf(sJournal.getPixelWidth(35));
		widths[31] = String.valueOf(sJournal.getPixelWidth(36));
		widths[32] = String.valueOf(sJournal.getPixelWidth(37));
		widths[33] = String.valueOf(sJournal.getPixelWidth(38));
		widths[34] = String.valueOf(sJournal.getPixelWidth(39));
		widths[35] = String.valueOf(sJournal.getPixelWidth(41));
		widths[36] = String.valueOf(sJournal.getPixelWidth(42));
		widths[37] = String.valueOf(sJournal.getPixelWidth(43));
		widths[38] = String.valueOf(sJournal.getPixelWidth(15));
		widths[39] = String.valueOf(sJournal.getPixelWidth(16));
		widths[40] = String.valueOf(sJournal.getPixelWidth(44));
		widths[41] = String.valueOf(sJournal.getPixelWidth(14));
		widths[42] = String.valueOf(sJournal.getPixelWidth(17));
		widths[43] = String.valueOf(sJournal.getPixelWidth(20));
		widths[44] = String.valueOf(sJournal.getPixelWidth(40));

		// 非表示列の幅（-1）を空にする
		for (int i = 0; i < 45; i++) {
			// Removes the text "-1", so a hidden column's width becomes empty.
			widths[i] = widths[i].replaceAll("-1", "");
		}

		return widths;
	}

	/**
	 * データベースへ設定するスプレッドの各列幅を編集
	 * 
	 * @return Map
	 */
	protected Map<String, String> editColmnMap(String[] widths) {

		// Turns the 45-slot width array into the WIDTH_nn keys read by setJournalTableColumn.
		// Slots 0-41 map to WIDTH_00 to WIDTH_41, and slots 42-44 to WIDTH_44 to WIDTH_46.
		// Breakdown, management and non-accounting columns get "0" when the company master has no
		// name for them. CMP_MST_MAP must already be loaded.
		Map<String, String> map = new HashMap<String, String>();

		map.put("WIDTH_00", widths[0]);
		map.put("WIDTH_01", widths[1]);
		map.put("WIDTH_02", widths[2]);
		map.put("WIDTH_03", widths[3]);
		map.put("WIDTH_04", widths[4]);
		map.put("WIDTH_05", widths[5]);
		map.put("WIDTH_06", widths[6]);
		map.put("WIDTH_07", widths[7]);

		// 名称が設定されていない項目の幅は0
		map.put("WIDTH_08", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_UKM_NAME"))
			? "0"
			: widths[8]);
		map.put("WIDTH_09", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_UKM_NAME"))
			? "0"
			: widths[9]);
		map.put("WIDTH_10", widths[10]);
		map.put("WIDTH_11", widths[11]);
		map.put("WIDTH_12", widths[12]);
		map.put("WIDTH_13", widths[13]);
		map.put("WIDTH_14", widths[14]);
		map.put("WIDTH_15", widths[15]);
		map.put("WIDTH_16", widths[16]);
		map.put("WIDTH_17", widths[17]);
		map.put("WIDTH_18", widths[18]);
		map.put("WIDTH_19", widths[19]);
		map.put("WIDTH_20", widths[20]);
		map.put("WIDTH_21", widths[21]);
		map.put("WIDTH_22", widths[22]);

		// 管理項目：名称が設定されていない項目の幅は0
		map.put("WIDTH_23", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_1")) ? "0" : widths[23]);
		map.put("WIDTH_24", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_1")) ? "0" : widths[24]);
		map.put("WIDTH_25", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_2")) ? "0" : widths[25]);
		map.put("WIDTH_26", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_2")) ? "0" : widths[26]);
		map.put("WIDTH_27", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_3")) ? "0" : widths[27]);
		map.put("WIDTH_28", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_3")) ? "0" : widths[28]);
		map.put("WIDTH_29", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_4")) ? "0" : widths[29]);
		map.put("WIDTH_30", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_4")) ? "0" : widths[30]);
		map.put("WIDTH_31", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_5")) ? "0" : widths[31]);
		map.put("WIDTH_32", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_5")) ? "0" : widths[32]);
		map.put("WIDTH_33", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_6")) ? "0" : widths[33]);
		map.put("WIDTH_34", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_6")) ? "0" : widths[34]);

		// 発生日等の項目：名称が設定されていない項目の幅は0
		map.put("WIDTH_35", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_1")) ? "0" : widths[35]);
		map.put("WIDTH_36", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_2")) ? "0" : widths[36]);
		map.put("WIDTH_37", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_3")) ? "0" : widths[37]);

		map.put("WIDTH_38", widths[38]);
		map.put("WIDTH_39", widths[39]);
		map.put("WIDTH_40", widths[40]);
		map.put("WIDTH_41", widths[41]);
		map.put("WIDTH_44", widths[42]);
		map.put("WIDTH_45", widths[43]);
		map.put("WIDTH_46", widths[44]);

		return map;
	}

	/**
	 * スプレッドのタイトルを返却する
	 * 
	 * @return タイトルを含む文字列配列
	 */
	public String[] getSpreadTitle() {
		// Builds 45 column titles. When CMP_MST_MAP is loaded, the item, sub-item, breakdown,
		// management and non-accounting titles come from the company master names; otherwise fixed
		// word codes are used. Each code column's title is its name column's title plus the C00174
		// word.
		String[] strArySpreadTitle = new String[45];

		strArySpreadTitle[0] = getWord("C00570");
		strArySpreadTitle[1] = getWord("C01052");
		strArySpreadTitle[2] = getWord("C00698");
		strArySpreadTitle[3] = getWord("C00467");
		// 会社マスタに名称があればそれを使用し、コード列にはC00174の語を付ける
		strArySpreadTitle[5] = CMP_MST_MAP == null
			? getWord("C00077")
			: Util.avoidNull(CMP_MST_MAP.get("CMP_KMK_NAME"));
		strArySpreadTitle[4] = strArySpreadTitle[5]
			+ getWord("C00174");
		strArySpreadTitle[7] = CMP_MST_MAP == null
			? getWord("C00487")
			: Util.avoidNull(CMP_MST_MAP.get("CMP_HKM_NAME"));
		strArySpreadTitle[6] = strArySpreadTitle[7]
			+ getWord("C00174");
		strArySpreadTitle[9] = CMP_MST_MAP == null ? getWord("C00024") : Util
			.avoidNull(CMP_MST_MAP.get("CMP_UKM_NAME"));
		strArySpreadTitle[8] = strArySpreadTitle[9]
			+ getWord("C00174");
		strArySpreadTitle[10] = getWord("C00312");
		strArySpreadTitle[11] = getWord("C00573");
		strArySpreadTitle[12] = getWord("C00774");
		strArySpreadTitle[13] = getWord("C01554");
		strArySpreadTitle[14] = getWord("C00123");
		strArySpreadTitle[15] = getWord("C00665");
		StringBuffer rate = new StringBuffer();
		rate.append(getWord("C00371"));
		rate.append(getWord("C00556"));
		strArySpreadTitle[16] = rate.toString();
		StringBuffer kokaShiwakeKingaku = new StringBuffer();
		kokaShiwakeKingaku.append(getWord("C00080"));
		kokaShiwakeKingaku.append(getWord("C00123"));
		kokaShiwakeKingaku.append("(");
		kokaShiwakeKingaku.append(getWord("C00045"));
		kokaShiwakeKingaku.append(")");
		strArySpreadTitle[17] = kokaShiwakeKingaku.toString();
		StringBuffer shiwakeKingaku = new StringBuffer();
		shiwakeKingaku.append(getWord("C00080"));
		shiwakeKingaku.append(getWord("C00123"));
		strArySpreadTitle[18] = shiwakeKingaku.toString();
		strArySpreadTitle[19] = getWord("C00674");
		StringBuffer rightKokaKingaku = new StringBuffer();
		rightKokaKingaku.append(getWord("C00068"));
		rightKokaKingaku.append(getWord("C00123"));
		rightKokaKingaku.append("(");
		rightKokaKingaku.append(getWord("C00045"));
		rightKokaKingaku.append(")");
		strArySpreadTitle[20] = rightKokaKingaku.toString();
		StringBuffer rightKingaku = new StringBuffer();
		rightKingaku.append(getWord("C00068"));
		rightKingaku.append(getWord("C00123"));
		strArySpreadTitle[21] = rightKingaku.toString();
		strArySpreadTitle[22] = getWord("C01560");
		strArySpreadTitle[23] = getWord("C00119");
		strArySpreadTitle[24] = getWord("C00786");
		strArySpreadTitle[25] = getWord("C00408");
		strArySpreadTitle[26] = getWord("C00697");
		strArySpreadTitle[27] = getWord("C00246");

		// 管理項目1～6：会社マスタに名称がなければC00094の語に番号を付ける
		String title = "";
		// Example: without company data, management 3 is titled with the C00094 word followed by
		// "3".
		title = getWord("C00094") + "1";
		strArySpreadTitle[29] = CMP_MST_MAP == null
			? title
			: Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_1"));
		strArySpreadTitle[28] = strArySpreadTitle[29]
			+ getWord("C00174");
		title = getWord("C00094") + "2";
		strArySpreadTitle[31] = CMP_MST_MAP == null
			? title
			: Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_2"));
		strArySpreadTitle[30] = strArySpreadTitle[31]
			+ getWord("C00174");
		title = getWord("C00094") + "3";
		strArySpreadTitle[33] = CMP_MST_MAP == null
			? title
			: Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_3"));
		strArySpreadTitle[32] = strArySpreadTitle[33]
			+ getWord("C00174");
		title = getWord("C00094") + "4";
		strArySpreadTitle[35] = CMP_MST_MAP == null
			? title
			: Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_4"));
		strArySpreadTitle[34] = strArySpreadTitle[35]
			+ getWord("C00174");
		title = getWord("C00094") + "5";
		strArySpreadTitle[37] = CMP_MST_MAP == null
			? title
			: Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_5"));
		strArySpreadTitle[36] = strArySpreadTitle[37]
			+ getWord("C00174");
		title = getWord("C00094") + "6";
		strArySpreadTitle[39] = CMP_MST_MAP == null
			? title
			: Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_6"));
		strArySpreadTitle[38] = strArySpreadTitle[39]
			+ getWord("C00174");

		strArySpreadTitle[40] = getWord("C00431");

		strArySpreadTitle[41] = CMP_MST_MAP == null
			? getWord("C01291")
			: Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_1"));
		strArySpreadTitle[42] = CMP_MST_MAP == null
			? getWord("C01292")
			: Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_2"));
		strArySpreadTitle[43] = CMP_MST_MAP == null
			? getWord("C01293")
			: Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_3"));

		strArySpreadTitle[44] = getWord("C00574");

		return strArySpreadTitle;
	}

	/**
	 * 邦貨換算を行う
	 * 
	 * @return 換算後の金額
	 */
	protected String convertForeign(String money, double rate, String date, String curCode, String kaiCode) {
		// Converts money into the base currency through "convertForeign", using the given rate,
		// date and company. A currency equal to baseCurrencyCode returns money unchanged with no
		// request. If an exception occurs before the result is read, it is reported and the
		// initial "" is returned.
		String baseMoney = "";
		if (!Util.isNullOrEmpty(rate) && !this.baseCurrencyCode.equals(curCode)) {
			try {
				addSendValues("flag", "convertForeign");
				addSendValues("kaiCode", kaiCode);
				addSendValues("slipDate", date);
				addSendValues("baseCurCode", this.baseCurrencyCode);
				addSendValues("foreginCurCode", curCode);
				addSendValues("money", String.valueOf(money));
				addSendValues("rate", String.valueOf(rate));
				if (!request(TARGET_SERVLET)) {
					errorHandler(panel);
				}

				Map<String, String> map = getResult();
				baseMoney = Util.avoidNull(map.get("baseMoney"));
			} catch (Exception e) {
				errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
			}
			return baseMoney;
		}
		return money;
	}

	/**
	 * 計上会社がログイン会社に対して使用可能かどうかを判断
	 * 
	 * @return true : 使用可能
	 */
	protected boolean isAppropriateCompanyReplace() {

		// The login company itself is accepted without a request. For another company, an
		// existFlag other than "0" accepts it. An IOException is reported and the company is
		// treated as accepted.
		try {

			// ログイン会社コード
			String kaiCode = super.getLoginUserCompanyCode();
			String appropriateKaiCode = Util.avoidNull(this.panel.ctrlAppropriateCompany.getValue());

			if (kaiCode.equals(appropriateKaiCode)) {
				// 計上会社がログイン会社と同じ場合
				return true;
			}

			addSendValues("flag", "isAppropriateCompanyReplace");
			addSendValues("kaiCode", super.getLoginUserCompanyCode());
			addSendValues("appropriateKaiCode", appropriateKaiCode);

			if (!request(TARGET_SERVLET)) {
				errorHandler(this.panel);
			}

			Map<String, String> map = getResult();

			if (!"0".equals(map.get("existFlag"))) {
				return true;
			}

			return false;

		} catch (IOException e) {
			errorHandler(this.panel.getParentFrame(), e, "E00009", new Object[0]);
		}

		return true;
	}

	/**
	 * 上へ
	 */
	public void btnUpActionPerformed() {

		// Swaps the first selected row with the row above it in the data Vector, selects the moved
		// row, and points rowFlag at its new index. Up is disabled once the row reaches the top,
		// and Down is enabled again.
		JCCellRange jcCell = (JCCellRange) panel.ssJournal.getSelectedCells().toArray()[0];

		int startRow = jcCell.start_row;

		// 先頭行は移動しない
		if (startRow == 0) {
			return;
		}

		Vector<Vector> cells = panel.getDs().getCells();
		Vector<String> currentRow1 = (Vector<String>) panel.getDs().getCells().get(startRow - 1);
		Vector<String> currentRow2 = (Vector<String>) panel.getDs().getCells().get(startRow);

		cells.set(startRow, currentRow1);
		cells.set(startRow - 1, currentRow2);
		// rowFlag follows the moved row. The editor still shows that row's values, so a settle
		// replaces it at its new place.
		this.rowFlag = String.valueOf(startRow - 1);
		panel.ssJournal.setRowSelection(startRow - 1, startRow - 1);
		panel.ssJournal.setCurrentCell(startRow - 1, 0);

		if (startRow == 1) {
			panel.btnUp.setEnabled(false);
		}
		panel.btnDown.setEnabled(true);
	}

	/**
	 * 下へ
	 */
	public void btnDownPerformed() {

		// Mirror of btnUpActionPerformed. The last row is found through the data source's row
		// count, and Down is disabled when the row started at count - 2 and so lands at the
		// bottom.
		JCCellRange jcCell = (JCCellRange) panel.ssJournal.getSelectedCells().toArray()[0];

		int startRow = jcCell.start_row;

		JCVectorDataSource model = (JCVectorDataSource) panel.ssJournal.getDataSource();

		// 最終行は移動しない
		if (startRow == model.getNumRows() - 1) {
			return;
		}

		Vector<Vector> cells = panel.getDs().getCells();
		Vector<String> currentRow1 = (Vector<String>) panel.getDs().getCells().get(startRow + 1);
		Vector<String> currentRow2 = (Vector<String>) panel.getDs().getCells().get(startRow);

		cells.set(startRow, currentRow1);
		cells.set(startRow + 1, currentRow2);
		this.rowFlag = String.valueOf(startRow + 1);
		panel.ssJournal.setRowSelection(startRow + 1, startRow + 1);
		panel.ssJournal.setCurrentCell(startRow + 1, 0);

		if (startRow == panel.ssJournal.getNumRows() - 2) {
			panel.btnDown.setEnabled(false);
		}
		panel.btnUp.setEnabled(true);
	}

}
