/*
 * Maintains a table of reason-code records, each holding a ZgnCode, a ZgnJiyu, a TekCode and a
 * TekName, by exchanging flagged requests with one servlet. Search clears the table, checks the
 * begin/end range and loads every returned record as a row. Add, edit and copy go through an edit
 * dialog, save with an insert or update request, then re-query only the saved code and append or
 * replace that single row instead of reloading the whole table. Delete removes the row on the
 * server and then locally, and Excel output downloads a report for the entered range. Each server
 * call queues parameters with addSendValues, then calls request, then reads the result, and the
 * edit, copy and delete buttons are enabled only while the table has rows.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 増減計算理由マスタのコントロールクラス
 */
public class MG0420IncreaseDecreaseReasonMasterPanelCtrl extends TPanelCtrlBase {

    /** プログラムID */
    private static final String PROGRAM_ID = "MG0420";

    /** 通信先サーブレット */
    private static final String TRAGET_SERVLET = "MG0420IncreaseDecreaseReasonMasterServlet";

    /** 画面 */
    private MG0420IncreaseDecreaseReasonMasterPanel panel;

    /** ROW追加区分*/
    private static int INSERT_KBN = 0;

    /** ROW更新区分*/
    private static int UPD_KBN = 1;

    /**
     * コンストラクタ
     */
    public MG0420IncreaseDecreaseReasonMasterPanelCtrl() {
        try {

            // The panel must exist before setDataList and lockBtn run, because both reach into its
            // table and buttons.
            panel = new MG0420IncreaseDecreaseReasonMasterPanel(this);
            // Loading an empty list builds the column labels and widths before any search has run.
            setDataList(new Vector<Vector<String>>());
            // At start no row exists, so the row-based actions stay disabled until a search or
            // insert fills the table.
            lockBtn(false);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    /**
     * 画面を取得します。
     * @return 画面
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 画面登録時のチェック
     * @return true:チェックOK,false:NG
     */
    protected boolean checkNew() {

        // The search is refused unless Util.isSmallerThen accepts the begin and end codes in that
        // order; on refusal the user is warned and the begin field gets focus.
        if (!Util.isSmallerThen(panel.ctrlBeginIncreaseDecreaseReason.getValue(), panel.ctrlEndIncreaseDecreaseReason.getValue())) {
            super.showMessage(panel, "W00036", "C00336");
            panel.ctrlBeginIncreaseDecreaseReason.requestTextFocus();
            return false;
        }

        return true;

    }

    /**
     * ボタンロック処理
     * @param boo true:ロック解除、false：ロック
     */
    protected void lockBtn(boolean boo) {
        // These three buttons act on the selected row, so callers enable them only when the table
        // has at least one row.
        panel.btnDelete.setEnabled(boo);
        panel.btnEdit.setEnabled(boo);
        panel.btnCopy.setEnabled(boo);
    }

    /**
     * 検索ヘルプ
     * @param bfield 選択中のボタン
     */
    protected void curSearch(TButtonField bfield) {
        try {

            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.ZGN_MST);

            // Each bound field hands the opposite field's current value to the lookup dialog, as
            // its end code for the begin field and as its start code for the end field.
            if (panel.ctrlBeginIncreaseDecreaseReason == bfield) {
                dialog.setEndCode(panel.ctrlEndIncreaseDecreaseReason.getValue());
            } else if (panel.ctrlEndIncreaseDecreaseReason == bfield) {
                dialog.setStartCode(panel.ctrlBeginIncreaseDecreaseReason.getValue());
            }

            // When the field already holds a code, the dialog is preloaded with it and searches
            // before it is shown.
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                dialog.setCode(String.valueOf(bfield.getValue()));
                dialog.searchData(false);
            }
            dialog.show();

            // 選択結果を画面に返す
            if (dialog.isSettle()) {
                // On confirmation the first element becomes the field's code and the second its
                // displayed name.
                String[] info = dialog.getCurrencyInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
            }

            bfield.getField().requestFocus();

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 検索処理
     */
    protected void find() {

        try {

            reflesh();

        } catch (IOException e) {
            // If the search fails with an IOException, the row buttons are locked, because the
            // table was cleared at the start of reflesh.
            lockBtn(false);
            errorHandler(panel.getParentFrame(), e, "E00009");
        }

    }

    /**
     * ROWを追加する
     */
    protected void insert() {
        try {

            // Insert, update and copy each pass their own mode value to the same dialog class: 1
            // here, 2 for update and 3 for copy.
            MG0420EditDisplayDialogCtrl dialog = new MG0420EditDisplayDialogCtrl(panel.getParentFrame(), 1);
            dialog.show();

            // Cancelling the dialog sends nothing and leaves the table unchanged.
            if (!dialog.isSettle()) {
                // 開始増減計算理由
                panel.ctrlBeginIncreaseDecreaseReason.getField().requestFocus();
                return;
            }

            panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // If modify throws TRequestException, the catch below reports E00009 and the table
            // refresh is skipped, so a failed save never adds a row.
            modify(dialog.getDataList(), true);
            modifySpreadRow(dialog.getDataList().get("ZgnCode").toString(), INSERT_KBN);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * ROWを更新する
     */
    protected void update() {

        try {

            MG0420EditDisplayDialogCtrl dialog = new MG0420EditDisplayDialogCtrl(panel.getParentFrame(), 2);

            // ROW情報の取得
            int nomRow = panel.ssJournal.getCurrentRow();
            // The dialog is prefilled from the first four cells of the selected row, in the same
            // order setDataList displays them.
            TableDataModel model = panel.ssJournal.getDataSource();
            Map<String, Object> map = new TreeMap<String, Object>();
            map.put("ZgnCode", model.getTableDataItem(nomRow, 0));
            map.put("ZgnJiyu", model.getTableDataItem(nomRow, 1));
            map.put("TekCode", model.getTableDataItem(nomRow, 2));
            map.put("TekName", model.getTableDataItem(nomRow, 3));
            // The "update" flag is passed into the dialog's values; copy passes "insert" instead,
            // which is the only difference in the prefill.
            map.put("flag", "update");

            dialog.setValues(map);
            dialog.show();

            if (!dialog.isSettle()) {
                // 開始増減計算理由
                panel.ctrlBeginIncreaseDecreaseReason.getField().requestFocus();
                return;
            }

            panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // false makes modify send the update flag, and UPD_KBN makes the refresh replace the
            // current row instead of appending.
            modify(dialog.getDataList(), false);
            modifySpreadRow(dialog.getDataList().get("ZgnCode").toString(), UPD_KBN);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * ROWを複写する
     */
    protected void copy() {
        try {

            MG0420EditDisplayDialogCtrl dialog = new MG0420EditDisplayDialogCtrl(panel.getParentFrame(), 3);

            // ROW情報の取得
            int nomRow = panel.ssJournal.getCurrentRow();
            TableDataModel model = panel.ssJournal.getDataSource();
            Map<String, Object> map = new TreeMap<String, Object>();
            map.put("ZgnCode", model.getTableDataItem(nomRow, 0));
            map.put("ZgnJiyu", model.getTableDataItem(nomRow, 1));
            map.put("TekCode", model.getTableDataItem(nomRow, 2));
            map.put("TekName", model.getTableDataItem(nomRow, 3));
            // Copy reuses the selected row's values as a template but saves them as a new record,
            // so the refresh appends a row.
            map.put("flag", "insert");

            dialog.setValues(map);
            dialog.show();

            if (!dialog.isSettle()) {
                // 開始増減計算理由
                panel.ctrlBeginIncreaseDecreaseReason.getField().requestFocus();
                return;
            }

            panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            modify(dialog.getDataList(), true);
            modifySpreadRow(dialog.getDataList().get("ZgnCode").toString(), INSERT_KBN);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }

    }

    /**
     * 画面に表示されているスプレッドのレコードを変更する。
     * 
     * @param reasonCode 増減計算理由コード
     * @param updKbn INSERT_KBN:追加 UPD_KBN:更新
     * @throws TRequestException
     * @throws IOException
     */
    private void modifySpreadRow(String reasonCode, int updKbn) throws TRequestException, IOException {

        // setModifyCell reads getCurrentRow for the update case before setDataList below resets
        // the selection to row 0, so this order must be kept.
        Vector<Vector> cells = setModifyCell(reasonCode, updKbn);
        TTable ssPanelSpread = panel.ssJournal;
        // The current row is captured now because setDataList selects row 0 and would lose the
        // user's position.
        int row = ssPanelSpread.getCurrentRow();

        // スプレッドにデータをセットする
        setDataList(cells);

        if (cells.size() == 0) {

            // With no rows left, the selection is reset instead of pointing at a row.
            ssPanelSpread.setRowSelection(-999, 0);

        } else {

            if (updKbn == INSERT_KBN) {
                // ROW複写、ROW追加

                if (cells.size() != 1) {

                    // A new row sits at the end, so it is selected and the view scrolled to it;
                    // for example, 5 rows give lastRow 4 and, at 20 pixels per row, a vertical
                    // scroll value of 80.
                    int lastRow = cells.size() - 1;
                    selectSpreadRow(lastRow);
                    ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));

                } else {
                    selectSpreadRow(0);
                }

            } else if (updKbn == UPD_KBN) {

                // After an update the row keeps its index, so the same row is reselected and
                // scrolled to with the same row-times-height rule.
                selectSpreadRow(row);
                ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));

            }

            ssPanelSpread.getHorizSB().setValue(0);

        }

        // ボタンロック/ロック解除
        lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
    }

    /**
     * 変更データ取得
     * 
     * @param reasonCode 増減計算理由コード
     * @param updKbn INSERT_KBN:追加 UPD_KBN:更新
     * @return Vector<Vector<Object>> データリスト
     * @throws IOException
     * @throws TRequestException
     */
    private Vector<Vector> setModifyCell(String reasonCode, int updKbn) throws IOException, TRequestException {

        JCVectorDataSource modifyDs;
        String kaiCode = getLoginUserCompanyCode();

        // Begin and end are both set to the saved code, so the search targets just that one
        // record.
        addSendValues("flag", "find");
        addSendValues("kaiCode", kaiCode);
        addSendValues("beginReasonCode", Util.avoidNull(reasonCode));
        addSendValues("endReasonCode", Util.avoidNull(reasonCode));

        // A failed request throws TRequestException, which the calling insert, update or copy
        // catches and reports.
        if (!request(TRAGET_SERVLET)) {
            throw new TRequestException();
        }

        modifyDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
        // These are the live cell vectors of the current data source; the new or replaced row is
        // written into them and passed back to setDataList.
        Vector<Vector> cells = modifyDs.getCells();

        // 検索結果を取得
        Iterator recordIte = getResultList().iterator();

        if (!recordIte.hasNext()) {
            showMessage(panel, "W00100", "");
            panel.ctrlBeginIncreaseDecreaseReason.requestTextFocus();
        }

        // スプレッドにデータを格納するためにVectorに変換
        Vector<String> colum = new Vector<String>();
        // Every value of the returned records is converted to a string with Util.avoidNull and
        // stored in one row vector, colum.
        for (int row = 0; recordIte.hasNext(); row++) {
            Iterator dataIte = ((List) recordIte.next()).iterator();

            for (int column = 0; dataIte.hasNext(); column++) {

                colum.add(column, (Util.avoidNull(dataIte.next())));
            }

        }

        // INSERT_KBN appends the row at the end, while UPD_KBN overwrites the cells at the
        // selected row.
        if (updKbn == INSERT_KBN) {
            // ROW複写、ROW追加

            // 最終行にデータを追加する。
            cells.add(cells.size(), colum);

        } else if (updKbn == UPD_KBN) {

            // スプレッドのROWを更新する。
            cells.set(panel.ssJournal.getCurrentRow(), colum);

        }

        return cells;
    }

    /**
     * ROWを削除する。
     */
    protected void delete() {
        try {

            // A declined confirmation sends nothing and only moves focus back to the begin field.
            if (!showConfirmMessage(panel.getParentFrame(), "Q00016")) {
                // 開始増減計算理由
                panel.ctrlBeginIncreaseDecreaseReason.getField().requestFocus();
                return;
            }

            panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // ROW情報の取得
            int nomRow = panel.ssJournal.getCurrentRow();
            TableDataModel model = panel.ssJournal.getDataSource();

            // Both codes come from the selected row's data-source cells, not from the search
            // fields.
            String zgnCode = Util.avoidNull(model.getTableDataItem(nomRow, 0));
            // Column 4 holds the company code. It is not displayed because setDataList limits the
            // table to four columns; delete sends it, though the server deletes the login company's
            // row.
            String kaiCode = Util.avoidNull(model.getTableDataItem(nomRow, 4));

            addSendValues("flag", "delete");
            addSendValues("kaiCode", kaiCode);
            addSendValues("zgnCode", zgnCode);

            // On a failed request the local row is kept, so the table still matches the server.
            if (!request(TRAGET_SERVLET)) {
                errorHandler(panel);
                return;
            }

            deleteSpreadRow();

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 画面に表示されているスプレッドのレコードを削除する。
     */
    private void deleteSpreadRow() {

        int row = panel.ssJournal.getCurrentRow();

        JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
        Vector<Vector> cells = deleteDs.getCells();
        // Vector.remove(Object) drops the first row equal to this one, compared by content rather
        // than by position.
        Vector rowData = cells.get(row);
        cells.remove(rowData);

        // The cells are reassigned and the row count is reset so the table shows one fewer row.
        deleteDs.setCells(cells);
        deleteDs.setNumRows(cells.size());
        panel.ssJournal.setDataSource(deleteDs);

        if (cells.size() == 0) {
            panel.ssJournal.setRowSelection(-999, 0);
        } else {
            // After a delete, selection and both scroll bars return to the top row.
            selectSpreadRow(0);
            panel.ssJournal.getVertSB().setValue(0);
            panel.ssJournal.getHorizSB().setValue(0);
        }

        // ボタンロック/ロック解除
        lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
    }

    /**
     * スプレッドに行を選択する
     * 
     * @param row 行
     */
    private void selectSpreadRow(int row) {
        // Both the row selection and the current cell are set, because update, copy and delete
        // read getCurrentRow.
        panel.ssJournal.setRowSelection(row, row);
        panel.ssJournal.setCurrentCell(row, 0);
    }

    /**
     * エクセル出力
     */
    protected void outputExcel() {

        try {
            // Excel出力しますか？
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                panel.ctrlBeginIncreaseDecreaseReason.getField().requestFocus();
                return;
            }

            // Focus returns to the begin field before the download starts, whether or not it
            // succeeds.
            panel.ctrlBeginIncreaseDecreaseReason.getField().requestFocus();

            panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            // 会社コード
            String kaiCode = getLoginUserCompanyCode();

            // Key情報の取得
            String beginCode = Util.avoidNull(panel.ctrlBeginIncreaseDecreaseReason.getValue());
            // The report uses the range as typed; no checkNew order check is applied on this path.
            String endCode = Util.avoidNull(panel.ctrlEndIncreaseDecreaseReason.getValue());

            // frag引数情報
            String flag = "report";

            // 言語情報の取得
            String lang = getLoginLanguage();

            // URL→Excelへの引数情報
            Map<String, Object> mapUrl = new HashMap<String, Object>();
            mapUrl.put("kaiCode", kaiCode);
            mapUrl.put("beginCode", beginCode);
            mapUrl.put("endCode", endCode);
            mapUrl.put("flag", flag);
            mapUrl.put("lang", lang);

            // The values reach the servlet through download, with the "report" flag and the login
            // language.
            download(panel, TRAGET_SERVLET, mapUrl);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }

    }

    /**
     * 更新処理を行う。
     * @param list 更新データリスト
     * @param isInsert true:insert
     * @throws IOException エラー
     */
    private void modify(Map list, boolean isInsert) throws IOException, TRequestException {

        // One method serves both insert and copy (isInsert true) and update (false); only the flag
        // differs.
        addSendValues("flag", isInsert ? "insert" : "update");

        // 引数情報の設定
        addSendValues("ZgnCode", Util.avoidNull(list.get("ZgnCode")));
        // Missing dialog values are sent through Util.avoidNull instead of as raw nulls.
        addSendValues("ZgnJiyu", Util.avoidNull(list.get("ZgnJiyu")));
        addSendValues("TekCode", Util.avoidNull(list.get("TekCode")));
        addSendValues("TekName", Util.avoidNull(list.get("TekName")));

        // Company, program ID and user ID come from the login session, not from the dialog.
        addSendValues("kaiCoce", getLoginUserCompanyCode());
        addSendValues("prgID", PROGRAM_ID);
        addSendValues("usrID", getLoginUserID());

        if (!request(TRAGET_SERVLET)) {
            throw new TRequestException();
        }
    }

    /**
     * 画面の再検索を行う。
     * @throws IOException 例外
     */
    private void reflesh() throws IOException {

        // The table is emptied first, so a failed range check or an empty result never leaves
        // stale rows on screen.
        setDataList(new Vector<Vector>());

        // 画面情報の登録新規チェック
        if (checkNew()) {

            // 画面情報の取得
            // 会社コード
            String kaiCode = getLoginUserCompanyCode();

            // 条件コードの取得
            String beginReasonCode = Util.avoidNull(panel.ctrlBeginIncreaseDecreaseReason.getValue());

            // 条件コードの取得
            String endReasonCode = Util.avoidNull(panel.ctrlEndIncreaseDecreaseReason.getValue());

            // 引数情報の設定
            addSendValues("flag", "find");
            addSendValues("kaiCode", kaiCode);
            addSendValues("beginReasonCode", Util.avoidNull(beginReasonCode));
            addSendValues("endReasonCode", Util.avoidNull(endReasonCode));

            // When the request fails the error handler runs, and the code below still reads
            // getResultList.
            if (!request(TRAGET_SERVLET)) {
                errorHandler(panel);
            }

            Vector<Vector> cells = new Vector<Vector>();

            // 検索結果を取得
            Iterator recordIte = getResultList().iterator();

            // スプレッドにデータを格納するためにVectorに変換
            Vector<String> colum;
            for (int row = 0; recordIte.hasNext(); row++) {
                Iterator dataIte = ((List) recordIte.next()).iterator();

                // Each record gets a fresh vector, so every record becomes its own table row,
                // keeping the server's column order.
                colum = new Vector<String>();
                for (int column = 0; dataIte.hasNext(); column++) {

                    colum.add(column, (Util.avoidNull(dataIte.next())));
                }

                cells.add(row, colum);

            }

            setDataList(cells);

            // An empty result shows the W00100 message and locks the row buttons; otherwise
            // buttons follow the row count.
            if (cells.size() == 0) {
                super.showMessage(panel, "W00100");
                panel.ctrlBeginIncreaseDecreaseReason.requestTextFocus();

                // ボタンロック/ロック解除
                lockBtn(false);

            } else {

                // ボタンロック/ロック解除
                lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
            }

        } else {

            // ボタンロック/ロック解除
            lockBtn(false);
        }

        // Focus returns to the begin field on every path that completes.
        panel.ctrlBeginIncreaseDecreaseReason.getField().requestFocus();
    }

    /**
     * スプレッドにデータを格納する。
     * @param cells 検索結果
     */
    protected void setDataList(Vector cells) {

        // A new data source is built on every call, so any earlier cell vectors are dropped from
        // the table.
        JCVectorDataSource ds = new JCVectorDataSource();

        // カラム名称　 1:増減計算理由コード　2:増減計算理由名　3:摘要コード　4:摘要名称
        String[] clabel = { "C00825", "C00336", "C00564", "C00565" };

        // 言語の設定
        ds.setColumnLabels(MessageUtil.getWordList(getLoginLanguage(), clabel));

        // 列名を設定する。
        // カラムHeading幅を設定する（SJIS:７文字時のサイズ）
        // 増減計算理由コード
        panel.ssJournal.setCharWidth(0, 9);
        // 増減計算理由名
        panel.ssJournal.setCharWidth(1, 27);
        // 摘要コード
        panel.ssJournal.setCharWidth(2, 7);
        // 摘要名称
        panel.ssJournal.setCharWidth(3, 54);

        // Rows may hold more than four values; setNumColumns limits the display to the first four,
        // while extra values remain readable by index.
        ds.setCells(cells);

        // カラム数の設定
        ds.setNumColumns(4);

        // The row count must match the cell vector, or the table would show missing or extra rows.
        ds.setNumRows(cells.size());
        panel.ssJournal.setDataSource(ds);

        // セルの表示位置を設定
        panel.ssJournal.setHorizSBPosition(1);
        // Each reload scrolls back to the start and selects row 0 column 0, which modifySpreadRow
        // and deleteSpreadRow then override where needed.
        panel.ssJournal.setVertSBPosition(1);

        // 行 0 を選択する。
        panel.ssJournal.setRowSelection(0, 0);
        // 列 0 を選択する。
        panel.ssJournal.setCurrentCell(0, 0);

    }

    /**
     * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#verifyInput(jp.co.zaltefen.trans.common.gui.TButtonField)
     */
    @Override
    protected boolean verifyInput(TButtonField bfield) {

        try {

            // The displayed name is cleared first, so an empty code, a failed request or an
            // unknown code leaves it blank.
            bfield.setNoticeValue("");

            String code = bfield.getValue();
            if (!Util.isNullOrEmpty(code)) {

                // 名称選択用の引数を設定します。
                addSendValues("flag", "findname");
                addSendValues("kaiCode", getLoginUserCompanyCode());
                addSendValues("zgnCode", code);

                boolean success = request(TRAGET_SERVLET);

                if (success) {
                    // The name is read from the "key" entry of the single-result map.
                    Map map = getResult();
                    bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                }

            }

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");

        }

        // Returns true on every path that completes, so a code with no name never blocks leaving
        // the field.
        return true;
    }

}
