/*
 * Drives a modal dialog for entering an office record, which the constructor's title flag sets up
 * as a new, changed or copied entry. Callers fill the fields with setValues, show the dialog, and
 * read isSettle for the outcome. doSubmit runs checkDialog, packs the fields with getDataList and
 * sends them to the office servlet through modify; a check failure or a department code the server
 * rejects keeps the dialog open. The department field looks up its name through the common search
 * servlet on focus loss (lostFocus) or by popup (searchDialog). Each server call first queues its
 * parameters with addSendValues or addSendList and then calls request, so those steps must stay in
 * that order.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 事務所マスタダイアログコントローラ
 */
public class HB0120OfficeMasterDialogCtrl extends TAppletClientBase {

    /** プログラムID */
    private static final String PROGRAM_ID = "HB0120";

    /** サーブレッド先の定義 */
    private static final String TRAGET_SERVLET = "HB0120OfficeMasterServlet";

    /** サーブレッド先の定義 */
    private static final String SEARCH_SERVLET = "REF0000CommonSearchServlet";

    /** 実ダイアログ */
    private HB0120OfficeMasterDialog dialog;

    /** フラグ */
    private boolean flag;

    private static final String EMPTY = "";

    /**
     * コンストラクタ
     * 
     * @param parent
     * @param flag
     * @param titleFlag
     * @param strTitleID
     */
    public HB0120OfficeMasterDialogCtrl(Frame parent, boolean flag, String titleFlag, String strTitleID) {
        // 新規ボタンを押す時
        if ("insert".equals(titleFlag)) {
            // The title flag only picks the message ID passed to the dialog; each of the three
            // branches builds the same dialog class with the modal argument set to true.
            dialog = new HB0120OfficeMasterDialog(parent, true, this, "C01698");
        } else if ("update".equals(titleFlag)) {
            // 変更ボタンを押す時
            dialog = new HB0120OfficeMasterDialog(parent, true, this, "C00977");
        } else if ("copy".equals(titleFlag)) {
            // コピーボタンを押す時
            dialog = new HB0120OfficeMasterDialog(parent, true, this, "C01738");
        }
        dialog.setSize(650, 280);
        dialog.setLangMessageID(strTitleID);
        // The stored flag is used three times: to choose the first focused field here, to turn on
        // the duplicate code check in checkDialog, and as the insert/update choice passed to
        // modify.
        this.flag = flag;
        if (this.flag) {
            dialog.ctrlOfficeCode.requestTextFocus();
        } else {
            dialog.ctrlOfficeName.requestTextFocus();
        }
        dialog.addWindowListener(new WindowAdapter() {

            // Closing from the window frame clears isSettle before hiding, so a caller reading
            // isSettle after show sees the dialog as cancelled.
            public void windowClosing(WindowEvent ev) {
                dialog.isSettle = false;
                dialog.setVisible(false);
            }
        });
    }

    /**
     * ダイアログの表示
     */
    void show() {
        dialog.setVisible(true);
    }

    /**
     * 初期値設定
     * 
     * @param map
     */
    @SuppressWarnings("rawtypes")
    void setValues(Map map) {
        // These keys match the ones getDataList writes, so a map from getDataList can be fed back
        // in; depName_s and flag are read only here.
        dialog.ctrlOfficeCode.setValue((String) map.get("officeCode"));
        dialog.ctrlOfficeName.setValue((String) map.get("officeName"));
        dialog.ctrlOfficeAbbreviationName.setValue((String) map.get("officeNames"));
        dialog.ctrlOfficeNameForSearch.setValue((String) map.get("officeReading"));
        dialog.ctrlAppropriateDepartment.setValue((String) map.get("depCode"));
        // The department name goes into the notice part of the button field, next to the code
        // value.
        dialog.ctrlAppropriateDepartment.setNoticeValue((String) map.get("depName_s"));
        dialog.dtBeginDate.setValue((Date) map.get("strDate"));
        dialog.dtEndDate.setValue((Date) map.get("endDate"));
        // The code field is locked only when the map's flag equals "update", so an existing
        // record's code cannot be edited; a missing or other flag leaves it editable.
        dialog.ctrlOfficeCode.setEditable(!"update".equals(map.get("flag")));
    }

    /**
     * ダイアログの非表示
     */
    void disposeDialog() {
        dialog.setVisible(false);
    }

    /**
     * ダイアログの実行結果
     * 
     * @return ダイアログの実行結果
     */
    boolean isSettle() {
        return dialog.isSettle;
    }

    /**
     * 入力チェック
     * 
     * @return true:　システムエラーがなく、入力チェック問題なし
     */
    boolean checkDialog() {
        // Checks run in screen order and stop at the first failure: each shows a message naming
        // the field, moves focus there and returns false.
        if (Util.isNullOrEmpty(dialog.ctrlOfficeCode.getValue())) {
            super.showMessage(dialog, "I00002", new Object[] { "C00580" });
            dialog.ctrlOfficeCode.requestTextFocus();
            return false;
        } else if (flag) {
            // checkCode returns true only when the server reports the code as existing; on a
            // failed request it shows the error and returns false, so validation continues past
            // this step.
            if (checkCode()) {
                // コードエラー
                super.showMessage(dialog, "W00005", new Object[] { dialog.ctrlOfficeCode.getValue() });
                dialog.ctrlOfficeCode.requestTextFocus();
                return false;
            }
        }
        if (Util.isNullOrEmpty(dialog.ctrlOfficeName.getValue())) {
            super.showMessage(dialog, "I00002", new Object[] { "C00581" });
            dialog.ctrlOfficeName.requestTextFocus();
            return false;
        }
        if (Util.isNullOrEmpty(dialog.ctrlOfficeAbbreviationName.getValue())) {
            super.showMessage(dialog, "I00002", new Object[] { "C00210" });
            dialog.ctrlOfficeAbbreviationName.requestTextFocus();
            return false;
        }
        if (Util.isNullOrEmpty(dialog.ctrlOfficeNameForSearch.getValue())) {
            super.showMessage(dialog, "I00002", new Object[] { "C00582" });
            dialog.ctrlOfficeNameForSearch.requestTextFocus();
            return false;
        }
        if (Util.isNullOrEmpty(dialog.ctrlAppropriateDepartment.getValue())) {
            super.showMessage(dialog, "I00002", new Object[] { "C00571" });
            dialog.ctrlAppropriateDepartment.requestTextFocus();
            return false;
        }
        if (dialog.dtBeginDate.getValue() == null) {
            super.showMessage(dialog, "W00034", new Object[] { "C00055" });
            dialog.dtBeginDate.requestTextFocus();
            return false;
        }
        if (dialog.dtEndDate.getValue() == null) {
            super.showMessage(dialog, "W00034", new Object[] { "C00261" });
            dialog.dtEndDate.requestTextFocus();
            return false;
        }
        // The range check runs last, once both dates are known to be present, and puts focus back
        // on the begin date when Util.isSmallerThenByYMD rejects the pair.
        if (dialog.dtBeginDate.getValue() != null && dialog.dtEndDate.getValue() != null
                && !Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
            // 開始日と終了日の範囲チェック
            super.showMessage(dialog, "W00035", new Object[] { "" });
            dialog.dtBeginDate.requestTextFocus();
            return false;
        }
        return true;
    }

    /**
     * フォーカス離脱処理
     * 
     * @param bfield
     * @param bfieldName
     * @return true:システムエラーはなく、名称エラーなし
     */
    boolean lostFocus(TButtonField bfield, String bfieldName) {
        try {
            String kaiCode = getLoginUserCompanyCode();
            String depCode = bfield.getValue();
            // A null value becomes an empty string before the blank test, so a null field and an
            // empty field both just clear the name and return true with no server call.
            depCode = Util.avoidNull(depCode);
            // 空白の場合は、名称をクリア
            if (Util.isNullOrEmpty(depCode)) {
                bfield.setNoticeValue(EMPTY);
                return true;
            }

            List<String> lstCondition = new ArrayList<String>();
            // The four conditions are company code, department code and two blanks, the same order
            // searchDialog sends to the same DAO name.
            if ("depCode".equals(bfieldName)) {
                lstCondition.add(kaiCode);
                lstCondition.add(depCode);
                lstCondition.add(EMPTY);
                lstCondition.add(EMPTY);
                addSendList(lstCondition);
                addSendValues("daoName", "CommonSearchDao_getNameByBmn");
                // The lostFocus parameter set to "1" goes with this request only.
                addSendValues("lostFocus", "1");
            }

            boolean success = request(SEARCH_SERVLET);

            if (success) {
                @SuppressWarnings("rawtypes")
                List list = getResultList();
                // Each result row is a list whose second column is the name; for a row such as
                // [code, name], name becomes the notice text.
                if (list.size() > 0) {
                    bfield.setNoticeValue((String) ((List) list.get(0)).get(1));
                    return true;
                } else {
                    bfield.setNoticeValue(EMPTY);

                    // コードエラー
                    super.showMessage(dialog, "W00081", new Object[] { depCode });
                    // When the code is not found, the name is blanked, the warning names the
                    // entered code, and focus returns to the field with false.
                    bfield.clearOldText();
                    bfield.requestTextFocus();
                    return false;
                }
            } else {
                // A failed request also returns false and puts focus back on the field after the
                // shared error handling.
                errorHandler(dialog);
                bfield.clearOldText();
                bfield.requestTextFocus();
                return false;
            }
        } catch (IOException e) {
            // システムエラー
            errorHandler(dialog, e, "E00009", new Object[0]);
            return true;
        }
    }

    /**
     * ポップアップの表示
     * 
     * @param bfield
     * @param buttonName
     */
    void searchDialog(TButtonField bfield, String buttonName) {
        try {
            String titleName = EMPTY;
            String daoName = EMPTY;
            String[] colNames = null;
            String[] conditions = null;
            boolean[] setFlags = null;
            String kaiCode = getLoginUserCompanyCode();
            // The current field value is passed to the popup as its starting search condition.
            String depCode = Util.avoidNull(bfield.getValue());

            if ("depCode".equals(buttonName)) {
                titleName = "C01733";
                daoName = "CommonSearchDao_getNameByBmn";
                colNames = new String[3];
                colNames[0] = "C00698";
                colNames[1] = "C00724";
                colNames[2] = "C00725";
                conditions = new String[4];
                conditions[0] = kaiCode;
                conditions[1] = depCode;
                conditions[2] = EMPTY;
                conditions[3] = EMPTY;
                // All four condition flags are set to true, one for each entry in conditions.
                setFlags = new boolean[4];
                setFlags[0] = true;
                setFlags[1] = true;
                setFlags[2] = true;
                setFlags[3] = true;
            }

            REF0000DisplayDialogCtrl searchDialog = new REF0000DisplayDialogCtrl(this.dialog, titleName, daoName,
                    colNames, conditions, setFlags);
            searchDialog.show();

            // Only a confirmed popup changes the field: element 0 of the returned info becomes the
            // code and element 1 becomes the notice name. Focus returns to the field either way.
            if (searchDialog.isSettle()) {
                String[] info = searchDialog.getNameInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
            }
            bfield.requestTextFocus();
        } catch (Exception e) {
            // システムエラー
            errorHandler(dialog, e, "E00009", new Object[0]);
        }
    }

    /**
     * @return map
     */
    @SuppressWarnings("rawtypes")
    Map getDataList() {
        // The dates stay as Date objects here; modify turns them into strings, and setValues
        // expects Date objects under the same keys.
        Map<String, Object> map = new TreeMap<String, Object>();
        map.put("officeCode", dialog.ctrlOfficeCode.getValue());
        map.put("officeName", dialog.ctrlOfficeName.getValue());
        map.put("officeNames", dialog.ctrlOfficeAbbreviationName.getValue());
        map.put("officeReading", dialog.ctrlOfficeNameForSearch.getValue());
        map.put("depCode", dialog.ctrlAppropriateDepartment.getValue());
        map.put("strDate", dialog.dtBeginDate.getValue());
        map.put("endDate", dialog.dtEndDate.getValue());
        return map;
    }

    /**
     * データの更新
     * 
     * @param map
     * @param isInsert
     * @return 0:正常、-1:システムエラー、-2:部門コードエラー
     * @throws IOException
     */
    @SuppressWarnings("rawtypes")
    private int modify(Map map, boolean isInsert) throws IOException {
        // 処理区分
        addSendValues("flag", isInsert ? "insert" : "update");
        // 会社コード
        addSendValues("kaiCode", getLoginUserCompanyCode());
        String officeCode = (String) map.get("officeCode");
        String officeName = (String) map.get("officeName");
        String officeNames = (String) map.get("officeNames");
        String officeReading = (String) map.get("officeReading");
        String depCode = (String) map.get("depCode");
        // Dates are sent as year-month-day strings through DateUtil. Only the string fields then
        // go through avoidNull, so each of them is sent as an empty string rather than null.
        String strDate = DateUtil.toYMDString((Date) map.get("strDate"));
        String endDate = DateUtil.toYMDString((Date) map.get("endDate"));

        officeCode = Util.avoidNull(officeCode);
        officeName = Util.avoidNull(officeName);
        officeNames = Util.avoidNull(officeNames);
        officeReading = Util.avoidNull(officeReading);
        depCode = Util.avoidNull(depCode);

        addSendValues("officeCode", officeCode);
        addSendValues("officeName", officeName);
        addSendValues("officeNames", officeNames);
        addSendValues("officeReading", officeReading);
        addSendValues("depCode", depCode);
        addSendValues("strDate", strDate);
        addSendValues("endDate", endDate);
        // The program ID and login user ID go with every insert or update request, after the
        // record fields.
        addSendValues("PrgID", PROGRAM_ID);
        addSendValues("UsrID", getLoginUserID());

        boolean succ = super.request(TRAGET_SERVLET);
        if (succ) {
            // A non-null "key" in the result means the server rejected a code. It is split on the
            // apostrophe into a component name and a value; for example "DepCode'D01" gives
            // compnent "DepCode" and codeValue "D01", and the warning shows "D01".
            Map errmap = super.getResult();
            String strErr = (String) errmap.get("key");
            if (strErr != null) {
                String[] value = strErr.split("'");
                String compnent = value[0];
                String codeValue = value[1];
                // コードエラー
                super.showMessage(dialog, "W00081", new Object[] { codeValue });
                // Only a department rejection clears the field, focuses it and returns -2. The
                // warning is shown for any component, but other components fall through to 0.
                if ("DepCode".equals(compnent)) {
                    dialog.ctrlAppropriateDepartment.clearOldText();
                    dialog.ctrlAppropriateDepartment.requestTextFocus();
                    return -2;
                }
            }
            return 0;
        } else {
            // A failed request is reported through the shared handler and returns -1, leaving the
            // dialog open.
            super.errorHandler(this.dialog);
            return -1;
        }
    }

    /**
     * 確定処理
     */
    public void doSubmit() {
        if (!checkDialog()) {
            return;
        }
        try {
            // The constructor flag becomes isInsert, so it decides whether the server is asked to
            // insert or to update.
            int iFlag = modify(getDataList(), flag);
            // Only 0 hides the dialog. For -1, focus returns to the first editable field. For -2
            // nothing more happens here, because modify has already focused the department field.
            if (iFlag == 0) {
                disposeDialog();
            } else if (iFlag == -1) {
                if (flag) {
                    dialog.ctrlOfficeCode.requestTextFocus();
                } else {
                    dialog.ctrlOfficeName.requestTextFocus();
                }
            }
        } catch (IOException e) {
            // システムエラー
            errorHandler(dialog, e, "E00009", new Object[0]);
        }
    }

    /**
     * コードチェック
     * 
     * @return true :システムエラーがなく、同じのコードがある時
     */
    private boolean checkCode() {
        try {
            // The duplicate check goes to the same servlet as the save, told apart by the flag
            // value "checkcode".
            addSendValues("flag", "checkcode");
            addSendValues("checkCode", dialog.ctrlOfficeCode.getValue());
            // サーブレッド送り
            if (!request(TRAGET_SERVLET)) {
                // システムエラー
                errorHandler(dialog);
                return false;
            }
            @SuppressWarnings("rawtypes")
            Map map = getResult();
            // The server's isExist string is turned into the boolean result through BooleanUtil.
            return BooleanUtil.toBoolean((String) map.get("isExist"));
        } catch (IOException e) {
            // システムエラー
            errorHandler(dialog);
            return false;
        }
    }
}
