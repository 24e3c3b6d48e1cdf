package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Map;
import java.util.Vector;
import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.Util;

public class GL0010InputCashFlowSlipListPanelCtrl extends TPanelCtrlBase {

    /**
     * Lower bound for each per-side tax total in checkFun. The comparison is inclusive, so a total
     * equal to MIN passes.
     */
    protected static final BigDecimal MIN = new BigDecimal("-999999999999.9999");

    /**
     * Upper bound for each per-side tax total. It is inclusive too: 9999999999999.9999 passes, and
     * one unit more in the fourth decimal fails.
     */
    protected static final BigDecimal MAX = new BigDecimal("9999999999999.9999");

    protected GL0010InputCashFlowSlipListPanel panel = null;

    protected Map<String, String> initMap = null;

    /**
     * When false, checkFun skips the breakdown-item required check even if that field is editable.
     */
    protected boolean isUseBreakDownItem;

    /**
     * Opens lookup dialog 8, scoped by company, slip date and the detail item, sub-item and
     * breakdown codes. On confirm, info[0] goes into the button's value and info[1] into its
     * notice value.
     */
    protected void customerSearch(TButtonField button) {

        try {
            REFDialogCtrl companyDialog = new REFDialogCtrl(panel
                .getParentFrame(), 8);
            companyDialog.setKaiCode(Util.avoidNull(panel.ctrlAppropriateCompany
                .getValue()));

            String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
            companyDialog.setSlipDate(strSlipDate);

            companyDialog.setKmkCode(Util.avoidNull(panel.ctrlDetailItemUnit
                .getItemCode()));
            companyDialog.setHkmCode(panel.ctrlDetailItemUnit.getSubItemCode());
            companyDialog.setUkmCode(panel.ctrlDetailItemUnit
                .getBreakDownItemCode());

            // A non-empty field is preset and searched before the dialog opens. An empty field
            // opens it with no code set and no search run.
            if (!Util.isNullOrEmpty(button.getValue())) {
                companyDialog.setCode(String.valueOf(button.getValue()));
                companyDialog.searchData(false);
            }

            companyDialog.show();
            // Only a confirmed selection changes the field, and cancelling leaves it as it was.
            // Focus returns to the field either way.
            if (companyDialog.isSettle()) {
                panel.setCursor(Cursor
                    .getPredefinedCursor(Cursor.WAIT_CURSOR));

                String[] info = companyDialog.getCurrencyInfo();

                button.setValue(info[0]);
                button.setNoticeValue(info[1]);
            }
            button.getField().requestFocus();
        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
    }

    /**
     * Same flow as customerSearch, but with dialog 9 and no item codes sent.
     */
    protected void empSearch(TButtonField button) {
        try {
            REFDialogCtrl companyDialog = new REFDialogCtrl(panel
                .getParentFrame(), 9);
            companyDialog.setKaiCode(Util.avoidNull(panel.ctrlAppropriateCompany
                .getValue()));

            String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
            companyDialog.setSlipDate(strSlipDate);

            if (!Util.isNullOrEmpty(button.getValue())) {
                companyDialog.setCode(String.valueOf(button.getValue()));
                companyDialog.searchData(false);
            }

            companyDialog.show();
            if (companyDialog.isSettle()) {
                panel.setCursor(Cursor
                    .getPredefinedCursor(Cursor.WAIT_CURSOR));

                String[] info = companyDialog.getCurrencyInfo();

                button.setValue(info[0]);
                button.setNoticeValue(info[1]);
            }
            button.getField().requestFocus();
        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
    }

    /**
     * Same flow with dialog 7, but a confirmed pick also reloads detail data and recomputes the
     * sums.
     */
    protected void szeiMstSearch(TButtonField button) {
        try {
            REFDialogCtrl companyDialog = new REFDialogCtrl(panel
                .getParentFrame(), 7);
            companyDialog.setKaiCode(Util.avoidNull(panel.ctrlAppropriateCompany
                .getValue()));

            String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
            companyDialog.setSlipDate(strSlipDate);

            companyDialog.setKmkCode(panel.ctrlDetailItemUnit.getItemCode());
            companyDialog.setHkmCode(panel.ctrlDetailItemUnit.getSubItemCode());
            companyDialog.setUkmCode(panel.ctrlDetailItemUnit
                .getBreakDownItemCode());

            if (!Util.isNullOrEmpty(button.getValue())) {
                companyDialog.setCode(String.valueOf(button.getValue()));
                companyDialog.searchData(false);
            }

            companyDialog.show();
            if (companyDialog.isSettle()) {
                panel.setCursor(Cursor
                    .getPredefinedCursor(Cursor.WAIT_CURSOR));

                String[] info = companyDialog.getCurrencyInfo();

                button.setValue(info[0]);
                button.setNoticeValue(info[1]);

                // The detail fields are refreshed from the new code first, so that calculateSumKin
                // totals the updated values.
                Map<String, String> map = getDetailDataByCurCode("showCtrlTaxDivisionDialog");
                setDetailDataByOther(map);
                calculateSumKin();

            }
            button.getField().requestFocus();
        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }

    }

    /**
     * flag is expected to be one of "KNR1" to "KNR6", which select dialogs 10 to 15 in that order.
     */
    protected void knrMstSearch(TButtonField button, String flag) {
        try {
            REFDialogCtrl companyDialog = null;

            if ("KNR1".equals(flag)) {
                companyDialog = new REFDialogCtrl(panel.getParentFrame(), 10);

            } else if ("KNR2".equals(flag)) {
                companyDialog = new REFDialogCtrl(panel.getParentFrame(), 11);

            } else if ("KNR3".equals(flag)) {
                companyDialog = new REFDialogCtrl(panel.getParentFrame(), 12);

            } else if ("KNR4".equals(flag)) {
                companyDialog = new REFDialogCtrl(panel.getParentFrame(), 13);

            } else if ("KNR5".equals(flag)) {
                companyDialog = new REFDialogCtrl(panel.getParentFrame(), 14);

            } else if ("KNR6".equals(flag)) {
                companyDialog = new REFDialogCtrl(panel.getParentFrame(), 15);

            }
            companyDialog.setKaiCode(Util.avoidNull(panel.ctrlAppropriateCompany
                .getValue()));

            String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
            companyDialog.setSlipDate(strSlipDate);

            if (!Util.isNullOrEmpty(button.getValue())) {
                companyDialog.setCode(String.valueOf(button.getValue()));
                companyDialog.searchData(false);
            }

            companyDialog.show();
            if (companyDialog.isSettle()) {
                panel.setCursor(Cursor
                    .getPredefinedCursor(Cursor.WAIT_CURSOR));

                String[] info = companyDialog.getCurrencyInfo();

                button.setValue(info[0]);
                button.setNoticeValue(info[1]);
            }
            button.getField().requestFocus();
        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
    }

    /**
     * Uses the login company code, not ctrlAppropriateCompany, to look up the header currency.
     */
    protected void setHeadderCurrencyAmount() {

        try {
            String strKaiCode = super.getLoginUserCompanyCode();
            String strCurCode = Util.avoidNull(panel.txtHeadderCurrencyCode
                .getText());

            String date = getCalendarComponentValue(panel.dtSlipDate);

            Map<String, String> map = findCurMst(strKaiCode, strCurCode,
                date);
            // OperationFlag is set to empty before the map is handed to processCurByCurCode.
            map.put("OperationFlag", "");

            String strDecKeta = Util.avoidNull(map.get("DEC_KETA"));
            // The currency's decimal digits from the master set the scale for isValueChanged. If
            // the header input amount is unchanged at that scale, nothing is recomputed.
            if (!isValueChanged(panel.numHdrInputAmount, Util
                .avoidNullAsInt(strDecKeta))) {
                return;
            }
            processCurByCurCode(map, "HEAD");
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * Checks run in a fixed order. The first failure shows its message, moves focus to the field
     * concerned and returns false. Any exception is reported and also yields false.
     */
    protected boolean checkFun() {
        try {
            String strCode = getWord("C00174");
            StringBuffer itemName = new StringBuffer();

            if (isNullOrEmptySlipDate()) {
                return false;
            }

            Map<String, String> dateMap = checkSlipDate();

            // A null result means the request failed and was already reported. It falls to the
            // outer else and shows W00138.
            if (dateMap != null) {
                // Only the first "wrong" flag is reported, checked in the order close, fiscal,
                // monthDay.
                if ("wrong".equals(dateMap.get("close"))) {
                    super.showMessage(panel, "W00138");
                    panel.dtSlipDate.requestTextFocus();
                    return false;
                } else if ("wrong".equals(dateMap.get("fiscal"))) {
                    super.showMessage(panel, "W00139");
                    panel.dtSlipDate.requestTextFocus();
                    return false;
                } else if ("wrong".equals(dateMap.get("monthDay"))) {
                    super.showMessage(panel, "W00140");
                    panel.dtSlipDate.requestTextFocus();
                    return false;
                }

                // Column 0 of each detail row holds its company code. Rows for a company other
                // than the login company get their own slip-date check under that code.
                Vector spreadData = panel.getDs().getCells();
                for (int count = 0; count < spreadData.size(); count++) {
                    Vector v = (Vector) spreadData.get(count);
                    String appropriateKaiCode = (String) v.get(0);

                    if (!appropriateKaiCode.equals(super
                        .getLoginUserCompanyCode())) {
                        Map<String, String> transferDateMap = checkTransferSlipDate(appropriateKaiCode);
                        // A failed request for another company is reported as W00138, the same as
                        // a closed date.
                        if (transferDateMap == null) {
                            super.showMessage(panel, "W00138");
                            panel.dtSlipDate.requestTextFocus();
                            return false;
                        } else if ("wrong"
                            .equals(transferDateMap.get("close"))) {
                            super.showMessage(panel, "W00138");
                            panel.dtSlipDate.requestTextFocus();
                            return false;
                        } else if ("wrong".equals(transferDateMap
                            .get("fiscal"))) {
                            super.showMessage(panel, "W00139");
                            panel.dtSlipDate.requestTextFocus();
                            return false;
                        } else if ("wrong".equals(transferDateMap
                            .get("monthDay"))) {
                            super.showMessage(panel, "W00140");
                            panel.dtSlipDate.requestTextFocus();
                            return false;
                        }
                    }
                }

                if (Util.isNullOrEmpty(panel.ctrlHeadderAppropriateDepartment
                    .getValue())) {
                    super.showMessage(panel, "I00002", "C00863");
                    panel.ctrlHeadderAppropriateDepartment.requestTextFocus();
                    return false;
                }

                if (Util.isNullOrEmpty(panel.ctrlHeaderItemUnit.getTItemField()
                    .getValue())) {
                    super.showMessage(panel, "I00002", "C01325");
                    panel.ctrlHeaderItemUnit.getTItemField()
                        .requestTextFocus();
                    return false;
                }

                // The sub-item is required only while its field is editable.
                if (panel.ctrlHeaderItemUnit.getTSubItemField().isEditable()) {
                    if (Util.isNullOrEmpty(panel.ctrlHeaderItemUnit
                        .getTSubItemField().getValue())) {
                        // itemName is shared with the breakdown check below. Because this branch
                        // returns, the buffer is still empty if the breakdown check appends to it.
                        itemName.append(Util.avoidNull(initMap
                            .get("CMP_HKM_NAME"))).append(strCode);
                        super.showMessage(panel, "I00002", itemName);
                        panel.ctrlHeaderItemUnit.getTSubItemField()
                            .requestTextFocus();
                        return false;
                    }
                }

                if (isUseBreakDownItem) {
                    if (panel.ctrlHeaderItemUnit.getTBreakDownItemField()
                        .isEditable()) {
                        if (Util.isNullOrEmpty(panel.ctrlHeaderItemUnit
                            .getTBreakDownItemField().getValue())) {
                            itemName.append(Util.avoidNull(initMap
                                .get("CMP_UKM_NAME"))).append(strCode);
                            super.showMessage(panel, "I00002", itemName);
                            panel.ctrlHeaderItemUnit.getTBreakDownItemField()
                                .requestTextFocus();
                            return false;
                        }
                    }
                }

                if (Util.isNullOrEmpty(panel.txtSlipOutLine.getText())) {
                    super.showMessage(panel, "I00002", "C00569");
                    panel.txtSlipOutLine.requestFocus();
                    return false;
                }

                if (Util.isNullOrEmpty(panel.txtHeadderCurrencyCode.getText())) {
                    super.showMessage(panel, "I00002", "C00665");
                    panel.txtHeadderCurrencyCode.requestFocus();
                    return false;
                }
                if (Util.isNullOrEmpty(panel.numHdrRate.getValue())) {
                    super.showMessage(panel, "I00002", "C00556");
                    panel.numHdrRate.requestTextFocus();
                    return false;
                }

                String amount = panel.numHdrInputAmount.getValue();
                if (Util.isNullOrEmpty(amount)) {
                    super.showMessage(panel, "I00002", panel.numHdrInputAmount
                        .getLabelText());
                    panel.numHdrInputAmount.requestTextFocus();
                    return false;
                }
                // Zero is rejected like an empty value. compareTo ignores scale, so "0.00" also
                // counts as zero.
                if (new BigDecimal(amount).compareTo(new BigDecimal(0.0)) == 0) {
                    super.showMessage(panel, "I00002", panel.numHdrInputAmount
                        .getLabelText());
                    panel.numHdrInputAmount.requestTextFocus();
                    return false;
                }

                amount = panel.numHdrBaseAmount.getValue();
                if (Util.isNullOrEmpty(amount)) {
                    String msgId = "C00576";
                    // When the base amount cannot be edited, message C00574 is used and focus goes
                    // to the input amount instead.
                    if (!panel.numHdrBaseAmount.isEditable()) {
                        msgId = "C00574";
                    }
                    super.showMessage(panel, "I00002", msgId);
                    if (!panel.numHdrBaseAmount.isEditable()) {
                        panel.numHdrInputAmount.requestTextFocus();
                    } else {
                        panel.numHdrBaseAmount.requestTextFocus();
                    }
                    return false;
                }
                if (new BigDecimal(amount).compareTo(new BigDecimal(0.0)) == 0) {
                    super.showMessage(panel, "I00002", "C00576");
                    panel.numHdrBaseAmount.requestTextFocus();
                    return false;
                }

                Vector<Vector> rowData = panel.getDs().getCells();
                // At least one detail row is required.
                if (rowData.size() == 0) {
                    super.showMessage(panel, "I00002", "C01766");
                    panel.ctrlDetail1AppropriateDepartment.requestTextFocus();
                    return false;
                }
                // The detail rows must leave a zero difference (isZeroNumDifference) before saving
                // can proceed.
                if (!isZeroNumDifference()) {
                    super.showMessage(panel, "W00121");
                    panel.ctrlDetail1AppropriateDepartment.requestTextFocus();
                    return false;
                }
                // Sum the tax amounts of the detail rows per side and check each total stays in range
                BigDecimal taxDR = BigDecimal.ZERO;
                BigDecimal taxCR = BigDecimal.ZERO;
                for (Vector cell : rowData) {
                    // Column 19 holds the row's tax amount as text that may contain thousands
                    // commas, for example "1,234.5" becomes 1234.5. Rows with an empty value are
                    // skipped.
                    if (Util.isNullOrEmpty(cell.get(19))) {
                        continue;
                    }
                    // A column 53 value of "0" adds to taxDR. Any other value, including null,
                    // adds to taxCR.
                    if ("0".equals(cell.get(53))) {
                        taxDR = taxDR.add(new BigDecimal(((String) cell.get(19))
                            .replaceAll(",", "")));
                    } else {
                        taxCR = taxCR.add(new BigDecimal(((String) cell.get(19))
                            .replaceAll(",", "")));
                    }
                }
                // compareTo returns -1, 0 or 1, so the empty branch means all four bounds hold.
                // Any total outside [MIN, MAX] is rejected.
                if (taxDR.compareTo(MIN) != -1 && taxDR.compareTo(MAX) != 1
                    && taxCR.compareTo(MIN) != -1 && taxCR.compareTo(MAX) != 1) {
                } else {
                    super.showMessage(panel, "W00292");
                    panel.ctrlDetail1AppropriateDepartment.requestTextFocus();
                    return false;
                }

                // Reached only after every check above has passed.
                return true;
            } else {
                super.showMessage(panel, "W00138");
                panel.dtSlipDate.requestTextFocus();
                return false;
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        return false;

    }

    /**
     * Asks the servlet to check the slip date for the login company. The caller reads the keys
     * "close", "fiscal" and "monthDay" from the result. Returns null after reporting an
     * IOException.
     */
    protected Map<String, String> checkSlipDate() {
        try {
            this.addSendValues("FLAG", "checkSlipDate");
            this.addSendValues("kaiCode", super.getLoginUserCompanyCode());

            String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
            this.addSendValues("slipDate", strSlipDate);

            // The closing-accounts stage text is sent only when closing entry is checked.
            // Otherwise only "0" is sent.
            if (panel.chkClosingEntry.isSelected()) {
                this.addSendValues("chkClosingEntry", "1");
                this.addSendValues("numClosingAccountsStage", Util
                    .avoidNull(panel.ctrlClosingAccountsStage.getText()));

            } else {
                this.addSendValues("chkClosingEntry", "0");
            }

            this.request("GL0010InputCashFlowSlipListServlet");
            return this.getResult();

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        return null;
    }

    /**
     * Same request as checkSlipDate, but for the given company code. A null code is passed through
     * Util.avoidNull.
     */
    protected Map<String, String> checkTransferSlipDate(String appropriateKaiCode) {
        try {
            this.addSendValues("FLAG", "checkSlipDate");
            this.addSendValues("kaiCode", Util.avoidNull(appropriateKaiCode));

            String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
            this.addSendValues("slipDate", strSlipDate);

            if (panel.chkClosingEntry.isSelected()) {
                this.addSendValues("chkClosingEntry", "1");
                this.addSendValues("numClosingAccountsStage", Util
                    .avoidNull(panel.ctrlClosingAccountsStage.getText()));

            } else {
                this.addSendValues("chkClosingEntry", "0");
            }

            this.request("GL0010InputCashFlowSlipListServlet");
            return this.getResult();

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        return null;
    }

}
