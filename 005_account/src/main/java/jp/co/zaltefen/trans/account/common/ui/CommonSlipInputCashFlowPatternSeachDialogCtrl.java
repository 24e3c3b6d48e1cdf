/*
 * Drives the pattern search dialog. The constructor builds the dialog, and init presets the radio
 * from the code passed in ("11" cash in, "12" cash out), clears the field and disables Settle.
 * chkPatternNumber posts the typed number with the radio's code and the slip and modal values to a
 * servlet, and enables Settle only when the reply's RESULT is "0". disposeDialog repeats that
 * check before closing when Settle was pressed and the field is filled. searchData opens a pattern
 * list dialog and, when a pattern is settled there, copies its number into the field and tries to
 * close.
 */
package jp.co.zaltefen.trans.account.common.ui;

import java.awt.Cursor;
import java.awt.Frame;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 普通伝票起票 - 資金伝票パターン検索コントロール
 */
public class CommonSlipInputCashFlowPatternSeachDialogCtrl extends TAppletClientBase {

    /** SerialVersionUID */
    protected static final long serialVersionUID = 8463125506937545891L;

    /** ダイアログ */
    protected CommonSlipInputCashFlowPatternSeachDialog dialog;

    /** Servlet名 */
    protected static final String TRAGET_SERVLET = "CommonSlipInputPatternSarchDialogServlet";

    /** 資金区分パラメータ（入金） */
    protected String swkDataKbn = "";

    /** モーダル（モード） */
    protected String modal = "";

    /** sendデータに使う（起票伝票種別） */
    protected String slip = "";

    /** Settle Enabled(T/F) */
    boolean blnSettleEnabled = false;

    /** 表示用ｺﾝﾎﾟｰﾈﾝﾄ */
    protected TLabelField patternNumberValue = null;

    /** 表示用ｺﾝﾎﾟｰﾈﾝﾄ */
    protected TLabelField ctrlSlipNumber = null;

    /**
     * コンストラクタ
     * @param owner デフォルト本体
     * @param ctrlPatternNumber パターン番号入力ｺﾝﾎﾟｰﾈﾝﾄ
     * @param swkDataKbn sendデータ
     */
    public CommonSlipInputCashFlowPatternSeachDialogCtrl(Frame owner, TLabelField ctrlPatternNumber, String swkDataKbn) {
        this.swkDataKbn = swkDataKbn;
        patternNumberValue = ctrlPatternNumber;
        // Created modal, so show blocks. init below reads swkDataKbn, which is why swkDataKbn is
        // stored first.
        dialog = new CommonSlipInputCashFlowPatternSeachDialog(owner, true, this);

        // 画面初期化
        init();
    }

    /**
     * 画面上の初期化を行う。
     */
    protected void init() {

        dialog.setTitle(MessageUtil.getWord(getLoginLanguage(), "C01590"));
        dialog.setLangMessageID("C01590");

        // パラメータ（資金区分）を判断してセットする。
        if ("11".equals(swkDataKbn)) {
            // Any other value, including an empty or null code, leaves both radios clear.
            dialog.rdoCashIn.setSelected(true);
        } else if ("12".equals(swkDataKbn)) {
            dialog.rdoCashOut.setSelected(true);
        }

        dialog.ctrlPatternNumber.setEditable(true);
        dialog.ctrlPatternNumber.setValue("");
        dialog.ctrlPatternNumber.requestTextFocus();

        // ボタン使用可否設定
        dialog.btnSeach.setEnabled(true);
        // Settle starts disabled; only a chkPatternNumber reply of RESULT "0" turns it on.
        dialog.btnSettle.setEnabled(false);
        dialog.btnCancellation.setEnabled(true);
    }

    /**
     * 検索キーを押下した場合
     */
    protected void searchData() {

        // Any exception in this block, for example from an empty selection array returned by the
        // list control, is reported as connection failure E00009, and the dialog stays open.
        try {
            // ■コントロールのインスタンス生成
            CommonSlipInputPatternListDialogCtrl ctrl = new CommonSlipInputPatternListDialogCtrl(dialog, this);

            // パラメータ（資金区分）を判断してセットする。
            if (dialog.rdoCashIn.isSelected()) {
                // The selected radio overrides the stored code; with neither selected, the
                // previous swkDataKbn is passed on unchanged.
                swkDataKbn = "11";
            } else if (dialog.rdoCashOut.isSelected()) {
                swkDataKbn = "12";
            }

            // ■モーダル（モード）
            ctrl.setModal(modal);

            // ■振替区分
            ctrl.setSwkDataKbn(swkDataKbn);

            // ■伝票：普通伝票入力時
            ctrl.setSlip(slip);

            // ■コントロールのメソッド呼び出し
            ctrl.show();

            // ■Settle評価
            if (ctrl.isSettle()) {

                // Settleされた時のみボタンの設定を行う。
                String[] strPatternNumber = ctrl.getSelectedInfo();

                // The first element of the selected info is the pattern number. Closing then
                // re-checks it with the server after a Settle, so the dialog then closes only if
                // that check passes.
                dialog.ctrlPatternNumber.setValue(strPatternNumber[0]);

                // disposeDialog consults this dialog's own isSettle flag, which is true only if
                // Settle was pressed before and its check failed. Otherwise the dialog closes at
                // once without another server check.
                disposeDialog();
            }

        } catch (Exception e) {
            // サーバとの接続に失敗しました。
            errorHandler(dialog, e, "E00009");
        }

    }

    /**
     * 当画面を表示する。
     */
    public void show() {
        // Blocks until disposeDialog hides and disposes the dialog, because the dialog was created
        // modal.
        dialog.setVisible(true);
    }

    /**
     * 画面上に値を設定する。
     * @param map Map
     */
    public void setValues(Map map) {

        // パラメータ（資金区分）
        boolean boo = BooleanUtil.toBoolean(Integer.parseInt((String) map.get("rdoCashIn")));

        // The radios are set opposite each other, so exactly one ends selected. A missing or
        // non-numeric rdoCashIn entry makes parseInt throw before either radio changes.
        dialog.rdoCashIn.setSelected(boo);
        dialog.rdoCashOut.setSelected(!boo);
    }

    /**
     * ダイアログを終了する
     */
    public void disposeDialog() {

        // パターン番号入力時(取消は調べずに閉じる)
        if (isSettle() && !Util.isNullOrEmpty(dialog.ctrlPatternNumber.getValue())) {

            // チェック処理
            chkPatternNumber();
            // chkPatternNumber has just reset blnSettleEnabled, so only the current check counts.
            // An empty field or a cancel skips the check and always closes.
            if (!blnSettleEnabled) {
                // 変更不可
                return;
            }
        }

        // ダイアログを閉じる
        dialog.setVisible(false);
        // Reached for Cancel, for an empty field, and for Settle only after a passing check; it
        // ends the blocking show call.
        dialog.dispose();
    }

    /**
     * Settleモードの場合trueを返す
     * @return boolean
     */
    public boolean isSettle() {
        return dialog.isSettle;
    }

    /**
     * パターン番号チェック
     * @return true:処理OK
     */
    public boolean chkPatternNumber() {

        // Starts true, so an empty field or an unrecognised RESULT still reports success, while
        // Settle stays disabled unless RESULT is "0".
        boolean sts = true;

        // 処理中ｶｰｿﾙに変更
        dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        String swkDenNo = dialog.ctrlPatternNumber.getValue();
        // Cleared before any return, so Settle is re-enabled only by this call's own reply;
        // disposeDialog depends on that.
        blnSettleEnabled = false;
        String strResult = "";

        // For an empty or null number, Settle is disabled and true is returned without contacting
        // the server.
        if (Util.isNullOrEmpty(swkDenNo)) {

            // 非活性化
            dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            dialog.btnSettle.setEnabled(blnSettleEnabled);
            return true;
        }

        // パラメータ設定
        addSendValues("SLIP_NUMBER", swkDenNo);

        // パラメータ（資金区分）を判断してセットする。
        if (dialog.rdoCashIn.isSelected()) {
            swkDataKbn = "11";
        } else if (dialog.rdoCashOut.isSelected()) {
            swkDataKbn = "12";
        }

        // ●資金区分
        addSendValues("SWK_DATA_KBN", swkDataKbn);

        // ●伝票種別
        addSendValues("SLIP", slip);

        // ●画面モード種別
        addSendValues("MODAL", Util.avoidNull(modal));

        try {
            if (!request(TRAGET_SERVLET)) {
                errorHandler(dialog);
            }

            // ■返却戻しより取得情報
            strResult = (String) getResult().get("RESULT");
            // RESULT "1" shows warning W00084 and "2" shows W00123; both put focus back in the
            // field and return false with Settle disabled. A null RESULT matches no branch and
            // leaves sts true.
            if ("0".equals(strResult)) {

                // エラーなし
                blnSettleEnabled = true;

            } else if ("1".equals(strResult)) {

                // 警告メッセージを表示
                showMessage(dialog, "W00084", "");

                dialog.ctrlPatternNumber.requestTextFocus();
                sts = false;

            } else if ("2".equals(strResult)) {

                // 警告メッセージを表示
                showMessage(dialog, "W00123", "");

                dialog.ctrlPatternNumber.requestTextFocus();
                sts = false;
            }

        } catch (IOException e) {
            // On IOException, Settle stays disabled, the error is shown, and false is returned.
            dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            // サーバとの接続に失敗しました。
            errorHandler(dialog, e, "E00009");

            dialog.ctrlPatternNumber.requestTextFocus();
            sts = false;
        }
        // Settle処理
        dialog.btnSettle.setEnabled(blnSettleEnabled);
        // Restores the cursor on every path past the empty-field return.
        dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return sts;
    }

    /**
     * 画面の必要情報を返す。
     * @return 画面内容
     */
    protected Map getDataList() {
        Map<String, Object> map = new TreeMap<String, Object>();

        // パターン番号
        map.put("ctrlPatternNumber", dialog.ctrlPatternNumber.getValue());

        return map;
    }

    /**
     * 画面.パターン番号を取得
     * @return String
     */
    public String getPatternNumber() {

        return dialog.ctrlPatternNumber.getValue();
    }

    /**
     * 資金区分を取得
     * @return swkDataKbn 資金区分
     */
    public String getSwkDataKbn() {
        return swkDataKbn;
    }

    /**
     * 資金区分を設定
     * @param swkDataKbn 資金区分
     */
    public void setSwkDataKbn(String swkDataKbn) {
        // searchData and chkPatternNumber overwrite this value from the selected radio before use,
        // so a value set here survives only while neither radio is selected.
        this.swkDataKbn = swkDataKbn;
    }

    /**
     * 普通伝票入力時、伝票種別を取得
     * @return slip 起票伝票種別
     */
    public String getSlip() {
        return slip;
    }

    /**
     * 普通伝票入力時、伝票種別を設定
     * @param slip 起票伝票種別
     */
    public void setSlip(String slip) {
        this.slip = slip;
    }

    /**
     * モーダルを取得
     * @return modal 画面モード
     */
    public String getModal() {
        return modal;
    }

    /**
     * モーダルモードを設定
     * @param modal 画面モード
     */
    public void setModal(String modal) {
        // chkPatternNumber sends this value as MODAL through Util.avoidNull, and searchData passes
        // it on to the list control.
        this.modal = modal;
    }
}
