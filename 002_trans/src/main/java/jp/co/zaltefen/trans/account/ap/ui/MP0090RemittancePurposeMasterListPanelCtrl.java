/*
 * Controls the remittance purpose master list. Search fills the table from the list servlet for a
 * begin/end code range. Add, edit and copy open the edit dialog, and delete sends a request;
 * afterwards only the affected table row is patched instead of reloading the list. After a dialog
 * settles, modifySpreadRow re-reads that single code from the servlet, appends or replaces the
 * row, reselects it and scrolls to it. lockBtn enables the delete, edit and copy buttons only
 * while the table has rows. The range fields look up names on focus loss through the reference
 * servlet, and Excel export counts matching rows before downloading.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 振込目的マスタ一覧のコントロールクラス
 */
public class MP0090RemittancePurposeMasterListPanelCtrl extends TPanelCtrlBase {

    /**
     * サーブレット名
     */
    protected static final String TRAGET_SERVLET = "MP0090RemittancePurposeMasterListServlet";

    /**
     * 検索サーブレット名
     */
    protected static final String SEARCH_SERVLET = "REFDialogAPServlet";

    /**
     * 追加・コピーフラグ
     */
    protected static int INSERT_KBN = 0;

    /**
     * 変更フラグ
     */
    protected static int UPD_KBN = 1;

    /**
     * パネル
     */
    protected MP0090RemittancePurposeMasterListPanel panel;

    /**
     * プログラムID
     */
    protected static final String PROGRAM_ID = "MP0090";

    /**
     * 選択していたコード
     */
    private String focusValue;

    /**
     * 行数
     */
    private long intCount;

    /**
     * コンストラクタ
     */
    public MP0090RemittancePurposeMasterListPanelCtrl() {
        // The panel is given this controller so its events call back here; the action buttons
        // start disabled because the table starts without rows.
        try {
            panel = new MP0090RemittancePurposeMasterListPanel(this);
            this.lockBtn(false);
        } catch (Exception e) {
            super.errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    /**
     * パネルの取得
     *
     * @return パネル
     */
    @Override
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 入力check
     *
     * @return ture:正常
     */
    boolean checkPanel() {
        /**
         * 開始コード<=終了コード
         **/
        if (!Util.isSmallerThen(panel.ctrlBeginRemittancePurpose.getValue(), panel.ctrlEndRemittancePurpose.getValue())) {
            // {0}の開始値・終了値に誤りがあります。
            super.showMessage(panel, "W00036", new Object[] { "C00947" });
            // Util.isSmallerThen decides whether the begin code may precede the end code; when it
            // returns false, focus goes to the begin field so the user corrects the range start.
            panel.ctrlBeginRemittancePurpose.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * 「追加」ボタン押下。
     */
    void insert() {
        try {
            // Passing true makes the dialog save as an insert; the code the user typed is read
            // back from the dialog only if it settled.
            MP0090RemittancePurposeMasterEditDialogCtrl dialog = new MP0090RemittancePurposeMasterEditDialogCtrl(panel.getParentFrame(),
                                                                                            true,
                                                                                            "insert",
                                                                                            "C01698");  // 新規登録
            dialog.show(true);

            // isSettle is read after show returns; a cancelled or failed dialog leaves the table
            // untouched.
            if (!dialog.isSettle()) {
                return;
            }
            modifySpreadRow(dialog.getDataList().get("mktCode").toString(), MP0090RemittancePurposeMasterListPanelCtrl.INSERT_KBN);

            setBtnDefault();
        } catch (Exception e) {
            super.errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 「検索」ボタン押下。
     */
    void search() {
        // パネル内容check
        if (!checkPanel()) {
            return;
        }
        try {
            // reflesh(0) rebuilds the whole table from the range; a result with no rows shows
            // W00100 and returns focus to the begin code.
            reflesh(0);

            setBtnDefault();
            if (panel.ssJournal.getDataSource().getNumRows() == 0) {
                // 該当データが存在しません。
                super.showMessage(panel, "W00100");
                panel.ctrlBeginRemittancePurpose.requestTextFocus();
                return;
            }

        } catch (IOException e) {
            // On a communication error the row buttons are disabled before the error is reported.
            lockBtn(false);
            super.errorHandler(panel.getParentFrame(), e, "E00009");
            return;
        }

    }

    /**
     * 「編集」ボタン押下。
     */
    void edit() {
        try {

            // 編集ボタン有効場合
            if (!panel.btnEdit.isEnabled()) {
                return;
            }
            // Passing false makes the dialog save as an update; the current row's columns 0 and 1
            // supply code and name, and the "update" flag makes the code read-only.
            MP0090RemittancePurposeMasterEditDialogCtrl dialog = new MP0090RemittancePurposeMasterEditDialogCtrl(panel.getParentFrame(),
                                                                                            false,
                                                                                            "update",
                                                                                            "C00977");

            int nomRow = panel.ssJournal.getCurrentRow();
            TableDataModel model = panel.ssJournal.getDataSource();

            Map<String, Object> map = new HashMap<String, Object>();
            map.put("mktCode", model.getTableDataItem(nomRow, 0));
            map.put("mktName", model.getTableDataItem(nomRow, 1));
            map.put("flag", "update");

            dialog.setValues(map);
            dialog.show(true);

            if (!dialog.isSettle()) {
                return;
            }
            // UPD_KBN makes modifySpreadRow replace the current row in place rather than append.
            modifySpreadRow(dialog.getDataList().get("mktCode").toString(), UPD_KBN);

            setBtnDefault();
        } catch (Exception e) {
            super.errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * コピー
     */
    public void copy() {
        try {
            // コピーボタン有効場合
            if (!panel.btnCopy.isEnabled()) {
                return;
            }

            // Copy passes true so the saved record is inserted as new; code and name are prefilled
            // from the current row.
            MP0090RemittancePurposeMasterEditDialogCtrl dialog = new MP0090RemittancePurposeMasterEditDialogCtrl(panel.getParentFrame(),
                                                                                            true,
                                                                                            "copy",
                                                                                            "C01738");

            int nomRow = panel.ssJournal.getCurrentRow();
            TableDataModel model = panel.ssJournal.getDataSource();

            Map<String, Object> map = new HashMap<String, Object>();
            map.put("mktCode", model.getTableDataItem(nomRow, 0));
            map.put("mktName", model.getTableDataItem(nomRow, 1));
            map.put("flag", "insert");

            dialog.setValues(map);
            dialog.show(true);

            if (!dialog.isSettle()) {
                return;
            }

            modifySpreadRow(dialog.getDataList().get("mktCode").toString(), MP0090RemittancePurposeMasterListPanelCtrl.INSERT_KBN);

            setBtnDefault();
        } catch (Exception e) {
            // Copy failures are reported with W00083 instead of the E00009 used by add and edit.
            super.errorHandler(panel.getParentFrame(), e, "W00083");
        }
    }

    /**
     * スプレッドの行修正
     *
     * @param mktCode コード
     * @param updKbn 修正区分 0:追加・コピー,1:変更
     * @throws TRequestException
     * @throws IOException
     */
    protected void modifySpreadRow(String mktCode, int updKbn) throws TRequestException, IOException {

        // 最新内容セット
        Vector<Vector> cells = setModifyCell(mktCode, updKbn);

        // スプレッドの選択情報
        TTable ssPanelSpread = panel.ssJournal;

        // 変更前に選択されたのidx
        int row = ssPanelSpread.getCurrentRow();

        // The row index is captured before the table is reset so an updated row can be reselected
        // at the same position.
        panel.setDataList(cells);

        if (cells.size() == 0) {
            // -999 is used as the "no current row" marker, which setBtnDefault also checks.
            ssPanelSpread.setRowSelection(-999, 0);
        } else {
            // 追加・コピーの場合
            if (updKbn == INSERT_KBN) {
                // 一覧に複数行存在する場合は最終行を選択
                if (cells.size() != 1) {
                    // Scroll position is row index times the pixel height of the previously
                    // current row; e.g. 5 rows with height 20 give lastRow 4 and a scroll value of
                    // 80.
                    int lastRow = cells.size() - 1;
                    selectSpreadRow(lastRow);

                    ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));
                } else {
                    // With only one row there is nothing to scroll, so the first row is just
                    // selected.
                    selectSpreadRow(0);
                }

                // 変更の場合
            } else if (updKbn == UPD_KBN) {
                // 変更後に行選択
                selectSpreadRow(row);

                // The same row-times-height scroll keeps the updated row in view, e.g. row 3 at
                // height 20 scrolls to 60.
                ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));

            }
            // The horizontal scroll resets to the left edge after any insert or update.
            ssPanelSpread.getHorizSB().setValue(0);
        }

        lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
    }

    /**
     * 追加・更新・複写ボタンをクリック場合、スプレッドに行修正
     *
     * @param mktCode コード
     * @param updKbn 修正区分 0:追加・コピー,1:変更
     * @return 修正後の一覧データ
     * @throws IOException
     * @throws TRequestException
     */
    protected Vector<Vector> setModifyCell(String mktCode, int updKbn) throws IOException, TRequestException {
        // 最新のデータを取得
        super.addSendValues("flag", "find");
        // Sending the same code as both begin and end narrows the find query to that one record.
        super.addSendValues("mktCodeBegin", Util.avoidNull(mktCode));
        super.addSendValues("mktCodeEnd", Util.avoidNull(mktCode));
        // A failed request throws TRequestException, which insert, edit and copy catch and report.
        if (!super.request(TRAGET_SERVLET)) {
            throw new TRequestException();
        }
        // The cells of the table's current data source are modified and returned, then handed to
        // panel.setDataList by modifySpreadRow.
        JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
        Vector<Vector> cells = modifyDs.getCells();

        // An empty result only shows W00100; processing continues without throwing.
        Iterator recordIte = super.getResultList().iterator();

        // データチェック
        if (!recordIte.hasNext()) {
            // 該当データが存在しません。
            showMessage(panel, "W00100", new Object[] { "" });

        }

        // Every value of every returned record is appended to one row vector; the row and column
        // counters only count and are not used for placement.
        Vector<String> colum = new Vector<String>();
        int row = 0;
        int column;

        while (recordIte.hasNext()) {
            Iterator dataIte = ((List) recordIte.next()).iterator();
            column = 0;

            while (dataIte.hasNext()) {
                String val = (String) dataIte.next();
                colum.add(val);
                column++;
            }
            row++;
        }

        // 追加行に追加
        if (updKbn == INSERT_KBN) {
            // New and copied records are appended at the end, matching the last-row selection in
            // modifySpreadRow.
            cells.add(cells.size(), colum);

            // 変更行に置き換え
        } else if (updKbn == UPD_KBN) {
            // An update replaces the row at the table's current row, so the edited row must still
            // be current when this runs.
            cells.set(panel.ssJournal.getCurrentRow(), colum);
        }

        return cells;
    }

    /**
     * 削除
     */
    void delete() {
        try {

            // DELボタン有効場合
            if (!panel.btnDelete.isEnabled()) {
                return;
            }

            // The row is read before the confirmation so the code sent is taken from the row
            // selected when delete was pressed.
            int nomRow = panel.ssJournal.getCurrentRow();

            // 削除してもよろしいですか？
            if (!super.showConfirmMessage(panel, FocusButton.NO, "Q00016")) {
                return;
            }

            TableDataModel model = panel.ssJournal.getDataSource();
            String mktCode = (String) model.getTableDataItem(nomRow, 0);

            // The delete is keyed only by the code in column 0 of that row.
            super.addSendValues("flag", "delete");
            super.addSendValues("mktCode", mktCode);
            boolean succ = super.request(TRAGET_SERVLET);

            // 成功すればスプレッドのデータを削除
            if (succ) {
                // Only a successful request removes the row locally; the list is not re-queried.
                deleteSpreadRow();
                // 削除失敗時にエラー処理
            } else {
                errorHandler(panel);
            }
        } catch (IOException e) {
            super.errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * スプレッドのデータを削除
     */
    private void deleteSpreadRow() {
        int row = panel.ssJournal.getCurrentRow();
        JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
        Vector<Vector> cells = deleteDs.getCells();
        Vector rowData = cells.get(row);
        // Vector.remove(Object) removes the first row equal to the current row's contents.
        cells.remove(rowData);
        deleteDs.setCells(cells);
        // The row count is set to the shortened size so the table shows one fewer row.
        deleteDs.setNumRows(cells.size());
        panel.ssJournal.setDataSource(deleteDs);

        if (cells.size() == 0) {
            panel.ssJournal.setRowSelection(-999, 0);
        } else {
            // 一行目選択
            selectSpreadRow(0);

            // After a delete the first row is selected and both scroll bars return to the origin.
            panel.ssJournal.getVertSB().setValue(0);
            panel.ssJournal.getHorizSB().setValue(0);
        }

        this.lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
    }

    /**
     * スプレッドの行を選択
     *
     * @param row 行数
     */
    private void selectSpreadRow(int row) {
        // Setting the current cell as well as the selection makes getCurrentRow return this row
        // for later edit, copy and delete.
        panel.ssJournal.setRowSelection(row, row);
        panel.ssJournal.setCurrentCell(row, 0);
    }

    /**
     * Excelの出力
     */
    void outptExcel() {

        // Confirmation is asked before the range is validated, so answering No skips all checks.
        if (!super.showConfirmMessage(panel.getParentFrame(), "Q00011")) {

            // 「いいえ」押下
            return;
        }

        // パネル内容check
        if (!checkPanel()) {
            return;
        }

        try {

            String mktCodeBegin = Util.avoidNull(panel.ctrlBeginRemittancePurpose.getValue());
            String mktCodeEnd = Util.avoidNull(panel.ctrlEndRemittancePurpose.getValue());

            // param carries the report flag, the null-free range and the program ID to the
            // download request.
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("flag", "report");
            param.put("mktCodeBegin", mktCodeBegin);
            param.put("mktCodeEnd", mktCodeEnd);
            param.put("prgId", PROGRAM_ID);

            // 検索
            reflesh(1);
            // 該当データが存在しません。
            if (intCount == 0) {
                // reflesh(1) only counts rows into intCount, so zero means the range matched
                // nothing and no download is attempted.
                super.showMessage(panel, "W00100");
                panel.ctrlBeginRemittancePurpose.requestTextFocus();
                return;
            }
            // Counts above 65535 are rejected with W00213, e.g. 70000 matching rows stop the
            // export before download.
            if (intCount > 65535) {
                super.showMessage(panel, "W00213");
                panel.ctrlBeginRemittancePurpose.requestTextFocus();
                return;
            }
            download(panel, TRAGET_SERVLET, param);
        } catch (Exception e) {
            super.errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * VALUE グット。
     *
     * @param bfield
     */
    void enterFocus(TButtonField bfield) {
        // 入力前の値を保持
        this.focusValue = Util.avoidNull(bfield.getValue());
    }

    /**
     * VALUE 開放
     *
     * @param bfield
     */
    void lostFocus(TButtonField bfield) {
        try {

            // Clearing the code field also clears the displayed name without any request.
            String mktCode = Util.avoidNull(bfield.getValue());
            if (Util.isNullOrEmpty(mktCode)) {
                bfield.setNoticeValue("");
                return;
            }

            // 以前の入力値と一致すればそのまま
            if (mktCode.equals(focusValue))
                return;

            // The lookup runs only when the value differs from the one saved by enterFocus, so
            // tabbing through an unchanged field sends nothing.
            super.addSendValues("FLAG", "searchMkt");
            super.addSendValues("MKT_CODE", mktCode);
            if (!super.request(SEARCH_SERVLET)) {
                super.errorHandler(panel);
            }

            List list = super.getResultList();

            // No match clears the name; otherwise column 1 of the first returned record is shown
            // as the name.
            if (list.size() < 1) {
                bfield.setNoticeValue("");
                return;
            }

            bfield.setNoticeValue((String) ((List) list.get(0)).get(1));

        } catch (IOException e) {
            super.errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * REFDialog
     *
     * @param bfield
     * @param buttonName
     */
    void searchDialog(TButtonField bfield, String buttonName) {
        try {
            Map<String, String> param = new HashMap<String, String>();

            // The dialog title joins two word IDs looked up through getWord.
            String strTitle = getWord("C00947") + // 振込
                              getWord("C02406"); // 目的

            param.put("top", strTitle);
            param.put("code", "C00793"); // 振込目的コード
            param.put("nameS", "C02037");// 振込目的名称
            REFDialogCtrl searchDialog = new REFDialogCtrl(panel.getParentFrame(),
                                                                                       REFDialogCtrl.MKT_MST,
                                                                                       param);

            // The begin button limits choices to codes up to the end field, and the end button
            // limits them to codes from the begin field, so the chosen range stays ordered.
            if ("BeginCode".equals(buttonName)) {
                // 開始コードの場合、終了コードを上限に設定
                searchDialog.setEndCode(panel.ctrlEndRemittancePurpose.getValue());
            } else {
                searchDialog.setStartCode(panel.ctrlBeginRemittancePurpose.getValue());
            }

            // If the field already holds a code, the dialog searches immediately with it before
            // showing.
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                searchDialog.setCode(String.valueOf(bfield.getValue()));
                searchDialog.searchData(false);
            }

            searchDialog.show(true);

            // 返り値ゲット
            showDialog(searchDialog, bfield);

        } catch (Exception e) {
            super.errorHandler(panel.getParentFrame(), e, "E00009");
        }

    }

    /**
     * 参照ボタンをクリック、ダイアログを開く
     *
     * @param dialog ダイアログ
     * @param bfield コントロールフィールド
     */
    private void showDialog(REFDialogCtrl dialog, TButtonField bfield) {
        // A settled dialog returns code in info[0] and name in info[1]; focus returns to the field
        // either way.
        if (dialog.isSettle()) {
            String[] info = dialog.getCurrencyInfo();
            bfield.setValue(info[0]);
            bfield.setNoticeValue(info[1]);
            bfield.getField().requestFocus();
        }
        bfield.getField().requestFocus();
    }

    /**
     * ボタン活性処理
     *
     * @param boo ボタン活性処理
     */
    void lockBtn(boolean boo) {
        // Delete, edit and copy are always switched together since all three need a selected row.
        panel.btnDelete.setEnabled(boo);
        panel.btnEdit.setEnabled(boo);
        panel.btnCopy.setEnabled(boo);
    }

    /**
     * 一覧更新
     * @param intFlag 種別 0:画面表示 1:EXCEL出力
     * @throws IOException
     */
    private void reflesh(int intFlag) throws IOException {
        // Sends the same find query as setModifyCell but with the panel's range instead of a
        // single code.
        String mktCodeBegin = panel.ctrlBeginRemittancePurpose.getValue();
        String mktCodeEnd = panel.ctrlEndRemittancePurpose.getValue();
        super.addSendValues("flag", "find");
        super.addSendValues("mktCodeBegin", Util.avoidNull(mktCodeBegin));
        super.addSendValues("mktCodeEnd", Util.avoidNull(mktCodeEnd));
        if (!super.request(TRAGET_SERVLET)) {
            super.errorHandler(panel);
        }
        Vector<Vector> cells = new Vector<Vector>();
        Iterator recordIte = super.getResultList().iterator();
        Vector<String> colum;
        int row;
        int column;
        // データを一行ずつセット
        intCount = 0;
        // Mode 0 builds a fresh vector per record and replaces the table contents; mode 1 leaves
        // the table untouched and only records the result count in intCount, which stays 0 in mode
        // 0.
        if (intFlag == 0) {
            row = 0;
            while (recordIte.hasNext()) {
                Iterator dataIte = ((List) recordIte.next()).iterator();
                colum = new Vector<String>();
                column = 0;

                while (dataIte.hasNext()) {
                    String val = (String) dataIte.next();
                    colum.add(val);
                    column++;
                }
                cells.add(row, colum);
                row++;
            }
            panel.setDataList(cells);
            lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
        } else {
            intCount = super.getResultList().size();
        }

    }

    /**
     * ボタン表示設定
     */
    void setBtnDefault() {
        // Buttons are disabled when there is no current row (-999) or the table is empty.
        boolean isDisabled = panel.ssJournal.getCurrentRow() == -999 || panel.ssJournal.getDataSource().getNumRows() == 0;
        lockBtn(!isDisabled);
    }
}
