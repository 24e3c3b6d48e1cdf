/*
 * Lists the login company's cash-flow master records that fall between a begin code and an end
 * code, in a 17-column table, and lets the user maintain them. Search, add, edit, copy, delete and
 * the Excel download each stage named parameters, then call request or download against one
 * servlet. Replies are read with getResult or getResultList. After an add, edit or copy, the saved
 * record is fetched again by its code and spliced into the table's current cell vector instead of
 * reloading the range. Each table rebuild runs getItem's own request for a column label, and the
 * edit, copy and delete buttons are switched from the row count after each change.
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
import jp.co.zaltefen.trans.common.util.Util;

/**
 * キャッシュフロー
 */
public class MG0400CashFlowsMasterPanelCtrl extends TPanelCtrlBase {

    /** プログラムID */
    private static final String PROGRAM_ID = "MG0400";

    /** 編集区分 */
    private static int INSERT_KBN = 0;
    /**
     * Edit kinds passed to modifySpreadRow and setModifyCell. INSERT_KBN (0) appends the
     * re-fetched row at the end, and UPD_KBN (1) replaces the current row; any other value changes
     * no cells.
     */
    private static int UPD_KBN = 1;

    /** 対象サーブレット名 */
    private static final String TRAGET_SERVLET = "MG0400CashFlowsMasterServlet";

    /** 対象サーブレット名 */
    private static final String Item_SERVLET = "REFDialogServlet";

    /** パネル */
    private MG0400CashFlowsMasterPanel panel;

    /** ログイン画面の言語 */
    private String lang = super.getLoginLanguage();

    /**
     * コンストラクタ
     */
    public MG0400CashFlowsMasterPanelCtrl() {

        // Builds the panel, then fills the table from an empty vector so that columns, headings
        // and styles exist before any search. The lang field used for the headings is already set
        // by field initialisation, which runs before this body.
        try {
            panel = new MG0400CashFlowsMasterPanel(this);
            setDataList(new Vector());

            // 更新ボタン制御
            lockBtn(false);

        } catch (Exception e) {
            // Any exception from building the panel or from the first table setup is reported with
            // message E00010 rather than thrown to the caller.
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    @Override
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * データ設定
     * 
     * @param cells
     */
    private void setDataList(Vector cells) {
        // Rebuilds the table from scratch around the given cells. Every call resets the selection
        // to the first row, so a caller that needs the previous current row must read it before
        // calling.
        panel.ssCashFlowsMaster.setVisible(true);
        // getItem sends its own request to the reference servlet, so each rebuild costs one server
        // round trip to obtain the heading for column 5.
        Map name = getItem();
        // If the reply has no kmkName entry, String.valueOf turns the null into the text "null"
        // for that heading.
        String kmkname = String.valueOf(name.get("kmkName"));
        // データセルテーブルの設定
        String[] clabel = { "", "C00627", "C00628", "C00629", "C00630", kmkname, "", "C01300", "", "C01140",
                "C00825", "", "C01148", "", "C01206", "", "C01064" };

        // The 17 headings line up with the row layout built in reflesh and setModifyCell. Blank
        // headings sit over columns 0, 6, 8, 11, 13 and 15, and the column right after each of the
        // last five carries its display name.
        JCVectorDataSource ds = new JCVectorDataSource();
        ds.setCells(cells);

        // カラムラベルの設定
        ds.setColumnLabels(MessageUtil.getWordList(lang, clabel));
        // Each server record has 12 values; adding 5 inserted display names gives the 17 columns.
        ds.setNumColumns(17);
        // An empty vector gives zero rows, which is how the constructor and reflesh clear the
        // table.
        ds.setNumRows(cells.size());
        panel.ssCashFlowsMaster.setDataSource(ds);

        // カラムラベルの表示
        panel.ssCashFlowsMaster.setColumnLabelDisplay(true);

        panel.ssCashFlowsMaster.setFocusable(true);
        panel.ssCashFlowsMaster.setSelectIncludeLabels(true);

        // サイズ変更の設定
        panel.ssCashFlowsMaster.setAllowResizeBy(2);

        // 縦スクロールバーの設定
        JScrollBar vsb = new JScrollBar();
        panel.ssCashFlowsMaster.add(vsb);
        panel.ssCashFlowsMaster.setVertSBDisplay(1);
        // Selects the first row and makes cell (0, 0) current on every rebuild, even when there
        // are no rows.
        panel.ssCashFlowsMaster.setRowSelection(0, 0);
        panel.ssCashFlowsMaster.setCurrentCell(0, 0);

        // センタリング
        CellStyleModel defaultStyle = panel.ssCashFlowsMaster.getDefaultCellStyle();
        // A copy of the default style with alignment 0 is applied to columns 7, 8, 9 and 12 to 16.
        // The row argument -997 is passed to setCellStyle as given.
        JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
        centerStyle.setHorizontalAlignment(0);

        panel.ssCashFlowsMaster.setCellStyle(-997, 7, centerStyle);
        panel.ssCashFlowsMaster.setCellStyle(-997, 8, centerStyle);
        panel.ssCashFlowsMaster.setCellStyle(-997, 9, centerStyle);
        panel.ssCashFlowsMaster.setCellStyle(-997, 12, centerStyle);
        panel.ssCashFlowsMaster.setCellStyle(-997, 13, centerStyle);
        panel.ssCashFlowsMaster.setCellStyle(-997, 14, centerStyle);
        panel.ssCashFlowsMaster.setCellStyle(-997, 15, centerStyle);
        panel.ssCashFlowsMaster.setCellStyle(-997, 16, centerStyle);
    }

    /**
     * 参照を開く
     * 
     * @param bfield フィールド　
     */
    protected void cflSearch(TButtonField bfield) {
        // Opens the reference dialog for one of the two range fields and limits it by the other
        // field. For the begin field the end value is set as the end code; for the end field the
        // begin value is set as the start code.
        try {
            // 参照画面の呼出
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.CFL_MST);

            // 参照の条件を設定(Nullの場合には、条件無し)
            if (panel.ctrlBeginCashFlows == bfield) {
                dialog.setEndCode(panel.ctrlEndCashFlows.getValue());
            } else if (panel.ctrlEndCashFlows == bfield) {
                dialog.setStartCode(panel.ctrlBeginCashFlows.getValue());
            }

            // 初期の検索
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                // A field that already holds a code runs the dialog search for that code before
                // showing the dialog. An empty field opens the dialog with no initial search.
                dialog.setCode(String.valueOf(bfield.getValue()));
                dialog.searchData(false);
            }

            // 表示
            dialog.show();

            // 選択した場合、フィールドに値を表示
            if (dialog.isSettle()) {
                // Index 0 of the returned array becomes the field value and index 1 its notice
                // text; nothing is written if the dialog was not settled.
                String[] info = dialog.getCurrencyInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
            }

            // フォーカスをフィールドに当てる
            bfield.requestTextFocus();

        } catch (Exception e) {
            // Any failure while opening or reading the dialog is reported with E00009.
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 前提条件チェック。
     * 開始と終了の大小を確認する。
     * 
     * @return true:前提条件OK, false:前提条件NG
     */
    protected boolean checkNew() {

        // Called by reflesh before each search. When Util.isSmallerThen returns false for the
        // begin and end values, warning W00036 is shown, focus returns to the begin field and
        // reflesh sends no find.
        if (!Util.isSmallerThen(panel.ctrlBeginCashFlows.getValue(), panel.ctrlEndCashFlows.getValue())) {
            super.showMessage(panel, "W00036", "C00872");
            panel.ctrlBeginCashFlows.requestTextFocus();
            return false;
        }
        return true;
    }

    /**
     * 新規
     */
    protected void insert() {

        try {

            // Opens the edit dialog in mode 1, titled C01698, with no preset values. On
            // confirmation the record is saved, then fetched again and appended at the end of the
            // table.
            MG0400EditDisplayDialogCtrl dialog = new MG0400EditDisplayDialogCtrl(panel.getParentFrame(),
                    1, "C01698");

            // 表示
            dialog.show();
            // Focus goes back to the begin field whether the dialog was confirmed or cancelled.
            panel.ctrlBeginCashFlows.getField().requestFocus();

            // 設定ボタンでFalseの場合何もしない
            if (!dialog.isSettle()) {
                return;
            }
            // カーソルを砂時計に
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            // 更新処理
            modify(dialog.getDataList(), true);
            // The code is taken from the dialog's own data, so the fetch returns the record just
            // saved. If modify throws, this line is skipped and the table is left as it was.
            modifySpreadRow(dialog.getDataList().get("cflCode").toString(), INSERT_KBN);
        } catch (Exception e) {
            // Errors from saving or re-fetching are reported with E00009. This includes the
            // TRequestException raised when a servlet call fails.
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 修正
     */
    protected void update() {
        try {

            // Mode 2 dialog, titled C00977, filled from the current table row. It is saved as an
            // update that replaces that same row.
            MG0400EditDisplayDialogCtrl dialog = new MG0400EditDisplayDialogCtrl(panel.getParentFrame(),
                    2, "C00977");

            int row = panel.ssCashFlowsMaster.getCurrentRow();

            TableDataModel model = panel.ssCashFlowsMaster.getDataSource();
            Map<String, Object> map = new TreeMap<String, Object>();

            // The keys take the row's code columns (1 to 6, 8, 10, 11, 13 and 15) and skip column
            // 0 and the display-name columns 7, 9, 12, 14 and 16. For example, gakuHygKbn comes
            // from column 6, not from the name shown in column 7.
            map.put("cflCode", model.getTableDataItem(row, 1));
            map.put("cflName", model.getTableDataItem(row, 2));
            map.put("cflName_S", model.getTableDataItem(row, 3));
            map.put("cflName_K", model.getTableDataItem(row, 4));
            map.put("kmkCode", model.getTableDataItem(row, 5));
            map.put("gakuHygKbn", model.getTableDataItem(row, 6));
            map.put("cflKbn", model.getTableDataItem(row, 8));
            map.put("zgnCode", model.getTableDataItem(row, 10));
            map.put("sumKbn", model.getTableDataItem(row, 11));
            map.put("zeiCntKbn", model.getTableDataItem(row, 13));
            map.put("cashCntKbn", model.getTableDataItem(row, 15));
            // Flag "update" is placed in the map given to the dialog, whereas copy places
            // "insert".
            map.put("flag", "update");

            dialog.setValues(map);

            // 表示
            dialog.show();
            panel.ctrlBeginCashFlows.getField().requestFocus();

            // 設定ボタンでFalseの場合何もしない
            if (!dialog.isSettle()) {
                return;
            }
            // 更新処理
            modify(dialog.getDataList(), false);
            // UPD_KBN makes setModifyCell overwrite the current row with the re-fetched record,
            // and makes modifySpreadRow keep that row selected.
            modifySpreadRow(dialog.getDataList().get("cflCode").toString(), UPD_KBN);
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 複写
     */
    protected void copy() {
        try {

            // Mode 3 dialog, titled C01738, preset from the current row like update. It is saved
            // as a new record and appended, so the source row stays in place.
            MG0400EditDisplayDialogCtrl dialog = new MG0400EditDisplayDialogCtrl(panel.getParentFrame(),
                    3, "C01738");

            int row = panel.ssCashFlowsMaster.getCurrentRow();

            TableDataModel model = panel.ssCashFlowsMaster.getDataSource();
            Map<String, Object> map = new TreeMap<String, Object>();

            map.put("cflCode", model.getTableDataItem(row, 1));
            map.put("cflName", model.getTableDataItem(row, 2));
            map.put("cflName_S", model.getTableDataItem(row, 3));
            map.put("cflName_K", model.getTableDataItem(row, 4));
            map.put("kmkCode", model.getTableDataItem(row, 5));
            map.put("gakuHygKbn", model.getTableDataItem(row, 6));
            map.put("cflKbn", model.getTableDataItem(row, 8));
            map.put("zgnCode", model.getTableDataItem(row, 10));
            map.put("sumKbn", model.getTableDataItem(row, 11));
            map.put("zeiCntKbn", model.getTableDataItem(row, 13));
            map.put("cashCntKbn", model.getTableDataItem(row, 15));
            // Same column mapping as update; only the flag differs.
            map.put("flag", "insert");

            dialog.setValues(map);

            // 表示
            dialog.show();
            panel.ctrlBeginCashFlows.getField().requestFocus();

            // 設定ボタンでFalseの場合何もしない
            if (!dialog.isSettle()) {
                return;
            }
            // 更新処理
            modify(dialog.getDataList(), true);
            // INSERT_KBN appends the re-fetched copy as the last row, as insert does.
            modifySpreadRow(dialog.getDataList().get("cflCode").toString(), INSERT_KBN);
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 新規・修正
     * 
     * @param map
     * @param isInsert
     * @throws IOException
     */
    private void modify(Map map, boolean isInsert) throws IOException, TRequestException {

        // Stages every field of the record plus company, program and user IDs, then sends them in
        // one request. isInsert chooses the insert or update flag.
        addSendValues("flag", isInsert ? "insert" : "update"); // 処理フラグ
        addSendValues("kaiCode", getLoginUserCompanyCode()); // 会社コード
        // Each map value is cast to String. The dialog data must therefore hold strings or null
        // under these keys; any other type fails with ClassCastException before anything is sent.
        addSendValues("cflCode", (String) map.get("cflCode")); // キャッシュフローコード
        addSendValues("cflName", (String) map.get("cflName")); // 名称
        addSendValues("cflName_S", (String) map.get("cflName_S")); // 略称
        addSendValues("cflName_K", (String) map.get("cflName_K")); // カナ
        addSendValues("kmkCode", (String) map.get("kmkCode")); // 科目コード
        addSendValues("gakuHygKbn", (String) map.get("gakuHygKbn")); // 額補正
        addSendValues("cflKbn", (String) map.get("cflKbn")); // 表示区分
        addSendValues("zgnCode", (String) map.get("zgnCode")); // 桁下げ
        addSendValues("sumKbn", (String) map.get("sumKbn")); // 積上区分
        addSendValues("zeiCntKbn", (String) map.get("zeiCntKbn")); // 税カウント区分
        addSendValues("cashCntKbn", (String) map.get("cashCntKbn")); // 資金繰りカウント区分
        addSendValues("prgID", PROGRAM_ID); // 現在のプログラムＩＤ
        addSendValues("usrID", getLoginUserID()); // 現在のユーザＩＤ

        // A false result from request becomes a TRequestException, which stops the caller before
        // it touches the table.
        if (!request(TRAGET_SERVLET)) {
            throw new TRequestException();
        }

    }

    /**
     * 行追加
     * 
     * @param cflCode
     * @param updKbn 編集区分
     * @throws TRequestException
     * @throws IOException
     */
    private void modifySpreadRow(String cflCode, int updKbn) throws TRequestException, IOException {
        // Fetches the saved record first, because an update needs the current row inside
        // setModifyCell before setDataList below resets the selection to row 0.
        Vector<Vector> cells = setModifyCell(cflCode, updKbn);
        // 座標の設定
        TTable ssPanelSpread = panel.ssCashFlowsMaster;
        // Remembered for the update case, since the rebuild that follows makes row 0 current.
        int row = ssPanelSpread.getCurrentRow();

        // データ設定
        setDataList(cells);

        // 行位置設定
        if (cells.size() == 0) {
            // With no rows, the selection is set with the value -999 as given and no scrolling is
            // done.
            ssPanelSpread.setRowSelection(-999, 0);

        } else {
            if (updKbn == INSERT_KBN) {
                // For an insert the new row is last. With more than one row the view scrolls to
                // it; for example, 10 rows of 20 pixels give lastRow 9 and a scroll value of 180.
                if (cells.size() != 1) {
                    int lastRow = cells.size() - 1;
                    selectSpreadRow(lastRow);
                    ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));
                } else {
                    // A single row is already at the top, so it is only selected.
                    selectSpreadRow(0);
                }
            } else if (updKbn == UPD_KBN) {
                selectSpreadRow(row);
                // The remembered row's height is used for every row; for example, row 4 at 18
                // pixels gives a scroll value of 72.
                ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));
            }
            // After any non-empty result, the horizontal bar returns to the first column.
            ssPanelSpread.getHorizSB().setValue(0);
        }

        // 更新ボタン制御
        lockBtn(panel.ssCashFlowsMaster.getDataSource().getNumRows() != 0);
    }

    /**
     * 更新・追加のデータ設定
     * 
     * @param cflCode キャッシュフローコード
     * @param updKbn 編集区分
     * @return cells
     * @throws IOException
     * @throws TRequestException
     */
    private Vector<Vector> setModifyCell(String cflCode, int updKbn) throws IOException, TRequestException {
        // Runs a find with begin and end both set to the one code, which limits the reply to that
        // code.
        String kaiCode = getLoginUserCompanyCode();
        addSendValues("flag", "find");
        addSendValues("kaiCode", kaiCode);
        addSendValues("beginCflCode", Util.avoidNull(cflCode));
        addSendValues("endCflCode", Util.avoidNull(cflCode));

        // サーバの処理の実行
        if (!request(TRAGET_SERVLET)) {
            // A failed request throws before any cell is touched.
            throw new TRequestException();
        }
        // ビジネス固有
        JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssCashFlowsMaster.getDataSource();
        // Works on the table's existing cell vector. The new row is added to it or set into it
        // here, and modifySpreadRow then hands the whole vector back to setDataList.
        Vector<Vector> cells = modifyDs.getCells();
        Iterator recordIte = getResultList().iterator();

        // With no matching record, warning W00100 is shown and the cells come back unchanged, so
        // the table is redrawn with its old rows.
        if (!recordIte.hasNext()) {
            showMessage(panel, "W00100", "");
            panel.ctrlBeginCashFlows.requestTextFocus();
            return cells;
        }
        // Every record in the reply feeds this one row vector; a reply with one record gives one
        // 17-entry row.
        Vector<String> colum = new Vector<String>();
        int row = 0;
        while (recordIte.hasNext()) {
            Iterator dataIte = ((List) recordIte.next()).iterator();
            String strResult;
            int column = 0;

            while (dataIte.hasNext()) {
                strResult = (String) dataIte.next();
                // Each server value is written at the running column index. After a coded column
                // the index is advanced so that the display name lands in the next slot.
                colum.add(column, strResult);

                // 額補正選択区分（表示名称設定）
                if (column == 6) {
                    // Column 6 holds the raw value and column 7 its name. "0" maps to word C01573;
                    // any other value, null included, maps to C01574.
                    column = column + 1;
                    if ("0".equals(strResult)) {
                        colum.add(column, MessageUtil.getWord(lang, "C01573"));
                    } else {
                        colum.add(column, MessageUtil.getWord(lang, "C01574"));
                    }
                }

                // 表示区分（表示名称設定）
                if (column == 8) {
                    // Column 8 holds the raw value and column 9 its name; "0" gives C01005,
                    // anything else C01063. One earlier insert shifts later values right, so this
                    // is the eighth server value.
                    column = column + 1;
                    if ("0".equals(strResult)) {
                        colum.add(column, MessageUtil.getWord(lang, "C01005"));
                    } else {
                        colum.add(column, MessageUtil.getWord(lang, "C01063"));
                    }
                }

                // 積上区分（表示名称設定）
                if (column == 11) {
                    // Column 11 holds the raw value and column 12 its name; "0" gives C01275,
                    // anything else C00255. Two inserts precede it, so this is the tenth server
                    // value.
                    column = column + 1;
                    if ("0".equals(strResult)) {
                        colum.add(column, MessageUtil.getWord(lang, "C01275"));
                    } else {
                        colum.add(column, MessageUtil.getWord(lang, "C00255"));
                    }
                }

                // 税カウント区分（表示名称設定）
                if (column == 13) {
                    // Column 13 holds the raw value and column 14 its name; "0" gives C00372,
                    // anything else C01205.
                    column = column + 1;
                    if ("0".equals(strResult)) {
                        colum.add(column, MessageUtil.getWord(lang, "C00372"));
                    } else {
                        colum.add(column, MessageUtil.getWord(lang, "C01205"));
                    }
                }

                // 資金繰りカウント区分（表示名称設定）
                if (column == 15) {
                    // Column 15 holds the raw value and column 16 its name; "0" gives C00372,
                    // anything else C01065. A 12-value record therefore ends at index 16.
                    column = column + 1;
                    if ("0".equals(strResult)) {
                        colum.add(column, MessageUtil.getWord(lang, "C00372"));
                    } else {
                        colum.add(column, MessageUtil.getWord(lang, "C01065"));
                    }
                }
                column++;
            }
            row++;
        }
        // Insert appends after the last row. Update overwrites the row that is current now, which
        // must still be the row the dialog was opened from.
        if (updKbn == INSERT_KBN) {
            cells.add(cells.size(), colum);
        } else if (updKbn == UPD_KBN) {
            cells.set(panel.ssCashFlowsMaster.getCurrentRow(), colum);
        }
        return cells;
    }

    /**
     * 削除
     */
    protected void delete() {

        try {
            // Focus returns to the begin field first, and nothing is deleted unless the user
            // confirms Q00016.
            panel.ctrlBeginCashFlows.getField().requestFocus();
            if (!showConfirmMessage(panel.getParentFrame(), "Q00016")) {
                return;
            }

            int row = panel.ssCashFlowsMaster.getCurrentRow();

            TableDataModel model = panel.ssCashFlowsMaster.getDataSource();
            // The company code is read from column 0 of the current row rather than from the
            // login, and the cash-flow code from column 1.
            String kaiCode = (String) model.getTableDataItem(row, 0);
            String cflCode = (String) model.getTableDataItem(row, 1);
            // サーバへパラメータを渡す
            addSendValues("flag", "delete"); // 処理フラグ
            addSendValues("kaiCode", kaiCode); // 会社コード
            addSendValues("cflCode", cflCode); // 選択行のキャッシュフローコード

            // サーバの処理の実行
            if (!request(TRAGET_SERVLET)) {
                // On a failed request the error is shown and the table keeps the row.
                errorHandler(panel);
                return;
            }
            // The row is removed locally rather than by searching again.
            deleteSpreadRow();
        } catch (IOException e) {
            // Only IOException is caught here; other exceptions pass to the caller.
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 削除データ再設定
     */
    private void deleteSpreadRow() {
        // Drops the current row from the table's own cell vector and reinstalls the data source,
        // then selects row 0 and scrolls to the top.
        int row = panel.ssCashFlowsMaster.getCurrentRow();

        JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssCashFlowsMaster.getDataSource();
        Vector<Vector> cells = deleteDs.getCells();
        Vector rowData = cells.get(row);
        // remove(Object) drops the first row that equals rowData by content.
        cells.remove(rowData);
        deleteDs.setCells(cells);
        // The row count is set again because the data source keeps its own count alongside the
        // cells.
        deleteDs.setNumRows(cells.size());

        panel.ssCashFlowsMaster.setDataSource(deleteDs);

        if (cells.size() == 0) {
            // An empty table gets the selection value -999 as given, and the buttons are disabled
            // below.
            panel.ssCashFlowsMaster.setRowSelection(-999, 0);
        } else {
            selectSpreadRow(0);
            panel.ssCashFlowsMaster.getVertSB().setValue(0);
            panel.ssCashFlowsMaster.getHorizSB().setValue(0);
        }
        // 更新ボタン制御
        lockBtn(panel.ssCashFlowsMaster.getDataSource().getNumRows() != 0);
    }

    /**
     * 選択した行を指定
     * 
     * @param row
     */
    private void selectSpreadRow(int row) {
        // Selecting the row and making its first cell current keeps getCurrentRow in step with the
        // highlighted row, which update, copy and delete all read.
        panel.ssCashFlowsMaster.setRowSelection(row, row);
        panel.ssCashFlowsMaster.setCurrentCell(row, 0);
    }

    /**
     * 検索
     * 
     */
    protected void find() {
        try {
            // Reloads the list for the current begin/end range. On an IOException the three row
            // buttons are disabled and E00009 is shown.
            reflesh();
            panel.ctrlBeginCashFlows.getField().requestFocus();

        } catch (IOException e) {
            lockBtn(false);
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 更新ボタン制御
     * 
     * @param boo true:更新可能 false更新不可能
     */
    private void lockBtn(boolean boo) {

        // 削除 修正 複写ボタン制御
        panel.btnDelete.setEnabled(boo);
        // The three buttons always share one enabled state, since update, copy and delete each act
        // on the current row.
        panel.btnEdit.setEnabled(boo);
        panel.btnCopy.setEnabled(boo);
    }

    /**
     * 検索条件でデータを再取得し、一覧を再設定
     * 
     * @throws IOException
     */
    private void reflesh() throws IOException {
        // Clears the table before checking the range, so a failed check or an empty result leaves
        // no old rows. This also runs getItem's request before the find parameters are staged.
        setDataList(new Vector());

        // 事前チェック（前提条件チェック）
        if (checkNew()) {
            // ユーザ情報取得
            String kaiCode = getLoginUserCompanyCode();
            // Both bounds go through Util.avoidNull; checkNew has already accepted them.
            String beginCflCode = panel.ctrlBeginCashFlows.getValue();
            String endCflCode = panel.ctrlEndCashFlows.getValue();

            // サーバへパラメータを渡す
            addSendValues("flag", "find");
            addSendValues("kaiCode", kaiCode);
            addSendValues("beginCflCode", Util.avoidNull(beginCflCode));
            addSendValues("endCflCode", Util.avoidNull(endCflCode));

            // サーバの処理の実行
            if (!request(TRAGET_SERVLET)) {
                errorHandler(panel);
            }
            // ビジネス固有
            Vector<Vector> cells = new Vector<Vector>();

            // Each record becomes its own 17-entry row, using the same column expansion as
            // setModifyCell: raw values at their running index, with display names inserted after
            // columns 6, 8, 11, 13 and 15.
            Iterator recordIte = getResultList().iterator();

            Vector<String> colum;

            int row = 0;
            while (recordIte.hasNext()) {
                Iterator dataIte = ((List) recordIte.next()).iterator();
                String strResult;
                colum = new Vector<String>();
                int column = 0;

                while (dataIte.hasNext()) {
                    strResult = (String) dataIte.next();

                    colum.add(column, strResult);

                    // 額補正選択区分（表示名称設定）
                    if (column == 6) {
                        // Same word mapping as setModifyCell; for example, a record whose seventh
                        // value is "0" gets word C01573 in column 7.
                        column = column + 1;
                        if ("0".equals(strResult)) {
                            colum.add(column, MessageUtil.getWord(lang, "C01573"));
                        } else {
                            colum.add(column, MessageUtil.getWord(lang, "C01574"));
                        }
                    }

                    // 表示区分（表示名称設定）
                    if (column == 8) {
                        column = column + 1;
                        if ("0".equals(strResult)) {
                            colum.add(column, MessageUtil.getWord(lang, "C01005"));
                        } else {
                            colum.add(column, MessageUtil.getWord(lang, "C01063"));
                        }
                    }

                    // 積上区分（表示名称設定）
                    if (column == 11) {
                        column = column + 1;
                        if ("0".equals(strResult)) {
                            colum.add(column, MessageUtil.getWord(lang, "C01275"));
                        } else {
                            colum.add(column, MessageUtil.getWord(lang, "C00255"));
                        }
                    }

                    // 税カウント区分（表示名称設定）
                    if (column == 13) {
                        column = column + 1;
                        if ("0".equals(strResult)) {
                            colum.add(column, MessageUtil.getWord(lang, "C00372"));
                        } else {
                            colum.add(column, MessageUtil.getWord(lang, "C01205"));
                        }
                    }

                    // 資金繰りカウント区分（表示名称設定）
                    if (column == 15) {
                        column = column + 1;
                        if ("0".equals(strResult)) {
                            colum.add(column, MessageUtil.getWord(lang, "C00372"));
                        } else {
                            colum.add(column, MessageUtil.getWord(lang, "C01065"));
                        }
                    }

                    column++;
                }
                cells.add(row, colum);
                row++;
            }
            // データ設定
            setDataList(cells);

            // 更新ボタン制御
            lockBtn(panel.ssCashFlowsMaster.getDataSource().getNumRows() != 0);

            // An empty result shows W00100 and returns focus to the begin field, after the buttons
            // have already been disabled.
            if (panel.ssCashFlowsMaster.getDataSource().getNumRows() == 0) {
                super.showMessage(panel, "W00100");
                panel.ctrlBeginCashFlows.requestTextFocus();
            }

        } else {
            // 更新ボタン制御
            lockBtn(false);
        }
    }

    /**
     * キャッシュフローマスタExcel出力
     */
    protected void outptExcel() {
        try {
            panel.ctrlBeginCashFlows.getField().requestFocus();
            // Nothing is exported unless the user confirms Q00011.
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }
            // ユーザ情報取得
            String kaiCode = getLoginUserCompanyCode();
            String beginCflCode = panel.ctrlBeginCashFlows.getValue();
            String endCflCode = panel.ctrlEndCashFlows.getValue();

            // サーバへパラメータを渡す
            Map<String, Object> mapUrl = new HashMap<String, Object>();
            // Parameters go in a map passed to download rather than through addSendValues, with
            // flag report and the login language beside the range.
            mapUrl.put("kaiCode", kaiCode);
            mapUrl.put("beginCflCode", Util.avoidNull(beginCflCode));
            mapUrl.put("endCflCode", Util.avoidNull(endCflCode));
            mapUrl.put("flag", "report");
            mapUrl.put("lang", lang);

            download(panel, TRAGET_SERVLET, mapUrl);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 入力内容チェックを行います。
     * 
     * @param bfield フィールド
     * @return true:チェックOK false;チェックNG
     */
    protected boolean verifyInput(TButtonField bfield) {

        try {

            // The notice is cleared first, so an empty code, a failed request or an I/O error
            // leaves no earlier name on display.
            bfield.setNoticeValue("");

            // キャッシュフローコード・名称の取得
            String code = bfield.getValue();

            if (!Util.isNullOrEmpty(code)) {

                // Looks up the name for the typed code with flag findname; the name is read back
                // from the result under "key".
                addSendValues("flag", "findname");
                addSendValues("kaiCode", getLoginUserCompanyCode());
                addSendValues("cflCode", code);

                boolean success = request(TRAGET_SERVLET);
                if (success) {
                    Map map = getResult();
                    bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                }
            }

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }

        // Returns true in every case, errors included; the method's only effect is the notice
        // text.
        return true;
    }

    /**
     * 科目名称を取得
     * 
     */
    protected Map getItem() {
        // 会社コードを取得
        String kaiCode = super.getLoginUserCompanyCode();
        // Asks the reference servlet for company master data using the upper-case keys FLAG and
        // KAI_CODE. setDataList reads kmkName from the reply for the heading of column 5.
        addSendValues("FLAG", "CMP_MST");
        addSendValues("KAI_CODE", kaiCode);
        try {
            // The boolean from request is not checked; getResult is returned whether or not the
            // call succeeded.
            request(Item_SERVLET);
        } catch (IOException ex) {
            // An I/O failure is reported with E00009, and the method still returns getResult.
            super.errorHandler(panel.getParentFrame(), ex, "E00009");
        }

        return super.getResult();
    }
}
