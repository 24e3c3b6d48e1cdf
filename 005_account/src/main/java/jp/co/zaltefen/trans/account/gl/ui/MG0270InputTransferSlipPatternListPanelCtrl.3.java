package jp.co.zaltefen.trans.account.gl.ui;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Map;
import jp.co.zaltefen.trans.account.common.ui.CommonSlipInputPatternSarchDialogCtrl;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TAsyncListener;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller for the transfer slip pattern list panel.
 */
public class MG0270InputTransferSlipPatternListPanelCtrl extends TPanelCtrlBase {

    /** Panel */
    MG0270InputTransferSlipPatternListPanel panel;

    /** 処理区分 */
    protected String operation = "";

    /** 行Flag */
    protected String rowFlag = "";

    /** 経理処理区分 */
    protected String keiriKbn = "";

    /** 伝票番号 */
    protected String swkDenNo = "";

    /** ベース通貨コード */
    protected String baseCurrencyCode = "";

    /** ベース通貨小数点 */
    protected int baseCurrencyCodeDigit = 0;

    /** 伝票日付初始值 */
    protected String oldDtSlipDate = "";

    /** 伝票日付操作Flg */
    protected String slipDateOperationFlg = "initial";

    /**
     * 明細部初期化処理
     * 
     * @param map
     */
    protected void initDetailDataSet(Map map) {

        // Company and department are filled from the login company and the map before their change
        // handlers are called, so each handler runs with the new value already in place.
        panel.ctrlAppropriateCompany.setValue(getLoginUserCompanyCode());
        panel.ctrlAppropriateCompany.setNoticeValue(Util.avoidNull(map.get("KAI_NAME_S")));
        panel.ctrlAppropriateCompany.getField().pushOldText();
        changedDetailCompany();

        panel.ctrlAppropriateDepartment.setEnabled(true);
        panel.ctrlAppropriateDepartment.setEditable(true);
        panel.ctrlAppropriateDepartment.setValue(Util.avoidNull(map.get("DEP_CODE")));
        panel.ctrlAppropriateDepartment.setNoticeValue(Util.avoidNull(map.get("DEP_NAME_S")));
        panel.ctrlAppropriateDepartment.getField().pushOldText();
        changedDetailDepartment();

        // 内訳項目
        panel.ctrlItemUnit.clearCode();

        // 発生日
        setCalendarComponent(panel.dtOccurrenceDate, null, false);

        // レート
        panel.numRate.setEditable(true);
        DecimalFormat df = new DecimalFormat(NumberFormatUtil.makeNumberFormat(4));
        // The rate is fixed at 1.0 for the base currency. The field is unlocked only for setValue
        // and locked again.
        panel.numRate.setValue(df.format(1.0));
        panel.numRate.setEditable(false);

        // 通貨コード
        panel.btnCurrency.setEnabled(false);
        baseCurrencyCode = Util.avoidNull(map.get("BASE_CURRENCY"));
        panel.txtCurrencyCode.setValue(Util.avoidNull(map.get("BASE_CURRENCY")));
        panel.txtCurrencyCode.setEditable(false);

        // 税区分
        panel.ctrlTaxDivision.getButton().setEnabled(false);
        panel.ctrlTaxDivision.setEditable(false);
        // ZEI_KBN "0" selects tax exclusive and "1" tax inclusive. Any other value leaves the
        // radio selection as it was.
        if (map.get("ZEI_KBN") != null) {
            if ("0".equals(map.get("ZEI_KBN"))) {
                panel.rdoTaxExclusive.setSelected(true);
            } else if ("1".equals(map.get("ZEI_KBN"))) {
                panel.rdoTaxInclusive.setSelected(true);
            }
        }

        // 貸借区分
        panel.rdoDebit.setSelected(true);

        // 入力消費税額
        panel.numInputConsumptionTaxAmount.setEditable(false);

        // 日本円金額
        panel.numJapaneseCurrencyAmount.setEditable(false);

        // 取引先
        panel.ctrlCustomer.getButton().setEnabled(false);
        panel.ctrlCustomer.setEditable(false);

        // 社員
        panel.ctrlEmployee.getButton().setEnabled(false);
        panel.ctrlEmployee.setEditable(false);

        // 管理1/2/3/4/5/6
        if (map.get("KNR_KBN_1") != null && "1".equals(map.get("KNR_KBN_1"))) {
            panel.ctrlManagement1.setButtonText(Util.avoidNull(map.get("KNR_NAME_1")));
            panel.ctrlManagement1.getButton().setEnabled(false);
            panel.ctrlManagement1.setEditable(false);
        } else {
            panel.ctrlManagement1.setVisible(false);
        }
        if (map.get("KNR_KBN_2") != null && "1".equals(map.get("KNR_KBN_2"))) {
            panel.ctrlManagement2.setButtonText(Util.avoidNull(map.get("KNR_NAME_2")));
            panel.ctrlManagement2.getButton().setEnabled(false);
            panel.ctrlManagement2.setEditable(false);
        } else {
            panel.ctrlManagement2.setVisible(false);
        }
        if (map.get("KNR_KBN_3") != null && "1".equals(map.get("KNR_KBN_3"))) {
            panel.ctrlManagement3.setButtonText(Util.avoidNull(map.get("KNR_NAME_3")));
            panel.ctrlManagement3.getButton().setEnabled(false);
            panel.ctrlManagement3.setEditable(false);
        } else {
            panel.ctrlManagement3.setVisible(false);
        }
        if (map.get("KNR_KBN_4") != null && "1".equals(map.get("KNR_KBN_4"))) {
            panel.ctrlManagement4.setButtonText(Util.avoidNull(map.get("KNR_NAME_4")));
            panel.ctrlManagement4.getButton().setEnabled(false);
            panel.ctrlManagement4.setEditable(false);
        } else {
            panel.ctrlManagement4.setVisible(false);
        }
        if (map.get("KNR_KBN_5") != null && "1".equals(map.get("KNR_KBN_5"))) {
            panel.ctrlManagement5.setButtonText(Util.avoidNull(map.get("KNR_NAME_5")));
            panel.ctrlManagement5.getButton().setEnabled(false);
            panel.ctrlManagement5.setEditable(false);
        } else {
            panel.ctrlManagement5.setVisible(false);
        }
        if (map.get("KNR_KBN_6") != null && "1".equals(map.get("KNR_KBN_6"))) {
            panel.ctrlManagement6.setButtonText(Util.avoidNull(map.get("KNR_NAME_6")));
            panel.ctrlManagement6.getButton().setEnabled(false);
            panel.ctrlManagement6.setEditable(false);
        } else {
            panel.ctrlManagement6.setVisible(false);
        }

        // 非会計手入力明細
        panel.ctrlNonAccountingDetail.setEditableHm1(false);
        panel.ctrlNonAccountingDetail.setHm1Value("");
        panel.ctrlNonAccountingDetail.setEditableHm2(false);
        panel.ctrlNonAccountingDetail.setHm2Value("");
        panel.ctrlNonAccountingDetail.setEditableHm3(false);
        panel.ctrlNonAccountingDetail.setHm3Value("");

        // 税合計金額
        if (!"modifySlip".equals(operation) && !"modifySlip".equals(operation) && !"copySlip".equals(operation)) {

            panel.numDebitAmountTotal.setEditable(true);
            panel.numDebitAmountTotal.setValue(this.kinGakuFormat(this.baseCurrencyCodeDigit, "0"));
            panel.numDebitAmountTotal.setEditable(false);

            panel.numLeftConsumptionTaxAmountTotal.setEditable(true);
            panel.numLeftConsumptionTaxAmountTotal.setValue(this.kinGakuFormat(this.baseCurrencyCodeDigit, "0"));
            panel.numLeftConsumptionTaxAmountTotal.setEditable(false);

            // 合計額
            panel.numCreditAmountTotal.setEditable(true);
            panel.numCreditAmountTotal.setValue(this.kinGakuFormat(this.baseCurrencyCodeDigit, "0"));
            panel.numCreditAmountTotal.setEditable(false);

            panel.numRightConsumptionTaxAmountTotal.setEditable(true);
            panel.numRightConsumptionTaxAmountTotal.setValue(this.kinGakuFormat(this.baseCurrencyCodeDigit, "0"));
            panel.numRightConsumptionTaxAmountTotal.setEditable(false);

            // 貸借差額
            panel.numDifference.setEditable(true);
            panel.numDifference.setValue(this.kinGakuFormat(this.baseCurrencyCodeDigit, "0"));
            panel.numDifference.setEditable(false);
        }
    }

    /**
     * 初期チェック
     * 
     * @return boolean
     * @throws IOException
     */
    protected boolean initCheck() throws IOException {

        addSendValues("flag", "initCheck");
        addSendValues("kaiCode", getLoginUserCompanyCode());
        addSendValues("usrCode", getLoginUserID());

        if (!request("MG0270InputTransferSlipPatternListServlet")) {
            errorHandler(panel);
        }

        // 取得データ
        Map map = getResult();

        // W00084 and W00085 both block the screen. Any W00085 returns false even when ERROR_FLAG
        // matches none of the cases below and no message is shown.
        if ("W00084".equals(map.get("ERROR_CODE"))) {
            showMessage(panel.getParent(), "W00084", new Object[] { "C00910", "C00907" });
            return false;
        }
        if ("W00085".equals(map.get("ERROR_CODE"))) {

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
     * 新規作成
     */
    protected void newSlip() {

        try {
            // Declining the confirmation leaves the current slip untouched.
            if (!(showConfirmMessage(panel.getParentFrame(), "Q00018", new Object[0]))) {
                return;
            }

            // Both parts are cleared and the mode is set to "newSlip" before initialData is
            // called.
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
     * 伝票削除
     */
    protected void deleteSlip() {

        try {
            // Declining the confirmation sends nothing to the server.
            if (!(showConfirmMessage(panel.getParentFrame(), "Q00007", new Object[0]))) {

                return;
            }

            addSendValues("flag", "delete");
            addSendValues("kaiCode", getLoginUserCompanyCode());
            addSendValues("swkDenNo", panel.ctrlPatternNumber.getValue());

            requestAsync("MG0270InputTransferSlipPatternListServlet", new TAsyncListener() {

                public void after(boolean flag) {
                    // The panel is reset only after the server reports success. On failure the
                    // cursor is not changed and the slip stays displayed.
                    if (!flag) {
                        errorHandler();
                        return;
                    }
                    setWaitCursor(panel);

                    // slipDateOperationFlg holds "fainaraiz" only while the fields are cleared. It
                    // goes back to "initial" before initialData runs.
                    slipDateOperationFlg = "fainaraiz";
                    // クリア
                    clearHeader();
                    clearDetail();
                    swkDenNo = "";
                    operation = "initial";

                    swkDenNo = "";

                    slipDateOperationFlg = "initial";

                    // 初期化処理
                    initialData();

                    // 伝票日付
                    panel.dtSlipDate.requestTextFocus();
                    setDefaultCursor(panel);

                    showMessage(panel, "I00008", new Object[0]);
                }
            });

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }
    }

    /**
     * 伝票番号存在判断
     * 
     * @param kaiCode
     * @param swkDenNo
     *            伝票番号
     * @return flag true:存在、false:存在しない
     * @throws IOException
     */
    protected boolean checkExist(String kaiCode, String swkDenNo) throws IOException {

        // The result is true only when existFlag is exactly "1". Anything else, including no flag,
        // gives false.
        boolean existFlag = false;

        addSendValues("flag", "find");
        addSendValues("kaiCode", kaiCode);
        addSendValues("swkDenNo", swkDenNo);

        if (!request("MG0270InputTransferSlipPatternListServlet")) {
            errorHandler(panel);
        }

        // 取得データ
        Map map = getResult();

        if ("1".equals(map.get("existFlag"))) {
            existFlag = true;
        } else if ("0".equals(map.get("existFlag"))) {
            existFlag = false;
        }

        return existFlag;
    }

    /**
     * ヘッダー部クリア
     */
    protected void clearHeader() {

        // 伝票番号
        panel.ctrlPatternNumber.setValue("");
        // 修正回数
        panel.numNumberOfSlipModify.setValue("0");
        // 証憑番号
        panel.ctrlEvidenceNumber.setValue("");
        // 伝票摘要
        panel.txtSlipOutLineCode.setValue("");
        panel.txtSlipOutLine.setValue("");

        // 決算仕訳
        panel.chkClosingEntry.setSelected(false);
        // 番数
        panel.numClosingAccountsStage.setValue("0");
    }

    /**
     * 詳細部クリア
     */
    protected void clearDetail() {

        // 内訳項目
        panel.ctrlItemUnit.clearCode();
        // 行摘要
        panel.txtRowMemoCode.setValue("");
        panel.txtRowMemo.setValue("");
        // 発生日
        panel.dtOccurrenceDate.setValue(null);
        // 通貨コード
        panel.txtCurrencyCode.setValue("");
        // 税区分
        panel.ctrlTaxDivision.setValue("");
        panel.ctrlTaxDivision.setNoticeValue("");
        // 伝票レート
        panel.numRate.setValue("");
        // 入力金額
        panel.numInputAmount.setValue("");
        // 入力消費税額
        panel.numInputConsumptionTaxAmount.setValue("");
        // 日本円金額
        panel.numJapaneseCurrencyAmount.setValue("");
        // 取引先
        panel.ctrlCustomer.setValue("");
        panel.ctrlCustomer.setNoticeValue("");
        // 社員
        panel.ctrlEmployee.setValue("");
        panel.ctrlEmployee.setNoticeValue("");
        // 管理１
        panel.ctrlManagement1.setValue("");
        panel.ctrlManagement1.setNoticeValue("");
        // 管理２
        panel.ctrlManagement2.setValue("");
        panel.ctrlManagement2.setNoticeValue("");
        // 管理３
        panel.ctrlManagement3.setValue("");
        panel.ctrlManagement3.setNoticeValue("");
        // 管理４
        panel.ctrlManagement4.setValue("");
        panel.ctrlManagement4.setNoticeValue("");
        // 管理５
        panel.ctrlManagement5.setValue("");
        panel.ctrlManagement5.setNoticeValue("");
        // 管理６
        panel.ctrlManagement6.setValue("");
        panel.ctrlManagement6.setNoticeValue("");
        // 非会計手入力明細
        panel.ctrlNonAccountingDetail.setEditableHm1(true);
        panel.ctrlNonAccountingDetail.setHm1Value("");
        panel.ctrlNonAccountingDetail.setEditableHm2(true);
        panel.ctrlNonAccountingDetail.setHm2Value("");
        panel.ctrlNonAccountingDetail.setEditableHm3(true);
        panel.ctrlNonAccountingDetail.setHm3Value("");
    }

    /**
     * 伝票番号リファレンス処理
     * 
     * @param ctrlSlipNumber
     * @param falg
     */
    protected void patternSearch(TLabelField ctrlSlipNumber, String falg) {

        try {

            // Read before the dialog opens, so the value passed on as the old slip number is the
            // one shown before the search.
            String strPatternNumber = new String(Util.avoidNull(panel.ctrlPatternNumber.getValue()));
            CommonSlipInputPatternSarchDialogCtrl dialog = new CommonSlipInputPatternSarchDialogCtrl(
                panel.getParentFrame(), ctrlSlipNumber);

            // 振替伝票
            dialog.setSwkDataKbn("13");
            dialog.setSlip("1");
            // The modal value is "2" for modify and "1" for copy. Any other flag leaves it unset.
            if ("modifySlip".equals(falg)) {
                dialog.setModal("2");
            } else if ("copySlip".equals(falg)) {
                dialog.setModal("1");
            }

            dialog.show();

            // A cancelled dialog leaves the panel unchanged.
            if (dialog.isSettle()) {
                // 伝票番号
                String strSlipCode = dialog.getSlipCode();

                // Modify shows the chosen number; copy clears it so a new number can be entered.
                if ("modifySlip".equals(falg)) {
                    // 伝票番号を表示
                    ctrlSlipNumber.setValue(strSlipCode);
                    // 伝票を編集
                    modifySlip(strPatternNumber, strSlipCode);
                } else if ("copySlip".equals(falg)) {
                    // 伝票番号をクリア
                    ctrlSlipNumber.setValue("");
                    // 伝票をコピー
                    copySlip(strPatternNumber, strSlipCode);
                }
            }

        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009", new Object[0]);
        }

    }

    /**
     * 伝票編集
     * 
     * @param strPatternNumber
     * @param strSlipCode
     */
    protected void modifySlip(String strPatternNumber, String strSlipCode) {

        // Modify loads with deletion allowed; copy (below) loads with it disabled.
        callSlip("modifySlip", strPatternNumber, strSlipCode, true);
    }

    /**
     * 伝票コピー
     * 
     * @param strPatternNumber
     * @param strSlipCode
     */
    protected void copySlip(String strPatternNumber, String strSlipCode) {

        callSlip("copySlip", strPatternNumber, strSlipCode, false);
    }

    /**
     * 伝票コピー、编辑呼出し
     * 
     * @param mode モード
     * @param oldSlipNo
     * @param slipNo 伝票番号
     * @param isDelete true:伝票削除可能
     */
    protected void callSlip(final String mode, final String oldSlipNo, final String slipNo, final boolean isDelete) {

        try {
            rowFlag = "";

            // The slip is loaded in two steps. This request fetches the head, which also carries
            // the old number; callSlipAfter then fetches the detail rows.
            addSendValues("flag", mode);
            addSendValues("kaiCode", getLoginUserCompanyCode());
            addSendValues("swkDenNo", slipNo);
            addSendValues("swkDenNoOld", oldSlipNo);
            addSendValues("fetchFlag", "head");

            requestAsync("MG0270InputTransferSlipPatternListServlet", new TAsyncListener() {

                public void after(boolean flg) {

                    if (!flg) {
                        errorHandler();
                        return;
                    }

                    // The wait cursor is set only after the success check, so a failed request
                    // leaves the cursor as it was.
                    setWaitCursor(panel);

                    callSlipAfter(mode, slipNo, isDelete);

                    setDefaultCursor(panel);

                }

            });

        } catch (Exception e) {
            errorHandler(e);
        }

    }

    /**
     * 伝票呼び出し、后处理
     * 
     * @param mode
     * @param slipNo
     * @param isDelete
     */
    protected void callSlipAfter(String mode, final String slipNo, final boolean isDelete) {

        // operation must be set before setHeaderData, which branches on it to pick copy or modify
        // handling. swkDenNo keeps the slip number only for modify; in copy it is blank.
        operation = mode;
        swkDenNo = "modifySlip".equals(mode) ? slipNo : "";

        clearHeader();
        // The head response is read here, before the detail request below is prepared and sent.
        setHeaderData(getResult());

        addSendValues("flag", mode);
        addSendValues("kaiCode", getLoginUserCompanyCode());
        addSendValues("swkDenNo", slipNo);
        addSendValues("fetchFlag", "detail");

        requestAsync("MG0270InputTransferSlipPatternListServlet", new TAsyncListener() {

            public void after(boolean flg) {

                if (!flg) {
                    errorHandler();
                    return;
                }

                setWaitCursor(panel);
                setSwkPtnDtlTable(getResultList());
                // 追加一行
                MG0270InputTransferSlipPatternListPanelCtrl.this.newRowSlip();

                // 削除ボタン制御
                panel.btnDeleteSlip.setEnabled(isDelete);

                // 伝票日付
                panel.dtSlipDate.requestTextFocus();

                setDefaultCursor(panel);
            }

        });
    }

    /**
     * 伝票ヘッダー部設定
     * 
     * @param headMap
     */
    protected void setHeaderData(Map<String, String> headMap) {

        // In copy mode the number field is opened for entry and blanked, and the modify count
        // restarts at 0. The slip date and oldDtSlipDate are not touched.
        if ("copySlip".equals(operation)) {
            // 伝票コピーの場合
            panel.btnDeleteSlip.setEnabled(false);
            panel.ctrlPatternNumber.setEditable(true);
            panel.ctrlPatternNumber.setValue("");
            // 修正回数
            panel.numNumberOfSlipModify.setValue("0");
        } else {
            // 伝票番号
            panel.ctrlPatternNumber.setValue(Util.avoidNull(headMap.get("DEN_NO")));
            panel.ctrlPatternNumber.setEditable(false);
            // 修正回数
            panel.numNumberOfSlipModify.setValue(Util.avoidNull(headMap.get("UPD_CNT")));
            // 伝票日付
            try {
                // If DEN_DATE does not parse, the exception is swallowed and the date field and
                // oldDtSlipDate keep their earlier values. oldDtSlipDate is taken from the
                // calendar after setValue, so it holds what the field now shows.
                panel.dtSlipDate.setValue(DateUtil.toYMDDate(Util.avoidNull(headMap.get("DEN_DATE"))));
                oldDtSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            } catch (ParseException e) {

            }
        }
        // 証憑番号
        panel.ctrlEvidenceNumber.setValue(Util.avoidNull(headMap.get("SEI_NO")));
        // 伝票摘要
        panel.txtSlipOutLineCode.setValue(Util.avoidNull(headMap.get("TEK_CODE")));
        panel.txtSlipOutLine.setValue(Util.avoidNull(headMap.get("TEK")));

        // 決算仕訳
        if ("1".equals(keiriKbn) && !"0".equals(Util.avoidNull(headMap.get("KSN_KBN")))) {
            panel.chkClosingEntry.setSelected(true);
            panel.numClosingAccountsStage.setValue(Util.avoidNull(headMap.get("KSN_KBN")));
        } else if ("1".equals(keiriKbn) && "0".equals(Util.avoidNull(headMap.get("KSN_KBN")))) {
            panel.numClosingAccountsStage.setValue("");
        }

        if ("1".equals(keiriKbn) && "0".equals(Util.avoidNull(headMap.get("KSN_KBN")))) {
            panel.chkClosingEntry.setSelected(false);
        }

        // With any other keiriKbn the checkbox is hidden and the stage locked. Both keep what
        // clearHeader left: unchecked and "0".
        if (!"1".equals(keiriKbn)) {
            // 決算仕訳
            panel.chkClosingEntry.setVisible(false);
            panel.numClosingAccountsStage.setEditable(false);
        }

    }

}
