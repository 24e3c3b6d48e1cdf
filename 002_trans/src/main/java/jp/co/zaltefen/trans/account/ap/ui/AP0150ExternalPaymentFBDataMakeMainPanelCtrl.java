/*
 * Drives a screen where the user checks one payment row in a table and has FB data files built
 * from it, all through one servlet. Each server call queues values with addSendValues, sets the
 * operation under "flag", then calls request. Startup runs doInit(true), which loads the rows
 * ("init") and checks the lock ("CheckLock"). Execute validates the selection, sends "Delete",
 * asks about remaking, sends "execute", and then branches on the returned "kbn". A result of "0"
 * downloads one file per returned code, and "2" prints an error list. In the table, column 0 holds
 * checkboxes and column 4 holds a hidden last output date.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JLabel;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.config.ClientConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * FBデータ作成画面Ctrl
 */
public class AP0150ExternalPaymentFBDataMakeMainPanelCtrl extends TPanelCtrlBase {

    /** Programid */
    private static final String PROGRAM_ID = "AP0150";

    /** Servlet */
    private static final String TARGET_SERVLET = "AP0150ExternalPaymentFBDataServlet";

    /** View画面クラス */
    private AP0150ExternalPaymentFBDataMakeMainPanel panel;

    /** 出力パス */
    private String dirPath;

    /** cbxListener */
    private ItemListener cbxListener = new ItemListener() {

        /*
         * (非 Javadoc)
         *
         * @see
         * java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
         */
        public void itemStateChanged(ItemEvent e) {
            // Any checkbox toggle selects the table's current row, so the row highlight follows
            // the clicked checkbox.
            int focusRow = panel.ssJournal.getCurrentRow();
            panel.ssJournal.setRowSelection(focusRow, focusRow);
        }
    };

    /**
     * コンストラクター
     */
    public AP0150ExternalPaymentFBDataMakeMainPanelCtrl() {
        try {
            // The panel must exist before doInit, because doInit and everything it calls read
            // panel.ssJournal; dirPath is only needed later, by inputCheck and makeFile.
            panel = new AP0150ExternalPaymentFBDataMakeMainPanel(this);
            doInit(true);
            dirPath = ClientConfig.getProperty("trans.AP0150.output.dir");
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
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
        try {
            // ボタン押下可能の場合の処理
            if (!panel.btnExecution.isEnabled()) {
                return;
            }

            // 確認
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                // 処理を中止します。よろしいですか？
                return;
            }

            // 入力チェック
            if (!inputCheck()) {
                return;
            }

            // 一時データをクリア
            clearTempData();

            // 再作成確認
            if (!remakeConfirm()) {
                return;
            }

            // データを転送
            String utkNo = transferData();

            // サーブレットからデータを取得
            Map map = getResult();

            // 結果
            String kbn = Util.avoidNull(map.get("kbn"));

            if (kbn != null) {

                // 成功の場合
                if ("0".equals(kbn)) {
                    showMessage(panel, "I00023");
                    // "CbkList" is a comma-separated list of codes; makeFile requests one file per
                    // non-empty code.
                    String cbkList = Util.avoidNull(map.get("CbkList"));
                    // FBデータファイルを作成
                    makeFile(cbkList);
                }
                // データがない場合
                else if ("1".equals(kbn)) {
                    showMessage(panel, "W00100");
                }
                // エラーがある場合
                else if ("2".equals(kbn)) {
                    printErrList();
                    // 金融機関休日のエラーがある場合
                } else if ("3".equals(kbn)) {
                    showMessage(panel, "W01104", utkNo);
                }
            }

            // 画面初期化
            doInit(false);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e);
        }
    }

    /**
     * FBデータファイルを作成
     *
     * @param cbkList 口座コードリスト
     */
    private void makeFile(String cbkList) {
        // Empty entries from the split are skipped at the download loop below.
        String[] cbkCodes = StringUtil.split(cbkList, ",");

        TableDataModel model = this.panel.ssJournal.getDataSource();

        String utkNo = "";
        String furiDate = "";
        String sihaKbn = "";
        String sihaKbnShow = "";

        // Keeps the values of the last checked row; inputCheck has already required exactly one,
        // so that row is the selected one.
        for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {

            TCheckBox cbxExe = (TCheckBox) panel.ssJournal.getComponent(nomRow, 0);
            // チェックボックスが選択された場合
            if (cbxExe.isSelected()) {
                // 受取人番号
                utkNo = (String) panel.ssJournal.getDataSource().getTableDataItem(nomRow, 1);
                // 振込日
                furiDate = (String) panel.ssJournal.getDataSource().getTableDataItem(nomRow, 2);
                // 支払区分
                if (getWord("C10330").equals(panel.ssJournal.getDataSource().getTableDataItem(nomRow, 3))) {
                    sihaKbn = "00";
                    sihaKbnShow = "C02666";
                } else {
                    sihaKbn = "10";
                    sihaKbnShow = "C02667";
                }
            }
        }

        for (int i = 0; i < cbkCodes.length; i++) {
            if (cbkCodes[i] != null && !"".equals(cbkCodes[i])) {
                // A fresh parameter map is built for each code, and each downloadFileCreateOnly
                // call writes one file into dirPath.
                Map<String, Object> paraMap = new HashMap<String, Object>();

                paraMap.put("flag", "Download");

                paraMap.put("KaiCode", getLoginUserCompanyCode());

                paraMap.put("CbkCode", cbkCodes[i]);

                paraMap.put("UtkNo", utkNo);

                paraMap.put("FuriDate", furiDate);

                paraMap.put("SihaKbn", sihaKbn);

                paraMap.put("SihaKbnShow", sihaKbnShow);

                paraMap.put("PrgID", PROGRAM_ID);

                paraMap.put("UsrID", getLoginUserID());

                super.downloadFileCreateOnly(panel, TARGET_SERVLET, paraMap, dirPath);
            }
        }
    }

    /**
     * エラーリストをプリントする
     */
    private void printErrList() {
        // Only the "Print" flag, company and user are sent; no row data goes with this request.
        Map<String, Object> paraMap = new HashMap<String, Object>();

        paraMap.put("flag", "Print");

        paraMap.put("KaiCode", getLoginUserCompanyCode());

        paraMap.put("UsrID", getLoginUserID());

        download(panel, TARGET_SERVLET, paraMap);

    }

    /**
     * FBデータ作成処理を実行する
     *
     * @return 受取人番号
     * @throws Exception
     */
    private String transferData() throws Exception {

        // Parameters accumulate until request is called; the row loop adds the receiver number,
        // date and division of the checked row, using the same "00"/"10" rule as makeFile.
        addSendValues("flag", "execute");
        addSendValues("KaiCode", getLoginUserCompanyCode());
        addSendValues("PrgID", PROGRAM_ID);
        addSendValues("UsrID", getLoginUserID());
        TableDataModel model = this.panel.ssJournal.getDataSource();

        String utkNo = "";
        for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {

            TCheckBox cbxExe = (TCheckBox) panel.ssJournal.getComponent(nomRow, 0);
            // チェックボックスが選択された場合
            if (cbxExe.isSelected()) {

                utkNo = (String) panel.ssJournal.getDataSource().getTableDataItem(nomRow, 1);
                // 受取人番号
                addSendValues("UtkNo", utkNo);
                // 振込日
                addSendValues("FuriDate", (String) panel.ssJournal.getDataSource().getTableDataItem(nomRow, 2));
                // 振込区分
                if (getWord("C10330").equals(panel.ssJournal.getDataSource().getTableDataItem(nomRow, 3))) {
                    addSendValues("SihaKbn", "00");
                } else {
                    addSendValues("SihaKbn", "10");
                }
            }
        }
        // Sends the resolved text of these words and messages, each keyed by its own code.
        addSendValues("C02646", getWord("C02646"));
        addSendValues("C02647", getWord("C02647"));
        addSendValues("W00232", getMessage("W00232"));
        addSendValues("W00233", getMessage("W00233"));
        addSendValues("C03501", getWord("C03501"));

        // On failure, throws a TException with the server's error message, which is then handled
        // by doExecute's catch block.
        if (!request(TARGET_SERVLET)) {
            throw new TException(getErrorMessage());
        }
        return utkNo;
    }

    /**
     * FBデータ再作成の場合に処理を確認する
     *
     * @return true:再作成確認 false:再作成確認なし
     */
    private boolean remakeConfirm() {
        // Prompts only for a checked row whose hidden column 4 (last output date) is non-empty,
        // naming its receiver number; a cancel returns false and doExecute stops.
        TableDataModel model = this.panel.ssJournal.getDataSource();
        for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {
            TCheckBox cbxExe = (TCheckBox) panel.ssJournal.getComponent(nomRow, 0);
            // チェックボックスが選択された場合
            if (cbxExe.isSelected()) {
                // 最終出力日が空欄ではない場合
                if (!Util.isNullOrEmpty(panel.ssJournal.getDataSource().getTableDataItem(nomRow, 4))) {
                    // FBデータ再作成してもよいか
                    if (!showConfirmMessage(panel.getParentFrame(), "Q00023", panel.ssJournal.getDataSource()
                        .getTableDataItem(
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
     * 一時データをクリアする
     *
     * @throws Exception
     */
    private void clearTempData() throws Exception {

        // Sends the "Delete" flag with only the company and user; a failed request throws, which
        // stops doExecute before the remake prompt.
        addSendValues("flag", "Delete");
        addSendValues("KaiCode", getLoginUserCompanyCode());
        addSendValues("UsrID", getLoginUserID());

        if (!request(TARGET_SERVLET)) {
            throw new TException(getErrorMessage());
        }
    }

    /**
     * isInit is true from the constructor and false after an execute; only the true case runs
     * checkLock.
     */
    void doInit(boolean isInit) {
        try {
            addSendValues("flag", "init");
            addSendValues("KaiCode", getLoginUserCompanyCode());

            if (!request(TARGET_SERVLET)) {
                // On a failed load, shows a zero-row table and disables the controls before
                // throwing, so the screen is left empty and locked.
                setDataList(getOutPutData(new ArrayList()));
                this.lockBtn(false);
                throw new TException(getErrorMessage());
            }

            // Each element is a record list whose fields are read by index in getOutPutData.
            List list = (List) super.getResultList();

            setDataList(getOutPutData(list));

            checkLock(isInit);

            // An empty result disables the controls and warns with W00100; this runs after
            // checkLock, so a lock failure skips it.
            if (Util.isNullOrEmpty(list)) {
                this.lockBtn(false);
                super.showMessage(panel, "W00100");
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e);
        }
    }

    /**
     * 対象データを画面へセットする
     *
     * @param cells データ情報
     */
    private void setDataList(Vector<Vector> cells) {

        // There are five data columns: 0 is the checkbox, 1 to 3 carry the labels below, and 4 is
        // hidden; only four labels are supplied.
        TTable ssJournal = this.panel.ssJournal;

        // テーブルに使用する項目のリストを作成
        List<String> title = new ArrayList<String>();
        title.add(getWord(""));
        title.add(getWord("C10373"));
        title.add(getWord("C10365"));
        title.add(getWord("C00682"));
        String[] clabel = title.toArray(new String[4]);

        ssJournal.setCharWidth(-1, 2);
        ssJournal.setCharWidth(0, 3);
        ssJournal.setCharWidth(1, 10);
        ssJournal.setCharWidth(2, 10);
        ssJournal.setCharWidth(3, 8);
        ssJournal.setColumnHidden(4, true);
        ssJournal.setColumnLabelDisplay(true);
        ssJournal.setHorizSBPosition(1);
        ssJournal.setVertSBPosition(1);

        JCVectorDataSource ds = new JCVectorDataSource();

        // The style of cell (0,4) is cloned before centering, so that cell's own style object is
        // not changed, and the copy is applied to columns 2 and 3 over cells.size() rows.
        CellStyleModel st = (CellStyleModel) ssJournal.getCellStyle(0, 4).clone();
        st.setHorizontalAlignment(JLabel.CENTER);
        ssJournal.setCellStyle(new JCCellRange(0, 2, cells.size(), 2), st);
        ssJournal.setCellStyle(new JCCellRange(0, 3, cells.size(), 3), st);

        ds.setColumnLabels(clabel);
        ds.setCells(cells);
        ds.setNumColumns(5);
        ds.setNumRows(cells.size());

        TCheckBox tCheckBox;
        // getOutPutData always builds five-element rows, so every row gets its own checkbox wired
        // to cbxListener.
        for (int i = 0; i < cells.size(); i++) {
            Vector<String> colum = cells.get(i);
            if (colum != null && colum.size() > 0) {
                tCheckBox = new TCheckBox();
                tCheckBox.setOpaque(false);
                tCheckBox.setHorizontalAlignment(JLabel.CENTER);
                tCheckBox.addItemListener(cbxListener);

                panel.ssJournal.setComponent(i, 0, tCheckBox);
            }
        }

        ssJournal.setDataSource(ds);
    }

    /**
     * 対象データ取得処理
     *
     * @param recordData データ情報
     * @return vecotr データ
     */
    private Vector<Vector> getOutPutData(List recordData) {

        // Maps each record to a row: column 0 is an empty placeholder under the checkbox, column 1
        // is field 1, and column 2 is field 5. Column 3 is word C10330 when field 2 is "GRN" and
        // C10331 otherwise, and column 4 is field 11. For example, a record with field 2 "GRN"
        // shows C10330's text, which later sends "00".
        Vector<Vector> cells = new Vector<Vector>();

        Iterator recordIte = recordData.iterator();

        int row = 0;
        while (recordIte.hasNext()) {
            List dataIte = (List) recordIte.next();
            Vector<String> colum = new Vector<String>();
            colum.add(0, "");
            colum.add(1, Util.avoidNull(dataIte.get(1)));
            colum.add(2, Util.avoidNull(dataIte.get(5)));
            if ("GRN".equals(Util.avoidNull(dataIte.get(2)))) {
                colum.add(3, getWord("C10330"));
            } else {
                colum.add(3, getWord("C10331"));
            }

            // 最終出力日時
            colum.add(4, Util.avoidNull(dataIte.get(11)));

            cells.add(row, colum);

            row++;
        }
        return cells;
    }

    /**
     * 画面ボタン使用可不可設定
     *
     * @param isEnabled true:ボタン使用可 false:ボタン使用不可
     */
    void lockBtn(boolean isEnabled) {
        // Disables both the button and the table, so doExecute's enabled check also blocks
        // key-driven execution.
        panel.btnExecution.setEnabled(isEnabled);
        panel.ssJournal.setEnabled(isEnabled);
    }

    /**
     * 排他チェック
     *
     * @param flag 排他チェックフラグ
     * @throws Exception
     */
    private void checkLock(boolean flag) throws Exception {

        // Only the initial load (flag true) checks the lock; reloads after an execute skip it.
        if (!flag) {
            return;
        }

        addSendValues("flag", "CheckLock");
        addSendValues("KaiCode", getLoginUserCompanyCode());
        addSendValues("PrgID", PROGRAM_ID);
        addSendValues("UsrID", getLoginUserID());

        // A failed lock request disables the controls and throws, and doInit's catch block reports
        // the error.
        if (!request(TARGET_SERVLET)) {
            this.lockBtn(false);
            throw new TException(getErrorMessage());
        }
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
        // Counts checked rows; exactly one is required, which makeFile, transferData and
        // remakeConfirm rely on when they read the last checked row.
        TableDataModel model = this.panel.ssJournal.getDataSource();
        int count = 0;
        for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {
            TCheckBox cbxExe = (TCheckBox) panel.ssJournal.getComponent(nomRow, 0);
            // チェックボックスが選択された場合
            if (cbxExe.isSelected()) {
                count++;
            }
        }
        // No checked row gives W00215.
        if (count == 0) {
            // 更新するデータがありません。
            super.showMessage(panel.getParentFrame(), "W00215");
            return false;
        }
        // Two or more checked rows give W00141.
        if (1 < count) {
            // 振込依頼書は一件のみ選択してください。
            super.showMessage(panel.getParentFrame(), "W00141");
            return false;
        }
        return true;
    }
}
