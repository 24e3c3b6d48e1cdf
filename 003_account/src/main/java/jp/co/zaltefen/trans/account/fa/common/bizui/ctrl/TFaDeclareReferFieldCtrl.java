/*
 * Backs a declaration destination code field and its lookup dialog with requests to the
 * declaration master servlet. verify looks up the typed code for the condition's company and shows
 * the row's owner name. With input verification on, it also rejects unknown codes and asks for
 * confirmation when the condition's basis date is outside the row's valid period. The dialog's
 * search fills the table from the shared condition plus a code prefix and one name filter, and
 * settle copies the current row's city code and owner name back to the field.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui.ctrl;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaDeclareRefDialog;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaDeclareReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TRefDialog;
import jp.co.zaltefen.trans.account.fa.entity.FaDeclareMst;
import jp.co.zaltefen.trans.account.fa.logic.info.FaDeclareSearchCondition;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 「申告先」参照フィールドコンポーネントのコントローラクラスです。
 */
public class TFaDeclareReferFieldCtrl extends TRefDialogCtrl {

    /** 実行Servletパス */
    private static final String TARGET_SERVLET = "MF0070FaDeclareMasterServlet";

    /** 自身で使用するインスタンス。 */
    private TFaDeclareReferField field;

    /** 検索条件 */
    private FaDeclareSearchCondition condition;

    /**
     * コンストラクタ
     * 
     * @param field
     */
    public TFaDeclareReferFieldCtrl(TFaDeclareReferField field) {
        this.field = field;
        // The condition starts with the login company code, and no server request is made at
        // construction.
        initCondition();
    }

    /**
     * 入力検証を行います。
     * 
     * @return 入力検証結果(true:エラー無し false:エラー有り)
     * 
     */
    public boolean verify() {
        // The row found is held only in a local variable, so nothing outside verify can read it.
        try {
            // コード未入力の場合は名称をクリアする
            if (Util.isNullOrEmpty(field.getValue())) {
                field.getNotice().setValue("");
                field.getField().requestFocus();
                // A blank code counts as valid; only the name is cleared.
                return true;
            }

            FaDeclareMst bean = getFaDeclareMstByCode(condition.getKaiCode(), field.getValue());

            // With input verification off, a missing code is accepted with a blank name and the
            // period check is skipped.
            if (inputVerify) {
                if (bean == null) {
                    // 名称をクリアする
                    field.getNotice().setValue("");
                    // 不正時は前回値をクリアする
                    field.getField().clearOldText();
                    // Message W01118 gets the item label as its argument, then focus returns to
                    // the field.
                    super.showMessage(this.dialog, "W01118", new Object[] { "申告先" });
                    field.getField().requestFocus();
                    return false;
                }

                // 行取得時の基準日があり
                if (!Util.isNullOrEmpty(condition.getTermBasisDate())) {
                    // Comparisons are inclusive: a basis date equal to STR_DATE or END_DATE counts
                    // as inside. Only a date strictly outside the period reaches the confirmation.
                    Date termBasisDate = DateUtil.toYMDDate(condition.getTermBasisDate());
                    // 基準日が行のDATE範囲に含まれないばあい
                    if (termBasisDate.compareTo(bean.getSTR_DATE()) < 0 || termBasisDate.compareTo(bean.getEND_DATE()) > 0) {

                        // Answering yes keeps the code and shows its name; answering no blanks the
                        // name, resets the previous text and fails.
                        if (!super.showConfirmMessage(this.dialog, "Q00041", new Object[] { "" })) {
                            field.getNotice().setValue("");
                            // 不正時は前回値をクリアする
                            field.getField().clearOldText();
                            field.getField().requestFocus();
                            return false;
                        }
                    }
                }
            }
            // 存在した場合名称ラベルに出す
            if (bean != null) {
                // This branch also runs with verification off, so any row found shows its owner
                // name.
                field.getNotice().setValue(bean.getOWN_NAME());
            } else {
                field.getNotice().setValue("");
            }
            return true;

        } catch (Exception e) {
            // Any exception, including the TException from a failed request, ends in message
            // E00009 and a failed check.
            this.errorHandler(this.dialog, "E00009", new Object[0]);
            return false;
        }
    }

    /**
     * @see TRefDialogCtrl#btnSearch_Click(boolean)
     */
    @Override
    public void btnSearch_Click(boolean msgFlg) {
        try {

            // The table is emptied first, so a failed or empty search leaves no earlier rows.
            this.setDataList(new Vector());

            // Only the txtNamek box feeds the name filter, through setNameLike. These filters stay
            // in the shared condition, but verify builds its own condition.
            condition.setCodeFront(this.dialog.txtCode.getValue());
            condition.setNameLike(this.dialog.txtNamek.getValue());

            List<FaDeclareMst> list = getFaDeclareMst(condition);

            // データがない場合
            if (list == null || list.isEmpty()) {
                if (msgFlg) {
                    super.showMessage(this.dialog, "W00100", new Object[] { "" });
                }
                // With no rows settle is disabled, because it reads the current row.
                this.dialog.btnSettle.setEnabled(false);
                return;
            }

            this.setDataList(getConvertedToVectorData(list));
            // Selecting the first cell gives settle a current row right after a search.
            this.dialog.ss.setRowSelection(0, 0);
            this.dialog.ss.setCurrentCell(0, 0);
            this.dialog.btnSettle.setEnabled(true);

        } catch (Exception e) {
            errorHandler(dialog, "E00009", new Object[0]);
        }
    }

    /**
     * @see TRefDialogCtrl#btnSearch_Click()
     */
    @Override
    public void btnSearch_Click() {
        btnSearch_Click(true);
    }

    /**
     * @see TRefDialogCtrl#btnSettle_Click()
     */
    @Override
    public void btnSettle_Click() {
        // ダイアログオブジェクトから選択状態の行のデータを取得
        TableDataModel modelDetails = dialog.ss.getDataSource();
        // Cells are read at the dialog's column ordinals, matching the positions
        // getConvertedToVectorData writes.
        String cityCode = (String) modelDetails.getTableDataItem(dialog.ss.getCurrentRow(),
                                                            TFaDeclareRefDialog.SC.cityCode.ordinal());
        String ownName = (String) modelDetails.getTableDataItem(dialog.ss.getCurrentRow(),
                                                           TFaDeclareRefDialog.SC.ownName.ordinal());

        // After the field takes the code and owner name, the dialog is hidden and focus returns to
        // the field.
        field.setValue(cityCode);
        field.setNoticeValue(ownName);
        dialog.setVisible(false);
        field.getField().requestFocus();
    }

    /**
     * 
     * @param condition
     * @return 申告先一覧
     * @throws Exception
     */
    private List<FaDeclareMst> getFaDeclareMst(FaDeclareSearchCondition condition) throws Exception {

        // The condition and an EVENT value go out in one request. A false result is raised as
        // TException with the server's message, and the result is cast to the row list without a
        // check.
        super.addSendObject(condition);

        super.addSendValues("EVENT", "getFaDeclareMasterData");

        if (!request(TARGET_SERVLET)) {
            throw new TException(getErrorMessage());
        }

        return (List<FaDeclareMst>) super.getResultObject();
    }

    /**
     * 
     * @param kaiCode
     * @param cityCode
     * @return 申告先マスタ
     * @throws Exception
     */
    private FaDeclareMst getFaDeclareMstByCode(String kaiCode, String cityCode) throws Exception {

        // The same code is used as both bounds, so only that code matches. The shared condition's
        // basis date is not copied, and the first row returned is used.
        FaDeclareSearchCondition condition = new FaDeclareSearchCondition();
        condition.setKaiCode(kaiCode);
        condition.setCodeFrom(cityCode);
        condition.setCodeTo(cityCode);

        List<FaDeclareMst> list = getFaDeclareMst(condition);

        if (list == null || list.size() == 0) {
            return null;
        }

        return list.get(0);
    }

    /**
     * Vectorに変換
     * 
     * @param list
     * @return Vector変換申告先マスタ情報
     */
    private Vector<Vector> getConvertedToVectorData(List<FaDeclareMst> list) {

        Vector<Vector> cells = new Vector<Vector>();

        for (int i = 0; i < list.size(); i++) {
            FaDeclareMst bean = list.get(i);
            Vector<String> rowData = new Vector<String>();
            // Vector.add(index, value) needs index no greater than the current size, so cityCode
            // and ownName must have ordinals 0 and 1 in that order.
            rowData.add(TFaDeclareRefDialog.SC.cityCode.ordinal(), bean.getCITY_CODE());
            rowData.add(TFaDeclareRefDialog.SC.ownName.ordinal(), bean.getOWN_NAME());
            cells.add(i, rowData);
        }
        return cells;
    }

    /**
     * スプレッドにデータを設定します。
     * 
     * @param cells セルのデータ
     */
    private void setDataList(Vector<Vector> cells) {
        JCVectorDataSource ds = new JCVectorDataSource();
        // The column count is the number of SC constants in the dialog.
        ds.setNumColumns(TFaDeclareRefDialog.SC.values().length);
        ds.setNumRows(cells.size());
        ds.setCells(cells);
        dialog.ss.setDataSource(ds);
    }

    private void initCondition() {
        condition = new FaDeclareSearchCondition();
        // The logged-in user's company code is the default key for every lookup.
        condition.setKaiCode(super.getLoginUserCompanyCode());
    }

    /**
     * 親ダイアログを取得します。
     * 
     * @return 親ダイアログ
     */
    private Dialog getParentDialog() {
        return field.getParentDialog();
    }

    /**
     * 親フレームを取得します。
     * 
     * @return parentframe
     */
    private Frame getParentFrame() {
        return field.getParentFrame();
    }

    /**
     * ダイアログを取得します。
     * 
     * @return 申告先参照ダイアログ
     */
    @Override
    public TRefDialog getDialog() {
        // A parent frame takes precedence over the parent dialog, and the dialog is created modal.
        if (getParentFrame() != null) {
            return new TFaDeclareRefDialog(getParentFrame(), true, this);
        }
        return new TFaDeclareRefDialog(getParentDialog(), true, this);
    }

    public FaDeclareSearchCondition getCondition() {
        return condition;
    }

    /**
     * The replacement supplies the company code and basis date verify uses, and receives the
     * filters search writes.
     */
    public void setCondition(FaDeclareSearchCondition condition) {
        this.condition = condition;
    }

}
