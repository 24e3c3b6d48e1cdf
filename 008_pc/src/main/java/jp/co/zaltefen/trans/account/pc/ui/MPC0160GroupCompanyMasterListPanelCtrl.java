/*
 * Loads three division values for the login company from a policy servlet, then lists, adds,
 * edits, copies and deletes master rows keyed by company code and depCode through a second
 * servlet, and requests a report download. The constructor runs init before building the panel so
 * the three values can be passed to it, then queues initComponent on the event thread, which wires
 * the two range lookups and fills the code-to-label maps that reflesh and setModifyCell read.
 * Every request is built with addSendValues, sent by request, and read back through getResultList.
 * Table rows hold server columns 0–13, with labels replacing the codes in 5–9 and the raw codes
 * copied to 14–18 for getSelectedRecord to send back.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.EventQueue;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.account.pc.common.REFAdapter;
import jp.co.zaltefen.trans.account.pc.common.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class MPC0160GroupCompanyMasterListPanelCtrl extends TPanelCtrlBase {

    /** グループ会社マスター追加用区分 */
    private static int INSERT_KBN = 0;

    /** グループ会社マスター修正用区分 */
    private static int UPD_KBN = 1;

    /** プログラムID：MPC0160_グループ会社マスタ */
    private static final String PROGRAM_ID = "MPC0160";

    /** パネルのメンバ定義 */
    private MPC0160GroupCompanyMasterListPanel panel;

    /** サーブレット名 */
    private static final String TARGET_SERVLET = "MPC0160GroupCompanyMasterServlet";

    /** サーブレット名 */
    private static final String TARGET_SERVLET_KBN = "MPC0010ConsolidatedCompanyPolicyMasterServlet";

    /** コンボボックスを扱う */
    private Map<String, String> SegmentDivision;

    /**
     * Maps codes "0" and "1" to the labels shown in column 5; filled in initComponent.
     */
    private Map<String, String> DepKbn;

    /**
     * Maps codes "0" and "1" to the labels shown in column 6; filled in initComponent.
     */
    private Map<String, String> InpKbn;

    /**
     * Set from column 6 of the last record returned by init's policy query and left empty when
     * none came back; passed to the panel, every edit dialog and the report request.
     */
    private String strKnrKbn1 = "";

    /**
     * Set from column 7 of the policy record, in the same way as strKnrKbn1.
     */
    private String strKnrKbn2 = "";

    /**
     * Set from column 8 of the policy record, in the same way as strKnrKbn1.
     */
    private String strKnrKbn3 = "";

    /** 直近の登録・更新通信の結果 */
    private boolean modifySucceeded;

    /**
     * コンストラクター
     */
    public MPC0160GroupCompanyMasterListPanelCtrl() {
        // init must run before the panel is created because the three division values it sets are
        // constructor arguments of the panel.
        init();
        panel = new MPC0160GroupCompanyMasterListPanel(this, strKnrKbn1, strKnrKbn2, strKnrKbn3);
        // initComponent is deferred to the event dispatch thread, so the three code-to-label maps
        // stay null until it has run.
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                initComponent();
            }
        });
    }

    /**
     * getPanel、MPC0160GroupCompanyMasterListPanelを取る
     * 
     * @return パネル
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * パラメータチェック
     */
    private void init() {
        try {

            String kaiCode = getLoginUserCompanyCode();

            // The policy servlet receives flag findone and the login company code.
            addSendValues("flag", "findone");
            addSendValues("kaiCode", kaiCode);

            if (!request(TARGET_SERVLET_KBN)) {
                errorHandler(panel);
                return;
            }

            Iterator recordIte = getResultList().iterator();

            // パラメータ取り出し
            if (!recordIte.hasNext()) {
                // With no policy record the three division values keep their empty-string
                // defaults.
                showMessage(panel, "W00084", new Object[] { "C02655" });
                return;
            }

            String value = null;

            if (recordIte.hasNext()) {
                int row = 0;
                // Each record overwrites the three values, so when several come back the last one
                // wins; each record needs at least nine columns or get throws.
                while (recordIte.hasNext()) {
                    Iterator dataIte = ((List) recordIte.next()).iterator();
                    Vector<String> colum = new Vector<String>();
                    int column = 0;
                    while (dataIte.hasNext()) {
                        colum.add(column, (String) dataIte.next());
                        column++;
                    }
                    value = colum.get(6);
                    strKnrKbn1 = value; // 見積1
                    value = colum.get(7);
                    strKnrKbn2 = value; // 見積2
                    value = colum.get(8);
                    strKnrKbn3 = value; // 見積3
                    row++;
                }
            }

            // Values read so far are kept even when one is empty, but the same warning is raised.
            if (Util.isNullOrEmpty(strKnrKbn1) || Util.isNullOrEmpty(strKnrKbn2)
                || Util.isNullOrEmpty(strKnrKbn3)) {
                showMessage(panel, "W00084", new Object[] { "C02655" });
            }

        } catch (IOException e) {
            // A failed send is rethrown unchecked, so it escapes the constructor.
            throw new TRuntimeException(e, "E00010");
        }

    }

    /**
     * 検索パラメータ選択画面を初期化する
     */
    void initComponent() {

        // The begin and end fields each get a lookup against the same servlet; each lookup sends
        // the company code plus the opposite field's current text (endCode or beginCode).
        REFDialogCtrl refBegin = new REFDialogCtrl(panel.ctrlBeginConsolidatedCompanyCode,
            panel.getParentFrame());
        refBegin.setTargetServlet(TARGET_SERVLET);
        refBegin.setTitleID("C10152");
        refBegin.setColumnLabels(new String[] { "C10058", "C10062", "C10061" });
        refBegin.setShowsMsgOnError(false);
        refBegin.setREFListener(new REFAdapter() {

            /**
             * primaryKeysAppendingメソッド
             * 
             * @return Map
             */
            @Override
            public Map primaryKeysAppending() {
                Map<String, String> keys = new HashMap<String, String>();

                // 会社コード
                keys.put("kaiCode", getLoginUserCompanyCode());
                // 終了コード
                keys.put("endCode", panel.ctrlEndConsolidatedCompanyCode.getField().getText());
                return keys;
            }
        });
        // On commit the verifier refreshes the displayed name for the typed code and always
        // returns true, so focus is never held back.
        panel.ctrlBeginConsolidatedCompanyCode.setInputVerifier(new TInputVerifier() {

            /**
             * @see jp.co.zaltefen.trans.common.gui.TInputVerifier#verifyCommit(javax.swing.JComponent)
             */
            public boolean verifyCommit(JComponent comp) {
                refBegin.refreshName();
                return true;
            }
        });
        REFDialogCtrl refEnd = new REFDialogCtrl(panel.ctrlEndConsolidatedCompanyCode,
            panel.getParentFrame());
        refEnd.setTargetServlet(TARGET_SERVLET);
        refEnd.setTitleID("C10152");
        refEnd.setColumnLabels(new String[] { "C10058", "C10062", "C10061" });
        refEnd.setShowsMsgOnError(false);
        refEnd.setREFListener(new REFAdapter() {

            /**
             * primaryKeysAppendingメソッド
             * 
             * @return Map
             */
            @Override
            public Map primaryKeysAppending() {
                Map<String, String> keys = new HashMap<String, String>();

                // 会社コード
                keys.put("kaiCode", getLoginUserCompanyCode());
                // 開始コード
                keys.put("beginCode", panel.ctrlBeginConsolidatedCompanyCode.getField()
                    .getText());

                return keys;
            }
        });
        panel.ctrlEndConsolidatedCompanyCode.setInputVerifier(new TInputVerifier() {

            /**
             * @see jp.co.zaltefen.trans.common.gui.TInputVerifier#verifyCommit(javax.swing.JComponent)
             */
            public boolean verifyCommit(JComponent comp) {
                refEnd.refreshName();
                return true;
            }
        });

        panel.ctrlBeginConsolidatedCompanyCode.requestTextFocus();

        // コンボボックス
        DepKbn = new LinkedHashMap<String, String>();
        // LinkedHashMap keeps insertion order; keys are the codes the server stores and values are
        // the translated labels shown in the table.
        DepKbn.put("0", getWord("C10113"));
        DepKbn.put("1", getWord("C00255"));
        InpKbn = new LinkedHashMap<String, String>();
        InpKbn.put("0", getWord("C10310"));
        InpKbn.put("1", getWord("C10311"));

        String Segment = "";
        // Codes 0 to 8 map to labels, and codes 3 to 8 join a segment word with a shared suffix;
        // any other code makes get return null, which then lands in the table cell.
        SegmentDivision = new LinkedHashMap<String, String>();
        // 空白
        Segment = "0";
        SegmentDivision.put(Segment, getWord("C00282"));
        // 区分なし
        Segment = "1";
        SegmentDivision.put(Segment, getWord("C00467"));
        // 全て
        Segment = "2";
        SegmentDivision.put(Segment, getWord("C00408"));
        // セグメント１
        Segment = "3";
        SegmentDivision.put(Segment, getWord("C01025") + getWord("C00127"));
        // セグメント２
        Segment = "4";
        SegmentDivision.put(Segment, getWord("C01027") + getWord("C00127"));
        // セグメント３
        Segment = "5";
        SegmentDivision.put(Segment, getWord("C01029") + getWord("C00127"));
        // セグメント４
        Segment = "6";
        SegmentDivision.put(Segment, getWord("C01031") + getWord("C00127"));
        // セグメント５
        Segment = "7";
        SegmentDivision.put(Segment, getWord("C01033") + getWord("C00127"));
        // セグメント６
        Segment = "8";
        SegmentDivision.put(Segment, getWord("C01035") + getWord("C00127"));
    }

    /**
     * 修正・削除・複写、部分をロックする
     * 
     * @param b true=Lock、false=Unlock
     */
    void lockBtn(boolean b) {
        // b goes straight to setEnabled, so true enables delete, edit and copy and false disables
        // them; the list-output button is left as it is.
        panel.btnDelete.setEnabled(b);
        panel.btnEdit.setEnabled(b);
        panel.btnCopy.setEnabled(b);
    }

    /**
     * unlockBtn、修正・削除・複写、部分をアンロックする
     */
    void unlockBtn() {
        // Unlike lockBtn, this also enables the list-output button.
        panel.btnDelete.setEnabled(true);
        panel.btnEdit.setEnabled(true);
        panel.btnCopy.setEnabled(true);
        panel.btnListOutput.setEnabled(true);
    }

    /**
     * 検索<BR>
     * 
     * @return true: 検索成功
     */
    boolean find() {
        try {

            // 入力チェック
            // 開始＞終了の場合エラーです。
            if (!Util.isSmallerThen(panel.ctrlBeginConsolidatedCompanyCode.getValue(),
                panel.ctrlEndConsolidatedCompanyCode.getValue())) {

                // When isSmallerThen returns false, the warning is shown, focus returns to the
                // begin field and no request is sent.
                super.showMessage(panel, "W00036");
                panel.ctrlBeginConsolidatedCompanyCode.requestTextFocus();

                return false;
            }

            // reflesh also returns false when the request works but finds no rows.
            return reflesh();

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "W00083");
            return false;
        }

    }

    /**
     * 追加
     */
    void insert() {
        try {

            // The table changes only if the user settles the dialog.
            MPC0160GroupCompanyMasterEditDialogCtrl dialog = new MPC0160GroupCompanyMasterEditDialogCtrl(
                panel.getParentFrame(), "C01698", strKnrKbn1, strKnrKbn2, strKnrKbn3);

            dialog.show();
            if (!dialog.isSettle()) {
                return;
            }

            // modify reports a failed request without throwing, so its result is checked before
            // the row is fetched back and the table updated.
            modify(dialog.getDataList(), true);
            // The field is read straight after modify, before any other request can overwrite it.
            if (!modifySucceeded) {
                return;
            }
            // ボタンアンロック
            unlockBtn();
            // The saved depCode is queried again so the new row shows what the server stored;
            // INSERT_KBN appends it.
            modifySpreadRow(dialog.getDataList().get("depCode").toString(), INSERT_KBN);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "W00083");
        }

    }

    /**
     * 修正
     */
    void update() {
        try {
            MPC0160GroupCompanyMasterEditDialogCtrl dialog = new MPC0160GroupCompanyMasterEditDialogCtrl(
                panel.getParentFrame(), "C00977", strKnrKbn1, strKnrKbn2, strKnrKbn3);

            // Update and copy share getSelectedRecord and differ only in the flag; a null map
            // (current row without depCode) is passed to setValues as is.
            Map map = getSelectedRecord("update");
            dialog.setValues(map);

            dialog.show();
            if (!dialog.isSettle()) {
                return;
            }
            // Unlike insert, update does not call unlockBtn, so button states stay as the last
            // search left them.
            modify(dialog.getDataList(), false);
            if (!modifySucceeded) {
                return;
            }
            // UPD_KBN makes setModifyCell replace the current row instead of appending one.
            modifySpreadRow(dialog.getDataList().get("depCode").toString(), UPD_KBN);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }
    

     /**
     * パネルの選択行データ取得
     * 
     * @param strOperationFlag
     * @return Map
     * @throws ParseException
     */
    private Map getSelectedRecord(final String strOperationFlag) throws ParseException {
        // The table's current row decides which record is read.
        int nomRow = panel.ssJournal.getCurrentRow();

        TableDataModel model = panel.ssJournal.getDataSource();

        // Column 1 holds depCode; an empty value yields null instead of a map.
        if (Util.isNullOrEmpty(model.getTableDataItem(nomRow, 1))) {
            return null;
        }
        Map<String, Object> map = new TreeMap<String, Object>();
        map.put("kaiCode", model.getTableDataItem(nomRow, 0));
        map.put("depCode", model.getTableDataItem(nomRow, 1));
        map.put("depName", model.getTableDataItem(nomRow, 2));
        map.put("depNameS", model.getTableDataItem(nomRow, 3));
        map.put("depNameK", model.getTableDataItem(nomRow, 4));
        // Columns 14–18 hold the raw codes appended by reflesh or setModifyCell, while 5–9 hold
        // only labels; for example a segment code "3" sits at 14 while column 7 shows its label.
        map.put("hsnSgmKbn1", model.getTableDataItem(nomRow, 14));
        map.put("hsnSgmKbn2", model.getTableDataItem(nomRow, 15));
        map.put("hsnSgmKbn3", model.getTableDataItem(nomRow, 16));
        map.put("depKbn", model.getTableDataItem(nomRow, 17));
        map.put("inpKbn", model.getTableDataItem(nomRow, 18));
        map.put("pcTriCode", model.getTableDataItem(nomRow, 10));
        map.put("pcTriName", model.getTableDataItem(nomRow, 11));
        // Columns 12 and 13 hold YMD display strings and are parsed back to Date because modify
        // formats them with toYMDHMSString; a bad string throws ParseException to the caller.
        map.put("strDate", DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 12)));
        map.put("endDate", DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 13)));
        // The flag tells the dialog whether the data is for an update or, when copying, an insert.
        map.put("flag", strOperationFlag);

        return (map);
    }

    /**
     * 複写
     */
    public void copy() {
        try {
            MPC0160GroupCompanyMasterEditDialogCtrl dialog = new MPC0160GroupCompanyMasterEditDialogCtrl(
                panel.getParentFrame(), "C01738", strKnrKbn1, strKnrKbn2, strKnrKbn3);

            // Copy starts from the selected row with flag insert and saves with isInsert true, so
            // a new record is created and its row appended.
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
            modifySpreadRow(dialog.getDataList().get("depCode").toString(), INSERT_KBN);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * @param depCode コード
     * @param updKbn 区分
     * @throws TRequestException
     * @throws IOException
     */
    private void modifySpreadRow(String depCode, int updKbn) throws TRequestException, IOException {
        // setModifyCell changes and returns the table's own cell vector.
        Vector<Vector> cells = setModifyCell(depCode, updKbn);

        // Selected row
        TTable ssPanelSpread = panel.ssJournal;
        // The current row is read before setDataList loads the cells and is used both to reselect
        // and to compute scroll height.
        int row = ssPanelSpread.getCurrentRow();

        panel.setDataList(cells);

        // 残データ無
        if (cells.size() == 0) {
            ssPanelSpread.setRowSelection(-999, 0);
        } else {

            // After an insert the new row is last: with 5 rows lastRow is 4 and the vertical bar
            // moves to 4 times the pixel height of the earlier current row.
            if (updKbn == INSERT_KBN) {
                if (cells.size() != 1) {
                    int lastRow = cells.size() - 1;
                    selectSpreadRow(lastRow);
                    ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));

                } else {
                    // A single row is selected without scrolling.
                    selectSpreadRow(0);
                }

            } else if (updKbn == UPD_KBN) {
                // 現在選択行を復元
                selectSpreadRow(row);
                // After an update the same index is reselected and scrolled to.
                ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));
            }

            // In both cases the horizontal bar returns to the first column.
            ssPanelSpread.getHorizSB().setValue(0);

        }
        // Edit, delete and copy are enabled only while the table has rows.
        lockBtn(panel.ssJournal.getDataSource().getNumRows() == 0 ? false : true);
    }

    /**
     * SS設定
     * 
     * @param depCode
     * @param updKbn
     * @return Vector
     * @throws IOException
     * @throws TRequestException
     */
    private Vector<Vector> setModifyCell(String depCode, int updKbn) throws IOException,
        TRequestException {

        // 表示データの取得
        String kaiCode = getLoginUserCompanyCode();

        // Begin and end are both the saved depCode, so the search covers just that code.
        addSendValues("flag", "find");
        addSendValues("kaiCode", kaiCode);
        addSendValues("beginDepCode", Util.avoidNull(depCode));
        addSendValues("endDepCode", Util.avoidNull(depCode));

        // サーブレット通信
        if (!request(TARGET_SERVLET)) {
            // The thrown TRequestException reaches the catch blocks of insert, update and copy,
            // which pass it to errorHandler.
            throw new TRequestException();
        }

        // SS設定
        JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssJournal.getDataSource();

        // cells is the data source's live vector, so the append or set below changes it directly.
        Vector<Vector> cells = modifyDs.getCells();

        Iterator recordIte = getResultList().iterator();

        // パラメータ取り出し
        if (!recordIte.hasNext()) {
            // When the code is not found, a warning is shown and the cells return unchanged.
            panel.ctrlBeginConsolidatedCompanyCode.getField().requestFocus();

            showMessage(panel, "W00084", new Object[] { "C10152" });
            return cells;
        }

        String value = null;

        // colum is created once before the loop and each value is inserted at its column index.
        Vector<String> colum = new Vector<String>();
        int row = 0;
        while (recordIte.hasNext()) {

            Iterator dataIte = ((List) recordIte.next()).iterator();

            int column = 0;
            while (dataIte.hasNext()) {
                colum.add(column, (String) dataIte.next());
                column++;
            }

            // 7. セグメント1(見積1)
            value = colum.get(7);
            // add(14, …) needs at least 14 values already present (server columns 0–13); with
            // exactly 14 the raw code lands at 14, and then the label replaces it at 7. The steps
            // below place segment 2 at 15, segment 3 at 16, depKbn at 17 and inpKbn at 18.
            String item7 = SegmentDivision.get(value);
            colum.add(14, value);
            colum.set(7, item7);

            // 8. セグメント2(見積2)
            value = colum.get(8);
            String item8 = SegmentDivision.get(value);
            colum.add(15, value);
            colum.set(8, item8);

            // 9. セグメント3(見積3)
            value = colum.get(9);
            String item9 = SegmentDivision.get(value);
            colum.add(16, value);
            colum.set(9, item9);

            // 5. 共通部門区分
            value = colum.get(5);
            String item5 = DepKbn.get(value);
            colum.add(17, value);
            colum.set(5, item5);

            // 6. 入力可能区分
            value = colum.get(6);
            String item6 = InpKbn.get(value);
            colum.add(18, value);
            colum.set(6, item6);

            try {
                // Dates are parsed and reformatted to the YMD display form; if parsing fails,
                // errorHandler is called and the original text stays in the cell.
                colum.set(12, DateUtil.toYMDString(DateUtil.toYMDDate(colum.get(12))));
                colum.set(13, DateUtil.toYMDString(DateUtil.toYMDDate(colum.get(13))));
            } catch (ParseException ex) {
                errorHandler(panel.getParentFrame(), ex);
            }

            row++;
        }

        // INSERT_KBN appends the row, while UPD_KBN overwrites the row at the table's current
        // index, so the selection must still be on the edited row.
        if (updKbn == INSERT_KBN) {
            // 最終列加算
            cells.add(cells.size(), colum);
        } else if (updKbn == UPD_KBN) {
            // 現在選択行を更新
            cells.set(panel.ssJournal.getCurrentRow(), colum);
        }
        return cells;
    }

    /**
     * @return true:検索リストあり
     * @throws IOException
     */
    private boolean reflesh() throws IOException {
        // 表示データの取得
        boolean dataExists = true;
        String kaiCode = getLoginUserCompanyCode();
        // Both range bounds are trimmed before they are sent.
        String beginDepCode = panel.ctrlBeginConsolidatedCompanyCode.getValue().trim();
        String endDepCode = panel.ctrlEndConsolidatedCompanyCode.getValue().trim();

        addSendValues("flag", "find");
        addSendValues("kaiCode", kaiCode);
        addSendValues("beginDepCode", Util.avoidNull(beginDepCode));
        addSendValues("endDepCode", Util.avoidNull(endDepCode));

        // サーブレット通信
        if (!request(TARGET_SERVLET)) {
            // After a failed request the table keeps its old contents.
            errorHandler(panel);
            return false;
        }

        // SS設定
        Vector<Vector> cells = new Vector<Vector>();

        // A new vector is built, so each search replaces the whole table.
        Iterator recordIte = getResultList().iterator();

        // パラメータ取り出し
        if (!recordIte.hasNext()) {
            // An empty result shows a warning and returns false, but the empty vector still goes
            // to setDataList below, which clears the table.
            panel.ctrlBeginConsolidatedCompanyCode.getField().requestFocus();

            showMessage(panel, "W00084", new Object[] { "C10152" });
            dataExists = false;

        }

        String value = null;

        int row = 0;
        while (recordIte.hasNext()) {
            Iterator dataIte = ((List) recordIte.next()).iterator();
            // Each record gets its own vector; the code and label swaps below match setModifyCell,
            // so a 14-column server record becomes the 19-column row that getSelectedRecord reads.
            Vector<String> colum = new Vector<String>();

            int column = 0;
            while (dataIte.hasNext()) {

                colum.add(column, (String) dataIte.next());
                column++;

            }

            // 7. セグメント1(見積1)
            value = colum.get(7);
            String item7 = SegmentDivision.get(value);
            colum.add(14, value);
            colum.set(7, item7);

            // 8. セグメント2(見積2)
            value = colum.get(8);
            String item8 = SegmentDivision.get(value);
            colum.add(15, value);
            colum.set(8, item8);

            // 9. セグメント3(見積3)
            value = colum.get(9);
            String item9 = SegmentDivision.get(value);
            colum.add(16, value);
            colum.set(9, item9);

            // 5. 共通部門区分
            value = colum.get(5);
            String item5 = DepKbn.get(value);
            colum.add(17, value);
            colum.set(5, item5);

            // 6. 入力可能区分
            value = colum.get(6);
            String item6 = InpKbn.get(value);
            colum.add(18, value);
            colum.set(6, item6);

            try {
                colum.set(12, DateUtil.toYMDString(DateUtil.toYMDDate(colum.get(12))));
                colum.set(13, DateUtil.toYMDString(DateUtil.toYMDDate(colum.get(13))));
            } catch (ParseException ex) {
                errorHandler(panel.getParentFrame(), ex);
            }

            // Rows keep the server's order.
            cells.add(row, colum);
            row++;
        }

        panel.setDataList(cells);
        return dataExists;

    }

    /**
     * @param map
     * @param isInsert
     * @throws IOException
     */
    private void modify(Map map, boolean isInsert) throws IOException {

        // isInsert picks the servlet flag; the other fields come from the dialog's map and carry
        // codes, not labels, for the five division fields.
        super.addSendValues("flag", isInsert ? "insert" : "update");
        super.addSendValues("kaiCode", getLoginUserCompanyCode());
        super.addSendValues("depCode", (String) map.get("depCode"));
        super.addSendValues("depName", (String) map.get("depName"));
        super.addSendValues("depNameS", (String) map.get("depNameS"));
        super.addSendValues("depNameK", (String) map.get("depNameK"));
        // 5.共通部門区分
        super.addSendValues("depKbn", (String) map.get("depKbn"));
        // 6.入力可能区分
        super.addSendValues("inpKbn", (String) map.get("inpKbn"));
        // 7.セグメント1(見積1)
        super.addSendValues("hsnSgmKbn1", (String) map.get("hsnSgmKbn1"));
        // 8.セグメント2(見積2)
        super.addSendValues("hsnSgmKbn2", (String) map.get("hsnSgmKbn2"));
        // 9.セグメント3(見積3)
        super.addSendValues("hsnSgmKbn3", (String) map.get("hsnSgmKbn3"));
        super.addSendValues("pcTriCode", (String) map.get("pcTriCode"));
        super.addSendValues("pcTriName", (String) map.get("pcTriName"));
        // The map must hold Date objects here; they are sent in YMDHMS form.
        super.addSendValues("strDate", DateUtil.toYMDHMSString((Date) map.get("strDate")));
        super.addSendValues("endDate", DateUtil.toYMDHMSString((Date) map.get("endDate")));
        // The program ID and login user ID are sent with every save.
        super.addSendValues("prgID", PROGRAM_ID);
        super.addSendValues("usrID", getLoginUserID());

        // サーブレット通信
        modifySucceeded = this.request(TARGET_SERVLET);
        if (!modifySucceeded) {
            errorHandler(panel);
        }
    }

    /**
     * delete、グループ会社マスター削除
     */
    void delete() {
        // The confirmation is asked before the selected row is checked.
        if (!this.showConfirmMessage(panel, "Q00016", new Object[] { "" })) {
            return;
        }

        try {

            int nomRow = panel.ssJournal.getCurrentRow();
            TableDataModel model = panel.ssJournal.getDataSource();
            if (Util.isNullOrEmpty(model.getTableDataItem(nomRow, 0))) {
                showMessage(panel, "W00141");
                return;
            }

            // The keys come from the row itself, so the row's own company code is sent rather than
            // the login company.
            String kaiCode = (String) model.getTableDataItem(nomRow, 0); // 会社コード
            String depCode = (String) model.getTableDataItem(nomRow, 1); // コード

            super.addSendValues("flag", "delete");
            super.addSendValues("kaiCode", kaiCode);
            super.addSendValues("depCode", depCode);

            // サーブレット通信
            if (this.request(TARGET_SERVLET)) {
                // The local row is removed only after the servlet reports success.
                deleteSpreadRow();
            } else {
                errorHandler(panel);
                return;
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 選択行削除
     */
    private void deleteSpreadRow() {
        int row = panel.ssJournal.getCurrentRow();
        JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
        Vector<Vector> cells = deleteDs.getCells();
        Vector rowData = cells.get(row);
        // The current row's vector is removed from the live cells; the cells and row count are
        // then set back and the source reattached so the row count matches.
        cells.remove(rowData);

        deleteDs.setCells(cells);
        deleteDs.setNumRows(cells.size());

        panel.ssJournal.setDataSource(deleteDs);

        if (cells.size() == 0) {
            panel.ssJournal.setRowSelection(-999, 0);
        } else {
            // After a delete, selection and both scroll bars return to the first row.
            selectSpreadRow(0);
            panel.ssJournal.getVertSB().setValue(0);
            panel.ssJournal.getHorizSB().setValue(0);
        }
        // As after a save, the buttons follow whether any row remains.
        lockBtn(panel.ssJournal.getDataSource().getNumRows() == 0 ? false : true);
    }

    /**
     * 選択行セット
     * 
     * @param row 行列ナンバー
     */
    private void selectSpreadRow(int row) {
        // Selects just this row and moves the current cell to its first column; update, copy,
        // delete and modifySpreadRow later read it through getCurrentRow.
        panel.ssJournal.setRowSelection(row, row);
        panel.ssJournal.setCurrentCell(row, 0);
    }

    /**
     * 出力
     */
    void outptExcel() {
        try {
            // 帳票出力区分
            // フォーカス処理
            panel.ctrlBeginConsolidatedCompanyCode.getField().requestFocus();

            // Focus moves to the begin field just before this confirmation.
            if (!this.showConfirmMessage(panel, "Q00011", new Object[] { "" })) {
                return;
            }

            Map<String, Object> conds = new HashMap<String, Object>();
            // The report request carries the search range, the login language and the three
            // division values.
            conds.put("flag", "reportKbn");
            conds.put("kaiCode", getLoginUserCompanyCode());
            conds
                .put("beginDepCode", panel.ctrlBeginConsolidatedCompanyCode.getValue());
            conds.put("endDepCode", panel.ctrlEndConsolidatedCompanyCode.getValue());
            conds.put("langCode", getLoginLanguage());
            conds.put("strKnrKbn1", String.valueOf(strKnrKbn1));
            conds.put("strKnrKbn2", String.valueOf(strKnrKbn2));
            conds.put("strKnrKbn3", String.valueOf(strKnrKbn3));

            // download sends conds to the same servlet, and any exception goes to errorHandler
            // with E00009.
            download(panel, TARGET_SERVLET, conds);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }
}
