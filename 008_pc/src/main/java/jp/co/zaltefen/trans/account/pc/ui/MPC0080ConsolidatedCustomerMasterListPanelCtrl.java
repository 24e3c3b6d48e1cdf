/*
 * Drives a master list screen for consolidated customer codes: the user searches a code range, and
 * the results fill a JClass grid from which rows are added, edited, copied, deleted or exported to
 * Excel through TARGET_SERVLET. Each server call first queues parameters with addSendValues and
 * then calls request, so those two steps must stay in that order. After an insert, edit or copy
 * succeeds, the controller asks the server again for that one code instead of reloading the whole
 * range, and then splices the returned row into the grid's live cell vector. The modifySucceeded
 * field carries the result of modify back to its three callers. The grid's current row decides
 * which record edit, copy and delete act on.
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
import javax.swing.JLabel;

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
 * 連結取引先マスタ一覧のコントローラクラス
 */
public class MPC0080ConsolidatedCustomerMasterListPanelCtrl extends
	TPanelCtrlBase {

    /** 該当プログラムID */
    private static final String PROGRAM_ID = "MPC0080";

    /** 新規 */
    private static int INSERT_KBN = 0;

    /** 修正 */
    private static int UPD_KBN = 1;

	/** サーブレット名 */
	private static final String TARGET_SERVLET = "MPC0080ConsolidatedCustomerMasterServlet";

	/** 画面一覧 */
	private MPC0080ConsolidatedCustomerMasterListPanel panel;

	/**
	 * Lookup dialog for the begin-code field; it is built in init and is null until init runs.
	 */
	private REFDialogCtrl ref1;

    /**
     * Lookup dialog for the end-code field; it is built in init and is null until init runs.
     */
    private REFDialogCtrl ref2;

    /** 直前の登録・更新の成否 */
    private boolean modifySucceeded = false;

	/**
     * コンストラクタ
     */
    public MPC0080ConsolidatedCustomerMasterListPanelCtrl() {
        try {
            this.panel = new MPC0080ConsolidatedCustomerMasterListPanel(this);
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
        }

        // init runs later on the event thread, after the constructor has returned, so listeners
        // and lookup dialogs are wired only once the panel exists.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                init();
            }
        });
    }

    /**
     * 画面オブジェクト取得<br>
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 新規登録
     */
    void insert() {

        try {
            MPC0080ConsolidatedCustomerMasterEditDialogCtrl dialog = new MPC0080ConsolidatedCustomerMasterEditDialogCtrl(
                    this.panel.getParentFrame(), "C01698");
            dialog.show();

            // When isSettle is false the dialog was cancelled, so nothing is sent to the server
            // and the grid is left unchanged.
            if (!dialog.isSettle()) {
                return; // キャンセル時
            }

            modify(dialog.getDataList(), true);
            if (!modifySucceeded) {
                return;
            }

            // The grid is reread using the code typed in the dialog, because the server may store
            // values differently from what was typed.
            modifySpreadRow(dialog.getDataList().get("triCode").toString(),
                    INSERT_KBN);

        } catch (Exception e) {
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 編集
     */
    void update() {

        try {

            MPC0080ConsolidatedCustomerMasterEditDialogCtrl dialog = new MPC0080ConsolidatedCustomerMasterEditDialogCtrl(
                    this.panel.getParentFrame(), "C00977");

            // 対象行取得
            Map map = getSelectedRecord();

            // The dialog is prefilled from the current grid row. If that row's date cell holds
            // "(Error)", getSelectedRecord throws ParseException before the dialog opens, and the
            // catch below reports E00009.
            dialog.setValues(map);
            dialog.show();

            if (!dialog.isSettle()) {
                return; // キャンセル時
            }

            // 修正DB更新
            modify(dialog.getDataList(), false);
            if (!modifySucceeded) {
                return;
            }

            modifySpreadRow(dialog.getDataList().get("triCode").toString(),
                    UPD_KBN);

        } catch (Exception e) {
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * データ複写
     */
    public void copy() {

        try {

            // Copy works like edit for the prefill, but it saves with isInsert true and appends
            // the reread row as a new grid row, so the current row is left unchanged.
            MPC0080ConsolidatedCustomerMasterEditDialogCtrl dialog = new MPC0080ConsolidatedCustomerMasterEditDialogCtrl(
                    this.panel.getParentFrame(), "C01738");

            // 対象行取得
            Map map = getSelectedRecord();

            dialog.setValues(map);

            dialog.show();

            if (!dialog.isSettle()) {
                return; // キャンセル時
            }

            // 複写DB登録
            modify(dialog.getDataList(), true);
            if (!modifySucceeded) {
                return;
            }

            // スプレッド更新
            modifySpreadRow(dialog.getDataList().get("triCode").toString(),
                    INSERT_KBN);

        } catch (Exception e) {
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * スプレッド修正<br>
     *
     * @param triCode
     * @param updKbn
     * @throws TRequestException
     * @throws IOException
     */
    private void modifySpreadRow(String triCode, int updKbn)
            throws TRequestException, IOException {

        // DB値を読む
        Vector<Vector> cells = setModifyCell(triCode, updKbn);

        // row is read before setDataList reattaches the data source, so the row that was selected
        // before the change is kept.
        TTable ssPanelSpread = panel.ssJournal;

        int row = ssPanelSpread.getCurrentRow();
        setDataList(cells);

        if (cells.size() == 0) {
            // When the reread gives no rows, the grid's row selection is reset with the table's
            // special row argument.
            ssPanelSpread.setRowSelection(-999, 0);
        } else {
            if (updKbn == INSERT_KBN) {
                if (cells.size() != 1) { // データ0件時エラー回避
                    int lastRow = cells.size() - 1;
                    selectSpreadRow(lastRow);
                    // The scroll offset is the row index times the height of the previously
                    // current row, so every row is assumed to be that height; for example, with 5
                    // rows of 20 pixels, lastRow is 4 and the offset is 80.
                    ssPanelSpread.getVertSB().setValue(
                            lastRow * ssPanelSpread.getPixelHeight(row));
                } else {
                    selectSpreadRow(0);
                }

            } else if (updKbn == UPD_KBN) {
                selectSpreadRow(row);
                ssPanelSpread.getVertSB().setValue(
                        row * ssPanelSpread.getPixelHeight(row));
            }

            ssPanelSpread.getHorizSB().setValue(0);
        }

        // 各種ボタンの制御
        lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0); // データあり

    }

    /**
     * スプレッド行設定<br>
     *
     * @param triCode
     * @param updKbn
     * @return Vector
     * @throws IOException
     * @throws TRequestException
     */
    private Vector<Vector> setModifyCell(String triCode, int updKbn)
            throws IOException, TRequestException {

        // 区分
        addSendValues("flag", "find");
        // 会社コード
        addSendValues("kaiCode", getLoginUserCompanyCode());
        // 取引先コード
        addSendValues("beginTriCode", Util.avoidNull(triCode));
        // Begin and end are both set to the same code, so the search returns only that customer
        // code.
        addSendValues("endTriCode", Util.avoidNull(triCode));

        // サーバ処理呼出
        if (!request(TARGET_SERVLET)) {
            throw new TRequestException();
        }

        // cells is the data source's own vector, not a copy, so the add or set below changes the
        // grid's data directly before setDataList reapplies it.
        JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
        Vector<Vector> cells = modifyDs.getCells();

        // データ件数分ループ
        Iterator recordIte = getResultList().iterator();
        int row = 0;

        // When the reread returns nothing, the grid's rows are left as they are and a warning is
        // shown.
        if (!recordIte.hasNext()) {
            // A warning, and the grid's rows are left as they are.
            showMessage(panel, "W00100", new Object[] { "" });
            return cells;
        }

        // This record vector is created once, before the loop, so every result row writes its
        // columns into the same vector.
        Vector<String> record = new Vector<String>();
        while (recordIte.hasNext()) {
            int column = 0;

            // 1行分のカラム数分ループ
            Iterator dataIte = ((List) recordIte.next()).iterator();
            while (dataIte.hasNext()) {
                record.add(column, (String) dataIte.next());
                column++;
            }

            String text = null;
            // Column 5 holds a raw code that is shown as a word: "0" gives C10057, "1" gives
            // C10023, and any other value, including null, gives C10007.
            String value = record.get(5);
            if ("0".equals(value)) {
                text = getWord("C10057");
            } else if ("1".equals(value)) {
                text = getWord("C10023");
            } else {
                text = getWord("C10007");
            }
            // The raw code is kept at index 8, where getSelectedRecord reads it back as triKbn.
            // Vector.add needs at least eight columns here, or it throws
            // IndexOutOfBoundsException.
            record.add(8, value);
            record.set(5, text);
            try {
                // Columns 6 and 7 are reformatted with toYMDDate and then toYMDString; a value
                // that cannot be parsed is shown as "(Error)" and does not stop the reread.
                record.set(6, DateUtil
                        .toYMDString(DateUtil.toYMDDate(record.get(6))));
            } catch (ParseException ex) {
                record.set(6, "(Error)");
            }
            try {
                record.set(7, DateUtil
                        .toYMDString(DateUtil.toYMDDate(record.get(7))));
            } catch (ParseException ex) {
                record.set(7, "(Error)");
            }

            row++;
        }

        if (updKbn == INSERT_KBN) {
            cells.add(cells.size(), record);
        } else if (updKbn == UPD_KBN) {
            // An update overwrites whatever row is current at this moment, which is the row the
            // edit dialog was opened from.
            cells.set(panel.ssJournal.getCurrentRow(), record);
        }

        return cells;
    }

    /**
     * 検索
     */
    boolean find() {

        try {
            // When Util.isSmallerThen rejects the begin/end pair, the search is not run: warning
            // W00036 is shown and focus returns to the begin field.
            if (!Util.isSmallerThen(panel.ctrlBeginConsolidatedCustomer.getValue(),
                    panel.ctrlEndConsolidatedCustomer.getValue())) {
                super.showMessage(panel, "W00036",
                        new Object[] { "" });
                panel.ctrlBeginConsolidatedCustomer.requestTextFocus();
                return false;
            }

            return refresh();
        } catch (Exception e) {
            errorHandler(panel, e, "E00009");
        }

        return false;
    }

    void init() {

        // The delete button is wired here, so it does nothing until init has run on the event
        // thread.
        panel.btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ev) {
                delete();
            }
        });

        // 開始コード
        ref1 = new REFDialogCtrl(panel.ctrlBeginConsolidatedCustomer,
                this.panel.getParentFrame());
        ref1.setTargetServlet(TARGET_SERVLET);
        ref1.setTitleID(getWord("C10075") + getWord("C00500"));
        ref1.setColumnLabels("C10076", "C10079", "C10078");
        ref1.setShowsMsgOnError(false);
        ref1.setREFListener(new REFAdapter() {

            // The begin-code lookup also sends the end field's current text as endCode, so its
            // choices are limited by the other end of the range.
            public Map primaryKeysAppending() {

                Map keys = new HashMap();
                // 会社コードをキーにして参照ダイアログを検索する
                keys.put("kaiCode", getLoginUserCompanyCode());
                // コードを検索条件としてプラス
                keys.put("endCode", panel.ctrlEndConsolidatedCustomer
                        .getField().getText());
                return keys;
            }
        });

        // 表示されているDBコードをフィルタ前のREF時の検索用コードとして取得する
        panel.ctrlBeginConsolidatedCustomer.setInputVerifier(new TInputVerifier() {
            // The verifier refreshes the name shown next to the code and always returns true, so
            // focus can always leave the field, even when the code is unknown.
            public boolean verifyCommit(JComponent comp) {
                ref1.refreshName();
                return true;
            }
        });

        // 終了コード
        ref2 = new REFDialogCtrl(panel.ctrlEndConsolidatedCustomer,
                this.panel.getParentFrame());
        ref2.setTargetServlet(TARGET_SERVLET);
        ref2.setTitleID(getWord("C10075") + getWord("C00500"));
        ref2.setColumnLabels("C10076", "C10079", "C10078");
        ref2.setShowsMsgOnError(false);
        ref2.setREFListener(new REFAdapter() {

            // This mirrors ref1: the end-code lookup sends the begin field's text as beginCode.
            public Map primaryKeysAppending() {

                Map keys = new HashMap();
                // 会社コードをキーにして参照ダイアログを検索する
                keys.put("kaiCode", getLoginUserCompanyCode());
                // コードを検索条件としてプラス
                keys.put("beginCode", panel.ctrlBeginConsolidatedCustomer
                        .getField().getText());
                return keys;
            }
        });

        // 表示されているDBコードをフィルタ前のREF時の検索用コードとして取得する
        panel.ctrlEndConsolidatedCustomer.setInputVerifier(new TInputVerifier() {
            public boolean verifyCommit(JComponent comp) {
                ref2.refreshName();
                return true;
            }
        });

        // 各種ボタンの制御
        panel.btnCopy.setEnabled(false); // データ無し
        // All three row actions stay disabled until a search loads at least one row.
        panel.btnDelete.setEnabled(false); // データ無し
        panel.btnEdit.setEnabled(false); // データ無し

    }

    /**
     * Holds the row count from the last full refresh; only refresh writes it.
     */
    private int recordCount = 0;

    /**
     * リフレッシュ
     *
     * @return データ存在否
     * @throws IOException
     */
    private boolean refresh() throws IOException {

        // Unlike setModifyCell, refresh builds a new vector for each row and replaces the whole
        // grid.
        boolean dataExists = true;

        Vector cells = new Vector();

        // 区分
        addSendValues("flag", "find");
        // 会社コード
        addSendValues("kaiCode", getLoginUserCompanyCode());
        // コード
        addSendValues("beginTriCode", Util.avoidNull(panel.ctrlBeginConsolidatedCustomer
                .getValue()));
        addSendValues("endTriCode", Util.avoidNull(panel.ctrlEndConsolidatedCustomer
                .getValue()));

        // サーバ処理呼出
        if (!request(TARGET_SERVLET)) {

            // When the request fails, the grid keeps its previous contents and false is returned,
            // so find reports no data.
            errorHandler(panel);
            return false;
        }

        // データ件数分ループ
        Iterator recordIte = getResultList().iterator();
        int row = 0;
        while (recordIte.hasNext()) {
            int column = 0;

            // 1行分のカラム数分ループ
            Iterator dataIte = ((List) recordIte.next()).iterator();
            // A new record is made for each row here, so rows never share a vector.
            Vector<String> record = new Vector<String>();
            while (dataIte.hasNext()) {
                record.add(column, (String) dataIte.next());
                column++;
            }
            String text = null;
            String value = record.get(5);
            if ("0".equals(value)) {
                text = getWord("C10057");
            } else if ("1".equals(value)) {
                text = getWord("C10023");
            } else {
                text = getWord("C10007");
            }
            // As in setModifyCell, the raw code moves to index 8 and column 5 gets the display
            // word.
            record.add(8, value);
            record.set(5, text);
            try {
                record.set(6, DateUtil
                        .toYMDString(DateUtil.toYMDDate(record.get(6))));
            } catch (ParseException ex) {
                record.set(6, "(Error)");
            }
            try {
                record.set(7, DateUtil
                        .toYMDString(DateUtil.toYMDDate(record.get(7))));
            } catch (ParseException ex) {
                record.set(7, "(Error)");
            }

            cells.add(row, record);
            row++;
        }

        // The grid is replaced even when the result is empty, so an empty search clears the
        // earlier rows and disables the buttons.
        setDataList(cells);

        recordCount = cells.size();

        dataExists = recordCount > 0;

        if (!dataExists) {

            showMessage(panel, "W00084", new Object[] { getWord("C10075")
                    + getWord("C00500") });
            panel.ctrlBeginConsolidatedCustomer.requestTextFocus();

        }

        return dataExists;
    }

    /**
     * スプレッドに明細データをセットするメソッド
     *
     * @param cells
     */
    private void setDataList(Vector cells) {

        // panel.ds is reused and given the new cells and row count, then reattached so the table
        // picks up the change.
        panel.ds.setCells(cells);
        panel.ds.setNumRows(cells.size());
        panel.ssJournal.setDataSource(panel.ds);

        CellStyleModel defaultStyle = panel.ssJournal.getDefaultCellStyle();
        JCCellStyle style = new JCCellStyle(defaultStyle);
        style.setHorizontalAlignment(JLabel.CENTER);

        // 列ヘッダの中央寄せ
        panel.ssJournal.setCellStyle(-997, 5, style);
        panel.ssJournal.setCellStyle(-997, 6, style);
        panel.ssJournal.setCellStyle(-997, 7, style);

        // 各種ボタンの制御
        panel.btnCopy.setEnabled(cells.size() > 0);
        panel.btnDelete.setEnabled(cells.size() > 0);
        panel.btnEdit.setEnabled(cells.size() > 0);
    }

    /**
     * 選択明細データをマップにして返す
     *
     * @return selectedItem
     * @throws ParseException
     */
    private Map getSelectedRecord() throws ParseException {

        // The record always comes from the grid's current row, which selectSpreadRow sets after
        // each change.
        int nomRow = panel.ssJournal.getCurrentRow();
        TableDataModel model = panel.ssJournal.getDataSource();

        Map map = new HashMap();
        // Grid column 1 holds the code, columns 2 to 4 hold the names and column 8 holds the raw
        // code kept by refresh.
        map.put("triCode", model.getTableDataItem(nomRow, 1));
        map.put("triName", model.getTableDataItem(nomRow, 2));
        map.put("triName_S", model.getTableDataItem(nomRow, 3));
        map.put("triName_K", model.getTableDataItem(nomRow, 4));
        map.put("triKbn", model.getTableDataItem(nomRow, 8));
        // The date cells are parsed back into Date objects; a cell that cannot be parsed, such as
        // "(Error)", makes this method throw ParseException.
        map.put("strDate", DateUtil
                .toYMDDate((String) model.getTableDataItem(nomRow, 6)));
        map.put("endDate", DateUtil
                .toYMDDate((String) model.getTableDataItem(nomRow, 7)));

        return map;
    }

    /**
     * 修正
     *
     * @param map
     * @param isInsert
     * @throws IOException
     */
    private void modify(Map map, boolean isInsert) throws IOException {

        // 区分
        addSendValues("flag", isInsert ? "insert" : "update");
        // 会社コード
        addSendValues("kaiCode", getLoginUserCompanyCode());
        // Each value is cast to String, so the dialog's data list must hold Strings under these
        // keys and Date objects under strDate and endDate.
        addSendValues("triCode", (String) map.get("triCode"));
        addSendValues("triName", (String) map.get("triName"));
        addSendValues("triName_S", (String) map.get("triName_S"));
        addSendValues("triName_K", (String) map.get("triName_K"));
        addSendValues("triKbn", (String) map.get("triKbn"));
        // The dates are sent with toYMDHMSString, not the date-only format that the grid shows.
        addSendValues("strDate", DateUtil
                .toYMDHMSString((Date) map.get("strDate")));
        addSendValues("endDate", DateUtil
                .toYMDHMSString((Date) map.get("endDate")));
        // プログラムID
        addSendValues("prgID", PROGRAM_ID);

        // サーバ処理呼出
        modifySucceeded = request(TARGET_SERVLET);
        if (!modifySucceeded) {
            // After a failed request this method returns normally; insert, update and copy
            // check modifySucceeded and stop before rereading the row.
            errorHandler(panel);
        }
    }

    /**
     * 削除
     */
    void delete() {

        // Nothing is sent unless the user confirms Q00016.
        if (showConfirmMessage(panel, "Q00016", new Object[] { "" })) {

            try {
                int nomRow = panel.ssJournal.getCurrentRow();
                TableDataModel model = panel.ssJournal.getDataSource();
                // The company code is taken from grid column 0 of the selected row, not from the
                // login user as in the other requests.
                String kaiCode = (String) model.getTableDataItem(nomRow, 0);
                String triCode = (String) model.getTableDataItem(nomRow, 1);

                // 区分
                addSendValues("flag", "delete");
                // 会社コード
                addSendValues("kaiCode", kaiCode);
                addSendValues("triCode", triCode);

                // サーバ処理呼出
                if (request(TARGET_SERVLET)) {

                    // The grid row is removed only after the server reports success; on failure
                    // the grid is left unchanged.
                    deleteSpreadRow();
                } else {
                    errorHandler(panel);
                }
            } catch (IOException e) {
                errorHandler(panel, e, "E00009");
            }
        }

    }

    /**
     * スプレッドの行削除
     */
    private void deleteSpreadRow() {

        int row = panel.ssJournal.getCurrentRow();

        JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
        Vector<Vector> cells = deleteDs.getCells();
        Vector rowData = cells.get(row);
        // Vector.remove(Object) removes the first row that is equal to rowData, which is found by
        // content.
        cells.remove(rowData);
        deleteDs.setCells(cells);
        deleteDs.setNumRows(cells.size());
        panel.ssJournal.setDataSource(deleteDs);

        if (cells.size() == 0) {
            panel.ssJournal.setRowSelection(-999, 0);
        } else {
            // After a delete, the selection and both scroll bars go back to the first row.
            selectSpreadRow(0);
            panel.ssJournal.getVertSB().setValue(0);
            panel.ssJournal.getHorizSB().setValue(0);

        }

        // 各種ボタンの制御
        lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0); // データあり

    }

    /**
     * 指定の行選択
     *
     * @param row
     */
    private void selectSpreadRow(int row) {
        panel.ssJournal.setRowSelection(row, row);
        // Setting the current cell matters because getCurrentRow, which update, copy and delete
        // use, follows it.
        panel.ssJournal.setCurrentCell(row, 0);
    }

    /**
     * 各種ボタン制御
     *
     * @param boo
     */
    void lockBtn(boolean boo) {
        // These are the same three buttons setDataList toggles, so the two methods must be kept in
        // step.
        panel.btnDelete.setEnabled(boo);
        panel.btnEdit.setEnabled(boo);
        panel.btnCopy.setEnabled(boo);
    }

    /**
     * エクセル出力
     */
    void outptExcel() {

        if (!showConfirmMessage(panel, "Q00011", new Object[] { "" })) {
            return;
        }

        try {
            // Focus is moved to the begin field's text box before the export request is built.
            panel.ctrlBeginConsolidatedCustomer.getField().requestFocus();

            Map params = new HashMap();
            // 区分
            params.put("flag", "report");
            // 言語コード
            params.put("langCode", getLoginLanguage());
            // 会社コード
            params.put("kaiCode", getLoginUserCompanyCode());
            // 開始コード
            params.put("beginTriCode", panel.ctrlBeginConsolidatedCustomer
                    .getValue());
            // 終了コード
            params.put("endTriCode", panel.ctrlEndConsolidatedCustomer
                    .getValue());

            // The report parameters go in their own map to download, not through addSendValues and
            // request like the other calls.
            download(panel, TARGET_SERVLET, params);

        } catch (Exception e) {
            errorHandler(panel, e, "E00009");
        }
    }
}
