/*
 * Drives one screen that keeps cash receipt and cash payment journal patterns: a header (slip
 * date, pattern number, department, account, currency, amount) plus a table of detail rows held in
 * the panel's data source as vectors of display strings. Every server exchange uses the same
 * servlet: parameters are queued with addSendValues, the "flag" value picks the operation, and
 * request or requestAsync is followed by getResult. The constructor must run initCheck and then
 * initialData, because the maps loaded there (startMap, CMP_MST_MAP, CMP_MST_MAP_OUT) are read by
 * nearly every later method. Rows are edited in the detail area, written into the table by
 * settleRowSlip, and totalled by calculate. settleSlip validates the whole pattern, turns the
 * header and each row into string arrays and sends them. The mode strings operation and
 * rowOperation, plus rowFlag, decide how those steps behave.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Map;
import java.util.Vector;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import java.text.ParseException;
import java.util.TreeMap;
import jp.co.zaltefen.trans.account.common.ui.CommonSlipInputCashFlowPatternSeachDialogCtrl;
import jp.co.zaltefen.trans.common.client.TAsyncListener;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TTextField;
import com.klg.jclass.table.data.JCVectorDataSource;
import java.util.Date;
import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.account.common.ui.CommonSlipInputDisplaySettingDialogCtrl;
import jp.co.zaltefen.trans.common.gui.TTable;
import com.klg.jclass.table.JCCellRange;
import java.util.HashMap;
import jp.co.zaltefen.trans.common.bizui.AccountItemOutputParameter;
import jp.co.zaltefen.trans.common.util.BooleanUtil;

/**
 * キャッシュフローパターン入力画面コントロール
 */
public class MG0250InputCashFlowPatternListPanelCtrl extends TPanelCtrlBase {

    /** 本体 */
    protected MG0250InputCashFlowPatternListPanel panel;

    /** このクラスのプログラムID */
    protected static final String PROGRAM_ID = "MG0250";

    /** このクラスのサーブレット名 */
    protected static final String TARGET_SERVLET = "MG0250InputCashFlowPatternListServlet";

    /** Min */
    protected static final BigDecimal MIN = new BigDecimal("-999999999999.9999");

    /** Max */
    protected static final BigDecimal MAX = new BigDecimal("9999999999999.9999");

    /** 会社マスタ */
    protected Map CMP_MST_MAP = null;

    /** 出金伝票会社Mapデータ */
    protected Map CMP_MST_MAP_OUT = null;

    /** 操作 */
    protected String operation = "";

    /** 行追加・修正時に使う値退避用 */
    protected int rowFlag = 0;

    /** 伝票番号 */
    protected String swkDenNo = "";

    /** 基軸通貨コード */
    protected String baseCurrencyCode = "";

    /** 経理処理区分 */
    protected String keiriKbn = "";

    /** 税率 */
    protected String taxRate = "";

    /** 税処理区分 */
    protected String taxKbn = "2";// 0:非課税 1:外 2:内

    /** 行追加・複写・削除で変わったECの登録日付比較用 */
    protected String oldOccurrenceDate = "";

    /** 起動確認情報保持 */
    protected Map<String, String> startMap = null;

    /** ログインユーザーの部門コード */
    protected String loginUsrDepCode = "";

    /** ログインユーザーの部門略称 */
    protected String loginUsrDepNameS = "";

    /** 消費税計算対象金額端数処理区分 */
    protected int detailintDecKeta = 0;

    /** 基軸通貨小数点落桁数 */
    protected int baseCurrencyCodeDigit = 0;

    /** 明細row新規の判断 */
    protected String rowOperation = "initial";

    /** 消費税区分 */
    protected String zeiKbn = "";

    /** 明細の前の仕訳日付保持 */
    protected String oldDtSlipDate = "";

    /** 明細の為替レートをユーザー変更されるかどうかをチェックするフラグ ON:変更された OFF:変更されていない */
    protected String hmFlg1 = "";

    /** 明細の外貨現地金額をユーザー変更されるかどうかをチェックするフラグ ON:変更された OFF:変更されていない */
    protected String hmFlg2 = "";

    /** 明細の邦貨現地金額をユーザー変更されるかどうかをチェックするフラグ ON:変更された OFF:変更されていない */
    protected String hmFlg3 = "";

    /** ヘッダの為替レートをユーザー変更されるかどうかをチェックするフラグ true:変更された false:変更されていない */
    protected boolean isHeaderRateOverwritten = false;

    /** 明細の為替レートをユーザー変更されるかどうかをチェックするフラグ true:変更された false:変更されていない */
    protected boolean isDetailRateOverwritten = false;

    /** 仕訳日付操作フラグ 明細為替関連の計算で使う */
    protected String slipDateOperationFlg = "initial";

    /** 明細の列幅 */
    protected String[] WIDTHS = { "100", "140", "100", "140", "100", "140", "100", "140", "100", "140", "50", "80",
            "140", "80", "150", "150", "150", "100", "300", "100", "140", "100", "140", "100", "140", "100", "140",
            "100", "140", "100", "140", "100", "140", "100", "140", "100", "100", "100", "80", "80", "150", "150",
            "150", "150", "10" };

    /** 明細の初期列幅 */
    protected String[] INIT_WIDTHS = { "", "140", "", "140", "", "140", "", "140", "", "140", "50", "", "", "", "150",
            "150", "150", "", "300", "", "140", "", "140", "", "140", "", "140", "", "140", "", "140", "", "140", "",
            "140", "100", "100", "100", "80", "80", "", "", "150", "150", "100" };

    /** 内訳科目を使用するフラグ */
    protected boolean isUseBreakDownItem;

    /**
     * コンストラクタ
     */
    public MG0250InputCashFlowPatternListPanelCtrl() {

        // The panel is built before the try block because the catch and finally blocks and every
        // init step read its components.
        panel = new MG0250InputCashFlowPatternListPanel(this);

        try {
            // The wait cursor covers the whole start-up sequence, and the finally block puts the
            // default cursor back whether or not an exception escapes.
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            // 内訳科目を使用するフラグ
            isUseBreakDownItem = TClientLoginInfo.getCompanyInfo().isUseBreakDownItem();

            // 内訳科目を使用しない場合、その列幅を空にする
            if (!isUseBreakDownItem) {
                // Columns 8 and 9 of this instance's INIT_WIDTHS are blanked in place, so every
                // later use of INIT_WIDTHS (initialData, disabledAll) sees blank widths for them.
                // editColmnMap also forces them to "0" when the company has no breakdown name.
                INIT_WIDTHS[8] = "";
                INIT_WIDTHS[9] = "";
            }

            // 初期チェック
            if (this.initCheck()) {
                // initialData runs only after initCheck succeeds. When the check fails, startMap
                // and the company maps stay null and disabledAll locks the screen instead.
                this.initialData();
                // The mode is set after initialData. At that point operation still holds its field
                // value "", so initDetailDataSet resets the totals. settleSlip treats "initial"
                // like "newSlip" and checks the pattern number for duplicates.
                this.operation = "initial";
            } else {
                // This branch leaves operation as "", so no later step treats the screen as ready
                // for entry.
                this.disabledAll();
            }

            // Both account pickers get their filter parameters even after a failed check. A null
            // slip date becomes "" through getCalendarComponentValue.
            setHeadderCtrlItemCondition();
            setDetailCtrlItemCondition();

        } catch (Exception e) {
            // Any exception during start-up is reported through the base handler with this message
            // code. The finally block still restores the cursor.
            errorHandler(panel.getParentFrame(), e, "E00010");
        } finally {
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
     */
    @Override
    public TPanelBusiness getPanel() {
        // Returns the panel created in the constructor, so the framework and this controller share
        // one instance.
        return panel;
    }

    /**
     * 仕訳日付を検証
     * 
     * @return 検証した結果マップ
     */
    protected Map<String, String> checkSlipDate() {
        // Sends the slip date (plus the closing-entry stage when that box is ticked) to the
        // servlet and returns its result map. It returns null only when an IOException is caught.
        // checkSettleSlip reads the "monthDay" entry.
        try {
            // パラメータ設定
            this.addSendValues("flag", "checkSlipDate");
            this.addSendValues("kaiCode", super.getLoginUserCompanyCode());
            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getValue());
            this.addSendValues("slipDate", strSlipDate);

            // The closing-entry stage is sent only when the checkbox is ticked, so the server sees
            // a stage only for closing entries.
            if (panel.chkClosingEntry.isSelected()) {
                this.addSendValues("chkClosingEntry", "1");
                this.addSendValues("ctrlClosingAccountsStage", Util.avoidNull(panel.CtrlClosingAccountsStage.getText()));
            } else {
                this.addSendValues("chkClosingEntry", "0");
            }

            // サーバ接続
            if (!this.request(TARGET_SERVLET)) {
                // After errorHandler runs, execution still continues to getResult, so callers get
                // whatever result the base class holds.
                this.errorHandler();
            }
            // The result is cast without checking; callers only call get on it.
            return (Map<String, String>) this.getResult();
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        // Reached only from the IOException branch. checkSettleSlip treats a null map as passing
        // the date check.
        return null;
    }

    /**
     * 仕訳日付 の値を検証
     * 
     * @return true:仕訳日付の値がない false:値がある
     */
    protected boolean isNullOrEmptySlipDate() {
        // 仕訳日付のチェック
        if (panel.dtSlipDate.getValue() == null) {
            // {1}を入力してください
            super.showMessage(panel, "W00034", "C00599");
            // After the message the cursor goes to the date field, and true tells the caller to
            // stop.
            panel.dtSlipDate.requestTextFocus();
            // 処理を終了する。
            return true;
        }
        return false;

    }

    /**
     * Setter for headder Item Ctrl
     */
    public void setHeadderCtrlItemCondition() {
        // The header account picker filters by the login company, the current slip date and the
        // chosen header department. An empty department is passed as "".
        panel.ctrlHeaderItemUnit.getInputParameter().setCompanyCode(super.getLoginUserCompanyCode());
        panel.ctrlHeaderItemUnit.getInputParameter().setSlipDate(getCalendarComponentValue(panel.dtSlipDate));
        panel.ctrlHeaderItemUnit.getInputParameter().setDepartmentCode(
                Util.avoidNull(panel.ctrlHeadderAppropriateDepartment.getValue()));
        // Fixed codes for the header picker. They are passed as they stand and are not read
        // anywhere else in this class.
        panel.ctrlHeaderItemUnit.getInputParameter().setGlItemCtrlDivision("04"); // 起票者コントロール区分
        panel.ctrlHeaderItemUnit.getInputParameter().setSummaryDivision("0"); // 収支区分
    }

    /**
     * Setter for detail Item Ctrl
     */
    public void setDetailCtrlItemCondition() {
        // The detail picker filters by the detail's posting company rather than the login company,
        // so rows for another company get that company's accounts.
        panel.ctrlDetailItemUnit.getInputParameter().setCompanyCode(panel.ctrlAppropriateCompany.getValue());
        panel.ctrlDetailItemUnit.getInputParameter().setSlipDate(getCalendarComponentValue(panel.dtSlipDate));

        // The receipt and payment input flags are set the same way as in processCashIn and
        // processCashOut, so the detail picker follows the current cash direction.
        if (panel.rdoCashIn.isSelected()) {
            // 入金
            panel.ctrlDetailItemUnit.getInputParameter().setDrawingSlipInputFlag("");
            panel.ctrlDetailItemUnit.getInputParameter().setRecivingSlipInputFlag("1");
        } else {
            // 出金
            panel.ctrlDetailItemUnit.getInputParameter().setDrawingSlipInputFlag("1");
            panel.ctrlDetailItemUnit.getInputParameter().setRecivingSlipInputFlag("");
        }
        panel.ctrlDetailItemUnit.getInputParameter().setSummaryDivision("0"); // 収支区分
    }

    /**
     * ヘッダー項目の検証 checkSettleSlip
     *
     * @return true:次のチェックへ false:修正が必要な項目あり
     */
    protected boolean checkSettleSlip() {

        // Checks run in a fixed order. The first failure shows one message, moves focus to the
        // field and returns false, so the user fixes one field at a time.
        if (isNullOrEmptySlipDate()) {
            return false;
        }

        // パターン番号
        if (Util.isNullOrEmpty(panel.ctrlPatternNumber.getValue())) {
            // The pattern number is required in every mode. Duplicates are caught later in
            // settleSlip, not here.
            super.showMessage(panel, "I00002", "C00987");
            panel.ctrlPatternNumber.requestTextFocus();
            return false;
        }

        // 部門
        if (Util.isNullOrEmpty(panel.ctrlHeadderAppropriateDepartment.getValue())) {
            super.showMessage(panel, "I00002", "C00571");
            panel.ctrlHeadderAppropriateDepartment.getField().requestFocus();
            return false;
        }
        // 科目
        if (Util.isNullOrEmpty(panel.ctrlHeaderItemUnit.getTItemField().getValue())) {
            super.showMessage(panel, "I00002", "C01325");
            panel.ctrlHeaderItemUnit.getTItemField().requestTextFocus();
            return false;
        }
        // 補助科目
        if (panel.ctrlHeaderItemUnit.getTSubItemField().isEditable()
                && Util.isNullOrEmpty(panel.ctrlHeaderItemUnit.getTSubItemField().getValue())) {
            // 補助科目
            String strCmpHkmName = startMap.get("CMP_HKM_NAME");
            // {1}を入力してください
            super.showMessage(panel, "I00002", strCmpHkmName);
            // A sub-account is required only while its field is editable, that is, when the chosen
            // account has sub-accounts. The label comes from startMap, so initialData must have
            // run.
            panel.ctrlHeaderItemUnit.getTSubItemField().requestTextFocus();
            return false;
        }

        // 内訳科目
        if (isUseBreakDownItem) {
            // The breakdown check applies only when the company uses breakdown items. The field
            // must also be editable for the check to fire.
            if (panel.ctrlHeaderItemUnit.getTBreakDownItemField().isEditable()
                    && Util.isNullOrEmpty(panel.ctrlHeaderItemUnit.getTBreakDownItemField().getValue())) {
                // 内訳科目
                String strCmpUkmName = startMap.get("CMP_UKM_NAME");
                // {1}を入力してください
                super.showMessage(panel, "I00002", strCmpUkmName);
                panel.ctrlHeaderItemUnit.getTBreakDownItemField().requestTextFocus();
                return false;
            }
        }

        // 通貨(ヘッダ)
        if (panel.txtHeadderCurrencyCode.isEditable() && Util.isNullOrEmpty(panel.txtHeadderCurrencyCode.getValue())) {
            // The header currency is required only while it is editable, which happens when the
            // account allows several currencies. Otherwise it is fixed to the base currency.
            super.showMessage(panel, "I00002", "C00665");
            panel.txtHeadderCurrencyCode.requestFocus();
            return false;// 処理フローを終了
        }
        // 入金・出金金額（外貨）空欄、0のチェック
        String amountin = panel.numHeadderInputAmount.getValue();

        // 空欄のチェック
        if (Util.isNullOrEmpty(amountin)) {// 空欄の時
            // The same message and focus are used for both the blank case and the zero case below.
            super.showMessage(panel, "I00002", panel.numHeadderInputAmount.getLabelText());
            panel.numHeadderInputAmount.requestTextFocus();
            return false;// 処理フローを終了
        }
        // 0チェック
        if (new BigDecimal(amountin).compareTo(new BigDecimal(0f)) == 0) {
            // compareTo ignores scale, so "0", "0.00" and "0.0000" all count as zero and are
            // rejected. The value is parsed directly, so it must be plain numeric text.
            super.showMessage(panel, "I00002", panel.numHeadderInputAmount.getLabelText());
            panel.numHeadderInputAmount.requestTextFocus();
            return false;// 処理フローを終了
        }
        // 摘要
        if (Util.isNullOrEmpty(panel.txtSlipOutLine.getText())) {
            // The summary text itself is required. The summary code field is optional.
            super.showMessage(panel, "I00002", "C00569");
            panel.txtSlipOutLine.requestFocus();
            return false;
        }

        // 仕訳日付チェック サーバより値を取得し、チェックする
        Map<String, String> dateMap = checkSlipDate();

        // The server check comes after all local checks, so no request is made until the form
        // looks complete. A null map from an I/O error lets validation continue.
        if (dateMap != null && "wrong".equals(dateMap.get("monthDay"))) {
            super.showMessage(panel, "W00140");// 入力チェックエラー
            panel.dtSlipDate.requestTextFocus();
            return false;
        }

        // 明細
        Vector<Vector> rowData = panel.getDs().getCells();

        // 0件
        if (rowData.size() == 0) {
            // 入力されていません
            super.showMessage(panel, "I00002","C01766");
            // A pattern needs at least one detail row. Focus goes to the detail department, the
            // first field of a new row.
            panel.ctrlDetail1AppropriateDepartment.requestTextFocus();
            return false;
        }

        // 数値差異チェック
        if (!isZeroNumDifference()) {

            // The debit and credit sides must balance to exactly zero in base currency. See
            // isZeroNumDifference for how the sides are built.
            super.showMessage(panel, "W00121");// 差異が発生しています。貸借の金額をご確認ください。
            panel.ctrlDetail1AppropriateDepartment.requestTextFocus();
            return false;// 処理フローを終了
        }

        // 消費税の借方・貸方の合計がMIN未満あるいはMAXを超える場合
        BigDecimal taxDR = BigDecimal.ZERO;
        // Raw tax totals per side, before any currency conversion, used only for the range check
        // below.
        BigDecimal taxCR = BigDecimal.ZERO;

        // Rows with a blank tax cell (column 19) add nothing to either total.
        for (Vector cell : rowData) {
            if (Util.isNullOrEmpty(cell.get(19))) {
                continue;
            }

            // Column 53 "0" means debit. Any other value, including "2", is added to the credit
            // total here.
            if ("0".equals(cell.get(53))) { // 貸借区分が借方
                // Grouping commas are stripped before parsing, so "1,234.50" adds 1234.50.
                taxDR = taxDR.add(new BigDecimal(((String) cell.get(19)).replaceAll(",", "")));
            } else {
                taxCR = taxCR.add(new BigDecimal(((String) cell.get(19)).replaceAll(",", "")));
            }
        }

        // Totals equal to MIN or MAX pass; only values strictly outside fail. For example, a debit
        // tax total of 10,000,000,000,000 exceeds MAX (9,999,999,999,999.9999) and blocks the
        // save.
        if (taxDR.compareTo(MIN) == -1 || taxDR.compareTo(MAX) == 1 || taxCR.compareTo(MIN) == -1
                || taxCR.compareTo(MAX) == 1) {
            // 消費税の合計が計算可能な範囲を越えました。
            super.showMessage(panel, "W00292");
            panel.ctrlDetail1AppropriateDepartment.requestTextFocus();
            return false;
        }

        // Everything passed. settleSlip still checks for duplicates and asks for confirmation
        // before sending.
        return true;
    }

    /**
     * 数値差異チェック
     *
     * @return true:差異なし false:差異あり
     */
    protected boolean isZeroNumDifference() {
        // Rebuilds both sides from the header and the stored table rows only. Unlike calculate, it
        // ignores whatever is still in the detail entry area.
        Vector cells = panel.getDs().getCells();
        BigDecimal numDebitAmountTotal = new BigDecimal("0"); // 借方：金額合計
        BigDecimal numLeftConsumptionTaxAmountTotal = new BigDecimal("0"); // 借方：消費税額合計
        BigDecimal numDifference = new BigDecimal("0"); // 差異額
        BigDecimal numCreditAmountTotal = new BigDecimal("0"); // 貸方：金額合計
        BigDecimal numRightConsumptionTaxAmountTotal = new BigDecimal("0"); // 貸方：消費税額合計
        // Reused as a scratch value for each amount as it is parsed.
        BigDecimal num = new BigDecimal(0); // 計算用
        /** 左の差異のための税金負担 */
        BigDecimal numLeftDifferenceTax = new BigDecimal("0");
        /** 右の差異のための税金負担 */
        BigDecimal numRightDifferenceTax = new BigDecimal("0");

        // 借方と貸方の合計から差異を検索

        String strHeadderJapaneseCurrencyAmount = getKin(panel.numHeadderlJapaneseCurrencyAmount.getValue());// 邦貨

        // 借方切替フラグチェック
        if (panel.rdoCashIn.isSelected()) { // 借方
            // 現金（借方：金額合計）：ヘッダ部.邦貨金額
            num = new BigDecimal(strHeadderJapaneseCurrencyAmount);
            // On a receipt the header base amount counts as a debit. On a payment it counts as a
            // credit. With neither radio selected, no header amount is added.
            numDebitAmountTotal = numDebitAmountTotal.add(num);

            // 貸方
        } else if (panel.rdoCashOut.isSelected()) { // 貸方
            // 現金（貸方：金額合計）：ヘッダ部.邦貨金額
            num = new BigDecimal(strHeadderJapaneseCurrencyAmount);
            numCreditAmountTotal = numCreditAmountTotal.add(num);
        }

        // When there are no cells the difference stays at its initial zero, and the method reports
        // balanced.
        if (cells != null) {
            Vector rowVector = null;
            // 残りは明細を見て、加算・減算を行う
            for (int count = 0; count < cells.size(); count++) {
                rowVector = (Vector) cells.get(count);
                // 前提条件：数値差異はお金なので、邦貨で行う。

                // 貸借区分=0,1で分けて処理

                if ("0".equals(rowVector.get(53))) { // 借方
                    // 借方：金額合計
                    num = new BigDecimal(convertBlankStringToZero(rowVector.get(18).toString().replaceAll(",", "")));
                    // Debit rows contribute their base-currency amount from column 18. A blank
                    // cell counts as 0 and commas are stripped.
                    numDebitAmountTotal = numDebitAmountTotal.add(num);

                    // 邦貨取得（換算・丸目処理）
                    String kaiCode = rowVector.get(0).toString();
                    // Column 0 holds the row's company and column 15 its currency. Both are passed
                    // to convertForeign so the server can pick the right conversion.
                    String curCode = rowVector.get(15).toString();
                    // 明細為替レートが空の場合は1とする
                    double rate = Double.valueOf(Util.isNullOrEmpty(rowVector.get(16).toString()) ? "1" : rowVector.get(
                            16).toString().replaceAll(",", ""));
                    // The conversion date is the row's occurrence date (column 40) when present;
                    // otherwise it is the header slip date.
                    String date = Util.isNullOrEmpty(rowVector.get(40).toString()) ? DateUtil.toYMDHMSString(panel.dtSlipDate.getValue())
                            : rowVector.get(40).toString();
                    // The row's tax (column 19) is converted to base currency. For a foreign
                    // currency this is a server round trip per row. For the base currency the
                    // value comes back unchanged.
                    num = new BigDecimal(convertForeign(convertBlankStringToZero(rowVector.get(19).toString()
                            .replaceAll(",", "")), rate, date, curCode, kaiCode));

                    // 借方：消費税額合計：＋＝仕訳行.消費税額×為替レート
                    numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal.add(num);

                    // 内税の場合、累計する
                    if (rowVector.get(10).toString().equals(getWord("C00337"))) {
                        // Only rows whose column 10 label equals word C00337 add their tax to the
                        // balance. Other rows' tax goes into the tax total only, which does not
                        // affect the result.
                        numLeftDifferenceTax = numLeftDifferenceTax.add(num);
                    }

                } else if ("1".equals(rowVector.get(53))) {
                    // 貸方：金額合計
                    num = new BigDecimal(convertBlankStringToZero(rowVector.get(21).toString().replaceAll(",", "")));
                    // Credit rows use column 21, the credit base amount. Column 18 is blank on
                    // credit rows because getDetailData fills only one side.
                    numCreditAmountTotal = numCreditAmountTotal.add(num);

                    // 邦貨取得（換算・丸目処理）
                    String kaiCode = rowVector.get(0).toString();
                    String curCode = rowVector.get(15).toString();
                    // 明細為替レートが空の場合は1とする
                    double rate = Double.valueOf(Util.isNullOrEmpty(rowVector.get(16).toString()) ? "1" : rowVector.get(
                            16).toString().replaceAll(",", ""));
                    String date = Util.isNullOrEmpty(rowVector.get(40).toString()) ? DateUtil.toYMDHMSString(panel.dtSlipDate.getValue())
                            : rowVector.get(40).toString();
                    num = new BigDecimal(convertForeign(convertBlankStringToZero(rowVector.get(19).toString()
                            .replaceAll(",", "")), rate, date, curCode, kaiCode));

                    // 貸方：消費税額合計：＋＝仕訳行.消費税額×為替レート
                    numRightConsumptionTaxAmountTotal = numRightConsumptionTaxAmountTotal.add(num);

                    // 内税の場合、累計する
                    if (rowVector.get(10).toString().equals(getWord("C00337"))) {
                        // Same rule as the debit side: only rows labelled with word C00337 add
                        // their converted tax to the credit difference.
                        numRightDifferenceTax = numRightDifferenceTax.add(num);
                    }
                }
            }

            // 差異：＝借方：金額合計＋借方：内税額合計－貸方：金額合計－貸方：内税額合計
            num = numDebitAmountTotal.add(numLeftDifferenceTax);
            // Difference = debit total + debit difference tax − credit total − credit difference
            // tax. Example: receipt header 11,000 as debit and one credit row of 10,000 with 1,000
            // tax labelled C00337 gives 11000 − 10000 − 1000 = 0, so the pattern balances.
            num = num.subtract(numCreditAmountTotal);
            num = num.subtract(numRightDifferenceTax);

            numDifference = num;
        }

        // compareTo ignores scale, so a difference of 0.00 counts as balanced.
        if (numDifference.compareTo(new BigDecimal(0)) == 0) {
            return true; // 差異なし
        }

        return false;// 差異あり

    }

    /**
     * 明細項目の検証 checkSettleRowSlip
     *
     * @return true:次のチェックへ false:修正が必要な項目あり
     */
    protected boolean checkSettleRowSlip() {

        // 必須チェック
        // I00002 {1}を入力してください。
        String strCode = getWord("C00174"); // コード
        // Holds the word code used as the message argument for whichever field is missing.
        String msgId = ""; // メッセージID
        // One buffer is shared by every check. Each check appends and then returns at once, so at
        // most one label is ever built.
        StringBuffer itemName = new StringBuffer("");

        // 会社コード
        if (Util.isNullOrEmpty(panel.ctrlAppropriateCompany.getValue())) {
            msgId = "C00570";
            super.showMessage(panel, "I00002", msgId);
            panel.ctrlAppropriateCompany.requestTextFocus();
            return false;
        }

        // 部門
        if (Util.isNullOrEmpty(panel.ctrlDetail1AppropriateDepartment.getValue())) {
            msgId = "C00571";
            super.showMessage(panel, "I00002", msgId);
            panel.ctrlDetail1AppropriateDepartment.requestTextFocus();
            return false;
        }

        // 科目
        if (Util.isNullOrEmpty(panel.ctrlDetailItemUnit.getTItemField().getValue())) {
            // The label is the company's own account name from startMap plus the word for "code".
            // avoidNull keeps a missing name from printing "null".
            itemName.append(Util.avoidNull(startMap.get("CMP_KMK_NAME"))).append(strCode);
            super.showMessage(panel, "I00002", itemName);
            // 科目コードにフォーカスを移動してください
            panel.ctrlDetailItemUnit.getTItemField().requestTextFocus();
            return false;
        }

        // 補助科目
        if (panel.ctrlDetailItemUnit.getTSubItemField().isEditable()
                && Util.isNullOrEmpty(panel.ctrlDetailItemUnit.getTSubItemField().getValue())) {
            itemName.append(Util.avoidNull(startMap.get("CMP_HKM_NAME"))).append(strCode);
            super.showMessage(panel, "I00002", itemName);
            // 補助科目コードにフォーカスを移動してください
            panel.ctrlDetailItemUnit.getTSubItemField().requestTextFocus();
            return false;
        }
        // 内訳科目
        if (isUseBreakDownItem) {
            if (panel.ctrlDetailItemUnit.getTBreakDownItemField().isEditable()
                    && Util.isNullOrEmpty(panel.ctrlDetailItemUnit.getTBreakDownItemField().getValue())) {
                itemName.append(Util.avoidNull(startMap.get("CMP_UKM_NAME"))).append(strCode);

                super.showMessage(panel, "I00002", itemName);
                // 内訳科目コードにフォーカスを移動してください
                panel.ctrlDetailItemUnit.getTBreakDownItemField().requestTextFocus();
                return false;
            }
        }

        // 通貨（明細）I00002
        if (Util.isNullOrEmpty(panel.txtDetail1CurrencyCode.getValue())) {
            super.showMessage(panel, "I00002", "C00665");
            // {1}にフォーカスを移動してください。
            panel.txtDetail1CurrencyCode.requestFocus();
            // 処理フローを終了
            return false;
        }

        // 為替（明細）I00002
        if (Util.isNullOrEmpty(panel.numDetail1Rate.getValue())) {
            super.showMessage(panel, "I00002", "C00556");
            // {1}にフォーカスを移動してください。
            panel.numDetail1Rate.requestTextFocus();
            // 処理フローを終了
            return false;
        }

        // 税区分が使用可能な場合のみチェックを行う。
        if (panel.ctrlTaxDivision.getButton().isEnabled()) {
            // 税区分
            if (Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
                // 税区分が入力されていません。
                super.showMessage(panel, "I00002","C00573");
                // The tax code is required only when its button is enabled. changedDetailItem
                // enables it for accounts that take sales or purchase tax.
                panel.ctrlTaxDivision.requestTextFocus();
                // 処理フローを終了
                return false;
            }
        }
        // 金額が消費税額以下の場合
        if (!Util.isNullOrEmpty(panel.numDetail2InputAmount.getValue())
                && !Util.isNullOrEmpty(panel.numInputConsumptionTaxAmount.getValue())) {
            // Both values are compared as absolute values. Amount −1,000 with tax 1,000 gives 1000
            // vs 1000, which is equal and rejected; amount 1,001 with tax 1,000 passes.
            BigDecimal amount = (new BigDecimal(panel.numDetail2InputAmount.getValue())).abs();
            BigDecimal taxamount = (new BigDecimal(panel.numInputConsumptionTaxAmount.getValue())).abs();

            // Rejected when the amount is less than or equal to the tax, matching the check on the
            // line before.
            if (amount.compareTo(taxamount) == -1 || amount.compareTo(taxamount) == 0) {
                super.showMessage(panel, "W00261");
                panel.numInputConsumptionTaxAmount.requestFocus();
                return false;
            }
        }
        // 金額
        String numJapaneseCurrencyAmount = obj2Str(panel.numDetail2JapaneseCurrencyAmount.getValue(), "0.0");
        // obj2Str turns a blank base amount into "0.0", so an empty or zero base amount blocks the
        // row.
        if (Double.parseDouble(numJapaneseCurrencyAmount) == 0.0) {
            // The field named in the message depends on editability. For the base currency the
            // base amount field is locked, so the input amount is named instead.
            msgId = "C00576";
            // When the base amount is locked (base currency), focus goes to the input amount field
            // on the following lines, because that is where the user can type.
            if (!panel.numDetail2JapaneseCurrencyAmount.isEditable()) {
                msgId = "C00574";
            }
            super.showMessage(panel, "I00002", msgId);
            if (!panel.numDetail2JapaneseCurrencyAmount.isEditable()) {
                panel.numDetail2InputAmount.requestTextFocus();
            } else {
                panel.numDetail2JapaneseCurrencyAmount.requestTextFocus();
            }
            return false;
        }

        // 得意先
        if (panel.ctrlCustomer.getButton().isEnabled()) {
            // The customer is required only while its button is enabled, which changedDetailItem
            // does for accounts that need a customer.
            if (Util.isNullOrEmpty(panel.ctrlCustomer.getValue())) {
                super.showMessage(panel, "I00002", "C00786");
                // 得意先コードにフォーカスを移動してください
                panel.ctrlCustomer.requestTextFocus();
                return false;
            }
        }

        // 社員
        if (panel.ctrlEmployee.getButton().isEnabled()) {
            if (Util.isNullOrEmpty(panel.ctrlEmployee.getValue())) {
                // 社員 入力されていません。
                super.showMessage(panel, "I00002", "C00697");
                // コードにフォーカスを移動してください。
                panel.ctrlEmployee.requestTextFocus();
                return false;
            }
        }

        // 管理1
        if (panel.ctrlManagement1.isVisible() && panel.ctrlManagement1.getButton().isEnabled()) {
            // 管理1コード
            if (Util.isNullOrEmpty(panel.ctrlManagement1.getValue())) {
                // Management slots are checked only when visible and enabled. initDetailDataSet
                // hides the slots the company does not use, so those are skipped.
                itemName.append(Util.avoidNull(startMap.get("KNR_NAME_1"))).append(strCode);
                super.showMessage(panel, "I00002", itemName);
                // {1}にフォーカスを移動してください。
                panel.ctrlManagement1.requestTextFocus();
                // 処理フローを終了
                return false;
            }
        }

        // 管理2
        if (panel.ctrlManagement2.isVisible() && panel.ctrlManagement2.getButton().isEnabled()) {
            if (Util.isNullOrEmpty(panel.ctrlManagement2.getValue())) {
                itemName.append(Util.avoidNull(startMap.get("KNR_NAME_2"))).append(strCode);
                super.showMessage(panel, "I00002", itemName);
                // {1}にフォーカスを移動してください。
                panel.ctrlManagement2.requestTextFocus();
                return false;
            }
        }

        // 管理3
        if (panel.ctrlManagement3.isVisible() && panel.ctrlManagement3.getButton().isEnabled()) {
            if (Util.isNullOrEmpty(panel.ctrlManagement3.getValue())) {
                itemName.append(Util.avoidNull(startMap.get("KNR_NAME_3"))).append(strCode);
                super.showMessage(panel, "I00002", itemName);
                // {1}にフォーカスを移動してください。
                panel.ctrlManagement3.requestTextFocus();
                return false;
            }
        }

        // 管理4
        if (panel.ctrlManagement4.isVisible() && panel.ctrlManagement4.getButton().isEnabled()) {
            if (Util.isNullOrEmpty(panel.ctrlManagement4.getValue())) {
                itemName.append(Util.avoidNull(startMap.get("KNR_NAME_4"))).append(strCode);
                super.showMessage(panel, "I00002", itemName);
                // {1}にフォーカスを移動してください。
                panel.ctrlManagement4.requestTextFocus();
                return false;
            }
        }

        // 管理5
        if (panel.ctrlManagement5.isVisible() && panel.ctrlManagement5.getButton().isEnabled()) {
            if (Util.isNullOrEmpty(panel.ctrlManagement5.getValue())) {
                itemName.append(Util.avoidNull(startMap.get("KNR_NAME_5"))).append(strCode);
                super.showMessage(panel, "I00002", itemName);
                // {1}にフォーカスを移動してください。
                panel.ctrlManagement5.requestTextFocus();
                return false;
            }
        }

        // 管理6
        if (panel.ctrlManagement6.isVisible() && panel.ctrlManagement6.getButton().isEnabled()) {
            if (Util.isNullOrEmpty(panel.ctrlManagement6.getValue())) {
                itemName.append(Util.avoidNull(startMap.get("KNR_NAME_6"))).append(strCode);
                super.showMessage(panel, "I00002", itemName);
                // {1}にフォーカスを移動してください。
                panel.ctrlManagement6.requestTextFocus();
                return false;
            }
        }

        // 発生日
        if (panel.dtOccurrenceDate.isEnabled()) {
            // The occurrence date is required only while enabled. changedDetailItem enables it for
            // accounts that need it.
            if (panel.dtOccurrenceDate.getValue() == null) {
                super.showMessage(panel, "I00002", "C00431");
                // {1}にフォーカスを移動してください。
                panel.dtOccurrenceDate.requestTextFocus();
                // 処理フローを終了
                return false;
            }
        }

        // Everything passed, so settleRowSlip may store the row.
        return true;
    }

    /**
     * イニシャルチェック
     * 
     */
    protected boolean initCheck() {

        // Asks the server whether this user may use the screen. The result decides whether the
        // constructor loads data or disables everything.
        try {

            // ﾊﾟﾗﾒｰﾀ情報の設定
            // 処理フラグ
            addSendValues("flag", "initCheck");
            // 会社コード
            addSendValues("kaiCode", getLoginUserCompanyCode());
            // ユーザーコード
            addSendValues("usrCode", getLoginUserID());

            // A failed request counts as a failed check, so the screen ends up disabled.
            if (!request(TARGET_SERVLET)) {

                errorHandler();
                return false;
            }

            // The server reports a problem through ERROR_CODE and, for one of the codes, a detail
            // in ERROR_FLAG.
            Map map = getResult();
            // 会社への権限がない
            if ("W00084".equals(map.get("ERROR_CODE"))) {
                this.showMessage(panel.getParent(), "W00084", new Object[] { "C00910", "C00907" });
                return false;

            } else if ("W00085".equals(map.get("ERROR_CODE"))) {
                // ERROR_FLAG picks the pair of words used in the message. An unrecognised flag
                // shows no message but still returns false.
                if ("SYS_KBN".equals(map.get("ERROR_FLAG"))) {
                    this.showMessage(panel.getParent(), "W00085", new Object[] { "C00980" });
                } else if ("KMK_CNT_TWO".equals(map.get("ERROR_FLAG"))) {
                    this.showMessage(panel.getParent(), "W00085", new Object[] { "C00911", "C00914" });
                } else if ("KMK_CNT_THREE".equals(map.get("ERROR_FLAG"))) {
                    this.showMessage(panel.getParent(), "W00085", new Object[] { "C00911", "C00915" });
                } else if ("DEP_CODE".equals(map.get("ERROR_FLAG"))) {
                    this.showMessage(panel.getParent(), "W00085", new Object[] { "C00911", "C00916" });
                } else if ("EMP_CODE_NOT_EXIST".equals(map.get("ERROR_FLAG"))) {
                    this.showMessage(panel.getParent(), "W00085", new Object[] { "C00913", "C00697" });
                }
                // Any W00085 result blocks the screen whether or not a message was shown.
                return false;
            }

        } catch (Exception ex) {

            // Any exception counts as a failed check, after the base handler has reported it.
            errorHandler(ex);
            return false;
        }
        // Reached only when ERROR_CODE is neither of the two codes checked above.
        return true;
    }

    /**
     * 共通使用データ設定処理
     * 
     */
    protected void initialData() {

        // Loads the shared company data twice: first for receipts (slip type "011", data kind
        // "11"), then for payments ("012", "12"). The two results are kept separately because
        // processCashIn and processCashOut each read ZEI_KBN from their own map.
        try {
            // パラメータ情報の設定
            // 処理フラグ
            addSendValues("flag", "initial");
            // 会社コード
            addSendValues("kaiCode", getLoginUserCompanyCode());
            // ユーザーコード
            addSendValues("usrCode", getLoginUserID());
            // プログラムＩＤ情報を設定する。
            addSendValues("prgId", PROGRAM_ID);
            // 伝票番号
            addSendValues("denNoOld", swkDenNo);
            // 伝票種別
            addSendValues("denSyuCode", "011");
            // ﾃﾞｰﾀ区分（入金）
            addSendValues("dataKbn", "11");

            // On failure the handler runs but the method still reads the result and keeps going.
            if (!request(TARGET_SERVLET)) {

                errorHandler();
            }

            // startMap gets a sorted copy of the receipt result. CMP_MST_MAP keeps a reference to
            // the same map, so both hold the same entries.
            Map<String, String> map = getResult();
            startMap = new TreeMap<String, String>();
            // startMap supplies names, flags and default codes to the header and detail init
            // methods and to many validation messages.
            startMap.putAll(map);
            // 入金伝票会社Mapデータ
            CMP_MST_MAP = map;

            // パラメータ情報の設定
            // 処理フラグ
            addSendValues("flag", "initial");
            // 会社コード
            addSendValues("kaiCode", getLoginUserCompanyCode());
            // ユーザーコード
            addSendValues("usrCode", getLoginUserID());
            // プログラムＩＤ情報を設定する。
            addSendValues("prgId", PROGRAM_ID);
            // 伝票番号
            addSendValues("denNoOld", swkDenNo);
            // 伝票種別
            addSendValues("denSyuCode", "012");
            // ﾃﾞｰﾀ区分（出金）
            addSendValues("dataKbn", "12");
            // The second request reuses the same parameter names with payment values, so it must
            // follow the first one's getResult.
            if (!request(TARGET_SERVLET)) {

                errorHandler();
            }

            // Only the payment map's ZEI_KBN is read (in processCashOut). All other settings come
            // from the receipt map.
            Map<String, String> mapout = getResult();
            // 出金伝票Mapデータ
            CMP_MST_MAP_OUT = mapout;

            // 削除ボタン使用不可
            panel.btnDeleteSlip.setEnabled(false);

            /**********************************************************
             * 初期化処理
             **********************************************************/
            // 伝票ヘッダ初期データ設定
            initHeadDataSet(startMap);

            // 伝票明細初期データ設定
            initDetailDataSet(startMap);

            // 伝票明細エリア：データセット
            Vector cell = new Vector();
            // An empty vector clears the table, so a new pattern starts with no rows.
            panel.setJournalDataList(cell);

            // Resetting the flag here means the next initHeadDataSet call, after settleSlip, is
            // the one that keeps the slip date.
            slipDateOperationFlg = "initial";

            // WIDTH_FLAG "1" means saved column widths came back in startMap. Otherwise the
            // defaults in INIT_WIDTHS are mapped through editColmnMap, which reads CMP_MST_MAP, so
            // that map must already be set.
            if ("1".equals(startMap.get("WIDTH_FLAG"))) {
                panel.setJournalTableColumn(startMap);
            } else {
                // editColmnMap turns the positional default widths into WIDTH_xx keys and hides
                // the company's unused columns.
                panel.setJournalTableColumn(this.editColmnMap(this.INIT_WIDTHS));
            }

            // 伝票番号をクリア
            swkDenNo = "";

        } catch (Exception ex) {

            errorHandler(ex);
        }
    }

    /**
     * 伝票ヘッダ初期データ設定処理
     * 
     * @param map
     */
    protected void initHeadDataSet(Map map) {

        // 通貨桁数
        String strDigit = convertBlankStringToZero(Util.avoidNull(map.get("DEC_KETA")));
        // Digits of the base currency. A blank DEC_KETA becomes 0. kinGakuFormat and the totals
        // use this value for every base-currency amount.
        baseCurrencyCodeDigit = Integer.parseInt(strDigit);

        // 取引日付
        if (slipDateOperationFlg != "fainaraiz") {
            // The date is replaced from CLOSE_DATE unless the flag is "fainaraiz". The != test
            // compares references, and the flag is only ever assigned string literals, so it
            // matches the interned literal. After settleSlip the flag is "fainaraiz", so the
            // user's date is kept for the next pattern. deleteSlip sets it back to "initial"
            // first, so the date is reloaded.
            if (map.get("CLOSE_DATE") != null) {
                try {
                    // CLOSE_DATE is parsed as year-month-day. A copy with "-" turned into "/"
                    // becomes the baseline that dtSlipDateLostFocus compares against.
                    panel.dtSlipDate.getCalendar().setValue(DateUtil.toYMDDate((String) map.get("CLOSE_DATE")));
                    // 取引日付をOldValueに設定する
                    oldDtSlipDate = Util.avoidNull(map.get("CLOSE_DATE")).replace("-", "/");

                } catch (ParseException e) {

                    // An unparsable CLOSE_DATE falls back to the current date, and oldDtSlipDate
                    // keeps its previous value.
                    panel.dtSlipDate.getCalendar().setValue(Util.getCurrentDate());
                }
            }
        }

        // パターン番号
        panel.ctrlPatternNumber.setEditable(true);
        // A new pattern starts with an empty, editable number. setHeaderByModifyValue locks it in
        // modify mode.
        panel.ctrlPatternNumber.setValue("");

        // 修正回数
        panel.CtrlNumberOfSlipModify.setEditable(true);
        // The field is unlocked, written and locked again. This pattern is used throughout so that
        // a read-only field can still be given a value.
        panel.CtrlNumberOfSlipModify.setValue("0");
        panel.CtrlNumberOfSlipModify.setEditable(false);

        // ヘッダ適用部門(入力ユーザーの所属部門)
        panel.ctrlHeadderAppropriateDepartment.getButton().setEnabled(true);
        panel.ctrlHeadderAppropriateDepartment.setEditable(true);
        // The header department defaults to the login user's department from the init result. The
        // code and short name are also kept in fields.
        loginUsrDepCode = Util.avoidNull(map.get("DEP_CODE"));
        panel.ctrlHeadderAppropriateDepartment.setValue(loginUsrDepCode);
        loginUsrDepNameS = (String) map.get("DEP_NAME_S");
        panel.ctrlHeadderAppropriateDepartment.setNoticeValue(loginUsrDepNameS);
        // pushOldText stores the current text as the baseline, so later change checks
        // (isValueChanged in the search dialogs) compare against the default.
        panel.ctrlHeadderAppropriateDepartment.getField().pushOldText();
        // With a department code and name both present, this enables the header account picker and
        // passes it the department.
        changedHeaderDepartment();

        // ヘッダ項目単位
        panel.ctrlHeaderItemUnit.clearCode();

        // ヘッダ適用
        // 適用コードボタン
        panel.btnSlipOutLine.setEnabled(true);
        // 適用コード
        panel.txtSlipOutLineCode.setEditable(true);
        panel.txtSlipOutLineCode.setValue("");
        // 適用名称
        panel.txtSlipOutLine.setEditable(true);
        panel.txtSlipOutLine.setValue("");
        // 入金/出金
        panel.rdoCashOut.setEnabled(true);
        panel.rdoCashIn.setEnabled(true);
        // Receipt is the default direction. The next two lines set the detail picker flags to
        // match, as processCashIn does.
        panel.rdoCashIn.setSelected(true);
        // 出金伝票入力フラグ
        panel.ctrlDetailItemUnit.getInputParameter().setDrawingSlipInputFlag("");
        // 入金伝票入力フラグ
        panel.ctrlDetailItemUnit.getInputParameter().setRecivingSlipInputFlag("1");

        // ヘッダ入力金額
        String strHeadderInputAmountTitle = getWord("C00666");
        panel.numHeadderInputAmount.setLabelText(strHeadderInputAmountTitle);
        // ヘッダ通貨
        panel.btnHeadderCurrency.setEnabled(false);
        panel.txtHeadderCurrencyCode.setEditable(true);
        // 通貨コード
        panel.txtHeadderCurrencyCode.setValue(map.get("BASE_CURRENCY"));
        // baseCurrencyCode is compared against the header and detail currencies in many methods to
        // decide whether a rate lookup and conversion are needed.
        baseCurrencyCode = (String) map.get("BASE_CURRENCY");
        panel.txtHeadderCurrencyCode.setEditable(false);

        // ヘッダレート
        if (!"".equals(panel.txtHeadderCurrencyCode.getValue())) {
            // The base currency has a fixed rate of 1.0000. The rate is left blank only when the
            // init result had no base currency.
            panel.numHeadderRate.setValue("1.0000");
        } else {
            panel.numHeadderRate.setValue("");
        }
        panel.numHeadderRate.setEditable(false);

        // ヘッダ入力金額
        panel.numHeadderInputAmount.setEditable(true);
        // The amount starts as 0 formatted to the base currency digits, so the field shows the
        // expected number of decimals.
        panel.numHeadderInputAmount.setValue(kinGakuFormat(this.baseCurrencyCodeDigit, "0"));

        // ヘッダ日本円金額
        panel.numHeadderlJapaneseCurrencyAmount.setEditable(true);
        panel.numHeadderlJapaneseCurrencyAmount.setValue(kinGakuFormat(this.baseCurrencyCodeDigit, "0"));
        panel.numHeadderlJapaneseCurrencyAmount.setEditable(false);

        // 証憑番号
        panel.ctrlEvidenceNumber.setEditable(true);
        panel.ctrlEvidenceNumber.setValue("");

        // 決算区分
        keiriKbn = (String) map.get("KEIRI_KBN");

        // 決算伝票フラグ
        panel.chkClosingEntry.setSelected(false);

        // 決算段階
        panel.CtrlClosingAccountsStage.setValue("");

        // Closing-entry controls are shown only when KEIRI_KBN is "1". They are always reset to
        // unticked with a blank stage before that.
        if ("1".equals(this.keiriKbn)) {
            panel.chkClosingEntry.setVisible(true);
            panel.CtrlClosingAccountsStage.setVisible(true);

        } else {
            panel.chkClosingEntry.setVisible(false);
            panel.CtrlClosingAccountsStage.setVisible(false);
        }
    }

    /**
     * 伝票明細初期データ設定処理
     * 
     * @param map
     */
    protected void initDetailDataSet(Map map) {

        // 明細:適用会社
        panel.ctrlAppropriateCompany.getButton().setEnabled(true);
        // Resets the detail entry area to the defaults for a new row. It runs after every row
        // action and every company change, so it must leave the area ready for input.
        panel.ctrlAppropriateCompany.setEditable(true);
        panel.ctrlAppropriateCompany.setValue(Util.avoidNull(map.get("KAI_CODE")));
        panel.ctrlAppropriateCompany.setNoticeValue(Util.avoidNull(map.get("KAI_NAME_S")));
        // Sets the baseline for the company field, then passes the company to the detail account
        // picker.
        panel.ctrlAppropriateCompany.getField().pushOldText();
        // The detail account picker must know the company before any account lookup.
        changedDetailCompany();

        // 明細:適用部門
        panel.ctrlDetail1AppropriateDepartment.setEnabled(true);
        panel.ctrlDetail1AppropriateDepartment.setEditable(true);
        panel.ctrlDetail1AppropriateDepartment.setValue(Util.avoidNull(map.get("DEP_CODE")));
        panel.ctrlDetail1AppropriateDepartment.setNoticeValue(Util.avoidNull(map.get("DEP_NAME_S")));
        panel.ctrlDetail1AppropriateDepartment.getField().pushOldText();
        // Enables the detail account picker only when the department has both a code and a name.
        changedDetailDepartment();

        // 明細:項目単位
        panel.ctrlDetailItemUnit.clearCode();

        // 行摘要ボタン
        panel.btnRowMemo.setEnabled(true);
        // 行摘要コード
        panel.txtRowMemoCode.setEditable(true);
        panel.txtRowMemoCode.setValue("");
        // 行摘要名称
        panel.txtRowMemo.setEditable(true);
        panel.txtRowMemo.setValue("");

        // 明細:発生日
        setCalendarComponent(panel.dtOccurrenceDate, null, false);

        // 明細1通貨
        panel.btnDetail1Currency.setEnabled(false);
        panel.txtDetail1CurrencyCode.setEditable(true);
        // New rows default to the base currency, locked. changedDetailItem unlocks it for
        // multi-currency accounts.
        panel.txtDetail1CurrencyCode.setValue(baseCurrencyCode);
        panel.txtDetail1CurrencyCode.setEditable(false);

        // 税区分(消費税)
        panel.ctrlTaxDivision.getButton().setEnabled(false);
        // Tax stays disabled and blank until an account that takes tax is chosen in
        // changedDetailItem.
        panel.ctrlTaxDivision.setValue("");
        panel.ctrlTaxDivision.setEditable(false);
        panel.ctrlTaxDivision.setNoticeValue("");

        // 明細1レート
        panel.numDetail1Rate.setEditable(true);
        // Matches the base-currency default above. The rate is locked because base currency needs
        // no conversion.
        panel.numDetail1Rate.setValue("1.0000");
        panel.numDetail1Rate.setEditable(false);

        // 外税/内税
        panel.rdoTaxExclusive.setEnabled(true);
        panel.rdoTaxInclusive.setEnabled(true);

        // ZEI_KBN "0" selects tax-exclusive and "1" tax-inclusive. Any other value leaves the
        // radios as they were.
        if (map.get("ZEI_KBN") != null) {
            if ("0".equals(Util.avoidNull(map.get("ZEI_KBN")))) {
                panel.rdoTaxExclusive.setSelected(true);
            } else if ("1".equals(Util.avoidNull(map.get("ZEI_KBN")))) {
                panel.rdoTaxInclusive.setSelected(true);
            }
        }

        // 借方/貸方
        panel.rdoCredit.setEnabled(true);
        panel.rdoDebit.setEnabled(true);
        // New rows default to credit. processCashIn and processCashOut later select credit or
        // debit to match the cash direction.
        panel.rdoCredit.setSelected(true);
        panel.rdoDebit.setSelected(false);

        // 明細2入力金額
        panel.numDetail2InputAmount.setEditable(true);
        panel.numDetail2InputAmount.setValue("");

        // 明細2消費税額
        panel.numInputConsumptionTaxAmount.setEditable(true);
        panel.numInputConsumptionTaxAmount.setValue("");
        // Tax amount is cleared and locked. The tax lookups reopen it according to the tax
        // division.
        panel.numInputConsumptionTaxAmount.setEditable(false);

        // 明細2日本円金額
        panel.numDetail2JapaneseCurrencyAmount.setEditable(true);
        panel.numDetail2JapaneseCurrencyAmount.setValue("");
        panel.numDetail2JapaneseCurrencyAmount.setEditable(false);

        // 取引先
        panel.ctrlCustomer.getButton().setEnabled(false);
        // Customer and employee stay disabled until changedDetailItem finds an account that needs
        // them.
        panel.ctrlCustomer.setEditable(true);
        panel.ctrlCustomer.setValue("");
        panel.ctrlCustomer.setEditable(false);
        panel.ctrlCustomer.setNoticeValue("");

        // 社員
        panel.ctrlEmployee.setEditable(true);
        panel.ctrlEmployee.setValue("");
        panel.ctrlEmployee.setNoticeValue("");
        panel.ctrlEmployee.getButton().setEnabled(false);
        panel.ctrlEmployee.setEditable(false);

        // 管理1
        if (map.get("KNR_KBN_1") != null && "1".equals(Util.avoidNull(map.get("KNR_KBN_1")))) {
            // A management slot is shown, labelled with the company's name for it, only when
            // KNR_KBN_n is "1". It starts disabled until an account enables it.
            panel.ctrlManagement1.setButtonText(Util.avoidNull(map.get("KNR_NAME_1")));
            panel.ctrlManagement1.getButton().setEnabled(false);
            panel.ctrlManagement1.setEditable(true);
            panel.ctrlManagement1.setValue("");
            panel.ctrlManagement1.setEditable(false);
            panel.ctrlManagement1.setNoticeValue("");
        } else {
            // Unused slots are hidden completely. checkSettleRowSlip tests isVisible, so hidden
            // slots are never required.
            panel.ctrlManagement1.getButton().setVisible(false);
            panel.ctrlManagement1.setVisible(false);
            panel.ctrlManagement1.getNotice().setVisible(false);
        }

        // 管理2
        if (map.get("KNR_KBN_2") != null && "1".equals(Util.avoidNull(map.get("KNR_KBN_2")))) {
            panel.ctrlManagement2.setButtonText(Util.avoidNull(map.get("KNR_NAME_2")));
            panel.ctrlManagement2.getButton().setEnabled(false);
            panel.ctrlManagement2.setEditable(true);
            panel.ctrlManagement2.setValue("");
            panel.ctrlManagement2.setEditable(false);
            panel.ctrlManagement2.setNoticeValue("");
        } else {
            panel.ctrlManagement2.getButton().setVisible(false);
            panel.ctrlManagement2.setVisible(false);
            panel.ctrlManagement2.getNotice().setVisible(false);
        }

        // 管理3
        if (map.get("KNR_KBN_3") != null && "1".equals(Util.avoidNull(map.get("KNR_KBN_3")))) {
            panel.ctrlManagement3.setButtonText(Util.avoidNull(map.get("KNR_NAME_3")));
            panel.ctrlManagement3.getButton().setEnabled(false);
            panel.ctrlManagement3.setEditable(true);
            panel.ctrlManagement3.setValue("");
            panel.ctrlManagement3.setEditable(false);
            panel.ctrlManagement3.setNoticeValue("");
        } else {
            panel.ctrlManagement3.getButton().setVisible(false);
            panel.ctrlManagement3.setVisible(false);
            panel.ctrlManagement3.getNotice().setVisible(false);
        }

        // 管理4
        if (map.get("KNR_KBN_4") != null && "1".equals(Util.avoidNull(map.get("KNR_KBN_4")))) {
            panel.ctrlManagement4.setButtonText(Util.avoidNull(map.get("KNR_NAME_4")));
            panel.ctrlManagement4.getButton().setEnabled(false);
            panel.ctrlManagement4.setEditable(true);
            panel.ctrlManagement4.setValue("");
            panel.ctrlManagement4.setEditable(false);
            panel.ctrlManagement4.setNoticeValue("");
        } else {
            panel.ctrlManagement4.getButton().setVisible(false);
            panel.ctrlManagement4.setVisible(false);
            panel.ctrlManagement4.getNotice().setVisible(false);
        }

        // 管理5
        if (map.get("KNR_KBN_5") != null && "1".equals(Util.avoidNull(map.get("KNR_KBN_5")))) {
            // Slots 5 and 6 cast the name directly instead of passing it through avoidNull, so a
            // missing name reaches setButtonText as null.
            panel.ctrlManagement5.setButtonText((String) map.get("KNR_NAME_5"));
            panel.ctrlManagement5.getButton().setEnabled(false);
            panel.ctrlManagement5.setEditable(true);
            panel.ctrlManagement5.setValue("");
            panel.ctrlManagement5.setEditable(false);
            panel.ctrlManagement5.setNoticeValue("");
        } else {
            panel.ctrlManagement5.getButton().setVisible(false);
            panel.ctrlManagement5.setVisible(false);
            panel.ctrlManagement5.getNotice().setVisible(false);
        }

        // 管理6
        if (map.get("KNR_KBN_6") != null && "1".equals(map.get("KNR_KBN_6"))) {
            // Same logic as the slots above.
            panel.ctrlManagement6.setButtonText((String) map.get("KNR_NAME_6"));
            panel.ctrlManagement6.getButton().setEnabled(false);
            panel.ctrlManagement6.setEditable(true);
            panel.ctrlManagement6.setValue("");
            panel.ctrlManagement6.setEditable(false);
            panel.ctrlManagement6.setNoticeValue("");
        } else {
            panel.ctrlManagement6.getButton().setVisible(false);
            panel.ctrlManagement6.setVisible(false);
            panel.ctrlManagement6.getNotice().setVisible(false);
        }

        // 非会計明細
        panel.ctrlNonAccountingDetail.setEditableHm1(false);
        // Non-accounting fields are locked and cleared until changedDetailItem enables those the
        // account needs.
        panel.ctrlNonAccountingDetail.setHm1Value("");
        panel.ctrlNonAccountingDetail.setEditableHm2(false);
        panel.ctrlNonAccountingDetail.setHm2Value("");
        panel.ctrlNonAccountingDetail.setEditableHm3(false);
        panel.ctrlNonAccountingDetail.setHm3Value("");

        // 表示設定
        panel.btnDisplaySetting.setEnabled(true);
        // 新規行
        panel.btnNewRow.setEnabled(true);
        // 複写
        panel.btnCopyRow.setEnabled(false);
        // 行削除
        panel.btnDeleteRow.setEnabled(false);
        // 上へ
        panel.btnUp.setEnabled(false);
        // 下へ
        panel.btnDown.setEnabled(false);
        // 精算行
        panel.btnSettleRow.setEnabled(true);

        // 修正・複写モード以外は合計欄を初期化
        if (!"modifySlip".equals(operation) && !"modifySlip".equals(operation) && !"copySlip".equals(operation)) {

            // 合計金額(借方)
            panel.numDebitAmountTotal.setEditable(true);
            // Totals are reset only outside modifySlip and copySlip modes. In those modes they
            // keep the values calculate last set.
            panel.numDebitAmountTotal.setValue(kinGakuFormat(this.baseCurrencyCodeDigit, "0"));
            panel.numDebitAmountTotal.setEditable(false);

            // 消費税合計（借方）
            panel.numLeftConsumptionTaxAmountTotal.setEditable(true);
            panel.numLeftConsumptionTaxAmountTotal.setValue(kinGakuFormat(this.baseCurrencyCodeDigit, "0"));
            panel.numLeftConsumptionTaxAmountTotal.setEditable(false);

            // 合計金額(貸方)
            panel.numCreditAmountTotal.setEditable(true);
            panel.numCreditAmountTotal.setValue(kinGakuFormat(this.baseCurrencyCodeDigit, "0"));
            panel.numCreditAmountTotal.setEditable(false);

            // 消費税合計（貸方）
            panel.numRightConsumptionTaxAmountTotal.setEditable(true);
            panel.numRightConsumptionTaxAmountTotal.setValue(kinGakuFormat(this.baseCurrencyCodeDigit, "0"));
            panel.numRightConsumptionTaxAmountTotal.setEditable(false);

            // 差額
            panel.numDifference.setEditable(true);
            panel.numDifference.setValue(kinGakuFormat(this.baseCurrencyCodeDigit, "0"));
            panel.numDifference.setEditable(false);
        }
    }

    /**
     * 新規ボタン処理
     * 
     */
    protected void newSlip() {

        // Starts a fresh pattern after confirmation: clears both areas, sets mode "newSlip" and
        // reloads the shared data.
        try {
            // 確認メッセージ
            if (!showConfirmMessage(panel.getParentFrame(), "Q00018", new Object[] {})) {
                // Declining the confirmation leaves the screen and all mode fields unchanged.
                return;
            }

            // ヘッダ部をクリア
            clearHeader();

            // 明細部をクリア
            clearDetail();

            // 処理モード：新規
            operation = "newSlip";

            // 明細行動作フラグをクリア
            rowOperation = "";

            // 共通使用データの設定
            initialData();

        } catch (Exception ex) {

            // An exception part-way leaves whatever clearing has already happened.
            errorHandler(panel.getParentFrame(), ex, "E00009", new Object[] {});
        }
    }

    /**
     * パターン検索処理（修正:modifySlip、複写:copySlip）
     * 
     * @param ctrlSlipNumber パターン番号コンポーネント
     * @param falg 処理フラグ
     */
    protected void patternSearch(TLabelField ctrlSlipNumber, String falg) {

        try {
            String swkDataKbn = "";
            String strSlipCode = "";
            // The current pattern number is captured before the dialog runs, so it can be sent to
            // the server as the old number.
            String strPatternNumber = new String(Util.avoidNull(panel.ctrlPatternNumber.getValue()));

            // データ区分
            if (panel.rdoCashIn.isSelected()) {
                // ﾃﾞｰﾀ区分（入金）
                swkDataKbn = "11";
            } else if (panel.rdoCashOut.isSelected()) {
                // ﾃﾞｰﾀ区分（出金）
                swkDataKbn = "12";
            }

            // 検索ダイアログ
            CommonSlipInputCashFlowPatternSeachDialogCtrl dialog = new CommonSlipInputCashFlowPatternSeachDialogCtrl(
                    panel.getParentFrame(), ctrlSlipNumber, swkDataKbn);

            // The data kind is passed both to the constructor and through the setter. The values
            // "1", "2" and "1" passed on the following lines go to the dialog as they stand.
            dialog.setSwkDataKbn(swkDataKbn);
            dialog.setSlip("1");

            if ("modifySlip".equals(falg)) {
                // Modify and copy open the dialog with different modal values. Any other flag
                // leaves it unset.
                dialog.setModal("2");

            } else if ("copySlip".equals(falg)) {
                dialog.setModal("1");
            }
            dialog.show();

            // パターンを指定せずに閉じた場合は何もしない
            if (!dialog.isSettle()) {
                // Closing the dialog without choosing a pattern changes nothing.
                return;
            } else {
                strSlipCode = dialog.getPatternNumber();
                if ("modifySlip".equals(falg)) {
                    // Modify shows the chosen number in the field. Copy clears it so the user must
                    // type a new number, which settleSlip then checks for duplicates.
                    ctrlSlipNumber.setValue(strSlipCode);
                    // 修正処理
                    modifySlip(strPatternNumber, strSlipCode);
                } else if ("copySlip".equals(falg)) {
                    // Copy keeps the loaded content but drops the number, so saving creates a new
                    // pattern.
                    ctrlSlipNumber.setValue("");
                    // コピー処理
                    copySlip(strPatternNumber, strSlipCode);
                }
            }

        } catch (Exception ex) {

            errorHandler(panel.getParentFrame(), ex, "E00009", new Object[] {});
        }
    }

    /**
     * 修正処理
     * 
     * @param strPatternNumber
     * @param strSlipCode
     */
    public void modifySlip(String strPatternNumber, String strSlipCode) {
        // Delegates to callSlip with mode "modifySlip". The first argument is sent as the old
        // number and the second is the pattern to load.
        callSlip("modifySlip", strPatternNumber, strSlipCode);
    }

    /**
     * コピー処理
     * 
     * @param strPatternNumber
     * @param strSlipCode
     */
    public void copySlip(String strPatternNumber, String strSlipCode) {
        // Delegates to callSlip with mode "copySlip", so swkDenNo is cleared and the loaded rows
        // become a new pattern.
        callSlip("copySlip", strPatternNumber, strSlipCode);
    }

    /**
     * 検索後
     * 
     * @param mode
     * @param oldSlipNo
     * @param slipNo
     */
    protected void callSlip(String mode, String oldSlipNo, final String slipNo) {

        // operation is set before the asynchronous request, so callSlipAfter and
        // setHeaderByModifyValue see the new mode when the answer arrives.
        try {
            // 処理モード
            operation = mode;

            // 明細行動作フラグをクリア
            rowOperation = "";

            // Only modify mode keeps the pattern number being edited. Copy mode clears it.
            if ("modifySlip".equals(mode)) {
                // 修正時は伝票番号を保持
                swkDenNo = slipNo;
            } else {
                swkDenNo = "";
            }

            // ﾊﾟﾗﾒｰﾀ情報の設定
            // 処理フラグ
            addSendValues("flag", operation);
            // 会社コード
            addSendValues("kai_code", getLoginUserCompanyCode());
            // 旧パターン番号
            addSendValues("swkDenNoOld", oldSlipNo);
            // 新パターン番号
            addSendValues("swk_den_no", slipNo);

            // The header is fetched asynchronously, and the listener continues the load.
            requestAsync(TARGET_SERVLET, new TAsyncListener() {

                public void after(boolean res) {

                    if (!res) {
                        // On failure the handler runs but the listener still calls callSlipAfter,
                        // which reads whatever result is present.
                        errorHandler();
                    }

                    // The cursor is switched inside the listener because the work that follows
                    // (another request and screen filling) happens there.
                    setWaitCursor(panel);

                    // 検索結果をヘッダ部と明細部に反映
                    callSlipAfter(slipNo);

                    setDefaultCursor(panel);
                }
            });

        } catch (Exception ex) {

            errorHandler(panel.getParentFrame(), ex, "E00009", new Object[] {});
        }
    }
    
    /**
     * Saves the pattern: validate, check for a duplicate number in new or copy modes, confirm,
     * then send the header array, one escaped array per table row and a final cash line, all
     * asynchronously.
     */
    protected void settleSlip() {
        
        try {
            
            if (!checkSettleSlip()) {
                return;
            }
            
            // Modify mode skips the duplicate check because it updates the pattern that already
            // exists under that number.
            if ("initial".equals(operation) || "newSlip".equals(operation)
                || "copySlip".equals(operation)) {
                
                String swkDenNo_ = Util.avoidNull(panel.ctrlPatternNumber
                        .getValue());
                
                // cheakExist returns false when its request fails, so a failed lookup does not
                // block the save.
                if (cheakExist(getLoginUserCompanyCode(), swkDenNo_)) {
                    
                    super.showMessage(panel, "W00005", new Object[] {
                        "C00987",
                    });
                    panel.ctrlPatternNumber.requestTextFocus();
                    return;
                }
            }
            
            // Declining confirmation returns before anything is queued for sending.
            if (!showConfirmMessage(panel.getParentFrame(), "Q00004")) {
                return;
            }
            
            // The header array is HTML-escaped into a single string parameter.
            String[] glSwkPtnHdr = getGlSwkPtnHdrData();
            String strGlSwkPtnHdr = StringUtil.toHTMLEscapeString(glSwkPtnHdr);
            
            Vector cells = panel.getDs().getCells();
            List<String[]> list = new ArrayList<String[]>();
            for (int count = 0; count < cells.size(); count++) {
                String[] swkPtnDtl = getSwkPtnDtlData((Vector<String>) cells
                        .get(count));
                list.add(swkPtnDtl);
            }
            
            String[] swkPtnDtlDetail = null;
            // Each row array is escaped and queued under the key "swkPtnDtl", one call per row in
            // table order.
            for (int count = 0; count < list.toArray().length; count++) {
                swkPtnDtlDetail = (String[]) list.toArray()[count];
                addSendValues("swkPtnDtl", StringUtil
                        .toHTMLEscapeString(swkPtnDtlDetail));
            }
            
            // The cash line built from the header is queued last, under the same key as the rows.
            String[] genYouKingakuZan = getGennYoKinnKannZYouData();
            addSendValues("swkPtnDtl", StringUtil
                    .toHTMLEscapeString(genYouKingakuZan));
            
            // The flag and the current mode tell the servlet whether this is an insert or an
            // update.
            addSendValues("flag", "settle");
            addSendValues("operation", operation);
            addSendValues("glSwkPtnHdr", strGlSwkPtnHdr);
            
            // On success the listener resets the screen. On failure it returns after the handler,
            // leaving the entered data in place.
            requestAsync(TARGET_SERVLET,
                    new TAsyncListener() {
                        
                        public void after(boolean isSuccess) {
                            
                            if (!isSuccess) {
                                errorHandler();
                                return;
                            }
                            
                            setWaitCursor(panel);
                            
                            // Back to "initial" mode. rowOperation is cleared so the next row
                            // starts fresh.
                            operation = "initial";
                            rowOperation = "";
                            // "fainaraiz" makes initHeadDataSet keep the current slip date while
                            // initialData reloads, so the next pattern starts with the same date.
                            slipDateOperationFlg = "fainaraiz";
                            
                            clearHeader();
                            clearDetail();
                            initialData();
                            
                            // Focus returns to the slip date before the completion message is
                            // shown.
                            panel.dtSlipDate.requestTextFocus();
                            
                            showMessage(panel, "I00008");
                            
                            setDefaultCursor(panel);
                        }
                    });
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * Second stage of loading a pattern. It reads the header result of callSlip's request, then
     * asynchronously fetches the detail rows and fills the screen.
     */
    protected void callSlipAfter(String slipNo) {
        // The header map must be read before the next addSendValues and request replace the
        // result. It is final so the listener can use it.
        final Map<String, String> headMap = getResult();
        Map<String, String> skimheadmap = new TreeMap<String, String>();
        skimheadmap.putAll(headMap);
        
        // The detail area is reset before the rows request, so stale entry values do not reach
        // calculate.
        clearDetail();
        
        initDetailDataSet(startMap);
        
        // Asks for the rows of the same pattern number that was just loaded.
        addSendValues("flag", "searchSwkPtnDtl");
        addSendValues("kai_code", getLoginUserCompanyCode());
        addSendValues("swk_den_no", slipNo);
        
        requestAsync(TARGET_SERVLET,
                new TAsyncListener() {
                    
                    public void after(boolean isSuccess) {
                        
                        if (!isSuccess) {
                            errorHandler();
                            return;
                        }
                        
                        setWaitCursor(panel);
                        
                        // Each element of the list is one row, given as a list of raw column
                        // values.
                        List dtlList = getResultList();
                        
                        // Fills the table and then the header. See setModifyValue for the order.
                        setModifyValue(headMap, dtlList);
                        
                        // Leaves the detail area in new-row state, with rowOperation "newRow",
                        // ready to add rows.
                        newRowSlip();
                        
                        panel.dtSlipDate.requestTextFocus();
                        
                        // Totals are recalculated once everything is on screen.
                        calculate();
                        
                        setDefaultCursor(panel);
                    }
                });
    }

    /**
     * Loads a fetched pattern onto the screen. The rows go in first because setHeaderByModifyValue
     * calls processCashIn or processCashOut, which run calculate over the table.
     */
    protected void setModifyValue(final Map glSwkHdrData, List swkDtlData) {
        panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        
        clearDetail();
        
        setDetailByModifyValue(swkDtlData);
        
        // Resets the detail entry area after the table is filled, so the totals do not count a
        // leftover entry.
        initDetailDataSet(startMap);
        
        clearHeader();
        
        // Header values are applied last, after clearHeader has locked every header field.
        setHeaderByModifyValue(glSwkHdrData);
        panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Copies a fetched header map into the header fields. In modify mode the number, modify count
     * and date come from the map; in copy mode they are reset.
     */
    protected void setHeaderByModifyValue(Map data) {
        try {
            
            // Modify mode enables delete and locks the pattern number and direction. The else
            // branch clears the number and count for a copy.
            if ("modifySlip".equals(operation)) {
                
                panel.btnDeleteSlip.setEnabled(true);
                
                panel.ctrlPatternNumber.setEditable(true);
                panel.ctrlPatternNumber.setValue(Util
                        .avoidNull(data.get("DEN_NO")));
                panel.ctrlPatternNumber.setEditable(false);
                
                panel.CtrlNumberOfSlipModify.setEditable(true);
                panel.CtrlNumberOfSlipModify.setValue(Util.avoidNull(data
                        .get("UPD_CNT")));
                panel.CtrlNumberOfSlipModify.setEditable(false);
                
                try {
                    // DEN_DATE is parsed as year-month-day. The parsed value becomes the baseline
                    // for dtSlipDateLostFocus.
                    panel.dtSlipDate.setValue(DateUtil.toYMDDate(Util
                            .avoidNull(data.get("DEN_DATE"))));
                    
                    // The baseline is stored in the DateUtil year-month-day-time form.
                    oldDtSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate
                            .getCalendar().getValue());
                    
                } catch (ParseException e) {
                    
                    // An unparsable DEN_DATE leaves the slip date empty, and later checks ask the
                    // user for it.
                    panel.dtSlipDate.setValue(null);
                    
                }
                
                // The cash direction cannot change in modify mode. A copy unlocks it in the else
                // branch.
                panel.rdoCashIn.setEnabled(false);
                panel.rdoCashOut.setEnabled(false);
            }
            else {
                
                // Copy mode: delete stays disabled because no saved pattern is loaded under a
                // number yet.
                panel.btnDeleteSlip.setEnabled(false);
                
                panel.ctrlPatternNumber.setEditable(true);
                panel.ctrlPatternNumber.setValue("");
                
                panel.CtrlNumberOfSlipModify.setEditable(true);
                panel.CtrlNumberOfSlipModify.setValue("0");
                panel.CtrlNumberOfSlipModify.setEditable(false);
                
                panel.rdoCashIn.setEnabled(true);
                panel.rdoCashOut.setEnabled(true);
            }
            
            // The header department is taken from the map. Its baseline is pushed and the account
            // picker is enabled through changedHeaderDepartment.
            panel.ctrlHeadderAppropriateDepartment.setEditable(true);
            panel.ctrlHeadderAppropriateDepartment.setValue(Util.avoidNull(data
                    .get("DEP_CODE")));
            panel.ctrlHeadderAppropriateDepartment.setNoticeValue(Util
                    .avoidNull(data.get("DEP_NAME_S")));
            
            // The baseline is pushed so the department search dialog can tell a real change from
            // the loaded value.
            panel.ctrlHeadderAppropriateDepartment.getField().pushOldText();
            
            // Enables the header account picker when the loaded department has a name.
            changedHeaderDepartment();
            
            // Account, sub-account and breakdown codes are written directly into the picker
            // fields. No lookup event runs for them here.
            String kmkCode = Util.avoidNull(data.get("KMK_CODE"));
            String hkmCode = Util.avoidNull(data.get("HKM_CODE"));
            String ukmCode = Util.avoidNull(data.get("UKM_CODE"));
            
            // The picker's input parameters are given the account and sub-account as well, so
            // searches start from the loaded values.
            panel.ctrlHeaderItemUnit.getInputParameter().setItemCode(kmkCode);
            panel.ctrlHeaderItemUnit.getInputParameter().setSubItemCode(hkmCode);
            
            // The account field is unlocked before writing. The sub-account and breakdown fields
            // are written as they are.
            panel.ctrlHeaderItemUnit.getTItemField().setEditable(true);
            panel.ctrlHeaderItemUnit.getTItemField().setValue(kmkCode);
            panel.ctrlHeaderItemUnit.getTSubItemField().setValue(hkmCode);
            panel.ctrlHeaderItemUnit.getTBreakDownItemField().setValue(ukmCode);
            
            panel.txtSlipOutLineCode.setEditable(true);
            panel.txtSlipOutLineCode.setValue(Util
                    .avoidNull(data.get("TEK_CODE")));
            
            panel.txtSlipOutLine.setEditable(true);
            panel.txtSlipOutLine.setValue(Util.avoidNull(data.get("TEK")));
            
            // DATA_KBN "11" selects receipt and "12" payment. Each choice runs processCashIn or
            // processCashOut, which resets the tax radios and the detail side and recalculates.
            String dataKbn = Util.avoidNull(data.get("DATA_KBN"));
            
            if ("11".equals(dataKbn)) {
                
                panel.rdoCashIn.setSelected(true);
                // Runs before the currency and amounts below are set, so its calculate uses
                // whatever amounts the header still holds.
                processCashIn();
            } else if ("12".equals(dataKbn)) {
                
                panel.rdoCashOut.setSelected(true);
                processCashOut();
            }
            
            panel.txtHeadderCurrencyCode.setEditable(true);
            panel.txtHeadderCurrencyCode.setValue(Util.avoidNull(data
                    .get("CUR_CODE")));
            
            // The saved rate is shown as stored, without formatting.
            panel.numHeadderRate.setValue(Util.avoidNull(data.get("CUR_RATE")));
            
            // The rate and base amount are editable only when the loaded currency differs from the
            // base currency.
            if (!baseCurrencyCode.equals(Util.avoidNull(panel.txtHeadderCurrencyCode.getValue()))) {
                
                panel.numHeadderRate.setEditable(true);
                panel.numHeadderlJapaneseCurrencyAmount.setEditable(true);
            }
            else {
                
                panel.numHeadderRate.setEditable(false);
                panel.numHeadderlJapaneseCurrencyAmount.setEditable(false);
            }
            
            panel.ctrlEvidenceNumber.setEditable(true);
            panel.ctrlEvidenceNumber.setValue(Util.avoidNull(data
                    .get("SEI_NO")));
            
            // With closing entries in use, a KSN_KBN other than "0" ticks the box and shows the
            // stage, read-only. A missing KSN_KBN also takes this branch, with a blank stage.
            if ("1".equals(keiriKbn) && (!"0".equals(data.get("KSN_KBN")))) {
                
                panel.chkClosingEntry.setVisible(true);
                panel.chkClosingEntry.setSelected(true);
                
                panel.CtrlClosingAccountsStage.setEditable(true);
                panel.CtrlClosingAccountsStage.setValue(Util.avoidNull(data
                        .get("KSN_KBN")));
                panel.CtrlClosingAccountsStage.setEditable(false);
            }
            
            // A stage of "0" means a normal entry: the box is visible but unticked.
            if ("1".equals(keiriKbn) && "0".equals(data.get("KSN_KBN"))) {
                
                panel.chkClosingEntry.setVisible(true);
                panel.chkClosingEntry.setSelected(false);
            }
            
            // Companies without closing entries never see the box.
            if (!"1".equals(keiriKbn)) {
                panel.chkClosingEntry.setVisible(false);
            }
            
            // A blank IN_KIN counts as 0.
            String inputAmount = Util.isNullOrEmpty(data.get("IN_KIN")) ? "0"
                    : (String) data.get("IN_KIN");
            
            // The input amount is formatted with the header currency digits (DEC_KETA_HDR) when
            // present; otherwise it is shown raw.
            if (!"".equals(panel.txtHeadderCurrencyCode.getValue())
                && !Util.isNullOrEmpty(data.get("DEC_KETA_HDR"))) {
                
                int hdrKeta = Integer.parseInt((String) data.get("DEC_KETA_HDR"));
                
                DecimalFormat formatter = new DecimalFormat(NumberFormatUtil.makeNumberFormat(hdrKeta));
                
                panel.numHeadderInputAmount.setValue(formatter
                        .format(new BigDecimal(inputAmount)));
                
            } else {
                
                panel.numHeadderInputAmount.setValue(inputAmount);
                
            }
            
            panel.numHeadderInputAmount.setEditable(true);
            
            // The base amount uses DEC_KETA. A blank KIN counts as 0.
            String baseAmount = Util.isNullOrEmpty(data.get("KIN")) ? "0"
                    : (String) data.get("KIN");
            
            if (!"".equals(panel.txtHeadderCurrencyCode.getValue())
                && !Util.isNullOrEmpty(data.get("DEC_KETA"))) {
                
                int decKeta = Integer.parseInt((String) data.get("DEC_KETA"));
                
                DecimalFormat formatter = new DecimalFormat(NumberFormatUtil.makeNumberFormat(decKeta));
                
                panel.numHeadderlJapaneseCurrencyAmount.setValue(formatter
                        .format(new BigDecimal(baseAmount)));
                
            } else {
                
                panel.numHeadderlJapaneseCurrencyAmount.setValue(baseAmount);
            }
            
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * Refreshes header names by running the focus-lost handlers. The mode "modifyNames" makes the
     * account handlers skip their change logic, and the mode ends as "modifySlip" whatever it was
     * before.
     */
    protected void setNameSByCodeAndCtrl() {
        
        // While this value is set, kmkLostFocus, hmkLostFocus and ukmLostFocus do nothing for the
        // header.
        operation = "modifyNames";
        
        // Looks up the department name for the loaded code.
        if (!"".equals(panel.ctrlHeadderAppropriateDepartment.getValue())) {
            depLostFocus(panel.ctrlHeadderAppropriateDepartment, "HEAD");
        }
        if (!"".equals(panel.ctrlHeaderItemUnit.getTItemField().getValue())) {
            kmkLostFocus("HEAD");
        }

        if (!"".equals(panel.ctrlHeaderItemUnit.getTSubItemField().getValue())) {
            hmkLostFocus("HEAD");
        }

        if (!"".equals(panel.ctrlHeaderItemUnit.getTBreakDownItemField()
                .getValue())) {
            ukmLostFocus("HEAD");
        }

        // The mode is set to "modifySlip" unconditionally, not restored to its previous value.
        operation = "modifySlip";
    }

    /**
     * Turns the server's row lists into the table's display strings column by column: codes become
     * words, amounts are formatted, and dates are cut to their date part.
     */
    protected void setDetailByModifyValue(List dataList) {

        String strData = "";

        panel.btnCopyRow.setEnabled(false);
        panel.btnDeleteRow.setEnabled(false);
        panel.btnUp.setEnabled(false);
        panel.btnDown.setEnabled(false);

        Vector<Vector> cells = new Vector<Vector>();

        Iterator recordIte = dataList.iterator();
        int row = 0;

        while (recordIte.hasNext()) {

            // Column 75 is read before the loop because columns 17, 19, 20 and 44 need the row
            // currency digits before the loop reaches 75.
            List list = (List) recordIte.next();

            // column 75 holds the decimal digits of the row's currency
            String numberFormat = convertBlankStringToZero((String) list
                    .get(75));

            // Each value is copied in order, so the table column index equals its position in the
            // server list.
            Iterator dataIte = list.iterator();

            Vector<String> colum = new Vector<String>();

            int column = 0;

            while (dataIte.hasNext()) {
                
                strData = Util.avoidNull(dataIte.next());

                // Column 10 codes "0", "1" and "2" become the words C00337, C00023 and C01971.
                // These are the same words getDetailData writes and calculate compares against.
                if (column == 10) {
                    
                    if ("0".equals(strData)) {
                        
                        strData = getWord("C00337");
                        
                    } else if ("1".equals(strData)) {
                        
                        strData = getWord("C00023");
                        
                    } else if ("2".equals(strData)) {
                        
                        strData = getWord("C01971");
                        
                    }
                }

                // The tax rate is shown with a percent sign, for example "8" becomes "8%", and "0"
                // becomes blank. getSwkPtnDtlData strips the "%" again when saving.
                if (column == 13) {
                    strData = "0".equals(strData) ? "" : strData + "%";
                }

                // Column 14 is the base amount in base currency digits. "0" is shown blank.
                if (column == 14) {
                    strData = "0".equals(strData) ? "" : kinGakuFormat(
                            baseCurrencyCodeDigit, strData);
                }

                // The rate gets four decimals. A blank rate stays blank, and later readers treat
                // blank as 1.
                if (column == 16) {
                    strData = Util.isNullOrEmpty(strData) ? "" : NumberFormatUtil
                            .formatNumber(strData, 4);
                }

                // Column 17 is the debit foreign amount, in the row currency digits. "0" becomes
                // blank.
                if (column == 17) {
                    strData = "0".equals(strData) ? "" : kinGakuFormat(Integer
                            .parseInt(numberFormat), strData);
                }

                if (column == 18) {
                    strData = "0".equals(strData) ? "" : kinGakuFormat(
                            baseCurrencyCodeDigit, strData);

                }

                // Column 19 (tax) is formatted even when zero, so tax readers find a number rather
                // than a blank.
                if (column == 19) {
                    strData = kinGakuFormat(
                            Integer.parseInt(numberFormat), strData);

                }

                if (column == 20) {
                    strData = "0".equals(strData) ? "" : kinGakuFormat(
                            Integer.parseInt(numberFormat), strData);
                }

                if (column == 21) {
                    strData = kinGakuFormat(
                            baseCurrencyCodeDigit, strData);
                }

                // Keeps only the date part of column 40 and switches separators, for example
                // "YYYY-MM-DD hh:mm:ss" becomes "YYYY/MM/DD".
                if (column == 40) {

                    if (10 <= strData.length()) {
                        strData = strData.substring(0, 10);
                    }

                    strData = strData.replaceAll("-", "/");
                }

                if (column == 44) {
                    strData = kinGakuFormat(Integer
                            .parseInt(numberFormat), strData);

                }

                // Columns are added in order, so inserting at the column index is the same as
                // appending.
                colum.add(column, strData);
                column++;
            }
            cells.add(row, colum);
            row++;
        }

        // Replacing the data source refreshes the table with the loaded rows.
        panel.setJournalDataList(cells);
    }

    /**
     * Deletes the pattern whose number is in the field, after confirmation, then resets the screen
     * to a fresh state.
     */
    protected void deleteSlip() {
        try {
            
            if (!showConfirmMessage(panel.getParentFrame(), "Q00007")) {
                return;
            }
            
            // The server identifies the pattern by login company and the number currently shown.
            addSendValues("flag", "delete");
            addSendValues("kaiCode", getLoginUserCompanyCode());
            addSendValues("swkDenNo", panel.ctrlPatternNumber.getValue());

            requestAsync(TARGET_SERVLET,
                    new TAsyncListener() {
                        
                        public void after(boolean isSuccess) {
                            
                            if (!isSuccess) {
                                errorHandler();
                                return;
                            }
                            
                            setWaitCursor(panel);
                            
                            // The flag is set to "fainaraiz" while clearing and then back to
                            // "initial" before initialData, so after a delete the slip date is
                            // reloaded from CLOSE_DATE.
                            slipDateOperationFlg = "fainaraiz";
                            
                            clearHeader();
                            clearDetail();
                            
                            swkDenNo = "";
                            operation = "initial";
                            rowOperation = "";
                            // This assignment comes before initialData, which is what lets
                            // initHeadDataSet replace the date.
                            slipDateOperationFlg = "initial";
                            
                            initialData();
                            
                            panel.dtSlipDate.requestTextFocus();
                            
                            setDefaultCursor(panel);
                            
                            // The completion message follows the reset, so the user sees an empty
                            // screen behind it.
                            showMessage(panel, "I00008");
                        }
                    });
            
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

	

	/**
	 * 現金入金/現金出金情報を取得
	 * 
	 * @return String[]
	 */
	protected String[] getGennYoKinnKannZYouData() {

		// Builds the cash line from the header, using the same 56-slot layout as getSwkPtnDtlData.
		// Slots 34–37 stay null unless exactly one counterpart row exists, and slot 55 is never
		// set.
		String[] swkDtl = new String[56];

		swkDtl[0] = getLoginUserCompanyCode();
		swkDtl[1] = panel.dtSlipDate.getCalendar().getText();
		swkDtl[2] = panel.ctrlPatternNumber.getValue();
		swkDtl[3] = "";
		swkDtl[4] = "";
		swkDtl[5] = "";
		swkDtl[6] = Util.avoidNull(panel.ctrlEvidenceNumber.getField().getText());
		// Receipt puts "0" in slot 7, the same value table rows use for debit; payment puts "1".
		// Slots 31 and 54 carry the data kind and slip type for the direction.
		if (panel.rdoCashIn.isSelected()) {
			swkDtl[7] = "0";
			swkDtl[31] = "11";
			swkDtl[54] = "011";
		} else {
			swkDtl[7] = "1";
			swkDtl[31] = "12";
			swkDtl[54] = "012";
		}
		swkDtl[8] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTItemField().getValue());
		swkDtl[9] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTSubItemField().getValue());
		swkDtl[10] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTBreakDownItemField().getValue());
		swkDtl[11] = Util.avoidNull(panel.ctrlHeadderAppropriateDepartment.getValue());

		// Slot 12 is fixed at "2" for the cash line. Table rows put their tax kind from column 45
		// here.
		swkDtl[12] = "2"; // DC区分
		// The amount is the header base amount with commas removed and blank treated as 0.
		swkDtl[13] = getKin(panel.numHeadderlJapaneseCurrencyAmount.getValue());// 金額
		swkDtl[14] = "0";// 外貨金額
		swkDtl[15] = "";
		swkDtl[16] = "0";
		swkDtl[17] = Util.avoidNull(panel.txtSlipOutLineCode.getText()); // 行摘要コード
		swkDtl[18] = Util.avoidNull(panel.txtSlipOutLine.getText());// 行摘要
		swkDtl[19] = "";
		swkDtl[20] = "";
		swkDtl[21] = "";
		swkDtl[22] = "";
		swkDtl[23] = "";
		swkDtl[24] = "";
		swkDtl[25] = "";
		swkDtl[26] = "";
		swkDtl[27] = "";
		swkDtl[28] = "";
		swkDtl[29] = "";
		// Slot 30 is "1" for this line and "0" for table rows.
		swkDtl[30] = "1";
		swkDtl[32] = "1";

		// 決算仕訳
		if (panel.chkClosingEntry.isSelected()) {
			swkDtl[33] = Util.avoidNull(panel.CtrlClosingAccountsStage.getText());
		} else {
			swkDtl[33] = "0";
		}

		// The counterpart account comes from the table: the single row on the opposite side of the
		// cash line.
		Vector<Vector<String>> cells = panel.getDs().getCells();
		Vector<String> rowData = null;
		// 入金の場合
		if (panel.rdoCashIn.isSelected()) {

			// For a receipt, credit rows are counted. rowNum ends at the last credit row, which is
			// the only one when the count is 1.
			int creditCount = 0;
			int rowNum = 0;
			for (int debit = 0; debit < cells.size(); debit++) {
				rowData = cells.get(debit);
				if ("1".equals(rowData.get(53))) {
					creditCount++;
					rowNum = debit;
				}
			}
			// 1つのみのデータを取得する。
			if (creditCount == 1) {
				// Slot 34 gets the account (column 4) and 35 the sub-account (column 6). Slot 37
				// gets column 8, the breakdown code in getDetailData's layout, and 36 gets column
				// 2, the department.
				rowData = cells.get(rowNum);
				swkDtl[34] = rowData.get(4);// 勘定科目コード
				swkDtl[35] = rowData.get(6); // 補助科目コード
				swkDtl[37] = rowData.get(8); // 部門コード
				swkDtl[36] = rowData.get(2); // 内訳コード
			}
		} else {
			// For a payment, debit rows are counted the same way.
			int debitCount = 0;
			int rowNum = 0;
			for (int credit = 0; credit < cells.size(); credit++) {
				rowData = cells.get(credit);
				if ("0".equals(rowData.get(53))) {
					debitCount++;
					rowNum = credit;
				}
			}

			// 1つのみのデータを取得する。
			if (debitCount == 1) {
				rowData = cells.get(rowNum);
				swkDtl[34] = rowData.get(4);// 勘定科目コード
				swkDtl[35] = rowData.get(6); // 補助科目コード
				swkDtl[37] = rowData.get(8); // 部門コード
				swkDtl[36] = rowData.get(2); // 内訳コード
			}
		}

		// rowData is the chosen counterpart row when exactly one was found, otherwise the last row
		// scanned. checkSettleSlip rejects an empty table before settleSlip gets here, so rowData
		// has been set.
		swkDtl[38] = rowData.get(63); // 取引先

		swkDtl[39] = "";
		swkDtl[40] = PROGRAM_ID;
		swkDtl[41] = getLoginUserID();
		swkDtl[42] = getLoginUserCompanyCode();
		swkDtl[43] = Util.avoidNull(panel.txtHeadderCurrencyCode.getText());// 通貨
		swkDtl[44] = Util.avoidNull(panel.numHeadderRate.getValue());// 相場
		swkDtl[45] = getKin(panel.numHeadderInputAmount.getValue());// 入力額
		swkDtl[46] = "0";// 消費税額
		swkDtl[47] = "0";
		swkDtl[48] = "";
		swkDtl[49] = "";
		swkDtl[50] = "";
		swkDtl[51] = "";
		swkDtl[52] = "";
		swkDtl[53] = "";

		return (swkDtl);
	}

	/**
	 * Builds the 36-slot header array sent as "glSwkPtnHdr". The positions are fixed by what the
	 * servlet expects, and blanks fill slots this screen does not use.
	 */
	protected String[] getGlSwkPtnHdrData() {

		// Slots left blank here are sent as empty strings, not nulls, because every index is
		// assigned below.
		String[] glSwkHdr = new String[36];

		glSwkHdr[0] = getLoginUserCompanyCode();// 会社コード
		glSwkHdr[1] = panel.dtSlipDate.getCalendar().getText();// 伝票日付
		glSwkHdr[2] = Util.avoidNull(panel.ctrlPatternNumber.getField().getText());// パターン番号
		glSwkHdr[3] = Util.avoidNull(panel.ctrlEvidenceNumber.getField().getText());// 入力伝票番号
		glSwkHdr[4] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTItemField().getValue());// 項目科目コード
		glSwkHdr[5] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTSubItemField().getValue());// 補助科目コード
		glSwkHdr[6] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTBreakDownItemField().getValue());// 内訳コード

		glSwkHdr[7] = Util.avoidNull(panel.ctrlHeadderAppropriateDepartment.getValue());// ヘッダー貸借科目.部門コード

		glSwkHdr[8] = "";
		glSwkHdr[9] = "";

		// The header base amount with commas removed. A blank amount becomes "0".
		glSwkHdr[10] = getKin(panel.numHeadderlJapaneseCurrencyAmount.getValue());// Japanese
																					// currency
																					// amount

		glSwkHdr[11] = panel.rdoCashIn.isSelected() ? "11" : "12";// 伝票区分

		// Slot 12 is the login user's department from startMap. Slot 7 is the department chosen on
		// screen.
		glSwkHdr[12] = Util.avoidNull(startMap.get("DEP_CODE"));// 部門コード

		glSwkHdr[13] = Util.avoidNull(panel.txtSlipOutLineCode.getText());// 伝票摘要コード

		glSwkHdr[14] = Util.avoidNull(panel.txtSlipOutLine.getText());// slip
																		// outline

		glSwkHdr[15] = "";// 入力部門コード

		glSwkHdr[16] = "1";// 入力DI区分

		glSwkHdr[17] = "";// 入力日付

		glSwkHdr[18] = "";

		// Both values come from the receipt init map (CMP_MST_MAP), whichever direction is
		// selected.
		glSwkHdr[19] = (String) CMP_MST_MAP.get("EMP_CODE");// 入力者コード
		glSwkHdr[20] = (String) CMP_MST_MAP.get("DEP_CODE");// 入力部門

		glSwkHdr[21] = "";// 連結部門料目ID

		glSwkHdr[22] = "0";// 連結情報

		// 決算仕訳
		if (panel.chkClosingEntry.isSelected()) {
			// The stage text is sent as it stands when the box is ticked, so an empty stage is
			// sent as "".
			glSwkHdr[23] = panel.CtrlClosingAccountsStage.getText();
		} else {
			glSwkHdr[23] = "0";
		}

		glSwkHdr[24] = "";// 伝票番号

		glSwkHdr[25] = "";// 付箋番号

		glSwkHdr[26] = PROGRAM_ID;// プログラムID

		glSwkHdr[27] = super.getLoginUserID();// ユーザーID

		glSwkHdr[28] = Util.avoidNull(panel.txtHeadderCurrencyCode.getText());// 通貨

		glSwkHdr[29] = Util.avoidNull(panel.numHeadderRate.getValue());// 相場

		glSwkHdr[30] = getKin(panel.numHeadderInputAmount.getValue());// Input amount

		glSwkHdr[31] = "GL";

		// The slip type follows the direction radio, matching slot 11.
		glSwkHdr[32] = panel.rdoCashIn.isSelected() ? "011" : "012";
		// The modify count shown in the header: "0" for new and copied patterns, UPD_CNT for a
		// loaded one.
		glSwkHdr[33] = Util.avoidNull(panel.CtrlNumberOfSlipModify.getValue());// 訂正伝票番号

		// 管理伝票区分

		glSwkHdr[34] = "0";

		glSwkHdr[35] = "";// 付箋タイプ;

		return glSwkHdr;
	}

	/**
	 * Converts one table row into the 56-slot detail array. Most slots copy row columns; the tax
	 * amount is converted to base currency, and slots 34–37 carry the counterpart account.
	 */
	protected String[] getSwkPtnDtlData(Vector<String> cell) {

		String[] swkDtl = new String[56];

		swkDtl[0] = getLoginUserCompanyCode(); // 会社コード
		swkDtl[1] = panel.dtSlipDate.getCalendar().getText(); // 伝票日付
		swkDtl[2] = Util.avoidNull(panel.ctrlPatternNumber.getField().getText()); // パターン番号
		swkDtl[3] = "";
		swkDtl[4] = "";
		swkDtl[5] = "";
		swkDtl[6] = Util.avoidNull(panel.ctrlEvidenceNumber.getField().getText()); // 伝票番号
		// Slot 7 gets column 53, "0" for debit and "1" for credit.
		swkDtl[7] = cell.get(53); // 借貸区分
		// Slots 8–11 get columns 4, 6, 8 and 2: account, sub-account, breakdown and department
		// codes in getDetailData's layout.
		swkDtl[8] = cell.get(4);
		swkDtl[9] = cell.get(6);
		swkDtl[10] = cell.get(8);
		swkDtl[11] = cell.get(2);
		// Slot 12 gets the tax kind from column 45 ("0", "1" or "2").
		swkDtl[12] = cell.get(45);
		swkDtl[13] = getKin(cell.get(14)); // 金額
		String kaiCode = cell.get(0).toString(); // 第１明細の会社コード
		String curCode = cell.get(15).toString(); // 第１明細の通貨
		// A blank rate counts as 1, and commas are removed before parsing.
		double rate = Double.valueOf(Util.isNullOrEmpty(cell.get(16).toString()) ? "1" : cell.get(16).toString()
			.replaceAll(",", ""));
		String date = Util.isNullOrEmpty(cell.get(40).toString()) ? DateUtil.toYMDHMSString(panel.dtSlipDate.getValue())
			: cell.get(40).toString(); // 発生日
		// Slot 14 gets the row tax (column 19) converted to base currency. For a foreign currency
		// this means one server request per row.
		swkDtl[14] = convertForeign(getKin(cell.get(19)), rate, date, curCode, kaiCode); // 外貨金額
		swkDtl[15] = cell.get(11); // 消費税額
		// The "%" is stripped, so "8%" becomes "8" and a blank rate becomes "0".
		swkDtl[16] = convertBlankStringToZero(cell.get(13).replace("%", "")); // 消費稅率
		swkDtl[17] = cell.get(22); // 行摘要コード
		// A blank row memo falls back to the header summary text.
		String gyoTek = Util.isNullOrEmpty(cell.get(23)) ? Util.avoidNull(panel.txtSlipOutLine.getText()) : cell
			.get(23);
		swkDtl[18] = gyoTek; // 行摘要
		// Slots 19–29 copy, in getDetailData's layout, the customer code (24), employee code (26),
		// management codes 1–6 (28–38, even indexes) and non-accounting values 1–3 (41–43).
		swkDtl[19] = cell.get(24); // 経費精算計上部門コード
		swkDtl[20] = cell.get(26); // 顧客コード
		swkDtl[21] = cell.get(28); // 社員コード
		swkDtl[22] = cell.get(30); // 管理項目１
		swkDtl[23] = cell.get(32); // 管理項目２
		swkDtl[24] = cell.get(34); // 管理項目３
		swkDtl[25] = cell.get(36); // 管理項目４
		swkDtl[26] = cell.get(38); // 管理項目５
		swkDtl[27] = cell.get(41); // 非会計明細１
		swkDtl[28] = cell.get(42); // 非会計明細２
		swkDtl[29] = cell.get(43); // 非会計明細３
		// Slot 30 is "0" for table rows. The cash line uses "1".
		swkDtl[30] = "0";

		if (panel.rdoCashIn.isSelected()) {
			swkDtl[31] = "11";
			swkDtl[54] = "011";
		} else {
			swkDtl[31] = "12";
			swkDtl[54] = "012";
		}

		swkDtl[32] = "1";

		// 決算仕訳
		if (panel.chkClosingEntry.isSelected()) {
			swkDtl[33] = Util.avoidNull(panel.CtrlClosingAccountsStage.getText());
		} else {
			swkDtl[33] = "0";
		}

		// Slots 34–37 hold the counterpart. For a debit row it is the single credit row, and for a
		// credit row the single debit row.
		Vector<Vector<String>> cells = panel.getDs().getCells();
		Vector<String> rowData = null;

		// 借り行の場合
		if ("0".equals(cell.get(53))) {

			// Counts the credit rows and remembers the last one found.
			int creditCount = 0;
			int rowNum = 0;
			for (int debit = 0; debit < cells.size(); debit++) {
				rowData = cells.get(debit);
				if ("1".equals(rowData.get(53))) {
					creditCount++;
					rowNum = debit;
				}
			}

			// 1つのみの、貸し行行のデータを取得
			if (creditCount == 1 && !panel.rdoCashOut.isSelected()) {
				// The single credit row is copied only when payment is not selected.
				rowData = cells.get(rowNum);
				swkDtl[34] = rowData.get(4); // 勘定科目コード
				swkDtl[35] = rowData.get(6); // 補助科目コード
				swkDtl[37] = rowData.get(8); // 部門コード
				swkDtl[36] = rowData.get(2); // 内訳コード
			}
			// 1つもない場合、ヘッダーの勘定科目コードを転送
			if (creditCount == 0) {
				// With no credit rows, the header account is used instead. Here slot 37 gets the
				// header breakdown code and slot 36 the header department.
				swkDtl[34] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTItemField().getValue());
				swkDtl[35] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTSubItemField().getValue());
				swkDtl[37] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTBreakDownItemField().getValue());
				swkDtl[36] = Util.avoidNull(panel.ctrlHeadderAppropriateDepartment.getValue());
			}

		} else if ("1".equals(cell.get(53))) {
			// 貸し行の場合
			int debitCount = 0;
			// Counts the debit rows and remembers the last one found.
			int rowNum = 0;
			for (int credit = 0; credit < cells.size(); credit++) {
				rowData = cells.get(credit);
				if ("0".equals(rowData.get(53))) {
					debitCount++;
					rowNum = credit;
				}
			}
			// 1つのみの、借り行のデータを取得
			if (debitCount == 1 && !panel.rdoCashIn.isSelected()) {
				// The single debit row is copied only when receipt is not selected.
				rowData = cells.get(rowNum);
				swkDtl[34] = rowData.get(4); // 勘定科目コード
				swkDtl[35] = rowData.get(6); // 補助科目コード
				swkDtl[37] = rowData.get(8); // 部門コード
				swkDtl[36] = rowData.get(2); // 内訳コード
			}
			// 1つも借り行がない場合、ヘッダーの勘定科目コードを転送
			if (debitCount == 0) {
				// With no debit rows, the header account fills the counterpart the same way.
				swkDtl[34] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTItemField().getValue());
				swkDtl[35] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTSubItemField().getValue());
				swkDtl[37] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTBreakDownItemField().getValue());
				swkDtl[36] = Util.avoidNull(panel.ctrlHeadderAppropriateDepartment.getValue());
			}
		}
		// Slot 38 comes from column 63, which new rows leave blank.
		swkDtl[38] = cell.get(63); // 取引先
		swkDtl[39] = "";
		swkDtl[40] = PROGRAM_ID;
		swkDtl[41] = getLoginUserID();
		// Slot 42 is the row's own company, while slot 0 is the login company.
		swkDtl[42] = cell.get(0); // 会社コード
		swkDtl[43] = cell.get(15); // 通貨
		// Slot 44 repeats the row rate with the same blank-to-"1" rule, but as text.
		swkDtl[44] =// 相場
		"".equals(cell.get(16)) ? "1" : cell.get(16).replaceAll(",", "");
		// Slot 45 is the input amount from column 44, in the row currency, with commas removed.
		swkDtl[45] = getKin(cell.get(44)); // 入力額
		swkDtl[46] = "0"; // TAX_AMT
		// Slot 47 is the unconverted tax from column 19. Slot 46 is fixed at "0".
		swkDtl[47] = getKin(cell.get(19));// 入力消費税額
		swkDtl[48] = "";
		swkDtl[49] = "";
		swkDtl[50] = "";
		swkDtl[51] = "";
		swkDtl[52] = "";
		// Slot 53 is the occurrence date text as stored in column 40.
		swkDtl[53] = cell.get(40); // 発生日

		return (swkDtl);

	}

	/**
	 * Asks the server whether a pattern number already exists for the company. The answer is true
	 * only when the server says "1".
	 */
	protected boolean cheakExist(String kaiCode, String swkDenNo_) {

		// The finally block restores the cursor on every path, including the early return.
		panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		try {
			addSendValues("flag", "find");

			addSendValues("kaiCode", kaiCode);
			addSendValues("swkDenNo", swkDenNo_);

			// A failed request returns false, which lets settleSlip go on.
			if (!request(TARGET_SERVLET)) {
				errorHandler();
				return false;
			}
			Map data = getResult();
			boolean existFlag = false;
			// "1" means the number exists. Any other or missing value leaves the answer false.
			if ("1".equals(data.get("existFlag"))) {
				existFlag = true;
			} else if ("0".equals(data.get("existFlag"))) {
				existFlag = false;
			}
			return existFlag;

		} catch (Exception e) {
			errorHandler(e);

		} finally {
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
		// Reached only after an exception has been reported.
		return false;

	}

	/**
	 * ヘッダーエリアをクリア
	 */
	protected void clearHeader() {
		// Clears and locks each header field. initHeadDataSet and setHeaderByModifyValue re-enable
		// what they need, so clearing must come first.
		clearCtrlForTLabel(panel.ctrlPatternNumber);
		clearCtrlForTButton(panel.ctrlHeadderAppropriateDepartment);
		panel.ctrlHeaderItemUnit.clearCode();
		clearCtrlForTText(panel.txtSlipOutLineCode);
		clearCtrlForTText(panel.txtSlipOutLine);
		clearCtrlForTText(panel.txtHeadderCurrencyCode);
		clearCtrlForTLabelNum(panel.numHeadderRate);
		clearCtrlForTLabelNum(panel.numHeadderInputAmount);
		clearCtrlForTLabelNum(panel.numHeadderlJapaneseCurrencyAmount);
		clearCtrlForTLabel(panel.ctrlEvidenceNumber);
		// The closing stage is cleared through setText and its editability is not changed.
		panel.CtrlClosingAccountsStage.setText("");

	}

	/**
	 * Clears a label field that may be read-only: it is unlocked for the write and left locked
	 * afterwards.
	 */
	protected void clearCtrlForTLabel(TLabelField tl) {
		tl.setEditable(true);
		tl.setValue("");
		tl.setEditable(false);
	}

	/**
	 * Clears a code field and its name display and locks the field. Its search button is not
	 * touched.
	 */
	protected void clearCtrlForTButton(TButtonField tf) {
		tf.setValue("");
		tf.setNoticeValue("");
		tf.setEditable(false);
	}

	protected void clearCtrlForTText(TTextField ttf) {
		ttf.setEditable(true);
		ttf.setValue("");
		ttf.setEditable(false);
	}

	protected void clearCtrlForTLabelNum(TLabelNumericField tln) {
		tln.setEditable(true);
		tln.setValue("");
		tln.setEditable(false);
	}

	/**
	 * Clears the values in the detail entry area. Editability and defaults are left to
	 * initDetailDataSet, which the callers run right after.
	 */
	protected void clearDetail() {
		// CtrlDetailItemunit パンネル
		panel.ctrlDetailItemUnit.clearCode();
		// 行摘要
		panel.txtRowMemoCode.setValue("");
		panel.txtRowMemo.setValue("");
		// 発生日
		panel.dtOccurrenceDate.setValue(null);
		// 通貨コード
		if (!panel.txtDetail1CurrencyCode.isEditable()) {
			// The currency is cleared only when locked. A currency the user can edit keeps its
			// code.
			panel.txtDetail1CurrencyCode.setValue("");
		}
		// 相場
		panel.numDetail1Rate.setValue("");
		// 消費稅区分
		panel.ctrlTaxDivision.setValue("");
		panel.ctrlTaxDivision.setNoticeValue("");
		// 入力金額
		panel.numDetail2InputAmount.setValue("");
		// 入力消費稅額
		panel.numInputConsumptionTaxAmount.setValue("");

		// Detail2JapaneseCurrencyAmount
		panel.numDetail2JapaneseCurrencyAmount.setValue("");
		// 取引先
		panel.ctrlCustomer.setValue("");
		panel.ctrlCustomer.setNoticeValue("");
		// 社員
		panel.ctrlEmployee.setValue("");
		panel.ctrlEmployee.setNoticeValue("");
		// 管理項目用
		panel.ctrlManagement1.setValue("");
		panel.ctrlManagement1.setNoticeValue("");

		panel.ctrlManagement2.setValue("");
		panel.ctrlManagement2.setNoticeValue("");

		panel.ctrlManagement3.setValue("");
		panel.ctrlManagement3.setNoticeValue("");

		panel.ctrlManagement4.setValue("");
		panel.ctrlManagement4.setNoticeValue("");

		panel.ctrlManagement5.setValue("");
		panel.ctrlManagement5.setNoticeValue("");

		panel.ctrlManagement6.setValue("");
		panel.ctrlManagement6.setNoticeValue("");
		// 非会計明細
		panel.ctrlNonAccountingDetail.setEditableHm1(true);
		// The non-accounting fields are unlocked while being cleared. initDetailDataSet locks them
		// again when it runs afterwards.
		panel.ctrlNonAccountingDetail.setHm1Value("");

		panel.ctrlNonAccountingDetail.setEditableHm2(true);
		panel.ctrlNonAccountingDetail.setHm2Value("");

		panel.ctrlNonAccountingDetail.setEditableHm3(true);
		panel.ctrlNonAccountingDetail.setHm3Value("");

	}

	/**
	 * 新しい行ボタンアクション。
	 */
	protected void newRowSlip() {
		try {
			// "newRow" makes getDetailData fill default values for columns 46 and up, and makes
			// settleRowSlip append rather than replace.
			rowOperation = "newRow";
			clearDetail();
			// Restores the defaults after clearing, for example base currency, rate 1.0000 and
			// credit side.
			initDetailDataSet(startMap);
			initByBtnRow();
		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex, "E00009");
		}
	}

	/**
	 * コピー行ボタンアクション。
	 */
	protected void copyRowSlip() {

		// 現在の行を一行加えて、ＤＳを転送。
		Vector cells = panel.getDs().getCells();
		// Copies the detail area, not the stored table row, so edits not yet confirmed are copied
		// too. The copy button is enabled only by setCurrentRowToDetail, so rowOperation is
		// "modifyRow" here and columns 46 and up come from the selected row.
		Vector<String> nowRow = getDetailData();
		// The copy is appended at the end without checkSettleRowSlip.
		cells.add(nowRow);
		panel.setJournalDataList(cells);

		rowOperation = "copyRow";
		clearDetail();
		initDetailDataSet(startMap);
		// The totals now include the copied row, because the detail area has been reset.
		calculate();
		initByBtnRow();
	}

	/**
	 * 行を削除ボタンアクション。
	 */
	protected void deleteRowSlip() {

		// 削除確認ダイアログ
		if (!showConfirmMessage(panel.getParentFrame(), "Q00007")) {
			return;
		}

		// The row to delete is the table's current row.
		int nowRow = panel.ssJournal.getCurrentRow();
		Vector<Vector> cells = panel.getDs().getCells();
		cells.remove(nowRow);
		panel.setJournalDataList(cells);
		// With no rows left, the row buttons that need a selection are turned off.
		if (cells.size() < 1) {
			panel.btnDeleteRow.setEnabled(false);
			panel.btnCopyRow.setEnabled(false);
			panel.btnUp.setEnabled(false);
			panel.btnDown.setEnabled(false);
		}

		// The detail area is reset and the totals are recalculated without the removed row.
		rowOperation = "delete";
		clearDetail();
		initDetailDataSet(startMap);
		calculate();
		initByBtnRow();
	}

	/**
	 * 確定実行。
	 */
	protected void settleRowSlip() {
		try {

			// Nothing is stored unless every row check passes.
			if (!checkSettleRowSlip()) {
				return;
			}

			// 現在の行をＤＳに転送。
			Vector cells = panel.getDs().getCells();
			// The row is built from the detail area. In "modifyRow" mode it keeps the hidden
			// columns of the row it replaces.
			Vector<String> nowRow = getDetailData();
			// 行を変える場合はこの前の行を変えるだけ。
			if ("modifyRow".equals(rowOperation)) {
				// Editing replaces the row at rowFlag. New and copied rows are appended at the
				// end.
				cells.set(rowFlag, nowRow);
			} else {
				// 以下の場合は行が増えるから。
				// 新しい行:必ず最後の行
				// 行をコピー:
				if (cells != null) {
					// Appending at index size() adds the row as the last one.
					cells.add(cells.size(), nowRow);
				} else {
					cells = new Vector<String>();
					cells.add(0, nowRow);
				}
			}

			panel.setJournalDataList(cells);
			// "settle" is neither "modifyRow" nor "newRow", so the next getDetailData uses the
			// default path and calculate skips no row.
			rowOperation = "settle";
			// rowFlag returns to 0 and is only meaningful again after setCurrentRowToDetail.
			rowFlag = 0;
			clearDetail();
			initDetailDataSet(startMap);
			calculate();
			initByBtnRow();

		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex, "E00009");
		}

	}

	/**
	 * 現在カーソルのある行を明細エリアに表示
	 * 
	 */
	protected void setCurrentRowToDetail() {

		try {
			// 明細エリアを全部クリアする。
			clearDetail();

			// A current row below 0 means nothing is selected, so the area is reset and nothing is
			// loaded.
			int nowRow = panel.ssJournal.getCurrentRow();
			// cells行がない場合、処理をしない
			if (nowRow < 0) {
				// The defaults are restored before returning, because clearDetail above left the
				// area empty.
				initDetailDataSet(startMap);
				return;
			}

			// 新しい行に対して
			panel.btnUp.setEnabled(true);
			panel.btnDown.setEnabled(true);
			// 最終行なら、down使用しない。
			if (nowRow == panel.ssJournal.getNumRows() - 1) {
				// The last row cannot move down. A single row disables both directions through
				// this check and the next.
				panel.btnDown.setEnabled(false);
			}

			// 一行目なら、Up使用しない。
			if (nowRow == 0) {
				// The first row cannot move up.
				panel.btnUp.setEnabled(false);
			}

			// rowFlag and "modifyRow" make calculate skip this row, since it is shown in the
			// detail area instead, and make settleRowSlip replace it.
			rowFlag = nowRow;
			rowOperation = "modifyRow";

			Vector currentRow = panel.getDs().getCells().get(nowRow);

			// データを明細エリアにセット
			setCurrentRowToDetailPosition(currentRow);
			// コピー行、行を削除を使用
			panel.btnCopyRow.setEnabled(true);
			panel.btnDeleteRow.setEnabled(true);
			// Totals are recalculated with this row excluded from the table sum and counted from
			// the detail area.
			calculate();
		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex, "E00009");
		}

	}

	/**
	 * Set current row data into detail.
	 * 
	 * @param currentRow row data
	 * @throws ParseException
	 */
	protected void setCurrentRowToDetailPosition(Vector<String> currentRow) throws ParseException {

		// The row currency digits from column 75 are loaded before any amount is formatted. A
		// blank value keeps the previous digits.
		if (!Util.isNullOrEmpty(currentRow.get(75))) {

			// Number of decimal places of the foreign currency
			detailintDecKeta = Integer.valueOf(currentRow.get(75));
		}

		// Appropriate company
		panel.ctrlAppropriateCompany.setValue(currentRow.get(0));
		panel.ctrlAppropriateCompany.setNoticeValue(currentRow.get(1));

		// Appropriate department code
		panel.ctrlDetail1AppropriateDepartment.getButton().setEnabled(true);
		panel.ctrlDetail1AppropriateDepartment.getField().setEditable(true);
		// The department, then the account picker's company and department, are set from the row
		// before the codes are written.
		panel.ctrlDetail1AppropriateDepartment.setValue(currentRow.get(2));
		panel.ctrlDetail1AppropriateDepartment.setNoticeValue(currentRow.get(3));

		// Item code
		panel.ctrlDetailItemUnit.getInputParameter().setCompanyCode(currentRow.get(0));
		// The account picker is given the row's company and department so its lookups match the
		// row.
		panel.ctrlDetailItemUnit.getInputParameter().setDepartmentCode(currentRow.get(2));
		panel.ctrlDetailItemUnit.getTItemField().getButton().setEnabled(true);
		panel.ctrlDetailItemUnit.getTItemField().getField().setEditable(true);
		panel.ctrlDetailItemUnit.getTItemField().setValue(currentRow.get(4));

		// The sub-account is written only when present, and the breakdown only when the
		// sub-account is too.
		if (!Util.isNullOrEmpty(currentRow.get(6))) {
			// Sub item code
			panel.ctrlDetailItemUnit.getTSubItemField().setValue(currentRow.get(6));

			if (!Util.isNullOrEmpty(currentRow.get(8))) {
				// Break down code
				panel.ctrlDetailItemUnit.getTBreakDownItemField().setValue(currentRow.get(8));
			}
		}

		// Description 1 code
		panel.txtRowMemoCode.setValue(currentRow.get(22));

		// Description 1
		panel.txtRowMemo.setValue(currentRow.get(23));

		// Currency code
		if (Util.isNullOrEmpty(currentRow.get(15))) {
			// Editable control
			panel.txtDetail1CurrencyCode.setEditable(true);

			// Assign the empty string to the control
			panel.txtDetail1CurrencyCode.setValue("");

			// Disable buttons
			panel.btnDetail1Currency.setEnabled(false);

			// Disable text field
			panel.txtDetail1CurrencyCode.setEditable(false);
		} else {
			// A row currency enables the currency button and field, so the user can change it.
			panel.btnDetail1Currency.setEnabled(true);
			panel.txtDetail1CurrencyCode.setEditable(true);
			panel.txtDetail1CurrencyCode.setValue(currentRow.get(15));
		}

		// Exchange rate
		if (baseCurrencyCode.equals(panel.txtDetail1CurrencyCode.getValue())) {
			// The base currency, or a foreign currency with a blank stored rate, shows 1.0000
			// locked. Otherwise the stored rate is shown and editable.
			panel.numDetail1Rate.setValue("1.0000");
			panel.numDetail1Rate.setEditable(false);
		} else {
			// A blank stored rate matches the 1 that the totals and savers assume for blank rates.
			if (Util.isNullOrEmpty(currentRow.get(16))) {
				panel.numDetail1Rate.setValue("1.0000");
				panel.numDetail1Rate.setEditable(false);
			} else {
				panel.numDetail1Rate.setValue(currentRow.get(16));
				panel.numDetail1Rate.setEditable(true);
			}
		}

		// Occurrence date
		if (Util.isNullOrEmpty(currentRow.get(40))) {
			panel.dtOccurrenceDate.setValue(null);
		} else {
			String date = currentRow.get(40).replace("-", "/");

			// The stored date is parsed after "-" is turned into "/". A ParseException reaches
			// setCurrentRowToDetail's handler and leaves the area partly filled.
			panel.dtOccurrenceDate.setValue(DateUtil.toYMDDate(date));
		}

		// Tax calculation
		if ("0".equals(currentRow.get(45))) {
			// Tax-exclusive

			panel.rdoTaxExclusive.setSelected(true);
		} else if ("1".equals(currentRow.get(45))) {
			// Tax-inclusive

			panel.rdoTaxInclusive.setSelected(true);
		}

		// Debit or credit
		if ("0".equals(currentRow.get(53))) {
			panel.rdoDebit.setSelected(true);
		} else if ("1".equals(currentRow.get(53))) {
			panel.rdoCredit.setSelected(true);
		}

		// Tax class
		if (Util.isNullOrEmpty(currentRow.get(11))) {
			panel.ctrlTaxDivision.setValue("");
			panel.ctrlTaxDivision.setNoticeValue("");
		} else {
			// The name is set and then the baseline is pushed, so the tax field does not count the
			// loaded value as a change.
			panel.ctrlTaxDivision.setValue(currentRow.get(11));
			panel.ctrlTaxDivision.setNoticeValue(currentRow.get(12));
			// Without this baseline the loaded tax code could look edited to change checks.
			panel.ctrlTaxDivision.getField().pushOldText();
		}

		// Selection-control customer
		if (Util.isNullOrEmpty(currentRow.get(24))) {
			// Customer, employee and management slots read code/name pairs: 24/25, 26/27, then
			// 28/29 through 38/39.
			panel.ctrlCustomer.setValue("");
			panel.ctrlCustomer.setNoticeValue("");
		} else {
			panel.ctrlCustomer.setValue(currentRow.get(24));
			panel.ctrlCustomer.setNoticeValue(currentRow.get(25));
		}

		// Selection control - employee
		if (Util.isNullOrEmpty(currentRow.get(26))) {
			panel.ctrlEmployee.setValue("");
			panel.ctrlEmployee.setNoticeValue("");
		} else {
			panel.ctrlEmployee.setValue(currentRow.get(26));
			panel.ctrlEmployee.setNoticeValue(currentRow.get(27));
		}

		// Selection control - Management 1
		if (Util.isNullOrEmpty(currentRow.get(28))) {
			panel.ctrlManagement1.setValue("");
			panel.ctrlManagement1.setNoticeValue("");
		} else {
			panel.ctrlManagement1.setValue(currentRow.get(28));
			panel.ctrlManagement1.setNoticeValue(currentRow.get(29));
		}

		// Selection control - Management 2
		if (Util.isNullOrEmpty(currentRow.get(30))) {
			panel.ctrlManagement2.setValue("");
			panel.ctrlManagement2.setNoticeValue("");
		} else {
			panel.ctrlManagement2.setValue(currentRow.get(30));
			panel.ctrlManagement2.setNoticeValue(currentRow.get(31));
		}

		// Selection control - Management 3
		if (Util.isNullOrEmpty(currentRow.get(32))) {
			panel.ctrlManagement3.setValue("");
			panel.ctrlManagement3.setNoticeValue("");
		} else {
			panel.ctrlManagement3.setValue(currentRow.get(32));
			panel.ctrlManagement3.setNoticeValue(currentRow.get(33));
		}

		// Selection control - Management 4
		if (Util.isNullOrEmpty(currentRow.get(34))) {
			panel.ctrlManagement4.setValue("");
			panel.ctrlManagement4.setNoticeValue("");
		} else {
			panel.ctrlManagement4.setValue(currentRow.get(34));
			panel.ctrlManagement4.setNoticeValue(currentRow.get(35));
		}

		// Selection control - Management 5
		if (Util.isNullOrEmpty(currentRow.get(36))) {
			panel.ctrlManagement5.setValue("");
			panel.ctrlManagement5.setNoticeValue("");
		} else {
			panel.ctrlManagement5.setValue(currentRow.get(36));
			panel.ctrlManagement5.setNoticeValue(currentRow.get(37));
		}

		// Selection control - Management 6
		if (Util.isNullOrEmpty(currentRow.get(38))) {
			panel.ctrlManagement6.setValue("");
			panel.ctrlManagement6.setNoticeValue("");
		} else {
			panel.ctrlManagement6.setValue(currentRow.get(38));
			panel.ctrlManagement6.setNoticeValue(currentRow.get(39));
		}

		// Non-accounting item 1
		if (!"1".equals(Util.avoidNull(currentRow.get(76)))) {
			panel.ctrlNonAccountingDetail.setHm1Value("");
		} else {
			// Columns 76–78 hold the account's non-accounting flags. A value is shown only when
			// its flag is "1".
			panel.ctrlNonAccountingDetail.setHm1Value(currentRow.get(41));
		}

		// Non-accounting item 2
		if (!"1".equals(Util.avoidNull(currentRow.get(77)))) {
			panel.ctrlNonAccountingDetail.setHm2Value("");
		} else {
			panel.ctrlNonAccountingDetail.setHm2Value(currentRow.get(42));
		}

		// Non-accounting item 3
		if (!"1".equals(Util.avoidNull(currentRow.get(78)))) {
			panel.ctrlNonAccountingDetail.setHm3Value("");
		} else {
			panel.ctrlNonAccountingDetail.setHm3Value(currentRow.get(43));
		}

		// Tax rate
		taxRate = Util.avoidNull(currentRow.get(13)).replaceAll("%", "");

		// Make the consumption tax amount entry field editable by default
		panel.numInputConsumptionTaxAmount.setEditable(true);

		// No tax to be calculated
		if ("2".equals(currentRow.get(45))) {
			// Tax kind "2" means no tax, so the tax field is cleared and locked.
			panel.numInputConsumptionTaxAmount.setValue("");
			panel.numInputConsumptionTaxAmount.setEditable(false);

			// Tax-exclusive or tax-inclusive
		} else if ("1".equals(currentRow.get(45)) || "0".equals(currentRow.get(45))) {

			// For inclusive or exclusive tax the stored tax is shown only when the rate is
			// non-zero. With a zero rate the field is locked, but the value cleared by clearDetail
			// stays blank.
			if (Double.parseDouble(convertBlankStringToZero(taxRate)) != 0) {

				// Set the consumption tax amount to the input field
				panel.numInputConsumptionTaxAmount.setValue(currentRow.get(19));

			} else {

				// Disable the tax input field if the tax rate is zero
				panel.numInputConsumptionTaxAmount.setEditable(false);

			}

			// Others
		} else {
			// Any other or blank tax kind clears and locks the tax amount.
			panel.numInputConsumptionTaxAmount.setValue("");
			panel.numInputConsumptionTaxAmount.setEditable(false);
		}

		// Tax calculation method
		taxKbn = Util.avoidNull(currentRow.get(45));

		// Input amount
		panel.numDetail2InputAmount.setEditable(true);

		// Debit rows show the foreign amount from column 17, or the base amount from 18 when 17 is
		// blank, as it is for the base currency. Credit rows use 20 and 21 the same way.
		if ("0".equals(currentRow.get(53))) {

			if ("".equals(currentRow.get(17))) {
				panel.numDetail2InputAmount.setValue(currentRow.get(18));
			} else {
				panel.numDetail2InputAmount.setValue(currentRow.get(17));
			}

			// Amount in yen
			panel.numDetail2JapaneseCurrencyAmount.setValue(currentRow.get(18));
		} else if ("1".equals(currentRow.get(53))) {

			// Credit rows use columns 20 and 21, mirroring the debit pair.
			if ("".equals(currentRow.get(20))) {
				panel.numDetail2InputAmount.setValue(currentRow.get(21));
			} else {
				panel.numDetail2InputAmount.setValue(currentRow.get(20));
			}

			// Amount in yen
			panel.numDetail2JapaneseCurrencyAmount.setValue(currentRow.get(21));
		}

		// The base amount is editable only for a foreign currency, where the user may override the
		// conversion.
		if (baseCurrencyCode.equals(currentRow.get(15))) {
			panel.numDetail2JapaneseCurrencyAmount.setEditable(false);
		} else {
			panel.numDetail2JapaneseCurrencyAmount.setEditable(true);
		}

		// Non-accounting item 1 (Mandatory / Blank / Optional)
		hmFlg1 = currentRow.get(76);

		// Non-accounting item 2 (Mandatory / Blank / Optional)
		hmFlg2 = currentRow.get(77);

		// Non-accounting item 3 (Mandatory / Blank / Optional)
		hmFlg3 = currentRow.get(78);

		// This baseline is compared by dtOccurrenceDateLostFocus to decide whether the rate must
		// be fetched again.
		oldOccurrenceDate = DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getCalendar().getValue());
	}

	/**
	 * Calculate
	 */
	protected void calculate() {

		// Headder: amount in yen
		if (Util.isOverAmount(panel.numHeadderlJapaneseCurrencyAmount.getValue())) {
			// Clear the values
			panel.numHeadderInputAmount.setValue(NumberFormatUtil.formatNumber("0", baseCurrencyCodeDigit));
			panel.numHeadderlJapaneseCurrencyAmount.setValue(NumberFormatUtil.formatNumber("0", baseCurrencyCodeDigit));
			// Set focus to the headder:input amount field
			panel.numHeadderInputAmount.requestTextFocus();
			// An over-limit header base amount resets both header amounts and returns at once,
			// leaving the displayed totals unchanged.
			return;
		}

		// Detail 2: amount in yen
		if (Util.isOverAmount(panel.numDetail2JapaneseCurrencyAmount.getValue())) {
			// Clear the values
			panel.numDetail2InputAmount.setValue("");
			panel.numInputConsumptionTaxAmount.setValue("");
			panel.numDetail2JapaneseCurrencyAmount.setValue("");
			// Set focus to the detail 2 input amount field
			panel.numDetail2InputAmount.requestTextFocus();
			// The same early return applies to the detail area. Its amounts are cleared and the
			// user re-enters them.
			return;
		}

		// Row data
		JCVectorDataSource ds = panel.getDs();
		// The table's cells may be null when no data source exists, and the loop below is then
		// skipped.
		Vector<?> v = null;

		// Obtain data source
		if (ds != null) {
			v = ds.getCells();
		}

		BigDecimal numDebitAmountTotal = new BigDecimal("0"); // Debit amount total
		BigDecimal numLeftConsumptionTaxAmountTotal = new BigDecimal("0"); // Left
																			// consumption
																			// tax
																			// total
		BigDecimal numDifference = new BigDecimal("0"); // Difference
		BigDecimal numCreditAmountTotal = new BigDecimal("0"); // Credit amount
																// total
		BigDecimal numRightConsumptionTaxAmountTotal = new BigDecimal("0"); // Right
																			// consumption
																			// tax
																			// total
		BigDecimal num = null;
		// Left/Right difference tax
		BigDecimal numLeftDifferenceTax = new BigDecimal("0");
		BigDecimal numRightDifferenceTax = new BigDecimal("0");
		// getKin turns blank into "0" and strips commas, so each string below parses as a
		// BigDecimal.
		String strHeadderJapaneseCurrencyAmount = getKin(panel.numHeadderlJapaneseCurrencyAmount.getValue());
		String strDetailJapaneseCurrencyAmount = getKin(panel.numDetail2JapaneseCurrencyAmount.getValue());
		String strInputConsumptionTaxAmount = getKin(panel.numInputConsumptionTaxAmount.getValue());
		strInputConsumptionTaxAmount = strInputConsumptionTaxAmount.replaceAll(",", "");
		// Starts as the detail company. The loop below reassigns it for each stored row.
		String kaiCode = panel.ctrlAppropriateCompany.getValue();
		String curCode = "";
		double rate = Double.valueOf("1");
		String date = "";

		// The detail tax is converted only when both rate and currency are present. Otherwise it
		// counts as zero.
		if (!Util.isNullOrEmpty(panel.numDetail1Rate.getValue())
			&& !Util.isNullOrEmpty(panel.txtDetail1CurrencyCode.getValue())) {

			kaiCode = panel.ctrlAppropriateCompany.getValue();
			curCode = panel.txtDetail1CurrencyCode.getValue();
			rate = Double.valueOf(panel.numDetail1Rate.getValue().replaceAll(",", ""));
			// The conversion date is the occurrence date, falling back to the slip date.
			date = DateUtil.toYMDHMSString(Util.isNullOrEmpty(panel.dtOccurrenceDate.getValue()) ? panel.dtSlipDate
				.getValue() : panel.dtOccurrenceDate.getValue());

			// Call the method for conversion
			strInputConsumptionTaxAmount = convertForeign(strInputConsumptionTaxAmount, rate, date, curCode, kaiCode);

		} else {

			// A missing rate or currency makes the entry's tax 0 in the totals.
			strInputConsumptionTaxAmount = "0";

		}

		// The header base amount sits on the side opposite the rows, as in isZeroNumDifference.
		if (panel.rdoCashIn.isSelected()) { // Receipt

			num = new BigDecimal(strHeadderJapaneseCurrencyAmount);
			numDebitAmountTotal = numDebitAmountTotal.add(num);

		} else if (panel.rdoCashOut.isSelected()) { // Payment

			num = new BigDecimal(strHeadderJapaneseCurrencyAmount);
			numCreditAmountTotal = numCreditAmountTotal.add(num);
		}

		// Stored rows are summed the same way as in isZeroNumDifference, except for the row being
		// edited.
		if (v != null) {
			Vector<?> vc = null;

			// Total all the data
			for (int count = 0; count < v.size(); count++) {

				// Skip the row currently editing
				if ("modifyRow".equals(rowOperation) && count == rowFlag) {
					// The row being edited is skipped, because the detail area values are added
					// below instead.
					continue;
				}

				// Obtain row data
				vc = (Vector<?>) v.get(count);

				// Column 53 picks the side. Rows with other values add nothing.
				if ("0".equals(vc.get(53))) { // Debit

					// Total of debit amount
					num = new BigDecimal(getKin((String) vc.get(18)));

					numDebitAmountTotal = numDebitAmountTotal.add(num);

					// The consumption tax amount of debit items
					kaiCode = vc.get(0).toString();
					curCode = vc.get(15).toString();
					// A blank stored rate counts as 1.
					rate = Double.valueOf(Util.isNullOrEmpty(vc.get(16).toString()) ? "1" : vc.get(16).toString()
						.replaceAll(",", ""));
					date = Util.isNullOrEmpty(vc.get(40).toString()) ? DateUtil.toYMDHMSString(panel.dtSlipDate
						.getValue()) : vc.get(40).toString();

					// For a foreign currency, each stored row's tax costs one server conversion
					// every time calculate runs.
					num = new BigDecimal(convertForeign(
						convertBlankStringToZero(vc.get(19).toString().replaceAll(",", "")),
						rate,
						date,
						curCode,
						kaiCode));
					numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal.add(num);

					// Left difference tax
					if (vc.get(10).toString().equals(getWord("C00337"))) {
						// Only rows labelled with word C00337 add their tax to the balance.
						numLeftDifferenceTax = numLeftDifferenceTax.add(num);
					}

				} else if ("1".equals(vc.get(53))) { // Credit

					// Total of credit amount
					num = new BigDecimal(getKin((String) vc.get(21)));

					numCreditAmountTotal = numCreditAmountTotal.add(num);

					// Total for credit consumption tax amount
					kaiCode = vc.get(0).toString();
					curCode = vc.get(15).toString();
					rate = Double.valueOf(Util.isNullOrEmpty(vc.get(16).toString()) ? "1" : vc.get(16).toString()
						.replaceAll(",", ""));
					date = Util.isNullOrEmpty(vc.get(40).toString()) ? DateUtil.toYMDHMSString(panel.dtSlipDate
						.getValue()) : vc.get(40).toString();

					num = new BigDecimal(convertForeign(
						convertBlankStringToZero(vc.get(19).toString().replaceAll(",", "")),
						rate,
						date,
						curCode,
						kaiCode));
					numRightConsumptionTaxAmountTotal = numRightConsumptionTaxAmountTotal.add(num);

					// Right difference tax
					if (vc.get(10).toString().equals(getWord("C00337"))) {
						// Credit rows follow the same label rule for the balance.
						numRightDifferenceTax = numRightDifferenceTax.add(num);
					}
				}
			}
		}

		// The detail area is added on its selected side. Its tax joins the balance when the
		// exclusive radio is on, which is the choice getDetailData stores as the word C00337.
		if (panel.rdoDebit.isSelected()) {

			// Detail 2: Debit
			num = new BigDecimal(strDetailJapaneseCurrencyAmount);
			numDebitAmountTotal = numDebitAmountTotal.add(num);

			// Consumption tax amount
			num = new BigDecimal(strInputConsumptionTaxAmount);

			// Left consumption tax total
			numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal.add(num);

			// Left difference tax
			if (panel.rdoTaxExclusive.isSelected()) {
				// Exclusive tax raises the debit side. Inclusive tax is already part of the
				// amount.
				numLeftDifferenceTax = numLeftDifferenceTax.add(num);
			}

		} else if (panel.rdoCredit.isSelected()) {

			// Detail 2: Credit
			num = new BigDecimal(strDetailJapaneseCurrencyAmount);
			numCreditAmountTotal = numCreditAmountTotal.add(num);

			// Consumption tax amount
			num = new BigDecimal(strInputConsumptionTaxAmount);

			// Right consumption tax total
			numRightConsumptionTaxAmountTotal = numRightConsumptionTaxAmountTotal.add(num);

			// Right difference tax
			if (panel.rdoTaxExclusive.isSelected()) {
				numRightDifferenceTax = numRightDifferenceTax.add(num);
			}
		}

		// Difference
		num = numDebitAmountTotal.add(numLeftDifferenceTax); // Debit total +
																// left
																// difference
																// tax
		num = num.subtract(numCreditAmountTotal); // - Credit total
		// Example: header receipt 11,000 on the debit side, and a credit entry of 10,000 with
		// 1,000 exclusive tax gives 11000 − 10000 − 1000 = 0.
		num = num.subtract(numRightDifferenceTax); // - Right difference tax
		// The displayed debit and credit totals include the exclusive tax, so displayed debit −
		// displayed credit equals this difference.
		numDifference = num;

		// Total of debit amount
		panel.numDebitAmountTotal.setValue(kinGakuFormat(baseCurrencyCodeDigit, numDebitAmountTotal.add(
			numLeftDifferenceTax).toString()));

		// Left consumption amount
		panel.numLeftConsumptionTaxAmountTotal.setValue(kinGakuFormat(baseCurrencyCodeDigit,
			numLeftConsumptionTaxAmountTotal.toString()));

		// Total of credit amount
		panel.numCreditAmountTotal.setValue(kinGakuFormat(baseCurrencyCodeDigit, numCreditAmountTotal.add(
			numRightDifferenceTax).toString()));

		// Right consumption tax total
		panel.numRightConsumptionTaxAmountTotal.setValue(kinGakuFormat(baseCurrencyCodeDigit,
			numRightConsumptionTaxAmountTotal.toString()));

		// Difference
		panel.numDifference.setValue(kinGakuFormat(baseCurrencyCodeDigit, numDifference.toString()));
	}

    /**
     * 伝票番号以外の明細部の整理
     * 
     * @return 伝票・補助行データ列
     */
    protected Vector<String> getDetailData() {
        // Builds a table row from the detail area in the column layout the rest of the class
        // reads: codes and names 0–9, tax 10–13, amounts 14–21, memo and lookups 22–43, input
        // amount 44, tax kind 45, and hidden data 46 and up.
        Vector<String> nowRow = new Vector<String>();
        // Each of the 79 positions starts as "", so the set calls below have a slot to replace.
        for (int i = 0; i < 79; i++) {
            nowRow.add(i, "");
        }
        // Even columns hold codes and odd columns the matching names, from company to breakdown.
        nowRow.set(0, panel.ctrlAppropriateCompany.getValue());// 計上会社コード
        nowRow.set(1, panel.ctrlAppropriateCompany.getNoticeValue());// 計上会社名称
        nowRow.set(2, panel.ctrlDetail1AppropriateDepartment.getValue());// 計上部門コード
        nowRow.set(3, panel.ctrlDetail1AppropriateDepartment.getNoticeValue());// 計上部門名称
        nowRow.set(4, panel.ctrlDetailItemUnit.getTItemField().getValue());// 勘定科目コード
        nowRow.set(5, panel.ctrlDetailItemUnit.getTItemField().getNoticeValue());// 勘定科目名称
        nowRow.set(6, panel.ctrlDetailItemUnit.getTSubItemField().getValue());// 補助科目コード
        nowRow.set(7, panel.ctrlDetailItemUnit.getTSubItemField().getNoticeValue());// 補助科目名称
        nowRow.set(8, panel.ctrlDetailItemUnit.getTBreakDownItemField().getValue());// 内訳科目コード
        nowRow.set(9, panel.ctrlDetailItemUnit.getTBreakDownItemField().getNoticeValue());// 内訳科目名称

        // 外税／内税／対象外
        if (!"".equals(taxKbn) && !"2".equals(taxKbn)) {
            // taxKbn blank or "2" gives the no-tax word. Otherwise the radio picks the exclusive
            // or inclusive word. taxKbn is set by the tax lookups and by changedDetailItem.
            if (panel.rdoTaxExclusive.isSelected()) {// 外税
                nowRow.add(10, getWord("C00337"));
            } else if (panel.rdoTaxInclusive.isSelected()) {// 内税
                nowRow.add(10, getWord("C00023"));
            }
        } else {
            // This is the word that setDetailByModifyValue uses for code "2".
            nowRow.add(10, getWord("C01971"));// 対象外
        }

        nowRow.set(11, panel.ctrlTaxDivision.getValue());// 税区分コード
        nowRow.set(12, panel.ctrlTaxDivision.getNoticeValue());// 税区分名称
        // 税率
        if (Util.isNullOrEmpty(taxRate)) {
            // A blank rate becomes "0.0" and shows a blank column. Another value, for example "8",
            // shows as "8%".
            taxRate = "0.0";
        }
        // Only the exact text "0.0" is treated as no rate.
        if (!"0.0".equals(taxRate) && !Util.isNullOrEmpty(taxRate)) {
            nowRow.add(13, taxRate + "%");
        } else {
            nowRow.add(13, "");
        }

        // 日本円金額
        taxRate = "0.0";
        // taxRate is reset after use, so the next row does not inherit this row's rate.
        nowRow.set(14, this.kinGakuFormat(baseCurrencyCodeDigit, this.convertBlankStringToZero(Util.avoidNull(panel.numDetail2JapaneseCurrencyAmount.getValue()))));

        nowRow.set(15, Util.avoidNull(panel.txtDetail1CurrencyCode.getValue()));// 通貨コード
        // The rate is stored without commas.
        nowRow.set(16, panel.numDetail1Rate.getValue().replaceAll(",", ""));// レート
        // A debit entry fills columns 17 and 18 and leaves the credit pair (20 and 21) blank. A
        // credit entry does the reverse.
        if ((panel.rdoDebit.isSelected())) {
            // The foreign amount column stays blank for the base currency, which
            // setCurrentRowToDetailPosition relies on when reloading.
            if (baseCurrencyCode.equals(panel.txtDetail1CurrencyCode.getValue())) {
                nowRow.add(17, "");// 通貨金額
            } else {
                // Foreign amounts use the row currency digits held in detailintDecKeta.
                nowRow.add(17, this.kinGakuFormat(detailintDecKeta, panel.numDetail2InputAmount.getValue()));// 通貨金額
            }
            nowRow.add(18, this.kinGakuFormat(baseCurrencyCodeDigit, panel.numDetail2JapaneseCurrencyAmount.getValue()));// 日本円金額
        } else {
            nowRow.add(17, "");// 通貨金額
            nowRow.add(18, "");// 日本円金額
        }
        // Tax goes to column 19 in the row currency digits, and blank becomes 0.
        nowRow.add(19, this.kinGakuFormat(detailintDecKeta, this.convertBlankStringToZero(panel.numInputConsumptionTaxAmount.getValue())));// 消費税金額
        if (panel.rdoCredit.isSelected()) {
            if (baseCurrencyCode.equals(panel.txtDetail1CurrencyCode.getValue())) {
                nowRow.add(20, "");// 通貨金額
            } else {
                nowRow.add(20, this.kinGakuFormat(detailintDecKeta, panel.numDetail2InputAmount.getValue()));// 通貨金額
            }
            nowRow.add(21, this.kinGakuFormat(baseCurrencyCodeDigit, panel.numDetail2JapaneseCurrencyAmount.getValue()));// 日本円金額
        } else {
            nowRow.add(20, "");// 通貨金額
            nowRow.add(21, "");// 日本円金額
        }

        nowRow.set(22, Util.avoidNull(panel.txtRowMemoCode.getValue()));// 摘要コード
        nowRow.set(23, Util.avoidNull(panel.txtRowMemo.getText()));// 摘要名称
        nowRow.set(24, panel.ctrlCustomer.getValue());// 取引先コード
        nowRow.set(25, panel.ctrlCustomer.getNoticeValue());// 取引先名称
        nowRow.set(26, panel.ctrlEmployee.getValue());// 社員コード
        nowRow.set(27, panel.ctrlEmployee.getNoticeValue());// 社員名称
        nowRow.set(28, panel.ctrlManagement1.getValue());// 管理コード１
        nowRow.set(29, panel.ctrlManagement1.getNoticeValue());// 管理名称１
        nowRow.set(30, panel.ctrlManagement2.getValue());// 管理コード２
        nowRow.set(31, panel.ctrlManagement2.getNoticeValue());// 管理名称２
        nowRow.set(32, panel.ctrlManagement3.getValue());// 管理コード３
        nowRow.set(33, panel.ctrlManagement3.getNoticeValue());// 管理名称３
        nowRow.set(34, panel.ctrlManagement4.getValue());// 管理コード４
        nowRow.set(35, panel.ctrlManagement4.getNoticeValue());// 管理名称４
        nowRow.set(36, panel.ctrlManagement5.getValue());// 管理コード５
        nowRow.set(37, panel.ctrlManagement5.getNoticeValue());// 管理名称５
        nowRow.set(38, panel.ctrlManagement6.getValue());// 管理コード６
        nowRow.set(39, panel.ctrlManagement6.getNoticeValue());// 管理名称６

        // Column 40 holds the calendar's text. The savers and converters read it as a date string.
        nowRow.set(40, panel.dtOccurrenceDate.getCalendar().getText());// 発生日

        // HM1
        String hm1 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm1Value());
        // Division 3 means the non-accounting field is a date. Its calendar value is stored with
        // the time when the calendar type asks for it.
        if (panel.ctrlNonAccountingDetail.getHmDivision1() == 3) { // 日付の場合
            nowRow.add(41, Util.isNullOrEmpty(hm1) ? "" : getCalendarComponentHMValue(panel.ctrlNonAccountingDetail.getHm1Date()));
        } else {
            nowRow.add(41, Util.isNullOrEmpty(hm1) ? "" : hm1);
        }

        // HM2
        String hm2 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm2Value());
        if (panel.ctrlNonAccountingDetail.getHmDivision2() == 3) { // 日付の場合
            nowRow.add(42, Util.isNullOrEmpty(hm2) ? "" : getCalendarComponentHMValue(panel.ctrlNonAccountingDetail.getHm2Date()));
        } else {
            nowRow.add(42, Util.isNullOrEmpty(hm2) ? "" : hm2);
        }

        // HM3
        String hm3 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm3Value());
        if (panel.ctrlNonAccountingDetail.getHmDivision3() == 3) { // 日付の場合
            nowRow.add(43, Util.isNullOrEmpty(hm3) ? "" : getCalendarComponentHMValue(panel.ctrlNonAccountingDetail.getHm3Date()));
        } else {
            nowRow.add(43, Util.isNullOrEmpty(hm3) ? "" : hm3);
        }

        // 金額
        nowRow.set(44, this.kinGakuFormat(detailintDecKeta, this.convertBlankStringToZero(Util.avoidNull(panel.numDetail2InputAmount.getValue()))));

        // Column 45 holds the code that matches the word in column 10: "0" exclusive, "1"
        // inclusive, "2" none.
        if (!"".equals(taxKbn) && !"2".equals(taxKbn)) {
            if (panel.rdoTaxExclusive.isSelected()) {// 外税
                nowRow.add(45, "0");
            } else if (panel.rdoTaxInclusive.isSelected()) {// 内税
                nowRow.add(45, "1");
            }
        } else {
            nowRow.add(45, "2");
        }
        // New and copied rows get defaults for the hidden columns. An edited row copies columns
        // 46–52, 54, 55 and 57–73 from the row it replaces, so loaded values survive the edit.
        if (!"modifyRow".equals(rowOperation)) {
            // The source company defaults to the login company.
            nowRow.add(46, this.getLoginUserCompanyCode());// 元会社コード

            nowRow.add(47, "");// 振替配賦区分
            nowRow.add(48, ""); // 部門階層選択
            nowRow.add(49, ""); // テンプレートコード
            nowRow.add(50, ""); // 通貨タイプ
            nowRow.add(51, ""); // 消費税フラグ
            nowRow.add(52, ""); // 与信限度額設定区分
            if (panel.rdoDebit.isSelected()) { // 借方or貸方
                nowRow.add(53, "0");
            } else if (panel.rdoCredit.isSelected()) {
                nowRow.add(53, "1");
            } else {
                nowRow.add(53, "2");
            }
            nowRow.add(54, ""); // 内部取引先コード
            nowRow.add(55, "");// 伝票種別区分
            String swkDataKbn = "";
            if (panel.rdoCashIn.isSelected()) {
                swkDataKbn = "11";
            } else if (panel.rdoCashOut.isSelected()) {
                swkDataKbn = "12";
            }
            // Column 56 holds the data kind and 74 the slip type. Both are recomputed from the
            // direction in either branch.
            nowRow.add(56, swkDataKbn);

            nowRow.add(57, "");// ヘッダー部ユーザID
            nowRow.add(58, "");// ヘッダー部契約番号
            nowRow.add(59, "");// ヘッダー部事業所名
            nowRow.add(60, "");// ヘッダー部訪問回数
            nowRow.add(61, "");// ヘッダー部契約書Ｎｏ
            nowRow.add(62, "");// ヘッダー部物件名
            nowRow.add(63, "");// ヘッダー部項目ＩＤ１
            nowRow.add(64, "");// ヘッダー部項目ＩＤ２
            nowRow.add(65, "");// ヘッダー部項目ＩＤ３
            nowRow.add(66, "");// 明細部ユーザID
            nowRow.add(67, "");// 明細部契約番号
            nowRow.add(68, "");// 明細部事業所名
            nowRow.add(69, "");// 明細部訪問回数
            nowRow.add(70, "");// 明細部契約書Ｎｏ
            nowRow.add(71, "");// 明細部物件名
            nowRow.add(72, "");// 明細部項目ＩＤ１
            nowRow.add(73, "");// 明細部項目ＩＤ２
            String denSyuCode = "";
            if (panel.rdoCashIn.isSelected()) {
                denSyuCode = "011";
            } else if (panel.rdoCashOut.isSelected()) {
                denSyuCode = "012";
            }
            nowRow.add(74, denSyuCode);
            // Column 75 stores the digits this row was formatted with, so reloading can format it
            // the same way.
            nowRow.add(75, detailintDecKeta + "");// 明細通貨の小数点桁数
            // Columns 76–78 hold the non-accounting flags last set by changedDetailItem or
            // setCurrentRowToDetailPosition.
            nowRow.add(76, hmFlg1);
            nowRow.add(77, hmFlg2);
            nowRow.add(78, hmFlg3);
        } else {
            // The row being replaced is read at rowFlag, so rowFlag must still point at it.
            Vector cells = panel.getDs().getCells();
            Vector row = (Vector) cells.get(rowFlag);

            nowRow.add(46, Util.avoidNull(row.get(46)));// 元会社コード
            nowRow.add(47, Util.avoidNull(row.get(47)));// 振替配賦区分
            nowRow.add(48, Util.avoidNull(row.get(48))); // 部門階層選択
            nowRow.add(49, Util.avoidNull(row.get(49))); // テンプレートコード
            nowRow.add(50, Util.avoidNull(row.get(50))); // 通貨タイプ
            nowRow.add(51, Util.avoidNull(row.get(51))); // 消費税フラグ
            nowRow.add(52, Util.avoidNull(row.get(52))); // 与信限度額設定区分
            if (panel.rdoDebit.isSelected()) { // 借方or貸方
                nowRow.add(53, "0");
            } else if (panel.rdoCredit.isSelected()) {
                nowRow.add(53, "1");
            } else {
                nowRow.add(53, "2");
            }
            nowRow.add(54, Util.avoidNull(row.get(54))); // 内部取引先コード
            nowRow.add(55, Util.avoidNull(row.get(55))); // 伝票種別区分

            String swkDataKbn = "";
            if (panel.rdoCashIn.isSelected()) {
                swkDataKbn = "11";
            } else if (panel.rdoCashOut.isSelected()) {
                swkDataKbn = "12";
            }
            nowRow.add(56, swkDataKbn);
            nowRow.add(57, Util.avoidNull(row.get(57)));// ヘッダー部ユーザID
            nowRow.add(58, Util.avoidNull(row.get(58)));// ヘッダー部契約番号
            nowRow.add(59, Util.avoidNull(row.get(59)));// ヘッダー部事業所名
            nowRow.add(60, Util.avoidNull(row.get(60)));// ヘッダー部訪問回数
            nowRow.add(61, Util.avoidNull(row.get(61)));// ヘッダー部契約書Ｎｏ
            nowRow.add(62, Util.avoidNull(row.get(62)));// ヘッダー部物件名
            nowRow.add(63, Util.avoidNull(row.get(63)));// ヘッダー部項目ＩＤ１
            nowRow.add(64, Util.avoidNull(row.get(64)));// ヘッダー部項目ＩＤ２
            nowRow.add(65, Util.avoidNull(row.get(65)));// ヘッダー部項目ＩＤ３
            nowRow.add(66, Util.avoidNull(row.get(66)));// 明細部ユーザID
            nowRow.add(67, Util.avoidNull(row.get(67)));// 明細部契約番号
            nowRow.add(68, Util.avoidNull(row.get(68)));// 明細部事業所名
            nowRow.add(69, Util.avoidNull(row.get(69)));// 明細部訪問回数
            nowRow.add(70, Util.avoidNull(row.get(70)));// 明細部契約書Ｎｏ
            nowRow.add(71, Util.avoidNull(row.get(71)));// 明細部物件名
            nowRow.add(72, Util.avoidNull(row.get(72)));// 明細部項目ＩＤ１
            nowRow.add(73, Util.avoidNull(row.get(73)));// 明細部項目ＩＤ２
            String denSyuCode = "";
            if (panel.rdoCashIn.isSelected()) {
                denSyuCode = "011";
            } else if (panel.rdoCashOut.isSelected()) {
                denSyuCode = "012";
            }
            nowRow.add(74, denSyuCode);
            nowRow.add(75, detailintDecKeta + "");// 明細通貨の小数点桁数
            nowRow.add(76, hmFlg1);
            nowRow.add(77, hmFlg2);
            nowRow.add(78, hmFlg3);
        }
        // The caller decides whether the row is appended or replaces one.
        return nowRow;
    }

    /**
     * 部門マスタの検索
     * 
     * @param bfield TButtonField
     * @param flag ((HEAD,ヘッダー会社コード DETAIL,明細会社コード))
     */
    protected void bmnMstSearch(TButtonField bfield, String flag) {
        // A department search needs a slip date, because department validity depends on it.
        try {
            if (panel.dtSlipDate.getValue() == null) {
                // 伝票の日付が未入力です。
                showMessage(panel.getParent(), "I00002", new Object[] { "C00599" });
                return;
            }
            // The dialog kind 19 is passed as it stands.
            REFDialogCtrl dialog = new jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl(panel.getParentFrame(), 19);

            // HEAD searches the login company's departments. Any other flag searches the detail
            // posting company's.
            if ("HEAD".equals(flag)) {
                dialog.setKaiCode(super.getLoginUserCompanyCode());// 会社コード
            } else {
                dialog.setKaiCode(panel.ctrlAppropriateCompany.getValue());// 計上会社コード
            }

            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            dialog.setSlipDate(strSlipDate);// 伝票日付

            // With a code already entered, the dialog is filled with a search for it before
            // showing.
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                dialog.setCode(String.valueOf(bfield.getValue()));
                dialog.searchData(false);
            }
            dialog.show();

            // The change handlers run only when the picked value differs from the field's
            // baseline.
            if (dialog.isSettle()) {
                String[] info = dialog.getCurrencyInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
                // Only a real change re-enables or re-targets the account picker for that side.
                if (bfield.isValueChanged()) {
                    if ("HEAD".equals(flag)) {
                        this.changedHeaderDepartment();
                    } else {
                        this.changedDetailDepartment();
                    }
                }
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 日付コンポーネントから文字取得
     * 
     * @param tCalendar
     * @return CalenderText
     */
    protected String getCalendarComponentValue(TLabelPopupCalendar tCalendar) {
        // A null date becomes "", so the pickers get an empty date rather than a failure.
        Date date = tCalendar.getValue();
        if (date == null) {
            return "";
        }
        // The date only, without time, as the pickers take it.
        return DateUtil.toYMDString(date);
    }

    /**
     * 日付コンポーネントから文字取得
     * 
     * @param tCalendar
     * @return CalenderHMText
     */
    protected String getCalendarComponentHMValue(TLabelPopupCalendar tCalendar) {
        Date date = tCalendar.getValue();
        if (date == null) {
            return "";
        }
        // Calendar type 5 includes the time. Other types give the date only.
        if (tCalendar.getCalendarType() == 5) {
            return DateUtil.toYMDHMString(date);// 日付及び時間として処理
        } else {
            return DateUtil.toYMDString(date);// 日付として処理
        }
    }

    /**
     * 金額文字取得
     * 
     * @param Amount
     * @return KIN GAKU
     */
    protected String getKin(String Amount) {
        // Blank becomes "0" and commas are removed, so "1,234" becomes "1234", ready for new
        // BigDecimal.
        String strAmount = this.convertBlankStringToZero(Amount);
        // Only commas are stripped, so values must otherwise already be plain numbers.
        strAmount = strAmount.replaceAll(",", "");
        return strAmount;
    }

    /**
     * 摘要マスタの検索（伝票摘要及び行摘要）
     * 
     * @param flag （(btnSlipOutLine,伝票摘要 btnRowMemo,行摘要))
     */
    protected void tekMstSearch(String flag) {
        try {
            // Summaries are dated, so a slip date is required before searching.
            if (isNullOrEmptySlipDate()) {
                return;
            }

            REFDialogCtrl dialog = null;
            // The flag chooses the slip summary or the row memo dialog.
            if ("btnSlipOutLine".equals(flag)) {
                dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.DEN_TEK_KBN);
            } else if ("btnRowMemo".equals(flag)) {
                dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.GYO_TEK_KBN);
            }
            // Both kinds of summary search use the detail posting company.
            dialog.setKaiCode(panel.ctrlAppropriateCompany.getValue());
            // The direction decides which summaries apply: "11" for receipt, "12" for payment.
            if (panel.rdoCashIn.isSelected()) {
                dialog.setDataKbn("11");
            } else {
                dialog.setDataKbn("12");
            }

            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            dialog.setSlipDate(strSlipDate);// 伝票日付

            if ("btnSlipOutLine".equals(flag)) {
                if (!Util.isNullOrEmpty(panel.txtSlipOutLineCode.getValue())) {
                    dialog.setCode(String.valueOf((Object) panel.txtSlipOutLineCode.getValue()));
                    dialog.searchData(false);
                }
            } else {
                if (!Util.isNullOrEmpty(panel.txtRowMemoCode.getValue())) {
                    dialog.setCode(String.valueOf((Object) panel.txtRowMemoCode.getValue()));
                    dialog.searchData(false);
                }
            }

            dialog.show();
            // The pick fills the matching code and text fields.
            if (dialog.isSettle()) {
                String[] info = dialog.getCurrencyInfo();
                if ("btnSlipOutLine".equals(flag)) {
                    panel.txtSlipOutLineCode.setValue(info[0]);
                    panel.txtSlipOutLine.setValue(info[1]);
                } else {
                    panel.txtRowMemoCode.setValue(info[0]);
                    panel.txtRowMemo.setValue(info[1]);
                }
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 入金時
     */
    protected void processCashIn() {
        // Switches the screen to receipt mode: the amount label, the picker flags, a default tax
        // radio from the receipt map's ZEI_KBN, and the credit side for the detail entry.
        String strHeadderInputAmountTitle = getWord("C00666");
        panel.numHeadderInputAmount.setLabelText(strHeadderInputAmountTitle);
        // 出金伝票入力フラグ
        panel.ctrlDetailItemUnit.getInputParameter().setDrawingSlipInputFlag("");
        // 入金伝票入力フラグ
        panel.ctrlDetailItemUnit.getInputParameter().setRecivingSlipInputFlag("1");
        // ZEI_KBN "0" selects exclusive and "1" inclusive. Anything else also falls back to
        // exclusive.
        String strZeiKbn = Util.avoidNull(CMP_MST_MAP.get("ZEI_KBN"));

        if ("0".equals(strZeiKbn)) {
            panel.rdoTaxExclusive.setSelected(true);
        } else if ("1".equals(strZeiKbn)) {
            panel.rdoTaxInclusive.setSelected(true);
        } else {
            panel.rdoTaxExclusive.setSelected(true);
        }
        // The detail entry defaults to credit, opposite the header's debit cash line.
        panel.rdoCredit.setSelected(true);

        // Totals are recalculated because the cash line changes side with the direction.
        this.calculate();
    }

    /**
     * 出金時
     */
    protected void processCashOut() {
        // Payment mode mirrors processCashIn, using the payment map and the debit side.
        String strHeadderInputAmountTitle = getWord("C00262") + getWord("C00123");
        panel.numHeadderInputAmount.setLabelText(strHeadderInputAmountTitle);
        // 出金伝票入力フラグ
        panel.ctrlDetailItemUnit.getInputParameter().setDrawingSlipInputFlag("1");
        // 入金伝票入力フラグ
        panel.ctrlDetailItemUnit.getInputParameter().setRecivingSlipInputFlag("");
        // Reads the payment init map, the only place CMP_MST_MAP_OUT is used.
        String strZeiKbn = Util.avoidNull(CMP_MST_MAP_OUT.get("ZEI_KBN"));

        if ("0".equals(strZeiKbn)) {
            panel.rdoTaxExclusive.setSelected(true);
        } else if ("1".equals(strZeiKbn)) {
            panel.rdoTaxInclusive.setSelected(true);
        } else {
            panel.rdoTaxExclusive.setSelected(true);
        }
        // The detail entry defaults to debit, opposite the header's credit cash line.
        panel.rdoDebit.setSelected(true);

        this.calculate();
    }

    /**
     * 計上会社: 検索ボタン
     * 
     * @param bfield 計上会社ボタン
     */
    protected void envSearch(TButtonField bfield) {
        try {
            // Searches posting companies as of the slip date, limited to the base currency.
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.K_KAI);

            dialog.setSlipDate(DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));// 伝票日付
            dialog.setCurCode(baseCurrencyCode);// 基軸通貨コードをセットする。
            // This dialog searches with true where the others pass false. The value goes to the
            // dialog as it stands.
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                dialog.setCode(String.valueOf(bfield.getValue()));
                dialog.searchData(true);
            }

            // 表示＆処理
            dialog.show();
            if (dialog.isSettle()) {
                String[] info = dialog.getCurrencyInfo();
                // Picking the same company with no pending change returns without resetting
                // anything.
                if (bfield.getValue().equals(info[0]) && !bfield.isValueChanged()) {
                    return;
                }
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
                // A new company invalidates the detail entries, so the area is cleared and reset.
                // The new code is then applied to the picker.
                this.clearDetail();
                this.initDetailDataSet(startMap);
                // initDetailDataSet has just put back the startMap company, so the picker is
                // pointed at the chosen one again.
                panel.ctrlDetailItemUnit.getInputParameter().setCompanyCode(info[0]);// 入力パラメータの会社コードを変更する
                // Another company's departments differ, so the department is cleared.
                if (!super.getLoginUserCompanyCode().equals(info[0])) {
                    panel.ctrlDetail1AppropriateDepartment.setValue("");
                    panel.ctrlDetail1AppropriateDepartment.setNoticeValue("");
                }

                // 計上会社の変更可否をチェックする
                boolean chk = this.isAppropriateCompanyReplace();
                // When the server refuses the company, the field is reverted and the area reset to
                // defaults.
                if (!chk) {
                    showMessage(panel, "W00107");
                    bfield.clearOldText();
                    bfield.setNoticeValue("");
                    this.initDetailDataSet(startMap);
                }
                // Disables the account picker again if the department was cleared.
                this.changedDetailDepartment();
            }
            // フォーカス
            bfield.requestTextFocus();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 通貨マスタの検索
     * 
     * @param flag HEAD,ヘッダー部 DETAIL,明細部
     */
    protected void curMstSearch(String flag) {
        try {
            // Currency validity and rates are dated, so a slip date is required.
            if (isNullOrEmptySlipDate()) {
                return;
            }
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.CUR_MST);
            String kaiCode = "";
            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());// 伝票日付
            String date = DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getCalendar().getValue());// 発生日
            // HEAD uses the login company and slip date. DETAIL uses the posting company and the
            // occurrence date, falling back to the slip date.
            if ("HEAD".equals(flag)) {
                kaiCode = Util.avoidNull(getLoginUserCompanyCode());
                date = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());// 伝票日付
            } else if ("DETAIL".equals(flag)) {
                kaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());
                date = DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getCalendar().getValue());// 発生日
                // Falls back to the slip date when the occurrence date is blank.
                date = Util.isNullOrEmpty(date) ? strSlipDate : date;
            }
            dialog.setKaiCode(kaiCode);
            dialog.setSlipDate(date);

            if ("HEAD".equals(flag)) {
                if (!Util.isNullOrEmpty(panel.txtHeadderCurrencyCode.getValue())) {
                    dialog.setCode(String.valueOf((Object) panel.txtHeadderCurrencyCode.getValue()));
                    dialog.searchData(false);
                }
            } else {
                if (!Util.isNullOrEmpty(panel.txtDetail1CurrencyCode.getValue())) {
                    dialog.setCode(String.valueOf((Object) panel.txtDetail1CurrencyCode.getValue()));
                    dialog.searchData(false);
                }
            }

            dialog.show();
            if (dialog.isSettle()) {
                if ("HEAD".equals(flag)) {
                    // Picking a currency drops any manual rate, so amountByCurCode fetches a fresh
                    // rate.
                    isHeaderRateOverwritten = false;
                } else if ("DETAIL".equals(flag)) {
                    isDetailRateOverwritten = false;
                }
                String[] info = dialog.getCurrencyInfo();

                if ("HEAD".equals(flag)) {
                    panel.txtHeadderCurrencyCode.setValue(info[0]);
                    // Fetches the currency digits and rate and recomputes the base amount for that
                    // side.
                    this.processCurByCurCode(kaiCode, info[0], "HEAD");
                } else {
                    panel.txtDetail1CurrencyCode.setValue(info[0]);
                    this.processCurByCurCode(kaiCode, info[0], "DETAIL");
                }

                // Totals follow the new base amount.
                this.calculate();
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 仮払検索ボタン押下
     * @param bfield
     * @param kanriFlag kari1 → 10、kari2 → 11、kari3 → 12、kari4 → 13、kari5 → 14、kari6 → 15
     */
    protected void kariSearch(TButtonField bfield, String kanriFlag) {
        try {

            // 起票日未入力時エラー処理
            if (panel.dtSlipDate.getValue() == null) {
                showMessage(panel.getParent(), "I00002", new Object[] { "C00599"
                // 起票日
                });
                return;
            }

            // "kari1" to "kari6" choose management masters 1 to 6. Any other flag falls back to
            // master 1.
            int gamenFlag = REFDialogCtrl.KNR1_MST;

            // 仮払金検索ボタン1～6押下時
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

            // Searches in the posting company as of the slip date.
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), gamenFlag);
            dialog.setKaiCode(panel.ctrlAppropriateCompany.getValue());

            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            dialog.setSlipDate(strSlipDate);

            if (!Util.isNullOrEmpty(bfield.getValue())) {
                dialog.setCode(String.valueOf(bfield.getValue()));
                dialog.searchData(false);
            }

            dialog.show();

            // The pick only sets code and name. No change handler runs.
            if (dialog.isSettle()) {
                String[] info = dialog.getCurrencyInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 社員コード検索ボタン押下
     * @param bfield フィールド
     */
    protected void employSearch(TButtonField bfield) {
        try {
            if (panel.dtSlipDate.getValue() == null) {
                showMessage(panel.getParent(), "I00002", new Object[] { "C00599"
                // 起票日
                });
                return;
            }

            // Employees are searched in the posting company as of the slip date.
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.EMP_MST);// 社員検索ダイアログ画面番号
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

    /**
     * 取引先検索ボタン押下
     * @param bfield フィールド
     */
    protected void customerSearch(TButtonField bfield) {
        try {
            // 起票日未入力時エラー処理
            if (panel.dtSlipDate.getValue() == null) {
                showMessage(panel.getParent(), "I00002", new Object[] { "C00599"
                // 起票日
                });
                return;
            }

            // The account codes go with the search, so the dialog can narrow customers to the
            // chosen account.
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.TRI_MST);
            dialog.setKaiCode(panel.ctrlAppropriateCompany.getValue());

            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            dialog.setSlipDate(strSlipDate);

            // 科目辞書 突合
            dialog.setKmkCode(panel.ctrlDetailItemUnit.getTItemField().getValue());
            // 補助科目辞書 突合
            dialog.setHkmCode(panel.ctrlDetailItemUnit.getTSubItemField().getValue());
            // 内訳科目辞書 突合
            dialog.setUkmCode(panel.ctrlDetailItemUnit.getTBreakDownItemField().getValue());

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

    /**
     * 通貨桁数を取得
     * @param kaiCode
     * @param curCode
     * @param flag
     */
    protected void processCurByCurCode(String kaiCode, String curCode, String flag) {
        try {

            // Asks for the currency's digits (and its existence) as of the occurrence date, or the
            // slip date when that is blank.
            addSendValues("flag", "findDecKeta");
            // 会社コード
            addSendValues("kai_code", Util.avoidNull(kaiCode));
            // 通貨コード
            addSendValues("cur_code", Util.avoidNull(curCode));
            // Dates the lookup by occurrence date when entered, otherwise by slip date.
            if (Util.isNullOrEmpty(panel.dtOccurrenceDate.getCalendar().getValue())) {
                addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));
            } else {
                addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getCalendar().getValue()));
            }

            if (!request(TARGET_SERVLET)) {
                errorHandler();
                return;
            }

            Map<String, String> map = getResult();
            // Hands the result to amountByCurCode, which applies rate, conversion and formatting
            // for the side named by flag.
            amountByCurCode(map, flag);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * @param map
     * @param flag 画面の種類
     * @throws IOException
     */
    protected void amountByCurCode(Map<String, String> map, String flag) throws IOException {

        // Applies a currency lookup result to one side. HEAD and EDIT mean header, DETAIL and
        // DETAILEDIT mean detail. The EDIT variants keep a rate the user typed.
        String strFormatForeign = "";
        String strFormatBase = NumberFormatUtil.makeNumberFormat(baseCurrencyCodeDigit);

        // An empty result means the currency is unknown, so that side's rate and base amount, and
        // for the detail also the tax, are cleared.
        if (map.isEmpty()) {

            // The EDIT variants act on the same fields as their plain flags.
            if ("HEAD".equals(flag) || "EDIT".equals(flag)) {
                // 計上レート
                panel.numHeadderRate.setValue("");
                // 邦貨計上金額
                panel.numHeadderlJapaneseCurrencyAmount.setValue("");
                panel.numHeadderlJapaneseCurrencyAmount.setEditable(false);

            } else if ("DETAIL".equals(flag) || "DETAILEDIT".equals(flag)) {
                // 計上レート
                panel.numDetail1Rate.setValue("");
                // 邦貨計上金額
                panel.numDetail2JapaneseCurrencyAmount.setEditable(true);
                panel.numDetail2JapaneseCurrencyAmount.setValue("");
                panel.numDetail2JapaneseCurrencyAmount.setEditable(false);

                // 消費税金額(内部計算用)
                panel.numInputConsumptionTaxAmount.setEditable(true);
                panel.numInputConsumptionTaxAmount.setValue("");
                panel.numInputConsumptionTaxAmount.setEditable(false);
            }
            return;
        }

        // DEC_KETA is the chosen currency's digits and is used to format that side's foreign
        // amount.
        int intDecKeta = Integer.parseInt(Util.avoidNull(map.get("DEC_KETA")));// 取得した桁数

        // Only the detail side stores its digits, because getDetailData and the tax formatting
        // reuse them.
        if ("HEAD".equals(flag) || "EDIT".equals(flag)) {

        } else if ("DETAIL".equals(flag) || "DETAILEDIT".equals(flag)) {
            detailintDecKeta = intDecKeta;
        }

        // Pattern for the foreign amount. The base amount uses baseCurrencyCodeDigit.
        strFormatForeign = NumberFormatUtil.makeNumberFormat(intDecKeta);

        if ("HEAD".equals(flag) || "EDIT".equals(flag)) {

            // 外貨金額
            String strInputAmountTemp = Util.avoidNull(panel.numHeadderInputAmount.getValue());

            BigDecimal inputAmount = null;
            // A blank input amount counts as zero, so no conversion request is made.
            if ("".equals(strInputAmountTemp)) {
                inputAmount = new BigDecimal("0");
            } else {
                inputAmount = new BigDecimal(strInputAmountTemp);
            }

            // 基本通貨コードとヘッダーの通貨コードが同じであれば
            if (baseCurrencyCode.equals(panel.txtHeadderCurrencyCode.getValue())) {
                // The base currency needs no lookup: the rate is fixed at 1.0000 and the base
                // amount copies the input.
                panel.numHeadderRate.setValue("1.0000");
                panel.numHeadderRate.setEditable(false);

                panel.numHeadderlJapaneseCurrencyAmount.setValue(strInputAmountTemp);
                panel.numHeadderlJapaneseCurrencyAmount.setEditable(false);

            } else {

                // With EDIT or a manual rate, the typed rate is used. If it is blank, a fresh rate
                // is fetched except during EDIT. Otherwise the rate for the slip date is fetched.
                String strRate = "";
                // 画面の種類
                if ("EDIT".equals(flag) || isHeaderRateOverwritten) {
                    // HeadTabでのレート編集・レート取得ダイアログ処理
                    strRate = panel.numHeadderRate.getValue();

                    // During EDIT a blank typed rate is left blank and takes the not-found path
                    // below.
                    if (Util.isNullOrEmpty(strRate)) {
                        if (!"EDIT".equals(flag)) {
                            strRate = getRate(panel.txtHeadderCurrencyCode.getValue(),
                                              panel.dtSlipDate.getValue(),
                                              flag);
                        }
                    }
                } else {
                    // レート取得
                    strRate = getRate(panel.txtHeadderCurrencyCode.getValue(),
                                      panel.dtSlipDate.getCalendar().getValue(),
                                      flag);
                }

                // A blank rate or "-1.0" means no single rate was found. The header rate is opened
                // for manual entry and the base amount is cleared.
                if (Util.isNullOrEmpty(strRate) || "-1.0".equals(strRate)) {
                    // レート取得「0件」または「複数件(-1を返す)」の場合
                    panel.numHeadderRate.setValue("");
                    panel.numHeadderRate.setEditable(true);
                    panel.numHeadderlJapaneseCurrencyAmount.setValue("");
                    panel.numHeadderlJapaneseCurrencyAmount.setEditable(false);

                    // The input amount is still reformatted to the currency digits before
                    // returning.
                    String strText = panel.numHeadderInputAmount.getValue();
                    DecimalFormat formatter = new DecimalFormat(strFormatForeign);
                    if (!Util.isNullOrEmpty(strText)) {
                        panel.numHeadderInputAmount.setValue(formatter.format(new BigDecimal(strText)));
                    }
                    return;
                } else {
                    // 計上レート
                    panel.numHeadderRate.setEditable(true);
                    panel.numHeadderRate.setValue(strRate);

                    // A non-zero amount is converted by the server at the chosen rate. A zero
                    // amount copies the input.
                    if (!DecimalUtil.isZero(inputAmount)) {
                        String kaiCode = getLoginUserCompanyCode();
                        String curCode = panel.txtHeadderCurrencyCode.getValue();
                        String date = DateUtil.toYMDHMSString(panel.dtSlipDate.getValue());

                        // Converted as of the slip date for the login company.
                        String japaneseCurrency = convertForeign(strInputAmountTemp,
                                                                 Double.parseDouble(strRate),
                                                                 date,
                                                                 curCode,
                                                                 kaiCode);

                        panel.numHeadderlJapaneseCurrencyAmount.setEditable(true);
                        panel.numHeadderlJapaneseCurrencyAmount.setValue(japaneseCurrency);
                    } else {
                        panel.numHeadderlJapaneseCurrencyAmount.setEditable(true);
                        panel.numHeadderlJapaneseCurrencyAmount.setValue(strInputAmountTemp);
                    }
                }
            }

            // 外貨金額
            String strText = panel.numHeadderInputAmount.getValue();
            // Both header amounts are reformatted, the input to the foreign digits and the base
            // amount to the base digits.
            DecimalFormat formatter = new DecimalFormat(strFormatForeign);
            if (!Util.isNullOrEmpty(strText)) {
                panel.numHeadderInputAmount.setValue(formatter.format(new BigDecimal(strText)));
            }

            // 邦貨計上金額
            formatter = new DecimalFormat(strFormatBase);
            // A blank base amount is left blank.
            strText = panel.numHeadderlJapaneseCurrencyAmount.getValue();
            if (!Util.isNullOrEmpty(strText)) {
                panel.numHeadderlJapaneseCurrencyAmount.setValue(formatter.format(new BigDecimal(strText)));
            }
        } else {
            // 外貨金額
            String strInputAmountTemp = Util.avoidNull(panel.numDetail2InputAmount.getValue());

            // Blank counts as zero, as for the header.
            BigDecimal inputAmount = null;
            if ("".equals(strInputAmountTemp)) {
                inputAmount = new BigDecimal("0");
            } else {
                inputAmount = new BigDecimal(strInputAmountTemp);
            }

            // 基本通貨コードと明細の通貨コードが同じであれば
            if (baseCurrencyCode.equals(panel.txtDetail1CurrencyCode.getValue())) {
                // The base currency fixes the rate at 1.0000 and copies the input as the base
                // amount.
                panel.numDetail1Rate.setValue("1.0000");
                panel.numDetail1Rate.setEditable(false);

                panel.numDetail2JapaneseCurrencyAmount.setValue(strInputAmountTemp);
                panel.numDetail2JapaneseCurrencyAmount.setEditable(false);

            } else {
                // 外貨通貨
                String strRate = "";
                // 画面の種類
                if ("DETAILEDIT".equals(flag) || isDetailRateOverwritten) {
                    // 明細でのレート編集時は入力済みのレートを使用
                    strRate = panel.numDetail1Rate.getValue().replaceAll(",", "");

                    // With DETAILEDIT or a manual rate, the typed rate is used. If blank, a fresh
                    // rate is fetched except during DETAILEDIT.
                    if (Util.isNullOrEmpty(strRate)) {
                        if (!"DETAILEDIT".equals(flag)) {
                            // 発生日が未入力の場合起票日を使用
                            if (panel.dtOccurrenceDate.getValue() != null) {
                                // Dated by the occurrence date, or by the slip date when that is
                                // blank.
                                strRate = getRate(panel.txtDetail1CurrencyCode.getValue(),
                                                  panel.dtOccurrenceDate.getValue(),
                                                  flag);
                            } else {
                                strRate = getRate(panel.txtDetail1CurrencyCode.getValue(),
                                                  panel.dtSlipDate.getValue(),
                                                  flag);
                            }
                        }
                    }
                } else {
                    // レート取得
                    // 発生日が未入力の場合起票日を取得

                    if (panel.dtOccurrenceDate.getValue() != null) {

                        strRate = getRate(panel.txtDetail1CurrencyCode.getValue(),
                                          panel.dtOccurrenceDate.getValue(),
                                          flag);
                    } else {
                        strRate = getRate(panel.txtDetail1CurrencyCode.getValue(),
                                          panel.dtSlipDate.getCalendar().getValue(),
                                          flag);
                    }

                }

                // In the detail branch an empty rate or "-1.0" takes the not-found path. Here the rate
                // field is locked rather than opened, and the tax amount is also cleared, because
                // it depends on the rate.
                if (Util.isNullOrEmpty(strRate) || "-1.0".equals(strRate)) {
                    // レート取得「0件」の場合
                    panel.numDetail1Rate.setValue("");
                    // A rate cleared here also blocks checkSettleRowSlip until a rate is entered
                    // or fetched.
                    panel.numDetail1Rate.setEditable(false);

                    // 邦貨計上金額クリア
                    panel.numDetail2JapaneseCurrencyAmount.setEditable(true);
                    panel.numDetail2JapaneseCurrencyAmount.setValue("");
                    panel.numDetail2JapaneseCurrencyAmount.setEditable(false);
                    // 消費税金（内部計算用）クリア
                    panel.numInputConsumptionTaxAmount.setEditable(true);
                    panel.numInputConsumptionTaxAmount.setValue("");
                    panel.numInputConsumptionTaxAmount.setEditable(false);

                    // フォーマット済み外貨金額のセット
                    String strText = panel.numDetail2InputAmount.getValue();
                    DecimalFormat formatter = new DecimalFormat(strFormatForeign);
                    if (!Util.isNullOrEmpty(strText)) {
                        panel.numDetail2InputAmount.setValue(formatter.format(new BigDecimal(strText)));
                    }
                    return;
                } else {

                    // 計上レート
                    panel.numDetail1Rate.setEditable(true);
                    // Rates are shown with four decimals.
                    panel.numDetail1Rate.setValue(strRate);
                    // 計上レート小数点以下桁数を設定
                    kinGakuFieldFormat(4, panel.numDetail1Rate);

                    // 邦貨計上金額を計算
                    if (!DecimalUtil.isZero(inputAmount)) {

                        String kaiCode = panel.ctrlAppropriateCompany.getValue();
                        String curCode = panel.txtDetail1CurrencyCode.getValue();
                        String date;
                        // Converted as of the occurrence date, falling back to the slip date,
                        // matching the date used for the rate.
                        if (Util.isNullOrEmpty(panel.dtOccurrenceDate.getValue())) {
                            // 換算日付取得：起票日
                            date = DateUtil.toYMDHMSString(panel.dtSlipDate.getValue());
                        } else {
                            // 換算日付取得：発生日
                            date = DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getValue());
                        }
                        // The server converts with the rate that was found. A blank answer leaves
                        // the base amount blank.
                        String japaneseCurrency = convertForeign(strInputAmountTemp, Double.parseDouble(strRate), date,
                                                                 curCode, kaiCode);

                        panel.numDetail2JapaneseCurrencyAmount.setEditable(true);
                        panel.numDetail2JapaneseCurrencyAmount.setValue(japaneseCurrency);

                    } else {

                        panel.numDetail2JapaneseCurrencyAmount.setEditable(true);
                        // A zero input makes a zero base amount without a server call.
                        panel.numDetail2JapaneseCurrencyAmount.setValue(strInputAmountTemp);
                    }

                }
            }

            // Both detail amounts are reformatted to their digits after the rate is applied.
            String strText = panel.numDetail2InputAmount.getValue();
            // 外貨金額フォマット
            DecimalFormat formatter = new DecimalFormat(strFormatForeign);
            if (!Util.isNullOrEmpty(strText)) {
                panel.numDetail2InputAmount.setValue(formatter.format(new BigDecimal(strText)));
            }

            // 邦貨計上金額フォマット
            formatter = new DecimalFormat(strFormatBase);
            // A blank base amount is left blank.
            strText = panel.numDetail2JapaneseCurrencyAmount.getValue();
            if (!Util.isNullOrEmpty(strText)) {
                panel.numDetail2JapaneseCurrencyAmount.setValue(formatter.format(new BigDecimal(strText)));
            }

            // 税区分が用意されている場合は自動的に消費税を計算
            if (!Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue()) && !"".equals(strInputAmountTemp)
                && !Util.isNullOrEmpty(panel.numDetail1Rate.getValue())) {

                // The tax is recomputed when a tax code, an amount and a rate are all present,
                // because it depends on all three.
                zeiKeisai(panel.ctrlTaxDivision.getValue());
            }
        }
    }

    /**
     * 消費税の計算
     * @param zeiCode 税区分
     * @throws IOException
     */
    protected void zeiKeisai(String zeiCode) throws IOException {

        // Fetches the tax for the detail entry and applies it: amount, editability by division,
        // taxRate and taxKbn. The request is dated by the occurrence date or the slip date.
        addSendValues("flag", "findZeiInfo");

        // 税区分コード
        addSendValues("zeiCode", Util.avoidNull(zeiCode));

        // 送信データ編集
        // 起票日
        addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));

        // 科目辞書 突合
        addSendValues("kmkCode", Util.avoidNull(panel.ctrlDetailItemUnit.getTItemField().getValue()));
        // 補助科目辞書 突合
        addSendValues("hkmCode", Util.avoidNull(panel.ctrlDetailItemUnit.getTSubItemField().getValue()));
        // 内訳科目辞書 突合
        addSendValues("ukmCode", Util.avoidNull(panel.ctrlDetailItemUnit.getTBreakDownItemField().getValue()));

        // 会社コード
        String kaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());
        // The tax is computed in the posting company's setup.
        addSendValues("kaiCode", kaiCode);

        // 入力金額
        String money = Util.avoidNull(panel.numDetail2InputAmount.getValue());
        if ("".equals(money)) {
            money = "0";
        }
        // A blank amount is sent as "0".
        addSendValues("money", money.toString());

        // 外貨通貨のチェック
        String currencyCode = Util.avoidNull(panel.txtDetail1CurrencyCode.getText());
        // A blank currency falls back to the base currency.
        if ("".equals(currencyCode)) {
            // 通貨コードがなければ基本通貨を設定
            currencyCode = baseCurrencyCode;
        }

        // 計上レートが編集可能な場合のみ送信
        if (panel.numDetail1Rate.isEditable()) {
            // The rate is sent only while the rate field is editable, so base-currency rows, whose
            // rate is locked, send none.
            addSendValues("currencyRate", Util.avoidNull(panel.numDetail1Rate.getValue().replaceAll(",", "")));// 通貨計上レート
        }

        addSendValues("currencyCode", currencyCode);
        // Unlike findZeiInfo and taxLostFocus, this request also sends the base currency.
        addSendValues("baseCurrencyCode", baseCurrencyCode);// 基本通貨

        // Inclusive sends "home" and exclusive sends "foreign", as the servlet expects.
        if (panel.rdoTaxInclusive.isSelected()) {
            // 本邦通貨税込
            addSendValues("zeiFlag", "home");
        } else {
            // 外貨通貨税込
            addSendValues("zeiFlag", "foreign");
        }

        // 計算基準日付
        if (panel.dtOccurrenceDate.getValue() != null) {
            // The calculation date is the occurrence date, falling back to the slip date.
            addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getValue()));
        } else {
            addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()));
        }

        // A failed request returns before touching the screen.
        if (!request(TARGET_SERVLET)) {
            errorHandler();
            return;
        }

        // The result decides the tax amount, its editability and the tax state used later by
        // getDetailData.
        Map<String, String> map = getResult();

        // Only a result with more than one entry is applied. A single-entry result leaves the
        // screen unchanged. An empty result clears and locks the tax.
        if (!map.isEmpty()) {
            // データが残った場合
            if (1 < map.size()) {

                // The tax amount is shown in the row currency digits.
                String szeiMoney = Util.avoidNull(map.get("szeiMoney"));// 消費税額
                zeiKbn = Util.avoidNull(map.get("division"));
                panel.numInputConsumptionTaxAmount.setEditable(true);
                panel.numInputConsumptionTaxAmount.setValue(szeiMoney);
                // 消費税額の小数点以下桁数を設定
                kinGakuFieldFormat(detailintDecKeta, panel.numInputConsumptionTaxAmount);

                // taxRate and zeiKbn keep the last lookup for getDetailData and
                // inputAmountFocusLostActionPerformed.
                taxRate = Util.avoidNull(map.get("taxRate"));
                // Division "0" locks the amount. "1" and "2" let the user adjust it.
                if ("0".equals(map.get("division"))) {
                    panel.numInputConsumptionTaxAmount.setEditable(false);
                } else if ("1".equals(map.get("division"))) {
                    panel.numInputConsumptionTaxAmount.setEditable(true);
                } else if ("2".equals(map.get("division"))) {
                    panel.numInputConsumptionTaxAmount.setEditable(true);
                }

                // Only the exact text "0.0" marks no tax ("2"). Otherwise exclusive gives "0" and
                // inclusive "1", for example "8.0" with exclusive gives "0".
                if ("0.0".equals(taxRate)) {
                    taxKbn = "2";
                } else {
                    if (panel.rdoTaxExclusive.isSelected()) {
                        taxKbn = "0";
                    } else {
                        taxKbn = "1";
                    }
                }
            }
        } else {
            // An empty result clears and locks the tax amount.
            panel.numInputConsumptionTaxAmount.setEditable(true);
            panel.numInputConsumptionTaxAmount.setValue("");
            panel.numInputConsumptionTaxAmount.setEditable(false);
        }
    }

    /**
     * 税区分検索ボタン押下
     * @param bfield
     */
    protected void szeiMstSearch(TButtonField bfield) {
        // Tax codes are dated, so a slip date is required.
        try {
            if (panel.dtSlipDate.getValue() == null) {
                showMessage(panel.getParent(), "I00002", new Object[] { "C00599"
                // 起票日
                });
                return;
            }

            // The account codes go with the search, so the dialog can narrow tax codes to the
            // chosen account.
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.SZEI_MST);
            dialog.setKaiCode(panel.ctrlAppropriateCompany.getValue());

            // 起票日
            dialog.setSlipDate(DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));

            // 科目辞書 突合
            dialog.setKmkCode(Util.avoidNull(panel.ctrlDetailItemUnit.getTItemField().getValue()));
            // 補助科目辞書 突合
            dialog.setHkmCode(Util.avoidNull(panel.ctrlDetailItemUnit.getTSubItemField().getValue()));
            // 内訳科目辞書 突合
            dialog.setUkmCode(Util.avoidNull(panel.ctrlDetailItemUnit.getTBreakDownItemField().getValue()));

            if (!Util.isNullOrEmpty(bfield.getValue())) {
                dialog.setCode(String.valueOf(bfield.getValue()));
                dialog.searchData(false);
            }

            dialog.show();

            // After a pick the tax is fetched again. findZeiInfo also runs calculate.
            if (dialog.isSettle()) {
                String[] info = dialog.getCurrencyInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);

                // 税区分の変更に伴い再計算して表示
                findZeiInfo(info[0]);

                // 計算
                calculate();
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

	/**
	 * 税コード情報を取得し、消費税額を設定する
	 * 
	 * @param zeiCode 税コード
	 * @throws IOException
	 */
	protected void findZeiInfo(String zeiCode) throws IOException {
		// Same request as zeiKeisai, but without the base currency. It shows "0" tax as blank and
		// does not update taxKbn.
		addSendValues("flag", "findZeiInfo");
		addSendValues("zeiCode", Util.avoidNull(zeiCode));
		addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));// 伝票日付
		addSendValues("kmkCode", Util.avoidNull(panel.ctrlDetailItemUnit.getTItemField().getValue()));
		addSendValues("hkmCode", Util.avoidNull(panel.ctrlDetailItemUnit.getTSubItemField().getValue()));
		addSendValues("ukmCode", Util.avoidNull(panel.ctrlDetailItemUnit.getTBreakDownItemField().getValue()));
		String kaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());
		addSendValues("kaiCode", kaiCode);
		// A blank amount is sent as "0".
		String money = Util.avoidNull(panel.numDetail2InputAmount.getValue());
		if ("".equals(money)) {
			money = "0";
		}
		addSendValues("money", money.toString());

		String currencyCode = Util.avoidNull(panel.txtDetail1CurrencyCode.getText());
		if ("".equals(currencyCode)) {
			currencyCode = baseCurrencyCode;
		}

		// 通貨レート
		// 編集可能ある場合のみ設定
		if (panel.numDetail1Rate.isEditable()) {
			addSendValues("currencyRate", Util.avoidNull(panel.numDetail1Rate.getValue().replaceAll(",", "")));
		}

		addSendValues("currencyCode", currencyCode);

		if (panel.rdoTaxInclusive.isSelected()) {
			// 本国
			addSendValues("zeiFlag", "home");
		} else {
			// 現地
			addSendValues("zeiFlag", "foreign");
		}

		if (panel.dtOccurrenceDate.getValue() != null) {
			addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getValue()));
		} else {
			addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()));
		}
		// A failed request returns before changing anything.
		if (!request(TARGET_SERVLET)) {
			errorHandler();
			return;
		}

		Map<String, String> map = getResult();
		// A result needs more than one entry to be applied. Otherwise the name and tax are cleared
		// and focus goes back to the tax code.
		if (!map.isEmpty()) {
			// Single-entry and empty results are handled the same way.
			if (1 < map.size()) {
				String szeiMoney = Util.avoidNull(map.get("szeiMoney"));

				// 0の場合、画面をクリアします。
				if ("0".equals(szeiMoney)) {
					// A zero tax is shown as an empty field rather than "0".
					szeiMoney = "";
				}

				panel.numInputConsumptionTaxAmount.setValue(szeiMoney);
				kinGakuFieldFormat(detailintDecKeta, panel.numInputConsumptionTaxAmount);
				zeiKbn = Util.avoidNull(map.get("division"));

				if ("0".equals(map.get("division"))) {
					panel.numInputConsumptionTaxAmount.setEditable(false);
				} else if ("1".equals(map.get("division"))) {
					panel.numInputConsumptionTaxAmount.setEditable(true);
				} else if ("2".equals(map.get("division"))) {
					panel.numInputConsumptionTaxAmount.setEditable(true);
				}

				// 税率が空の場合は0とする
				taxRate = Util.avoidNull(map.get("taxRate"));
				// A blank rate becomes "0", so parseDouble below does not fail. A zero rate clears
				// and locks the tax amount.
				taxRate = convertBlankStringToZero(Util.avoidNull(map.get("taxRate")));

				// 税率が0の場合、消費税額をクリアする
				if (Double.parseDouble(taxRate) == 0) {
					panel.numInputConsumptionTaxAmount.setValue("");
					panel.numInputConsumptionTaxAmount.setEditable(false);
				}

				// Totals follow the new tax.
				calculate();
			} else {
				// The name is cleared, the tax emptied and locked, and focus returns to the tax
				// code.
				panel.ctrlTaxDivision.setNoticeValue("");
				panel.numInputConsumptionTaxAmount.setValue("");
				panel.numInputConsumptionTaxAmount.setEditable(false);
				panel.ctrlTaxDivision.requestTextFocus();
				calculate();
			}
		} else {
			// An empty result is handled like a single-entry result.
			panel.ctrlTaxDivision.setNoticeValue("");
			panel.numInputConsumptionTaxAmount.setValue("");
			panel.numInputConsumptionTaxAmount.setEditable(false);
			panel.ctrlTaxDivision.requestTextFocus();
			calculate();
		}
	}

	/**
	 * 税コード入力不正チェック
	 * 
	 * @param bfield
	 * @return true/false
	 */
	protected boolean taxLostFocus(TButtonField bfield) {
		// Checks a typed tax code with the server and applies its name, tax amount, division and
		// rate. Returns false when the code is unknown or the request throws.
		String zeiCode = bfield.getValue();
		try {
			// A blank code clears the tax and recalculates, and the method returns true.
			if (!Util.isNullOrEmpty(zeiCode)) {
				// 税コード情報を取得し、画面に表示
				addSendValues("flag", "findZeiInfo");
				addSendValues("zeiCode", Util.avoidNull(zeiCode));
				addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));// 伝票日付
				addSendValues("kmkCode", Util.avoidNull(panel.ctrlDetailItemUnit.getTItemField().getValue()));
				addSendValues("hkmCode", Util.avoidNull(panel.ctrlDetailItemUnit.getTSubItemField().getValue()));
				addSendValues("ukmCode", Util.avoidNull(panel.ctrlDetailItemUnit.getTBreakDownItemField().getValue()));
				String kaiCode = panel.ctrlAppropriateCompany.getValue();
				addSendValues("kaiCode", kaiCode);
				String money = Util.avoidNull(panel.numDetail2InputAmount.getValue());
				if ("".equals(money)) {
					money = "0";
				}
				addSendValues("money", money.toString());

				String currencyCode = Util.avoidNull(panel.txtDetail1CurrencyCode.getText());
				if ("".equals(currencyCode)) {
					currencyCode = baseCurrencyCode;
				}

				addSendValues("currencyCode", currencyCode);

				// 通貨レート
				// 編集可能ある場合のみ設定
				if (panel.numDetail1Rate.isEditable()) {
					addSendValues("currencyRate", Util.avoidNull(panel.numDetail1Rate.getValue().replaceAll(",", "")));
				}

				if (panel.rdoTaxInclusive.isSelected()) {
					// 本国
					addSendValues("zeiFlag", "home");
				} else {
					// 現地
					addSendValues("zeiFlag", "foreign");
				}

				if (panel.dtOccurrenceDate.getValue() != null) {
					addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getValue()));
				} else {
					addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()));
				}
				// After a failed request, execution continues to getResult.
				if (!request(TARGET_SERVLET)) {
					errorHandler();
				}

				Map<String, String> map = getResult();
				// An unknown code shows the warning, reverts the field to its previous text and
				// leaves the tax empty.
				if (map.isEmpty()) {
					showMessage(panel, "W00081", new Object[] { "C00573" });
					bfield.clearOldText();
					bfield.setNoticeValue("");
					panel.numInputConsumptionTaxAmount.setValue("");
					panel.numInputConsumptionTaxAmount.setEditable(false);
					panel.ctrlTaxDivision.requestTextFocus();
					calculate();
					return false;
				}

				if (1 > map.size()) {
					showMessage(panel, "W00081", new Object[] { "C00573" });
					bfield.setNoticeValue("");
					panel.numInputConsumptionTaxAmount.setValue("");
					panel.numInputConsumptionTaxAmount.setEditable(false);
					panel.ctrlTaxDivision.requestTextFocus();
					calculate();
					return false;
				}

				// The short name from the result is shown next to the code.
				panel.ctrlTaxDivision.setNoticeValue(Util.avoidNull(map.get("ZEI_NAME_S")));

				String szeiMoney = Util.avoidNull(map.get("szeiMoney"));

				// 0の場合、画面をクリアします。

				if ("0".equals(szeiMoney)) {
					szeiMoney = "";
				}

				panel.numInputConsumptionTaxAmount.setValue(szeiMoney);
				kinGakuFieldFormat(detailintDecKeta, panel.numInputConsumptionTaxAmount);
				// zeiKbn is kept for inputAmountFocusLostActionPerformed, which reapplies the
				// editability rule after amount changes.
				zeiKbn = Util.avoidNull(map.get("division"));

				if ("0".equals(map.get("division"))) {
					panel.numInputConsumptionTaxAmount.setEditable(false);// 0:外税固定
				} else if ("1".equals(map.get("division"))) {
					panel.numInputConsumptionTaxAmount.setEditable(true);// 1:内税固定
				} else if ("2".equals(map.get("division"))) {
					panel.numInputConsumptionTaxAmount.setEditable(true);// 2:外税/内税
				}

				// 税率が空の場合は0とする

				taxRate = Util.avoidNull(map.get("taxRate"));
				// Blank becomes "0", so the zero check below cannot fail on an empty string.
				taxRate = convertBlankStringToZero(Util.avoidNull(map.get("taxRate")));

				// 税率が0の場合、消費税額をクリアする

				if (Double.parseDouble(taxRate) == 0) {
					panel.numInputConsumptionTaxAmount.setValue("");
					panel.numInputConsumptionTaxAmount.setEditable(false);
				}

				// 税率と外税/内税の選択から消費税区分を設定する

				if ("0.0".equals(taxRate)) {
					// The exact text "0.0" gives no tax. Otherwise the radios decide. A rate that
					// came back blank becomes "0", not "0.0", and so takes the radio branch.
					taxKbn = "2";
				} else if (panel.rdoTaxExclusive.isSelected()) {
					taxKbn = "0";
				} else {
					taxKbn = "1";
				}

				// Totals are recalculated here and again after the if/else, so the blank-code
				// branch is covered too.
				calculate();

			} else {
				bfield.setNoticeValue("");
				panel.numInputConsumptionTaxAmount.setValue("");
				panel.numInputConsumptionTaxAmount.setEditable(false);
				calculate();
			}
			// Runs on both branches.
			calculate();
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
			// An IOException is reported and the field counts as invalid.
			return false;
		}

		// Returned after a valid code and after a blank code.
		return true;
	}

	/**
	 * 管理コード入力不正チェック
	 * 
	 * @param bfield
	 * @param strKnrFlg
	 * @return true/false
	 */
	protected boolean manageLostFocus(TButtonField bfield, String strKnrFlg) {
		// Checks a typed management code with the server and shows its short name. The flag
		// "kari1" to "kari6" picks the slot for both the message and the name.
		String code = bfield.getValue();
		try {
			// A blank code just clears the name.
			if (!Util.isNullOrEmpty(code)) {
				// 管理名称を取得する
				Map<String, String> map = getManagementName(bfield, strKnrFlg);
				// existFlag "0" means not found. The message names the slot using the company's
				// label from startMap.
				if ("0".equals(map.get("existFlag"))) {
					if ("kari1".equals(strKnrFlg)) {
						showMessage(
								panel,
								"W00081",
								new Object[] { startMap.get("KNR_NAME_1")
										+ getWord("C00174") });
					} else if ("kari2".equals(strKnrFlg)) {
						showMessage(
								panel,
								"W00081",
								new Object[] { startMap.get("KNR_NAME_2")
										+ getWord("C00174") });
					} else if ("kari3".equals(strKnrFlg)) {
						showMessage(
								panel,
								"W00081",
								new Object[] { startMap.get("KNR_NAME_3")
										+ getWord("C00174") });
					} else if ("kari4".equals(strKnrFlg)) {
						showMessage(
								panel,
								"W00081",
								new Object[] { startMap.get("KNR_NAME_4")
										+ getWord("C00174") });
					} else if ("kari5".equals(strKnrFlg)) {
						showMessage(
								panel,
								"W00081",
								new Object[] { startMap.get("KNR_NAME_5")
										+ getWord("C00174") });
					} else if ("kari6".equals(strKnrFlg)) {
						showMessage(
								panel,
								"W00081",
								new Object[] { startMap.get("KNR_NAME_6")
										+ getWord("C00174") });
					}
					// The field is reverted to its previous text and gets focus again.
					bfield.clearOldText();
					bfield.setNoticeValue("");
					bfield.requestTextFocus();
					return false;
				} else {
					// A found code shows KNR_NAME_S_n for the slot.
					if ("kari1".equals(strKnrFlg)) {
						bfield.setNoticeValue(Util.avoidNull(map.get("KNR_NAME_S_1")));
					} else if ("kari2".equals(strKnrFlg)) {
						bfield.setNoticeValue(Util.avoidNull(map.get("KNR_NAME_S_2")));
					} else if ("kari3".equals(strKnrFlg)) {
						bfield.setNoticeValue(Util.avoidNull(map.get("KNR_NAME_S_3")));
					} else if ("kari4".equals(strKnrFlg)) {
						bfield.setNoticeValue(Util.avoidNull(map.get("KNR_NAME_S_4")));
					} else if ("kari5".equals(strKnrFlg)) {
						bfield.setNoticeValue(Util.avoidNull(map.get("KNR_NAME_S_5")));
					} else if ("kari6".equals(strKnrFlg)) {
						bfield.setNoticeValue(Util.avoidNull(map.get("KNR_NAME_S_6")));
					}

				}
			} else {
				// A blank code clears the name.
				bfield.setNoticeValue("");
			}
			// Sets the default cursor after the lookup.
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
		}

		// Also returned after an IOException.
		return true;
	}

	/**
	 * 管理名称を取得する
	 * 
	 * @param bfield
	 * @param managementFlag
	 * @return 結果Map
	 * @throws IOException
	 */
	protected Map<String, String> getManagementName(TButtonField bfield, String managementFlag) throws IOException {
		// Looks up a management code for the posting company as of the slip date. strKnrFlg tells
		// the servlet which of the six masters to search.
		String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());// 伝票日付

		addSendValues("flag", "findKnrname");
		addSendValues("strKnrFlg", managementFlag);
		addSendValues("slip_date", strSlipDate);
		addSendValues("kai_code", panel.ctrlAppropriateCompany.getValue());
		addSendValues("knr_code", bfield.getValue());
		// On request failure the handler runs and the current result is still returned.
		if (!request(TARGET_SERVLET)) {
			errorHandler(panel);
		}
		// Callers test existFlag and read KNR_NAME_S_n from this map.
		return getResult();
	}

	/**
	 * 発生日から為替レートを取得する
	 * 
	 * @param curCode
	 * @param date
	 * @param flag
	 * @return 条件に合うレート
	 */
	protected String getRate(String curCode, Date date, String flag) {
		// Fetches a single exchange rate for a currency and date. Returns CUR_RATE, or "" when
		// missing or when an exception was caught. Callers also treat "-1.0" as no single rate.
		String strRate = "";

		try {

			// 通貨レートを取得する
			addSendValues("flag", "findRate");
			// 会社コード
			String kaiCode = "";

			// HEAD and EDIT use the login company, DETAIL the posting company. Any other flag
			// sends a blank company.
			if ("HEAD".equals(flag) || "EDIT".equals(flag)) {
				kaiCode = getLoginUserCompanyCode();
			} else if ("DETAIL".equals(flag)) {
				kaiCode = panel.ctrlAppropriateCompany.getValue();
			}

			addSendValues("kaiCode", kaiCode);
			// 通貨コード
			addSendValues("curCode", curCode);

			// 発生日付
			addSendValues("occurDate", DateUtil.toYMDHMSString(date));

			if (!request(TARGET_SERVLET)) {
				errorHandler();
			}

			Map<String, String> map = getResult();
			// A missing rate becomes "", which callers treat as not found.
			strRate = Util.avoidNull(map.get("CUR_RATE"));
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
		}
		// Callers test for "" and "-1.0" before parsing.
		return strRate;
	}

	/**
	 * 明細部.計上会社変更
	 */
	protected void changedDetailCompany() {
		// Keeps the detail account picker's company in step with the posting company field.
		String compCode = panel.ctrlAppropriateCompany.getValue();

		// 明細部.科目/補助科目/内訳科目に会社コードを設定
		panel.ctrlDetailItemUnit.getInputParameter().setCompanyCode(compCode);
	}

	/**
	 * 明細部.部門変更
	 */
	protected void changedDetailDepartment() {
		// Keeps the detail account picker in step with the department. It is disabled when the
		// code is empty, and enabled and given the department when a name was found.
		String depCode = panel.ctrlDetail1AppropriateDepartment.getValue();
		String depName = panel.ctrlDetail1AppropriateDepartment.getNoticeValue();

		// A code without a name, one not yet validated or found, leaves the picker unchanged.
		if (Util.isNullOrEmpty(depCode)) {
			// コードを空にする場合、科目コンポーネントは無効化
			panel.ctrlDetailItemUnit.setEditMode(false);
		} else if (!Util.isNullOrEmpty(depName)) {
			// 正しいコードの場合、科目を設定して、有効化
			panel.ctrlDetailItemUnit.setDepartmentCode(depCode);
			// The picker is enabled only once, when it is not already editable.
			if (!panel.ctrlDetailItemUnit.isEditable()) {
				panel.ctrlDetailItemUnit.setEditMode(true);
			}
		}

	}

	/**
	 * 科目の入力完了時のイベント
	 * 
	 * @param portion
	 * 
	 */
	protected void kmkLostFocus(String portion) {
		// HEAD reacts only outside the name-refresh mode. DETAIL applies the account's input
		// rules.
		if ("HEAD".equals(portion)) {
			// 記憶時のLost Focusの時スキップする
			if (!"modifyNames".equals(operation)) {
				changedHeaderItem("KMK_CODE");
				headderInputAmountFocusLostActionPerformed();
			}

		} else if ("DETAIL".equals(portion)) {
			// Re-derives every detail field rule (tax, customer, employee, management,
			// non-accounting, currency) from the account.
			changedDetailItem("KMK_CODE");
		}
	}

	/**
	 * 補助科目の入力完了時のイベント
	 * 
	 * @param portion
	 * 
	 */
	protected void hmkLostFocus(String portion) {
		// Same pattern as kmkLostFocus, for the sub-account.
		if ("HEAD".equals(portion)) {
			// 記憶時のLost Focusの時スキップする
			if (!"modifyNames".equals(operation)) {
				changedHeaderItem("HKM_CODE");
				headderInputAmountFocusLostActionPerformed();
			}
		} else if ("DETAIL".equals(portion)) {
			changedDetailItem("HKM_CODE");
		}
	}

	/**
	 * 内訳の入力完了時のイベント
	 * 
	 * @param portion
	 * 
	 */
	protected void ukmLostFocus(String portion) {
		// Same pattern, for the breakdown item.
		if ("HEAD".equals(portion)) {
			// 記憶時のLost Focusの時スキップする
			if (!"modifyNames".equals(operation)) {
				changedHeaderItem("UKM_CODE");
				headderInputAmountFocusLostActionPerformed();
			}
		} else if ("DETAIL".equals(portion)) {
			changedDetailItem("UKM_CODE");
		}
	}

	/**
	 * 部門入力チェック
	 * 
	 * @param bfield
	 * @param flag
	 * 
	 */
	protected boolean depLostFocus(TButtonField bfield, String flag) {
		// Validates a department code, shows its name and re-targets the matching account picker.
		// Returns true when code and name are both empty or both present.
		String depCode;
		String depName;
		depCode = bfield.getValue();
		try {
			// A blank code clears the name and baseline before the picker update.
			if (!Util.isNullOrEmpty(depCode)) {
				// 伝票日付を取得
				String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());

				// Departments are checked as of the slip date.
				addSendValues("flag", "findDepname");
				addSendValues("slip_date", strSlipDate);
				// The posting company is sent even for the header department.
				addSendValues("kai_code", panel.ctrlAppropriateCompany.getValue());
				addSendValues("dep_code", depCode);
				if (!request(TARGET_SERVLET)) {
					errorHandler();
				}
				// 結果より伝票日付に有効の部門名称の取得
				Map map = getResult();
				// Any existFlag other than "0", including a missing one, counts as found.
				if (!"0".equals(map.get("existFlag"))) {
					bfield.setNoticeValue(Util.avoidNull(map.get("DEP_NAME_S")));
				} else {
					showMessage(panel, "W00081", new Object[] { "C00571" });
					bfield.clearOldText();
					bfield.setNoticeValue("");
					bfield.requestTextFocus();
				}
			} else {
				// A cleared code also clears the baseline, so later change checks treat the field
				// as empty.
				bfield.setNoticeValue("");
				bfield.clearOldText();
			}

			// 部門にフォーカス・アウトするとき、科目コードを有効化にする
			if ("HEAD".equals(flag)) {
				// The account picker on the matching side is enabled or disabled after the lookup.
				changedHeaderDepartment();
			} else {
				changedDetailDepartment();
			}

			depName = bfield.getNoticeValue();
			// A code with no name, meaning the lookup failed, returns false.
			if (Util.isNullOrEmpty(depCode) && Util.isNullOrEmpty(depName)) {
				return true;
			} else if (!Util.isNullOrEmpty(depCode) && !Util.isNullOrEmpty(depName)) {
				return true;
			} else {
				return false;
			}
		} catch (IOException e) {
			errorHandler(panel, e, "E00009", new Object[0]);
		}
		// Reached only after an IOException.
		return false;
	}

	/**
	 * 明細部.摘要入力チェック
	 * 
	 * @param bcode
	 * @param bfield
	 * @param portion
	 * 
	 */
	protected boolean tekLostFocus(TTextField bcode, TTextField bfield, String portion) {
		// Validates a summary code and fills its text. HEAD checks slip summaries in the login
		// company and DETAIL checks row memos in the posting company.
		String rowMemoCode = bcode.getText();
		try {
			if (!Util.isNullOrEmpty(rowMemoCode)) {
				String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());// 伝票日付

				addSendValues("flag", "findTekname");
				addSendValues("slip_date", strSlipDate);

				// The direction limits which summaries are valid.
				if (panel.rdoCashIn.isSelected()) {
					addSendValues("data_kbn", "11");
				} else if (panel.rdoCashOut.isSelected()) {
					addSendValues("data_kbn", "12");
				}

				// tek_kbn "0" is sent for the slip summary and "1" for the row memo. The code is
				// read from the panel field for each side, not from bcode.
				if ("HEAD".equals(portion)) {
					addSendValues("kai_code", getLoginUserCompanyCode());
					addSendValues("tek_kbn", "0");
					addSendValues("tek_code", Util.avoidNull(panel.txtSlipOutLineCode.getValue())); // 伝票摘要欄のコードの値
				} else if ("DETAIL".equals(portion)) {
					addSendValues("kai_code", panel.ctrlAppropriateCompany.getValue());
					addSendValues("tek_kbn", "1");
					addSendValues("tek_code", Util.avoidNull(panel.txtRowMemoCode.getValue())); // 行摘要欄のコードの値
				}

				if (!request(TARGET_SERVLET)) {
					errorHandler();
				}
				// 結果より摘要名称の取得
				Map map = getResult();

				// Found: the text field is unlocked and filled.
				if (!"0".equals(map.get("existFlag"))) {
					bfield.setEditable(true);
					bfield.setValue(Util.avoidNull(map.get("TEK_NAME")));
					return true;
				} else {
					if ("HEAD".equals(portion)) {
						showMessage(panel, "W00081", new Object[] { "C01652" });
					} else {
						showMessage(panel, "W00081", new Object[] { "C01560" });
					}

					// Not found: the text field reverts and focus goes back to the code.
					bfield.clearOldText();

					bcode.requestFocus();
					return false;
				}
			}
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
			return false;
		}
		// A blank code is accepted without a lookup.
		return true;
	}

	/**
	 * 部門変更
	 */
	protected void changedHeaderDepartment() {
		// Same rule as changedDetailDepartment, for the header picker.
		String depCode = panel.ctrlHeadderAppropriateDepartment.getValue();
		String depName = panel.ctrlHeadderAppropriateDepartment.getNoticeValue();

		if (Util.isNullOrEmpty(depCode)) {
			// コードを空にする場合、科目コンポーネントは無効化
			panel.ctrlHeaderItemUnit.setEditMode(false);
		} else if (!Util.isNullOrEmpty(depName)) {
			// 正しいコードの場合、科目を設定して、有効化
			panel.ctrlHeaderItemUnit.setDepartmentCode(depCode);
			if (!panel.ctrlHeaderItemUnit.isEditable()) {
				panel.ctrlHeaderItemUnit.setEditMode(true);
			}
		}

	}

    /**
     * ヘッダ通貨コードFocus移動処理
     * 
     * @return 通貨が存在しない場合false
     */
    protected boolean headerCurrencyCodeFocusLost() {
        // Validates the typed header currency, then sets the rate and base amount: fixed for the
        // base currency, fetched for a foreign one. Returns false only when the currency is
        // unknown.
        String strFormatForeign = "";
        String strFormatBase = "";
        String currencyCode = panel.txtHeadderCurrencyCode.getText();
        // A newly typed currency drops any manual rate.
        isHeaderRateOverwritten = false;
        try {
            if (!Util.isNullOrEmpty(currencyCode)) {
                // 外貨のフォーマットを取得
                addSendValues("flag", "findDecKeta");
                addSendValues("kai_code", Util.avoidNull(super.getLoginUserCompanyCode()));
                String curCode = panel.txtHeadderCurrencyCode.getText();
                addSendValues("cur_code", Util.avoidNull(panel.txtHeadderCurrencyCode.getText()));
                addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));
                // After a failed request, execution continues to getResult.
                if (!request(TARGET_SERVLET)) {
                    errorHandler();
                }
                Map map = getResult();
                // An empty result means the currency does not exist, so the field reverts and
                // keeps focus.
                if (map.isEmpty()) {
                    showMessage(panel, "W00081", new Object[] { "C00665" });
                    panel.txtHeadderCurrencyCode.clearOldText();
                    panel.txtHeadderCurrencyCode.requestFocus();
                    return false;
                }

                // 小数点桁数
                int intDecKeta = Integer.parseInt(Util.avoidNull(map.get("DEC_KETA")));

                // The current input amount, reused for the conversion below.
                String strInputAmountTemp = Util.avoidNull(panel.numHeadderInputAmount.getValue());

                // The input is formatted with the currency digits and the base amount with the
                // base digits.
                strFormatForeign = NumberFormatUtil.makeNumberFormat(intDecKeta);
                strFormatBase = NumberFormatUtil.makeNumberFormat(this.baseCurrencyCodeDigit);
                BigDecimal inputAmount = null;
                if ("".equals(strInputAmountTemp)) {
                    inputAmount = new BigDecimal("0");
                } else {
                    inputAmount = new BigDecimal(strInputAmountTemp);
                }
                // 基軸通貨の場合
                if (this.baseCurrencyCode.equals(panel.txtHeadderCurrencyCode.getValue())) {

                    // 1.0を代入
                    panel.numHeadderRate.setValue("1.0000");
                    // The base currency locks the rate at 1.0000 and copies the amount.
                    panel.numHeadderRate.setEditable(false);
                    // 仕訳金額＝邦貨
                    panel.numHeadderlJapaneseCurrencyAmount.setValue(strInputAmountTemp);
                    panel.numHeadderlJapaneseCurrencyAmount.setEditable(false);
                } else {
                    // The header rate is always dated by the slip date.
                    String strRate = getRate(curCode, panel.dtSlipDate.getValue(), "HEAD");
                    // No single rate: the rate field opens, the base amount is cleared, and the
                    // method still returns true.
                    if (Util.isNullOrEmpty(strRate) || "-1.0".equals(strRate)) {
                        panel.numHeadderRate.setValue("");
                        panel.numHeadderRate.setEditable(true);
                        panel.numHeadderlJapaneseCurrencyAmount.setValue("");
                        panel.numHeadderlJapaneseCurrencyAmount.setEditable(false);
                        panel.txtHeadderCurrencyCode.requestFocus();

                        // 入力金額を書式設定
                        String strText = panel.numHeadderInputAmount.getValue();
                        DecimalFormat formatter = new DecimalFormat(strFormatForeign);
                        if (!Util.isNullOrEmpty(strText)) {
                            panel.numHeadderInputAmount.setValue(formatter.format(new BigDecimal(strText)));

                        }
                        return true;
                    }
                    // A found rate is shown editable, so the user can override it.
                    panel.numHeadderRate.setEditable(true);
                    panel.numHeadderRate.setValue(strRate);
                    panel.numHeadderlJapaneseCurrencyAmount.setEditable(true);

                    // A zero amount is copied without a conversion request.
                    if (!DecimalUtil.isZero(inputAmount)) {
                        String kaiCode = getLoginUserCompanyCode();
                        String date = DateUtil.toYMDHMSString(panel.dtSlipDate.getValue());
                        String japaneseCurrency = convertForeign(strInputAmountTemp, Double.parseDouble(strRate), date,
                            currencyCode, kaiCode);
                        panel.numHeadderlJapaneseCurrencyAmount.setValue(japaneseCurrency);

                    } else {
                        panel.numHeadderlJapaneseCurrencyAmount.setValue(strInputAmountTemp);
                    }

                }

                // Reformats both header amounts after the rate is applied.
                String strText = panel.numHeadderInputAmount.getValue();
                DecimalFormat formatterForeign = new DecimalFormat(strFormatForeign);
                if (!Util.isNullOrEmpty(strText)) {
                    panel.numHeadderInputAmount.setValue(formatterForeign.format(new BigDecimal(strText)));

                }
                // The same variable is reused with the base pattern for the base amount.
                formatterForeign = new DecimalFormat(strFormatBase);
                strText = panel.numHeadderlJapaneseCurrencyAmount.getValue();
                if (!Util.isNullOrEmpty(strText)) {
                    panel.numHeadderlJapaneseCurrencyAmount.setValue(formatterForeign.format(new BigDecimal(strText)));
                }
            } else {
                // A blank currency clears the rate and base amount.
                panel.numHeadderRate.setValue("");
                panel.numHeadderlJapaneseCurrencyAmount.setValue("");
                panel.numHeadderlJapaneseCurrencyAmount.setEditable(false);
            }

            // Totals follow the new header base amount.
            calculate();
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }
        // Also returned after an IOException.
        return true;
    }

    /**
     * 明細通貨コードFocus移動処理
     * 
     * @return 通貨が存在しない場合false
     */
    protected boolean detailCurrencyCodeFocusLost() {
        // Detail version of headerCurrencyCodeFocusLost. It also stores the row currency digits
        // and fetches the tax again.
        String strFormatForeign = "";
        String strFormatBase = "";
        String currencyCode = panel.txtDetail1CurrencyCode.getText();
        String kaiCode = panel.ctrlAppropriateCompany.getValue();
        // A newly typed currency drops any manual detail rate.
        isDetailRateOverwritten = false;
        try {
            // The lookup needs both the currency and the posting company.
            if (!Util.isNullOrEmpty(currencyCode) && !Util.isNullOrEmpty(kaiCode)) {
                // 外貨のフォーマットを取得
                addSendValues("flag", "findDecKeta");
                addSendValues("kai_code", kaiCode);
                String curCode = panel.txtDetail1CurrencyCode.getText();
                addSendValues("cur_code", Util.avoidNull(panel.txtDetail1CurrencyCode.getText()));
                // The date is the occurrence date, falling back to the slip date. It is used for
                // the digits lookup and the conversion.
                String date = DateUtil.toYMDHMSString(Util.isNullOrEmpty(panel.dtOccurrenceDate.getValue()) ? panel.dtSlipDate.getValue()
                    : panel.dtOccurrenceDate.getValue());
                addSendValues("slipDate", date);

                if (!request(TARGET_SERVLET)) {
                    errorHandler();
                }
                Map map = getResult();
                if (map.isEmpty()) {
                    showMessage(panel, "W00081", new Object[] { "C00665" });
                    panel.txtDetail1CurrencyCode.clearOldText();
                    panel.txtDetail1CurrencyCode.requestFocus();
                    return false;
                }
                // 小数点桁数
                int intDecKeta = Integer.parseInt(Util.avoidNull(map.get("DEC_KETA")));
                // These digits are stored for later formatting and getDetailData.
                this.detailintDecKeta = intDecKeta;
                String strInputAmountTemp = Util.avoidNull(panel.numDetail2InputAmount.getValue());
                strFormatForeign = NumberFormatUtil.makeNumberFormat(intDecKeta);
                strFormatBase = NumberFormatUtil.makeNumberFormat(this.baseCurrencyCodeDigit);
                BigDecimal inputAmount = null;
                if ("".equals(strInputAmountTemp)) {
                    inputAmount = new BigDecimal("0");
                } else {
                    inputAmount = new BigDecimal(strInputAmountTemp);
                }
                // 基軸通貨の場合
                if (this.baseCurrencyCode.equals(panel.txtDetail1CurrencyCode.getValue())) {

                    // 1.0を代入
                    panel.numDetail1Rate.setValue("1.0000");
                    // The base currency locks the rate at 1.0000 and copies the amount.
                    panel.numDetail1Rate.setEditable(false);
                    // 仕訳金額＝邦貨
                    panel.numDetail2JapaneseCurrencyAmount.setValue(strInputAmountTemp);
                    panel.numDetail2JapaneseCurrencyAmount.setEditable(false);
                } else {
                    String strRate = "";
                    // The detail rate is dated by the occurrence date when present.
                    if (panel.dtOccurrenceDate.getValue() != null) {
                        strRate = getRate(curCode, panel.dtOccurrenceDate.getValue(), "DETAIL");
                    } else {
                        strRate = getRate(curCode, panel.dtSlipDate.getValue(), "DETAIL");
                    }

                    // No single rate: the rate opens for manual entry, and the base amount and tax
                    // are cleared and locked.
                    if (Util.isNullOrEmpty(strRate) || "-1.0".equals(strRate)) {
                        panel.numDetail1Rate.setValue("");
                        panel.numDetail1Rate.setEditable(true);
                        panel.numDetail2JapaneseCurrencyAmount.setValue("");
                        panel.numDetail2JapaneseCurrencyAmount.setEditable(false);
                        panel.numInputConsumptionTaxAmount.setValue("");
                        panel.numInputConsumptionTaxAmount.setEditable(false);
                        panel.txtDetail1CurrencyCode.requestFocus();

                        // 入力金額を書式設定
                        String strText = panel.numDetail2InputAmount.getValue();
                        DecimalFormat formatter = new DecimalFormat(strFormatForeign);
                        if (!Util.isNullOrEmpty(strText)) {
                            panel.numDetail2InputAmount.setValue(formatter.format(new BigDecimal(strText)));

                        }
                        return true;
                    }
                    // A found rate is shown editable with four decimals.
                    panel.numDetail1Rate.setEditable(true);
                    panel.numDetail1Rate.setValue(strRate);
                    // 小数点書式設定
                    kinGakuFieldFormat(4, panel.numDetail1Rate);
                    panel.numDetail2JapaneseCurrencyAmount.setEditable(true);
                    // A zero amount is copied without a conversion request.
                    if (!DecimalUtil.isZero(inputAmount)) {
                        String japaneseCurrency = convertForeign(strInputAmountTemp, Double.parseDouble(strRate), date,
                            currencyCode, kaiCode);
                        panel.numDetail2JapaneseCurrencyAmount.setValue(japaneseCurrency);
                    } else {
                        panel.numDetail2JapaneseCurrencyAmount.setValue(strInputAmountTemp);
                    }

                }

                String strText = panel.numDetail2InputAmount.getValue();
                DecimalFormat formatterForeign = new DecimalFormat(strFormatForeign);
                if (!Util.isNullOrEmpty(strText)) {
                    panel.numDetail2InputAmount.setValue(formatterForeign.format(new BigDecimal(strText)));

                }
                formatterForeign = new DecimalFormat(strFormatBase);
                strText = panel.numDetail2JapaneseCurrencyAmount.getValue();
                if (!Util.isNullOrEmpty(strText)) {
                    panel.numDetail2JapaneseCurrencyAmount.setValue(formatterForeign.format(new BigDecimal(strText)));
                }
                // The tax is recomputed when a tax code and an amount exist.
                if (!Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue()) && !"".equals(strInputAmountTemp)) {
                    zeiKeisai(panel.ctrlTaxDivision.getValue());
                }
            } else {
                // A missing currency or company clears the currency, rate, base amount and tax.
                panel.txtDetail1CurrencyCode.setValue("");
                panel.numDetail1Rate.setValue("");
                panel.numDetail2JapaneseCurrencyAmount.setValue("");
                panel.numDetail2JapaneseCurrencyAmount.setEditable(false);
                panel.numInputConsumptionTaxAmount.setValue("");
                panel.numInputConsumptionTaxAmount.setEditable(false);
            }

            // Totals follow the new detail base amount.
            calculate();
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }
        return true;
    }

    /**
     * 取引先情報を検索
     * 
     * @param triCode 取引先コード
     * @return 検索結果
     * @throws IOException
     */
    protected Map<String, String> findCustomer(String triCode) throws IOException {
        // Looks up a customer in the posting company as of the slip date, together with the detail
        // account codes. Callers test existFlag and read TRI_NAME_S.
        String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
        addSendValues("flag", "findTriname");
        addSendValues("slip_date", strSlipDate);
        addSendValues("kai_code", panel.ctrlAppropriateCompany.getValue());
        // The account codes go with the lookup, so the server can check the customer against the
        // account.
        addSendValues("kmk_code", panel.ctrlDetailItemUnit.getItemCode());
        addSendValues("hkm_code", panel.ctrlDetailItemUnit.getSubItemCode());
        addSendValues("ukm_code", panel.ctrlDetailItemUnit.getBreakDownItemCode());
        addSendValues("tri_code", triCode);
        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
        }
        return getResult();
    }

    /**
     * 取引先コードLostFocus
     * 
     * @param bfield
     * @return 取引先が存在しない場合false
     */
    protected boolean cusLostFocus(TButtonField bfield) {
        // 取引先コードを取得
        String customerCode = bfield.getValue();
        // Validates the customer code and shows its name. Returns true when blank, found, or after
        // an IOException.
        Map map;
        try {
            // A blank code clears the name and is accepted.
            if (Util.isNullOrEmpty(customerCode)) {
                bfield.setNoticeValue("");
                return true;
            }
            map = findCustomer(customerCode);
            // Any existFlag other than "0" counts as found.
            if (!("0".equals(map.get("existFlag")))) {
                bfield.setNoticeValue(Util.avoidNull(map.get("TRI_NAME_S")));
                // 取引先が存在する場合
                return true;
            } else {
                // エラーメッセージ（取引先が存在しません。）
                showMessage(panel, "W00081", new Object[] { "C00786" });
                bfield.clearOldText();
                bfield.setNoticeValue("");
                bfield.requestTextFocus();
            }
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
            // An I/O failure does not block the user.
            return true;
        }
        // Reached only for an unknown code.
        return false;
    }

    /**
     * 社員コードLostFocus
     * 
     * @param bfield
     * @return 社員が存在しない場合false
     */
    protected boolean employeeLostFocus(TButtonField bfield) {
        // 社員コードを取得
        String employeeCode = bfield.getValue();
        // Validates the employee code. The code sent is read from the panel's employee field, not
        // from bfield.
        Map map;
        try {
            if (Util.isNullOrEmpty(employeeCode)) {
                bfield.setNoticeValue("");
                return true;
            }
            // 会社コード、伝票日付を取得
            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            addSendValues("flag", "findEmpname");
            addSendValues("slip_date", strSlipDate);
            addSendValues("kai_code", panel.ctrlAppropriateCompany.getValue());
            // The request takes the code from panel.ctrlEmployee.
            addSendValues("emp_code", panel.ctrlEmployee.getValue());
            if (!request(TARGET_SERVLET)) {
                errorHandler();
            }
            map = getResult();
            // Any existFlag other than "0" counts as found.
            if (!("0".equals(map.get("existFlag")))) {
                bfield.setNoticeValue(Util.avoidNull(map.get("EMP_NAME_S")));

            } else {
                // エラーメッセージ（社員が存在しません。）
                showMessage(panel, "W00081", new Object[] { "C00697" });
                bfield.clearOldText();
                bfield.requestTextFocus();
                bfield.setNoticeValue("");
                // Unknown code: the field reverts and false is returned.
                return false;
            }
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }
        return true;
    }

    /**
     * 計上会社コードLostFocus
     * 
     * @param bfield
     * @return 通信エラーの場合false
     */
    protected boolean appLostFocus(TButtonField bfield) {
        // Validates a posting company. When found it resets the detail area for that company, and
        // the server decides whether the company may be used.
        try {
            String kaiCode = bfield.getValue();
            if (!Util.isNullOrEmpty(kaiCode)) {
                // 会社コード、伝票日付を取得
                String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
                addSendValues("flag", "findCmpname");
                addSendValues("slip_date", strSlipDate);
                // The code sent is read from the panel's company field.
                addSendValues("kai_code", panel.ctrlAppropriateCompany.getValue());
                addSendValues("cur_code", this.baseCurrencyCode);
                if (!request(TARGET_SERVLET)) {
                    errorHandler();
                }
                Map map = getResult();
                // The area is reset first, which puts back the startMap company, so the typed code
                // and its name are applied again afterwards.
                if (!("0".equals(map.get("existFlag")))) {
                    clearDetail();
                    initDetailDataSet(this.startMap);
                    // The typed code is restored after initDetailDataSet overwrote it.
                    bfield.setValue(kaiCode);
                    bfield.setNoticeValue(Util.avoidNull(map.get("KAI_NAME_S")));
                    panel.ctrlDetailItemUnit.getInputParameter().setCompanyCode(kaiCode);

                    // Another company's departments differ, so the department is cleared.
                    if (!super.getLoginUserCompanyCode().equals(kaiCode)) {
                        panel.ctrlDetail1AppropriateDepartment.setValue("");
                        panel.ctrlDetail1AppropriateDepartment.setNoticeValue("");
                    }

                    // 設定不可の場合、入力を戻す
                    if (!isAppropriateCompanyReplace()) {
                        // エラーメッセージ
                        showMessage(panel, "W00107", new Object[0]);
                        // A company the server refuses is reverted and the area reset.
                        bfield.clearOldText();
                        bfield.requestTextFocus();
                        bfield.setNoticeValue("");
                        this.initDetailDataSet(this.startMap);
                    }
                    // 会社切り替え後の処理
                    this.changedDetailDepartment();
                } else {
                    // 会社が存在しません。
                    showMessage(panel, "W00081", new Object[] { "C00570" });
                    bfield.clearOldText();
                    bfield.requestTextFocus();
                    this.initDetailDataSet(this.startMap);
                }
            } else {
                // A blank code resets the area to the startMap company.
                this.initDetailDataSet(this.startMap);
            }
            // True whatever the lookup found. Only an IOException leads to false.
            return true;
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }
        // Reached only after an IOException.
        return false;

    }

    /**
     * 税金額計算処理
     */
    protected void taxKeisan() {
        // Recomputes the tax through findZeiInfo when both a tax code and an amount are entered.
        // Otherwise nothing changes.
        try {
            String zeiCode = panel.ctrlTaxDivision.getValue();
            // Without a code or amount, the tax field keeps its value.
            if (!Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
                if (!Util.isNullOrEmpty(panel.numDetail2InputAmount.getValue())) {
                    findZeiInfo(zeiCode);
                }
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }
    }

    /**
     * 計算処理
     */
    protected void debitCreditKbn() {
        // Recalculates totals after a debit/credit switch.
        try {
            calculate();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }
    }

    /**
     * ヘッダ部：決算振替処理(チェックボックス・クリック処理)
     */
    protected void processClosingEntry() {
        // Ticking the closing-entry box fetches the stage for the slip date. Unticking clears it.
        try {
            if (panel.chkClosingEntry.isSelected()) {
                // isNullOrEmptySlipDate already showed a message when the date is missing.
                if (!this.isNullOrEmptySlipDate()) {
                    String strFlag = "accountStage";
                    String strKaiCode = getLoginUserCompanyCode();
                    String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
                    // Asks for the closing stage of the login company as of the slip date.
                    addSendValues("flag", strFlag);
                    addSendValues("kaiCode", strKaiCode);
                    addSendValues("slipDate", strSlipDate);
                    if (!request(TARGET_SERVLET)) {
                        errorHandler(panel);
                    }

                    @SuppressWarnings("unchecked")
                    Map<String, String> map = getResult();
                    // 決算段階を取得
                    String accountStage = Util.avoidNull(map.get("KSN_KBN"));

                    // Stage "10" shows a warning and leaves the stage empty. The box stays ticked.
                    if ("10".equals(accountStage)) {

                        // 決算段階が10の場合、メッセージを表示
                        showMessage(panel, "W00139", new Object[0]);
                        panel.dtSlipDate.requestTextFocus();
                    } else {
                        // コントロールにセットしてから切り替え
                        panel.CtrlClosingAccountsStage.setEditable(true);
                        // The stage is written into the read-only field by briefly unlocking it.
                        panel.CtrlClosingAccountsStage.setValue(accountStage);
                        panel.CtrlClosingAccountsStage.setEditable(false);
                    }
                }
            } else {
                // An unticked box sends "0" as the stage when saving.
                panel.CtrlClosingAccountsStage.setValue("");
            }
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }
    };

    /**
     * 金額入力フィース強制変換処理
     */
    protected void headderInputAmountFocusLostActionPerformed() {
        // After the header amount or account changes, recomputes the base amount for the header
        // currency and then the totals.
        try {
            if (!Util.isNullOrEmpty(panel.numHeadderInputAmount.getValue())) {

                // Without a slip date the message is shown and nothing is recomputed, including
                // the totals.
                if (slipDateIsBlank()) {
                    return;
                }

                // headJapaneseCurrency only reformats when the amount did not actually change.
                if (!Util.isNullOrEmpty(panel.txtHeadderCurrencyCode.getText())) {
                    headJapaneseCurrency("HEAD");
                }
            } else {
                // A blank amount clears the base amount.
                panel.numHeadderlJapaneseCurrencyAmount.setValue("");
            }
            calculate();
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }
    }

    /**
     * 金額入力フィース強制変換処理
     */
    protected void inputAmountFocusLostActionPerformed() {
        // A numerically unchanged amount is only reformatted. This avoids rate and tax requests
        // after focus moves without an edit.
        if (!isValueChanged(panel.numDetail2InputAmount)) {
            // 小数点書式設定
            this.kinGakuFieldFormat(detailintDecKeta, panel.numDetail2InputAmount);
            return;
        }
        try {
            // A blank amount clears the tax and base amount.
            if (!Util.isNullOrEmpty(panel.numDetail2InputAmount.getValue())) {

                if (slipDateIsBlank()) {
                    return;
                }

                // Converts to base currency when a currency is entered.
                if (!Util.isNullOrEmpty(panel.txtDetail1CurrencyCode.getText())) {
                    japaneseCurrency("DETAIL");
                }

                // The tax is not fetched again here. Editability comes from the zeiKbn and taxRate
                // left by the last tax lookup.
                if (!Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
                    calculate();

                    // Division "0" locks the tax. "1" and "2" leave it editable.
                    if ("0".equals(this.zeiKbn)) {
                        panel.numInputConsumptionTaxAmount.setEditable(false);
                    } else if ("1".equals(this.zeiKbn)) {
                        panel.numInputConsumptionTaxAmount.setEditable(true);
                    } else if ("2".equals(this.zeiKbn)) {
                        panel.numInputConsumptionTaxAmount.setEditable(true);
                    }

                    // A blank rate short-circuits before parseDouble. A zero rate empties and
                    // locks the tax.
                    if ("".equals(Util.avoidNull(this.taxRate)) || Double.parseDouble(this.taxRate) == 0) {
                        panel.numInputConsumptionTaxAmount.setValue("");
                        panel.numInputConsumptionTaxAmount.setEditable(false);
                    }
                } else {
                    // No tax code means no tax.
                    panel.numInputConsumptionTaxAmount.setValue("");
                    panel.numInputConsumptionTaxAmount.setEditable(false);
                }
            } else {
                // A cleared amount also clears the tax and base amount.
                panel.numInputConsumptionTaxAmount.setValue("");
                panel.numDetail2JapaneseCurrencyAmount.setValue("");
            }
            // Totals are recalculated on every path after a real change.
            calculate();
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }

    }

    /**
     * 消費税金額 金額表示フォーマット
     */
    protected void numInputConsumptionTaxAmountFocusLost() {
        // Reformats a typed tax to the row currency digits and recalculates.
        String strText = panel.numInputConsumptionTaxAmount.getValue();
        if (!Util.isNullOrEmpty(strText)) {
            panel.numInputConsumptionTaxAmount.setValue(kinGakuFormat(this.detailintDecKeta, strText));
        }
        calculate();
    }

    /**
     * 邦貨金額 金額表示フォーマット
     * 
     * @param flag HEAD:ヘッダ、それ以外:明細
     */
    protected void numJapaneseCurrencyAmountFocusLost(String flag) {
        // Reformats the typed base amount to base digits. kinGakuFormat turns a blank into "".
        if ("HEAD".equals(flag)) {
            String strText = panel.numHeadderlJapaneseCurrencyAmount.getValue();
            String strFmtd = kinGakuFormat(this.baseCurrencyCodeDigit, strText);
            panel.numHeadderlJapaneseCurrencyAmount.setValue(strFmtd);
        } else {
            String strText = panel.numDetail2JapaneseCurrencyAmount.getValue();
            String strFmtd = kinGakuFormat(this.baseCurrencyCodeDigit, strText);
            panel.numDetail2JapaneseCurrencyAmount.setValue(strFmtd);
        }
        this.calculate();
    }

    /**
     * 表示設定ボタンのイベント
     */
    protected void btnDisplaySetting() {
        // Shows the display-setting dialog with the default widths and the current table widths,
        // then applies the returned widths.
        try {
            // 表示設定ダイアログを表示
            CommonSlipInputDisplaySettingDialogCtrl dialog = new CommonSlipInputDisplaySettingDialogCtrl(panel.getParentFrame(),
                PROGRAM_ID, WIDTHS, getSpreadWidths(panel.ssJournal));
            dialog.show(true);

            // The dialog's 45 widths go through editColmnMap, so columns the company does not use
            // stay hidden.
            panel.setJournalTableColumn(editColmnMap(dialog.getInfo()));

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }
    }

    /**
     * スプレッドの列幅リストを取得します。
     * 
     * @param sJournal
     * @return String[]
     */
    protected String[] getSpreadWidths(TTable sJournal) {
        // Collects the current widths in the 45-slot order used by WIDTHS and editColmnMap. Slots
        // 0–13 read table columns 0–13. Slots 14–37 read columns 18–43 without 20 and 40. Slots
        // 38–44 read columns 15, 16, 44, 14, 17, 20 and 40.
        String[] widths = new String[45];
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
        // The slot order differs from the table order from here on, so slot 14 reads column 18.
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
        // The remaining slots pick up the columns skipped above.
        widths[38] = String.valueOf(sJournal.getPixelWidth(15));
        widths[39] = String.valueOf(sJournal.getPixelWidth(16));
        widths[40] = String.valueOf(sJournal.getPixelWidth(44));
        widths[41] = String.valueOf(sJournal.getPixelWidth(14));
        widths[42] = String.valueOf(sJournal.getPixelWidth(17));
        widths[43] = String.valueOf(sJournal.getPixelWidth(20));
        widths[44] = String.valueOf(sJournal.getPixelWidth(40));
        // 幅 -1 を空文字に置き換えます。
        for (int i = 0; i < 45; i++) {
            // A width of -1 becomes "", for example "-1" gives "" and "140" stays "140".
            widths[i] = widths[i].replaceAll("-1", "");
        }
        return widths;

    }

    /** 画面の全項目を無効化します。 */
    protected void disabledAll() {
        // 操作ボタン
        panel.btnNewSlip.setEnabled(false); // 新規（伝票）
        // Locks every button and field after a failed initCheck. No save, search or row action can
        // start.
        panel.btnModifySlip.setEnabled(false); // 修正（伝票）
        panel.btnCopySlip.setEnabled(false); // 複写（伝票）
        panel.btnDeleteSlip.setEnabled(false); // 削除（伝票）
        panel.btnSettleSlip.setEnabled(false); // 確定（伝票）

        // 伝票情報(ヘッダレイアウト）
        panel.dtSlipDate.setValue(null); // 伝票日付
        // The date is emptied as well as locked, so the date-dependent lookups cannot run.
        panel.dtSlipDate.setEditable(false);
        panel.dtSlipDate.setEnabled(false);
        panel.CtrlNumberOfSlipModify.setEditable(false); // 修正回数
        panel.ctrlPatternNumber.setEditable(false); // パターン番号
        panel.ctrlEvidenceNumber.setEditable(false); // 証憑番号
        panel.ctrlHeadderAppropriateDepartment.getButton().setEnabled(false); // 部門
        panel.ctrlHeadderAppropriateDepartment.setEditable(false);
        panel.ctrlHeaderItemUnit.getTItemField().getButton().setEnabled(false);
        panel.ctrlHeaderItemUnit.getTItemField().setEditable(false);
        panel.ctrlHeaderItemUnit.getTSubItemField().getButton().setEnabled(false);
        panel.ctrlHeaderItemUnit.getTSubItemField().setEditable(false);
        panel.ctrlHeaderItemUnit.getTBreakDownItemField().getButton().setEnabled(false);
        panel.ctrlHeaderItemUnit.getTBreakDownItemField().setEditable(false);
        panel.btnHeadderCurrency.setEnabled(false); // 通貨（ボタン）
        panel.txtHeadderCurrencyCode.setEditable(false); // 通貨（テキスト）
        panel.numHeadderRate.setEditable(false); // 通貨レート
        panel.numHeadderInputAmount.setEditable(false); // 入力金額
        panel.numHeadderlJapaneseCurrencyAmount.setEditable(false); // 本邦通貨金額
        panel.ctrlEvidenceNumber.setEditable(false);
        panel.txtSlipOutLineCode.setEditable(false); // 伝票摘要コード
        panel.btnSlipOutLine.setEnabled(false); // 伝票摘要
        panel.txtSlipOutLine.setEditable(false);
        panel.CtrlClosingAccountsStage.setEditable(false);
        panel.chkClosingEntry.setEnabled(false); // 決算仕訳

        // 明細
        // 操作ボタン
        panel.btnCopyRow.setEnabled(false); // 行複写
        panel.btnDeleteRow.setEnabled(false); // 行削除
        panel.btnUp.setEnabled(false); // ↑
        panel.btnDown.setEnabled(false); // ↓
        panel.btnDisplaySetting.setEnabled(false); // 表示設定（仕訳明細エリア）
        panel.btnNewRow.setEnabled(false); // 新規（行）
        panel.btnSettleRow.setEnabled(false); // 確定

        // 金額（合計）
        // 借方金額（合計）
        panel.numDebitAmountTotal.setEditable(true);
        // The totals show a plain "0", not formatted to digits, because the currency setup was
        // never loaded.
        panel.numDebitAmountTotal.setValue("0");
        panel.numDebitAmountTotal.setEditable(false);
        // 借方消費税額（合計）
        panel.numLeftConsumptionTaxAmountTotal.setEditable(true);
        panel.numLeftConsumptionTaxAmountTotal.setValue("0");
        panel.numLeftConsumptionTaxAmountTotal.setEditable(false);
        // 貸方金額（合計）
        panel.numCreditAmountTotal.setEditable(true);
        panel.numCreditAmountTotal.setValue("0");
        panel.numCreditAmountTotal.setEditable(false);
        // 貸方消費税額（合計）
        panel.numRightConsumptionTaxAmountTotal.setEditable(true);
        panel.numRightConsumptionTaxAmountTotal.setValue("0");
        panel.numRightConsumptionTaxAmountTotal.setEditable(false);
        // 差額
        panel.numDifference.setEditable(true);
        panel.numDifference.setValue("0");
        panel.numDifference.setEditable(false);

        // 科目情報(明細レイアウト）
        // 発生日
        panel.dtOccurrenceDate.setValue(null);
        panel.dtOccurrenceDate.setEditable(false);
        panel.dtOccurrenceDate.setEnabled(false);

        // 計上会社・部門
        panel.ctrlAppropriateCompany.setEditable(false);
        panel.ctrlAppropriateCompany.getButton().setEnabled(false);
        panel.ctrlDetail1AppropriateDepartment.setEditable(false);
        panel.ctrlDetail1AppropriateDepartment.getButton().setEnabled(false);
        panel.ctrlDetailItemUnit.getTItemField().getButton().setEnabled(false);
        panel.ctrlDetailItemUnit.getTItemField().setEditable(false); // 科目
        panel.ctrlDetailItemUnit.getTSubItemField().getButton().setEnabled(false);
        panel.ctrlDetailItemUnit.getTSubItemField().setEditable(false); // 補助
        panel.ctrlDetailItemUnit.getTBreakDownItemField().getButton().setEnabled(false);
        panel.ctrlDetailItemUnit.getTBreakDownItemField().setEditable(false); // 内訳
        panel.numDetail1Rate.setEditable(false); // 通貨レート
        panel.btnDetail1Currency.setEnabled(false); // 通貨
        panel.txtDetail1CurrencyCode.setEditable(false);
        panel.ctrlTaxDivision.getButton().setEnabled(false); // 税区分
        panel.ctrlTaxDivision.setEditable(false); // 税区分
        panel.rdoDebit.setEnabled(false); // 貸借区分
        panel.rdoCredit.setEnabled(false); // 貸借区分
        panel.rdoTaxInclusive.setEnabled(false); // 本体消費税
        panel.rdoTaxExclusive.setEnabled(false); // 本体消費税
        // 行摘要
        panel.btnRowMemo.setEnabled(false);
        panel.txtRowMemoCode.setEditable(false);
        panel.txtRowMemo.setEditable(false);

        // 入力金額
        panel.numDetail2InputAmount.setEditable(false);
        // 入力消費税額
        panel.numInputConsumptionTaxAmount.setEditable(false);
        // 本邦通貨金額
        panel.numDetail2JapaneseCurrencyAmount.setEditable(false);

        // 取引先
        panel.ctrlCustomer.getButton().setEnabled(false);
        panel.ctrlCustomer.setEditable(false);
        // 社員
        panel.ctrlEmployee.getButton().setEnabled(false);
        panel.ctrlEmployee.setEditable(false);
        // 管理１
        panel.ctrlManagement1.getButton().setEnabled(false);
        panel.ctrlManagement1.setEditable(false);
        // 管理２
        panel.ctrlManagement2.getButton().setEnabled(false);
        panel.ctrlManagement2.setEditable(false);
        // 管理３
        panel.ctrlManagement3.getButton().setEnabled(false);
        panel.ctrlManagement3.setEditable(false);
        // 管理４
        panel.ctrlManagement4.getButton().setEnabled(false);
        panel.ctrlManagement4.setEditable(false);
        // 管理５
        panel.ctrlManagement5.getButton().setEnabled(false);
        panel.ctrlManagement5.setEditable(false);
        // 管理６
        panel.ctrlManagement6.getButton().setEnabled(false);
        panel.ctrlManagement6.setEditable(false);
        // 非会計明細
        panel.ctrlNonAccountingDetail.setEditableHm1(false);
        panel.ctrlNonAccountingDetail.setEditableHm2(false);
        panel.ctrlNonAccountingDetail.setEditableHm3(false);

        // 保存した列幅を表示
        if (startMap != null && "1".equals(startMap.get("WIDTH_FLAG"))) {
            // After a failed initCheck both startMap and CMP_MST_MAP are null, so neither branch
            // runs and the column widths are left as they are.
            panel.setJournalTableColumn(startMap);
        }
        // 保存した列幅を表示しない
        else if (CMP_MST_MAP != null) {
            // 画面項目の幅を設定する。
            Map<String, String> colMap = editColmnMap(INIT_WIDTHS);
            // editColmnMap reads CMP_MST_MAP, so it runs only when that map exists.
            panel.setJournalTableColumn(colMap);
        }
    }

    /**
     * 空文字は0とします。
     * 
     * @param string
     * @return String
     */
    protected String convertBlankStringToZero(String string) {
        // Only the empty string becomes "0". null is returned unchanged.
        if ("".equals(string)) {
            return "0";
        }
        return string;
    }

    /**
     * 金額フォーマットを行う。
     * 
     * @param intDecKeta 小数点以下の桁数
     * @param kinGaku
     * @return String
     */
    protected String kinGakuFormat(int intDecKeta, String kinGaku) {
        // 小数点以下の桁数
        String strFormat = NumberFormatUtil.makeNumberFormat(intDecKeta);
        // Formats an amount to the given number of decimals. Commas are stripped first and a blank
        // gives "".
        DecimalFormat formatter = new DecimalFormat(strFormat);
        // A blank input returns "" rather than a formatted zero.
        if (!Util.isNullOrEmpty(kinGaku)) {
            return formatter.format(new BigDecimal(kinGaku.replace(",", "")));
        }
        return "";
    }

    /**
     * 行系操作ボタンを初期化します。
     */
    protected void initByBtnRow() {
        // 行複写
        panel.btnCopyRow.setEnabled(false);
        // 削除（行）
        panel.btnDeleteRow.setEnabled(false);
        // ↑
        panel.btnUp.setEnabled(false);
        // ↓
        panel.btnDown.setEnabled(false);
        // 選択行なし
        panel.ssJournal.setRowSelection(-999, 0);
        // 部門欄へ移動
        panel.ctrlDetail1AppropriateDepartment.requestTextFocus();
    }

    /**
     * ヘッダ通貨レートのロストフォーカス処理
     * 
     * @return 常にtrue
     */
    protected boolean numHeadderRateFocusLost() {
        try {
            // An unchanged rate returns at once, so no conversion or flag change happens after
            // focus moves without an edit.
            if (!panel.numHeadderRate.isValueChanged()) {
                return true;
            }
            // A cleared rate clears the base amount.
            if (Util.isNullOrEmpty(panel.numHeadderRate.getValue())) {
                panel.numHeadderlJapaneseCurrencyAmount.setValue("");
            }
            // 本邦通貨金額の計算
            if (!Util.isNullOrEmpty(panel.numHeadderInputAmount.getValue())) {
                // EDIT makes amountByCurCode use the typed rate instead of fetching one.
                headJapaneseCurrency("EDIT");
            } else {
                panel.numHeadderlJapaneseCurrencyAmount.setValue("");
            }
            // "合計金額"と"差額"の計算
            calculate();

            // Set after the recompute. Later currency-digit lookups keep the typed rate until a
            // new currency is picked or typed.
            isHeaderRateOverwritten = true;

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[] {});
        }

        return true;
    }

    /**
     * 明細通貨レートのロストフォーカス処理
     * 
     * @return 常にtrue
     */
    protected boolean numRateFocusLost() {

        try {

            // An unchanged rate returns at once, with no requests.
            if (!panel.numDetail1Rate.isValueChanged()) {
                return true;
            }
            // A cleared rate clears the base amount and tax.
            if (Util.isNullOrEmpty(panel.numDetail1Rate.getValue())) {
                panel.numInputConsumptionTaxAmount.setValue("");
                panel.numDetail2JapaneseCurrencyAmount.setValue("");
            }
            // 本邦通貨金額の計算
            if (!Util.isNullOrEmpty(panel.numDetail2InputAmount.getValue())) {
                // DETAILEDIT makes amountByCurCode use the typed rate.
                japaneseCurrency("DETAILEDIT");
                // 入力消費税額を再計算
                if (!Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
                    // The tax depends on the rate, so it is fetched again when a tax code exists.
                    zeiKeisai(panel.ctrlTaxDivision.getValue());
                }
                else {
                    panel.numInputConsumptionTaxAmount.setValue("");
                    panel.numInputConsumptionTaxAmount.setEditable(false);
                }

            } else {
                panel.numInputConsumptionTaxAmount.setValue("");
                panel.numDetail2JapaneseCurrencyAmount.setValue("");
            }

            // "合計金額"と"差額"の計算
            calculate();

            // Later lookups keep this manual rate until a new currency is picked or typed.
            isDetailRateOverwritten = true;

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[] {});
        }

        return true;
    }

    /**
     * 金額フィールドの値を小数点以下の桁数でフォーマットします。
     * 
     * @param dight 小数点以下の桁数
     * @param numField numField
     */
    protected void kinGakuFieldFormat(int dight, TLabelNumericField numField) {

        // Reformats a numeric field in place to the given decimals. A blank field is left alone.
        String strFormatForeign = NumberFormatUtil.makeNumberFormat(dight);
        String strText = numField.getValue();
        DecimalFormat formatter = new DecimalFormat(strFormatForeign);
        // The text is parsed directly as a BigDecimal.
        if (!Util.isNullOrEmpty(strText)) {
            String formatted = formatter.format(new BigDecimal(strText));
            numField.setValue(formatted);
        }
    }

    /**
     * 変更チェック
     * 
     * @param tfield
     * @return boolean;true：変更あり
     */
    protected boolean isValueChanged(TLabelNumericField tfield) {
        // Compares the current text with the baseline numerically, treating blank as 0. So "100"
        // and "100.00" count as unchanged, and so do "" and "0".
        String oldText = tfield.getField().getOldText();
        BigDecimal oldValue = new BigDecimal(obj2Str(oldText, "0"));
        String text = tfield.getField().getText();
        BigDecimal newValue = new BigDecimal(obj2Str(text, "0"));
        // compareTo ignores scale, so only a change in value counts.
        if (newValue.compareTo(oldValue) != 0) {
            return true;
        }
        return false;
    }

    /**
     * obj2Str
     * 
     * @param obj
     * @param strDefault
     * @return ret
     */
    protected String obj2Str(Object obj, String strDefault) {
        // Empty or null (through avoidNull) gives the default. Anything else is returned as it is.
        String str = Util.avoidNull(obj);
        return "".equals(str) ? strDefault : str;
    }

    /**
     * 本邦通貨への変換
     * 
     * @param flag flag
     * @throws IOException IO例外
     */
    protected void headJapaneseCurrency(String flag) throws IOException {
        // リクエスト名
        this.addSendValues("flag", "findDecKeta");
        // 会社コード
        this.addSendValues("kai_code", Util.avoidNull(super.getLoginUserCompanyCode()));
        // 通貨コード
        String curCode = Util.avoidNull(panel.txtHeadderCurrencyCode.getText());
        // The header currency digits are fetched as of the slip date for the login company.
        this.addSendValues("cur_code", curCode);
        // 伝票日付
        this.addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));
        // 通信処理
        if (!request(TARGET_SERVLET)) {
            errorHandler();
            return;
        }
        // サーバ側で取得した情報
        Map<String, String> map = getResult();

        // The digits in the result, used here only when the amount is just reformatted.
        String strDecKeta = Util.avoidNull(map.get("DEC_KETA"));
        // 入力金額が変更されていない場合はフォーマットのみ行う。
        if (flag.equals("HEAD") && !isValueChanged(panel.numHeadderInputAmount)) {
            // For HEAD with an unchanged amount, the input is only reformatted. EDIT and changed
            // amounts go through amountByCurCode.
            kinGakuFieldFormat(Util.avoidNullAsInt(strDecKeta), panel.numHeadderInputAmount);
        }
        // （本邦金額）を書き込む。
        else {
            // Recomputes the rate and base amount for the header.
            amountByCurCode(map, flag);
        }
    }

    /**
     * 本邦通貨への変換
     * 
     * @param flag
     * @throws IOException IO例外
     */
    protected void japaneseCurrency(String flag) throws IOException {
        // リクエスト名
        this.addSendValues("flag", "findDecKeta");
        // 会社コード
        this.addSendValues("kai_code", Util.avoidNull(panel.ctrlAppropriateCompany.getValue()));
        // 通貨コード

        String curCode = Util.avoidNull(panel.txtDetail1CurrencyCode.getText());
        // The detail currency digits are looked up as of the slip date. processCurByCurCode uses
        // the occurrence date.
        this.addSendValues("cur_code", curCode);
        // 伝票日付
        this.addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));
        // 通信処理
        if (!request(TARGET_SERVLET)) {
            // A failed request returns without changing the screen.
            errorHandler();
            return;
        }
        // サーバ側で取得した情報
        Map<String, String> map = getResult();

        // 通貨コードによって、（本邦金額）の金額を処理します。
        amountByCurCode(map, flag);
    }

    /**
     * 伝票日付ロストフォーカス時、決算仕訳の場合は決算ステージを取得します。
     */
    protected void dtSlipDateLostFocus() {

        // Without a date the message is shown, and the baseline is not updated.
        if (slipDateIsBlank()) {
            return;
        }

        // The calendar text is compared with the last baseline to detect a real change.
        String strDtSlipDate = panel.dtSlipDate.getCalendar().getText();

        // 変更ありの場合、決算仕訳で処理を行う
        if (!"".equals(strDtSlipDate) && !oldDtSlipDate.equals(strDtSlipDate)) {
            // 決算仕訳チェックボックスが表示か
            if (panel.chkClosingEntry.isVisible()) {
                // チェックボックスが選択か
                if (panel.chkClosingEntry.isSelected()) {
                    // The closing stage is fetched again only for a changed date with the closing
                    // box visible and ticked.
                    try {
                        // リクエスト名
                        this.addSendValues("flag", "accountStage");
                        // 会社コード
                        this.addSendValues("kaiCode", super.getLoginUserCompanyCode());
                        // 伝票日付
                        String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
                        this.addSendValues("slipDate", strSlipDate);
                        // 通信処理
                        if (!request(TARGET_SERVLET)) {
                            errorHandler(panel);
                        }

                        // サーバ側で取得した情報
                        Map<String, String> map = getResult();

                        // 決算ステージ
                        int accountStage = Util.avoidNullAsInt(map.get("KSN_KBN"));

                        // 最大決算ステージ
                        int accountStageMax = Util.avoidNullAsInt(map.get("KSD_KBN"));

                        // 決算ステージが最大値を超える場合
                        if (accountStageMax < accountStage) {
                            // メッセージを表示します。
                            showMessage(panel, "W00139", new Object[0]);

                        } else {
                            // 決算ステージ
                            panel.CtrlClosingAccountsStage.setValue(accountStage);

                        }

                    } catch (IOException e) {
                        errorHandler(panel.getParentFrame(), e, "E00009", new Object[] {});
                    }

                }

            }

        }

        // The baseline is updated on every path that passed the blank check.
        oldDtSlipDate = strDtSlipDate;

    }

    /**
     * 伝票日付が空白の場合
     * 
     * @return 空白の場合true
     */
    protected boolean slipDateIsBlank() {
        // Shows the required-date message and focuses the date. Callers stop on true.
        if (panel.dtSlipDate.getValue() == null) {
            // メッセージを表示します。
            showMessage(panel.getParent(), "I00002", new Object[] { "C00599" });

            panel.dtSlipDate.requestTextFocus();
            return true;
        }
        return false;
    }

    /**
     * 発生日ロストフォーカス時の処理
     */
    protected void dtOccurrenceDateLostFocus() {

        // When the occurrence date changes, fetches the detail rate again for a foreign currency,
        // because rates are dated.
        String strOccurrenceDate = panel.dtOccurrenceDate.getCalendar().getText();

        // A blank date skips the rate refresh but still becomes the baseline.
        if (!Util.isNullOrEmpty(strOccurrenceDate)) {
            // 変更ありの場合
            if (!oldOccurrenceDate.equals(strOccurrenceDate)) {

                // The base currency needs no refresh, because its rate is fixed.
                String kaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());
                String curCode = Util.avoidNull(panel.txtDetail1CurrencyCode.getValue());
                // 基軸通貨ではない場合
                if (!baseCurrencyCode.equals(panel.txtDetail1CurrencyCode.getText())) {
                    // 為替レートを処理する。
                    processCurByCurCode(kaiCode, curCode, "DETAIL");
                    // Totals follow the refreshed rate.
                    calculate();
                }
            }

        }

        // The baseline always takes the latest text, including a blank one.
        oldOccurrenceDate = strOccurrenceDate;

    }

    /**
     * TLabelPopupCalendarのコンポネントを初期化する。
     * 
     * @param tCalendar
     * @param value
     * @param enabled
     */
    protected void setCalendarComponent(TLabelPopupCalendar tCalendar, Date value, boolean enabled) {
        // Value, enabled and editable are set together, so a calendar is either fully usable or
        // fully locked.
        tCalendar.setValue(value);
        tCalendar.setEnabled(enabled);
        tCalendar.setEditable(enabled);
    }

	/**
	 * 一時配列にユーザーにより選択されたカラムの表示/非表示情報を設定する。
	 * @param strColmnArray カラムID
	 * @return 一時配列
	 */
	protected Map<String, String> editColmnMap(String[] strColmnArray) {

		// Maps the 45 positional widths to WIDTH_xx keys. Breakdown, management and non-accounting
		// columns get "0" when the company has no name for them. It reads CMP_MST_MAP without a
		// null check.
		Map<String, String> strColmnMap = new HashMap<String, String>();

		strColmnMap.put("WIDTH_00", strColmnArray[0]); // 伝票日付
		strColmnMap.put("WIDTH_01", strColmnArray[1]); // 伝票番号
		strColmnMap.put("WIDTH_02", strColmnArray[2]); // 行No
		strColmnMap.put("WIDTH_03", strColmnArray[3]); // 摘要
		strColmnMap.put("WIDTH_04", strColmnArray[4]); // 借方科目R
		strColmnMap.put("WIDTH_05", strColmnArray[5]); // 借方科目名称R
		strColmnMap.put("WIDTH_06", strColmnArray[6]); // 借方補助科目R

		strColmnMap.put("WIDTH_07", strColmnArray[7]); // 借方補助科目名称R
		// No breakdown name means the breakdown code and name columns are hidden with width "0".
		strColmnMap.put("WIDTH_08", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_UKM_NAME")) ? "0" : strColmnArray[8]); // 借方内訳科目R
		strColmnMap.put("WIDTH_09", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_UKM_NAME")) ? "0" : strColmnArray[9]); // 借方内訳科目名称R
		strColmnMap.put("WIDTH_10", strColmnArray[10]); // 消費税区分R
		strColmnMap.put("WIDTH_11", strColmnArray[11]); // 内外区分R
		strColmnMap.put("WIDTH_12", strColmnArray[12]); // 事業区分R
		strColmnMap.put("WIDTH_13", strColmnArray[13]); // 相手科目R
		strColmnMap.put("WIDTH_14", strColmnArray[14]); // 相手補助科目
		strColmnMap.put("WIDTH_15", strColmnArray[15]); // 部門R

		strColmnMap.put("WIDTH_16", strColmnArray[16]); // 借方残取引金額R
		strColmnMap.put("WIDTH_17", strColmnArray[17]); // 借方残基準金額R
		strColmnMap.put("WIDTH_18", strColmnArray[18]); // 借方取引金額R
		strColmnMap.put("WIDTH_19", strColmnArray[19]); // 借方基準金額R
		strColmnMap.put("WIDTH_20", strColmnArray[20]); // 貸方取引金額
		strColmnMap.put("WIDTH_21", strColmnArray[21]); // 貸方基準金額
		strColmnMap.put("WIDTH_22", strColmnArray[22]); // 通貨コード
		// Each management pair is hidden when its KNR_NAME_n is blank, so columns match the
		// visible slots in the detail area.
		strColmnMap.put("WIDTH_23", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_1")) ? "0" : strColmnArray[23]); // 管理1
		strColmnMap.put("WIDTH_24", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_1")) ? "0" : strColmnArray[24]); // 管理1名称R

		strColmnMap.put("WIDTH_25", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_2")) ? "0" : strColmnArray[25]); // 管理2
		strColmnMap.put("WIDTH_26", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_2")) ? "0" : strColmnArray[26]); // 管理2名称R
		strColmnMap.put("WIDTH_27", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_3")) ? "0" : strColmnArray[27]); // 管理3
		strColmnMap.put("WIDTH_28", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_3")) ? "0" : strColmnArray[28]); // 管理3名称R
		strColmnMap.put("WIDTH_29", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_4")) ? "0" : strColmnArray[29]); // 管理4
		strColmnMap.put("WIDTH_30", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_4")) ? "0" : strColmnArray[30]); // 管理4名称R
		strColmnMap.put("WIDTH_31", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_5")) ? "0" : strColmnArray[31]); // 管理5
		strColmnMap.put("WIDTH_32", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_5")) ? "0" : strColmnArray[32]); // 管理5名称R
		strColmnMap.put("WIDTH_33", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_6")) ? "0" : strColmnArray[33]); // 管理6
		strColmnMap.put("WIDTH_34", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_6")) ? "0" : strColmnArray[34]); // 管理6名称R

		// Non-accounting columns are hidden when the company has no name for them.
		strColmnMap.put("WIDTH_35", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_1")) ? "0" : strColmnArray[35]); // 任意項目1
		strColmnMap.put("WIDTH_36", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_2")) ? "0" : strColmnArray[36]); // 任意項目2
		strColmnMap.put("WIDTH_37", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_3")) ? "0" : strColmnArray[37]); // 任意項目3
		strColmnMap.put("WIDTH_38", strColmnArray[38]);
		strColmnMap.put("WIDTH_39", strColmnArray[39]); // 新規成立

		strColmnMap.put("WIDTH_40", strColmnArray[40]); // 返済
		strColmnMap.put("WIDTH_41", strColmnArray[41]); // 残高
		// Positions 42–44 go to keys WIDTH_44 to WIDTH_46. No WIDTH_42 or WIDTH_43 key is
		// produced.
		strColmnMap.put("WIDTH_44", strColmnArray[42]); // 期日

		strColmnMap.put("WIDTH_45", strColmnArray[43]); // 自動仕訳
		strColmnMap.put("WIDTH_46", strColmnArray[44]); // IFRS

		return strColmnMap;

	}

	/**
	 * スプレッド行名称配列を返す
	 * @return スプレッド行名称配列
	 */
	public String[] getSpreadTitle() {

		// Builds the 45 column titles. Where the company names a field, the odd index holds that
		// name and the even index the name plus the word for "code". Fixed words are used when
		// CMP_MST_MAP is null.
		String[] strArySpreadTitle = new String[45];

		// 伝票日付
		strArySpreadTitle[0] = getWord("C00570");
		// 伝票番号
		strArySpreadTitle[1] = getWord("C01052");
		// 行No
		strArySpreadTitle[2] = getWord("C00698");
		// 摘要
		strArySpreadTitle[3] = getWord("C00467");

		// 借方科目R
		strArySpreadTitle[5] = (CMP_MST_MAP == null ? getWord("C00077") : Util.avoidNull(CMP_MST_MAP
			.get("CMP_KMK_NAME")));
		// The code title is built from the name title, so the name must be set first.
		strArySpreadTitle[4] = strArySpreadTitle[5] + getWord("C00174");

		// 借方補助科目R
		strArySpreadTitle[7] = (CMP_MST_MAP == null ? getWord("C00487") : Util.avoidNull(CMP_MST_MAP
			.get("CMP_HKM_NAME")));
		strArySpreadTitle[6] = strArySpreadTitle[7] + getWord("C00174");

		// 借方内訳科目R
		strArySpreadTitle[9] = (CMP_MST_MAP == null ? getWord("C00024") : Util.avoidNull(CMP_MST_MAP
			.get("CMP_UKM_NAME")));
		strArySpreadTitle[8] = strArySpreadTitle[9] + getWord("C00174");

		// 消費税区分R
		strArySpreadTitle[10] = getWord("C00312");
		// 内外区分R
		strArySpreadTitle[11] = getWord("C00573");
		// 事業区分R
		strArySpreadTitle[12] = getWord("C00774");
		// 相手科目R
		strArySpreadTitle[13] = getWord("C01554");
		// 相手補助科目R
		strArySpreadTitle[14] = getWord("C00123");
		// 部門R
		strArySpreadTitle[15] = getWord("C00665");

		// 借方残取引金額R
		StringBuffer sbTitle16 = new StringBuffer();
		sbTitle16.append(getWord("C00371"));
		sbTitle16.append(getWord("C00556"));
		// Titles 16 to 21 are joined from several words, some with a bracketed suffix.
		strArySpreadTitle[16] = sbTitle16.toString();

		// 借方残基準金額R
		StringBuffer sbTitle17 = new StringBuffer();
		sbTitle17.append(getWord("C00080"));
		sbTitle17.append(getWord("C00123"));
		sbTitle17.append("(");
		sbTitle17.append(getWord("C00045"));
		sbTitle17.append(")");
		// The bracketed word distinguishes this title from index 18, which uses the same two words
		// without it.
		strArySpreadTitle[17] = sbTitle17.toString();

		// 借方取引金額R
		StringBuffer sbTitle18 = new StringBuffer();
		sbTitle18.append(getWord("C00080"));
		sbTitle18.append(getWord("C00123"));
		strArySpreadTitle[18] = sbTitle18.toString();

		// 借方基準金額
		strArySpreadTitle[19] = getWord("C00674");

		// 貸方取引金額R
		StringBuffer sbTitle20 = new StringBuffer();
		sbTitle20.append(getWord("C00068"));
		sbTitle20.append(getWord("C00123"));
		sbTitle20.append("(");
		sbTitle20.append(getWord("C00045"));
		sbTitle20.append(")");
		strArySpreadTitle[20] = sbTitle20.toString();

		// 貸方基準金額
		StringBuffer sbTitle21 = new StringBuffer();
		sbTitle21.append(getWord("C00068"));
		sbTitle21.append(getWord("C00123"));
		strArySpreadTitle[21] = sbTitle21.toString();

		// 通貨
		strArySpreadTitle[22] = getWord("C01560");
		// レート
		strArySpreadTitle[23] = getWord("C00119");

		strArySpreadTitle[24] = getWord("C00786");
		strArySpreadTitle[25] = getWord("C00408");
		strArySpreadTitle[26] = getWord("C00697");
		strArySpreadTitle[27] = getWord("C00246");

		// 管理1
		strArySpreadTitle[29] = (CMP_MST_MAP == null ? getWord("C00094") + "1" : Util.avoidNull(CMP_MST_MAP
			.get("KNR_NAME_1")));
		// Management titles fall back to a fixed word plus the slot number when CMP_MST_MAP is
		// null.
		strArySpreadTitle[28] = strArySpreadTitle[29] + getWord("C00174");
		// 管理2
		strArySpreadTitle[31] = (CMP_MST_MAP == null ? getWord("C00094") + "2" : Util.avoidNull(CMP_MST_MAP
			.get("KNR_NAME_2")));
		strArySpreadTitle[30] = strArySpreadTitle[31] + getWord("C00174");
		// 管理3
		strArySpreadTitle[33] = (CMP_MST_MAP == null ? getWord("C00094") + "3" : Util.avoidNull(CMP_MST_MAP
			.get("KNR_NAME_3")));
		strArySpreadTitle[32] = strArySpreadTitle[33] + getWord("C00174");
		// 管理4
		strArySpreadTitle[35] = (CMP_MST_MAP == null ? getWord("C00094") + "4" : Util.avoidNull(CMP_MST_MAP
			.get("KNR_NAME_4")));
		strArySpreadTitle[34] = strArySpreadTitle[35] + getWord("C00174");
		// 管理5
		strArySpreadTitle[37] = (CMP_MST_MAP == null ? getWord("C00094") + "5" : Util.avoidNull(CMP_MST_MAP
			.get("KNR_NAME_5")));
		strArySpreadTitle[36] = strArySpreadTitle[37] + getWord("C00174");
		// 管理6
		strArySpreadTitle[39] = (CMP_MST_MAP == null ? getWord("C00094") + "6" : Util.avoidNull(CMP_MST_MAP
			.get("KNR_NAME_6")));
		strArySpreadTitle[38] = strArySpreadTitle[39] + getWord("C00174");

		// 新規成立
		strArySpreadTitle[40] = getWord("C00431");

		// 任意項目1
		strArySpreadTitle[41] = CMP_MST_MAP == null ? getWord("C01291")
			: Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_1"));
		// 任意項目2
		strArySpreadTitle[42] = CMP_MST_MAP == null ? getWord("C01292")
			: Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_2"));
		// 任意項目3
		strArySpreadTitle[43] = CMP_MST_MAP == null ? getWord("C01293")
			: Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_3"));

		// 自動仕訳
		strArySpreadTitle[44] = getWord("C00574");

		// Index order matches getSpreadWidths and editColmnMap.
		return strArySpreadTitle;

	}

	/**
	 * 外貨金額を基軸金額
	 * @param foreginMoney 外貨金額
	 * @param exchangeRate 為替レート
	 * @param slipDate 伝票日付
	 * @param foreginCurCode 外貨通貨コード
	 * @param kaiCode 会社コード
	 * @return 基軸金額
	 */
	protected String convertForeign(String foreginMoney, double exchangeRate, String slipDate, String foreginCurCode,
		String kaiCode) {
		// Converts an amount to base currency through the server. The same currency as the base
		// returns the input unchanged; for example, "500" in the base currency comes back as
		// "500".
		String baseMoney = "";
		// The conversion runs only when the rate passes Util.isNullOrEmpty and the currency
		// differs from the base.
		if (!Util.isNullOrEmpty(exchangeRate) && !baseCurrencyCode.equals(foreginCurCode)) {

			try {
				addSendValues("flag", "convertForeign");
				addSendValues("kaiCode", kaiCode);
				addSendValues("slipDate", slipDate);
				addSendValues("baseCurCode", baseCurrencyCode);
				addSendValues("foreginCurCode", foreginCurCode);
				addSendValues("money", String.valueOf(foreginMoney));
				addSendValues("rate", String.valueOf(exchangeRate));
				// After a failed request, execution continues to getResult.
				if (!request(TARGET_SERVLET)) {
					errorHandler();
				}
				Map<String, String> exportData = getResult();
				// A missing baseMoney gives "", and an exception also leaves "" to be returned.
				baseMoney = Util.avoidNull(exportData.get("baseMoney"));

			} catch (Exception e) {
				errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
			}
			// Callers parse this value with new BigDecimal.
			return baseMoney;
		} else {
			// No conversion needed: the input is returned as it was given.
			return foreginMoney;
		}

	}

	/**
	 * 本伝票会社のチェック
	 * @return true:問題なし、false:選択された会社コードはデータ作成元の会社以外です
	 */
	protected boolean isAppropriateCompanyReplace() {

		try {

			// Checks whether the posting company may be used for the login company. The login
			// company itself passes without a request.
			String kaiCode = super.getLoginUserCompanyCode();
			String appropriateKaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());

			// The same company needs no server check.
			if (kaiCode.equals(appropriateKaiCode)) {
				return true;
			}

			addSendValues("flag", "isAppropriateCompanyReplace");
			addSendValues("kaiCode", super.getLoginUserCompanyCode());
			addSendValues("appropriateKaiCode", appropriateKaiCode);
			if (!request(TARGET_SERVLET)) {
				errorHandler();
			}

			Map<String, String> exportData = getResult();
			// existFlag "0" means not allowed. Any other value allows it.
			if ("0".equals(exportData.get("existFlag"))) {
				return false;
			} else {
				return true;
			}

		} catch (IOException ex) {
			errorHandler(ex);
			// On an I/O error the company is allowed, so the user is not blocked.
			return true; // 例外ポップの確認後、ここに通過させる
		}

	}

	/**
	 * 上ボタン押下時に、上の行と入れ替える.
	 */
	public void btnUpActionPerformed() {
		// フォーカスされたセルの座標を取得する
		JCCellRange jcCell = (JCCellRange) panel.ssJournal.getSelectedCells().toArray()[0];
		// Uses the first selected range's start row as the row to move.
		int startRow = jcCell.start_row;

		// The first row cannot move up.
		if (startRow == 0) {
			return; // １行目が選択された時
		}

		// 現在行の内容を一時配列に保存する
		Vector<Vector> currentRow = panel.getDs().getCells();
		// 指定行の一つ上の行の内容を取得する
		Vector<String> currentRow1 = panel.getDs().getCells().get(startRow - 1);
		// 指定行(currentRow)にてい上の行の内容(currentRow1)を設定する。
		Vector<String> currentRow2 = panel.getDs().getCells().get(startRow);
		// Rows are swapped inside the data source's vector. setJournalDataList is not called here.
		currentRow.set(startRow, currentRow1);
		currentRow.set(startRow - 1, currentRow2);
		// rowFlag follows the moved row, so a following settleRowSlip in "modifyRow" mode replaces
		// the right index.
		rowFlag = startRow - 1;

		// 上に移動した行の指定を解除し、設定する
		panel.ssJournal.setRowSelection(startRow - 1, startRow - 1);
		// The selection and current cell follow the row, so further presses keep moving it.
		panel.ssJournal.setCurrentCell(startRow - 1, 0);

		// A row that reached the top disables up. Down becomes possible.
		if (startRow == 1) {
			panel.btnUp.setEnabled(false);
		}
		panel.btnDown.setEnabled(true);
	}

	/**
	 * 下ボタン押下時に、下の行と入れ替える.
	 */
	public void btnDownPerformed() {
		// フォーカスされたセルの座標を取得する
		JCCellRange jcCell = (JCCellRange) panel.ssJournal.getSelectedCells().toArray()[0];
		int startRow = jcCell.start_row;

		// The row count is read from the table's own data source.
		JCVectorDataSource model = (JCVectorDataSource) panel.ssJournal.getDataSource();

		// The last row cannot move down.
		if (startRow == (model.getNumRows() - 1)) {
			return; // ラスト行が選択された時
		}

		// 現在行の内容を一時配列に保存する
		Vector<Vector> currentRow = panel.getDs().getCells();
		// 指定行の一つ下の行の内容を取得する
		Vector<String> currentRow1 = panel.getDs().getCells().get(startRow + 1);
		// 指定行(currentRow)にて一つ下の行の内容(currentRow1)を設定する
		Vector<String> currentRow2 = panel.getDs().getCells().get(startRow);
		// Swaps the row with the one below, in place.
		currentRow.set(startRow, currentRow1);
		currentRow.set(startRow + 1, currentRow2);
		// rowFlag follows the moved row.
		rowFlag = startRow + 1;

		// 下に移動した行の指定を解除し、設定する
		panel.ssJournal.setRowSelection(startRow + 1, startRow + 1);
		panel.ssJournal.setCurrentCell(startRow + 1, 0);

		// A row that reached the last position disables down.
		if (startRow == (panel.ssJournal.getNumRows() - 2)) {
			panel.btnDown.setEnabled(false);
		}
		panel.btnUp.setEnabled(true);
	}

	/**
	 * 科目のフォーカスを失った時の処理
	 * @param flag 科目のキーフォーカス
	 */
	protected void changedHeaderItem(String flag) {
		// パラメータを取得
		AccountItemOutputParameter param = panel.ctrlHeaderItemUnit.getOutputParameter();
		// 科目コード、科目名称を取得
		String code = "";
		// Applies the header account's currency rule: multi-currency accounts unlock the currency,
		// others lock it to the base currency and refresh the rate.
		if ("KMK_CODE".equals(flag)) {
			code = panel.ctrlHeaderItemUnit.getItemCode();
		} else if ("HKM_CODE".equals(flag)) {
			code = panel.ctrlHeaderItemUnit.getSubItemCode();
		} else if ("UKM_CODE".equals(flag)) {
			code = panel.ctrlHeaderItemUnit.getBreakDownItemCode();
		}

		// 科目コード、科目名称ともに取得できて且つ該当するデータが存在しない場合
		if (!Util.isNullOrEmpty(code) && !param.isExist()) {
			// A code that was entered but not found changes nothing.
			return;

		} else {

			// 複数通貨フラグの判定
			boolean mcrFlg = param.isIncludeMultipleCurrencyInputFlag();
			// Multi-currency accounts let the user pick a header currency.
			if (mcrFlg) {

				// 複数通貨入力許可なら通貨ボタンと通貨コードの入力を有効にする
				panel.btnHeadderCurrency.setEnabled(true);
				panel.txtHeadderCurrencyCode.setEditable(true);
			} else {

				// 複数通貨入力不可なら通貨ボタンと通貨コードの入力を無効にし、基本通貨を自動表示する
				panel.btnHeadderCurrency.setEnabled(false);
				// Other accounts force the base currency. The amount is then refreshed through
				// processCurByCurCode.
				panel.txtHeadderCurrencyCode.setEditable(false);
				panel.txtHeadderCurrencyCode.setValue(baseCurrencyCode);
				// Resets the rate to 1.0000 and makes the base amount equal to the input.
				processCurByCurCode(getLoginUserCompanyCode(), baseCurrencyCode, "HEAD");
			}

			// 再計算
			calculate();

		}

	}

    /**
     * 科目_変更時
     * 
     * @param kind
     */
    protected void changedDetailItem(String kind) {
        // Applies the account's input rules to the detail area. Each flag enables and keeps, or
        // disables and clears, one field group, then the totals are recalculated.
        try {
            AccountItemOutputParameter param = panel.ctrlDetailItemUnit
                .getOutputParameter();

            // Returns when the account was not found, except when the account field itself was
            // emptied. A cleared account still resets the dependent fields.
            if (!("KMK_CODE".equals(kind) && panel.ctrlDetailItemUnit
                .getTItemField().isEmpty())
                && !param.isExist()) {
                // An invalid sub-account or breakdown leaves every field as it was.
                return;
            }
            // 消費税
            String strUriZeiFlg = BooleanUtil.toString(param
                .isIncludeSalesTaxInputFlag());
            // BooleanUtil gives text flags. Blank or "0" means the field is not used.
            String strSirZeiFlg = BooleanUtil.toString(param
                .isIncludePurchaseTaxationInputFlag());
            String strZeiCode = param.getConsumptionTaxCode();
            String strZeiNameS = param.getConsumptionTaxAbbrName();
            // The tax calculation division decides below whether the tax amount may be edited.
            String strSzeiKeiKbn = param.getconsumptionTaxDivision();

            // 取引先コード列
            String strTriCodeFlg = BooleanUtil.toString(param
                .isIncludeCustomerInputFlag());

            // 社員コード列
            String strEmpCodeFlg = BooleanUtil.toString(param
                .isIncludeEmployeeInputFlag());

            // 管理1-6コード列
            String strKnrFlg1 = BooleanUtil.toString(param
                .isIncludeManagement1InputFlag());
            String strKnrFlg2 = BooleanUtil.toString(param
                .isIncludeManagement2InputFlag());
            String strKnrFlg3 = BooleanUtil.toString(param
                .isIncludeManagement3InputFlag());
            String strKnrFlg4 = BooleanUtil.toString(param
                .isIncludeManagement4InputFlag());
            String strKnrFlg5 = BooleanUtil.toString(param
                .isIncludeManagement5InputFlag());
            String strKnrFlg6 = BooleanUtil.toString(param
                .isIncludeManagement6InputFlag());

            // 非会計1-3コード列
            String strHmFlg1 = BooleanUtil.toString(param
                .isIncludeNonAccountingDetail1Flag());
            String strHmFlg2 = BooleanUtil.toString(param
                .isIncludeNonAccountingDetail2Flag());
            String strHmFlg3 = BooleanUtil.toString(param
                .isIncludeNonAccountingDetail3Flag());

            // 発生日列
            String strHasFlg = BooleanUtil.toString(param
                .isIncludeAccrualDateInputFlag());

            // 社員
            String empCode = param.getEmployeeCode();
            String empNameS = param.getEmployeeAbbrName();

            // Multi-currency accounts unlock the detail currency. Others force the base currency.
            boolean mcrFlg = param.isIncludeMultipleCurrencyInputFlag();
            if (mcrFlg) {
                panel.btnDetail1Currency.setEnabled(true);
                panel.txtDetail1CurrencyCode.setEditable(true);
            }
            else {
                panel.btnDetail1Currency.setEnabled(false);
                panel.txtDetail1CurrencyCode.setEditable(false);

                panel.txtDetail1CurrencyCode.setValue(baseCurrencyCode);
                // Rerunning the currency handler with the base code sets rate 1.0000 and copies
                // the amount.
                detailCurrencyCodeFocusLost();
            }

            // 初期化
            taxKbn = "2";

            // 消費税
            if (("".equals(strUriZeiFlg) || "0".equals(strUriZeiFlg))
                && ("".equals(strSirZeiFlg) || "0".equals(strSirZeiFlg))) {
                // With neither sales nor purchase tax, the tax code and amount are cleared and
                // locked.
                panel.ctrlTaxDivision.getButton().setEnabled(false);
                panel.ctrlTaxDivision.setValue("");
                panel.ctrlTaxDivision.setEditable(false);
                panel.ctrlTaxDivision.setNoticeValue("");

                panel.numInputConsumptionTaxAmount.setEditable(false);
                panel.numInputConsumptionTaxAmount.setValue("");
                panel.numInputConsumptionTaxAmount.setEditable(false);
            }
            else {
                // Otherwise the account's default tax code and name are filled in, with a fresh
                // baseline.
                panel.ctrlTaxDivision.getButton().setEnabled(true);
                panel.ctrlTaxDivision.setEditable(true);
                panel.ctrlTaxDivision.setValue(strZeiCode);
                panel.ctrlTaxDivision.setNoticeValue(strZeiNameS);
                // The baseline keeps the default code from looking like a user change.
                panel.ctrlTaxDivision.getField().pushOldText();

                // 消費税計算区分と売上/仕入課税フラグが対応するとき
                if (("1".equals(strSzeiKeiKbn) && "1".equals(strUriZeiFlg))
                    || ("2".equals(strSzeiKeiKbn) && "1".equals(strSirZeiFlg))) {

                    // The amount becomes editable when division "1" goes with the sales flag or
                    // "2" with the purchase flag.
                    panel.numInputConsumptionTaxAmount.setEditable(true);
                    taxKbn = panel.rdoTaxInclusive.isSelected() ? "0" : "1";
                }

                // With an amount present, taxLostFocus fetches the tax for the default code.
                if (!Util.isNullOrEmpty(panel.numDetail2InputAmount.getValue())) {
                    taxLostFocus(panel.ctrlTaxDivision);
                }
            }

            // 取引先
            if ("".equals(strTriCodeFlg) || "0".equals(strTriCodeFlg)) {
                // Accounts without customers disable the whole customer control.
                panel.ctrlCustomer.setEditMode(false);
            }
            else {
                panel.ctrlCustomer.getButton().setEnabled(true);
                panel.ctrlCustomer.setEditable(true);
                // A customer already entered is checked again against the new account and cleared
                // if not found.
                recheckCustomer();
            }

            // 社員
            if ("".equals(strEmpCodeFlg) || "0".equals(strEmpCodeFlg)) {
                // Accounts without employees clear and lock the employee.
                panel.ctrlEmployee.getButton().setEnabled(false);
                panel.ctrlEmployee.setEditable(true);
                panel.ctrlEmployee.setValue("");
                panel.ctrlEmployee.setEditable(false);
                panel.ctrlEmployee.setNoticeValue("");
            }
            else {
                // For accounts that need an employee, the account's default employee fills the
                // field only when it is blank.
                panel.ctrlEmployee.setEnabled(true);
                panel.ctrlEmployee.setEditable(true);
                // 入力されていないこと
                if (Util.isNullOrEmpty(panel.ctrlEmployee.getValue())) {
                    // A typed employee is kept.
                    panel.ctrlEmployee.setValue(empCode);
                    panel.ctrlEmployee.setNoticeValue(empNameS);
                }
            }

            // 管理1
            if ("".equals(strKnrFlg1) || "0".equals(strKnrFlg1)) {
                // Unused management slots are cleared and locked. Used ones are unlocked and keep
                // their value, except slot 4, which also clears it.
                panel.ctrlManagement1.getButton().setEnabled(false);
                panel.ctrlManagement1.setEditable(true);
                panel.ctrlManagement1.setValue("");
                panel.ctrlManagement1.setEditable(false);
                panel.ctrlManagement1.setNoticeValue("");
            }
            else {
                // Used slot: the button and field are enabled.
                panel.ctrlManagement1.getButton().setEnabled(true);
                panel.ctrlManagement1.setEditable(true);
            }

            // 管理2
            if ("".equals(strKnrFlg2) || "0".equals(strKnrFlg2)) {
                panel.ctrlManagement2.getButton().setEnabled(false);
                panel.ctrlManagement2.setEditable(true);
                panel.ctrlManagement2.setValue("");
                panel.ctrlManagement2.setEditable(false);
                panel.ctrlManagement2.setNoticeValue("");
            }
            else {
                panel.ctrlManagement2.getButton().setEnabled(true);
                panel.ctrlManagement2.setEditable(true);
            }

            // 管理3
            if ("".equals(strKnrFlg3) || "0".equals(strKnrFlg3)) {
                panel.ctrlManagement3.getButton().setEnabled(false);
                panel.ctrlManagement3.setEditable(true);
                panel.ctrlManagement3.setValue("");
                panel.ctrlManagement3.setEditable(false);
                panel.ctrlManagement3.setNoticeValue("");
            }
            else {
                panel.ctrlManagement3.getButton().setEnabled(true);
                panel.ctrlManagement3.setEditable(true);
            }

            // 管理4
            if ("".equals(strKnrFlg4) || "0".equals(strKnrFlg4)) {
                panel.ctrlManagement4.getButton().setEnabled(false);
                panel.ctrlManagement4.setEditable(true);
                panel.ctrlManagement4.setValue("");
                panel.ctrlManagement4.setEditable(false);
                panel.ctrlManagement4.setNoticeValue("");
            }
            else {
                panel.ctrlManagement4.getButton().setEnabled(true);
                panel.ctrlManagement4.setEditable(true);
                panel.ctrlManagement4.setValue("");
            }

            // 管理5
            if ("".equals(strKnrFlg5) || "0".equals(strKnrFlg5)) {
                panel.ctrlManagement5.getButton().setEnabled(false);
                panel.ctrlManagement5.setEditable(true);
                panel.ctrlManagement5.setValue("");
                panel.ctrlManagement5.setEditable(false);
                panel.ctrlManagement5.setNoticeValue("");
            }
            else {
                panel.ctrlManagement5.getButton().setEnabled(true);
                panel.ctrlManagement5.setEditable(true);
            }

            // 管理6
            if ("".equals(strKnrFlg6) || "0".equals(strKnrFlg6)) {
                panel.ctrlManagement6.getButton().setEnabled(false);
                panel.ctrlManagement6.setEditable(true);
                panel.ctrlManagement6.setValue("");
                panel.ctrlManagement6.setEditable(false);
                panel.ctrlManagement6.setNoticeValue("");
            }
            else {
                panel.ctrlManagement6.getButton().setEnabled(true);
                panel.ctrlManagement6.setEditable(true);
            }

            // 非会計1
            if ("".equals(strHmFlg1) || "0".equals(strHmFlg1)) {
                // An unused non-accounting field is locked and cleared. A used one keeps its
                // value, and date-type fields get their calendar re-enabled.
                panel.ctrlNonAccountingDetail.setEditableHm1(false);
                panel.ctrlNonAccountingDetail.setHm1Value("");
            }
            else {
                String hm1 = Util.avoidNull(panel.ctrlNonAccountingDetail
                    .getHm1Value());
                panel.ctrlNonAccountingDetail.setEditableHm1(true);
                // Division 3 is the date type: the existing date is reapplied with the calendar
                // enabled.
                if (panel.ctrlNonAccountingDetail.getHmDivision1() == 3) {
                    Date date = panel.ctrlNonAccountingDetail.getHm1Date()
                        .getValue();
                    setCalendarComponent(
                        panel.ctrlNonAccountingDetail.getHm1Date(), date, true);
                }
                else {
                    panel.ctrlNonAccountingDetail.setHm1Value(hm1);
                }
            }

            // 非会計2
            if ("".equals(strHmFlg2) || "0".equals(strHmFlg2)) {
                panel.ctrlNonAccountingDetail.setEditableHm2(false);
                panel.ctrlNonAccountingDetail.setHm2Value("");
            }
            else {
                String hm2 = Util.avoidNull(panel.ctrlNonAccountingDetail
                    .getHm2Value());
                panel.ctrlNonAccountingDetail.setEditableHm2(true);
                if (panel.ctrlNonAccountingDetail.getHmDivision2() == 3) {
                    Date date = panel.ctrlNonAccountingDetail.getHm2Date()
                        .getValue();
                    setCalendarComponent(
                        panel.ctrlNonAccountingDetail.getHm2Date(), date, true);
                }
                else {
                    panel.ctrlNonAccountingDetail.setHm2Value(hm2);
                }
            }

            // 非会計3
            if ("".equals(strHmFlg3) || "0".equals(strHmFlg3)) {
                panel.ctrlNonAccountingDetail.setEditableHm3(false);
                panel.ctrlNonAccountingDetail.setHm3Value("");
            }
            else {
                String hm3 = Util.avoidNull(panel.ctrlNonAccountingDetail
                    .getHm3Value());
                panel.ctrlNonAccountingDetail.setEditableHm3(true);
                if (panel.ctrlNonAccountingDetail.getHmDivision3() == 3) {
                    Date date = panel.ctrlNonAccountingDetail.getHm3Date()
                        .getValue();
                    setCalendarComponent(
                        panel.ctrlNonAccountingDetail.getHm3Date(), date, true);
                }
                else {
                    panel.ctrlNonAccountingDetail.setHm3Value(hm3);
                }
            }

            // 発生日
            if ("".equals(strHasFlg) || "0".equals(strHasFlg)) {
                // Accounts without an occurrence date clear and lock it, so the rate and tax fall
                // back to the slip date.
                panel.dtOccurrenceDate.setValue(null);
                panel.dtOccurrenceDate.setEditable(false);
                panel.dtOccurrenceDate.setEnabled(false);
            }
            else {
                // Accounts with an occurrence date enable the calendar but do not fill it.
                panel.dtOccurrenceDate.setEditable(true);
                panel.dtOccurrenceDate.setEnabled(true);
            }

            // 非会計フラグの保持
            hmFlg1 = strHmFlg1;
            // The flags are kept for getDetailData columns 76–78, so a reload knows which
            // non-accounting values to show.
            hmFlg2 = strHmFlg2;
            hmFlg3 = strHmFlg3;

            // 計算
            this.calculate();

        } catch (Exception e) {
            // Errors are reported with the panel as parent, not the frame.
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 取引先の存在を再確認し、存在しない場合はクリアする
     * @throws IOException
     */
    protected void recheckCustomer() throws IOException {
        // Checks a customer already entered against the current account and clears it when not
        // found.
        String customerCode = panel.ctrlCustomer.getValue();
        // A blank customer needs no check.
        if (Util.isNullOrEmpty(customerCode)) return;

        // findCustomer sends the current account codes with the lookup.
        Map<String, String> map = findCustomer(customerCode);
        if ("0".equals(map.get("existFlag"))) {
            // existFlag "0" clears the code and name together.
            panel.ctrlCustomer.clear();
        }
    }
}
