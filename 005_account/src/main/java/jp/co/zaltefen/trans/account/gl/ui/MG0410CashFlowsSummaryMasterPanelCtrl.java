/*
 * Drives a master-maintenance screen for cash flow detail summary records: it fills an
 * eight-column table from a servlet, and opens an edit dialog for add, edit and copy. Each server
 * call queues parameters with addSendValues, sends them with request(TRAGET_SERVLET), and reads
 * the reply through getResultList or getResult. find and reflesh rebuild the whole table for the
 * begin/end code range. After add, edit or copy, modify saves the record, then modifySpreadRow
 * fetches that one code again and adds or replaces its row. Delete removes the row locally, and
 * lockBtn keeps edit, copy and delete enabled only while the table has rows.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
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

import javax.swing.JScrollBar;

import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * クラス名 ：資金詳細サマリマスタ情報
 *
 */
public class MG0410CashFlowsSummaryMasterPanelCtrl extends TPanelCtrlBase {

    /**
     * プログラムID
     */
    private static final String PROGRAM_ID = "MG0410";

    /**
     * 新規改定共通変数
     */
    private static int INSERT_KBN = 0;

    /**
     * 変更改定共通変数
     */
    private static int UPD_KBN = 1;

    /**
     * テーブル情適用パネル
     */
    private MG0410CashFlowsSummaryMasterPanel panel;

    /**
     * 直前の新規・修正のサーブレット呼出しが失敗したか
     */
    private boolean modifyFailed;

    /**
     * サーブレット名称
     */
    private static final String TRAGET_SERVLET = "MG0410CashFlowsSummaryMasterServlet";

    /**
     * 言語
     */
    private String lang = super.getLoginLanguage();

    /**
     * コンストラクタ
     */
    public MG0410CashFlowsSummaryMasterPanelCtrl() {

        // Starts with an empty table and disabled row buttons, because nothing can be edited,
        // copied or deleted until a search returns rows.
        try {
            this.panel = new MG0410CashFlowsSummaryMasterPanel(this);
            setDataList(new Vector<String>());
            lockBtn(false);
        } catch (Exception e) {
            this.errorHandler(this.panel.getParentFrame(), e, "E00010");
        }
    }

    /**
     * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
     */
    @Override
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 詳細サマリマスタを設定
     *
     * @param cells
     */
    private void setDataList(Vector cells) {

        // 表示列
        panel.ssCashFlowsSummaryMaster.setVisible(true);

        // 列ヘッダー
        String cashCode = MessageUtil.getWord(lang, "C00627");
        String cashName = MessageUtil.getWord(lang, "C00629");
        String sum = MessageUtil.getWord(lang, "C00874");
        String Code = MessageUtil.getWord(lang, "C00174");
        String sumCode = sum + Code;
        String Name = MessageUtil.getWord(lang, "C00548");
        String sumName = sum + Name;
        String outOdr = MessageUtil.getWord(lang, "C00776");
        String displayKbn = MessageUtil.getWord(lang, "C01300");

        // Eight headers: column 0 (company code, read by delete) and column 6 (raw display code,
        // read by update and copy) have blank headers; column 7 shows the localized display label.
        String[] clabel = new String[] { "", cashCode, cashName, sumCode, sumName, outOdr, "", displayKbn };

        // A new data source is built on every call, so passing an empty Vector clears the table;
        // this is how the constructor and reflesh reset it.
        JCVectorDataSource ds = new JCVectorDataSource();

        // データ設定
        ds.setCells(cells);
        ds.setColumnLabels(clabel);
        // The column count is fixed at 8 even when a row Vector holds more items; the raw output
        // order that the row builders leave at index 8 lies beyond this count.
        ds.setNumColumns(8);
        ds.setNumRows(cells.size());

        panel.ssCashFlowsSummaryMaster.setDataSource(ds);
        panel.ssCashFlowsSummaryMaster.setColumnLabelDisplay(true);
        panel.ssCashFlowsSummaryMaster.setFocusable(true);
        panel.ssCashFlowsSummaryMaster.setSelectIncludeLabels(true);
        panel.ssCashFlowsSummaryMaster.setAllowResizeBy(2);
        panel.ssCashFlowsSummaryMaster.add(new JScrollBar());
        panel.ssCashFlowsSummaryMaster.setVertSBDisplay(1);
        // Selects and focuses the first cell after each reload, so the current row is 0 until the
        // user picks another.
        panel.ssCashFlowsSummaryMaster.setRowSelection(0, 0);
        panel.ssCashFlowsSummaryMaster.setCurrentCell(0, 0);

        // 列寄せを変更
        CellStyleModel css = panel.ssCashFlowsSummaryMaster.getDefaultCellStyle();
        JCCellStyle cssCenter = new JCCellStyle(css);
        JCCellStyle cssRight = new JCCellStyle(css);

        cssCenter.setHorizontalAlignment(0);
        cssRight.setHorizontalAlignment(4);

        // Column 5 (output order) gets the style named cssRight, and column 7 (display label) gets
        // cssCenter; both are copies of the table's default style.
        panel.ssCashFlowsSummaryMaster.setCellStyle(-997, 5, cssRight);
        panel.ssCashFlowsSummaryMaster.setCellStyle(-997, 7, cssCenter);

    }

    /**
     * @param bfield
     */
    protected void cflSearch(TButtonField bfield) {

        try {

            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.CFL_MST);

            // The other end of the range goes to the dialog: when the begin field is searched it
            // gets the current end code, and when the end field is searched it gets the begin
            // code.
            if (panel.ctrlBeginCashFlows == bfield) {
                // REFDialogに終了コードの値をセットする
                dialog.setEndCode(panel.ctrlEndCashFlows.getValue());
            } else if (panel.ctrlEndCashFlows == bfield) {
                // REFDialogに開始コードの値をセットする
                dialog.setStartCode(panel.ctrlBeginCashFlows.getValue());
            }

            // コードが設定されている場合
            if (!Util.isNullOrEmpty(bfield.getValue())) {

                // When a code is already typed, the dialog runs its search before opening, so
                // matching entries show at once.
                dialog.setCode(String.valueOf(bfield.getValue()));

                dialog.searchData(false);
            }

            dialog.show();

            if (dialog.isSettle()) {

                // The first element becomes the field's code value and the second its notice text;
                // the field is left as it was if the dialog is cancelled.
                String[] info = dialog.getCurrencyInfo();

                bfield.setValue(info[0]);

                bfield.setNoticeValue(info[1]);

            }

            bfield.getField().requestFocus();
        } catch (Exception e) {
            this.errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 開始資金詳細終了資金詳細の範囲チェック
     *
     * @return true:範囲正常 false:範囲エラー
     */
    boolean checkNew() {

        // When Util.isSmallerThen returns false for the begin and end values, reflesh skips the
        // search, shows warning W00036 and moves focus back to the begin field.
        if (!Util.isSmallerThen(panel.ctrlBeginCashFlows.getValue(), panel.ctrlEndCashFlows.getValue())) {
            super.showMessage(panel, "W00036", "C00872");
            this.panel.ctrlBeginCashFlows.getField().requestFocus();
            return false;
        }

        return true;
    }

    /**
     * 新規
     */
    protected void insert() {

        try {

            // Mode 1 opens the edit dialog with no preset values; update uses mode 2 and copy mode
            // 3, each preloaded from the selected row.
            MG0410EditDisplayDialogCtrl dialog = new MG0410EditDisplayDialogCtrl(panel.getParentFrame(),
                    1, "C01698");
            dialog.show();
            this.panel.ctrlBeginCashFlows.getField().requestFocus();

            // A cancelled dialog stops here before the wait cursor is set, so nothing is sent to
            // the server.
            if (!dialog.isSettle()) {
                return;
            }

            panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            // データが修正される旨を通知する
            modify(dialog.getDataList(), true);
            // modify has already shown the error when the save failed, so the table is left
            // untouched.
            if (modifyFailed) {
                return;
            }
            // データ更新後、一覧を更新する
            modifySpreadRow(dialog.getDataList().get("cflCode").toString(), INSERT_KBN);
        } catch (Exception e) {
            this.errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 修正
     */
    protected void update() {

        try {

            MG0410EditDisplayDialogCtrl dialog = new MG0410EditDisplayDialogCtrl(panel.getParentFrame(),
                    2, "C00977");

            // 選択された行の値を取得する

            int nomRow = panel.ssCashFlowsSummaryMaster.getCurrentRow();
            TableDataModel model = this.panel.ssCashFlowsSummaryMaster.getDataSource();
            Map<String, Object> map = new TreeMap<String, Object>();

            map.put("cflCode", model.getTableDataItem(nomRow, 1)); // 資金詳細コード
            map.put("cflSummaryCode", model.getTableDataItem(nomRow, 3)); // 資金詳細サマリコード
            // Column 5 holds the thousand-separated display text, not the raw number, and column 6
            // holds the raw display code, not the label in column 7.
            map.put("numOutputOrder", model.getTableDataItem(nomRow, 5)); // 出力順序
            map.put("displayDivision", model.getTableDataItem(nomRow, 6)); // 表示状況（コード）
            // This flag is passed to the dialog through setValues; the servlet flag is set
            // separately by modify's isInsert argument.
            map.put("flag", "update");// 修正フラグ
            dialog.setValues(map);

            dialog.show();
            this.panel.ctrlBeginCashFlows.getField().requestFocus();

            if (!dialog.isSettle()) {
                return;
            }

            // データが修正される旨を通知する
            modify(dialog.getDataList(), false);
            if (modifyFailed) {
                return;
            }

            // データ更新後、一覧を更新する
            modifySpreadRow(dialog.getDataList().get("cflCode").toString(), UPD_KBN);

        } catch (Exception e) {
            this.errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * コピー
     */
    protected void copy() {

        try {

            MG0410EditDisplayDialogCtrl dialog = new MG0410EditDisplayDialogCtrl(panel.getParentFrame(),
                    3, "C01738");

            // 選択された行の値を取得する

            int nomRow = panel.ssCashFlowsSummaryMaster.getCurrentRow();
            TableDataModel model = this.panel.ssCashFlowsSummaryMaster.getDataSource();
            Map<String, Object> map = new TreeMap<String, Object>();

            map.put("cflCode", model.getTableDataItem(nomRow, 1)); // 資金詳細コード
            map.put("cflSummaryCode", model.getTableDataItem(nomRow, 3)); // 資金詳細サマリコード
            map.put("numOutputOrder", model.getTableDataItem(nomRow, 5)); // 出力順序
            map.put("displayDivision", model.getTableDataItem(nomRow, 6)); // 表示状況（コード）
            // Copy loads the selected row like update, but it is saved as an insert and appended
            // with INSERT_KBN.
            map.put("flag", "insert");// コピーフラグ
            dialog.setValues(map);

            dialog.show();
            this.panel.ctrlBeginCashFlows.getField().requestFocus();

            if (!dialog.isSettle()) {
                return;
            }

            // データが修正される旨を通知する
            modify(dialog.getDataList(), true);
            if (modifyFailed) {
                return;
            }

            // データ更新後、一覧を更新する
            modifySpreadRow(dialog.getDataList().get("cflCode").toString(), INSERT_KBN);

        } catch (Exception e) {
            this.errorHandler(panel.getParentFrame(), e, "E00009");
        }

    }

    /**
     * 新規・修正のサーブレット呼出し
     *
     * @param map
     * @param isInsert
     * @throws IOException
     */
    private void modify(Map map, boolean isInsert) throws IOException {

        // Parameters are queued before request sends them; a map value that is not a String fails
        // the casts below with a ClassCastException, which the callers' catch blocks report as
        // E00009.
        addSendValues("flag", isInsert ? "insert" : "update");
        addSendValues("kaiCode", getLoginUserCompanyCode());
        addSendValues("cflCode", (String) map.get("cflCode"));
        addSendValues("cflSummaryCode", (String) map.get("cflSummaryCode"));
        addSendValues("numOutputOrder", (String) map.get("numOutputOrder"));
        addSendValues("displayDivision", (String) map.get("displayDivision"));
        addSendValues("prgID", PROGRAM_ID);
        addSendValues("usrID", getLoginUserID());

        // The result is stored in the field rather than returned, so callers must check
        // modifyFailed right after each call.
        modifyFailed = !request(TRAGET_SERVLET);
        if (modifyFailed) {
            this.errorHandler(panel);
        }
    }

    /**
     * データ更新メソッド
     *
     * @param cflCode 資金詳細コード
     * @param updKbn
     * @throws TRequestException
     * @throws IOException
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    private void modifySpreadRow(String cflCode, int updKbn) throws TRequestException, IOException {

        // setModifyCell changes the current data source's cell Vector in place and returns it;
        // setDataList then wraps that same Vector in a new data source.
        Vector<Vector> cells = setModifyCell(cflCode, updKbn);

        TTable ssPanelSpread = this.panel.ssCashFlowsSummaryMaster;
        // The current row is read before setDataList, which resets the selection to row 0, so an
        // edit can reselect and scroll back to the row it changed.
        int row = ssPanelSpread.getCurrentRow();

        setDataList(cells);

        // データ無し
        if (cells.size() == 0) {
            ssPanelSpread.setRowSelection(-999, 0);
        } else {
            if (updKbn == INSERT_KBN) { // 新規
                if (cells.size() != 1) {
                    int lastRow = cells.size() - 1;
                    selectSpreadRow(lastRow);
                    // The scroll offset is the row index times a row pixel height; with 10 rows,
                    // lastRow is 9, and with a height of 20 the bar is set to 180, which brings
                    // the new last row into view.
                    ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));
                } else {
                    selectSpreadRow(0);
                }
            } else if (updKbn == UPD_KBN) { // 修正
                selectSpreadRow(row);
                ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));
            }
            ssPanelSpread.getHorizSB().setValue(0);
        }
        lockBtn(panel.ssCashFlowsSummaryMaster.getDataSource().getNumRows() != 0);
    }

    /**
     * 行追加／修正用
     *
     * @param cflCode 資金詳細コード
     * @param updKbn 追加or修正フラグ
     * @return cells
     * @throws IOException
     * @throws TRequestException
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    private Vector<Vector> setModifyCell(String cflCode, int updKbn) throws IOException, TRequestException {

        String kaiCode = getLoginUserCompanyCode();

        addSendValues("flag", "find");
        addSendValues("kaiCode", kaiCode);
        addSendValues("beginCflCode", Util.avoidNull(cflCode));
        // Begin and end are both set to the saved code, so the find request should return only
        // that record.
        addSendValues("endCflCode", Util.avoidNull(cflCode));

        if (!request(TRAGET_SERVLET)) {
            throw new TRequestException();
        }

        // The cells come from the data source the table shows now, so existing rows are kept and
        // only one row is added or replaced.
        JCVectorDataSource modifyDs = (JCVectorDataSource) this.panel.ssCashFlowsSummaryMaster.getDataSource();
        // セルの配列
        Vector<Vector> cells = modifyDs.getCells();

        Iterator recordIte = getResultList().iterator();

        if (!recordIte.hasNext()) {
            super.showMessage(this.panel, "W00100", "");
            this.panel.ctrlBeginCashFlows.getField().requestFocus();
        }

        // The Vector is created once, outside the loop, so the values of every returned record are
        // inserted into this one Vector.
        Vector<String> colum = new Vector<String>();// 列分の配列
        int row = 0;// 行の順番

        // 開始、終了コードの情報をDBから取得する
        while (recordIte.hasNext()) {

            Iterator dataIte = ((List) recordIte.next()).iterator();

            int column = 0; // 列の順番
            // 一行のデータをVectorに格納
            while (dataIte.hasNext()) {

                String strResult = (String) dataIte.next();

                colum.add(column, strResult);

                // Inserting the formatted value at index 5 pushes the raw value to index 6; the
                // next item, the display code, is then inserted at 6, and the raw order moves on
                // to index 7.
                if (column == 5) {
                    colum.add(column, NumberFormatUtil.formatNumber(Long.parseLong(strResult)));
                }

                // After the display code at index 6, column is increased again and the localized
                // label goes in at 7; the raw output order ends at index 8.
                if (column == 6) {
                    column++;

                    // A display code of "0" gets word C01297 and any other value gets C00432, so
                    // only "0" is treated differently.
                    if ("0".equals(strResult)) {
                        colum.add(column, MessageUtil.getWord(lang, "C01297"));// 非表示
                    } else {
                        colum.add(column, MessageUtil.getWord(lang, "C00432"));// 表示
                    }
                }
                column++;
            }
            row++;
        }

        if (updKbn == INSERT_KBN) {
            cells.add(cells.size(), colum);
        } else if (updKbn == UPD_KBN) {
            // UPD_KBN replaces the Vector at the table's current row; INSERT_KBN appends it after
            // the last row.
            cells.set(panel.ssCashFlowsSummaryMaster.getCurrentRow(), colum);
        }

        return cells;
    }

    /**
     * 削除
     */
    protected void delete() {

        try {

            // Focus moves before the confirm dialog, so it is on the begin field whether or not
            // the user confirms.
            this.panel.ctrlBeginCashFlows.getField().requestFocus();
            if (!(showConfirmMessage(panel.getParentFrame(), "Q00016"))) {
                return;
            }

            // 選択された行の値を取得する

            int nomRow = panel.ssCashFlowsSummaryMaster.getCurrentRow();
            TableDataModel model = this.panel.ssCashFlowsSummaryMaster.getDataSource();
            // The company code comes from hidden column 0 of the selected row, not from the
            // logged-in user as the other requests use.
            String kaiCode = (String) model.getTableDataItem(nomRow, 0);// 会社コード
            String cflCode = (String) model.getTableDataItem(nomRow, 1); // 資金詳細コード

            addSendValues("flag", "delete"); // 削除フラグ
            addSendValues("kaiCode", kaiCode); // 会社コード
            addSendValues("cflCode", cflCode); // 資金詳細コード

            if (!request(TRAGET_SERVLET)) {
                this.errorHandler(panel);
                return;
            }

            // データが削除される旨を通知する
            deleteSpreadRow();
        } catch (IOException e) {
            this.errorHandler(panel.getParentFrame(), e, "E00009");
        }

    }

    /**
     * データ削除後全体再表示
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void deleteSpreadRow() {

        int row = panel.ssCashFlowsSummaryMaster.getCurrentRow();

        JCVectorDataSource deleteDs = (JCVectorDataSource) this.panel.ssCashFlowsSummaryMaster.getDataSource();

        // セルの配列
        Vector<Vector> cells = deleteDs.getCells();

        // The Vector is looked up by index, but remove(Object) deletes the first element equal to
        // it, which is the row at that index unless an earlier row has the same content.
        Vector rowData = cells.get(row);
        cells.remove(rowData);

        deleteDs.setCells(cells);
        deleteDs.setNumRows(cells.size());

        // テーブル設定
        panel.ssCashFlowsSummaryMaster.setDataSource(deleteDs);

        // An empty table gets a special row selection; otherwise the first row is selected and
        // both scroll bars return to the start.
        if (cells.size() == 0) {
            panel.ssCashFlowsSummaryMaster.setRowSelection(-999, 0);
        } else {
            selectSpreadRow(0);
            panel.ssCashFlowsSummaryMaster.getVertSB().setValue(0);
            panel.ssCashFlowsSummaryMaster.getHorizSB().setValue(0);
        }

        lockBtn(panel.ssCashFlowsSummaryMaster.getDataSource().getNumRows() != 0);
    }

    /**
     * 任意の行を選択する
     *
     * @param row
     */
    private void selectSpreadRow(int row) {
        // The row is both selected and made current, because update, copy and delete all read
        // getCurrentRow.
        panel.ssCashFlowsSummaryMaster.setRowSelection(row, row);
        panel.ssCashFlowsSummaryMaster.setCurrentCell(row, 0);
    }

    /**
     * 表示
     */
    protected void find() {

        try {

            // 画面表示の為、サーブレットを呼び出す
            reflesh();
            this.panel.ctrlBeginCashFlows.getField().requestFocus();
        } catch (IOException e) {
            // After an I/O failure the row buttons are disabled; reflesh cleared the table first,
            // so there are no rows to act on.
            lockBtn(false);
            this.errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * Every call that changes the table's rows ends with this, passing whether any rows remain.
     */
    private void lockBtn(boolean boo) {
        panel.btnDelete.setEnabled(boo);
        panel.btnEdit.setEnabled(boo);
        panel.btnCopy.setEnabled(boo);
    }

    /**
     * 全体表示
     *
     * @throws IOException
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    private void reflesh() throws IOException {

        // The table is cleared before the range check, so an invalid range also leaves it empty.
        setDataList(new Vector<String>());

        if (checkNew()) {
            String kaiCode = getLoginUserCompanyCode();

            String beginCflCode = this.panel.ctrlBeginCashFlows.getValue();// 開始コード
            String endCflCode = this.panel.ctrlEndCashFlows.getValue();// 終了コード

            addSendValues("flag", "find");
            addSendValues("kaiCode", kaiCode);
            addSendValues("beginCflCode", Util.avoidNull(beginCflCode));
            addSendValues("endCflCode", Util.avoidNull(endCflCode));

            if (!request(TRAGET_SERVLET)) {
                this.errorHandler(panel);
            }

            // セルの配列
            Vector<Vector> cells = new Vector<Vector>();
            Iterator recordIte = getResultList().iterator();

            Vector<String> colum;// 列分の配列
            int row = 0;// 行の順番

            // 開始、終了コードの情報をDBから取得する
            while (recordIte.hasNext()) {

                Iterator dataIte = ((List) recordIte.next()).iterator();

                // Unlike setModifyCell, each record gets its own Vector here, so every record
                // becomes its own row with the same layout (formatted order at 5, code at 6, label
                // at 7, raw order at 8).
                colum = new Vector<String>();

                int column = 0; // 列の順番

                // 一行のデータをVectorに格納
                while (dataIte.hasNext()) {

                    String strResult = (String) dataIte.next();

                    colum.add(column, strResult);
                    // 出力順序を千円区切りに変換
                    if (column == 5) {
                        // Long.parseLong throws NumberFormatException for an empty or non-numeric
                        // value, and the IOException catch in find does not handle it.
                        colum.add(column, NumberFormatUtil.formatNumber(Long.parseLong(strResult)));
                    }

                    if (column == 6) {
                        column++;

                        if ("0".equals(strResult)) {
                            colum.add(column, MessageUtil.getWord(lang, "C01297"));// 非表示
                        } else {
                            colum.add(column, MessageUtil.getWord(lang, "C00432"));// 表示
                        }
                    }

                    column++;
                }

                // 一行を設定
                cells.add(row, colum);

                row++;
            }

            // データを表示＆ロック解除
            setDataList(cells);
            lockBtn(panel.ssCashFlowsSummaryMaster.getDataSource().getNumRows() != 0);

            // The no-data warning W00100 is shown only after the empty result has been displayed
            // and the row buttons disabled.
            if (this.panel.ssCashFlowsSummaryMaster.getDataSource().getNumRows() == 0) {
                super.showMessage(this.panel, "W00100");
                this.panel.ctrlBeginCashFlows.getField().requestFocus();
            }
        } else {
            lockBtn(false);
        }

    }

    /**
     * Excel出力
     */
    protected void outptExcel() {

        try {

            this.panel.ctrlBeginCashFlows.getField().requestFocus();
            // The report is requested only after the user confirms, and it uses the range fields
            // as typed without running checkNew.
            if (!(showConfirmMessage(panel.getParentFrame(), "Q00011"))) {
                return;
            }
            String kaiCode = getLoginUserCompanyCode();
            String beginCflCode = this.panel.ctrlBeginCashFlows.getValue();// 開始コード
            String endCflCode = this.panel.ctrlEndCashFlows.getValue();// 終了コード

            Map<String, Object> mapUrl = new HashMap<String, Object>();

            mapUrl.put("kaiCode", kaiCode);// 会社コード
            mapUrl.put("beginCflCode", Util.avoidNull(beginCflCode));// 開始資金詳細コード
            mapUrl.put("endCflCode", Util.avoidNull(endCflCode));// 終了資金詳細コード
            // The report request sends no program or user ID, but it does send the login language,
            // unlike the find and modify requests.
            mapUrl.put("flag", "report");
            mapUrl.put("lang", lang);

            download(this.panel, TRAGET_SERVLET, mapUrl);

        } catch (Exception e) {
            this.errorHandler(panel.getParentFrame(), e, "E00009");
        }

    }

    /**
     * 入力コードの名称を取得する
     *
     * @param bfield
     * @return 常にtrue
     */
    protected boolean verifyInput(TButtonField bfield) {

        try {

            // 名称クリア
            bfield.setNoticeValue("");

            // コードを取得する
            String code = bfield.getValue();

            // コードが未設定の場合
            if (Util.isNullOrEmpty(code)) {
                return true;
            }

            // サーブレットへ送信
            addSendValues("flag", "findKName");
            addSendValues("kaiCode", getLoginUserCompanyCode());
            addSendValues("cflCode", code);

            boolean success = request(TRAGET_SERVLET);
            if (success) {

                Map map = getResult();
                bfield.setNoticeValue(Util.avoidNull(map.get("key")));
            }

        } catch (IOException e) {
            this.errorHandler(panel.getParentFrame(), e, "E00009");
        }

        // Always returns true, so this check never rejects input; an unknown code just leaves the
        // name blank.
        return true;
    }

}
