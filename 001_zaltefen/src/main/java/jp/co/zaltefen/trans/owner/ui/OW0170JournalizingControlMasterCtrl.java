/*
 * Drives a master-maintenance screen whose grid shows 18-column rows: owner company, department,
 * debit and credit account, sub-account and breakdown codes with names, and a vessel type code
 * with its display name. Searches, row reloads, deletes and the Excel download each send
 * flag-keyed values to one servlet through the base class. Result records become rows of 18
 * strings that setDataList installs into the panel's shared data source and its table. Insert,
 * update and copy open an edit dialog, then fetch the saved row again and append it or put it in
 * place. The delete, edit and copy buttons are enabled only while the grid holds rows.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * JournalizingControlMaster controller
 */
public class OW0170JournalizingControlMasterCtrl extends TPanelCtrlBase {

    /**
     * サーブレット名
     */
    private static final String TRAGET_SERVLET = "OW0170JournalizingControlMasterServlet";

    /**
     * 処理区分：登録処理
     */
    private static int INSERT_KBN = 0;

    /**
     * 処理区分：更新処理
     */
    private static int UPD_KBN = 1;

    /**
     * サーブレットCodeNameRefServlet
     */
    private static final String FINDNM_SERVLET = "CodeNameRefServlet";

    /**
     * Panel
     */
    private OW0170JournalizingControlMasterPanel panel;

    /**
     * Constructor
     */
    public OW0170JournalizingControlMasterCtrl() {
        // The buttons start locked because the grid is still empty; if building the panel throws,
        // the failure is reported with E00010 through errorHandler.
        try {
            panel = new OW0170JournalizingControlMasterPanel(this);
            lockBtn();
        } catch (Exception e) {
            errorHandler(panel, e, "E00010");
        }
    }

    /**
     * Panelを取得します。
     *
     * @return Panel
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 画面を終了するかどうかのチェックを行います。
     *
     * @return true:破棄する false:チェックエラー
     */
    boolean disposePanel() {
        // The range check runs once for each flag set on the panel, so with both flags set it can
        // run twice; with neither set the screen may close at once.
        if (panel.isSearch) {
            // 検索ボタンを押下した場合　画面チェック
            if (!checkPanel()) {
                return false;
            }
        }
        if (panel.isListOutput) {
            // 一覧出力ボタンを押下した場合　画面チェック
            if (!checkPanel()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 画面情報のチェックを行います。<br>
     *
     * @return true:チェックOK false:チェックエラー
     */
    boolean checkPanel() {
        // 所有会社コードの大小チェック
        if (!Util.isSmallerThen(panel.ctrlBeginOwnerCompany.getValue(),
            panel.ctrlEndOwnerCompany.getValue())) {
            // Util.isSmallerThen decides whether the begin and end owner-company codes form a
            // valid range; on failure W00036 is shown with C00827 as its argument, and focus goes
            // back to the begin field so the user can correct it.
            super.showMessage(panel, "W00036", "C00827");
            // 所有会社CODEフィールドにフォーカスする
            panel.ctrlBeginOwnerCompany.requestTextFocus();
            return false;
        }
        return true;
    }

    /**
     * 新規は選択した場合
     */
    void insert() {
        try {
            // The dialog opens in insert mode with no preset values; C01698 is the word ID passed
            // to its constructor.
            OW0170EditDisplayDialogCtrl dialog = new OW0170EditDisplayDialogCtrl(panel.getParentFrame(), "C01698");
            // 登録モード
            dialog.IS_INSERT = true;
            dialog.setValues(null);
            dialog.lockBtn();
            dialog.show(true);
            // A dialog that was closed without settling leaves the grid unchanged.
            if (!dialog.isSettle()) {
                return;
            }

            // The dialog's saved kaiCode becomes the key for fetching the new row again, which
            // INSERT_KBN then appends at the end of the grid; a missing key throws, and that lands
            // in the catch with W00083.
            modifySpreadRow(dialog.getDataList().get("kaiCode").toString(), INSERT_KBN);
        } catch (Exception e) {
            errorHandler(panel, e, "W00083");
        }
    }

    /**
     * 編集を選択した場合
     */
    void update() {
        try {
            OW0170EditDisplayDialogCtrl dialog = new OW0170EditDisplayDialogCtrl(panel.getParentFrame(), "C00977");

            // The current row's 18 cells are copied into the map in column order 0–17, the same
            // order getDataList fills them, so each key gets the matching column value.
            int nomRow = panel.ssJournal.getCurrentRow();
            TableDataModel model = panel.ssJournal.getDataSource();

            // スプレットで現在選択した行のデータを取得する
            Map<String, Object> map = new TreeMap<String, Object>();
            map.put("kaiCode", model.getTableDataItem(nomRow, 0));
            map.put("kaiName", model.getTableDataItem(nomRow, 1));
            map.put("depCode", model.getTableDataItem(nomRow, 2));
            map.put("depName", model.getTableDataItem(nomRow, 3));
            map.put("kmkCodeDR", model.getTableDataItem(nomRow, 4));
            map.put("kmkNameDR", model.getTableDataItem(nomRow, 5));
            map.put("hkmCodeDR", model.getTableDataItem(nomRow, 6));
            map.put("hkmNameDR", model.getTableDataItem(nomRow, 7));
            map.put("ukmCodeDR", model.getTableDataItem(nomRow, 8));
            map.put("ukmNameDR", model.getTableDataItem(nomRow, 9));
            map.put("kmkCodeCR", model.getTableDataItem(nomRow, 10));
            map.put("kmkNameCR", model.getTableDataItem(nomRow, 11));
            map.put("hkmCodeCR", model.getTableDataItem(nomRow, 12));
            map.put("hkmNameCR", model.getTableDataItem(nomRow, 13));
            map.put("ukmCodeCR", model.getTableDataItem(nomRow, 14));
            map.put("ukmNameCR", model.getTableDataItem(nomRow, 15));
            map.put("vessel", model.getTableDataItem(nomRow, 16));
            map.put("vesselName", model.getTableDataItem(nomRow, 17));

            // 編集モード
            map.put("flag", "update");
            // The flag "update" and IS_INSERT false put the dialog in edit mode for the row whose
            // values it receives.
            dialog.IS_INSERT = false;
            dialog.setValues(map);
            dialog.show(false);

            if (!dialog.isSettle()) {
                return;
            }
            // UPD_KBN makes the fetched row replace the grid's current row instead of being
            // appended.
            modifySpreadRow(dialog.getDataList().get("kaiCode").toString(), UPD_KBN);
        } catch (Exception e) {
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 複写ボタン押下
     */
    public void copy() {
        try {
            // Copy reads the current row exactly as update does, but sets flag "insert" and
            // IS_INSERT true, so the dialog starts from the copied values and saves a new record.
            OW0170EditDisplayDialogCtrl dialog = new OW0170EditDisplayDialogCtrl(panel.getParentFrame(), "C01738");

            // スプレットで現在選択した行のデータを取得する
            int nomRow = panel.ssJournal.getCurrentRow();
            TableDataModel model = panel.ssJournal.getDataSource();

            // スプレットで現在選択した行のデータを取得する
            Map<String, Object> map = new TreeMap<String, Object>();
            map.put("kaiCode", model.getTableDataItem(nomRow, 0));
            map.put("kaiName", model.getTableDataItem(nomRow, 1));
            map.put("depCode", model.getTableDataItem(nomRow, 2));
            map.put("depName", model.getTableDataItem(nomRow, 3));
            map.put("kmkCodeDR", model.getTableDataItem(nomRow, 4));
            map.put("kmkNameDR", model.getTableDataItem(nomRow, 5));
            map.put("hkmCodeDR", model.getTableDataItem(nomRow, 6));
            map.put("hkmNameDR", model.getTableDataItem(nomRow, 7));
            map.put("ukmCodeDR", model.getTableDataItem(nomRow, 8));
            map.put("ukmNameDR", model.getTableDataItem(nomRow, 9));
            map.put("kmkCodeCR", model.getTableDataItem(nomRow, 10));
            map.put("kmkNameCR", model.getTableDataItem(nomRow, 11));
            map.put("hkmCodeCR", model.getTableDataItem(nomRow, 12));
            map.put("hkmNameCR", model.getTableDataItem(nomRow, 13));
            map.put("ukmCodeCR", model.getTableDataItem(nomRow, 14));
            map.put("ukmNameCR", model.getTableDataItem(nomRow, 15));
            map.put("vessel", model.getTableDataItem(nomRow, 16));
            map.put("vesselName", model.getTableDataItem(nomRow, 17));

            // コピー新規モード
            map.put("flag", "insert");
            dialog.IS_INSERT = true;
            dialog.setValues(map);
            dialog.show(true);

            if (!dialog.isSettle()) {
                return;
            }

            // スプレットに登録されたデータを見せる
            modifySpreadRow(dialog.getDataList().get("kaiCode").toString(), INSERT_KBN);
        } catch (Exception e) {
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 編集後データエリアに再設定する
     *
     * @param kaiCode ＣＯＤＥ
     * @param updKbn 区分
     * @throws TRequestException
     * @throws IOException
     */
    @SuppressWarnings("unchecked")
    private void modifySpreadRow(String kaiCode, int updKbn) throws TRequestException, IOException {

        // データを再取得する
        Vector<Vector> cells = setModifyCell(kaiCode, updKbn);

        // The current row is read before setDataList, because setDataList moves the selection to
        // row 0 and the update branch needs the old position.
        TTable ssPanelSpread = panel.ssJournal;
        // 現在の行を取得
        int row = ssPanelSpread.getCurrentRow();

        // データエリアに再設定する
        setDataList(cells);

        // With no rows left, -999 is passed as the selected row so that no row is selected.
        if (cells.size() == 0) {
            ssPanelSpread.setRowSelection(-999, 0);
        } else {

            // 登録処理
            if (updKbn == INSERT_KBN) {

                // 行が1行のみでない場合
                if (cells.size() != 1) {
                    // After an append the new row is last; for example with 5 rows, lastRow is 4
                    // and a row height of 20 pixels scrolls the vertical bar to 80.
                    int lastRow = cells.size() - 1;

                    // 再表示後の情報を選択する
                    selectSpreadRow(lastRow);

                    // スプレット(スクロールバー)の縦時位置を調整する
                    ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));
                } else {
                    // A single row is both first and last, so row 0 is selected without moving the
                    // scroll bar.
                    selectSpreadRow(0);
                }

            } else if (updKbn == UPD_KBN) { // 更新
                // The updated row keeps its position, and the scroll offset is row index times row
                // height, so for row 3 at 20 pixels the bar moves to 60.
                selectSpreadRow(row);

                // スプレット(スクロールバー)の縦時位置を調整する
                ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));
            }

            // The horizontal bar goes back to the left so that column 0 of the selected row is
            // visible.
            ssPanelSpread.getHorizSB().setValue(0);
        }

        // Delete, edit and copy are enabled only while the grid has at least one row.
        lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
    }

    /**
     * ボタンのロックを行う。
     *
     * @param bLock
     */
    private void lockBtn(boolean bLock) {
        // A true argument enables the three row-action buttons and false disables them.
        panel.btnDelete.setEnabled(bLock);
        panel.btnEdit.setEnabled(bLock);
        panel.btnCopy.setEnabled(bLock);
    }

    /**
     * 再度データを取得して、スプレットデータの編集を行う。
     *
     * @param kaiCode
     * @param updKbn
     * @return スプレットデータ
     * @throws IOException
     * @throws TRequestException
     */
    private Vector<Vector> setModifyCell(String kaiCode, int updKbn) throws IOException, TRequestException {
        // ログインユーザの会社ＣＯＤＥ
        String kaicode = getLoginUserCompanyCode();

        // サーブレットへの送信データの設定
        super.addSendValues("flag", "find");
        // The login user's company goes as kaiCode, and the same owner code is sent as both
        // beginKaiCode and endKaiCode, so the find is narrowed to the one company just saved.
        super.addSendValues("kaiCode", kaicode);
        super.addSendValues("beginKaiCode", kaiCode);
        super.addSendValues("endKaiCode", kaiCode);

        // 処理要求
        if (!super.request(TRAGET_SERVLET)) {
            // A failed request is raised as TRequestException, which the caller's catch reports.
            throw new TRequestException();
        }

        // テーブルデータモデルの取得
        JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
        // These are the live cells of the grid's current data source, so the append or set below
        // changes that vector directly.
        Vector<Vector> cells = modifyDs.getCells();

        Iterator recordIte = getResultList().iterator();

        if (!recordIte.hasNext()) {
            // W00100 is shown when the find returns no records, and processing goes on after it.
            showMessage(panel, "W00100", "");
        }

        // 変数宣言
        Vector<String> colum = new Vector<String>();
        // 行
        int row = 0;

        while (recordIte.hasNext()) {
            // One column vector is refilled for each record, so after the loop it holds the last
            // record's fields; setSize(18) pads any missing positions with null.
            Iterator dataIte = ((List) recordIte.next()).iterator();
            colum.setSize(18);

            // Fields are taken in server order into columns 0–16, and a record with fewer fields
            // leaves the remaining columns as they were.
            if (dataIte.hasNext()) {
                // 所有会社ＣＯＤＥ
                colum.set(0, (String) dataIte.next());
            }
            if (dataIte.hasNext()) {
                // 所有会社 名称
                colum.set(1, (String) dataIte.next());
            }
            if (dataIte.hasNext()) {
                // 部門ＣＯＤＥ
                colum.set(2, (String) dataIte.next());
            }
            if (dataIte.hasNext()) {
                // 部門 名称
                colum.set(3, (String) dataIte.next());
            }
            if (dataIte.hasNext()) {
                // 借方科目ＣＯＤＥ
                colum.set(4, (String) dataIte.next());
            }
            if (dataIte.hasNext()) {
                // 借方科目 名称
                colum.set(5, (String) dataIte.next());
            }
            if (dataIte.hasNext()) {
                // 借方補助科目ＣＯＤＥ
                colum.set(6, (String) dataIte.next());
            }
            if (dataIte.hasNext()) {
                // 借方補助科目 名称
                colum.set(7, (String) dataIte.next());
            }
            if (dataIte.hasNext()) {
                // 借方内訳科目ＣＯＤＥ
                colum.set(8, (String) dataIte.next());
            }
            if (dataIte.hasNext()) {
                // 借方内訳科目 名称
                colum.set(9, (String) dataIte.next());
            }
            if (dataIte.hasNext()) {
                // 貸方科目ＣＯＤＥ
                colum.set(10, (String) dataIte.next());
            }

            if (dataIte.hasNext()) {
                // 貸方科目 名称
                colum.set(11, (String) dataIte.next());
            }
            if (dataIte.hasNext()) {
                // 貸方補助科目ＣＯＤＥ
                colum.set(12, (String) dataIte.next());
            }
            if (dataIte.hasNext()) {
                // 貸方補助科目 名称
                colum.set(13, (String) dataIte.next());
            }
            if (dataIte.hasNext()) {
                // 貸方内訳科目ＣＯＤＥ
                colum.set(14, (String) dataIte.next());
            }
            if (dataIte.hasNext()) {
                // 貸方内訳科目 名称
                colum.set(15, (String) dataIte.next());
            }
            if (dataIte.hasNext()) {
                // 船種区分
                colum.set(16, (String) dataIte.next());

                // 船種区分名
                String strVessel = "";
                strVessel = colum.get(16);

                // Column 17 is derived from the vessel code in column 16; for example "3" is
                // parsed to 3 and setVessel turns it into the word for C01029, while a non-numeric
                // code throws NumberFormatException to the caller.
                int vessel = Integer.parseInt(strVessel);
                colum.set(17, setVessel(vessel));
            }
            row++;
        }

        // 登録処理
        if (updKbn == INSERT_KBN) {
            // Insert appends the row at the end, so its index equals the old size.
            cells.add(cells.size(), colum);
        } else if (updKbn == UPD_KBN) { // 更新
            // Update overwrites the cell row at the table's current row index, which is the row
            // the dialog was opened on.
            cells.set(panel.ssJournal.getCurrentRow(), colum);
        }

        // The modified vector is returned for modifySpreadRow to install again with setDataList.
        return cells;
    }

    /**
     * 削除ボタンの制御を行います<br>
     */
    void delete() {

        try {
            // 削除の確認メッセージを表示
            if (!showConfirmMessage(panel, FocusButton.NO, "Q00007")) {
                return;
            }

            // 送信情報初期化
            super.clearSendValues();

            // Only the owner company code in column 0 of the current row identifies the record to
            // delete.
            int nomRow = panel.ssJournal.getCurrentRow();
            TableDataModel model = panel.ssJournal.getDataSource();

            String kaiCode = (String) model.getTableDataItem(nomRow, 0);

            super.addSendValues("flag", "delete");
            super.addSendValues("kaiCode", kaiCode);
            // サーブレットへリクエストを送信し、処理結果を受け取る
            boolean rt = super.request(TRAGET_SERVLET);

            // エラー発生時は終了
            if (rt == false) {
                // When the servlet reports failure, errorHandler is called without an exception
                // and the grid keeps its row.
                errorHandler(panel);
                return;
            }

            // スプレットから選択された行を削除する
            deleteSpreadRow();

        } catch (IOException e) {
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 削除後データエリアに再設定する
     */
    private void deleteSpreadRow() {

        int row = panel.ssJournal.getCurrentRow();

        // テーブルデータモデルを取得
        JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
        Vector<Vector> cells = deleteDs.getCells();
        Vector rowData = cells.get(row);
        // Vector.remove(Object) removes the first element that equals rowData, comparing the rows
        // element by element, so with two identical rows the earlier one goes.
        cells.remove(rowData);

        deleteDs.setCells(cells);
        // The row count has to be reset to the new size, or the table would still report the old
        // number of rows.
        deleteDs.setNumRows(cells.size());

        panel.ssJournal.setDataSource(deleteDs);

        if (cells.size() == 0) {
            // An emptied grid has no row to select, so the selection is set to -999.
            panel.ssJournal.setRowSelection(-999, 0);
        } else {
            // スプレットの最初の行を選択する
            selectSpreadRow(0);

            // スプレット(スクロールバー)の縦時位置を調整する
            panel.ssJournal.getVertSB().setValue(0);
            panel.ssJournal.getHorizSB().setValue(0);
        }
        // The buttons are enabled again only if rows remain.
        lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
    }

    /**
     * スプレットの選択行を指定の値にする<br>
     * 
     * @param row
     */
    private void selectSpreadRow(int row) {

        // The row range and the current cell are both moved, so that the selection highlight and
        // the cell cursor point at the same row in column 0.
        panel.ssJournal.setRowSelection(row, row);
        panel.ssJournal.setCurrentCell(row, 0);
    }

    /**
     * 検索ボタンの制御を行う
     */
    void find() {
        try {
            // An invalid owner-company range stops the search before any request is made.
            if (!checkPanel()) {
                return;
            }

            // スプレット再表示
            reflesh();

            // The buttons are unlocked here and locked again below if the grid turns out empty;
            // when the request failed, reflesh leaves the old rows, so their count decides the
            // result.
            unlockBtn();

            // データがある場合は終了
            if (panel.ssJournal.getDataSource().getNumRows() != 0) {
                return;
            }

            lockBtn();
            // An empty result locks the row buttons and shows the no-data message W00100.
            super.showMessage(panel, "W00100");

        } catch (IOException e) {
            // An I/O failure during the search locks the buttons before it is reported with
            // E00009.
            lockBtn();
            errorHandler(panel, e, "E00009");
        }

    }

    /**
     * ボタンをロックする
     */
    private void lockBtn() {
        // Disables delete, edit and copy; the constructor, find and reflesh call it when the grid
        // is empty or a search fails.
        panel.btnDelete.setEnabled(false);
        panel.btnEdit.setEnabled(false);
        panel.btnCopy.setEnabled(false);
    }

    /**
     * ボタンのロックを解除する<br>
     */
    void unlockBtn() {

        panel.btnDelete.setEnabled(true); // 削除
        panel.btnEdit.setEnabled(true); // 編集
        panel.btnCopy.setEnabled(true); // 複写
    }

    /**
     * スプレットデータを再取得した上、表示画面のスプレットを更新する<br>
     * 
     * @throws IOException
     */
    private void reflesh() throws IOException {
        // 該当条件データの取得
        Vector data = getDataList();
        // A failed request has already been reported, and the current grid is left as it is.
        if (data == null) {
            // A null result means getDataList has already reported the failed request, so the grid
            // and buttons are left unchanged.
            return;
        }
        // The fetched rows replace the whole grid, and the button state then follows the new row
        // count.
        setDataList(data);

        // データがない場合
        if (panel.ssJournal.getDataSource().getNumRows() == 0) {
            lockBtn();
        } else {
            unlockBtn();
        }
    }

    /**
     * Excel出力ボタン情報の処理を行う。
     */
    void outptExcel() {
        try {
            // The export uses the same range check as a search and stops on an invalid range.
            if (!checkPanel()) {
                return;
            }

            // Excel出力の確認メッセージを表示
            if (!showConfirmMessage(panel, "Q00011")) {
                return;
            }

            // Focus is moved to the begin owner-company field once the user has confirmed the
            // export.
            panel.ctrlBeginOwnerCompany.getField().requestFocus();

            // 所有会社の情報を取得する
            String beginKaiCode = panel.ctrlBeginOwnerCompany.getValue().trim();
            // The trimmed range bounds go to the servlet with flag "report", and the base-class
            // download fetches the resulting file.
            String endKaiCode = panel.ctrlEndOwnerCompany.getValue().trim();

            // 送信パラメータ
            Map<String, Object> mapUrl = new HashMap<String, Object>();

            mapUrl.put("flag", "report");
            mapUrl.put("beginKaiCode", beginKaiCode);
            mapUrl.put("endKaiCode", endKaiCode);

            // サーブレットを経由してファイルをダウンロードする
            download(panel, TRAGET_SERVLET, mapUrl);

        } catch (Exception e) {
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 検索条件データの取得処理を行います<br>
     * 
     * @return データ
     * @throws IOException
     */
    @SuppressWarnings("unchecked")
    private Vector getDataList() throws IOException {

        // ログインユーザの会社ＣＯＤＥ
        String kaiCode = getLoginUserCompanyCode();

        // 所有会社の情報を取得する
        String beginKaiCode = panel.ctrlBeginOwnerCompany.getValue();
        // Unlike setModifyCell, this search uses the owner range typed on the screen, so it can
        // return many companies.
        String endKaiCode = panel.ctrlEndOwnerCompany.getValue();

        // 送信情報初期化
        super.clearSendValues();

        // 所有会社からTRIMを行う
        if (beginKaiCode != null && beginKaiCode != "") {
            // Values are trimmed before being sent, and null is passed through unchanged.
            beginKaiCode = beginKaiCode.trim();
        }

        if (endKaiCode != null && endKaiCode != "") {
            endKaiCode = endKaiCode.trim();
        }

        super.addSendValues("flag", "find");
        super.addSendValues("kaiCode", kaiCode);
        super.addSendValues("beginKaiCode", beginKaiCode);
        super.addSendValues("endKaiCode", endKaiCode);

        // サーブレットへリクエストを送信し、処理結果を受け取る
        boolean rt = super.request(TRAGET_SERVLET);

        // エラー発生時は終了
        if (rt == false) {
            errorHandler(panel);
            // Null tells the caller the request failed, which is different from an empty vector
            // for a search that found nothing.
            return null;
        }

        // 行
        int row = 0;
        Vector<String> colum;
        Vector<Vector> cells = new Vector<Vector>();
        Iterator recordIte = super.getResultList().iterator();
        while (recordIte.hasNext()) {

            Iterator dataIte = ((List) recordIte.next()).iterator();

            // Each record gets its own new vector padded to 18 nulls, so fields a short record
            // lacks stay null.
            colum = new Vector<String>();
            colum.setSize(18);

            if (dataIte.hasNext()) {
                // 所有会社ＣＯＤＥ
                colum.set(0, (String) dataIte.next());
            }
            if (dataIte.hasNext()) {
                // 所有会社 名称
                colum.set(1, (String) dataIte.next());
            }
            if (dataIte.hasNext()) {
                // 部門ＣＯＤＥ
                colum.set(2, (String) dataIte.next());
            }
            if (dataIte.hasNext()) {
                // 部門 名称
                colum.set(3, (String) dataIte.next());
            }
            if (dataIte.hasNext()) {
                // 借方科目ＣＯＤＥ
                colum.set(4, (String) dataIte.next());
            }
            if (dataIte.hasNext()) {
                // 借方科目 名称
                colum.set(5, (String) dataIte.next());
            }
            if (dataIte.hasNext()) {
                // 借方補助科目ＣＯＤＥ
                colum.set(6, (String) dataIte.next());
            }
            if (dataIte.hasNext()) {
                // 借方補助科目 名称
                colum.set(7, (String) dataIte.next());
            }
            if (dataIte.hasNext()) {
                // 借方内訳科目ＣＯＤＥ
                colum.set(8, (String) dataIte.next());
            }
            if (dataIte.hasNext()) {
                // 借方内訳科目 名称
                colum.set(9, (String) dataIte.next());
            }
            if (dataIte.hasNext()) {
                // 貸方科目ＣＯＤＥ
                colum.set(10, (String) dataIte.next());
            }
            if (dataIte.hasNext()) {
                // 貸方科目 名称
                colum.set(11, (String) dataIte.next());
            }
            if (dataIte.hasNext()) {
                // 貸方補助科目ＣＯＤＥ
                colum.set(12, (String) dataIte.next());
            }
            if (dataIte.hasNext()) {
                // 貸方補助科目 名称
                colum.set(13, (String) dataIte.next());
            }
            if (dataIte.hasNext()) {
                // 貸方内訳科目ＣＯＤＥ
                colum.set(14, (String) dataIte.next());
            }
            if (dataIte.hasNext()) {
                // 貸方内訳科目 名称
                colum.set(15, (String) dataIte.next());
            }
            if (dataIte.hasNext()) {
                // 船種区分
                colum.set(16, (String) dataIte.next());

                // 船種区分名
                String strVessel = "";
                strVessel = colum.get(16);

                // Column 16 holds the vessel code as text, and it is parsed so setVessel can
                // choose its display name for column 17.
                int vessel = Integer.parseInt(strVessel);

                colum.set(17, setVessel(vessel));
            }

            // Rows are added at index row, which always equals the current size, so records keep
            // their server order.
            cells.add(row, colum);
            row++;
        }

        return cells;
    }

    /**
     * ボタンフィールド所有会社ＣＯＤＥからフォーカスが外れた場合のイベント
     * 
     * @param bfield
     * @return true:フォーカスが外れた false:フォーカスが外れなかった
     */
    boolean doKaiCodelostFocus(TButtonField bfield) {

        try {
            // 名称をクリアする
            bfield.setNoticeValue("");
            String code = bfield.getValue();
            if (!Util.isNullOrEmpty(code)) {

                clearSendValues();
                // The name lookup goes to CodeNameRefServlet with flag "findName" and type
                // T_KAICODE, with empty company and optional parameters.
                addSendValues("flag", "findName");
                addSendValues("findType", "T_KAICODE");
                addSendValues("code", code);
                addSendValues("kaiCode", "");
                addSendValues("optParam1", "");
                addSendValues("optParam2", "");

                boolean success = request(FINDNM_SERVLET);
                if (success) {
                    // 所有会社名称を設定する
                    Map map = getResult();
                    // The company name comes back under the result key "key", and Util.avoidNull
                    // keeps a missing value from being set.
                    bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                }
            }

        } catch (IOException e) {
            errorHandler(panel, e, "E00009");
        }

        // True is returned in every case, including when the lookup fails.
        return true;
    }

    /**
     * 所有会社コード検索ボタン押下
     * 
     * @param bfield
     */
    void doKaiCodeSearch(TButtonField bfield) {
        try {
            String findType = "T_KAICODE";
            String kaiCode = "";
            String optParam1 = "";
            String optParam2 = "";
            String startCode = "";
            String endCode = "";

            // 始めと終わりの所有会社文字列を設定
            if (bfield == panel.ctrlBeginOwnerCompany) {
                startCode = "";
                endCode = panel.ctrlEndOwnerCompany.getValue();
            } else {
                startCode = panel.ctrlBeginOwnerCompany.getValue();
                endCode = "";
            }

            // 検索ダイアログの表示
            CodeNameRefDisplayDialogCtrl dialog = new CodeNameRefDisplayDialogCtrl(panel.getParentFrame(), findType,
                startCode, endCode, kaiCode, optParam1, optParam2, "");
            dialog.show(true);

            if (dialog.isSettle()) {
                String[] info = dialog.getSelectedInfo();
                // The selected entry gives the code in position 0 and the name in position 1.
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
            }

            // フォーカス移動
            if (bfield == panel.ctrlBeginOwnerCompany) {
                panel.ctrlBeginOwnerCompany.requestTextFocus();
            } else {
                panel.ctrlEndOwnerCompany.requestTextFocus();
            }

        } catch (Exception e) {
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 船種区分文字列を設定する
     * 
     * @param vessel
     */
    String setVessel(int vessel) {

        String strVessel = "";

        // Codes 0 to 6 each map to one word ID, and any other value leaves the name as an empty
        // string.
        switch (vessel) {
            case 0:
                strVessel = getWordForDialog("C02265");
                break;
            case 1:
                strVessel = getWordForDialog("C01025");
                break;
            case 2:
                strVessel = getWordForDialog("C01027");
                break;
            case 3:
                strVessel = getWordForDialog("C01029");
                break;
            case 4:
                strVessel = getWordForDialog("C01031");
                break;
            case 5:
                strVessel = getWordForDialog("C01033");
                break;
            case 6:
                strVessel = getWordForDialog("C01035");
                break;
            default:
                break;
        }

        return strVessel;
    }

    /**
     * 単語IDから単語を取得する<br>
     * 
     * @param strWordID
     * @return 名称
     */
    public String getWordForDialog(String strWordID) {

        // 単語IDが空の場合
        if (Util.isNullOrEmpty(strWordID)) {
            // A null or empty word ID gives an empty string without asking the base class.
            return "";
        }

        // 単語を取得する
        return super.getWord(strWordID);
    }

    /**
     * 画面に設定する
     * 
     * @param cells データ
     */
    void setDataList(Vector cells) {
        // The vector goes into the panel's shared data source; the column count is fixed at 18 to
        // match the row layout built by getDataList and setModifyCell.
        panel.ds.setCells(cells);
        panel.ds.setNumRows(cells.size());
        panel.ds.setNumColumns(18);

        panel.ssJournal.setDataSource(panel.ds);
        // The selection and current cell are set to row 0 even for an empty grid, so callers that
        // need a different row select it afterwards.
        panel.ssJournal.setRowSelection(0, 0);
        panel.ssJournal.setCurrentCell(0, 0);
    }
}
