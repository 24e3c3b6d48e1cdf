/*
 * Runs a search dialog for entering or picking a slip number. The constructor keeps the caller's
 * slip-number field and data kind, builds the dialog with this controller, and then runs init. A
 * slip can be picked from a list dialog opened by searchData, and the choice is written back to
 * the caller's field. Before the dialog closes after Settle, chkSlipNumber asks the server whether
 * the typed slip code is accepted. blnSettleEnabled carries that server answer from chkSlipNumber
 * to disposeDialog, and it also sets whether the Settle button is enabled.
 */
package jp.co.zaltefen.trans.account.common.ui;

import java.awt.Cursor;
import java.awt.Frame;
import java.io.IOException;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.util.Util;

public class CommonSlipInputCashFlowSeachDialogCtrl extends TAppletClientBase {

    protected CommonSlipInputCashFlowSeachDialog dialog = null;

    /**
     * Name of the server endpoint that chkSlipNumber sends its request to, with FLAG set to
     * "chkSlipNumber".
     */
    protected final static String TARGET_SERVLET = "CommonSlipInputCashFlowSeachDialogServlet";

    /**
     * Data kind given to the constructor. It chooses the radio button in init and is passed on to
     * the list dialog and to the server check.
     */
    protected String swkDataKbn = "";

    protected String swkDenSyu = "";

    protected String slip = "";

    protected String modal = "";

    protected String strSlipNumber = "";

    protected boolean blnSettleEnabled = false;

    /**
     * Field owned by the caller. searchData writes the chosen slip number into it, and it is not
     * the dialog's own ctrlSlipCode.
     */
    protected TLabelField ctrlSlipNumber = null;

    public CommonSlipInputCashFlowSeachDialogCtrl(Frame parent, TLabelField m_ctrlSlipNumber, String m_swkDataKbn) {
        // Both fields are set before the dialog is built and init runs, because init reads
        // swkDataKbn to choose a radio button.
        swkDataKbn = m_swkDataKbn;
        ctrlSlipNumber = m_ctrlSlipNumber;
        // The dialog gets this controller so that its controls can reach it. init must follow,
        // because it sets up the controls of the dialog created here.
        dialog = new CommonSlipInputCashFlowSeachDialog(parent, true,
                this);
        // 初期化
        init();
    }

    /**
     * 初期化
     */
    protected void init() {
        dialog.setTitle(getWord("C01591"));
        dialog.setLangMessageID("C01591");
        dialog.ctrlSlipCode.setEditable(true);
        dialog.ctrlSlipCode.requestTextFocus();
        dialog.btnSeach.setEnabled(true);
        // Settle starts disabled. chkSlipNumber enables it only after the server answers "0".
        dialog.btnSettle.setEnabled(false);
        dialog.btnCancellation.setEnabled(true);
        // "11" selects the cash-in radio and "12" the cash-out radio. Any other value leaves both
        // radios as the dialog built them.
        if("11".equals(swkDataKbn)){
            dialog.rdoCashIn.setSelected(true);
        }else if("12".equals(swkDataKbn))
            dialog.rdoCashOut.setSelected(true);
    }

    /**
     * 伝票番号を取得する
     * 
     * @return　伝票番号
     */
    public String getSlipCode() {
        return dialog.ctrlSlipCode.getValue();
    }

    /**
     * 表示
     */
    public void show() {
        dialog.setVisible(true);
    }

    /**
     * 確定ボタン押下確認
     * 
     * @return　押下フラグ
     */
    public boolean isSettle() {
        return dialog.isSettle;
    }

    /**
     * ボタンロックアンロック
     * 
     * @param enabled isEnabled
     */
    protected void lockBtn(boolean enabled) {
        dialog.btnSettle.setEnabled(enabled);
    }

    /**
     * ダイアログ終了
     */
    protected void disposeDialog() {
        // Cancel or an empty slip code closes the dialog without a server check. On Settle a filled
        // one is checked first, and the dialog stays open unless the check enabled Settle.
        if(isSettle() && !Util.isNullOrEmpty(dialog.ctrlSlipCode.getValue())){
            chkSlipNumber();
            // chkSlipNumber has just reset this flag and sets it to true only for a "0" result, so
            // any other answer keeps the dialog open.
            if(!blnSettleEnabled){
                return;
            }
        }
        dialog.setVisible(false);
        dialog.dispose();
    }

    /**
     * 伝票一覧から検索する
     */
    protected void searchData() {
        try {
            // The list dialog is given this dialog as its parent and this controller. It also
            // receives modal, swkDataKbn and slip, so it filters the same way the server check
            // does.
            CommonSlipInputListDialogCtrl ctrl = new CommonSlipInputListDialogCtrl(dialog, this);
            ctrl.setModal(modal);
            ctrl.setSwkDataKbn(swkDataKbn);
            ctrl.setSlip(slip);
            ctrl.show();
            // If the list dialog was closed without Settle, this dialog stays open and nothing is
            // written back.
            if(ctrl.isSettle()){
             String[] strSlipCode = ctrl.getSelectedInfo();
             // Element 0 of the selected info is the slip number. Closing then goes through
             // disposeDialog, which validates whatever ctrlSlipCode holds after a Settle.
             ctrlSlipNumber.setValue(strSlipCode[0]);
             disposeDialog();
            }
        } catch (Exception e) {
            errorHandler(dialog, e, "E00009");
        }
    }

    /**
     * 伝票番号存在チェック
     */
    public boolean chkSlipNumber() {
        // The return value is true when the code is empty or the request reports failure. It is
        // false after an IOException or any result other than "0".
        boolean sts = true;
        dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        String swkDenNo = Util.avoidNull(dialog.ctrlSlipCode.getValue());
        // The flag is cleared before each check, so an earlier success cannot enable Settle for a
        // new code.
        blnSettleEnabled = false;
        String strResult = "";
        // An empty code skips the server: Settle is disabled and true is returned.
        if (Util.isNullOrEmpty(swkDenNo)) {
            dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            dialog.btnSettle.setEnabled(blnSettleEnabled);
            return true;
        }
        addSendValues("SLIP_NUMBER", Util.avoidNull(swkDenNo));
        addSendValues("SWK_DATA_KBN", Util.avoidNull(swkDataKbn));
        addSendValues("MODAL", Util.avoidNull(modal));
        addSendValues("SLIP", Util.avoidNull(slip));
        addSendValues("FLAG", "chkSlipNumber");
        // リクエストをサーバサイドに送る
        try {
            if (!request(TARGET_SERVLET)) {
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                errorHandler(dialog);
                dialog.ctrlSlipCode.requestTextFocus();
                return true;
            }
            // "0" enables Settle, and "1" to "8" each show a warning, with "7" and "8" sharing
            // W00128. Any other value, null included, shows nothing but still leaves Settle
            // disabled and returns false.
            strResult = (String)getResult().get("RESULT");
            // 結果コードに応じてメッセージを表示
            if("0".equals(strResult)){
                blnSettleEnabled = true;
            }else if("1".equals(strResult)){
               showMessage(dialog, "W00084");
            }else if("2".equals(strResult)){
                showMessage(dialog, "W00123");
            }else if("3".equals(strResult)){
                showMessage(dialog, "W00124");
            }else if("4".equals(strResult)){
                showMessage(dialog, "W00125");
            }else if("5".equals(strResult)){
                showMessage(dialog, "W00126");
            }else if("6".equals(strResult)){
                showMessage(dialog, "W00127");
            }else if("7".equals(strResult)){
                showMessage(dialog, "W00128");
            }else if("8".equals(strResult)){
                showMessage(dialog, "W00128");
            }
        } catch (IOException e) {
            // On this path the Settle button is not updated. The cursor is restored and the error
            // is reported with E00009.
            dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            errorHandler(dialog, e, "E00009");
            dialog.ctrlSlipCode.requestTextFocus();
            return false;
        }
        if (!blnSettleEnabled) {
            dialog.ctrlSlipCode.requestTextFocus();
            sts = false;
        }
        // The Settle button follows the outcome of this check: for example, result "0" enables it
        // and result "3" disables it after warning W00124.
        dialog.btnSettle.setEnabled(blnSettleEnabled);
        dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return sts;
    }

    /**
     * 伝票番号を取得する
     * 
     * @return strSlipNumber
     */
    public String getSlipNumber() {
        return strSlipNumber;
    }

    /**
     * modalを取得する
     * 
     * @return　modal
     */
    public String getModal() {
        return modal;
    }

    /**
     * modalを設定する
     * 
     * @param modal modal
     */
    public void setModal(String modal) {
        this.modal = modal;
    }

    /**
     * 伝票デテールのデータ区分を取得する
     * 
     * @return swkDataKbn 
     */
    public String getSwkDataKbn() {
        return this.swkDataKbn;
    }

    /**
     * 伝票デテールのデータ区分を設定する
     * 
     * @param swkDataKbn 
     */
    public void setSwkDataKbn(String swkDataKbn) {
        this.swkDataKbn = swkDataKbn;
    }

    /**
     * 伝票デテールの伝票種別を取得する
     * 
     * @return swkDenSyu 
     */
    public String getSwkDenSyu() {
        return this.swkDenSyu;
    }

    /**
     * 伝票デテールの伝票種別を設定する
     * 
     * @param swkDenSyu 
     */
    public void setSwkDenSyu(String swkDenSyu) {
        this.swkDenSyu = swkDenSyu;
    }

    /**
     * slipを取得する
     * 
     * @return slip
     */
    public String getSlip() {
        return slip;
    }

    /**
     * slipを設定する
     * 
     * @param slip slip
     */
    public void setSlip(String slip) {
        this.slip = slip;
    }
    

    /**
     * ダイアログを取得します
     * 
     * @return dialog　ダイアログ
     */
    public CommonSlipInputCashFlowSeachDialog getDialog() {
        return dialog;
    }

    /**
     * ダイアログを設定します
     * 
     * @param dialog　ダイアログ
     */
    public void setDialog(CommonSlipInputCashFlowSeachDialog dialog) {
        this.dialog = dialog;
    }
}
