/*
 * Handles code entry and search for a purpose reference field that stores a code and shows its
 * name. setCustomerNotice looks up the typed code through getFieldDataList at
 * ML0020PurposeMasterServlet and puts the first row's name into the notice. showSearchDialog opens
 * a reference dialog of kind 29, passing the field's company code, term basis date and code range,
 * and copies the settled row's code and name back.
 */
package jp.co.zaltefen.trans.account.lm.bizui.ctrl;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.lm.bizui.TUseReferField;
import jp.co.zaltefen.trans.account.lm.common.REFDialogMasterCtrl;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.util.Util;

public class TUseReferFieldCtrl extends TAppletClientBase {

    /** TUseRefer */
    protected TUseReferField field;

    /** サーブレット名 */
    protected static final String TARGET_SERVLET = "ML0020PurposeMasterServlet";

    /**
     * コンストラクタ.
     *
     * @param itemField
     */
    public TUseReferFieldCtrl(TUseReferField itemField) {
        this.field = itemField;

    }

    /**
     * 目的マスタよりフィールドデータの取得.
     *
     * @return 処理結果
     */
    public boolean setCustomerNotice() {

        try {
            // コードの取得
            String code = field.getValue();

            // An empty code is valid: the name is cleared and true is returned with no request.
            if (Util.isNullOrEmpty(code)) {
                field.setNoticeValue("");
                field.clearOldText();
                return true;
            }

            List list = getFieldDataList(code);

            // In check mode an unknown code shows W01080 and returns false; otherwise it is
            // cleared without a message and true is returned. Focus goes back to the text in both
            // modes.
            if (list.isEmpty()) {
                // 該当するコードがない場合メッセージを表示

                if (field.isCheckMode())
                    showMessage(field, "W01080");

                field.setNoticeValue("");
                field.clearOldText();
                // テキストにフォーカス設定
                field.requestTextFocus();

                return !field.isCheckMode();
            }
            // 名称をセット
            StringBuilder bfieldName = new StringBuilder();

            // Only the first row is read, and its element at index 1 is the name.
            bfieldName.append((String) ((((List<?>) list.get(0)))
                    .get(1)));
            field.setNoticeValue(bfieldName.toString());
            return true;

        } catch (Exception e) {
            // Unlike an unknown code, a failure returns false in either mode and leaves the notice
            // unchanged.
            errorHandler(field, e);
            return false;
        }

    }

    /**
     * データをリストで取得
     *
     * @param code
     * @return データリスト
     * @throws TException
     */
    public List getFieldDataList(String code) throws TException {
        try {
            addSendValues("FLAG", "refUsrRefer");
            // An empty company code on the field is replaced by the login user's code, which also
            // changes what showSearchDialog sends later.
            if (Util.isNullOrEmpty(field.getCompanyCode())) {
                field.setCompanyCode(getLoginUserCompanyCode());

            }
            addSendValues("kaiCode", field.getCompanyCode());
            addSendValues("triCode", code);
            // A false request result becomes TRequestException and an IOException becomes
            // TException; setCustomerNotice catches both.
            if (!request(TARGET_SERVLET)) {
                throw new TRequestException();
            }
            return (List) getResultList();

        } catch (IOException ex) {
            throw new TException(ex);
        }
    }

    /**
     * 目的検索
     */
    public void showSearchDialog() {
        try {

            Map<String, String> initParam = getSearchDialogParam();
            REFDialogMasterCtrl searchdialog = new REFDialogMasterCtrl(
                    field.getParentFrame(), 29, initParam);

            searchdialog.setStartCode(""); // 開始コードKEYを決めて検索時に入れる
            searchdialog.setEndCode(""); // 終了コードKEYを決めて検索時に入れる
            searchdialog.setServerName("refUsrRefer");

            Map<String, String> otherParam = new HashMap<String, String>();

            // companyCode is sent only when set; the date and range values are put even when null.
            if (!Util.isNullOrEmpty(field.getCompanyCode())) {
                otherParam.put("companyCode", field.getCompanyCode());
            }

            otherParam.put("termBasisDate", field.getTermBasisDate());
            otherParam.put("beginCode", field.getBeginCode());
            otherParam.put("endCode", field.getEndCode());

            searchdialog.setParamMap(otherParam);
            searchdialog.show();

            // After show(), showDialog reads whether a row was settled.
            showDialog(searchdialog);
        } catch (Exception e) {
            errorHandler(field, e);
        }
    }

    /**
     * ポップアップの画面項目設定
     *
     * @return ポップアップ画面項目設定
     */
    public Map<String, String> getSearchDialogParam() {
        Map<String, String> param = new HashMap<String, String>();

        // kbn 29 matches the kind passed to the dialog, and the code and name entries are word
        // keys passed through untranslated.
        param.put("top", getWord("C00533") + getWord("C02406"));
        param.put("code", "C00650");
        param.put("nameS", "C01877");
        param.put("nameK", "C01878");

        param.put("kbn", "29");
        return param;
    }

    /**
     * ポップアップ表示した場合の処理
     *
     * @param dialog
     * @return 処理結果
     */
    protected boolean showDialog(REFDialogMasterCtrl dialog) {

        // Focus returns to the text either way; only a settled dialog sets the value to info[0]
        // and the name to info[1].
        if (dialog.isSettle()) {

            String[] info = dialog.getCurrencyInfo();

            field.setValue(info[0]);
            field.setNoticeValue(info[1]);

            field.getField().requestFocus();
            return true;
        } else {

            field.getField().requestFocus();
            return false;
        }
    }

}
