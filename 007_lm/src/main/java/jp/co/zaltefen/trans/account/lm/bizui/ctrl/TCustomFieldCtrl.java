/*
 * Adds a purpose-master lookup to a management field. When the panel's management type is 9,
 * clicks and focus loss go to this class's own search dialog and code check instead of the
 * inherited handling. A click opens a reference dialog of kind 29; if the user settles a row, its
 * code and name are copied into the panel. Losing focus sends the typed code to
 * ML0020PurposeMasterServlet and shows the returned name. Every other management type falls
 * through to the superclass.
 */
package jp.co.zaltefen.trans.account.lm.bizui.ctrl;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.lm.bizui.TCustomField;
import jp.co.zaltefen.trans.account.lm.common.REFDialogMasterCtrl;
import jp.co.zaltefen.trans.common.bizui.ctrl.TManagementEnhancingFieldCtrl;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.util.Util;

public class TCustomFieldCtrl extends
        TManagementEnhancingFieldCtrl {

    /** サーブレット名 */
    protected static final String TARGET_SERVLET = "ML0020PurposeMasterServlet";

    /**
     * Kept as TCustomField so panel-specific getters such as getBeginCode and clearOldText can be
     * reached; it is the same object handed to the superclass constructor.
     */
    private TCustomField panel;

    /**
     * Holds the result of the most recent focus-loss check and is overwritten on each call to
     * managementLostFocus.
     */
    private boolean sts;

    /**
     * コンストラクタ
     *
     * @param panel
     */
    public TCustomFieldCtrl(TCustomField panel) {
        super(panel);
        this.panel = panel;
    }

    @Override
    public void managementMouseClicked() {
        // Type 9 is the same number TLoanManagementFieldCtrl sets for its PURPOSE selection.
        if (panel.getManagementType() == 9) {
           useMouseClicked();
       }else{
           super.managementMouseClicked();
       }

    }

    @Override
    public boolean managementLostFocus() {
        if (panel.getManagementType() == 9) {
            // False means the code was not found or the lookup threw; in both cases the name and
            // old text have already been cleared.
            sts = useLostFocus();
        }else{
            sts = super.managementLostFocus();
        }
        return sts;
    }

    /**
     * 目的検索
     */
    public void useMouseClicked() {
        try {

            Map<String, String> initParam = getSearchDialogParam();
            REFDialogMasterCtrl searchdialog = new REFDialogMasterCtrl(
                    panel.getParentFrame(), 29, initParam);

            searchdialog
                    .setStartCode(""); // 開始コードKEYを決めて検索時に入れる
            searchdialog
                     .setEndCode(""); // 終了コードKEYを決めて検索時に入れる
            searchdialog.setServerName("refUsrRefer");

            Map<String, String> otherParam = new HashMap<String, String>();

            // companyCode is added only when set, whereas the date and range values are put even
            // if null or empty.
            if (!Util.isNullOrEmpty(panel.getCompanyCode())) {
                otherParam.put("companyCode", panel.getCompanyCode());
            }

            otherParam.put("termBasisDate", panel.getTermBasisDate());
            otherParam.put("beginCode", panel.getBeginCode());
            otherParam.put("endCode", panel.getEndCode());

            searchdialog.setParamMap(otherParam);
            searchdialog.show();

            // showDialog is called right after show() and reads the dialog's settled state and its
            // selected row.
            showDialog(searchdialog);
        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }

    /**
     * ポップアップの画面項目設定
     *
     * @return ポップアップ画面項目設定
     */
    public Map<String, String> getSearchDialogParam() {
        Map<String, String> param = new HashMap<String, String>();

        // The title joins two looked-up words, while code and the two name entries are passed as
        // word keys without being translated here; kbn matches the kind 29 given to the dialog.
        param.put("top", getWord("C00533") + getWord("C02406"));
        param.put("code", "C00650");
        param.put("nameS", "C01877");
        param.put("nameK", "C01878");

        param.put("kbn", "29");
        return param;

    }

    /**
     *
     * ポップアップ表示した場合の処理
     *
     * @param dialog
     * @return 処理結果
     */
    protected boolean showDialog(REFDialogMasterCtrl dialog) {

        // Focus returns to the text field either way; only a settled dialog changes the value,
        // with info[0] as the code and info[1] as the name.
        if (dialog.isSettle()) {

            String[] info = dialog.getCurrencyInfo();

            panel.setValue(info[0]);
            panel.setNoticeValue(info[1]);

            panel.getField().requestFocus();
            return true;
        } else {
            panel.getField().requestFocus();
            return false;
        }

    }

    /**
     * 目的マスタよりフィールドデータの取得.
     *
     * @return 処理結果
     */
    public boolean useLostFocus () {

        try {
            // コードの取得
            String code = panel.getValue();

            // An empty code is accepted: the shown name is cleared and true is returned without
            // contacting the server.
            if (Util.isNullOrEmpty(code)) {
                panel.setNoticeValue("");
                panel.clearOldText();
                return true;
            }

            List list = getFieldDataList(code);

            if (list.isEmpty()) {
                // 該当するコードがない場合メッセージを表示
                showMessage(panel, "W01080");

                return returnFalse();
            }
            // 名称をセット
            StringBuilder bfieldName = new StringBuilder();

            // Only the first row is used, and its element at index 1 becomes the displayed name;
            // any further rows are ignored.
            List rowData = (List) list.get(0);

            bfieldName.append((String) rowData.get(1));
            panel.setNoticeValue(bfieldName.toString());
            return true;

        } catch (Exception e) {
            errorHandler(panel, e);
            // The error is reported first, then the field is cleared the same way as for an
            // unknown code.
            return returnFalse();
        }

    }

    /**
     * コードをクリア、前回のコードを更新、フォーカスを空欄にする。
     * @return false
     */
    protected boolean returnFalse() {
        // Shared failure path: it clears the name and old text and moves focus back to the text so
        // the code can be entered again.
        panel.setNoticeValue("");
        panel.clearOldText();

        // テキストにフォーカス設定
        panel.requestTextFocus();
        return false;
    }

    /**
     * データをリストで取得
     *
     * @param code
     * @return データリスト
     * @throws TException
     */
    public List getFieldDataList(String code)throws TException {
        try {
            addSendValues("FLAG", "refUsrRefer");
            // Side effect: an empty company code on the panel is filled with the login user's
            // code, so later dialogs see that value too.
            if (Util.isNullOrEmpty(panel.getCompanyCode())) {
                panel.setCompanyCode(getLoginUserCompanyCode());

            }
            addSendValues("kaiCode", panel.getCompanyCode());
            addSendValues("triCode", code);
            // A false result from request becomes TRequestException and an IOException is wrapped
            // in TException; useLostFocus catches both.
            if (!request(TARGET_SERVLET)) {
                throw new TRequestException();
            }
            return (List) getResultList();

        } catch (IOException ex) {
            throw new TException(ex);
        }
    }

}
