/*
 * Backs a structure code field and its lookup dialog with requests to the structure master
 * servlet. verify looks up the typed code for the condition's company and shows its short name.
 * With input verification on, it also rejects unknown codes and asks for confirmation when the
 * condition's basis date lies outside the row's valid period. The dialog's search fills its table
 * from the shared condition plus the dialog's code and name filters, and settle copies the current
 * row back to the field. Both constructors build the condition first and then show the field only
 * when the asset control info marks structure as in use.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui.ctrl;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaConsRefDialog;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaConsReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TRefDialog;
import jp.co.zaltefen.trans.account.fa.entity.FaConstructionMst;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.logic.info.FaConstructionMasterSearchCondition;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 「構造参照」フィールドコンポーネントのコントローラクラスです。
 */
public class TFaConsReferFieldCtrl extends TRefDialogCtrl {

    /** 実行Servletパス */
    private static final String TARGET_SERVLET = "MF0030FaConstructionMasterServlet";

    /** 実行Servletパス */
    private static final String TARGET_SERVLET_FACONTROLL = "MF0010FaControllMasterServlet";

    /** 自身で使用するインスタンス。 */
    private TFaConsReferField field;

    /** 検索条件 */
    private FaConstructionMasterSearchCondition condition;

    /** 対象構造マスタ */
    private FaConstructionMst bean;

    /** 固定資産管理情報 */
    private FaControll faControll = null;

    /**
     * コンストラクタ
     * 
     * @param field
     */
    public TFaConsReferFieldCtrl(TFaConsReferField field) {
        this.field = field;
        // The condition must exist before getFaControll runs, because that request sends the
        // condition's company code.
        initCondition();

        // 固定資産管理情報を取得
        faControll = getFaControll();

        // getFaControll returns null after a failed request, and a null faControll leaves the
        // field hidden.
        initialize();

    }

    /**
     * コンストラクタ
     * 
     * @param field
     * @param faControll
     */
    public TFaConsReferFieldCtrl(TFaConsReferField field, FaControll faControll) {
        this.field = field;
        // This constructor skips the server request and uses the given faControll. A null one
        // hides the field.
        initCondition();

        // 固定資産管理情報を設定
        this.faControll = faControll;

        initialize();

    }

    /**
     * Class初期化処理
     */
    protected void initialize() {
        // 固定資産管理情報の【構造使用】によって、構造用途フィールド表示・非表示制御を行う
        field.setVisible(faControll != null && faControll.isConsUse());
    }

    /**
     * 入力検証を行います。
     * 
     * @return 入力検証結果(true:エラー無し false:エラー有り)
     * 
     */
    public boolean verify() {
        // bean is reset first, so getBean never reports a row from an earlier check when the code
        // is blank or the request fails.
        try {
            // 対象構造マスタ
            bean = null;

            // コード未入力の場合は名称をクリアする
            if (Util.isNullOrEmpty(field.getValue())) {
                field.getNotice().setValue("");
                field.getField().requestFocus();
                // A blank code counts as valid; only the name is cleared.
                return true;
            }

            // 会社コードと構造コードをキーに構造マスタを取得
            bean = this.getConstructionMstByCode(condition.getKaiCode(), field.getValue());

            // With input verification off, a missing code is accepted with a blank name and the
            // period check is skipped.
            if (inputVerify) {
                if (bean == null) {
                    // 存在しない場合エラーメッセージ
                    // 名称をクリアする
                    field.getNotice().setValue("");
                    // 不正時は前回値をクリアする
                    field.getField().clearOldText();
                    // Message W01118 gets the item label as its argument, then focus returns to
                    // the field.
                    super.showMessage(this.dialog, "W01118", new Object[] { "構造用途" });
                    field.getField().requestFocus();
                    return false;
                }

                // 行取得時の基準日があり
                if (!Util.isNullOrEmpty(condition.getTermBasisDate())) {
                    // Comparisons are inclusive: a basis date equal to STR_DATE or END_DATE counts
                    // as inside the period. Only a date strictly before the start or after the end
                    // reaches the confirmation.
                    Date termBasisDate = DateUtil.toYMDDate(condition.getTermBasisDate());
                    // 基準日が行のDATE範囲に含まれないばあい
                    if (termBasisDate.compareTo(bean.getSTR_DATE()) < 0 || termBasisDate.compareTo(bean.getEND_DATE()) > 0) {

                        // Answering yes keeps the out-of-period code and falls through to the name
                        // display; answering no blanks the name, resets the previous text and
                        // fails.
                        if (!super.showConfirmMessage(this.dialog, "Q00045", new Object[] { "" })) {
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
                // This branch also runs with verification off, so any row found shows its name
                // regardless of its period.
                field.getNotice().setValue(bean.getCONS_NAME_S());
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

            // The table is emptied first, so a failed or empty search leaves no rows from an
            // earlier search.
            this.setDataList(new Vector());

            // These filters are written into the shared condition and stay there. verify builds
            // its own condition, so they do not narrow it.
            condition.setCodeFront(this.dialog.txtCode.getValue());
            condition.setNamesLike(this.dialog.txtNames.getValue());
            condition.setNamekLike(this.dialog.txtNamek.getValue());

            List<FaConstructionMst> list = getConstructionMst(condition);

            // データがない場合
            if (list == null || list.size() == 0) {
                if (msgFlg) {
                    super.showMessage(this.dialog, "W00100", new Object[] { "" });
                }
                // With no rows the settle button is disabled, because settle reads the current
                // row.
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
        // The no-argument click always reports an empty result with a message.
        btnSearch_Click(true);
    }

    /**
     * @see TRefDialogCtrl#btnSettle_Click()
     */
    @Override
    public void btnSettle_Click() {
        // ダイアログオブジェクトから選択状態の行のデータを取得
        TableDataModel modelDetails = dialog.ss.getDataSource();
        // Cells are read at the dialog's column ordinals, the same positions
        // getConvertedToVectorData writes them to.
        String consCode = (String) modelDetails.getTableDataItem(dialog.ss.getCurrentRow(),
                                                            TFaConsRefDialog.SC.consCode.ordinal());
        String consNames = (String) modelDetails.getTableDataItem(dialog.ss.getCurrentRow(),
                                                             TFaConsRefDialog.SC.consNames.ordinal());

        // After the field takes the code and short name, the dialog is hidden and focus goes back
        // to the field.
        field.setValue(consCode);
        field.setNoticeValue(consNames);
        dialog.setVisible(false);
        field.getField().requestFocus();
    }

    /**
     * 
     * @param condition
     * @return 構造一覧
     * @throws Exception
     */
    private List<FaConstructionMst> getConstructionMst(FaConstructionMasterSearchCondition condition) throws Exception {

        // The condition object and an EVENT value naming the search go out in one request. A false
        // result is raised as TException with the server's message, and the result object is cast
        // to the row list without a check.
        super.addSendObject(condition);

        super.addSendValues("EVENT", "getFaConstructionMasterData");

        if (!request(TARGET_SERVLET)) {
            throw new TException(getErrorMessage());
        }

        return (List<FaConstructionMst>) super.getResultObject();
    }

    /**
     * 
     * @param kaiCode
     * @param consCode
     * @return 構造マスタ
     * @throws Exception
     */
    private FaConstructionMst getConstructionMstByCode(String kaiCode, String consCode) throws Exception {

        // This separate condition uses the same code as both bounds, so it matches only that code.
        // The shared condition's basis date and filters are not copied, and the first row returned
        // is used.
        FaConstructionMasterSearchCondition condition = new FaConstructionMasterSearchCondition();
        condition.setKaiCode(kaiCode);
        condition.setCodeFrom(consCode);
        condition.setCodeTo(consCode);

        List<FaConstructionMst> list = getConstructionMst(condition);

        if (list == null || list.size() == 0) {
            return null;
        }

        return list.get(0);
    }

    /**
     * Vectorに変換
     * 
     * @param list
     * @return Vector変換構造マスタ情報
     */
    private Vector<Vector> getConvertedToVectorData(List<FaConstructionMst> list) {

        Vector<Vector> cells = new Vector<Vector>();

        for (int i = 0; i < list.size(); i++) {
            FaConstructionMst bean = list.get(i);
            Vector<String> rowData = new Vector<String>();
            // Vector.add(index, value) needs index no greater than the current size, so the
            // ordinals of consCode, consNames and consNamek must be 0, 1 and 2 in that order or
            // the add throws.
            rowData.add(TFaConsRefDialog.SC.consCode.ordinal(), bean.getCONS_CODE());
            rowData.add(TFaConsRefDialog.SC.consNames.ordinal(), bean.getCONS_NAME_S());
            rowData.add(TFaConsRefDialog.SC.consNamek.ordinal(), bean.getCONS_NAME_K());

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
        // The column count is the number of SC constants, so the table width follows the dialog's
        // column enum.
        ds.setNumColumns(TFaConsRefDialog.SC.values().length);
        ds.setNumRows(cells.size());
        ds.setCells(cells);
        dialog.ss.setDataSource(ds);
    }

    private void initCondition() {
        condition = new FaConstructionMasterSearchCondition();
        // The logged-in user's company code is the default key for the master requests here.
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
     * @return 構造参照ダイアログ
     */
    @Override
    public TRefDialog getDialog() {
        // A parent frame takes precedence, and the parent dialog is used only without one; the
        // dialog is created modal either way.
        if (getParentFrame() != null) {
            return new TFaConsRefDialog(getParentFrame(), true, this);
        }
        return new TFaConsRefDialog(getParentDialog(), true, this);
    }

    public FaConstructionMasterSearchCondition getCondition() {
        return condition;
    }

    /**
     * The replacement becomes the source of the company code and basis date that verify uses, and
     * the object that search fills.
     */
    public void setCondition(FaConstructionMasterSearchCondition condition) {
        this.condition = condition;
    }

    public FaConstructionMst getBean() {
        return bean;
    }

    public FaControll getFaControll() {
        try {

            // A value already held is returned without a request. Under the one-argument
            // constructor the field is still null here, so the server is always asked.
            if (this.faControll != null) {
                return this.faControll;
            }

            super.addSendValues("EVENT", "getFaControllMasterDataByKaiCode");
            super.addSendValues("KAI_CODE", condition.getKaiCode());
            if (!request(TARGET_SERVLET_FACONTROLL)) {
                throw new TException(getErrorMessage());
            }
            return (FaControll) super.getResultObject();
        } catch (Exception e) {
            // On failure the error is shown against the field and null is returned instead of
            // thrown.
            errorHandler(this.field, "E00009", new Object[0]);
            return null;
        }
    }
}
