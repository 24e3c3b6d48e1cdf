/*
 * Controls a screen that outputs an adjustment check list for a payment date range entered by the
 * user. Each button asks for confirmation, then runs checkFun, then calls transferServer with a
 * flag. transferServer builds the same parameter map every time: preview and Excel download the
 * output, while print sends a request. doPrint then reads the returned rows, fetches header data
 * with a second "head" request, and passes both to the report logic.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.report.AbroadRemittanceAdjustmentCheckListReportLogic;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 海外送金消込チェックリスト出力指示画面コントロール<BR>
 */
public class AP0440AbroadRemittanceAdjustmentCheckListOutputInstructionPanelCtrl extends TPanelCtrlBase {

    /** パネル */
    private AP0440AbroadRemittanceAdjustmentCheckListOutputInstructionPanel panel;

    /** サーブレット名 */
    private static final String TARGET_SERVLET = "AP0440AbroadRemittanceAdjustmentCheckListServlet";

    /** プログラムID */
    private static final String PROGRAM_ID = "AP0440";

    /**
     * コンストラクタ<BR>
     * <BR>
     */
    public AP0440AbroadRemittanceAdjustmentCheckListOutputInstructionPanelCtrl() {
        try {
            // No init step runs, so nothing is requested until a button is pressed.
            panel = new AP0440AbroadRemittanceAdjustmentCheckListOutputInstructionPanel(this);
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    /**
     * パネル<BR>
     * 
     * @return パネルを戻す
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 入力チェック
     * 
     * @return boolean true;OK falseNG
     */
    boolean checkFun() {

        // 支払日（自）
        if (Util.isNullOrEmpty(panel.dtBeginPaymentDate.getValue())) {
            super.showMessage(panel, "W00034", "C10402");
            panel.dtBeginPaymentDate.requestTextFocus();
            return false;
        }
        // 支払日（至）
        if (Util.isNullOrEmpty(panel.dtEndPaymentDate.getValue())) {
            super.showMessage(panel, "W00034", "C10403");
            panel.dtEndPaymentDate.requestTextFocus();
            return false;
        }

        // 日付の範囲をチェック
        if (!Util.isSmallerThenByYMD(panel.dtBeginPaymentDate.getValue(), panel.dtEndPaymentDate.getValue())) {
            super.showMessage(panel, "W00035", "C01098");
            panel.dtBeginPaymentDate.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * プレビュボタン押下<BR>
     * <BR>
     * 入力チェック後、サーブレットからプレビューをダウンロードする。
     */
    void doPreview() {
        try {
            // 実行確認ﾀﾞｲｱﾛｸﾞを表示
            if (!showConfirmMessage(panel, "Q00011", "")) {
                return;
            }
            // 入力チェック
            if (!checkFun()) {
                return;
            }
            // サーブレットに行く
            transferServer("preview");
        } catch (Exception e) {
            // Preview and Excel failures are reported with W00083, while print uses the default
            // error handler.
            errorHandler(panel.getParentFrame(), e, "W00083");
        }
    }

    /**
     * Excelボタン押下<BR>
     * <BR>
     * 入力チェック後、サーブレットからExcelをダウンロードする。
     */
    void doExcel() {
        try {
            // 実行確認ﾀﾞｲｱﾛｸﾞを表示
            if (!showConfirmMessage(panel, "Q00011", "")) {
                return;
            }
            // 入力チェック
            if (!checkFun()) {
                return;
            }

            // サーブレットに行く
            transferServer("excel");

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "W00083");
        }
    }

    /**
     * 印刷ボタン押下<BR>
     * <BR>
     * 引数を設定してサーブレットを呼び出し、<BR>
     * 取得した明細とヘッダ情報を印刷する。
     */
    void doPrint() {
        try {
            // 実行確認ﾀﾞｲｱﾛｸﾞを表示
            if (!showConfirmMessage(panel, "Q00011", "")) {
                return;
            }
            // 入力チェック
            if (!checkFun()) {
                return;
            }
            // 明細データを取得
            transferServer("print");
            List list = super.getResultList();
            // ログインユーザーの言語
            String lang = getLoginLanguage();

            // The report is built in the login user's language and receives the header map
            // together with the detail rows.
            AbroadRemittanceAdjustmentCheckListReportLogic report = new AbroadRemittanceAdjustmentCheckListReportLogic(lang, true);
            // ヘッダ分取得
            Map<String, Object> mapHeadData = getHeadData();
            report.print(mapHeadData, list);
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e);
        }
    }

    /**
     * ヘッダ情報をサーブレットから取得する<BR>
     * 
     * @return Map
     * @throws IOException
     * @throws TException
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private Map<String, Object> getHeadData() throws IOException, TException {
        // The header request sends the company code, the base currency and Flag "head". A failed
        // request throws TException, which doPrint's handler reports.
        Map<String, Object> mapPara = new HashMap<String, Object>();
        mapPara.put("kaiCode", getLoginUserCompanyCode());
        // 通貨
        mapPara.put("BaseCur", TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyCode());
        mapPara.put("Flag", "head");
        // サーブレットに引数を送る
        super.addSendValues(mapPara);
        // サーブレットにリコエスト
        if (!request(TARGET_SERVLET)) {
            throw new TException(getErrorMessage());
        }
        // 結果値を取得する
        Map<String, String> infoMap = super.getResult();

        // ヘッダデータ
        Map<String, Object> mapHeadData = new HashMap<String, Object>();
        // 通貨
        mapHeadData.put("BaseCur", TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyCode());
        // 現在日時
        mapHeadData.put("NowDate", Util.avoidNull(infoMap.get("NowDate")));
        // 桁数
        mapHeadData.put("Digit", Util.avoidNull(infoMap.get("Digit")));

        // 日付FROM
        mapHeadData.put("strDate", DateUtil.toYMDString(panel.dtBeginPaymentDate.getValue()));

        // 日付TO
        mapHeadData.put("endDate", DateUtil.toYMDString(panel.dtEndPaymentDate.getValue()));

        // 会社名
        mapHeadData.put("KaiName", Util.avoidNull(infoMap.get("KaiName")));
        return mapHeadData;
    }

    /**
     * 引数とってサーブレット呼び出し<BR>
     * 
     * @param argFlag flag文字列
     * @throws TException
     * @throws IOException
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void transferServer(String argFlag) throws TException, IOException {

        // The full parameter map is built for every flag, including the date range, user ID and
        // base currency.
        Map<String, Object> paraMap = getParameter(argFlag);

        // Preview and Excel download the output directly. Print queues the map and sends the
        // request, throwing TException on failure and leaving the result for the caller to read.
        if ("excel".equals(argFlag) || "preview".equals(argFlag)) {
            download(panel, TARGET_SERVLET, paraMap);
        } else {
            // サーブレットに引数を送る
            super.addSendValues(paraMap);
            // サーブレットにリコエスト
            if (!request(TARGET_SERVLET)) {
                throw new TException(getErrorMessage());
            }
        }

    }

    /**
     * パラメータ取得<BR>
     * <BR>
     * 
     * @return Map
     */
    private Map<String, Object> getParameter(String argFlag) {

        String kaiCode = Util.avoidNull(getLoginUserCompanyCode());
        // 各Mapにパラメータ追加する
        Map<String, Object> paraMap = new HashMap<String, Object>();
        paraMap.put("Flag", argFlag);
        // 会社コード
        paraMap.put("kaiCode", kaiCode);
        // 日付FROM
        paraMap.put("strDate", DateUtil.toYMDString(panel.dtBeginPaymentDate.getValue()));

        // 日付TO
        paraMap.put("endDate", DateUtil.toYMDString(panel.dtEndPaymentDate.getValue()));
        // PrgId
        paraMap.put("PrgId", PROGRAM_ID);
        // UsrId
        paraMap.put("UsrId", Util.avoidNull(getLoginUserID()));
        // 通貨
        paraMap.put("BaseCur", TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyCode());

        return paraMap;
    }

}
