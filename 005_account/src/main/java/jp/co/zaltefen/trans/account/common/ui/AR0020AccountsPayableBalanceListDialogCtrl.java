/*
 * Controller for the accounts-payable balance list dialog: it locks the program, gathers search
 * conditions from the dialog, fills the result table and returns the selected rows. Every server
 * exchange has the same shape: values are queued with addSendValues, request sends them to
 * TARGET_SERVLET, and getResult or getResultList reads the reply. show must run first; it
 * pre-fills the payee range, takes the program lock and opens the dialog. search then loads rows
 * and enables the settle button when any exist, and getSelectCellList hands back only those
 * selected rows whose line lock succeeds on the server.
 */
package jp.co.zaltefen.trans.account.common.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.TableDataModel;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * <br>Description: 買掛残高一覧のコントローラ
 **/
public class AR0020AccountsPayableBalanceListDialogCtrl
    extends TAppletClientBase {

    /** コントロール対象のダイアログ */
    private AR0020AccountsPayableBalanceListDialog dialog;

    /** 親Frame */
    private Component parent;

    /** Servlet名 */
    private static final String TARGET_SERVLET = "AR0020AccountsPayableBalanceListServlet";

    /** 本位通貨 */
    private String baseCurrency = "";

    /** 本位通貨小数点桁数 */
    private String baseCurrencyDecKeta = "";

    /** 伝票番号 */
    private String denNo = "";

    /** 支払先コード */
    private String triCode = "";
    
    /** programId */
    private String prgId;

    /**
     * コンストラクタ
     * 
     * @param parent 親Frame
     * @param denNo 伝票番号
     * @param prgId プログラムID
     */
    public AR0020AccountsPayableBalanceListDialogCtrl(Frame parent, String denNo, String prgId) {
        // Builds the dialog with this controller as its owner, keeps the parent for messages and
        // the slip number sent with each search; the Dialog-parent constructor below does the same
        // steps.
        this.dialog = new AR0020AccountsPayableBalanceListDialog(parent, true, this);
        this.parent = parent;
        this.denNo = denNo;
        this.prgId = prgId;
        this.dialog.setSize(800, 600);
        this.dialog.setLangMessageID("C00977");
    }

    /**
     * コンストラクタ
     * 
     * @param parent 親Dialog
     * @param denNo 伝票番号
     * @param prgId プログラムID
     */
    public AR0020AccountsPayableBalanceListDialogCtrl(Dialog parent, String denNo, String prgId) {
        this.dialog = new AR0020AccountsPayableBalanceListDialog(parent, true, this);
        this.parent = parent;
        this.denNo = denNo;
        this.prgId = prgId;
        this.dialog.setSize(800, 600);
        this.dialog.setLangMessageID("C00977");
    }
    
    /**
     * 支払先コードをセットする
     * 
     * @param code 支払先コード
     */
    public void setCollectionCustomer(String code) {
        // Must be called before show to take effect, because show reads triCode only once, when it
        // opens.
        this.triCode = code;
    }

    /**
     * プログラムのロックを行う
     * 
     * @return true:成功、false:失敗
     * @throws IOException 例外
     */
    public boolean islockProgram() throws IOException {
        // パラメータ宣言
        this.addSendValues("flag", "lock");
        // The "flag" value tells the servlet which operation to run; each request here sends one
        // flag together with its own parameters.
        this.addSendValues("programId", prgId);

        // サーバー通信
        if (!request(TARGET_SERVLET)) {
            errorHandler(this.dialog);
        }

        // サーバーから取得したデータ
        Map<String, String> map = getResult();
        // A reply of "0" means the lock was refused; any other value, or no value at all, is taken
        // as success.
        if ("0".equals(Util.avoidNull(map.get("isSuccess")))) {
            this.showMessage(parent, "W00239");
            return false;
        }
        return true;
    }
    
    /**
     * プログラムのアンロックを行う
     * 
     * @throws IOException 例外
     */
    public void unlockProgram() throws IOException {
        // パラメータ宣言
        this.addSendValues("flag", "unlock");
        // Sends the same program id as islockProgram, but with the "unlock" flag.
        this.addSendValues("programId", prgId);

        // サーバー通信
        if (!request(TARGET_SERVLET)) {
            errorHandler(this.dialog);
        }

        // サーバーから取得したデータ
        Map<String, String> map = getResult();
        // Unlike islockProgram, this reports a refusal on the dialog and returns nothing, so the
        // caller cannot tell whether the unlock worked.
        if ("0".equals(Util.avoidNull(map.get("isSuccess")))) {
            this.showMessage(dialog, "W00239");
        }
    }
    
    /**
     * 選択行のロックを行う
     * 
     * @param data ロック選択された行データ
     * @return true:成功、false:失敗
     * @throws IOException 例外
     */
    public boolean islockLine(String[] data) throws IOException {
        // パラメータ宣言
        this.addSendValues("flag", "lockLine");
        // Indexes 5 and 6 of a table row carry the slip number and line number sent for the lock;
        // getSelectCellList builds rows in this column order.
        this.addSendValues("seiDenNo", data[5]);
        this.addSendValues("gyoNo", data[6]);
        this.addSendValues("programId", prgId);

        // サーバー通信
        if (!request(TARGET_SERVLET)) {
            errorHandler(this.dialog);
        }

        // サーバーから取得したデータ
        Map<String, String> map = getResult();
        if ("0".equals(Util.avoidNull(map.get("isSuccess")))) {
            // The message shows the slip number of the row that could not be locked.
            this.showMessage(dialog, "W00266", data[5]);
            return false;
        }
        return true;
    }
    
    /**
     * 買掛残高一覧のダイアログを表示する
     */
    public void show() {
        // 画面を表示する
        try {
            // 画面初期化
            if (!Util.isNullOrEmpty(this.triCode)) {
                // パラメータ宣言
                this.addSendValues("kaiCode", this.getLoginUserCompanyCode());
                // When a payee code was given beforehand, its name is looked up so that both ends
                // of the payee range can be pre-filled with that one code.
                this.addSendValues("flag", "findTriName");
                this.addSendValues("triCode", this.triCode);

                // サーバー通信
                if (!this.request(TARGET_SERVLET)) {
                    errorHandler(dialog);
                    // If the name lookup request fails, the dialog is never shown and no program
                    // lock is taken.
                    return;
                }

                // サーバーから取得したデータ
                Map map = this.getResult();
                if (!Util.isNullOrEmpty(Util.avoidNull(map.get("name")))) {
                    // The fields are pre-filled only when the server returns a non-empty name; an
                    // unknown code leaves them blank.
                    this.dialog.ctrlBeginCustomer.setValue(this.triCode);
                    this.dialog.ctrlBeginCustomer.getNotice().setValue(Util.avoidNull(map.get("name")));
                    this.dialog.ctrlEndCustomer.setValue(this.triCode);
                    this.dialog.ctrlEndCustomer.getNotice().setValue(Util.avoidNull(map.get("name")));
                }
            }
            
            // プログラムのロックを行う
            if (!islockProgram()) {
                // When the lock is refused the dialog is not made visible; only the search button
                // is disabled.
                this.dialog.btnSearch.setEnabled(false);
                return;
            }
            
            // The settle button stays disabled until a search has returned at least one row.
            this.lockBtn(false);
            // ダイアログを表示する
            this.dialog.setVisible(true);
        } catch (Exception e) {
            errorHandler(this.dialog, e, "E00009");
        }
    }

    /**
     * 買掛残高一覧を検索する
     * 
     */
    void search() {

        try {

            // 入力範囲のCheck
            if (!this.checkAccountPayable()) {
                // An invalid payee or department range stops the search before anything is sent.
                return;
            }

            // 条件セット
            this.setCondition();

            // サーバー通信
            if (this.request(TARGET_SERVLET)) {
                // 検索結果のデータが存在かどうかをcheck
                if (this.getResultList().isEmpty()) {
                    // An empty result shows a warning, but processing continues so that the table
                    // is cleared and the settle button is disabled below.
                    this.showMessage(this.dialog, "W00084");
                    this.dialog.btnSearch.requestFocus();
                }

                // 戻り件数分、データ追加
                Vector<Vector> cells = new Vector<Vector>();

                // The search records are fetched into this iterator before getBaseCurrencyDecKeta
                // sends its own request.
                Iterator recordIte = this.getResultList().iterator();

                String data = "";
                String numberFormat = "";
                Map<String, String> map = this.getBaseCurrencyDecKeta();
                // The base currency and its decimal digits are refreshed on every search;
                // getSelectCellList relies on baseCurrency set here.
                this.baseCurrencyDecKeta = map.get("digit");
                this.baseCurrency = map.get("baseCurrency");
                // Example: a digit value of null or empty gives "#,##0"; other digit values are
                // passed to NumberFormatUtil.
                String numberFormatBaseCurrency = this.setNumberFormat(this.baseCurrencyDecKeta);

                for (int row = 0; recordIte.hasNext(); row++) {

                    Iterator dataIte = ((List) recordIte.next()).iterator();
                    Vector<String> colum = new Vector<String>();
                    colum.setSize(24);

                    // 通貨コード格納用
                    String curCode = "";

                    // Each record is laid out over 24 table columns. Columns 4 and 14 hold dates,
                    // 15 the currency code, 17 the currency's decimal digits, 18 the rate and 19
                    // the base-currency amount.
                    for (int column = 0; column < 22 + 2; column++) {

                        if (dataIte.hasNext()) {
                            data = Util.avoidNull(dataIte.next());

                            // 計上日付・請求日付のフォーマット
                            if (column == 0 + 4 || column == 10 + 4) {
                                try {
                                    // A date that cannot be parsed is shown as an empty cell
                                    // rather than aborting the search.
                                    data = DateUtil.toYMDString(DateUtil.toYMDDate(data));
                                } catch (ParseException e) {
                                    data = "";
                                }
                            }

                            if (column == 11 + 4) {
                                // The currency code is kept in curCode before the cell is blanked,
                                // because column 18 below still needs to compare it.
                                curCode = Util.avoidNull(data);
                                if (baseCurrency.equals(curCode)) {
                                    data = "";
                                }
                            }

                            if (column == 13 + 4) {
                                // The format built from column 17 applies only to the rate in
                                // column 18, which this loop reaches after column 17.
                                numberFormat = this.setNumberFormat(data);
                            }

                            // 換算レートのフォーマット
                            if (column == 14 + 4) {
                                // A rate is shown only for a foreign currency; base-currency rows
                                // and rows with no currency code get an empty rate cell.
                                if (baseCurrency.equals(curCode) || Util.isNullOrEmpty(curCode)) {
                                    data = "";
                                } else {
                                    data = this.getFormattedNumber(data, numberFormat);
                                }
                            }

                            /*
                             * 請求金額の本位通貨金額の
                             * フォーマット
                             */
                            if (column == 15 + 4) {
                                // Example: "1234.6" with format "#,##0" becomes "1,235".
                                data = this.getFormattedNumber(data, numberFormatBaseCurrency);
                            }
                        }

                        colum.add(column, data);

                    }

                    cells.add(row, colum);

                }

                // データセットして表示する
                this.setDataList(cells);

                // The settle button is enabled only when at least one row was loaded.
                this.lockBtn(cells.size() != 0);

            } else {
                // A failed search request goes to the error handler without changing the table.
                this.errorHandler(this.dialog);
            }
        } catch (IOException e) {
            // An I/O failure disables settling, so rows from an earlier search cannot be settled
            // after a failed reload.
            lockBtn(false);
            errorHandler(this.dialog, e, "E00009");
        }
    }

    /**
     * データをセットして表示する
     * 
     * @param cells データ
     */
    private void setDataList(Vector cells) {

        // データをセットして表示する
        this.dialog.ds.setCells(cells);
        // The row count is set apart from the cells, so it has to match cells.size() for the table
        // to show every row.
        this.dialog.ds.setNumRows(cells.size());
        this.dialog.ssJournal.setDataSource(this.dialog.ds);

        // 文字スタイルの編集
        CellStyleModel stR = (CellStyleModel) this.dialog.ssJournal.getCellStyle(0, 03 + 20).clone();
        CellStyleModel stC = (CellStyleModel) stR.clone();
        CellStyleModel stL = (CellStyleModel) stR.clone();

        // These values are the SwingConstants alignments: 4 is right, 0 is centre and 2 is left,
        // matching the stR, stC and stL names.
        stR.setHorizontalAlignment(4);
        stC.setHorizontalAlignment(0);
        stL.setHorizontalAlignment(2);

        // 文字スタイル
        this.dialog.ssJournal.setCellStyle(new JCCellRange(0, 0, cells.size(), 3), stL);
        this.dialog.ssJournal.setCellStyle(new JCCellRange(0, 4, cells.size(), 4), stC);

        // Columns 5 to 13 are left-aligned and column 14, the second date, is centred.
        this.dialog.ssJournal.setCellStyle(new JCCellRange(0, 0 + 5, cells.size(), 8 + 5), stL);
        this.dialog.ssJournal.setCellStyle(new JCCellRange(0, 9 + 5, cells.size(), 9 + 5), stC);

        // Columns 15 and 16 are left-aligned, the numeric columns 17 to 19 are right-aligned and
        // columns 20 to 23 are left-aligned.
        this.dialog.ssJournal.setCellStyle(new JCCellRange(0, 10 + 5, cells.size(), 11 + 5), stL);
        this.dialog.ssJournal.setCellStyle(new JCCellRange(0, 12 + 5, cells.size(), 14 + 5), stR);
        this.dialog.ssJournal.setCellStyle(new JCCellRange(0, 15 + 5, cells.size(), 18 + 5), stL);

        // The first row is selected and made current, so a selection exists right after loading.
        this.dialog.ssJournal.setRowSelection(0, 0);
        this.dialog.ssJournal.setCurrentCell(0, 0);
    }

    /**
     * 条件セット
     */
    private void setCondition() {

        String triCodeBegin = Util.avoidNull(this.dialog.ctrlBeginCustomer.getValue());
        String triCodeEnd = Util.avoidNull(this.dialog.ctrlEndCustomer.getValue());
        String depCodeBegin = Util.avoidNull(this.dialog.ctrlBeginDepartment.getValue());
        String depCodeEnd = Util.avoidNull(this.dialog.ctrlEndDepartment.getValue());
        // Free-text fields go through StringUtil.convertPrm, while code fields only have null
        // replaced.
        String triNameS = StringUtil.convertPrm(this.dialog.txtPayeeAbbreviatedName.getText());
        // The dates are sent as strings produced by DateUtil.toYMDHMSString; an unset date is sent
        // as whatever avoidNull returns.
        String seiDate = Util.avoidNull(DateUtil.toYMDHMSString(this.dialog.dtAppropriateDate.getValue()));
        String seiDenNo = StringUtil.convertPrm(this.dialog.txtAppropriateSlipNumber.getText());
        String seiNo = StringUtil.convertPrm(this.dialog.txtInvoiceNumber.getText());
        String arDate = Util.avoidNull(DateUtil.toYMDHMSString(this.dialog.dtPaymentDueDate.getValue()));

        this.addSendValues("kaiCode", this.getLoginUserCompanyCode());
        this.addSendValues("triCodeBegin", triCodeBegin);
        this.addSendValues("triCodeEnd", triCodeEnd);
        this.addSendValues("depCodeBegin", depCodeBegin);
        this.addSendValues("depCodeEnd", depCodeEnd);
        this.addSendValues("triNameS", triNameS);
        this.addSendValues("seiDate", seiDate);
        this.addSendValues("seiDenNo", seiDenNo);
        this.addSendValues("seiNo", seiNo);
        this.addSendValues("arDate", arDate);
        // denNo comes from the constructor and is sent with every search, whatever the user
        // enters.
        this.addSendValues("denNo", denNo);
        // These queued values are sent by the request call in search, which runs right after this
        // method.
        this.addSendValues("flag", "search");

    }

    /**
     * 明細一覧のロック・ロック解除
     * 
     * @param bol true：ロック false：ロック解除
     */
    void lockBtn(boolean bol) {
        // 精算ボタン
        this.dialog.btnSettle.setEnabled(bol);
    }

    /**
     * @return isSettle
     */
    public boolean isSettle() {

        // Reads the settle state kept on the dialog.
        return this.dialog.isSettle;
    }

    /**
     * 买掛残高一览ダイアログを閉じる
     */
    protected void disposeDialog() {
        // Only hides the dialog; the program lock is not released here.
        this.dialog.setVisible(false);

    }

    /**
     * 支払先コードダイアログの表示
     * 
     * @param bfield ButtonField
     */
    protected void customerSearch(TButtonField bfield) {

        try {

            // 8: 支払先コード検索
            REFDialogCtrl dialogTri = new REFDialogCtrl(this.dialog.getParentFrame(), //
                8);

            // The other end of the range is passed as a bound: choosing the begin field passes the
            // end code, and choosing the end field passes the begin code.
            if (this.dialog.ctrlBeginCustomer == bfield) {
                dialogTri.setEndCode(this.dialog.ctrlEndCustomer.getValue());
            } else {
                dialogTri.setStartCode(this.dialog.ctrlBeginCustomer.getValue());
            }

            if (!Util.isNullOrEmpty(bfield.getValue())) {
                // A code already in the field is searched before the dialog opens, so the list
                // starts filtered on it.
                dialogTri.setCode(String.valueOf(bfield.getValue()));
                dialogTri.searchData(false);
            }

            dialogTri.show();

            if (dialogTri.isSettle()) {
                // The first element fills the code field and the second fills its name notice.
                String[] info = dialogTri.getCurrencyInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
            }

            bfield.getField().requestFocus();

        } catch (Exception e) {
            this.errorHandler(this.dialog, e, "E00009");
        }

    }

    /**
     * 部門コードダイアログの表示
     * 
     * @param bfield ButtonField
     */
    protected void departmentSearch(TButtonField bfield) {

        try {

            // 19: 部門コード検索
            REFDialogCtrl dialogDep = new REFDialogCtrl(this.dialog.getParentFrame(), //
                19);

            if (this.dialog.ctrlBeginDepartment == bfield) {
                // Same bound rule as customerSearch, applied to the department range.
                dialogDep.setEndCode(this.dialog.ctrlEndDepartment.getValue());
            } else {
                dialogDep.setStartCode(this.dialog.ctrlBeginDepartment.getValue());
            }

            if (!Util.isNullOrEmpty(bfield.getValue())) {
                dialogDep.setCode(String.valueOf(bfield.getValue()));
                dialogDep.searchData(false);
            }

            dialogDep.show();

            if (dialogDep.isSettle()) {
                // The returned code and name fill the field only when the user confirmed a choice.
                String[] info = dialogDep.getCurrencyInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
            }

            bfield.getField().requestFocus();

        } catch (Exception e) {
            this.errorHandler(this.dialog, e, "E00009");
        }

    }

    /**
     * 支払先コード、部門コードを検証する
     * 
     * @param bfield ButtonField
     * @return boolean 正常性
     */
    protected boolean verifyInput(TButtonField bfield) {

        try {

            String code = bfield.getValue();

            if (Util.isNullOrEmpty(code)) {

                // An empty code is valid: its name is cleared and no request is made.
                bfield.setNoticeValue("");
                return true;
            }

            // パラメータ宣言
            this.addSendValues("kaiCode", this.getLoginUserCompanyCode());

            // The field decides the lookup: a department field sends findDepName with depCode, and
            // any other field sends findTriName with triCode.
            if (this.dialog.ctrlBeginDepartment == bfield || this.dialog.ctrlEndDepartment == bfield) {
                this.addSendValues("flag", "findDepName");
                this.addSendValues("depCode", code);
            } else {
                this.addSendValues("flag", "findTriName");
                this.addSendValues("triCode", code);
            }

            // サーバー通信
            if (!this.request(TARGET_SERVLET)) {
                errorHandler(this.dialog);
                return false;
            }

            // サーバーから取得したデータ
            Map map = this.getResult();
            // A non-empty name means the code exists; the name is shown next to the field.
            if (!Util.isNullOrEmpty(Util.avoidNull(map.get("name")))) {
                bfield.setNoticeValue(Util.avoidNull(map.get("name")));
                return true;
            }

            if (this.dialog.ctrlBeginDepartment == bfield || this.dialog.ctrlEndDepartment == bfield) {
                // The second message argument names the field type in the warning: department or
                // payee.
                super.showMessage(this.dialog, "W00081", "C00467");
            } else {
                super.showMessage(this.dialog, "W00081", "C00408");
            }

            // An unknown code is cleared from the field, its name is blanked and focus returns to
            // it, and the method returns false.
            bfield.clearOldText();
            bfield.setNoticeValue("");
            bfield.getField().requestFocus();

            return false;
        } catch (IOException e) {
            this.errorHandler(this.dialog, e, "E00009");
            // After an I/O error the input is still reported as valid, so the field keeps its
            // value.
            return true;
        }

    }

    /**
     * 支払先・部門の入力範囲をチェックする
     * 
     * @return boolean
     */
    boolean checkAccountPayable() {

        // 支払先CD（開始）
        String triCodeBegin = this.dialog.ctrlBeginCustomer.getValue();
        // 支払先CD（終了）
        String triCodeEnd = this.dialog.ctrlEndCustomer.getValue();

        // Util.isSmallerThen decides whether the begin and end codes form an acceptable range;
        // when they do not, a warning is shown and focus moves to the begin field.
        if (!Util.isSmallerThen(triCodeBegin, triCodeEnd)) {

            super.showMessage(this.dialog, "W00036", "C00408");

            this.dialog.ctrlBeginCustomer.requestTextFocus();
            return false;
        }

        // 部門CD（開始）
        String depCodeBegin = this.dialog.ctrlBeginDepartment.getValue();
        // 部門CD（終了）
        String depCodeEnd = this.dialog.ctrlEndDepartment.getValue();

        // The department range gets the same check, with its own message argument and focus
        // target.
        if (!Util.isSmallerThen(depCodeBegin, depCodeEnd)) {

            super.showMessage(this.dialog, "W00036", "C00467");

            this.dialog.ctrlBeginDepartment.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * 選択された行のデータを取得する（ロックできた行のみ）
     * 
     * @return List
     * @throws IOException 例外
     */
    public List getSelectCellList() throws IOException {
        // 選択範囲取得
        Collection<JCCellRange> col = this.dialog.ssJournal.getSelectedCells();

        // 選択範囲
        JCCellRange[] ranges = col.toArray(new JCCellRange[col.size()]);

        // Only the first selected range is used, and its rows from start_row to end_row inclusive
        // are read.
        int startRow = ranges[0].start_row;
        int endRow = ranges[0].end_row;

        TableDataModel model = dialog.ssJournal.getDataView();

        List<String[]> list = new ArrayList<String[]>();
        for (int count = startRow; count < endRow + 1; count++) {

            // 23 columns are copied from each row, so table column 23 is not included in the
            // result.
            String[] result = new String[23];
            for (int i = 0; i < 23; i++) {
                result[i] = (String) model.getTableDataItem(count, i);
                
                if(15 == i && Util.isNullOrEmpty(result[i])){
                    // Column 15 was blanked in search for base-currency rows; here it is set back
                    // to baseCurrency, so callers always get a currency code.
                    result[i] = baseCurrency;
                }

            }
            // Each row is locked on its own server request; a row whose lock is refused is left
            // out, and its warning has already been shown.
            if (this.islockLine(result)) {

                list.add(result);
            }
        }

        return list;
    }

    /**
     * 書式取得
     * 
     * @param decKeta String
     * @return String
     */
    private String setNumberFormat(String decKeta) {
        if (Util.isNullOrEmpty(decKeta)) {
            return "#,##0";
        }

        // A non-numeric digit count makes Integer.parseInt throw NumberFormatException.
        return NumberFormatUtil.makeNumberFormat(Integer.parseInt(decKeta));

    }

    /**
     * 数値を指定書式でフォーマットする
     * 
     * @param number number
     * @param format String
     * @return String
     */
    private String getFormattedNumber(Object number, String format) {
        if (Util.isNullOrEmpty(number)) {
            return "";
        }

        if (Util.isNullOrEmpty(format)) {
            // With no format the value is returned as text, unchanged.
            return number.toString();
        }

        DecimalFormat decimalFormat = new DecimalFormat(format);

        // The value is parsed as a double and formatted with the given pattern; text that is not
        // numeric throws NumberFormatException.
        return decimalFormat.format(Double.parseDouble(number.toString()));

    }
    
    /**
     * 本位通貨情報を取得する
     * 
     * @return 本位通貨小数点桁数
     * @throws IOException 例外
     */
    private Map<String, String> getBaseCurrencyDecKeta() throws IOException {
        // Only the flag is queued; the reply is read for its "digit" and "baseCurrency" entries.
        addSendValues("flag", "getBaseCurrencyDecKeta");

        // サーバー通信
        if (!request(TARGET_SERVLET)) {
            // A failed request is reported, but the current result is still returned to search.
            errorHandler(dialog);
        }

        // サーバーから取得したデータ
        return getResult();
    }

}
