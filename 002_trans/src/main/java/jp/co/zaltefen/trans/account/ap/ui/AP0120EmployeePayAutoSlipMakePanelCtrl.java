/*
 * Controls a screen that creates payment slips for one selected transfer request through a single
 * servlet. Construction builds the panel and, only when its payment list has rows, locks program
 * AP0120 on the server; the execute button is disabled if the list is empty or the lock is
 * refused. Execute validates the selected number, asks for confirmation, and sends the parameter
 * object with flag make. It then reports I00013, refreshes the list, and disables the button once
 * the list is empty.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import java.io.IOException;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.entity.EmpPayParam;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;

/**
 ==================================================
 関連プログラム：AP0120EmployeePayAutoSlipMakePanelCtrl.java
 説明 　　　　　：「自動支払伝票作成」Ctrl
 ==================================================
 */
public class AP0120EmployeePayAutoSlipMakePanelCtrl extends TPanelCtrlBase {

    /** 画面Panel */
    private AP0120EmployeePayAutoSlipMakePanel panel;

    /** Servlet名 */
    private static final String TRAGET_SERVLET = "AP0120EmployeePayAutoSlipMakeServlet";

    /** プログラムID */
    private static final String PRG_ID = "AP0120";

    /** 振込依頼NO */
    private String[] utkCode = null;

    /**
     * コンストラクタ。
     */
    public AP0120EmployeePayAutoSlipMakePanelCtrl() {

        try {

            // 画面上のコンポーネント生成
            panel = new AP0120EmployeePayAutoSlipMakePanel(this);

            // The || short-circuits, so an empty list skips the lock request. A refused lock shows
            // I00050 from islockProgram and then I00051 here.
            if (panel.tPayDetailList.getNumRows() == 0 || !islockProgram()) {
                // 表示データなし
                super.showMessage(panel, "I00051");
                lockBtn(false);
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    /**
     * プログラムをロックする
     *
     * @return boolean
     * @throws IOException
     */
    private boolean islockProgram() throws IOException {

        // 引数
        addSendValues("flag", "prgLock");

        // This follows the same lock exchange as the FB data screen but uses the keys prgLock and
        // prgId. false covers both a failed request and an isSuccess of "0".
        addSendValues("prgId", PRG_ID);

        // 開始
        if (!request(TRAGET_SERVLET)) {
            errorHandler(panel);
            return false;
        }

        Map<String, String> map = getResult();

        if ("0".equals(Util.avoidNull(map.get("isSuccess")))) {
            showMessage(panel, "I00050");
            return false;
        }

        return true;
    }

    /**
     * 画面Panelを返す
     *
     * @return 画面Panel
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 実行ボタンで事件
     */
    void doExecution() {

        try {
            // Only a null array or more than one selected number is rejected. The kept utkCode is
            // read later by setEmpPayParam.
            utkCode = panel.tPayDetailList.getArrUtkCode();

            // 振込依頼NO 空白
            if (utkCode == null) {
                super.showMessage(panel.getParentFrame(), "I00043");
                panel.tPayDetailList.requestFocus();
                return;
            }

            // 振込依頼NO 複数
            if (utkCode.length > 1) {
                super.showMessage(panel.getParentFrame(), "I00044");
                panel.tPayDetailList.requestFocus();
                return;
            }

            // 実行確認
            if (!showConfirmMessage(panel, "Q00011", new Object[0])) {
                return;
            }

            // パラメータセット
            setEmpPayParam();

            // 引数
            addSendValues("flag", "make");

            // On request failure the method returns before the refresh, so the list keeps showing
            // its current rows and no success message appears.
            if (!request(TRAGET_SERVLET)) {
                errorHandler(panel);
                return;
            }

            super.showMessage(panel.getParentFrame(), "I00013");

            panel.tPayDetailList.refresh();

            // 表示データなし
            if (panel.tPayDetailList.getNumRows() == 0) {
                lockBtn(false);
            }

        } catch (Exception e) {
            // This catches every Exception, not just IOException, and reports it with E00009.
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * パラメータセット
     */
    private void setEmpPayParam() {
        // A new parameter object is built on each run from utkCode, the login company and user
        // codes, and PRG_ID, then queued for the make request that follows.
        EmpPayParam param = new EmpPayParam();

        // 振込依頼NO
        param.setUtkNo(utkCode);

        // 会社コード
        param.setKaiCode(TClientLoginInfo.getCompanyInfo().getCompanyCode());

        // ログインユーザーコード
        param.setUserID(TClientLoginInfo.getInstance().getUserCode());

        // プログラムID
        param.setPrgID(PRG_ID);

        addSendObject(param);
    }

    /**
     * ボタンの使用状態
     *
     * @param isEnabled true:解除
     */
    public void lockBtn(boolean isEnabled) {
        // false disables the execute button; nothing in this class calls it with true.
        panel.btnExecution.setEnabled(isEnabled);
    }
}
