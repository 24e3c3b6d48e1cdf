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

/**
 * Controller for the reversing slip pattern list panel.
 */
public class MG0260InputReversingSlipPatternListPanelCtrl extends TPanelCtrlBase {

    /** 画面ＩＤ */
    protected static final String PROGRAM_ID = "MG0260";

    protected static final String TARGET_SERVLET = "MG0260InputReversingSlipPatternListServlet";

    /** 最小金額 */
    protected static final BigDecimal MIN = new BigDecimal("-999999999999.9999");

    /** 最大金額 */
    protected static final BigDecimal MAX = new BigDecimal("9999999999999.9999");

    /** 会社情報マスター */
    protected Map CMP_MST_MAP = null;

    /**
     * Set to "initial" only after a successful initial check.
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

    String taxRate = "";

    /** 発生日の古いデータ */
    protected String oldOccurrenceDate = "";

    /** 小数積上桁数（消込用） */
    protected int intDecKeta = 0;

    protected int baseCurrencyCodeDigit = 0;

    /** 明細の消費税区分 */
    protected String zeiKbn = "";

    protected String hmFlg1 = "";

    protected String hmFlg2 = "";

    protected String hmFlg3 = "";

    /** 伝票日付　前回値 */
    protected String oldDtSlipDate = "";

    /** 伝票日付初期化フラグ */
    protected String slipDateOperationFlg = "initial";

    protected String[] WIDTHS = new String[] { "100", "140", "100", "140", "100", "140", "100", "140", "100", "140",
            "50", "80", "140", "80", "150", "150", "150", "100", "300", "100", "140", "100", "140", "100", "140",
            "100", "140", "100", "140", "100", "140", "100", "140", "100", "140", "100", "100", "100", "80", "80",
            "150", "150", "150", "150", "10" };

    protected String[] INIT_WIDTHS = new String[] { "", "140", "", "140", "", "140", "", "140", "", "140", "50", "",
            "", "", "150", "150", "150", "", "300", "", "140", "", "140", "", "140", "", "140", "", "140", "", "140",
            "", "140", "", "140", "100", "100", "100", "80", "80", "", "", "150", "150", "100" };

    protected MG0260InputReversingSlipPatternListPanel panel = new MG0260InputReversingSlipPatternListPanel(this);

    protected boolean isUseBreakDownItem = false;

    /**
     * コンストラクタ
     */
    public MG0260InputReversingSlipPatternListPanelCtrl() {
        super();
        try {
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // The flag is read before initCheck and initialData so that those steps, and later
            // validation, see it.
            isUseBreakDownItem = TClientLoginInfo.getCompanyInfo().isUseBreakDownItem();
            if (!isUseBreakDownItem) {
                // When breakdown items are not used, positions 8 and 9 are blanked like the other
                // empty entries in this array.
                INIT_WIDTHS[8] = "";
                INIT_WIDTHS[9] = "";
            }
            // operation is set to "initial" only when the initial check passes. Otherwise all
            // inputs are disabled and operation stays empty.
            if (initCheck()) {
                initialData();
                operation = "initial";
            } else {
                disabledAll();
            }
            // This runs on both branches, so the item unit always gets its input parameters.
            setItemCondition();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
        } finally {
            // The wait cursor is reset in finally, so it is cleared even when setup throws.
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     *
     * 項目条件のセット
     */
    public void setItemCondition() {
        // This copies the company and slip date at the time of the call. Later edits to either
        // field are not seen until this is called again. avoidNull passes an empty string instead
        // of null.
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
        try {
            // Clearing the selection makes the next settle append rather than replace.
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

        // A copied row passes the same validation as a settled row.
        if (!checkSettleRowSlip()) {
            return;
        }

        // 明細テーブルデータモデルからデータを取得する
        Vector cells = panel.getDs().getCells();

        // 現在の明細行を作成
        Vector<String> newRow = getDetailData();

        // The copy is always appended at the end, even while an existing row is selected. The
        // selection is then dropped.
        cells.add(newRow);
        panel.setJournalDataList(cells);
        initByBtnRow();

        rowFlag = "";
        // 明細データを初期化
        clearDetail();
        initDetailDataSet(startMap);
        // Totals are recalculated after the row list changes. Without this the totals would show
        // the old sum.
        calculate();
        initByBtnRow();
    }

    /**
     * 選択明細削除ボタン
     */
    protected void deleteRowSlip() {

        // If the user declines, the table and the current detail are left unchanged.
        if (!showConfirmMessage(panel.getParentFrame(), "Q00007")) {
            return;
        }

        // 選択行
        int nowRow = panel.ssJournal.getCurrentRow();

        // モデルからデータを取得
        Vector<Vector> cells = panel.getDs().getCells();

        // 現在の明細行を削除する
        cells.remove(nowRow);
        panel.setJournalDataList(cells);

        rowFlag = "";

        // 明細データを初期化
        clearDetail();
        initDetailDataSet(startMap);
        // Totals are recalculated because a row was removed.
        calculate();
        initByBtnRow();
    }

    /**
     * 選択明細確定ボタン（追加または修正）
     */
    protected void settleRowSlip() {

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

                // If the model has no rows vector yet, a new one is created so the first row can
                // be stored.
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

            // rowFlag is cleared before reinitialising, so the next settle appends a new row
            // instead of overwriting the one just edited.
            rowFlag = "";
            initDetailDataSet(startMap);
            // Focus returns to the department field for the next entry.
            panel.ctrlAppropriateDepartment.requestTextFocus();

            // 合計金額
            calculate();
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

        // Each slot's meaning is its position. Inserting or removing one shifts every later value.
        String[] glSwkHdr = new String[36];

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
        String curCode = cell.get(15).toString();
        // A blank rate becomes 1 before conversion, and commas are stripped first. For example,
        // "1,234.5" is read as 1234.5.
        double rate = Double.valueOf(Util.isNullOrEmpty(cell.get(16).toString()) ? "1" : cell.get(16).toString()
                .replaceAll(",", ""));
        // If the row has no occurrence date at index 40, the header slip date is used as the
        // conversion date.
        String date = Util.isNullOrEmpty(cell.get(40).toString()) ? DateUtil.toYMDHMSString(panel.dtSlipDate.getValue())
                : cell.get(40).toString();
        // The converted amount is computed from the input amount at index 19 with commas removed.
        // A blank amount is treated as zero rather than failing.
        swkDtl[14] = convertForeign(convertBlankStringToZero(cell.get(19).replaceAll(",", "")), rate, date, curCode,
                kaiCode);
        // 行摘要コード
        swkDtl[15] = cell.get(11);
        // 消費税率
        swkDtl[16] = cell.get(13).replaceAll("%", "");
        // 行摘要
        swkDtl[17] = cell.get(22);
        // An empty line description falls back to the slip outline text, so every saved line has a
        // description whenever the header has one.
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
        // The counterpart slots 34 to 37 are filled only when the opposite side has exactly one
        // detail row. A debit row (index 53 is "0") looks for credit rows ("1"), and a credit row
        // looks for debit rows. With zero or several opposite rows these slots stay null.
        if ("0".equals(cell.get(53))) {
            int creditCount = 0;
            int rowNum = 0;
            // 貸方の明細数を調べる
            for (int debit = 0; debit < cells.size(); debit++) {

                rowData = cells.get(debit);
                if ("1".equals(rowData.get(53))) {
                    creditCount++;
                    rowNum = debit;
                }
            }

            // With exactly one match, rowNum holds that row. With several matches rowNum would be
            // the last one, but the count check stops it from being used.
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

        String strCode = getWord("C00174");
        // The one buffer is shared by every check. This works because each branch that appends to
        // it returns immediately, so at most one name is ever added per call.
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
        // obj2Str falls back to "0.0", so an empty amount field is rejected the same way as an
        // explicit zero.
        if (Double.parseDouble(numJapaneseCurrencyAmount) == 0) {

            String msgId = "C00576";

            // When the amount field is read-only, the message names the other item and focus moves
            // to the input amount instead.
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
            super.showMessage(panel, "W00034", new Object[] { "C00431"});
            panel.dtOccurrenceDate.requestTextFocus();
            return false;
        }
        
        return true;
    }

}
