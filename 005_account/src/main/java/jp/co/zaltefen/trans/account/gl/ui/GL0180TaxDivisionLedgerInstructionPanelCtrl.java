/*
 * Drives a consumption tax ledger instruction panel. On construction it sends the login company
 * code with FLAG "init" to the servlet, and if the reply holds an objDate it puts that date in
 * both the begin and end fields. doPreview and doExcel follow one path: inputCheck validates the
 * dates and the settlement number, the user must accept confirmation "Q00011", and getMapUrl
 * gathers every panel setting plus FLAG "preview" or "excel". downloadAsync then sends these to
 * the same servlet. The panel field is created with this controller and is read by every method.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.io.IOException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 消費税科目元帳指示画面
 */
public class GL0180TaxDivisionLedgerInstructionPanelCtrl extends TPanelCtrlBase {

    /** パネル */
    protected GL0180TaxDivisionLedgerInstructionPanel panel = new GL0180TaxDivisionLedgerInstructionPanel(this);

    /** サーブレット名 */
    private static final String TARGET_SERVLET = "GL0180TaxDivisionLedgerInstructionServlet";

    /** Excel */
    private static final String PROCESS_FLG_EXCEL = "excel";

    /** Preview */
    private static final String PROCESS_FLG_PREVIEW = "preview";

    /**
     * コンストラクタ.
     */
    public GL0180TaxDivisionLedgerInstructionPanelCtrl() {
        try {
            // Any exception from the initial request, including a ParseException from date
            // conversion, is passed to errorHandler with "E00009" and is not thrown out of the
            // constructor.
            panelInitial();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * セグメントパネルクラス取得
     * 
     * @return セグメントパネルクラス。
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 初期化.
     * 
     * @throws ParseException
     */
    private void panelInitial() throws ParseException {
        try {
            // KAICODE and FLAG "init" are queued with addSendValues before request is called.
            super.addSendValues("KAICODE", getLoginUserCompanyCode());
            super.addSendValues("FLAG", "init");
            if (!request(TARGET_SERVLET)) {
                errorHandler(panel);
            }

            // getResult reads the reply of the request just made. avoidNull turns a missing
            // objDate into an empty string, which leaves both date fields unset.
            Map map = getResult();
            String strObjDate = Util.avoidNull(map.get("objDate"));
            if (!Util.isNullOrEmpty(strObjDate)) {
                // Both fields receive the same date, so the initial range spans a single period.
                panel.dtBeginObjectYears.setValue(DateUtil.toYMDDate(strObjDate));
                panel.dtEndObjectYears.setValue(DateUtil.toYMDDate(strObjDate));
            }

        } catch (IOException e) {
            // Only IOException is caught here. Other exceptions reach the constructor's catch.
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * Preview処理
     */
    protected void doPreview() {
        // Validation runs before the confirmation, so the dialog appears only for input that
        // passed inputCheck.
        if (!inputCheck()) {
            return;
        }

        if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) { // 入力されたパラメータでExcelファイルを作成してもよろしいですか?
            return;
        }

        // リクエストを設定
        Map<String, Object> mapUrl = getMapUrl(PROCESS_FLG_PREVIEW);

        // Preview and Excel differ only in the FLAG that getMapUrl writes, and the servlet chooses
        // the output from it.
        downloadAsync(panel, TARGET_SERVLET, mapUrl);
    }

    /**
     * Excel処理
     */
    protected void doExcel() {
        if (!inputCheck()) {
            return;
        }

        if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) { // 入力されたパラメータでExcelファイルを作成してもよろしいですか?
            return;
        }

        // リクエストを設定
        Map<String, Object> mapUrl = getMapUrl(PROCESS_FLG_EXCEL);

        downloadAsync(panel, TARGET_SERVLET, mapUrl);
    }

    /**
     * リクエストのMapを返す
     * 
     * @param strProcessFlg 処理フラグ
     * @return パラメータMap
     */
    private Map<String, Object> getMapUrl(String strProcessFlg) {
        // The map holds the login company code and user ID, BEGINYM from the begin field, ENDYM
        // from the end field after DateUtil.getLastDate, and ZEI_CODE from the consumption tax
        // field. Both dates are formatted with DateUtil.toYMDString, so the fields must be
        // non-null, which inputCheck ensures.
        Map<String, Object> mapUrl = new HashMap();
        mapUrl.put("KAICODE", super.getLoginUserCompanyCode());
        mapUrl.put("USERID", super.getLoginUserID());
        // 対象開始年月
        mapUrl.put("BEGINYM", DateUtil.toYMDString(panel.dtBeginObjectYears.getValue()));
        // 対象終了年月
        mapUrl.put("ENDYM", DateUtil.toYMDString(DateUtil.getLastDate(panel.dtEndObjectYears.getValue())));
        // 消費税コード
        mapUrl.put("ZEI_CODE", panel.ctrlConsumptionTax.getValue());

        // 部門
        mapUrl.put("UP_DEP_CODE", panel.ctrlOrganizationUnit.getUpperCodeField().getValue());
        // The department and organisation values are sent as the panel holds them. A null
        // hierarchy level becomes an empty string through avoidNull.
        mapUrl.put("DEP_CODE", panel.ctrlOrganizationUnit.getCodeField().getValue());
        mapUrl.put("ORGANIZATIONCODE", panel.ctrlOrganizationUnit.getOrganizationCode());
        mapUrl.put("HIERARCHICALEVEL", Util.avoidNull(panel.ctrlOrganizationUnit.getHierarchicalLevel()));
        // SUBORDINATEDEPKBN and SUBORDINATEDEP carry the same value: "0" when the include radio
        // button is selected and "1" otherwise.
        mapUrl.put("SUBORDINATEDEPKBN", panel.ctrlOrganizationUnit.getRdoInclude().isSelected() ? "0" : "1");
        mapUrl.put("SUBORDINATEDEP", panel.ctrlOrganizationUnit.getRdoInclude().isSelected() ? "0" : "1");
        // 決算区分
        mapUrl.put("SETTLEMENTDIVISION", panel.ctrlSettlementSelect.rdoNormally.isSelected() ? "0"
                : panel.ctrlSettlementSelect.numSettlementDivision.getText());
        // 表示科目階層
        mapUrl.put("DISPLAY",
                panel.ctrlItemLevel.isItemSelected() ? "0"
                        : panel.ctrlItemLevel.isSubItemSelected() ? "1" : "2");
        // DISPLAY and DISPLAYLEVEL share one code: "0" for item level, "1" for sub-item, and "2"
        // for anything else. SETTLEMENTDIVISION above is "0" for the normal button, and otherwise
        // it is the raw text of the number field.
        mapUrl.put("DISPLAYLEVEL",
                panel.ctrlItemLevel.isItemSelected() ? "0"
                        : panel.ctrlItemLevel.isSubItemSelected() ? "1" : "2");
        mapUrl.put("Lang", getLoginLanguage());

        // FLAG is the only entry that differs between preview and Excel requests.
        mapUrl.put("FLAG", strProcessFlg);

        return mapUrl;
    }

    /**
     * 入力チェック
     * 
     * @return true:入力OK
     */
    private boolean inputCheck() {
        // ************************************************************
        // 年月度
        // ************************************************************
        // 対象年月開始年月
        if (panel.dtBeginObjectYears.getValue() == null) {
            // Each failed check shows a warning, moves focus to the field at fault and returns
            // false at once, so only the first problem is reported.
            super.showMessage(panel, "W00034", "C10398");
            panel.dtBeginObjectYears.requestTextFocus();
            return false;
        }

        // 対象年月終了年月
        if (panel.dtEndObjectYears.getValue() == null) {
            super.showMessage(panel, "W00034", "C10399");
            panel.dtEndObjectYears.requestTextFocus();
            return false;
        }

        // 開始年月>終了年月のチェック
        if (panel.dtBeginObjectYears.getValue() != null && panel.dtEndObjectYears.getValue() != null) {
            // Both dates are non-null here because the checks above returned otherwise. The range
            // is rejected when Util.isSmallerThenByYMD returns false for begin against end.
            if (!Util.isSmallerThenByYMD(panel.dtBeginObjectYears.getValue(), panel.dtEndObjectYears.getValue())) {
                super.showMessage(panel, "W00035", "C00606");
                panel.dtBeginObjectYears.requestTextFocus();
                return false;
            }
        }

        // ************************************************************
        // 決算区分
        // ************************************************************
        // 決算区分を選択した時、決算区分の番号の存在チェック
        String strNumAsNextValue = Util.avoidNull(panel.ctrlSettlementSelect.numSettlementDivision.getValue());
        // The number is checked only when the settlement button is selected. With the normal
        // button, any content of the number field is ignored.
        if (panel.ctrlSettlementSelect.rdoSettlement.isSelected()) {
            // 決算区分
            if (Util.isNullOrEmpty(strNumAsNextValue)) {
                // An empty number gives "I00002". A number parsing to 0 gives "W00065" with the
                // bounds "1" and "9".
                showMessage(panel.getParentFrame(), "I00002", "C00610");
                panel.ctrlSettlementSelect.numSettlementDivision.requestFocus();
                return false;
            } else {
                // Only a value equal to zero is rejected here. Other numbers pass.
                if (Integer.parseInt(strNumAsNextValue) == 0) {
                    // {0}は{1}以上{2}以下の数値で入力してください。
                    showMessage(panel.getParentFrame(), "W00065", "1", "9");
                    panel.ctrlSettlementSelect.numSettlementDivision.requestFocus();
                    return false;
                }
            }
        }

        // Reaching here means the date and settlement checks all passed.
        return true;
    }
}
