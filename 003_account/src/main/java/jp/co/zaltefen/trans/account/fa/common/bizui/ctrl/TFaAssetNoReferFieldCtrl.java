/*
 * Looks up fixed assets for a field that holds a main asset number, a sub number and a notice
 * text. Searches and single-record lookups both go to FaAssetNoSearchServlet with the EVENT
 * getFaBaseDtl. Pressing space in an editable number field passes its value to setCode and calls
 * showDialog. btnSearch_Click then copies the dialog's text boxes into the shared condition and
 * fills the table, and btnSettle_Click writes the current row back into the field. verifyAsset and
 * verifySubAsset each check typed numbers with a single lookup and record the result in their
 * commit flags; while inputVerify is on, verifySubAsset fails until the main-asset check has
 * committed.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui.ctrl;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetNoRefDialog;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetNoReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TRefDialog;
import jp.co.zaltefen.trans.account.fa.entity.FaBaseDtl;
import jp.co.zaltefen.trans.account.fa.logic.info.FaSearchConditon;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 資産番号参照ダイアログ コントローラ
 */
public class TFaAssetNoReferFieldCtrl extends TRefDialogCtrl {

    /** サブシステムへのリクエスト名 */
    private static final String TARGET_SERVLET = "FaAssetNoSearchServlet";

    /**　本体資産の入力確定フラグ　*/
    protected boolean inputVerifyCommitAsset = true;

    /**　枝資産の入力確定フラグ　*/
    protected boolean inputVerifyCommitSubAsset = true;

    /**　資産単独利用可能フラグ */
    protected boolean onlyAsset = false;

    /**　本体資産の存在チェックフラグ */
    protected boolean verifyTrueAsset = true;

    /** 枝資産の存在チェックフラグ */
    protected boolean verifySubAsset = true;

    /** 資産フィールド */
    private TFaAssetNoReferField field;

    /** 検索条件 */
    private FaSearchConditon condition;

    /**
     * Holds the record found by the latest verifyAsset or verifySubAsset call. Both methods reset
     * it to null before their lookup, so it stays null after an empty input or a miss.
     */
    private FaBaseDtl bean;

    /**
     * コンストラクタ
     * 
     * @param field
     */
    public TFaAssetNoReferFieldCtrl(TFaAssetNoReferField field) {
        this.field = field;
        // Seeds the search condition with the login user's company code. Each single lookup in the
        // verify methods reads the company code from this condition.
        initCondition();
    }

    /**
     * 検索処理
     */
    @Override
    public void btnSearch_Click() {
        // Passes msgFlg true, so an empty result shows the no-hit warning.
        btnSearch_Click(true);
    }

    /**
     * 検索処理
     * 
     * @param msgFlg
     */
    @Override
    public void btnSearch_Click(boolean msgFlg) {
        // The table is emptied first, so a search that fails or finds nothing never leaves the
        // previous rows on screen.
        try {
            // データクリア
            setDataList(new Vector());

            // 検索条件の変更
            condition.setAssetNoFront(dialog.txtCode.getValue());
            // The dialog's txtNames box feeds the sub-number prefix and txtNamek feeds the name
            // match. Each search overwrites these three parts of the shared condition.
            condition.setAssetSubNoFront(dialog.txtNames.getValue());
            condition.setAssetNameLike(dialog.txtNamek.getValue());

            // False is sent for the sub-asset part of the search whenever onlyAsset is set.
            condition.setAssetSub(!onlyAsset);

            // ヘッダーの検索
            List<FaBaseDtl> list = getFa(condition);

            // A null list and an empty list are handled the same way. The warning appears only
            // when msgFlg is set, and the settle button is disabled so btnSettle_Click cannot read
            // from an empty table.
            if (list == null || list.isEmpty()) {
                // 該当なし
                if (msgFlg) {
                    super.showMessage(dialog, "W00100", "");
                }

                dialog.btnSettle.setEnabled(false);
                return;
            }

            // 一覧にデータ設定
            setDataList(getConvertedToVectorData(list));

            // 先頭行を選択状態にする
            dialog.ss.setRowSelection(0, 0);
            // Making row 0 current means getCurrentRow in btnSettle_Click returns the first hit if
            // the user settles without clicking a row.
            dialog.ss.setCurrentCell(0, 0);

            // 確定ボタンをたてる
            dialog.btnSettle.setEnabled(true);

        } catch (Exception e) {
            // Any exception, including the TException thrown by getFa on a failed request, is
            // reported as E00009, and the table stays cleared.
            errorHandler(dialog, "E00009");
        }
    }

    /**
     * 確定ボタン押下時
     */
    @Override
    public void btnSettle_Click() {
        // Reads the assetNo, assetSubNo and assetName columns of the current row by their SC
        // ordinals. These columns must sit at the positions getConvertedToVectorData filled.
        TableDataModel modelDetails = dialog.ss.getDataSource();

        String assetNo =
            (String)modelDetails.getTableDataItem(dialog.ss.getCurrentRow(),
                                                  TFaAssetNoRefDialog.SC.assetNo.ordinal());
        String assetSubNo =
            (String)modelDetails.getTableDataItem(dialog.ss.getCurrentRow(),
                                                  TFaAssetNoRefDialog.SC.assetSubNo.ordinal());

        String assetName =
            (String)modelDetails.getTableDataItem(dialog.ss.getCurrentRow(),
                                                  TFaAssetNoRefDialog.SC.assetName.ordinal());

        // 値のセット
        field.assetNoField.setValue(assetNo);

        // With onlyAsset set, only the main number is written, and the sub number and notice keep
        // their earlier values.
        if (!onlyAsset) {
            field.assetSubNoField.setValue(assetSubNo);
            field.notice.setValue(assetName);
        }

        // ダイアログを閉じる
        dialog.setVisible(false);

        // フォーカスの再セット
        if (field.assetNoField.isEditable()) {
            // Focus goes to the main number if it is editable, otherwise to the sub number; if
            // neither is editable, no focus is requested.
            field.assetNoField.requestFocus();
        } else if (field.assetSubNoField.isEditable()) {
            field.assetSubNoField.requestFocus();
        }
    }

    /**
     * 本体資産コードの存在チェック用処理
     * 
     * @return true:処理OK
     */
    public boolean verifyAsset() {

        try {
            // The flag is lowered first, so a false return or an exception leaves it false.
            // verifySubAsset then refuses while inputVerify is on.
            inputVerifyCommitAsset = false;

            bean = null;

            // 入力なし時は処理しない
            if (Util.isNullOrEmpty(field.assetNoField.getValue())) {
                // An empty main number clears the sub number, the notice and both fields' old
                // texts, and counts as committed without a request.
                field.assetSubNoField.setValue("");
                field.getNotice().setValue("");
                field.assetNoField.clearOldText();
                field.assetSubNoField.clearOldText();
                inputVerifyCommitAsset = true;
                return true;
            }

            // 現時点の入力内容を条件にして資産マスタを抽出
            bean =
                getOneFa(condition.getKaiCode(),
                         field.assetNoField.getValue(),
                         field.assetSubNoField.getValue());

            // ヒットなし
            if (inputVerify && verifyTrueAsset) {
                // A missing record is an error only when both inputVerify and verifyTrueAsset are
                // on. Otherwise the else branch commits whether or not a record was found.
                if (bean == null) {

                    field.getNotice().setValue("");
                    super.showMessage(dialog, "W01118", "資産");
                    field.assetNoField.requestFocus();

                    return false;
                }
            } else {
                inputVerifyCommitAsset = true;
            }

            if (bean != null) {
                inputVerifyCommitAsset = true;

                // The notice takes the asset name only when a sub number is typed too. For
                // example, main 100 with an empty sub number and a hit leaves the notice unchanged
                // and returns true.
                if (!Util.isNullOrEmpty(field.assetSubNoField.getValue())) {
                    field.getNotice().setValue(bean.getASSET_NAME());
                    field.assetNoField.requestFocus();
                }
            } else {
                // 前回備考欄に入っていた値を空にする
                field.getNotice().setValue("");
                field.assetNoField.requestFocus();
            }

            return true;

        } catch (Exception e) {
            errorHandler(dialog, "E00009");
            return false;
        }
    }

    /**
     * 枝コードの存在チェック用処理
     * 
     * @return true:処理OK
     */
    public boolean verifySubAsset() {
        try {
            // As in verifyAsset, the flag is lowered first, so any failure leaves the sub-asset
            // check uncommitted.
            inputVerifyCommitSubAsset = false;

            bean = null;

            // 本体コードの入力が確定できていないか?
            if (inputVerify && !inputVerifyCommitAsset) {
                // While inputVerify is on and the main asset has not committed, this returns false
                // before any request is sent.
                field.assetNoField.requestFocus();
                return false;
            }

            // 入力なし時は処理しない
            if (Util.isNullOrEmpty(field.assetSubNoField.getValue())) {
                // An empty sub number clears the notice and both old texts and commits; the main
                // number is kept.
                field.getNotice().setValue("");
                field.assetNoField.clearOldText();
                field.assetSubNoField.clearOldText();
                inputVerifyCommitSubAsset = true;
                return true;
            }

            // 資産番号(本体）が入力していない時
            if (Util.isNullOrEmpty(field.assetNoField.getValue())) {
                // A sub number without a main number fails only with inputVerify on. Without it,
                // the lookup still runs with an empty main number.
                field.getNotice().setValue("");

                if (inputVerify) {
                    super.showMessage(dialog, "本体資産を入力してください。");
                    field.assetNoField.requestFocus();
                    return false;
                }
            }

            // 現時点の入力内容を条件にして資産マスタを抽出
            bean =
                getOneFa(condition.getKaiCode(),
                         field.assetNoField.getValue(),
                         field.assetSubNoField.getValue());

            // ヒットなし
            if (inputVerify && verifySubAsset) {
                // A missing record is an error only when inputVerify and verifySubAsset are both
                // on.
                if (bean == null) {
                    field.getNotice().setValue("");
                    super.showMessage(dialog, "W01118", "資産");
                    field.assetSubNoField.requestFocus();
                    return false;
                }
            } else {
                inputVerifyCommitSubAsset = true;
            }

            if (bean != null) {
                inputVerifyCommitSubAsset = true;

                // An empty sub number already returned above, so a found record always sets the
                // notice to its asset name and keeps focus on the sub field.
                if (!Util.isNullOrEmpty(field.assetSubNoField.getValue())) {
                    field.getNotice().setValue(bean.getASSET_NAME());
                    field.assetSubNoField.requestFocus();
                }
            } else {
                // 前回備考欄に入っていた値を空にする
                field.getNotice().setValue("");
                field.assetSubNoField.requestFocus();
            }

            return true;

        } catch (Exception e) {
            errorHandler(dialog, "E00009");
            return false;
        }
    }

    /**
     * @param e
     */
    public void assetNoField_keyPressed(KeyEvent e) {

        // Read-only fields ignore key presses, so the dialog cannot open from them.
        if (!field.assetNoField.isEditable()) {
            return;
        }

        if (e.getKeyCode() == KeyEvent.VK_SPACE) {
            // select(0, 0) drops any text selection before the current value goes to setCode and
            // the dialog opens.
            field.assetNoField.getField().select(0, 0);
            setCode(field.assetNoField.getValue());
            showDialog();
        }
    }

    /**
     * @param e
     */
    public void assetSubNoField_keyPressed(KeyEvent e) {

        if (!field.assetSubNoField.isEditable()) {
            return;
        }

        // 32 is the key code of KeyEvent.VK_SPACE, so the sub field opens the dialog on the same
        // key as the main field.
        if (e.getKeyCode() == 32) {
            field.assetSubNoField.getField().select(0, 0);
            setCode(field.assetSubNoField.getValue());
            showDialog();
        }
    }

    /**
     * @return ref
     */
    @Override
    public TRefDialog getDialog() {
        // Builds a new TFaAssetNoRefDialog on every call with this controller, owned by the
        // field's frame when there is one and otherwise by its parent dialog.
        if (this.getParentFrame() != null) {
            return new TFaAssetNoRefDialog(getParentFrame(), true, this);
        } else {
            return new TFaAssetNoRefDialog(getParentDialog(), true, this);
        }
    }

    /**
     * @return Frame
     */
    private Frame getParentFrame() {
        return field.getParentFrame();
    }

    /**
     * @return Dialog
     */
    private Dialog getParentDialog() {
        return field.getParentDialog();
    }

    /**
     * 自動採番時の入力設定
     */
    public void setEditableAuto() {
        field.assetNoField.setEditableAuto();
        field.assetSubNoField.setEditableAuto();

        // The lookup button stays enabled while at least one number field is editable. For
        // example, a read-only main number with an editable sub number keeps the button enabled.
        field.button.setEnabled(field.assetNoField.isEditable() || field.assetSubNoField.isEditable());
    }

    /**
     * 受け取ったデータをVector型に直す
     * 
     * @param list
     * @return Vector 資産データ整形済みの値
     */
    private Vector<Vector> getConvertedToVectorData(List<FaBaseDtl> list) {

        // Vector.add(index, value) needs index to be no larger than the current size, so each row
        // relies on the SC ordinals in this order. The display column joins both numbers with a
        // hyphen, so 100 and 01 become 100-01.
        Vector<Vector> cells = new Vector<Vector>();
        for (int row = 0; row < list.size(); row++) {

            FaBaseDtl bean = list.get(row);

            Vector<String> rowData = new Vector<String>();
            rowData.add(TFaAssetNoRefDialog.SC.assetNoUnit.ordinal(),
                        bean.getASSET_NO() + "-" + bean.getASSET_SUB_NO());
            rowData.add(TFaAssetNoRefDialog.SC.assetName.ordinal(), bean.getASSET_NAME());
            rowData.add(TFaAssetNoRefDialog.SC.assetNo.ordinal(), bean.getASSET_NO());
            rowData.add(TFaAssetNoRefDialog.SC.assetSubNo.ordinal(), bean.getASSET_SUB_NO());
            cells.add(row, rowData);
        }
        return cells;
    }

    /**
     * 資産リストを設定
     * 
     * @param cells
     */
    private void setDataList(Vector<Vector> cells) {

        // Sizes the data source from the SC column count and the row count. Calling this with an
        // empty vector clears the table.
        JCVectorDataSource ds = new JCVectorDataSource();
        ds.setNumColumns(TFaAssetNoRefDialog.SC.values().length);
        ds.setNumRows(cells.size());
        ds.setCells(cells);

        dialog.ss.setDataSource(ds);
    }

    /**
     * @return field
     */
    public TFaAssetNoReferField getField() {
        return field;
    }

    /**
     * 資産データを取得する
     * 
     * @param condition 条件
     * @return List クエリー結果
     * @throws Exception
     */
    private List<FaBaseDtl> getFa(FaSearchConditon condition) throws Exception {
        // 送信処理
        super.addSendObject(condition);
        // Queues the condition object and the event name; request then sends both. A failed
        // request becomes a TException carrying getErrorMessage.
        super.addSendValues("EVENT", "getFaBaseDtl");

        if (!request(TARGET_SERVLET)) {
            throw new TException(getErrorMessage());
        }

        // Unchecked cast; the result can be null, and btnSearch_Click handles that.
        return (List)super.getResultObject();
    }

    /**
     * 資産データを1件取得する
     * 
     * @param kaiCode 会社コード
     * @param assetNo 資産番号
     * @param assetSubNo 資産枝番号
     * @return 資産データ。該当なしの場合null
     * @throws Exception
     */
    private FaBaseDtl getOneFa(String kaiCode, String assetNo, String assetSubNo) throws Exception {

        // Uses a fresh condition holding only the company code and the exact numbers, so the
        // shared search condition is left untouched. Only the first record of the result is
        // returned.
        FaSearchConditon condition = new FaSearchConditon();
        condition.setKaiCode(kaiCode);
        condition.setAssetNo(assetNo);
        condition.setAssetSubNo(assetSubNo);

        // 送信処理
        super.addSendObject(condition);
        super.addSendValues("EVENT", "getFaBaseDtl");

        if (!request(TARGET_SERVLET)) {
            throw new TException(getErrorMessage());
        }

        List<FaBaseDtl> list = (List)super.getResultObject();

        if (list == null || list.size() == 0) {
            return null;
        }

        return list.get(0);
    }

    /**
     * 条件初期化
     */
    private void initCondition() {
        condition = new FaSearchConditon();
        condition.setKaiCode(super.getLoginUserCompanyCode());
    }

    /**
     * @return condition
     */
    public FaSearchConditon getCondition() {
        // Returns the live condition, so changes made through it apply to the next search and
        // lookup.
        return condition;
    }

    /**
     * @param condition セットする condition
     */
    public void setCondition(FaSearchConditon condition) {
        // Replacing the condition also replaces the company code that verifyAsset and
        // verifySubAsset send.
        this.condition = condition;
    }

    /**
     * @return inputVerifyCommitAsset
     */
    public boolean isInputVerifyCommitAsset() {
        return inputVerifyCommitAsset;
    }

    /**
     * @param inputVerifyCommitAsset セットする inputVerifyCommitAsset
     */
    public void setInputVerifyCommitAsset(boolean inputVerifyCommitAsset) {
        // Setting this to true lets verifySubAsset proceed without a prior successful verifyAsset.
        this.inputVerifyCommitAsset = inputVerifyCommitAsset;
    }

    /**
     * @return inputVerifyCommitSubAsset
     */
    public boolean isInputVerifyCommitSubAsset() {
        return inputVerifyCommitSubAsset;
    }

    /**
     * @param inputVerifyCommitSubAsset セットする inputVerifyCommitSubAsset
     */
    public void setInputVerifyCommitSubAsset(boolean inputVerifyCommitSubAsset) {
        this.inputVerifyCommitSubAsset = inputVerifyCommitSubAsset;
    }

    /**
     * @return onlyAsset
     */
    public boolean isOnlyAsset() {
        return onlyAsset;
    }

    /**
     * @param onlyAsset セットする onlyAsset
     */
    public void setOnlyAsset(boolean onlyAsset) {
        // Affects both the sub-asset flag sent by searches and which fields btnSettle_Click fills.
        this.onlyAsset = onlyAsset;
    }

    /**
     * @return verifySubAsset
     */
    public boolean isVerifySubAsset() {
        return verifySubAsset;
    }

    /**
     * @param verifySubAsset to set
     */
    public void setVerifySubAsset(boolean verifySubAsset) {
        this.verifySubAsset = verifySubAsset;
    }

    /**
     * @return verifyTrueAsset
     */
    public boolean isVerifyTrueAsset() {
        return verifyTrueAsset;
    }

    /**
     * @param verifyTrueAsset to set
     */
    public void setVerifyTrueAsset(boolean verifyTrueAsset) {
        this.verifyTrueAsset = verifyTrueAsset;
    }
}
