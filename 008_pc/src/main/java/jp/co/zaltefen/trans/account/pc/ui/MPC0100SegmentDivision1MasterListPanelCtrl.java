/*
 * Drives a list screen for segment-1 master records: it searches a code range through one servlet,
 * fills a table with the returned rows, and opens an edit dialog for insert, update and copy.
 * After a change it sends the record and reloads just that code into the table. Delete asks for
 * confirmation, sends the row's company and code, and removes the row locally. The item label used
 * in column headings, lookup dialogs and the Excel export comes from a company policy servlet,
 * queried by companyControl during instance initialization. Requests are built by queuing values
 * with addSendValues before calling request, and modify reports its outcome through the shared
 * modifyOk field that insert, update and copy read.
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

import org.apache.commons.lang.StringEscapeUtils;

/**
 * セグメント１マスタ(パネル)画面コントロール
 */
public class MPC0100SegmentDivision1MasterListPanelCtrl extends TPanelCtrlBase {

    /** PROGRAM_ID */
    private static final String PROGRAM_ID = "MPC0100";

    /**INSERT */
    private static int INSERT_KBN = 0;

    /**UPDATE */
    private static int UPD_KBN = 1;

    /** TARGET_SERVLET*/
    private static final String TARGET_SERVLET = "MPC0100SegmentDivision1MasterServlet";

    /** 画面 */
    private MPC0100SegmentDivision1MasterListPanel panel;

    /**columnName*/
    public String[] columnName;

    /** セグメント1(開始)参照ダイアログ */
    private REFDialogCtrl ref1;

    /** セグメント1(終了)参照ダイアログ */
    private REFDialogCtrl ref2;

    /**
     * コンストラクタ
     */
    public MPC0100SegmentDivision1MasterListPanelCtrl() {

        // 列名を設定
        columnName = new String[] { "C00596", knrName + getWord("C00174"), knrName + getWord("C00518"),
                knrName + getWord("C00548"), knrName + getWord("C00160"), "C00055", "C00261" };

        // knrName is already set here because field initializers, including the one that calls
        // companyControl, run before the constructor body; panel itself is only created on the
        // next line.
        try {
            panel = new MPC0100SegmentDivision1MasterListPanel(this);
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010", new Object[] {});
        }

        // 画面の初期化
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                // init is deferred to the event queue, so it runs on the Swing thread after
                // construction finishes, when panel has been assigned and the lookup dialogs can
                // be bound to its fields.
                init();
            }
        });

    }

    /**
     * 画面パネル取得
     * 
     * @return MPC0100SegmentDivision1MasterListPanel
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 登録を実行します。
     */
    void insert() {

        try {

            // 新規ダイアログクラスのコントロール取得
            MPC0100SegmentDivision1MasterEditDialogCtrl dial = new MPC0100SegmentDivision1MasterEditDialogCtrl(
                panel.getParentFrame(), "C01698");
            // show returns once the dialog closes; isSettle tells whether the user confirmed, and
            // a cancel leaves both the server and the table untouched.
            dial.show();

            if (!dial.isSettle()) {
                return;
            }

            // 新規登録
            modify(dial.getDataList(), true);
            // modify stores the request result in modifyOk and has already reported any failure,
            // so this only stops before the table is touched.
            if (!modifyOk) {
                return;
            }
            // データ格納
            modifySpreadRow(dial.getDataList().get("knrCode").toString(), INSERT_KBN);

        } catch (Exception e) {

            // Any exception from the dialog, the request or the reload is reported as E00009; this
            // includes the TRequestException thrown when the reload request fails.
            errorHandler(panel, e, "E00009", new Object[] {});
        }
    }

    /**
     * 更新を実行します.
     */
    void update() {

        try {

            // 明細ダイアログクラスのインスタンス生成
            MPC0100SegmentDivision1MasterEditDialogCtrl dial = new MPC0100SegmentDivision1MasterEditDialogCtrl(
                panel.getParentFrame(), "C00977");

            // 画面に表示されている情報を取得
            Map map = getSelectedRecord();
            // The dialog is prefilled from the selected row; getSelectedRecord parses the two date
            // cells back into Date objects, and a date cell that fails to parse ends in the catch
            // below.
            dial.setValues(map);
            dial.show();

            if (!dial.isSettle()) {
                return;
            }

            // データ更新
            modify(dial.getDataList(), false);
            // The reload with UPD_KBN overwrites the table's current row, the same row
            // getSelectedRecord read above.
            if (!modifyOk) {
                return;
            }
            // データ格納
            modifySpreadRow(dial.getDataList().get("knrCode").toString(), UPD_KBN);

        } catch (Exception e) {
            errorHandler(panel, e, "E00009", new Object[] {});
        }
    }

    /**
     * コピー新規を実行します.
     */
    public void copy() {

        try {

            // Copy starts from the selected row's values but is sent as an insert. The reloaded
            // row is appended at the end rather than replacing the source row.
            MPC0100SegmentDivision1MasterEditDialogCtrl dial = new MPC0100SegmentDivision1MasterEditDialogCtrl(
                panel.getParentFrame(), "C01738");

            Map map = getSelectedRecord();
            dial.setValues(map);
            dial.show();

            if (!dial.isSettle()) {
                return;
            }

            modify(dial.getDataList(), true);
            if (!modifyOk) {
                return;
            }
            modifySpreadRow(dial.getDataList().get("knrCode").toString(), INSERT_KBN);

        } catch (Exception e) {
            errorHandler(panel, e, "E00009", new Object[] {});
        }
    }

    /**
     * リストにデータを追加、変更します。
     * 
     * @param knrCode
     * @param updKbn
     * @throws TRequestException
     * @throws IOException
     */
    private void modifySpreadRow(String knrCode, int updKbn) throws TRequestException, IOException {

        // setModifyCell asks the server for this one code and returns the table's rows with the
        // fetched row appended or replacing the current one. If the server finds nothing, the rows
        // come back unchanged.
        Vector<Vector> cells = setModifyCell(knrCode, updKbn);

        TTable ssPanelSpread = panel.ssJournal;
        // 現在の行番号取得
        int row = ssPanelSpread.getCurrentRow();

        // row was captured before the table is reloaded here, and the update branch uses it to
        // reselect and scroll back to the edited row.
        setDataList(cells);

        if (cells.size() == 0) {
            ssPanelSpread.setRowSelection(-999, 0);
        } else {
            // After an insert the new row is last. The vertical scroll offset is the last index
            // times the pixel height of the previously current row; for example, index 9 with
            // 20-pixel rows scrolls to 180.
            if (updKbn == MPC0100SegmentDivision1MasterListPanelCtrl.INSERT_KBN) {
                if (cells.size() != 1) {
                    int lastRow = cells.size() - 1;
                    this.selectSpreadRow(lastRow);
                    ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));
                } else {
                    // With only one row the new row is index 0, so no scrolling is needed.
                    selectSpreadRow(0);
                }
            } else if (updKbn == MPC0100SegmentDivision1MasterListPanelCtrl.UPD_KBN) {
                this.selectSpreadRow(row);
                ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));
            }
            // Both branches reset horizontal scrolling to the first column.
            ssPanelSpread.getHorizSB().setValue(0);
        }
        // The buttons follow the data source's row count after the reload, so an empty table
        // leaves Copy, Edit and Delete disabled.
        lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);

    }

    /**
     * データを設定
     * 
     * @param knrCode
     * @param updKbn
     * @throws TRequestException
     * @throws IOException
     */
    private Vector<Vector> setModifyCell(String knrCode, int updKbn) throws IOException, TRequestException {

        // The find request uses the same code as both range ends, so the server is asked for that
        // one code only.
        String kaiCode = getLoginUserCompanyCode();
        addSendValues("flag", "find");
        addSendValues("kaiCode", kaiCode);
        addSendValues("beginKnrCode", Util.avoidNull(knrCode));
        addSendValues("endKnrCode", Util.avoidNull(knrCode));

        // A failed request becomes a TRequestException, which the calling insert, update or copy
        // reports as E00009.
        if (!request(TARGET_SERVLET)) {
            throw new TRequestException();
        }

        // The existing table rows are taken from the data source so the fetched row can be added
        // to them or replace one of them.
        JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssJournal.getDataSource();// 取引情報スプレッドデータ

        Vector<Vector> cells = modifyDs.getCells();// 帳票明細項目スプレッド各セルデータ

        List list = getResultList();
        Iterator recordIte = list.iterator();

        // 該当データなし
        if (!recordIte.hasNext()) {
            // With no match the existing rows are returned as they are. The caller redisplays them
            // after this warning and after focus moves to the begin field.
            showMessage(panel, "W00084",
                new Object[] { getWord("C10306") + getWord("C00500") });
            panel.ctrlBeginSegment.requestTextFocus();
            return cells;
        }

        // record is created once, before the loop, and receives each result row's values by column
        // index, matching the table's column order.
        Vector record = new Vector();
        int row = 0;

        // 取得したレコード数分テーブルにセット
        while (recordIte.hasNext()) {

            List recordList = (List) recordIte.next();
            Iterator dataIte = recordList.iterator();
            int column = 0;

            // カラム単位でレコードを取得しデータを設定
            while (dataIte.hasNext()) {
                record.add(column, dataIte.next());
                column++;
            }

            // Columns 5 and 6 hold the validity start and end dates. Each is parsed and
            // reformatted as a year-month-day string, and a value that does not parse is shown as
            // (Error) instead of failing the row.
            try {

                // 有効期間開始と終了を日付形式に変換して格納
                record.set(5, DateUtil.toYMDString(DateUtil.toYMDDate((String)record.get(5))));
            } catch (ParseException ex) {
                record.set(5, "(Error)");
            }

            try {
                record.set(6, DateUtil.toYMDString(DateUtil.toYMDDate((String)record.get(6))));
            } catch (ParseException ex) {
                record.set(6, "(Error)");
            }
            row++;
        }

        // INSERT_KBN appends the record after the last row; UPD_KBN overwrites the record at the
        // table's current row.
        if (updKbn == MPC0100SegmentDivision1MasterListPanelCtrl.INSERT_KBN) {
            cells.add(cells.size(), record);
        } else if (updKbn == MPC0100SegmentDivision1MasterListPanelCtrl.UPD_KBN) {
            cells.set(panel.ssJournal.getCurrentRow(), record);
        }
        return cells;
    }

    /**
     * 検索を実行します
     * 
     * @return true=データあり false=データなし、エラー
     */
    boolean find() {

        // The range check runs before any request. When Util.isSmallerThen rejects the begin and
        // end values, W00036 is shown, focus returns to the begin field, and no search is sent.
        try {
            // 開始・終了の大小チェック
            if (!Util.isSmallerThen(panel.ctrlBeginSegment.getValue(), panel.ctrlEndSegment.getValue())) {
                super.showMessage(panel, "W00036", new Object[] { "" });
                panel.ctrlBeginSegment.requestTextFocus();
                return false;
            }

            // refresh returns false both when the request fails and when nothing matches.
            return refresh();
        } catch (Exception e) {
            errorHandler(panel, e, "E00009", new Object[] {});
        }

        return false;
    }

    /**
     * 画面初期化
     */
    void init() {
        // セグメント1(開始)参照ダイアログ
        ref1 = new REFDialogCtrl(panel.ctrlBeginSegment, panel.getParentFrame());
        // Both lookup dialogs use this screen's servlet, the same title and knrName as their
        // prefix ID, and are set not to show messages on lookup errors.
        ref1.setTargetServlet(TARGET_SERVLET);
        ref1.setTitleID(getWord("C10009") + getWord("C00500")); // 参照
        ref1.setPrefixID(knrName);
        ref1.setShowsMsgOnError(false);
        ref1.setREFListener(new REFAdapter() {

            @Override
            public Map primaryKeysAppending() {
                // The begin lookup sends the end field's current text as endCode, and the end
                // lookup below sends the begin field's text as beginCode. Each lookup therefore
                // receives the opposite end of the range along with the company code.
                Map map = new HashMap();
                map.put("kaiCode", getLoginUserCompanyCode());
                map.put("endCode", panel.ctrlEndSegment.getField().getText());
                return map;
            }
        });

        panel.ctrlBeginSegment.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent input) {

                // On commit the field's name label is refreshed through the lookup. Returning true
                // means this verifier never holds focus back, even for an unknown code.
                ref1.refreshName();

                return true;
            }
        });

        // セグメント1(終了)参照ダイアログ
        ref2 = new REFDialogCtrl(panel.ctrlEndSegment, panel.getParentFrame());
        ref2.setTargetServlet(TARGET_SERVLET);
        ref2.setTitleID(getWord("C10009") + getWord("C00500")); // 参照
        ref2.setPrefixID(knrName);
        ref2.setShowsMsgOnError(false);
        ref2.setREFListener(new REFAdapter() {

            @Override
            public Map primaryKeysAppending() {
                Map map = new HashMap();
                map.put("kaiCode", getLoginUserCompanyCode());
                map.put("beginCode", panel.ctrlBeginSegment.getField().getText());
                return map;
            }
        });

        panel.ctrlEndSegment.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent input) {

                ref2.refreshName();

                return true;
            }
        });

        // Only the Delete button is wired here; its handler confirms and then deletes the selected
        // row.
        panel.btnDelete.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                delete();
            }
        });

        panel.ctrlBeginSegment.getButton().setText(knrName);
        panel.ctrlEndSegment.getButton().setText(knrName);
        // Copy, Edit and Delete start disabled because the table is empty until a search fills it.
        panel.btnCopy.setEnabled(false);
        panel.btnDelete.setEnabled(false);
        panel.btnEdit.setEnabled(false);
    }

    /** スプレッドの行数 */
    private int recordCount = 0;

    /** 登録・更新要求の成否 */
    private boolean modifyOk = false;

    /** 構成比分析区分 */
    private String knrKbn;

    /** 構成比分析項目名 */
    private String knrName = companyControl();

    /** データを検索し表に表示します */
    private boolean refresh() throws IOException {

        boolean dataExists = true;

        addSendValues("flag", "find");
        addSendValues("kaiCode", getLoginUserCompanyCode());
        addSendValues("beginKnrCode", Util.avoidNull(panel.ctrlBeginSegment.getValue()));
        addSendValues("endKnrCode", Util.avoidNull(panel.ctrlEndSegment.getValue()));

        // Unlike setModifyCell, a failed request is reported here and returns false rather than
        // throwing.
        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
            return false;
        }

        // The table is rebuilt from scratch: every result row becomes a new record vector in a
        // fresh cells vector that replaces all existing rows.
        Vector cells = new Vector();
        List list = super.getResultList();
        Iterator recordIte = list.iterator();
        int row = 0;
        while (recordIte.hasNext()) {
            List recordList = (List) recordIte.next();
            Iterator dataIte = recordList.iterator();
            Vector record = new Vector();
            int column = 0;
            while (dataIte.hasNext()) {
                record.add(column, dataIte.next());
                column++;
            }

            // This is the same date conversion as in setModifyCell, applied to each fetched row.
            try {
                // 有効期間開始と終了を日付形式に変換して格納
                record.set(5, DateUtil.toYMDString(DateUtil.toYMDDate((String)record.get(5))));
            } catch (ParseException ex) {
                record.set(5, "(Error)");
            }

            try {
                record.set(6, DateUtil.toYMDString(DateUtil.toYMDDate((String)record.get(6))));
            } catch (ParseException ex) {
                record.set(6, "(Error)");
            }

            cells.add(row, record);
            row++;
        }
        setDataList(cells);
        // スプレッドの行数
        recordCount = cells.size();
        // recordCount keeps the number of rows shown by the last search. Zero rows produce the
        // W00084 warning and move focus to the begin field.
        dataExists = recordCount > 0;
        if (!dataExists) {
            // 該当データがありません
            showMessage(panel, "W00084",
                new Object[] { getWord("C10306") + getWord("C00500") });
            panel.ctrlBeginSegment.requestTextFocus();
        }
        return dataExists;
    }

    /**
     * setting data to spread sheet.
     * 
     * @param cells
     */
    @SuppressWarnings("unchecked")
    private void setDataList(Vector cells) {

        // The data source gets the new cells and a row count equal to their size before being
        // reattached to the table, so the two stay consistent.
        panel.ds.setCells(cells);
        panel.ds.setNumRows(cells.size());
        panel.ssJournal.setDataSource(panel.ds);

        // The date columns 5 and 6 get a copy of the table's default cell style with its
        // horizontal alignment changed; the other columns keep the default.
        CellStyleModel defaultStyle = panel.ssJournal.getDefaultCellStyle();
        JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
        centerStyle.setHorizontalAlignment(0);
        panel.ssJournal.setCellStyle(-997, 5, centerStyle);

        panel.ssJournal.setCellStyle(-997, 6, centerStyle);
        // Copy, Edit and Delete are enabled only when at least one row is shown.
        panel.btnCopy.setEnabled(cells.size() > 0);
        panel.btnDelete.setEnabled(cells.size() > 0);
        panel.btnEdit.setEnabled(cells.size() > 0);
    }

    /**
     * Map型の変数を返却します。
     * 
     * @return Map
     * @throws ParseException
     */

    private Map getSelectedRecord() throws ParseException {
        // Column 0 is not read here. Columns 1 to 4 give the code and the three names, which the
        // edit dialog receives under its own keys.
        int nomRow = panel.ssJournal.getCurrentRow();
        TableDataModel model = panel.ssJournal.getDataSource();

        Map map = new HashMap();
        map.put("knrCode", model.getTableDataItem(nomRow, 1));

        map.put("knrName", model.getTableDataItem(nomRow, 2));

        map.put("knrName_S", model.getTableDataItem(nomRow, 3));

        map.put("knrName_K", model.getTableDataItem(nomRow, 4));

        // The date cells hold year-month-day strings written by refresh or setModifyCell and are
        // parsed back to Date; a cell that does not parse throws ParseException to the caller.
        map.put("strDate", DateUtil.toYMDDate((String)model.getTableDataItem(nomRow, 5)));

        map.put("endDate", DateUtil.toYMDDate((String)model.getTableDataItem(nomRow, 6)));
        return map;
    }

    /**
     * データを修正します。
     * 
     * @param map
     * @param isInsert
     * @throws IOException
     */
    @SuppressWarnings("unchecked")
    private void modify(Map map, boolean isInsert) throws IOException {
        // The flag selects insert or update on the servlet, and every other field is the same for
        // both. The dates go out in year-month-day hour-minute-second form, built from the Date
        // values the dialog returns.
        addSendValues("flag", isInsert ? "insert" : "update");
        addSendValues("kaiCode", getLoginUserCompanyCode());
        addSendValues("knrCode", (String)map.get("knrCode"));
        addSendValues("knrName", (String)map.get("knrName"));
        addSendValues("knrName_S", (String)map.get("knrName_S"));
        addSendValues("knrName_K", (String)map.get("knrName_K"));
        addSendValues("strDate", DateUtil.toYMDHMSString((Date)map.get("strDate")));
        addSendValues("endDate", DateUtil.toYMDHMSString((Date)map.get("endDate")));
        // prgID sends this screen's PROGRAM_ID with every insert and update.
        addSendValues("prgID", PROGRAM_ID);
        // modifyOk is the only result channel: insert, update and copy check it right after this
        // call and stop when it is false.
        modifyOk = request(TARGET_SERVLET);
        if (!modifyOk) {
            errorHandler(panel);
        }
    }

    /**
     * データを削除します。
     */
    @SuppressWarnings("unchecked")
    void delete() {
        // 削除確認
        if (!showConfirmMessage(panel, "Q00016", new Object[] { "" })) {
            return;
        }

        try {

            int nomRow = panel.ssJournal.getCurrentRow();
            TableDataModel model = panel.ssJournal.getDataSource();
            // The company code comes from column 0 of the selected table row rather than from the
            // login company, and the code comes from column 1.
            String kaiCode = (String)model.getTableDataItem(nomRow, 0);

            String knrCode = (String)model.getTableDataItem(nomRow, 1);
            addSendValues("flag", "delete");
            addSendValues("kaiCode", kaiCode);
            addSendValues("knrCode", knrCode);
            if (request(TARGET_SERVLET)) {
                // The table row is removed only after the server accepts the delete; on failure
                // the table is left as it is.
                deleteSpreadRow();
            } else {
                errorHandler(panel);
            }
        } catch (IOException e) {
            errorHandler(panel, e, "E00009", new Object[] {});
        }
    }

    /**
     * 表に選択された行を削除します。
     */
    private void deleteSpreadRow() {
        int row = panel.ssJournal.getCurrentRow();
        JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
        Vector<Vector> cells = deleteDs.getCells();
        // The row vector at the current row is looked up and then removed from the cells by value.
        Vector rowData = cells.get(row);
        cells.remove(rowData);
        // The shortened cells are written back with a matching row count, then the data source is
        // reattached so the table shows the change.
        deleteDs.setCells(cells);
        deleteDs.setNumRows(cells.size());

        panel.ssJournal.setDataSource(deleteDs);
        if (cells.size() == 0) {
            panel.ssJournal.setRowSelection(-999, 0);
        } else {
            // After a delete the selection moves to the first row and both scroll bars return to
            // the start.
            selectSpreadRow(0);
            panel.ssJournal.getVertSB().setValue(0);
            panel.ssJournal.getHorizSB().setValue(0);
        }
        lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
    }

    /**
     * ボタンをロック有効ボタンの設定をして下さい。
     * 
     * @param boo
     */
    void lockBtn(boolean boo) {
        // The three row actions are enabled or disabled together.
        panel.btnDelete.setEnabled(boo);
        panel.btnEdit.setEnabled(boo);
        panel.btnCopy.setEnabled(boo);

    }

    /**
     * 指定した行を選択し、その行の最初の列にカーソルをセットします。
     * 
     * @param row
     */
    private void selectSpreadRow(int row) {
        panel.ssJournal.setRowSelection(row, row);
        panel.ssJournal.setCurrentCell(row, 0);
    }

    /**
     * Excelダウンロード処理
     */
    void outptExcel() {
        // 出力確認
        if (!showConfirmMessage(panel, "Q00011", new Object[] { "" })) {
            return;
        }

        try {
            // セグメント1(FROM)にフォーカス
            panel.ctrlBeginSegment.getField().requestFocus();

            // 送信パラメータ
            Map params = new HashMap();

            params.put("flag", "report");
            params.put("langCode", getLoginLanguage());
            // prefixID goes through StringEscapeUtils.escapeJava, so characters outside ASCII in
            // the item label travel as Java unicode escape sequences.
            params.put("prefixID", StringEscapeUtils.escapeJava(knrName));
            params.put("kaiCode", getLoginUserCompanyCode());
            // The export uses the range fields' current values directly, without the begin/end
            // check that find applies.
            params.put("beginKnrCode", panel.ctrlBeginSegment.getValue());
            params.put("endKnrCode", panel.ctrlEndSegment.getValue());

            // 送信
            download(panel, TARGET_SERVLET, params);

        } catch (Exception e) {
            errorHandler(panel, e, "E00009", new Object[] {});
        }

    }

    /**
     * 「構成比分析項目」使用不使用を取得する
     *
     * @return String
     */
    @SuppressWarnings("unchecked")
    public String companyControl() {

        try {
            addSendValues("flag", "findone");
            addSendValues("kaiCode", getLoginUserCompanyCode());

            // This runs while the instance is being initialized, through the knrName field
            // initializer, before the constructor body runs.
            if (!request("MPC0010ConsolidatedCompanyPolicyMasterServlet")) {
                errorHandler(panel);
            } else {
                List result = super.getResultList();
                if (result != null && result.size() > 0) {
                    List inner = (List) result.get(0);
                    // Only the first result row is read: its column 6 is the usage flag stored in
                    // knrKbn, and its column 9 is the item label stored in knrName.
                    knrKbn = (String) inner.get(6);
                    knrName= (String) inner.get(9);
                }
                // Whenever the flag is empty or "0", or the label is empty, the flag is forced to
                // "0" and the label falls back to word C10009, the same word the lookup dialog
                // titles start with.
                if (Util.isNullOrEmpty(knrKbn) || "0".equals(knrKbn) || Util.isNullOrEmpty(knrName)) {
                    knrKbn = "0";
                    knrName= getWord("C10009");
                }
            }

        } catch (IOException e) {
            errorHandler(panel, e, "E00009", new Object[] {});
        }
        // If the policy request fails or throws, knrName is returned as it was before the call.
        return knrName;
    }

}
