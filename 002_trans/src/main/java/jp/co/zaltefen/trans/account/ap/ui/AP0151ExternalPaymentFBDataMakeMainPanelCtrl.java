/*
 * Drives a second FB data screen that uses its own servlet. The constructor runs a lock check
 * ("CheckLock") and disables the controls if it fails or if another user holds the program. It
 * also disables them when the table has no rows. Execute requires exactly one checked row and an
 * existing output folder, then asks for confirmation and for a remake. It then sends "execute"
 * with the row's number and date. A non-empty error list is sent back for printing; otherwise a
 * "FileList" request returns name and content pairs, each written into dirPath.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.TableDataModel;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.entity.AP_CTL;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.config.ClientConfig;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * FBデータ作成画面Ctrl
 */
public class AP0151ExternalPaymentFBDataMakeMainPanelCtrl extends TPanelCtrlBase {

    /** Programid */
    private static final String PROGRAM_ID = "AP0151";

    /** Servlet */
    private static final String TARGET_SERVLET = "AP0151ExternalPaymentFBDataServlet";

    /** View画面クラス */
    private AP0151ExternalPaymentFBDataMakeMainPanel panel;

    /** 出力パス */
    private String dirPath;

    /** コンストラクター */
    public AP0151ExternalPaymentFBDataMakeMainPanelCtrl() {
        try {
            // view
            panel = new AP0151ExternalPaymentFBDataMakeMainPanel(this);

            // 排他制御
            if (!islockProgram()) {
                // Disables the controls when the lock request fails or when the program is already
                // in use.
                this.lockBtn(false);
            }

            // Runs whatever the lock result was, so an empty table also shows I00051.
            init();

            // パラメータよりファイル読み取り先保存パスを設定
            dirPath = ClientConfig.getProperty("trans.AP0150.output.dir");

        } catch (Exception e) {
            errorHandler(panel, e, "E00010");
        }
    }

    /**
     * 対象データ件数チェック処理
     */
    private void init() {
        // 対象データが存在しない場合、エラーメッセージを表示後、実行ボタンを使用不能にする。
        if (panel.ssJournal.getDataSource().getNumRows() < 1) {
            // With no rows, the message is shown and the controls are disabled.
            super.showMessage(panel, "I00051");
            this.lockBtn(false);
        }
    }

    /**
     * 排他制御チェック処理
     *
     * @return true:排他制御不要 false：排他制御必要
     * @throws IOException
     */
    private boolean islockProgram() throws IOException {
        // Returns false after an error when the request fails, and false when "isSuccess" is "0";
        // any other value returns true.
        addSendValues("flag", "CheckLock");
        addSendValues("KaiCode", getLoginUserCompanyCode());
        addSendValues("PrgID", PROGRAM_ID);
        addSendValues("UsrID", getLoginUserID());

        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
            return false;

        }
        Map<?, ?> map = (Map<?, ?>) getResult();

        if ("0".equals(Util.avoidNull(map.get("isSuccess")))) {
            // 他者がこのプログラムを使用しています。(このプログラムの ID：{0})
            showMessage(panel, "I00050");
            return false;
        }
        return true;
    }

    /*
     * (非 Javadoc)
     *
     * @see
     * jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 実行ボタン押下処理
     */
    void doExecute() {
        // Unlike the AP0150 screen, the input check runs before the confirmation prompt, and no
        // temporary data is cleared.
        try {
            // ボタン押下可能の場合の処理
            if (!panel.btnExecution.isEnabled()) {
                return;
            }

            // 入力チェック
            if (!inputCheck()) {
                return;
            }

            // 確認
            if (!showConfirmMessage(panel, "Q00011")) {
                // 処理を中止します。よろしいですか？
                return;
            }
            // 再作成確認
            if (!remakeConfirm()) {
                return;
            }

            // データを転送
            addSendValues("flag", "execute");
            addSendValues("KaiCode", getLoginUserCompanyCode());
            addSendValues("UsrID", getLoginUserID());
            TableDataModel model = this.panel.ssJournal.getDataSource();
            for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {

                TCheckBox cbxExe = (TCheckBox) panel.ssJournal.getComponent(nomRow, 0);
                // チェックボックスが選択された場合
                if (cbxExe.isSelected()) {
                    // 受取人番号
                    addSendValues("UtkNo", (String) model.getTableDataItem(nomRow, 1));
                    // 振込日
                    addSendValues("FuriDate", (String) model.getTableDataItem(nomRow, 2));
                }
            }
            // On failure, shows the error, refreshes the table and stops without creating files.
            if (!request(TARGET_SERVLET)) {
                errorHandler(panel);
                panel.ssJournal.refresh();
                return;

            }

            // List
            List errList = (List) getResultObject();
            // エラーリストがある場合
            if (errList.size() > 0) {
                printErrList(errList);
                return;
            }

            // FBデータファイルを作成
            makeFile();
            // After the files are created, the table is refreshed, and the controls are disabled
            // when no rows remain.
            panel.ssJournal.refresh();
            if (panel.ssJournal.getNumRows() == 0) {
                this.lockBtn(false);
            }

        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }

    /**
     * エラーリストをプリントする
     *
     * @param errList エラーリスト
     */
    private void printErrList(List errList) {
        // The error list travels through addSendObject, separately from the parameter map passed
        // to download.
        Map<String, Object> paraMap = new HashMap<String, Object>();
        paraMap.put("flag", "Print");
        paraMap.put("KaiCode", getLoginUserCompanyCode());
        paraMap.put("UsrID", getLoginUserID());
        addSendObject("errList", errList);
        download(panel, TARGET_SERVLET, paraMap);

    }

    /**
     * FBデータファイルを作成
     *
     * @throws IOException
     */
    private void makeFile() throws IOException {

        // Uses the last checked row; inputCheck guarantees there is exactly one.
        TableDataModel model = this.panel.ssJournal.getDataSource();

        String utkNo = "";
        String furiDate = "";
        for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {

            TCheckBox cbxExe = (TCheckBox) panel.ssJournal.getComponent(nomRow, 0);
            // チェックボックスが選択された場合
            if (cbxExe.isSelected()) {
                // 受取人番号
                utkNo = (String) panel.ssJournal.getDataSource().getTableDataItem(nomRow, 1);
                // 振込日
                furiDate = (String) panel.ssJournal.getDataSource().getTableDataItem(nomRow, 2);
            }
        }

        // Asks the servlet for the file data of the selected receiver number and date.
        addSendValues("flag", "FileList");
        addSendValues("KaiCode", getLoginUserCompanyCode());
        addSendValues("UtkNo", utkNo);
        addSendValues("FuriDate", furiDate);
        addSendValues("UsrID", getLoginUserID());
        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
            return;
        }

        // fb情報インスタンス
        List<String[]> list = (List) getResultObject();
        if (list != null && list.size() > 0) {

            // Writes each file into dirPath; the first failed write shows an error and returns, so
            // no success message is shown.
            for (String[] strFbData : list) {
                // fbデータを再作成
                Map<String, Object> paraMap = new HashMap<String, Object>();
                paraMap.put("flag", "Download");
                paraMap.put("fileName", strFbData[0]);
                paraMap.put("fileContent", strFbData[1]);
                // fbデータを再作成
                if (!super.downloadFileCreateOnly(panel, TARGET_SERVLET, paraMap, dirPath)) {
                    errorHandler(panel);
                    return;
                }

            }
            // FBデータを作成しました。
            showMessage(panel, "I00023");
        } else {
            // FBデータを作成しました。
            showMessage(panel, "I00023");
            return;
        }

    }

    /**
     * FBデータ再作成の場合に処理を確認する
     *
     * @return true:再作成確認 false:再作成確認なし
     */
    private boolean remakeConfirm() {
        // Reads column 5 as an AP_CTL bean; a non-empty CNT_STR_FB_DATE prompts with the receiver
        // number, and a cancel returns false.
        TableDataModel model = this.panel.ssJournal.getDataSource();
        for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {
            TCheckBox cbxExe = (TCheckBox) panel.ssJournal.getComponent(nomRow, 0);
            // チェックボックスが選択された場合
            if (cbxExe.isSelected()) {
                AP_CTL bean = (AP_CTL) panel.ssJournal.getDataSource().getTableDataItem(nomRow, 5);
                // 最終出力日が空欄ではない場合
                if (!Util.isNullOrEmpty(bean.getCNT_STR_FB_DATE())) {
                    // FBデータ再作成してもよいか
                    if (!showConfirmMessage(panel, "Q00023", panel.ssJournal.getDataSource().getTableDataItem(
                        nomRow,
                        1))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 画面ボタン使用可不可設定
     *
     * @param isEnabled true:ボタン使用可 false:ボタン使用不可
     */
    void lockBtn(boolean isEnabled) {
        // Disables both the button and the table, which makes doExecute return at its first check.
        panel.btnExecution.setEnabled(isEnabled);
        panel.ssJournal.setEnabled(isEnabled);
    }

    /**
     * 入力チェック
     *
     * @return true：正常　false：異常
     */
    boolean inputCheck() {
        // フォルダが成功可否判断
        if (!ResourceUtil.isFilePathExists(dirPath)) {
            // 出力先のフォルダが存在しません。
            showMessage(panel, "I00057");
            return false;
        }
        // Counts checked rows; exactly one is accepted.
        TableDataModel model = this.panel.ssJournal.getDataSource();
        int count = 0;
        for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {
            TCheckBox cbxExe = (TCheckBox) panel.ssJournal.getComponent(nomRow, 0);
            // チェックボックスが選択された場合
            if (cbxExe.isSelected()) {
                count++;
            }
        }
        // No checked row gives I00043.
        if (count == 0) {
            // 処理対象が選択されていません。
            super.showMessage(panel, "I00043");
            return false;
        }
        // Two or more checked rows give I00044.
        if (1 < count) {
            // 振込依頼書は1件のみ選択してください。
            super.showMessage(panel, "I00044");
            return false;
        }
        return true;
    }
}
