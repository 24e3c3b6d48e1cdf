/*
 * Drives the AP0221 screen: it builds the panel, reacts to an empty table, and runs preview, Excel
 * and print requests against one servlet. Each action needs at least one ticked row (the TCheckBox
 * in column 0) and a confirmation. Preview and Excel go through download with a "Flag" value.
 * Print first calls the servlet with the "head" flag to collect header data, then sends the
 * "print" request. It passes the header map and the server's result list to
 * ExternalPaymentBankReportLogic. Values and objects are queued on the base class through
 * addSendValues and addSendObject before request or download is called.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.TableDataModel;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.report.ExternalPaymentBankReportLogic;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 外部払-銀行振込依頼書作成
 */
public class AP0221ExternalPaymentBankTransferRequestOutputInstructionPanelCtrl extends TPanelCtrlBase {

    /** 対象パネル */
    private AP0221ExternalPaymentBankTransferRequestOutputInstructionPanel panel;

    /** プログラムID */
    private static final String PROGRAM_ID = "AP0221";

    /** サーブレット名 */
    private static final String TARGET_SERVLET = "AP0221ExternalPaymentBankTransferRequestOutputInstructionServlet";

    /**
     *  コンストラクタ.
     */
    public AP0221ExternalPaymentBankTransferRequestOutputInstructionPanelCtrl() {
        // Any exception from building the panel or from init is reported with E00010.
        try {
            panel = new AP0221ExternalPaymentBankTransferRequestOutputInstructionPanel(this);
            init();
        } catch (Exception e) {
            errorHandler(panel, e, "E00010");
        }
    }

    /**
     * 初期化 .
     */
    private void init() {

        // With no rows loaded, an info message is shown and preview and Excel are disabled. Print
        // stays enabled, but pressing it stops at isSelected because no row can be ticked.
        if (panel.ssJournal.getDataSource().getNumRows() < 1) {
            super.showMessage(panel, "I00051");
            panel.btnPreview.setEnabled(false); // [プレビュー]
            panel.btnExcel.setEnabled(false); // [Excel]
        }
    }

    /**
     *  Panelを戻します。(必須)
     *
     * @return パネル
     */
    public TPanelBusiness getPanel() {
        // Returns the panel created in the constructor.
        return panel;
    }

    /**
     * プレビュー処理 .
     */
    void doPreview() {

        try {
            // 選択チェック
            if (!isSelected()) {
                return;
            }

            // If the user declines the confirmation, nothing is sent to the server.
            if (!showConfirmMessage(panel, "Q00011")) {
                return;
            }

            transferServer("preview");

        } catch (Exception e) {
            // Any failure in the checks or the download is reported with W00083.
            errorHandler(panel, e, "W00083");
        }
    }

    /**
     * Excel処理 .
     */
    void doExcel() {
        try {
            // 選択チェック
            if (!isSelected()) {
                return;
            }

            if (!showConfirmMessage(panel, "Q00011")) {
                return;
            }

            transferServer("excel");

        } catch (Exception e) {
            errorHandler(panel, e, "W00083");
        }
    }

    /**
     * 印刷処理 .
     */
    void doPrint() {

        try {
            // Unlike preview and Excel, print asks for confirmation before checking the selection.
            if (!showConfirmMessage(panel, "Q00011")) {
                return;
            }

            // 選択チェック
            if (!isSelected()) {
                return;
            }

            // The header comes from a separate "head" request made before the "print" request.
            Map<String, Object> mapHeadData = getHeadData();

            transferServer("print");

            // 印刷
            List list = super.getResultList();
            String lang = super.getLoginLanguage();

            ExternalPaymentBankReportLogic report = new ExternalPaymentBankReportLogic(lang, true);
            report.print(mapHeadData, list);

        } catch (Exception e) {
            // Failures here, including a TException from either server request, go to errorHandler
            // without a message ID.
            errorHandler(panel, e);
        }
    }

    /**
     * ヘッダ情報取得
     *
     * @return ヘッダ情報
     * @exception IOException
     * @throws TException
     */
    private Map<String, Object> getHeadData() throws IOException, TException {

        // The head request sends the login company code, company name and base currency, with Flag
        // "head".
        Map<String, Object> mapPara = new HashMap<String, Object>();
        mapPara.put("KaiCode", super.getLoginUserCompanyCode());
        mapPara.put("KaiName", TClientLoginInfo.getInstance().getCompanyInfo().getCompanyName()); // 会社名
        mapPara.put("BaseCur", TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyCode()); // 基軸通貨
        mapPara.put("Flag", "head"); // 判断フラグ

        super.addSendValues(mapPara);

        // A failed request becomes a TException carrying the base class's error message, which
        // doPrint's catch then handles.
        if (!super.request(TARGET_SERVLET)) {
            throw (new TException(this.getErrorMessage()));
        }

        // BaseCur and NowDate go through Util.avoidNull, while KaiName and Digit are copied
        // exactly as returned.
        Map<String, String> infoMap = super.getResult();

        // 基軸通貨
        String keyCurrency = Util.avoidNull(infoMap.get("BaseCur"));
        // 現在日
        String nowDate = Util.avoidNull(infoMap.get("NowDate"));
        // 会社名
        String kaiName = infoMap.get("KaiName");
        // 金額小数点以下の桁数
        String digit = infoMap.get("Digit");

        Map<String, Object> mapHeadData = new HashMap<String, Object>();
        mapHeadData.put("BaseCur", keyCurrency);
        mapHeadData.put("NowDate", nowDate);
        mapHeadData.put("KaiName", kaiName);
        mapHeadData.put("Digit", digit);

        return mapHeadData;
    }

    /**
     * サーバーへ転送.
     *
     * @param argFlag 判断フラグ
     * @exception IOException
     * @throws TException
     */
    private void transferServer(String argFlag) throws TException, IOException {

        // 会社コード
        String kaiCode = Util.avoidNull(super.getLoginUserCompanyCode());
        // テーブル取得
        TableDataModel model = panel.ssJournal.getDataSource();
        // カウンター
        int intCount = 0;

        for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {

            // 選択かどうか取得
            if (((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected()) {
                // ヘッド件数保持
                intCount++;
            }
        }

        // KaiName is sent empty here, unlike in the head request.
        Map<String, Object> paraMap = new HashMap<String, Object>();
        paraMap.put("Flag", argFlag); // 判断フラグ
        paraMap.put("KaiCode", kaiCode); // 会社コード
        paraMap.put("PrgId", PROGRAM_ID); // プログラムID
        paraMap.put("KaiName", ""); // 会社名
        paraMap.put("BaseCur", TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyCode());

        // The two lists travel as objects next to paraMap, for either the download or the request.
        super.addSendObject("utkNoList", panel.ssJournal.getUtkCodeList());
        super.addSendObject("sihaDateList", panel.ssJournal.getDenDateList());

        // 以下、サーバーへ転送
        if ("excel".equals(argFlag) || "preview".equals(argFlag)) {
            download(panel, TARGET_SERVLET, paraMap);
        } else {
            super.addSendValues(paraMap);
            // サーバー問い合わせ
            if (!super.request(TARGET_SERVLET)) {
                throw (new TException(this.getErrorMessage()));
            }
        }
    }

    /**
     * 選択されているかどうか
     *
     * @return true:選択
     */
    boolean isSelected() {

        // Scans the rows in order and stops at the first ticked box. For example, with rows
        // unticked and ticked, the loop breaks at row 1 and returns true.
        TableDataModel model = panel.ssJournal.getDataSource();
        boolean status = false;

        for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {
            status = ((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected();

            if (status) {
                break;
            }
        }

        // An empty table leaves status false, so message I00043 is shown then too.
        if (!status) {
            super.showMessage(panel, "I00043");
        }

        return status;
    }
}
