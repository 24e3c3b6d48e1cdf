package jp.co.zaltefen.trans.account.gl.ui;
import java.text.ParseException;
import java.util.Date;
import java.util.Map;
import java.util.Vector;
import jp.co.zaltefen.trans.common.bizui.AccountItemOutputParameter;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller for GL0030InputTransferSlipListPanel. It fills the detail input area from an existing
 * slip line and turns detail inputs on or off according to the selected account item's settings.
 */
public class GL0030InputTransferSlipListPanelCtrl extends TPanelCtrlBase {

    // ------------------------------------------------------------------------
    // Core fields
    // ------------------------------------------------------------------------
    /** panel */
    protected GL0030InputTransferSlipListPanel panel = null;

    /**
     * When this is "journalDictionary", the non-accounting detail flags are read from row columns
     * 76-78. For any other value, including null, they are read from columns 78-80.
     */
    protected String operation = null;

    // ------------------------------------------------------------------------
    // Display / behavior control
    // ------------------------------------------------------------------------

    /** Base currency code */
    protected String baseCurrencyCode = "";

    /** Number format for the current row currency */
    protected String rowCurrencyNumberFormat = "#,##0";

    /** Decimal places for the current row currency */
    protected String rowCurrencyCurDec = "0";

    /** Tax rate */
    protected String taxRate = "0.0";

    /** Tax inclusive flag for current row (2:no tax) */
    protected String taxKbn = "2";

    /** Sales/purchase tax division flag (0:no tax, 1:sales, 2:purchase) */
    protected String usKbn = "0";

    /** Non-accounting detail flag 1 (0:hide, 1:show) */
    protected String hmFlg1 = "";

    /** Non-accounting detail flag 2 (0:hide, 1:show) */
    protected String hmFlg2 = "";

    /** Non-accounting detail flag 3 (0:hide, 1:show) */
    protected String hmFlg3 = "";

    /** Occurrence date before editing */
    protected String oldOccurrenceDate = "";

    /**
     * When true, loading a foreign-currency row never makes the rate field editable, so it keeps
     * whatever editable state it already had.
     */
    protected boolean isSelectedZanDetail;

    /**
     * Fill input-area controls from an existing slip line.
     *
     * @param currentRow the slip line data to display
     * @throws ParseException parsing error
     */
    protected void setDetailDataByCurrentRow(Vector<String> currentRow) throws ParseException {

        // Company Code
        panel.ctrlAppropriateCompany.getButton().setEnabled(true);
        panel.ctrlAppropriateCompany.getField().setEditable(true);
        panel.ctrlAppropriateCompany.setValue(currentRow.get(0));
        // Company Name
        panel.ctrlAppropriateCompany.setNoticeValue(currentRow.get(1));
        // Department Code
        panel.ctrlAppropriateDepartment.getButton().setEnabled(true);
        panel.ctrlAppropriateDepartment.getField().setEditable(true);
        panel.ctrlAppropriateDepartment.setValue(currentRow.get(2));
        // Department Name
        panel.ctrlAppropriateDepartment.setNoticeValue(currentRow.get(3));

        // Account Item Code, Sub Item Code
        panel.ctrlItemUnit.getInputParameter().setCompanyCode(currentRow.get(0));
        // The item unit takes the row's company and department before the item code is set, so the
        // code is set under that company and department.
        panel.ctrlItemUnit.getInputParameter().setDepartmentCode(currentRow.get(2));
        panel.ctrlItemUnit.getTItemField().getButton().setEnabled(true);
        panel.ctrlItemUnit.getTItemField().getField().setEditable(true);
        panel.ctrlItemUnit.setItemCode(currentRow.get(4));

        // Sub item and breakdown item are set only when present
        if (!Util.isNullOrEmpty(currentRow.get(6))) {
            // A breakdown item is applied only when a sub item is present. A breakdown code
            // without a sub item is ignored.
            panel.ctrlItemUnit.setSubItemCode(currentRow.get(6));
            if (!Util.isNullOrEmpty(currentRow.get(8))) {
                panel.ctrlItemUnit.setBreakDownItemCode(currentRow.get(8));
            }
        }

        // Summary
        panel.txtRowMemoCode.setValue(currentRow.get(22));
        panel.txtRowMemo.setValue(currentRow.get(23));

        // Currency Code
        if (Util.isNullOrEmpty(currentRow.get(15))) {
            // Empty: set as ""
            panel.txtCurrencyCode.setValue("");
        } else {
            // Null and empty currency columns both become "" before the base-currency check.
            panel.txtCurrencyCode.setValue(currentRow.get(15));
        }
        // This compares against the field value just set, so a null or empty currency column is
        // compared as "".
        if (baseCurrencyCode.equals(panel.txtCurrencyCode.getValue())) {
            // If currency == base currency
            panel.numDtlRate.setValue("1.0000");
            // The base currency always uses a fixed rate of 1.0000 that cannot be edited.
            panel.numDtlRate.setEditable(false);
        } else {
            // The rate is unlocked here before the row's rate is checked. An empty rate below
            // locks it again.
            if (!isSelectedZanDetail) {
                panel.numDtlRate.setEditable(true);
            }

            // Set rate
            if (Util.isNullOrEmpty(currentRow.get(16))) {
                // Empty
                panel.numDtlRate.setValue("1.0000");
                // A foreign-currency row with no stored rate gets 1.0000 and a locked field,
                // overriding the unlock above.
                panel.numDtlRate.setEditable(false);
            } else {
                panel.numDtlRate.setValue(currentRow.get(16));
            }
        }

        // Accounting (occurrence) date
        if (Util.isNullOrEmpty(currentRow.get(40))) {
            // An empty occurrence date clears the calendar field.
            panel.dtOccurrenceDate.setValue(null);
        } else {
            // Stored dates use '-' separators but DateUtil.toYMDDate is given '/' ones, e.g.
            // yyyy-MM-dd becomes yyyy/MM/dd. A value that still fails to parse throws
            // ParseException to the caller.
            String date = currentRow.get(40).replace("-", "/");
            panel.dtOccurrenceDate.setValue(DateUtil.toYMDDate(date));
        }

        // Tax inclusive flag
        if ("0".equals(currentRow.get(45))) {
            // Column 45 values other than "0" or "1" leave the tax radio selection as it was from
            // the previous row.
            panel.rdoTaxExclusive.setSelected(true);
        } else if ("1".equals(currentRow.get(45))) {
            panel.rdoTaxInclusive.setSelected(true);
        }

        // Debit/Credit classification
        if ("0".equals(currentRow.get(53))) {
            // Column 53 values other than "0" or "1" leave the debit/credit selection unchanged.
            // They also skip the amount loading below.
            panel.rdoDebit.setSelected(true);
        } else if ("1".equals(currentRow.get(53))) {
            panel.rdoCredit.setSelected(true);
        }

        // Tax division
        if (Util.isNullOrEmpty(currentRow.get(11))) {
            // Empty
            panel.ctrlTaxDivision.setValue("");
            panel.ctrlTaxDivision.setNoticeValue("");
        } else {
            // Not empty
            panel.ctrlTaxDivision.setValue(currentRow.get(11));
            // Tax division name
            panel.ctrlTaxDivision.setNoticeValue(currentRow.get(12));
            // The old-text baseline is pushed only when a tax code was loaded, after its name is
            // set.
            panel.ctrlTaxDivision.getField().pushOldText();
        }

        // Debt/Credit partner
        if (Util.isNullOrEmpty(currentRow.get(24))) {
            // Empty
            panel.ctrlCustomer.setValue("");
            // Debt/Credit partner name
            panel.ctrlCustomer.setNoticeValue("");
        } else {
            // Not empty
            panel.ctrlCustomer.setValue(currentRow.get(24));
            // Debt/Credit partner name
            panel.ctrlCustomer.setNoticeValue(currentRow.get(25));
        }

        // Employee
        if (Util.isNullOrEmpty(currentRow.get(26))) {
            // Empty
            panel.ctrlEmployee.setValue("");
            // Employee name
            panel.ctrlEmployee.setNoticeValue("");
        } else {
            // Not empty
            panel.ctrlEmployee.setValue(currentRow.get(26));
            // Employee name
            panel.ctrlEmployee.setNoticeValue(currentRow.get(27));
        }

        // Management 1
        if (Util.isNullOrEmpty(currentRow.get(28))) {
            // Empty
            panel.ctrlManagement1.setValue("");
            // Management 1 name
            panel.ctrlManagement1.setNoticeValue("");
        } else {
            // Not empty
            panel.ctrlManagement1.setValue(currentRow.get(28));
            // Management 1 name
            panel.ctrlManagement1.setNoticeValue(currentRow.get(29));
        }

        // Management 2
        if (Util.isNullOrEmpty(currentRow.get(30))) {
            // Empty
            panel.ctrlManagement2.setValue("");
            // Management 2 name
            panel.ctrlManagement2.setNoticeValue("");
        } else {
            // Not empty
            panel.ctrlManagement2.setValue(currentRow.get(30));
            // Management 2 name
            panel.ctrlManagement2.setNoticeValue(currentRow.get(31));
        }

        // Management 3
        if (Util.isNullOrEmpty(currentRow.get(32))) {
            // Empty
            panel.ctrlManagement3.setValue("");
            // Management 3 name
            panel.ctrlManagement3.setNoticeValue("");
        } else {
            // Not empty
            panel.ctrlManagement3.setValue(currentRow.get(32));
            // Management 3 name
            panel.ctrlManagement3.setNoticeValue(currentRow.get(33));
        }

        // Management 4
        if (Util.isNullOrEmpty(currentRow.get(34))) {
            // Empty
            panel.ctrlManagement4.setValue("");
            // Management 4 name
            panel.ctrlManagement4.setNoticeValue("");
        } else {
            // Not empty
            panel.ctrlManagement4.setValue(currentRow.get(34));
            // Management 4 name
            panel.ctrlManagement4.setNoticeValue(currentRow.get(35));
        }

        // Management 5
        if (Util.isNullOrEmpty(currentRow.get(36))) {
            // Empty
            panel.ctrlManagement5.setValue("");
            // Management 5 name
            panel.ctrlManagement5.setNoticeValue("");
        } else {
            // Not empty
            panel.ctrlManagement5.setValue(currentRow.get(36));
            // Management 5 name
            panel.ctrlManagement5.setNoticeValue(currentRow.get(37));
        }

        // Management 6
        if (Util.isNullOrEmpty(currentRow.get(38))) {
            // Empty
            panel.ctrlManagement6.setValue("");
            // Management 6 name
            panel.ctrlManagement6.setNoticeValue("");
        } else {
            // Not empty
            panel.ctrlManagement6.setValue(currentRow.get(38));
            // Management 6 name
            panel.ctrlManagement6.setNoticeValue(currentRow.get(39));
        }

        // Non-accounting details
        // Non-accounting detail code 1
        // Display control
        if ("journalDictionary".equals(operation)) {
            // Column layout depends on operation. Journal dictionary rows carry the flags for
            // details 1-3 at 76-78, other rows at 78-80. A value is shown only when its flag is
            // exactly "1"; a null flag counts as hidden.
            if (!"1".equals(Util.avoidNull(currentRow.get(76)))) {
                panel.ctrlNonAccountingDetail.setHm1Value("");
            } else {
                panel.ctrlNonAccountingDetail.setHm1Value(currentRow.get(41));
            }
        } else {
            if (!"1".equals(Util.avoidNull(currentRow.get(78)))) {
                panel.ctrlNonAccountingDetail.setHm1Value("");
            } else {
                panel.ctrlNonAccountingDetail.setHm1Value(currentRow.get(41));
            }
        }

        // Non-accounting detail code 2
        // Display control
        if ("journalDictionary".equals(operation)) {
            if (!"1".equals(Util.avoidNull(currentRow.get(77)))) {
                panel.ctrlNonAccountingDetail.setHm2Value("");
            } else {
                panel.ctrlNonAccountingDetail.setHm2Value(currentRow.get(42));
            }
        } else {
            if (!"1".equals(Util.avoidNull(currentRow.get(79)))) {
                panel.ctrlNonAccountingDetail.setHm2Value("");
            } else {
                panel.ctrlNonAccountingDetail.setHm2Value(currentRow.get(42));
            }
        }

        // Non-accounting detail code 3
        // Display control
        if ("journalDictionary".equals(operation)) {
            // In the journal dictionary layout, column 78 is the detail 3 flag. In the other
            // layout, the same column is the detail 1 flag.
            if (!"1".equals(Util.avoidNull(currentRow.get(78)))) {
                panel.ctrlNonAccountingDetail.setHm3Value("");
            } else {
                panel.ctrlNonAccountingDetail.setHm3Value(currentRow.get(43));
            }
        } else {
            if (!"1".equals(Util.avoidNull(currentRow.get(80)))) {
                panel.ctrlNonAccountingDetail.setHm3Value("");
            } else {
                panel.ctrlNonAccountingDetail.setHm3Value(currentRow.get(43));
            }
        }

        // Tax rate
        taxRate = Util.avoidNull(currentRow.get(13).replaceAll("%", ""));

        // Tax amount
        if ("1".equals(currentRow.get(45)) || "0".equals(currentRow.get(45))) {
            // Tax-inclusive, tax-exclusive
            panel.numDtlTaxAmount.setValue(currentRow.get(19));
            // The tax amount is shown and editable only for tax-inclusive or tax-exclusive rows.
            // Any other flag clears and locks it.
            panel.numDtlTaxAmount.setEditable(true);
        } else {
            // No tax
            panel.numDtlTaxAmount.setValue("");
            panel.numDtlTaxAmount.setEditable(false);
        }

        // Amount
        panel.numDtlInputAmount.setEditable(true);

        // Debit amounts come from columns 17 (input currency) and 18 (base). Credit amounts come
        // from 20 and 21. An input amount of exactly "" falls back to the base amount.
        if ("0".equals(currentRow.get(53))) {
            // Debit
            if ("".equals(currentRow.get(17))) {
                // Input currency amount
                panel.numDtlInputAmount.setValue(currentRow.get(18));
            } else {
                // Input currency amount
                panel.numDtlInputAmount.setValue(currentRow.get(17));
            }
            // Base currency amount
            panel.numDtlBaseAmount.setValue(currentRow.get(18));
        } else if ("1".equals(currentRow.get(53))) {
            // Credit
            if ("".equals(currentRow.get(20))) {
                // Input currency amount
                panel.numDtlInputAmount.setValue(currentRow.get(21));
            } else {
                // Input currency amount
                panel.numDtlInputAmount.setValue(currentRow.get(20));
            }
            // Base currency amount
            panel.numDtlBaseAmount.setValue(currentRow.get(21));
        }

        // Currency code = base currency
        if (baseCurrencyCode.equals(currentRow.get(15))) {
            // This check uses the raw currency column, not the normalized field value used for the
            // rate above.
            panel.numDtlBaseAmount.setEditable(false);
        } else {
            // Base currency amount
            panel.numDtlBaseAmount.setEditable(true);
        }

        // All four radios are re-enabled whatever tax state the row has.
        panel.rdoTaxInclusive.setEnabled(true);
        panel.rdoTaxExclusive.setEnabled(true);
        panel.rdoCredit.setEnabled(true);
        panel.rdoDebit.setEnabled(true);

        // Save current row context
        rowCurrencyCurDec = Util.avoidNull(currentRow.get(75));

        // Number format
        rowCurrencyNumberFormat = setNumberFormat(rowCurrencyCurDec);
        // Tax inclusive flag
        taxKbn = Util.avoidNull(currentRow.get(45));
        // Tax flag
        usKbn = "1";
        // Non-accounting detail flag 1-3
        if ("journalDictionary".equals(operation)) {
            // These indexes must match the display-control indexes above. Otherwise the saved
            // flags disagree with what was shown. The values are stored as read, without null
            // replacement.
            hmFlg1 = currentRow.get(76);
            hmFlg2 = currentRow.get(77);
            hmFlg3 = currentRow.get(78);
        } else {
            hmFlg1 = currentRow.get(78);
            hmFlg2 = currentRow.get(79);
            hmFlg3 = currentRow.get(80);
        }
        // Captured after the date field is loaded, so later comparisons start from the row's own
        // date.
        oldOccurrenceDate = getCalendarComponentValue(panel.dtOccurrenceDate);
    }
    
    /**
     * Event handler when the account item changes. Enables or disables the
     * detail inputs according to the account item settings.
     *
     * @param kind the kind of the changed item
     */
    protected void changedDetailItem(String kind) {

        try {

            // Handles account item changes. Nothing is touched unless the item exists, or the
            // account code was cleared for kind "kmkMst". All updates share one try block.
            AccountItemOutputParameter param = panel.ctrlItemUnit.getOutputParameter();

            // Proceed when the account exists, or when the account code was cleared
            if (("kmkMst".equals(kind) && panel.ctrlItemUnit.getTItemField().isEmpty()) || param.isExist()) {

                // Flags are compared as strings further down. Every flag counts as on unless it is
                // "" or "0".
                String strUriZeiFlg = BooleanUtil.toString(param.isIncludeSalesTaxInputFlag()); // include sales tax flag
                String strSirZeiFlg = BooleanUtil.toString(param.isIncludePurchaseTaxationInputFlag()); // include purchase tax flag
                String strZeiCode = param.getConsumptionTaxCode(); // tax code
                String strZeiNameS = param.getConsumptionTaxAbbrName(); // tax abbreviated name
                String strSzeiKeiKbn = param.getconsumptionTaxDivision(); // tax transaction division
                String strTriCodeFlg = BooleanUtil.toString(param.isIncludeCustomerInputFlag()); // include partner flag
                String strEmpCodeFlg = BooleanUtil.toString(param.isIncludeEmployeeInputFlag()); // include employee flag
                String strKnrFlg1 = BooleanUtil.toString(param.isIncludeManagement1InputFlag()); // include management 1 flag
                String strKnrFlg2 = BooleanUtil.toString(param.isIncludeManagement2InputFlag()); // include management 2 flag
                String strKnrFlg3 = BooleanUtil.toString(param.isIncludeManagement3InputFlag()); // include management 3 flag
                String strKnrFlg4 = BooleanUtil.toString(param.isIncludeManagement4InputFlag()); // include management 4 flag
                String strKnrFlg5 = BooleanUtil.toString(param.isIncludeManagement5InputFlag()); // include management 5 flag
                String strKnrFlg6 = BooleanUtil.toString(param.isIncludeManagement6InputFlag()); // include management 6 flag
                String strHmFlg1 = BooleanUtil.toString(param.isIncludeNonAccountingDetail1Flag()); // non-accounting detail flag 1
                String strHmFlg2 = BooleanUtil.toString(param.isIncludeNonAccountingDetail2Flag()); // non-accounting detail flag 2
                String strHmFlg3 = BooleanUtil.toString(param.isIncludeNonAccountingDetail3Flag()); // non-accounting detail flag 3
                String strHasFlg = BooleanUtil.toString(param.isIncludeAccrualDateInputFlag()); // accrual date flag
                String empCode = param.getEmployeeCode(); // employee code
                String empNameS = param.getEmployeeAbbrName(); // employee name
                boolean mcrFlg = param.isIncludeMultipleCurrencyInputFlag(); // currency flag

                // Currency flag
                if (mcrFlg) {
                    // Enable currency button
                    panel.btnCurrency.setEnabled(true);
                    // Enable currency code
                    panel.txtCurrencyCode.setEditable(true);
                } else {
                    // Disable button
                    panel.btnCurrency.setEnabled(false);
                    // Disable currency code
                    panel.txtCurrencyCode.setEditable(false);
                    // Set currency code value to base currency
                    panel.txtCurrencyCode.setValue(baseCurrencyCode);
                    // Without multi-currency input, the currency is forced to the base currency.
                    // Dependent data is reloaded the same way as when the currency field loses
                    // focus.
                    setDetailDataByOther(getDetailDataByCurCode("lostCurrencyFocus"));
                }

                // Tax include flag and purchase tax flag
                if ((!"".equals(strUriZeiFlg) && !"0".equals(strUriZeiFlg))
                    || (!"".equals(strSirZeiFlg) && !"0".equals(strSirZeiFlg))) {

                    // Enable tax button
                    panel.ctrlTaxDivision.getButton().setEnabled(true);
                    // Enable tax division
                    panel.ctrlTaxDivision.setEditable(true);

                    // Tax
                    if (!"".equals(strZeiCode) && !"".equals(strZeiNameS)) {

                        // Tax code
                        panel.ctrlTaxDivision.setValue(strZeiCode);
                        // Tax name
                        panel.ctrlTaxDivision.setNoticeValue(strZeiNameS);
                        panel.ctrlTaxDivision.getField().pushOldText();

                        // The account's default tax code is loaded the same way as when the tax
                        // division field loses focus.
                        Map<String, String> map = getDetailDataByCurCode("lostTaxDivisionFocus");

                        // Only an existFlag of "0" skips the update. A missing existFlag is
                        // treated as found.
                        if (!"0".equals(map.get("existFlag"))) {
                            // Set data for other controls based on the loaded data
                            setDetailDataByOther(map);
                        }

                    } else {
                        // Tax code
                        panel.ctrlTaxDivision.setValue("");
                        // Tax name
                        panel.ctrlTaxDivision.setNoticeValue("");

                        // Tax amount
                        panel.numDtlTaxAmount.setValue("");
                        // Disable tax amount
                        panel.numDtlTaxAmount.setEditable(false);
                    }

                    // Sales tax
                    if ("1".equals(strSzeiKeiKbn) && "1".equals(strUriZeiFlg)) {
                        // 1:Sales

                        // Tax amount
                        panel.numDtlTaxAmount.setEditable(true);

                        taxKbn = panel.rdoTaxInclusive.isSelected() ? "0" : "1";

                        // Purchase tax
                    } else if ("2".equals(strSzeiKeiKbn) && "1".equals(strSirZeiFlg)) {
                        // 2:Purchase

                        // Tax amount
                        panel.numDtlTaxAmount.setEditable(true);

                        taxKbn = panel.rdoTaxInclusive.isSelected() ? "0" : "1";

                    } else {
                        // No tax
                        taxKbn = "2";
                    }
                    // usKbn takes the account's tax division even when taxKbn was set to "2" (no
                    // tax) above.
                    usKbn = strSzeiKeiKbn;

                } else {
                    panel.ctrlTaxDivision.getButton().setEnabled(false);
                    // Tax code
                    panel.ctrlTaxDivision.setValue("");
                    // Disable tax division
                    panel.ctrlTaxDivision.setEditable(false);
                    // Tax name
                    panel.ctrlTaxDivision.setNoticeValue("");
                    // Tax amount
                    panel.numDtlTaxAmount.setValue("");
                    // Disable tax amount
                    panel.numDtlTaxAmount.setEditable(false);
                    // No tax
                    taxKbn = "2";
                    // No tax
                    usKbn = "0";
                }

                // Include partner flag
                if (!"".equals(strTriCodeFlg) && !"0".equals(strTriCodeFlg)) {
                    // Enable partner
                    panel.ctrlCustomer.getButton().setEnabled(true);
                    // Enable partner
                    panel.ctrlCustomer.setEditable(true);

                    // Unlike employee and management fields, an existing partner value is not
                    // cleared here.
                    recheckCustomer();
                } else {
                    // A disabled partner is handled through setEditMode rather than clearing each
                    // part separately.
                    panel.ctrlCustomer.setEditMode(false);
                }

                // Include employee flag
                if (!"".equals(strEmpCodeFlg) && !"0".equals(strEmpCodeFlg)) {

                    panel.ctrlEmployee.getButton().setEnabled(true);
                    panel.ctrlEmployee.setEditable(true);

                    // The account's default employee is filled in only when no employee is
                    // entered, so a user's choice is kept.
                    if (Util.isNullOrEmpty(panel.ctrlEmployee.getValue())) {
                        panel.ctrlEmployee.setValue(empCode);
                        panel.ctrlEmployee.setNoticeValue(empNameS);
                    }

                } else {
                    // A disabled employee loses both its code and its name.
                    panel.ctrlEmployee.getButton().setEnabled(false);
                    panel.ctrlEmployee.setValue("");
                    panel.ctrlEmployee.setEditable(false);
                    panel.ctrlEmployee.setNoticeValue("");
                }

                // Include management 1 flag
                if (!"".equals(strKnrFlg1) && !"0".equals(strKnrFlg1)) {
                    panel.ctrlManagement1.getButton().setEnabled(true);
                    panel.ctrlManagement1.setEditable(true);
                } else {
                    // management 1
                    panel.ctrlManagement1.getButton().setEnabled(false);
                    // A disabled management field loses its code and name, so no stale value is
                    // carried over.
                    panel.ctrlManagement1.setValue("");
                    panel.ctrlManagement1.setEditable(false);
                    // Management 1 name
                    panel.ctrlManagement1.setNoticeValue("");
                }

                // Include management 2 flag
                if (!"".equals(strKnrFlg2) && !"0".equals(strKnrFlg2)) {
                    panel.ctrlManagement2.getButton().setEnabled(true);
                    panel.ctrlManagement2.setEditable(true);
                } else {
                    // management 2
                    panel.ctrlManagement2.getButton().setEnabled(false);
                    panel.ctrlManagement2.setValue("");
                    panel.ctrlManagement2.setEditable(false);
                    // Management 2 name
                    panel.ctrlManagement2.setNoticeValue("");
                }

                // Include management 3 flag
                if (!"".equals(strKnrFlg3) && !"0".equals(strKnrFlg3)) {
                    panel.ctrlManagement3.getButton().setEnabled(true);
                    panel.ctrlManagement3.getField().setEditable(true);
                } else {
                    // management 3
                    panel.ctrlManagement3.getButton().setEnabled(false);
                    panel.ctrlManagement3.getField().setValue("");
                    panel.ctrlManagement3.getField().setEditable(false);
                    // Management 3 name
                    panel.ctrlManagement3.setNoticeValue("");
                }

                // Include management 4 flag
                if (!"".equals(strKnrFlg4) && !"0".equals(strKnrFlg4)) {
                    panel.ctrlManagement4.getButton().setEnabled(true);
                    panel.ctrlManagement4.getField().setEditable(true);
                } else {
                    // management 4
                    panel.ctrlManagement4.getButton().setEnabled(false);
                    panel.ctrlManagement4.getField().setValue("");
                    panel.ctrlManagement4.getField().setEditable(false);
                    // Management 4 name
                    panel.ctrlManagement4.setNoticeValue("");
                }

                // Include management 5 flag
                if (!"".equals(strKnrFlg5) && !"0".equals(strKnrFlg5)) {

                    panel.ctrlManagement5.getButton().setEnabled(true);
                    panel.ctrlManagement5.getField().setEditable(true);
                } else {
                    // management 5
                    panel.ctrlManagement5.getButton().setEnabled(false);
                    panel.ctrlManagement5.getField().setValue("");
                    panel.ctrlManagement5.getField().setEditable(false);
                    // Management 5 name
                    panel.ctrlManagement5.setNoticeValue("");
                }

                // Include management 6 flag
                if (!"".equals(strKnrFlg6) && !"0".equals(strKnrFlg6)) {

                    panel.ctrlManagement6.getButton().setEnabled(true);
                    panel.ctrlManagement6.getField().setEditable(true);
                } else {
                    // management 6
                    panel.ctrlManagement6.getButton().setEnabled(false);
                    panel.ctrlManagement6.getField().setValue("");
                    panel.ctrlManagement6.getField().setEditable(false);
                    // Management 6 name
                    panel.ctrlManagement6.setNoticeValue("");
                }

                // Non-accounting details
                // Non-accounting detail code 1
                if (!"".equals(strHmFlg1) && !"0".equals(strHmFlg1)) {

                    // Display control
                    // Save data
                    String hm1 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm1Value());
                    // Set editable
                    setHm1Editable(strHmFlg1);
                    // Restore data
                    if (panel.ctrlNonAccountingDetail.getHmDivision1() == 3) {
                        // Save data
                        Date date = panel.ctrlNonAccountingDetail.getHm1Date().getValue();
                        // Set editable
                        setCalendarComponent(panel.ctrlNonAccountingDetail.getHm1Date(), date, true);
                    } else {
                        // set code value
                        panel.ctrlNonAccountingDetail.setHm1Value(hm1);
                    }

                } else {
                    // Display control
                    panel.ctrlNonAccountingDetail.setEditableHm1(false);
                    // set code value
                    panel.ctrlNonAccountingDetail.setHm1Value("");
                    // If type is date, clear data
                    if (panel.ctrlNonAccountingDetail.getHmDivision1() == 3) {
                        // Division 3 uses the date component, so clearing the code alone would
                        // leave the date in place.
                        setCalendarComponent(panel.ctrlNonAccountingDetail.getHm1Date(), null, false);
                    }
                }

                // Non-accounting detail code 2
                if (!"".equals(strHmFlg2) && !"0".equals(strHmFlg2)) {

                    // Save data
                    String hm2 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm2Value());
                    // Enable
                    panel.ctrlNonAccountingDetail.setEditableHm2(true);
                    // Restore data
                    if (panel.ctrlNonAccountingDetail.getHmDivision2() == 3) {
                        // Save data
                        Date date = panel.ctrlNonAccountingDetail.getHm2Date().getValue();
                        // The current date is read first and written back with editing enabled, so
                        // enabling keeps the value.
                        setCalendarComponent(panel.ctrlNonAccountingDetail.getHm2Date(), date, true);
                    } else {
                        // set code value
                        panel.ctrlNonAccountingDetail.setHm2Value(hm2);
                    }

                } else {
                    // Display control
                    panel.ctrlNonAccountingDetail.setEditableHm2(false);
                    // set code value
                    panel.ctrlNonAccountingDetail.setHm2Value("");
                    // If type is date, clear data
                    if (panel.ctrlNonAccountingDetail.getHmDivision2() == 3) {
                        setCalendarComponent(panel.ctrlNonAccountingDetail.getHm2Date(), null, false);
                    }
                }

                // Non-accounting detail code 3
                if (!"".equals(strHmFlg3) && !"0".equals(strHmFlg3)) {

                    // Save data
                    String hm3 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm3Value());
                    // Enable
                    panel.ctrlNonAccountingDetail.setEditableHm3(true);

                    // Restore data
                    if (panel.ctrlNonAccountingDetail.getHmDivision3() == 3) {
                        // Save data
                        Date date = panel.ctrlNonAccountingDetail.getHm3Date().getValue();
                        setCalendarComponent(panel.ctrlNonAccountingDetail.getHm3Date(), date, true);
                    } else {
                        // set code value
                        panel.ctrlNonAccountingDetail.setHm3Value(hm3);
                    }

                } else {
                    // Display control
                    panel.ctrlNonAccountingDetail.setEditableHm3(false);
                    // set code value
                    panel.ctrlNonAccountingDetail.setHm3Value("");
                    // If type is date, clear data
                    if (panel.ctrlNonAccountingDetail.getHmDivision3() == 3) {
                        setCalendarComponent(panel.ctrlNonAccountingDetail.getHm3Date(), null, false);
                    }
                }

                // Accrual date flag
                if (!"".equals(strHasFlg) && !"0".equals(strHasFlg)) {

                    // The occurrence date keeps its current value when enabled. When the flag is
                    // off, it is cleared and locked.
                    Date date = panel.dtOccurrenceDate.getValue();
                    setCalendarComponent(panel.dtOccurrenceDate, date, true);

                } else {
                    setCalendarComponent(panel.dtOccurrenceDate, null, false);
                }

                // Non-accounting detail flag
                hmFlg1 = strHmFlg1;
                hmFlg2 = strHmFlg2;
                hmFlg3 = strHmFlg3;

                // Totals are recalculated after all control changes, and only when the item
                // condition above held.
                calculateSumKin();
            }

        } catch (Exception e) {
            // Any failure stops the remaining updates but keeps changes already made, and is
            // reported under message code E00009.
            errorHandler(panel, e, "E00009");
        }
    }

}
