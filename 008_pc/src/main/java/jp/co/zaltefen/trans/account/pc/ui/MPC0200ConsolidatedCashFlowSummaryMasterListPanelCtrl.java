/*
 * Maintains a list of cash flow summary master records. It searches a begin-to-end code range,
 * shows the rows in a table, and opens the edit dialog to insert, update or copy a record. Each
 * server call queues key/value pairs with addSendValues, sends them to TARGET_SERVLET with
 * request, and reads the rows back from getResultList as lists of strings. After an insert or
 * update succeeds, only the changed record is fetched again, using its code as both ends of the
 * range. That row is then appended to the table data or written over the current row. The
 * modifySucceeded field passes the outcome of modify back to insert, update and copy.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.EventQueue;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.account.pc.common.REFAdapter;
import jp.co.zaltefen.trans.account.pc.common.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class MPC0200ConsolidatedCashFlowSummaryMasterListPanelCtrl extends TPanelCtrlBase {

    private static final String PROGRAM_ID = "MPC0200";

    /**
     * INSERT_KBN and UPD_KBN are passed to modifySpreadRow and setModifyCell. They choose between
     * appending the fetched row and overwriting the current row.
     */
    private static int INSERT_KBN = 0;

    private static int UPD_KBN = 1;

    private static final String TARGET_SERVLET = "MPC0200ConsolidatedCashFlowSummaryMasterServlet";

    private static final String TARGET_REF_SERVLET = "MPC0190ConsolidatedCashFlowMasterServlet";

    private MPC0200ConsolidatedCashFlowSummaryMasterListPanel panel;

    /**
     * Every call to modify sets this, and its caller reads it right away. If modify throws
     * instead, the caller's catch block runs before the field is read.
     */
    private boolean modifySucceeded;

    public MPC0200ConsolidatedCashFlowSummaryMasterListPanelCtrl() {

        try {
            panel = new MPC0200ConsolidatedCashFlowSummaryMasterListPanel(this);
            // The edit, copy and delete buttons start disabled because the table has no rows yet.
            lockBtn(false);
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
        }

        // init runs later on the AWT event thread, after the constructor has returned.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                init();
            }
        });

    }

    void init() {

        // Lookup for the begin field. Its extra keys send the company code and the end field's
        // text. That text is read on each lookup, not once at init.
        final REFDialogCtrl refBegin = new REFDialogCtrl(panel.ctrlBeginCashFlowsCode, panel.getParentFrame());
        refBegin.setTargetServlet(TARGET_REF_SERVLET);
        refBegin.setTitleID("C10274");
        refBegin.setColumnLabels("C10045", "C10049", "C10048");
        refBegin.setShowsMsgOnError(false);
        refBegin.setREFListener(new REFAdapter() {

            public Map primaryKeysAppending() {
                Map keys = new HashMap();
                keys.put("kaiCode", getLoginUserCompanyCode());
                keys.put("endCode", panel.ctrlEndCashFlowsCode.getField().getText());
                return keys;
            }

        });

        panel.ctrlBeginCashFlowsCode.setInputVerifier(new TInputVerifier() {

            // Refreshes the shown name when the begin code is committed. It always returns true,
            // so focus can leave the field even if the lookup finds nothing.
            public boolean verifyCommit(JComponent comp) {
                refBegin.refreshName();
                return true;
            }
        });

        // Lookup for the end field, built like the begin one. It sends the begin field's current
        // text as beginCode.
        final REFDialogCtrl refEnd = new REFDialogCtrl(panel.ctrlEndCashFlowsCode, panel.getParentFrame());
        refEnd.setTargetServlet(TARGET_REF_SERVLET);
        refEnd.setTitleID("C10274");
        refEnd.setColumnLabels("C10045", "C10049", "C10048");
        refEnd.setShowsMsgOnError(false);
        refEnd.setREFListener(new REFAdapter() {

            public Map primaryKeysAppending() {
                Map keys = new HashMap();
                keys.put("kaiCode", getLoginUserCompanyCode());
                keys.put("beginCode", panel.ctrlBeginCashFlowsCode.getField().getText());
                return keys;
            }

        });

        panel.ctrlEndCashFlowsCode.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                refEnd.refreshName();
                return true;
            }
        });

    }

    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * Only edit, copy and delete are switched here. Insert, search and output buttons are left as
     * they are.
     */
    void lockBtn(boolean boo) {
        panel.btnDelete.setEnabled(boo);
        panel.btnEdit.setEnabled(boo);
        panel.btnCopy.setEnabled(boo);
    }

    /**
     * An empty column 0 in the current row means no record is selected, so W00141 is shown and
     * null is returned. Otherwise columns 1 to 5 are copied, plus column 7, which holds the raw
     * display flag rather than the label in column 6. The company code in column 0 is not copied.
     */
    private Map getSelectedRecord(String strOperationFlag) {

        int nomRow = panel.ssJournal.getCurrentRow();
        TableDataModel model = panel.ssJournal.getDataSource();

        if (Util.isNullOrEmpty(model.getTableDataItem(nomRow, 0))) {
            showMessage(panel, "W00141", "");
            return null;
        }

        Map map = new HashMap();
        map.put("cflCode", model.getTableDataItem(nomRow, 1));
        map.put("cflName", model.getTableDataItem(nomRow, 2));
        map.put("cflSumCode", model.getTableDataItem(nomRow, 3));
        map.put("cflSumName", model.getTableDataItem(nomRow, 4));
        map.put("cflOdr", model.getTableDataItem(nomRow, 5));
        map.put("cflHyjKbn", model.getTableDataItem(nomRow, 7));
        map.put("flag", strOperationFlag);

        return map;
    }

    /**
     * If Util.isSmallerThen is false for the two codes, focus returns to the begin field, W00036
     * is shown and nothing is sent. Otherwise the result of reflesh is returned: false when the
     * request fails or no rows match.
     */
    boolean find() {

        try {
            String strBegin = panel.ctrlBeginCashFlowsCode.getValue();
            String strEnd = panel.ctrlEndCashFlowsCode.getValue();
            if (!Util.isSmallerThen(strBegin, strEnd)) {
                panel.ctrlBeginCashFlowsCode.requestTextFocus();
                super.showMessage(panel, "W00036", "");
                return false;
            }

            return reflesh();
        } catch (IOException e) {
            lockBtn(false);
            errorHandler(panel.getParentFrame(), e, "E00009");
            return false;
        }
    }

    /**
     * If the dialog is cancelled, isSettle is false and nothing is sent. After a successful
     * insert, the new record is fetched by its cflCode and appended to the table.
     */
    void insert() {

        try {
            MPC0200ConsolidatedCashFlowSummaryMasterEditDialogCtrl dialog = 
                new MPC0200ConsolidatedCashFlowSummaryMasterEditDialogCtrl(panel.getParentFrame(), "C01698");
            dialog.show();
            if (!dialog.isSettle()) {
                return;
            }

            modify(dialog.getDataList(), true);
            if (!modifySucceeded) {
                return;
            }

            modifySpreadRow(dialog.getDataList().get("cflCode").toString(), INSERT_KBN);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * The selected record prefills the dialog with flag "update". The saved record is fetched
     * again and written over the current table row.
     */
    void update() {

        try {
            MPC0200ConsolidatedCashFlowSummaryMasterEditDialogCtrl dialog = 
                new MPC0200ConsolidatedCashFlowSummaryMasterEditDialogCtrl(panel.getParentFrame(), "C00977");
            Map map = getSelectedRecord("update");
            dialog.setValues(map);
            dialog.show();
            if (!dialog.isSettle()) {
                return;
            }

            modify(dialog.getDataList(), false);
            if (!modifySucceeded) {
                return;
            }

            modifySpreadRow(dialog.getDataList().get("cflCode").toString(), UPD_KBN);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }

    }

    /**
     * The selected record prefills the dialog, but with flag "insert". The result is saved as a
     * new record and appended, leaving the source row as it was.
     */
    public void copy() {

        try {
            MPC0200ConsolidatedCashFlowSummaryMasterEditDialogCtrl dialog = 
                new MPC0200ConsolidatedCashFlowSummaryMasterEditDialogCtrl(panel.getParentFrame(), "C01738");
            Map map = getSelectedRecord("insert");
            dialog.setValues(map);
            dialog.show();

            if (!dialog.isSettle()) {
                return;
            }

            modify(dialog.getDataList(), true);
            if (!modifySucceeded) {
                return;
            }

            modifySpreadRow(dialog.getDataList().get("cflCode").toString(), INSERT_KBN);
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }

    }

    /**
     * The current row is read before setDataList replaces the table data. It places the selection
     * after an update, and its pixel height sets the scroll step. For example, an insert that
     * leaves 5 rows selects row 4 and scrolls to 4 times that height.
     */
    private void modifySpreadRow(String cflCode, int updKbn) throws TRequestException, IOException {

        Vector<Vector> cells = setModifyCell(cflCode, updKbn);

        TTable ssPanelSpread = panel.ssJournal;
        int row = ssPanelSpread.getCurrentRow();

        panel.setDataList(cells);

        if (cells.size() == 0) {
            // An empty table gets the same setRowSelection(-999, 0) call that deleteSpreadRow
            // uses.
            ssPanelSpread.setRowSelection(-999, 0);
        } else {
            if (updKbn == INSERT_KBN) {
                if (cells.size() != 1) {
                    int lastRow = cells.size() - 1;
                    selectSpreadRow(lastRow);

                    ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));
                } else {
                    selectSpreadRow(0);
                }
            } else if (updKbn == UPD_KBN) {
                selectSpreadRow(row);
                ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));
            }

            ssPanelSpread.getHorizSB().setValue(0);

        }

        // Buttons stay enabled only while the table holds rows.
        lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);

    }

    /**
     * Because the same code is sent as beginCode and endCode, the find returns just the saved
     * record. A failed request throws TRequestException, which insert, update and copy report as
     * E00009.
     */
    private Vector<Vector> setModifyCell(String cflCode, int updKbn) throws IOException, TRequestException {

        String kaiCode = getLoginUserCompanyCode();

        addSendValues("flag", "find");
        addSendValues("kaiCode", kaiCode);
        addSendValues("beginCode", Util.avoidNull(cflCode));
        addSendValues("endCode", Util.avoidNull(cflCode));

        if (!request(TARGET_SERVLET)) {
            throw new TRequestException();
        }

        JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
        Vector<Vector> cells = modifyDs.getCells();
        Iterator recordIte = getResultList().iterator();

        // With no result, W00084 is shown and the table data is returned unchanged.
        if (!recordIte.hasNext()) {
            panel.ctrlBeginCashFlowsCode.requestTextFocus();
            showMessage(panel, "W00084", "C10275");
            return cells;
        }

        Vector<String> colum = new Vector<String>();

        int row = 0;
        while (recordIte.hasNext()) {
            Iterator dataIte = ((List) recordIte.next()).iterator();

            int column = 0;
            while (dataIte.hasNext()) {
                colum.add(column, (String) dataIte.next());
                column++;
            }

            // Column 5 gets grouping separators: "1234567" becomes "1,234,567". A non-numeric
            // value makes new BigDecimal throw NumberFormatException.
            DecimalFormat format = new DecimalFormat("#,###,###,###");
            String num = format.format(new BigDecimal(colum.get(5)));
            colum.set(5, num);

            String value = colum.get(6);
            // A display flag of "1" is shown as word C00432. Any other value, including null, is
            // shown as word C01297.
            String text = "1".equals(value) ? MessageUtil.getWord(super.getLoginLanguage(), "C00432") : MessageUtil
                .getWord(super.getLoginLanguage(), "C01297");

            // column 7 keeps the raw display flag, column 6 shows its label
            colum.add(7, value);

            colum.set(6, text);

            row++;
        }

        // Insert appends the row at the end. Update overwrites the row at the table's current row
        // index.
        if (updKbn == INSERT_KBN) {
            cells.add(cells.size(), colum);
        } else if (updKbn == UPD_KBN) {
            cells.set(panel.ssJournal.getCurrentRow(), colum);
        }
        return cells;
    }

    /**
     * Nothing happens unless Q00016 is confirmed. The company code and cfl code are taken from the
     * selected row's columns 0 and 1, not from the login user.
     */
    void delete() {

        if (showConfirmMessage(panel, "Q00016", "")) {
            try {
                int nomRow = panel.ssJournal.getCurrentRow();
                TableDataModel model = panel.ssJournal.getDataSource();

                if (Util.isNullOrEmpty(model.getTableDataItem(nomRow, 0))) {
                    showMessage(panel, "W00141", "");
                    return;
                }
                String kaiCode = (String) model.getTableDataItem(nomRow, 0);
                String cflCode = (String) model.getTableDataItem(nomRow, 1);

                addSendValues("flag", "delete");
                addSendValues("kaiCode", kaiCode);
                addSendValues("cflCode", cflCode);
                if (request(TARGET_SERVLET)) {

                    // The row is removed from the table only after the server accepts the delete.
                    // A failed request is reported through errorHandler.
                    deleteSpreadRow();

                } else {
                    errorHandler(panel);
                }
            } catch (IOException e) {
                errorHandler(panel.getParentFrame(), e, "E00009");
            }
        }
    }

    private void modify(Map map, boolean isInsert) throws IOException {

        // Only the codes, order and display flag are sent, together with the program and user IDs.
        // cflName and cflSumName from the dialog are not sent.
        addSendValues("flag", isInsert ? "insert" : "update");
        addSendValues("kaiCode", getLoginUserCompanyCode());
        addSendValues("cflCode", (String) map.get("cflCode"));
        addSendValues("cflSumCode", (String) map.get("cflSumCode"));
        addSendValues("cflOdr", (String) map.get("cflOdr"));
        addSendValues("cflHyjKbn", (String) map.get("cflHyjKbn"));
        addSendValues("prgID", PROGRAM_ID);
        addSendValues("usrID", getLoginUserID());

        // A failed request is reported here and recorded, so callers do not go on to refresh the
        // table row.
        modifySucceeded = request(TARGET_SERVLET);
        if (!modifySucceeded) {
            errorHandler(panel);
        }

    }

    /**
     * The current row's vector is removed from the data. The count is reset and the data source is
     * set again, so the table shows one row fewer. After that, the first row is selected and both
     * scroll bars return to the start.
     */
    private void deleteSpreadRow() {

        int row = panel.ssJournal.getCurrentRow();
        JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
        Vector<Vector> cells = deleteDs.getCells();

        Vector rowData = cells.get(row);
        cells.remove(rowData);

        deleteDs.setCells(cells);
        deleteDs.setNumRows(cells.size());

        panel.ssJournal.setDataSource(deleteDs);

        if (cells.size() == 0) {
            panel.ssJournal.setRowSelection(-999, 0);
        } else {
            selectSpreadRow(0);
            panel.ssJournal.getVertSB().setValue(0);
            panel.ssJournal.getHorizSB().setValue(0);

        }

        lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
    }

    /**
     * Sets the highlighted row and the current cell to the same row, in column 0.
     */
    private void selectSpreadRow(int row) {
        panel.ssJournal.setRowSelection(row, row);
        panel.ssJournal.setCurrentCell(row, 0);
    }

    /**
     * Builds a new row vector for each record, in the same column layout as setModifyCell. The
     * search codes are trimmed first.
     */
    private boolean reflesh() throws IOException {

        boolean dataExists = true;

        String kaiCode = getLoginUserCompanyCode();
        String beginCashFlowsCode = panel.ctrlBeginCashFlowsCode.getValue().trim();
        String endCashFlowsCode = panel.ctrlEndCashFlowsCode.getValue().trim();

        addSendValues("flag", "find");
        addSendValues("kaiCode", kaiCode);
        addSendValues("beginCode", Util.avoidNull(beginCashFlowsCode));
        addSendValues("endCode", Util.avoidNull(endCashFlowsCode));

        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
            return false;
        }
        Vector<Vector> cells = new Vector<Vector>();
        Iterator recordIte = getResultList().iterator();

        // With no rows found, W00084 is shown and false is returned. The empty list is still
        // passed to setDataList, so earlier rows are cleared.
        if (!recordIte.hasNext()) {
            panel.ctrlBeginCashFlowsCode.requestTextFocus();
            showMessage(panel, "W00084", "C10275");
            dataExists = false;
        }

        int row = 0;

        while (recordIte.hasNext()) {
            Iterator dataIte = ((List) recordIte.next()).iterator();
            Vector<String> colum = new Vector<String>();

            int column = 0;
            while (dataIte.hasNext()) {
                colum.add(column, (String) dataIte.next());
                column++;
            }
            DecimalFormat format = new DecimalFormat("#,###,###,###");
            String num = format.format(new BigDecimal(colum.get(5)));
            colum.set(5, num);

            String value = colum.get(6);
            String text = "1".equals(value) ? MessageUtil.getWord(super.getLoginLanguage(), "C00432") : MessageUtil
                .getWord(super.getLoginLanguage(), "C01297");

            // column 7 keeps the raw display flag, column 6 shows its label
            colum.add(7, value);

            colum.set(6, text);

            cells.add(row, colum);
            row++;

        }
        panel.setDataList(cells);
        return dataExists;
    }

    /**
     * Asks Q00011 before downloading the report for the current code range in the login language.
     * Unlike reflesh, the range values are sent untrimmed. Any exception is reported as E00009.
     */
    void outptExcel() {
        try {
            if (!showConfirmMessage(panel, "Q00011", "")) {
                return;
            }
            panel.ctrlBeginCashFlowsCode.getField().requestFocus();
            Map conds = new HashMap();

            conds.put("flag", "report");
            conds.put("kaiCode", getLoginUserCompanyCode());
            conds.put("beginCode", panel.ctrlBeginCashFlowsCode.getValue());
            conds.put("endCode", panel.ctrlEndCashFlowsCode.getValue());
            conds.put("langCode", getLoginLanguage());

            download(panel, TARGET_SERVLET, conds);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }
}
