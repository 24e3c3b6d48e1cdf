/*
 * Drives a consumption tax total table instruction panel. On construction it requests FLAG "init"
 * from the servlet with the login company code, and a returned objDate fills both the begin and
 * end date fields. doPreview and doExcel first run inputCheck and then require confirmation
 * "Q00011". They then build the parameters with getUrl, which differs only in its FLAG of
 * "preview" or "excel", and pass them to downloadAsync for the same servlet. Every method reads
 * the panel field, which is created with this controller.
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
 * 消費税科目合計表指示画面
 */
public class GL0190TaxDivisionTotalTableInstructionPanelCtrl extends TPanelCtrlBase {

    /** パネル */
    protected GL0190TaxDivisionTotalTableInstructionPanel panel = new GL0190TaxDivisionTotalTableInstructionPanel(this);

    /** サーブレット名 */
    private static final String TARGET_SERVLET = "GL0190TaxDivisionTotalTableInstructionServlet";

    /** Excel */
    private static final String PROCESS_FLG_EXCEL = "excel";

    /** Preview */
    private static final String PROCESS_FLG_PREVIEW = "preview";

    /**
     * コンストラクタ.
     */
    public GL0190TaxDivisionTotalTableInstructionPanelCtrl() {
        try {
            // Exceptions escaping panelInitial are reported with "E00010". IOException is already
            // handled inside with "E00009".
            panelInitial();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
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
            // The two init values are queued before request so they travel with it.
            super.addSendValues("KAICODE", getLoginUserCompanyCode());
            super.addSendValues("FLAG", "init");
            if (!request(TARGET_SERVLET)) {
                errorHandler(panel);
            }

            // The reply's objDate becomes an empty string through avoidNull when it is absent, and
            // the date fields then stay empty.
            Map map = getResult();
            String strObjDate = Util.avoidNull(map.get("objDate"));
            if (!Util.isNullOrEmpty(strObjDate)) {
                // The same date goes into both fields, giving a one-period starting range.
                panel.dtBeginObjectYears.setValue(DateUtil.toYMDDate(strObjDate));
                panel.dtEndObjectYears.setValue(DateUtil.toYMDDate(strObjDate));
            }

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * Preview処理
     */
    protected void doPreview() {
        // An invalid input returns before any dialog, so the confirmation is reached only with
        // valid dates and settlement number.
        if (!inputCheck()) {
            return;
        }

        if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) { // 入力されたパラメータでExcelファイルを作成してもよろしいですか?
            return;
        }

        // リクエストを設定
        Map<String, Object> mapUrl = getUrl(PROCESS_FLG_PREVIEW);

        // This is the same servlet used for initialisation, and FLAG "preview" selects the output.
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
        Map<String, Object> mapUrl = getUrl(PROCESS_FLG_EXCEL);

        // This differs from doPreview only by FLAG "excel".
        downloadAsync(panel, TARGET_SERVLET, mapUrl);
    }

    /**
     * リクエストのMapを返す
     * 
     * @param strProcessFlg 処理フラグ
     * @return パラメータMap
     */
    private Map<String, Object> getUrl(String strProcessFlg) {
        // The map holds KAICODE, BEGINYM from the begin field, and ENDYM from the end field after
        // DateUtil.getLastDate, both formatted by DateUtil.toYMDString. No consumption tax code is
        // included in this map.
        Map<String, Object> mapUrl = new HashMap();
        mapUrl.put("KAICODE", super.getLoginUserCompanyCode());
        // 対象開始年月
        mapUrl.put("BEGINYM", DateUtil.toYMDString(panel.dtBeginObjectYears.getValue()));
        // 対象終了年月
        mapUrl.put("ENDYM", DateUtil.toYMDString(DateUtil.getLastDate(panel.dtEndObjectYears.getValue())));
        // 部門
        mapUrl.put("ORGANIZATIONCODE", panel.ctrlOrganizationUnit.getOrganizationCode());
        // avoidNull sends an empty string when the hierarchy level is null.
        mapUrl.put("HIERARCHICALEVEL", Util.avoidNull(panel.ctrlOrganizationUnit.getHierarchicalLevel()));
        // SUBORDINATEDEPKBN and SUBORDINATEDEP both become "0" when the include button is selected
        // and "1" otherwise.
        mapUrl.put("SUBORDINATEDEPKBN", panel.ctrlOrganizationUnit.getRdoInclude().isSelected() ? "0" : "1");
        mapUrl.put("SUBORDINATEDEP", panel.ctrlOrganizationUnit.getRdoInclude().isSelected() ? "0" : "1");
        mapUrl.put("UP_DEP_CODE", panel.ctrlOrganizationUnit.getUpperCodeField().getValue());
        // SETTLEMENTDIVISION below is "0" for the normal button. Otherwise it is the number
        // field's value, with null turned to an empty string.
        mapUrl.put("DEP_CODE", panel.ctrlOrganizationUnit.getCodeField().getValue());
        // 決算区分
        mapUrl.put("SETTLEMENTDIVISION", panel.ctrlSettlementSelect.rdoNormally.isSelected() ? "0"
                : Util.avoidNull(panel.ctrlSettlementSelect.numSettlementDivision.getValue()));
        // 表示科目階層
        mapUrl.put("DISPLAY",
                panel.ctrlItemLevel.isItemSelected() ? "0"
                        : panel.ctrlItemLevel.isSubItemSelected() ? "1" : "2");
        // DISPLAY and DISPLAYLEVEL get the same code: "0" item, "1" sub-item, "2" otherwise.
        mapUrl.put("DISPLAYLEVEL",
                panel.ctrlItemLevel.isItemSelected() ? "0"
                        : panel.ctrlItemLevel.isSubItemSelected() ? "1" : "2");
        mapUrl.put("Lang", getLoginLanguage());
        // ログインID
        mapUrl.put("USERID", super.getLoginUserID());

        // FLAG tells the servlet whether to produce a preview or an Excel file.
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
            // Every failed check warns, focuses the field at fault and returns false immediately,
            // so only the first error is shown.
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
            // Both dates are known to be set here. Util.isSmallerThenByYMD returning false for
            // begin against end rejects the range and focuses the begin field.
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
        // The settlement number is validated only while the settlement button is selected.
        if (panel.ctrlSettlementSelect.rdoSettlement.isSelected()) {
            // 決算区分
            if (Util.isNullOrEmpty(strNumAsNextValue)) {
                // An empty number shows "I00002" with "C00610".
                showMessage(panel.getParentFrame(), "I00002", "C00610");
                panel.ctrlSettlementSelect.numSettlementDivision.requestFocus();
                return false;
            } else {
                // A parsed value of 0 shows "W00065" with the bounds "1" and "9". Any other number
                // is accepted here.
                if (Integer.parseInt(strNumAsNextValue) == 0) {
                    // {0}は{1}以上{2}以下の数値で入力してください。
                    showMessage(panel.getParentFrame(), "W00065", "1", "9");
                    panel.ctrlSettlementSelect.numSettlementDivision.requestFocus();
                    return false;
                }
            }
        }

        // All checks passed.
        return true;
    }
}
