package jp.co.zaltefen.trans.account.gl.ui;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Map;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 入出金伝票一覧パネルのコントロール
 */
public class GL0010InputCashFlowSlipListPanelCtrl extends TPanelCtrlBase {

    /** GUI */
    protected GL0010InputCashFlowSlipListPanel panel = null;

    /** 処理区分 */
    protected String operation = "initial";

    /** 本位通貨コード */
    protected String baseCurrencyCode = "";

    /** 本位通貨コードの小数点桁数 */
    protected int baseCurrencyCodeDigit = 0;

    /** 明細通貨コードの小数点桁数 */
    protected int rowCurrencyCurDigit = 0;

    /** 初期化情報 */
    protected Map<String, String> initMap = null;

    /** 消費税率 */
    protected String taxRate = "0.0";

    /** 消費税区分:0.外税 1.内税 2.非課税 */
    protected String taxKbn = "2";

    /** 国内外区分 */
    protected String usKbn = "0";

    /** 残高明細が選択されているかどうか */
    protected boolean isSelectedZanDetail;

    /**
     * 管理コードのフォーカス移動時.存在チェックと名称の設定
     * @param bfield
     * @param knrFlg
     * @return boolean
     */
    protected boolean managementLostFocus(TButtonField bfield, String knrFlg) {

        String strKnrCode = bfield.getValue();

        // A blank code only clears the displayed name and counts as valid, with no master lookup.
        if (Util.isNullOrEmpty(strKnrCode)) {
            bfield.setNoticeValue("");
        } else {

            String strKaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());

            Map<String, String> map = findKnrMst(strKaiCode, strKnrCode, knrFlg);

            // An existFlag of "0" shows W00081 with the matching management name, clears the field
            // and refocuses it, then returns false. A flag other than kari1 to kari6 shows no
            // message but is still cleared.
            if ("0".equals(map.get("existFlag"))) {

                if ("kari1".equals(knrFlg)) {
                    showMessage(panel, "W00081", new Object[] { initMap.get("KNR_NAME_1") + getWord("C00174") });
                } else if ("kari2".equals(knrFlg)) {
                    showMessage(panel, "W00081", new Object[] { initMap.get("KNR_NAME_2") + getWord("C00174") });
                } else if ("kari3".equals(knrFlg)) {
                    showMessage(panel, "W00081", new Object[] { initMap.get("KNR_NAME_3") + getWord("C00174") });
                } else if ("kari4".equals(knrFlg)) {
                    showMessage(panel, "W00081", new Object[] { initMap.get("KNR_NAME_4") + getWord("C00174") });
                } else if ("kari5".equals(knrFlg)) {
                    showMessage(panel, "W00081", new Object[] { initMap.get("KNR_NAME_5") + getWord("C00174") });
                } else if ("kari6".equals(knrFlg)) {
                    showMessage(panel, "W00081", new Object[] { initMap.get("KNR_NAME_6") + getWord("C00174") });
                }
                bfield.setNoticeValue("");
                bfield.clearOldText();
                bfield.requestTextFocus();
                return false;

            } else {

                // The name key suffix follows the flag number, for example kari3 reads
                // KNR_NAME_S_3; an unknown flag leaves the old notice value in place.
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

            }
        }

        return true;
    }

    /**
     * 明細金額のフォーカス移動時.
     */
    protected void numDetail2InputAmountLostFocus() {

        try {

            // A blank input amount clears the tax and base amounts and recomputes totals without
            // asking the server.
            if ("".equals(panel.numDtlInputAmount.getValue())) {
                // 入力額をブランクにした場合、関連する数値をすべてクリア
                panel.numDtlInputAmount.setValue("");
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlBaseAmount.setValue("");
                calculateSumKin();
                return;
            } else {
                // An unchanged amount skips the server lookup; the call still reformats the field.
                if (!isValueChanged(panel.numDtlInputAmount, rowCurrencyCurDigit)) {
                    return;
                }
            }

            // Slip date and company must be set before the lookup; each check shows its own
            // message and moves focus.
            boolean isTrue = !(isNullOrEmptySlipDate());
            if (!isTrue) {
                return;
            }
            isTrue = !(isNullOrEmptyAppropriateCompany());
            if (!isTrue) {
                return;
            }

            // The flag tells the servlet that the lookup comes from leaving the input amount.
            Map<String, String> map = getDetailDataByCurCode("lostNumInputAmountFocus");

            setDetailDataByOther(map);

            // 合計計算
            calculateSumKin();

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }
    }

    /**
     * 明細消費税金額のフォーカス移動時.
     */
    protected void lostNumInputConsumptionTaxAmountFocus() {

        // Editing the tax amount never recalculates the base amount; only the totals change.
        if ("".equals(panel.numDtlTaxAmount.getValue())) {
            // 消費税額をブランクにした場合、合計を計算し、処理終了
            calculateSumKin();
            return;
        } else {
            if (!isValueChanged(panel.numDtlTaxAmount, rowCurrencyCurDigit)) {
                return;
            }
        }

        // 合計計算
        calculateSumKin();
    }

    /**
     * 明細日本通貨金額のフォーカス移動時.
     */
    protected void lostDetail2numJapaneseCurrencyAmountFocus() {

        if ("".equals(panel.numDtlBaseAmount.getValue())) {
            // 本位金額をブランクにした場合、合計を計算し、処理終了
            calculateSumKin();
            return;
        } else {
            // The base amount is checked with the base currency digits, while the input and tax
            // amounts use the row currency digits.
            if (!isValueChanged(panel.numDtlBaseAmount, baseCurrencyCodeDigit)) {
                return;
            }
        }

        // 合計計算
        calculateSumKin();
    }

    /**
     * コントロールを全て停止.
     */
    protected void disabledAll() {
        // Besides locking every control, this resets all totals to zero and hides the closing
        // stage field.
        panel.setEnabled(false);
        // ボタン系
        panel.btnNewSlip.setEnabled(false);
        panel.btnModifySlip.setEnabled(false);
        panel.btnCopySlip.setEnabled(false);
        panel.btnDeleteSlip.setEnabled(false);
        panel.btnSettleSlip.setEnabled(false);
        panel.btnJournalDictionary.setEnabled(false);
        // 日付
        setCalendarComponent(panel.dtSlipDate, null, false);
        // 文字列入力
        panel.ctrlSlipNumber.setEditable(false);
        panel.ctrlNumberOfSlipModify.setEditable(false);
        panel.ctrlHeadderAppropriateDepartment.setEditable(false);
        panel.ctrlHeadderAppropriateDepartment.getButton().setEnabled(false);
        panel.ctrlHeaderItemUnit.getTItemField().setEditable(false);
        panel.ctrlHeaderItemUnit.getTItemField().getButton().setEnabled(false);
        panel.ctrlHeaderItemUnit.getTSubItemField().setEditable(false);
        panel.ctrlHeaderItemUnit.getTSubItemField().getButton().setEnabled(false);
        panel.ctrlHeaderItemUnit.getTBreakDownItemField().setEditable(false);
        panel.ctrlHeaderItemUnit.getTBreakDownItemField().getButton().setEnabled(false);
        panel.txtSlipOutLineCode.setEditable(false);
        panel.btnSlipOutLine.setEnabled(false);
        panel.txtSlipOutLine.setEditable(false);
        // 入金/出金関連
        panel.rdoCashIn.setEnabled(false);
        panel.rdoCashOut.setEnabled(false);
        // ヘッダの通貨
        panel.btnHeadderCurrency.setEnabled(false);
        panel.txtHeadderCurrencyCode.setEditable(false);
        panel.numHdrRate.setEditable(false);
        panel.numHdrInputAmount.setEditable(false);
        panel.numHdrBaseAmount.setEditable(false);
        // 証憑番号
        panel.ctrlEvidenceNumber.setEditable(false);
        // チェックボックス類
        panel.chkPrintSlipStop.setEnabled(false);
        panel.ctrlClosingAccountsStage.setEditable(false);
        panel.ctrlClosingAccountsStage.setVisible(false);
        panel.chkClosingEntry.setEnabled(false);
        panel.btnAccountsPayableBalance.setEnabled(false);
        panel.btnAccountsReceivableBalance.setEnabled(false);

        // 仕訳ボタン系
        panel.btnCopyRow.setEnabled(false);
        panel.btnDeleteRow.setEnabled(false);
        panel.btnDisplaySetting.setEnabled(false);
        panel.btnNewRow.setEnabled(false);
        panel.btnSettleRow.setEnabled(false);
        panel.btnUp.setEnabled(false);
        panel.btnDown.setEnabled(false);
        // 合計金額
        panel.numDrAmountTotal.setNumberValue(0);
        panel.numDrTaxExAmountTotal.setNumberValue(0);
        panel.numCrAmountTotal.setNumberValue(0);
        panel.numCrTaxExAmountTotal.setNumberValue(0);
        panel.numDiffAmount.setNumberValue(0);
        // 明細関連
        setCalendarComponent(panel.dtOccurrenceDate, null, false);
        panel.ctrlAppropriateCompany.setEditable(false);
        panel.ctrlAppropriateCompany.getButton().setEnabled(false);
        panel.ctrlDetail1AppropriateDepartment.setEditable(false);
        panel.ctrlDetail1AppropriateDepartment.getButton().setEnabled(false);
        panel.ctrlDetailItemUnit.getTItemField().getButton().setEnabled(false);
        panel.ctrlDetailItemUnit.getTItemField().setEditable(false);
        panel.ctrlDetailItemUnit.getTSubItemField().getButton().setEnabled(false);
        panel.ctrlDetailItemUnit.getTSubItemField().setEditable(false);
        panel.ctrlDetailItemUnit.getTBreakDownItemField().getButton().setEnabled(false);
        panel.ctrlDetailItemUnit.getTBreakDownItemField().setEditable(false);

        panel.numDtlRate.setEditable(false);
        // 明細の通貨
        panel.btnDetail1Currency.setEnabled(false);
        panel.txtDetail1CurrencyCode.setEditable(false);
        // 税区分
        panel.ctrlTaxDivision.getButton().setEnabled(false);
        panel.ctrlTaxDivision.setEditable(false);
        // DR/CR
        panel.rdoDebit.setEnabled(false);
        panel.rdoCredit.setEnabled(false);
        panel.rdoTaxInclusive.setEnabled(false);
        panel.rdoTaxExclusive.setEnabled(false);
        // 備考
        panel.btnRowMemo.setEnabled(false);
        panel.txtRowMemoCode.setEditable(false);
        panel.txtRowMemo.setEditable(false);
        // 金額
        panel.numDtlInputAmount.setEditable(false);
        panel.numDtlTaxAmount.setEditable(false);
        panel.numDtlBaseAmount.setEditable(false);
        // 管理
        panel.ctrlCustomer.getButton().setEnabled(false);
        panel.ctrlCustomer.setEditable(false);
        panel.ctrlEmployee.getButton().setEnabled(false);
        panel.ctrlEmployee.setEditable(false);
        panel.ctrlManagement1.getButton().setEnabled(false);
        panel.ctrlManagement1.setEditable(false);
        panel.ctrlManagement2.getButton().setEnabled(false);
        panel.ctrlManagement2.setEditable(false);
        panel.ctrlManagement3.getButton().setEnabled(false);
        panel.ctrlManagement3.setEditable(false);
        panel.ctrlManagement4.getButton().setEnabled(false);
        panel.ctrlManagement4.setEditable(false);
        panel.ctrlManagement5.getButton().setEnabled(false);
        panel.ctrlManagement5.setEditable(false);
        panel.ctrlManagement6.getButton().setEnabled(false);
        panel.ctrlManagement6.setEditable(false);
        panel.ctrlNonAccountingDetail.setEditableHm1(false);
        panel.ctrlNonAccountingDetail.setEditableHm2(false);
        panel.ctrlNonAccountingDetail.setEditableHm3(false);

    }

    /**
     * 設置完了行によるその他データを設定.
     */
    protected void setOtherDataByModifyValue() {

        // Slip deletion is offered only while an existing slip is being modified.
        if ("modifySlip".equals(operation)) {
            panel.btnDeleteSlip.setEnabled(true);
        } else {
            panel.btnDeleteSlip.setEnabled(false);
        }

        panel.btnCopyRow.setEnabled(false);
        panel.btnDeleteRow.setEnabled(false);

        // 合計計算
        calculateSumKin();
    }

    /**
     * 通貨コードよりデータを取得
     * @param operationFlag
     * @return Map
     * @throws IOException
     */
    protected Map<String, String> getDetailDataByCurCode(String operationFlag) throws IOException {

        String strFlag = "initByCurCode";
        String strAppropriateKaiCode = panel.ctrlAppropriateCompany.getValue();
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
        String strCurCode = Util.avoidNull(panel.txtDetail1CurrencyCode.getValue());
        // Thousands separators are stripped so the servlet gets a plain number, for example
        // "1,234.5000" becomes "1234.5000".
        String strNumRate = Util.avoidNull(panel.numDtlRate.getValue().replaceAll(",", ""));

        String strOccurDate = getCalendarComponentValue(panel.dtOccurrenceDate);
        String strInputAmount = getKin(panel.numDtlInputAmount.getValue());
        String strZeiCode = Util.avoidNull(panel.ctrlTaxDivision.getValue());
        String strCtrlItem = Util.avoidNull(panel.ctrlDetailItemUnit.getItemCode());
        String strCtrlSubItem = Util.avoidNull(panel.ctrlDetailItemUnit.getSubItemCode());
        String strUkmCode = Util.avoidNull(panel.ctrlDetailItemUnit.getBreakDownItemCode());
        // zeiFlag is "home" when tax inclusive is selected and "foreign" otherwise.
        String zeiFlag = panel.rdoTaxInclusive.isSelected() ? "home"
                : "foreign";

        addSendValues("FLAG", strFlag);
        addSendValues("kaiCode", strAppropriateKaiCode);
        addSendValues("curCode", strCurCode);
        addSendValues("numRate", strNumRate);

        addSendValues("slipDate", strSlipDate);
        addSendValues("occurDate", strOccurDate);
        addSendValues("inputAmount", strInputAmount);
        addSendValues("zeiCode", strZeiCode);
        addSendValues("kmkCode", strCtrlItem);
        addSendValues("hkmCode", strCtrlSubItem);
        addSendValues("ukmCode", strUkmCode);
        addSendValues("zeiFlag", zeiFlag);

        addSendValues("baseCurrencyCode", baseCurrencyCode);

        addSendValues("operationFlag", operationFlag);

        // A failed request is reported through errorHandler.
        if (!request("GL0010InputCashFlowSlipListServlet")) {
            errorHandler(panel.getParentFrame());
        }

        /* 返値取得 */
        Map<String, String> map = getResult();

        return map;
    }

    /**
     * 取引通貨コードを変える同時にレートを変える、消費税額と日本通貨を計算.
     * @param map
     */
    protected void setDetailDataByOther(Map<String, String> map) {
        // The raw input text is kept before formatting because the formatted value can no longer
        // show that the field was blank; the final blank check uses it to clear all three amounts
        // again.
        int intDecKeta = Util.avoidNullAsInt(map.get("decKeta"));
        String strInputAmount = getKin(panel.numDtlInputAmount.getValue());
        // 整形前の入力額（ブランク判定用）
        String strInputAmountTemp = Util.avoidNull(panel.numDtlInputAmount.getValue());
        panel.numDtlInputAmount.setValue(NumberFormatUtil.formatNumber(strInputAmount, intDecKeta));
        panel.numDtlBaseAmount.setEditable(true);
        panel.numDtlTaxAmount.setEditable(true);
        // 取引通貨と本位通貨が同じの場合、レートが"1"になります
        if (baseCurrencyCode.equals(panel.txtDetail1CurrencyCode.getValue())) {
            panel.numDtlRate.setValue("1.0000");
            panel.numDtlRate.setEditable(false);
            panel.numDtlBaseAmount.setValue(strInputAmount);
        } else {
            // The rate can be edited only while no balance detail is selected.
            panel.numDtlRate.setEditable(!this.isSelectedZanDetail);

            String strRate = Util.avoidNull(map.get("curRate"));
            // 取引通貨が無し場合、或はレートが"-1"の場合、レートがブランクになります
            if ("-1.0".equals(strRate) || Util.isNullOrEmpty(panel.txtDetail1CurrencyCode.getValue())) {
                panel.numDtlRate.setValue("");
                panel.numDtlBaseAmount.setValue("");
                panel.numDtlBaseAmount.setEditable(false);
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlTaxAmount.setEditable(false);
                return;
            } else {
                panel.numDtlRate.setValue(strRate);
            }
        }

        // A zero input amount skips the server amounts and shows zero in both base and tax fields.
        if (!"0".equals(strInputAmount)) {
            String japaneseCurrency = Util.avoidNull(map.get("baseMoney"));
            // A base amount over the allowed limit clears all three amounts and returns focus to
            // the input amount.
            if (Util.isOverAmount(japaneseCurrency)) {
                panel.numDtlInputAmount.setValue("");
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlBaseAmount.setValue("");
                panel.numDtlInputAmount.requestTextFocus();
            } else {
                japaneseCurrency = NumberFormatUtil.formatNumber(japaneseCurrency, baseCurrencyCodeDigit);
                panel.numDtlBaseAmount.setValue(japaneseCurrency);
                String inputConsumptionTaxAmount = Util.avoidNull(map.get("szeiMoney"));
                panel.numDtlTaxAmount.setValue(NumberFormatUtil.formatNumber(inputConsumptionTaxAmount, intDecKeta));
            }
        } else {
            panel.numDtlBaseAmount.setValue(NumberFormatUtil.formatNumber("0", baseCurrencyCodeDigit));
            panel.numDtlTaxAmount.setValue(NumberFormatUtil.formatNumber("0", baseCurrencyCodeDigit));
        }

        // The base amount stays read-only for base-currency rows because it always equals the
        // input amount.
        if (baseCurrencyCode.equals(panel.txtDetail1CurrencyCode.getValue())) {
            panel.numDtlBaseAmount.setEditable(false);
        }
        // A blank or zero tax rate disables tax entry; a non-numeric rate text makes
        // Double.parseDouble throw NumberFormatException.
        if ("".equals(Util.avoidNull(map.get("taxRate"))) || Double.parseDouble(Util.avoidNull(map.get("taxRate"))) == 0) {
            panel.numDtlTaxAmount.setValue("");
            panel.numDtlTaxAmount.setEditable(false);
        }
        if ("".equals(strInputAmountTemp)) {
            panel.numDtlInputAmount.setValue("");
            panel.numDtlBaseAmount.setValue("");
            panel.numDtlTaxAmount.setValue("");
        }
        // Later isValueChanged calls on the input and tax amounts format with this digit count, so
        // it must be updated from decKeta on every successful lookup.
        rowCurrencyCurDigit = intDecKeta;
        taxRate = Util.avoidNull(map.get("taxRate"));
        // 消費税区分情報を取得
        if ("0.0".equals(taxRate)) {
            taxKbn = "2";
        } else if (panel.rdoTaxExclusive.isSelected()) {
            taxKbn = "0";
        } else {
            taxKbn = "1";
        }
        // 国内外区分
        usKbn = Util.avoidNull(map.get("division"));
        // A division of "0" or blank overrides the earlier tax choice: the tax amount is cleared
        // and locked, usKbn is stored as "0" and taxKbn is forced to "2" even if tax exclusive is
        // selected.
        if ("0".equals(usKbn) || "".equals(usKbn)) {
            panel.numDtlTaxAmount.setValue("");
            panel.numDtlTaxAmount.setEditable(false);
            usKbn = "0";
            taxKbn = "2";
        }
    }

    /**
     * 会社コードが空かどうかをチェックする.
     * @return true:  空
     */
    protected boolean isNullOrEmptyAppropriateCompany() {
        String strkaiCode = panel.ctrlAppropriateCompany.getValue();
        if (strkaiCode == null || "".equals(strkaiCode)) {
            // A blank company shows I00002 and moves focus to the company field; true means blank.
            showMessage(panel.getParent(), "I00002", new Object[] { "C00570" });
            panel.ctrlAppropriateCompany.grabFocus();
            return true;
        }
        return false;
    }

    /**
     * 伝票日付が空かどうかをチェックする.
     * @return true:  空
     */
    protected boolean isNullOrEmptySlipDate() {
        // A blank slip date shows W00034 and refocuses the date field; true means blank.
        if ("".equals(getCalendarComponentValue(panel.dtSlipDate))) {
            super.showMessage(panel, "W00034", new Object[] { "C00599" });
            panel.dtSlipDate.requestTextFocus();
            return true;
        }
        return false;
    }

    /**
     * 行操作ボタンの初期化.
     */
    protected void initByBtnRow() {
        panel.btnCopyRow.setEnabled(false);
        panel.btnDeleteRow.setEnabled(false);

        panel.btnUp.setEnabled(false);
        panel.btnDown.setEnabled(false);

        panel.ssJournal.setRowSelection(-999, 0);
        panel.ctrlDetail1AppropriateDepartment.requestTextFocus();
    }

    /**
     * 値が変更されたかどうかをチェックし、指定桁数で整形する.
     * @param tfield
     * @param nDigit
     * @return boolean
     */
    protected boolean isValueChanged(TLabelNumericField tfield, int nDigit) {
        // Old and new text are compared as BigDecimal with compareTo, so "1.0" and "1.00" count as
        // unchanged; blank text goes through convertBlankStringToZero before parsing.
        String oldText = tfield.getField().getOldText();
        BigDecimal oldValue = new BigDecimal(convertBlankStringToZero(oldText));
        String text = tfield.getField().getText();
        BigDecimal newValue = new BigDecimal(convertBlankStringToZero(text));

        // The field is reformatted to nDigit decimals on every call, even when the value is
        // unchanged.
        tfield.setValue(NumberFormatUtil.formatNumber(text, nDigit));
        if (newValue.compareTo(oldValue) != 0) {
            return true;
        }
        return false;
    }

}
