/*
 * Drives the fixed asset policy master screen: it searches a servlet for policy rows in a
 * company-code range, shows them in the panel's table, and adds, edits, copies or deletes single
 * rows through an edit dialog and server calls. Each request is built with addSendValues and sent
 * by request or download. Result records become table rows whose columns 2, 4, 10 and 11 are
 * turned from numeric codes into display words. After an add, edit or copy, only the affected code
 * is fetched again and spliced into the table instead of rerunning the whole search. The field
 * viewNum holds the row count and is set before setDataList, because the button state is derived
 * from it; the field cells is the row vector that every search reuses.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JLabel;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 固定資産ポリシーマスタコントローラ
 */
public class OW0150FixedAssetPolicyMasterPanelCtrl extends TPanelCtrlBase {

    /** プログラムID */
    protected static final String PROGRAM_ID = "OW0150";

    /** サーブレット名 */
    private static final String TRAGET_SERVLET = "OW0150FixedAssetPolicyMasterServlet";

    /** 追加区分区分 */
    private static int INSERT_KBN = 0;

    /** 修正区分区分 */
    private static int UPD_KBN = 1;

    /**
     * コード名称参照のサーブレット名。
     */
    private static final String FINDNM_SERVLET = "CodeNameRefServlet";

    /** パネルオブジェクト */
    protected OW0150FixedAssetPolicyMasterPanel panel;

    /** 件数格納する */
    protected int viewNum = 0;

    /** 削除実行フラグ */
    protected boolean isDeleteFlag = false;

    /** vector格納 */
    protected Vector<Vector> cells = new Vector<Vector>();

    /**
     * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * コンストラクタ
     */
    public OW0150FixedAssetPolicyMasterPanelCtrl() {
        try {
            // The panel gets this controller so its buttons and fields can call back into the
            // methods below; the buttons start unlocked, with the row buttons disabled while
            // viewNum is still 0.
            panel = new OW0150FixedAssetPolicyMasterPanel(this);
            unlockBtn();
        } catch (Exception e) {
            unlockBtn();
            // If panel construction throws, the buttons are unlocked first and the error is then
            // reported with code E00010.
            errorHandler(panel, e, "E00010");
        }
    }

    /**
     * 新規ボタングリック時
     */
    void insert() {
        try {
            // Buttons stay locked while the dialog is open; they are released either on cancel or
            // inside modifySpreadRow through setDataList.
            lockBtn();
            OW0150EditDisplayDialogCtrl dialog = new OW0150EditDisplayDialogCtrl(panel.getParentFrame(), "C01698");
            // No row values are passed, so the dialog opens without the current row's data, unlike
            // update and copy.
            dialog.setValues(null);
            dialog.show(true, 1);
            // A dialog closed without confirming leaves the table untouched and only unlocks the
            // buttons.
            if (!dialog.isSettle()) {
                unlockBtn();
                return;
            }
            // Only the code entered in the dialog is fetched from the server, and the resulting
            // row is appended to the end of the table.
            modifySpreadRow(dialog.getDataList().get("kaiCode").toString(), INSERT_KBN);
        } catch (Exception e) {
            unlockBtn();
            errorHandler(panel, e, "E00016");
        }
    }

    /**
     * 修正ボタン
     */
    void update() {
        try {
            // 行番号
            int nomRow = panel.ssJournal.getCurrentRow();
            // 表のデータ
            TableDataModel model = panel.ssJournal.getDataSource();
            // Column 0 holds the company code; a blank code at the current row gives warning
            // W00184 and returns before lockBtn, so nothing needs unlocking.
            if (Util.isNullOrEmpty(model.getTableDataItem(nomRow, 0))) {
                super.showMessage(panel, "W00184");
                return;
            }
            // 画面ロック
            lockBtn();
            // ダイアログ設定
            OW0150EditDisplayDialogCtrl dialog = new OW0150EditDisplayDialogCtrl(panel.getParentFrame(), "C00977");
            // ダイアログのフィールドに即時値を設定
            Map<String, Object> map = new TreeMap<String, Object>();
            // Keys map to table columns 0 to 13 in order, and copy uses the same mapping. Columns
            // 2, 4, 10 and 11 hold the display words produced by getDataList, not the raw numeric
            // codes.
            map.put("kaiCode", model.getTableDataItem(nomRow, 0));
            map.put("kaiName", model.getTableDataItem(nomRow, 1));
            map.put("trueAssetNoKbn", model.getTableDataItem(nomRow, 2));
            map.put("trueAssetNoLen", model.getTableDataItem(nomRow, 3));
            map.put("capExpend", model.getTableDataItem(nomRow, 4));
            map.put("capExpendLen", model.getTableDataItem(nomRow, 5));
            map.put("fiscalYear", model.getTableDataItem(nomRow, 6));
            map.put("fiscalPeriod", model.getTableDataItem(nomRow, 7));
            map.put("bookName", model.getTableDataItem(nomRow, 8));
            map.put("periodsPerYear", model.getTableDataItem(nomRow, 9));
            map.put("prorateCode", model.getTableDataItem(nomRow, 10));
            map.put("deprMethod", model.getTableDataItem(nomRow, 11));
            map.put("deprLimRate", model.getTableDataItem(nomRow, 12));
            map.put("salvageRate", model.getTableDataItem(nomRow, 13));
            // The flag "update" tells the dialog it is editing an existing row; copy sends
            // "insert" instead.
            map.put("flag", "update");
            dialog.setValues(map);

            dialog.show(Boolean.FALSE, 0);

            if (!dialog.isSettle()) {// 確定操作せずに、ｘクリック［ｘ］、コントロールＦ4でダイアログ画面を閉じる
                unlockBtn();
                return;
            }
            // UPD_KBN makes setModifyCell replace the row at the current selection rather than
            // append a new one.
            modifySpreadRow(dialog.getDataList().get("kaiCode").toString(), UPD_KBN);
        } catch (Exception e) {
            unlockBtn();
            errorHandler(panel, e, "E00017");
        }
    }

    /**
     * 複写ボタン
     */
    public void copy() {

        // Unlike update, copy does not check for a blank company code in column 0 before filling
        // the dialog from the current row.
        try {
            // 画面ロック
            lockBtn();
            // ダイアログ設定
            OW0150EditDisplayDialogCtrl dialog = new OW0150EditDisplayDialogCtrl(panel.getParentFrame(), "C01738");
            // 行番号
            int nomRow = panel.ssJournal.getCurrentRow();
            // 表のデータ
            TableDataModel model = panel.ssJournal.getDataSource();
            // ダイアログのフィールドに即時値を設定
            Map<String, Object> map = new TreeMap<String, Object>();
            map.put("kaiCode", model.getTableDataItem(nomRow, 0));
            map.put("kaiName", model.getTableDataItem(nomRow, 1));
            map.put("trueAssetNoKbn", model.getTableDataItem(nomRow, 2));
            map.put("trueAssetNoLen", model.getTableDataItem(nomRow, 3));
            map.put("capExpend", model.getTableDataItem(nomRow, 4));
            map.put("capExpendLen", model.getTableDataItem(nomRow, 5));
            map.put("fiscalYear", model.getTableDataItem(nomRow, 6));
            map.put("fiscalPeriod", model.getTableDataItem(nomRow, 7));
            map.put("bookName", model.getTableDataItem(nomRow, 8));
            map.put("periodsPerYear", model.getTableDataItem(nomRow, 9));
            map.put("prorateCode", model.getTableDataItem(nomRow, 10));
            map.put("deprMethod", model.getTableDataItem(nomRow, 11));
            map.put("deprLimRate", model.getTableDataItem(nomRow, 12));
            map.put("salvageRate", model.getTableDataItem(nomRow, 13));
            // The flag "insert" makes the dialog treat the prefilled values as a new record, so
            // the confirmed row is appended as a new table row.
            map.put("flag", "insert");
            dialog.setValues(map);
            dialog.show(true, 0);
            if (!dialog.isSettle()) {// 確定操作せずに、ｘクリックをダイアログ画面を閉じる
                unlockBtn();
                return;
            }

            modifySpreadRow(dialog.getDataList().get("kaiCode").toString(), INSERT_KBN);

        } catch (Exception e) {
            unlockBtn();
            // Any failure in copy, including a server error raised as TRequestException, is
            // reported with code W00083.
            errorHandler(panel, e, "W00083");
        }
    }

    /**
     * 新規・修正した結果行を画面に貼る
     * 
     * @param kaiCode
     * @param updKbn
     * @throws TRequestException
     * @throws IOException
     */
    private void modifySpreadRow(String kaiCode, int updKbn) throws TRequestException, IOException {
        // 新規・修正した結果行を取得
        Vector<Vector> cells = setModifyCell(kaiCode, updKbn);

        // The current row is read before setDataList is called, because setDataList moves the
        // current cell to row 0.
        TTable ssPanelSpread = panel.ssJournal;
        // 選択行
        int row = ssPanelSpread.getCurrentRow();

        // 新規・修正作成したデータをペインル貼る
        viewNum = cells.size();
        // setDataList also calls unlockBtn, which reads viewNum, so viewNum must already hold the
        // new row count at this point.
        setDataList(cells);
        if (cells.size() == 0) {
            // An empty table gets the same -999 selection call that deleteSpreadRow uses, instead
            // of a row index.
            ssPanelSpread.setRowSelection(-999, 0);
        } else {
            // 追加時
            if (updKbn == INSERT_KBN) {
                if (cells.size() != 1) {
                    int lastRow = cells.size() - 1;
                    selectSpreadRow(lastRow);
                    // The scroll bar is set to the last row times a row's pixel height. For
                    // example, with 5 rows and a height of 20, lastRow is 4 and the bar is set to
                    // 80.
                    ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));
                } else {
                    selectSpreadRow(0);
                }
            }
            // 修正時
            else if (updKbn == UPD_KBN) {
                // After an edit, the edited row is selected again and scrolled into view with the
                // same row-times-height formula.
                selectSpreadRow(row);
                ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));

            }

            // The horizontal scroll bar is reset so that the code column is visible after the
            // change.
            ssPanelSpread.getHorizSB().setValue(0);

        }

        // The row buttons end up enabled only if the data source has at least one row; new, search
        // and output were already enabled by unlockBtn inside setDataList.
        boolean canDelete = panel.ssJournal.getDataSource().getNumRows() == 0 ? false : true;

        lockBtn(canDelete);
    }

    /**
     * 機能ボタンをロックする。
     */
    private void lockBtn(boolean bLock) {
        // Despite its name, this overload enables the three row buttons when it is passed true and
        // disables them when it is passed false.
        panel.btnDelete.setEnabled(bLock);
        panel.btnEdit.setEnabled(bLock);
        panel.btnCopy.setEnabled(bLock);
    }

    /**
     * 新規・修正作成したデータをサーバーによって取り込む
     * 
     * @param kaiCode 修正の社コード
     * @param updKbn 区分
     * @return Vector 表の行列
     * @throws IOException
     * @throws TRequestException
     */
    private Vector<Vector> setModifyCell(String kaiCode, int updKbn) throws IOException, TRequestException {
        // 表のデータ
        super.addSendValues("flag", "find");
        // Begin and end are both set to the same code, so the find request covers that single
        // company code only.
        super.addSendValues("beginKaiCode", Util.avoidNull(kaiCode));
        super.addSendValues("endKaiCode", Util.avoidNull(kaiCode));
        // A failed request becomes a TRequestException, which insert, update and copy catch and
        // report with their own error codes.
        if (!request(TRAGET_SERVLET)) {// 通信エラー
            throw new TRequestException();
        }
        // データモデルを取得
        JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
        // 画面にモデルの行列を取得
        Vector<Vector> cells = modifyDs.getCells();
        // サーブレットから帰って来たデータを解析
        Iterator recordIte = getResultList().iterator();
        // 当該レコードなし時
        if (!recordIte.hasNext()) {
            // An empty result shows warning W00100 but does not stop processing: colum stays empty
            // and is still placed into the table below.
            showMessage(panel, "W00100", "");
        }
        // colum is created once, outside the record loop, and each field is inserted at the index
        // given by column, which restarts at 0 for every record.
        Vector<String> colum = new Vector<String>();
        int column;
        int row = 0;
        // 次のレコードを読込み
        while (recordIte.hasNext()) {
            column = 0;
            // 次のレコードを読込み
            Iterator dataIte = ((List) recordIte.next()).iterator();
            // 取得データを行列を転換
            while (dataIte.hasNext()) {
                // Columns 2 and 4 are numeric flags. For example, "0" becomes word C00387 and "3"
                // becomes word C01107. Text that is not a number makes parseInt throw
                // NumberFormatException, which the callers' catch blocks report.
                if (column == 2) {
                    int intTemp = Integer.parseInt((String) dataIte.next());
                    if (intTemp == 0) {
                        colum.add(column, getWord("C00387"));// 無
                    } else {
                        colum.add(column, getWord("C01107"));// 有
                    }
                } else if (column == 4) {
                    int intTemp = Integer.parseInt((String) dataIte.next());
                    if (intTemp == 0) {
                        colum.add(column, getWord("C00387"));// 無
                    } else {
                        colum.add(column, getWord("C01107"));// 有
                    }
                } else if (column == 10) {
                    // In column 10, only the codes 1 and 2 have words; any other number is shown
                    // as an empty string.
                    int intTemp = Integer.parseInt((String) dataIte.next());
                    if (intTemp == 1) {
                        colum.add(column, getWord("C02234"));// ３６５日
                    } else if (intTemp == 2) {
                        colum.add(column, getWord("C02235"));// 実日数
                    } else {
                        colum.add(column, "");
                    }
                } else if (column == 11) {
                    // In column 11, the codes 1, 2, 4 and 5 have words; any other number, such as
                    // 3, becomes an empty string.
                    int intTemp = Integer.parseInt((String) dataIte.next());
                    if (intTemp == 1) {
                        colum.add(column, getWord("C00376"));// 定率法
                    } else if (intTemp == 2) {
                        colum.add(column, getWord("C02236"));// 定額法
                    } else if (intTemp == 4) {
                        colum.add(column, getWord("C02237"));// 税法定率法
                    } else if (intTemp == 5) {
                        colum.add(column, getWord("C02238"));// 税法定額法
                    } else {
                        colum.add(column, "");
                    }
                } else {
                    // All other columns are copied through as the server's text.
                    colum.add(column, (String) dataIte.next());
                }

                column++;
            }

            row++;
        }

        // 画面に追加行の場合
        if (updKbn == INSERT_KBN) {
            // On insert, the row is appended after the last existing row, so modifySpreadRow
            // selects and scrolls to the last index.
            cells.add(cells.size(), colum);
        }
        // 画面に修正行の場合
        else if (updKbn == UPD_KBN) {
            // On update, the row at the current selection is replaced; the current row is still
            // the one that was edited, because setDataList has not run yet.
            cells.set(panel.ssJournal.getCurrentRow(), colum);
        }

        return cells;
    }

    /**
     * 削除ボタングリック時
     */
    void delete() {
        try {
            // 削除確認のメッセージを出力する
            if (!showConfirmMessage(panel, FocusButton.NO, "Q00007")) {
                return;
            }
            // 選択行
            int nomRow = panel.ssJournal.getCurrentRow();
            // 表のデータ
            TableDataModel model = panel.ssJournal.getDataSource();
            // The company code in column 0 of the selected row is the only key sent to the server
            // for the delete.
            String kaiCode = (String) model.getTableDataItem(nomRow, 0);

            super.addSendValues("flag", "delete");
            super.addSendValues("kaiCode", kaiCode);

            boolean rt = super.request(TRAGET_SERVLET);
            // 発生の場合
            if (!rt) {
                // If the server call fails, the table is left as it was, so the row is still
                // shown.
                errorHandler(panel);
                return;
            }

            // 画面から行を削除
            deleteSpreadRow();

        } catch (IOException e) {
            // Only IOException is caught here. isDeleteFlag is reset so that a later search can
            // show the no-data warning again.
            unlockBtn();
            isDeleteFlag = false;
        }
    }

    /**
     * 画面から削除行
     */
    private void deleteSpreadRow() {

        // 選択行
        int row = panel.ssJournal.getCurrentRow();
        // データモデルを取得
        JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
        // 画面にモデルの行列を取得
        Vector<Vector> cells = deleteDs.getCells();
        // The current row must be a valid index into cells; the row's vector is looked up first
        // and then removed.
        Vector rowData = cells.get(row);
        // 選択行を削除
        cells.remove(rowData);
        // The row count is reset together with the cells, and the data source is set on the table
        // again, so the table shows one row fewer.
        deleteDs.setCells(cells);
        deleteDs.setNumRows(cells.size());
        // viewNum follows the new size, which unlockBtn later uses to decide whether the row
        // buttons are enabled.
        viewNum = cells.size();
        // 削除後、行数をデータモデルを再設定
        panel.ssJournal.setDataSource(deleteDs);

        if (cells.size() == 0) {
            panel.ssJournal.setRowSelection(-999, 0);
        } else {
            // After a delete, the selection jumps back to the first row and both scroll bars go to
            // the top, rather than staying near the deleted row.
            selectSpreadRow(0);
            panel.ssJournal.getVertSB().setValue(0);
            panel.ssJournal.getHorizSB().setValue(0);
        }

        // Only the three row buttons are updated here, and they are enabled only when rows remain.
        boolean canDelete = panel.ssJournal.getDataSource().getNumRows() == 0 ? false : true;

        lockBtn(canDelete);

    }

    /**
     * 指定した行を選択状態にする
     * 
     * @param row
     */
    private void selectSpreadRow(int row) {
        // The selection and the current cell are both moved, so that a later getCurrentRow call in
        // update, copy or delete returns this row.
        panel.ssJournal.setRowSelection(row, row);
        panel.ssJournal.setCurrentCell(row, 0);
    }

    /**
     * 検索の呼び出し
     */
    void find() {
        try {
            // 画面設定をの場合
            if (!checkPanel()) {
                unlockBtn();
                return;
            }
            // Buttons are locked during the server round trip; reflesh rebuilds the table and sets
            // the button state from viewNum.
            lockBtn();
            reflesh();
            unlockBtn();
        } catch (IOException e) {
            // If the search request raises IOException, the buttons are unlocked and the current
            // table contents stay as they were.
            unlockBtn();
        }
    }

    /**
     * ボタンをロックする。 遅いの時間をかかる処理の機能ボタン
     */
    void lockBtn() {
        // All six buttons are disabled, including new, search and output, so that nothing else can
        // start while a dialog or request is running.
        panel.btnDelete.setEnabled(false);
        panel.btnEdit.setEnabled(false);
        panel.btnCopy.setEnabled(false);
        panel.btnListOutput.setEnabled(false);
        panel.btnNew.setEnabled(false);
        panel.btnSearch.setEnabled(false);
    }

    /**
     * ボタンをアンロックする。 遅いの時間をかかる処理後の機能ボタン
     */
    void unlockBtn() {
        // 機能ボタン
        panel.btnNew.setEnabled(true);
        // New, search and output are always re-enabled; the row buttons depend on viewNum, as the
        // comment below explains.
        panel.btnSearch.setEnabled(true);
        panel.btnListOutput.setEnabled(true);

        // The row buttons follow viewNum, which holds the table's current row count, or 0 after a
        // communication error.
        boolean isDataExist = viewNum > 0;
        panel.btnDelete.setEnabled(isDataExist);
        panel.btnEdit.setEnabled(isDataExist);
        panel.btnCopy.setEnabled(isDataExist);
    }

    /**
     * 再検索
     * 
     * @throws IOException
     */
    private void reflesh() throws IOException {
        // getDataList runs first, so viewNum and cells already hold the new results when
        // setDataList redraws the table and sets the buttons.
        setDataList(getDataList());
    }

    /**
     * 出力ボタン押下処理.<br>
     */
    void outptExcel() {
        try {

            // The same range check as the search runs first, so a report with begin greater than
            // end is never requested.
            if (!checkPanel()) {
                return;
            }

            // Declining confirmation Q00011 cancels the output without a request being sent.
            if (!showConfirmMessage(panel, "Q00011", "")) {
                return;
            }

            // フォーカス
            panel.ctrlBeginOwnerCompany.getField().requestFocus();
            // 開始コード
            String beginKaiCode = Util.avoidNull(panel.ctrlBeginOwnerCompany.getValue());
            // 終了コード
            String endKaiCode = Util.avoidNull(panel.ctrlEndOwnerCompany.getValue());

            // The report request carries the same begin and end codes as a search, with the flag
            // "report" in place of "find", so it covers the range currently entered.
            Map<String, Object> mapUrl = new HashMap<String, Object>();
            mapUrl.put("flag", "report");
            mapUrl.put("beginKaiCode", beginKaiCode);
            mapUrl.put("endKaiCode", endKaiCode);

            // download sends the parameter map to the same servlet that handles find and delete.
            download(panel, TRAGET_SERVLET, mapUrl);

        } catch (Exception e) {
            unlockBtn();
            // Errors raised during output are reported with code E00009, after the buttons are
            // unlocked.
            errorHandler(panel, e, "E00009");
        }

    }

    /**
     * 検索条件を元に検索実行。
     * 
     * @return データ
     * @throws IOException
     */
    private Vector getDataList() throws IOException {

        String beginKaiCode = "";
        String endKaiCode = "";
        // A null code from either field is turned into a value by avoidNull before it is sent, so
        // an open-ended range is still sent as a request.
        beginKaiCode = panel.ctrlBeginOwnerCompany.getValue();

        // 終了コード
        endKaiCode = panel.ctrlEndOwnerCompany.getValue();

        super.clearSendValues();
        super.addSendValues("flag", "find");
        super.addSendValues("beginKaiCode", Util.avoidNull(beginKaiCode));
        super.addSendValues("endKaiCode", Util.avoidNull(endKaiCode));

        boolean rt = super.request(TRAGET_SERVLET);

        // On a communication error the shared cells vector is emptied and viewNum becomes 0, so
        // the table is cleared and the row buttons are disabled.
        if (!rt) {// 通信エラー
            errorHandler(panel);
            cells.clear();
            viewNum = cells.size();
            return cells;
        }

        // The shared field is cleared and refilled in place; the same Vector instance is returned
        // and handed to setDataList.
        cells.clear();
        Iterator recordIte = super.getResultList().iterator();
        int column;
        int row = 0;
        // 次のレコードを読込み
        while (recordIte.hasNext()) {
            column = 0;
            // 次のレコードを読込み
            Iterator dataIte = ((List) recordIte.next()).iterator();

            // Here a new colum is created for each record, so each server record becomes its own
            // table row.
            Vector<String> colum = new Vector<String>();
            // 取得データを行列を転換
            while (dataIte.hasNext()) {

                // The code-to-word conversion matches the one in setModifyCell; both must be
                // changed together, or rows added or edited will display differently from searched
                // rows.
                if (column == 2) {
                    int intTemp = Integer.parseInt((String) dataIte.next());
                    if (intTemp == 0) {
                        colum.add(column, getWord("C00387"));// 無
                    } else {
                        colum.add(column, getWord("C01107"));// 有
                    }
                } else if (column == 4) {
                    int intTemp = Integer.parseInt((String) dataIte.next());
                    if (intTemp == 0) {
                        colum.add(column, getWord("C00387"));// 無
                    } else {
                        colum.add(column, getWord("C01107"));// 有
                    }
                } else if (column == 10) {
                    // Column 10 example: "1" gives word C02234, "2" gives word C02235, and "7"
                    // gives an empty string.
                    int intTemp = Integer.parseInt((String) dataIte.next());
                    if (intTemp == 1) {
                        colum.add(column, getWord("C02234"));// ３６５日
                    } else if (intTemp == 2) {
                        colum.add(column, getWord("C02235"));// 実日数
                    } else {
                        colum.add(column, "");
                    }
                } else if (column == 11) {
                    // Column 11 example: "4" gives word C02237, and "3" gives an empty string
                    // because that code has no entry.
                    int intTemp = Integer.parseInt((String) dataIte.next());
                    if (intTemp == 1) {
                        colum.add(column, getWord("C00376"));// 定率法
                    } else if (intTemp == 2) {
                        colum.add(column, getWord("C02236"));// 定額法
                    } else if (intTemp == 4) {
                        colum.add(column, getWord("C02237"));// 税法定率法
                    } else if (intTemp == 5) {
                        colum.add(column, getWord("C02238"));// 税法定額法
                    } else {
                        colum.add(column, "");
                    }
                } else {
                    // Fields outside columns 2, 4, 10 and 11 are copied through as text and cast
                    // to String, so every field is expected to arrive as a String.
                    colum.add(column, (String) dataIte.next());
                }

                column++;
            }

            cells.add(row, colum);
            row++;
        }

        viewNum = cells.size();

        // The no-data warning W00100 is suppressed while isDeleteFlag is true.
        if (viewNum == 0 && !isDeleteFlag) {
            super.showMessage(panel, "W00100");
        }

        return cells;
    }

    /**
     * 画面設定をチェックする
     * 
     * @return チェック結果(true:チェック成功、false:チェック失敗)
     */
    boolean checkPanel() {

        // 開始取引先コード＜＝終了取引先コード
        if (!Util.isSmallerThen(panel.ctrlBeginOwnerCompany.getValue(), panel.ctrlEndOwnerCompany.getValue())) {
            // The check fails when Util.isSmallerThen rejects the begin and end pair. The message
            // W00036 gets C01436 as its argument, and focus returns to the begin field so it can
            // be corrected.
            super.showMessage(panel, "W00036", "C01436");
            // コード～から
            panel.ctrlBeginOwnerCompany.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * 画面終了処理
     * 
     * @return true:終了OK false:終了NG
     */
    boolean disposePanel() {
        // 検索をの場合
        if (panel.isSearch) {
            // 画面設定をの場合
            if (!checkPanel()) {
                // The range is checked only when the panel's isSearch flag is set; otherwise this
                // check is skipped.
                return false;
            }
        }
        // 帳票印刷の場合
        if (panel.isListOutput) {
            // 画面設定をの場合
            if (!checkPanel()) {
                // The same range check applies when the panel's isListOutput flag is set; either
                // failure blocks closing the screen.
                return false;
            }
        }

        return true;
    }

    /**
     * 会社コードからフォーカスが移動する時の動作
     * 
     * @param bfield
     * @return true:移動OK false:移動NG
     */
    boolean doOwnerCompanyLostFocus(TButtonField bfield) {

        // An empty code clears the name display and lets focus move without a lookup.
        if (Util.isNullOrEmpty(bfield.getValue())) {
            bfield.setNoticeValue("");
            return true;
        }

        try {
            // 名称欄をクリア
            bfield.setNoticeValue("");

            String code = bfield.getValue();

            if (!Util.isNullOrEmpty(code)) {

                // The lookup request uses find type T_KAICODE with the entered code; the company
                // code and both optional parameters are sent empty.
                clearSendValues();
                addSendValues("flag", "findName");
                addSendValues("findType", "T_KAICODE");
                addSendValues("code", code);
                addSendValues("kaiCode", "");
                addSendValues("optParam1", "");
                addSendValues("optParam2", "");

                boolean success = request(FINDNM_SERVLET);

                // When the request fails, the name display stays empty, because it was cleared
                // before the request.
                if (success) {
                    Map map = getResult();
                    // 名称欄を設定
                    bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                }
            }
        } catch (IOException e) {
            // アラートMSG
            bfield.requestTextFocus();

            // ボタンをアンロック
            unlockBtn();
            // After an IOException, focus is returned to the field and the error is reported with
            // code E00015.
            errorHandler(panel, e, "E00015");
        }
        // Every path returns true, so leaving the field is never blocked, even after an error or
        // an unknown code.
        return true;
    }

    /**
     * 会社コードのボタンをクリック
     * 
     * @param bfield
     */
    void doOwnerCompanyClick(TButtonField bfield) {
        try {

            // ボタンロック
            lockBtn();

            // Only the find type and the range bounds vary here; the company code and the optional
            // parameters are always sent empty.
            String findType = "T_KAICODE";
            String kaiCode = "";
            String optParam1 = "";
            String optParam2 = "";
            String startCode = "";
            String endCode = "";

            // 開始の場合のみ、後コードを設定
            if (bfield == panel.ctrlBeginOwnerCompany) {
                startCode = "";
                endCode = panel.ctrlEndOwnerCompany.getValue();
            }
            // 終了の場合のみ、先コードを設定
            else {
                startCode = panel.ctrlBeginOwnerCompany.getValue();
                endCode = "";
            }

            CodeNameRefDisplayDialogCtrl dialog = new CodeNameRefDisplayDialogCtrl(panel.getParentFrame(), findType,
                                                                                   startCode, endCode, kaiCode,
                                                                                   optParam1, optParam2, "");
            dialog.show(true);

            // On confirmation, element 0 of the selected info becomes the code and element 1 the
            // displayed name; cancelling leaves the field unchanged.
            if (dialog.isSettle()) {
                String[] info = dialog.getSelectedInfo();

                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
            }

            // Focus returns to the field whether or not a code was picked, and the buttons are
            // unlocked from viewNum.
            bfield.requestTextFocus();

            // ボタンをアンロック
            unlockBtn();

        } catch (Exception e) {

            // ボタンをアンロック
            unlockBtn();
            // Errors from the lookup dialog are reported with code E00009, the same code as the
            // output function.
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 検索件数のデータを画面に設置
     * 
     * @param cells データ
     */
    void setDataList(Vector cells) {
        // Callers set viewNum before calling here, because the unlockBtn call further down enables
        // the row buttons from viewNum, not from the size of cells.
        panel.ds.setCells(cells);
        panel.ds.setNumRows(cells.size());
        panel.ssJournal.setDataSource(panel.ds);

        CellStyleModel stDefault = panel.ssJournal.getDefaultCellStyle();

        // -997: 全行を対象とする
        CellStyleModel stRight = new JCCellStyle(stDefault);
        // Numeric columns 3, 5, 6, 7, 9, 12 and 13 get a right-aligned copy of the default style.
        stRight.setHorizontalAlignment(JLabel.RIGHT);
        // 資産科目長さ
        panel.ssJournal.setCellStyle(-997, 3, stRight);
        // 資本的支出科目長さ
        panel.ssJournal.setCellStyle(-997, 5, stRight);
        // 会計年度
        panel.ssJournal.setCellStyle(-997, 6, stRight);
        // 会計期間
        panel.ssJournal.setCellStyle(-997, 7, stRight);
        // 年間償却回数
        panel.ssJournal.setCellStyle(-997, 9, stRight);
        // 耐用年数（税法）
        panel.ssJournal.setCellStyle(-997, 12, stRight);
        // 残存価格率（税法）
        panel.ssJournal.setCellStyle(-997, 13, stRight);

        CellStyleModel stCenter = new JCCellStyle(stDefault);
        // Columns 2, 4, 6, 10 and 11 get a centered copy of the default style; column 6 is also
        // given the right-aligned style above.
        stCenter.setHorizontalAlignment(JLabel.CENTER);
        // 資産番号区分
        panel.ssJournal.setCellStyle(-997, 2, stCenter);
        // 資本的支出区分
        panel.ssJournal.setCellStyle(-997, 4, stCenter);
        // 会計年度
        panel.ssJournal.setCellStyle(-997, 6, stCenter);
        // 月次償却区分
        panel.ssJournal.setCellStyle(-997, 10, stCenter);
        // 償却方法（会計）
        panel.ssJournal.setCellStyle(-997, 11, stCenter);

        // ボタンをアンロック
        unlockBtn();

        // When rows exist, the old selection is cleared and row 0 becomes both the selection and
        // the current cell, so update, copy and delete act on the first row by default.
        if (cells.size() > 0) {
            // 選択解除
            panel.ssJournal.clearSelectedCells();

            panel.ssJournal.setRowSelection(0, 0);
            panel.ssJournal.setCurrentCell(0, 0);
        }
    }
}
