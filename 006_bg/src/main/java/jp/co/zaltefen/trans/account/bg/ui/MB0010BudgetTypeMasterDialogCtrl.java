/*
 * Drives the modal dialog used to enter or edit a single budget-type master record. The
 * constructor builds the dialog, then runs init, which labels or disables the six
 * management-division checkboxes from the logged-in company's settings and sets the date range to
 * the input limits. setValues loads a BG_SYU_MST into the fields and getDataList builds a new one
 * from them. disposeDialog hides the dialog only after checkDialog passes when it was settled.
 * checkDialog may ask the servlet, through checkCode, whether the typed code already exists.
 */
package jp.co.zaltefen.trans.account.bg.ui;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.Map;

import jp.co.zaltefen.trans.account.bg.entity.BG_SYU_MST;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.ui.PanelAndDialogCtrlBase;

/**
 * 予算種別のコントロール
 */
public class MB0010BudgetTypeMasterDialogCtrl extends TAppletClientBase {

    /**
     * 予算種別ダイアログ
     */
    private MB0010BudgetTypeMasterDialog dialog;

    /**
     * 更新(TRUE)・ＩＮＳＥＲＴ(FALSE)判断
     */
    private boolean isUpdate;

    /**
     * Servlet that checkCode sends its existence query to.
     */
    private static final String TARGET_SERVLET = "MB0010BudgetTypeMasterServlet";

    /**
     * Program ID stamped on every record that getDataList builds.
     */
    protected static final String PRG_ID = "MB0010";

    /** コードの存在。true:存在、false:存在しない */
    private boolean isCheckCode;

    /**
     * タイトルID（更新）
     */
    private String strTitleID = "";

    /**
     * コンストラクタ
     */
    public MB0010BudgetTypeMasterDialogCtrl(Frame parent, String strTitleIDNew) {
        // The dialog is created before init runs because init writes to its controls; the
        // controller passes itself so the dialog can call back into it.
        dialog = new MB0010BudgetTypeMasterDialog(parent, true, this, strTitleIDNew);
        strTitleID = strTitleIDNew;

        try {
            // If init throws, errorHandler reports it with E00010 and construction still goes on,
            // so the close listener is attached either way.
            init();

        } catch (Exception e) {
            errorHandler(dialog, e, "E00010");
        }

        // 画面×押下時
        dialog.addWindowListener(new WindowAdapter() {

            // Closing with the window's X counts as a cancel: isSettle is cleared so the caller
            // sees no registration, and the dialog is only hidden, not disposed.
            public void windowClosing(WindowEvent ev) {
                dialog.isSettle = false;
                dialog.setVisible(false);
            }
        });
    }

    /**
     * 初期化
     */
    void init() {
        TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();

        // 管理区分名称
        boolean[] mngViews = compInfo.isUseManageDivs();
        String[] mngNames = compInfo.getManageDivNames();

        // Entry i of mngViews and mngNames maps to checkbox i+1, so both arrays must hold at least
        // six entries. A division that is not in use keeps its default label and is disabled.
        if (mngViews[0]) {
            dialog.chkMagementDivision1.setText(mngNames[0]);
        } else {
            dialog.chkMagementDivision1.setEnabled(false);
        }

        if (mngViews[1]) {
            dialog.chkMagementDivision2.setText(mngNames[1]);
        } else {
            dialog.chkMagementDivision2.setEnabled(false);
        }

        if (mngViews[2]) {
            dialog.chkMagementDivision3.setText(mngNames[2]);
        } else {
            dialog.chkMagementDivision3.setEnabled(false);
        }

        if (mngViews[3]) {
            dialog.chkMagementDivision4.setText(mngNames[3]);
        } else {
            dialog.chkMagementDivision4.setEnabled(false);
        }

        if (mngViews[4]) {
            dialog.chkMagementDivision5.setText(mngNames[4]);
        } else {
            dialog.chkMagementDivision5.setEnabled(false);
        }

        if (mngViews[5]) {
            dialog.chkMagementDivision6.setText(mngNames[5]);
        } else {
            dialog.chkMagementDivision6.setEnabled(false);
        }

        // 内訳項目未使用時、内訳項目を表示しない
        if (!compInfo.isUseBreakDownItem()) {
            // Drops the entry at index 2 from the subject-unit combo, so that option cannot be
            // chosen when breakdown items are off.
            dialog.cmbSubjectUnitDivision.getComboBox().removeItemAt(2);
        }

        // 初期値は下限値
        dialog.dtBeginDate.setValue(PanelAndDialogCtrlBase.minInputDate);

        // 初期値は上限値
        dialog.dtEndDate.setValue(PanelAndDialogCtrlBase.maxInputDate);
    }

    /**
     * ダイアログ表示
     */
    protected void show() {
        dialog.setVisible(true);
    }

    /**
     * ダイアログの中の登録ボタンがクリックされるかとチェックする
     *
     * @return true：正常終了
     */
    protected boolean isSettle() {
        // Returns the flag kept on the dialog; the window-close handler sets it to false.
        return dialog.isSettle;
    }

    /**
     * ダイアログを終了する
     */
    protected void disposeDialog() {
        // A settled dialog stays open while validation fails so the user can correct the input. A
        // cancelled dialog is hidden without any validation.
        if (dialog.isSettle) {
            if (checkDialog()) {
                dialog.setVisible(false);
            }
        } else {
            dialog.setVisible(false);
        }
    }

    /**
     * 入力チェック
     *
     * @return boolean
     */
    protected boolean checkDialog() {
        // Checks run in a fixed order and stop at the first failure, which shows one message,
        // focuses the bad field and returns false.
        if (Util.isNullOrEmpty(dialog.ctrlBudgetTypeCode.getValue())) {
            super.showMessage(dialog, "I00002", "C03238");
            dialog.ctrlBudgetTypeCode.requestTextFocus();
            return false;
        }

        // The duplicate-code check costs a server round trip and is skipped when the title ID is
        // "C00977". A code the server reports as existing gives warning W00005.
        if (!strTitleID.equals("C00977") && checkCode(dialog.ctrlBudgetTypeCode.getValue())) {
            super.showMessage(dialog, "W00005", "C03238");
            dialog.ctrlBudgetTypeCode.requestTextFocus();
            return false;
        }

        if (Util.isNullOrEmpty(dialog.ctrlBudgetTypeName.getValue())) {
            super.showMessage(dialog, "I00002", "C03343");
            dialog.ctrlBudgetTypeName.requestTextFocus();
            return false;
        }

        if (Util.isNullOrEmpty(dialog.ctrlBudgetTypeAbbreviatedName.getValue())) {
            super.showMessage(dialog, "I00002", "C03239");
            dialog.ctrlBudgetTypeAbbreviatedName.requestTextFocus();
            return false;
        }

        if (Util.isNullOrEmpty(dialog.ctrlBudgetTypeNameForSearch.getValue())) {
            super.showMessage(dialog, "I00002", "C03240");
            dialog.ctrlBudgetTypeNameForSearch.requestTextFocus();
            return false;
        }

        // 開始日＞終了日の場合
        if (!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
            super.showMessage(dialog, "W00035");
            dialog.dtBeginDate.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * ダイアログにデータを表示する
     *
     * @param bgSyuMst 表示データ
     * @param flag "update"の場合は更新
     */
    protected void setValues(BG_SYU_MST bgSyuMst, String flag) {

        dialog.ctrlBudgetTypeCode.setValue(bgSyuMst.getBG_SYU_CODE());
        dialog.ctrlBudgetTypeName.setValue(bgSyuMst.getBG_SYU_NAME());
        dialog.ctrlBudgetTypeAbbreviatedName.setValue(bgSyuMst.getBG_SYU_NAME_S());
        dialog.ctrlBudgetTypeNameForSearch.setValue(bgSyuMst.getBG_SYU_NAME_K());

        dialog.chkCustomerDivision.setSelected(bgSyuMst.isTRI_KBN());
        dialog.chkEmployeeDivision.setSelected(bgSyuMst.isEMP_KBN());

        dialog.chkMagementDivision1.setSelected(bgSyuMst.isKNR_KBN_1());
        dialog.chkMagementDivision2.setSelected(bgSyuMst.isKNR_KBN_2());
        dialog.chkMagementDivision3.setSelected(bgSyuMst.isKNR_KBN_3());
        dialog.chkMagementDivision4.setSelected(bgSyuMst.isKNR_KBN_4());
        dialog.chkMagementDivision5.setSelected(bgSyuMst.isKNR_KBN_5());
        dialog.chkMagementDivision6.setSelected(bgSyuMst.isKNR_KBN_6());

        // Stored division values start at 1 while combo indices start at 0, so for example KMK_KBN
        // 1 selects index 0.
        dialog.cmbSubjectUnitDivision.setSelectedIndex(bgSyuMst.getKMK_KBN() - 1);
        dialog.cmbFractionProcessingDivision.setSelectedIndex(bgSyuMst.getFRA_KBN() - 1);
        dialog.cmbAmountOfMoneyUnitDividion.setSelectedIndex(bgSyuMst.getKIN_KETA_KBN() - 1);

        dialog.dtBeginDate.setValue(bgSyuMst.getSTR_DATE());
        dialog.dtEndDate.setValue(bgSyuMst.getEND_DATE());

        // Any flag other than "update", null included, means insert; calling equals on the literal
        // keeps a null flag from throwing.
        isUpdate = "update".equals(flag);

        if (isUpdate) {
            // On update the code field is locked just below, so focus starts on the name instead.
            dialog.ctrlBudgetTypeName.getField().requestFocus();
        }

        // 更新時は予算種別コードを編集不可
        dialog.ctrlBudgetTypeCode.setEditable(!isUpdate);
    }

    /**
     * 明細情報を取得する
     *
     * @return 明細情報
     */
    protected BG_SYU_MST getDataList() {
        // A fresh record is built from the current field values on each call.
        BG_SYU_MST bgSyuMst = new BG_SYU_MST();

        bgSyuMst.setBG_SYU_CODE(dialog.ctrlBudgetTypeCode.getValue());
        bgSyuMst.setBG_SYU_NAME(dialog.ctrlBudgetTypeName.getValue());
        bgSyuMst.setBG_SYU_NAME_S(dialog.ctrlBudgetTypeAbbreviatedName.getValue());
        bgSyuMst.setBG_SYU_NAME_K(dialog.ctrlBudgetTypeNameForSearch.getValue());

        bgSyuMst.setTRI_KBN(dialog.chkCustomerDivision.isSelected());
        bgSyuMst.setEMP_KBN(dialog.chkEmployeeDivision.isSelected());

        bgSyuMst.setKNR_KBN_1(dialog.chkMagementDivision1.isSelected());
        bgSyuMst.setKNR_KBN_2(dialog.chkMagementDivision2.isSelected());
        bgSyuMst.setKNR_KBN_3(dialog.chkMagementDivision3.isSelected());
        bgSyuMst.setKNR_KBN_4(dialog.chkMagementDivision4.isSelected());
        bgSyuMst.setKNR_KBN_5(dialog.chkMagementDivision5.isSelected());
        bgSyuMst.setKNR_KBN_6(dialog.chkMagementDivision6.isSelected());

        // Division values come from the selected item's value parsed as an int rather than from
        // the index that setValues uses. A non-numeric value throws NumberFormatException.
        bgSyuMst.setKMK_KBN(Integer.parseInt(dialog.cmbSubjectUnitDivision.getComboBox()
            .getSelectedItemValue()
            .toString()));
        bgSyuMst.setFRA_KBN(Integer.parseInt(dialog.cmbFractionProcessingDivision.getComboBox()
            .getSelectedItemValue()
            .toString()));
        bgSyuMst.setKIN_KETA_KBN(Integer.parseInt(dialog.cmbAmountOfMoneyUnitDividion.getComboBox()
            .getSelectedItemValue()
            .toString()));

        // Dates are read through the controls' calendars, while setValues writes them with
        // setValue.
        bgSyuMst.setSTR_DATE(dialog.dtBeginDate.getCalendar().getValue());
        bgSyuMst.setEND_DATE(dialog.dtEndDate.getCalendar().getValue());

        bgSyuMst.setPrg_ID(PRG_ID);

        return bgSyuMst;
    }

    /**
     * 予算種別コード存在チェック
     * 
     * @param code 予算種別コード
     * @return true:存在、false:存在しない
     */
    private boolean checkCode(String code) {
        // An empty code returns false without contacting the server.
        if (Util.isNullOrEmpty(code)) {
            return false;
        }

        // The request carries the operation name "checkcode" and the code to look up.
        addSendValues("flag", "checkcode");
        addSendValues("bgSyuCode", code);

        try {
            // A failed request or an IOException is reported and treated as "does not exist", so
            // checkDialog goes on to the next check.
            if (!request(TARGET_SERVLET)) {
                errorHandler(dialog);
                return false;
            }
        } catch (IOException e) {
            super.errorHandler(dialog, e, "E00009");
            return false;
        }

        // The server's "isExist" string is turned into a boolean by BooleanUtil, and the result is
        // also kept in isCheckCode.
        Map<String, String> map = getResult();
        isCheckCode = BooleanUtil.toBoolean(map.get("isExist"));

        return isCheckCode;
    }
}
