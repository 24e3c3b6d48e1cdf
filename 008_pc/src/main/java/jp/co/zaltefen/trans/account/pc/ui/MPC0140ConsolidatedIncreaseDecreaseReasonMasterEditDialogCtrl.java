/*
 * Controller for a dialog that adds or edits a consolidated increase/decrease reason record. The
 * caller loads the fields from a map with setValues, opens the dialog with show, then reads
 * isSettle and, if it is true, getDataList. When the dialog is closed with isSettle true,
 * checkDialog must pass before the dialog hides. Those checks cover required fields, date order
 * and, unless the title ID is C00977, a server query that rejects codes already registered.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.util.Util;

/**
 * Ctrl:連結増減事由マスタ追加変更
 * 
 */
public class MPC0140ConsolidatedIncreaseDecreaseReasonMasterEditDialogCtrl extends
        PanelAndDialogCtrlBase {

    private MPC0140ConsolidatedIncreaseDecreaseReasonMasterEditDialog dialog;

    /**
     * Servlet that checkCode sends its requests to.
     */
    private static final String TARGET_SERVLET = "MPC0140ConsolidatedIncreaseDecreaseReasonMasterServlet";

    private boolean isUpdate; // update flag(true:update,false:append)

    /**
     * Compared with "C00977" in checkDialog; when equal, the duplicate-code query is skipped.
     */
    private String strTitleID = "";
    
    public MPC0140ConsolidatedIncreaseDecreaseReasonMasterEditDialogCtrl(Frame parent,
            String strTitleIDNew) {

        // The controller passes itself to the dialog, and the dialog reads and writes its isSettle
        // flag.
        this.dialog = new MPC0140ConsolidatedIncreaseDecreaseReasonMasterEditDialog(parent,
                true, this, strTitleIDNew);
        this.strTitleID = strTitleIDNew;
        dialog.setSize(600, 255);

        // 閉じるイベント
        dialog.addWindowListener(new WindowAdapter() {

            // Closing the window counts as a cancel: isSettle turns false, so the caller skips the
            // entered data and no validation runs.
            @Override
            public void windowClosing(WindowEvent ev) {
                dialog.isSettle = false;
                dialog.setVisible(false);
            }
        });
    }

    /**
     * This constructor leaves dialog unset, so the methods below need the other constructor.
     */
    public MPC0140ConsolidatedIncreaseDecreaseReasonMasterEditDialogCtrl() {

        // 処理なし
    }

    /**
     * 画面表示
     */
    void show() {

        dialog.setVisible(true);
    }

    /**
     * 画面非表示
     */
    void disposeDialog() {

        // When isSettle is true, the dialog stays open until every check passes; otherwise it
        // hides at once.
        if (dialog.isSettle) {
            // 入力チェック
            if (checkDialog()) {
                dialog.setVisible(false);
            }
        } else {
            dialog.setVisible(false);
        }
    }

    /**
     * 実行フラグの受渡し
     * 
     * @return 実行フラグ
     */
    boolean isSettle() {

        return dialog.isSettle;
    }

    /**
     * 画面へ値をセット
     * 
     * @param map
     */
    void setValues(Map map) {

    	// Field values come from the map keys that getDataList writes, with the dates cast to
    	// Date.
    	dialog.ctrlConsolidatedIncreaseDecreaseReasonCode.setValue((String) map.get("rnzCode"));
    	dialog.ctrlConsolidatedIncreaseDecreaseReasonName.setValue((String) map.get("rnzName"));
    	dialog.ctrlConsolidatedIncreaseDecreaseReasonAbbreviationName.setValue((String) map.get("rnzNameS"));
    	dialog.ctrlConsolidatedIncreaseDecreaseReasonNameForSearch.setValue((String) map.get("rnzNameK"));
        dialog.dtBeginDate.setValue((Date) map.get("strDate"));
        dialog.dtEndDate.setValue((Date) map.get("endDate"));

        // Only the exact string "update" selects update mode; a missing or other flag means
        // append.
        isUpdate = "update".equals(map.get("flag"));
        if (isUpdate) {
        	dialog.ctrlConsolidatedIncreaseDecreaseReasonName.getField().requestFocus();
        	
        }

        // 連結増減事由コードは追加時のみ編集可能
        dialog.ctrlConsolidatedIncreaseDecreaseReasonCode.setEditable(!isUpdate);
    }

    /**
     * コンポーネントからデータ取得
     * 
     * @return コンポーネントからデータ取得
     */
    Map getDataList() {

        // Keys are the same ones setValues reads, so the map can be passed back into setValues.
        Map<String, Object> map = new TreeMap<String, Object>();

        map.put("rnzCode", dialog.ctrlConsolidatedIncreaseDecreaseReasonCode.getValue());
        map.put("rnzName", dialog.ctrlConsolidatedIncreaseDecreaseReasonName.getValue());
        map.put("rnzNameS", dialog.ctrlConsolidatedIncreaseDecreaseReasonAbbreviationName.getValue());
        map.put("rnzNameK", dialog.ctrlConsolidatedIncreaseDecreaseReasonNameForSearch.getValue());
        map.put("strDate", dialog.dtBeginDate.getValue());
        map.put("endDate", dialog.dtEndDate.getValue());

        return map;
    }

    /**
     * チェック
     * 
     * @return true;チェック成功 false:チェック失敗
     */
    boolean checkDialog() {

        // Checks run in field order and stop at the first failure, which shows a message and moves
        // focus to that field.
        try {
            //連結増減事由コードが未入力の場合
            if (Util.isNullOrEmpty(dialog.ctrlConsolidatedIncreaseDecreaseReasonCode.getValue())) {
                // {0}を入力してください。
                super.showMessage(dialog, "I00002", new Object[] { "C10084" });
                dialog.ctrlConsolidatedIncreaseDecreaseReasonCode.requestTextFocus();
                return false;
            }
            //正式名称が未入力の場合
            if (Util.isNullOrEmpty(dialog.ctrlConsolidatedIncreaseDecreaseReasonName.getValue())) {
                // {0}を入力してください。
                super.showMessage(dialog, "I00002", new Object[] { "C10089" });
                dialog.ctrlConsolidatedIncreaseDecreaseReasonName.requestTextFocus();
                return false;
            }
        
            //略称が未入力の場合
            if (Util.isNullOrEmpty(dialog.ctrlConsolidatedIncreaseDecreaseReasonAbbreviationName.getValue())) {
                // {0}を入力してください。
                super.showMessage(dialog, "I00002", new Object[] { "C10088" });
                dialog.ctrlConsolidatedIncreaseDecreaseReasonAbbreviationName.requestTextFocus();
                return false;
            }
            //検索用名称が未入力の場合
            if (Util.isNullOrEmpty(dialog.ctrlConsolidatedIncreaseDecreaseReasonNameForSearch.getValue())) {
                // {0}を入力してください。
                super.showMessage(dialog, "I00002", new Object[] { "C10087" });
                dialog.ctrlConsolidatedIncreaseDecreaseReasonNameForSearch.requestTextFocus();
                return false;
            }
            //開始日が未入力の場合
            if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) {
                // {0}が未入力です。
                super.showMessage(dialog, "W00034", new Object[] { "C00055" });
                dialog.dtBeginDate.requestTextFocus();
                return false;
            }
            // 終了日が未入力の場合
            if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
                // {0}が未入力です。
                super.showMessage(dialog, "W00034", new Object[] { "C00261" });
                dialog.dtEndDate.requestTextFocus();
                return false;
            }

            // 開始日と終了の大小チェック
            if (!Util.isNullOrEmpty(dialog.dtBeginDate.getValue())
                    && !Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
                // Rejects the entry when the utility does not report the begin date as smaller
                // than the end date by year, month and day.
                if (!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate
                        .getValue())) {
                    // 開始日は終了日より小さい値を入力してください。
                    super.showMessage(dialog, "W00035", new Object[] { "" });
                    dialog.dtBeginDate.requestTextFocus();
                    return false;
                }
            }

            //連結増減事由コードを入力したかチェック
            if (!Util.isNullOrEmpty(dialog.ctrlConsolidatedIncreaseDecreaseReasonCode.getValue())
                    && !strTitleID.equals("C00977")) {
            	
                //連結増減事由コードの存在チェック
                if (checkCode(dialog.ctrlConsolidatedIncreaseDecreaseReasonCode.getValue())) {
                	
                	// Here checkCode returned true, so a record with this code already exists.
                	dialog.ctrlConsolidatedIncreaseDecreaseReasonCode.requestTextFocus();
                    // {0}は既に登録されている{}です。
                    showMessage(dialog, "W00005", new Object[] { "C10084" });
                    return false;
                }
            }

        } catch (IOException e) {
            // Only checkCode's server call throws IOException; it is reported and counted as a
            // failed check.
            errorHandler(dialog);
            return false;
        }
        return true;
    }

    /**
     * コードの存在チェック
     * 
     * @param code 連結増減事由コード
     * @return true:過去に登録有り、追加時:変更不可 false:登録無し
     * @throws IOException
     */
    boolean checkCode(String code) throws IOException {

        // An empty code is reported as unregistered without calling the server.
        if (Util.isNullOrEmpty(code)) {
            return false;
        }

        // The flag selects the servlet's code-check action, and the code is sent with it.
        addSendValues("flag", "checkcode");
        addSendValues("rnzCode", code);

        // If the request fails, the error is shown and false is returned, so a failed call reads
        // as "not registered".
        if (!request(TARGET_SERVLET)) {
            errorHandler(dialog);
            return false;
        }

        // Any returned row means the code exists; for example, one row gives size 1, which returns
        // true.
        List result = (List) super.getResultList();

        // 連結増減事由コードの重複チェック
        if (result.size() > 0) {
            return true;
        }
        return false;
    }
}
