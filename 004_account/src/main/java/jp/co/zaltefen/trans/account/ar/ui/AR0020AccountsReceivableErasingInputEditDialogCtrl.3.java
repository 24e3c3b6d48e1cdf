package jp.co.zaltefen.trans.account.ar.ui;

import com.klg.jclass.table.data.JCVectorDataSource;
import java.math.BigDecimal;
import java.util.Map;
import java.util.Vector;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 入力明細ダイアログ拡張クラス
 */
public class AR0020AccountsReceivableErasingInputEditDialogCtrl extends TAppletClientBase {

    /**
     * Lower bound for each side's tax total in checkSettleSlip. A total exactly equal to MIN still
     * passes.
     */
    protected static final BigDecimal MIN = new BigDecimal("-999999999999.9999");

    /**
     * Upper bound for the same check. It has one more integer digit than MIN, and a total exactly
     * equal to MAX passes.
     */
    protected static final BigDecimal MAX = new BigDecimal("9999999999999.9999");

    /** ダイアログ */
    protected AR0020AccountsReceivableErasingInputEditDialog editDialog;

    /** 基軸通貨の数値フォーマット */
    protected String baseCurrencyNumberFormat = "#,##0";

    /** 行の動作タイプ */
    protected String rowOperation = "";

    /** 選択行のフラグ */
    protected int rowFlag = 0;

    /** 会社関連情報 */
    protected Map<String, String> mapInitDetailData = null;

    /** 消費税使用区分 */
    protected String usKbn = "0";

    /** 会社データ */
    protected Map kaiDatMap = null;

    /**
     * 税区分変更時の処理<BR>
     */
    protected void changeTaxKeisan() {
        try {
            // 消費税管理の"使用しない"場合
            if ("0".equals(usKbn) || Util.isNullOrEmpty(usKbn)) {
                // When consumption tax is unused ("0" or blank), nothing on the dialog changes.
                // Nothing changes either while the appropriate company is blank.
                return;
            }
            // 計上会社が入力済みの場合
            if (!isNullOrEmptyAppropriateCompany()) {
                // 税区分が入力済みの場合
                if (!Util.isNullOrEmpty(editDialog.ctrlTaxDivision.getValue())) {
                    // 通貨に応じた明細データを取得
                    Map<String, String> map = getDetailDataByCurCode("changeTaxKeisan");
                    // 外貨入力項目セット
                    setDetailDataByOther(map);

                    // 合計値を計算する
                    calculateSumKin();
                } else {
                    // 入力消費税額クリア
                    editDialog.numInputConsumptionTaxAmount.setValue("");
                    // With no tax division, the tax amount is blanked and also locked.
                    // checkSettleRowSlip then skips its zero check on this field, because that
                    // check runs only when the field is editable.
                    editDialog.numInputConsumptionTaxAmount.setEditable(false);
                }
            }
        } catch (Exception e) {
            // calculateSumKin throws on non-numeric amount or rate text, or when kaiDatMap is
            // unset. Those failures are reported here as E00009.
            errorHandler(editDialog, e, "E00009");
        }
    }

    /**
     * 貸借区分のラジオボタン切替<BR>
     */
    protected void changeDebitCreditKbn() {
        try {
            // 合計値を計算する
            calculateSumKin();
        } catch (Exception e) {
            errorHandler(editDialog, e, "E00009");
        }
    }

    /**
     * 合計値を計算する<BR>
     */
    protected void calculateSumKin() {
        // Rebuilds every total from zero on each call. It adds the collection amount, then the
        // dialog's own line, then every grid row except the one being edited. Nothing carries over
        // between calls, so calling it repeatedly gives the same result.
        BigDecimal numDebitAmountTotal = new BigDecimal("0");
        BigDecimal numLeftConsumptionTaxAmountTotal = new BigDecimal("0");
        BigDecimal numCreditAmountTotal = new BigDecimal("0");
        BigDecimal numRightConsumptionTaxAmountTotal = new BigDecimal("0");
        BigDecimal numDifference = new BigDecimal("0");
        BigDecimal numLeftDifferenceTax = new BigDecimal("0");
        BigDecimal numRightDifferenceTax = new BigDecimal("0");
        BigDecimal num = null;
        num = new BigDecimal(Util.avoidNull(editDialog.numCollectionCurrencyAmount.getValue()).replaceAll(",", ""));
        // The collection amount goes to credit when the company's dcKbn is "0" and to debit
        // otherwise. This is the opposite of the grid rows below, where a flag of "0" means debit.
        if ("0".equals(Util.avoidNull(kaiDatMap.get("dcKbn")))) {
            numCreditAmountTotal = numCreditAmountTotal.add(num);
        } else {
            numDebitAmountTotal = numDebitAmountTotal.add(num);
        }

        // 決済金額を取得
        String strJapaneseCurrencyAmount = obj2Str(editDialog.numDetailJapaneseCurrencyAmount.getValue(), "0");
        strJapaneseCurrencyAmount = strJapaneseCurrencyAmount.replaceAll(",", "");
        // 入力消費税を取得
        String strInputConsumptionTaxAmount = obj2Str(editDialog.numInputConsumptionTaxAmount.getValue(), "0")
            .replaceAll(",", "");
        // 消費税を外貨に変換
        String kaiCode = editDialog.ctrlAppropriateCompany.getValue();
        String curCode = "";
        double rate = Double.valueOf("1");
        String date = "";
        // Tax is converted only when both rate and currency are entered. Otherwise the dialog's
        // tax counts as zero in every total, though its settlement amount still counts.
        if (!Util.isNullOrEmpty(editDialog.numDetailRate.getValue())&&!Util.isNullOrEmpty(editDialog.ctrlDetailCurrency.getField().getValue())) {
                kaiCode = editDialog.ctrlAppropriateCompany.getValue();
                curCode = (String)editDialog.ctrlDetailCurrency.getField().getValue();
                rate = Double.valueOf(editDialog.numDetailRate.getValue().replaceAll(",", ""));
                // The occurrence date is preferred, and the slip date is used when it is blank.
                date = DateUtil.toYMDHMSString(Util.isNullOrEmpty(editDialog.dtOccurrenceDate.getValue()) ? editDialog.dtSlipDate.getValue()
                    : editDialog.dtOccurrenceDate.getValue());
                strInputConsumptionTaxAmount = convertForeign(strInputConsumptionTaxAmount, rate, date, curCode, kaiCode);
        } else {
            strInputConsumptionTaxAmount = "0";
        }
        // ﾀﾞｲｴﾛｸﾞの貸借区分判断
        if (editDialog.rdoDebit.isSelected()) {
            // 借方金額
            num = new BigDecimal(strJapaneseCurrencyAmount);
            numDebitAmountTotal = numDebitAmountTotal.add(num);

            // 借方消費税額
            num = new BigDecimal(strInputConsumptionTaxAmount);
            numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal.add(num);

            // 税抜時差額に値を加算
            if (editDialog.rdoTaxExclusive.isSelected()) {
                // Only under tax-exclusive entry does the dialog's tax join the difference.
                // Otherwise it appears only in the tax total.
                numLeftDifferenceTax = numLeftDifferenceTax.add(num);
            }
        } else {
            // 貸方金額
            num = new BigDecimal(strJapaneseCurrencyAmount);
            numCreditAmountTotal = numCreditAmountTotal.add(num);

            // 貸方消費税額
            num = new BigDecimal(strInputConsumptionTaxAmount);
            numRightConsumptionTaxAmountTotal = numRightConsumptionTaxAmountTotal.add(num);

            // 税抜時差額に値を加算
            if (editDialog.rdoTaxExclusive.isSelected()) {
                numRightDifferenceTax = numRightDifferenceTax.add(num);
            }
        }

        JCVectorDataSource ds = editDialog.getDs();
        Vector cells = null;
        if (ds != null) {
            cells = ds.getCells();
        }
        if (cells != null) {

            Vector rowVector = null;

            for (int count = 0; count < cells.size(); count++) {
                rowVector = (Vector)cells.get(count);
                // 選択行はカウントしない。
                if (("edt".equals(rowOperation)) && (count == rowFlag)) {
                    continue;
                }
                // 貸借区分が0の場合、借方集計
                if ("0".equals(rowVector.get(53))) {
                    // 借方金額
                    num = new BigDecimal(convertBlankStringToZero(rowVector.get(18).toString()
                        .replaceAll(",", "")));
                    numDebitAmountTotal = numDebitAmountTotal.add(num);

                    // 外貨換算に必要な値を明細行から取得
                    kaiCode = rowVector.get(0).toString();
                    curCode = rowVector.get(15).toString();
                    // A blank rate in column 16 counts as 1, and a blank date in column 40 falls
                    // back to the dialog's slip date.
                    rate = Double.valueOf(Util.isNullOrEmpty(rowVector.get(16).toString()) ? "1" : rowVector
                        .get(16).toString().replaceAll(",", ""));
                    date = Util.isNullOrEmpty(rowVector.get(40).toString()) ? DateUtil.toYMDHMSString(editDialog.dtSlipDate
                        .getValue()) : rowVector.get(40).toString();
                    // 借方消費税額
                    num = new BigDecimal(convertForeign(convertBlankStringToZero(rowVector.get(19).toString()
                        .replaceAll(",", "")), rate, date, curCode, kaiCode));
                    numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal.add(num);

                    // Tax from rows whose column 10 equals word C00337 is also added to the
                    // difference. This mirrors the tax-exclusive radio button for the dialog line.
                    if (rowVector.get(10).toString().equals(getWord("C00337"))) {
                        // 税抜時差額に値を加算
                        numLeftDifferenceTax = numLeftDifferenceTax.add(num);
                    }
                    // 貸借区分が1の場合、貸方集計
                } else if ("1".equals(rowVector.get(53))) {
                    // 貸方金額
                    num = new BigDecimal(convertBlankStringToZero(rowVector.get(21).toString().replaceAll(",", "")));
                    numCreditAmountTotal = numCreditAmountTotal.add(num);

                    // 外貨換算に必要な値を明細行から取得
                    kaiCode = rowVector.get(0).toString();
                    curCode = rowVector.get(15).toString();
                    rate = Double.valueOf(Util.isNullOrEmpty(rowVector.get(16).toString()) ? "1" : rowVector
                        .get(16).toString().replaceAll(",", ""));
                    date = Util.isNullOrEmpty(rowVector.get(40).toString()) ? DateUtil.toYMDHMSString(editDialog.dtSlipDate
                        .getValue()) : rowVector.get(40).toString();
                    // 貸方消費税額
                    num = new BigDecimal(convertForeign(convertBlankStringToZero(rowVector.get(19).toString()
                        .replaceAll(",", "")), rate, date, curCode, kaiCode));
                    numRightConsumptionTaxAmountTotal = numRightConsumptionTaxAmountTotal.add(num);

                    if (rowVector.get(10).toString().equals(getWord("C00337"))) {
                        // 税抜時差額に値を加算
                        numRightDifferenceTax = numRightDifferenceTax.add(num);
                    }
                }
            }
        }

        // 差額計算
        num = numDebitAmountTotal.add(numLeftDifferenceTax);
        num = num.subtract(numCreditAmountTotal);
        num = num.subtract(numRightDifferenceTax);
        numDifference = num;

        // 個別明細のエリアに借方合計を表示
        editDialog.numDebitAmountTotal.setValue(getFormattedNumber(numDebitAmountTotal.add(numLeftDifferenceTax),
            baseCurrencyNumberFormat));
        // 個別明細のエリアに借方消費税額合計を表示
        editDialog.numLeftConsumptionTaxAmountTotal.setValue(getFormattedNumber(numLeftConsumptionTaxAmountTotal,
            baseCurrencyNumberFormat));
        // 個別明細のエリアに貸方合計を表示
        editDialog.numCreditAmountTotal.setValue(getFormattedNumber(numCreditAmountTotal
            .add(numRightDifferenceTax), baseCurrencyNumberFormat));
        // 個別明細のエリアに貸方消費税額合計を表示
        editDialog.numRightConsumptionTaxAmountTotal.setValue(getFormattedNumber(numRightConsumptionTaxAmountTotal,
            baseCurrencyNumberFormat));
        // 個別明細のエリアに差額を表示
        editDialog.numDifference.setValue(getFormattedNumber(numDifference, baseCurrencyNumberFormat));
    }

    /**
     * 決済行のチェック<BR>
     * 
     * @return 決済行の場合、true:チェックOK、false:チェックNG
     */
    protected boolean checkSettleRowSlip() {
        // Checks stop at the first failure, so their order decides which message and focus the
        // user gets. itemName is appended to at most once before returning, so names never pile
        // up.
        String strCode = getWord("C00174");
        StringBuffer itemName = new StringBuffer("");
        // 計上会社【必須】
        if (Util.isNullOrEmpty(editDialog.ctrlAppropriateCompany.getValue())) {
            super.showMessage(editDialog, "I00002", "C00570");
            editDialog.ctrlAppropriateCompany.requestTextFocus();
            return false;
        }
        // 計上部門【必須】
        if (Util.isNullOrEmpty(editDialog.ctrlDetailAppropriateDepartment.getValue())) {
            super.showMessage(editDialog, "I00002", "C00571");
            editDialog.ctrlDetailAppropriateDepartment.requestTextFocus();
            return false;
        }

        // 科目欄【必須】
        if (Util.isNullOrEmpty(editDialog.ctrlItemUnit.getTItemField().getValue())) {
            itemName.append(Util.avoidNull(mapInitDetailData.get("CMP_KMK_NAME"))).append(strCode);
            super.showMessage(editDialog, "I00002", itemName);
            editDialog.ctrlItemUnit.getTItemField().requestTextFocus();
            return false;
        }
        // 補助科目欄【必須】
        if ((editDialog.ctrlItemUnit.getTSubItemField().isEditable())
            && (Util.isNullOrEmpty(editDialog.ctrlItemUnit.getTSubItemField().getValue()))) {
            itemName.append(Util.avoidNull(mapInitDetailData.get("CMP_HKM_NAME"))).append(strCode);
            super.showMessage(editDialog, "I00002", itemName);
            editDialog.ctrlItemUnit.getTSubItemField().requestTextFocus();
            return false;
        }
        // 内訳科目欄【必須】
        if ((editDialog.ctrlItemUnit.getTBreakDownItemField().isEditable())
            && (Util.isNullOrEmpty(editDialog.ctrlItemUnit.getTBreakDownItemField().getValue()))) {
            itemName.append(Util.avoidNull(mapInitDetailData.get("CMP_UKM_NAME"))).append(strCode);
            super.showMessage(editDialog, "I00002", itemName);
            editDialog.ctrlItemUnit.getTBreakDownItemField().requestTextFocus();
            return false;
        }
        // ﾀﾞｲｴﾛｸﾞ通貨に入力しない
        if ((Util.isNullOrEmpty(editDialog.ctrlDetailCurrency.getField().getValue()))) {
            super.showMessage(editDialog, "I00002", "C00665");
            editDialog.ctrlDetailCurrency.getField().requestFocus();
            return false;

        }
        // ﾀﾞｲｴﾛｸﾞレートが入力しない
        if ((Util.isNullOrEmpty(editDialog.numDetailRate.getValue()))) {
            super.showMessage(editDialog, "I00002", "C00556");
            editDialog.numDetailRate.requestTextFocus();
            return false;

        } else {
            // The rate must be a positive number. A filled-in zero or negative rate is refused
            // with W00160.
            if (!isPositiveNumber(editDialog.numDetailRate.getValue())) {
                super.showMessage(editDialog, "W00160");
                editDialog.numDetailRate.requestTextFocus();
                return false;
            }
        }
        // 税区分【必須】
        if ((editDialog.ctrlTaxDivision.getButton().isEnabled())
            && (Util.isNullOrEmpty(editDialog.ctrlTaxDivision.getValue()))) {
            super.showMessage(editDialog, "I00002", "C00573");
            editDialog.ctrlTaxDivision.requestTextFocus();
            return false;
        }
        // ﾀﾞｲｴﾛｸﾞ入力金額
        String numInputAmount = obj2Str(editDialog.numInputAmount.getValue(), "0.0");
        // A blank input amount defaults to "0.0" and is refused just like an entered zero.
        if (Double.parseDouble(numInputAmount) == 0.0) {
            super.showMessage(editDialog, "I00002", "C00574");
            editDialog.numInputAmount.requestTextFocus();
            return false;
        }
        // ﾀﾞｲｴﾛｸﾞ入力消費税額
        if (editDialog.numInputConsumptionTaxAmount.isEditable()) {
            String numInputConsumptionTaxAmount = obj2Str(editDialog.numInputConsumptionTaxAmount.getValue(), "0.0");
            if (Double.parseDouble(numInputConsumptionTaxAmount) == 0.0) {
                super.showMessage(editDialog, "I00002", "C00575");
                editDialog.numInputConsumptionTaxAmount.requestTextFocus();
                return false;
            }
        }
        // ﾀﾞｲｴﾛｸﾞ決済金額
        String numDetailJapaneseCurrencyAmount = obj2Str(editDialog.numDetailJapaneseCurrencyAmount
            .getValue(), "0.0");
        // When the settlement field is locked, the message names the input amount and focus goes
        // to that field instead.
        if (Double.parseDouble(numDetailJapaneseCurrencyAmount) == 0.0) {
            String msgId = "C00576";
            if (!editDialog.numDetailJapaneseCurrencyAmount.isEditable()) {
                msgId = "C00574";
            }
            super.showMessage(editDialog, "I00002", msgId);
            if (!editDialog.numDetailJapaneseCurrencyAmount.isEditable()){
                
                editDialog.numInputAmount.requestTextFocus();
            } else {

                editDialog.numDetailJapaneseCurrencyAmount.requestTextFocus();
            }
            return false;
        }
        // 得意先欄【必須】
        if ((editDialog.ctrlDetailCustomer.getButton().isEnabled())
            && (Util.isNullOrEmpty(editDialog.ctrlDetailCustomer.getValue()))) {
            super.showMessage(editDialog, "I00002", "C00786");
            editDialog.ctrlDetailCustomer.requestTextFocus();
            return false;
        }
        // 社員欄【必須】
        if ((editDialog.ctrlEmployee.getButton().isEnabled())
            && (Util.isNullOrEmpty(editDialog.ctrlEmployee.getValue()))) {
            super.showMessage(editDialog, "I00002", "C00697");
            editDialog.ctrlEmployee.requestTextFocus();
            return false;
        }
        // 管理１欄【必須】
        if ((editDialog.ctrlManagement1.isVisible())
            && (editDialog.ctrlManagement1.getButton().isEnabled())
            && (Util.isNullOrEmpty(editDialog.ctrlManagement1.getValue()))) {
            itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_1"))).append(strCode);
            super.showMessage(editDialog, "I00002", itemName);
            editDialog.ctrlManagement1.requestTextFocus();
            return false;
        }
        // 管理２欄【必須】
        if ((editDialog.ctrlManagement2.isVisible())
            && (editDialog.ctrlManagement2.getButton().isEnabled())
            && (Util.isNullOrEmpty(editDialog.ctrlManagement2.getValue()))) {
            itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_2"))).append(strCode);
            super.showMessage(editDialog, "I00002", itemName);
            editDialog.ctrlManagement2.requestTextFocus();
            return false;
        }
        // 管理３欄【必須】
        if ((editDialog.ctrlManagement3.isVisible())
            && (editDialog.ctrlManagement3.getButton().isEnabled())
            && (Util.isNullOrEmpty(editDialog.ctrlManagement3.getValue()))) {
            itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_3"))).append(strCode);
            super.showMessage(editDialog, "I00002", itemName);
            editDialog.ctrlManagement3.requestTextFocus();
            return false;
        }
        // 管理４欄【必須】
        if ((editDialog.ctrlManagement4.isVisible())
            && (editDialog.ctrlManagement4.getButton().isEnabled())
            && (Util.isNullOrEmpty(editDialog.ctrlManagement4.getValue()))) {
            itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_4"))).append(strCode);
            super.showMessage(editDialog, "I00002", itemName);
            editDialog.ctrlManagement4.requestTextFocus();
            return false;
        }
        // 管理５欄【必須】
        if ((editDialog.ctrlManagement5.isVisible())
            && (editDialog.ctrlManagement5.getButton().isEnabled())
            && (Util.isNullOrEmpty(editDialog.ctrlManagement5.getValue()))) {
            itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_5"))).append(strCode);
            super.showMessage(editDialog, "I00002", itemName);
            editDialog.ctrlManagement5.requestTextFocus();
            return false;
        }
        // 管理６欄【必須】
        if ((editDialog.ctrlManagement6.isVisible())
            && (editDialog.ctrlManagement6.getButton().isEnabled())
            && (Util.isNullOrEmpty(editDialog.ctrlManagement6.getValue()))) {
            itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_6"))).append(strCode);
            super.showMessage(editDialog, "I00002", itemName);
            editDialog.ctrlManagement6.requestTextFocus();
            return false;
        }
        // ﾀﾞｲｴﾛｸﾞ発生日【必須】
        if ((editDialog.dtOccurrenceDate.isEnabled())
            && (Util.isNullOrEmpty(getCalendarComponentValue(editDialog.dtOccurrenceDate)))) {
            super.showMessage(editDialog, "W00034", "C00431");
            editDialog.dtOccurrenceDate.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * 決済のチェック処理<BR>
     * 
     * @return true:OK、false:NG
     */
    protected boolean checkSettleSlip() {
        // Order of checks: slip dates for the login company and each transfer company, then the
        // outline, at least one row, a zero difference, and finally the tax ranges.
        Object obj = null;
        Map<String, String> dateMap = checkSlipDate();
        // A null result from checkSlipDate is treated the same as a closed period (W00138).
        if (dateMap != null) {
            if ("wrong".equals(dateMap.get("close"))) {
                super.showMessage(editDialog, "W00138");
                editDialog.dtSlipDate.requestTextFocus();
                return false;
            } else if ("wrong".equals(dateMap.get("fiscal"))) {
                super.showMessage(editDialog, "W00139", obj);
                editDialog.dtSlipDate.requestTextFocus();
                return false;
            } else if ("wrong".equals(dateMap.get("monthDay"))) {
                super.showMessage(editDialog, "W00140");
                editDialog.dtSlipDate.requestTextFocus();
                return false;
            }
            // 振分先の会社の時、システム日付、伝票日付をチェックする
            Vector spreadData = editDialog.getDs().getCells();
            // Every row whose company differs from the login company is checked separately. A
            // company appearing on several rows is therefore checked once per row.
            for (int count = 0; count < spreadData.size(); count++) {
                String appropriateKaiCode = (String)((Vector)spreadData.get(count)).get(0);
                // ログイン会社と違う会社の場合
                if (!appropriateKaiCode.equals(super.getLoginUserCompanyCode())) {

                    Map<String, String> transferDateMap = checkTransferSlipDate(appropriateKaiCode);
                    // A null map for a transfer company is also reported as W00138.
                    if (transferDateMap == null) {
                        super.showMessage(editDialog, "W00138");
                        editDialog.dtSlipDate.requestTextFocus();
                        return false;
                    } else if ("wrong".equals(transferDateMap.get("close"))) {
                        super.showMessage(editDialog, "W00138");
                        editDialog.dtSlipDate.requestTextFocus();
                        return false;
                    } else if ("wrong".equals(transferDateMap.get("fiscal"))) {
                        super.showMessage(editDialog, "W00139", obj);
                        editDialog.dtSlipDate.requestTextFocus();
                        return false;
                    } else if ("wrong".equals(transferDateMap.get("monthDay"))) {
                        super.showMessage(editDialog, "W00140");
                        editDialog.dtSlipDate.requestTextFocus();
                        return false;
                    }
                }
            }
        } else {
            super.showMessage(editDialog, "W00138");
            editDialog.dtSlipDate.requestTextFocus();
            return false;
        }

        // 伝票摘要【必須】
        if (Util.isNullOrEmpty(editDialog.ctrlSlipOutline.getNotice().getText())) {
            super.showMessage(editDialog, "I00002", "C00569");
            editDialog.ctrlSlipOutline.getNotice().requestFocus();
            return false;
        }
        // 上部表の定義済みの行セットを取得
        Vector<Vector> rowData = editDialog.getDs().getCells();
        if (rowData.size() == 0) {
            super.showMessage(editDialog, "I00002", "C01766");
            editDialog.ctrlDetailAppropriateDepartment.requestTextFocus();
            return false;
        }
        // 表の集計した結果の値をチェックする。
        if (!isZeroNumDifference()) {
            super.showMessage(editDialog, "W00121");
            editDialog.ctrlDetailAppropriateDepartment.requestTextFocus();
            return false;
        }

        // 一括仕訳予定の消費税範囲チェック
        BigDecimal taxDR = BigDecimal.ZERO;
        BigDecimal taxCR = BigDecimal.ZERO;
        // Tax here is the raw column 19 text, summed without currency conversion, unlike in
        // calculateSumKin. Blank cells are skipped, and any flag other than "0" goes to the credit
        // side.
        for (Vector cell : rowData) {
            if (Util.isNullOrEmpty(cell.get(19))) {
                continue;
            }

            if ("0".equals(cell.get(53))) {
                taxDR = taxDR.add(new BigDecimal(((String)cell.get(19)).replaceAll(",", "")));
            } else {
                taxCR = taxCR.add(new BigDecimal(((String)cell.get(19)).replaceAll(",", "")));
            }
        }

        // compareTo returns -1, 0 or 1, so only totals strictly outside MIN..MAX are rejected.
        if (taxDR.compareTo(MIN) == -1 || taxDR.compareTo(MAX) == 1) {
            super.showMessage(editDialog, "W00292");
            editDialog.ctrlDetailAppropriateDepartment.requestTextFocus();
            return false;
        }
        if (taxCR.compareTo(MIN) == -1 || taxCR.compareTo(MAX) == 1) {
            super.showMessage(editDialog, "W00292");
            editDialog.ctrlDetailAppropriateDepartment.requestTextFocus();
            return false;
        }

        return true;
    }

}
