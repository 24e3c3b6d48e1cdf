/*
 * Drives a dialog for entering one payee bank, payment method, bank account, tax-inclusive or
 * tax-exclusive choice and payment date that are applied together. The caller sets the customer
 * code with setTriCode and calls show with a map of starting values, then reads isSettle and
 * getData. The three fields depend on each other in a chain: a valid payee bank enables payment
 * method and bank account, and a valid payment method enables bank account. Each code lookup,
 * whether typed in a set*Notice method or picked in the REF search dialog, can reset that chain.
 * The parent panel controller supplies the lookups, the button enabling, the date check and the
 * deposit-type words; the fields isSettle and payeeMethodInsideCode carry results out.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * AP0080PaymentMethodModifyReservationInputLumpInputDialog用のCtrlクラス。
 */
public class AP0080PaymentMethodModifyReservationInputLumpInputDialogCtrl extends TAppletClientBase {

    /** ボタンフィールド(支払先銀行)の名前 */
    private static final String CTRL_PAYEEBANK = "PayeeBank";

    /** ボタンフィールド(支払方法)の名前 */
    private static final String CTRL_PAYMENTMETHOD = "PaymenteMethod";

    /** ボタンフィールド(支払口座)の名前 */
    private static final String CTRL_BANKACCOUNT = "BankAccount";

    /** 本ダイアログ */
    protected AP0080PaymentMethodModifyReservationInputLumpInputDialog dialog;

    /** 親パネルのCtrlクラス */
    private AP0080PaymentMethodModifyReservationInputPanelCtrl panelCtrl;

    /** 取引先コード */
    private String triCode;

    /** 確定フラグ */
    private boolean isSettle = false;

    /** 支払方法内部コード */
    protected String payeeMethodInsideCode;

    /**
     * コンストラクタ。
     * @param panelCtrl 親パネルのCtrlクラス
     * @param strTitle タイトル
     */
    public AP0080PaymentMethodModifyReservationInputLumpInputDialogCtrl(AP0080PaymentMethodModifyReservationInputPanelCtrl panelCtrl,
            String strTitle) {
        // The dialog is given this controller so that its button and field events call back into
        // the methods below.
        this.panelCtrl = panelCtrl;
        // ダイアログを生成
        this.dialog = new AP0080PaymentMethodModifyReservationInputLumpInputDialog(panelCtrl.getPanel()
                .getParentFrame(), true, this,strTitle);
        // Dialogサイズ設定
        this.dialog.setSize(800, 255);
    }

    /**
     * Dialogを表示する
     */
    void show(Map<String, Object> initParamMap) {

        // 初期表示
        setInitValues(initParamMap);
        // The flag is cleared before the dialog is shown, so an OK from an earlier session is not
        // reported as the result of this one.
        isSettle = false;
        dialog.setVisible(true);
    }

    /**
     * 値をセットする。
     */
    private void setInitValues(Map<String, Object> initParamMap) {
        try {
            // Most keys match the ones getData writes, but sihakbn must be a Boolean and sihaDate
            // a Date here, whereas getData writes them as strings; a string or a missing sihakbn
            // throws a cast or unboxing exception.
            dialog.ctrlPayeeBank.setValue((String) initParamMap.get("pyBankCode"));
            dialog.ctrlPayeeBank.setNoticeValue((String) initParamMap.get("pyBankName"));
            dialog.ctrlPaymentMethod.setValue((String) initParamMap.get("payeeCode"));
            dialog.ctrlPaymentMethod.setNoticeValue((String) initParamMap.get("payeeName"));
            dialog.ctrlBankAccount.setValue((String) initParamMap.get("bankCode"));
            dialog.ctrlBankAccount.setNoticeValue((String) initParamMap.get("bankName"));

            // A true value selects tax-inclusive; anything else selects tax-exclusive.
            boolean isInclusiveSelect = (Boolean) initParamMap.get("sihakbn");
            if (isInclusiveSelect) {
                dialog.rdoTaxInclusive.setSelected(true);
            } else {
                dialog.rdoTaxExclusive.setSelected(true);
            }

            dialog.dtPaymentDate.setValue((Date) initParamMap.get("sihaDate"));

            // The cascade is decided from the displayed names, not the codes, so a code with an
            // empty name is treated as unset.
            if (Util.isNullOrEmpty(dialog.ctrlPayeeBank.getNoticeValue())) {
                // 支払先銀行が未設定の場合、支払方法・支払口座のボタンを使用不可
                panelCtrl.enabledTButtonField(dialog.ctrlPaymentMethod, false);
                panelCtrl.enabledTButtonField(dialog.ctrlBankAccount, false);
            } else if (Util.isNullOrEmpty(dialog.ctrlPaymentMethod.getNoticeValue())) {
                // 支払方法が未設定の場合、支払口座のボタンを使用不可
                panelCtrl.enabledTButtonField(dialog.ctrlBankAccount, false);
            } else {
                // 支払口座ボタンデフォルト動作
                setBtnBankDefault((String) initParamMap.get("naiCode"));
            }
        } catch (Exception e) {
            // Any exception, including a bad cast from the map, reports E00009; fields already set
            // before the failure keep their new values.
            errorHandler(dialog, e, "E00009");
        }
    }

    /**
     * OKボタン押下
     */
    void settle() {
        // 入力チェック
        if (!checkDialog()) {
            return;
        }
        // The flag is set only after every input check passes, so closing by any other path leaves
        // it false.
        isSettle = true;
        // ダイアログを閉じる
        this.dialog.setVisible(false);
    }

    /**
     * Cancelボタン押下
     */
    void cancel() {
        // Only the three button fields are cleared; the radio selection, the date and
        // payeeMethodInsideCode keep their values, and isSettle stays false from show.
        dialog.ctrlPayeeBank.setValue("");
        dialog.ctrlPayeeBank.setNoticeValue("");
        dialog.ctrlPaymentMethod.setValue("");
        dialog.ctrlPaymentMethod.setNoticeValue("");
        dialog.ctrlBankAccount.setValue("");
        dialog.ctrlBankAccount.setNoticeValue("");

        // ダイアログを閉じる
        this.dialog.setVisible(false);

    }

    /**
     * ダイアログ内チェック
     * @return true ok
     */
    boolean checkDialog() {

        // Checks run in a fixed order and stop at the first failure, which shows a message, moves
        // focus to that field and returns false.
        if (Util.isNullOrEmpty(dialog.ctrlPayeeBank.getValue())) {
            super.showMessage(dialog, "I00002", "C10313");
            dialog.ctrlPayeeBank.requestTextFocus();
            return false;
        }
        else if (Util.isNullOrEmpty(dialog.ctrlPaymentMethod.getValue())) {
            super.showMessage(dialog, "I00002", "C00864");
            dialog.ctrlPaymentMethod.requestTextFocus();
            return false;
        }
        else if (Util.isNullOrEmpty(dialog.ctrlBankAccount.getValue()) && dialog.ctrlBankAccount.isEnabled()
            && dialog.ctrlBankAccount.getField().isEditable()) {
            super.showMessage(dialog, "I00002", "C01879");
            dialog.ctrlBankAccount.requestTextFocus();
            return false;
        }else if (Util.isNullOrEmpty(dialog.dtPaymentDate.getValue())) {
                super.showMessage(dialog, "W00034", "C01098");
                dialog.dtPaymentDate.requestTextFocus();

            return false;
        }
        else{
           return true;
        }
    }

    /**
     * 支払口座ボタンデフォルト動作
     */
    protected void setBtnBankDefault(String code) {

        // The code is stored even when it is null, and getData hands it back under naiCode.
        payeeMethodInsideCode = code;

        // Internal codes 11, 16, 17 and 99 lock the account field. For example, "16" clears the
        // account and disables its button, while a null code matches none of them and leaves it
        // unlocked.
        boolean isLockBankbtn = "11".equals(code) || "16".equals(code) || "17".equals(code) || "99".equals(code);

        if (isLockBankbtn) {
            dialog.ctrlBankAccount.setValue("");
            dialog.ctrlBankAccount.setNoticeValue("");
        }

        // 支払口座ボタン
        dialog.ctrlBankAccount.getButton().setEnabled(!isLockBankbtn);
        // Both the button and the text field are toggled. Callers run this after
        // enabledTButtonField, so a lock overrides the enabling they just did.
        dialog.ctrlBankAccount.getField().setEditable(!isLockBankbtn);
    }

    /**
     * 支払先銀行の名称を表示する
     * @return エラーの場合false
     */
    boolean setPayeeBankNotice() {

        try {
            String code = dialog.ctrlPayeeBank.getValue();
            // A blank payee bank is accepted here and returns true, because checkDialog enforces
            // that it is required when OK is pressed; its dependents are disabled meanwhile.
            if (Util.isNullOrEmpty(code)) {
                dialog.ctrlPayeeBank.setNoticeValue("");
                dialog.ctrlPayeeBank.clearOldText();
                // 支払方法・支払口座のボタンを使用不可
                panelCtrl.enabledTButtonField(dialog.ctrlPaymentMethod, false);
                panelCtrl.enabledTButtonField(dialog.ctrlBankAccount, false);
                return true;
            }
            // This lookup uses the fixed key "searchPayeeBank", unlike the other two lookups,
            // which pass the field's component name.
            List list = panelCtrl.getFieldDataList("searchPayeeBank", code);

            boolean isEmpty = list.isEmpty();

            // 支払方法・支払口座のボタンを使用可否を判定
            panelCtrl.enabledTButtonField(dialog.ctrlPaymentMethod, !isEmpty);
            panelCtrl.enabledTButtonField(dialog.ctrlBankAccount, !isEmpty);

            if (isEmpty) {
                dialog.ctrlPayeeBank.setNoticeValue("");
                dialog.ctrlPayeeBank.clearOldText();
                super.showMessage(dialog, "W00081", "C10216");
                return false;
            }

            String naiCode;
            StringBuilder bfieldName = new StringBuilder();

            // Only the first row is used. Its indexes 1 to 4 build the bank name, with index 3
            // turned into a deposit-type word, and the parts are joined by single spaces.
            bfieldName.append(((List) list.get(0)).get(1));
            bfieldName.append(" ").append((String) ((List) list.get(0)).get(2));
            bfieldName.append(" ").append(panelCtrl.getWordByDepositType((String) ((List) list.get(0)).get(3)));
            bfieldName.append(" ").append((String) ((List) list.get(0)).get(4));

            // The payment method (indexes 5 and 6) is overwritten only when the row carries one;
            // otherwise the previous entry stays.
            if (!Util.isNullOrEmpty(((List) list.get(0)).get(5))) {
                //支払方法が入力されている場合、値をセットする
                dialog.ctrlPaymentMethod.setValue((String) ((List) list.get(0)).get(5));
                dialog.ctrlPaymentMethod.setNoticeValue((String) ((List) list.get(0)).get(6));
            }

            if (!Util.isNullOrEmpty(((List) list.get(0)).get(7))) {
                //支払口座が入力されている場合、値をセットする
                StringBuilder baName = new StringBuilder();
                // Indexes 8 to 11 build the account name in the same four-part form, and index 7
                // is its code.
                baName.append("").append((String) ((List) list.get(0)).get(8));
                baName.append(" ").append((String) ((List) list.get(0)).get(9));
                baName.append(" ").append(panelCtrl.getWordByDepositType((String) ((List) list.get(0)).get(10)));
                baName.append(" ").append((String) ((List) list.get(0)).get(11));

                dialog.ctrlBankAccount.setValue((String) ((List) list.get(0)).get(7));
                dialog.ctrlBankAccount.setNoticeValue(baName.toString());
            }

            // The internal code at index 12 is applied after the account was filled, so a locking
            // code clears the account just copied from the row.
            naiCode = (String) ((List) list.get(0)).get(12);

            // 支払口座ボタンデフォルト動作
            setBtnBankDefault(naiCode);

            dialog.ctrlPayeeBank.setNoticeValue(bfieldName.toString());

            return true;

        } catch (TException e) {
            // Only TException is caught here; other runtime exceptions propagate to the caller.
            errorHandler(dialog, e);
            return false;
        }
    }

    /**
     * 支払方法の名称を表示する
     * @return エラーの場合false
     */
    boolean setPaymentMethodNotice() {
        try {
            String code = dialog.ctrlPaymentMethod.getValue();
            // A blank payment method disables only the bank account, leaving the payee bank
            // untouched.
            if (Util.isNullOrEmpty(code)) {
                dialog.ctrlPaymentMethod.setNoticeValue("");
                dialog.ctrlPaymentMethod.clearOldText();
                panelCtrl.enabledTButtonField(dialog.ctrlBankAccount, false);
                return true;
            }
            List list = panelCtrl.getFieldDataList(dialog.ctrlPaymentMethod.getName(), code);

            boolean isEmpty = list.isEmpty();

            // 支払口座のボタンを使用可否を判定
            panelCtrl.enabledTButtonField(dialog.ctrlBankAccount, !isEmpty);

            if (isEmpty) {
                dialog.ctrlPaymentMethod.setNoticeValue("");
                dialog.ctrlPaymentMethod.clearOldText();
                super.showMessage(dialog, "W00081", "C00864");
                return false;
            }

            String naiCode;
            StringBuilder bfieldName = new StringBuilder();
            // Row index 1 is the method name and index 3 is the internal code that decides whether
            // the account is locked.
            bfieldName.append((String) ((List) list.get(0)).get(1));
            dialog.ctrlPaymentMethod.setNoticeValue(bfieldName.toString());

            naiCode = (String) ((List) list.get(0)).get(3);

            // 支払口座ボタンデフォルト動作
            setBtnBankDefault(naiCode);

            return true;
        } catch (TException e) {
            // 通信・予期せぬエラーが起きた場合
            errorHandler(dialog, e);
            return false;
        }
    }

    /**
     * 支払口座の名称を表示する
     * @return エラーの場合false
     */
    boolean setBankAccountNotice() {
        try {
            String code = dialog.ctrlBankAccount.getValue();
            if (Util.isNullOrEmpty(code)) {
                dialog.ctrlBankAccount.setNoticeValue("");
                dialog.ctrlBankAccount.clearOldText();
                return true;
            }
            // Unlike the other two lookups, this one changes no button state and does not touch
            // the lock.
            List list = panelCtrl.getFieldDataList(dialog.ctrlBankAccount.getName(), code);

            if (list.isEmpty()) {
                dialog.ctrlBankAccount.setNoticeValue("");
                dialog.ctrlBankAccount.clearOldText();
                super.showMessage(dialog, "W00081", "C01879");
                return false;
            }

            StringBuilder bfieldName = new StringBuilder();

            // The name is built the same way as the payee bank name: indexes 1 to 4, with the
            // deposit type at index 3 turned into a word.
            bfieldName.append((String) ((List) list.get(0)).get(1));
            bfieldName.append(" ").append((String) ((List) list.get(0)).get(2));
            bfieldName.append(" ").append(panelCtrl.getWordByDepositType((String) ((List) list.get(0)).get(3)));
            bfieldName.append(" ").append((String) ((List) list.get(0)).get(4));
            dialog.ctrlBankAccount.setNoticeValue(bfieldName.toString());

            return true;
        } catch (TException e) {
            // 通信・予期せぬエラーが起きた場合
            errorHandler(dialog, e);
            return false;
        }
    }

    /**
     * REF表示処理(各ボタン)
     * @param bfield ボタンフィールド
     */
    void showSearchDialog(TButtonField bfield) {

        try {

            String buttonName = bfield.getName();
            // An unrecognised button name leaves kind at -1, which gets an empty parameter map.
            int kind = -1;

            // The constants must equal the component names of the dialog's fields exactly, or no
            // kind is matched.
            if (CTRL_PAYEEBANK.equals(buttonName)) {

                kind = 10;

            } else if (CTRL_PAYMENTMETHOD.equals(buttonName)) {

                kind = 3;

            } else if (CTRL_BANKACCOUNT.equals(buttonName)) {

                kind = 11;
            }

            Map<String, String> initParam = getSearchDialogParam(kind);

            REFDialogCtrl searchdialog = new REFDialogCtrl(dialog, kind, initParam);

            searchdialog.setStartCode("");
            searchdialog.setEndCode("");
            searchdialog.setServerName(bfield.getName());
            Map<String, String> otherParam = new HashMap<String, String>();
            // The customer code from setTriCode goes to the search under key triCode; it is null
            // if setTriCode was never called.
            otherParam.put("triCode", this.triCode);
            searchdialog.setParamMap(otherParam);

            // When the field already has a code, the search runs with it before the dialog opens,
            // so the list starts at that entry.
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                searchdialog.setCode(String.valueOf(bfield.getValue()));
                searchdialog.searchData(false);
            }

            // 画面を表示
            searchdialog.show(true);

            // The result is read only after the search dialog's show call returns.
            showDialog(searchdialog, bfield);

        } catch (Exception e) {
            errorHandler(dialog, e);
        }
    }

    /**
     * REFの初期化用Mapを取得
     * @param kind
     * @return Map
     */
    private Map<String, String> getSearchDialogParam(int kind) {
        Map<String, String> param = new HashMap<String, String>();

        switch (kind) {

            case 10:// 支払先銀行REF

                // "top" is a title built from two looked-up words, while code, nameS and nameK are
                // passed as word ids; an unknown kind matches no case.
                param.put("top", getWord("C10216") + getWord("C02406"));
                param.put("code", "C00788");
                param.put("nameS", "C02656");
                param.put("nameK", "C00794");
                break;

            case 3:// 支払方法REF

                param.put("top", getWord("C00233") + getWord("C02406"));
                param.put("code", "C00864");
                param.put("nameS", "C02657");
                param.put("nameK", "C00866");
                break;

            case 11:// 支払口座REF

                param.put("top", "C02519");
                param.put("code", "C01879");
                param.put("nameS", "C02656");
                param.put("nameK", "C00794");
                break;
        }

        return param;
    }

    /**
     * ダイアログ表示
     * @param searchdialog 呼び出すダイアログ
     * @param bfield ボタンフィルド
     */
    private void showDialog(REFDialogCtrl searchdialog, TButtonField bfield) {
        if (searchdialog.isSettle()) {

            // The array layout depends on the search kind. For a payee bank, 0 is the code, 1 and
            // 2 the name, 3 and 4 the method, 5 the account code, 6 and 7 the account name, and 8
            // the internal code.
            String[] info = searchdialog.getCurrencyInfo();
            String name = bfield.getName();

            if (CTRL_PAYEEBANK.equals(name)) {
                // 支払先銀行REFの確定処理

                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1] + " " + info[2]);

                // ボタン有効化

                // 支払方法のボタン
                panelCtrl.enabledTButtonField(dialog.ctrlPaymentMethod, true);

                // 支払口座のボタン
                panelCtrl.enabledTButtonField(dialog.ctrlBankAccount, true);

                // As with a typed code, the method and account are replaced only when the chosen
                // bank carries them.
                if (!Util.isNullOrEmpty(info[3])) {
                    // 支払方法が入力されている場合
                    dialog.ctrlPaymentMethod.setValue(info[3]);
                    dialog.ctrlPaymentMethod.setNoticeValue(info[4]);
                }

                if (!Util.isNullOrEmpty(info[5])) {
                    // 支払口座が入力されている場合
                    dialog.ctrlBankAccount.setValue(info[5]);
                    dialog.ctrlBankAccount.setNoticeValue(info[6] + " " + info[7]);
                }

                // 支払口座のボタンデフォルト動作
                setBtnBankDefault(info[8]);

            } else if (CTRL_PAYMENTMETHOD.equals(name)) {
                // 支払方法REFの確定処理

                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);

                // ボタン有効化

                // 支払口座のボタン
                panelCtrl.enabledTButtonField(dialog.ctrlBankAccount, true);

                // 支払口座のボタンデフォルト動作
                setBtnBankDefault(info[3]);

            } else {
                // 支払口座REFの確定処理
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
                // The account notice ends up as info[1] and info[2] joined by a space.
                bfield.setNoticeValue(info[1] + " " + info[2]);
            }
            // Focus returns to the text of the field that was searched, and only when a selection
            // was confirmed.
            bfield.getField().requestFocus();
        }
    }

    /**
     * 明細の支払予定日を日付チェックします。
     * @return エラーがあった場合はfalse
     */

    boolean checkDate() {

        try {
            // Validation is delegated to the panel, which receives the date field and the
            // tax-exclusive radio button.
            return panelCtrl.checkDate(dialog.dtPaymentDate, dialog.rdoTaxExclusive);

        } catch (TException ex) {
            errorHandler(dialog, ex);
            return false;
        }
    }

    /**
     * ダイアログ入力値を取得する
     * @return ダイアログ入力値
     */
    Map<String, String> getData() {

        Map<String, String> param = new HashMap<String, String>();

        param.put("pyBankCode", Util.avoidNull(dialog.ctrlPayeeBank.getValue()));
        param.put("pyBankName", Util.avoidNull(dialog.ctrlPayeeBank.getNoticeValue()));
        param.put("payeeCode", Util.avoidNull(dialog.ctrlPaymentMethod.getValue()));
        param.put("payeeName", Util.avoidNull(dialog.ctrlPaymentMethod.getNoticeValue()));
        param.put("bankCode", Util.avoidNull(dialog.ctrlBankAccount.getValue()));
        param.put("bankName", Util.avoidNull(dialog.ctrlBankAccount.getNoticeValue()));

        // Tax-exclusive gives "10" and tax-inclusive gives "00", unlike the Boolean that show
        // expects.
        String kbn = dialog.rdoTaxExclusive.isSelected() ? "10" : "00";
        param.put("sihakbn", kbn);

        param.put("sihaDate", Util.avoidNull(DateUtil.toYMDString(dialog.dtPaymentDate.getValue())));
        // Unlike the other values, this one is not passed through avoidNull, so it is null until
        // setBtnBankDefault has run.
        param.put("naiCode", payeeMethodInsideCode);

        return param;
    }

    /**
     * 取引先コードを設定します。
     * @param triCode 取引先コード
     */
    public void setTriCode(String triCode) {
        // Read only by showSearchDialog, which passes it to the search.
        this.triCode = triCode;
    }

    /**
     * 確定フラグ取得
     *
     * @return 確定フラグ
     */
    public boolean isSettle() {
        // True only when OK passed checkDialog since the last call to show.
        return isSettle;
    }
}
