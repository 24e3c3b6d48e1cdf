package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.util.Map;
import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller for the reversing slip input panel. It holds the detail-line state: currency formats,
 * tax values and the last occurrence date. Handlers report exceptions with E00009, and after an
 * amount changes they recalculate the debit and credit totals through calculateSumKin.
 */
public class GL6010InputReversingSlipListPanelCtrl extends TPanelCtrlBase {

    /** 画面 */
    protected GL6010InputReversingSlipListPanel panel = null;

    /**  自社通貨(会計計上通貨) */
    protected String baseCurrencyCode = "";

    /** 自社通貨の桁数のフォーマット：明細有り */
    protected String baseCurrencyNumberFormat = "#,##0";

    /** 入力通貨の桁数のフォーマット：明細あり */
    protected String rowCurrencyNumberFormat = "#,##0";

    /** 入力通貨の小数点以下桁数：明細有り */
    protected String rowCurrencyCurDec = "0";

    /** 明細データ算出用のハッシュマップ */
    protected Map<String, String> mapInitDetailData = null;

    /** 税率 */
    protected String taxRate = "0.0";

    /** 税区分 */
    protected String taxKbn = "2";

    /** 仕入区分 */
    protected String usKbn = "0";

    /** 前回計上日 */
    protected String oldOccurrenceDate = "";

    /**
     * 計上会社CTRLを変更された場合
     * 
     * @param bfield
     * @return true :正常に処理が実行された/false :処理が実行されなかった
     */
    protected boolean lostAppropriateCompanyFocus(TButtonField bfield) {
        String strFlag = "focusOut"; // 判断鍵
        String strMessageId = "C00570"; // 会社コードのメッセージID
        try {
            if (!isNullOrEmptySlipDate()) { // 伝票日付が選択されている場合処理を行う

                Map<String, String> map = getDetailDataByAppropriateCompany(strFlag); // 計上会社情報を取得

                // A null result resets the detail to the defaults instead of keeping the previous
                // company's values.
                if (map == null) { // 計上会社情報が取得できなかった場合
                    initDetailData(mapInitDetailData);
                } else if (isExist(map, bfield, strMessageId)) { // 存在した場合

                    initDetailData(map); // 明細データの初期化

                    // The replace check runs only after initDetailData(map) has applied the new
                    // company. If it fails, the defaults from mapInitDetailData are applied again.
                    if (!isAppropriateCompanyReplace()) {
                        showMessage(panel, "W00107");
                        bfield.clearOldText();
                        bfield.requestTextFocus();
                        bfield.setNoticeValue("");
                        // 明細データの初期化
                        initDetailData(mapInitDetailData);
                    }
                } else {
                    initDetailData(mapInitDetailData); // 明細データの初期化
                }
            }
            calculateSumKin(); // 借方／貸方合計金額の設定と計算処理

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        // This always returns true, even after an exception or an unreplaceable company, so
        // callers cannot detect failure from the result.
        return true;
    }

    /**
     * 計上部門CTRLを変更された場合
     * 
     * @param bfield
     * @return true :正常に処理が実行された/false :処理が実行されなかった
     */
    protected boolean lostAppropriateDepartmentFocus(TButtonField bfield) {
        try {
            // 部門情報を取得
            String depCode = bfield.getValue();
            String depName = getAppropriateDepartment();

            bfield.setNoticeValue(depName);

            // This must come after setNoticeValue, because changedDetailDepartment reads the
            // notice value to decide whether the item unit becomes editable.
            changedDetailDepartment();

            // 部門コードが未入力の場合は前回値をクリアする
            if (Util.isNullOrEmpty(depCode)) {
                bfield.clearOldText();
            }

            // コードと名称の一方のみが存在する場合は処理が実行されなかったと判定する
            if ((!Util.isNullOrEmpty(depCode) || !Util.isNullOrEmpty(depName))
                && (Util.isNullOrEmpty(depCode) || Util.isNullOrEmpty(depName))) {
                // Exactly one of code and name is set, e.g. code "100" with an empty name after
                // the lookup. Both empty or both set returns true.
                return false;
            }
            return true;
        } catch (Exception e) {
            errorHandler(panel, e, "E00009");
            // Unlike the other focus handlers, an exception here returns false and reports against
            // the panel itself.
            return false;
        }
    }

    /**
     * 計上会社情報が変更された場合に、各種項目に値を設定する
     */
    protected void changedDetailCompany() {
        // 計上会社情報を取得
        String compCode = panel.ctrlAppropriateCompany.getValue();

        // 入力パラメータを設定する
        panel.ctrlItemUnit.getInputParameter().setCompanyCode(compCode);
    }

    /**
     * 計上部門情報が変更された場合に、各種項目に値を設定する
     */
    protected void changedDetailDepartment() {
        // 部門情報を取得
        String depCode = panel.ctrlAppropriateDepartment.getValue();
        String depName = panel.ctrlAppropriateDepartment.getNoticeValue();
        // An empty code disables the item unit. A code with no name leaves the item unit
        // unchanged.
        if (Util.isNullOrEmpty(depCode)) {
            panel.ctrlItemUnit.setEditMode(false);
        } else if (!Util.isNullOrEmpty(depName)) {
            // 部門コードを設定
            panel.ctrlItemUnit.setDepartmentCode(depCode);
            if (!panel.ctrlItemUnit.isEditable()) {
                // 内訳科目の編集を可能な状態にする
                panel.ctrlItemUnit.setEditMode(true);
            }
        }
    }

    /**
     * 行摘要CODEをフォーカスアウトを行う
     * 
     * @return true :正常に処理が実行された/false :処理が実行されなかった
     */
    protected boolean lostRowMemoFocus() {
        String strTekKbn = "1"; // 摘要区分
        // 行摘要CODE
        String strRowMemoCode = Util.avoidNull(panel.txtRowMemoCode.getValue());

        try {
            // An empty code or a missing prerequisite is not a failure and returns true. Only a
            // lookup returning "" gives false.
            if (strRowMemoCode.equals("")) { // 行摘要CODEが未入力の場合は処理を行わない
                return true;
            }
            if (isNullOrEmptySlipDate() || isNullOrEmptyAppropriateCompany()) {
                return true; // 伝票日付、または計上会社未入力の場合は処理を行わない
            }

            // 行摘要CODEを取得する処理
            String value = getSlipTek(strRowMemoCode, strTekKbn);
            // 取得したCODEが存在する場合処理を行う
            if (!value.equals("")) {
                // 取得した値から行摘要情報を設定する。
                panel.txtRowMemo.setValue(getSlipTek(strRowMemoCode, strTekKbn));
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            // An exception is reported with E00009 and still returns true.
            return true;
        }
    }

    /**
     * 計上日カレンダーのフォーカスアウト時処理。
     * 値が前回から変化した場合のみ明細データを再設定する。
     */
    protected void lostDtOccurrenceDateFocus() {
        try {
            String occurrenceDate = getCalendarComponentValue(panel.dtOccurrenceDate);

            // oldOccurrenceDate starts as "", so the first non-empty date always counts as a
            // change. An emptied calendar is ignored and the old value is kept.
            if (oldOccurrenceDate.equals(occurrenceDate) || Util.isNullOrEmpty(occurrenceDate)) {
                return;
            } else {
                if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {

                    // レート、計上日取得用のHashMap
                    Map<String, String> map = getDetailDataByCurCode("lostCurrencyFocus");

                    // The lookup reuses the "lostCurrencyFocus" key, so a date change refreshes
                    // the detail the same way a currency focus-out does.
                    setDetailDataByOther(map);

                    // The remembered date advances only when the slip date and company are
                    // present. An unchanged date is therefore processed again on the next
                    // focus-out once they are filled.
                    oldOccurrenceDate = occurrenceDate;
                }
            }
            calculateSumKin(); // 借方／貸方合計金額の設定と計算処理
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 通貨コードをフォーカスアウトを行う
     * 
     * @return true :正常に処理が実行された/false :処理が実行されなかった
     */
    protected boolean lostCurrencyFocus() {
        try {
            // An empty currency clears the rate and both derived amounts and locks them for
            // editing. The totals are then recalculated.
            if ("".equals(Util.avoidNull(panel.txtCurrencyCode.getValue()))) {// 空白の場合、レートと金額をクリアする

                panel.numDtlRate.setValue("");
                panel.numDtlBaseAmount.setValue("");
                panel.numDtlBaseAmount.setEditable(false);
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlTaxAmount.setEditable(false);

            } else {
                // データベースから通貨レートと計上日情報を取得する
                Map<String, String> map = getDetailDataByCurCode("lostCurrencyFocus");
                // 存在しない場合
                if ("0".equals(map.get("existFlag"))) {
                    // existFlag "0" means the currency was not found. Focus returns to the field
                    // and false is returned without recalculating the totals.
                    showMessage(panel, "W00081", "C00665");
                    panel.txtCurrencyCode.clearOldText();
                    panel.txtCurrencyCode.requestFocus();
                    return false;
                } else {
                    setDetailDataByOther(map);
                }
            }

            calculateSumKin(); // 借方／貸方合計金額の設定と計算処理
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        return true;
    }

    /**
     * 通貨レートをフォーカスアウトを行う。
     * 
     * @return true :正常に処理が実行された/false :処理が実行されなかった
     */
    protected boolean lostNumRateFocus() {
        try {
            // レートが変わらない場合、処理終了
            if (!panel.numDtlRate.isValueChanged()) {
                return true;
            }

            // レートが空白の場合は処理を途中終了にする
            if (Util.isNullOrEmpty(panel.numDtlRate.getValue())) {
                panel.numDtlRate.setValue("");
                panel.numDtlBaseAmount.setValue("");
                panel.numDtlBaseAmount.setEditable(false);
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlTaxAmount.setEditable(false);
                // mapInitDetailData must already be set here. Restoring "DEC_KETA" and the base
                // format makes the row amount follow the defaults again once the rate is cleared.
                rowCurrencyCurDec = mapInitDetailData.get("DEC_KETA");
                // The default pattern "#,##0" shows 1234567 as "1,234,567".
                rowCurrencyNumberFormat = baseCurrencyNumberFormat;
                return true;
            }

            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {
                // レート、計上日取得用のHashMap
                Map<String, String> map = getDetailDataByCurCode("lostNumRate");
                setDetailDataByOther(map);
            }
            calculateSumKin(); // 借方／貸方合計金額の設定と計算処理
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        return true;
    }

    /**
     * 税区分をフォーカスアウトを行う。
     * 
     * @param bfield
     * @return true :正常に処理が実行された/false :処理が実行されなかった
     */
    protected boolean lostTaxDivisionFocus(TButtonField bfield) {
        String strMessageId = "C00573";// 税区分コードのメッセージID

        try {
            // 税区分コードが未入力の場合は消費税情報を初期化する
            if ("".equals(Util.avoidNull(bfield.getValue()))) {
                bfield.setNoticeValue("");
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlTaxAmount.setEditable(false);
                calculateSumKin();// 借方／貸方合計金額の設定と計算処理
                // These three values equal the field initializers, so an empty tax code restores
                // the initial tax state. The totals above are recalculated before this reset.
                taxRate = "0.0";
                taxKbn = "2";
                usKbn = "0";
                return true;
            }

            if (isNullOrEmptySlipDate() || isNullOrEmptyAppropriateCompany()) {
                return true; // 伝票日付、または計上会社未入力の場合は処理を行わない
            }

            // データベースから税区分情報を取得する。
            Map<String, String> map = getDetailDataByCurCode("lostTaxDivisionFocus");
            // 取得した税区分情報が存在する場合処理を行う
            if (isExist(map, bfield, strMessageId)) {
                bfield.setNoticeValue(Util.avoidNull(map.get("ZEI_NAME_S")));
                setDetailDataByOther(map);
                calculateSumKin();// 借方／貸方合計金額の設定と計算処理
                return true;
            }

            panel.numDtlTaxAmount.setValue("");
            panel.numDtlTaxAmount.setEditable(false);

            // For an unknown tax code the tax amount is cleared and locked, and false is returned.
            return false;

        } catch (Exception e) {
            // An exception falls through to return true, like the empty and missing-prerequisite
            // paths. Only an unknown code returns false.
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        return true;
    }

    /**
     * 外貨金額フィールドのフォーカスアウト時処理
     */
    protected void lostNumInputAmountFocus() {
        try {

            // An emptied foreign amount clears the derived tax and base amounts, with no slip date
            // or company check.
            if ("".equals(panel.numDtlInputAmount.getValue())) {
                panel.numDtlInputAmount.setValue("");
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlBaseAmount.setValue("");
                calculateSumKin();// 借方／貸方合計金額の設定と計算処理
                return;
            }

            // 値変更が無い場合は処理を行わない
            if (!isValueChanged(panel.numDtlInputAmount, rowCurrencyNumberFormat)) {
                // "Unchanged" is judged with rowCurrencyNumberFormat. The tax amount uses the same
                // format, while the base amount uses baseCurrencyNumberFormat, so each field is
                // compared in its own currency format.
                return;
            }
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {
                Map<String, String> map = getDetailDataByCurCode("lostNumInputAmountFocus");
                setDetailDataByOther(map);
                calculateSumKin();// 借方／貸方合計金額の設定と計算処理
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 外貨消費税金額フィールドのフォーカスアウト時処理
     */
    protected void lostNumInputConsumptionTaxAmountFocus() {
        try {

            // An emptied tax amount only recalculates the totals and leaves the other amounts as
            // they are.
            if ("".equals(panel.numDtlTaxAmount.getValue())) {
                calculateSumKin();// 借方／貸方合計金額の設定と計算処理
                return;
            }

            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {
                if (isValueChanged(panel.numDtlTaxAmount, rowCurrencyNumberFormat)) {
                    calculateSumKin();// 借方／貸方合計金額の設定と計算処理
                }
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 自社金額フィールドのフォーカスアウト時処理
     */
    protected void lostNumJapaneseCurrencyAmountFocus() {
        try {

            if ("".equals(panel.numDtlBaseAmount.getValue())) {
                calculateSumKin();// 借方／貸方合計金額の設定と計算処理
                return;
            }

            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {
                if (isValueChanged(panel.numDtlBaseAmount, baseCurrencyNumberFormat)) {
                    calculateSumKin();// 借方／貸方合計金額の設定と計算処理
                }
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 取引先CODEをフォーカスアウトを行う。
     * 
     * @param bfield
     * @return true :正常に処理が実行された/false :処理が実行されなかった
     */
    protected boolean lostCtrlCustomerFocus(TButtonField bfield) {
        try {
            String value = Util.avoidNull(bfield.getValue());
            // An empty code clears the shown name.
            if (value.equals("")) {
                setNoticeValue(bfield, value);
                return true;
            }
            if (isNullOrEmptySlipDate() || isNullOrEmptyAppropriateCompany()) {
                return true; // 伝票日付、または計上会社未入力の場合は処理を行わない
            }

            String customer = getCustomer();
            // 取得したCODEが存在する場合処理を行う
            if (!customer.equals("")) {
                // 取得した値から取引先情報を設定する。
                setNoticeValue(bfield, customer);
                return true;
            } else {
                // This returns false only when the lookup yields an empty name. Exceptions and
                // missing prerequisites return true.
                return false;
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            return true;
        }
    }

    /**
     * 従業員CODEをフォーカスアウトを行う。
     * 
     * @param bfield
     * @return true :正常に処理が実行された/false :処理が実行されなかった
     */
    protected boolean lostCtrlEmployeeFocus(TButtonField bfield) {
        try {
            String value = Util.avoidNull(bfield.getValue());
            if (value.equals("")) {
                setNoticeValue(bfield, value);
                return true;
            }
            if (isNullOrEmptySlipDate() || isNullOrEmptyAppropriateCompany()) {
                return true; // 伝票日付、または計上会社未入力の場合は処理を行わない
            }

            String employee = getEmployee();
            // 取得したCODEが存在する場合処理を行う
            if (!employee.equals("")) {
                // 取得した値から従業員情報を設定する。
                setNoticeValue(bfield, getEmployee());
                return true;
            } else {
                // This returns false only when the lookup yields an empty name. Exceptions and
                // missing prerequisites return true.
                return false;
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            return true;
        }
    }

    /**
     * 管理項目CODEをフォーカスアウトを行う。
     * 
     * @param bfield
     * @param managementFlag 管理項目判断鍵
     * @return true :正常に処理が実行された/false :処理が実行されなかった
     */
    protected boolean lostCtrlManagementFocus(TButtonField bfield, String managementFlag) {
        try {
            String value = Util.avoidNull(bfield.getValue());
            if (value.equals("")) {
                setNoticeValue(bfield, value);
                return true;
            }
            if (isNullOrEmptySlipDate() || isNullOrEmptyAppropriateCompany()) {
                return true; // 伝票日付、または計上会社未入力の場合は処理を行わない
            }

            // 管理項目情報を取得する
            Map<String, String> map = getManagementName(bfield, managementFlag);

            // 存在チェック時のメッセージ用の項目名
            String strMessage = null;

            // kari1 to kari6 select KNR_NAME_1 to KNR_NAME_6 from mapInitDetailData and append
            // word C00174. Any other flag passes a null label to isExist.
            if ("kari1".equals(managementFlag)) {
                strMessage = mapInitDetailData.get("KNR_NAME_1") + getWord("C00174");
            } else if ("kari2".equals(managementFlag)) {
                strMessage = mapInitDetailData.get("KNR_NAME_2") + getWord("C00174");
            } else if ("kari3".equals(managementFlag)) {
                strMessage = mapInitDetailData.get("KNR_NAME_3") + getWord("C00174");
            } else if ("kari4".equals(managementFlag)) {
                strMessage = mapInitDetailData.get("KNR_NAME_4") + getWord("C00174");
            } else if ("kari5".equals(managementFlag)) {
                strMessage = mapInitDetailData.get("KNR_NAME_5") + getWord("C00174");
            } else if ("kari6".equals(managementFlag)) {
                strMessage = mapInitDetailData.get("KNR_NAME_6") + getWord("C00174");
            }

            // 取得した値から管理項目名称を設定する。

            if (isExist(map, bfield, strMessage)) {
                setNoticeValue(bfield, Util.avoidNull(map.get("KNR_NAME_S")));
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            return true;
        }
    }

    /**
     * 摘要ボタンサポート
     */
    protected void showSlipOutLineDialog() {
        // 変数
        String strkaiCode = getLoginUserCompanyCode(); // （計上）会社CODE
        // The company comes from the login user, not from the appropriate-company field as in the
        // row memo dialog. Only the slip date is required.
        String strDataKbn = "14"; // データ区分
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate); // 伝票日付

        try {
            if (!isNullOrEmptySlipDate()) {
                // 摘要ダイアログを生成
                REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 4);
                dialog.setKaiCode(strkaiCode); // パラメータタイプ：String
                dialog.setDataKbn(strDataKbn); // パラメータタイプ：String
                dialog.setSlipDate(strSlipDate);

                // A preset code is searched before the dialog opens, so the dialog starts on that
                // entry.
                if (!Util.isNullOrEmpty(panel.txtSlipOutLineCode.getValue())) {
                    dialog.setCode(panel.txtSlipOutLineCode.getValue());
                    dialog.searchData(false);
                }
                dialog.show();
                // 検索結果選択後の処理
                if (dialog.isSettle()) {
                    panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                    String[] info = dialog.getCurrencyInfo();
                    // info[0] is the code and info[1] is the name.
                    panel.txtSlipOutLineCode.setValue(info[0]);
                    panel.txtSlipOutLine.setValue(info[1]);
                }
                // コード欄にフォーカスを戻す
                panel.txtSlipOutLineCode.requestFocus();
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * （計上）会社ボタンサポート
     * 
     * @param bfield
     */
    protected void showAppropriateCompanyDialog(TButtonField bfield) {
        // 変数
        String strCurCode = baseCurrencyCode; // 自社通貨
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate); // 伝票日付
        String strFlag = "dialog";// 判断鍵

        try {
            // Unlike the other dialogs, this one opens even without a slip date.
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 18);
            dialog.setCurCode(strCurCode); // パラメータタイプ：String
            dialog.setSlipDate(strSlipDate);

            boolean isSettle = showDialog(dialog, bfield);

            if (isSettle) {
                // 同じ会社コードが選択された場合、再取得は行わない
                String[] info = dialog.getCurrencyInfo();
                // If the same code is chosen and the field was not edited, this returns early and
                // skips both the lookup and the text focus request at the end.
                if (bfield.getValue().equals(info[0]) && !bfield.isValueChanged()) {
                    return;
                }
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // データベースから計上会社情報を取得する。
                Map<String, String> map = getDetailDataByAppropriateCompany(strFlag);

                // データベースから取得した計上会社の情報から、明細行の情報を設定する。
                initDetailData(map);

                // 利用可能な会社ではない
                if (!isAppropriateCompanyReplace()) {
                    showMessage(panel, "W00107");
                    bfield.clearOldText();
                    bfield.setNoticeValue("");
                    // 明細データの初期化
                    initDetailData(mapInitDetailData);
                }
            }
            bfield.requestTextFocus();
        } catch (Exception e) {
            this.errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * （計上）部門ボタンサポート
     * 
     * @param bfield
     */
    protected void showAppropriateDepartmentDialog(TButtonField bfield) {
        try {
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 19);
            String strkaiCode = panel.ctrlAppropriateCompany.getValue();
            String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
            // パラメータタイプ
            dialog.setKaiCode(strkaiCode); // String
            dialog.setSlipDate(strSlipDate);

            if (showDialog(dialog, bfield)) {
                // The item unit is refreshed only when a department is chosen in the dialog.
                changedDetailDepartment();
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 行摘要ボタンサポート
     */
    protected void showBtnRowMemoDialog() {
        String strkaiCode = panel.ctrlAppropriateCompany.getValue(); // （計上）会社CODE
        String strDataKbn = "14"; // データ区分
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate); // 伝票日付

        try {

            // The row memo dialog needs both the slip date and the company, unlike the outline
            // dialog.
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {
                REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 5);
                dialog.setKaiCode(strkaiCode); // パラメータタイプ：String
                dialog.setDataKbn(strDataKbn); // パラメータタイプ：String
                dialog.setSlipDate(strSlipDate);

                if (!Util.isNullOrEmpty(panel.txtRowMemoCode.getValue())) {
                    dialog.setCode(panel.txtRowMemoCode.getValue());
                    dialog.searchData(false);
                }
                dialog.show();
                // 検索結果選択後の処理
                if (dialog.isSettle()) {
                    panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                    String[] info = dialog.getCurrencyInfo();
                    panel.txtRowMemoCode.setValue(info[0]);
                    panel.txtRowMemo.setValue(info[1]);
                }
                // コード欄にフォーカスを戻す
                panel.txtRowMemoCode.requestFocus();
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 通貨ボタンサポート
     */
    protected void showBtnCurrencyDialog() {
        String strkaiCode = panel.ctrlAppropriateCompany.getValue(); // （計上）会社CODE
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate); // 伝票日付

        try {
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {
                REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 6);
                // パラメータタイプ
                dialog.setKaiCode(strkaiCode); // String

                // 計上日が未入力の場合は伝票日付を使用する
                String date = getCalendarComponentValue(panel.dtOccurrenceDate);
                // The occurrence date takes precedence. The slip date is used only when it is
                // empty.
                if (Util.isNullOrEmpty(date)) {
                    date = strSlipDate;
                }

                dialog.setSlipDate(date);

                if (!Util.isNullOrEmpty(panel.txtCurrencyCode.getValue())) {
                    dialog.setCode(panel.txtCurrencyCode.getValue());
                    dialog.searchData(false);
                }
                dialog.show();
                // 検索結果選択後の処理
                if (dialog.isSettle()) {
                    panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                    String[] info = dialog.getCurrencyInfo();
                    panel.txtCurrencyCode.setValue(info[0]);
                    // データベースから該当通貨の情報を取得し、各Controlに値を設定する
                    Map<String, String> map = getDetailDataByCurCode("showBtnCurrencyDialog");
                    setDetailDataByOther(map);

                    calculateSumKin();
                }
                // コード欄にフォーカスを戻す
                panel.txtCurrencyCode.requestFocus();
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

}
