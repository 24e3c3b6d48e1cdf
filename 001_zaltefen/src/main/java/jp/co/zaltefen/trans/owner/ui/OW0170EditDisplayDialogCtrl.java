/*
 * Drives an edit dialog for one record keyed by company code. The record holds a section code, a
 * debit and a credit account code each with optional sub and breakdown codes, and a vessel setting
 * stored as a digit. setValues loads a record and resolves its display names through
 * CodeNameRefServlet lookups, the lost-focus and search-button handlers resolve each code as the
 * user edits it and lock or unlock the levels beneath, and update runs checkDialog, an insert-only
 * findRecord, then modify against the target servlet before closing. The codes form a chain:
 * company, account, sub account, breakdown; a company change clears every other code, and account
 * and sub-account lookups reset the level beneath through resetCtrlSubItem and
 * resetCtrlBreakDownItem. All requests share one send-parameter buffer inherited from
 * TAppletClientBase, which every request builder here clears before adding its own values.
 */
package jp.co.zaltefen.trans.owner.ui;

import java.awt.Frame;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 仕訳自動化エントリーマスタメンテの編集ダイアログコントローラー
 */
public class OW0170EditDisplayDialogCtrl extends TAppletClientBase {

    /** プログラムID */
    private static final String PROGRAM_ID = "OW0170";

    /** サーブレットID */
    private static final String TRAGET_SERVLET = "OW0170JournalizingControlMasterServlet";

    /** 名称検索サーブレットID */
    private static final String FINDNM_SERVLET = "CodeNameRefServlet";

    /** 編集ダイアログ */
    private OW0170EditDisplayDialog dialog;

    /** TRUE：登録　FALSE：更新 */
    public boolean IS_INSERT = true;

    /** 借方/貸方補助科目 */
    private TButtonField[] ctrlSubItemCode;

    /** 借方/貸方内訳科目 */
    private TButtonField[] ctrlBreakDownItemCode;

    /**
     * コンストラクタ
     * 
     * @param parent 親フォーム
     * @param titleid ダイアログのタイトルID
     */
    OW0170EditDisplayDialogCtrl(Frame parent, String titleid) {
        // The dialog receives this controller as an argument, and its size is fixed at 800 by 320
        // before it is ever shown.
        dialog = new OW0170EditDisplayDialog(parent, true, this, titleid);
        dialog.setSize(800, 320);

        // Index 0 is the debit control and index 1 the credit control, both here and in
        // ctrlBreakDownItemCode. resetCtrlSubItem and resetCtrlBreakDownItem take that index as
        // kasiFlag, so the element order must match the 0 debit, 1 credit convention of every
        // caller. Example: resetCtrlSubItem(x, 1) touches ctrlCreditSubItem and
        // ctrlCreditBreakDownItem.
        this.ctrlSubItemCode = new TButtonField[] { dialog.ctrlDebitSubItem, dialog.ctrlCreditSubItem };

        // Same debit-then-credit order as ctrlSubItemCode; both arrays hold the dialog's own
        // control references, so they can only be built after the dialog exists.
        this.ctrlBreakDownItemCode =
            new TButtonField[] { dialog.ctrlDebitBreakDownItem, dialog.ctrlCreditBreakDownItem };

    }

    /**
     * ダイアログの表示
     * 
     * @param isEnabledCurCode true:会社コード有効、false:会社コード無効
     */
    void show(boolean isEnabledCurCode) {

        // The dialog is made visible first; then the company field and its search button are
        // switched together from the argument, so false leaves the company code neither typeable
        // nor searchable.
        dialog.setVisible(Boolean.TRUE);
        dialog.ctrlCompany.getButton().setEnabled(isEnabledCurCode);
        dialog.ctrlCompany.setEditable(isEnabledCurCode);

    }

    /**
     * ダイアログの解除
     */
    void disposeDialog() {
        // When the dialog's isSettle flag is set, the dialog is hidden only after checkDialog
        // passes, so a failed check leaves it open with focus on the offending field; otherwise it
        // closes without validation. update reaches this after a successful modify, so checkDialog
        // runs a second time on that path.
        if (dialog.isSettle) {
            if (checkDialog()) {
                dialog.setVisible(false);

            }
        } else {
            dialog.setVisible(false);
        }
    }

    /**
     * ダイアログの初期化
     * 
     * @param map データマップ
     */
    void setValues(Map map) {

        // A null map means a blank form: only the four sub and breakdown search buttons are
        // disabled, and no lookups, length limits or editability changes are applied.
        if (map != null) {

            // kaiCode is read once and reused as the company scope for every name lookup below;
            // each convert call sends its own request, so loading one record makes eight name
            // lookups.
            String kaiCode = (String) map.get("kaiCode");
            // 会社コード設定
            dialog.ctrlCompany.setValue(kaiCode);
            // pushOldText follows setValue for the company, section, account and sub-account
            // fields, but not for the two breakdown fields further down.
            dialog.ctrlCompany.getField().pushOldText();

            // 会社名称表示
            dialog.ctrlCompany.setNoticeValue(convertKaiName(kaiCode));

            // 部門コード設定
            dialog.ctrlAppropriateSection.setValue((String) map.get("depCode"));
            dialog.ctrlAppropriateSection.getField().pushOldText();

            // 部門名称表示
            dialog.ctrlAppropriateSection.setNoticeValue(convertDepName(kaiCode, (String) map.get("depCode")));

            // 借方科目設定
            dialog.ctrlDebitItem.setValue((String) map.get("kmkCodeDR"));
            dialog.ctrlDebitItem.getField().pushOldText();

            // 借方科目名称表示
            dialog.ctrlDebitItem.setNoticeValue(convertKmkName(kaiCode, (String) map.get("kmkCodeDR")));

            // 借方補助科目コード設定
            dialog.ctrlDebitSubItem.setValue((String) map.get("hkmCodeDR"));
            dialog.ctrlDebitSubItem.getField().pushOldText();

            // 借方補助科目コード名称表示
            dialog.ctrlDebitSubItem.setNoticeValue(convertHmkName(kaiCode, (String) map.get("kmkCodeDR"),
                                                                  (String) map.get("hkmCodeDR")));

            // 借方内訳コード設定
            dialog.ctrlDebitBreakDownItem.setValue((String) map.get("ukmCodeDR"));

            // 借方内訳コード名称表示
            dialog.ctrlDebitBreakDownItem.setNoticeValue(convertUmkName(kaiCode,
                                                                        (String) map.get("kmkCodeDR"),
                                                                        (String) map.get("hkmCodeDR"),
                                                                        (String) map.get("ukmCodeDR")));

            // 貸方科目設定
            dialog.ctrlCreditItem.setValue((String) map.get("kmkCodeCR"));
            dialog.ctrlCreditItem.getField().pushOldText();

            // 貸方科目名称表示
            dialog.ctrlCreditItem.setNoticeValue(convertKmkName(kaiCode, (String) map.get("kmkCodeCR")));

            // 貸方補助科目コード設定
            dialog.ctrlCreditSubItem.setValue((String) map.get("hkmCodeCR"));
            dialog.ctrlCreditSubItem.getField().pushOldText();

            // 貸方補助科目コード名称表示
            dialog.ctrlCreditSubItem.setNoticeValue(convertHmkName(kaiCode, (String) map.get("kmkCodeCR"),
                                                                   (String) map.get("hkmCodeCR")));

            // 貸方内訳コード設定
            dialog.ctrlCreditBreakDownItem.setValue((String) map.get("ukmCodeCR"));

            // 貸方内訳コード名称表示
            dialog.ctrlCreditBreakDownItem.setNoticeValue(convertUmkName(kaiCode,
                                                                         (String) map.get("kmkCodeCR"),
                                                                         (String) map.get("hkmCodeCR"),
                                                                         (String) map.get("ukmCodeCR")));

            // 船指示設定
            String strVessel = (String) map.get("vessel");
            // vessel holds a digit string from "0" to "6" that maps directly onto the combo box
            // index, and getDataList applies the reverse mapping. Any other value leaves the
            // current selection as it is. Example: "3" selects index 3.
            if (strVessel.equals("0")) {
                dialog.ctrlVessel.getComboBox().setSelectedIndex(0);
            } else if (strVessel.equals("1")) {
                dialog.ctrlVessel.getComboBox().setSelectedIndex(1);
            } else if (strVessel.equals("2")) {
                dialog.ctrlVessel.getComboBox().setSelectedIndex(2);
            } else if (strVessel.equals("3")) {
                dialog.ctrlVessel.getComboBox().setSelectedIndex(3);
            } else if (strVessel.equals("4")) {
                dialog.ctrlVessel.getComboBox().setSelectedIndex(4);
            } else if (strVessel.equals("5")) {
                dialog.ctrlVessel.getComboBox().setSelectedIndex(5);
            } else if (strVessel.equals("6")) {
                dialog.ctrlVessel.getComboBox().setSelectedIndex(6);
            }

            // 会社コードテキストタイプ設定
            if ("update".equals(map.get("flag"))) {
                dialog.ctrlCompany.setEditable(false);
                dialog.ctrlCompany.getButton().setEnabled(false);
            } else {
                dialog.ctrlCompany.setEditable(true);
                dialog.ctrlCompany.getButton().setEnabled(true);
            }

            // 借方科目コードの設定
            if (Util.isNullOrEmpty(map.get("kmkCodeDR"))) {
                dialog.ctrlDebitSubItem.setEditable(false);
                dialog.ctrlDebitSubItem.setButtonEnabled(false);
                dialog.ctrlDebitBreakDownItem.setEditable(false);
                dialog.ctrlDebitBreakDownItem.setButtonEnabled(false);
            }

            // 借方補助科目コードの設定
            if (Util.isNullOrEmpty(map.get("hkmCodeDR"))) {
                dialog.ctrlDebitSubItem.setEditable(false);
                dialog.ctrlDebitSubItem.setButtonEnabled(false);
                dialog.ctrlDebitBreakDownItem.setEditable(false);
                dialog.ctrlDebitBreakDownItem.setButtonEnabled(false);
            }

            // 借方-内訳科目コードの設定
            if (Util.isNullOrEmpty(map.get("ukmCodeDR"))) {
                dialog.ctrlDebitBreakDownItem.setEditable(false);
                dialog.ctrlDebitBreakDownItem.setButtonEnabled(false);
            }

            // 貸方-科目コードの設定
            if (Util.isNullOrEmpty(map.get("kmkCodeCR"))) {
                dialog.ctrlCreditSubItem.setEditable(false);
                dialog.ctrlCreditSubItem.setButtonEnabled(false);
                dialog.ctrlCreditBreakDownItem.setEditable(false);
                dialog.ctrlCreditBreakDownItem.setButtonEnabled(false);
            }

            // 貸方-補助科目コードの設定
            if (Util.isNullOrEmpty(map.get("hkmCodeCR"))) {
                dialog.ctrlCreditSubItem.setEditable(false);
                dialog.ctrlCreditSubItem.setButtonEnabled(false);
                dialog.ctrlCreditBreakDownItem.setEditable(false);
                dialog.ctrlCreditBreakDownItem.setButtonEnabled(false);
            }

            // 貸方-内訳科目コードの設定
            if (Util.isNullOrEmpty(map.get("ukmCodeCR"))) {
                dialog.ctrlCreditBreakDownItem.setEditable(false);
                dialog.ctrlCreditBreakDownItem.setButtonEnabled(false);
            }

            // 文字数設定
            dialog.ctrlCompany.setMaxLength(10);
            dialog.ctrlAppropriateSection.setMaxLength(10);
            dialog.ctrlDebitItem.setMaxLength(10);
            dialog.ctrlDebitSubItem.setMaxLength(10);
            dialog.ctrlDebitBreakDownItem.setMaxLength(10);
            dialog.ctrlCreditItem.setMaxLength(10);
            dialog.ctrlCreditSubItem.setMaxLength(10);
            dialog.ctrlCreditBreakDownItem.setMaxLength(10);

        } else {
            dialog.ctrlDebitSubItem.setButtonEnabled(false);
            dialog.ctrlDebitBreakDownItem.setButtonEnabled(false);
            dialog.ctrlCreditSubItem.setButtonEnabled(false);
            dialog.ctrlCreditBreakDownItem.setButtonEnabled(false);
        }

        // On update, focus starts at the section field, the first field after the company code; on
        // insert, it starts at the company field.
        if (!IS_INSERT) {
            dialog.ctrlAppropriateSection.requestTextFocus();
        } else {
            dialog.ctrlCompany.requestTextFocus();
        }
    }

    /**
     * @return isSettle
     */
    boolean isSettle() {
        // The flag is read from the dialog; nothing in this class assigns it.
        return dialog.isSettle;
    }

    /**
     * データ整合チェック
     * 
     * @return True：OK　False：NG
     */
    boolean checkDialog() {

        // 会社コードの整合チェック
        if (Util.isNullOrEmpty(dialog.ctrlCompany.getValue()) && Util.isNullOrEmpty(dialog.ctrlCompany.getNoticeValue())) {
            // A field fails only when both its code and its displayed name are empty, so a name
            // left over from a lookup lets an empty code pass. Checks run top to bottom and stop
            // at the first failure, which shows I00002 with that field's word ID and moves focus
            // there.
            super.showMessage(dialog, "I00002", new Object[] { "C00596" });
            dialog.ctrlCompany.requestTextFocus();

            return false;
        }

        // 部門コードの整合チェック
        if (Util.isNullOrEmpty(dialog.ctrlAppropriateSection.getValue())
            && Util.isNullOrEmpty(dialog.ctrlAppropriateSection.getNoticeValue())) {
            // The section is required on both insert and update.
            super.showMessage(dialog, "I00002", new Object[] { "C00571" });
            dialog.ctrlAppropriateSection.requestTextFocus();

            return false;
        }

        // 借方科目コードの整合チェック
        if (Util.isNullOrEmpty(dialog.ctrlDebitItem.getValue()) && Util.isNullOrEmpty(dialog.ctrlDebitItem.getNoticeValue())) {
            super.showMessage(dialog, "I00002", new Object[] { "C00763" });
            dialog.ctrlDebitItem.requestTextFocus();

            return false;
        }

        // 借方補助科目コードの整合チェック
        if (dialog.ctrlDebitSubItem.isEditable() && Util.isNullOrEmpty(dialog.ctrlDebitSubItem.getValue())
            && Util.isNullOrEmpty(dialog.ctrlDebitSubItem.getNoticeValue())) {
            super.showMessage(dialog, "I00002", new Object[] { "C00765" });
            dialog.ctrlDebitSubItem.requestTextFocus();

            return false;
        }

        // 借方内訳コードの整合チェック
        if (dialog.ctrlDebitBreakDownItem.isEditable() && Util.isNullOrEmpty(dialog.ctrlDebitBreakDownItem.getValue())
            && Util.isNullOrEmpty(dialog.ctrlDebitBreakDownItem.getNoticeValue())) {
            super.showMessage(dialog, "I00002", new Object[] { "C00767" });
            dialog.ctrlDebitBreakDownItem.requestTextFocus();

            return false;
        }

        // 貸方科目コードの整合チェック
        if (Util.isNullOrEmpty(dialog.ctrlCreditItem.getValue()) && Util.isNullOrEmpty(dialog.ctrlCreditItem.getNoticeValue())) {
            super.showMessage(dialog, "I00002", new Object[] { "C00764" });
            dialog.ctrlCreditItem.requestTextFocus();

            return false;
        }

        // 貸方補助科目コードの整合チェック
        if (dialog.ctrlCreditSubItem.isEditable() && Util.isNullOrEmpty(dialog.ctrlCreditSubItem.getValue())
            && Util.isNullOrEmpty(dialog.ctrlCreditSubItem.getNoticeValue())) {
            super.showMessage(dialog, "I00002", new Object[] { "C00766" });
            dialog.ctrlCreditSubItem.requestTextFocus();

            return false;
        }

        // 貸方内訳コードの整合チェック
        if (dialog.ctrlCreditBreakDownItem.isEditable() && Util.isNullOrEmpty(dialog.ctrlCreditBreakDownItem.getValue())
            && Util.isNullOrEmpty(dialog.ctrlCreditBreakDownItem.getNoticeValue())) {
            super.showMessage(dialog, "I00002", new Object[] { "C00768" });
            dialog.ctrlCreditBreakDownItem.requestTextFocus();

            return false;
        }

        // Reached only when every required field and every editable lower field has a code or a
        // name.
        return true;
    }

    /**
     * ダイアログのデータを取得
     * 
     * @return データリスト
     */
    Map getDataList() {

        // Each call builds a new TreeMap from the controls' current values, so its keys iterate in
        // sorted order.
        Map<String, Object> map = new TreeMap<String, Object>();

        // 会社コードを取得
        map.put("kaiCode", dialog.ctrlCompany.getValue());

        // 部門コードを取得
        map.put("depCode", dialog.ctrlAppropriateSection.getValue());

        // 借方科目を取得
        map.put("kmkCodeDR", dialog.ctrlDebitItem.getValue());

        // 借方補助科目コードを取得
        map.put("hkmCodeDR", dialog.ctrlDebitSubItem.getValue());

        // 借方内訳コードを取得
        map.put("ukmCodeDR", dialog.ctrlDebitBreakDownItem.getValue());

        // 貸方科目コードを取得
        map.put("kmkCodeCR", dialog.ctrlCreditItem.getValue());

        // 貸方補助科目コードを取得
        map.put("hkmCodeCR", dialog.ctrlCreditSubItem.getValue());

        // 貸方内訳コードを取得
        map.put("ukmCodeCR", dialog.ctrlCreditBreakDownItem.getValue());

        // 船指示を取得
        String strVessle = (String) dialog.ctrlVessel.getComboBox().getSelectedItem();
        // The combo box holds display words, so the selected text is compared with the word for
        // each ID in turn to recover the digit. For a loaded record to round-trip, the k-th ID
        // here must be the word at combo index k. Example: with the word for C01027 selected,
        // vessel becomes "2". If no word matches, no vessel key is added.
        if (strVessle.equals(getWordForDialog("C02265"))) {
            map.put("vessel", "0");
        } else if (strVessle.equals(getWordForDialog("C01025"))) {
            map.put("vessel", "1");
        } else if (strVessle.equals(getWordForDialog("C01027"))) {
            map.put("vessel", "2");
        } else if (strVessle.equals(getWordForDialog("C01029"))) {
            map.put("vessel", "3");
        } else if (strVessle.equals(getWordForDialog("C01031"))) {
            map.put("vessel", "4");
        } else if (strVessle.equals(getWordForDialog("C01033"))) {
            map.put("vessel", "5");
        } else if (strVessle.equals(getWordForDialog("C01035"))) {
            map.put("vessel", "6");
        }

        return map;
    }

    /**
     * 単語IDから単語を取得する
     * 
     * @param strWordID 単語ID
     * @return 単語（IDが空の場合は空文字）
     */
    public String getWordForDialog(String strWordID) {

        // A null or empty ID returns "" without calling getWord.
        if (Util.isNullOrEmpty(strWordID))
            return "";

        // getVessel comparisons in getDataList depend on this returning the same word the combo
        // box shows.
        return super.getWord(strWordID);
    }

    /**
     * 登録前のレコードチェック
     * 
     * @param map データリスト
     * @return True：成功 False：失敗
     * @throws IOException
     */
    private boolean findRecord(Map map) throws IOException {
        // Only the company code goes to the server for this pre-insert check, under the flag
        // "findrecord".
        super.clearSendValues();

        // Mapから検索値を取得し、パラメーターに設定
        super.addSendValues("flag", "findrecord");
        super.addSendValues("kaiCode", (String) map.get("kaiCode"));

        // A false return from request is reported through errorHandler, and the false result makes
        // update stop before modify runs.
        if (!request(TRAGET_SERVLET)) {
            errorHandler(dialog);
            return false;
        }

        return true;
    }

    /**
     * 画面に編集された内容をDBに更新する
     * 
     * @param map データリスト
     * @param isInsert true：登録 false：更新
     * @return 更新が成功：True　更新が失敗：False
     * @throws IOException
     */
    private boolean modify(Map map, boolean isInsert) throws IOException {

        // The flag chooses insert or update on the server side; the eight codes and the vessel
        // digit come from the map, and the program ID and login user ID are appended.
        super.clearSendValues();

        // フラグ
        super.addSendValues("flag", (isInsert ? "insert" : "update"));

        // 会社コード
        super.addSendValues("kaiCode", (String) map.get("kaiCode"));

        // 部門コード
        super.addSendValues("depCode", (String) map.get("depCode"));

        // 借方科目
        super.addSendValues("kmkCodeDR", (String) map.get("kmkCodeDR"));

        // 借方補助科目コード
        super.addSendValues("hkmCodeDR", (String) map.get("hkmCodeDR"));

        // 借方内訳コード
        super.addSendValues("ukmCodeDR", (String) map.get("ukmCodeDR"));

        // 貸方科目
        super.addSendValues("kmkCodeCR", (String) map.get("kmkCodeCR"));

        // 貸方補助科目コード
        super.addSendValues("hkmCodeCR", (String) map.get("hkmCodeCR"));

        // 貸方内訳コード
        super.addSendValues("ukmCodeCR", (String) map.get("ukmCodeCR"));

        // 船指示
        super.addSendValues("vessel", (String) map.get("vessel"));

        // 画面番号
        super.addSendValues("prgID", PROGRAM_ID);

        // ログインユーザーID
        super.addSendValues("usrID", getLoginUserID());

        // On failure the error is shown against the dialog, and the false result keeps update from
        // closing it.
        if (!request(TRAGET_SERVLET)) {
            errorHandler(dialog);
            return false;
        }

        return true;
    }

    /**
     * 修正情報ボタンイベント
     */
    void update() {
        // The order matters: validation first, then the existence check only when inserting, then
        // the save, and the close only after a successful save; each step returns early on
        // failure. Any exception, including IOException from the requests, is reported with W00083
        // and leaves the dialog open.
        try {
            // 整合チェックが否定
            if (!checkDialog()) {
                return;
            }

            // 登録前のレコードチェック
            if (IS_INSERT && !findRecord(getDataList())) {
                // A failed pre-insert check sends focus back to the company code, the only value
                // that check sends.
                dialog.ctrlCompany.requestTextFocus();
                return;
            }

            // 登録・更新処理
            if (!modify(getDataList(), IS_INSERT)) {
                // After a failed save, focus moves to the return button rather than to a field.
                dialog.btnReturn.requestFocus();
                return;
            }

            // ダイアログを閉じる
            disposeDialog();
        } catch (Exception e) {
            errorHandler(dialog, e, "W00083", new Object[0]);
        }
    }

    /**
     * 補助科目・内訳科目を編集不可にする
     */
    public void lockBtn() {

        // Only editability is turned off; the search buttons and the values stay as they are,
        // unlike resetCtrlSubItem, which also disables the buttons and clears values.
        dialog.ctrlDebitSubItem.setEditable(false);
        dialog.ctrlDebitBreakDownItem.setEditable(false);
        dialog.ctrlCreditSubItem.setEditable(false);
        dialog.ctrlCreditBreakDownItem.setEditable(false);

    }

    /**
     * 会社コードロストフォーカス
     * 
     * @param bfield 会社コードテキストフィールド
     * @return 成功 失敗
     */
    boolean doKaiCodeLostFocus(TButtonField bfield) {
        try {
            // The name is cleared and the send buffer emptied first, so a stale name never stays
            // beside a changed code and no parameters from an earlier request carry over.
            bfield.setNoticeValue("");
            clearSendValues();

            // 会社コードが空の場合
            if (Util.isNullOrEmpty(bfield.getValue())) {
                dialog.ctrlAppropriateSection.setValue("");
                dialog.ctrlAppropriateSection.setNoticeValue("");
                dialog.ctrlDebitItem.setValue("");
                dialog.ctrlDebitItem.setNoticeValue("");
                dialog.ctrlDebitSubItem.setValue("");
                dialog.ctrlDebitSubItem.setNoticeValue("");
                dialog.ctrlDebitBreakDownItem.setValue("");
                dialog.ctrlDebitBreakDownItem.setNoticeValue("");
                dialog.ctrlCreditItem.setValue("");
                dialog.ctrlCreditItem.setNoticeValue("");
                dialog.ctrlCreditSubItem.setValue("");
                dialog.ctrlCreditSubItem.setNoticeValue("");
                dialog.ctrlCreditBreakDownItem.setValue("");
                dialog.ctrlCreditBreakDownItem.setNoticeValue("");

                // textの使用無効にする
                dialog.ctrlDebitSubItem.setEditable(false);
                dialog.ctrlDebitSubItem.setEnabled(false);
                dialog.ctrlDebitBreakDownItem.setEditable(false);
                dialog.ctrlDebitBreakDownItem.setEnabled(false);
                dialog.ctrlCreditSubItem.setEditable(false);
                dialog.ctrlCreditSubItem.setEnabled(false);
                dialog.ctrlCreditBreakDownItem.setEditable(false);
                dialog.ctrlCreditBreakDownItem.setEnabled(false);

                return true;
            }

            // 「会社コード」の場合
            if (bfield.equals(dialog.ctrlCompany)) {
                addSendValues("flag", "findName");
                addSendValues("findType", "T_KAICODE");
                addSendValues("code", bfield.getValue());
            }

            // On success, the name comes from the result's "key" entry, with null turned into an
            // empty string by Util.avoidNull.
            boolean success = request(FINDNM_SERVLET);

            if (success) {
                Map map = getResult();
                bfield.setNoticeValue(Util.avoidNull(map.get("key")));

                // Dependents are cleared even on success, because every other code is looked up
                // within a company, so codes chosen under the previous company no longer apply.
                dialog.ctrlAppropriateSection.setValue("");
                dialog.ctrlAppropriateSection.setNoticeValue("");
                dialog.ctrlDebitItem.setValue("");
                dialog.ctrlDebitItem.setNoticeValue("");
                dialog.ctrlDebitSubItem.setValue("");
                dialog.ctrlDebitSubItem.setNoticeValue("");
                dialog.ctrlDebitBreakDownItem.setValue("");
                dialog.ctrlDebitBreakDownItem.setNoticeValue("");
                dialog.ctrlCreditItem.setValue("");
                dialog.ctrlCreditItem.setNoticeValue("");
                dialog.ctrlCreditSubItem.setValue("");
                dialog.ctrlCreditSubItem.setNoticeValue("");
                dialog.ctrlCreditBreakDownItem.setValue("");
                dialog.ctrlCreditBreakDownItem.setNoticeValue("");

                // textの使用無効にする
                dialog.ctrlDebitSubItem.setEditable(false);
                dialog.ctrlDebitSubItem.setEnabled(false);
                dialog.ctrlDebitBreakDownItem.setEditable(false);
                dialog.ctrlDebitBreakDownItem.setEnabled(false);
                dialog.ctrlCreditSubItem.setEditable(false);
                dialog.ctrlCreditSubItem.setEnabled(false);
                dialog.ctrlCreditBreakDownItem.setEditable(false);
                dialog.ctrlCreditBreakDownItem.setEnabled(false);

                return true;
            } else {
                // On failure, W00081 is shown naming the field by its message ID, all dependents
                // are locked and cleared, and focus returns to this field; false tells the caller
                // the value did not resolve.
                errorHandler(dialog, "W00081", new Object[] { bfield.getLangMessageID() });

                // textの使用無効にする
                dialog.ctrlDebitSubItem.setEditable(false);
                dialog.ctrlDebitSubItem.setEnabled(false);
                dialog.ctrlDebitBreakDownItem.setEditable(false);
                dialog.ctrlDebitBreakDownItem.setEnabled(false);
                dialog.ctrlCreditSubItem.setEditable(false);
                dialog.ctrlCreditSubItem.setEnabled(false);
                dialog.ctrlCreditBreakDownItem.setEditable(false);
                dialog.ctrlCreditBreakDownItem.setEnabled(false);

                dialog.ctrlAppropriateSection.setValue("");
                dialog.ctrlAppropriateSection.setNoticeValue("");
                dialog.ctrlDebitItem.setValue("");
                dialog.ctrlDebitItem.setNoticeValue("");
                dialog.ctrlDebitSubItem.setValue("");
                dialog.ctrlDebitSubItem.setNoticeValue("");
                dialog.ctrlDebitBreakDownItem.setValue("");
                dialog.ctrlDebitBreakDownItem.setNoticeValue("");
                dialog.ctrlCreditItem.setValue("");
                dialog.ctrlCreditItem.setNoticeValue("");
                dialog.ctrlCreditSubItem.setValue("");
                dialog.ctrlCreditSubItem.setNoticeValue("");
                dialog.ctrlCreditBreakDownItem.setValue("");
                dialog.ctrlCreditBreakDownItem.setNoticeValue("");

                bfield.setNoticeValue("");
                bfield.requestTextFocus();

                return false;
            }
        } catch (IOException e) {
            // An IOException shows E00009, locks the four lower fields without clearing their
            // values, and returns true so focus is not held.
            errorHandler(dialog, e, "E00009", new Object[0]);

            // textの使用無効にする
            dialog.ctrlDebitSubItem.setEditable(false);
            dialog.ctrlDebitBreakDownItem.setEditable(false);
            dialog.ctrlCreditSubItem.setEditable(false);
            dialog.ctrlCreditBreakDownItem.setEditable(false);

            return true;
        }
    }

    /**
     * 部門コードロストフォーカス
     * 
     * @param bfield 部門コードテキストフィールド
     * @return 成功 失敗
     */
    boolean doDepCodeLostFocus(TButtonField bfield) {
        try {
            // Same start as the company handler: clear the name and the send buffer. An empty
            // section is accepted as it is.
            bfield.setNoticeValue("");
            clearSendValues();

            // 空の場合は終了
            if (Util.isNullOrEmpty(bfield.getValue())) {
                return true;
            }

            // 会社コードが空のチェック
            String kaiCode = dialog.ctrlCompany.getValue();
            // Without a company the section cannot be resolved. The user gets I00003, every code
            // below the company is cleared, the lower fields are locked and focus goes to the
            // company field; true is returned so the focus move is not blocked.
            if (Util.isNullOrEmpty(kaiCode)) {
                showMessage(dialog, "I00003", new Object[] { "C00596" });
                dialog.ctrlAppropriateSection.setValue("");
                dialog.ctrlAppropriateSection.setNoticeValue("");
                dialog.ctrlDebitItem.setValue("");
                dialog.ctrlDebitItem.setNoticeValue("");
                dialog.ctrlDebitSubItem.setValue("");
                dialog.ctrlDebitSubItem.setNoticeValue("");
                dialog.ctrlDebitBreakDownItem.setValue("");
                dialog.ctrlDebitBreakDownItem.setNoticeValue("");
                dialog.ctrlCreditItem.setValue("");
                dialog.ctrlCreditItem.setNoticeValue("");
                dialog.ctrlCreditSubItem.setValue("");
                dialog.ctrlCreditSubItem.setNoticeValue("");
                dialog.ctrlCreditBreakDownItem.setValue("");
                dialog.ctrlCreditBreakDownItem.setNoticeValue("");

                // 無効にする
                dialog.ctrlDebitSubItem.setEditable(false);
                dialog.ctrlDebitBreakDownItem.setEditable(false);
                dialog.ctrlCreditSubItem.setEditable(false);
                dialog.ctrlCreditBreakDownItem.setEditable(false);

                dialog.ctrlCompany.requestTextFocus();

                return true;
            }

            // 名称取得したため
            addSendValues("flag", "findName");
            addSendValues("findType", "T_BMNCODE");
            addSendValues("code", bfield.getValue());
            addSendValues("kaiCode", dialog.ctrlCompany.getValue());

            boolean success = request(FINDNM_SERVLET);

            // Success only fills the section name; no other field in this class depends on the
            // section.
            if (success) {
                Map map = getResult();
                bfield.setNoticeValue(Util.avoidNull(map.get("key")));

                return true;

            } else {

                errorHandler(dialog, "W00081", new Object[] { bfield.getLangMessageID() });

                bfield.setNoticeValue("");
                bfield.requestTextFocus();

                return false;
            }

        } catch (IOException e) {
            // On IOException the name stays empty and true is returned.
            errorHandler(dialog, e, "E00009", new Object[0]);

            return true;
        }
    }

    /**
     * 会社コード名称取得
     * 
     * @param kaiCode 会社コード
     * @return 会社名称
     */
    private String convertKaiName(String kaiCode) {

        // Returns null when the request fails, when the result map is null, or on IOException
        // after showing E00009; otherwise it returns the "key" entry with null turned into "".
        // setValues passes the result straight to the notice field.
        String strName = null;

        try {
            clearSendValues();

            // 名称取得したため

            addSendValues("flag", "findName");

            // T_KAICODE needs only the code; the other lookups add kaiCode and, where needed,
            // parent codes.
            addSendValues("findType", "T_KAICODE");

            addSendValues("code", kaiCode);

            boolean success = request(FINDNM_SERVLET);

            if (!success) {
                return null;
            }

            // 画面の表示用にセットする
            Map map = getResult();

            if (map == null) {
                return null;
            }

            strName = Util.avoidNull(map.get("key"));

        } catch (IOException e) {
            errorHandler(dialog, e, "E00009", new Object[0]);

            return null;
        }

        return strName;

    }

    /**
     * 部門コード名称取得
     * 
     * @param kaiCode 会社コード
     * @param depCode 部門コード
     * @return 部門コード名称取得
     */
    private String convertDepName(String kaiCode, String depCode) {

        // Same contract as convertKaiName, with the section code scoped by the company.
        String strName = null;

        try {

            clearSendValues();

            // 名称取得したため

            addSendValues("flag", "findName");

            addSendValues("findType", "T_BMNCODE");

            addSendValues("code", depCode);

            addSendValues("kaiCode", kaiCode);

            boolean success = request(FINDNM_SERVLET);

            if (!success) {

                return null;

            }

            // 画面の表示用にセットする
            Map map = getResult();
            if (map == null)
                return null;

            strName = Util.avoidNull(map.get("key"));

        } catch (IOException e) {
            errorHandler(dialog, e, "E00009", new Object[0]);

            return null;

        }
        return strName;

    }

    /**
     * 科目コード名称を取得する
     * 
     * @param kaiCode 会社コード
     * @param kmkCode 科目コード
     * @return 科目コード名称
     */
    private String convertKmkName(String kaiCode, String kmkCode) {

        // Account names are scoped by the company only.
        String strName = null;

        try {

            clearSendValues();

            // 名称取得したため

            addSendValues("flag", "findName");

            addSendValues("findType", "T_KMKCODE");

            addSendValues("code", kmkCode);

            addSendValues("kaiCode", kaiCode);

            boolean success = request(FINDNM_SERVLET);

            if (!success) {

                return null;

            }

            // 画面の表示用にセットする
            Map map = getResult();
            if (map == null)
                return null;

            strName = Util.avoidNull(map.get("key"));

        } catch (IOException e) {
            errorHandler(dialog, e, "E00009", new Object[0]);

            return null;

        }
        return strName;

    }

    /**
     * 補助科目コード名称を取得する
     * 
     * @param kaiCode 会社コード
     * @param kmkCode 科目コード
     * @param hkmCode 補助科目コード
     * @return 補助科目コード名称
     */
    private String convertHmkName(String kaiCode, String kmkCode, String hkmCode) {

        // The sub-account lookup adds the account as optParam1, the same layout that
        // doDebitSubItemLostFocus and doCreditSubItemLostFocus send.
        String strName = null;

        try {

            clearSendValues();

            // 名称取得したため

            addSendValues("flag", "findName");

            addSendValues("findType", "T_HKMCODE");

            addSendValues("code", hkmCode);

            addSendValues("kaiCode", kaiCode);

            addSendValues("optParam1", kmkCode);

            boolean success = request(FINDNM_SERVLET);

            if (!success) {

                return null;

            }

            // 画面の表示用にセットする
            Map map = getResult();
            if (map == null)
                return null;

            strName = Util.avoidNull(map.get("key"));

        } catch (IOException e) {
            errorHandler(dialog, e, "E00009", new Object[0]);

            return null;

        }
        return strName;

    }

    /**
     * 内訳コード名称を取得する
     * 
     * @param kaiCode 会社コード
     * @param kmkCode 科目コード
     * @param hkmCode 補助科目コード
     * @param ukmCode 内訳科目コード
     * @return 内訳科目コード名称
     */
    private String convertUmkName(String kaiCode, String kmkCode, String hkmCode, String ukmCode) {

        // The breakdown lookup sends the account as optParam1 and the sub-account as optParam2,
        // matching the breakdown lost-focus handlers.
        String strName = null;

        try {

            clearSendValues();

            // 名称取得したため

            addSendValues("flag", "findName");

            addSendValues("findType", "T_UKMCODE");

            addSendValues("code", ukmCode);

            addSendValues("kaiCode", kaiCode);

            addSendValues("optParam1", kmkCode);

            addSendValues("optParam2", hkmCode);

            boolean success = request(FINDNM_SERVLET);

            if (!success) {

                return null;

            }

            // 画面の表示用にセットする
            Map map = getResult();
            if (map == null)
                return null;

            strName = Util.avoidNull(map.get("key"));

        } catch (IOException e) {
            errorHandler(dialog, e, "E00009", new Object[0]);

            return null;

        }
        return strName;

    }

    /**
     * 取得した補助科目区分に基づいて、補助科目の編集可不可、補助科目コードを設定する
     * @param strHkmKbn 補助科目区分
     * @param kasiFlag 0.借方　１．貸方
     */
    private void resetCtrlSubItem(String strHkmKbn, int kasiFlag) {
        // kasiFlag picks index 0 (debit) or 1 (credit) in the arrays built by the constructor. An
        // empty or "0" class locks the sub field and its button; any other value unlocks and
        // enables them. Either way the sub code and name are cleared. Example: other1 "2" with
        // kasiFlag 1 leaves ctrlCreditSubItem empty but editable.
        if (Util.isNullOrEmpty(strHkmKbn) || "0".equals(strHkmKbn)) {
            // 補助科目区分が入力無しの場合、または補助科目区分が「0.入力不可」の場合

            ctrlSubItemCode[kasiFlag].setButtonEnabled(false);
            ctrlSubItemCode[kasiFlag].setValue("");
            ctrlSubItemCode[kasiFlag].setEditable(false);

        } else {
            // 補助科目区分が入力有の場合
            ctrlSubItemCode[kasiFlag].setButtonEnabled(true);
            ctrlSubItemCode[kasiFlag].setValue("");
            ctrlSubItemCode[kasiFlag].setEnabled(true);
            ctrlSubItemCode[kasiFlag].setEditable(true);
        }
        ctrlSubItemCode[kasiFlag].setNoticeValue("");

        // 内訳科目の編集不可
        ctrlBreakDownItemCode[kasiFlag].setButtonEnabled(false);
        ctrlBreakDownItemCode[kasiFlag].setValue("");
        ctrlBreakDownItemCode[kasiFlag].setEditable(false);
        ctrlBreakDownItemCode[kasiFlag].setNoticeValue("");
    }

    /**
     * 取得した内訳科目区分に基づいて、内訳科目の編集可不可、内訳科目コードを設定する
     * @param ukmKbn 内訳科目区分
     * @param kasiFlag 0.借方　１．貸方
     */
    private void resetCtrlBreakDownItem(String ukmKbn, int kasiFlag) {
        // Unlike resetCtrlSubItem, only "1" unlocks. Empty or "0" clears and locks; any other
        // class leaves the breakdown field, its value and its name untouched. Example: "1" clears
        // and enables the field.
        if (Util.isNullOrEmpty(ukmKbn) || "0".equals(ukmKbn)) {
            // 内訳科目区分が入力無しの場合、または内訳科目区分が「0.入力不可」の場合

            ctrlBreakDownItemCode[kasiFlag].setButtonEnabled(false);
            ctrlBreakDownItemCode[kasiFlag].setValue("");
            ctrlBreakDownItemCode[kasiFlag].setEditable(false);
            ctrlBreakDownItemCode[kasiFlag].setNoticeValue("");
        } else if ("1".equals(ukmKbn)) {
            // 内訳科目区分が「1.入力有」の場合
            ctrlBreakDownItemCode[kasiFlag].setButtonEnabled(true);
            ctrlBreakDownItemCode[kasiFlag].setValue("");
            ctrlBreakDownItemCode[kasiFlag].setEditable(true);
            ctrlBreakDownItemCode[kasiFlag].setEnabled(true);
            ctrlBreakDownItemCode[kasiFlag].setNoticeValue("");
        }
    }

    /**
     * 借方科目のロストフォーカス
     * 
     * @param bfield 借方科目テキストフィールド
     * @return true：正常 false：エラー
     */
    boolean doDebitItemLostFocus(TButtonField bfield) {
        try {
            // Clearing the account locks and clears the debit sub and breakdown fields through
            // resetCtrlSubItem(null, 0), and the empty value is accepted.
            bfield.setNoticeValue("");

            // 空の場合は終了
            if (Util.isNullOrEmpty(bfield.getValue())) {
                resetCtrlSubItem(null, 0);
                return true;

            }

            // The buffer is cleared only after the empty check, because the empty path sends no
            // request.
            clearSendValues();

            // 会社コードが空のチェック
            String kaiCode = dialog.ctrlCompany.getValue();
            // Without a company, the section and both account codes and names are cleared, both
            // sides' lower fields are reset, focus goes to the company field, and true is
            // returned.
            if (Util.isNullOrEmpty(kaiCode)) {
                showMessage(dialog, "I00003", new Object[] { "C00596" });
                dialog.ctrlAppropriateSection.setValue("");
                dialog.ctrlAppropriateSection.setNoticeValue("");
                dialog.ctrlDebitItem.setValue("");
                dialog.ctrlDebitItem.setNoticeValue("");
                dialog.ctrlCreditItem.setValue("");
                dialog.ctrlCreditItem.setNoticeValue("");
                resetCtrlSubItem(null, 0);
                resetCtrlSubItem(null, 1);

                dialog.ctrlCompany.requestTextFocus();

                return true;
            }

            addSendValues("flag", "findName");
            addSendValues("findType", "T_KMKCODE");
            addSendValues("code", bfield.getValue());
            addSendValues("kaiCode", dialog.ctrlCompany.getValue());

            boolean success = request(FINDNM_SERVLET);

            if (success) {
                // "other1" in the account lookup result is the sub-account class that decides
                // whether the debit sub field takes input; its code and name are reset either way.
                Map map = getResult();
                bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                // 取得した補助科目区分に基づいて、補助科目の編集可不可、補助科目コードを設定する
                resetCtrlSubItem((String) map.get("other1"), 0);

            } else {
                // エラー発生の場合、以下の処理を行う
                errorHandler(dialog, "W00081", new Object[] { bfield.getLangMessageID() });
                // An unknown account locks the debit lower fields, refocuses this field, and
                // returns false.
                resetCtrlSubItem(null, 0);
                bfield.setNoticeValue("");
                bfield.requestTextFocus();

                return false;
            }

        } catch (IOException e) {
            errorHandler(dialog, e, "E00009", new Object[0]);

            // On IOException the lower fields are locked, but true is returned so focus can move.
            resetCtrlSubItem(null, 0);

            return true;
        }

        return true;
    }

    /**
     * 貸方科目のロストフォーカス
     * 
     * @param bfield 貸方科目テキストフィールド
     * @return true：正常 false：エラー
     */
    boolean doCreditItemLostFocus(TButtonField bfield) {
        try {
            // Mirror of doDebitItemLostFocus with kasiFlag 1, so only the credit sub and breakdown
            // fields react to this account; the no-company branch still resets both sides.
            bfield.setNoticeValue("");

            // 空の場合は終了
            if (Util.isNullOrEmpty(bfield.getValue())) {
                resetCtrlSubItem(null, 1);
                return true;

            }

            clearSendValues();

            // 会社コードが空のチェック
            String kaiCode = dialog.ctrlCompany.getValue();
            if (Util.isNullOrEmpty(kaiCode)) {
                showMessage(dialog, "I00003", new Object[] { "C00596" });
                dialog.ctrlAppropriateSection.setValue("");
                dialog.ctrlAppropriateSection.setNoticeValue("");
                dialog.ctrlDebitItem.setValue("");
                dialog.ctrlDebitItem.setNoticeValue("");
                dialog.ctrlCreditItem.setValue("");
                dialog.ctrlCreditItem.setNoticeValue("");
                resetCtrlSubItem(null, 0);
                resetCtrlSubItem(null, 1);
                dialog.ctrlCompany.requestTextFocus();

                return true;
            }

            addSendValues("flag", "findName");
            addSendValues("findType", "T_KMKCODE");
            addSendValues("code", bfield.getValue());
            addSendValues("kaiCode", dialog.ctrlCompany.getValue());

            boolean success = request(FINDNM_SERVLET);

            if (success) {
                Map map = getResult();
                bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                // 取得した補助科目区分に基づいて、補助科目の編集可不可、補助科目コードを設定する
                resetCtrlSubItem((String) map.get("other1"), 1);
            } else {
                // エラー発生の場合、以下の処理を行う
                errorHandler(dialog, "W00081", new Object[] { bfield.getLangMessageID() });
                resetCtrlSubItem(null, 1);
                bfield.setNoticeValue("");
                bfield.requestTextFocus();

                return false;
            }

        } catch (IOException e) {
            errorHandler(dialog, e, "E00009", new Object[0]);

            resetCtrlSubItem(null, 1);

            return true;
        }

        return true;
    }

    /**
     * 借方補助科目コードロストフォーカス
     * 
     * @param bfield 借方補助科目コードテキストフィールド
     * @return true：正常 false：エラー
     */
    boolean doDebitSubItemLostFocus(TButtonField bfield) {
        try {
            // Clearing the sub code locks and clears the debit breakdown field, and the empty
            // value is accepted.
            bfield.setNoticeValue("");

            // 空の場合は終了
            if (Util.isNullOrEmpty(bfield.getValue())) {
                resetCtrlBreakDownItem(null, 0);
                return true;

            }

            clearSendValues();

            // 会社コードが空のチェック
            String kaiCode = dialog.ctrlCompany.getValue();
            // The no-company branch resets the account level on both sides; through
            // resetCtrlSubItem that also clears this sub field and both breakdowns.
            if (Util.isNullOrEmpty(kaiCode)) {
                showMessage(dialog, "I00003", new Object[] { "C00596" });
                dialog.ctrlAppropriateSection.setValue("");
                dialog.ctrlAppropriateSection.setNoticeValue("");
                dialog.ctrlDebitItem.setValue("");
                dialog.ctrlDebitItem.setNoticeValue("");
                dialog.ctrlCreditItem.setValue("");
                dialog.ctrlCreditItem.setNoticeValue("");
                resetCtrlSubItem(null, 0);
                resetCtrlSubItem(null, 1);
                dialog.ctrlCompany.requestTextFocus();

                return true;
            }

            // The sub code is looked up under the company and the current debit account, which is
            // sent as optParam1.
            addSendValues("flag", "findName");
            addSendValues("findType", "T_HKMCODE");
            addSendValues("code", bfield.getValue());
            addSendValues("kaiCode", dialog.ctrlCompany.getValue());
            addSendValues("optParam1", dialog.ctrlDebitItem.getValue());

            boolean success = request(FINDNM_SERVLET);

            if (success) {
                // "other1" here is the breakdown class: "1" unlocks the debit breakdown field,
                // empty or "0" locks it, and both clear it.
                Map map = getResult();
                bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                // 取得した内訳科目区分に基づいて、内訳科目の編集可不可、内訳科目コードを設定する
                resetCtrlBreakDownItem((String) map.get("other1"), 0);
            } else {
                // エラー発生の場合、以下の処理を行う
                errorHandler(dialog, "W00081", new Object[] { bfield.getLangMessageID() });
                resetCtrlBreakDownItem(null, 0);
                bfield.setNoticeValue("");
                bfield.requestTextFocus();

                return false;
            }

        } catch (IOException e) {
            errorHandler(dialog, e, "E00009", new Object[0]);

            resetCtrlBreakDownItem(null, 0);

            return true;
        }

        return true;
    }

    /**
     * 貸方補助科目コードロストフォーカス
     * 
     * @param bfield 貸方補助科目コードテキストフィールド
     * @return true：正常 false：エラー
     */
    boolean doCreditSubItemLostFocus(TButtonField bfield) {
        try {
            // Credit mirror: optParam1 is the credit account, and the result's class drives the
            // credit breakdown field through kasiFlag 1.
            bfield.setNoticeValue("");

            // 空の場合は終了
            if (Util.isNullOrEmpty(bfield.getValue())) {
                resetCtrlBreakDownItem(null, 1);
                return true;

            }

            clearSendValues();

            // 会社コードが空のチェック
            String kaiCode = dialog.ctrlCompany.getValue();
            if (Util.isNullOrEmpty(kaiCode)) {
                showMessage(dialog, "I00003", new Object[] { "C00596" });
                dialog.ctrlAppropriateSection.setValue("");
                dialog.ctrlAppropriateSection.setNoticeValue("");
                dialog.ctrlDebitItem.setValue("");
                dialog.ctrlDebitItem.setNoticeValue("");
                dialog.ctrlCreditItem.setValue("");
                dialog.ctrlCreditItem.setNoticeValue("");
                resetCtrlSubItem(null, 0);
                resetCtrlSubItem(null, 1);
                dialog.ctrlCompany.requestTextFocus();

                return true;
            }

            addSendValues("flag", "findName");
            addSendValues("findType", "T_HKMCODE");
            addSendValues("code", bfield.getValue());
            addSendValues("kaiCode", dialog.ctrlCompany.getValue());
            addSendValues("optParam1", dialog.ctrlCreditItem.getValue());

            boolean success = request(FINDNM_SERVLET);

            if (success) {
                Map map = getResult();
                bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                // 取得した内訳科目区分に基づいて、内訳科目の編集可不可、内訳科目コードを設定する
                resetCtrlBreakDownItem((String) map.get("other1"), 1);
            } else {
                // エラー発生の場合、以下の処理を行う
                errorHandler(dialog, "W00081", new Object[] { bfield.getLangMessageID() });
                resetCtrlBreakDownItem(null, 1);
                bfield.setNoticeValue("");
                bfield.requestTextFocus();

                return false;
            }

        } catch (IOException e) {
            errorHandler(dialog, e, "E00009", new Object[0]);

            resetCtrlBreakDownItem(null, 1);

            return true;
        }

        return true;
    }

    /**
     * 借方内訳科目コードロストフォーカス
     * 
     * @param bfield 借方内訳科目テキストフィールド
     * @return true：正常 false：エラー
     */
    boolean doDebitBreakDownItemLostFocus(TButtonField bfield) {
        try {
            // The breakdown is the lowest level, so an empty value is accepted and a successful
            // lookup only fills its name; nothing beneath it needs resetting.
            bfield.setNoticeValue("");
            clearSendValues();

            // 空の場合は終了
            if (Util.isNullOrEmpty(bfield.getValue())) {
                return true;
            }

            // 会社コードが空のチェック
            String kaiCode = dialog.ctrlCompany.getValue();
            if (Util.isNullOrEmpty(kaiCode)) {
                showMessage(dialog, "I00003", new Object[] { "C00596" });
                dialog.ctrlAppropriateSection.setValue("");
                dialog.ctrlAppropriateSection.setNoticeValue("");
                dialog.ctrlDebitItem.setValue("");
                dialog.ctrlDebitItem.setNoticeValue("");
                dialog.ctrlCreditItem.setValue("");
                dialog.ctrlCreditItem.setNoticeValue("");
                resetCtrlSubItem(null, 0);
                resetCtrlSubItem(null, 1);

                dialog.ctrlCompany.requestTextFocus();

                return true;
            }

            // 名称取得したため
            addSendValues("flag", "findName");
            // All three parents scope the lookup: the company, the debit account as optParam1 and
            // the debit sub as optParam2.
            addSendValues("findType", "T_UKMCODE");
            addSendValues("code", bfield.getValue());
            addSendValues("kaiCode", dialog.ctrlCompany.getValue());
            addSendValues("optParam1", dialog.ctrlDebitItem.getValue());
            addSendValues("optParam2", dialog.ctrlDebitSubItem.getValue());

            boolean success = request(FINDNM_SERVLET);

            if (success) {
                Map map = getResult();
                bfield.setNoticeValue(Util.avoidNull(map.get("key")));

                return true;

            } else {
                // エラー発生の場合、以下の処理を行う
                errorHandler(dialog, "W00081", new Object[] { bfield.getLangMessageID() });

                // On an unresolved code, the name is cleared, focus returns here, and false is
                // returned.
                bfield.setNoticeValue("");
                bfield.requestTextFocus();

                return false;
            }

        } catch (IOException e) {
            errorHandler(dialog, e, "E00009", new Object[0]);

            // IOException clears only the name and returns true.
            bfield.setNoticeValue("");

            return true;
        }
    }

    /**
     * 貸方内訳科目コードロストフォーカス
     * 
     * @param bfield 貸方内訳科目テキストフィールド
     * @return true：正常 false：エラー
     */
    boolean doCreditBreakDownItemLostFocus(TButtonField bfield) {
        try {
            // Credit mirror of the debit breakdown handler, sending the credit account and credit
            // sub as optParam1 and optParam2.
            bfield.setNoticeValue("");
            clearSendValues();

            // 空の場合は終了
            if (Util.isNullOrEmpty(bfield.getValue())) {
                return true;
            }

            // 会社コードが空のチェック
            String kaiCode = dialog.ctrlCompany.getValue();
            if (Util.isNullOrEmpty(kaiCode)) {
                showMessage(dialog, "I00003", new Object[] { "C00596" });
                dialog.ctrlAppropriateSection.setValue("");
                dialog.ctrlAppropriateSection.setNoticeValue("");
                dialog.ctrlDebitItem.setValue("");
                dialog.ctrlDebitItem.setNoticeValue("");
                dialog.ctrlCreditItem.setValue("");
                dialog.ctrlCreditItem.setNoticeValue("");
                resetCtrlSubItem(null, 0);
                resetCtrlSubItem(null, 1);

                dialog.ctrlCompany.requestTextFocus();

                return true;
            }

            // 名称取得したため
            addSendValues("flag", "findName");
            addSendValues("findType", "T_UKMCODE");
            addSendValues("code", bfield.getValue());
            addSendValues("kaiCode", dialog.ctrlCompany.getValue());
            addSendValues("optParam1", dialog.ctrlCreditItem.getValue());
            addSendValues("optParam2", dialog.ctrlCreditSubItem.getValue());

            boolean success = request(FINDNM_SERVLET);

            if (success) {
                Map map = getResult();
                bfield.setNoticeValue(Util.avoidNull(map.get("key")));

                return true;

            } else {
                // エラー発生の場合、以下の処理を行う
                errorHandler(dialog, "W00081", new Object[] { bfield.getLangMessageID() });

                bfield.setNoticeValue("");
                bfield.requestTextFocus();

                return false;
            }

        } catch (IOException e) {
            errorHandler(dialog, e, "E00009", new Object[0]);

            bfield.setNoticeValue("");

            return true;
        }

    }

    /**
     * 会社参照ボタンイベント
     * 
     * @param bfield 会社コードテキストフィールド
     */
    void doKaiCodeSearch(TButtonField bfield) {
        try {
            // The company picker opens with no filters, since the company code is the top of the
            // chain.
            String kaiCode = "";
            String optParam1 = "";
            String optParam2 = "";

            CodeNameRefDisplayDialogCtrl Codedialog =
                new CodeNameRefDisplayDialogCtrl(dialog, "T_KAICODE", kaiCode, optParam1, optParam2, "");

            Codedialog.show(true);

            // After show, isSettle tells whether a row was picked; only then are info[0] (the
            // code) and info[1] (the name) copied into the field.
            if (Codedialog.isSettle()) {
                String[] info = Codedialog.getSelectedInfo();

                // 選択データを設定
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);

                // Picking a company clears every dependent code and locks the lower fields, the
                // same reset the company lost-focus handler applies.
                dialog.ctrlAppropriateSection.setValue("");
                dialog.ctrlAppropriateSection.setNoticeValue("");
                dialog.ctrlDebitItem.setValue("");
                dialog.ctrlDebitItem.setNoticeValue("");
                dialog.ctrlDebitSubItem.setValue("");
                dialog.ctrlDebitSubItem.setNoticeValue("");
                dialog.ctrlDebitBreakDownItem.setValue("");
                dialog.ctrlDebitBreakDownItem.setNoticeValue("");
                dialog.ctrlCreditItem.setValue("");
                dialog.ctrlCreditItem.setNoticeValue("");
                dialog.ctrlCreditSubItem.setValue("");
                dialog.ctrlCreditSubItem.setNoticeValue("");
                dialog.ctrlCreditBreakDownItem.setValue("");
                dialog.ctrlCreditBreakDownItem.setNoticeValue("");

                // textの使用無効にする
                dialog.ctrlDebitSubItem.setEditable(false);
                dialog.ctrlDebitSubItem.setEnabled(false);
                dialog.ctrlDebitBreakDownItem.setEditable(false);
                dialog.ctrlDebitBreakDownItem.setEnabled(false);
                dialog.ctrlCreditSubItem.setEditable(false);
                dialog.ctrlCreditSubItem.setEnabled(false);
                dialog.ctrlCreditBreakDownItem.setEditable(false);
                dialog.ctrlCreditBreakDownItem.setEnabled(false);

            }

            // Focus returns to the company field whether or not a row was picked.
            bfield.requestTextFocus();
        } catch (Exception e) {
            // Any exception, not just IOException, is reported with E00009, and the lower fields
            // are locked.
            errorHandler(dialog, e, "E00009", new Object[0]);

            // textの使用無効にする
            dialog.ctrlDebitSubItem.setEditable(false);
            dialog.ctrlDebitSubItem.setEnabled(false);
            dialog.ctrlDebitBreakDownItem.setEditable(false);
            dialog.ctrlDebitBreakDownItem.setEnabled(false);
            dialog.ctrlCreditSubItem.setEditable(false);
            dialog.ctrlCreditSubItem.setEnabled(false);
            dialog.ctrlCreditBreakDownItem.setEditable(false);
            dialog.ctrlCreditBreakDownItem.setEnabled(false);
        }

    }

    /**
     * 部門参照ボタンイベント
     * 
     * @param bfield 部門コードテキストフィールド
     */
    void doDepCodeSearch(TButtonField bfield) {
        try {

            // 会社コードが空のチェック
            if (bfield.equals(dialog.ctrlAppropriateSection) && Util.isNullOrEmpty(dialog.ctrlCompany.getValue())) {
                showMessage(dialog, "I00003", new Object[] { "C00596" });
                dialog.ctrlCompany.requestTextFocus();

                return;
            }

            // The company code goes in the third constructor slot to scope the list, and pFindType
            // is also assigned the same find type.
            CodeNameRefDisplayDialogCtrl Codedialog =
                new CodeNameRefDisplayDialogCtrl(dialog, "T_BMNCODE", dialog.ctrlCompany.getValue(), "", "", "");
            Codedialog.pFindType = "T_BMNCODE";
            Codedialog.show(true);

            if (Codedialog.isSettle()) {
                String[] info = Codedialog.getSelectedInfo();

                // 選択データを設定
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);

            }

            // Unlike the account searches, no lost-focus handler runs afterwards; the picked name
            // is shown as it was returned.
            bfield.requestTextFocus();

        } catch (Exception e) {
            errorHandler(dialog, e, "E00009", new Object[0]);
        }

    }

    /**
     * 借方参照ボタンイベント
     * 
     * @param bfield 借方科目テキストフィールド
     */
    void doDebitItemSearch(TButtonField bfield) {
        try {

            // 会社コードが空のチェック
            if (bfield.equals(dialog.ctrlDebitItem) && Util.isNullOrEmpty(dialog.ctrlCompany.getValue())) {
                showMessage(dialog, "I00003", new Object[] { "C00596" });
                dialog.ctrlCompany.requestTextFocus();

                return;
            }

            CodeNameRefDisplayDialogCtrl Codedialog =
                new CodeNameRefDisplayDialogCtrl(dialog, "T_KMKCODE", dialog.ctrlCompany.getValue(), "", "", "");
            Codedialog.pFindType = "T_KMKCODE";
            Codedialog.show(true);

            if (Codedialog.isSettle()) {
                String[] info = Codedialog.getSelectedInfo();

                // 選択データを設定
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);

                // 取得した補助科目区分に基づいて、補助科目コードの編集可不可を設定する
                if (info[3].equals("0")) {
                    dialog.ctrlDebitSubItem.setEditable(false);
                    dialog.ctrlDebitSubItem.setEnabled(false);
                } else {
                    // 補助科目区分が入力有の場合
                    dialog.ctrlDebitSubItem.setEditable(true);
                    dialog.ctrlDebitSubItem.setEnabled(true);
                }

                dialog.ctrlDebitSubItem.setValue("");
                dialog.ctrlDebitSubItem.setNoticeValue("");
                dialog.ctrlDebitBreakDownItem.setValue("");
                dialog.ctrlDebitBreakDownItem.setNoticeValue("");
                dialog.ctrlDebitBreakDownItem.setEditable(false);
                dialog.ctrlDebitBreakDownItem.setEnabled(false);

            }
            // doDebitItemLostFocus runs even when the picker closed without a choice, re-resolving
            // whatever code the field holds; on success its resetCtrlSubItem call overrides the
            // editability set above and also sets the sub search button. Example: a pick with
            // info[3] "1" whose lookup returns other1 "0" ends with the sub field locked.
            doDebitItemLostFocus(bfield);

            bfield.requestTextFocus();

        } catch (Exception e) {
            // On an exception, the debit sub and breakdown fields are locked but keep their
            // values.
            errorHandler(dialog, e, "E00009", new Object[0]);

            // textの使用無効にする
            dialog.ctrlDebitSubItem.setEditable(false);
            dialog.ctrlDebitSubItem.setEnabled(false);
            dialog.ctrlDebitBreakDownItem.setEditable(false);
            dialog.ctrlDebitBreakDownItem.setEnabled(false);

        }

    }

    /**
     * 貸方科目参照ボタンイベント
     * 
     * @param bfield 貸方科目テキストフィールド
     */
    void doCreditItemSearch(TButtonField bfield) {
        try {

            // 会社コードが空のチェック
            if (bfield.equals(dialog.ctrlCreditItem) && Util.isNullOrEmpty(dialog.ctrlCompany.getValue())) {
                showMessage(dialog, "I00003", new Object[] { "C00596" });
                dialog.ctrlCompany.requestTextFocus();

                return;
            }

            CodeNameRefDisplayDialogCtrl Codedialog =
                new CodeNameRefDisplayDialogCtrl(dialog, "T_KMKCODE", dialog.ctrlCompany.getValue(), "", "", "");
            Codedialog.pFindType = "T_KMKCODE";
            Codedialog.show(true);

            if (Codedialog.isSettle()) {
                String[] info = Codedialog.getSelectedInfo();

                // 選択データを設定
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);

                // 取得した補助科目区分に基づいて、補助科目コードの編集可不可を設定する
                if (info[3].equals("0")) {
                    dialog.ctrlCreditSubItem.setEditable(false);
                    dialog.ctrlCreditSubItem.setEnabled(false);
                } else {
                    // 補助科目区分が入力有の場合
                    dialog.ctrlCreditSubItem.setEditable(true);
                    dialog.ctrlCreditSubItem.setEnabled(true);
                }

                dialog.ctrlCreditSubItem.setValue("");
                dialog.ctrlCreditSubItem.setNoticeValue("");
                dialog.ctrlCreditBreakDownItem.setValue("");
                dialog.ctrlCreditBreakDownItem.setNoticeValue("");
                dialog.ctrlCreditBreakDownItem.setEditable(false);

            }
            // As on the debit side, the lost-focus handler re-resolves the field afterwards and
            // has the final say on the credit sub field's state.
            doCreditItemLostFocus(bfield);

            bfield.requestTextFocus();

        } catch (Exception e) {
            // Only the credit lower fields are locked on an exception; the debit side is
            // untouched.
            errorHandler(dialog, e, "E00009", new Object[0]);

            // textの使用無効にする
            dialog.ctrlCreditSubItem.setEditable(false);
            dialog.ctrlCreditSubItem.setEnabled(false);
            dialog.ctrlCreditBreakDownItem.setEditable(false);
            dialog.ctrlCreditBreakDownItem.setEnabled(false);
        }

    }

    /**
     * 借方補助科目コード参照ボタンイベント
     * 
     * @param bfield 借方補助科目コードテキストフィールド
     */
    void doDebitSubItemSearch(TButtonField bfield) {
        try {

            // 会社コード・借方科目が空のチェック
            if (bfield.equals(dialog.ctrlDebitSubItem)) {
                if (Util.isNullOrEmpty(dialog.ctrlCompany.getValue())) {
                    showMessage(dialog, "I00003", new Object[] { "C00596" });
                    dialog.ctrlCompany.requestTextFocus();

                    return;
                } else if (Util.isNullOrEmpty(dialog.ctrlDebitItem.getValue())) {
                    showMessage(dialog, "I00003", new Object[] { "C00763" });
                    dialog.ctrlDebitItem.requestTextFocus();

                    return;
                }
            }

            // The picker is scoped by the company and the debit account, the same pair the sub
            // lookup sends.
            CodeNameRefDisplayDialogCtrl Codedialog =
                new CodeNameRefDisplayDialogCtrl(dialog,
                                                 "T_HKMCODE",
                                                 dialog.ctrlCompany.getValue(),
                                                 dialog.ctrlDebitItem.getValue(),
                                                 "",
                                                 "");
            Codedialog.pFindType = "T_HKMCODE";
            Codedialog.show(true);

            if (Codedialog.isSettle()) {
                String[] info = Codedialog.getSelectedInfo();

                // 選択データを設定
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);

                // 取得した内訳科目区分に基づいて、内訳科目コードの編集可不可を設定する
                if (info[3].equals("0")) {
                    dialog.ctrlDebitBreakDownItem.setEditable(false);
                    dialog.ctrlDebitBreakDownItem.setEnabled(false);
                } else {
                    // 内訳科目区分が入力有の場合
                    dialog.ctrlDebitBreakDownItem.setEditable(true);
                    dialog.ctrlDebitBreakDownItem.setEnabled(true);
                }

                dialog.ctrlDebitBreakDownItem.setValue("");
                dialog.ctrlDebitBreakDownItem.setNoticeValue("");
            }

            // Focus is requested before the lost-focus handler here, the reverse of the account
            // searches. The handler then re-resolves the sub code, and resetCtrlBreakDownItem sets
            // the breakdown state again.
            bfield.requestTextFocus();

            doDebitSubItemLostFocus(bfield);
        } catch (Exception e) {
            // On an exception only the debit breakdown field is locked; the sub code keeps
            // whatever was set.
            errorHandler(dialog, e, "E00009", new Object[0]);

            // textの使用無効にする
            dialog.ctrlDebitBreakDownItem.setEditable(false);
            dialog.ctrlDebitBreakDownItem.setEnabled(false);
        }

    }

    /**
     * 貸方補助科目コード参照ボタンイベント
     * 
     * @param bfield 貸方補助科目コードテキストフィールド
     */
    void doCreditSubItemSearch(TButtonField bfield) {
        try {

            // 会社コード・貸方科目が空のチェック
            if (bfield.equals(dialog.ctrlCreditSubItem)) {
                if (Util.isNullOrEmpty(dialog.ctrlCompany.getValue())) {
                    showMessage(dialog, "I00003", new Object[] { "C00596" });
                    dialog.ctrlCompany.requestTextFocus();

                    return;
                } else if (Util.isNullOrEmpty(dialog.ctrlCreditItem.getValue())) {
                    showMessage(dialog, "I00003", new Object[] { "C00764" });
                    dialog.ctrlCreditItem.requestTextFocus();

                    return;
                }
            }

            CodeNameRefDisplayDialogCtrl Codedialog =
                new CodeNameRefDisplayDialogCtrl(dialog,
                                                 "T_HKMCODE",
                                                 dialog.ctrlCompany.getValue(),
                                                 dialog.ctrlCreditItem.getValue(),
                                                 "",
                                                 "");
            Codedialog.pFindType = "T_HKMCODE";
            Codedialog.show(true);

            if (Codedialog.isSettle()) {
                String[] info = Codedialog.getSelectedInfo();

                // 選択データを設定
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);

                // 取得した内訳科目区分に基づいて、内訳科目コードの編集可不可を設定する
                if (info[3].equals("0")) {
                    dialog.ctrlCreditBreakDownItem.setEditable(false);
                    dialog.ctrlCreditBreakDownItem.setEnabled(false);
                } else {
                    // 内訳科目区分が入力有の場合
                    dialog.ctrlCreditBreakDownItem.setEditable(true);
                    dialog.ctrlCreditBreakDownItem.setEnabled(true);
                }

                dialog.ctrlCreditBreakDownItem.setValue("");
                dialog.ctrlCreditBreakDownItem.setNoticeValue("");

            }

            // As on the debit side, the credit lost-focus handler runs last and its lookup result
            // settles the credit breakdown field.
            bfield.requestTextFocus();
            doCreditSubItemLostFocus(bfield);

        } catch (Exception e) {
            errorHandler(dialog, e, "E00009", new Object[0]);

            // textの使用無効にする
            dialog.ctrlCreditBreakDownItem.setEditable(false);
            dialog.ctrlCreditBreakDownItem.setEnabled(false);
        }

    }

    /**
     * 借方内訳科目コード参照ボタンイベント
     * 
     * @param bfield 借方内訳科目テキストフィールド
     */
    void doDebitBreakDownItemSearch(TButtonField bfield) {
        try {

            // 会社コード・借方科目・借方補助科目が空のチェック
            if (bfield.equals(dialog.ctrlDebitBreakDownItem)) {
                if (Util.isNullOrEmpty(dialog.ctrlCompany.getValue())) {
                    showMessage(dialog, "I00003", new Object[] { "C00596" });
                    dialog.ctrlCompany.requestTextFocus();

                    return;
                } else if (Util.isNullOrEmpty(dialog.ctrlDebitItem.getValue())) {
                    showMessage(dialog, "I00003", new Object[] { "C00763" });
                    dialog.ctrlDebitItem.requestTextFocus();

                    return;
                } else if (Util.isNullOrEmpty(dialog.ctrlDebitSubItem.getValue())) {
                    showMessage(dialog, "I00003", new Object[] { "C00765" });
                    dialog.ctrlDebitSubItem.requestTextFocus();

                    return;
                }

            }

            // The picker receives the company plus the debit account and debit sub as its filters.
            CodeNameRefDisplayDialogCtrl Codedialog =
                new CodeNameRefDisplayDialogCtrl(dialog,
                                                 "T_UKMCODE",
                                                 dialog.ctrlCompany.getValue(),
                                                 dialog.ctrlDebitItem.getValue(),
                                                 dialog.ctrlDebitSubItem.getValue(),
                                                 "");

            Codedialog.pFindType = "T_UKMCODE";
            Codedialog.show(true);

            if (Codedialog.isSettle()) {
                String[] info = Codedialog.getSelectedInfo();

                // 選択データを設定
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);

            }

            // The lost-focus handler re-resolves the breakdown code whether or not a row was
            // picked; only its name is affected.
            doDebitBreakDownItemLostFocus(bfield);

            bfield.requestTextFocus();
        } catch (Exception e) {
            // No fields are locked here, since nothing lies below the breakdown level.
            errorHandler(dialog, e, "E00009", new Object[0]);

        }

    }

    /**
     * 貸方内訳科目コード参照ボタンイベント
     * 
     * @param bfield 貸方内訳科目テキストフィールド
     */
    void doCreditBreakDownItemSearch(TButtonField bfield) {
        try {

            // 会社コード・貸方科目・貸方補助科目が空のチェック
            if (bfield.equals(dialog.ctrlCreditBreakDownItem)) {
                // Credit mirror of the three-level guard: the company, the credit account, then
                // the credit sub.
                if (Util.isNullOrEmpty(dialog.ctrlCompany.getValue())) {
                    showMessage(dialog, "I00003", new Object[] { "C00596" });
                    dialog.ctrlCompany.requestTextFocus();

                    return;
                } else if (Util.isNullOrEmpty(dialog.ctrlCreditItem.getValue())) {
                    showMessage(dialog, "I00003", new Object[] { "C00764" });
                    dialog.ctrlCreditItem.requestTextFocus();

                    return;
                } else if (Util.isNullOrEmpty(dialog.ctrlCreditSubItem.getValue())) {
                    showMessage(dialog, "I00003", new Object[] { "C00766" });
                    dialog.ctrlCreditSubItem.requestTextFocus();

                    return;
                }

            }

            CodeNameRefDisplayDialogCtrl Codedialog =
                new CodeNameRefDisplayDialogCtrl(dialog,
                                                 "T_UKMCODE",
                                                 dialog.ctrlCompany.getValue(),
                                                 dialog.ctrlCreditItem.getValue(),
                                                 dialog.ctrlCreditSubItem.getValue(),
                                                 "");

            Codedialog.pFindType = "T_UKMCODE";
            Codedialog.show(true);

            if (Codedialog.isSettle()) {
                String[] info = Codedialog.getSelectedInfo();

                // 選択データを設定
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);

            }

            // As on the debit side, the credit breakdown code is re-resolved whether or not a row
            // was picked.
            doCreditBreakDownItemLostFocus(bfield);

            bfield.requestTextFocus();
        } catch (Exception e) {
            errorHandler(dialog, e, "E00009", new Object[0]);

        }

    }

}
