/*
 * Controls the cash flow statement instruction panel. On construction it asks the servlet for a
 * start date and puts it into both the begin and end fields. Preview and Excel share one path:
 * validate the two dates, ask for confirmation, then gather the period, the organization unit and
 * the login context into a map and start an asynchronous download. The download's FLAG is
 * "preview" or "excel". No values are kept between actions; each one reads the panel afresh.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.client.util.ClientUtil;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * キャッシュ・フロー計算書指示画面のコントローラークラス
 */
public class GL0400StatementOfCashFlowsInstructionPanelCtrl extends TPanelCtrlBase {

    /** キャッシュ・フロー計算書指示の親パネル */
    private GL0400StatementOfCashFlowsInstructionPanel panel = new GL0400StatementOfCashFlowsInstructionPanel(this);

    /**
     * Sent as PrgID with every download request.
     */
    private static final String PROGRAM_ID = "GL0400";

    /** サーブレットのパス */
    private static final String TARGET_SERVLET = "GL0400StatementOfCashFlowsInstructionServlet";

    /**
     * コンストラクター
     */
    public GL0400StatementOfCashFlowsInstructionPanelCtrl() {

        try {
            doInit();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    /**
     * @return the panel
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 初期表示処理
     */
    public void doInit() {

        try {
            // リクエストパラメータの設定
            super.addSendValues("FLAG", "init");
            // The company code goes under the key KaiCode, the same key the download map uses.
            super.addSendValues("KaiCode", super.getLoginUserCompanyCode());

            // サーブレットのリクエスト
            if (!super.request(TARGET_SERVLET)) {
                // A failed request shows E00009 and leaves both date fields empty.
                errorHandler(panel.getParentFrame(), "E00009");
                return;
            }

            Map infoMap = super.getResult();

            // 取得した開始日付を画面に表示
            String strDate = Util.avoidNull(infoMap.get("strSimStrDate"));

            // A missing or empty strSimStrDate leaves the fields blank, so inputCheck stops the
            // first action until dates are entered.
            if (!Util.isNullOrEmpty(strDate)) {
                panel.dtBeginObjectYears.setValue(DateUtil.toYMDDate(strDate));
                // Both fields start from the same date returned by the servlet.
                panel.dtEndObjectYears.setValue(DateUtil.toYMDDate(strDate));
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e);
        }
    }

    /**
     * プレビューボタン押下
     */
    public void doPreview() {
        try {
            // 入力チェック
            if (!inputCheck()) {
                return;
            }

            // 確認画面
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }
            // Runs only after validation and confirmation; the argument becomes the FLAG of the
            // download.
            getSearchInfo("preview");
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e);
        }
    }

    /**
     * Excelボタン押下
     */
    public void doExcel() {
        try {
            // 入力チェック
            if (!inputCheck()) {
                return;
            }

            // 確認画面
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }
            getSearchInfo("excel");
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e);
        }
    }

    /**
     * 入力チェック
     * 
     * @return ＯＫの場合：true ＮＧの場合：false
     */
    public boolean inputCheck() {

        // 開始/終了
        Date str = panel.dtBeginObjectYears.getValue();
        Date end = panel.dtEndObjectYears.getValue();

        // 日付のnull値チェック

        if (Util.isNullOrEmpty(str)) {
            // 出力対象開始年月を入力してください。
            super.showMessage(panel, "W00034", "C10398");

            // Each check shows its message, moves focus and returns at the first failure, so only
            // one message appears per attempt.
            panel.dtBeginObjectYears.requestTextFocus();
            return false;
        }

        if (Util.isNullOrEmpty(end)) {
            // 出力対象終了年月を入力してください。
            super.showMessage(panel, "W00034", "C10399");

            panel.dtEndObjectYears.requestTextFocus();
            return false;
        }

        // 開始 > 終了の場合
        if (!Util.isSmallerThenByYMD(str, end)) {
            // {0} 開始日は {0} 終了日より小さい日付を入力してください。
            super.showMessage(panel, "W00035", "C00606");

            // Util.isSmallerThenByYMD(begin, end) must hold; otherwise W00035 is shown and focus
            // goes to the begin field.
            panel.dtBeginObjectYears.requestTextFocus();
            return false;
        }

        // キャッシュフロー計算書は同一年度でなければならないのすチェック
        if (ClientUtil.getFiscalYear(str) != ClientUtil.getFiscalYear(end)) {
            // キャッシュフロー計算書は同一年度でなければなりません。
            showMessage(panel, "W00082");
            // Both dates must fall in the same fiscal year as ClientUtil.getFiscalYear computes
            // it, so a range crossing a year boundary is rejected even when it spans one month.
            panel.dtBeginObjectYears.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * 出力ボタン
     * 
     * @param argFlag 出力（excel）とプレビュー(preview)の区別
     */
    private void getSearchInfo(String argFlag) {

        // リクエストパラメータの設定

        // 開始/終了
        Date strDate = panel.dtBeginObjectYears.getValue();
        // Only year and month are sent; toYMString drops the day of each date.
        String strStrYMDate = DateUtil.toYMString(strDate);

        Date endDate = panel.dtEndObjectYears.getValue();
        String strEndYMDate = DateUtil.toYMString(endDate);

        // 組織コード
        String strDpkSsk = panel.ctrlOrganizationUnit.getOrganizationCode();

        // 階層レベル
        String strDpkLvl = String.valueOf(panel.ctrlOrganizationUnit.getHierarchicalLevel());

        // 下位部門区分
        String strDownDepKbn = panel.ctrlOrganizationUnit.getRdoInclude().isSelected() ? "0" : "1";

        // 部門
        String strUpDepCode = panel.ctrlOrganizationUnit.getUpperCodeField().getValue();
        // The upper department and department codes are sent as read from the fields, even when
        // empty.
        String strDepCode = panel.ctrlOrganizationUnit.getCodeField().getValue();

        // The parameters travel in this map passed to downloadAsync rather than through
        // addSendValues.
        Map<String, Object> mapUrl = new HashMap<String, Object>();
        mapUrl.put("FLAG", argFlag);
        // 会社コード
        mapUrl.put("KaiCode", getLoginUserCompanyCode());
        // ログインユーザID
        mapUrl.put("UserID", getLoginUserID());
        // 開始
        mapUrl.put("StrDate", strStrYMDate);
        // 終了
        mapUrl.put("EndDate", strEndYMDate);
        // 組織コード
        mapUrl.put("DpkSsk", strDpkSsk);
        // 階層レベル
        mapUrl.put("DpkLvl", strDpkLvl);
        // 下位部門区分
        mapUrl.put("DownDepKbn", strDownDepKbn);

        // 上位部門コード・部門コード
        mapUrl.put("UpDepCode", strUpDepCode);
        mapUrl.put("DepCode", strDepCode);

        // 言語
        mapUrl.put("Lang", getLoginLanguage());
        // プログラムID
        mapUrl.put("PrgID", PROGRAM_ID);

        // Starts the download without waiting for it to finish.
        downloadAsync(panel, TARGET_SERVLET, mapUrl);
    }
}
