/*
 * Drives the dialog that enters or edits one consolidated sub-account master record. The
 * constructor builds the dialog and runs init. init asks the consolidated company policy servlet
 * whether the breakdown division is used, wires the consolidated item lookup and its verifier, and
 * sets the field labels. Callers then fill the fields with setValues, show the dialog, and read
 * the input back with getDataList. When the dialog closes with the settle flag set, checkDialog
 * validates the input and only then hides it; isUpdate and isUkmKbn are fixed during construction
 * and decide which fields are editable and which checks run.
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

import javax.swing.JComponent;

import jp.co.zaltefen.trans.account.pc.common.REFAdapter;
import jp.co.zaltefen.trans.account.pc.common.REFDialogCtrl;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 連結用補助科目マスタ登録ダイアログコントロール
 */
public class MPC0030ConsolidatedSubMasterEditDialogCtrl extends PanelAndDialogCtrlBase {

    /** ダイアログ */
    private MPC0030ConsolidatedSubMasterEditDialog dialog;

    /**
     * Lookup controller bound to the consolidated item field, created in init; the verifier and
     * setValues use it to refresh the displayed item name after the code changes.
     */
    REFDialogCtrl ref1;

    /** 送信先サーブレット */
    private final static String TARGET_SERVLET = "MPC0030ConsolidatedSubMasterServlet";

    /** 更新モード */
    private boolean isUpdate;

    /** 内訳区分を使用するか */
    private boolean isUkmKbn;

    /**
     * コンストラクター
     * @param parent
     * @param titleID
     */
    public MPC0030ConsolidatedSubMasterEditDialogCtrl(Frame parent, String titleID) {
        // The dialog must exist before init runs, because init reads and configures its controls.
        dialog = new MPC0030ConsolidatedSubMasterEditDialog(parent, true, this, titleID);
        dialog.setSize(610, 280);
        // Update mode is chosen only when titleID equals this exact word ID. Any other value,
        // including null, gives new-entry mode, where the item and code stay editable and the
        // duplicate check runs.
        isUpdate = "C00977".equals(titleID);

        init();
    }

    /**
     * ダイアログ表示
     */
    void show() {
        dialog.setVisible(true);
    }

    /**
     * 編集ダイアログ終了
     */
    void disposeDialog() {
        // With the settle flag set, the dialog hides only if validation passes, so a failed check
        // leaves it open with focus on the offending field. Otherwise it hides without any
        // validation.
        if (dialog.isSettle) {
            if (checkDialog()) {
                // 閉じる
                dialog.setVisible(false);
            }

        } else {
            // 閉じる
            dialog.setVisible(false);
        }

    }

    /**
     * 戻り値のチェック
     *
     * @return true:チェック成功
     */
    boolean isSettle() {
        return dialog.isSettle;
    }

    /**
     * 内訳区分コンポーネントの一覧を追加する
     *
     * @param mapUkmKbn コンポーネント表示値マップ
     */
    public void setSelectedMap(Map mapUkmKbn) {
        // Hands the map to the base helper that loads the breakdown division combo box; this must
        // happen before setValues selects a stored value in that combo.
        fillItemsToComboBox(dialog.ctrlBreakDownDivision.getComboBox(), mapUkmKbn);
    }

    /**
     * 入力チェック
     * @return true:成功
     */
    boolean checkDialog() {

        // Checks run in a fixed order and stop at the first failure: each shows a message, moves
        // focus to that field and returns false. An IOException from the duplicate lookup is
        // reported and also yields false.
        try {
            if (Util.isNullOrEmpty(dialog.ctrlConsolidatedItem.getValue())) {
                super.showMessage(dialog, "I00002", new Object[] { "C10066" });
                dialog.ctrlConsolidatedItem.requestTextFocus();
                return false;
            }

            if (Util.isNullOrEmpty(dialog.ctrlConsolidatedSubCode.getValue())) {
                super.showMessage(dialog, "I00002", new Object[] { dialog.ctrlConsolidatedSubCode.getLabel().getText() });
                dialog.ctrlConsolidatedSubCode.requestTextFocus();
                return false;
            }

            if (Util.isNullOrEmpty(dialog.ctrlConsolidatedSubName.getValue())) {
                super.showMessage(dialog, "I00002", new Object[] { dialog.ctrlConsolidatedSubName.getLabel().getText() });
                dialog.ctrlConsolidatedSubName.requestTextFocus();
                return false;
            }

            if (Util.isNullOrEmpty(dialog.ctrlConsolidatedSubAbbreviatedName.getValue())) {
                super.showMessage(dialog, "I00002", new Object[] {
                    dialog.ctrlConsolidatedSubAbbreviatedName.getLabel().getText() });
                dialog.ctrlConsolidatedSubAbbreviatedName.requestTextFocus();
                return false;
            }

            if (Util.isNullOrEmpty(dialog.ctrlConsolidatedSubSearchName.getValue())) {
                super.showMessage(dialog, "I00002", new Object[] { dialog.ctrlConsolidatedSubSearchName.getLabel()
                    .getText() });
                dialog.ctrlConsolidatedSubSearchName.requestTextFocus();
                return false;
            }

            // The breakdown division is required only when the company uses it; otherwise init
            // disables the combo and its selection is not checked.
            if (isUkmKbn && Util.isNullOrEmpty(dialog.ctrlBreakDownDivision.getComboBox().getSelectedItem())) {
                super.showMessage(dialog, "I00002", new Object[] { "C01264" });
                dialog.ctrlBreakDownDivision.requestTextFocus();
                return false;
            }

            if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) {
                super.showMessage(dialog, "W00034", new Object[] { "C00055" });
                dialog.dtBeginDate.requestTextFocus();
                return false;
            }

            if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
                super.showMessage(dialog, "W00034", new Object[] { "C00261" });
                dialog.dtEndDate.requestTextFocus();
                return false;
            }

            if (!Util.isNullOrEmpty(dialog.dtBeginDate.getValue()) && !Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
                // Begin and end are compared by year, month and day; when the comparison fails,
                // the range error is reported and focus goes back to the begin date.
                if (!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
                    super.showMessage(dialog, "W00035", new Object[] { "" });
                    dialog.dtBeginDate.requestTextFocus();
                    return false;
                }
            }

            // Runs only for new entries. In update mode the item and code are locked by setValues,
            // so the pair is the key of the record being edited.
            if (!isUpdate
                && checkCode(dialog.ctrlConsolidatedItem.getValue(), dialog.ctrlConsolidatedSubCode.getValue())) {
                // The message argument is two looked-up words joined together.
                this.showMessage(dialog, "W00005", new Object[] { getWord("C00221") + getWord("C00174") });
                dialog.ctrlConsolidatedItem.requestTextFocus();
                return false;
            }

        } catch (IOException ex) {
            errorHandler(dialog);
            return false;
        }

        return true;

    }

    /**
     * 初期化
     */
    void init() {
        // 画面の初期化
        isUkmKbn = companyControl();
        // companyControl makes a server request here, and its result must be in isUkmKbn before
        // the combo is disabled further down.
        ref1 = new REFDialogCtrl(dialog.ctrlConsolidatedItem, dialog.getParentDialog());
        ref1.setTargetServlet("MPC0020ConsolidatedItemMasterServlet");
        // 連結科目マスタ
        ref1.setTitleID(getWord("C10066") + getWord("C00500"));
        ref1.setColumnLabels("C10279", "C10282", "C10280");
        ref1.setShowsMsgOnError(false);
        ref1.setREFListener(new REFAdapter() {

            // Every lookup request made by the item lookup carries the login company code and the
            // kind "InputItemWithChild" as extra keys.
            public Map primaryKeysAppending() {
                Map keys = new HashMap();
                keys.put("kaiCode", getLoginUserCompanyCode());
                keys.put("kind", "InputItemWithChild");
                return keys;
            }

        });

        dialog.ctrlConsolidatedItem.setInputVerifier(new TInputVerifier() {

            /**
             * @see jp.co.zaltefen.trans.common.gui.TInputVerifier#verifyCommit(javax.swing.JComponent)
             */
            public boolean verifyCommit(JComponent comp) {

                // Refreshing first fills the notice with the name found for the typed code, which
                // the test below reads.
                ref1.refreshName();

                // A code was typed but no name came back, so the typed text is shown in a warning,
                // the old text is cleared and the commit is rejected. An empty field passes.
                if (!Util.isNullOrEmpty(dialog.ctrlConsolidatedItem.getValue().trim())
                    && Util.isNullOrEmpty(dialog.ctrlConsolidatedItem.getNotice().getText().trim())) {
                    MPC0030ConsolidatedSubMasterEditDialogCtrl.this.showMessage(dialog, "W00081",
                                                                                new Object[] {
                                                                                    dialog.ctrlConsolidatedItem.getField()
                                                                                        .getText() });
                    dialog.ctrlConsolidatedItem.getField().clearOldText();
                    return false;
                }

                return true;

            }

        });

        MPC0030ConsolidatedSubMasterListPanelCtrl ctrl = new MPC0030ConsolidatedSubMasterListPanelCtrl();
        // A separate list panel controller is created only for its companyControl result. It is
        // called once per label, and each result is prefixed to one of the four label texts.
        dialog.ctrlConsolidatedSubCode.getLabel().setText(ctrl.companyControl() + getWord("C00174"));
        dialog.ctrlConsolidatedSubName.getLabel().setText(ctrl.companyControl() + getWord("C00518"));
        dialog.ctrlConsolidatedSubAbbreviatedName.getLabel().setText(ctrl.companyControl() + getWord("C00548"));
        dialog.ctrlConsolidatedSubSearchName.getLabel().setText(ctrl.companyControl() + getWord("C00160"));

        ref1.addIgnoredButton(dialog.btnReturn);

        // バツボタンクリック
        dialog.addWindowListener(new WindowAdapter() {

            /**
             * @see java.awt.event.WindowListener#windowClosing(java.awt.event.WindowEvent)
             */
            public void windowClosing(WindowEvent ev) {
                // Closing from the title bar clicks the return button, so both take the same path.
                dialog.btnReturn.doClick();
            }

        });

        // Disabled when the company policy flag is "0" or could not be read.
        if (!isUkmKbn) {
            dialog.ctrlBreakDownDivision.setEnabled(false);
        }

        dialog.setResizable(false);

        dialog.ctrlConsolidatedItem.requestTextFocus();

    }

    /**
     * 値の設定
     *
     * @param map
     */
    void setValues(Map map) {
        // Reads the same keys that getDataList writes. Values are cast to String or Date, so a
        // value of another type throws ClassCastException, and a missing key sets null.
        dialog.ctrlConsolidatedItem.setValue((String) map.get("kmkCode"));
        dialog.ctrlConsolidatedSubCode.setValue((String) map.get("hkmCode"));
        dialog.ctrlConsolidatedSubName.setValue((String) map.get("hkmName"));
        dialog.ctrlConsolidatedSubAbbreviatedName.setValue((String) map.get("hkmName_S"));
        dialog.ctrlConsolidatedSubSearchName.setValue((String) map.get("hkmName_K"));
        setComboBoxSelectedItem(dialog.ctrlBreakDownDivision.getComboBox(), (String) map.get("ukmKbn"));
        dialog.dtBeginDate.setValue((Date) map.get("strDate"));
        dialog.dtEndDate.setValue((Date) map.get("endDate"));

        // In update mode the item and code are locked below, so focus goes to the first editable
        // field.
        if (isUpdate) {
            dialog.ctrlConsolidatedSubName.requestTextFocus();
        }

        dialog.ctrlConsolidatedItem.getButton().setEnabled(!isUpdate);
        dialog.ctrlConsolidatedItem.setEditable(!isUpdate);
        dialog.ctrlConsolidatedSubCode.setEditable(!isUpdate);

        // Refreshing after the code is set fills in the item name shown next to the code.
        ref1.refreshName();
    }

    /**
     * 画面の入力値を取得する
     *
     * @return データ一覧
     */
    Map getDataList() {

        // Uses the same keys that setValues reads, so a map produced here can be loaded back into
        // the dialog.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("kmkCode", dialog.ctrlConsolidatedItem.getValue());
        map.put("hkmCode", dialog.ctrlConsolidatedSubCode.getValue());
        map.put("hkmName", dialog.ctrlConsolidatedSubName.getValue());
        map.put("hkmName_S", dialog.ctrlConsolidatedSubAbbreviatedName.getValue());
        map.put("hkmName_K", dialog.ctrlConsolidatedSubSearchName.getValue());
        // Stores the combo's selected value through the base helper, not the display item that
        // checkDialog tests.
        map.put("ukmKbn", getComboBoxSelectedValue(dialog.ctrlBreakDownDivision.getComboBox()));
        map.put("strDate", dialog.dtBeginDate.getValue());
        map.put("endDate", dialog.dtEndDate.getValue());

        return map;
    }

    /**
     * 連結用補助科目の重複チェック
     *
     * @param kmkCode
     * @param hkmCode
     * @return true:重複あり
     * @throws IOException
     */
    boolean checkCode(String kmkCode, String hkmCode) throws IOException {

        // If either code is empty, it returns false at once and no request is sent. checkDialog
        // only calls this after both fields are filled.
        if (Util.isNullOrEmpty(kmkCode) || Util.isNullOrEmpty(hkmCode)) {
            return false;
        }

        // Values are queued with addSendValues and sent together by request; the "checkcode" flag
        // selects the servlet's duplicate lookup.
        addSendValues("flag", "checkcode");
        addSendValues("kaiCode", getLoginUserCompanyCode());
        addSendValues("kmkCode", kmkCode);
        addSendValues("hkmCode", hkmCode);

        // A failed request is reported and treated as no duplicate, so validation goes on.
        if (!request(TARGET_SERVLET)) {
            errorHandler(dialog);
            return false;
        }

        List result = super.getResultList();
        // Any returned row means the item and sub code pair already exists.
        if (result.size() > 0) {
            return true;
        }

        return false;
    }

    /**
     * 会社情報を取得する
     *
     * @return true:内訳区分を使用する
     */
    public boolean companyControl() {

        // ukmKbn starts at "0", meaning not used. It keeps that value when the request fails,
        // throws, or returns no rows.
        final String url = "MPC0010ConsolidatedCompanyPolicyMasterServlet";
        // 内訳区分
        String ukmKbn = "0";

        try {

            addSendValues("flag", "findone");
            addSendValues("kaiCode", getLoginUserCompanyCode());

            if (!request(url)) {
                errorHandler(dialog);
            } else {
                List result = super.getResultList();

                if (result != null && result.size() > 0) {
                    List inner = (List) result.get(0);
                    // The flag is the fifth column of the first row. For example, "1" gives true
                    // and "0" gives false; a null value also gives true, since only the exact
                    // string "0" disables the division.
                    ukmKbn = (String) inner.get(4);

                }
            }
        } catch (IOException e) {
            errorHandler(dialog, e, "E00009", new Object[0]);
        }

        if ("0".equals(ukmKbn)) {
            return false;
        }

        return true;
    }
}
