/*
 * Controls the search-condition dialog that picks a pattern slip number and hands it to a field
 * owned by the opener. A typed number is checked against the servlet in chkInputPattern, whose
 * outcome is kept in blnSettleEnabled. That outcome enables settle and decides whether
 * disposeDialog may close. searchData instead opens the list dialog, passing modal, swkDataKbn and
 * slip. When that dialog is settled, it copies the selected number into the opener's field and
 * closes.
 */
package jp.co.zaltefen.trans.account.common.ui;

import java.awt.Cursor;
import java.awt.Frame;
import java.io.IOException;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 伝票パターン検索条件画面コントローラー
 */
public class CommonSlipInputPatternSarchDialogCtrl extends TAppletClientBase {

    /** ダイアログ */
    public CommonSlipInputPatternSarchDialog dialog = null;

    /** 対象サーブレット */
    protected static final String TRAGET_SERVLET = "CommonSlipInputPatternSarchDialogServlet";

    /** 伝票区分 */
    protected String swkDataKbn = "";

    /** 伝票種別 */
    protected String swkDenSyu = "";

    /** 伝票 */
    protected String slip = "";

    /** モーダルか否か */
    protected String modal = "";

    /** 確定ボタン使用フラグ */
    boolean blnSettleEnabled = false;

    /** 伝票番号 */
    protected String strSlipNumber = "";

    /** 伝票番号 */
    protected TLabelField ctrlSlipNumber = null;

    /** 押下ボタン */
    public String whichButton = "";
    
    /**
     * コンストラクター
     * @param parent
     * @param ctrlSlipNumber
     */
    public CommonSlipInputPatternSarchDialogCtrl(Frame parent, TLabelField ctrlSlipNumber) {
        // ctrlSlipNumber is the opener's field that receives the number picked from the list.
        this.ctrlSlipNumber = ctrlSlipNumber;
        this.dialog = new CommonSlipInputPatternSarchDialog(parent, true, this);
        init();
    }

    /**
     * 初期化を行う。
     */
    protected void init() {

        this.dialog.setTitle(MessageUtil.getWord(getLoginLanguage(), "C01804"));// 伝票パターンの照会

        this.dialog.ctrlPatternNumber.setEditable(true);
        this.dialog.btnSeach.setEnabled(true);
        // Settle starts disabled; only a chkInputPattern that ends with RESULT "0" enables it.
        this.dialog.btnSettle.setEnabled(false);
        this.dialog.btnCancellation.setEnabled(true);
    }

    /**
     * 伝票コードの取得
     * @return 伝票コードの取得
     */
    public String getSlipCode() {
        // Reads this dialog's field, not ctrlSlipNumber or strSlipNumber.
        return this.dialog.ctrlPatternNumber.getValue();
    }

    /**
     * ダイアログ表示
     */
    public void show() {
        dialog.setVisible(true);
    }

    /**
     * 確定か否か
     * @return true:確定するか
     */
    public boolean isSettle() {
        return dialog.isSettle;
    }

    /**
     * ボタン活性化変更
     * @param bol　true:活性化にする、false:活性化にはしない
     */
    protected void lockBtn(boolean bol) {
        dialog.btnSettle.setEnabled(bol);
    }

    /**
     * ダイアログを閉じる
     */
    protected void disposeDialog() {
        // A blank number closes at once. Otherwise the number is rechecked with the server, and
        // the dialog stays open unless the check accepts it.
        if (!Util.isNullOrEmpty(dialog.ctrlPatternNumber.getValue())) {
            chkInputPattern();
            if (!blnSettleEnabled) {
                return;
            }
        }
        dialog.setVisible(false);
        dialog.dispose();
    }

    /**
     * 検索
     */
    protected void searchData() {
        try {
            // Passing this lets the list controller write the accepted number into this dialog's
            // field and set its settle flag.
            CommonSlipInputPatternListDialogCtrl ctrl = new CommonSlipInputPatternListDialogCtrl(dialog, this);
            ctrl.setModal(modal);
            ctrl.setSwkDataKbn(swkDataKbn);
            ctrl.setSlip(slip);
            ctrl.show();
            if (ctrl.isSettle()) {
                String[] strSlipCode = ctrl.getSelectedInfo();
                // Copies column 0 of the selected row into the opener's field. disposeDialog then
                // rechecks the number that the list controller wrote into this dialog's field.
                ctrlSlipNumber.setValue(strSlipCode[0]);
                disposeDialog();
            }
        } catch (Exception e) {
            errorHandler(dialog, e, "E00009");// E00009 = サーバー内部エラーが発生しました。
        }
    }

    /**
     * 伝票番号を精査
     * @return true：未入力または有効な伝票番号、false：該当伝票なし
     */
    public boolean chkInputPattern() {
        boolean sts = true;
        dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        
        String swkDenNo = dialog.ctrlPatternNumber.getValue();
        // Reset first, so a failed request or any RESULT other than "0" leaves settle disabled.
        blnSettleEnabled = false;
        String strResult = "";
        // A blank number returns true without a request, and settle is left disabled.
        if (Util.isNullOrEmpty(swkDenNo)) {
            dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            dialog.btnSettle.setEnabled(blnSettleEnabled);
            return true;
        }

        addSendValues("SLIP_NUMBER", swkDenNo);
        addSendValues("SWK_DATA_KBN", swkDataKbn);
        addSendValues("SLIP", slip);
        addSendValues("MODAL", Util.avoidNull(modal));

        try {
            if (!request(TRAGET_SERVLET)) {
                errorHandler(dialog);
            }
            strResult = (String) (getResult().get("RESULT"));
            if ("0".equals(strResult)) {
                // Only RESULT "0" enables settle; "1" and "2" show their warnings first.
                blnSettleEnabled = true;
            } else if ("1".equals(strResult)) {
                showMessage(dialog, "W00084"); // W00084 = 該当するデータがありません
                blnSettleEnabled = false;
            } else if ("2".equals(strResult)) {
                showMessage(dialog, "W00123");// W00123 = O地代家賃/敷金(預り金)抑制を行う伝票はありません
                blnSettleEnabled = false;
            }
        } catch (IOException e) {
            dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            errorHandler(dialog, e, "E00009");// E00009 = サーバー内部エラーが発生しました。
        }
        // Any outcome other than acceptance returns false and puts focus back in the number field.
        if (!blnSettleEnabled) {
            dialog.ctrlPatternNumber.requestTextFocus();
            sts = false;
        }
        // The button state follows every non-blank check, including one that ends with an
        // IOException.
        dialog.btnSettle.setEnabled(blnSettleEnabled);
        dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return sts;
    }

    /**
     * @return strSlipNumber
     */
    public String getSlipNumber() {
        return strSlipNumber;
    }

    /**
     * @return modal
     */
    public String getModal() {
        return modal;
    }

    /**
     * @param modal 設定する modal
     */
    public void setModal(String modal) {
        this.modal = modal;
    }

    /**
     * @return swkDataKbn
     */
    public String getSwkDataKbn() {
        return swkDataKbn;
    }

    /**
     * @param swkDataKbn 設定する swkDataKbn
     */
    public void setSwkDataKbn(String swkDataKbn) {
        this.swkDataKbn = swkDataKbn;
    }

    /**
     * @return swkDenSyu
     */
    public String getSwkDenSyu() {
        return swkDenSyu;
    }

    /**
     * @param swkDenSyu 設定する swkDenSyu
     */
    public void setSwkDenSyu(String swkDenSyu) {
        this.swkDenSyu = swkDenSyu;
    }

    /**
     * @return slip
     */
    public String getSlip() {
        return slip;
    }

    /**
     * @param slip 設定する slip
     */
    public void setSlip(String slip) {
        this.slip = slip;
    }

}
