/*
 * Drives a ship master list screen. It fills a table from HB0110ShipMasterServlet queries over a
 * ship-code range and opens HB0110ShipMasterDialogCtrl to add, edit or copy a ship, then
 * re-fetches only that ship's row and splices it into the table. Deletes go to the same servlet
 * and drop the current row locally, and a report over the same code range is downloaded through
 * it. Each request first queues its parameters with addSendValues, then calls request and reads
 * getResultList. The Delete, Edit and Copy buttons are switched together after every change, with
 * -999 marking the no-selection row.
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
import jp.co.zaltefen.trans.common.util.Util;

public class HB0110ShipMasterListPanelCtrl extends TPanelCtrlBase {

    /**
     * Target of every find, delete and report request sent by this controller.
     */
    private static final String TRAGET_SERVLET = "HB0110ShipMasterServlet";

    /**
     * Used only by lostFocus, to look up a ship's name from its code.
     */
    private static final String SEARCH_SERVLET = "REF0000CommonSearchServlet";

    /**
     * Sent as prgId with the report download in outptExcel.
     */
    private static final String PROGRAM_ID = "HB0110";

    /**
     * Modes for modifySpreadRow and setModifyCell: 0 appends the fetched row at the end of the
     * table, and 1 replaces the current row.
     */
    private static int INSERT_KBN = 0;
    private static int UPD_KBN = 1;

    private static final String EMPTY = "";

    private HB0110ShipMasterListPanel panel;

    /**
     * Starts with an empty table and the three row buttons disabled, because no row is selected
     * yet.
     */
    public HB0110ShipMasterListPanelCtrl() {
        try {
            panel = new HB0110ShipMasterListPanel(this);
            panel.setDataList(new Vector<Vector>());
            lockBtn(false);
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    @Override
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * Opens the dialog in insert mode. Only when the user settles it is the saved ship code read
     * back, its row fetched and appended, and the buttons reset.
     */
    void insert() {

        try {
            HB0110ShipMasterDialogCtrl dialog = new HB0110ShipMasterDialogCtrl(panel.getParentFrame(), true, "insert",
                "C01698");
            dialog.show();

            if (!dialog.isSettle()) {
                return;
            }
            String shipCode = dialog.getDataList().get("vesCode").toString();

            modifySpreadRow(shipCode, INSERT_KBN);
            setBtnDefault();

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }

    }

    void update() {
        try {

            // A disabled Edit button also covers the no-selection case, because setBtnDefault
            // disables it whenever the current row is -999 or the table is empty.
            if (!panel.btnEdit.isEnabled()) {
                return;
            }

            HB0110ShipMasterDialogCtrl dialog = new HB0110ShipMasterDialogCtrl(panel.getParentFrame(), false, "update",
                "C00977");

            int nomRow = panel.ssJournal.getCurrentRow();

            TableDataModel model = panel.ssJournal.getDataSource();

            // Columns 0 to 7 of the current row prefill the dialog under these keys, so the keys
            // follow the column order of the servlet's result rows.
            Map<String, Object> map = new TreeMap<String, Object>();
            map.put("vesCode", model.getTableDataItem(nomRow, 0));
            map.put("vesName", model.getTableDataItem(nomRow, 1));
            map.put("vesName_S", model.getTableDataItem(nomRow, 2));
            map.put("vesReading", model.getTableDataItem(nomRow, 3));
            map.put("triCode", model.getTableDataItem(nomRow, 4));
            map.put("triName_S", model.getTableDataItem(nomRow, 5));
            map.put("strDate", model.getTableDataItem(nomRow, 6));
            map.put("endDate", model.getTableDataItem(nomRow, 7));
            map.put("flag", "update");

            dialog.setValues(map);

            dialog.show();

            if (!dialog.isSettle()) {
                return;
            }
            String shipCode = dialog.getDataList().get("vesCode").toString();

            modifySpreadRow(shipCode, UPD_KBN);
            setBtnDefault();

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * Uses the same prefill as update, but the dialog gets the same boolean as insert and the flag
     * "insert". The settled ship is therefore fetched and appended as a new row rather than
     * replacing the current one.
     */
    public void copy() {
        try {

            if (!panel.btnCopy.isEnabled()) {
                return;
            }

            HB0110ShipMasterDialogCtrl dialog = new HB0110ShipMasterDialogCtrl(panel.getParentFrame(), true, "copy",
                "C01738");

            int nomRow = panel.ssJournal.getCurrentRow();

            TableDataModel model = panel.ssJournal.getDataSource();

            Map<String, Object> map = new TreeMap<String, Object>();
            map.put("vesCode", model.getTableDataItem(nomRow, 0));
            map.put("vesName", model.getTableDataItem(nomRow, 1));
            map.put("vesName_S", model.getTableDataItem(nomRow, 2));
            map.put("vesReading", model.getTableDataItem(nomRow, 3));
            map.put("triCode", model.getTableDataItem(nomRow, 4));
            map.put("triName_S", model.getTableDataItem(nomRow, 5));
            map.put("strDate", model.getTableDataItem(nomRow, 6));
            map.put("endDate", model.getTableDataItem(nomRow, 7));

            map.put("flag", "insert");

            dialog.setValues(map);

            dialog.show();

            if (!dialog.isSettle()) {
                return;
            }
            String shipCode = dialog.getDataList().get("vesCode").toString();

            modifySpreadRow(shipCode, INSERT_KBN);
            setBtnDefault();

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * Fetches the saved ship's row, installs the updated cell list in the panel, then moves the
     * selection and scroll position to the affected row.
     */
    private void modifySpreadRow(String shipCode, int updKbn) throws TRequestException, IOException {

        Vector<Vector> cells = setModifyCell(shipCode, updKbn);

        TTable ssPanelSpread = panel.ssJournal;
        // The current row is read before setDataList replaces the data. In update mode it is the
        // row that was just replaced and is reselected.
        int row = ssPanelSpread.getCurrentRow();

        panel.setDataList(cells);

        // An empty table gets the -999 row selection, which setBtnDefault treats as no selection.
        if (cells.size() == 0) {
            ssPanelSpread.setRowSelection(-999, 0);
        } else {
            if (updKbn == INSERT_KBN) {

                // With several rows the new last row is selected and scrolled to. Example: 10 rows
                // and a row height of 20 pixels give lastRow 9 and a scroll value of 180.
                if (cells.size() != 1) {

                    int lastRow = cells.size() - 1;

                    selectSpreadRow(lastRow);

                    ssPanelSpread.getVertSB().setValue(
                        lastRow * ssPanelSpread.getPixelHeight(row));
                } else {
                    selectSpreadRow(0);
                }

            } else if (updKbn == UPD_KBN) {

                selectSpreadRow(row);

                // Scrolls by the same formula, using the replaced row's own index: row 4 at 20
                // pixels scrolls to 80.
                ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));

            }

            // Each non-empty result also resets the horizontal scroll to the first column.
            ssPanelSpread.getHorizSB().setValue(0);
        }

    }

    /**
     * Queries the servlet for a single ship code and merges the returned values into the table's
     * current cell list. The list is changed in place and then returned.
     */
    private Vector<Vector> setModifyCell(final String shipCode, final int updKbn) throws IOException, TRequestException {

        String kaiCode = getLoginUserCompanyCode();

        addSendValues("flag", "find");
        addSendValues("kaiCode", kaiCode);
        // Begin and end of the range are both the saved code, so the query covers only that ship.
        addSendValues("beginShipCode", Util.avoidNull(shipCode));
        addSendValues("endShipCode", Util.avoidNull(shipCode));

        if (!request(TRAGET_SERVLET)) {
            // A failed request throws here, before the table cells are touched.
            throw new TRequestException();
        }


        JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
        Vector<Vector> cells = modifyDs.getCells();

        Iterator recordIte = getResultList().iterator();

        // An empty result shows a warning but does not stop the merge below.
        if (!recordIte.hasNext()) {
            showMessage(panel, "W00100", EMPTY);
        }

        Vector<String> colum = new Vector<String>();
        String temporary = null;

        int row = 0;
        while (recordIte.hasNext()) {

            Iterator dataIte = ((List) recordIte.next()).iterator();
            int column = 0;
            while (dataIte.hasNext()) {
                temporary = ((String) dataIte.next());
                colum.add(column, temporary);
                column++;
            }
            row++;
        }

        // Insert mode adds the row after the last existing row. Update mode overwrites the row at
        // the table's current index.
        if (updKbn == INSERT_KBN) {
            cells.add(cells.size(), colum);
        } else if (updKbn == UPD_KBN) {
            cells.set(panel.ssJournal.getCurrentRow(), colum);
        }

        return cells;
    }

    /**
     * Deletes the selected ship on the server only after the user confirms. The table row is
     * removed only when the request succeeds.
     */
    void delete() {

        try {

            if (!panel.btnDelete.isEnabled()) {
                return;
            }

            int nomRow = panel.ssJournal.getCurrentRow();

            if (!(showConfirmMessage(panel.getParentFrame(), "Q00016"))) {
                return;
            }

            TableDataModel model = panel.ssJournal.getDataSource();
            String kaiCode = getLoginUserCompanyCode();
            // The ship code is taken from column 0 of the current row, the same column update and
            // copy read as vesCode.
            String vesCode = (String) model.getTableDataItem(nomRow, 0);

            addSendValues("flag", "delete");
            addSendValues("kaiCode", kaiCode);
            addSendValues("vesCode", vesCode);

            // On failure the error is reported and the table is left unchanged.
            if (!request(TRAGET_SERVLET)) {
                errorHandler(panel);
                return;
            }

            deleteSpreadRow();
            setBtnDefault();
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * Removes the current row from the data source, reinstalls the source so the table redraws,
     * and resets selection and scrolling.
     */
    private void deleteSpreadRow() {

        int row = panel.ssJournal.getCurrentRow();

        JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
        Vector<Vector> cells = deleteDs.getCells();

        Vector rowData = cells.get(row);

        // Removal is by value: Vector.remove(Object) drops the first element whose contents equal
        // rowData.
        cells.remove(rowData);

        deleteDs.setCells(cells);
        deleteDs.setNumRows(cells.size());
        panel.ssJournal.setDataSource(deleteDs);

        // After a delete the selection goes to the first row, or to -999 when no rows remain.
        if (cells.size() == 0) {
            panel.ssJournal.setRowSelection(-999, 0);
        } else {

            selectSpreadRow(0);

            panel.ssJournal.getVertSB().setValue(0);
            panel.ssJournal.getHorizSB().setValue(0);
        }



    }

    /**
     * Selects the whole row and moves the current cell to its first column, so getCurrentRow
     * reports this row afterwards.
     */
    private void selectSpreadRow(final int row) {
        panel.ssJournal.setRowSelection(row, row);
        panel.ssJournal.setCurrentCell(row, 0);
    }

    /**
     * Reloads the table for the begin and end code range entered on the panel, after checking the
     * pair with Util.isSmallerThen.
     */
    void search() {

        if (!Util.isSmallerThen(panel.ctrlBeginCode.getValue(), panel.ctrlEndCode.getValue())) {
            // When the range check fails, a warning is shown and focus returns to the begin field
            // with no request sent.
            super.showMessage(panel, "W00036", "C00578");
            panel.ctrlBeginCode.requestTextFocus();
            return;
        }

        try {
            reflesh();

            // Run after reflesh, which enables the buttons whenever rows exist, so that a -999
            // current row disables them again.
            setBtnDefault();

            if (panel.ssJournal.getDataSource().getNumRows() == 0) {
                super.showMessage(panel, "W00100");
            }

        } catch (IOException e) {
            // On I/O failure the row buttons are disabled before the error is reported.
            lockBtn(false);
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    void enterFocus() {

    }

    /**
     * Switches Delete, Edit and Copy together. The list output button is not affected.
     */
    void lockBtn(final boolean boo) {
        panel.btnDelete.setEnabled(boo);
        panel.btnEdit.setEnabled(boo);
        panel.btnCopy.setEnabled(boo);
    }

    void setBtnDefault() {
        if (panel.ssJournal.getCurrentRow() == -999 || panel.ssJournal.getDataSource().getNumRows() == 0) {
            lockBtn(false);
        } else {
            lockBtn(true);
        }
    }

    /**
     * Rebuilds the whole table from a find request over the panel's code range. Each result record
     * becomes one row of string cells in record order.
     */
    private void reflesh() throws IOException {

        String kaiCode = getLoginUserCompanyCode();

        String beginShipCode = panel.ctrlBeginCode.getValue();
        String endShipCode = panel.ctrlEndCode.getValue();

        addSendValues("flag", "find");
        addSendValues("kaiCode", kaiCode);
        addSendValues("beginShipCode", Util.avoidNull(beginShipCode));
        addSendValues("endShipCode", Util.avoidNull(endShipCode));

        if (!request(TRAGET_SERVLET)) {
            errorHandler(panel);
        }

        Vector<Vector> cells = new Vector<Vector>();
        Iterator recordIte = getResultList().iterator();

        int row = 0;

        while (recordIte.hasNext()) {
            Iterator dataIte = ((List) recordIte.next()).iterator();
            // A fresh column vector per record keeps each row's cells separate.
            Vector<String> colum = new Vector<String>();
            String temporary = null;
            int column = 0;

            while (dataIte.hasNext()) {
                temporary = ((String) dataIte.next());
                colum.add(column, temporary);
                column++;
            }

            cells.add(row, colum);
            row++;
        }

        panel.setDataList(cells);

        // Enables the row buttons only when the new data has at least one row.
        if (panel.ssJournal.getDataSource().getNumRows() == 0) {
            lockBtn(false);
        } else {
            lockBtn(true);
        }

    }

    /**
     * Downloads the ship master report for the entered code range after the user confirms. The
     * confirmation comes before the range check.
     */
    void outptExcel() {

        if (!panel.btnListOutput.isEnabled()) {
            return;
        }

        // Focus moves to the begin field before the confirmation dialog and again if the user
        // declines.
        panel.ctrlBeginCode.getField().requestFocus();

        if (!(showConfirmMessage(panel.getParentFrame(), "Q00011"))) {
            panel.ctrlBeginCode.getField().requestFocus();
            return;
        }

        if (!Util.isSmallerThen(panel.ctrlBeginCode.getValue(), panel.ctrlEndCode.getValue())) {
            super.showMessage(panel, "W00036", "C00578");
            panel.ctrlBeginCode.requestTextFocus();
            return;
        }

        try {
            String kaiCode = getLoginUserCompanyCode();

            String beginShipCode = panel.ctrlBeginCode.getValue();
            String endShipCode = panel.ctrlEndCode.getValue();

            beginShipCode = Util.avoidNull(beginShipCode);
            endShipCode = Util.avoidNull(endShipCode);
            String flag = "report";
            String prgId = PROGRAM_ID;

            // Report parameters go directly to download as a map, not through addSendValues. The
            // "report" flag and the program ID select the output.
            Map<String, Object> mapUrl = new HashMap<String, Object>();
            mapUrl.put("kaiCode", kaiCode);
            mapUrl.put("beginShipCode", beginShipCode);
            mapUrl.put("endShipCode", endShipCode);
            mapUrl.put("flag", flag);
            mapUrl.put("prgId", prgId);

            download(panel, TRAGET_SERVLET, mapUrl);
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        return;
    }

    /**
     * Fills the field's name label from the ship code it holds, returning true on every path,
     * including after an I/O error.
     */
    boolean lostFocus(final TButtonField bfield) {
        try {
            String code = bfield.getValue();
            String kaiCode = getLoginUserCompanyCode();
            if (!Util.isNullOrEmpty(code)) {

                // Conditions are the company code, the entered ship code and two empty values,
                // passed by position to the named search DAO.
                List<String> lstCondition = new ArrayList<String>();
                lstCondition.add(kaiCode);
                lstCondition.add(code);
                lstCondition.add(EMPTY);
                lstCondition.add(EMPTY);

                addSendList(lstCondition);
                addSendValues("titleName", EMPTY);
                addSendValues("daoName", "CommonSearchDao_getNameByShipMaster");
                addSendValues("lostFocus", "1");

                boolean success = request(SEARCH_SERVLET);

                if (success) {
                    List list = getResultList();
                    if (list.size() > 0) {
                        // The name is column 1 of the first result row. When nothing matches, the
                        // label is cleared. A failed request leaves it unchanged.
                        bfield.setNoticeValue((String) ((List) list.get(0)).get(1));
                        return true;
                    }
                    bfield.setNoticeValue(EMPTY);
                }
                return true;
            }
            // An empty or null code clears the label without any request.
            bfield.setNoticeValue(EMPTY);
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        return true;
    }

    /**
     * Opens the common ship search dialog for either range field, limiting the list by the
     * opposite field's code when that field is filled.
     */
    void searchDialog(final TButtonField bfield, final String buttonName) {

        try {

            String titleName = "";
            String daoName = "";
            String[] colNames = null;
            String[] conditions = null;
            boolean[] setFlags = null;

            String code = bfield.getValue();
            String kaiCode = getLoginUserCompanyCode();

            titleName = "C01719";
            daoName = "CommonSearchDao_getVesselShipNameByCode";
            colNames = new String[] { "C00578", "C00325", "C00579" };
            conditions = new String[] { kaiCode, code, EMPTY, EMPTY };
            setFlags = new boolean[] { true, true, true, true };

            // The begin button passes the end code with "TO" as the fifth and sixth conditions.
            // The end button passes the begin code with "FROM". An empty opposite field sends
            // empty values in both places. The flags for these last two conditions are false in
            // every case.
            if ("BeginCode".equals(buttonName)) {
                if (!EMPTY.equals(Util.avoidNull(panel.ctrlEndCode.getValue()))) {
                    conditions = new String[] { kaiCode, EMPTY, EMPTY, EMPTY, panel.ctrlEndCode.getValue().trim(), "TO" };
                    setFlags = new boolean[] { true, true, true, true, false, false };
                } else {
                    conditions = new String[] { kaiCode, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY };
                    setFlags = new boolean[] { true, true, true, true, false, false };
                }
            } else {
                if (!EMPTY.equals(Util.avoidNull(panel.ctrlBeginCode.getValue()))) {
                    conditions = new String[] { kaiCode, EMPTY, EMPTY, EMPTY, panel.ctrlBeginCode.getValue().trim(), "FROM" };
                    setFlags = new boolean[] { true, true, true, true, false, false };
                } else {
                    conditions = new String[] { kaiCode, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY };
                    setFlags = new boolean[] { true, true, true, true, false, false };
                }
            }

            REF0000DisplayDialogCtrl dialog = new REF0000DisplayDialogCtrl(panel.getParentFrame(),
                titleName,
                daoName,
                colNames,
                conditions,
                setFlags);
            dialog.show();

            // On settle, the chosen code goes into the field value and the name into its label.
            if (dialog.isSettle()) {
                String[] info = dialog.getNameInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
            }

            // Focus returns to the field whether or not a ship was chosen.
            bfield.requestTextFocus();

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }
}
