package jp.co.zaltefen.trans.account.gl.ui;

import java.io.IOException;
import java.util.Date;
import java.util.Map;
import jp.co.zaltefen.trans.common.bizui.AccountItemOutputParameter;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller for the cash flow pattern list input panel. When the detail item changes, it enables,
 * disables and clears the dependent inputs. It keeps the last non-accounting flags and the tax
 * division ("2" until a matching taxation flag sets "0" or "1").
 */
public class MG0250InputCashFlowPatternListPanelCtrl extends TPanelCtrlBase {

    /** パネル */
    protected MG0250InputCashFlowPatternListPanel panel;

    /** 内部通貨コード */
    protected String baseCurrencyCode = "";

    /** 消費税区分 */
    protected String taxKbn = "2";

    /** 非会計フラグ1 */
    protected String hmFlg1 = "";

    /** 非会計フラグ2 */
    protected String hmFlg2 = "";

    /** 非会計フラグ3 */
    protected String hmFlg3 = "";

    /**
     * 科目_変更時
     * 
     * @param kind
     */
    protected void changedDetailItem(String kind) {
        // Reapplies all item-dependent input rules. The caller passes kind, and it is compared
        // only with "KMK_CODE". The steps end with calculate(), so totals reflect the cleared or
        // defaulted fields.
        try {
            AccountItemOutputParameter param = panel.ctrlDetailItemUnit
                .getOutputParameter();

            // Stops when the item is not found, except when kind is "KMK_CODE" and the item field
            // is empty. Clearing the item code therefore still resets every dependent field below.
            if (!("KMK_CODE".equals(kind) && panel.ctrlDetailItemUnit
                .getTItemField().isEmpty())
                && !param.isExist()) {
                return;
            }
            // 消費税
            String strUriZeiFlg = BooleanUtil.toString(param
                .isIncludeSalesTaxInputFlag());
            String strSirZeiFlg = BooleanUtil.toString(param
                .isIncludePurchaseTaxationInputFlag());
            String strZeiCode = param.getConsumptionTaxCode();
            String strZeiNameS = param.getConsumptionTaxAbbrName();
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

            boolean mcrFlg = param.isIncludeMultipleCurrencyInputFlag();
            if (mcrFlg) {
                panel.btnDetail1Currency.setEnabled(true);
                panel.txtDetail1CurrencyCode.setEditable(true);
            }
            else {
                panel.btnDetail1Currency.setEnabled(false);
                panel.txtDetail1CurrencyCode.setEditable(false);

                // Without multiple currency input, the currency is forced to the base currency.
                // The focus-lost handler then runs so values that depend on the currency follow
                // the change.
                panel.txtDetail1CurrencyCode.setValue(baseCurrencyCode);
                detailCurrencyCodeFocusLost();
            }

            // 初期化
            taxKbn = "2";

            // 消費税
            if (("".equals(strUriZeiFlg) || "0".equals(strUriZeiFlg))
                && ("".equals(strSirZeiFlg) || "0".equals(strSirZeiFlg))) {
                // Neither the sales nor the purchase taxation flag is on. The tax division and tax
                // amount are emptied and locked, and taxKbn stays "2".
                panel.ctrlTaxDivision.getButton().setEnabled(false);
                panel.ctrlTaxDivision.setValue("");
                panel.ctrlTaxDivision.setEditable(false);
                panel.ctrlTaxDivision.setNoticeValue("");

                panel.numInputConsumptionTaxAmount.setEditable(false);
                panel.numInputConsumptionTaxAmount.setValue("");
                panel.numInputConsumptionTaxAmount.setEditable(false);
            }
            else {
                panel.ctrlTaxDivision.getButton().setEnabled(true);
                panel.ctrlTaxDivision.setEditable(true);
                panel.ctrlTaxDivision.setValue(strZeiCode);
                panel.ctrlTaxDivision.setNoticeValue(strZeiNameS);
                // Stores the value just set as the field's old text, so it counts as the baseline
                // rather than as a user edit.
                panel.ctrlTaxDivision.getField().pushOldText();

                // 消費税計算区分と売上/仕入課税フラグが対応するとき
                if (("1".equals(strSzeiKeiKbn) && "1".equals(strUriZeiFlg))
                    || ("2".equals(strSzeiKeiKbn) && "1".equals(strSirZeiFlg))) {

                    panel.numInputConsumptionTaxAmount.setEditable(true);
                    // Only reached when the tax calculation division matches a taxation flag: "1"
                    // with the sales flag, or "2" with the purchase flag. taxKbn becomes "0" for
                    // tax-inclusive and "1" otherwise. In every other case it keeps the "2" set
                    // just above.
                    taxKbn = panel.rdoTaxInclusive.isSelected() ? "0" : "1";
                }

                // The tax is re-derived only when an amount is already entered. With an empty
                // amount there is nothing to recompute.
                if (!Util.isNullOrEmpty(panel.numDetail2InputAmount.getValue())) {
                    taxLostFocus(panel.ctrlTaxDivision);
                }
            }

            // 取引先
            if ("".equals(strTriCodeFlg) || "0".equals(strTriCodeFlg)) {
                panel.ctrlCustomer.setEditMode(false);
            }
            else {
                panel.ctrlCustomer.getButton().setEnabled(true);
                panel.ctrlCustomer.setEditable(true);
                // A customer code entered earlier may not exist for the new item context, so it is
                // checked again.
                recheckCustomer();
            }

            // 社員
            if ("".equals(strEmpCodeFlg) || "0".equals(strEmpCodeFlg)) {
                panel.ctrlEmployee.getButton().setEnabled(false);
                // The field is made editable, emptied, then locked again. The management fields
                // below use the same order.
                panel.ctrlEmployee.setEditable(true);
                panel.ctrlEmployee.setValue("");
                panel.ctrlEmployee.setEditable(false);
                panel.ctrlEmployee.setNoticeValue("");
            }
            else {
                panel.ctrlEmployee.setEnabled(true);
                panel.ctrlEmployee.setEditable(true);
                // 入力されていないこと
                if (Util.isNullOrEmpty(panel.ctrlEmployee.getValue())) {
                    // The item's default employee is filled in only when the field is empty. An
                    // employee the user already chose is kept.
                    panel.ctrlEmployee.setValue(empCode);
                    panel.ctrlEmployee.setNoticeValue(empNameS);
                }
            }

            // 管理1
            if ("".equals(strKnrFlg1) || "0".equals(strKnrFlg1)) {
                panel.ctrlManagement1.getButton().setEnabled(false);
                panel.ctrlManagement1.setEditable(true);
                panel.ctrlManagement1.setValue("");
                panel.ctrlManagement1.setEditable(false);
                panel.ctrlManagement1.setNoticeValue("");
            }
            else {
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
                // Disabling a non-accounting detail also empties it, so no hidden value outlives
                // the item change.
                panel.ctrlNonAccountingDetail.setEditableHm1(false);
                panel.ctrlNonAccountingDetail.setHm1Value("");
            }
            else {
                String hm1 = Util.avoidNull(panel.ctrlNonAccountingDetail
                    .getHm1Value());
                panel.ctrlNonAccountingDetail.setEditableHm1(true);
                // For division 3 the value is held in the date component. It is reapplied through
                // setCalendarComponent with its current date. Other divisions write the text back
                // with null turned into "".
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
                // When the occurrence date is not used, it is set to null before being locked.
                panel.dtOccurrenceDate.setValue(null);
                panel.dtOccurrenceDate.setEditable(false);
                panel.dtOccurrenceDate.setEnabled(false);
            }
            else {
                panel.dtOccurrenceDate.setEditable(true);
                panel.dtOccurrenceDate.setEnabled(true);
            }

            // 非会計フラグの保持
            hmFlg1 = strHmFlg1;
            hmFlg2 = strHmFlg2;
            hmFlg3 = strHmFlg3;

            // 計算
            this.calculate();

        } catch (Exception e) {
            // Any failure while applying the item is reported with message E00009 and not
            // rethrown. Panel state may be partly updated when this happens.
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 取引先の存在を再確認し、存在しない場合はクリアする
     * @throws IOException
     */
    protected void recheckCustomer() throws IOException {
        String customerCode = panel.ctrlCustomer.getValue();
        // An empty or null code needs no lookup.
        if (Util.isNullOrEmpty(customerCode)) return;

        Map<String, String> map = findCustomer(customerCode);
        // The customer is cleared only when existFlag is exactly "0". A missing flag leaves the
        // code as it is.
        if ("0".equals(map.get("existFlag"))) {
            panel.ctrlCustomer.clear();
        }
    }

}
