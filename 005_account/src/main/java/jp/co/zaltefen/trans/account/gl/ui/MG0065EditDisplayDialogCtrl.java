/*
 * Drives the item system name dialog. The constructor creates the dialog as modal and titles it by
 * mode, setValues fills the fields from a map, and show displays it. After the dialog closes,
 * isSettle and getDataList give the outcome and the entered values. checkDialog is the validation
 * the settle button depends on: it checks the fields in order and, in modes 1 and 3, asks the
 * servlet whether the code already exists. getDataList writes the same four keys that setValues
 * reads, so values round-trip between them.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Frame;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.Util;

// ======================================================== 
// <p>タイトル : ユーザー用勘定マスタ系統名マスタ</p>
// <p>説明　　　: ダイアログ画面</p>
// ======================================================== 
public class MG0065EditDisplayDialogCtrl extends TAppletClientBase {

    /** ダイアログ */
    protected MG0065EditDisplayDialog dialog;

    /**
     * サーブレット名の取得
     * 
     * @return サーブレット名
     */
    protected String getServletName() {
        // In this file it is used only as the request target in checkDialog's existence check.
        return "MG0065ItemSystemNameMasterServlet";
    }

    /** モードフラグ */
    protected int modeFlg = 0;

    /**
     * コンストラクタ
     * 
     * @param parent
     * @param modeFlg
     */
    public MG0065EditDisplayDialogCtrl(Frame parent, int modeFlg) {
        this.modeFlg = modeFlg;
        // The dialog is always modal here, and it gets this controller so its buttons can call
        // back.
        dialog = new MG0065EditDisplayDialog(parent, true, this);
        // This explicit size replaces the size that pack chose in the dialog's initComponents.
        dialog.setSize(655, 200);

        // モードに応じたタイトルを付ける
        if (modeFlg == 1) {
            // Modes 1, 2 and 3 each take a title word in the login language; any other mode value
            // leaves the title unset.
            dialog.setTitle(MessageUtil.getWord(getLoginLanguage(), "C01698"));
        } else if (modeFlg == 2) {
            dialog.setTitle(MessageUtil.getWord(getLoginLanguage(), "C00977"));
        } else if (modeFlg == 3) {
            dialog.setTitle(MessageUtil.getWord(getLoginLanguage(), "C01738"));
        }
    }

    public void show() {
        // Because the dialog is modal, this call blocks until disposeDialog hides it.
        dialog.setVisible(true);
    }

    protected void disposeDialog() {
        // Only hides the dialog; its field values stay in place, so isSettle and getDataList can
        // still read them afterwards.
        this.dialog.setVisible(false);
    }

    /**
     * OKか否か
     * 
     * @return boolean
     */
    public boolean isSettle() {
        // Reflects the last button handled: true after a successful settle, false after return,
        // and false if neither was pressed.
        return dialog.isSettle;
    }

    /**
     * 決済をするかの確認
     * 
     * @return true：決済する
     */
    protected boolean confirmMessage() {
        // Returns the user's answer to the confirmation message unchanged.
        if (showConfirmMessage(dialog, "Q00004")) {
            return true;
        }

        return false;
    }

    /**
     * チェック
     * 
     * @return true：チェックOK
     */
    protected boolean checkDialog() {

        // 勘定系統コード未入力チェック
        if (Util.isNullOrEmpty(dialog.ctrlItemSystemCode.getValue())) {
            // Each check stops at the first failure after showing a message and focusing that
            // field, so the fields after it are not checked.
            showMessage(dialog, "I00002", "C00617");
            dialog.ctrlItemSystemCode.requestTextFocus();
            return false;
        }

        // 勘定系統コード存在チェック
        if (modeFlg == 1 || modeFlg == 3) {

            try {
                String code = dialog.ctrlItemSystemCode.getValue();
                // In modes 1 and 3 only, three values are added before request. A true result from
                // request is taken to mean the code already exists, and settling is blocked. Mode
                // 2 skips this lookup.
                addSendValues("flag", "findname");
                addSendValues("kaiCode", getLoginUserCompanyCode());
                addSendValues("kmtCode", code);
                boolean isExist = request(getServletName());

                if (isExist) {
                    showMessage(dialog.getParentFrame(), "W00005", "C00174");
                    dialog.ctrlItemSystemCode.requestTextFocus();
                    return false;
                }
            } catch (IOException e) {
                // A communication failure is reported and also counts as a failed check.
                errorHandler(dialog.getParentFrame(), e, "E00009");
                return false;
            }

        }

        // 勘定系統名称
        if (Util.isNullOrEmpty(dialog.ctrlItemSystemName.getValue())) {
            showMessage(dialog, "I00002", "C00618");
            dialog.ctrlItemSystemName.requestTextFocus();
            return false;
        }

        // 勘定系統略名
        if (Util.isNullOrEmpty(dialog.ctrlItemSystemAbbreviatedName.getValue())) {
            showMessage(dialog, "I00002", "C00619");
            dialog.ctrlItemSystemAbbreviatedName.requestTextFocus();
            return false;
        }

        // 勘定系統名カナ
        if (Util.isNullOrEmpty(dialog.ctrlItemSystemSearchName.getValue())) {
            showMessage(dialog, "I00002", "C00620");
            dialog.ctrlItemSystemSearchName.requestTextFocus();
            return false;
        }

        return true;

    }

    /**
     * 画面値設定
     * 
     * @param map
     */
    protected void setValues(Map map) {

        // フラグ
        if ("update".equals(map.get("flag"))) {
            // 修正・削除の場合
            dialog.ctrlItemSystemCode.setEditable(false);
        } else {
            // Any flag other than "update", including a missing flag, leaves the code field
            // editable.
            dialog.ctrlItemSystemCode.setEditable(true);
        }

        // サーブレットから取得した値を表示。
        dialog.ctrlItemSystemCode.setValue(Util.avoidNull(map.get("kmtCode")));
        // Each value passes through Util.avoidNull before display; the keys match the ones
        // getDataList writes.
        dialog.ctrlItemSystemName.setValue(Util.avoidNull(map.get("kmtName")));
        dialog.ctrlItemSystemAbbreviatedName.setValue(Util.avoidNull(map.get("kmtName_S")));
        dialog.ctrlItemSystemSearchName.setValue(Util.avoidNull(map.get("katName_K")));

        // テキストフィールドの長さをセット
        dialog.ctrlItemSystemCode.setMaxLength(2);
        // The limits 2, 40, 20 and 40 repeat the ones set when the dialog was built.
        dialog.ctrlItemSystemName.setMaxLength(40);
        dialog.ctrlItemSystemAbbreviatedName.setMaxLength(20);
        dialog.ctrlItemSystemSearchName.setMaxLength(40);
    }

    /**
     * 設定した値を画面から取得で作成
     * 
     * @return テーブルデータ(Map)
     */
    public Map getDataList() {

        // A TreeMap orders the keys as katName_K, kmtCode, kmtName, kmtName_S. The values are the
        // raw field text and are not checked here.
        Map<String, Object> map = new TreeMap<String, Object>();

        map.put("kmtCode", dialog.ctrlItemSystemCode.getValue());// 勘定系統コード
        map.put("kmtName", dialog.ctrlItemSystemName.getValue());// 勘定系統名
        map.put("kmtName_S", dialog.ctrlItemSystemAbbreviatedName.getValue());// 勘定系統略名
        map.put("katName_K", dialog.ctrlItemSystemSearchName.getValue());// 勘定系統名カナ

        return map;

    }

}
