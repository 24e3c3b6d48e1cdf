/*
 * Drives an edit dialog for a consolidated customer master record: it builds, sizes and sets up
 * the dialog, fills its fields from a map, checks the input and packs the fields back into a map
 * under the same keys. Update mode is fixed at construction from the title ID. In update mode the
 * code field is locked and the duplicate-code check is skipped. When the dialog's isSettle flag is
 * set, disposeDialog hides the dialog only after checkDialog passes. Outside update mode,
 * checkDialog asks the servlet through checkCode whether the code is already registered.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.util.Util;

/**
 * 連結得意先マスタ編集
 */
public class MPC0080ConsolidatedCustomerMasterEditDialogCtrl extends PanelAndDialogCtrlBase {
    /** 連結得意先マスタ編集画面 */
    private MPC0080ConsolidatedCustomerMasterEditDialog dialog;

    /** サーブレットクラス */
    private static final String TARGET_SERVLET = "MPC0080ConsolidatedCustomerMasterServlet";

    /** 更新モードか否か */
    private boolean isUpdate;

    /**
     * コンストラクタ
     * 
     * @param parent
     * @param titleID
     */
    MPC0080ConsolidatedCustomerMasterEditDialogCtrl(Frame parent, String titleID) {
        this.dialog = new MPC0080ConsolidatedCustomerMasterEditDialog(parent, true, this, titleID);
        this.dialog.setSize(600, 275);
        // Update mode is taken from the title ID and decides two things: whether setValues locks
        // the code field and whether checkDialog runs the duplicate check.
        this.isUpdate = titleID == "C00977";
        // init runs last because it attaches a listener to, and sets focus on, the dialog created
        // just above.
        this.init();
    }

    /**
     * 画面の表示
     */
    void show() {
        dialog.setVisible(true);
    }

    /**
     * 画面Close
     */
    void disposeDialog() {
        // Only a confirmed dialog is validated; on a failed check it stays visible with focus on
        // the offending field, while any other close hides it at once.
        if (dialog.isSettle) {
            if (this.checkDialog()) {
                dialog.setVisible(false);
            }
        } else {
            dialog.setVisible(false);
        }
    }

    /**
     * 確定ボタンを押したか否か
     * 
     * @return bln
     */
    boolean isSettle() {
        return dialog.isSettle;
    }

    /**
     * 入力判断
     * 
     * @return bln
     */
    boolean checkDialog() {
        try {
            // Checks run top to bottom and stop at the first failure, which shows a message, moves
            // focus to that field and returns false, so later fields are not checked.
            if (Util.isNullOrEmpty(dialog.ctrlConsolidatedCustomerCode.getValue())) {
                // {0}を入力してください
                super.showMessage(dialog, "I00002", new Object[] { "C10076" });
                dialog.ctrlConsolidatedCustomerCode.requestTextFocus();
                return false;
            }

            if (Util.isNullOrEmpty(dialog.ctrlConsolidatedCustomerName.getValue())) {
                // {0}を入力してください
                super.showMessage(dialog, "I00002", new Object[] { "C10080" });
                dialog.ctrlConsolidatedCustomerName.requestTextFocus();
                return false;
            }

            if (Util.isNullOrEmpty(dialog.ctrlConsolidatedCustomerAbbreviationName.getValue())) {
                // {0}を入力してください
                super.showMessage(dialog, "I00002", new Object[] { "C10079" });
                dialog.ctrlConsolidatedCustomerAbbreviationName.requestTextFocus();
                return false;
            }

            if (Util.isNullOrEmpty(dialog.ctrlConsolidatedCustomerNameForSearch.getValue())) {
                // {0}を入力してください
                super.showMessage(dialog, "I00002", new Object[] { "C10078" });
                dialog.ctrlConsolidatedCustomerNameForSearch.requestTextFocus();
                return false;
            }

            // 開始期日
            if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) {
                // {0}は必須です。
                super.showMessage(dialog, "W00034", new Object[] { "C00055" });
                // The dates use a different message, a required-field warning, than the four text
                // fields above.
                dialog.dtBeginDate.requestTextFocus();
                return false;
            }

            // 終了期日
            if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
                // {0}は必須です。
                super.showMessage(dialog, "W00034", new Object[] { "C00261" });
                dialog.dtEndDate.requestTextFocus();
                return false;
            }

            if (!Util.isNullOrEmpty(dialog.dtBeginDate.getValue()) && !Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
                // Both dates are present at this point; the pair is rejected unless
                // Util.isSmallerThenByYMD accepts the begin date against the end date, and focus
                // returns to the begin date.
                if (!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {

                    // 日付の前後関係が正しくありません。
                    super.showMessage(dialog, "W00035", new Object[] { "" });
                    dialog.dtBeginDate.requestTextFocus();
                    return false;// 入力NGを返却
                }

            }
            // Only new records are checked for duplicates, because in update mode the code cannot
            // be edited.
            if (!isUpdate) {
                if (checkCode(dialog.ctrlConsolidatedCustomerCode.getValue())) {
                    // {0}は既に登録されています。
                    showMessage(dialog, "W00005", new Object[] { "C10076" });
                    dialog.ctrlConsolidatedCustomerCode.requestTextFocus();
                    return false;
                }
            }
            return true;

        } catch (IOException e) {
            // An IOException from the servlet check is reported through errorHandler, and
            // returning false keeps the dialog open.
            errorHandler(dialog);
            return false;
        }
    }

    /**
     * 初期設定
     */
    void init() {
        // 閉じるボタンの設定
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent ev) {
                // Closing the window with the frame button is routed to the return button, so both
                // take the same path.
                dialog.btnReturn.doClick();
            }
        });

        dialog.setResizable(false);
        // Initial focus is on the code; setValues moves it to the name field in update mode.
        dialog.ctrlConsolidatedCustomerCode.requestTextFocus();// フォーカス移動
    }

    /**
     * 選択されたデータを表示
     * 
     * @param map 選択されたデータ
     */
    @SuppressWarnings("unchecked")
    void setValues(Map map) {

        // コード
        dialog.ctrlConsolidatedCustomerCode.setValue((String) map.get("triCode"));

        // 名称
        dialog.ctrlConsolidatedCustomerName.setValue((String) map.get("triName"));

        // 略名
        dialog.ctrlConsolidatedCustomerAbbreviationName.setValue((String) map.get("triName_S"));

        // 名称 (検索用)
        dialog.ctrlConsolidatedCustomerNameForSearch.setValue((String) map.get("triName_K"));
        // triKbn maps "0", "1" and "9" to the three radio buttons; any other value, or null,
        // leaves the current selection untouched.
        String selectValue = (String) map.get("triKbn");

        if ("0".equals(selectValue)) {
            dialog.rdoConsolidatedCompany.setSelected(true);
            dialog.rdoAShareMethodApplicationCompany.setSelected(false);
            dialog.rdoGroupForeignCompany.setSelected(false);
        } else if ("1".equals(selectValue)) {
            dialog.rdoConsolidatedCompany.setSelected(false);
            dialog.rdoAShareMethodApplicationCompany.setSelected(true);
            dialog.rdoGroupForeignCompany.setSelected(false);
        } else if ("9".equals(selectValue)) {
            dialog.rdoConsolidatedCompany.setSelected(false);
            dialog.rdoAShareMethodApplicationCompany.setSelected(false);
            dialog.rdoGroupForeignCompany.setSelected(true);
        }

        // 開始期日
        dialog.dtBeginDate.setValue((Date) map.get("strDate"));

        // 終了期日
        dialog.dtEndDate.setValue((Date) map.get("endDate"));

        // In update mode the code field is read-only, so focus starts on the first editable field.
        if (isUpdate) {
            dialog.ctrlConsolidatedCustomerName.requestTextFocus();
        }

        // The code field is editable only when adding a record.
        dialog.ctrlConsolidatedCustomerCode.setEditable(!isUpdate);

    }

    /**
     * データリストの取得
     * 
     * @return Map データリスト
     */
    Map getDataList() {
        // Uses the same keys that setValues reads, so a map can go from one to the other and back.
        Map map = new HashMap();
        // Stays null when no radio button is selected, and is stored as null under triKbn.
        String selectValue = null;
        map.put("triCode", dialog.ctrlConsolidatedCustomerCode.getValue());
        map.put("triName", dialog.ctrlConsolidatedCustomerName.getValue());
        map.put("triName_S", dialog.ctrlConsolidatedCustomerAbbreviationName.getValue());
        map.put("triName_K", dialog.ctrlConsolidatedCustomerNameForSearch.getValue());
        if (dialog.rdoConsolidatedCompany.isSelected()) {
            selectValue = "0";
        } else if (dialog.rdoAShareMethodApplicationCompany.isSelected()) {
            selectValue = "1";
        } else if (dialog.rdoGroupForeignCompany.isSelected()) {
            selectValue = "9";
        }
        map.put("triKbn", selectValue);
        map.put("strDate", dialog.dtBeginDate.getValue());
        map.put("endDate", dialog.dtEndDate.getValue());
        return map;
    }

    /**
     * 入力したコードがマスタに登録されているか否か
     * 
     * @param code コード
     * @return bln
     * @throws IOException
     */
    @SuppressWarnings("unchecked")
    boolean checkCode(String code) throws IOException {
        // An empty code counts as not registered and no request is sent; from checkDialog this
        // case does not arise, because an empty code is rejected first.
        if (Util.isNullOrEmpty(code)) return false;

        // The request carries the check flag, the logged-in user's company code and the customer
        // code.
        addSendValues("flag", "checkcode");
        addSendValues("kaiCode", getLoginUserCompanyCode());
        addSendValues("triCode", code);

        // サーブレットに接続する
        if (!request(TARGET_SERVLET)) {
            // When the request fails, the error is reported here and false is returned, so the
            // code is treated as not registered.
            super.errorHandler(dialog);
            return false;
        }

        // 処理対象データを取得
        List result = super.getResultList();

        // Any row in the result means the code exists; for example, one returned row makes
        // checkDialog show the already-registered warning.
        if (result.size() > 0) {
            return true;
        }
        return false;
    }
}
