/*
 * Drives a search dialog over journal slips: it reads the date, number, name and summary criteria
 * from the dialog, sends them to ApSlipInputSearchServlet, and fills the dialog's table with the
 * results. On confirmation it fetches the selected slip again, may lock it, and closes the dialog.
 * The fields `model`, `prgId`, the old slip numbers and `kariLockFlg` steer these steps. Each
 * request sends only the values and objects queued by `addSendValues` and `addSendObject` just
 * before it. Callers set the filters and lock values before `show` and read `isSettle` and
 * `getApSlipUnit` after it returns.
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
 * 仕訳入力検索画面作成コントローラクラス
 *
 */
public class ApSlipInputSearchListDialogCtrl extends TAppletClientBase {

    /** 仕訳以外、データ区分 仕訳入力検索画面 */
    private String[] dataKbn;

    /** 伝票種別コード一覧 */
    private String[] denSyuCode;

    /** ダイアログ インスタンス */
    private ApSlipInputSearchListDialog dialog;

    /** 当Programで使用したサービスを定義する */
    protected static final String AP_TRAGET_SERVLET = "ApSlipInputSearchServlet";

    // 更新
    public static final int TYPE_MODIFY = 1;

    // 複写
    public static final int TYPE_COPY = 2;

    // 種別
    private int model;

    /** 選択した一括仕訳情報 */
    private List<ApSlipUnit> slip;

    /** 画面ID */
    private String prgId = "";

    /** OldDenNo */
    private String oldDenNo = "";

    /** OldKariDenNo */
    private String oldKariDenNo = "";

    /** 借方伝票lockフラグ */
    private boolean kariLockFlg = false;

    /**
     * Constructor
     * 
     * @param parent 親ウィンドウ
     */
    public ApSlipInputSearchListDialogCtrl(Dialog parent) {

        // Delegates with TYPE_MODIFY, so a controller built with only a parent works in modify
        // mode.
        this(parent, TYPE_MODIFY);

    }

    /**
     * Constructor
     * 
     * @param parent 親ウィンドウ
     * @param model 種別
     */
    public ApSlipInputSearchListDialogCtrl(Dialog parent, int model) {

        // The mode is fixed for the controller's life. It chooses the update-kind filter in
        // setSearchCondition, and whether settle refuses and locks slips.
        this.model = model;

        dialog = new ApSlipInputSearchListDialog(parent, true, this);
        // OK stays disabled until a search fills at least one row.
        dialog.btnOk.setEnabled(false);
    }

    /**
     * Constructor
     * 
     * @param parent 親ウィンドウ
     */
    public ApSlipInputSearchListDialogCtrl(Frame parent) {
        // Same as the Dialog variant: defaults to modify mode.
        this(parent, TYPE_MODIFY);
    }

    /**
     * Constructor
     * 
     * @param parent 親ウィンドウ
     * @param model 種別
     */
    public ApSlipInputSearchListDialogCtrl(Frame parent, int model) {

        this.model = model;

        dialog = new ApSlipInputSearchListDialog(parent, true, this);
        dialog.btnOk.setEnabled(false);
    }

    /**
     * 伝票日付・支払日付の入力チェック
     * 
     * @return true:チェックOK false:チェックエラー
     */
    protected boolean checkInputDate() {

        // An empty date field means no date filter and passes. Only the first field that is filled
        // in and not accepted by DateUtil.isDate shows I00058 and takes focus.
        String strDenDate = dialog.calDenDate.getText();
        String strPayDate = dialog.calPayDate.getText();

        if (!Util.isNullOrEmpty(strDenDate) && !DateUtil.isDate(strDenDate)) {
            super.showMessage(dialog, "I00058");
            dialog.calDenDate.requestFocus();
            return false;
        }
        if (!Util.isNullOrEmpty(strPayDate) && !DateUtil.isDate(strPayDate)) {
            super.showMessage(dialog, "I00058");
            dialog.calPayDate.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * 検索Buttonを押下して、
     */
    protected void searchData() {
        // The wait cursor covers both the check and the search. search() catches its own
        // exceptions, so the default cursor is restored afterwards.
        dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        if (checkInputDate()) {
            search();
        }
        dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Builds one row per ApSlipUnit with six columns: slip number, slip date, pay date, employee
     * name, summary and update-kind label. If the search is refused, returns nothing or throws,
     * the table is emptied, OK is disabled and focus goes back to the slip-number field.
     */
    private void search() {
        try {

            // 修正なのチェック:「更新区分」が「新規」と「全て」以外の伝票は修正できない
            if (model == TYPE_MODIFY && (dialog.ctrlSearchUpDateKbn.getSelectedIndex() != 1 && dialog.ctrlSearchUpDateKbn
                .getSelectedIndex() != 0)) {
                // In modify mode only combo indexes 0 and 1 are accepted. For any other index the
                // servlet is not called and the list is cleared.
                showMessage(dialog, "I00051");
                dialog.btnOk.setEnabled(false);
                dialog.setDataList(new Vector());
                dialog.txtDenNo.requestFocus();
                return;
            }

            // The slip number is passed through Util.avoidNull before it is used as a
            // like-pattern. isSearchFlg true builds the full criteria set.
            setSearchCondition(Util.avoidNull(dialog.txtDenNo.getValue()), true);

            // When the request fails, only the error is shown, and the table keeps its previous
            // rows.
            if (!request(AP_TRAGET_SERVLET)) {
                errorHandler(dialog);
                return;
            }

            List<ApSlipUnit> lst = (List<ApSlipUnit>) getResultObject();

            // Both null and an empty list fall to the else branch.
            if (!Util.isNullOrEmpty(lst) && lst.size() != 0) {
                Vector<Vector> cells = new Vector<Vector>();

                for (ApSlipUnit tmpSlip : lst) {
                    Vector<String> colum = new Vector<String>();
                    colum.add(0, tmpSlip.getDEN_NO());
                    colum.add(1, DateUtil.toYMDString(tmpSlip.getDEN_DATE()));
                    colum.add(2, DateUtil.toYMDString(tmpSlip.getHDR_SIHA_DATE()));
                    colum.add(3, tmpSlip.getHDR_EMP_NAME());
                    colum.add(4, tmpSlip.getHDR_TEK());

                    // Only codes 1 to 4 have labels. Modify mode with index 0 also asks for codes
                    // 11 and 12, and those rows show an empty label.
                    switch (tmpSlip.getUPD_KBN()) {
                        case 1:// 新規
                            colum.add(5, getWord("C01258"));
                            break;
                        case 2:// 未確定
                            colum.add(5, getWord("C01750"));
                            break;
                        case 3:// 確定済
                            colum.add(5, getWord("C01168"));
                            break;
                        case 4:// 削除中
                            colum.add(5, getWord("C00169"));
                            break;
                        default:
                            colum.add(5, "");
                            break;
                    }
                    cells.add(colum);
                }
                // OK is enabled only here, when rows exist, so settle always has a row to read.
                dialog.setDataList(cells);
                dialog.btnOk.setEnabled(true);
                dialog.ssJournal.requestFocus();
            } else {
                showMessage(dialog, "I00051");
                dialog.btnOk.setEnabled(false);
                dialog.setDataList(new Vector());
                dialog.txtDenNo.requestFocus();
            }
        } catch (Exception e) {
            // The exception path resets the dialog in the same way as an empty result.
            errorHandler(dialog, e);
            dialog.btnOk.setEnabled(false);
            dialog.setDataList(new Vector());
            dialog.txtDenNo.requestFocus();
        }
    }

    /**
     * Builds an ApSlipParameter and queues it with flag "findSlip" and the dialog's isSettle as
     * "btnFlag". Nothing is sent until the next request call. With isSearchFlg true it fills the
     * like-patterns, date ranges and filters; with false it sets only the exact slip number.
     */
    private void setSearchCondition(String denNo, boolean isSearchFlg) throws ParseException {
        ApSlipParameter param = new ApSlipParameter();
        TUserInfo usrInfo = TClientLoginInfo.getInstance();

        if (isSearchFlg) {

            String strDenDate = dialog.calDenDate.getText();
            String strPayDate = dialog.calPayDate.getText();

            param.setLikeDenNo(StringUtil.convertPrm(denNo));
            // One text box gives both ends of the range. A 7-character year/month becomes the
            // first and last day of that month; a full date gives the same day for both ends.
            param.setDenDateBegin(toYMDDate(strDenDate, true));
            param.setDenDateEnd(toYMDDate(strDenDate, false));
            param.setSihaDateBegin(toYMDDate(strPayDate, true));
            param.setSihaDateEnd(toYMDDate(strPayDate, false));
            param.setLikeEmpName(StringUtil.convertPrm(dialog.txtUsrName.getText()));
            param.setLikeDenTek(StringUtil.convertPrm(dialog.txtDenTek.getText()));

            // Update level 1 limits results to the user's employee code and level 2 to the
            // department. Other levels add no filter.
            switch (usrInfo.getUpdateLevel()) {
                case 1:
                    param.setIraiEmpCode(usrInfo.getEmployerCode());
                    break;
                case 2:
                    param.setIraiDepCode(usrInfo.getDepartmentCode());
                    break;
            }

            if (model == TYPE_COPY) {
                // In copy mode index 0 means all kinds. Otherwise the combo index itself is sent
                // as the update-kind code, so the combo order must match those codes.
                if (dialog.ctrlSearchUpDateKbn.getSelectedIndex() != 0) {
                    param.setUpdKbn(new int[] { dialog.ctrlSearchUpDateKbn.getSelectedIndex() });
                }

                // Copy mode always sends the logged-in user's employee code through this setter.
                param.setIraiEmpCodeAndNull(usrInfo.getEmployerCode());
            }

            if (model == TYPE_MODIFY) {

                // Index 0 asks for kinds 1, 11 and 12 and index 1 for kind 1 only. search()
                // rejects other indexes before this point.
                if (dialog.ctrlSearchUpDateKbn.getSelectedIndex() == 0) {
                    param.setUpdKbn(new int[] { 1, 11, 12 });
                } else if (dialog.ctrlSearchUpDateKbn.getSelectedIndex() == 1) {
                    param.setUpdKbn(new int[] { 1 });
                }
            }

        } else {
            param.setDenNo(denNo);
        }

        // These are sent on both the search and the settle request. They stay null if their
        // setters were never called.
        param.setDataKbn(dataKbn);
        param.setDenSyuCode(denSyuCode);
        param.setSwkInKbn("0");
        param.setIsShrKbn(false);

        if (model == TYPE_MODIFY) {
            // new int[1] is a one-element array holding 0.
            param.setKesaiKbn(new int[1]);
        } else {
            param.setShrKbn("");
        }

        addSendValues("flag", "findSlip");
        addSendValues("btnFlag", BooleanUtil.toString(dialog.isSettle));

        addSendObject(param);
    }

    /**
     * Turns partial date text into a range bound by its length. 10 characters give that exact
     * date; 7 give the first or last day of the month; 4 give January 1 or December 31. Empty text
     * and any other length return null, so that side of the range is open.
     */
    private Date toYMDDate(String inputDate, boolean beginKbn) throws ParseException {

        if (Util.isNullOrEmpty(inputDate)) {
            return null;
        }

        Date dtNewDate = null;
        switch (inputDate.length()) {
            case 10:// yyyy/MM/dd
                dtNewDate = DateUtil.toYMDDate(inputDate);
                break;

            case 7:// yyyy/MM
                if (beginKbn) {
                    dtNewDate = DateUtil.getFirstDate(DateUtil.toYMDate(inputDate));
                } else {
                    dtNewDate = DateUtil.getLastDate(DateUtil.toYMDate(inputDate));
                }
                break;

            case 4:// yyyy
                int year = DateUtil.getYear(DateUtil.toYDate(inputDate));
                if (beginKbn) {
                    dtNewDate = DateUtil.getDate(year, 1, 1);
                } else {
                    dtNewDate = DateUtil.getDate(year, 12, 31);
                }
                break;
        }

        return dtNewDate;
    }

    /**
     * 決定する
     */
    void settle() {

        try {
            // The slip number is taken from column 0 of the current row, and the slip is fetched
            // again by exact number.
            int nomRow = dialog.ssJournal.getCurrentRow();
            String denNo = (String) dialog.ssJournal.getDataView().getTableDataItem(nomRow, 0);
            setSearchCondition(denNo, false);
            if (!request(AP_TRAGET_SERVLET)) {
                errorHandler(dialog);
                dialog.txtDenNo.requestFocus();
                return;
            }
            // 選択した一括仕訳伝票番号より、ApSlipHeaderとApSlipInputを一覧取得
            slip = (List<ApSlipUnit>) getResultObject();

            // An empty result shows W00084 and clears isSettle, so the caller reads it as not
            // settled.
            if (slip.size() == 0) {
                showMessage(dialog, "W00084");
                dialog.txtDenNo.requestFocus();
                dialog.isSettle = false;
                return;
            }

            // Modify mode refuses a slip whose first unit has HDR_SHR_KBN 1, shows I00036 and
            // takes no locks.
            if (model == TYPE_MODIFY && slip.get(0).getHDR_SHR_KBN() == 1) {
                showMessage(dialog, "I00036");
                dialog.txtDenNo.requestFocus();
                dialog.isSettle = false;
                return;
            }

            // 排他解除処理
            unLock(oldDenNo);
            unLock(oldKariDenNo);

            // Lock暗処理
            if (model == TYPE_MODIFY) {
                // Only modify mode sends a lock request, tagged with prgId, for the chosen number.
                addSendValues("flag", "lock");
                addSendValues("denNo", denNo);
                addSendValues("prgId", prgId);

                if (!request(AP_TRAGET_SERVLET)) {
                    errorHandler(dialog);
                    dialog.isSettle = false;
                    return;
                }

                // 借方伝票番号
                String kariDenNo = slip.get(0).getHDR_KARI_DR_DEN_NO();
                // 借方伝票が存在、且つ借方伝票lockフラグが有効の場合
                if (!Util.isNullOrEmpty(kariDenNo) && kariLockFlg) {
                    // The second lock is sent only when the first unit carries this number and
                    // kariLockFlg is true. If that request fails, the first lock has already been
                    // taken.
                    addSendValues("flag", "lock");
                    addSendValues("denNo", kariDenNo);
                    addSendValues("prgId", prgId);

                    if (!request(AP_TRAGET_SERVLET)) {
                        errorHandler(dialog);
                        dialog.isSettle = false;
                        return;
                    }
                }
            }

            // Copy mode arrives here straight after the release step, without locking.
            disposeDialog();

        } catch (Exception ex) {
            // Here isSettle is not cleared and the dialog stays open.
            errorHandler(dialog, ex);
        }
    }

    /**
     * 排他解除
     * 
     * @param denNo 伝票番号
     */
    private void unLock(String denNo) {
        // Errors are only reported and not rethrown, so settle goes on to lock even when a release
        // fails.
        try {

            if (Util.isNullOrEmpty(denNo)) {
                return;
            }

            addSendValues("flag", "unLock");
            addSendValues("denNo", denNo);
            addSendValues("prgId", prgId);
            if (!request(AP_TRAGET_SERVLET)) {
                errorHandler(dialog);
            }
        } catch (IOException e) {
            errorHandler(dialog, e, "E00009");
        }
    }

    /**
     * 検索画面を開く。
     */
    public void show() {
        dialog.setVisible(true);
    }

    void disposeDialog() {
        dialog.setVisible(false);
        // The dialog is hidden before it is disposed. getApSlipUnit still returns the list after
        // this.
        dialog.dispose();
    }

    // ----GETTER、SETTER

    /**
     * @param dataKbn
     */
    public void setDataKbn(String[] dataKbn) {
        this.dataKbn = dataKbn;
    }

    /**
     * @return denSyuCode
     */
    public String[] getDenSyuCode() {
        return this.denSyuCode;
    }

    /**
     * @param denSyuCode denSyuCode
     */
    public void setDenSyuCode(String[] denSyuCode) {
        this.denSyuCode = denSyuCode;
    }

    /**
     * ボタンイベント取得
     * 
     * @return boolean <br>
     *         true:決定<br>
     *         false:キャンセル
     */
    boolean isSettle() {
        // Reads the dialog's flag, which settle clears on each refusal or failed lock.
        return dialog.isSettle;
    }

    /**
     * @return Returns the slip.
     */
    public List<ApSlipUnit> getApSlipUnit() {
        // Stays null until settle receives a result.
        return slip;
    }

    /**
     * @return the prgId
     */
    public String getPrgId() {
        return prgId;
    }

    /**
     * @param prgId the prgId to set
     */
    public void setPrgId(String prgId) {
        this.prgId = prgId;
    }

    /**
     * @param oldDenNo
     */
    public void setOldDenNo(String oldDenNo) {
        // This number is released at the start of the next successful settle.
        this.oldDenNo = oldDenNo;
    }

    /**
     * @return String
     */
    public String getOldKariDenNo() {
        return oldKariDenNo;
    }

    /**
     * @param oldKariDenNo oldKariDenNo を設定します。
     */
    public void setOldKariDenNo(String oldKariDenNo) {
        // Released together with oldDenNo during settle.
        this.oldKariDenNo = oldKariDenNo;
    }

    /**
     * @return String
     */
    public String getOldDenNo() {
        return oldDenNo;
    }

    /**
     * @return kariLockFlg
     */
    public boolean isKariLockFlg() {
        return kariLockFlg;
    }

    /**
     * @param kariLockFlg the kariLockFlg to set
     */
    public void setKariLockFlg(boolean kariLockFlg) {
        // When false, settle never locks the slip named by HDR_KARI_DR_DEN_NO.
        this.kariLockFlg = kariLockFlg;
    }
}
