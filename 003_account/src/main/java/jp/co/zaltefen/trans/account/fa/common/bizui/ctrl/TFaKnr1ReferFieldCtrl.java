/*
 * Controls one management-1 code field and its lookup dialog, building on TRefDialogCtrl. The
 * constructor creates a search condition with the login company code and obtains the FaControll
 * master, either passed in or fetched from the server, then hides the field unless management item
 * 1 is in use. verify looks up the typed code. When inputVerify is on, it rejects unknown codes
 * and asks for confirmation when the code lies outside the term basis date. It then shows the
 * code's short name. The dialog's search fills a grid from the shared condition, and settle copies
 * the selected code and name back into the field.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui.ctrl;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaKnr1RefDialog;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaKnr1ReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TRefDialog;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaKnr1Mst;
import jp.co.zaltefen.trans.account.fa.logic.info.FaKnr1MasterSearchCondition;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 管理1入力フィールドコントローラ
 */
public class TFaKnr1ReferFieldCtrl extends TRefDialogCtrl {

    // Private 変数 ***********************************************************
    private static final String TARGET_SERVLET = "MF0080Management1MasterServlet";

    /** TFaKnr1ReferField */
    private TFaKnr1ReferField field;

    /** 検索条件 */
    private FaKnr1MasterSearchCondition condition = null;

    /** 固定資産管理マスタ */
    private FaControll faControll = null;
    
    /** 確定したマスタBean */
    private FaKnr1Mst bean = null;

    /**
     * コンストラクタ
     * @param field 管理1入力フィールド
     */
    public TFaKnr1ReferFieldCtrl(TFaKnr1ReferField field) {
        this.field = field;
        // initCondition must run before getFaControll, which reads the company code from the
        // condition.
        initCondition();

        faControll = getFaControll();

        initialize();
    }

    /**
     * コンストラクタ
     * @param field 管理1入力フィールド
     * @param faControll 固定資産管理マスタ
     */
    public TFaKnr1ReferFieldCtrl(TFaKnr1ReferField field, FaControll faControll) {
        this.field = field;
        initCondition();

        this.faControll = faControll;

        initialize();
    }

    /**
     * 初期化
     */
    protected void initialize() {
        // The field is hidden when faControll is null, for example after a failed server lookup,
        // or when item 1 is not in use.
        field.setVisible(faControll != null && faControll.isKnrKbn1Use());
    }

    /**
     * 入力チェック ：コード→コードと名称
     * @return T:検証ＯＫ
     */
    public boolean verify() {

        try {
            // bean is reset first, so getBean returns null after an empty, unknown or rejected
            // code.
            bean = null;

            // コードNULL時
            if ((Util.isNullOrEmpty(field.getValue()))) {
                // An empty code is accepted and the name display is cleared.
                field.getNotice().setValue("");
                field.getField().requestFocus();
                return true;
            }

            // The lookup uses only the condition's company code; a fresh condition is built for
            // it, so the dialog's filters do not apply.
            bean = getKnr1Mst(condition.getKaiCode(), field.getValue());

            // コードチェック
            if (inputVerify) {

                // コードが存在しない場合
                if (bean == null) {
                    field.getNotice().setValue("");
                    field.getField().clearOldText();
                    // The warning names the item by the label configured in faControll.
                    super.showMessage(dialog, "W01118", new Object[] { faControll.getKNR_NAME_1() });
                    field.getField().requestFocus();
                    return false;
                }

                // 期間内チェック
                if (!Util.isNullOrEmpty(condition.getTermBasisDate())) {

                    Date termBasisDate = DateUtil.toYMDDate(condition.getTermBasisDate());

                    if (termBasisDate.compareTo(bean.getSTR_DATE()) < 0 || termBasisDate.compareTo(bean.getEND_DATE()) > 0) {
                        // If the user confirms, the out-of-range code is kept and verification
                        // goes on to show the name.
                        if (!super.showConfirmMessage(dialog, "Q00045", new Object[] { "" })) {
                            field.getNotice().setValue("");
                            field.getField().clearOldText();
                            field.getField().requestFocus();
                            return false;
                        }
                    }
                }
            }

            // 説明にセット
            if (bean != null) {
                field.getNotice().setValue(bean.getKNR_NAME_S_1());

            } else {
                field.getNotice().setValue("");
            }

            return true;

        } catch (Exception e) {
            // 予期せぬエラー
            errorHandler(dialog, "E00009", new Object[0]);
            return false;
        }
    }

    /**
     * 検索前の実処理 ボタンイベントから抜き出し メッセージ処理のON/OFF付
     * 
     * @param msgFlg true：メッセージあり
     */
    @Override
    public void btnSearch_Click(boolean msgFlg) {

        try {
            // The grid is cleared first, so an empty or failed search leaves no stale rows.
            setDataList(new Vector<Vector>());

            // The dialog's filters are written into the shared condition and stay there for later
            // searches.
            condition.setCodeFront(dialog.txtCode.getValue());
            condition.setNamesLike(dialog.txtNames.getValue());
            condition.setNamekLike(dialog.txtNamek.getValue());
            List<FaKnr1Mst> list = getKnr1Mst(condition);

            if (list == null || list.size() == 0) {
                if (msgFlg) {
                    super.showMessage(dialog, "W00100", new Object[] { "" });
                }

                // With no rows there is nothing to settle, so the settle button is disabled.
                dialog.btnSettle.setEnabled(false);
                return;
            }

            setDataList(getConvertedToVectorData(list));

            // The first row is selected so that settle has a current row to read.
            dialog.ss.setRowSelection(0, 0);
            dialog.ss.setCurrentCell(0, 0);
            dialog.btnSettle.setEnabled(true);

        } catch (Exception e) {
            // 予期せぬエラー
            errorHandler(dialog, "E00009", new Object[0]);
        }

    }

    /**
     * 検索前の実処理
     */
    @Override
    public void btnSearch_Click() {
        btnSearch_Click(true);
    }

    /**
     * 選択前の実処理
     */
    @Override
    public void btnSettle_Click() {
        TableDataModel modelDetails = dialog.ss.getDataSource();

        // The code and short name come from the grid's current row, which a successful search has
        // set.
        String knrCode = (String) modelDetails.getTableDataItem(dialog.ss.getCurrentRow(),
                TFaKnr1RefDialog.SC.knrCode.ordinal());

        String knrNameS = (String) modelDetails.getTableDataItem(dialog.ss.getCurrentRow(),
                TFaKnr1RefDialog.SC.knrNames.ordinal());

        field.setValue(knrCode);
        field.setNoticeValue(knrNameS);

        dialog.setVisible(false);
        field.getField().requestFocus();
    }

    /**
     * 管理1マスタ検索処理
     * @param condition 管理1マスタの検索条件格納Beanコンテナ
     * @return 管理1マスタリスト
     * @throws Exception 
     */
    private List<FaKnr1Mst> getKnr1Mst(FaKnr1MasterSearchCondition condition) throws Exception {

        // The condition and an EVENT value are queued on the superclass, and request then sends
        // them to the servlet; a false result is raised as a TException with the server's message.
        super.addSendObject(condition);

        super.addSendValues("EVENT", "getFaKnr1MasterData");

        if (!request(TARGET_SERVLET)) {
            throw new TException(getErrorMessage());
        }

        return (List<FaKnr1Mst>) super.getResultObject();

    }

    /**
     * 会社コードと管理1コードで管理1マスタを検索
     * @param kaiCode 会社コード
     * @param knr1Code 管理1コード
     * @return 管理1マスタ（該当なしの場合はnull）
     * @throws Exception 
     */
    private FaKnr1Mst getKnr1Mst(String kaiCode, String knr1Code) throws Exception {

        FaKnr1MasterSearchCondition condition = new FaKnr1MasterSearchCondition();
        condition.setKaiCode(kaiCode);
        condition.setCode(knr1Code);
        List<FaKnr1Mst> list = getKnr1Mst(condition);

        if (list == null || list.size() == 0) {
            return null;
        }

        // When several rows match, only the first one is used.
        return list.get(0);
    }

    /**
     * FaKnr1Mstbeanのリストから、Vector<Vector>型のデータを取得する
     * @param list 管理1マスタのリスト
     * @return Vector
     */
    private Vector<Vector> getConvertedToVectorData(List<FaKnr1Mst> list) {

        Vector<Vector> cells = new Vector<Vector>();

        // The list must be non-null; btnSearch_Click checks for null and empty results before
        // calling this.
        for (int row = 0; row < list.size(); row++) {
            FaKnr1Mst bean = list.get(row);

            Vector<String> rowData = new Vector<String>();
            rowData.add(TFaKnr1RefDialog.SC.knrCode.ordinal(), bean.getKNR_CODE_1());
            rowData.add(TFaKnr1RefDialog.SC.knrNames.ordinal(), bean.getKNR_NAME_S_1());
            rowData.add(TFaKnr1RefDialog.SC.knrNamek.ordinal(), bean.getKNR_NAME_K_1());
            cells.add(row, rowData);
        }
        return cells;
    }

    /**
     * TFaKnr1RefDialogのセル表示
     * @param cells セルデータ
     */
    private void setDataList(Vector<Vector> cells) {

        JCVectorDataSource ds = new JCVectorDataSource();
        // The column count comes from the dialog's SC enum, so it must match the row layout built
        // in getConvertedToVectorData.
        ds.setNumColumns(TFaKnr1RefDialog.SC.values().length);
        ds.setNumRows(cells.size());
        ds.setCells(cells);
        dialog.ss.setDataSource(ds);
    }

    /**
     * 検索コントローラーの検索条件を設定
     */
    private void initCondition() {
        condition = new FaKnr1MasterSearchCondition();
        condition.setKaiCode(super.getLoginUserCompanyCode());
    }

    /**
     * 親への参照をかえす
     * @return 親ダイアログ
     */
    private Dialog getParentDialog() {
        return field.getParentDialog();
    }

    /**
     * 親への参照を返す
     * @return 親フレーム
     */
    private Frame getParentFrame() {
        return field.getParentFrame();
    }

    /**
     * ダイアログの取得
     * @return ダイアログ
     */
    @Override
    public TRefDialog getDialog() {

        // A frame owner is preferred; the parent dialog is used only when there is no frame.
        if (getParentFrame() != null) {
            return new TFaKnr1RefDialog(getParentFrame(), true, this);
        }

        return new TFaKnr1RefDialog(getParentDialog(), true, this);
    }

    /**
     * 固定資産管理マスタを取得
     * @return 固定資産管理マスタ
     */
    public FaControll getFaControll() {
        try {
            // A cached instance is returned without any server call.
            if (faControll != null) {
                return faControll;
            }

            super.addSendValues("EVENT", "getFaControllMasterDataByKaiCode");
            super.addSendValues("KAI_CODE", condition.getKaiCode());
            if (!request("MF0010FaControllMasterServlet")) {
                throw new TException(getErrorMessage());
            }
            return (FaControll) super.getResultObject();

        } catch (Exception e) {
            // Errors are reported against the field and null is returned, which makes initialize
            // hide the field.
            errorHandler(field, "E00009", new Object[0]);
            return null;
        }
    }

    /**
     * 検索条件Getter
     * @return 検索条件
     */
    public FaKnr1MasterSearchCondition getCondition() {
        // This returns the live condition; range controllers set its code bounds here, and those
        // bounds affect later dialog searches.
        return condition;
    }

    /**
     * 検索条件Setter
     * @param condition 検索条件
     */
    public void setCondition(FaKnr1MasterSearchCondition condition) {
        this.condition = condition;
    }

    @Override
    public boolean isInputVerify() {
        return inputVerify;
    }

    @Override
    public void setInputVerify(boolean inputVerify) {
        this.inputVerify = inputVerify;
    }

    /**
     * @return bean
     */
    public FaKnr1Mst getBean() {
        return bean;
    }
}
