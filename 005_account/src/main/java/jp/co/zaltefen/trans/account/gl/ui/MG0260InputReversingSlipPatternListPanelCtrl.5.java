package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.data.JCVectorDataSource;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Map;
import java.util.Vector;
import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 振替伝票パターン一覧 パネルコントローラ
 */
public class MG0260InputReversingSlipPatternListPanelCtrl extends TPanelCtrlBase {

    /** 編集中の行を示すフラグ */
    protected String rowFlag = "";

    /** 明細初期化用の値 */
    protected Map<String, String> startMap = null;

    /** 基軸通貨 */
    protected String baseCurrencyCode = "";

    /** 基軸通貨小数点桁数 */
    protected int baseCurrencyCodeDigit = 0;

    /** 振替伝票 画面 */
    protected MG0260InputReversingSlipPatternListPanel panel = new MG0260InputReversingSlipPatternListPanel(this);

    /**
     * Recomputes the debit, credit and tax totals and their difference from the line being entered
     * on the panel plus every grid row except the row now being edited. All totals are formatted
     * with the base currency digit count.
     */
    protected void calculate() {

        // An over-limit amount clears the amount, tax and converted amount fields and returns
        // early, so the displayed totals keep their previous values.
        if (Util.isOverAmount(panel.numJapaneseCurrencyAmount.getValue())) {
            panel.numInputAmount.setValue("");
            panel.numInputConsumptionTaxAmount.setValue("");
            panel.numJapaneseCurrencyAmount.setValue("");
            panel.numInputAmount.requestTextFocus();
            return;
        }

        BigDecimal numDebitAmountTotal = new BigDecimal("0");
        BigDecimal numLeftConsumptionTaxAmountTotal = new BigDecimal("0");
        BigDecimal numCreditAmountTotal = new BigDecimal("0");
        BigDecimal numRightConsumptionTaxAmountTotal = new BigDecimal("0");
        BigDecimal numDifference = new BigDecimal("0");
        BigDecimal numLeftDifferenceTax = new BigDecimal("0");
        BigDecimal numRightDifferenceTax = new BigDecimal("0");
        BigDecimal num = null;
        String strJapaneseCurrencyAmount = obj2Str(panel.numJapaneseCurrencyAmount.getValue(), "0");
        strJapaneseCurrencyAmount = strJapaneseCurrencyAmount.replaceAll(",", "");

        String strInputConsumptionTaxAmount = obj2Str(panel.numInputConsumptionTaxAmount.getValue(), "0");
        strInputConsumptionTaxAmount = strInputConsumptionTaxAmount.replaceAll(",", "");

        // 一旦初期化
        String kaiCode = panel.ctrlAppropriateCompany.getValue();
        String curCode = "";
        // A rate of 1 and an empty date are used only when the rate or currency of the input line
        // is missing, and then the tax is forced to 0 rather than converted.
        double rate = Double.valueOf("1");
        String date = "";

        // レートまたは通貨コードが未入力の場合、消費税は0
        if (!Util.isNullOrEmpty(panel.numRate.getValue()) && !Util.isNullOrEmpty(panel.txtCurrencyCode.getValue())) {

            // 会社コード、外貨コード、レート、発生日、消費税計を取得
            kaiCode = panel.ctrlAppropriateCompany.getValue();
            curCode = (String) panel.txtCurrencyCode.getValue();
            rate = Double.valueOf(panel.numRate.getValue().replaceAll(",", ""));
            date = DateUtil.toYMDHMSString(Util.isNullOrEmpty(panel.dtOccurrenceDate.getValue())
                                                ? panel.dtSlipDate.getValue()
                                                : panel.dtOccurrenceDate.getValue());
            // Only the consumption tax goes through convertForeign here; the converted amount
            // field is read as it is.
            strInputConsumptionTaxAmount = convertForeign(strInputConsumptionTaxAmount, rate, date, curCode, kaiCode);

        } else {
            strInputConsumptionTaxAmount = "0";
        }

        if (panel.rdoDebit.isSelected()) {
            // 振替伝票の貸借区分が「借方」
            num = new BigDecimal(strJapaneseCurrencyAmount);
            numDebitAmountTotal = numDebitAmountTotal.add(num);
            num = new BigDecimal(strInputConsumptionTaxAmount);
            numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal.add(num);
            if (panel.rdoTaxExclusive.isSelected()) {
                numLeftDifferenceTax = numLeftDifferenceTax.add(num);
            }
        } else {
            // 振替伝票の貸借区分が「貸方」
            num = new BigDecimal(strJapaneseCurrencyAmount);
            numCreditAmountTotal = numCreditAmountTotal.add(num);
            num = new BigDecimal(strInputConsumptionTaxAmount);
            numRightConsumptionTaxAmountTotal = numRightConsumptionTaxAmountTotal.add(num);
            if (panel.rdoTaxExclusive.isSelected()) {
                numRightDifferenceTax = numRightDifferenceTax.add(num);
            }
        }

        JCVectorDataSource ds = panel.getDs();
        Vector cells = null;
        if (ds != null) {
            cells = ds.getCells();
        }
        if (cells != null) {
            Vector rowVector = null;

            for (int count = 0; count < cells.size(); count++) {
                rowVector = (Vector) cells.get(count);
                // rowFlag is "" for a new line and otherwise the index of the grid row being
                // edited. That row is skipped so the panel's values replace it instead of being
                // counted twice. A non-numeric rowFlag would make parseInt throw.
                if (!"".equals(rowFlag)) {
                    if (count == Integer.parseInt(rowFlag)) {
                        continue;
                    }
                }

                // Column 53 selects the side. Rows with any value other than "0" or "1" add
                // nothing to any total.
                if ("0".equals(rowVector.get(53))) {

                    // 貸借輔区分が「借方」の場合
                    num = new BigDecimal(convertBlankStringToZero(rowVector.get(18).toString().replaceAll(",", "")));
                    numDebitAmountTotal = numDebitAmountTotal.add(num);

                    // 会社コード、外貨コード、レート、発生日を取得
                    kaiCode = rowVector.get(0).toString();
                    curCode = rowVector.get(15).toString();
                    // A blank rate counts as 1, and a blank date in column 40 falls back to the
                    // slip date, matching the defaults of the input line.
                    rate = Double.valueOf(Util.isNullOrEmpty(rowVector.get(16).toString())
                                                ? "1"
                                                : rowVector.get(16).toString().replaceAll(",", ""));
                    date = Util.isNullOrEmpty(rowVector.get(40).toString())
                            ? DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()) : rowVector.get(40).toString();

                    num = new BigDecimal(convertForeign(convertBlankStringToZero(rowVector.get(19).toString().replaceAll(",", "")),
                                                        rate,
                                                        date,
                                                        curCode,
                                                        kaiCode));
                    numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal.add(num);
                    // On a match, the row's converted tax is also added to this side's difference
                    // tax, which is then counted in both the displayed amount total and the
                    // difference.
                    if (rowVector.get(10).toString().equals(getWord("C00337"))) {
                        numLeftDifferenceTax = numLeftDifferenceTax.add(num);
                    }
                } else if ("1".equals(rowVector.get(53))) {

                    // 貸借輔区分が「貸方」の場合
                    num = new BigDecimal(convertBlankStringToZero(rowVector.get(21).toString().replaceAll(",", "")));
                    numCreditAmountTotal = numCreditAmountTotal.add(num);

                    // 会社コード、外貨コード、レート、発生日を取得
                    kaiCode = rowVector.get(0).toString();
                    curCode = rowVector.get(15).toString();
                    rate = Double.valueOf(Util.isNullOrEmpty(rowVector.get(16).toString())
                                                ? "1"
                                                : rowVector.get(16).toString().replaceAll(",", ""));
                    date = Util.isNullOrEmpty(rowVector.get(40).toString())
                        ? DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()) : rowVector.get(40).toString();

                    num = new BigDecimal(convertForeign(convertBlankStringToZero(rowVector.get(19).toString().replaceAll(",", "")),
                                                        rate,
                                                        date,
                                                        curCode,
                                                        kaiCode));
                    numRightConsumptionTaxAmountTotal = numRightConsumptionTaxAmountTotal.add(num);
                    if (rowVector.get(10).toString().equals(getWord("C00337"))) {
                        numRightDifferenceTax = numRightDifferenceTax.add(num);
                    }
                }
            }
        }
        // Difference = (debit + left difference tax) − (credit + right difference tax). For
        // example, debit 10000 with 800 tax on the tax-exclusive setting against credit 10800
        // gives 0.
        num = numDebitAmountTotal.add(numLeftDifferenceTax);
        num = num.subtract(numCreditAmountTotal);
        num = num.subtract(numRightDifferenceTax);
        numDifference = num;
        // The displayed debit and credit totals include their side's difference tax, so they agree
        // with the difference shown below.
        panel.numDebitAmountTotal.setValue(
                kinGakuFormat(baseCurrencyCodeDigit, String.valueOf(numDebitAmountTotal.add(numLeftDifferenceTax))));
        panel.numLeftConsumptionTaxAmountTotal.setValue(
                kinGakuFormat(baseCurrencyCodeDigit, String.valueOf(numLeftConsumptionTaxAmountTotal)));
        panel.numCreditAmountTotal.setValue(
                kinGakuFormat(baseCurrencyCodeDigit, String.valueOf(numCreditAmountTotal.add(numRightDifferenceTax))));
        panel.numRightConsumptionTaxAmountTotal.setValue(
                kinGakuFormat(baseCurrencyCodeDigit, String.valueOf(numRightConsumptionTaxAmountTotal)));
        panel.numDifference.setValue(kinGakuFormat(baseCurrencyCodeDigit, String.valueOf(numDifference)));
    }

    /**
     * 振替先会社 ボタン押下
     *
     * @param bfield
     */
    protected void appropriateCompanySearch(TButtonField bfield) {

        try {
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 18);
            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            dialog.setSlipDate(strSlipDate);
            dialog.setCurCode(baseCurrencyCode);

            // 前回入力した値をセットして
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                dialog.setCode(String.valueOf(bfield.getValue()));
                dialog.searchData(false);
            }
            dialog.show();

            if (dialog.isSettle()) {
                String[] info = dialog.getCurrencyInfo();
                // Picking the same company again without an edit returns here. The details are not
                // reset, and the focus request at the end is skipped.
                if (bfield.getValue().equals(info[0]) && (!bfield.isValueChanged())) {
                    return;
                }

                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);

                // Details are cleared and re-initialised before the new company is applied, so
                // rows built for the old company do not remain.
                clearDetail();
                initDetailDataSet(startMap);

                panel.ctrlItemUnit.getInputParameter().setCompanyCode(info[0]);
                // A department chosen under another company cannot stay, so it is cleared whenever
                // the company differs from the login user's company.
                if (!getLoginUserCompanyCode().equals(info[0])) {
                    panel.ctrlAppropriateDepartment.setValue("");
                    panel.ctrlAppropriateDepartment.setNoticeValue("");
                }
                // 振替先会社として使用できない場合
                if (!isAppropriateCompanyReplace()) {
                    showMessage(panel, "W00107", new Object[0]);
                    // After an unusable company, the details are initialised again, undoing the
                    // setup done for the new code.
                    bfield.clearOldText();
                    bfield.requestTextFocus();
                    bfield.setNoticeValue("");
                    initDetailDataSet(startMap);
                }

                // 部門に応じて品目の編集可否を設定
                changedDetailDepartment();
            }
            bfield.requestTextFocus();

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }
    }

    /**
     * 振替先会社コードselect
     *
     * @param bfield
     * @return 処理が正常に終了した場合true
     */
    protected boolean cmpMstFocusLost(TButtonField bfield) {
        try {
            String kaiCode = bfield.getValue();

            if (!Util.isNullOrEmpty(kaiCode)) {
                addSendValues("flag", "findCmpInfo");
                addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));
                addSendValues("kaiCode", kaiCode);
                addSendValues("curCode", baseCurrencyCode);

                // The lookup runs only for a non-empty code. An empty code just re-initialises the
                // details.
                if (!request("MG0260InputReversingSlipPatternListServlet")) {
                    errorHandler(panel);
                }

                // A non-"0" existFlag means the company exists. On "0" the old text is cleared and
                // the details are reset.
                Map map = (Map) getResult();

                // 件数が0以外の場合set
                if (!"0".equals(map.get("existFlag"))) {
                    // 明細を初期化
                    clearDetail();
                    initDetailDataSet(startMap);

                    // 会社コード設定
                    bfield.setValue(kaiCode);
                    bfield.setNoticeValue(Util.avoidNull(map.get("KAI_NAME_S")));
                    panel.ctrlItemUnit.getInputParameter().setCompanyCode(kaiCode);
                    if (!getLoginUserCompanyCode().equals(kaiCode)) {
                        panel.ctrlAppropriateDepartment.setValue("");
                        panel.ctrlAppropriateDepartment.setNoticeValue("");
                    }

                    // 振替先会社として使用できない場合
                    if (!isAppropriateCompanyReplace()) {
                        showMessage(panel, "W00107", new Object[0]);
                        bfield.clearOldText();
                        bfield.requestTextFocus();
                        bfield.setNoticeValue("");
                        initDetailDataSet(startMap);
                    }

                    // 部門に応じて品目の編集可否を設定
                    changedDetailDepartment();
                } else {
                    // 存在しない会社を入力した場合
                    showMessage(panel, "W00081", new Object[]{"C00570"});
                    bfield.clearOldText();
                    bfield.requestTextFocus();
                    initDetailDataSet(startMap);
                }
            } else {
                initDetailDataSet(startMap);
            }
            // Totals are recalculated after every branch. The method returns true even for an
            // unknown company; only an IOException yields false.
            calculate();
            return true;
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }
        return false;
    }

    /**
     * 振替部門      Button押下
     *
     * @param bfield
     */
    protected void appropriateDepartmentSearch(TButtonField bfield) {

        try {
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 19);
            dialog.setKaiCode(panel.ctrlAppropriateCompany.getValue());
            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            dialog.setSlipDate(strSlipDate);


            // 前回入力した値をセットして
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                dialog.setCode(String.valueOf(bfield.getValue()));
                dialog.searchData(false);
            }
            dialog.show();

            if (dialog.isSettle()) {
                String[] info = dialog.getCurrencyInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);

                // The item control is re-evaluated only when the chosen department actually
                // changed.
                if (bfield.isValueChanged()) {
                    changedDetailDepartment();
                }
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }
    }

    /**
     * 振替先部門の選択
     *
     * @param bfield
     * @return 部門コードと部門名がともに入力済み、またはともに未入力の場合true
     */
    protected boolean depLostFocus(TButtonField bfield) {
        try {
            String depCode = bfield.getValue();
            if (!Util.isNullOrEmpty(depCode)) {
                addSendValues("flag", "findDepInfo");
                addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));
                addSendValues("kaiCode", panel.ctrlAppropriateCompany.getValue());
                addSendValues("depCode", depCode);

                if (!request("MG0260InputReversingSlipPatternListServlet")) {
                    errorHandler(panel);
                }

                Map map = (Map) getResult();

                // 件数が0の場合
                if ("0".equals(map.get("existFlag"))) {

                    // 存在しない部門を入力した場合
                    showMessage(panel, "W00081", new Object[]{"C00571"});

                    // An unknown department clears the field and re-evaluates the item control
                    // before returning false.
                    bfield.clearOldText();
                    bfield.setNoticeValue("");
                    bfield.requestTextFocus();
                    changedDetailDepartment();
                    return false;
                }

                bfield.setNoticeValue(Util.avoidNull(map.get("DEP_NAME_S")));
            } else {
                // Clearing the name for an empty code is what lets the check below return true.
                bfield.setNoticeValue("");
                bfield.clearOldText();
            }

            changedDetailDepartment();

            String depName = bfield.getNoticeValue();
            // True only when code and name are both empty or both filled. A code without a name
            // returns false.
            if ((Util.isNullOrEmpty(depCode) && Util.isNullOrEmpty(depName))
                    || ((!Util.isNullOrEmpty(depCode)) && (!Util.isNullOrEmpty(depName)))) {
                return true;
            }
            return false;
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }

        return false;
    }

    /**
     * Keeps the item control's company parameter equal to the selected company.
     */
    protected void changedDetailCompany() {
        String compCode = panel.ctrlAppropriateCompany.getValue();
        // 品目コンポーネントの値をセットする
        panel.ctrlItemUnit.getInputParameter().setCompanyCode(compCode);
    }

    /**
     * An empty department locks the item control. A department with a resolved name unlocks it,
     * while a code with no name leaves its state unchanged.
     */
    protected void changedDetailDepartment() {
        String depCode = panel.ctrlAppropriateDepartment.getValue();
        String depName = panel.ctrlAppropriateDepartment.getNoticeValue();

        if (Util.isNullOrEmpty(depCode)) {
            panel.ctrlItemUnit.setEditMode(false);
        } else if (!Util.isNullOrEmpty(depName)) {
            panel.ctrlItemUnit.setDepartmentCode(depCode);
            if (!panel.ctrlItemUnit.isEditable()) {
                panel.ctrlItemUnit.setEditMode(true);
            }
        }
    }
}
