package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.util.Map;
import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * This is the controller for the transfer slip detail panel. Focus-loss handlers validate codes,
 * fetch names, rates and tax, and keep the totals in step. Returning false from a handler leaves
 * focus on the field.
 */
public class GL0030InputTransferSlipListPanelCtrl extends TPanelCtrlBase {

    /** 自画面インスタンス */
    protected GL0030InputTransferSlipListPanel panel = null;

    /** デフォルト通貨 */
    protected String baseCurrencyCode = "";

    /** デフォルト通貨の数値書式 */
    protected String baseCurrencyNumberFormat = "#,##0";

    /** 明細入力画面の通貨の数値書式 */
    protected String rowCurrencyNumberFormat = "#,##0";

    /** 明細入力画面の通貨小数点桁数 */
    protected String rowCurrencyCurDec = "0";

    /** 伝票列取得情報 */
    protected Map<String, String> mapInitDetailData = null;

    /** 消費税率 */
    protected String taxRate = "0.0";

    /** 消費税区分 */
    protected String taxKbn = "2";

    /** 消費税関連の区分 */
    protected String usKbn = "0";

    /** 前回の発生日 */
    protected String oldOccurrenceDate = "";

    /**
     * 計上部門フォーカスロスト処理
     */
    protected boolean lostAppropriateDepartmentFocus(TButtonField bfield) {

        try {

            String value = bfield.getValue();

            String depName = getAppropriateDepartment();
            bfield.setNoticeValue(depName);

            // This must run after setNoticeValue, because changedDetailDepartment reads the notice
            // value to decide whether the item unit is enabled.
            changedDetailDepartment();

            if (Util.isNullOrEmpty(value)) {
                bfield.clearOldText();
            }

            // 入力された場合かつ該当データなしの場合
            if ((!Util.isNullOrEmpty(value) || !Util.isNullOrEmpty(depName)) //
                && (Util.isNullOrEmpty(value) || Util.isNullOrEmpty(depName))) {
                // Reached when exactly one of code and name is empty. Example: code "100" with no
                // name found fails, and so does a name left with no code. Both empty or both
                // filled return true.
                return false;
            }

            return true;

        } catch (Exception e) {
            // Unlike the other focus handlers, an exception here returns false.
            errorHandler(panel, e, "E00009"); // システムエラーが発生しました。
            return false;
        }

    }

    /**
     * 伝票明細－計上会社グループ変更処理
     */
    protected void changedDetailCompany() {

        // 経理会社コード・部門 コントロールの設定

        // 計上会社CODEのセット
        String compCode = panel.ctrlAppropriateCompany.getValue();
        // The item unit looks up items under the company currently entered in the detail.
        panel.ctrlItemUnit.getInputParameter().setCompanyCode(compCode);

    }

    /**
     * 伝票明細－配賦先／計上部門グループ変更処理
     */
    protected void changedDetailDepartment() {

        // 経理会社コード・部門 コントロールの設定
        String depCode = panel.ctrlAppropriateDepartment.getValue();
        String depName = panel.ctrlAppropriateDepartment.getNoticeValue();

        // An empty code disables the item unit. A code with a resolved name sets the department
        // and enables it. A code without a name leaves the item unit as it was.
        if (Util.isNullOrEmpty(depCode)) {
            panel.ctrlItemUnit.setEditMode(false);
        } else if (!Util.isNullOrEmpty(depName)) {
            // 部門CODEのセット
            panel.ctrlItemUnit.setDepartmentCode(depCode);
            // Viewの変更
            if (!panel.ctrlItemUnit.isEditable()) {
                panel.ctrlItemUnit.setEditMode(true);
            }
        }
    }

    /**
     * 明細摘要フォーカスロスト処理
     * 
     * @return 明細摘要(true or false)
     */
    protected boolean lostRowMemoFocus() {

        final String strTekKbn = "1";
        String strRowMemoCode = Util.avoidNull(panel.txtRowMemoCode.getValue());

        try {
            // ①コードが未入力の場合処理を行なわない。
            if (strRowMemoCode.equals("")) {
                return true;
            }
            // 真の場合前ヘフォーカス
            if (isNullOrEmptySlipDate() || isNullOrEmptyAppropriateCompany()) {
                // Without slip date or company the code is accepted unchecked. Likewise, an empty
                // code leaves txtRowMemo as it was.
                return true;
            }

            // ③コードに対する摘要名称を取得する。
            String value = getSlipTek(strRowMemoCode, strTekKbn);
            // ④③が0件の場合、前フィールドにフォーカス
            if (!value.equals("")) {
                panel.txtRowMemo.setValue(value);
            } else {
                // No name for the code returns false, and txtRowMemo keeps its previous value.
                return false;
            }
            return true;
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
            // An exception returns true, so focus may leave the field after the error dialog.
            return true;

        }
    }

    /**
     * 発生日フォーカス
     */
    protected void lostDtOccurrenceDateFocus() {

        try {
            String occurrenceDate = getCalendarComponentValue(panel.dtOccurrenceDate);

            // 発生日変更無し、発生日クリアした
            if (oldOccurrenceDate.equals(occurrenceDate) || Util.isNullOrEmpty(occurrenceDate)) {
                return;
            }
            // 伝票日付・計上会社が入力済の場合のみ取得する。
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {

                // 画面項目に取得したデータを設定する。
                Map<String, String> map = getDetailDataByCurCode("lostCurrencyFocus");

                // 設定値
                setDetailDataByOther(map);
                // The date is remembered only after a fetch. If slip date or company is still
                // missing, the same date is not skipped on the next focus loss and is fetched
                // again.
                oldOccurrenceDate = occurrenceDate;
            }

            // The sum is recomputed even when the fetch was skipped, but not when the date is
            // unchanged or cleared.
            calculateSumKin();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
        }
    }

    /**
     * 通貨フォーカスを外した時の処理
     * 
     * @return 通貨(true or false)
     */
    protected boolean lostCurrencyFocus() {

        try {
            // Clearing the currency empties rate, base amount and tax amount and locks the last
            // two. The input amount is kept.
            if (panel.txtCurrencyCode.isEmpty()) {
                panel.numDtlRate.setValue("");
                panel.numDtlBaseAmount.setValue("");
                panel.numDtlBaseAmount.setEditable(false);
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlTaxAmount.setEditable(false);
            } else {
                // 画面項目に取得したデータを設定する。
                Map<String, String> map = getDetailDataByCurCode("lostCurrencyFocus");

                // existFlag "0" means no such currency. Old text is cleared and focus stays on the
                // field. Other failures still return true through the catch.
                if ("0".equals(map.get("existFlag"))) {
                    showMessage(panel, "W00081", "C00665");// 該当する{0}は存在しません。
                    panel.txtCurrencyCode.clearOldText();
                    panel.txtCurrencyCode.requestFocus();
                    return false;
                }
                // 設定値
                setDetailDataByOther(map);
            }
            // 合計再計算
            calculateSumKin();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
        }

        // The exception path also returns true, so focus is not held after a system error.
        return true;
    }

    /**
     * レートフォーカスロスト処理
     * 
     * @return true or false
     */
    protected boolean lostNumRateFocus() {

        try {

            // 変更無し場合
            if (!panel.numDtlRate.isValueChanged()) {
                return true;
            }

            // レートが未入力の場合、各項目に初期情報を設定する。
            if (Util.isNullOrEmpty(panel.numDtlRate.getValue())) {
                panel.numDtlRate.setValue("");
                panel.numDtlBaseAmount.setValue("");
                panel.numDtlBaseAmount.setEditable(false);
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlTaxAmount.setEditable(false);

                // An empty rate returns the row decimals and format to the initial detail data and
                // the base format. This needs mapInitDetailData to be loaded; otherwise the
                // exception goes to the handler.
                rowCurrencyCurDec = mapInitDetailData.get("DEC_KETA");
                rowCurrencyNumberFormat = baseCurrencyNumberFormat;
                return true;
            }

            // 伝票日付・計上会社が入力済の場合のみ取得する。
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {

                // レート取得/再計算
                Map<String, String> map = getDetailDataByCurCode("lostNumRate");
                // 戻り値の設定
                setDetailDataByOther(map);
            }

            // 合計再計算
            calculateSumKin();

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
        }

        return true;

    }

    /**
     * 消費税区分フォーカスロスト処理
     * 
     * @return true or false
     */
    protected boolean lostTaxDivisionFocus(TButtonField bfield) {

        final String strMessageId = "C00573"; // 消費税区分

        try {

            if ("".equals(Util.avoidNull(bfield.getValue()))) {
                bfield.setNoticeValue("");
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlTaxAmount.setEditable(false);
                calculateSumKin();

                // 初期化
                taxRate = "0.0";
                taxKbn = "2";
                usKbn = "0";
                return true;
            }

            // 真の場合前ヘフォーカス
            if (isNullOrEmptySlipDate() || isNullOrEmptyAppropriateCompany()) {
                return true;
            }

            // コードに対する消費税区分の情報を取得する。
            Map<String, String> map = getDetailDataByCurCode("lostTaxDivisionFocus");

            // 0件の場合、前フィールドにフォーカス
            if (isExist(map, bfield, strMessageId)) {
                bfield.setNoticeValue(Util.avoidNull(map.get("ZEI_NAME_S")));
                // 戻り値の設定
                setDetailDataByOther(map);

                // 合計再計算
                calculateSumKin();
            } else {
                // An unknown tax division also empties and locks the tax amount before failing.
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlTaxAmount.setEditable(false);
                return false;
            }
            return true;
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
            return true;
        }
    }

    /**
     * 入力金額フォーカスロスト処理
     */
    protected void lostNumInputAmountFocus() {

        try {

            // 入力金額が未入力の場合
            if ("".equals(panel.numDtlInputAmount.getValue())) {
                // An emptied input amount also empties the derived tax and base amounts, then the
                // sum is recomputed.
                panel.numDtlInputAmount.setValue("");
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlBaseAmount.setValue("");

                // 合計再計算
                calculateSumKin();
                return;
            }

            // 値が変わっていない場合
            if (!isValueChanged(panel.numDtlInputAmount, rowCurrencyNumberFormat)) {
                return;
            }

            // 真の場合前ヘフォーカス
            if (isNullOrEmptySlipDate() || isNullOrEmptyAppropriateCompany()) {
                return;
            }

            // 消費税額
            Map<String, String> map = getDetailDataByCurCode("lostNumInputAmountFocus");
            // 値設定/再計算
            setDetailDataByOther(map);

            // 合計再計算
            calculateSumKin();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
        }
    }

    /**
     * 消費税額フォーカスロスト処理
     */
    protected void lostNumInputConsumptionTaxAmountFocus() {

        try {

            // 消費税額が未入力の場合
            if ("".equals(panel.numDtlTaxAmount.getValue())) {
                // 合計再計算
                calculateSumKin();
                // An empty tax amount is totalled even when slip date or company is missing. A
                // filled amount is totalled only when both are set and the value changed.
                return;
            }

            // 真の場合前ヘフォーカス
            if (isNullOrEmptySlipDate() || isNullOrEmptyAppropriateCompany()) {
                return;
            }

            // 値が変わった場合
            if (isValueChanged(panel.numDtlTaxAmount, rowCurrencyNumberFormat)) {
                // 合計再計算
                calculateSumKin();
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
        }
    }

    /**
     * 邦貨金額フォーカスロスト処理
     */
    protected void lostNumJapaneseCurrencyAmountFocus() {

        try {

            // 邦貨金額が未入力の場合
            if ("".equals(panel.numDtlBaseAmount.getValue())) {
                // 合計再計算
                calculateSumKin();
                // This follows the same rule as the tax amount: empty always recomputes, a filled
                // value needs slip date, company and a change.
                return;
            }

            // 真の場合前ヘフォーカス
            if (isNullOrEmptySlipDate() || isNullOrEmptyAppropriateCompany()) {
                return;
            }

            // 値が変わった場合
            if (isValueChanged(panel.numDtlBaseAmount, baseCurrencyNumberFormat)) {

                // 合計再計算
                calculateSumKin();
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
        }
    }

    /**
     * 顧客フォーカスを外した時の処理
     * 
     * @return 顧客(true or false)
     */
    protected boolean lostCtrlCustomerFocus(TButtonField bfield) {
        try {
            String value = Util.avoidNull(bfield.getValue());
            // ①顧客コードが未入力の場合処理を行なわない。
            if (value.equals("")) {
                // 名称のクリア
                setNoticeValue(bfield, value);
                return true;
            }

            // 真の場合前ヘフォーカス
            if (isNullOrEmptySlipDate() || isNullOrEmptyAppropriateCompany()) {

                return true;
            }

            // ③顧客コードに対する顧客名称を取得する。
            String customer = getCustomer();

            // 名称が取得できた場合設定する。
            if (!customer.equals("")) {
                setNoticeValue(bfield, customer);
            } else {
                // An unresolved customer code returns false and keeps the previous name on
                // display.
                return false;
            }

            return true;
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
            return true;
        }
    }

    /**
     * 従業員フォーカスを外した時の処理
     * 
     * @return 従業員(true or false)
     */
    protected boolean lostCtrlEmployeeFocus(TButtonField bfield) {

        try {
            String value = Util.avoidNull(bfield.getValue());
            // ①コードが未入力の場合処理を行なわない。
            if (value.equals("")) {
                // 名称のクリア
                setNoticeValue(bfield, value);
                return true;
            }

            // 真の場合前ヘフォーカス
            if (isNullOrEmptySlipDate() || isNullOrEmptyAppropriateCompany()) {

                return true;
            }
            // ③従業員コードに対する従業員名称を取得する。
            String employee = getEmployee();

            // 名称が取得できた場合設定する。
            if (!employee.equals("")) {
                setNoticeValue(bfield, getEmployee());
            } else {
                // An unresolved employee code returns false without touching the displayed name.
                return false;
            }

            return true;
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
            return true;
        }
    }

    /**
     * 管理フォーカスを外した時の処理
     * 
     * @return true or false
     */
    protected boolean lostCtrlManagementFocus(TButtonField bfield, String managementFlag) {

        try {
            String value = Util.avoidNull(bfield.getValue());
            // ①コードが未入力の場合処理を行なわない。
            if (value.equals("")) {
                // 名称のクリア
                setNoticeValue(bfield, value);
                return true;
            }

            // 真の場合前ヘフォーカス
            if (isNullOrEmptySlipDate() || isNullOrEmptyAppropriateCompany()) {

                return true;
            }
            // ④管理コードに対する管理名称を取得する。

            Map<String, String> map = getManagementName(bfield, managementFlag);

            // Any flag other than kari1 to kari6 leaves strMessage null when it is passed to
            // isExist.
            String strMessage = null;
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

            // ⑤④が0件の場合、前フィールドにフォーカス
            if (isExist(map, bfield, strMessage)) {
                setNoticeValue(bfield, Util.avoidNull(map.get("KNR_NAME_S")));
            } else {
                return false;
            }
            return true;

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
            return true;
        }
    }

    /**
     * 伝票備考検索ダイアログを表示<br>
     */
    protected void showSlipOutLineDialog() {

        // 会社コード
        String strkaiCode = getLoginUserCompanyCode();
        // データ区分
        String strDataKbn = "13";
        // 伝票日付
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);

        try {
            // Only the slip date is required here; the company comes from the login user, not from
            // the form.
            if (!isNullOrEmptySlipDate()) {
                // ヘッダー摘要ダイアログ
                REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 4);
                dialog.setKaiCode(strkaiCode);
                dialog.setDataKbn(strDataKbn);
                dialog.setSlipDate(strSlipDate);

                if (!Util.isNullOrEmpty(panel.txtSlipOutLineCode.getValue())) {
                    dialog.setCode(panel.txtSlipOutLineCode.getValue());
                    dialog.searchData(false);
                }
                dialog.show();
                if (dialog.isSettle()) {
                    panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                    // info[0] is taken as the code and info[1] as the name.
                    String[] info = dialog.getCurrencyInfo();
                    panel.txtSlipOutLineCode.setValue(info[0]);
                    panel.txtSlipOutLine.setValue(info[1]);
                }

                panel.txtSlipOutLineCode.requestFocus();
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
        }
    }

    /**
     * 伝票計上会社選択ダイアログの表示
     * 
     * @param bfield
     */
    protected void showAppropriateCompanyDialog(TButtonField bfield) {

        // 基軸通貨
        String strCurCode = baseCurrencyCode;
        // 伝票日付
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);

        try {
            // The company dialog needs only the slip date, because the company is what is being
            // chosen.
            if (!isNullOrEmptySlipDate()) {
                REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 18);
                dialog.setCurCode(strCurCode);
                dialog.setSlipDate(strSlipDate);

                boolean isSettle = showDialog(dialog, bfield);

                if (isSettle) {
                    String[] info = dialog.getCurrencyInfo();

                    // OLD CODEと異なる場合だけ
                    if (bfield.getValue().equals(info[0]) && !bfield.isValueChanged()) {
                        // The same code was picked and the text is unchanged, so the detail data
                        // is left alone instead of being reinitialized.
                        return;
                    }

                    // 選択された計上会社に応じて明細データを初期化する。
                    Map<String, String> map = getDetailDataByAppropriateCompany();
                    // Detail data is reset for the chosen company before the replace check. If the
                    // check refuses, the block below clears the field and restores from
                    // mapInitDetailData.
                    initDetailData(map);

                    if (!isAppropriateCompanyReplace()) {
                        showMessage(panel, "W00107");
                        bfield.clearOldText();
                        bfield.requestTextFocus();
                        bfield.setNoticeValue("");
                        initDetailData(mapInitDetailData);
                    }
                }
            }
            // Focus returns to the text part on every path except the early return and an
            // exception.
            bfield.requestTextFocus();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
        }
    }

    /**
     * 配賦部門先選択ダイアログの表示
     * 
     * @param bfield
     */
    protected void showAppropriateDepartmentDialog(TButtonField bfield) {

        try {
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 19);
            String strkaiCode = panel.ctrlAppropriateCompany.getValue();
            String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
            dialog.setKaiCode(strkaiCode);
            dialog.setSlipDate(strSlipDate);

            if (showDialog(dialog, bfield)) {

                // Item unit state follows the chosen department only when the dialog was settled.
                changedDetailDepartment();

            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
        }
    }

    /**
     * 明細摘要検索ダイアログを表示<br>
     */
    protected void showBtnRowMemoDialog() {

        // 会社コード
        String strkaiCode = panel.ctrlAppropriateCompany.getValue();
        // データ区分
        String strDataKbn = "13";
        // 伝票日付
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);

        try {

            // ①伝票日付が未入力の場合処理を行なわない。
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {

                // 明細摘要ダイアログ
                REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 5);
                dialog.setKaiCode(strkaiCode);
                dialog.setDataKbn(strDataKbn);
                dialog.setSlipDate(strSlipDate);

                if (!Util.isNullOrEmpty(panel.txtRowMemoCode.getValue())) {
                    dialog.setCode(panel.txtRowMemoCode.getValue());
                    dialog.searchData(false);
                }
                dialog.show();
                if (dialog.isSettle()) {
                    panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                    String[] info = dialog.getCurrencyInfo();
                    panel.txtRowMemoCode.setValue(info[0]);
                    panel.txtRowMemo.setValue(info[1]);
                }

                panel.txtRowMemoCode.requestFocus();
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
        }
    }

    /**
     * 通貨検索ダイアログを表示<br>
     */
    protected void showBtnCurrencyDialog() {

        // 会社コード
        String strkaiCode = panel.ctrlAppropriateCompany.getValue();
        // 伝票日付
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);

        try {

            // ①伝票日付が未入力の場合処理を行なわない。
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {

                // 通貨ダイアログ
                REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 6);
                dialog.setKaiCode(strkaiCode);
                // 発生日が未入力の場合は伝票日付を使う
                String date = getCalendarComponentValue(panel.dtOccurrenceDate);
                // The occurrence date takes precedence for the currency lookup. When it is empty,
                // the slip date is used instead.
                date = Util.isNullOrEmpty(date) ? strSlipDate : date;
                dialog.setSlipDate(date);

                if (!Util.isNullOrEmpty(panel.txtCurrencyCode.getValue())) {
                    dialog.setCode(panel.txtCurrencyCode.getValue());
                    dialog.searchData(false);
                }
                dialog.show();
                if (dialog.isSettle()) {
                    panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                    String[] info = dialog.getCurrencyInfo();
                    panel.txtCurrencyCode.setValue(info[0]);

                    // The picked currency is applied through the same refetch as a currency focus
                    // loss.
                    Map<String, String> map = getDetailDataByCurCode("showBtnCurrencyDialog");
                    setDetailDataByOther(map);
                    // 合計再計算
                    calculateSumKin();
                }

                panel.txtCurrencyCode.requestFocus();
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
        }
    }

    /**
     * 消費税区分コード検索ダイアログを表示<br>
     */
    protected void showCtrlTaxDivisionDialog(TButtonField bfield) {

        // 会社コード
        String strkaiCode = panel.ctrlAppropriateCompany.getValue();
        // 伝票日付
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
        // 勘定科目コード
        String strKmkCode = panel.ctrlItemUnit.getTItemField().getValue();

        String strCtrlSubItem = panel.ctrlItemUnit.getTSubItemField().getValue();

        String strCtrlBreakDownItem = panel.ctrlItemUnit.getTBreakDownItemField().getValue();

        try {

            // 真の場合
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {

                REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 7);
                dialog.setKaiCode(strkaiCode);
                dialog.setSlipDate(strSlipDate);

                dialog.setKmkCode(strKmkCode);
                dialog.setHkmCode(strCtrlSubItem);
                dialog.setUkmCode(Util.avoidNull(strCtrlBreakDownItem));

                boolean isSettle = showDialog(dialog, bfield);

                // The tax data is refetched only when a division was settled in the dialog.
                if (isSettle) {
                    // 消費税額
                    Map<String, String> map = getDetailDataByCurCode("showCtrlTaxDivisionDialog");
                    // 設定値
                    setDetailDataByOther(map);
                    // 合計再計算
                    calculateSumKin();
                }
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
        }

    }

    /**
     * 顧客コード検索ダイアログを表示<br>
     */
    protected void showCtrlCustomerDialog(TButtonField bfield) {

        // 会社コード
        String strkaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());
        // 伝票日付
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
        // 勘定科目コード
        String strKmkCode = Util.avoidNull(panel.ctrlItemUnit.getTItemField().getValue());

        String strHkmCode = Util.avoidNull(panel.ctrlItemUnit.getTSubItemField().getValue());

        String strUkmCode = Util.avoidNull(panel.ctrlItemUnit.getTBreakDownItemField().getValue());

        try {

            // 真の場合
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
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
        }

    }

    /**
     * 従業員コード検索ダイアログを表示<br>
     */
    protected void showCtrlEmployeeDialog(TButtonField bfield) {

        // 会社コード
        String strkaiCode = panel.ctrlAppropriateCompany.getValue();
        // 伝票日付
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);

        try {

            // 真の場合
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {

                REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 9);
                dialog.setKaiCode(strkaiCode);
                dialog.setSlipDate(strSlipDate);

                showDialog(dialog, bfield);

            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
        }

    }

    /**
     * 管理コード検索ダイアログを表示<br>
     */
    protected void showCtrlManagementDialog(TButtonField bfield, String kanriFlag) {

        // 会社コード
        String strkaiCode = panel.ctrlAppropriateCompany.getValue();
        // 伝票日付
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);

        // kari1 to kari6 select 10 to 15. Any other flag falls back to 10, the same as kari1.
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

            // 真の場合
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {

                REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), gamenFlag);
                dialog.setKaiCode(strkaiCode);
                dialog.setSlipDate(strSlipDate);

                showDialog(dialog, bfield);
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
        }

    }
}
