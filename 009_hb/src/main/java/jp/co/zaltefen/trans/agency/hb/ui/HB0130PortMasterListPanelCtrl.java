/*
 * Controller for the port master list screen: it builds the panel, then runs search, register,
 * edit, copy, delete, Excel output and the code lookups the panel calls into. Each server call
 * first queues parameters with addSendValues or addSendList and then calls request, so the queued
 * values are shared base-class state consumed by the next request. A search replaces the whole
 * table from a range query. After a dialog commits, only the affected port is re-fetched by code
 * and appended or swapped in. A delete removes the current row locally once the server accepts it.
 * The edit, delete and copy buttons are kept enabled only while the table has rows.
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
 * 港マスタ 画面コントローラ
 */
public class HB0130PortMasterListPanelCtrl extends TPanelCtrlBase {
    
    /** サーブレット */
    private static final String TRAGET_SERVLET = "HB0130PortMasterServlet";

    /** 共通サーブレット */
    private static final String SEARCH_SERVLET = "REF0000CommonSearchServlet";
    
    /** 画面クラス */
    private HB0130PortMasterListPanel panel;

    /** 画面クラスID */
    private static final String PROGRAM_ID = "HB0130";

    /** 空文字 */
    private static final String EMPTY = "";
    
    /** INSERT区分 */
    private static int INSERT_KBN = 0;
    
    /** UPDATE区分 */
    private static int UPD_KBN = 1;
    
    /**
     * コンストラクター
     */
    public HB0130PortMasterListPanelCtrl() {

        try {
            panel = new HB0130PortMasterListPanel(this);
            // The table starts empty, so edit, delete and copy stay disabled until a search or
            // insert yields rows.
            lockBtn(false);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }
    
    /**
     * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
     */
    public TPanelBusiness getPanel() {
        return panel;
    }
    
    /**
     * 新規登録処理<br>
     */
    void insert() {
        try {
            HB0130PortMasterDialogCtrl dialog =
                new HB0130PortMasterDialogCtrl(panel.getParentFrame(), true,
                    "insert", "C01698");

            dialog.show();

            // A cancelled dialog leaves the table untouched; on commit, the code the dialog
            // returns under "portCode" is re-fetched and appended as a new row.
            if (!dialog.isSettle()) return;
            modifySpreadRow(
                    dialog.getDataList().get("portCode").toString(),INSERT_KBN);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 検索処理<br>
     */
    void search() {
        // The begin code must not be past the end code per Util.isSmallerThen; otherwise W00036 is
        // shown and no request is sent.
        if(!Util.isSmallerThen(
                panel.ctrlBeginCode.getValue(),
                panel.ctrlEndCode.getValue())){

            super.showMessage(panel, "W00036", "C00510");
            panel.ctrlBeginCode.getField().requestFocus();
            return;
        }
        
        try {
            // reflesh replaces the whole table, then setBtnDefault re-derives button state from
            // the current row and the row count.
            reflesh();
            setBtnDefault();
            
            // An empty result still leaves the table cleared and the buttons disabled; W00100 only
            // informs the user.
            if(panel.ssJournal.getDataSource().getNumRows() == 0){
                super.showMessage(panel, "W00100");
                return;
            }
            
        } catch (IOException e) {
            // On an I/O failure the buttons are disabled, because the table contents may no longer
            // match the last search.
            lockBtn(false);
            errorHandler(panel.getParentFrame(), e, "E00009"); 
        }
    }

    /**
     * 更新処理<br>
     */
    void update() {
        try {
            // The enabled check also guards calls that bypass the button, such as a key or
            // double-click, while the table is empty.
            if (!panel.btnEdit.isEnabled()) return;

            HB0130PortMasterDialogCtrl dialog =
                new HB0130PortMasterDialogCtrl(panel.getParentFrame(), false,
                        "update", "C00977");

            // The dialog is prefilled from the current row. Columns 0 to 7 are port code, names,
            // reading, office, office names, then start and end dates; the two date columns are
            // read as Strings and converted with DateUtil.toYMDDate.
            int nomRow = panel.ssJournal.getCurrentRow();

            TableDataModel model = panel.ssJournal.getDataSource();
            Map<String, Object> map = new TreeMap<String, Object>();
            map.put("portCode", model.getTableDataItem(nomRow, 0));
            map.put("portName", model.getTableDataItem(nomRow, 1));
            map.put("portNames", model.getTableDataItem(nomRow, 2));
            map.put("portReading", model.getTableDataItem(nomRow, 3));
            map.put("chargeOffice", model.getTableDataItem(nomRow, 4));
            map.put("officeNames", model.getTableDataItem(nomRow, 5));
            map.put("strDate", DateUtil.toYMDDate((String)model.getTableDataItem(nomRow, 6)));
            map.put("endDate", DateUtil.toYMDDate((String)model.getTableDataItem(nomRow, 7)));
            map.put("flag", "update");

            dialog.setValues(map);
            dialog.show();

            if (!dialog.isSettle()) return;
            // UPD_KBN makes modifySpreadRow overwrite the same row index that was current when the
            // dialog opened.
            modifySpreadRow(
                    dialog.getDataList().get("portCode").toString(),UPD_KBN);
            
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * コピー処理<br>
     */
    public void copy() {
        try {
            // Copy prefills the dialog from the current row exactly like update, but sends flag
            // "insert" and appends the result with INSERT_KBN. The source row stays as it is.
            if (!panel.btnCopy.isEnabled()) return;

            HB0130PortMasterDialogCtrl dialog =
                new HB0130PortMasterDialogCtrl(panel.getParentFrame(), true,
                            "copy", "C01738");

            int nomRow = panel.ssJournal.getCurrentRow();

            TableDataModel model = panel.ssJournal.getDataSource();
            Map<String, Object> map = new TreeMap<String, Object>();
            map.put("portCode", model.getTableDataItem(nomRow, 0));
            map.put("portName", model.getTableDataItem(nomRow, 1));
            map.put("portNames", model.getTableDataItem(nomRow, 2));
            map.put("portReading", model.getTableDataItem(nomRow, 3));
            map.put("chargeOffice", model.getTableDataItem(nomRow, 4));
            map.put("officeNames", model.getTableDataItem(nomRow, 5));
            map.put("strDate", DateUtil.toYMDDate((String)model.getTableDataItem(nomRow, 6)));
            map.put("endDate", DateUtil.toYMDDate((String)model.getTableDataItem(nomRow, 7)));
            map.put("flag", "insert");

            dialog.setValues(map);
            dialog.show();

            if (!dialog.isSettle()) return;

            modifySpreadRow(
                    dialog.getDataList().get("portCode").toString(),INSERT_KBN);
            
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * スプレッド情報変更<br>
     * 
     * @param portCode 港コード
     * @param updKbn 区分(insert or update)
     * @throws TRequestException サーバエラー発生時
     * @throws IOException サーバアクセス失敗時
     */
    @SuppressWarnings("unchecked")
    private void modifySpreadRow(String portCode, int updKbn) throws TRequestException, IOException {
        
        // setModifyCell queries the server and already mutates the Vector returned by the data
        // source's getCells. A request failure throws TRequestException before the table changes,
        // and the caller's catch reports it as E00009.
        Vector<Vector> cells = setModifyCell(portCode, updKbn);

        TTable ssPanelSpread = panel.ssJournal;

        // The current row is read before setDataList. The UPD_KBN branch needs it to reselect the
        // edited row, and both branches use its pixel height as the per-row height for scrolling.
        int row = ssPanelSpread.getCurrentRow();

        panel.setDataList(cells);
        
        if (cells.size() == 0) {
            // -999 is the same marker setBtnDefault tests to detect that no row is current.
            ssPanelSpread.setRowSelection(-999, 0);
            
        } else {


            if (updKbn == INSERT_KBN) {
                if (cells.size() != 1) {
                    // Worked example: with 5 rows after the insert, lastRow is 4. If the
                    // previously current row is 20 pixels high, the vertical scrollbar is set to
                    // 80 so the new last row is shown.
                    int lastRow = cells.size() - 1;
                    
                    selectSpreadRow(lastRow);
                    ssPanelSpread.getVertSB().setValue(lastRow
                            * ssPanelSpread.getPixelHeight(row));
                    
                } else {
                    selectSpreadRow(0);
                }
            } else if (updKbn == UPD_KBN) {
                selectSpreadRow(row);
                ssPanelSpread.getVertSB().setValue(
                            row * ssPanelSpread.getPixelHeight(row));
            }
            
            // The horizontal scrollbar is reset so column 0, where selectSpreadRow puts the
            // current cell, is visible.
            ssPanelSpread.getHorizSB().setValue(0);
        }
        
        lockBtn(panel.ssJournal.getDataSource().getNumRows() == 0 ? false : true);
    }

    /**
     * スプレッド変更用<br>
     * 
     * @param portCode 港コード
     * @param updKbn 区分(insert or update)
     * @return スプレッドデータ
     * @throws IOException サーバアクセス失敗時
     * @throws TRequestException サーバエラー発生時
     */
    @SuppressWarnings("unchecked")
    private Vector<Vector> setModifyCell(String portCode, int updKbn)
        throws IOException, TRequestException {

        String kaiCode = getLoginUserCompanyCode();

        // begin and end are both set to the single port code, so the find request is narrowed to
        // the port the dialog just saved.
        addSendValues("flag", "find");
        addSendValues("kaiCode", kaiCode);
        addSendValues("beginPortCode", Util.avoidNull(portCode));
        addSendValues("endPortCode", Util.avoidNull(portCode));

        if (!request(TRAGET_SERVLET)) {
            throw new TRequestException();
        }

        JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
        Vector<Vector> cells = modifyDs.getCells();

        Iterator recordIte = this.getResultList().iterator();
        
        // With no records W00100 is shown, but execution continues and the row vector below stays
        // empty.
        if(!recordIte.hasNext()) {
            showMessage(panel, "W00100", "");
        }
        
        Iterator dataIte;
        Vector<String> colum = new Vector<String>();

        int row = 0;
        int column;

        while (recordIte.hasNext()) {

            // The values of each returned record are inserted into one shared row vector, with the
            // column index restarting at 0 for every record.
            dataIte = ((List<String>) recordIte.next()).iterator();
            
            column = 0;
            
            while (dataIte.hasNext()) {
                colum.add(column, (String) dataIte.next());
                column++;
            }
            
            row++;
        }
        
        if (updKbn == INSERT_KBN) {
            // Insert appends at index cells.size(), i.e. the end; update replaces the element at
            // the table's current row, so the current row must still be the one edited.
            cells.add(cells.size(), colum);

        } else if (updKbn == UPD_KBN) {
            cells.set(panel.ssJournal.getCurrentRow(), colum);
        }
        
        return cells;
        
    }

    /**
     * 削除処理<br>
     */
    void delete() {
        try {
            if (!panel.btnDelete.isEnabled()) return;

            // The row index is captured before the confirmation dialog, and deleteSpreadRow reads
            // the current row again afterwards.
            int nomRow = panel.ssJournal.getCurrentRow();
            
            if(!showConfirmMessage(panel.getParentFrame(), "Q00016")){
                return;
            }

            TableDataModel model = panel.ssJournal.getDataSource();
            String kaiCode = getLoginUserCompanyCode();
            // Only column 0, the port code, together with the login company code identifies the
            // record to delete.
            String portCode = (String)model.getTableDataItem(nomRow, 0);
            addSendValues("flag", "delete");
            addSendValues("kaiCode", kaiCode);
            addSendValues("portCode", portCode);

            // If the server rejects the delete, the error is reported and the local row is kept,
            // so the table still reflects the server.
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
     * スプレッド情報削除<br>
     */
    private void deleteSpreadRow() {
        
        int row = panel.ssJournal.getCurrentRow();

        JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
        Vector<Vector> cells = deleteDs.getCells();

        Vector rowData = cells.get(row);

        // Vector.remove(Object) drops the first element equal to rowData. Vector equality compares
        // contents, so among identical rows the earliest one is removed.
        cells.remove(rowData);
        
        deleteDs.setCells(cells);
        // The row count is set explicitly from the new cell count, and the data source is re-set
        // on the table so the shortened data takes effect.
        deleteDs.setNumRows(cells.size());
        panel.ssJournal.setDataSource(deleteDs);
        
        if (cells.size() == 0) {
            panel.ssJournal.setRowSelection(-999, 0);
            
        } else {
            // After a delete the selection always returns to the first row and both scrollbars go
            // to the top, not to the deleted row's neighbour.
            selectSpreadRow(0);
            panel.ssJournal.getVertSB().setValue(0);
            panel.ssJournal.getHorizSB().setValue(0);
        }
        
        lockBtn(panel.ssJournal.getDataSource().getNumRows() == 0 ? false : true);
    }
    
    /**
     * 選択行状態変更<br>
     * 
     * @param row スプレッドRow
     */
    private void selectSpreadRow(int row) {
        // Selection and current cell are set together so getCurrentRow, which update, copy and
        // delete read, matches the highlighted row.
        panel.ssJournal.setRowSelection(row, row);
        panel.ssJournal.setCurrentCell(row, 0);
    }
    
    /**
     * ボタンコントロール<br>
     * 
     * @param boo true:ボタン有効 false:ボタン無効
     */
    void lockBtn(boolean boo) {
        // The list output button is not affected; outptExcel depends only on the search range.
        panel.btnDelete.setEnabled(boo);
        panel.btnEdit.setEnabled(boo);
        panel.btnCopy.setEnabled(boo);
    }
    
    /**
     * 再検索<br>
     * 
     * @throws IOException I/Oエラーが発生した場合
     */
    @SuppressWarnings("unchecked")
    private void reflesh() throws IOException {
        String kaiCode = getLoginUserCompanyCode();
        String beginPortCode = panel.ctrlBeginCode.getValue();
        String endPortCode = panel.ctrlEndCode.getValue();

        addSendValues("flag", "find");
        addSendValues("kaiCode", kaiCode);
        addSendValues("beginPortCode", Util.avoidNull(beginPortCode));
        addSendValues("endPortCode", Util.avoidNull(endPortCode));

        // A failed request is reported, but the table is still rebuilt from whatever getResultList
        // returns.
        if (!request(TRAGET_SERVLET)) errorHandler(panel);

        Vector<Vector> cells = new Vector<Vector>();

        Iterator recordIte = super.getResultList().iterator();
        Iterator dataIte;
        Vector<String> colum;
        
        int row = 0;
        int column;
        
        while (recordIte.hasNext()) {
            // Unlike setModifyCell, each record gets its own row vector, so the table has one row
            // per record in server order.
            dataIte = ((List) recordIte.next()).iterator();
            colum = new Vector<String>();
            
            column = 0;
            
            while (dataIte.hasNext()) {
                colum.add(column, (String) dataIte.next());
                column++;
            }
            
            cells.add(row, colum);
            row++;
        }
        
        // The previous table contents are replaced wholesale by the new cells.
        panel.setDataList(cells);
        lockBtn(panel.ssJournal.getDataSource().getNumRows() == 0 ? false : true);
    }

    /**
     * Excel出力<br>
     */
    void outptExcel() {
        try {
            if (!panel.btnListOutput.isEnabled()) return;
            
            // Focus moves to the begin code field before the confirmation, and the cancel path
            // sets it there again.
            panel.ctrlBeginCode.getField().requestFocus();

            if(!showConfirmMessage(panel.getParentFrame(), "Q00011")){
                panel.ctrlBeginCode.getField().requestFocus();
                return;
            }
            
            // The same range check as search runs, but only after the user has confirmed, so a bad
            // range is reported after Q00011 is accepted.
            if(!Util.isSmallerThen(
                    panel.ctrlBeginCode.getValue(),
                    panel.ctrlEndCode.getValue())){

                super.showMessage(panel, "W00036", "C00510");
                panel.ctrlBeginCode.requestTextFocus();
                return;
            }
            
            String kaiCode = getLoginUserCompanyCode();
            String beginPortCode = panel.ctrlBeginCode.getValue();
            String endPortCode = panel.ctrlEndCode.getValue();
            
            beginPortCode = Util.avoidNull(beginPortCode);
            endPortCode   = Util.avoidNull(endPortCode);
            
            // The "report" flag and program ID travel as download parameters instead of
            // addSendValues; the servlet is the same one used for find and delete.
            String flag = "report";
            String prgId = PROGRAM_ID;
            
            Map<String, Object> mapUrl = new HashMap<String, Object>();
            
            mapUrl.put("kaiCode", kaiCode);
            mapUrl.put("beginPortCode", beginPortCode);
            mapUrl.put("endPortCode", endPortCode);
            mapUrl.put("flag", flag);
            mapUrl.put("prgId", prgId);
            
            download(panel, TRAGET_SERVLET, mapUrl);
            
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }
    
    /**
     * フォーカス喪失時の処理。
     * 
     * @param bfield ButtonField
     * @param bfieldName field名称
     * @return true:成功 false:失敗
     */
    boolean lostFocus(TButtonField bfield, String bfieldName) {
        try {
            String kaiCode = getLoginUserCompanyCode();
            String portCode = Util.avoidNull(bfield.getValue());

            // An empty code clears the displayed name and succeeds without contacting the server.
            if (Util.isNullOrEmpty(portCode)) {
                bfield.setNoticeValue(EMPTY);
                return true;
            }

            List<String> lstCondition = new ArrayList<String>();

            // Only the "portCode" field name queues the lookup conditions: company code, port code
            // and three empty slots for CommonSearchDao_getNameByPort.
            if ("portCode".equals(bfieldName)) {
                lstCondition.add(kaiCode);
                lstCondition.add(portCode);
                lstCondition.add(EMPTY);
                lstCondition.add(EMPTY);
                lstCondition.add(EMPTY);
                addSendList(lstCondition);
                addSendValues("daoName", "CommonSearchDao_getNameByPort");
                addSendValues("lostFocus", "1");
            }

            boolean success = request(SEARCH_SERVLET);

            if (success) {
                List list = super.getResultList();
                if (list.size() > 0) {
                    // The name comes from column 1 of the first result row; with no match the
                    // notice is cleared, and the method still returns true.
                    bfield.setNoticeValue((String) ((List) list.get(0)).get(1));
                    return true;
                }

                bfield.setNoticeValue(EMPTY);
                return true;

            } else {
                // A failed request returns false and puts focus back in the field so the user can
                // correct the code.
                errorHandler(panel);
                bfield.requestTextFocus();
                return false;
            }
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            // An I/O error is reported but returns true, unlike the request-failure branch.
            return true;
        }
    }

    /**
     * サーチダイアログを起動する。
     * 
     * @param bfield ダイアログを起動するButtonField
     * @param buttonName ButtonField名称
     */
    void searchDialog(TButtonField bfield, String buttonName) {
        try{
            String titleName = "";
            String daoName = "";
            String [] colNames = null;
            String [] conditions = null;
            boolean[] setFlags = null;
            String kaiCode = getLoginUserCompanyCode();

            // Title, DAO and the three column captions are the same for both buttons; only the
            // range condition in slots 4 and 5 differs.
            titleName = "C01720";
            daoName = "CommonSearchDao_getPortNameByCode";
            colNames = new String []{"C00584", "C00586", "C00587"};

            // For the begin button, a filled end code is passed with "TO" so the dialog can limit
            // candidates relative to the end of the range; otherwise every condition after the
            // company code is empty.
            if ("BeginCode".equals(buttonName)) {
                if(!EMPTY.equals(Util.avoidNull(panel.ctrlEndCode.getValue()))) {
                    conditions = new String[] {kaiCode, EMPTY, EMPTY, EMPTY, panel.ctrlEndCode.getValue().trim(), "TO"};
                    setFlags = new boolean[]{true, true, true, true, false, false};
                } else {
                    conditions = new String[] {kaiCode, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY};
                    setFlags = new boolean[]{true, true, true, true, false, false};
                }
               
           } else {
               // For any other button name the begin code is passed with "FROM" instead, mirroring
               // the begin-button case.
               if(!EMPTY.equals(Util.avoidNull(panel.ctrlBeginCode.getValue()))) {
                   conditions = new String[] {kaiCode, EMPTY, EMPTY, EMPTY, panel.ctrlBeginCode.getValue().trim(), "FROM"};
                   setFlags = new boolean[]{true, true, true, true, false, false};
               } else {
                   conditions = new String[] {kaiCode, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY};
                   setFlags = new boolean[]{true, true, true, true, false, false};
               }
           }
            
            REF0000DisplayDialogCtrl dialog = new REF0000DisplayDialogCtrl(
            		panel.getParentFrame(), titleName, daoName, colNames, conditions, setFlags);

            dialog.show();

            // info[0] becomes the field's code and info[1] its displayed name; cancelling leaves
            // both unchanged.
            if (dialog.isSettle()) {
                String[] info = dialog.getNameInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
            }
            
            // Focus returns to the field's text whether the dialog was committed or cancelled.
            bfield.requestTextFocus();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }
    
    /**
     * ボタンセットデフォルト値<br>
     */
    void setBtnDefault() {
        // Buttons stay disabled when the table has no current row (-999) even if it has rows, so
        // edit, copy and delete always have a row to read.
        if (panel.ssJournal.getCurrentRow() == -999
            || panel.ssJournal.getDataSource().getNumRows() == 0) {
            
            lockBtn(false);
        } else {
            lockBtn(true);
        }
    }
}
