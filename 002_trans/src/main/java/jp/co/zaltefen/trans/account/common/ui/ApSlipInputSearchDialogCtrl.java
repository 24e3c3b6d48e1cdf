/*
 * Drives the payable slip search dialog. It checks a typed slip number against
 * ApSlipInputSearchServlet, or opens a list dialog to choose one, and keeps the matching
 * ApSlipUnit rows for the caller. Data kinds, slip kinds, program ID, previous slip numbers and
 * the temporary-payment lock flag are set through setters and read during search and check. On
 * settle, the locks on the previous slips are released, and in modify mode the found slip is
 * locked through the same servlet. The dialog's isSettle field and the inherited blnSettleEnabled
 * carry the outcome between these steps.
 */
package jp.co.zaltefen.trans.account.common.ui;

import java.awt.Cursor;
import java.awt.Frame;
import java.io.IOException;
import java.util.List;

import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;

/**
 * 債務伝票検索画面コントロールクラス
 */
public class ApSlipInputSearchDialogCtrl extends CommonSlipInputSeachDialogCtrl {

    /** チェックサーブレット */
    protected static final String AP_TRAGET_SERVLET = "ApSlipInputSearchServlet";

    /** データ区分配列 */
    private String[] dataKbn;

    /** 伝票種別配列 */
    private String[] denSyuCode;

    /** 入力済み伝票情報 */
    private List<ApSlipUnit> apSlipUnit;

    /** 起動モデル */
    private int model;

    /** プログラムID */
    private String prgId = "";

    /** 元伝票番号 */
    private String oldDenNo = "";

    /** 仮払消込伝票番号 */
    private String oldKariDenNo = "";

    /** 仮払の排他 */
    private boolean kariLockFlg = false;

    /** 修正 */
    public static final int TYPE_MODIFY = 1;

    /** コピー */
    public static final int TYPE_COPY = 2;

    /**
     * コンストラクタ
     * 
     * @param parent
     */
    public ApSlipInputSearchDialogCtrl(Frame parent) {
        // Defaults to modify mode, which filters by clearing and update kinds and locks the
        // settled slip.
        this(parent, TYPE_MODIFY);
    }

    /**
     * コンストラクタ
     * 
     * @param parent
     * @param model
     */
    public ApSlipInputSearchDialogCtrl(Frame parent, int model) {
        // init runs before model is assigned, so model is still 0 while init runs; it is read
        // later, in searchData and chkSlipNumber.
        dialog = new ApSlipInputSearchDialog(parent, true, this);
        init();
        this.model = model;
    }

    @Override
    protected void searchData() {
        try {
            // The list dialog receives the same mode, filters, program ID, old slip numbers and
            // lock flag as this controller.
            ApSlipInputSearchListDialogCtrl ctrl = new ApSlipInputSearchListDialogCtrl(dialog, model);

            ctrl.setDataKbn(dataKbn);
            ctrl.setDenSyuCode(denSyuCode);
            ctrl.setPrgId(prgId);
            ctrl.setOldDenNo(oldDenNo);
            ctrl.setOldKariDenNo(oldKariDenNo);
            ctrl.setKariLockFlg(kariLockFlg);

            ctrl.show();

            // If a row was chosen in the list, its settled state and rows are copied here and this
            // dialog closes. Otherwise focus goes back to the slip code field.
            if (ctrl.isSettle()) {
                dialog.isSettle = ctrl.isSettle();
                apSlipUnit = ctrl.getApSlipUnit();
                disposeDialog();
            } else {
                this.dialog.ctrlSlipCode.requestFocus();
            }
        } catch (Exception e) {
            errorHandler(dialog, e, "E00009");
        }
    }

    @Override
    public boolean chkSlipNumber() {

        boolean sts = true;

        // カーソルを砂時計にかえる
        this.dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        String swkDenNo = this.dialog.ctrlSlipCode.getValue();

        // 決定ボタンの状態を変える
        blnSettleEnabled = false;

        // 伝票番号がnullの場合
        if (Util.isNullOrEmpty(swkDenNo)) {
            // カーソルを元にもどす
            this.dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            // An empty entry is not an error: the settle button is disabled and true is returned
            // without a servlet call.
            dialog.btnSettle.setEnabled(blnSettleEnabled);
            return true;
        }

        try {
            // パラメータの作成
            ApSlipParameter param = new ApSlipParameter();
            param.setDenNo(Util.avoidNull(swkDenNo));
            param.setDataKbn(dataKbn);
            param.setDenSyuCode(denSyuCode);
            param.setSwkInKbn("0");// 仕訳のみ
            param.setIsShrKbn(false);
            // In modify mode, the clearing-kind array holds a single 0 (the default of new int[1])
            // and update kinds are 1, 11 and 12. In copy mode, setIraiEmpCodeAndNull gets the
            // logged-in employee code and the payment kind is set to an empty string.
            if (model == TYPE_MODIFY) {
                // 消し込みありの場合は除外
                param.setKesaiKbn(new int[1]);
                // 未更新のデータのみ
                param.setUpdKbn(new int[] { 1, 11, 12 });
            } else {
                // コピーの場合
                // 起票者コードが自分のもの
                param.setIraiEmpCodeAndNull(TClientLoginInfo.getInstance().getEmployerCode());
                param.setShrKbn("");
            }

            // パラメータの設定
            addSendValues("flag", "findSlip");
            // Tells the servlet whether this check is part of settling the dialog.
            addSendValues("btnFlag", BooleanUtil.toString(dialog.isSettle));
            addSendObject(param);

            // サーブレットの呼出
            if (!request(AP_TRAGET_SERVLET)) {
                // 通信エラーの場合
                errorHandler(dialog);
                // On a communication failure this returns false before the settle button is
                // updated or the dialog is closed.
                return false;
            }

            // The unchecked cast treats the result as the matching rows, which replace any rows
            // from an earlier check.
            apSlipUnit = (List<ApSlipUnit>) getResultObject();

            // When nothing matches, I00051 is shown, isSettle is cleared so the dialog stays open,
            // and false is returned.
            if (Util.isNullOrEmpty(apSlipUnit) || apSlipUnit.size() < 1) {
                // 存在しない場合は、メッセージ
                showMessage(dialog, "I00051");
                // テキストにフォーカスをあてる
                this.dialog.ctrlSlipCode.requestTextFocus();

                sts = false;
                dialog.isSettle = false;

            } else {

                // 実行の場合
                if (dialog.isSettle) {

                    // 前回の伝票のロックを解除する
                    unLock(oldDenNo);
                    // Both previous locks are released before any new lock. unLock skips blank
                    // numbers, so an empty oldKariDenNo sends no request.
                    unLock(oldKariDenNo);

                    // 修正の場合はロックする
                    if (model == TYPE_MODIFY) {
                        // Only the first returned row is locked. If that row has a
                        // temporary-payment slip number and kariLockFlg is set, that slip is also
                        // locked and its result overwrites sts.
                        sts = lock(apSlipUnit.get(0).getDEN_NO());
                        String kariDenNo = apSlipUnit.get(0).getHDR_KARI_DR_DEN_NO();
                        if (!Util.isNullOrEmpty(kariDenNo) && kariLockFlg) {
                            sts = lock(kariDenNo);
                        }
                    }
                } else {
                    // A check that is not a settle only enables the settle button; no lock is
                    // taken.
                    blnSettleEnabled = true;
                }
            }

        } catch (IOException e) {

            // カーソルを元にもどす
            this.dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            errorHandler(dialog, e, "E00009");
        }

        // blnSettleEnabled is true only after a match that is not a settle, or after a lock
        // request that succeeded.
        dialog.btnSettle.setEnabled(blnSettleEnabled);

        // カーソルを元にもどす
        this.dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        // A failed lookup or a refused lock clears isSettle, so in those cases the dialog stays
        // open.
        if (dialog.isSettle) {
            // ダイアログを閉じる
            disposeDialog();
        }

        return sts;
    }

    /**
     * ロックを掛ける
     * 
     * @param denNo
     * @return 真偽
     */
    private boolean lock(String denNo) {

        boolean sts = false;

        // 入力可能かを調べる
        if (apSlipUnit.get(0).getHDR_SHR_KBN() == 1) {
            // 支払済は変更しない
            showMessage(dialog, "I00036");
            // テキストにフォーカスをあてる
            this.dialog.ctrlSlipCode.requestTextFocus();

            // A paid slip (header payment kind 1) is refused. The check reads the first found row
            // even when denNo is the linked temporary-payment slip.
            sts = false;
            dialog.isSettle = false;

        } else {

            try {
                // ロック処理
                addSendValues("flag", "lock");
                addSendValues("denNo", denNo);
                addSendValues("prgId", prgId);

                if (!request("ApSlipInputSearchServlet")) {
                    // 通信エラーの場合
                    errorHandler(dialog);
                    dialog.isSettle = false;
                    return false;
                }
            } catch (IOException e) {
                errorHandler(dialog, e, "E00009");
                dialog.isSettle = false;
                return false;
            }

            // Reaching this line means the lock request went through, which enables the settle
            // button.
            blnSettleEnabled = true;
        }

        return sts;
    }

    /**
     * 解除処理
     * 
     * @param denNo
     */
    private void unLock(String denNo) {

        try {

            // Blank numbers are ignored, so old slip numbers left at their empty-string defaults
            // cause no request.
            if (Util.isNullOrEmpty(denNo)) {
                return;
            }

            // ロック解除処理
            addSendValues("flag", "unLock");
            addSendValues("denNo", denNo);
            addSendValues("prgId", prgId);

            // A failure is reported but not returned, so chkSlipNumber goes on to the new lock
            // either way.
            if (!request("ApSlipInputSearchServlet")) {
                // 通信エラーの場合
                errorHandler(dialog);
            }

        } catch (IOException e) {
            errorHandler(dialog, e, "E00009");
        }
    }

    @Override
    protected void disposeDialog() {
        // Hides the dialog, then disposes it to release its window resources.
        dialog.setVisible(false);
        dialog.dispose();
    }

    /**
     * データ区分設定
     * 
     * @param dataKbn
     */
    public void setDataKbn(String[] dataKbn) {
        // The array is stored as given, then sent in ApSlipParameter and handed to the list
        // dialog.
        this.dataKbn = dataKbn;
    }

    /**
     * 伝票種別取得
     * 
     * @return 伝票種別
     */
    public String[] getDenSyuCode() {
        return denSyuCode;
    }

    /**
     * 伝票種別設定
     * 
     * @param denSyuCode 伝票種別
     */
    public void setDenSyuCode(String[] denSyuCode) {
        this.denSyuCode = denSyuCode;
    }

    /**
     * 入力済み伝票情報取得
     * 
     * @return 伝票情報
     */
    public List<ApSlipUnit> getApSlipUnit() {
        // Null until a search or check has run; after a failed check it may be null or empty.
        return apSlipUnit;
    }

    /**
     * プログラムIDの取得
     * 
     * @return プログラムID
     */
    public String getPrgId() {
        return prgId;
    }

    /**
     * プログラムIDの設定
     * 
     * @param prgId プログラムID
     */
    public void setPrgId(String prgId) {
        // Defaults to an empty string and is sent with every lock and unlock request.
        this.prgId = prgId;
    }

    /**
     * 元伝票番号を設定
     * 
     * @param oldDenNo
     */
    public void setOldDenNo(String oldDenNo) {
        // chkSlipNumber unlocks this number before locking a new slip, but does not replace it
        // with the newly locked number.
        this.oldDenNo = oldDenNo;
    }

    /**
     * 元伝票番号を取得
     * 
     * @return String
     */
    public String getOldDenNo() {
        return oldDenNo;
    }

    /**
     * 仮払消込伝票番号を設定
     * 
     * @param oldKariDenNo
     */
    public void setOldKariDenNo(String oldKariDenNo) {
        this.oldKariDenNo = oldKariDenNo;
    }

    /**
     * 仮払消込伝票番号を取得
     * 
     * @return String
     */
    public String getOldKariDenNo() {
        return oldKariDenNo;
    }

    /**
     * @return kariLockFlg
     */
    public boolean isKariLockFlg() {
        return kariLockFlg;
    }

    /**
     * @param kariLockFlg kariLockFlgを target にセットします。
     */
    public void setKariLockFlg(boolean kariLockFlg) {
        // Decides whether settling in modify mode also locks the found slip's linked
        // temporary-payment slip.
        this.kariLockFlg = kariLockFlg;
    }
}
