/*
 * Runs the add and view dialog for a consolidated item summary master record. The constructor
 * builds the dialog and queues init() on the event queue, which attaches three code lookups and
 * their input verifiers. A caller may fill fields with setValues, then calls show(isIns), later
 * reads isSettle() and getDataList(). disposeDialog() closes the dialog only after checkDialog()
 * passes and, in insert mode, after checkCode() asks the servlet whether the system and item code
 * pair already exists. The dialog and the isInsert flag set by show() are shared between these
 * steps.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.account.pc.common.REFAdapter;
import jp.co.zaltefen.trans.account.pc.common.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 連結勘定科目集計マスタの追加、照会を制御する。
 */
public class MPC0050ConsolidatedItemSummaryMasterEditDialogCtrl extends TAppletClientBase {

    /** 連結勘定科目集計マスタ登録、照会のダイアログ */
    private MPC0050ConsolidatedItemSummaryMasterEditDialog dialog;

    /** 通信先サーブレット用定数 */
    private static final String TARGET_SERVLET = "MPC0050ConsolidatedItemSummaryMasterServlet";

    /**
     * Lookup servlets: the first serves the system code field, the second is shared by both the
     * item code and the summary item code fields.
     */
    private static final String TARGET_SERVLETKMTREF = "MPC0060ConsolidatedItemSystemNameMasterServlet";
    private static final String TARGET_SERVLETKMKREF = "MPC0020ConsolidatedItemMasterServlet";

    /** 挿入モードか。 */
    private boolean isInsert;

    /**
     * コンストラクタ
     * 
     * @param frame 親画面
     * @param strTitleID タイトルID
     * @param isInt true の場合、連結科目体系コードにフォーカスを移す
     */
    public MPC0050ConsolidatedItemSummaryMasterEditDialogCtrl(Frame frame, String strTitleID, boolean isInt) {
        // ダイアログ作成
        dialog = new MPC0050ConsolidatedItemSummaryMasterEditDialog(frame, true, this, strTitleID);
        // Fixed pixel size; the layout of the dialog's fields depends on it.
        dialog.setSize(640, 340);

        // 初期化
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                // init() runs later on the event dispatch thread, so the lookups and verifiers are
                // attached after this constructor returns and after the focus request below has
                // been made.
                init();
            }
        });

        // isInt picks the field that gets focus first: the system code field when true, the public
        // name field otherwise.
        if (isInt) {
            dialog.ctrlConsolidatedItemSystem.requestTextFocus();
        } else {
            dialog.ctrlPublicityConsolidatedItemName.requestTextFocus();
        }

        // 表示ダイアログ×ボタン押下
        dialog.addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent ev) {
                // Closing with the window's close button counts as a cancel, so isSettle() returns
                // false and disposeDialog() just hides the dialog without validating. The dialog
                // is hidden, not disposed, so its field values can still be read.
                dialog.isSettle = false;
                dialog.setVisible(false);
            }
        });
    }

    /**
     * 画面の初期化。<br>
     */
    void init() {

        // Each lookup title joins two localized words with no separator, for example the words for
        // C10068 and C00500.
        String langCode = TClientLoginInfo.getInstance().getUserLanguage();
        String strMasterName1 = MessageUtil.getWord(langCode, "C10068").trim();
        String strMasterName2 = MessageUtil.getWord(langCode, "C00500").trim();
        String strMasterName3 = MessageUtil.getWord(langCode, "C10066").trim();
        // Lookup bound to the system code field, using the dialog's parent dialog as its owner.
        final REFDialogCtrl refKmt = new REFDialogCtrl(dialog.ctrlConsolidatedItemSystem, dialog.getParentDialog());
        refKmt.setTargetServlet(TARGET_SERVLETKMTREF);
        refKmt.setTitleID(strMasterName1 + strMasterName2);

        refKmt.setColumnLabels("C10069", "C10072", "C10070");
        refKmt.setShowsMsgOnError(false);
        refKmt.setREFListener(new REFAdapter() {

            @Override
            public Map primaryKeysAppending() {
                // Each lookup request carries the login user's company code, which limits the rows
                // the servlet matches to that company.
                Map<String, String> keys = new HashMap<String, String>();
                keys.put("kaiCode", getLoginUserCompanyCode());
                return keys;
            }
        });

        // After refreshName() refreshes the notice text, a code with no name means the lookup
        // found no record. W00081 is then shown with the entered code, focus goes back to the
        // field and false keeps it there. An empty code passes.
        dialog.ctrlConsolidatedItemSystem.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                refKmt.refreshName();
                if (!Util.isNullOrEmpty(dialog.ctrlConsolidatedItemSystem.getValue().trim())
                    && Util.isNullOrEmpty(dialog.ctrlConsolidatedItemSystem.getNotice().getText().trim())) {
                    showMessage(dialog, "W00081", dialog.ctrlConsolidatedItemSystem.getValue());
                    dialog.ctrlConsolidatedItemSystem.getField().requestFocus();
                    dialog.ctrlConsolidatedItemSystem.getField().clearOldText();
                    return false;
                }
                return true;
            }
        });

        // Item code lookup; it uses the same servlet, column labels and company key as the summary
        // item lookup below, apart from the extra kind key.
        final REFDialogCtrl refKmk = new REFDialogCtrl(dialog.ctrlConsolidatedItem, dialog.getParentDialog());
        refKmk.setTargetServlet(TARGET_SERVLETKMKREF);
        refKmk.setTitleID(strMasterName3 + strMasterName2);

        refKmk.setColumnLabels("C10279", "C10282", "C10280");
        refKmk.setShowsMsgOnError(false);
        refKmk.setREFListener(new REFAdapter() {

            @Override
            public Map primaryKeysAppending() {
                Map<String, String> keys = new HashMap<String, String>();
                keys.put("kaiCode", getLoginUserCompanyCode());
                return keys;
            }
        });

        // Same check as for the system code: a non-empty item code whose lookup gives no name is
        // rejected with W00081.
        dialog.ctrlConsolidatedItem.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                refKmk.refreshName();
                if (!Util.isNullOrEmpty(dialog.ctrlConsolidatedItem.getValue().trim())
                    && Util.isNullOrEmpty(dialog.ctrlConsolidatedItem.getNotice().getText().trim())) {
                    showMessage(dialog, "W00081", dialog.ctrlConsolidatedItem.getValue());
                    dialog.ctrlConsolidatedItem.getField().requestFocus();
                    dialog.ctrlConsolidatedItem.getField().clearOldText();
                    return false;
                }
                return true;
            }
        });

        final REFDialogCtrl refSum = new REFDialogCtrl(dialog.ctrlConsolidatedSummaryItem, dialog.getParentDialog());
        refSum.setTargetServlet(TARGET_SERVLETKMKREF);
        refSum.setTitleID(strMasterName3 + strMasterName2);

        refSum.setColumnLabels("C10279", "C10282", "C10280");
        refSum.setShowsMsgOnError(false);
        refSum.setREFListener(new REFAdapter() {

            @Override
            public Map primaryKeysAppending() {
                Map<String, String> keys = new HashMap<String, String>();
                // The extra kind key "SumItem" is the only difference from the item code lookup's
                // request keys.
                keys.put("kind", "SumItem");
                keys.put("kaiCode", getLoginUserCompanyCode());
                return keys;
            }
        });

        dialog.ctrlConsolidatedSummaryItem.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                refSum.refreshName();

                // The ten-zero code is accepted even when the lookup returns no name. Any other
                // non-empty code with an empty name is rejected as in the other verifiers.
                if (dialog.ctrlConsolidatedSummaryItem.getValue().equals("0000000000")
                    && !Util.isNullOrEmpty(dialog.ctrlConsolidatedSummaryItem.getValue().trim())) {
                    return true;
                } else if (!Util.isNullOrEmpty(dialog.ctrlConsolidatedSummaryItem.getValue().trim())
                    && Util.isNullOrEmpty(dialog.ctrlConsolidatedSummaryItem.getNotice().getText().trim())) {
                    showMessage(dialog, "W00081", dialog.ctrlConsolidatedSummaryItem.getValue());
                    dialog.ctrlConsolidatedSummaryItem.getField().requestFocus();
                    dialog.ctrlConsolidatedSummaryItem.getField().clearOldText();
                    return false;
                }
                return true;
            }
        });

        // The Return button is registered with all three lookups.
        refKmt.addIgnoredButton(dialog.btnReturn);
        refKmk.addIgnoredButton(dialog.btnReturn);
        refSum.addIgnoredButton(dialog.btnReturn);
    }

    /**
     * ダイアログの表示。<br>
     * 
     * @param isIns 挿入モードか
     */
    void show(boolean isIns) {

        // Kept for disposeDialog(), which runs the duplicate check only when this is true.
        isInsert = isIns;

        // 挿入モードの場合、ボタンが活性になる
        dialog.ctrlConsolidatedItemSystem.setEditable(isInsert);
        // Outside insert mode the system code and item code fields, which together form the key
        // checked by checkCode(), can't be edited and their lookup buttons are off. The summary
        // item, name, order and date fields stay editable in both modes.
        dialog.ctrlConsolidatedItemSystem.setButtonEnabled(isInsert);
        dialog.ctrlConsolidatedItem.setEditable(isInsert);
        dialog.ctrlConsolidatedItem.setButtonEnabled(isInsert);

        dialog.setVisible(true);
    }

    /**
     * ダイアログのデータを取得
     * 
     * @return ダイアログ
     */
    MPC0050ConsolidatedItemSummaryMasterEditDialog getDialogData() {
        return dialog;
    }

    /**
     * 表示データ
     * 
     * @param list 表示するデータのリスト
     */
    void setValues(List list) {

        // 連結科目体系コード
        dialog.ctrlConsolidatedItemSystem.setValue((String) list.get(1));
        // The row is read by fixed position: 1 and 2 system code and name, 3 and 4 item code and
        // name, 5 public name, 6 and 7 summary code and name, 8 output order, 9 public flag, 11
        // begin date, 12 end date. Indexes 0 and 10 are not read.
        dialog.ctrlConsolidatedItemSystem.setNoticeValue((String) list.get(2));

        // 連結科目コード
        dialog.ctrlConsolidatedItem.setValue((String) list.get(3));
        dialog.ctrlConsolidatedItem.setNoticeValue((String) list.get(4));
        // 連結科目公開名称
        dialog.ctrlPublicityConsolidatedItemName.setValue((String) list.get(5));

        // 連結集計科目コード
        dialog.ctrlConsolidatedSummaryItem.setValue((String) list.get(6));
        dialog.ctrlConsolidatedSummaryItem.setNoticeValue((String) list.get(7));

        // 連結科目出力順
        String numCon = ((String) list.get(8)).replace(",", "");
        // Thousands separators are stripped before the value goes into the numeric field, for
        // example "1,234" becomes "1234".
        dialog.numConsolidatedItemOutputOrder.setValue(numCon);

        // 連結科目公開フラグ
        if (Integer.parseInt((String) list.get(9)) == 0) {
            // A flag of 0 selects the not-visible button; any other integer selects the visible
            // one. A non-numeric flag makes Integer.parseInt throw NumberFormatException.
            dialog.rdoVisible.setSelected(false);
            dialog.rdoNotVisible.setSelected(true);
        } else {
            dialog.rdoVisible.setSelected(true);
            dialog.rdoNotVisible.setSelected(false);
        }

        // Each date is parsed in its own try, so a bad begin date is reported through errorHandler
        // and the end date is still set.
        try {
            // 開始年月日
            dialog.dtBeginDate.setValue(DateUtil.toYMDDate((String) list.get(11)));
        } catch (ParseException ex) {
            errorHandler(dialog.getParentFrame(), ex);
        }

        try {
            // 終了年月日
            dialog.dtEndDate.setValue(DateUtil.toYMDDate((String) list.get(12)));
        } catch (ParseException ex) {
            errorHandler(dialog.getParentFrame(), ex);
        }
    }

    /**
     * 追加データを取得。
     * 
     * @return 追加データ
     */
    Map getDataList() {
        // Keys of this map name the fields as the caller reads them; the date entries hold the
        // date fields' values as returned by getValue().
        Map<String, Object> map = new HashMap<String, Object>();
        // 連結科目体系コード
        map.put("consolidatedItemSystem", dialog.ctrlConsolidatedItemSystem.getValue());
        // 連結科目コード
        map.put("consolidatedItem", dialog.ctrlConsolidatedItem.getValue());
        // 連結科目公開名称
        map.put("consolidatedItemName", dialog.ctrlPublicityConsolidatedItemName.getValue());
        // 連結集計科目コード
        map.put("consolidatedSummaryItem", dialog.ctrlConsolidatedSummaryItem.getValue());
        // 連結科目出力順
        map.put("outputOrder", dialog.numConsolidatedItemOutputOrder.getValue());
        // 開始日
        map.put("strDate", dialog.dtBeginDate.getValue());
        // 終了年月日
        map.put("endDate", dialog.dtEndDate.getValue());

        return map;
    }

    /**
     * ダイアログを隠す。
     */
    void disposeDialog() {
        // Cancel path: the dialog is hidden with no validation.
        if (!dialog.isSettle) {
            dialog.setVisible(false);
            return;
        }

        // If validation fails, the dialog stays open and focus is already on the first bad field.
        if (checkDialog()) {
            try {
                // 勘定科目重複チェック
                if (isInsert && checkCode(dialog.ctrlConsolidatedItemSystem.getValue(), dialog.ctrlConsolidatedItem.getValue())) {
                    // Only in insert mode does a found record block closing. The warning W00005 is
                    // shown with two localized words joined, and the dialog stays open.
                    String langCode = TClientLoginInfo.getInstance().getUserLanguage();
                    String strMsg1 = MessageUtil.getWord(langCode, "C00221").trim();
                    String strMsg2 = MessageUtil.getWord(langCode, "C00174").trim();
                    showMessage(dialog, "W00005", strMsg1 + strMsg2);

                    // 連結科目体系コードにフォーカスを移す
                    dialog.ctrlConsolidatedItemSystem.requestTextFocus();
                    return;
                } else {
                    // Outside insert mode, or when no record is found, the dialog closes.
                    dialog.setVisible(false);
                }
            } catch (Exception ex) {
                // Any exception from the server request is reported with its message, and the
                // dialog stays visible.
                errorHandler(dialog.getParentFrame(), ex.getMessage());
            }
        }
    }

    /**
     * OKの押下ボタンを確認する。
     * 
     * @return true:OK false:Cancel
     */
    boolean isSettle() {
        // False after the window is closed with its close button; disposeDialog() reads the same
        // flag.
        return dialog.isSettle;
    }

    /**
     * 入力チェック。<br>
     * 
     * @return true:正常
     */
    boolean checkDialog() {

        // 連結科目体系コード
        if (Util.isNullOrEmpty(dialog.ctrlConsolidatedItemSystem.getValue())) {
            // Checks run in a fixed order and stop at the first failure, which shows a message
            // naming the field and moves focus to it.
            super.showMessage(dialog, "I00002", "C10068");
            dialog.ctrlConsolidatedItemSystem.requestTextFocus();
            return false;
        }

        // 連結科目コード
        if (Util.isNullOrEmpty(dialog.ctrlConsolidatedItem.getValue())) {
            super.showMessage(dialog, "I00002", "C10066");
            dialog.ctrlConsolidatedItem.requestTextFocus();
            return false;
        }
        // 連結科目公開名称
        if (Util.isNullOrEmpty(dialog.ctrlPublicityConsolidatedItemName.getValue())) {
            super.showMessage(dialog, "I00002", "C10035");
            dialog.ctrlPublicityConsolidatedItemName.requestTextFocus();
            return false;
        }
        // 連結集計科目コード
        if (Util.isNullOrEmpty(dialog.ctrlConsolidatedSummaryItem.getValue())) {
            super.showMessage(dialog, "I00002", "C10065");
            dialog.ctrlConsolidatedSummaryItem.requestTextFocus();
            return false;
        }
        // 連結科目出力順
        if (Util.isNullOrEmpty(dialog.numConsolidatedItemOutputOrder.getValue())) {
            super.showMessage(dialog, "I00002", "C10067");
            dialog.numConsolidatedItemOutputOrder.requestTextFocus();
            return false;
        }
        // Range is -99,999,999 to +99,999,999 inclusive, for example 100000000 is rejected with
        // W00065. A value that Integer.parseInt can't read throws NumberFormatException here.
        if (!Util.isNullOrEmpty(dialog.numConsolidatedItemOutputOrder.getValue())) {
            if (Integer.parseInt(dialog.numConsolidatedItemOutputOrder.getValue()) > 99999999
                || Integer.parseInt(dialog.numConsolidatedItemOutputOrder.getValue()) < -99999999) {
                super.showMessage(dialog, "W00065", "-99,999,999", "+99,999,999");
                dialog.numConsolidatedItemOutputOrder.requestTextFocus();
                return false;
            }
        }
        // 開始年月日
        if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) {
            super.showMessage(dialog, "W00034", "C00055");
            dialog.dtBeginDate.requestTextFocus();
            return false;
        }
        // 終了年月日
        if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
            super.showMessage(dialog, "W00034", "C00261");
            dialog.dtEndDate.requestTextFocus();
            return false;
        }

        if (!Util.isNullOrEmpty(dialog.dtBeginDate.getValue()) && !Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
            // The dates are rejected with W00035 whenever Util.isSmallerThenByYMD returns false
            // for the begin and end values, and focus moves to the begin date.
            if (!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
                // 開始年月日は終了年月日より大きい日付が入力された場合
                super.showMessage(dialog, "W00035", "");
                dialog.dtBeginDate.requestTextFocus();
                return false;
            }
        }

        String strConsolidatedItem = dialog.ctrlConsolidatedItem.getValue();
        String strConsolidatedSummaryItem = dialog.ctrlConsolidatedSummaryItem.getValue();

        // An item can't be its own summary item: both codes "1000" fail with W00234. The
        // comparison is an exact string match.
        if (strConsolidatedItem.equals(strConsolidatedSummaryItem)) {
            super.showMessage(dialog, "W00234", "");
            dialog.ctrlConsolidatedSummaryItem.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * コードチェック
     * 
     * @param kmtCode 連結科目体系コード
     * @param kmkCode 連結科目コード
     * 
     * @return Boolean
     * @throws IOException
     */
    boolean checkCode(String kmtCode, String kmkCode) throws IOException {

        // パラメータをセット
        addSendValues("flag", "checkcode");
        // The flag value "checkcode" selects the existence check on the servlet; the company code,
        // system code and item code form the pair being checked.
        addSendValues("kaiCode", getLoginUserCompanyCode());
        addSendValues("kmtCode", kmtCode);
        addSendValues("kmkCode", kmkCode);

        // 通信
        if (!request(TARGET_SERVLET)) {
            // A failed request is reported and then returns true, the same result as a duplicate.
            // disposeDialog() therefore also shows its W00005 warning and keeps the dialog open.
            errorHandler(dialog);
            return true;
        }

        List result = super.getResultList();

        // Any returned row means the code pair already exists for this company.
        if (result.size() > 0) {
            return true;
        } else {
            return false;
        }
    }
}
