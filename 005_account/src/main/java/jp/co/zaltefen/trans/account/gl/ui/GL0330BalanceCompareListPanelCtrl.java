/*
 * Drives a balance comparison list screen. Its panel is built first, then an "init" request to the
 * servlet fills the target month, account-system code, radio labels, settlement division and the
 * three management-key combos from the result map. It also stores strKnrKey, a key array whose
 * positions match the combo entries. Code lookups on focus loss and the search dialog both map a
 * combo's selected index to a key through that array. Preview and Excel output run isSozai and
 * checkInput, then a confirmation, then send the parameters built by getSendValues through
 * downloadAsync, differing only in the "flag" value.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.DefaultComboBoxModel;

import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * <br>
 * <b>クラス説明 :</b> 残高試算表<br>
 */

public class GL0330BalanceCompareListPanelCtrl extends TPanelCtrlBase {

    /**
     * Sent to the servlet as "progid" with every preview or Excel request.
     */
    protected static final String PROGRAM_ID = "GL0330";

    /**
     * Every request from this controller (init, lostFocus, preview, excel) goes to this one
     * servlet, told apart by the "flag" value.
     */
    protected static final String TRAGET_SERVLET = "GL0330BalanceCompareListServlet";

    /** パネル. */
    protected GL0330BalanceCompareListPanel panel;

    /** 管理マスタ種別キー */
    protected String[] strKnrKey = null;

    /**
     * Set to false only when an account-system lookup fails in verifyInput. The next preview or
     * Excel attempt then stops before checkInput and sets it back to true, so the block lasts for
     * one attempt.
     */
    protected boolean isSozai = true;

    /**
     * コンストラクタです。
     */
    public GL0330BalanceCompareListPanelCtrl() {

        // The panel must exist before reflesh runs, because reflesh writes the server's initial
        // values straight into its controls.
        this.panel = new GL0330BalanceCompareListPanel(this);

        try {
            // reflesh catches its own exceptions and reports them under "E00009", so this handler
            // only sees exceptions that escape it.
            reflesh();
        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00010");
        }
    }

    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 再描画
     * 
     * @throws Exception
     */
    protected void reflesh() throws Exception {

        try {

            // データ取得
            addSendValues("flag", "init");
            // Values added here build up until request sends them, together with the "init" flag
            // added above.
            addSendValues("kaiCode", getLoginUserCompanyCode());
            addSendValues("userID", getLoginUserID());

            // If the request fails, the panel keeps its defaults and strKnrKey stays null.
            if (request(TRAGET_SERVLET)) {
                Map dataMap = getResult();
                // 対象年月
                String strObjDate = Util.avoidNull(dataMap.get("objDate"));
                if (!Util.isNullOrEmpty(strObjDate)) {
                    // The date is only set when the server returned a non-empty string, so an
                    // empty value leaves the control unchanged.
                    panel.dtObjectYears.setValue(DateUtil.toYMDDate(strObjDate));
                }

                // 科目体系
                panel.ctrlItemSystem.setValue(Util.avoidNull(dataMap.get("kmtCode")));
                // Shows the name beside the code, and the organization control then uses that code
                // as its item-system code.
                panel.ctrlItemSystem.setNoticeValue(Util.avoidNull(dataMap.get("kmtNameS")));

                // 組織体系
                panel.ctrlOrganizationUnit.setItemSystemCode(panel.ctrlItemSystem.getValue());

                // The labels of the level radio buttons come from the server rather than being
                // fixed on the panel.
                panel.rdoItem.setText(Util.avoidNull(dataMap.get("kmkName")));
                panel.rdoSub.setText(Util.avoidNull(dataMap.get("hkmName")));

                // 集計キーの細目取得
                String strUkmKbn = Util.avoidNull(dataMap.get("ukmKbn"));

                // 細目から集計するが0時、細目を非表示にする
                if (!Util.isNullOrEmpty(strUkmKbn) && "0".equals(strUkmKbn)) {
                    // When the server reports "0", the breakdown radio is hidden and keeps its
                    // default label; any other value, empty included, shows it with the server's
                    // name.
                    panel.rdoBreakDown.setVisible(false);
                } else {
                    panel.rdoBreakDown.setText(Util.avoidNull(dataMap.get("ukmName")));
                }

                // 決算区分表示
                String strksdKbn = Util.avoidNull(dataMap.get("ksdKbn"));
                // 表示非表示切り替え
                panel.numSettlementDivision.setEditable(false);
                // An empty value or "0" means normal, and changeClosingDivision then clears and
                // locks the number field. Any other value selects settlement, and the field is
                // unlocked before that value is written into it.
                if (Util.isNullOrEmpty(strksdKbn) || "0".equals(strksdKbn)) {
                    panel.rdoNormally.setSelected(true);
                    changeClosingDivision();
                } else {
                    panel.rdoSettlement.setSelected(true);
                    changeClosingDivision();
                    panel.numSettlementDivision.setText(strksdKbn);
                }

                // 管理コンボボックスの設定(各コンボボックスに同じ内容のモデルをセットする)
                String strKnrName = Util.avoidNull(dataMap.get("knrNameList"));
                // Names and keys come as two strings of equal layout, so after splitting, the
                // entry at index i of one matches index i of the other.
                String strKnrKe = Util.avoidNull(dataMap.get("knrKeyList"));

                // Expects the bracketed "[a, b, c]" form: stripping the first and last characters
                // and splitting on ", " turns "[A, B, C]" into {"A", "B", "C"}.
                String[] strKnrNameLst = strKnrName.substring(1, strKnrName.length() - 1).split(", ");

                // The three combos get separate models over the same array, so each one keeps its
                // own selection.
                panel.cmbManagementCode1.setModel(new DefaultComboBoxModel(strKnrNameLst));
                panel.cmbManagementCode2.setModel(new DefaultComboBoxModel(strKnrNameLst));
                panel.cmbManagementCode3.setModel(new DefaultComboBoxModel(strKnrNameLst));

                // The combos are never re-sorted, so selected index n always maps to strKnrKey[n].
                // getSendValues, verifyInput and curSearch rely on this.
                strKnrKey = strKnrKe.substring(1, strKnrKe.length() - 1).split(", ");
            }

        } catch (Exception ex) {
            // This also catches failures while parsing the map, such as a list string too short
            // for the substring calls above.
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
    }

    /**
     * 明細ボタン押下時の処理を行う。
     */
    protected void preview() {
        try {
            // 入力チェック
            if (!isSozai || !checkInput()) {
                // Resetting here means a failed account-system lookup blocks only this one
                // attempt.
                isSozai = true;

                return;
            }

            // 確認メッセージ表示
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                // If the user declines the confirmation, no parameters are built and nothing is
                // sent.
                return;
            }

            // 実パラメータ作成
            Map strValues = getSendValues("preview");
            // 明細ボタン実行
            downloadAsync(this.panel, TRAGET_SERVLET, strValues);

        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex);
        }
    }

    /**
     * excel出力ボタン押下時の処理を行う。
     */
    protected void outputExcel() {
        // Follows the same steps as preview. Only the "excel" flag passed to getSendValues
        // differs.
        try {

            // 入力チェック
            if (!isSozai || !checkInput()) {
                isSozai = true;

                return;
            }

            // 確認メッセージ表示
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            // 実パラメータ作成
            Map strValues = getSendValues("excel");
            // Excel出力実行
            downloadAsync(this.panel, TRAGET_SERVLET, strValues);

        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex);
        }
    }

    /**
     * 明細・Excel共通で使うベース
     * 
     * @param argFlag
     */
    protected Map getSendValues(String argFlag) {

        // Builds the one parameter map shared by preview and Excel output. Every entry but "flag"
        // is read from the panel, the login user and strKnrKey.
        String strKmtcode = panel.ctrlItemSystem.getValue();
        // 画面から目的年度を取得する。
        String strYears = DateUtil.toYMDHMSString(panel.dtObjectYears.getValue());

        // 取得した年月の月末日を取得する
        int intLastDay = DateUtil.getLastDay(Integer.parseInt(strYears.substring(0, 4)), Integer.parseInt(strYears
            .substring(5, 7)));

        // Characters 0–3 of strYears are read as the year and 5–6 as the month. The start date is
        // the whole formatted string. The end date is the first eight characters followed by the
        // month's last day, so a February in a leap year ends with "29".
        String strStrdate = (strYears);
        String strEnddate = (strYears.substring(0, 8) + Util.avoidNull(intLastDay));

        String strDpkssk = panel.ctrlOrganizationUnit.getOrganizationCode();

        String strDpklvl = Util.avoidNull(panel.ctrlOrganizationUnit.getHierarchicalLevel());

        // "0" is sent when the include radio of the organization control is selected, and "1"
        // otherwise.
        String strUdrdepkbn = panel.ctrlOrganizationUnit.getRdoInclude().isSelected() ? "0" : "1";

        String strUpdepcode = panel.ctrlOrganizationUnit.getUpperCodeField().getField().getText();

        String strDepcode = panel.ctrlOrganizationUnit.getCodeField().getField().getText();

        // The level radio maps to a code: account "0", sub-account "1", and anything else,
        // including the breakdown radio, "2".
        String strDisplvl = "";
        if (panel.rdoItem.isSelected()) { // 勘定科目を選択した場合
            strDisplvl = "0";
        } else if (panel.rdoSub.isSelected()) { // 補助
            strDisplvl = "1";
        } else { // 細目
            strDisplvl = "2";
        }

        // The two checkboxes combine into a three-character code: both give "123", entry alone
        // "100", approval alone "023", and neither keeps "000".
        String strUpdkbn = "000";

        if (panel.chkEntry.isSelected() && panel.chkApproval.isSelected()) {
            strUpdkbn = "123";
        } else if (panel.chkEntry.isSelected()) {
            strUpdkbn = "100";
        } else if (panel.chkApproval.isSelected()) {
            strUpdkbn = "023";
        }

        /* 決算区分 */
        String strKsnkbn = "0";
        // "0" is sent unless settlement is selected. In that case the field's text is sent as
        // typed; checkInput has already limited it to 1–9.
        if (panel.rdoSettlement.isSelected()) {
            strKsnkbn = panel.numSettlementDivision.getText();
        }

        // Maps each combo's selected index to its key. This needs strKnrKey from a successful
        // reflesh, or the array access fails.
        String strManaIndex1 = strKnrKey[panel.cmbManagementCode1.getSelectedIndex()];
        String strManaIndex2 = strKnrKey[panel.cmbManagementCode2.getSelectedIndex()];
        String strManaIndex3 = strKnrKey[panel.cmbManagementCode3.getSelectedIndex()];

        String strBeginCode1 = panel.ctrlBeginManagementCode1.getValue();
        String strEndCode1 = panel.ctrlEndManagementCode1.getValue();

        String strBeginCode2 = panel.ctrlBeginManagementCode2.getValue();
        String strEndCode2 = panel.ctrlEndManagementCode2.getValue();

        String strBeginCode3 = panel.ctrlBeginManagementCode3.getValue();
        String strEndCode3 = panel.ctrlEndManagementCode3.getValue();

        // A TreeMap keeps the parameters sorted by key name, not in the order they are put.
        Map param = new TreeMap();
        param.put("flag", argFlag);
        param.put("kaiCode", getLoginUserCompanyCode());
        param.put("strDate", strStrdate);
        param.put("endDate", strEnddate);
        param.put("kmtCode", strKmtcode);
        param.put("dpkSsk", strDpkssk);
        param.put("dpkLvl", strDpklvl);
        param.put("udrDepKbn", strUdrdepkbn);
        param.put("upDepCode", strUpdepcode);
        param.put("depCode", strDepcode);
        param.put("dispLvl", strDisplvl);
        param.put("updKbn", strUpdkbn);
        param.put("ksnKbn", strKsnkbn);
        param.put("manaIndex1", strManaIndex1);
        param.put("manaIndex2", strManaIndex2);
        param.put("manaIndex3", strManaIndex3);
        param.put("beginCode1", strBeginCode1);
        param.put("endCode1", strEndCode1);
        param.put("beginCode2", strBeginCode2);
        param.put("endCode2", strEndCode2);
        param.put("beginCode3", strBeginCode3);
        param.put("endCode3", strEndCode3);
        // The program ID and user code are added after the screen values, together with the
        // company code at the top, so the servlet can tell who sent the request.
        param.put("progid", PROGRAM_ID);
        param.put("usrCode", getLoginUserID());

        return param;
    }

    /**
     * 検索・移動時共通メソッド。
     * 
     * @param argBtnField
     * @param argType
     * @return true:正常 false:異常
     */
    public boolean verifyInput(final TButtonField argBtnField, final String argType) {

        // Stays false unless a branch below sets it, so an IOException from the request returns
        // false.
        boolean sts = false;

        try {

            String fieldCode = argBtnField.getField().getText();

            // 空の場合は処理を行わない
            if (Util.isNullOrEmpty(fieldCode)) {

                // 名称をクリア
                (argBtnField).setNoticeValue("");

                // An empty field clears its name first. Only the account system is required: an
                // empty account-system field shows a message and returns false, while every other
                // empty field returns true without a request.
                if ("findItemSystem".equals(argType)) {
                    String errorword = "C00617";
                    showMessage(panel.getParentFrame(), "I00002", errorword);
                    argBtnField.clearOldText();
                    argBtnField.getField().requestFocus();
                    return false;
                }
                return true;
            }

            // Only the three management lookups send a key here. For every other type, argValue4
            // is an empty string.
            String strManage = "";

            if ("findManagement1".equals(argType)) {
                strManage = strKnrKey[panel.cmbManagementCode1.getSelectedIndex()];
            } else if ("findManagement2".equals(argType)) {
                strManage = strKnrKey[panel.cmbManagementCode2.getSelectedIndex()];
            } else if ("findManagement3".equals(argType)) {
                strManage = strKnrKey[panel.cmbManagementCode3.getSelectedIndex()];
            }

            // Unlike init, this lookup sends its values as generic argValue1–4, with the type name
            // first.
            addSendValues("flag", "lostFocus");
            addSendValues("argValue1", argType);
            addSendValues("argValue2", getLoginUserCompanyCode());
            addSendValues("argValue3", fieldCode);
            addSendValues("argValue4", strManage);

            // A successful request also sets isSozai back to true, which lifts any block left by
            // an earlier failed account-system lookup.
            boolean isSuccess = request(TRAGET_SERVLET);
            if (isSuccess) {
                isSozai = true;
                sts = true;

                // The "key" entry of the result is shown as the field's name.
                Map resultMap = getResult();
                (argBtnField).setNoticeValue(Util.avoidNull(resultMap.get("key")));

            } else {

                // 科目体系検索エラー時は処理を変える
                if ("findItemSystem".equals(argType)) {
                    // A failed account-system lookup blocks the next preview or Excel attempt,
                    // clears the field's old text and returns focus to it with sts still false.
                    isSozai = false;
                    argBtnField.clearOldText();

                    // 名称をクリア
                    (argBtnField).setNoticeValue("");

                    errorHandler(panel.getParentFrame());
                    argBtnField.getField().requestFocus();

                } else {
                    // A failed lookup of any other type still returns true, so focus can move on;
                    // only the name beside the field is cleared.
                    sts = true;

                }

                // 名称をクリア
                (argBtnField).setNoticeValue("");
            }
        } catch (IOException e) {
            // After an IOException the name is left as it was and false is returned.
            errorHandler(panel.getParentFrame(), e);

        }

        return sts;
    }

    /**
     * 移動ボタン押下時の処理を行う。
     * 
     * @param argBtnField
     * @param argType
     */
    public void curSearch(final TButtonField argBtnField, int argType) {

        REFDialogCtrl dialog;

        try {

            // Values below 9 are treated as a combo index. The key at that index is parsed as a
            // number and raised by 7 before opening the dialog; values of 9 or more go to the
            // dialog unchanged.
            if (argType < 9) {

                // マスタ種別からマスタ種別番号を取得する
                argType = Integer.parseInt(strKnrKey[argType]);
                // 番号をREFIDに変換するため+7する
                argType += 7;
            }
            // 検索フォームを開く
            dialog = new REFDialogCtrl(panel.getParentFrame(), argType);

            // When a begin field opens the dialog, it gets the paired end field's value, and an
            // end field gets the begin value. A field outside these three pairs sets neither.
            if (panel.ctrlBeginManagementCode1 == argBtnField) {
                // 終了コードをセット
                dialog.setEndCode(panel.ctrlEndManagementCode1.getValue());

            } else if (panel.ctrlEndManagementCode1 == argBtnField) {
                // 開始コードをセット
                dialog.setStartCode(panel.ctrlBeginManagementCode1.getValue());
            }

            if (panel.ctrlBeginManagementCode2 == argBtnField) {
                // 終了コードをセット
                dialog.setEndCode(panel.ctrlEndManagementCode2.getValue());

            } else if (panel.ctrlEndManagementCode2 == argBtnField) {
                // 開始コードをセット
                dialog.setStartCode(panel.ctrlBeginManagementCode2.getValue());
            }

            if (panel.ctrlBeginManagementCode3 == argBtnField) {
                // 終了コードをセット
                dialog.setEndCode(panel.ctrlEndManagementCode3.getValue());

            } else if (panel.ctrlEndManagementCode3 == argBtnField) {
                // 開始コードをセット
                dialog.setStartCode(panel.ctrlBeginManagementCode3.getValue());
            }
            // 入力データがある場合
            if (!Util.isNullOrEmpty(argBtnField.getValue())) {

                // 入力データをセットしておく。
                dialog.setCode(String.valueOf(argBtnField.getValue()));

                // フォーム表示時に検索する。
                dialog.searchData(false);

            }

            // The dialog is opened with a search already run when the field held a code, and empty
            // otherwise.
            dialog.show();

            // Only a settled dialog changes the field: info[0] becomes the code and info[1] the
            // name. A cancelled dialog leaves both as they were.
            if (dialog.isSettle()) {

                // ダイアログの選択結果を取得
                String[] info = dialog.getCurrencyInfo();

                argBtnField.getField().setText(info[0]);

                // 名称をセットする。
                (argBtnField).setNoticeValue(info[1]);
            }

            // Focus returns to the field whether or not a value was chosen.
            argBtnField.getField().requestFocus();

        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex);
        }
    }

    /**
     * ラジオボタンのイベントです。
     */
    public void changeClosingDivision() {
        // Called at init and by the radio events. Leaving settlement always clears the number, so
        // an old settlement value is never kept for a normal run.
        if (panel.rdoSettlement.isSelected()) {
            panel.numSettlementDivision.setEditable(true);
        } else {
            // 決算以外の場合は値をクリアして編集不可にする
            panel.numSettlementDivision.setValue("");
            panel.numSettlementDivision.setEditable(false);
        }
    }

    /**
     * 管理KEYの選択子イベント
     * 
     * @param argCmbBox
     * @param argBeginBtnField
     * @param argEndBtnField
     */
    public void managementEvt(TComboBox argCmbBox, TButtonField argBeginBtnField, TButtonField argEndBtnField) {

        // Index 0 is the "not selected" entry. Choosing it locks both range fields and disables
        // their buttons, while any other entry unlocks them.
        boolean isEdit = (argCmbBox.getSelectedIndex() != 0);

        argBeginBtnField.getButton().setEnabled(isEdit);
        argBeginBtnField.getField().setEditable(isEdit);
        argEndBtnField.getButton().setEnabled(isEdit);
        argEndBtnField.getField().setEditable(isEdit);

        // The range is cleared on every change, even between two real keys, so codes of one master
        // type never stay under another.
        argBeginBtnField.setValue("");
        argBeginBtnField.setNoticeValue("");
        argEndBtnField.setValue("");
        argEndBtnField.setNoticeValue("");
    }

    /**
     * パラメータチェックを行う。
     * 
     * @return true:正常 false:異常
     */
    protected boolean checkInput() {

        // 対象年月
        if (panel.dtObjectYears.getValue() == null) {
            // Checks run in a fixed order and stop at the first failure, which shows its message
            // and moves focus to that control.
            super.showMessage(panel.getParentFrame(), "W00034", "C00606");
            panel.dtObjectYears.requestTextFocus();
            return false;
        }

        // 科目体系
        if (Util.isNullOrEmpty((panel.ctrlItemSystem).getValue())) {
            // Repeats the empty check from verifyInput, because the field may never have lost
            // focus.
            String errorword = "C00617";
            showMessage(panel.getParentFrame(), "I00002", errorword);
            panel.ctrlItemSystem.getField().requestFocus();
            return false;
        }

        // 決算区分
        String strNumAsNextValue = panel.numSettlementDivision.getText();

        // 決算対象の場合
        if (panel.rdoSettlement.isSelected()) {
            // 未入力チェック
            if (Util.isNullOrEmpty(strNumAsNextValue)) {
                String errorword = "C00610";
                showMessage(panel.getParentFrame(), "I00002", errorword);
                panel.numSettlementDivision.requestFocus();
                return false;
            }

            // 数値チェック
            try {
                // Only confirms the text parses as a number. The range check below then uses
                // Integer.parseInt.
                new Double(strNumAsNextValue);
            } catch (Exception e) {
                showMessage(panel.getParentFrame(), "W00115", "C00610");
                panel.numSettlementDivision.requestFocus();
                return false;
            }

            // 決算区分の範囲。
            if (Integer.parseInt(strNumAsNextValue) < 1 || Integer.parseInt(strNumAsNextValue) > 9) {
                // Settlement divisions outside 1–9, such as "0" or "10", are rejected.
                showMessage(panel.getParentFrame(), "W00065", "1", "9");
                panel.numSettlementDivision.requestFocus();
                return false;
            }
        }

        // 管理１
        if (!Util.isSmallerThen((panel.ctrlBeginManagementCode1).getValue(), (panel.ctrlEndManagementCode1).getValue())) {
            // Each begin/end pair is passed to Util.isSmallerThen in begin, end order; a false
            // result shows a message with that pair's label and focuses its begin field.
            super.showMessage(panel.getParentFrame(), "W00036", "C00893");
            panel.ctrlBeginManagementCode1.getField().requestFocus();
            return false;
        }

        // 管理２
        if (!Util.isSmallerThen((panel.ctrlBeginManagementCode2).getValue(), (panel.ctrlEndManagementCode2).getValue())) {
            super.showMessage(panel.getParentFrame(), "W00036", "C00894");
            panel.ctrlBeginManagementCode2.getField().requestFocus();
            return false;
        }

        // 管理３
        if (!Util.isSmallerThen((panel.ctrlBeginManagementCode3).getValue(), (panel.ctrlEndManagementCode3).getValue())) {
            super.showMessage(panel.getParentFrame(), "W00036", "C00895");
            panel.ctrlBeginManagementCode3.getField().requestFocus();
            return false;
        }

        // 選択項目が「選択しない」以外かつ同じ値の時
        int intSelIndex1 = (panel.cmbManagementCode1.getSelectedIndex() == 0) ? 10 : panel.cmbManagementCode1
            .getSelectedIndex();

        // Unselected combos get distinct sentinels 10, 11 and 12, so two "not selected" combos
        // never count as a duplicate. This holds while each list has ten or fewer entries, because
        // a real index of 10 or more could equal a sentinel.
        int intSelIndex2 = (panel.cmbManagementCode2.getSelectedIndex() == 0) ? 11 : panel.cmbManagementCode2
            .getSelectedIndex();

        int intSelIndex3 = (panel.cmbManagementCode3.getSelectedIndex() == 0) ? 12 : panel.cmbManagementCode3
            .getSelectedIndex();

        // Indexes 1, 1, 0 become 1, 1, 12, so combo 1 matches and gets focus. Indexes 0, 2, 2
        // become 10, 2, 2, so only combos 2 and 3 match and combo 2 gets focus.
        if (!(intSelIndex1 == intSelIndex2 || intSelIndex1 == intSelIndex3)) {
            if (intSelIndex2 == intSelIndex3) {
                super.showMessage(panel.getParentFrame(), "W00120");
                panel.cmbManagementCode2.requestFocus();
                return false;
            }
        } else {
            super.showMessage(panel.getParentFrame(), "W00120");
            panel.cmbManagementCode1.requestFocus();
            return false;
        }

        // Only reached after every check has passed.
        return true;
    }
}
