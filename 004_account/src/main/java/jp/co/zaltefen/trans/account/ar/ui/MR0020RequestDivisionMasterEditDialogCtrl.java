/*
 * Edits one billing-division master record in a dialog. The constructor builds the dialog and
 * stores the login user ID in a static field, which every instance shares. setValues fills the
 * fields from a map and locks the key field when the map's flag is "update". update runs
 * checkDialog, then getDataList and modify, which posts the fields with flag "insert" or "update"
 * depending on IS_INSERT. The dialog is hidden only when the request succeeds.
 */
package jp.co.zaltefen.trans.account.ar.ui;

import java.awt.Frame;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.except.ClientErrorHandler;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 請求区分マスター編集画面コントロール
 */
public class MR0020RequestDivisionMasterEditDialogCtrl extends TAppletClientBase {

    /** ダイアログ */
    protected MR0020RequestDivisionMasterEditDialog dialog;

    /** 請求区分マスタサーブレット */
    private static final String TRAGET_SERVLET = "MR0020RequestDivisionMstServlet";

    /** boolean 確定 */
    boolean isSettle = false;

    /** 新規:true、変更:false */
    public boolean IS_INSERT = true;

    /** プログラムID */
    private static final String PRGID = "MR0020";

    /** ユーザID */
    private static String strUserId = "";

    /**
     * コンストラクター
     * 
     * @param parent 親フレーム
     * @param strTitleID タイトルID
     */
    MR0020RequestDivisionMasterEditDialogCtrl(Frame parent, String strTitleID) {
        dialog = new MR0020RequestDivisionMasterEditDialog(parent, true, this, strTitleID);
        // The dialog has a fixed pixel size.
        dialog.setSize(600, 255);
        dialog.setLangMessageID(strTitleID);
        // ユーザーＩＤを取得する
        strUserId = getLoginUserID();
    }

    void show() {
        dialog.setVisible(true);
    }

    /**
     * 更新処理を行います
     */
    void update() {
        try {
            // 画面情報の必須項目チェック
            if (!checkDialog()) {
                return;
            }

            // 追加及び変更処理を行います
            if (!modify(getDataList(), IS_INSERT)) {
                return;
            }
            // The dialog is hidden only after validation and the servlet call both succeed; any
            // failure leaves it open for correction.
            disposeDialog();
        } catch (Exception e) {
            // Any exception from validation, map building or the request is reported with W00083.
            errorHandler(dialog.getParentFrame(), e, "W00083");
        }

    }

    /**
     * 対象データを返す
     * 
     * @return map
     */
    Map getDataList() {
        // The keys are the same names that modify later reads and sends.
        Map<String, Object> map = new TreeMap<String, Object>();
        map.put("kaiCode", getLoginUserCompanyCode()); // 会社コード
        map.put("seiKbn", dialog.ctrlRequestDivision.getValue()); // 請求区分
        map.put("seiName", dialog.ctrlRequestDivisionName.getValue()); // 請求区分名称
        map.put("seiNameK", dialog.ctrlRequestDivisionSearchName.getValue()); // 請求区分検索名称
        map.put("seiFormDir", dialog.ctrlInvoiceformat.getValue()); // 請求書ﾌｫｰﾏｯﾄﾃﾞｨﾚｸﾄﾘ
        // Dates are turned into YMD strings here, and modify sends them through toString.
        String strBeginDate = DateUtil.toYMDString(dialog.dtBeginDate.getValue());
        String strEndDate = DateUtil.toYMDString(dialog.dtEndDate.getValue());

        map.put("strDate", strBeginDate); // 開始日付
        map.put("endDate", strEndDate); // 終了日付

        return map;
    }

    /**
     * 更新処理を行います。
     * 
     * @param map
     * @param isInsert true:追加,false:更新
     * @return 成功時true
     * @throws IOException
     */
    private boolean modify(Map map, boolean isInsert) throws IOException {
        super.clearSendValues();
        super.addSendValues("flag", isInsert ? "insert" : "update");
        // The company code is read again from the login rather than from the map.
        super.addSendValues("kaiCode", getLoginUserCompanyCode());
        super.addSendValues("seiKbn", (String) map.get("seiKbn")); // 請求区分
        super.addSendValues("seiName", (String) map.get("seiName")); // 請求区分名称
        super.addSendValues("seiNameK", (String) map.get("seiNameK")); // 請求区分検索名称
        super.addSendValues("seiFormDir", (String) map.get("seiFormDir")); // 請求書ﾌｫｰﾏｯﾄﾃﾞｨﾚｸﾄﾘ
        super.addSendValues("strDate", (map.get("strDate")).toString()); // 開始日付
        super.addSendValues("endDate", (map.get("endDate")).toString()); // 終了日付
        // strUserId is static, so it holds the ID captured by the most recently constructed
        // controller.
        super.addSendValues("usrID", (strUserId));
        super.addSendValues("prgID", PRGID);

        // 請求区分マスタのサーブレットにpostする
        if (!request(TRAGET_SERVLET)) {
            // エラーハンドラ
            errorHandler(dialog);
            // On a failed post, focus returns to the key field and false keeps the dialog open.
            dialog.ctrlRequestDivision.requestTextFocus();
            return false;
        }
        return true;
    }

    /**
     * ダイアログを閉じます。
     */
    void disposeDialog() {
        dialog.setVisible(false);
    }

    /**
     * 確定フラグを返します。
     * 
     * @return boolean
     */
    boolean isSettle() {
        // Reads the dialog's own isSettle, not this class's field of the same name.
        return dialog.isSettle;
    }

    /**
     * 必須チェックを行います。
     * 
     * @return boolean
     */
    boolean checkDialog() {

        // 請求区分
        if (Util.isNullOrEmpty(dialog.ctrlRequestDivision.getValue())) {
            // Checks run in field order and stop at the first failure, focusing that field; I00002
            // takes the field's word ID as its parameter.
            super.showMessage(dialog, "I00002", "C10092");// 請求区分
            dialog.ctrlRequestDivision.requestTextFocus();
            return false;
        }

        // 請求区分名称
        if (Util.isNullOrEmpty(dialog.ctrlRequestDivisionName.getValue())) {
            super.showMessage(dialog, "I00002", "C10096");// 請求区分名称
            dialog.ctrlRequestDivisionName.requestTextFocus();
            return false;
        }

        // 請求区分検索名称
        if (Util.isNullOrEmpty(dialog.ctrlRequestDivisionSearchName.getValue())) {
            super.showMessage(dialog, "I00002", "C10095");// 請求区分検索名称
            dialog.ctrlRequestDivisionSearchName.requestTextFocus();
            return false;
        }

        // 請求フォーマット
        if (Util.isNullOrEmpty(dialog.ctrlInvoiceformat.getValue())) {
            super.showMessage(dialog, "I00002", "C10097");// 請求フォーマット
            dialog.ctrlInvoiceformat.requestTextFocus();
            return false;
        }

        if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) {
            super.showMessage(dialog, "W00034", "C00055");// 開始日付を入力してください。
            dialog.dtBeginDate.requestTextFocus();
            return false;
        }

        if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
            super.showMessage(dialog, "W00034", "C00261");// 終了日付を入力してください。
            dialog.dtEndDate.requestTextFocus();
            return false;
        }

        // The begin date must come before the end date according to Util.isSmallerThenByYMD, or
        // W00035 is shown and focus goes to the begin date.
        if (!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
            super.showMessage(dialog, "W00035", "");// 開始日付より後の日付を入力してください。
            dialog.dtBeginDate.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * 項目にMapの値をセットします。
     * 
     * @param map
     */
    public void setValues(Map<String, Object> map) {
        try {

            dialog.ctrlRequestDivision.setValue((String) map.get("seiKbn")); // 請求区分
            dialog.ctrlRequestDivisionName.setValue((String) map.get("seiName")); // 請求区分名称
            dialog.ctrlRequestDivisionSearchName.setValue((String) map.get("seiNameK")); // 請求区分検索名称
            dialog.ctrlInvoiceformat.setValue((String) map.get("seiFormDir")); // 請求書ﾌｫｰﾏｯﾄﾃﾞｨﾚｸﾄﾘ
            // Dates arrive as strings and are parsed back into dates. A missing key or a parse
            // failure jumps to the handler, and the fields after it are left unset.
            dialog.dtBeginDate.setValue(DateUtil.toYMDDate(map.get("strDate").toString())); // 開始日付
            dialog.dtEndDate.setValue(DateUtil.toYMDDate(map.get("endDate").toString())); // 終了日付

            // 変更時は請求区分を編集不可にする
            if ("update".equals(map.get("flag"))) {
                // In update mode the key cannot be edited, so the save targets the record that was
                // loaded. Nothing here makes the field editable again.
                dialog.ctrlRequestDivision.getField().setEditable(false);
            }

        } catch (Exception ex) {
            ClientErrorHandler.handledException(ex);
        }
    }

}
