/*
 * Drives a list dialog that searches slips through a servlet and hands back the one the user
 * settles on. doSearchData checks the two date fields, then search sends partial-match filters
 * built by setSearchCondition and fills the table. settle looks up the selected row's slip number
 * again, this time exactly, and keeps the result in slip. When haiTaKbn is set, settle also moves
 * the lock from oldDenNo to the new number before closing. Callers set dataKbn, denSyuCode, prgId,
 * haiTaKbn, oldDenNo and modal before show, then read isSettle and getApSlipUnit.
 */
package jp.co.zaltefen.trans.account.common.ui;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;

/**
 * 初期振票から呼び出される参照画面のコントロール
 */
public class CommonApSlipInputPatternListDialogCtrl extends TAppletClientBase {

    /** 対象クラス */
    private String[] dataKbn;

    /** 対象クラス */
    private String[] denSyuCode;

    /** ダイアログ */
    private CommonApSlipInputPatternListDialog dialog;

    /** サーブレット */
    protected static final String AP_TRAGET_SERVLET = "CommonApSlipInputPatternListServlet";

    /** リターン */
    private List<ApSlipUnit> slip;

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
    private String modal = "";

    /** 伝票修正からの場合 */
    private static String SLIP_MODIFY = "2";

    /**
     * コンストラクター.
     * 
     * @param parent 親Dialog
     */
    public CommonApSlipInputPatternListDialogCtrl(Dialog parent) {
        // 画面の初期化
        dialog = new CommonApSlipInputPatternListDialog(parent, true, this);
        // OK stays disabled until a search returns at least one row, so settle can only be reached
        // with rows in the table.
        dialog.btnOk.setEnabled(false);
    }

    /**
     * コンストラクター.
     * 
     * @param parent 親Frame
     */
    public CommonApSlipInputPatternListDialogCtrl(Frame parent) {
        // 画面の初期化
        dialog = new CommonApSlipInputPatternListDialog(parent, true, this);
        // As in the Dialog constructor, only a search that finds rows enables OK.
        dialog.btnOk.setEnabled(false);
    }

    /**
     * 検索ボタン click
     */
    protected void doSearchData() {
        // The wait cursor is restored below whether or not the date check passes.
        dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // 日付チェック
        if (checkInputDate()) {
            search();
        }
        dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 入力チェック(日付)
     * 
     * @return true:OK
     */
    protected boolean checkInputDate() {

        // 発生日付
        String strDenDate = dialog.calDenDate.getText();
        // 支払日
        String strPayDate = dialog.calPayDate.getText();

        // An empty field passes this check, and toYMDDate later turns it into null bounds. The
        // issue date is checked first, so when both fields are rejected only it gets the message
        // and the focus.
        if (!Util.isNullOrEmpty(strDenDate)) {
            if (!DateUtil.isDate(strDenDate)) {
                super.showMessage(dialog, "I00058");
                dialog.calDenDate.requestFocus();
                return false;
            }
        }

        // Reached only when the issue date passed, and a rejected pay date gets the same message
        // and the focus.
        if (!Util.isNullOrEmpty(strPayDate)) {

            if (!DateUtil.isDate(strPayDate)) {
                super.showMessage(dialog, "I00058");
                dialog.calPayDate.requestFocus();
                return false;
            }
        }

        return true;
    }

    /**
     * 検索処理
     */
    private void search() {
        // The slip-number text and the other fields are sent as partial-match conditions, and each
        // returned slip becomes one table row.
        try {

            // 検索条件を設定
            setSearchCondition(Util.avoidNull(dialog.txtDenNo.getValue()), true);

            if (!request(AP_TRAGET_SERVLET)) {
                errorHandler(dialog);
                return;
            }

            List<ApSlipUnit> lst = (List<ApSlipUnit>) this.getResultObject();

            // A null list and an empty list both take the else branch, which clears the table and
            // disables OK.
            if (!Util.isNullOrEmpty(lst) && !lst.isEmpty()) {
                Vector<Vector> cells = new Vector<Vector>();

                for (ApSlipUnit tmpSlip : lst) {
                    Vector<String> colum = new Vector<String>();
                    // Column 0 holds the slip number, and settle reads it back from the current
                    // row, so this column order must match the table.
                    colum.add(0, tmpSlip.getDEN_NO());
                    colum.add(1, DateUtil.toYMDString(tmpSlip.getDEN_DATE()));
                    colum.add(2, DateUtil.toYMDString(tmpSlip.getHDR_SIHA_DATE()));
                    colum.add(3, tmpSlip.getHDR_EMP_NAME());
                    colum.add(4, tmpSlip.getHDR_TEK());
                    cells.add(colum);
                }

                dialog.setDataList(cells);
                dialog.btnOk.setEnabled(true);
                dialog.ssJournal.requestFocus();
            } else {
                showMessage(dialog, "I00051");
                dialog.btnOk.setEnabled(false);
                dialog.setDataList(new Vector<Vector>());
                dialog.txtDenNo.requestFocus();

            }
        } catch (Exception e) {
            // Any failure while building or sending the request leaves an empty table with OK
            // disabled, the same state as a search with no hits.
            errorHandler(dialog, e);
            dialog.btnOk.setEnabled(false);
            dialog.setDataList(new Vector<Vector>());
            dialog.txtDenNo.requestFocus();

        }
    }

    /**
     * 検索条件を設定します。
     * 
     * @param denNo 伝票番号
     * @throws ParseException
     */
    private void setSearchCondition(String denNo, boolean isSearchFlg) throws ParseException {

        // One ApSlipParameter is queued for the next request call, together with the flag and
        // btnFlag values. With isSearchFlg true it carries partial-match number, employee and
        // description filters plus date ranges. With false it carries only the exact slip number,
        // as settle needs. The kind filters and user restrictions below apply in both modes.
        ApSlipParameter param = new ApSlipParameter();
        TUserInfo usrInfo = TClientLoginInfo.getInstance();

        if (isSearchFlg) {
            param.setLikeDenNo(denNo);

            // 計上日
            String strDenDate = dialog.calDenDate.getText();
            // 支払日
            String strPayDate = dialog.calPayDate.getText();

            param.setLikeDenNo(StringUtil.convertPrm(denNo));
            // Each field gives both ends of its range from the same text, with beginKbn choosing
            // the start or the end.
            param.setDenDateBegin(toYMDDate(strDenDate, true));
            param.setDenDateEnd(toYMDDate(strDenDate, false));
            param.setSihaDateBegin(toYMDDate(strPayDate, true));
            param.setSihaDateEnd(toYMDDate(strPayDate, false));
            param.setLikeEmpName(Util.avoidNull(dialog.txtUsrName.getValue()));
            param.setLikeDenTek(Util.avoidNull(dialog.txtDenTek.getValue()));

        } else {
            param.setDenNo(denNo);
        }

        // データ区分
        param.setDataKbn(dataKbn);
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

        // Update level 1 limits results to the login employer code and level 2 to its department
        // code. Any other level adds neither condition.
        switch (usrInfo.getUpdateLevel()) {
            case 1:
                // 入力済み
                param.setIraiEmpCode(usrInfo.getEmployerCode());
                break;
            case 2:
                // 所属でログインした場合
                param.setIraiDepCode(usrInfo.getDepartmentCode());
                break;
        }

        // 本処理か実消込処理か
        this.addSendValues("flag", "findSlip");

        // 確定ボタン用
        this.addSendValues("btnFlag", BooleanUtil.toString(dialog.isSettle));

        // The parameter is queued last, and the request call that follows sends it with the flag
        // and btnFlag values.
        this.addSendObject(param);

    }

    /**
     * 文字列の日付判定
     * 
     * @param inputDate 渡される日付は yyyy/MM/ddの形式
     * @param beginKbn 範囲の ex:起点日As Boolean,終点 As Boolean / FromDate:=true / ToDate:=false
     * @return Date
     * @throws ParseException
     */
    private Date toYMDDate(String inputDate, boolean beginKbn) throws ParseException {

        // The parsing is chosen by text length: 4 characters as a year, 7 as year and month, 10 as
        // a full yyyy/MM/dd date. Empty text and any other length give null.
        if (Util.isNullOrEmpty(inputDate)) {
            return null;
        }

        Date dtNewDate = null;
        Date tmpDate = null;

        switch (inputDate.length()) {
            // 年場合
            case 4:
                // A 4-character year spans from the first day of January to the last day of
                // December of that year.
                int year = DateUtil.getYear(DateUtil.toYDate(inputDate));

                if (beginKbn) {
                    dtNewDate = DateUtil.getDate(year, 1, 1);
                } else {
                    dtNewDate = DateUtil.getDate(year, 12, 31);
                }

                break;
            // 年月場合
            case 7:
                // A 7-character year and month gives the first day of that month as the start and
                // the day from DateUtil.getLastDate as the end.
                tmpDate = DateUtil.toYMDate(inputDate);
                if (beginKbn) {
                    dtNewDate = DateUtil.getFirstDate(tmpDate);
                } else {
                    dtNewDate = DateUtil.getLastDate(tmpDate);
                }

                break;
            // 年月日場合
            case 10:
                // A full date is the same for both ends, so the range covers that single day.
                dtNewDate = DateUtil.toYMDDate(inputDate);
                break;
        }

        return dtNewDate;
    }

    /**
     * 確定
     */
    void settle() {

        // The selected slip is fetched again by exact number, so the result comes from the server
        // at settle time, not from the list row.
        try {

            // The current row is used directly as the index into the table data.
            int nomRow = dialog.ssJournal.getCurrentRow();

            String denNo = (String) dialog.ssJournal.getDataView().getTableDataItem(nomRow, 0);

            // 検索条件を設定
            setSearchCondition(denNo, false);

            if (!request(AP_TRAGET_SERVLET)) {
                errorHandler(dialog);
                dialog.txtDenNo.requestFocus();
                return;
            }

            // リターン情報
            slip = (List<ApSlipUnit>) getResultObject();

            // When nothing matches, dialog.isSettle is cleared and the dialog stays open for
            // another choice.
            if (slip == null || slip.isEmpty()) {
                showMessage(dialog, "I00051");
                dialog.txtDenNo.requestFocus();
                dialog.isSettle = false;
                return;
            }

            // When modal is "2", a slip whose first unit has HDR_SHR_KBN 1 is refused with a
            // message, and the dialog stays open unsettled.
            if (modal.equals(SLIP_MODIFY) && slip.get(0).getHDR_SHR_KBN() == 1) {
                showMessage(dialog, "I00036");
                dialog.txtDenNo.requestFocus();
                dialog.isSettle = false;
                return;
            }

            // ロックなし場合のみロックしない
            if (haiTaKbn) {

                // 伝票番号ロック解除
                unLock(oldDenNo);

                // ロック
                addSendValues("flag", "lock");
                // 伝票番号
                addSendValues("denNo", denNo);
                // プログラムID
                addSendValues("prgId", prgId);

                // リクエストを送信（サーブレットを実行）
                if (!request(AP_TRAGET_SERVLET)) {
                    // エラーハンドラ
                    errorHandler(dialog);
                    // A failed lock request keeps the dialog open and unsettled, although unLock
                    // for oldDenNo was already called just before.
                    dialog.isSettle = false;
                    return;
                }
            }

            // Closing is the last step, reached only after the slip passed every check and, when
            // haiTaKbn is set, the lock request succeeded.
            disposeDialog();

        } catch (Exception e) {
            errorHandler(dialog, e);
        }
    }

    /**
     * 伝票ロック解除
     * 
     * @param denNo
     */
    private void unLock(String denNo) {

        // A null or empty number sends nothing. A failed request or IOException is passed to
        // errorHandler, but settle goes on to request the new lock regardless.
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
     * 画面を表示
     */
    public void show() {
        // The search controller reads isSettle and getApSlipUnit right after this call.
        dialog.setVisible(true);
    }

    /**
     * 画面を閉じる
     */
    void disposeDialog() {
        dialog.setVisible(false);
        dialog.dispose();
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
     * 以前のDennoを設定します
     * 
     * @param oldDenNo 伝票番号
     */
    public void setOldDenNo(String oldDenNo) {
        this.oldDenNo = oldDenNo;
    }

    /**
     * @param dataKbn 設定する dataKbn。
     */
    public void setDataKbn(String[] dataKbn) {
        this.dataKbn = dataKbn;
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

    /**
     * 確定ボタン制御
     * 
     * @return 確定ボタン制御
     */
    boolean isSettle() {
        // The flag lives in the dialog, not in this controller, and settle clears it on each of
        // its failing paths.
        return dialog.isSettle;
    }

    /**
     * @return Returns the slip.
     */
    public List<ApSlipUnit> getApSlipUnit() {
        // Null until settle receives a server result, and it can be an empty list after a settle
        // that found nothing.
        return slip;
    }

    /**
     * @param modal The modal to set.
     */
    public void setModal(String modal) {
        // Only the value "2" changes behaviour: queries then skip the payment-division and
        // requester filters, and settle checks HDR_SHR_KBN.
        this.modal = modal;
    }
}
