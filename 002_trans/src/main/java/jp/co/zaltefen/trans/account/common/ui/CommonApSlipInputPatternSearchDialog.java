/*
 * Its settle action marks the dialog as settled, then asks the controller to look up the entered
 * number, which can lock the slip and close the dialog.
 */
package jp.co.zaltefen.trans.account.common.ui;

import java.awt.Frame;

/**
 * 初期振画面共通クラス
 */
public class CommonApSlipInputPatternSearchDialog extends CommonSlipInputPatternSarchDialog {

    /**
     * コンストラクタ
     * 
     * @param parent 親Frame
     * @param modal true:モーダルモードで開く
     */
    public CommonApSlipInputPatternSearchDialog(Frame parent, boolean modal,
            CommonApSlipInputPatternSearchDialogCtrl ctrl) {
        super(parent, modal, ctrl);
    }

    /**
     * 確定イベント
     */
    protected void btnSettleActionPerformed() {
        isSettle = true;
        this.ctrl.chkInputPattern();
    }

}
