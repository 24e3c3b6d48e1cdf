/*
 * Controls a city reference field backed by MF0060CityVillageMasterServlet. verify checks a typed
 * code against the city master and shows its name in the notice. btnSearch_Click fills the dialog
 * with cities matching the dialog's code prefix and name patterns, and btnSettle_Click writes the
 * chosen row back. Searches and single-code lookups both go through getFaCityMst. The shared
 * condition also carries an optional term basis date, and verify checks found cities against it.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui.ctrl;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaCityRefDialog;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaCityReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TRefDialog;
import jp.co.zaltefen.trans.account.fa.entity.FaCityMst;
import jp.co.zaltefen.trans.account.fa.logic.info.FaCitySearchConditon;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 市区町村参照コントロール
 */
public class TFaCityReferFieldCtrl extends TRefDialogCtrl {

    /** サブシステムへのリクエスト名 */
    private static final String TARGET_SERVLET = "MF0060CityVillageMasterServlet";

    /** 市区町村フィールド */
    private TFaCityReferField field;

    /** 検索条件 */
    private FaCitySearchConditon condition;

    /**
     * コンストラクタ
     * 
     * @param field
     */
    public TFaCityReferFieldCtrl(TFaCityReferField field) {
        this.field = field;

        // Unlike the asset controller, the condition starts with no company code.
        initCondition();
    }

    /**
     * 市区町村ｺｰﾄﾞの存在チェック用処理
     * 
     * @return true:処理OK
     */
    public boolean verify() {

        try {
            // 入力なし時は処理しない
            if (Util.isNullOrEmpty(field.getValue())) {
                // An empty code clears the notice and passes without sending a request.
                field.getNotice().setValue("");
                field.getField().requestFocus();
                return true;
            }

            FaCityMst bean = getFaCityMstByCode(field.getValue());

            // With inputVerify off, no check is made; the notice simply shows the name of a found
            // city or is cleared.
            if (inputVerify) {
                // ヒットなし
                if (bean == null) {
                    field.getNotice().setValue("");
                    // clearOldText runs before the warning, so the rejected code is not kept as
                    // the field's old text.
                    field.getField().clearOldText();
                    super.showMessage(dialog, "W01118", "市区町村");
                    field.getField().requestFocus();
                    return false;
                }

                // The date check runs only when the condition has a term basis date. A basis date
                // before STR_DATE or after END_DATE asks for confirmation Q00043, and dates equal
                // to either bound count as inside.
                if (!Util.isNullOrEmpty(condition.getTermBasisDate())) {
                    Date termBasisDate = DateUtil.toYMDDate(condition.getTermBasisDate());

                    if (termBasisDate.compareTo(bean.getSTR_DATE()) < 0
                        || termBasisDate.compareTo(bean.getEND_DATE()) > 0) {

                        // Declining clears the notice and fails; accepting goes on and shows the
                        // city name.
                        if (!super.showConfirmMessage(dialog, "Q00043", "")) {
                            field.getNotice().setValue("");
                            field.getField().clearOldText();
                            field.getField().requestFocus();
                            return false;
                        }
                    }
                }
            }

            if (bean != null) {
                field.getNotice().setValue(bean.getCITY_NAME());
            } else {
                field.getNotice().setValue("");
            }

            return true;

        } catch (Exception e) {
            // Any exception is reported as E00009 and counts as a failed check.
            errorHandler(dialog, "E00009");
            return false;
        }
    }

    /**
     * 検索
     * 
     * @param msgFlg 処理結果を表示する場合true
     */
    @Override
    public void btnSearch_Click(boolean msgFlg) {
        // Follows the same clear, search and select sequence as the asset controller's search. An
        // empty result disables the settle button.
        try {

            // データクリア
            setDataList(new Vector());

            // 検索条件の変更
            condition.setCodeFront(dialog.txtCode.getValue());
            // txtNames feeds the short-name match and txtNamek feeds the kana-name match; the code
            // box is treated as a prefix.
            condition.setNamesLike(dialog.txtNames.getValue());
            condition.setNamekLike(dialog.txtNamek.getValue());

            // ヘッダーの検索
            List<FaCityMst> list = getFaCityMst(condition);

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
            // Makes the first hit the current row, so settling without a click picks it.
            dialog.ss.setCurrentCell(0, 0);

            // 確定ボタンをたてる
            dialog.btnSettle.setEnabled(true);

        } catch (Exception e) {
            errorHandler(dialog, "E00009");
        }
    }

    /**
     * btnSearch_Click
     */
    @Override
    public void btnSearch_Click() {
        btnSearch_Click(true);
    }

    /**
     * btnSettle_Click
     */
    @Override
    public void btnSettle_Click() {
        // Reads the code and name columns of the current row by their SC ordinals. These must
        // match the positions filled in getConvertedToVectorData.
        TableDataModel modelDetails = dialog.ss.getDataSource();

        String cityCode = (String)modelDetails.getTableDataItem(dialog.ss.getCurrentRow(),
                                                                TFaCityRefDialog.SC.cityCode.ordinal());

        String cityName = (String)modelDetails.getTableDataItem(dialog.ss.getCurrentRow(),
                                                                TFaCityRefDialog.SC.cityName.ordinal());

        // 値のセット
        field.setValue(cityCode);
        field.setNoticeValue(cityName);

        // ダイアログを閉じる
        dialog.setVisible(false);

        // フォーカスの再セット
        field.getField().requestFocus();
    }

    /**
     * 市区町村マスタを取得する
     * 
     * @param condition 条件
     * @return 市区町村マスタリスト
     * @throws Exception
     */
    private List<FaCityMst> getFaCityMst(FaCitySearchConditon condition) throws Exception {

        // 送信処理
        super.addSendObject(condition);
        super.addSendValues("EVENT", "getFaCityMasterData");

        if (!request(TARGET_SERVLET)) {
            // A failed request becomes a TException carrying getErrorMessage, and callers catch
            // it.
            throw new TException(getErrorMessage());
        }

        return (List<FaCityMst>)super.getResultObject();
    }

    /**
     * 市区町村マスタを取得する
     * 
     * @param cityCode 市区町村コード
     * @return 市区町村マスタ
     * @throws Exception
     */
    private FaCityMst getFaCityMstByCode(String cityCode) throws Exception {

        // A fresh condition with the same code as both bounds asks for that one code. It carries
        // neither the shared condition's term basis date nor its bounds.
        FaCitySearchConditon condition = new FaCitySearchConditon();

        condition.setCodeFrom(cityCode);
        condition.setCodeTo(cityCode);

        List<FaCityMst> list = getFaCityMst(condition);

        if (list == null || list.size() == 0) {
            return null;
        }

        // Only the first record is used; a null or empty result gives null.
        return list.get(0);
    }

    /**
     * 受け取ったデータをVector型に直す
     * 
     * @param list
     * @return Vector 市区町村データ整形済みのｲﾝｽﾀﾝｽ
     */
    private Vector<Vector> getConvertedToVectorData(List<FaCityMst> list) {

        Vector<Vector> cells = new Vector<Vector>();
        for (int row = 0; row < list.size(); row++) {

            FaCityMst bean = list.get(row);

            Vector<String> rowData = new Vector<String>();
            // Vector.add(index, value) needs each index to be no larger than the current size, so
            // these rows rely on the SC ordinals in this order.
            rowData.add(TFaCityRefDialog.SC.cityCode.ordinal(), bean.getCITY_CODE());
            rowData.add(TFaCityRefDialog.SC.cityName.ordinal(), bean.getCITY_NAME());
            rowData.add(TFaCityRefDialog.SC.cityNamek.ordinal(), bean.getCITY_NAME_K());
            cells.add(row, rowData);
        }

        return cells;
    }

    /**
     * 市区町村リストを設定
     * 
     * @param cells
     */
    private void setDataList(Vector<Vector> cells) {

        JCVectorDataSource ds = new JCVectorDataSource();
        // Sizes the data source from the SC column count and the row count. An empty vector clears
        // the table.
        ds.setNumColumns(TFaCityRefDialog.SC.values().length);
        ds.setNumRows(cells.size());
        ds.setCells(cells);

        dialog.ss.setDataSource(ds);
    }

    /**
     * 条件初期化
     */
    private void initCondition() {
        condition = new FaCitySearchConditon();
    }

    /**
     * @return Dialog
     */
    private Dialog getParentDialog() {
        return field.getParentDialog();
    }

    /**
     * @return Frame
     */
    private Frame getParentFrame() {
        return field.getParentFrame();
    }

    /**
     * @return ref
     * @see jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TRefDialogCtrl#getDialog()
     */
    @Override
    public TRefDialog getDialog() {
        // Builds a new TFaCityRefDialog on every call with this controller, owned by the field's
        // frame when there is one and otherwise by its parent dialog.
        if (this.getParentFrame() != null) {
            return new TFaCityRefDialog(getParentFrame(), true, this);
        } else {
            return new TFaCityRefDialog(getParentDialog(), true, this);
        }
    }

    /**
     * @return City Condition
     */
    public FaCitySearchConditon getCondition() {
        // Returns the live condition, so bounds or a term basis date set on it apply to later
        // searches and checks.
        return condition;
    }

    /**
     * @param condition FaCitySearchConditon
     */
    public void setCondition(FaCitySearchConditon condition) {
        this.condition = condition;
    }

}
