/*
 * Runs an office master list screen: it fetches office rows for a code range entered in the panel,
 * loads them into the panel's table, and opens a detail dialog to add, change or copy one office.
 * After the dialog is confirmed, the saved office is fetched again by its code and either appended
 * to or written over a row in the table's cell vector, then selected and scrolled into view.
 * Delete sends a delete request and then drops the current row from the table without reloading
 * it. Excel output downloads a report through the same servlet. Each servlet call stages its
 * parameters with addSendValues, sends them with request, and reads rows back with getResultList.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.io.IOException;
import java.util.ArrayList;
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
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Extends the shared panel controller base, which provides the request, message and error-handling
 * helpers used by every handler below.
 */
public class HB0120OfficeMasterListPanelCtrl extends TPanelCtrlBase {

    /** サーブレット名 */
    private static final String TRAGET_SERVLET = "HB0120OfficeMasterServlet";

    /** サーブレット名 コード表示用サーブレット */
    private static final String SEARCH_SERVLET = "REF0000CommonSearchServlet";

    /** プログラムID */
    private static final String PROGRAM_ID = "HB0120";

    /** Spread新規対応 */
    private static int INSERT_KBN = 0;

    /** Spread修正対応 */
    private static int UPD_KBN = 1;

    /** パネル */
    private HB0120OfficeMasterListPanel panel;

    /** ブランク */
    private static final String EMPTY = "";

    /**
     * コンストラクタ.
     */
    public HB0120OfficeMasterListPanelCtrl() {
        // The panel is built before lockBtn runs because lockBtn reads the panel's buttons; a new
        // list starts with edit, copy and delete disabled because its table has no rows yet.
        try {
            // 一覧画面
            panel = new HB0120OfficeMasterListPanel(this);
            // ボタンの制御
            lockBtn(false);
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    /**
     * パネル情報を取得する
     * 
     * @return パネル
     */
    public TPanelBusiness getPanel() {
        // Returns the single list panel built in the constructor; every handler here works on this
        // same instance.
        return panel;
    }

    /**
     * 新規ボタン対応.<br>
     * 詳細ダイアログの表示処理
     */
    void insert() {

        try {

            // Insert opens the dialog with no preset values, unlike update and copy, which fill it
            // from the current row first.
            HB0120OfficeMasterDialogCtrl dialog = new HB0120OfficeMasterDialogCtrl(panel.getParentFrame(), true,
                "insert", "C01698"); // 新規

            dialog.show();
            // When isSettle is false the dialog was closed without confirming, and the table is
            // left untouched.
            if (!dialog.isSettle()) {
                return;
            }
            // Only the office code is taken back from the dialog; the rest of the row is read
            // again from the servlet, so the table shows the stored record.
            String officeCode = dialog.getDataList().get("officeCode").toString();
            // With INSERT_KBN, modifySpreadRow appends the fetched row at the end of the table and
            // selects it.
            modifySpreadRow(officeCode, INSERT_KBN);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * サーブレットへ一覧を参照し<br>
     * SpreadをDataListを変更する
     */
    void search() {

        // 入力チェック
        if (!Util.isSmallerThen(panel.ctrlBeginCode.getValue(), panel.ctrlEndCode.getValue())) {
            // When Util.isSmallerThen rejects the begin/end pair, the search stops before any
            // request is sent and the table keeps its rows.
            super.showMessage(panel, "W00036", "C00209"); // *1が*2以前の値になっています。
            panel.ctrlBeginCode.requestTextFocus();
            return;
        }

        // reflesh replaces the whole table with the servlet result, and setBtnDefault then checks
        // the buttons against the new current row.
        try {
            // 画面再読み込み処理
            reflesh();
            
            // ボタンの制御を行う
            setBtnDefault();
            
            // An empty result still leaves the empty table in place; this branch only adds a
            // message.
            if (panel.ssJournal.getDataSource().getNumRows() == 0) {
                super.showMessage(panel, "W00100");
                return;
            }

        } catch (IOException e) {
            // After an I/O failure the row buttons are disabled, so no row action runs against the
            // table from the failed load.
            lockBtn(false);
            // 予期せぬエラーが発生しました。
            errorHandler(panel.getParentFrame(), e, "E00009");
            return;
        }
    }

    /**
     * 修正ボタン対応.<br>
     * 詳細ダイアログの表示処理
     */
    void update() {
        // Returns at once when the edit button is disabled, which lockBtn does whenever the table
        // has no rows, so the row reads below do not run on an empty table.
        try {
            // ボタンがdisableの場合は何もしない
            if (!panel.btnEdit.isEnabled()) {
                return;
            }
            HB0120OfficeMasterDialogCtrl dialog = new HB0120OfficeMasterDialogCtrl(panel.getParentFrame(), false,
                "update", "C00977");// 変更

            // The current row index picks the table row that fills the dialog; columns 0 to 7 map
            // in order to code, name, short name, reading, department code, department name, start
            // date and end date.
            int nomRow = panel.ssJournal.getCurrentRow();
            TableDataModel model = panel.ssJournal.getDataSource();

            // Itemも値セット
            Map<String, Object> map = new TreeMap<String, Object>();
            map.put("officeCode", model.getTableDataItem(nomRow, 0));
            map.put("officeName", model.getTableDataItem(nomRow, 1));
            map.put("officeNames", model.getTableDataItem(nomRow, 2));
            map.put("officeReading", model.getTableDataItem(nomRow, 3));
            map.put("depCode", model.getTableDataItem(nomRow, 4));
            map.put("depName_s", model.getTableDataItem(nomRow, 5));
            // The date cells are cast to String before conversion; a cell of another type raises
            // ClassCastException, which the catch below reports as E00009.
            map.put("strDate", DateUtil.toYMDDate((String)model.getTableDataItem(nomRow, 6)));
            map.put("endDate", DateUtil.toYMDDate((String)model.getTableDataItem(nomRow, 7)));
            // Copy passes the same prefilled values with flag "insert" instead, so this flag is
            // the only value that tells the two dialogs apart.
            map.put("flag", "update");
            dialog.setValues(map);
            // 表示
            dialog.show();
            if (!dialog.isSettle()) {
                return;
            }
            String officeCode = dialog.getDataList().get("officeCode").toString();
            // With UPD_KBN, modifySpreadRow writes over the current row in place instead of
            // appending.
            modifySpreadRow(officeCode, UPD_KBN);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 複写ボタン対応.<br>
     * 詳細ダイアログの表示処理
     */
    public void copy() {
        try {
            // ボタンがdisableの場合は何もしない
            if (!panel.btnCopy.isEnabled()) {
                return;
            }
            // Copy opens the dialog with the same boolean as insert, but prefilled from the
            // current row the way update is.
            HB0120OfficeMasterDialogCtrl dialog = new HB0120OfficeMasterDialogCtrl(panel.getParentFrame(), true,
                "copy", "C01738");// 複写

            int nomRow = panel.ssJournal.getCurrentRow();
            TableDataModel model = panel.ssJournal.getDataSource();

            // Itemも値セット
            Map<String, Object> map = new TreeMap<String, Object>();
            map.put("officeCode", model.getTableDataItem(nomRow, 0));
            map.put("officeName", model.getTableDataItem(nomRow, 1));
            map.put("officeNames", model.getTableDataItem(nomRow, 2));
            map.put("officeReading", model.getTableDataItem(nomRow, 3));
            map.put("depCode", model.getTableDataItem(nomRow, 4));
            map.put("depName_s", model.getTableDataItem(nomRow, 5));
            map.put("strDate", DateUtil.toYMDDate((String)model.getTableDataItem(nomRow, 6)));
            map.put("endDate", DateUtil.toYMDDate((String)model.getTableDataItem(nomRow, 7)));
            // Passing "insert" with prefilled values makes the confirmed copy a new record rather
            // than a change to the selected one.
            map.put("flag", "insert");
            dialog.setValues(map);

            // 表示
            dialog.show();

            if (!dialog.isSettle()) {
                return;
            }
            String officeCode = dialog.getDataList().get("officeCode").toString();
            // The copied record is appended as a new row, exactly as after insert.
            modifySpreadRow(officeCode, INSERT_KBN);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 新規修正処理後に、サーブレットに当該データを参照、<br>
     * Spreadを変更する
     * 
     * @param officeCode
     * @param updKbn
     * @throws TRequestException
     * @throws IOException
     */
    private void modifySpreadRow(String officeCode, int updKbn) throws TRequestException, IOException {

        // setModifyCell fetches the saved office and changes the data source's own cell vector;
        // that same vector is then handed back to the panel.
        Vector<Vector> cells = setModifyCell(officeCode, updKbn);

        // Spreadの取得
        TTable ssPanelSpread = panel.ssJournal;

        // Spreadの選択行の取得
        int row = ssPanelSpread.getCurrentRow();

        // サーブレットの返す値を取得
        panel.setDataList(cells);

        // An empty vector clears the selection with row -999, the value setBtnDefault also treats
        // as no current row.
        if (cells.size() == 0) {
            ssPanelSpread.setRowSelection(-999, 0); // 空にします
        } else {
            if (updKbn == INSERT_KBN) {
                // With more than one row, the new last row is selected and the vertical scrollbar
                // moves to lastRow times the row height; for example, 12 rows at 20 pixels gives
                // 11 × 20 = 220.
                if (cells.size() != 1) {
                    int lastRow = cells.size() - 1;
                    selectSpreadRow(lastRow);
                    ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));
                } else {
                    // A single row is the only row, so it is selected without scrolling.
                    selectSpreadRow(0);
                }

            } else if (updKbn == UPD_KBN) {
                // An updated row keeps its position, so the same index is selected again and
                // scrolled to row times the row height.
                selectSpreadRow(row);
                ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));
            }
            // Whenever rows remain, the horizontal scrollbar returns to the left edge.
            ssPanelSpread.getHorizSB().setValue(0);
        }
        // ボタンlock
        lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
    }

    /**
     * 新規修正ボタンに対応するロジック
     * 
     * @param officeCode
     * @param updKbn
     * @return cells 引数のspreadの設定用
     * @throws IOException
     * @throws TRequestException
     */
    @SuppressWarnings("unchecked")
    private Vector<Vector> setModifyCell(String officeCode, int updKbn) throws IOException, TRequestException {

        Vector<Vector> cells;
        // The logged-in user's company code scopes the find request, as it does every request in
        // this class.
        String kaiCode = getLoginUserCompanyCode(); // companyコード

        addSendValues("flag", "find");
        addSendValues("kaiCode", kaiCode);
        // Begin and end are both the saved office code, so the find request covers a range of one
        // code; avoidNull guards against a null code.
        addSendValues("beginOfficeCode", Util.avoidNull(officeCode));
        addSendValues("endOfficeCode", Util.avoidNull(officeCode));

        // A failed request throws TRequestException, so the caller's catch reports it before the
        // table is changed.
        if (!request(TRAGET_SERVLET)) {
            throw new TRequestException();
        }

        // The cast requires the table to be backed by a JCVectorDataSource; getCells returns the
        // vector that rows are added to or replaced in.
        JCVectorDataSource modifyDs = (JCVectorDataSource)panel.ssJournal.getDataSource();
        cells = modifyDs.getCells();

        // サーブレットの返す値を取得

        Iterator recordIte = getResultList().iterator();

        // An empty result shows W00100 but does not end the method.
        if (!recordIte.hasNext()) {
            showMessage(panel, "W00100", EMPTY);
        }
        // A single vector collects the fetched fields, each inserted at its column index, so one
        // record's fields land at positions 0, 1, 2 and so on.
        Vector<String> colum = new Vector<String>();
        int row = 0;

        // Each record is a List whose fields are cast to String.
        while (recordIte.hasNext()) {
            Iterator dataIte = ((List)recordIte.next()).iterator();

            int column = 0;
            while (dataIte.hasNext()) {
                colum.add(column, (String)dataIte.next());
                column++;
            }
            row++;
        }

        // Insert appends at the end of the cells; update replaces the element at the table's
        // current row index.
        if (updKbn == INSERT_KBN) {
            // 行の追加
            cells.add(cells.size(), colum);
        } else if (updKbn == UPD_KBN) {
            cells.set(panel.ssJournal.getCurrentRow(), colum);
        }

        // The returned vector is the data source's own cells, which now hold the change.
        return cells;
    }

    /**
     * 削除
     */
    void delete() {
        try {

            // Delete does nothing while its button is disabled.
            if (!panel.btnDelete.isEnabled()) {
                return;
            }
            // The row index is read before the confirmation; deleteSpreadRow reads the current row
            // again after the request.
            int nomRow = panel.ssJournal.getCurrentRow();

            // 「削除しますか？」の問い合わせ
            if (!showConfirmMessage(panel.getParentFrame(), "Q00016")) {
                // Declining the confirmation ends the method before any request is sent.
                return;
            }

            // 選択しているSpreadの取得
            TableDataModel model = panel.ssJournal.getDataSource();

            String kaiCode = getLoginUserCompanyCode(); // companyコード
            // Column 0 holds the office code, which together with the company code identifies the
            // record to delete.
            String officeCode = (String)model.getTableDataItem(nomRow, 0); // 係コード

            addSendValues("flag", "delete");
            addSendValues("kaiCode", kaiCode);
            addSendValues("officeCode", officeCode);

            // When the request fails, the error is shown and the row stays in the table.
            if (!request(TRAGET_SERVLET)) {
                errorHandler(panel);
                return;
            }

            // The row is dropped from the table only after the servlet accepts the delete, and the
            // list is not fetched again.
            deleteSpreadRow();

        } catch (IOException e) {
            // 予期せぬエラーが発生しました
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 削除時、Spreadのデータを削除
     */
    private void deleteSpreadRow() {
        // Spreadの選択行の取得
        int row = panel.ssJournal.getCurrentRow();
        JCVectorDataSource deleteDs = (JCVectorDataSource)panel.ssJournal.getDataSource();
        @SuppressWarnings("unchecked")
        Vector<Vector> cells = deleteDs.getCells();
        // 選択しているSpreadの取得
        Vector rowData = cells.get(row);

        // The row vector fetched by index is removed from the cell vector by value.
        cells.remove(rowData);

        // 削除結果をSpreadにセット
        deleteDs.setCells(cells);
        // The row count is set to the smaller vector's size, and the source is set on the table
        // again so the table uses the new count.
        deleteDs.setNumRows(cells.size());
        panel.ssJournal.setDataSource(deleteDs);

        if (cells.size() == 0) {

            // When no rows remain, the selection is cleared with -999.
            panel.ssJournal.setRowSelection(-999, 0); // 空にします
        } else {
            // Otherwise the first row is selected and both scrollbars return to the top-left
            // instead of staying near the deleted row.
            selectSpreadRow(0);
            panel.ssJournal.getVertSB().setValue(0);
            panel.ssJournal.getHorizSB().setValue(0);

        }
        // ボタンlock
        lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
    }

    /**
     * Spreadの選択行に移動
     */
    private void selectSpreadRow(int row) {
        // The row selection and the current cell are set together, so the highlighted row and the
        // focused cell share one index.
        panel.ssJournal.setRowSelection(row, row); // 選択行に移動
        // フォーカスのセット
        panel.ssJournal.setCurrentCell(row, 0);
    }

    /**
     * データが発生した場合、ボタンを発生させる
     */
    void lockBtn(boolean boo) {
        // The three row-action buttons always share one state; the list output button is not
        // changed here.
        panel.btnDelete.setEnabled(boo);
        panel.btnEdit.setEnabled(boo);
        panel.btnCopy.setEnabled(boo);
    }

    /**
     * サーブレットへ一覧を参照し SpreadをDataListを変更する
     * 
     * @throws IOException
     */
    private void reflesh() throws IOException {
        // サーブレットへ送信パラメータ
        String kaiCode = getLoginUserCompanyCode(); // companyコード
        // The range bounds come straight from the two code fields; avoidNull below turns a null
        // into a value that can be sent.
        String beginOfficeCode = panel.ctrlBeginCode.getValue();
        String endOfficeCode = panel.ctrlEndCode.getValue();

        // サーブレットへ送信パラメータ
        addSendValues("flag", "find");
        addSendValues("kaiCode", kaiCode);
        addSendValues("beginOfficeCode", Util.avoidNull(beginOfficeCode));
        addSendValues("endOfficeCode", Util.avoidNull(endOfficeCode));

        // A failed request is reported, but the method still reads the result list and rebuilds
        // the table.
        if (!request(TRAGET_SERVLET)) {
            errorHandler(panel);
        }
        // サーブレットの返す値を取得
        Vector<Vector> cells = new Vector<Vector>();
        // Each record becomes its own row vector of strings, added in the order the servlet
        // returns them.
        Iterator recordIte = super.getResultList().iterator();

        Vector<String> colum;
        int row = 0;

        while (recordIte.hasNext()) {
            Iterator dataIte = ((List)recordIte.next()).iterator();

            colum = new Vector<String>();

            int column = 0;
            while (dataIte.hasNext()) {
                colum.add(column, (String)dataIte.next());
                column++;
            }

            cells.add(row, colum);
            row++;
        }

        // The panel receives a new vector that replaces the table's contents, whereas
        // setModifyCell edits the existing cells.
        panel.setDataList(cells);

        // ボタンlock
        lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
    }

    /**
     * メイン画面excel出力ﾎﾞﾀﾝ対応
     */
    void outptExcel() {

        try {
            // Excel output is skipped while the list output button is disabled.
            if (!panel.btnListOutput.isEnabled()) {
                return;
            }
            // Focus moves back to the begin code field before the confirmation, and again after it
            // is declined.
            panel.ctrlBeginCode.getField().requestFocus();
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                panel.ctrlBeginCode.getField().requestFocus();
                return;
            }
            // The range check matches search's, but here it runs after the confirmation.
            if (!Util.isSmallerThen(panel.ctrlBeginCode.getValue(), panel.ctrlEndCode.getValue())) {
                super.showMessage(panel, "W00036", "C00209"); // *1が*2以前の値になっています。
                panel.ctrlBeginCode.requestTextFocus();
                return;
            }
            // サーブレットへ送信パラメータ
            String kaiCode = getLoginUserCompanyCode(); // companyコード
            String beginOfficeCode = panel.ctrlBeginCode.getValue();
            String endOfficeCode = panel.ctrlEndCode.getValue();

            beginOfficeCode = Util.avoidNull(beginOfficeCode);
            endOfficeCode = Util.avoidNull(endOfficeCode);
            // download sends these parameters, including flag "report" and the program ID, to the
            // same servlet that handles find and delete.
            String prgId = PROGRAM_ID;
            String flag = "report";

            Map<String, Object> mapUrl = new HashMap<String, Object>();
            // サーブレットへ送信パラメータのパラメータ
            mapUrl.put("kaiCode", kaiCode);
            mapUrl.put("beginOfficeCode", beginOfficeCode);
            mapUrl.put("endOfficeCode", endOfficeCode);
            mapUrl.put("flag", flag);
            mapUrl.put("prgId", prgId);

            // excel出力のためのサーブレットを呼び出す
            download(panel, TRAGET_SERVLET, mapUrl);// 引数：サーブレット、送信パラメータ
        } catch (Exception e) {
            // Any exception, including one from the download, is reported as E00009.
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * Enter KEYを押す対応
     */
    void enterFocus() {
        // 何もしない
    }

    /**
     * フォーカスが外れる時のダイアログ処理
     * 
     * @param bfield
     * @param bfieldName
     * @return boolean
     */
    boolean lostFocus(TButtonField bfield, String bfieldName) {
        try {
            String kaiCode = getLoginUserCompanyCode();

            // 係コードの取得
            String officeCode = Util.avoidNull(bfield.getValue());

            // A blank code clears the name shown beside the field and is accepted without a
            // lookup.
            if (Util.isNullOrEmpty(officeCode)) {
                bfield.setNoticeValue("");
                return true;
            }

            // 検索条件
            List<String> lstCondition = new ArrayList<String>();

            // The conditions are, in order, the company code, the office code and two empty sort
            // entries; they are added only for the field named "officeCode".
            if ("officeCode".equals(bfieldName)) {
                lstCondition.add(kaiCode);
                lstCondition.add(officeCode);
                lstCondition.add("");// ソートの制御
                lstCondition.add("");// ソートの制御
                addSendList(lstCondition);
                addSendValues("daoName", "CommonSearchDao_getNameByOffice");
                addSendValues("lostFocus", "1");
            }
            // For any other bfieldName no conditions are added, but the request is still sent.
            boolean success = request(SEARCH_SERVLET);

            if (success) {
                List list = getResultList();

                // The name is read from the second column of the first result row; with no rows,
                // the name is cleared and the method still returns true.
                if (list.size() > 0) {
                    bfield.setNoticeValue((String)((List)list.get(0)).get(1));// 名称の表示
                    return true;
                }
                bfield.setNoticeValue("");
                return true;
            } else {
                // A failed request returns false and puts the cursor back in the field.
                errorHandler(panel);
                bfield.requestTextFocus();
                return false;
            }
        } catch (IOException e) {
            // 予期せぬエラー
            errorHandler(panel.getParentFrame(), e, "E00009");
            // An I/O error is reported, yet the method returns true.
            return true;
        }
    }

    /**
     * テーブルコードダイアログを表示
     * 
     * @param bfield
     * @param buttonName 対象ボタン名
     */
    void searchDialog(TButtonField bfield, String buttonName) {
        try {
            String titleName = EMPTY; // 表示するダイアログの表示名の取得
            String daoName = EMPTY; // 実行するＤＡＯのクラス名
            String[] colNames = null; // 表の列名
            String[] conditions = null; // 実行するＤＡＯの実行メソッドに渡す引数
            boolean[] setFlags = null;

            String kaiCode = getLoginUserCompanyCode();

            // 定義体の設定
            titleName = "C01716"; // 係表示
            // titleNameに適したＤＡＯクラスを設定
            daoName = "CommonSearchDao_getOfficeNameByCode"; // 実行するＤＡＯのクラス名
            // ダイアログの表記を設定 <コード> 、<名称> 、<略名>　
            colNames = new String[]{"C00580" , "C00210" , "C00582"};

            // dao（引数）へ送信パラメータ
            if ("BeginCode".equals(buttonName)) {
                // For the begin field, a filled end code is sent as the fifth condition with "TO"
                // as the sixth; when the end code is empty, both stay empty.
                if (!EMPTY.equals(Util.avoidNull(panel.ctrlEndCode.getValue()))) {
                    // 重複範囲の制御
                    conditions = new String[]{kaiCode, EMPTY, EMPTY, EMPTY, panel.ctrlEndCode.getValue().trim(), "TO"};
                    // setFlags is the same in all four branches: the first four entries true and
                    // the last two false.
                    setFlags = new boolean[]{true, true, true, true, false, false};
                } else {
                    conditions = new String[]{kaiCode, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY};
                    setFlags = new boolean[]{true, true, true, true, false, false};
                }
            } else {
                // For the end field, the begin code is passed in the same way, but with "FROM" as
                // the sixth condition.
                if (!EMPTY.equals(Util.avoidNull(panel.ctrlBeginCode.getValue()))) {
                    // 重複範囲の制御
                    conditions = new String[]{kaiCode, EMPTY, EMPTY, EMPTY, panel.ctrlBeginCode.getValue().trim(),
                        "FROM"};
                    setFlags = new boolean[]{true, true, true, true, false, false};
                } else {
                    conditions = new String[]{kaiCode, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY};
                    setFlags = new boolean[]{true, true, true, true, false, false};
                }
            }

            // ダイアログを生成
            REF0000DisplayDialogCtrl dialog = new REF0000DisplayDialogCtrl(panel.getParentFrame(), // 親フレーム
                titleName, // ダイアログに表示する文字列
                daoName, // 実行するＤＡＯのクラス名
                colNames, // ダイアログの表記
                conditions, setFlags); // ＤＡＯ引数

            dialog.show();
            // ダイアログより戻ってきたコードと名称をフィールドに設定
            if (dialog.isSettle()) {
                // info[0] is the chosen code and info[1] its name; they fill the field's value and
                // its notice label only when the dialog was confirmed.
                String[] info = dialog.getNameInfo();

                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
            }

            // 実行後、もう一度フィールドにフォーカスを戻す
            bfield.requestTextFocus();
        } catch (Exception e) {
            // 予期せぬエラー
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 一覧の状態に応じてボタンを制御する
     */
    void setBtnDefault() {

        // The row buttons are enabled only when a row is current, meaning not -999, and the table
        // holds at least one row.
        if (panel.ssJournal.getCurrentRow() != -999 && panel.ssJournal.getDataSource().getNumRows() != 0) {
            lockBtn(true);
        } else {
            lockBtn(false);
        }
    }
}
