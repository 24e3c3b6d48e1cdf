/*
 * Drives the monthly cash-in-due output screen: it creates its panel, resolves the program ID and
 * sends an init request to the servlet. Before any output, it checks that a year-month is chosen.
 * Preview and Excel send the screen's criteria as a download request. Print sends a search
 * request, then a head request, and prints the combined data locally through the report logic.
 * Request parameters go into the base class's send values before each request call, so the order
 * of add, then request, then read result matters.
 */
package jp.co.zaltefen.trans.account.ar.ui;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.account.ar.report.MensalCashInDueTotalReportLogic;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 入金予定表出力（月次）指示コントローラ
 */
public class AR0060MensalCashInDueTotalTableOutputInstructionPanelCtrl extends TPanelCtrlBase {

    /** プログラムID */
    private static final String PROGRAM_ID = "AR0060";

    /** 表示用Servlet名 */
    private static final String TARGET_SERVLET = "AR0060MensalCashInDueTotalServlet";

    /** 実際のプログラムID */
    private String prgID = PROGRAM_ID;

    /** パネルクラス*/
    private AR0060MensalCashInDueTotalTableOutputInstructionPanel panel;

    /**
     * コンストラクタ
     */
    public AR0060MensalCashInDueTotalTableOutputInstructionPanelCtrl() {
        // The panel is built first because doInit and the catch block both use it.
        try {
            // パネル作成
            panel = new AR0060MensalCashInDueTotalTableOutputInstructionPanel(this);

            // プログラムIDを取得
            prgID = Util.isNullOrEmpty(super.getProgramInfo().getProgramCode()) ? PROGRAM_ID : super.getProgramInfo().getProgramCode();

            // 初期処理
            doInit();
        } catch (Exception e) {
            // Any failure during construction is reported under message code E00010.
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    /**
     * 画面Panel取得
     * 
     * @return PagePanel
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 入力チェックを行う
     * 
     * @return true:エラーなし
     */
    boolean checkPanel() {
        // A missing year-month is the only input that blocks output; the message names the same
        // C10028 item the calendar label uses, and focus goes back to its text field.
        if (panel.dtObjectCashInYears.getValue() == null) {
            super.showMessage(panel, "I00002", "C10028");
            panel.dtObjectCashInYears.requestTextFocus();
            return false;
        }

        if (panel.dtObjectCashInYears.getValue() == null) {
            super.showMessage(panel, "W00034", "C10255");
            panel.dtObjectCashInYears.requestTextFocus();
            return false;
        }

        // The organization unit and checkboxes are not checked; both checkboxes unchecked is
        // accepted and later maps to update code "0004".
        return true;
    }

    /**
     * 初期処理
     */
    public void doInit() {
        try {
            // パラメータを設定
            setupSendValues("init");

            // If the init request fails, the server's error message is thrown, shown by
            // errorHandler, and the calendar is left without the current date.
            if (!request(TARGET_SERVLET)) {
                throw new TException(getErrorMessage());
            }
            // 現在システム日付をセットする
            panel.dtObjectCashInYears.setValue(Util.getCurrentDate());
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e);
        }
    }

    /**
     * パラメータを設定
     * 
     * @param argFlag
     */
    private void setupSendValues(String argFlag) {
        // Sends the same FLAG and PrgID keys that transferServer puts into its parameter map.
        super.addSendValues("FLAG", argFlag);
        super.addSendValues("PrgID", prgID);
    }

    /**
     * 印刷ボタンクリック処理
     */
    public void doPrint() {
        // Order: confirm, search details, fetch header, then print. An empty search throws W00100
        // and stops before the header request.
        try {
            // 実行確認メッセージ表示
            if (!super.showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            // 明細情報を取得する
            List recordIte = executeSearch();

            // ヘッダ情報を取得する
            Map<String, Object> mapHeadData = getHeadData();

            // ユーザ言語を取得する
            String lang = TClientLoginInfo.getInstance().getUserLanguage();
            // A new report object is built on every print, using the logged-in user's language.
            MensalCashInDueTotalReportLogic report = new MensalCashInDueTotalReportLogic(lang);
            // 明細情報とヘッダ情報を渡し、印刷する
            report.print(mapHeadData, recordIte);
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e);
        }
    }

    /**
     * プレビューボタンクリック処理
     */
    protected void doPreview() {
        // Preview and Excel differ only in the flag passed to transferServer, which routes both to
        // a download.
        try {
            // 実行確認メッセージ表示
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            // サーバ処理
            transferServer("preview");

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e);
        }
    }

    /**
     * Excelボタンクリック処理
     */
    public void doExcel() {
        try {
            // 実行確認メッセージ表示
            if (!super.showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            // サーバ処理
            transferServer("excel");

        } catch (Exception e) {
            super.errorHandler(panel.getParentFrame(), e);
        }
    }

    /**
     * データ取得（明細情報)
     * 
     * @return List 明細情報
     * @throws TException
     * @throws IOException
     */
    private List executeSearch() throws TException, IOException {

        // サーバ処理
        transferServer("search");

        // サーバからResultListを取得する
        List recordData = super.getResultList();

        // 明細が空の場合
        if (recordData.isEmpty()) {
            // An empty result is turned into a TException with code W00100, which doPrint's catch
            // passes to errorHandler.
            throw new TException("W00100");
        }

        return recordData;
    }

    /**
     * サーバ処理
     * 
     * @param argFlag
     * @throws TException
     * @throws IOException
     */
    private void transferServer(String argFlag) throws TException, IOException {
        // 最終日
        String strStrDate = DateUtil.toYMDString(DateUtil.getLastDate(panel.dtObjectCashInYears.getValue()));
        // 組織コード
        String strDpkSsk = panel.ctrlOrganizationUnit.getOrganizationCode();
        // 組織階層レベル
        String strDpkLvl = String.valueOf(panel.ctrlOrganizationUnit.getHierarchicalLevel());
        // 下位部門抽出区分 0:下位部門を含む 1:含まない
        String strDownDepKbn = (panel.ctrlOrganizationUnit.getRdoInclude().isSelected()) ? "0" : "1";
        // 上位部門
        String strUpDepCode = panel.ctrlOrganizationUnit.getUpperCodeField().getValue();
        // 部門
        String strDepCode = panel.ctrlOrganizationUnit.getCodeField().getValue();
        // 更新区分
        String strUpdKbn = "1234";
        // The update code is chosen from the two checkboxes: both checked gives "1234", entry only
        // gives "1004", approve only gives "0234", and neither gives "0004". The initial "1234" is
        // always overwritten.
        if (panel.chkEntry.isSelected() && panel.chkApprove.isSelected()) {
            strUpdKbn = "1234";
        } else if (panel.chkEntry.isSelected()) {
            strUpdKbn = "1004";
        } else if (panel.chkApprove.isSelected()) {
            strUpdKbn = "0234";
        } else {
            // どちらも未選択の場合
            strUpdKbn = "0004";
        }
        // サーバ側に送信するリストを作成
        Map<String, Object> param = new TreeMap<String, Object>();
        // A TreeMap keeps the keys sorted. StrDate is built from the last date of the chosen
        // month, and the organization values are read live from the panel.
        param.put("FLAG", argFlag);
        param.put("PrgID", prgID);
        param.put("StrDate", strStrDate);
        param.put("DpkSsk", strDpkSsk);
        param.put("DpkLvl", strDpkLvl);
        param.put("DownDepKbn", strDownDepKbn);
        param.put("UpDepCode", strUpDepCode);
        param.put("DepCode", strDepCode);
        param.put("UpdKbn", strUpdKbn);

        // Excel and preview pass the map straight to download. Any other flag, such as "search",
        // adds the map to the send values and requests, leaving the result for the caller to read
        // through getResultList.
        if ("excel".equals(argFlag) || "preview".equals(argFlag)) {
            download(panel, TARGET_SERVLET, param);
        } else {
            super.addSendValues(param);
            if (!request(TARGET_SERVLET)) {
                throw new TException(getErrorMessage());
            }
        }
    }

    /**
     * Head情報を取得する
     * 
     * @return Map Head情報
     * @throws IOException
     */
    private Map<String, Object> getHeadData() throws IOException {
        // パラメータを設定
        setupSendValues("head");
        Map<String, Object> mapHeadData = new HashMap<String, Object>();
        // The head request carries FLAG "head" and PrgID; its result map is read right after with
        // getResult.
        super.request(TARGET_SERVLET);

        Map infoMap = super.getResult();
        // avoidNull turns missing keys into non-null strings, so the later substring calls and
        // puts don't fail on null.
        String keyCurrency = Util.avoidNull(infoMap.get("KeyCurrency"));
        String kaiName = Util.avoidNull(infoMap.get("KaiName"));
        String nowTime = Util.avoidNull(infoMap.get("SysTime"));
        String digit = Util.avoidNull(infoMap.get("Digit"));

        mapHeadData.put("PrgID", prgID);

        // SysTime is split at fixed positions: characters 0 to 9 become ProcessDate, and
        // everything from index 11 becomes Time, skipping the separator at index 10. A value
        // shorter than 11 characters throws here, and doPrint's catch handles it.
        mapHeadData.put("Time", nowTime.substring(11, nowTime.length()));
        mapHeadData.put("ProcessDate", nowTime.substring(0, 10));
        mapHeadData.put("Digit", digit);
        
        // 最終日
        mapHeadData.put("StrDate", DateUtil.toYMDString(DateUtil.getLastDate(panel.dtObjectCashInYears.getValue())));

        // 組織コード
        mapHeadData.put("orgCode", panel.ctrlOrganizationUnit.getOrganizationCode());
        // 下位部門を含むかどうか
        mapHeadData.put("SuboDept", panel.ctrlOrganizationUnit.getRdoInclude().isSelected());
        // 更新区分に「登録」を含むかどうか
        mapHeadData.put("HasEntry", panel.chkEntry.isSelected());
        // 更新区分に「承認」を含むかどうか
        mapHeadData.put("HasApprove", panel.chkApprove.isSelected());

        // Currency and company name are passed through unchanged from the head result for the
        // report header.
        mapHeadData.put("KeyCurrency", keyCurrency);
        mapHeadData.put("KaiName", kaiName);
        return mapHeadData;
    }
}
