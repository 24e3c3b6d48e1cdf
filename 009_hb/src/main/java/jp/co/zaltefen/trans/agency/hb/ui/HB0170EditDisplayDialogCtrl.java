/*
 * Controls the entry dialog for agency account master records in new, update and copy modes. The
 * constructor builds the dialog and picks the title and the first focused field from the mode.
 * setValues fills the fields from a map. doSubmit runs checkDialog, gathers the fields with
 * setDialogValue and sends them to the agency account servlet with modify. New and copy both set
 * isNew, which turns on the server duplicate-code check and makes modify send an insert instead of
 * an update. After the dialog is hidden, the caller reads isSettle to learn whether the save
 * succeeded.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import java.awt.Frame;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 代理店科目マスタ--入力ダイアログコントローラ
 */
public class HB0170EditDisplayDialogCtrl extends TAppletClientBase {

    // 登録
    public static final int TYPE_NEW = 1;

    // 修正
    public static final int TYPE_UPD = 2;

    // 複写
    public static final int TYPE_CPY = 3;

    /** 代理店科目マスタサーブレット */
    private static final String TRAGET_SERVLET = "HB0170AgencyAccountServlet";

    /** プログラムID */
    private static final String PROGRAM_ID = "HB0170";

    // //////////////////////////////////////////////////////////////////////////

    /** 画面 */
    private HB0170EditDisplayDialog dialog;

    /** 新規 フラグ*/
    private boolean isNew = false;

    /**
     * コンストラクター
     * 
     * @param frame 元画面
     * @param mode モード
     */
    public HB0170EditDisplayDialogCtrl(Frame frame, int mode) {

        // タイトル
        String titleID = "";
        // A mode other than the three constants leaves the title ID empty and isNew false, so the
        // dialog then behaves like update mode.
        switch (mode) {
            case TYPE_NEW:
                titleID = "C01698"; // 登録
                isNew = true;
                break;
            case TYPE_UPD:
                titleID = "C00977"; // 修正
                break;
            case TYPE_CPY:
                titleID = "C01738"; // 複写
                // Copy counts as new: the copied code must not already exist, and the row is
                // inserted rather than updated.
                isNew = true;
                break;
            default:
        }

        // ダイアログ生成
        dialog = new HB0170EditDisplayDialog(frame, true, this, titleID);
        // 科目ユニットの集計区分の設定
        dialog.ctrlItemUnit.getInputParameter().setSummaryDivision("0");

        // 新規の場合
        if (isNew) {
            // 代理店科目コードのフォーカス移動
            dialog.ctrlAccountCode.requestTextFocus();
        } else {
            // 代理店科目名のフォーカス移動
            dialog.ctrlAccountName.requestTextFocus();
        }
    }

    /**
     * 画面を表示
     */
    protected void show() {

        dialog.setVisible(true);

    }

    /**
     * 画面に値を設定
     * 
     * @param map
     * @throws ParseException
     */
    protected void setValues(Map map) throws ParseException {

        // 代理店科目コードの設定
        dialog.ctrlAccountCode.setValue(Util.avoidNull(map.get("acCode")));
        // 代理店科目名称の設定
        dialog.ctrlAccountName.setValue(Util.avoidNull(map.get("acName")));
        // 代理店科目略称の設定
        dialog.ctrlAccountAbbreviationName.setValue(Util.avoidNull(map.get("acNames")));
        // 代理店科目検索名の設定
        dialog.ctrlAccountNameForSearch.setValue(Util.avoidNull(map.get("acReading")));

        // 科目区分の設定
        if ("0".equals(map.get("acType"))) {
            // Each radio group is set only for a known code. An acType other than 0, 1, 2 or 9, or
            // a missing one, leaves the type buttons as they were.
            dialog.rdoAgencyAccount.setSelected(true);
        } else if ("1".equals(Util.avoidNull(map.get("acType")))) {
            dialog.rdoAgencyRevenue.setSelected(true);
        } else if ("2".equals(Util.avoidNull(map.get("acType")))) {
            dialog.rdoAdvance.setSelected(true);
        } else if ("9".equals(Util.avoidNull(map.get("acType")))) {
            dialog.rdoGeneralAdministrativeExpenses.setSelected(true);
        }

        // 印刷対象区分の設定
        if ("0".equals(Util.avoidNull(map.get("acPrintKbn")))) {
            // acPrintKbn accepts only 0 and 1; any other value leaves both print target buttons
            // unchanged.
            dialog.rdoChartererAccount.setSelected(true);
        } else if ("1".equals(Util.avoidNull(map.get("acPrintKbn")))) {
            dialog.rdoOwnerAccount.setSelected(true);
        }
        // 科目コードの取得
        String itemCode = Util.avoidNull(map.get("kmkCode"));// 科目コード
        String subItemCode = Util.avoidNull(map.get("hkmCode"));// 補助科目コード

        // ユニットコントロール検索パラメタを設定
        dialog.ctrlItemUnit.getInputParameter().setItemCode(itemCode);
        dialog.ctrlItemUnit.getInputParameter().setSubItemCode(subItemCode);

        // 各項目の設定
        dialog.ctrlItemUnit.setItemCode(itemCode);// 科目
        dialog.ctrlItemUnit.setSubItemCode(subItemCode);// 補助科目
        // The breakdown code is set only on the field, while the item and sub-item codes are also
        // copied into the unit's search parameters just above.
        dialog.ctrlItemUnit.setBreakDownItemCode(Util.avoidNull(map.get("ukmCode")));// 内訳科目

        // Stored dates arrive here as strings and are converted to Date for the date fields.
        // setDialogValue later returns them as Date objects, which modify formats back to strings.
        // After this, the code field is made read-only when the map's flag is update, so an
        // existing record's key cannot be edited.
        dialog.dtBeginDate.setValue(DateUtil.toYMDDate(Util.avoidNull(map.get("strDate"))));
        dialog.dtEndDate.setValue(DateUtil.toYMDDate(Util.avoidNull(map.get("endDate"))));

        // フラグ
        dialog.ctrlAccountCode.setEditable(!"update".equals(Util.avoidNull(map.get("flag"))));

    }

    /**
     * １行データを取得
     * 
     * @return データリスト
     */
    protected Map getDataList() {

        // Only the code and name are returned, in a TreeMap so the keys iterate in sorted order.
        Map<String, Object> map = new TreeMap<String, Object>();

        // コード
        map.put("accountCode", Util.avoidNull(dialog.ctrlAccountCode.getValue()));
        // 名称
        map.put("accountName", Util.avoidNull(dialog.ctrlAccountName.getValue()));

        return map;
    }

    /**
     * 画面を消す
     */
    protected void disposeDialog() {

        // Hides rather than disposes the dialog, so isSettle and the field values stay readable by
        // the caller afterwards.
        dialog.setVisible(false);

    }

    /**
     * 処理決定フラグを返す
     * 
     * @return true:処理実行
     */
    protected boolean isSettle() {
        // In this class it is set to true only by doSubmit, after modify returns 0.
        return dialog.isSettle;
    }

    /**
     * ダイアログチェック
     * 
     * @return boolean
     */
    protected boolean checkDialog() {

        // 代理店科目コード入力チェック
        if (Util.isNullOrEmpty(dialog.ctrlAccountCode.getValue())) {
            // Checks run in screen order and stop at the first failure. That failure shows a
            // message, focuses the offending field and returns false, so the user fixes one field
            // at a time.
            super.showMessage(dialog, "I00002", "C00592");
            dialog.ctrlAccountCode.requestTextFocus();
            return false;
        }

        // 新規の場合
        if (isNew) {
            // 画面上と既存データとの重複チェック
            if (checkCode()) {
                // Only in new and copy mode is the code sent to the servlet, and checkCode returns
                // true when the servlet reports that the code exists. On a communication failure,
                // checkCode reports the error itself and returns false, so validation continues
                // past this check.
                super.showMessage(dialog, "W00005", dialog.ctrlAccountCode.getValue());
                dialog.ctrlAccountCode.requestTextFocus();
                return false;
            }
        }

        // 代理店科目名称入力チェック
        if (Util.isNullOrEmpty(dialog.ctrlAccountName.getValue())) {
            super.showMessage(dialog, "I00002", "C00593");
            dialog.ctrlAccountName.requestTextFocus();
            return false;
        }

        // 代理店科目略称入力チェック
        if (Util.isNullOrEmpty(dialog.ctrlAccountAbbreviationName.getValue())) {
            super.showMessage(dialog, "I00002", "C00594");
            dialog.ctrlAccountAbbreviationName.requestTextFocus();
            return false;
        }

        // 代理店科目検索名入力チェック
        if (Util.isNullOrEmpty(dialog.ctrlAccountNameForSearch.getValue())) {
            super.showMessage(dialog, "I00002", "C00595");
            dialog.ctrlAccountNameForSearch.requestTextFocus();
            return false;
        }

        // 補助科目入力チェック
        if (dialog.ctrlItemUnit.getTSubItemField().getButton().isEnabled()
                && "".equals(dialog.ctrlItemUnit.getTSubItemField().getValue())) {
            // The sub-item and breakdown codes are required only when the item unit has enabled
            // their lookup buttons. When a button is disabled, its field may stay empty.
            super.showMessage(dialog, "I00002", "C00602");
            dialog.ctrlItemUnit.getTSubItemField().requestTextFocus();
            return false;
        }
        // 内訳科目入力チェック
        if (dialog.ctrlItemUnit.getTBreakDownItemField().getButton().isEnabled()
                && "".equals(dialog.ctrlItemUnit.getTBreakDownItemField().getValue())) {
            super.showMessage(dialog, "I00002", "C00603");
            dialog.ctrlItemUnit.getTBreakDownItemField().requestTextFocus();
            return false;
        }

        // 開始日入力チェック
        if (dialog.dtBeginDate.getValue() == null) {
            // Both dates are required before they are compared below.
            super.showMessage(dialog, "W00034", "C00055");
            dialog.dtBeginDate.requestTextFocus();
            return false;
        }

        // 終了日入力チェック
        if (dialog.dtEndDate.getValue() == null) {
            super.showMessage(dialog, "W00034", "C00261");
            dialog.dtEndDate.requestTextFocus();
            return false;
        }

        // 開始日終了日を比較
        if (dialog.dtBeginDate.getValue() != null && dialog.dtEndDate.getValue() != null
                && !Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
            // Fails when isSmallerThenByYMD(begin, end) is false, and the focus goes back to the
            // begin date.
            super.showMessage(dialog, "W00035", "");
            dialog.dtBeginDate.requestTextFocus();
            return false;
        }
        return true;
    }

    /**
     * 画面から値を取得設定
     * 
     * @return Map
     */
    protected Map setDialogValue() {
        // Builds the save map with the same keys that setValues reads, plus the login company
        // code. The dates stay Date objects for modify to format.
        Map<String, Object> map = new TreeMap<String, Object>();

        // 会社コードの設定
        map.put("kaiCode", getLoginUserCompanyCode());
        // 代理店科目コードの設定
        map.put("acCode", Util.avoidNull(dialog.ctrlAccountCode.getValue()));
        // 代理店科目名称の設定
        map.put("acName", Util.avoidNull(dialog.ctrlAccountName.getValue()));
        // 代理店科目略称の設定
        map.put("acNames", Util.avoidNull(dialog.ctrlAccountAbbreviationName.getValue()));
        // 代理店科目検索名の設定
        map.put("acReading", Util.avoidNull(dialog.ctrlAccountNameForSearch.getValue()));

        // 科目区分の設定
        if (dialog.rdoAgencyAccount.isSelected()) {
            // If no type button is selected, acType is absent from the map.
            map.put("acType", "0");
        } else if (dialog.rdoAgencyRevenue.isSelected()) {
            map.put("acType", "1");
        } else if (dialog.rdoAdvance.isSelected()) {
            map.put("acType", "2");
        } else if (dialog.rdoGeneralAdministrativeExpenses.isSelected()) {
            map.put("acType", "9");
        }

        // 印刷対象区分の設定
        if (dialog.rdoChartererAccount.isSelected()) {
            // Likewise, acPrintKbn is absent when neither print target button is selected.
            map.put("acPrintKbn", "0");
        } else if (dialog.rdoOwnerAccount.isSelected()) {
            map.put("acPrintKbn", "1");
        }

        // 科目コードの設定
        map.put("kmkCode", Util.avoidNull(dialog.ctrlItemUnit.getTItemField().getValue()));
        // 補助科目コードの設定
        map.put("hkmCode", Util.avoidNull(dialog.ctrlItemUnit.getTSubItemField().getValue()));
        // 内訳科目コードの設定
        map.put("ukmCode", Util.avoidNull(dialog.ctrlItemUnit.getTBreakDownItemField().getValue()));
        // 開始日の設定
        map.put("strDate", dialog.dtBeginDate.getValue());
        // 終了日の設定
        map.put("endDate", dialog.dtEndDate.getValue());

        return map;
    }

    /**
     * 更新
     * 
     * @param map
     * @param insertflag
     * @return 0:正常 -1:通信エラー -2:存在チェックエラー
     * @throws IOException
     */
    protected int modify(Map map, boolean insertflag) throws IOException {

        // Sends every field plus the operation flag, program ID and user ID, with insertflag
        // choosing insert or update. The dates are cast to Date, so the map must hold Date values
        // under strDate and endDate, as setDialogValue provides.
        addSendValues("flag", (insertflag ? "insert" : "update"));
        addSendValues("kaiCode", Util.avoidNull(map.get("kaiCode")));
        addSendValues("acCode", Util.avoidNull(map.get("acCode")));
        addSendValues("acName", Util.avoidNull(map.get("acName")));
        addSendValues("acNames", Util.avoidNull(map.get("acNames")));
        addSendValues("acReading", Util.avoidNull(map.get("acReading")));
        addSendValues("acType", Util.avoidNull(map.get("acType")));
        addSendValues("acPrintKbn", Util.avoidNull(map.get("acPrintKbn")));
        addSendValues("kmkCode", Util.avoidNull(map.get("kmkCode")));
        addSendValues("hkmCode", Util.avoidNull(map.get("hkmCode")));
        addSendValues("ukmCode", Util.avoidNull(map.get("ukmCode")));
        addSendValues("strDate", DateUtil.toYMDString((Date) map.get("strDate")));
        addSendValues("endDate", DateUtil.toYMDString((Date) map.get("endDate")));
        addSendValues("prgID", PROGRAM_ID);
        addSendValues("userID", getLoginUserID());

        // A failed request is reported here and returns -1, which doSubmit answers by moving the
        // focus back to the first field.
        if (!request(TRAGET_SERVLET)) {
            errorHandler(dialog);
            return -1;
        }

        // 存在チェック用
        Map res = getResult();
        // A non-null key means the server rejected one of the item codes. It holds a component
        // name and the code value separated by an apostrophe; for example, HkmCode'123 gives
        // component HkmCode and value 123.
        String strErr = (String) res.get("key");
        if (strErr != null) {
            String[] value = strErr.split("'");
            String compnent = value[0];
            String codeValue = value[1];
            super.showMessage(dialog, "W00081", codeValue);
            // The matching item unit field loses its old text and gets the focus. The method then
            // returns -2, so doSubmit keeps the dialog open for correction.
            if ("KmkCode".equals(compnent)) {
                dialog.ctrlItemUnit.getTItemField().clearOldText();
                dialog.ctrlItemUnit.getTItemField().requestTextFocus();

                return -2;

            } else if ("HkmCode".equals(compnent)) {

                dialog.ctrlItemUnit.getTSubItemField().clearOldText();
                dialog.ctrlItemUnit.getTSubItemField().requestTextFocus();
                return -2;
            } else if ("UkmCode".equals(compnent)) {

                dialog.ctrlItemUnit.getTBreakDownItemField().clearOldText();
                dialog.ctrlItemUnit.getTBreakDownItemField().requestTextFocus();
                return -2;
            }
        }
        // A result of 0 tells doSubmit to mark the dialog settled and hide it.
        return 0;
    }

    /**
     * 更新ボタン押下
     */
    public void doSubmit() {
        try {

            // ダイアログチェック
            if (!checkDialog()) {
                return;
            }

            // 画面から値を取得設定
            Map map = setDialogValue();

            // isNew selects insert for new and copy mode and update otherwise.
            int iFlag = modify(map, isNew);

            // A -2 result needs no handling here, because modify has already shown the message and
            // focused the rejected field.
            if (iFlag == 0) {
                dialog.isSettle = true;
                // ダイアログを非表示にする
                disposeDialog();

            } else if (iFlag == -1) {
                // 新規の場合
                if (isNew) {
                    // 代理店科目コードのフォーカス移動
                    dialog.ctrlAccountCode.requestTextFocus();
                } else {
                    // 代理店科目名のフォーカス移動
                    dialog.ctrlAccountName.requestTextFocus();
                }
            }

        } catch (IOException e) {
            // An IOException from the servlet call is reported with message E00009, and the dialog
            // stays open.
            errorHandler(dialog, e, "E00009");
        }
    }

    /**
     * チェックコード
     * 
     * @return boolean
     */
    private boolean checkCode() {
        try {
            // 送信パラメータ
            addSendValues("flag", "checkcode");
            // Sends the entered code with the checkcode flag; the servlet answers with isExist.
            addSendValues("checkCode", dialog.ctrlAccountCode.getValue());
            // サーブレットと通信
            if (!request(TRAGET_SERVLET)) {
                errorHandler(dialog);
                return false;
            }

            Map map = getResult();
            // Converted with BooleanUtil, so true means the code already exists and checkDialog
            // rejects it.
            return BooleanUtil.toBoolean((String) map.get("isExist"));
        } catch (IOException e) {
            errorHandler(dialog);
            return false;
        }
    }

}
