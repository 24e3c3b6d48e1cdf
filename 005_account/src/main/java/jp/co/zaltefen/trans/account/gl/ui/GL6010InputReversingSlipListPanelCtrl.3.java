package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.data.JCVectorDataSource;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Map;
import java.util.Vector;
import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller for the reversing-slip input panel: opens the lookup dialogs, fetches the closing
 * stage, recalculates tax and the debit/credit totals, and validates a detail row before it is
 * settled.
 */
public class GL6010InputReversingSlipListPanelCtrl extends TPanelCtrlBase {

    /** 画面 */
    protected GL6010InputReversingSlipListPanel panel = null;

    /** 処理モード （ adもしくはedt） */
    protected String rowOperation = "";

    /** 明細処理モード行数 */
    protected int rowFlag = 0;

    /** 明細行初期化データ */
    protected Map<String, String> mapInitDetailData = null;

    /** 消費税使用区分 */
    protected String usKbn = "0";
    
    /**
     * When false, the breakdown item is never required in checkSettleRowSlip, even if its field is
     * editable.
     */
    protected boolean isUseBreakDownItem;

    /**
     * 消費税区分の検索ダイアログ
     *
     * @param bfield ボタンフィールド
     */
    protected void showCtrlTaxDivisionDialog(TButtonField bfield) {
        String strkaiCode = panel.ctrlAppropriateCompany.getValue();
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
        String strKmkCode = panel.ctrlItemUnit.getTItemField().getValue();
        String strCtrlSubItem = panel.ctrlItemUnit.getTSubItemField().getValue();
        String strCtrlBreakDownItem = panel.ctrlItemUnit.getTBreakDownItemField().getValue();
        try {
            // The dialog opens only when both the slip date and company checks pass; otherwise the
            // click does nothing.
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {
                REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 7);
                dialog.setKaiCode(strkaiCode);
                dialog.setSlipDate(strSlipDate);
                dialog.setKmkCode(strKmkCode);
                dialog.setHkmCode(strCtrlSubItem);
                dialog.setUkmCode(Util.avoidNull(strCtrlBreakDownItem));
                boolean isSettle = showDialog(dialog, bfield);

                // 確定された場合、明細を再設定して集計
                if (isSettle) {
                    // The key passed here identifies which server-side recalculation is requested.
                    Map<String, String> map = getDetailDataByCurCode("showCtrlTaxDivisionDialog");
                    setDetailDataByOther(map);
                    calculateSumKin();
                }
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 取引先の検索ダイアログ
     *
     * @param bfield ボタンフィールド
     */
    protected void showCtrlCustomerDialog(TButtonField bfield) {
        String strkaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
        String strKmkCode = Util.avoidNull(panel.ctrlItemUnit.getTItemField().getValue());
        String strHkmCode = Util.avoidNull(panel.ctrlItemUnit.getTSubItemField().getValue());
        String strUkmCode = Util.avoidNull(panel.ctrlItemUnit.getTBreakDownItemField().getValue());
        try {
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {
                REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 8);
                dialog.setKaiCode(strkaiCode);
                dialog.setSlipDate(strSlipDate);
                dialog.setKmkCode(strKmkCode);
                dialog.setHkmCode(strHkmCode);
                dialog.setUkmCode(strUkmCode);
                showDialog(dialog, bfield);
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 社員の検索ダイアログ
     *
     * @param bfield ボタンフィールド
     */
    protected void showCtrlEmployeeDialog(TButtonField bfield) {
        String strkaiCode = panel.ctrlAppropriateCompany.getValue();
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
        try {
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {
                REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 9);
                dialog.setKaiCode(strkaiCode);
                dialog.setSlipDate(strSlipDate);
                showDialog(dialog, bfield);
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 管理項目の検索ダイアログ
     *
     * @param bfield ボタンフィールド
     * @param kanriFlag 管理項目の種類（kari1～kari6）
     */
    protected void showCtrlManagementDialog(TButtonField bfield, String kanriFlag) {
        String strkaiCode = panel.ctrlAppropriateCompany.getValue();
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);

        // 管理1～6に対応するダイアログ種別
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
        try {
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {
                REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), gamenFlag);
                dialog.setKaiCode(strkaiCode);
                dialog.setSlipDate(strSlipDate);
                showDialog(dialog, bfield);
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 決算仕訳チェックの処理
     */
    protected void processClosingEntry() {
        try {
            if (panel.chkClosingEntry.isSelected()) {
                if (!isNullOrEmptySlipDate()) {
                    String strFlag = "accountStage";
                    // The stage is looked up for the login user's company, not the company chosen
                    // on the panel.
                    String strKaiCode = getLoginUserCompanyCode();
                    String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
                    addSendValues("flag", strFlag);
                    addSendValues("kaiCode", strKaiCode);
                    addSendValues("slipDate", strSlipDate);
                    // If the request fails, the error is reported and the stage field is left
                    // unchanged.
                    if (!request("GL6010InputReversingSlipListServlet")) {
                        errorHandler(panel);
                        return;
                    }
                    Map<String, String> map = getResult();
                    int accountStage = Util.avoidNullAsInt(map.get("KSN_KBN"));
                    int accountStageMax = Util.avoidNullAsInt(map.get("KSD_KBN"));

                    // 決算段階が上限を超える場合
                    if (accountStageMax < accountStage) {
                        showMessage(panel, "W00139");
                        panel.dtSlipDate.requestTextFocus();
                    } else {
                        panel.numClosingAccountsStage.setValue(accountStage);
                    }
                }
            } else {
                // Unchecking closing entry clears the stage.
                panel.numClosingAccountsStage.setValue("");
            }
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 消費税の計算
     */
    protected void taxCalucration() {
        try {
            // A consumption-tax usage flag of "0" or empty turns off tax calculation entirely.
            if ("0".equals(usKbn) || "".equals(usKbn)) {
                return;
            }
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {
                if (!Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
                    Map<String, String> map = getDetailDataByCurCode("changeTaxKeisan");
                    setDetailDataByOther(map);
                    calculateSumKin();
                } else {
                    // 消費税区分が未入力の場合
                    panel.numDtlTaxAmount.setValue("0");
                    panel.numDtlTaxAmount.setEditable(false);
                }
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 貸借区分の変更
     *
     */
    protected void debitCreditKbn() {
        try {
            // Switching debit/credit moves the current row's amounts to the other side, so the
            // totals are rebuilt.
            calculateSumKin();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 借方、貸方の金額集計。
     */
    protected void calculateSumKin() {
        // An amount over the limit clears all three amount fields and returns before any total is
        // updated, so the totals keep their previous values.
        if (Util.isOverAmount(panel.numDtlBaseAmount.getValue())) {
            panel.numDtlInputAmount.setValue("");
            panel.numDtlTaxAmount.setValue("");
            panel.numDtlBaseAmount.setValue("");
            panel.numDtlInputAmount.requestTextFocus();
            return;
        }

        // 明細への未保存データ
        BigDecimal dtlDebitTotal = BigDecimal.ZERO; // 借方金額（税込み/外税）
        BigDecimal dtlDebitTaxTotal = BigDecimal.ZERO; // 借方金額（税抜き）
        BigDecimal dtlCreditTotal = BigDecimal.ZERO; // 貸方金額（税込み/外税）
        BigDecimal dtlCreditTaxTotal = BigDecimal.ZERO; // 貸方金額（税抜き）
        BigDecimal dtlBase = panel.numDtlBaseAmount.getBigDecimalValue(); // 基準額
        BigDecimal dtlTax = panel.numDtlTaxAmount.getBigDecimalValue(); // 税額

        // 外税のみの税計
        BigDecimal dtlTaxExDr = BigDecimal.ZERO;
        BigDecimal dtlTaxExCr = BigDecimal.ZERO;

        // 新規にて、まだ明細に保存されてない行
        if (panel.rdoDebit.isSelected()) {
            // 借方
            dtlDebitTotal = dtlDebitTotal.add(dtlBase);
            dtlDebitTaxTotal = dtlDebitTaxTotal.add(dtlTax);

        } else {
            // 貸方
            dtlCreditTotal = dtlCreditTotal.add(dtlBase);
            dtlCreditTaxTotal = dtlCreditTaxTotal.add(dtlTax);
        }

        // 外税の場合、さらに加算
        if (!panel.rdoTaxInclusive.isSelected()) {
            if (panel.rdoDebit.isSelected()) {
                dtlTaxExDr = dtlTaxExDr.add(dtlTax);

            } else {
                dtlTaxExCr = dtlTaxExCr.add(dtlTax);
            }
        }

        // 既に明細に保存された行
        JCVectorDataSource ds = (JCVectorDataSource) panel.ssJournal.getDataSource();
        // With no data source, only the row being entered is totalled.
        Vector<Vector<String>> cells = ds == null ? new Vector(0) : ds.getCells();
        // Starts at -1 and is incremented before the edit-mode skip, so the first row is index 0
        // and the skipped row still advances the count.
        int count = -1;
        for (Vector<String> rowVector : cells) {

            count++;

            // 修正行の場合、以前の行は無視
            if ("edt".equals(rowOperation) && count == rowFlag) {
                continue;
            }

            // 以下旧データをループ
            boolean isDebit = "0".equals(rowVector.get(53));

            // The base amount is read from column 18 for debit rows and column 21 for credit rows,
            // while tax always comes from column 19.
            BigDecimal base = DecimalUtil.toBigDecimal(rowVector.get(isDebit ? 18 : 21));
            BigDecimal tax = DecimalUtil.toBigDecimal(rowVector.get(19));

            // 借方
            if (isDebit) {
                dtlDebitTotal = dtlDebitTotal.add(base);
                dtlDebitTaxTotal = dtlDebitTaxTotal.add(tax);

            } else {
                // 貸方
                dtlCreditTotal = dtlCreditTotal.add(base);
                dtlCreditTaxTotal = dtlCreditTaxTotal.add(tax);
            }

            // 外税の場合、さらに加算
            if ("0".equals(rowVector.get(45))) {
                if (isDebit) {
                    dtlTaxExDr = dtlTaxExDr.add(tax);

                } else {
                    dtlTaxExCr = dtlTaxExCr.add(tax);
                }
            }
        }

        // 借方合計 + 外税だけの消費税
        panel.numDrAmountTotal.setNumberValue(dtlDebitTotal.add(dtlTaxExDr));

        // 借方消費税合計
        panel.numDrTaxExAmountTotal.setNumberValue(dtlDebitTaxTotal);

        // 貸方合計 + 外税だけの消費税
        panel.numCrAmountTotal.setNumberValue(dtlCreditTotal.add(dtlTaxExCr));

        // 貸方消費税合計
        panel.numCrTaxExAmountTotal.setNumberValue(dtlCreditTaxTotal);

        // 差額
        panel.numDiffAmount.setNumberValue(dtlDebitTotal.add(dtlTaxExDr).subtract(dtlCreditTotal.add(dtlTaxExCr)));
    }

    /**
     * 明細行の入力チェック
     *
     * @return boolean
     */
    protected boolean checkSettleRowSlip() {
    	// The check order sets which empty field gets the message and focus first. Each failed
    	// check returns at once, so itemName is appended to at most once.
    	String strCode = getWord("C00174");
        StringBuffer itemName = new StringBuffer("");
        // 会社
        if (Util.isNullOrEmpty(panel.ctrlAppropriateCompany.getValue())) {
            super.showMessage(panel, "I00002", new Object[]{"C00570"});
            panel.ctrlAppropriateCompany.requestTextFocus();
            return false;
        }

        // 部門
        if (Util.isNullOrEmpty(panel.ctrlAppropriateDepartment.getValue())) {
            super.showMessage(panel, "I00002", new Object[]{"C00571"});
            panel.ctrlAppropriateDepartment.requestTextFocus();
            return false;
        }

        // 科目
        if (Util.isNullOrEmpty(panel.ctrlItemUnit.getTItemField().getValue())) {
            // The label comes from the detail initialization data and falls back to empty, so the
            // message still shows the suffix when no name is set.
            itemName.append(Util.avoidNull(mapInitDetailData.get("CMP_KMK_NAME"))).append(strCode);
            super.showMessage(panel, "I00002", new Object[]{itemName});
            panel.ctrlItemUnit.getTItemField().requestTextFocus();
            return false;
        }

        // 補助科目 編集可能の場合
        if (panel.ctrlItemUnit.getTSubItemField().isEditable()) {
            if (Util.isNullOrEmpty(panel.ctrlItemUnit.getTSubItemField().getValue())) {
                itemName.append(Util.avoidNull(mapInitDetailData.get("CMP_HKM_NAME"))).append(strCode);
                super.showMessage(panel, "I00002", new Object[]{itemName});
                panel.ctrlItemUnit.getTSubItemField().requestTextFocus();
                return false;
            }
        }

        // 内訳科目 編集可能の場合
        if (isUseBreakDownItem && panel.ctrlItemUnit.getTBreakDownItemField().isEditable()) {
            if (Util.isNullOrEmpty(panel.ctrlItemUnit.getTBreakDownItemField().getValue())) {
                itemName.append(Util.avoidNull(mapInitDetailData.get("CMP_UKM_NAME"))).append(strCode);
                super.showMessage(panel, "I00002", new Object[]{itemName});
                panel.ctrlItemUnit.getTBreakDownItemField().requestTextFocus();
                return false;
            }
        }

        // 発生日 必須の場合
        if (panel.dtOccurrenceDate.isEnabled()) {
            if (Util.isNullOrEmpty(getCalendarComponentValue(panel.dtOccurrenceDate))) {
                super.showMessage(panel, "W00034", new Object[]{"C00431"}); // C00431=発生日
                panel.dtOccurrenceDate.requestTextFocus();
                return false;
            }
        }

        // 伝票通貨
        if (Util.isNullOrEmpty(panel.txtCurrencyCode.getValue())) {
            super.showMessage(panel, "I00002", new Object[]{"C00665"}); // C00665=伝票通貨
            panel.txtCurrencyCode.requestFocus();
            return false;
        }

        // レート
        if (Util.isNullOrEmpty(panel.numDtlRate.getValue())) {
            super.showMessage(panel, "I00002", new Object[]{"C00556"}); // C00556=レート
            panel.numDtlRate.requestTextFocus();
            return false;
        }

        // レートがゼロ、マイナスの場合
        if (!isPositiveNumber(panel.numDtlRate.getValue())) {
            super.showMessage(panel, "W00160");
            panel.numDtlRate.requestTextFocus();
            return false;
        }

        // 消費税区分
        if (panel.ctrlTaxDivision.getButton().isEnabled()) {
            if (Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
                super.showMessage(panel, "I00002", new Object[]{"C00573"});
                panel.ctrlTaxDivision.requestTextFocus();
                return false;
            }
        }

        // Compared as absolute values, so negative amounts are checked the same way. Example:
        // input -100 with tax 100 is rejected, because tax must be strictly less than the input.
        if (!Util.isNullOrEmpty(panel.numDtlInputAmount.getValue())
            && !Util.isNullOrEmpty(panel.numDtlTaxAmount.getValue())) {
            BigDecimal amount = new BigDecimal(panel.numDtlInputAmount.getValue()).abs();
            BigDecimal taxamount = new BigDecimal(panel.numDtlTaxAmount.getValue()).abs();

            if (amount.compareTo(taxamount) == -1 || amount.compareTo(taxamount) == 0) {
                // W00261=消費税額が入力金額以上になっています。
                super.showMessage(panel, "W00261");
                panel.numDtlTaxAmount.requestFocus();
                return false;
            }
        }

        // 基軸通貨金額（外貨/円）
        String numJapaneseCurrencyAmount = obj2Str(panel.numDtlBaseAmount.getValue(), "0.0");

        // A zero base amount is rejected; "0.0" is the default passed when the field has no value.
        if (Double.parseDouble(numJapaneseCurrencyAmount) == 0d) {
            // 基本通貨金額
            String msgId = "C00576";

            // When the base amount is not editable, the message names a different item and focus
            // goes to the input amount instead, since the base cannot be typed.
            if (!panel.numDtlBaseAmount.isEditable()) {
                // 円
                msgId = "C00574";
            }

            super.showMessage(panel, "I00002", new Object[]{msgId});

            if (!panel.numDtlBaseAmount.isEditable()) {
                panel.numDtlInputAmount.requestTextFocus();
            } else {
                panel.numDtlBaseAmount.requestTextFocus();
            }

            return false;
        }

        // 得意先
        if (panel.ctrlCustomer.getButton().isEnabled() && Util.isNullOrEmpty(panel.ctrlCustomer.getValue())) {
            super.showMessage(panel, "I00002", new Object[]{"C00786"}); // C00786=得意先
            panel.ctrlCustomer.requestTextFocus();
            return false;
        }

        // 社員
        if (panel.ctrlEmployee.getButton().isEnabled() && Util.isNullOrEmpty(panel.ctrlEmployee.getValue())) {
            super.showMessage(panel, "I00002", new Object[]{"C00697"}); // C00697=社員
            panel.ctrlEmployee.requestTextFocus();
            return false;
        }

        // 管理1
        if (panel.ctrlManagement1.isVisible() && panel.ctrlManagement1.getButton().isEnabled()) {
            if (Util.isNullOrEmpty(panel.ctrlManagement1.getValue())) {
                itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_1"))).append(strCode);
                super.showMessage(panel, "I00002", new Object[]{itemName});
                panel.ctrlManagement1.requestTextFocus();
                return false;
            }
        }

        // 管理2
        if (panel.ctrlManagement2.isVisible() && panel.ctrlManagement2.getButton().isEnabled()) {
            if (Util.isNullOrEmpty(panel.ctrlManagement2.getValue())) {
                itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_2"))).append(strCode);
                super.showMessage(panel, "I00002", new Object[]{itemName});
                panel.ctrlManagement2.requestTextFocus();
                return false;
            }
        }

        // 管理3
        if (panel.ctrlManagement3.isVisible() && panel.ctrlManagement3.getButton().isEnabled()) {
            if (Util.isNullOrEmpty(panel.ctrlManagement3.getValue())) {
                itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_3"))).append(strCode);
                super.showMessage(panel, "I00002", new Object[]{itemName});
                panel.ctrlManagement3.requestTextFocus();
                return false;
            }
        }

        // 管理4
        if (panel.ctrlManagement4.isVisible() && panel.ctrlManagement4.getButton().isEnabled()) {
            if (Util.isNullOrEmpty(panel.ctrlManagement4.getValue())) {
                itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_4"))).append(strCode);
                super.showMessage(panel, "I00002", new Object[]{itemName});
                panel.ctrlManagement4.requestTextFocus();
                return false;
            }
        }

        // 管理5
        if (panel.ctrlManagement5.isVisible() && panel.ctrlManagement5.getButton().isEnabled()) {
            if (Util.isNullOrEmpty(panel.ctrlManagement5.getValue())) {
                itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_5"))).append(strCode);
                super.showMessage(panel, "I00002", new Object[]{itemName});
                panel.ctrlManagement5.requestTextFocus();
                return false;
            }
        }

        // 管理6
        if (panel.ctrlManagement6.isVisible() && panel.ctrlManagement6.getButton().isEnabled()) {
            if (Util.isNullOrEmpty(panel.ctrlManagement6.getValue())) {
                itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_6"))).append(strCode);
                super.showMessage(panel, "I00002", new Object[]{itemName});
                panel.ctrlManagement6.requestTextFocus();
                return false;
            }
        }

        return true;
    }
}
