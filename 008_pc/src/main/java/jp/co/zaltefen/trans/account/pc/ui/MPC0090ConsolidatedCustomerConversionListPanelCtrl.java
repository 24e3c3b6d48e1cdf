/*
 * Controls the list screen for consolidated-customer conversion records and sends find, insert,
 * update, delete and report requests to one servlet. Each server call follows the same pattern:
 * values are queued with addSendValues, request or download sends them, and rows come back through
 * getResultList. Insert, update and copy open an edit dialog and pass its data to modify, which
 * stores the outcome in the shared modifySucceeded flag. They then query the saved row again and
 * patch it into the table instead of reloading the list. Delete, edit and copy work on the table's
 * current row, and their buttons are enabled only while the table has rows.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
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
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 連結先得意先変換先マスタのコントローラー
 */
public class MPC0090ConsolidatedCustomerConversionListPanelCtrl extends TPanelCtrlBase {

    /** プログラムID */
    private static final String PROGRAM_ID = "MPC0090";

    /** TARGET_SERVLET */
    private static final String TARGET_SERVLET = PROGRAM_ID + "ConsolidatedCustomerConversionMasterServlet";
    
    /** 一覧Spread:新規登録フラグ */
    private static int INSERT_KBN = 0;
    
    /** 一覧Spread:更新フラグ */
    private static int UPD_KBN = 1;

    /** パネル */
    private MPC0090ConsolidatedCustomerConversionListPanel panel;

    /** 始点 */
    private REFDialogCtrl ref1;

    /** 終点 */
    private REFDialogCtrl ref2;

    /**
     * コンストラクタ
     */
    public MPC0090ConsolidatedCustomerConversionListPanelCtrl() {
        
        // The panel must exist before init runs, because init attaches listeners and lookup
        // controllers to the panel's components.
        try {
            panel = new MPC0090ConsolidatedCustomerConversionListPanel(this);            
        } catch (Exception e){
            errorHandler(panel.getParentFrame(), e, "E00010", new Object[]{});  
        }

        // init is queued on the Swing event thread, so listener wiring and button changes happen
        // there after the constructor has returned.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                init();
            }
        });
    }

    /**
     * パネル取得メソッド
     * 
     * @return TPanelBusiness
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 新規登録
     */
    void insert() {

        // The dialog is titled by a word code; when isSettle returns false the method stops before
        // any request is sent.
        try {
            MPC0090ConsolidatedCustomerConversionEditDialogCtrl dialog = new MPC0090ConsolidatedCustomerConversionEditDialogCtrl(
                panel.getParentFrame(), "C01698");
            dialog.show();

            if (!dialog.isSettle()) {
                return;
            }

            // modify does not throw when the request fails; it reports the error itself and leaves
            // the outcome in modifySucceeded, so the flag must be checked right after this call.
            modify(dialog.getDataList(), true);
            
            if (!modifySucceeded) {
                return;
            }

            // The two conversion codes from the dialog are the keys used to fetch the saved record
            // again, so only that row is added to the table.
            String thnKaiCode = dialog.getDataList().get("thnKaiCode").toString();
            String thnTriCode = dialog.getDataList().get("thnTriCode").toString();

            modifySpreadRow(thnKaiCode, thnTriCode, INSERT_KBN);
            
        } catch (Exception e) {
            // An exception here can come from the follow-up row query, which runs after modify may
            // already have changed the server data; it is reported as E00009.
            errorHandler(panel, e, "E00009", new Object[] {});
        }

    }

    /**
     * 登録
     */
    void update() {

        try {

            MPC0090ConsolidatedCustomerConversionEditDialogCtrl dialog = new MPC0090ConsolidatedCustomerConversionEditDialogCtrl(
                panel.getParentFrame(), "C00977");

            // The dialog is prefilled from the table's current row; a ParseException from its date
            // columns goes to the catch block below.
            Map map = getSelectedRecord();
            dialog.setValues(map);

            dialog.show();

            if (!dialog.isSettle()) {
                return;
            }

            // Sent as an update, so the refreshed record replaces the current table row instead of
            // being appended.
            modify(dialog.getDataList(), false);
            
            // These reads only use the dialog's map, so reading them before the success check does
            // not depend on the request result.
            String thnKaiCode = dialog.getDataList().get("thnKaiCode").toString();
            String thnTriCode = dialog.getDataList().get("thnTriCode").toString();

            if (!modifySucceeded) {
                return;
            }

            modifySpreadRow(thnKaiCode, thnTriCode, UPD_KBN);
        } catch (Exception e) {
            errorHandler(panel, e, "E00009", new Object[] {});
        }

    }

    /**
     * 複写
     */
    public void copy() {

        // Copy prefills the dialog from the selected row like update, but it is sent as an insert
        // and the saved record is appended as a new row.
        try {
            MPC0090ConsolidatedCustomerConversionEditDialogCtrl dialog = new MPC0090ConsolidatedCustomerConversionEditDialogCtrl(
                panel.getParentFrame(), "C01738");
            Map map = getSelectedRecord();
            dialog.setValues(map);
            dialog.show();

            if (!dialog.isSettle()) {
                return;
            }

            modify(dialog.getDataList(), true);
            
            String thnKaiCode = dialog.getDataList().get("thnKaiCode").toString();
            String thnTriCode = dialog.getDataList().get("thnTriCode").toString();

            if (!modifySucceeded) {
                return;
            }

            modifySpreadRow(thnKaiCode, thnTriCode, INSERT_KBN);
        } catch (Exception e) {
            errorHandler(panel, e, "E00009", new Object[] {});
        }
    }

    /**
     * 変換先得意先一覧画面表示
     * @return false=一覧表示なし
     */
    boolean find() {

        try {
            // When Util.isSmallerThen rejects the begin and end codes as a range, W00036 is shown,
            // focus returns to the begin field and no request is made.
            if (!Util.isSmallerThen(panel.ctrlBeginConsolidatedCustomerConversion.getValue(),
                panel.ctrlEndConsolidatedCustomerConversion.getValue())) {
                super.showMessage(panel, "W00036", new Object[]{""});
                panel.ctrlBeginConsolidatedCustomerConversion.requestTextFocus();
                return false;
            }
            
            // refresh returns true only when the request succeeds and at least one row comes back.
            return refresh();
        } catch (Exception e) {
            errorHandler(panel, e, "E00009", new Object[] {});
        }
        
        // Reached only after an exception has been reported.
        return false;

    }
    
    /**
     * 登録・更新したデータをスプレッドに反映し、対象行を選択する
     * 
     * @param thnKaiCode
     * @param thnTriCode
     * @param updKbn
     * @throws TRequestException
     * @throws IOException
     */
    private void modifySpreadRow(String thnKaiCode, String thnTriCode, int updKbn) throws TRequestException,
            IOException {
        
        // setModifyCell fetches the saved record and returns the table's cell vector with that
        // record appended or put in place; when nothing is found it returns the cells unchanged.
        Vector<Vector> copyCells = setModifyCell(thnKaiCode, thnTriCode, updKbn);

        TTable ssPanelSpread = panel.ssJournal;
        // The current row is read before setDataList replaces the data source; it is used both to
        // reselect the row on update and as the row whose pixel height sets the scroll offset.
        int row = ssPanelSpread.getCurrentRow();
        
        // スプレッドに設定
        setDataList(copyCells);
        
        if(copyCells.size() == 0) {
            // 行を未選択にする
            ssPanelSpread.setRowSelection(-999, 0);
        } else {
            // 新規登録時
            if(updKbn == INSERT_KBN) {
                
                // With more than one row, the new last row is selected and scrolled to: for
                // example, 10 rows of 20 pixels give lastRow 9 and a vertical offset of 180.
                if(copyCells.size() != 1) {
                    int lastRow = copyCells.size() - 1;
                    // 最後行選択
                    selectSpreadRow(lastRow);
                    // 最後行表示
                    ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));
                } else {
                    // 最後行選択
                    selectSpreadRow(0);
                }
                
            } else if(updKbn == UPD_KBN) {
                // 更新時は選択行のまま
                selectSpreadRow(row);
                // The edited row stays selected and in view: row 4 with 20-pixel rows gives an
                // offset of 80.
                ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));
                
            }
            
            // Both the insert and update paths reset horizontal scrolling to the left edge.
            ssPanelSpread.getHorizSB().setValue(0);
        }
        
        // Button state comes from the data source's row count, which setDataList has just set.
        lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
    }
    
    /**
     * ボタンロック
     */
    void lockBtn(boolean boo)
    {
        // Delete, edit and copy all act on the current row, so they are enabled or disabled
        // together.
        panel.btnDelete.setEnabled(boo);
        // 登録ボタン
        panel.btnEdit.setEnabled(boo);
        // 複写ボタン
        panel.btnCopy.setEnabled(boo);
    }

    /**
     * 登録・更新したデータを取得し、スプレッドのセルに反映する
     * 
     * @param thnKaiCode
     * @param thnTriCode
     * @param updKbn
     * @return セル
     * @throws IOException
     * @throws TRequestException
     */
    private Vector<Vector> setModifyCell(String thnKaiCode, String thnTriCode, int updKbn) throws IOException,
            TRequestException {
        
        // The lookup is keyed by the login company and the saved conversion codes; pkKaiCode
        // carries the same value as thnKaiCode.
        String kaiCode = getLoginUserCompanyCode();
        
        addSendValues("flag", "find");
        addSendValues("kaiCode", kaiCode);
        addSendValues("thnKaiCode", Util.avoidNull(thnKaiCode));
        addSendValues("thnTriCode", Util.avoidNull(thnTriCode));
        addSendValues("pkKaiCode", Util.avoidNull(thnKaiCode));

        // A failed request raises TRequestException, which the calling insert, update or copy
        // method reports as E00009.
        if (!request(TARGET_SERVLET)) {
            throw new TRequestException();
        }
        
        // Starts from the cells of the table's current data source, so the rows already shown are
        // kept.
        JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssJournal.getDataSource();

        Vector<Vector> cells = modifyDs.getCells();

        int row = 0;
        int column = 0;

        Iterator recordIte = getResultList().iterator();

        Iterator dataIte;

        // When nothing comes back, W00084 is shown and the cells are returned unchanged.
        if (!recordIte.hasNext()) {
            showMessage(panel, "W00084", new Object[]{getWord("C10077") + getWord("C00500")});
            panel.ctrlBeginConsolidatedCustomerConversion.requestTextFocus();
            return cells;
        }
        
        // Result columns are copied into the record in order, so the column indexes match those
        // read by getSelectedRecord and delete.
        Vector record = new Vector();
        
        while (recordIte.hasNext()) {
            dataIte = ((List) recordIte.next()).iterator();
            column = 0;
            while (dataIte.hasNext()) {
                record.add(column, dataIte.next());
                column++;
            }
            try {
                // Columns 7 and 8 hold the start and end dates; each is parsed and reformatted as
                // a year-month-day string, and text that cannot be parsed becomes "(Error)" rather
                // than stopping the update.
                record.set(7, DateUtil.toYMDString(DateUtil.toYMDDate((String) record.get(7))));
            } catch (ParseException ex) {
                record.set(7, "(Error)");
            }

            try {
                record.set(8, DateUtil.toYMDString(DateUtil.toYMDDate((String) record.get(8))));
            } catch (ParseException ex) {
                record.set(8, "(Error)");
            }
            row++;
        }
        
        if(updKbn == INSERT_KBN) {
           // 新規登録時
            // 返還したデータを追加
            cells.add(cells.size(), record);
        } else if(updKbn == UPD_KBN) {
            // On update the record replaces the row at the table's current index, which must still
            // be the row the dialog was opened from.
            cells.set(panel.ssJournal.getCurrentRow(), record);
        }
        
        return cells;
    }
    
    /**
     * 画面初期化
     */
    void init() {

        // 削除
        panel.btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ev) {
                // delete asks for confirmation before sending anything.
                delete();
            }
        });

        // 始点
        ref1 = new REFDialogCtrl(panel.ctrlBeginConsolidatedCustomerConversion, panel.getParentFrame());
        // Both range lookups query the consolidated customer master servlet, not this screen's
        // servlet, and share the same title and column labels.
        ref1.setTargetServlet("MPC0080ConsolidatedCustomerMasterServlet");
        ref1.setTitleID(getWord("C10075") + getWord("C00500"));
        ref1.setColumnLabels("C10076", "C10079", "C10078");
        ref1.setShowsMsgOnError(false);
        ref1.setREFListener(new REFAdapter() {

            /**
             * 連結先得意先コード
             * 
             * @see jp.co.zaltefen.trans.account.pc.common.REFAdapter#primaryKeysAppending()
             */
            @Override
            public Map primaryKeysAppending() {
                // The begin lookup's extra keys are the login company and the text now in the end
                // field, so each lookup request carries the other end of the range.
                Map keys = new HashMap();
                keys.put("kaiCode", getLoginUserCompanyCode());
                // 連結先得意先変換先の終点コード
                keys.put("endCode", panel.ctrlEndConsolidatedCustomerConversion.getField().getText());
                return keys;
            }
        });

        panel.ctrlBeginConsolidatedCustomerConversion.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent input) {
                // On commit the begin field's displayed name is refreshed from its code; the
                // verifier always returns true.
                ref1.refreshName();
                return true;
            }
        });

        // 終点
        ref2 = new REFDialogCtrl(panel.ctrlEndConsolidatedCustomerConversion, panel.getParentFrame());
        ref2.setTargetServlet("MPC0080ConsolidatedCustomerMasterServlet");
        ref2.setTitleID(getWord("C10075") + getWord("C00500"));
        ref2.setColumnLabels("C10076", "C10079", "C10078");
        ref2.setShowsMsgOnError(false);
        ref2.setREFListener(new REFAdapter() {

            /**
             * 連結先得意先変換先始点コード
             * 
             * @see jp.co.zaltefen.trans.account.pc.common.REFAdapter#primaryKeysAppending()
             */
            @Override
            public Map primaryKeysAppending() {
                // This mirrors the begin lookup: the end lookup sends the begin field's text as
                // beginCode.
                Map keys = new HashMap();
                keys.put("kaiCode", getLoginUserCompanyCode());
                // 連結先得意先変換先始点コード
                keys.put("beginCode", panel.ctrlBeginConsolidatedCustomerConversion.getField().getText());
                return keys;
            }
        });

        panel.ctrlEndConsolidatedCustomerConversion.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent input) {
                ref2.refreshName();
                return true;
            }
        });

        // The row-based buttons stay disabled until a find or a save puts rows into the table.
        panel.btnCopy.setEnabled(false);
        panel.btnDelete.setEnabled(false);
        panel.btnEdit.setEnabled(false);
    }

    /** 一覧件数 */
    private int recordCount = 0;

    /** 直前の登録・更新の結果 */
    private boolean modifySucceeded = false;

    /**
     * サービスへアクセス
     * 
     * @return boolean
     * @throws IOException
     */
    private boolean refresh() throws IOException {

        boolean dataExists = true;

        addSendValues("flag", "find");
        addSendValues("kaiCode", getLoginUserCompanyCode());
        addSendValues("beginTriCode", Util.avoidNull(panel.ctrlBeginConsolidatedCustomerConversion.getValue()));
        addSendValues("endTriCode", Util.avoidNull(panel.ctrlEndConsolidatedCustomerConversion.getValue()));

        // On a failed request errorHandler reports it and the table keeps what it showed before.
        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
            return false;
        }

        // A new cells vector with a new record per result row replaces the table contents in
        // setDataList.
        Vector cells = new Vector();

        int row = 0;
        int column = 0;

        Iterator recordIte = getResultList().iterator();

        Iterator dataIte;
        Vector record;

        while (recordIte.hasNext()) {

            dataIte = ((List) recordIte.next()).iterator();

            record = new Vector();

            column = 0;
            while (dataIte.hasNext()) {
                record.add(column, dataIte.next());
                column++;
            }

            try {
                // This is the same date normalization as in setModifyCell: unparseable text
                // becomes "(Error)".
                record.set(7, DateUtil.toYMDString(DateUtil.toYMDDate((String) record.get(7))));
            } catch (ParseException ex) {
                record.set(7, "(Error)");
            }

            try {
                record.set(8, DateUtil.toYMDString(DateUtil.toYMDDate((String) record.get(8))));
            } catch (ParseException ex) {
                record.set(8, "(Error)");
            }

            cells.add(row, record);

            row++;

        }
        
        // An empty result still clears the table before W00084 is shown, and recordCount and the
        // return value both come from the rebuilt list.
        setDataList(cells);
        recordCount = cells.size();
        dataExists = (recordCount > 0);
        if (!dataExists) {
            showMessage(panel, "W00084", new Object[]{getWord("C10077") + getWord("C00500")});
            panel.ctrlBeginConsolidatedCustomerConversion.requestTextFocus();
        }
        
        return dataExists;
    }

    /**
     * スプレッドを設定
     * @param cells
     */
    private void setDataList(Vector cells) {
        // Cells and the row count are set on the panel's data source, which is then attached to
        // the table again; the date columns 7 and 8 get a centered copy of the default cell style.
        panel.ds.setCells(cells);
        panel.ds.setNumRows(cells.size());
        panel.ssJournal.setDataSource(panel.ds);
        CellStyleModel defaultStyle = panel.ssJournal.getDefaultCellStyle();
        JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
        centerStyle.setHorizontalAlignment(0);
        // 中央揃え
        panel.ssJournal.setCellStyle(-997, 7, centerStyle);
        // 中央揃え
        panel.ssJournal.setCellStyle(-997, 8, centerStyle);
        
        // Buttons follow the new row count, by the same rule as lockBtn.
        panel.btnCopy.setEnabled(cells.size() > 0);
        panel.btnDelete.setEnabled(cells.size() > 0);
        panel.btnEdit.setEnabled(cells.size() > 0);
    }

    /**
     * 選択している連結先得意先変換先のデータ(map)
     * 
     * @return TriSelection
     * @throws ParseException
     */
    private Map getSelectedRecord() throws ParseException {
        
        // Reads the table's current row; column 0 is not read here, while delete reads it as the
        // company code.
        int nomRow = panel.ssJournal.getCurrentRow();
        TableDataModel model = panel.ssJournal.getDataSource();
        Map map = new HashMap();

        map.put("triCode", model.getTableDataItem(nomRow, 1));
        map.put("triName_S", model.getTableDataItem(nomRow, 2));
        map.put("thnKaiCode", model.getTableDataItem(nomRow, 3));
        map.put("depName_S", model.getTableDataItem(nomRow, 4));
        map.put("thnTriCode", model.getTableDataItem(nomRow, 5));
        map.put("triName_S", model.getTableDataItem(nomRow, 6));
        // Dates are parsed back into Date objects because modify formats strDate and endDate from
        // Date values.
        map.put("strDate", DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 7)));
        map.put("endDate", DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 8)));

        return map;
    }

    /**
     * サービスへアクセス
     * 
     * @param map
     * @param isInsert false:update
     * @throws IOException
     */
    private void modify(Map map, boolean isInsert) throws IOException {

        // Insert and update send the same values and differ only in flag; the program id goes with
        // every change.
        addSendValues("flag", (isInsert) ? "insert" : "update");
        addSendValues("kaiCode", getLoginUserCompanyCode());
        addSendValues("triCode", (String) map.get("triCode"));
        addSendValues("thnKaiCode", (String) map.get("thnKaiCode"));
        addSendValues("thnTriCode", (String) map.get("thnTriCode"));
        // strDate and endDate must be Date values in the map; they are sent as
        // year-month-day-hour-minute-second strings.
        addSendValues("strDate", DateUtil.toYMDHMSString((Date) map.get("strDate")));
        addSendValues("endDate", DateUtil.toYMDHMSString((Date) map.get("endDate")));
        addSendValues("prgID", "MPC0090");

        // The outcome is kept in modifySucceeded, so insert, update and copy can decide whether to
        // refresh the table row.
        modifySucceeded = request(TARGET_SERVLET);
        if (!modifySucceeded) {
            errorHandler(panel);
            return;
        }

    }

    /**
     * 削除
     */
    void delete() {

        // Nothing is sent unless the user confirms Q00016.
        if (showConfirmMessage(panel, "Q00016", new Object[]{""})) {

            try {            
                int nomRow = panel.ssJournal.getCurrentRow();
                TableDataModel model = panel.ssJournal.getDataSource();
                // The delete keys come from the current row: column 0 as the company code and
                // columns 3 and 5 as conversion codes, whereas insert and update send the login
                // company.
                String kaiCode = (String) model.getTableDataItem(nomRow, 0);
                String thnKaiCode = (String) model.getTableDataItem(nomRow, 3);
                String thnTriCode = (String) model.getTableDataItem(nomRow, 5);
                
                addSendValues("flag", "delete");
                addSendValues("kaiCode", kaiCode);
                addSendValues("thnKaiCode", thnKaiCode);
                addSendValues("thnTriCode", thnTriCode);

                // サーブレットにアクセス
                if (!request(TARGET_SERVLET)) {
                    errorHandler(panel);
                } else {
                    // The row is removed from the table only after a successful request, and the
                    // server is not queried again.
                    deleteSpreadRow();
                }
            } catch (IOException e) {
                errorHandler(panel, e, "E00009", new Object[] {});
            }
        }
    }
    
    /**
     * スプレッドから選択行を削除する。
     */
    private void deleteSpreadRow() {
        int row = panel.ssJournal.getCurrentRow();
        JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
        
        Vector<Vector> cells = deleteDs.getCells();
        Vector rowData = cells.get(row);
        cells.remove(rowData);
        
        // The reduced vector is set back with its new row count, and the data source is attached
        // again so the table shows the change.
        deleteDs.setCells(cells);
        deleteDs.setNumRows(cells.size());
        panel.ssJournal.setDataSource(deleteDs);
        
        // After a delete, selection moves to the first row and both scrollbars return to the
        // origin.
        if(cells.size() == 0) {
            panel.ssJournal.setRowSelection(-999, 0);
        } else {
            selectSpreadRow(0);
            panel.ssJournal.getVertSB().setValue(0);
            panel.ssJournal.getHorizSB().setValue(0);
        }

        lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
    }
    
    /**
     * Selects one row and makes its first cell current, so later getCurrentRow calls in edit, copy
     * and delete use this row.
     */
    private void selectSpreadRow(int row) {
        // 行を選択にする
        panel.ssJournal.setRowSelection(row, row);
        panel.ssJournal.setCurrentCell(row, 0);
    }
    
    /**
     * エクセル出力
     */
    void outptExcel() {

        // The export runs only after Q00011 is confirmed.
        if (!showConfirmMessage(panel, "Q00011", new Object[]{""})) {
            return;
        }

        try {
            panel.ctrlBeginConsolidatedCustomerConversion.getField().requestFocus();

            // The report request sends the field values as they are, plus the login language and
            // company, and download posts them to the same servlet that find uses.
            Map params = new HashMap();
            params.put("flag", "report");
            params.put("langCode", getLoginLanguage());
            params.put("kaiCode", getLoginUserCompanyCode());
            params.put("beginTriCode", panel.ctrlBeginConsolidatedCustomerConversion.getValue());
            params.put("endTriCode", panel.ctrlEndConsolidatedCustomerConversion.getValue());

            download(panel, TARGET_SERVLET, params);
        } catch (Exception e) {
            errorHandler(panel, e, "E00009", new Object[] {});
        }
    }
}
