/*
 * Drives the add, change and copy dialog for one remittance purpose record. The list panel builds
 * it with a mode, optionally fills it through setValues, shows it, and afterwards reads isSettle
 * and getDataList. doSubmit runs the required-field check, then modify sends the code and name to
 * the list servlet with an insert or update flag; a result of 0 hides the dialog, while -1 keeps
 * it open with focus on a field. The boolean flag chosen at construction decides insert versus
 * update, and dialog.isSettle, shared with the dialog, is cleared when validation, the duplicate
 * check or the request fails.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import java.awt.Frame;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 振込目的マスタ編集ダイアログのコントロールクラス
 */
public class MP0090RemittancePurposeMasterEditDialogCtrl extends TAppletClientBase {

    /**
     * サーブレット名
     */
    protected static final String TRAGET_SERVLET = "MP0090RemittancePurposeMasterListServlet";

    /**
     * ダイアログ
     */
    protected MP0090RemittancePurposeMasterEditDialog dialog;

    /**
     * 新規・更新フラグ
     */
    protected boolean flag;

    /**
     * コンストラクタ
     */
    MP0090RemittancePurposeMasterEditDialogCtrl() {
    }

    /**
     * コンストラクタ
     *
     * @param parent 親フレーム
     * @param flag ture:新規 false:更新
     * @param titleFlag タイトル
     * @param strTitleID タイトル
     */
    MP0090RemittancePurposeMasterEditDialogCtrl(Frame parent, boolean flag, String titleFlag, String strTitleID) {
        // titleFlag only picks the caption message ID; the separate boolean flag decides whether
        // saving inserts or updates, so copy passes true and is stored as a new record.
        if ("insert".equals(titleFlag)) {
            // C01698 = 新規登録
            dialog = new MP0090RemittancePurposeMasterEditDialog(parent, true, this, "C01698");
        } else if ("update".equals(titleFlag)) {
            // C00977 = 変更
            dialog = new MP0090RemittancePurposeMasterEditDialog(parent, true, this, "C00977");
        } else if ("copy".equals(titleFlag)) {
            // C01738 = コピー
            dialog = new MP0090RemittancePurposeMasterEditDialog(parent, true, this, "C01738");
        }

        dialog.setLangMessageID(strTitleID);

        dialog.setSize(430, 145);
        this.flag = flag;
    }

    /**
     * 表示
     *
     * @param isEnabledCurCode true:表示 false:非表示
     */
    void show(boolean isEnabledCurCode) {
        dialog.setVisible(isEnabledCurCode);
    }

    /**
     * ダイアログに値をセット
     *
     * @param map
     */
    void setValues(Map map) {
        dialog.ctrlRemittancePurposeCode.setValue((String) map.get("mktCode"));
        dialog.ctrlRemittancePurpose.setValue((String) map.get("mktName"));
        // Only the "update" flag makes the code read-only, so an existing record's key cannot be
        // changed by editing; insert and copy leave it editable.
        dialog.ctrlRemittancePurposeCode.setEditable(!"update".equals(map.get("flag")));

        // Only the flag value "copy" blanks the code; any other flag keeps the code taken from the
        // map.
        if ("copy".equals(map.get("flag"))) {
            // コピー時はコードを空にする
            dialog.ctrlRemittancePurposeCode.setValue("");
        }
    }

    /**
     * ダイアログを閉じる
     */
    void disposeDialog() {
        // A cancelled dialog (isSettle false) is hidden at once, but a settled one is re-validated
        // and stays open if a required field is empty.
        if (dialog.isSettle) {
            if (checkDialog()) {
                dialog.setVisible(false);
            }
        } else {
            dialog.setVisible(false);
        }
    }

    /**
     * ダイアログのステータスを返す
     * @return ture:正常
     */
    boolean isSettle() {
        return dialog.isSettle;
    }

    /**
     * 入力check
     *
     * @return ture:正常
     */
    boolean checkDialog() {

        // 必須
        if (Util.isNullOrEmpty(dialog.ctrlRemittancePurposeCode.getValue())) {
            // 振込目的コードを入力して下さい。
            super.showMessage(dialog, "I00002", new Object[] { "C00793" });
            dialog.ctrlRemittancePurposeCode.requestTextFocus();
            return false;
        }

        // 必須
        if (Util.isNullOrEmpty(dialog.ctrlRemittancePurpose.getValue())) {
            // 振込目的名称を入力して下さい。
            super.showMessage(dialog, "I00002", new Object[] { "C00947" });
            dialog.ctrlRemittancePurpose.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * DBに書き込むための値リスト
     *
     * @return 値リスト
     */
    Map getDataList() {
        // Uses the same mktCode and mktName keys that setValues reads and modify sends, so one map
        // shape flows through the whole dialog.
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("mktCode", dialog.ctrlRemittancePurposeCode.getValue());
        map.put("mktName", dialog.ctrlRemittancePurpose.getValue());
        return map;
    }

    /**
     * 登録
     *
     * @param mapData 登録内容
     * @param isInsert true:新規
     * @return 0:正常
     * @throws IOException
     */
    protected int modify(Map mapData, boolean isInsert) throws IOException {
        super.addSendValues("flag", isInsert ? "insert" : "update");

        String mktCode = (String) mapData.get("mktCode");
        String mktName = (String) mapData.get("mktName");

        // Null field values are passed through Util.avoidNull so the servlet never receives null
        // for the code or name.
        mktCode = Util.avoidNull(mktCode);
        mktName = Util.avoidNull(mktName);

        super.addSendValues("mktCode", mktCode);
        super.addSendValues("mktName", mktName);

        boolean succ = super.request(TRAGET_SERVLET);

        if (succ) {
            // result,チェック結果のリスト
            Map errmap = super.getResult();
            // A non-null "key" entry marks a code that already exists; the code is the text
            // between the first pair of single quotes, e.g. "code 'A01' used" splits into ["code
            // ", "A01", " used"], giving A01.
            String strErr = (String) errmap.get("key");

            // エラー時
            if (strErr != null) {
                String[] value = strErr.split("'");

                // 振込目的コード
                String codeValue = value[1];

                dialog.isSettle = false;

                // {0} は既に使用されています。
                super.showMessage(dialog, "W00081", new Object[] { codeValue });
                dialog.ctrlRemittancePurposeCode.requestTextFocus();
                return -1;

            }
            // 0 is returned only when the write succeeded; the duplicate warning returns -1.
            return 0;

        } else {
            // A failed request also clears isSettle so the list panel does not patch its table,
            // then falls through to return -1.
            dialog.isSettle = false;
            super.errorHandler(dialog);
        }
        return -1;
    }

    /**
     * 確定
     */
    public void doSubmit() {

        // Validation runs before any request, so an empty code or name never reaches the servlet.
        if (!checkDialog()) {
            dialog.isSettle = false;
            return;
        }
        try {
            int iFlag = modify(this.getDataList(), this.flag);

            // 0:成功
            if (iFlag == 0) {
                // ダイアログを閉じます
                this.disposeDialog();

                // -1:エラー
            } else if (iFlag == -1) {
                // 新規の場合
                if (this.flag) {
                    // On -1, a new or copied record gets focus on the code, while an update moves
                    // focus to the name field, overriding the code focus set in modify.
                    dialog.ctrlRemittancePurposeCode.requestTextFocus();

                    // 更新の場合
                } else {
                    dialog.ctrlRemittancePurpose.requestTextFocus();
                }
            }

        } catch (IOException e) {
            // An IOException from the request is reported against the parent frame with E00009 and
            // leaves isSettle unchanged.
            super.errorHandler(dialog.getParentFrame(), e, "E00009");
        }
    }

}
