package jp.co.zaltefen.trans.account.gl.ui;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Map;

import jp.co.zaltefen.trans.account.common.ui.CommonSlipInputDisplaySettingDialogCtrl;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller of the cash flow pattern input panel: focus-lost handlers for the currency,
 * customer, employee and company fields, the amount and tax recalculation handlers and
 * the display settings action.
 */
public class MG0250InputCashFlowPatternListPanelCtrl extends TPanelCtrlBase {

    /** パネル */
    protected MG0250InputCashFlowPatternListPanel panel;

    /** 基軸通貨 */
    protected String baseCurrencyCode = "";

    /** 税率 */
    protected String taxRate = "";

    /** 仕訳情報の初期化用Map */
    protected Map<String, String> startMap = null;

    /** 明細通貨小数点桁 */
    protected int detailintDecKeta = 0;

    /** 基軸小数点桁 */
    protected int baseCurrencyCodeDigit = 0;

    /** 税区分 */
    protected String zeiKbn = "";

    /**
     * ヘッダ通貨コードFocus移動処理
     * 
     * @return 通貨が存在しない場合false
     */
    protected boolean headerCurrencyCodeFocusLost() {
        String strFormatForeign = "";
        String strFormatBase = "";
        String currencyCode = panel.txtHeadderCurrencyCode.getText();
        // The override flag is cleared on every focus loss, even for an empty code and before any
        // lookup, so a looked-up rate always replaces a rate typed by hand.
        isHeaderRateOverwritten = false;
        try {
            if (!Util.isNullOrEmpty(currencyCode)) {
                // 外貨のフォーマットを取得
                addSendValues("flag", "findDecKeta");
                addSendValues("kai_code", Util.avoidNull(super.getLoginUserCompanyCode()));
                String curCode = panel.txtHeadderCurrencyCode.getText();
                addSendValues("cur_code", Util.avoidNull(panel.txtHeadderCurrencyCode.getText()));
                addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));
                if (!request("MG0250InputCashFlowPatternListServlet")) {
                    errorHandler();
                }
                Map map = getResult();
                // An empty result means the currency was not found for the login company and slip
                // date. Input is rolled back, focus returns, and false is returned without running
                // calculate().
                if (map.isEmpty()) {
                    showMessage(panel, "W00081", new Object[] { "C00665" });
                    panel.txtHeadderCurrencyCode.clearOldText();
                    panel.txtHeadderCurrencyCode.requestFocus();
                    return false;
                }

                // 小数点桁数
                int intDecKeta = Integer.parseInt(Util.avoidNull(map.get("DEC_KETA")));

                String strInputAmountTemp = Util.avoidNull(panel.numHeadderInputAmount.getValue());

                strFormatForeign = NumberFormatUtil.makeNumberFormat(intDecKeta);
                strFormatBase = NumberFormatUtil.makeNumberFormat(this.baseCurrencyCodeDigit);
                BigDecimal inputAmount = null;
                // An empty amount counts as zero, so the conversion below is skipped and the
                // converted field gets the same empty text.
                if ("".equals(strInputAmountTemp)) {
                    inputAmount = new BigDecimal("0");
                } else {
                    inputAmount = new BigDecimal(strInputAmountTemp);
                }
                // 基軸通貨の場合
                if (this.baseCurrencyCode.equals(panel.txtHeadderCurrencyCode.getValue())) {

                    // 1.0を代入
                    panel.numHeadderRate.setValue("1.0000");
                    panel.numHeadderRate.setEditable(false);
                    // 仕訳金額＝邦貨
                    panel.numHeadderlJapaneseCurrencyAmount.setValue(strInputAmountTemp);
                    panel.numHeadderlJapaneseCurrencyAmount.setEditable(false);
                } else {
                    String strRate = getRate(curCode, panel.dtSlipDate.getValue(), "DETAIL");
                    // An empty rate or "-1.0" means no rate exists for this date. The rate is left
                    // empty and editable so it can be typed in, and the converted amount is
                    // cleared. This path returns true without calling calculate(), so totals are
                    // not refreshed here.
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
                    panel.numHeadderRate.setEditable(true);
                    panel.numHeadderRate.setValue(strRate);
                    panel.numHeadderlJapaneseCurrencyAmount.setEditable(true);

                    // Only a non-zero amount is converted with the looked-up rate. Zero or empty
                    // is copied as it stands.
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

                // The input amount is formatted with the currency's decimal places, and the
                // converted amount with the base currency's decimal places.
                String strText = panel.numHeadderInputAmount.getValue();
                DecimalFormat formatterForeign = new DecimalFormat(strFormatForeign);
                if (!Util.isNullOrEmpty(strText)) {
                    panel.numHeadderInputAmount.setValue(formatterForeign.format(new BigDecimal(strText)));

                }
                formatterForeign = new DecimalFormat(strFormatBase);
                strText = panel.numHeadderlJapaneseCurrencyAmount.getValue();
                if (!Util.isNullOrEmpty(strText)) {
                    panel.numHeadderlJapaneseCurrencyAmount.setValue(formatterForeign.format(new BigDecimal(strText)));
                }
            } else {
                // With no currency, the rate and converted amount are cleared, but the rate field
                // keeps its current editability.
                panel.numHeadderRate.setValue("");
                panel.numHeadderlJapaneseCurrencyAmount.setValue("");
                panel.numHeadderlJapaneseCurrencyAmount.setEditable(false);
            }

            calculate();
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }
        return true;
    }

    /** 採用レートの上書き有無 ヘッダ用 */
    protected boolean isHeaderRateOverwritten = false;

    /** 採用レートの上書き有無 明細用 */
    protected boolean isDetailRateOverwritten = false;

    /**
     * 明細通貨コードFocus移動処理
     * 
     * @return 通貨が存在しない場合false
     */
    protected boolean detailCurrencyCodeFocusLost() {
        String strFormatForeign = "";
        String strFormatBase = "";
        String currencyCode = panel.txtDetail1CurrencyCode.getText();
        // The detail uses the company in the appropriate-company control, while the header uses
        // the login company.
        String kaiCode = panel.ctrlAppropriateCompany.getValue();
        // Cleared for the same reason as the header flag: a new currency discards any rate typed
        // by hand.
        isDetailRateOverwritten = false;
        try {
            // Both a currency and a company are required. If either is empty, the else branch also
            // clears the currency code itself.
            if (!Util.isNullOrEmpty(currencyCode) && !Util.isNullOrEmpty(kaiCode)) {
                // 外貨のフォーマットを取得
                addSendValues("flag", "findDecKeta");
                addSendValues("kai_code", kaiCode);
                String curCode = panel.txtDetail1CurrencyCode.getText();
                addSendValues("cur_code", Util.avoidNull(panel.txtDetail1CurrencyCode.getText()));
                // The occurrence date is used when it is set, and the slip date otherwise. The
                // same date string goes to the conversion below.
                String date = DateUtil.toYMDHMSString(Util.isNullOrEmpty(panel.dtOccurrenceDate.getValue()) ? panel.dtSlipDate.getValue()
                    : panel.dtOccurrenceDate.getValue());
                addSendValues("slipDate", date);

                if (!request("MG0250InputCashFlowPatternListServlet")) {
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
                // Kept for later formatting of the detail input amount and the tax amount. It
                // changes only when a lookup succeeds.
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
                    panel.numDetail1Rate.setEditable(false);
                    // 仕訳金額＝邦貨
                    panel.numDetail2JapaneseCurrencyAmount.setValue(strInputAmountTemp);
                    panel.numDetail2JapaneseCurrencyAmount.setEditable(false);
                } else {
                    String strRate = "";
                    if (panel.dtOccurrenceDate.getValue() != null) {
                        strRate = getRate(curCode, panel.dtOccurrenceDate.getValue(), "DETAIL");
                    } else {
                        strRate = getRate(curCode, panel.dtSlipDate.getValue(), "DETAIL");
                    }

                    // With no rate, the tax amount is also cleared and locked, since no converted
                    // amount exists to base it on. As in the header, calculate() is skipped on
                    // this path.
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
                    panel.numDetail1Rate.setEditable(true);
                    panel.numDetail1Rate.setValue(strRate);
                    // 小数点書式設定
                    kinGakuFieldFormat(4, panel.numDetail1Rate);
                    panel.numDetail2JapaneseCurrencyAmount.setEditable(true);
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
                // Tax is recalculated only when a tax division is set and an amount was entered.
                // This runs after both amounts have been formatted.
                if (!Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue()) && !"".equals(strInputAmountTemp)) {
                    zeiKeisai(panel.ctrlTaxDivision.getValue());
                }
            } else {
                // Reached when either the currency or the company is empty. Any currency typed
                // without a company is discarded.
                panel.txtDetail1CurrencyCode.setValue("");
                panel.numDetail1Rate.setValue("");
                panel.numDetail2JapaneseCurrencyAmount.setValue("");
                panel.numDetail2JapaneseCurrencyAmount.setEditable(false);
                panel.numInputConsumptionTaxAmount.setValue("");
                panel.numInputConsumptionTaxAmount.setEditable(false);
            }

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
        // Customers are looked up by slip date and by the detail item, sub-item and breakdown
        // codes, not by occurrence date.
        String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
        addSendValues("flag", "findTriname");
        addSendValues("slip_date", strSlipDate);
        addSendValues("kai_code", panel.ctrlAppropriateCompany.getValue());
        addSendValues("kmk_code", panel.ctrlDetailItemUnit.getItemCode());
        addSendValues("hkm_code", panel.ctrlDetailItemUnit.getSubItemCode());
        addSendValues("ukm_code", panel.ctrlDetailItemUnit.getBreakDownItemCode());
        addSendValues("tri_code", triCode);
        if (!request("MG0250InputCashFlowPatternListServlet")) {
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
        Map map;
        try {
            if (Util.isNullOrEmpty(customerCode)) {
                bfield.setNoticeValue("");
                return true;
            }
            map = findCustomer(customerCode);
            // Only an existFlag of "0" counts as not found. Any other value, including a missing
            // flag, is treated as found.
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
            // A communication error returns true, so the caller treats the field as valid.
            return true;
        }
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
            // The code sent is read from ctrlEmployee, while the name and any error handling go to
            // bfield.
            addSendValues("emp_code", panel.ctrlEmployee.getValue());
            if (!request("MG0250InputCashFlowPatternListServlet")) {
                errorHandler();
            }
            map = getResult();
            // As for customers, only an existFlag of "0" means the employee does not exist.
            if (!("0".equals(map.get("existFlag")))) {
                bfield.setNoticeValue(Util.avoidNull(map.get("EMP_NAME_S")));

            } else {
                // エラーメッセージ（社員が存在しません。）
                showMessage(panel, "W00081", new Object[] { "C00697" });
                bfield.clearOldText();
                bfield.requestTextFocus();
                bfield.setNoticeValue("");
                return false;
            }
        } catch (IOException e) {
            // A communication error falls through to return true.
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
        try {
            String kaiCode = bfield.getValue();
            if (!Util.isNullOrEmpty(kaiCode)) {
                // 会社コード、伝票日付を取得
                String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
                addSendValues("flag", "findCmpname");
                addSendValues("slip_date", strSlipDate);
                addSendValues("kai_code", panel.ctrlAppropriateCompany.getValue());
                addSendValues("cur_code", this.baseCurrencyCode);
                if (!request("MG0250InputCashFlowPatternListServlet")) {
                    errorHandler();
                }
                Map map = getResult();
                if (!("0".equals(map.get("existFlag")))) {
                    // The detail is reset before anything else. The company code read at the start
                    // is then written back into bfield, so the reset does not lose it.
                    clearDetail();
                    initDetailDataSet(this.startMap);
                    bfield.setValue(kaiCode);
                    bfield.setNoticeValue(Util.avoidNull(map.get("KAI_NAME_S")));
                    panel.ctrlDetailItemUnit.getInputParameter().setCompanyCode(kaiCode);

                    // The department is cleared whenever the chosen company differs from the login
                    // company.
                    if (!super.getLoginUserCompanyCode().equals(kaiCode)) {
                        panel.ctrlDetail1AppropriateDepartment.setValue("");
                        panel.ctrlDetail1AppropriateDepartment.setNoticeValue("");
                    }

                    // 設定不可の場合、入力を戻す
                    if (!isAppropriateCompanyReplace()) {
                        // エラーメッセージ
                        showMessage(panel, "W00107", new Object[0]);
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
                // An empty company resets the detail to the initial values in startMap.
                this.initDetailDataSet(this.startMap);
            }
            return true;
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }
        // Reached only on a communication error. Every other path returns true.
        return false;

    }

    /**
     * 税金額計算処理
     */
    protected void taxKeisan() {
        try {
            String zeiCode = panel.ctrlTaxDivision.getValue();
            // Tax info is fetched only when both a tax division and an input amount are present.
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
        try {
            // With a cleared checkbox the stage is cleared. With the checkbox selected and an
            // empty slip date, nothing changes.
            if (panel.chkClosingEntry.isSelected()) {
                if (!this.isNullOrEmptySlipDate()) {
                    String strFlag = "accountStage";
                    String strKaiCode = getLoginUserCompanyCode();
                    String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
                    addSendValues("flag", strFlag);
                    addSendValues("kaiCode", strKaiCode);
                    addSendValues("slipDate", strSlipDate);
                    if (!request("MG0250InputCashFlowPatternListServlet")) {
                        errorHandler(panel);
                    }

                    @SuppressWarnings("unchecked")
                    Map<String, String> map = getResult();
                    // 決算段階を取得
                    String accountStage = Util.avoidNull(map.get("KSN_KBN"));

                    // Stage "10" is reported as a warning and focus moves to the slip date. The
                    // stage control is not updated.
                    if ("10".equals(accountStage)) {

                        // 決算段階が10の場合、メッセージを表示
                        showMessage(panel, "W00139", new Object[0]);
                        panel.dtSlipDate.requestTextFocus();
                    } else {
                        // コントロールにセットしてから切り替え
                        panel.CtrlClosingAccountsStage.setEditable(true);
                        panel.CtrlClosingAccountsStage.setValue(accountStage);
                        panel.CtrlClosingAccountsStage.setEditable(false);
                    }
                }
            } else {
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
        try {
            if (!Util.isNullOrEmpty(panel.numHeadderInputAmount.getValue())) {

                // A blank slip date ends processing before calculate(), so totals are not
                // refreshed.
                if (slipDateIsBlank()) {
                    return;
                }

                if (!Util.isNullOrEmpty(panel.txtHeadderCurrencyCode.getText())) {
                    headJapaneseCurrency("HEAD");
                }
            } else {
                // An empty input amount also empties the converted amount.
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
        // An unchanged amount is only reformatted with the detail currency's decimal places.
        // Conversion, tax handling and calculate() are skipped.
        if (!isValueChanged(panel.numDetail2InputAmount)) {
            // 小数点書式設定
            this.kinGakuFieldFormat(detailintDecKeta, panel.numDetail2InputAmount);
            return;
        }
        try {
            if (!Util.isNullOrEmpty(panel.numDetail2InputAmount.getValue())) {

                if (slipDateIsBlank()) {
                    return;
                }

                if (!Util.isNullOrEmpty(panel.txtDetail1CurrencyCode.getText())) {
                    japaneseCurrency("DETAIL");
                }

                if (!Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
                    // zeiKbn and taxRate are read after this call. calculate() runs again at the
                    // end of the method.
                    calculate();

                    // Tax division class "0" locks the tax amount, while "1" and "2" unlock it.
                    // Any other value leaves its editability as it was.
                    if ("0".equals(this.zeiKbn)) {
                        panel.numInputConsumptionTaxAmount.setEditable(false);
                    } else if ("1".equals(this.zeiKbn)) {
                        panel.numInputConsumptionTaxAmount.setEditable(true);
                    } else if ("2".equals(this.zeiKbn)) {
                        panel.numInputConsumptionTaxAmount.setEditable(true);
                    }

                    // An empty or zero tax rate overrides the choice above and always clears and
                    // locks the tax amount.
                    if ("".equals(Util.avoidNull(this.taxRate)) || Double.parseDouble(this.taxRate) == 0) {
                        panel.numInputConsumptionTaxAmount.setValue("");
                        panel.numInputConsumptionTaxAmount.setEditable(false);
                    }
                } else {
                    panel.numInputConsumptionTaxAmount.setValue("");
                    panel.numInputConsumptionTaxAmount.setEditable(false);
                }
            } else {
                // An empty input amount clears the tax and converted amounts but leaves their
                // editability unchanged.
                panel.numInputConsumptionTaxAmount.setValue("");
                panel.numDetail2JapaneseCurrencyAmount.setValue("");
            }
            calculate();
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }

    }

    /**
     * 消費税金額 金額表示フォーマット
     */
    protected void numInputConsumptionTaxAmountFocusLost() {
        String strText = panel.numInputConsumptionTaxAmount.getValue();
        if (!Util.isNullOrEmpty(strText)) {
            // The tax amount uses the detail currency's decimal places, not the base currency's.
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
        if ("HEAD".equals(flag)) {
            String strText = panel.numHeadderlJapaneseCurrencyAmount.getValue();
            // The converted amount always uses the base currency's decimal places. Unlike the
            // other handlers, it is formatted even when empty.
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
        try {
            // 表示設定ダイアログを表示
            CommonSlipInputDisplaySettingDialogCtrl dialog = new CommonSlipInputDisplaySettingDialogCtrl(panel.getParentFrame(),
                "MG0250", WIDTHS, getSpreadWidths(panel.ssJournal));
            dialog.show(true);

            // The journal columns are rebuilt from the dialog's result after show() returns.
            panel.setJournalTableColumn(editColmnMap(dialog.getInfo()));

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }
    }

}
