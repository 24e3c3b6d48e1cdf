/*
 * Controls the pattern search dialog in two ways. The user either types a slip number, which
 * chkInputPattern looks up exactly through the servlet, or opens the list dialog through
 * searchData and takes the slip chosen there. Both paths leave the result in listApSlipUnit and
 * close this dialog once it is settled. When settle is pressed with haiTaKbn set, the lookup is
 * followed by lock, which moves the lock from oldDenNo to the found number. dialog.isSettle is
 * shared with the dialog class and cleared on the failing paths.
 */
package jp.co.zaltefen.trans.account.common.ui;

import java.awt.Cursor;
import java.awt.Frame;
import java.io.IOException;
import java.util.List;

import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;

/**
 * 初期振画面コントローラ
 */
public class CommonApSlipInputPatternSearchDialogCtrl extends CommonSlipInputPatternSarchDialogCtrl {

    /** サーブレット */
    protected static final String AP_TRAGET_SERVLET = "CommonApSlipInputPatternListServlet";

    /** リターン */
    public List<ApSlipUnit> listApSlipUnit = null;

    /** 対象クラス */
    private String[] denSyuCode;

    /**
     * ロック区分
     * 
     * <p>
     * true:ロックあり<br>
     * false:ロックなし
     * </p>
     */
    private boolean haiTaKbn = false;

    /** 変更するIDです */
    private String prgId = "";

    /** 前回の仕訳伝票番号 */
    private String oldDenNo = "";

    /** 伝票修正からの場合 */
    private static String SLIP_MODIFY = "2";

    /**
     * 初期振画面コントローラ
     * 
     * @param parent
     * @param ctrlSlipNumber
     */
    public CommonApSlipInputPatternSearchDialogCtrl(Frame parent, TLabelField ctrlSlipNumber) {

        // ctrlSlipNumber is assigned again after the superclass constructor. The dialog is built
        // with this controller, and init() runs last, once both fields are set.
        super(parent, ctrlSlipNumber);
        this.ctrlSlipNumber = ctrlSlipNumber;
        dialog = new CommonApSlipInputPatternSearchDialog(parent, true, this);
        init();
    }

    /**
     * 検索ボタン click
     */
    protected void searchData() {

        try {
            // The slip kind passed on comes from swkDenSyu, not from this class's denSyuCode.
            CommonApSlipInputPatternListDialogCtrl ctrl = new CommonApSlipInputPatternListDialogCtrl(dialog);
            ctrl.setDataKbn(new String[] { swkDataKbn });
            ctrl.setDenSyuCode(new String[] { swkDenSyu });
            ctrl.setOldDenNo(oldDenNo);
            ctrl.setPrgId(prgId);
            ctrl.setHaiTaKbn(haiTaKbn);
            // 画面モーダルパラメータ伝票修正のみ判断用
            ctrl.setModal(modal);
            // Once show returns, a settled list dialog hands over its slips and this dialog closes
            // too. Otherwise the focus goes back to the number field.
            ctrl.show();

            if (ctrl.isSettle()) {
                dialog.isSettle = ctrl.isSettle();
                listApSlipUnit = ctrl.getApSlipUnit();
                disposeDialog();
            } else {
                dialog.ctrlPatternNumber.requestFocus();
            }
        } catch (Exception e) {
            errorHandler(dialog, e, "E00009");
        }

    }

    /**
     * 初期振の存在チェック
     * 
     * @return 成功の場合true,それ以外の場合はfalse
     */
    @Override
    public boolean chkInputPattern() {

        // The settle button starts disabled for each check and is re-enabled only when the lookup
        // finds slips.
        boolean sts = true;
        blnSettleEnabled = false;

        try {

            dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            TUserInfo usrInfo = TClientLoginInfo.getInstance();

            // 伝票番号
            String swkDenNo = dialog.ctrlPatternNumber.getValue();

            // An empty number is accepted without any request: the method returns true with the
            // settle button disabled.
            if (Util.isNullOrEmpty(swkDenNo)) {
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                dialog.btnSettle.setEnabled(blnSettleEnabled);
                return true;
            }

            addSendValues("flag", "findSlip");
            addSendValues("btnFlag", BooleanUtil.toString(dialog.isSettle));

            ApSlipParameter param = new ApSlipParameter();

            // This exact-number query uses the same kind and user filters as the list dialog's
            // settle query but adds no update-level conditions.
            param.setDenNo(Util.avoidNull(swkDenNo));
            // データ区分
            param.setDataKbn(new String[] { swkDataKbn });
            // 伝票区分
            param.setDenSyuCode(denSyuCode);
            // 前渡金区分
            param.setKesaiKbn(new int[1]);
            // 本処理か実消込処理か
            param.setIsShrKbn(false);
            // 伝票修正で入力者制限しない
            if (!modal.equals(SLIP_MODIFY)) {
                // 支払区分1:支払済み
                param.setShrKbn("");
                // 依頼人権限 1:社員権限 2:所属権限 3:全件　
                param.setIraiEmpCodeAndNull(usrInfo.getEmployerCode());
            }

            addSendObject(param);

            if (!request(AP_TRAGET_SERVLET)) {
                errorHandler(dialog);
            }

            listApSlipUnit = (List<ApSlipUnit>) this.getResultObject();

            // Null and empty results are handled alike: a message, focus on the number field, and
            // isSettle cleared so the dialog stays open.
            if (Util.isNullOrEmpty(listApSlipUnit) || listApSlipUnit.isEmpty()) {
                showMessage(dialog, "I00051");
                dialog.ctrlPatternNumber.requestTextFocus();
                sts = false;
                dialog.isSettle = false;
            } else {
                blnSettleEnabled = true;
                // 確定ボタン押下の場合
                if (dialog.isSettle) {
                    // Locking happens only on settle and only when haiTaKbn is set, so a plain
                    // lookup never locks.
                    if (haiTaKbn) {
                        sts = lock();
                    }
                } else {
                    blnSettleEnabled = true;
                }
            }

            if (!blnSettleEnabled) {
                dialog.ctrlPatternNumber.requestTextFocus();
                sts = false;
            }

            dialog.btnSettle.setEnabled(blnSettleEnabled);
            dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            // isSettle is still true only if settle was pressed and no failing path cleared it,
            // and only then does the dialog close.
            if (dialog.isSettle) {
                disposeDialog();
            }
        } catch (IOException e) {
            dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            errorHandler(dialog, e, "E00009");
        }
        return sts;
    }

    /**
     * 伝票ロック
     * 
     * @return 成功の場合true,それ以外の場合はfalse
     */
    private boolean lock() {

        // The first found unit is refused when its HDR_SHR_KBN is 1. Otherwise any lock on
        // oldDenNo is released, then a lock on the first unit's slip number is requested under
        // prgId. Each failure clears dialog.isSettle so chkInputPattern keeps the dialog open.
        boolean sts = false;

        if (listApSlipUnit.get(0).getHDR_SHR_KBN() == 1) {
            showMessage(dialog, "I00036");
            dialog.ctrlPatternNumber.requestTextFocus();
            sts = false;
            dialog.isSettle = false;

        } else {

            try {

                // 伝票番号ロック解除
                unLock(oldDenNo);

                // ロック
                addSendValues("flag", "lock");
                // プログラムID
                addSendValues("prgId", prgId);
                // 伝票番号
                addSendValues("denNo", listApSlipUnit.get(0).getDEN_NO());

                // リクエストを送信（サーブレットを実行）
                if (!request(AP_TRAGET_SERVLET)) {
                    // エラーハンドラ
                    errorHandler(dialog);
                    dialog.isSettle = false;
                    return false;
                }
            } catch (IOException e) {
                errorHandler(dialog, e, "E00009");
                dialog.isSettle = false;
                return false;
            }
            blnSettleEnabled = true;
        }
        return sts;
    }

    /**
     * 伝票ロック解除
     * 
     * @param denNo
     */
    private void unLock(String denNo) {

        // Nothing is sent for a null or empty number. A failure is reported, but lock still goes
        // on to request the new lock.
        try {

            if (Util.isNullOrEmpty(denNo)) {
                return;
            }

            // アップデートしない
            // ロック解除
            addSendValues("flag", "unLock");
            // 伝票番号
            addSendValues("denNo", denNo);
            // プログラムID
            addSendValues("prgId", prgId);

            // リクエストを送信（サーブレットを実行）
            if (request(AP_TRAGET_SERVLET)) {
                return;
            }

            // エラーハンドラ
            errorHandler(dialog);

        } catch (IOException e) {
            errorHandler(dialog, e, "E00009");
        }
    }

    /**
     * 画面を閉じる
     */
    protected void disposeDialog() {
        dialog.setVisible(false);
        dialog.dispose();
    }

    /**
     * @return listApSlipUnit
     */
    public List<ApSlipUnit> getApSlipUnit() {
        // Holds the result of the last exact lookup or of the list dialog's selection, and is null
        // until either has run.
        return listApSlipUnit;
    }

    /**
     * プログラムIDを取得します
     * 
     * @return prgId プログラムID
     */
    public String getPrgId() {
        return prgId;
    }

    /**
     * プログラムIDを設定します
     * 
     * @param prgId プログラムIDを設定
     */
    public void setPrgId(String prgId) {
        this.prgId = prgId;
    }

    /**
     * ロック区分を設定します。
     * 
     * @return haiTaKbn ロック区分
     */
    public boolean isHaiTaKbn() {
        return haiTaKbn;
    }

    /**
     * ロック区分を設定します。
     * 
     * @param haiTaKbn ロック区分
     */
    public void setHaiTaKbn(boolean haiTaKbn) {
        this.haiTaKbn = haiTaKbn;
    }

    /**
     * 以前の仕訳伝票番号を設定します。
     * 
     * @param oldDenNo 以前の仕訳伝票番号を設定
     */
    public void setOldDenNo(String oldDenNo) {
        this.oldDenNo = oldDenNo;
    }

    /**
     * @return denSyuCode
     */
    public String[] getDenSyuCode() {
        return denSyuCode;
    }

    /**
     * @param denSyuCode 設定する denSyuCode。
     */
    public void setDenSyuCode(String[] denSyuCode) {
        this.denSyuCode = denSyuCode;
    }

}
