/*
 * Controller for the pattern version of the expense settlement input screen: it reuses the AP0030
 * expense settlement control but installs its own panel and sends its own requests to the pattern
 * servlet. Existing patterns enter through the search dialog, whose list of ApSlipUnit rows
 * setValues spreads over the header fields and the detail grid. Registering runs isCheck, builds
 * one header entity and one detail entity per grid row, and posts them with the current model. The
 * inherited model field (insert or modify) is the shared state: it decides whether locks are
 * released, how the update count is computed and whether duplicate slip numbers are checked. Lock
 * release must therefore happen before the model is switched back to insert.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.TableDataModel;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.ExpenseSettlementPatternParam;
import jp.co.zaltefen.trans.account.common.ui.CommonApSlipInputPatternSearchDialogCtrl;
import jp.co.zaltefen.trans.common.define.ColEvn;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.AP_SWK_PTN_HDR;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;
import jp.co.zaltefen.trans.master.entity.SWK_PTN_DTL;

/**
 * 経費精算入力(パターン)のコントロール
 */
public class MP0070ExpenseSettlementPatternPanelCtrl extends AP0030ExpenseSettlementInputPanelCtrl {

    /**
     * プログラムＩＤ
     */
    private static String PRG_ID = "MP0070";

    /**
     * Servlet名
     */
    protected static final String AP_TRAGET_SERVLET = "CommonApSlipInputPatternListServlet";

    /**
     * Servlet名
     */
    protected static final String PAT_TRAGET_SERVLET = "MP0070ExpenseSettlementPatternServlet";

    /**
     * コンストラクタ
     */
    public MP0070ExpenseSettlementPatternPanelCtrl() {
        // The parent constructor runs first, and its panel is then replaced, so every inherited
        // handler works on the pattern panel created here.
        super();

        // The panel receives this controller, so its buttons call back into the overridden do*
        // methods below.
        panel = new MP0070ExpenseSettlementPatternPanel(this);
    }

    /**
     * 新規
     */
    @Override
    public void doNewSlip() {

        // Stops when the user declines the confirmation, leaving the current slip, its lock and
        // the model untouched.
        if (!showConfirmMessage(panel, "Q00018")) {
            return;
        }

        // ロックを解除する
        unLock(panel.ctrlSlipNo.getValue());

        // 新規
        super.model = MODEL_INSERT;

        // Clears the screen back to insert defaults, including today's dates and the login user's
        // employee.
        reSet();
    }

    /**
     * 修正
     */
    @Override
    public void doModifySlip() {

        // The dialog is tied to the slip number field; only a settled result is acted on below.
        CommonApSlipInputPatternSearchDialogCtrl dialog = new CommonApSlipInputPatternSearchDialogCtrl(panel
            .getParentFrame(), panel.ctrlSlipNo);

        dialog.setPrgId(PRG_ID);
        // Modify mode passes true here and the current slip number as the old number, while copy
        // mode passes false and no old number.
        dialog.setHaiTaKbn(true);
        dialog.setOldDenNo(panel.ctrlSlipNo.getValue());
        dialog.setModal("2"); // 修正
        dialog.setSwkDataKbn(dataKbn);

        dialog.show();

        if (dialog.isSettle()) {
            // The model is switched before setValues because setValues branches on it: in modify
            // mode it also loads the update count, payment date and slip date.
            super.model = MODEL_MODIFY;
            panel.btnDeleteSlip.setEnabled(true);
            // The slip number is locked while modifying, so registration updates the loaded
            // pattern and isCheck skips the duplicate-number searches.
            panel.ctrlSlipNo.setEditable(false);

            setValues(dialog.getApSlipUnit());
        }
    }

    /**
     * 複写
     */
    @Override
    public void doCopySlip() {

        CommonApSlipInputPatternSearchDialogCtrl dialog = new CommonApSlipInputPatternSearchDialogCtrl(panel
            .getParentFrame(), panel.ctrlSlipNo);

        dialog.setPrgId(PRG_ID);
        dialog.setHaiTaKbn(false);
        // Captured before the dialog is shown, so the unlock below targets the slip that was open
        // before the copy.
        String oldDenNo = panel.ctrlSlipNo.getValue();
        dialog.setSwkDataKbn(dataKbn);
        dialog.setModal("1"); // 複写
        dialog.show();

        if (dialog.isSettle()) {
            // ロックを解除する
            unLock(oldDenNo);

            // Setting insert before setValues gives the copy an update count of 0 and keeps the
            // dates already on screen.
            super.model = MODEL_INSERT;
            setValues(dialog.getApSlipUnit());
            panel.ctrlSlipNo.setEditable(true);
            // The number is cleared so the copy must be registered under a new slip number.
            panel.ctrlSlipNo.setValue("");
        }
    }

    /**
     * 削除
     */
    @Override
    public void doDeleteSlip() {
        try {
            if (!showConfirmMessage(panel, "Q00007")) {
                return;
            }

            // With no slip number there is nothing to delete, and the method returns without any
            // message.
            if (Util.isNullOrEmpty(panel.ctrlSlipNo.getValue())) {
                return;
            }

            addSendValues("flag", "delete");
            addSendValues("denNo", panel.ctrlSlipNo.getValue());
            addSendValues("prgId", PRG_ID);

            // On success the screen is reset to insert mode before the completion message is
            // shown; a failed request leaves the slip on screen.
            if (request(PAT_TRAGET_SERVLET)) {
                reSet();
                showMessage(panel, "I00013");
            } else {
                errorHandler(panel);
            }
        } catch (IOException e) {
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 登録
     */
    @Override
    public void doSettleSlip() {
        try {
            // Validation runs before the confirmation dialog, so the user is only asked once every
            // field has passed.
            if (!isCheck()) {
                return;
            }

            if (!showConfirmMessage(panel, "Q00004")) {
                return;
            }

            // Runs before createHdr, which reads the inherited strKmkCode, strHkmCode, strUkmCode
            // and strDepCode fields.
            setKmkInfo();

            ExpenseSettlementPatternParam param = new ExpenseSettlementPatternParam();
            param.setHeader(createHdr());
            param.setDetailList(createDtl());

            addSendValues("flag", "insert");
            // The servlet receives the model together with the insert flag, so the same flag
            // covers both new and updated patterns.
            addSendValues("model", model);
            addSendObject(param);

            if (request(PAT_TRAGET_SERVLET)) {
                // 更新の場合、ロックを解除する
                if (model.equals(MODEL_MODIFY)) {
                    // Must come before reSet, because reSet sets the model to insert and unLock
                    // then returns without sending anything.
                    unLock(panel.ctrlSlipNo.getValue());
                }

                reSet();
                showMessage(panel, "I00013");
            } else {
                errorHandler(panel);
            }
        } catch (IOException e) {
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * ロックを解除する
     * 
     * @param slipNO
     */
    @Override
    public void unLock(String slipNO) {
        try {
            // Only a slip loaded for modification holds a lock, so in any other model the call
            // does nothing.
            if (super.model != MODEL_MODIFY) {
                return;
            }

            if (Util.isNullOrEmpty(slipNO)) {
                return;
            }

            addSendValues("flag", "unLock");
            addSendValues("denNo", slipNO);
            addSendValues("prgId", PRG_ID);

            // A failed request or an IOException is handled through errorHandler and is not passed
            // to the caller, so callers always continue.
            if (!request(PAT_TRAGET_SERVLET)) {
                errorHandler(panel);
            }
        } catch (IOException e) {
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 経費精算入力コントロールからパターンヘッダー部分に登録する情報を設定して、 パターンヘッダー部分のエンティティを作成<br>
     * 
     * @return AP_SWK_PTN_HDR パターンヘッダー<br>
     */
    private AP_SWK_PTN_HDR createHdr() {

        // Header values come from the panel, the login user and the inherited kmk fields; several
        // amounts and flags that pattern slips do not use are fixed at zero.
        AP_SWK_PTN_HDR hdr = new AP_SWK_PTN_HDR();

        hdr.setKAI_CODE(getLoginUserCompanyCode()); // 会社コード
        hdr.setSWK_DEN_DATE(panel.dtSlipDate.getValue()); // 入力日付
        hdr.setSWK_DEN_NO(panel.ctrlSlipNo.getValue()); // 伝票番号
        hdr.setSWK_KMK_CODE(strKmkCode); // 借方科目コード
        hdr.setSWK_HKM_CODE(strHkmCode); // 借方補助科目コード
        hdr.setSWK_UKM_CODE(strUkmCode); // 借方内訳科目コード
        hdr.setSWK_DEP_CODE(strDepCode); // 借方部門コード
        hdr.setSWK_EMP_CODE(panel.ctrlEmployee.getValue()); // 社員コード
        hdr.setSWK_SIHA_DATE(panel.dtPaymentDate.getValue()); // 支払期日
        hdr.setSWK_HOH_CODE(panel.ctrlPaymentMethod.getValue()); // 支払方法コード
        hdr.setSWK_HORYU_KBN(0); // 保留区分
        hdr.setSWK_KARI_KIN(BigDecimal.ZERO); // 仮払金額
        // The expense amount comes from the expense total, and the payment amount from the text of
        // the settlement currency amount field.
        hdr.setSWK_KEIHI_KIN(DecimalUtil.toBigDecimal(panel.ctrlExpensesTotal.getValue())); // 経費金額
        hdr.setSWK_SIHA_KIN(DecimalUtil.toBigDecimal(panel.numSettlementCurrencyAmount.getText())); // 支払金額
        hdr.setSWK_KESAI_KBN(0); // 決済区分
        hdr.setSWK_SEI_NO(panel.ctrlEvidenceNo.getValue()); // 請求書番号
        // Both the receiving department and the requester fields come from the login user, not
        // from the selected employee.
        hdr.setSWK_UKE_DEP_CODE(userInfo.getDepartmentCode()); // 受付部門
        hdr.setSWK_TEK_CODE(panel.ctrlSlipMemo.getValue()); // 摘要コード
        hdr.setSWK_TEK(panel.ctrlSlipMemo.getNoticeValue()); // 摘要文
        hdr.setSWK_UPD_KBN(1); // 更新区分
        hdr.setSWK_IRAI_EMP_CODE(userInfo.getEmployerCode()); // 依頼者社員コード
        hdr.setSWK_IRAI_DEP_CODE(userInfo.getDepartmentCode()); // 依頼者部門コード
        // 以下の項目はパターン伝票では不要のため無条件で0
        hdr.setSWK_SHR_KBN(0); // 支払区分

        // reSet hides this control for users who are not account charge persons, so for them the
        // closing kind is always stored as 0.
        if (!panel.ctrlSettlement.isVisible()) {
            hdr.setSWK_KSN_KBN(0); // 経理担当者が未チェックの場合、締処理対象”なし”
        } else {
            hdr.setSWK_KSN_KBN(panel.ctrlSettlement.getValue()); // 締処理区分
        }

        hdr.setPRG_ID(PRG_ID); // プログラムID
        hdr.setUSR_ID(getLoginUserID()); // ユーザーID
        hdr.setSWK_CUR_CODE(panel.ctrlCurExchange.getCurrencyField().getValue()); // 通貨コード
        hdr.setSWK_CUR_RATE(DecimalUtil.toBigDecimal(panel.ctrlCurExchange.getNumRate().getValue())); // レート
        // Foreign prepayment and foreign expense amounts are fixed at zero; only the foreign
        // payment amount is taken from the screen.
        hdr.setSWK_IN_KARI_KIN(BigDecimal.ZERO); // 外貨仮払金額
        hdr.setSWK_IN_KEIHI_KIN(BigDecimal.ZERO); // 外貨経費金額
        hdr.setSWK_IN_SIHA_KIN(DecimalUtil.toBigDecimal(panel.numSettlementInputAmount.getValue().toString())); // 外貨支払金額
        hdr.setSWK_SYS_KBN(SYS_KBN); // システム区分
        // 以下の項目はパターン伝票では不要のため無条件で0
        hdr.setSWK_TUKE_KBN(0); // 付区分

        if (model.equals(MODEL_MODIFY)) {
            // In modify mode the stored count is the displayed count plus one, for example 3
            // becomes 4; a new pattern starts at 0.
            hdr.setSWK_UPD_CNT(new Integer(panel.ctrlNumOfModfications.getValue().toString()) + 1); // 更新回数
        } else {
            hdr.setSWK_UPD_CNT(0);
        }

        hdr.setSWK_CBK_CODE(panel.ctrlBankAccountField.getValue()); // 銀行口座コード
        hdr.setSWK_SSY_DATE(null); // 請求書日付
        // 以下の項目はパターン伝票では不要のため無条件で0
        hdr.setSWK_KARI_CUR_RATE(BigDecimal.ZERO); // 借方通貨レート

        return hdr;
    }

    /**
     * 経費精算入力コントロールからパターン明細部分に登録する情報を設定して、 パターン明細部分のエンティティを作成<br>
     * 
     * @return List パターン明細リスト<br>
     */
    private List<SWK_PTN_DTL> createDtl() {

        // Builds one pattern detail per grid row, in grid order; an empty grid gives an empty
        // list, but isCheck already rejects a grid with no rows.
        List<SWK_PTN_DTL> lst = new ArrayList<SWK_PTN_DTL>();

        TableDataModel tableDataModel = panel.ctrlSlipDetailUnit.getTSlipDtailTable()
            .getSsJournal()
            .getDataSource();

        for (int nomRow = 0; nomRow < tableDataModel.getNumRows(); nomRow++) {

            SWK_PTN_DTL ptnBean = new SWK_PTN_DTL();
            // Each row keeps its full SWK_DTL entity in the COL47 column, and the copy reads its
            // fields from that entity rather than from the visible cells.
            SWK_DTL bean = (SWK_DTL) tableDataModel.getTableDataItem(nomRow, ColEvn.COL47.ordinal());

            ptnBean.setSWK_DC_KBN(bean.getSWK_DC_KBN());
            ptnBean.setSWK_KMK_CODE(bean.getSWK_KMK_CODE());
            ptnBean.setSWK_HKM_CODE(bean.getSWK_HKM_CODE());
            ptnBean.setSWK_UKM_CODE(bean.getSWK_UKM_CODE());
            ptnBean.setSWK_DEP_CODE(bean.getSWK_DEP_CODE());
            ptnBean.setSWK_ZEI_KBN(bean.getSWK_ZEI_KBN());
            ptnBean.setSWK_KIN(bean.getSWK_KIN());
            ptnBean.setSWK_ZEI_KIN(bean.getSWK_ZEI_KIN());
            ptnBean.setSWK_ZEI_CODE(bean.getSWK_ZEI_CODE());
            // The pattern entity holds the tax rate as a float, so the rate is narrowed from the
            // detail's numeric value.
            ptnBean.setSWK_ZEI_RATE(bean.getSWK_ZEI_RATE().floatValue());
            ptnBean.setSWK_GYO_TEK_CODE(bean.getSWK_GYO_TEK_CODE());
            ptnBean.setSWK_GYO_TEK(bean.getSWK_GYO_TEK());
            ptnBean.setSWK_TRI_CODE(bean.getSWK_TRI_CODE());
            ptnBean.setSWK_EMP_CODE(bean.getSWK_EMP_CODE());
            ptnBean.setSWK_KNR_CODE_1(bean.getSWK_KNR_CODE_1());
            ptnBean.setSWK_KNR_CODE_2(bean.getSWK_KNR_CODE_2());
            ptnBean.setSWK_KNR_CODE_3(bean.getSWK_KNR_CODE_3());
            ptnBean.setSWK_KNR_CODE_4(bean.getSWK_KNR_CODE_4());
            ptnBean.setSWK_KNR_CODE_5(bean.getSWK_KNR_CODE_5());
            ptnBean.setSWK_KNR_CODE_6(bean.getSWK_KNR_CODE_6());
            ptnBean.setSWK_HM_1(bean.getSWK_HM_1());
            ptnBean.setSWK_HM_2(bean.getSWK_HM_2());
            ptnBean.setSWK_HM_3(bean.getSWK_HM_3());
            // Automatic and attached flags are reset to 0, and the clearing and offset references
            // are emptied, so the pattern keeps no link to settled entries.
            ptnBean.setSWK_AUTO_KBN(0);
            ptnBean.setSWK_K_KAI_CODE(bean.getSWK_K_KAI_CODE());
            ptnBean.setSWK_CUR_CODE(bean.getSWK_CUR_CODE());
            ptnBean.setSWK_CUR_RATE(bean.getSWK_CUR_RATE());
            ptnBean.setSWK_IN_KIN(bean.getSWK_IN_KIN());
            ptnBean.setSWK_TUKE_KBN(0);
            ptnBean.setSWK_IN_ZEI_KIN(bean.getSWK_IN_ZEI_KIN());
            ptnBean.setSWK_KESI_DATE(null);
            ptnBean.setSWK_KESI_DEN_NO("");
            ptnBean.setSWK_SOUSAI_DATE(null);
            ptnBean.setSWK_SOUSAI_DEN_NO("");
            ptnBean.setHAS_DATE(bean.getHAS_DATE());

            lst.add(ptnBean);
        }

        return lst;
    }

    /**
     * 登録時のチェック処理
     * 
     * @return TRUE:エラー無
     */
    private boolean isCheck() {

        // The checks run in screen order; the first failure shows its message, moves focus to the
        // field and returns false.
        if (Util.isNullOrEmpty(panel.dtSlipDate.getValue())) {
            showMessage(panel, "I00002",
                new Object[] { "C00599" });// \nを入力して下さい。/\nを選択して下さい。
            panel.dtSlipDate.requestFocus();
            return false;
        }

        if (Util.isNullOrEmpty(panel.ctrlSlipNo.getValue())) {
            showMessage(panel, "I00002",
                new Object[] { "C00987" });// \nを入力して下さい。/\nを選択して下さい。
            panel.ctrlSlipNo.requestFocus();
            return false;
        }

        // Duplicate-number searches run only for new patterns, because a pattern loaded for
        // modification would always find its own slip.
        if (!model.equals(MODEL_MODIFY)) {

            // 入力された伝票番号の伝票が廃棄済みの場合
            if (searchHaiTa()) {
                showMessage(panel, "W00005", new Object[] { "C00987" });
                panel.ctrlSlipNo.requestFocus();
                return false;
            }

            // 入力された伝票番号の伝票が福票廃棄済みの場合
            if (searchFuHaiTa()) {
                showMessage(panel, "W00005", new Object[] { "C00987" });
                panel.ctrlSlipNo.requestFocus();
                return false;
            }
        }

        if (Util.isNullOrEmpty(panel.ctrlCurExchange.getCurrencyField().getValue())) {
            showMessage(panel, "I00002",
                new Object[] { "C04274" });// \nを入力して下さい。/\nを選択して下さい。
            panel.ctrlCurExchange.getCurrencyField().requestTextFocus();
            return false;
        }

        if (Util.isNullOrEmpty(panel.ctrlSlipMemo.getNoticeValue())) {
            showMessage(panel, "I00002",
                new Object[] { "C00569" });// \nを入力して下さい。/\nを選択して下さい。
            panel.ctrlSlipMemo.getNotice().requestFocus();
            return false;
        }

        // The row count is read from the journal table itself, the same table that createDtl later
        // copies.
        int rowData = panel.ctrlSlipDetailUnit.getTSlipDtailTable().getSsJournal().getNumRows();

        if (rowData <= 0) {
            super.showMessage(panel, "I00002",
                new Object[] { "C01766" });// \nを入力して下さい。/\nを選択して下さい。
            panel.ctrlSlipDetailUnit.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * [廃棄済みの場]このコード番号はにより既に使用されています。
     * 
     * @return true:該当項目あり、false:該当項目なし
     */
    private boolean searchHaiTa() {

        try {
            // Searches for existing slips with this number and data kind, with the payment kind
            // flag off; searchFuHaiTa repeats the search with it on.
            ApSlipParameter param = new ApSlipParameter();
            param.setDenNo(panel.ctrlSlipNo.getValue());
            param.setDataKbn(new String[] { dataKbn });
            param.setIsShrKbn(false);

            addSendValues("flag", "findSlip");
            addSendValues("btnFlag", BooleanUtil.toString(false));
            addSendObject(param);

            // A failed request is reported and counted as no match, so registration is not stopped
            // by it.
            if (!request(AP_TRAGET_SERVLET)) {
                errorHandler(panel);
                return false;
            }

            List<ApSlipUnit> lst = (List<ApSlipUnit>) getResultObject();

            // Any returned slip means the number is taken; null or an empty list means it is free.
            if (Util.isNullOrEmpty(lst) || lst.isEmpty()) {
                return false;
            }

        } catch (IOException e) {
            // After an IOException the error is reported and execution reaches the final return
            // true, so isCheck stops registration.
            errorHandler(panel, e, "E00009");
        }

        return true;
    }

    /**
     * [支払廃棄済み]このコード番号はにより既に使用されています。
     * 
     * @return true:該当項目あり、false:該当項目なし
     */
    private boolean searchFuHaiTa() {

        try {
            ApSlipParameter param = new ApSlipParameter();
            param.setDenNo(panel.ctrlSlipNo.getValue());
            param.setDataKbn(new String[] { dataKbn });
            // Identical to searchHaiTa except that the payment kind flag is on.
            param.setIsShrKbn(true);

            addSendValues("flag", "findSlip");
            addSendValues("btnFlag", BooleanUtil.toString(false));
            addSendObject(param);

            if (!request(AP_TRAGET_SERVLET)) {
                errorHandler(panel);
                return false;
            }

            List<ApSlipUnit> lst = (List<ApSlipUnit>) getResultObject();

            if (Util.isNullOrEmpty(lst) || lst.isEmpty()) {
                return false;
            }

        } catch (IOException e) {
            errorHandler(panel, e, "E00009");
        }

        return true;
    }

    /**
     * 設定
     * 
     * @param listApSlipUnit
     */
    private void setValues(List<ApSlipUnit> listApSlipUnit) {

        // The first row carries the header values; it also passes through the detail loop below
        // like every other row, and the list must not be empty.
        ApSlipUnit bean = listApSlipUnit.get(0); // ヘッダー部分

        // ---------------------
        // ヘッダー部分
        // ---------------------
        panel.ctrlSlipNo.setValue(bean.getDEN_NO());

        // A copy (insert model) keeps the slip and payment dates already on screen and starts the
        // update count at 0.
        if (super.model == MODEL_INSERT) {
            panel.ctrlNumOfModfications.setValue(0);
        } else {
            panel.ctrlNumOfModfications.setValue(bean.getHDR_UPD_CNT());
            panel.dtPaymentDate.setValue(bean.getHDR_SIHA_DATE());
            panel.dtSlipDate.setValue(bean.getDEN_DATE());
        }

        panel.ctrlEmployee.setValue(bean.getHDR_EMP_CODE());
        panel.ctrlCurExchange.getCurrencyField().setValue(bean.getHDR_CUR_CODE());
        // Null amounts and rates are shown as "0"; other values use toPlainString, so no exponent
        // notation reaches the fields.
        panel.ctrlCurExchange.getNumRate().setValue(
            bean.getHDR_CUR_RATE() == null ? "0" : bean.getHDR_CUR_RATE().toPlainString());
        panel.ctrlExpensesTotal.setValue(
            bean.getHDR_KEIHI_KIN() == null ? "0" : bean.getHDR_KEIHI_KIN().toPlainString());
        panel.numSettlementInputAmount.setValue(
            bean.getHDR_IN_SIHA_KIN() == null ? "0" : bean.getHDR_IN_SIHA_KIN().toPlainString());

        // The foreign payment field uses the decimal digits of the loaded currency, which is set
        // two statements above.
        int settDigit = panel.ctrlCurExchange.getDigit();
        panel.numSettlementInputAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(settDigit));
        // 基軸通貨コードと通貨コードが異なる場合,支払金額を入力可とする
        if (!panel.ctrlCurExchange.getCurrencyField().getValue().equals(baseCurCode)) {
            // The field is only ever made editable here; reSet is what makes it read-only again.
            panel.numSettlementInputAmount.setEditable(true);
        }

        panel.numSettlementCurrencyAmount
            .setValue(bean.getHDR_SIHA_KIN() == null ? "0" : bean.getHDR_SIHA_KIN().toPlainString());

        panel.ctrlEvidenceNo.setValue(bean.getSEI_NO());
        panel.ctrlPaymentMethod.setValue(bean.getHDR_HOH_CODE());
        panel.ctrlBankAccountField.setValue(bean.getHDR_CBK_CODE());
        panel.ctrlSlipMemo.setValue(bean.getHDR_TEK_CODE());
        panel.ctrlSlipMemo.getNotice().setValue(bean.getHDR_TEK());

        // A non-zero closing kind selects the closing entry checkbox and restores the kind; 0
        // leaves it unselected.
        if (bean.getKSN_KBN() != 0) {
            panel.ctrlSettlement.getClosingEntry().setSelected(true);
            panel.ctrlSettlement.setValue(bean.getKSN_KBN());
        } else {
            panel.ctrlSettlement.getClosingEntry().setSelected(false);
        }

        // ---------------------
        // 明細部分
        // ---------------------
        // ヘッダ部分のデータを設定する
        SWK_DTL swkDtl = new SWK_DTL();
        // The detail unit receives a header row with the expense total as the debit amount and
        // zero tax before init, so the grid is rebuilt around it.
        swkDtl.setSWK_DC_KBN(1); // 借方のみ
        swkDtl.setSWK_KIN(DecimalUtil.toBigDecimal(panel.ctrlExpensesTotal.getValue()));
        swkDtl.setSWK_ZEI_KIN(BigDecimal.ZERO);
        panel.ctrlSlipDetailUnit.setHeadrData(swkDtl);
        panel.ctrlSlipDetailUnit.init();

        List<SWK_DTL> lstSwkDtl = new ArrayList<SWK_DTL>();

        // Rows with automatic kind 1 are skipped; for example, four rows with one automatic row
        // fill the grid with three.
        for (ApSlipUnit apSlipUnit : listApSlipUnit) {
            // 自動明細は含めない
            if (apSlipUnit.getSWK_AUTO_KBN() != 1) {
                lstSwkDtl.add(getSwkDtlData(apSlipUnit));
            }
        }

        panel.ctrlSlipDetailUnit.fillSpreadData(lstSwkDtl);
    }

    /**
     * パネル項目初期化
     */
    @Override
    public void reSet() {

        // Restores insert mode, so a later unLock call sends nothing until a slip is loaded for
        // modification again.
        super.model = MODEL_INSERT;
        panel.btnDeleteSlip.setEnabled(false);
        panel.dtSlipDate.setValue(Util.getCurrentDate());
        panel.ctrlSlipNo.setEditable(true);
        panel.ctrlSlipNo.getField().clear();
        panel.ctrlNumOfModfications.setText("0");
        panel.ctrlEmployee.setValue(userInfo.getEmployerCode());

        panel.ctrlCurExchange.getCurrencyField().setValue(baseCurCode);
        panel.ctrlExpensesTotal.setValue("0");
        // The expense total and the settlement currency amount use the base currency's digits,
        // while the foreign amount uses the digits of the currency shown after the base currency
        // is set.
        panel.ctrlExpensesTotal.setNumericFormat(NumberFormatUtil.makeNumberFormat(baseCurDigit));
        panel.numSettlementInputAmount.setValue("0");
        panel.numSettlementInputAmount.setEditable(false);

        int settDigit = panel.ctrlCurExchange.getDigit(); // 小数点桁数
        panel.numSettlementInputAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(settDigit));

        panel.numSettlementCurrencyAmount.setValue("0");
        panel.numSettlementCurrencyAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(baseCurDigit));

        panel.ctrlEvidenceNo.getField().clear();

        // The internal code, payment method and bank account come from the inherited map of
        // login-company defaults.
        naiCode = Util.avoidNull(map.get("naiCode")); // 内部コード
        panel.ctrlPaymentMethod.setValue(map.get("hohCode")); // ログイン会社の支払方法
        panel.ctrlBankAccountField.setValue(map.get("cbkCode")); // ログイン会社の法人銀行口座
        panel.dtPaymentDate.setValue(Util.getCurrentDate());
        panel.ctrlSlipMemo.clear();

        // For users who are not account charge persons the closing control is hidden, and
        // createHdr then stores a closing kind of 0; nothing here makes it visible again.
        if (!userInfo.isAccountChargePerson()) {
            panel.ctrlSettlement.setVisible(false);
        }

        panel.ctrlSettlement.setSlipDate(panel.dtSlipDate.getValue());
        panel.ctrlSettlement.getClosingEntry().setSelected(false);

        // Sets the expense input flag on the account item input parameters used by the detail
        // rows.
        panel.ctrlSlipDetailUnit.getCtrlDepItem()
            .getCtrlAccountItemUnit()
            .getInputParameter()
            .setExpenseInputFlag("1");

        // The header row left by setValues is cleared before init, so a reset grid has no header
        // data.
        panel.ctrlSlipDetailUnit.setHeadrData(null);

        // Applies the slip date's state before the detail unit is initialised, so init uses the
        // reset date.
        denDateChangeState(panel.dtSlipDate.getValue());
        panel.ctrlSlipDetailUnit.init();
        panel.ctrlSlipDetailUnit.getCtrlRowOutline().setMemoType(1); // 行摘要
        panel.ctrlSlipDetailUnit.getCtrlRowOutline().setSlipDataType(dataKbn); // 行摘要
        panel.ctrlSlipDetailUnit.getTSlipDtailTable().getBtnAccountsPayableBalance().setVisible(false); // AP未払
        panel.ctrlSlipDetailUnit.getTSlipDtailTable().getBtnAccountsReceivableBalance().setVisible(false); // AR未収
        panel.dtSlipDate.requestFocus();
    }

    /**
     * @see jp.co.zaltefen.trans.account.ap.ui.AP0030ExpenseSettlementInputPanelCtrl#getPanel()
     */
    @Override
    public TPanelBusiness getPanel() {
        // Returns the pattern panel installed by the constructor instead of the parent's panel.
        return panel;
    }

}
