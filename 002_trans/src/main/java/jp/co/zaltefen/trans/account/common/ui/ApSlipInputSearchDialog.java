/*
 * Payable slip search dialog; settling marks it settled and asks the controller to check the
 * entered number.
 */
package jp.co.zaltefen.trans.account.common.ui;

import java.awt.Frame;

/**
 * 債務伝票検索画面クラス
 */
public class ApSlipInputSearchDialog extends CommonSlipInputSeachDialog {

    /**
     * コンストラクタ
     * 
     * @param parent
     * @param modal
     * @param ctrl
     */
    public ApSlipInputSearchDialog(Frame parent, boolean modal, CommonSlipInputSeachDialogCtrl ctrl) {
        super(parent, modal, ctrl);
    }

    /**
     * 確定処理
     */
    protected void btnSettleActionPerformed() {
        // This must be set before the check, because chkSlipNumber reads isSettle to decide
        // whether to lock and close.
        isSettle = true;
        ctrl.chkSlipNumber();
    }
}
