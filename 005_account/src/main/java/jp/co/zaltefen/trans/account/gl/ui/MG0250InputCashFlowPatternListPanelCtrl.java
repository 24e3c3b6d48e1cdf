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

        // The panel is built before the try block so that the catch and finally blocks can use it
        // for the error dialog's parent frame and for resetting the cursor.
        panel = new MG0250InputCashFlowPatternListPanel(this);

        // The wait cursor set here is reset in the finally block, so it returns to the default
        // even when initialisation throws.
        try {
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            // 内訳科目を使用するフラグ
            isUseBreakDownItem = TClientLoginInfo.getCompanyInfo().isUseBreakDownItem();

            // 内訳科目を使用しない場合、その列幅を空にする
            if (!isUseBreakDownItem) {
                // Indices 8 and 9 hold the breakdown-item columns, which start hidden when the
                // company does not use breakdown items. INIT_WIDTHS is an instance field, so
                // blanking it affects only this screen instance.
                INIT_WIDTHS[8] = "";
                INIT_WIDTHS[9] = "";
            }

            // 初期チェック
            if (this.initCheck()) {
                // The operation becomes "initial" only when the startup check passes. Otherwise
                // the screen is disabled and operation stays "".
                this.initialData();
                this.operation = "initial";
            } else {
                this.disabledAll();
            }

            // The item-unit search conditions are set whether or not the startup check passed. The
            // slip date handed to them may still be empty at this point.
            setHeadderCtrlItemCondition();
            setDetailCtrlItemCondition();

        } catch (Exception e) {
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
        return panel;
    }

    /**
     * 仕訳日付を検証
     * 
     * @return 検証した結果マップ
     */
    protected Map<String, String> checkSlipDate() {
        // Returns the server's result map. It returns null only when an IOException was caught and
        // reported here.
        try {
            // パラメータ設定
            this.addSendValues("flag", "checkSlipDate");
            this.addSendValues("kaiCode", super.getLoginUserCompanyCode());
            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getValue());
            this.addSendValues("slipDate", strSlipDate);

            // The closing stage is sent only for closing entries. Otherwise just the "0" flag goes
            // to the server.
            if (panel.chkClosingEntry.isSelected()) {
                this.addSendValues("chkClosingEntry", "1");
                this.addSendValues("ctrlClosingAccountsStage", Util.avoidNull(panel.CtrlClosingAccountsStage.getText()));
            } else {
                this.addSendValues("chkClosingEntry", "0");
            }

            // サーバ接続
            if (!this.request(TARGET_SERVLET)) {
                this.errorHandler();
            }
            // The result is cast unchecked to a string map. The only key read from it is
            // "monthDay".
            Map<String, String> map = (Map<String, String>) this.getResult();
            return map;
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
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
        panel.ctrlHeaderItemUnit.getInputParameter().setCompanyCode(super.getLoginUserCompanyCode());
        panel.ctrlHeaderItemUnit.getInputParameter().setSlipDate(getCalendarComponentValue(panel.dtSlipDate));
        panel.ctrlHeaderItemUnit.getInputParameter().setDepartmentCode(
                Util.avoidNull(panel.ctrlHeadderAppropriateDepartment.getValue()));
        panel.ctrlHeaderItemUnit.getInputParameter().setGlItemCtrlDivision("04"); // 起票者コントロール区分
        panel.ctrlHeaderItemUnit.getInputParameter().setSummaryDivision("0"); // 収支区分
    }

    /**
     * Setter for detail Item Ctrl
     */
    public void setDetailCtrlItemCondition() {
        panel.ctrlDetailItemUnit.getInputParameter().setCompanyCode(panel.ctrlAppropriateCompany.getValue());
        panel.ctrlDetailItemUnit.getInputParameter().setSlipDate(getCalendarComponentValue(panel.dtSlipDate));

        // Exactly one of the drawing and receiving flags is "1", following the cash-in/cash-out
        // radio button, and the other is blank.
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

        // The checks run in screen order and stop at the first failure. The field whose check
        // fails first is the one that gets the message and the focus, so reordering these blocks
        // changes which field the user is sent to.
        if (isNullOrEmptySlipDate()) {
            return false;
        }

        // パターン番号
        if (Util.isNullOrEmpty(panel.ctrlPatternNumber.getValue())) {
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
            // The sub-item is required only while its field is editable. The message uses the
            // company-defined label from startMap, so startMap must already be set before this
            // check runs.
            panel.ctrlHeaderItemUnit.getTSubItemField().requestTextFocus();
            return false;
        }

        // 内訳科目
        if (isUseBreakDownItem) {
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
            super.showMessage(panel, "I00002", "C00665");
            panel.txtHeadderCurrencyCode.requestFocus();
            return false;// 処理フローを終了
        }
        // 入金・出金金額（外貨）空欄、0のチェック
        String amountin = panel.numHeadderInputAmount.getValue();

        // 空欄のチェック
        if (Util.isNullOrEmpty(amountin)) {// 空欄の時
            super.showMessage(panel, "I00002", panel.numHeadderInputAmount.getLabelText());
            panel.numHeadderInputAmount.requestTextFocus();
            return false;// 処理フローを終了
        }
        // 0チェック
        if (new BigDecimal(amountin).compareTo(new BigDecimal(0f)) == 0) {
            // This branch is also reached for inputs such as "0.00", because compareTo ignores
            // scale.
            super.showMessage(panel, "I00002", panel.numHeadderInputAmount.getLabelText());
            panel.numHeadderInputAmount.requestTextFocus();
            return false;// 処理フローを終了
        }
        // 摘要
        if (Util.isNullOrEmpty(panel.txtSlipOutLine.getText())) {
            super.showMessage(panel, "I00002", "C00569");
            panel.txtSlipOutLine.requestFocus();
            return false;
        }

        // 仕訳日付チェック サーバより値を取得し、チェックする
        Map<String, String> dateMap = checkSlipDate();

        // Only an explicit "wrong" from the server rejects the date. A null map, returned after an
        // IO error, does not stop the check here.
        if (dateMap != null && "wrong".equals(dateMap.get("monthDay"))) {
            super.showMessage(panel, "W00140");// 入力チェックエラー
            panel.dtSlipDate.requestTextFocus();
            return false;
        }

        // 明細
        Vector<Vector> rowData = (Vector<Vector>) panel.getDs().getCells();

        // 0件
        if (rowData.size() == 0) {
            // 入力されていません
            super.showMessage(panel, "I00002","C01766");
            panel.ctrlDetail1AppropriateDepartment.requestTextFocus();
            return false;
        }

        // 数値差異チェック
        if (!isZeroNumDifference()) {

            super.showMessage(panel, "W00121");// 差異が発生しています。貸借の金額をご確認ください。
            panel.ctrlDetail1AppropriateDepartment.requestTextFocus();
            return false;// 処理フローを終了
        }

        // 消費税の借方・貸方の合計がMIN未満あるいはMAXを超える場合
        BigDecimal taxDR = BigDecimal.ZERO;
        // Tax totals are kept apart for debit and credit so that each side can be range-checked on
        // its own.
        BigDecimal taxCR = BigDecimal.ZERO;

        for (Vector cell : rowData) {
            // Column 19 holds the consumption tax amount. Rows with a blank tax are skipped, and
            // commas are stripped because the cells hold formatted text.
            if (Util.isNullOrEmpty(cell.get(19))) {
                continue;
            }

            // Here any value other than "0" in column 53 counts as credit. isZeroNumDifference
            // only counts "1" as credit.
            if ("0".equals(cell.get(53))) { // 貸借区分が借方
                taxDR = taxDR.add(new BigDecimal(((String) cell.get(19)).replaceAll(",", "")));
            } else {
                taxCR = taxCR.add(new BigDecimal(((String) cell.get(19)).replaceAll(",", "")));
            }
        }

        // The bounds are not symmetric: MIN allows 12 integer digits and MAX allows 13. For
        // example, a debit tax total of 10000000000000 exceeds MAX and is rejected.
        if (taxDR.compareTo(MIN) == -1 || taxDR.compareTo(MAX) == 1 || taxCR.compareTo(MIN) == -1
                || taxCR.compareTo(MAX) == 1) {
            // 消費税の合計が計算可能な範囲を越えました。
            super.showMessage(panel, "W00292");
            panel.ctrlDetail1AppropriateDepartment.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * 数値差異チェック
     *
     * @return true:差異なし false:差異あり
     */
    protected boolean isZeroNumDifference() {
        Vector cells = panel.getDs().getCells();
        BigDecimal numDebitAmountTotal = new BigDecimal("0"); // 借方：金額合計
        BigDecimal numLeftConsumptionTaxAmountTotal = new BigDecimal("0"); // 借方：消費税額合計
        BigDecimal numDifference = new BigDecimal("0"); // 差異額
        BigDecimal numCreditAmountTotal = new BigDecimal("0"); // 貸方：金額合計
        BigDecimal numRightConsumptionTaxAmountTotal = new BigDecimal("0"); // 貸方：消費税額合計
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
            // The header yen amount is the cash line itself. Cash in posts it to the debit side
            // and cash out to the credit side, and the detail rows must balance it.
            numDebitAmountTotal = numDebitAmountTotal.add(num);

            // 貸方
        } else if (panel.rdoCashOut.isSelected()) { // 貸方
            // 現金（貸方：金額合計）：ヘッダ部.邦貨金額
            num = new BigDecimal(strHeadderJapaneseCurrencyAmount);
            numCreditAmountTotal = numCreditAmountTotal.add(num);
        }

        if (cells != null) {
            Vector rowVector = null;
            // 残りは明細を見て、加算・減算を行う
            for (int count = 0; count < cells.size(); count++) {
                // Column 53 is the debit/credit flag, "0" for debit and "1" for credit. Rows with
                // any other value are ignored. Amounts are taken in yen from column 18 (debit) or
                // column 21 (credit).
                rowVector = (Vector) cells.get(count);
                // 前提条件：数値差異はお金なので、邦貨で行う。

                // 貸借区分=0,1で分けて処理

                if ("0".equals(rowVector.get(53))) { // 借方
                    // 借方：金額合計
                    num = new BigDecimal(convertBlankStringToZero(rowVector.get(18).toString().replaceAll(",", "")));
                    numDebitAmountTotal = numDebitAmountTotal.add(num);

                    // 邦貨取得（換算・丸目処理）
                    String kaiCode = rowVector.get(0).toString();
                    // A blank rate in column 16 is treated as 1, so the tax amount is converted at
                    // par.
                    String curCode = rowVector.get(15).toString();
                    // 明細為替レートが空の場合は1とする
                    double rate = Double.valueOf(Util.isNullOrEmpty(rowVector.get(16).toString()) ? "1" : rowVector.get(
                            16).toString().replaceAll(",", ""));
                    // A blank column 40 date falls back to the header slip date for the
                    // conversion.
                    String date = Util.isNullOrEmpty(rowVector.get(40).toString()) ? DateUtil.toYMDHMSString(panel.dtSlipDate.getValue())
                            : rowVector.get(40).toString();
                    // Only the tax in column 19 goes through currency conversion and rounding. The
                    // amount columns are already yen.
                    num = new BigDecimal(convertForeign(convertBlankStringToZero(rowVector.get(19).toString()
                            .replaceAll(",", "")), rate, date, curCode, kaiCode));

                    // 借方：消費税額合計：＋＝仕訳行.消費税額×為替レート
                    numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal.add(num);

                    // 内税の場合、累計する
                    if (rowVector.get(10).toString().equals(getWord("C00337"))) {
                        // Only tax-inclusive rows, whose column 10 matches the C00337 word, take
                        // part in the balance. Tax added on top is not part of the difference.
                        numLeftDifferenceTax = numLeftDifferenceTax.add(num);
                    }

                } else if ("1".equals(rowVector.get(53))) {
                    // 貸方：金額合計
                    num = new BigDecimal(convertBlankStringToZero(rowVector.get(21).toString().replaceAll(",", "")));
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
                        numRightDifferenceTax = numRightDifferenceTax.add(num);
                    }
                }
            }

            // 差異：＝借方：金額合計＋借方：内税額合計－貸方：金額合計－貸方：内税額合計
            num = numDebitAmountTotal.add(numLeftDifferenceTax);
            // Worked example: cash in with a header yen amount of 1100, and one credit row of 1000
            // with 100 of inclusive tax. The difference is 1100 + 0 - 1000 - 100 = 0, so the check
            // passes.
            num = num.subtract(numCreditAmountTotal);
            num = num.subtract(numRightDifferenceTax);

            numDifference = num;
        }

        // Uses compareTo, so a difference of "0.00" still counts as balanced.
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
        // Each check that fails shows its message and returns at once, so the buffer below only
        // ever holds one item name.
        String msgId = ""; // メッセージID
        // The shared buffer is safe to reuse because every branch that appends to it also returns.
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
            // The item name is the company-defined label plus the generic "code" word. avoidNull
            // keeps a missing label out of the message as "null".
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
                panel.ctrlTaxDivision.requestTextFocus();
                // 処理フローを終了
                return false;
            }
        }
        // 金額が消費税額以下の場合
        if (!Util.isNullOrEmpty(panel.numDetail2InputAmount.getValue())
                && !Util.isNullOrEmpty(panel.numInputConsumptionTaxAmount.getValue())) {
            // Both values are compared by magnitude, so the sign of the amount does not matter.
            BigDecimal amount = (new BigDecimal(panel.numDetail2InputAmount.getValue())).abs();
            BigDecimal taxamount = (new BigDecimal(panel.numInputConsumptionTaxAmount.getValue())).abs();

            // The amount must be strictly greater than the tax in magnitude. For example, an
            // amount of -500 with a tax of 500 is rejected because the two are equal.
            if (amount.compareTo(taxamount) == -1 || amount.compareTo(taxamount) == 0) {
                super.showMessage(panel, "W00261");
                panel.numInputConsumptionTaxAmount.requestFocus();
                return false;
            }
        }
        // 金額
        String numJapaneseCurrencyAmount = obj2Str(panel.numDetail2JapaneseCurrencyAmount.getValue(), "0.0");
        // A null yen amount is read as "0.0" and therefore fails as zero.
        if (Double.parseDouble(numJapaneseCurrencyAmount) == 0.0) {
            msgId = "C00576";
            // When the yen amount cannot be edited, the message names the input amount instead
            // (C00574) and the focus goes to that field.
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
            // Customer and employee are required only while their lookup buttons are enabled. The
            // management fields below must also be visible before they are required.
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
            // The occurrence date is required only while its field is enabled.
            if (panel.dtOccurrenceDate.getValue() == null) {
                super.showMessage(panel, "I00002", "C00431");
                // {1}にフォーカスを移動してください。
                panel.dtOccurrenceDate.requestTextFocus();
                // 処理フローを終了
                return false;
            }
        }

        return true;
    }
}
