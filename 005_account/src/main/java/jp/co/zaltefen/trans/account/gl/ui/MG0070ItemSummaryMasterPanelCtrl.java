/*
 * Drives a master-maintenance screen for item summary records. It reads the login company, an
 * item-system code and a begin/end item-code range from the panel, asks the servlet named by
 * getServletName for matching rows, and shows them in the ssItemSummaryList grid. Add, edit and
 * copy open an MG0070EditDisplayDialogCtrl and send its result with modify; the code then
 * re-fetches just that one item, so only its grid row is appended or replaced, while delete
 * removes the selected row locally after the server call. Every server exchange follows one order:
 * parameters are queued with addSendValues, request sends them, and only then are getResult or
 * getResultList read.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.io.IOException;
import java.util.Date;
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
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 項目合算マスタ
 */
public class MG0070ItemSummaryMasterPanelCtrl extends TPanelCtrlBase {

    /** プログラムID */
    private final static String PROGRAM_ID = "MG0070";

    /** 新規追加 */
    private static int INSERT_KBN = 0;

    /** 変更 */
    private static int UPD_KBN = 1;

    /** Item のコントロールServlet */
    private static final String Item_SERVLET = "REFDialogServlet";

    /** パネル */
    private MG0070ItemSummaryMasterPanel panel;

    /** DataSource */
    JCVectorDataSource ds;

    /**
     * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getServletName()
     */
    protected String getServletName() {
        // This servlet serves search, insert, update, delete, report download and name lookups;
        // only getItem talks to a different servlet.
        return "MG0070ItemSummaryMasterServlet";
    }

    /** 言語コード */
    private String lang = super.getLoginLanguage();

    /**
     * コンストラクタ
     */
    public MG0070ItemSummaryMasterPanelCtrl() {

        // The lang field initializer runs after super() returns, so lang is already set when
        // initPanel and reflesh pass it to setDataList.
        super();

        try {

            // インスタンス生成
            panel = new MG0070ItemSummaryMasterPanel(this);

            // Delete, Edit and Copy start disabled because the grid is empty until a search; only
            // the row-count checks after a grid load turn them back on.
            this.lockBtn(false);

            // 初期化
            initPanel();

            // 初期Focus制御
            panel.initFocus();

        } catch (Exception e) {
            super.errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    /**
     * 初期化
     */
    private void initPanel() {
        // An empty Vector gives the grid zero rows before any search.
        panel.setDataList(new Vector(), lang);
    }

    /**
     * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 新規項目チェック
     * @return true:新規項目条件OK false:NG
     */
    boolean checkNew() {

        // 項目コード CHECK
        if (!Util.isSmallerThen(panel.ctrlBeginItem.getValue(), panel.ctrlEndItem.getValue())) {
            // Reached when Util.isSmallerThen on the panel's begin and end fields returns false.
            // Insert, update, copy and delete call this only after their server call has returned
            // successfully, so a false result skips the local grid refresh but the server change
            // has already been sent.
            super.showMessage(panel, "W00036", "C00572");
            panel.ctrlBeginItem.requestTextFocus();
            return false;
        }
        return true;
    }

    /**
     * 検索処理
     */
    protected void find() {
        try {
            // Only IOException from the search request is caught here; unchecked exceptions such
            // as a NumberFormatException from column 8 in reflesh are not handled by this method.
            reflesh();
        } catch (IOException e) {
            lockBtn(false);
            super.errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * ボタンの有効・無効切替
     * @param boo true:有効 false:無効
     */
    private void lockBtn(boolean boo) {
        // All three row buttons always share one enabled state; callers pass whether the grid
        // holds any rows.
        panel.btnDelete.setEnabled(boo);
        panel.btnEdit.setEnabled(boo);
        panel.btnCopy.setEnabled(boo);
    }

    /**
     * 更新
     * @throws IOException
     */
    private void reflesh() throws IOException {
        String kaiCode = getLoginUserCompanyCode();// 会社コード
        String itemSystemCode = panel.ctrlItemSystem.getValue();// 項目体系コード
        String beginItemCode = panel.ctrlBeginItem.getValue();// 開始コード
        String endItemCode = panel.ctrlEndItem.getValue();// 終了コード
        // The flag value selects the servlet branch. Here the range comes from the panel fields,
        // while setModifyCell sends the same flag with begin and end both set to one item code to
        // fetch a single row.
        addSendValues("flag", "find");// 分岐処理用フラグ
        addSendValues("kaiCode", kaiCode);// 会社コード
        addSendValues("itemSystemCode", Util.avoidNull(itemSystemCode));// 項目体系コード
        addSendValues("beginItemCode", Util.avoidNull(beginItemCode));// 開始コード
        addSendValues("endItemCode", Util.avoidNull(endItemCode));// 終了コード
        if (!request(getServletName())) {
            errorHandler(panel);
        }

        // データをスプレッドに転送
        Vector<Vector> cells = new Vector<Vector>();
        // Each record is a List of column values and becomes one Vector row in cells, in result
        // order.
        Iterator recordIte = getResultList().iterator();
        if (recordIte.hasNext()) {
            int row = 0;
            while (recordIte.hasNext()) {
                Iterator dataIte = ((List) recordIte.next()).iterator();
                // colum and column are reset for each record. column is the insert index and
                // matches colum's size until the rewrites below, which insert a second value at
                // the same index and push the raw value toward the row's tail.
                Vector colum = new Vector();
                int column = 0;
                while (dataIte.hasNext()) {

                    // Every value is turned into a string with avoidNull before any formatting is
                    // applied.
                    String strResult = Util.avoidNull(dataIte.next());
                    colum.add(column, strResult);

                    // Inserting again at index 8 shifts the raw value right: for raw "1500" the
                    // row ends [..., formatted text, "1500"], so grid column 8 shows
                    // NumberFormatUtil's text and the raw copy trails behind it. The value must
                    // parse with Long.parseLong, which throws on empty or non-numeric text.
                    if (column == 8) {
                        colum.add(column, NumberFormatUtil.formatNumber(Long.parseLong(strResult)));
                    }

                    // The raw value stays at index 9, which update and copy read back as
                    // displayDivision. column is then bumped so that a caption, chosen by whether
                    // the value equals "0", lands at index 10. As a result, source values 10 and
                    // 11 end up in grid columns 11 and 12.
                    if (column == 9) {
                        column++;
                        if ("0".equals(strResult)) {
                            colum.add(column, MessageUtil.getWord(lang, "C01297"));
                        } else {
                            colum.add(column, MessageUtil.getWord(lang, "C00432"));
                        }
                    }

                    // Date errors are caught for each cell: errorHandler reports E00009, the raw
                    // text already added stays in place, and the loop goes on to the next value.
                    try {

                        // An empty date cell becomes ""; any other value is parsed by toYMDDate
                        // and re-rendered by toYMDString. The rendered text takes index 11 and the
                        // raw text moves one place right.
                        if (column == 11) {
                            if (Util.isNullOrEmpty(strResult)) {
                                colum.add(column, "");
                            } else {
                                colum.add(column, DateUtil.toYMDString(DateUtil.toYMDDate(strResult)));
                            }
                        }

                        // Column 12 gets the same treatment; update and copy later turn columns 11
                        // and 12 back into Date objects for strDate and endDate.
                        if (column == 12) {
                            if (Util.isNullOrEmpty(strResult)) {
                                colum.add(column, "");
                            } else {
                                colum.add(column, DateUtil.toYMDString(DateUtil.toYMDDate(strResult)));
                            }
                        }
                    } catch (Exception e) {
                        super.errorHandler(panel.getParentFrame(), e, "E00009");
                    }
                    column++;
                }
                // row equals cells.size() at this point, so add(row, colum) appends.
                cells.add(row, colum);
                row++;
            }
            // Loads the built rows and enables the row buttons only when the grid reports at least
            // one row.
            panel.setDataList(cells, lang);
            // コードが存在しない場合
            lockBtn(panel.ssItemSummaryList.getDataSource().getNumRows() == 0 ? false : true);

        } else {
            // データをスプレッドに転送
            panel.setDataList(cells, lang);
            // コードが存在しない場合
            lockBtn(panel.ssItemSummaryList.getDataSource().getNumRows() == 0 ? false : true);
            // With no records the grid is still loaded with the empty vector and the buttons
            // disabled before the W00100 warning is shown.
            super.showMessage(panel.getParentFrame(), "W00100");
        }

        // 項目体系コードにフォーカスセット
        panel.ctrlItemSystem.getField().requestFocus();

    }

    /**
     * 新規
     */
    protected void insert() {
        panel.ctrlItemSystem.getField().requestFocus();
        // 実行
        try {
            // Mode 1 opens an empty dialog; update passes 2 and copy passes 3, each with its own
            // title word key.
            MG0070EditDisplayDialogCtrl dialog = new MG0070EditDisplayDialogCtrl(panel.getParentFrame(), 1,
                                                                                 "C01698");
            dialog.show();
            // A cancelled dialog (isSettle false) makes no server call.
            if (!dialog.isSettle()) {
                return;
            }
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // データをセット
            this.modify(dialog.getDataList(), true);
            // modify throws on a failed request, so reaching this line means the insert was sent
            // successfully. checkNew then tests the panel's search range, not the dialog data,
            // before the grid is touched.
            if (checkNew()) {
                // 追加したレコードをスプレッドに付加
                String itemSystemCode = dialog.getDataList().get("itemSystemCode").toString();
                String itemCode = dialog.getDataList().get("itemCode").toString();
                // Re-queries only the new key and appends it as the last grid row.
                this.modifySpreadRow(itemSystemCode, itemCode, INSERT_KBN);
            }
        } catch (Exception e) {
            super.errorHandler(panel.getParentFrame(), e, "W00083");
        }
    }

    /**
     * 変更
     */
    protected void update() {
        panel.ctrlItemSystem.getField().requestFocus();
        try {
            MG0070EditDisplayDialogCtrl dialog = new MG0070EditDisplayDialogCtrl(panel.getParentFrame(), 2,
                                                                                 "C00977");

            // A negative current row means nothing is selected; the method returns without showing
            // the dialog.
            int nomRow = panel.ssItemSummaryList.getCurrentRow();
            TableDataModel model = panel.ssItemSummaryList.getDataSource();
            if (nomRow < 0) {
                return;
            }
            Map<String, Object> map = new TreeMap();
            // Indexes follow the row layout built in reflesh: 1 item system, 3 item code, 4 to 6
            // names and summary code, 8 the formatted output order, 9 the raw display division,
            // and 11 and 12 the rendered dates. Column 0 holds the company code that delete reads.
            map.put("itemSystemCode", model.getTableDataItem(nomRow, 1));// SS以下の添え字と対応しているSSのLabelの番号
            map.put("itemCode", model.getTableDataItem(nomRow, 3));
            map.put("itemAbbreviatedName", model.getTableDataItem(nomRow, 4));
            map.put("publicityItemName", model.getTableDataItem(nomRow, 5));
            map.put("summaryCoItemCode", model.getTableDataItem(nomRow, 6));
            map.put("itemOutputOrder", model.getTableDataItem(nomRow, 8));
            map.put("displayDivision", model.getTableDataItem(nomRow, 9));
            // Dates are parsed back into Date objects because modify casts strDate and endDate to
            // Date.
            map.put("strDate", DateUtil.toYMDDate(Util.avoidNull(model.getTableDataItem(nomRow, 11))));
            map.put("endDate", DateUtil.toYMDDate(Util.avoidNull(model.getTableDataItem(nomRow, 12))));
            // The flag is passed to the dialog as "update"; copy passes "insert" instead.
            map.put("flag", "update");
            dialog.setValues(map);
            dialog.show();
            if (!dialog.isSettle()) {
                return;
            }
            // データをセット
            this.modify(dialog.getDataList(), false);

            // This is the same post-check as in insert, but UPD_KBN makes setModifyCell replace
            // the current row rather than append a new one.
            if (checkNew()) {
                // 更新したレコードをスプレッドに反映
                String itemSystemCode = dialog.getDataList().get("itemSystemCode").toString();
                String itemCode = dialog.getDataList().get("itemCode").toString();
                this.modifySpreadRow(itemSystemCode, itemCode, UPD_KBN);
            }
        } catch (Exception e) {
            super.errorHandler(panel.getParentFrame(), e, "W00083");
        }
    }

    /**
     * コピー
     */
    protected void copy() {
        panel.ctrlItemSystem.getField().requestFocus();

        try {
            MG0070EditDisplayDialogCtrl dialog = new MG0070EditDisplayDialogCtrl(panel.getParentFrame(), 3,
                                                                                 "C01738");

            int nomRow = panel.ssItemSummaryList.getCurrentRow();
            TableDataModel model = panel.ssItemSummaryList.getDataSource();
            if (nomRow < 0) {// 項目が選択されていないと
                return;
            }

            Map<String, Object> map = new TreeMap();
            // Pre-fills the dialog from the selected row exactly like update, but uses flag
            // "insert", modify(..., true) and INSERT_KBN, so the result is saved as a new record
            // and appended instead of overwriting the source row.
            map.put("itemSystemCode", model.getTableDataItem(nomRow, 1));// SS以下の添え字と対応しているSSのLabelの番号
            map.put("itemCode", model.getTableDataItem(nomRow, 3));
            map.put("itemAbbreviatedName", model.getTableDataItem(nomRow, 4));
            map.put("publicityItemName", model.getTableDataItem(nomRow, 5));
            map.put("summaryCoItemCode", model.getTableDataItem(nomRow, 6));
            map.put("itemOutputOrder", model.getTableDataItem(nomRow, 8));
            map.put("displayDivision", model.getTableDataItem(nomRow, 9));
            map.put("strDate", DateUtil.toYMDDate(Util.avoidNull(model.getTableDataItem(nomRow, 11))));
            map.put("endDate", DateUtil.toYMDDate(Util.avoidNull(model.getTableDataItem(nomRow, 12))));
            map.put("flag", "insert");
            dialog.setValues(map);
            dialog.show();
            if (!dialog.isSettle()) {
                return;
            }
            // データをセット
            this.modify(dialog.getDataList(), true);
            if (checkNew()) {
                // 追加したレコードをスプレッドに付加
                String itemSystemCode = dialog.getDataList().get("itemSystemCode").toString();
                String itemCode = dialog.getDataList().get("itemCode").toString();
                this.modifySpreadRow(itemSystemCode, itemCode, INSERT_KBN);
            }
        } catch (Exception e) {
            super.errorHandler(panel.getParentFrame(), e, "W00083");
        }
    }

    /**
     * スプレッドの指定行に変更後データを反映
     * @param itemSystemCode 項目体系コード
     * @param itemCode 項目コード
     * @param updKbn 更新区分(INSERT_KBN：新規追加)(UPD_KBN：変更)
     * @throws TRequestException
     * @throws IOException
     */
    private void modifySpreadRow(String itemSystemCode, String itemCode, int updKbn) throws TRequestException,
        IOException {

        // 指定行の変更後のデータを取得
        Vector<Vector> cells = setModifyCell(itemSystemCode, itemCode, updKbn);

        // setModifyCell returns the grid's cell vector with the row added or replaced. The current
        // row is read before setDataList reloads the grid, so it can be reselected and used for
        // the row height.
        TTable ssPanelSpread = panel.ssItemSummaryList;
        // 選択行
        int row = ssPanelSpread.getCurrentRow();

        // データをスプレッドに転送
        panel.setDataList(cells, lang);

        // An empty list gets no row selection; selectSpreadRow is called only when at least one
        // row exists.
        if (cells.size() == 0) {
            ssPanelSpread.setRowSelection(-999, 0);
        } else {

            if (updKbn == INSERT_KBN) {
                // 新規の場合
                if (cells.size() != 1) {
                    // lastRow is the appended row's index. The scroll offset is that index times
                    // the pixel height of the previously current row; for example, 5 rows with a
                    // 20-pixel row give 4 × 20 = 80.
                    int lastRow = cells.size() - 1;
                    // 選択セルの反映
                    selectSpreadRow(lastRow);
                    ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));
                } else {
                    // With a single row there is nothing to scroll.
                    selectSpreadRow(0);
                }
            } else if (updKbn == UPD_KBN) {
                // 変更の場合
                selectSpreadRow(row);
                // A replaced row keeps its index, so that index is reselected and scrolled to row
                // × row height.
                ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));
            }
            // Whenever rows remain, the horizontal scrollbar returns to the left edge.
            ssPanelSpread.getHorizSB().setValue(0);
        }

        // コードが存在しない場合
        lockBtn(panel.ssItemSummaryList.getDataSource().getNumRows() == 0 ? false : true);
    }

    /**
     * 変更後データを取得
     * @param itemSystemCode 項目体系コード
     * @param itemCode 項目コード
     * @param updKbn 更新区分(INSERT_KBN：新規追加)(UPD_KBN：変更)
     * @return Vector 変更後データ
     * @throws IOException
     * @throws TRequestException
     */
    private Vector<Vector> setModifyCell(String itemSystemCode, String itemCode, int updKbn) throws IOException,
        TRequestException {
        // Reads the saved record back by sending the same item code as both the begin and end of
        // the range, within the given item system.
        String kaiCode = getLoginUserCompanyCode();// 会社コード

        addSendValues("flag", "find");// 分岐処理用フラグ
        addSendValues("kaiCode", kaiCode);// 会社コード
        addSendValues("itemSystemCode", Util.avoidNull(itemSystemCode));// 項目体系コード
        addSendValues("beginItemCode", Util.avoidNull(itemCode));// 開始コード
        addSendValues("endItemCode", Util.avoidNull(itemCode));// 終了コード
        // Unlike reflesh, a failed request throws TRequestException here; insert, update and copy
        // catch it and report W00083.
        if (!request(getServletName())) {
            throw new TRequestException();
        }

        // The cast requires the grid's data source to be a JCVectorDataSource. Its cell vector
        // gets one row appended or replaced below.
        JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssItemSummaryList.getDataSource();
        Vector<Vector> cells = modifyDs.getCells();
        // データをスプレッドに転送
        Iterator recordIte = getResultList().iterator();
        if (!recordIte.hasNext()) {
            showMessage(panel, "W00100", "");
            panel.ctrlItemSystem.getField().requestFocus();
        }

        // データをスプレッドに転送
        Vector colum = new Vector();
        // colum is built with the same index rewriting as reflesh (number at 8, raw value at 9
        // with caption at 10, dates at 11 and 12), so the new row lines up with the existing
        // columns.
        int row = 0;
        while (recordIte.hasNext()) {
            Iterator dataIte = ((List) recordIte.next()).iterator();
            int column = 0;
            while (dataIte.hasNext()) {
                String strResult = Util.avoidNull(dataIte.next());
                colum.add(column, strResult);

                if (column == 8) {
                    colum.add(column, NumberFormatUtil.formatNumber(Long.parseLong(strResult)));
                }

                if (column == 9) {
                    column++;
                    if ("0".equals(strResult)) {
                        colum.add(column, MessageUtil.getWord(lang, "C01297"));
                    } else {
                        colum.add(column, MessageUtil.getWord(lang, "C00432"));
                    }
                }

                try {
                    if (column == 11) {
                        if (Util.isNullOrEmpty(strResult)) {
                            colum.add(column, "");
                        } else {
                            colum.add(column, DateUtil.toYMDString(DateUtil.toYMDDate(strResult)));
                        }
                    }

                    if (column == 12) {
                        if (Util.isNullOrEmpty(strResult)) {
                            colum.add(column, "");
                        } else {
                            colum.add(column, DateUtil.toYMDString(DateUtil.toYMDDate(strResult)));
                        }
                    }
                } catch (Exception e) {
                    super.errorHandler(panel.getParentFrame(), e, "E00009");
                }
                column++;
            }
            row++;
        }

        // INSERT_KBN appends at cells.size(), while UPD_KBN replaces the grid's current row, which
        // must be a valid index. Any other updKbn value leaves cells unchanged.
        if (updKbn == INSERT_KBN) {
            cells.add(cells.size(), colum);
        } else if (updKbn == UPD_KBN) {
            cells.set(panel.ssItemSummaryList.getCurrentRow(), colum);
        }
        return cells;
    }

    /**
     * 変更データをSPOOLに
     * @param map
     * @param isInsert
     * @throws IOException
     */
    private void modify(Map map, boolean isInsert) throws IOException, TRequestException {

        // One method serves insert and copy (isInsert true) and update (false); the flag chooses
        // the servlet branch, and the map keys mirror the dialog's getDataList keys.
        addSendValues("flag", isInsert ? "insert" : "update");
        addSendValues("kaiCode", getLoginUserCompanyCode());
        addSendValues("itemSystemCode", Util.avoidNull(map.get("itemSystemCode")));
        addSendValues("itemCode", Util.avoidNull(map.get("itemCode")));
        addSendValues("summaryCoItemCode", Util.avoidNull(map.get("summaryCoItemCode")));
        addSendValues("publicityItemName", Util.avoidNull(map.get("publicityItemName")));
        addSendValues("itemOutputOrder", Util.avoidNull(map.get("itemOutputOrder")));
        addSendValues("displayDivision", Util.avoidNull(map.get("displayDivision")));
        // strDate and endDate must hold Date values; any other type fails the cast with
        // ClassCastException.
        addSendValues("strDate", DateUtil.toYMDHMSString((Date) map.get("strDate")));
        addSendValues("endDate", DateUtil.toYMDHMSString((Date) map.get("endDate")));
        // prgID and usrID send this program's ID and the login user with each change.
        addSendValues("prgID", PROGRAM_ID);
        addSendValues("usrID", getLoginUserID());

        // Throwing here stops the caller before checkNew and before any grid update.
        if (!request(getServletName())) {
            throw new TRequestException();
        }
    }

    /**
     * 削除処理
     */
    protected void delete() {
        try {
            // Delete works on the row selected in the grid, which is read before the confirmation
            // is shown.
            int nomRow = panel.ssItemSummaryList.getCurrentRow();
            TableDataModel model = panel.ssItemSummaryList.getDataSource();
            if (nomRow < 0) {
                return;
            }
            // yes以外が押された場合
            if (!showConfirmMessage(panel.getParentFrame(), "Q00016")) {
                // Declining Q00016 only moves focus back; nothing is sent to the server.
                panel.ctrlItemSystem.getField().requestFocus();
                return;
            }
            // The delete keys come from the grid row itself (column 0 company, 1 item system, 3
            // item code), not from the login company.
            String kaiCode = Util.avoidNull(model.getTableDataItem(nomRow, 0));
            String itemSystemCode = Util.avoidNull(model.getTableDataItem(nomRow, 1));
            String itemCode = Util.avoidNull(model.getTableDataItem(nomRow, 3));

            addSendValues("flag", "delete");// 分岐処理フラグ
            addSendValues("kaiCode", kaiCode);// 会社コード
            addSendValues("itemSystemCode", itemSystemCode);// 項目体系コード
            addSendValues("itemCode", itemCode);// 項目コード

            // 削除リクエスト
            if (!request(getServletName())) {
                // On failure the error is shown and the grid is left unchanged.
                errorHandler(panel);
                return;
            }

            // After a successful delete the row is removed locally instead of searching again, and
            // only when checkNew passes.
            if (checkNew()) {
                deleteSpreadRow();
            }

        } catch (IOException e) {
            super.errorHandler(panel.getParentFrame(), e, "W00083");
        }
    }

    /**
     * スプレッドの指定行を削除
     */
    private void deleteSpreadRow() {
        // row must be a valid current row, because cells.get throws for an out-of-range index.
        int row = panel.ssItemSummaryList.getCurrentRow();
        JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssItemSummaryList.getDataSource();
        Vector<Vector> cells = deleteDs.getCells();
        Vector rowData = cells.get(row);
        // remove(Object) deletes the first element equal to rowData by equals. That is the
        // selected row unless an earlier row holds the same values.
        cells.remove(rowData);
        // The shortened vector is written back and the row count set to its size, so the grid's
        // row count matches its data.
        deleteDs.setCells(cells);
        deleteDs.setNumRows(cells.size());
        panel.ssItemSummaryList.setDataSource(deleteDs);

        // When rows remain, the first row is selected and both scrollbars reset to the top-left.
        if (cells.size() == 0) {
            panel.ssItemSummaryList.setRowSelection(-999, 0);
        } else {
            selectSpreadRow(0);
            panel.ssItemSummaryList.getVertSB().setValue(0);
            panel.ssItemSummaryList.getHorizSB().setValue(0);
        }
        // Deleting the last row turns the row buttons off.
        this.lockBtn(panel.ssItemSummaryList.getDataSource().getNumRows() == 0 ? false : true);
    }

    /**
     * スプレッドの選択行を反映
     * @param row 選択行
     */
    private void selectSpreadRow(int row) {
        // Highlights exactly one row and places the current cell in its column 0.
        panel.ssItemSummaryList.setRowSelection(row, row);
        panel.ssItemSummaryList.setCurrentCell(row, 0);
    }

    /**
     * Excel出力
     */
    protected void outputExcel() {
     // yes以外が押された場合
        if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
            // Declining Q00011 only moves focus back; no download starts.
            panel.ctrlItemSystem.getField().requestFocus();
            return;
        }

        // The export uses the current field values, not the rows shown in the grid, and checkNew
        // is not applied to the range.
        String kaiCode = getLoginUserCompanyCode();// 会社コード
        String itemSystemCode = Util.avoidNull(panel.ctrlItemSystem.getValue());// 項目体系コード
        String beginItemCode = Util.avoidNull(panel.ctrlBeginItem.getValue());// 開始コード
        String endItemCode = Util.avoidNull(panel.ctrlEndItem.getValue());// 終了コード

        try {
            // 項目体系コードにフォーカスセット
            panel.ctrlItemSystem.getField().requestFocus();
            Map<String, Object> mapUrl = new HashMap();
            mapUrl.put("kaiCode", Util.avoidNull(kaiCode));
            mapUrl.put("itemSystemCode", Util.avoidNull(itemSystemCode));
            mapUrl.put("beginItemCode", Util.avoidNull(beginItemCode));
            mapUrl.put("endItemCode", Util.avoidNull(endItemCode));
            // The report flag selects the export branch; these parameters go to download as a map
            // rather than through addSendValues.
            mapUrl.put("flag", "report");
            download(panel, getServletName(), mapUrl);
        } catch (Exception e) {
            super.errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * コードフォーカスアウト時処理
     * @param bfield フィールド
     * @param flag 開始:begin　終了:end
     * @return 常にtrue
     */
    protected boolean itemLostFocus(TButtonField bfield, String flag) {

        try {
            // 名称をクリア
            bfield.setNoticeValue("");

            // The name label is cleared first, so a skipped or failed lookup leaves it blank.
            String code = bfield.getValue();// コード値

            if (!Util.isNullOrEmpty(code)) {// コードが空でない

                // findKmkName looks up the item name. The begin/end flag goes under the key
                // itemName, and the current item-system value is sent as the condition, so names
                // resolve within that system.
                addSendValues("flag", "findKmkName");// 分岐処理フラグ
                addSendValues("kaiCode", getLoginUserCompanyCode());// 会社コード
                addSendValues("itemCode", code);// 項目コード
                addSendValues("itemName", flag);// フラグ
                addSendValues("itemSystemCode", panel.ctrlItemSystem.getValue());// 項目体系コード（条件）
                boolean success = request(getServletName());

                // A failed lookup reports nothing here; the label simply stays empty.
                if (success) {
                    Map map = getResult();// リザルトMap
                    bfield.setNoticeValue(Util.avoidNull(map.get("kmkName")));// 項目名称セット
                }
            } else {// コードが空

                bfield.setNoticeValue("");

            }
        } catch (IOException e) {
            super.errorHandler(panel.getParentFrame(), e, "E00009");
        }
        // Always true, so leaving the field is never blocked.
        return true;
    }

    /**
     * 項目体系コードのフォーカスアウト
     * @param bfield フィールド
     * @return boolean　名称の取得OK:true 名称が取得できない:false
     */
    protected boolean itemSystemLostFocus(TButtonField bfield) {

        try {

            String code = bfield.getValue();// コード値
            // ノーマルテキストエリアのクリア
            if (Util.isNullOrEmpty(code)) {
                // An empty code clears the name and accepts the focus loss without a request.
                bfield.setNoticeValue("");
                return true;
            }
            // テキストフィールドのチェック
            if (bfield.isValueChanged()) {
                /** 項目体系の名称を表示 */
                addSendValues("flag", "findKmtName");// 分岐処理フラグ
                // Reached only for a changed value; an unchanged one skips the lookup and keeps
                // its current name.
                addSendValues("kaiCode", getLoginUserCompanyCode());// 会社コード
                addSendValues("itemSystemCode", code); // 項目体系コード

                boolean success = request(getServletName());

                if (success) {
                    Map map = getResult();
                    bfield.setNoticeValue(Util.avoidNull(map.get("kmtName")));// 項目体系名称を取得

                    // ベースコード・終了コードをクリア
                    panel.ctrlBeginItem.setValue("");
                    // Begin and end codes and their names are cleared because item lookups and
                    // item names are scoped by the item-system value, so a new system invalidates
                    // the range.
                    panel.ctrlBeginItem.setNoticeValue("");// itemNameクリア

                    panel.ctrlEndItem.setValue("");
                    panel.ctrlEndItem.setNoticeValue("");// itemNameクリア
                    return true;
                } else {
                    // A failed lookup reports the error, resets the field's old-text tracking,
                    // keeps focus on the field and returns false.
                    errorHandler(panel);
                    bfield.clearOldText();
                    bfield.requestTextFocus();
                    bfield.setNoticeValue("");// itemNameクリア
                    return false;
                }
            }

        } catch (IOException e) {
            // After an IOException the error is reported and the method still returns true.
            super.errorHandler(panel.getParentFrame(), e, "E00009");

        }
        return true;
    }

    /**
     * 項目コード検索
     * @param bfield 入力フィールド
     * @param flag 開始or終了
     */
    protected void itemSearch(TButtonField bfield, String flag) {

        try {

            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.KMK_MST);

            // The picker is limited to the current item system with kind "1". For the begin field
            // the end code is passed as a bound; for the end field the begin code is.
            dialog.setKmtCode(panel.ctrlItemSystem.getValue());
            dialog.setKmtKbn("1");// 検索条件で項目

            // 開始コード・終了コードチェック
            if ("begin".equals(flag)) {
                // 開始コード・終了コードチェック
                dialog.setEndCode(panel.ctrlEndItem.getValue());
            } else {
                // 開始コード・終了コードチェック
                dialog.setStartCode(panel.ctrlBeginItem.getValue());
            }

            // コードを指定
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                // A typed code is preset and searched before the dialog shows, so it opens on
                // matching rows.
                dialog.setCode(String.valueOf(bfield.getValue()));
                dialog.searchData(false);
            }

            dialog.show();

            if (dialog.isSettle()) {
                // info[0] is the chosen code and info[1] its name; both go straight into the field
                // with no further lookup.
                String[] info = dialog.getCurrencyInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
                bfield.requestTextFocus();
            } else {
                bfield.requestTextFocus();
            }

        } catch (Exception e) {
            super.errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 項目体系コードサーチ
     * @param bfield バーフィールド
     */
    protected void itemSystemSearch(TButtonField bfield) {

        try {

            // The item-system picker is filtered by the login company.
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.KMK_TK_MST);

            dialog.setKaiCode(getLoginUserCompanyCode());

            // コードを指定
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                dialog.setCode(String.valueOf(bfield.getValue()));
                dialog.searchData(false);
            }

            dialog.show();

            if (dialog.isSettle()) {
                String[] info = dialog.getCurrencyInfo();
                // Choosing a system also clears both range fields and their names, as
                // itemSystemLostFocus does after a changed value.
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);

                bfield.requestTextFocus();

                // ベースコード・終了コードをクリア
                panel.ctrlBeginItem.setValue("");
                panel.ctrlBeginItem.setNoticeValue("");// itemNameクリア

                panel.ctrlEndItem.setValue("");
                panel.ctrlEndItem.setNoticeValue("");// itemNameクリア

            } else {
                bfield.requestTextFocus();
            }

        } catch (Exception e) {
            super.errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * CMP_MSTの検索結果を取得する。
     * 
     * @return 結果Map
     */
    protected Map getItem() {

        // This request goes to REFDialogServlet with upper-case keys FLAG and KAI_CODE, unlike the
        // other requests in this class.
        String kaiCode = super.getLoginUserCompanyCode();// 会社コード

        // Sendパラメータ
        addSendValues("FLAG", "CMP_MST");
        addSendValues("KAI_CODE", kaiCode);

        try {
            // 検索リクエスト
            super.request(Item_SERVLET);
        } catch (IOException ex) {
            super.errorHandler(panel.getParentFrame(), ex, "E00009");
        }

        return super.getResult();
    }
}
