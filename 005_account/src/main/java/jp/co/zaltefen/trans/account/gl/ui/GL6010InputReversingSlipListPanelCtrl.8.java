package jp.co.zaltefen.trans.account.gl.ui;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.Map;
import jp.co.zaltefen.trans.common.bizui.AccountItemOutputParameter;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller for the reversing slip list panel. It holds the current row's currency and tax state
 * (taxKbn, usKbn, taxRate, row format) that the detail handlers read and overwrite.
 */
public class GL6010InputReversingSlipListPanelCtrl extends TPanelCtrlBase {

    /** パネル */
    protected GL6010InputReversingSlipListPanel panel = null;

    /** 操作フラグ */
    protected String operation = null;

    /** 決算区分 */
    protected String keiriKbn = "";

    /** 基軸通貨 */
    protected String baseCurrencyCode = "";

    /** 基軸通貨桁数 */
    protected String baseCurrencyNumberFormat = "#,##0";

    /** 通貨桁数 */
    protected String rowCurrencyNumberFormat = "#,##0";

    /** 通貨小数点桁数 */
    protected String rowCurrencyCurDec = "0";

    /** 消費税率 */
    protected String taxRate = "0.0";

    /** 税算出区分(0;内税,1;外税,2;非課税) */
    protected String taxKbn = "2";

    /** 消費税計算区分 */
    protected String usKbn = "0";

    /** 非会計項目1・2・3 */
    protected String hmFlg1 = "";
    protected String hmFlg2 = "";
    protected String hmFlg3 = "";

    /**
     * 科目明細が存在する場合
     * 
     * @param itemKbn 科目区分
     */
    protected void changedDetailItem(String itemKbn) {

        try {

            AccountItemOutputParameter accountJuuChargeCtrl = panel.ctrlItemUnit.getOutputParameter();

            // For kmkMst an empty item field does not return early, so the flags below are applied
            // and dependent fields are cleared. A non-empty code that was not found leaves the
            // panel unchanged.
            if ("kmkMst".equals(itemKbn)) {
                if (!panel.ctrlItemUnit.getTItemField().isEmpty()) {
                    if (!accountJuuChargeCtrl.isExist()) {
                        return;
                    }
                }
            } else {
                if (!accountJuuChargeCtrl.isExist()) {
                    return;
                }
            }

            String strUriZeiFlg = BooleanUtil.toString(accountJuuChargeCtrl.isIncludeSalesTaxInputFlag()); // 売上対象
            String strSirZeiFlg = BooleanUtil.toString(accountJuuChargeCtrl.isIncludePurchaseTaxationInputFlag());// 仕入対象

            String strZeiCode = accountJuuChargeCtrl.getConsumptionTaxCode();// 税区分
            String strZeiNameS = accountJuuChargeCtrl.getConsumptionTaxAbbrName();// 税区分略称

            String strSzeiKeiKbn = accountJuuChargeCtrl.getconsumptionTaxDivision(); // 消費税計算区分

            String strTriCodeFlg = BooleanUtil.toString(accountJuuChargeCtrl.isIncludeCustomerInputFlag()); // 取引先

            String strEmpCodeFlg = BooleanUtil.toString(accountJuuChargeCtrl.isIncludeEmployeeInputFlag());// 社員
            String strKnrFlg1 = BooleanUtil.toString(accountJuuChargeCtrl.isIncludeManagement1InputFlag());// 管理1
            String strKnrFlg2 = BooleanUtil.toString(accountJuuChargeCtrl.isIncludeManagement2InputFlag());// 管理2
            String strKnrFlg3 = BooleanUtil.toString(accountJuuChargeCtrl.isIncludeManagement3InputFlag());// 管理3
            String strKnrFlg4 = BooleanUtil.toString(accountJuuChargeCtrl.isIncludeManagement4InputFlag());// 管理4
            String strKnrFlg5 = BooleanUtil.toString(accountJuuChargeCtrl.isIncludeManagement5InputFlag());// 管理5
            String strKnrFlg6 = BooleanUtil.toString(accountJuuChargeCtrl.isIncludeManagement6InputFlag());// 管理6

            String strHmFlg1 = BooleanUtil.toString(accountJuuChargeCtrl.isIncludeNonAccountingDetail1Flag()); // 非会計項目1

            String strHmFlg2 = BooleanUtil.toString(accountJuuChargeCtrl.isIncludeNonAccountingDetail2Flag()); // 非会計項目2

            String strHmFlg3 = BooleanUtil.toString(accountJuuChargeCtrl.isIncludeNonAccountingDetail3Flag()); // 非会計項目3

            String strHasFlg = BooleanUtil.toString(accountJuuChargeCtrl.isIncludeAccrualDateInputFlag()); // 発生日

            String empCode = accountJuuChargeCtrl.getEmployeeCode(); // デフォルト社員コード
            String empNameS = accountJuuChargeCtrl.getEmployeeAbbrName(); // デフォルト社員名称

            // 複数通貨入力フラグ
            String mcrFlg = BooleanUtil.toString(accountJuuChargeCtrl.isIncludeMultipleCurrencyInputFlag());
            // The currency button and code are enabled only when the flag text is exactly "1". The
            // other flags below treat any value except "" and "0" as on.
            if ("1".equals(mcrFlg)) {
                panel.btnCurrency.setEnabled(true);
                panel.txtCurrencyCode.setEditable(true);
            } else {
                panel.btnCurrency.setEnabled(false);
                panel.txtCurrencyCode.setEditable(false);
                // Without multiple currencies the row is forced to the base currency. Rate and
                // amounts are then recomputed as they would be after the currency field loses
                // focus.
                panel.txtCurrencyCode.setValue(baseCurrencyCode);
                setDetailDataByOther(getDetailDataByCurCode("lostCurrencyFocus"));
            }

            // ---------------------------------------------------
            // 税区分を設定。税区分入力フラグ処理
            // ---------------------------------------------------
            if ((!"".equals(strUriZeiFlg) && !"0".equals(strUriZeiFlg))
                || (!"".equals(strSirZeiFlg) && !"0".equals(strSirZeiFlg))) {

                panel.ctrlTaxDivision.getButton().setEnabled(true);
                panel.ctrlTaxDivision.setEditable(true);

                if (!"".equals(strZeiCode) && !"".equals(strZeiNameS)) {// 勘定科目マスタからの税区分がある
                    panel.ctrlTaxDivision.setValue(strZeiCode);
                    panel.ctrlTaxDivision.setNoticeValue(strZeiNameS);
                    // The value set here is recorded as the field's previous text.
                    panel.ctrlTaxDivision.getField().pushOldText();

                    Map<String, String> map = getDetailDataByCurCode("lostTaxDivisionFocus");

                    // existFlag "0" means no tax data was found. The amounts then keep their
                    // current values.
                    if (!"0".equals(map.get("existFlag"))) {
                        setDetailDataByOther(map);
                    }
                } else {
                    panel.ctrlTaxDivision.setValue("");
                    panel.ctrlTaxDivision.setNoticeValue("");
                    panel.numDtlTaxAmount.setValue("");
                    panel.numDtlTaxAmount.setEditable(false);
                }

                // 消費税額を入力可能
                if ("1".equals(strSzeiKeiKbn) && "1".equals(strUriZeiFlg)) {
                    // This can re-enable the tax amount even when the account has no tax code and
                    // the field was just cleared and locked.
                    panel.numDtlTaxAmount.setEditable(true);
                    taxKbn = panel.rdoTaxInclusive.isSelected() ? "0" : "1"; // 0：税込み、1：税抜き
                } else if ("2".equals(strSzeiKeiKbn) && "1".equals(strSirZeiFlg)) {
                    panel.numDtlTaxAmount.setEditable(true);
                    taxKbn = panel.rdoTaxInclusive.isSelected() ? "0" : "1"; // 0：税込み、1：税抜き
                } else {
                    taxKbn = "2"; // 非課税
                }

                // This runs after setDetailDataByOther, so the account's calculation division
                // replaces the one that call stored. taxKbn was also just set from the account
                // flags.
                usKbn = strSzeiKeiKbn; // 消費税計算区分
            } else {
                panel.ctrlTaxDivision.getButton().setEnabled(false);
                panel.ctrlTaxDivision.setValue("");
                panel.ctrlTaxDivision.setEditable(false);
                panel.ctrlTaxDivision.setNoticeValue("");

                panel.numDtlTaxAmount.setValue("");
                panel.numDtlTaxAmount.setEditable(false);

                // 非課税
                taxKbn = "2";
                usKbn = "0";
            }

            // ---------------------------------------------------
            // 取引先
            // ---------------------------------------------------
            if (!"".equals(strTriCodeFlg) && !"0".equals(strTriCodeFlg)) {
                panel.ctrlCustomer.getButton().setEnabled(true);
                panel.ctrlCustomer.setEditable(true);
                // A customer code that no longer exists is cleared. An empty code is left as it
                // is.
                recheckCustomer();
            } else {
                panel.ctrlCustomer.setEditMode(false);
            }

            // ---------------------------------------------------
            // 社員
            // ---------------------------------------------------
            if (!"".equals(strEmpCodeFlg) && !"0".equals(strEmpCodeFlg)) {
                panel.ctrlEmployee.getButton().setEnabled(true);
                panel.ctrlEmployee.setEditable(true);
                // The account's default employee fills the field only when it is empty, so a
                // chosen employee is kept.
                if (Util.isNullOrEmpty(panel.ctrlEmployee.getValue())) {
                    panel.ctrlEmployee.setValue(empCode);
                    panel.ctrlEmployee.setNoticeValue(empNameS);
                }
            } else {
                panel.ctrlEmployee.getButton().setEnabled(false);
                panel.ctrlEmployee.setValue("");
                panel.ctrlEmployee.setEditable(false);
                panel.ctrlEmployee.setNoticeValue("");
            }

            // ---------------------------------------------------
            // 管理1・2
            // ---------------------------------------------------
            if (!"".equals(strKnrFlg1) && !"0".equals(strKnrFlg1)) {
                panel.ctrlManagement1.getButton().setEnabled(true);
                panel.ctrlManagement1.setEditable(true);
            } else {
                panel.ctrlManagement1.getButton().setEnabled(false);
                panel.ctrlManagement1.setValue("");
                panel.ctrlManagement1.setEditable(false);
                panel.ctrlManagement1.setNoticeValue("");
            }

            if (!"".equals(strKnrFlg2) && !"0".equals(strKnrFlg2)) {
                panel.ctrlManagement2.getButton().setEnabled(true);
                panel.ctrlManagement2.setEditable(true);
            } else {
                panel.ctrlManagement2.getButton().setEnabled(false);
                panel.ctrlManagement2.setValue("");
                panel.ctrlManagement2.setEditable(false);
                panel.ctrlManagement2.setNoticeValue("");
            }

            // ---------------------------------------------------
            // 管理3～6
            // ---------------------------------------------------
            if (!"".equals(strKnrFlg3) && !"0".equals(strKnrFlg3)) {
                panel.ctrlManagement3.getButton().setEnabled(true);
                // Management 3 to 6 switch editability and value through getField(), while 1 and 2
                // call the control directly.
                panel.ctrlManagement3.getField().setEditable(true);
            } else {
                panel.ctrlManagement3.getButton().setEnabled(false);
                panel.ctrlManagement3.getField().setValue("");
                panel.ctrlManagement3.getField().setEditable(false);
                panel.ctrlManagement3.setNoticeValue("");
            }

            if (!"".equals(strKnrFlg4) && !"0".equals(strKnrFlg4)) {
                panel.ctrlManagement4.getButton().setEnabled(true);
                panel.ctrlManagement4.getField().setEditable(true);
            } else {
                panel.ctrlManagement4.getButton().setEnabled(false);
                panel.ctrlManagement4.getField().setValue("");
                panel.ctrlManagement4.getField().setEditable(false);
                panel.ctrlManagement4.setNoticeValue("");
            }

            if (!"".equals(strKnrFlg5) && !"0".equals(strKnrFlg5)) {
                panel.ctrlManagement5.getButton().setEnabled(true);
                panel.ctrlManagement5.getField().setEditable(true);
            } else {
                panel.ctrlManagement5.getButton().setEnabled(false);
                panel.ctrlManagement5.getField().setValue("");
                panel.ctrlManagement5.getField().setEditable(false);
                panel.ctrlManagement5.setNoticeValue("");
            }

            if (!"".equals(strKnrFlg6) && !"0".equals(strKnrFlg6)) {
                panel.ctrlManagement6.getButton().setEnabled(true);
                panel.ctrlManagement6.getField().setEditable(true);
            } else {
                panel.ctrlManagement6.getButton().setEnabled(false);
                panel.ctrlManagement6.getField().setValue("");
                panel.ctrlManagement6.getField().setEditable(false);
                panel.ctrlManagement6.setNoticeValue("");
            }

            // ---------------------------------------------------------------
            // 非会計項目区分1
            // ---------------------------------------------------------------
            if (!"".equals(strHmFlg1) && !"0".equals(strHmFlg1)) {

                // The value is read before the editable switch and written back after it, so the
                // entered text survives the switch.
                String hm1 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm1Value());
                panel.ctrlNonAccountingDetail.setEditableHm1(true);
                // Division 3 keeps its value in the date component, not the text value. The date
                // is passed back to setCalendarComponent instead.
                if (panel.ctrlNonAccountingDetail.getHmDivision1() == 3) {
                    Date date = panel.ctrlNonAccountingDetail.getHm1Date().getValue();
                    this.setCalendarComponent(panel.ctrlNonAccountingDetail.getHm1Date(), date, true);
                } else {
                    panel.ctrlNonAccountingDetail.setHm1Value(hm1);
                }
            } else {
                panel.ctrlNonAccountingDetail.setEditableHm1(false);
                panel.ctrlNonAccountingDetail.setHm1Value("");
                if (panel.ctrlNonAccountingDetail.getHmDivision1() == 3) {
                    this.setCalendarComponent(panel.ctrlNonAccountingDetail.getHm1Date(), null, false);
                }
            }

            // ---------------------------------------------------------------
            // 非会計項目区分2
            // ---------------------------------------------------------------
            if (!"".equals(strHmFlg2) && !"0".equals(strHmFlg2)) {

                String hm2 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm2Value());
                panel.ctrlNonAccountingDetail.setEditableHm2(true);

                if (panel.ctrlNonAccountingDetail.getHmDivision2() == 3) {
                    Date date = panel.ctrlNonAccountingDetail.getHm2Date().getValue();
                    this.setCalendarComponent(panel.ctrlNonAccountingDetail.getHm2Date(), date, true);
                } else {
                    panel.ctrlNonAccountingDetail.setHm2Value(hm2);
                }
            } else {
                panel.ctrlNonAccountingDetail.setEditableHm2(false);
                panel.ctrlNonAccountingDetail.setHm2Value("");
                if (panel.ctrlNonAccountingDetail.getHmDivision2() == 3) {
                    this.setCalendarComponent(panel.ctrlNonAccountingDetail.getHm2Date(), null, false);
                }
            }

            // ---------------------------------------------------------------
            // 非会計項目区分3
            // ---------------------------------------------------------------
            if (!"".equals(strHmFlg3) && !"0".equals(strHmFlg3)) {

                String hm3 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm3Value());
                panel.ctrlNonAccountingDetail.setEditableHm3(true);

                if (panel.ctrlNonAccountingDetail.getHmDivision3() == 3) {
                    Date date = panel.ctrlNonAccountingDetail.getHm3Date().getValue();
                    this.setCalendarComponent(panel.ctrlNonAccountingDetail.getHm3Date(), date, true);
                } else {
                    panel.ctrlNonAccountingDetail.setHm3Value(hm3);
                }
            } else {
                panel.ctrlNonAccountingDetail.setEditableHm3(false);
                panel.ctrlNonAccountingDetail.setHm3Value("");
                if (panel.ctrlNonAccountingDetail.getHmDivision3() == 3) {
                    this.setCalendarComponent(panel.ctrlNonAccountingDetail.getHm3Date(), null, false);
                }
            }

            // ---------------------------------------------------
            // 発生日
            // ---------------------------------------------------
            if (!"".equals(strHasFlg) && !"0".equals(strHasFlg)) {
                Date date = panel.dtOccurrenceDate.getValue();
                this.setCalendarComponent(panel.dtOccurrenceDate, date, true);
            } else {
                this.setCalendarComponent(panel.dtOccurrenceDate, null, false);
            }

            // The non-accounting flags are stored only after every field has been updated. An
            // exception before this point leaves the old flags in place.
            hmFlg1 = strHmFlg1;
            hmFlg2 = strHmFlg2;
            hmFlg3 = strHmFlg3;

            // Totals are recalculated after all detail state, including tax division and currency,
            // has been set.
            calculateSumKin();

        } catch (Exception e) {
            // Any failure in this method is reported with E00009 and stops the remaining updates.
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 取引先コード再チェック
     * 
     * @throws IOException
     */
    protected void recheckCustomer() throws IOException {
        String customerCode = panel.ctrlCustomer.getValue();
        if (Util.isNullOrEmpty(customerCode)) {
            return;
        }
        Map<String, String> map = this.findCustomer(customerCode);
        // existFlag "0" means the customer was not found.
        if ("0".equals(map.get("existFlag"))) {
            panel.ctrlCustomer.clear();
        }
    }

    /**
     * 金額等項目セット
     * 
     * @param map データ
     */
    protected void setDetailDataByOther(Map<String, String> map) {

        String intDecKeta = Util.avoidNull(map.get("decKeta"));
        String strInputAmount = Util.avoidNull(panel.numDtlInputAmount.getValue());
        // Unformatted copy of the input. If it was empty, the amounts are blanked again further
        // down, whatever the formatting produced.
        String strInputAmountTemp = Util.avoidNull(panel.numDtlInputAmount.getValue());

        String format = setNumberFormat(intDecKeta);
        strInputAmount = this.getFormattedNumber(strInputAmount, format);
        panel.numDtlInputAmount.setValue(strInputAmount);

        panel.numDtlBaseAmount.setEditable(true);
        panel.numDtlTaxAmount.setEditable(true);
        panel.numDtlRate.setEditable(true);

        // In the base currency the rate is fixed at 1.0000 and the base amount equals the input.
        if (baseCurrencyCode.equals(panel.txtCurrencyCode.getValue())) {
            panel.numDtlRate.setValue("1.0000");
            panel.numDtlRate.setEditable(false);
            panel.numDtlBaseAmount.setValue(strInputAmount);
        } else {
            String strRate = Util.avoidNull(map.get("curRate"));

            // A rate of "-1.0" means no conversion rate exists. Returning here leaves taxRate,
            // taxKbn, usKbn and the row currency format at their previous values.
            if ("-1.0".equals(strRate)) {
                // 換算レートが設定されていない
                panel.numDtlRate.setValue("");
                panel.numDtlRate.setEditable(true);
                panel.numDtlBaseAmount.setValue("");
                panel.numDtlBaseAmount.setEditable(false);
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlTaxAmount.setEditable(false);
                return;
            } else {
                panel.numDtlRate.setValue(strRate);
                panel.numDtlRate.setEditable(true);
            }
        }

        // 入力金額が0以外の場合
        if (!"0".equals(strInputAmount)) {
            String japaneseCurrency = Util.avoidNull(map.get("baseMoney"));
            // A base amount over the limit clears input, tax and base amounts and sends focus back
            // to the input.
            if (Util.isOverAmount(japaneseCurrency)) {
                panel.numDtlInputAmount.setValue("");
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlBaseAmount.setValue("");
                panel.numDtlInputAmount.requestTextFocus();
            } else {
                japaneseCurrency = this.getFormattedNumber(japaneseCurrency, baseCurrencyNumberFormat);
                panel.numDtlBaseAmount.setValue(japaneseCurrency);

                // The tax amount uses the row currency's decimals, while the base amount uses the
                // base currency format.
                String inputConsumptionTaxAmount = this.getFormattedNumber(map.get("szeiMoney"), format);
                panel.numDtlTaxAmount.setValue(inputConsumptionTaxAmount);
            }
        } else {
            panel.numDtlBaseAmount.setValue(this.getFormattedNumber("0", baseCurrencyNumberFormat));
            panel.numDtlTaxAmount.setValue(this.getFormattedNumber("0", format));
        }

        // Line 378 enabled the base amount for every currency, so it is locked again here for the
        // base currency.
        if (baseCurrencyCode.equals(panel.txtCurrencyCode.getValue())) {
            panel.numDtlBaseAmount.setEditable(false);
        }

        // A taxRate that is not a number throws NumberFormatException out of this method.
        // changedDetailItem reports it through its catch.
        if ("".equals(Util.avoidNull(map.get("taxRate")))
            || Double.parseDouble(Util.avoidNull(map.get("taxRate"))) == 0) {
            panel.numDtlTaxAmount.setValue("");
            panel.numDtlTaxAmount.setEditable(false);
        }

        if ("".equals(strInputAmountTemp)) {
            panel.numDtlInputAmount.setValue("");
            panel.numDtlBaseAmount.setValue("");
            panel.numDtlTaxAmount.setValue("");
        }

        // The row currency decimals and format are kept for later formatting of this row.
        rowCurrencyCurDec = Util.avoidNull(map.get("decKeta"));
        rowCurrencyNumberFormat = setNumberFormat(this.rowCurrencyCurDec);

        taxRate = Util.avoidNull(map.get("taxRate"));
        // This compares the text, not the number. Only the exact text "0.0" marks the row
        // non-taxable here.
        if ("0.0".equals(taxRate)) {
            taxKbn = "2";// 非課税
        } else {
            if (panel.rdoTaxInclusive.isSelected()) {
                taxKbn = "0";// 税込み
            } else {
                taxKbn = "1";// 税抜き
            }
        }

        usKbn = Util.avoidNull(map.get("division"));

        // A division of "0" or a missing one overrides the taxKbn chosen above. The row then
        // becomes non-taxable and the tax amount is locked.
        if ("0".equals(usKbn) || "".equals(usKbn)) {
            panel.numDtlTaxAmount.setValue("");
            panel.numDtlTaxAmount.setEditable(false);
            usKbn = "0";
            taxKbn = "2";
        }

    }

    /**
     * ヘッダー項目セット
     * 
     * @param map ヘッダーデータ
     * @throws ParseException
     */
    protected void setHeaderByModifyValue(Map map) throws ParseException {
        // ---------------------------------------------------
        // ヘッダーデータ
        // ---------------------------------------------------
        if ("modifySlip".equals(operation)) {
            panel.ctrlSlipNumber.setValue(Util.avoidNull(map.get("DEN_NO")));// 伝票番号
            panel.numNumberOfSlipModify.setValue(Util.avoidNull(map.get("UPD_CNT")));

            this.setCalendarComponent(panel.dtSlipDate, DateUtil.toYMDDate(Util.avoidNull(map.get("DEN_DATE"))), true);
            this.setCalendarComponent(panel.dtReversingDate,
                                      DateUtil.toYMDDate(Util.avoidNull(map.get("BEFORE_DEN_DATE"))),
                                      true);
        } else {
            panel.ctrlSlipNumber.setValue("");
            panel.numNumberOfSlipModify.setValue("0");

            this.setCalendarComponent(panel.dtReversingDate,
                                      DateUtil.toYMDDate(Util.avoidNull(map.get("BEFORE_DEN_DATE"))),
                                      true);
        }

        panel.ctrlEvidenceNumber.setValue(Util.avoidNull(map.get("SEI_NO")));// 証憑番号

        // 伝票摘要は編集不可時も編集可能にする。
        panel.txtSlipOutLineCode.setEditable(true);
        panel.txtSlipOutLineCode.setValue(Util.avoidNull(map.get("TEK_CODE")));// 伝票摘要コード

        panel.txtSlipOutLine.setValue(Util.avoidNull(map.get("TEK")));// 伝票摘要

        // The checkbox is cleared first so a previous slip's selection is not carried over.
        panel.chkClosingEntry.setSelected(false);
        if (("1").equals(keiriKbn)) {
            panel.chkClosingEntry.setVisible(true);// 決算仕訳
            // A missing KSN_KBN is not "0", so the checkbox is still ticked and the stage is set
            // to an empty string.
            if (!"0".equals(map.get("KSN_KBN"))) {
                panel.chkClosingEntry.setSelected(true);
                panel.numClosingAccountsStage.setValue(Util.avoidNull(map.get("KSN_KBN")));// 決算仕訳
            } else {
                panel.numClosingAccountsStage.setValue("");// 決算仕訳
            }

        } else {
            // The stage is hidden but its value is not cleared.
            panel.chkClosingEntry.setVisible(false);
            panel.numClosingAccountsStage.setVisible(false);// 決算仕訳
        }
    }

}
