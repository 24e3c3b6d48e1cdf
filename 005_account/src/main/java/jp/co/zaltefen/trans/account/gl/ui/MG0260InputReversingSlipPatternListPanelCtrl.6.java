package jp.co.zaltefen.trans.account.gl.ui;

import java.io.IOException;
import java.util.Date;
import java.util.Map;
import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.bizui.AccountItemOutputParameter;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller for the reversing slip pattern list panel. It enables and fills the detail fields
 * from the selected item's parameter and checks entered codes against the server.
 */
public class MG0260InputReversingSlipPatternListPanelCtrl extends TPanelCtrlBase {

    protected Map<String, String> startMap = null;

    protected String baseCurrencyCode = "";

    String taxRate = "";

    protected String zeiKbn = "";

    protected String hmFlg1 = "";

    protected String hmFlg2 = "";

    protected String hmFlg3 = "";

    protected MG0260InputReversingSlipPatternListPanel panel = new MG0260InputReversingSlipPatternListPanel(this);

    protected void changedDetailItem(String kind) {
        try {
            AccountItemOutputParameter param = panel.ctrlItemUnit.getOutputParameter();

            // Go on when the item parameter exists, or when a "kmkMst" change left the item field
            // empty. Any other change with no existing parameter returns before any field is
            // touched.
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

            // The tax rate is reset and the three non-accounting flags are stored before the
            // fields are rebuilt. The flags are stored as the "", "0" or other strings described
            // below.
            taxRate = "";
            hmFlg1 = strHmFlg1;
            hmFlg2 = strHmFlg2;
            hmFlg3 = strHmFlg3;

            if (mcrFlg) {
                panel.btnCurrency.setEnabled(true);
                panel.txtCurrencyCode.setEditable(true);
            } else {
                panel.btnCurrency.setEnabled(false);
                panel.txtCurrencyCode.setEditable(false);
                // Without multi-currency input the currency is forced to the base currency. The
                // lost-focus handling then runs so anything that depends on the currency follows
                // the forced value.
                panel.txtCurrencyCode.setValue(baseCurrencyCode);

                currencyCodeFocusLost();
            }

            // zeiKbn stays "0" unless the tax amount is made editable below. It becomes "1", or
            // "2" when the tax-inclusive radio is selected, only for division "1" with the sales
            // flag "1" or division "2" with the purchase flag "1".
            zeiKbn = "0";
            // Each input flag counts as off when it is "" or "0"; any other string counts as on.
            // The same test is used for every flag in this method.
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

                // Tax is recomputed from the tax division only when an amount has already been
                // entered. With no amount there is nothing to derive.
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

                // A customer code kept from an earlier item is checked again and cleared if the
                // server no longer finds it.
                recheckCustomer();

            } else {
                panel.ctrlCustomer.setEditMode(false);
            }

            if (!("".equals(strEmpCodeFlg) || "0".equals(strEmpCodeFlg))) {
                panel.ctrlEmployee.getButton().setEnabled(true);
                panel.ctrlEmployee.getField().setEditable(true);

                // The employee from the item parameter fills the field only when it is empty, so
                // an employee already entered is kept.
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
                // The current value is read before the field is made editable and written back
                // afterwards, so switching editability keeps what was entered.
                String hm1 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm1Value());

                panel.ctrlNonAccountingDetail.setEditableHm1(true);

                // Division 3 is handled through the date control, not the text value. The existing
                // date is kept when the field is enabled and set to null when it is disabled.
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

            if (!("".equals(strHasFlg) || "0".equals(strHasFlg))) {
                Date date = panel.dtOccurrenceDate.getValue();

                setCalendarComponent(panel.dtOccurrenceDate, date, true);

            } else {

                setCalendarComponent(panel.dtOccurrenceDate, null, false);
            }

            // The calculation runs last, after every dependent field has been enabled, cleared or
            // filled for the new item.
            calculate();

        } catch (Exception e) {
            // Any failure while rebuilding the detail fields is reported as E00009 on the panel.
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * An empty customer code is left alone. A code is cleared only when the lookup returns
     * existFlag "0".
     */
    protected void recheckCustomer() throws IOException {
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

            // The search needs a slip date, because the dialog filters by it. When
            // slipDateIsBlank() reports true, no dialog opens.
            if (slipDateIsBlank()) {
                return;
            }

            // This dialog uses the login user's company code. The row memo and management searches
            // use the appropriate-company field instead.
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 4);
            dialog.setKaiCode(getLoginUserCompanyCode());

            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            dialog.setSlipDate(strSlipDate);
            // Data kind "14" is used for every slip outline and row memo lookup in this class.
            dialog.setDataKbn("14");

            // An existing code is passed in and searched first, so the dialog opens on that entry.
            if (!Util.isNullOrEmpty(panel.txtSlipOutLineCode.getValue())) {
                dialog.setCode(String.valueOf(panel.txtSlipOutLineCode.getValue()));
                dialog.searchData(false);
            }

            dialog.show();

            // The fields change only when the dialog is settled. Element 0 of the returned pair is
            // the code and element 1 is the name.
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
            // tekKbn "0" looks up the slip outline code. rowMemoFocusLost sends "1" for the row
            // memo against the same servlet.
            this.addSendValues("tekKbn", "0");
            this.addSendValues("dataKbn", "14");

            if (!request("MG0260InputReversingSlipPatternListServlet")) {
                errorHandler(panel);
            }

            Map map = (Map) getResult();
            if (!"0".equals(map.get("existFlag"))) {
                // Any existFlag other than "0", including a missing one, counts as found.
                panel.txtSlipOutLine.setValue(Util.avoidNull(map.get("TEK_NAME")));
                return true;

            } else {

                showMessage(panel, "W00081", new Object[] { "C01652" });

                // The old text is cleared before focus is requested back. The user then stays on
                // the field with the unknown code.
                panel.txtSlipOutLineCode.clearOldText();
                panel.txtSlipOutLineCode.requestFocus();
                // Returning false is the only case that keeps focus here. Empty code, blank slip
                // date, a found code and an I/O error all return true.
                return false;
            }

        } catch (IOException e) {
            // After an I/O error, true is returned so focus can still leave the field.
            errorHandler(panel.getParentFrame(), e, "E00009");
            return true;
        }
    }

    protected void gyouMstSearch() {
        try {

            if (slipDateIsBlank()) {
                return;
            }

            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 5);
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
            // The company code is passed through avoidNull, so an empty appropriate company sends
            // "" instead of null.
            this.addSendValues("kaiCode", Util.avoidNull(panel.ctrlAppropriateCompany.getValue()));
            this.addSendValues("slipTekCode", String.valueOf(panel.txtRowMemo.getValue()));
            this.addSendValues("tekKbn", "1");
            this.addSendValues("dataKbn", "14");

            if (!request("MG0260InputReversingSlipPatternListServlet")) {
                errorHandler(panel);
            }

            Map map = (Map) getResult();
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

            // Flags "kari1" to "kari6" select dialog kinds 10 to 15. Any other flag falls back to
            // 10.
            int gamenFlag = 10;

            if ("kari1".equals(kanriFlag)) {
                gamenFlag = 10;
            } else if ("kari2".equals(kanriFlag)) {
                gamenFlag = 11;
            } else if ("kari3".equals(kanriFlag)) {
                gamenFlag = 12;
            } else if ("kari4".equals(kanriFlag)) {
                gamenFlag = 13;
            } else if ("kari5".equals(kanriFlag)) {
                gamenFlag = 14;
            } else if ("kari6".equals(kanriFlag)) {
                gamenFlag = 15;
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

    /**
     * An empty code clears the shown name and is accepted without a server call.
     */
    protected boolean managementLostFocus(TButtonField bfield, String knrFlg) {
        try {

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
                // A knrFlg outside "kari1" to "kari6" sets no name, yet still returns true when
                // the code exists.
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

                // startMap must already be loaded when a code is not found. Only IOException is
                // caught in this method, so any other exception here propagates.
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

                // On an unknown code, the old text and the shown name are cleared and focus
                // returns to the text part of the field.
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

}
