/*
 * Controls a screen that turns one selected transfer request into FB data files saved in a local
 * output directory, talking to one servlet and choosing the action with a "flag" value each time.
 * Construction builds the panel, reads the output directory and locks the program on the server;
 * if the list is empty or the lock is refused, the execute button is disabled. On execute, the
 * selected number is validated and confirmed, a server check runs, and an error list is fetched.
 * If there are errors they are printed; otherwise the FB data is built and each file is
 * downloaded. The selected numbers and the error-list failure flag are kept in fields so the
 * helper steps share them.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.entity.EmpPayParam;
import jp.co.zaltefen.trans.account.ap.entity.T_CAP0110;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.config.ClientConfig;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 ==================================================
 関連プログラム：AP0110FBDataMakePanelCtrl.java
 説明 　　　　　：「振込依頼FBデータ作成」Ctrl
 ==================================================
 */
public class AP0110FBDataMakePanelCtrl extends TPanelCtrlBase {

    /** 画面Panel */
    private AP0110FBDataMakePanel panel;

    /** Servlet名 */
    private static final String TRAGET_SERVLET = "AP0110FBDataMakeServlet";

    /** プログラムID */
    private static final String PROGRAM_ID = "AP0110";

    /** 振込依頼NO */
    private String[] utkCode = null;

    //出力ディレクトリ
    private String dirPath;

    /** チェック異常リスト取得失敗 */
    private boolean isErrListFailed = false;

    /**
     * コンストラクタ。
     */
    public AP0110FBDataMakePanelCtrl() {

        // The lock request is made only when the list has rows, because the || short-circuits:
        // with zero rows, I00051 is shown and the button disabled without contacting the server.
        // When the lock is refused, islockProgram has already shown its own message, so I00051
        // follows it.
        try {

            // 画面上のコンポーネント生成
            panel = new AP0110FBDataMakePanel(this);

            // dirPath is assigned only here. It stays fixed for this controller's lifetime and is
            // used by both the directory check and every file download.
            dirPath = ClientConfig.getProperty("trans.AP0110.output.dir");

            if (panel.ctrlBankTransferRequst.getNumRows() == 0 || !islockProgram()) {
                // 表示データなし、またはロック失敗
                super.showMessage(panel, "I00051");
                lockBtn(false);
            }

        } catch (Exception e) {
            // Any exception from building the panel or locking is reported here with message
            // E00010.
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    /**
     * 画面Panelを返す
     *
     * @return 画面Panel
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * プログラムをロックする
     *
     * @return boolean
     * @throws IOException
     */
    private boolean islockProgram() throws IOException {

        // 引数
        addSendValues("flag", "programLock");

        // Sends flag programLock with this screen's ID. false comes back both when the request
        // fails (after errorHandler) and when the server refuses (after I00050), so callers rely
        // on the message already shown.
        addSendValues("programId", PROGRAM_ID);

        // 開始
        if (!request(TRAGET_SERVLET)) {
            errorHandler(panel);
            return false;
        }

        Map<String, String> map = getResult();

        // Only an isSuccess equal to "0" after avoidNull counts as a refused lock; any other value
        // lets the screen proceed.
        if ("0".equals(Util.avoidNull(map.get("isSuccess")))) {
            showMessage(panel, "I00050");
            return false;
        }

        return true;
    }

    /**
     * 実行ボタンで事件
     */
    void doExecution() {

        try {
            // Only a null array or one with more than one entry is rejected below. The kept
            // utkCode is then read by every helper through setEmpPayParam.
            utkCode = panel.ctrlBankTransferRequst.getArrUtkCode();

            // 振込依頼NO 空白
            if (utkCode == null) {
                super.showMessage(panel.getParentFrame(), "I00043");
                panel.ctrlBankTransferRequst.requestFocus();
                return;
            }

            // 振込依頼NO 複数
            if (utkCode.length > 1) {
                super.showMessage(panel.getParentFrame(), "I00044");
                panel.ctrlBankTransferRequst.requestFocus();
                return;
            }
            // 実行確認
            if (!showConfirmMessage(panel, "Q00011", new Object[] { "" })) {
                return;
            }

            // チェック
            if (checkFBData()) {
                // チェック異常がない場合、振込依頼FBデータを作成します
                List<T_CAP0110> lstFBDataErr = getFBDataErrList();
                // 異常データあり
                if (lstFBDataErr != null && !lstFBDataErr.isEmpty()) {
                    // A non-empty error list is printed instead of generating data. FB files are
                    // made only when the list is null or empty and its request did not fail;
                    // isErrListFailed separates a failed request from a server that simply
                    // returned no list.
                    doPrint(lstFBDataErr);
                } else if (!isErrListFailed) {
                    makeAndDownLoadFBData();
                }
            }

            // The list is refreshed on every path past confirmation, even when the check or
            // download failed. The button is disabled once no rows remain.
            panel.ctrlBankTransferRequst.refresh();

            // 表示データなし
            if (panel.ctrlBankTransferRequst.getNumRows() == 0) {
                lockBtn(false);
            }

        } catch (IOException e) {
            // IOExceptions from the servlet helpers end here and are reported with E00009.
            errorHandler(panel, e, "E00009");
        }
    }

    //チェック異常リストを取ります。
    private List<T_CAP0110> getFBDataErrList() throws IOException {

        List<T_CAP0110> lstFBDataErr = new ArrayList<T_CAP0110>();
        // Reset before each fetch so that a failure on an earlier click does not block this run.
        isErrListFailed = false;

        // 引数
        addSendValues("flag", " getFBDataErr");

        // The same parameter object that the check and creation steps use is queued here, built
        // from utkCode.
        setEmpPayParam(this.utkCode);

        if (!request(TRAGET_SERVLET)) {
            errorHandler(panel);
            isErrListFailed = true;
            // null together with isErrListFailed set to true marks a failed request; doExecution
            // then skips both printing and creation.
            return null;
        }

        // The servlet's result object is cast to a list of error rows. A null or empty result lets
        // doExecution go on to build the data.
        lstFBDataErr = (List<T_CAP0110>) getResultObject();

        return lstFBDataErr;

    }

    // パラメータセット
    private void setEmpPayParam(String[] utkCode) {
        // Bundles the request numbers with the logged-in company code, user code and this
        // program's ID, and queues the bundle as an object for the request that follows. Each step
        // calls this again before its own request call.
        EmpPayParam param = new EmpPayParam();
        //振込依頼NO
        param.setUtkNo(utkCode);
        //会社コード
        param.setKaiCode(TClientLoginInfo.getCompanyInfo().getCompanyCode());
        //ログインユーザーCD
        param.setUserID(TClientLoginInfo.getInstance().getUserCode());

        param.setPrgID(PROGRAM_ID);

        addSendObject(param);

    }

    //チェック
    private boolean checkFBData() {

        // Returns true only when the output directory exists and the errCheck request succeeds. A
        // missing directory shows I00057 before any server call, and any exception becomes false
        // after errorHandler.
        try {
            // ディレクトリの存在チェック
            if (!ResourceUtil.isFilePathExists(dirPath)) {
                // 出力先フォルダなし
                showMessage(panel, "I00057");
                return false;
            }

            setEmpPayParam(this.utkCode);

            // 引数
            addSendValues("flag", "errCheck");

            if (!request(TRAGET_SERVLET)) {
                errorHandler(panel);
                return false;
            }

            return true;

        } catch (Exception ex) {
            errorHandler(panel);
            return false;
        }
    }

    private void makeAndDownLoadFBData() throws IOException {

        // FBデータ作成
        List<String[]> lstFBData = makeFBData();
        // A null or empty list from makeFBData shows I00051 instead of downloading anything.
        if (lstFBData != null && !lstFBData.isEmpty()) {
            downLoadFBData(lstFBData);
        } else {
            // 表示データなし
            super.showMessage(panel, "I00051");
        }
    }

    private List<String[]> makeFBData() throws IOException {

        List<String[]> lstFBData = new ArrayList<String[]>();
        // 引数
        addSendValues("flag", "makeFBData");

        setEmpPayParam(this.utkCode);

        if (!request(TRAGET_SERVLET)) {
            errorHandler(panel);
        }

        // The result is cast to a list of arrays, with the file name at index 0 and the content at
        // index 1, as downLoadFBData reads them.
        lstFBData = (List<String[]>) getResultObject();

        return lstFBData;

    }

    private void downLoadFBData(List<String[]> lstFBData) {

        boolean isDownload = false;
        // Each array sends its own download request carrying its file name and content, and the
        // file is created under dirPath. isDownload is overwritten on each pass, so the I00023
        // message depends on the result for the last file.
        for (int i = 0; i < lstFBData.size(); i++) {
            String[] fbData = new String[2];
            fbData = lstFBData.get(i);

            // 引数
            addSendValues("flag", "download");

            addSendValues("fileName", fbData[0]);
            addSendValues("fbData", fbData[1]);

            isDownload = super.downloadFileCreateOnly(panel, TRAGET_SERVLET, new HashMap<String, Object>(), dirPath);

        }
        if (isDownload) {
            super.showMessage(panel.getParentFrame(), "I00023");
        }

    }

    private void doPrint(List<T_CAP0110> lstFBDataErr) {
        // 引数
        addSendValues("flag", "print");

        // The error rows are sent to the servlet as a DTO list with flag print, and download then
        // handles the servlet's response for this panel.
        addSendDtoList(lstFBDataErr);

        // ドウンロード Start
        download(panel, TRAGET_SERVLET);

    }

    /**
     * ボタン使用状態の変更
     *
     * @param isEnabled true:解除
     */
    public void lockBtn(boolean isEnabled) {
        // true enables the execute button and false disables it. The constructor and doExecution
        // pass false when the lock fails or no rows remain.
        panel.btnExecution.setEnabled(isEnabled);
    }
}
