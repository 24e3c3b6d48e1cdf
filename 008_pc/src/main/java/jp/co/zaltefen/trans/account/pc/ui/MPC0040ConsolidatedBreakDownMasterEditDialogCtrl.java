/*
 * Backs a modal edit form for one consolidated breakdown record, keyed by item code, sub code and
 * breakdown code, with name, abbreviation, search name and a begin/end date range. The constructor
 * builds the dialog and calls init, which wires two server-backed code lookups: the sub lookup is
 * locked until the item code resolves, and it is filtered by that item code. Callers may load a
 * record with setValues, then show the dialog, then read isSettle and getDataList. Confirming runs
 * checkDialog, which stops at the first empty field or bad date range; for new records it also
 * asks TARGET_SERVLET whether the key already exists.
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

public class MPC0040ConsolidatedBreakDownMasterEditDialogCtrl
    extends PanelAndDialogCtrlBase {

    /**
     * The dialog this controller drives; its fields and the isSettle flag are read directly by
     * every method here.
     */
    private MPC0040ConsolidatedBreakDownMasterEditDialog dialog;

    /**
     * Servlet that checkCode queries for an existing key.
     */
    private static final String TARGET_SERVLET = "MPC0040ConsolidatedBreakDownMasterServlet";

    /**
     * Update mode: key fields become read-only in setValues and the uniqueness query is skipped in
     * checkDialog.
     */
    private boolean isUpdate;

    /**
     * Lookup for the item code field, against the item master servlet.
     */
    private REFDialogCtrl ref1;

    /**
     * Lookup for the sub code field; its query includes the current item code.
     */
    private REFDialogCtrl ref2;

    /**
     * コンストラクター、必要な初期化を行う
     * 
     * @param parent
     * @param strTitleID (C00977:更新)
     */
    public MPC0040ConsolidatedBreakDownMasterEditDialogCtrl(Frame parent, String strTitleID) {
        dialog = new MPC0040ConsolidatedBreakDownMasterEditDialog(
            parent,
            true,
            this,
            strTitleID);
        // Fixed size; init also turns off resizing, so this is the final size.
        dialog.setSize(610, 265);
        // The title ID doubles as the mode flag, so only "C00977" gives update mode and any other
        // ID, including null, gives create mode.
        isUpdate = "C00977".equals(strTitleID);
        // init needs dialog to exist already, because it attaches lookups, verifiers and a window
        // listener to its controls.
        init();
    }

    /**
     * 表示する
     */
    void show() {
        dialog.setVisible(true);
    }

    /**
     * OK ボタン、キャンセルボタンで画面非表示
     */
    void disposeDialog() {
        // On confirm, the dialog stays open when validation fails, so the user can fix the focused
        // field. On cancel it closes with no checks.
        if (dialog.isSettle) {
            if (checkDialog()) {
                dialog.setVisible(false);
            }
        } else {
            dialog.setVisible(false);
        }
    }

    /**
     * 確定したかどうかを取得する.
     * 
     * @return 確定した場合 true
     */
    boolean isSettle() {
        return dialog.isSettle;
    }

    /**
     * 新規・更新画面の入力チェック
     * 
     * @return true: チェックOK
     */
    boolean checkDialog() {
        // Checks run in a fixed order, and the first failure shows a message, moves focus to that
        // field and returns false. Later fields are not examined until earlier ones pass.
        try {
            // 連結科目のチェック
            if (Util.isNullOrEmpty(dialog.ctrlConsolidatedItem.getValue())) {
                super.showMessage(dialog, "I00002", new Object[] { "C10066" });
                dialog.ctrlConsolidatedItem.requestTextFocus();

                return false;
            }

            // 連結補助のチェック
            if (Util.isNullOrEmpty(dialog.ctrlConsolidatedSub.getValue())) {
                // The message argument is the button caption, which init sets from
                // companyControl("hkmName"), so the text matches what the user sees.
                super.showMessage(dialog, "I00002", new Object[] { dialog.ctrlConsolidatedSub.getButton().getText() });
                dialog.ctrlConsolidatedSub.requestTextFocus();

                return false;
            }

            // 連結内訳コードのチェック
            if (Util.isNullOrEmpty(dialog.ctrlConsolidatedBreakDownCode.getValue())) {
                super.showMessage(dialog, "I00002",
                    new Object[] { dialog.ctrlConsolidatedBreakDownCode.getLabel().getText() });
                dialog.ctrlConsolidatedBreakDownCode.requestTextFocus();

                return false;
            }

            // 連結内訳名称のチェック
            if (Util.isNullOrEmpty(dialog.ctrlConsolidatedBreakDownName.getValue())) {
                super.showMessage(dialog, "I00002",
                    new Object[] { dialog.ctrlConsolidatedBreakDownName.getLabel().getText() });
                dialog.ctrlConsolidatedBreakDownName.requestTextFocus();

                return false;
            }

            // 連結内訳略称のチェック
            if (Util.isNullOrEmpty(dialog.ctrlConsolidatedBreakDownAbbreviationName.getValue())) {
                super.showMessage(dialog, "I00002",
                    new Object[] { dialog.ctrlConsolidatedBreakDownAbbreviationName.getLabel().getText() });
                dialog.ctrlConsolidatedBreakDownAbbreviationName.requestTextFocus();

                return false;
            }

            // 連結内訳検索名称のチェック
            if (Util.isNullOrEmpty(dialog.ctrlConsolidatedBreakDownNameForSearch.getValue())) {
                super.showMessage(dialog, "I00002",
                    new Object[] { dialog.ctrlConsolidatedBreakDownNameForSearch.getLabel().getText() });
                dialog.ctrlConsolidatedBreakDownNameForSearch.requestTextFocus();

                return false;
            }

            // 開始日のチェック
            if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) {
                // Empty dates use a different message ID from the text fields and pass word IDs
                // rather than label text.
                super.showMessage(dialog, "W00034", new Object[] { "C00055" });
                dialog.dtBeginDate.requestTextFocus();

                return false;
            }

            if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
                super.showMessage(dialog, "W00034", new Object[] { "C00261" });
                dialog.dtEndDate.requestTextFocus();

                return false;
            }

            // Rejects the range when Util.isSmallerThenByYMD reports false for begin against end.
            // Focus goes to the begin date.
            if ((!Util.isNullOrEmpty(dialog.dtBeginDate.getValue()) && !Util.isNullOrEmpty(dialog.dtEndDate.getValue()) && !Util.isSmallerThenByYMD(
                dialog.dtBeginDate.getValue(),
                dialog.dtEndDate.getValue()))) {
                super.showMessage(dialog, "W00035", new Object[] { "" });
                dialog.dtBeginDate.requestTextFocus();

                return false;
            }

            // 一意性チェック（新規のみ）
            if (isUpdate) {
                // Update mode skips the duplicate query, because setValues made the key fields
                // read-only, so the key cannot have changed.
                return true;
            }
            // Raw field text is sent here, not getValue(). checkCode returns true both when a
            // matching row exists and when the request fails, so either case blocks confirmation.
            if (checkCode(
                dialog.ctrlConsolidatedItem.getField().getText(),
                dialog.ctrlConsolidatedSub.getField().getText(),
                dialog.ctrlConsolidatedBreakDownCode.getField().getText())) {
                showMessage(dialog, "W00005", new Object[] { getWord("C00221") + getWord("C00174") });
                dialog.ctrlConsolidatedItem.requestTextFocus();

                return false;
            }

        } catch (IOException e) {
            // An IOException from checkCode is passed to errorHandler and treated as a failed
            // check, so the dialog stays open.
            errorHandler(dialog);

            return false;
        }
        return true;
    }

    /**
     * 画面の初期化を行う.
     */
    void init() {
        // コントロールの提供するメソッドを引用し、画面に表示するマルチ会計の会社名などを取得する
        MPC0040ConsolidatedBreakDownMasterListPanelCtrl ctrl = new MPC0040ConsolidatedBreakDownMasterListPanelCtrl();

        // 連結科目REF
        ref1 = new REFDialogCtrl(dialog.ctrlConsolidatedItem, dialog.getParentDialog());
        // The item lookup runs against this servlet and shows three columns identified by word
        // IDs.
        ref1.setTargetServlet("MPC0020ConsolidatedItemMasterServlet");
        ref1.setTitleID(getWord("C10066") + getWord("C00500")); // 連結科目一覧
        ref1.setColumnLabels("C10279", "C10282", "C10280");
        // Built-in lookup errors are turned off, because the input verifier below shows its own
        // message for an unknown code.
        ref1.setShowsMsgOnError(false);
        ref1.setREFListener(new REFAdapter() {

            // Every item lookup request carries the login company code and a fixed kind value.
            public Map primaryKeysAppending() {
                Map keys = new HashMap();
                keys.put("kaiCode", getLoginUserCompanyCode());
                keys.put("kind", "InputItemWithChild");
                return keys;
            }

            // A resolved item code unlocks both code fields and both lookup buttons, including the
            // sub field that init locked.
            public void goodCodeInputted() {
                dialog.ctrlConsolidatedItem.getField().setEditable(true);
                dialog.ctrlConsolidatedSub.getField().setEditable(true);
                dialog.ctrlConsolidatedItem.getButton().setEnabled(true);
                dialog.ctrlConsolidatedSub.getButton().setEnabled(true);
            }

            // An unresolved item code clears and locks the sub field, so a sub code can never sit
            // under an invalid item.
            public void badCodeInputted() {
                dialog.ctrlConsolidatedSub.getField().setText(null);
                dialog.ctrlConsolidatedSub.getField().setEditable(false);
                dialog.ctrlConsolidatedSub.getButton().setEnabled(false);
                dialog.ctrlConsolidatedSub.getNotice().setText(null);
            }

            // Any change to the item code clears the sub code and its name, since the sub lookup
            // is filtered by the item code.
            public void codeChanged() {
                dialog.ctrlConsolidatedSub.getField().setText(null);
                dialog.ctrlConsolidatedSub.getNotice().setText(null);
            }
        });
        ref1.addIgnoredButton(dialog.btnReturn);

        // 入力されたコードの名称が取得できなければ、エラーメッセージ出力
        dialog.ctrlConsolidatedItem.setInputVerifier(new TInputVerifier(){
            // The lookup is refreshed first so the notice holds the name for the current code. A
            // non-empty code with an empty notice means no name was found, so a message is shown,
            // the old text is cleared and focus stays in the field. An empty code passes.
            public boolean verifyCommit(JComponent comp) {
                ref1.refreshName();
                if (!Util.isNullOrEmpty(dialog.ctrlConsolidatedItem.getValue().trim())
                    && Util.isNullOrEmpty(dialog.ctrlConsolidatedItem.getNotice().getText().trim())) {
                    MPC0040ConsolidatedBreakDownMasterEditDialogCtrl.this.showMessage(dialog, "W00081",
                        new Object[] { dialog.ctrlConsolidatedItem.getField().getText() });
                    dialog.ctrlConsolidatedItem.getField().clearOldText();
                    return false;
                }
                return true;
            }
        });

        // 連結補助REF
        ref2 = new REFDialogCtrl(dialog.ctrlConsolidatedSub, dialog.getParentDialog());
        ref2.setTargetServlet("MPC0030ConsolidatedSubMasterServlet");
        ref2.setTitleID(getWord("C10051") + getWord("C00500")); // 連結補助一覧
        // The sub lookup prefix uses the same company setting as the sub button caption set later
        // in init.
        ref2.setPrefixID(ctrl.companyControl("hkmName"));
        ref2.setShowsMsgOnError(false);
        ref2.setREFListener(new REFAdapter() {

            public Map primaryKeysAppending() {
                Map keys = new HashMap();
                keys.put("kaiCode", getLoginUserCompanyCode());
                // Passing the current item text limits the sub lookup to subs of that item.
                keys.put("kmkCode", dialog.ctrlConsolidatedItem.getField().getText());
                keys.put("kind", "SubItemWithChild");
                return keys;
            }

      });
        ref2.addIgnoredButton(dialog.btnReturn);

        // 入力されたコードの名称が取得できなければ、エラーメッセージ出力
        dialog.ctrlConsolidatedSub.setInputVerifier(new TInputVerifier(){
              public boolean verifyCommit(JComponent comp) {
                // Same rule as the item verifier: a non-empty sub code whose name cannot be
                // resolved is rejected and keeps focus.
                ref2.refreshName();
                  if (!Util.isNullOrEmpty(dialog.ctrlConsolidatedSub.getValue().trim())
                      && Util.isNullOrEmpty(dialog.ctrlConsolidatedSub.getNotice().getText().trim())) {
                      MPC0040ConsolidatedBreakDownMasterEditDialogCtrl.this.showMessage(dialog, "W00081",
                          new Object[] { dialog.ctrlConsolidatedSub.getField().getText() });
                      dialog.ctrlConsolidatedSub.getField().clearOldText();
                      return false;
                  }
                  return true;
              }
      });

        // 連結補助コントロールのラベル設定（マルチ会計の状態によって表示が変わる）
        dialog.ctrlConsolidatedSub.getButton().setText(ctrl.companyControl("hkmName"));

        // 連結内訳コントロールのラベル設定（マルチ会計の状態によって表示が変わる）
        dialog.ctrlConsolidatedBreakDownCode.getLabel().setText(ctrl.companyControl("ukmName") + getWord("C00174"));
        // Each breakdown label is the company-controlled prefix plus a fixed word, so labels
        // follow the same setting as the sub caption.
        dialog.ctrlConsolidatedBreakDownName.getLabel().setText(ctrl.companyControl("ukmName") + getWord("C00518"));
        dialog.ctrlConsolidatedBreakDownAbbreviationName.getLabel().setText(ctrl.companyControl("ukmName")
            + getWord("C00548"));
        dialog.ctrlConsolidatedBreakDownNameForSearch.getLabel().setText(ctrl.companyControl("ukmName")
            + getWord("C00160"));

        // 連結補助ボタン押下不可
        dialog.ctrlConsolidatedSub.getField().setEditable(false);
        // The sub code stays locked until goodCodeInputted or setValues opens it.
        dialog.ctrlConsolidatedSub.getButton().setEnabled(false);

        // フレームをリスナーへ追加
        dialog.addWindowListener(new WindowAdapter() {

            // フレームを閉じるボタン（XのMark）押下時の動作を設定
            public void windowClosing(WindowEvent ev) {
                // 閉じるボタン押下
                dialog.btnReturn.doClick();
            }
      });

        // リサイズ設定：不可
        dialog.setResizable(false);

        // カーソルを連結科目コード設置
        dialog.ctrlConsolidatedItem.requestTextFocus();
    }

    /**
     * ダイアログに表示する値設定
     * 
     * @param map 表示させたいデータ
     */
    void setValues(Map map) {
        // Reads the same keys that getDataList writes, so a map from one can be fed to the other.
        // Values must be String or Date as cast here, or a ClassCastException is thrown.
        dialog.ctrlConsolidatedItem.setValue((String) map.get("kmkCode"));
        // 連結補助ボタン押下可
        dialog.ctrlConsolidatedSub.getField().setEditable(true);
        // The sub field is opened just before this line. Its editability is set again below
        // according to the mode.
        dialog.ctrlConsolidatedSub.setValue((String) map.get("hkmCode"));
        dialog.ctrlConsolidatedBreakDownCode.setValue((String) map.get("ukmCode"));
        dialog.ctrlConsolidatedBreakDownName.setValue((String) map.get("ukmName"));
        dialog.ctrlConsolidatedBreakDownNameForSearch.setValue((String) map.get("ukmName_K"));
        dialog.ctrlConsolidatedBreakDownAbbreviationName.setValue((String) map.get("ukmName_S"));
        dialog.dtBeginDate.setValue((Date) map.get("strDate"));
        dialog.dtEndDate.setValue((Date) map.get("endDate"));

        // In update mode, focus skips the locked key fields and goes to the first editable one.
        if (isUpdate) {
            // カーソルを連結内訳名称に設置
            dialog.ctrlConsolidatedBreakDownName.requestTextFocus();
        }

        // コード編集可否設定
        dialog.ctrlConsolidatedItem.getField().setEditable(!isUpdate);
        dialog.ctrlConsolidatedItem.getButton().setEnabled(!isUpdate);
        dialog.ctrlConsolidatedSub.getField().setEditable(!isUpdate);
        // Only the item lookup button is toggled here; the sub button keeps whatever state it
        // already had.
        dialog.ctrlConsolidatedBreakDownCode.getField().setEditable(!isUpdate);

        // Refreshing both lookups after the codes are filled shows their names. The item lookup
        // runs first because the sub lookup query reads the item code.
        ref1.refreshName();
        ref2.refreshName();
    }

    /**
     * 画面の値の取得
     * 
     * @return 入力データ
     */
    Map getDataList() {
        // Keys match those read by setValues and sent by checkCode (kmkCode, hkmCode, ukmCode).
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("kmkCode", dialog.ctrlConsolidatedItem.getValue());
        map.put("hkmCode", dialog.ctrlConsolidatedSub.getValue());
        map.put("ukmCode", dialog.ctrlConsolidatedBreakDownCode.getValue());
        map.put("ukmName", dialog.ctrlConsolidatedBreakDownName.getValue());
        map.put("ukmName_S", dialog.ctrlConsolidatedBreakDownAbbreviationName.getValue());
        map.put("ukmName_K", dialog.ctrlConsolidatedBreakDownNameForSearch.getValue());
        map.put("strDate", dialog.dtBeginDate.getValue());
        map.put("endDate", dialog.dtEndDate.getValue());

        return map;
    }

    /**
     * 一意性のチェック
     * 
     * @param kmkCode プライマリーキー(kmkCode)
     * @param hkmCode プライマリーキー(hkmCode)
     * @param ukmCode プライマリーキー(ukmCode)
     * @return 同一のデータがDBに存在する場合，true
     * @throws IOException
     */
    boolean checkCode(String kmkCode, String hkmCode, String ukmCode) throws IOException {
        // An empty key part means nothing to check. For example, kmkCode "100" with an empty
        // hkmCode returns false at once with no request, though checkDialog has already rejected
        // empty fields by then.
        if (Util.isNullOrEmpty(kmkCode) || Util.isNullOrEmpty(hkmCode) || Util.isNullOrEmpty(ukmCode)) {
            return false;
        }

        // The flag value selects the code-check operation on the servlet, and the company code is
        // added to the three key parts.
        addSendValues("flag", "checkcode");
        addSendValues("kaiCode", getLoginUserCompanyCode());
        addSendValues("kmkCode", kmkCode);
        addSendValues("hkmCode", hkmCode);
        addSendValues("ukmCode", ukmCode);

        if (!request(TARGET_SERVLET)) {
            // A failed request is handled here and reported as true, so checkDialog treats it as a
            // duplicate and keeps the dialog open.
            errorHandler(dialog);
            return true;
        }

        List result = super.getResultList();
        // Any returned row counts as an existing record; the row contents are not examined.
        if (result.size() > 0) {
            return true;
        }
        return false;
    }
}
