/*
 * Drives a modal edit dialog for one cash-flow master record: the constructor builds the dialog
 * and titles it by mode, setValues fills it from a record map, checkDialog validates the input
 * (partly through server lookups), and getDataList reads the fields back into a map with the same
 * keys. Server calls go through addSendValues, which stacks request parameters, then request on
 * MG0400CashFlowsMasterServlet, whose boolean result says whether the lookup found a row. The
 * dialog and this controller hold references to each other, and the mode flag chosen at
 * construction decides later whether the duplicate-code check runs.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Frame;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * キャッシュフローマスタダイアログ制御クラス
 */
public class MG0400EditDisplayDialogCtrl extends TAppletClientBase {

    /** ターゲットサーブレット */
    private static final String TRAGET_SERVLET = "MG0400CashFlowsMasterServlet";

    /** 呼び出し元ダイアログ */
    private MG0400EditDisplayDialog dialog;

    /** モードフラグ */
    private int modeFlg = 0;

    /** 科目・補助名称 */
    private String itemName = TClientLoginInfo.getInstance().getCompanyInfo().getItemName();

    /**
     * コンストラクタ
     * @param parent
     * @param modeFlg
     * @param titleid
     */
    public MG0400EditDisplayDialogCtrl(Frame parent,int modeFlg,String titleid) {
        // The mode must be stored before the dialog is built, since the title choice and initFocus
        // below read it.
        this.modeFlg = modeFlg;
        // The dialog gets this controller so its buttons can call back into show, checkDialog,
        // zgnSearch and the other methods here.
        dialog = new MG0400EditDisplayDialog(parent, true, this);
        dialog.setLangMessageID(titleid);
        dialog.setSize(650, 440);
        // The item field's lookup is limited to summary division "0" for every mode.
        dialog.ctrlItem.getInputParameter().setSummaryDivision("0");
        // Modes 1, 2 and 3 each get a different title word; any other value leaves the title
        // unset.
        if (this.modeFlg == 1) {
            dialog.setTitle(MessageUtil.getWord(getLoginLanguage(), "C01698"));
        } else if (this.modeFlg == 2) {
            dialog.setTitle(MessageUtil.getWord(getLoginLanguage(), "C00977"));
        } else if (this.modeFlg == 3) {
            dialog.setTitle(MessageUtil.getWord(getLoginLanguage(), "C01738"));
        }
        dialog.initFocus(modeFlg);
    }

    /**
     * ダイアログを表示する
     */
    protected void show() {
        dialog.setVisible(true);
    }

    /**
     * ダイアログを破棄する
     */
    protected void disposeDialog() {
        dialog.setVisible(false);
    }

    /**
     * OKフラグが立っているか
     *
     * @return true:立っている
     */
    protected boolean isSettle() {
        return dialog.isSettle;
    }

    /**
     * 確認メッセージを表示する
     *
     * @return true:OKボタンを押した場合
     */
    protected boolean confirmMessage() {

        // Returns the result of showConfirmMessage for "Q00004", so false covers any answer other
        // than OK.
        if (showConfirmMessage(dialog, "Q00004")) {
            // 登録確認メッセージを表示する
            return true;
        }

        return false;
    }

    /**
     * チェック
     *
     * @return true:チェックOK
     */
    protected boolean checkDialog() {
        // The four text checks run in order and stop at the first empty field, putting focus back
        // on it so the user fixes one field at a time.
        if (Util.isNullOrEmpty(dialog.ctrlCashFlowsCode.getValue())) {
            super.showMessage(dialog, "I00002", "C00627");// コードを入力して下さい。
            dialog.ctrlCashFlowsCode.clearOldText();
            dialog.ctrlCashFlowsCode.requestTextFocus();
            return false;
        }
        if (Util.isNullOrEmpty(dialog.ctrlCashFlowsName.getValue())) {
            super.showMessage(dialog, "I00002", "C00628");// 名称を入力して下さい。
            dialog.ctrlCashFlowsCode.clearOldText();
            dialog.ctrlCashFlowsName.requestTextFocus();
            return false;
        }
        if (Util.isNullOrEmpty(dialog.ctrlCashFlowsAbbreviationName.getValue())) {
            super.showMessage(dialog, "I00002", "C00629");// 略称を入力して下さい。
            dialog.ctrlCashFlowsCode.clearOldText();
            dialog.ctrlCashFlowsAbbreviationName.requestTextFocus();
            return false;
        }
        if (Util.isNullOrEmpty(dialog.ctrlCashFlowsNameForSearch.getValue())) {
            super.showMessage(dialog, "I00002", "C00630");// カナを入力して下さい。
            dialog.ctrlCashFlowsCode.clearOldText();
            dialog.ctrlCashFlowsNameForSearch.requestTextFocus();
            return false;
        }
        // The duplicate-code check runs only in modes 1 and 3; in mode 2 an existing code is
        // accepted.
        if(this.modeFlg == 1||this.modeFlg == 3){
            try {
                String code = dialog.ctrlCashFlowsCode.getValue();
                // The parameters are stacked with addSendValues, and request sends them; a
                // successful "findname" request means a row with this code already exists for the
                // login company, so success here is a validation failure.
                addSendValues("flag", "findname");
                addSendValues("kaiCode", super.getLoginUserCompanyCode());
                addSendValues("cflCode", code);
                boolean successful = request(TRAGET_SERVLET);
                if(successful){
                    super.showMessage(dialog, "I00006", "C00627"); // コードが既に存在する
                    dialog.ctrlCashFlowsCode.requestTextFocus();
                    return false;
                }
            } catch (IOException ex) {
                errorHandler(dialog, ex, "E00009");
            }
        }
        // The item code is required only when the summary radio is not selected.
        if (!dialog.rdoSummary.isSelected()) {
            if(Util.isNullOrEmpty(dialog.ctrlItem.getValue())){
                super.showMessage(dialog, "I00002", itemName);
                dialog.ctrlCashFlowsCode.clearOldText();
                dialog.ctrlItem.getField().requestFocus();
                return false;
            }
            // A reason code is needed only when input is selected and tRadioButton2 is on, the
            // same radio that getDataList stores as gakuHygKbn.
            if ((dialog.rdoInput.isSelected()) && (dialog.tRadioButton2.isSelected())) {
                if(Util.isNullOrEmpty(dialog.ctrlIncreaseDecreaseReason.getValue())){
                    super.showMessage(dialog, "I00002", "C00825");
                    dialog.ctrlIncreaseDecreaseReason.clearOldText();
                    dialog.ctrlIncreaseDecreaseReason.getField().requestFocus();
                    return false;
                } else {
                    try {
                        String zgnCode = dialog.ctrlIncreaseDecreaseReason.getValue();
                        // Uses the same "zgnSelect" request as getZgnName, but here only to
                        // confirm that the reason code exists; a failed request rejects the input.
                        addSendValues("flag", "zgnSelect");
                        addSendValues("kaiCode", super.getLoginUserCompanyCode());
                        addSendValues("zgnCode", zgnCode);
                        boolean successful = request(TRAGET_SERVLET);
                        if (!successful) {
                            super.showMessage(dialog, "W00081", zgnCode);
                            dialog.ctrlIncreaseDecreaseReason.clearOldText();
                            dialog.ctrlIncreaseDecreaseReason.getField().requestFocus();
                            return false;
                        }

                    } catch (IOException ex) {
                        errorHandler(dialog, ex, "E00009");
                        return true;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 画面に値を設定する
     * @param map
     */
    protected void setValues(Map map) {
        // Keys match the ones getDataList writes, so a map from getDataList can be loaded back by
        // this method.
        dialog.ctrlCashFlowsCode.setValue((String) map.get("cflCode"));
        dialog.ctrlCashFlowsName.setValue((String) map.get("cflName"));
        dialog.ctrlCashFlowsAbbreviationName.setValue((String) map.get("cflName_S"));
        dialog.ctrlCashFlowsNameForSearch.setValue((String) map.get("cflName_K"));
        dialog.ctrlItem.setValue((String) map.get("kmkCode"));
        // Integer.parseInt throws NumberFormatException if any flag value (gakuHygKbn, cflKbn,
        // sumKbn, zeiCntKbn, cashCntKbn) is missing or not numeric, so the map must carry all of
        // them as digit strings.
        boolean isPL = BooleanUtil.toBoolean(Integer.parseInt((String) map.get("gakuHygKbn")));
        dialog.tRadioButton1.setSelected(!isPL);
        dialog.tRadioButton2.setSelected(isPL);
        boolean isIncreaseCashFlow = BooleanUtil.toBoolean(Integer.parseInt((String) map.get("cflKbn")));
        dialog.tRadioButton3.setSelected(!isIncreaseCashFlow);
        dialog.tRadioButton4.setSelected(isIncreaseCashFlow);
        // The reason field is made editable before the value is set and its name looked up, so the
        // lookup runs even when the field is then locked below.
        dialog.ctrlIncreaseDecreaseReason.getButton().setEnabled(true);
        dialog.ctrlIncreaseDecreaseReason.getField().setEditable(true);
        dialog.ctrlIncreaseDecreaseReason.setValue((String) map.get("zgnCode"));
        getZgnName(dialog.ctrlIncreaseDecreaseReason);
        // With gakuHygKbn "0" the reason field keeps its loaded value and name but stays
        // read-only; for example "1" leaves it enabled.
        if (Integer.parseInt((String) map.get("gakuHygKbn")) == 0) {
            dialog.ctrlIncreaseDecreaseReason.getButton().setEnabled(false);
            dialog.ctrlIncreaseDecreaseReason.getField().setEditable(false);
        }
        boolean isSum = BooleanUtil.toBoolean(Integer.parseInt((String) map.get("sumKbn")));
        dialog.rdoInput.setSelected(!isSum);
        dialog.rdoSummary.setSelected(isSum);
        boolean isNetIncome = BooleanUtil.toBoolean(Integer.parseInt((String) map.get("zeiCntKbn")));
        dialog.rdoPrepacksNormally.setSelected(!isNetIncome);
        dialog.rdoPrepacksNetIncome.setSelected(isNetIncome);
        boolean isCashBalance = BooleanUtil.toBoolean(Integer.parseInt((String) map.get("cashCntKbn")));
        dialog.rdoCashNormally.setSelected(!isCashBalance);
        dialog.rdoCashBeginningOfYearBalanceDivision.setSelected(isCashBalance);
        // The code field is locked only when the map's flag equals "update"; any other or missing
        // flag leaves it editable.
        dialog.ctrlCashFlowsCode.setEditable(!"update".equals(map.get("flag")));

        // 文字数設定
        dialog.ctrlCashFlowsCode.setMaxLength(10);
        // Length limits are set after the values, so a loaded value is not cut to the limit by
        // this method.
        dialog.ctrlCashFlowsName.setMaxLength(40);
        dialog.ctrlCashFlowsAbbreviationName.setMaxLength(20);
        dialog.ctrlCashFlowsNameForSearch.setMaxLength(20);
        dialog.ctrlItem.setMaxLength(10);
        dialog.ctrlIncreaseDecreaseReason.setMaxLength(10);
    }

    /**
     * 増減理由ＢＦ検索
     * @param bfield
     */
    protected void zgnSearch(TButtonField bfield) {
        try {
            // Opens the reference dialog over the reason master, with this dialog as parent.
            REFDialogCtrl dialogZgn = new REFDialogCtrl(dialog, REFDialogCtrl.ZGN_MST);

            // When the field already holds a code, the reference dialog is pre-searched with it
            // before being shown.
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                dialogZgn.setCode(String.valueOf(bfield.getValue()));
                dialogZgn.searchData(false);
            }

            dialogZgn.show();

            // Only a settled selection is copied back: element 0 of getCurrencyInfo becomes the
            // field value and element 1 its notice text.
            if (dialogZgn.isSettle()) {
                String [] info = dialogZgn.getCurrencyInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
            }

            bfield.getField().requestFocus();

        } catch (Exception e) {
            // Any exception from opening or reading the reference dialog is reported through the
            // shared "E00009" handler.
            errorHandler(dialog, e, "E00009");
        }
    }
    /**
     * 増減理由名称を取得する
     * @param bfield
     * @return true:取得成功またはコード未入力
     */
    protected boolean getZgnName(TButtonField bfield) {

        try {
            // The notice text is cleared first so a stale name never stays next to a changed or
            // empty code.
            bfield.setNoticeValue("");

            String code = bfield.getValue();
            // An empty code counts as success with no server call, leaving the notice blank.
            if (Util.isNullOrEmpty(code)) {
                return true;
            }

            addSendValues("flag", "zgnSelect");
            addSendValues("kaiCode", super.getLoginUserCompanyCode());
            addSendValues("zgnCode", code);
            boolean successful = request(TRAGET_SERVLET);
            // On success the name comes from the getResult map, and Util.avoidNull is applied to
            // the value before it is set.
            if (successful) {
                Map map = getResult();
                bfield.setNoticeValue(Util.avoidNull(map.get("zgnName")));
                return true;
            } else {
                // On a failed lookup the field is cleared and refocused, and execution falls
                // through to return false.
                super.showMessage(dialog, "W00081","C00825");
                bfield.clearOldText();
                bfield.getField().requestFocus();
            }

        } catch (IOException ex) {
            errorHandler(dialog, ex, "E00009");
            return true;
        }
        return false;
    }

    /**
     * 結果値の取得
     * @return 結果値マップ
     */
    protected Map getDataList() {
        // A TreeMap keeps the keys sorted; each value is a String, with radio states turned into
        // "0"/"1"-style strings by BooleanUtil.toInt.
        Map<String, Object> map = new TreeMap<String, Object>();
        map.put("cflCode", dialog.ctrlCashFlowsCode.getValue());
        map.put("cflName", dialog.ctrlCashFlowsName.getValue());
        map.put("cflName_S", dialog.ctrlCashFlowsAbbreviationName.getValue());
        map.put("cflName_K", dialog.ctrlCashFlowsNameForSearch.getValue());
        map.put("kmkCode", dialog.ctrlItem.getValue());
        // gakuHygKbn comes only from tRadioButton2 and cflKbn only from tRadioButton4; their
        // partner radios are not read.
        map.put("gakuHygKbn", String.valueOf(BooleanUtil.toInt(dialog.tRadioButton2.isSelected())));
        map.put("cflKbn", String.valueOf(BooleanUtil.toInt(dialog.tRadioButton4.isSelected())));
        // The reason code is read even when the field is locked, so the value loaded by setValues
        // is returned unchanged.
        map.put("zgnCode", dialog.ctrlIncreaseDecreaseReason.getValue());
        map.put("sumKbn", String.valueOf(BooleanUtil.toInt(dialog.rdoSummary.isSelected())));
        map.put("zeiCntKbn", String.valueOf(BooleanUtil.toInt(dialog.rdoPrepacksNetIncome.isSelected())));
        map.put("cashCntKbn", String.valueOf(BooleanUtil.toInt(dialog.rdoCashBeginningOfYearBalanceDivision.isSelected())));
        return map;
    }
}
