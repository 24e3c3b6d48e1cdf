/*
 * Drives a slip-list dialog. It reads filter values from the dialog, posts them to one servlet,
 * and fills the table with the rows that come back. On confirmation it asks the same servlet
 * whether the chosen slip number is acceptable. Two kinds of invoking search controller can open
 * it: searchDialogFlg records which of invokeCtrl or slipInputSeachDialogCtrl is set, so that
 * settle and chkSlipNumber write back to the right one. The settle button stays disabled from
 * construction until a search returns rows. swkDataKbn, slip and modal should be set through their
 * setters before searching, because both requests send them.
 */
package jp.co.zaltefen.trans.account.common.ui;

import com.klg.jclass.table.TableDataModel;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class CommonSlipInputListDialogCtrl extends TAppletClientBase {

    /**
     * Dialog owned by this controller; every constructor creates it and nothing replaces it, so
     * the other methods assume it is non-null.
     */
    protected CommonSlipInputListDialog dialog = null;

    /**
     * サーブレットのパス.
     */
    protected static final String TRAGET_SERVLET = "CommonSlipInputSeachDialogServlet";

    /** 伝票データ区分. */
    protected String swkDataKbn = "";

    /** 伝票.. */
    protected String slip = "";

    /** モダル区分. */
    protected String modal = "";

    /**
     * Slip number taken from the selected row by the latest chkSlipNumber call, kept even when the
     * server rejects it.
     */
    protected String strSlipNumber = "";

    /**
     * Set only by the constructors that take a CommonSlipInputSeachDialogCtrl, and null otherwise.
     */
    protected CommonSlipInputSeachDialogCtrl invokeCtrl = null;

    /**
     * Set only by the constructors that take a CommonSlipInputCashFlowSeachDialogCtrl, and null
     * otherwise.
     */
    protected CommonSlipInputCashFlowSeachDialogCtrl slipInputSeachDialogCtrl = null;

    /**
     * Holds one of two marker strings; any value other than the plain search marker sends
     * write-backs to slipInputSeachDialogCtrl.
     */
    protected String searchDialogFlg = "";

    /**
     * コンストラクター
     * 
     * @param parent
     * @param invokeCtrl
     */
    public CommonSlipInputListDialogCtrl(Dialog parent, CommonSlipInputSeachDialogCtrl invokeCtrl) {

        // The four constructors differ only in parent type (Dialog or Frame) and in which
        // controller invokes them; each builds the dialog with itself as controller.
        dialog = new CommonSlipInputListDialog(parent, true, this, getLoginLanguage());
        this.invokeCtrl = invokeCtrl;
        // 言語切替
        dialog.setTitle(MessageUtil.getWord(getLoginLanguage(), "C00391"));
        dialog.setLangMessageID("C00391");

        // 入力可能日付にする
        dialog.dtSilpDate.setEditable(true);

        // Confirmation stays off until reflesh receives at least one row.
        lockBtn(false);
        
        // This marker makes settle and chkSlipNumber target invokeCtrl.
        searchDialogFlg = "CommonSlipInputSeachDialog";
    }
    
    /**
     * コンストラクター
     * 
     * @param parent
     * @param slipInputSeachDialogCtrl
     */
    public CommonSlipInputListDialogCtrl(Dialog parent, CommonSlipInputCashFlowSeachDialogCtrl slipInputSeachDialogCtrl) {

        dialog = new CommonSlipInputListDialog(parent, true, this, getLoginLanguage());
        this.slipInputSeachDialogCtrl = slipInputSeachDialogCtrl;
        // 言語切替
        dialog.setTitle(MessageUtil.getWord(getLoginLanguage(), "C00391"));
        dialog.setLangMessageID("C00391");

        // 入力可能日付にする
        dialog.dtSilpDate.setEditable(true);

        lockBtn(false);
        // Cash-flow marker: write-backs go through slipInputSeachDialogCtrl.getDialog().
        searchDialogFlg = "CommonSlipInputCashFlowSeachDialog";
    }

    /**
     * コンストラクター
     * 
     * @param parent
     * @param invokeCtrl
     */
    public CommonSlipInputListDialogCtrl(Frame parent, CommonSlipInputSeachDialogCtrl invokeCtrl) {
        dialog = new CommonSlipInputListDialog(parent, true, this, getLoginLanguage());
        this.invokeCtrl = invokeCtrl;
        // 言語切替
        dialog.setTitle(MessageUtil.getWord(getLoginLanguage(), "C00391"));
        dialog.setLangMessageID("C00391");

        // 入力可能日付にする
        dialog.dtSilpDate.setEditable(true);

        lockBtn(false);
        searchDialogFlg = "CommonSlipInputSeachDialog";
    }

    /**
     * コンストラクター
     * 
     * @param parent
     * @param slipInputSeachDialogCtrl
     */
    public CommonSlipInputListDialogCtrl(Frame parent, CommonSlipInputCashFlowSeachDialogCtrl slipInputSeachDialogCtrl) {
        dialog = new CommonSlipInputListDialog(parent, true, this, getLoginLanguage());
        this.slipInputSeachDialogCtrl = slipInputSeachDialogCtrl;
        // 言語切替
        dialog.setTitle(MessageUtil.getWord(getLoginLanguage(), "C00391"));
        dialog.setLangMessageID("C00391");

        // 入力可能日付にする
        dialog.dtSilpDate.setEditable(true);

        lockBtn(false);
        searchDialogFlg = "CommonSlipInputCashFlowSeachDialog";
    }

    /**
     * 選択行の情報を取得
     * 
     * @return 選択行
     */
    public String[] getSelectedInfo() {

        // Copies every column of the current row into a new array in column order; index 0 is the
        // slip number that chkSlipNumber uses. Each cell is cast to String, so the table must hold
        // only strings, which is what reflesh puts there.
        int numRow = dialog.ssSlipList.getCurrentRow();

        TableDataModel model = dialog.ssSlipList.getDataView();
        String[] result = new String[model.getNumColumns()];

        for (int i = 0; i < model.getNumColumns(); i++) {
            result[i] = (String) model.getTableDataItem(numRow, i);
        }

        return result;
    }

    /**
     * 
     * @param inputDate
     * @return true:日付OK，false:日付NG
     */
    public boolean checkDate(String inputDate) {

        // Blank input counts as valid, so a search can run without a date filter.
        if (Util.isNullOrEmpty(inputDate)) {
            return true;

        }

        // 画面日付取込(スペース削除)
        String dateStr = inputDate.trim();

        // 日付形式で無い 又は 10桁より長い場合
        if (dateStr.length() > 10 || !DateUtil.isDate(dateStr)) {
            // Text longer than ten characters, or text DateUtil does not accept as a date, shows
            // warning W00142 and returns false.
            showMessage(dialog, "W00142");
            return false;
        }

        return true;
    }

    /**
     * @see java.awt.Window#show()
     */
    public void show() {
        dialog.setVisible(true);
    }

    /**
     * 確定状態を返す
     * 
     * @return 確定状態
     */
    public boolean isSettle() {
        return dialog.isSettle;
    }

    /**
     * ボタンのロック
     * 
     * @param bol
     */
    void lockBtn(boolean bol) {
        dialog.btnSettle.setEnabled(bol);
    }

    /**
     * 確定の場合
     */
    void settle() {
        // The wait cursor covers the server round trip in chkSlipNumber and is reset at the end
        // whether or not the check passed.
        dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // 選択した伝票番号の存在CHECK

        if (chkSlipNumber()) {

            // Both this dialog and the invoking search dialog are marked settled, so each caller
            // can tell confirmation from cancellation once the modal dialog closes.
            dialog.isSettle = Boolean.TRUE;

            // The constructor's marker picks the target, since only one of the two controller
            // fields is non-null.
            if("CommonSlipInputSeachDialog".equals(searchDialogFlg)){
                invokeCtrl.dialog.isSettle = Boolean.TRUE;
            }else {
                slipInputSeachDialogCtrl.getDialog().isSettle = Boolean.TRUE;
            }
            
            disposeDialog();

        }
        dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * ダイアログのクローズ
     */
    void disposeDialog() {
        dialog.setVisible(false);
        dialog.dispose();
    }

    /**
     * 仕訳伝票リストを取得
     */
    void searchData() {

        try {

            dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            // 再検索
            reflesh();

            dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        } catch (IOException e) {
            errorHandler(dialog, e, "E00009");

        }
    }

    /**
     * Sends the filter conditions, then rebuilds the table from getResultList(). Each record is a
     * list: element 0 is the slip number, element 1 is date-time text, element 2 is copied as it
     * is, and element 3 is an update-status code.
     */
    protected void reflesh() throws IOException {

        // 条件セット
        setCondition();

        // サーバと接続
        if (!request(TRAGET_SERVLET)) {
            // A failed request goes to the shared error handler and leaves the current table as it
            // was.
            errorHandler(dialog);
            return;
        }

        // レコードを取得
        if (getResultList().isEmpty()) {
            // With no rows, the method warns, clears the table, resets the status combo to its
            // first entry and disables settle.
            showMessage(dialog, "W00084");

            // 初期化
            dialog.initSlipList(getLoginLanguage());

            // 伝票一覧のコンポーネント初期化
            // 更新区分
            dialog.cmbUpdateDivision.setSelectedIndex(0);
            // フォーカス設定
            if (!Util.isNullOrEmpty(dialog.txtSlipNumber.getValue())) {
                // Focus returns to the slip number box when it holds text, otherwise to the
                // summary box.
                dialog.txtSlipNumber.requestFocus();
            } else {
                dialog.txtOutLine.requestFocus();
            }

            dialog.btnSettle.setEnabled(false);
            return;
        }

        Vector<Vector> cells = new Vector<Vector>(); // Vector(行場所,列)

        // データを振り分ける
        Iterator recordIte = getResultList().iterator();
        // LIST
        List dataLst;
        Vector<String> colum;

        String strUpdKban;
        int row = 0;
        while (recordIte.hasNext()) {

            dataLst = (ArrayList) recordIte.next();
            colum = new Vector<String>();

            // Any status code other than 1 to 4 falls back to the same word as code 1.
            strUpdKban = MessageUtil.getWord(getLoginLanguage(), "C01258");
            if ("1".equals((dataLst.get(3)))) {
                strUpdKban = MessageUtil.getWord(getLoginLanguage(), "C01258"); // 作成中
            } else if ("2".equals((dataLst.get(3)))) {
                strUpdKban = MessageUtil.getWord(getLoginLanguage(), "C01750"); // 承認待
            } else if ("3".equals((dataLst.get(3)))) {
                strUpdKban = MessageUtil.getWord(getLoginLanguage(), "C01168"); // 仕訳部門追加中
            } else if ("4".equals((dataLst.get(3)))) {
                strUpdKban = MessageUtil.getWord(getLoginLanguage(), "C00169");// 未承認
            } 
            colum.add(0, (String) dataLst.get(0));
            // Element 1 must be text of at least ten characters. Its first ten are kept and dashes
            // become slashes, so text shaped yyyy-MM-dd hh:mm:ss is shown as yyyy/MM/dd.
            colum.add(1, dataLst.get(1).toString().substring(0, 10).replace("-", "/"));
            colum.add(2, (String) dataLst.get(2));
            colum.add(3, strUpdKban);

            // Rows are appended in server order, and row always equals cells.size() at this point.
            cells.add(row, colum);
            row++;

        }

        if (cells.size() == 0) {
            lockBtn(false);
        } else {
            // With rows present, settle is enabled and focus moves to the table.
            lockBtn(true);
            dialog.ssSlipList.requestFocus();
        }

        // データをセット
        dialog.setDataList(cells, getLoginLanguage());

    }

    /**
     * 選択した伝票番号の存在CHECK
     * 
     * @return Boolean.TRUE:存在，Boolean.FALSE:存在しない
     */
    public boolean chkSlipNumber() {
        boolean reflag = false;
        // Column 0 of the current row is the slip number; strSlipNumber is overwritten before the
        // server is asked.
        strSlipNumber = getSelectedInfo()[0];

        String strResult = "";

        // With no selection, no request is sent and the result is false.
        if (strSlipNumber == null || "".equals(strSlipNumber)) {
            return reflag;
        }

        // 選択伝票番号
        addSendValues("SLIP_NUMBER", Util.avoidNull(strSlipNumber));
        // 伝票データ区分
        addSendValues("SWK_DATA_KBN", Util.avoidNull(swkDataKbn));
        // モダル
        addSendValues("MODAL", Util.avoidNull(modal));
        // 伝票
        addSendValues("SLIP", Util.avoidNull(slip));
        // FLAG
        addSendValues("FLAG", "chkSlipNumber");

        // Uses the same servlet as the list search; the FLAG value chkSlipNumber, instead of
        // listDialog, selects the check.
        try {
            // サーバと接続
            if (!request(TRAGET_SERVLET)) {
                errorHandler(dialog);
                return false;
            }

            // RESULT 0 accepts the slip. Codes 1 to 8 each show a warning (7 and 8 show the same
            // one) and reject it. Any other value rejects it without a message.
            strResult = (String) getResult().get("RESULT");
            if("0".equals(strResult)){
                reflag = true;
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
            // A transport failure is reported and leaves reflag false, so nothing is written back.
            errorHandler(dialog, e, "E00009");

        }
        // Only an accepted number is copied into the invoking search dialog's slip code field.
        if(reflag){
            if("CommonSlipInputSeachDialog".equals(searchDialogFlg)){
                invokeCtrl.dialog.ctrlSlipCode.setValue(strSlipNumber);
            }else{
                slipInputSeachDialogCtrl.getDialog().ctrlSlipCode.setValue(strSlipNumber);
            }
        }
        return reflag;
    }

    /**
     * 条件セット
     */
    protected void setCondition() {

        // 伝票番号
        String strDenNo = StringUtil.convertPrm(dialog.txtSlipNumber.getText());

        // 伝票日付
        String strDenDate = dialog.dtSilpDate.getValue();
        // 摘要
        String strDenTek = StringUtil.convertPrm(dialog.txtOutLine.getText());

        // 更新区分
        int intUpdKbn = dialog.cmbUpdateDivision.getSelectedIndex();

        // The update status is sent as the combo's index; for example, the third entry sends 2.
        // The entry order must therefore match the server's codes.
        String strUpdKbn = String.valueOf(intUpdKbn);

        // SWK_DEN_NO
        addSendValues("SWK_DEN_NO", Util.avoidNull(strDenNo));
        // SWK_DEN_DATE
        addSendValues("SWK_DEN_DATE", Util.avoidNull(strDenDate));
        // SWK_TEK
        addSendValues("SWK_TEK", Util.avoidNull(strDenTek));
        // SWK_UPD_KBN
        addSendValues("SWK_UPD_KBN", Util.avoidNull(strUpdKbn));
        // SWK_DATA_KBN
        addSendValues("SWK_DATA_KBN", Util.avoidNull(swkDataKbn));
        // SLIP
        addSendValues("SLIP", Util.avoidNull(slip));
        // MODAL
        addSendValues("MODAL", Util.avoidNull(modal));
        // FLAG
        addSendValues("FLAG", "listDialog");
    }

    /**
     * @return modal
     */
    public String getModal() {
        return modal;
    }

    /**
     * @param modal
     */
    public void setModal(String modal) {
        // Sent as MODAL by both setCondition and chkSlipNumber.
        this.modal = modal;
    }

    /**
     * @return swkDataKbn
     */
    public String getSwkDataKbn() {
        return swkDataKbn;
    }

    /**
     * @param swkDataKbn
     */
    public void setSwkDataKbn(String swkDataKbn) {
        // Sent as SWK_DATA_KBN with both the list search and the slip check.
        this.swkDataKbn = swkDataKbn;
    }

    /**
     * @return slip
     */
    public String getSlip() {
        return slip;
    }

    /**
     * @param slip
     */
    public void setSlip(String slip) {
        // Sent as SLIP with both the list search and the slip check.
        this.slip = slip;
    }
}
