/*
 * Drives a list of pattern slips opened from one of two search controllers, remembering which one
 * in searchDialogFlg so settle and chkInputPattern write back to the right caller. searchData
 * gathers the dialog's number, date and summary fields into send values through setCondition,
 * calls the servlet, and fills the table with number, date and summary columns. On settle the
 * selected row's number is checked again against the same servlet. Only a RESULT of "0" marks both
 * this dialog and the caller's dialog as settled, copies the number into the caller's pattern
 * field and closes. Callers set modal, swkDataKbn and slip before show, since both requests send
 * them.
 */
package jp.co.zaltefen.trans.account.common.ui;

import com.klg.jclass.table.TableDataModel;

import java.awt.Cursor;
import java.awt.Dialog;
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

/**
 * 伝票パターン一覧ダイアログコントローラークラス
 */
public class CommonSlipInputPatternListDialogCtrl extends TAppletClientBase {

    /** ダイアログ */
    protected CommonSlipInputPatternListDialog dialog = null;

    /** 起動元コントロール */
    protected CommonSlipInputPatternSarchDialogCtrl invokeCtrl = null;
    
    /** 起動元コントロール */
    protected CommonSlipInputCashFlowPatternSeachDialogCtrl slipInputPatternSeachDialogCtrl = null;

    /** 対象サーブレット */
    protected static final String TRAGET_SERVLET = "CommonSlipInputPatternSarchDialogServlet";
    
    /** 伝票区分 */
    protected String swkDataKbn = "";
    
    /** 伝票 */
    protected String slip = "";

    /** モーダルか否か */
    protected String modal = "";

    /** 伝票番号 */
    protected String strSlipNumber = "";
    
    /** 起動元コントローラーを判定するフラグ */
    protected String searchDialogFlg = "";

    /**
     * コンストラクタ
     * 
     * @param parent 親ダイアログ
     * @param invokeCtrl 起動元ダイアログ
     */
    public CommonSlipInputPatternListDialogCtrl(Dialog parent,
            CommonSlipInputPatternSarchDialogCtrl invokeCtrl) {
        this.dialog = new CommonSlipInputPatternListDialog(parent, true, this, getLoginLanguage());
        this.invokeCtrl = invokeCtrl;
        this.dialog.setTitle(MessageUtil.getWord(getLoginLanguage(), "C01685"));// 伝票パターン一覧
        this.dialog.setLangMessageID("C01685");
        // Settle stays disabled until reflesh finds rows to show.
        lockBtn(false);
        // Recorded so settle and chkInputPattern write back through invokeCtrl; the cash-flow
        // controller field stays null on this path.
        searchDialogFlg = "CommonSlipInputPatternSarchDialogCtrl";
    }
    
    /**
     * コンストラクタ
     * 
     * @param parent 親ダイアログ
     * @param slipInputSeachDialogCtrl CommonSlipInputCashFlowPatternSeachDialogCtrl
     */
    public CommonSlipInputPatternListDialogCtrl(Dialog parent,
            CommonSlipInputCashFlowPatternSeachDialogCtrl slipInputSeachDialogCtrl) {
        this.dialog = new CommonSlipInputPatternListDialog(parent, true, this, getLoginLanguage());
        this.slipInputPatternSeachDialogCtrl = slipInputSeachDialogCtrl;
        this.dialog.setTitle(MessageUtil.getWord(getLoginLanguage(), "C01592"));// 資金繰り仮払金、預り金起票
        this.dialog.setLangMessageID("C01592");
        // Only the cash-flow caller lets the user edit the date condition that setCondition sends
        // as INP_DATE.
        this.dialog.dtSilpDate.setEditable(true);
        lockBtn(false);
        searchDialogFlg = "CommonSlipInputCashFlowPatternSeachDialogCtrl";
    }

    /**
     * 選択されたパターン伝票情報の取得を行う。
     * 
     * @return 選択パターン伝票の情報
     */
    public String[] getSelectedInfo() {
        // Reads every column of the current row; index 0 is the slip number that chkInputPattern
        // and the caller use. The String cast matches the String vectors reflesh builds.
        int numRow = dialog.ssSlipList.getCurrentRow();
        TableDataModel model = dialog.ssSlipList.getDataView();
        String[] result = new String[model.getNumColumns()];
        for (int i = 0; i < model.getNumColumns(); i++) {
            result[i] = (String) model.getTableDataItem(numRow, i);
        }
        return result;
    }

    /**
     * 伝票日付チェック
     * 
     * @param inputDate 文字列の日付
     * @return true:未入力または正しい日付
     */
    public boolean checkDate(String inputDate) {

        // A blank date counts as valid, so the date condition can be left out.
        if (Util.isNullOrEmpty(inputDate)) {
            return true;
        }

        String dateStr = inputDate.trim();

        // Input longer than 10 characters after trimming is rejected before DateUtil parses it; a
        // slash-separated year-month-day fits in exactly 10.
        if (dateStr.length() > 10 || !DateUtil.isDate(dateStr)) {// W00142 = 入力日付に誤りがあります。
            showMessage(dialog, "W00142");
            return false;
        }

        return true;
    }

    /**
     * ダイアログ表示
     */
    public void show() {
        dialog.setVisible(true);
    }

    /**
     * 確定か否か
     * 
     * @return true:確定
     */
    public boolean isSettle() {
        return dialog.isSettle;
    }

    /**
     * ボタン活性化変更
     * 
     * @param bol
     */
    void lockBtn(boolean bol) {
        dialog.btnSettle.setEnabled(bol);
    }

    /**
     * 確定ボタン押下時の処理
     */
    void settle() {
        dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
       
        // The dialog closes and the settle flags are set only when the server accepts the selected
        // number; otherwise the dialog stays open with the warning shown.
        if(chkInputPattern())
        {
            dialog.isSettle = Boolean.TRUE;
            if ("CommonSlipInputPatternSarchDialogCtrl".equals(searchDialogFlg)) {
                // The caller's flag is set directly, so the search dialog reads as settled without
                // its own settle button being pressed.
                invokeCtrl.dialog.isSettle = Boolean.TRUE;
            } else if ("CommonSlipInputCashFlowPatternSeachDialogCtrl".equals(searchDialogFlg)) {
                slipInputPatternSeachDialogCtrl.dialog.isSettle = Boolean.TRUE;
            }
            disposeDialog();
        }

        // Runs even after disposeDialog, so the cursor is reset whether or not the check passed.
        dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * ダイアログ閉じる
     */
    void disposeDialog() {
        dialog.setVisible(false);
        dialog.dispose();
    }

    /**
     * 検索
     */
    void searchData() {
        try {
            dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            reflesh();
            dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        } catch (IOException e) {
            // E00009 = サーバー内部エラーが発生しました。
            errorHandler(dialog, e, "E00009");
        }
    }

    /**
     * 画面を最新の情報に更新する。
     * 
     * @throws IOException
     */
    protected void reflesh() throws IOException {

        // Must come first: request sends the values that setCondition has just added.
        setCondition();
        // On a failed request the method returns early and the table keeps its previous rows.
        if (!request(TRAGET_SERVLET)) {
            errorHandler(dialog);
            return;// 通信エラー
        }
        // With no rows the table is cleared and settle is disabled. Focus goes to the number field
        // if it has a value, or else to the summary field.
        if (getResultList().isEmpty()) {
            showMessage(dialog, "W00084");// W00084
            // = 該当するデータがありません
            dialog.initSlipList(getLoginLanguage());
            if (!Util.isNullOrEmpty(dialog.txtPatternNumber.getValue())) {// 伝票番号
                // 0:伝票番号 1:日付 2:摘要
                dialog.txtPatternNumber.requestFocus();
            } else {// 摘要
                // 0:伝票番号 1:日付 2:摘要
                dialog.txtOutLine.requestFocus();
            }
            dialog.btnSettle.setEnabled(false);
            return;
        }
        // 一覧データ作成
        Vector<Vector> cells = new Vector<Vector>();
        // サーバーから取得した一覧データ
        Iterator recordIte = getResultList().iterator();
        int row = 0;

        while (recordIte.hasNext()) {
            // Each record is a list where index 0 is the number, 11 the date value and 2 the
            // summary; only these three become columns.
            List dataLst = (ArrayList) recordIte.next();
            Vector<String> colum = new Vector<String>();
            colum.add(0, (String) dataLst.get(0));

            // YYYY-MM-DD日付をYYYY/MM/DDに戻ります。
            colum.add(1, dataLst.get(11).toString().substring(0, 10).replace("-", "/"));
            colum.add(2, (String) dataLst.get(2));

            cells.add(row, colum);
            row++;
        }
        // ボタン活性制御
        if (cells.size() == 0) {
            lockBtn(false);
        } else {
            // Enables settle and moves focus to the table when there are rows.
            lockBtn(true);
            dialog.ssSlipList.requestFocus();
        }
        // 一覧設定
        dialog.setDataList(cells, getLoginLanguage());

    }

    /**
     * 入力パターンのチェック
     * 
     * @return 入力パターンのチェック結果：ｔｒｕｅ、ｆａｌｓｅ
     */
    public boolean chkInputPattern() {
        // 選択した伝票番号を取得
        strSlipNumber = getSelectedInfo()[0];
        // Returns false without any request when the selected row has no number.
        boolean reflag = false;
        String strResult = "";
        if (strSlipNumber == null || "".equals(strSlipNumber)) {
            return reflag;
        }
        // Sends the same keys as the search dialog's own check; unlike setCondition, no FLAG key
        // is added.
        addSendValues("SLIP_NUMBER", strSlipNumber);
        addSendValues("SWK_DATA_KBN", swkDataKbn);
        addSendValues("SLIP", slip);
        addSendValues("MODAL", Util.avoidNull(modal));
        try {
            if (!request(TRAGET_SERVLET)) {
                errorHandler(dialog);
                return false;// 通信エラー
            }
            // RESULT "0" accepts the number. "1" and "2" show their warnings to the parent window,
            // and any other value returns false with no message.
            strResult = (String) (getResult().get("RESULT"));
            if ("0".equals(strResult)) {
                reflag = true;
            } else if ("1".equals(strResult)) {
                showMessage(dialog.getParent(), "W00084");// W00084 = 該当するデータがありません
            } else if ("2".equals(strResult)) {
                showMessage(dialog.getParent(), "W00123");// W00123 = O地代家賃/敷金(預り金)抑制を行う伝票はありません
            }

        } catch (IOException e) {
            // An IOException leaves reflag false, so the number is not written back and the dialog
            // stays open.
            errorHandler(dialog.getParent(), e, "E00009");
        }
        if(reflag)
        {
            // Writes the accepted number into the calling dialog's pattern field, which that
            // dialog checks again when it closes.
            if ("CommonSlipInputPatternSarchDialogCtrl".equals(searchDialogFlg)) {
                invokeCtrl.dialog.ctrlPatternNumber.setValue(strSlipNumber);
            } else if ("CommonSlipInputCashFlowPatternSeachDialogCtrl".equals(searchDialogFlg)) {
                slipInputPatternSeachDialogCtrl.dialog.ctrlPatternNumber.setValue(strSlipNumber);
            }
        }
        return reflag;
    }

    /**
     * 検索条件の設定を行う。
     */
    protected void setCondition() {
        // 伝票番号
        String strDenNo = StringUtil.convertPrm(dialog.txtPatternNumber.getText());
        // 日付
        String strInpDate = dialog.dtSilpDate.getValue();
        // 摘要
        String strDenTek = StringUtil.convertPrm(dialog.txtOutLine.getText());

        // avoidNull makes sure each key is sent even when its field is blank.
        addSendValues("SWK_DEN_NO", Util.avoidNull(strDenNo));
        addSendValues("INP_DATE", Util.avoidNull(strInpDate));
        addSendValues("SWK_TEK", Util.avoidNull(strDenTek));
        addSendValues("SWK_DATA_KBN", Util.avoidNull(swkDataKbn));
        addSendValues("SLIP", Util.avoidNull(slip));
        // FLAG is sent only with a list search, never with chkInputPattern's single-number check.
        addSendValues("FLAG", "listDialog");
        addSendValues("MODAL", Util.avoidNull(modal));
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
