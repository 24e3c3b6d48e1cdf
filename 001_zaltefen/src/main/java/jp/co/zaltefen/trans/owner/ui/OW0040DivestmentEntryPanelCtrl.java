/*
 * Runs the screen held by `panel`. It sends search, delete, name-lookup and report requests to
 * servlets through the base class's `clearSendValues` / `addSendValues` / `request` /
 * `getResultList` methods. Each returned record becomes a 12-column row in the `ssDivestment`
 * table, and the edit, copy and delete buttons are enabled only while that table has rows. Insert,
 * update and copy open an edit dialog, then query again for the one saved owner company and vessel
 * pair, and append or replace a single table row. Lost-focus and lookup-button handlers keep the
 * begin/end owner company and vessel fields in step. Whenever an owner company field changes, they
 * clear the vessel field on the same side.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.io.IOException;
import java.util.Currency;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 出資管理コントロール
 */
public class OW0040DivestmentEntryPanelCtrl extends TPanelCtrlBase {

    /** サーブレットコントローラ*/
    private static final String TRAGET_SERVLET = "OW0040DivestmentEntryServlet";
    /** CodeNameRefServlet*/
    private static final String FINDNM_SERVLET = "CodeNameRefServlet" ;

    /**
     * Currency code taken from the JDK `Currency` for `Locale.US`. Each record's currency code is
     * compared with it to choose the word shown in column 10.
     */
    private static final String USD = Currency.getInstance(Locale.US).getCurrencyCode();
    
    /** 出資管理画面Main */
    private OW0040DivestmentEntryPanel panel;

    /**
     * Mode value passed to `modifySpreadRow` and `setModifyCell`. Insert mode appends the
     * re-queried row at the end of the table.
     */
    private static int INSERT_KBN = 0;
    /**
     * Update mode replaces the table row at the current row index with the re-queried row.
     */
    private static int UPD_KBN = 1;

    /**
     * 出資管理コントロールクラスインスタンス化
     */
    public OW0040DivestmentEntryPanelCtrl() {
        // The panel gets this controller so its buttons can call back here. Buttons start disabled
        // because the table is empty until a find runs.
        try {
            panel = new OW0040DivestmentEntryPanel(this);
            lockBtn(false);
        } catch (Exception e) {
            // A failure while building the panel is reported with `E00010` and is not rethrown.
            errorHandler(panel, e, "E00010", new Object[0]);
        }
    }

    /*
     * (非 Javadoc)
     * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
     */
    @Override
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * CHECK処理<br>
     * @return 真理偽理
     */
    boolean checkDialog() {
    	// Checked before `find` and before Excel output. The owner company pair is tested first,
    	// so if both pairs fail only that warning is shown. The field label key goes into
    	// `W00036`, and focus moves to the begin field of the failing pair.
    	if (!Util.isSmallerThen(panel.ctrlBeginOwnerCompany.getValue(), panel.ctrlEndOwnerCompany.getValue())) {

            // 開始コードは終了コードより小さなコードを入力してください
            super.showMessage(panel, "W00036", new Object[]{"C01436"});
            panel.ctrlBeginOwnerCompany.requestTextFocus();
            return false;
        }

        if (!Util.isSmallerThen(panel.ctrlBeginVessel.getValue(), panel.ctrlEndVessel.getValue())) {

            // 開始コードは終了コードより小さなコードを入力してください
            super.showMessage(panel, "W00036", new Object[]{"C01479"});
            panel.ctrlBeginVessel.requestTextFocus();
            return false;
        }
        return true;
    }

    /**
     * INSERT処理<br>
     */
    void insert() {
        try {
            // Opens an empty edit dialog in insert mode. `show` returns once the user closes it.
            OW0040EditDisplayDialogCtrl dialog = new OW0040EditDisplayDialogCtrl(panel.getParentFrame(), "C01698");
            dialog.IS_INSERT = true;

            dialog.show();

            // Cancelling the dialog leaves the table and buttons unchanged.
            if (dialog.isSettle() == false) {
                return;
            }
            // 明細再検索
            String kaiCode = dialog.getDataList().get("kaiCode").toString();
            String vessCode = dialog.getDataList().get("vessCode").toString();

            // The keys the dialog saved are queried again on the server, so the new row shows the
            // server's stored values in the table's column layout before it is appended.
            modifySpreadRow(kaiCode, vessCode, INSERT_KBN);

        } catch (Exception e) {
            errorHandler(panel, e, "W00083", new Object[0]);
        }
    }

    /**
     * UPDATE処理<br>
     */
    void update() {
        try {
            OW0040EditDisplayDialogCtrl dialog = new OW0040EditDisplayDialogCtrl(panel.getParentFrame(), "C00977");
            // The row to edit is the table's current row, which `selectSpreadRow` and
            // `setDataList` keep pointing at column 0 of the selected row.
            int nomRow = panel.ssDivestment.getCurrentRow();
            TableDataModel model = panel.ssDivestment.getDataSource();
            String kaiCode = null;
            String vesCode = null;

            Map<String, Object> map = new TreeMap<String, Object>();
            // Copies the 12 table columns into the map under the dialog's field names. Column
            // order: codes and names for owner company (0, 1), vessel (2, 3) and status (4, 5),
            // then year (6), division code and name (7, 8), currency code and name (9, 10) and
            // amount (11).
            map.put("kaiCode", model.getTableDataItem(nomRow, 0));
            map.put("kaiName", model.getTableDataItem(nomRow, 1));
            map.put("vessCode", model.getTableDataItem(nomRow, 2));
            map.put("vessName", model.getTableDataItem(nomRow, 3));
            map.put("statusCode", model.getTableDataItem(nomRow, 4));
            map.put("statusName", model.getTableDataItem(nomRow, 5));
            map.put("divYear", model.getTableDataItem(nomRow, 6));
            map.put("divKbn", model.getTableDataItem(nomRow, 7));
            map.put("divKbnName", model.getTableDataItem(nomRow, 8));
            map.put("curCode", model.getTableDataItem(nomRow, 9));
            map.put("curName", model.getTableDataItem(nomRow, 10));
            map.put("divAmount", model.getTableDataItem(nomRow, 11));
            // The `"update"` flag together with `IS_INSERT` false opens the dialog on the existing
            // record rather than creating a new one.
            map.put("flag", "update");

            dialog.IS_INSERT = false;
            dialog.setValues(map);

            dialog.show();

            if (dialog.isSettle() == false) {
                return;
            }
            // 明細再検索
            kaiCode = dialog.getDataList().get("kaiCode").toString();
            vesCode = dialog.getDataList().get("vessCode").toString();

            // Update mode makes `setModifyCell` overwrite the current row in place, so the row
            // keeps its position.
            modifySpreadRow(kaiCode, vesCode, UPD_KBN);
        } catch (Exception e) {
            errorHandler(panel, e, "E00009", new Object[0]);
        }
    }

    /**
     * 複写処理<br>
     */
    public void copy() {
        try {
            OW0040EditDisplayDialogCtrl dialog = new OW0040EditDisplayDialogCtrl(panel.getParentFrame(), "C01738");
            int nomRow = panel.ssDivestment.getCurrentRow();
            TableDataModel model = panel.ssDivestment.getDataSource();
            String kaiCode = null;
            String vesCode = null;

            Map<String, Object> map = new TreeMap<String, Object>();
            // Same column-to-key mapping as in `update`. The dialog is pre-filled from the
            // selected row.
            map.put("kaiCode", model.getTableDataItem(nomRow, 0));
            map.put("kaiName", model.getTableDataItem(nomRow, 1));
            map.put("vessCode", model.getTableDataItem(nomRow, 2));
            map.put("vessName", model.getTableDataItem(nomRow, 3));
            map.put("statusCode", model.getTableDataItem(nomRow, 4));
            map.put("statusName", model.getTableDataItem(nomRow, 5));
            map.put("divYear", model.getTableDataItem(nomRow, 6));
            map.put("divKbn", model.getTableDataItem(nomRow, 7));
            map.put("divKbnName", model.getTableDataItem(nomRow, 8));
            map.put("curCode", model.getTableDataItem(nomRow, 9));
            map.put("curName", model.getTableDataItem(nomRow, 10));
            map.put("divAmount", model.getTableDataItem(nomRow, 11));
            // The `"insert"` flag and `IS_INSERT` true make saving create a new record, so the
            // copy is appended while the source row stays.
            map.put("flag", "insert");

            dialog.IS_INSERT = true;
            dialog.setValues(map);

            dialog.show();

            if (dialog.isSettle() == false) {
                return;
            }

            // 明細再検索
            kaiCode = dialog.getDataList().get("kaiCode").toString();
            vesCode = dialog.getDataList().get("vessCode").toString();

            modifySpreadRow(kaiCode, vesCode, INSERT_KBN);

        } catch (Exception e) {
            errorHandler(panel, e, "E00009", new Object[0]);
        }
    }

    /**
     * モディファイ処理<br>
     * @param companyCode 会社コード
     * @param vessCode 船コード
     * @param updKbn int
     * @throws TRequestException リクエスト例外
     * @throws IOException IO例外
     */
    private void modifySpreadRow(String companyCode, String vessCode, int updKbn)
        throws TRequestException, IOException {

        // Gets back the table's own cell vector, with the re-queried row already appended or
        // replaced.
        Vector<Vector> cells = setModifyCell(companyCode, vessCode, updKbn);

        TTable ssPanelSpread = panel.ssDivestment;
        // Read before `setDataList`, which resets the selection to row 0. This lets the update
        // branch restore the row the user was on.
        int row = ssPanelSpread.getCurrentRow();

        setDataList(cells);
        if (cells.size() == 0) {
            // A selection of -999 is what this class uses whenever the table has no rows left.
            ssPanelSpread.setRowSelection(-999, 0);
        } else {
            if (updKbn == INSERT_KBN) {
                if (cells.size() != 1) {
                    // After an insert, the new last row is selected and scrolled to. Example: with
                    // 5 rows, `lastRow` is 4 and the vertical scroll value becomes 4 times the
                    // pixel height of the previously current row.
                    int lastRow = cells.size() - 1;
                    selectSpreadRow(lastRow);
                    ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));
                } else {
                    // With only one row, no scrolling is needed, so only row 0 is selected.
                    selectSpreadRow(0);
                }
            } else if (updKbn == UPD_KBN) {
                selectSpreadRow(row);
                ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));
            }
            // Every non-empty outcome scrolls back to the first column.
            ssPanelSpread.getHorizSB().setValue(0);
        }
        lockBtn(ssPanelSpread.getDataSource().getNumRows() != 0);
    }

    /**
     * モディファイListを返す<br>
     * @param companyCode 会社コード
     * @param vessCode 船コード
     * @param updKbn int
     * @return Vector
     * @throws IOException IO例外
     * @throws TRequestException リクエスト例外
     */
    private Vector<Vector> setModifyCell(String companyCode, String vessCode, int updKbn)
            throws IOException, TRequestException {

        // 送信変数を設定します。
        super.addSendValues("flag", "find");
        // The same code is sent as both begin and end for company and vessel, so the find covers
        // only the one saved pair.
        super.addSendValues("beginKaiCode", companyCode);
        super.addSendValues("endKaiCode", companyCode);
        super.addSendValues("beginVessCode", vessCode);
        super.addSendValues("endVessCode", vessCode);

        // A failed request becomes a `TRequestException`, which the `insert`, `update` or `copy`
        // catch block reports.
        boolean rt = request(TRAGET_SERVLET);

        if (!rt) {
            throw new TRequestException();
        }

        // These are the live cells of the table's data source. The append or replace below changes
        // that same vector, which is then handed back to `setDataList`.
        JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssDivestment.getDataSource();
        Vector<Vector> cells = modifyDs.getCells();

        // ReultListにデータを取り出す
        Iterator recordIte = super.getResultList().iterator();

        // An empty result only shows `W00100`. The method still goes on to the append or replace
        // below.
        if (!recordIte.hasNext()) {
            // 該当するデータが見つかりませんでした。
            showMessage(panel, "W00100", new Object[0]);
        }

        // One column vector is made for the whole loop, and each record writes into its cells.
        Vector<String> colum = new Vector<String>();

        String strTemp = "";

        int row = 0;
        // recordIteデータがあるまで循環する
        while (recordIte.hasNext()) {
            Iterator dataIte = ((List) recordIte.next()).iterator();
            // `setSize(12)` ensures indexes 0 to 11 exist before `set` is called. Any cell a short
            // record does not reach stays null.
            colum.setSize(12);

            if (dataIte.hasNext()) {
                colum.set(0, (String) dataIte.next());
            }

            if (dataIte.hasNext()) {
                colum.set(1, (String) dataIte.next());
            }

            if (dataIte.hasNext()) {
                colum.set(2, (String) dataIte.next());
            }

            if (dataIte.hasNext()) {
                colum.set(3, (String) dataIte.next());
            }

            // The status code goes in column 4 and its display word in column 5. `"01"` gives the
            // `C01364` word; any other code gives `C01470`.
            if (dataIte.hasNext()) {
                strTemp = (String) dataIte.next();
                colum.set(4, strTemp);
                strTemp = "01".equals(strTemp) ? getWord("C01364") : getWord("C01470");
                colum.set(5, strTemp);
            }

            if (dataIte.hasNext()) {
                colum.set(6, (String) dataIte.next());
            }

            // The division code goes in column 7 and its word in column 8. `"01"` gives `C01461`;
            // anything else gives `C01463`.
            if (dataIte.hasNext()) {
                strTemp = (String) dataIte.next();
                colum.set(7, strTemp);
                strTemp = "01".equals(strTemp) ? getWord("C01461") : getWord("C01463");
                colum.set(8, strTemp);
            }

            // The amount comes before the currency in each record but is stored in column 11,
            // formatted by `toSpreadData` with 0 decimal places.
            if (dataIte.hasNext()) {
                strTemp = (String) dataIte.next();
            }
            colum.set(11, toSpreadData(strTemp, 0));

            // The currency code goes in column 9. Only a code equal to `USD` gets the `C01334`
            // word in column 10; every other code gets the other `getWord` result.
            if (dataIte.hasNext()) {
                strTemp = (String) dataIte.next();
                colum.set(9, strTemp);
                strTemp = USD.equals(strTemp) ? getWord("C01334") : getWord("\u00a5");
                colum.set(10, strTemp);
            }

            row++;
        }

        // Insert mode appends at the end of the table. Update mode overwrites the current row
        // index, so that row must still be selected when this runs.
        if (updKbn == INSERT_KBN) {
            cells.add(cells.size(), colum);
        } else if (updKbn == UPD_KBN) {
            cells.set(panel.ssDivestment.getCurrentRow(), colum);
        }

        return cells;
    }

    /**
     * DELETE処理<br>
     */
    void delete() {
        try {
            // The confirmation opens with No as the focused button. Declining sends nothing.
            if (!showConfirmMessage(panel, FocusButton.NO, "Q00007", new Object[0])) {
                return;
            }
            int nomRow = panel.ssDivestment.getCurrentRow();
            TableDataModel model = panel.ssDivestment.getDataSource();
            // The delete key is the owner company code from column 0 and the code in column 2.
            // Column 2 is sent as `vessCode`.
            String kaiCode = (String) model.getTableDataItem(nomRow, 0);
            String curCode = (String) model.getTableDataItem(nomRow, 2);

            // Parameters left over from an earlier request are cleared before the delete
            // parameters are added.
            super.clearSendValues();
            // リクエストパラメータにＤｅｌｅｔｅを送信します。
            super.addSendValues("flag", "delete");
            super.addSendValues("kaiCode", kaiCode);
            super.addSendValues("vessCode", curCode);

            boolean rt = super.request(TRAGET_SERVLET);

            // On failure the table is left as it was. On success the row is removed locally
            // without querying again.
            if (rt == false) {
                errorHandler(panel);
            } else {
                deleteSpreadRow();
            }

        } catch (IOException e) {
            errorHandler(panel, e, "E00009", new Object[0]);
        }
    }

    /**
     * 削除行処理<br>
     */
    private void deleteSpreadRow() {
        int row = panel.ssDivestment.getCurrentRow();

        JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssDivestment.getDataSource();
        Vector<Vector> cells = deleteDs.getCells();
        // `Vector.remove(Object)` removes the first element equal to this row, compared with
        // `equals`.
        Vector rowData = cells.get(row); // Remove the row from the vector and set
        cells.remove(rowData); // the panels table model to the changed
        deleteDs.setCells(cells); // model
        // The data source's row count has to be set again to match the shortened vector before it
        // is reassigned to the table.
        deleteDs.setNumRows(cells.size());
        panel.ssDivestment.setDataSource(deleteDs);

        // After a delete, the first row is selected and both scroll bars return to the start.
        if (cells.size() == 0) {
            panel.ssDivestment.setRowSelection(-999, 0);
        } else {
            selectSpreadRow(0);
            panel.ssDivestment.getVertSB().setValue(0);
            panel.ssDivestment.getHorizSB().setValue(0);
        }
        lockBtn(panel.ssDivestment.getDataSource().getNumRows() != 0);
    }

    /**
     * 特定列系設定処理<br>
     * @param row 行
     */
    private void selectSpreadRow(int row) {
        // Selects exactly one row and puts the current cell in column 0. `update`, `copy` and
        // `delete` later read that row through `getCurrentRow`.
        panel.ssDivestment.setRowSelection(row, row);
        panel.ssDivestment.setCurrentCell(row, 0);
    }

    /**
     * FIND処理<br>
     */
    void find() {
        try {
            // Invalid begin/end ranges stop the search before any request is sent.
            if (!checkDialog()) {
                return;
            }
            reflesh();
            lockBtn(panel.ssDivestment.getDataSource().getNumRows() != 0);
            // If `reflesh` returned early after a failed request, this count is that of the table
            // as it stood before.
            if (panel.ssDivestment.getDataSource().getNumRows() != 0) {
                return;
            }
            // 該当するデータが見つかりませんでした。
            super.showMessage(panel, "W00100", new Object[0]);

        } catch (IOException e) {
            // An I/O failure disables the row buttons, since the table contents can no longer be
            // relied on.
            lockBtn(false);
            errorHandler(panel, e, "E00009", new Object[0]);
        }
    }

    /**
     * Button ロック<br>
     * @param boo 真理偽理
     */
    void lockBtn(boolean boo) {
        // These three buttons all act on the selected table row, so they are enabled together only
        // when rows exist.
        panel.btnDelete.setEnabled(boo);
        panel.btnEdit.setEnabled(boo);
        panel.btnCopy.setEnabled(boo);
    }

    /**
     * FIND処理<br>
     * @throws IOException IO例外
     */
    private void reflesh() throws IOException {

        // 画面検索項目
        String beginKaiCode = panel.ctrlBeginOwnerCompany.getValue().trim();
        // Search bounds are trimmed before sending. Excel output sends the same four trimmed
        // values.
        String endKaiCode = panel.ctrlEndOwnerCompany.getValue().trim();
        String beginVessCode = panel.ctrlBeginVessel.getValue().trim();
        String endVessCode = panel.ctrlEndVessel.getValue().trim();

        super.clearSendValues();
        // リクエストパラメータにＦｉｎｄを送信します。
        super.addSendValues("flag", "find");
        super.addSendValues("beginKaiCode", beginKaiCode);
        super.addSendValues("endKaiCode", endKaiCode);
        super.addSendValues("beginVessCode", beginVessCode);
        super.addSendValues("endVessCode", endVessCode);

        boolean rt = super.request(TRAGET_SERVLET);

        // A failed request is reported here and the table keeps its previous rows.
        if (rt == false) {
            errorHandler(panel);
            return;
        }

        Vector<String> colum;
        Vector<Vector> cells = new Vector<Vector>();

        String strTemp = "";

        // ReultListにデータを取り出す
        Iterator recordIte = super.getResultList().iterator();
        int row = 0;
        // recordIteデータがあるまで循環する
        while (recordIte.hasNext()) {
            Iterator dataIte = ((List) recordIte.next()).iterator();
            // A new vector for each record keeps the rows from sharing cells. Its cells are filled
            // by the same column mapping as in `setModifyCell`.
            colum = new Vector<String>();
            colum.setSize(12);

            if (dataIte.hasNext()) {
                colum.set(0, (String) dataIte.next());
            }

            if (dataIte.hasNext()) {
                colum.set(1, (String) dataIte.next());
            }

            if (dataIte.hasNext()) {
                colum.set(2, (String) dataIte.next());
            }

            if (dataIte.hasNext()) {
                colum.set(3, (String) dataIte.next());
            }

            if (dataIte.hasNext()) {
                strTemp = (String) dataIte.next();
                colum.set(4, strTemp);
                strTemp = "01".equals(strTemp) ? getWord("C01364") : getWord("C01470");
                colum.set(5, strTemp);
            }

            if (dataIte.hasNext()) {
                colum.set(6, (String) dataIte.next());
            }

            if (dataIte.hasNext()) {
                strTemp = (String) dataIte.next();
                colum.set(7, strTemp);
                strTemp = "01".equals(strTemp) ? getWord("C01461") : getWord("C01463");
                colum.set(8, strTemp);
            }

            if (dataIte.hasNext()) {
                strTemp = (String) dataIte.next();
            }
            colum.set(11, toSpreadData(strTemp, 0));

            if (dataIte.hasNext()) {
                strTemp = (String) dataIte.next();
                colum.set(9, strTemp);
                strTemp = USD.equals(strTemp) ? getWord("C01334") : getWord("\u00a5");
                colum.set(10, strTemp);
            }
            // Rows are added in the order the server returned them.
            cells.add(row, colum);
            row++;
        }

        // データをModelに設定します。
        setDataList(cells);
        // Button state is set here as well as in `find`, because this method is the one that
        // replaces the rows.
        lockBtn(panel.ssDivestment.getDataSource().getNumRows() != 0);
    }

    /**
     * SpreadData変換<br>
     * @param data データ
     * @param digit 小数点
     * @return SpreadData
     */
    private String toSpreadData(String data, int digit) {
        // A null or empty value is shown as an empty cell.
        if (Util.isNullOrEmpty(data)) {
            return "";
        }
        // Numeric text is formatted with `digit` decimal places. Every caller in this class passes
        // 0.
        if (Util.isNumber(data)) {
            return NumberFormatUtil.formatNumber(data, digit);
        }
        // Text that is not numeric is shown unchanged.
        return data;
    }

    /**
     * EXCEL出力<br>
     */
    void outptExcel() {
        try {
            // Excel output uses the same range check as `find`, then asks for confirmation.
            if (!checkDialog()) {
                return;
            }
            // 共通メッセージを表示(出力します。よろしいですか)
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011", new Object[0])) {
                return;

            }

            // Report parameters go to `download` as a map with the `"report"` flag, not through
            // `addSendValues`.
            Map<String, Object> mapUrl = new HashMap<String, Object>();
            mapUrl.put("flag", "report");
            mapUrl.put("beginKaiCode", panel.ctrlBeginOwnerCompany.getValue().trim());
            mapUrl.put("endKaiCode", panel.ctrlEndOwnerCompany.getValue().trim());
            mapUrl.put("beginVessCode", panel.ctrlBeginVessel.getValue().trim());
            mapUrl.put("endVessCode", panel.ctrlEndVessel.getValue().trim());

            download(panel, TRAGET_SERVLET, mapUrl);

        } catch (Exception e) {
            errorHandler(panel, e, "E00009", new Object[0]);
        }
    }

    /**
     * オーナー会社DialogをLostFocus<br>
     * @param bfield bfield
     * @return boolean
     */
    boolean doOwnerCompanyLostFocus(TButtonField bfield) {
        try {
            String code = bfield.getValue();
            // The old name notice is cleared first, so a code that cannot be looked up is left
            // showing no name.
            bfield.setNoticeValue("");

            // The vessel field on the same side is cleared because vessel lookup depends on the
            // owner company.
            if (bfield == panel.ctrlBeginOwnerCompany) {
                panel.ctrlBeginVessel.setValue("");
                panel.ctrlBeginVessel.setNoticeValue("");
            } else {
                panel.ctrlEndVessel.setValue("");
                panel.ctrlEndVessel.setNoticeValue("");
            }

            // 空IF処理
            if (code.equals("")) {
                return true;
            }

            String findType = "T_KAICODE"; // 検索コード種別

            if (!Util.isNullOrEmpty(code)) {
                clearSendValues();
                addSendValues("flag", "findName");
                addSendValues("findType", findType);
                addSendValues("code", code);
                // A company lookup is not scoped by any other code, so `kaiCode` and the option
                // parameters are sent empty.
                addSendValues("kaiCode", "");
                addSendValues("optParam1", "");
                addSendValues("optParam2", "");
                boolean success = request(FINDNM_SERVLET);
                if (success) {
                    Map map = getResult();
                    // The looked-up name is read from the result's `"key"` entry. `avoidNull` is
                    // applied before it is shown as the notice.
                    bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                }
            }
        } catch (IOException e) {
            errorHandler(panel, e, "E00009", new Object[0]);
        }
        // Returns true even after an I/O error, so focus can still leave the field.
        return true;
    }

    /**
     * 船Dialog<br>
     * @param bfield コンポネント
     * @return boolean 真理偽理
     */
    boolean doVesselLostFocus(TButtonField bfield) {
        String code = bfield.getValue();

        // An empty vessel code clears its name and allows focus to leave, without checking the
        // owner company.
        if (code.equals("")) {
            bfield.setNoticeValue("");
            return true;
        }

        try {
            bfield.setNoticeValue("");
            if( !Util.isNullOrEmpty(code) ) {

                String findType = "T_VESSCODE"; // 検索コード種別
                String kaiCode = "";
                String optParam1 = ""; // オプションコード1
                String optParam2 = ""; // オプションコード2

                // A vessel lookup needs the owner company on the same side. If that is empty, the
                // vessel code is cleared, `I00003` is shown, focus moves to the company field and
                // false is returned.
                if ( bfield == panel.ctrlBeginVessel ) {
                    kaiCode = panel.ctrlBeginOwnerCompany.getValue();
                    if( Util.isNullOrEmpty(kaiCode) ) {

                        // オーナー会社を入力して下さい
                        showMessage(panel, "I00003", new Object[] {"C00633"});
                        bfield.setValue("");
                        panel.ctrlBeginOwnerCompany.requestTextFocus();
                        return false;
                    }
                } else {
                    kaiCode = panel.ctrlEndOwnerCompany.getValue();
                    if( Util.isNullOrEmpty(kaiCode) ) {

                        // オーナー会社を入力して下さい
                        showMessage(panel, "I00003", new Object[] {"C00633"});
                        bfield.setValue("");
                        panel.ctrlEndOwnerCompany.requestTextFocus();
                        return false;
                    }
                }

                clearSendValues();
                addSendValues("flag", "findName");
                addSendValues("findType", findType);
                addSendValues("code", code);
                // The owner company code is sent along so the vessel lookup is scoped to that
                // company.
                addSendValues("kaiCode", kaiCode);
                addSendValues("optParam1", optParam1);
                addSendValues("optParam2", optParam2);

                boolean success = request(FINDNM_SERVLET);
                if(success) {
                    Map map = getResult();
                    bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                }
            }
        } catch (IOException e) {
            errorHandler(panel, e, "E00009", new Object[0]);
        }
        return true;
    }

    /**
     * オーナー会社Dialogアクション処理<br>
     * @param bfield TButtonField
     */
    void doOwnerCompanyClick(TButtonField bfield){
        try {
            String findType = "T_KAICODE"; // 検索コード種別
            String kaiCode = "";
            String optParam1 = ""; // オプションコード1
            String optParam2 = ""; // オプションコード2
            String startCode = "";
            String endCode = "";

            // The begin field's dialog receives the end value as `endCode`, and the end field's
            // dialog receives the begin value as `startCode`. The field's own side is passed
            // empty.
            if (bfield == panel.ctrlBeginOwnerCompany) {
                startCode = "";
                endCode   = panel.ctrlEndOwnerCompany.getValue();
            } else {
                startCode = panel.ctrlBeginOwnerCompany.getValue();
                endCode   = "";
            }

            CodeNameRefDisplayDialogCtrl dialog =
                new CodeNameRefDisplayDialogCtrl(panel.getParentFrame(),
                                                 findType,
                                                 startCode,
                                                 endCode,
                                                 kaiCode,
                                                 optParam1,
                                                 optParam2,
                                                 "");
            dialog.show(true);
            if (dialog.isSettle()) {
                // The selected entry gives the code in element 0 and the name in element 1.
                String[] info = dialog.getSelectedInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
                // Picking a new owner company clears the vessel on the same side, as the
                // lost-focus handler also does.
                if (bfield == panel.ctrlBeginOwnerCompany) {
                    panel.ctrlBeginOwnerCompany.requestTextFocus();
                    panel.ctrlBeginVessel.setValue("");
                    panel.ctrlBeginVessel.setNoticeValue("");
                } else {
                    panel.ctrlEndOwnerCompany.requestTextFocus();
                    panel.ctrlEndVessel.setValue("");
                    panel.ctrlEndVessel.setNoticeValue("");
                }
            }
        } catch (Exception e) {
            errorHandler(panel, e, "E00009", new Object[0]);
        }
    }

    /**
     * 船Dialogアクション処理<br>
     * @param bfield TButtonField
     */
    void doVesselActionClick(TButtonField bfield){
        try {
            String findType = "T_VESSCODE"; // 検索コード種別
            String kaiCode = "";
            String optParam1 = ""; // オプションコード1
            String optParam2 = ""; // オプションコード2
            String startCode = "";
            String endCode = "";

            // Vessel lookup uses the owner company on the same side and the opposite vessel field
            // as the other bound. A missing company stops it with `I00003` before the dialog
            // opens.
            if (bfield == panel.ctrlBeginVessel) {
                kaiCode = panel.ctrlBeginOwnerCompany.getValue();
                startCode = "";
                endCode = panel.ctrlEndVessel.getValue();

                if ( Util.isNullOrEmpty(kaiCode) ) {

                    // オーナー会社を入力して下さい
                    showMessage(panel, "I00003", new Object[] {"C00633"});
                    panel.ctrlBeginOwnerCompany.requestTextFocus();
                    return;
                }
            } else {
                kaiCode = panel.ctrlEndOwnerCompany.getValue();
                startCode = panel.ctrlBeginVessel.getValue();
                endCode = "";

                if ( Util.isNullOrEmpty(kaiCode) ) {

                    // オーナー会社を入力して下さい
                    showMessage(panel, "I00003", new Object[] {"C00633"});
                    panel.ctrlEndOwnerCompany.requestTextFocus();
                    return;
                }
            }

            CodeNameRefDisplayDialogCtrl dialog =
                new CodeNameRefDisplayDialogCtrl(panel.getParentFrame(),
                                                 findType,
                                                 startCode,
                                                 endCode,
                                                 kaiCode,
                                                 optParam1,
                                                 optParam2,
                                                 "");
            dialog.show(true);
            if (dialog.isSettle()) {
                // The chosen code and name fill the field, and focus returns to its text box.
                String[] info = dialog.getSelectedInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
                if (bfield == panel.ctrlBeginVessel) {
                panel.ctrlBeginVessel.requestTextFocus();
                } else {
                    panel.ctrlEndVessel.requestTextFocus();
                }
            }

        } catch (Exception e) {
            errorHandler(panel, e, "E00009", new Object[0]);
        }
    }

    /**
     * 設定明細データModel<br>
     * @param cells cells
     */
    void setDataList(Vector cells) {
        // Replaces the shared `panel.ds` cells and row count, then reassigns it to the table with
        // 20 visible rows. Row 0 is selected, and callers such as `modifySpreadRow` may move the
        // selection afterwards.
        panel.ds.setCells(cells);
        panel.ds.setNumRows(cells.size());
        panel.ssDivestment.setVisibleRows(20);
        panel.ssDivestment.setDataSource(panel.ds);
        panel.ssDivestment.setRowSelection(0, 0);
        panel.ssDivestment.setCurrentCell(0, 0);
    }
}
